package com.welvenex.arc;

import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.cfg.biz.cache.AdmTarifasPensionCacheMngr;
import com.welvenex.cfg.biz.cache.AdmTarifasSaludCacheMngr;
import com.welvenex.cfg.biz.cache.AdministradorasCcfCacheMngr;
import com.welvenex.cfg.biz.cache.ClasesRiesgoCacheMngr;
import com.welvenex.cfg.biz.cache.DepartamentosCacheMngr;
import com.welvenex.cfg.biz.cache.MunicipiosCacheMngr;
import com.welvenex.cfg.biz.cache.ParametrosCacheMngr;
import com.welvenex.cfg.biz.cache.TiposDocumentoCacheMngr;
import com.welvenex.cfg.biz.cache.TodasAdministradorasCacheMngr;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.cache.AplicabilidadCacheMngr;
import com.welvenex.pla.biz.constants.PlanillaConstantes;
import com.welvenex.pla.biz.type.TipoPlanillaType;

import com.tangosol.net.CacheFactory;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Archivo de planilla E (layout de config/flatworm) del aportante NI 900920500 con dos cotizantes
 * dependientes del periodo actual, y los catalogos, parametros, administradoras y afiliaciones con que
 * se valida y se almacena (ids 920500-920999), sembrados una sola vez por JVM.
 */
public abstract class SiembraArchivo extends PruebaArc {

	/**
	 * This id is also used for the municipio, departamento, activity, applicability and
	 * payment-day rows, and as the user id.
	 */
	public static final long APORTANTE = 920500L;

	/** Periodo de pension y demas subsistemas (mes actual) y de salud (mes siguiente), yyyy-MM. */
	public static final String PERIODO_OTROS;
	public static final String PERIODO_SALUD;

	static {
		// The periods are fixed when the class loads. A run that crosses a month end keeps the
		// months from load time.
		Calendar mes = Calendar.getInstance();
		SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM");
		PERIODO_OTROS = formato.format(mes.getTime());
		mes.add(Calendar.MONTH, 1);
		PERIODO_SALUD = formato.format(mes.getTime());
	}

	/**
	 * It is read and written only inside the synchronized sembrar().
	 */
	private static boolean sembrada = false;

	/**
	 * Pads on the right with spaces and never cuts. Longer text stays longer and shifts every
	 * later field of the record.
	 */
	public static String ajustar(String texto, int largo) {
		StringBuilder sb = new StringBuilder(texto);
		while (sb.length() < largo) {
			sb.append(' ');
		}
		return sb.toString();
	}

	/**
	 * For example, ceros(9) gives "000000000".
	 */
	private static String ceros(int largo) {
		return String.format("%0" + largo + "d", 0);
	}

	/** Registro tipo 1 (359 posiciones): planilla E, sucursal 01, ARL 14-28, nomina de los dos salarios minimos del archivo. */
	public static String registroT01(String nroEmpleados) {
		// The ARL code "14-28 " takes 6 positions, and each period is 7 (yyyy-MM). nroEmpleados
		// must be exactly 5 digits. The payroll is 2 × 1,300,000 = 2,600,000.
		return ajustar("01" + "1" + "0001" + ajustar("EMPRESA PRUEBA ARC", 200) + "NI" + ajustar("900920500", 16) + "1" + "E"
				+ ajustar("", 20) + "U" + ajustar("01", 10) + ajustar("PRINCIPAL", 40) + "14-28 " + PERIODO_OTROS + PERIODO_SALUD
				+ ajustar("", 20) + nroEmpleados + "000002600000" + "01" + "88", 359);
	}

