// Stand-in: weblogic.jdbc.wrapper.Array (envoltura JDBC de WebLogic, no disponible). Solo el tipo al
// que el codigo convierte CallableStatement.getObject(..) antes de unwrap(oracle.sql.ARRAY.class);
// fuera de WebLogic ese objeto no es de este tipo.
package weblogic.jdbc.wrapper;

public interface Array extends java.sql.Array {

	<T> T unwrap(Class<T> iface) throws java.sql.SQLException;
}
