package com.welvenex.arc.biz.validator;

import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.raltetix.exception.ApplicationException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;
import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.type.TipoDatoType;
import com.welvenex.arc.biz.transfer.GrupoCotizantesDTO;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcValidatorFabrica;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.validator.GeneralValidador;
import com.raltetix.exception.SystemException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.pla.biz.calculator.CotizanteCalculator;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.reglas.NSOIRNCotizante;
import com.welvenex.pla.biz.reglas.NSOIRNCotizanteBiz;
import com.welvenex.pla.biz.transfer.AplicabilidadDTO;
import com.welvenex.pla.biz.type.ExtranjeriaCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.util.Redondeador;
import com.welvenex.pla.biz.validator.CotizanteValidator;
import java.util.Calendar;
import java.util.Hashtable;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.transfer.ValidarCotizanteXArcDTO;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcCCFValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcPensionValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcSaludValidator;
import com.welvenex.cfg.biz.model.RiesgoClaseVO;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
import com.welvenex.pla.biz.mngr.PlanillaConsultaCoherence;
import com.welvenex.pla.biz.transfer.FspTarifaDTO;
import com.welvenex.arc.biz.transfer.GrupoCotizantesSLNDTO;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcFSPSolidaridadValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcFSPSubsistenciaValidator;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.arc.biz.transfer.ExcepcionNuevaSLNDTO;
import com.raltetix.exception.util.ExceptionUtils;
import java.util.Iterator;
import com.welvenex.cfg.biz.mngr.CfgAdministradorasCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;
import com.welvenex.cfg.biz.exception.ConfiguracionGeneralExceptionCodes;

// Validates the contributor records of the ARC payroll file.
/**
 * Validador de los registros de cotizante (PlanillaRegT02) de la planilla.
 *
 * Compares one type 2 record from the load against its control record, field by field, and reports
 * every mismatch it finds in a single pass.
 *
 * Validates one contributor line of a payroll file, either as an SLN line or as a general line,
 * and gathers findings as ApplicationException instances so that one bad field does not hide the
 * others.
 *
 * Validates the grouped records of one contributor (days worked, SLN and commission) against the
 * FSP and SLN/COM rules, returning findings as collections instead of throwing them.
 *
 * Validates an ARC planilla contributor's type-02 records when they carry an SLN (suspension) or
 * COM (commission) mark. Each check returns ExcepcionNuevaSLNDTO objects and never throws on a
 * rule violation.
 *
 * Contains private helpers that compare the pension and CCF administrators across the
 * days-worked, SLN and commission records, and that build validation exceptions for invalid
 * administrators or entry and withdrawal conflicts.
 *
 * Checks the days reported per subsystem for one contributor against the month length, and
 * describes each deviation as an ExcepcionNuevaSLNDTO tied to the SLN or commission record.
 *
 * Validates the mark (novelty) fields of contributor records in ARC payroll files. The context can
 * be left null, and the SLN check then runs without a payroll type.
 *
 * Validation rules for contributors on PILA settlement forms. Each check gathers its errors and
 * throws them as one ApplicationException.
 *
 * Validates a cotizante's parafiscal (PF) subsystem contributions and combines the per-subsystem
 * errors into one ApplicationException, so a single row reports every problem at once.
 *
 * Validaciones de los cotizantes de una planilla, entre ellas la comparacion de
 * la informacion del cotizante contra el resultado de BDUA.
 *
 * Each validarRnCotizanteNN method checks one row of type PlanillaRegT02 against the rules for the
 * contributor type in its name. It gathers every violation before throwing, so a single call
 * reports all the offending fields at once instead of stopping at the first.
 *
 * Rules that apply to a T02 record according to its contributor type (52, 53 or 54). Each rule
 * either clears a field in place or records error 20069 for it, so the caller's bean is changed
 * even when the method ends in an exception.
 */
public class PlanillaArcCotizanteValidator {
	
	/**
	 * Logger keyed by the class name.
	 */
	private static final Logger logger = Logger.getLogger(
			PlanillaArcCotizanteValidator.class.getName());
	
	/** Código del tipo de cotizante 40 */
	private static final Long CODIGO_TIPO_COT_40 = 40L;
	/**
	 * Multiplier for the 20 SMMLV cap, above which a day mismatch is not reported.
	 */
	private static final BigDecimal VEINTE = new BigDecimal("20");
	/** Cadena que contiene los caracteres permitidos */
	private static final String patron = "^[a-zA-Z0-9\\./,;:|%-\\/+=_ @ ñ Ñ á Á é É í Í ó Ó ú Ú Ü ( )°!¡#%&'¿?\t\r\n]*$";
	/**
	 * Informaci&oacute;n de contexto de las validaciones de las planillas de ARC.<br>
	 * <br>
	 * Context information for the ARC payroll validations.
	 */
	protected ValidacionArchivoDataSource validacionArcDatasource = null;
	/**
	 * Booleano que indica si el registro es tipo A
	 */
	private boolean esRegistroTipoA = false;
	
	/**
	 * Constructor de la clase
	 * @param datasource Objeto con los valores válidos para los datos
	 */
	public PlanillaArcCotizanteValidator(ValidacionArchivoDataSource datasource) {		
		// The datasource is stored as given; a null datasource is not checked here.
		this.validacionArcDatasource = datasource;
	}
	
	/**
	 * Método que permite validar los datos obligatorios
	 * @param bean PlanillaRegT02 a validar
	 * @throws ApplicationException 
	 */
	public void validarDatosObligatoriosYMarcasArchivo(PlanillaRegT02 bean, boolean isPlanillaI, boolean isPlanillaA)
			throws ApplicationException {
		// Calls the four-argument form with isPlanillaX false, so callers that do not know about
		// planilla X get the same checks with that flag off.
		validarDatosObligatoriosYMarcasArchivo(bean, isPlanillaI, false, isPlanillaA);
	}
	
	/**
	 * Método que permite validar los datos obligatorios
	 * @param bean PlanillaRegT02 a validar
	 * @throws ApplicationException 
	 */
	public void validarDatosObligatoriosYMarcasArchivo(PlanillaRegT02 bean, boolean isPlanillaI, 
			boolean isPlanillaX, boolean isPlanillaA) throws ApplicationException {
		// Each validation runs in its own try block and its errors are added here, so one failing
		// rule does not stop the rest; a record with several problems reports all of them in a
		// single exception thrown at the end.
		final Collection<ApplicationException> excepciones = 
				new ArrayList<ApplicationException>();
		// Datos básicos requeridos
		try {
			// The three general validations run for every record, whatever its cotizante type,
			// before any type-specific rule.
			validarDatosBasicosRequeridosArchivo(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Datos básicos opcionales
		try {
			validarDatosBasicosOpcionalesArchivo(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Aportes
		try {
			validarDatosAportesRequeridosArchivo(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Validación reglas cotizante 2
		try {
			// Each type rule set runs only when the record's cotizante type code, taken as a
			// string, equals the code of that enum constant; a type with no matching block gets
			// only the general validations.
			if (TipoCotizanteType.TC_2_SERVICIO_DOMESTICO.getCodTpCotizante()
					.equals(bean.getTpCotizante5Type().toString()))
				validarRnCotizante2(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Validación reglas cotizante 3
		try {
			if (TipoCotizanteType.TC_3_INDEPENDIENTE.getCodTpCotizante()
					.equals(bean.getTpCotizante5Type().toString()))
				validarRnCotizante3(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Validación reglas cotizante 12
		try {
			if (TipoCotizanteType.TC_12_APRENDICES_DEL_SENA_EN_ETAPA_LECTIVA.getCodTpCotizante()
					.equals(bean.getTpCotizante5Type().toString()))
				validarRnCotizante12(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Validación reglas cotizante 16
		try {
			if (TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO.getCodTpCotizante()
					.equals(bean.getTpCotizante5Type().toString()))
				validarRnCotizante16(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Validación reglas cotizante 19
		try {
			if (TipoCotizanteType.TC_19_APRENDICES_DEL_SENA_EN_ETAPA_PRODUCTIVA.getCodTpCotizante()
					.equals(bean.getTpCotizante5Type().toString()))
				validarRnCotizante19(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Validación reglas cotizante 20
		try {
			if (TipoCotizanteType.TC_20_ESTUDIANTES_REGIMEN_ESPECIAL_LEY_789_2002.getCodTpCotizante()
					.equals(bean.getTpCotizante5Type().toString()))
				validarRnCotizante20(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Validación reglas cotizante 21
		try {
			if (TipoCotizanteType.TC_21_ESTUDIANTES_DE_POSTGRADO_EN_SALUD.getCodTpCotizante()
					.equals(bean.getTpCotizante5Type().toString()))
				validarRnCotizante21(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Validación reglas cotizante 23
		try {
			if (TipoCotizanteType.TC_23_ESTUDIANTES.getCodTpCotizante()
					.equals(bean.getTpCotizante5Type().toString()))
				validarRnCotizante23(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Validación reglas cotizante 30
		try {
			if (TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante()
					.equals(bean.getTpCotizante5Type().toString()))
				validarRnCotizante30(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Validación reglas cotizante 31
		try {
			if (TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO.getCodTpCotizante()
					.equals(bean.getTpCotizante5Type().toString()))
				validarRnCotizante31(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Validación reglas cotizante 33
		try {
			if (TipoCotizanteType.TC_33_BENEFICIARIO_DEL_FONDO_DE_SOLIDARIDAD_PENSIONAL.getCodTpCotizante()
					.equals(bean.getTpCotizante5Type().toString()))
				validarRnCotizante33(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Validación reglas cotizante 34
		try {
			if (TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getCodTpCotizante()
					.equals(bean.getTpCotizante5Type().toString()))
				validarRnCotizante34(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Validación reglas cotizante 35
		try {
			if (TipoCotizanteType.TC_35_CONCEJAL_MUNICIPAL_O_DISTRITAL_NO_AMPARADO_POR_POLIZA_DE_SALUD.getCodTpCotizante()
					.equals(bean.getTpCotizante5Type().toString()))
				validarRnCotizante35(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Validación reglas cotizante 36
		try {
			if (TipoCotizanteType.TC_36_CONCEJAL_MUNICIPAL_O_DISTRITAL_QUE_PERCIBE_HONORARIOS_NO_AMPARADO_CON_POLIZA_DE_SALUD_BENEFICIARIO_DEL_FSP.getCodTpCotizante()
					.equals(bean.getTpCotizante5Type().toString()))
				validarRnCotizante36(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Validación reglas cotizante 40
		try {
			if (TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante()
					.equals(bean.getTpCotizante5Type().toString()))
				validarRnCotizante40(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Validación reglas cotizante 42
		try {
			if (TipoCotizanteType.TC_42_CZTE_SOLO_SALUD_ART_2_LEY_1250_2006.getCodTpCotizante()
					.equals(bean.getTpCotizante5Type().toString()))
				validarRnCotizante42(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Validación reglas cotizante 43
		try {
			if (TipoCotizanteType.TC_43_CZTE_INDEPENDIENTE_NO_OBLIGADO_PAGO_PENSION_PAGO_POR_TERCERO.getCodTpCotizante()
					.equals(bean.getTpCotizante5Type().toString()))
				validarRnCotizante43(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Valores permitidos de marcas y reglas cotizante 51
		try {
			// Marks validation and the type 51 rules share one try block, so if the marks
			// validation throws, the type 51 rules are skipped for this record; splitting them
			// would change which errors are reported together.
			validarValoresPermitidosMarcas(bean, isPlanillaI, isPlanillaX, isPlanillaA);
			// The type 51 rules still run when the marks validation passes, because the check
			// comes after it in the same block.
			if(TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013.getCodTpCotizante()
					.equals(bean.getTpCotizante5Type().toString()))
				validarRnCotizante51(bean);
		} catch (ApplicationException ae){ AdicionarAppException.addAppExceptions(excepciones, ae);}
		// Validación reglas cotizante 52
		try {
			// From type 52 on, each rule set again has its own try block, so failures in one do
			// not hide errors from the others.
			if(TipoCotizanteType.TC_52_BENEFICIARIO_PROTECCION_AL_CESANTE.getCodTpCotizante()
					.equals(bean.getTpCotizante5Type().toString()))
				this.validarRnCotizante52(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Validación reglas cotizante 53
		try {
			if(TipoCotizanteType.TC_53_AFILIADO_PARTICIPE.getCodTpCotizante()
					.equals(bean.getTpCotizante5Type().toString()))
				this.validarRnCotizante53(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Validación reglas cotizante 54
		try {
			if(TipoCotizanteType.TC_54_PREPENSIONADO.getCodTpCotizante()
					.equals(bean.getTpCotizante5Type().toString()))
				this.validarRnCotizante54(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Validación reglas cotizante 56
		try {
			if(TipoCotizanteType.TC_56_PREPENSIONADO_CON_APORTE_VOLUNTARIO_EN_SALUD.getCodTpCotizante()
					.equals(bean.getTpCotizante5Type().toString()))
				this.validarRnCotizante56(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Validación reglas cotizante 57
		try {
			if(TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES.getCodTpCotizante()
					.equals(bean.getTpCotizante5Type().toString()))
				this.validarRnCotizante57(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Validación reglas cotizante 58
		try {
			if(TipoCotizanteType.TC_58_ESTUDIANTE_DE_PRACTICA_LABORAL_EN_EL_SECTOR_PUBLICO.getCodTpCotizante()
					.equals(bean.getTpCotizante5Type().toString()))
				this.validarRnCotizante58(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Validación reglas cotizante 59
		try {
			if(TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES.getCodTpCotizante()
					.equals(bean.getTpCotizante5Type().toString()))
				this.validarRnCotizante59(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Validación reglas sub tipo cotizante 10 (Residente en exterior)
		try {
			// The sub-type is optional, so it is null-checked first; the cotizante type above is
			// dereferenced without a check, so a bean with a null getTpCotizante5Type() throws
			// NullPointerException on the first type check, and that exception is not caught by
			// these blocks.
			if(bean.getSubTpCotizante6Type() != null // Validar que el campo no esté vacío para evitar NullPointer
					&& SubTipoCotizanteType.STC_10_RESIDENTE_EXTERIOR.getCodSubTpCotizante()
					.equals(bean.getSubTpCotizante6Type().toString()))
				this.validarRnSubTpCotizante10(bean);
		} catch (final ApplicationException ae) { AdicionarAppException.addAppExceptions(excepciones, ae); }
		// Verificar y arrojar excepciones
		AdicionarAppException.verificaryLanzarException(excepciones);
	}
	
	/**
	 * Método que permite validar las administradoras contra el registro consolidado.
	 * Las administradoras deben ser las mismas que en el registro consolidado
	 * @param registroActual Datos del cotizante
	 * @param registroConsolidado Datos consolidados
	 * @throws ApplicationException
	 */
	public void validarAdministradorasVsRegistroConsolidado(
			final PlanillaRegT02 registroActual,
			final PlanillaRegT02 registroConsolidado)
			throws ApplicationException {
		// All three subsystems are compared before anything is thrown, so one call can report
		// mismatches in pension, health and compensation fund at once.
		final ArrayList<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		// Validaciones contra datos consolidado
		// Las administradoras deben ser las mismas que en el registro consolidado
		// 1. Validar cód. admin. pensión vs. consolidado
		if (registroConsolidado.getCodAdmPension31() != null
				&& registroConsolidado.getCodAdmPension31Type() != null
				&& registroActual.getCodAdmPension31() != null
				&& registroActual.getCodAdmPension31Type() != null
				&& !registroActual.getCodAdmPension31Type().equals(
						registroConsolidado.getCodAdmPension31Type())) {
			// Error 20060 takes the current record's code and the subsystem name as parameters;
			// the same code is used for all three subsystems, and only the name tells them apart.
			excepciones
					.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADMINISTRADORA_DIFRERENTE_MULTIPLE_VSP_VST,
							new Object[] { registroActual.getCodAdmPension31(),
									TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre() }));
		}
		// 2. Validar cód. admin. salud vs. consolidado
		if (registroConsolidado.getCodEPS33() != null
				&& registroConsolidado.getCodEPS33Type() != null
				&& registroActual.getCodEPS33() != null
				&& registroActual.getCodEPS33Type() != null
				&& !registroActual.getCodEPS33Type().equals(
						registroConsolidado.getCodEPS33Type())) {
			// Same rule as pension: the health administrator must resolve to the same type as in
			// the consolidated record.
			excepciones
					.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADMINISTRADORA_DIFRERENTE_MULTIPLE_VSP_VST,
							new Object[] { registroActual.getCodEPS33(),
									TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre() }));
		}
		// 3. Validar cód. admin. Caja de compensación vs. consolidado
		if (registroConsolidado.getCodCCF35() != null
				&& registroConsolidado.getCodCCF35Type() != null
				&& registroActual.getCodCCF35() != null
				&& registroActual.getCodCCF35Type() != null
				&& !registroActual.getCodCCF35Type().equals(
						registroConsolidado.getCodCCF35Type())) {
			// Same rule for the compensation fund administrator.
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADMINISTRADORA_DIFRERENTE_MULTIPLE_VSP_VST,
					new Object[] { registroActual.getCodCCF35(),
							TipoSubSistemasType.SUBSISTEMA_CCF.getNombre() }));
		}
		// Verificar y lanzar excepción
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Builds one register out of every register of the group: values summed, group novelties
	 * copied, then flagged as a multiple-contract adjustment.
	 */
	public PlanillaRegT02 obtenerRegistroConsolidadoMultiplesContratos(GrupoCotizantesDTO grupoCotizantes) throws ApplicationException {
		
		// The novelties step and the flag are applied to the consolidated register, not to the
		// group's own registers.
		PlanillaRegT02 consolidado = obtenerRegistroConsolidadoMultiplesRegistros(grupoCotizantes.getRegistros());
		copiarNovedadesAlConsolidadoMultiplesContratos(consolidado, grupoCotizantes);
		// Set last, so nothing in the novelty copy can overwrite the flag.
		consolidado.setRegistroAjusteMultiplesContratos(true);
		return consolidado;
	}

	//Suma los valores de los registros sobre una copia del primero
	private PlanillaRegT02 obtenerRegistroConsolidadoMultiplesRegistros(ArrayList<PlanillaRegT02> registros) throws ApplicationException {
		
		PlanillaRegT02 consolidado = null;
		for(PlanillaRegT02 objetoSumar: registros) {
			// The first register only seeds the result through clone(); every later register is
			// added onto that seed.
			if (consolidado == null) {
				consolidado = objetoSumar.clone();
				continue;
			}
			
			// A null value in the register being added leaves this field of the result as it is.
			// Such a register adds nothing here.
			if(objetoSumar.getCotizacionObligatoria47Type()!=null){
				// Both the field and its value must exist in the result to accumulate, for example
				// 100000 + 50000 stores 150000.
				if(consolidado.getCotizacionObligatoria47()!=null && consolidado.getCotizacionObligatoria47Type()!=null){
					consolidado.getCotizacionObligatoria47().setValorNumerico(consolidado.getCotizacionObligatoria47Type()+objetoSumar.getCotizacionObligatoria47Type());
				}else{
					// The result has no usable value yet, so a new numeric field is built, with
					// its start and end positions in the line. The added register's value becomes
					// the first total.
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Cotizació obligatoria a pensión");
					// Money fields span 9 positions, here 245 to 253 inclusive.
					campo.setPosIni(245);
					campo.setPosFin(253);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setCotizacionObligatoria47(campo);
					// Adding 0 keeps this branch in the same shape as the accumulating branch. The
					// stored total equals the added value.
					consolidado.getCotizacionObligatoria47().setValorNumerico(0+objetoSumar.getCotizacionObligatoria47Type());
				}
			}
			
			// Same rule as above. It is summed when present in both, seeded when missing in the
			// result, and skipped when null in the added register.
			if(objetoSumar.getApFondoSolidaridadPensionalSubSolidaridad51Type()!=null){
				if(consolidado.getApFondoSolidaridadPensionalSubSolidaridad51()!=null && consolidado.getApFondoSolidaridadPensionalSubSolidaridad51Type()!=null){
					consolidado.getApFondoSolidaridadPensionalSubSolidaridad51().setValorNumerico(consolidado.getApFondoSolidaridadPensionalSubSolidaridad51Type()+objetoSumar.getApFondoSolidaridadPensionalSubSolidaridad51Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Aportes a Fondo de solidaridad pensional - Subcuenta de Solidaridad");
					campo.setPosIni(281);
					campo.setPosFin(289);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setApFondoSolidaridadPensionalSubSolidaridad51(campo);
					consolidado.getApFondoSolidaridadPensionalSubSolidaridad51().setValorNumerico(0+objetoSumar.getApFondoSolidaridadPensionalSubSolidaridad51Type());
				}
			}
			
			if(objetoSumar.getApFondoSolidaridadPensionalSubSubsistencia52Type()!=null){
				if(consolidado.getApFondoSolidaridadPensionalSubSubsistencia52()!=null && consolidado.getApFondoSolidaridadPensionalSubSubsistencia52Type()!=null){
					consolidado.getApFondoSolidaridadPensionalSubSubsistencia52().setValorNumerico(consolidado.getApFondoSolidaridadPensionalSubSubsistencia52Type()+objetoSumar.getApFondoSolidaridadPensionalSubSubsistencia52Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Aportes a Fondo de solidaridad pensional - subcuenta de Subsistencia");
					campo.setPosIni(290);
					campo.setPosFin(298);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setApFondoSolidaridadPensionalSubSubsistencia52(campo);
					consolidado.getApFondoSolidaridadPensionalSubSubsistencia52().setValorNumerico(0+objetoSumar.getApFondoSolidaridadPensionalSubSubsistencia52Type());
				}
			}
			
			// The health, risk, CCF, ICBF, SENA, MEN and ESAP contributions below follow the same
			// sum-or-seed rule.
			if(objetoSumar.getCotizacionOblSalud55Type()!=null){
				if(consolidado.getCotizacionOblSalud55()!=null && consolidado.getCotizacionOblSalud55Type()!=null){
					consolidado.getCotizacionOblSalud55().setValorNumerico(consolidado.getCotizacionOblSalud55Type()+objetoSumar.getCotizacionOblSalud55Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Cotización obligatoria Salud");
					campo.setPosIni(315);
					campo.setPosFin(323);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setCotizacionOblSalud55(campo);
					consolidado.getCotizacionOblSalud55().setValorNumerico(0+objetoSumar.getCotizacionOblSalud55Type());
				}
			}
			
			if(objetoSumar.getCotOblARP63Type()!=null){
				if(consolidado.getCotOblARP63()!=null && consolidado.getCotOblARP63Type()!=null){
					consolidado.getCotOblARP63().setValorNumerico(consolidado.getCotOblARP63Type()+objetoSumar.getCotOblARP63Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Cotización Obligatoria");
					campo.setPosIni(399);
					campo.setPosFin(407);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setCotOblARP63(campo);
					consolidado.getCotOblARP63().setValorNumerico(0+objetoSumar.getCotOblARP63Type());
				}
			}
			
			if(objetoSumar.getValorApCCF65Type()!=null){
				if(consolidado.getValorApCCF65()!=null && consolidado.getValorApCCF65Type()!=null){
					consolidado.getValorApCCF65().setValorNumerico(consolidado.getValorApCCF65Type()+objetoSumar.getValorApCCF65Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Valor Aporte CCF");
					campo.setPosIni(415);
					campo.setPosFin(423);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setValorApCCF65(campo);
					consolidado.getValorApCCF65().setValorNumerico(0+objetoSumar.getValorApCCF65Type());
				}
			}
			
			if(objetoSumar.getValorApICBF69Type()!=null){
				if(consolidado.getValorApICBF69()!=null && consolidado.getValorApICBF69Type()!=null){
					consolidado.getValorApICBF69().setValorNumerico(consolidado.getValorApICBF69Type()+objetoSumar.getValorApICBF69Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Valor Aporte ICBF");
					campo.setPosIni(447);
					campo.setPosFin(455);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setValorApICBF69(campo);
					consolidado.getValorApICBF69().setValorNumerico(0+objetoSumar.getValorApICBF69Type());
				}
			}
			
			if(objetoSumar.getValorApSENA67Type()!=null){
				if(consolidado.getValorApSENA67()!=null && consolidado.getValorApSENA67Type()!=null){
					consolidado.getValorApSENA67().setValorNumerico(consolidado.getValorApSENA67Type()+objetoSumar.getValorApSENA67Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Valor Aportes SENA");
					campo.setPosIni(431);
					campo.setPosFin(439);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setValorApSENA67(campo);
					consolidado.getValorApSENA67().setValorNumerico(0+objetoSumar.getValorApSENA67Type());
				}
			}
			
			if(objetoSumar.getValorApMEN73Type()!=null){
				if(consolidado.getValorApMEN73()!=null && consolidado.getValorApMEN73Type()!=null){
					consolidado.getValorApMEN73().setValorNumerico(consolidado.getValorApMEN73Type()+objetoSumar.getValorApMEN73Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Valor Aporte MEN");
					campo.setPosIni(479);
					campo.setPosFin(487);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setValorApMEN73(campo);
					consolidado.getValorApMEN73().setValorNumerico(0+objetoSumar.getValorApMEN73Type());
				}
			}
			
			if(objetoSumar.getValorESAP71Type()!=null){
				if(consolidado.getValorESAP71()!=null && consolidado.getValorESAP71Type()!=null){
					consolidado.getValorESAP71().setValorNumerico(consolidado.getValorESAP71Type()+objetoSumar.getValorESAP71Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Valor Aporte ESAP");
					campo.setPosIni(463);
					campo.setPosFin(471);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setValorESAP71(campo);
					consolidado.getValorESAP71().setValorNumerico(0+objetoSumar.getValorESAP71Type());
				}
			}
			
			// Day counts are summed like money. The raw text is also rewritten, so it matches the
			// total and not the first register's digits.
			if(objetoSumar.getNumDiasCotizadosPension36Type()!=null){
				if(consolidado.getNumDiasCotizadosPension36()!=null && consolidado.getNumDiasCotizadosPension36Type()!=null){
					consolidado.getNumDiasCotizadosPension36().setValorNumerico(consolidado.getNumDiasCotizadosPension36Type()+objetoSumar.getNumDiasCotizadosPension36Type());
					// Read back after the numeric value is stored, so for 15 + 15 the raw text
					// becomes "30".
					consolidado.getNumDiasCotizadosPension36().setValorCrudo(consolidado.getNumDiasCotizadosPension36Type().toString());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Número de dias cotizados a Pensión");
					// Day fields span two positions, here 184 to 185.
					campo.setPosIni(184);
					campo.setPosFin(185);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setNumDiasCotizadosPension36(campo);
					consolidado.getNumDiasCotizadosPension36().setValorNumerico(0+objetoSumar.getNumDiasCotizadosPension36Type());
					// Same raw-text refresh as the accumulating branch, so a seeded field also
					// carries text.
					consolidado.getNumDiasCotizadosPension36().setValorCrudo(consolidado.getNumDiasCotizadosPension36Type().toString());
				}
			}
			
			if(objetoSumar.getNumDiasCotizadosEPS37Type()!=null){
				if(consolidado.getNumDiasCotizadosEPS37()!=null && consolidado.getNumDiasCotizadosEPS37Type()!=null){
					consolidado.getNumDiasCotizadosEPS37().setValorNumerico(consolidado.getNumDiasCotizadosEPS37Type()+objetoSumar.getNumDiasCotizadosEPS37Type());
					consolidado.getNumDiasCotizadosEPS37().setValorCrudo(consolidado.getNumDiasCotizadosEPS37Type().toString());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Número de dias cotizados a Salud");
					campo.setPosIni(186);
					campo.setPosFin(187);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setNumDiasCotizadosEPS37(campo);
					consolidado.getNumDiasCotizadosEPS37().setValorNumerico(0+objetoSumar.getNumDiasCotizadosEPS37Type());
					consolidado.getNumDiasCotizadosEPS37().setValorCrudo(consolidado.getNumDiasCotizadosEPS37Type().toString());
				}
			}
			
			if(objetoSumar.getNumDiasARP38Type()!=null){
				if(consolidado.getNumDiasARP38()!=null && consolidado.getNumDiasARP38Type()!=null){
					consolidado.getNumDiasARP38().setValorNumerico(consolidado.getNumDiasARP38Type()+objetoSumar.getNumDiasARP38Type());
					consolidado.getNumDiasARP38().setValorCrudo(consolidado.getNumDiasARP38Type().toString());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Número de dias cotizados a Riesgos Profesionales");
					campo.setPosIni(188);
					campo.setPosFin(189);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setNumDiasARP38(campo);
					consolidado.getNumDiasARP38().setValorNumerico(0+objetoSumar.getNumDiasARP38Type());
					consolidado.getNumDiasARP38().setValorCrudo(consolidado.getNumDiasARP38Type().toString());
				}
			}
			
			if(objetoSumar.getNumDiasCCF39Type()!=null){
				if(consolidado.getNumDiasCCF39()!=null && consolidado.getNumDiasCCF39Type()!=null){
					consolidado.getNumDiasCCF39().setValorNumerico(consolidado.getNumDiasCCF39Type()+objetoSumar.getNumDiasCCF39Type());
					consolidado.getNumDiasCCF39().setValorCrudo(consolidado.getNumDiasCCF39Type().toString());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Número de dias cotizados a Cajas de Compensaci\u00c3\u00af\u00c2\u00bf\u00c2\u00bdn");
					campo.setPosIni(190);
					campo.setPosFin(191);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setNumDiasCCF39(campo);
					consolidado.getNumDiasCCF39().setValorNumerico(0+objetoSumar.getNumDiasCCF39Type());
					consolidado.getNumDiasCCF39().setValorCrudo(consolidado.getNumDiasCCF39Type().toString());
				}
			}
			
			// The IBC bases are summed the same way as the contributions.
			if(objetoSumar.getIBCPension42Type()!=null){
				if(consolidado.getIBCPension42()!=null && consolidado.getIBCPension42Type()!=null){
					consolidado.getIBCPension42().setValorNumerico(consolidado.getIBCPension42Type()+objetoSumar.getIBCPension42Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("IBC Pensión");
					campo.setPosIni(202);
					campo.setPosFin(210);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setIBCPension42(campo);
					consolidado.getIBCPension42().setValorNumerico(0+objetoSumar.getIBCPension42Type());
				}
			}
			
			if(objetoSumar.getIBCSalud43Type()!=null){
				if(consolidado.getIBCSalud43()!=null && consolidado.getIBCSalud43Type()!=null){
					consolidado.getIBCSalud43().setValorNumerico(consolidado.getIBCSalud43Type()+objetoSumar.getIBCSalud43Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("IBC Salud");
					campo.setPosIni(211);
					campo.setPosFin(219);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setIBCSalud43(campo);
					consolidado.getIBCSalud43().setValorNumerico(0+objetoSumar.getIBCSalud43Type());
				}
			}
			
			if(objetoSumar.getIBCRiesgosProfesionales44Type()!=null){
				if(consolidado.getIBCRiesgosProfesionales44()!=null && consolidado.getIBCRiesgosProfesionales44Type()!=null){
					consolidado.getIBCRiesgosProfesionales44().setValorNumerico(consolidado.getIBCRiesgosProfesionales44Type()+objetoSumar.getIBCRiesgosProfesionales44Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("IBC Riesgos Profesionales");
					campo.setPosIni(220);
					campo.setPosFin(228);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setIBCRiesgosProfesionales44(campo);
					consolidado.getIBCRiesgosProfesionales44().setValorNumerico(0+objetoSumar.getIBCRiesgosProfesionales44Type());
				}
			}
			
			if(objetoSumar.getIBCCCF45Type()!=null){
				if(consolidado.getIBCCCF45()!=null && consolidado.getIBCCCF45Type()!=null){
					consolidado.getIBCCCF45().setValorNumerico(consolidado.getIBCCCF45Type()+objetoSumar.getIBCCCF45Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("IBC CCF");
					campo.setPosIni(229);
					campo.setPosFin(237);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setIBCCCF45(campo);
					consolidado.getIBCCCF45().setValorNumerico(0+objetoSumar.getIBCCCF45Type());
				}
			}
			
			// Administrator codes are replaced, not summed. Replacement happens only when both the
			// result and the added register hold the code, so the last such register's code wins.
			// A code missing from the result is never created here.
			if(objetoSumar.getCodAdmPension31Type()!=null && objetoSumar.getCodAdmPension31()!=null
					&& consolidado.getCodAdmPension31()!=null && consolidado.getCodAdmPension31Type()!=null){
				CampoLeido1747 campo = new CampoLeido1747();
				campo.setNombreCampo("Código de la Administradora Pensiones a la cual pertenece afiliado");
				campo.setPosIni(154);
				campo.setPosFin(159);
				campo.setConError(false);
				// Codes are alphanumeric, unlike the summed numeric fields.
				campo.setTipoDato(TipoDatoType.A);
				consolidado.setCodAdmPension31(campo);
				consolidado.getCodAdmPension31().setValorAlfanumerico(objetoSumar.getCodAdmPension31Type());
			}
			
			if(objetoSumar.getCodEPS33Type()!=null && objetoSumar.getCodEPS33()!=null
					&& consolidado.getCodEPS33()!=null && consolidado.getCodEPS33Type()!=null){
				CampoLeido1747 campo = new CampoLeido1747();
				campo.setNombreCampo("Código EPS o EOC a la cual  pertenece el afiliado");
				campo.setPosIni(166);
				campo.setPosFin(171);
				campo.setConError(false);
				campo.setTipoDato(TipoDatoType.A);
				consolidado.setCodEPS33(campo);
				consolidado.getCodEPS33().setValorAlfanumerico(objetoSumar.getCodEPS33Type());
			}
			
			if(objetoSumar.getCodCCF35Type()!=null && objetoSumar.getCodCCF35()!=null
					&& consolidado.getCodCCF35()!=null && consolidado.getCodCCF35Type()!=null){
				CampoLeido1747 campo = new CampoLeido1747();
				campo.setNombreCampo("Código CCF a la que pertenece el afiliado");
				campo.setPosIni(178);
				campo.setPosFin(183);
				campo.setConError(false);
				campo.setTipoDato(TipoDatoType.A);
				consolidado.setCodCCF35(campo);
				consolidado.getCodCCF35().setValorAlfanumerico(objetoSumar.getCodCCF35Type());
			}
			
			// The exoneration mark follows the same replace-when-both-present rule, so the last
			// register that carries it decides the result.
			if(objetoSumar.getCotizanteExoneradoLey160776()!=null && objetoSumar.getCotizanteExoneradoLey160776Type()!=null
					&& consolidado.getCotizanteExoneradoLey160776()!=null && consolidado.getCotizanteExoneradoLey160776Type()!=null){
				CampoLeido1747 campo = new CampoLeido1747();
				campo.setNombreCampo("Cotizante exonerado de pago de aporte de parafiscales y salud - Ley 1607 de 2012");
				campo.setPosIni(506);
				campo.setPosFin(507);
				campo.setConError(false);
				campo.setTipoDato(TipoDatoType.A);
				consolidado.setCotizanteExoneradoLey160776(campo);
				consolidado.getCotizanteExoneradoLey160776().setValorAlfanumerico(objetoSumar.getCotizanteExoneradoLey160776Type());
			}
			
		}
		
		// Null only for an empty list. Otherwise it is the clone of the first register with all
		// later registers folded in.
		return consolidado;
	}

	/**
	 * Valida solo los días del registro consolidado de múltiples contratos en cada
	 * subsistema del cotizante, excepto solidaridad y subsistencia. Las excepciones
	 * se acumulan y se lanzan al final.
	 * 
	 * @param beanConsolidado Bean de registro tipo 02 resultado del consolidado.
	 * @param czteConsolidado Bean de PlanillaCotizanteDTO
	 * @param planillaApteDto Planilla del aportante
	 * @throws ApplicationException
	 */
	public void validarDiasRegistroConsolidadoMultiplesContratos( PlanillaRegT02 beanConsolidado, PlanillaCotizanteDTO czteConsolidado, PlanillaAportanteDTO planillaApteDto )
					throws ApplicationException
	{
		// Collects the errors from every subsystem so they can be thrown together once the loop
		// ends. If the list is empty, nothing is thrown.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		SubSistemaArcAbstractValidator subSistemaArcAbstractValidator = null;

		for( AporteSubsistemaVO aporteSubsistema : czteConsolidado.getAportes() ) {
			// los aportes de solidaridad y subsistencia no se validan aquí
			if( aporteSubsistema.getTipoSubSistemasType() != TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD
							&& aporteSubsistema.getTipoSubSistemasType() != TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) {
				subSistemaArcAbstractValidator = SubSistemaArcValidatorFabrica.getSubSistemaArcValidator( aporteSubsistema.getTipoSubSistemasType(), this.validacionArcDatasource);
				// When a subsystem type has no validator, its aporte is skipped without an error.
				if (subSistemaArcAbstractValidator == null)
					continue;
				
				// The SMMLV comes from the consolidated contributor, so every subsystem validator
				// in this pass receives the same value.
				subSistemaArcAbstractValidator.setSmmlv( czteConsolidado.getSMMLV() );
				try {
					// A failure here does not stop the loop. Every remaining subsystem is still
					// validated, so a single pass reports all the day errors.
					subSistemaArcAbstractValidator.validarSoloDiasParaRegistroAjustes( beanConsolidado, czteConsolidado, planillaApteDto );
				} catch (ApplicationException e) {
					if( e.isMultiple() ) {
						for( ApplicationException e1 : e.getAppExceptionSet() ) {
							AdicionarAppException.addAppExceptions(excepciones, e1);
						}
						// A multiple exception contributes only its inner exceptions, not the
						// wrapper itself.
						continue;
					}
					AdicionarAppException.addAppExceptions(excepciones, e);
				}
				
			}
		} // for aportes
		
		// si hay excepciones, las lanza
		AdicionarAppException.verificaryLanzarException( excepciones );
	} // fin validar Dias

	/**
	 * Folds the novedad fields of every record in the group into the consolidated record. When
	 * several records carry the same novedad, the last one in group order wins, because each later
	 * record overwrites the value set by an earlier one.
	 */
	private void copiarNovedadesAlConsolidadoMultiplesContratos( PlanillaRegT02 consolidado, GrupoCotizantesDTO grupoRegistros )
		throws ApplicationException
	{
		// VSP y VST se inicializan en nulo
		consolidado.getVSPVariacionPermanenteSalario21().setValorAlfanumerico( null );
		// VSP and VST are cleared but are not copied from the group, so the consolidated record
		// never carries them, even when a grouped record does.
		consolidado.getVSTVariacionTransitoriaSalario23().setValorAlfanumerico( null );
		// se copian al consolidado las novedades informadas en cada registro del grupo
		for( PlanillaRegT02 registroTipo02 : grupoRegistros.getRegistros() )
		{
			// ING
			if( registroTipo02.getINGIngreso15Type() != null ) {
				consolidado.setINGIngreso15( registroTipo02.getINGIngreso15() );
			}
			// RET
			if( registroTipo02.getRETRetiro16Type() != null ) {
				consolidado.setRETRetiro16( registroTipo02.getRETRetiro16() );
			}
			// TDE
			if( registroTipo02.getTDETrasladoEPS17Type() != null ) {
				consolidado.setTDETrasladoEPS17( registroTipo02.getTDETrasladoEPS17() );
			}
			// TAE is checked on its own, so TDE and TAE can both end up set from different
			// records.
			if( registroTipo02.getTAETrasladoEPS18Type() != null ) {
				consolidado.setTAETrasladoEPS18( registroTipo02.getTAETrasladoEPS18() );
			}
			
			// TDP
			if( registroTipo02.getTDPTrasladoPension19Type() != null ) {
				consolidado.setTDPTrasladoPension19( registroTipo02.getTDPTrasladoPension19() );
			}
			if( registroTipo02.getTAPTrasladoPension20Type() != null ) {
				consolidado.setTAPTrasladoPension20( registroTipo02.getTAPTrasladoPension20() );
			}
			// AJ
			if( registroTipo02.getCorrecciones22Type() != null ) {
				consolidado.setCorrecciones22( registroTipo02.getCorrecciones22() );
			}
			// SLN
			if( registroTipo02.getSLNSuspensionTmpContrato24Type() != null ) {
				consolidado.setSLNSuspensionTmpContrato24( registroTipo02.getSLNSuspensionTmpContrato24() );
			}
			// IGE
			if( registroTipo02.getIGEIncapacidadTmpEnfermedadG25Type() != null ) {
				consolidado.setIGEIncapacidadTmpEnfermedadG25( registroTipo02.getIGEIncapacidadTmpEnfermedadG25() );
			}
			// LMA
			if( registroTipo02.getLMALicenciaMaternidad26Type() != null ) {
				consolidado.setLMALicenciaMaternidad26( registroTipo02.getLMALicenciaMaternidad26() );
			}
			// VAC
			if( registroTipo02.getVACVacaciones27Type() != null ) {
				consolidado.setVACVacaciones27( registroTipo02.getVACVacaciones27() );
			}
			// VCT
			if( registroTipo02.getVCTVariacionCentrosTrabajo29Type() != null ) {
				consolidado.setVCTVariacionCentrosTrabajo29( registroTipo02.getVCTVariacionCentrosTrabajo29() );
			}
			// IRP
			if( registroTipo02.getIRPIncapacidad30Type() != null && registroTipo02.getIRPIncapacidad30Type().intValue() > 0 ) {
				consolidado.setIRPIncapacidad30( registroTipo02.getIRPIncapacidad30() );
			}
		}
	}

	/**
	 * Valida registros N con cargue original
	 * 
	 * @param planillaRegT02
	 * @param planillaRegT02Control
	 * @throws ApplicationException
	 */
	public void validarRegistrosN(PlanillaRegT02 planillaRegT02,
			PlanillaRegT02 planillaRegT02Control) throws ApplicationException {

		// Mismatches are collected here instead of being thrown one at a time, so every check
		// below runs regardless of earlier failures and the whole set reaches the call at the end.
		Collection<ApplicationException> excepciones=new ArrayList<ApplicationException> ();
		
		// First name and first surname have no null guard: the load record's value must be
		// non-null or this call throws NullPointerException. Case is ignored, so "ANA" and "ana"
		// match.
		if (!planillaRegT02.getPrimerNombre13Type().equalsIgnoreCase(
				planillaRegT02Control.getPrimerNombre13Type())) {
			// Error 20050 is shared by all four name fields; the "primer"/"segundo" and
			// "nombre"/"apellido" arguments tell them apart in the message.
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOMBRE_APELLIDO_REG_C_DIFERENTE_NOMBRE_APELLIDO_REG_A, new Object[] {
							planillaRegT02.getPrimerNombre13(),
							"primer",
							"nombre",
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		// The same rule as the first name applies: a non-null load value is required, and case is
		// ignored.
		if (!planillaRegT02.getPrimerApellido11Type().equalsIgnoreCase(
				planillaRegT02Control.getPrimerApellido11Type())) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOMBRE_APELLIDO_REG_C_DIFERENTE_NOMBRE_APELLIDO_REG_A, new Object[] {
							planillaRegT02.getPrimerApellido11(),
							"primer",
							"apellido",
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		/*validamos si el segundo nombre del bean de cargue
		 * es diferente nulo */
		if (planillaRegT02.getSegundoNombre14Type() != null
				&& planillaRegT02Control.getSegundoNombre14Type() != null) {
			// Optional text fields follow a three-way rule. If both values are present they must
			// match ignoring case. If only one side is present it is an error. If both are null
			// the field passes.
			if (!planillaRegT02.getSegundoNombre14Type().equalsIgnoreCase(
					planillaRegT02Control.getSegundoNombre14Type())) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOMBRE_APELLIDO_REG_C_DIFERENTE_NOMBRE_APELLIDO_REG_A, new Object[] {
								planillaRegT02.getSegundoNombre14(),
								"segundo",
								"nombre",
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		
		} else if (planillaRegT02.getSegundoNombre14Type() != null
				&& planillaRegT02Control.getSegundoNombre14Type() == null) {
			// The load record has a second name that the control record lacks, so it is reported
			// even though there is nothing to compare.
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOMBRE_APELLIDO_REG_C_DIFERENTE_NOMBRE_APELLIDO_REG_A, new Object[] {
							planillaRegT02.getSegundoNombre14(),
							"segundo",
							"nombre",
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getSegundoNombre14Type() == null
				&& planillaRegT02Control.getSegundoNombre14Type() != null) {
			// Here the load value is null, so the first message argument is null while the
			// document identifiers still locate the record.
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOMBRE_APELLIDO_REG_C_DIFERENTE_NOMBRE_APELLIDO_REG_A, new Object[] {
							planillaRegT02.getSegundoNombre14(),
							"segundo",
							"nombre",
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		
		/*validamos si el segundo apellido del bean de cargue
		 * es diferente nulo*/
		if (planillaRegT02.getSegundoApellido12Type() != null
				&& planillaRegT02Control.getSegundoApellido12Type() != null) {
			// The second surname uses the same three-way null rule as the second name.
			if (!planillaRegT02
					.getSegundoApellido12Type()
					.equalsIgnoreCase(
							planillaRegT02Control
									.getSegundoApellido12Type())) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOMBRE_APELLIDO_REG_C_DIFERENTE_NOMBRE_APELLIDO_REG_A, new Object[] {
								planillaRegT02.getSegundoApellido12(),
								"segundo",
								"apellido",
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getSegundoApellido12Type() != null
				&& planillaRegT02Control.getSegundoApellido12Type() == null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOMBRE_APELLIDO_REG_C_DIFERENTE_NOMBRE_APELLIDO_REG_A, new Object[] {
							planillaRegT02.getSegundoApellido12(),
							"segundo",
							"apellido",
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getSegundoApellido12Type() == null
				&& planillaRegT02Control.getSegundoApellido12Type() != null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOMBRE_APELLIDO_REG_C_DIFERENTE_NOMBRE_APELLIDO_REG_A, new Object[] {
							planillaRegT02.getSegundoApellido12(),
							"segundo",
							"apellido",
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		
		// Cotizante type has no null guard. The load value must be non-null, and the control value
		// must be non-null for the comparison to be meaningful. Any difference, higher or lower,
		// is an error.
		if (planillaRegT02.getTpCotizante5Type().compareTo(
				planillaRegT02Control.getTpCotizante5Type()) != 0) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.TIPO_COTIZANTE_REG_C_DIFERENTE_TIPO_COTIZANTE_REG_A, new Object[] {
							planillaRegT02.getTpCotizante5(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		
		//se valida si el subtipo cotizante del bean de cargue es diferente a nulo
		if (planillaRegT02.getSubTpCotizante6Type() != null
				&& planillaRegT02Control.getSubTpCotizante6Type() != null) {
			// Subtype is an identity field, so any non-zero compareTo result is an error, not only
			// a greater one.
			if (planillaRegT02.getSubTpCotizante6Type().compareTo(
					planillaRegT02Control.getSubTpCotizante6Type()) != 0) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.SUB_TIPO_COTIZANTE_REG_C_DIFERENTE_SUB_TIPO_COTIZANTE_REG_A, new Object[] {
								planillaRegT02.getSubTpCotizante6(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getSubTpCotizante6Type() != null
				&& planillaRegT02Control.getSubTpCotizante6Type() == null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.SUB_TIPO_COTIZANTE_REG_C_DIFERENTE_SUB_TIPO_COTIZANTE_REG_A, new Object[] {
							planillaRegT02.getSubTpCotizante6(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getSubTpCotizante6Type() == null
				&& planillaRegT02Control.getSubTpCotizante6Type() != null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.SUB_TIPO_COTIZANTE_REG_C_DIFERENTE_SUB_TIPO_COTIZANTE_REG_A, new Object[] {
							planillaRegT02.getSubTpCotizante6(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		
		/*se valida si el codigo de municipio de ubicasion laboral del bean de cargue
		 * es diferente a nulo */

		if (planillaRegT02.getCodMunUbicacionLaboral10Type() != null
				&& planillaRegT02Control.getCodMunUbicacionLaboral10Type() != null) {
			// The municipality code must be exactly equal when both sides are present. As with the
			// other optional fields, a value on only one side is an error.
			if (planillaRegT02
					.getCodMunUbicacionLaboral10Type()
					.compareTo(
							planillaRegT02Control
									.getCodMunUbicacionLaboral10Type()) != 0) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_MUNICIPIO_REG_C_DIFERENTE_CODIGO_MUNICIPIO_REG_A, new Object[] {
								planillaRegT02.getCodMunUbicacionLaboral10(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getCodMunUbicacionLaboral10Type() != null
				&& planillaRegT02Control.getCodMunUbicacionLaboral10Type() == null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_MUNICIPIO_REG_C_DIFERENTE_CODIGO_MUNICIPIO_REG_A, new Object[] {
							planillaRegT02.getCodMunUbicacionLaboral10(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getCodMunUbicacionLaboral10Type() == null
				&& planillaRegT02Control.getCodMunUbicacionLaboral10Type() != null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_MUNICIPIO_REG_C_DIFERENTE_CODIGO_MUNICIPIO_REG_A, new Object[] {
							planillaRegT02.getCodMunUbicacionLaboral10(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		/*se valida si el codigo de departamento de ubicasion laboral del
		 * bean de cargue es diferente a nulo*/
		if (planillaRegT02.getCodDepUbicacionLaboral9Type() != null
				&& planillaRegT02Control.getCodDepUbicacionLaboral9Type() != null) {
			// The department code follows the same equality and one-sided-null rule as the
			// municipality code.
			if (planillaRegT02
					.getCodDepUbicacionLaboral9Type()
					.compareTo(
							planillaRegT02Control
									.getCodDepUbicacionLaboral9Type()) != 0) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_DEPARTAMENTO_REG_C_DIFERENTE_CODIGO_DEPARTAMENTO_REG_A, new Object[] {
								planillaRegT02Control.getCodDepUbicacionLaboral9(),
								planillaRegT02Control
										.getTpDocumentoCotizante3Type(),
								planillaRegT02Control
										.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getCodDepUbicacionLaboral9Type() != null
				&& planillaRegT02Control.getCodDepUbicacionLaboral9Type() == null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_DEPARTAMENTO_REG_C_DIFERENTE_CODIGO_DEPARTAMENTO_REG_A, new Object[] {
							planillaRegT02.getCodDepUbicacionLaboral9(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getCodDepUbicacionLaboral9Type() == null
				&& planillaRegT02Control.getCodDepUbicacionLaboral9Type() != null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_DEPARTAMENTO_REG_C_DIFERENTE_CODIGO_DEPARTAMENTO_REG_A, new Object[] {
							planillaRegT02.getCodDepUbicacionLaboral9(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		
		// Administrator codes for pension, health and CCF all use error 20058. The subsystem name
		// passed as the second argument tells the three apart.
		if (planillaRegT02.getCodAdmPension31Type() != null
				&& planillaRegT02Control.getCodAdmPension31Type() != null) {

			// The administrator code must match ignoring case. The else-if branches below list the
			// null cases in the opposite order from the earlier blocks, but the outcome is the
			// same.
			if (!planillaRegT02.getCodAdmPension31Type().equalsIgnoreCase(
					planillaRegT02Control.getCodAdmPension31Type())) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADM_REG_DIFERENTE_CODIGO_ADM_REG_C, new Object[] {
								planillaRegT02.getCodAdmPension31(),
								TipoSubSistemasType.SUBSISTEMA_PENSION
										.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));

			}
		} else if (planillaRegT02.getCodAdmPension31Type() == null
				&& planillaRegT02Control.getCodAdmPension31Type() != null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADM_REG_DIFERENTE_CODIGO_ADM_REG_C, new Object[] {
							planillaRegT02.getCodAdmPension31(),
							TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getCodAdmPension31Type() != null
				&& planillaRegT02Control.getCodAdmPension31Type() == null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADM_REG_DIFERENTE_CODIGO_ADM_REG_C, new Object[] {
							planillaRegT02.getCodAdmPension31(),
							TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		
		// The health administrator code follows the same rule as pension, with the health
		// subsystem name in the message.
		if (planillaRegT02.getCodEPS33Type() != null
				&& planillaRegT02Control.getCodEPS33Type() != null) {
			if (!planillaRegT02.getCodEPS33Type().equalsIgnoreCase(
					planillaRegT02Control.getCodEPS33Type())) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADM_REG_DIFERENTE_CODIGO_ADM_REG_C, new Object[] {
								planillaRegT02.getCodEPS33(),
								TipoSubSistemasType.SUBSISTEMA_SALUD
										.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getCodEPS33Type() == null
				&& planillaRegT02Control.getCodEPS33Type() != null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADM_REG_DIFERENTE_CODIGO_ADM_REG_C, new Object[] {
							planillaRegT02.getCodEPS33(),
							TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getCodEPS33Type() != null
				&& planillaRegT02Control.getCodEPS33Type() == null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADM_REG_DIFERENTE_CODIGO_ADM_REG_C, new Object[] {
							planillaRegT02.getCodEPS33(),
							TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}

		// The CCF administrator code follows the same rule, with the CCF subsystem name.
		if (planillaRegT02.getCodCCF35Type() != null
				&& planillaRegT02Control.getCodCCF35Type() != null) {
			if (!planillaRegT02.getCodCCF35Type().equalsIgnoreCase(
					planillaRegT02Control.getCodCCF35Type())) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADM_REG_DIFERENTE_CODIGO_ADM_REG_C, new Object[] {
								planillaRegT02.getCodCCF35(),
								TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));

			}

		} else if (planillaRegT02.getCodCCF35Type() == null
				&& planillaRegT02Control.getCodCCF35Type() != null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADM_REG_DIFERENTE_CODIGO_ADM_REG_C, new Object[] {
							planillaRegT02.getCodCCF35(),
							TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getCodCCF35Type() != null
				&& planillaRegT02Control.getCodCCF35Type() == null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADM_REG_DIFERENTE_CODIGO_ADM_REG_C, new Object[] {
							planillaRegT02.getCodCCF35(),
							TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}

		// From here on the amounts use "> 0" rather than "!= 0". The load value may be equal to or
		// lower than the control value, but not higher. For example, with a control value of
		// 100000, a load of 100000 or 90000 passes and 100001 fails.
		if (planillaRegT02.getCotizacionObligatoria47Type() != null
				&& planillaRegT02Control.getCotizacionObligatoria47Type() != null) {
			if (planillaRegT02
					.getCotizacionObligatoria47Type()
					.compareTo(
							planillaRegT02Control
									.getCotizacionObligatoria47Type()) > 0) {
				// Error 20055 covers every contribution amount. The subsystem name in the second
				// argument identifies which amount exceeded the control.
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] {
								planillaRegT02.getCotizacionObligatoria47(),
								TipoSubSistemasType.SUBSISTEMA_PENSION
										.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}

		} else if (planillaRegT02.getCotizacionObligatoria47Type() != null
				&& planillaRegT02Control.getCotizacionObligatoria47Type() == null) {
			// A one-sided null is still an error for amounts, even though the "not higher" rule
			// would otherwise allow a lower value.
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] {
							planillaRegT02.getCotizacionObligatoria47(),
							TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getCotizacionObligatoria47Type() == null
				&& planillaRegT02Control.getCotizacionObligatoria47Type() != null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] {
							planillaRegT02.getCotizacionObligatoria47(),
							TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		/*Valida si el valor de aportes de solaridad del bean de cargue
		 * es diferente a nulo*/
		if (planillaRegT02.getApFondoSolidaridadPensionalSubSolidaridad51Type() != null
				&& planillaRegT02Control
						.getApFondoSolidaridadPensionalSubSolidaridad51Type() != null) {

			// The solidarity contribution may not exceed the control value and uses the solidarity
			// subsystem name.
			if (planillaRegT02
					.getApFondoSolidaridadPensionalSubSolidaridad51Type()
					.compareTo(
							planillaRegT02Control
									.getApFondoSolidaridadPensionalSubSolidaridad51Type()) > 0) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] {
								planillaRegT02
										.getApFondoSolidaridadPensionalSubSolidaridad51(),
								TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD
										.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}

		} else if (planillaRegT02
				.getApFondoSolidaridadPensionalSubSolidaridad51Type() == null
				&& planillaRegT02Control
						.getApFondoSolidaridadPensionalSubSolidaridad51Type() != null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] {
							planillaRegT02
									.getApFondoSolidaridadPensionalSubSolidaridad51(),
							TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD
									.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));

		} else if (planillaRegT02
				.getApFondoSolidaridadPensionalSubSolidaridad51Type() != null
				&& planillaRegT02Control
						.getApFondoSolidaridadPensionalSubSolidaridad51Type() == null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] {
							planillaRegT02
									.getApFondoSolidaridadPensionalSubSolidaridad51(),
							TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD
									.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		/*Se valida si la suma de los aportes de subsistencia
		 * del bean de cargue es diferente a nulo */

		if (planillaRegT02.getApFondoSolidaridadPensionalSubSubsistencia52Type() != null
				&& planillaRegT02Control
						.getApFondoSolidaridadPensionalSubSubsistencia52Type() != null) {

			// The subsistence contribution may not exceed the control value and uses the
			// subsistence subsystem name.
			if (planillaRegT02
					.getApFondoSolidaridadPensionalSubSubsistencia52Type()
					.compareTo(
							planillaRegT02Control
									.getApFondoSolidaridadPensionalSubSubsistencia52Type()) > 0) {

				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] {
								planillaRegT02
										.getApFondoSolidaridadPensionalSubSubsistencia52(),
								TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA
										.getNombre(),
								planillaRegT02
										.getTpDocumentoCotizante3Type(),
								planillaRegT02
										.getNumeroIdentificacionCotizante4Type() }));

			}
		} else if (planillaRegT02
				.getApFondoSolidaridadPensionalSubSubsistencia52Type() == null
				&& planillaRegT02Control
						.getApFondoSolidaridadPensionalSubSubsistencia52Type() != null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] {
							planillaRegT02
									.getApFondoSolidaridadPensionalSubSubsistencia52(),
							TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA
									.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02
				.getApFondoSolidaridadPensionalSubSubsistencia52Type() != null
				&& planillaRegT02Control
						.getApFondoSolidaridadPensionalSubSubsistencia52Type() == null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] {
							planillaRegT02
									.getApFondoSolidaridadPensionalSubSubsistencia52(),
							TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA
									.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		// The mandatory health contribution follows the same "not higher than control" rule.
		if (planillaRegT02.getCotizacionOblSalud55Type() != null
				&& planillaRegT02Control.getCotizacionOblSalud55Type() != null) {
			if (planillaRegT02.getCotizacionOblSalud55Type().compareTo(
					planillaRegT02Control.getCotizacionOblSalud55Type()) > 0) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] {
								planillaRegT02.getCotizacionOblSalud55(),
								TipoSubSistemasType.SUBSISTEMA_SALUD
										.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getCotizacionOblSalud55Type() == null
				&& planillaRegT02Control.getCotizacionOblSalud55Type() != null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] { planillaRegT02.getCotizacionOblSalud55(),
							TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getCotizacionOblSalud55Type() != null
				&& planillaRegT02Control.getCotizacionOblSalud55Type() == null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] { planillaRegT02.getCotizacionOblSalud55(),
							TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		
		
		// The ARP contribution follows the same "not higher than control" rule.
		if (planillaRegT02.getCotOblARP63Type() != null
				&& planillaRegT02Control.getCotOblARP63Type() != null) {
			if (planillaRegT02.getCotOblARP63Type().compareTo(
					planillaRegT02Control.getCotOblARP63Type()) > 0) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] { planillaRegT02.getCotOblARP63(),
								TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getCotOblARP63Type() != null
				&& planillaRegT02Control.getCotOblARP63Type() == null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] { planillaRegT02.getCotOblARP63(),
							TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getCotOblARP63Type() == null
				&& planillaRegT02Control.getCotOblARP63Type() != null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] { planillaRegT02.getCotOblARP63(),
							TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		
		// The CCF contribution amount follows the same "not higher than control" rule.
		if (planillaRegT02.getValorApCCF65Type() != null
				&& planillaRegT02Control.getValorApCCF65Type() != null) {
			if (planillaRegT02.getValorApCCF65Type().compareTo(
					planillaRegT02Control.getValorApCCF65Type()) > 0) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] { planillaRegT02.getValorApCCF65(),
								TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getValorApCCF65Type() != null
				&& planillaRegT02Control.getValorApCCF65Type() == null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] { planillaRegT02.getValorApCCF65(),
							TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getValorApCCF65Type() == null
				&& planillaRegT02Control.getValorApCCF65Type() != null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] { planillaRegT02.getValorApCCF65(),
							TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		// The ICBF contribution amount follows the same "not higher than control" rule.
		if (planillaRegT02.getValorApICBF69Type() != null
				&& planillaRegT02Control.getValorApICBF69Type() != null) {
			if (planillaRegT02.getValorApICBF69Type().compareTo(
					planillaRegT02Control.getValorApICBF69Type()) > 0) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] { planillaRegT02Control.getValorApICBF69(),
								TipoSubSistemasType.SUBSISTEMA_ICBF.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getValorApICBF69Type() != null
				&& planillaRegT02Control.getValorApICBF69Type() == null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] { planillaRegT02Control.getValorApICBF69(),
							TipoSubSistemasType.SUBSISTEMA_ICBF.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getValorApICBF69Type() == null
				&& planillaRegT02Control.getValorApICBF69Type() != null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] { planillaRegT02Control.getValorApICBF69(),
							TipoSubSistemasType.SUBSISTEMA_ICBF.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		// The SENA contribution amount follows the same "not higher than control" rule.
		if (planillaRegT02.getValorApSENA67Type() != null
				&& planillaRegT02Control.getValorApSENA67Type() != null) {
			if (planillaRegT02.getValorApSENA67Type().compareTo(
					planillaRegT02Control.getValorApSENA67Type()) > 0) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] { planillaRegT02.getValorApSENA67(),
								TipoSubSistemasType.SUBSISTEMA_SENA.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getValorApSENA67Type() == null
				&& planillaRegT02Control.getValorApSENA67Type() != null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] { planillaRegT02.getValorApSENA67(),
							TipoSubSistemasType.SUBSISTEMA_SENA.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getValorApSENA67Type() != null
				&& planillaRegT02Control.getValorApSENA67Type() == null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] { planillaRegT02.getValorApSENA67(),
							TipoSubSistemasType.SUBSISTEMA_SENA.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		// The MEN contribution amount follows the same "not higher than control" rule, reported
		// under the MINEDU subsystem name.
		if (planillaRegT02.getValorApMEN73Type() != null
				&& planillaRegT02Control.getValorApMEN73Type() != null) {
			if (planillaRegT02.getValorApMEN73Type().compareTo(
					planillaRegT02Control.getValorApMEN73Type()) > 0) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] { planillaRegT02.getValorApMEN73(),
								TipoSubSistemasType.SUBSISTEMA_MINEDU.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getValorApMEN73Type() == null
				&& planillaRegT02Control.getValorApMEN73Type() != null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] { planillaRegT02.getValorApMEN73(),
							TipoSubSistemasType.SUBSISTEMA_MINEDU.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getValorApMEN73Type() != null
				&& planillaRegT02Control.getValorApMEN73Type() == null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] { planillaRegT02.getValorApMEN73(),
							TipoSubSistemasType.SUBSISTEMA_MINEDU.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		// The ESAP amount follows the same "not higher than control" rule.
		if (planillaRegT02.getValorESAP71Type() != null
				&& planillaRegT02Control.getValorESAP71Type() != null) {
			if (planillaRegT02.getValorESAP71Type().compareTo(
					planillaRegT02Control.getValorESAP71Type()) > 0) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] { planillaRegT02.getValorESAP71(),
								TipoSubSistemasType.SUBSISTEMA_ESAP.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getValorESAP71Type() == null
				&& planillaRegT02Control.getValorESAP71Type() != null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] { planillaRegT02.getValorESAP71(),
							TipoSubSistemasType.SUBSISTEMA_ESAP.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getValorESAP71Type() != null
				&& planillaRegT02Control.getValorESAP71Type() == null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_REG_A_MAYOR_QUE_COTIZACION_REG_C, new Object[] { planillaRegT02.getValorESAP71(),
							TipoSubSistemasType.SUBSISTEMA_ESAP.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}

		// Days reported use error 20056 and may not exceed the control. For example, with a
		// control of 30 days, 30 or 15 passes and 31 fails.
		if (planillaRegT02.getNumDiasCotizadosPension36Type() != null
				&& planillaRegT02Control.getNumDiasCotizadosPension36Type() != null) {
			if (planillaRegT02.getNumDiasCotizadosPension36Type().compareTo(
					planillaRegT02Control.getNumDiasCotizadosPension36Type()) > 0) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_REG_A_MAYOR_QUE_DIAS_REG_C, new Object[] {
								planillaRegT02.getNumDiasCotizadosPension36(),
								TipoSubSistemasType.SUBSISTEMA_PENSION
										.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getNumDiasCotizadosPension36Type() != null
				&& planillaRegT02Control.getNumDiasCotizadosPension36Type() == null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_REG_A_MAYOR_QUE_DIAS_REG_C, new Object[] { planillaRegT02.getNumDiasCotizadosPension36(),
							TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getNumDiasCotizadosPension36Type() == null
				&& planillaRegT02Control.getNumDiasCotizadosPension36Type() != null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_REG_A_MAYOR_QUE_DIAS_REG_C, new Object[] { planillaRegT02.getNumDiasCotizadosPension36(),
							TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}

		// Health days follow the same "not more than control" rule.
		if (planillaRegT02.getNumDiasCotizadosEPS37Type() != null
				&& planillaRegT02Control.getNumDiasCotizadosEPS37Type() != null) {
			if (planillaRegT02.getNumDiasCotizadosEPS37Type().compareTo(
					planillaRegT02Control.getNumDiasCotizadosEPS37Type()) > 0) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_REG_A_MAYOR_QUE_DIAS_REG_C, new Object[] { planillaRegT02.getNumDiasCotizadosEPS37(),
								TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getNumDiasCotizadosEPS37Type() == null
				&& planillaRegT02Control.getNumDiasCotizadosEPS37Type() != null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_REG_A_MAYOR_QUE_DIAS_REG_C, new Object[] { planillaRegT02.getNumDiasCotizadosEPS37(),
							TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getNumDiasCotizadosEPS37Type() != null
				&& planillaRegT02Control.getNumDiasCotizadosEPS37Type() == null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_REG_A_MAYOR_QUE_DIAS_REG_C, new Object[] { planillaRegT02.getNumDiasCotizadosEPS37(),
							TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}

		// ARP days follow the same "not more than control" rule.
		if (planillaRegT02.getNumDiasARP38Type() != null
				&& planillaRegT02Control.getNumDiasARP38Type() != null) {
			if (planillaRegT02.getNumDiasARP38Type().compareTo(
					planillaRegT02Control.getNumDiasARP38Type()) > 0) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_REG_A_MAYOR_QUE_DIAS_REG_C, new Object[] { planillaRegT02.getNumDiasARP38(),
								TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getNumDiasARP38Type() != null
				&& planillaRegT02Control.getNumDiasARP38Type() == null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_REG_A_MAYOR_QUE_DIAS_REG_C, new Object[] { planillaRegT02.getNumDiasARP38(),
							TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getNumDiasARP38Type() == null
				&& planillaRegT02Control.getNumDiasARP38Type() != null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_REG_A_MAYOR_QUE_DIAS_REG_C, new Object[] { planillaRegT02.getNumDiasARP38(),
							TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}

		// CCF days follow the same "not more than control" rule.
		if (planillaRegT02.getNumDiasCCF39Type() != null
				&& planillaRegT02Control.getNumDiasCCF39Type() != null) {
			if (planillaRegT02.getNumDiasCCF39Type().compareTo(
					planillaRegT02Control.getNumDiasCCF39Type()) > 0) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_REG_A_MAYOR_QUE_DIAS_REG_C, new Object[] { planillaRegT02.getNumDiasCCF39(),
								TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getNumDiasCCF39Type() != null
				&& planillaRegT02Control.getNumDiasCCF39Type() == null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_REG_A_MAYOR_QUE_DIAS_REG_C, new Object[] { planillaRegT02.getNumDiasCCF39(),
							TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getNumDiasCCF39Type() == null
				&& planillaRegT02Control.getNumDiasCCF39Type() != null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_REG_A_MAYOR_QUE_DIAS_REG_C, new Object[] { planillaRegT02.getNumDiasCCF39(),
							TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}

		// Contribution bases (IBC) use error 20057 and may not exceed the control base. A missing
		// value on either side alone is also an error.
		if (planillaRegT02.getIBCPension42Type() != null
				&& planillaRegT02Control.getIBCPension42Type() != null) {
			if (planillaRegT02.getIBCPension42Type().compareTo(
					planillaRegT02Control.getIBCPension42Type()) > 0) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_REG_A_MAYOR_QUE_IBC_REG_C, new Object[] { planillaRegT02.getIBCPension42(),
								TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getIBCPension42Type() != null
				&& planillaRegT02Control.getIBCPension42Type() == null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_REG_A_MAYOR_QUE_IBC_REG_C, new Object[] { planillaRegT02.getIBCPension42(),
							TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getIBCPension42Type() == null
				&& planillaRegT02Control.getIBCPension42Type() != null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_REG_A_MAYOR_QUE_IBC_REG_C, new Object[] { planillaRegT02.getIBCPension42(),
							TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}

		// The health IBC follows the same "not higher than control" rule.
		if (planillaRegT02.getIBCSalud43Type() != null
				&& planillaRegT02Control.getIBCSalud43Type() != null) {
			if (planillaRegT02.getIBCSalud43Type().compareTo(
					planillaRegT02Control.getIBCSalud43Type()) > 0) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_REG_A_MAYOR_QUE_IBC_REG_C, new Object[] { planillaRegT02.getIBCSalud43(),
								TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getIBCSalud43Type() == null
				&& planillaRegT02Control.getIBCSalud43Type() != null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_REG_A_MAYOR_QUE_IBC_REG_C, new Object[] { planillaRegT02.getIBCSalud43(),
							TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getIBCSalud43Type() != null
				&& planillaRegT02Control.getIBCSalud43Type() == null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_REG_A_MAYOR_QUE_IBC_REG_C, new Object[] { planillaRegT02.getIBCSalud43(),
							TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}

		// The professional risks IBC follows the same rule, reported under the ARP subsystem name.
		if (planillaRegT02.getIBCRiesgosProfesionales44Type() != null
				&& planillaRegT02Control.getIBCRiesgosProfesionales44Type() != null) {
			if (planillaRegT02
					.getIBCRiesgosProfesionales44Type()
					.compareTo(
							planillaRegT02Control
									.getIBCRiesgosProfesionales44Type()) > 0) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_REG_A_MAYOR_QUE_IBC_REG_C, new Object[] {
								planillaRegT02.getIBCRiesgosProfesionales44(),
								TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getIBCRiesgosProfesionales44Type() != null
				&& planillaRegT02Control.getIBCRiesgosProfesionales44Type() == null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_REG_A_MAYOR_QUE_IBC_REG_C, new Object[] {
							planillaRegT02.getIBCRiesgosProfesionales44(),
							TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getIBCRiesgosProfesionales44Type() == null
				&& planillaRegT02Control.getIBCRiesgosProfesionales44Type() != null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_REG_A_MAYOR_QUE_IBC_REG_C, new Object[] {
							planillaRegT02.getIBCRiesgosProfesionales44(),
							TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}

		// The CCF IBC follows the same "not higher than control" rule.
		if (planillaRegT02.getIBCCCF45Type() != null
				&& planillaRegT02Control.getIBCCCF45Type() != null) {
			if (planillaRegT02.getIBCCCF45Type().compareTo(
					planillaRegT02Control.getIBCCCF45Type()) > 0) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_REG_A_MAYOR_QUE_IBC_REG_C, new Object[] { planillaRegT02.getIBCCCF45(),
								TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getIBCCCF45Type() != null
				&& planillaRegT02Control.getIBCCCF45Type() == null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_REG_A_MAYOR_QUE_IBC_REG_C, new Object[] { planillaRegT02.getIBCCCF45(),
							TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getIBCCCF45Type() == null
				&& planillaRegT02Control.getIBCCCF45Type() != null) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_REG_A_MAYOR_QUE_IBC_REG_C, new Object[] { planillaRegT02.getIBCCCF45(),
							TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		
		
		/*
		 * El programa sirve para validar el registros tipo 2 si es de valor 52
		 * y registros tipo 2 control lote tambien sea valor 52
		 */
		if (planillaRegT02.getTpCotizante5Type() != null
				&& (TipoCotizanteType.TC_52_BENEFICIARIO_PROTECCION_AL_CESANTE
						.getCodTpCotizante()).equals(planillaRegT02
						.getTpCotizante5Type().toString())) {
			// The type 52 check runs on each record independently, so it can run twice (once for
			// the load and once for the control) or not at all. The code is matched through the
			// type's toString value.
			this.validarRnCotizante52(planillaRegT02);
		}

		if (planillaRegT02Control.getTpCotizante5Type() != null
				&& (TipoCotizanteType.TC_52_BENEFICIARIO_PROTECCION_AL_CESANTE
						.getCodTpCotizante()).equals(planillaRegT02Control
						.getTpCotizante5Type().toString())) {
			// This runs even when the load record is also type 52; the two checks do not exclude
			// each other.
			this.validarRnCotizante52(planillaRegT02Control);
		}

		// Every collected mismatch is passed here in one collection. An empty collection means no
		// differences were found.
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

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
						ClavesMensajesArchivoConstants.CAMPO_NO_NUMERICO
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
						ClavesMensajesArchivoConstants.CAMPO_NO_NUMERICO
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
							ClavesMensajesArchivoConstants.SUBTP_COTIZANTE_11_12_PERIODO_NO_VALIDO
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
				if (Integer.valueOf(ae.getCodigo()).equals(ConfiguracionGeneralExceptionCodes.VALIDADOR_TIPO_IDENTIFICACION_O_NO_IDENTIFICACION_NULL)) {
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
									ClavesMensajesArchivoConstants.CARACTERES_NO_VALIDOS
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

	/**
	 * Compares the days reported per subsystem: salud vs pensión, salud vs riesgos, and either CCF
	 * vs pensión (tipo 51) or riesgos vs pensión (other tipos). Each mismatch without an exemption
	 * adds error 20062 for the field of the first subsystem in the pair.
	 */
	public void validarDiasIgualSubsistemas(final PlanillaRegT02 bean, final PlanillaCotizanteDTO cotizante, final PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		// Cada uno de los aportes para validar: Subtipo 1 (nro dias) vs Subtipo 2 (nro dias).
		AporteSubsistemaVO aportePension = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
		AporteSubsistemaVO aporteSalud = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
		AporteSubsistemaVO aporteRiesgo = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
		AporteSubsistemaVO aporteCcf = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
		// A day count stays null when its aporte is missing or reports zero or negative days. A
		// pair is compared only when both sides have positive days.
		Integer diasSalud = null;
		Integer diasPension = null;
		Integer diasRiesgos = null;
		Integer diasCcf = null;
		boolean tieneSln = false;
		boolean tieneIge = false;
		boolean tieneIrp = false;
		boolean tieneVac = false;
		boolean tieneLma = false;
		boolean tieneRetiroP = false;
		boolean tieneRetiroR = false; // tiene Novedad RET-Retiro tipo R
		boolean tieneIngresoR = false;// tiene Novedad ING-Ingreso tipo R
		boolean esCotizanteIndependiente = false;
		boolean genExcepcion = false; // genera excepción
		if (aportePension != null) {
			if (aportePension.getNroDiasSubsistema() != null && aportePension.getNroDiasSubsistema() > 0) {
				diasPension = aportePension.getNroDiasSubsistema();
			}
		}
		if (aporteSalud != null) {
			if (aporteSalud.getNroDiasSubsistema() != null && aporteSalud.getNroDiasSubsistema() > 0) {
				diasSalud = aporteSalud.getNroDiasSubsistema();
			}
		}
		if (aporteRiesgo != null) {
			if (aporteRiesgo.getNroDiasSubsistema() != null && aporteRiesgo.getNroDiasSubsistema() > 0) {
				diasRiesgos = aporteRiesgo.getNroDiasSubsistema();
			}
		}
		if (aporteCcf != null) {
			if (aporteCcf.getNroDiasSubsistema() != null && aporteCcf.getNroDiasSubsistema() > 0) {
				diasCcf = aporteCcf.getNroDiasSubsistema();
			}
		}
		if (cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro) != null) {
			// The RET type from the bean must be non-null whenever the RET novedad exists. Only
			// "P", in any case, counts here.
			if (bean.getRETRetiro16Type().equalsIgnoreCase("P")) {
				tieneRetiroP = true;
			}
		}
		if (cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null) {
			tieneSln = true;
		}
		if (cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso) != null) {
			// The ING type must be non-null when the ING novedad exists. Only an ingreso of type R
			// exempts the salud vs riesgos and pensión vs riesgos mismatches.
			if (bean.getINGIngreso15Type().equalsIgnoreCase("R")) {
				tieneIngresoR = true;
			}
		}
		/*
		 * Validación salud vs pensión (todos los cotizantes)
		 */
		if (diasSalud != null && diasPension != null) {
			// Validar igualdad
			if (diasPension.compareTo(diasSalud) != 0) {
				// Excepción
				genExcepcion = true;
				// The flag is set first and then cleared by any exemption that applies. Each
				// exemption only clears it, so their order does not change the result.
				if (tieneSln) {
					// No hay excepción si tiene SLN
					genExcepcion = false;
				}
				if (tieneRetiroP) {
					genExcepcion = false;
				}
				if (genExcepcion) {
					// The expected value is cleared on the reported field before that field is
					// passed as the first argument of error 20062.
					bean.getNumDiasCotizadosPension36().setValorEsperado("");
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_DIFERENTE_SUBSISTEMA, new Object[]{
						bean.getNumDiasCotizadosPension36(), TipoSubSistemasType
								.SUBSISTEMA_PENSION.getNombre(), TipoSubSistemasType.SUBSISTEMA_SALUD
								.getNombre(), bean.getNumDiasCotizadosPension36Type(),
						bean.getNumDiasCotizadosEPS37Type(),}));
				}
			}
		}
		/*
		 * Validación salud vs riesgos (todos los cotizantes)
		 */
		esCotizanteIndependiente = (cotizante.getIdTipoCotizante().compareTo(TipoCotizanteType.TC_3_INDEPENDIENTE.getIdTpCotizante()) == 0);

		// Validar si aplica novedades de retiro tipo R
		if (cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro) != null) {
			// A retiro of type R exempts riesgos mismatches only when the cotizante is
			// independiente. A retiro of type P exempts salud vs pensión, CCF vs pensión and
			// pensión vs riesgos.
			if (bean.getRETRetiro16Type().equalsIgnoreCase("R")) {
				tieneRetiroR = true;
			}
		}

		tieneIge = cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad) != null;
		tieneIrp = cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional) != null;
		tieneLma = cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad) != null;
		tieneVac = cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VACVacaciones) != null;
		// The cap is 20 times the cotizante's SMMLV, computed with the calculator's precision
		// setting. For example, an SMMLV of 1000000 gives a cap of 20000000. Only an IBC strictly
		// above the cap skips the error, so an IBC equal to the cap is still checked.
		final BigDecimal topeMaximo20Smmlv = VEINTE.multiply(cotizante.getSMMLV(),
				CotizanteCalculator.CONFIGURACION_PRECISION);
		if (diasRiesgos != null && diasSalud != null) {
			if (diasRiesgos.compareTo(diasSalud) != 0) {
				genExcepcion = true;
				// Cotizante independiente con retiro tipo R no genera excepción
				if (esCotizanteIndependiente && tieneRetiroR) {
					genExcepcion = false;
				}
				// Absence novedades (IGE, IRP, LMA, SLN, VAC) exempt the mismatch unless the bean
				// belongs to the absence novedad group. Inside that group the error still stands.
				if (tieneIge || tieneIrp || tieneLma || tieneSln || tieneVac) {
					if (!bean.isGrupoCztesNovAusentismo()) {
						genExcepcion = false;
					}
				}
				// IBC de salud por encima de 20 SMMLV no genera excepción
				if (aporteSalud.getIbcSubsistema() != null
						&& aporteSalud.getIbcSubsistema().compareTo(topeMaximo20Smmlv) > 0) {
					genExcepcion = false;
				}

				if (tieneIngresoR) {
					genExcepcion = false;
				}
				if (genExcepcion) {
					bean.getNumDiasARP38().setValorEsperado("");
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_DIFERENTE_SUBSISTEMA,
							new Object[]{bean.getNumDiasARP38(), TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
									TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(), bean
											.getNumDiasARP38Type(), bean.getNumDiasCotizadosEPS37Type(),}));
				}
			}
		}
		// Validar días CCF vs. días pensión
		if (cotizante.getCodTipoCotizante().equals(
				TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013.getCodTpCotizante())) {
			if (diasCcf != null && diasPension != null) {
				if (diasCcf.compareTo(diasPension) != 0) {
					genExcepcion = true;
					// Con la Novedad RET-Retiro P no hay excepción
					if (tieneRetiroP) {
						genExcepcion = false;
					}
					if (tieneVac) {
						genExcepcion = false;
					}
					// IBC de pensión por encima de 20 SMMLV no genera excepción
					if (aportePension.getIbcSubsistema() != null
							&& aportePension.getIbcSubsistema().compareTo(topeMaximo20Smmlv) > 0) {
						genExcepcion = false;
					}
					if (genExcepcion) {
						bean.getNumDiasCCF39().setValorEsperado("");
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_DIFERENTE_SUBSISTEMA,
								new Object[]{bean.getNumDiasCCF39(), TipoSubSistemasType.SUBSISTEMA_CCF
										.getNombre(), TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
										bean.getNumDiasCCF39Type(), bean.getNumDiasCotizadosPension36Type()}));
					}
				}
			}
		} else {
			// NO SE COTEJAN DIAS CAJA VS DIAS ARL

			/*
			 * Validación pensión vs riesgos (todos los cotizantes excepto 51)
			 */
			if (diasRiesgos != null && diasPension != null) {
				if (diasRiesgos.compareTo(diasPension) != 0) {
					genExcepcion = true;
					// Con la Novedad RET-Retiro P no hay excepción
					if (tieneRetiroP) {
						genExcepcion = false;
					}
					// Validar novedades y tipo cotizante
					if (esCotizanteIndependiente && tieneRetiroR) {
						genExcepcion = false;
					}
					if (tieneIge || tieneIrp || tieneLma || tieneSln || tieneVac) {
						if (!bean.isGrupoCztesNovAusentismo()) {
							genExcepcion = false;
						}
					}
					// IBC de pensión por encima de 20 SMMLV no genera excepción
					if (aportePension.getIbcSubsistema() != null
							&& aportePension.getIbcSubsistema().compareTo(topeMaximo20Smmlv) > 0) {
						genExcepcion = false;
					}

					if (tieneIngresoR) {
						genExcepcion = false;
					}

					if (genExcepcion) {
						bean.getNumDiasARP38().setValorEsperado("");
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_DIFERENTE_SUBSISTEMA,
								new Object[]{bean.getNumDiasARP38(), TipoSubSistemasType.SUBSISTEMA_ARP
										.getNombre(), TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
										bean.getNumDiasARP38Type(), bean.getNumDiasCotizadosPension36Type()}));
					}
				}

			}
		}

		// Every failing pair is collected first and handed over in a single call. One run
		// therefore reports all day mismatches together instead of stopping at the first.
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Compares the IBC per subsystem pair, in the same pairs as the day check except CCF. Each
	 * mismatch that survives the novedad exemptions and the tope check adds error 20061.
	 */
	public void validarIBCIgualSubsistemas(final PlanillaRegT02 bean, final PlanillaCotizanteDTO cotizante, final PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		// Cada uno de los 3 aportes para validar: Subtipo 1 (IBC) vs Subtipo 2 (IBC).
		AporteSubsistemaVO aportePension = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
		AporteSubsistemaVO aporteSalud = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
		AporteSubsistemaVO aporteRiesgo = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
		// Obligatoriedad para cada uno vs minimo/máximo de afiliación (SMMLV)
		ObligatoriedadDTO oblPension = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION);
		ObligatoriedadDTO oblSalud = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);
		ObligatoriedadDTO oblRiegos = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP);
		// Extracción de configuración (INICIO)
		Boolean aporEdiIBCPension = null;
		// A missing normatividad map leaves the edit permission null, which is treated the same as
		// not allowed.
		if (planillaAportanteDTO.getNormatividad() != null) {
			aporEdiIBCPension = planillaAportanteDTO.getNormatividad().get(NormatividadType.DAS_PERMITE_EDICION_IBC);
		}
		// Extracción de configuración (FIN)
		BigDecimal topeMaximoS1 = null;
		BigDecimal topeMaximoS2 = null;
		BigDecimal topeMinimoS1 = null;
		BigDecimal topeMinimoS2 = null;
		boolean genExcepcion = false; // genera excepción
		/*
		 * Validación salud vs pensión (todos los cotizantes).
		 */
		if (aportePension != null && aporteSalud != null) {
			// A pair is checked only when neither subsystem is obligatoriedad N. Each
			// obligatoriedad must be non-null whenever the matching aporte exists, because it is
			// read without a null check.
			if (!oblPension.getTpObligatoriedad().equals(TipoObligatoriedadType.N)
					&& !oblSalud.getTpObligatoriedad().equals(TipoObligatoriedadType.N)) {
				if (aportePension.getIbcSubsistema() != null && aporteSalud.getIbcSubsistema() != null) {
					// Negative IBCs skip the pair. A zero IBC is still compared, so 0 against a
					// positive value is a mismatch.
					if (aportePension.getIbcSubsistema().compareTo(BigDecimal.ZERO) >= 0
							&& aporteSalud.getIbcSubsistema().compareTo(BigDecimal.ZERO) >= 0) {
						// Validar igualdad
						if (aportePension.getIbcSubsistema().compareTo(aporteSalud.getIbcSubsistema()) != 0) {
							genExcepcion = true;
							// Excepción
							if (cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro) != null
									&& bean.getRETRetiro16Type().equalsIgnoreCase("P")) {
								genExcepcion = false;
							} else if (cotizante
									.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null) {
								// No hay excepción porque tiene SLN
								genExcepcion = false;
							} else if (genExcepcion) {// Si no hay excepción por revisar, se valida que los
														// topes sean iguales
								topeMinimoS1 = oblPension.getMinIbcCotizadoCantSmmlv();
								topeMinimoS2 = oblSalud.getMinIbcCotizadoCantSmmlv();
								topeMaximoS1 = oblPension.getMaxIbcCotizadoCantSmmlv();
								topeMaximoS2 = oblSalud.getMaxIbcCotizadoCantSmmlv();
								genExcepcion = validarTopesIBCigual(topeMaximoS1, topeMaximoS2, cotizante.getSMMLV(),
										topeMinimoS1, topeMinimoS2, cotizante.getIbcPension(), cotizante
												.getIbcSalud(), cotizante.getAporteSubsistemaForTipo(
												TipoSubSistemasType.SUBSISTEMA_PENSION).getNroDiasSubsistema(),
										cotizante.getAporteSubsistemaForTipo(
												TipoSubSistemasType.SUBSISTEMA_SALUD).getNroDiasSubsistema());
							}
							// Si la normatividad permite editar el IBC no se genera el error
							if (aporEdiIBCPension != null) {
								if (aporEdiIBCPension.booleanValue()) {
									genExcepcion = false;
								}
							}
							if (genExcepcion) {
								// The riesgos IBC field is marked as not correctable before being
								// reported with error 20061.
								bean.getIBCPension42().setConErrorCorregible(false);
								excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_DIFERENTE_SUBSISTEMA,
										new Object[]{bean.getIBCPension42(), TipoSubSistemasType
												.SUBSISTEMA_PENSION.getNombre(), TipoSubSistemasType
												.SUBSISTEMA_SALUD.getNombre(), bean.getIBCPension42Type(),
												bean.getIBCSalud43Type()}));
							}
						}
					}
				}
			}
		}
		// Computed once before the loops and shared by the salud vs riesgos and pensión vs riesgos
		// checks. It does not apply to salud vs pensión.
		boolean existeNovedad = false;
		for (NovedadDTO novedad : cotizante.getNovedades()) {
			switch (novedad.getTipoNovedad()) {
				case LMALicenciaDeMaternidadOPaternidad:
				case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
				case IGEIncapacidadTemporalPorEnfermedad:
				case VACVacaciones:
				case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
					// A value of true means at least one absence novedad is present and the bean
					// is not in the absence group. Every matching novedad writes the same value,
					// because the bean flag does not change inside the loop.
					existeNovedad = !bean.isGrupoCztesNovAusentismo();
					break;
				default:
					break;
			}
		}
		/*
		 * Validación salud vs riesgos (todos los cotizantes)
		 */
		if (aporteRiesgo != null && aporteSalud != null) {
			if (!oblRiegos.getTpObligatoriedad().equals(TipoObligatoriedadType.N)
					&& !oblSalud.getTpObligatoriedad().equals(TipoObligatoriedadType.N)) {
				if (aporteRiesgo.getIbcSubsistema() != null && aporteSalud.getIbcSubsistema() != null) {
					if (aporteRiesgo.getIbcSubsistema().compareTo(BigDecimal.ZERO) >= 0
							&& aporteSalud.getIbcSubsistema().compareTo(BigDecimal.ZERO) >= 0) {
						// Validar igualdad
						if (aporteRiesgo.getIbcSubsistema().compareTo(aporteSalud.getIbcSubsistema()) != 0) {
							genExcepcion = true;
							// Excepción
							if (cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro) != null
									&& bean.getRETRetiro16Type().equalsIgnoreCase("R")) {
								genExcepcion = false;
							} else if (cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso) != null
									&& bean.getINGIngreso15Type().equalsIgnoreCase("R")) {
								genExcepcion = false;
							} else if (existeNovedad) {
								genExcepcion = false;
							} else if (genExcepcion) {// Si no hay excepción por revisar, se valida que los topes
														// sean iguales
								topeMinimoS1 = oblSalud.getMinIbcCotizadoCantSmmlv();
								topeMinimoS2 = oblRiegos.getMinIbcCotizadoCantSmmlv();
								topeMaximoS1 = oblSalud.getMaxIbcCotizadoCantSmmlv();
								topeMaximoS2 = oblRiegos.getMaxIbcCotizadoCantSmmlv();
								genExcepcion = validarTopesIBCigual(topeMaximoS1, topeMaximoS2, cotizante.getSMMLV(),
										topeMinimoS1, topeMinimoS2, cotizante.getIbcSalud(), cotizante
												.getIbcRiesgo(), cotizante.getAporteSubsistemaForTipo(
												TipoSubSistemasType.SUBSISTEMA_SALUD).getNroDiasSubsistema(),
										cotizante.getAporteSubsistemaForTipo(
												TipoSubSistemasType.SUBSISTEMA_ARP).getNroDiasSubsistema());
							}
							if (genExcepcion) {
								bean.getIBCRiesgosProfesionales44().setConErrorCorregible(false);
								excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_DIFERENTE_SUBSISTEMA,
										new Object[]{bean.getIBCRiesgosProfesionales44(),
												TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
												TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
												bean.getIBCRiesgosProfesionales44Type(), bean.getIBCSalud43Type(),}));
							}
						}
					}
				}
			}
		}

		/*
		 * Validación pensión vs riesgos (todos los cotizantes excepto 51)
		 */
		if (!cotizante.getCodTipoCotizante().equals(
				TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013.getCodTpCotizante())) {
			if (aporteRiesgo != null && aportePension != null) {
				if (!oblRiegos.getTpObligatoriedad().equals(TipoObligatoriedadType.N)
						&& !oblPension.getTpObligatoriedad().equals(TipoObligatoriedadType.N)) {
					if (aporteRiesgo.getIbcSubsistema() != null && aportePension.getIbcSubsistema() != null) {
						if (aporteRiesgo.getIbcSubsistema().compareTo(BigDecimal.ZERO) >= 0
								&& aportePension.getIbcSubsistema().compareTo(BigDecimal.ZERO) >= 0) {
							// Validar igualdad
							if (aporteRiesgo.getIbcSubsistema().compareTo(aportePension.getIbcSubsistema()) != 0) {
								genExcepcion = true;
								// Excepción
								if (cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro) != null
										&& bean.getRETRetiro16Type().equalsIgnoreCase("R")) {
									genExcepcion = false;
								} else if (cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro) != null
										&& bean.getRETRetiro16Type().equalsIgnoreCase("P")) {
									genExcepcion = false;
								} else if (cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso) != null
										&& bean.getINGIngreso15Type().equalsIgnoreCase("R")) {
									genExcepcion = false;
								} else if (existeNovedad) {
									genExcepcion = false;
								} else if (genExcepcion) {// Si no hay excepción por revisar, se valida que los
															// topes sean iguales
									topeMinimoS1 = oblPension.getMinIbcCotizadoCantSmmlv();
									topeMinimoS2 = oblRiegos.getMinIbcCotizadoCantSmmlv();
									topeMaximoS1 = oblPension.getMaxIbcCotizadoCantSmmlv();
									topeMaximoS2 = oblRiegos.getMaxIbcCotizadoCantSmmlv();
									genExcepcion = validarTopesIBCigual(topeMaximoS1, topeMaximoS2, cotizante
											.getSMMLV(), topeMinimoS1, topeMinimoS2, cotizante.getIbcPension(),
											cotizante.getIbcRiesgo(), cotizante.getAporteSubsistemaForTipo(
													TipoSubSistemasType.SUBSISTEMA_PENSION).getNroDiasSubsistema(),
											cotizante.getAporteSubsistemaForTipo(
													TipoSubSistemasType.SUBSISTEMA_ARP).getNroDiasSubsistema());
								}
								// Si la normatividad permite editar el IBC no se genera el error
								if (aporEdiIBCPension != null) {
									if (aporEdiIBCPension.booleanValue()) {
										genExcepcion = false;
									}
								}

								if (genExcepcion) {
									bean.getIBCRiesgosProfesionales44().setConErrorCorregible(false);
									excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_DIFERENTE_SUBSISTEMA,
											new Object[]{bean.getIBCRiesgosProfesionales44(),
													TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
													TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
													bean.getIBCRiesgosProfesionales44Type(), bean.getIBCPension42Type(),}));
								}
							}
						}
					}
				}
			}
		}
		// Every IBC mismatch is collected and handed over together, so all failing pairs are
		// reported at once.
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Valida que exite alozado algun topeMaximoIBC (si no viene alguno alojado al ingreso de alguna semana por lo que es significado que no es tope) y 
	 * compara que los topes vengan con el mismo valor <br>
	 * tanto en la primera como segunda semana para de esta forma validar cual tope es menor y si el menor tiene el valor
	 * deberá traer más días por que implica que cubrir el salario con dicho smmlv requiere más días
	 * @param topeMaximoS1 Valor tope en la primera semana del IBC
	 * @param topeMaximoS2 Valor tope en la segunda semana del IBC
	 * @param smmlv SMMLV
	 * @param topeMinimoS1 Valor tope minimo en la primera semana
	 * @param topeMinimoS2 Valor tope minimo en la segunda semana
	 * @param ibcS1 IBC de la primera semana
	 * @param ibcS2 IBC de la segunda semana
	 * @param diasS1 Días de la primera semana
	 * @param diasS2 Días de la segunda semana
	 * @return Si se cumple la validación o no
	 */
	private boolean validarTopesIBCigual(BigDecimal topeMaximoS1, BigDecimal topeMaximoS2, BigDecimal smmlv,
			BigDecimal topeMinimoS1, BigDecimal topeMinimoS2, BigDecimal ibcS1, BigDecimal ibcS2, Integer diasS1,
			Integer diasS2) {
		boolean resultado = true;

		// When only one week carries a maximum cap, that cap, scaled by that week's days, is
		// compared against the other week's IBC. When neither week carries one, the maximum checks
		// are skipped.
		if (topeMaximoS1 == null || topeMaximoS2 == null) {
			if (topeMaximoS1 != null) {
				Redondeador rd = new Redondeador();
				topeMaximoS1 = rd.calcularMaximoIBC(smmlv, topeMaximoS1, diasS1);
				// An IBC in week 2 above week 1's scaled maximum fails the check. Equality passes,
				// because only a strictly smaller cap fails.
				if (topeMaximoS1.compareTo(ibcS2) < 0) {
					resultado = false;
				}
			} else {
				if (topeMaximoS2 != null) {
					Redondeador rd = new Redondeador();
					topeMaximoS2 = rd.calcularMaximoIBC(smmlv, topeMaximoS2, diasS2);
					if (topeMaximoS2.compareTo(ibcS1) < 0) {
						resultado = false;
					}
				}
			}

		} else {
			// Equal maximum caps in both weeks need no cross-check. Only the smaller cap is scaled
			// with its own week's days and compared to the other week's IBC.
			if (topeMaximoS1.compareTo(topeMaximoS2) != 0) {

				if (topeMaximoS1.compareTo(topeMaximoS2) < 0) {
					// El tope de la semana 1 es menor que el de la segunda semana
					Redondeador rd = new Redondeador();
					topeMaximoS1 = rd.calcularMaximoIBC(smmlv, topeMaximoS1, diasS1);
					if (topeMaximoS1.compareTo(ibcS2) < 0) {
						resultado = false;
					}
				} else {

					Redondeador rd = new Redondeador();
					topeMaximoS2 = rd.calcularMaximoIBC(smmlv, topeMaximoS2, diasS2);
					if (topeMaximoS2.compareTo(ibcS1) < 0) {
						resultado = false;
					}

				}

			}
		}

		// evaluación de topes minimos
		if (topeMinimoS1 == null || topeMinimoS2 == null) {
			if (topeMinimoS1 != null) {
				Redondeador rd = new Redondeador();
				topeMinimoS1 = rd.calcularMinimoIBC(smmlv, topeMinimoS1, diasS1);
				if (topeMinimoS1.compareTo(ibcS2) >= 0) {
					resultado = false;
				}
			} else {
				if (topeMinimoS2 != null) {
					Redondeador rd = new Redondeador();
					topeMinimoS2 = rd.calcularMinimoIBC(smmlv, topeMinimoS2, diasS2);
					if (topeMinimoS2.compareTo(ibcS1) >= 0) {
						resultado = false;
					}
				}
			}
		} else {
			if (topeMinimoS1.compareTo(topeMinimoS2) != 0) {

				// Here the larger minimum is the one scaled, the reverse of the maximum branch,
				// which scaled the smaller cap.
				if (topeMinimoS1.compareTo(topeMinimoS2) > 0) {
					// El tope mínimo de la semana 1 es mayor que el de la segunda semana
					Redondeador rd = new Redondeador();
					topeMinimoS1 = rd.calcularMinimoIBC(smmlv, topeMinimoS1, diasS1);
					if (topeMinimoS1.compareTo(ibcS2) >= 0) {
						resultado = false;
					}
				} else {
					Redondeador rd = new Redondeador();
					topeMinimoS2 = rd.calcularMinimoIBC(smmlv, topeMinimoS2, diasS2);
					if (topeMinimoS2.compareTo(ibcS1) >= 0) {
						resultado = false;
					}
				}

			}
		}

		return resultado;
	}

	/**
	 * Validar los datos básicos requeridos para consultar o registrar al cotizante
	 * 
	 * @param bean
	 * @param cotizante
	 * @throws ApplicationException
	 */
	protected void validarDatosBasicosRequeridos(PlanillaRegT02 bean, PlanillaCotizanteDTO cotizante)
			throws ApplicationException {

		// All missing fields are gathered first and thrown together, so one call reports every
		// absent required field, not just the first.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		if (cotizante.getCodTipoIdentificacion() == null) {
			excepciones.add(new ApplicationException(20, new Object[] { bean.getTpDocumentoCotizante3(),
					bean.getTpDocumentoCotizante3().getNombreCampo() }));
		}

		if (cotizante.getNroIdentificacion() == null) {
			excepciones.add(new ApplicationException(20, new Object[] { bean.getNumeroIdentificacionCotizante4(),
					bean.getNumeroIdentificacionCotizante4().getNombreCampo() }));
		}

		if (cotizante.getPrimerNombre() == null) {
			excepciones.add(new ApplicationException(20,
					new Object[] { bean.getPrimerNombre13(), bean.getPrimerNombre13().getNombreCampo() }));
		}

		if (cotizante.getPrimerApellido() == null) {
			excepciones.add(new ApplicationException(20,
					new Object[] { bean.getPrimerApellido11(), bean.getPrimerApellido11().getNombreCampo() }));
		}

		if (cotizante.getCodTipoCotizante() == null) {
			excepciones.add(new ApplicationException(20,
					new Object[] { bean.getTpCotizante5(), bean.getTpCotizante5().getNombreCampo() }));
		}

		// La ubicación laboral solo se incluye cuando el tipo planilla NO es U
		boolean planillaTipoU = false;
		// Each link is null-checked. A missing datasource, contributor DTO or planilla type leaves
		// planillaTipoU false, and location stays required.
		if (validacionArcDatasource != null && validacionArcDatasource.getPlanillaApteDto() != null
				&& validacionArcDatasource.getPlanillaApteDto().getIdSoiTpPlanilla() != null) {
			if (TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla()
					.equals(validacionArcDatasource.getPlanillaApteDto().getIdSoiTpPlanilla())) {
				planillaTipoU = true;
			}
		}

		// Department and municipality are required unless the planilla is type U or the
		// contributor type is TC 40. getDatosBasicosCotizanteVO() and its getIdTipoCotizante() are
		// dereferenced without a null check, so they must be set before this call.
		if (cotizante.getCodDepartamento() == null && !planillaTipoU && cotizante.getDatosBasicosCotizanteVO()
				.getIdTipoCotizante().compareTo(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante()) != 0) {

			excepciones.add(new ApplicationException(20, new Object[] { bean.getCodDepUbicacionLaboral9(),
					bean.getCodDepUbicacionLaboral9().getNombreCampo() }));
		}

		if (cotizante.getCodMunicipio() == null && !planillaTipoU && cotizante.getDatosBasicosCotizanteVO()
				.getIdTipoCotizante().compareTo(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante()) != 0) {

			excepciones.add(new ApplicationException(20, new Object[] { bean.getCodMunUbicacionLaboral10(),
					bean.getCodMunUbicacionLaboral10().getNombreCampo() }));
		}
		if (cotizante.getSalario() == null) {

			excepciones.add(new ApplicationException(20,
					new Object[] { bean.getSalarioBasico40(), bean.getSalarioBasico40().getNombreCampo() }));
		}

		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Traducir algunas excepciones en particular para que informen de mejor manera cual fue el dato que no permitió realizar la
	 * validación
	 * 
	 * @param ae Excepcion arrojada
	 * @return Excepcion manejada
	 */
	private ApplicationException manejarExcepcionAplicabilidad(ApplicationException ae, PlanillaRegT02 bean, PlanillaCotizanteDTO cotizante) {

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		// A multiple exception is flattened: each child gets its replacement parameters and is
		// re-wrapped, so the caller always receives a multiple exception.
		if (ae.isMultiple()) {
			for (ApplicationException exc : ae.getAppExceptionSet()) {
				manejarExcepcionAplicabilidadPorExcepcion(exc,bean,cotizante);
				excepciones.add(exc);
			}
		} else {
			manejarExcepcionAplicabilidadPorExcepcion(ae,bean,cotizante);
			excepciones.add(ae);
		}

		return new ApplicationException(excepciones);
	}

	/**
	 * Codes 9023 to 9188 have their message parameters repointed at the input field that caused
	 * them. Other codes keep their parameters unchanged.
	 */
	private void manejarExcepcionAplicabilidadPorExcepcion(ApplicationException exc, PlanillaRegT02 bean, PlanillaCotizanteDTO cotizante) {
		switch (exc.getCodigo()) {
		case PlanillaValidadorExceptionCodes.TIPO_COTIZANTE_NO_APLICA:
			exc.setParametrosReemplazo(new Object[] {   bean.getTpCotizante5() });
			break;
		case PlanillaValidadorExceptionCodes.SUBTIPO_COTIZANTE_NO_APLICA:
			exc.setParametrosReemplazo(new Object[] { bean.getSubTpCotizante6() });
			break;
		case PlanillaValidadorExceptionCodes.SUBTIPO_EXTRANJERIA_NO_APLICA:
			// getCodSCExtranjeria() is dereferenced here, so a null foreign-status code throws
			// NullPointerException. For any other status, code 9025 keeps its original parameters.
			if  (cotizante.getCodSCExtranjeria().equals(ExtranjeriaCotizanteType.COLOMBIANO_RESIDENTE_EXTERIOR.getCodExtranjeriaCotizante()))
				exc.setParametrosReemplazo(new Object[] { bean.getColResExt8() });
			else
				if  (cotizante.getCodSCExtranjeria().equals(ExtranjeriaCotizanteType.EXTRANJERO_NO_OBLIGADO_COTIZAR_PENSIONES.getCodExtranjeriaCotizante()))				
					exc.setParametrosReemplazo(new Object[] { bean.getExtNoOblCotPension7() });
			break;
		case PlanillaValidadorExceptionCodes.TIPO_COTIZANTE_41_NO_APLICA:
			exc.setParametrosReemplazo(new Object[] {   bean.getTpCotizante5() });
			break;
		case PlanillaValidadorExceptionCodes.COTIZANTE_54_PENSIONADO_SOLO_PUBLICA:
			exc.setParametrosReemplazo(new Object[] {   bean.getTpCotizante5() });
			break;
		case PlanillaValidadorExceptionCodes.TIPO_DOCUMENTO_NO_PERMITIDO_SUBTIPO_EXTRANJERIA:
			if (cotizante.getCodSCExtranjeria().equals(ExtranjeriaCotizanteType.EXTRANJERO_NO_OBLIGADO_COTIZAR_PENSIONES.getCodExtranjeriaCotizante()))				
				exc.setParametrosReemplazo(new Object[] { bean.getExtNoOblCotPension7() });
			break;
		}
	}

	/**
	 * Validar los datos básicos de un cotizante
	 * 
	 * @param bean
	 * @param cotizante
	 * @param planilla
	 * @throws ApplicationException
	 */
	protected void validarDatosBasicosCotizante(PlanillaRegT02 bean, PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) throws ApplicationException {

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		NSOIRNCotizanteBiz validadorBiz = new NSOIRNCotizanteBiz();
		NSOIRNCotizante validador = new NSOIRNCotizante();

		boolean planillaTipoU = false;
		if (planilla != null && planilla.getIdSoiTpPlanilla() != null) {
			if (TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla().equals(planilla.getIdSoiTpPlanilla())) {
				planillaTipoU = true;
			}
		}

		AplicabilidadDTO aplicabilidad = null;
		// planilla is dereferenced here even though the check above allows null, so a null
		// planilla throws NullPointerException. When the planilla is not type U, the applicability
		// type id is required, because the SMMLV comes from it.
		if (planilla.getIdTipoPlanillaAplicabilidad() != null && !planillaTipoU) {
			try {
				// Prueba tiempo
				Calendar.getInstance().getTimeInMillis();
				Hashtable<Integer, AplicabilidadDTO> tiposCotizante = validacionArcDatasource
						.getMapaTiposCotizante();
				Hashtable<Integer, AplicabilidadDTO> subtiposCotizante = validacionArcDatasource
						.getMapaSubtiposCotizante(cotizante.getIdTipoCotizante());
				Hashtable<Integer, AplicabilidadDTO> extranjeriasCotizante = validacionArcDatasource
						.getMapaExtranjeria(cotizante.getIdTipoCotizante(), cotizante.getIdSubtipoCotizante());

				aplicabilidad = validadorBiz.validarAplicabilidadCotizante(cotizante, planilla, tiposCotizante,
						subtiposCotizante, extranjeriasCotizante);
				// Prueba tiempo
				Calendar.getInstance().getTimeInMillis();
				// The return value is discarded. The call only fails early if the period or its
				// calendar is missing.
				planilla.getPeriodoLiquidacionNoSalud().getPeriodoCalendar();
				ParametroDTO parametro = validacionArcDatasource
						.getParametroLiquidacion(aplicabilidad.getIdParametroSMMLV());
				// The SMMLV set here is read later by validarSalario through cotizante.getSMMLV().
				// If applicability fails, it stays unset for the rest of the validations.
				cotizante.getDatosBasicosCotizanteVO().setSMMLV(parametro.getValorNumerico());
			} catch (ApplicationException ae) {
				// Applicability errors are collected, not thrown, so the later rules still run and
				// report in the same batch.
				excepciones.addAll(manejarExcepcionAplicabilidad(ae, bean, cotizante).getAppExceptionSet());
			}
		} else {
			if (!planillaTipoU)
				throw new SystemException(
						"Error de proceso, siempre tiene que existir getIdTipoPlanillaAplicabilidad para poder obtener el SMMLV");
		}

		try {
			// With no applicability, as with type U, the document type check runs with the
			// contributor-type restriction off.
			Collection<TipoIdentificacionVO> tiposIdentificacionCotizante = validacionArcDatasource
					.consultarTiposDocumentosCotizantes(cotizante.getCodTipoCotizante(),
							aplicabilidad != null ? aplicabilidad.isValidarTipoIdentificacionCzte() : false);
			validadorBiz.validarTipoDocumentoCotizante(cotizante,
					aplicabilidad != null ? aplicabilidad.isValidarTipoIdentificacionCzte() : false,
					tiposIdentificacionCotizante);
		} catch (ApplicationException ae) {
			// The error parameters depend on the restriction: with it on, the message also names
			// the contributor type.
			if (aplicabilidad != null && aplicabilidad.isValidarTipoIdentificacionCzte())
				excepciones.add(new ApplicationException(ae.getCodigo(),
						new Object[] { bean.getTpDocumentoCotizante3(), bean.getTpCotizante5Type() }));
			else
				excepciones
						.add(new ApplicationException(ae.getCodigo(), new Object[] { bean.getTpDocumentoCotizante3() }));
		}

		// TODO validar comportamiento en casos de omisión de valor en registro 2
		try {
			validador.validarRN018TipoDeCotizante(cotizante, planilla);
		} catch (ApplicationException ae) {
			// getPrimerNombre() must be non-null. StringBuilder(String) throws
			// NullPointerException on null, and validarDatosBasicosRequeridos is what reports a
			// missing name.
			StringBuilder stringBuilder = new StringBuilder(cotizante.getPrimerNombre());
			stringBuilder.append(" ").append(cotizante.getPrimerApellido());
			ae.setParametrosReemplazo(new Object[] { bean.getTpCotizante5(), cotizante.getCodTipoIdentificacion(),
					cotizante.getNroIdentificacion(), stringBuilder.toString().toUpperCase() });
			excepciones.add(ae);
		}

		// TODO validar comportamiento en casos de omisión de valor en registro 2
		try {
			validador.validarRN019TipoDeCotizante(cotizante, planilla);
		} catch (ApplicationException ae) {
			StringBuilder stringBuilder = new StringBuilder(cotizante.getPrimerNombre());
			stringBuilder.append(" ").append(cotizante.getPrimerApellido());
			ae.setParametrosReemplazo(new Object[] { bean.getTpCotizante5(), cotizante.getCodTipoIdentificacion(),
					cotizante.getNroIdentificacion(), stringBuilder.toString().toUpperCase() });
			excepciones.add(ae);
		}

		/*
		 * Estas validaciones dependen de tipo de cotizante, subtipo de cotizante y tipo de extranjería
		 */

		try {
			// The registration checks run only online. Offline validation skips them, since the
			// contributor registry is not consulted.
			if (!bean.isValidacionOffline()) {
				validadorBiz.validarTCRequiereCotizanteRegistrado(cotizante);
				validadorBiz.validarSTCRequiereCotizanteRegistrado(cotizante, planilla);
				validadorBiz.validarSTCExtranjeriaRequiereCotizanteRegistrado(cotizante);
			}
		} catch (ApplicationException ae) {
			ae.setParametrosReemplazo(AdicionarAppException.adicionarCampoLeidoEnParametrosAppEx(
					bean.getSubTpCotizante6(), ae.getParametrosReemplazo()));
			excepciones.add(ae);
		}

		try {
			validadorBiz.validarRN020CotizanteEnListaConBajosIngresos(cotizante);
		} catch (ApplicationException ae) {
			ae.setParametrosReemplazo(AdicionarAppException.adicionarCampoLeidoEnParametrosAppEx(bean.getTpCotizante5(),
					ae.getParametrosReemplazo()));
			excepciones.add(ae);
		}

		// Every error gathered above is thrown at once here. Nothing is thrown when the collection
		// is empty.
		AdicionarAppException.verificaryLanzarException(excepciones);

	}

	/**
	 * Validar al cotizante Ley 1607 de 2012
	 * 
	 * @param bean
	 * @param cotizante
	 * @throws ApplicationException
	 */
	private void validarLey1607XCot(PlanillaRegT02 bean, PlanillaCotizanteDTO cotizante) throws ApplicationException {

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		String tiposCotizantesValidos = PlaPropertiesConfiguration.getInstance()
				.getValorPropiedad("cztes.salud.pf");

		// The property must be present: split on null throws NullPointerException. Entries are
		// matched against the contributor type code by exact string comparison, with no trimming.
		String[] tpCotizantes = tiposCotizantesValidos.split(";");

		for (String tpCot : tpCotizantes) {
			if (tpCot.equals(cotizante.getCodTipoCotizante())) {
				// getCotizanteExoneradoLey160776() and its raw value are dereferenced without a
				// null check in the loop, so they must be non-null whenever the contributor type
				// appears in the list.
				if (bean.getCotizanteExoneradoLey160776().getValorCrudo().equals("S")) {
					cotizante.setCotizanteLey1607(true);
				} else {
					cotizante.setCotizanteLey1607(false);
				}
				break;
			} else {
				// The flag is cleared on every mismatch and set only on the first match, so the
				// final value reflects the matching entry alone. If the list has no match, the
				// flag ends false.
				cotizante.setCotizanteLey1607(false);
			}
		}

		// Declaring the exemption "S" for a type not in the list expects "N". Type 51 is silently
		// corrected to "N", and every other type gets error 9161.
		if (bean.getCotizanteExoneradoLey160776() != null
				&& bean.getCotizanteExoneradoLey160776().getValorCrudo().equals("S")
				&& cotizante.isCotizanteLey1607() == false) {
			bean.getCotizanteExoneradoLey160776().setValorEsperado("N");
			if (!bean.getTpCotizante5Type().toString()
					.equals(TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013
							.getCodTpCotizante())) {
				excepciones
						.add(new ApplicationException(PlanillaValidadorExceptionCodes.CZTE_NO_APLICA_1607, new Object[] { bean
								.getCotizanteExoneradoLey160776(), bean.getTpCotizante5().getValorCrudo() }));
			} else {
				bean.getCotizanteExoneradoLey160776().setValorCrudo("N");
				bean.getCotizanteExoneradoLey160776().setValorAlfanumerico("N");
			}
		}

		String SubTiposCotizantesInvalidos = PlaPropertiesConfiguration.getInstance().getValorPropiedad(
				"subtipo.cztes.salud.pf");

		// A subtype in this list always clears the Ley 1607 flag, even when the type matched
		// above. This runs after the 9161 check, so it does not raise that error.
		String[] SubTpCotizantes = SubTiposCotizantesInvalidos.split(";");

		boolean subTpCzteInvalido = false;
		for (String SubTpCot : SubTpCotizantes) {
			if (SubTpCot.equals(cotizante.getCodSubtipoCotizante())) {
				subTpCzteInvalido = true;
				break;
			}
		}
		if (subTpCzteInvalido)
			cotizante.setCotizanteLey1607(false);

		// Un cotizante exonerado no puede tener el subtipo residente en el exterior
		if (bean.getCotizanteExoneradoLey160776() != null
				&& bean.getCotizanteExoneradoLey160776().getValorCrudo().equals("S")
				&& bean.getSubTpCotizante6Type().toString()
						.equals(SubTipoCotizanteType.STC_10_RESIDENTE_EXTERIOR.getCodSubTpCotizante())) {
			excepciones.add(new ApplicationException(PlanillaValidadorExceptionCodes.SUB_CZTE_NO_APLICA_1607, new Object[] {
					bean.getCotizanteExoneradoLey160776(), bean.getTpCotizante5().getValorCrudo() }));
		}

		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Validar las reglas relacionadas con salario y salario integral
	 * 
	 * @param bean
	 * @param cotizante
	 * @param planilla
	 * @throws ApplicationException
	 */
	private void validarSalario(PlanillaRegT02 bean, PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) throws ApplicationException {

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		BigDecimal topeIntegral = null;
		// The period is read before the salary checks because the integral-base percentage is
		// looked up for that period.
		Calendar periodoLiquidacionNoSalud = planilla.getPeriodoLiquidacionNoSalud().getPeriodoCalendar();

		topeIntegral = validacionArcDatasource.getTopeSalarioIntegral();

		NSOIRNCotizante validador = new NSOIRNCotizante();
		// Only integral salaries are checked against the integral floor. A failure is reported as
		// 9001 with the configured tope as its parameter.
		if (cotizante.isSalarioIntegral()) {
			try {
				validador.validarRN003TopeMinimoSalarioIntegral(cotizante.getSalario(), cotizante.getSMMLV(),
						topeIntegral);
			} catch (ApplicationException ae) {
				excepciones.add(new ApplicationException(PlanillaValidadorExceptionCodes.SALARIO_INTEGRAL_DEBE_SER_MAYOR_QUE_X_SMMLV, new Object[] {
						bean.getSalarioBasico40(), topeIntegral }));
			}
		}

		try {
			// topes[0] is the minimum and is always compared. topes[1] is the maximum and may be
			// null, meaning no upper bound. Below the minimum gives 13001. Above the maximum gives
			// 13110 for students (type 23) and 13002 for everyone else.
			BigDecimal topes[] = CotizanteValidator.getTopesSalarioBasico(cotizante.getDatosBasicosCotizanteVO(),
					cotizante.getSMMLV(), planilla.isPlanillaTipoJ(),
					validacionArcDatasource.getTiposCotizanteMap(),
					validacionArcDatasource.getSubtiposCotizanteMap(),
					validacionArcDatasource.getExtranjeriaCotizanteMap());

			if (cotizante.getSalario().compareTo(topes[0]) < 0) {
				excepciones.add(new ApplicationException(CotizanteExceptionCodes.SALARIO_BASICO_MENOR_A_TOPE_MIN, new Object[] {
						bean.getSalarioBasico40(), cotizante.getSalario(), topes[0] }));
			} else
				if (topes[1] != null && cotizante.getSalario().compareTo(topes[1]) > 0) {
					if (cotizante.getDatosBasicosCotizanteVO().getCodTipoCotizante()
							.equals(TipoCotizanteType.TC_23_ESTUDIANTES.getCodTpCotizante())) {
						excepciones.add(new ApplicationException(CotizanteExceptionCodes.SALARIO_BASICO_ARP_IGUAL_1SMMLV, new Object[] {
								bean.getSalarioBasico40(), topes[1] }));
					} else {
						excepciones.add(new ApplicationException(CotizanteExceptionCodes.SALARIO_BASICO_MAYOR_A_TOPE_MAX, new Object[] {
								bean.getSalarioBasico40(), topes[1] }));
					}
				}
		} catch (ApplicationException e) {
			excepciones.add(new ApplicationException(e.getCodigo(), new Object[] { bean.getSalarioBasico40() }));
		}

		// Actualiza el salario efectivo con el mismo valor del salario básico para tener un valor
		// por
		// defecto
		cotizante.getDatosBasicosCotizanteVO().setSalarioEfectivo(cotizante.getSalario());

		if (cotizante.isSalarioIntegral()) {
			// Ajustar el porcentaje base integral
			ConfiguracionGeneralConsultaCoherence mngr = new ConfiguracionGeneralConsultaCoherence();
			BigDecimal porcentaje = null;
			porcentaje = mngr.consultarParametro(ParametrosType.PORC_BASE_INTEGRAL.getIdSoiParametro(),
					periodoLiquidacionNoSalud).getValorNumerico();
			// The percentage is applied unscaled. The product carries the combined BigDecimal
			// scale of both factors, and no rounding is applied here.
			BigDecimal salarioEfectivo = porcentaje.multiply(cotizante.getSalario());
			cotizante.getDatosBasicosCotizanteVO().setSalarioEfectivo(salarioEfectivo);

		}

		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Valida los datos de cada cotizante en SLN
	 * 
	 * @return Collection de excepcion.
	 */
	public Collection<ApplicationException> validarCotizanteSLNPorArchivo(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAportanteDTO) {

		// Inicialización de lista de excepciones
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		try {
			// These basic checks throw on the first failure. The catch below turns that into an
			// early return, so salary and per-subsystem checks never run on a line with bad basic
			// data.
			this.validarDatosBasicosRequeridos(bean, planillaCotizanteDTO);
			
			// Se valida si el cotizante es Ley1607
			if (planillaAportanteDTO.isAportanteLey1607()) {
				validarLey1607XCot(bean, planillaCotizanteDTO);
			}
			
			Calendar.getInstance().getTimeInMillis();
			this.validarDatosBasicosCotizante(bean, planillaCotizanteDTO, planillaAportanteDTO);
			Calendar.getInstance().getTimeInMillis();

		} catch (ApplicationException e) {
			// Si no se supera la validación de los datos básicos se agrega la excepción y se retorna a siguiente cotizante.
			AdicionarAppException.addAppExceptions(excepciones, e);
			// Returns only the basic-data findings; a line that fails here gets no salary or
			// aporte findings at all.
			return excepciones;
		}

		// Salary errors are recorded but do not stop the aporte loop, so one line can report both
		// kinds.
		try {
			this.validarSalario(bean, planillaCotizanteDTO, planillaAportanteDTO);
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
		}
		
		// In SLN every subsystem is checked independently. A positive tarifa always raises 20118
		// and a positive aporte value always raises 20119, each carrying the raw file value for
		// that subsystem.
		for (AporteSubsistemaVO aporte : planillaCotizanteDTO.getAportes()) {
			ApplicationException applicationException = null;

			if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_ARP) == 0) {
				// An administradora is required only when both IBC and days are strictly positive.
				// For example, IBC 0 with 30 days, or IBC 900000 with 0 days, skips this check.
				if (aporte.getIbcSubsistema() != null
						&& aporte.getIbcSubsistema().compareTo(BigDecimal.ZERO) > 0
						&& aporte.getNroDiasSubsistema() != null
						&& aporte.getNroDiasSubsistema().compareTo(Integer.valueOf(0)) > 0) {
					if (aporte.getCodigoAdministradora() == null
							|| aporte.getCodigoAdministradora().trim().length() == 0) {
						applicationException = new ApplicationException(ClavesMensajesArchivoConstants.ADMINISTRADORA_RIESGO_NULA_NUEVA_SLN); // "Debe reportar la administradora de riesgos laborales."
						excepciones.add(applicationException);
					}
				}
				if (aporte.getTarifaSubsistema() != null
						&& aporte.getTarifaSubsistema().compareTo(BigDecimal.ZERO) > 0) {
					applicationException = new ApplicationException(
							ClavesMensajesArchivoConstants.TARIFA_NO_NULA_NUEVA_SLN, new Object[] { bean.getTarifaARP61() });
					excepciones.add(applicationException);
				}
				if (aporte.getValorAporteSubsistema() != null
						&& aporte.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0) {
					applicationException = new ApplicationException(
							ClavesMensajesArchivoConstants.VALOR_APORTE_NO_NULO_NUEVA_SLN, new Object[] { bean.getCotOblARP63() });
					excepciones.add(applicationException);
				}
			} else if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_PENSION) == 0) {
				if (aporte.getIbcSubsistema() != null
						&& aporte.getIbcSubsistema().compareTo(BigDecimal.ZERO) > 0
						&& aporte.getNroDiasSubsistema() != null
						&& aporte.getNroDiasSubsistema().compareTo(Integer.valueOf(0)) > 0) {
					if (aporte.getCodigoAdministradora() == null
							|| aporte.getCodigoAdministradora().trim().length() == 0) {
						applicationException = new ApplicationException(ClavesMensajesArchivoConstants.ADMINISTRADORA_NULA_NUEVA_SLN, new Object[] { bean.getCodAdmPension31() }); // "Debe reportar la administradora de pensiones."
						excepciones.add(applicationException);
					} else {
						// A new validator is built for each aporte. The SMMLV must be set before
						// validarIBCDias is called, because that check runs on the contributor's
						// own SMMLV.
						SubSistemaArcPensionValidator subSistemaArcPensionValidator = new SubSistemaArcPensionValidator(validacionArcDatasource);
						try {
							subSistemaArcPensionValidator.setSmmlv(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getSMMLV());
							subSistemaArcPensionValidator.validarIBCDias(bean, planillaCotizanteDTO, planillaAportanteDTO);
						} catch (ApplicationException ae) {
							// Only the exception itself is added here, unlike the
							// AdicionarAppException calls used for the basic checks.
							excepciones.add(ae);
						}
					}
				}
				if (aporte.getTarifaSubsistema() != null
						&& aporte.getTarifaSubsistema().compareTo(BigDecimal.ZERO) > 0) {
					applicationException = new ApplicationException(
							ClavesMensajesArchivoConstants.TARIFA_NO_NULA_NUEVA_SLN, new Object[] { bean.getTarifaAportesPension46() });
					excepciones.add(applicationException);
				}
				if (aporte.getValorAporteSubsistema() != null
						&& aporte.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0) {
					applicationException = new ApplicationException(
							ClavesMensajesArchivoConstants.VALOR_APORTE_NO_NULO_NUEVA_SLN, new Object[] { bean.getCotizacionObligatoria47() });
					excepciones.add(applicationException);
				}
			} else if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_SALUD) == 0) {
				if (aporte.getIbcSubsistema() != null
						&& aporte.getIbcSubsistema().compareTo(BigDecimal.ZERO) > 0
						&& aporte.getNroDiasSubsistema() != null
						&& aporte.getNroDiasSubsistema().compareTo(Integer.valueOf(0)) > 0) {
					if (aporte.getCodigoAdministradora() == null
							|| aporte.getCodigoAdministradora().trim().length() == 0) {
						applicationException = new ApplicationException(ClavesMensajesArchivoConstants.ADMINISTRADORA_NULA_NUEVA_SLN, new Object[] { bean.getCodEPS33() }); // "Debe reportar la EPS."
						excepciones.add(applicationException);
					} else {
						SubSistemaArcSaludValidator subSistemaArcSaludValidator = new SubSistemaArcSaludValidator(validacionArcDatasource);
						try {
							subSistemaArcSaludValidator.setSmmlv(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getSMMLV());
							subSistemaArcSaludValidator.validarIBCDias(bean, planillaCotizanteDTO, planillaAportanteDTO);
						} catch (ApplicationException ae) {
							excepciones.add(ae);
						}
					}
				}
				if (aporte.getTarifaSubsistema() != null
						&& aporte.getTarifaSubsistema().compareTo(BigDecimal.ZERO) > 0) {
					applicationException = new ApplicationException(
							ClavesMensajesArchivoConstants.TARIFA_NO_NULA_NUEVA_SLN, new Object[] { bean.getTarifaSalud54() });
					excepciones.add(applicationException);
				}
				if (aporte.getValorAporteSubsistema() != null
						&& aporte.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0) {
					applicationException = new ApplicationException(
							ClavesMensajesArchivoConstants.VALOR_APORTE_NO_NULO_NUEVA_SLN, new Object[] { bean.getCotizacionOblSalud55() });
					excepciones.add(applicationException);
				}
			} else if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_CCF) == 0) {
				if (aporte.getIbcSubsistema() != null
						&& aporte.getIbcSubsistema().compareTo(BigDecimal.ZERO) > 0
						&& aporte.getNroDiasSubsistema() != null
						&& aporte.getNroDiasSubsistema().compareTo(Integer.valueOf(0)) > 0) {
					if (aporte.getCodigoAdministradora() == null || aporte.getCodigoAdministradora().trim().length() == 0) {
						applicationException = new ApplicationException(ClavesMensajesArchivoConstants.ADMINISTRADORA_NULA_NUEVA_SLN, new Object[] { bean.getCodCCF35() }); // "Debe reportar la CCF."
						excepciones.add(applicationException);
					} else {
						SubSistemaArcCCFValidator subSistemaArcCCFValidator = new SubSistemaArcCCFValidator(validacionArcDatasource);
						try {
							subSistemaArcCCFValidator.setSmmlv(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getSMMLV());
							subSistemaArcCCFValidator.validarIBCDias(bean, planillaCotizanteDTO, planillaAportanteDTO);
						} catch (ApplicationException ae) {
							excepciones.add(ae);
						}
					}
				}
				if (aporte.getTarifaSubsistema() != null
						&& aporte.getTarifaSubsistema().compareTo(BigDecimal.ZERO) > 0) {
					applicationException = new ApplicationException(
							ClavesMensajesArchivoConstants.TARIFA_NO_NULA_NUEVA_SLN, new Object[] { bean.getTarifaCCF64() });
					excepciones.add(applicationException);
				}
				if (aporte.getValorAporteSubsistema() != null
						&& aporte.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0) {
					applicationException = new ApplicationException(
							ClavesMensajesArchivoConstants.VALOR_APORTE_NO_NULO_NUEVA_SLN, new Object[] { bean.getValorApCCF65() });
					excepciones.add(applicationException);
				}
			} else if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) == 0) {

			} else if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) == 0) {

			} else { // Caso: SENA ICBF ESAP MEN
				// Any non-null code raises 20121, including an empty or blank one, since no trim
				// is applied for these subsystems.
				if (aporte.getCodigoAdministradora() != null) {
					if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_ESAP) == 0) {
						applicationException = new ApplicationException(
								ClavesMensajesArchivoConstants.VALOR_ADMINISTRADORA_NO_NULA_NUEVA_SLN);  // "No debe reportar # de identificación para Escuela Superior de Administracion Publica."
					} else if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_ICBF) == 0) {
						applicationException = new ApplicationException(
								ClavesMensajesArchivoConstants.VALOR_ADMINISTRADORA_NO_NULA_NUEVA_SLN);  // "No debe reportar # de identificación para Instituto Colombiano de Bienestar Familiar."
					} else if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_MINEDU) == 0) {
						applicationException = new ApplicationException(
								ClavesMensajesArchivoConstants.VALOR_ADMINISTRADORA_NO_NULA_NUEVA_SLN);  // "No debe reportar # de identificación para Ministerio de Educación Nacional."
					} else {
						applicationException = new ApplicationException(
								ClavesMensajesArchivoConstants.VALOR_ADMINISTRADORA_NO_NULA_NUEVA_SLN);  // "No debe reportar # de identificación para servicio nacional de aprendizaje SENA."
					}
					excepciones.add(applicationException);
				}
				if (aporte.getNroDiasSubsistema() != null
						&& aporte.getNroDiasSubsistema().compareTo(Integer.valueOf(0)) > 0) {
				}
				if (aporte.getIbcSubsistema() != null
						&& aporte.getIbcSubsistema().compareTo(BigDecimal.ZERO) > 0) {
				}
				// The tarifa and aporte value reported to the error come from the file column of
				// the matching entity. Any type that is not ESAP, ICBF or MEN falls to the SENA
				// columns.
				if (aporte.getTarifaSubsistema() != null
						&& aporte.getTarifaSubsistema().compareTo(BigDecimal.ZERO) > 0) {
					if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_ESAP) == 0) {
						applicationException = new ApplicationException(
								ClavesMensajesArchivoConstants.TARIFA_NO_NULA_NUEVA_SLN, new Object[] { bean.getTarifaESAP70() });
					} else if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_ICBF) == 0) {
						applicationException = new ApplicationException(
								ClavesMensajesArchivoConstants.TARIFA_NO_NULA_NUEVA_SLN, new Object[] { bean.getTarifaICBF68() });
					} else if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_MINEDU) == 0) {
						applicationException = new ApplicationException(
								ClavesMensajesArchivoConstants.TARIFA_NO_NULA_NUEVA_SLN, new Object[] { bean.getTarifaMEN72() });
					} else {
						applicationException = new ApplicationException(
								ClavesMensajesArchivoConstants.TARIFA_NO_NULA_NUEVA_SLN, new Object[] { bean.getTarifaSENA66() });
					}
					excepciones.add(applicationException);
				}
				if (aporte.getValorAporteSubsistema() != null
						&& aporte.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0) {
					if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_ESAP) == 0) {
						applicationException = new ApplicationException(
								ClavesMensajesArchivoConstants.VALOR_APORTE_NO_NULO_NUEVA_SLN, new Object[] { bean.getValorESAP71() });  // "Valor de Cotizacion Obligatoria de Escuela Superior de Administracion Publica."
					} else if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_ICBF) == 0) {
						applicationException = new ApplicationException(
								ClavesMensajesArchivoConstants.VALOR_APORTE_NO_NULO_NUEVA_SLN, new Object[] { bean.getValorApICBF69() }); // "Valor de Cotizacion Obligatoria de Instituto Colombiano de Bienestar Familiar."
					} else if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_MINEDU) == 0) {
						applicationException = new ApplicationException(
								ClavesMensajesArchivoConstants.VALOR_APORTE_NO_NULO_NUEVA_SLN, new Object[] { bean.getValorApMEN73() }); // "Valor de Cotizacion Obligatoria de Ministerio de Educación Nacional."
					} else {
						applicationException = new ApplicationException(
								ClavesMensajesArchivoConstants.VALOR_APORTE_NO_NULO_NUEVA_SLN, new Object[] { bean.getValorApSENA67() });  // "Valor de Cotizacion Obligatoria de Servicio Nacional de Aprendizaje SENA."
					}
					excepciones.add(applicationException);
				}
			}
		}
		return excepciones;
	}

	/**
	 * Valida los datos de cada cotizante.
	 * 
	 * @return ValidarCotizanteXArcDTO.
	 */
	public ValidarCotizanteXArcDTO validarCotizantePorArchivo(
			PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAportanteDTO, Boolean aceptaRenunciaLey1233, 
			ArchivoEnProcesoDTO archivoDto) throws ApplicationException {
		// Unlike the SLN variant, this method returns a DTO and lets the basic checks below
		// propagate to the caller.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		Long tiempoInicio = System.currentTimeMillis();
		ValidarCotizanteXArcDTO validarCotizanteXArcDTO = new ValidarCotizanteXArcDTO();
		// Fills in the aportante type from the file in process before any rule reads it. A type
		// already reported by the aportante is never overwritten.
		if (planillaAportanteDTO.getInformacionAportantePlanillaDTO()
				.getIdSoiTpEmpresa() == null) {
			/*
			 * Se toma el tipo de aportante desde el archivo en proceso si no lo trae el aportante. Esto se presenta cuando
			 * el aportante no reporta el tipo de aportante.
			 */
			planillaAportanteDTO.getInformacionAportantePlanillaDTO().setIdSoiTpEmpresa(archivoDto.getIdSoiTpEmpresa());
		}
		logger.debug(new StringBuilder(
				"INICIO validarCotizantePorArchivo(int numeroLinea,PlanillaCotizanteDTO planillaCotizanteDTO) NroIdentificacion=[").append(
				planillaCotizanteDTO.getNroIdentificacion()).append("]"));

		// These three checks are not wrapped in a try, so any failure aborts the whole line with
		// an exception and returns no DTO.
		validarDatosBasicosRequeridos(bean, planillaCotizanteDTO);
		validarDatosBasicosCotizante(bean, planillaCotizanteDTO, planillaAportanteDTO);
		if (planillaAportanteDTO.isAportanteLey1607()) {
			validarLey1607XCot(bean, planillaCotizanteDTO);
		}

		try {
			// Each following block catches its own exception so that later rules still run and
			// every finding is collected together.
			CotizanteArchivoValidator.validarDatosNovedadesCotizante(bean, planillaCotizanteDTO, planillaAportanteDTO);
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
		}
		
		try {
			validarSalario(bean, planillaCotizanteDTO, planillaAportanteDTO);
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e); 
		}

		try {
			validarCotizanteBdua(planillaCotizanteDTO, bean, planillaAportanteDTO, archivoDto);
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e); 
		}
		
		// Obligatoriedad a pension y salud cuando la clase de riesgo es 4 o 5.
		try {
			// This applies only to planilla Y, or to an N correction whose associated planilla is
			// Y, and only for contributor type 59 with a risk class reported in the file.
			if (planillaAportanteDTO != null 
					&& planillaAportanteDTO.getIdSoiTpPlanilla() != null
					&& (  
							planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getIdTpPlanilla())
							|| (planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla())
								&& planillaAportanteDTO.getIdSoiTpPlanillaAsociada() != null
								&& planillaAportanteDTO.getIdSoiTpPlanillaAsociada().equals(TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getIdTpPlanilla()))
						)
					&& planillaCotizanteDTO != null
					&& planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante() != null
					&& planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante().equals(TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES.getIdTpCotizante())
					&& bean.getClaseRiesgosLab78Type() != null) {
				 
				// Se obtiene la clase de riesgo real
				Integer claseRiesgo = validarClaseRiesgo(planillaCotizanteDTO, bean, planillaAportanteDTO);

				// Risk class 4 or 5 forces pension and health to obligatory (O). A subsystem with
				// no obligatoriedad entry is left untouched rather than created.
				if (claseRiesgo != null && (claseRiesgo.equals(4) || claseRiesgo.equals(5))) {
					// Se marca como obligatorio pension y salud
					if(planillaCotizanteDTO.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION) != null) {
						planillaCotizanteDTO.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION).setTpObligatoriedad(TipoObligatoriedadType.O);
					}
					if(planillaCotizanteDTO.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD) != null) {
						planillaCotizanteDTO.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD).setTpObligatoriedad(TipoObligatoriedadType.O);
					}
				}
			}
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
		}
		
		
		try {
			// These share one try. If the aporte data check throws, the per-subsystem and FSP
			// checks are skipped for this line.
			validarDatosAportesCztesPorArchivo(planillaCotizanteDTO, planillaAportanteDTO, bean);
			validarDatosPorSubSistema(bean, planillaCotizanteDTO, planillaAportanteDTO);
			
			// Validacion del aporte FSP para el grupo de cotizantes con ausentismo.
			if(bean.isValidarFspGrupoCztesAusentismo()){
				validarAporteFsp(bean, planillaCotizanteDTO, planillaAportanteDTO);
			}
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
		}
		
		try {
			CotizanteArchivoValidator.validarAdministradorasTraslados(bean,planillaCotizanteDTO,planillaAportanteDTO);
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
		}

		
		// The cross-subsystem rules (equal days, equal IBC, planilla-type rules, minimum aporte)
		// run only when nothing has been recorded so far. Running them earlier would pile derived
		// errors on top of the root cause.
		if (excepciones.size() == 0) {
			try {
				validarDiasIgualSubsistemas(bean, planillaCotizanteDTO, planillaAportanteDTO);
			} catch (ApplicationException e) {
				AdicionarAppException.addAppExceptions(excepciones, e);
			}
			
			try {
				validarIBCIgualSubsistemas(bean, planillaCotizanteDTO, planillaAportanteDTO);
			} catch (ApplicationException e) {
				AdicionarAppException.addAppExceptions(excepciones, e);
			}
	
			try {
				PlanillaArcCotizanteTpPlanillaValidator.validarDatosCotizantePorTpPlanillaDeacuerdoAReglasEspecificas(bean, planillaCotizanteDTO, planillaAportanteDTO);
			} catch (ApplicationException e) {
				AdicionarAppException.addAppExceptions(excepciones, e);
			}
	
			try {
				// SLN lines only need one valid aporte, while all other lines need at least one
				// aporte greater than zero.
				if (planillaCotizanteDTO.isExisteNovedadSLN()) {
					NSOIRNCotizante.validarHayAporteValidoSLN(planillaCotizanteDTO, planillaAportanteDTO);
				} else {
					NSOIRNCotizante.validarHayAporteMayorACero(planillaCotizanteDTO, planillaAportanteDTO);
					// Type 34 contributors on planilla J, X, Y, M, N or A get an additional health
					// and risk aporte rule.
					if (planillaCotizanteDTO.getCodTipoCotizante().equals(TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getCodTpCotizante())
						&& (planillaAportanteDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getCodTpPlanilla())
								|| planillaAportanteDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.X_EMPRESA_LIQUIDADA.getCodTpPlanilla())  
								|| planillaAportanteDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getCodTpPlanilla()) 
								|| planillaAportanteDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.M_MORA.getCodTpPlanilla())
								|| planillaAportanteDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getCodTpPlanilla())
								|| planillaAportanteDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getCodTpPlanilla())
								)  ){
						validarAportesSaludRiesgoNR269(planillaCotizanteDTO, bean);
					}
				}
			} catch (ApplicationException e) {
				AdicionarAppException.addAppExceptions(excepciones, e);
			}
	
			// The end-of-line timing log is written only when the cross-subsystem block ran.
			logger.debug(new StringBuilder(
					"FIN validarCotizantePorArchivo(int numeroLinea,PlanillaCotizanteDTO planillaCotizanteDTO) NroIdentificacion=[").append(
					planillaCotizanteDTO.getNroIdentificacion()).append("]").append("Tiempo=[").append(System.currentTimeMillis() - tiempoInicio).append(" ms]"));
		}
		
		
		try{
			
			// This rule runs whether or not earlier findings exist, so its errors are always added
			// to the result.
			aplicarRNTpPnllaYeI(planillaCotizanteDTO, planillaAportanteDTO, bean);
			
		} catch (ApplicationException appExc) {
			AdicionarAppException.addAppExceptions(excepciones, appExc);
		}
		
		// An empty collection means the line passed every check that ran.
		validarCotizanteXArcDTO.setExcepciones(excepciones);
		
		return validarCotizanteXArcDTO;
	}

	/**
	 * Obtiene el id de la clase de riesgo vigente cuyo codigo coincide con el reportado en el registro
	 * @return el id de la clase de riesgo, o null si ninguna coincide
	 * @throws ApplicationException
	 */
	private Integer validarClaseRiesgo(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException{
		LiquidacionCotizanteMngr liqCzteMngr = new LiquidacionCotizanteMngr();
		Collection<RiesgoClaseVO> riesgosVigentes = liqCzteMngr.consultarClasesRiesgo(planillaCotizanteDTO, planillaAptDTO, this.validacionArcDatasource.getClasesRiesgo());
		Integer claseRiesgo = null;
		for (RiesgoClaseVO riesgo : riesgosVigentes ){
			if(bean.getClaseRiesgosLab78Type().equals(riesgo.getCodigo())) {
				claseRiesgo = riesgo.getIdSoiRiesgoClase();
				break;
			}
		}
		return claseRiesgo;
	}

	/**
	 * Validates days, IBC and contribution value for each subsystem of the contributor, collecting
	 * every error and throwing them together at the end, so one bad subsystem does not hide the
	 * errors of the others.
	 */
	public void validarIBCDiasRegTipoA(PlanillaCotizanteDTO  planillaCotizanteDTO,
									   PlanillaRegT02 bean, 
									   PlanillaAportanteDTO  planillaAportanteDTO)
									   throws ApplicationException{
        final Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        // Validar que el salario basico sea mayor o igual a cero
        if(planillaCotizanteDTO.getSalario().compareTo(BigDecimal.ZERO) < 0){
        	excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.SALARIO_CERO, new Object[]{bean.getSalarioBasico40()}));
        }
        SubSistemaArcAbstractValidator subSistemaArcAbstractValidator = null;
        for (AporteSubsistemaVO aporte : planillaCotizanteDTO.getAportes()) {
        	Integer minCantidadDiasCotizados =  0;
        	Integer maxCantidadDiasCotizados =  30;
        	CampoLeido1747 campoDias = null;
        	CampoLeido1747 campoValorCotizacion = null;
        	CampoLeido1747 campoIBC = null;
        	boolean validar = false;
        	
        	// A validator is created per contribution and given the contributor type and SMMLV
        	// before any check that may use them.
        	subSistemaArcAbstractValidator = SubSistemaArcValidatorFabrica.getSubSistemaArcValidator(aporte.getTipoSubSistemasType(), this.validacionArcDatasource);
        	subSistemaArcAbstractValidator.setTipoCotizanteType(TipoCotizanteType.getTipoCotizanteXID(planillaCotizanteDTO.getIdTipoCotizante()));
        	
        	// CCF, ESAP, ICBF, MINEDU and SENA all read their days and IBC from the CCF fields;
        	// only the contribution value field differs. Pension, solidarity and subsistence share
        	// the pension days and IBC.
        	switch (aporte.getTipoSubSistemasType()) {
			case SUBSISTEMA_ESAP:
				campoDias = bean.getNumDiasCCF39();
				campoValorCotizacion = bean.getValorESAP71();
				campoIBC = bean.getIBCCCF45();
				break;
			case SUBSISTEMA_CCF:
				campoValorCotizacion = bean.getValorApCCF65();
				campoDias = bean.getNumDiasCCF39();
				campoIBC = bean.getIBCCCF45();
				break;
			case SUBSISTEMA_ICBF:
				campoValorCotizacion = bean.getValorApICBF69();
				campoDias = bean.getNumDiasCCF39();
				campoIBC = bean.getIBCCCF45();
				break;
			case SUBSISTEMA_MINEDU:
				campoValorCotizacion = bean.getValorApMEN73();
				campoDias = bean.getNumDiasCCF39();
				campoIBC = bean.getIBCCCF45();
				break;
			case SUBSISTEMA_SENA:
				campoValorCotizacion = bean.getValorApSENA67();
				campoDias = bean.getNumDiasCCF39();
				campoIBC = bean.getIBCCCF45();
				break;
			case SUBSISTEMA_PENSION:
				campoValorCotizacion = bean.getCotizacionObligatoria47();
				campoDias = bean.getNumDiasCotizadosPension36();
				campoIBC = bean.getIBCPension42();
				break;
			case SUBSISTEMA_SOLIDARIDAD:
				campoValorCotizacion = bean.getApFondoSolidaridadPensionalSubSolidaridad51();
				campoDias = bean.getNumDiasCotizadosPension36();
				campoIBC = bean.getIBCPension42();
				break;
			case SUBSISTEMA_SUBSISTENCIA:
				campoValorCotizacion = bean.getApFondoSolidaridadPensionalSubSubsistencia52();
				campoDias = bean.getNumDiasCotizadosPension36();
				campoIBC = bean.getIBCPension42();
				break;
			case SUBSISTEMA_SALUD:
				campoValorCotizacion = bean.getCotizacionOblSalud55();
				campoDias = bean.getNumDiasCotizadosEPS37();
				campoIBC = bean.getIBCSalud43();
				break;
			case SUBSISTEMA_ARP:
				campoValorCotizacion = bean.getCotOblARP63();
				campoDias = bean.getNumDiasARP38();
				campoIBC = bean.getIBCRiesgosProfesionales44();
				break;
			}
        	
        	subSistemaArcAbstractValidator.setSmmlv(planillaCotizanteDTO.getSMMLV());
        	// Mandatory subsystems (R) are always checked, except the two FSP ones. Those are
        	// checked only when the contributor reports a positive FSP value and the validator
        	// detects an attempt to contribute.
        	if(planillaCotizanteDTO.getObligatoriedadForSubsistema(aporte.getTipoSubSistemasType()).getTpObligatoriedad().compareTo(TipoObligatoriedadType.R) == 0){
        		 
        		if(aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) != 0 && aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) != 0){
		    		validar = true;
        		}else{
		        	// For the FSP subsystems, the field-by-field check of required data runs
		        	// whenever the subsystem is mandatory, even if the range checks below are then
		        	// skipped.
		        	subSistemaArcAbstractValidator.validarCampoACampoLosDatosRequeridosParaCotizacion(bean, planillaCotizanteDTO, planillaAportanteDTO);
				    if(aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) == 0 && 
				    	planillaCotizanteDTO.getValorAporteFSPSolidaridad()!= null && 
						planillaCotizanteDTO.getValorAporteFSPSolidaridad().compareTo(BigDecimal.ZERO) > 0){
				    	if(subSistemaArcAbstractValidator.verificarIntentoDeAporte(bean, planillaCotizanteDTO, planillaAportanteDTO)){
				    		validar = true;
				    	}else{
				    		validar = false; 
				    	}
				    }else if(aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) == 0 && 
						     planillaCotizanteDTO.getValorAporteFSPSubsistencia()!= null && 
						     planillaCotizanteDTO.getValorAporteFSPSubsistencia().compareTo(BigDecimal.ZERO) > 0){
				    			if(subSistemaArcAbstractValidator.verificarIntentoDeAporte(bean, planillaCotizanteDTO, planillaAportanteDTO)){
				    				validar = true;
				    			}else{
				    				validar = false; 
				    			}
				    		}
        		}
	    	}else if(planillaCotizanteDTO.getObligatoriedadForSubsistema(aporte.getTipoSubSistemasType()).getTpObligatoriedad().compareTo(TipoObligatoriedadType.O) == 0){
    			if(subSistemaArcAbstractValidator.verificarIntentoDeAporte(bean, planillaCotizanteDTO, planillaAportanteDTO)){
   	    			validar = true;
   	    		}
	    	}else{
	    		validar = false;
	    	}
    		
    		if(validar){
    			
	        	// The days range is 0 to 30 inclusive. For example, 31 days gives error 20017 and
	        	// -1 gives error 20016.
	        	campoDias.setValorEsperado("Dia valor min:" + minCantidadDiasCotizados + "Dia valor max:" + maxCantidadDiasCotizados);
	        	// A null number of days skips the range check rather than failing it.
	        	if(aporte.getNroDiasSubsistema() != null){
		            if(aporte.getNroDiasSubsistema().compareTo(minCantidadDiasCotizados) < 0){
		            	campoDias.setConError(true);
		            	excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NUM_DIAS_MENOR_QUE_MINIMO, new Object[]{campoDias, aporte.getTipoSubSistemasType().getNombre()}));
		            }else if(aporte.getNroDiasSubsistema().compareTo(maxCantidadDiasCotizados) > 0){
		            	campoDias.setConError(true);
		            	excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NUM_DIAS_MAYOR_QUE_MAXIMO, new Object[]{campoDias, aporte.getTipoSubSistemasType().getNombre()}));
		            }
	        	}
	        	
	    		// The IBC checks run only when an IBC is present. A contribution larger than its
	    		// IBC gives error 20047, for example a value of 120 against an IBC of 100.
	    		if(aporte.getIbcSubsistema() != null){
	    			if(aporte.getValorAporteSubsistema().compareTo(aporte.getIbcSubsistema()) > 0){
	    				campoValorCotizacion.setConError(true);
		    			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_APORTE_MAYOR_IBC, new Object[]{campoValorCotizacion, aporte.getTipoSubSistemasType().getNombre()}));
		    		}
		    		
		    		if(aporte.getIbcSubsistema().compareTo(BigDecimal.ZERO) < 0){
		    			campoIBC.setConError(true);
		    			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_APORTE_IBC_MENOR_IGUAL_CERO, new Object[]{campoIBC, aporte.getTipoSubSistemasType().getNombre()}));
		    		}
	    		}
	    		
				// Errors from the administrator data are added to the list so the loop continues
				// with the next subsystem.
				try{//Validar y completar informacion de la administradora
					subSistemaArcAbstractValidator.validarYCompletarInformacionAdministradora(bean, planillaCotizanteDTO, planillaAportanteDTO);
				}catch(ApplicationException ae ){
					excepciones.add(ae);
				}
			}
        }
        // The collected errors are thrown together as one exception.
        if(excepciones.size() > 0){
        	throw new ApplicationException(excepciones);
        }
	}

	/**
	 * Validar las cotizaciones y aportes realizados de un cotizante por el formato de ARC
	 * @throws ApplicationException si de alguna forma tiene al menos un error
	 */
	public void validarCotPorArcRegTipA( PlanillaRegT02 bean,
							    	   PlanillaCotizanteDTO  planillaCotizanteDTO,
							    	   PlanillaAportanteDTO  planillaAportanteDTO, 
							           ArchivoEnProcesoDTO archivoDto) 
	                                   throws ApplicationException {
		
		// Marks this instance as processing a type A record. The flag stays set for later calls on
		// the same instance.
		esRegistroTipoA = true;
		
	    final Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
	    
	    Long tiempoInicio = System.currentTimeMillis();
	    logger.debug(
		  new StringBuilder("INICIO validarCotizantePorArchivo(int numeroLinea,PlanillaCotizanteDTO planillaCotizanteDTO)")
	      .append(" NroIdentificacion=[").append(planillaCotizanteDTO.getNroIdentificacion())
	      .append("]"));
	    validarDatosBasicosRequeridos(bean, planillaCotizanteDTO); //info basica del trabajador
	    validarDatosBasicosCotizante(bean, planillaCotizanteDTO, planillaAportanteDTO);
	    try{
	    	validarIBCDiasRegTipoA(planillaCotizanteDTO, bean, planillaAportanteDTO);
	    }catch(ApplicationException ae){
	    	AdicionarAppException.addAppExceptions(excepciones, ae);
	    }

	    // Subsystem data is validated only for type 40 contributors (additional UPC
	    // beneficiaries). Any other type must report a null or zero UPC, or error 20028 is added
	    // with an expected value of 0.
	    if(planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante())){
	    	try{
	    		validarDatosPorSubSistemaRegTpA(bean, planillaCotizanteDTO, planillaAportanteDTO);
	    	}catch(ApplicationException ae){
	    		AdicionarAppException.addAppExceptions(excepciones, ae);
	    	}
	    }else{
	    	if(planillaCotizanteDTO.getValorUPC() != null  && planillaCotizanteDTO.getValorUPC().compareTo(BigDecimal.ZERO) != 0){
	    		CampoLeido1747 campo =  bean.getUPCSalud56();
	    		campo.setValorEsperado("0");
	    		excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.ERROR_UPC_NO_REQUERIDO, new Object[]{campo}));
	    	}
	    }
	    
	    try{
	    	validarCotizanteBdua(planillaCotizanteDTO, bean, planillaAportanteDTO, archivoDto);
	   	}catch(ApplicationException ae ){
	    	AdicionarAppException.addAppExceptions(excepciones, ae);
	   	}
	   	
	   	try{
	   		// En planillas U de pago a terceros no se validan las fechas de novedades NEC161
	   		if( ! planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla()) ){
	   			CotizanteArchivoValidator.validarFechaNovedadesNEC161(planillaCotizanteDTO, bean);
	   		}
	   	}catch(ApplicationException ae ){
	    	excepciones.addAll(ae.getAppExceptionSet());
	   	}
	   	
	   	try{
	   		// Novelty dates for the non-health subsystems are checked against the non-health
	   		// settlement period.
	   		CotizanteArchivoValidator.validarFechaNovedadesXPeriodoOtrosSubsistemasNEC161(bean, planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
	   	}catch(ApplicationException ae ){
	    	excepciones.addAll(ae.getAppExceptionSet());
	   	}
	    
	 	logger.debug(
	 			  new StringBuilder("FIN validarCotizantePorArchivo(int numeroLinea,PlanillaCotizanteDTO planillaCotizanteDTO)")
	 		      .append(" NroIdentificacion=[").append(planillaCotizanteDTO.getNroIdentificacion())
	 		      .append("]").append("Tiempo=[")
	 		      .append(System.currentTimeMillis() - tiempoInicio)
	 		      .append(" ms]")
	 		    ); 
	   	// Throws only if at least one error was collected.
	   	AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Fails with error 20225 when the FSP tariff for the pension IBC has both solidarity and
	 * subsistence rates above zero, but the record reports zero or less for both contributions. No
	 * error is raised if no tariff is found.
	 */
	private void validarAporteFsp(PlanillaRegT02 bean, PlanillaCotizanteDTO cotizanteDTO, PlanillaAportanteDTO aportanteDTO) throws ApplicationException{
		PlanillaConsultaCoherence mngr = new PlanillaConsultaCoherence();
		FspTarifaDTO fspTarifaDTO = new FspTarifaDTO();
		fspTarifaDTO.setVigente(1);
		fspTarifaDTO.setFechaInicioVigencia(aportanteDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar());
		fspTarifaDTO.setIbcPension(bean.getIbcAfp());
		
		fspTarifaDTO = mngr.consultarFspTarifa(fspTarifaDTO, cotizanteDTO.getSMMLV());
	
		if((fspTarifaDTO != null) &&
				   (BigDecimal.ZERO.compareTo(fspTarifaDTO.getTarifaSolidaridad()) < 0 && 
					BigDecimal.ZERO.compareTo(fspTarifaDTO.getTarifaSubsistencia()) < 0) &&
					   (BigDecimal.ZERO.compareTo(bean.getAporteFssol()) >= 0 &&
					   		BigDecimal.ZERO.compareTo(bean.getAporteFssub()) >= 0)){
					throw new ApplicationException(ClavesMensajesArchivoConstants.APORTE_FSP_REQUERIDO_REG_AUSENTISMO);
				}
	}

	/**
	 * Validates and completes each subsystem in enum order, with solidarity and subsistence moved
	 * to the end, so they run after every other subsystem.
	 */
	private void validarDatosPorSubSistema(PlanillaRegT02 bean, 
										   PlanillaCotizanteDTO planillaCotizanteDTO, 
										   PlanillaAportanteDTO planillaAportanteDTO ) throws ApplicationException { 
		final Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		SubSistemaArcAbstractValidator subSistemaArcAbstractValidator = null;
		Collection<TipoSubSistemasType> ordenadosUltimoFSPs = new ArrayList<TipoSubSistemasType>();
		for(TipoSubSistemasType tipoSubSistema: TipoSubSistemasType.values()) {
			if(!tipoSubSistema.equals(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) && !tipoSubSistema.equals(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA)) {
				ordenadosUltimoFSPs.add(tipoSubSistema);
			} 
			
		}
		ordenadosUltimoFSPs.add(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
		ordenadosUltimoFSPs.add(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);

		for(TipoSubSistemasType tipoSubSistema: ordenadosUltimoFSPs) {
			subSistemaArcAbstractValidator = SubSistemaArcValidatorFabrica.getSubSistemaArcValidator(tipoSubSistema, this.validacionArcDatasource);

			// Subsystems without a validator from the factory are skipped.
			if(subSistemaArcAbstractValidator == null){
				continue;
			}

			boolean siEsFsp = tipoSubSistema.equals(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) ||
							  tipoSubSistema.equals(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
			boolean esFspMultiContratos = siEsFsp && bean.isRegistroAgrupadoMultiplesContratos();
			boolean esFspSln = siEsFsp && bean.isRegistroAgrupadoNuevaSLN();
			// FSP subsystems are skipped for records grouped by multiple contracts or by the new
			// SLN. Other subsystems of those records are still validated.
			if( siEsFsp && ( esFspMultiContratos || esFspSln ) ){
				// los FSP de registros agrupados por multiples contratos o nueva SLN no se validan
				continue;
			}

			try{	
				subSistemaArcAbstractValidator.validarYCompletarDatos(bean, planillaCotizanteDTO, planillaAportanteDTO);
			}catch(ApplicationException ae){
				// Errors are accumulated so every subsystem is validated before anything is
				// thrown.
				AdicionarAppException.addAppExceptions(excepciones, ae);
			}
		}

		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Valida y completa los datos por subsistema de un registro tipo 2 tipo A; solo se valida el subsistema ARP
	 * @throws ApplicationException
	 */
	private void validarDatosPorSubSistemaRegTpA(PlanillaRegT02 bean, 
			   PlanillaCotizanteDTO planillaCotizanteDTO, 
			   PlanillaAportanteDTO planillaAportanteDTO ) throws ApplicationException { 
		final Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		SubSistemaArcAbstractValidator subSistemaArcAbstractValidator = null;
		Collection<TipoSubSistemasType> ordenadosUltimoFSPs = new ArrayList<TipoSubSistemasType>();
		for(TipoSubSistemasType tipoSubSistema: TipoSubSistemasType.values()) {
			if(!tipoSubSistema.equals(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) && !tipoSubSistema.equals(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA)) {
				ordenadosUltimoFSPs.add(tipoSubSistema);
			} 
		}
		ordenadosUltimoFSPs.add(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
		ordenadosUltimoFSPs.add(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);

		// The ordered list is walked as in the general method, but only the ARP validator does any
		// work.
		for(TipoSubSistemasType tipoSubSistema: ordenadosUltimoFSPs) {
		subSistemaArcAbstractValidator = SubSistemaArcValidatorFabrica.getSubSistemaArcValidator(tipoSubSistema, this.validacionArcDatasource);
		if(subSistemaArcAbstractValidator == null){
			continue;
		}
		try{	
			if(tipoSubSistema.equals(TipoSubSistemasType.SUBSISTEMA_ARP)) {
				subSistemaArcAbstractValidator.validarYCompletarDatos(bean, planillaCotizanteDTO, planillaAportanteDTO);
			}
		} catch (ApplicationException ae){
				AdicionarAppException.addAppExceptions(excepciones, ae);
		}
	}
		
	AdicionarAppException.verificaryLanzarException(excepciones);
}

	/**
	 * A null mark counts as valid; otherwise only "X" is accepted.
	 */
	private boolean esValorMarcaValido(String valorMarca){
		boolean resultado = true;
		if (valorMarca != null){
			if (!valorMarca.equals("X"))
				resultado = false;
		}		
		return resultado;		
	}

	/**
	 * A null mark counts as valid; otherwise only "X" or "L" is accepted.
	 */
	private boolean esValorMarcaVACValido(String valorMarca){
		boolean resultado = true;
		if (valorMarca != null){
			if (!valorMarca.equals("X") && !valorMarca.equals("L"))
				resultado = false;
		}		
		return resultado;		
	}

	/**
	 * Invalid only when the AVP mark is missing and some voluntary pension amount is positive. The
	 * non-withheld voluntary value is checked only for payroll files that are not type I.
	 */
	private boolean esValorMarcaValidoAVP(PlanillaRegT02 planillaRegT02, boolean isPlanillaI){
		boolean resultado = true;
		String valorMarca = planillaRegT02.getAVPAporteVoluntario28Type();
		Long valorNoRetenidoAptVoluntarios = null;
		
		if (!isPlanillaI){
			// Long.parseLong throws NumberFormatException if this field is not a plain integer.
			valorNoRetenidoAptVoluntarios = Long.parseLong(planillaRegT02.getValorNoRetApVol53Type());
			if(valorMarca == null && 
			   (planillaRegT02.getCotVolAportantePensionObl49Type().compareTo(0L) > 0 ||
				planillaRegT02.getApVolAfiliadoPensionObl48Type().compareTo(0L) > 0 ||
				valorNoRetenidoAptVoluntarios.compareTo(0L)	> 0 )){
				resultado = false;
			}
		}else{
			if(valorMarca == null && 
			   (planillaRegT02.getCotVolAportantePensionObl49Type().compareTo(0L) > 0 ||
				planillaRegT02.getApVolAfiliadoPensionObl48Type().compareTo(0L) > 0)){
				resultado = false;
			}
		}
		
		return resultado;
	}

	/**
	 * A null mark counts as valid; otherwise only "X" or "C" is accepted.
	 */
	private boolean esValorMarcaValidoSLN(String valorMarca){
		boolean resultado = true;
		if (valorMarca != null){
			if (!valorMarca.equals("X") && !valorMarca.equals("C"))
				resultado = false;
		}		
		return resultado;		
	}

	/**
	 * Accepts 0 to 30 inclusive. For example, 30 is valid and 31 is not.
	 */
	private boolean esValorDiasValido(int dias) {
	    boolean resultado = false;
	    if(dias>=0 && dias<=30) {
	        resultado = true;
	    }
	    return resultado;   
	}

/**
 * Valida que los días reportados en los campos de días del registro sean valores permitidos
 * @param planillaRegT02
 * @throws ApplicationException
 */
public void validarValoresPermitidosDias(PlanillaRegT02 planillaRegT02) throws ApplicationException {
    Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
	// The incapacity, pension-days and EPS-days values are unboxed without a null check, so a null
	// there throws; the ARP and CCF days may be null and are then skipped.
	Long valorDias = planillaRegT02.getIRPIncapacidad30Type();
	if(!esValorDiasValido(valorDias.intValue())){
        excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_CAMPO_DIAS_INVALIDO,
                new Object[]{planillaRegT02.getIRPIncapacidad30(), planillaRegT02.getIRPIncapacidad30().getNombreCampo()}));
	}
	
	valorDias = planillaRegT02.getNumDiasCotizadosPension36Type();
	if(!esValorDiasValido(valorDias.intValue())){
        excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_CAMPO_DIAS_INVALIDO,
                new Object[]{planillaRegT02.getNumDiasCotizadosPension36(), planillaRegT02.getNumDiasCotizadosPension36().getNombreCampo()}));
	}
	
	valorDias = planillaRegT02.getNumDiasCotizadosEPS37Type();
	if(!esValorDiasValido(valorDias.intValue())){
        excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_CAMPO_DIAS_INVALIDO,
                new Object[]{planillaRegT02.getNumDiasCotizadosEPS37(), planillaRegT02.getNumDiasCotizadosEPS37().getNombreCampo()}));
	}
	
	valorDias = planillaRegT02.getNumDiasARP38Type();
	if(valorDias != null && !esValorDiasValido(valorDias.intValue())){
        excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_CAMPO_DIAS_INVALIDO,
                new Object[]{planillaRegT02.getNumDiasARP38(), planillaRegT02.getNumDiasARP38().getNombreCampo()}));
	}
	
	valorDias = planillaRegT02.getNumDiasCCF39Type();
	if(valorDias != null && !esValorDiasValido(valorDias.intValue())){
        excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_CAMPO_DIAS_INVALIDO,
                new Object[]{planillaRegT02.getNumDiasCCF39(), planillaRegT02.getNumDiasCCF39().getNombreCampo()}));
	}

    // All invalid day fields are gathered first and reported together, so one bad field does not
    // hide the others.
    AdicionarAppException.verificaryLanzarException(excepciones);
}

/**
 * Realiza validación de intentos de aporte al FSP luego de agrupar el registro con el agrupador para comisión
 * @param registroCom
 * @param cotizanteCom
 * @param encabezado
 * @throws ApplicationException
 */

public Collection<ApplicationException> validarIntentosAportesFSPRegistroComision(PlanillaRegT02 registroCom,
		PlanillaCotizanteDTO cotizanteCom, PlanillaAportanteDTO encabezado)	throws ApplicationException {
	SubSistemaArcAbstractValidator validadorSubsistencia = new SubSistemaArcFSPSubsistenciaValidator(validacionArcDatasource);
	SubSistemaArcAbstractValidator validadorSolidaridad = new SubSistemaArcFSPSolidaridadValidator(validacionArcDatasource);
    Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

	// A null commission cotizante produces no errors; each FSP subsystem is checked on its own, so
	// both failures can be returned together.
	if(cotizanteCom != null){
		if(validadorSubsistencia.verificarIntentoDeAporteNoAplica(cotizanteCom, encabezado))
            try{
                validadorSubsistencia.lanzarExcepcionIntentoCotizacionNoAplica(registroCom, cotizanteCom, encabezado);
            }catch(ApplicationException e){
                // The exception is caught and collected rather than propagated, so the caller gets
                // every FSP error in the returned collection.
                excepciones.add(e);
            }
	}
	
	if(cotizanteCom != null){
		if(validadorSolidaridad.verificarIntentoDeAporteNoAplica(cotizanteCom, encabezado))
			try{
                validadorSolidaridad.lanzarExcepcionIntentoCotizacionNoAplica(registroCom, cotizanteCom, encabezado);
            }catch(ApplicationException e){
                excepciones.add(e);
            }
	}
    
    // An empty collection means neither subsystem flagged a contribution attempt that does not
    // apply.
    return excepciones;
}

    /**
     * Valida que los valores cotizados para el FSP correspondan con lo esperado y esten bien ajustados
     * @param cotizanteAgrupadoPnllaNDto
     * @param encabezado
     * @return
     * @throws ApplicationException
     */

    public Collection<ApplicationException> validarFSPsAjustadoSLNPnllaN(GrupoCotizantesSLNDTO cotizanteAgrupadoPnllaNDto, PlanillaAportanteDTO encabezado)
            throws ApplicationException
    {
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        AporteSubsistemaVO aportePensionSln = null, aportePensionCom = null, aportePensionDl = null, aporteSolidaridadSln = null, aporteSolidaridadDl = null,
                aporteSubsistenciaSln = null, aporteSubsistenciaDl = null;
        PlanillaRegT02 beanErrores = null;
        BigDecimal smmlv = null;
        int indexDiasLaborados = 0;
        CampoLeido1747 campoErrorSol = null, campoErrorSub = null;
        boolean noValidacionFsp = false;
        BigDecimal limInfValidacionFsp = null, ibcAcumuladoPension = BigDecimal.ZERO, aporteAcumuladoSolid = BigDecimal.ZERO,
                aporteAcumuladoSubs = BigDecimal.ZERO, aporteEsperadoSol = BigDecimal.ZERO, aporteEsperadoSubs = BigDecimal.ZERO;
        SubSistemaArcAbstractValidator validadorSubsistencia = new SubSistemaArcFSPSubsistenciaValidator(validacionArcDatasource);
        PlanillaConsultaCoherence consultaCoherence = new PlanillaConsultaCoherence();
        LiquidacionCotizanteMngr czteMngr = new LiquidacionCotizanteMngr();
        FspTarifaDTO fspTarifaDto = new FspTarifaDTO();
        OpcionDiasIBCVO opcionIbcSubsistencia = null, opcionIbcSolidaridad = null;
        ObligatoriedadDTO oblgSolidaridad = null, oblgSubsistencia = null;
        StringBuilder numerosLinea = new StringBuilder();
        int diasAporteAculumado = 0;
        PlanillaCotizanteDTO czte = null;

        // When the header carries the NO_VALIDACION_FSP_SLN rule, no FSP check is done and an
        // empty collection is returned.
        noValidacionFsp = encabezado.getNormatividad().get(NormatividadType.NO_VALIDACION_FSP_SLN) != null;
        if(noValidacionFsp)
            return excepciones;
        
        if(!cotizanteAgrupadoPnllaNDto.getRegistrosDiasLaborados().isEmpty()) {
            for(PlanillaCotizanteDTO cztePnllaN: cotizanteAgrupadoPnllaNDto.getCotizantesDiasLaborados()) {
                czte = cztePnllaN.getCotizanteC();
                // The records list is read by position in step with the cotizantes list, so both
                // collections must keep the same order and length, and the records collection must
                // be an ArrayList or the cast fails.
                numerosLinea.append(((PlanillaRegT02) ((ArrayList) cotizanteAgrupadoPnllaNDto.getRegistrosDiasLaborados()).get(indexDiasLaborados)).getNumeroLineaArchivo()).append(",");
                smmlv = czte.getSMMLV();
                aportePensionDl = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
                aporteSolidaridadDl = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
                aporteSubsistenciaDl = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
                if(aportePensionDl != null){
                    // Days and IBC are only added for records that have a pension contribution,
                    // while solidarity and subsistence values are always added, counting zero when
                    // absent.
                    diasAporteAculumado += aportePensionDl.getNroDiasSubsistema();
                    ibcAcumuladoPension = ibcAcumuladoPension.add(aportePensionDl.getIbcSubsistema());
                }
                aporteAcumuladoSolid = aporteAcumuladoSolid.add(aporteSolidaridadDl != null ? aporteSolidaridadDl.getValorAporteSubsistema() : BigDecimal.ZERO);
                aporteAcumuladoSubs = aporteAcumuladoSubs.add(aporteSubsistenciaDl != null ? aporteSubsistenciaDl.getValorAporteSubsistema() : BigDecimal.ZERO);
                indexDiasLaborados++;
            }
        }
        if(cotizanteAgrupadoPnllaNDto.isTieneSln()){
            smmlv = cotizanteAgrupadoPnllaNDto.getCotizanteSLN().getCotizanteC().getSMMLV();
            numerosLinea.append(cotizanteAgrupadoPnllaNDto.getRegistroSLN().getBeanC().getNumeroLineaArchivo()).append(",");
            beanErrores = cotizanteAgrupadoPnllaNDto.getRegistroSLN().getBeanC();
            aportePensionSln = cotizanteAgrupadoPnllaNDto.getCotizanteSLN().getCotizanteC().getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
            aporteSolidaridadSln = cotizanteAgrupadoPnllaNDto.getCotizanteSLN().getCotizanteC().getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
            aporteSubsistenciaSln = cotizanteAgrupadoPnllaNDto.getCotizanteSLN().getCotizanteC().getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
            if(aportePensionSln != null){
                if(validadorSubsistencia.esTarifaPensionRequiereAporteFSP(aportePensionSln.getTarifaSubsistema())){
                    // Unlike days-worked records, the SLN record's pension IBC is added only when
                    // its pension rate requires an FSP contribution, but its pension days are
                    // always counted.
                    ibcAcumuladoPension = ibcAcumuladoPension.add(aportePensionSln.getIbcSubsistema());
                }
                diasAporteAculumado += aportePensionSln.getNroDiasSubsistema();
            }
            aporteAcumuladoSolid = aporteAcumuladoSolid.add(aporteSolidaridadSln != null ? aporteSolidaridadSln.getValorAporteSubsistema() : BigDecimal.ZERO);
            aporteAcumuladoSubs = aporteAcumuladoSubs.add(aporteSubsistenciaSln != null ? aporteSubsistenciaSln.getValorAporteSubsistema() : BigDecimal.ZERO);
        }
        if(cotizanteAgrupadoPnllaNDto.isTieneCom()){
            // The SLN record's smmlv takes precedence; the commission record's value is used only
            // when neither the SLN nor any days-worked record supplied one.
            if(smmlv == null)
                smmlv = cotizanteAgrupadoPnllaNDto.getCotizanteCOMISION().getCotizanteC().getSMMLV();
            aportePensionCom = cotizanteAgrupadoPnllaNDto.getCotizanteCOMISION().getCotizanteC().getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
            if(aportePensionCom != null)
                diasAporteAculumado -= aportePensionCom.getNroDiasSubsistema();
            // Errors are attached to the SLN record when one exists, otherwise to the commission
            // record; if neither exists, beanErrores stays null and reporting an error below fails
            // on it.
            if(beanErrores == null)
                beanErrores = cotizanteAgrupadoPnllaNDto.getRegistroCOMISION().getBeanC();
        }
        //Si el IBC total calculado sobre el agrupador es menor a 4 SMMLV no se deben reportar campos de solidaridad o subsistencia
        limInfValidacionFsp = new BigDecimal(4).multiply(smmlv);
        if(ibcAcumuladoPension.compareTo(limInfValidacionFsp) < 0) {
            // Below the limit, any positive solidarity or subsistence amount is an error, whatever
            // the expected value would be.
            if(aporteAcumuladoSolid.compareTo(BigDecimal.ZERO) > 0) {
                excepciones.add(new ApplicationException(CotizanteExceptionCodes.APORTE_FSP_NO_APLICA_PARA_COTIZANTE,
                        new Object[]{beanErrores.getApFondoSolidaridadPensionalSubSolidaridad51(),
                            beanErrores.getApFondoSolidaridadPensionalSubSolidaridad51().getNombreCampo()}));
            }
            if(aporteAcumuladoSubs.compareTo(BigDecimal.ZERO) > 0) {
                excepciones.add(new ApplicationException(CotizanteExceptionCodes.APORTE_FSP_NO_APLICA_PARA_COTIZANTE,
                        new Object[]{beanErrores.getApFondoSolidaridadPensionalSubSubsistencia52(),
                            beanErrores.getApFondoSolidaridadPensionalSubSubsistencia52().getNombreCampo()}));
            }
        } else {
            // Obligations and the cotizante used for the expected value come from the SLN record
            // first, otherwise from the first days-worked record; if neither exists, both
            // obligations stay null and the expected values remain zero.
            if(cotizanteAgrupadoPnllaNDto.isTieneSln()) {//Si tiene registro SLN, tomo las obligatoriedades de solidaridad y subsistencia de ese registro
                oblgSolidaridad = cotizanteAgrupadoPnllaNDto.getCotizanteSLN().getCotizanteC().getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
                oblgSubsistencia = cotizanteAgrupadoPnllaNDto.getCotizanteSLN().getCotizanteC().getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
                czte = cotizanteAgrupadoPnllaNDto.getCotizanteSLN().getCotizanteC();
            } else if(!cotizanteAgrupadoPnllaNDto.getCotizantesDiasLaborados().isEmpty()){//Si no hay SLN y hay DL, uso las obligatoriedades del primer registro de dias laborados
                oblgSolidaridad = cotizanteAgrupadoPnllaNDto.getCotizantesDiasLaborados().get(0).getCotizanteC().getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
                oblgSubsistencia = cotizanteAgrupadoPnllaNDto.getCotizantesDiasLaborados().get(0).getCotizanteC().getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
                czte = cotizanteAgrupadoPnllaNDto.getCotizantesDiasLaborados().get(0).getCotizanteC();
            }
            fspTarifaDto.setVigente(1);
            fspTarifaDto.setFechaInicioVigencia(encabezado.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
            fspTarifaDto.setIbcPension(ibcAcumuladoPension);
            // The rate is looked up using the accumulated pension IBC and the settlement period's
            // start date, restricted to rates marked as in force.
            fspTarifaDto = consultaCoherence.consultarFspTarifa(fspTarifaDto, smmlv);

            opcionIbcSolidaridad = new OpcionDiasIBCVO();
            opcionIbcSolidaridad.setDias(diasAporteAculumado);
            opcionIbcSolidaridad.setIBC(ibcAcumuladoPension);
            opcionIbcSolidaridad.setIBCSinRedondeo(ibcAcumuladoPension);
            opcionIbcSolidaridad.setSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
            opcionIbcSolidaridad.setIdTpEmpresa(encabezado.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
            opcionIbcSolidaridad.setTarifaActual(fspTarifaDto.getTarifaSolidaridad());
            if(oblgSolidaridad != null)
                aporteEsperadoSol = czteMngr.calcularCotizacionSubsistema(oblgSolidaridad, smmlv, opcionIbcSolidaridad, false, czte);

            opcionIbcSubsistencia = new OpcionDiasIBCVO();
            opcionIbcSubsistencia.setDias(diasAporteAculumado);
            opcionIbcSubsistencia.setIBC(ibcAcumuladoPension);
            opcionIbcSubsistencia.setIBCSinRedondeo(ibcAcumuladoPension);
            opcionIbcSubsistencia.setSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
            opcionIbcSubsistencia.setIdTpEmpresa(encabezado.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
            opcionIbcSubsistencia.setTarifaActual(fspTarifaDto.getTarifaSubsistencia());
            if(oblgSubsistencia != null)
                aporteEsperadoSubs = czteMngr.calcularCotizacionSubsistema(oblgSubsistencia, smmlv, opcionIbcSubsistencia, false, czte);

            // Expected and reported values are compared with compareTo, so amounts that differ
            // only in scale, such as 10.0 and 10.00, count as equal.
            if(aporteEsperadoSol.compareTo(aporteAcumuladoSolid) != 0) {
                campoErrorSol = beanErrores.getApFondoSolidaridadPensionalSubSolidaridad51();
                // The field is given the reported and expected values so that the error message
                // can show both.
                campoErrorSol.setValorCrudo(aporteAcumuladoSolid.toString());
                campoErrorSol.setValorEsperado(aporteEsperadoSol.toString());
                excepciones.add(new ApplicationException(CotizanteExceptionCodes.COTIZACION_FSP_SLN_INCORRECTA,
                        new Object[]{campoErrorSol, TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD.getNombre(),
                            opcionIbcSolidaridad.getIBC().toString(), String.valueOf(opcionIbcSolidaridad.getDias()), opcionIbcSolidaridad.getTarifaActual().toString(),
                            String.valueOf(aporteAcumuladoSolid), String.valueOf(aporteEsperadoSol), numerosLinea.toString()}));
            }

            if(aporteEsperadoSubs.compareTo(aporteAcumuladoSubs) != 0) {
                campoErrorSub = beanErrores.getApFondoSolidaridadPensionalSubSubsistencia52();
                campoErrorSub.setValorCrudo(aporteAcumuladoSubs.toString());
                campoErrorSub.setValorEsperado(aporteEsperadoSubs.toString());
                excepciones.add(new ApplicationException(CotizanteExceptionCodes.COTIZACION_FSP_SLN_INCORRECTA,
                        new Object[]{campoErrorSub, TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA.getNombre(),
                            opcionIbcSubsistencia.getIBC().toString(), String.valueOf(opcionIbcSubsistencia.getDias()),
                            opcionIbcSubsistencia.getTarifaActual().toString(), String.valueOf(aporteAcumuladoSubs),
                            String.valueOf(aporteEsperadoSubs), numerosLinea.toString()}));
            }
        }
        return excepciones;
    }

	/**
	 * Valida los aportes FSP (solidaridad y subsistencia) agrupados de los registros de días laborados y SLN.
	 * Si el IBC de pensión acumulado es inferior a 4 SMMLV no deben existir aportes FSP; en otro caso
	 * los aportes acumulados deben coincidir con los esperados según la tarifa FSP vigente.
	 * <br>-Al acumular el IBC se incluye el registro SLN cuando su tarifa de pensión requiere aporte FSP.
	 * <br>-Los días del registro de comisión se descuentan de los días acumulados.
	 * 
	 * @param cotizanteAgrupadoDto registros agrupados del cotizante
	 * @param encabezado datos de la planilla
	 * @return excepciones encontradas
	 * @throws ApplicationException
	 */
	public Collection<ApplicationException> validarFSPsAjustadoSLN(GrupoCotizantesSLNDTO cotizanteAgrupadoDto, PlanillaAportanteDTO encabezado)
		throws ApplicationException{
		
		Collection<ApplicationException> excepciones=new ArrayList<ApplicationException>();
		
		AporteSubsistemaVO aportePensionSln=null;
		AporteSubsistemaVO aportePensionCom=null;
		AporteSubsistemaVO aportePensionDl=null;
		AporteSubsistemaVO aporteSolidaridadSln=null;
		AporteSubsistemaVO aporteSolidaridadDl=null;
		AporteSubsistemaVO aporteSubsistenciaSln=null;
		AporteSubsistemaVO aporteSubsistenciaDl=null;
		PlanillaRegT02 beanErrores=null;
		BigDecimal smmlv=null;
		int indexDiasLaborados=0;
		CampoLeido1747 campoErrorSol=null;
		CampoLeido1747 campoErrorSub=null;
		boolean noValidacionFsp=false;
		BigDecimal limInfValidacionFsp=null;
		
		BigDecimal ibcAcumuladoPension=BigDecimal.ZERO;
		BigDecimal aporteAcumuladoSolid=BigDecimal.ZERO;
		BigDecimal aporteAcumuladoSubs=BigDecimal.ZERO;
		BigDecimal aporteEsperadoSol=BigDecimal.ZERO;
		BigDecimal aporteEsperadoSubs=BigDecimal.ZERO;
		SubSistemaArcAbstractValidator validadorSubsistencia=new SubSistemaArcFSPSubsistenciaValidator(validacionArcDatasource);
		new SubSistemaArcFSPSolidaridadValidator(validacionArcDatasource);
		PlanillaConsultaCoherence consultaCoherence=new PlanillaConsultaCoherence();
		LiquidacionCotizanteMngr czteMngr=new LiquidacionCotizanteMngr();
		FspTarifaDTO fspTarifaDto=new FspTarifaDTO();
		OpcionDiasIBCVO opcionIbcSubsistencia=null;
		OpcionDiasIBCVO opcionIbcSolidaridad=null;
		ObligatoriedadDTO oblgSolidaridad=null;
		ObligatoriedadDTO oblgSubsistencia=null;
		StringBuilder numerosLinea=new StringBuilder();
		int diasAporteAculumado=0;
		PlanillaCotizanteDTO czteDTO=null;
		
		//No validar si la normatividad lo exime.
		noValidacionFsp=encabezado.getNormatividad().get(NormatividadType.NO_VALIDACION_FSP_SLN)!=null;
		// When the normativity exempts FSP validation, an empty collection is returned and nothing
		// is accumulated.
		if(noValidacionFsp)
			return excepciones;
		
		if(!cotizanteAgrupadoDto.getRegistrosDiasLaborados().isEmpty()){
			for(PlanillaCotizanteDTO czte:cotizanteAgrupadoDto.getCotizantesDiasLaborados()){
				// Reads the record list by the same index as the contributor loop, so both lists
				// must keep the same order and size; each line number is followed by a comma,
				// including the last.
				numerosLinea.append(((ArrayList<PlanillaRegT02>)cotizanteAgrupadoDto.getRegistrosDiasLaborados()).get(indexDiasLaborados).getNumeroLineaArchivo()).append(",");
				
				smmlv=czte.getSMMLV();
				aportePensionDl=czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
				aporteSolidaridadDl=czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
				aporteSubsistenciaDl=czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
				if(aportePensionDl!=null){
					diasAporteAculumado+=aportePensionDl.getNroDiasSubsistema();
					ibcAcumuladoPension=ibcAcumuladoPension.add(aportePensionDl.getIbcSubsistema());
				}	
				// A missing solidarity or subsistence contribution counts as zero, so a record
				// without FSP still adds to the totals.
				aporteAcumuladoSolid=aporteAcumuladoSolid.add(aporteSolidaridadDl!=null? aporteSolidaridadDl.getValorAporteSubsistema():BigDecimal.ZERO);
				aporteAcumuladoSubs=aporteAcumuladoSubs.add(aporteSubsistenciaDl!=null? aporteSubsistenciaDl.getValorAporteSubsistema():BigDecimal.ZERO);
				indexDiasLaborados++;
			}
		}
		
		if(cotizanteAgrupadoDto.isTieneSln()){
			// The SLN minimum wage replaces whatever the days-worked loop left, so with both
			// present the SLN value is the one used for the limit.
			smmlv=cotizanteAgrupadoDto.getCotizanteSLN().getSMMLV();
			numerosLinea.append(cotizanteAgrupadoDto.getRegistroSLN().getNumeroLineaArchivo()).append(",");
			
			beanErrores=cotizanteAgrupadoDto.getRegistroSLN();
			aportePensionSln=cotizanteAgrupadoDto.getCotizanteSLN().getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
			aporteSolidaridadSln=cotizanteAgrupadoDto.getCotizanteSLN().getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
			aporteSubsistenciaSln=cotizanteAgrupadoDto.getCotizanteSLN().getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
			if(aportePensionSln!=null){
				// The SLN IBC only joins the accumulated pension IBC when its pension rate
				// requires FSP, but its days are always added.
				if(validadorSubsistencia.esTarifaPensionRequiereAporteFSP(aportePensionSln.getTarifaSubsistema()))
					ibcAcumuladoPension=ibcAcumuladoPension.add(aportePensionSln.getIbcSubsistema());
				diasAporteAculumado+=aportePensionSln.getNroDiasSubsistema();
			}	
			aporteAcumuladoSolid=aporteAcumuladoSolid.add(aporteSolidaridadSln!=null ? aporteSolidaridadSln.getValorAporteSubsistema():BigDecimal.ZERO);
			aporteAcumuladoSubs=aporteAcumuladoSubs.add(aporteSubsistenciaSln!=null ? aporteSubsistenciaSln.getValorAporteSubsistema():BigDecimal.ZERO);
		}
		
		if(cotizanteAgrupadoDto.isTieneCom()){
			if(smmlv==null){
				// The commission minimum wage is used only when neither days-worked nor SLN
				// records supplied one.
				smmlv=cotizanteAgrupadoDto.getCotizanteCOMISION().getSMMLV();
			}	
			aportePensionCom=cotizanteAgrupadoDto.getCotizanteCOMISION().getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
			if(aportePensionCom!=null)
				diasAporteAculumado-=aportePensionCom.getNroDiasSubsistema();
			// Findings are attached to the SLN record; the commission record is used only when
			// there is no SLN.
			if(beanErrores==null){
				beanErrores=cotizanteAgrupadoDto.getRegistroCOMISION();
			}	
		}
		
		
		// The FSP threshold is four minimum wages: with a minimum wage of 1000000 the limit is
		// 4000000, so an accumulated IBC of 3900000 must carry no solidarity or subsistence
		// contribution.
		limInfValidacionFsp=new BigDecimal(4).multiply(smmlv);
		if(ibcAcumuladoPension.compareTo(limInfValidacionFsp)<0){
			// Any positive accumulated amount below the limit raises 13078 on the matching FSP
			// field of the error record.
			if(aporteAcumuladoSolid.compareTo(BigDecimal.ZERO)>0)
				excepciones.add(new ApplicationException(CotizanteExceptionCodes.APORTE_FSP_NO_APLICA_PARA_COTIZANTE,new Object[]{beanErrores.getApFondoSolidaridadPensionalSubSolidaridad51(),beanErrores.getApFondoSolidaridadPensionalSubSolidaridad51().getNombreCampo()}));
			if(aporteAcumuladoSubs.compareTo(BigDecimal.ZERO)>0)
				excepciones.add(new ApplicationException(CotizanteExceptionCodes.APORTE_FSP_NO_APLICA_PARA_COTIZANTE,new Object[]{beanErrores.getApFondoSolidaridadPensionalSubSubsistencia52(),beanErrores.getApFondoSolidaridadPensionalSubSubsistencia52().getNombreCampo()}));		
		}else{
			// Obligatoriedad and the contributor passed to the calculation come from the SLN
			// contributor, otherwise from the first days-worked contributor; if neither exists,
			// both expected values stay zero.
			if(cotizanteAgrupadoDto.isTieneSln()){
				oblgSolidaridad=cotizanteAgrupadoDto.getCotizanteSLN().getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
				oblgSubsistencia=cotizanteAgrupadoDto.getCotizanteSLN().getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
				czteDTO=cotizanteAgrupadoDto.getCotizanteSLN();
			}else{
				if(!cotizanteAgrupadoDto.getCotizantesDiasLaborados().isEmpty()){
					oblgSolidaridad=cotizanteAgrupadoDto.getCotizantesDiasLaborados().get(0).getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
					oblgSubsistencia=cotizanteAgrupadoDto.getCotizantesDiasLaborados().get(0).getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
					czteDTO=cotizanteAgrupadoDto.getCotizantesDiasLaborados().get(0);
				}	
			}
			
			// Looks up the current FSP rate for the non-health liquidation period and the
			// accumulated pension IBC, using the minimum wage to place the IBC in its range.
			fspTarifaDto.setVigente(1);
			fspTarifaDto.setFechaInicioVigencia(encabezado.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
			fspTarifaDto.setIbcPension(ibcAcumuladoPension);
			fspTarifaDto=consultaCoherence.consultarFspTarifa(fspTarifaDto,smmlv);
			
			
			opcionIbcSolidaridad=new OpcionDiasIBCVO();
			// Solidarity and subsistence are calculated with the same accumulated days and IBC,
			// passed both as rounded and unrounded IBC; only the subsystem and rate differ.
			opcionIbcSolidaridad.setDias(diasAporteAculumado);
			opcionIbcSolidaridad.setIBC(ibcAcumuladoPension);
			opcionIbcSolidaridad.setIBCSinRedondeo(ibcAcumuladoPension);
			opcionIbcSolidaridad.setSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
			opcionIbcSolidaridad.setIdTpEmpresa(encabezado.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
			opcionIbcSolidaridad.setTarifaActual(fspTarifaDto.getTarifaSolidaridad());
			
			if(oblgSolidaridad!=null)
				aporteEsperadoSol=czteMngr.calcularCotizacionSubsistema(oblgSolidaridad, smmlv, opcionIbcSolidaridad, false,czteDTO);
			
			opcionIbcSubsistencia=new OpcionDiasIBCVO();
			opcionIbcSubsistencia.setDias(diasAporteAculumado);
			opcionIbcSubsistencia.setIBC(ibcAcumuladoPension);
			opcionIbcSubsistencia.setIBCSinRedondeo(ibcAcumuladoPension);
			opcionIbcSubsistencia.setSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
			opcionIbcSubsistencia.setIdTpEmpresa(encabezado.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
			opcionIbcSubsistencia.setTarifaActual(fspTarifaDto.getTarifaSubsistencia());
			if(oblgSubsistencia!=null)
				aporteEsperadoSubs=czteMngr.calcularCotizacionSubsistema(oblgSubsistencia, smmlv, opcionIbcSubsistencia, false,czteDTO);
			
			// compareTo ignores scale, so 100.00 and 100 are equal and raise no finding.
			if(aporteEsperadoSol.compareTo(aporteAcumuladoSolid)!=0){
				campoErrorSol=beanErrores.getApFondoSolidaridadPensionalSubSolidaridad51();
				// The FSP field receives the reported and expected values so the finding shows
				// both.
				campoErrorSol.setValorCrudo(aporteAcumuladoSolid.toString());
				campoErrorSol.setValorEsperado(aporteEsperadoSol.toString());
				// Error 13091 carries the field, subsystem name, IBC, days, rate, reported and
				// expected amounts, and the comma-separated line numbers of all grouped records.
				excepciones.add(new ApplicationException(CotizanteExceptionCodes.COTIZACION_FSP_SLN_INCORRECTA,new Object[]{campoErrorSol,TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD.getNombre(),opcionIbcSolidaridad.getIBC().toString(),String.valueOf(opcionIbcSolidaridad.getDias()),opcionIbcSolidaridad.getTarifaActual().toString(),String.valueOf(aporteAcumuladoSolid),String.valueOf(aporteEsperadoSol),numerosLinea.toString()}));
			}	
			
			// Subsistence is checked on its own, so one group can produce two 13091 findings.
			if(aporteEsperadoSubs.compareTo(aporteAcumuladoSubs)!=0){
				campoErrorSub=beanErrores.getApFondoSolidaridadPensionalSubSubsistencia52();
				campoErrorSub.setValorCrudo(aporteAcumuladoSubs.toString());
				campoErrorSub.setValorEsperado(aporteEsperadoSubs.toString());
				excepciones.add(new ApplicationException(CotizanteExceptionCodes.COTIZACION_FSP_SLN_INCORRECTA,new Object[]{campoErrorSub,TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA.getNombre(),opcionIbcSubsistencia.getIBC().toString(),String.valueOf(opcionIbcSubsistencia.getDias()),opcionIbcSubsistencia.getTarifaActual().toString(),String.valueOf(aporteAcumuladoSubs),String.valueOf(aporteEsperadoSubs),numerosLinea.toString()}));
			}	
		}
		
		return excepciones;
		
	}

    /**
     * Valida datos de novedades SLN y COM en contexto de Planilla N
     * @param cotizanteMultiplesRegistrosDTO : GrupoCotizantesSLNDTO registros agrupados del cotizante
     * @param planillaCotizanteDTO : PlanillaCotizanteDTO Data del cotizante
     * @param encabezado : PlanillaAportanteDTO Data de planilla
     */
	public Collection<ExcepcionNuevaSLNDTO> validarDatosSLNCOMPlanillaN(GrupoCotizantesSLNDTO cotizanteMultiplesRegistrosDTO, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO encabezado) throws ApplicationException{
		Collection<ExcepcionNuevaSLNDTO> excepciones=new ArrayList<ExcepcionNuevaSLNDTO>();
		
		//Validación novedades SLN/COM
		Collection<PlanillaRegT02> diasLaboradosPnllaN=  cotizanteMultiplesRegistrosDTO.getRegistrosDiasLaborados();
		PlanillaRegT02 registroSLNPnllaN= null; 
		PlanillaRegT02 registroCOMISIONPnllaN = null;
		
		if(cotizanteMultiplesRegistrosDTO.getRegistroSLN()!=null){
			// In Planilla N the SLN and commission checks run on the record returned by getBeanC,
			// not on the grouped record itself.
			registroSLNPnllaN = cotizanteMultiplesRegistrosDTO.getRegistroSLN().getBeanC();
			// The planilla type is resolved from the header id and decides which novelty rules
			// apply.
			Collection<ExcepcionNuevaSLNDTO> slnExcepcion = validarNovedadesSLNCOM(registroSLNPnllaN,TipoPlanillaType.getTipoPlanillaXID(encabezado.getIdSoiTpPlanilla()));
			excepciones.addAll(slnExcepcion);
		}
		if(cotizanteMultiplesRegistrosDTO.getRegistroCOMISION()!=null){
			registroCOMISIONPnllaN = cotizanteMultiplesRegistrosDTO.getRegistroCOMISION().getBeanC();
			Collection<ExcepcionNuevaSLNDTO> comExcepcion = validarNovedadesSLNCOM(registroCOMISIONPnllaN,TipoPlanillaType.getTipoPlanillaXID(encabezado.getIdSoiTpPlanilla()));
			excepciones.addAll(comExcepcion);
		}
		
		//Validación orden Novedades SLN/COM
		Collection<ExcepcionNuevaSLNDTO> excepcionesOrdenNovSLNDTO =validarINGoRETenSLNyCOM(diasLaboradosPnllaN, registroSLNPnllaN, registroCOMISIONPnllaN);
		
		//Validación AdministadoraSLN/COM (entidad)
		Collection<ExcepcionNuevaSLNDTO> excepcionesNuevaSLNDTO =validarAdministradorasSLNCOM(diasLaboradosPnllaN, registroSLNPnllaN, registroCOMISIONPnllaN);
		// Findings are appended in a fixed order: novelties, ING/RET order, administradoras, then
		// days.
		excepciones.addAll(excepcionesOrdenNovSLNDTO);		
		excepciones.addAll(excepcionesNuevaSLNDTO);
		
		//Validar días SLN, salvo en edición de corrector
		if(!cotizanteMultiplesRegistrosDTO.isEdicionRegTp2Corrector()){
			Collection<ExcepcionNuevaSLNDTO> excepcionesDiasSLNDTO =validarTotalDiasSLNCOM(diasLaboradosPnllaN, registroSLNPnllaN, registroCOMISIONPnllaN, planillaCotizanteDTO, encabezado);
			excepciones.addAll(excepcionesDiasSLNDTO);	
		}
		
		return excepciones;
		
	}

	/**
	 * Validates SLN and commission novelties, ING/RET order, administradoras and, outside
	 * corrector editing, the day total, using the grouped records directly.
	 */
	public Collection<ExcepcionNuevaSLNDTO> validarDatosSLNCOM(GrupoCotizantesSLNDTO cotizanteMultiplesRegistrosDTO, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO encabezado) throws ApplicationException{
		Collection<ExcepcionNuevaSLNDTO> excepciones=new ArrayList<ExcepcionNuevaSLNDTO>();
		
		Collection<PlanillaRegT02> diasLaborados=  cotizanteMultiplesRegistrosDTO.getRegistrosDiasLaborados(); 
		PlanillaRegT02 registroSLN= cotizanteMultiplesRegistrosDTO.getRegistroSLN();
		PlanillaRegT02 registroCOMISION = cotizanteMultiplesRegistrosDTO.getRegistroCOMISION();
		
		// Novelty checks run only for the SLN or commission record that exists; the order and
		// administradora checks below still run with nulls.
		if(registroSLN!=null){
			Collection<ExcepcionNuevaSLNDTO> slnExcepcion = validarNovedadesSLNCOM(registroSLN,TipoPlanillaType.getTipoPlanillaXID(encabezado.getIdSoiTpPlanilla()));
			excepciones.addAll(slnExcepcion);
		}	
		
		if(registroCOMISION!=null){
			Collection<ExcepcionNuevaSLNDTO> comExcepcion = validarNovedadesSLNCOM(registroCOMISION,TipoPlanillaType.getTipoPlanillaXID(encabezado.getIdSoiTpPlanilla()));
			excepciones.addAll(comExcepcion);
		}	
		//Validación orden Novedades SLN/COM
		Collection<ExcepcionNuevaSLNDTO> excepcionesOrdenNovSLNDTO =validarINGoRETenSLNyCOM(diasLaborados,registroSLN,registroCOMISION);
		
		//Validación AdministadoraSLN/COM (entidad)
		Collection<ExcepcionNuevaSLNDTO> excepcionesNuevaSLNDTO =validarAdministradorasSLNCOM(diasLaborados,registroSLN,registroCOMISION);
		excepciones.addAll(excepcionesOrdenNovSLNDTO);		
		excepciones.addAll(excepcionesNuevaSLNDTO);
		
		//Validar días SLN, salvo en edición de corrector
		if(!cotizanteMultiplesRegistrosDTO.isEdicionRegTp2Corrector()){
			Collection<ExcepcionNuevaSLNDTO> excepcionesDiasSLNDTO =validarTotalDiasSLNCOM(diasLaborados, registroSLN,registroCOMISION,  planillaCotizanteDTO, encabezado);
			excepciones.addAll(excepcionesDiasSLNDTO);	
		}
		
		return excepciones;
		
	}

  /**
   * Valida que las novedades no se suministren en el registro de SLN/COM.
   *
   * @param planillaRegT02
   * @param tipoPlanilla tipo de planilla
   * @return excepciones encontradas
   * @throws ApplicationException
   */
  private Collection<ExcepcionNuevaSLNDTO> validarNovedadesSLNCOM(
  PlanillaRegT02 planillaRegT02, TipoPlanillaType tipoPlanilla) throws ApplicationException
  {
    //Variables
    ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = null;
    // This list is replaced in every branch below, so each DTO holds exactly one exception for
    // error 20123. The arguments are the offending field and its field name.
    Collection<ApplicationException> excepciones = null;

    // One DTO is added per novelty found. A record carrying several novelties therefore appears
    // several times, once per field. The result is empty, not null, when nothing is found.
    Collection<ExcepcionNuevaSLNDTO> excepcionesExc = new ArrayList<ExcepcionNuevaSLNDTO>();

    //Validar que las novedades no se suministren
    //traslado EPS
    if (planillaRegT02.getTDETrasladoEPS17Type() != null) {
      excepciones = new ArrayList<ApplicationException>();
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones.add(new ApplicationException( ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_SLN_COM,
          new Object[] { planillaRegT02.getTDETrasladoEPS17(),
              planillaRegT02.getTDETrasladoEPS17().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }
    if (planillaRegT02.getTAETrasladoEPS18Type() != null) {
      excepciones = new ArrayList<ApplicationException>();
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones.add(new ApplicationException( ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_SLN_COM,
          new Object[] { planillaRegT02.getTAETrasladoEPS18(),
              planillaRegT02.getTAETrasladoEPS18().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }
    //traslado pension
    if (planillaRegT02.getTDPTrasladoPension19Type() != null) {
      excepciones = new ArrayList<ApplicationException>();
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones.add(new ApplicationException( ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_SLN_COM,
          new Object[] { planillaRegT02.getTDPTrasladoPension19(),
              planillaRegT02.getTDPTrasladoPension19().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }
    if (planillaRegT02.getTAPTrasladoPension20Type() != null){
      excepciones = new ArrayList<ApplicationException>();
      excepciones = new ArrayList<ApplicationException>();
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones.add(new ApplicationException( ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_SLN_COM,
          new Object[] { planillaRegT02.getTAPTrasladoPension20(),
              planillaRegT02.getTAPTrasladoPension20().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }
    //Modificacion Salario
    if (planillaRegT02.getVSPVariacionPermanenteSalario21Type() != null) {
      excepciones = new ArrayList<ApplicationException>();
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones.add(new ApplicationException( ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_SLN_COM,
          new Object[] { planillaRegT02.getVSPVariacionPermanenteSalario21(),
              planillaRegT02.getVSPVariacionPermanenteSalario21().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }
    if (planillaRegT02.getVSTVariacionTransitoriaSalario23Type() != null) {
      excepciones = new ArrayList<ApplicationException>();
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones.add(new ApplicationException( ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_SLN_COM,
          new Object[] { planillaRegT02.getVSTVariacionTransitoriaSalario23(),
              planillaRegT02.getVSTVariacionTransitoriaSalario23().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }
    //Incapacidades
    if (planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type() != null) {
      excepciones = new ArrayList<ApplicationException>();
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones.add(new ApplicationException( ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_SLN_COM,
          new Object[] { planillaRegT02.getIGEIncapacidadTmpEnfermedadG25(),
              planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }
    if (planillaRegT02.getLMALicenciaMaternidad26Type() != null) {
      excepciones = new ArrayList<ApplicationException>();
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_SLN_COM,
          new Object[] { planillaRegT02.getLMALicenciaMaternidad26(),
              planillaRegT02.getLMALicenciaMaternidad26().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }
    //Vacaciones
    if (planillaRegT02.getVACVacaciones27Type() != null) {
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones = new ArrayList<ApplicationException>();
      //se crea la exepcion
      excepciones.add(new ApplicationException( ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_SLN_COM,
          new Object[] { planillaRegT02.getVACVacaciones27(),
              planillaRegT02.getVACVacaciones27().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }
    //Aporte Voluntario
    boolean tieneCom = (planillaRegT02.getSLNSuspensionTmpContrato24Type() == null ||
        !planillaRegT02.getSLNSuspensionTmpContrato24Type().equalsIgnoreCase("C"))
          ? false : true;
    // The voluntary contribution is rejected only on COM records. On other SLN records it is
    // allowed.
    if (planillaRegT02.getAVPAporteVoluntario28Type() != null && tieneCom) {
      excepciones = new ArrayList<ApplicationException>();
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones.add(new ApplicationException( ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_SLN_COM,
          new Object[] { planillaRegT02.getAVPAporteVoluntario28(),
              planillaRegT02.getAVPAporteVoluntario28().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }
    //Variacion centros de trabajo
    if (planillaRegT02.getVCTVariacionCentrosTrabajo29Type() != null) {
      excepciones = new ArrayList<ApplicationException>();
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones.add(new ApplicationException( ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_SLN_COM,
          new Object[] { planillaRegT02.getVCTVariacionCentrosTrabajo29(),
              planillaRegT02.getVCTVariacionCentrosTrabajo29().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }
    //Incapacidad IRP: solo se acepta "00" o vacio
    if (!planillaRegT02.getIRPIncapacidad30().getValorCrudo().equalsIgnoreCase("00") &&
        !planillaRegT02.getIRPIncapacidad30().getValorCrudo().equalsIgnoreCase("  ")) {
      excepciones = new ArrayList<ApplicationException>();
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones.add(new ApplicationException( ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_SLN_COM,
          new Object[] { planillaRegT02.getIRPIncapacidad30(),
              planillaRegT02.getIRPIncapacidad30().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }
    //Correcciones solo se permiten en planillas de correcciones
    if (planillaRegT02.getCorrecciones22Type() != null &&
        (tipoPlanilla == null ||
        !tipoPlanilla.getCodTpPlanilla().equalsIgnoreCase(TipoPlanillaType.
          N_CORRECCIONES.getCodTpPlanilla()))) {
      excepciones = new ArrayList<ApplicationException>();
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones.add(new ApplicationException( ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_SLN_COM,
          new Object[] { planillaRegT02.getCorrecciones22(),
              planillaRegT02.getCorrecciones22().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }

    return excepcionesExc;

  }

  /**
   * Runs the health, pension and CCF checks in that order and concatenates their results. An
   * exception from one check stops the later ones.
   */
  private Collection<ExcepcionNuevaSLNDTO> validarAdministradorasSLNCOM(Collection<PlanillaRegT02> diasLaborados,
      PlanillaRegT02 registroSLN, PlanillaRegT02 registroCOMISION) throws ApplicationException
  {

    Collection<ExcepcionNuevaSLNDTO> excepcionesNuevaSLNDTO = new ArrayList<ExcepcionNuevaSLNDTO>();

    excepcionesNuevaSLNDTO.addAll(validarAdministradoraSaludIgual(diasLaborados, registroSLN, registroCOMISION));
    excepcionesNuevaSLNDTO.addAll(validarAdministradoraPensionIgual(diasLaborados, registroSLN, registroCOMISION));
    excepcionesNuevaSLNDTO.addAll(validarAdministradoraCCFIgual(diasLaborados, registroSLN, registroCOMISION));

    return excepcionesNuevaSLNDTO;

  }

  /**
   * Checks that all worked days, the SLN record and the COM record share one health administrator
   * (EPS) code. Any of the three inputs may be null. A null input skips its part of the check.
   */
  private Collection<ExcepcionNuevaSLNDTO> validarAdministradoraSaludIgual(Collection<PlanillaRegT02> diasLaborados,
      PlanillaRegT02 registroSLN, PlanillaRegT02 registroCOMISION)
  {
    //codigo de Administradora de Salud dado en los dias laborados
    String codAdmSaludDias = null;
    //codigo de Administradora de Salud dado en el registro de SLN/VAS
    String codAdmSaludSLN = null;
    //codigo de Administradora de Salud dado en el registro de COMISION
    String codAdmSaludComision = null;
    //Confirma la existencia de dias laborados
    boolean existeDiasLaborados = false;
    //Confirma la existencia del registro SLN
    boolean existeSLN = false;
    //coleccion de ExcepcionNuevaSLNDTO que va a ser retornada
    Collection<ExcepcionNuevaSLNDTO> excepcionesNuevaSLNDTO = new ArrayList<ExcepcionNuevaSLNDTO>();

    //Se toma todos los dias laborados y se compara con la variable codAdmSaludDias, de la primera comparación
    //codAdmSaludDias contiene el codigo que se asocio en todos los dias laborados y es usada para compararla asociada
    //en la SLN y COM.
    if (diasLaborados != null) {
      // "" means no worked day has been seen yet. It stays "" when the collection is empty. It
      // stays null when the collection itself is null.
      codAdmSaludDias = "";
      for (PlanillaRegT02 e : diasLaborados) {
        existeDiasLaborados = true;
        if (e.getCodEPS33Type() != null) {
          // codAdmSaludDias becomes null when the first worked day has no EPS code. After that,
          // every day that does have a code is flagged.
          if (codAdmSaludDias == null) {
            ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = crearExcepcionAdministradoraInvalidaSalud(e);
            excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
          } else if ("".equalsIgnoreCase(codAdmSaludDias)) {
              // The first day with a code fixes the reference. For example, days coded "EPS1",
              // "EPS1", "EPS2" flag only the third day.
              codAdmSaludDias = e.getCodEPS33Type();
            }
            else if (!codAdmSaludDias.equalsIgnoreCase(e.getCodEPS33Type())) {
              ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = crearExcepcionAdministradoraInvalidaSalud(e);
              excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
            }
        }
        else {
          if ("".equalsIgnoreCase(codAdmSaludDias)) {
            // This assigns null, which marks the first day as having no EPS code.
            codAdmSaludDias = e.getCodEPS33Type();
          }
          else if (codAdmSaludDias != e.getCodEPS33Type()) {
              ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = crearExcepcionAdministradoraInvalidaSalud(e);
              excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
            }
        }
      }
    }

    //Se verifica que la administradora de salud del registro SLN sea igual a la administradora de salud que se encontro
    //en los dias laborados, de no ser asi se añade una ExcepcionNuevaSLNDTO a excepcionesNuevaSLNDTO.
    if (registroSLN != null) {
      // Once an SLN record exists, codAdmSaludSLN is never null. It is "" when the record has no
      // EPS code, so the COM record is then compared against "".
      codAdmSaludSLN = "";
      existeSLN = true;
      if (registroSLN.getCodEPS33Type() != null) {
        codAdmSaludSLN = registroSLN.getCodEPS33Type();
        // The code is compared only when the worked days produced a non-empty reference. The
        // comparison ignores case.
        if (codAdmSaludDias != null && !codAdmSaludDias.equalsIgnoreCase("")) {
          if (!codAdmSaludDias.equalsIgnoreCase(codAdmSaludSLN)) {
            ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = crearExcepcionAdministradoraInvalidaSalud(registroSLN);
            excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
          }

        }
        else if (existeDiasLaborados) {
          ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = crearExcepcionAdministradoraInvalidaSalud(registroSLN);
          excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
        }
      }
      else {
        // An SLN record without a code conflicts only when the worked days agreed on a code.
        if (codAdmSaludDias != null && !codAdmSaludDias.equalsIgnoreCase("")) {
          ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = crearExcepcionAdministradoraInvalidaSalud(registroSLN);
          excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
        }
      }

    }
    //Se verifica que la administradora de salud del registro COMISION sea igual a la administradora de salud que se encontro
    //en los dias laborados y la del registro de SLN, de no ser asi se añade una ExcepcionNuevaSLNDTO a excepcionesNuevaSLNDTO.
    if (registroCOMISION != null) {
      // The COM record is checked separately against the worked days and against the SLN record.
      // One COM record can therefore produce two DTOs.
      codAdmSaludComision = "";
      if (registroCOMISION.getCodEPS33Type() != null) {
        codAdmSaludComision = registroCOMISION.getCodEPS33Type();
        if (codAdmSaludDias != null && !codAdmSaludDias.equalsIgnoreCase("")) {
          if (!codAdmSaludDias.equalsIgnoreCase(codAdmSaludComision)) {
            ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = crearExcepcionAdministradoraInvalidaSalud(registroCOMISION);
            excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
          }
        }
        else if (existeDiasLaborados) {
          ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = crearExcepcionAdministradoraInvalidaSalud(registroCOMISION);
          excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
        }
        // Without an SLN record codAdmSaludSLN stays null, and the COM record is not compared
        // against it. With an SLN record that has no code, any COM code differs from "" and is
        // flagged.
        if (codAdmSaludSLN != null) {
          if (!codAdmSaludSLN.equalsIgnoreCase(codAdmSaludComision)) {
            ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = crearExcepcionAdministradoraInvalidaSalud(registroCOMISION);
            excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
          }
        }
        else if (existeSLN) {
          ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = crearExcepcionAdministradoraInvalidaSalud(registroCOMISION);
          excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
        }
      }
      else {
        // A COM record without a code yields at most one DTO here. The worked days take precedence
        // over the SLN record.
        if (codAdmSaludDias != null && !codAdmSaludDias.equalsIgnoreCase("")) {
          ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = crearExcepcionAdministradoraInvalidaSalud(registroCOMISION);
          excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
        }
        else if (codAdmSaludSLN != null && !codAdmSaludSLN.equalsIgnoreCase("")) {
          ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = crearExcepcionAdministradoraInvalidaSalud(registroCOMISION);
          excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
        }
      }
    }

    // Order follows the checks: worked days first, then SLN, then COM.
    return excepcionesNuevaSLNDTO;

  }

	/**
	 * Checks that the pension administrator code agrees across the days-worked records, the SLN
	 * record and the commission record. Each mismatch adds its own exception, tied to the
	 * offending record, so one record can appear more than once.
	 */
	private Collection <ExcepcionNuevaSLNDTO> validarAdministradoraPensionIgual(Collection <PlanillaRegT02> diasLaborados,
			PlanillaRegT02 registroSLN, PlanillaRegT02 registroCOMISION){
		String codAdmPensionDias=null;
		String codAdmPensionSLN=null;
		String codAdmPensionComision=null;

		/* variables auxiliares */
		boolean existeDiasLaborados=false;
		boolean existeSLN=false;

		Collection <ExcepcionNuevaSLNDTO> excepcionesNuevaSLNDTO = new ArrayList<ExcepcionNuevaSLNDTO>();

		// A null collection leaves codAdmPensionDias as null. Otherwise "" marks that no code has
		// been seen yet. An empty collection keeps "" and leaves existeDiasLaborados false.
		if(diasLaborados != null){
			/* debe haber tipo de codigo de administradora de pension igual en todos los dias de nomina*/
			codAdmPensionDias="";
			for (PlanillaRegT02 e : diasLaborados) {
				existeDiasLaborados=true;
				// Days whose code is null are skipped. They neither set the reference code nor get
				// flagged.
				if(e.getCodAdmPension31Type()!=null){	
					if(codAdmPensionDias==null){
						ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaPension(e);
						excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
					}
					else{
						// The first non-null code becomes the reference, and later days are
						// compared with it ignoring case. For example, days with "A", "a" and "B"
						// flag only the "B" day.
						if("".equalsIgnoreCase(codAdmPensionDias)){
							codAdmPensionDias=e.getCodAdmPension31Type();	
						}
						else{
							if(!codAdmPensionDias.equalsIgnoreCase(e.getCodAdmPension31Type())){	
								ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaPension(e);
								excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
							}
						}
					}
				}
			}
		}
		// codAdmPensionSLN stays null when there is no SLN record and becomes "" when the record
		// exists without a code. The commission check further down relies on this difference.
		if (registroSLN != null) {
			existeSLN=true;
			codAdmPensionSLN="";
			if(registroSLN.getCodAdmPension31Type() != null){
				codAdmPensionSLN=registroSLN.getCodAdmPension31Type();
				if(codAdmPensionDias!=null && !codAdmPensionDias.equalsIgnoreCase("")){
					if(!codAdmPensionDias.equalsIgnoreCase(codAdmPensionSLN)){
						ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaPension(registroSLN);
						excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
					}	
				}
				else{
					// Days exist but none carried a code, so an SLN record that does carry one is
					// flagged.
					if(existeDiasLaborados){
						ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaPension(registroSLN);
						excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
					}		
				}
			}
			else{
				// The SLN record has no code while the days do, so it is flagged.
				if(codAdmPensionDias!=null && !codAdmPensionDias.equalsIgnoreCase("")){
					ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaPension(registroSLN);
					excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);	
				}						
			}
		}
		// The commission record is checked against the days and then against the SLN record. A
		// commission code can therefore earn two exceptions, one for each comparison.
		if(registroCOMISION!=null){
			codAdmPensionComision="";
			if(registroCOMISION.getCodAdmPension31Type() != null){
				codAdmPensionComision=registroCOMISION.getCodAdmPension31Type();
				if(codAdmPensionDias!=null && !codAdmPensionDias.equalsIgnoreCase("")){
					if(!codAdmPensionDias.equalsIgnoreCase(codAdmPensionComision)){
						ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaPension(registroCOMISION);
						excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
					}	
				}
				else{
					if(existeDiasLaborados){
						ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaPension(registroCOMISION);
						excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
					}		
				}
				// When an SLN record exists without a code, codAdmPensionSLN is "". A non-empty
				// commission code then never matches it and is flagged.
				if(codAdmPensionSLN!=null){
					if(!codAdmPensionSLN.equalsIgnoreCase(codAdmPensionComision)){
						ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaPension(registroCOMISION);
						excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
					}	
				}
				else{
					if(existeSLN){
						ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaPension(registroCOMISION);
						excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
					}
				}
			}
			else{
				// A commission record without a code is flagged at most once. The days' code is
				// checked first and the SLN code only when the days have none.
				if(codAdmPensionDias!=null && !codAdmPensionDias.equalsIgnoreCase("")){
					ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaPension(registroCOMISION);
					excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);	
				}
				else{
					if(codAdmPensionSLN!=null && !codAdmPensionSLN.equalsIgnoreCase("")){
						ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaPension(registroCOMISION);
						excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);	
					}
				}
			}
		}
		// The list is empty when every present code agrees or when all three inputs are null.
		return excepcionesNuevaSLNDTO;		
	}

	/**
	 * Same comparison rules as the pension check, applied to the CCF code read through
	 * getCodCCF35Type.
	 */
	private Collection <ExcepcionNuevaSLNDTO> validarAdministradoraCCFIgual(Collection <PlanillaRegT02> diasLaborados,
			PlanillaRegT02 registroSLN, PlanillaRegT02 registroCOMISION){
		String codAdmCCFDias=null;
		String codAdmCCFSLN=null;
		String codAdmCCFComision=null;
		
		/*variables auxiliares*/
		boolean existeDiasLaborados=false;
		boolean existeSLN=false;

		Collection <ExcepcionNuevaSLNDTO> excepcionesNuevaSLNDTO = new ArrayList<ExcepcionNuevaSLNDTO>();

			if(diasLaborados != null){
				/* debe haber tipo de codigo de administradora CCF igual en todos los dias de nomina*/
				codAdmCCFDias="";	
				for (PlanillaRegT02 e : diasLaborados) {
					existeDiasLaborados=true;
					if(e.getCodCCF35Type()!=null){	
						if(codAdmCCFDias==null){
							ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaCCF(e);
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}
						else{
							// The first non-null CCF code becomes the reference, and later days
							// are compared with it ignoring case.
							if("".equalsIgnoreCase(codAdmCCFDias)){
								codAdmCCFDias=e.getCodCCF35Type();	
							}
							else{
								if(!codAdmCCFDias.equalsIgnoreCase(e.getCodCCF35Type())){	
									ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaCCF(e);
									excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
								}
							}
						}
					}
				}
			}
			// codAdmCCFSLN becomes "" for an SLN record without a code and stays null with no
			// record. The commission comparison below depends on that.
			if (registroSLN != null) {
				codAdmCCFSLN="";
				if(registroSLN.getCodCCF35Type() != null){
					codAdmCCFSLN=registroSLN.getCodCCF35Type();
					if(codAdmCCFDias!=null && !codAdmCCFDias.equalsIgnoreCase("")){
						if(!codAdmCCFDias.equalsIgnoreCase(codAdmCCFSLN)){
							ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaCCF(registroSLN);
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}	
					}
					else{
						if(existeDiasLaborados){
							ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaCCF(registroSLN);
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}		
					}
				}
				else{
					if(codAdmCCFDias!=null && !codAdmCCFDias.equalsIgnoreCase("")){
						ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaCCF(registroSLN);
						excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);	
					}				
				}
			}
			if(registroCOMISION!=null){
				codAdmCCFComision="";
				if(registroCOMISION.getCodCCF35Type() != null){
					codAdmCCFComision=registroCOMISION.getCodCCF35Type();
					if(codAdmCCFDias!=null && !codAdmCCFDias.equalsIgnoreCase("")){
						if(!codAdmCCFDias.equalsIgnoreCase(codAdmCCFComision)){
							ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaCCF(registroCOMISION);
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}	
					}
					else{
						if(existeDiasLaborados){
							ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaCCF(registroCOMISION);
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}		
					}
					// Comparing with "" flags any commission code when the SLN record had none.
					if(codAdmCCFSLN!=null){
						if(!codAdmCCFSLN.equalsIgnoreCase(codAdmCCFComision)){
							ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaCCF(registroCOMISION);
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}	
					}
					else{
						if(existeSLN){
							ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaCCF(registroCOMISION);
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}
					}
				}
				else{
					// A commission record without a code is flagged once, for the days' code first
					// and otherwise for the SLN code.
					if(codAdmCCFDias!=null && !codAdmCCFDias.equalsIgnoreCase("")){
						ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaCCF(registroCOMISION);
						excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);	
					}
					else{
						if(codAdmCCFSLN!=null && !codAdmCCFSLN.equalsIgnoreCase("")){
							ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaCCF(registroCOMISION);
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);	
						}
					}
				}
			}
			return excepcionesNuevaSLNDTO;		
	}

	/**
	 * <p> Funcion que crea un mensaje de excepcion de administradora de salud invalida.
     * @param registroBean Registro a que se le genera la excepcion
	 * </p>
	 */
	private ExcepcionNuevaSLNDTO crearExcepcionAdministradoraInvalidaSalud(PlanillaRegT02 registroBean) {
		// Builds one DTO holding a single exception, code 20125, tied to the given record. The
		// message uses getCodEPS33 rather than a Type getter.
		ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();			
		Collection <ApplicationException> excepciones=null;					
		excepciones= new ArrayList<ApplicationException>();//crear el mensaje
		excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.ADMINISTRADORA_INVALIDA_SLN_COM,new Object[]{registroBean.getCodEPS33()," administradora de salud invalida "}));

		excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
		excepcionNuevaSLNDTO.setRegistroconErrores(registroBean);
		return excepcionNuevaSLNDTO;
	}

	/**
	 * <p> Funcion que crea un mensaje de excepcion de administradora de pension invalida.
     * @param registroBean Registro a que se le genera la excepcion
	 * </p>
	 */
	private ExcepcionNuevaSLNDTO crearExcepcionAdministradoraInvalidaPension(PlanillaRegT02 registroBean) {
		// Comparisons use getCodAdmPension31Type, but the message argument comes from
		// getCodAdmPension31.
		ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();			
		Collection <ApplicationException> excepciones=null;					
		excepciones= new ArrayList<ApplicationException>();//crear el mensaje
		excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.ADMINISTRADORA_INVALIDA_SLN_COM,new Object[]{registroBean.getCodAdmPension31()," administradora de pension invalida "}));

		excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
		excepcionNuevaSLNDTO.setRegistroconErrores(registroBean);
		return excepcionNuevaSLNDTO;
	}

	/**
	 * <p> Funcion que crea un mensaje de excepcion de administradora CCF invalida.
     * @param registroBean Registro a que se le genera la excepcion
	 * </p>
	 */
	private ExcepcionNuevaSLNDTO crearExcepcionAdministradoraInvalidaCCF(PlanillaRegT02 registroBean) {
		// Comparisons use getCodCCF35Type, but the message argument comes from getCodCCF35.
		ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();			
		Collection <ApplicationException> excepciones=null;					
		excepciones= new ArrayList<ApplicationException>();//crear el mensaje
		excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.ADMINISTRADORA_INVALIDA_SLN_COM,new Object[]{registroBean.getCodCCF35()," administradora CCF invalida "}));

		excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
		excepcionNuevaSLNDTO.setRegistroconErrores(registroBean);
		return excepcionNuevaSLNDTO;
	}

	/**
	 * Flags entry (ING) and withdrawal (RET) markers on the SLN and commission records. A marker
	 * counts as present when its Type getter returns non-null.
	 */
	private Collection <ExcepcionNuevaSLNDTO> validarINGoRETenSLNyCOM(
			Collection <PlanillaRegT02> diasLaborados,
			PlanillaRegT02 registroSLN, PlanillaRegT02 registroCOMISION) throws ApplicationException {
		
		Collection <ApplicationException> excepciones=null;
		Collection <ExcepcionNuevaSLNDTO> excepcionesNuevaSLNDTO = new ArrayList<ExcepcionNuevaSLNDTO>();
		ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = null;

		boolean retSLN=false;
		boolean ingSLN=false;
		boolean ingComision=false;
		boolean retComision=false;
		
		boolean existeDias=false;
		boolean existeComision=false;
		boolean existeSLN=false;		
		
		//Si existe un registro de SLN
		if(registroSLN!=null){
			existeSLN=true;
			if(registroSLN.getINGIngreso15Type()!=null){
				ingSLN=true;
			}
			if(registroSLN.getRETRetiro16Type()!=null){
				retSLN=true;
			}
		}
		//si existe registro de comision
		if(registroCOMISION!=null){
			existeComision=true;
			if(registroCOMISION.getINGIngreso15Type()!=null){
				ingComision=true;
			}
			if(registroCOMISION.getRETRetiro16Type()!=null){
				retComision=true;
			}
		}
		// With day records, every ING or RET on the SLN or commission record is reported as 20136.
		// Each one gets its own DTO, so up to four can be added.
		if(existeDias){//Si existe algun registro de dias laborados
			if(ingSLN){
				//20136 Si hay ing. SLN no se debe registrar ing. en datos generales, se debe tomar en SLN
				excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();					
				excepciones= new ArrayList<ApplicationException>();//crear el mensaje
				// The message carries the field object together with its getNombreCampo name, read
				// from the same record the DTO points to.
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.RET_SLN_ULTIMA_LINEA_DIAS,new Object[]{registroSLN.getINGIngreso15(),registroSLN.getINGIngreso15().getNombreCampo()}));
				excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
				excepcionNuevaSLNDTO.setRegistroconErrores(registroSLN);
				excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);															
			}
			if(retSLN){
				//20136 Si hay ret. SLN no se debe registrar ret. en datos generales, se debe tomar en SLN
				excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();					
				excepciones= new ArrayList<ApplicationException>();//crear el mensaje
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.RET_SLN_ULTIMA_LINEA_DIAS,new Object[]{registroSLN.getRETRetiro16(),registroSLN.getRETRetiro16().getNombreCampo()}));
				excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
				excepcionNuevaSLNDTO.setRegistroconErrores(registroSLN);
				excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);															
			}
			
			if(ingComision){
				//20136 Si hay ing. COMISION no se debe registrar ing. en datos generales, se debe tomar en COMISION
				excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();					
				excepciones= new ArrayList<ApplicationException>();//crear el mensaje
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.RET_SLN_ULTIMA_LINEA_DIAS,new Object[]{registroCOMISION.getINGIngreso15(),registroCOMISION.getINGIngreso15().getNombreCampo()}));
		
				excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
				excepcionNuevaSLNDTO.setRegistroconErrores(registroCOMISION);
				excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);															
			}
			if(retComision){
				//20136 Si hay ret. COMISION no se debe registrar ret. en datos generales, se debe tomar en COMISION
				excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();					
				excepciones= new ArrayList<ApplicationException>();//crear el mensaje
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.RET_SLN_ULTIMA_LINEA_DIAS,new Object[]{registroCOMISION.getRETRetiro16(),registroCOMISION.getRETRetiro16().getNombreCampo()}));
				excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
				excepcionNuevaSLNDTO.setRegistroconErrores(registroCOMISION);
				excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);															
			}			
		}
		else{//si no existe algun registro de dias
			// Without day records, an SLN record together with an ING on the commission record is
			// reported as 20137 against the commission record.
			if(existeSLN && ingComision){
				//20137 Si hay registro SLN no se debe registrar ing. en COMISION
				excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();					
				excepciones= new ArrayList<ApplicationException>();//crear el mensaje
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NO_DIAS_NOV_SLN,new Object[]{registroCOMISION.getINGIngreso15(),registroCOMISION.getINGIngreso15().getNombreCampo()}));
				excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
				excepcionNuevaSLNDTO.setRegistroconErrores(registroCOMISION);
				excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);															
			}
			// Without day records, a RET on the SLN record while a commission record also exists
			// is reported as 20144 against the SLN record. It can be added alongside a 20137.
			if(!existeDias && existeSLN && existeComision && retSLN){
				//20144 ret. en SLN cuando tambien existe registro de COMISION
				excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();					
				excepciones= new ArrayList<ApplicationException>();//crear el mensaje
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_SLN_COM_CON_RETIRO_SLN,new Object[]{registroSLN.getRETRetiro16(),registroSLN.getRETRetiro16().getNombreCampo()}));
				excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
				excepcionNuevaSLNDTO.setRegistroconErrores(registroSLN);
				excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);															
			}
		}
		// Every message is wrapped in a separate DTO, so callers get one entry per rule that
		// fired.
		return excepcionesNuevaSLNDTO;			
	}

	/**
	 * Valida el total de días por cada subsistema con respecto a los días registrados, la SLN y la comisión
	 */
	private Collection<ExcepcionNuevaSLNDTO> validarTotalDiasSLNCOM(Collection<PlanillaRegT02> diasLaborados, PlanillaRegT02 registroSLN, PlanillaRegT02 registroCOMISION,PlanillaCotizanteDTO planillaCotizanteDTO
			,PlanillaAportanteDTO encabezado)
			throws ApplicationException {
		// Each flagged record gets its own new list, so exceptions never mix between records or
		// subsystems.
		Collection<ApplicationException> excepciones = null;
		// Returned even when nothing is flagged, so callers get an empty collection and never
		// null.
		Collection<ExcepcionNuevaSLNDTO> excepcionesNuevaSLNDTO = new ArrayList<ExcepcionNuevaSLNDTO>();
		ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = null;
		boolean existeRegistroSLN = false;
		boolean existeRegistroComision = false;
		Long totalDiasPension = 0L;
		Long totalDiasSalud = 0L;
		Long totalDiasCCF = 0L;
		Long totalDiasARP = 0L;
		// Expected total of days in the period for every type except 45, which is checked against
		// diasMesCotizante45. For example, 20 worked days plus 10 SLN days gives 30, which is
		// accepted; 20 plus 5 gives 25 and goes to the shortfall checks.
		Long diasMes = 30L;
		Long diasMesCotizante45=29L;//En el caso de ser cotizante 45, los días máximos a pagar son 29
		Long numDiasLabPensionDias = 0L;
		Long numDiasLabSaludDias = 0L;
		Long numDiasLabCCFDias = 0L;
		Long numDiasLabARPDias = 0L;
		Long numDiasLabPensionSLN = 0L;
		Long numDiasLabSaludSLN = 0L;
		Long numDiasLabCCFSLN = 0L;
		Long numDiasLabARPSLN = 0L;
		Long numDiasLabPensionCOM = 0L;
		Long numDiasLabSaludCOM = 0L;
		Long numDiasLabCCFCOM = 0L;
		Long numDiasLabARPCOM = 0L;
		boolean ingDias = false;
		boolean retDias = false;
		boolean ingSLN = false;
		boolean retSLN = false;
		boolean ingComision = false;
		boolean retComision = false;
		boolean datoRequeridoPension = false;
		boolean datoRequeridoSalud = false;
		boolean datoRequeridoCCF = false;
		boolean datoRequeridoARP = false;
		// Set only from the worked-day records. Only the CCF and ARP shortfall checks look at it;
		// pension and health ignore it.
		boolean novedadPermiteDmenor30 = false;
		// Type 4 skips all accumulation, so every total stays 0, and every branch that would flag
		// a record also requires this flag to be false. The result for this type is always an
		// empty collection.
		boolean existeCzteTipo4=false;
		//Codigos de administradoras
		String admSalud = null;
		String admPension = null;
		String admCCF = null;
		String admARP = null;
		
		
		// Only the ARP code comes from the contributor. The pension, health and CCF codes come
		// from the SLN or commission record read below.
		if(planillaCotizanteDTO!=null){
			admARP = planillaCotizanteDTO.getCodigoAdmARP();
		}
		//Si me encuentro con un tipo cotizante 4, podre asumir que sus días cotizados son 0
		if(planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante()!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_4_MADRE_COMUNITARIA.getIdTpCotizante())){
			existeCzteTipo4=true;
		}

		// Valido que existan días laborados
		if (diasLaborados != null && !existeCzteTipo4) {
			// Recorro los días laborados y acumulo los días por subsistema.
			for (PlanillaRegT02 e : diasLaborados) {
				// Obtengo los días laborados de por subsistema
				numDiasLabPensionDias = numDiasLabPensionDias + e.getNumDiasCotizadosPension36().getValorNumerico();
				numDiasLabSaludDias = numDiasLabSaludDias + e.getNumDiasCotizadosEPS37().getValorNumerico();
				numDiasLabCCFDias = numDiasLabCCFDias + e.getNumDiasCCF39().getValorNumerico();
				numDiasLabARPDias = numDiasLabARPDias + e.getNumDiasARP38().getValorNumerico();
				// Verifico los ingresos y Retiros.
				if (e.getINGIngreso15Type() != null) {
					ingDias = true;
				}
				if (e.getRETRetiro16Type() != null) {
					retDias = true;
				}
				
				
				//Verifico que no se haya reportado una novedad que permita que los días no sean 30, si estas aplican se requiere que los días sean menores a 30
				if ((e.getLMALicenciaMaternidad26Type() != null || 
					e.getVACVacaciones27Type() != null || 
					(e.getIRPIncapacidad30Type() != null && e.getIRPIncapacidad30Type() > 0) ||
						e.getIGEIncapacidadTmpEnfermedadG25Type() != null)) {
					novedadPermiteDmenor30 = true;
				}
			}
		}

		// Valido que existan días laborados por SLN y recorro el registro con la SLN
		if (registroSLN != null && !existeCzteTipo4) {
			// Records that an SLN row is present. This flag, not the day count, decides whether
			// the SLN record can be blamed later.
			existeRegistroSLN = true;
			// Obtengo los días laborados de por subsistema
			numDiasLabPensionSLN = numDiasLabPensionSLN + registroSLN.getNumDiasCotizadosPension36().getValorNumerico();
			numDiasLabSaludSLN = numDiasLabSaludSLN + registroSLN.getNumDiasCotizadosEPS37().getValorNumerico();
			numDiasLabCCFSLN = numDiasLabCCFSLN + registroSLN.getNumDiasCCF39().getValorNumerico();
			numDiasLabARPSLN = numDiasLabARPSLN + registroSLN.getNumDiasARP38().getValorNumerico();
			// Verifico los ingresos y Retiros
			if (registroSLN.getINGIngreso15Type() != null) {
				ingSLN = true;
			}
			if (registroSLN.getRETRetiro16Type() != null) {
				retSLN = true;
			}
			// Obtengo los códigos de administradora reportados con la SLN.
			admPension = registroSLN.getCodAdmPension31Type();
			admSalud = registroSLN.getCodEPS33Type();
			admCCF = registroSLN.getCodCCF35Type();
		}
		if (registroCOMISION != null && !existeCzteTipo4) {
			// When both records exist, every error branch checks the commission record first, so
			// only the commission record is flagged.
			existeRegistroComision = true;
			// Obtengo los días laborados para el registro de comisión
			numDiasLabPensionCOM = numDiasLabPensionCOM + registroCOMISION.getNumDiasCotizadosPension36().getValorNumerico();
			numDiasLabSaludCOM = numDiasLabSaludCOM + registroCOMISION.getNumDiasCotizadosEPS37().getValorNumerico();
			numDiasLabCCFCOM = numDiasLabCCFCOM + registroCOMISION.getNumDiasCCF39().getValorNumerico();
			numDiasLabARPCOM = numDiasLabARPCOM + registroCOMISION.getNumDiasARP38().getValorNumerico();

			// Verifico los ingresos y Retiros del registro de comisión
			if (registroCOMISION.getINGIngreso15Type() != null) {
				ingComision = true;
			}
			if (registroCOMISION.getRETRetiro16Type() != null) {
				retComision = true;
			}

			// Obtengo los códigos de administradora reportados con la COMISION.
			admPension = registroCOMISION.getCodAdmPension31Type();
			admSalud = registroCOMISION.getCodEPS33Type();
			admCCF = registroCOMISION.getCodCCF35Type();
		}

		// Calculo el total de días por subsistema.
		totalDiasPension = numDiasLabPensionDias + numDiasLabPensionSLN + numDiasLabPensionCOM;
		totalDiasSalud = numDiasLabSaludDias + numDiasLabSaludSLN + numDiasLabSaludCOM;
		totalDiasCCF = numDiasLabCCFDias + numDiasLabCCFSLN + numDiasLabCCFCOM;
		totalDiasARP = numDiasLabARPDias + numDiasLabARPSLN + numDiasLabARPCOM;

		// Realizo la validación por subsistemas cuando el total de días sea diferente a diasMes
		// Pensión
		if (totalDiasPension.compareTo(diasMes) != 0
				&& (planillaCotizanteDTO==null || (planillaCotizanteDTO!=null && !planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())))
				|| (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante()) 
						&& totalDiasPension.compareTo(diasMesCotizante45) != 0)) {
			// Si total de días es menor a diasMes, Valido si requiere realizar registro en la SLN
			if (totalDiasPension.compareTo(diasMes) < 0
					&& (planillaCotizanteDTO==null || (planillaCotizanteDTO!=null && !planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())))
					|| (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante()) 
								&& totalDiasPension.compareTo(diasMesCotizante45) < 0)) {
				// Si no hay un Ingreso o retiro por SLN o comision y si no existe una novedad de ingreso o retiro este podría ser novedad
				// de ingreso o retiro por días laborados
				if (!ingDias && !ingSLN && !ingComision && !retDias && !retSLN && !retComision && planillaCotizanteDTO!=null) {
					// Valido bajo la matriz de obligatoriedad si requiere registro por SLN/comisión.
					ObligatoriedadDTO obligatoriedadDTO = planillaCotizanteDTO.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION);
					// R always requires the record. O requires it only when an administrator code
					// was reported. N, and any other value, leave the flag false.
					switch (obligatoriedadDTO.getTpObligatoriedad()) {
					case R:
						datoRequeridoPension = true;
						break;
					case O:
						// An empty code counts the same as a missing one.
						if (admPension != null && !admPension.equalsIgnoreCase("")) {
							datoRequeridoPension = true;
						}
						break;
					case N:
						datoRequeridoPension = false;
						break;
					default:
						break;
					}
					if(datoRequeridoPension && !existeCzteTipo4){
						// Both error codes carry the blamed record's pension days and the combined
						// total. Type 45 gets code 20146; every other type gets 20124.
						if(existeRegistroComision){
							// Requiere registro por SLN,generando la excepción y 
							// agrego la excepción a la colección de excepciones y retorno el resultado.
							excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
							excepciones = new ArrayList<ApplicationException>();
							if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
								excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM_COT_45,new Object[]{registroCOMISION.getNumDiasCotizadosPension36(),totalDiasPension}));
							}else{
								excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM,new Object[]{registroCOMISION.getNumDiasCotizadosPension36(),totalDiasPension}));
							}
							excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
							excepcionNuevaSLNDTO.setRegistroconErrores(registroCOMISION);
							// Agrego el registro a la colección de excepciones
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}else if(existeRegistroSLN){
							// Registro de moficación de SLN
							excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
							excepciones = new ArrayList<ApplicationException>();
							//Si el cotizante es tipo 45 debe generarse un erro 20146
							if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
								excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM_COT_45,new Object[]{registroSLN.getNumDiasCotizadosPension36(),totalDiasPension}));
							}else{
								excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM,new Object[]{registroSLN.getNumDiasCotizadosPension36(),totalDiasPension}));
							}
							excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
							excepcionNuevaSLNDTO.setRegistroconErrores(registroSLN);
							// Agrego el registro a la colección de excepciones
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}
					}
				}
			} else if (totalDiasPension.compareTo(diasMes) > 0 
					&& (planillaCotizanteDTO==null || planillaCotizanteDTO!=null && !planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante()))
					|| (planillaCotizanteDTO!=null &&  planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante()) 
									&& totalDiasPension.compareTo(diasMesCotizante45) > 0)) {
				// Si total de días es mayor a diasMes, Requiere modificar el registro del periodo en la SLN. generando la excepción y agrego
				// la excepción a la colección de excepciones y retorno el resultado.
				if (existeRegistroComision && !existeCzteTipo4) {
					excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
					excepciones = new ArrayList<ApplicationException>();
					//Si el cotizante es tipo 45 debe generarse un erro 20146
					if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM_COT_45,new Object[]{registroCOMISION.getNumDiasCotizadosPension36(),totalDiasPension}));
					}else{
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM,new Object[]{registroCOMISION.getNumDiasCotizadosPension36(),totalDiasPension}));
					}
					excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
					excepcionNuevaSLNDTO.setRegistroconErrores(registroCOMISION);
					// Agrego el registro a la colección de excepciones
					excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
				} else if (existeRegistroSLN && !existeCzteTipo4) {
					excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
					excepciones = new ArrayList<ApplicationException>();
					//Si el cotizante es tipo 45 debe generarse un erro 20146
					if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM_COT_45,new Object[]{registroSLN.getNumDiasCotizadosPension36(),totalDiasPension}));
					}else{
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM,new Object[]{registroSLN.getNumDiasCotizadosPension36(),totalDiasPension}));
					}
					excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
					excepcionNuevaSLNDTO.setRegistroconErrores(registroSLN);
					// Agrego el registro a la colección de excepciones
					excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
				}
			}
		}
		// Salud
		if (totalDiasSalud.compareTo(diasMes) != 0
				&& (planillaCotizanteDTO==null || (planillaCotizanteDTO!=null && !planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())))
				||(planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())
					&& totalDiasSalud.compareTo(diasMesCotizante45) != 0)) {
			// Si total de días es menor a diasMes, Valido si requiere realizar registro en la SLN
			if (totalDiasSalud.compareTo(diasMes) < 0 
					&& (planillaCotizanteDTO==null || (planillaCotizanteDTO!=null && !planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())))||(planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())
							&& totalDiasSalud.compareTo(diasMesCotizante45) < 0)) {
				// Si no hay un Ingreso o retiro por SLN o comision y si no existe una novedad de ingreso o retiro este podría ser novedad
				// de ingreso o retiro por días laborados
				if (!ingDias && !ingSLN && !ingComision && !retDias && !retSLN && !retComision && planillaCotizanteDTO!=null) {
					// Valido bajo la matriz de obligatoriedad si requiere registro por SLN/comisión.
					ObligatoriedadDTO obligatoriedadDTO = planillaCotizanteDTO.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);
					switch (obligatoriedadDTO.getTpObligatoriedad()) {
					case R:
						datoRequeridoSalud = true;
						break;
					case O:
						if (admSalud != null && !admSalud.equalsIgnoreCase("")) {
							datoRequeridoSalud = true;
						}
						break;
					case N:
						datoRequeridoSalud = false;
						break;
					default:
						break;
					}

					if(datoRequeridoSalud && !existeCzteTipo4){
						if(existeRegistroComision){
							// Requiere registro por SLN,generando la excepción y 
							// agrego la excepción a la colección de excepciones y retorno el resultado.
							excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
							excepciones = new ArrayList<ApplicationException>();
							//Si el cotizante es tipo 45 debe generarse un erro 20146
							if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
								excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM_COT_45,new Object[]{registroCOMISION.getNumDiasCotizadosEPS37(),totalDiasSalud}));
							}
							// Se valida si es una secretaría de comisión de servicios
							else if(encabezado.getNormatividad().containsKey(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)&& encabezado.getNormatividad().containsKey(NormatividadType.SECRETARIA_SUBTIPO6) && numDiasLabSaludSLN.equals(0L) 
									&& new BigDecimal(registroSLN.getIBCSalud43().getValorCrudo()).equals(new BigDecimal(0))
									&& registroSLN.getTarifaSalud54().getValorDecimal().toString().equals("0.00000") 
									&& planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getIdTpCotizante())
									&& planillaCotizanteDTO.getIdSubtipoCotizante().equals(SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante())){
								// En este caso no se genera error
							}
							else{
								excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM,new Object[]{registroCOMISION.getNumDiasCotizadosEPS37(),totalDiasSalud}));
							}
							excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
							excepcionNuevaSLNDTO.setRegistroconErrores(registroCOMISION);
							// Agrego el registro a la colección de excepciones
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}else if(existeRegistroSLN){
							// Registro de moficación de SLN
							excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
							excepciones = new ArrayList<ApplicationException>();
							//Si el cotizante es tipo 45 debe generarse un erro 20146
							if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
								excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM_COT_45,new Object[]{registroSLN.getNumDiasCotizadosEPS37(),totalDiasSalud}));
							}
							// Se valida si es una secretaría de comisión de servicios
							else if(encabezado.getNormatividad().containsKey(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)&& encabezado.getNormatividad().containsKey(NormatividadType.SECRETARIA_SUBTIPO6) && numDiasLabSaludSLN.equals(0L) 
									&& new BigDecimal(registroSLN.getIBCSalud43().getValorCrudo()).equals(new BigDecimal(0))
									&& registroSLN.getTarifaSalud54().getValorDecimal().toString().equals("0.00000") 
									&& planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getIdTpCotizante())
									&& planillaCotizanteDTO.getIdSubtipoCotizante().equals(SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante())){
								// En este caso no se genera error
							}
							else{
								excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM,new Object[]{registroSLN.getNumDiasCotizadosEPS37(),totalDiasSalud}));
							}
							excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
							excepcionNuevaSLNDTO.setRegistroconErrores(registroSLN);
							// Agrego el registro a la colección de excepciones
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}
					}
				}
				//Si total de dias es mayor a diasMes
			} else if (totalDiasSalud.compareTo(diasMes) > 0 
					&& (planillaCotizanteDTO==null || (planillaCotizanteDTO!=null && !planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())))
						|| (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())&& totalDiasSalud.compareTo(diasMesCotizante45) > 0) ) {
				// Si total de días es mayor a diasMes, Requiere modificar el registro del periodo en la SLN. generando la excepción y agrego
				// la excepción a la colección de excepciones y retorno el resultado.
				if (existeRegistroComision && !existeCzteTipo4) {
					excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
					excepciones = new ArrayList<ApplicationException>();
					//Si el cotizante es tipo 45 debe generarse un erro 20146
					if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM_COT_45,new Object[]{registroCOMISION.getNumDiasCotizadosEPS37(),totalDiasSalud}));
					}else{
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM,new Object[]{registroCOMISION.getNumDiasCotizadosEPS37(),totalDiasSalud}));
					}
					excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
					excepcionNuevaSLNDTO.setRegistroconErrores(registroCOMISION);
					// Agrego el registro a la colección de excepciones
					excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
				} else if (existeRegistroSLN && !existeCzteTipo4) {
					excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
					excepciones = new ArrayList<ApplicationException>();
					//Si el cotizante es tipo 45 debe generarse un erro 20146
					if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM_COT_45,new Object[]{registroSLN.getNumDiasCotizadosEPS37(),totalDiasSalud}));
					}else{
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM,new Object[]{registroSLN.getNumDiasCotizadosEPS37(),totalDiasSalud}));
					}
					excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
					excepcionNuevaSLNDTO.setRegistroconErrores(registroSLN);
					// Agrego el registro a la colección de excepciones
					excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
				}
			}
		}
		// CCF
		if (totalDiasCCF.compareTo(diasMes) != 0
				&& (planillaCotizanteDTO==null || (planillaCotizanteDTO!=null && !planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante()))) 
					|| (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())
							&& totalDiasCCF.compareTo(diasMesCotizante45) != 0)){
			// Si total de días es menor a diasMes, Valido si requiere realizar registro en la SLN
			if (totalDiasCCF.compareTo(diasMes) < 0
					&& (planillaCotizanteDTO==null || (planillaCotizanteDTO!=null && !planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante()))) 
						|| (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())
								&& totalDiasCCF.compareTo(diasMesCotizante45) < 0)) {
				// Si no hay un Ingreso o retiro por SLN o comision y si no existe una novedad de ingreso o retiro este podría ser novedad
				// de ingreso o retiro por días laborados
				if (!ingDias && !ingSLN && !ingComision && !retDias && !retSLN && !retComision && !novedadPermiteDmenor30 && planillaCotizanteDTO!=null) {
					// Valido bajo la matriz de obligatoriedad si requiere registro por SLN/comisión.
					ObligatoriedadDTO obligatoriedadDTO = planillaCotizanteDTO.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF);
					switch (obligatoriedadDTO.getTpObligatoriedad()) {
					case R:
						datoRequeridoCCF = true;
						break;
					case O:
						if (admCCF != null && !admCCF.equalsIgnoreCase("")) {
							datoRequeridoCCF = true;
						}
						break;
					case N:
						datoRequeridoCCF = false;
						break;
					default:
						break;
					}
					if(datoRequeridoCCF && !existeCzteTipo4){
						if(existeRegistroComision){
							// Requiere registro por SLN,generando la excepción y 
							// agrego la excepción a la colección de excepciones y retorno el resultado.
							excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
							excepciones = new ArrayList<ApplicationException>();
							//Si el cotizante es tipo 45 debe generarse un erro 20146
							if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
								excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM_COT_45,new Object[]{registroCOMISION.getNumDiasCCF39(),totalDiasCCF}));
							}else{
								excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM,new Object[]{registroCOMISION.getNumDiasCCF39(),totalDiasCCF}));
							}
							excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
							excepcionNuevaSLNDTO.setRegistroconErrores(registroCOMISION);
							// Agrego el registro a la colección de excepciones
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}else if(existeRegistroSLN){
							// Registro de moficación de SLN
							excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
							excepciones = new ArrayList<ApplicationException>();
							//Si el cotizante es tipo 45 debe generarse un erro 20146
							if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
								excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM_COT_45,new Object[]{registroSLN.getNumDiasCCF39(),totalDiasCCF}));
							}else{
								excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM,new Object[]{registroSLN.getNumDiasCCF39(),totalDiasCCF}));
							}
							excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
							excepcionNuevaSLNDTO.setRegistroconErrores(registroSLN);
							// Agrego el registro a la colección de excepciones
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}
					}
				}
			} else if (totalDiasCCF.compareTo(diasMes) > 0 
					&& (planillaCotizanteDTO==null || (planillaCotizanteDTO!=null && !planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante()))) 
						|| (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())
								&& totalDiasCCF.compareTo(diasMesCotizante45) > 0)) {
				// Si total de días es mayor a diasMes, Requiere modificar el registro del periodo en la SLN. generando la excepción y agrego
				// la excepción a la colección de excepciones y retorno el resultado.
				if (existeRegistroComision && !existeCzteTipo4) {
					excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
					excepciones = new ArrayList<ApplicationException>();
					//Si el cotizante es tipo 45 debe generarse un erro 20146
					if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM_COT_45,new Object[]{registroCOMISION.getNumDiasCCF39(),totalDiasCCF}));
					}else{
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM,new Object[]{registroCOMISION.getNumDiasCCF39(),totalDiasCCF}));
					}
					excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
					excepcionNuevaSLNDTO.setRegistroconErrores(registroCOMISION);
					// Agrego el registro a la colección de excepciones
					excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
				} else if (existeRegistroSLN && !existeCzteTipo4) {
					excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
					excepciones = new ArrayList<ApplicationException>();
					//Si el cotizante es tipo 45 debe generarse un erro 20146
					if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM_COT_45,new Object[]{registroSLN.getNumDiasCCF39(),totalDiasCCF}));
					}else{
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM,new Object[]{registroSLN.getNumDiasCCF39(),totalDiasCCF}));
					}
					excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
					excepcionNuevaSLNDTO.setRegistroconErrores(registroSLN);
					// Agrego el registro a la colección de excepciones
					excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
				}
			}
		}
		// ARP
		if (totalDiasARP.compareTo(diasMes) != 0
				&& (planillaCotizanteDTO==null || (planillaCotizanteDTO!=null && !planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante()))) 
					|| (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())
							&& totalDiasARP.compareTo(diasMesCotizante45) != 0)) {
			// Si total de días es menor a diasMes, Valido si requiere realizar registro en la SLN
			if (totalDiasARP.compareTo(diasMes) < 0
					&& (planillaCotizanteDTO==null || (planillaCotizanteDTO!=null && !planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante()))) 
						|| (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())
								&& totalDiasARP.compareTo(diasMesCotizante45) < 0)) {
				// Si no hay un Ingreso o retiro por SLN o comision y si no existe una novedad de ingreso o retiro este podría ser novedad
				// de ingreso o retiro por días laborados
				if (!ingDias && !ingSLN && !ingComision && !retDias && !retSLN && !retComision && !novedadPermiteDmenor30 && planillaCotizanteDTO!=null) {
					// Valido bajo la matriz de obligatoriedad si requiere registro por SLN/comisión.
					ObligatoriedadDTO obligatoriedadDTO = planillaCotizanteDTO.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP);
					switch (obligatoriedadDTO.getTpObligatoriedad()) {
					case R:
						datoRequeridoARP = true;
						break;
					case O:
						// Besides a non-empty code, this also requires an SLN novelty registered
						// for the contributor.
						if (admARP != null && !admARP.equalsIgnoreCase("") && planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada)!=null){
							datoRequeridoARP = true;
						}
						// This assignment runs after the test above, so under O the flag always
						// ends up false and the record is not required.
						datoRequeridoARP = false;
						break;
					case N:
						datoRequeridoARP = false;
						break;
					default:
						break;
					}
					if(datoRequeridoARP && !existeCzteTipo4){
						if(existeRegistroComision){
							// Requiere registro por SLN,generando la excepción y 
							// agrego la excepción a la colección de excepciones y retorno el resultado.
							excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
							excepciones = new ArrayList<ApplicationException>();
							//Si el cotizante es tipo 45 debe generarse un erro 20146
							if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
								excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM_COT_45,new Object[]{registroCOMISION.getNumDiasARP38(),totalDiasARP}));
							}else{
								excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM,new Object[]{registroCOMISION.getNumDiasARP38(),totalDiasARP}));
							}
							excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
							excepcionNuevaSLNDTO.setRegistroconErrores(registroCOMISION);
							// Agrego el registro a la colección de excepciones
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}else if(existeRegistroSLN){
							// Registro de moficación de SLN
							excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
							excepciones = new ArrayList<ApplicationException>();
							//Si el cotizante es tipo 45 debe generarse un erro 20146
							if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
								excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM_COT_45,new Object[]{registroSLN.getNumDiasARP38(),totalDiasARP}));
							}else{
								excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM,new Object[]{registroSLN.getNumDiasARP38(),totalDiasARP}));
							}
							excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
							excepcionNuevaSLNDTO.setRegistroconErrores(registroSLN);
							// Agrego el registro a la colección de excepciones
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}
					}
				}
			} else if (totalDiasARP.compareTo(diasMes) > 0 
					&& (planillaCotizanteDTO==null || (planillaCotizanteDTO!=null && !planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante()))) 
						|| (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())
								&& totalDiasARP.compareTo(diasMesCotizante45) > 0)) {
				// Si total de días es mayor a diasMes, Requiere modificar el registro del periodo en la SLN. generando la excepción y agrego
				// la excepción a la colección de excepciones y retorno el resultado.
				if (existeRegistroComision && !existeCzteTipo4) {
					excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
					excepciones = new ArrayList<ApplicationException>();
					//Si el cotizante es tipo 45 debe generarse un erro 20146
					if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM_COT_45,new Object[]{registroCOMISION.getNumDiasARP38(),totalDiasARP}));
					}else{
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM,new Object[]{registroCOMISION.getNumDiasARP38(),totalDiasARP}));
					}
					excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
					excepcionNuevaSLNDTO.setRegistroconErrores(registroCOMISION);
					// Agrego el registro a la colección de excepciones
					excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
				} else if (existeRegistroSLN && !existeCzteTipo4) {
					excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
					excepciones = new ArrayList<ApplicationException>();
					//Si el cotizante es tipo 45 debe generarse un erro 20146
					if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM_COT_45,new Object[]{registroSLN.getNumDiasARP38(),totalDiasARP}));
					}else{
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_INVALIDOS_SLN_COM,new Object[]{registroSLN.getNumDiasARP38(),totalDiasARP}));
					}
					excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
					excepcionNuevaSLNDTO.setRegistroconErrores(registroSLN);
					// Agrego el registro a la colección de excepciones
					excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
				}
			}
		}
		// Holds at most one entry per subsystem check, so up to four entries, possibly for the
		// same record.
		return excepcionesNuevaSLNDTO;
	}

	/**
	 * Checks that the voluntary pension contribution fields parse as numbers. It collects every
	 * failure first and then raises them together, so one bad field does not hide the others.
	 */
	private void validarCamposAVP(PlanillaRegT02 bean, boolean isPlanillaI) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		try {
			// The getter is called only for its parsing; a NumberFormatException from it marks the
			// field as invalid.
			bean.getApVolAfiliadoPensionObl48Type();
		} catch (NumberFormatException nfe) {
			// Code 20001 carries the raw field and its field name.
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_NO_NUMERICO, new Object[] {
				bean.getApVolAfiliadoPensionObl48(), bean.getApVolAfiliadoPensionObl48().getNombreCampo() }));
		}
		try {
			bean.getCotVolAportantePensionObl49Type();
		} catch (NumberFormatException nfe) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_NO_NUMERICO, new Object[] {
				bean.getCotVolAportantePensionObl49(), bean.getCotVolAportantePensionObl49().getNombreCampo() }));
		}
		// Fuera de la planilla I, el valor no retenido por aportes voluntarios debe ser numérico
		if(!isPlanillaI){
			try {
				// Long.parseLong accepts only an integer with an optional sign. Decimals, blanks
				// or null all fail this check.
				Long.parseLong(bean.getValorNoRetApVol53Type());
			} catch (NumberFormatException nfe) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_NO_NUMERICO, new Object[] {
					bean.getValorNoRetApVol53(), bean.getValorNoRetApVol53().getNombreCampo() }));
			}
		}
		// Raises the collected exceptions together when the list is not empty.
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	public void validarValoresPermitidosMarcas(PlanillaRegT02 planillaRegT02,
			boolean isPlanillaI, boolean isPlanillaX, boolean isPlanillaA)
			throws ApplicationException {
		// Errors are only collected here and thrown together at the end.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		String valorMarca;
		
		// Both permissions depend only on the contributor type, so they are worked out once and
		// reused for the entry and exit marks. A null contributor type fails here, before any mark
		// is checked.
		boolean cotizantesPermitidosINGyRET_C = obtenerCotizantepermitido(planillaRegT02.getTpCotizante5Type().toString());
		boolean cotizantesPermitidosINGyRET_R = obtenerCotizantepermitidoRiesgos(planillaRegT02.getTpCotizante5Type().toString());
		
		// Ingreso
		valorMarca = planillaRegT02.getINGIngreso15Type();
		// A null mark means the novelty is not reported and every check on it is skipped. Entry
		// accepts only X, R or C.
		if( valorMarca != null && !valorMarca.equals("X") && !valorMarca.equals("R") && !valorMarca.equals("C") ){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_CAMPO_MARCA_INVALIDO, new Object[]{planillaRegT02.getINGIngreso15(), planillaRegT02.getINGIngreso15().getNombreCampo(), valorMarca }));
		}
		// "C" outside payroll A depends on the contributor type, while "C" on payroll A is always
		// rejected with 20221 further down. The isPlanillaA term keeps the two cases apart, so a
		// single "C" never gets both 20220 and 20221.
		if( valorMarca != null && valorMarca.equals("C") && !cotizantesPermitidosINGyRET_C && !isPlanillaA){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_C_ING_RET_NO_PERMITIDO, new Object[]{planillaRegT02.getINGIngreso15(), planillaRegT02.getINGIngreso15().getNombreCampo() }));
		}
		// "R" is limited by a separate contributor-type list, whatever the payroll type.
		if( valorMarca != null && valorMarca.equals("R") && !cotizantesPermitidosINGyRET_R){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_C_ING_RET_NO_PERMITIDO, new Object[]{planillaRegT02.getINGIngreso15(), planillaRegT02.getINGIngreso15().getNombreCampo() }));
		}
		if( valorMarca != null && valorMarca.equals("C") && isPlanillaA){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_C_ING_RET_NO_PERMI_PLANILLA_A, new Object[]{planillaRegT02.getINGIngreso15(), planillaRegT02.getINGIngreso15().getNombreCampo() }));
		}
		
		// Retiro
		valorMarca = planillaRegT02.getRETRetiro16Type();
		// Exit accepts the same values as entry plus P. P has no contributor-type rule of its own.
		if( valorMarca != null && !valorMarca.equals("X") && !valorMarca.equals("R") && !valorMarca.equals("P") && !valorMarca.equals("C") ){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_CAMPO_MARCA_INVALIDO, new Object[]{planillaRegT02.getRETRetiro16(), planillaRegT02.getRETRetiro16().getNombreCampo(), valorMarca}));
		}
		if( valorMarca != null && valorMarca.equals("C") && !cotizantesPermitidosINGyRET_C && !isPlanillaA ){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_C_ING_RET_NO_PERMITIDO, new Object[]{planillaRegT02.getRETRetiro16(), planillaRegT02.getRETRetiro16().getNombreCampo() }));
		}
		if( valorMarca != null && valorMarca.equals("R") && !cotizantesPermitidosINGyRET_R){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_C_ING_RET_NO_PERMITIDO, new Object[]{planillaRegT02.getRETRetiro16(), planillaRegT02.getRETRetiro16().getNombreCampo() }));
		}
		if( valorMarca != null && valorMarca.equals("C") && isPlanillaA){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_C_ING_RET_NO_PERMI_PLANILLA_A, new Object[]{planillaRegT02.getRETRetiro16(), planillaRegT02.getRETRetiro16().getNombreCampo() }));
		}

		// Correcciones
		valorMarca = planillaRegT02.getCorrecciones22Type();
		// Corrections accepts only A or C.
		if( valorMarca != null && !valorMarca.equals("A") && !valorMarca.equals("C") )
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_CAMPO_MARCA_INVALIDO, new Object[]{planillaRegT02.getCorrecciones22(), planillaRegT02.getCorrecciones22().getNombreCampo(), valorMarca }));

		// Traslado desde otra EPS
		valorMarca = planillaRegT02.getTDETrasladoEPS17Type();
		if( !esValorMarcaValido(valorMarca) ){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_CAMPO_MARCA_INVALIDO, new Object[]{planillaRegT02.getTDETrasladoEPS17(), planillaRegT02.getTDETrasladoEPS17().getNombreCampo(), valorMarca }));
		} else if( planillaRegT02.getTDETrasladoEPS17Type() != null ){
			// - TpCotizante = [40]Unidad de Pago por Capitación UPC
			if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				// The contributor type is compared as the text of its int value. Type 40 cannot
				// carry this novelty.
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, new Object[]{planillaRegT02.getTDETrasladoEPS17(), planillaRegT02.getTDETrasladoEPS17().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
			}

			// - Valida que las EPS no esten entre las administradoras del parametro COD_ADMINS_FOSY_NOV.
			ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence = new ConfiguracionGeneralConsultaCoherence();
			// The parameter is read again each time a transfer mark is present. If it is missing
			// or empty, the check against the listed administrators is skipped.
			ParametroDTO parametroDTO = configuracionGeneralConsultaCoherence.consultarParametro(ParametrosType.COD_ADMINS_FOSY_NOV.getIdSoiParametro(), null);
			if( parametroDTO != null && parametroDTO.getValorCadena() != null && parametroDTO.getValorCadena().length() > 0 ){
				// The parameter is a list split on ";". For example, "a;b" gives the codes "a" and
				// "b". Codes are compared exactly, with no trimming, so a space after a ";" stops
				// that code from matching.
				String[] valorParametro = parametroDTO.getValorCadena().split(";");
				// Recorrer los codigos de las EPS
				for( String codAdmin : valorParametro ){
					// - Valida la EPS Origen.
					if( planillaRegT02.getCodEPS33Type() != null && planillaRegT02.getCodEPS33Type().equals(codAdmin) ){
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_TAE_TDE_INVALIDA_ADMIN_SALUD_REPORTADA, new Object[]{planillaRegT02.getCodEPS33(), planillaRegT02.getCodEPS33().getNombreCampo(), planillaRegT02.getCodEPS33Type() }));
					}
					// - Valida la administradora a la cual se traslada.
					else if( planillaRegT02.getCodEPSTraslado34Type() != null && planillaRegT02.getCodEPSTraslado34Type().equals(codAdmin) ){
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_TAE_TDE_INVALIDA_ADMIN_SALUD_REPORTADA, new Object[]{planillaRegT02.getCodEPSTraslado34(), planillaRegT02.getCodEPSTraslado34().getNombreCampo(), planillaRegT02.getCodEPSTraslado34Type() }));
					}
				}
			}
		}

		// Traslado A Otra EPS
		valorMarca = planillaRegT02.getTAETrasladoEPS18Type();
		if( !esValorMarcaValido(valorMarca) ){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_CAMPO_MARCA_INVALIDO, new Object[]{planillaRegT02.getTAETrasladoEPS18(), planillaRegT02.getTAETrasladoEPS18().getNombreCampo(), valorMarca }));
		} else if( planillaRegT02.getTAETrasladoEPS18Type() != null ){
			// A transfer to another EPS needs the destination EPS code, and a blank code counts as
			// missing.
			if( planillaRegT02.getCodEPSTraslado34Type() == null || planillaRegT02.getCodEPSTraslado34Type().trim().length() <= 0 ){
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOV_TAE_REPORTADA_COD_ADM_SALUD_NULL, new Object[]{planillaRegT02.getCodEPSTraslado34() }));
			}
			
			// - TpCotizante = [40]Unidad de Pago por Capitación UPC
			if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, new Object[]{planillaRegT02.getTAETrasladoEPS18(), planillaRegT02.getTAETrasladoEPS18().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
			}

			// - Valida que las EPS no esten entre las administradoras del parametro COD_ADMINS_FOSY_NOV.
			ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence = new ConfiguracionGeneralConsultaCoherence();
			ParametroDTO parametroDTO = configuracionGeneralConsultaCoherence.consultarParametro(ParametrosType.COD_ADMINS_FOSY_NOV.getIdSoiParametro(), null);
			if( parametroDTO != null && parametroDTO.getValorCadena() != null && parametroDTO.getValorCadena().length() > 0 ){
				String[] valorParametro = parametroDTO.getValorCadena().split(";");
				// Recorrer los codigos de las EPS
				for( String codAdmin : valorParametro ){
					// - Valida la EPS Origen.
					if( planillaRegT02.getCodEPS33Type() != null && planillaRegT02.getCodEPS33Type().equals(codAdmin) ){
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_TAE_TDE_INVALIDA_ADMIN_SALUD_REPORTADA, new Object[]{planillaRegT02.getCodEPS33(), planillaRegT02.getCodEPS33().getNombreCampo(), planillaRegT02.getCodEPS33Type() }));
					}
					// - Valida la administradora a la cual se traslada.
					else if( planillaRegT02.getCodEPSTraslado34Type() != null && planillaRegT02.getCodEPSTraslado34Type().equals(codAdmin) ){
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_TAE_TDE_INVALIDA_ADMIN_SALUD_REPORTADA, new Object[]{planillaRegT02.getCodEPSTraslado34(), planillaRegT02.getCodEPSTraslado34().getNombreCampo(), planillaRegT02.getCodEPSTraslado34Type() }));
					}
				}
			}
		} else if( planillaRegT02.getCodEPSTraslado34Type() != null && (valorMarca == null || valorMarca.trim().length() <= 0) ){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COD_ADM_SALUD_REPOR_NOV_TAE_NULL, new Object[]{planillaRegT02.getTAETrasladoEPS18(), planillaRegT02.getTAETrasladoEPS18().getNombreCampo(), valorMarca }));
		}

		// Transfer from and transfer to another EPS cannot both be marked on the same record.
		if( planillaRegT02.getTDETrasladoEPS17Type() != null && planillaRegT02.getTAETrasladoEPS18Type() != null ){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_TRASLADO_TAE_TDE_SIMULTANEA, new Object[]{planillaRegT02.getTDETrasladoEPS17(), NovedadesCotizanteEnPlanillaType.TAETrasladoAOtraEPSoEOC.getAbreviatura(), NovedadesCotizanteEnPlanillaType.TDETrasladoDesdeOtraEPS.getAbreviatura() }));
		}
		
		// TDP = Traslado Desde Otra Administradora de Pensiones
		valorMarca = planillaRegT02.getTDPTrasladoPension19Type();
		if( !esValorMarcaValido(valorMarca) ){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_CAMPO_MARCA_INVALIDO, new Object[]{planillaRegT02.getTDPTrasladoPension19(), planillaRegT02.getTDPTrasladoPension19().getNombreCampo(), valorMarca }));
		} else if( planillaRegT02.getTDPTrasladoPension19Type() != null ){
			if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, new Object[]{planillaRegT02.getTDPTrasladoPension19(), planillaRegT02.getTDPTrasladoPension19().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
			}
		}

		// Traslado A Otra Administradora de Pensiones
		valorMarca = planillaRegT02.getTAPTrasladoPension20Type();
		if( !esValorMarcaValido(valorMarca) ){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_CAMPO_MARCA_INVALIDO, new Object[]{planillaRegT02.getTAPTrasladoPension20(), planillaRegT02.getTAPTrasladoPension20().getNombreCampo(), valorMarca }));
		} else if( planillaRegT02.getTAPTrasladoPension20Type() != null ){
			// A transfer to another pension administrator needs the destination administrator
			// code, and a blank code counts as missing.
			if( valorMarca != null && (planillaRegT02.getCodAdmPensionTraslado32Type() == null || planillaRegT02.getCodAdmPensionTraslado32Type().trim().length() <= 0) ){
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOV_TAP_REPORTADA_COD_ADM_PENSIONES_NULL, new Object[]{planillaRegT02.getCodAdmPensionTraslado32() }));
			}
			
			// - TpCotizante = [40]Unidad de Pago por Capitación UPC
			if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, new Object[]{planillaRegT02.getTAPTrasladoPension20(), planillaRegT02.getTAPTrasladoPension20().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
			}
		} else if( planillaRegT02.getCodAdmPensionTraslado32Type() != null && (valorMarca == null || valorMarca.trim().length() <= 0) ){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COD_ADM_PENSIONES_REPOR_NOV_TAP_NULL, new Object[]{planillaRegT02.getTAPTrasladoPension20() }));
		}

		// Transfer from and transfer to a pension administrator cannot both be marked on the same
		// record.
		if( planillaRegT02.getTDPTrasladoPension19Type() != null && planillaRegT02.getTAPTrasladoPension20Type() != null ){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_TRASLADO_TAE_TDE_SIMULTANEA, new Object[]{planillaRegT02.getTDPTrasladoPension19(), NovedadesCotizanteEnPlanillaType.TDPTrasladoDesdeOtraAdminPensiones.getAbreviatura(), NovedadesCotizanteEnPlanillaType.TAPTransladoAOtraAdminPensiones.getAbreviatura() }));
		}

		// VSP = Variacion permanente de salario
		valorMarca = planillaRegT02.getVSPVariacionPermanenteSalario21Type();
		if( !esValorMarcaValido(valorMarca) ){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_CAMPO_MARCA_INVALIDO, new Object[]{planillaRegT02.getVSPVariacionPermanenteSalario21(), planillaRegT02.getVSPVariacionPermanenteSalario21().getNombreCampo(), valorMarca }));
		} else if( planillaRegT02.getVSPVariacionPermanenteSalario21Type() != null ){
			if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, new Object[]{planillaRegT02.getVSPVariacionPermanenteSalario21(), planillaRegT02.getVSPVariacionPermanenteSalario21().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
			}
		}

		// VST = Variacion transitoria de salario
		valorMarca = planillaRegT02.getVSTVariacionTransitoriaSalario23Type();
		if( !esValorMarcaValido(valorMarca) ){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_CAMPO_MARCA_INVALIDO, new Object[]{planillaRegT02.getVSTVariacionTransitoriaSalario23(), planillaRegT02.getVSTVariacionTransitoriaSalario23().getNombreCampo(), valorMarca }));
		} else if( planillaRegT02.getVSTVariacionTransitoriaSalario23Type() != null ){
			
			// - TpCotizante = [40]Unidad de Pago por Capitación UPC
			if( planillaRegT02.getTpCotizante5Type() != null ){
				
				// 20069 - Campo [VSTVariacionTransitoriaSalario23].
				if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, new Object[]{planillaRegT02.getVSTVariacionTransitoriaSalario23(), planillaRegT02.getVSTVariacionTransitoriaSalario23().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
				}

			}

		}
		
		// SLN - Suspensión temporal del contrato o licencia no remunerada o Comisión de Servicios.
		valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
		// SLN uses its own set of allowed values, separate from the common mark check.
		if( !esValorMarcaValidoSLN(valorMarca) ){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_CAMPO_MARCA_INVALIDO, new Object[]{planillaRegT02.getSLNSuspensionTmpContrato24(), planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(), valorMarca }));
		}
		else if(planillaRegT02.getSLNSuspensionTmpContrato24Type() != null ){
			// The payroll type may stay null when there is no context or no payroll data loaded.
			// The rule call then decides with only the contributor type.
			String codTipoCzte = String.valueOf(planillaRegT02.getTpCotizante5Type().intValue());
			String codTipoPlanilla = null;
			if(   validacionArcDatasource != null
				  		&& validacionArcDatasource.getPlanillaApteDto() != null)
				codTipoPlanilla = validacionArcDatasource.getPlanillaApteDto().getCodigoSoiTpPlanilla();

			// Whether the contributor type may carry SLN is decided by the shared rule, not by the
			// fixed type 40 used elsewhere.
			boolean aplicaValidacion =  NSOIRNCotizante
					.evaluarTpCzteNoAplicaSlnCom(codTipoCzte, codTipoPlanilla);

			// Unlike the other 20069 errors, this one reports the record's own contributor type
			// instead of type 40.
			if(aplicaValidacion)	excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, new Object[]{planillaRegT02.getSLNSuspensionTmpContrato24(), planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(), valorMarca, codTipoCzte }));
		}


		// IGE = Incapacidad temporal por enfermedad general
		valorMarca = planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type();
		if( !esValorMarcaValido(valorMarca) ){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_CAMPO_MARCA_INVALIDO, new Object[]{planillaRegT02.getIGEIncapacidadTmpEnfermedadG25(), planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().getNombreCampo(), valorMarca }));
		} else if( planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type() != null ){
			
			// - TpCotizante = [40]Unidad de Pago por Capitación UPC
			if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, new Object[]{planillaRegT02.getIGEIncapacidadTmpEnfermedadG25(), planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
			}
		}

		// LMA = Licencia de maternidad
		valorMarca = planillaRegT02.getLMALicenciaMaternidad26Type();
		if( !esValorMarcaValido(valorMarca) ){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_CAMPO_MARCA_INVALIDO, new Object[]{planillaRegT02.getLMALicenciaMaternidad26(), planillaRegT02.getLMALicenciaMaternidad26().getNombreCampo(), valorMarca }));
		} else if( planillaRegT02.getLMALicenciaMaternidad26Type() != null ){
			
			// - TpCotizante = [40]Unidad de Pago por Capitación UPC
			if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, new Object[]{planillaRegT02.getLMALicenciaMaternidad26(), planillaRegT02.getLMALicenciaMaternidad26().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
			}
		}

		// VAC = Vacaciones
		valorMarca = planillaRegT02.getVACVacaciones27Type();
		// Vacations uses its own set of allowed values, separate from the common mark check.
		if( !esValorMarcaVACValido(valorMarca) ){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_CAMPO_MARCA_INVALIDO, new Object[]{planillaRegT02.getVACVacaciones27(), planillaRegT02.getVACVacaciones27().getNombreCampo(), valorMarca }));
		} else if( planillaRegT02.getVACVacaciones27Type() != null ){
						
			// - TpCotizante = [40]Unidad de Pago por Capitación UPC
			if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, new Object[]{planillaRegT02.getVACVacaciones27(), planillaRegT02.getVACVacaciones27().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
			}
		}

		// VCT = Variacion de centros de trabajo
		valorMarca = planillaRegT02.getVCTVariacionCentrosTrabajo29Type();
		if( !esValorMarcaValido(valorMarca) ){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_CAMPO_MARCA_INVALIDO, new Object[]{planillaRegT02.getVCTVariacionCentrosTrabajo29(), planillaRegT02.getVCTVariacionCentrosTrabajo29().getNombreCampo(), valorMarca }));
		} else if( planillaRegT02.getVCTVariacionCentrosTrabajo29Type() != null ){
			
			// - TpCotizante = [40]Unidad de Pago por Capitación UPC
			if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, new Object[]{planillaRegT02.getVCTVariacionCentrosTrabajo29(), planillaRegT02.getVCTVariacionCentrosTrabajo29().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
			}
		}

		// AVP = Aporte voluntario
		valorMarca = planillaRegT02.getAVPAporteVoluntario28Type();
		
		// Validaciones Cruzadas de los campos que participan en el Aporte Voluntario (AVP)
		validarCamposAVP(planillaRegT02, isPlanillaI);
		
		// Validar Formato de la Marca
		if( !esValorMarcaValido(valorMarca) ){
			// The format error is recorded even when the AVP access checks below are skipped.
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_CAMPO_MARCA_INVALIDO, new Object[]{planillaRegT02.getAVPAporteVoluntario28(), planillaRegT02.getAVPAporteVoluntario28().getNombreCampo(), valorMarca }));
		}

		// Payroll X skips every AVP access and amount rule, leaving only the format check above.
		if( !isPlanillaX ){

			// Control de acceso para la marca AVP - Aporte Voluntario.
			if( !esValorMarcaValidoAVP(planillaRegT02, isPlanillaI) ){
				// When AVP access is refused, the other AVP checks are skipped, so each record
				// gets at most one AVP error from this chain.
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_REQUERIDA, new Object[]{planillaRegT02.getAVPAporteVoluntario28(), planillaRegT02.getAVPAporteVoluntario28().getNombreCampo(), valorMarca, planillaRegT02.getAVPAporteVoluntario28().getValorEsperado() }));
			}
			
			// - TpCotizante distinto de [52]
			else if( planillaRegT02.getAVPAporteVoluntario28Type() != null && !TipoCotizanteType.TC_52_BENEFICIARIO_PROTECCION_AL_CESANTE.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				// - TpCotizante = [40]Unidad de Pago por Capitación UPC
				if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
					// Type 52 is left out by the condition above, and type 40 is rejected here
					// before any amount check.
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, new Object[]{planillaRegT02.getAVPAporteVoluntario28(), planillaRegT02.getAVPAporteVoluntario28().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
				}

				// - ApVolAfiliadoPensionObl48, CotVolAportantePensionObl49 y ValorNoRetApVol53 en cero
				else if( planillaRegT02.getApVolAfiliadoPensionObl48Type().compareTo(planillaRegT02.getCotVolAportantePensionObl49Type()) == 0 && planillaRegT02.getCotVolAportantePensionObl49Type().compareTo(Long.valueOf(planillaRegT02.getValorNoRetApVol53Type())) == 0 && Long.valueOf(planillaRegT02.getValorNoRetApVol53Type()).compareTo(Long.valueOf(0)) == 0 ){
					// This fires when all three voluntary amounts are zero. For example, 48=0,
					// 49=0 and 53=0 give 20157, while 48=5, 49=5 and 53=5 do not. Fields 48, 49
					// and 53 must not be null here.
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO48_O_CAMPO49_REQ, new Object[]{planillaRegT02.getAVPAporteVoluntario28(), planillaRegT02.getAVPAporteVoluntario28().getNombreCampo() }));
				}

				// - ValorNoRetApVol53
				else if( Long.valueOf(planillaRegT02.getValorNoRetApVol53Type()).compareTo(Long.valueOf(0)) > 0 && planillaRegT02.getApVolAfiliadoPensionObl48Type().compareTo(Long.valueOf(0)) == 0 ){
					// A non-retained amount needs a voluntary contribution by the member. For
					// example, 53=100 with 48=0 gives 20159.
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_REQUERIDO, new Object[]{planillaRegT02.getApVolAfiliadoPensionObl48(), planillaRegT02.getAVPAporteVoluntario28().getNombreCampo(), planillaRegT02.getApVolAfiliadoPensionObl48().getNombreCampo() }));
				}
			}
		}

		// ETE = Extranjero no obligado a cotizar pensión 
		valorMarca = planillaRegT02.getExtNoOblCotPension7Type();
		// The foreign-national mark only has its format checked, with no contributor-type rule.
		if( !esValorMarcaValido(valorMarca) ){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_CAMPO_MARCA_INVALIDO, new Object[]{planillaRegT02.getExtNoOblCotPension7(), planillaRegT02.getExtNoOblCotPension7().getNombreCampo(), valorMarca }));
		}

		// Colombiano residente en el exterior
		valorMarca = planillaRegT02.getColResExt8Type();
		if( !esValorMarcaValido(valorMarca) ){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_CAMPO_MARCA_INVALIDO, new Object[]{planillaRegT02.getColResExt8(), planillaRegT02.getColResExt8().getNombreCampo(), valorMarca }));
		} else if( planillaRegT02.getColResExt8Type() != null ){
						
			// - TpCotizante = [40]Unidad de Pago por Capitación UPC
			if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, new Object[]{planillaRegT02.getColResExt8(), planillaRegT02.getColResExt8().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
			}
		}

		// Salario Integral 
		valorMarca = planillaRegT02.getSalarioIntegral41Type();
		if( !esValorMarcaValido(valorMarca) ){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_CAMPO_MARCA_INVALIDO, new Object[]{planillaRegT02.getSalarioIntegral41(), planillaRegT02.getSalarioIntegral41().getNombreCampo(), valorMarca }));
		} else if( planillaRegT02.getSalarioIntegral41Type() != null ){
						
			// - TpCotizante = [40]Unidad de Pago por Capitación UPC
			if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, new Object[]{planillaRegT02.getSalarioIntegral41(), planillaRegT02.getSalarioIntegral41().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
			}
		}

		// IRP = Incapacidad por Riesgos Profesionales 
		if( planillaRegT02.getIRPIncapacidad30Type() != null && planillaRegT02.getIRPIncapacidad30Type().compareTo(Long.valueOf(0)) != 0 ){
			    
			// - TpCotizante = [40]Unidad de Pago por Capitación UPC
			if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				// IRP is numeric, so null or zero means the novelty is not reported. The value
				// itself is passed in the error in place of a mark.
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, new Object[]{planillaRegT02.getIRPIncapacidad30(), planillaRegT02.getIRPIncapacidad30().getNombreCampo(), planillaRegT02.getIRPIncapacidad30Type(), TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
			}
			
		}

		// Every rule above only adds to this list and never throws, so one record reports all of
		// its failing marks together. Keep new checks adding to the list rather than throwing
		// early, or later marks would go unreported.
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

    /**
     * Valida si el tipo de cotizante es independiente, madre sustituta,
     * independiente agremiado o asociado, concejal, afiliado participe, independiente voluntario sistema riesgos laborales
     * o independiente con contrato de prestacion de servicios superior a 1 mes
     * 
     * @param codCotizante
     * @return True / False dependiendo del tipo de cotizante
     */
    private boolean obtenerCotizantepermitido(String codCotizante) {
        // The TC_16 comparison appears twice. Removing one copy leaves the result unchanged. A
        // null code throws NullPointerException.
        return codCotizante.equals(TipoCotizanteType.TC_3_INDEPENDIENTE.getCodTpCotizante()) ||
                codCotizante.equals(TipoCotizanteType.TC_4_MADRE_SUSTITUTA.getCodTpCotizante()) ||
                codCotizante.equals(TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO
                        .getCodTpCotizante()) ||
                codCotizante.equals(TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO
                        .getCodTpCotizante()) ||
                codCotizante.equals(TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD
                        .getCodTpCotizante()) ||
                codCotizante.equals(TipoCotizanteType.TC_35_CONCEJAL_MUNICIPAL_O_DISTRITAL_NO_AMPARADO_POR_POLIZA_DE_SALUD
                        .getCodTpCotizante()) ||
                codCotizante.equals(TipoCotizanteType.TC_53_AFILIADO_PARTICIPE
                        .getCodTpCotizante()) ||
                codCotizante
                        .equals(TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES
                                .getCodTpCotizante())
                ||
                codCotizante
                        .equals(TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES
                                .getCodTpCotizante());
    }

    /**
     * Valida si el tipo de cotizante es independiente agremiado o asociado,
     * independiente voluntario Sistemas de Riesgos Laborales, Contrato Prestacion de Servicios Superior a 1 Mes
     * 
     * @param codCotizante
     * @return True / False dependiendo del tipo de cotizante
     */
    private boolean obtenerCotizantepermitidoRiesgos(String codCotizante) {
        // A subset of the types accepted by obtenerCotizantepermitido. A null code throws
        // NullPointerException.
        return codCotizante.equals(TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO
                .getCodTpCotizante()) ||
                codCotizante
                        .equals(TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES
                                .getCodTpCotizante()) ||
                codCotizante
                        .equals(TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES
                                .getCodTpCotizante());
    }

    /**
     * Validación única de múltiples contratos para planilla N(Y e I) para validar aporte al Fondo de Solidaridad Pensional
     * 
     * @param grupoRegistros
     * @param planillaAportante
     * @throws ApplicationException
     */

    public void validarAporteFSPMultiplesContratosPlanillasN(
            GrupoCotizantesDTO grupoRegistros,
            PlanillaAportanteDTO planillaAportante) throws ApplicationException {
        // Builds a parallel group in which index i of the cotizantes matches index i of the
        // registros. validarAporteFSPMultiplesContratos depends on this alignment when it reads
        // records by index.
        GrupoCotizantesDTO grupoCztesCPlanillaN = new GrupoCotizantesDTO();
        /** Para planilla N se toman los registros C. */
        for (int i = 0; i < grupoRegistros.getCotizantes().size(); i++) {
            // For planilla N the C side of each pair is used. Both lists must grow together, or
            // getRegistro(index) would point at the wrong line.
            grupoCztesCPlanillaN.addCzte(grupoRegistros.getCzte(i).getCotizanteC());
            grupoCztesCPlanillaN.addRegistro(grupoRegistros.getRegistro(i).getBeanC());
        }
        validarAporteFSPMultiplesContratos(grupoCztesCPlanillaN, planillaAportante);
    }

    /**
     * Validación única de múltiples contratos para cumplimiento en aporte del Fondo de Solidaridad Pensional
     * 
     * @param grupoRegistros
     * @param planillaAportante
     * @throws ApplicationException
     */

    public void validarAporteFSPMultiplesContratos(GrupoCotizantesDTO grupoRegistros,
            PlanillaAportanteDTO planillaAportante) throws ApplicationException {

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        // Each running total starts at ZERO, not null. A contract with no contribution for a
        // subsystem adds nothing, and a group with none compares as 0.
        BigDecimal ibcAcumuladoPension = BigDecimal.ZERO;
        BigDecimal aporteAcumuladoFSPSol = BigDecimal.ZERO;
        BigDecimal aporteAcumuladoFSPSub = BigDecimal.ZERO;
        BigDecimal aporteEsperadoFSPSol = BigDecimal.ZERO;
        BigDecimal aporteEsperadoFSPSub = BigDecimal.ZERO;
        BigDecimal limInfValidacionFsp = null;

        int diasAcumuladosPension = 0;
        int index = 0;

        AporteSubsistemaVO aporte = null;
        FspTarifaDTO fspTarifaDto = null;
        BigDecimal smmlv = null;
        PlanillaRegT02 beanErrores = null;
        CampoLeido1747 campoErrorSol = null;
        CampoLeido1747 campoErrorSub = null;
        StringBuilder numerosLinea = new StringBuilder();

        OpcionDiasIBCVO opcionIbcSolidaridad = null;
        OpcionDiasIBCVO opcionIbcSubsistencia = null;
        ObligatoriedadDTO oblgSolidaridad = null;
        ObligatoriedadDTO oblgSubsistencia = null;

        PlanillaConsultaCoherence consultaCoherence = new PlanillaConsultaCoherence();

        LiquidacionCotizanteMngr czteMngr = new LiquidacionCotizanteMngr();

        PlanillaCotizanteDTO cotizanteDTO = null;

        /*
         * Se acumulan IBC, días y aportes de solidaridad y subsistencia de todos los contratos
         * del grupo.
         */
        for (PlanillaCotizanteDTO czte : grupoRegistros.getCotizantes()) {
            // The list of line numbers always ends with a trailing comma, for example "12,15,". It
            // is sent unchanged as the last argument of error 13091.
            numerosLinea.append(grupoRegistros.getRegistro(index).getNumeroLineaArchivo())
                    .append(",");

            aporte = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
            if (aporte != null) {
                ibcAcumuladoPension = ibcAcumuladoPension.add(aporte.getIbcSubsistema());
                // intValue assumes the day count is not null. A pension contribution with null
                // days throws NullPointerException.
                diasAcumuladosPension += aporte.getNroDiasSubsistema().intValue();
            }

            aporte = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
            if (aporte != null) {
                aporteAcumuladoFSPSol = aporteAcumuladoFSPSol.add(aporte.getValorAporteSubsistema());
            }

            aporte = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
            if (aporte != null) {
                aporteAcumuladoFSPSub = aporteAcumuladoFSPSub.add(aporte.getValorAporteSubsistema());
            }

            smmlv = czte.getSMMLV();

            oblgSolidaridad = czte
                    .getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
            oblgSubsistencia = czte
                    .getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);

            beanErrores = grupoRegistros.getRegistro(index);

            /**
             * Se clona el registro para evitar que se modifiquen sus valores internos.
             */
            try {
                // Only the last successful clone survives the loop and is passed to
                // calcularCotizacionSubsistema. If clone fails, the stack trace is printed and
                // cotizanteDTO keeps the previous contract's clone, or null on the first contract.
                cotizanteDTO = czte.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            index++;
        }

        // smmlv and beanErrores keep the values from the last contract in the loop, so the 4 SMMLV
        // threshold, the tariff lookup and every error are attached to the last record of the
        // group. An empty group leaves smmlv null, and multiply then throws NullPointerException.
        // Example: with a minimum wage of 1,000,000 the limit is 4,000,000.
        limInfValidacionFsp = new BigDecimal(4).multiply(smmlv);
        // The combined pension IBC of all contracts, not each contract on its own, decides whether
        // FSP is due. Example: two contracts of 2,500,000 each add up to 5,000,000, which reaches
        // a limit of 4,000,000 even though neither contract does alone.
        if (ibcAcumuladoPension.compareTo(limInfValidacionFsp) < 0) {
            // Para IBC menor a 4 SMMLV se debe reportar aporte en 0
            if (aporteAcumuladoFSPSol.compareTo(BigDecimal.ZERO) > 0) {
                excepciones
                        .add(new ApplicationException(CotizanteExceptionCodes.APORTE_FSP_NO_APLICA_PARA_COTIZANTE,
                                new Object[] {
                                        beanErrores
                                                .getApFondoSolidaridadPensionalSubSolidaridad51(),
                                        beanErrores
                                                .getApFondoSolidaridadPensionalSubSolidaridad51()
                                                .getNombreCampo()
                                }));
            }
            if (aporteAcumuladoFSPSub.compareTo(BigDecimal.ZERO) > 0) {
                excepciones
                        .add(new ApplicationException(CotizanteExceptionCodes.APORTE_FSP_NO_APLICA_PARA_COTIZANTE,
                                new Object[] {
                                        beanErrores
                                                .getApFondoSolidaridadPensionalSubSubsistencia52(),
                                        beanErrores
                                                .getApFondoSolidaridadPensionalSubSubsistencia52()
                                                .getNombreCampo()
                                }));
            }
        } else {
            // The tariff is looked up for the non-health settlement period with only currently
            // valid rows (vigente 1). The lookup uses the accumulated IBC, so the rate matches the
            // combined income band.
            fspTarifaDto = new FspTarifaDTO();
            fspTarifaDto.setVigente(1);
            fspTarifaDto.setFechaInicioVigencia(planillaAportante.getPeriodoLiquidacionNoSalud()
                    .getPeriodoCalendar());
            fspTarifaDto.setIbcPension(ibcAcumuladoPension);
            fspTarifaDto = consultaCoherence.consultarFspTarifa(fspTarifaDto, smmlv);

            opcionIbcSolidaridad = new OpcionDiasIBCVO();
            opcionIbcSolidaridad.setDias(diasAcumuladosPension);
            opcionIbcSolidaridad.setIBC(ibcAcumuladoPension);
            // The rounded and unrounded IBC are set to the same accumulated sum, so any rounding
            // happens inside calcularCotizacionSubsistema.
            opcionIbcSolidaridad.setIBCSinRedondeo(ibcAcumuladoPension);
            opcionIbcSolidaridad.setSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
            opcionIbcSolidaridad.setIdTpEmpresa(planillaAportante.getInformacionAportantePlanillaDTO()
                    .getIdSoiTpEmpresa());
            opcionIbcSolidaridad.setTarifaActual(fspTarifaDto.getTarifaSolidaridad());

            // If there is no obligation for solidarity, the expected value stays ZERO. Any
            // reported amount above the limit then raises 13091.
            if (oblgSolidaridad != null) {
                aporteEsperadoFSPSol = czteMngr.calcularCotizacionSubsistema(oblgSolidaridad,
                        smmlv, opcionIbcSolidaridad, false, cotizanteDTO);
            }

            opcionIbcSubsistencia = new OpcionDiasIBCVO();
            opcionIbcSubsistencia.setDias(diasAcumuladosPension);
            opcionIbcSubsistencia.setIBC(ibcAcumuladoPension);
            opcionIbcSubsistencia.setIBCSinRedondeo(ibcAcumuladoPension);
            opcionIbcSubsistencia.setSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
            opcionIbcSubsistencia.setIdTpEmpresa(planillaAportante.getInformacionAportantePlanillaDTO()
                    .getIdSoiTpEmpresa());
            opcionIbcSubsistencia.setTarifaActual(fspTarifaDto.getTarifaSubsistencia());

            if (oblgSubsistencia != null) {
                aporteEsperadoFSPSub = czteMngr.calcularCotizacionSubsistema(oblgSubsistencia,
                        smmlv, opcionIbcSubsistencia, false, cotizanteDTO);
            }

            // compareTo ignores scale, so 100.0 and 100.00 count as equal. Any other difference,
            // even one cent, raises 13091.
            if (aporteEsperadoFSPSol.compareTo(aporteAcumuladoFSPSol) != 0) {
                campoErrorSol = beanErrores
                        .getApFondoSolidaridadPensionalSubSolidaridad51();
                // The raw and expected values are written onto the field object of the last record
                // before it is added to the exception. These values show up wherever that field is
                // read later.
                campoErrorSol.setValorCrudo(aporteAcumuladoFSPSol.toString());
                campoErrorSol.setValorEsperado(aporteEsperadoFSPSol.toString());

                excepciones
                        .add(new ApplicationException(CotizanteExceptionCodes.COTIZACION_FSP_SLN_INCORRECTA,
                                new Object[] {
                                        campoErrorSol,
                                        TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD
                                                .getNombre(),
                                        opcionIbcSolidaridad.getIBC().toString(),
                                        String.valueOf(opcionIbcSolidaridad.getDias()),
                                        opcionIbcSolidaridad.getTarifaActual().toString(),
                                        String.valueOf(aporteAcumuladoFSPSol),
                                        String.valueOf(aporteEsperadoFSPSol),
                                        numerosLinea.toString()
                                }));
            }
            if (aporteEsperadoFSPSub.compareTo(aporteAcumuladoFSPSub) != 0) {
                campoErrorSub = beanErrores
                        .getApFondoSolidaridadPensionalSubSubsistencia52();
                campoErrorSub.setValorCrudo(aporteAcumuladoFSPSub.toString());
                campoErrorSub.setValorEsperado(aporteEsperadoFSPSub.toString());

                excepciones
                        .add(new ApplicationException(CotizanteExceptionCodes.COTIZACION_FSP_SLN_INCORRECTA,
                                new Object[] {
                                        campoErrorSub,
                                        TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA
                                                .getNombre(),
                                        opcionIbcSubsistencia.getIBC().toString(),
                                        String.valueOf(opcionIbcSubsistencia.getDias()),
                                        opcionIbcSubsistencia.getTarifaActual().toString(),
                                        String.valueOf(aporteAcumuladoFSPSub),
                                        String.valueOf(aporteEsperadoFSPSub),
                                        numerosLinea.toString()
                                }));
            }
        }

        /**
         * En caso de que existan excepciones se lanzan.
         */
        AdicionarAppException.verificaryLanzarException(excepciones);

    }

    /**
     * Only applies to contributor type 3 on planilla Y or I. Every other combination returns
     * before any check. The && binds tighter than ||, so the first two tests together mean
     * "neither Y nor I".
     */
    private void aplicarRNTpPnllaYeI(PlanillaCotizanteDTO cotizante,
            PlanillaAportanteDTO planillaAportanteDTO, PlanillaRegT02 bean)
            throws ApplicationException {
        /**
         * RN: Validaciones para tipo de planilla Y (independientes empresas) e I (independientes)
         */
        if (!planillaAportanteDTO.getIdSoiTpPlanilla().equals(
                TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getIdTpPlanilla()) &&
                !planillaAportanteDTO.getIdSoiTpPlanilla().equals(
                        TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla()) ||
                !cotizante.getIdTipoCotizante().equals(
                        TipoCotizanteType.TC_3_INDEPENDIENTE.getIdTpCotizante())) {
            return;
        }

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        CampoLeido1747 campoSalud = null;
        CampoLeido1747 campoPension = null;
        Boolean subTpCotizante10 = false;

        // A null subtype counts as not resident abroad.
        if (cotizante.getIdSubtipoCotizante() != null &&
                cotizante.getIdSubtipoCotizante().equals(
                        SubTipoCotizanteType.STC_10_RESIDENTE_EXTERIOR.getIdSubTpCotizante())) {
            subTpCotizante10 = true;
        }

        // RN1
        if (!subTpCotizante10 && cotizante.getColombianoResidenteExterior().equals("") &&
                (cotizante.getIdAdmPension() != null || cotizante.getTarifaPension() != null) &&
                (cotizante.getIdAdmSalud() == null && cotizante.getTarifaSalud() == null)) {
            campoSalud = obtenerCampoLeidoSalud(bean);
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.APORTE_SUBSISTEMA_OBLIGATORIO,
                    new Object[] {
                            campoSalud,
                            TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
                            TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre()
                    }));
        }

        // RN2
        if (cotizante.getIdSubtipoCotizante() == null &&
                (cotizante.getIdAdmSalud() != null || cotizante.getTarifaSalud() != null) &&
                (cotizante.getIdAdmPension() == null && cotizante.getTarifaPension() == null) &&
                cotizante.getExtranjero().equals("") &&
                cotizante.getColombianoResidenteExterior().equals("")) {
            campoPension = obtenerCampoLeidoPension(bean);
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.APORTE_SUBSISTEMA_OBLIGATORIO,
                    new Object[] {
                            campoPension,
                            TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
                            TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre()
                    }));
        }

        // RN3
        if ((cotizante.getIdAdmCCF() != null || cotizante.getTarifaCCF() != null)) {
            if (cotizante.getColombianoResidenteExterior().equals("") &&
                    cotizante.getIdAdmSalud() == null && cotizante.getTarifaSalud() == null) {
                ObligatoriedadDTO obligatoriedadDTOSal = cotizante
                        .getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);
                if (obligatoriedadDTOSal != null) {
                    TipoObligatoriedadType tipoObligatoriedadTypeSalud = obligatoriedadDTOSal
                            .getTpObligatoriedad();
                    if (tipoObligatoriedadTypeSalud != TipoObligatoriedadType.N) {
                        campoSalud = obtenerCampoLeidoSalud(bean);
                        excepciones.add(new ApplicationException(
                                ClavesMensajesArchivoConstants.APORTE_SUBSISTEMA_OBLIGATORIO,
                                new Object[] {
                                        campoSalud,
                                        TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
                                        TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre()
                                }));
                    }
                }
            }
            // The pension branch is independent of the health branch above. Both errors can be
            // added for the same contributor.
            if (cotizante.getIdSubtipoCotizante() == null && cotizante.getIdAdmPension() == null &&
                    cotizante.getTarifaPension() == null) {
                ObligatoriedadDTO obligatoriedadDTOPen = cotizante
                        .getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION);
                if (obligatoriedadDTOPen != null) {
                    TipoObligatoriedadType tipoObligatoriedadTypePension = obligatoriedadDTOPen
                            .getTpObligatoriedad();
                    if (tipoObligatoriedadTypePension != TipoObligatoriedadType.N &&
                            cotizante.getExtranjero().equals("") &&
                            cotizante.getColombianoResidenteExterior().equals("")) {
                        campoPension = obtenerCampoLeidoPension(bean);
                        excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.APORTE_SUBSISTEMA_OBLIGATORIO,
                                new Object[] {
                                        campoPension,
                                        TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
                                        TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre()
                                }));
                    }
                }
            }

        }

        // RN4
        if (planillaAportanteDTO.getIdSoiTpPlanilla().equals(
                TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla())
                && (cotizante.getIdAdmARP() != null || cotizante.getTarifaRiesgo() != null)) {
            if (cotizante.getColombianoResidenteExterior().equals("") &&
                    cotizante.getIdAdmSalud() == null && cotizante.getTarifaSalud() == null) {
                ObligatoriedadDTO obligatoriedadDTOSal = cotizante
                        .getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);
                if (obligatoriedadDTOSal != null) {
                    TipoObligatoriedadType tipoObligatoriedadTypeSalud = obligatoriedadDTOSal
                            .getTpObligatoriedad();
                    if (tipoObligatoriedadTypeSalud != TipoObligatoriedadType.N) {
                        campoSalud = obtenerCampoLeidoSalud(bean);
                        excepciones.add(new ApplicationException(
                                ClavesMensajesArchivoConstants.APORTE_SUBSISTEMA_OBLIGATORIO,
                                new Object[] {
                                        campoSalud,
                                        TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
                                        TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre()
                                }));
                    }
                }
            }
            if (cotizante.getIdSubtipoCotizante() == null && cotizante.getIdAdmPension() == null &&
                    cotizante.getTarifaPension() == null) {
                ObligatoriedadDTO obligatoriedadDTOPen = cotizante
                        .getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION);
                if (obligatoriedadDTOPen != null) {
                    TipoObligatoriedadType tipoObligatoriedadTypePension = obligatoriedadDTOPen
                            .getTpObligatoriedad();
                    if (tipoObligatoriedadTypePension != TipoObligatoriedadType.N &&
                            cotizante.getExtranjero().equals("") &&
                            cotizante.getColombianoResidenteExterior().equals("")) {
                        campoPension = obtenerCampoLeidoPension(bean);
                        excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.APORTE_SUBSISTEMA_OBLIGATORIO,
                                new Object[] {
                                        campoPension,
                                        TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
                                        TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre()
                                }));
                    }
                }
            }

        }

        // Errors from all four rules are thrown together in one exception, so a record may carry
        // several 20167 errors.
        if (!excepciones.isEmpty()) {
            throw new ApplicationException(excepciones);
        }
    }

    /**
     * Picks the first pension field that is null or zero, in this order: mandatory contribution
     * 47, administrator code 31, rate 46, days 36. If all are filled it returns null, and the
     * error is then built with a null field.
     */
    private CampoLeido1747 obtenerCampoLeidoPension(PlanillaRegT02 bean) {
        CampoLeido1747 campoPension = null;

        if (bean.getCotizacionObligatoria47Type() == null
                || bean.getCotizacionObligatoria47Type().compareTo(Long.valueOf(0)) == 0) {
            campoPension = bean.getCotizacionObligatoria47();
        } else if (bean.getCodAdmPension31Type() == null
                || bean.getCodAdmPension31Type().equals("")) {
            campoPension = bean.getCodAdmPension31();
        } else if (bean.getTarifaAportesPension46Type() == null
                || bean.getTarifaAportesPension46Type().compareTo(BigDecimal.ZERO) == 0) {
            campoPension = bean.getTarifaAportesPension46();
        } else if (bean.getNumDiasCotizadosPension36Type() == null
                || bean.getNumDiasCotizadosPension36Type().compareTo(Long.valueOf(0)) == 0) {
            campoPension = bean.getNumDiasCotizadosPension36();
        }
        return campoPension;
    }

    /**
     * Same priority scheme for health: contribution 55, EPS code 33, rate 54, days 37. It returns
     * null when every field has a value.
     */
    private CampoLeido1747 obtenerCampoLeidoSalud(PlanillaRegT02 bean) {
        CampoLeido1747 campoSalud = null;

        if (bean.getCotizacionOblSalud55Type() == null
                || bean.getCotizacionOblSalud55Type().compareTo(Long.valueOf(0)) == 0) {
            campoSalud = bean.getCotizacionOblSalud55();
        } else if (bean.getCodEPS33Type() == null || bean.getCodEPS33Type().equals("")) {
            campoSalud = bean.getCodEPS33();
        } else if (bean.getTarifaSalud54Type() == null
                || bean.getTarifaSalud54Type().compareTo(BigDecimal.ZERO) == 0) {
            campoSalud = bean.getTarifaSalud54();
        } else if (bean.getNumDiasCotizadosEPS37Type() == null
                || bean.getNumDiasCotizadosEPS37Type().compareTo(Long.valueOf(0)) == 0) {
            campoSalud = bean.getNumDiasCotizadosEPS37();
        }
        return campoSalud;
    }

   /**
    * Valida los datos requeridos de los aportes a cada subsistema (pension, FSP, salud y ARP) del cotizante
    * segun la obligatoriedad de cada uno.
    *
    *  @param cotizante el cotizante de la planilla
    *  @param planillaAportante La planilla del aportante
    *  @param bean el registro tipo 2 del archivo
    *  @throws ApplicationException con las excepciones acumuladas en la validacion.
    */
   public void validarDatosRequeridosAportesSS(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planillaAportante, PlanillaRegT02 bean) throws ApplicationException
   {
      // Failures from every subsystem are gathered here so that a single ApplicationException
      // reports all of them at the end, instead of stopping at the first subsystem that fails.
      final Collection<ApplicationException> excepciones = new ArrayList<>();
      SubSistemaArcAbstractValidator subSistemaArcValidator = null;
      
      for(ObligatoriedadDTO obl : cotizante.getOpcionesObligatoriedad())
      {
         boolean existeExcFspSol = false;
         boolean existeExcFspSub = false;
         
         subSistemaArcValidator = SubSistemaArcValidatorFabrica.getSubSistemaArcValidator(
               TipoSubSistemasType.getTipoSubSistemasXId(obl.getIdSoiSubsistema()), validacionArcDatasource);         
         
         subSistemaArcValidator.setSmmlv(cotizante.getSMMLV());
         subSistemaArcValidator.setTipoCotizanteType(TipoCotizanteType.getTipoCotizanteXID(cotizante.getIdTipoCotizante()));         
         
         // Subsistema Pension
         if(obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_PENSION.getIdSubsistema()))
         {
            boolean eliminarAportePension = false;
            SubSistemaArcPensionValidator arcPensionValidator = new SubSistemaArcPensionValidator(validacionArcDatasource);            
            SubSistemaArcFSPSolidaridadValidator arcFSPSolidaridadValidator = new SubSistemaArcFSPSolidaridadValidator(validacionArcDatasource);
            SubSistemaArcFSPSubsistenciaValidator arcFSPSubsistenciaValidator = new SubSistemaArcFSPSubsistenciaValidator(validacionArcDatasource);
            arcPensionValidator.setSmmlv(cotizante.getSMMLV());                        
            arcFSPSolidaridadValidator.setSmmlv(cotizante.getSMMLV());
            arcFSPSubsistenciaValidator.setSmmlv(cotizante.getSMMLV());
            
            AporteSubsistemaVO aportePension = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
            AporteSubsistemaVO aporteFSPSol = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
            AporteSubsistemaVO aporteFSPSub = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
            
            final ObligatoriedadDTO oblSolidaridad = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
            final ObligatoriedadDTO oblSubsistencia = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
            boolean pensionDebeAportar = false;
            boolean fspSolDebeAportar = false;
            boolean fspSubDebeAportar = false;
            
            // Con 30 dias de pension y novedad SLN se deja con obligatoriedad "O"
            if (aportePension != null && aportePension.getNroDiasSubsistema() != null &&
                  aportePension.getNroDiasSubsistema() == 30 &&
                  cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null &&
                  (planillaAportante.getNormatividad() == null || !planillaAportante.getNormatividad().containsKey(
                        NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS) ||
                     !planillaAportante.getNormatividad().get(
                        NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS).booleanValue() ||
                        (planillaAportante.getNormatividad() != null &&
                           planillaAportante.getNormatividad().containsKey(
                              NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS) &&
                              planillaAportante.getNormatividad().get(
                                    NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)
                                    .booleanValue() && (cotizante.getDatosBasicosCotizanteVO().getIdTipoCotizante().compareTo(
                        TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD
                              .getIdTpCotizante()) != 0 ||
                              cotizante.getDatosBasicosCotizanteVO().getIdSubtipoCotizante() == null ||
                              cotizante.getDatosBasicosCotizanteVO().getIdSubtipoCotizante()        .compareTo(SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()) != 0)))) 
               obl.setTpObligatoriedad(TipoObligatoriedadType.O);
            
            // The value stored under NO_VALIDACION_FSP_SLN is never read. Only its presence
            // counts, so a key mapped to null behaves as if the key were absent.
            final boolean noValidacionFsp = planillaAportante.getNormatividad() != null && planillaAportante.getNormatividad().get(
                  NormatividadType.NO_VALIDACION_FSP_SLN) != null;
                        
            // The entry's obligatoriedad is read only after the SLN override above may have
            // changed it. Reordering these two steps would send an SLN cotizante down the "R"
            // branch.
            switch (obl.getTpObligatoriedad())
            {
               case R:
                   try
                   {
                       CotizanteValidator.completarAporte(aportePension, aporteFSPSol, planillaAportante, cotizante);
                       arcPensionValidator.validarDatosRequeridos(bean, cotizante, planillaAportante);
                       
                       // When neither FSP contribution came in the file, both are created,
                       // completed and stored on the cotizante. This way later steps always find
                       // solidarity and subsistence contributions for a required pension.
                       if(aporteFSPSol == null && aporteFSPSub == null)
                       {
                          aporteFSPSol = new AporteSubsistemaVO();
                          aporteFSPSol.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
                          CotizanteValidator.completarAporte(aporteFSPSol, null, planillaAportante, cotizante);
                          cotizante.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD, aporteFSPSol);
                          
                          aporteFSPSub = new AporteSubsistemaVO();
                          aporteFSPSub.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
                          CotizanteValidator.completarAporte(aporteFSPSub, null, planillaAportante, cotizante);
                          cotizante.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA, aporteFSPSub);
                       }
                       else
                       {
                          // Contributions that came in the file are completed with the FSP rate
                          // table from the datasource, not the default rates used for newly
                          // created ones.
                          CotizanteValidator.completarAporte(aporteFSPSol, null, planillaAportante, cotizante, false, validacionArcDatasource.getTarifasFsp(), null);
                          CotizanteValidator.completarAporte(aporteFSPSub, null, planillaAportante, cotizante, false, validacionArcDatasource.getTarifasFsp(), null);
                       }
                   }
                   catch (final ApplicationException ae)
                   {
                       ExceptionUtils.addAppExceptions(excepciones, ae);
                   }
                  break;
               case O:
               case N:
                  // Primero se completan los aportes FSP enviados
                  if (aporteFSPSol != null)
                  {
                     CotizanteValidator.completarAporte(aporteFSPSol, null, planillaAportante, cotizante, 
                           false, validacionArcDatasource.getTarifasFsp(), null);
                  }
                  
                  if(aporteFSPSub != null)
                  {
                     CotizanteValidator.completarAporte(aporteFSPSub, null, planillaAportante, cotizante, 
                           false, validacionArcDatasource.getTarifasFsp(), null);
                  }
                  
                  // Subtype 6 may send pension data under "N" without being rejected, but only
                  // when it also sent at least one FSP contribution. With no subtype this flag
                  // stays false.
                  boolean permiteAdminPensionSubTp6 = false;
                  if(cotizante.getIdSubtipoCotizante() != null)
                  {
                     permiteAdminPensionSubTp6 = (aporteFSPSol != null || aporteFSPSub != null) &&
                           SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS
                           .getIdSubTpCotizante().equals(cotizante.getIdSubtipoCotizante());
                  }
                  
                  // Pension debe aportar
                  pensionDebeAportar = obl.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.O.getCodigoObligatoriedad()) &&
                        aportePension != null && aportePension.isSubsistemaAportadoSS();
                  
                  // FSP debe aportar solidaridad
                  fspSolDebeAportar = 
                        oblSolidaridad.getTpObligatoriedad().equals(TipoObligatoriedadType.R) ||
                        (oblSolidaridad.getTpObligatoriedad().equals(TipoObligatoriedadType.O) && 
                              aporteFSPSol     != null &&
                              aporteFSPSol.isSubsistemaAportadoPF() &&
                              (pensionDebeAportar || 
                                    obl.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.N.getCodigoObligatoriedad()))
                                    ); 
 
                  // Same rule as for solidarity, applied to subsistence with its own
                  // obligatoriedad entry.
                  fspSubDebeAportar = 
                        oblSubsistencia.getTpObligatoriedad().equals(TipoObligatoriedadType.R) ||
                        (oblSubsistencia.getTpObligatoriedad().equals(TipoObligatoriedadType.O) && 
                              aporteFSPSub     != null &&
                              aporteFSPSub.isSubsistemaAportadoPF() && 
                              (pensionDebeAportar || obl.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.N.getCodigoObligatoriedad()))
                              );
                  
                  //Obligatoriedad no aplica
                  if(obl.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.N.getCodigoObligatoriedad()))
                  {
                     pensionDebeAportar = false;
                     
                     // Pension data sent under "N" is rejected, except for subtype 6 with FSP
                     // data. Otherwise the pension contribution is only marked for removal, and
                     // the removal happens further down.
                     if (aportePension != null && aportePension.isSubsistemaAportadoSS() && !permiteAdminPensionSubTp6)
                     {
                        subSistemaArcValidator.lanzarExcepcionIntentoCotizacionNoAplica
                           (bean, cotizante, planillaAportante);
                     }
                     else
                     {
                        eliminarAportePension = true;
                     }
                  }
                  else if(pensionDebeAportar)
                  {
                     // The solidarity contribution is passed along so the pension contribution is
                     // completed together with it.
                     CotizanteValidator.completarAporte(aportePension, aporteFSPSol, planillaAportante, cotizante);
                     
                     try
                     {
                        // Si tiene novedad COM no se valida la novedad solo se toman los datos de la planilla.
                        if(!cotizante.isExisteNovedadCOM())
                        {
                           arcPensionValidator.validarDatosRequeridos(bean, cotizante, planillaAportante);   
                        }                        
                     }
                     catch (final ApplicationException ae)
                     {
                        ExceptionUtils.addAppExceptions(excepciones, ae);
                     }
                     
                     if(aporteFSPSol == null && aporteFSPSub == null)
                     {
                        aporteFSPSol = new AporteSubsistemaVO();
                        aporteFSPSol.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
                        CotizanteValidator.completarAporte(aporteFSPSol, null, planillaAportante, cotizante);
                        cotizante.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD, aporteFSPSol);
                        
                        aporteFSPSub = new AporteSubsistemaVO();
                        aporteFSPSub.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
                        CotizanteValidator.completarAporte(aporteFSPSub, null, planillaAportante, cotizante);
                        cotizante.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA, aporteFSPSub);
                     }
                     else
                     {
                        // Unlike in the "R" branch, contributions sent in the file are completed
                        // here without the FSP rate table.
                        CotizanteValidator.completarAporte(aporteFSPSol, null, planillaAportante, cotizante);
                        CotizanteValidator.completarAporte(aporteFSPSub, null, planillaAportante, cotizante);
                     }
                  }
                  else
                  {
                     eliminarAportePension = true;
                  }
                  
                  // Con la normatividad NO_VALIDACION_FSP_SLN se eliminan los aportes FSP
                  if (noValidacionFsp)
                  {
                     CotizanteValidator.eliminarAporte(cotizante, aporteFSPSol.getTipoSubSistemasType());
                     CotizanteValidator.eliminarAporte(cotizante, aporteFSPSub.getTipoSubSistemasType());
                     
                     if (eliminarAportePension)
                        CotizanteValidator.eliminarAporte(cotizante, aportePension.getTipoSubSistemasType());
                  }
                  else if(!fspSolDebeAportar && !fspSubDebeAportar)
                  {
                     
                     if(eliminarAportePension)
                        CotizanteValidator.eliminarAporte(cotizante, aportePension.getTipoSubSistemasType());
                     
                     //Obligatoriedad solidaridad no aplica
                     if(oblSolidaridad.getTpObligatoriedad().equals(TipoObligatoriedadType.N))
                     {
                        if(arcFSPSolidaridadValidator.verificarIntentoDeAporteNoAplica(cotizante, planillaAportante))
                           arcFSPSolidaridadValidator.lanzarExcepcionIntentoCotizacionNoAplica(bean, cotizante, planillaAportante);
                        else
                           CotizanteValidator.eliminarAporte(cotizante, aporteFSPSol.getTipoSubSistemasType());
                     }
                     
                     //Obligatoriedad subsistencia no aplica
                     if(oblSubsistencia.getTpObligatoriedad().equals(TipoObligatoriedadType.N))
                     {
                        if(arcFSPSubsistenciaValidator.verificarIntentoDeAporteNoAplica(cotizante, planillaAportante))
                           arcFSPSubsistenciaValidator.lanzarExcepcionIntentoCotizacionNoAplica(bean, cotizante, planillaAportante);
                        else
                           CotizanteValidator.eliminarAporte(cotizante, aporteFSPSub.getTipoSubSistemasType());
                     }
                  }
                  else
                  {
                     // Si aportePension no existe lo crea
                     if(aportePension == null)
                     {
                        aportePension = new AporteSubsistemaVO();
                        aportePension.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_PENSION);
                        CotizanteValidator.completarAporte(aportePension, aporteFSPSol, planillaAportante, cotizante);
                        cotizante.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION, aportePension);
                     }
                     else
                     {
                        CotizanteValidator.completarAporte(aportePension, aporteFSPSol, planillaAportante, cotizante);
                     }
                     
                     // Los registros agrupados por multiples contratos o por nueva SLN no validan los datos FSP
                     if(!bean.isRegistroAgrupadoMultiplesContratos() && !bean.isRegistroAgrupadoNuevaSLN())
                     {
                        try
                        {
                           arcFSPSolidaridadValidator.validarDatosRequeridos(bean, cotizante, planillaAportante);
                        }
                        catch (final ApplicationException ae)
                        {
                           // existeExcFspSol and existeExcFspSub are reset to false for each loop
                           // entry and never set, so every FSP failure is added.
                           if (!existeExcFspSol)
                              ExceptionUtils.addAppExceptions(excepciones, ae);
                        }
                        
                        try
                        {
                           arcFSPSubsistenciaValidator.validarDatosRequeridos(bean, cotizante, planillaAportante);
                        }
                        catch (final ApplicationException ae)
                        {
                           if (!existeExcFspSub)
                              ExceptionUtils.addAppExceptions(excepciones, ae);
                        }
                     }
                  }
                  break;
            }
         }
         else if(obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_SALUD.getIdSubsistema()))
         {
            // A null contribution reaches completarAporte when health is required. The empty case
            // is left to that method and to the validator.
            final AporteSubsistemaVO aporte = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
            
            switch (obl.getTpObligatoriedad())
            {
            case R:
               try
               {
                  CotizanteValidator.completarAporte(aporte, null, planillaAportante, cotizante);
                  subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, planillaAportante);
               }
               catch (final ApplicationException ae)
               {
                  ExceptionUtils.addAppExceptions(excepciones, ae);
               }
               break;
            case O:
               // An optional health contribution is kept and validated only if it was marked as
               // contributed in SS. Otherwise it is removed from the cotizante.
               if (aporte != null && aporte.isSubsistemaAportadoSS())
               {
                  CotizanteValidator.completarAporte(aporte, null, planillaAportante, cotizante);
                  
                  try
                  {
                     // Si tiene novedad COM no se valida la novedad solo se toman los datos de la planilla.
                     if(!cotizante.isExisteNovedadCOM())
                     {
                        subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, planillaAportante);   
                     }                  
                  }
                  catch (final ApplicationException ae)
                  {
                     ExceptionUtils.addAppExceptions(excepciones, ae);
                  }
               }
               else
               {
                  if (aporte != null)
                     CotizanteValidator.eliminarAporte(cotizante, aporte.getTipoSubSistemasType());    
               }
               
               break;
            case N:
               // Health data marked in SS under "N" is rejected as an attempt to contribute where
               // it does not apply. An unmarked contribution is just removed.
               if (aporte != null && aporte.isSubsistemaAportadoSS())
               {
                  subSistemaArcValidator.lanzarExcepcionIntentoCotizacionNoAplica
                     (bean, cotizante, planillaAportante);
               }
               else if (aporte != null)
               {
                  CotizanteValidator.eliminarAporte(cotizante, aporte.getTipoSubSistemasType());
               }               
               break;
            }
         }
         else if(obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_ARP.getIdSubsistema()))
         {
            final AporteSubsistemaVO aporte = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
            // The administrator code is compared after trimming and ignoring case, so " indarp "
            // also matches.
            final boolean esAportanteINDARP = planillaAportante.getInformacionAportantePlanillaDTO()!=null &&
            		planillaAportante.getInformacionAportantePlanillaDTO().getCodAdministradoraARP()!=null && 
            		planillaAportante.getInformacionAportantePlanillaDTO().getCodAdministradoraARP().trim().equalsIgnoreCase("INDARP");
            final boolean esPlanillaI = planillaAportante.getIdSoiTpPlanilla().compareTo(TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla())==0;
            final boolean esTipoCot03 = cotizante.getDatosBasicosCotizanteVO().getIdTipoCotizante().compareTo(TipoCotizanteType.TC_3_INDEPENDIENTE.getIdTpCotizante())==0;
            
            // An independent type 3 cotizante on an "I" planilla whose ARP administrator is INDARP
            // must contribute to ARP. Obligatoriedad is forced to "R" before the switch reads it.
            if(esAportanteINDARP && esPlanillaI && esTipoCot03)
               obl.setTpObligatoriedad(TipoObligatoriedadType.R);
            
            switch (obl.getTpObligatoriedad())
            {
            case R:
               try
               {
                  CotizanteValidator.completarAporte(aporte, null, planillaAportante, cotizante);
                  subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, planillaAportante);
               }
               catch (final ApplicationException ae)
               {
                  ExceptionUtils.addAppExceptions(excepciones, ae);
               }
               break;
            case O:
               // Se valida el aporte ARP si viene aportado, tambien para el grupo de cotizantes con novedad de ausentismo
               if (aporte != null && aporte.isSubsistemaAportadoSS() && 
                     (aporte.isSubsistemaAportadoPF() || bean.isGrupoCztesNovAusentismo()))
               {
                  CotizanteValidator.completarAporte(aporte, null, planillaAportante, cotizante);
                  
                  try
                  {
                     // Si tiene novedad COM no se valida la novedad solo se toman los datos de la planilla.
                     if(!cotizante.isExisteNovedadCOM())
                     {
                        subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, planillaAportante);   
                     }                  
                  }
                  catch (final ApplicationException ae)
                  {
                     ExceptionUtils.addAppExceptions(excepciones, ae);
                  }
               }
               else
               {
                  if (aporte != null)
                     CotizanteValidator.eliminarAporte(cotizante, aporte.getTipoSubSistemasType());  
               }
               break;
            case N:
               // Under "N", ARP data is rejected only when marked in both SS and PF. With just one
               // mark it is removed, which is looser than the health rule.
               if (aporte != null && aporte.isSubsistemaAportadoSS() && aporte.isSubsistemaAportadoPF())
               {
                  subSistemaArcValidator.
                     lanzarExcepcionIntentoCotizacionNoAplica(bean, cotizante, planillaAportante);
               }
               else if (aporte != null)
               {
                  CotizanteValidator.eliminarAporte(cotizante, aporte.getTipoSubSistemasType());
               }   
               break;
            }
         }
      }
      
      // One ApplicationException wraps every collected failure. It is thrown only after all
      // obligatoriedad entries have been processed.
      if (!excepciones.isEmpty())
      {
          throw new ApplicationException(excepciones);
      }
   }

	public void validarDatosRequeridosAportesPF(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO aportante,
			PlanillaRegT02 bean) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		SubSistemaArcAbstractValidator subSistemaArcValidator = null;


		// Each obligation entry drives one subsystem; ids matching none of CCF, ICBF, SENA, ESAP
		// or MINEDU get a validator built and configured but no further checks.
		for (Iterator<ObligatoriedadDTO> obl = cotizante.getOpcionesObligatoriedad().iterator(); obl.hasNext();) {
			ObligatoriedadDTO ob = obl.next();

			// A fresh validator is fetched per entry and given the SMMLV and cotizante type before
			// any branch uses it.
			subSistemaArcValidator = SubSistemaArcValidatorFabrica.getSubSistemaArcValidator(
					TipoSubSistemasType.getTipoSubSistemasXId(ob.getIdSoiSubsistema()), validacionArcDatasource);

			subSistemaArcValidator.setSmmlv(cotizante.getSMMLV());

			subSistemaArcValidator.setTipoCotizanteType(TipoCotizanteType.getTipoCotizanteXID(cotizante
					.getIdTipoCotizante()));


			if (ob.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_CCF.getIdSubsistema())) {
				AporteSubsistemaVO aporteVo = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
				switch (ob.getTpObligatoriedad()) {
				case R:
					try {
						// Under R, completing and validating share one try, so a completarAporte
						// failure skips validarDatosRequeridos for this subsystem but still lets
						// the loop go on to the others.
						CotizanteValidator.completarAporte(aporteVo, null, aportante, cotizante);
						subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, aportante);
					} catch (ApplicationException ae) {
						ExceptionUtils.addAppExceptions(excepciones, ae);
					}
					break;
				case O:
					// Under O, CCF keys on isSubsistemaAportadoSS, while ICBF, SENA, ESAP and
					// MINEDU key on isSubsistemaAportadoPF; keep this difference when merging or
					// copying branches.
					if (aporteVo != null && aporteVo.isSubsistemaAportadoSS()) {
						// Here completarAporte is outside the try, so an ApplicationException it
						// throws escapes the method at once instead of being collected with the
						// others.
						CotizanteValidator.completarAporte(aporteVo, null, aportante, cotizante);
						try {
							subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, aportante);
						} catch (ApplicationException ae) {
							ExceptionUtils.addAppExceptions(excepciones, ae);
						}
					} else {
						// With a null aporteVo there is nothing to remove, so an optional or
						// non-applicable subsystem with no aporte is skipped silently.
						if (aporteVo != null)
							CotizanteValidator.eliminarAporte(cotizante, aporteVo.getTipoSubSistemasType());
					}
					break;
				case N:
					if (aporteVo != null && aporteVo.isSubsistemaAportadoSS()) {
						// N means the subsystem does not apply; a contribution marked as made is
						// reported through the validator, and an unmarked one is dropped from the
						// cotizante.
						subSistemaArcValidator.lanzarExcepcionIntentoCotizacionNoAplica(bean, cotizante, aportante);
					} else if (aporteVo != null)
						CotizanteValidator.eliminarAporte(cotizante, aporteVo.getTipoSubSistemasType());
					break;
				}
			} else if (ob.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_ICBF.getIdSubsistema())) {
				AporteSubsistemaVO aporteVo = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF);
				switch (ob.getTpObligatoriedad()) {
				case R:
					try {
						// The parafiscal administradoras come from validacionArcDatasource, so the
						// field must be set before this method runs with an ICBF, SENA, ESAP or
						// MINEDU entry.
						CotizanteValidator.completarAporte(aporteVo, null, aportante, cotizante, false, null,
								validacionArcDatasource.getAdministradorasParafiscales());
						subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, aportante);
					} catch (ApplicationException ae) {
						ExceptionUtils.addAppExceptions(excepciones, ae);
					}
					break;
				case O:
					// An optional ICBF contribution is kept when it is marked as contributed or
					// when the tarifa-cero conditions hold; otherwise the existing aporte is
					// removed from the cotizante.
					if (aporteVo != null
							&& (aporteVo.isSubsistemaAportadoPF() || CotizanteValidator
									.cumpleCondicionesTarifaCero(cotizante, aportante, aporteVo))) {

						// This branch calls the four-argument completarAporte, unlike ICBF's R
						// case and the SENA, ESAP and MINEDU branches, which pass the parafiscal
						// administradoras from the data source.
						CotizanteValidator.completarAporte(aporteVo, null, aportante, cotizante);
						try {
							subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, aportante);
						} catch (ApplicationException ae) {
							ExceptionUtils.addAppExceptions(excepciones, ae);
						}
					} else {
						if (aporteVo != null)
							CotizanteValidator.eliminarAporte(cotizante, aporteVo.getTipoSubSistemasType());
					}
					break;
				case N:
					if (aporteVo != null && aporteVo.isSubsistemaAportadoPF()) {
						subSistemaArcValidator.lanzarExcepcionIntentoCotizacionNoAplica(bean, cotizante, aportante);
					} else if (aporteVo != null)
						CotizanteValidator.eliminarAporte(cotizante, aporteVo.getTipoSubSistemasType());
					break;
				}
			} else if (ob.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_SENA.getIdSubsistema())) {
				AporteSubsistemaVO aporteVo = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA);
				switch (ob.getTpObligatoriedad()) {
				case R:
					try {
						CotizanteValidator.completarAporte(aporteVo, null, aportante, cotizante, false, null,
								validacionArcDatasource.getAdministradorasParafiscales());
						subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, aportante);
					} catch (ApplicationException ae) {
						ExceptionUtils.addAppExceptions(excepciones, ae);
					}
					break;
				case O:
					if (aporteVo != null
							&& (aporteVo.isSubsistemaAportadoPF() || CotizanteValidator
									.cumpleCondicionesTarifaCero(cotizante, aportante, aporteVo))) {

						CotizanteValidator.completarAporte(aporteVo, null, aportante, cotizante, false, null,
								validacionArcDatasource.getAdministradorasParafiscales());
						try {
							subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, aportante);
						} catch (ApplicationException ae) {
							ExceptionUtils.addAppExceptions(excepciones, ae);
						}
					} else {
						if (aporteVo != null)
							CotizanteValidator.eliminarAporte(cotizante, aporteVo.getTipoSubSistemasType());
					}
					break;
				case N:
					if (aporteVo != null && aporteVo.isSubsistemaAportadoPF()) {
						subSistemaArcValidator.lanzarExcepcionIntentoCotizacionNoAplica(bean, cotizante, aportante);
					} else if (aporteVo != null)
						CotizanteValidator.eliminarAporte(cotizante, aporteVo.getTipoSubSistemasType());
					break;
				}
			} else if (ob.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_ESAP.getIdSubsistema())) {
				AporteSubsistemaVO aporteVo = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP);
				switch (ob.getTpObligatoriedad()) {
				case R:
					try {
						CotizanteValidator.completarAporte(aporteVo, null, aportante, cotizante, false, null,
								validacionArcDatasource.getAdministradorasParafiscales());
						subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, aportante);
					} catch (ApplicationException ae) {
						ExceptionUtils.addAppExceptions(excepciones, ae);
					}
					break;
				case O:
					if (aporteVo != null
							&& (aporteVo.isSubsistemaAportadoPF() || CotizanteValidator
									.cumpleCondicionesTarifaCero(cotizante, aportante, aporteVo))) {

						CotizanteValidator.completarAporte(aporteVo, null, aportante, cotizante, false, null,
								validacionArcDatasource.getAdministradorasParafiscales());
						try {
							subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, aportante);
						} catch (ApplicationException ae) {
							ExceptionUtils.addAppExceptions(excepciones, ae);
						}
					} else {
						if (aporteVo != null)
							CotizanteValidator.eliminarAporte(cotizante, aporteVo.getTipoSubSistemasType());
					}
					break;
				case N:
					if (aporteVo != null && aporteVo.isSubsistemaAportadoPF()) {
						subSistemaArcValidator.lanzarExcepcionIntentoCotizacionNoAplica(bean, cotizante, aportante);
					} else if (aporteVo != null)
						CotizanteValidator.eliminarAporte(cotizante, aporteVo.getTipoSubSistemasType());
					break;
				}
			} else if (ob.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_MINEDU.getIdSubsistema())) {
				AporteSubsistemaVO aporteVo = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU);
				switch (ob.getTpObligatoriedad()) {
				case R:
					try {
						CotizanteValidator.completarAporte(aporteVo, null, aportante, cotizante, false, null,
								validacionArcDatasource.getAdministradorasParafiscales());
						subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, aportante);
					} catch (ApplicationException ae) {
						ExceptionUtils.addAppExceptions(excepciones, ae);
					}
					break;
				case O:
					if (aporteVo != null
							&& (aporteVo.isSubsistemaAportadoPF() || CotizanteValidator
									.cumpleCondicionesTarifaCero(cotizante, aportante, aporteVo))) {

						CotizanteValidator.completarAporte(aporteVo, null, aportante, cotizante, false, null,
								validacionArcDatasource.getAdministradorasParafiscales());
						try {
							subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, aportante);
						} catch (ApplicationException ae) {
							ExceptionUtils.addAppExceptions(excepciones, ae);
						}
					} else {
						if (aporteVo != null)
							CotizanteValidator.eliminarAporte(cotizante, aporteVo.getTipoSubSistemasType());
					}
					break;
				case N:
					if (aporteVo != null && aporteVo.isSubsistemaAportadoPF()) {
						subSistemaArcValidator.lanzarExcepcionIntentoCotizacionNoAplica(bean, cotizante, aportante);
					} else if (aporteVo != null)
						CotizanteValidator.eliminarAporte(cotizante, aporteVo.getTipoSubSistemasType());
					break;
				}
			}
		}
		// The exception is thrown only after every obligation entry has been processed;
		// contributions completed or removed on the cotizante stay changed even when it is thrown.
		if (!excepciones.isEmpty())
			throw new ApplicationException(excepciones);
	}

	/**
	 * Runs the SS and PF checks for one file row, in that order, and merges their errors into one
	 * ApplicationException.
	 */
	public void validarDatosAportesCztesPorArchivo(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO aportante,
			PlanillaRegT02 bean) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();


		// The SS failure is caught so the PF checks still run and both error sets are reported
		// together.
		try {
			validarDatosRequeridosAportesSS(cotizante, aportante, bean);
		} catch (ApplicationException e) {
			ExceptionUtils.addAppExceptions(excepciones, e);
		}

		try {
			validarDatosRequeridosAportesPF(cotizante, aportante, bean);
		} catch (ApplicationException e) {
			ExceptionUtils.addAppExceptions(excepciones, e);
		}


		// Nothing is thrown when both checks pass; otherwise the collected SS and PF errors go out
		// in a single exception.
		if (!excepciones.isEmpty())
			throw new ApplicationException(excepciones);
	}

    /**
     * Validaciones contra BDUA.
     *
     * @param cotizante
     *            cotizante
     * @param bean
     *            bean del cotizante
     * @param planillaAportanteDTO
     *            dto de planilla
     * @param archivoDto
     *            dto de archivo
     * @throws ApplicationException
     *             Excepcion de aplicacion
     */
    public void validarCotizanteBdua(PlanillaCotizanteDTO cotizante, PlanillaRegT02 bean,
        PlanillaAportanteDTO planillaAportanteDTO, ArchivoEnProcesoDTO archivoDto) throws ApplicationException {
        // Colección de excepciones de validación.
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        // Construcion del llamado de validaciones BDUA.
        if (bean.getIdTmpCorrRegistroTp2() != null) {
            // Valida contra BDUA informacion de primer nombre.
            if (cotizante.getPrimerNombre() != null) {
                // A name is compared only if the cotizante declared it and a BDUA result exists;
                // with no BDUA result no name error is raised.
                if (cotizante.getResultadoValidacionBduaDTO() != null
                    && cotizante.getResultadoValidacionBduaDTO().isPresentaDiferenciaPrimerNombre()) {
                    Object[] parametrosReemplazo = new Object[1];
                    bean.getPrimerNombre13().setConError(true);
                    bean.getPrimerNombre13().setConErrorCorregible(true);
                    bean.getPrimerNombre13().setValidacionPrimerNombre(true);
                    bean.getPrimerNombre13().setValorEsperado(cotizante.getResultadoValidacionBduaDTO().getPrimerNombre());
                    parametrosReemplazo[0] = bean.getPrimerNombre13();
                    // All four name differences share error 13082; the field object passed as the
                    // parameter identifies which name failed.
                    excepciones.add(new ApplicationException(CotizanteExceptionCodes.NOMBRES_APELLIDOS_COTIZANTE_DIFERENTE_BDUA,
                        parametrosReemplazo));
                }
            }
            // Valida contra BDUA informacion de segundo nombre.
            if (cotizante.getSegundoNombre() != null) {
                if (cotizante.getResultadoValidacionBduaDTO() != null
                    && cotizante.getResultadoValidacionBduaDTO().isPresentaDiferenciaSegundoNombre()) {
                    Object[] parametrosReemplazo = new Object[1];
                    bean.getSegundoNombre14().setConError(true);
                    bean.getSegundoNombre14().setConErrorCorregible(true);
                    bean.getSegundoNombre14().setValidacionSegundoNombre(true);
                    // A null second name from BDUA becomes "" as the expected value; the first
                    // name and first surname pass BDUA values through unchanged, null included.
                    bean.getSegundoNombre14().setValorEsperado(
                        cotizante.getResultadoValidacionBduaDTO().getSegundoNombre() != null ? cotizante
                        .getResultadoValidacionBduaDTO().getSegundoNombre() : "");
                    parametrosReemplazo[0] = bean.getSegundoNombre14();
                    excepciones.add(new ApplicationException(CotizanteExceptionCodes.NOMBRES_APELLIDOS_COTIZANTE_DIFERENTE_BDUA,
                        parametrosReemplazo));
                }
            }
            // Valida contra BDUA informacion de primer apellido.
            if (cotizante.getPrimerApellido() != null) {
                if (cotizante.getResultadoValidacionBduaDTO() != null
                    && cotizante.getResultadoValidacionBduaDTO().isPresentaDiferenciaPrimerApellido()) {
                    Object[] parametrosReemplazo = new Object[1];
                    bean.getPrimerApellido11().setConError(true);
                    bean.getPrimerApellido11().setConErrorCorregible(true);
                    bean.getPrimerApellido11().setValidacionPrimerApellido(true);
                    bean.getPrimerApellido11().setValorEsperado(
                        cotizante.getResultadoValidacionBduaDTO().getPrimerApellido());
                    parametrosReemplazo[0] = bean.getPrimerApellido11();
                    excepciones.add(new ApplicationException(CotizanteExceptionCodes.NOMBRES_APELLIDOS_COTIZANTE_DIFERENTE_BDUA,
                        parametrosReemplazo));
                }
            }
            // Valida contra BDUA informacion de segundo apellido.
            if (cotizante.getSegundoApellido() != null) {
                // The declared second surname is stored as the raw value whether or not BDUA shows
                // a difference.
                bean.getSegundoApellido12().setValorCrudo(cotizante.getSegundoApellido());
            }
            if (cotizante.getSegundoApellido() != null) {
                if (cotizante.getResultadoValidacionBduaDTO() != null
                    && cotizante.getResultadoValidacionBduaDTO().isPresentaDiferenciaSegundoApellido()) {
                    Object[] parametrosReemplazo = new Object[1];
                    bean.getSegundoApellido12().setConError(true);
                    bean.getSegundoApellido12().setConErrorCorregible(true);
                    bean.getSegundoApellido12().setValidacionSegundoApellido(true);

                    bean.getSegundoApellido12().setValorCrudo(cotizante.getSegundoApellido());
                    bean.getSegundoApellido12().setValorEsperado(
                        cotizante.getResultadoValidacionBduaDTO().getSegundoApellido() != null ? cotizante
                        .getResultadoValidacionBduaDTO().getSegundoApellido() : "");
                    parametrosReemplazo[0] = bean.getSegundoApellido12();
                    excepciones.add(new ApplicationException(CotizanteExceptionCodes.NOMBRES_APELLIDOS_COTIZANTE_DIFERENTE_BDUA,
                        parametrosReemplazo));
                }
            }
            // Validación de administradora pensión.
            if (bean.getCodAdmPension31() != null && cotizante.getCodigoAdmPension() != null) {
                // The declared pension code is copied into the bean before any comparison, so the
                // bean shows it even when no error is raised.
                bean.getCodAdmPension31().setValorCrudo(cotizante.getCodigoAdmPension());
                bean.getCodAdmPension31().setValorAlfanumerico(cotizante.getCodigoAdmPension());
            }
            // Pension checks run only with a strictly positive pension contribution; a null, zero
            // or negative value skips them.
            if (cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION) != null
                && cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getValorAporteSubsistema() != null
                && cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getValorAporteSubsistema()
                .compareTo(BigDecimal.ZERO) > 0) {
                if (cotizante.getCodigoAdmPension() != null) {
                    if (cotizante.getResultadoValidacionBduaDTO() != null
                        && cotizante.getResultadoValidacionBduaDTO().getCodigoAfp() != null) {
                        if (cotizante.getResultadoValidacionBduaDTO().isPresentaDiferenciaCodAfp()) {
                            Collection<AdministradoraVO> administradoras = null;
                            boolean esCorregible = false;
                            if (validacionArcDatasource != null) {
                                administradoras = validacionArcDatasource.getAdministradorasPensionCotizante(cotizante, planillaAportanteDTO);
                                // An empty or null list leaves esCorregible false. Entries whose
                                // getCodAdministradora() is null would throw on equals, as the
                                // comparison is called on the entry code.
                                if (administradoras != null && administradoras.size() > 0) {
                                    for (AdministradoraVO admin : administradoras) {
                                        // The first matching entry ends the search; duplicates in
                                        // the list change nothing.
                                        if (null != admin && admin.getCodAdministradora().equals(
                                            cotizante.getResultadoValidacionBduaDTO().getCodigoAfp())) {
                                            esCorregible = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            // A pension code difference is reported (13107) only when the BDUA AFP
                            // code is one of the administradoras allowed for the cotizante; a
                            // difference to an unlisted AFP is not reported. With no datasource
                            // the list is never loaded and nothing is reported.
                            if (esCorregible) {
                                Object[] parametrosReemplazo = new Object[1];
                                bean.getCodAdmPension31().setConError(true);
                                bean.getCodAdmPension31().setConErrorCorregible(true);
                                bean.getCodAdmPension31().setValorCrudo(cotizante.getCodigoAdmPension());
                                bean.getCodAdmPension31().setValorEsperado(
                                    cotizante.getResultadoValidacionBduaDTO().getCodigoAfp());
                                bean.getCodAdmPension31().setValidacionCorrectorRUAF(true);
                                parametrosReemplazo[0] = bean.getCodAdmPension31();
                                excepciones.add(new ApplicationException(CotizanteExceptionCodes.COD_ADMINISTRADORA_DIFERENTE_AFP_BDUA,
                                    parametrosReemplazo));
                            }
                        }
                    }
                }
            }
            // Validación de administradora Salud.
            if (bean.getCodEPS33() != null && cotizante.getCodigoAdmSalud() != null) {
                bean.getCodEPS33().setValorCrudo(cotizante.getCodigoAdmSalud());
            }

            // EPS validation does not apply to tipo 30 cotizantes, nor to anyone whose
            // colombianoResidenteExterior holds any non-empty value.
            boolean aplicaValidacionEps = (!cotizante.getCodTipoCotizante().equals(
                TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante())
                && (cotizante.getColombianoResidenteExterior() == null || cotizante.getColombianoResidenteExterior().equals("")));
            // Only salud obligatoriedad R takes part in the EPS comparison; O and any other type
            // are skipped.
            if (aplicaValidacionEps
                && (cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD) != null && cotizante
                .getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD).getTpObligatoriedad()
                .equals(TipoObligatoriedadType.R))) {
                if (cotizante.getCodigoAdmSalud() != null) {
                    if (cotizante.getResultadoValidacionBduaDTO() != null
                        && cotizante.getResultadoValidacionBduaDTO().getCodigoEps() != null) {
                        if (cotizante.getResultadoValidacionBduaDTO().isPresentaDiferenciaCodEps()) {
                            Collection<AdministradoraVO> administradoras = null;
                            boolean esCorregible = false;
                            if (validacionArcDatasource != null) {
                                administradoras = validacionArcDatasource.getAdministradorasSaludCotizante(cotizante, planillaAportanteDTO);
                                if (administradoras != null && administradoras.size() > 0) {
                                    for (AdministradoraVO admin : administradoras) {
                                        if (null != admin && admin.getCodAdministradora().equals(
                                            cotizante.getResultadoValidacionBduaDTO().getCodigoEps())) {
                                            esCorregible = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            // A corregible EPS difference yields 13114 or 13081; a non-corregible
                            // one yields 13117 in the else branch.
                            if (esCorregible) {
                                // When the file comes from an administradora, a corregible EPS
                                // difference is not reported at all.
                                if (!archivoDto.isAdministradoraArchivo()) {
                                    Object[] parametrosReemplazo = new Object[1];
                                    bean.getCodEPS33().setConError(true);
                                    bean.getCodEPS33().setConErrorCorregible(true);
                                    bean.getCodEPS33().setValidacionAdministradora(true);
                                    bean.getCodEPS33().setValorCrudo(cotizante.getCodigoAdmSalud());
                                    bean.getCodEPS33().setValorEsperado(cotizante.getResultadoValidacionBduaDTO().getCodigoEps());
                                    parametrosReemplazo[0] = bean.getCodEPS33();

                                    // Error 13114 needs exactly one coincidence (1L) and no later
                                    // affiliation date; every other case becomes 13081.
                                    // getCoincidencia() is dereferenced directly, so a null
                                    // coincidence throws NullPointerException.
                                    if (cotizante.getResultadoValidacionBduaDTO().getCoincidencia().equals(1L)
                                        && !cotizante.getResultadoValidacionBduaDTO().isPresentaFechaAfiliacionMayor()) {
                                        excepciones.add(new ApplicationException(
                                            CotizanteExceptionCodes.COD_ADMINISTRADORA_DIFERENTE_BDUA_COINCIDENCIA_1, parametrosReemplazo));
                                    } else {
                                        excepciones.add(new ApplicationException(CotizanteExceptionCodes.COD_ADMINISTRADORA_DIFERENTE_BDUA,
                                            parametrosReemplazo));
                                    }

                                }
                            } else {
                                // Se excluyen los colombianos residentes en el exterior del tipo de cotizante 30
                                if (!cotizante.getCodTipoCotizante().equals(
                                    TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD
                                    .getCodTpCotizante())
                                    || cotizante.getColombianoResidenteExterior() == null) {
                                    Object[] parametrosReemplazo = new Object[1];
                                    bean.getCodEPS33().setConError(true);
                                    bean.getCodEPS33().setConErrorCorregible(true);
                                    bean.getCodEPS33().setValorCrudo(cotizante.getCodigoAdmSalud());
                                    bean.getCodEPS33().setValorEsperado(cotizante.getResultadoValidacionBduaDTO().getCodigoEps());
                                    parametrosReemplazo[0] = bean.getCodEPS33();
                                    excepciones.add(new ApplicationException(CotizanteExceptionCodes.COD_ADMINISTRADORA_INVALIDA_COTIZANTE,
                                        parametrosReemplazo));
                                }
                            }
                        }
                    }
                }
            }
            // Validacion de UPC adicional.
            if ((cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD) != null
                && cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD).getTpObligatoriedad()
                .equals(TipoObligatoriedadType.R))
                || (cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD) != null
                && cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD).getTpObligatoriedad()
                .equals(TipoObligatoriedadType.O) && cotizante.getCodigoAdmSalud() != null)) {
                if (cotizante.getCodTipoCotizante() != null
                    && TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equals(
                    cotizante.getCodTipoCotizante())) {
                    if (cotizante.getValorUPC() != null
                        && cotizante.getResultadoValidacionBduaDTO() != null) {
                        Object[] parametrosReemplazo = null;
                        // The UPC field is marked as a corregible error before the BDUA flags are
                        // read, so it stays marked even when neither flag raises an exception.
                        bean.getUPCSalud56().setConError(true);
                        bean.getUPCSalud56().setConErrorCorregible(true);
                        // An invalid UPC takes precedence: 13115 carries the field and its numeric
                        // value, and the difference check (13116) is not evaluated.
                        if (cotizante.getResultadoValidacionBduaDTO().isPresentaValorUpcInvalido()) {
                            parametrosReemplazo = new Object[2];
                            parametrosReemplazo[0] = bean.getUPCSalud56();
                            parametrosReemplazo[1] = bean.getUPCSalud56().getValorNumerico();
                            excepciones.add(new ApplicationException(CotizanteExceptionCodes.VALOR_UPC_INVALIDO, parametrosReemplazo));
                        } else if (cotizante.getResultadoValidacionBduaDTO().isPresentaDiferenciaValorUpc()) {
                            // getValorUpc() is dereferenced without a null check whenever a
                            // difference is flagged.
                            bean.getUPCSalud56().setValorEsperado(cotizante.getResultadoValidacionBduaDTO().getValorUpc().toString());
                            parametrosReemplazo = new Object[1];
                            parametrosReemplazo[0] = bean.getUPCSalud56();
                            excepciones.add(new ApplicationException(CotizanteExceptionCodes.VALOR_UPC_EXISTE_BDUA,
                                parametrosReemplazo));
                        }
                    }
                }
            }
        } else {
            // Without a temporary correction record id only the invalid UPC check runs here, never
            // the UPC difference check (13116), and only when isEsRegistroTipoA() is false.
            if (!this.isEsRegistroTipoA()) {
                // Validacion de UPC adicional.
                if ((cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD) != null
                    && cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD).getTpObligatoriedad()
                    .equals(TipoObligatoriedadType.R))
                    || (cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD) != null
                    && cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD).getTpObligatoriedad()
                    .equals(TipoObligatoriedadType.O) && cotizante.getCodigoAdmSalud() != null)) {
                    if (cotizante.getCodTipoCotizante() != null
                        && TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equals(
                        cotizante.getCodTipoCotizante())) {
                        if (cotizante.getValorUPC() != null
                            && cotizante.getResultadoValidacionBduaDTO() != null) {
                            Object[] parametrosReemplazo = null;
                            bean.getUPCSalud56().setConError(true);
                            bean.getUPCSalud56().setConErrorCorregible(true);
                            if (cotizante.getResultadoValidacionBduaDTO().isPresentaValorUpcInvalido()) {
                                parametrosReemplazo = new Object[2];
                                parametrosReemplazo[0] = bean.getUPCSalud56();
                                parametrosReemplazo[1] = bean.getUPCSalud56().getValorNumerico();
                                excepciones.add(new ApplicationException(CotizanteExceptionCodes.VALOR_UPC_INVALIDO, parametrosReemplazo));
                            }
                        }
                    }
                }
            }
            if (cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION) != null
                && cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getValorAporteSubsistema() != null
                && cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getValorAporteSubsistema()
                .compareTo(BigDecimal.ZERO) > 0) {
                if (cotizante.getCodigoAdmPension() != null) {
                    // Unlike the branch with a correction record, an empty BDUA AFP code is
                    // skipped here as well as a null one.
                    if (cotizante.getResultadoValidacionBduaDTO() != null
                        && cotizante.getResultadoValidacionBduaDTO().getCodigoAfp() != null
                        && !"".equals(cotizante.getResultadoValidacionBduaDTO().getCodigoAfp())) {
                        if (cotizante.getResultadoValidacionBduaDTO().isPresentaDiferenciaCodAfp()) {
                            Collection<AdministradoraVO> administradoras = null;
                            boolean esCorregible = false;
                            if (validacionArcDatasource != null) {
                                administradoras = validacionArcDatasource.getAdministradorasPensionCotizante(cotizante, planillaAportanteDTO);
                                if (administradoras != null && administradoras.size() > 0) {
                                    for (AdministradoraVO admin : administradoras) {
                                        if (null != admin && admin.getCodAdministradora().equals(
                                            cotizante.getResultadoValidacionBduaDTO().getCodigoAfp())) {
                                            esCorregible = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            // Sino es de correcciones, entonces se actualiza el identificador de la administradora en el aporte
                            if (esCorregible
                                && !planillaAportanteDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getCodTpPlanilla())) {
                                bean.getCodAdmPension31().setValorAlfanumerico(cotizante.getResultadoValidacionBduaDTO().getCodigoAfp());
                                // Se actualiza el identificador de la administradora en el aporte
                                AporteSubsistemaVO aportePension = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
                                CfgAdministradorasCoherence cfgAdministradorasCoherence = new CfgAdministradorasCoherence();
                                // The code from BDUA is trimmed and upper-cased only for the
                                // lookup; the aporte below still stores the untrimmed BDUA code as
                                // codigoAdministradora.
                                AdministradoraVO admin = cfgAdministradorasCoherence.consultarAdministradoraXCodigo(cotizante
                                    .getResultadoValidacionBduaDTO().getCodigoAfp().trim().toUpperCase());
                                // The aporte is updated only when the lookup finds the
                                // administradora; otherwise the bean already carries the BDUA code
                                // while the aporte keeps its previous id and code.
                                if (aportePension != null && admin != null) {
                                    aportePension.setIdAdministradora(admin.getIdSoiAdministradora());
                                    aportePension.setCodigoAdministradora(cotizante.getResultadoValidacionBduaDTO().getCodigoAfp());
                                }

                            }
                        }
                    }
                }
            }
        }
        if (!excepciones.isEmpty()) {
            // All findings are gathered first and thrown together as one ApplicationException, so
            // a caller sees every BDUA difference of the cotizante at once instead of only the
            // first; nothing is thrown when the collection stays empty.
            throw new ApplicationException(excepciones);
        }
    }

	/**
	 * Si el campo 21 o 23 o 24 o 25 o 26 o 28 tiene valor, generar error
	 * 
	 * @param planillaRegT02
	 * @throws ApplicationException
	 */

	public void validarRnCotizante51(final PlanillaRegT02 planillaRegT02)
			throws ApplicationException {
		// Violations collect here and are passed together to
		// AdicionarAppException.verificaryLanzarException at the end of the method. If the list
		// stays empty, that call is the only exit path left, and the method returns normally.
		final Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		String valorMarca = null;

		valorMarca = planillaRegT02.getVSPVariacionPermanenteSalario21Type();
		if (esValorMarcado(valorMarca)) {
			// Every error in this class uses code 20069 with the same four arguments in this
			// order: the field object, its field name, the value that broke the rule, and the
			// contributor type code. Any message template bound to 20069 depends on that order.
			excepciones.add(
					new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
							new Object[] { planillaRegT02.getVSPVariacionPermanenteSalario21(),
									planillaRegT02.getVSPVariacionPermanenteSalario21()
											.getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013
											.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getVSTVariacionTransitoriaSalario23Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
							new Object[] { planillaRegT02.getVSTVariacionTransitoriaSalario23(),
									planillaRegT02.getVSTVariacionTransitoriaSalario23()
											.getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013
											.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
							new Object[] { planillaRegT02.getSLNSuspensionTmpContrato24(),
									planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013
											.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
							new Object[] { planillaRegT02.getIGEIncapacidadTmpEnfermedadG25(),
									planillaRegT02.getIGEIncapacidadTmpEnfermedadG25()
											.getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013
											.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getLMALicenciaMaternidad26Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
							new Object[] { planillaRegT02.getLMALicenciaMaternidad26(),
									planillaRegT02.getLMALicenciaMaternidad26().getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013
											.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getAVPAporteVoluntario28Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
							new Object[] { planillaRegT02.getAVPAporteVoluntario28(),
									planillaRegT02.getAVPAporteVoluntario28().getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013
											.getCodTpCotizante() }));
		}

		// Borra datos campos f17 y f18
		valorMarca = planillaRegT02.getTDETrasladoEPS17Type();
		// The clearing steps below do not add errors. They null every value slot of the field on
		// the row passed in. This happens before the final throw, so the row is changed even when
		// the call ends in an ApplicationException.
		if (esValorMarcado(valorMarca)) {
			// All six value slots are nulled, not just the raw one. Whatever code reads the field
			// afterwards then finds no leftover value in any slot.
			planillaRegT02.getTDETrasladoEPS17().setValorCrudo(null);
			planillaRegT02.getTDETrasladoEPS17().setValorAlfanumerico(null);
			planillaRegT02.getTDETrasladoEPS17().setValorDecimal(null);
			planillaRegT02.getTDETrasladoEPS17().setValorEsperado(null);
			planillaRegT02.getTDETrasladoEPS17().setValorFecha(null);
			planillaRegT02.getTDETrasladoEPS17().setValorNumerico(null);
		}

		// Field 18 follows the same rule as field 17. Each one is checked and cleared on its own,
		// so only the marked field is emptied.
		valorMarca = planillaRegT02.getTAETrasladoEPS18Type();
		if (esValorMarcado(valorMarca)) {
			planillaRegT02.getTAETrasladoEPS18().setValorCrudo(null);
			planillaRegT02.getTAETrasladoEPS18().setValorAlfanumerico(null);
			planillaRegT02.getTAETrasladoEPS18().setValorDecimal(null);
			planillaRegT02.getTAETrasladoEPS18().setValorEsperado(null);
			planillaRegT02.getTAETrasladoEPS18().setValorFecha(null);
			planillaRegT02.getTAETrasladoEPS18().setValorNumerico(null);
		}

		// Borra datos campo f41
		valorMarca = planillaRegT02.getSalarioIntegral41Type();
		// Field 41 is cleared in place the same way, and nothing is reported for it.
		if (esValorMarcado(valorMarca)) {
			planillaRegT02.getSalarioIntegral41().setValorCrudo(null);
			planillaRegT02.getSalarioIntegral41().setValorAlfanumerico(null);
			planillaRegT02.getSalarioIntegral41().setValorDecimal(null);
			planillaRegT02.getSalarioIntegral41().setValorEsperado(null);
			planillaRegT02.getSalarioIntegral41().setValorFecha(null);
			planillaRegT02.getSalarioIntegral41().setValorNumerico(null);
		}

		// This runs only after all the checks and clearings above, so every clearing has already
		// been applied when this call throws.
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Si el campo 19 o 20 o 23 o 24 o 27 o 28 o 29 tiene valor, generar error. Si el campo 30
	 * tiene valor mayor a 0, generar error
	 * 
	 * @param planillaRegT02
	 * @throws ApplicationException
	 */
	public void validarRnCotizante56(final PlanillaRegT02 planillaRegT02)
			throws ApplicationException {
		// Same collect-then-throw pattern as validarRnCotizante51, with contributor type 56 in
		// every error.
		final Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		String valorMarca = null;

		valorMarca = planillaRegT02.getTDPTrasladoPension19Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
							new Object[] { planillaRegT02.getTDPTrasladoPension19(),
									planillaRegT02.getTDPTrasladoPension19().getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_56_PREPENSIONADO_CON_APORTE_VOLUNTARIO_EN_SALUD
											.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getTAPTrasladoPension20Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
							new Object[] { planillaRegT02.getTAPTrasladoPension20(),
									planillaRegT02.getTAPTrasladoPension20().getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_56_PREPENSIONADO_CON_APORTE_VOLUNTARIO_EN_SALUD
											.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getVSTVariacionTransitoriaSalario23Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
							new Object[] { planillaRegT02.getVSTVariacionTransitoriaSalario23(),
									planillaRegT02.getVSTVariacionTransitoriaSalario23()
											.getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_56_PREPENSIONADO_CON_APORTE_VOLUNTARIO_EN_SALUD
											.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
							new Object[] { planillaRegT02.getSLNSuspensionTmpContrato24(),
									planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_56_PREPENSIONADO_CON_APORTE_VOLUNTARIO_EN_SALUD
											.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getVACVacaciones27Type();
		// Field 27 is tested with esValorMarcadoVac and not esValorMarcado. Keep that predicate
		// when editing this check.
		if (esValorMarcadoVac(valorMarca)) {
			excepciones.add(
					new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
							new Object[] { planillaRegT02.getVACVacaciones27(),
									planillaRegT02.getVACVacaciones27().getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_56_PREPENSIONADO_CON_APORTE_VOLUNTARIO_EN_SALUD
											.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getAVPAporteVoluntario28Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
							new Object[] { planillaRegT02.getAVPAporteVoluntario28(),
									planillaRegT02.getAVPAporteVoluntario28().getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_56_PREPENSIONADO_CON_APORTE_VOLUNTARIO_EN_SALUD
											.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getVCTVariacionCentrosTrabajo29Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
							new Object[] { planillaRegT02.getVCTVariacionCentrosTrabajo29(),
									planillaRegT02.getVCTVariacionCentrosTrabajo29().getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_56_PREPENSIONADO_CON_APORTE_VOLUNTARIO_EN_SALUD
											.getCodTpCotizante() }));
		}

		// Field 30 is numeric, unlike the marker strings above. The getter returns a Long, so this
		// check needs its own null handling.
		Long valor = planillaRegT02.getIRPIncapacidad30Type();
		// A null or zero value passes. Only a value strictly greater than 0 is an error. For
		// example, 0 passes and 3 fails. The offending number itself goes into the error
		// arguments.
		if (valor != null && (valor.compareTo(Long.valueOf(0L)) > 0)) {
			excepciones.add(
					new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
							new Object[] { planillaRegT02.getIRPIncapacidad30(),
									planillaRegT02.getIRPIncapacidad30().getNombreCampo(), valor,
									TipoCotizanteType.TC_56_PREPENSIONADO_CON_APORTE_VOLUNTARIO_EN_SALUD
											.getCodTpCotizante() }));
		}

		// Borra datos campo f41
		valorMarca = planillaRegT02.getSalarioIntegral41Type();
		// For type 56 only field 41 is cleared, not fields 17 and 18. The clearing still happens
		// before the possible throw at the end.
		if (esValorMarcado(valorMarca)) {
			planillaRegT02.getSalarioIntegral41().setValorCrudo(null);
			planillaRegT02.getSalarioIntegral41().setValorAlfanumerico(null);
			planillaRegT02.getSalarioIntegral41().setValorDecimal(null);
			planillaRegT02.getSalarioIntegral41().setValorEsperado(null);
			planillaRegT02.getSalarioIntegral41().setValorFecha(null);
			planillaRegT02.getSalarioIntegral41().setValorNumerico(null);
		}

		// Reports all the violations found for type 56 at once, if there are any.
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Si el campo 24 o 27 tiene valor, generar error
	 * 
	 * @param planillaRegT02
	 * @throws ApplicationException
	 */

	public void validarRnCotizante57(final PlanillaRegT02 planillaRegT02)
			throws ApplicationException {
		// Checks for contributor type 57. Only fields 24 and 27 are tested, and nothing on the row
		// is changed.
		final Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		String valorMarca = null;

		valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
		// Field 24 counts as violating when either predicate accepts the marker. Both predicates
		// read the same value, and a single error is added even if both match.
		if (esValorMarcadoSln(valorMarca) || esValorMarcadoCom(valorMarca)) {
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
					new Object[] { planillaRegT02.getSLNSuspensionTmpContrato24(),
							planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(),
							valorMarca,
							TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES
									.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getVACVacaciones27Type();
		// As with type 56, field 27 goes through esValorMarcadoVac.
		if (esValorMarcadoVac(valorMarca)) {
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
					new Object[] { planillaRegT02.getVACVacaciones27(),
							planillaRegT02.getVACVacaciones27().getNombreCampo(), valorMarca,
							TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES
									.getCodTpCotizante() }));
		}

		// The method returns normally only when neither field 24 nor field 27 added an error.
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Si el campo 23 o 24 o 27 o 28 tiene valor, generar error
	 * 
	 * @param planillaRegT02
	 * @throws ApplicationException
	 */
	public void validarRnCotizante58(final PlanillaRegT02 planillaRegT02)
			throws ApplicationException {
		// Checks for contributor type 58, which covers fields 23, 24, 27 and 28. Like type 57,
		// this method reports errors only and never changes the row.
		final Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		String valorMarca = null;

		valorMarca = planillaRegT02.getVSTVariacionTransitoriaSalario23Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
							new Object[] { planillaRegT02.getVSTVariacionTransitoriaSalario23(),
									planillaRegT02.getVSTVariacionTransitoriaSalario23()
											.getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_58_ESTUDIANTE_DE_PRACTICA_LABORAL_EN_EL_SECTOR_PUBLICO
											.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
		// Field 24 is rejected when either esValorMarcado or esValorMarcadoCom accepts the marker.
		// Only one error is recorded for the field.
		if (esValorMarcado(valorMarca) || esValorMarcadoCom(valorMarca)) {
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
					new Object[] { planillaRegT02.getSLNSuspensionTmpContrato24(),
							planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(),
							valorMarca,
							TipoCotizanteType.TC_58_ESTUDIANTE_DE_PRACTICA_LABORAL_EN_EL_SECTOR_PUBLICO
									.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getVACVacaciones27Type();
		// Field 27 again uses the vacation-specific predicate.
		if (esValorMarcadoVac(valorMarca)) {
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
					new Object[] { planillaRegT02.getVACVacaciones27(),
							planillaRegT02.getVACVacaciones27().getNombreCampo(), valorMarca,
							TipoCotizanteType.TC_58_ESTUDIANTE_DE_PRACTICA_LABORAL_EN_EL_SECTOR_PUBLICO
									.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getAVPAporteVoluntario28Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
							new Object[] { planillaRegT02.getAVPAporteVoluntario28(),
									planillaRegT02.getAVPAporteVoluntario28().getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_58_ESTUDIANTE_DE_PRACTICA_LABORAL_EN_EL_SECTOR_PUBLICO
											.getCodTpCotizante() }));
		}

		// All the violations found for type 58 are raised together here.
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Si el campo 24 o 27 tiene valor, generar error
	 * 
	 * @param planillaRegT02
	 * @throws ApplicationException
	 */
	public void validarRnCotizante59(final PlanillaRegT02 planillaRegT02)
			throws ApplicationException {
		// Checks for contributor type 59, on fields 24 and 27 only. The row is not changed.
		final Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		String valorMarca = null;

		valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
		// As with type 58, field 24 fails when either predicate accepts the marker.
		if (esValorMarcado(valorMarca) || esValorMarcadoCom(valorMarca)) {
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
					new Object[] { planillaRegT02.getSLNSuspensionTmpContrato24(),
							planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(),
							valorMarca,
							TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES
									.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getVACVacaciones27Type();
		// Field 27 uses esValorMarcadoVac, as in the other methods.
		if (esValorMarcadoVac(valorMarca)) {
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
					new Object[] { planillaRegT02.getVACVacaciones27(),
							planillaRegT02.getVACVacaciones27().getNombreCampo(), valorMarca,
							TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES
									.getCodTpCotizante() }));
		}

		// Raises the collected errors for type 59, if there are any.
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

    /**
     * validarRnCotizante52
     *
     * @param planillaRegT02
     * @throws ApplicationException
     */
    public void validarRnCotizante52(PlanillaRegT02 planillaRegT02) throws ApplicationException {

        // Errors accumulate here and are only passed on at the last line. Every clearing step
        // therefore runs before any error from this method can leave it.
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        String valorMarca = null; 
        //TraslaObligEntidadSalu
        valorMarca = planillaRegT02.getTAETrasladoEPS18Type();
        // Clearing sets all six value slots to null, not just the raw one. A slot left behind
        // could still be read as a value for a field that must stay empty for this type.
        if (this.esValorMarcado(valorMarca)) {
            planillaRegT02.getTAETrasladoEPS18().setValorCrudo(null);
            planillaRegT02.getTAETrasladoEPS18().setValorAlfanumerico(null);
            planillaRegT02.getTAETrasladoEPS18().setValorDecimal(null);
            planillaRegT02.getTAETrasladoEPS18().setValorEsperado(null);
            planillaRegT02.getTAETrasladoEPS18().setValorFecha(null);
            planillaRegT02.getTAETrasladoEPS18().setValorNumerico(null);
        }
        valorMarca = planillaRegT02.getTDETrasladoEPS17Type();
        if (this.esValorMarcado(valorMarca)) {
            planillaRegT02.getTDETrasladoEPS17().setValorCrudo(null);
            planillaRegT02.getTDETrasladoEPS17().setValorAlfanumerico(null);
            planillaRegT02.getTDETrasladoEPS17().setValorDecimal(null);
            planillaRegT02.getTDETrasladoEPS17().setValorEsperado(null);
            planillaRegT02.getTDETrasladoEPS17().setValorFecha(null);
            planillaRegT02.getTDETrasladoEPS17().setValorNumerico(null);
        }
        
        //Campo 19
        valorMarca = planillaRegT02.getTDPTrasladoPension19Type();
        if (this.esValorMarcado(valorMarca)) {
            planillaRegT02.getTDPTrasladoPension19().setValorCrudo(null);
            planillaRegT02.getTDPTrasladoPension19().setValorAlfanumerico(null);
            planillaRegT02.getTDPTrasladoPension19().setValorDecimal(null);
            planillaRegT02.getTDPTrasladoPension19().setValorEsperado(null);
            planillaRegT02.getTDPTrasladoPension19().setValorFecha(null);
            planillaRegT02.getTDPTrasladoPension19().setValorNumerico(null);
        }
        valorMarca = planillaRegT02.getTAPTrasladoPension20Type();
        if (this.esValorMarcado(valorMarca)) {
            planillaRegT02.getTAPTrasladoPension20().setValorCrudo(null);
            planillaRegT02.getTAPTrasladoPension20().setValorAlfanumerico(null);
            planillaRegT02.getTAPTrasladoPension20().setValorDecimal(null);
            planillaRegT02.getTAPTrasladoPension20().setValorEsperado(null);
            planillaRegT02.getTAPTrasladoPension20().setValorFecha(null);
            planillaRegT02.getTAPTrasladoPension20().setValorNumerico(null);
        }

        valorMarca = planillaRegT02.getVSTVariacionTransitoriaSalario23Type();
        if (this.esValorMarcado(valorMarca)) {
            planillaRegT02.getVSTVariacionTransitoriaSalario23().setValorCrudo(null);
            planillaRegT02.getVSTVariacionTransitoriaSalario23().setValorAlfanumerico(null);
            planillaRegT02.getVSTVariacionTransitoriaSalario23().setValorDecimal(null);
            planillaRegT02.getVSTVariacionTransitoriaSalario23().setValorEsperado(null);
            planillaRegT02.getVSTVariacionTransitoriaSalario23().setValorFecha(null);
            planillaRegT02.getVSTVariacionTransitoriaSalario23().setValorNumerico(null);
        } 
        valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
        // Field 24 is tested with esValorMarcadoSln here. In the type 53 and 54 rules the same
        // field goes through esValorMarcado, so the two tests are not interchangeable when this
        // check is moved or copied.
        if (this.esValorMarcadoSln(valorMarca)) {
             // The message arguments are the field bean, its name, the mark found and the type 52
             // code.
             excepciones
               .add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
                        new Object[]{planillaRegT02.getSLNSuspensionTmpContrato24(),
                                     planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(), valorMarca,
                                     TipoCotizanteType.TC_52_BENEFICIARIO_PROTECCION_AL_CESANTE.getCodTpCotizante()
                        })); 
        }
        //Campo 25
        valorMarca = planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type();
        if (this.esValorMarcado(valorMarca)) { 
            // This argument array has no field bean at the front, so it holds three entries. The
            // type 52 code is the third entry here, not the fourth.
            excepciones
               .add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
                                             new Object[] { planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().getNombreCampo(),  valorMarca,
                                                            TipoCotizanteType.TC_52_BENEFICIARIO_PROTECCION_AL_CESANTE
                                                                             .getCodTpCotizante() }));
        } 
        //Campo 26
        valorMarca = planillaRegT02.getLMALicenciaMaternidad26Type();
        if (this.esValorMarcado(valorMarca)) { 
            excepciones
               .add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
                                             new Object[] { planillaRegT02.getLMALicenciaMaternidad26().getNombreCampo(),  valorMarca,
                                                            TipoCotizanteType.TC_52_BENEFICIARIO_PROTECCION_AL_CESANTE
                                                                             .getCodTpCotizante() }));
        } 
      //Campo 21
        valorMarca = planillaRegT02.getVSPVariacionPermanenteSalario21Type();
        if (this.esValorMarcado(valorMarca)) { 
            excepciones
               .add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
                                             new Object[] { planillaRegT02.getVSPVariacionPermanenteSalario21().getNombreCampo(),  valorMarca,
                                                            TipoCotizanteType.TC_52_BENEFICIARIO_PROTECCION_AL_CESANTE
                                                                             .getCodTpCotizante() }));
            
        }
        //Campo 27
        valorMarca = planillaRegT02.getVACVacaciones27Type();
        if (this.esValorMarcado(valorMarca)) { 
        planillaRegT02.getVACVacaciones27().setValorCrudo(null);
        planillaRegT02.getVACVacaciones27().setValorAlfanumerico(null);
        planillaRegT02.getVACVacaciones27().setValorDecimal(null);
        planillaRegT02.getVACVacaciones27().setValorEsperado(null);
        planillaRegT02.getVACVacaciones27().setValorFecha(null);
        planillaRegT02.getVACVacaciones27().setValorNumerico(null);
        }
        //Campo 28
        valorMarca = planillaRegT02.getAVPAporteVoluntario28Type();
        if (this.esValorMarcado(valorMarca)) { 
        planillaRegT02.getAVPAporteVoluntario28().setValorCrudo(null);
        planillaRegT02.getAVPAporteVoluntario28().setValorAlfanumerico(null);
        planillaRegT02.getAVPAporteVoluntario28().setValorDecimal(null);
        planillaRegT02.getAVPAporteVoluntario28().setValorEsperado(null);
        planillaRegT02.getAVPAporteVoluntario28().setValorFecha(null);
        planillaRegT02.getAVPAporteVoluntario28().setValorNumerico(null);
        }
        //Campo 29
        valorMarca = planillaRegT02.getVCTVariacionCentrosTrabajo29Type();
        if (this.esValorMarcado(valorMarca)) { 
        planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorCrudo(null);
        planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorAlfanumerico(null);
        planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorDecimal(null);
        planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorEsperado(null);
        planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorFecha(null);
        planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorNumerico(null);
        }
        //Campo 30
        Long valor =  planillaRegT02.getIRPIncapacidad30Type();
        // Field 30 carries a Long count instead of a mark. Only a value above zero clears the
        // field. Null, zero and negative values leave it as it was.
        if (valor != null && valor.compareTo(0L) > 0) { 
        planillaRegT02.getIRPIncapacidad30().setValorCrudo(null);
        planillaRegT02.getIRPIncapacidad30().setValorAlfanumerico(null);
        planillaRegT02.getIRPIncapacidad30().setValorDecimal(null);
        planillaRegT02.getIRPIncapacidad30().setValorEsperado(null);
        planillaRegT02.getIRPIncapacidad30().setValorFecha(null);
        planillaRegT02.getIRPIncapacidad30().setValorNumerico(null);
        }

        //Campo 8
        valorMarca = planillaRegT02.getColResExt8Type();
        if (this.esValorMarcado(valorMarca)) {
            planillaRegT02.getColResExt8().setValorCrudo(null);
            planillaRegT02.getColResExt8().setValorAlfanumerico(null);
            planillaRegT02.getColResExt8().setValorDecimal(null);
            planillaRegT02.getColResExt8().setValorEsperado(null);
            planillaRegT02.getColResExt8().setValorFecha(null);
            planillaRegT02.getColResExt8().setValorNumerico(null);
        }

        //Campo 48
        valor =  planillaRegT02.getApVolAfiliadoPensionObl48Type();
        // Same numeric rule as field 30. A null or non-positive value keeps field 48 untouched.
        if (valor != null && valor.compareTo(0L) > 0) {
            planillaRegT02.getApVolAfiliadoPensionObl48().setValorCrudo(null);
            planillaRegT02.getApVolAfiliadoPensionObl48().setValorAlfanumerico(null);
            planillaRegT02.getApVolAfiliadoPensionObl48().setValorDecimal(null);
            planillaRegT02.getApVolAfiliadoPensionObl48().setValorEsperado(null);
            planillaRegT02.getApVolAfiliadoPensionObl48().setValorFecha(null);
            planillaRegT02.getApVolAfiliadoPensionObl48().setValorNumerico(null);
        }
        //Campo 49
        valor =  planillaRegT02.getCotVolAportantePensionObl49Type();
        // Same numeric rule. Field 49 is cleared only when its count is greater than zero.
        if (valor != null && valor.compareTo(0L) > 0) { 
             planillaRegT02.getCotVolAportantePensionObl49().setValorCrudo(null);
             planillaRegT02.getCotVolAportantePensionObl49().setValorAlfanumerico(null);
             planillaRegT02.getCotVolAportantePensionObl49().setValorDecimal(null);
             planillaRegT02.getCotVolAportantePensionObl49().setValorEsperado(null);
             planillaRegT02.getCotVolAportantePensionObl49().setValorFecha(null);
             planillaRegT02.getCotVolAportantePensionObl49().setValorNumerico(null);
        }
        //Campo 53
        valorMarca = planillaRegT02.getValorNoRetApVol53Type();
        if (this.esValorMarcado(valorMarca)) { 
        planillaRegT02.getValorNoRetApVol53().setValorCrudo(null);
        planillaRegT02.getValorNoRetApVol53().setValorAlfanumerico(null);
        planillaRegT02.getValorNoRetApVol53().setValorDecimal(null);
        planillaRegT02.getValorNoRetApVol53().setValorEsperado(null);
        planillaRegT02.getValorNoRetApVol53().setValorFecha(null);
        planillaRegT02.getValorNoRetApVol53().setValorNumerico(null);
        }
          
        
        //Campo 41
        valorMarca = planillaRegT02.getSalarioIntegral41Type();
        if (this.esValorMarcado(valorMarca)) {
            planillaRegT02.getSalarioIntegral41().setValorCrudo(null);
            planillaRegT02.getSalarioIntegral41().setValorAlfanumerico(null);
            planillaRegT02.getSalarioIntegral41().setValorDecimal(null);
            planillaRegT02.getSalarioIntegral41().setValorEsperado(null);
            planillaRegT02.getSalarioIntegral41().setValorFecha(null);
            planillaRegT02.getSalarioIntegral41().setValorNumerico(null);
        }
        // Reached after every rule has run, so clearing and error collection are complete. With an
        // empty collection nothing is reported from here.
        AdicionarAppException.verificaryLanzarException(excepciones);
    }

    /**
     * validarRnCotizante53
     *
     * @param planillaRegT02
     * @throws ApplicationException
     */
    public void validarRnCotizante53(PlanillaRegT02 planillaRegT02) throws ApplicationException {
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        String valorMarca = null;
        
        //Campo 27
        valorMarca = planillaRegT02.getVACVacaciones27Type();
        // The message arguments are the field bean, its name, the mark and the type 53 code, the
        // same layout as the field 24 error below.
        if (this.esValorMarcado(valorMarca)) {
             excepciones
               .add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
                        new Object[]{planillaRegT02.getVACVacaciones27(),
                                     planillaRegT02.getVACVacaciones27().getNombreCampo(), valorMarca,
                                     TipoCotizanteType.TC_53_AFILIADO_PARTICIPE.getCodTpCotizante()
                        }));
        }
       //Campo 24
        valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
        // This uses esValorMarcado, unlike the type 52 rule for the same field.
        if (this.esValorMarcado(valorMarca)) {
             excepciones
               .add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
                        new Object[]{planillaRegT02.getSLNSuspensionTmpContrato24(), 
                                     planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(), valorMarca,
                                     TipoCotizanteType.TC_53_AFILIADO_PARTICIPE.getCodTpCotizante()
                        }));
        }
        

        AdicionarAppException.verificaryLanzarException(excepciones);
    }

    /**
     * validarRnCotizante54
     *
     * @param planillaRegT02
     * @throws ApplicationException
     */
    public void validarRnCotizante54(PlanillaRegT02 planillaRegT02) throws ApplicationException {
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        String valorMarca = null;    
        
        //Campo 24
        valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
        // The error is recorded before any clearing happens, but it is raised only at the end. The
        // clearings below still take effect when field 24 is marked.
        if (this.esValorMarcado(valorMarca)) { 
            excepciones
               .add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,
                                            new Object[] { planillaRegT02.getSLNSuspensionTmpContrato24(), 
                                                           planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(), valorMarca,
                                                           TipoCotizanteType.TC_54_PREPENSIONADO.getCodTpCotizante() }));
        }
        
        
        //Campo 17
        valorMarca = planillaRegT02.getTDETrasladoEPS17Type();
        if (this.esValorMarcado(valorMarca)) {
             planillaRegT02.getTDETrasladoEPS17().setValorCrudo(null);
             planillaRegT02.getTDETrasladoEPS17().setValorAlfanumerico(null);
             planillaRegT02.getTDETrasladoEPS17().setValorDecimal(null);
             planillaRegT02.getTDETrasladoEPS17().setValorEsperado(null);
             planillaRegT02.getTDETrasladoEPS17().setValorFecha(null);
             planillaRegT02.getTDETrasladoEPS17().setValorNumerico(null);

        } 
         
        //Campo 18
        valorMarca = planillaRegT02.getTAETrasladoEPS18Type();
        if (this.esValorMarcado(valorMarca)) { 
        planillaRegT02.getTAETrasladoEPS18().setValorCrudo(null);
        planillaRegT02.getTAETrasladoEPS18().setValorAlfanumerico(null);
        planillaRegT02.getTAETrasladoEPS18().setValorDecimal(null);
        planillaRegT02.getTAETrasladoEPS18().setValorEsperado(null);
        planillaRegT02.getTAETrasladoEPS18().setValorFecha(null);
        planillaRegT02.getTAETrasladoEPS18().setValorNumerico(null);
        } 
        
        //Campo 25
        valorMarca = planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type();
        if (this.esValorMarcado(valorMarca)) { 
        planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorCrudo(null);
        planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorAlfanumerico(null);
        planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorDecimal(null);
        planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorEsperado(null);
        planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorFecha(null);
        planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorNumerico(null);
        }  
        //Campo 26
        valorMarca = planillaRegT02.getLMALicenciaMaternidad26Type();
        if (this.esValorMarcado(valorMarca)) { 
        planillaRegT02.getLMALicenciaMaternidad26().setValorCrudo(null);
        planillaRegT02.getLMALicenciaMaternidad26().setValorAlfanumerico(null);
        planillaRegT02.getLMALicenciaMaternidad26().setValorDecimal(null);
        planillaRegT02.getLMALicenciaMaternidad26().setValorEsperado(null);
        planillaRegT02.getLMALicenciaMaternidad26().setValorFecha(null);
        planillaRegT02.getLMALicenciaMaternidad26().setValorNumerico(null);
        }
        
 
        //Campo 27
        valorMarca = planillaRegT02.getVACVacaciones27Type();
        if (this.esValorMarcado(valorMarca)) { 
        planillaRegT02.getVACVacaciones27().setValorCrudo(null);
        planillaRegT02.getVACVacaciones27().setValorAlfanumerico(null);
        planillaRegT02.getVACVacaciones27().setValorDecimal(null);
        planillaRegT02.getVACVacaciones27().setValorEsperado(null);
        planillaRegT02.getVACVacaciones27().setValorFecha(null);
        planillaRegT02.getVACVacaciones27().setValorNumerico(null);
        }
        //Campo 28
        valorMarca = planillaRegT02.getAVPAporteVoluntario28Type();
        if (this.esValorMarcado(valorMarca)) { 
        planillaRegT02.getAVPAporteVoluntario28().setValorCrudo(null);
        planillaRegT02.getAVPAporteVoluntario28().setValorAlfanumerico(null);
        planillaRegT02.getAVPAporteVoluntario28().setValorDecimal(null);
        planillaRegT02.getAVPAporteVoluntario28().setValorEsperado(null);
        planillaRegT02.getAVPAporteVoluntario28().setValorFecha(null);
        planillaRegT02.getAVPAporteVoluntario28().setValorNumerico(null);
        }
        //Campo 29
        valorMarca = planillaRegT02.getVCTVariacionCentrosTrabajo29Type();
        if (this.esValorMarcado(valorMarca)) { 
        planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorCrudo(null);
        planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorAlfanumerico(null);
        planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorDecimal(null);
        planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorEsperado(null);
        planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorFecha(null);
        planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorNumerico(null);
        }
        //Campo 30
        Long valor =  planillaRegT02.getIRPIncapacidad30Type();
        // The numeric rule is the same as for type 52: only a positive count clears field 30.
        if (valor != null && valor.compareTo(0L) > 0) { 
        planillaRegT02.getIRPIncapacidad30().setValorCrudo(null);
        planillaRegT02.getIRPIncapacidad30().setValorAlfanumerico(null);
        planillaRegT02.getIRPIncapacidad30().setValorDecimal(null);
        planillaRegT02.getIRPIncapacidad30().setValorEsperado(null);
        planillaRegT02.getIRPIncapacidad30().setValorFecha(null);
        planillaRegT02.getIRPIncapacidad30().setValorNumerico(null);
        }    
        
       
        // Any field 24 error is raised here, after the bean has already been changed.
        AdicionarAppException.verificaryLanzarException(excepciones);
    }

    /**
     * Clears or reports the novelty marks of a record for sub-type 10. Only SLN is reported, under
     * 20177. The other marked novelties are wiped in place, so the caller's record changes even
     * when the method then throws.
     */
    public void validarRnSubTpCotizante10(PlanillaRegT02 planillaRegT02) throws ApplicationException {
        // Errors are collected and handed over in one call at the end, so every rule below runs
        // before anything is raised.
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
      //ERROR : 20177
            String valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
            // Only an exact "X" triggers 20177. A "C", a lowercase "x" or null in SLN passes
            // silently here. Unlike the 20069 rules, the argument array starts with the field
            // object itself, ahead of its name.
            if (esValorMarcado(valorMarca)) {
                    excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_SUBTIPO_COTIZANTE, new Object[] { planillaRegT02.getSLNSuspensionTmpContrato24(),
                            planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(), valorMarca,
                            SubTipoCotizanteType.STC_10_RESIDENTE_EXTERIOR.getCodSubTpCotizante() }));
            }
            
            // Las novedades marcadas se limpian en lugar de reportarse
            
            valorMarca = planillaRegT02.getTDETrasladoEPS17Type();
            // All six value holders are set to null so that no representation of the novelty
            // survives. Nulling only some of them would leave a raw or typed value behind for
            // later steps to read.
            if ( esValorMarcado(valorMarca) ) { 
                planillaRegT02.getTDETrasladoEPS17().setValorCrudo(null);
                planillaRegT02.getTDETrasladoEPS17().setValorAlfanumerico(null);
                planillaRegT02.getTDETrasladoEPS17().setValorDecimal(null);
                planillaRegT02.getTDETrasladoEPS17().setValorEsperado(null);
                planillaRegT02.getTDETrasladoEPS17().setValorFecha(null);
                planillaRegT02.getTDETrasladoEPS17().setValorNumerico(null);
            }
            
            valorMarca = planillaRegT02.getTAETrasladoEPS18Type();
            if ( esValorMarcado(valorMarca) ) { 
                planillaRegT02.getTAETrasladoEPS18().setValorCrudo(null);
                planillaRegT02.getTAETrasladoEPS18().setValorAlfanumerico(null);
                planillaRegT02.getTAETrasladoEPS18().setValorDecimal(null);
                planillaRegT02.getTAETrasladoEPS18().setValorEsperado(null);
                planillaRegT02.getTAETrasladoEPS18().setValorFecha(null);
                planillaRegT02.getTAETrasladoEPS18().setValorNumerico(null);
            }
            
            valorMarca = planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type();
            if ( esValorMarcado(valorMarca) ) { 
                planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorCrudo(null);
                planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorAlfanumerico(null);
                planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorDecimal(null);
                planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorEsperado(null);
                planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorFecha(null);
                planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorNumerico(null);
            }
            
            valorMarca = planillaRegT02.getLMALicenciaMaternidad26Type();
            if ( esValorMarcado(valorMarca) ) { 
                planillaRegT02.getLMALicenciaMaternidad26().setValorCrudo(null);
                planillaRegT02.getLMALicenciaMaternidad26().setValorAlfanumerico(null);
                planillaRegT02.getLMALicenciaMaternidad26().setValorDecimal(null);
                planillaRegT02.getLMALicenciaMaternidad26().setValorEsperado(null);
                planillaRegT02.getLMALicenciaMaternidad26().setValorFecha(null);
                planillaRegT02.getLMALicenciaMaternidad26().setValorNumerico(null);
            }
            
            valorMarca = planillaRegT02.getVACVacaciones27Type();
            if ( esValorMarcado(valorMarca) ) { 
                planillaRegT02.getVACVacaciones27().setValorCrudo(null);
                planillaRegT02.getVACVacaciones27().setValorAlfanumerico(null);
                planillaRegT02.getVACVacaciones27().setValorDecimal(null);
                planillaRegT02.getVACVacaciones27().setValorEsperado(null);
                planillaRegT02.getVACVacaciones27().setValorFecha(null);
                planillaRegT02.getVACVacaciones27().setValorNumerico(null);
            }
            
            valorMarca = planillaRegT02.getAVPAporteVoluntario28Type();
            if ( esValorMarcado(valorMarca) ) { 
                planillaRegT02.getAVPAporteVoluntario28().setValorCrudo(null);
                planillaRegT02.getAVPAporteVoluntario28().setValorAlfanumerico(null);
                planillaRegT02.getAVPAporteVoluntario28().setValorDecimal(null);
                planillaRegT02.getAVPAporteVoluntario28().setValorEsperado(null);
                planillaRegT02.getAVPAporteVoluntario28().setValorFecha(null);
                planillaRegT02.getAVPAporteVoluntario28().setValorNumerico(null);
            }
            
            valorMarca = planillaRegT02.getVCTVariacionCentrosTrabajo29Type();
            if ( esValorMarcado(valorMarca) ) { 
                planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorCrudo(null);
                planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorAlfanumerico(null);
                planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorDecimal(null);
                planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorEsperado(null);
                planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorFecha(null);
                planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorNumerico(null);
            }
            
            // IRP is a count, not a mark. Only values of 1 or more clear the field. Null, 0 and
            // negatives leave it as it is.
            Long valor = planillaRegT02.getIRPIncapacidad30Type();
            if (valor != null && valor.compareTo(Long.valueOf(0)) > 0) {
                planillaRegT02.getIRPIncapacidad30().setValorCrudo(null);
                planillaRegT02.getIRPIncapacidad30().setValorAlfanumerico(null);
                planillaRegT02.getIRPIncapacidad30().setValorDecimal(null);
                planillaRegT02.getIRPIncapacidad30().setValorEsperado(null);
                planillaRegT02.getIRPIncapacidad30().setValorFecha(null);
                planillaRegT02.getIRPIncapacidad30().setValorNumerico(null);
            }
            
            // Runs after all clearing has happened, so the record is already modified if this
            // throws.
            AdicionarAppException.verificaryLanzarException(excepciones);
    }

    /**
     * Accepts "L" or "X". The comparison is exact and case-sensitive, and null is never marked.
     */
    private boolean esValorMarcadoVac(String valorMarca) {
        boolean resultado = false;
        if (valorMarca != null && (valorMarca.equals("L") || valorMarca.equals("X"))) {
            resultado = true;
        }
        return resultado;
    }

    // marco con X
    private boolean esValorMarcado(String valorMarca) {
        boolean resultado = false;
        if (valorMarca != null && valorMarca.equals("X")) {
            resultado = true;
        }
        return resultado;
    }

    // marco con X o C
    private boolean esValorMarcadoSln(String valorMarca) {
        boolean resultado = false;
        if (valorMarca != null && (valorMarca.equals("X") || valorMarca.equals("C"))) {
            resultado = true;
        }
        return resultado;
    }

    // marco con C
    private boolean esValorMarcadoCom(String valorMarca) {
        boolean resultado = false;
        if (valorMarca != null && valorMarca.equals("C")) {
            resultado = true;
        }
        return resultado;
    }

    /**
     * Valida la consistencia entre los atributos de valorAporteSalud/valorCotizacionOblSalud;
     * y valorAporteRiesgo/cotOblARP. Existen casos donde los atributos valorAporteRiesgo/cotOblARP se deben informar;
     * estas validaciones se realizan atravez de estos campos (valorCotizacionOblSalud/cotOblARP).
     * @param cotizante
     * @param planillaRegT02
     * @throws ApplicationException
     */
    public void validarAportesSaludRiesgoNR269(PlanillaCotizanteDTO cotizante, PlanillaRegT02 planillaRegT02) throws ApplicationException {
        //Si el aporte a salud es mayor a cero y el aporte a riesgo es nulo o cero, se lanza una excepcion.
        if (cotizante.getTotalAporteSalud() != null && cotizante.getTotalAporteSalud().compareTo(BigDecimal.ZERO) > 0 && (cotizante.getValorAporteRiesgo() == null || cotizante.getValorAporteRiesgo().compareTo(BigDecimal.ZERO) == 0)) {
            // Argument order is the field, then the subsystem that has a value (salud), then the
            // one that is missing (ARP). The second branch reverses the two names.
            throw new ApplicationException(CotizanteExceptionCodes.COTIZANTE_APORTE_SUBSISTEMA_REQUERIDO, new Object[]{planillaRegT02.getCotOblARP63(),
                    TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
                    TipoSubSistemasType.SUBSISTEMA_ARP.getNombre()});
        } else if (cotizante.getValorAporteRiesgo() != null && cotizante.getValorAporteRiesgo().compareTo(BigDecimal.ZERO) > 0 && (cotizante.getTotalAporteSalud() == null || cotizante.getTotalAporteSalud().compareTo(BigDecimal.ZERO) == 0)) {
            //Obtener la obligatoriedad para SALUD.
            ObligatoriedadDTO obligatoriedadDTOSal = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);
            // With no obligatoriedad configured for salud, riesgo without salud is accepted.
            if (obligatoriedadDTOSal != null) {
                TipoObligatoriedadType tipoObligatoriedadTypeSalud = obligatoriedadDTOSal.getTpObligatoriedad();
                // Type N exempts the contributor from salud. Any other type, including a null
                // type, makes a missing salud contribution an error.
                if (tipoObligatoriedadTypeSalud != TipoObligatoriedadType.N) {
                    throw new ApplicationException(CotizanteExceptionCodes.COTIZANTE_APORTE_SUBSISTEMA_REQUERIDO, new Object[]{planillaRegT02.getCotizacionOblSalud55(),
                            TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
                            TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre()});
                }
            }
        }
    }

    /**
     * Type 2 only rejects the "C" variant of SLN. An "X" is allowed.
     */
    public void validarRnCotizante2(PlanillaRegT02 planillaRegT02) throws ApplicationException{

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        //Error : 20214
        String valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
        if(esValorMarcadoCom(valorMarca)){
            // Like 20177, 20214 carries the field object before its name, value and contributor
            // code.
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_COM_NO_APLICA_COTIZANTE,new Object[]{planillaRegT02.getSLNSuspensionTmpContrato24(),planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(),valorMarca,TipoCotizanteType.TC_2_SERVICIO_DOMESTICO.getCodTpCotizante()}));
        }
        AdicionarAppException.verificaryLanzarException(excepciones);
    }

        /**
         * Type 3 rejects VAC, VCT and a positive IRP, all under 20069. Every violation is
         * reported, not just the first one.
         */
        public void validarRnCotizante3(PlanillaRegT02 planillaRegT02) throws ApplicationException {

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        //Error: 20069
        String valorMarca = planillaRegT02.getVACVacaciones27Type();
        if(esValorMarcado(valorMarca)){
            // The 20069 argument order is field name, offending value, contributor type code. It
            // is kept the same in every rule below.
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,new Object[]{planillaRegT02.getVACVacaciones27().getNombreCampo(),valorMarca,TipoCotizanteType.TC_3_INDEPENDIENTE.getCodTpCotizante()}));
        }
        //Error: 20069
        Long valor = planillaRegT02.getIRPIncapacidad30Type();
        // IRP is reported with its numeric value rather than a mark string. Zero and null are
        // accepted.
        if(valor != null && valor.compareTo(Long.valueOf(0)) > 0){
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, new Object[]{planillaRegT02.getIRPIncapacidad30().getNombreCampo(), valor, TipoCotizanteType.TC_3_INDEPENDIENTE.getCodTpCotizante()}));
        }

        //Error: 20069
        valorMarca = planillaRegT02.getVCTVariacionCentrosTrabajo29Type();
        if(esValorMarcado(valorMarca)){
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,new Object[]{planillaRegT02.getVCTVariacionCentrosTrabajo29().getNombreCampo(),valorMarca,TipoCotizanteType.TC_3_INDEPENDIENTE.getCodTpCotizante()}));
        }
        AdicionarAppException.verificaryLanzarException(excepciones);
    }

    /**
     * ERROR 20069
     * @param planillaRegT02
     * @throws ApplicationException
     */
    public void validarRnCotizante12(PlanillaRegT02 planillaRegT02) throws ApplicationException{

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        String valorMarca = planillaRegT02.getVACVacaciones27Type();
        if(esValorMarcado(valorMarca)){

            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,new Object[]{planillaRegT02.getVACVacaciones27().getNombreCampo(),valorMarca,TipoCotizanteType.TC_12_APRENDICES_DEL_SENA_EN_ETAPA_LECTIVA.getCodTpCotizante()}));
        }
        valorMarca = planillaRegT02.getVSTVariacionTransitoriaSalario23Type();
        if(esValorMarcado(valorMarca)){
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,new Object[]{planillaRegT02.getVSTVariacionTransitoriaSalario23().getNombreCampo(),valorMarca,TipoCotizanteType.TC_12_APRENDICES_DEL_SENA_EN_ETAPA_LECTIVA.getCodTpCotizante()}));
        }

        AdicionarAppException.verificaryLanzarException(excepciones);
    }

    /**
     * Type 16 only restricts VAC, and only its "X" form.
     */
    public void validarRnCotizante16(PlanillaRegT02 planillaRegT02) throws ApplicationException{

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        //ERROR : 20069
        String valorMarca = planillaRegT02.getVACVacaciones27Type();
        if(esValorMarcado(valorMarca)){
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,new Object[]{planillaRegT02.getVACVacaciones27().getNombreCampo(),valorMarca,TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO.getCodTpCotizante()}));
        }
        AdicionarAppException.verificaryLanzarException(excepciones);
    }

     /**
      * Same checks as type 12, but reported with the type 19 code.
      */
     public void validarRnCotizante19(PlanillaRegT02 planillaRegT02) throws ApplicationException{

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        //Error: 20069
        String valorMarca = planillaRegT02.getVACVacaciones27Type();
        if(esValorMarcado(valorMarca)){
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,new Object[]{planillaRegT02.getVACVacaciones27().getNombreCampo(),valorMarca,TipoCotizanteType.TC_19_APRENDICES_DEL_SENA_EN_ETAPA_PRODUCTIVA.getCodTpCotizante()}));
        }
        //Error: 20069
            valorMarca = planillaRegT02.getVSTVariacionTransitoriaSalario23Type();
            if(esValorMarcado(valorMarca)){
                excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,new Object[]{planillaRegT02.getVSTVariacionTransitoriaSalario23().getNombreCampo(),valorMarca,TipoCotizanteType.TC_19_APRENDICES_DEL_SENA_EN_ETAPA_PRODUCTIVA.getCodTpCotizante()}));
            }

        AdicionarAppException.verificaryLanzarException(excepciones);
    }

    /**
     * Type 20 uses different matchers per field: SLN fails only on "C", while VCT fails only on
     * "X".
     */
    public void validarRnCotizante20(PlanillaRegT02 planillaRegT02) throws ApplicationException{

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        //ERROR : 20069
        String valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
        // An "X" in SLN is allowed for this type.
        if(esValorMarcadoCom(valorMarca)){
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,new Object[]{planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(),valorMarca,TipoCotizanteType.TC_20_ESTUDIANTES_REGIMEN_ESPECIAL_LEY_789_2002.getCodTpCotizante()}));
        }
        valorMarca = planillaRegT02.getVCTVariacionCentrosTrabajo29Type();
        if(esValorMarcado(valorMarca)){
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,new Object[]{planillaRegT02.getVCTVariacionCentrosTrabajo29().getNombreCampo(),valorMarca,TipoCotizanteType.TC_20_ESTUDIANTES_REGIMEN_ESPECIAL_LEY_789_2002.getCodTpCotizante()}));
        }

        AdicionarAppException.verificaryLanzarException(excepciones);
    }

    /**
     * ERROR : 20069
     * @param planillaRegT02
     * @throws ApplicationException
     */
    public void validarRnCotizante21(PlanillaRegT02 planillaRegT02) throws ApplicationException{

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        String valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
        if(esValorMarcadoSln(valorMarca)){
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,new Object[]{planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(),valorMarca,TipoCotizanteType.TC_21_ESTUDIANTES_DE_POSTGRADO_EN_SALUD.getCodTpCotizante()}));
        }
        valorMarca = planillaRegT02.getVACVacaciones27Type();
        if(esValorMarcado(valorMarca)){
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,new Object[]{planillaRegT02.getVACVacaciones27().getNombreCampo(),valorMarca,TipoCotizanteType.TC_21_ESTUDIANTES_DE_POSTGRADO_EN_SALUD.getCodTpCotizante()}));
        }

        AdicionarAppException.verificaryLanzarException(excepciones);
    }

    /**
     * For type 30, TAE fails on "X" or "C", but TDE fails only on "X". Switching either matcher
     * changes which files are rejected.
     */
    public void validarRnCotizante30 (PlanillaRegT02 planillaRegT02) throws ApplicationException {
        
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        //ERROR: 20069
        String valorMarca = planillaRegT02.getTAETrasladoEPS18Type();
        if (esValorMarcadoSln(valorMarca)) {
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, new Object[] {planillaRegT02.getTAETrasladoEPS18().getNombreCampo(), valorMarca, TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante() }));
        }
        valorMarca = planillaRegT02.getTDETrasladoEPS17Type();
        if (esValorMarcado(valorMarca)) {
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, new Object[] {planillaRegT02.getTDETrasladoEPS17().getNombreCampo(), valorMarca, TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante() }));
        }

        AdicionarAppException.verificaryLanzarException(excepciones);
    }

    /**
     * ERROR : 20069
     * @param planillaRegT02
     * @throws ApplicationException
     *
     */

    public void validarRnCotizante31 (PlanillaRegT02 planillaRegT02)throws ApplicationException{

        Collection <ApplicationException> excepciones = new ArrayList<ApplicationException>();

        String valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
        if(esValorMarcadoSln(valorMarca)){
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,new Object[]{planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(),valorMarca,TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO.getCodTpCotizante()}));
        }
        AdicionarAppException.verificaryLanzarException(excepciones);

        }

     /**
     * ERROR : 20069
     * @param planillaRegT02
     * @throws ApplicationException
     */
    public void validarRnCotizante33(PlanillaRegT02 planillaRegT02) throws ApplicationException{

        Collection <ApplicationException> excepciones= new ArrayList<ApplicationException>();

        String valorMarca = planillaRegT02.getVACVacaciones27Type();
        if(esValorMarcado(valorMarca)){
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,new Object[]{planillaRegT02.getVACVacaciones27().getNombreCampo(),valorMarca,TipoCotizanteType.TC_33_BENEFICIARIO_DEL_FONDO_DE_SOLIDARIDAD_PENSIONAL.getCodTpCotizante()}));
        }
        valorMarca = planillaRegT02.getVSTVariacionTransitoriaSalario23Type();
        if(esValorMarcado(valorMarca)){
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,new Object[]{planillaRegT02.getVSTVariacionTransitoriaSalario23().getNombreCampo(),valorMarca,TipoCotizanteType.TC_33_BENEFICIARIO_DEL_FONDO_DE_SOLIDARIDAD_PENSIONAL.getCodTpCotizante()}));
        }
        valorMarca = planillaRegT02.getAVPAporteVoluntario28Type();
        if(esValorMarcado(valorMarca)){
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,new Object[]{planillaRegT02.getAVPAporteVoluntario28().getNombreCampo(),valorMarca,TipoCotizanteType.TC_33_BENEFICIARIO_DEL_FONDO_DE_SOLIDARIDAD_PENSIONAL.getCodTpCotizante()}));
        }
        valorMarca = planillaRegT02.getTAPTrasladoPension20Type();
        if(esValorMarcado(valorMarca)){
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,new Object[]{planillaRegT02.getTAPTrasladoPension20().getNombreCampo(),valorMarca,TipoCotizanteType.TC_33_BENEFICIARIO_DEL_FONDO_DE_SOLIDARIDAD_PENSIONAL.getCodTpCotizante()}));
        }
        valorMarca = planillaRegT02.getTDPTrasladoPension19Type();
        if(esValorMarcado(valorMarca)){
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE,new Object[]{planillaRegT02.getTDPTrasladoPension19().getNombreCampo(),valorMarca,TipoCotizanteType.TC_33_BENEFICIARIO_DEL_FONDO_DE_SOLIDARIDAD_PENSIONAL.getCodTpCotizante()}));
        }

        // Does nothing when no mark matched. Otherwise it receives every collected 20069 for this
        // record at once.
        AdicionarAppException.verificaryLanzarException(excepciones);

    }

	/**
	 * Rule for tipo cotizante 34: each listed novedad that is marked adds error 20069 with the
	 * field name, the marker found and the cotizante code. All errors are gathered first and
	 * thrown together at the end, so one call reports every marked field.
	 */
	public void validarRnCotizante34(PlanillaRegT02 planillaRegT02) throws ApplicationException 
	{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
			
		String valorMarca   = planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, 
					new Object[] { 
						planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getCodTpCotizante()}));
		
		}

		valorMarca   = planillaRegT02.getLMALicenciaMaternidad26Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, 
					new Object[] { 
						planillaRegT02.getLMALicenciaMaternidad26().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getCodTpCotizante()}));
		
		}

		valorMarca   = planillaRegT02.getVACVacaciones27Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, 
					new Object[] { 
						planillaRegT02.getVACVacaciones27().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getCodTpCotizante()}));
		
		}
		
		valorMarca   = planillaRegT02.getTAETrasladoEPS18Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, 
					new Object[] { 
						planillaRegT02.getTAETrasladoEPS18().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getCodTpCotizante()}));
		
		}
		
		valorMarca   = planillaRegT02.getVCTVariacionCentrosTrabajo29Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, 
					new Object[] { 
						planillaRegT02.getVCTVariacionCentrosTrabajo29().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getCodTpCotizante()}));
		
		}

		valorMarca   = planillaRegT02.getTDETrasladoEPS17Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, 
					new Object[] { 
						planillaRegT02.getTDETrasladoEPS17().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getCodTpCotizante()}));
		
		}
		
		// Throws only when at least one exception was collected; with no marked fields the method
		// returns without effect.
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Rule for tipo cotizante 35: only VAC may not be marked.
	 */
	public void validarRnCotizante35(PlanillaRegT02 planillaRegT02) throws ApplicationException 
	{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
			
		String valorMarca   = planillaRegT02.getVACVacaciones27Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, 
					new Object[] { 
						planillaRegT02.getVACVacaciones27().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_35_CONCEJAL_MUNICIPAL_O_DISTRITAL_NO_AMPARADO_POR_POLIZA_DE_SALUD.getCodTpCotizante()}));
		
		}

		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Rule for tipo cotizante 36: VAC, AVP, VCT, TAP and TDP may not be marked; every hit is
	 * reported together.
	 */
	public void validarRnCotizante36(PlanillaRegT02 planillaRegT02) throws ApplicationException 
	{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
			
		String valorMarca   = planillaRegT02.getVACVacaciones27Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, 
					new Object[] { 
						planillaRegT02.getVACVacaciones27().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_36_CONCEJAL_MUNICIPAL_O_DISTRITAL_QUE_PERCIBE_HONORARIOS_NO_AMPARADO_CON_POLIZA_DE_SALUD_BENEFICIARIO_DEL_FSP.getCodTpCotizante()}));
		
		}

		valorMarca   = planillaRegT02.getAVPAporteVoluntario28Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, 
					new Object[] { 
						planillaRegT02.getAVPAporteVoluntario28().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_36_CONCEJAL_MUNICIPAL_O_DISTRITAL_QUE_PERCIBE_HONORARIOS_NO_AMPARADO_CON_POLIZA_DE_SALUD_BENEFICIARIO_DEL_FSP.getCodTpCotizante()}));
		
		}

		valorMarca   = planillaRegT02.getVCTVariacionCentrosTrabajo29Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, 
					new Object[] { 
						planillaRegT02.getVCTVariacionCentrosTrabajo29().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_36_CONCEJAL_MUNICIPAL_O_DISTRITAL_QUE_PERCIBE_HONORARIOS_NO_AMPARADO_CON_POLIZA_DE_SALUD_BENEFICIARIO_DEL_FSP.getCodTpCotizante()}));
		
		}

		valorMarca   = planillaRegT02.getTAPTrasladoPension20Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, 
					new Object[] { 
						planillaRegT02.getTAPTrasladoPension20().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_36_CONCEJAL_MUNICIPAL_O_DISTRITAL_QUE_PERCIBE_HONORARIOS_NO_AMPARADO_CON_POLIZA_DE_SALUD_BENEFICIARIO_DEL_FSP.getCodTpCotizante()}));
		
		}

		valorMarca   = planillaRegT02.getTDPTrasladoPension19Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, 
					new Object[] { 
						planillaRegT02.getTDPTrasladoPension19().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_36_CONCEJAL_MUNICIPAL_O_DISTRITAL_QUE_PERCIBE_HONORARIOS_NO_AMPARADO_CON_POLIZA_DE_SALUD_BENEFICIARIO_DEL_FSP.getCodTpCotizante()}));
		
		}
		
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Rule for tipo cotizante 40: an ING marker is not allowed.
	 */
	public void validarRnCotizante40(PlanillaRegT02 planillaRegT02) throws ApplicationException 
	{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
			
		String valorMarca   = planillaRegT02.getINGIngreso15Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, 
					new Object[] { 
						planillaRegT02.getINGIngreso15().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante()}));
		
		}

		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Rule for tipo cotizante 42: VAC, VST, AVP, TAP and TDP may not be marked; every hit is
	 * reported together.
	 */
	public void validarRnCotizante42(PlanillaRegT02 planillaRegT02) throws ApplicationException 
	{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		
		String valorMarca   = planillaRegT02.getVACVacaciones27Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, 
					new Object[] { 
						planillaRegT02.getVACVacaciones27().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_42_CZTE_SOLO_SALUD_ART_2_LEY_1250_2006.getCodTpCotizante()}));
		
		}
		
		valorMarca   = planillaRegT02.getVSTVariacionTransitoriaSalario23Type();

		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, 
					new Object[] { 
						planillaRegT02.getVSTVariacionTransitoriaSalario23().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_42_CZTE_SOLO_SALUD_ART_2_LEY_1250_2006.getCodTpCotizante()}));
		
		}
		
		valorMarca   = planillaRegT02.getAVPAporteVoluntario28Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, 
					new Object[] { 
						planillaRegT02.getAVPAporteVoluntario28().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_42_CZTE_SOLO_SALUD_ART_2_LEY_1250_2006.getCodTpCotizante()}));
		
		}	
		
		valorMarca   = planillaRegT02.getTAPTrasladoPension20Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, 
					new Object[] { 
						planillaRegT02.getTAPTrasladoPension20().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_42_CZTE_SOLO_SALUD_ART_2_LEY_1250_2006.getCodTpCotizante()}));
		
		}
		
		valorMarca   = planillaRegT02.getTDPTrasladoPension19Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, 
					new Object[] { 
						planillaRegT02.getTDPTrasladoPension19().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_42_CZTE_SOLO_SALUD_ART_2_LEY_1250_2006.getCodTpCotizante()}));
		
		}	
		
		
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Rule for tipo cotizante 43: only VAC may not be marked.
	 */
	public void validarRnCotizante43(PlanillaRegT02 planillaRegT02) throws ApplicationException 
	{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		
		String valorMarca   = planillaRegT02.getVACVacaciones27Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_X_TIPO_COTIZANTE, 
					new Object[] { 
						planillaRegT02.getVACVacaciones27().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_43_CZTE_INDEPENDIENTE_NO_OBLIGADO_PAGO_PENSION_PAGO_POR_TERCERO.getCodTpCotizante()}));
		
		}
		
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Rule for tipo cotizante 23: a marked SLN is an error, and every other listed novedad that is
	 * marked is silently cleared from the record.
	 */
	public void validarRnCotizante23(PlanillaRegT02 planillaRegT02) throws ApplicationException 
	{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		
		String valorMarca   = planillaRegT02.getSLNSuspensionTmpContrato24Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			// Unlike the other rules this one uses code 20185 and passes the field object itself
			// as the first parameter, before the field name, marker and cotizante type.
			ApplicationException appError = new ApplicationException(
					ClavesMensajesArchivoConstants.NOVEDAD_INVALIDA_SLN_COM_COTIZANTE_23, 
					new Object[] { 
						planillaRegT02.getSLNSuspensionTmpContrato24(),
						planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_23_ESTUDIANTES.getCodTpCotizante()}); 
			
			excepciones.add(appError);
		
		}
		
		// Las demas novedades marcadas no generan error: se limpian todos sus valores
		valorMarca   = planillaRegT02.getTDETrasladoEPS17Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			// Every value form (crudo, alfanumerico, decimal, esperado, fecha, numerico) is set to
			// null so that no later reader finds a leftover value in any representation.
			planillaRegT02.getTDETrasladoEPS17().setValorCrudo(null);
			planillaRegT02.getTDETrasladoEPS17().setValorAlfanumerico(null);
			planillaRegT02.getTDETrasladoEPS17().setValorDecimal(null);
			planillaRegT02.getTDETrasladoEPS17().setValorEsperado(null);
			planillaRegT02.getTDETrasladoEPS17().setValorFecha(null);
			planillaRegT02.getTDETrasladoEPS17().setValorNumerico(null);
		
		}
		
		valorMarca   = planillaRegT02.getTAETrasladoEPS18Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			planillaRegT02.getTAETrasladoEPS18().setValorCrudo(null);
			planillaRegT02.getTAETrasladoEPS18().setValorAlfanumerico(null);
			planillaRegT02.getTAETrasladoEPS18().setValorDecimal(null);
			planillaRegT02.getTAETrasladoEPS18().setValorEsperado(null);
			planillaRegT02.getTAETrasladoEPS18().setValorFecha(null);
			planillaRegT02.getTAETrasladoEPS18().setValorNumerico(null);
		
		}
		
		valorMarca   = planillaRegT02.getTDPTrasladoPension19Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			planillaRegT02.getTDPTrasladoPension19().setValorCrudo(null);
			planillaRegT02.getTDPTrasladoPension19().setValorAlfanumerico(null);
			planillaRegT02.getTDPTrasladoPension19().setValorDecimal(null);
			planillaRegT02.getTDPTrasladoPension19().setValorEsperado(null);
			planillaRegT02.getTDPTrasladoPension19().setValorFecha(null);
			planillaRegT02.getTDPTrasladoPension19().setValorNumerico(null);
		
		}
		
		valorMarca   = planillaRegT02.getTAPTrasladoPension20Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			planillaRegT02.getTAPTrasladoPension20().setValorCrudo(null);
			planillaRegT02.getTAPTrasladoPension20().setValorAlfanumerico(null);
			planillaRegT02.getTAPTrasladoPension20().setValorDecimal(null);
			planillaRegT02.getTAPTrasladoPension20().setValorEsperado(null);
			planillaRegT02.getTAPTrasladoPension20().setValorFecha(null);
			planillaRegT02.getTAPTrasladoPension20().setValorNumerico(null);
		
		}
		
		valorMarca   = planillaRegT02.getVSTVariacionTransitoriaSalario23Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			planillaRegT02.getVSTVariacionTransitoriaSalario23().setValorCrudo(null);
			planillaRegT02.getVSTVariacionTransitoriaSalario23().setValorAlfanumerico(null);
			planillaRegT02.getVSTVariacionTransitoriaSalario23().setValorDecimal(null);
			planillaRegT02.getVSTVariacionTransitoriaSalario23().setValorEsperado(null);
			planillaRegT02.getVSTVariacionTransitoriaSalario23().setValorFecha(null);
			planillaRegT02.getVSTVariacionTransitoriaSalario23().setValorNumerico(null);
		
		}
		
		valorMarca   = planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorCrudo(null);
			planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorAlfanumerico(null);
			planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorDecimal(null);
			planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorEsperado(null);
			planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorFecha(null);
			planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorNumerico(null);
		
		}
		
		valorMarca   = planillaRegT02.getLMALicenciaMaternidad26Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			planillaRegT02.getLMALicenciaMaternidad26().setValorCrudo(null);
			planillaRegT02.getLMALicenciaMaternidad26().setValorAlfanumerico(null);
			planillaRegT02.getLMALicenciaMaternidad26().setValorDecimal(null);
			planillaRegT02.getLMALicenciaMaternidad26().setValorEsperado(null);
			planillaRegT02.getLMALicenciaMaternidad26().setValorFecha(null);
			planillaRegT02.getLMALicenciaMaternidad26().setValorNumerico(null);
		
		}
		
		valorMarca   = planillaRegT02.getVACVacaciones27Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			planillaRegT02.getVACVacaciones27().setValorCrudo(null);
			planillaRegT02.getVACVacaciones27().setValorAlfanumerico(null);
			planillaRegT02.getVACVacaciones27().setValorDecimal(null);
			planillaRegT02.getVACVacaciones27().setValorEsperado(null);
			planillaRegT02.getVACVacaciones27().setValorFecha(null);
			planillaRegT02.getVACVacaciones27().setValorNumerico(null);
		
		}
		
		valorMarca   = planillaRegT02.getAVPAporteVoluntario28Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			planillaRegT02.getAVPAporteVoluntario28().setValorCrudo(null);
			planillaRegT02.getAVPAporteVoluntario28().setValorAlfanumerico(null);
			planillaRegT02.getAVPAporteVoluntario28().setValorDecimal(null);
			planillaRegT02.getAVPAporteVoluntario28().setValorEsperado(null);
			planillaRegT02.getAVPAporteVoluntario28().setValorFecha(null);
			planillaRegT02.getAVPAporteVoluntario28().setValorNumerico(null);
		
		}
		
		
		AdicionarAppException.verificaryLanzarException(excepciones);
	}	

	public boolean isEsRegistroTipoA() {
		return esRegistroTipoA;
	}

	public void setEsRegistroTipoA(boolean esRegistroTipoA) {
		this.esRegistroTipoA = esRegistroTipoA;
	}

	/**
	 * <b>Validar que para el mismo período para un número de documento la sumatoria del IBC de salud supere o no 10 SMMLV</b>
	 */
	public void validarIBCSaludMultiplesContratos (GrupoCotizantesDTO grupoRegistros,PlanillaAportanteDTO planillaAportante) throws ApplicationException
	{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		BigDecimal ibcAcumuladoSalud = BigDecimal.ZERO;
		BigDecimal diezSalariosMinimos = BigDecimal.ZERO;
		int index = 0;
		AporteSubsistemaVO aporte = null;
		BigDecimal smmlv = null;
		PlanillaRegT02 beanErrores = null;
		// numerosLinea collects the file line numbers of the group, each followed by a comma, but
		// it is not included in any exception.
		StringBuilder numerosLinea = new StringBuilder();

		for(PlanillaCotizanteDTO czte:grupoRegistros.getCotizantes()){
			// Registro and cotizante are paired by position: getRegistro(index) must match the
			// cotizante at the same place in getCotizantes(), or line numbers and the flagged
			// record drift apart.
			numerosLinea.append(grupoRegistros.getRegistro(index).getNumeroLineaArchivo()).append(",");
			aporte= czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
			// A cotizante without a salud aporte adds nothing to the sum instead of failing.
			if(aporte!=null){
				ibcAcumuladoSalud = ibcAcumuladoSalud.add(aporte.getIbcSubsistema());
			}
			smmlv = czte.getSMMLV();
			// Only the last record of the group is kept, so any error raised below is flagged on
			// that record alone, even when the excess comes from the sum of all contracts.
			beanErrores = grupoRegistros.getRegistro(index);
			index ++;
		}

		// smmlv holds the value from the last cotizante iterated, so all contracts in the group
		// are measured against the last one's minimum wage. If the group has no cotizantes, smmlv
		// stays null and this multiply throws NullPointerException.
		diezSalariosMinimos = new BigDecimal(10).multiply(smmlv);
				
		//#8 si > 10 SMMLV
		if(ibcAcumuladoSalud.compareTo(diezSalariosMinimos)>0){
				//#8.1 El contribuyente es exonerado aporte salud (=S)
				if(beanErrores.getCotizanteExoneradoLey160776Type().equals("S")){
					// The error is marked correctable and "N" is offered as the expected value, so
					// later stages can replace the exoneration marker instead of rejecting the
					// record.
					beanErrores.getCotizanteExoneradoLey160776().setConErrorCorregible( true );
					beanErrores.getCotizanteExoneradoLey160776().setValorEsperado("N");
					excepciones.add(new ApplicationException(CotizanteExceptionCodes.IBC_SALUD_MAYOR_10_SALARIOS, 
							new Object[] { beanErrores.getCotizanteExoneradoLey160776(),beanErrores.getCotizanteExoneradoLey160776().getNombreCampo() }));
				}
			
		}

		// Throws only if an exception was collected; otherwise the method returns normally.
		AdicionarAppException.verificaryLanzarException( excepciones );
	}

	/**
	 * Valida la sumatoria del IBC de salud de todos los contratos de las planillas N para el mismo período y mismo número de 
	 * documento, usando los cotizantes y registros C de cada registro del grupo.
	 * @param grupoRegistros grupo de cotizantes y registros
	 * @param planillaAportante planilla del aportante
	 */
	public void validarIBCSaludMultiplesContratosPlanillasN(GrupoCotizantesDTO grupoRegistros,PlanillaAportanteDTO planillaAportante) throws ApplicationException
	{
		// Builds a parallel group from the C cotizante and C registro of each member, keeping the
		// same positions, so the shared sum check runs on the C data.
		GrupoCotizantesDTO grupoCztesCPlanillaN = new GrupoCotizantesDTO();
		// The loop runs over the cotizantes count and reads registros by the same index, so the
		// registros list must be at least as long.
		for(int i=0;i<grupoRegistros.getCotizantes().size();i++)
		{		
			grupoCztesCPlanillaN.addCzte(grupoRegistros.getCzte(i).getCotizanteC());
			grupoCztesCPlanillaN.addRegistro(grupoRegistros.getRegistro(i).getBeanC());
		}
		
		validarIBCSaludMultiplesContratos(grupoCztesCPlanillaN,planillaAportante);
	}

	/**
	 * Checks the health contribution base (IBC) accumulated across the
	 * contracts of a grouped cotizante, and reports an error when it exceeds
	 * ten times the minimum wage while the cotizante declares itself exempt.
	 */
	public Collection<ApplicationException> validarIBCSaludMultiplesContratosSLNPnllaN(GrupoCotizantesSLNDTO cotizanteAgrupadoPnllaNDto, PlanillaAportanteDTO encabezado) throws ApplicationException {

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		PlanillaCotizanteDTO czte = null;
		AporteSubsistemaVO aporteSaludSln = null;
		PlanillaRegT02 beanErrores = null;

		BigDecimal smmlv = null;
		BigDecimal limSUPValidacionIBCSalud = null;
		BigDecimal ibcAcumuladoSalud = BigDecimal.ZERO;

		int indexDiasLaborados = 0;
		StringBuilder numerosLinea = new StringBuilder();
		// The loop runs only when worked-day records exist, even though it iterates the cotizantes
		// collection.
		if (! cotizanteAgrupadoPnllaNDto.getRegistrosDiasLaborados().isEmpty()) {

			for (PlanillaCotizanteDTO cztePnllaN : cotizanteAgrupadoPnllaNDto.getCotizantesDiasLaborados()) {

				czte = cztePnllaN.getCotizanteC();
				
				// Worked-day records are matched to cotizantes by position, so both collections
				// must be in the same order and the records collection must be an ArrayList at
				// least as long.
				numerosLinea.append(((PlanillaRegT02) ((ArrayList) cotizanteAgrupadoPnllaNDto.getRegistrosDiasLaborados()).get(indexDiasLaborados)).getNumeroLineaArchivo())
				.append(",");

				smmlv = czte.getSMMLV();
				
				aporteSaludSln = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
				
				if(aporteSaludSln != null){
					ibcAcumuladoSalud = ibcAcumuladoSalud.add(aporteSaludSln.getIbcSubsistema());
				}
				
				aporteSaludSln = null;
				indexDiasLaborados ++;
			}
		}

		if (cotizanteAgrupadoPnllaNDto.isTieneSln()) {

			// Overwrites any SMMLV taken from worked-day cotizantes.
			smmlv = cotizanteAgrupadoPnllaNDto.getCotizanteSLN().getCotizanteC().getSMMLV();
			numerosLinea.append(cotizanteAgrupadoPnllaNDto.getRegistroSLN().getBeanC().getNumeroLineaArchivo())
			.append(",");
			beanErrores = cotizanteAgrupadoPnllaNDto.getRegistroSLN().getBeanC();
			aporteSaludSln = cotizanteAgrupadoPnllaNDto.getCotizanteSLN().getCotizanteC().getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
			if(aporteSaludSln != null){
				ibcAcumuladoSalud = ibcAcumuladoSalud.add(aporteSaludSln.getIbcSubsistema());
			}
			aporteSaludSln = null;
		}

		if (cotizanteAgrupadoPnllaNDto.isTieneCom()) {
			if(smmlv == null){
				smmlv  = cotizanteAgrupadoPnllaNDto.getCotizanteCOMISION().getCotizanteC().getSMMLV();
			}

			aporteSaludSln = cotizanteAgrupadoPnllaNDto.getCotizanteCOMISION().getCotizanteC().getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);

			if(aporteSaludSln != null){
				ibcAcumuladoSalud = ibcAcumuladoSalud.add(aporteSaludSln.getIbcSubsistema());
			}

			aporteSaludSln = null;

			// The SLN record takes precedence as the target for errors; the commission record is
			// used only when there is no SLN. With neither, the check below dereferences null.
			if(beanErrores == null){
				beanErrores = cotizanteAgrupadoPnllaNDto.getRegistroCOMISION().getBeanC();
			}			
		}

		//Se obtiene el límite superior de IBC salud
		limSUPValidacionIBCSalud = new BigDecimal(10).multiply(smmlv);

		//Se compara el ibc acumulado contra el límite superior del IBC en salud
		//Si el IBC es mayor a 10 SMMLV y el cotizante se declara exonerado, genera excepción de validación.

		if (ibcAcumuladoSalud.compareTo(limSUPValidacionIBCSalud) > 0 && (beanErrores.getCotizanteExoneradoLey160776Type().equals("S"))) {

			// Marks the exemption field as correctable with expected value "N", mutating the
			// record passed in.
			beanErrores.getCotizanteExoneradoLey160776().setConErrorCorregible(true);
			beanErrores.getCotizanteExoneradoLey160776().setValorEsperado("N");

			excepciones.add(new ApplicationException(CotizanteExceptionCodes.IBC_SALUD_MAYOR_10_SALARIOS, new Object[]{beanErrores.getCotizanteExoneradoLey160776(), beanErrores.getCotizanteExoneradoLey160776().getNombreCampo()}));
		}

		return excepciones;
	}

}
