/*
 * Reads and writes rows of SOI_ENT_FIN_USUARIO using Oracle named bind variables, so each bind
 * helper fills parameters by their :name, not by position. Writes run VO, then bind helper, then
 * executeUpdate. A single insert reads back the sequence-generated key, a collection insert uses
 * Oracle update batching, and three updates rewrite every column, only the last-login date, or
 * only the validity and audit columns. Reads join the row to its role, user, financial entity and
 * municipality, and buildVOForSelects flattens all five tables into one EntFinUsuarioVO. Every
 * SQLException becomes a SystemException, and statements and result sets are closed in finally.
 */
package com.welvenex.seg.biz.dao;

import com.welvenex.seg.biz.model.EntFinUsuarioVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * The class has only static fields, so one instance can serve every call made on its connection.
 * Each public method prepares, runs and closes its own statement.
 */
public final class OracleEntFinUsuarioDAO extends CommonDAO 
{
	 /**
	  * Shared by all instances. Debug lines carry the SQL text and the VO's string form, and error
	  * lines add the SQLException as well.
	  */
	 private static final Logger logger = Logger.getLogger(OracleEntFinUsuarioDAO.class.getName());
	 
	 /**
	  * The key column gets SEQ_SOI_ENT_FIN_USUARIO.NEXTVAL, never a bound value, so any id already
	  * on the VO is ignored on insert. The other 22 columns take one named bind each, and
	  * bindInsertStatementValues must set every one of them.
	  */
	 private static final String SQL_INS = "INSERT INTO SOI_ENT_FIN_USUARIO (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, FECHA_ESTADO, ESTADO_ENT_FIN_USUARIO, FCA_ULTIMO_INGRESO, INFO_CORREO_CELULAR, CORREO, CELULAR, EXTENSION, TELEFONO, ID_SOI_MUNICIPIO, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, ID_SEG_ROL, ID_SEG_USUARIO, ID_SOI_ENTIDAD_FINANCIERA, ID_SOI_ENT_FIN_USUARIO) VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :fechaEstado, :estadoEntFinUsuario, :fcaUltimoIngreso, :infoCorreoCelular, :correo, :celular, :extension, :telefono, :idSoiMunicipio, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :idSegRol, :idSegUsuario, :idSoiEntidadFinanciera, SEQ_SOI_ENT_FIN_USUARIO.NEXTVAL)";
	/**
	 * Rewrites all 22 non-key columns, creation audit columns included, for the row whose key
	 * equals :idSoiEntFinUsuario. A field left null on the VO writes NULL, so callers must pass a
	 * fully populated VO.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_ENT_FIN_USUARIO SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, FECHA_ESTADO = :fechaEstado, ESTADO_ENT_FIN_USUARIO = :estadoEntFinUsuario, FCA_ULTIMO_INGRESO = :fcaUltimoIngreso, INFO_CORREO_CELULAR = :infoCorreoCelular, CORREO = :correo, CELULAR = :celular, EXTENSION = :extension, TELEFONO = :telefono, ID_SOI_MUNICIPIO = :idSoiMunicipio, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, ID_SEG_ROL = :idSegRol, ID_SEG_USUARIO = :idSegUsuario, ID_SOI_ENTIDAD_FINANCIERA = :idSoiEntidadFinanciera WHERE ID_SOI_ENT_FIN_USUARIO = :idSoiEntFinUsuario";
	/**
	 * Inner-joins the row to SEG_ROL, SEG_USUARIO, SOI_ENTIDAD_FINANCIERA and SOI_MUNICIPIO, so a
	 * row whose role, user, entity or municipality key is NULL or unmatched is not returned.
	 * Same-named columns are told apart by alias suffix: 1 for SEG_ROL, 2 for SEG_USUARIO, 3 for
	 * SOI_ENTIDAD_FINANCIERA and 4 for SOI_MUNICIPIO. buildVOForSelects reads by these aliases, so
	 * renaming one breaks the mapping.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_ENT_FIN_USUARIO.IP_MODIFICACION ipModificacion, SOI_ENT_FIN_USUARIO.FECHA_MODIFICACION fechaModificacion, SOI_ENT_FIN_USUARIO.USUARIO_MODIFICACION usuarioModificacion, SOI_ENT_FIN_USUARIO.IP_CREACION ipCreacion, SOI_ENT_FIN_USUARIO.FECHA_CREACION fechaCreacion, SOI_ENT_FIN_USUARIO.USUARIO_CREACION usuarioCreacion, SOI_ENT_FIN_USUARIO.FECHA_ESTADO fechaEstado, SOI_ENT_FIN_USUARIO.ESTADO_ENT_FIN_USUARIO estadoEntFinUsuario, SOI_ENT_FIN_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SOI_ENT_FIN_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, SOI_ENT_FIN_USUARIO.CORREO correo, SOI_ENT_FIN_USUARIO.CELULAR celular, SOI_ENT_FIN_USUARIO.EXTENSION extension, SOI_ENT_FIN_USUARIO.TELEFONO telefono, SOI_ENT_FIN_USUARIO.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_ENT_FIN_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_ENT_FIN_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_ENT_FIN_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_ENT_FIN_USUARIO.VIGENTE vigente, SOI_ENT_FIN_USUARIO.ID_SEG_ROL idSegRol, SOI_ENT_FIN_USUARIO.ID_SEG_USUARIO idSegUsuario, SOI_ENT_FIN_USUARIO.ID_SOI_ENTIDAD_FINANCIERA idSoiEntidadFinanciera, SOI_ENT_FIN_USUARIO.ID_SOI_ENT_FIN_USUARIO idSoiEntFinUsuario, SEG_ROL.IP_MODIFICACION ipModificacion1, SEG_ROL.FECHA_MODIFICACION fechaModificacion1, SEG_ROL.USUARIO_MODIFICACION usuarioModificacion1, SEG_ROL.IP_CREACION ipCreacion1, SEG_ROL.FECHA_CREACION fechaCreacion1, SEG_ROL.USUARIO_CREACION usuarioCreacion1, SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia1, SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia1, SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SEG_ROL.VIGENTE vigente1, SEG_ROL.ID_SEG_APLICACION idSegAplicacion, SEG_ROL.OBSERVACIONES observaciones, SEG_ROL.DESCRIPCION descripcion, SEG_ROL.ID_SEG_ROL idSegRol1, SEG_USUARIO.IP_MODIFICACION ipModificacion2, SEG_USUARIO.FECHA_MODIFICACION fechaModificacion2, SEG_USUARIO.USUARIO_MODIFICACION usuarioModificacion2, SEG_USUARIO.IP_CREACION ipCreacion2, SEG_USUARIO.FECHA_CREACION fechaCreacion2, SEG_USUARIO.USUARIO_CREACION usuarioCreacion2, SEG_USUARIO.CAMBIO_CONTRASENA cambioContrasena, SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, SEG_USUARIO.VIGENTE vigente2, SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, SEG_USUARIO.SAL sal, SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, SEG_USUARIO.CONTRASENA contrasena, SEG_USUARIO.CUENTA cuenta, SEG_USUARIO.ESTADO estado, SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO.EMAIL email, SEG_USUARIO.APELLIDO2 apellido2, SEG_USUARIO.APELLIDO1 apellido1, SEG_USUARIO.NOMBRE2 nombre2, SEG_USUARIO.NOMBRE1 nombre1, SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, SOI_ENTIDAD_FINANCIERA.IP_MODIFICACION ipModificacion3, SOI_ENTIDAD_FINANCIERA.FECHA_MODIFICACION fechaModificacion3, SOI_ENTIDAD_FINANCIERA.USUARIO_MODIFICACION usuarioModificacion3, SOI_ENTIDAD_FINANCIERA.IP_CREACION ipCreacion3, SOI_ENTIDAD_FINANCIERA.FECHA_CREACION fechaCreacion3, SOI_ENTIDAD_FINANCIERA.USUARIO_CREACION usuarioCreacion3, SOI_ENTIDAD_FINANCIERA.ID_SOI_OPERADOR idSoiOperador, SOI_ENTIDAD_FINANCIERA.NOMBRE_ARCHIVO_IMAGEN nombreArchivoImagen, SOI_ENTIDAD_FINANCIERA.CODIGO_PSE codigoPse, SOI_ENTIDAD_FINANCIERA.DATOS_CONTACTO datosContacto, SOI_ENTIDAD_FINANCIERA.CAUSA_FIN_VIGENCIA causaFinVigencia3, SOI_ENTIDAD_FINANCIERA.FECHA_FIN_VIGENCIA fechaFinVigencia3, SOI_ENTIDAD_FINANCIERA.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, SOI_ENTIDAD_FINANCIERA.VIGENTE vigente3, SOI_ENTIDAD_FINANCIERA.PAGO_OC pagoOc, SOI_ENTIDAD_FINANCIERA.PAGO_PSE pagoPse, SOI_ENTIDAD_FINANCIERA.TELEFONO telefono1, SOI_ENTIDAD_FINANCIERA.CORREO correo1, SOI_ENTIDAD_FINANCIERA.NOMBRE nombre, SOI_ENTIDAD_FINANCIERA.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_ENTIDAD_FINANCIERA.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_ENTIDAD_FINANCIERA.ID_SOI_ENTIDAD_FINANCIERA idSoiEntidadFinanciera1, SOI_MUNICIPIO.IP_MODIFICACION ipModificacion4, SOI_MUNICIPIO.FECHA_MODIFICACION fechaModificacion4, SOI_MUNICIPIO.USUARIO_MODIFICACION usuarioModificacion4, SOI_MUNICIPIO.IP_CREACION ipCreacion4, SOI_MUNICIPIO.FECHA_CREACION fechaCreacion4, SOI_MUNICIPIO.USUARIO_CREACION usuarioCreacion4, SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia4, SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia4, SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, SOI_MUNICIPIO.VIGENTE vigente4, SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, SOI_MUNICIPIO.NOMBRE nombre3, SOI_MUNICIPIO.CODIGO codigo, SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1 FROM SOI_ENT_FIN_USUARIO, SEG_ROL, SEG_USUARIO, SOI_ENTIDAD_FINANCIERA, SOI_MUNICIPIO WHERE SOI_ENT_FIN_USUARIO.ID_SOI_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND SOI_ENT_FIN_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL AND SOI_ENT_FIN_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO AND SOI_ENT_FIN_USUARIO.ID_SOI_ENTIDAD_FINANCIERA = SOI_ENTIDAD_FINANCIERA.ID_SOI_ENTIDAD_FINANCIERA AND SOI_ENT_FIN_USUARIO.ID_SOI_ENT_FIN_USUARIO = :idSoiEntFinUsuario ";
	/**
	 * Same select list and joins as SQL_SEL_BY_PK, but filtered on ID_SEG_USUARIO, so one security
	 * user can yield several rows.
	 */
	private static final String SQL_SEL_CONSULTARPORIDUSUARIO = "SELECT SOI_ENT_FIN_USUARIO.IP_MODIFICACION ipModificacion, SOI_ENT_FIN_USUARIO.FECHA_MODIFICACION fechaModificacion, SOI_ENT_FIN_USUARIO.USUARIO_MODIFICACION usuarioModificacion, SOI_ENT_FIN_USUARIO.IP_CREACION ipCreacion, SOI_ENT_FIN_USUARIO.FECHA_CREACION fechaCreacion, SOI_ENT_FIN_USUARIO.USUARIO_CREACION usuarioCreacion, SOI_ENT_FIN_USUARIO.FECHA_ESTADO fechaEstado, SOI_ENT_FIN_USUARIO.ESTADO_ENT_FIN_USUARIO estadoEntFinUsuario, SOI_ENT_FIN_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SOI_ENT_FIN_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, SOI_ENT_FIN_USUARIO.CORREO correo, SOI_ENT_FIN_USUARIO.CELULAR celular, SOI_ENT_FIN_USUARIO.EXTENSION extension, SOI_ENT_FIN_USUARIO.TELEFONO telefono, SOI_ENT_FIN_USUARIO.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_ENT_FIN_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_ENT_FIN_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_ENT_FIN_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_ENT_FIN_USUARIO.VIGENTE vigente, SOI_ENT_FIN_USUARIO.ID_SEG_ROL idSegRol, SOI_ENT_FIN_USUARIO.ID_SEG_USUARIO idSegUsuario, SOI_ENT_FIN_USUARIO.ID_SOI_ENTIDAD_FINANCIERA idSoiEntidadFinanciera, SOI_ENT_FIN_USUARIO.ID_SOI_ENT_FIN_USUARIO idSoiEntFinUsuario, SEG_ROL.IP_MODIFICACION ipModificacion1, SEG_ROL.FECHA_MODIFICACION fechaModificacion1, SEG_ROL.USUARIO_MODIFICACION usuarioModificacion1, SEG_ROL.IP_CREACION ipCreacion1, SEG_ROL.FECHA_CREACION fechaCreacion1, SEG_ROL.USUARIO_CREACION usuarioCreacion1, SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia1, SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia1, SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SEG_ROL.VIGENTE vigente1, SEG_ROL.ID_SEG_APLICACION idSegAplicacion, SEG_ROL.OBSERVACIONES observaciones, SEG_ROL.DESCRIPCION descripcion, SEG_ROL.ID_SEG_ROL idSegRol1, SEG_USUARIO.IP_MODIFICACION ipModificacion2, SEG_USUARIO.FECHA_MODIFICACION fechaModificacion2, SEG_USUARIO.USUARIO_MODIFICACION usuarioModificacion2, SEG_USUARIO.IP_CREACION ipCreacion2, SEG_USUARIO.FECHA_CREACION fechaCreacion2, SEG_USUARIO.USUARIO_CREACION usuarioCreacion2, SEG_USUARIO.CAMBIO_CONTRASENA cambioContrasena, SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, SEG_USUARIO.VIGENTE vigente2, SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, SEG_USUARIO.SAL sal, SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, SEG_USUARIO.CONTRASENA contrasena, SEG_USUARIO.CUENTA cuenta, SEG_USUARIO.ESTADO estado, SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO.EMAIL email, SEG_USUARIO.APELLIDO2 apellido2, SEG_USUARIO.APELLIDO1 apellido1, SEG_USUARIO.NOMBRE2 nombre2, SEG_USUARIO.NOMBRE1 nombre1, SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, SOI_ENTIDAD_FINANCIERA.IP_MODIFICACION ipModificacion3, SOI_ENTIDAD_FINANCIERA.FECHA_MODIFICACION fechaModificacion3, SOI_ENTIDAD_FINANCIERA.USUARIO_MODIFICACION usuarioModificacion3, SOI_ENTIDAD_FINANCIERA.IP_CREACION ipCreacion3, SOI_ENTIDAD_FINANCIERA.FECHA_CREACION fechaCreacion3, SOI_ENTIDAD_FINANCIERA.USUARIO_CREACION usuarioCreacion3, SOI_ENTIDAD_FINANCIERA.ID_SOI_OPERADOR idSoiOperador, SOI_ENTIDAD_FINANCIERA.NOMBRE_ARCHIVO_IMAGEN nombreArchivoImagen, SOI_ENTIDAD_FINANCIERA.CODIGO_PSE codigoPse, SOI_ENTIDAD_FINANCIERA.DATOS_CONTACTO datosContacto, SOI_ENTIDAD_FINANCIERA.CAUSA_FIN_VIGENCIA causaFinVigencia3, SOI_ENTIDAD_FINANCIERA.FECHA_FIN_VIGENCIA fechaFinVigencia3, SOI_ENTIDAD_FINANCIERA.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, SOI_ENTIDAD_FINANCIERA.VIGENTE vigente3, SOI_ENTIDAD_FINANCIERA.PAGO_OC pagoOc, SOI_ENTIDAD_FINANCIERA.PAGO_PSE pagoPse, SOI_ENTIDAD_FINANCIERA.TELEFONO telefono1, SOI_ENTIDAD_FINANCIERA.CORREO correo1, SOI_ENTIDAD_FINANCIERA.NOMBRE nombre, SOI_ENTIDAD_FINANCIERA.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_ENTIDAD_FINANCIERA.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_ENTIDAD_FINANCIERA.ID_SOI_ENTIDAD_FINANCIERA idSoiEntidadFinanciera1, SOI_MUNICIPIO.IP_MODIFICACION ipModificacion4, SOI_MUNICIPIO.FECHA_MODIFICACION fechaModificacion4, SOI_MUNICIPIO.USUARIO_MODIFICACION usuarioModificacion4, SOI_MUNICIPIO.IP_CREACION ipCreacion4, SOI_MUNICIPIO.FECHA_CREACION fechaCreacion4, SOI_MUNICIPIO.USUARIO_CREACION usuarioCreacion4, SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia4, SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia4, SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, SOI_MUNICIPIO.VIGENTE vigente4, SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, SOI_MUNICIPIO.NOMBRE nombre3, SOI_MUNICIPIO.CODIGO codigo, SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1 FROM SOI_ENT_FIN_USUARIO, SEG_ROL, SEG_USUARIO, SOI_ENTIDAD_FINANCIERA, SOI_MUNICIPIO WHERE SOI_ENT_FIN_USUARIO.ID_SOI_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND SOI_ENT_FIN_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL AND SOI_ENT_FIN_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO AND SOI_ENT_FIN_USUARIO.ID_SOI_ENTIDAD_FINANCIERA = SOI_ENTIDAD_FINANCIERA.ID_SOI_ENTIDAD_FINANCIERA AND SOI_ENT_FIN_USUARIO.ID_SEG_USUARIO = :idSegUsuario ";
	/**
	 * Touches only FCA_ULTIMO_INGRESO and leaves every other column, the audit fields included, as
	 * stored.
	 */
	private static final String SQL_UPD_FECHAULTIMOINGRESO = "UPDATE SOI_ENT_FIN_USUARIO SET FCA_ULTIMO_INGRESO = :fcaUltimoIngreso WHERE ID_SOI_ENT_FIN_USUARIO = :idSoiEntFinUsuario";
	/**
	 * Changes the validity end date and the VIGENTE flag together with the three modification
	 * audit columns. Creation data and contact fields stay as stored.
	 */
	private static final String SQL_UPD_VIGENCIA = "UPDATE SOI_ENT_FIN_USUARIO SET FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_MODIFICACION = :fechaModificacion, VIGENTE = :vigente, USUARIO_MODIFICACION = :usuarioModificacion, IP_MODIFICACION = :ipModificacion WHERE ID_SOI_ENT_FIN_USUARIO = :idSoiEntFinUsuario";
	
