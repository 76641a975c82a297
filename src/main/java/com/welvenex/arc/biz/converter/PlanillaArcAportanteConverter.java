/*
 * Turns the type-1 header record of an uploaded contribution file (PlanillaRegT01) into a
 * PlanillaAportanteDTO and fills in what the file lacks from the registered contributor and
 * configuration. convertirPlanillaRegT01 chains three private steps in a fixed order: build the
 * DTO from the record and validate it, complete it with contributor, branch, administrator and
 * rate data, then add associated-planilla data for types M and N. After that it clears the payment
 * date for type M, loads the contributor's normatividad map and runs the class C rule. Two
 * separate public helpers serve the U type: one rewrites the record's type and check digit, the
 * other overlays file values onto a registered contributor DTO.
 */
package com.welvenex.arc.biz.converter;

import com.welvenex.apt.biz.AportanteConsultaSvc;
import com.welvenex.apt.biz.delegate.AportanteConsultaDG;
import com.welvenex.apt.biz.transfer.AportanteFilialDTO;
import com.welvenex.apt.biz.transfer.SucursalAportanteFilterDTO;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.type.TipoDatoType;
import com.welvenex.arc.biz.validatorcfgs.PlanillaAportanteValidatorCfg;
import com.welvenex.cfg.biz.mngr.CfgAdministradorasCoherence;
import com.welvenex.cfg.biz.mngr.CfgTarifasCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.mngr.PlanillaConsultaCoherence;
import com.welvenex.pla.biz.reglas.NSOIRNPlanillaArc;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaAportanteDTOFilterDTO;
import com.welvenex.pla.biz.transfer.NormatividadFilterDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.type.FormaElaboracionType;
import com.welvenex.pla.biz.type.ModalidadPlanillaType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.raltetix.common.util.CheckDigitCalculator;
import com.raltetix.common.validator.ValidadorUtil;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.Map;

import org.apache.log4j.Logger;
import com.welvenex.cfg.biz.exception.ConfiguracionGeneralExceptionCodes;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

/**
 * Se convierte la planilla regitro de aportantes para llevarla al DTO de PlanillaAportanteDTO
 */
public class PlanillaArcAportanteConverter {
	
	/**
	 * Used only by the associated-planilla lookup, to log debug messages whether or not the lookup
	 * finds a planilla.
	 */
	private static final Logger logger = Logger.getLogger(PlanillaArcAportanteConverter.class.getName());
	
	/**
	 * Copies type, employee count, branch, periods, presentation form and modality from the record
	 * and then runs the field validation configured in PlanillaAportanteValidatorCfg. Any
	 * validation failure is printed and rethrown, so the caller gets no partial DTO.
	 */
	private static PlanillaAportanteDTO crearPlanillaAportanteDTODePlanillaRegT01(PlanillaRegT01 planillaRegT01, Integer idSoiTpPlanillaAsociada)throws ApplicationException{
		PlanillaAportanteDTO planillaAportanteDTO = new PlanillaAportanteDTO();		
		
		String codTipoPlanilla = planillaRegT01.getTipoPlanillaType();				
		planillaAportanteDTO.setCodigoSoiTpPlanilla(codTipoPlanilla);
		
		planillaAportanteDTO.setNumeroTotalEmpleados(planillaRegT01.getNroEmpleadosType());
		
		planillaAportanteDTO.setCodigoSucursal(planillaRegT01.getCodSucursalType());
		planillaAportanteDTO.setNombreSucursal(planillaRegT01.getNmSucursalType());
		
		PeriodoType periodoNoSalud = new PeriodoType(planillaRegT01.getPeriodoNoSaludType());
		PeriodoType periodoSalud = null;
		
		// periodoNoSalud was just built with new, so it reaches calcularPeriodoNoSalud non-null
		// and comes back unchanged.
		periodoNoSalud = calcularPeriodoNoSalud(periodoNoSalud, periodoSalud, codTipoPlanilla);
		
		// The K rule also applies when the record is not K but the planilla it is associated with
		// is, which is why the id of the associated type is checked too.
		if(planillaRegT01.getTipoPlanillaType().equals(TipoPlanillaType.K_ESTUDIANTES.getCodTpPlanilla()) || 
				(idSoiTpPlanillaAsociada != null && idSoiTpPlanillaAsociada.equals(TipoPlanillaType.K_ESTUDIANTES.getIdTpPlanilla()))){
			//para la planilla K (Estudiantes) el periodo de salud no viene en la 
			//planilla por lo tanto se le debe asignar el mismo valor que el periodo de
			//no salud
			periodoSalud = periodoNoSalud;
		}else{
			periodoSalud = new PeriodoType(planillaRegT01.getPeriodoSaludType());
		}		
		
		planillaAportanteDTO.setPeriodoLiquidacionNoSalud(periodoNoSalud);
		planillaAportanteDTO.setPeriodoLiquidacionSalud(periodoSalud);
		planillaAportanteDTO.setCodSoiFormaPresentacion(planillaRegT01.getFmaPresentacionType());
		
		// Modality is copied only when present, but completarDatosPlanillaAportanteDTO later
		// overwrites it with ELECTRONICA for every file-based planilla.
		if(planillaRegT01.getModalidadType()!=null){
			planillaAportanteDTO.setModalidadPlanilla(planillaRegT01.getModalidadType().intValue());
		}
		
		PlanillaAportanteValidatorCfg planillaAportanteValidatorCfg = new PlanillaAportanteValidatorCfg();
		try{
			ValidadorUtil.validarObjeto(planillaAportanteDTO, planillaAportanteValidatorCfg);
		}catch( ApplicationException e ){ 
			e.printStackTrace();
			throw e; 
		}
		return planillaAportanteDTO;
	}