	/**
	 * Registro tipo 2 (686 posiciones) de un cotizante CC dependiente (tipo 01) en Medellin, 30 dias con un
	 * salario minimo, exonerado por la Ley 1607: pension 16%, salud 4%, ARL clase 1 y caja 4%.
	 */
	private static String registroT02(String secuencia, String documento, String apellido, String nombre) {
		// This equals the seeded SMMLV. Pension is 16% of 1,300,000 = 208,000, and health and caja
		// at 4% are 52,000 each. ARL at 0.522% gives 6,786, carried as 6,800. The codes 230301,
		// EPS001 and CCF001 must exist as seeded administradoras.
		String salario = "001300000";
		return "02" + secuencia + "CC" + ajustar(documento, 16) + "01" + "00" + "  " + "05" + "001" + ajustar(apellido, 20)
				+ ajustar("", 30) + ajustar(nombre, 20) + ajustar("", 30) + ajustar("", 15) + "00" + "230301" + ajustar("", 6)
				+ "EPS001" + ajustar("", 6) + "CCF001" + "30303030" + salario + " " + salario + salario + salario + salario
				+ "0.16000" + "000208000" + ceros(18) + "000208000" + ceros(27) + "0.04000" + "000052000" + ceros(9)
				+ ajustar("", 15) + ceros(9) + ajustar("", 15) + ceros(9) + "0.0052200" + ceros(9) + "000006800"
				+ "0.04000" + "000052000" + "0.00000" + ceros(9) + "0.00000" + ceros(9) + "0.00000" + ceros(9) + "0.00000"
				+ ceros(9) + ajustar("", 18) + "S" + ajustar("", 158) + ceros(9) + "240" + ajustar("", 10);
	}

	/**
	 * Registro tipo 2 del cotizante 1 (CC 1000000001, JUAN PEREZ) o 2 (CC 1000000002, ANA GOMEZ) del archivo; el
	 * segundo trae el apellido GOMES, que no es el de su afiliacion (una advertencia de BDUA, no un error).
	 */
	public static String registroT02(int cotizante) {
		// The sequence must be 5 digits and the document 16 at most, since ajustar pads but never
		// cuts.
		return cotizante == 1 ? registroT02("00001", "1000000001", "PEREZ", "JUAN") : registroT02("00002", "1000000002", "GOMES", "ANA");
	}

	/**
	 * Registro tipo 2 del cotizante 1 con variacion permanente de salario desde el dia 16 del periodo y vacaciones del 10 al
	 * 14 (marcas VSP y VAC en las posiciones 143 y 149, y sus fechas en 535-544 y 605-624).
	 */
	public static String registroT02VspVac() {
		// Positions are counted from 1, so position 143 is index 142. Each date is 10 characters,
		// yyyy-MM-dd.
		StringBuilder sb = new StringBuilder(registroT02(1));
		sb.setCharAt(142, 'X');
		sb.setCharAt(148, 'X');
		sb.replace(534, 544, PERIODO_OTROS + "-16");
		// Positions 605-624 hold two 10-character dates, the start and the end of the vacation.
		sb.replace(604, 624, PERIODO_OTROS + "-10" + PERIODO_OTROS + "-14");
		return sb.toString();
	}

	/** El archivo que sube el usuario: registro tipo 1 y los dos cotizantes. */
	public static String contenido() {
		// "00002" in record type 1 equals the number of type 2 records. Every record, the last
		// included, ends in CRLF.
		return registroT01("00002") + "\r\n" + registroT02(1) + "\r\n" + registroT02(2) + "\r\n";
	}

	/** El contenido dado en un archivo temporal; devuelve su ruta. */
	public static String archivo(String contenido) throws Exception {
		// ISO-8859-1 writes one byte per character, so byte offsets equal the layout positions.
		// The file is deleted when the JVM exits.
		File archivo = File.createTempFile("planilla-arc", ".txt");
		archivo.deleteOnExit();
		Files.write(archivo.toPath(), contenido.getBytes(StandardCharsets.ISO_8859_1));
		return archivo.getAbsolutePath();
	}