	/**
	 * The connection goes to CommonDAO. The methods below get their connection from the inherited
	 * getConnection and never commit, roll back or close it, so those steps are left to whoever
	 * holds it.
	 */
	public OracleEntFinUsuarioDAO(Connection conn) {
		super(conn);
	}
	
	/**
	 * Fills all 22 named parameters of SQL_INS, giving every column either a value or a typed
	 * NULL, because an unset parameter makes execution fail. String values are upper-cased before
	 * binding, so an extension of "ab12" is stored as "AB12". The VO key is not bound here because
	 * the SQL draws it from the sequence.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, EntFinUsuarioVO entFinUsuarioVO) throws SQLException
	{
		// Named binding through setXxxAtName exists only on the Oracle driver's statement. This
		// cast throws ClassCastException if the connection hands back any other statement class.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		// Each field follows the same pattern. A non-null value is bound with the setter matching
		// its column type, and null is bound as NULL with a JDBC type (VARCHAR, TIMESTAMP or
		// NUMERIC) so the driver knows what the NULL stands for.
		if (entFinUsuarioVO.getIpModificacion() != null)
			stm.setStringAtName( "ipModificacion", entFinUsuarioVO.getIpModificacion().toUpperCase() );
		else
			stm.setNullAtName( "ipModificacion", Types.VARCHAR);
	
		// CalendarConverter turns each Calendar field into a java.sql.Timestamp, the type
		// setTimestampAtName takes.
		if (entFinUsuarioVO.getFechaModificacion() != null)
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar( entFinUsuarioVO.getFechaModificacion() ));
		else
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
	
		if (entFinUsuarioVO.getUsuarioModificacion() != null)
			stm.setStringAtName( "usuarioModificacion", entFinUsuarioVO.getUsuarioModificacion().toUpperCase() );
		else
			stm.setNullAtName( "usuarioModificacion", Types.VARCHAR);
	
		if (entFinUsuarioVO.getIpCreacion() != null)
			stm.setStringAtName( "ipCreacion", entFinUsuarioVO.getIpCreacion().toUpperCase() );
		else
			stm.setNullAtName( "ipCreacion", Types.VARCHAR);
	
		if (entFinUsuarioVO.getFechaCreacion() != null)
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar( entFinUsuarioVO.getFechaCreacion() ));
		else
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
	
		if (entFinUsuarioVO.getUsuarioCreacion() != null)
			stm.setStringAtName( "usuarioCreacion", entFinUsuarioVO.getUsuarioCreacion().toUpperCase() );
		else
			stm.setNullAtName( "usuarioCreacion", Types.VARCHAR);
	
		if (entFinUsuarioVO.getFechaEstado() != null)
			stm.setTimestampAtName("fechaEstado", CalendarConverter.getSqlTimestampFromCalendar( entFinUsuarioVO.getFechaEstado() ));
		else
			stm.setNullAtName("fechaEstado", Types.TIMESTAMP);
	
		// The status, the contact-info flag and VIGENTE are bound as int, while the id columns
		// below are bound as long.
		if (entFinUsuarioVO.getEstadoEntFinUsuario() != null)
			stm.setIntAtName( "estadoEntFinUsuario", entFinUsuarioVO.getEstadoEntFinUsuario() );
		else
			stm.setNullAtName( "estadoEntFinUsuario", Types.NUMERIC);
	
		if (entFinUsuarioVO.getFcaUltimoIngreso() != null)
			stm.setTimestampAtName("fcaUltimoIngreso", CalendarConverter.getSqlTimestampFromCalendar( entFinUsuarioVO.getFcaUltimoIngreso() ));
		else
			stm.setNullAtName("fcaUltimoIngreso", Types.TIMESTAMP);
	
		if (entFinUsuarioVO.getInfoCorreoCelular() != null)
			stm.setIntAtName( "infoCorreoCelular", entFinUsuarioVO.getInfoCorreoCelular() );
		else
			stm.setNullAtName( "infoCorreoCelular", Types.NUMERIC);
	
		if (entFinUsuarioVO.getCorreo() != null)
			stm.setStringAtName( "correo", entFinUsuarioVO.getCorreo().toUpperCase() );
		else
			stm.setNullAtName( "correo", Types.VARCHAR);
	
		// Phone-type strings also pass through toUpperCase, which leaves digits unchanged but
		// changes any letters.
		if (entFinUsuarioVO.getCelular() != null)
			stm.setStringAtName( "celular", entFinUsuarioVO.getCelular().toUpperCase() );
		else
			stm.setNullAtName( "celular", Types.VARCHAR);
	
		if (entFinUsuarioVO.getExtension() != null)
			stm.setStringAtName( "extension", entFinUsuarioVO.getExtension().toUpperCase() );
		else
			stm.setNullAtName( "extension", Types.VARCHAR);
	
		if (entFinUsuarioVO.getTelefono() != null)
			stm.setStringAtName( "telefono", entFinUsuarioVO.getTelefono().toUpperCase() );
		else
			stm.setNullAtName( "telefono", Types.VARCHAR);
	
		// A missing municipality, role, user or entity id is stored as NULL here, and such a row
		// is later excluded by the inner joins of both selects.
		if (entFinUsuarioVO.getIdSoiMunicipio() != null)
			stm.setLongAtName( "idSoiMunicipio", entFinUsuarioVO.getIdSoiMunicipio() );
		else
			stm.setNullAtName( "idSoiMunicipio", Types.NUMERIC);
	
		if (entFinUsuarioVO.getCausaFinVigencia() != null)
			stm.setStringAtName( "causaFinVigencia", entFinUsuarioVO.getCausaFinVigencia().toUpperCase() );
		else
			stm.setNullAtName( "causaFinVigencia", Types.VARCHAR);
	
		if (entFinUsuarioVO.getFechaFinVigencia() != null)
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar( entFinUsuarioVO.getFechaFinVigencia() ));
		else
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
	
		if (entFinUsuarioVO.getFechaInicioVigencia() != null)
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar( entFinUsuarioVO.getFechaInicioVigencia() ));
		else
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
	
		if (entFinUsuarioVO.getVigente() != null)
			stm.setIntAtName( "vigente", entFinUsuarioVO.getVigente() );
		else
			stm.setNullAtName( "vigente", Types.NUMERIC);
	
		if (entFinUsuarioVO.getIdSegRol() != null)
			stm.setLongAtName( "idSegRol", entFinUsuarioVO.getIdSegRol() );
		else
			stm.setNullAtName( "idSegRol", Types.NUMERIC);
	
		if (entFinUsuarioVO.getIdSegUsuario() != null)
			stm.setLongAtName( "idSegUsuario", entFinUsuarioVO.getIdSegUsuario() );
		else
			stm.setNullAtName( "idSegUsuario", Types.NUMERIC);
	
		if (entFinUsuarioVO.getIdSoiEntidadFinanciera() != null)
			stm.setLongAtName( "idSoiEntidadFinanciera", entFinUsuarioVO.getIdSoiEntidadFinanciera() );
		else
			stm.setNullAtName( "idSoiEntidadFinanciera", Types.NUMERIC);
	
		}
	
	
	/**
	 * Binds the same 22 column values as the insert binder, with the same upper-casing and NULL
	 * handling. It adds the key :idSoiEntFinUsuario, which SQL_UPD_BY_PK uses in its WHERE clause.
	 * A change to one of the two binders needs the same change in the other, or insert and update
	 * will store values differently.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, EntFinUsuarioVO entFinUsuarioVO) throws SQLException
	{
		// Same Oracle-statement cast requirement as in the insert binder.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		if (entFinUsuarioVO.getIpModificacion() != null)
			stm.setStringAtName( "ipModificacion", entFinUsuarioVO.getIpModificacion().toUpperCase() );
		else
			stm.setNullAtName( "ipModificacion", Types.VARCHAR);
	
		if (entFinUsuarioVO.getFechaModificacion() != null)
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar( entFinUsuarioVO.getFechaModificacion() ));
		else
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
	
		if (entFinUsuarioVO.getUsuarioModificacion() != null)
			stm.setStringAtName( "usuarioModificacion", entFinUsuarioVO.getUsuarioModificacion().toUpperCase() );
		else
			stm.setNullAtName( "usuarioModificacion", Types.VARCHAR);
	
		if (entFinUsuarioVO.getIpCreacion() != null)
			stm.setStringAtName( "ipCreacion", entFinUsuarioVO.getIpCreacion().toUpperCase() );
		else
			stm.setNullAtName( "ipCreacion", Types.VARCHAR);
	
		if (entFinUsuarioVO.getFechaCreacion() != null)
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar( entFinUsuarioVO.getFechaCreacion() ));
		else
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
	
		if (entFinUsuarioVO.getUsuarioCreacion() != null)
			stm.setStringAtName( "usuarioCreacion", entFinUsuarioVO.getUsuarioCreacion().toUpperCase() );
		else
			stm.setNullAtName( "usuarioCreacion", Types.VARCHAR);
	
		if (entFinUsuarioVO.getFechaEstado() != null)
			stm.setTimestampAtName("fechaEstado", CalendarConverter.getSqlTimestampFromCalendar( entFinUsuarioVO.getFechaEstado() ));
		else
			stm.setNullAtName("fechaEstado", Types.TIMESTAMP);
	
		if (entFinUsuarioVO.getEstadoEntFinUsuario() != null)
			stm.setIntAtName( "estadoEntFinUsuario", entFinUsuarioVO.getEstadoEntFinUsuario() );
		else
			stm.setNullAtName( "estadoEntFinUsuario", Types.NUMERIC);
	
		if (entFinUsuarioVO.getFcaUltimoIngreso() != null)
			stm.setTimestampAtName("fcaUltimoIngreso", CalendarConverter.getSqlTimestampFromCalendar( entFinUsuarioVO.getFcaUltimoIngreso() ));
		else
			stm.setNullAtName("fcaUltimoIngreso", Types.TIMESTAMP);
	
		if (entFinUsuarioVO.getInfoCorreoCelular() != null)
			stm.setIntAtName( "infoCorreoCelular", entFinUsuarioVO.getInfoCorreoCelular() );
		else
			stm.setNullAtName( "infoCorreoCelular", Types.NUMERIC);
	
		if (entFinUsuarioVO.getCorreo() != null)
			stm.setStringAtName( "correo", entFinUsuarioVO.getCorreo().toUpperCase() );
		else
			stm.setNullAtName( "correo", Types.VARCHAR);
	
		if (entFinUsuarioVO.getCelular() != null)
			stm.setStringAtName( "celular", entFinUsuarioVO.getCelular().toUpperCase() );
		else
			stm.setNullAtName( "celular", Types.VARCHAR);
	
		if (entFinUsuarioVO.getExtension() != null)
			stm.setStringAtName( "extension", entFinUsuarioVO.getExtension().toUpperCase() );
		else
			stm.setNullAtName( "extension", Types.VARCHAR);
	
		if (entFinUsuarioVO.getTelefono() != null)
			stm.setStringAtName( "telefono", entFinUsuarioVO.getTelefono().toUpperCase() );
		else
			stm.setNullAtName( "telefono", Types.VARCHAR);
	
		if (entFinUsuarioVO.getIdSoiMunicipio() != null)
			stm.setLongAtName( "idSoiMunicipio", entFinUsuarioVO.getIdSoiMunicipio() );
		else
			stm.setNullAtName( "idSoiMunicipio", Types.NUMERIC);
	
		if (entFinUsuarioVO.getCausaFinVigencia() != null)
			stm.setStringAtName( "causaFinVigencia", entFinUsuarioVO.getCausaFinVigencia().toUpperCase() );
		else
			stm.setNullAtName( "causaFinVigencia", Types.VARCHAR);
	
		if (entFinUsuarioVO.getFechaFinVigencia() != null)
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar( entFinUsuarioVO.getFechaFinVigencia() ));
		else
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
	
		if (entFinUsuarioVO.getFechaInicioVigencia() != null)
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar( entFinUsuarioVO.getFechaInicioVigencia() ));
		else
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
	
		if (entFinUsuarioVO.getVigente() != null)
			stm.setIntAtName( "vigente", entFinUsuarioVO.getVigente() );
		else
			stm.setNullAtName( "vigente", Types.NUMERIC);
	
		if (entFinUsuarioVO.getIdSegRol() != null)
			stm.setLongAtName( "idSegRol", entFinUsuarioVO.getIdSegRol() );
		else
			stm.setNullAtName( "idSegRol", Types.NUMERIC);
	
		if (entFinUsuarioVO.getIdSegUsuario() != null)
			stm.setLongAtName( "idSegUsuario", entFinUsuarioVO.getIdSegUsuario() );
		else
			stm.setNullAtName( "idSegUsuario", Types.NUMERIC);
	
		if (entFinUsuarioVO.getIdSoiEntidadFinanciera() != null)
			stm.setLongAtName( "idSoiEntidadFinanciera", entFinUsuarioVO.getIdSoiEntidadFinanciera() );
		else
			stm.setNullAtName( "idSoiEntidadFinanciera", Types.NUMERIC);
	
		// A null key binds NULL, and a comparison with NULL is never true in SQL. The update then
		// matches no row and changes nothing, without raising an error.
		if (entFinUsuarioVO.getIdSoiEntFinUsuario() != null)
			stm.setLongAtName( "idSoiEntFinUsuario", entFinUsuarioVO.getIdSoiEntFinUsuario() );
		else
			stm.setNullAtName( "idSoiEntFinUsuario", Types.NUMERIC);
	
		}
	
	/**
	 * Binds only the key for SQL_SEL_BY_PK. getIdSoiEntFinUsuario() is null-checked elsewhere, so
	 * it returns an object that setLongAtName unboxes. A null key therefore throws
	 * NullPointerException, not SQLException, and it escapes findByPk's catch.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, EntFinUsuarioVO entFinUsuarioVO) throws SQLException
	{
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		// The name must match :idSoiEntFinUsuario in SQL_SEL_BY_PK exactly, since named parameters
		// are looked up by that name.
		stm.setLongAtName( "idSoiEntFinUsuario", entFinUsuarioVO.getIdSoiEntFinUsuario() );
	
		}
	
	/**
	 * Copies one joined row into the VO by column alias, so the caller must already have moved the
	 * cursor onto a row with next(). Strings and timestamps are copied only when non-null, so a
	 * NULL column leaves whatever the VO already held. Numbers use getInt or getLong, which return
	 * 0 for SQL NULL, so a NULL ESTADO_ENT_FIN_USUARIO comes back as 0, the same as a stored 0.
	 */
	private void buildVOForSelects(ResultSet rst, EntFinUsuarioVO entFinUsuarioVO) throws SQLException
	{
	
		// Each column is read twice, once for the null test and once for the value, and both reads
		// see the same current row.
		if (rst.getString("ipModificacion") != null)
			entFinUsuarioVO.setIpModificacion(rst.getString("ipModificacion"));
	
		if (rst.getTimestamp("fechaModificacion") != null)
			entFinUsuarioVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
	
		if (rst.getString("usuarioModificacion") != null)
			entFinUsuarioVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
	
		if (rst.getString("ipCreacion") != null)
			entFinUsuarioVO.setIpCreacion(rst.getString("ipCreacion"));
	
		if (rst.getTimestamp("fechaCreacion") != null)
			entFinUsuarioVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
	
		if (rst.getString("usuarioCreacion") != null)
			entFinUsuarioVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
	
		if (rst.getTimestamp("fechaEstado") != null)
			entFinUsuarioVO.setFechaEstado(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaEstado")));
	
		// There is no null test here, so a NULL status arrives as 0.
		entFinUsuarioVO.setEstadoEntFinUsuario(rst.getInt("estadoEntFinUsuario"));
	
		if (rst.getTimestamp("fcaUltimoIngreso") != null)
			entFinUsuarioVO.setFcaUltimoIngreso(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fcaUltimoIngreso")));
	
		entFinUsuarioVO.setInfoCorreoCelular(rst.getInt("infoCorreoCelular"));
	
		if (rst.getString("correo") != null)
			entFinUsuarioVO.setCorreo(rst.getString("correo"));
	
		if (rst.getString("celular") != null)
			entFinUsuarioVO.setCelular(rst.getString("celular"));
	
		if (rst.getString("extension") != null)
			entFinUsuarioVO.setExtension(rst.getString("extension"));
	
		if (rst.getString("telefono") != null)
			entFinUsuarioVO.setTelefono(rst.getString("telefono"));
	
		// The inner join requires this key to match a SOI_MUNICIPIO row, so it is never NULL in a
		// returned row.
		entFinUsuarioVO.setIdSoiMunicipio(rst.getLong("idSoiMunicipio"));
	
		if (rst.getString("causaFinVigencia") != null)
			entFinUsuarioVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
	
		if (rst.getTimestamp("fechaFinVigencia") != null)
			entFinUsuarioVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
	
		if (rst.getTimestamp("fechaInicioVigencia") != null)
			entFinUsuarioVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
	
		entFinUsuarioVO.setVigente(rst.getInt("vigente"));
	
		entFinUsuarioVO.setIdSegRol(rst.getLong("idSegRol"));
	
		entFinUsuarioVO.setIdSegUsuario(rst.getLong("idSegUsuario"));
	
		entFinUsuarioVO.setIdSoiEntidadFinanciera(rst.getLong("idSoiEntidadFinanciera"));
	
		// The row's own key, which for findByPk equals the value that was bound.
		entFinUsuarioVO.setIdSoiEntFinUsuario(rst.getLong("idSoiEntFinUsuario"));
	
		// From here on the suffixed aliases belong to the joined tables, starting with suffix 1
		// for the SEG_ROL columns.
		if (rst.getString("ipModificacion1") != null)
			entFinUsuarioVO.setIpModificacion1(rst.getString("ipModificacion1"));
	
		if (rst.getTimestamp("fechaModificacion1") != null)
			entFinUsuarioVO.setFechaModificacion1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion1")));
	
		if (rst.getString("usuarioModificacion1") != null)
			entFinUsuarioVO.setUsuarioModificacion1(rst.getString("usuarioModificacion1"));
	
		if (rst.getString("ipCreacion1") != null)
			entFinUsuarioVO.setIpCreacion1(rst.getString("ipCreacion1"));
	
		if (rst.getTimestamp("fechaCreacion1") != null)
			entFinUsuarioVO.setFechaCreacion1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion1")));
	
		if (rst.getString("usuarioCreacion1") != null)
			entFinUsuarioVO.setUsuarioCreacion1(rst.getString("usuarioCreacion1"));
	
		if (rst.getString("causaFinVigencia1") != null)
			entFinUsuarioVO.setCausaFinVigencia1(rst.getString("causaFinVigencia1"));
	
		if (rst.getTimestamp("fechaFinVigencia1") != null)
			entFinUsuarioVO.setFechaFinVigencia1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia1")));
	
		if (rst.getTimestamp("fechaInicioVigencia1") != null)
			entFinUsuarioVO.setFechaInicioVigencia1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia1")));
	
		entFinUsuarioVO.setVigente1(rst.getInt("vigente1"));
	
		entFinUsuarioVO.setIdSegAplicacion(rst.getInt("idSegAplicacion"));
	
		if (rst.getString("observaciones") != null)
			entFinUsuarioVO.setObservaciones(rst.getString("observaciones"));
	
		if (rst.getString("descripcion") != null)
			entFinUsuarioVO.setDescripcion(rst.getString("descripcion"));
	
		// idSegRol1 is the role table's key, and the join condition makes it equal to idSegRol
		// read above.
		entFinUsuarioVO.setIdSegRol1(rst.getLong("idSegRol1"));
	
		// Suffix 2 fields come from SEG_USUARIO, the linked security user.
		if (rst.getString("ipModificacion2") != null)
			entFinUsuarioVO.setIpModificacion2(rst.getString("ipModificacion2"));
	
		if (rst.getTimestamp("fechaModificacion2") != null)
			entFinUsuarioVO.setFechaModificacion2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion2")));
	
		if (rst.getString("usuarioModificacion2") != null)
			entFinUsuarioVO.setUsuarioModificacion2(rst.getString("usuarioModificacion2"));
	
		if (rst.getString("ipCreacion2") != null)
			entFinUsuarioVO.setIpCreacion2(rst.getString("ipCreacion2"));
	
		if (rst.getTimestamp("fechaCreacion2") != null)
			entFinUsuarioVO.setFechaCreacion2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion2")));
	
		if (rst.getString("usuarioCreacion2") != null)
			entFinUsuarioVO.setUsuarioCreacion2(rst.getString("usuarioCreacion2"));
	
		entFinUsuarioVO.setCambioContrasena(rst.getInt("cambioContrasena"));
	
		if (rst.getString("causaFinVigencia2") != null)
			entFinUsuarioVO.setCausaFinVigencia2(rst.getString("causaFinVigencia2"));
	
		if (rst.getTimestamp("fechaFinVigencia2") != null)
			entFinUsuarioVO.setFechaFinVigencia2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia2")));
	
		entFinUsuarioVO.setVigente2(rst.getInt("vigente2"));
	
		if (rst.getTimestamp("fechaInicioVigencia2") != null)
			entFinUsuarioVO.setFechaInicioVigencia2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia2")));
	
		entFinUsuarioVO.setIdSegTpUsuario(rst.getInt("idSegTpUsuario"));
	
		if (rst.getTimestamp("fcaActContrasena") != null)
			entFinUsuarioVO.setFcaActContrasena(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fcaActContrasena")));
	
		// These SEG_USUARIO columns are copied exactly as stored, with no transformation.
		if (rst.getString("sal") != null)
			entFinUsuarioVO.setSal(rst.getString("sal"));
	
		if (rst.getString("contrasenaAnt") != null)
			entFinUsuarioVO.setContrasenaAnt(rst.getString("contrasenaAnt"));
	
		if (rst.getString("contrasena") != null)
			entFinUsuarioVO.setContrasena(rst.getString("contrasena"));
	
		if (rst.getString("cuenta") != null)
			entFinUsuarioVO.setCuenta(rst.getString("cuenta"));
	
		entFinUsuarioVO.setEstado(rst.getInt("estado"));
	
		if (rst.getString("nmrIdentificacion") != null)
			entFinUsuarioVO.setNmrIdentificacion(rst.getString("nmrIdentificacion"));
	
		entFinUsuarioVO.setIdTpIdentificacion(rst.getInt("idTpIdentificacion"));
	
		if (rst.getString("email") != null)
			entFinUsuarioVO.setEmail(rst.getString("email"));
	
		if (rst.getString("apellido2") != null)
			entFinUsuarioVO.setApellido2(rst.getString("apellido2"));
	
		if (rst.getString("apellido1") != null)
			entFinUsuarioVO.setApellido1(rst.getString("apellido1"));
	
		if (rst.getString("nombre2") != null)
			entFinUsuarioVO.setNombre2(rst.getString("nombre2"));
	
		if (rst.getString("nombre1") != null)
			entFinUsuarioVO.setNombre1(rst.getString("nombre1"));
	
		// idSegUsuario1 is the user table's key, and the join condition makes it equal to
		// idSegUsuario.
		entFinUsuarioVO.setIdSegUsuario1(rst.getLong("idSegUsuario1"));
	
		// Suffix 3 fields come from SOI_ENTIDAD_FINANCIERA, along with the unsuffixed nombre and
		// numeroIdentificacion and the telefono1 and correo1 pair.
		if (rst.getString("ipModificacion3") != null)
			entFinUsuarioVO.setIpModificacion3(rst.getString("ipModificacion3"));
	
		if (rst.getTimestamp("fechaModificacion3") != null)
			entFinUsuarioVO.setFechaModificacion3(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion3")));
	
		if (rst.getString("usuarioModificacion3") != null)
			entFinUsuarioVO.setUsuarioModificacion3(rst.getString("usuarioModificacion3"));
	
		if (rst.getString("ipCreacion3") != null)
			entFinUsuarioVO.setIpCreacion3(rst.getString("ipCreacion3"));
	
		if (rst.getTimestamp("fechaCreacion3") != null)
			entFinUsuarioVO.setFechaCreacion3(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion3")));
	
		if (rst.getString("usuarioCreacion3") != null)
			entFinUsuarioVO.setUsuarioCreacion3(rst.getString("usuarioCreacion3"));
	
		entFinUsuarioVO.setIdSoiOperador(rst.getInt("idSoiOperador"));
	
		if (rst.getString("nombreArchivoImagen") != null)
			entFinUsuarioVO.setNombreArchivoImagen(rst.getString("nombreArchivoImagen"));
	
		if (rst.getString("codigoPse") != null)
			entFinUsuarioVO.setCodigoPse(rst.getString("codigoPse"));
	
		if (rst.getString("datosContacto") != null)
			entFinUsuarioVO.setDatosContacto(rst.getString("datosContacto"));
	
		if (rst.getString("causaFinVigencia3") != null)
			entFinUsuarioVO.setCausaFinVigencia3(rst.getString("causaFinVigencia3"));
	
		if (rst.getTimestamp("fechaFinVigencia3") != null)
			entFinUsuarioVO.setFechaFinVigencia3(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia3")));
	
		if (rst.getTimestamp("fechaInicioVigencia3") != null)
			entFinUsuarioVO.setFechaInicioVigencia3(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia3")));
	
		entFinUsuarioVO.setVigente3(rst.getInt("vigente3"));
	
		entFinUsuarioVO.setPagoOc(rst.getInt("pagoOc"));
	
		entFinUsuarioVO.setPagoPse(rst.getInt("pagoPse"));
	
		if (rst.getString("telefono1") != null)
			entFinUsuarioVO.setTelefono1(rst.getString("telefono1"));
	
		if (rst.getString("correo1") != null)
			entFinUsuarioVO.setCorreo1(rst.getString("correo1"));
	
		if (rst.getString("nombre") != null)
			entFinUsuarioVO.setNombre(rst.getString("nombre"));
	
		if (rst.getString("numeroIdentificacion") != null)
			entFinUsuarioVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
	
		entFinUsuarioVO.setIdSoiTpIdentificacion(rst.getInt("idSoiTpIdentificacion"));
	
		entFinUsuarioVO.setIdSoiEntidadFinanciera1(rst.getInt("idSoiEntidadFinanciera1"));
	
		// Suffix 4 fields, together with nombre3, codigo and nombreMostrar, come from
		// SOI_MUNICIPIO.
		if (rst.getString("ipModificacion4") != null)
			entFinUsuarioVO.setIpModificacion4(rst.getString("ipModificacion4"));
	
		if (rst.getTimestamp("fechaModificacion4") != null)
			entFinUsuarioVO.setFechaModificacion4(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion4")));
	
		if (rst.getString("usuarioModificacion4") != null)
			entFinUsuarioVO.setUsuarioModificacion4(rst.getString("usuarioModificacion4"));
	
		if (rst.getString("ipCreacion4") != null)
			entFinUsuarioVO.setIpCreacion4(rst.getString("ipCreacion4"));
	
		if (rst.getTimestamp("fechaCreacion4") != null)
			entFinUsuarioVO.setFechaCreacion4(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion4")));
	
		if (rst.getString("usuarioCreacion4") != null)
			entFinUsuarioVO.setUsuarioCreacion4(rst.getString("usuarioCreacion4"));
	
		if (rst.getString("causaFinVigencia4") != null)
			entFinUsuarioVO.setCausaFinVigencia4(rst.getString("causaFinVigencia4"));
	
		if (rst.getTimestamp("fechaFinVigencia4") != null)
			entFinUsuarioVO.setFechaFinVigencia4(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia4")));
	
		if (rst.getTimestamp("fechaInicioVigencia4") != null)
			entFinUsuarioVO.setFechaInicioVigencia4(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia4")));
	
		entFinUsuarioVO.setVigente4(rst.getInt("vigente4"));
	
		if (rst.getString("nombreMostrar") != null)
			entFinUsuarioVO.setNombreMostrar(rst.getString("nombreMostrar"));
	
		if (rst.getString("nombre3") != null)
			entFinUsuarioVO.setNombre3(rst.getString("nombre3"));
	
		if (rst.getString("codigo") != null)
			entFinUsuarioVO.setCodigo(rst.getString("codigo"));
	
		entFinUsuarioVO.setIdSoiDepartamento(rst.getInt("idSoiDepartamento"));
	
		// This is the last mapped column, so any column added to the two select constants needs a
		// matching read here to reach the VO.
		entFinUsuarioVO.setIdSoiMunicipio1(rst.getLong("idSoiMunicipio1"));
	
	}
	
	/**
	 * Inserts one row and returns the same VO with its key filled in from the sequence. A
	 * SQLException is logged with the SQL and the VO, then rethrown as SystemException. No commit
	 * is issued here.
	 */
	public EntFinUsuarioVO insertar(EntFinUsuarioVO entFinUsuarioVO) throws ApplicationException
	{
		PreparedStatement ps = null;
		ResultSet rst = null;
		
		try
		{
			Connection conn = this.getConnection();
			// Naming ID_SOI_ENT_FIN_USUARIO as the generated-key column lets getGeneratedKeys
			// return the NEXTVAL the database assigned. Without it there would be no key to read
			// back.
			ps = conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_ENT_FIN_USUARIO"});
			bindInsertStatementValues(ps, entFinUsuarioVO);
			ps.executeUpdate();
			// One row was inserted, so the key result set holds that row's new id in column 1.
			rst = ps.getGeneratedKeys();
			// If no key row comes back, the VO keeps whatever id it had before, possibly null.
			if (rst.next())
				entFinUsuarioVO.setIdSoiEntFinUsuario(rst.getLong(1));
			
			// Logged only after a successful insert, so the VO shown already carries the new key.
			logger.debug("[OracleEntFinUsuarioDAO.insertar(EntFinUsuarioVO)]"+"["+SQL_INS+"]"+"["+entFinUsuarioVO+"]");
			return entFinUsuarioVO;
		} catch (SQLException se) {
			logger.error("[ERROR]"+"[OracleEntFinUsuarioDAO.insertar(EntFinUsuarioVO)]"+"["+SQL_INS+"]"+"["+entFinUsuarioVO+"]", se);
			// Only SQLException is translated. Runtime exceptions, such as a failed cast in the
			// binder, pass through unchanged.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Close failures are only logged as warnings, so they cannot hide the return value or
			// the original exception. The result set is closed before the statement that produced
			// it.
			if (rst != null ) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepción al cerrar resultset: ", se);
				} 
			}
			if (ps != null ) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepción al cerrar statement: ", se);
				} 
			}
		}
	}
	
	/**
	 * Inserts many rows on one prepared statement using Oracle update batching. Unlike the single
	 * insert it reads no generated keys, so the VOs keep their ids unchanged, and it returns
	 * nothing.
	 */
	public void insertar(Collection<EntFinUsuarioVO> elementCollection) throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		
		try
		{
			Connection conn = this.getConnection();
			// The cast is needed up front because setExecuteBatch and sendBatch exist only on the
			// Oracle statement.
			ps = (OraclePreparedStatement) conn.prepareStatement( SQL_INS, new String[]{"ID_SOI_ENT_FIN_USUARIO"} );
			// The batch size equals the collection size, so each executeUpdate only queues a row,
			// and the driver sends them once the count is reached. For 3 VOs, the first two calls
			// queue and the third sends all three.
			ps.setExecuteBatch(elementCollection.size());
			Iterator<EntFinUsuarioVO> iter = elementCollection.iterator();
			EntFinUsuarioVO entFinUsuarioVO;
	
			while ( iter.hasNext() )
			{
				entFinUsuarioVO = iter.next();
				// Rebinding every named parameter for each VO before executeUpdate is what adds a
				// distinct row to the batch.
				bindInsertStatementValues(ps, entFinUsuarioVO);
				logger.debug("[OracleEntFinUsuarioDAO.insertar(Collection<EntFinUsuarioVO>)]"+"["+SQL_INS+"]"+"["+entFinUsuarioVO+"]");
				ps.executeUpdate();
			}
			
			// Flushes any rows still queued. With the batch size equal to the collection size
			// nothing should remain by now, but the flush ensures none stay pending when the
			// statement is closed.
			ps.sendBatch();				
		} catch (SQLException se) {
			// Errors here are wrapped without an error log entry, so the SQL and the VOs appear
			// only in the earlier debug lines.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if (ps != null ) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepción al cerrar statement: ", se);
				} 
			}
		}
	}
	
	/**
	 * Overwrites every non-key column of the row matching the VO's id and returns the same VO
	 * unchanged. The affected-row count is ignored, so an id with no matching row completes
	 * without error.
	 */
	public EntFinUsuarioVO updateByPK(EntFinUsuarioVO entFinUsuarioVO) throws ApplicationException 
	{
		PreparedStatement ps = null;
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, entFinUsuarioVO);
			ps.executeUpdate();
			logger.debug("[OracleEntFinUsuarioDAO.updateByPK(EntFinUsuarioVO)]"+"["+SQL_UPD_BY_PK+"]"+"["+entFinUsuarioVO+"]");
			return entFinUsuarioVO;
		} catch (SQLException se) {
			logger.error("[ERROR]"+"[OracleEntFinUsuarioDAO.updateByPK(EntFinUsuarioVO)]"+"["+SQL_UPD_BY_PK+"]"+"["+entFinUsuarioVO+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null ) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepción al cerrar statement: ", se);
				} 
			}
		}
	}
	
