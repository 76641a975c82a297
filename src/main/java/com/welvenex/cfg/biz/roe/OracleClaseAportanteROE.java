/*
 * Reads contributor class rows from Oracle and turns each row into a ClaseAportanteDTO, with one
 * public query per selection: by contributor type, all current classes, or by bulk message. Every
 * method follows the same path: it takes the connection from getConnection, prepares a statement
 * with named binds, runs it and maps each row into a list that starts empty. In finally, it closes
 * the result set and then the statement. The connection is never closed in these methods. A
 * SQLException is logged and rethrown as a SystemException with the general system code. Two of
 * the queries select the same seven columns and share buildClasesApteDto for mapping, while the
 * type-based query maps its wider column list inline.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.transfer.ClaseAportanteDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Proporciona el rol de acceso a datos (ROE) y genera la consulta para la entidad
 * ClaseAportante.
 *
 */
public class OracleClaseAportanteROE extends CommonROE {

	
	/**
	 * The connection goes to CommonROE, and the query methods later obtain theirs through
	 * getConnection instead of keeping this parameter.
	 */
	public OracleClaseAportanteROE(final Connection conn) {
		super(conn);
	}
	
	/**
	 * Joins class, type and applicability through soi_aplicabilidad, then filters on one type id
	 * and three separate vigente flags. Oracle's UNIQUE acts as DISTINCT and drops repeated rows
	 * the join could produce. The placeholder names must match the setIntAtName calls exactly.
	 */
	private static final String SQL_SEL_CLASEAPORTANTES_POR_TIPOAPORTANTE = 
		new StringBuilder()
		.append("SELECT unique soi_clase_aportante.causa_fin_vigencia, ")
		.append("soi_clase_aportante.codigo, soi_clase_aportante.fecha_fin_vigencia, soi_clase_aportante.fecha_inicio_vigencia, ")
		.append("soi_clase_aportante.id_soi_clase_aportante, soi_clase_aportante.nombre, soi_clase_aportante.nombre_mostrar, ")
		.append("soi_clase_aportante.vigente,soi_tp_aportante.id_soi_tp_aportante, soi_tp_aportante.vigente vigenteTipoAportante, ")
		.append("soi_aplicabilidad.vigente vigenteAplicabilidad, soi_clase_aportante.necesita_registro_previo, ")
		.append("soi_clase_aportante.minimo_cotizantes, soi_clase_aportante.maximo_cotizantes ")
		.append("FROM soi_clase_aportante, soi_tp_aportante, soi_aplicabilidad ")
		.append("WHERE soi_clase_aportante.id_soi_clase_aportante=soi_aplicabilidad.id_soi_clase_aportante AND ")
		.append("soi_tp_aportante.id_soi_tp_aportante=soi_aplicabilidad.id_soi_tp_aportante AND ")
		.append("soi_tp_aportante.id_soi_tp_aportante=:id_soi_tp_aportante AND ")
		.append("soi_clase_aportante.vigente=:vigente_claseAportante AND soi_tp_aportante.vigente=:vigente_tipoAportante ")
		.append("AND soi_aplicabilidad.vigente=:vigenteAplicabilidad")
		.toString();

	/**
	 * Filters on the class vigente flag only. The select list is exactly the seven columns
	 * buildClasesApteDto reads, so adding a column here has no effect unless that builder also
	 * reads it.
	 */
	private static final String SQL_ALL_CLASES_APORTANTE = 
		"SELECT soi_clase_aportante.codigo,     soi_clase_aportante.fecha_fin_vigencia,     soi_clase_aportante.fecha_inicio_vigencia,     soi_clase_aportante.id_soi_clase_aportante,     soi_clase_aportante.nombre,     soi_clase_aportante.nombre_mostrar,     soi_clase_aportante.vigente FROM soi_clase_aportante WHERE soi_clase_aportante.vigente = :vigente_claseAportante ";

	/**
	 * Links classes to a bulk message through soi_mensaje_clase_apte. There is no vigente filter,
	 * so classes that are no longer current but are still linked to the message are returned as
	 * well.
	 */
	private static final String SQL_CLASES_APTE_POR_MENSAJES = 
		"SELECT soi_clase_aportante.codigo, " +
		"    soi_clase_aportante.fecha_fin_vigencia, " +
		"    soi_clase_aportante.fecha_inicio_vigencia, " +
		"    soi_clase_aportante.id_soi_clase_aportante, " +
		"    soi_clase_aportante.nombre, " +
		"    soi_clase_aportante.nombre_mostrar, " +
		"    soi_clase_aportante.vigente " +
		"FROM soi_clase_aportante, soi_mensaje_clase_apte " +
		"WHERE soi_clase_aportante.id_soi_clase_aportante = soi_mensaje_clase_apte.id_soi_clase_aportante " +
		"AND soi_mensaje_clase_apte.id_soi_mensaje_masivo = :id_soi_mensaje_masivo";

