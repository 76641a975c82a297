package com.welvenex.apt.biz.dao;

import com.welvenex.apt.biz.model.EmpresaLey1233VO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Closes the validity of the ley 1233 company rows from earlier loads, using the caller's
 * connection.
 */
public class OracleEmpresaLey1233DAOExt extends CommonDAO {
	private static final Logger logger = Logger.getLogger(OracleEmpresaLey1233DAOExt.class
			.getName());

	// Cierra la vigencia de los registros vigentes de otros cargues
	private final static String SQL_UPD_FIN_VIGENCIA = 
		" update soi_empresa_ley_1233 " + 
		" set vigente              = :vigente," + 
		"     usuario_modificacion = :usuarioModificacion," + 
		"     ip_modificacion      = :ipModificacion," + 
		"     fecha_modificacion   = :fechaModificacion," + 
		"     fecha_fin_vigencia   = :fechaFinVigencia " + 
		" where vigente = :vigenteConsulta " + 
		" \tand id_soi_cargue_archivo <> :idSoiCargueArchivo" ;

	/**
	 * Crea un nuevo Acceso a Datos con la conexi?n dada
	 * 
	 * @param conn
	 *            Conexi?n cualquiera que se desee adicionar
	 */
	public OracleEmpresaLey1233DAOExt(Connection conn) {
		super(conn);
	}

	/**
	 * Pone par?metro de actualizaci?n de auditor?a al statement para el modelo
	 * 
	 * @param ps
	 *            PreparedStatement
	 * @param model
	 *            Modelo de datos
	 * @throws SQLException
	 *             Exception
	 */
	private void bindUpdateStatementValues(final PreparedStatement ps,
			final EmpresaLey1233VO model) throws SQLException {
		// The cast requires a statement from an Oracle JDBC connection; the named binds (":name")
		// in the SQL only work through OraclePreparedStatement.
		final OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// getIdSoiCargueArchivo must not be null, since it is unboxed into a long here.
		stm.setLongAtName("idSoiCargueArchivo", model.getIdSoiCargueArchivo());
		// Only rows with vigente = 1 are closed; rows of the model's own load (idSoiCargueArchivo)
		// are left untouched, so the current load stays in force.
		stm.setIntAtName("vigenteConsulta", 1);
		
		// A null vigente is written as SQL NULL rather than skipped, so every named parameter in
		// the statement is always bound.
		if (model.getVigente() != null)
			stm.setIntAtName("vigente", model.getVigente());
		else
			stm.setNullAtName("vigente", Types.NUMERIC);

		// Each null value binds NULL, which overwrites the column for every matched row.
		if (model.getFechaFinVigencia() != null)
			stm.setTimestampAtName("fechaFinVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(model
							.getFechaFinVigencia()));
		else
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);

		// IpModificacion
		if (model.getIpModificacion() != null)
			stm.setStringAtName("ipModificacion", model.getIpModificacion()
					.toUpperCase());
		else
			stm.setNullAtName("ipModificacion", Types.VARCHAR);

		// fechaModificacion
		if (model.getFechaModificacion() != null)
			stm.setTimestampAtName("fechaModificacion",
					CalendarConverter.getSqlTimestampFromCalendar(model
							.getFechaModificacion()));
		else
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);

		// usuarioModificacion
		if (model.getUsuarioModificacion() != null)
			stm.setStringAtName("usuarioModificacion", model
					.getUsuarioModificacion().toUpperCase());
		else
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
	}

	/**
	 * Finaliza en la base de datos la vigencia de los registros vigentes de la
	 * ley 1233 que no pertenecen al cargue del modelo dado.
	 * 
	 * @param empresaLey1233VO
	 *            EmpresaLey1233VO
	 * @return modelo actualizado
	 * @throws ApplicationException
	 *             excepci?n en la actualizaci?n
	 */
	public EmpresaLey1233VO updateFinVigencia(
			final EmpresaLey1233VO empresaLey1233VO)
			throws ApplicationException {
		PreparedStatement ps = null;

		try {
			final Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_FIN_VIGENCIA);

		    // Parameters are bound by name, so their order here need not follow the SQL text.
		    bindUpdateStatementValues(ps, empresaLey1233VO);
			// The number of rows updated is not checked; zero matches still returns the model.
			ps.executeUpdate();
			logger
					.debug("[OracleEmpresaLey1233DAO.updateFinVigencia(EmpresaLey1233VO)]["
							+ SQL_UPD_FIN_VIGENCIA + "][" + empresaLey1233VO + "]");
			return empresaLey1233VO;
		} catch (final SQLException se) {
			logger
					.error("[ERROR][OracleEmpresaLey1233DAOExt.updateFinVigencia(EmpresaLey1233VO)]["
							+ SQL_UPD_FIN_VIGENCIA + "][" + empresaLey1233VO + "]", se);
			// SQLException is rethrown as SystemException with code 0; the statement is closed in
			// the finally block and the connection is not.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null)
				try {
					ps.close();
				} catch (final SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
		}
	}
}
