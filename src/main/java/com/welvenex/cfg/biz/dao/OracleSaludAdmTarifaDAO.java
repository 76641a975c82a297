/*
 * Reads and writes rows of the SOI_SALUD_ADM_TARIFA table as SaludAdmTarifaVO objects. It uses
 * Oracle named-parameter binding over the JDBC connection given to the CommonDAO superclass. The
 * insert and update paths pass a VO through a bind helper that writes each field into a named
 * placeholder of a fixed SQL string: non-null strings are upper-cased, and null fields get an
 * explicit typed NULL. The select paths bind a single key and turn each row into a new VO through
 * one shared row mapper. Each public method wraps a SQLException in a SystemException and closes
 * its statement and result set in finally blocks; none of them closes the connection.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.SaludAdmTarifaVO;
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
 * Keeps no state of its own besides the static logger and SQL strings, so every call works only
 * through the connection held by the superclass.
 */
public class OracleSaludAdmTarifaDAO extends CommonDAO {
    
    private static final Logger logger = Logger.getLogger(OracleSaludAdmTarifaDAO.class.getName());

    /**
     * Fourteen named placeholders are bound here, and the primary key is taken from
     * SEQ_SOI_SALUD_ADM_TARIFA.NEXTVAL rather than from the VO. That is why insertar asks the
     * driver for ID_SOI_SALUD_ADM_TARIFA as a generated key to learn the new id.
     */
    private static final String SQL_INS = "INSERT INTO SOI_SALUD_ADM_TARIFA (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, TARIFA, ID_SOI_SUBTP_COTIZANTE, ID_SOI_TP_COTIZANTE, ID_SOI_ADMINISTRADORA, ID_SOI_SALUD_ADM_TARIFA) VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :tarifa, :idSoiSubtpCotizante, :idSoiTpCotizante, :idSoiAdministradora, SEQ_SOI_SALUD_ADM_TARIFA.NEXTVAL)";
    /**
     * Every column is rewritten, the creation audit columns included, so a VO whose creation
     * fields are null sets those columns to NULL. The row is chosen only by the primary key
     * placeholder at the end.
     */
    private static final String SQL_UPD_BY_PK = "UPDATE SOI_SALUD_ADM_TARIFA SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, TARIFA = :tarifa, ID_SOI_SUBTP_COTIZANTE = :idSoiSubtpCotizante, ID_SOI_TP_COTIZANTE = :idSoiTpCotizante, ID_SOI_ADMINISTRADORA = :idSoiAdministradora WHERE ID_SOI_SALUD_ADM_TARIFA = :idSoiSaludAdmTarifa";
    /**
     * Each column alias is the exact camelCase label that buildVOForSelects reads by name, so
     * renaming an alias here means changing the matching getter call there too.
     */
    private static final String SQL_SEL_BY_PK = "SELECT SOI_SALUD_ADM_TARIFA.IP_MODIFICACION ipModificacion, SOI_SALUD_ADM_TARIFA.FECHA_MODIFICACION fechaModificacion, SOI_SALUD_ADM_TARIFA.USUARIO_MODIFICACION usuarioModificacion, SOI_SALUD_ADM_TARIFA.IP_CREACION ipCreacion, SOI_SALUD_ADM_TARIFA.FECHA_CREACION fechaCreacion, SOI_SALUD_ADM_TARIFA.USUARIO_CREACION usuarioCreacion, SOI_SALUD_ADM_TARIFA.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_SALUD_ADM_TARIFA.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_SALUD_ADM_TARIFA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_SALUD_ADM_TARIFA.VIGENTE vigente, SOI_SALUD_ADM_TARIFA.TARIFA tarifa, SOI_SALUD_ADM_TARIFA.ID_SOI_SUBTP_COTIZANTE idSoiSubtpCotizante, SOI_SALUD_ADM_TARIFA.ID_SOI_TP_COTIZANTE idSoiTpCotizante, SOI_SALUD_ADM_TARIFA.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_SALUD_ADM_TARIFA.ID_SOI_SALUD_ADM_TARIFA idSoiSaludAdmTarifa FROM SOI_SALUD_ADM_TARIFA WHERE SOI_SALUD_ADM_TARIFA.ID_SOI_SALUD_ADM_TARIFA = :idSoiSaludAdmTarifa ";
	/**
	 * Uses the same column list and aliases as the primary key select, so the same row mapper
	 * serves both. It filters on the administrator id, can return many rows and has no ORDER BY,
	 * so row order is up to the database.
	 */
	private static final String SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA = "SELECT SOI_SALUD_ADM_TARIFA.IP_MODIFICACION ipModificacion, SOI_SALUD_ADM_TARIFA.FECHA_MODIFICACION fechaModificacion, SOI_SALUD_ADM_TARIFA.USUARIO_MODIFICACION usuarioModificacion, SOI_SALUD_ADM_TARIFA.IP_CREACION ipCreacion, SOI_SALUD_ADM_TARIFA.FECHA_CREACION fechaCreacion, SOI_SALUD_ADM_TARIFA.USUARIO_CREACION usuarioCreacion, SOI_SALUD_ADM_TARIFA.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_SALUD_ADM_TARIFA.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_SALUD_ADM_TARIFA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_SALUD_ADM_TARIFA.VIGENTE vigente, SOI_SALUD_ADM_TARIFA.TARIFA tarifa, SOI_SALUD_ADM_TARIFA.ID_SOI_SUBTP_COTIZANTE idSoiSubtpCotizante, SOI_SALUD_ADM_TARIFA.ID_SOI_TP_COTIZANTE idSoiTpCotizante, SOI_SALUD_ADM_TARIFA.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_SALUD_ADM_TARIFA.ID_SOI_SALUD_ADM_TARIFA idSoiSaludAdmTarifa FROM SOI_SALUD_ADM_TARIFA WHERE SOI_SALUD_ADM_TARIFA.ID_SOI_ADMINISTRADORA = :idSoiAdministradora ";
    public OracleSaludAdmTarifaDAO(Connection conn) {
        super(conn);
    }

