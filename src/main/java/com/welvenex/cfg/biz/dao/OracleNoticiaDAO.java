package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.NoticiaVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.BLOB;

import org.apache.log4j.Logger;
import com.raltetix.exception.AppExceptionCodesConstants;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Oracle-specific DAO for SOI_NOTICIA that binds parameters by name and stores an attached file as
 * a BLOB read from a local path. It uses the connection handed to the constructor and does not
 * commit.
 */
public final class OracleNoticiaDAO extends CommonDAO {

    private static final Logger logger = Logger
	    .getLogger(OracleNoticiaDAO.class.getName());

    /**
     * The SQL statement for insertion.
     */
    private static final String SQL_INS =
	    "INSERT INTO SOI_NOTICIA "
			    + "(IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, "
			    + "FECHA_CREACION, USUARIO_CREACION, NOMBRE_ARCHIVO, "
			    + "FECHA_FIN_VIGENCIA, VIGENTE, FECHA_INICIO_VIGENCIA, ORDEN_APARICION, "
			    + "TIPO_NOTICIA, TEXTO_LINK, DETALLE, RESUMEN, TITULO, ID_SOI_NOTICIA, ARCHIVO_RELACIONADO) "
			    + "VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, "
			    + ":fechaCreacion, :usuarioCreacion, :nombreArchivo, :fechaFinVigencia, :vigente, "
			    + ":fechaInicioVigencia, :ordenAparicion, :tipoNoticia, :textoLink, :detalle, "
			    + ":resumen, :titulo,  SEQ_SOI_NOTICIA.NEXTVAL, :archivoRelacionado)";

    /**
     * The SQL statement for update by primary key.
     */
    private static final String SQL_UPD_BY_PK =
	    "UPDATE SOI_NOTICIA SET " 
	    + "IP_MODIFICACION = :ipModificacion, "
	    + "FECHA_MODIFICACION = :fechaModificacion, "
	    + "USUARIO_MODIFICACION = :usuarioModificacion, "
	    + "IP_CREACION = :ipCreacion, " 
	    + "FECHA_CREACION = :fechaCreacion, "
	    + "USUARIO_CREACION = :usuarioCreacion, "
	    + "NOMBRE_ARCHIVO = :nombreArchivo, "
	    + "FECHA_FIN_VIGENCIA = :fechaFinVigencia, "
	    + "VIGENTE = :vigente, "
	    + "FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, "
	    + "ORDEN_APARICION = :ordenAparicion, "
	    + "TIPO_NOTICIA = :tipoNoticia, " 
	    + "TEXTO_LINK = :textoLink, "
	    + "DETALLE = :detalle, " 
	    + "RESUMEN = :resumen, " 
	    + "TITULO = :titulo, "
	    + "ARCHIVO_RELACIONADO=:archivoRelacionado " 
	    + "WHERE ID_SOI_NOTICIA = :idSoiNoticia";

    /**
     * The SQL statement for find by primary key.
     */
    private static final String SQL_SEL_BY_PK =
	    "SELECT " 
	    + "SOI_NOTICIA.IP_MODIFICACION ipModificacion, " 
	    + "SOI_NOTICIA.FECHA_MODIFICACION fechaModificacion, "
	    + "SOI_NOTICIA.USUARIO_MODIFICACION usuarioModificacion, " 
	    + "SOI_NOTICIA.IP_CREACION ipCreacion, "
	    + "SOI_NOTICIA.FECHA_CREACION fechaCreacion, " 
	    + "SOI_NOTICIA.USUARIO_CREACION usuarioCreacion, "
	    + "SOI_NOTICIA.NOMBRE_ARCHIVO nombreArchivo, "
	    + "SOI_NOTICIA.FECHA_FIN_VIGENCIA fechaFinVigencia, " 
	    + "SOI_NOTICIA.VIGENTE vigente, "
	    + "SOI_NOTICIA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
	    + "SOI_NOTICIA.ORDEN_APARICION ordenAparicion, " 
	    + "SOI_NOTICIA.TIPO_NOTICIA tipoNoticia, "
	    + "SOI_NOTICIA.TEXTO_LINK textoLink, " 
	    + "SOI_NOTICIA.DETALLE detalle, "
	    + "SOI_NOTICIA.RESUMEN resumen, " 
	    + "SOI_NOTICIA.TITULO titulo, "
	    + "SOI_NOTICIA.ID_SOI_NOTICIA idSoiNoticia " 
	    + "FROM SOI_NOTICIA "
	    + "WHERE SOI_NOTICIA.ID_SOI_NOTICIA = :idSoiNoticia ";
    
    
    /**
     * Writes only the BLOB column for one id; its first placeholder is filled by position in
     * bindUpdateStatementValuesBlob.
     */
    private static final String SQL_UPD_BY_PK_BLOB =
            "UPDATE SOI_NOTICIA SET ARCHIVO_RELACIONADO   = :archivoRelacionado " 
            + "WHERE ID_SOI_NOTICIA = :idSoiNoticia";
    