	/**
	 * Loads one row by key into a new VO, with its joined role, user, entity and municipality
	 * data, and leaves the argument untouched. Returns null when nothing matches, including when
	 * the row exists but one of its joins finds no partner.
	 */
	public EntFinUsuarioVO findByPk(EntFinUsuarioVO entFinUsuarioVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		EntFinUsuarioVO entFinUsuarioVOFound = null;
	
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK );
			bindSelectStatementValues(ps, entFinUsuarioVO);
			rst = ps.executeQuery();
			// Only the first row is read, and any further rows are ignored.
			if (rst.next()) {
				entFinUsuarioVOFound = new EntFinUsuarioVO();
				buildVOForSelects(rst, entFinUsuarioVOFound);
			}
			logger.debug("[OracleEntFinUsuarioDAO.findByPk(EntFinUsuarioVO)]"+"["+SQL_SEL_BY_PK+"]"+"["+entFinUsuarioVO+"]");
			return entFinUsuarioVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR]"+"[OracleEntFinUsuarioDAO.findByPk(EntFinUsuarioVO)]"+"["+SQL_SEL_BY_PK+"]"+"["+entFinUsuarioVO+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null ) {
				try {
					rst.close();
				} catch (SQLException se) {
					// Close failures here are logged as warnings carrying the exception alone,
					// with no message text.
					logger.warn(se);
				} 
			}
			if (ps != null ) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				} 
			}
		}
	}
	
	/**
	 * Returns every row linked to the VO's idSegUsuario, each mapped into its own new VO. The list
	 * is created up front, so a user with no rows gets an empty list, never null.
	 */
	public Collection<EntFinUsuarioVO> findconsultarPorIdUsuario(EntFinUsuarioVO entFinUsuarioVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<EntFinUsuarioVO> entFinUsuarioVOFound = new ArrayList<EntFinUsuarioVO>();
		
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_CONSULTARPORIDUSUARIO);
			bindSelectStatementconsultarPorIdUsuario(ps, entFinUsuarioVO);
			rst = ps.executeQuery();
			// The query has no ORDER BY, so results come in whatever order the database returns
			// them.
			while (rst.next()) {
				EntFinUsuarioVO entFinUsuarioVOElement = new EntFinUsuarioVO();
				buildVOForSelects(rst, entFinUsuarioVOElement);
				entFinUsuarioVOFound.add(entFinUsuarioVOElement);
			}
			logger.debug("[OracleEntFinUsuarioDAO.findconsultarPorIdUsuario(EntFinUsuarioVO)]"+"["+SQL_SEL_CONSULTARPORIDUSUARIO+"]"+"["+entFinUsuarioVO+"]");
			return entFinUsuarioVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR]"+"[OracleEntFinUsuarioDAO.findconsultarPorIdUsuario(EntFinUsuarioVO)]"+"["+SQL_SEL_CONSULTARPORIDUSUARIO+"]"+"["+entFinUsuarioVO+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null ) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				} 				
			}
			if (ps != null ) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				} 				
			}
		}
	}
	/**
	 * Binds only :idSegUsuario. A null id on the VO throws NullPointerException through unboxing,
	 * and findconsultarPorIdUsuario's catch does not handle it.
	 */
	private void bindSelectStatementconsultarPorIdUsuario(PreparedStatement ps, EntFinUsuarioVO entFinUsuarioVO) throws SQLException
	{
	OraclePreparedStatement stm = (OraclePreparedStatement) ps;
	stm.setLongAtName( "idSegUsuario", entFinUsuarioVO.getIdSegUsuario() );
	}
	
	/**
	 * Stores only the last-login timestamp of the row keyed by idSoiEntFinUsuario. The debug line
	 * is written before execution, so it appears even when the update then fails. A non-matching
	 * id changes nothing and raises no error.
	 */
	public void updateFechaUltimoIngreso(EntFinUsuarioVO entFinUsuarioVO) throws ApplicationException
	{
		PreparedStatement ps = null;
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_FECHAULTIMOINGRESO);
			bindUpdateStatementFechaUltimoIngreso(ps, entFinUsuarioVO);
			logger.debug("[OracleEntFinUsuarioDAO.updateFechaUltimoIngreso(EntFinUsuarioVO)]"+"["+SQL_UPD_FECHAULTIMOINGRESO+"]"+"["+entFinUsuarioVO+"]");
			ps.executeUpdate();
		} catch (SQLException se) {
			logger.error("[ERROR]"+"[OracleEntFinUsuarioDAO.updateFechaUltimoIngreso(EntFinUsuarioVO)]"+"["+SQL_UPD_FECHAULTIMOINGRESO+"]"+"["+entFinUsuarioVO+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null ) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepción al cerrar statement: ", se);
				} 
			}
		}
	}
	
	/**
	 * A null last-login date writes NULL and clears the column. The key has no null branch, so a
	 * null id throws NullPointerException when unboxed.
	 */
	private void bindUpdateStatementFechaUltimoIngreso(PreparedStatement ps, EntFinUsuarioVO entFinUsuarioVO) throws SQLException
	{
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (entFinUsuarioVO.getFcaUltimoIngreso() != null)
			stm.setTimestampAtName("fcaUltimoIngreso", CalendarConverter.getSqlTimestampFromCalendar( entFinUsuarioVO.getFcaUltimoIngreso() ));
		else
			stm.setNullAtName("fcaUltimoIngreso", Types.TIMESTAMP);
		// The key feeds the WHERE clause, and the timestamp above feeds the SET clause.
		stm.setLongAtName("idSoiEntFinUsuario", entFinUsuarioVO.getIdSoiEntFinUsuario());
	}
	
	/**
	 * Updates the validity end date, the VIGENTE flag and the modification audit fields of one
	 * row, leaving the rest as stored. Like the other updates, it ignores the affected-row count
	 * and issues no commit.
	 */
	public void updateVigencia(EntFinUsuarioVO entFinUsuarioVO) throws ApplicationException
	{
		PreparedStatement ps = null;
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_VIGENCIA);
			bindUpdateStatementVigencia(ps, entFinUsuarioVO);
			logger.debug("[OracleEntFinUsuarioDAO.updateVigencia(EntFinUsuarioVO)]"+"["+SQL_UPD_VIGENCIA+"]"+"["+entFinUsuarioVO+"]");
			ps.executeUpdate();
		} catch (SQLException se) {
			logger.error("[ERROR]"+"[OracleEntFinUsuarioDAO.updateVigencia(EntFinUsuarioVO)]"+"["+SQL_UPD_VIGENCIA+"]"+"["+entFinUsuarioVO+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null ) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepción al cerrar statement: ", se);
				} 
			}
		}
	}
	
	/**
	 * Binds the five SET values and the key of SQL_UPD_VIGENCIA. Null values become typed NULLs,
	 * so a VO with a null end date clears FECHA_FIN_VIGENCIA.
	 */
	private void bindUpdateStatementVigencia(PreparedStatement ps, EntFinUsuarioVO entFinUsuarioVO) throws SQLException
	{
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (entFinUsuarioVO.getFechaFinVigencia() != null)
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar( entFinUsuarioVO.getFechaFinVigencia() ));
		else
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
	
		if (entFinUsuarioVO.getFechaModificacion() != null)
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar( entFinUsuarioVO.getFechaModificacion() ));
		else
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
	
		if (entFinUsuarioVO.getVigente() != null)
			stm.setIntAtName( "vigente", entFinUsuarioVO.getVigente() );
		else
			stm.setNullAtName( "vigente", Types.NUMERIC);
	
		// Unlike the full insert and update binders, the user and IP strings are bound as given,
		// without upper-casing. A value of "abc" stays "abc" here, but updateByPK would store it
		// as "ABC".
		if (entFinUsuarioVO.getUsuarioModificacion() != null)
			stm.setStringAtName( "usuarioModificacion", entFinUsuarioVO.getUsuarioModificacion() );
		else
			stm.setNullAtName( "usuarioModificacion", Types.VARCHAR);
	
		if (entFinUsuarioVO.getIpModificacion() != null)
			stm.setStringAtName( "ipModificacion", entFinUsuarioVO.getIpModificacion() );
		else
			stm.setNullAtName( "ipModificacion", Types.VARCHAR);
	
		// The key has no null branch, so a null id throws NullPointerException on unboxing before
		// the statement runs.
		stm.setLongAtName("idSoiEntFinUsuario", entFinUsuarioVO.getIdSoiEntFinUsuario() );
	}
}
