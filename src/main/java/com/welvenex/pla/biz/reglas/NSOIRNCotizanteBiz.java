/*
 * Validates one contributor (cotizante) row of a payroll form (planilla) against configured
 * business rules, with each public method checking one rule and signalling failure by throwing
 * ApplicationException. The two aplicabilidad checks test the contributor's type, then subtype,
 * then foreignness (extranjería) against maps of allowed values, and return the entry of the most
 * specific level that matched. They gather every failure into one exception. The other methods
 * query configuration and registry services to check several things: that the contributor is
 * listed where its type, subtype or foreignness requires it, that its document type is allowed,
 * that UPC and community-mother IBC values exist for the period, and that type 51 IBCs match a
 * recalculation. Query helpers are created inside each call, and the methods shown keep no state
 * of their own between calls.
 */
package com.welvenex.pla.biz.reglas;

import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.mngr.CfgValoresUpcCoherence;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.model.MunicipioVO;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.transfer.ValoresUpcDTO;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.calculator.CotizanteCalculator;
import com.welvenex.pla.biz.delegate.PlanillaConsultaDG;
import com.welvenex.pla.biz.ejb.PlanillaConsultaBean;
import com.welvenex.pla.biz.mngr.CfgValoresIbcCotMadresComunitariasCoherence;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
import com.welvenex.pla.biz.mngr.PlanillaConsultaCoherence;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.transfer.AplicabilidadDTO;
import com.welvenex.pla.biz.transfer.CotizanteRegistradoDTO;
import com.welvenex.pla.biz.transfer.InformacionConfiguracionCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.ValoresIbcCotMadresComunitariasDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Hashtable;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

/**
 * Each method checks one numbered rule for a single contributor. The overloads that take preloaded
 * maps or document lists skip the lookups they would otherwise run.
 */
public class NSOIRNCotizanteBiz extends NSOIRNBizAbstract {
	
