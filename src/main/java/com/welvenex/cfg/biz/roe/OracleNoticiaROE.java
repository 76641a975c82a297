/*
 * Reads news entries from the SOI_NOTICIA table through Oracle named-parameter statements, using
 * the connection held by CommonROE. The date-range overloads of consultarNoticias wrap
 * SQL_SEL_BY_FECHA between the UP and DOWN fragments when a page is requested, and
 * consultarNoticiasCount counts rows under the same filter so callers can size the pages. The
 * aportante overload joins SOI_NOTICIA_TP_APTE and maps rows with bindInformacionNoticiaTpApte,
 * while the date queries use bindInformacionNoticia. findByPk maps its single row with
 * buildVOForSelects, which can also write the row's blob to a file under a configured directory.
 * Each method closes its result set and statement in finally but does not close the connection.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.configuration.GenArchivosPropertiesConfigurator;
import com.welvenex.cfg.biz.model.NoticiaTpApteVO;
import com.welvenex.cfg.biz.model.NoticiaVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * DAO de acceso a persistencia para la entidad NoticiaVO.
 * 
 * @see NoticiaVO
 */
public class OracleNoticiaROE extends CommonROE {

	/**
	 * The connection is handed to CommonROE; every query method later obtains it through
	 * getConnection rather than keeping its own field.
	 */
	public OracleNoticiaROE(final Connection conn) {
		super(conn);
	}

	/** Instancia del logger con el cual se realizan los logs del objeto */
	private static final Logger logger = Logger
			.getLogger(OracleNoticiaROE.class.getName());

	/** Sentencia SELECT asociada al metodo findByPk */
	private static final String SQL_SEL_BY_PK = ""
			+ "SELECT SOI_NOTICIA.IP_CREACION ipCreacion, "
			+ "	SOI_NOTICIA.IP_MODIFICACION ipModificacion, "
			+ "	SOI_NOTICIA.FECHA_CREACION fechaCreacion, "
			+ "	SOI_NOTICIA.USUARIO_CREACION usuarioCreacion, "
			+ "	SOI_NOTICIA.USUARIO_MODIFICACION usuarioModificacion, "
			+ "	SOI_NOTICIA.FECHA_MODIFICACION fechaModificacion, "
			+ "	SOI_NOTICIA.FECHA_FIN_VIGENCIA fechaFinVigencia, "
			+ "	SOI_NOTICIA.VIGENTE vigente, "
			+ "	SOI_NOTICIA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
			+ "	SOI_NOTICIA.ORDEN_APARICION ordenAparicion, "
			+ "	SOI_NOTICIA.TIPO_NOTICIA tipoNoticia, "
			+ "	SOI_NOTICIA.TEXTO_LINK textoLink, "
			+ "	SOI_NOTICIA.DETALLE detalle, "
			+ "	SOI_NOTICIA.RESUMEN resumen, "
			+ "	SOI_NOTICIA.TITULO titulo, "
			+ "	SOI_NOTICIA.ID_SOI_NOTICIA idSoiNoticia, "
			+ "	SOI_NOTICIA.nombre_archivo nombreArchivo, "
			+ "	SOI_NOTICIA.ARCHIVO_RELACIONADO archivoRelacionado  "
			+ "FROM SOI_NOTICIA "
			+ "WHERE SOI_NOTICIA.ID_SOI_NOTICIA = :idSoiNoticia ";