	/**
	 * Returns periodoNoSalud untouched when it is given. Otherwise it copies month and year from
	 * periodoSalud and, for types A, E and H, moves the copy back one month. For an unknown type
	 * code it returns the periodoSalud object itself rather than a copy. Example: for type E with
	 * periodoSalud at month 5, the result is month 4 of the same year.
	 */
	private static PeriodoType calcularPeriodoNoSalud(PeriodoType periodoNoSalud,
			PeriodoType periodoSalud, String codTipoPlanilla) {
		if(periodoNoSalud!=null){
			return periodoNoSalud;
		}
		
		/*
		 * Sin periodo no salud se parte del periodo salud; para las planillas
		 * A, E y H el periodo no salud queda un mes atras del periodo salud.
		 */
		periodoNoSalud = new PeriodoType(periodoSalud.getMes(),periodoSalud.getAno());
		
		TipoPlanillaType tipoPlanillaType = TipoPlanillaType.getTipoPlanillaXCodigo(codTipoPlanilla);
		
		if(tipoPlanillaType==null)
			return periodoSalud;
		
		// Types not listed in the switch keep the copied salud period with no shift.
		switch (tipoPlanillaType) {
			case A_EMPLEADOS_ADICIONALES:
				periodoNoSalud = PlanillaArcAportanteConverter.disminuirMes(periodoNoSalud);
				break;
			case E_EMPLEADOS_EMPRESAS:
			case H_MADRES_COMUNITARIAS:
			periodoNoSalud = PlanillaArcAportanteConverter.disminuirMes(periodoNoSalud);
			break;
		}
		return periodoNoSalud;
	}
	
	/**
	 * Funcion que retorna un periodo con un mes menos
	 * @param periodo
	 */
	private static PeriodoType disminuirMes(PeriodoType periodo) {
		int nuevoMes = periodo.getMes()-1;
		int nuevoAno = periodo.getAno();
		if(nuevoMes<=0){
			nuevoAno = nuevoAno-1;
			nuevoMes = 12;
		}
		return new PeriodoType((byte)nuevoMes,nuevoAno);
	}
	
