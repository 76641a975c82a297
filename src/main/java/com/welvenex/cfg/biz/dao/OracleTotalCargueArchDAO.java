/*
 * Reads and writes rows of SOI_TOTAL_CARGUE_ARCH through the connection given to the constructor;
 * each row holds a file-load id, a total-type id, a numeric value and its own sequence-generated
 * key. Every public method follows the same path: prepare one of the fixed SQL strings, fill its
 * named Oracle bind variables through a private bind method, and execute. Reads then copy the row
 * into a VO with buildVOForSelects. A SQLException is rethrown as a SystemException, and
 * statements and result sets are closed in finally blocks.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.TotalCargueArchVO;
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
 * Data Access Object para SOI_TOTAL_CARGUE_ARCH en una conexion Oracle
 */
public class OracleTotalCargueArchDAO extends CommonDAO
{
    private static final Logger logger = Logger.getLogger(OracleTotalCargueArchDAO.class.getName());
    /**
     * The key column is filled by SEQ_SOI_TOTAL_CARGUE_ARCH.NEXTVAL inside the statement, so the
     * insert binder never sets idSoiTotalCargueArch. The caller learns the new key only through
     * the generated-keys result.
     */
    private static final String SQL_INS = "INSERT INTO SOI_TOTAL_CARGUE_ARCH (ID_SOI_CARGUE_ARCHIVO, ID_SOI_TP_TOTAL_CARGUE, VALOR, ID_SOI_TOTAL_CARGUE_ARCH) VALUES (:idSoiCargueArchivo, :idSoiTpTotalCargue, :valor, SEQ_SOI_TOTAL_CARGUE_ARCH.NEXTVAL)";
    /**
     * Every non-key column is overwritten, so a null field in the VO writes NULL to the row rather
     * than keeping the old value.
     */
    private static final String SQL_UPD_BY_PK = "UPDATE SOI_TOTAL_CARGUE_ARCH SET ID_SOI_CARGUE_ARCHIVO = :idSoiCargueArchivo, ID_SOI_TP_TOTAL_CARGUE = :idSoiTpTotalCargue, VALOR = :valor WHERE ID_SOI_TOTAL_CARGUE_ARCH = :idSoiTotalCargueArch";
    private static final String SQL_SEL_BY_PK = "SELECT SOI_TOTAL_CARGUE_ARCH.ID_SOI_CARGUE_ARCHIVO idSoiCargueArchivo, SOI_TOTAL_CARGUE_ARCH.ID_SOI_TP_TOTAL_CARGUE idSoiTpTotalCargue, SOI_TOTAL_CARGUE_ARCH.VALOR valor, SOI_TOTAL_CARGUE_ARCH.ID_SOI_TOTAL_CARGUE_ARCH idSoiTotalCargueArch FROM SOI_TOTAL_CARGUE_ARCH WHERE SOI_TOTAL_CARGUE_ARCH.ID_SOI_TOTAL_CARGUE_ARCH = :idSoiTotalCargueArch ";

    public OracleTotalCargueArchDAO(Connection conn)
    {
        super(conn);
    }

    /**
     * Configura los parametros para la insercion
     * @param ps
     * @param totalCargueArchVO
     * @throws SQLException
     */
    private void bindInsertStatementValues(PreparedStatement ps, TotalCargueArchVO totalCargueArchVO) throws SQLException
    {
        // Each nullable Long is bound either as its long value or as a NUMERIC null. Passing a
        // null Long straight to setLongAtName would throw NullPointerException on unboxing.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;

        if (totalCargueArchVO.getIdSoiCargueArchivo() != null)
        {
            stm.setLongAtName("idSoiCargueArchivo", totalCargueArchVO.getIdSoiCargueArchivo());
        }
        else
        {
            stm.setNullAtName("idSoiCargueArchivo", Types.NUMERIC);
        }

        if (totalCargueArchVO.getIdSoiTpTotalCargue() != null)
        {
            stm.setLongAtName("idSoiTpTotalCargue", totalCargueArchVO.getIdSoiTpTotalCargue());
        }
        else
        {
            stm.setNullAtName("idSoiTpTotalCargue", Types.NUMERIC);
        }

        if (totalCargueArchVO.getValor() != null)
        {
            stm.setLongAtName("valor", totalCargueArchVO.getValor());
        }
        else
        {
            stm.setNullAtName("valor", Types.NUMERIC);
        }

    }