	/** Sentencia SELECT asociada al metodo consultarNoticias */
	private static final String SQL_SEL_BY_TP_APORTANTE = "SELECT "
			+ "SOI_NOTICIA.FECHA_FIN_VIGENCIA fechaFinVigencia, "
			+ "		SOI_NOTICIA.VIGENTE vigente, "
			+ "		SOI_NOTICIA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
			+ "		SOI_NOTICIA.ORDEN_APARICION ordenAparicion, "
			+ "		SOI_NOTICIA.TIPO_NOTICIA tipoNoticia, "
			+ "		SOI_NOTICIA.TEXTO_LINK textoLink, "
			+ "		SOI_NOTICIA.DETALLE detalle, "
			+ "		SOI_NOTICIA.RESUMEN resumen, "
			+ "		SOI_NOTICIA.TITULO titulo, "
			+ "		SOI_NOTICIA.ID_SOI_NOTICIA idSoiNoticia,"
			+ "		SOI_NOTICIA.nombre_archivo nombreArchivo,"
			+ "		SOI_NOTICIA.ARCHIVO_RELACIONADO   archivoRelacionado,  "
			+ "		SOI_NOTICIA.FECHA_CREACION fechaLog "
			+ "FROM SOI_NOTICIA, SOI_NOTICIA_TP_APTE "
			+ "WHERE SOI_NOTICIA.VIGENTE = :PVigente  "
			+ "AND SOI_NOTICIA_TP_APTE.id_soi_tp_aportante= :PTpAportante "
			+ "AND SOI_NOTICIA_TP_APTE.id_soi_noticia=SOI_NOTICIA.id_soi_noticia AND trunc(SOI_NOTICIA.FECHA_FIN_VIGENCIA)>=trunc(sysdate)"
			+ "ORDER BY tipo_noticia ";

	/** Sentencia SELECT asociada al metodo consultarNoticias */
	private static final String SQL_SEL_BY_FECHA = "SELECT "
			+ "SOI_NOTICIA.IP_CREACION ipCreacion, "
			+ "		SOI_NOTICIA.IP_MODIFICACION ipModificacion, "
			+ "		SOI_NOTICIA.FECHA_CREACION fechaCreacion, "
			+ "		SOI_NOTICIA.USUARIO_CREACION usuarioCreacion, "
			+ "		SOI_NOTICIA.USUARIO_MODIFICACION usuarioModificacion, "
			+ "		SOI_NOTICIA.FECHA_MODIFICACION fechaModificacion, "
			+ "		SOI_NOTICIA.FECHA_FIN_VIGENCIA fechaFinVigencia, "
			+ "		SOI_NOTICIA.VIGENTE vigente, "
			+ "		SOI_NOTICIA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
			+ "		SOI_NOTICIA.ORDEN_APARICION ordenAparicion, "
			+ "		SOI_NOTICIA.TIPO_NOTICIA tipoNoticia, "
			+ "		SOI_NOTICIA.TEXTO_LINK textoLink, "
			+ "		SOI_NOTICIA.DETALLE detalle, "
			+ "		SOI_NOTICIA.RESUMEN resumen, "
			+ "		SOI_NOTICIA.TITULO titulo, "
			+ "		SOI_NOTICIA.ID_SOI_NOTICIA idSoiNoticia,"
			+ "		SOI_NOTICIA.ARCHIVO_RELACIONADO   archivoRelacionado  "
			+ "FROM SOI_NOTICIA "
			+ "WHERE SOI_NOTICIA.FECHA_INICIO_VIGENCIA >= :PFechaInicio "
			+ "      AND SOI_NOTICIA.FECHA_FIN_VIGENCIA <= :PFechaFin "
			+ "	   AND SOI_NOTICIA.VIGENTE = :PVigente  ";

	/** Inicio Sentencia SELECT asociada al metodo consultarNoticias */
	private static final String SQL_SEL_BY_FECHA_UP = "SELECT ipCreacion, "
			+ "		ipModificacion, "
			+ "		fechaCreacion, "
			+ "		usuarioCreacion, "
			+ "		usuarioModificacion, "
			+ "		fechaModificacion, "
			+ "		fechaFinVigencia, "
			+ "		vigente, "
			+ "		fechaInicioVigencia, "
			+ "		ordenAparicion, "
			+ "		tipoNoticia, "
			+ "		textoLink, "
			+ "		detalle, "
			+ "		resumen, "
			+ "		titulo, "
			+ "		idSoiNoticia "
			+ "FROM  (SELECT rownum rn,"
			+ "		ipCreacion, "
			+ "		ipModificacion, "
			+ "		fechaCreacion, "
			+ "		usuarioCreacion, "
			+ "		usuarioModificacion, "
			+ "		fechaModificacion, "
			+ "		fechaFinVigencia, "
			+ "		vigente, "
			+ "		fechaInicioVigencia, "
			+ "		ordenAparicion, "
			+ "		tipoNoticia, "
			+ "		textoLink, "
			+ "		detalle, "
			+ "		resumen, "
			+ "		titulo, "
			+ "		idSoiNoticia "
			+ "FROM (";

