// Stand-in: weblogic.jdbc.wrapper.Array (envoltura JDBC de WebLogic, no disponible). El tipo al que
// el codigo convierte CallableStatement.getObject(..) antes de unwrap(oracle.sql.ARRAY.class); el
// stand-in de la base (standin.db.TiposOracle) entrega los ARRAY de salida detras de este tipo.
package weblogic.jdbc.wrapper;

public interface Array extends java.sql.Array {

	<T> T unwrap(Class<T> iface) throws java.sql.SQLException;
}
