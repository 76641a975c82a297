package com.welvenex.arc.biz.converter;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.DatosBasicosCotizanteVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Convertidor de lo que sabemos de los registros tipo 2 de la planilla PI.
 */
public final class PlanillaArcCotizanteConverter {
	private ValidacionArchivoDataSource datasourceValidacion = null;
	private LiquidacionCotizanteMngr liqCotMngr = new LiquidacionCotizanteMngr();
	private PlanillaAportanteDTO planillaAportanteDTO = null;

	/**
	 * Converts a type 2 record into a cotizante DTO. Each step's errors are collected instead of
	 * stopping at the first, so one call reports every problem in the record. If any error was
	 * collected, the DTO is not returned.
	 */
	public PlanillaCotizanteDTO convertirPlanillaRegT02(PlanillaRegT02 planillaRegT02) throws ApplicationException {
		PlanillaCotizanteDTO planillaCotizanteDTO = new PlanillaCotizanteDTO();
		planillaCotizanteDTO.setValidacionOffline(planillaRegT02.isValidacionOffline());
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		DatosBasicosCotizanteVO datosBasicosCotizanteVO = new DatosBasicosCotizanteVO();
		planillaCotizanteDTO.setDatosBasicosCotizanteVO(datosBasicosCotizanteVO);

		Map<TipoSubSistemasType, AporteSubsistemaVO> mapaAportes = new HashMap<TipoSubSistemasType, AporteSubsistemaVO>();
		planillaCotizanteDTO.setAportesSubsistemas(mapaAportes);

		long t0 = Calendar.getInstance().getTimeInMillis();
		// Every subsistema gets its aporte object before any conversion runs, so later steps can
		// look it up by type. Solidaridad and subsistencia have no output file flag set here.
		AporteSubsistemaVO aporteSubsistemaVOPENSION = new AporteSubsistemaVO();
		aporteSubsistemaVOPENSION.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_PENSION);
		aporteSubsistemaVOPENSION.setIncluirArcSalida(planillaRegT02.isIncluirArchSalidaAfp());
		planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION,
				aporteSubsistemaVOPENSION);

		AporteSubsistemaVO aporteSubsistemaVOSALUD = new AporteSubsistemaVO();
		aporteSubsistemaVOSALUD.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SALUD);
		aporteSubsistemaVOSALUD.setIncluirArcSalida(planillaRegT02.isIncluirArchSalidaEps());
		planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD, aporteSubsistemaVOSALUD);

		AporteSubsistemaVO aporteSubsistemaVOARP = new AporteSubsistemaVO();
		aporteSubsistemaVOARP.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ARP);
		aporteSubsistemaVOARP.setIncluirArcSalida(planillaRegT02.isIncluirArchSalidaArp());
		planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP, aporteSubsistemaVOARP);

		AporteSubsistemaVO aporteSubsistemaVOCCF = new AporteSubsistemaVO();
		aporteSubsistemaVOCCF.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_CCF);
		aporteSubsistemaVOCCF.setIncluirArcSalida(planillaRegT02.isIncluirArchSalidaCcf());
		planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF, aporteSubsistemaVOCCF);

		AporteSubsistemaVO aporteSubsistemaVOSENA = new AporteSubsistemaVO();
		aporteSubsistemaVOSENA.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SENA);
		aporteSubsistemaVOSENA.setIncluirArcSalida(planillaRegT02.isIncluirArchSalidaSena());
		planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA, aporteSubsistemaVOSENA);

		AporteSubsistemaVO aporteSubsistemaVOICBF = new AporteSubsistemaVO();
		aporteSubsistemaVOICBF.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ICBF);
		aporteSubsistemaVOICBF.setIncluirArcSalida(planillaRegT02.isIncluirArchSalidaIcbf());
		planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF, aporteSubsistemaVOICBF);

		AporteSubsistemaVO aporteSubsistemaVOMINEDU = new AporteSubsistemaVO();
		aporteSubsistemaVOMINEDU.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_MINEDU);
		aporteSubsistemaVOMINEDU.setIncluirArcSalida(planillaRegT02.isIncluirArchSalidaMen());
		planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU, aporteSubsistemaVOMINEDU);

		AporteSubsistemaVO aporteSubsistemaVOESAP = new AporteSubsistemaVO();
		aporteSubsistemaVOESAP.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ESAP);
		aporteSubsistemaVOESAP.setIncluirArcSalida(planillaRegT02.isIncluirArchSalidaEsap());
		planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP, aporteSubsistemaVOESAP);

		AporteSubsistemaVO aporteSubsistemaVOFSPSolidaridad = new AporteSubsistemaVO();
		aporteSubsistemaVOFSPSolidaridad.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
		planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD,
				aporteSubsistemaVOFSPSolidaridad);

		AporteSubsistemaVO aporteSubsistemaVOFSPSubsistencia = new AporteSubsistemaVO();
		aporteSubsistemaVOFSPSubsistencia.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
		planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA,
				aporteSubsistemaVOFSPSubsistencia);

		long t1 = Calendar.getInstance().getTimeInMillis();
		t0 = Calendar.getInstance().getTimeInMillis();

		definirDatosSinConversion(planillaCotizanteDTO, planillaRegT02);

		t1 = Calendar.getInstance().getTimeInMillis();
		t0 = Calendar.getInstance().getTimeInMillis();

		try {
			definirDatosConConversion(planillaCotizanteDTO, planillaRegT02);
		} catch (ApplicationException ae) {
			// Multiple exceptions are unpacked so the final aggregate holds only single
			// exceptions.
			if (ae.isMultiple()) {
				excepciones.addAll(ae.getAppExceptionSet());
			} else {
				excepciones.add(ae);
			}
		}
		t1 = Calendar.getInstance().getTimeInMillis();
		
		//activar banderas campos que no cumplen campo 58 Prestaciones Economicas y 60 licencia por maternidad
		AporteSubsistemaVO aporteSalud = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
		if(aporteSalud!=null){
			//anulacion de cotizantes por autorizaciones
			if(aporteSalud.getNroAutorizacionIGE()!=null && (aporteSalud.getValorAutorizacionIGE()==null || (aporteSalud.getValorAutorizacionIGE()!=null && aporteSalud.getValorAutorizacionIGE().compareTo(BigDecimal.ZERO)==0)) ){
				if(aporteSalud.getNroAutorizacionIGE().trim().length()>0){
					//campo 58 autorizacion
					excepciones.add(new ApplicationException(20087, new Object[]{planillaRegT02.getValorAutEnfermedadGenral58(), NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad.getAbreviatura()}));
				}
			}
			//anulacion de cotizantes por autorizaciones
			else if(aporteSalud.getNroAutorizacionIGE()==null && aporteSalud.getValorAutorizacionIGE()!=null && aporteSalud.getValorAutorizacionIGE().compareTo(BigDecimal.ZERO)>0){
				//campo 57 no autorizacion
				excepciones.add(new ApplicationException(20088, new Object[]{planillaRegT02.getNoAutEnfermedadGenral57(), NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad.getAbreviatura()}));
			}
			
			//anulacion de cotizantes por autorizaciones
			if(aporteSalud.getNroAutorizacionLMA()!=null && (aporteSalud.getValorAutorizacionLMA()==null || (aporteSalud.getValorAutorizacionLMA()!=null && aporteSalud.getValorAutorizacionLMA().compareTo(BigDecimal.ZERO)==0)) ){
				if(aporteSalud.getNroAutorizacionLMA().trim().length()>0){
					//licencia de maternidad con autorizacion
					excepciones.add(new ApplicationException(20087, new Object[]{planillaRegT02.getValorAutLicenciaMaternidad60(), NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad.getAbreviatura() }));
				}
			}
			//anulacion de cotizantes por autorizaciones
			else if(aporteSalud.getNroAutorizacionLMA()==null && aporteSalud.getValorAutorizacionLMA()!=null && aporteSalud.getValorAutorizacionLMA().compareTo(BigDecimal.ZERO)>0){
				//licencia de maternidad sin autorizacion
				excepciones.add(new ApplicationException(20088, new Object[]{planillaRegT02.getNoAutLicenciaMaternidad59(), NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad.getAbreviatura()}));
			}
		}
		
		t0 = Calendar.getInstance().getTimeInMillis();
		try {
			adicionDatosNovedades(planillaCotizanteDTO, planillaRegT02);
		} catch (ApplicationException ae) {
			if (ae.isMultiple()) {
				excepciones.addAll(ae.getAppExceptionSet());
			} else {
				excepciones.add(ae);
			}
		}
		t1 = Calendar.getInstance().getTimeInMillis();
		t0 = Calendar.getInstance().getTimeInMillis();
		try {
			// Obligatoriedades, NEC161 and worked-hours checks are skipped when the tipo de
			// cotizante could not be resolved, since they depend on it.
			if (planillaCotizanteDTO.getIdTipoCotizante()!=null){
				adicionarDatosObligatoriedades(planillaCotizanteDTO, planillaAportanteDTO);
			}
		} catch (ApplicationException ae) {
			if (ae.isMultiple()) {
				excepciones.addAll(ae.getAppExceptionSet());
			} else {
				excepciones.add(ae);
			}
		}
		t1 = Calendar.getInstance().getTimeInMillis();
		
		//Validacion NEC161
		try {
			if (planillaCotizanteDTO.getIdTipoCotizante()!=null){
				validacionObligatoriedadNEC161(planillaCotizanteDTO, planillaRegT02);
			}
		} catch (ApplicationException ae) {
			if (ae.isMultiple()) {
				excepciones.addAll(ae.getAppExceptionSet());
			} else {
				excepciones.add(ae);
			}
		}
		//Validacion de horas laboradas
		try {
			if (planillaCotizanteDTO.getIdTipoCotizante()!=null){
				validacionHorasLaboradas(planillaCotizanteDTO, planillaRegT02);
			}
		} catch (ApplicationException ae) {
			if (ae.isMultiple()) {
				excepciones.addAll(ae.getAppExceptionSet());
			} else {
				excepciones.add(ae);
			}
		}
		
		// Runs only after the obligatoriedades step above, because it reads the obligatoriedades
		// that step stores. When pension is N and the subtipo is 6, solidaridad and subsistencia
		// with obligatoriedad O or R take the pension IBC as their own base.
		if (planillaCotizanteDTO.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION) != null
				&& planillaCotizanteDTO.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION)
						.getTpObligatoriedad().getCodigoObligatoriedad()
						.equalsIgnoreCase(TipoObligatoriedadType.N.getCodigoObligatoriedad())
				&& planillaCotizanteDTO.getIdSubtipoCotizante() != null
				&& planillaCotizanteDTO.getIdSubtipoCotizante()
						.compareTo(
								SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS
										.getIdSubTpCotizante()) == 0) {

			if (planillaCotizanteDTO.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) != null
					&& (planillaCotizanteDTO.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD)
							.getTpObligatoriedad().getCodigoObligatoriedad()
							.equalsIgnoreCase(TipoObligatoriedadType.O.getCodigoObligatoriedad())
							|| planillaCotizanteDTO
									.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD)
									.getTpObligatoriedad().getCodigoObligatoriedad()
									.equalsIgnoreCase(TipoObligatoriedadType.R.getCodigoObligatoriedad()))) {

				// The solidaridad aporte object always exists here, because it was registered at
				// the start of this method.
				planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD)
						.setIbcSubsistema(planillaCotizanteDTO.getIbcPension());
			}

			if (planillaCotizanteDTO.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) != null
					&& (planillaCotizanteDTO
							.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA)
							.getTpObligatoriedad().getCodigoObligatoriedad()
							.equalsIgnoreCase(TipoObligatoriedadType.O.getCodigoObligatoriedad())
							|| planillaCotizanteDTO
									.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA)
									.getTpObligatoriedad().getCodigoObligatoriedad()
									.equalsIgnoreCase(TipoObligatoriedadType.R.getCodigoObligatoriedad()))) {
				planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA)
						.setIbcSubsistema(planillaCotizanteDTO.getIbcPension());
			}

		}
		// The group is only overwritten when the record brings one.
		if(planillaRegT02.getIdGrupoCotizanteN()!= null) {
			planillaCotizanteDTO.setIdGrupoCotizantesPlanillaN(planillaRegT02.getIdGrupoCotizanteN());
		}

		// One aggregate exception carries every error collected in this conversion.
		if (excepciones.size() > 0){
			throw new ApplicationException(excepciones);
		}
		return planillaCotizanteDTO;

	}

	/**
	 * Igual que el metodo de arriba pero disparando todas las consultas a la DB controladas.
	 */
	public PlanillaCotizanteDTO convertirPlanillaRegT02ConInformacionCompleta(PlanillaRegT02 planillaRegT02) throws ApplicationException {
		PlanillaCotizanteDTO planillaCotizanteDTO = new PlanillaCotizanteDTO();

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		definirDatosSinConversion(planillaCotizanteDTO, planillaRegT02);
		try {
			definirDatosConConversion(planillaCotizanteDTO, planillaRegT02);
		} catch (ApplicationException ae) {
			AdicionarAppException.addAppExceptions(excepciones, ae);
		}
		try {
			definirDatosConConversionAdmintradoras(planillaCotizanteDTO, planillaRegT02);
		} catch (ApplicationException ae) {
			AdicionarAppException.addAppExceptions(excepciones, ae);
		}
		try {
			definirDatosConConversionConBaseEnConsultasEnDB(planillaCotizanteDTO, planillaRegT02);
		} catch (ApplicationException ae) {
			AdicionarAppException.addAppExceptions(excepciones, ae);
		}
		// Runs after the database step, without a try block, because it declares no checked
		// exception.
		definirDatosConConversionConBaseEnLogicaDeNegocio(planillaCotizanteDTO, planillaRegT02);
		try {
			adicionDatosNovedades(planillaCotizanteDTO, planillaRegT02);
		} catch (ApplicationException ae) {
			AdicionarAppException.addAppExceptions(excepciones, ae);
		}
		try {
			// Unlike the other conversion, obligatoriedades are requested here even when no tipo
			// de cotizante was resolved.
			adicionarDatosObligatoriedades(planillaCotizanteDTO, planillaAportanteDTO);
		} catch (ApplicationException ae) {
			if (ae.isMultiple()) {
				excepciones.addAll(ae.getAppExceptionSet());
			} else {
				excepciones.add(ae);
			}
		}
		
		//Validacion NEC161
		try {
			if (planillaCotizanteDTO.getIdTipoCotizante()!=null){
				validacionObligatoriedadNEC161(planillaCotizanteDTO, planillaRegT02);
			}
		} catch (ApplicationException ae) {
			if (ae.isMultiple()) {
				excepciones.addAll(ae.getAppExceptionSet());
			} else {
				excepciones.add(ae);
			}
		}
		//Validacion de horas laboradas
		try {
			if (planillaCotizanteDTO.getIdTipoCotizante()!=null){
				validacionHorasLaboradas(planillaCotizanteDTO, planillaRegT02);
			}
		} catch (ApplicationException ae) {
			if (ae.isMultiple()) {
				excepciones.addAll(ae.getAppExceptionSet());
			} else {
				excepciones.add(ae);
			}
		}
		
		if (excepciones.size() > 0){
			throw new ApplicationException(excepciones);
		}
		return planillaCotizanteDTO;
	}

	/**
	 * Obtiene y setea los datos que salen de logica de negocio.
	 */
	private void definirDatosConConversionConBaseEnLogicaDeNegocio(PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaRegT02 planillaRegT02) {
		definirApFSPSolidaridadOInformarElNoAporte(planillaCotizanteDTO);
		definirApFSPSubsistenciaOInformarElNoAporte(planillaCotizanteDTO);
	}

	private void definirDatosConConversionConBaseEnConsultasEnDB(PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaRegT02 planillaRegT02) throws ApplicationException {
		definirDatosParaRiesgoBuscandoEnBD(planillaCotizanteDTO, planillaRegT02);
	}

	/**
	 * A null administradora code is skipped without error. An unknown code raises 20012 with the
	 * field, the code and the novedad abbreviation. A found code fills in both the id and the name
	 * of the administradora.
	 */
	private void fijarAdministradoraNovedadTraslado(NovedadDTO nov, CampoLeido1747 campo) throws ApplicationException {
		String codAdmin = nov.getCodAdministradora();
		if (codAdmin != null) {
			AdministradoraVO administradora = datasourceValidacion.getAdministradoraAFPoEPSPorCodigo(codAdmin);
			if (administradora == null) {
				throw new ApplicationException(20012, new Object[] { campo, codAdmin,
						nov.getTipoNovedad().getAbreviatura() });
			} else {
				nov.setIdAdministradora(administradora.getIdSoiAdministradora());
				nov.setNombreAdministradora(administradora.getNombre());
			}
		}

	}

	/**
	 * 1) Hay que incluir las novedades del cotizante si corresponde. 2) Hay que
	 * inicializar las administradoras si corresponde.
	 */
	private void adicionDatosNovedades(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02)
			throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		PlanillaArcCotizanteNovedadesConverter.adicionarNovedadesDelCotizante(planillaCotizanteDTO, planillaRegT02,
				planillaAportanteDTO);

		CampoLeido1747 campoNov = null;

		// Traslado novedades take their administradora code from field 34 for EPS and field 32 for
		// pensions. The first unknown code throws straight out of this method, so later novedades
		// in the list are left unresolved.
		for (NovedadDTO nov : planillaCotizanteDTO.getNovedades()) {
			switch (nov.getTipoNovedad()) {
			case TAETrasladoAOtraEPSoEOC:
				campoNov = planillaRegT02.getCodEPSTraslado34();
				fijarAdministradoraNovedadTraslado(nov, campoNov);
				break;
			case TDETrasladoDesdeOtraEPS:
				campoNov = planillaRegT02.getCodEPSTraslado34();
				fijarAdministradoraNovedadTraslado(nov, campoNov);
				break;
			case TAPTransladoAOtraAdminPensiones:
				campoNov = planillaRegT02.getCodAdmPensionTraslado32();
				fijarAdministradoraNovedadTraslado(nov, campoNov);
				break;	
			case TDPTrasladoDesdeOtraAdminPensiones:
				campoNov = planillaRegT02.getCodAdmPensionTraslado32();
				fijarAdministradoraNovedadTraslado(nov, campoNov);
				break;
			default:
				break;
			}
		}

		if (excepciones.size() > 0)
			throw new ApplicationException(excepciones);
	}

	private void adicionarDatosObligatoriedades(PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		// Options are built from the datasource tables by tipo, subtipo, extranjeria and
		// aportante, plus the aportante ESAP/MINEDU aporte and the reform period parameter. The
		// datasource must be set before this call.
		Collection<ObligatoriedadDTO> obligatoriedades = liqCotMngr.obtenerOpcionesObligatoriedadCotizante(
				planillaCotizanteDTO, // DTO cotizante
				planillaAportanteDTO, // DTO aportante
				datasourceValidacion.getObligatoriedadesTipoCotizante(), // relaciones tipo de cotizante
				datasourceValidacion.getObligatoriedadesSubTipoCotizante(), // relaciones subtipo de cotizante
				datasourceValidacion.getObligatoriedadesExtranjeria(), // relaciones tipo de cotizante - tipo de extranjeria
				datasourceValidacion.getObligatoriedadesAportante(), // relaciones tipo de cotizante - tipo de aportante
				datasourceValidacion.getAportanteVo()
						.getAporteEsapMinedu(),
				datasourceValidacion.getParametroLiquidacion(ParametrosType.PERIODO_APLICACION_REFORMA_TRIBUTARIA_SENA_ICBF.getIdSoiParametro()));
		// Replaces any options already on the DTO.
		planillaCotizanteDTO.setOpcionesObligatoriedad(obligatoriedades);
	}
}
