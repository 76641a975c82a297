package com.welvenex.arc.biz.converter;

import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.cfg.biz.mngr.ConfiguracionPlanillaConsultaCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.raltetix.exception.ApplicationException;
import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Builds type 2 cotizante records for a planilla. The conversion method derives an "R" record from
 * a pair of A and C records.
 */
public final class PlanillaArcCotizanteConverter {

	private static final Logger logger = Logger.getLogger(PlanillaArcCotizanteConverter.class.getName());

	private LiquidacionCotizanteMngr liqCotMngr = new LiquidacionCotizanteMngr();

	private ConfiguracionPlanillaConsultaCoherence cfgPlanillaMngr = new ConfiguracionPlanillaConsultaCoherence();

	/**
	 * Initial capacity 4, keyed by subsystem type.
	 */
	private HashMap<TipoSubSistemasType, AdministradoraVO> adminsPF = new HashMap<>(4);

	/** 
	 * Planilla origen de donde se extraeran los datos para conversion
	 */
	private PlanillaAportanteDTO planillaAportanteDTO = null;

	/** 
	 * Encabezado registro tipo 1
	 */
	private PlanillaRegT01 encabezadoRegT01 = null;
	
	/** 
	 * Datasource con el contexto de procesamiento
	 */
	private ValidacionArchivoDataSource datasourceValidacion = null;

	/**
	 * Keeps the source planilla and the processing datasource. The type 1 header starts as null
	 * until setEncabezadoRegT01 is called.
	 */
	public PlanillaArcCotizanteConverter(PlanillaAportanteDTO planillaAportanteDTO,
			ValidacionArchivoDataSource datasourceValidacion) {
		this.planillaAportanteDTO = planillaAportanteDTO;
		this.datasourceValidacion = datasourceValidacion;
	}

	public PlanillaRegT01 getEncabezadoRegT01() {
		return encabezadoRegT01;
	}

	public void setEncabezadoRegT01(PlanillaRegT01 encabezadoRegT01) {
		this.encabezadoRegT01 = encabezadoRegT01;
	}