    /**
     * Configura los parametros para actualizaci?n por PK
     * @param ps
     * @param totalCargueArchVO
     * @throws SQLException
     */
    private void bindUpdateStatementValues(PreparedStatement ps, TotalCargueArchVO totalCargueArchVO) throws SQLException
    {
        // Same null handling as the insert binder, plus the key used by the WHERE clause; a null
        // key binds NULL, which matches no row.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;

        if (totalCargueArchVO.getIdSoiCargueArchivo() != null)
        {
            stm.setLongAtName("idSoiCargueArchivo", totalCargueArchVO.getIdSoiCargueArchivo());
        }
        else
        {
            stm.setNullAtName("idSoiCargueArchivo", Types.NUMERIC);
        }

        if (totalCargueArchVO.getIdSoiTpTotalCargue() != null)
        {
            stm.setLongAtName("idSoiTpTotalCargue", totalCargueArchVO.getIdSoiTpTotalCargue());
        }
        else
        {
            stm.setNullAtName("idSoiTpTotalCargue", Types.NUMERIC);
        }

        if (totalCargueArchVO.getValor() != null)
        {
            stm.setLongAtName("valor", totalCargueArchVO.getValor());
        }
        else
        {
            stm.setNullAtName("valor", Types.NUMERIC);
        }

        if (totalCargueArchVO.getIdSoiTotalCargueArch() != null)
        {
            stm.setLongAtName("idSoiTotalCargueArch", totalCargueArchVO.getIdSoiTotalCargueArch());
        }
        else
        {
            stm.setNullAtName("idSoiTotalCargueArch", Types.NUMERIC);
        }

    }

    /**
     * Configura los parametros para busqueda por PK
     * @param ps
     * @param totalCargueArchVO
     * @throws SQLException
     */
    private void bindSelectStatementValues(PreparedStatement ps, TotalCargueArchVO totalCargueArchVO) throws SQLException
    {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;

        // Only the key is bound, and unlike the other binders there is no null check, so the VO's
        // id must be set or unboxing it throws NullPointerException.
        stm.setLongAtName("idSoiTotalCargueArch", totalCargueArchVO.getIdSoiTotalCargueArch());
    }

    /**
     * Configura el VO para los valores de busqueda
     * @param rst
     * @param totalCargueArchVO
     * @throws SQLException
     */
    private void buildVOForSelects(ResultSet rst, TotalCargueArchVO totalCargueArchVO) throws SQLException
    {
        // getLong returns 0 for a SQL NULL, so a null column comes back in the VO as 0, not null.
        // The labels read here are the column aliases from SQL_SEL_BY_PK.
        totalCargueArchVO.setIdSoiCargueArchivo(rst.getLong("idSoiCargueArchivo"));
        totalCargueArchVO.setIdSoiTpTotalCargue(rst.getLong("idSoiTpTotalCargue"));
        totalCargueArchVO.setValor(rst.getLong("valor"));
        totalCargueArchVO.setIdSoiTotalCargueArch(rst.getLong("idSoiTotalCargueArch"));
    }