	/**
	 * Se completan los datos faltantes en el DTO de PlanillaAportanteDTO a partir
	 * de la informacion del aportante
	 * @param planillaAportanteDTO
	 * @param infoAportantePlanillaDTO
	 * @param nombreArchivoPlano
	 * @throws ApplicationException
	 */
	private static PlanillaAportanteDTO completarDatosPlanillaAportanteDTO(
															PlanillaAportanteDTO planillaAportanteDTO, 
															InformacionAportantePlanillaDTO infoAportantePlanillaDTO,
															String nombreArchivoPlano)
			throws ApplicationException {
		// The contributor info must be set first, because the branch check below reads the
		// presentation form from it rather than from the file.
		planillaAportanteDTO.setInformacionAportantePlanillaDTO(infoAportantePlanillaDTO);
		TipoPlanillaType tipoPlanillaType = TipoPlanillaType.getTipoPlanillaXCodigo(planillaAportanteDTO.getCodigoSoiTpPlanilla());
		boolean esPlanillaU = false;
		// An unknown type code leaves the id and name of the planilla type unset, and the planilla
		// is then never treated as U.
		if(tipoPlanillaType!= null){
			planillaAportanteDTO.setIdSoiTpPlanilla(tipoPlanillaType.getIdTpPlanilla());
			planillaAportanteDTO.setNombreSoiTpPlanilla(tipoPlanillaType.getDescripcion());
			if(tipoPlanillaType.getCodTpPlanilla().equals(TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getCodTpPlanilla())){
				esPlanillaU = true;
			}
		}
		// Only branch or dependency presentation forms need a branch that belongs to the
		// contributor, and U planillas skip the check entirely. The code is required, the branch
		// is looked up by contributor id plus code, and no match is an error.
		if((TipoFormasPresentacionType.SUCURSAL.getIdFormaPresentacion().equals(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiFormaPresentacion())||
				TipoFormasPresentacionType.DEPENDENCIA.getIdFormaPresentacion().equals(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiFormaPresentacion())) 
			&& !esPlanillaU){
			
			AportanteFilialDTO aportanteFilialDTO = null;
			if(planillaAportanteDTO.getCodigoSucursal()==null){
				throw new ApplicationException(PlanillaValidadorExceptionCodes.REG01_CODIGO_SUCURSAL_NULO);
			}
			SucursalAportanteFilterDTO sucursalAportanteFilterDTO = new SucursalAportanteFilterDTO();
			sucursalAportanteFilterDTO.setCodigo(planillaAportanteDTO.getCodigoSucursal());
			
			sucursalAportanteFilterDTO.setIdSoiAportante(infoAportantePlanillaDTO.getIdSoiAportante());
			AportanteConsultaSvc aportanteConsultaSvc = new AportanteConsultaDG();
			aportanteFilialDTO = aportanteConsultaSvc.consultarSucursalesPorAportanteyCodigoSucursal(sucursalAportanteFilterDTO);
			
			if(aportanteFilialDTO == null){
				throw new ApplicationException(PlanillaValidadorExceptionCodes.REG01_CODIGO_SUCURSAL_DIFERENTE_APORTANTE);
			}
			// The branch id is stored before the name is checked, so a name mismatch throws with
			// the id already set on the DTO.
			planillaAportanteDTO.setIdSucursal(aportanteFilialDTO.getIdSoiFilial());
			if(planillaAportanteDTO.getNombreSucursal()==null){
				throw new ApplicationException(PlanillaValidadorExceptionCodes.REG01_NOMBRE_SUCURSAL_NULO);
			}
			// The file name is trimmed and upper-cased before the comparison, but the stored name
			// is used as is. Example: " Norte " matches a stored "NORTE", but any other spacing or
			// spelling difference throws.
			if(!planillaAportanteDTO.getNombreSucursal().trim().toUpperCase().equals(aportanteFilialDTO.getNombre())){
				throw new ApplicationException(PlanillaValidadorExceptionCodes.REG01_NOMBRE_SUCURSAL_DIFERENTE_APORTANTE);
			}
		}
		
		// These values are forced for every planilla built from a file and override whatever the
		// record carried.
		planillaAportanteDTO.setFormaElaboracionPlanilla(FormaElaboracionType.ARCHIVO.getIdFormaElaboracion());
		planillaAportanteDTO.setModalidadPlanilla(ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla());
		planillaAportanteDTO.setNombreArchivoPlano(nombreArchivoPlano);
		planillaAportanteDTO.setEstadoPlanilla(EstadoPlanillaType.GUARDADA);		
		

		// The presentation form id and name come from the code read in the file. An unrecognised
		// code leaves both unset.
		TipoFormasPresentacionType fmaPresType = TipoFormasPresentacionType.getTipoFormasPresentacionXCod(planillaAportanteDTO.getCodSoiFormaPresentacion());
				
		if(fmaPresType!=null){
			planillaAportanteDTO.setIdSoiFormaPresentacion(fmaPresType.getIdFormaPresentacion());
			planillaAportanteDTO.setNombreSoiFormaPresentacion(fmaPresType.getNombreMostrar());				
		}
		
		planillaAportanteDTO.setNombreArchivoPlano(nombreArchivoPlano);

		// The salud period is the reference date for both the administrator lookup and the rate
		// lookup below, and both use the contributor's identification type and number.
		Calendar periodo = planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar();
		Integer idSoiTpIdenApte = planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiTpIdentificacion();
		String numIdenApte = planillaAportanteDTO.getInformacionAportantePlanillaDTO().getNumeroIdentificacion();
		CfgAdministradorasCoherence cfgAdministradoras = new CfgAdministradorasCoherence();
		// Result is grouped by subsystem, giving the administrators linked to this contributor for
		// that period.
		Map<TipoSubSistemasType,Collection<AdministradoraVO>> adminsAportante = cfgAdministradoras.consultarAdministradorasAportante(
																																							 idSoiTpIdenApte, 
																																							 numIdenApte,
																																							 periodo);		
		
		planillaAportanteDTO.setAdministradorasAportante(adminsAportante);
		
	
		CfgTarifasCoherence cfgTarifasCoherence = new CfgTarifasCoherence();
		// Rates come back keyed by an integer with a collection of BigDecimal values per key. They
		// are stored unchanged for later validation.
		Map<Integer,Collection<BigDecimal>> mapaTarifasApte = cfgTarifasCoherence.consultarTarifasAportante(idSoiTpIdenApte, numIdenApte, periodo);
		planillaAportanteDTO.setTarifasAportante(mapaTarifasApte);				
		
		return planillaAportanteDTO;
	}
		