	/** Fin Sentencia SELECT asociada al metodo consultarNoticias */
	private static final String SQL_SEL_BY_FECHA_DOWN = ""
			+ ")b where rownum <= :regFinal) where rn >= :regInicial order by ordenAparicion";

	/** Sentencia SELECT asociada al metodo consultarNoticiasCount */
	private static final String SQL_SEL_BY_FECHA_COUNT = ""
			+ "SELECT count(1) "
			+ "FROM SOI_NOTICIA "
			+ "WHERE SOI_NOTICIA.FECHA_INICIO_VIGENCIA >= :PFechaInicio "
			+ "      AND SOI_NOTICIA.FECHA_FIN_VIGENCIA <= :PFechaFin "
			+ "	   AND SOI_NOTICIA.VIGENTE = :PVigente ";

	/**
	 * Returns one page of news whose validity window lies inside fechaDesde..fechaHasta and whose
	 * VIGENTE equals vigencia; pages are numbered from 1 and hold regPagina rows each.
	 */
	public Collection<NoticiaVO> consultarNoticias(
			final Calendar fechaDesde,
			final Calendar fechaHasta,
			final Integer vigencia,
			final Integer numPagina,
			final Integer regPagina) throws ApplicationException {

		Collection<NoticiaVO> collection = null;
		StringBuilder sqlTmp = null;
		ResultSet rst = null;
		Connection conn = null;
		OraclePreparedStatement ps = null;
		NoticiaVO noticiaVO = null;

		// A null page number or page size is rejected with code 1001 before any SQL is built.
		if (numPagina != null && regPagina != null) {

			// Negative values are rejected with code 1002; zero passes this check, and numPagina 0
			// gives regFinal 0, so the query returns no rows.
			if (numPagina.intValue() >= 0 && regPagina.intValue() >= 0) {

				// The filter query becomes the innermost subquery, the UP fragment numbers its
				// rows with rownum and the DOWN fragment keeps the window; rownum is taken before
				// any ordering, and ordenAparicion only sorts the rows inside the chosen page.
				sqlTmp = new StringBuilder();
				sqlTmp.append(SQL_SEL_BY_FECHA_UP);
				sqlTmp.append(SQL_SEL_BY_FECHA);
				sqlTmp.append(SQL_SEL_BY_FECHA_DOWN);

				try {

					conn = getConnection();

					ps = (OraclePreparedStatement) conn.prepareStatement(sqlTmp
							.toString());

					ps.setTimestampAtName("PFechaInicio", CalendarConverter
							.getSqlTimestampFromCalendar(fechaDesde));

					ps.setTimestampAtName("PFechaFin", CalendarConverter
							.getSqlTimestampFromCalendar(fechaHasta));

					// vigencia is unboxed for setIntAtName, so a null value fails here instead of
					// reaching the SQL.
					ps.setIntAtName("PVigente", vigencia);

					// este es el numero maximo de registros que se busca
					int regFinal = (numPagina.intValue() * regPagina
							.intValue());

					// este es el inicio de los registros que se busca
					int regInicial = regPagina.intValue()
							* ((numPagina.intValue() - 1)) + 1;

					// Window bounds are inclusive: page 3 with 10 rows per page gives regFinal
					// 3*10 = 30 and regInicial 10*(3-1)+1 = 21, so rows 21 to 30 come back; page 1
					// gives rows 1 to 10.
					ps.setIntAtName("regFinal", regFinal);
					ps.setIntAtName("regInicial", regInicial);

					// The paged SELECT outputs the audit columns as well, which
					// bindInformacionNoticia reads by alias; any column dropped from the UP
					// fragment would make that mapping fail.
					rst = ps.executeQuery();

					// An empty page yields an empty list, never null.
					collection = new ArrayList<NoticiaVO>();

					while (rst.next()) {

						noticiaVO = new NoticiaVO();

						noticiaVO = bindInformacionNoticia(rst);

						collection.add(noticiaVO);
					}

					return collection;
				} catch (SQLException se) {

					// SQL failures are wrapped in SystemException with the general code; the
					// ApplicationException codes above are used only for bad paging arguments.
					throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
				} finally {
					// Result set and statement are closed in finally, and close errors are only
					// logged so they cannot replace the result or the original exception.
					if (rst != null) {
						try {
							rst.close();
						} catch (SQLException se) {
							logger.warn(se);
						}
					}

					if (ps != null) {
						try {
							ps.close();
						} catch (SQLException se) {
							logger.warn(se);
						}
					}
				}
			} else {
				throw new ApplicationException(1002);
			}
		} else {
			throw new ApplicationException(1001);
		}
	}

