/*
 * Reads and writes rows of SOI_SOPORTE_USUARIO over a JDBC connection handed to the constructor,
 * filling Oracle named parameters such as :idSegUsuario from a SoporteUsuarioVO. Each public
 * method takes the same path: it prepares one of the SQL constants, fills its parameters through a
 * matching private bind method, and executes. Writes return nothing or the same VO, while selects
 * build new VOs through buildVOForSelects. The two select queries join the support-user row to its
 * role, user and support entity, so one VO carries columns from all four tables. Every
 * SQLException is wrapped in a SystemException, and finally blocks close statements and result
 * sets while the connection itself is never closed here.
 */
package com.welvenex.seg.biz.dao;

import com.welvenex.seg.biz.model.SoporteUsuarioVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Implementaci?n de m?todos CRUD para la tabla SOI_SOPORTE_USUARIO.
 *
*/
public final class OracleSoporteUsuarioDAO extends CommonDAO{
	
	/**
	 * Shared by all instances. Debug and error entries carry the SQL text plus the VO's toString,
	 * so what they show depends on SoporteUsuarioVO.toString.
	 */
	private static final Logger logger = Logger.getLogger( OracleSoporteUsuarioDAO.class.getName() );

	/**
	 * bindInsertStatementValues fills the named placeholders. The primary key is not a parameter:
	 * it comes from SEQ_SOI_SOPORTE_USUARIO.NEXTVAL, and insertar reads it back as a generated
	 * key. A column added here needs a matching bind call in bindInsertStatementValues.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_SOPORTE_USUARIO "
	+ "(ID_SEG_ROL_PCSS, CELULAR, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, "
	+ "IP_CREACION, FECHA_CREACION, USUARIO_CREACION, FECHA_ESTADO, FCA_ULTIMO_INGRESO, EXTENSION, "
	+ "TELEFONO, CORREO, ESTADO_USUARIO_SOPORTE, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, "
	+ "FECHA_INICIO_VIGENCIA, VIGENTE, ID_SEG_ROL, ID_SEG_USUARIO, ID_ENTIDAD_SOPORTE, ID_SOI_SOPORTE_USUARIO) "
	+ "VALUES (:idSegRolPcss, :celular, :ipModificacion, :fechaModificacion, "
	+ ":usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :fechaEstado, :fcaUltimoIngreso, "
	+ ":extension, :telefono, :correo, :estadoUsuarioSoporte, :causaFinVigencia, :fechaFinVigencia, "
	+ ":fechaInicioVigencia, :vigente, :idSegRol, :idSegUsuario, :idEntidadSoporte, SEQ_SOI_SOPORTE_USUARIO.NEXTVAL)";
	
	/**
	 * Rewrites every column, including the creation audit fields, for the row whose key is
	 * :idSoiSoporteUsuario. Parameters come from bindUpdateStatementValues, so a null VO field
	 * clears the column rather than keeping its stored value.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_SOPORTE_USUARIO SET "
	+ "ID_SEG_ROL_PCSS = :idSegRolPcss, CELULAR = :celular, "
	+ "IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, "
	+ "USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, "
	+ "FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, FECHA_ESTADO = :fechaEstado, "
	+ "FCA_ULTIMO_INGRESO = :fcaUltimoIngreso, EXTENSION = :extension, TELEFONO = :telefono, "
	+ "CORREO = :correo, ESTADO_USUARIO_SOPORTE = :estadoUsuarioSoporte, "
	+ "CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, "
	+ "FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, ID_SEG_ROL = :idSegRol, "
	+ "ID_SEG_USUARIO = :idSegUsuario, ID_ENTIDAD_SOPORTE = :idEntidadSoporte WHERE "
	+ "ID_SOI_SOPORTE_USUARIO = :idSoiSoporteUsuario";
		
	/**
	 * Fetches one support-user row by key, together with its role, user and support entity. The
	 * (+) marks make SEG_ROL and SOI_ENTIDAD_SOPORTE Oracle outer joins, so their columns come
	 * back NULL when ID_SEG_ROL or ID_ENTIDAD_SOPORTE finds no match. SEG_USUARIO is an inner
	 * join, so a row whose user is missing yields no result at all. Audit and validity aliases end
	 * in 1 for SEG_ROL, 2 for SEG_USUARIO and 3 for SOI_ENTIDAD_SOPORTE, and buildVOForSelects
	 * reads columns by these aliases.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_SOPORTE_USUARIO.ID_SEG_ROL_PCSS idSegRolPcss, "
	+ "SOI_SOPORTE_USUARIO.CELULAR celular, SOI_SOPORTE_USUARIO.IP_MODIFICACION ipModificacion, "
	+ "SOI_SOPORTE_USUARIO.FECHA_MODIFICACION fechaModificacion, "
	+ "SOI_SOPORTE_USUARIO.USUARIO_MODIFICACION usuarioModificacion, "
	+ "SOI_SOPORTE_USUARIO.IP_CREACION ipCreacion, SOI_SOPORTE_USUARIO.FECHA_CREACION fechaCreacion, "
	+ "SOI_SOPORTE_USUARIO.USUARIO_CREACION usuarioCreacion, SOI_SOPORTE_USUARIO.FECHA_ESTADO fechaEstado, "
	+ "SOI_SOPORTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SOI_SOPORTE_USUARIO.EXTENSION extension, "
	+ "SOI_SOPORTE_USUARIO.TELEFONO telefono, SOI_SOPORTE_USUARIO.CORREO correo, "
	+ "SOI_SOPORTE_USUARIO.ESTADO_USUARIO_SOPORTE estadoUsuarioSoporte, "
	+ "SOI_SOPORTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, "
	+ "SOI_SOPORTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, "
	+ "SOI_SOPORTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_SOPORTE_USUARIO.VIGENTE vigente, "
	+ "SOI_SOPORTE_USUARIO.ID_SEG_ROL idSegRol, SOI_SOPORTE_USUARIO.ID_SEG_USUARIO idSegUsuario, "
	+ "SOI_SOPORTE_USUARIO.ID_ENTIDAD_SOPORTE idEntidadSoporte, "
	+ "SOI_SOPORTE_USUARIO.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, "
	+ "SEG_ROL.IP_MODIFICACION ipModificacion1, SEG_ROL.FECHA_MODIFICACION fechaModificacion1, "
	+ "SEG_ROL.USUARIO_MODIFICACION usuarioModificacion1, SEG_ROL.IP_CREACION ipCreacion1, "
	+ "SEG_ROL.FECHA_CREACION fechaCreacion1, SEG_ROL.USUARIO_CREACION usuarioCreacion1, "
	+ "SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia1, SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia1, "
	+ "SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SEG_ROL.VIGENTE vigente1, "
	+ "SEG_ROL.ID_SEG_APLICACION idSegAplicacion, SEG_ROL.OBSERVACIONES observaciones, "
	+ "SEG_ROL.DESCRIPCION descripcion, SEG_ROL.ID_SEG_ROL idSegRol1, "
	+ "SEG_USUARIO.IP_MODIFICACION ipModificacion2, SEG_USUARIO.FECHA_MODIFICACION fechaModificacion2, "
	+ "SEG_USUARIO.USUARIO_MODIFICACION usuarioModificacion2, SEG_USUARIO.IP_CREACION ipCreacion2, "
	+ "SEG_USUARIO.FECHA_CREACION fechaCreacion2, SEG_USUARIO.USUARIO_CREACION usuarioCreacion2, "
	+ "SEG_USUARIO.CAMBIO_CONTRASENA cambioContrasena, SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, "
	+ "SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, SEG_USUARIO.VIGENTE vigente2, "
	+ "SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, "
	+ "SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, "
	+ "SEG_USUARIO.SAL sal, SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, SEG_USUARIO.CONTRASENA contrasena, "
	+ "SEG_USUARIO.CUENTA cuenta, SEG_USUARIO.ESTADO estado, "
	+ "SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, "
	+ "SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO.EMAIL email, "
	+ "SEG_USUARIO.APELLIDO2 apellido2, SEG_USUARIO.APELLIDO1 apellido1, SEG_USUARIO.NOMBRE2 nombre2, "
	+ "SEG_USUARIO.NOMBRE1 nombre1, SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, SOI_ENTIDAD_SOPORTE.IP_MODIFICACION ipModificacion3, "
	+ "SOI_ENTIDAD_SOPORTE.FECHA_MODIFICACION fechaModificacion3, SOI_ENTIDAD_SOPORTE.USUARIO_MODIFICACION usuarioModificacion3, "
	+ "SOI_ENTIDAD_SOPORTE.IP_CREACION ipCreacion3, SOI_ENTIDAD_SOPORTE.FECHA_CREACION fechaCreacion3, "
	+ "SOI_ENTIDAD_SOPORTE.USUARIO_CREACION usuarioCreacion3, SOI_ENTIDAD_SOPORTE.CAUSA_FIN_VIGENCIA causaFinVigencia3, "
	+ "SOI_ENTIDAD_SOPORTE.FECHA_FIN_VIGENCIA fechaFinVigencia3, "
	+ "SOI_ENTIDAD_SOPORTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, "
	+ "SOI_ENTIDAD_SOPORTE.VIGENTE vigente3, SOI_ENTIDAD_SOPORTE.TELEFONO telefono1, "
	+ "SOI_ENTIDAD_SOPORTE.CORREO correo1, SOI_ENTIDAD_SOPORTE.NOMBRE nombre, "
	+ "SOI_ENTIDAD_SOPORTE.NUMERO_IDENTIFICACION numeroIdentificacion, "
	+ "SOI_ENTIDAD_SOPORTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, "
	+ "SOI_ENTIDAD_SOPORTE.ID_SOI_ENTIDAD_SOPORTE idSoiEntidadSoporte FROM SOI_SOPORTE_USUARIO, SEG_ROL, "
	+ "SEG_USUARIO, SOI_ENTIDAD_SOPORTE WHERE "
	+ "SOI_SOPORTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL(+) AND "
	+ "SOI_SOPORTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO AND SOI_SOPORTE_USUARIO.ID_ENTIDAD_SOPORTE = SOI_ENTIDAD_SOPORTE.ID_SOI_ENTIDAD_SOPORTE(+) AND "
	+ "SOI_SOPORTE_USUARIO.ID_SOI_SOPORTE_USUARIO = :idSoiSoporteUsuario " +
	""
	;
	
	/**
	 * Uses the same column list and joins as SQL_SEL_BY_PK, so buildVOForSelects serves both
	 * queries, but it filters by user id and VIGENTE instead of the row key. It can return several
	 * rows, one per support-user record of that user, and a column change must be made in both
	 * queries.
	 */
	private static final String SQL_SEL_CONSULTARPORIDUSUARIO = "SELECT SOI_SOPORTE_USUARIO.ID_SEG_ROL_PCSS idSegRolPcss, "
	+ "SOI_SOPORTE_USUARIO.CELULAR celular, SOI_SOPORTE_USUARIO.IP_MODIFICACION ipModificacion, "
	+ "SOI_SOPORTE_USUARIO.FECHA_MODIFICACION fechaModificacion, "
	+ "SOI_SOPORTE_USUARIO.USUARIO_MODIFICACION usuarioModificacion, "
	+ "SOI_SOPORTE_USUARIO.IP_CREACION ipCreacion, SOI_SOPORTE_USUARIO.FECHA_CREACION fechaCreacion, "
	+ "SOI_SOPORTE_USUARIO.USUARIO_CREACION usuarioCreacion, SOI_SOPORTE_USUARIO.FECHA_ESTADO fechaEstado, "
	+ "SOI_SOPORTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SOI_SOPORTE_USUARIO.EXTENSION extension, "
	+ "SOI_SOPORTE_USUARIO.TELEFONO telefono, SOI_SOPORTE_USUARIO.CORREO correo, "
	+ "SOI_SOPORTE_USUARIO.ESTADO_USUARIO_SOPORTE estadoUsuarioSoporte, "
	+ "SOI_SOPORTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, "
	+ "SOI_SOPORTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, "
	+ "SOI_SOPORTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_SOPORTE_USUARIO.VIGENTE vigente, "
	+ "SOI_SOPORTE_USUARIO.ID_SEG_ROL idSegRol, SOI_SOPORTE_USUARIO.ID_SEG_USUARIO idSegUsuario, "
	+ "SOI_SOPORTE_USUARIO.ID_ENTIDAD_SOPORTE idEntidadSoporte, "
	+ "SOI_SOPORTE_USUARIO.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, "
	+ "SEG_ROL.IP_MODIFICACION ipModificacion1, SEG_ROL.FECHA_MODIFICACION fechaModificacion1, "
	+ "SEG_ROL.USUARIO_MODIFICACION usuarioModificacion1, SEG_ROL.IP_CREACION ipCreacion1, "
	+ "SEG_ROL.FECHA_CREACION fechaCreacion1, SEG_ROL.USUARIO_CREACION usuarioCreacion1, "
	+ "SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia1, SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia1, "
	+ "SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SEG_ROL.VIGENTE vigente1, "
	+ "SEG_ROL.ID_SEG_APLICACION idSegAplicacion, SEG_ROL.OBSERVACIONES observaciones, "
	+ "SEG_ROL.DESCRIPCION descripcion, SEG_ROL.ID_SEG_ROL idSegRol1, "
	+ "SEG_USUARIO.IP_MODIFICACION ipModificacion2, SEG_USUARIO.FECHA_MODIFICACION fechaModificacion2, "
	+ "SEG_USUARIO.USUARIO_MODIFICACION usuarioModificacion2, SEG_USUARIO.IP_CREACION ipCreacion2, "
	+ "SEG_USUARIO.FECHA_CREACION fechaCreacion2, SEG_USUARIO.USUARIO_CREACION usuarioCreacion2, "
	+ "SEG_USUARIO.CAMBIO_CONTRASENA cambioContrasena, SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, "
	+ "SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, SEG_USUARIO.VIGENTE vigente2, "
	+ "SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, "
	+ "SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, "
	+ "SEG_USUARIO.SAL sal, SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, SEG_USUARIO.CONTRASENA contrasena, "
	+ "SEG_USUARIO.CUENTA cuenta, SEG_USUARIO.ESTADO estado, "
	+ "SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, "
	+ "SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO.EMAIL email, "
	+ "SEG_USUARIO.APELLIDO2 apellido2, SEG_USUARIO.APELLIDO1 apellido1, SEG_USUARIO.NOMBRE2 nombre2, "
	+ "SEG_USUARIO.NOMBRE1 nombre1, SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, SOI_ENTIDAD_SOPORTE.IP_MODIFICACION ipModificacion3, "
	+ "SOI_ENTIDAD_SOPORTE.FECHA_MODIFICACION fechaModificacion3, SOI_ENTIDAD_SOPORTE.USUARIO_MODIFICACION usuarioModificacion3, "
	+ "SOI_ENTIDAD_SOPORTE.IP_CREACION ipCreacion3, SOI_ENTIDAD_SOPORTE.FECHA_CREACION fechaCreacion3, "
	+ "SOI_ENTIDAD_SOPORTE.USUARIO_CREACION usuarioCreacion3, SOI_ENTIDAD_SOPORTE.CAUSA_FIN_VIGENCIA causaFinVigencia3, "
	+ "SOI_ENTIDAD_SOPORTE.FECHA_FIN_VIGENCIA fechaFinVigencia3, "
	+ "SOI_ENTIDAD_SOPORTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, "
	+ "SOI_ENTIDAD_SOPORTE.VIGENTE vigente3, SOI_ENTIDAD_SOPORTE.TELEFONO telefono1, "
	+ "SOI_ENTIDAD_SOPORTE.CORREO correo1, SOI_ENTIDAD_SOPORTE.NOMBRE nombre, "
	+ "SOI_ENTIDAD_SOPORTE.NUMERO_IDENTIFICACION numeroIdentificacion, "
	+ "SOI_ENTIDAD_SOPORTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, "
	+ "SOI_ENTIDAD_SOPORTE.ID_SOI_ENTIDAD_SOPORTE idSoiEntidadSoporte FROM SOI_SOPORTE_USUARIO, SEG_ROL, "
	+ "SEG_USUARIO, SOI_ENTIDAD_SOPORTE WHERE "
	+ "SOI_SOPORTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL(+) AND "
	+ "SOI_SOPORTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO AND SOI_SOPORTE_USUARIO.ID_ENTIDAD_SOPORTE = SOI_ENTIDAD_SOPORTE.ID_SOI_ENTIDAD_SOPORTE(+) AND "
	+ "SOI_SOPORTE_USUARIO.ID_SEG_USUARIO = :idSegUsuario AND SOI_SOPORTE_USUARIO.VIGENTE = :vigente " +
	""
	;
	