	/**
	 * Sets the payment date and number of the associated planilla. When a typed associated number
	 * is present, it also tries to resolve that planilla to copy its type, and for N also the ARP
	 * data from the contributor info.
	 */
	private static PlanillaAportanteDTO completarDatosPlanillaAportanteDTOParaTipoMyN(PlanillaAportanteDTO planillaAportanteDTO,
			PlanillaRegT01 planillaRegT01, InformacionAportantePlanillaDTO infoApt, Integer idSoiTpPlanillaAsociada)throws ApplicationException{
		
		/*Datos asociados a planillas tipo M o N */
		planillaAportanteDTO.setFechaPagoPlanillaAsociada(planillaRegT01.getFcaPagoPlanillaAsociadaType());
		// The trimmed alphanumeric form is used first. If the typed value below is non-null, it
		// replaces this number.
		if(planillaRegT01.getNroPlanillaAsociada()!=null &&  planillaRegT01.getNroPlanillaAsociada().getValorAlfanumerico()!=null){
			planillaAportanteDTO.setNumeroPlanillaAsocida(
					planillaRegT01.getNroPlanillaAsociada().getValorAlfanumerico().trim()
					);			
		}else{
			planillaAportanteDTO.setNumeroPlanillaAsocida(null);
		}
		
		/* Informacion planilla que se esta corrigiendo*/
		if(planillaRegT01.getNroPlanillaAsociadaType()!=null){
			planillaAportanteDTO.setNumeroPlanillaAsocida(String.valueOf(planillaRegT01.getNroPlanillaAsociadaType()));
			PlanillaConsultaCoherence planillaConsulta = new PlanillaConsultaCoherence();
			ConsultarPlanillaAportanteDTOFilterDTO filtroPlanilla = new ConsultarPlanillaAportanteDTOFilterDTO();
			filtroPlanilla.setNumeroPlanilla(planillaAportanteDTO.getNumeroPlanillaAsocida());
			PlanillaAportanteDTO planillaAsociada = null;
			// Any exception from the lookup is treated as "not found" and logged, so a missing
			// associated planilla never stops processing.
			try {
				planillaAsociada = planillaConsulta.consultarPlanillaAportanteDTOPorNumeroDePlanilla(filtroPlanilla);
			} catch (Exception e) {
				//se atrapa la excepcion porque si no esta la planilla asociada no se debe generar error, se continua procesando
				logger.debug("Intento sin resultado de buscar planilla asociada numero Planilla asociada:"+planillaAportanteDTO.getNumeroPlanillaAsocida());
			}
			if(planillaAsociada!=null){
				logger.debug("Se encontro la planilla asociada idNumeroPlanillaActual=["+planillaAsociada.getNumeroPlanillaActual()+"]");
				planillaAportanteDTO.setIdSoiTpPlanillaAsociada(planillaAsociada.getIdSoiTpPlanilla());
				planillaAportanteDTO.setCodigoSoiTpPlanillaAsociada(String.valueOf(planillaAsociada.getCodigoSoiTpPlanilla()));
				planillaAportanteDTO.setNombreSoiTpPlanillaAsociada(planillaAsociada.getNombreSoiTpPlanilla());
				if(planillaAportanteDTO.getIdSoiTpPlanilla()!=null){
					TipoPlanillaType tipoPlanilla = TipoPlanillaType.getTipoPlanillaXID(planillaAportanteDTO.getIdSoiTpPlanilla());
					// Only corrections (N) copy the current contributor's ARP administrator as the
					// ARP of the associated planilla, and only when contributor info was supplied.
					if(TipoPlanillaType.N_CORRECCIONES.compareTo(tipoPlanilla)==0){
						if(infoApt!=null){
							planillaAportanteDTO.setIdSoiAdministradoraARPPlanillaAsociada(infoApt.getIdSoiAdministradoraARP());
							planillaAportanteDTO.setNombreARPPlanillaAsociada(infoApt.getNombreARP());
							planillaAportanteDTO.setCodAdministradoraARPPlanillaAsociada(infoApt.getCodAdministradoraARP());
						}
					}
				}
			}else{
				// Without a stored planilla, the associated type comes from the caller's
				// parameter, which may itself be null.
				logger.debug("No se encontro la planilla asociada entonces se toma el tp de planilla que viene del formulario de presentacion");
				planillaAportanteDTO.setIdSoiTpPlanillaAsociada(idSoiTpPlanillaAsociada);
			}
			
		}
		return planillaAportanteDTO;
	}
	