    /**
     * Fills all fourteen placeholders of SQL_INS by name, so the order of the calls does not
     * matter. However, every placeholder named in the SQL must receive a value or a NULL before
     * the statement is executed.
     */
    private void bindInsertStatementValues(PreparedStatement ps, SaludAdmTarifaVO saludAdmTarifaVO) throws SQLException {
    	// Named binding with setXxxAtName exists only on the Oracle statement type, so the cast
    	// throws ClassCastException if the statement passed in does not implement
    	// OraclePreparedStatement.
    	OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		if (saludAdmTarifaVO.getIpModificacion() != null) {
			// Strings are stored upper-cased; for example, a user name "admin" is written as
			// "ADMIN", and the selects later return it that way.
			stm.setStringAtName("ipModificacion", saludAdmTarifaVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		
		if (saludAdmTarifaVO.getFechaModificacion() != null) {
			// CalendarConverter turns the VO's Calendar into a java.sql.Timestamp, so the full
			// date and time reach the column.
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(saludAdmTarifaVO.getFechaModificacion()));
		} else {
			// The null type given to setNullAtName matches the column kind: VARCHAR for text,
			// TIMESTAMP for dates and NUMERIC for numbers.
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		
		if (saludAdmTarifaVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", saludAdmTarifaVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		
		if (saludAdmTarifaVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", saludAdmTarifaVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		
		if (saludAdmTarifaVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(saludAdmTarifaVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		
		if (saludAdmTarifaVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", saludAdmTarifaVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		
		if (saludAdmTarifaVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", saludAdmTarifaVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		
		if (saludAdmTarifaVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(saludAdmTarifaVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		
		if (saludAdmTarifaVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(saludAdmTarifaVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		
		if (saludAdmTarifaVO.getVigente() != null) {
			// The flag is written as a plain int, so any integer the VO holds is stored unchanged.
			stm.setIntAtName("vigente", saludAdmTarifaVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		
		if (saludAdmTarifaVO.getTarifa() != null) {
			// Bound as a BigDecimal, so the rate keeps the scale the VO holds, for example 12.50
			// rather than a rounded double.
			stm.setBigDecimalAtName("tarifa", saludAdmTarifaVO.getTarifa());
		} else {
			stm.setNullAtName("tarifa", Types.NUMERIC);
		}
		
		if (saludAdmTarifaVO.getIdSoiSubtpCotizante() != null) {
			stm.setIntAtName("idSoiSubtpCotizante", saludAdmTarifaVO.getIdSoiSubtpCotizante());
		} else {
			stm.setNullAtName("idSoiSubtpCotizante", Types.NUMERIC);
		}
		
		if (saludAdmTarifaVO.getIdSoiTpCotizante() != null) {
			stm.setIntAtName("idSoiTpCotizante", saludAdmTarifaVO.getIdSoiTpCotizante());
		} else {
			stm.setNullAtName("idSoiTpCotizante", Types.NUMERIC);
		}
		
		if (saludAdmTarifaVO.getIdSoiAdministradora() != null) {
			stm.setIntAtName("idSoiAdministradora", saludAdmTarifaVO.getIdSoiAdministradora());
		} else {
			stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
		}
		
    }
    
    /**
     * Binds the same thirteen fields as the insert binder, with the same upper-casing and NULL
     * handling, and then adds the primary key used by the WHERE clause of SQL_UPD_BY_PK.
     */
    private void bindUpdateStatementValues(PreparedStatement ps, SaludAdmTarifaVO saludAdmTarifaVO) throws SQLException {
    	OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		if (saludAdmTarifaVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", saludAdmTarifaVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		
		if (saludAdmTarifaVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(saludAdmTarifaVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		
		if (saludAdmTarifaVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", saludAdmTarifaVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		
		if (saludAdmTarifaVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", saludAdmTarifaVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		
		if (saludAdmTarifaVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(saludAdmTarifaVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		
		if (saludAdmTarifaVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", saludAdmTarifaVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		
		if (saludAdmTarifaVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", saludAdmTarifaVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		
		if (saludAdmTarifaVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(saludAdmTarifaVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		
		if (saludAdmTarifaVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(saludAdmTarifaVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		
		if (saludAdmTarifaVO.getVigente() != null) {
			stm.setIntAtName("vigente", saludAdmTarifaVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		
		if (saludAdmTarifaVO.getTarifa() != null) {
			stm.setBigDecimalAtName("tarifa", saludAdmTarifaVO.getTarifa());
		} else {
			stm.setNullAtName("tarifa", Types.NUMERIC);
		}
		
		if (saludAdmTarifaVO.getIdSoiSubtpCotizante() != null) {
			stm.setIntAtName("idSoiSubtpCotizante", saludAdmTarifaVO.getIdSoiSubtpCotizante());
		} else {
			stm.setNullAtName("idSoiSubtpCotizante", Types.NUMERIC);
		}
		
		if (saludAdmTarifaVO.getIdSoiTpCotizante() != null) {
			stm.setIntAtName("idSoiTpCotizante", saludAdmTarifaVO.getIdSoiTpCotizante());
		} else {
			stm.setNullAtName("idSoiTpCotizante", Types.NUMERIC);
		}
		
		if (saludAdmTarifaVO.getIdSoiAdministradora() != null) {
			stm.setIntAtName("idSoiAdministradora", saludAdmTarifaVO.getIdSoiAdministradora());
		} else {
			stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
		}
		
		if (saludAdmTarifaVO.getIdSoiSaludAdmTarifa() != null) {
			// The key is bound as a long to match the long id that the mapper and insertar set on
			// the VO.
			stm.setLongAtName("idSoiSaludAdmTarifa", saludAdmTarifaVO.getIdSoiSaludAdmTarifa());
		} else {
			// A NULL key makes the WHERE clause compare with NULL, which matches no row under SQL
			// rules, so the update then changes nothing.
			stm.setNullAtName("idSoiSaludAdmTarifa", Types.NUMERIC);
		}
		
    }
    
    /**
     * Reads only the VO's primary key, so the caller must set that id before calling findByPk; no
     * other field of the VO is used.
     */
    private void bindSelectStatementValues(PreparedStatement ps, SaludAdmTarifaVO saludAdmTarifaVO) throws SQLException {

    	OraclePreparedStatement stm = (OraclePreparedStatement) ps;

        stm.setLongAtName("idSoiSaludAdmTarifa", saludAdmTarifaVO.getIdSoiSaludAdmTarifa());
    }


    /**
     * Copies one result row into the given VO. A column that reads as NULL leaves that VO field
     * untouched, so on a freshly created VO it keeps the VO's own default.
     */
    private void buildVOForSelects(ResultSet rst, SaludAdmTarifaVO saludAdmTarifaVO) throws SQLException {

    	if (rst.getString("ipModificacion") != null) {
            saludAdmTarifaVO.setIpModificacion(rst.getString("ipModificacion"));
        }
    	
    	if (rst.getTimestamp("fechaModificacion") != null) {
            // Converts the Timestamp back to a Calendar, which is the reverse of the conversion in
            // the bind helpers.
            saludAdmTarifaVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
        }
    	
    	if (rst.getString("usuarioModificacion") != null) {
            saludAdmTarifaVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
        }
    	
    	if (rst.getString("ipCreacion") != null) {
            saludAdmTarifaVO.setIpCreacion(rst.getString("ipCreacion"));
        }
    	
    	if (rst.getTimestamp("fechaCreacion") != null) {
            saludAdmTarifaVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
        }
    	
    	if (rst.getString("usuarioCreacion") != null) {
            saludAdmTarifaVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
        }
    	
    	if (rst.getString("causaFinVigencia") != null) {
            saludAdmTarifaVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
        }
    	
    	if (rst.getTimestamp("fechaFinVigencia") != null) {
            saludAdmTarifaVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
        }
    	
    	if (rst.getTimestamp("fechaInicioVigencia") != null) {
            saludAdmTarifaVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
        }
    	
    	// getInt returns 0 when the column is SQL NULL, so vigente is only set when the column is
    	// not NULL. The last two integer ids below and the long primary key still read NULL as 0.
    	if (rst.getObject("vigente") != null) {
            saludAdmTarifaVO.setVigente(rst.getInt("vigente"));
        }
		
    	if (rst.getBigDecimal("tarifa") != null) {
            // The BigDecimal is taken as returned, so the rate keeps the scale stored in the
            // database.
            saludAdmTarifaVO.setTarifa(rst.getBigDecimal("tarifa"));
        }
		
		// A NULL subtype id leaves the VO field at its default instead of reading back as 0.
		if (rst.getObject("idSoiSubtpCotizante") != null) {
			saludAdmTarifaVO.setIdSoiSubtpCotizante(rst.getInt("idSoiSubtpCotizante"));
		}
		
		saludAdmTarifaVO.setIdSoiTpCotizante(rst.getInt("idSoiTpCotizante"));
		
		saludAdmTarifaVO.setIdSoiAdministradora(rst.getInt("idSoiAdministradora"));
		
		saludAdmTarifaVO.setIdSoiSaludAdmTarifa(rst.getLong("idSoiSaludAdmTarifa"));
    }

    /**
     * Inserts one row and returns the same VO object, now carrying the id made by the sequence.
     * The caller's instance is changed in place.
     */
    public SaludAdmTarifaVO insertar(SaludAdmTarifaVO saludAdmTarifaVO) throws ApplicationException {
    	
        PreparedStatement ps = null;
        ResultSet rst = null;
        
        try {
            Connection conn = getConnection();

            // The String[] names the column whose generated value the driver should return, so
            // getGeneratedKeys can hand back the sequence value.
            ps = conn.prepareStatement(SQL_INS, new String[]{"ID_SOI_SALUD_ADM_TARIFA"});
            bindInsertStatementValues(ps, saludAdmTarifaVO);           
            ps.executeUpdate();
            rst = ps.getGeneratedKeys();
            // If the driver returns no key row, the VO keeps whatever id it had before the call.
            if (rst.next()) {
                saludAdmTarifaVO.setIdSoiSaludAdmTarifa(rst.getLong(1));
            }
            
            // The debug line is written only after a successful execute, so it records completed
            // inserts.
            logger.debug("[OracleSaludAdmTarifaDAO.insertar(SaludAdmTarifaVO)]["+SQL_INS+"]["+saludAdmTarifaVO+"]");
            
            return saludAdmTarifaVO;
        } catch (SQLException se) {
        	
        	// The failing SQL and the VO are logged before the exception is wrapped, because the
        	// SystemException carries only the general code and the cause.
        	logger.error("[ERROR][OracleSaludAdmTarifaDAO.insertar(SaludAdmTarifaVO)]["+SQL_INS+"]["+saludAdmTarifaVO+"]");
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
            
        } finally {
        	
        	// The result set is closed before the statement that produced it. A failure while
        	// closing is only logged, so it never hides the result or the exception already on its
        	// way out.
        	if(rst != null) {
            	try {
                	rst.close();
                } catch (SQLException se) {
                    logger.warn("Excepción al cerrar resultset: ", se);
                }
        	}
        	
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepción al cerrar statement: ", se);
                }
            }
        }
    }
    
    /**
     * Inserts every VO in the collection with one prepared statement, using Oracle update
     * batching. The generated ids are not read back, so the VOs in the collection keep the ids
     * they had.
     */
    public void insertar(Collection<SaludAdmTarifaVO> elementCollection) throws ApplicationException {
    	
        OraclePreparedStatement ps = null;
        
        try {
        	
            Connection conn = getConnection();

            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[]{"ID_SOI_SALUD_ADM_TARIFA"});
            // Sets the batch size to the size of the collection. With three VOs, for example, the
            // first two executeUpdate calls only queue their rows, and the third sends all three
            // to the database in one round trip.
            ps.setExecuteBatch(elementCollection.size());
            
            for (SaludAdmTarifaVO saludAdmTarifaVO : elementCollection) {
            	
            	// The same statement is rebound for each VO; every placeholder is bound again each
            	// time, so no value carries over from the previous row.
            	bindInsertStatementValues(ps, saludAdmTarifaVO);            	
            	logger.debug("[OracleSaludAdmTarifaDAO.insertar(Collection<SaludAdmTarifaVO>)]["+SQL_INS+"]["+saludAdmTarifaVO+"]");            	
            	ps.executeUpdate();
            	
            }
            
            // Sends any rows still queued, so no row is left behind when the last executeUpdate
            // did not fill the batch.
            ps.sendBatch();
            
        } catch (SQLException se) {
            // This path wraps the exception without the error log that the other methods write, so
            // a failed batch shows up only through the SystemException.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepción al cerrar statement: ", se);
                }
            }
        }
    }
    
    /**
     * Rewrites every column of the row with the given primary key and returns the same VO
     * unchanged. The update count from executeUpdate is ignored, so matching no row is not
     * reported to the caller.
     */
    public SaludAdmTarifaVO updateByPK(SaludAdmTarifaVO saludAdmTarifaVO) throws ApplicationException {
    	
        PreparedStatement ps = null;
        
        try {
            Connection conn = getConnection();

            ps = conn.prepareStatement(SQL_UPD_BY_PK);
            // The bind helper must fill all fifteen placeholders, including the key, before
            // executeUpdate runs.
            bindUpdateStatementValues(ps, saludAdmTarifaVO);            
            ps.executeUpdate();
                        
            logger.debug("[OracleSaludAdmTarifaDAO.updateByPK(SaludAdmTarifaVO)]["+SQL_UPD_BY_PK+"]["+saludAdmTarifaVO+"]");
            
            return saludAdmTarifaVO;
        } catch (SQLException se) {
            logger.error("[ERROR][OracleSaludAdmTarifaDAO.updateByPK(SaludAdmTarifaVO)]["+SQL_UPD_BY_PK+"]["+saludAdmTarifaVO+"]");
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepción al cerrar statement: ", se);
                }
            }
        }
    }
    
    /**
     * Looks up a row by primary key and returns a new VO built from it, or null when no row
     * matches. The VO passed in only supplies the key and is not modified.
     */
    public SaludAdmTarifaVO findByPk(SaludAdmTarifaVO saludAdmTarifaVO) throws ApplicationException {
    	
        PreparedStatement ps = null;
        ResultSet rst = null;
        SaludAdmTarifaVO saludAdmTarifaVOFound = null;
        
        try {
            Connection conn = getConnection();

            ps = conn.prepareStatement(SQL_SEL_BY_PK);
            bindSelectStatementValues(ps, saludAdmTarifaVO);            
            rst = ps.executeQuery();
            // Only the first row is read, since a primary key lookup matches at most one row.
            if (rst.next()) {
                saludAdmTarifaVOFound = new SaludAdmTarifaVO();
                buildVOForSelects(rst, saludAdmTarifaVOFound);
            }
            
            logger.debug("[OracleSaludAdmTarifaDAO.findByPk(SaludAdmTarifaVO)]["+SQL_SEL_BY_PK+"]["+saludAdmTarifaVO+"]");
            
            return saludAdmTarifaVOFound;
        } catch (SQLException se) {
        
        	logger.error("[ERROR][OracleSaludAdmTarifaDAO.findByPk(SaludAdmTarifaVO)]["+SQL_SEL_BY_PK+"]["+saludAdmTarifaVO+"]");
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (rst != null) {
                try {
                    rst.close();
                } catch (SQLException se) {
                    // Only the exception is logged here, with no message, unlike the close
                    // handlers in the insert paths.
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
	 * Returns every row for the VO's administrator id as new VOs in a list. The list is empty,
	 * never null, when nothing matches.
	 */
	public Collection<SaludAdmTarifaVO> findConsultarRegistrosPorIdSoiAdministradora(
			SaludAdmTarifaVO saludAdmTarifaVO) throws ApplicationException {
		
	    PreparedStatement ps = null;
	    ResultSet rst = null;
	    Collection<SaludAdmTarifaVO> saludAdmTarifaVOFound = new ArrayList<SaludAdmTarifaVO>();
	    
	    try {
	    	
	        Connection conn = getConnection();
	        ps = conn.prepareStatement(SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA);
	        bindSelectStatementConsultarRegistrosPorIdSoiAdministradora(ps, saludAdmTarifaVO);            
	        rst = ps.executeQuery();
	        
	        // A new VO is made for each row, so the VOs in the returned list share no state with
	        // each other or with the argument.
	        while (rst.next()) {
	        	SaludAdmTarifaVO saludAdmTarifaVOElement = new SaludAdmTarifaVO();
	            buildVOForSelects(rst, saludAdmTarifaVOElement);
	            saludAdmTarifaVOFound.add(saludAdmTarifaVOElement);
	        }
	        
	        logger.debug("[OracleSaludAdmTarifaDAO.findConsultarRegistrosPorIdSoiAdministradora(SaludAdmTarifaVO)]["+SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA+"]["+saludAdmTarifaVO+"]");
	        
	        return saludAdmTarifaVOFound;
	        
	    } catch (SQLException se) {
	    
	    	logger.error("[ERROR][OracleSaludAdmTarifaDAO.findConsultarRegistrosPorIdSoiAdministradora(SaludAdmTarifaVO)]["+SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA+"]["+saludAdmTarifaVO+"]");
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
	 * Reads only getIdSoiAdministradora from the VO and binds it as an int to the single
	 * placeholder of the administrator query.
	 */
	private void bindSelectStatementConsultarRegistrosPorIdSoiAdministradora(PreparedStatement ps, SaludAdmTarifaVO saludAdmTarifaVO) throws SQLException {
		
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		stm.setIntAtName("idSoiAdministradora", saludAdmTarifaVO.getIdSoiAdministradora());
		
	}

}
