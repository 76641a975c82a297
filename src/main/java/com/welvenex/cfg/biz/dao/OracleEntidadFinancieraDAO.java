/*
 * Reads and writes rows of the SOI_ENTIDAD_FINANCIERA table through an Oracle JDBC connection,
 * using named bind variables set on OraclePreparedStatement. Writes go through
 * bindInsertStatementValues or bindUpdateStatementValues, which copy each value-object field to
 * its placeholder, upper-case most text, and bind typed NULLs for absent fields. The insert takes
 * its key from SEQ_SOI_ENTIDAD_FINANCIERA.NEXTVAL and reads it back as a generated key. Reads join
 * the identification-type and operator tables, and buildVOForSelects turns each row into a new
 * EntidadFinancieraVO by column alias, so both SELECT strings must keep the same alias list. Every
 * public method wraps SQLException in SystemException and closes its own statement and result set,
 * while the connection from getConnection is left open.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.EntidadFinancieraVO;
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

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * This class adds no instance fields; each public method prepares, uses and closes its own
 * statement, so the methods can be called in any order on the same connection.
 */
public final class OracleEntidadFinancieraDAO extends CommonDAO {

	/**
	 * Shared by all instances; debug entries carry the full SQL text and the value object's string
	 * form, and error entries add the SQLException.
	 */
	private static final Logger logger = Logger
			.getLogger(OracleEntidadFinancieraDAO.class.getName());
	// Statements
	private static final String SQL_INS = "INSERT INTO SOI_ENTIDAD_FINANCIERA (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, ID_SOI_OPERADOR, NOMBRE_ARCHIVO_IMAGEN, CODIGO_PSE, DATOS_CONTACTO, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, PAGO_OC, PAGO_PSE, TELEFONO, CORREO, NOMBRE, NUMERO_IDENTIFICACION, ID_SOI_TP_IDENTIFICACION, ID_SOI_ENTIDAD_FINANCIERA) VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :idSoiOperador, :nombreArchivoImagen, :codigoPse, :datosContacto, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :pagoOc, :pagoPse, :telefono, :correo, :nombre, :numeroIdentificacion, :idSoiTpIdentificacion, SEQ_SOI_ENTIDAD_FINANCIERA.NEXTVAL)";

