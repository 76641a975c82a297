/*
 * Maps rows of the SOI_TP_COTIZANTE table to and from TipoCotizanteDTO objects on an Oracle
 * connection, with single and batch insert, update by primary key and lookup by primary key. Each
 * public method prepares one of the three SQL constants, fills its named placeholders through a
 * private bind method, runs it and closes its own statement and result set. The bind methods read
 * most columns from the DTO's nested TipoCotizanteVO and the audit and support columns from the
 * DTO itself. Any SQLException is logged where shown and rethrown as a SystemException with the
 * general system code.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.TipoCotizanteVO;
import com.welvenex.pla.biz.transfer.TipoCotizanteDTO;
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

/**
 * Uses the connection supplied at construction through getConnection and never closes it, so the
 * caller owns the connection and its transaction.
 */
public final class OracleTipoCotizanteDAOExt extends CommonDAO {
    private static final Logger logger = Logger.getLogger(OracleTipoCotizanteDAOExt.class.getName());
    
    /**
     * The primary key is not bound: Oracle takes it from SEQ_SOI_TP_COTIZANTE, and the insert
     * methods ask for it back as a generated key. OBLIGAR_SB_MAYOR_CERO and
     * VALIDAR_TP_IDENTIFICACION are absent here, so inserted rows get whatever the table gives
     * those columns.
     */
    private static final String SQL_INS = 
	"INSERT INTO SOI_TP_COTIZANTE (NECESITA_REGISTRO_PREVIO, MAX_SB_CANT_SMMLV, MIN_SB_CANT_SMMLV, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, NOMBRE_MOSTRAR, NOMBRE, CODIGO,NOMBRE_SOPORTE,ID_SOI_PARAMETRO_SMMLV,USUARIO_CREACION,IP_CREACION,FECHA_CREACION, ID_SOI_TP_COTIZANTE) VALUES (:necesitaRegistroPrevio, :maxSbCantSmmlv, :minSbCantSmmlv, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :nombreMostrar, :nombre, :codigo,:nombreSoporte,:idSoiParametroSmmlv,:usuarioCreacion,:ipCreacion,:fechaCreacion,  SEQ_SOI_TP_COTIZANTE.nextval)"; 
    
    /**
     * Rewrites every listed column, so a null field in the DTO sets its column to NULL rather than
     * leaving the stored value alone; the creation audit columns are left untouched.
     */
    private static final String SQL_UPD_BY_PK =     "UPDATE SOI_TP_COTIZANTE SET NECESITA_REGISTRO_PREVIO = :necesitaRegistroPrevio, MAX_SB_CANT_SMMLV = :maxSbCantSmmlv, MIN_SB_CANT_SMMLV = :minSbCantSmmlv, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, NOMBRE_MOSTRAR = :nombreMostrar, NOMBRE = :nombre, CODIGO = :codigo,NOMBRE_SOPORTE= :nombreSoporte,ID_SOI_PARAMETRO_SMMLV=:idSoiParametroSmmlv,USUARIO_MODIFICACION=:usuarioModificacion,IP_MODIFICACION=:ipModificacion,FECHA_MODIFICACION=:fechaModificacion, OBLIGAR_SB_MAYOR_CERO= :obligar_sb_mayor_cero, VALIDAR_TP_IDENTIFICACION=:validar_tp_identificacion WHERE ID_SOI_TP_COTIZANTE = :idSoiTpCotizante";
  
