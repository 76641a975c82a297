/*
 * STAND-IN (database): not part of the original product. The Oracle object and collection types
 * (CREATE TYPE) the code names in its ARRAY/STRUCT calls, with their ojdbc descriptors built
 * without a server: the stand-in connection answers getDescriptor with them, so
 * ArrayDescriptor/StructDescriptor.createDescriptor, new ARRAY(..) and new STRUCT(..) work as on
 * Oracle. Attributes in the order of the VOs' writeSQL and of the callers' reads (NUMBER, CHAR,
 * DATE or a collection). An IN value reaches the H2 alias as nested Object[] (NUMBER -> BigDecimal,
 * CHAR -> String, DATE -> Timestamp); the rows an alias returns for an ARRAY OUT parameter become
 * an oracle.sql.ARRAY of STRUCTs behind a weblogic.jdbc.wrapper.Array, as the server handed it out.
 */
package standin.db;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.internal.OracleConnection;
import oracle.jdbc.oracore.OracleType;
import oracle.jdbc.oracore.OracleTypeADT;
import oracle.jdbc.oracore.OracleTypeCHAR;
import oracle.jdbc.oracore.OracleTypeCOLLECTION;
import oracle.jdbc.oracore.OracleTypeDATE;
import oracle.jdbc.oracore.OracleTypeNUMBER;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.CHAR;
import oracle.sql.DATE;
import oracle.sql.Datum;
import oracle.sql.NUMBER;
import oracle.sql.SQLName;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

public final class TiposOracle {

	/** Schema of the named types (getDefaultSchemaNameForNamedTypes). */
	static final String ESQUEMA = "NSOI";

	private static final String TOTALES = "NUMERO_AFILIADOS NUMERO_IDENTIFICACION:C CODIGO_ADMINISTRADORA:C ID_SOI_ADMINISTRADORA ";
	private static final String TOTALES_FIN = "ID_SOI_PLANILLA NUMERO_AFILIADOS_NO_REP GENERAR_AS_ADMINISTRADORA";

	/**
	 * Object type: its attributes "NOMBRE" (NUMBER), "NOMBRE:C" (CHAR), "NOMBRE:D" (DATE) or
	 * "NOMBRE:TIPO" (a collection type); collection type: "TABLE OF ELEMENTO". The attribute names of
	 * the totals and of PLANILLA_REPORTE are the columns the procedures write them to.
	 */
	private static final Map<String, String> TIPOS = new HashMap<String, String>();