	/**
	 * Construye el registro de correccion "R" a partir del registro C, restando los valores
	 * del registro A cuando ambos los tienen.
	 */
	public PlanillaRegT02 convertirCotizanteRPlanillaNRegT02ARegT02C(PlanillaRegT02 cotRegT02A, PlanillaRegT02 cotRegT02C, PlanillaAportanteDTO planAportanteDTO)
	throws ApplicationException {

		// Preconditions: cotRegT02A and cotRegT02C must both be non-null, since fields are read
		// from each without checks. The planAportanteDTO argument is not read by this method.
		PlanillaRegT02 resultRegT02R = new PlanillaRegT02();

		
		/** Identificacion Cotizante */
		resultRegT02R.setIdGrupoCotizanteN(cotRegT02A.getIdGrupoCotizanteN());

		/** Cotizante exonerado */
		resultRegT02R.setCotizanteExoneradoLey160776(cotRegT02C.getCotizanteExoneradoLey160776());

		/** Datos Identificacion Cotizante */		
		resultRegT02R.setTpDocumentoCotizante3(cotRegT02C.getTpDocumentoCotizante3());
		resultRegT02R.setNumeroIdentificacionCotizante4(cotRegT02C.getNumeroIdentificacionCotizante4());
		resultRegT02R.setTpCotizante5(cotRegT02C.getTpCotizante5());
		resultRegT02R.setSubTpCotizante6(cotRegT02C.getSubTpCotizante6());
		
		/** Datos basicos empleado */
		resultRegT02R.setExtNoOblCotPension7(cotRegT02C.getExtNoOblCotPension7());
		resultRegT02R.setCodDepUbicacionLaboral9(cotRegT02C.getCodDepUbicacionLaboral9());
		resultRegT02R.setCodMunUbicacionLaboral10(cotRegT02C.getCodMunUbicacionLaboral10());
		resultRegT02R.setPrimerNombre13(cotRegT02C.getPrimerNombre13());
		resultRegT02R.setPrimerApellido11(cotRegT02C.getPrimerApellido11());
		resultRegT02R.setSegundoApellido12(cotRegT02C.getSegundoApellido12());
		resultRegT02R.setSegundoNombre14(cotRegT02C.getSegundoNombre14());
		resultRegT02R.setSalarioBasico40(cotRegT02C.getSalarioBasico40());
		resultRegT02R.setSalarioIntegral41(cotRegT02C.getSalarioIntegral41());
		resultRegT02R.setCodAdmPension31(cotRegT02C.getCodAdmPension31());
		
		/** IBC Pension */
		if (cotRegT02C.getNumDiasCotizadosPension36Type() != null && cotRegT02A.getNumDiasCotizadosPension36Type() != null) {
			resultRegT02R.setNumDiasCotizadosPension36(cotRegT02C.getNumDiasCotizadosPension36().clone());
			resultRegT02R.getNumDiasCotizadosPension36().setValorNumerico(
					cotRegT02C.getNumDiasCotizadosPension36Type() - cotRegT02A.getNumDiasCotizadosPension36Type());
		} else if (cotRegT02C.getNumDiasCotizadosPension36Type() != null) {
			resultRegT02R.setNumDiasCotizadosPension36(cotRegT02C.getNumDiasCotizadosPension36().clone());
		}
		// Pattern used for every amount and day count below: when both C and A carry a value, R
		// gets C's value minus A's. When only C has one, R gets C's value unchanged. When C has
		// none, the field is left unset, even if A has a value. Example: IBC of 1500000 in C and
		// 1200000 in A gives 300000 in R. Nothing here stops the result going below zero when A
		// exceeds C.
		if (cotRegT02C.getIBCPension42Type() != null && cotRegT02A.getIBCPension42Type() != null) {
			// The difference is written on the object returned by clone(), not through
			// cotRegT02C.getIBCPension42(), so the value is set on the field object that R holds.
			resultRegT02R.setIBCPension42(cotRegT02C.getIBCPension42().clone());
			resultRegT02R.getIBCPension42().setValorNumerico(
					cotRegT02C.getIBCPension42Type() - cotRegT02A.getIBCPension42Type());
		} else if (cotRegT02C.getIBCPension42Type() != null) {
			resultRegT02R.setIBCPension42(cotRegT02C.getIBCPension42().clone());
		}
		// Rates are copied from C as they are; only day counts and money amounts are reduced by
		// A's values.
		resultRegT02R.setTarifaAportesPension46(cotRegT02C.getTarifaAportesPension46());
		if (cotRegT02C.getCotizacionObligatoria47Type() != null && cotRegT02A.getCotizacionObligatoria47Type() != null) {
			resultRegT02R.setCotizacionObligatoria47(cotRegT02C.getCotizacionObligatoria47().clone());
			resultRegT02R.getCotizacionObligatoria47().setValorNumerico(
					cotRegT02C.getCotizacionObligatoria47Type() - cotRegT02A.getCotizacionObligatoria47Type());
		} else if (cotRegT02C.getCotizacionObligatoria47Type() != null) {
			resultRegT02R.setCotizacionObligatoria47(cotRegT02C.getCotizacionObligatoria47().clone());
		}
		if (cotRegT02C.getApFondoSolidaridadPensionalSubSolidaridad51Type() != null && cotRegT02A.getApFondoSolidaridadPensionalSubSolidaridad51Type() != null) {
			resultRegT02R.setApFondoSolidaridadPensionalSubSolidaridad51(cotRegT02C.getApFondoSolidaridadPensionalSubSolidaridad51().clone());
			resultRegT02R.getApFondoSolidaridadPensionalSubSolidaridad51().setValorNumerico(
					cotRegT02C.getApFondoSolidaridadPensionalSubSolidaridad51Type() - cotRegT02A.getApFondoSolidaridadPensionalSubSolidaridad51Type());
		} else if (cotRegT02C.getApFondoSolidaridadPensionalSubSolidaridad51Type() != null) {
			resultRegT02R.setApFondoSolidaridadPensionalSubSolidaridad51(cotRegT02C.getApFondoSolidaridadPensionalSubSolidaridad51().clone());
		}
		if (cotRegT02C.getApFondoSolidaridadPensionalSubSubsistencia52Type() != null && cotRegT02A.getApFondoSolidaridadPensionalSubSubsistencia52Type() != null) {
			resultRegT02R.setApFondoSolidaridadPensionalSubSubsistencia52(cotRegT02C.getApFondoSolidaridadPensionalSubSubsistencia52().clone());
			resultRegT02R.getApFondoSolidaridadPensionalSubSubsistencia52().setValorNumerico(
					cotRegT02C.getApFondoSolidaridadPensionalSubSubsistencia52Type() - cotRegT02A.getApFondoSolidaridadPensionalSubSubsistencia52Type());
		} else if (cotRegT02C.getApFondoSolidaridadPensionalSubSubsistencia52Type() != null) {
			resultRegT02R.setApFondoSolidaridadPensionalSubSubsistencia52(cotRegT02C.getApFondoSolidaridadPensionalSubSubsistencia52().clone());
		}
		
		/** IBC Salud */
		resultRegT02R.setCodEPS33(cotRegT02C.getCodEPS33());
		if (cotRegT02C.getNumDiasCotizadosEPS37Type() != null && cotRegT02A.getNumDiasCotizadosEPS37Type() != null) {
			resultRegT02R.setNumDiasCotizadosEPS37(cotRegT02C.getNumDiasCotizadosEPS37().clone());
			resultRegT02R.getNumDiasCotizadosEPS37().setValorNumerico(
					cotRegT02C.getNumDiasCotizadosEPS37Type() - cotRegT02A.getNumDiasCotizadosEPS37Type());
		} else if (cotRegT02C.getNumDiasCotizadosEPS37Type() != null) {
			resultRegT02R.setNumDiasCotizadosEPS37(cotRegT02C.getNumDiasCotizadosEPS37().clone());
		}
		if (cotRegT02C.getIBCSalud43Type() != null && cotRegT02A.getIBCSalud43Type() != null) {
			resultRegT02R.setIBCSalud43(cotRegT02C.getIBCSalud43().clone());
			resultRegT02R.getIBCSalud43().setValorNumerico(
					cotRegT02C.getIBCSalud43Type() - cotRegT02A.getIBCSalud43Type());
		} else if (cotRegT02C.getIBCSalud43Type() != null) {
			resultRegT02R.setIBCSalud43(cotRegT02C.getIBCSalud43().clone());
		}
		resultRegT02R.setTarifaSalud54(cotRegT02C.getTarifaSalud54());
		// The UPC value follows the same C minus A rule as the IBC and contribution amounts, while
		// the EPS code and health rate come straight from C.
		if (cotRegT02C.getUPCSalud56Type() != null && cotRegT02A.getUPCSalud56Type() != null) {
			resultRegT02R.setUPCSalud56(cotRegT02C.getUPCSalud56().clone());
			resultRegT02R.getUPCSalud56().setValorNumerico(
					cotRegT02C.getUPCSalud56Type() - cotRegT02A.getUPCSalud56Type());
		} else if (cotRegT02C.getUPCSalud56Type() != null) {
			resultRegT02R.setUPCSalud56(cotRegT02C.getUPCSalud56().clone());
		}
		if (cotRegT02C.getCotizacionOblSalud55Type() != null && cotRegT02A.getCotizacionOblSalud55Type() != null) {
			resultRegT02R.setCotizacionOblSalud55(cotRegT02C.getCotizacionOblSalud55().clone());
			resultRegT02R.getCotizacionOblSalud55().setValorNumerico(
					cotRegT02C.getCotizacionOblSalud55Type() - cotRegT02A.getCotizacionOblSalud55Type());
		} else if (cotRegT02C.getCotizacionOblSalud55Type() != null) {
			resultRegT02R.setCotizacionOblSalud55(cotRegT02C.getCotizacionOblSalud55().clone());
		}
		// Authorization numbers and amounts are taken from C without subtracting A's.
		resultRegT02R.setNoAutEnfermedadGenral57(cotRegT02C.getNoAutEnfermedadGenral57());
		resultRegT02R.setValorAutEnfermedadGenral58(cotRegT02C.getValorAutEnfermedadGenral58());
		resultRegT02R.setNoAutLicenciaMaternidad59(cotRegT02C.getNoAutLicenciaMaternidad59());
		resultRegT02R.setValorAutLicenciaMaternidad60(cotRegT02C.getValorAutLicenciaMaternidad60());
		resultRegT02R.setCT62(cotRegT02C.getCT62());
		
		/** IBC Riesgos Profesionales */
		if (cotRegT02C.getNumDiasARP38Type() != null && cotRegT02A.getNumDiasARP38Type() != null) {
			resultRegT02R.setNumDiasARP38(cotRegT02C.getNumDiasARP38().clone());
			resultRegT02R.getNumDiasARP38().setValorNumerico(
					cotRegT02C.getNumDiasARP38Type() - cotRegT02A.getNumDiasARP38Type());
		} else if (cotRegT02C.getNumDiasARP38Type() != null) {
			resultRegT02R.setNumDiasARP38(cotRegT02C.getNumDiasARP38().clone());
		}
		// IBC for occupational risk: 800000 in C and 800000 in A gives 0 in R, which is a set
		// value rather than an unset field.
		if (cotRegT02C.getIBCRiesgosProfesionales44Type() != null && cotRegT02A.getIBCRiesgosProfesionales44Type() != null) {
			resultRegT02R.setIBCRiesgosProfesionales44(cotRegT02C.getIBCRiesgosProfesionales44().clone());
			resultRegT02R.getIBCRiesgosProfesionales44().setValorNumerico(
					cotRegT02C.getIBCRiesgosProfesionales44Type() - cotRegT02A.getIBCRiesgosProfesionales44Type());
		} else if (cotRegT02C.getIBCRiesgosProfesionales44Type() != null) {
			resultRegT02R.setIBCRiesgosProfesionales44(cotRegT02C.getIBCRiesgosProfesionales44().clone());	
		}
		resultRegT02R.setTarifaARP61(cotRegT02C.getTarifaARP61());
		if (cotRegT02C.getCotOblARP63Type() != null && cotRegT02A.getCotOblARP63Type() != null) {
			resultRegT02R.setCotOblARP63(cotRegT02C.getCotOblARP63().clone());
			resultRegT02R.getCotOblARP63().setValorNumerico(
					cotRegT02C.getCotOblARP63Type() - cotRegT02A.getCotOblARP63Type());
		} else if (cotRegT02C.getCotOblARP63Type() != null) {
			resultRegT02R.setCotOblARP63(cotRegT02C.getCotOblARP63().clone());
		}
		
		/** IBC CCF */
		resultRegT02R.setCodCCF35(cotRegT02C.getCodCCF35());
		if (cotRegT02C.getNumDiasCCF39Type() != null && cotRegT02A.getNumDiasCCF39Type() != null) {
			resultRegT02R.setNumDiasCCF39(cotRegT02C.getNumDiasCCF39().clone());
			resultRegT02R.getNumDiasCCF39().setValorNumerico(
					cotRegT02C.getNumDiasCCF39Type() - cotRegT02A.getNumDiasCCF39Type());
		} else if (cotRegT02C.getNumDiasCCF39Type() != null) {
			resultRegT02R.setNumDiasCCF39(cotRegT02C.getNumDiasCCF39().clone());
		}
		if (cotRegT02C.getIBCCCF45Type() != null && cotRegT02A. getIBCCCF45Type() != null) {
			resultRegT02R.setIBCCCF45(cotRegT02C.getIBCCCF45().clone());
			resultRegT02R.getIBCCCF45().setValorNumerico(
					cotRegT02C.getIBCCCF45Type() - cotRegT02A.getIBCCCF45Type());
		} else if (cotRegT02C.getIBCCCF45Type() != null) {
			resultRegT02R.setIBCCCF45(cotRegT02C.getIBCCCF45().clone());
		}
		resultRegT02R.setTarifaCCF64(cotRegT02C.getTarifaCCF64());
		if (cotRegT02C.getValorApCCF65Type() != null && cotRegT02A.getValorApCCF65Type() != null) {
			resultRegT02R.setValorApCCF65(cotRegT02C.getValorApCCF65().clone());
			resultRegT02R.getValorApCCF65().setValorNumerico(
					cotRegT02C.getValorApCCF65Type() - cotRegT02A.getValorApCCF65Type());
		} else if (cotRegT02C.getValorApCCF65Type() != null) {
			resultRegT02R.setValorApCCF65(cotRegT02C.getValorApCCF65().clone());
		}
		
		/** Aportes SENA */
		resultRegT02R.setTarifaSENA66(cotRegT02C.getTarifaSENA66());
		// Same C minus A rule for the SENA contribution. The fallback branch tests the field
		// object from getValorApSENA67() instead of its numeric Type value, which is also the case
		// for ICBF, ESAP and MEN below.
		if (cotRegT02C.getValorApSENA67Type() != null && cotRegT02A.getValorApSENA67Type() != null) {
			resultRegT02R.setValorApSENA67(cotRegT02C.getValorApSENA67().clone());
			resultRegT02R.getValorApSENA67().setValorNumerico(
					cotRegT02C.getValorApSENA67Type() - cotRegT02A.getValorApSENA67Type());
		} else if (cotRegT02C.getValorApSENA67() != null) {
			resultRegT02R.setValorApSENA67(cotRegT02C.getValorApSENA67().clone());
		}
		
		/** Aportes ICBF */
		resultRegT02R.setTarifaICBF68(cotRegT02C.getTarifaICBF68());
		if (cotRegT02C.getValorApICBF69Type() != null && cotRegT02A.getValorApICBF69Type() != null) {
			resultRegT02R.setValorApICBF69(cotRegT02C.getValorApICBF69().clone());
			resultRegT02R.getValorApICBF69().setValorNumerico(
					cotRegT02C.getValorApICBF69Type() - cotRegT02A.getValorApICBF69Type());
		} else if (cotRegT02C.getValorApICBF69() != null) {
			resultRegT02R.setValorApICBF69(cotRegT02C.getValorApICBF69().clone());
		}
		
		/** Aportes ESAP */
		resultRegT02R.setTarifaESAP70(cotRegT02C.getTarifaESAP70());
		if (cotRegT02C.getValorESAP71Type() != null && cotRegT02A.getValorESAP71Type() != null) {
			resultRegT02R.setValorESAP71(cotRegT02C.getValorESAP71().clone());
			resultRegT02R.getValorESAP71().setValorNumerico(
					cotRegT02C.getValorESAP71Type() - cotRegT02A.getValorESAP71Type());
		} else if (cotRegT02C.getValorESAP71() != null) {
			resultRegT02R.setValorESAP71(cotRegT02C.getValorESAP71().clone());
		}
		
		/** Aportes MEN */
		resultRegT02R.setTarifaMEN72(cotRegT02C.getTarifaMEN72());
		if (cotRegT02C.getValorApMEN73Type() != null && cotRegT02A.getValorApMEN73Type() != null) {
			resultRegT02R.setValorApMEN73(cotRegT02C.getValorApMEN73().clone());
			resultRegT02R.getValorApMEN73().setValorNumerico(
					cotRegT02C.getValorApMEN73Type() - cotRegT02A.getValorApMEN73Type());
		} else if (cotRegT02C.getValorApMEN73() != null) {
			resultRegT02R.setValorApMEN73(cotRegT02C.getValorApMEN73().clone());
		}
		
		/** Aportes voluntarios pension */
		resultRegT02R.setApVolAfiliadoPensionObl48(cotRegT02C.getApVolAfiliadoPensionObl48());
		resultRegT02R.setAVPAporteVoluntario28(cotRegT02C.getAVPAporteVoluntario28());
		resultRegT02R.setValorNoRetApVol53(cotRegT02C.getValorNoRetApVol53());
		resultRegT02R.setCotVolAportantePensionObl49(cotRegT02C.getCotVolAportantePensionObl49());
		
		resultRegT02R.setSecuencia2(cotRegT02C.getSecuencia2());
		resultRegT02R.setTipoRegistro(cotRegT02C.getTipoRegistro());
		// The total is taken from C as it is and is not reduced by A's total. It therefore keeps
		// C's figure, while the per-subsystem amounts above hold differences.
		resultRegT02R.setTotalCotizacion50(cotRegT02C.getTotalCotizacion50());
		
		/** Traslados */
		resultRegT02R.setCodAdmPensionTraslado32(cotRegT02C.getCodAdmPensionTraslado32());
		resultRegT02R.setCodEPSTraslado34(cotRegT02C.getCodEPSTraslado34());
		
		resultRegT02R.setColResExt8(cotRegT02C.getColResExt8());

		// This marks the built record as the "R" correction. cotRegT02C.getCorrecciones22() must
		// be non-null here, because clone() is called on it without a check.
		resultRegT02R.setCorrecciones22(cotRegT02C.getCorrecciones22().clone());
		resultRegT02R.getCorrecciones22().setValorAlfanumerico("R");
		resultRegT02R.setExcepcion(cotRegT02C.getExcepcion());
		// Novelty flags and their dates below describe the corrected state, so they come from C
		// alone.
		resultRegT02R.setIGEIncapacidadTmpEnfermedadG25(cotRegT02C
				.getIGEIncapacidadTmpEnfermedadG25());
		resultRegT02R.setINGIngreso15(cotRegT02C.getINGIngreso15());
		
		
		resultRegT02R.setIRPIncapacidad30(cotRegT02C.getIRPIncapacidad30());
		
		resultRegT02R.setLMALicenciaMaternidad26(cotRegT02C
				.getLMALicenciaMaternidad26());
		resultRegT02R.setRETRetiro16(cotRegT02C.getRETRetiro16());
		resultRegT02R.setSLNSuspensionTmpContrato24(cotRegT02C
				.getSLNSuspensionTmpContrato24());
		resultRegT02R.setTAETrasladoEPS18(cotRegT02C.getTAETrasladoEPS18());
		resultRegT02R.setTAPTrasladoPension20(cotRegT02C
				.getTAPTrasladoPension20());
		resultRegT02R.setTDETrasladoEPS17(cotRegT02C.getTDETrasladoEPS17());
		resultRegT02R.setTDPTrasladoPension19(cotRegT02C
				.getTDPTrasladoPension19());
		resultRegT02R.setVACVacaciones27(cotRegT02C.getVACVacaciones27());
		resultRegT02R.setVCTVariacionCentrosTrabajo29(cotRegT02C
				.getVCTVariacionCentrosTrabajo29());
		resultRegT02R.setVSPVariacionPermanenteSalario21(cotRegT02C
				.getVSPVariacionPermanenteSalario21());
		resultRegT02R.setVSTVariacionTransitoriaSalario23(cotRegT02C
				.getVSTVariacionTransitoriaSalario23());
		
		// The group id always comes from A, while the document, names and codes come from C.
		resultRegT02R.setIdGrupoCotizanteN(cotRegT02A.getIdGrupoCotizanteN());
		

		resultRegT02R.setFechaDeIngreso80(cotRegT02C.getFechaDeIngreso80());
		resultRegT02R.setFechaDeRetiro81(cotRegT02C.getFechaDeRetiro81());
		resultRegT02R.setFechaDeInicioVSP82(cotRegT02C.getFechaDeInicioVSP82());
		resultRegT02R.setFechaDeInicioSLN83(cotRegT02C.getFechaDeInicioSLN83());
		resultRegT02R.setFechaDeFinSLN84(cotRegT02C.getFechaDeFinSLN84());
		resultRegT02R.setFechaDeInicioIGE85(cotRegT02C.getFechaDeInicioIGE85());
		resultRegT02R.setFechaDeFinIGE86(cotRegT02C.getFechaDeFinIGE86());
		resultRegT02R.setFechaDeInicioLMA87(cotRegT02C.getFechaDeInicioLMA87());
		resultRegT02R.setFechaDeFinLMA88(cotRegT02C.getFechaDeFinLMA88());
		resultRegT02R.setFechaDeInicioVAC89(cotRegT02C.getFechaDeInicioVAC89());
		resultRegT02R.setFechaDeFinVAC90(cotRegT02C.getFechaDeFinVAC90());
		resultRegT02R.setFechaDeInicioVCT91(cotRegT02C.getFechaDeInicioVCT91());
		resultRegT02R.setFechaDeFinVCT92(cotRegT02C.getFechaDeFinVCT92());
		resultRegT02R
				.setFechaDeInicioIRL93(cotRegT02C.getFechaDeInicioIRL93());
		resultRegT02R.setFechaDeFinIRL94(cotRegT02C.getFechaDeFinIRL94());
		resultRegT02R.setIBCOtrosParafiscales95(cotRegT02C
				.getIBCOtrosParafiscales95());
		resultRegT02R.setNumeroHorasLaboradas96(cotRegT02C
				.getNumeroHorasLaboradas96());
		resultRegT02R.setFechaRadicacionExt97(cotRegT02C
				.getFechaRadicacionExt97());

		return resultRegT02R;
	}


	
}