	/**
	 * Touches only FCA_ULTIMO_INGRESO and leaves the audit columns as they are.
	 */
	private static final String SQL_UPD_FECHAULTIMOINGRESO = "UPDATE SOI_SOPORTE_USUARIO SET "
	+ "FCA_ULTIMO_INGRESO = :fcaUltimoIngreso WHERE "
	+ "ID_SOI_SOPORTE_USUARIO = :idSoiSoporteUsuario";
	
	/**
	 * Sets the validity flag and the end date together without touching the modification audit
	 * columns; SQL_UPD_VIGENCIA writes those as well.
	 */
	private static final String SQL_UPD_VIGENTE = "UPDATE SOI_SOPORTE_USUARIO SET "
	+ "VIGENTE = :vigente, FECHA_FIN_VIGENCIA = :fechaFinVigencia WHERE "
	+ "ID_SOI_SOPORTE_USUARIO = :idSoiSoporteUsuario";
	
	/**
	 * Updates the four contact columns only. Its binder sends them as given, without the
	 * upper-casing done by the full insert and update.
	 */
	private static final String SQL_UPD_TELEFONOEXTENSIONCORREOCEL = "UPDATE SOI_SOPORTE_USUARIO SET "
	+ "TELEFONO = :telefono, EXTENSION = :extension, CORREO = :correo, CELULAR = :celular"
	+ " WHERE ID_SOI_SOPORTE_USUARIO = :idSoiSoporteUsuario";
	