    /**
     * The column aliases are the labels buildVOForSelects reads, so renaming an alias here means
     * renaming it there too.
     */
    private static final String SQL_SEL_BY_PK =     "SELECT SOI_TP_COTIZANTE.NECESITA_REGISTRO_PREVIO necesitaRegistroPrevio, SOI_TP_COTIZANTE.MAX_SB_CANT_SMMLV maxSbCantSmmlv, SOI_TP_COTIZANTE.MIN_SB_CANT_SMMLV minSbCantSmmlv, SOI_TP_COTIZANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_TP_COTIZANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_TP_COTIZANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_TP_COTIZANTE.VIGENTE vigente, SOI_TP_COTIZANTE.NOMBRE_MOSTRAR nombreMostrar, SOI_TP_COTIZANTE.NOMBRE nombre, SOI_TP_COTIZANTE.CODIGO codigo, SOI_TP_COTIZANTE.ID_SOI_TP_COTIZANTE idSoiTpCotizante,SOI_TP_COTIZANTE.NOMBRE_SOPORTE nombreSoporte,ID_SOI_PARAMETRO_SMMLV idSoiParametroSmmlv FROM SOI_TP_COTIZANTE WHERE SOI_TP_COTIZANTE.ID_SOI_TP_COTIZANTE = :idSoiTpCotizante ";
  
    /**
     * The connection must come from the Oracle driver, because every bind method casts the
     * statement to OraclePreparedStatement.
     */
    public OracleTipoCotizanteDAOExt(Connection conn) {
	super(conn);
    }
    