	/**
	 * Compara la información del cotizante contra la aplicabilidad de su tipo, subtipo y extranjería.
	 * @param cotizante PlanillaCotizanteDTO
	 * @param infoPlanilla PlanillaAportanteDTO
	 * @return AplicabilidadDTO
	 * @throws ApplicationException ApplicationException
	 */
	public AplicabilidadDTO validarAplicabilidadCotizante(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO infoPlanilla) throws ApplicationException {		
		// Failures are collected rather than thrown at once, so one call reports every breach
		// found for this contributor in a single ApplicationException built from the whole
		// collection.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		
		AplicabilidadDTO resultadoAplicabilidad=null;

		// The lookup criterion is built from the contributor-side aportante data: class, type,
		// identification, company type, the compensation fund flag and the planilla type used for
		// aplicabilidad.
		AplicabilidadDTO aplicabilidad = new AplicabilidadDTO();
		aplicabilidad.setIdSoiClaseAportante(infoPlanilla.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante());
		aplicabilidad.setIdSoiTipoAportante(infoPlanilla.getInformacionAportantePlanillaDTO().getIdSoiTpAportante());
		aplicabilidad.setIdSoiTipoPlanilla(infoPlanilla.getIdTipoPlanillaAplicabilidad()); 
		aplicabilidad.setIdIdentificacionApte(infoPlanilla.getInformacionAportantePlanillaDTO().getIdSoiTpIdentificacion());
		aplicabilidad.setNumeroIdentificacionApte(infoPlanilla.getInformacionAportantePlanillaDTO().getNumeroIdentificacion());
		// Only the M and N planilla codes set an origin flag. Any other code leaves both flags at
		// their default.
		if(infoPlanilla.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.M_MORA.getCodTpPlanilla())){

			aplicabilidad.setOrigenPlanillaM(true);

		}else if(infoPlanilla.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getCodTpPlanilla())){

			aplicabilidad.setOrigenPlanillaN(true);

		}
		
		aplicabilidad.setTipoEmpresaAplicabilidad(infoPlanilla.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
		aplicabilidad.setAporteCajaCompensacion(infoPlanilla.getInformacionAportantePlanillaDTO().getAporteCajaCompensacion());
		
		// The health (salud) liquidation period is used as the validity start date for the type
		// lookup.
		aplicabilidad.setFechaInicioVigenciaTpCzte(infoPlanilla.getPeriodoLiquidacionSalud().getPeriodoCalendar());
		
		aplicabilidad.setTipoEmpresaAplicabilidad(infoPlanilla.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
		
		PlanillaConsultaCoherence cfgConsultaDG = new PlanillaConsultaCoherence();
		
		/* Obtener el municipio del aportante a partir de su código DANE */
		ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence = new ConfiguracionGeneralConsultaCoherence();
		// The municipality is optional. When no municipality matches the DANE code, the criterion
		// is sent without a municipality id.
		MunicipioVO municipioVO = configuracionGeneralConsultaCoherence.consultarMunicipioPorCodigoDANE(infoPlanilla.getInformacionAportantePlanillaDTO().getCodMunicipioAportante());
		if (municipioVO!=null) {
			aplicabilidad.setIdSoiMunicipio(municipioVO.getIdSoiMunicipio());
		}
		
		// The map is keyed by contributor type id. A missing key is recorded but does not stop the
		// method, so subtype and foreignness are still checked and their errors join the same
		// exception.
		Hashtable<Integer, AplicabilidadDTO> apls = cfgConsultaDG.consultarMapaTiposCotizante(aplicabilidad);
		if(!apls.containsKey(cotizante.getIdTipoCotizante())){
			
			excepciones.add(new ApplicationException(PlanillaValidadorExceptionCodes.TIPO_COTIZANTE_NO_APLICA));
			
		} else {
			
			resultadoAplicabilidad=apls.get(cotizante.getIdTipoCotizante());
	
		}
		
		
		
		// The type id is set on the criterion before the subtype query, so the subtype map is
		// scoped to this type. A match replaces the type-level result, so the returned DTO is the
		// most specific level that matched.
		if(cotizante.getIdSubtipoCotizante()!=null) { 
			aplicabilidad.setIdSoiTipoCotizante(cotizante.getIdTipoCotizante());
			Hashtable<Integer, AplicabilidadDTO> aplsSC = cfgConsultaDG.consultarMapaSubtiposCotizante(aplicabilidad);
			
			if(!aplsSC.containsKey(cotizante.getIdSubtipoCotizante())) {
				
				excepciones.add(new ApplicationException(PlanillaValidadorExceptionCodes.SUBTIPO_COTIZANTE_NO_APLICA));
				
			} else {
				
				resultadoAplicabilidad=aplsSC.get(cotizante.getIdSubtipoCotizante());
				
			}
		}
		
		// Foreignness is checked only for rows not loaded from a previously paid planilla. The
		// criterion now also carries type and subtype, and a match overrides both earlier results.
		if(cotizante.getIdSCExtranjeria()!=null && !cotizante.isCargadoPlanillaAnteriorPagada()){ 
			
			aplicabilidad.setIdSoiTipoCotizante(cotizante.getIdTipoCotizante());
			aplicabilidad.setIdSoiSubTipoCotizante(cotizante.getIdSubtipoCotizante());
			
			Hashtable<Integer, AplicabilidadDTO> aplsSCE = cfgConsultaDG.consultarMapaExtranjeria(aplicabilidad);
			
			if(!aplsSCE.containsKey(cotizante.getIdSCExtranjeria())) {
				excepciones.add(new ApplicationException(PlanillaValidadorExceptionCodes.SUBTIPO_EXTRANJERIA_NO_APLICA));
			}else {
				resultadoAplicabilidad=aplsSCE.get(cotizante.getIdSCExtranjeria());
			}
			
		}
				
		// Type 15 is rejected for public companies whatever the maps say. compareTo needs both the
		// contributor type id and the company type id to be non-null.
		if(cotizante.getIdTipoCotizante().compareTo(TipoCotizanteType.TC_15_DESEMPLEADO_CON_SUBSIDIO_DE_CAJA_DE_COMPENSACION.getIdTpCotizante()) == 0
				&& infoPlanilla.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa().compareTo(TipoEmpresaType.PUBLICA.getId()) == 0 ) {
			excepciones.add(new ApplicationException(PlanillaValidadorExceptionCodes.TC_15_NO_VALIDO_PARA_TE_PUBLICA));
		}
	
		// The result is returned only when nothing failed. Any failure throws, and any value
		// stored in resultadoAplicabilidad is then dropped.
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}	
		
		return resultadoAplicabilidad;
	}
	/**
	 * Compara la información del cotizante contra la aplicabilidad de su tipo, subtipo y extranjería.
	 * @param cotizante
	 * @param infoPlanilla
	 * @return
	 * @throws ApplicationException
	 */
	public AplicabilidadDTO validarAplicabilidadCotizante(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO infoPlanilla, 
														  Hashtable<Integer, AplicabilidadDTO> tiposCotizanteMap, 
														  Hashtable<Integer, AplicabilidadDTO> subtiposCotizanteMap, 
														  Hashtable<Integer, AplicabilidadDTO> extranjeriasCotizanteMap) throws ApplicationException {		
		// Applies the same type, subtype and foreignness rules as the other overload, but against
		// maps supplied by the caller, so no aplicabilidad query is made here. It also adds
		// specific messages for types 41 and 54 and a document check for subtype 8.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		
		AplicabilidadDTO resultadoAplicabilidad=null;
		
		
		// A type missing from the map gets a dedicated code when its code is 41 or 54, matched by
		// code string rather than id. Every other type gets the generic code.
		if(!tiposCotizanteMap.containsKey(cotizante.getIdTipoCotizante())) {
			
			if(cotizante.getCodTipoCotizante().equals(TipoCotizanteType.TC_41_CZTE_SIN_INGRESO_CON_PAGO_POR_TERCERO.getCodTpCotizante())) {
				
				excepciones.add(new ApplicationException(PlanillaValidadorExceptionCodes.TIPO_COTIZANTE_41_NO_APLICA));
				
			} else if(cotizante.getCodTipoCotizante().equals(TipoCotizanteType.TC_54_PREPENSIONADO.getCodTpCotizante())) {
				
				excepciones.add(new ApplicationException(PlanillaValidadorExceptionCodes.COTIZANTE_54_PENSIONADO_SOLO_PUBLICA));
				
			} else {
				
				excepciones.add(new ApplicationException(PlanillaValidadorExceptionCodes.TIPO_COTIZANTE_NO_APLICA));
				
			}
			
		} else {
			
			resultadoAplicabilidad=tiposCotizanteMap.get(cotizante.getIdTipoCotizante());
	
		}
		
		// Subtype and foreignness ids are looked up directly in the caller's maps. Each match
		// overrides the previous level's result, as in the other overload.
		if(cotizante.getIdSubtipoCotizante()!=null) { 
 			if(!subtiposCotizanteMap.containsKey(cotizante.getIdSubtipoCotizante())) {
				excepciones.add(new ApplicationException(PlanillaValidadorExceptionCodes.SUBTIPO_COTIZANTE_NO_APLICA));
			} else {
				resultadoAplicabilidad=subtiposCotizanteMap.get(cotizante.getIdSubtipoCotizante());
			}
		}
		
		if(cotizante.getIdSCExtranjeria()!=null) { 
			if(!extranjeriasCotizanteMap.containsKey(cotizante.getIdSCExtranjeria())) {
				excepciones.add(new ApplicationException(PlanillaValidadorExceptionCodes.SUBTIPO_EXTRANJERIA_NO_APLICA));
			} else {
				// For foreignness subtype 8, the document types allowed for the contributor type
				// are fetched. At least one of them must equal the contributor's document type and
				// also be flagged as applying to contributors residing abroad.
				if(cotizante.getIdSCExtranjeria().equals(SubTipoCotizanteType.STC_8_EXTRANJERO_NO_OBLIGADO_A_COTIZAR_PENSIONES.getIdSubTpCotizante())) {
					//Validar que se cuente con los documentos autorizados para el tipo de cotizante
					ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
					Collection<TipoIdentificacionVO> tiposIdentificacionVOSet = configuracionGeneralConsultaDG.consultarTiposDocumentosCotizantes(cotizante.getIdTipoCotizante().toString(), false);
					// The flag is compared with equals against 1, so a null or any other value
					// does not qualify.
					Integer valorAplica=1;
					boolean aplicaExtranjero=false;
					for (TipoIdentificacionVO tipoIdentificacion : tiposIdentificacionVOSet) {
						// A contributor with no document type can never qualify, so subtype 8 then
						// always records the document error.
						if(cotizante.getIdTipoIdentificacion() != null 
								&& tipoIdentificacion.getIdSoiTpIdentificacion().equals(cotizante.getIdTipoIdentificacion())
								&& valorAplica.equals(tipoIdentificacion.getAplicaCzteResExterior())) { 
							
							aplicaExtranjero=true;
						}
					}
					if(!aplicaExtranjero) {
						excepciones.add(new ApplicationException(PlanillaValidadorExceptionCodes.TIPO_DOCUMENTO_NO_PERMITIDO_SUBTIPO_EXTRANJERIA));
					}
				}
				// The foreignness entry becomes the result even when the subtype 8 document error
				// was just recorded. The final throw still discards it in that case.
				if(cotizante.getIdSCExtranjeria() != null)
					resultadoAplicabilidad=extranjeriasCotizanteMap.get(cotizante.getIdSCExtranjeria());
			}
		}
		
		if(cotizante.getIdTipoCotizante().compareTo(TipoCotizanteType.TC_15_DESEMPLEADO_CON_SUBSIDIO_DE_CAJA_DE_COMPENSACION.getIdTpCotizante()) == 0
				&& infoPlanilla.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa().compareTo(TipoEmpresaType.PUBLICA.getId()) == 0 ) {
			excepciones.add(new ApplicationException(PlanillaValidadorExceptionCodes.TC_15_NO_VALIDO_PARA_TE_PUBLICA));
		}
			
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
		
		return resultadoAplicabilidad;
	}
		
	/**
	 * Valida que el tipo de documento del cotizante esté autorizado para su tipo de cotizante.
	 * @param cotizante
	 * @param validarTipoDocumentoCotizante
	 * @throws ApplicationException
	 */
	public void validarTipoDocumentoCotizante(PlanillaCotizanteDTO cotizante, boolean validarTipoDocumentoCotizante)	throws ApplicationException {
		// Passes null for the document list, so the allowed types are always queried.
		validarTipoDocumentoCotizante(cotizante, validarTipoDocumentoCotizante, null);
	}
	
	/**
	 * Valida que el tipo de documento del cotizante esté autorizado para su tipo de cotizante.
	 * @param cotizante
	 * @param validarTipoDocumentoCotizante
	 * @param tiposDocs tipos de documento ya consultados; si es null se consultan
	 * @throws ApplicationException
	 */
	public void validarTipoDocumentoCotizante(PlanillaCotizanteDTO cotizante, boolean validarTipoDocumentoCotizante, Collection<TipoIdentificacionVO> tiposDocs) throws ApplicationException {
		
		Collection<TipoIdentificacionVO> tpDocs=null;
		// A caller-supplied list is used as is. Otherwise the allowed types are queried by
		// contributor type code and the same flag, which is passed through to the query.
		if(tiposDocs==null) {
			ConfiguracionGeneralConsultaCoherence cfgGeneralDG = new ConfiguracionGeneralConsultaCoherence();
			tpDocs = cfgGeneralDG.consultarTiposDocumentosCotizantes(cotizante.getCodTipoCotizante(), validarTipoDocumentoCotizante);
		} else {
			tpDocs = tiposDocs;	
		}
		
		boolean hallado=false;
		// The scan stops at the first id match. An empty list means no match, so the check fails.
		for(TipoIdentificacionVO tpId:tpDocs) {
			if(tpId.getIdSoiTpIdentificacion().equals(cotizante.getIdTipoIdentificacion())) {
				hallado=true;
				break;
			}
		}
		
		if(!hallado) {
			
			// The flag also picks the message. When false, a generic code is used. When true, a
			// specific code is used with the contributor type code as its argument.
			if(!validarTipoDocumentoCotizante) {
				throw new ApplicationException(PlanillaValidadorExceptionCodes.TIPO_DOCUMENTO_COTIZANTE_NO_VALIDO);
			} else {
				throw new ApplicationException(PlanillaValidadorExceptionCodes.TIPO_DOCUMENTO_COTIZANTE_ESPECIFICO_NO_VALIDO, new Object[] {cotizante.getCodTipoCotizante()} );
			}
		}
	}
	
	/**
	 * RN07: ProState=Estado declarado de las actividades RN07 registro del cotizante
	 * @param cotizante
	 * @param infoPlanilla
	 * @throws ApplicationException
	 */
	public void validarSTCRequiereCotizanteRegistrado(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO infoPlanilla) throws ApplicationException {
		// Without a subtype there is nothing to check.
		if(cotizante.getIdSubtipoCotizante()==null) {
			return;
		}
		
		// Subtype 6 is exempt from the registry check only when the planilla's normatividad map
		// contains the SECRETARIA_SUBTIPO6 key.
		if (infoPlanilla.getNormatividad().containsKey(NormatividadType.SECRETARIA_SUBTIPO6)) {
			if (cotizante.getIdSubtipoCotizante().equals(SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante())) {
				return;
			}
		}
		
		//Validacion del Registro.
		InformacionConfiguracionCotizanteDTO criterio1 = new InformacionConfiguracionCotizanteDTO();
		criterio1.setIdSoiTipoCotizante(cotizante.getIdTipoCotizante());
		criterio1.setIdSoiSubTipoCotizante(cotizante.getIdSubtipoCotizante());
		criterio1.setIdSoiExtranjeria(cotizante.getIdSCExtranjeria());
		
		PlanillaConsultaCoherence plnConsulta = new PlanillaConsultaCoherence();
		// The configuration for this type, subtype and foreignness combination says whether each
		// level needs a registry entry. Only a value of 1 requires one, and compareTo needs the
		// flag to be non-null.
		InformacionConfiguracionCotizanteDTO ret = plnConsulta.consultarInformacionConfiguracionCotizante(criterio1);
		
		if(ret.getNecesitaRegistroSubtipoCotizante().compareTo(1)==0) {
			//El Subtipo cotizante necesita registro
			PlanillaConsultaCoherence mngr = new PlanillaConsultaCoherence();
			CotizanteRegistradoDTO criterio = new CotizanteRegistradoDTO();
			// The registry is searched by document type, document number and subtype, with vigente
			// set to 1.
			criterio.setIdSoiTpIdentificacion(cotizante.getIdTipoIdentificacion()); 
			criterio.setNumeroIdentificacion(cotizante.getNroIdentificacion());
			criterio.setIdSoiSubtpCotizante(cotizante.getIdSubtipoCotizante());
			criterio.setVigente(1); //Vigente
			
			boolean pertenece = mngr.validarCotizanteRegistrado(criterio);
			
			if(!pertenece) {
                // The error carries the document type code and number so the message can name the
                // contributor.
                throw new ApplicationException(CotizanteExceptionCodes.CZTE_NO_EN_LISTADO_SUBTIPO, new Object[]{cotizante.getCodTipoIdentificacion(), cotizante.getNroIdentificacion()});
			}				
		} 			
	}
	
	/**
	 * RN07: ProState=Estado declarado de las actividades RN07 registro del cotizante
	 * @param cotizante
	 * @throws ApplicationException
	 */
	public void validarTCRequiereCotizanteRegistrado(PlanillaCotizanteDTO cotizante) throws ApplicationException {
		//Validacion del Registro.
		InformacionConfiguracionCotizanteDTO criterio1 = new InformacionConfiguracionCotizanteDTO();
		// Uses the same configuration lookup as the subtype rule, but reads the type-level
		// registration flag.
		criterio1.setIdSoiTipoCotizante(cotizante.getIdTipoCotizante());
		criterio1.setIdSoiSubTipoCotizante(cotizante.getIdSubtipoCotizante());
		criterio1.setIdSoiExtranjeria(cotizante.getIdSCExtranjeria());
		 
		PlanillaConsultaCoherence plnConsulta = new PlanillaConsultaCoherence();
		InformacionConfiguracionCotizanteDTO ret = plnConsulta.consultarInformacionConfiguracionCotizante(criterio1);
		
		if(ret.getNecesitaRegistroTipoCotizante().compareTo(1)==0) {
			//El Tipo cotizante necesita registro
			PlanillaConsultaBean planillaConsulta = new PlanillaConsultaBean();
			CotizanteRegistradoDTO criterio = new CotizanteRegistradoDTO();
			criterio.setIdSoiTpIdentificacion(cotizante.getIdTipoIdentificacion());
			criterio.setNumeroIdentificacion(cotizante.getNroIdentificacion());
			criterio.setIdSoiTpCotizante(cotizante.getIdTipoCotizante().intValue());
			criterio.setVigente(1); //Vigente			
			boolean pertenece = planillaConsulta.consultarCotizanteRegistrado(criterio);
			
			if(!pertenece) {
				throw new ApplicationException(CotizanteExceptionCodes.CZTE_NO_EN_LISTADO_TIPO, new Object[]{cotizante.getCodTipoIdentificacion(), cotizante.getNroIdentificacion()});
			}				
		}
	}
	
	/**
	 * RN07: ProState=Estado declarado de las actividades RN07 registro del cotizante
	 * @param cotizante
	 * @throws ApplicationException
	 */
	public void validarSTCExtranjeriaRequiereCotizanteRegistrado(PlanillaCotizanteDTO cotizante) throws ApplicationException {
		// Without a foreignness subtype there is nothing to check.
		if(cotizante.getIdSCExtranjeria()==null) {
			return;
		}
		
		//Validacion del Registro.
		InformacionConfiguracionCotizanteDTO criterio1 = new InformacionConfiguracionCotizanteDTO();
		criterio1.setIdSoiTipoCotizante(cotizante.getIdTipoCotizante());
		criterio1.setIdSoiSubTipoCotizante(cotizante.getIdSubtipoCotizante());
		criterio1.setIdSoiExtranjeria(cotizante.getIdSCExtranjeria());
		
		PlanillaConsultaCoherence plnConsulta = new PlanillaConsultaCoherence();
		InformacionConfiguracionCotizanteDTO ret = plnConsulta.consultarInformacionConfiguracionCotizante(criterio1);
		
		// Reads the foreignness-level registration flag from the same configuration record. Only 1
		// triggers the registry search.
		if(ret.getNecesitaRegistroExtranjeria().compareTo(1)==0) {
			//La extranjería del cotizante necesita registro
			PlanillaConsultaCoherence mngr = new PlanillaConsultaCoherence();
			
			CotizanteRegistradoDTO criterio = new CotizanteRegistradoDTO();
			criterio.setIdSoiTpIdentificacion(cotizante.getIdTipoIdentificacion()); 
			criterio.setNumeroIdentificacion(cotizante.getNroIdentificacion());
			// The foreignness id goes into the criterion's subtype field, so the registry is
			// searched as if it were a subtype.
			criterio.setIdSoiSubtpCotizante(cotizante.getIdSCExtranjeria());
			criterio.setVigente(1); //Vigente
			
			boolean pertenece = mngr.validarCotizanteRegistrado(criterio);
			
			if(!pertenece) {
				throw new ApplicationException(CotizanteExceptionCodes.CZTE_NO_EN_LISTADO_EXTRANJERIA, new Object[]{cotizante.getCodTipoIdentificacion(), cotizante.getNroIdentificacion()});
			}
		}
	}

	/**
	 * RN010
	 * @param cotizante
	 * @param aportante
	 * @throws ApplicationException
	 */
	public void validarST_C11_12(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO aportante) throws ApplicationException {
		// Only subtypes 11 and 12 are restricted, matched by code. Any other subtype, or none,
		// passes.
		if (cotizante.getCodSubtipoCotizante() != null)  {
			//conductores de taxi
			if (SubTipoCotizanteType.STC_11_CONDUCTORES_TAXI.getCodSubTpCotizante().equals(cotizante.getCodSubtipoCotizante()) 
						||
						SubTipoCotizanteType.STC_12_CONDUCTORES_TAXI_NO_APORTE_PENSION.getCodSubTpCotizante().equals(cotizante.getCodSubtipoCotizante()))  {
					
					ConfiguracionGeneralConsultaCoherence cfgGralCoherence = new ConfiguracionGeneralConsultaCoherence();
					// The parameter is read with no date argument. If it is missing or has no date
					// value, no period restriction applies.
					ParametroDTO parametroDTO = cfgGralCoherence.consultarParametro(ParametrosType.FECHA_PER_COT_11_12.getIdSoiParametro(), null);
					// The check fails only when the parameter date is strictly later than the
					// health period. For example, a parameter of March with a February period
					// fails, while a March period passes.
					if (parametroDTO != null && parametroDTO.getValorFecha() != null 
						&& parametroDTO.getValorFecha().getTimeInMillis() > aportante.getPeriodoLiquidacionSalud().getPeriodoCalendar().getTimeInMillis()) {
						throw new ApplicationException(PlanillaValidadorExceptionCodes.SUBTP_COTIZANTE_11_12_PERIODO_NO_VALIDO, new Object[] {cotizante.getCodSubtipoCotizante()});
					}
			}
		}
	}
	
	/**
	 * RN020 Cotizante Registrado en la Lista de Cotizantes con Bajos Ingresos. 
	 * @param cotizante
	 * @throws ApplicationException
	 */
	public void validarRN020CotizanteEnListaConBajosIngresos(PlanillaCotizanteDTO cotizante) throws ApplicationException {
		// Only types 41 and 42 must appear in the low-income list. All other types return without
		// a query.
		if (cotizante.getIdTipoCotizante().equals(TipoCotizanteType.TC_41_CZTE_SIN_INGRESO_CON_PAGO_POR_TERCERO.getIdTpCotizante()) 
				|| cotizante.getIdTipoCotizante().equals(TipoCotizanteType.TC_42_CZTE_SOLO_SALUD_ART_2_LEY_1250_2006.getIdTpCotizante())) {
		
			PlanillaConsultaCoherence mngr = new PlanillaConsultaCoherence();
			CotizanteRegistradoDTO criterio = new CotizanteRegistradoDTO();
			criterio.setIdSoiTpIdentificacion(cotizante.getIdTipoIdentificacion()); 
			criterio.setNumeroIdentificacion(cotizante.getNroIdentificacion());
			// The contributor type id is stored in the criterion's subtype field for this registry
			// search.
			criterio.setIdSoiSubtpCotizante(cotizante.getIdTipoCotizante());
			criterio.setVigente(1); //Vigente
			
			boolean pertenece = mngr.validarCotizanteRegistrado(criterio);
			
			if(!pertenece) {
                throw new ApplicationException(CotizanteExceptionCodes.CZTE_NO_EN_LISTADO_TIPO_41_42, new Object[] {cotizante.getCodTipoIdentificacion(), cotizante.getNroIdentificacion()});
			}
		} 
	}
	
	/**
	 * RN023 Valida que el valor de la UPC sea válido
	 * @param valorUPC
	 * @param periodoVigencia
	 * @throws ApplicationException
	 */
	public void validarRN023valorUPCValido(BigDecimal valorUPC, Calendar periodoVigencia) throws ApplicationException{
		ConfiguracionGeneralConsultaCoherence confPlanilla = new ConfiguracionGeneralConsultaCoherence();
		// The start parameter is read as of the current date, and its numeric value is turned into
		// a period string by inserting a dash after the fourth digit. For example, 202301 becomes
		// "2023-01". A value with fewer than four digits makes insert throw.
		BigDecimal periodoUPC=confPlanilla.consultarParametro(ParametrosType.PERIODO_INICIO_VALIDACION_UPC.getIdSoiParametro(), Calendar.getInstance()).getValorNumerico();
		String periodoUPCString= new StringBuilder(String.valueOf(periodoUPC.intValue())).insert(4, '-').toString();
		PeriodoType periodoInicioValidacionUPC = new PeriodoType(periodoUPCString);
		Calendar cPeriodoInicioValidacionUPC=periodoInicioValidacionUPC.getPeriodoCalendar();
		// UPC values are validated only for periods on or after the start period. Earlier periods
		// are accepted without any lookup.
		if(cPeriodoInicioValidacionUPC.compareTo(periodoVigencia)<=0){
			CfgValoresUpcCoherence mngrCoherence = new CfgValoresUpcCoherence();
			// The UPC value is truncated to int for the lookup, and the error reports the original
			// BigDecimal. No configured entry for that value in the period is a failure.
			ValoresUpcDTO valor = mngrCoherence.consultarValorUPC(valorUPC.intValue(), periodoVigencia);
			if(valor==null){
				throw new ApplicationException(CotizanteExceptionCodes.CZTE_VALOR_UPC_INVALIDO, new Object[] {valorUPC});
			}
		}
		
	}
	
	/**
	 * RN025. El cotizante ya está registrado en la E
	 * @param cotizante
	 * @param planillaAportante (necesaria para el IdApte)
	 * @throws ApplicationException
	 */
	public void validarCotizantePlanillaANoDebeEstarEnPlanillaEBase(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException{
		// Only planilla type A, for additional employees, is checked. Any other type returns at
		// once.
		TipoPlanillaType tipoPlanilla=TipoPlanillaType.getTipoPlanillaXID(planillaAportante.getIdSoiTpPlanilla());
		if(tipoPlanilla.equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES)){
			Long idPlanillaE=planillaAportante.getIdPlanillaE();
			Long idAportante=planillaAportante.getInformacionAportantePlanillaDTO().getIdSoiAportante();
			Integer idTpId=cotizante.getIdTipoIdentificacion();
			String nroId=cotizante.getNroIdentificacion();
			// Without a linked E planilla id there is nothing to compare against, so the rule
			// passes.
			if(idPlanillaE!=null){
				PlanillaConsultaDG dgte = new PlanillaConsultaDG();
				// Finding the same document type and number under that E planilla and aportante
				// means the contributor is already reported there.
				boolean existe=dgte.consultarCotizantePorDocumentoIdPlanilla(idPlanillaE, idAportante, idTpId, nroId);
				if(existe) {
                    throw new ApplicationException(CotizanteExceptionCodes.CZTE_PLANILLA_A_EXISTE_EN_PLANILLA_E);
				}
			}
		}
	}
	
	/**
	 * RN026. 
	 * @param periodoVigencia
	 * @return true si existe configuración de IBC para madres comunitarias en el periodo
	 * @throws ApplicationException
	 */
	public boolean validarIbcAporteMadresCom(Calendar periodoVigencia) throws ApplicationException {
		// Returns true only when an IBC configuration for community mothers exists for the period.
		// A missing one is reported as false, not thrown.
		boolean existeConfiguracion = false;
		CfgValoresIbcCotMadresComunitariasCoherence mngrCoherence = new CfgValoresIbcCotMadresComunitariasCoherence();
		ValoresIbcCotMadresComunitariasDTO valor = mngrCoherence.consultarValorIbcCotMadresCom(periodoVigencia);
		
		if(valor!=null){
			existeConfiguracion = true;
		}
		
		return existeConfiguracion;
	}
	
	/**
	 * RN026. 
	 * @param valorIbc
	 * @param valorAporte
	 * @param periodoVigencia
	 * @throws ApplicationException
	 */
	public void validarIbcAporteMadresCom(BigDecimal valorIbc, BigDecimal valorAporte, Calendar periodoVigencia)
			throws ApplicationException {
		CfgValoresIbcCotMadresComunitariasCoherence mngrCoherence = new CfgValoresIbcCotMadresComunitariasCoherence();
		// IBC and contribution are truncated to long, and the pair must match a configured entry
		// for the period. Otherwise the error reports both original values.
		ValoresIbcCotMadresComunitariasDTO valor = mngrCoherence.consultarValorIbcCotMadresCom(valorIbc.longValue(),
				valorAporte.longValue(), periodoVigencia);
		if (valor == null) {
			throw new ApplicationException(CotizanteExceptionCodes.CZTE_TP4_VALOR_IBC_APORTE_INVALIDO, new Object[] { valorIbc, valorAporte });
		}
	}

	/**
	 * RN049 El IBC Calculado o Ingresado coincide con el calculado por el servicio manual
	 * @param cotizante, Cotizante a validar
	 * @param planilla
	 * @throws ApplicationException
	 */
	public void validarIbcAportesCotizante51(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		// Each subsystem is compared independently, and every mismatch is collected before one
		// exception is thrown at the end.
		Collection<ApplicationException> exceptions = new ArrayList<ApplicationException>();

		ConfiguracionGeneralConsultaCoherence cfgGralCoherence = new ConfiguracionGeneralConsultaCoherence();
		LiquidacionCotizanteMngr liquidacionCotizanteMngr = new LiquidacionCotizanteMngr();

		// The minimum wage (SMMLV) for the non-health period is stored on the contributor's basic
		// data before validarSalario runs, and the same value seeds the calculator.
		ParametroDTO param = cfgGralCoherence.consultarParametro(ParametrosType.SMMLV.getIdSoiParametro(),
				planilla.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());

		cotizante.getDatosBasicosCotizanteVO().setSMMLV(param.getValorNumerico());

		liquidacionCotizanteMngr.validarSalario(cotizante.getDatosBasicosCotizanteVO(),
				planilla.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());

		CotizanteCalculator calculator = new CotizanteCalculator(param.getValorNumerico());

		// A subsystem is compared only when the contributor has a contribution for it. compareTo
		// ignores BigDecimal scale, so 100.0 and 100 count as equal.
		if (cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION) != null) {
			OpcionDiasIBCVO diasIBCPension = calculator.calcularIBCPensionTpCzte51(cotizante,
					cotizante.getNroDiasPension());
			if (cotizante.getIbcPension().compareTo(diasIBCPension.getIBC()) != 0)
                 {
				exceptions.add(new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_PENSION_NO_COINCIDE_REDONDEADO));
			}
		}

		if (cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP) != null) {
			// The risk (ARP) IBC is recalculated from the contributor's risk days and must equal
			// the reported risk IBC.
			OpcionDiasIBCVO diasIBCRiesgos = calculator.calcularIBCRiesgoTpCzte51(cotizante,
					cotizante.getNroDiasRiesgo());
			if (cotizante.getIbcRiesgo().compareTo(diasIBCRiesgos.getIBC()) != 0)
				exceptions.add(new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_ARP_NO_COINCIDE_REDONDEADO));
		}

		if (cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF) != null) {
			// The compensation fund (CCF) IBC is recalculated from the contributor's CCF days and
			// must equal the reported CCF IBC.
			OpcionDiasIBCVO diasIBCCcf = calculator.calcularIBCDiasCCFTpCzte51(cotizante, cotizante.getNroDiasCCF());
			if (cotizante.getIbcCCF().compareTo(diasIBCCcf.getIBC()) != 0)
				exceptions.add(new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_CCF_NO_COINCIDE_REDONDEADO));
		}

		// Nothing is thrown when every present subsystem matched, or when the contributor has none
		// of the three.
		if (!exceptions.isEmpty()) {
			throw new ApplicationException(exceptions);
		}
	}


}
