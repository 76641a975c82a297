package com.welvenex.arc.biz.validator;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.type.TipoDatoType;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.validator.GeneralValidador;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlanillaArcCotizanteValidator {
	
	private static final Long CODIGO_TIPO_COT_40 = Long.valueOf(40L);
	
	/**
	 * Objeto contenedor de datos adicionales para validación.
	 */ 
	protected ValidacionArchivoDataSource validacionArcDatasource= null;
	
	/**
	 * Valida los datos de cada registro de un archivo arc. que contiene los 
	 * aportes del cotizante que son requeridos.
	 * @param bean {@link PlanillaRegT02}
	 * @throws ApplicationException .
	 */	
	private void validarDatosAportesRequeridosArchivo(PlanillaRegT02 bean)
		throws ApplicationException {
		// Errors are gathered rather than thrown one by one, so a single record reports every
		// failing field at once.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		
		// A null type value marks a missing required field. Its CampoLeido1747 is still
		// dereferenced for the field name, so every required field object must exist on the bean.
		if(bean.getSalarioBasico40Type()==null){
			excepciones.add(new ApplicationException(
					20
						,new Object[]{bean.getSalarioBasico40(),bean.getSalarioBasico40().getNombreCampo()}));
		}
		
		if(bean.getNumDiasCotizadosPension36Type()==null){
			excepciones.add(new ApplicationException(
					20
						,new Object[]{bean.getNumDiasCotizadosPension36(),bean.getNumDiasCotizadosPension36().getNombreCampo()}));
		}
		
		if(bean.getNumDiasCotizadosEPS37Type()==null){
			excepciones.add(new ApplicationException(
					20
						,new Object[]{bean.getNumDiasCotizadosEPS37(),bean.getNumDiasCotizadosEPS37().getNombreCampo()}));
		}
		
		if(bean.getNumDiasARP38Type()==null){
			excepciones.add(new ApplicationException(
					20
						,new Object[]{bean.getNumDiasARP38(),bean.getNumDiasARP38().getNombreCampo()}));
		}
		
		if(bean.getNumDiasCCF39Type()==null){
			excepciones.add(new ApplicationException(
					20
						,new Object[]{bean.getNumDiasCCF39(),bean.getNumDiasCCF39().getNombreCampo()}));
		}
		
		if(bean.getIBCPension42Type()==null){
			excepciones.add(new ApplicationException(
					20
						,new Object[]{bean.getIBCPension42(),bean.getIBCPension42().getNombreCampo()}));
		}
		
		if(bean.getIBCSalud43Type()==null){
			excepciones.add(new ApplicationException(
					20
						,new Object[]{bean.getIBCSalud43(),bean.getIBCSalud43().getNombreCampo()}));
		}
		
		if(bean.getIBCRiesgosProfesionales44Type()==null){
			excepciones.add(new ApplicationException(
					20
						,new Object[]{bean.getIBCRiesgosProfesionales44(),bean.getIBCRiesgosProfesionales44().getNombreCampo()}));
		}
		
		if(bean.getIBCCCF45Type()==null){
			excepciones.add(new ApplicationException(
					20
						,new Object[]{bean.getIBCCCF45(),bean.getIBCCCF45().getNombreCampo()}));
		}
		
		/**
		 * Si viene lleno, el dato debe ser numérico.
		 */
		if(bean.getIBCOtrosParafiscales95()!=null && bean.getIBCOtrosParafiscales95().getValorCrudo()!=null){
			try{
				// A blank value is allowed. Only a non-blank value that Long.valueOf rejects is
				// reported as 20001, so decimals or values beyond the long range also fail.
				if(!bean.getIBCOtrosParafiscales95().getValorCrudo().trim().equals("")){
					Long.valueOf(bean.getIBCOtrosParafiscales95().getValorCrudo().trim());
				}
			}catch (NumberFormatException nfe) {
				excepciones.add(new ApplicationException(
						20001
							,new Object[]{bean.getIBCOtrosParafiscales95(),bean.getIBCOtrosParafiscales95().getNombreCampo()}));
			}
		}
		
		/**
		 * Si viene lleno, el dato debe ser numérico.
		 */
		if(bean.getNumeroHorasLaboradas96()!=null && bean.getNumeroHorasLaboradas96().getValorCrudo()!=null){
			try{
				if(!bean.getNumeroHorasLaboradas96().getValorCrudo().trim().equals("")){
					Long.valueOf(bean.getNumeroHorasLaboradas96().getValorCrudo().trim());
				}
			}catch (NumberFormatException nfe) {
				excepciones.add(new ApplicationException(
						20001
							,new Object[]{bean.getNumeroHorasLaboradas96(),bean.getNumeroHorasLaboradas96().getNombreCampo()}));
			}
		}
		
		// Throws only when at least one error was collected; otherwise returns normally.
		AdicionarAppException.verificaryLanzarException(excepciones);
	}
	
	/**
	 * Valida los datos basicos opcionales de cada registro de un archivo arc. que 
	 * contiene los datos basicos del cotizante que son opcionales.
	 * @param bean {@link PlanillaRegT02}
	 * @throws ApplicationException .
	 */
	private void validarDatosBasicosOpcionalesArchivo(PlanillaRegT02 bean)
		throws ApplicationException {
		// There are no optional checks yet, so this never throws.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		
		AdicionarAppException.verificaryLanzarException(excepciones);
	}
	
	/**
	 * Valida los datos basicos requeridos de cada registro de un archivo arc. que 
	 * contiene los datos basicos del cotizante que son requeridos.
	 * @param bean {@link PlanillaRegT02}
	 * @throws ApplicationException .
	 */
	private void validarDatosBasicosRequeridosArchivo(PlanillaRegT02 bean)
		throws ApplicationException {
		boolean validarNumeroIdentificacionCotizante = true;
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		// One validator instance serves both document checks in this method.
		GeneralValidador generalValidador = new GeneralValidador();
		
		if(bean.getSecuencia2Type()==null){
			excepciones.add(new ApplicationException(
					20
						,new Object[]{bean.getSecuencia2(),bean.getSecuencia2().getNombreCampo()}));
		}
		
		/**
		 * Valida campo requerido.
		 */
		if(bean.getTpDocumentoCotizante3Type()==null 
				|| bean.getTpDocumentoCotizante3Type().equals("")){
			excepciones.add(new ApplicationException(
					20
						,new Object[]{bean.getTpDocumentoCotizante3(),bean.getTpDocumentoCotizante3().getNombreCampo()}));
			// A missing document type turns off the number-versus-type check below, so a bad type
			// never produces a second error 22 on the number.
			validarNumeroIdentificacionCotizante = false;
		}
		
		/**
		 * Valida campo requerido.
		 */ 
		if(bean.getNumeroIdentificacionCotizante4Type()==null 
				|| bean.getNumeroIdentificacionCotizante4Type().equals("") ){
			excepciones.add(new ApplicationException(
					20
						,new Object[]{bean.getNumeroIdentificacionCotizante4(),bean.getNumeroIdentificacionCotizante4().getNombreCampo()}));
		}else{
			/**
			 * Valida que el numero de identificacion corresponda al tipo de documento.
			 */
			if(validarNumeroIdentificacionCotizante){
				try {
					generalValidador.validarNumeroDeIdentificacionPorTipoIdentificacionCadenaAbr(
							bean.getTpDocumentoCotizante3Type(), bean.getNumeroIdentificacionCotizante4Type());
				} catch (ApplicationException ae) {	
					excepciones.add(new ApplicationException(
							22
								,new Object[]{bean.getNumeroIdentificacionCotizante4(),bean.getNumeroIdentificacionCotizante4().getNombreCampo()}));
				}
			}
		}
		/**
		 * Valida campo requerido.
		 */ 
		if(bean.getTpCotizante5Type() == null){
			excepciones.add(new ApplicationException(
					20
						,new Object[]{bean.getTpCotizante5(),bean.getTpCotizante5().getNombreCampo()}));
		}
		
		/**
		 * Valida campo requerido, salvo para el tipo de cotizante 40.
		 */
		if(bean.getSubTpCotizante6Type() == null){
			// A missing subtype is an error unless the contributor type compares equal to 40. If
			// the type is also missing, the subtype error is still added.
			if(!(bean.getTpCotizante5Type()!=null && bean.getTpCotizante5Type().compareTo(CODIGO_TIPO_COT_40)==0)){
				excepciones.add(new ApplicationException(
						20
							,new Object[]{bean.getSubTpCotizante6(),bean.getSubTpCotizante6().getNombreCampo()}));	
			}
		}
		
		/*
		 * Si el subtipo de cotizante es 11 o 12, valida que el periodo de salud
		 * no sea anterior a la fecha parametrizada.
		 */
		if(bean.getSubTpCotizante6Type()!=null){
			// Only reached when the subtype is present; the subtype's toString() is compared with
			// the STC_11 and STC_12 codes. The check is skipped when no data source or no planilla
			// DTO is set, so a bare validator never raises 20178.
			if( (bean.getSubTpCotizante6Type().toString().equals(SubTipoCotizanteType.STC_11_CONDUCTORES_TAXI.getCodSubTpCotizante()) ||
					bean.getSubTpCotizante6Type().toString().equals(SubTipoCotizanteType.STC_12_CONDUCTORES_TAXI_NO_APORTE_PENSION.getCodSubTpCotizante()))
					&& validacionArcDatasource != null && validacionArcDatasource.getPlanillaApteDto() != null){
				
				// The date parameter is looked up again for every record that has subtype 11 or
				// 12.
				ConfiguracionGeneralConsultaCoherence cfgGralCoherence = new ConfiguracionGeneralConsultaCoherence();
				ParametroDTO parametroDTO = cfgGralCoherence.consultarParametro(ParametrosType.FECHA_PER_COT_11_12.getIdSoiParametro(), null);
				
				// Reports 20178 only when the configured date falls strictly after the health
				// liquidation period. A missing parameter or a parameter with no date adds no
				// error.
				if(parametroDTO!=null && parametroDTO.getValorFecha()!=null
						&& parametroDTO.getValorFecha().getTimeInMillis() > validacionArcDatasource.getPlanillaApteDto().getPeriodoLiquidacionSalud().getPeriodoCalendar().getTimeInMillis()){
					excepciones.add(new ApplicationException(
							20178
								,new Object[]{bean.getSubTpCotizante6(),bean.getSubTpCotizante6Type()}));
				}
			}
		}
		
		/**
		 * Valida campo requerido "tipo doc cotizante principal" si "tp_coti" = "40"
		 */	
		if(bean.getTipoIdCotizantePrincipal74Type() == null &&
				bean.getTpCotizante5Type() != null && bean.getTpCotizante5Type().compareTo(CODIGO_TIPO_COT_40)==0){
			excepciones.add(new ApplicationException(
					20
						,new Object[]{bean.getTipoIdCotizantePrincipal74(),bean.getTipoIdCotizantePrincipal74().getNombreCampo()}));	
		}
		/**
		 * Valida campo requerido "numero doc cotizante principal" si "tp_coti" = "40"
		 */	

		if(bean.getTipoNumeroCotizantePrincipal75Type()==null &&
				bean.getTpCotizante5Type() != null && bean.getTpCotizante5Type().compareTo(CODIGO_TIPO_COT_40)==0){
			excepciones.add(new ApplicationException(
					20
						,new Object[]{bean.getNumeroIdCotizantePrincipal75(),bean.getNumeroIdCotizantePrincipal75().getNombreCampo()}));
		}else if(bean.getTipoNumeroCotizantePrincipal75Type()!=null && 
					bean.getTipoIdCotizantePrincipal74Type() != null &&
					bean.getTpCotizante5Type() != null && bean.getTpCotizante5Type().compareTo(CODIGO_TIPO_COT_40)==0){
			/*
			 * Valida que el numero de identificacion corresponda al tipo de documento principal.
			 */
			try {
				generalValidador.validarNumeroDeIdentificacionPorTipoIdentificacionCadenaAbr(
						bean.getTipoIdCotizantePrincipal74Type(), bean.getTipoNumeroCotizantePrincipal75Type());
			} catch (ApplicationException ae) {			
				/*
				 * Tipo de identificacion cotizante principal invalido? .
				 */
				if (Integer.valueOf(ae.getCodigo()).equals(3001)) {
					excepciones.add(new ApplicationException(
							22
								,new Object[]{bean.getTipoIdCotizantePrincipal74(),bean.getTipoIdCotizantePrincipal74().getNombreCampo()}));
				}else{
					excepciones.add(new ApplicationException(
							22
								,new Object[]{bean.getNumeroIdCotizantePrincipal75(),bean.getNumeroIdCotizantePrincipal75().getNombreCampo()}));	
				}
				
			}
		}
		
		/*
		 * Llama al método que valida cuando el departameto o municipio son requeridos.
		 */
		validarDepartamentoYMunicipio( bean, excepciones);
		
		/**
		 * Valida campo requerido.
		 */ 
		if(bean.getPrimerApellido11Type()==null){
			excepciones.add(new ApplicationException(
					20
						,new Object[]{bean.getPrimerApellido11(),bean.getPrimerApellido11().getNombreCampo()}));
		}
		
		/**
		 * Valida campo requerido.
		 */ 
		if(bean.getPrimerNombre13Type()==null ){
			excepciones.add(new ApplicationException(
					20
						,new Object[]{bean.getPrimerNombre13(),bean.getPrimerNombre13().getNombreCampo()}));
		}
		
		// The alphanumeric scan runs last, so its 20161 errors follow the required-field errors in
		// the list.
		validarAlfaNumerico(bean, excepciones);
		
		AdicionarAppException.verificaryLanzarException(excepciones);
	}
	
	/**
	 * Valida los Campos de un objeto que sean de tipo Alfa numerico.
	 * @param bean		Registro cuyos campos se validan.
	 * @param excepciones	Contenedor de los exceptions.
	 */
	public void validarAlfaNumerico(PlanillaRegT02 bean
			, Collection<ApplicationException> excepciones){
		Class planillaRegT02;
		
		planillaRegT02 = bean.getClass();
		Method[] methods = planillaRegT02.getMethods();		
		// Every public getter returning CampoLeido1747 is inspected, including inherited ones, in
		// the order reflection returns them. The order of error 20161 entries follows that order,
		// not field position.
		for (Method m : methods) {
			if(m.getReturnType().equals(CampoLeido1747.class)){
				try {
					
					CampoLeido1747 campo = (CampoLeido1747)m.invoke(bean);
					// Only fields typed A with a non-null alphanumeric value are matched. Numeric
					// fields and empty values pass untouched.
					if(campo!=null 
							&& campo.getTipoDato().equals(TipoDatoType.A)
							&& campo.getValorAlfanumerico()!=null){
						
						try{
							validate(campo.getValorAlfanumerico());							
						}catch (RuntimeException rex) {
							excepciones.add(new ApplicationException(
									20161
										,new Object[]{campo.getValorAlfanumerico(),campo.getNombreCampo()}));
						}
					}
				} catch (IllegalArgumentException e) {					
					// Reflection failures are printed and skipped, so a getter that cannot be
					// invoked adds no error.
					e.printStackTrace();
				} catch (IllegalAccessException e) {					
					e.printStackTrace();
				} catch (InvocationTargetException e) {					
					e.printStackTrace();
				}
			}
		}

	}
	
	/**
	 * Recibe una cadena y válida que esta cumpla con la expresión dada y configurada.
	 * @param value		Cadena a validar el formato.
	 * @return			String
	 * @throws RuntimeException		Error en tiempo de ejecución.
	 */
	public String validate(String value)throws RuntimeException{
		Pattern pattern = null;
		
		try{
		// The whole value must consist of the listed characters. An empty string matches because
		// of the trailing *.
		pattern = Pattern.compile("^[a-zA-Z0-9\\./,;:|%-\\/+=_ @ ñ Ñ á Á é É í Í ó Ó ú Ú Ü ( )°!¡#%&'¿?\t\r\n]*$");
		}catch(Exception e){
			throw new SystemException(" Error: No se encontro la propiedad de configuracion. ");
		}
		
		// A null value would fail in matcher(); callers pass only non-null values.
		if(pattern!=null && pattern.matcher(value).matches()){
			return value;
		}else{
			throw new SystemException("Error: Ingreso un valor no permitido en el campo ["+value+"].");
		}		
		
	}
	
	/**********
	 * Metodos que valida los nombres 
	 ***********/
	
	public boolean validarNombres(String NombreApellido) {
		Pattern patron;
		Matcher m;
		boolean isCorrecto;
		
		// The dots inside the class are literal periods, so a name may contain '.' but never a
		// space. At least one character is required.
		patron = Pattern.compile("^[a-z.ñ.á.é.í.ó.ú.A-Z.Ñ.Á.É.Í.Ó.Ú.][a-z.ñ.á.é.í.ó.ú.A-Z.Ñ.Á.É.Í.Ó.Ú.]*$"); // letras
		m = patron.matcher(NombreApellido);
		isCorrecto = m.matches();
		
		return isCorrecto;

	}

	public boolean validarSegundoNombres(String Nombre) {
		Pattern patron;
		Matcher m;
		boolean isCorrecto;
		
		// This pattern is like the one above but allows single spaces between letter groups, e.g.
		// "Ana Maria" matches. It still rejects leading spaces and empty input.
		patron = Pattern.compile("^[a-z.ñ.á.é.í.ó.ú.A-Z.Ñ.Á.É.Í.Ó.Ú.][a-z.ñ.á.é.í.ó.ú.A-Z.Ñ.Á.É.Í.Ó.Ú.]*[[ ]{0,1}[a-z.ñ.á.é.í.ó.ú.A-Z.Ñ.Á.É.Í.Ó.Ú.]]*$"); // letras
		m = patron.matcher(Nombre);
		isCorrecto = m.matches();
		
		return isCorrecto;

	}

	// metodo que indica si el nombre tiene menos de 2 letras
	public boolean validarTamanoNombre(String Nombres) {
		boolean isMenor2;
		
		// Returns true when the name is shorter than two characters, e.g. "A" gives true and "Al"
		// gives false. A null argument throws.
		if (Nombres.length() < 2)
			isMenor2 = true;
		else
			isMenor2 = false;
		
		return isMenor2;

	}
	
	/**********
	 * Fin Metodos que valida los nombres 
	 ***********/
	
	/*************
	 * Validación para campo requeridos "Departamento y municipio"
	 *************/
	private void validarDepartamentoYMunicipio( PlanillaRegT02 bean
			, Collection<ApplicationException> excepciones) {
		
		//obtiene el tipo de cotizante del registro		
		TipoCotizanteType tpCotizante = null;
		
		if(  bean.getTpCotizante5Type() != null){
			// An unrecognised type code leaves tpCotizante null, and then department and
			// municipality are not required.
			tpCotizante = TipoCotizanteType.getTipoCotizanteXCod(String.valueOf(bean.getTpCotizante5Type(	)));
		}
		
		if(tpCotizante!=null){
			//todo tipo de cotizante reconocido requiere depto y mpio
			switch (tpCotizante) {
			// Every recognised contributor type goes through default, so each one requires both
			// the department (field 9) and the municipality (field 10).
			default:
				//si el campo es departamento es vacio
				if( bean.getCodDepUbicacionLaboral9Type() == null){
					// error campo requerido
					excepciones.add(new ApplicationException(
										20
										,new Object[]{bean.getCodDepUbicacionLaboral9(),bean.getCodDepUbicacionLaboral9().getNombreCampo()}));
				}
				if( bean.getCodMunUbicacionLaboral10Type() == null){
					// error campo requerido
					excepciones.add(new ApplicationException(
										20
										,new Object[]{bean.getCodMunUbicacionLaboral10(),bean.getCodMunUbicacionLaboral10().getNombreCampo()}));
				}		
				break;
			}
		}
	}

}