    /**
     * Inserta un registro SOI_TOTAL_CARGUE_ARCH
     */
    public TotalCargueArchVO insertar(TotalCargueArchVO totalCargueArchVO) throws ApplicationException
    {
        PreparedStatement ps = null;
        ResultSet rst = null;

        try
        {
            Connection conn = getConnection();
            // Naming ID_SOI_TOTAL_CARGUE_ARCH makes the driver return that column through
            // getGeneratedKeys, which is how the sequence value reaches Java.
            ps = conn.prepareStatement(SQL_INS, new String[]
            { "ID_SOI_TOTAL_CARGUE_ARCH" });
            bindInsertStatementValues(ps, totalCargueArchVO);
            ps.executeUpdate();
           

            rst = ps.getGeneratedKeys();
            if (rst.next())
            {
                // The caller's VO is changed in place and returned; for example, if the sequence
                // yields 42, its id becomes 42. If no key row comes back, the id keeps its
                // previous value.
                totalCargueArchVO.setIdSoiTotalCargueArch(rst.getLong(1));
            }
            logger.debug("[OracleTotalCargueArchDAO.insertar(TotalCargueArchVO)][" + SQL_INS+ "][" + totalCargueArchVO + "]");

            return totalCargueArchVO;
        }
        catch (SQLException se)
        {
            logger.error("[ERROR][OracleTotalCargueArchDAO.insertar(TotalCargueArchVO)][" + SQL_INS + "][" + totalCargueArchVO + "]", se);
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
     * Insercion de una coleccion de VOs SOI_TOTAL_CARGUE_ARCH
     * @param elementCollection
     */
    public void insertar(Collection<TotalCargueArchVO> elementCollection) throws ApplicationException
    {
        // An empty collection returns before any statement is prepared, which also keeps the
        // Oracle batch size below from being set to zero.
        if (elementCollection.isEmpty())
        {
            return;
        }
        OraclePreparedStatement ps = null;

        try
        {
            Connection conn = getConnection();
            ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS, new String[]
                    { "ID_SOI_TOTAL_CARGUE_ARCH" });
            // With Oracle update batching, each executeUpdate only queues its bound row until this
            // many are pending. Since the batch size equals the collection size, the last row
            // fills the batch and all rows go to the database together.
            ps.setExecuteBatch(elementCollection.size());

            for (TotalCargueArchVO totalCargueArchVO : elementCollection)
            {
                bindInsertStatementValues(ps, totalCargueArchVO);
                logger.debug("[OracleTotalCargueArchDAO.insertar(Collection<TotalCargueArchVO>)][" + SQL_INS+ "][" + totalCargueArchVO + "]");
                // Binding again on the same statement replaces the previous row's values; the row
                // queued by this call has already taken its copy.
                ps.executeUpdate();
            }

            // Flushes any rows still queued. Generated keys are not read in this path, so the VOs
            // in the collection do not receive their new ids.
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
     * Actualiza un registro SOI_TOTAL_CARGUE_ARCH por PK
     */
    public TotalCargueArchVO updateByPK(TotalCargueArchVO totalCargueArchVO) throws ApplicationException
    {
        PreparedStatement ps = null;

        try
        {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_UPD_BY_PK);
            bindUpdateStatementValues(ps, totalCargueArchVO);
            // The affected-row count is not inspected, so an id that matches no row leaves the
            // table unchanged and the VO is still returned as given.
            ps.executeUpdate();
            logger.debug("[OracleTotalCargueArchDAO.updateByPK(TotalCargueArchVO)][" + SQL_UPD_BY_PK + "][" + totalCargueArchVO + "]");

            return totalCargueArchVO;
        }
        catch (SQLException se)
        {
            logger.error("[ERROR][OracleTotalCargueArchDAO.updateByPK(TotalCargueArchVO)][" + SQL_UPD_BY_PK + "][" + totalCargueArchVO + "]", se);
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
     * Busca un registro SOI_TOTAL_CARGUE_ARCH por PK
     */
    public TotalCargueArchVO findByPk(TotalCargueArchVO totalCargueArchVO) throws ApplicationException
    {
        PreparedStatement ps = null;
        ResultSet rst = null;
        TotalCargueArchVO totalCargueArchVOFound = null;

        try
        {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_SEL_BY_PK);
            bindSelectStatementValues(ps, totalCargueArchVO);
            rst = ps.executeQuery();

            // The filter is the primary key, so at most one row is expected and only the first is
            // read.
            if (rst.next())
            {
                // A new VO is built for the result; the argument only supplies the key and is left
                // unchanged.
                totalCargueArchVOFound = new TotalCargueArchVO();
                buildVOForSelects(rst, totalCargueArchVOFound);
            }

            logger.debug("[OracleTotalCargueArchDAO.findByPk(TotalCargueArchVO)][" + SQL_SEL_BY_PK + "][" + totalCargueArchVO + "]");

            // Null means no row has that key.
            return totalCargueArchVOFound;
        }
        catch (SQLException se)
        {
            logger.error("[ERROR][OracleTotalCargueArchDAO.findByPk(TotalCargueArchVO)][" + SQL_SEL_BY_PK + "][" + totalCargueArchVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally
        {
            // The result set is closed before the statement. Close failures are only logged, so
            // they never hide the exception or return value already in progress.
            if (rst != null)
            {
                try
                {
                    rst.close();
                }
                catch (SQLException se)
                {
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
