/*
 * Writes and reads rows of the SOI_SUBTP_COTIZANTE table over the JDBC connection given to the
 * constructor, using Oracle named binds that fill the ":name" placeholders of three SQL constants.
 * Each public method prepares one constant, hands the statement to a matching private bind helper,
 * runs it, and closes its own result set and statement in finally; the connection itself is never
 * closed here. Insert and update copy fields from the DTO's nested VO plus audit fields held on
 * the DTO itself. The select path builds a fresh VO from aliased columns and attaches it to a new
 * DTO. SQLExceptions are rethrown as SystemException with the general system code.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.SubTipoCotizanteVO;
import com.welvenex.pla.biz.transfer.SubTipoCotizanteDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public final class OracleSubTipoCotizanteDAOExt extends CommonDAO{
	private final static Logger logger = Logger.getLogger(OracleSubTipoCotizanteDAOExt.class.getName());

	/**
	 * The connection is passed to CommonDAO, and every method later fetches it again through
	 * getConnection().
	 */
	public OracleSubTipoCotizanteDAOExt(Connection conn)
	{
		super(conn);
	}

	/**
	 * Binds all sixteen placeholders of SQL_INS (every column but the id, which comes from the
	 * sequence), so each parameter gets either a value or a NULL typed to its column. A null VO
	 * value becomes NULL. A DTO-level string becomes NULL when it is null or empty. Every string
	 * is uppercased before binding, so codes and names are stored in uppercase.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, SubTipoCotizanteDTO subTipoCotizanteDTO) throws SQLException
	{
		// The named-bind setters exist only on the Oracle statement type, so a statement from
		// another driver fails here with ClassCastException.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (subTipoCotizanteDTO.getSubTipoCotizanteVO().getNecesitaRegistroPrevio() != null)
		{
			stm.setIntAtName("necesitaRegistroPrevio", subTipoCotizanteDTO.getSubTipoCotizanteVO().getNecesitaRegistroPrevio());
		}
		else
		{
			stm.setNullAtName("necesitaRegistroPrevio", Types.NUMERIC);
		}

		if (subTipoCotizanteDTO.getSubTipoCotizanteVO().getMaxSbCantSmmlv() != null)
		{
			stm.setBigDecimalAtName("maxSbCantSmmlv", subTipoCotizanteDTO.getSubTipoCotizanteVO().getMaxSbCantSmmlv());
		}
		else
		{
			stm.setNullAtName("maxSbCantSmmlv", Types.NUMERIC);
		}

		if (subTipoCotizanteDTO.getSubTipoCotizanteVO().getMinSbCantSmmlv() != null)
		{
			stm.setBigDecimalAtName("minSbCantSmmlv", subTipoCotizanteDTO.getSubTipoCotizanteVO().getMinSbCantSmmlv());
		}
		else
		{
			stm.setNullAtName("minSbCantSmmlv", Types.NUMERIC);
		}

		if (subTipoCotizanteDTO.getSubTipoCotizanteVO().getCausaFinVigencia() != null)
		{
			// Stored uppercased, so a cause given as "abc" is written as "ABC" and read back that
			// way by findByPk.
			stm.setStringAtName("causaFinVigencia", subTipoCotizanteDTO.getSubTipoCotizanteVO().getCausaFinVigencia().toUpperCase());
		}
		else
		{
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}

		if (subTipoCotizanteDTO.getSubTipoCotizanteVO().getFechaFinVigencia() != null)
		{
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(subTipoCotizanteDTO.getSubTipoCotizanteVO().getFechaFinVigencia()));
		}
		else
		{
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}

		if (subTipoCotizanteDTO.getSubTipoCotizanteVO().getFechaInicioVigencia() != null)
		{
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(subTipoCotizanteDTO.getSubTipoCotizanteVO().getFechaInicioVigencia()));
		}
		else
		{
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}

		if (subTipoCotizanteDTO.getSubTipoCotizanteVO().getVigente() != null)
		{
			stm.setIntAtName("vigente", subTipoCotizanteDTO.getSubTipoCotizanteVO().getVigente());
		}
		else
		{
			stm.setNullAtName("vigente", Types.NUMERIC);
		}

		if (subTipoCotizanteDTO.getSubTipoCotizanteVO().getNombreMostrar() != null)
		{
			stm.setStringAtName("nombreMostrar", subTipoCotizanteDTO.getSubTipoCotizanteVO().getNombreMostrar().toUpperCase());
		}
		else
		{
			stm.setNullAtName("nombreMostrar", Types.VARCHAR);
		}

		if (subTipoCotizanteDTO.getSubTipoCotizanteVO().getNombre() != null)
		{
			stm.setStringAtName("nombre", subTipoCotizanteDTO.getSubTipoCotizanteVO().getNombre().toUpperCase());
		}
		else
		{
			stm.setNullAtName("nombre", Types.VARCHAR);
		}

		if (subTipoCotizanteDTO.getSubTipoCotizanteVO().getCodigo() != null)
		{
			stm.setStringAtName("codigo", subTipoCotizanteDTO.getSubTipoCotizanteVO().getCodigo().toUpperCase());
		}
		else
		{
			stm.setNullAtName("codigo", Types.VARCHAR);
		}
		// nombreSoporte
		if (subTipoCotizanteDTO.getNombreSoporte() != null && !subTipoCotizanteDTO.getNombreSoporte().isEmpty())
		{
			// Unlike the VO strings above, this check also sends NULL for an empty string instead
			// of binding "".
			stm.setStringAtName("nombreSoporte", subTipoCotizanteDTO.getNombreSoporte().toUpperCase());
		}
		else
		{
			stm.setNullAtName("nombreSoporte", Types.VARCHAR);
		}
		if (subTipoCotizanteDTO.getSubTipoCotizanteVO().getExtranjeria() != null)
		{
			// Bound as a long here, but buildVOForSelects reads the column back with getInt.
			stm.setLongAtName("extranjeria", subTipoCotizanteDTO.getSubTipoCotizanteVO().getExtranjeria());
		}
		else
		{
			stm.setNullAtName("extranjeria", Types.NUMERIC);
		}
		if (subTipoCotizanteDTO.getUsuarioCreacion() != null && !subTipoCotizanteDTO.getUsuarioCreacion().isEmpty())
		{
			stm.setStringAtName("usuarioCreacion", subTipoCotizanteDTO.getUsuarioCreacion().toUpperCase());
		}
		else
		{
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if (subTipoCotizanteDTO.getIpCreacion() != null && !subTipoCotizanteDTO.getIpCreacion().isEmpty())
		{
			stm.setStringAtName("ipCreacion", subTipoCotizanteDTO.getIpCreacion().toUpperCase());
		}
		else
		{
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (subTipoCotizanteDTO.getFechaCreacion() != null)
		{
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(subTipoCotizanteDTO.getFechaCreacion()));
		}
		else
		{
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		// Only the insert binds this link. SQL_UPD_BY_PK has no such column, so updateByPK cannot
		// change it once the row exists.
		if (subTipoCotizanteDTO.getIdSoiParametroSMMLV() != null)
		{
			stm.setLongAtName("idSoiParametroSmmlv", subTipoCotizanteDTO.getIdSoiParametroSMMLV());
		}
		else
		{
			stm.setNullAtName("idSoiParametroSmmlv", Types.NUMERIC);

		}

	}

	/**
	 * Binds the sixteen placeholders of SQL_UPD_BY_PK. These are the same VO fields as the insert,
	 * the modification audit trio in place of the creation one, and the primary key used by the
	 * WHERE clause. Every listed column is overwritten, so a null field here clears the stored
	 * value instead of keeping it.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, SubTipoCotizanteDTO subTipoCotizanteDTO) throws SQLException
	{
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (subTipoCotizanteDTO.getSubTipoCotizanteVO().getNecesitaRegistroPrevio() != null)
		{
			stm.setIntAtName("necesitaRegistroPrevio", subTipoCotizanteDTO.getSubTipoCotizanteVO().getNecesitaRegistroPrevio());
		}
		else
		{
			stm.setNullAtName("necesitaRegistroPrevio", Types.NUMERIC);
		}

		if (subTipoCotizanteDTO.getSubTipoCotizanteVO().getMaxSbCantSmmlv() != null)
		{
			stm.setBigDecimalAtName("maxSbCantSmmlv", subTipoCotizanteDTO.getSubTipoCotizanteVO().getMaxSbCantSmmlv());
		}
		else
		{
			stm.setNullAtName("maxSbCantSmmlv", Types.NUMERIC);
		}

		if (subTipoCotizanteDTO.getSubTipoCotizanteVO().getMinSbCantSmmlv() != null)
		{
			stm.setBigDecimalAtName("minSbCantSmmlv", subTipoCotizanteDTO.getSubTipoCotizanteVO().getMinSbCantSmmlv());
		}
		else
		{
			stm.setNullAtName("minSbCantSmmlv", Types.NUMERIC);
		}

		if (subTipoCotizanteDTO.getSubTipoCotizanteVO().getCausaFinVigencia() != null)
		{
			stm.setStringAtName("causaFinVigencia", subTipoCotizanteDTO.getSubTipoCotizanteVO().getCausaFinVigencia().toUpperCase());
		}
		else
		{
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}

		if (subTipoCotizanteDTO.getSubTipoCotizanteVO().getFechaFinVigencia() != null)
		{
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(subTipoCotizanteDTO.getSubTipoCotizanteVO().getFechaFinVigencia()));
		}
		else
		{
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}

		if (subTipoCotizanteDTO.getSubTipoCotizanteVO().getFechaInicioVigencia() != null)
		{
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(subTipoCotizanteDTO.getSubTipoCotizanteVO().getFechaInicioVigencia()));
		}
		else
		{
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}

		if (subTipoCotizanteDTO.getSubTipoCotizanteVO().getVigente() != null)
		{
			stm.setIntAtName("vigente", subTipoCotizanteDTO.getSubTipoCotizanteVO().getVigente());
		}
		else
		{
			stm.setNullAtName("vigente", Types.NUMERIC);
		}

		if (subTipoCotizanteDTO.getSubTipoCotizanteVO().getNombreMostrar() != null)
		{
			stm.setStringAtName("nombreMostrar", subTipoCotizanteDTO.getSubTipoCotizanteVO().getNombreMostrar().toUpperCase());
		}
		else
		{
			stm.setNullAtName("nombreMostrar", Types.VARCHAR);
		}

		if (subTipoCotizanteDTO.getSubTipoCotizanteVO().getNombre() != null)
		{
			stm.setStringAtName("nombre", subTipoCotizanteDTO.getSubTipoCotizanteVO().getNombre().toUpperCase());
		}
		else
		{
			stm.setNullAtName("nombre", Types.VARCHAR);
		}

		if (subTipoCotizanteDTO.getSubTipoCotizanteVO().getCodigo() != null)
		{
			stm.setStringAtName("codigo", subTipoCotizanteDTO.getSubTipoCotizanteVO().getCodigo().toUpperCase());
		}
		else
		{
			stm.setNullAtName("codigo", Types.VARCHAR);
		}

		if (subTipoCotizanteDTO.getSubTipoCotizanteVO().getIdSoiSubtpCotizante() != null)
		{
			// With a NULL id the WHERE clause matches no row. updateByPK still returns the DTO,
			// because the count from executeUpdate is not checked.
			stm.setIntAtName("idSoiSubTpCotizante", subTipoCotizanteDTO.getSubTipoCotizanteVO().getIdSoiSubtpCotizante());
		}
		else
		{
			stm.setNullAtName("idSoiSubTpCotizante", Types.NUMERIC);
		}
		// nombreSoporte
		if (subTipoCotizanteDTO.getNombreSoporte() != null && !subTipoCotizanteDTO.getNombreSoporte().isEmpty())
		{
			stm.setStringAtName("nombreSoporte", subTipoCotizanteDTO.getNombreSoporte().toUpperCase());
		}
		else
		{
			stm.setNullAtName("nombreSoporte", Types.VARCHAR);
		}
		if (subTipoCotizanteDTO.getSubTipoCotizanteVO().getExtranjeria() != null)
		{
			stm.setLongAtName("extranjeria", subTipoCotizanteDTO.getSubTipoCotizanteVO().getExtranjeria());
		}
		else
		{
			stm.setNullAtName("extranjeria", Types.NUMERIC);
		}
		// usuarioModificacion
		if (subTipoCotizanteDTO.getUsuarioModificacion() != null && !subTipoCotizanteDTO.getUsuarioModificacion().isEmpty())
		{
			stm.setStringAtName("usuarioModificacion", subTipoCotizanteDTO.getUsuarioModificacion().toUpperCase());
		}
		else
		{
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		// ipModificacion
		if (subTipoCotizanteDTO.getIpModificacion() != null && !subTipoCotizanteDTO.getIpModificacion().isEmpty())
		{
			stm.setStringAtName("ipModificacion", subTipoCotizanteDTO.getIpModificacion().toUpperCase());
		}
		else
		{
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (subTipoCotizanteDTO.getFechaModificacion() != null)
		{
			// The modification time comes from the caller's DTO, not from the database clock. A
			// null value stores NULL.
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(subTipoCotizanteDTO.getFechaModificacion()));
		}
		else
		{
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}

	}

	/**
	 * The VO id is unboxed into an int, so it must be non-null; a null id throws
	 * NullPointerException before the query runs.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, SubTipoCotizanteDTO subTipoCotizanteDTO) throws SQLException
	{
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("idSoiSubTpCotizante", subTipoCotizanteDTO.getSubTipoCotizanteVO().getIdSoiSubtpCotizante());

	}

	/**
	 * Reads columns through the aliases defined in SQL_SEL_BY_PK, so renaming an alias there
	 * breaks the lookup here. Decimals, strings and timestamps are set only when non-null, leaving
	 * the new VO's defaults otherwise. Int columns use getInt, which returns 0 for SQL NULL, so a
	 * NULL vigente reads as 0. Audit columns and idSoiParametroSmmlv are not selected and stay
	 * unset.
	 */
	private void buildVOForSelects(ResultSet rst, SubTipoCotizanteDTO subTipoCotizanteDTO) throws SQLException
	{
		SubTipoCotizanteVO subTipoCotizanteVO = new SubTipoCotizanteVO();
		subTipoCotizanteVO.setNecesitaRegistroPrevio(rst.getInt("necesitaRegistroPrevio"));
		if (rst.getBigDecimal("maxSbCantSmmlv") != null)
		{
			subTipoCotizanteVO.setMaxSbCantSmmlv(rst.getBigDecimal("maxSbCantSmmlv"));
		}

		if (rst.getBigDecimal("minSbCantSmmlv") != null)
		{
			subTipoCotizanteVO.setMinSbCantSmmlv(rst.getBigDecimal("minSbCantSmmlv"));
		}

		if (rst.getString("causaFinVigencia") != null)
		{
			subTipoCotizanteVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}

		if (rst.getTimestamp("fechaFinVigencia") != null)
		{
			// Each timestamp is converted to a Calendar, the type the VO setters take, mirroring
			// the conversion done when binding.
			subTipoCotizanteVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}

		if (rst.getTimestamp("fechaInicioVigencia") != null)
		{
			subTipoCotizanteVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}

		subTipoCotizanteVO.setVigente(rst.getInt("vigente"));
		if (rst.getString("nombreMostrar") != null)
		{
			subTipoCotizanteVO.setNombreMostrar(rst.getString("nombreMostrar"));
		}
		if (rst.getString("nombre") != null)
		{
			subTipoCotizanteVO.setNombre(rst.getString("nombre"));
		}
		if (rst.getString("codigo") != null)
		{
			subTipoCotizanteVO.setCodigo(rst.getString("codigo"));
		}
		subTipoCotizanteVO.setIdSoiSubtpCotizante(rst.getInt("idSoiSubTpCotizante"));
		if (rst.getString("nombreSoporte") != null)
		{
			// The support name goes onto the DTO, not the VO, matching where the bind helpers read
			// it from.
			subTipoCotizanteDTO.setNombreSoporte(rst.getString("nombreSoporte"));
		}
		// Read with getInt even though inserts bind it as a long. A NULL column yields 0 rather
		// than null.
		subTipoCotizanteVO.setExtranjeria(rst.getInt("extranjeria"));
		subTipoCotizanteVO.setIdSoiSubtpCotizante(rst.getInt("idSoiSubTpCotizante"));

		subTipoCotizanteDTO.setSubTipoCotizanteVO(subTipoCotizanteVO);
	}

	/**
	 * The id column takes SEQ_SOI_SUBTP_COTIZANTE.nextval inside the statement itself. That is why
	 * the single-row insertar asks the driver to return ID_SOI_SUBTP_COTIZANTE as a generated key.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_SUBTP_COTIZANTE (NECESITA_REGISTRO_PREVIO, MAX_SB_CANT_SMMLV, MIN_SB_CANT_SMMLV, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, NOMBRE_MOSTRAR, NOMBRE, CODIGO,NOMBRE_SOPORTE,ID_SOI_PARAMETRO_SMMLV,USUARIO_CREACION,IP_CREACION,FECHA_CREACION,EXTRANJERIA, ID_SOI_SUBTP_COTIZANTE) VALUES (:necesitaRegistroPrevio, :maxSbCantSmmlv, :minSbCantSmmlv, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :nombreMostrar, :nombre, :codigo,:nombreSoporte,:idSoiParametroSmmlv,:usuarioCreacion,:ipCreacion,:fechaCreacion,:extranjeria,  SEQ_SOI_SUBTP_COTIZANTE.nextval)";

	/**
	 * Creation audit columns and ID_SOI_PARAMETRO_SMMLV are absent from the SET list, so updates
	 * leave them as they were written at insert.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_SUBTP_COTIZANTE SET NECESITA_REGISTRO_PREVIO = :necesitaRegistroPrevio, MAX_SB_CANT_SMMLV = :maxSbCantSmmlv, MIN_SB_CANT_SMMLV = :minSbCantSmmlv, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, NOMBRE_MOSTRAR = :nombreMostrar, NOMBRE = :nombre, CODIGO = :codigo,NOMBRE_SOPORTE= :nombreSoporte,EXTRANJERIA=:extranjeria,USUARIO_MODIFICACION=:usuarioModificacion,IP_MODIFICACION=:ipModificacion,FECHA_MODIFICACION=:fechaModificacion WHERE ID_SOI_SUBTP_COTIZANTE = :idSoiSubTpCotizante";

	/**
	 * Columns are aliased to the exact names buildVOForSelects reads. The id is the only filter,
	 * and findByPk consumes just the first row returned.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_SUBTP_COTIZANTE.NECESITA_REGISTRO_PREVIO necesitaRegistroPrevio, SOI_SUBTP_COTIZANTE.MAX_SB_CANT_SMMLV maxSbCantSmmlv, SOI_SUBTP_COTIZANTE.MIN_SB_CANT_SMMLV minSbCantSmmlv, SOI_SUBTP_COTIZANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_SUBTP_COTIZANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_SUBTP_COTIZANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_SUBTP_COTIZANTE.VIGENTE vigente, SOI_SUBTP_COTIZANTE.NOMBRE_MOSTRAR nombreMostrar, SOI_SUBTP_COTIZANTE.NOMBRE nombre, SOI_SUBTP_COTIZANTE.CODIGO codigo, SOI_SUBTP_COTIZANTE.ID_SOI_SUBTP_COTIZANTE idSoiSubTpCotizante,SOI_SUBTP_COTIZANTE.NOMBRE_SOPORTE nombreSoporte,EXTRANJERIA extranjeria FROM SOI_SUBTP_COTIZANTE WHERE SOI_SUBTP_COTIZANTE.ID_SOI_SUBTP_COTIZANTE = :idSoiSubTpCotizante ";

	/**
	 * Runs SQL_INS for one DTO and writes the sequence-generated id back into its VO, returning
	 * the same instance. If the driver returns no key row, the VO keeps whatever id the caller had
	 * set.
	 */
	public SubTipoCotizanteDTO insertar(SubTipoCotizanteDTO subTipoCotizanteDTO) throws ApplicationException
	{
		PreparedStatement ps = null;
		ResultSet rst = null;
		try
		{
			Connection conn = getConnection();

			// Naming the column makes getGeneratedKeys return that column's value, not a row
			// address. Without it the id could not be read back.
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_SUBTP_COTIZANTE" });
			bindInsertStatementValues(ps, subTipoCotizanteDTO);
			ps.executeUpdate();

			rst = ps.getGeneratedKeys();
			if (rst.next())
			{
				// The key result set holds only the requested column, so index 1 is the new id.
				subTipoCotizanteDTO.getSubTipoCotizanteVO().setIdSoiSubtpCotizante(rst.getInt(1));
			}
			String debugString = "[OracleTipoCotizanteDAO.insertar(TipoCotizanteVO)][" + SQL_INS + "][" + subTipoCotizanteDTO + "]";
			logger.debug(debugString);
			return subTipoCotizanteDTO;
		}
		catch (SQLException se)
		{
			String errorString = "[ERROR][OracleTipoCotizanteDAO.insertar(TipoCotizanteVO)][" + SQL_INS + "][" + subTipoCotizanteDTO + "]";
			logger.error(errorString, se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			// The result set is closed before its statement. Close failures are only logged as
			// warnings, so they never replace the returned DTO or the SystemException already
			// being thrown.
			if (rst != null)
			{
				try
				{
					rst.close();
				}
				catch (SQLException se)
				{
					logger.warn("Excepci?n al cerrar resultset: ", se);
				}
			}
			if (ps != null)
			{
				try
				{
					ps.close();
				}
				catch (SQLException se)
				{
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}

	}

	/**
	 * Inserts every DTO through Oracle update batching on one statement. Generated ids are not
	 * read back, so the VOs keep their previous ids. Unlike the single-row insertar, a
	 * SQLException here is wrapped without being logged first.
	 */
	public void insertar(Collection<SubTipoCotizanteDTO> elementCollection) throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		try
		{
			Connection conn = getConnection();

			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_SUBTP_COTIZANTE" });
			// The batch size equals the element count. For example, three DTOs give a batch of 3:
			// the first two executeUpdate calls only queue rows, and the third sends all three.
			// sendBatch then pushes anything still queued.
			ps.setExecuteBatch(elementCollection.size());
			for (SubTipoCotizanteDTO subTipoCotizanteDTO : elementCollection)
			{
				// Rebinding on each pass replaces every named value from the previous element,
				// since the bind helper sets all sixteen parameters each time.
				bindInsertStatementValues(ps, subTipoCotizanteDTO);
				String debugString = "[OracleTipoCotizanteDAO.insertar(Collection<TipoCotizanteVO>)][" + SQL_INS + "][" + subTipoCotizanteDTO + "]";
				logger.debug(debugString);
				ps.executeUpdate();

			}
			ps.sendBatch();
		}
		catch (SQLException se)
		{
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if (ps != null)
			{
				try
				{
					ps.close();
				}
				catch (SQLException se)
				{
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Overwrites the row whose id is in the VO and returns the same DTO unchanged, whether or not
	 * a row matched.
	 */
	public SubTipoCotizanteDTO updateByPK(SubTipoCotizanteDTO subTipoCotizanteDTO) throws ApplicationException
	{
		PreparedStatement ps = null;
		try
		{
			Connection conn = getConnection();

			// No generated keys are requested, because the id already exists and is only used as
			// the filter.
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, subTipoCotizanteDTO);
			ps.executeUpdate();

			String debugString = "[OracleTipoCotizanteDAO.updateByPK(TipoCotizanteVO)][" + SQL_UPD_BY_PK + "][" + subTipoCotizanteDTO + "]";
			logger.debug(debugString);
			return subTipoCotizanteDTO;
		}
		catch (SQLException se)
		{
			String errorString = "[ERROR][OracleTipoCotizanteDAO.updateByPK(TipoCotizanteVO)][" + SQL_UPD_BY_PK + "][" + subTipoCotizanteDTO + "]";
			logger.error(errorString, se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if (ps != null)
			{
				try
				{
					ps.close();
				}
				catch (SQLException se)
				{
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Uses only the id from the given DTO's VO. It returns a new DTO, or null when no row has that
	 * id, and leaves the argument untouched.
	 */
	public SubTipoCotizanteDTO findByPk(SubTipoCotizanteDTO subTipoCotizanteDTO) throws ApplicationException
	{
		PreparedStatement ps = null;
		ResultSet rst = null;
		SubTipoCotizanteDTO subTipoCotizanteDTOFound = null;
		try
		{
			Connection conn = getConnection();

			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, subTipoCotizanteDTO);
			rst = ps.executeQuery();
			if (rst.next())
			{
				// A separate DTO is built rather than filling the argument, so the caller's audit
				// fields and other DTO values are not carried into the result.
				subTipoCotizanteDTOFound = new SubTipoCotizanteDTO();
				buildVOForSelects(rst, subTipoCotizanteDTOFound);
			}

			// The debug line logs the argument DTO, not the one found, so it shows the requested
			// id even when the result is null.
			String debugString = "[OracleTipoCotizanteDAO.findByPk(TipoCotizanteVO)][" + SQL_SEL_BY_PK + "][" + subTipoCotizanteDTO + "]";
			logger.debug(debugString);
			return subTipoCotizanteDTOFound;
		}
		catch (SQLException se)
		{
			String errorString = "[ERROR][OracleTipoCotizanteDAO.findByPk(TipoCotizanteVO)][" + SQL_SEL_BY_PK + "][" + subTipoCotizanteDTO + "]";
			logger.error(errorString, se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if (rst != null)
			{
				try
				{
					rst.close();
				}
				catch (SQLException se)
				{
					// Close failures here are logged with only the exception, without a message,
					// and do not affect the returned value.
					logger.warn(se);
				}
			}
			if (ps != null)
			{
				try
				{
					ps.close();
				}
				catch (SQLException se)
				{
					logger.warn(se);
				}
			}
		}
	}

	

	
	
}