	static {
		TIPOS.put("TOTAL_PEN", "VALOR_TOTAL_PAGO MORA_FSP_SUBSISTENCIA MORA_FSP_SOLIDARIDAD MORA_COTIZACION_OBLG VALOR_FSP_SUBSISTENCIA "
				+ "VALOR_FSP_SOLIDARIDAD VALOR_COTIZACION_VOL_APTE VALOR_COTIZACION_VOL_CZTE VALOR_COTIZACION_OBLG " + TOTALES + TOTALES_FIN);
		TIPOS.put("TOTAL_SAL", "VALOR_TOTAL_PAGO VALOR_FOSYGA PAGO_UPC PAGO_COTIZACION_OBLG VALOR_SAF_UPC VALOR_PLANILLA_SAF "
				+ "NUMERO_PLANILLA_SAF:C SUBTOTAL_APORTE_UPC SUBTOTAL_APORTE_COTI MORA_UPC MORA_COTIZACION_OBLG VALOR_NETO_APORTES "
				+ "VALOR_AUTORIZACION_LIC NUMERO_AUTORIZACION_LIC:C VALOR_AUTORIZACION_INC NUMERO_AUTORIZACION_INC:C VALOR_UPC "
				+ "VALOR_COTIZACION_OBLG " + TOTALES + TOTALES_FIN);
		TIPOS.put("TOTAL_ARP", "VALOR_TOTAL_PAGO VALOR_FRP VALOR_PLANILLA_SAF NUMERO_PLANILLA_SAF:C SUBTOTAL_APORTE_COTI "
				+ "MORA_COTIZACION_OBLG VALOR_NETO_APORTES VALOR_APORTES_OTROS VALOR_AUTORIZACION_INC NUMERO_AUTORIZACION_INC:C "
				+ "VALOR_COTIZACION_OBLG " + TOTALES + TOTALES_FIN);
		TIPOS.put("TOTAL_PF", "VALOR_TOTAL_PAGO MORA_COTIZACION_OBLG VALOR_COTIZACION_OBLG " + TOTALES + "ID_SOI_SUBSISTEMA " + TOTALES_FIN);
		for (String s : new String[] { "PEN", "SAL", "ARP", "PF" }) {
			TIPOS.put("LISTA_TOTALES_" + s, "TABLE OF TOTAL_" + s);
		}
		TIPOS.put("REC_ALM_TOTALES", "PEN:LISTA_TOTALES_PEN SAL:LISTA_TOTALES_SAL ARP:LISTA_TOTALES_ARP PF:LISTA_TOTALES_PF");
		TIPOS.put("PLANILLA_REPORTE", "ID_SOI_PLANILLA COD_TP_PLANILLA:C NUMERO_PLANILLA:C PERIODO_SALUD:D ID_SOI_APORTANTE "
				+ "NUMERO_IDENT_APTE:C COD_TP_IDENT_APTE:C COD_TP_COTIZANTE:C ID_SOI_TP_COTIZANTE NUMERO_IDENT_CZTE:C "
				+ "COD_TP_IDENT_CZTE:C ING_TODOS ING_PENSION ING_RIESGOS RET_TODOS RET_PENSION RET_RIESGOS IS_EN_LINEA "
				+ "TIPO_REGISTRO:C NUMERO_LINEA:C POS_INICIAL:C POS_FINAL:C");
		TIPOS.put("LISTA_PLANILLAS_REPORTE", "TABLE OF PLANILLA_REPORTE");
		TIPOS.put("REC_PLANILLA_REPORTE", "PLANILLAS:LISTA_PLANILLAS_REPORTE");
		// The element types of the two OUT collections are not named by the code; these are the stand-in's names.
		TIPOS.put("CZTE_REPETIDO", "ID_TMP_PLANILLA TP_IDENTIFICACION:C NUMERO_IDENTIFICACION:C DETALLE:C CODIGO NUMERO_LINEA "
				+ "ID_TMP_CORR_REGISTRO_TP2");
		TIPOS.put("TMP_PLANILLA_CZTE_REP", "TABLE OF CZTE_REPETIDO");
		TIPOS.put("REPORTE_DIARIO", "CANT_ACTIVOS_ELEC VALOR_ACTIVOS_ELEC CANT_PENSIONADOS VALOR_PENSIONADOS SUBTOTAL_CANT_ELEC "
				+ "SUBTOTAL_VALOR_ELEC SALIDA_CANT_ELEC SALIDA_VALOR_ELEC SALIDA_CANT_PENSIONADO SALIDA_VALOR_PENSIONADO "
				+ "SUBTOTAL_SALIDA_CANT SUBTOTAL_SALIDA_VALOR CANT_WEB_SERVICE VALOR_WEB_SERVICE CANT_ARCH_CONFIRMACION "
				+ "VALOR_ARCH_CONFIRMACION SUBTOTAL_CANT_ASISTIDA SUBTOTAL_VALOR_ASISTIDA SALIDA_CANT_ASISTIDA SALIDA_VALOR_ASISTIDA "
				+ "TOTAL_CANT_PLANILLAS TOTAL_VALOR_PLANILLAS TOTAL_SALIDA_CANT TOTAL_SALIDA_VALOR DIFERENCIA FECHA:D");
		TIPOS.put("TBL_REPORTE_DIARIO", "TABLE OF REPORTE_DIARIO");
	}

	private TiposOracle() {
	}

	/** Attribute names of an object type, in order. */
	static List<String> atributos(String tipo) {
		List<String> r = new ArrayList<String>();
		for (String a : TIPOS.get(tipo).split(" ")) {
			r.add(a.split(":")[0]);
		}
		return r;
	}

	/** Attribute name -> value of a STRUCT received as Object[] (see aJava). */
	public static Map<String, Object> fila(String tipo, Object valores) {
		Map<String, Object> r = new HashMap<String, Object>();
		List<String> nombres = atributos(tipo);
		for (int i = 0; i < nombres.size(); i++) {
			r.put(nombres.get(i), ((Object[]) valores)[i]);
		}
		return r;
	}

