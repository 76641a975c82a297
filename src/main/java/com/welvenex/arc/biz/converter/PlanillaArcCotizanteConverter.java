/*
 * Translates one cotizante between the fixed-position type-2 record of a planilla file
 * (PlanillaRegT02, whose fields are CampoLeido1747 objects) and the PlanillaCotizanteDTO used for
 * liquidation. Reading runs in a fixed order: raw copies, then catalog lookups, novelties,
 * obligatoriedades and NEC validations. Every ApplicationException is collected along the way and
 * all of them are thrown together at the end. Writing first removes aportes that do not apply to
 * the planilla type, then rebuilds each field with its positions and padding, and gives blank
 * defaults to absent subsystems and novelties. A separate method derives a correction R record
 * from an A and a C record.
 */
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
import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.DatosBasicosCotizanteVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Map;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.pla.biz.type.ExtranjeriaCotizanteType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.cfg.biz.model.DepartamentoVO;
import com.welvenex.cfg.biz.model.MunicipioVO;
import com.welvenex.cfg.biz.model.RiesgoClaseVO;
import com.raltetix.exception.SystemException;
import com.welvenex.arc.biz.r1747.type.TipoDatoType;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;

// Fills the T02 record fields from the novelties of a contributor's payroll. Each novelty type
// found is mapped to its fields, and the types that are absent get default values.
/**
 * Builds type 2 cotizante records for a planilla. The conversion method derives an "R" record from
 * a pair of A and C records.
 *
 * Convertidor de lo que sabemos de los registros tipo 2 de la planilla PI.
 *
 * Copies a type-2 (cotizante) record of a planilla into a PlanillaCotizanteDTO without converting
 * values. The planilla-type checks read the planillaAportanteDTO field, so it must be set to the
 * aportante of the record before converting. Because of that mutable field, one instance should
 * not convert records of different aportantes at the same time.
 *
 * Fills the subsystem contributions of a PlanillaCotizanteDTO from a reg 2 PlanillaRegT02. The
 * methods read planillaAportanteDTO without a null check, so it must hold the aportante of the
 * planilla being converted before they run.
 *
 * Turns the codes read from a PlanillaRegT02 record into catalog ids, names and administrators on
 * a PlanillaCotizanteDTO. planillaAportanteDTO must be set before definirDatosBasicosConConversion
 * runs, because that method reads it directly.
 *
 * Converts one cotizante of a planilla into a T02 register. The data source and the aportante DTO
 * are instance state that every conversion on this object relies on.
 *
 * Fills the 1747 record fields for the basic data of the contributor, the pension subsystem and the
 * solidarity and subsistence contributions.
 *
 * Writes the health, occupational-risk and CCF contributions of one cotizante into the
 * fixed-position fields of a PlanillaRegT02. Each field carries a type (A, N or D), inclusive
 * start and end positions, a name and its raw value.
 *
 * Fills fixed-position fields of a PlanillaRegT02 record from a cotizante's subsystem
 * contributions. Each field carries its type, inclusive start and end positions, a name and raw
 * text whose width equals posFin - posIni + 1.
 */
@SuppressWarnings("nls")
public final class PlanillaArcCotizanteConverter {

	/**
	 * Used only when writing the foreign-residence date (field 97), to log stored date text that
	 * cannot be parsed.
	 */
	private static final Logger logger = Logger.getLogger(PlanillaArcCotizanteConverter.class.getName());

	/**
	 * Computes the obligatoriedad options of each cotizante in adicionarDatosObligatoriedades. One
	 * manager is created per converter instance. The static risk-class helper builds its own
	 * manager and does not use this one.
	 */
	private LiquidacionCotizanteMngr liqCotMngr = new LiquidacionCotizanteMngr();

	/**
	 * Backs getAdministradoraPorCodigo, which resolves the pension, health, ARP and CCF
	 * administrator codes. The parafiscal administrators and the transfer administrators come from
	 * the validation data source instead.
	 */
	private ConfiguracionPlanillaConsultaCoherence cfgPlanillaMngr = new ConfiguracionPlanillaConsultaCoherence();