	/**
	 * Rewrites every column from the value object, including the creation audit columns, so a
	 * field left null in the VO sets its column to NULL instead of keeping the stored value. Only
	 * ID_SOI_ENTIDAD_FINANCIERA is left untouched, because it is the WHERE key.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_ENTIDAD_FINANCIERA SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, ID_SOI_OPERADOR = :idSoiOperador, NOMBRE_ARCHIVO_IMAGEN = :nombreArchivoImagen, CODIGO_PSE = :codigoPse, DATOS_CONTACTO = :datosContacto, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, PAGO_OC = :pagoOc, PAGO_PSE = :pagoPse, TELEFONO = :telefono, CORREO = :correo, NOMBRE = :nombre, NUMERO_IDENTIFICACION = :numeroIdentificacion, ID_SOI_TP_IDENTIFICACION = :idSoiTpIdentificacion WHERE ID_SOI_ENTIDAD_FINANCIERA = :idSoiEntidadFinanciera";

	/**
	 * Inner-joins SOI_TP_IDENTIFICACION, so an entity whose identification type has no match is
	 * not returned. It outer-joins SOI_OPERADOR with the Oracle (+) marker, so the operator
	 * columns come back NULL when ID_SOI_OPERADOR is NULL or unmatched. Columns of the second
	 * table carry the alias suffix 1 and those of the third table the suffix 2, and
	 * buildVOForSelects depends on these aliases.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_ENTIDAD_FINANCIERA.IP_MODIFICACION ipModificacion, SOI_ENTIDAD_FINANCIERA.FECHA_MODIFICACION fechaModificacion, SOI_ENTIDAD_FINANCIERA.USUARIO_MODIFICACION usuarioModificacion, SOI_ENTIDAD_FINANCIERA.IP_CREACION ipCreacion, SOI_ENTIDAD_FINANCIERA.FECHA_CREACION fechaCreacion, SOI_ENTIDAD_FINANCIERA.USUARIO_CREACION usuarioCreacion, SOI_ENTIDAD_FINANCIERA.ID_SOI_OPERADOR idSoiOperador, SOI_ENTIDAD_FINANCIERA.NOMBRE_ARCHIVO_IMAGEN nombreArchivoImagen, SOI_ENTIDAD_FINANCIERA.CODIGO_PSE codigoPse, SOI_ENTIDAD_FINANCIERA.DATOS_CONTACTO datosContacto, SOI_ENTIDAD_FINANCIERA.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_ENTIDAD_FINANCIERA.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_ENTIDAD_FINANCIERA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_ENTIDAD_FINANCIERA.VIGENTE vigente, SOI_ENTIDAD_FINANCIERA.PAGO_OC pagoOc, SOI_ENTIDAD_FINANCIERA.PAGO_PSE pagoPse, SOI_ENTIDAD_FINANCIERA.TELEFONO telefono, SOI_ENTIDAD_FINANCIERA.CORREO correo, SOI_ENTIDAD_FINANCIERA.NOMBRE nombre, SOI_ENTIDAD_FINANCIERA.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_ENTIDAD_FINANCIERA.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_ENTIDAD_FINANCIERA.ID_SOI_ENTIDAD_FINANCIERA idSoiEntidadFinanciera, SOI_TP_IDENTIFICACION.IP_MODIFICACION ipModificacion1, SOI_TP_IDENTIFICACION.FECHA_MODIFICACION fechaModificacion1, SOI_TP_IDENTIFICACION.USUARIO_MODIFICACION usuarioModificacion1, SOI_TP_IDENTIFICACION.IP_CREACION ipCreacion1, SOI_TP_IDENTIFICACION.FECHA_CREACION fechaCreacion1, SOI_TP_IDENTIFICACION.USUARIO_CREACION usuarioCreacion1, SOI_TP_IDENTIFICACION.APLICA_COTIZANTE aplicaCotizante, SOI_TP_IDENTIFICACION.APLICA_RL aplicaRl, SOI_TP_IDENTIFICACION.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_TP_IDENTIFICACION.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_TP_IDENTIFICACION.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_TP_IDENTIFICACION.APLICA_USUARIO_BCO aplicaUsuarioBco, SOI_TP_IDENTIFICACION.APLICA_USUARIO_APTE aplicaUsuarioApte, SOI_TP_IDENTIFICACION.APLICA_INDEPENDIENTE aplicaIndependiente, SOI_TP_IDENTIFICACION.APLICA_EMPRESA aplicaEmpresa, SOI_TP_IDENTIFICACION.VIGENTE vigente1, SOI_TP_IDENTIFICACION.NOMBRE_MOSTRAR nombreMostrar, SOI_TP_IDENTIFICACION.NOMBRE nombre1, SOI_TP_IDENTIFICACION.CODIGO codigo, SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion1, SOI_OPERADOR.IP_MODIFICACION ipModificacion2, SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion2, SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion2, SOI_OPERADOR.IP_CREACION ipCreacion2, SOI_OPERADOR.FECHA_CREACION fechaCreacion2, SOI_OPERADOR.USUARIO_CREACION usuarioCreacion2, SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, SOI_OPERADOR.NOMBRE nombre2, SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, SOI_OPERADOR.VIGENTE vigente2, SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion1, SOI_OPERADOR.CODIGO codigo1, SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador1 FROM SOI_ENTIDAD_FINANCIERA, SOI_TP_IDENTIFICACION, SOI_OPERADOR WHERE SOI_ENTIDAD_FINANCIERA.ID_SOI_OPERADOR = SOI_OPERADOR.ID_SOI_OPERADOR(+) AND SOI_ENTIDAD_FINANCIERA.ID_SOI_TP_IDENTIFICACION = SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION AND SOI_ENTIDAD_FINANCIERA.ID_SOI_ENTIDAD_FINANCIERA = :idSoiEntidadFinanciera ";

	/**
	 * Uses the same column list and joins as SQL_SEL_BY_PK, with the key filter replaced by
	 * CODIGO_PSE. It can therefore return several rows, and it shares buildVOForSelects with the
	 * key lookup.
	 */
	private static final String SQL_SEL_PORCODIGOPSE = "SELECT SOI_ENTIDAD_FINANCIERA.IP_MODIFICACION ipModificacion, SOI_ENTIDAD_FINANCIERA.FECHA_MODIFICACION fechaModificacion, SOI_ENTIDAD_FINANCIERA.USUARIO_MODIFICACION usuarioModificacion, SOI_ENTIDAD_FINANCIERA.IP_CREACION ipCreacion, SOI_ENTIDAD_FINANCIERA.FECHA_CREACION fechaCreacion, SOI_ENTIDAD_FINANCIERA.USUARIO_CREACION usuarioCreacion, SOI_ENTIDAD_FINANCIERA.ID_SOI_OPERADOR idSoiOperador, SOI_ENTIDAD_FINANCIERA.NOMBRE_ARCHIVO_IMAGEN nombreArchivoImagen, SOI_ENTIDAD_FINANCIERA.CODIGO_PSE codigoPse, SOI_ENTIDAD_FINANCIERA.DATOS_CONTACTO datosContacto, SOI_ENTIDAD_FINANCIERA.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_ENTIDAD_FINANCIERA.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_ENTIDAD_FINANCIERA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_ENTIDAD_FINANCIERA.VIGENTE vigente, SOI_ENTIDAD_FINANCIERA.PAGO_OC pagoOc, SOI_ENTIDAD_FINANCIERA.PAGO_PSE pagoPse, SOI_ENTIDAD_FINANCIERA.TELEFONO telefono, SOI_ENTIDAD_FINANCIERA.CORREO correo, SOI_ENTIDAD_FINANCIERA.NOMBRE nombre, SOI_ENTIDAD_FINANCIERA.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_ENTIDAD_FINANCIERA.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_ENTIDAD_FINANCIERA.ID_SOI_ENTIDAD_FINANCIERA idSoiEntidadFinanciera, SOI_TP_IDENTIFICACION.IP_MODIFICACION ipModificacion1, SOI_TP_IDENTIFICACION.FECHA_MODIFICACION fechaModificacion1, SOI_TP_IDENTIFICACION.USUARIO_MODIFICACION usuarioModificacion1, SOI_TP_IDENTIFICACION.IP_CREACION ipCreacion1, SOI_TP_IDENTIFICACION.FECHA_CREACION fechaCreacion1, SOI_TP_IDENTIFICACION.USUARIO_CREACION usuarioCreacion1, SOI_TP_IDENTIFICACION.APLICA_COTIZANTE aplicaCotizante, SOI_TP_IDENTIFICACION.APLICA_RL aplicaRl, SOI_TP_IDENTIFICACION.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_TP_IDENTIFICACION.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_TP_IDENTIFICACION.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_TP_IDENTIFICACION.APLICA_USUARIO_BCO aplicaUsuarioBco, SOI_TP_IDENTIFICACION.APLICA_USUARIO_APTE aplicaUsuarioApte, SOI_TP_IDENTIFICACION.APLICA_INDEPENDIENTE aplicaIndependiente, SOI_TP_IDENTIFICACION.APLICA_EMPRESA aplicaEmpresa, SOI_TP_IDENTIFICACION.VIGENTE vigente1, SOI_TP_IDENTIFICACION.NOMBRE_MOSTRAR nombreMostrar, SOI_TP_IDENTIFICACION.NOMBRE nombre1, SOI_TP_IDENTIFICACION.CODIGO codigo, SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion1, SOI_OPERADOR.IP_MODIFICACION ipModificacion2, SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion2, SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion2, SOI_OPERADOR.IP_CREACION ipCreacion2, SOI_OPERADOR.FECHA_CREACION fechaCreacion2, SOI_OPERADOR.USUARIO_CREACION usuarioCreacion2, SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, SOI_OPERADOR.NOMBRE nombre2, SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, SOI_OPERADOR.VIGENTE vigente2, SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion1, SOI_OPERADOR.CODIGO codigo1, SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador1 FROM SOI_ENTIDAD_FINANCIERA, SOI_TP_IDENTIFICACION, SOI_OPERADOR WHERE SOI_ENTIDAD_FINANCIERA.ID_SOI_OPERADOR = SOI_OPERADOR.ID_SOI_OPERADOR(+) AND SOI_ENTIDAD_FINANCIERA.ID_SOI_TP_IDENTIFICACION = SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION AND SOI_ENTIDAD_FINANCIERA.CODIGO_PSE = :CODIGO_PSE ";