	/** Lo que el usuario notifica al subir el archivo: la planilla E del aportante y sus dos empleados. */
	public static ArchivoNotificacionDTO notificacion() throws Exception {
		ArchivoNotificacionDTO notificacion = new ArchivoNotificacionDTO();
		notificacion.setNombreArchivo(archivo(contenido()));
		notificacion.setIdAportante(APORTANTE);
		notificacion.setIdSoiTpPlanilla(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getIdTpPlanilla());
		notificacion.setIdSegUsuario(APORTANTE);
		// This must equal the employee count "00002" of record type 1.
		notificacion.setNumeroTotalDeEmpleadosPorPantalla(2);
		notificacion.setUsuarioAceptaDescuentoPymes(Boolean.FALSE);
		notificacion.setAceptaRenunciaLey1233(Boolean.FALSE);
		return notificacion;
	}

	/**
	 * Fila con el id de un tipo del codigo (TipoIdentificacionType, TipoPlanillaType...): se crea con su nombre si falta y
	 * se le fijan las columnas que lee la validacion, que otras pruebas siembran sin ellas.
	 */
	private static void tipo(String tabla, int id, String nombre, String columnas, Object... valores) throws Exception {
		// catalogo creates the row with its name if missing, and the MERGE below then sets the
		// columns the validation reads.
		catalogo(tabla, id, "NOMBRE, NOMBRE_MOSTRAR", nombre, nombre);
		Object[] todos = new Object[valores.length + 1];
		todos[0] = id;
		System.arraycopy(valores, 0, todos, 1, valores.length);
		// For example, tipo("SOI_TP_EMPRESA", 2, "PRIVADA", "CODIGO", "2") runs MERGE INTO
		// SOI_TP_EMPRESA (ID_SOI_TP_EMPRESA, CODIGO) KEY (ID_SOI_TP_EMPRESA) VALUES (?, ?).
		ejecutar("MERGE INTO " + tabla + " (ID_" + tabla + ", " + columnas + ") KEY (ID_" + tabla + ") VALUES (?"
				+ ", ?".repeat(valores.length) + ")", todos);
	}

	/** Parametro vigente numerico o fecha con ese valor, que reemplaza el que otra prueba le haya dado. */
	private static void parametro(ParametrosType tipo, long idValor, Object valor) throws Exception {
		int idParametro = tipo.getIdSoiParametro();
		// Only a java.sql.Date is stored as a date parameter, so callers pass every other value as
		// a number.
		boolean fecha = valor instanceof Date;
		Date inicio = Date.valueOf("2000-01-01");
		Date fin = Date.valueOf("2099-12-31");
		ejecutar("MERGE INTO SOI_PARAMETRO (ID_SOI_PARAMETRO, NOMBRE, TP_DATO, VIGENTE, APLICA_MULTIPLE, CLASE_PARAMETRO, FECHA_INICIO_VIGENCIA,"
				+ " FECHA_FIN_VIGENCIA) KEY (ID_SOI_PARAMETRO) VALUES (?, ?, ?, 1, 0, 1, ?, ?)", idParametro, tipo.name(), fecha ? "F" : "N", inicio, fin);
		// Every earlier value of the parameter is turned off, so the one merged below is the only
		// one in force.
		ejecutar("UPDATE SOI_VALOR_PARAMETRO SET VIGENTE = 0 WHERE ID_SOI_PARAMETRO = ?", idParametro);
		// The merge is keyed by idValor, so seeding again replaces the same value row instead of
		// adding one.
		ejecutar("MERGE INTO SOI_VALOR_PARAMETRO (ID_SOI_VALOR_PARAMETRO, ID_SOI_PARAMETRO, " + (fecha ? "VALOR_FECHA" : "VALOR_NUMERICO")
				+ ", VIGENTE, FECHA_INICIO_VIGENCIA, FECHA_FIN_VIGENCIA) KEY (ID_SOI_VALOR_PARAMETRO) VALUES (?, ?, ?, 1, ?, ?)", idValor, idParametro,
				valor, inicio, fin);
	}

