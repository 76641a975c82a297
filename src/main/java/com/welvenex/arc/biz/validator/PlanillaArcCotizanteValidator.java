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

/**
 * Validador de los registros de cotizante (PlanillaRegT02) de la planilla.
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
	 * BigDecimal is built from the string "20" so its scale is exact.
	 */
	private static final BigDecimal VEINTE = new BigDecimal("20");
	/** Cadena que contiene los caracteres permitidos */
	private static final String patron = "^[a-zA-Z0-9\\./,;:|%-\\/+=_ @ ñ Ñ á Á é É í Í ó Ó ú Ú Ü ( )°!¡#%&'¿?\t\r\n]*$";
	/** Contiene los valores válidos para los datos */
	protected ValidacionArchivoDataSource validacionArcDatasource = null;
	/** Indicador verificar el tipo de registro */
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
					.add(new ApplicationException(20060,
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
					.add(new ApplicationException(20060,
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
			excepciones.add(new ApplicationException(20060,
					new Object[] { registroActual.getCodCCF35(),
							TipoSubSistemasType.SUBSISTEMA_CCF.getNombre() }));
		}
		// Verificar y lanzar excepción
		AdicionarAppException.verificaryLanzarException(excepciones);
	}
	
}
