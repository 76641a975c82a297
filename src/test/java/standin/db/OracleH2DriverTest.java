/*
 * Checks that the driver behind jdbc:standin:oracle runs Oracle-style SQL as the DAO classes write
 * it: named parameters bound through OraclePreparedStatement, NEXTVAL with generated keys, ROWNUM
 * paging, TRUNC on a bound timestamp, (+) outer joins and an anonymous PL/SQL block calling a
 * procedure. All tests share one connection opened in abrir, which also creates the tables when
 * they are missing, and each test works on its own tables and ids.
 */
package standin.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;

import oracle.jdbc.OraclePreparedStatement;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Oracle stand-in driver with SQL texts as they stand in the DAO/ROE classes (OraclePermisoDAO,
 * OracleConsultaRolROE, OraclePlanillaCotizanteROE, OracleCargueArchivoMadresSustitutasROE,
 * OraclePlanillaBorradoSTP). The tables are created here when db/schema.sql did not create them.
 */
public class OracleH2DriverTest {

	/**
	 * One connection shared by every test, opened once in abrir.
	 */
	private static Connection conn;

	@BeforeClass
	public static void abrir() throws Exception {
		// Loading the class lets the driver register with DriverManager, so the URL below resolves
		// to it.
		Class.forName("standin.db.OracleH2Driver");
		conn = DriverManager.getConnection("jdbc:standin:oracle:pruebaDriver", "nsoi", "nsoi");
		Statement st = conn.createStatement();
		// IF NOT EXISTS lets setup pass when the schema script already made the table; the columns
		// are the ones the SQL texts below use.
		st.execute("CREATE TABLE IF NOT EXISTS SEG_PERMISO (ID_SEG_PERMISO NUMBER(19), DESCRIPCION VARCHAR2(200), "
				+ "OBSERVACION VARCHAR2(200), ID_SEG_APLICACION NUMBER(19), VIGENTE NUMBER(1), FECHA_INICIO_VIGENCIA DATE, "
				+ "FECHA_FIN_VIGENCIA DATE, CAUSA_FIN_VIGENCIA VARCHAR2(200))");
		// Source of the keys drawn by the insert test.
		st.execute("CREATE SEQUENCE IF NOT EXISTS SEQ_SEG_PERMISO");
		st.execute("CREATE TABLE IF NOT EXISTS SOI_PERIODO_MADRE_SUST (ID_SOI_PERIODO_MADRE_SUST NUMBER(19), "
				+ "PERIODO_LIQUIDACION DATE, VIGENTE NUMBER(1))");
		// The planilla tables hold only the id columns that the join and the procedure call use.
		st.execute("CREATE TABLE IF NOT EXISTS SOI_PLANILLA (ID_SOI_PLANILLA NUMBER(19))");
		st.execute("CREATE TABLE IF NOT EXISTS SOI_PLANILLA_CZTE (ID_SOI_PLANILLA_CZTE NUMBER(19), ID_SOI_PLANILLA NUMBER(19))");
		st.execute("CREATE TABLE IF NOT EXISTS SOI_PLANILLA_CZTE_PF (ID_SOI_PLANILLA_CZTE NUMBER(19))");
		st.execute("CREATE TABLE IF NOT EXISTS SOI_PLANILLA_CZTE_SS (ID_SOI_PLANILLA_CZTE NUMBER(19))");
		st.close();
	}

	@Test
	public void insertaConSecuenciaYPaginaConRownum() throws Exception {
		// Naming ID_SEG_PERMISO as the key column makes getGeneratedKeys return the value taken
		// from SEQ_SEG_PERMISO.NEXTVAL; parameters are bound by name, so their order differs from
		// the column list.
		OraclePreparedStatement ins = (OraclePreparedStatement) conn.prepareStatement("INSERT INTO SEG_PERMISO (CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, ID_SEG_APLICACION, VIGENTE, OBSERVACION, DESCRIPCION, ID_SEG_PERMISO) VALUES (:causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :idSegAplicacion, :vigente, :observacion, :descripcion, SEQ_SEG_PERMISO.NEXTVAL)",
				new String[] { "ID_SEG_PERMISO" });
		long anterior = 0;
		// Each new key must exceed the previous one; after the loop anterior holds the key of
		// "Registrar", and the paging check expects "Consultar pago" at anterior - 1.
		for (String d : new String[] { "Consultar planilla", "Consultar pago", "Registrar" }) {
			// A null bind by name still needs the SQL type of its column.
			ins.setNullAtName("causaFinVigencia", java.sql.Types.VARCHAR);
			ins.setNullAtName("fechaFinVigencia", java.sql.Types.TIMESTAMP);
			ins.setTimestampAtName("fechaInicioVigencia", Timestamp.valueOf("2024-01-01 00:00:00"));
			ins.setLongAtName("idSegAplicacion", 77);
			ins.setIntAtName("vigente", 1);
			ins.setStringAtName("observacion", "obs");
			ins.setStringAtName("descripcion", d);
			assertEquals(1, ins.executeUpdate());
			ResultSet llave = ins.getGeneratedKeys();
			assertTrue(llave.next());
			assertTrue(llave.getLong(1) > anterior);
			anterior = llave.getLong(1);
		}
		ins.close();

		// The inner query keeps vigent rows of application 77 whose upper-case description starts
		// with CONSULTAR, the middle keeps rownum <= recFinal and names it rn, the outer keeps rn
		// > recInicial. With 2 and 1 only the second of the two matching rows is left.
		OraclePreparedStatement ps = (OraclePreparedStatement) conn.prepareStatement("select id_seg_permiso,descripcion, observacion, id_seg_aplicacion from(select rownum rn,id_seg_permiso,descripcion, observacion, id_seg_aplicacion from (select seg_permiso.id_seg_permiso,seg_permiso.descripcion, seg_permiso.observacion, seg_permiso.id_seg_aplicacion from seg_permiso where seg_permiso.id_seg_aplicacion=:PidSegAplicacion and seg_permiso.vigente=1  and UPPER(seg_permiso.descripcion) like :Pdescripcion) b WHERE rownum <= :recFinal) where rn > :recInicial");
		ps.setLongAtName("PidSegAplicacion", 77);
		ps.setStringAtName("Pdescripcion", "CONSULTAR%");
		ps.setIntAtName("recFinal", 2);
		ps.setIntAtName("recInicial", 1);
		ResultSet rs = ps.executeQuery();
		assertTrue(rs.next());
		assertEquals(anterior - 1, rs.getLong("id_seg_permiso"));
		// Exactly one row is on that page.
		assertEquals(false, rs.next());
		ps.close();
	}