	/**
	 * Unpaged variant: runs SQL_SEL_BY_FECHA alone and returns every matching row, in whatever
	 * order the database yields since that query has no ORDER BY.
	 */
	public Collection<NoticiaVO> consultarNoticias(final Calendar fechaDesde,
			final Calendar fechaHasta, final Integer vigencia)
			throws ApplicationException {

		Collection<NoticiaVO> collection = null;
		StringBuilder sqlTmp = null;
		ResultSet rst = null;
		Connection conn = null;
		OraclePreparedStatement ps = null;
		NoticiaVO noticiaVO = null;

		sqlTmp = new StringBuilder();
		sqlTmp.append(SQL_SEL_BY_FECHA);

		try {

			conn = getConnection();

			ps = (OraclePreparedStatement) conn.prepareStatement(sqlTmp
					.toString());

			ps.setTimestampAtName("PFechaInicio", CalendarConverter
					.getSqlTimestampFromCalendar(fechaDesde));

			ps.setTimestampAtName("PFechaFin", CalendarConverter
					.getSqlTimestampFromCalendar(fechaHasta));

			ps.setIntAtName("PVigente", vigencia);

			rst = ps.executeQuery();

			// The list is created only after the query succeeds, so the method returns either a
			// list, possibly empty, or throws.
			collection = new ArrayList<NoticiaVO>();

			while (rst.next()) {

				noticiaVO = new NoticiaVO();

				noticiaVO = bindInformacionNoticia(rst);

				collection.add(noticiaVO);
			}

			return collection;
		} catch (SQLException se) {

			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}

			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
	}

	/**
	 * Counts the rows that the date-range queries would return for the same three arguments, so a
	 * caller can compute the number of pages; for example 25 rows with 10 per page need 3 pages.
	 */
	public Long consultarNoticiasCount(Calendar fechaDesde,
			Calendar fechaHasta, Integer vigencia) throws ApplicationException {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;
		StringBuilder sqlTmp = null;

		sqlTmp = new StringBuilder();
		sqlTmp.append(SQL_SEL_BY_FECHA_COUNT);

		try {

			conn = getConnection();

			ps = (OraclePreparedStatement) conn.prepareStatement(sqlTmp
					.toString());

			ps.setTimestampAtName("PFechaInicio", CalendarConverter
					.getSqlTimestampFromCalendar(fechaDesde));

			ps.setTimestampAtName("PFechaFin", CalendarConverter
					.getSqlTimestampFromCalendar(fechaHasta));

			ps.setIntAtName("PVigente", vigencia);

			rst = ps.executeQuery();

			// count(1) always yields one row; the 0 branch is only reached if the driver returns
			// none.
			if (rst.next()) {
				return rst.getLong(1);
			} else {
				return 0L;
			}
		} catch (SQLException se) {

			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}

			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
	}