	/**
	 * Aportante NI 900920500 (empresa privada, clase A, empleador, forma unica, en Medellin, con su representante legal y
	 * actividad economica), los tipos del cotizante dependiente y su aplicabilidad y obligatoriedades, las administradoras
	 * (pension, salud, caja y ARL del archivo; SENA, ICBF, ESAP y MEN con los ids que lee la configuracion), la clase de
	 * riesgo 1, las afiliaciones BDUA de los dos cotizantes y los parametros de la validacion; recarga los caches que los
	 * leen.
	 */
	public static synchronized void sembrar() throws Exception {
		// After the first call this does nothing, so rows a test changes are not restored for
		// later tests.
		if (!sembrada) {
			sembrarFilas();
			sembrada = true;
		}
	}

	/**
	 * The payment-day row uses digit "00", which matches the last two digits of 900920500.
	 */
	private static void sembrarFilas() throws Exception {
		Date inicio = Date.valueOf("2000-01-01");
		// Codes 05 and 05001 match the department "05" and municipio "001" carried in each type 2
		// record.
		catalogo("SOI_DEPARTAMENTO", APORTANTE, "CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE", "05", "ANTIOQUIA", "ANTIOQUIA", 1);
		catalogo("SOI_MUNICIPIO", APORTANTE, "ID_SOI_DEPARTAMENTO, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE", APORTANTE, "05001", "MEDELLIN", "MEDELLIN",
				1);
		// NIT is id 2, which the aportante and the administradoras reference. CC is id 1, the
		// cotizantes' document type.
		tipo("SOI_TP_IDENTIFICACION", 2, "NIT", "CODIGO, VIGENTE", "NI", 1);
		tipo("SOI_TP_IDENTIFICACION", 1, "CEDULA", "CODIGO, VIGENTE, APLICA_COTIZANTE", "CC", 1, 1);
		tipo("SOI_TP_APORTANTE", 1, "EMPLEADOR", "CODIGO", "01");
		tipo("SOI_TP_EMPRESA", 2, "PRIVADA", "CODIGO", "2");
		tipo("SOI_CLASE_APORTANTE", 1, "CLASE A", "CODIGO", "A");
		tipo("SOI_FORMA_PRESENTACION", 1, "UNICO", "CODIGO", "U");
		catalogo("SOI_ACTIVIDAD_ECON", APORTANTE, "CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE", "6201", "SOFTWARE", "SOFTWARE", 1);
		// The aportante points at the NIT type (2), the Medellin municipio and the rows seeded
		// above, all under id APORTANTE.
		ejecutar("INSERT INTO SOI_APORTANTE (ID_SOI_APORTANTE, NOMBRE, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, DIGITO_VERIFICACION,"
				+ " ID_SOI_TP_APORTANTE, ID_SOI_TP_EMPRESA, ID_SOI_MUNICIPIO, ID_SOI_CLASE_APORTANTE, ID_SOI_FORMA_PRESENTACION, VIGENTE, COD_TP_PERSONA,"
				+ " ID_SOI_ACTIVIDAD_ECON, DIRECCION, TELEFONO, RL_ID_TP_IDENTIFICACION, RL_NUMERO_IDENTIFICACION, RL_PRIMER_NOMBRE, RL_PRIMER_APELLIDO)"
				+ " VALUES (?, 'EMPRESA PRUEBA ARC', 2, '900920500', 1, 1, 2, ?, 1, 1, 1, 'J', ?, 'CALLE 1 2-3', '6010000000', 1, '79000001', 'CARLOS',"
				+ " 'RUIZ')", APORTANTE, APORTANTE, APORTANTE);
		// Planilla E y cotizante dependiente (tipo 1): sin registro previo, salario de 1 a 25 SMMLV.
		tipo("SOI_TP_PLANILLA", 1, "E-EMPLEADOS", "CODIGO, VIGENTE", "E", 1);
		// The salary limits count SMMLV through the SMMLV parameter: 1 to 25 times 1,300,000, that
		// is 1,300,000 to 32,500,000.
		tipo("SOI_TP_COTIZANTE", 1, "DEPENDIENTE", "CODIGO, VIGENTE, NECESITA_REGISTRO_PREVIO, MIN_SB_CANT_SMMLV, MAX_SB_CANT_SMMLV, OBLIGAR_SB_MAYOR_CERO,"
				+ " FECHA_INICIO_VIGENCIA, FECHA_FIN_VIGENCIA, VALIDAR_MUNICIPIO, VALIDAR_TP_IDENTIFICACION, ID_SOI_PARAMETRO_SMMLV", "1", 1, 0, 1, 25, 1,
				inicio, null, 0, 0, ParametrosType.SMMLV.getIdSoiParametro());
		// Ties class A, employer, planilla E and the dependent cotizante, all id 1, so the file's
		// combination applies.
		catalogo("SOI_APLICABILIDAD", APORTANTE, "ID_SOI_CLASE_APORTANTE, ID_SOI_TP_APORTANTE, ID_SOI_TP_PLANILLA, ID_SOI_TP_COTIZANTE, VIGENTE, APLICA_N_M",
				1, 1, 1, 1, 1, 0);
		// Pension, salud, ARL, caja, SENA e ICBF obligatorios (1-3, 6-8); los fondos de solidaridad (4, 5) segun el IBC;
		// ESAP y MEN (9, 10) no aplican. La fila del tipo da los topes (IBC de 1 a 25 SMMLV, de 1 a 30 dias); la del
		// aportante, que reemplaza a la del tipo, le fija la obligatoriedad aunque el tipo 1 tenga otra en la base.
		String[] obligatoriedades = { "O", "O", "O", "R", "R", "O", "O", "O", "N", "N" };
		// Subsystem ids run from 1 to 10, so entry i of obligatoriedades belongs to subsystem i +
		// 1.
		for (int i = 0; i < obligatoriedades.length; i++) {
			TipoSubSistemasType subsistema = TipoSubSistemasType.getTipoSubSistemasXId(i + 1);
			catalogo("SOI_SUBSISTEMA", i + 1, "CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE", subsistema.getNombre(), subsistema.getNombre(),
					subsistema.getNombre(), 1);
			// Ids 920600 to 920609 are shared by both obligation tables, one row per subsystem.
			catalogo("SOI_OBLG_TP_COTIZANTE", 920600L + i, "ID_SOI_TP_COTIZANTE, ID_SOI_SUBSISTEMA, TP_OBLIGATORIEDAD, VIGENTE,"
					+ " MIN_IBC_COTIZADO_CANT_SMMLV, MAX_IBC_COTIZADO_CANT_SMMLV, MIN_CANT_DIA_COTIZADO, MAX_CANT_DIA_COTIZADO", 1, i + 1,
					obligatoriedades[i], 1, 1, 25, 1, 30);
			catalogo("SOI_OBLG_APORTANTE", 920600L + i, "ID_SOI_APORTANTE, ID_SOI_SUBSISTEMA, TP_OBLIGATORIEDAD, VIGENTE", APORTANTE, i + 1,
					obligatoriedades[i], 1);
		}
		// Administradoras: parafiscales con los ids fijos que lee ConfiguracionPlanillaConsultaCoherence, y las del archivo.
		Object[][] administradoras = { { 148L, TipoSubSistemasType.SUBSISTEMA_SENA, "SENA" }, { 146L, TipoSubSistemasType.SUBSISTEMA_ICBF, "ICBF" },
				{ 216L, TipoSubSistemasType.SUBSISTEMA_ESAP, "ESAP" }, { 145L, TipoSubSistemasType.SUBSISTEMA_MINEDU, "MINEDU" },
				{ 920701L, TipoSubSistemasType.SUBSISTEMA_PENSION, "230301" }, { 920702L, TipoSubSistemasType.SUBSISTEMA_SALUD, "EPS001" },
				{ 920703L, TipoSubSistemasType.SUBSISTEMA_CCF, "CCF001" }, { 920704L, TipoSubSistemasType.SUBSISTEMA_ARP, "14-28" } };
		for (Object[] administradora : administradoras) {
			// The administradora code comes from the third entry, so the pension one is 230301,
			// the AFP in the file; 230399 has no row. Its number is "8999" plus the id, for
			// example "8999146".
			catalogo("SOI_ADMINISTRADORA", (Long) administradora[0], "ID_SOI_SUBSISTEMA, COD_ADMINISTRADORA, NOMBRE, NOMBRE_MOSTRAR,"
					+ " NUMERO_IDENTIFICACION, ID_TP_IDENTIFICACION, VIGENTE, APLICA_PNLLA_CORRECCIONES, FUSIONADA, FSP, MULTIPLE_ARP,"
					+ " FECHA_INICIO_VIGENCIA", ((TipoSubSistemasType) administradora[1]).getIdSubsistema(), administradora[2],
					"ADM " + administradora[2], "ADM " + administradora[2], "8999" + administradora[0], 2, 1, 0, 0, 1, 0, inicio);
		}
		// The 0.16 tariff matches the 16% pension rate in the type 2 record.
		catalogo("SOI_PENSION_ADM_TARIFA", 920701L, "ID_SOI_ADMINISTRADORA, ID_SOI_TP_COTIZANTE, TARIFA, VIGENTE, FECHA_INICIO_VIGENCIA",
				920701L, 1, new BigDecimal("0.16"), 1, inicio);
		catalogo("SOI_SALUD_ADM_TARIFA", 920702L, "ID_SOI_ADMINISTRADORA, ID_SOI_TP_COTIZANTE, TARIFA, VIGENTE, FECHA_INICIO_VIGENCIA",
				920702L, 1, new BigDecimal("0.04"), 1, inicio);
		// Caja coverage covers the Medellin municipio, where both cotizantes live.
		catalogo("SOI_ADM_COBERTURA", 920703L, "ID_ADMINISTRADORA, ID_MUNICIPIO, VIGENTE, FECHA_INICIO_VIGENCIA", 920703L, APORTANTE, 1, inicio);
		// The 0.00522 tariff lies between 0.00348 and 0.00696 and matches the ARL rate of the type
		// 2 record.
		catalogo("SOI_RIESGO_CLASE", 920704L, "CODIGO, NOMBRE, NOMBRE_MOSTRAR, TARIFA, TARIFA_LIM_INFERIOR, TARIFA_LIM_SUPERIOR, VIGENTE,"
				+ " FECHA_INICIO_VIGENCIA", "1", "CLASE I", "CLASE I", new BigDecimal("0.00522"), new BigDecimal("0.00348"), new BigDecimal("0.00696"),
				1, inicio);
		// Afiliaciones en BDUA y RUAF de los dos cotizantes del archivo.
		String[][] afiliados = { { "1000000001", "JUAN", "PEREZ" }, { "1000000002", "ANA", "GOMEZ" } };
		for (int i = 0; i < afiliados.length; i++) {
			// Cotizante 2 is seeded as GOMEZ while the file says GOMES, so the mismatch shows up
			// only in the name check.
			catalogo("SOI_AFILIACION", 920801L + i, "COD_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, PRIMER_NOMBRE, PRIMER_APELLIDO, CODIGO_EPS,"
					+ " FECHA_AFILIACION_EPS, CODIGO_AFP, FECHA_AFILIACION_AFP, TIPO_AFILIADO, COINCIDENCIA", "CC", afiliados[i][0],
					afiliados[i][1], afiliados[i][2], "EPS001", "20200101", "230301", "20200101", "C", 1);
		}
		// Operador 88 del registro tipo 1, el de pago electronico.
		catalogo("SOI_OPERADOR", 920540L, "CODIGO, NOMBRE, VIGENTE", "88", "OPERADOR 88", 1);
		// Dia de pago oportuno por los dos ultimos digitos del NIT.
		catalogo("SOI_DIA_PAGO_OPORTUNO", APORTANTE, "DIA_PAGO_OPORTUNO, DIGITO, ID_CLASE_APORTANTE, ID_SOI_FORMA_PRESENTACION, VIGENTE", 10, "00", 1,
				1, 1);
		// Parametros de la validacion: SMMLV, tope del salario integral, periodos desde los que rigen las reformas,
		// tarifas (fraccion del IBC) de caja, SENA e ICBF, fondo de riesgos, porcentaje FOSYGA, comision y operador.
		Object[][] parametros = { { ParametrosType.CANT_ERROR_ARC, 100 }, { ParametrosType.SMMLV, 1300000 },
				{ ParametrosType.SMMLV_INDEPENDIENTE, 1300000 }, { ParametrosType.SMMLV_TC_04_MADRE_COMUNITARIA, 1300000 },
				{ ParametrosType.RN003_SALARIO_INT, 13 }, { ParametrosType.PERIODO_APLICACION_REFORMA_TRIBUTARIA, Date.valueOf("2013-05-01") },
				{ ParametrosType.PERIODO_APLICACION_REFORMA_TRIBUTARIA_SENA_ICBF, Date.valueOf("2013-05-01") },
				{ ParametrosType.PERIODO_JULIO_2016, Date.valueOf("2016-07-01") }, { ParametrosType.TFA_CCF_TC_03, "0.02" },
				{ ParametrosType.TFA_CCF_TC_16, "0.02" }, { ParametrosType.TFA_CCF_GENERAL, "0.04" }, { ParametrosType.TFA_SENA_CON_ESAP, "0.02" },
				{ ParametrosType.TFA_SENA_SIN_ESAP, "0.02" }, { ParametrosType.TFA_ICBF, "0.03" }, { ParametrosType.PORC_APORTE_FOSYGA, 12 },
				{ ParametrosType.TASA_FONDO_ARP, "0.01" }, { ParametrosType.COM_PLANILLA_MN, 0 }, { ParametrosType.IVA_COM_PLANILLA_MN, 0 },
				{ ParametrosType.CODIGO_OPERADOR_PAGO_ELECTRONICO, 88 } };
		// Value ids run from 920900 + i. Non-date values go through String into BigDecimal, so
		// "0.04" stays exact.
		for (int i = 0; i < parametros.length; i++) {
			Object valor = parametros[i][1];
			parametro((ParametrosType) parametros[i][0], 920900L + i, valor instanceof Date ? valor : new BigDecimal(String.valueOf(valor)));
		}
		// The caches are reloaded only after every row exists, so they read the seeded values.
		recargarCache(ParametrosCacheMngr.class);
		recargarCache(DepartamentosCacheMngr.class);
		recargarCache(MunicipiosCacheMngr.class);
		recargarCache(TiposDocumentoCacheMngr.class);
		recargarCache(AdministradorasCcfCacheMngr.class);
		recargarCache(ClasesRiesgoCacheMngr.class);
		recargarCache(AplicabilidadCacheMngr.class);
		recargarCache(TodasAdministradorasCacheMngr.class);
		recargarCache(AdmTarifasPensionCacheMngr.class);
		recargarCache(AdmTarifasSaludCacheMngr.class);
		// This cache is cleared rather than reloaded, so entries stored before seeding are not
		// used.
		CacheFactory.getCache(PlanillaConstantes.COHERENCE_OBLIGATORIEDAD_TIPO_COTIZANTE).clear();
	}
}