	/** Descriptor of a type the code names ("ESQUEMA.NOMBRE" or "NOMBRE"), null for another name. */
	static Object descriptor(String nombre, OracleConnection conn, Map<String, Object> cache) throws SQLException {
		// Only the part after the last dot is looked up, so any schema prefix resolves to the NSOI
		// type of that name, unlike Oracle, which looks the type up in the schema named.
		String simple = nombre.substring(nombre.lastIndexOf('.') + 1).toUpperCase();
		String def = TIPOS.get(simple);
		if (def == null) {
			return null;
		}
		Object d = cache.get(simple);
		if (d != null) {
			return d;
		}
		String completo = ESQUEMA + "." + simple;
		if (def.startsWith("TABLE OF ")) {
			OracleTypeCOLLECTION col = new OracleTypeCOLLECTION(completo, conn);
			poner(col, OracleTypeCOLLECTION.class, "elementType",
					((StructDescriptor) descriptor(def.substring("TABLE OF ".length()), conn, cache)).getOracleTypeADT());
			poner(col, OracleTypeCOLLECTION.class, "userCode", ArrayDescriptor.TYPE_NESTED_TABLE);
			sinServidor(col);
			d = new ArrayDescriptor(new SQLName(completo, conn), col, conn);
		} else {
			String[] atributos = def.split(" ");
			OracleType[] tipos = new OracleType[atributos.length];
			for (int i = 0; i < atributos.length; i++) {
				String t = atributos[i].contains(":") ? atributos[i].split(":")[1] : "N";
				tipos[i] = t.equals("N") ? numero() : t.equals("C") ? new OracleTypeCHAR(conn) : t.equals("D") ? new OracleTypeDATE()
						: ((ArrayDescriptor) descriptor(t, conn, cache)).getOracleTypeCOLLECTION();
			}
			OracleTypeADT adt = new OracleTypeADT(completo, conn);
			poner(adt, OracleTypeADT.class, "attrTypes", tipos);
			poner(adt, OracleTypeADT.class, "attrNames", atributos(simple).toArray(new String[0]));
			sinServidor(adt);
			d = new StructDescriptor(new SQLName(completo, conn), adt, conn);
		}
		cache.put(simple, d);
		return d;
	}

	/** Marks a type as read (toid, metadata, TDS) so that ojdbc does not ask the server for it. */
	private static void sinServidor(OracleTypeADT t) throws SQLException {
		poner(t, OracleTypeADT.class, "toid", new byte[16]);
		// S_TOP | S_FINAL_TYPE | S_HAS_METADATA | S_TDS_PARSED
		poner(t, OracleTypeADT.class, "statusBits", 1 | 32 | 256 | 512);
	}

	private static OracleType numero() throws SQLException {
		try {
			Constructor<OracleTypeNUMBER> c = OracleTypeNUMBER.class.getDeclaredConstructor(int.class);
			c.setAccessible(true);
			return c.newInstance(Types.NUMERIC);
		} catch (ReflectiveOperationException e) {
			throw new SQLException(e);
		}
	}

	private static void poner(Object o, Class<?> c, String campo, Object valor) throws SQLException {
		try {
			Field f = c.getDeclaredField(campo);
			f.setAccessible(true);
			f.set(o, valor);
		} catch (ReflectiveOperationException e) {
			throw new SQLException(e);
		}
	}

	/** An IN STRUCT/ARRAY as nested Object[] of BigDecimal, String and Timestamp. */
	static Object aJava(Object v) throws SQLException {
		if (v instanceof STRUCT || v instanceof ARRAY) {
			Datum[] d = v instanceof STRUCT ? ((STRUCT) v).getOracleAttributes() : ((ARRAY) v).getOracleArray();
			Object[] r = new Object[d.length];
			for (int i = 0; i < d.length; i++) {
				r[i] = aJava(d[i]);
			}
			return r;
		}
		if (v instanceof NUMBER) {
			return ((NUMBER) v).bigDecimalValue();
		}
		if (v instanceof DATE) {
			return ((DATE) v).timestampValue();
		}
		return v instanceof CHAR ? ((CHAR) v).stringValue() : v;
	}

	/** The rows (Object[] of attributes) an alias returned for an OUT collection of the given type. */
	static java.sql.Array arreglo(String tipo, Object filas, Connection conn) throws SQLException {
		ArrayDescriptor ad = ArrayDescriptor.createDescriptor(tipo, conn);
		StructDescriptor sd = StructDescriptor.createDescriptor(TIPOS.get(tipo.toUpperCase()).substring("TABLE OF ".length()), conn);
		// A null from the alias gives an empty collection here, whereas Oracle hands back a NULL
		// collection OUT parameter as a null array.
		Object[] f = filas == null ? new Object[0] : (Object[]) filas;
		STRUCT[] elementos = new STRUCT[f.length];
		for (int i = 0; i < f.length; i++) {
			elementos[i] = new STRUCT(sd, conn, (Object[]) f[i]);
		}
		final ARRAY arreglo = new ARRAY(ad, conn, elementos);
		return (java.sql.Array) Proxy.newProxyInstance(TiposOracle.class.getClassLoader(),
				new Class<?>[] { weblogic.jdbc.wrapper.Array.class }, new InvocationHandler() {
					public Object invoke(Object p, Method m, Object[] a) throws Throwable {
						if (m.getName().equals("unwrap")) {
							if (((Class<?>) a[0]).isInstance(arreglo)) {
								return arreglo;
							}
							throw new SQLException("No es un envoltorio de " + a[0]);
						}
						if (m.getDeclaringClass() == Object.class) {
							return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? System.identityHashCode(p)
									: "standin.db " + Arrays.toString(f);
						}
						return ConexionOracleH2.llamar(m, arreglo, a);
					}
				});
	}
}