	/**
	 * Convierte una planilla de tipo PlanillaRegT01 en la representacion 
	 * de planilla aportante DTO (PlanillaAportanteDTO)
	 * @param planillaRegT01
	 * @param infoAportantePlanillaDTO
	 * @param idSegUsuario
	 * @param nombreArchivoPlano
	 * @param idSoiTpPlanillaAsociada
	 * @return
	 * @throws ApplicationException
	 */
	public static PlanillaAportanteDTO convertirPlanillaRegT01(
			PlanillaRegT01 planillaRegT01, 
			InformacionAportantePlanillaDTO infoAportantePlanillaDTO, 
			Long idSegUsuario,
			String nombreArchivoPlano, 
			Integer idSoiTpPlanillaAsociada)
			throws ApplicationException {
		
		// The order matters: completion needs the type code and periods set by creation, and the
		// M/N step reads the type id that completion resolves.
		PlanillaAportanteDTO planillaAportanteDTO = crearPlanillaAportanteDTODePlanillaRegT01(planillaRegT01, idSoiTpPlanillaAsociada);
		planillaAportanteDTO = completarDatosPlanillaAportanteDTO(planillaAportanteDTO, infoAportantePlanillaDTO, nombreArchivoPlano);
		
		planillaAportanteDTO = completarDatosPlanillaAportanteDTOParaTipoMyN(planillaAportanteDTO, planillaRegT01, infoAportantePlanillaDTO, idSoiTpPlanillaAsociada);
		// Para las planillas tipo M se elimina la fecha de pago de la planilla asociada
		if(planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.M_MORA.getIdTpPlanilla())){			
			planillaAportanteDTO.setFechaPagoPlanillaAsociada(null);
		}
		