	@Test
	public void truncDeUnParametro() throws Exception {
		Statement st = conn.createStatement();
		st.execute("INSERT INTO SOI_PERIODO_MADRE_SUST (ID_SOI_PERIODO_MADRE_SUST, PERIODO_LIQUIDACION, VIGENTE) "
				+ "VALUES (31, TIMESTAMP '2024-03-01 15:20:00', 1)");
		st.close();
		// TRUNC removes the time on both sides, so the stored 15:20 and the bound 08:00 on the
		// same day compare equal and row 31 matches.
		OraclePreparedStatement ps = (OraclePreparedStatement) conn.prepareStatement(" select ID_SOI_PERIODO_MADRE_SUST from soi_periodo_madre_sust where trunc(periodo_liquidacion) = trunc(:periodo)  and vigente = 1 ");
		ps.setTimestampAtName("periodo", Timestamp.valueOf("2024-03-01 08:00:00"));
		ResultSet rs = ps.executeQuery();
		assertTrue(rs.next());
		assertEquals(31, rs.getLong(1));
		ps.close();
	}

	@Test
	public void outerJoinYBorradoPorProcedimiento() throws Exception {
		Statement st = conn.createStatement();
		st.execute("INSERT INTO SOI_PLANILLA (ID_SOI_PLANILLA) VALUES (500)");
		st.execute("INSERT INTO SOI_PLANILLA_CZTE (ID_SOI_PLANILLA_CZTE, ID_SOI_PLANILLA) VALUES (501, 500)");
		st.execute("INSERT INTO SOI_PLANILLA_CZTE (ID_SOI_PLANILLA_CZTE, ID_SOI_PLANILLA) VALUES (502, 500)");
		st.execute("INSERT INTO SOI_PLANILLA_CZTE_PF (ID_SOI_PLANILLA_CZTE) VALUES (501)");
		st.close();
		// With (+) on b and c every cotizante of planilla 500 is kept even without PF or SS rows:
		// 501 has a PF row, 502 has none, and the count is 2.
		String cuenta = "SELECT count(1) FROM soi_planilla_czte a, soi_planilla_czte_pf b, soi_planilla_czte_ss c WHERE b.id_soi_planilla_czte(+)=a.id_soi_planilla_czte AND c.id_soi_planilla_czte(+)=a.id_soi_planilla_czte AND a.id_soi_planilla=:id_soi_planilla ";
		assertEquals(2, contar(cuenta, 500));

		// The anonymous block calls the procedure for planilla 500; afterwards no cotizante of it
		// is counted and the PF row of 501 is gone as well.
		CallableStatement cs = conn.prepareCall("begin PRC_BORRADO_PLANILLA_CC(?); end;");
		cs.setLong(1, 500);
		cs.execute();
		cs.close();
		assertEquals(0, contar(cuenta, 500));
		assertEquals(0, contar("SELECT count(1) FROM soi_planilla_czte_pf WHERE id_soi_planilla_czte = :id", 501));
	}

	/**
	 * Binds the single named parameter, id_soi_planilla when the SQL text has it and otherwise id,
	 * and returns the first column of the first row.
	 */
	private static long contar(String sql, long id) throws Exception {
		OraclePreparedStatement ps = (OraclePreparedStatement) conn.prepareStatement(sql);
		ps.setLongAtName(sql.contains(":id_soi_planilla") ? "id_soi_planilla" : "id", id);
		ResultSet rs = ps.executeQuery();
		rs.next();
		long n = rs.getLong(1);
		ps.close();
		return n;
	}
}