    /**
     * Binds by placeholder name, so the order of the calls does not matter, but every :name in
     * SQL_INS must get a value or a null, or execution fails.
     */
    private void bindInsertStatementValues(PreparedStatement ps, TipoCotizanteDTO tipoCotizanteDTO) throws SQLException {
	OraclePreparedStatement stm = (OraclePreparedStatement)ps;
        // Each nullable field follows the same rule: a present value is bound with its typed
        // setter, an absent one as SQL NULL of the matching JDBC type.
        if(tipoCotizanteDTO.getTipoCotizanteVO().getNecesitaRegistroPrevio() != null) {
	  stm.setIntAtName("necesitaRegistroPrevio", tipoCotizanteDTO.getTipoCotizanteVO().getNecesitaRegistroPrevio());
	} else {
	  stm.setNullAtName("necesitaRegistroPrevio", Types.NUMERIC);
	}
        if(tipoCotizanteDTO.getTipoCotizanteVO().getMaxSbCantSmmlv() != null) {
	  stm.setBigDecimalAtName("maxSbCantSmmlv", tipoCotizanteDTO.getTipoCotizanteVO().getMaxSbCantSmmlv());
	} else {
	  stm.setNullAtName("maxSbCantSmmlv", Types.NUMERIC);
	}
        if(tipoCotizanteDTO.getTipoCotizanteVO().getMinSbCantSmmlv() != null) {
	  stm.setBigDecimalAtName("minSbCantSmmlv", tipoCotizanteDTO.getTipoCotizanteVO().getMinSbCantSmmlv());
	} else {
	  stm.setNullAtName("minSbCantSmmlv", Types.NUMERIC);
	}
        if(tipoCotizanteDTO.getTipoCotizanteVO().getCausaFinVigencia() != null) {
	  // Text from the VO is stored upper-cased, so "activo" is written as "ACTIVO"; reads return
	  // the stored upper-case text.
	  stm.setStringAtName("causaFinVigencia", tipoCotizanteDTO.getTipoCotizanteVO().getCausaFinVigencia().toUpperCase());
	} else {
	  stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
	}
        if(tipoCotizanteDTO.getTipoCotizanteVO().getFechaFinVigencia() != null) {
	  // Dates travel as Calendar in the VO and are converted to java.sql.Timestamp for binding.
	  stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(tipoCotizanteDTO.getTipoCotizanteVO().getFechaFinVigencia()));
	} else {
	  stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
	}
        if(tipoCotizanteDTO.getTipoCotizanteVO().getFechaInicioVigencia() != null) {
	  stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(tipoCotizanteDTO.getTipoCotizanteVO().getFechaInicioVigencia()));
	} else {
	  stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
	}
        if(tipoCotizanteDTO.getTipoCotizanteVO().getVigente() != null) {
	  stm.setIntAtName("vigente", tipoCotizanteDTO.getTipoCotizanteVO().getVigente());
	} else {
	  stm.setNullAtName("vigente", Types.NUMERIC);
	}
        if(tipoCotizanteDTO.getTipoCotizanteVO().getNombreMostrar() != null) {
	  stm.setStringAtName("nombreMostrar", tipoCotizanteDTO.getTipoCotizanteVO().getNombreMostrar().toUpperCase());
	} else {
	  stm.setNullAtName("nombreMostrar", Types.VARCHAR);
	}
        if(tipoCotizanteDTO.getTipoCotizanteVO().getNombre() != null) {
	  stm.setStringAtName("nombre", tipoCotizanteDTO.getTipoCotizanteVO().getNombre().toUpperCase());
	} else {
	  stm.setNullAtName("nombre", Types.VARCHAR);
	}
        if(tipoCotizanteDTO.getTipoCotizanteVO().getCodigo() != null) {
	  stm.setStringAtName("codigo", tipoCotizanteDTO.getTipoCotizanteVO().getCodigo().toUpperCase());
	} else {
	  stm.setNullAtName("codigo", Types.VARCHAR);
	}
        // Unlike the VO strings, the DTO's support name, user and IP treat an empty string like
        // null and store NULL.
        if (tipoCotizanteDTO.getNombreSoporte() != null 
            && !tipoCotizanteDTO.getNombreSoporte().isEmpty()) {
          stm.setStringAtName("nombreSoporte", tipoCotizanteDTO.getNombreSoporte().toUpperCase());
        } else {
          stm.setNullAtName("nombreSoporte", Types.VARCHAR);
        }
        // Bound as a long because the DTO holds this id as a Long, while the VO ids above are
        // bound as ints.
        if (tipoCotizanteDTO.getIdSoiParametroSMMLV() != null) {
        stm.setLongAtName("idSoiParametroSmmlv",
                          tipoCotizanteDTO.getIdSoiParametroSMMLV());
      } else {
        stm.setNullAtName("idSoiParametroSmmlv", Types.NUMERIC);
      }

      if (tipoCotizanteDTO.getUsuarioCreacion() != null &&
          !tipoCotizanteDTO.getUsuarioCreacion().isEmpty()) {
        stm.setStringAtName("usuarioCreacion",
                            tipoCotizanteDTO.getUsuarioCreacion().toUpperCase());
      } else {
        stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
      }
      
      if (tipoCotizanteDTO.getIpCreacion() != null &&
          !tipoCotizanteDTO.getIpCreacion().isEmpty()) {
        stm.setStringAtName("ipCreacion",
                            tipoCotizanteDTO.getIpCreacion().toUpperCase());
      } else {
        stm.setNullAtName("ipCreacion", Types.VARCHAR);
      }
      
      // The creation date is taken from the DTO as given; no server time is filled in when it is
      // null.
      if(tipoCotizanteDTO.getFechaCreacion() != null) {
        stm.setTimestampAtName("fechaCreacion",
                               CalendarConverter.getSqlTimestampFromCalendar(tipoCotizanteDTO.getFechaCreacion()));
      } else {
        stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
      }
    }
    
    /**
     * Same binding rules as the insert path, plus the two flags and the WHERE key that only
     * SQL_UPD_BY_PK uses.
     */
    private void bindUpdateStatementValues(PreparedStatement ps, TipoCotizanteDTO tipoCotizanteDTO) throws SQLException {
	OraclePreparedStatement stm = (OraclePreparedStatement)ps;
        if(tipoCotizanteDTO.getTipoCotizanteVO().getNecesitaRegistroPrevio() != null) {
	  stm.setIntAtName("necesitaRegistroPrevio", tipoCotizanteDTO.getTipoCotizanteVO().getNecesitaRegistroPrevio());
	} else {
	  stm.setNullAtName("necesitaRegistroPrevio", Types.NUMERIC);
	}
        if(tipoCotizanteDTO.getTipoCotizanteVO().getMaxSbCantSmmlv() != null) {
	  stm.setBigDecimalAtName("maxSbCantSmmlv", tipoCotizanteDTO.getTipoCotizanteVO().getMaxSbCantSmmlv());
	} else {
	  stm.setNullAtName("maxSbCantSmmlv", Types.NUMERIC);
	}
        
        // The flag comes from the VO, while the identification-type flag below comes from the DTO
        // itself.
        if(tipoCotizanteDTO.getTipoCotizanteVO().getObligarSbMayorCero() != null) {
          stm.setIntAtName("obligar_sb_mayor_cero", tipoCotizanteDTO.getTipoCotizanteVO().getObligarSbMayorCero());
        } else {
          stm.setNullAtName("obligar_sb_mayor_cero", Types.NUMERIC);
        }
        
        if(tipoCotizanteDTO.getValidarTpIdentificacion() != null) {
          stm.setIntAtName("validar_tp_identificacion", tipoCotizanteDTO.getValidarTpIdentificacion());
        } else {
          stm.setNullAtName("validar_tp_identificacion", Types.NUMERIC);
        }
        
        if(tipoCotizanteDTO.getTipoCotizanteVO().getMinSbCantSmmlv() != null) {
	  stm.setBigDecimalAtName("minSbCantSmmlv", tipoCotizanteDTO.getTipoCotizanteVO().getMinSbCantSmmlv());
	} else {
	  stm.setNullAtName("minSbCantSmmlv", Types.NUMERIC);
	}
        if(tipoCotizanteDTO.getTipoCotizanteVO().getCausaFinVigencia() != null) {
	  stm.setStringAtName("causaFinVigencia", tipoCotizanteDTO.getTipoCotizanteVO().getCausaFinVigencia().toUpperCase());
	} else {
	  stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
	}
        if(tipoCotizanteDTO.getTipoCotizanteVO().getFechaFinVigencia() != null) {
	  stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(tipoCotizanteDTO.getTipoCotizanteVO().getFechaFinVigencia()));
	} else {
	  stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
	}
        if(tipoCotizanteDTO.getTipoCotizanteVO().getFechaInicioVigencia() != null) {
	  stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(tipoCotizanteDTO.getTipoCotizanteVO().getFechaInicioVigencia()));
	} else {
	  stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
	}
        if(tipoCotizanteDTO.getTipoCotizanteVO().getVigente() != null) {
	  stm.setIntAtName("vigente", tipoCotizanteDTO.getTipoCotizanteVO().getVigente());
	} else {
	  stm.setNullAtName("vigente", Types.NUMERIC);
	}
        if(tipoCotizanteDTO.getTipoCotizanteVO().getNombreMostrar() != null) {
	  stm.setStringAtName("nombreMostrar", tipoCotizanteDTO.getTipoCotizanteVO().getNombreMostrar().toUpperCase());
	} else {
	  stm.setNullAtName("nombreMostrar", Types.VARCHAR);
	}
        if(tipoCotizanteDTO.getTipoCotizanteVO().getNombre() != null) {
	  stm.setStringAtName("nombre", tipoCotizanteDTO.getTipoCotizanteVO().getNombre().toUpperCase());
	} else {
	  stm.setNullAtName("nombre", Types.VARCHAR);
	}
        if(tipoCotizanteDTO.getTipoCotizanteVO().getCodigo() != null) {
	  stm.setStringAtName("codigo", tipoCotizanteDTO.getTipoCotizanteVO().getCodigo().toUpperCase());
	} else {
	  stm.setNullAtName("codigo", Types.VARCHAR);
	}
        // A null id binds NULL in the WHERE clause, which matches no row, so the update then
        // changes nothing without error.
        if(tipoCotizanteDTO.getTipoCotizanteVO().getIdSoiTpCotizante() != null) {
	  stm.setIntAtName("idSoiTpCotizante", tipoCotizanteDTO.getTipoCotizanteVO().getIdSoiTpCotizante());
	} else {
	  stm.setNullAtName("idSoiTpCotizante", Types.NUMERIC);
	}
        if (tipoCotizanteDTO.getNombreSoporte() != null &&
            !tipoCotizanteDTO.getNombreSoporte().isEmpty()) {
          stm.setStringAtName("nombreSoporte", tipoCotizanteDTO.getNombreSoporte().toUpperCase());
        } else {
          stm.setNullAtName("nombreSoporte", Types.VARCHAR);
        }
        if (tipoCotizanteDTO.getIdSoiParametroSMMLV() != null) {
          stm.setLongAtName("idSoiParametroSmmlv",
                            tipoCotizanteDTO.getIdSoiParametroSMMLV());
        } else {
          stm.setNullAtName("idSoiParametroSmmlv", Types.NUMERIC);
        }

        // The modification user and IP are upper-cased like the other strings, and an empty value
        // becomes NULL.
        if (tipoCotizanteDTO.getUsuarioModificacion() != null &&
            !tipoCotizanteDTO.getUsuarioModificacion().isEmpty()) {
          stm.setStringAtName("usuarioModificacion",
                              tipoCotizanteDTO.getUsuarioModificacion().toUpperCase());
        } else {
          stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }

        if (tipoCotizanteDTO.getIpModificacion() != null &&
            !tipoCotizanteDTO.getIpModificacion().isEmpty()) {
          stm.setStringAtName("ipModificacion",
                              tipoCotizanteDTO.getIpModificacion().toUpperCase());
        } else {
          stm.setNullAtName("ipModificacion",
                            Types.VARCHAR);
        }
      
      if(tipoCotizanteDTO.getFechaModificacion() != null) {
        stm.setTimestampAtName("fechaModificacion",
                               CalendarConverter.getSqlTimestampFromCalendar(tipoCotizanteDTO.getFechaModificacion()));
      } else {
        stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
      }
    }
    
    /**
     * Precondition: the VO's id must be set, because the Integer is unboxed to an int here and a
     * null would throw before the query runs.
     */
    private void bindSelectStatementValues(PreparedStatement ps, TipoCotizanteDTO tipoCotizanteDTO) throws SQLException {
	OraclePreparedStatement stm = (OraclePreparedStatement)ps;
	stm.setIntAtName("idSoiTpCotizante", tipoCotizanteDTO.getTipoCotizanteVO().getIdSoiTpCotizante());
    }
    
    /**
     * Builds a fresh VO from the current row and attaches it to the given DTO; the support name
     * and parameter id go on the DTO, not the VO.
     */
    private void buildVOForSelects(ResultSet rst, TipoCotizanteDTO tipoCotizanteDTO) throws SQLException {
	TipoCotizanteVO tipoCotizanteVO = new TipoCotizanteVO();
	// getInt returns 0 for a NULL column, so a NULL flag reads back as 0, not null.
	tipoCotizanteVO.setNecesitaRegistroPrevio(rst.getInt("necesitaRegistroPrevio"));

	// Optional columns are copied only when not NULL, so the VO field keeps its constructor
	// default otherwise.
	if(rst.getBigDecimal("maxSbCantSmmlv") != null) {
	    tipoCotizanteVO.setMaxSbCantSmmlv(rst.getBigDecimal("maxSbCantSmmlv"));
	}

	if(rst.getBigDecimal("minSbCantSmmlv") != null) {
	    tipoCotizanteVO.setMinSbCantSmmlv(rst.getBigDecimal("minSbCantSmmlv"));
	}

	if(rst.getString("causaFinVigencia") != null) {
	    tipoCotizanteVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
	}

	if(rst.getTimestamp("fechaFinVigencia") != null) {
	    tipoCotizanteVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
	}

	if(rst.getTimestamp("fechaInicioVigencia") != null) {
	    tipoCotizanteVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
	}
	// Same as above: a NULL in VIGENTE becomes 0.
	tipoCotizanteVO.setVigente(rst.getInt("vigente"));

	if(rst.getString("nombreMostrar") != null) {
	    tipoCotizanteVO.setNombreMostrar(rst.getString("nombreMostrar"));
	}

	if(rst.getString("nombre") != null) {
	    tipoCotizanteVO.setNombre(rst.getString("nombre"));
	}

	if(rst.getString("codigo") != null) {
	    tipoCotizanteVO.setCodigo(rst.getString("codigo"));
	}
	tipoCotizanteVO.setIdSoiTpCotizante(rst.getInt("idSoiTpCotizante"));
        // When NOMBRE_SOPORTE is NULL the DTO's support name is left as the new DTO had it.
        if (rst.getString("nombreSoporte") != null) {
          tipoCotizanteDTO.setNombreSoporte(rst.getString("nombreSoporte"));
        }
        // getLong also returns 0 for NULL, so the setter is skipped when the column is NULL and
        // the id keeps its default.
        if (rst.getObject("idSoiParametroSmmlv") != null) {
          tipoCotizanteDTO.setIdSoiParametroSMMLV(rst.getLong("idSoiParametroSmmlv"));
        }
        tipoCotizanteVO.setIdSoiTpCotizante(rst.getInt("idSoiTpCotizante"));
        // The VO is attached last, replacing any VO the DTO held.
        tipoCotizanteDTO.setTipoCotizanteVO(tipoCotizanteVO);
    }
    
    /**
     * Inserts one row and writes the sequence-generated key back into the caller's VO, returning
     * the same DTO instance.
     */
    public TipoCotizanteDTO insertar(TipoCotizanteDTO tipoCotizanteDTO) throws ApplicationException {
	PreparedStatement ps = null;
	ResultSet rst = null;
	try {
	    Connection conn = getConnection();
	    // Naming ID_SOI_TP_COTIZANTE makes getGeneratedKeys return the value the sequence produced
	    // for that column.
	    ps = conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_TP_COTIZANTE"});
	    bindInsertStatementValues(ps, tipoCotizanteDTO);

	    ps.executeUpdate();
	    rst = ps.getGeneratedKeys();
	    // With one row inserted there is at most one key; if the driver returns none, the VO's id
	    // is left unchanged.
	    if(rst.next()) {
		tipoCotizanteDTO.getTipoCotizanteVO().setIdSoiTpCotizante(rst.getInt(1));
	    }

	    // Logged after execution, so a failing insert appears only in the error log below.
	    logger.debug("[OracleTipoCotizanteDAO.insertar(TipoCotizanteVO)][" + SQL_INS + "][" + tipoCotizanteDTO + "]");

	    return tipoCotizanteDTO;

	} catch(SQLException se) {
	    // The SQL text and the DTO's string form are logged with the cause before it is wrapped.
	    logger.error("[ERROR][OracleTipoCotizanteDAO.insertar(TipoCotizanteVO)][" + SQL_INS + "][" + tipoCotizanteDTO + "]", se);
	    throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	} finally {
	    // Close failures are only logged, so they cannot replace the returned DTO or the exception
	    // already being thrown.
	    if(rst != null) {
		try {
		    rst.close();
		} catch(SQLException se) {
		    logger.warn("Excepci?n al cerrar resultset: ", se);
		}
	    }
	    if(ps != null) {
		try {
		    ps.close();
		} catch(SQLException se) {
		    logger.warn("Excepci?n al cerrar statement: ", se);
		}
	    }
	}
    }
    
    /**
     * Inserts every DTO of the collection through one statement using Oracle update batching; the
     * generated keys are not read, so the DTOs' ids are not filled in.
     */
    public void insertar(Collection<TipoCotizanteDTO> elementCollection) throws ApplicationException {
	OraclePreparedStatement ps = null;
	try {
	    Connection conn = getConnection();
	    ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_TP_COTIZANTE"});
	    // The batch value equals the collection size, so the driver holds rows until all of them
	    // are queued; for three DTOs, rows one and two wait and the third executeUpdate sends all
	    // three.
	    ps.setExecuteBatch(elementCollection.size());

	    for(TipoCotizanteDTO tipoCotizanteDTO : elementCollection) {
		bindInsertStatementValues(ps, tipoCotizanteDTO);
		logger.debug("[OracleTipoCotizanteDAO.insertar(Collection<TipoCotizanteVO>)][" + SQL_INS + "][" + tipoCotizanteDTO + "]");
		// With batching set, this call queues the bound row instead of running it at once.
		ps.executeUpdate();
	    }

	    // Sends any rows still queued, so the batch is flushed even if the driver has not yet
	    // reached the batch value.
	    ps.sendBatch();

	} catch(SQLException se) {
	    // This path rethrows without an error log of its own, so the cause is visible only through
	    // the SystemException.
	    throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	} finally {
	    if(ps != null) {
		try {
		    ps.close();
		} catch(SQLException se) {
		    logger.warn("Excepci?n al cerrar statement: ", se);
		}
	    }
	}
    }
    
    /**
     * Returns the DTO it was given, unchanged, whether the update matched one row or none; the
     * affected-row count is not checked.
     */
    public TipoCotizanteDTO updateByPK(TipoCotizanteDTO tipoCotizanteDTO) throws ApplicationException {
	PreparedStatement ps = null;
	try {
	    Connection conn = getConnection();
	    ps = conn.prepareStatement(SQL_UPD_BY_PK);
	    bindUpdateStatementValues(ps, tipoCotizanteDTO);

	    ps.executeUpdate();

	    logger.debug("[OracleTipoCotizanteDAO.updateByPK(TipoCotizanteVO)][" + SQL_UPD_BY_PK + "][" + tipoCotizanteDTO + "]");

	    return tipoCotizanteDTO;

	} catch(SQLException se) {
	    logger.error("[ERROR][OracleTipoCotizanteDAO.updateByPK(TipoCotizanteVO)][" + SQL_UPD_BY_PK + "][" + tipoCotizanteDTO + "]", se);
	    throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	} finally {
	    if(ps != null) {
		try {
		    ps.close();
		} catch(SQLException se) {
		    logger.warn("Excepci?n al cerrar statement: ", se);
		}
	    }
	}
    }
    
    /**
     * Looks the row up by the VO id in the given DTO and returns a new DTO, leaving the argument
     * untouched; returns null when no row matches.
     */
    public TipoCotizanteDTO findByPk(TipoCotizanteDTO tipoCotizanteDTO) throws ApplicationException {
	PreparedStatement ps = null;
	ResultSet rst = null;
	TipoCotizanteDTO tipoCotizanteDTOFound = null;
	try {
	    Connection conn = getConnection();
	    ps = conn.prepareStatement(SQL_SEL_BY_PK);
	    bindSelectStatementValues(ps, tipoCotizanteDTO);

	    rst = ps.executeQuery();
	    // The primary key yields at most one row, so only the first is read.
	    if(rst.next()) {
		tipoCotizanteDTOFound = new TipoCotizanteDTO();
		buildVOForSelects(rst, tipoCotizanteDTOFound);
	    }

	    logger.debug("[OracleTipoCotizanteDAO.findByPk(TipoCotizanteVO)][" + SQL_SEL_BY_PK + "][" + tipoCotizanteDTO + "]");

	    // A null result means not found; a database error surfaces as SystemException instead.
	    return tipoCotizanteDTOFound;
	} catch(SQLException se) {
	    logger.error("[ERROR][OracleTipoCotizanteDAO.findByPk(TipoCotizanteVO)][" + SQL_SEL_BY_PK + "][" + tipoCotizanteDTO + "]", se);
	    throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	} finally {
	    if(rst != null) {
		try {
		    rst.close();
		} catch(SQLException se) {
		    logger.warn(se);
		}
	    }
	    // Close failures are logged as warnings and swallowed, as in the other methods.
	    if(ps != null) {
		try {
		    ps.close();
		} catch(SQLException se) {
		    logger.warn(se);
		}
	    }
	}
    }
}