    /**
     * Changes only the VIGENTE flag of one row, leaving every other column as stored.
     */
    private static final String SQL_UPD_VIGENTE =
        "UPDATE SOI_NOTICIA SET VIGENTE = :vigente WHERE ID_SOI_NOTICIA = :idSoiNoticia";
    
    
    

    /**
     * Constructor that receives a <code>Connection</code> object.
     * 
     * @param conn
     *        <code>Connection<code> object.
     */
    public OracleNoticiaDAO(Connection conn) {
	super(conn);
    }

    /**
     * Binds the <code>PreparedStatement</code> to the provided values.
     * 
     * @param ps
     *        The <code>PreparedStatement</code> object.
     * @param noticiaVO
     *        The <code>NoticiaVO</code> object with the values.
     * @throws SQLException
     *         System or DataAccess exception.
     */
    private void bindInsertStatementValues(PreparedStatement ps,
	    NoticiaVO noticiaVO) throws SQLException {

	// The named-parameter setters exist only on OraclePreparedStatement, so this cast requires the
	// connection to come from the Oracle JDBC driver; SQL_INS uses :name placeholders.
	OraclePreparedStatement stm = (OraclePreparedStatement) ps;

	// Audit fields and the file name are stored upper-cased; text fields such as titulo, resumen,
	// detalle and textoLink keep their case.
	if (noticiaVO.getIpModificacion() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setStringAtName("ipModificacion", noticiaVO.getIpModificacion()
		    .toUpperCase());
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("ipModificacion", Types.VARCHAR);
	}

	if (noticiaVO.getFechaModificacion() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setTimestampAtName(
		    "fechaModificacion",
		    CalendarConverter
			    .getSqlTimestampFromCalendar(noticiaVO
				    .getFechaModificacion()));
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
	}

	if (noticiaVO.getUsuarioModificacion() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setStringAtName("usuarioModificacion", noticiaVO
		    .getUsuarioModificacion().toUpperCase());
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
	}

	if (noticiaVO.getIpCreacion() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setStringAtName("ipCreacion", noticiaVO.getIpCreacion()
		    .toUpperCase());
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("ipCreacion", Types.VARCHAR);
	}

	if (noticiaVO.getFechaCreacion() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setTimestampAtName("fechaCreacion",
		    CalendarConverter.getSqlTimestampFromCalendar(noticiaVO
			    .getFechaCreacion()));
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
	}

	if (noticiaVO.getUsuarioCreacion() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setStringAtName("usuarioCreacion", noticiaVO.getUsuarioCreacion()
		    .toUpperCase());
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
	}

	if (noticiaVO.getNombreArchivo() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setStringAtName("nombreArchivo",
		    noticiaVO.getNombreArchivo().toUpperCase());
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("nombreArchivo", Types.VARCHAR);
	}

	if (noticiaVO.getFechaFinVigencia() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setTimestampAtName(
		    "fechaFinVigencia",
		    CalendarConverter
			    .getSqlTimestampFromCalendar(noticiaVO
				    .getFechaFinVigencia()));
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
	}

	// Null wrapper values are bound as SQL NULL with an explicit type, because unboxing a null
	// Integer or Long for setIntAtName or setLongAtName would throw.
	if (noticiaVO.getVigente() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setIntAtName("vigente", noticiaVO.getVigente());
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("vigente", Types.NUMERIC);
	}

	if (noticiaVO.getFechaInicioVigencia() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setTimestampAtName(
		    "fechaInicioVigencia",
		    CalendarConverter
			    .getSqlTimestampFromCalendar(noticiaVO
				    .getFechaInicioVigencia()));
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
	}

	if (noticiaVO.getOrdenAparicion() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setLongAtName("ordenAparicion", noticiaVO.getOrdenAparicion());
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("ordenAparicion", Types.NUMERIC);
	}

	if (noticiaVO.getTipoNoticia() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setIntAtName("tipoNoticia", noticiaVO.getTipoNoticia());
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("tipoNoticia", Types.NUMERIC);
	}

	if (noticiaVO.getTextoLink() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setStringAtName("textoLink", noticiaVO.getTextoLink());
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("textoLink", Types.VARCHAR);
	}

	if (noticiaVO.getDetalle() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setStringAtName("detalle", noticiaVO.getDetalle());
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("detalle", Types.VARCHAR);
	}

	if (noticiaVO.getResumen() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setStringAtName("resumen", noticiaVO.getResumen());
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("resumen", Types.VARCHAR);
	}

	if (noticiaVO.getTitulo() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setStringAtName("titulo", noticiaVO.getTitulo());
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("titulo", Types.VARCHAR);
	}
	
    // Both branches bind an empty BLOB locator, so the inserted row always starts with an empty
    // ARCHIVO_RELACIONADO; the file content is written afterwards by a separate update against the
    // generated key.
    if (noticiaVO.getArchivoRelacionado() != null) {
        // rellenamos por nombre con un BLOB vacio
        stm.setBlobAtName("archivoRelacionado", BLOB.getEmptyBLOB());
    } else {
        // rellenamos por nombre con un BLOB vacio
        stm.setBlobAtName("archivoRelacionado", BLOB.getEmptyBLOB());
    }

    // This second binding of nombreArchivo runs after the upper-cased one above and replaces it,
    // so the stored file name keeps the caller's original case.
    if (noticiaVO.getNombreArchivo() != null) {
        // rellenamos por nombre con valor no nulo
        stm.setStringAtName("nombreArchivo", noticiaVO.getNombreArchivo());
    } else {
        // rellenamos por nombre con valor nulo
        stm.setNullAtName("nombreArchivo", Types.VARCHAR);
    }

    }