    /**
     * Aportante of the planilla being read or written. Its planilla type id drives the U, I, Y, N,
     * J and F cases, its header ARP code supplies the ARP defaults, and its Ley 1607 flag gates
     * the exoneration flag. None of these reads checks for null, so a converter built with a null
     * aportante fails on the first record it handles.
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
	 * Keeps both references as given and loads nothing. Departments, municipalities, risk classes,
	 * obligatoriedad relations and parafiscal administrators are all asked of the data source
	 * while each record is converted.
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

		// Builds the R record field by field. Identity, names, codes, rates, novelty markers and
		// dates are copied from C as they are. Days, IBCs and contribution amounts are cloned from
		// C; when A also has a parsed value, the clone holds C minus A instead. For example, an
		// IBC pension of 1,200,000 in C and 1,000,000 in A gives 200,000 in R. When A lacks the
		// value, R keeps C's full amount, and when C lacks it, the R field stays unset.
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
			// Cloning before setValorNumerico leaves C's own field unchanged. Writing the
			// difference into C's field would alter the C record that the caller still holds.
			resultRegT02R.setNumDiasCotizadosPension36(cotRegT02C.getNumDiasCotizadosPension36().clone());
			resultRegT02R.getNumDiasCotizadosPension36().setValorNumerico(
					cotRegT02C.getNumDiasCotizadosPension36Type() - cotRegT02A.getNumDiasCotizadosPension36Type());
		} else if (cotRegT02C.getNumDiasCotizadosPension36Type() != null) {
			// C has a value but A does not, so R carries the full C value, as if A had contributed
			// nothing.
			resultRegT02R.setNumDiasCotizadosPension36(cotRegT02C.getNumDiasCotizadosPension36().clone());
		}
		if (cotRegT02C.getIBCPension42Type() != null && cotRegT02A.getIBCPension42Type() != null) {
			resultRegT02R.setIBCPension42(cotRegT02C.getIBCPension42().clone());
			resultRegT02R.getIBCPension42().setValorNumerico(
					cotRegT02C.getIBCPension42Type() - cotRegT02A.getIBCPension42Type());
		} else if (cotRegT02C.getIBCPension42Type() != null) {
			resultRegT02R.setIBCPension42(cotRegT02C.getIBCPension42().clone());
		}
		// Rates are not differenced. The R record carries C's pension rate, while the amounts
		// around it hold C minus A.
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
		// Health days, IBC, UPC and the mandatory health contribution follow the pension rule:
		// clone from C and subtract A only when both parsed values exist. The EPS code above is
		// copied from C unchanged.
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
		// The authorization numbers and values for general illness and maternity leave are copied
		// from C without any difference. The work center CT is copied the same way.
		resultRegT02R.setNoAutEnfermedadGenral57(cotRegT02C.getNoAutEnfermedadGenral57());
		resultRegT02R.setValorAutEnfermedadGenral58(cotRegT02C.getValorAutEnfermedadGenral58());
		resultRegT02R.setNoAutLicenciaMaternidad59(cotRegT02C.getNoAutLicenciaMaternidad59());
		resultRegT02R.setValorAutLicenciaMaternidad60(cotRegT02C.getValorAutLicenciaMaternidad60());
		resultRegT02R.setCT62(cotRegT02C.getCT62());
		
		/** IBC Riesgos Profesionales */
		if (cotRegT02C.getNumDiasARP38Type() != null && cotRegT02A.getNumDiasARP38Type() != null) {
			// Occupational-risk days, IBC and contribution are differenced like the pension
			// fields. The ARP rate between them is copied from C.
			resultRegT02R.setNumDiasARP38(cotRegT02C.getNumDiasARP38().clone());
			resultRegT02R.getNumDiasARP38().setValorNumerico(
					cotRegT02C.getNumDiasARP38Type() - cotRegT02A.getNumDiasARP38Type());
		} else if (cotRegT02C.getNumDiasARP38Type() != null) {
			resultRegT02R.setNumDiasARP38(cotRegT02C.getNumDiasARP38().clone());
		}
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
		// CCF days, IBC and contribution use the same C minus A rule. The CCF code and rate come
		// from C unchanged.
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
		if (cotRegT02C.getValorApSENA67Type() != null && cotRegT02A.getValorApSENA67Type() != null) {
			resultRegT02R.setValorApSENA67(cotRegT02C.getValorApSENA67().clone());
			resultRegT02R.getValorApSENA67().setValorNumerico(
					cotRegT02C.getValorApSENA67Type() - cotRegT02A.getValorApSENA67Type());
		} else if (cotRegT02C.getValorApSENA67() != null) {
			// This fallback tests C's SENA field object itself, not its parsed value, so a C field
			// that is present but holds no number is still cloned into R. The ICBF, ESAP and MEN
			// blocks below test their fallback the same way.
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
		// The voluntary pension contributions, the AVP marker and the non-retained value are
		// copied from C. A is not subtracted from any of them.
		resultRegT02R.setAVPAporteVoluntario28(cotRegT02C.getAVPAporteVoluntario28());
		resultRegT02R.setValorNoRetApVol53(cotRegT02C.getValorNoRetApVol53());
		resultRegT02R.setCotVolAportantePensionObl49(cotRegT02C.getCotVolAportantePensionObl49());
		
		// Sequence and record type come from C. Total contribution field 50 is C's total as read,
		// not a difference of totals.
		resultRegT02R.setSecuencia2(cotRegT02C.getSecuencia2());
		resultRegT02R.setTipoRegistro(cotRegT02C.getTipoRegistro());
		resultRegT02R.setTotalCotizacion50(cotRegT02C.getTotalCotizacion50());
		
		/** Traslados */
		resultRegT02R.setCodAdmPensionTraslado32(cotRegT02C.getCodAdmPensionTraslado32());
		// Both transfer administrator codes are taken from C unchanged.
		resultRegT02R.setCodEPSTraslado34(cotRegT02C.getCodEPSTraslado34());
		
		resultRegT02R.setColResExt8(cotRegT02C.getColResExt8());

		// C must carry field 22, because it is cloned without a null check. The clone is set to R,
		// so the returned record is marked as a correction while C keeps its own marker.
		resultRegT02R.setCorrecciones22(cotRegT02C.getCorrecciones22().clone());
		resultRegT02R.getCorrecciones22().setValorAlfanumerico("R");
		resultRegT02R.setExcepcion(cotRegT02C.getExcepcion());
		resultRegT02R.setIGEIncapacidadTmpEnfermedadG25(cotRegT02C
				.getIGEIncapacidadTmpEnfermedadG25());
		// Every novelty marker (ING, RET, TDE, TAE, TDP, TAP, VSP, VST, SLN, IGE, LMA, VAC, VCT,
		// IRP) is copied from C, so R reports the novelties of the corrected record.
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
		
		// The group id comes from A, here as at the start, so the value in C's record is never
		// used.
		resultRegT02R.setIdGrupoCotizanteN(cotRegT02A.getIdGrupoCotizanteN());
		

		// Novelty dates, the IBC for other parafiscales, hours worked and the foreign registration
		// date are all copied from C without change.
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

	/**
	 * Cotizante vacio con sus datos basicos y el aporte de cada subsistema, que los pasos de la
	 * conversion llenan.
	 */
	private PlanillaCotizanteDTO crearPlanillaCotizanteConAportes(PlanillaRegT02 planillaRegT02) {
		// Creates the empty cotizante with its basic data and one aporte for each of ten
		// subsystems. Every later reading step calls getAporteSubsistemaForTipo and sets values on
		// the result without a null check, so the map must be complete before those steps run. The
		// record's validation-offline flag is carried over unchanged.
		PlanillaCotizanteDTO planillaCotizanteDTO = new PlanillaCotizanteDTO();
		planillaCotizanteDTO.setValidacionOffline(planillaRegT02.isValidacionOffline());
		// Los dias e IBC de cada aporte son los del registro, no los que calculan las novedades.
		planillaCotizanteDTO.setCalculosDiasIBC(false);

		DatosBasicosCotizanteVO datosBasicosCotizanteVO = new DatosBasicosCotizanteVO();
		planillaCotizanteDTO.setDatosBasicosCotizanteVO(datosBasicosCotizanteVO);

		Map<TipoSubSistemasType, AporteSubsistemaVO> mapaAportes = new HashMap<TipoSubSistemasType, AporteSubsistemaVO>();
		planillaCotizanteDTO.setAportesSubsistemas(mapaAportes);

		// Each of the eight payment subsystems takes its include-in-output flag from the matching
		// flag on the record. The write direction later copies these flags back onto a new record.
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

		// The solidarity and subsistence subaccounts get no output flag from the record. Their
		// amounts come later from pension-block fields 51 and 52.
		AporteSubsistemaVO aporteSubsistemaVOFSPSolidaridad = new AporteSubsistemaVO();
		aporteSubsistemaVOFSPSolidaridad.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
		planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD,
				aporteSubsistemaVOFSPSolidaridad);

		AporteSubsistemaVO aporteSubsistemaVOFSPSubsistencia = new AporteSubsistemaVO();
		aporteSubsistemaVOFSPSubsistencia.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
		planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA,
				aporteSubsistemaVOFSPSubsistencia);
		return planillaCotizanteDTO;
	}

	/**
	 * Reads one type-2 record into a cotizante DTO, including the catalog conversion of basic
	 * data. It does not resolve administrators, the risk class or the solidarity and subsistence
	 * details; the complete variant below adds those. Each step after the raw copy runs in its own
	 * try, so the caller receives one aggregate listing every field error. The DTO is returned
	 * only when no error was collected.
	 */
	public PlanillaCotizanteDTO convertirPlanillaRegT02(PlanillaRegT02 planillaRegT02) throws ApplicationException {
		PlanillaCotizanteDTO planillaCotizanteDTO = crearPlanillaCotizanteConAportes(planillaRegT02);
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		long t0 = Calendar.getInstance().getTimeInMillis();
		long t1 = Calendar.getInstance().getTimeInMillis();
		t0 = Calendar.getInstance().getTimeInMillis();

		// The raw copy runs first because the conversion, novelty and obligatoriedad steps read
		// the codes, amounts and flags it stores. It declares no checked exception and sits
		// outside any try, so a runtime failure here ends the call before any collected error is
		// reported.
		definirDatosSinConversion(planillaCotizanteDTO, planillaRegT02);

		t1 = Calendar.getInstance().getTimeInMillis();
		t0 = Calendar.getInstance().getTimeInMillis();

		try {
			// Resolves the cotizante type, subtype, identification type, foreign status and work
			// location. Its errors are collected so the checks that follow still run, but the
			// type-dependent steps below are skipped when the type id stayed unset.
			definirDatosConConversion(planillaCotizanteDTO, planillaRegT02);
		} catch (ApplicationException ae) {
			if (ae.isMultiple()) {
				// A multiple exception is unpacked into its parts, so the final aggregate is one
				// flat list rather than a nest of aggregates.
				excepciones.addAll(ae.getAppExceptionSet());
			} else {
				excepciones.add(ae);
			}
		}
		t1 = Calendar.getInstance().getTimeInMillis();
		
		//activar banderas campos que no cumplen campo 58 Prestaciones Economicas y 60 licencia por maternidad
		AporteSubsistemaVO aporteSalud = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
		// Checks that health authorization numbers and values come in pairs. For IGE, a number
		// that is non-blank after trim, paired with a null or zero value, adds an error carrying
		// field 58. A null number with a value above zero adds an error carrying field 57. For
		// example, number 12345 with value 0 raises the first error, while a number of only spaces
		// with value 0 raises none.
		if(aporteSalud!=null){
			//anulacion de cotizantes por autorizaciones
			if(aporteSalud.getNroAutorizacionIGE()!=null && (aporteSalud.getValorAutorizacionIGE()==null || (aporteSalud.getValorAutorizacionIGE()!=null && aporteSalud.getValorAutorizacionIGE().compareTo(BigDecimal.ZERO)==0)) ){
				if(aporteSalud.getNroAutorizacionIGE().trim().length()>0){
					//campo 58 autorizacion
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_AUTORIZACION_SIN_NUMERO_AUTORIZACION, new Object[]{planillaRegT02.getValorAutEnfermedadGenral58(), NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad.getAbreviatura()}));
				}
			}
			//anulacion de cotizantes por autorizaciones
			else if(aporteSalud.getNroAutorizacionIGE()==null && aporteSalud.getValorAutorizacionIGE()!=null && aporteSalud.getValorAutorizacionIGE().compareTo(BigDecimal.ZERO)>0){
				//campo 57 no autorizacion
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NUMERO_AUTORIZACION_SIN_VALOR_ATUORIZACION, new Object[]{planillaRegT02.getNoAutEnfermedadGenral57(), NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad.getAbreviatura()}));
			}
			
			//anulacion de cotizantes por autorizaciones
			if(aporteSalud.getNroAutorizacionLMA()!=null && (aporteSalud.getValorAutorizacionLMA()==null || (aporteSalud.getValorAutorizacionLMA()!=null && aporteSalud.getValorAutorizacionLMA().compareTo(BigDecimal.ZERO)==0)) ){
				// The maternity leave pair follows the same rule. The error carries field 60 for a
				// number that lacks a value, and field 59 for a value that lacks a number.
				if(aporteSalud.getNroAutorizacionLMA().trim().length()>0){
					//licencia de maternidad con autorizacion
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_AUTORIZACION_SIN_NUMERO_AUTORIZACION, new Object[]{planillaRegT02.getValorAutLicenciaMaternidad60(), NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad.getAbreviatura() }));
				}
			}
			//anulacion de cotizantes por autorizaciones
			else if(aporteSalud.getNroAutorizacionLMA()==null && aporteSalud.getValorAutorizacionLMA()!=null && aporteSalud.getValorAutorizacionLMA().compareTo(BigDecimal.ZERO)>0){
				//licencia de maternidad sin autorizacion
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NUMERO_AUTORIZACION_SIN_VALOR_ATUORIZACION, new Object[]{planillaRegT02.getNoAutLicenciaMaternidad59(), NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad.getAbreviatura()}));
			}
		}
		
		t0 = Calendar.getInstance().getTimeInMillis();
		try {
			// Adds the cotizante's novelties and resolves the administrators of transfer
			// novelties. A failure here is collected like the ones above.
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
			// Runs only when the cotizante type resolved to an id. Otherwise the step is skipped,
			// and the caller sees the conversion error collected earlier.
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
				// Runs after the obligatoriedad options are set. It reads the obligatoriedad of
				// CCF, SENA, ICBF, ESAP and MINEDU and calls getTpObligatoriedad on each without a
				// null check.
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
		
		// Applies when pension obligatoriedad is N and the subtype id is that of STC_6. The
		// solidarity and subsistence aportes whose obligatoriedad is O or R then take the pension
		// IBC as their own IBC. Obligatoriedad codes are compared ignoring case.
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
		// Copies the record's group id to the DTO only when the record has one. Otherwise the DTO
		// keeps its default.
		if(planillaRegT02.getIdGrupoCotizanteN()!= null) {
			planillaCotizanteDTO.setIdGrupoCotizantesPlanillaN(planillaRegT02.getIdGrupoCotizanteN());
		}

		// Any collected error turns the whole call into one ApplicationException built from the
		// list, and the partly filled DTO is not returned.
		if (excepciones.size() > 0){
			throw new ApplicationException(excepciones);
		}
		return planillaCotizanteDTO;

	}

	/**
	 * Igual que el metodo de arriba pero disparando todas las consultas a la DB controladas.
	 */
	public PlanillaCotizanteDTO convertirPlanillaRegT02ConInformacionCompleta(PlanillaRegT02 planillaRegT02) throws ApplicationException {
		// Runs the same raw copy and basic conversion as convertirPlanillaRegT02, then resolves
		// administrators, the risk class, and the solidarity and subsistence data. Unlike that
		// method, it runs the obligatoriedad step even when the type id is unset. It has neither
		// the authorization-pair checks nor the copy of the pension IBC into solidarity and
		// subsistence for subtype 6.
		PlanillaCotizanteDTO planillaCotizanteDTO = crearPlanillaCotizanteConAportes(planillaRegT02);

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		definirDatosSinConversion(planillaCotizanteDTO, planillaRegT02);
		try {
			definirDatosConConversion(planillaCotizanteDTO, planillaRegT02);
		} catch (ApplicationException ae) {
			// AdicionarAppException.addAppExceptions collects each step's errors into the same
			// list that the inline isMultiple blocks fill.
			AdicionarAppException.addAppExceptions(excepciones, ae);
		}
		try {
			// Looks up the pension, health, ARP and CCF administrators by code, then takes the
			// four parafiscal administrators from the data source. A missing parafiscal
			// administrator raises SystemException, which this catch does not take, so it leaves
			// this method at once.
			definirDatosConConversionAdmintradoras(planillaCotizanteDTO, planillaRegT02);
		} catch (ApplicationException ae) {
			AdicionarAppException.addAppExceptions(excepciones, ae);
		}
		try {
			// Matches the DTO's ARP rate against the current risk classes. It must follow the raw
			// copy, which stores the ARP rate and, in some cases, the class code from field 78.
			definirDatosConConversionConBaseEnConsultasEnDB(planillaCotizanteDTO, planillaRegT02);
		} catch (ApplicationException ae) {
			AdicionarAppException.addAppExceptions(excepciones, ae);
		}
		// These static helpers throw no checked exception, so no try is needed. They fill
		// solidarity and subsistence from the pension aporte.
		definirDatosConConversionConBaseEnLogicaDeNegocio(planillaCotizanteDTO, planillaRegT02);
		try {
			adicionDatosNovedades(planillaCotizanteDTO, planillaRegT02);
		} catch (ApplicationException ae) {
			AdicionarAppException.addAppExceptions(excepciones, ae);
		}
		try {
			// Not guarded by the type id here, so a record whose type failed to resolve still
			// reaches the obligatoriedad manager.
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
		// The return values are ignored. Only the side effect matters: copying pension days, IBC,
		// rate and administrator code into each subaccount, and only for a subaccount that has a
		// value.
		definirApFSPSolidaridadOInformarElNoAporte(planillaCotizanteDTO);
		definirApFSPSubsistenciaOInformarElNoAporte(planillaCotizanteDTO);
	}

	private void definirDatosConConversionConBaseEnConsultasEnDB(PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaRegT02 planillaRegT02) throws ApplicationException {
		// The risk-class match is the only database-backed step of the complete conversion. The
		// record argument is passed along, but the match works from the DTO alone.
		definirDatosParaRiesgoBuscandoEnBD(planillaCotizanteDTO, planillaRegT02);
	}

	/**
	 * Gives a transfer novelty the id and name of its target administrator, looked up as AFP or
	 * EPS in the data source. A novelty without a code is left unchanged. An unknown code raises
	 * an ApplicationException carrying the record field, the code and the novelty abbreviation.
	 * The calling loop does not catch it, so the first unknown code ends the loop and later
	 * novelties get no administrator.
	 */
	private void fijarAdministradoraNovedadTraslado(NovedadDTO nov, CampoLeido1747 campo) throws ApplicationException {
		String codAdmin = nov.getCodAdministradora();
		if (codAdmin != null) {
			AdministradoraVO administradora = datasourceValidacion.getAdministradoraAFPoEPSPorCodigo(codAdmin);
			if (administradora == null) {
				throw new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADMINISTRADORA_TRASLADO_INVALIDO, new Object[] { campo, codAdmin,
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

		// PlanillaArcCotizanteNovedadesConverter builds the novelty list from the record and the
		// aportante. The loop below then completes the transfer novelties only.
		PlanillaArcCotizanteNovedadesConverter.adicionarNovedadesDelCotizante(planillaCotizanteDTO, planillaRegT02,
				planillaAportanteDTO);

		CampoLeido1747 campoNov = null;

		// EPS transfers (TAE and TDE) point their error messages at field 34, and pension
		// transfers (TAP and TDP) at field 32. Every other novelty type is left untouched. The
		// field only labels the error; the code looked up is the one already on the novelty.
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

	/**
	 * Replaces the DTO's obligatoriedad options with ones computed from the cotizante, the
	 * aportante and the relations preloaded in the data source. Those relations cover cotizante
	 * type, subtype, foreign status and aportante type. The aportante's ESAP and MinEdu flag and
	 * the liquidation parameter for the SENA and ICBF reform period are also passed. The parameter
	 * hides the field of the same name, and both callers pass the field.
	 */
	private void adicionarDatosObligatoriedades(PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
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
		planillaCotizanteDTO.setOpcionesObligatoriedad(obligatoriedades);
	}

    /**
     * Basic data goes first because the ARP, ICBF, SENA, MEN and ESAP steps read the cotizante
     * type code and the IBC for other parafiscales that it stores. The subsystem steps do not read
     * each other's results, so their order among themselves does not change the outcome.
     */
    private void definirDatosSinConversion(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02) {
        // definir datos Básicos sin convertir
        definirDatosBasicosSinConversion(planillaCotizanteDTO, planillaRegT02);

        // definir todos los aportes del cotizante sin convertir
        definirDatosSinConversionPension(planillaCotizanteDTO, planillaRegT02);
        definirDatosSinConversionSalud(planillaCotizanteDTO, planillaRegT02);
        definirDatosSinConversionArp(planillaCotizanteDTO, planillaRegT02);
        definirDatosSinConversionCcf(planillaCotizanteDTO, planillaRegT02);
        definirDatosSinConversionIcbf(planillaCotizanteDTO, planillaRegT02);
        definirDatosSinConversionSena(planillaCotizanteDTO, planillaRegT02);
        definirDatosSinConversionMen(planillaCotizanteDTO, planillaRegT02);
        definirDatosSinConversionEsap(planillaCotizanteDTO, planillaRegT02);
    }

    /**
     * Copies identity, names, type codes, foreign status, work location, salary, the IBC for other
     * parafiscales and hours worked as read. Only the identification types are converted here,
     * through the enum, so their ids are known early. Nothing in this method raises an error for a
     * bad code; that is left to the conversion step.
     */
    private void definirDatosBasicosSinConversion(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02) {
        planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodTipoIdentificacion(planillaRegT02.getTpDocumentoCotizante3Type());
        TipoIdentificacionType tpIdentificacionPrincipal = null;
        // The main identification type is resolved from the code just stored on the basic data,
        // read back through the DTO. An unknown code leaves the id unset.
        TipoIdentificacionType tpIdentificacion = TipoIdentificacionType.getTipoIdentificacionXId(planillaCotizanteDTO.getCodTipoIdentificacion());

        // The principal cotizante's type, id and number are filled only when field 74 exists and
        // its code resolves. Otherwise they stay null.
        if (planillaRegT02.getTipoIdCotizantePrincipal74() != null) {
            tpIdentificacionPrincipal = TipoIdentificacionType.getTipoIdentificacionXId(planillaRegT02.getTipoIdCotizantePrincipal74Type());
        }
        if (tpIdentificacion != null) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdTipoIdentificacion(tpIdentificacion.getIdTpIdentificacion());
        }
        if (tpIdentificacionPrincipal != null) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodTipoIdentificacionPrinc(tpIdentificacionPrincipal.getCodTpIdentificacion());
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdTipoIdentificacionPrinc(tpIdentificacionPrincipal.getIdTpIdentificacion());
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setNroIdentificacionPrinc(planillaRegT02.getTipoNumeroCotizantePrincipal75Type());
        }

        planillaCotizanteDTO.getDatosBasicosCotizanteVO().setNroIdentificacion(planillaRegT02.getNumeroIdentificacionCotizante4Type());
        planillaCotizanteDTO.getDatosBasicosCotizanteVO().setPrimerNombre(planillaRegT02.getPrimerNombre13Type());
        planillaCotizanteDTO.getDatosBasicosCotizanteVO().setSegundoNombre(planillaRegT02.getSegundoNombre14Type());
        planillaCotizanteDTO.getDatosBasicosCotizanteVO().setPrimerApellido(planillaRegT02.getPrimerApellido11Type());
        planillaCotizanteDTO.getDatosBasicosCotizanteVO().setSegundoApellido(planillaRegT02.getSegundoApellido12Type());

        // caso especial: planilla U sin tipo de cotizante
        boolean esPlanillaU = TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla().equals(planillaAportanteDTO.getIdSoiTpPlanilla());
        // A planilla U record may omit the cotizante type. It then gets two spaces, so later
        // equals comparisons run on a string, and the conversion step treats a blank code as the U
        // default. Every other planilla needs field 5 to hold a value, since toString is called on
        // it without a null check.
        if (esPlanillaU && planillaRegT02.getTpCotizante5Type() == null) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodTipoCotizante("  ");
        } else {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodTipoCotizante(planillaRegT02.getTpCotizante5Type().toString());
        }

        if (planillaRegT02.getSubTpCotizante6Type() != null) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodSubtipoCotizante(planillaRegT02.getSubTpCotizante6Type().toString());
        }

        String extNoOblPension = planillaRegT02.getExtNoOblCotPension7Type();
        String colResExterior = planillaRegT02.getColResExt8Type();

        // Field 7 marked X sets the foreign-not-obliged code, and field 8 marked X sets the
        // Colombian-abroad code. When both are X, field 8 wins because it is applied second. A
        // lowercase x counts in neither, unlike the integral-salary flag below.
        if (extNoOblPension != null && extNoOblPension.equals("X")) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodSCExtranjeria(ExtranjeriaCotizanteType.EXTRANJERO_NO_OBLIGADO_COTIZAR_PENSIONES.getCodExtranjeriaCotizante());
        }
        if (colResExterior != null && colResExterior.equals("X")) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodSCExtranjeria(ExtranjeriaCotizanteType.COLOMBIANO_RESIDENTE_EXTERIOR.getCodExtranjeriaCotizante());
        }
        // The foreign registration date is kept as its raw text, and only when field 97 exists and
        // parsed as a date.
        if (planillaRegT02.getFechaRadicacionExt97() != null && planillaRegT02.getFechaRadicacionExt97Type() != null) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setFechaColResidenteExterior(planillaRegT02.getFechaRadicacionExt97().getValorCrudo());
        }
        if (planillaRegT02.getCodDepUbicacionLaboral9Type() != null) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodDepartamento(planillaRegT02.getCodDepUbicacionLaboral9Type().toString());
        }
        if (planillaRegT02.getCodMunUbicacionLaboral10Type() != null) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodMunicipio(planillaRegT02.getCodMunUbicacionLaboral10Type().toString());
        }
        // A missing salary stays null rather than becoming zero.
        planillaCotizanteDTO.getDatosBasicosCotizanteVO().setSalario(valueOfBigDecimal(planillaRegT02.getSalarioBasico40Type()));

        // Integral salary is true for X in either case, and false for anything else, including a
        // missing field.
        if (planillaRegT02.getSalarioIntegral41Type() != null && "X".equalsIgnoreCase(planillaRegT02.getSalarioIntegral41Type())) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setSalarioIntegral(true);
        } else {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setSalarioIntegral(false);
        }

        // A missing IBC for other parafiscales and missing hours both become 0. Later comparisons
        // such as getIbcOtrosParafiscales() > 0 therefore never unbox a null.
        if (planillaRegT02.getIBCOtrosParafiscales95Type() != null) {
            planillaCotizanteDTO.setIbcOtrosParafiscales(planillaRegT02.getIBCOtrosParafiscales95Type());
        } else {
            planillaCotizanteDTO.setIbcOtrosParafiscales(0L);
        }

        if (planillaRegT02.getNumeroHorasLaboradas96Type() != null) {
            planillaCotizanteDTO.setNumeroHorasLaboradas(planillaRegT02.getNumeroHorasLaboradas96Type());
        } else {
            planillaCotizanteDTO.setNumeroHorasLaboradas(0L);
        }
        planillaCotizanteDTO.setIbcOtrosParafiscales(Long.valueOf(completarCeros(planillaCotizanteDTO.getIbcOtrosParafiscales().toString(), "0", 9, true)));

        planillaCotizanteDTO.setNumeroHorasLaboradas(Long.valueOf(completarCeros(planillaCotizanteDTO.getNumeroHorasLaboradas().toString(), "0", 3, true)));
    }

    /**
     * ESAP reuses the CCF days (field 39) and CCF IBC (field 45) with its own rate (70) and value
     * (71). The IBC is replaced by the IBC for other parafiscales when that IBC is above zero, the
     * planilla is not U, and the cotizante type is 1, 18, 20, 22, 30, 31 or 55. For example, type
     * 1 with an other-parafiscal IBC of 1,300,000 and a CCF IBC of 1,200,000 ends with 1,300,000.
     */
    private void definirDatosSinConversionEsap(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02) {
        // calcular datos del aporte
        if (planillaRegT02.getNumDiasCCF39Type() != null) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP).setNroDiasSubsistema(planillaRegT02.getNumDiasCCF39Type().intValue());
        }
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP).setIbcSubsistema(valueOfBigDecimal(planillaRegT02.getIBCCCF45Type()));
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP).setTarifaSubsistema(planillaRegT02.getTarifaESAP70Type());
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP).setValorAporteSubsistema(valueOfBigDecimal(planillaRegT02.getValorESAP71Type()));

        // APLICA IBC OTROS PARAFISCALES
        boolean aplicaIBC = planillaCotizanteDTO.getIbcOtrosParafiscales() > Long.valueOf(0L) && !planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla()) && (
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_1_DEPENDIENTE.getCodTpCotizante()) || planillaCotizanteDTO
                .getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_18_FUNCIONARIOS_PUBLICOS_SIN_TOPE_MAXIMO_EN_IBC.getCodTpCotizante())
                || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_20_ESTUDIANTES_REGIMEN_ESPECIAL_LEY_789_2002.getCodTpCotizante())
                || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_22_PROFESOR_DE_ESTABLECIMIENTO_PARTICULAR.getCodTpCotizante())
                || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante()
                .equals(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante()) || planillaCotizanteDTO.getDatosBasicosCotizanteVO()
                .getCodTipoCotizante().equals(TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO.getCodTpCotizante())
                || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_55_AFILIADO_PARTICIPE_DEPENDIENTE.getCodTpCotizante()));
        // For planilla U the second term of the condition is false, so the type comparisons are
        // skipped and a blank U type code never reaches them. Any other planilla needs a non-null
        // type code in that condition.
        if (aplicaIBC) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP).setIbcSubsistema(valueOfBigDecimal(planillaCotizanteDTO.getIbcOtrosParafiscales()));
        }
    }

    /**
     * MEN is filled exactly like ESAP, using rate 72 and value 73 and the same override by the IBC
     * for other parafiscales.
     */
    private void definirDatosSinConversionMen(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02) {
        // calcular datos del aporte
        if (planillaRegT02.getNumDiasCCF39Type() != null) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU).setNroDiasSubsistema(planillaRegT02.getNumDiasCCF39Type().intValue());
        }
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU).setIbcSubsistema(valueOfBigDecimal(planillaRegT02.getIBCCCF45Type()));
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU).setTarifaSubsistema(planillaRegT02.getTarifaMEN72Type());
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU).setValorAporteSubsistema(valueOfBigDecimal(planillaRegT02.getValorApMEN73Type()));

        // APLICA IBC OTROS PARAFISCALES
        boolean aplicaIBC = planillaCotizanteDTO.getIbcOtrosParafiscales() > Long.valueOf(0L) && !planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla()) && (
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_1_DEPENDIENTE.getCodTpCotizante()) || planillaCotizanteDTO
                .getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_18_FUNCIONARIOS_PUBLICOS_SIN_TOPE_MAXIMO_EN_IBC.getCodTpCotizante())
                || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_20_ESTUDIANTES_REGIMEN_ESPECIAL_LEY_789_2002.getCodTpCotizante())
                || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_22_PROFESOR_DE_ESTABLECIMIENTO_PARTICULAR.getCodTpCotizante())
                || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante()
                .equals(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante()) || planillaCotizanteDTO.getDatosBasicosCotizanteVO()
                .getCodTipoCotizante().equals(TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO.getCodTpCotizante())
                || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_55_AFILIADO_PARTICIPE_DEPENDIENTE.getCodTpCotizante()));
        if (aplicaIBC) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU).setIbcSubsistema(valueOfBigDecimal(planillaCotizanteDTO.getIbcOtrosParafiscales()));
        }
    }

    /**
     * ICBF takes days from field 39, rate 68 and value 69 first. Without a cotizante type it
     * returns before any IBC is set, so the ICBF IBC stays null.
     */
    private void definirDatosSinConversionIcbf(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02) {
        // calcular datos del aporte
        if (planillaRegT02.getNumDiasCCF39Type() != null) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF).setNroDiasSubsistema(planillaRegT02.getNumDiasCCF39Type().intValue());
        }
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF).setTarifaSubsistema(planillaRegT02.getTarifaICBF68Type());
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF).setValorAporteSubsistema(valueOfBigDecimal(planillaRegT02.getValorApICBF69Type()));

        if (planillaRegT02.getTpCotizante5Type() == null) {
            return;
        }

        // For type 31 with a VST marker of X, the ICBF IBC is taken from MEN value field 73; every
        // other case uses the CCF IBC of field 45. The override by the IBC for other parafiscales
        // below can still replace either one.
        if (planillaRegT02.getTpCotizante5Type()
            .compareTo(Long.valueOf(TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO.getCodTpCotizante())) == 0) {
            if (planillaRegT02.getVSTVariacionTransitoriaSalario23Type() != null && planillaRegT02.getVSTVariacionTransitoriaSalario23Type().equalsIgnoreCase("X")) {
                planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF).setIbcSubsistema(valueOfBigDecimal(planillaRegT02.getValorApMEN73Type()));
            } else {
                planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF).setIbcSubsistema(valueOfBigDecimal(planillaRegT02.getIBCCCF45Type()));
            }
        } else {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF).setIbcSubsistema(valueOfBigDecimal(planillaRegT02.getIBCCCF45Type()));
        }

        // APLICA IBC OTROS PARAFISCALES
        boolean aplicaIBC = planillaCotizanteDTO.getIbcOtrosParafiscales() > Long.valueOf(0L) && !planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla()) && (
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_1_DEPENDIENTE.getCodTpCotizante()) || planillaCotizanteDTO
                .getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_18_FUNCIONARIOS_PUBLICOS_SIN_TOPE_MAXIMO_EN_IBC.getCodTpCotizante())
                || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_20_ESTUDIANTES_REGIMEN_ESPECIAL_LEY_789_2002.getCodTpCotizante())
                || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_22_PROFESOR_DE_ESTABLECIMIENTO_PARTICULAR.getCodTpCotizante())
                || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante()
                .equals(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante()) || planillaCotizanteDTO.getDatosBasicosCotizanteVO()
                .getCodTipoCotizante().equals(TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO.getCodTpCotizante())
                || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_55_AFILIADO_PARTICIPE_DEPENDIENTE.getCodTpCotizante()));
        if (aplicaIBC) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF).setIbcSubsistema(valueOfBigDecimal(planillaCotizanteDTO.getIbcOtrosParafiscales()));
        }
    }

    /**
     * SENA follows the ICBF pattern with rate 66 and value 67. The value is read through the field
     * object, so field 67 must exist even when it is empty. Type 31 with VST takes the IBC from
     * field 73, any other type from field 45, and the usual override by the IBC for other
     * parafiscales applies last.
     */
    @SuppressWarnings({"PMD.NcssMethodCount", "PMD.CyclomaticComplexity"})
    private void definirDatosSinConversionSena(
            final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaRegT02 planillaRegT02) {
        if (planillaRegT02.getNumDiasCCF39Type() != null) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA)
                    .setNroDiasSubsistema(planillaRegT02.getNumDiasCCF39Type().intValue());

        }
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA)
                .setTarifaSubsistema(planillaRegT02.getTarifaSENA66Type());
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA)
                .setValorAporteSubsistema(this.valueOfBigDecimal(
                        planillaRegT02.getValorApSENA67().getValorNumerico()));

        if (planillaRegT02.getTpCotizante5Type() == null) {
            return;
        }

        if (planillaRegT02.getTpCotizante5Type().compareTo(
                Long.valueOf(TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO
                        .getCodTpCotizante())) == 0
                && planillaRegT02.getVSTVariacionTransitoriaSalario23Type() != null
                && planillaRegT02.getVSTVariacionTransitoriaSalario23Type().equalsIgnoreCase("X")) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA)
                    .setIbcSubsistema(this.valueOfBigDecimal(planillaRegT02.getValorApMEN73Type()));
        } else {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA)
                    .setIbcSubsistema(this.valueOfBigDecimal(planillaRegT02.getIBCCCF45Type()));
        }
        final boolean aplicaIBC = planillaCotizanteDTO.getIbcOtrosParafiscales() > Long.valueOf(0)
                && !planillaAportanteDTO.getIdSoiTpPlanilla().equals(
                TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla())
                && (planillaCotizanteDTO
                .getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(
                        TipoCotizanteType.TC_1_DEPENDIENTE.getCodTpCotizante())
                || planillaCotizanteDTO
                .getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(
                        TipoCotizanteType.TC_18_FUNCIONARIOS_PUBLICOS_SIN_TOPE_MAXIMO_EN_IBC
                                .getCodTpCotizante())
                || planillaCotizanteDTO
                .getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(
                        TipoCotizanteType.TC_20_ESTUDIANTES_REGIMEN_ESPECIAL_LEY_789_2002
                                .getCodTpCotizante())
                || planillaCotizanteDTO
                .getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(
                        TipoCotizanteType.TC_22_PROFESOR_DE_ESTABLECIMIENTO_PARTICULAR
                                .getCodTpCotizante())
                || planillaCotizanteDTO
                .getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(
                        TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD
                                .getCodTpCotizante())
                || planillaCotizanteDTO
                .getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(
                        TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO
                                .getCodTpCotizante())
                || planillaCotizanteDTO
                .getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(
                        TipoCotizanteType.TC_55_AFILIADO_PARTICIPE_DEPENDIENTE
                                .getCodTpCotizante()));

        if (aplicaIBC) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA)
                    .setIbcSubsistema(this
                            .valueOfBigDecimal(planillaCotizanteDTO.getIbcOtrosParafiscales()));
        }
    }

    /**
     * CCF copies code 35, days 39, IBC 45, rate 64 and value 65, with no override. The days test
     * reads field 39 itself, so the field must exist; a present field with no number leaves the
     * days unset.
     */
    private void definirDatosSinConversionCcf(final PlanillaCotizanteDTO planillaCotizanteDTO,
                                              final PlanillaRegT02 planillaRegT02) {
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF)
                .setCodigoAdministradora(planillaRegT02.getCodCCF35Type());
        if (planillaRegT02.getNumDiasCCF39().getValorNumerico() != null) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF)
                    .setNroDiasSubsistema(planillaRegT02.getNumDiasCCF39Type().intValue());
        }
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF)
                .setIbcSubsistema(this.valueOfBigDecimal(planillaRegT02.getIBCCCF45Type()));
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF)
                .setTarifaSubsistema(planillaRegT02.getTarifaCCF64Type());
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF)
                .setValorAporteSubsistema(this.valueOfBigDecimal(planillaRegT02.getValorApCCF65Type()));
    }

    /**
     * ARP is filled from work center 62, days 38, IBC 44, rate 61 and contribution 63. The
     * administrator and risk class are then chosen from the record, the header, or, for
     * independent planillas, from field 53.
     */
    @SuppressWarnings({"PMD.NcssMethodCount", "PMD.CyclomaticComplexity",
            "PMD.AvoidInstantiatingObjectsInLoops", "PMD.NPathComplexity"})
    private void definirDatosSinConversionArp(final PlanillaCotizanteDTO planillaCotizanteDTO,
                                              final PlanillaRegT02 planillaRegT02) {
        // A work center of 0, or a missing one, is stored as null; a work center of 12 becomes
        // "12".
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                .setCentroTrabajo(planillaRegT02.getCT62Type() != null
                        && planillaRegT02.getCT62Type().compareTo(Long.valueOf("0")) != 0 ? planillaRegT02
                        .getCT62Type().toString() : null);

        if (planillaRegT02.getNumDiasARP38Type() != null) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                    .setNroDiasSubsistema(planillaRegT02.getNumDiasARP38Type().intValue());
        }
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                .setIbcSubsistema(
                        this.valueOfBigDecimal(planillaRegT02.getIBCRiesgosProfesionales44Type()));
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                .setTarifaSubsistema(planillaRegT02.getTarifaARP61Type());
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                .setValorAporteSubsistema(this.valueOfBigDecimal(planillaRegT02.getCotOblARP63Type()));

        // For type 30 with subtype 6, a record with rate 0, work center 0 and contribution 0
        // switches off the ARP validation for public entities. This branch expects the rate, the
        // contribution and field 62 to be present, because it compares them without null checks.
        if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante()
                .equals(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD
                        .getCodTpCotizante())
                && planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodSubtipoCotizante() != null
                && planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodSubtipoCotizante()
                .equals(SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS
                        .getCodSubTpCotizante())) {
            final AporteSubsistemaVO aporteArp = planillaCotizanteDTO
                    .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
            if (aporteArp != null
                    && aporteArp.getTarifaSubsistema().compareTo(new BigDecimal(0)) == 0
                    && planillaRegT02.getCT62Type().compareTo(Long.valueOf("0")) == 0
                    && aporteArp.getValorAporteSubsistema().compareTo(new BigDecimal(0)) == 0) {
                planillaCotizanteDTO.setValidarArpEntPub(false);
            }
        }

        // Applies when the DTO has no administrator and the type is not 40. A field 77 that parsed
        // and is not INDARP (compared trimmed, ignoring case) is used. Field 78 then gives the
        // risk class when the DTO has none and the field is not empty. Otherwise, the header's ARP
        // code is used when it exists and is not INDARP.
        if (!planillaCotizanteDTO.getCodTipoCotizante().equals(
                TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante())
                && planillaCotizanteDTO.getCodigoAdmARP() == null
                && planillaRegT02.getCodAdminRiesgosLab77() != null
                && (planillaRegT02.getCodAdminRiesgosLab77Type() != null)
                && !planillaRegT02.getCodAdminRiesgosLab77Type().trim().equalsIgnoreCase("INDARP")) {
            // Si en el reg 2 viene diligenciado el CODIGO DE ADMINISTRADORA DE
            // RIESGOS LABORALES se asigna directamente
            planillaCotizanteDTO
                    .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                    .setCodigoAdministradora(planillaRegT02.getCodAdminRiesgosLab77Type());

            if (planillaCotizanteDTO.getCodClaseRiesgo() == null
                    && planillaRegT02.getClaseRiesgosLab78Type() != null
                    && !planillaRegT02.getClaseRiesgosLab78Type().equals("")) {
                planillaCotizanteDTO
                        .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                        .setCodClaseRiesgo(planillaRegT02.getClaseRiesgosLab78Type());
            } else {
                if (!planillaAportanteDTO.getIdSoiTpPlanilla().equals(
                        TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getIdTpPlanilla())
                        && !planillaAportanteDTO.getIdSoiTpPlanilla().equals(
                        TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla())
                        && planillaCotizanteDTO.getCodClaseRiesgo() == null
                        && (planillaRegT02.getClaseRiesgosLab78Type() != null && planillaRegT02
                        .getClaseRiesgosLab78Type().equals(""))) {
                }
            }
        } else if (!planillaCotizanteDTO.getCodTipoCotizante().equals(
                TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante())
                && planillaCotizanteDTO.getCodigoAdmARP() == null
                && planillaAportanteDTO.getInformacionAportantePlanillaDTO()
                .getCodAdministradoraARP() != null
                && !planillaAportanteDTO.getInformacionAportantePlanillaDTO()
                .getCodAdministradoraARP().trim().equalsIgnoreCase("INDARP")) {
            // si en el reg 2 NO viene diligenciado Y EN EL reg 1 viene diligenciado
            // el CODIGO DE ADMINISTRADORA DE RIESGOS LABORALES
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                    .setCodigoAdministradora(
                            planillaAportanteDTO.getInformacionAportantePlanillaDTO()
                                    .getCodAdministradoraARP());
        }

        // On planilla U, field 77 is taken whenever the DTO still lacks an administrator, with no
        // INDARP exclusion. Field 78 fills a missing risk class.
        if (planillaAportanteDTO.getIdSoiTpPlanilla().equals(
                TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla())) {
            if (planillaCotizanteDTO.getCodigoAdmARP() == null
                    && planillaRegT02.getCodAdminRiesgosLab77() != null
                    && (planillaRegT02.getCodAdminRiesgosLab77Type() != null)) {
                planillaCotizanteDTO
                        .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                        .setCodigoAdministradora(planillaRegT02.getCodAdminRiesgosLab77Type());
            }

            if (planillaCotizanteDTO.getCodClaseRiesgo() == null
                    && planillaRegT02.getClaseRiesgosLab78Type() != null
                    && !planillaRegT02.getClaseRiesgosLab78Type().equals("")) {
                planillaCotizanteDTO
                        .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                        .setCodClaseRiesgo(planillaRegT02.getClaseRiesgosLab78Type());
            }
        }

        if (!planillaAportanteDTO.getIdSoiTpPlanilla().equals(
                TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getIdTpPlanilla())
                && !planillaAportanteDTO.getIdSoiTpPlanilla().equals(
                TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla())
                && planillaCotizanteDTO.getCodClaseRiesgo() == null
                && planillaRegT02.getClaseRiesgosLab78() != null
                && (planillaRegT02.getClaseRiesgosLab78Type() != null && planillaRegT02
                .getClaseRiesgosLab78Type().equals(""))) {
        }

        // Because && binds tighter than ||, the planilla test reads as: type I, or type N whose
        // associated planilla is I. The header's ARP code must also be INDARP. Field 53 then
        // decides the ARP administrator: text that parses as a Long, or a missing value, leaves it
        // null, and anything else, such as X12, becomes the administrator code.
        if ((planillaAportanteDTO.getIdSoiTpPlanilla().equals(
                TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla())
                || planillaAportanteDTO.getIdSoiTpPlanilla().equals(
                TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla())
                && planillaAportanteDTO.getIdSoiTpPlanillaAsociada() != null
                && planillaAportanteDTO.getIdSoiTpPlanillaAsociada().equals(
                TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla()))

                && planillaAportanteDTO.getInformacionAportantePlanillaDTO() != null
                && planillaAportanteDTO.getInformacionAportantePlanillaDTO()
                .getCodAdministradoraARP() != null
                && planillaAportanteDTO.getInformacionAportantePlanillaDTO()
                .getCodAdministradoraARP().trim().equalsIgnoreCase("INDARP")) {
            try {
                // A null parsed value makes toString throw NullPointerException, which the first
                // catch turns into no administrator.
                Long.parseLong(planillaRegT02.getValorNoRetApVol53Type().toString());
                // Si el reg 2 pos 53 Aportes voluntarios no retenidos se puede pasar
                // a Long no se asigna administradora
                planillaCotizanteDTO
                        .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                        .setCodigoAdministradora(null);
            } catch (NullPointerException npe) {
                // Si viene vacio el reg 2 pos 53 Aportes voluntarios no retenidos se pone null
                planillaCotizanteDTO
                        .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                        .setCodigoAdministradora(null);
            } catch (NumberFormatException nfe) {
                // Si el reg 2 pos 53 Aportes voluntarios no retenidos NO se puede pasar
                // a Long se graba como String
                planillaCotizanteDTO
                        .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                        .setCodigoAdministradora(
                                planillaRegT02.getValorNoRetApVol53Type().toString());
            }
        }
    }

    /**
     * Health copies administrator 33, UPC 56, days 37, IBC 43, rate 54 and mandatory contribution
     * 55. Days are set only when field 37 parsed. The other values pass through valueOfBigDecimal,
     * so missing amounts stay null.
     */
    @SuppressWarnings("PMD.NcssMethodCount")
    private void definirDatosSinConversionSalud(final PlanillaCotizanteDTO planillaCotizanteDTO,
                                                final PlanillaRegT02 planillaRegT02) {

        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD)
                .setCodigoAdministradora(planillaRegT02.getCodEPS33Type());

        planillaCotizanteDTO
                .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD)
                .setValorUPC(
                        this.valueOfBigDecimal(planillaRegT02.getUPCSalud56Type()));

        if (planillaRegT02.getNumDiasCotizadosEPS37Type() != null) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD)
                    .setNroDiasSubsistema(planillaRegT02.getNumDiasCotizadosEPS37Type().intValue());
        }

        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD)
                .setIbcSubsistema(this.valueOfBigDecimal(planillaRegT02.getIBCSalud43Type()));
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD)
                .setTarifaSubsistema(planillaRegT02.getTarifaSalud54Type());
        planillaCotizanteDTO
                .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD)
                .setValorAporteSubsistema(
                        this.valueOfBigDecimal(planillaRegT02.getCotizacionOblSalud55Type()));

    }

    /**
     * Pension copies administrator 31, days 36, IBC 42, rate 46 and contribution 47, and writes
     * fields 51 and 52 into the solidarity and subsistence aportes. The special-rate indicator of
     * field 79 falls back to a single space when the field or its value is missing.
     */
    @SuppressWarnings("PMD.NcssMethodCount")
    private void definirDatosSinConversionPension(
            final PlanillaCotizanteDTO planillaCotizanteDTO,
            final PlanillaRegT02 planillaRegT02) {

        planillaCotizanteDTO
                .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION)
                .setCodigoAdministradora(planillaRegT02.getCodAdmPension31Type());

        planillaCotizanteDTO
                .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD)
                .setValorAporteSubsistema(
                        this.valueOfBigDecimal(
                                planillaRegT02.getApFondoSolidaridadPensionalSubSolidaridad51Type()));
        planillaCotizanteDTO
                .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA)
                .setValorAporteSubsistema(
                        this.valueOfBigDecimal(
                                planillaRegT02.getApFondoSolidaridadPensionalSubSubsistencia52Type()));
        if (planillaRegT02.getNumDiasCotizadosPension36Type() != null) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION)
                    .setNroDiasSubsistema(
                            planillaRegT02.getNumDiasCotizadosPension36Type().intValue());
        }
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION)
                .setIbcSubsistema(this.valueOfBigDecimal(planillaRegT02.getIBCPension42Type()));
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION)
                .setTarifaSubsistema(planillaRegT02.getTarifaAportesPension46Type());
        planillaCotizanteDTO
                .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION)
                .setValorAporteSubsistema(
                        this.valueOfBigDecimal(planillaRegT02.getCotizacionObligatoria47Type()));

        planillaCotizanteDTO
                .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION)
                .setIndicadorTarifaEspecialPen(
                        (planillaRegT02.getIndicadorTarifaEspecialPen79() != null
                                && planillaRegT02.getIndicadorTarifaEspecialPen79Type() != null)
                                ? planillaRegT02.getIndicadorTarifaEspecialPen79Type() : " ");
    }

    /**
     * Wraps only the basic-data conversion, collecting its errors and passing them to
     * verificaryLanzarException. The administrators are resolved separately, so the lighter
     * conversion can skip them.
     */
    @SuppressWarnings({"PMD.CyclomaticComplexity"})
    private void definirDatosConConversion(
            final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaRegT02 bean)
            throws ApplicationException {
        final Collection<ApplicationException> excepciones =
                new ArrayList<ApplicationException>();

        try {
            this.definirDatosBasicosConConversion(planillaCotizanteDTO, bean);
        } catch (final ApplicationException ae) {
            AdicionarAppException.addAppExceptions(excepciones, ae);
        }

        AdicionarAppException.verificaryLanzarException(excepciones);
    }

    /**
     * Convierte los datos de las administradoras de cada subsistema y lanza
     * las excepciones acumuladas.
     *
     * @param planillaCotizanteDTO PlanillaCotizanteDTO con la información de la planilla
     * ACH con el cotizante converido.
     * @param bean PlanillaRegT02 con la información de la planilla ARC.
     * @throws ApplicationException tipo Exception.
     */
    @SuppressWarnings({"PMD.NcssMethodCount"})
    private void definirDatosConConversionAdmintradoras(
            final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaRegT02 bean)
            throws ApplicationException {

        // Each of the four coded administrators runs in its own try, so an unknown pension code
        // does not stop the health, ARP and CCF checks. The parafiscal steps run outside any try
        // and throw SystemException when their administrator is missing, which escapes before the
        // collected errors are thrown.
        final Collection<ApplicationException> excepciones =
                new ArrayList<ApplicationException>();

        try {
            this.definirDatosConConversionPension(planillaCotizanteDTO, bean);
        } catch (final ApplicationException ae) {
            AdicionarAppException.addAppExceptions(excepciones, ae);
        }

        try {
            this.definirDatosConConversionSalud(planillaCotizanteDTO, bean);
        } catch (final ApplicationException ae) {
            AdicionarAppException.addAppExceptions(excepciones, ae);
        }

        try {
            this.definirDatosConConversionArp(planillaCotizanteDTO, bean);
        } catch (final ApplicationException ae) {
            AdicionarAppException.addAppExceptions(excepciones, ae);
        }

        try {
            this.definirDatosConConversionCcf(planillaCotizanteDTO, bean);
        } catch (final ApplicationException ae) {
            AdicionarAppException.addAppExceptions(excepciones, ae);
        }

        // ICBF runs first among the parafiscals. If its administrator is missing, SENA, MEN and
        // ESAP are never looked up.
        this.definirDatosConConversionIcbf(planillaCotizanteDTO);
        this.definirDatosConConversionSena(planillaCotizanteDTO);
        this.definirDatosConConversionMen(planillaCotizanteDTO);
        this.definirDatosConConversionEsap(planillaCotizanteDTO);

        AdicionarAppException.verificaryLanzarException(excepciones);
    }

    /**
     * Define los datos que se construyen basados en la conversion de las demas fuentes de informacion:
     * 
     * @param planillaCotizanteDTO
     * @param bean - PlanillaRegT02
     * @throws ApplicationException
     */
    private void definirDatosBasicosConConversion(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean)
            throws ApplicationException {
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        // The planilla type is read straight from the aportante field, which must be set.
        boolean esPlanillaU = TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla().equals(
                this.planillaAportanteDTO.getIdSoiTpPlanilla());
        String codTpCot = planillaCotizanteDTO.getCodTipoCotizante();
        // A known type code gives the id, and the description holds the code itself. On planilla U
        // an unknown or blank code still gets id 33, with a single space or the raw code as the
        // description. Any other planilla records an error against field 5 and leaves the id
        // unset.
        TipoCotizanteType tipoCotizanteType = this.buscarTipoCotizanteType(codTpCot);
        if (tipoCotizanteType != null) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdTipoCotizante(tipoCotizanteType.getIdTpCotizante());
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setDscTipoCotizante(tipoCotizanteType.getCodTpCotizante());
        }
        else if (esPlanillaU) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdTipoCotizante(33);
            if (codTpCot == null || codTpCot.trim().equals("")) {
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setDscTipoCotizante(" ");
            }
            else {
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setDscTipoCotizante(codTpCot);
            }
        }
        else {
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_TIPO_CZTE_INVALIDO, //
                    new Object[]{bean.getTpCotizante5(), codTpCot}));
        }

        if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante() != null) {
            boolean esCotizante40 = planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante().//
                    compareTo(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante()) == 0;
            boolean tieneUbicacion = planillaCotizanteDTO.getCodDepartamento() != null//
                    && planillaCotizanteDTO.getCodMunicipio() != null;
            // The first branch runs unless the cotizante is type 40, reports both location codes,
            // and is not on planilla U. It looks up the department, then the municipality by
            // joining both codes (11 and 001 give 11001). It collects an error for each unknown
            // code and clears the principal cotizante data.
            if ((!esCotizante40) || !tieneUbicacion || (esCotizante40 && esPlanillaU)) {

                //definir las ubicaciones laborales del cotizante: el codigo de departamento y el de municipio
                //se buscan cuando se informan y dan error si no se encuentran; si no se informan se dejan en nulo.
                String codDpto = null;
                if (planillaCotizanteDTO.getCodDepartamento() != null) {
                    codDpto = planillaCotizanteDTO.getCodDepartamento();
                    // An unknown department is an error carrying field 9, and the department id
                    // stays unset.
                    DepartamentoVO departamentoVO = this.buscarDepartamento(codDpto);
                    if (departamentoVO != null) {
                        planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdDepartamento(departamentoVO.getIdSoiDepartamento());
                        planillaCotizanteDTO.getDatosBasicosCotizanteVO().setNombreDepartamento(departamentoVO.getNombre());
                    }
                    else {
                        excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_DEPARTAMENTO_INVALIDO, //
                                new Object[]{bean.getCodDepUbicacionLaboral9(), codDpto}));
                    }
                }
                else {
                    planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdDepartamento(null);
                    planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodDepartamento(null);
                }
                // The municipality lookup uses the combined code. When it resolves, the catalog's
                // own code replaces the raw one. A missing municipality clears both id and code
                // without any error.
                if (planillaCotizanteDTO.getCodMunicipio() != null) {
                    String codigoMunicipio = this.generarCodigoMunicipio(codDpto, planillaCotizanteDTO.getCodMunicipio());
                    MunicipioVO municipioVO = this.buscarMunicipioEnDepartamento(codigoMunicipio);
                    if (municipioVO != null) {
                        planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdMunicipio(municipioVO.getIdSoiMunicipio().intValue());
                        planillaCotizanteDTO.getDatosBasicosCotizanteVO().setNombreMunicipio(municipioVO.getNombre());
                        planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodMunicipio(municipioVO.getCodigo());
                    }
                    else {
                        excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_MUNICIPIO_INVALIDO, //
                                new Object[]{bean.getCodMunUbicacionLaboral10(), codigoMunicipio}));
                    }
                }
                else {
                    planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdMunicipio(null);
                    planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodMunicipio(null);
                }
                // Clearing the principal cotizante data here means the principal code read further
                // down is null for every cotizante that takes this branch.
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdTipoIdentificacionPrinc(null);
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodTipoIdentificacionPrinc(null);
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setNroIdentificacionPrinc(null);
            }
            else if (!esCotizante40 && (planillaCotizanteDTO.getCodDepartamento() == null //
                    || planillaCotizanteDTO.getCodMunicipio() == null)) {
                if (planillaCotizanteDTO.getCodDepartamento() == null) {
                    excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_DEPARTAMENTO_INVALIDO, //
                            new Object[]{bean.getCodDepUbicacionLaboral9(), planillaCotizanteDTO.getCodDepartamento()}));
                }
                if (planillaCotizanteDTO.getCodMunicipio() == null) {
                    excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_MUNICIPIO_INVALIDO, //
                            new Object[]{bean.getCodMunUbicacionLaboral10(), planillaCotizanteDTO.getCodMunicipio()}));
                }
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdTipoIdentificacionPrinc(null);
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodTipoIdentificacionPrinc(null);
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setNroIdentificacionPrinc(null);
            }
            else if (esCotizante40) {
                // Reached by a type 40 cotizante outside planilla U that reports both location
                // codes. The location is dropped and health days are fixed at 30. The principal
                // cotizante data is kept for the type-40 step below.
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdDepartamento(null);
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdMunicipio(null);
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodDepartamento(null);
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodMunicipio(null);
                //Para el cotizante de tipo 40 se dejan en 30 los dias del subsistema de salud.
                AporteSubsistemaVO aporteSalud = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
                if (aporteSalud != null) {
                    aporteSalud.setNroDiasSubsistema(30);
                }
            }
        }

        String codSubTpCot = planillaCotizanteDTO.getCodSubtipoCotizante();
        // A missing subtype, or 0, means no subtype. Any other code must resolve, or an error
        // carrying field 6 is added.
        if (codSubTpCot == null || codSubTpCot.equals("0")) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodSubtipoCotizante(null);
        }
        else {
            SubTipoCotizanteType subTipoCotizanteType = this.buscarSubTipoCotizanteType(codSubTpCot);
            if (subTipoCotizanteType != null) {
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodSubtipoCotizante(subTipoCotizanteType.getCodSubTpCotizante());
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdSubtipoCotizante(subTipoCotizanteType.getIdSubTpCotizante());
            }
            else {
                excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_SUBTIPO_CZTE_INVALIDO, //
                        new Object[]{bean.getSubTpCotizante6(), codSubTpCot}));
            }
        }
        // The raw copy stores only one of two enum codes here, so the lookup is expected to
        // resolve. The id is set without a null check on the result.
        if (planillaCotizanteDTO.getCodSCExtranjeria() != null) {
            ExtranjeriaCotizanteType extranjeriaCotizanteType = ExtranjeriaCotizanteType//
                    .getExtranjeriaCotizanteTypePorCodigo(planillaCotizanteDTO.getCodSCExtranjeria());
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdSCExtranjeria(extranjeriaCotizanteType.getIdExtranjeriaCotizante());
        }

        String codTpDoc = planillaCotizanteDTO.getCodTipoIdentificacion();
        String codTpDocPrinc = planillaCotizanteDTO.getCodTipoIdentificacionPrinc();
        TipoIdentificacionType tipoIdentificacionType = this.buscarTipoIdentificacionType(codTpDoc);
        TipoIdentificacionType tipoIdentificacionPrincType = this.buscarTipoIdentificacionType(codTpDocPrinc);
        // An unknown identification type is an error carrying field 3. When it resolves, the code
        // is rewritten with the enum's own code.
        if (tipoIdentificacionType != null) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdTipoIdentificacion(tipoIdentificacionType.getIdTpIdentificacion());
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodTipoIdentificacion(tipoIdentificacionType.getCodTpIdentificacion());
        }
        else {
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_TIPO_IDENTIFICACION, //
                    new Object[]{bean.getTpDocumentoCotizante3(), codTpDoc}));
        }
        // The principal identification type is applied only to type 40 cotizantes whose principal
        // data the location step kept.
        if (tipoIdentificacionPrincType != null //
                && planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante() != null //
                && planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante().compareTo(//
                        TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante()) == 0) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdTipoIdentificacionPrinc(tipoIdentificacionPrincType.getIdTpIdentificacion());
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodTipoIdentificacionPrinc(
                    tipoIdentificacionPrincType.getCodTpIdentificacion());
        }

        //Verificar si el cotizante debe manejarse de acuerdo a la normatividad ley 1607
        if (!planillaAportanteDTO.isAportanteLey1607()) {
            // The exoneration flag is true only when the aportante is a Ley 1607 aportante and
            // field 76 holds S in either case. N, a blank field or any other letter gives false.
            planillaCotizanteDTO.setCotizanteLey1607(false);
        }
        else if ("S".equalsIgnoreCase(bean.getCotizanteExoneradoLey160776Type())) {
            planillaCotizanteDTO.setCotizanteLey1607(true);
        }
        else {
            planillaCotizanteDTO.setCotizanteLey1607(false);
        }
        // All errors of this step leave as one aggregate, so a bad type, subtype and location are
        // reported together.
        if (excepciones.size() > 0) {
            throw new ApplicationException(excepciones);
        }
    }

    /**
     * Consulta la administradora segun el codigo recibido; si no existe lanza un error.
     * 
     * @param codAdministradora
     * @param nombreSubsistema
     * @param campo
     * @throws ApplicationException
     */
    private AdministradoraVO getAdministradoraPorCodigo(//
            String codAdministradora, String nombreSubsistema,//
            CampoLeido1747 campo)//
            throws ApplicationException {
        AdministradoraVO resultado = null;
        resultado = this.cfgPlanillaMngr.consultarAdministradoraPorCodigoSinVigencia(codAdministradora);
        if (resultado == null) {
            // When a field is given, the message points at that record position. ARP passes none,
            // so its message carries only the subsystem name and the code.
            if (campo != null) {
                throw new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADMINISTRADORA_INVALIDO, //
                        new Object[]{campo, nombreSubsistema, codAdministradora});
            }
            throw new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADMINISTRADORA_INVALIDO, //
                    new Object[]{nombreSubsistema, codAdministradora});
        }
        return resultado;
    }

    /**
     * Define la administradora para el subsistema SENA.
     * 
     * @param planillaCotizanteDTO
     */
    private void definirDatosConConversionSena(PlanillaCotizanteDTO planillaCotizanteDTO) {
        AdministradoraVO administradoraVO = null;
        // The SENA administrator is taken from the data source by subsystem, whatever the record
        // holds. MEN and ESAP below work the same way.
        administradoraVO = datasourceValidacion.getAdministradoraParafiscales(TipoSubSistemasType.SUBSISTEMA_SENA);
        if (administradoraVO != null) {
            planillaCotizanteDTO.actualizarAdministradoraSubsistema(TipoSubSistemasType.SUBSISTEMA_SENA, administradoraVO);
        }
        else {
            // A missing parafiscal administrator in the datasource is a system error, not a data
            // error. It is unchecked and is never collected with the record's field errors.
            throw new SystemException("Administradora SENA no encontrada");
        }
    }

    /**
     * Define la administradora para el subsistema MINEDU.
     * 
     * @param planillaCotizanteDTO
     */
    private void definirDatosConConversionMen(PlanillaCotizanteDTO planillaCotizanteDTO) {
        AdministradoraVO administradoraVO = null;
        administradoraVO = datasourceValidacion.getAdministradoraParafiscales(TipoSubSistemasType.SUBSISTEMA_MINEDU);
        if (administradoraVO != null) {
            planillaCotizanteDTO.actualizarAdministradoraSubsistema(TipoSubSistemasType.SUBSISTEMA_MINEDU, administradoraVO);
        }
        else {
            throw new SystemException("Administradora MINEDU no encontrada");
        }
    }

    /**
     * Define la administradora para el subsistema ESAP.
     * 
     * @param planillaCotizanteDTO
     */
    private void definirDatosConConversionEsap(PlanillaCotizanteDTO planillaCotizanteDTO) {
        AdministradoraVO administradoraVO = null;
        administradoraVO = datasourceValidacion.getAdministradoraParafiscales(TipoSubSistemasType.SUBSISTEMA_ESAP);
        if (administradoraVO != null) {
            planillaCotizanteDTO.actualizarAdministradoraSubsistema(TipoSubSistemasType.SUBSISTEMA_ESAP, administradoraVO);
        }
        else {
            throw new SystemException("Administradora ESAP no encontrada");
        }
    }

    /**
     * Define la administradora y un aporte nuevo para el subsistema icbf.
     * 
     * @param planillaCotizanteDTO
     */
    private void definirDatosConConversionIcbf(PlanillaCotizanteDTO planillaCotizanteDTO) {
        // ICBF keeps its existing aporte, or gets a fresh, empty one when none exists. It is
        // registered only when its administrator is found.
        AporteSubsistemaVO aporteSubsistemaVOICBF = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF);
        if (aporteSubsistemaVOICBF == null) {
            aporteSubsistemaVOICBF = new AporteSubsistemaVO();
        }
        aporteSubsistemaVOICBF.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ICBF);
        AdministradoraVO administradoraVO = null;
        administradoraVO = datasourceValidacion.getAdministradoraParafiscales(TipoSubSistemasType.SUBSISTEMA_ICBF);
        if (administradoraVO != null) {
            // The aporte is put back in the map before the administrator is applied, so a freshly
            // created aporte is also registered on the DTO.
            planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF, aporteSubsistemaVOICBF);
            planillaCotizanteDTO.actualizarAdministradoraSubsistema(TipoSubSistemasType.SUBSISTEMA_ICBF, administradoraVO);
        }
        else {
            throw new SystemException("Administradora ICBF no encontrada ");
        }
    }

    /**
     * Define la administradora para el subsistema Ccf.
     * 
     * @param planillaCotizanteDTO
     * @param bean - PlanillaRegT02
     * @throws ApplicationException
     */
    private void definirDatosConConversionCcf(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean)
            throws ApplicationException {
        AdministradoraVO administradoraVO = null;
        // The code comes from the raw copy of field 35. With no code, the CCF aporte gets no
        // administrator and no error is raised.
        String codigoAdministradora = planillaCotizanteDTO.getCodigoAdmCCF();
        if (codigoAdministradora != null) {
            administradoraVO = this.getAdministradoraPorCodigo(//
                    codigoAdministradora, TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),//
                    bean.getCodCCF35());
            planillaCotizanteDTO.actualizarAdministradoraSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF, administradoraVO);
        }
    }

    /**
     * Define la administradora para el subsistema Arp.
     * 
     * @param planillaCotizanteDTO
     * @param bean - PlanillaRegT02
     * @throws ApplicationException
     */
    private void definirDatosConConversionArp(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean)
            throws ApplicationException {
        AdministradoraVO administradoraVO = null;
        // ARP passes no field, because its code may have come from field 77, the header or field
        // 53.
        String codigoAdministradora = planillaCotizanteDTO.getCodigoAdmARP();
        if (codigoAdministradora != null) {
            administradoraVO = this.getAdministradoraPorCodigo(//
                    codigoAdministradora, TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),//
                    null);
            planillaCotizanteDTO.actualizarAdministradoraSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP, administradoraVO);
        }
    }

    /**
     * Define la administradora para el subsistema de Salud.
     * 
     * @param planillaCotizanteDTO
     * @param bean - PlanillaRegT02
     * @throws ApplicationException
     */
    private void definirDatosConConversionSalud(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean)
            throws ApplicationException {
        AdministradoraVO administradoraVO = null;
        // The health administrator comes from field 33, and unknown codes are reported against
        // that field.
        String codigoAdministradora = planillaCotizanteDTO.getCodigoAdmSalud();
        if (codigoAdministradora != null) {
            administradoraVO = this.getAdministradoraPorCodigo(//
                    codigoAdministradora, TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),//
                    bean.getCodEPS33());
            planillaCotizanteDTO.actualizarAdministradoraSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD, administradoraVO);
        }
    }

    /**
     * Define la administradora para el subsistema de Pension.
     * 
     * @param planillaCotizanteDTO
     * @param bean - PlanillaRegT02
     * @throws ApplicationException
     */
    private void definirDatosConConversionPension(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean)
            throws ApplicationException {
        AdministradoraVO administradoraVO = null;
        // The pension administrator comes from field 31 and is resolved the same way as health.
        String codigoAdministradora = planillaCotizanteDTO.getCodigoAdmPension();
        if (codigoAdministradora != null) {
            administradoraVO = this.getAdministradoraPorCodigo(//
                    codigoAdministradora, TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),//
                    bean.getCodAdmPension31());
            planillaCotizanteDTO.actualizarAdministradoraSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION, administradoraVO);
        }
    }

    /**
     * Define la clase de riesgo asociada al dato de tarifa de riesgo entregada en la planilla, es decir, define en el aporte
     * Arp el id y el codigo de la clase de riesgo unicamente cuando la tarifa concuerda con la de una clase de riesgo.
     * 
     * @param planillaCotizanteDTO
     * @param bean
     * @throws ApplicationException
     */
    private void definirDatosParaRiesgoBuscandoEnBD(//
            PlanillaCotizanteDTO planillaCotizanteDTO, //
            PlanillaRegT02 bean//
    ) throws ApplicationException {

        // The file rate is whatever the raw copy stored for ARP. The helper matches it against the
        // current classes, using the catalog preloaded in the data source.
        BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaRiesgo();

        RiesgoClaseVO riesgoClaseVO = PlanillaArcCotizanteConverter.definirYVerificarTarifaRiesgoConBaseEnClaseRiesgo(//
                this.planillaAportanteDTO, planillaCotizanteDTO, tarifaEnArchivo, this.datasourceValidacion.getClasesRiesgo());

        // Without a match the ARP aporte keeps whatever class it had. With a match, both class id
        // and class code are set from it.
        if (riesgoClaseVO != null) {
            if (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP) != null) {
                planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)//
                        .setIdClaseRiesgo(riesgoClaseVO.getIdSoiRiesgoClase());
                planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)//
                        .setCodClaseRiesgo(riesgoClaseVO.getCodigo());
            }
        }
    }

    /**
     * Definir y verificar la tarifa considerando que esta debe pertenecer a la clase de riesgo que es codificada.
     * Se retorna la clase de riesgo a la que pertenece la tarifa del cotizante.
     * 
     * @param planillaApte
     * @param czte
     * @param tarifaEnArchivo
     * @return RiesgoClaseVO
     * @throws ApplicationException
     */
    public static RiesgoClaseVO definirYVerificarTarifaRiesgoConBaseEnClaseRiesgo(//
            PlanillaAportanteDTO planillaApte, //
            PlanillaCotizanteDTO czte,//
            BigDecimal tarifaEnArchivo)//
            throws ApplicationException {
        // Overload for callers that have no loaded catalog; it passes null as the preloaded
        // classes.
        return definirYVerificarTarifaRiesgoConBaseEnClaseRiesgo(//
                planillaApte, czte,//
                tarifaEnArchivo,//
                null);
    }

    /**
     * Definir y verificar la tarifa considerando que esta debe pertenecer a la clase de riesgo que es codificada.
     * Se retorna la clase de riesgo a la que pertenece la tarifa del cotizante.
     * 
     * @param planillaApte
     * @param czte
     * @param tarifaEnArchivo
     * @param clasesRiesgoCargadas
     * @return RiesgoClaseVO
     * @throws ApplicationException
     */
    public static RiesgoClaseVO definirYVerificarTarifaRiesgoConBaseEnClaseRiesgo(//
            PlanillaAportanteDTO planillaApte, //
            PlanillaCotizanteDTO czte,//
            BigDecimal tarifaEnArchivo,//
            Collection<RiesgoClaseVO> clasesRiesgoCargadas)//
            throws ApplicationException {
        // Gets the current risk classes for the cotizante and aportante and walks them in order.
        // With a class code on the DTO, only that class counts, and its rate must equal the file
        // rate by compareTo, so 0.522 matches 0.5220. Without a code, the first class whose rate
        // matches is taken and its code written to the ARP aporte. Null is returned when nothing
        // matches. The file rate must not be null.
        LiquidacionCotizanteMngr liqCzteMngr = new LiquidacionCotizanteMngr();
        Collection<RiesgoClaseVO> riesgosVigentes = liqCzteMngr.consultarClasesRiesgo(//
                czte, planillaApte, clasesRiesgoCargadas);
        AporteSubsistemaVO aporteArpNuevo = null;

        RiesgoClaseVO riesgoAlQuePertence = null;//define si existe una clase de riesgo para la tarifa informada
        aporteArpNuevo = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
        for (RiesgoClaseVO riesgo : riesgosVigentes) {
            if (czte.getCodClaseRiesgo() != null) {
                if (czte.getCodClaseRiesgo().equals(riesgo.getCodigo())) {
                    if (tarifaEnArchivo.compareTo(riesgo.getTarifa()) == 0) {//tarifa concuerda con una clase de riesgo
                        riesgoAlQuePertence = riesgo;
                        break;
                    }
                }
            }
            else {
                if (tarifaEnArchivo.compareTo(riesgo.getTarifa()) == 0) {
                    //sin codigo de clase informado se toma la primera clase cuya tarifa concuerda
                    riesgoAlQuePertence = riesgo;
                    aporteArpNuevo.setCodClaseRiesgo(riesgo.getCodigo());
                    break;
                }
            }
        }
        return riesgoAlQuePertence;
    }

    /**
     * Define los datos del aporte de solidaridad a partir de los de pension y retorna su valor.
     * 
     * @param planillaCotizanteDTO
     * @return BigDecimal
     */
    public static BigDecimal definirApFSPSolidaridadOInformarElNoAporte(PlanillaCotizanteDTO planillaCotizanteDTO) {
        // A null value means no solidarity contribution and leaves the subaccount untouched.
        // Otherwise the subaccount takes the pension days, IBC, rate and administrator code. The
        // value is returned either way.
        BigDecimal valorAporteFSPSolidaridad = planillaCotizanteDTO.getValorAporteFSPSolidaridad();
        if (valorAporteFSPSolidaridad != null) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).setNroDiasSubsistema(
                    planillaCotizanteDTO.getNroDiasPension());
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).setIbcSubsistema(
                    planillaCotizanteDTO.getIbcPension());
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).setTarifaSubsistema(
                    planillaCotizanteDTO.getTarifaPension());
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).setCodigoAdministradora(
                    planillaCotizanteDTO.getCodigoAdmPension());
        }
        return valorAporteFSPSolidaridad;
    }

	public DepartamentoVO buscarDepartamento(final String codigoDpto) throws ApplicationException {
		return this.datasourceValidacion.getDepartamentoPorCodigo(codigoDpto);
	}

	public MunicipioVO buscarMunicipioEnDepartamento(String codigoMunicipio)
			throws ApplicationException {

		// Trims the combined code before the lookup, so padding from the record does not cause a
		// miss.
		codigoMunicipio = codigoMunicipio.trim();

		return this.datasourceValidacion
				.getMunicipioPorCodigo(codigoMunicipio);
	}

	/**
	 * Works like the solidarity helper, but for the subsistence subaccount. A null value leaves it
	 * unchanged; otherwise the pension days, IBC, rate and administrator are copied.
	 */
	public static BigDecimal definirApFSPSubsistenciaOInformarElNoAporte(final PlanillaCotizanteDTO planillaCotizanteDTO) {
		final BigDecimal valorAporteFSPSubSistencia = planillaCotizanteDTO.getValorAporteFSPSubsistencia();
		if (valorAporteFSPSubSistencia != null) {
			planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA).setNroDiasSubsistema(planillaCotizanteDTO.getNroDiasPension());
			planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA).setIbcSubsistema(planillaCotizanteDTO.getIbcPension());
			planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA).setTarifaSubsistema(planillaCotizanteDTO.getTarifaPension());
			planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA).setCodigoAdministradora(planillaCotizanteDTO.getCodigoAdmPension());
		}
		return valorAporteFSPSubSistencia;
	}

	/**
	 * Null stays null, so missing amounts are not read as zero. Any other Long becomes an exact
	 * BigDecimal with no decimals; 1500 gives 1500.
	 */
	public static BigDecimal valueOfBigDecimal(final Long numero) {
		if (numero == null) {
			return null;
		}
		return new BigDecimal(numero.longValue());
	}

	/**
	 * Concatenates the department and municipality codes, so 11 and 001 give 11001. No padding is
	 * added, so each part keeps the width it was given.
	 */
	public String generarCodigoMunicipio(final String codDpto, final String codMcpio) {
		final StringBuilder nuevoCodigo = new StringBuilder();
		nuevoCodigo.append(codDpto);
		nuevoCodigo.append(codMcpio);
		return nuevoCodigo.toString();
	}

	/**
	 * Pads cadena with completar on the left or right until it reaches cantidad characters.
	 * Strings of that length or longer come back unchanged, never cut. For example, 42 padded on
	 * the left with 0 to 9 characters gives 000000042.
	 */
	private String completarCeros(final String cadena, final String completar, final int cantidad, final boolean izq) {
		if (cadena.length() >= cantidad)
			return cadena;
		final StringBuilder sb = new StringBuilder(cadena);
		final int cantRelleno = cantidad - cadena.length();
		if (izq) {
			for (int i = 0; i < cantRelleno; i++) {
				sb.insert(0, completar);
			}
		} else {
			for (int i = 0; i < cantRelleno; i++) {
				sb.append(completar);
			}
		}
		return sb.toString();
	}

	/**
	 * These lookups delegate to the enums. An unknown code is handled by the callers, which add
	 * field errors.
	 */
	public TipoCotizanteType buscarTipoCotizanteType(final String codTpCotizante) {
		return TipoCotizanteType.getTipoCotizanteXCod(codTpCotizante);
	}

	public SubTipoCotizanteType buscarSubTipoCotizanteType(final String codSubTpCotizante) {
		return SubTipoCotizanteType.getSubTipoCotizanteXCod(codSubTpCotizante);
	}

	public TipoIdentificacionType buscarTipoIdentificacionType(final String codTpDoc) {
		return TipoIdentificacionType.getTipoIdentificacionXId(codTpDoc);
	}

	/**
	 * Writes a cotizante DTO back into a type-2 record. Output flags are copied first. Aportes
	 * that do not apply to the planilla type are then removed, and basic data, subsystem values
	 * and novelties are written as fields. Because the flags are read before the removal, a
	 * removed subsystem keeps the flag it had.
	 */
	public PlanillaRegT02 convertirPlanillaCotizanteDTOaPlanillaRegT02(final PlanillaCotizanteDTO planillaCotizanteDTO) throws ApplicationException {
		final PlanillaRegT02 planillaRegT02 = new PlanillaRegT02();
		CampoLeido1747 campo = null;
		final Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		long t0 = Calendar.getInstance().getTimeInMillis();
		/*
		 * Indicamos a la plantilla de ARC Cotizante si debe o no incluir el
		 * archivo de salida sin con o sin convertir de cada uno de los
		 * subsistemas en la planilla.
		 */

		// AFP
		final AporteSubsistemaVO aporteSubsistemaVOPENSION = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
		// An absent aporte means its subsystem is not written out, so its flag is false. Every
		// subsystem below follows the same rule.
		if (aporteSubsistemaVOPENSION != null) {
			planillaRegT02.setIncluirArchSalidaAfp(aporteSubsistemaVOPENSION.isIncluirArcSalida());
		} else {
			planillaRegT02.setIncluirArchSalidaAfp(false);
		}

		// EPS
		final AporteSubsistemaVO aporteSubsistemaVOSALUD = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
		if (aporteSubsistemaVOSALUD != null) {
			planillaRegT02.setIncluirArchSalidaEps(aporteSubsistemaVOSALUD.isIncluirArcSalida());
		} else {
			planillaRegT02.setIncluirArchSalidaEps(false);
		}

		// ARP
		final AporteSubsistemaVO aporteSubsistemaVOARP = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
		if (aporteSubsistemaVOARP != null) {
			planillaRegT02.setIncluirArchSalidaArp(aporteSubsistemaVOARP.isIncluirArcSalida());
		} else {
			planillaRegT02.setIncluirArchSalidaArp(false);
		}

		// CCF
		final AporteSubsistemaVO aporteSubsistemaVOCCF = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
		if (aporteSubsistemaVOCCF != null) {
			planillaRegT02.setIncluirArchSalidaCcf(aporteSubsistemaVOCCF.isIncluirArcSalida());
		} else {
			planillaRegT02.setIncluirArchSalidaCcf(false);
		}

		// SENA
		final AporteSubsistemaVO aporteSubsistemaVOSENA = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA);
		if (aporteSubsistemaVOSENA != null) {
			planillaRegT02.setIncluirArchSalidaSena(aporteSubsistemaVOSENA.isIncluirArcSalida());
		} else {
			planillaRegT02.setIncluirArchSalidaSena(false);
		}

		// ICBF
		final AporteSubsistemaVO aporteSubsistemaVOICBF = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF);
		if (aporteSubsistemaVOICBF != null) {
			planillaRegT02.setIncluirArchSalidaIcbf(aporteSubsistemaVOICBF.isIncluirArcSalida());
		} else {
			planillaRegT02.setIncluirArchSalidaIcbf(false);
		}

		// MINEDUCACION
		final AporteSubsistemaVO aporteSubsistemaVOMINEDU = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU);
		if (aporteSubsistemaVOMINEDU != null) {
			planillaRegT02.setIncluirArchSalidaMen(aporteSubsistemaVOMINEDU.isIncluirArcSalida());
		} else {
			planillaRegT02.setIncluirArchSalidaMen(false);
		}

		// ESAP
		final AporteSubsistemaVO aporteSubsistemaVOESAP = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP);
		if (aporteSubsistemaVOESAP != null) {
			planillaRegT02.setIncluirArchSalidaEsap(aporteSubsistemaVOESAP.isIncluirArcSalida());
		} else {
			planillaRegT02.setIncluirArchSalidaEsap(false);
		}

		long t1 = Calendar.getInstance().getTimeInMillis();

		/* Borrado previo de aportes que no aplican por cada planilla */
		this.eliminarAportesNoAplicanPrevioConversion(planillaAportanteDTO, planillaCotizanteDTO);

		t0 = Calendar.getInstance().getTimeInMillis();
		// Writing follows the removal, so a removed subsystem is written with blank defaults: the
		// code in spaces, amounts in zeros, and the rate as 0.0 padded. The campo argument is only
		// a scratch variable; each writer creates its own field objects.
		this.escribirDatosSinConversion(planillaCotizanteDTO, planillaRegT02, campo);
		t1 = Calendar.getInstance().getTimeInMillis();

		t0 = Calendar.getInstance().getTimeInMillis();
		t1 = Calendar.getInstance().getTimeInMillis();

		t0 = Calendar.getInstance().getTimeInMillis();
		// Novelty markers and dates are written last, each into its own positions.
		this.escribirDatosNovedades(planillaCotizanteDTO, planillaRegT02, campo);
		t1 = Calendar.getInstance().getTimeInMillis();

		if (excepciones.size() > 0) {
			throw new ApplicationException(excepciones);
		}

		return planillaRegT02;

	}

    /**
     * Decides by planilla type which aportes to drop. Type N drops none. Type J drops those not
     * flagged as paid in a J planilla, and type F those not flagged for F. Any other type, or an
     * id the enum does not know, drops every unpaid aporte except the solidarity and subsistence
     * subaccounts, which always stay.
     */
    public void eliminarAportesNoAplicanPrevioConversion(final PlanillaAportanteDTO planillaAportanteDTO, final PlanillaCotizanteDTO planillaCotizanteDTO) throws ApplicationException {
        final TipoPlanillaType tpPlanilla = TipoPlanillaType.getTipoPlanillaXID(planillaAportanteDTO.getIdSoiTpPlanilla());
        if (tpPlanilla != TipoPlanillaType.N_CORRECCIONES) {
            for (final AporteSubsistemaVO aporte : planillaCotizanteDTO.getAportes()) {
                // si la planilla es de tipo correccion de datos no se aplica validacion para solidaridad
                if (tpPlanilla == TipoPlanillaType.J_SENTENCIA_JUDICIAL) {
                    if (!aporte.isSubsistemaAportadoPnllaJ()) {
                        planillaCotizanteDTO.getAportesSubsistemas().remove(aporte.getTipoSubSistemasType());
                    }
                } else if (tpPlanilla == TipoPlanillaType.F_AJUSTE_SALUD_EMPLEADOS) {
                    if (!aporte.isSubsistemaAportadoPnllaF()) {
                        planillaCotizanteDTO.getAportesSubsistemas().remove(aporte.getTipoSubSistemasType());
                    }
                } else if (!aporte.getTipoSubSistemasType().equals(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) && !aporte.getTipoSubSistemasType().equals(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) && !aporte.isSubsistemaAportado()) {
                    planillaCotizanteDTO.getAportesSubsistemas().remove(aporte.getTipoSubSistemasType());
                }
            }
        }

    }

	private void escribirDatosSinConversion(final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaRegT02 planillaRegT02, final CampoLeido1747 campo) {
		this.escribirDatosBasicosSinConversion(planillaCotizanteDTO, planillaRegT02, campo);
		// SLN and COM cotizantes get salary field 40 replaced by the IBC of that novelty,
		// zero-padded to nine digits; for example, 850000 becomes 000850000. SLN is checked first.
		// The novelty must exist on the DTO whenever its flag is set.
		if (planillaCotizanteDTO.isEsCotizanteSln()) {
			final BigDecimal ibcNovedadSln = planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada).getIbcNovedad();
			planillaRegT02.getSalarioBasico40().setValorCrudo(llenarValoresIzquierda((ibcNovedadSln.toString()), 9, '0'));
		} else {
			if (planillaCotizanteDTO.isEsCotizanteCom()) {
				final BigDecimal ibcNovedadCom = planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.COMComision).getIbcNovedad();
				planillaRegT02.getSalarioBasico40().setValorCrudo(llenarValoresIzquierda((ibcNovedadCom.toString()), 9, '0'));
			}
		}

		this.escribirDatosSinConversionPension(planillaCotizanteDTO, planillaRegT02, campo);
		this.escribirDatosSinConversionSalud(planillaCotizanteDTO, planillaRegT02, campo);
		this.escribirDatosSinConversionArp(planillaCotizanteDTO, planillaRegT02, campo);
		// Order matters, because ICBF, SENA, MEN and ESAP write some CCF positions again and the
		// last writer wins. Days field 39 ends with the last present aporte that has days. IBC
		// field 45 ends with ESAP's IBC, else MEN's, else CCF's. Field 95 ends with SENA's IBC,
		// else ICBF's, else the zeros CCF writes.
		this.escribirDatosSinConversionCcf(planillaCotizanteDTO, planillaRegT02, campo);
		this.escribirDatosSinConversionIcbf(planillaCotizanteDTO, planillaRegT02, campo);
		this.escribirDatosSinConversionSena(planillaCotizanteDTO, planillaRegT02, campo);
		this.escribirDatosSinConversionMen(planillaCotizanteDTO, planillaRegT02, campo);
		this.escribirDatosSinConversionEsap(planillaCotizanteDTO, planillaRegT02, campo);

	}

	private void escribirDatosBasicosSinConversion(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02, CampoLeido1747 campo) {
		// Each field is a new object. Identification, names and document type are written as
		// stored, without padding; later fields pad to their widths.
		campo = new CampoLeido1747();
		campo.setTipoDato(TipoDatoType.A);
		campo.setPosIni(8);
		campo.setPosFin(9);
		campo.setNombreCampo("Tipo documento del cotizante");
		campo.setValorCrudo(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoIdentificacion());
		planillaRegT02.setTpDocumentoCotizante3(campo);

		// Principal cotizante fields 74 and 75 are written only when both code and id are set,
		// left-padded with spaces to 2 and 16 characters. Otherwise both fields hold only spaces.
		if ((planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoIdentificacionPrinc() != null) && (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoIdentificacionPrinc() != null)) {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(488);
			campo.setPosFin(489);
			campo.setNombreCampo("Tipo de identificacion Cotizante Principal");
			campo.setValorCrudo(llenarValoresIzquierda(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoIdentificacionPrinc(), 2, ' '));
			planillaRegT02.setTipoIdCotizantePrincipal74(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(490);
			campo.setPosFin(505);
			campo.setNombreCampo("Numero de identificacion Cotizante Principal");
			campo.setValorCrudo(llenarValoresIzquierda(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getNroIdentificacionPrinc(), 16, ' '));
			planillaRegT02.setNumeroIdCotizantePrincipal75(campo);
		} else {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(488);
			campo.setPosFin(489);
			campo.setNombreCampo("Tipo de identificacion Cotizante Principal");
			campo.setValorCrudo(llenarValoresIzquierda("", 2, ' '));
			planillaRegT02.setTipoIdCotizantePrincipal74(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(490);
			campo.setPosFin(505);
			campo.setNombreCampo("Numero de identificacion Cotizante Principal");
			campo.setValorCrudo(llenarValoresIzquierda("", 16, ' '));
			planillaRegT02.setNumeroIdCotizantePrincipal75(campo);
		}

		campo = new CampoLeido1747();
		campo.setTipoDato(TipoDatoType.A);
		campo.setPosIni(10);
		campo.setPosFin(25);
		campo.setNombreCampo("N\u00c3\u00bamero de identificaci\u00c3\u00b3n del cotizante");
		campo.setValorCrudo(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getNroIdentificacion());
		planillaRegT02.setNumeroIdentificacionCotizante4(campo);

		campo = new CampoLeido1747();
		campo.setTipoDato(TipoDatoType.A);
		campo.setPosIni(87);
		campo.setPosFin(106);
		campo.setNombreCampo("Primer nombre");
		campo.setValorCrudo(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getPrimerNombre());
		planillaRegT02.setPrimerNombre13(campo);

		campo = new CampoLeido1747();
		campo.setTipoDato(TipoDatoType.A);
		campo.setPosIni(107);
		campo.setPosFin(136);
		campo.setNombreCampo("Segundo nombre");
		campo.setValorCrudo(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getSegundoNombre());
		planillaRegT02.setSegundoNombre14(campo);

		campo = new CampoLeido1747();
		campo.setTipoDato(TipoDatoType.A);
		campo.setPosIni(37);
		campo.setPosFin(56);
		campo.setNombreCampo("Primer apellido");
		campo.setValorCrudo(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getPrimerApellido());
		planillaRegT02.setPrimerApellido11(campo);

		campo = new CampoLeido1747();
		campo.setTipoDato(TipoDatoType.A);
		campo.setPosIni(57);
		campo.setPosFin(86);
		campo.setNombreCampo("Segundo apellido");
		campo.setValorCrudo(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getSegundoApellido());
		planillaRegT02.setSegundoApellido12(campo);

		campo = new CampoLeido1747();
		campo.setTipoDato(TipoDatoType.N);
		campo.setPosIni(26);
		campo.setPosFin(27);
		campo.setNombreCampo("Tipo cotizante");
		// The type code is zero-padded to two digits, so 1 becomes 01. A missing subtype is
		// written as 00.
		campo.setValorCrudo(llenarValoresIzquierda(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante(), 2,
				'0'));
		planillaRegT02.setTpCotizante5(campo);

		if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodSubtipoCotizante() != null) {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(28);
			campo.setPosFin(29);
			campo.setNombreCampo("Subtipo de cotizante");
			campo.setValorCrudo(llenarValoresIzquierda(
					planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodSubtipoCotizante(), 2, '0'));
			planillaRegT02.setSubTpCotizante6(campo);
		} else {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(28);
			campo.setPosFin(29);
			campo.setNombreCampo("Subtipo de cotizante");
			campo.setValorCrudo(llenarValoresIzquierda("", 2, '0'));
			planillaRegT02.setSubTpCotizante6(campo);
		}

		// Field 7 holds X only for the foreign-not-obliged code, and field 8 only for Colombian
		// abroad, so at most one of them is marked.
		if ((planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodSCExtranjeria() != null)
				&& planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodSCExtranjeria()
				.equals(ExtranjeriaCotizanteType.EXTRANJERO_NO_OBLIGADO_COTIZAR_PENSIONES
						.getCodExtranjeriaCotizante())) {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(30);
			campo.setPosFin(30);
			campo.setNombreCampo("Extranjero no obligado a cotizar a pensiones");
			campo.setValorCrudo("X");
			planillaRegT02.setExtNoOblCotPension7(campo);
		} else {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(30);
			campo.setPosFin(30);
			campo.setNombreCampo("Extranjero no obligado a cotizar a pensiones");
			campo.setValorCrudo("");
			planillaRegT02.setExtNoOblCotPension7(campo);
		}

		// Dates are parsed with yyyy-MM-dd. If the stored text does not parse, the error is logged
		// and the field keeps only its raw text, with no date value.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

		if ((planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodSCExtranjeria() != null)
				&& planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodSCExtranjeria()
				.equals(ExtranjeriaCotizanteType.COLOMBIANO_RESIDENTE_EXTERIOR.getCodExtranjeriaCotizante())) {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(31);
			campo.setPosFin(31);
			campo.setNombreCampo("Colombiano residente en el exterior");
			campo.setValorCrudo("X");
			planillaRegT02.setColResExt8(campo);
		} else {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(31);
			campo.setPosFin(31);
			campo.setNombreCampo("Colombiano residente en el exterior");
			campo.setValorCrudo("");
			planillaRegT02.setColResExt8(campo);
		}

		if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getFechaColResidenteExterior() != null) {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.F);
			campo.setPosIni(677);
			campo.setPosFin(686);
			campo.setNombreCampo("Fecha de Radicaci\u00c3\u00b3n en el Exterior");
			campo.setValorCrudo(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getFechaColResidenteExterior());

			Calendar valorFecha = Calendar.getInstance();

			try {
				valorFecha.setTime(formatter.parse(planillaCotizanteDTO.getDatosBasicosCotizanteVO()
						.getFechaColResidenteExterior()));
				campo.setValorFecha(valorFecha);
			} catch (ParseException e) {
				logger.error("Error convirtiendo fecha:"
						+ planillaCotizanteDTO.getDatosBasicosCotizanteVO().getFechaColResidenteExterior());
			}

			planillaRegT02.setFechaRadicacionExt97(campo);
		} else {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.F);
			campo.setPosIni(677);
			campo.setPosFin(686);
			campo.setNombreCampo("Fecha de Radicaci\u00c3\u00b3n en el Exterior");
			campo.setValorCrudo("");
			planillaRegT02.setFechaRadicacionExt97(campo);
		}

		campo = new CampoLeido1747();
		campo.setTipoDato(TipoDatoType.N);
		campo.setPosIni(32);
		campo.setPosFin(33);
		campo.setNombreCampo("C\u00c3\u00b3digo del Departamento de la ubicaci\u00c3\u00b3n laboral");
		// A missing department is written as 00, and a missing municipality as 000.
		campo.setValorCrudo(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodDepartamento() != null ? planillaCotizanteDTO
				.getDatosBasicosCotizanteVO().getCodDepartamento()
				: "00");
		planillaRegT02.setCodDepUbicacionLaboral9(campo);

		campo = new CampoLeido1747();
		campo.setTipoDato(TipoDatoType.N);
		campo.setPosIni(34);
		campo.setPosFin(36);
		campo.setNombreCampo("C\u00c3\u00b3digo del Municipio de ubicaci\u00c3\u00b3n laboral");
		// The municipality code held after conversion joins department and municipality, so
		// substring(2, 5) keeps the last three digits; 11001 gives 001. A code shorter than five
		// characters fails here.
		campo.setValorCrudo(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodMunicipio() != null ? planillaCotizanteDTO
				.getDatosBasicosCotizanteVO().getCodMunicipio().substring(2, 5)
				: "000");
		planillaRegT02.setCodMunUbicacionLaboral10(campo);

		campo = new CampoLeido1747();
		campo.setTipoDato(TipoDatoType.N);
		campo.setPosIni(192);
		campo.setPosFin(200);
		campo.setNombreCampo("Salario b\u00c3\u00a1sico (sin centavos)");
		// A missing salary is written as nine zeros.
		campo.setValorCrudo(llenarValoresIzquierda(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getSalario() != null ? planillaCotizanteDTO
				.getDatosBasicosCotizanteVO().getSalario().toString()
				: "", 9, '0'));
		planillaRegT02.setSalarioBasico40(campo);

		if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().isSalarioIntegral()) {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(201);
			campo.setPosFin(201);
			campo.setNombreCampo("Salario integral");
			campo.setValorCrudo("X");
			planillaRegT02.setSalarioIntegral41(campo);
		} else {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(201);
			campo.setPosFin(201);
			campo.setNombreCampo("Salario integral");
			campo.setValorCrudo("");
			planillaRegT02.setSalarioIntegral41(campo);
		}

		campo = new CampoLeido1747();
		campo.setTipoDato(TipoDatoType.A);
		campo.setPosIni(506);
		campo.setPosFin(506);
		campo.setNombreCampo("Cotizante exonerado de pago de aporte de parafiscales y salud - Ley 1607 de 2012");
		// The exoneration flag is written as S or N, never left blank.
		campo.setValorCrudo((planillaCotizanteDTO.isCotizanteLey1607()) ? "S" : "N");
		planillaRegT02.setCotizanteExoneradoLey160776(campo);
	}

	private void escribirDatosSinConversionPension(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02, CampoLeido1747 campo) {
		AporteSubsistemaVO aporteSubsistemaVOPENSION = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
		
		// With a pension aporte, the administrator is written as stored, days are zero-padded to
		// 2, and IBC and contribution to 9. The rate is right-padded with zeros to 7, which keeps
		// its value; 0.16 becomes 0.16000. The rate must be set, since toString is called on it.
		if (aporteSubsistemaVOPENSION != null) {
			campo = new CampoLeido1747();

			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(154);
			campo.setPosFin(159);
			campo.setNombreCampo("C\u00c3\u00b3digo Administradora de Pensiones Obligatorio");
			campo.setValorCrudo(aporteSubsistemaVOPENSION.getCodigoAdministradora());
			planillaRegT02.setCodAdmPension31(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(184);
			campo.setPosFin(185);
			campo.setNombreCampo("N\u00c3\u00bamero de dias cotizados a Pensi\u00c3\u00b3n");
			// getNroDiasSubsistema is converted without a null check, so the pension aporte must
			// carry days.
			campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOPENSION.getNroDiasSubsistema().toString(), 2, '0'));
			planillaRegT02.setNumDiasCotizadosPension36(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(202);
			campo.setPosFin(210);
			campo.setNombreCampo("IBC Pensi\u00c3\u00b3n");
			campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOPENSION.getIbcSubsistemaStringPlano(), 9, '0'));
			planillaRegT02.setIBCPension42(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.D);
			campo.setPosIni(238);
			campo.setPosFin(244);
			campo.setNombreCampo("Tarifa de aportes Pensiones");
			campo.setValorCrudo(llenarValoresDerecha(aporteSubsistemaVOPENSION.getTarifaSubsistema().toString(), 7, '0'));
			planillaRegT02.setTarifaAportesPension46(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(245);
			campo.setPosFin(253);
			campo.setNombreCampo("Cotizaci\u00c3\u00b3n obligatoria a pensi\u00c3\u00b3n");
			campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOPENSION.getValorAporteStringPlano().toString(), 9, '0'));
			planillaRegT02.setCotizacionObligatoria47(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(272);
			campo.setPosFin(280);
			campo.setNombreCampo("Total cotizaci\u00c3\u00b3n");
			// Total contribution field 50 is written with the pension contribution alone, not with
			// a sum over subsystems.
			campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOPENSION.getValorAporteStringPlano().toString(), 9, '0'));
			planillaRegT02.setTotalCotizacion50(campo);
			
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(514);
			campo.setPosFin(514);
			campo.setNombreCampo("Indicador Tarifa Especial Pensiones");
			// The special-rate indicator is one character, a space when unset.
			campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOPENSION.getIndicadorTarifaEspecialPen()!=null?aporteSubsistemaVOPENSION.getIndicadorTarifaEspecialPen():"", 1, ' '));
			planillaRegT02.setIndicadorTarifaEspecialPen79(campo);
		} else {
			// Without a pension aporte, every field gets its blank form: zeros for numbers, and
			// 0.0 padded to 0.00000 for the rate.
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(154);
			campo.setPosFin(159);
			campo.setNombreCampo("C\u00c3\u00b3digo Administradora de Pensiones Obligatorio");
			// The administrator code is blank-filled over six positions (154–159) when there is no
			// pension contribution.
			campo.setValorCrudo(llenarValoresDerecha("", 6, ' '));
			planillaRegT02.setCodAdmPension31(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(184);
			campo.setPosFin(185);
			campo.setNombreCampo("N\u00c3\u00bamero de dias cotizados a Pensi\u00c3\u00b3n");
			campo.setValorCrudo(llenarValoresIzquierda("", 2, '0'));
			planillaRegT02.setNumDiasCotizadosPension36(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(202);
			campo.setPosFin(210);
			campo.setNombreCampo("IBC Pensi\u00c3\u00b3n");
			campo.setValorCrudo(llenarValoresIzquierda("", 9, '0'));
			planillaRegT02.setIBCPension42(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.D);
			campo.setPosIni(238);
			campo.setPosFin(244);
			campo.setNombreCampo("Tarifa de aportes Pensiones");
			campo.setValorCrudo(llenarValoresDerecha("0.0", 7, '0'));
			planillaRegT02.setTarifaAportesPension46(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(245);
			campo.setPosFin(253);
			campo.setNombreCampo("Cotizaci\u00c3\u00b3n obligatoria a pensi\u00c3\u00b3n");
			campo.setValorCrudo(llenarValoresIzquierda("".toString(), 9, '0'));
			planillaRegT02.setCotizacionObligatoria47(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(272);
			campo.setPosFin(280);
			campo.setNombreCampo("Total cotizaci\u00c3\u00b3n");
			campo.setValorCrudo(llenarValoresIzquierda("", 9, '0'));
			planillaRegT02.setTotalCotizacion50(campo);
			
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(514);
			campo.setPosFin(514);
			campo.setNombreCampo("Indicador Tarifa Especial Pensiones");
			campo.setValorCrudo(llenarValoresIzquierda("", 1, ' '));
			planillaRegT02.setIndicadorTarifaEspecialPen79(campo);
		}

		AporteSubsistemaVO aporteSubsistemaVOSOLIDARIDAD = planillaCotizanteDTO
				.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
		
		// The solidarity and subsistence values go to fields 51 and 52, zero-padded to nine
		// digits, or as nine zeros when the subaccount was removed.
		if (aporteSubsistemaVOSOLIDARIDAD != null) {

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(281);
			campo.setPosFin(289);
			campo.setNombreCampo("Aportes a Fondo de solidaridad pensional - Subcuenta de Solidaridad");
			campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOSOLIDARIDAD.getValorAporteStringPlano().toString(), 9, '0'));
			planillaRegT02.setApFondoSolidaridadPensionalSubSolidaridad51(campo);

		} else {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(281);
			campo.setPosFin(289);
			campo.setNombreCampo("Aportes a Fondo de solidaridad pensional - Subcuenta de Solidaridad");
			campo.setValorCrudo(llenarValoresIzquierda("", 9, '0'));
			planillaRegT02.setApFondoSolidaridadPensionalSubSolidaridad51(campo);
		}

		AporteSubsistemaVO aporteSubsistemaVOSUBSISTENCIA = planillaCotizanteDTO
				.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
		
		if (aporteSubsistemaVOSUBSISTENCIA != null) {

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(290);
			campo.setPosFin(298);
			campo.setNombreCampo("Aportes a Fondo de solidaridad pensional - subcuenta de Subsistencia");
			campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOSUBSISTENCIA.getValorAporteStringPlano().toString(), 9, '0'));
			planillaRegT02.setApFondoSolidaridadPensionalSubSubsistencia52(campo);

		} else {

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(290);
			campo.setPosFin(298);
			campo.setNombreCampo("Aportes a Fondo de solidaridad pensional - subcuenta de Subsistencia");
			campo.setValorCrudo(llenarValoresIzquierda("", 9, '0'));
			planillaRegT02.setApFondoSolidaridadPensionalSubSubsistencia52(campo);
		}
	}

    /**
     * Escribe los datos de Salud en el campo.
     * @param campo Campo a llenar con datos de Salud.
     * @param planillaCotizanteDTO DTO con informacion del cotizante sacada de la planilla.
     * @param planillaRegT02 Registro donde se encuentra el campo.
     */
    private void escribirDatosSinConversionSalud(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02, CampoLeido1747 campo) {
        AporteSubsistemaVO aporteSubsistemaVOSALUD = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
        // Health fields: the administrator as stored, UPC zero-padded or nine zeros, days only
        // when set, and IBC and contribution zero-padded to nine. Padding the rate on the right to
        // seven keeps its decimal value.
        if(aporteSubsistemaVOSALUD != null) {
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.A);
            campo.setPosIni(166);
            campo.setPosFin(171);
            campo.setNombreCampo("C\u00c3\u00b3digo EPS o EOC a la cual  pertenece el afiliado");
            campo.setValorCrudo(aporteSubsistemaVOSALUD.getCodigoAdministradora());
            planillaRegT02.setCodEPS33(campo);
            
            if(aporteSubsistemaVOSALUD.getValorUPC() != null) {
                campo = new CampoLeido1747();
                campo.setTipoDato(TipoDatoType.N);
                campo.setPosIni(324);
                campo.setPosFin(332);
                campo.setNombreCampo("Valor de la UPC adicional");
                campo.setValorCrudo(this.llenarValoresIzquierda(aporteSubsistemaVOSALUD.getValorUPC().toString(), 9, '0'));
                planillaRegT02.setUPCSalud56(campo);
            }
            else {
                campo = new CampoLeido1747();
                campo.setTipoDato(TipoDatoType.N);
                campo.setPosIni(324);
                campo.setPosFin(332);
                campo.setNombreCampo("Valor de la UPC adicional");
                campo.setValorCrudo(this.llenarValoresIzquierda("", 9, '0'));
                planillaRegT02.setUPCSalud56(campo);
            }
            
            // Days are written only when known; otherwise field 37 stays unset on the new record.
            // Type 40 cotizantes always get 00 here, even when the aporte holds days, and the type
            // id must be set for this comparison.
            if(aporteSubsistemaVOSALUD.getNroDiasSubsistema() != null) {
                campo = new CampoLeido1747();
                campo.setTipoDato(TipoDatoType.N);
                campo.setPosIni(186);
                campo.setPosFin(187);
                campo.setNombreCampo("N\u00ef\u00bf\u00bdmero de dias cotizados a Salud");
                
                if(planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante())) {
                    campo.setValorCrudo(this.llenarValoresIzquierda("", 2, '0'));
                }
                else {
                    campo.setValorCrudo(this.llenarValoresIzquierda(aporteSubsistemaVOSALUD.getNroDiasSubsistema().toString(), 2, '0'));
                }
                planillaRegT02.setNumDiasCotizadosEPS37(campo);
            }
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(211);
            campo.setPosFin(219);
            campo.setNombreCampo("IBC Salud");
            campo.setValorCrudo(this.llenarValoresIzquierda(aporteSubsistemaVOSALUD.getIbcSubsistemaStringPlano().toString(), 9, '0'));
            planillaRegT02.setIBCSalud43(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(308);
            campo.setPosFin(314);
            campo.setNombreCampo("Tarifa de aportes Salud");
            campo.setValorCrudo(this.llenarValoresDerecha(aporteSubsistemaVOSALUD.getTarifaSubsistema().toString(), 7, '0'));
            planillaRegT02.setTarifaSalud54(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(315);
            campo.setPosFin(323);
            campo.setNombreCampo("Cotizaci\u00ef\u00bf\u00bdn obligatoria Salud");
            campo.setValorCrudo(this.llenarValoresIzquierda(aporteSubsistemaVOSALUD.getValorAporteStringPlano().toString(), 9, '0'));
            planillaRegT02.setCotizacionOblSalud55(campo);
        }
        else {
            // Without a health aporte, the administrator is six spaces and the days are written as
            // 00.
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.A);
            campo.setPosIni(166);
            campo.setPosFin(171);
            campo.setNombreCampo("C\u00ef\u00bf\u00bddigo EPS o EOC a la cual  pertenece el afiliado");
            campo.setValorCrudo(this.llenarValoresDerecha("", 6, ' '));
            planillaRegT02.setCodEPS33(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(324);
            campo.setPosFin(332);
            campo.setNombreCampo("Valor de la UPC adicional");
            campo.setValorCrudo(this.llenarValoresIzquierda("", 9, '0'));
            planillaRegT02.setUPCSalud56(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(186);
            campo.setPosFin(187);
            campo.setNombreCampo("N\u00ef\u00bf\u00bdmero de dias cotizados a Salud");
            campo.setValorCrudo("00");
            planillaRegT02.setNumDiasCotizadosEPS37(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(211);
            campo.setPosFin(219);
            campo.setNombreCampo("IBC Salud");
            campo.setValorCrudo(this.llenarValoresIzquierda("", 9, '0'));
            planillaRegT02.setIBCSalud43(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(308);
            campo.setPosFin(314);
            campo.setNombreCampo("Tarifa de aportes Salud");
            campo.setValorCrudo(this.llenarValoresDerecha("0.0", 7, '0'));
            planillaRegT02.setTarifaSalud54(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(315);
            campo.setPosFin(323);
            campo.setNombreCampo("Cotizaci\u00ef\u00bf\u00bdn obligatoria Salud");
            campo.setValorCrudo(this.llenarValoresIzquierda("", 9, '0'));
            planillaRegT02.setCotizacionOblSalud55(campo);
        }
    }

    /**
     * Escribe los datos de Riesgos Profesionales en el campo.
     * @param campo Campo a llenar con datos de Riesgos Profesionales.
     * @param planillaCotizanteDTO DTO con informacion del cotizante sacada de la planilla.
     * @param planillaRegT02 Registro donde se encuentra el campo.
     */
    private void escribirDatosSinConversionArp(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02, CampoLeido1747 campo) {
        AporteSubsistemaVO aporteSubsistemaVOARP = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
        if(aporteSubsistemaVOARP != null) {
            // A work center of 0, or none, is written as nine zeros. Any other value is
            // zero-padded, so 12 gives 000000012.
            if(aporteSubsistemaVOARP.getCentroTrabajo() != null && aporteSubsistemaVOARP.getCentroTrabajo().compareTo("0") != 0) {
                campo = new CampoLeido1747();
                campo.setTipoDato(TipoDatoType.N);
                campo.setPosIni(390);
                campo.setPosFin(398);
                campo.setNombreCampo("Centro de trabajo c\u00ef\u00bf\u00bddigo CT");
                campo.setValorCrudo(this.llenarValoresIzquierda(aporteSubsistemaVOARP.getCentroTrabajo(), 9, '0'));
                planillaRegT02.setCT62(campo);
            }
            else {
                campo = new CampoLeido1747();
                campo.setTipoDato(TipoDatoType.N);
                campo.setPosIni(390);
                campo.setPosFin(398);
                campo.setNombreCampo("Centro de trabajo c\u00ef\u00bf\u00bddigo CT");
                campo.setValorCrudo(this.llenarValoresIzquierda("", 9, '0'));
                planillaRegT02.setCT62(campo);
            }
            
            if(aporteSubsistemaVOARP.getNroDiasSubsistema() != null) {
                campo = new CampoLeido1747();
                campo.setTipoDato(TipoDatoType.N);
                campo.setPosIni(188);
                campo.setPosFin(189);
                campo.setNombreCampo("N\u00ef\u00bf\u00bdmero de dias cotizados a Riesgos Profesionales");
                campo.setValorCrudo(this.llenarValoresIzquierda(aporteSubsistemaVOARP.getNroDiasSubsistema().toString(), 2, '0'));
                planillaRegT02.setNumDiasARP38(campo);
            }
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(220);
            campo.setPosFin(228);
            campo.setNombreCampo("IBC Riesgos Profesionales");
            campo.setValorCrudo(this.llenarValoresIzquierda(aporteSubsistemaVOARP.getIbcSubsistemaStringPlano(), 9, '0'));
            planillaRegT02.setIBCRiesgosProfesionales44(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(381);
            campo.setPosFin(389);
            campo.setNombreCampo("Tarifa de Aportes a Riesgos Profesionales");
            // The ARP rate is right-padded to nine characters, unlike the seven used for the other
            // rates, to match its positions 381 to 389.
            campo.setValorCrudo(this.llenarValoresDerecha(aporteSubsistemaVOARP.getTarifaSubsistema().toString(), 9, '0'));
            planillaRegT02.setTarifaARP61(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(399);
            campo.setPosFin(407);
            campo.setNombreCampo("Cotizaci\u00ef\u00bf\u00bdn Obligatoria");
            campo.setValorCrudo(this.llenarValoresIzquierda(aporteSubsistemaVOARP.getValorAporteStringPlano(), 9, '0'));
            planillaRegT02.setCotOblARP63(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.A);
            campo.setPosIni(507);
            campo.setPosFin(512);
            campo.setNombreCampo("Codigo Administradora Riesgos Laborales");
            // The administrator code is right-padded with spaces to six characters.
            campo.setValorCrudo(this.llenarValoresDerecha(aporteSubsistemaVOARP.getCodigoAdministradora(), 6, ' '));
            planillaRegT02.setCodAdminRiesgosLab77(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.A);
            campo.setPosIni(513);
            campo.setPosFin(513);
            campo.setNombreCampo("Clase Riesgos Laborales");
            String claseRiesgo = "";
            // The risk class is a single character. A class code starting with 0 is written as a
            // space, as is a missing one.
            if(aporteSubsistemaVOARP.getCodClaseRiesgo() != null) {
                claseRiesgo = aporteSubsistemaVOARP.getCodClaseRiesgo();
                if(claseRiesgo.startsWith("0")) {
                    claseRiesgo = this.llenarValoresDerecha("", 1, ' ');
                }
            }
            else {
                claseRiesgo = this.llenarValoresDerecha("", 1, ' ');
            }
            campo.setValorCrudo(claseRiesgo);
            planillaRegT02.setClaseRiesgosLab78(campo);
        }
        else {
            // Without an ARP aporte every field is blank: zeros for numbers, 0.0 padded to nine
            // for the rate, and spaces for administrator and class.
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(390);
            campo.setPosFin(398);
            campo.setNombreCampo("Centro de trabajo c\u00ef\u00bf\u00bddigo CT");
            campo.setValorCrudo(this.llenarValoresIzquierda("", 9, '0'));
            planillaRegT02.setCT62(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(188);
            campo.setPosFin(189);
            campo.setNombreCampo("N\u00ef\u00bf\u00bdmero de dias cotizados a Riesgos Profesionales");
            // Padding an empty string on the right with zeros gives 00, the same result as padding
            // on the left.
            campo.setValorCrudo(this.llenarValoresDerecha("", 2, '0'));
            planillaRegT02.setNumDiasARP38(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(220);
            campo.setPosFin(228);
            campo.setNombreCampo("IBC Riesgos Profesionales");
            campo.setValorCrudo(this.llenarValoresIzquierda("", 9, '0'));            
            planillaRegT02.setIBCRiesgosProfesionales44(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(381);
            campo.setPosFin(389);
            campo.setNombreCampo("Tarifa de Aportes a Riesgos Profesionales");
            campo.setValorCrudo(this.llenarValoresDerecha("0.0", 9, '0'));
            planillaRegT02.setTarifaARP61(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(399);
            campo.setPosFin(407);
            campo.setNombreCampo("Cotizaci\u00ef\u00bf\u00bdn Obligatoria");
            campo.setValorCrudo(this.llenarValoresIzquierda("", 9, '0'));
            planillaRegT02.setCotOblARP63(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.A);
            campo.setPosIni(507);
            campo.setPosFin(512);
            campo.setNombreCampo("Codigo Administradora Riesgos Laborales");
            campo.setValorCrudo(this.llenarValoresDerecha("", 6, ' '));
            planillaRegT02.setCodAdminRiesgosLab77(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.A);
            campo.setPosIni(513);
            campo.setPosFin(513);
            campo.setNombreCampo("Clase Riesgos Laborales");
            campo.setValorCrudo(this.llenarValoresDerecha("", 1, ' '));
            planillaRegT02.setClaseRiesgosLab78(campo);
        }
    }

    /**
     * Escribe los datos del CCF en el campo.
     * @param campo Campo a llenar con datos de CCF.
     * @param planillaCotizanteDTO DTO con informacion del cotizante sacada de la planilla.
     * @param planillaRegT02 Registro donde se encuentra el campo.
     */
    private void escribirDatosSinConversionCcf(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02, CampoLeido1747 campo) {
        AporteSubsistemaVO aporteSubsistemaVOCCF = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
        // CCF fields follow the health pattern. Days are written only when set, and the parafiscal
        // writers may overwrite them afterwards.
        if(aporteSubsistemaVOCCF != null) {
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.A);
            campo.setPosIni(178);
            campo.setPosFin(183);
            campo.setNombreCampo("C\u00ef\u00bf\u00bddigo CCF a la que pertenece el afiliado");
            campo.setValorCrudo(aporteSubsistemaVOCCF.getCodigoAdministradora());
            planillaRegT02.setCodCCF35(campo);
            
            if(aporteSubsistemaVOCCF.getNroDiasSubsistema() != null) {
                campo = new CampoLeido1747();
                campo.setTipoDato(TipoDatoType.N);
                campo.setPosIni(190);
                campo.setPosFin(191);
                campo.setNombreCampo("N\u00ef\u00bf\u00bdmero de dias cotizados a Cajas de Compensaci\u00ef\u00bf\u00bdn");
                campo.setValorCrudo(this.llenarValoresIzquierda(aporteSubsistemaVOCCF.getNroDiasSubsistema().toString(), 2, '0'));
                planillaRegT02.setNumDiasCCF39(campo);
            }
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(229);
            campo.setPosFin(237);
            campo.setNombreCampo("IBC CCF");
            campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOCCF.getIbcSubsistemaStringPlano(), 9, '0'));
            planillaRegT02.setIBCCCF45(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(408);
            campo.setPosFin(414);
            campo.setNombreCampo("Tarifa de Aportes CCF");
            campo.setValorCrudo(this.llenarValoresDerecha(aporteSubsistemaVOCCF.getTarifaSubsistema().toString(), 7, '0'));
            planillaRegT02.setTarifaCCF64(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(415);
            campo.setPosFin(423);
            campo.setNombreCampo("Valor Aporte CCF");
            campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOCCF.getValorAporteStringPlano().toString(), 9, '0'));
            planillaRegT02.setValorApCCF65(campo);
        }
        else {
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.A);
            campo.setPosIni(178);
            campo.setPosFin(183);
            campo.setNombreCampo("C\u00ef\u00bf\u00bddigo CCF a la que pertenece el afiliado");
            campo.setValorCrudo(this.llenarValoresDerecha("", 6, ' '));
            planillaRegT02.setCodCCF35(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(229);
            campo.setPosFin(237);
            campo.setNombreCampo("IBC CCF");
            campo.setValorCrudo(this.llenarValoresIzquierda("", 9, '0'));
            planillaRegT02.setIBCCCF45(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(190);
            campo.setPosFin(191);
            campo.setNombreCampo("N\u00ef\u00bf\u00bdmero de dias cotizados a Cajas de Compensaci\u00ef\u00bf\u00bdn");
            campo.setValorCrudo("00");
            planillaRegT02.setNumDiasCCF39(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(408);
            campo.setPosFin(414);
            campo.setNombreCampo("Tarifa de Aportes CCF");
            campo.setValorCrudo(this.llenarValoresDerecha("0.0", 7, '0'));
            planillaRegT02.setTarifaCCF64(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(415);
            campo.setPosFin(423);
            campo.setNombreCampo("Valor Aporte CCF");
            campo.setValorCrudo(this.llenarValoresIzquierda("", 9, '0'));
            planillaRegT02.setValorApCCF65(campo);
        }
        
        // Hours worked come from the DTO's CCF hours, zero-padded to three, or 000 when unset.
        if( planillaCotizanteDTO.getHorasLaboradasCCF() != null){
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(674);
            campo.setPosFin(676);
            campo.setNombreCampo("NUMERO DE HORAS LABORADAS");
            campo.setValorCrudo(this.llenarValoresIzquierda(planillaCotizanteDTO.getHorasLaboradasCCF().toString(), 3, '0'));
            planillaRegT02.setNumeroHorasLaboradas96(campo);
        }
        else {
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(674);
            campo.setPosFin(676);
            campo.setNombreCampo("NUMERO DE HORAS LABORADAS");
            campo.setValorCrudo(this.llenarValoresIzquierda("", 3, '0'));
            planillaRegT02.setNumeroHorasLaboradas96(campo);
        }
        
        // Field 95 is first written as nine zeros. The ICBF and SENA writers replace it with their
        // IBC when their aporte exists.
        campo = new CampoLeido1747();
        campo.setTipoDato(TipoDatoType.N);
        campo.setPosIni(665);
        campo.setPosFin(673);
        campo.setNombreCampo("IBC OTROS PARAFISCALES");
        campo.setValorCrudo(this.llenarValoresIzquierda("", 9, '0'));
        planillaRegT02.setIBCOtrosParafiscales95(campo);
    }

    private void escribirDatosSinConversionIcbf(PlanillaCotizanteDTO planillaCotizanteDTO,
                                                PlanillaRegT02 planillaRegT02,
                                                CampoLeido1747 campo) {
        AporteSubsistemaVO aporteSubsistemaVOICBF = planillaCotizanteDTO
                .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF);
        // Without an ICBF aporte, only the rate and value get defaults; days and field 95 are left
        // to the other writers.
        if (aporteSubsistemaVOICBF == null) {
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(440);
            campo.setPosFin(446);
            campo.setNombreCampo("Tarifa Aportes ICBF");
            campo.setValorCrudo(llenarValoresDerecha("0.0", 7, '0'));
            planillaRegT02.setTarifaICBF68(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(447);
            campo.setPosFin(455);
            campo.setNombreCampo("Valor Aporte ICBF");
            campo.setValorCrudo(llenarValoresIzquierda("", 9, '0'));
            planillaRegT02.setValorApICBF69(campo);
            if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante() == null) {
                return;
            }
        } else {
            // With an ICBF aporte, days are written without a null check, so its days must be set.
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(190);
            campo.setPosFin(191);
            campo.setNombreCampo("N\u00ef\u00bf\u00bdmero de dias cotizados a Cajas de Compensaci\u00ef\u00bf\u00bdn");
            campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOICBF.getNroDiasSubsistema().toString(),
                    2,
                    '0'));
            planillaRegT02.setNumDiasCCF39(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(440);
            campo.setPosFin(446);
            campo.setNombreCampo("Tarifa Aportes ICBF");
            campo.setValorCrudo(llenarValoresDerecha(aporteSubsistemaVOICBF.getTarifaSubsistema().toString(),
                    7,
                    '0'));
            planillaRegT02.setTarifaICBF68(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(447);
            campo.setPosFin(455);
            campo.setNombreCampo("Valor Aporte ICBF");
            campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOICBF.getValorAporteStringPlano(),
                    9,
                    '0'));
            planillaRegT02.setValorApICBF69(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(665);
            campo.setPosFin(673);
            campo.setNombreCampo("IBC OTROS PARAFISCALES");
            // Field 95 receives the ICBF IBC. SENA overwrites it when its own aporte exists.
            campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOICBF.getIbcSubsistemaStringPlano(),
                    9,
                    '0'));
            planillaRegT02.setIBCOtrosParafiscales95(campo);
            if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante() == null) {
                return;
            }
        }
    }

    private void escribirDatosSinConversionSena(PlanillaCotizanteDTO planillaCotizanteDTO,
                                                PlanillaRegT02 planillaRegT02,
                                                CampoLeido1747 campo) {
        AporteSubsistemaVO aporteSubsistemaVOSENA = planillaCotizanteDTO
                .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA);
        // SENA mirrors ICBF. When the aporte is absent, the rate and value get defaults. When
        // present, it writes days (without a null check), rate, value, and field 95 from the SENA
        // IBC, which is the last write to that field.
        if (aporteSubsistemaVOSENA == null) {
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(424);
            campo.setPosFin(430);
            campo.setNombreCampo("Tarifa de Aportes SENA");
            campo.setValorCrudo(llenarValoresDerecha("0.0", 7, '0'));
            planillaRegT02.setTarifaSENA66(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(431);
            campo.setPosFin(439);
            campo.setNombreCampo("Valor Aportes SENA");
            campo.setValorCrudo(llenarValoresIzquierda("", 9, '0'));
            planillaRegT02.setValorApSENA67(campo);
            if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante() == null) {
                return;
            }
        } else {
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(190);
            campo.setPosFin(191);
            campo.setNombreCampo("N\u00ef\u00bf\u00bdmero de dias cotizados a Cajas de Compensaci\u00ef\u00bf\u00bdn");
            campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOSENA.getNroDiasSubsistema().toString(),
                    2,
                    '0'));
            planillaRegT02.setNumDiasCCF39(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(424);
            campo.setPosFin(430);
            campo.setNombreCampo("Tarifa de Aportes SENA");
            campo.setValorCrudo(llenarValoresDerecha(aporteSubsistemaVOSENA.getTarifaSubsistema().toString(),
                    7,
                    '0'));
            planillaRegT02.setTarifaSENA66(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(431);
            campo.setPosFin(439);
            campo.setNombreCampo("Valor Aportes SENA");
            campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOSENA.getValorAporteStringPlano(),
                    9,
                    '0'));
            planillaRegT02.setValorApSENA67(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(665);
            campo.setPosFin(673);
            campo.setNombreCampo("IBC OTROS PARAFISCALES");
            campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOSENA.getIbcSubsistemaStringPlano(),
                    9,
                    '0'));
            planillaRegT02.setIBCOtrosParafiscales95(campo);
            if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante() == null) {
                return;
            }
        }
    }

    private void escribirDatosSinConversionMen(PlanillaCotizanteDTO planillaCotizanteDTO,
                                               PlanillaRegT02 planillaRegT02,
                                               CampoLeido1747 campo) {
        AporteSubsistemaVO aporteSubsistemaVOMEN = planillaCotizanteDTO
                .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU);
        // Without a MEN aporte the rate also gets a decimal value of 0.0, and the value field is
        // nine zeros.
        if (aporteSubsistemaVOMEN == null) {
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(472);
            campo.setPosFin(478);
            campo.setNombreCampo("Tarifa Aportes MEN");
            campo.setValorDecimal(BigDecimal.valueOf(0.0));
            campo.setValorCrudo(llenarValoresDerecha("0.0", 7, '0'));
            planillaRegT02.setTarifaMEN72(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(479);
            campo.setPosFin(487);
            campo.setNombreCampo("Valor Aporte MEN");
            campo.setValorCrudo(llenarValoresDerecha("", 9, '0'));
            planillaRegT02.setValorApMEN73(campo);
        } else {
            // With a MEN aporte, days are written only when set. Field 45 takes the MEN IBC,
            // replacing what the CCF writer put there. The rate's decimal value is rebuilt from
            // its text.
            if (aporteSubsistemaVOMEN.getNroDiasSubsistema() != null) {
                campo = new CampoLeido1747();
                campo.setTipoDato(TipoDatoType.N);
                campo.setPosIni(190);
                campo.setPosFin(191);
                campo.setNombreCampo("N\u00ef\u00bf\u00bdmero de dias cotizados a Cajas de Compensaci\u00ef\u00bf\u00bdn");
                campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOMEN.getNroDiasSubsistema().toString(),
                        2,
                        '0'));
                planillaRegT02.setNumDiasCCF39(campo);
            }
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(229);
            campo.setPosFin(237);
            campo.setNombreCampo("IBC CCF");
            campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOMEN.getIbcSubsistemaStringPlano(),
                    9,
                    '0'));
            planillaRegT02.setIBCCCF45(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(472);
            campo.setPosFin(478);
            campo.setNombreCampo("Tarifa Aportes MEN");
            campo.setValorDecimal(new BigDecimal(aporteSubsistemaVOMEN.getTarifaSubsistema().toString()));
            campo.setValorCrudo(llenarValoresDerecha(aporteSubsistemaVOMEN.getTarifaSubsistema().toString(),
                    7,
                    '0'));
            planillaRegT02.setTarifaMEN72(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(479);
            campo.setPosFin(487);
            campo.setNombreCampo("Valor Aporte MEN");
            campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOMEN.getValorAporteStringPlano(),
                    9,
                    '0'));
            planillaRegT02.setValorApMEN73(campo);
        }
    }

    private void escribirDatosSinConversionEsap(PlanillaCotizanteDTO planillaCotizanteDTO,
                                                PlanillaRegT02 planillaRegT02,
                                                CampoLeido1747 campo) {
        AporteSubsistemaVO aporteSubsistemaVOESAP = planillaCotizanteDTO
                .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP);
        // ESAP is written like MEN, but without a decimal value on the rate. As the last writer,
        // its days and IBC are the values that fields 39 and 45 keep.
        if (aporteSubsistemaVOESAP == null) {
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(456);
            campo.setPosFin(462);
            campo.setNombreCampo("Tarifa Aportes ESAP");
            campo.setValorCrudo(llenarValoresDerecha("0.0", 7, '0'));
            planillaRegT02.setTarifaESAP70(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(463);
            campo.setPosFin(471);
            campo.setNombreCampo("Valor Aporte ESAP");
            campo.setValorCrudo(llenarValoresIzquierda("", 9, '0'));
            planillaRegT02.setValorESAP71(campo);
        } else {
            if (aporteSubsistemaVOESAP.getNroDiasSubsistema() != null) {
                campo = new CampoLeido1747();
                campo.setTipoDato(TipoDatoType.N);
                campo.setPosIni(190);
                campo.setPosFin(191);
                campo.setNombreCampo("N\u00ef\u00bf\u00bdmero de dias cotizados a Cajas de Compensaci\u00ef\u00bf\u00bdn");
                campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOESAP.getNroDiasSubsistema().toString(),
                        2,
                        '0'));
                planillaRegT02.setNumDiasCCF39(campo);
            }
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(229);
            campo.setPosFin(237);
            campo.setNombreCampo("IBC CCF");
            campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOESAP.getIbcSubsistemaStringPlano(),
                    9,
                    '0'));
            planillaRegT02.setIBCCCF45(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(456);
            campo.setPosFin(462);
            campo.setNombreCampo("Tarifa Aportes ESAP");
            campo.setValorCrudo(llenarValoresDerecha(aporteSubsistemaVOESAP.getTarifaSubsistema().toString(),
                    7,
                    '0'));
            planillaRegT02.setTarifaESAP70(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(463);
            campo.setPosFin(471);
            campo.setNombreCampo("Valor Aporte ESAP");
            campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOESAP.getValorAporteStringPlano(),
                    9,
                    '0'));
            planillaRegT02.setValorESAP71(campo);
        }
    }

	/**
	 * Writes each novelty of the DTO as its marker X plus its dates. Each novelty type that did
	 * not occur then gets a blank marker and blank dates, so every position exists on the record.
	 * A null novelty list is replaced on the DTO by an empty one. Two novelties of the same type
	 * leave the last one's data, and types without a case, such as COM, write nothing.
	 */
	public void escribirDatosNovedades(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02, CampoLeido1747 campo) {
		 
			boolean tieneIngreso = false;
			boolean tieneRetiro = false;
			boolean tieneTDE = false;
			boolean tieneTAE = false;
			boolean tieneTDP = false;
			boolean tieneTAP = false;
			boolean tieneVSP = false;
			boolean tieneVST = false;
			boolean tieneSLN = false;
			boolean tieneIGE = false;
			boolean tieneLMA = false;
			boolean tieneVAC = false;
			boolean tieneAVP = false;
			boolean tieneVCT = false;
			boolean tieneCorr = false;
			boolean tieneIRP = false;
			
			// Every date field gets yyyy-MM-dd text, and the novelty's Calendar is also kept as
			// the field's date value. A missing date gives empty text.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",
					new Locale("ES", "CO"));

			if(planillaCotizanteDTO.getNovedades() == null){
				Collection<NovedadDTO> novedades = new ArrayList<NovedadDTO>();
				planillaCotizanteDTO.setNovedades(novedades);
			}
			for (NovedadDTO novedad : planillaCotizanteDTO.getNovedades()) {

				switch (novedad.getTipoNovedad()) {
				case TDETrasladoDesdeOtraEPS:
					tieneTDE = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(139);
					campo.setPosFin(139);
					campo.setNombreCampo("TDE: Traslado desde otra EPS ï¿½ EOC");
					campo.setValorCrudo("X");

					planillaRegT02.setTDETrasladoEPS17(campo);
					break;
				case TAETrasladoAOtraEPSoEOC:
					tieneTAE = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(140);
					campo.setPosFin(140);
					campo.setNombreCampo("TAE: Traslado a otra EPS o EOC");
					campo.setValorCrudo("X");

					planillaRegT02.setTAETrasladoEPS18(campo);
					break;
				case TAPTransladoAOtraAdminPensiones:
					tieneTAP = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(142);
					campo.setPosFin(142);
					campo.setNombreCampo("TAP: Traslado a otra Administradora de Pensiones");
					campo.setValorCrudo("X");

					planillaRegT02.setTAPTrasladoPension20(campo);
					break;
				case TDPTrasladoDesdeOtraAdminPensiones:
					tieneTDP = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(141);
					campo.setPosFin(141);
					campo.setNombreCampo("TDP: Traslado desde Administradora de Pensiones");
					campo.setValorCrudo("X");

					planillaRegT02.setTDPTrasladoPension19(campo);
					break;
				// ING writes marker 15 and its start date into field 80. RET below writes marker
				// 16 and its end date into field 81.
				case INGIngreso:
					tieneIngreso = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(137);
					campo.setPosFin(137);
					campo.setNombreCampo("ING: Ingreso");
					campo.setValorCrudo("X");

					planillaRegT02.setINGIngreso15(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(515);
					campo.setPosFin(524);
					campo.setNombreCampo("ING: Fecha Ingreso");
					campo.setValorCrudo(novedad.getFechaDeInicio() != null ? formatter.format(novedad.getFechaDeInicio().getTime()) : ""); 
					campo.setValorFecha(novedad.getFechaDeInicio());

					planillaRegT02.setFechaDeIngreso80(campo);

					break;
				case RETRetiro:
					tieneRetiro = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(138);
					campo.setPosFin(138);
					campo.setNombreCampo("RET: Retiro");
					campo.setValorCrudo("X");

					planillaRegT02.setRETRetiro16(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(525);
					campo.setPosFin(534);
					campo.setNombreCampo("RET: Fecha Retiro");
					campo.setValorCrudo(novedad.getFechaDeFin() != null ? formatter.format(novedad.getFechaDeFin().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeFin());

					planillaRegT02.setFechaDeRetiro81(campo);
					break;
				case VSPVariacionPermanenteDeSalario:
					tieneVSP = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(143);
					campo.setPosFin(143);
					campo.setNombreCampo("VSP: Variaciï¿½n permanente de salario");
					campo.setValorCrudo("X");

					planillaRegT02.setVSPVariacionPermanenteSalario21(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(535);
					campo.setPosFin(544);
					campo.setNombreCampo("VSP: Fecha Inicio VSP");
					campo.setValorCrudo(novedad.getFechaDeInicio() != null ? formatter.format(novedad.getFechaDeInicio().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeInicio());

					planillaRegT02.setFechaDeInicioVSP82(campo);

					break;
				// VST writes only its marker; it has no date field.
				case VSTVariacionTransitoriaDeSalario:
					tieneVST = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(145);
					campo.setPosFin(145);
					campo.setNombreCampo("VST: Variaciï¿½n transitoria del salario");
					campo.setValorCrudo("X");

					planillaRegT02.setVSTVariacionTransitoriaSalario23(campo);

					break;
				case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
					tieneSLN = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(146);
					campo.setPosFin(146);
					campo.setNombreCampo("SLN: Suspensiï¿½n temporal del contrato de trabajo o licencia no remunerada o comisiï¿½n de servicios");
					campo.setValorCrudo("X");
					planillaRegT02.setSLNSuspensionTmpContrato24(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(545);
					campo.setPosFin(554);
					campo.setNombreCampo("SLN: Fecha Inicio");
					campo.setValorCrudo(novedad.getFechaDeInicio() != null ? formatter.format(novedad.getFechaDeInicio().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeInicio());

					planillaRegT02.setFechaDeInicioSLN83(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(555);
					campo.setPosFin(564);
					campo.setNombreCampo("SLN: Fecha FIN");
					campo.setValorCrudo(novedad.getFechaDeFin() != null ? formatter.format(novedad.getFechaDeFin().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeFin());

					planillaRegT02.setFechaDeFinSLN84(campo);
					break;
				case IGEIncapacidadTemporalPorEnfermedad:
					tieneIGE = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(147);
					campo.setPosFin(147);
					campo.setNombreCampo("IGE: Incapacidad Temporal por Enfermedad General");
					campo.setValorCrudo("X");

					planillaRegT02.setIGEIncapacidadTmpEnfermedadG25(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(565);
					campo.setPosFin(574);
					campo.setNombreCampo("IGE: Fecha Inicio");
					campo.setValorCrudo(novedad.getFechaDeInicio() != null ? formatter.format(novedad.getFechaDeInicio().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeInicio());

					planillaRegT02.setFechaDeInicioIGE85(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(575);
					campo.setPosFin(584);
					campo.setNombreCampo("IGE: Fecha FIN");
					campo.setValorCrudo(novedad.getFechaDeFin() != null ? formatter.format(novedad.getFechaDeFin().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeFin());

					planillaRegT02.setFechaDeFinIGE86(campo);

					break;
				case LMALicenciaDeMaternidadOPaternidad:
					tieneLMA = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(148);
					campo.setPosFin(148);
					campo.setNombreCampo("LMA: Licencia de Maternidad o de paternidad");
					campo.setValorCrudo("X");
					planillaRegT02.setLMALicenciaMaternidad26(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(585);
					campo.setPosFin(594);
					campo.setNombreCampo("LMA: Fecha Inicio");
					campo.setValorCrudo(novedad.getFechaDeInicio() != null ? formatter.format(novedad.getFechaDeInicio().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeInicio());

					planillaRegT02.setFechaDeInicioLMA87(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(595);
					campo.setPosFin(604);
					campo.setNombreCampo("LMA: Fecha FIN");
					campo.setValorCrudo(novedad.getFechaDeFin() != null ? formatter.format(novedad.getFechaDeFin().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeFin());

					planillaRegT02.setFechaDeFinLMA88(campo);
					break;
				case VACVacaciones:
					tieneVAC = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(149);
					campo.setPosFin(149);
					campo.setNombreCampo("VAC-LR: Vaciones");
					campo.setValorCrudo("X");
					planillaRegT02.setVACVacaciones27(campo);
					
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(605);
					campo.setPosFin(614);
					campo.setNombreCampo("VAC-LR: Fecha Inicio");
					campo.setValorCrudo(novedad.getFechaDeInicio() != null ? formatter.format(novedad.getFechaDeInicio().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeInicio());
					planillaRegT02.setFechaDeInicioVAC89(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(615);
					campo.setPosFin(624);
					campo.setNombreCampo("VAC-LR: Fecha FIN");
					campo.setValorCrudo(novedad.getFechaDeFin() != null ? formatter.format(novedad.getFechaDeFin().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeFin());
					planillaRegT02.setFechaDeFinVAC90(campo);
					
					break;
				// AVP writes its marker and three amounts, each zero-padded to nine or nine zeros
				// when missing: the affiliate's voluntary contribution (48), the aportante's (49)
				// and the non-retained value (53).
				case AVPAporteVoluntario:
					tieneAVP = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(150);
					campo.setPosFin(150);
					campo.setNombreCampo("AVP: Aporte Voluntario");
					campo.setValorCrudo("X");
					planillaRegT02.setAVPAporteVoluntario28(campo);
					
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.N);
					campo.setPosIni(254);
					campo.setPosFin(262);
					campo.setNombreCampo("Aporte voluntario del afiliado al Fondo de Pensiones obligatorias");
					campo.setValorCrudo(novedad.getAporteCotizante() != null ? llenarValoresIzquierda(novedad.getAporteCotizante().toString(), 9, '0') : "000000000");
					planillaRegT02.setApVolAfiliadoPensionObl48(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.N);
					campo.setPosIni(263);
					campo.setPosFin(271);
					campo.setNombreCampo("Cotizaciï¿½n voluntaria del aportante al Fondo de Pensiones obligatoria");
					campo.setValorCrudo(novedad.getAporteAportante() != null ? llenarValoresIzquierda(novedad.getAporteAportante().toString(), 9, '0') : "000000000");
					planillaRegT02.setCotVolAportantePensionObl49(campo);
					
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(299);
					campo.setPosFin(307);
					campo.setNombreCampo("Valor no retenido por aportes voluntarios");
					campo.setValorCrudo(novedad.getValorNoRetenido() != null ? llenarValoresIzquierda(novedad.getValorNoRetenido().toString(), 9, '0') : "000000000");
					planillaRegT02.setValorNoRetApVol53(campo);
					break;
				case VCTVariacionCentrosDeTrabajo:
					tieneVCT = true;

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(151);
					campo.setPosFin(151);
					campo.setNombreCampo("VCT: Variaciï¿½n centros de trabajo");
					campo.setValorCrudo("X");
					planillaRegT02.setVCTVariacionCentrosTrabajo29(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(625);
					campo.setPosFin(634);
					campo.setNombreCampo("VCT: Fecha Inicio");
					campo.setValorCrudo(novedad.getFechaDeInicio() != null ? formatter.format(novedad.getFechaDeInicio().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeInicio());

					planillaRegT02.setFechaDeInicioVCT91(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(635);
					campo.setPosFin(644);
					campo.setNombreCampo("VCT: Fecha FIN");
					campo.setValorCrudo(novedad.getFechaDeFin() != null ? formatter.format(novedad.getFechaDeFin().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeFin());

					planillaRegT02.setFechaDeFinVCT92(campo);
					break;
				case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
					tieneIRP = true;

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.N);
					campo.setPosIni(152);
					campo.setPosFin(153);
					campo.setNombreCampo("IRP: Incapacidad por accidente trabajo o enfermedad profesional");
					// IRP days count both ends, so days 5 to 14 give 10, written as 10 with zero
					// padding to two. Both day values must be set.
					Integer diasIRP = (novedad.getDiaFinal().intValue() - novedad.getDiaInicial().intValue())+1;
					campo.setValorCrudo(diasIRP != null ? llenarValoresIzquierda(diasIRP+"", 2, '0') : "00");
					planillaRegT02.setIRPIncapacidad30(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(645);
					campo.setPosFin(654);
					campo.setNombreCampo("IRP: Fecha Inicio");
					campo.setValorCrudo(novedad.getFechaDeInicio() != null ? formatter.format(novedad.getFechaDeInicio().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeInicio());

					planillaRegT02.setFechaDeInicioIRL93(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(655);
					campo.setPosFin(664);
					campo.setNombreCampo("IRP: Fecha FIN");
					campo.setValorCrudo(novedad.getFechaDeFin() != null ? formatter.format(novedad.getFechaDeFin().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeFin());

					planillaRegT02.setFechaDeFinIRL94(campo);
					break;
				// A correction writes its correction code into field 22 instead of X.
				case CORCorreccion:
					tieneCorr = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(144);
					campo.setPosFin(144);
					campo.setNombreCampo("Correciones");
					campo.setValorCrudo(novedad.getTipoCorreccion().getCodigo());
					planillaRegT02.setCorrecciones22(campo);
					break;
				default:
					break;

				}
			}

			// Types not seen in the loop are written with a blank marker and blank dates, so a
			// record without novelties still has every marker position.
			if (!tieneIngreso) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(137);
				campo.setPosFin(137);
				campo.setNombreCampo("ING: Ingreso");
				campo.setValorCrudo("");

				planillaRegT02.setINGIngreso15(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(515);
				campo.setPosFin(524);
				campo.setNombreCampo("ING: Fecha Ingreso");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeIngreso80(campo);

			}

			if (!tieneRetiro) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(138);
				campo.setPosFin(138);
				campo.setNombreCampo("RET: Retiro");
				campo.setValorCrudo("");

				planillaRegT02.setRETRetiro16(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(525);
				campo.setPosFin(534);
				campo.setNombreCampo("RET: Fecha Retiro");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeRetiro81(campo);

			}

			if (!tieneTDE) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(139);
				campo.setPosFin(139);
				campo.setNombreCampo("TDE: Traslado desde otra EPS ï¿½ EOC");
				campo.setValorCrudo("");

				planillaRegT02.setTDETrasladoEPS17(campo);
			}

			if (!tieneTAE) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(140);
				campo.setPosFin(140);
				campo.setNombreCampo("TAE: Traslado a otra EPS o EOC");
				campo.setValorCrudo("");

				planillaRegT02.setTAETrasladoEPS18(campo);
			}
			
			if (!tieneTDP) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(141);
				campo.setPosFin(141);
				campo.setNombreCampo("TDP: Traslado desde Administradora de Pensiones");
				campo.setValorCrudo("");

				planillaRegT02.setTDPTrasladoPension19(campo);
			}

			if (!tieneTAP) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(142);
				campo.setPosFin(142);
				campo.setNombreCampo("TAP: Traslado a otra Administradora de Pensiones");
				campo.setValorCrudo("");

				planillaRegT02.setTAPTrasladoPension20(campo);
			}
			
			if (!tieneVSP) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(143);
				campo.setPosFin(143);
				campo.setNombreCampo("VSP: Variaciï¿½n permanente de salario");
				campo.setValorCrudo("");
				planillaRegT02.setVSPVariacionPermanenteSalario21(campo);
				
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(535);
				campo.setPosFin(544);
				campo.setNombreCampo("VSP: Fecha Inicio VSP");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeInicioVSP82(campo);
			}

			if (!tieneCorr) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(144);
				campo.setPosFin(144);
				campo.setNombreCampo("Correciones");
				campo.setValorCrudo("");

				planillaRegT02.setCorrecciones22(campo);
			}

			if (!tieneVST) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(145);
				campo.setPosFin(145);
				campo.setNombreCampo("VST: Variaciï¿½n transitoria del salario");
				campo.setValorCrudo("");

				planillaRegT02.setVSTVariacionTransitoriaSalario23(campo);
			}

			if (!tieneSLN) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(146);
				campo.setPosFin(146);
				campo.setNombreCampo("SLN: Suspensiï¿½n temporal del contrato de trabajo o licencia no remunerada o comisiï¿½n de servicios");
				campo.setValorCrudo("");
				planillaRegT02.setSLNSuspensionTmpContrato24(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(545);
				campo.setPosFin(554);
				campo.setNombreCampo("SLN: Fecha Inicio");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeInicioSLN83(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(555);
				campo.setPosFin(564);
				campo.setNombreCampo("SLN: Fecha FIN");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeFinSLN84(campo);
			}

			if (!tieneIGE) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(147);
				campo.setPosFin(147);
				campo.setNombreCampo("IGE: Incapacidad Temporal por Enfermedad General");
				campo.setValorCrudo("");

				planillaRegT02.setIGEIncapacidadTmpEnfermedadG25(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(565);
				campo.setPosFin(574);
				campo.setNombreCampo("IGE: Fecha Inicio");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeInicioIGE85(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(575);
				campo.setPosFin(584);
				campo.setNombreCampo("IGE: Fecha FIN");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeFinIGE86(campo);
			}

			if (!tieneLMA) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(148);
				campo.setPosFin(148);
				campo.setNombreCampo("LMA: Licencia de Maternidad o de paternidad");
				campo.setValorCrudo("");
				planillaRegT02.setLMALicenciaMaternidad26(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(585);
				campo.setPosFin(594);
				campo.setNombreCampo("LMA: Fecha Inicio");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeInicioLMA87(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(595);
				campo.setPosFin(604);
				campo.setNombreCampo("LMA: Fecha FIN");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeFinLMA88(campo);
			}
			
			if (!tieneVAC) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(149);
				campo.setPosFin(149);
				campo.setNombreCampo("VAC-LR: Vaciones");
				campo.setValorCrudo("");

				planillaRegT02.setVACVacaciones27(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(605);
				campo.setPosFin(614);
				campo.setNombreCampo("VAC-LR: Fecha Inicio");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeInicioVAC89(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(615);
				campo.setPosFin(624);
				campo.setNombreCampo("VAC-LR: Fecha FIN");
				campo.setValorCrudo("");
				
				planillaRegT02.setFechaDeFinVAC90(campo);

			}
			
			// Without AVP, the three amounts are written as nine zeros rather than left blank.
			if (!tieneAVP) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(150);
				campo.setPosFin(150);
				campo.setNombreCampo("AVP: Aporte Voluntario");
				campo.setValorCrudo("");

				planillaRegT02.setAVPAporteVoluntario28(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.N);
				campo.setPosIni(254);
				campo.setPosFin(262);
				campo.setNombreCampo("Aporte voluntario del afiliado al Fondo de Pensiones obligatorias");
				campo.setValorCrudo("000000000");

				planillaRegT02.setApVolAfiliadoPensionObl48(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.N);
				campo.setPosIni(263);
				campo.setPosFin(271);
				campo.setNombreCampo("Cotizaciï¿½n voluntaria del aportante al Fondo de Pensiones obligatoria");
				campo.setValorCrudo("000000000");

				planillaRegT02.setCotVolAportantePensionObl49(campo);
				
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(299);
				campo.setPosFin(307);
				campo.setNombreCampo("Valor no retenido por aportes voluntarios");
				campo.setValorCrudo("000000000");

				planillaRegT02.setValorNoRetApVol53(campo);
			}
			
			if (!tieneVCT) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(151);
				campo.setPosFin(151);
				campo.setNombreCampo("VCT: Variaciï¿½n centros de trabajo");
				campo.setValorCrudo("");
				planillaRegT02.setVCTVariacionCentrosTrabajo29(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(625);
				campo.setPosFin(634);
				campo.setNombreCampo("VCT: Fecha Inicio");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeInicioVCT91(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(635);
				campo.setPosFin(644);
				campo.setNombreCampo("VCT: Fecha FIN");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeFinVCT92(campo);
			}
			
			// Without IRP, the days field is 00 and both dates are blank.
			if (!tieneIRP) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(645);
				campo.setPosFin(654);
				campo.setNombreCampo("IRP: Fecha Inicio");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeInicioIRL93(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(655);
				campo.setPosFin(664);
				campo.setNombreCampo("IRP: Fecha FIN");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeFinIRL94(campo);
				
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.N);
				campo.setPosIni(152);
				campo.setPosFin(153);
				campo.setNombreCampo("IRP: Incapacidad por accidente trabajo o enfermedad profesional");
				campo.setValorCrudo("00");

				planillaRegT02.setIRPIncapacidad30(campo);
				
			}
			
			// Transfer administrator fields 32 and 34 are always written blank, even when a
			// transfer novelty exists.
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(160);
			campo.setPosFin(165);
			campo.setNombreCampo("Cï¿½digo de la Administradora de Pensiones a la cual se traslada el afiliado");
			campo.setValorCrudo("");

			planillaRegT02.setCodAdmPensionTraslado32(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(172);
			campo.setPosFin(177);
			campo.setNombreCampo("Cï¿½digo EPS o EOC a la cual se traslada el afiliado");
			campo.setValorCrudo("");

			planillaRegT02.setCodEPSTraslado34(campo);
		} 

    /**
     * Completa el campo por la izquierda con el caracter de relleno hasta la longitud indicada.
     */
    private String llenarValoresIzquierda(String cammpoACompletar, int longitud, char caracterRelleno) {
        // Prepends the filler until the length is reached, so 42 with length 9 and filler 0 gives
        // 000000042. A longer value is returned unchanged.
        String resultado = cammpoACompletar;
        for (; resultado.length() < longitud; resultado = caracterRelleno + resultado) {
        }
        return resultado;
    }

    /**
     * Completa el campo por la derecha con el caracter de relleno hasta la longitud indicada.
     */
    private String llenarValoresDerecha(String cammpoACompletar, int longitud, char caracterRelleno) {
        // Appends the filler until the length is reached, so 0.0 with length 7 and filler 0 gives
        // 0.00000. A longer value is returned unchanged, never cut.
        String resultado = cammpoACompletar;
        for (; resultado.length() < longitud; resultado += caracterRelleno) {

        }
        return resultado;
    }

    /**
     * Validates the IBC for other parafiscales and the foreign-residence fields against the
     * obligatoriedad of CCF, SENA, ICBF, ESAP and MINEDU, all five of which must be present.
     * Errors are collected and thrown together. Where an expected value is known, field 95 is
     * marked as correctable with that value.
     */
    private void validacionObligatoriedadNEC161(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02)
            throws ApplicationException {

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        ObligatoriedadDTO obligatoriedadDtoCcf = planillaCotizanteDTO
                .getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF);

        ObligatoriedadDTO obligatoriedadDtoSena = planillaCotizanteDTO
                .getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SENA);

        ObligatoriedadDTO obligatoriedadDtoIcbf = planillaCotizanteDTO
                .getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ICBF);

        ObligatoriedadDTO obligatoriedadDtoEsap = planillaCotizanteDTO
                .getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ESAP);

        ObligatoriedadDTO obligatoriedadDtoMinedu = planillaCotizanteDTO
                .getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_MINEDU);

        /*
         * NEC 20211 Cuando alguno de los subsistemas SENA, ICBF, ESAP o MINEDU tiene
         * Obligatoriedad 'O', el IBC de otros parafiscales es mayor que cero, no viene la CCF y la
         * CCF tiene Obligatoriedad 'R'. Mostrar error
         */
        boolean mostrarValidacionCCF = ((TipoObligatoriedadType.O.equals(obligatoriedadDtoSena.getTpObligatoriedad()))
                || (TipoObligatoriedadType.O.equals(obligatoriedadDtoIcbf.getTpObligatoriedad()))
                || (TipoObligatoriedadType.O.equals(obligatoriedadDtoEsap.getTpObligatoriedad()))
                || (TipoObligatoriedadType.O.equals(obligatoriedadDtoMinedu.getTpObligatoriedad()))) && planillaCotizanteDTO
                        .getIbcOtrosParafiscales() > Long.valueOf(0) && planillaRegT02.getCodCCF35Type() == null
                && (TipoObligatoriedadType.R.equals(obligatoriedadDtoCcf.getTpObligatoriedad()));

        // For example, SENA with O, an IBC for other parafiscales of 1,000,000, no CCF code and
        // CCF with R gives the error. In every other case, the four parafiscal IBCs are
        // overwritten with the IBC for other parafiscales, even when it is 0.
        if (mostrarValidacionCCF) {

            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_OTROS_PARAFISCALES_OPCIONAL_CCF_VACIO, new Object[] { planillaRegT02
                    .getCodCCF35() }));
        } else {
            /*
             * En otro caso se llena el valor del IBC de otros parafiscales en los subsistemas
             * SENA, ICBF, ESAP y MINEDU.
             */

            /*
             * SENA: se copia el valor del campo 55 a la propiedad ibcSubsistema del DTO
             */
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA)
                    .setIbcSubsistema(valueOfBigDecimal(planillaCotizanteDTO.getIbcOtrosParafiscales()));

            /*
             * ICBF: se copia el valor del campo 55 a la propiedad ibcSubsistema del DTO
             */
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF)
                    .setIbcSubsistema(valueOfBigDecimal(planillaCotizanteDTO.getIbcOtrosParafiscales()));

            /*
             * ESAP: se copia el valor del campo 55 a la propiedad ibcSubsistema del DTO
             */
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP)
                    .setIbcSubsistema(valueOfBigDecimal(planillaCotizanteDTO.getIbcOtrosParafiscales()));

            /*
             * MINEDU: se copia el valor del campo 55 a la propiedad ibcSubsistema del DTO
             */
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU)
                    .setIbcSubsistema(valueOfBigDecimal(planillaCotizanteDTO.getIbcOtrosParafiscales()));

        }

        /*
         * NEC 20212 Cuando los subsistemas SENA, ICBF, ESAP y MINEDU tienen Obligatoriedad 'N'
         * (No aplica) y se registra IBC de otros parafiscales, se espera cero (0).
         */
        if ((TipoObligatoriedadType.N.equals(obligatoriedadDtoSena.getTpObligatoriedad())
                && TipoObligatoriedadType.N.equals(obligatoriedadDtoIcbf.getTpObligatoriedad())
                && TipoObligatoriedadType.N.equals(obligatoriedadDtoEsap.getTpObligatoriedad())
                && TipoObligatoriedadType.N.equals(obligatoriedadDtoMinedu.getTpObligatoriedad())) && planillaCotizanteDTO
                        .getIbcOtrosParafiscales() > Long.valueOf(0)) {

            // All four parafiscals are N while an IBC above zero was reported, so field 95 is
            // flagged as correctable with 0 expected.
            planillaRegT02.getIBCOtrosParafiscales95().setConErrorCorregible(true);
            planillaRegT02.getIBCOtrosParafiscales95().setValorEsperado("0");
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_OTROS_PARAFISCALES_NO_APLICA, new Object[] { planillaRegT02
                    .getIBCOtrosParafiscales95() }));
        }

        /*
         * NEC 20210 Todas las cotizantes pertenecientes a algún subsistema con obligatoriedad
         * deben informar obligatoriamente el IBC para otros Parafiscales.
         */

        /*
         * NEC 20210 IBC de otros parafiscales igual a cero, planilla distinta de U (UGPP pago de
         * terceros) y tipo de cotizante 1, 18, 20, 22, 30, 31 o 55.
         */
        boolean mostarValidacionIBC = planillaCotizanteDTO.getIbcOtrosParafiscales().equals(0L)
                && !planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla())
                && (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante()
                        .equals(TipoCotizanteType.TC_1_DEPENDIENTE.getCodTpCotizante())
                        || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante()
                                .equals(TipoCotizanteType.TC_18_FUNCIONARIOS_PUBLICOS_SIN_TOPE_MAXIMO_EN_IBC.getCodTpCotizante())
                        || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante()
                                .equals(TipoCotizanteType.TC_20_ESTUDIANTES_REGIMEN_ESPECIAL_LEY_789_2002.getCodTpCotizante())
                        || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante()
                                .equals(TipoCotizanteType.TC_22_PROFESOR_DE_ESTABLECIMIENTO_PARTICULAR.getCodTpCotizante())
                        ||
                        planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(
                                TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD
                                        .getCodTpCotizante())
                        || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante()
                                .equals(
                                        TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO.getCodTpCotizante())
                        || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante()
                                .equals(
                                        TipoCotizanteType.TC_55_AFILIADO_PARTICIPE_DEPENDIENTE.getCodTpCotizante()));

        /*
         * Antes de mostrar el error 20210 se debe validar si la persona no tiene registrada alguna
         * de las novedades VACVacaciones27, IGEIncapacidadTmpEnfermedadG25,
         * LMALicenciaMaternidad26, IRPIncapacidad30 en caso de ser diferente de cero,
         * SLNSuspensionTmpContrato24.
         */

        boolean aplicaNovedades = planillaRegT02.getVACVacaciones27Type() != null
                || planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type() != null
                || planillaRegT02.getLMALicenciaMaternidad26Type() != null
                || planillaRegT02.getIRPIncapacidad30Type() != null && planillaRegT02.getIRPIncapacidad30Type().longValue() != 0L
                || planillaRegT02.getSLNSuspensionTmpContrato24Type() != null;

        // True when each of SENA, ICBF, ESAP and MINEDU is N or O. The missing-IBC error therefore
        // needs at least one of them with another obligatoriedad, such as R.
        boolean obligatoriedadNoAplica = (TipoObligatoriedadType.N.equals(obligatoriedadDtoSena.getTpObligatoriedad()) || TipoObligatoriedadType.O
                .equals(obligatoriedadDtoSena.getTpObligatoriedad()))
                && (TipoObligatoriedadType.N.equals(obligatoriedadDtoIcbf.getTpObligatoriedad()) || TipoObligatoriedadType.O
                        .equals(obligatoriedadDtoIcbf.getTpObligatoriedad()))
                && (TipoObligatoriedadType.N.equals(obligatoriedadDtoEsap.getTpObligatoriedad()) || TipoObligatoriedadType.O
                        .equals(obligatoriedadDtoEsap.getTpObligatoriedad()))
                && (TipoObligatoriedadType.N.equals(obligatoriedadDtoMinedu.getTpObligatoriedad()) || TipoObligatoriedadType.O
                        .equals(obligatoriedadDtoMinedu.getTpObligatoriedad()));

        // The missing-IBC error needs all of these: an IBC of 0, a planilla other than U, a listed
        // cotizante type, no VAC, IGE, LMA, SLN or non-zero IRP, and a parafiscal that is not N or
        // O. The value suggested for field 95 is the raw CCF IBC of field 45.
        if (mostarValidacionIBC && !aplicaNovedades && !obligatoriedadNoAplica) {

            planillaRegT02.getIBCOtrosParafiscales95().setConErrorCorregible(true);
            planillaRegT02.getIBCOtrosParafiscales95().setValorEsperado(planillaRegT02.getIBCCCF45().getValorCrudo());

            // Error 20210 Para todas las cotizantes pertenecientes a algun subsistema con
            // obligatoriedad se debe enviar IBCOtros Parafiscales...
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_OTROS_PARAFISCALES_REQUERIDO, new Object[] { planillaRegT02
                    .getIBCOtrosParafiscales95() }));

        }

        // Field 8 reported while field 97 is missing, or present but not parsed, gives the
        // missing-date error.
        if ((planillaRegT02.getFechaRadicacionExt97() == null && planillaRegT02.getColResExt8Type() != null)
                || (planillaRegT02.getFechaRadicacionExt97() != null && planillaRegT02.getFechaRadicacionExt97Type() == null && planillaRegT02
                        .getColResExt8Type() != null)) {
            // Si el campo 8 viene con valor, el campo 97 no puede estar vacío. El
            // campo 97 esta mal
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_RADICACION_EXT_VACIO, new Object[] { planillaRegT02
                    .getFechaRadicacionExt97() }));
        }

        if (planillaRegT02.getFechaRadicacionExt97() != null && planillaRegT02.getFechaRadicacionExt97Type() != null) {

            // A parsed date must also pass isFechaValida on its raw text. Only then are field 8
            // and the date itself checked.
            if (!isFechaValida(planillaRegT02.getFechaRadicacionExt97().getValorCrudo())) {

                excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_FORMATO_FECHA_INVALIDO, new Object[] { planillaRegT02
                        .getFechaRadicacionExt97(), planillaRegT02.getFechaRadicacionExt97().getNombreCampo() }));

            } else {

                if (planillaRegT02.getColResExt8Type() == null) {
                    // Si el campo 97 viene con valor, el campo 8 no puede estar vacío. El campo 8
                    // esta mal
                    excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COLOMBIANO_EXT_VACIO, new Object[] { planillaRegT02
                            .getFechaRadicacionExt97() }));

                } else if (planillaRegT02.getColResExt8Type() != null) {

                    // La fecha de radicación no puede ser posterior a la fecha actual
                    Calendar fechaActual = Calendar.getInstance();
                    // compareTo below zero means today is before the date, so a date in the future
                    // is an error, while today's date passes.
                    if (fechaActual.compareTo(planillaRegT02.getFechaRadicacionExt97Type()) < 0) {
                        excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_RADICACION_EXT_INVALIDA, new Object[] { planillaRegT02
                                .getFechaRadicacionExt97() }));
                    }
                }
            }
        }

        if (excepciones.size() > 0) {
            throw new ApplicationException(excepciones);
        }
    }

    /**
     * Método que valida si una fecha es valida; la fecha tiene que estar en el formato
     * establecido YYYY-MM-DD
     *
     * @param fecha
     * @return
     */
    public static boolean isFechaValida(String fecha) {
        // Strict parsing rejects impossible values such as month 13. The split then checks that
        // the parts are exactly 4, 2 and 2 characters long, so a one-digit month or text after the
        // day fails even though parse accepts it.
        try {
            SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy-MM-dd");
            formatoFecha.setLenient(false);
            Calendar fechap = Calendar.getInstance();
            fechap.setTime(formatoFecha.parse(fecha));
            String[] fechaVector = fecha.split("-");

            if (fechaVector.length != 3) {
                return false;
            }

            if (fechaVector[0].length() != 4) {
                return false;
            }

            if (fechaVector[1].length() != 2) {
                return false;
            }

            if (fechaVector[2].length() != 2) {
                return false;
            }

            return true;
        } catch (ParseException e) {
            return false;
        }

    }

    private void validacionHorasLaboradas(PlanillaCotizanteDTO planillaCotizanteDTO,
            PlanillaRegT02 planillaRegT02) throws ApplicationException {

    }

}