	/**
	 * Mapea el resultado de la consulta sobre cada VO
	 * 
	 * @param rst
	 *            , <b>Requerido.</b> ResultSet con el resultado de la consulta.
	 * @return NoticiaVO
	 * @throws SQLException
	 */
	private NoticiaVO bindInformacionNoticia(final ResultSet rst)
			throws SQLException {

		// Maps one row of the date-range queries; it reads the audit columns, so it suits the
		// SQL_SEL_BY_FECHA result but not the aportante query, which lacks them.
		NoticiaVO noticiaVO = null;

		noticiaVO = new NoticiaVO();

		noticiaVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		noticiaVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));

		noticiaVO.setIpCreacion(rst.getString("ipCreacion"));
		noticiaVO.setIpModificacion(rst.getString("ipModificacion"));

		// Creation and modification dates are converted only when present, leaving the VO fields
		// untouched for SQL NULL.
		if (rst.getTimestamp("fechaCreacion") != null) {
			noticiaVO.setFechaCreacion(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaCreacion")));
		}
		if (rst.getTimestamp("fechaModificacion") != null) {
			noticiaVO.setFechaModificacion(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaModificacion")));

		}
		noticiaVO.setDetalle(rst.getString("detalle"));
		// The validity dates are passed to the converter without a null check, so their handling
		// of NULL depends on CalendarConverter.
		noticiaVO.setFechaFinVigencia(CalendarConverter
				.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		noticiaVO.setFechaInicioVigencia(CalendarConverter
				.getCalendarFromSqlTimestamp(rst
						.getTimestamp("fechaInicioVigencia")));
		// Under JDBC, getLong and getInt return 0 for SQL NULL, so a missing order or type shows
		// up as 0 rather than null.
		noticiaVO.setIdSoiNoticia(rst.getLong("idSoiNoticia"));
		noticiaVO.setOrdenAparicion(rst.getLong("ordenAparicion"));
		noticiaVO.setResumen(rst.getString("resumen"));
		noticiaVO.setTextoLink(rst.getString("textoLink"));
		noticiaVO.setTipoNoticia(rst.getInt("tipoNoticia"));
		noticiaVO.setTitulo(rst.getString("titulo"));
		noticiaVO.setVigente(rst.getInt("vigente"));

		return noticiaVO;
	}

	/**
	 * Mapea el resultado de la consulta sobre cada VO de NoticiaTpApte
	 * 
	 * @param rst
	 *            , <b>Requerido.</b> ResultSet con el resultado de la consulta.
	 * @return NoticiaTpApteVO
	 * @throws SQLException
	 */
	private NoticiaTpApteVO bindInformacionNoticiaTpApte(final ResultSet rst)
			throws SQLException {

		// Maps one row of SQL_SEL_BY_TP_APORTANTE, which has no audit user or IP columns but does
		// carry nombreArchivo.
		NoticiaTpApteVO noticiaTpApteVO = new NoticiaTpApteVO();

		noticiaTpApteVO.setDetalle(rst.getString("detalle"));
		noticiaTpApteVO.setFechaFinVigencia(CalendarConverter
				.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		noticiaTpApteVO.setFechaInicioVigencia(CalendarConverter
				.getCalendarFromSqlTimestamp(rst
						.getTimestamp("fechaInicioVigencia")));
		// The query aliases FECHA_CREACION as fechaLog, and that value lands in the VO's creation
		// date.
		noticiaTpApteVO.setFechaCreacion(CalendarConverter
				.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaLog")));
		noticiaTpApteVO.setIdSoiNoticia(rst.getLong("idSoiNoticia"));
		noticiaTpApteVO.setOrdenAparicion(rst.getLong("ordenAparicion"));
		noticiaTpApteVO.setResumen(rst.getString("resumen"));
		noticiaTpApteVO.setTextoLink(rst.getString("textoLink"));
		noticiaTpApteVO.setTipoNoticia(rst.getInt("tipoNoticia"));
		noticiaTpApteVO.setTitulo(rst.getString("titulo"));
		noticiaTpApteVO.setVigente(rst.getInt("vigente"));
		// Only the file name is copied; the ARCHIVO_RELACIONADO blob selected by the query is not
		// read here, so no file is written for this overload.
		noticiaTpApteVO.setNombreArchivo(rst.getString("nombreArchivo"));

		return noticiaTpApteVO;
	}

	/**
	 * Returns news linked to one aportante type through SOI_NOTICIA_TP_APTE, filtered by VIGENTE
	 * and by an end date of today or later (compared on truncated days), ordered by tipo_noticia.
	 */
	public Collection<NoticiaTpApteVO> consultarNoticias(
			final Integer idSoiTpAportante, final Integer vigencia) {

		Collection<NoticiaTpApteVO> collection = null;
		StringBuilder sqlTmp = null;
		ResultSet rst = null;
		Connection conn = null;
		OraclePreparedStatement ps = null;
		NoticiaTpApteVO noticiaTpApteVO = null;

		sqlTmp = new StringBuilder();
		// No date parameters here; the day cut-off comes from sysdate on the database server.
		sqlTmp.append(SQL_SEL_BY_TP_APORTANTE);

		try {

			conn = getConnection();

			ps = (OraclePreparedStatement) conn.prepareStatement(sqlTmp
					.toString());

			// Both arguments are unboxed by setIntAtName, so null for either one fails before the
			// query runs.
			ps.setIntAtName("PVigente", vigencia);
			ps.setIntAtName("PTpAportante", idSoiTpAportante);

			rst = ps.executeQuery();

			collection = new ArrayList<NoticiaTpApteVO>();

			while (rst.next()) {

				noticiaTpApteVO = new NoticiaTpApteVO();

				noticiaTpApteVO = bindInformacionNoticiaTpApte(rst);

				collection.add(noticiaTpApteVO);

			}

			return collection;
		} catch (SQLException se) {
			// This method declares no checked exceptions, so SystemException, thrown here without
			// a throws clause, must be unchecked and reaches the caller as such.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}

			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
	}

	/**
	 * Copies the blob's bytes into the file at pathNombre, creating it or overwriting an existing
	 * one; any I/O failure propagates to the caller as Exception.
	 */
	private void generarArchivoAlmacenadoEnBlob(
			final Blob blob, 
			final String pathNombre) throws Exception {
		// The stream is taken before the try, so a failure here leaves no output file open to
		// close.
		InputStream is = blob.getBinaryStream();
		FileOutputStream fos = null;
		File archivoGenerado = null;

		try {
			archivoGenerado = new File(pathNombre);
			fos = new FileOutputStream(archivoGenerado);

			final byte[] b = new byte[1024];
			int leidos;

			// read returns up to 1024 bytes per pass and -1 at the end, and only the bytes
			// actually read are written, so the last partial chunk is not padded.
			while ((leidos = is.read(b)) != -1) {
				fos.write(b, 0, leidos);
			}
		} finally {
			// fos stays null if the file could not be opened; a close failure is logged with the
			// path instead of being thrown.
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
					logger.error("Error al cerrar archivo" + archivoGenerado, e);
				}
			}
		}
	}

	/**
	 * Looks up one news entry by the idSoiNoticia of the given VO and returns a new VO, or null
	 * when no row matches; only the first row is read.
	 */
	public NoticiaVO findByPk(final NoticiaVO noticiaVO)
			throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;
		NoticiaVO noticiaVOFound = null;

		try {
			Connection conn = getConnection();

			ps = conn.prepareStatement(SQL_SEL_BY_PK);

			// Binds the key by name, which matches the :idSoiNoticia placeholder in SQL_SEL_BY_PK.
			bindSelectStatementValues(ps, noticiaVO);

			rst = ps.executeQuery();

			// Mapping may also write the attached file to disk, so a lookup can have a file-system
			// side effect and can fail with a SystemException that does not come from SQL.
			if (rst.next()) {
				noticiaVOFound = new NoticiaVO();
				buildVOForSelects(rst, noticiaVOFound);
			}

			logger.debug("[OracleNoticiaDAO.findByPk(NoticiaVO)]["
					+ SQL_SEL_BY_PK + "][" + noticiaVO + "]");

			// The debug log is written only on success; the error branch logs the same statement
			// and argument with the exception.
			return noticiaVOFound;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleNoticiaDAO.findByPk(NoticiaVO)]["
					+ SQL_SEL_BY_PK + "][" + noticiaVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {

			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}

			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
	}

	/**
	 * Permite obtener un VO con la informacion de un resulset, este ciclo se
	 * llama en todos los selects de la entidad
	 * 
	 * @param rst
	 *            ,<b>requerido</b>. ResultSet con la informacion resultato de
	 *            una consulta en BD.
	 * @param noticiaVO
	 *            , <b>Requerido</b>.VO que se cargara con la informacion de la
	 *            BD.
	 * @throws SQLException
	 */
	private void buildVOForSelects(ResultSet rst, NoticiaVO noticiaVO)
			throws SQLException {
		// Fills the given VO from a row of SQL_SEL_BY_PK, the only query that selects both
		// nombreArchivo and the blob column this method reads.
		String nombreArchivo = null;
		Blob blob = null;

		nombreArchivo = rst.getString("nombreArchivo");
		noticiaVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		noticiaVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		noticiaVO.setIpCreacion(rst.getString("ipCreacion"));
		noticiaVO.setIpModificacion(rst.getString("ipModificacion"));

		// Nullable dates are converted only when present, so the VO keeps its previous values for
		// SQL NULL columns.
		if (rst.getTimestamp("fechaCreacion") != null) {
			noticiaVO.setFechaCreacion(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaCreacion")));
		}
		if (rst.getTimestamp("fechaModificacion") != null) {
			noticiaVO.setFechaModificacion(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaModificacion")));
		}
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			noticiaVO.setFechaFinVigencia(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaFinVigencia")));
		}

		noticiaVO.setVigente(rst.getInt("vigente"));

		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			noticiaVO.setFechaInicioVigencia(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaInicioVigencia")));
		}

		noticiaVO.setOrdenAparicion(rst.getLong("ordenAparicion"));
		noticiaVO.setTipoNoticia(rst.getInt("tipoNoticia"));

		// Text fields are copied only when not null; on the fresh VO from findByPk they stay at
		// their defaults otherwise.
		if (rst.getString("textoLink") != null) {
			noticiaVO.setTextoLink(rst.getString("textoLink"));
		}
		if (rst.getString("detalle") != null) {
			noticiaVO.setDetalle(rst.getString("detalle"));
		}
		if (rst.getString("resumen") != null) {
			noticiaVO.setResumen(rst.getString("resumen"));
		}
		if (rst.getString("titulo") != null) {
			noticiaVO.setTitulo(rst.getString("titulo"));
		}
		nombreArchivo = rst.getString("nombreArchivo");

		// With no file name the blob is ignored and nombreArchivo stays unset.
		if (nombreArchivo != null) {
			String filePath = GenArchivosPropertiesConfigurator
					.getInstance().getValorPropiedad(
							"ruta.generacion.archivo.noticias");
			// The stored name becomes a full path under the configured directory: a property value
			// of /data/news and a name of a.pdf give /data/news/a.pdf, which is both stored in the
			// VO and used as the output file.
			nombreArchivo = filePath + "/" + nombreArchivo;
			noticiaVO.setNombreArchivo(nombreArchivo);

			// A file name with a NULL blob still sets the path on the VO, but no file is written.
			blob = rst.getBlob("archivoRelacionado");
			if (blob != null) {

				try {
					generarArchivoAlmacenadoEnBlob(blob, nombreArchivo);
				} catch (Exception se) {

					// Any file-writing failure, including I/O errors, is wrapped in
					// SystemException because this method declares only SQLException.
					throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
				}
			}
		}
		// The key is set last from the row, so the returned VO's id comes from the database, not
		// from the search argument.
		noticiaVO.setIdSoiNoticia(rst.getLong("idSoiNoticia"));

	}

	/**
	 * Permite registrar los valores sobre los indices de los parametros en la
	 * finder asociada al metodo findByPk
	 * 
	 * @param ps
	 *            , <b>Requerido</b>. Objeto Statement
	 * @param noticiaVO
	 *            , <b>Requerido</b>. VO con los valores que seran asignados a
	 *            la sentencia SQL_SEL_BY_PK
	 * @throws SQLException
	 */
	private void bindSelectStatementValues(PreparedStatement ps,
			NoticiaVO noticiaVO) throws SQLException {
		// The cast requires the statement created by the connection to be an Oracle one; named
		// binding is what lets the :idSoiNoticia placeholder be filled by name.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		stm.setLongAtName("idSoiNoticia", noticiaVO.getIdSoiNoticia());

	}
}
