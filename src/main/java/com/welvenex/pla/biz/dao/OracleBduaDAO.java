/*
 * Reads and writes rows of the SOI_BDUA table as BduaVO objects, using Oracle named bind
 * parameters on the connection held by CommonDAO. The public methods insert one row, insert a
 * collection, update by id and find by id. Each one prepares one of the three SQL constants, fills
 * it through a private bind helper and closes the statement, and the result set where there is
 * one, in a finally block. The connection itself is never closed here. Insert and update
 * upper-case every string before binding, while reads copy columns back unchanged. SQLExceptions
 * are rethrown as SystemException with code 0.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.BduaVO;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

public class OracleBduaDAO extends CommonDAO {

    /**
     * One logger serves every method: debug after a successful statement, error when a statement
     * fails, warn when closing a resource fails.
     */
    private static final Logger logger = Logger.getLogger(OracleBduaDAO.class.getName());

    /**
     * The key column takes SEQ_SOI_BDUA.NEXTVAL instead of a bind, so only twelve named parameters
     * are bound here, and the single-row insertar reads the new id back through generated keys.
     */
    private static final String SQL_INS = "INSERT INTO SOI_BDUA (COINCIDENCIA, VALOR_UPC, TIPO_AFILIADO, "
            + "FECHA_AFILIACION_EPS, SEGUNDO_NOMBRE, PRIMER_NOMBRE, SEGUNDO_APELLIDO, "
            + "PRIMER_APELLIDO, CODIGO_EPS, SERIAL, NUMERO_IDENTIFICACION, "
            + "COD_TP_IDENTIFICACION, ID_SOI_BDUA) VALUES "
            + "(:coincidencia, "
            + ":valorUpc, "
            + ":tipoAfiliado, "
            + ":fechaAfiliacionEps, "
            + ":segundoNombre, "
            + ":primerNombre, "
            + ":segundoApellido, "
            + ":primerApellido, "
            + ":codigoEps, "
            + ":serial, "
            + ":numeroIdentificacion, "
            + ":codTpIdentificacion, "
            + "SEQ_SOI_BDUA.NEXTVAL)";

    /**
     * Every data column is overwritten, so a null field in the VO clears that column rather than
     * leaving it unchanged; idSoiBdua selects the row.
     */
    private static final String SQL_UPD_BY_PK = "UPDATE SOI_BDUA SET COINCIDENCIA = :coincidencia, VALOR_UPC = :valorUpc, "
            + "TIPO_AFILIADO = :tipoAfiliado, FECHA_AFILIACION_EPS = :fechaAfiliacionEps, SEGUNDO_NOMBRE = :segundoNombre, "
            + "PRIMER_NOMBRE = :primerNombre, SEGUNDO_APELLIDO = :segundoApellido, PRIMER_APELLIDO = :primerApellido, "
            + "CODIGO_EPS = :codigoEps, SERIAL = :serial, "
            + "NUMERO_IDENTIFICACION = :numeroIdentificacion, COD_TP_IDENTIFICACION = :codTpIdentificacion "
            + "WHERE ID_SOI_BDUA = :idSoiBdua";

    /**
     * The column aliases are the exact labels buildVOForSelects reads, so renaming an alias here
     * breaks the mapping back into the VO.
     */
    private static final String SQL_SEL_BY_PK = "SELECT SOI_BDUA.COINCIDENCIA coincidencia, SOI_BDUA.VALOR_UPC valorUpc, "
            + "SOI_BDUA.TIPO_AFILIADO tipoAfiliado, SOI_BDUA.FECHA_AFILIACION_EPS fechaAfiliacionEps, "
            + "SOI_BDUA.SEGUNDO_NOMBRE segundoNombre, SOI_BDUA.PRIMER_NOMBRE primerNombre, "
            + "SOI_BDUA.SEGUNDO_APELLIDO segundoApellido, SOI_BDUA.PRIMER_APELLIDO primerApellido, "
            + "SOI_BDUA.CODIGO_EPS codigoEps, SOI_BDUA.SERIAL serial, "
            + "SOI_BDUA.NUMERO_IDENTIFICACION numeroIdentificacion, "
            + "SOI_BDUA.COD_TP_IDENTIFICACION codTpIdentificacion, "
            + "SOI_BDUA.ID_SOI_BDUA idSoiBdua FROM SOI_BDUA "
            + "WHERE SOI_BDUA.ID_SOI_BDUA = :idSoiBdua ";

    /**
     * The connection is handed to CommonDAO, and every method gets it back through getConnection.
     */
    public OracleBduaDAO(Connection conn) {
        super(conn);
    }

    /**
     * The cast requires a statement from the Oracle driver, because the named setters exist only
     * on OraclePreparedStatement. Each of the twelve parameters is always bound, either to a value
     * or to a typed NULL (NUMERIC for the two long fields, VARCHAR for the strings). Because of
     * that, a reused statement never keeps a value from an earlier row. Strings are upper-cased
     * first, so a primerNombre of "Ana" is stored as "ANA".
     */
    private void bindInsertStatementValues(PreparedStatement ps, BduaVO bduaVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;

        if (bduaVO.getCoincidencia() != null) {
            stm.setLongAtName("coincidencia", bduaVO.getCoincidencia());
        } else {
            stm.setNullAtName("coincidencia", java.sql.Types.NUMERIC);
        }

        if (bduaVO.getValorUpc() != null) {
            stm.setLongAtName("valorUpc", bduaVO.getValorUpc());
        } else {
            stm.setNullAtName("valorUpc", java.sql.Types.NUMERIC);
        }

        if (bduaVO.getTipoAfiliado() != null) {
            stm.setStringAtName("tipoAfiliado", bduaVO.getTipoAfiliado().toUpperCase());
        } else {
            stm.setNullAtName("tipoAfiliado", java.sql.Types.VARCHAR);
        }

        if (bduaVO.getFechaAfiliacionEps() != null) {
            stm.setStringAtName("fechaAfiliacionEps", bduaVO.getFechaAfiliacionEps().toUpperCase());
        } else {
            stm.setNullAtName("fechaAfiliacionEps", java.sql.Types.VARCHAR);
        }

        if (bduaVO.getSegundoNombre() != null) {
            stm.setStringAtName("segundoNombre", bduaVO.getSegundoNombre().toUpperCase());
        } else {
            stm.setNullAtName("segundoNombre", java.sql.Types.VARCHAR);
        }

        if (bduaVO.getPrimerNombre() != null) {
            stm.setStringAtName("primerNombre", bduaVO.getPrimerNombre().toUpperCase());
        } else {
            stm.setNullAtName("primerNombre", java.sql.Types.VARCHAR);
        }

        if (bduaVO.getSegundoApellido() != null) {
            stm.setStringAtName("segundoApellido", bduaVO.getSegundoApellido().toUpperCase());
        } else {
            stm.setNullAtName("segundoApellido", java.sql.Types.VARCHAR);
        }

        if (bduaVO.getPrimerApellido() != null) {
            stm.setStringAtName("primerApellido", bduaVO.getPrimerApellido().toUpperCase());
        } else {
            stm.setNullAtName("primerApellido", java.sql.Types.VARCHAR);
        }

        if (bduaVO.getCodigoEps() != null) {
            stm.setStringAtName("codigoEps", bduaVO.getCodigoEps().toUpperCase());
        } else {
            stm.setNullAtName("codigoEps", java.sql.Types.VARCHAR);
        }

        if (bduaVO.getSerial() != null) {
            stm.setStringAtName("serial", bduaVO.getSerial().toUpperCase());
        } else {
            stm.setNullAtName("serial", java.sql.Types.VARCHAR);
        }

        if (bduaVO.getNumeroIdentificacion() != null) {
            stm.setStringAtName("numeroIdentificacion", bduaVO.getNumeroIdentificacion().toUpperCase());
        } else {
            stm.setNullAtName("numeroIdentificacion", java.sql.Types.VARCHAR);
        }

        if (bduaVO.getCodTpIdentificacion() != null) {
            stm.setStringAtName("codTpIdentificacion", bduaVO.getCodTpIdentificacion().toUpperCase());
        } else {
            stm.setNullAtName("codTpIdentificacion", java.sql.Types.VARCHAR);
        }
    }

    /**
     * Binds the same twelve columns in the same way as the insert, plus idSoiBdua for the WHERE
     * clause.
     */
    private void bindUpdateStatementValues(PreparedStatement ps, BduaVO bduaVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;

        if (bduaVO.getCoincidencia() != null) {
            stm.setLongAtName("coincidencia", bduaVO.getCoincidencia());
        } else {
            stm.setNullAtName("coincidencia", java.sql.Types.NUMERIC);
        }

        if (bduaVO.getValorUpc() != null) {
            stm.setLongAtName("valorUpc", bduaVO.getValorUpc());
        } else {
            stm.setNullAtName("valorUpc", java.sql.Types.NUMERIC);
        }

        if (bduaVO.getTipoAfiliado() != null) {
            stm.setStringAtName("tipoAfiliado", bduaVO.getTipoAfiliado().toUpperCase());
        } else {
            stm.setNullAtName("tipoAfiliado", java.sql.Types.VARCHAR);
        }

        if (bduaVO.getFechaAfiliacionEps() != null) {
            stm.setStringAtName("fechaAfiliacionEps", bduaVO.getFechaAfiliacionEps().toUpperCase());
        } else {
            stm.setNullAtName("fechaAfiliacionEps", java.sql.Types.VARCHAR);
        }

        if (bduaVO.getSegundoNombre() != null) {
            stm.setStringAtName("segundoNombre", bduaVO.getSegundoNombre().toUpperCase());
        } else {
            stm.setNullAtName("segundoNombre", java.sql.Types.VARCHAR);
        }

        if (bduaVO.getPrimerNombre() != null) {
            stm.setStringAtName("primerNombre", bduaVO.getPrimerNombre().toUpperCase());
        } else {
            stm.setNullAtName("primerNombre", java.sql.Types.VARCHAR);
        }

        if (bduaVO.getSegundoApellido() != null) {
            stm.setStringAtName("segundoApellido", bduaVO.getSegundoApellido().toUpperCase());
        } else {
            stm.setNullAtName("segundoApellido", java.sql.Types.VARCHAR);
        }

        if (bduaVO.getPrimerApellido() != null) {
            stm.setStringAtName("primerApellido", bduaVO.getPrimerApellido().toUpperCase());
        } else {
            stm.setNullAtName("primerApellido", java.sql.Types.VARCHAR);
        }

        if (bduaVO.getCodigoEps() != null) {
            stm.setStringAtName("codigoEps", bduaVO.getCodigoEps().toUpperCase());
        } else {
            stm.setNullAtName("codigoEps", java.sql.Types.VARCHAR);
        }

        if (bduaVO.getSerial() != null) {
            stm.setStringAtName("serial", bduaVO.getSerial().toUpperCase());
        } else {
            stm.setNullAtName("serial", java.sql.Types.VARCHAR);
        }

        if (bduaVO.getNumeroIdentificacion() != null) {
            stm.setStringAtName("numeroIdentificacion", bduaVO.getNumeroIdentificacion().toUpperCase());
        } else {
            stm.setNullAtName("numeroIdentificacion", java.sql.Types.VARCHAR);
        }

        if (bduaVO.getCodTpIdentificacion() != null) {
            stm.setStringAtName("codTpIdentificacion", bduaVO.getCodTpIdentificacion().toUpperCase());
        } else {
            stm.setNullAtName("codTpIdentificacion", java.sql.Types.VARCHAR);
        }

        // A null id binds NULL, and in SQL "ID_SOI_BDUA = NULL" is never true, so the update then
        // changes no row.
        if (bduaVO.getIdSoiBdua() != null) {
            stm.setLongAtName("idSoiBdua", bduaVO.getIdSoiBdua());
        } else {
            stm.setNullAtName("idSoiBdua", java.sql.Types.NUMERIC);
        }
    }

    /**
     * Binds only the id. The Long is unboxed without a null check, so the caller must set
     * idSoiBdua first, otherwise a NullPointerException is thrown.
     */
    private void bindSelectStatementValues(PreparedStatement ps, BduaVO bduaVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;

        stm.setLongAtName("idSoiBdua", bduaVO.getIdSoiBdua());
    }

    /**
     * Fills a fresh VO from the current row of the result set.
     */
    private void buildVOForSelects(ResultSet rst, BduaVO bduaVO) throws SQLException {

        // JDBC getLong returns 0 for SQL NULL, so a NULL coincidencia, valorUpc or id comes back
        // as 0, not null.
        bduaVO.setCoincidencia(rst.getLong("coincidencia"));

        bduaVO.setValorUpc(rst.getLong("valorUpc"));

        // Each string is set only when the column is non-null, so a NULL column leaves the VO's
        // default for that field. Strings come back exactly as stored, which is upper case for
        // rows written by this class.
        if (rst.getString("tipoAfiliado") != null) {
            bduaVO.setTipoAfiliado(rst.getString("tipoAfiliado"));
        }

        if (rst.getString("fechaAfiliacionEps") != null) {
            bduaVO.setFechaAfiliacionEps(rst.getString("fechaAfiliacionEps"));
        }

        if (rst.getString("segundoNombre") != null) {
            bduaVO.setSegundoNombre(rst.getString("segundoNombre"));
        }

        if (rst.getString("primerNombre") != null) {
            bduaVO.setPrimerNombre(rst.getString("primerNombre"));
        }

        if (rst.getString("segundoApellido") != null) {
            bduaVO.setSegundoApellido(rst.getString("segundoApellido"));
        }

        if (rst.getString("primerApellido") != null) {
            bduaVO.setPrimerApellido(rst.getString("primerApellido"));
        }

        if (rst.getString("codigoEps") != null) {
            bduaVO.setCodigoEps(rst.getString("codigoEps"));
        }

        if (rst.getString("serial") != null) {
            bduaVO.setSerial(rst.getString("serial"));
        }

        if (rst.getString("numeroIdentificacion") != null) {
            bduaVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
        }

        if (rst.getString("codTpIdentificacion") != null) {
            bduaVO.setCodTpIdentificacion(rst.getString("codTpIdentificacion"));
        }

        bduaVO.setIdSoiBdua(rst.getLong("idSoiBdua"));

    }

    /**
     * Binds the VO, runs the insert and writes the sequence-generated key into the same VO, which
     * is then returned to the caller.
     */
    public BduaVO insertar(BduaVO bduaVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        try {
            Connection conn = this.getConnection();
            // Passing the column name asks the driver to return ID_SOI_BDUA through
            // getGeneratedKeys after the insert.
            ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_BDUA" });
            this.bindInsertStatementValues(ps, bduaVO);

            ps.executeUpdate();

            rst = ps.getGeneratedKeys();
            // If the driver returns no key row, the VO keeps whatever id it already had.
            if (rst.next()) {
                bduaVO.setIdSoiBdua(rst.getLong(1));
            }

            logger.debug("[OracleBduaDAO.insertar(BduaVO)][" + SQL_INS + "][" + bduaVO + "]");
            return bduaVO;
        } catch (SQLException se) {
            logger.error("[ERROR][OracleBduaDAO.insertar(BduaVO)][" + SQL_INS + "][" + bduaVO + "]", se);
            throw new com.raltetix.exception.SystemException(0, se);
        } finally {
            // The result set is closed before its statement. A close failure is only logged, so it
            // does not replace the returned value or the SQLException being rethrown.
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
     * Inserts every element through one statement using Oracle update batching. Generated keys are
     * not read here, so the VOs do not receive their new ids. Unlike the other methods, a failure
     * is rethrown without being logged.
     */
    public void insertar(Collection<BduaVO> elementCollection) throws ApplicationException {
        OraclePreparedStatement ps = null;
        try {
            Connection conn = this.getConnection();

            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_BDUA" });
            // Oracle batching: rows are queued by executeUpdate and flushed by sendBatch
            ps.setExecuteBatch(elementCollection.size());
            // Each pass rebinds all parameters on the same statement and queues one row.
            for (Iterator<BduaVO> itr = elementCollection.iterator(); itr.hasNext();) {
                BduaVO bduaVO = itr.next();
                this.bindInsertStatementValues(ps, bduaVO);
                logger.debug("[OracleBduaDAO.insertar(Collection<BduaVO>)][" + SQL_INS + "][" + bduaVO + "]");
                ps.executeUpdate();
            }
            // Sends any queued rows that have not yet been executed against the database.
            ps.sendBatch();

        } catch (SQLException se) {
            throw new com.raltetix.exception.SystemException(0, se);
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
     * Returns the same VO it was given. The row count from executeUpdate is discarded, so an id
     * that matches no row produces no error.
     */
    public BduaVO updateByPK(BduaVO bduaVO) throws ApplicationException {
        PreparedStatement ps = null;
        try {
            Connection conn = this.getConnection();

            ps = conn.prepareStatement(SQL_UPD_BY_PK);
            this.bindUpdateStatementValues(ps, bduaVO);

            // With an Oracle statement this runs immediately, because no batch value is set on it.
            ps.executeUpdate();

            logger.debug("[OracleBduaDAO.updateByPK(BduaVO)][" + SQL_UPD_BY_PK + "][" + bduaVO + "]");

            return bduaVO;
        } catch (SQLException se) {
            logger.error("[ERROR][OracleBduaDAO.updateByPK(BduaVO)][" + SQL_UPD_BY_PK + "][" + bduaVO + "]", se);
            throw new com.raltetix.exception.SystemException(0, se);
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
     * Only the input's idSoiBdua is used. The method returns a newly built VO for the first
     * matching row, or null when no row matches.
     */
    public BduaVO findByPk(BduaVO bduaVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        BduaVO bduaVOFound = null;
        try {
            Connection conn = this.getConnection();

            ps = conn.prepareStatement(SQL_SEL_BY_PK);
            this.bindSelectStatementValues(ps, bduaVO);
            rst = ps.executeQuery();

            // Only the first row is read; any further rows are ignored.
            if (rst.next()) {
                bduaVOFound = new BduaVO();
                this.buildVOForSelects(rst, bduaVOFound);
            }
            logger.debug("[OracleBduaDAO.findByPk(BduaVO)][" + SQL_SEL_BY_PK + "][" + bduaVO + "]");
            return bduaVOFound;
        } catch (SQLException se) {
            logger.error("[ERROR][OracleBduaDAO.findByPk(BduaVO)][" + SQL_SEL_BY_PK + "][" + bduaVO + "]", se);
            throw new com.raltetix.exception.SystemException(0, se);
        } finally {
            if (rst != null) {
                try {
                    rst.close();
                } catch (SQLException se) {
                    // These close failures are logged only as warnings, as in the other methods,
                    // so cleanup does not change the result.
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

}