		// Normatividad is looked up by contributor, branch id (set only for branch or dependency
		// forms) and presentation form. The resulting flags are stored on the DTO for the
		// validations that follow.
		NormatividadFilterDTO normatividadFilterDTO = new NormatividadFilterDTO();
		PlanillaConsultaCoherence planillaConsultaCoherence = new PlanillaConsultaCoherence();
		//Normatividad para la validacion de las planillas en entrada
		normatividadFilterDTO.setIdSoiAportante(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiAportante());
		normatividadFilterDTO.setIdSoiFilial(planillaAportanteDTO.getIdSucursal());
		normatividadFilterDTO.setIdSoiFormaPresentacion(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiFormaPresentacion());
		Map<NormatividadType,Boolean> normatividad = planillaConsultaCoherence.aportanteRegistradoEnNormatividad(normatividadFilterDTO);
		planillaAportanteDTO.setNormatividad(normatividad);
		
		//Validacion de los aportantes de clase C
		NSOIRNPlanillaArc.validarAportanteDeClaseC(planillaAportanteDTO);
		return planillaAportanteDTO;
	}
	/**
	 * Metodo que establece los datos correpondientes a la planilla U 
	 * en el objeto PlanillaRegT01
	 * @param planillaRegT01
	 */
	public static void cambiarValoresPlanillaRegT01PlanillaU(
			PlanillaRegT01 planillaRegT01) throws ApplicationException{
		// Describes a one-character alphanumeric field at position 227 holding the U type code, so
		// later reads of the record see it as a U planilla.
		CampoLeido1747 campo = new CampoLeido1747();
		campo.setTipoDato(TipoDatoType.A);
		campo.setPosIni(227);
		campo.setPosFin(227);
		campo.setNombreCampo("Tipo de planilla");
		campo.setValorCrudo(TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getCodTpPlanilla());
		campo.setValorAlfanumerico(TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getCodTpPlanilla());
		planillaRegT01.setTipoPlanilla(campo);
		
		// This second field has the same content and replaces the one set just above on the
		// record.
		CampoLeido1747 campoTpPlanilla = new CampoLeido1747();
		campoTpPlanilla.setTipoDato(TipoDatoType.A);
		campoTpPlanilla.setPosIni(227);
		campoTpPlanilla.setPosFin(227);
		campoTpPlanilla.setNombreCampo("Tipo de planilla");
		campoTpPlanilla.setValorCrudo(TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getCodTpPlanilla());
		campoTpPlanilla.setValorAlfanumerico(TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getCodTpPlanilla());
		planillaRegT01.setTipoPlanilla(campoTpPlanilla);

		String tpDocApteTp1 = planillaRegT01.getTipoDocType();
		String numDocApteTp1 = planillaRegT01.getNroDocType();
		String digVerificacionGenerado = null;
		// A check digit is computed only for NIT documents, using the module 11 algorithm on the
		// document number. Other document types keep whatever digit the record had.
		if(tpDocApteTp1!=null && tpDocApteTp1.equals(TipoIdentificacionType.NIT.getCodTpIdentificacion())){
			try {
				int digVerificacionInt = CheckDigitCalculator.computeByModule11Alg(numDocApteTp1);
				digVerificacionGenerado = ""+digVerificacionInt;
				// The digit is stored as a numeric field at position 226, with both raw and
				// numeric values, next to the type field.
				CampoLeido1747 campoDigVerif = new CampoLeido1747();
				campoDigVerif.setTipoDato(TipoDatoType.N);
				campoDigVerif.setPosIni(226);
				campoDigVerif.setPosFin(226);
				campoDigVerif.setNombreCampo("Digito verificacion");
				campoDigVerif.setValorCrudo(digVerificacionGenerado);				
				campoDigVerif.setValorNumerico(Long.valueOf(digVerificacionGenerado));
				planillaRegT01.setDigitoVerificacion(campoDigVerif);
			} catch (Exception checkDigitNotSupportedException) {
				throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_DIGITO_VERIFICACION_INVALIDO,checkDigitNotSupportedException);
			}
		}	
	}
	
	/**
	 * Metodo que actualiza la información del aportante, registrado danto preferencia
	 * al archivo plano.
	 * @param planillaRegT01
	 * @param aportante Información del aportante registrada en el sistema
	 * @param claseApte
	 */
	public static PlanillaAportanteDTO actualizarInformacionAportantePlanillaU(PlanillaRegT01 planillaRegT01,
			PlanillaAportanteDTO aportante, Integer claseApte){
		
		if(aportante!=null && aportante.getInformacionAportantePlanillaDTO()!=null){
			InformacionAportantePlanillaDTO info = aportante.getInformacionAportantePlanillaDTO();
			if(planillaRegT01.getTpAportanteType()!=null){
				TipoAportantesType type = TipoAportantesType.getTipoAportantesXId(planillaRegT01.getTpAportanteType().intValue()); 
				info.setIdSoiTpAportante(type.getIdTpAportante());
				info.setCodigoTpAportante(type.getCodigoTipoAportante());
				info.setNombreTpAportante(type.getNombreAportante());
			}
			// A missing name becomes " - " instead of keeping the registered name.
			if(planillaRegT01.getNombreType()!=null){
				info.setNombre(planillaRegT01.getNombreType() );
			} else {
				info.setNombre(" - ");
			}
			// The id is only replaced when the code is recognised, but the code and number below
			// are always overwritten, even with null.
			if(planillaRegT01.getTipoDocType()!=null){
				TipoIdentificacionType type = TipoIdentificacionType.getTipoIdentificacionXId(planillaRegT01.getTipoDocType());
				if(type!=null)
					info.setIdSoiTpIdentificacion(type.getIdTpIdentificacion());
			}
			info.setCodSoiTpIdentificacion(planillaRegT01.getTipoDocType());
			info.setNumeroIdentificacion(planillaRegT01.getNroDocType());
			
			// The check digit set by cambiarValoresPlanillaRegT01PlanillaU for NIT ends up here as
			// text.
			if(planillaRegT01.getDigitoVerificacionType()!=null){
				info.setDigitoVerificacion(String.valueOf(planillaRegT01.getDigitoVerificacionType()) );
			}
			// Contributor class comes from the caller's parameter, not from the file.
			if(claseApte!= null){
				TipoClaseAportanteType type = TipoClaseAportanteType.getTipoClaseAportanteTypeXId(claseApte);
				info.setIdSoiClaseAportante(type.getIdSoiClaseAportante());
				info.setCodigoClaseAportante(type.getCodigo());
				info.setNombreClaseAportante(type.getDescripcionClaseAportante());
			}
			// The presentation form is resolved from the file code and replaces the id, code and
			// display name.
			if(planillaRegT01.getFmaPresentacionType()!=null){
				TipoFormasPresentacionType type = TipoFormasPresentacionType
																.getTipoFormasPresentacionXCod(planillaRegT01.getFmaPresentacionType());
				info.setIdSoiFormaPresentacion(type.getIdFormaPresentacion());
				info.setCodigoFormaPresentacion(type.getCodigo());				
				info.setNombreFormaPresentacion(type.getNombreMostrar());
			}
			
			// ARP code and branch data are copied unconditionally, so absent file values clear the
			// registered ones.
			info.setCodAdministradoraARP(planillaRegT01.getCodARPType());
			aportante.setCodigoSucursal(planillaRegT01.getCodSucursalType());
			aportante.setNombreSucursal(planillaRegT01.getNmSucursalType());
			aportante.setNumeroTotalEmpleados(planillaRegT01.getNroEmpleadosType());
			// Id, code and name are all set to U together so that later checks by id or by code
			// agree.
			aportante.setIdSoiTpPlanilla(TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla());
			aportante.setCodigoSoiTpPlanilla(TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getCodTpPlanilla());
			aportante.setNombreSoiTpPlanilla(TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getDescripcion());
			
		}
		return aportante;
	}
}