	/**
	 * Changes validity and also stamps the modification date, user and IP, all taken from the VO
	 * by bindUpdateStatementVigencia.
	 */
	private static final String SQL_UPD_VIGENCIA = "UPDATE SOI_SOPORTE_USUARIO SET "
		+ "FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_MODIFICACION = :fechaModificacion, "
		+ "VIGENTE = :vigente, USUARIO_MODIFICACION = :usuarioModificacion, IP_MODIFICACION = "
		+ ":ipModificacion WHERE ID_SOI_SOPORTE_USUARIO = :idSoiSoporteUsuario";
	
	/**
	 * Constructor que recibe la conexion a utilizar.
	*/
	public OracleSoporteUsuarioDAO(final java.sql.Connection conn) {
        // CommonDAO keeps the connection, and each method fetches it with getConnection. No method
        // here closes it or commits, so transaction control and closing stay with whoever supplied
        // it.
        super(conn);
	}
	
	/**
	 * Binds every named parameter of SQL_INS from the VO except the key, which the sequence
	 * supplies. Each field follows one rule: a non-null value is bound with its typed setter and a
	 * null one as SQL NULL of the column's type, so no parameter is left unbound. Text values are
	 * upper-cased before binding, and Calendar values become java.sql.Timestamp through
	 * CalendarConverter.
	 */
	private void bindInsertStatementValues(final java.sql.PreparedStatement ps, final SoporteUsuarioVO soporteUsuarioVO) throws SQLException {
	
		// Named binding (setXxxAtName) exists only on the Oracle driver interface, so the
		// statement passed in must really be an OraclePreparedStatement. A statement of another
		// type fails here with ClassCastException.
		oracle.jdbc.OraclePreparedStatement stm = (oracle.jdbc.OraclePreparedStatement) ps;
		
		if (soporteUsuarioVO.getIdSegRolPcss() != null) {
			stm.setLongAtName("idSegRolPcss", soporteUsuarioVO.getIdSegRolPcss());
		} else {
			stm.setNullAtName("idSegRolPcss",java.sql.Types.NUMERIC);
		}
		if (soporteUsuarioVO.getCelular() != null) {
			// toUpperCase uses the default locale, so a celular of "ext b2" is stored as "EXT B2".
			// The same holds for every text column bound in this method.
			stm.setStringAtName("celular", soporteUsuarioVO.getCelular().toUpperCase());
		} else {
			stm.setNullAtName("celular",java.sql.Types.VARCHAR);
		}
		if (soporteUsuarioVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", soporteUsuarioVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion",java.sql.Types.VARCHAR);
		}
		if (soporteUsuarioVO.getFechaModificacion() != null) {
			// CalendarConverter turns the VO's Calendar into the Timestamp the column takes;
			// buildVOForSelects uses the reverse conversion when reading.
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(soporteUsuarioVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion",java.sql.Types.TIMESTAMP);
		}
		if (soporteUsuarioVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", soporteUsuarioVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion",java.sql.Types.VARCHAR);
		}
		if (soporteUsuarioVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", soporteUsuarioVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion",java.sql.Types.VARCHAR);
		}
		if (soporteUsuarioVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(soporteUsuarioVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion",java.sql.Types.TIMESTAMP);
		}
		if (soporteUsuarioVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", soporteUsuarioVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion",java.sql.Types.VARCHAR);
		}
		if (soporteUsuarioVO.getFechaEstado() != null) {
			stm.setTimestampAtName("fechaEstado", CalendarConverter.getSqlTimestampFromCalendar(soporteUsuarioVO.getFechaEstado()));
		} else {
			stm.setNullAtName("fechaEstado",java.sql.Types.TIMESTAMP);
		}
		if (soporteUsuarioVO.getFcaUltimoIngreso() != null) {
			stm.setTimestampAtName("fcaUltimoIngreso", CalendarConverter.getSqlTimestampFromCalendar(soporteUsuarioVO.getFcaUltimoIngreso()));
		} else {
			stm.setNullAtName("fcaUltimoIngreso",java.sql.Types.TIMESTAMP);
		}
		if (soporteUsuarioVO.getExtension() != null) {
			stm.setStringAtName("extension", soporteUsuarioVO.getExtension().toUpperCase());
		} else {
			stm.setNullAtName("extension",java.sql.Types.VARCHAR);
		}
		if (soporteUsuarioVO.getTelefono() != null) {
			stm.setStringAtName("telefono", soporteUsuarioVO.getTelefono().toUpperCase());
		} else {
			stm.setNullAtName("telefono",java.sql.Types.VARCHAR);
		}
		if (soporteUsuarioVO.getCorreo() != null) {
			stm.setStringAtName("correo", soporteUsuarioVO.getCorreo().toUpperCase());
		} else {
			stm.setNullAtName("correo",java.sql.Types.VARCHAR);
		}
		if (soporteUsuarioVO.getEstadoUsuarioSoporte() != null) {
			// Estado, vigente and idEntidadSoporte are bound as int, while the role, role PCSS and
			// user ids are bound as long.
			stm.setIntAtName("estadoUsuarioSoporte", soporteUsuarioVO.getEstadoUsuarioSoporte());
		} else {
			stm.setNullAtName("estadoUsuarioSoporte",java.sql.Types.NUMERIC);
		}
		if (soporteUsuarioVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", soporteUsuarioVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia",java.sql.Types.VARCHAR);
		}
		if (soporteUsuarioVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(soporteUsuarioVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia",java.sql.Types.TIMESTAMP);
		}
		if (soporteUsuarioVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(soporteUsuarioVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia",java.sql.Types.TIMESTAMP);
		}
		// Stored as an integer flag; findconsultarPorIdUsuario later selects only rows where it is
		// 1.
		if (soporteUsuarioVO.getVigente() != null) {
			stm.setIntAtName("vigente", soporteUsuarioVO.getVigente());
		} else {
			stm.setNullAtName("vigente",java.sql.Types.NUMERIC);
		}
		if (soporteUsuarioVO.getIdSegRol() != null) {
			stm.setLongAtName("idSegRol", soporteUsuarioVO.getIdSegRol());
		} else {
			stm.setNullAtName("idSegRol",java.sql.Types.NUMERIC);
		}
		if (soporteUsuarioVO.getIdSegUsuario() != null) {
			stm.setLongAtName("idSegUsuario", soporteUsuarioVO.getIdSegUsuario());
		} else {
			stm.setNullAtName("idSegUsuario",java.sql.Types.NUMERIC);
		}
		if (soporteUsuarioVO.getIdEntidadSoporte() != null) {
			// The selects join this value to SOI_ENTIDAD_SOPORTE.ID_SOI_ENTIDAD_SOPORTE, so when
			// it is NULL the entity columns of a later select come back empty.
			stm.setIntAtName("idEntidadSoporte", soporteUsuarioVO.getIdEntidadSoporte());
		} else {
			stm.setNullAtName("idEntidadSoporte",java.sql.Types.NUMERIC);
		}
	}

	/**
	 * Follows the same null and upper-case rules as bindInsertStatementValues and adds the key
	 * :idSoiSoporteUsuario for the WHERE clause. Because SQL_UPD_BY_PK sets all columns, the VO
	 * must carry the full current row. A VO loaded with findByPk, changed in one field and passed
	 * to updateByPK keeps every other value, whereas a fresh VO with only the key set writes NULL
	 * into every other column.
	 */
	private void bindUpdateStatementValues(final java.sql.PreparedStatement ps, final SoporteUsuarioVO soporteUsuarioVO) throws SQLException {
		
		oracle.jdbc.OraclePreparedStatement stm = (oracle.jdbc.OraclePreparedStatement) ps;
		
		if (soporteUsuarioVO.getIdSegRolPcss() != null) {
			stm.setLongAtName("idSegRolPcss", soporteUsuarioVO.getIdSegRolPcss());
		} else {
			stm.setNullAtName("idSegRolPcss",java.sql.Types.NUMERIC);
		}
		if (soporteUsuarioVO.getCelular() != null) {
			stm.setStringAtName("celular", soporteUsuarioVO.getCelular().toUpperCase());
		} else {
			stm.setNullAtName("celular",java.sql.Types.VARCHAR);
		}
		if (soporteUsuarioVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", soporteUsuarioVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion",java.sql.Types.VARCHAR);
		}
		if (soporteUsuarioVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(soporteUsuarioVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion",java.sql.Types.TIMESTAMP);
		}
		if (soporteUsuarioVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", soporteUsuarioVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion",java.sql.Types.VARCHAR);
		}
		// Creation IP, date and user are rewritten too, so they must be copied from the stored row
		// to stay unchanged.
		if (soporteUsuarioVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", soporteUsuarioVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion",java.sql.Types.VARCHAR);
		}
		if (soporteUsuarioVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(soporteUsuarioVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion",java.sql.Types.TIMESTAMP);
		}
		if (soporteUsuarioVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", soporteUsuarioVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion",java.sql.Types.VARCHAR);
		}
		if (soporteUsuarioVO.getFechaEstado() != null) {
			stm.setTimestampAtName("fechaEstado", CalendarConverter.getSqlTimestampFromCalendar(soporteUsuarioVO.getFechaEstado()));
		} else {
			stm.setNullAtName("fechaEstado",java.sql.Types.TIMESTAMP);
		}
		if (soporteUsuarioVO.getFcaUltimoIngreso() != null) {
			stm.setTimestampAtName("fcaUltimoIngreso", CalendarConverter.getSqlTimestampFromCalendar(soporteUsuarioVO.getFcaUltimoIngreso()));
		} else {
			stm.setNullAtName("fcaUltimoIngreso",java.sql.Types.TIMESTAMP);
		}
		if (soporteUsuarioVO.getExtension() != null) {
			stm.setStringAtName("extension", soporteUsuarioVO.getExtension().toUpperCase());
		} else {
			stm.setNullAtName("extension",java.sql.Types.VARCHAR);
		}
		if (soporteUsuarioVO.getTelefono() != null) {
			stm.setStringAtName("telefono", soporteUsuarioVO.getTelefono().toUpperCase());
		} else {
			stm.setNullAtName("telefono",java.sql.Types.VARCHAR);
		}
		if (soporteUsuarioVO.getCorreo() != null) {
			stm.setStringAtName("correo", soporteUsuarioVO.getCorreo().toUpperCase());
		} else {
			stm.setNullAtName("correo",java.sql.Types.VARCHAR);
		}
		if (soporteUsuarioVO.getEstadoUsuarioSoporte() != null) {
			stm.setIntAtName("estadoUsuarioSoporte", soporteUsuarioVO.getEstadoUsuarioSoporte());
		} else {
			stm.setNullAtName("estadoUsuarioSoporte",java.sql.Types.NUMERIC);
		}
		if (soporteUsuarioVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", soporteUsuarioVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia",java.sql.Types.VARCHAR);
		}
		if (soporteUsuarioVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(soporteUsuarioVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia",java.sql.Types.TIMESTAMP);
		}
		if (soporteUsuarioVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(soporteUsuarioVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia",java.sql.Types.TIMESTAMP);
		}
		if (soporteUsuarioVO.getVigente() != null) {
			stm.setIntAtName("vigente", soporteUsuarioVO.getVigente());
		} else {
			stm.setNullAtName("vigente",java.sql.Types.NUMERIC);
		}
		if (soporteUsuarioVO.getIdSegRol() != null) {
			stm.setLongAtName("idSegRol", soporteUsuarioVO.getIdSegRol());
		} else {
			stm.setNullAtName("idSegRol",java.sql.Types.NUMERIC);
		}
		if (soporteUsuarioVO.getIdSegUsuario() != null) {
			stm.setLongAtName("idSegUsuario", soporteUsuarioVO.getIdSegUsuario());
		} else {
			stm.setNullAtName("idSegUsuario",java.sql.Types.NUMERIC);
		}
		if (soporteUsuarioVO.getIdEntidadSoporte() != null) {
			stm.setIntAtName("idEntidadSoporte", soporteUsuarioVO.getIdEntidadSoporte());
		} else {
			stm.setNullAtName("idEntidadSoporte",java.sql.Types.NUMERIC);
		}
		// A null key is bound as NULL. A comparison with NULL is never true in SQL, so the update
		// then matches no row.
		if (soporteUsuarioVO.getIdSoiSoporteUsuario() != null) {
			stm.setLongAtName("idSoiSoporteUsuario", soporteUsuarioVO.getIdSoiSoporteUsuario());
		} else {
			stm.setNullAtName("idSoiSoporteUsuario",java.sql.Types.NUMERIC);
		}
	}

	/**
	 * Binds only the key used by SQL_SEL_BY_PK. The getter's value is unboxed for setLongAtName,
	 * so the VO must hold a non-null id, since this binder has no NULL branch.
	 */
	private void bindSelectStatementValues(final java.sql.PreparedStatement ps, final SoporteUsuarioVO soporteUsuarioVO) throws SQLException {
		
		oracle.jdbc.OraclePreparedStatement stm = (oracle.jdbc.OraclePreparedStatement) ps;
		
		stm.setLongAtName("idSoiSoporteUsuario", soporteUsuarioVO.getIdSoiSoporteUsuario());
	}
	
	/**
	 * Copies the current result row, addressed by the column aliases of both select queries, into
	 * the given VO, so the caller must already have moved the cursor with next(). Strings and
	 * timestamps are copied only when not NULL, so a NULL column leaves the VO's existing value in
	 * place. Numeric columns read with getInt or getLong get 0 for SQL NULL, as JDBC defines, so
	 * NULL and zero look alike there. idSegRolPcss and idEntidadSoporte are the exceptions, read
	 * through the inherited getNullableLong and getNullableInt.
	 */
	private void buildVOForSelects(final java.sql.ResultSet rst, final SoporteUsuarioVO soporteUsuarioVO) throws SQLException{
		
		
		soporteUsuarioVO.setIdSegRolPcss(getNullableLong(rst, "idSegRolPcss"));
		
		// Each such column is fetched twice, once for the test and once for the value; both reads
		// see the same current row.
		if (rst.getString("celular") != null) {
			soporteUsuarioVO.setCelular(rst.getString("celular"));
		}
		
		if (rst.getString("ipModificacion") != null) {
			soporteUsuarioVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if (rst.getTimestamp("fechaModificacion") != null) {
			soporteUsuarioVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		
		if (rst.getString("usuarioModificacion") != null) {
			soporteUsuarioVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		
		if (rst.getString("ipCreacion") != null) {
			soporteUsuarioVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if (rst.getTimestamp("fechaCreacion") != null) {
			soporteUsuarioVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		
		if (rst.getString("usuarioCreacion") != null) {
			soporteUsuarioVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if (rst.getTimestamp("fechaEstado") != null) {
			soporteUsuarioVO.setFechaEstado(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaEstado")));
		}
		if (rst.getTimestamp("fcaUltimoIngreso") != null) {
			soporteUsuarioVO.setFcaUltimoIngreso(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fcaUltimoIngreso")));
		}
		
		if (rst.getString("extension") != null) {
			soporteUsuarioVO.setExtension(rst.getString("extension"));
		}
		
		if (rst.getString("telefono") != null) {
			soporteUsuarioVO.setTelefono(rst.getString("telefono"));
		}
		
		if (rst.getString("correo") != null) {
			soporteUsuarioVO.setCorreo(rst.getString("correo"));
		}
		
		// A NULL ESTADO_USUARIO_SOPORTE arrives here as 0, since getInt cannot report NULL.
		soporteUsuarioVO.setEstadoUsuarioSoporte(rst.getInt("estadoUsuarioSoporte"));
		
		if (rst.getString("causaFinVigencia") != null) {
			soporteUsuarioVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			soporteUsuarioVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			soporteUsuarioVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		
		soporteUsuarioVO.setVigente(rst.getInt("vigente"));
		
		// If ID_SEG_ROL is NULL, getLong yields 0 here, and the same mapping applies to
		// idSegUsuario and the key below.
		soporteUsuarioVO.setIdSegRol(rst.getLong("idSegRol"));
		
		soporteUsuarioVO.setIdSegUsuario(rst.getLong("idSegUsuario"));
		
		soporteUsuarioVO.setIdEntidadSoporte(getNullableInt(rst, "idEntidadSoporte"));
		
		soporteUsuarioVO.setIdSoiSoporteUsuario(rst.getLong("idSoiSoporteUsuario"));
		
		// From here to idSegRol1 the values come from SEG_ROL through the outer join. When the
		// support-user row has no matching role, every one of them is NULL, so the strings and
		// dates stay unset and vigente1, idSegAplicacion and idSegRol1 become 0.
		if (rst.getString("ipModificacion1") != null) {
			soporteUsuarioVO.setIpModificacion1(rst.getString("ipModificacion1"));
		}
		if (rst.getTimestamp("fechaModificacion1") != null) {
			soporteUsuarioVO.setFechaModificacion1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion1")));
		}
		
		if (rst.getString("usuarioModificacion1") != null) {
			soporteUsuarioVO.setUsuarioModificacion1(rst.getString("usuarioModificacion1"));
		}
		
		if (rst.getString("ipCreacion1") != null) {
			soporteUsuarioVO.setIpCreacion1(rst.getString("ipCreacion1"));
		}
		if (rst.getTimestamp("fechaCreacion1") != null) {
			soporteUsuarioVO.setFechaCreacion1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion1")));
		}
		
		if (rst.getString("usuarioCreacion1") != null) {
			soporteUsuarioVO.setUsuarioCreacion1(rst.getString("usuarioCreacion1"));
		}
		
		if (rst.getString("causaFinVigencia1") != null) {
			soporteUsuarioVO.setCausaFinVigencia1(rst.getString("causaFinVigencia1"));
		}
		if (rst.getTimestamp("fechaFinVigencia1") != null) {
			soporteUsuarioVO.setFechaFinVigencia1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia1")));
		}
		if (rst.getTimestamp("fechaInicioVigencia1") != null) {
			soporteUsuarioVO.setFechaInicioVigencia1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia1")));
		}
		
		soporteUsuarioVO.setVigente1(rst.getInt("vigente1"));
		
		soporteUsuarioVO.setIdSegAplicacion(rst.getInt("idSegAplicacion"));
		
		if (rst.getString("observaciones") != null) {
			soporteUsuarioVO.setObservaciones(rst.getString("observaciones"));
		}
		if (rst.getString("descripcion") != null) {
			soporteUsuarioVO.setDescripcion(rst.getString("descripcion"));
		}
		
		soporteUsuarioVO.setIdSegRol1(rst.getLong("idSegRol1"));
		
		// SEG_USUARIO columns follow, up to idSegUsuario1. This join is inner, so the user row
		// exists whenever a result row was returned, though single columns may still be NULL.
		if (rst.getString("ipModificacion2") != null) {
			soporteUsuarioVO.setIpModificacion2(rst.getString("ipModificacion2"));
		}
		if (rst.getTimestamp("fechaModificacion2") != null) {
			soporteUsuarioVO.setFechaModificacion2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion2")));
		}
		
		if (rst.getString("usuarioModificacion2") != null) {
			soporteUsuarioVO.setUsuarioModificacion2(rst.getString("usuarioModificacion2"));
		}
		
		if (rst.getString("ipCreacion2") != null) {
			soporteUsuarioVO.setIpCreacion2(rst.getString("ipCreacion2"));
		}
		if (rst.getTimestamp("fechaCreacion2") != null) {
			soporteUsuarioVO.setFechaCreacion2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion2")));
		}
		
		if (rst.getString("usuarioCreacion2") != null) {
			soporteUsuarioVO.setUsuarioCreacion2(rst.getString("usuarioCreacion2"));
		}
		
		// getInt maps NULL to 0 for cambioContrasena, estado, idSegTpUsuario and
		// idTpIdentificacion alike.
		soporteUsuarioVO.setCambioContrasena(rst.getInt("cambioContrasena"));
		
		if (rst.getString("causaFinVigencia2") != null) {
			soporteUsuarioVO.setCausaFinVigencia2(rst.getString("causaFinVigencia2"));
		}
		if (rst.getTimestamp("fechaFinVigencia2") != null) {
			soporteUsuarioVO.setFechaFinVigencia2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia2")));
		}
		
		soporteUsuarioVO.setVigente2(rst.getInt("vigente2"));
		if (rst.getTimestamp("fechaInicioVigencia2") != null) {
			soporteUsuarioVO.setFechaInicioVigencia2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia2")));
		}
		
		soporteUsuarioVO.setIdSegTpUsuario(rst.getInt("idSegTpUsuario"));
		if (rst.getTimestamp("fcaActContrasena") != null) {
			soporteUsuarioVO.setFcaActContrasena(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fcaActContrasena")));
		}
		
		if (rst.getString("sal") != null) {
			soporteUsuarioVO.setSal(rst.getString("sal"));
		}
		
		if (rst.getString("contrasenaAnt") != null) {
			soporteUsuarioVO.setContrasenaAnt(rst.getString("contrasenaAnt"));
		}
		
		if (rst.getString("contrasena") != null) {
			soporteUsuarioVO.setContrasena(rst.getString("contrasena"));
		}
		
		if (rst.getString("cuenta") != null) {
			soporteUsuarioVO.setCuenta(rst.getString("cuenta"));
		}
		
		soporteUsuarioVO.setEstado(rst.getInt("estado"));
		
		if (rst.getString("nmrIdentificacion") != null) {
			soporteUsuarioVO.setNmrIdentificacion(rst.getString("nmrIdentificacion"));
		}
		
		soporteUsuarioVO.setIdTpIdentificacion(rst.getInt("idTpIdentificacion"));
		
		if (rst.getString("email") != null) {
			soporteUsuarioVO.setEmail(rst.getString("email"));
		}
		
		if (rst.getString("apellido2") != null) {
			soporteUsuarioVO.setApellido2(rst.getString("apellido2"));
		}
		
		if (rst.getString("apellido1") != null) {
			soporteUsuarioVO.setApellido1(rst.getString("apellido1"));
		}
		
		if (rst.getString("nombre2") != null) {
			soporteUsuarioVO.setNombre2(rst.getString("nombre2"));
		}
		
		if (rst.getString("nombre1") != null) {
			soporteUsuarioVO.setNombre1(rst.getString("nombre1"));
		}
		
		soporteUsuarioVO.setIdSegUsuario1(rst.getLong("idSegUsuario1"));
		
		// SOI_ENTIDAD_SOPORTE columns are also outer-joined. With no entity linked, the strings
		// and dates stay unset and vigente3, idSoiTpIdentificacion and idSoiEntidadSoporte become
		// 0.
		if (rst.getString("ipModificacion3") != null) {
			soporteUsuarioVO.setIpModificacion3(rst.getString("ipModificacion3"));
		}
		if (rst.getTimestamp("fechaModificacion3") != null) {
			soporteUsuarioVO.setFechaModificacion3(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion3")));
		}
		
		if (rst.getString("usuarioModificacion3") != null) {
			soporteUsuarioVO.setUsuarioModificacion3(rst.getString("usuarioModificacion3"));
		}
		
		if (rst.getString("ipCreacion3") != null) {
			soporteUsuarioVO.setIpCreacion3(rst.getString("ipCreacion3"));
		}
		if (rst.getTimestamp("fechaCreacion3") != null) {
			soporteUsuarioVO.setFechaCreacion3(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion3")));
		}
		
		if (rst.getString("usuarioCreacion3") != null) {
			soporteUsuarioVO.setUsuarioCreacion3(rst.getString("usuarioCreacion3"));
		}
		
		if (rst.getString("causaFinVigencia3") != null) {
			soporteUsuarioVO.setCausaFinVigencia3(rst.getString("causaFinVigencia3"));
		}
		if (rst.getTimestamp("fechaFinVigencia3") != null) {
			soporteUsuarioVO.setFechaFinVigencia3(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia3")));
		}
		if (rst.getTimestamp("fechaInicioVigencia3") != null) {
			soporteUsuarioVO.setFechaInicioVigencia3(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia3")));
		}
		
		soporteUsuarioVO.setVigente3(rst.getInt("vigente3"));
		
		if (rst.getString("telefono1") != null) {
			soporteUsuarioVO.setTelefono1(rst.getString("telefono1"));
		}
		
		if (rst.getString("correo1") != null) {
			soporteUsuarioVO.setCorreo1(rst.getString("correo1"));
		}
		
		if (rst.getString("nombre") != null) {
			soporteUsuarioVO.setNombre(rst.getString("nombre"));
		}
		
		if (rst.getString("numeroIdentificacion") != null) {
			soporteUsuarioVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		}
		
		soporteUsuarioVO.setIdSoiTpIdentificacion(rst.getInt("idSoiTpIdentificacion"));
		
		// Equals the ID_ENTIDAD_SOPORTE value read above whenever the outer join found the entity,
		// since the join condition compares the two; with no match it is 0.
		soporteUsuarioVO.setIdSoiEntidadSoporte(rst.getInt("idSoiEntidadSoporte"));
		
	}
	
	/**
	 * Inserta en la Base de Datos el Objeto VO.
	*/
	public SoporteUsuarioVO insertar(final SoporteUsuarioVO soporteUsuarioVO) throws ApplicationException {
		// Inserts one row and writes the sequence-generated key back into the same VO, which is
		// also the return value. Errors are logged with the SQL and the VO and then wrapped in
		// SystemException. The finally block closes the key result set and the statement, each in
		// its own try, so a failed close is only logged and never hides the outcome.
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			final Connection conn = getConnection();
			// Naming ID_SOI_SOPORTE_USUARIO asks the driver to return that column as a generated
			// key. This is how the value from SEQ_SOI_SOPORTE_USUARIO.NEXTVAL reaches Java without
			// a second query.
			ps = conn.prepareStatement(SQL_INS, new String[]{"ID_SOI_SOPORTE_USUARIO"});
			bindInsertStatementValues(ps, soporteUsuarioVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// Only the first key row is used; if the driver returns none, the VO keeps the id it
			// came with.
			if(rst.next())
				soporteUsuarioVO.setIdSoiSoporteUsuario(rst.getLong(1));
			// Logged after the key is set, so the VO in the entry already holds its new id.
			logger.debug("[OracleSoporteUsuarioDAO.insertar(SoporteUsuarioVO)][" + SQL_INS + "]["+ soporteUsuarioVO + "]");
			return soporteUsuarioVO;
		} catch(final SQLException se) {
			logger.error("[ERROR][OracleSoporteUsuarioDAO.insertar(SoporteUsuarioVO)][" + SQL_INS + "]["+ soporteUsuarioVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if(rst != null){
				try{
					rst.close();
				} catch(final SQLException se){
					logger.warn("Excepci?n al cerrar resultset: ", se);
				}
			}
			if(ps != null){
				try{
					ps.close();
				} catch(final SQLException se){
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}	
	
	/**
	 * Inserta en la Base de Datos una colecci?n de objetos VO.
	*/
	public void insertar(final Collection<SoporteUsuarioVO> elementCollection) throws ApplicationException {
		// Inserts all elements through one statement, binding them one at a time in iteration
		// order and using the Oracle driver's own update batching instead of addBatch and
		// executeBatch. Generated keys are not read here, so unlike the single-row insertar, each
		// VO keeps whatever id it had.
		oracle.jdbc.OraclePreparedStatement ps = null;
		try {
			final Connection conn = getConnection();
			ps = (oracle.jdbc.OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[]{"ID_SOI_SOPORTE_USUARIO"});
			// The batch size equals the collection size, so each executeUpdate queues its row and
			// the driver sends them once that many are pending. With three elements, rows one and
			// two wait and the third call sends all three.
			ps.setExecuteBatch(elementCollection.size());
			for(final SoporteUsuarioVO soporteUsuarioVO :elementCollection) {
				bindInsertStatementValues(ps, soporteUsuarioVO);
				logger.debug("[OracleSoporteUsuarioDAO.insertar(Collection<SoporteUsuarioVO>)][" + SQL_INS + "]["+ soporteUsuarioVO + "]");
				ps.executeUpdate();
			}
			// sendBatch sends whatever is still queued, so no bound row is left unsent when the
			// statement is closed.
			ps.sendBatch();
		} catch(final SQLException se) {
			// The error is wrapped without its own log entry. This method does not roll back rows
			// already sent; that stays with whoever owns the connection.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if(ps != null){
				try{
					ps.close();
				} catch(final SQLException se){
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}	
	
	/**
	 * Actualiza en la Base de Datos el Objeto VO por su llave primaria.
	*/
	public SoporteUsuarioVO updateByPK(final SoporteUsuarioVO soporteUsuarioVO) throws ApplicationException {
		// Writes every column of the row named by the VO's key and returns the same VO unchanged;
		// bindUpdateStatementValues explains why the VO must be complete. The affected-row count
		// from executeUpdate is not checked, so a key that matches no row ends without error.
		PreparedStatement ps = null;
		try {
			final Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, soporteUsuarioVO);
			ps.executeUpdate();
			logger.debug("[OracleSoporteUsuarioDAO.updateByPK(SoporteUsuarioVO)][" + SQL_UPD_BY_PK + "]["+ soporteUsuarioVO + "]");
			return soporteUsuarioVO;
		} catch(final SQLException se) {
			logger.error("[ERROR][OracleSoporteUsuarioDAO.updateByPK(SoporteUsuarioVO)][" + SQL_UPD_BY_PK + "]["+ soporteUsuarioVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if(ps != null){
				try{
					ps.close();
				} catch(final SQLException se){
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}
	
	/**
	 * Looks up a row by the key in the given VO and returns a new VO built from it, or null when
	 * no row matches. The argument is only read, never filled, and only the first returned row is
	 * used.
	 */
	public SoporteUsuarioVO findByPk(final SoporteUsuarioVO soporteUsuarioVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		SoporteUsuarioVO soporteUsuarioVOFound = null;
		try {
			final Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, soporteUsuarioVO);
			rst = ps.executeQuery();
			if(rst.next()){
				soporteUsuarioVOFound = new SoporteUsuarioVO();
				buildVOForSelects(rst, soporteUsuarioVOFound);
			}
			logger.debug("[OracleSoporteUsuarioDAO.findByPk(SoporteUsuarioVO)][" + SQL_SEL_BY_PK + "]["+ soporteUsuarioVO + "]");
			return soporteUsuarioVOFound;
		} catch(final SQLException se) {
			logger.error("[ERROR][OracleSoporteUsuarioDAO.findByPk(SoporteUsuarioVO)][" + SQL_SEL_BY_PK + "]["+ soporteUsuarioVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if(rst != null){
				try{
					rst.close();
				} catch(final SQLException se){
					// Close failures are logged as warnings with the exception alone. They do not
					// replace the returned value or a SystemException already being thrown.
					logger.warn(se);
				}
			}
			if(ps != null){
				try{
					ps.close();
				} catch(final SQLException se){
					logger.warn(se);
				}
			}
		}
	}

	/**
	 * Returns the valid support-user records of the user whose id is in the VO, one new VO per row
	 * in the order the query yields, since the query has no ORDER BY. The list is created up
	 * front, so no match gives an empty list, never null.
	 */
	public Collection<SoporteUsuarioVO> findconsultarPorIdUsuario(SoporteUsuarioVO soporteUsuarioVO)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<SoporteUsuarioVO> soporteUsuarioVOFound = new ArrayList<SoporteUsuarioVO>(); 
		try {
			final Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_CONSULTARPORIDUSUARIO);
			bindSelectStatementconsultarPorIdUsuario(ps, soporteUsuarioVO);
			rst = ps.executeQuery();
			// Each row gets a fresh VO, so fields that buildVOForSelects leaves unset keep the
			// VO's defaults instead of values from the previous row.
			while(rst.next()){
				SoporteUsuarioVO soporteUsuarioVOElement = new SoporteUsuarioVO();
				buildVOForSelects(rst, soporteUsuarioVOElement);
				soporteUsuarioVOFound.add(soporteUsuarioVOElement);
			}
			logger.debug("[OracleSoporteUsuarioDAO.findconsultarPorIdUsuario(SoporteUsuarioVO)][" + SQL_SEL_CONSULTARPORIDUSUARIO + "]["+ soporteUsuarioVO + "]");
			return soporteUsuarioVOFound;
		} catch(final SQLException se) {
			logger.error("[ERROR][OracleSoporteUsuarioDAO.findconsultarPorIdUsuario(SoporteUsuarioVO)][" + SQL_SEL_CONSULTARPORIDUSUARIO + "]["+ soporteUsuarioVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if(rst != null){
				try{
					rst.close();
				} catch(final SQLException se){
					logger.warn(se);
				}
			}
			if(ps != null){
				try{
					ps.close();
				} catch(final SQLException se){
					logger.warn(se);
				}
			}
		}
	}
	
	/**
	 * Binds the user id from the VO, which is unboxed and so must be non-null, and fixes the
	 * validity filter at 1 while ignoring the VO's own vigente. A VO with idSegUsuario 42 and
	 * vigente 0 still selects only the rows of user 42 whose VIGENTE is 1.
	 */
	private void bindSelectStatementconsultarPorIdUsuario(final java.sql.PreparedStatement ps, final SoporteUsuarioVO soporteUsuarioVO) throws SQLException {
		
		oracle.jdbc.OraclePreparedStatement stm = (oracle.jdbc.OraclePreparedStatement) ps;
		
		stm.setLongAtName("idSegUsuario", soporteUsuarioVO.getIdSegUsuario());
		stm.setIntAtName("vigente", 1);
	}

	/**
	 * Stores the VO's fcaUltimoIngreso on the row with its key, and a null date clears the column.
	 * As in the other partial updates, the statement is logged before it runs and the row count is
	 * not checked.
	 */
	public void updateFechaUltimoIngreso(SoporteUsuarioVO soporteUsuarioVO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			final Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_FECHAULTIMOINGRESO);
			this.bindUpdateStatementFechaUltimoIngreso(ps, soporteUsuarioVO);
			logger.debug("[OracleSoporteUsuarioDAO.updateFechaUltimoIngreso(SoporteUsuarioVO)][" + SQL_UPD_FECHAULTIMOINGRESO + "]["+ soporteUsuarioVO + "]");
			ps.executeUpdate();
		} catch(final SQLException se) {
			logger.error("[ERROR][OracleSoporteUsuarioDAO.updateFechaUltimoIngreso(SoporteUsuarioVO)][" + SQL_UPD_FECHAULTIMOINGRESO + "]["+ soporteUsuarioVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if(ps != null){
				try{
					ps.close();
				} catch(final SQLException se){
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}		
	}
	
	/**
	 * Both parameters fall back to SQL NULL. A null key makes the WHERE clause match nothing, so
	 * the update then changes no row.
	 */
	private void bindUpdateStatementFechaUltimoIngreso(final java.sql.PreparedStatement ps, final SoporteUsuarioVO soporteUsuarioVO) throws SQLException {
		
		oracle.jdbc.OraclePreparedStatement stm = (oracle.jdbc.OraclePreparedStatement) ps;
		
		if (soporteUsuarioVO.getFcaUltimoIngreso() != null) {
			stm.setTimestampAtName("fcaUltimoIngreso", CalendarConverter.getSqlTimestampFromCalendar(soporteUsuarioVO.getFcaUltimoIngreso()));
		} else {
			stm.setNullAtName("fcaUltimoIngreso",java.sql.Types.TIMESTAMP);
		}
		if (soporteUsuarioVO.getIdSoiSoporteUsuario() != null) {
			stm.setLongAtName("idSoiSoporteUsuario", soporteUsuarioVO.getIdSoiSoporteUsuario());
		} else {
			stm.setNullAtName("idSoiSoporteUsuario",java.sql.Types.NUMERIC);
		}
	}

	/**
	 * Sets VIGENTE and FECHA_FIN_VIGENCIA of one row from the VO and leaves the modification audit
	 * columns as they are; updateVigencia stamps those as well.
	 */
	public void updateVigente(SoporteUsuarioVO soporteUsuarioVO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			final Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_VIGENTE);			
			this.bindUpdateStatementVigente(ps, soporteUsuarioVO);
			logger.debug("[OracleSoporteUsuarioDAO.updateVigente(SoporteUsuarioVO)][" + SQL_UPD_VIGENTE + "]["+ soporteUsuarioVO + "]");
			ps.executeUpdate();
		} catch(final SQLException se) {
			logger.error("[ERROR][OracleSoporteUsuarioDAO.updateVigente(SoporteUsuarioVO)][" + SQL_UPD_VIGENTE + "]["+ soporteUsuarioVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if(ps != null){
				try{
					ps.close();
				} catch(final SQLException se){
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}		
		
	}

	/**
	 * A null vigente or end date is written as NULL rather than skipped, so the VO must carry both
	 * values intended for the row.
	 */
	private void bindUpdateStatementVigente(final java.sql.PreparedStatement ps, final SoporteUsuarioVO soporteUsuarioVO) throws SQLException {
		
		oracle.jdbc.OraclePreparedStatement stm = (oracle.jdbc.OraclePreparedStatement) ps;
		if (soporteUsuarioVO.getVigente() != null) {
			stm.setIntAtName("vigente", soporteUsuarioVO.getVigente());
		} else {
			stm.setNullAtName("vigente",java.sql.Types.NUMERIC);
		}
		if (soporteUsuarioVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(soporteUsuarioVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia",java.sql.Types.TIMESTAMP);
		}
		if (soporteUsuarioVO.getIdSoiSoporteUsuario() != null) {
			stm.setLongAtName("idSoiSoporteUsuario", soporteUsuarioVO.getIdSoiSoporteUsuario());
		} else {
			stm.setNullAtName("idSoiSoporteUsuario",java.sql.Types.NUMERIC);
		}
	}

	/**
	 * Replaces telefono, extension, correo and celular of one row with the VO's values, and any of
	 * them left null in the VO is cleared in the table.
	 */
	public void updateTelefonoExtensionCorreoCel(SoporteUsuarioVO soporteUsuarioVO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			final Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_TELEFONOEXTENSIONCORREOCEL);
			this.bindUpdateStatementTelefonoExtensionCorreoCel(ps, soporteUsuarioVO);
			logger.debug("[OracleSoporteUsuarioDAO.updateTelefonoExtensionCorreo(SoporteUsuarioVO)][" + SQL_UPD_TELEFONOEXTENSIONCORREOCEL + "]["+ soporteUsuarioVO + "]");
			ps.executeUpdate();
		} catch(final SQLException se) {
			logger.error("[ERROR][OracleSoporteUsuarioDAO.updateTelefonoExtensionCorreo(SoporteUsuarioVO)][" + SQL_UPD_TELEFONOEXTENSIONCORREOCEL + "]["+ soporteUsuarioVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if(ps != null){
				try{
					ps.close();
				} catch(final SQLException se){
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
		
	}
	
	/**
	 * Values go in exactly as given. A correo written through insertar or updateByPK is stored
	 * upper-cased, while the same text written here keeps its case, so the stored case depends on
	 * which method last wrote the column.
	 */
	private void bindUpdateStatementTelefonoExtensionCorreoCel(final java.sql.PreparedStatement ps, final SoporteUsuarioVO soporteUsuarioVO) throws SQLException {
		
		oracle.jdbc.OraclePreparedStatement stm = (oracle.jdbc.OraclePreparedStatement) ps;
		if (soporteUsuarioVO.getTelefono() != null) {
			stm.setStringAtName("telefono", soporteUsuarioVO.getTelefono());
		} else {
			stm.setNullAtName("telefono",java.sql.Types.VARCHAR);
		}
		if (soporteUsuarioVO.getExtension() != null) {
			stm.setStringAtName("extension", soporteUsuarioVO.getExtension());
		} else {
			stm.setNullAtName("extension",java.sql.Types.VARCHAR);
		}
		if (soporteUsuarioVO.getCorreo() != null) {
			stm.setStringAtName("correo", soporteUsuarioVO.getCorreo());
		} else {
			stm.setNullAtName("correo",java.sql.Types.VARCHAR);
		}
		if (soporteUsuarioVO.getCelular() != null) {
			stm.setStringAtName("celular", soporteUsuarioVO.getCelular());
		} else {
			stm.setNullAtName("celular",java.sql.Types.VARCHAR);
		}
		if (soporteUsuarioVO.getIdSoiSoporteUsuario() != null) {
			stm.setLongAtName("idSoiSoporteUsuario", soporteUsuarioVO.getIdSoiSoporteUsuario());
		} else {
			stm.setNullAtName("idSoiSoporteUsuario",java.sql.Types.NUMERIC);
		}
		
	}

	/**
	 * Changes the validity of one row and, in the same UPDATE, records who changed it, when, and
	 * from which IP.
	 */
	public void updateVigencia(SoporteUsuarioVO soporteUsuarioVO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			final Connection conn = this.getConnection();
			ps = conn.prepareStatement(OracleSoporteUsuarioDAO.SQL_UPD_VIGENCIA);			
			this.bindUpdateStatementVigencia(ps, soporteUsuarioVO);
			logger.debug("[OracleSoporteUsuarioDAO.updateVigencia(SoporteUsuarioVO)][" + OracleSoporteUsuarioDAO.SQL_UPD_VIGENCIA + "]["+ soporteUsuarioVO + "]");
			ps.executeUpdate();
		} catch(final SQLException se) {
			logger.error("[ERROR][OracleSoporteUsuarioDAO.updateVigencia(SoporteUsuarioVO)][" + OracleSoporteUsuarioDAO.SQL_UPD_VIGENCIA + "]["+ soporteUsuarioVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if(ps != null){
				try{
					ps.close();
				} catch(final SQLException se){
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}		
		
	}

	/**
	 * Binds the five values of SQL_UPD_VIGENCIA plus the key, and every null falls back to SQL
	 * NULL. A VO without fechaModificacion therefore clears the stored modification date.
	 */
	private void bindUpdateStatementVigencia(final java.sql.PreparedStatement ps, final SoporteUsuarioVO soporteUsuarioVO) throws SQLException {
		
		oracle.jdbc.OraclePreparedStatement stm = (oracle.jdbc.OraclePreparedStatement) ps;
		
		if(soporteUsuarioVO.getFechaFinVigencia() != null){
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(soporteUsuarioVO.getFechaFinVigencia()));
		}else{
			stm.setNullAtName("fechaFinVigencia",java.sql.Types.TIMESTAMP);
		}
		
		if(soporteUsuarioVO.getFechaModificacion() != null){
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(soporteUsuarioVO.getFechaModificacion()));
		}else{
			stm.setNullAtName("fechaModificacion",java.sql.Types.TIMESTAMP);
		}
		
		if(soporteUsuarioVO.getVigente()!= null){
			stm.setIntAtName("vigente", soporteUsuarioVO.getVigente());
		}else{
			stm.setNullAtName("vigente",java.sql.Types.NUMERIC);
		}
		
		// The modification user and IP are bound as given rather than upper-cased as in the full
		// insert and update, so the same user name can end up stored in two different cases.
		if(soporteUsuarioVO.getUsuarioModificacion()!= null){
			stm.setStringAtName("usuarioModificacion", soporteUsuarioVO.getUsuarioModificacion());
		}else{
			stm.setNullAtName("usuarioModificacion",java.sql.Types.VARCHAR);
		}
		
		if(soporteUsuarioVO.getIpModificacion()!= null){
			stm.setStringAtName("ipModificacion", soporteUsuarioVO.getIpModificacion());
		}else{
			stm.setNullAtName("ipModificacion",java.sql.Types.VARCHAR);
		}
		
		if(soporteUsuarioVO.getIdSoiSoporteUsuario() != null){
			stm.setLongAtName("idSoiSoporteUsuario", soporteUsuarioVO.getIdSoiSoporteUsuario());
		}else{
			stm.setNullAtName("idSoiSoporteUsuario",java.sql.Types.NUMERIC);
		}
		
	}
}