	/**
	 * The connection is handed to CommonDAO and read back with getConnection in each method;
	 * nothing in this class commits or closes it.
	 */
	public OracleEntidadFinancieraDAO(Connection conn) {
		super(conn);
	}

	/*
	 * Asigna los valores del VO a los parametros del statement de insercion.
	 */
	private void bindInsertStatementValues(PreparedStatement ps,
			EntidadFinancieraVO entidadFinancieraVO) throws SQLException {
		// The cast needs the statement to be the Oracle driver's own class. setXxxAtName binds by
		// the :name placeholders in SQL_INS, so the order of these blocks does not matter, but
		// every placeholder must be bound before the statement runs.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		{
			// Text fields are upper-cased before binding, so an audit user "abc" is stored as
			// "ABC". A null value binds a VARCHAR NULL, which also avoids calling toUpperCase on
			// null.
			if (entidadFinancieraVO.getIpModificacion() != null) {
				stm.setStringAtName("ipModificacion", entidadFinancieraVO
						.getIpModificacion().toUpperCase());
			} else {
				stm.setNullAtName("ipModificacion", Types.VARCHAR);
			}
		}
		{
			// CalendarConverter turns the Calendar into a java.sql.Timestamp; a null Calendar
			// binds a TIMESTAMP NULL instead.
			if (entidadFinancieraVO.getFechaModificacion() != null) {
				stm.setTimestampAtName("fechaModificacion",
						CalendarConverter.getSqlTimestampFromCalendar(
								entidadFinancieraVO.getFechaModificacion()));
			} else {
				stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
			}
		}
		{
			if (entidadFinancieraVO.getUsuarioModificacion() != null) {
				stm.setStringAtName("usuarioModificacion", entidadFinancieraVO
						.getUsuarioModificacion().toUpperCase());
			} else {
				stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
			}
		}
		{
			if (entidadFinancieraVO.getIpCreacion() != null) {
				stm.setStringAtName("ipCreacion", entidadFinancieraVO
						.getIpCreacion().toUpperCase());
			} else {
				stm.setNullAtName("ipCreacion", Types.VARCHAR);
			}
		}
		{
			if (entidadFinancieraVO.getFechaCreacion() != null) {
				stm.setTimestampAtName("fechaCreacion",
						CalendarConverter.getSqlTimestampFromCalendar(
								entidadFinancieraVO.getFechaCreacion()));
			} else {
				stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
			}
		}
		{
			if (entidadFinancieraVO.getUsuarioCreacion() != null) {
				stm.setStringAtName("usuarioCreacion", entidadFinancieraVO
						.getUsuarioCreacion().toUpperCase());
			} else {
				stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
			}
		}
		{
			// The Integer is unboxed into setIntAtName only after the null check, so a missing
			// operator id binds a NUMERIC NULL rather than throwing NullPointerException.
			if (entidadFinancieraVO.getIdSoiOperador() != null) {
				stm.setIntAtName("idSoiOperador",
						entidadFinancieraVO.getIdSoiOperador());
			} else {
				stm.setNullAtName("idSoiOperador", Types.NUMERIC);
			}
		}
		{
			// Unlike the other text fields, the image file name is bound as given and keeps its
			// case.
			if (entidadFinancieraVO.getNombreArchivoImagen() != null) {
				stm.setStringAtName("nombreArchivoImagen", entidadFinancieraVO
						.getNombreArchivoImagen());
			} else {
				stm.setNullAtName("nombreArchivoImagen", Types.VARCHAR);
			}
		}
		{
			// The PSE code is stored upper-cased. findPorCodigoPSE binds its argument unchanged,
			// so a search code containing lower-case letters does not match rows written by this
			// class.
			if (entidadFinancieraVO.getCodigoPse() != null) {
				stm.setStringAtName("codigoPse", entidadFinancieraVO
						.getCodigoPse().toUpperCase());
			} else {
				stm.setNullAtName("codigoPse", Types.VARCHAR);
			}
		}
		{
			if (entidadFinancieraVO.getDatosContacto() != null) {
				stm.setStringAtName("datosContacto", entidadFinancieraVO
						.getDatosContacto().toUpperCase());
			} else {
				stm.setNullAtName("datosContacto", Types.VARCHAR);
			}
		}
		{
			if (entidadFinancieraVO.getCausaFinVigencia() != null) {
				stm.setStringAtName("causaFinVigencia", entidadFinancieraVO
						.getCausaFinVigencia().toUpperCase());
			} else {
				stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
			}
		}
		{
			if (entidadFinancieraVO.getFechaFinVigencia() != null) {
				stm.setTimestampAtName("fechaFinVigencia",
						CalendarConverter.getSqlTimestampFromCalendar(
								entidadFinancieraVO.getFechaFinVigencia()));
			} else {
				stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
			}
		}
		{
			if (entidadFinancieraVO.getFechaInicioVigencia() != null) {
				stm.setTimestampAtName("fechaInicioVigencia",
						CalendarConverter.getSqlTimestampFromCalendar(
								entidadFinancieraVO.getFechaInicioVigencia()));
			} else {
				stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
			}
		}
		{
			// vigente, pagoOc and pagoPse are bound as numbers or NULL. When buildVOForSelects
			// reads them back, a NULL column becomes 0, so a null written here comes back as 0
			// after a round trip.
			if (entidadFinancieraVO.getVigente() != null) {
				stm.setIntAtName("vigente", entidadFinancieraVO.getVigente());
			} else {
				stm.setNullAtName("vigente", Types.NUMERIC);
			}
		}
		{
			if (entidadFinancieraVO.getPagoOc() != null) {
				stm.setIntAtName("pagoOc", entidadFinancieraVO.getPagoOc());
			} else {
				stm.setNullAtName("pagoOc", Types.NUMERIC);
			}
		}
		{
			if (entidadFinancieraVO.getPagoPse() != null) {
				stm.setIntAtName("pagoPse", entidadFinancieraVO.getPagoPse());
			} else {
				stm.setNullAtName("pagoPse", Types.NUMERIC);
			}
		}
		{
			if (entidadFinancieraVO.getTelefono() != null) {
				stm.setStringAtName("telefono", entidadFinancieraVO
						.getTelefono().toUpperCase());
			} else {
				stm.setNullAtName("telefono", Types.VARCHAR);
			}
		}
		{
			if (entidadFinancieraVO.getCorreo() != null) {
				stm.setStringAtName("correo", entidadFinancieraVO.getCorreo()
						.toUpperCase());
			} else {
				stm.setNullAtName("correo", Types.VARCHAR);
			}
		}
		{
			if (entidadFinancieraVO.getNombre() != null) {
				stm.setStringAtName("nombre", entidadFinancieraVO.getNombre()
						.toUpperCase());
			} else {
				stm.setNullAtName("nombre", Types.VARCHAR);
			}
		}
		{
			if (entidadFinancieraVO.getNumeroIdentificacion() != null) {
				stm.setStringAtName("numeroIdentificacion",
						entidadFinancieraVO.getNumeroIdentificacion()
								.toUpperCase());
			} else {
				stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
			}
		}
		{
			// No value is bound for ID_SOI_ENTIDAD_FINANCIERA, because SQL_INS fills that column
			// from the sequence.
			if (entidadFinancieraVO.getIdSoiTpIdentificacion() != null) {
				stm.setIntAtName("idSoiTpIdentificacion",
						entidadFinancieraVO.getIdSoiTpIdentificacion());
			} else {
				stm.setNullAtName("idSoiTpIdentificacion", Types.NUMERIC);
			}
		}
	}

	/**
	 * Binds the same placeholders as bindInsertStatementValues with the same upper-casing and NULL
	 * rules, plus the key used in the WHERE clause. Both methods must change together when a
	 * column is added, since an unbound placeholder makes the statement fail when it runs.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps,
			EntidadFinancieraVO entidadFinancieraVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		{
			if (entidadFinancieraVO.getIpModificacion() != null) {
				stm.setStringAtName("ipModificacion", entidadFinancieraVO
						.getIpModificacion().toUpperCase());
			} else {
				stm.setNullAtName("ipModificacion", Types.VARCHAR);
			}
		}
		{
			if (entidadFinancieraVO.getFechaModificacion() != null) {
				stm.setTimestampAtName("fechaModificacion",
						CalendarConverter.getSqlTimestampFromCalendar(
								entidadFinancieraVO.getFechaModificacion()));
			} else {
				stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
			}
		}
		{
			if (entidadFinancieraVO.getUsuarioModificacion() != null) {
				stm.setStringAtName("usuarioModificacion", entidadFinancieraVO
						.getUsuarioModificacion().toUpperCase());
			} else {
				stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
			}
		}
		{
			// Creation audit values are rewritten as well. A caller that wants to keep them must
			// carry the stored values in the VO, for example as loaded by findByPk.
			if (entidadFinancieraVO.getIpCreacion() != null) {
				stm.setStringAtName("ipCreacion", entidadFinancieraVO
						.getIpCreacion().toUpperCase());
			} else {
				stm.setNullAtName("ipCreacion", Types.VARCHAR);
			}
		}
		{
			if (entidadFinancieraVO.getFechaCreacion() != null) {
				stm.setTimestampAtName("fechaCreacion",
						CalendarConverter.getSqlTimestampFromCalendar(
								entidadFinancieraVO.getFechaCreacion()));
			} else {
				stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
			}
		}
		{
			if (entidadFinancieraVO.getUsuarioCreacion() != null) {
				stm.setStringAtName("usuarioCreacion", entidadFinancieraVO
						.getUsuarioCreacion().toUpperCase());
			} else {
				stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
			}
		}
		{
			if (entidadFinancieraVO.getIdSoiOperador() != null) {
				stm.setIntAtName("idSoiOperador",
						entidadFinancieraVO.getIdSoiOperador());
			} else {
				stm.setNullAtName("idSoiOperador", Types.NUMERIC);
			}
		}
		{
			if (entidadFinancieraVO.getNombreArchivoImagen() != null) {
				stm.setStringAtName("nombreArchivoImagen", entidadFinancieraVO
						.getNombreArchivoImagen());
			} else {
				stm.setNullAtName("nombreArchivoImagen", Types.VARCHAR);
			}
		}
		{
			if (entidadFinancieraVO.getCodigoPse() != null) {
				stm.setStringAtName("codigoPse", entidadFinancieraVO
						.getCodigoPse().toUpperCase());
			} else {
				stm.setNullAtName("codigoPse", Types.VARCHAR);
			}
		}
		{
			if (entidadFinancieraVO.getDatosContacto() != null) {
				stm.setStringAtName("datosContacto", entidadFinancieraVO
						.getDatosContacto().toUpperCase());
			} else {
				stm.setNullAtName("datosContacto", Types.VARCHAR);
			}
		}
		{
			if (entidadFinancieraVO.getCausaFinVigencia() != null) {
				stm.setStringAtName("causaFinVigencia", entidadFinancieraVO
						.getCausaFinVigencia().toUpperCase());
			} else {
				stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
			}
		}
		{
			if (entidadFinancieraVO.getFechaFinVigencia() != null) {
				stm.setTimestampAtName("fechaFinVigencia",
						CalendarConverter.getSqlTimestampFromCalendar(
								entidadFinancieraVO.getFechaFinVigencia()));
			} else {
				stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
			}
		}
		{
			if (entidadFinancieraVO.getFechaInicioVigencia() != null) {
				stm.setTimestampAtName("fechaInicioVigencia",
						CalendarConverter.getSqlTimestampFromCalendar(
								entidadFinancieraVO.getFechaInicioVigencia()));
			} else {
				stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
			}
		}
		{
			if (entidadFinancieraVO.getVigente() != null) {
				stm.setIntAtName("vigente", entidadFinancieraVO.getVigente());
			} else {
				stm.setNullAtName("vigente", Types.NUMERIC);
			}
		}
		{
			if (entidadFinancieraVO.getPagoOc() != null) {
				stm.setIntAtName("pagoOc", entidadFinancieraVO.getPagoOc());
			} else {
				stm.setNullAtName("pagoOc", Types.NUMERIC);
			}
		}
		{
			if (entidadFinancieraVO.getPagoPse() != null) {
				stm.setIntAtName("pagoPse", entidadFinancieraVO.getPagoPse());
			} else {
				stm.setNullAtName("pagoPse", Types.NUMERIC);
			}
		}
		{
			if (entidadFinancieraVO.getTelefono() != null) {
				stm.setStringAtName("telefono", entidadFinancieraVO
						.getTelefono().toUpperCase());
			} else {
				stm.setNullAtName("telefono", Types.VARCHAR);
			}
		}
		{
			if (entidadFinancieraVO.getCorreo() != null) {
				stm.setStringAtName("correo", entidadFinancieraVO.getCorreo()
						.toUpperCase());
			} else {
				stm.setNullAtName("correo", Types.VARCHAR);
			}
		}
		{
			if (entidadFinancieraVO.getNombre() != null) {
				stm.setStringAtName("nombre", entidadFinancieraVO.getNombre()
						.toUpperCase());
			} else {
				stm.setNullAtName("nombre", Types.VARCHAR);
			}
		}
		{
			if (entidadFinancieraVO.getNumeroIdentificacion() != null) {
				stm.setStringAtName("numeroIdentificacion",
						entidadFinancieraVO.getNumeroIdentificacion()
								.toUpperCase());
			} else {
				stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
			}
		}
		{
			if (entidadFinancieraVO.getIdSoiTpIdentificacion() != null) {
				stm.setIntAtName("idSoiTpIdentificacion",
						entidadFinancieraVO.getIdSoiTpIdentificacion());
			} else {
				stm.setNullAtName("idSoiTpIdentificacion", Types.NUMERIC);
			}
		}
		{
			// A null key binds NULL. Because NULL never compares equal in SQL, the UPDATE then
			// matches no row and changes nothing.
			if (entidadFinancieraVO.getIdSoiEntidadFinanciera() != null) {
				stm.setIntAtName("idSoiEntidadFinanciera",
						entidadFinancieraVO.getIdSoiEntidadFinanciera());
			} else {
				stm.setNullAtName("idSoiEntidadFinanciera", Types.NUMERIC);
			}
		}
	}

	/**
	 * Binds only the primary key placeholder used by SQL_SEL_BY_PK.
	 */
	private void bindSelectStatementValues(PreparedStatement ps,
			EntidadFinancieraVO entidadFinancieraVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		{
			// The Integer key is unboxed for setIntAtName. The VO passed to findByPk therefore
			// needs a non-null idSoiEntidadFinanciera; a null key raises NullPointerException,
			// which the SQLException handler does not catch.
			stm.setIntAtName("idSoiEntidadFinanciera", (entidadFinancieraVO.
					getIdSoiEntidadFinanciera()));
		}
	}

	/**
	 * Fills an empty VO from the current row by column alias, so it must only be called after
	 * rst.next() has returned true. Text and timestamp columns are copied only when non-null,
	 * leaving the VO's own default otherwise. Numeric columns read with getInt become 0 when NULL;
	 * only idSoiOperador can stay null.
	 */
	private void buildVOForSelects(ResultSet rst,
			EntidadFinancieraVO entidadFinancieraVO) throws SQLException {
		{
			// Each value is read once for the null test and again for the setter. On NULL the
			// setter is skipped, which leaves the field as the fresh VO created by each caller had
			// it.
			if (rst.getString("ipModificacion") != null) {
				entidadFinancieraVO.setIpModificacion(rst
						.getString("ipModificacion"));
			}
		}
		{
			if (rst.getTimestamp("fechaModificacion") != null) {
				entidadFinancieraVO.setFechaModificacion(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("fechaModificacion")));
			}
		}
		{
			if (rst.getString("usuarioModificacion") != null) {
				entidadFinancieraVO.setUsuarioModificacion(rst
						.getString("usuarioModificacion"));
			}
		}
		{
			if (rst.getString("ipCreacion") != null) {
				entidadFinancieraVO.setIpCreacion(rst.getString("ipCreacion"));
			}
		}
		{
			if (rst.getTimestamp("fechaCreacion") != null) {
				entidadFinancieraVO.setFechaCreacion(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("fechaCreacion")));
			}
		}
		{
			if (rst.getString("usuarioCreacion") != null) {
				entidadFinancieraVO.setUsuarioCreacion(rst
						.getString("usuarioCreacion"));
			}
		}
		{
			// getBigDecimal is tested first because getInt returns 0 for SQL NULL. For example, a
			// row with ID_SOI_OPERADOR NULL gives getBigDecimal null, so the VO gets null rather
			// than 0.
			entidadFinancieraVO.setIdSoiOperador(rst
					.getBigDecimal("idSoiOperador") != null ? rst.getInt(
							"idSoiOperador") : null);
		}
		{
			if (rst.getString("nombreArchivoImagen") != null) {
				entidadFinancieraVO.setNombreArchivoImagen(rst
						.getString("nombreArchivoImagen"));
			}
		}
		{
			if (rst.getString("codigoPse") != null) {
				entidadFinancieraVO.setCodigoPse(rst.getString("codigoPse"));
			}
		}
		{
			if (rst.getString("datosContacto") != null) {
				entidadFinancieraVO.setDatosContacto(rst
						.getString("datosContacto"));
			}
		}
		{
			if (rst.getString("causaFinVigencia") != null) {
				entidadFinancieraVO.setCausaFinVigencia(rst
						.getString("causaFinVigencia"));
			}
		}
		{
			if (rst.getTimestamp("fechaFinVigencia") != null) {
				entidadFinancieraVO.setFechaFinVigencia(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("fechaFinVigencia")));
			}
		}
		{
			if (rst.getTimestamp("fechaInicioVigencia") != null) {
				entidadFinancieraVO.setFechaInicioVigencia(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("fechaInicioVigencia")));
			}
		}
		{
			// getInt maps NULL to 0, so a NULL VIGENTE reads the same as a stored 0.
			entidadFinancieraVO.setVigente(rst.getInt("vigente"));
		}
		{
			entidadFinancieraVO.setPagoOc(rst.getInt("pagoOc"));
		}
		{
			entidadFinancieraVO.setPagoPse(rst.getInt("pagoPse"));
		}
		{
			if (rst.getString("telefono") != null) {
				entidadFinancieraVO.setTelefono(rst.getString("telefono"));
			}
		}
		{
			if (rst.getString("correo") != null) {
				entidadFinancieraVO.setCorreo(rst.getString("correo"));
			}
		}
		{
			if (rst.getString("nombre") != null) {
				entidadFinancieraVO.setNombre(rst.getString("nombre"));
			}
		}
		{
			if (rst.getString("numeroIdentificacion") != null) {
				entidadFinancieraVO.setNumeroIdentificacion(rst.getString(
						"numeroIdentificacion"));
			}
		}
		{
			entidadFinancieraVO.setIdSoiTpIdentificacion(rst
					.getInt("idSoiTpIdentificacion"));
		}
		{
			entidadFinancieraVO.setIdSoiEntidadFinanciera(rst
					.getInt("idSoiEntidadFinanciera"));
		}
		{
			// The suffix-1 aliases from here on come from SOI_TP_IDENTIFICACION. Because of the
			// inner join, they always describe a matched identification-type row.
			if (rst.getString("ipModificacion1") != null) {
				entidadFinancieraVO.setIpModificacion1(rst
						.getString("ipModificacion1"));
			}
		}
		{
			if (rst.getTimestamp("fechaModificacion1") != null) {
				entidadFinancieraVO.setFechaModificacion1(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("fechaModificacion1")));
			}
		}
		{
			if (rst.getString("usuarioModificacion1") != null) {
				entidadFinancieraVO.setUsuarioModificacion1(rst.getString(
						"usuarioModificacion1"));
			}
		}
		{
			if (rst.getString("ipCreacion1") != null) {
				entidadFinancieraVO.setIpCreacion1(rst.getString("ipCreacion1"));
			}
		}
		{
			if (rst.getTimestamp("fechaCreacion1") != null) {
				entidadFinancieraVO.setFechaCreacion1(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("fechaCreacion1")));
			}
		}
		{
			if (rst.getString("usuarioCreacion1") != null) {
				entidadFinancieraVO.setUsuarioCreacion1(rst
						.getString("usuarioCreacion1"));
			}
		}
		{
			// The aplica flags are read with getInt, so a NULL flag becomes 0.
			entidadFinancieraVO.setAplicaCotizante(rst
					.getInt("aplicaCotizante"));
		}
		{
			entidadFinancieraVO.setAplicaRl(rst.getInt("aplicaRl"));
		}
		{
			if (rst.getString("causaFinVigencia1") != null) {
				entidadFinancieraVO.setCausaFinVigencia1(rst
						.getString("causaFinVigencia1"));
			}
		}
		{
			if (rst.getTimestamp("fechaFinVigencia1") != null) {
				entidadFinancieraVO.setFechaFinVigencia1(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("fechaFinVigencia1")));
			}
		}
		{
			if (rst.getTimestamp("fechaInicioVigencia1") != null) {
				entidadFinancieraVO.setFechaInicioVigencia1(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("fechaInicioVigencia1")));
			}
		}
		{
			entidadFinancieraVO.setAplicaUsuarioBco(rst
					.getInt("aplicaUsuarioBco"));
		}
		{
			entidadFinancieraVO.setAplicaUsuarioApte(rst
					.getInt("aplicaUsuarioApte"));
		}
		{
			entidadFinancieraVO.setAplicaIndependiente(rst
					.getInt("aplicaIndependiente"));
		}
		{
			entidadFinancieraVO.setAplicaEmpresa(rst
					.getInt("aplicaEmpresa"));
		}
		{
			entidadFinancieraVO.setVigente1(rst.getInt("vigente1"));
		}
		{
			if (rst.getString("nombreMostrar") != null) {
				entidadFinancieraVO
						.setNombreMostrar(rst.getString("nombreMostrar"));
			}
		}
		{
			if (rst.getString("nombre1") != null) {
				entidadFinancieraVO.setNombre1(rst.getString("nombre1"));
			}
		}
		{
			if (rst.getString("codigo") != null) {
				entidadFinancieraVO.setCodigo(rst.getString("codigo"));
			}
		}
		{
			entidadFinancieraVO.setIdSoiTpIdentificacion1(rst
					.getInt("idSoiTpIdentificacion1"));
		}
		{
			// The suffix-2 aliases come from the outer-joined SOI_OPERADOR. When no operator
			// matches, all of them are NULL: the text and date fields below stay unset, while
			// idTpIdentificacion, vigente2 and idSoiOperador1 become 0.
			if (rst.getString("ipModificacion2") != null) {
				entidadFinancieraVO.setIpModificacion2(rst
						.getString("ipModificacion2"));
			}
		}
		{
			if (rst.getTimestamp("fechaModificacion2") != null) {
				entidadFinancieraVO.setFechaModificacion2(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("fechaModificacion2")));
			}
		}
		{
			if (rst.getString("usuarioModificacion2") != null) {
				entidadFinancieraVO.setUsuarioModificacion2(rst.getString(
						"usuarioModificacion2"));
			}
		}
		{
			if (rst.getString("ipCreacion2") != null) {
				entidadFinancieraVO.setIpCreacion2(rst.getString("ipCreacion2"));
			}
		}
		{
			if (rst.getTimestamp("fechaCreacion2") != null) {
				entidadFinancieraVO.setFechaCreacion2(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("fechaCreacion2")));
			}
		}
		{
			if (rst.getString("usuarioCreacion2") != null) {
				entidadFinancieraVO.setUsuarioCreacion2(rst
						.getString("usuarioCreacion2"));
			}
		}
		{
			if (rst.getTimestamp("fechaInicioVigencia2") != null) {
				entidadFinancieraVO.setFechaInicioVigencia2(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("fechaInicioVigencia2")));
			}
		}
		{
			entidadFinancieraVO.setIdTpIdentificacion(rst
					.getInt("idTpIdentificacion"));
		}
		{
			if (rst.getString("nombre2") != null) {
				entidadFinancieraVO.setNombre2(rst.getString("nombre2"));
			}
		}
		{
			if (rst.getString("causaFinVigencia2") != null) {
				entidadFinancieraVO.setCausaFinVigencia2(rst
						.getString("causaFinVigencia2"));
			}
		}
		{
			if (rst.getTimestamp("fechaFinVigencia2") != null) {
				entidadFinancieraVO.setFechaFinVigencia2(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("fechaFinVigencia2")));
			}
		}
		{
			if (rst.getString("nombreImagen") != null) {
				entidadFinancieraVO
						.setNombreImagen(rst.getString("nombreImagen"));
			}
		}
		{
			entidadFinancieraVO.setVigente2(rst.getInt("vigente2"));
		}
		{
			if (rst.getString("numeroIdentificacion1") != null) {
				entidadFinancieraVO.setNumeroIdentificacion1(rst.getString(
						"numeroIdentificacion1"));
			}
		}
		{
			if (rst.getString("codigo1") != null) {
				entidadFinancieraVO.setCodigo1(rst.getString("codigo1"));
			}
		}
		{
			// idSoiOperador1 is 0 when no operator matched, whereas idSoiOperador above is null in
			// that case. Test idSoiOperador to tell a missing operator apart.
			entidadFinancieraVO
					.setIdSoiOperador1(rst.getInt("idSoiOperador1"));
		}

	}

	/**
	 * Inserts one row and returns the same VO instance with idSoiEntidadFinanciera set to the new
	 * sequence value. Any id already in the VO is ignored, since SQL_INS binds no key.
	 */
	public EntidadFinancieraVO insertar(EntidadFinancieraVO entidadFinancieraVO)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = this.getConnection();
			// Naming ID_SOI_ENTIDAD_FINANCIERA makes getGeneratedKeys return the value that
			// NEXTVAL stored in that column; without it the new id could not be read back here.
			ps = conn
					.prepareStatement(SQL_INS, new String[] { 
							"ID_SOI_ENTIDAD_FINANCIERA",
						});
			this.bindInsertStatementValues(ps, entidadFinancieraVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the VO keeps whatever id it had, even though the
			// row has already been inserted.
			if (rst.next()) {
				// Asignación de valor a Primary Key
				entidadFinancieraVO.setIdSoiEntidadFinanciera(rst.getInt(1));
			}
			// The log entry is written after the key is set, so it shows the new id.
			logger.debug(
					"[OracleEntidadFinancieraDAO.insertar(EntidadFinancieraVO)][" +
							SQL_INS + "]["
							+ entidadFinancieraVO + "]");
			return entidadFinancieraVO;

		} catch (SQLException se) {
			logger.error(
					"[ERROR][OracleEntidadFinancieraDAO.insertar(EntidadFinancieraVO)][" +
							SQL_INS + "]["
							+ entidadFinancieraVO + "]",
					se);
			// The error is logged before wrapping so the SQL and the VO appear next to the cause.
			// The SystemException carries the general system code and the original SQLException.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

		} finally {
			// The result set is closed before its statement. A failure while closing is only
			// logged as a warning, so it does not replace the return value or an exception already
			// being thrown.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar resultset: ", se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}

		}
	}

	/**
	 * Inserts every element through one Oracle batch. Unlike the single-row insertar, it does not
	 * read generated keys, so the VOs come back without their new ids.
	 */
	public void insertar(Collection<EntidadFinancieraVO> elementCollection)
			throws ApplicationException {
		OraclePreparedStatement ps = null;

		try {
			Connection conn = this.getConnection();
			// The cast is needed for setExecuteBatch and sendBatch, which are Oracle driver
			// extensions.
			ps = (OraclePreparedStatement) conn
					.prepareStatement(SQL_INS, new String[] { 
							"ID_SOI_ENTIDAD_FINANCIERA",
						});
			// The batch value equals the collection size, so the driver holds rows until the last
			// executeUpdate and then sends them together; for example, 3 elements give a batch of
			// 3 and one round trip. Math.max keeps the value at 1 for an empty collection, because
			// the driver needs a positive batch value.
			ps.setExecuteBatch(Math.max(1, elementCollection.size()));

			// The same statement is rebound for each element. Every binding block sets its
			// placeholder on both the null and non-null paths, so no value carries over from the
			// previous element.
			for (EntidadFinancieraVO entidadFinancieraVO : elementCollection) {
				bindInsertStatementValues(ps, entidadFinancieraVO);
				logger.debug(
						"[OracleEntidadFinancieraDAO.insertar(Collection<EntidadFinancieraVO>)][" +
								SQL_INS + "]["
								+ entidadFinancieraVO + "]");
				// Under Oracle batching this call queues the row and reaches the database only
				// once the batch value is met.
				ps.executeUpdate();
			}
			// Sends any rows still queued. Because the batch size equals the collection size, the
			// last executeUpdate has normally sent everything, and an empty collection sends
			// nothing.
			ps.sendBatch();

		} catch (SQLException se) {
			// Wraps the failure with the same general system code as the other methods.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}

		}
	}

	/**
	 * Updates the row whose id is in the VO and returns the same instance unchanged. The count of
	 * updated rows is not checked, so a null id or an id with no row still returns normally.
	 */
	public EntidadFinancieraVO updateByPK(EntidadFinancieraVO entidadFinancieraVO)
			throws ApplicationException {
		PreparedStatement ps = null;

		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, entidadFinancieraVO);
			ps.executeUpdate();
			logger.debug(
					"[OracleEntidadFinancieraDAO.updateByPK(EntidadFinancieraVO)][" +
							SQL_UPD_BY_PK +
							"][" + entidadFinancieraVO + "]");

			return entidadFinancieraVO;

		} catch (SQLException se) {
			logger.error(
					"[ERROR][OracleEntidadFinancieraDAO.updateByPK(EntidadFinancieraVO)][" +
							SQL_UPD_BY_PK +
							"][" + entidadFinancieraVO + "]",
					se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}

		}
	}

	/**
	 * Looks up one row by idSoiEntidadFinanciera and returns a new VO built from it, or null when
	 * no row matches. The argument VO supplies only the key and is not modified.
	 */
	public EntidadFinancieraVO findByPk(EntidadFinancieraVO entidadFinancieraVO)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		EntidadFinancieraVO entidadFinancieraVOFound = null;

		try {
			Connection conn = this.getConnection();
			// No key columns are requested, because a SELECT generates no values.
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, entidadFinancieraVO);
			rst = ps.executeQuery();

			// The filter is the primary key, so at most one row is expected and only the first is
			// read.
			if (rst.next()) {
				entidadFinancieraVOFound = new EntidadFinancieraVO();
				buildVOForSelects(rst, entidadFinancieraVOFound);
			}
			logger.debug(
					"[OracleEntidadFinancieraDAO.findByPk(EntidadFinancieraVO)][" +
							SQL_SEL_BY_PK + "]["
							+ entidadFinancieraVO + "]");

			return entidadFinancieraVOFound;

		} catch (SQLException se) {
			logger.error(
					"[ERROR][OracleEntidadFinancieraDAO.findByPk(EntidadFinancieraVO)][" +
							SQL_SEL_BY_PK + "]["
							+ entidadFinancieraVO + "]",
					se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

		} finally {
			// Closing failures are logged as warnings only, so a found VO is still returned and a
			// wrapped SQLException is not masked.
			if (rst != null)
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			if (ps != null)
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
		}
	}

	/**
	 * Returns every row whose CODIGO_PSE equals the VO's codigoPse, each in its own new VO. There
	 * is no ORDER BY, so the list follows whatever order the query returns.
	 */
	public Collection<EntidadFinancieraVO> findPorCodigoPSE(EntidadFinancieraVO entidadFinancieraVO)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Created before the query, so a search with no matches returns an empty list rather than
		// null.
		Collection<EntidadFinancieraVO> entidadFinancieraVOFound = new ArrayList<EntidadFinancieraVO>();

		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_PORCODIGOPSE);
			bindSelectStatementPorCodigoPSE(ps, entidadFinancieraVO);
			rst = ps.executeQuery();

			EntidadFinancieraVO entidadFinancieraVOElement = null;
			// Each row gets a new VO because buildVOForSelects skips NULL columns, so reusing one
			// VO would carry values over from the previous row.
			while (rst.next()) {
				entidadFinancieraVOElement = new EntidadFinancieraVO();
				buildVOForSelects(rst, entidadFinancieraVOElement);
				entidadFinancieraVOFound.add(entidadFinancieraVOElement);
			}
			logger.debug(
					"[OracleEntidadFinancieraDAO.findPorCodigoPSE(EntidadFinancieraVO)][" +
							SQL_SEL_PORCODIGOPSE +
							"][" + entidadFinancieraVO + "]");

			return entidadFinancieraVOFound;

		} catch (SQLException se) {
			logger.error(
					"[ERROR][OracleEntidadFinancieraDAO.findPorCodigoPSE(EntidadFinancieraVO)][" +
							SQL_SEL_PORCODIGOPSE +
							"][" + entidadFinancieraVO + "]",
					se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

		} finally {
			if (rst != null)
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			if (ps != null)
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
		}
	}

	/**
	 * Binds the VO's codigoPse to the :CODIGO_PSE placeholder as given, without the upper-casing
	 * applied on insert and update. A null code makes the comparison CODIGO_PSE = NULL, which is
	 * never true in SQL, so the query returns no rows.
	 */
	private void bindSelectStatementPorCodigoPSE(PreparedStatement ps,
			EntidadFinancieraVO entidadFinancieraVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		{
			stm.setStringAtName("CODIGO_PSE", entidadFinancieraVO
					.getCodigoPse());
		}
	}

}