    /**
     * Binds the <code>PreparedStatement</code> to the provided values.
     * 
     * @param ps
     *        The <code>PreparedStatement</code> object.
     * @param noticiaVO
     *        The <code>NoticiaVO</code> object with the values.
     * @throws SQLException
     *         System or DataAccess exception.
     */
    private void bindUpdateStatementValues(PreparedStatement ps,
	    NoticiaVO noticiaVO) throws SQLException {

	OraclePreparedStatement stm = (OraclePreparedStatement) ps;

	if (noticiaVO.getIpModificacion() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setStringAtName("ipModificacion", noticiaVO.getIpModificacion()
		    .toUpperCase());
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("ipModificacion", Types.VARCHAR);
	}

	if (noticiaVO.getFechaModificacion() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setTimestampAtName(
		    "fechaModificacion",
		    CalendarConverter
			    .getSqlTimestampFromCalendar(noticiaVO
				    .getFechaModificacion()));
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
	}

	if (noticiaVO.getUsuarioModificacion() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setStringAtName("usuarioModificacion", noticiaVO
		    .getUsuarioModificacion().toUpperCase());
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
	}

	if (noticiaVO.getIpCreacion() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setStringAtName("ipCreacion", noticiaVO.getIpCreacion()
		    .toUpperCase());
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("ipCreacion", Types.VARCHAR);
	}

	if (noticiaVO.getFechaCreacion() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setTimestampAtName("fechaCreacion",
		    CalendarConverter.getSqlTimestampFromCalendar(noticiaVO
			    .getFechaCreacion()));
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
	}

	if (noticiaVO.getUsuarioCreacion() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setStringAtName("usuarioCreacion", noticiaVO.getUsuarioCreacion()
		    .toUpperCase());
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
	}

	if (noticiaVO.getNombreArchivo() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setStringAtName("nombreArchivo",
		    noticiaVO.getNombreArchivo().toUpperCase());
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("nombreArchivo", Types.VARCHAR);
	}

	if (noticiaVO.getFechaFinVigencia() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setTimestampAtName(
		    "fechaFinVigencia",
		    CalendarConverter
			    .getSqlTimestampFromCalendar(noticiaVO
				    .getFechaFinVigencia()));
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
	}

	if (noticiaVO.getVigente() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setIntAtName("vigente", noticiaVO.getVigente());
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("vigente", Types.NUMERIC);
	}

	if (noticiaVO.getFechaInicioVigencia() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setTimestampAtName(
		    "fechaInicioVigencia",
		    CalendarConverter
			    .getSqlTimestampFromCalendar(noticiaVO
				    .getFechaInicioVigencia()));
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
	}

	if (noticiaVO.getOrdenAparicion() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setLongAtName("ordenAparicion", noticiaVO.getOrdenAparicion());
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("ordenAparicion", Types.NUMERIC);
	}

	if (noticiaVO.getTipoNoticia() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setIntAtName("tipoNoticia", noticiaVO.getTipoNoticia());
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("tipoNoticia", Types.NUMERIC);
	}

	if (noticiaVO.getTextoLink() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setStringAtName("textoLink", noticiaVO.getTextoLink());
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("textoLink", Types.VARCHAR);
	}

	if (noticiaVO.getDetalle() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setStringAtName("detalle", noticiaVO.getDetalle());
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("detalle", Types.VARCHAR);
	}

	if (noticiaVO.getResumen() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setStringAtName("resumen", noticiaVO.getResumen());
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("resumen", Types.VARCHAR);
	}

	if (noticiaVO.getTitulo() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setStringAtName("titulo", noticiaVO.getTitulo());
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("titulo", Types.VARCHAR);
	}

	// A null id binds SQL NULL, so the WHERE clause matches no row and the update silently changes
	// nothing.
	if (noticiaVO.getIdSoiNoticia() != null) {
	    // rellenamos por nombre con valor no nulo
	    stm.setLongAtName("idSoiNoticia", noticiaVO.getIdSoiNoticia());
	} else {
	    // rellenamos por nombre con valor nulo
	    stm.setNullAtName("idSoiNoticia", Types.NUMERIC);
	}
	// As on insert, the BLOB column is always reset to an empty locator here, whether or not a
	// file path is set; the content is streamed in afterwards by updateBlobByPK's statement.
	if (noticiaVO.getArchivoRelacionado() != null) {
	    // rellenamos por nombre con un BLOB vacio
	    stm.setBlobAtName("archivoRelacionado", BLOB.getEmptyBLOB());
	} else {
	    // rellenamos por nombre con un BLOB vacio
	    stm.setBlobAtName("archivoRelacionado", BLOB.getEmptyBLOB());
	}

	// This rebinds nombreArchivo after the upper-cased binding above, so the value that reaches
	// the database is the one with the original case.
	if (noticiaVO.getNombreArchivo() != null) {
        // rellenamos por nombre con valor no nulo
        stm.setStringAtName("nombreArchivo", noticiaVO.getNombreArchivo());
    } else {
        // rellenamos por nombre con valor nulo
        stm.setNullAtName("nombreArchivo", Types.VARCHAR);
    }

    }   
    
    
    