	private final static Logger logger = Logger.getLogger(OracleClaseAportanteROE.class.getName());

	/**
	 * Consulta las clases de aportante asociadas a un tipo de aportante.
	 * 
	 * @param claseAportanteDTO toma el parametro {@link ClaseAportanteDTO#getIdSoiTipoAportante()}
	 * que es el tipo de aportante para la consulta, y los indicadores de vigencia de la clase,
	 * del tipo de aportante y de la aplicabilidad.
	 * @return La colección de {@link ClaseAportanteDTO} encontrados; vacía si no hay resultados.
	 * @throws ApplicationException
	 */
	public Collection<ClaseAportanteDTO> findclaseAportantesPorTipoAportante(final ClaseAportanteDTO claseAportanteDTO)
			throws ApplicationException {
		// ps and rst stay null until created, which lets finally skip closing anything that was
		// never opened.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		// The list is created before the query runs, so a search with no matches returns an empty
		// collection rather than null.
		final Collection<ClaseAportanteDTO> claseAportantesVOFound = new ArrayList<ClaseAportanteDTO>();
		try {
			final Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_CLASEAPORTANTES_POR_TIPOAPORTANTE);
			// All four flags come straight from the DTO. A caller who wants only current rows must
			// set each flag to 1, the value getAllClasesAportantesVigentes binds for its own flag.
			ps.setIntAtName("id_soi_tp_aportante", claseAportanteDTO.getIdSoiTipoAportante());
			ps.setIntAtName("vigente_claseAportante", claseAportanteDTO.getVigente());
			ps.setIntAtName("vigente_tipoAportante", claseAportanteDTO.getVigenteTipoAportante());
			ps.setIntAtName("vigenteAplicabilidad", claseAportanteDTO.getVigenteAplicabilidad());
			rst = ps.executeQuery();
			while (rst.next()) {
				final ClaseAportanteDTO claseAportanteVOElement = new ClaseAportanteDTO();
				// This row carries more columns than buildClasesApteDto handles, including the
				// type id, applicability and cotizante limits, so the mapping is written out here.
				claseAportanteVOElement.setCausaFinVigencia(rst.getString("causa_fin_vigencia"));
				claseAportanteVOElement.setCodigo(rst.getString("codigo"));
				claseAportanteVOElement.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst
						.getTimestamp("fecha_fin_vigencia")));
				claseAportanteVOElement.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst
						.getTimestamp("fecha_inicio_vigencia")));
				claseAportanteVOElement.setIdSoiClaseAportante(rst.getInt("id_soi_clase_aportante"));
				claseAportanteVOElement.setIdSoiTipoAportante(rst.getInt("id_soi_tp_aportante"));
				claseAportanteVOElement.setNombre(rst.getString("nombre"));
				claseAportanteVOElement.setNombreMostrar(rst.getString("nombre_mostrar"));
				claseAportanteVOElement.setVigente(rst.getInt("vigente"));
				// The aliases vigenteAplicabilidad and vigenteTipoAportante tell the three vigente
				// columns apart. Without them, a lookup by the label "vigente" could not pick the
				// right one.
				claseAportanteVOElement.setVigenteAplicabilidad(rst.getInt("vigenteAplicabilidad"));
				claseAportanteVOElement.setVigenteTipoAportante(rst.getInt("vigenteTipoAportante"));
				claseAportanteVOElement.setNecesitaRegistroPrevio(rst.getInt("necesita_registro_previo"));
				claseAportanteVOElement.setMinimoCotizantes(rst.getInt("minimo_cotizantes"));
				// getInt returns 0 for a SQL NULL, so a class with no minimum or maximum set
				// yields 0 in these fields.
				claseAportanteVOElement.setMaximoCotizantes(rst.getInt("maximo_cotizantes"));
				claseAportantesVOFound.add(claseAportanteVOElement);
			}
			// Reached only after every row is mapped, so this debug line is written for successful
			// queries only.
			logger.debug("[OracleClaseAportanteROE.findclaseAportantesPorTipoAportante(ClaseAportanteVO)]["
					+ SQL_SEL_CLASEAPORTANTES_POR_TIPOAPORTANTE + "][" + claseAportanteDTO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleClaseAportanteROE.findclaseAportantesPorTipoAportante(ClaseAportanteVO)]["
					+ SQL_SEL_CLASEAPORTANTES_POR_TIPOAPORTANTE + "][" + claseAportanteDTO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement. A failure while closing is only
			// logged as a warning, so it neither replaces the returned list nor hides a
			// SystemException already thrown.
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
		
		return claseAportantesVOFound;
	}

	/**
	 *Obtiene de la base de datos
	 *todos los registros de la tabla soi_clase_aportante
	 *donde el atributo vigente sea 1.
	 *@return La colección de {@link ClaseAportanteDTO} encontrados. Si no se
	 * encontró ningún dato, regresa una colección vacía.
	 */
	public Collection<ClaseAportanteDTO> getAllClasesAportantesVigentes()
			throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		final Collection<ClaseAportanteDTO> claseAportantesVOFound = 
			new ArrayList<ClaseAportanteDTO>();
		try {
			final Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_ALL_CLASES_APORTANTE);
			// The literal 1 is the value this class binds for a current contributor class.
			ps.setIntAtName("vigente_claseAportante", 1);
			rst = ps.executeQuery();
			// Each row goes through the shared builder, which works because
			// SQL_ALL_CLASES_APORTANTE selects exactly the columns that builder reads.
			while (rst.next()) {
				ClaseAportanteDTO claseAportanteVOElement = 
					buildClasesApteDto(rst);
				claseAportantesVOFound.add(claseAportanteVOElement);
			}
			logger.debug("[OracleClaseAportanteROE.getAllClasesAportantesVigentes(ClaseAportanteVO)]["
					+ SQL_SEL_CLASEAPORTANTES_POR_TIPOAPORTANTE + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleClaseAportanteROE.getAllClasesAportantesVigentes(ClaseAportanteVO)]["
							+ SQL_ALL_CLASES_APORTANTE + "]");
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
		
		return claseAportantesVOFound;
	}
	
	/**
	 * Obtiene las clases de aportante asociadas a un mensaje masivo.
	 * 
	 * @param idSoiMensajeMasivo identificador del mensaje masivo.
	 * @return La colección de {@link ClaseAportanteDTO} encontrados; vacía si no hay resultados.
	 */
	public Collection<ClaseAportanteDTO> getClasesApteParaMensaje(Long idSoiMensajeMasivo)
			throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		final Collection<ClaseAportanteDTO> claseAportantesVOFound = 
			new ArrayList<ClaseAportanteDTO>();
		try {
			final Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_CLASES_APTE_POR_MENSAJES);
			// The message id is bound as a long, matching the single named placeholder in
			// SQL_CLASES_APTE_POR_MENSAJES.
			ps.setLongAtName("id_soi_mensaje_masivo", idSoiMensajeMasivo);
			rst = ps.executeQuery();
			while (rst.next()) {
				ClaseAportanteDTO claseAportanteVOElement = 
					buildClasesApteDto(rst);
				claseAportantesVOFound.add(claseAportanteVOElement);
			}
			// The log line includes the message id, so traces from different messages can be told
			// apart.
			logger.debug("[OracleClaseAportanteROE.getClasesApteParaMensaje()]["
					+ SQL_CLASES_APTE_POR_MENSAJES + "][idSoiMensajeMasivo]" + idSoiMensajeMasivo + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleClaseAportanteROE.getClasesApteParaMensaje()]["
							+ SQL_CLASES_APTE_POR_MENSAJES + "][idSoiMensajeMasivo]" + idSoiMensajeMasivo + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}  finally {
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
		
		return claseAportantesVOFound;
	}
	
	
	
	
	/**
	 * Construye un {@link ClaseAportanteDTO} a partir del registro actual.
	 * 
	 * @param rst
	 *            {@link ResultSet}
	 * @return retorno {@link ClaseAportanteDTO}
	 * @throws SQLException
	 */
	private ClaseAportanteDTO buildClasesApteDto(final ResultSet rst)  throws SQLException {
		// Reads only the columns shared by SQL_ALL_CLASES_APORTANTE and
		// SQL_CLASES_APTE_POR_MENSAJES. The type id, causa_fin_vigencia and the cotizante limits
		// keep whatever defaults a new ClaseAportanteDTO has.
		ClaseAportanteDTO claseAportanteVOElement = new ClaseAportanteDTO();
		claseAportanteVOElement.setCodigo(rst.getString("codigo"));
		// Both validity dates pass through CalendarConverter, which turns the SQL timestamp into a
		// Calendar before it is stored.
		claseAportanteVOElement.setFechaFinVigencia(CalendarConverter
				.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vigencia")));
		claseAportanteVOElement.setFechaInicioVigencia(CalendarConverter
				.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_inicio_vigencia")));
		claseAportanteVOElement.setIdSoiClaseAportante(rst.getInt("id_soi_clase_aportante"));
		claseAportanteVOElement.setNombre(rst.getString("nombre"));
		claseAportanteVOElement.setNombreMostrar(rst.getString("nombre_mostrar"));
		// A NULL vigente column comes back from getInt as 0, so it cannot be told apart from a
		// stored 0.
		claseAportanteVOElement.setVigente(rst.getInt("vigente"));
		return claseAportanteVOElement;
	}

}