    private void bindUpdateStatementValuesBlob(PreparedStatement ps,
            NoticiaVO noticiaVO) throws SQLException {

        OraclePreparedStatement stm = (OraclePreparedStatement) ps;

        
        // A null id makes the BLOB update match no row, so the file content is read but stored
        // nowhere.
        if (noticiaVO.getIdSoiNoticia() != null) {
            // rellenamos por nombre con valor no nulo
            stm.setLongAtName("idSoiNoticia", noticiaVO.getIdSoiNoticia());
        } else {
            // rellenamos por nombre con valor nulo
            stm.setNullAtName("idSoiNoticia", Types.NUMERIC);
        }
        // The value of getArchivoRelacionado is treated as a path on the local file system, not as
        // the content itself; a missing file surfaces as a SystemException from
        // convertStringToBinary.
        if (noticiaVO.getArchivoRelacionado() != null) {
            // rellenamos por posicion con el contenido del archivo
            try {
                // The BLOB is bound by position 1, which is the first placeholder of
                // SQL_UPD_BY_PK_BLOB (archivoRelacionado); idSoiNoticia is bound by name above.
                // The stream opened here is read by the driver when the statement executes.
                stm.setBinaryStream(1, convertStringToBinary(noticiaVO.getArchivoRelacionado()));
            } catch (ApplicationException e) {
                throw new SystemException(e);
            }
        } else {
            // rellenamos por nombre con un BLOB vacio
            stm.setBlobAtName("archivoRelacionado", BLOB.getEmptyBLOB());
        }

    }
    
    
    /**
     * Reads the file at the given path into memory, closes it and returns its content as a stream;
     * a missing or unreadable file becomes a SystemException rather than an ApplicationException.
     */
    private InputStream convertStringToBinary(String ruta) throws ApplicationException{
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(new File(ruta));
            ByteArrayOutputStream contenido = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int leidos;
            while ((leidos = inputStream.read(buffer)) != -1) {
                contenido.write(buffer, 0, leidos);
            }
            return new ByteArrayInputStream(contenido.toByteArray());
        } catch (IOException e) {
            throw new SystemException(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    logger.warn("Excepci?n al cerrar archivo: ", e);
                }
            }
        }
       }
    

    /**
     * Binds the <code>PreparedStatement</code> to the provided values.
     * 
     * @param ps
     *        The <code>PreparedStatement</code> object.
     * @param noticiaVO
     *        The <code>NoticiaVO</code> object with the values.
     * @throws SQLException
     *         System or DataAccess exception.
     */
    private void bindSelectStatementValues(PreparedStatement ps,
	    NoticiaVO noticiaVO) throws SQLException {

	// importante, el casteo
	OraclePreparedStatement stm = (OraclePreparedStatement) ps;

	// rellenamos los campos PK por nombre (siempre con valor) OBLIGATORIO
	stm.setLongAtName("idSoiNoticia", noticiaVO.getIdSoiNoticia());

    }

    /**
     * Fills the <code>NoticiaVO</code> object with the values of the
     * <code>ResultSet</code>.
     * 
     * @param rst
     *        The <code>ResultSet</code> object.
     * @param noticiaVO
     *        The <code>NoticiaVO</code> object.
     * @throws SQLException
     *         System or DataAccess exception.
     */
    private void buildVOForSelects(ResultSet rst, NoticiaVO noticiaVO)
	    throws SQLException {

	// String and timestamp columns are copied only when not null, so the VO's own defaults stay in
	// place for NULL columns.
	if (rst.getString("ipModificacion") != null) {
	    noticiaVO.setIpModificacion(rst
		    .getString("ipModificacion"));
	}

	if (rst.getTimestamp("fechaModificacion") != null) {
	    noticiaVO.setFechaModificacion(CalendarConverter
		    .getCalendarFromSqlTimestamp(rst
			    .getTimestamp("fechaModificacion")));
	}

	if (rst.getString("usuarioModificacion") != null) {
	    noticiaVO.setUsuarioModificacion(rst
		    .getString("usuarioModificacion"));
	}

	if (rst.getString("ipCreacion") != null) {
	    noticiaVO.setIpCreacion(rst
		    .getString("ipCreacion"));
	}

	if (rst.getTimestamp("fechaCreacion") != null) {
	    noticiaVO.setFechaCreacion(CalendarConverter
		    .getCalendarFromSqlTimestamp(rst
			    .getTimestamp("fechaCreacion")));
	}

	if (rst.getString("usuarioCreacion") != null) {
	    noticiaVO.setUsuarioCreacion(rst
		    .getString("usuarioCreacion"));
	}

	// ARCHIVO_RELACIONADO is not part of SQL_SEL_BY_PK, so a found VO never carries the file path
	// or content.
	if (rst.getString("nombreArchivo") != null) {
	    noticiaVO
		    .setNombreArchivo(rst
			    .getString("nombreArchivo"));
	}

	if (rst.getTimestamp("fechaFinVigencia") != null) {
	    noticiaVO.setFechaFinVigencia(CalendarConverter
		    .getCalendarFromSqlTimestamp(rst
			    .getTimestamp("fechaFinVigencia")));
	}

	// getInt returns 0 for a NULL column, so a NULL VIGENTE reads back as 0, not as null.
	noticiaVO.setVigente(rst.getInt("vigente"));

	if (rst.getTimestamp("fechaInicioVigencia") != null) {
	    noticiaVO
		    .setFechaInicioVigencia(CalendarConverter
			    .getCalendarFromSqlTimestamp(rst
				    .getTimestamp("fechaInicioVigencia")));
	}

	// As with vigente, NULL ORDEN_APARICION and TIPO_NOTICIA come back as 0 because getLong and
	// getInt cannot return null.
	noticiaVO.setOrdenAparicion(rst
		.getLong("ordenAparicion"));
	noticiaVO.setTipoNoticia(rst.getInt("tipoNoticia"));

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

	noticiaVO.setIdSoiNoticia(rst
		.getLong("idSoiNoticia"));

    }

    /**
     * Persists on the database the <code>NoticiaVO</code> information
     * received.
     * 
     * @param noticiaVO
     *        <code>NoticiaVO</code> object.
     * @return The <code>NoticiaVO</code> persisted.
     * @throws ApplicationException
     *         Any checked exception.
     */
    public NoticiaVO insertar(NoticiaVO noticiaVO)
	    throws ApplicationException {

	PreparedStatement ps = null;
	PreparedStatement ps2 = null;
	ResultSet rst = null;

	try {
	    Connection conn = getConnection();
	    File borrarTem = null;

	    // Asking for ID_SOI_NOTICIA as a generated key is what lets the sequence value assigned by
	    // SEQ_SOI_NOTICIA.NEXTVAL be read back after the insert.
	    ps = conn.prepareStatement(SQL_INS,
		    new String[] { "ID_SOI_NOTICIA" });
	    ps2 = conn.prepareStatement(SQL_UPD_BY_PK_BLOB);
	    
	    
	    bindInsertStatementValues(ps, noticiaVO);
	    ps.executeUpdate();

	    logger.debug("[OracleNoticiaDAO.insertar(NoticiaVO)][" + SQL_INS
		    + "][" + noticiaVO + "]");

	    rst = ps.getGeneratedKeys();

	    // With no generated key returned, the VO keeps whatever id it came with, and the BLOB
	    // update below then targets that id.
	    if (rst.next()) {
		noticiaVO.setIdSoiNoticia(rst.getLong(1));
	    }
	

	    // The file content is loaded only after the row exists and its id is known, because the
	    // BLOB update matches on ID_SOI_NOTICIA.
	    if (noticiaVO.getArchivoRelacionado() != null) {
	        
	        ps2.close();
	        ps2 = conn.prepareStatement(SQL_UPD_BY_PK_BLOB);
	        bindUpdateStatementValuesBlob(ps2, noticiaVO);
	        ps2.executeUpdate();
	        
	        // The local file is deleted only after the BLOB update has executed; if that update
	        // throws, the method leaves before this line and the file stays on disk. The result of
	        // delete is not checked.
	        borrarTem = new File(noticiaVO.getArchivoRelacionado());
            borrarTem.delete();
         	        
	    }
	    
	    return noticiaVO;
	} catch (SQLException se) {
	    logger.error("[ERROR][OracleNoticiaDAO.insertar(NoticiaVO)]["
		    + SQL_INS + "][" + noticiaVO + "]", se);
	    throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	} finally {
	    // The result set is closed before its statement; a close failure is only logged so it
	    // cannot hide the result or an exception already thrown.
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
	    if (ps2 != null) {
		try {
		    ps2.close();
		} catch (SQLException se) {
		    logger.warn("Excepci?n al cerrar statement: ", se);
		}
	    }
	}
    }

    public void insertar(Collection<NoticiaVO> elementCollection)
	    throws ApplicationException {

	OraclePreparedStatement ps = null;
	String rutaArchivo = null;

	try {
	    Connection conn = getConnection();
	    // No generated-key columns are requested here, so ids assigned by the sequence are not
	    // copied back into the VOs.
	    ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS);
	    // The Oracle batch size equals the collection size, so the driver holds every
	    // executeUpdate call and sends them together; an empty collection gives a batch size of
	    // zero.
	    ps.setExecuteBatch(elementCollection.size());

	    for (NoticiaVO noticiaVO : elementCollection) {
	        // The path is captured here, but then the VO's path is cleared before binding, so rows
	        // inserted by this method get only the empty BLOB and no file content.
	        rutaArchivo  = noticiaVO.getArchivoRelacionado();
	        
	        // This clears archivoRelacionado on the caller's own objects, so they no longer carry
	        // the path after this call returns.
	        noticiaVO.setArchivoRelacionado(null);
	        bindInsertStatementValues(ps, noticiaVO);
	        logger.debug("[OracleNoticiaDAO.insertar(Collection<NoticiaVO>)]["
		    + SQL_INS + "][" + noticiaVO + "]");
	        
	        ps.executeUpdate();
		}

	    
	    // Flushes any rows the driver is still holding in the batch so they reach the database
	    // before the statement is closed.
	    ps.sendBatch();
	} catch (SQLException se) {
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
     * Updates the yhe record on the database with the information of the
     * <code>NoticiaVO</code> received.
     * 
     * @param noticiaVO
     *        The <code>NoticiaVO</code> received.
     * @return The <code>NoticiaVO</code> with the persistent information.
     * @throws ApplicationException
     *         Any checked exception.
     */
    public NoticiaVO updateBlobByPK(NoticiaVO noticiaVO)
            throws ApplicationException {

        PreparedStatement ps = null;

        try {
            Connection conn = getConnection();

            ps = conn.prepareStatement(SQL_UPD_BY_PK_BLOB);

            bindUpdateStatementValuesBlob(ps, noticiaVO);
            ps.executeUpdate();

            logger.debug("[OracleNoticiaDAO.updateBlobByPK(NoticiaVO)]["
                    + SQL_UPD_BY_PK_BLOB + "][" + noticiaVO + "]");

            return noticiaVO;
        } catch (SQLException se) {
            logger.error(
                    "[ERROR][OracleNoticiaDAO.updateBlobByPK(NoticiaVO)][" + SQL_UPD_BY_PK_BLOB + "][" + noticiaVO
                            + "]", se);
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
     * Updates the yhe record on the database with the information of the
     * <code>NoticiaVO</code> received.
     * 
     * @param noticiaVO
     *        The <code>NoticiaVO</code> received.
     * @return The <code>NoticiaVO</code> with the persistent information.
     * @throws ApplicationException
     *         Any checked exception.
     */
    public NoticiaVO updateByPK(NoticiaVO noticiaVO)
	    throws ApplicationException {

	PreparedStatement ps = null;
	PreparedStatement ps2 = null;
	File borrarTem = null;

	try {
	    Connection conn = getConnection();

	    ps = conn.prepareStatement(SQL_UPD_BY_PK);
	    bindUpdateStatementValues(ps, noticiaVO);
	    ps.executeUpdate();

	    // The file content is written in a second statement after the main update, since
	    // bindUpdateStatementValues has just reset the column to an empty BLOB.
	    if (noticiaVO.getArchivoRelacionado() != null) {
	        
	        ps2 = conn.prepareStatement(SQL_UPD_BY_PK_BLOB);
	        bindUpdateStatementValuesBlob(ps2, noticiaVO);
	        ps2.executeUpdate();
	        
	        // The source file is removed only once its content has been sent; a failure in either
	        // update leaves it in place.
	        borrarTem = new File(noticiaVO.getArchivoRelacionado());
            borrarTem.delete();
	        
	    }
	                
	    
	    logger.debug("[OracleNoticiaDAO.updateByPK(NoticiaVO)][" + SQL_UPD_BY_PK
		    + "][" + noticiaVO + "]");

	    return noticiaVO;
	} catch (SQLException se) {
	    logger.error("[ERROR][OracleNoticiaDAO.updateByPK(NoticiaVO)]["
		    + SQL_UPD_BY_PK + "][" + noticiaVO + "]", se);
	    throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	} finally {
	    if (ps != null) {
		try {
		    ps.close();
		} catch (SQLException se) {
		    logger.warn("Excepci?n al cerrar statement: ", se);
		}
	    }
	    if (ps2 != null) {
		try {
		    ps2.close();
		} catch (SQLException se) {
		    logger.warn("Excepci?n al cerrar statement: ", se);
		}
	    }
	}

    }

    /**
     * Finds a <code>NoticiaVO</code> with the given primary key.
     * 
     * @param noticiaVO
     *        <code>NoticiaVO</code> object with the PK values initialized.
     * @return The <code>NoticiaVO</code> result.
     * @throws ApplicationException
     *         Any checked exception.
     */
    public NoticiaVO findByPk(NoticiaVO noticiaVO)
	    throws ApplicationException {

	PreparedStatement ps = null;
	ResultSet rst = null;
	NoticiaVO noticiaVOFound = null;

	try {
	    Connection conn = getConnection();

	    ps = conn.prepareStatement(SQL_SEL_BY_PK);
	    // bindSelectStatementValues unboxes getIdSoiNoticia directly, so the VO passed in must
	    // have its id set or this call fails before any query runs.
	    bindSelectStatementValues(ps, noticiaVO);
	    rst = ps.executeQuery();

	    // The primary key matches at most one row; with no match the method returns null rather
	    // than an empty VO.
	    if (rst.next()) {
		noticiaVOFound = new NoticiaVO();
		buildVOForSelects(rst, noticiaVOFound);
	    }

	    logger.debug("[OracleNoticiaDAO.findByPk(NoticiaVO)]["
		    + SQL_SEL_BY_PK + "][" + noticiaVO + "]");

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
     * Opens the file at the given path for reading as LOB content; a missing file is reported as
     * ApplicationException with code 1, and the caller must close the returned stream.
     */
    public FileInputStream stringToBlob(String archivoRelacionado) throws ApplicationException {

        FileInputStream fileInputStream = null;
        String inputBinaryFileName = null;
        File inputBinaryFile = null;

        inputBinaryFileName = archivoRelacionado;

        inputBinaryFile = new File(inputBinaryFileName);

        // create a stream to read the LOB from
        try {
            fileInputStream = new FileInputStream(inputBinaryFile);
            return fileInputStream;
        } catch (FileNotFoundException e) {
            throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
        }
    }
    
    
    /**
     * Sets only VIGENTE for the row whose id is in the VO; the rest of the VO is ignored.
     */
    public void updateVigente(NoticiaVO noticiaVO)
            throws ApplicationException {

        PreparedStatement ps = null;

        try {
            Connection conn = getConnection();

            ps = conn.prepareStatement(SQL_UPD_VIGENTE);

            bindUpdateStatementVigente(ps, noticiaVO);
            
            // The statement is logged before it runs, unlike the other methods here, so the log
            // line appears even when the update then fails.
            logger.debug("[OracleNoticiaDAO.updateVigente(NoticiaVO)]["
                    + SQL_UPD_VIGENTE + "][" + noticiaVO + "]");
            
            // A null id binds SQL NULL, which matches no row, so the update then changes nothing
            // and raises no error.
            ps.executeUpdate();

            
        } catch (SQLException se) {
            logger.error(
                    "[ERROR][OracleNoticiaDAO.updateVigente(NoticiaVO)][" + SQL_UPD_VIGENTE + "][" + noticiaVO
                            + "]", se);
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
     * Binds only the flag and the key for SQL_UPD_VIGENTE; a null flag is stored as NULL.
     */
    private void bindUpdateStatementVigente(PreparedStatement ps,
            NoticiaVO noticiaVO) throws SQLException {

        OraclePreparedStatement stm = (OraclePreparedStatement) ps;


        if (noticiaVO.getVigente() != null) {
            stm.setIntAtName("vigente", noticiaVO.getVigente());
        } else {
            stm.setNullAtName("vigente", Types.NUMERIC);
        }
        
        if (noticiaVO.getIdSoiNoticia() != null) {
            // rellenamos por nombre con valor no nulo
            stm.setLongAtName("idSoiNoticia", noticiaVO.getIdSoiNoticia());
        } else {
            // rellenamos por nombre con valor nulo
            stm.setNullAtName("idSoiNoticia", Types.NUMERIC);
        }

    }
    
    

}
