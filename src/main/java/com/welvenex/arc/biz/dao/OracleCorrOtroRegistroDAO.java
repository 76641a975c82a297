/*
 * Reads and writes rows of TMP_CORR_OTRO_REGISTRO over a JDBC connection held by the CommonDAO
 * superclass, and maps each row to and from a CorrOtroRegistroVO. Each public method prepares one
 * of the static SQL strings and fills its placeholders through a private bind helper that casts to
 * OraclePreparedStatement. It then runs the statement, and for queries it copies each row into a
 * new VO through buildVOForSelects. Two filters exist: one by corrector id and state, the other
 * adding record type. Each filter comes as a full list, a rownum-paged list and a count, so a
 * caller can use the count to work out how many pages to request. SQLExceptions are rethrown as
 * SystemException, and statements and result sets are closed in finally blocks while the
 * connection stays open.
 */
package com.welvenex.arc.biz.dao;

import com.welvenex.arc.biz.model.CorrOtroRegistroVO;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * DAO para la entidad TMP_CORR_OTRO_REGISTRO.
 */
public class OracleCorrOtroRegistroDAO extends CommonDAO {

    /** Logger */
    private final static Logger logger = Logger.getLogger(OracleCorrOtroRegistroDAO.class.getName());

    // Atributos estaticos para las SQLs de todos los metodos de la entidad
    private static final String SQL_INS =
        "INSERT INTO TMP_CORR_OTRO_REGISTRO (ESTADO, TIPO_REGISTRO, REGISTRO, NUMERO_LINEA, ID_TMP_CORRECTOR, ID_TMP_CORR_OTRO_REGISTRO) VALUES (:estado, :tipoRegistro, :registro, :numeroLinea, :idTmpCorrector, SEQ_TMP_CORR_OTRO_REGISTRO.NEXTVAL)";
    /**
     * Rewrites every non-key column from the VO, so a null field in the VO writes NULL over the
     * stored value rather than leaving it unchanged; the row is chosen only by
     * ID_TMP_CORR_OTRO_REGISTRO.
     */
    private static final String SQL_UPD_BY_PK =
        "UPDATE TMP_CORR_OTRO_REGISTRO SET ESTADO = :estado, TIPO_REGISTRO = :tipoRegistro, REGISTRO = :registro, NUMERO_LINEA = :numeroLinea, ID_TMP_CORRECTOR = :idTmpCorrector WHERE ID_TMP_CORR_OTRO_REGISTRO = :idTmpCorrOtroRegistro";
    /**
     * The lowercase column aliases are the labels buildVOForSelects reads; JDBC label lookup
     * ignores case, so they still match after Oracle folds unquoted aliases to upper case, but
     * renaming one here means renaming it there too.
     */
    private static final String SQL_SEL_BY_PK =
        "SELECT TMP_CORR_OTRO_REGISTRO.ESTADO estado, TMP_CORR_OTRO_REGISTRO.TIPO_REGISTRO tipoRegistro, TMP_CORR_OTRO_REGISTRO.REGISTRO registro, TMP_CORR_OTRO_REGISTRO.NUMERO_LINEA numeroLinea, TMP_CORR_OTRO_REGISTRO.ID_TMP_CORRECTOR idTmpCorrector, TMP_CORR_OTRO_REGISTRO.ID_TMP_CORR_OTRO_REGISTRO idTmpCorrOtroRegistro FROM TMP_CORR_OTRO_REGISTRO WHERE TMP_CORR_OTRO_REGISTRO.ID_TMP_CORR_OTRO_REGISTRO = :idTmpCorrOtroRegistro ORDER BY idTmpCorrOtroRegistro";

    /**
     * Returns every row of one corrector in one state, ordered by primary key; the paged and count
     * variants below repeat this same WHERE clause and must be kept identical to it or page totals
     * will not add up.
     */
    private static final String SQL_SEL_CONSULTARTODOBYIDTMPCORRECTORACEPTADO =
        "SELECT TMP_CORR_OTRO_REGISTRO.ESTADO estado, TMP_CORR_OTRO_REGISTRO.TIPO_REGISTRO tipoRegistro, TMP_CORR_OTRO_REGISTRO.REGISTRO registro, TMP_CORR_OTRO_REGISTRO.NUMERO_LINEA numeroLinea, TMP_CORR_OTRO_REGISTRO.ID_TMP_CORRECTOR idTmpCorrector, TMP_CORR_OTRO_REGISTRO.ID_TMP_CORR_OTRO_REGISTRO idTmpCorrOtroRegistro FROM TMP_CORR_OTRO_REGISTRO WHERE TMP_CORR_OTRO_REGISTRO.ID_TMP_CORRECTOR = :PIdTmpCorrector AND TMP_CORR_OTRO_REGISTRO.ESTADO = :PEstado ORDER BY idTmpCorrOtroRegistro";

    /**
     * The innermost query sorts first, and rownum is applied one level out, so "rownum <= ?" keeps
     * the first N rows of the sorted set rather than N arbitrary rows; the outermost "rn > ?" then
     * drops the rows of earlier pages. The two positional markers come after the two named ones
     * and are bound by index 3 and 4.
     */
    private static final String SQL_SEL_PAG_CONSULTARTODOBYIDTMPCORRECTORACEPTADO =
        "SELECT estado, tipoRegistro, registro, numeroLinea, idTmpCorrector, idTmpCorrOtroRegistro FROM ( SELECT rownum rn, estado, tipoRegistro, registro, numeroLinea, idTmpCorrector, idTmpCorrOtroRegistro FROM ( SELECT TMP_CORR_OTRO_REGISTRO.ESTADO estado, TMP_CORR_OTRO_REGISTRO.TIPO_REGISTRO tipoRegistro, TMP_CORR_OTRO_REGISTRO.REGISTRO registro, TMP_CORR_OTRO_REGISTRO.NUMERO_LINEA numeroLinea, TMP_CORR_OTRO_REGISTRO.ID_TMP_CORRECTOR idTmpCorrector, TMP_CORR_OTRO_REGISTRO.ID_TMP_CORR_OTRO_REGISTRO idTmpCorrOtroRegistro FROM TMP_CORR_OTRO_REGISTRO WHERE TMP_CORR_OTRO_REGISTRO.ID_TMP_CORRECTOR = :PIdTmpCorrector AND TMP_CORR_OTRO_REGISTRO.ESTADO = :PEstado ORDER BY idTmpCorrOtroRegistro ) b WHERE rownum <= ?) WHERE rn > ?";

    /**
     * Counts with exactly the filter of the list query, so the count and the pages of the paged
     * query describe the same set of rows.
     */
    private static final String SQL_SEL_PAG_COUNT_CONSULTARTODOBYIDTMPCORRECTORACEPTADO =
        "SELECT COUNT(1) FROM TMP_CORR_OTRO_REGISTRO WHERE TMP_CORR_OTRO_REGISTRO.ID_TMP_CORRECTOR = :PIdTmpCorrector AND TMP_CORR_OTRO_REGISTRO.ESTADO = :PEstado";

    /**
     * Same as the previous list query with TIPO_REGISTRO added as a third condition, again ordered
     * by primary key.
     */
    private static final String SQL_SEL_CONSULTARTODOBYIDTMPCORRECTORACEPTADOTPREGISTRO =
        "SELECT TMP_CORR_OTRO_REGISTRO.ESTADO estado, TMP_CORR_OTRO_REGISTRO.TIPO_REGISTRO tipoRegistro, TMP_CORR_OTRO_REGISTRO.REGISTRO registro, TMP_CORR_OTRO_REGISTRO.NUMERO_LINEA numeroLinea, TMP_CORR_OTRO_REGISTRO.ID_TMP_CORRECTOR idTmpCorrector, TMP_CORR_OTRO_REGISTRO.ID_TMP_CORR_OTRO_REGISTRO idTmpCorrOtroRegistro FROM TMP_CORR_OTRO_REGISTRO WHERE TMP_CORR_OTRO_REGISTRO.ID_TMP_CORRECTOR = :PIdTmpCorrector AND TMP_CORR_OTRO_REGISTRO.ESTADO = :PEstado AND TMP_CORR_OTRO_REGISTRO.TIPO_REGISTRO = :PTipoRegistro ORDER BY idTmpCorrOtroRegistro";

    /**
     * Same rownum paging pattern as the other paged query; with three named placeholders before
     * them, the two positional markers here are parameters 4 and 5.
     */
    private static final String SQL_SEL_PAG_CONSULTARTODOBYIDTMPCORRECTORACEPTADOTPREGISTRO =
        "SELECT estado, tipoRegistro, registro, numeroLinea, idTmpCorrector, idTmpCorrOtroRegistro FROM ( SELECT rownum rn, estado, tipoRegistro, registro, numeroLinea, idTmpCorrector, idTmpCorrOtroRegistro FROM ( SELECT TMP_CORR_OTRO_REGISTRO.ESTADO estado, TMP_CORR_OTRO_REGISTRO.TIPO_REGISTRO tipoRegistro, TMP_CORR_OTRO_REGISTRO.REGISTRO registro, TMP_CORR_OTRO_REGISTRO.NUMERO_LINEA numeroLinea, TMP_CORR_OTRO_REGISTRO.ID_TMP_CORRECTOR idTmpCorrector, TMP_CORR_OTRO_REGISTRO.ID_TMP_CORR_OTRO_REGISTRO idTmpCorrOtroRegistro FROM TMP_CORR_OTRO_REGISTRO WHERE TMP_CORR_OTRO_REGISTRO.ID_TMP_CORRECTOR = :PIdTmpCorrector AND TMP_CORR_OTRO_REGISTRO.ESTADO = :PEstado AND TMP_CORR_OTRO_REGISTRO.TIPO_REGISTRO = :PTipoRegistro ORDER BY idTmpCorrOtroRegistro ) b WHERE rownum <= ?) WHERE rn > ?";

    /**
     * Count with the three-condition filter, matching the list and paged queries for record type.
     */
    private static final String SQL_SEL_PAG_COUNT_CONSULTARTODOBYIDTMPCORRECTORACEPTADOTPREGISTRO =
        "SELECT COUNT(1) FROM TMP_CORR_OTRO_REGISTRO WHERE TMP_CORR_OTRO_REGISTRO.ID_TMP_CORRECTOR = :PIdTmpCorrector AND TMP_CORR_OTRO_REGISTRO.ESTADO = :PEstado AND TMP_CORR_OTRO_REGISTRO.TIPO_REGISTRO = :PTipoRegistro";

    /**
     * The connection is stored by CommonDAO and fetched by every method through getConnection; no
     * method in this class closes it, so its lifetime and any commit or rollback belong to the
     * code that created it.
     */
    public OracleCorrOtroRegistroDAO(Connection conn) {
        super(conn);
    }

    /**
     * Metodo que setea el prepared statement del insert con los valores de la entidad.
     * 
     * @param ps
     * @param corrOtroRegistroVO
     * @throws SQLException
     */
    private void bindInsertStatementValues(final PreparedStatement ps, final CorrOtroRegistroVO corrOtroRegistroVO) throws SQLException {
        // Named binding (setXxxAtName) exists only on the Oracle statement type, so a statement
        // from another driver would fail here with ClassCastException.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        // Each wrapper field is bound either to its value or to an explicit NULL of the column
        // type. A placeholder left unbound makes execution fail with a missing-parameter
        // SQLException, so every branch must set its name.
        if (corrOtroRegistroVO.getEstado() != null) {
            stm.setIntAtName("estado", corrOtroRegistroVO.getEstado());
        }
        else {
            stm.setNullAtName("estado", java.sql.Types.NUMERIC);
        }
        if (corrOtroRegistroVO.getTipoRegistro() != null) {
            stm.setIntAtName("tipoRegistro", corrOtroRegistroVO.getTipoRegistro());
        }
        else {
            stm.setNullAtName("tipoRegistro", java.sql.Types.NUMERIC);
        }
        if (corrOtroRegistroVO.getRegistro() != null) {
            stm.setStringAtName("registro", corrOtroRegistroVO.getRegistro());
        }
        else {
            // The text column is the only one bound as VARCHAR; every other column is numeric.
            stm.setNullAtName("registro", java.sql.Types.VARCHAR);
        }
        if (corrOtroRegistroVO.getNumeroLinea() != null) {
            stm.setLongAtName("numeroLinea", corrOtroRegistroVO.getNumeroLinea());
        }
        else {
            stm.setNullAtName("numeroLinea", java.sql.Types.NUMERIC);
        }
        if (corrOtroRegistroVO.getIdTmpCorrector() != null) {
            // Oracle binds each distinct name once, so a name that appeared twice in SQL_INS would
            // still take this single value.
            stm.setLongAtName("idTmpCorrector", corrOtroRegistroVO.getIdTmpCorrector());
        }
        else {
            stm.setNullAtName("idTmpCorrector", java.sql.Types.NUMERIC);
        }
    }

    /**
     * Metodo que setea el prepared statement del update con los valores de la entidad.
     * 
     * @param ps
     * @param corrOtroRegistroVO
     * @throws SQLException
     */
    private void bindUpdateStatementValues(PreparedStatement ps, CorrOtroRegistroVO corrOtroRegistroVO) throws SQLException {
        // Binds the same five columns as the insert helper, plus the key used in the WHERE clause,
        // which the insert does not need because SQL_INS draws the key from
        // SEQ_TMP_CORR_OTRO_REGISTRO.NEXTVAL.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        if (corrOtroRegistroVO.getEstado() != null) {
            stm.setIntAtName("estado", corrOtroRegistroVO.getEstado());
        }
        else {
            stm.setNullAtName("estado", java.sql.Types.NUMERIC);
        }
        if (corrOtroRegistroVO.getTipoRegistro() != null) {
            stm.setIntAtName("tipoRegistro", corrOtroRegistroVO.getTipoRegistro());
        }
        else {
            stm.setNullAtName("tipoRegistro", java.sql.Types.NUMERIC);
        }
        if (corrOtroRegistroVO.getRegistro() != null) {
            stm.setStringAtName("registro", corrOtroRegistroVO.getRegistro());
        }
        else {
            stm.setNullAtName("registro", java.sql.Types.VARCHAR);
        }
        if (corrOtroRegistroVO.getNumeroLinea() != null) {
            stm.setLongAtName("numeroLinea", corrOtroRegistroVO.getNumeroLinea());
        }
        else {
            stm.setNullAtName("numeroLinea", java.sql.Types.NUMERIC);
        }
        if (corrOtroRegistroVO.getIdTmpCorrector() != null) {
            stm.setLongAtName("idTmpCorrector", corrOtroRegistroVO.getIdTmpCorrector());
        }
        else {
            stm.setNullAtName("idTmpCorrector", java.sql.Types.NUMERIC);
        }

        // With a null key the WHERE clause compares against NULL, which matches no row, so
        // executeUpdate changes nothing and raises no error.
        if (corrOtroRegistroVO.getIdTmpCorrOtroRegistro() != null) {
            stm.setLongAtName("idTmpCorrOtroRegistro", corrOtroRegistroVO.getIdTmpCorrOtroRegistro());
        }
        else {
            stm.setNullAtName("idTmpCorrOtroRegistro", java.sql.Types.NUMERIC);
        }
    }

    /**
     * Metodo que setea el prepared statement del select con los valores de la entidad.
     * 
     * @param ps
     * @param corrOtroRegistroVO
     * @throws SQLException
     */
    private void bindSelectStatementValues(PreparedStatement ps, CorrOtroRegistroVO corrOtroRegistroVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        // The key is unboxed to long with no null check, so calling findByPk with a VO whose key
        // is null throws NullPointerException before the query runs.
        stm.setLongAtName("idTmpCorrOtroRegistro", corrOtroRegistroVO.getIdTmpCorrOtroRegistro());
    }

    /**
     * Metodo que setea la entidad con el resultado del select.
     * 
     * @param rst
     * @param corrOtroRegistroVO
     * @throws SQLException
     */
    private void buildVOForSelects(ResultSet rst, CorrOtroRegistroVO corrOtroRegistroVO) throws SQLException {
        // getInt and getLong return 0 for SQL NULL, so a NULL in estado, tipoRegistro, numeroLinea
        // or the ids arrives in the VO as 0, not as null; callers cannot tell the two apart.
        corrOtroRegistroVO.setEstado(rst.getInt("estado"));
        corrOtroRegistroVO.setTipoRegistro(rst.getInt("tipoRegistro"));
        // Unlike the numeric columns, registro is copied only when it is not NULL, so a NULL
        // leaves the field as it was in the freshly created VO.
        if (rst.getString("registro") != null) {
            corrOtroRegistroVO.setRegistro(rst.getString("registro"));
        }
        corrOtroRegistroVO.setNumeroLinea(rst.getLong("numeroLinea"));
        corrOtroRegistroVO.setIdTmpCorrector(rst.getLong("idTmpCorrector"));
        // The key is read back even though the caller supplied it, so the returned VO always
        // carries the key as stored.
        corrOtroRegistroVO.setIdTmpCorrOtroRegistro(rst.getLong("idTmpCorrOtroRegistro"));
    }

    //<editor-fold defaultstate="collapsed" desc=" Metodos insertar() ">

    /**
     * Metodo que inserta la entidad
     * 
     * @return corrOtroRegistroVO Entidad insertada.
     * @throws ApplicationException
     */
    public CorrOtroRegistroVO insertar(final CorrOtroRegistroVO corrOtroRegistroVO) throws ApplicationException {
        // Fills the placeholders from the VO, inserts one row, and writes the key that the
        // sequence generated back into the same VO before returning it.
        PreparedStatement ps = null;
        ResultSet rst = null;
        try {
            Connection conn = super.getConnection();
            // Naming the key column asks the driver to return that column through
            // getGeneratedKeys; without it the key drawn from the sequence inside SQL_INS would
            // not be visible to Java.
            ps = conn.prepareStatement(SQL_INS, new String[] { "ID_TMP_CORR_OTRO_REGISTRO" });
            bindInsertStatementValues(ps, corrOtroRegistroVO);
            ps.executeUpdate();
            rst = ps.getGeneratedKeys();
            // If the driver returns no key row, the VO keeps whatever id it had before the call.
            if (rst.next()) {
                corrOtroRegistroVO.setIdTmpCorrOtroRegistro(rst.getLong(1));
            }
            // Logged only after a successful execute; the failure path below logs the same SQL and
            // VO at error level with the exception.
            logger.debug("[OracleCorrOtroRegistroDAO.insertar(CorrOtroRegistroVO)][" + SQL_INS + "][" + corrOtroRegistroVO + "]");
        }
        catch (SQLException se) {
            logger.error("[ERROR][OracleCorrOtroRegistroDAO.insertar(CorrOtroRegistroVO)][" + SQL_INS + "][" + corrOtroRegistroVO + "]", se);
            // The SQLException is passed into the SystemException with the general system code, so
            // callers see a single exception type for every database failure in this class.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
            // The result set is closed before its statement, and each close failure is only
            // logged, so a close error neither hides the exception already thrown nor replaces the
            // value being returned.
            if (rst != null) {
                try {
                    rst.close();
                }
                catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar resultset: ", se);
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                }
                catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
        // Returns the same instance it was given, now carrying the generated key; no copy is made.
        return corrOtroRegistroVO;
    }

    /**
     * Metodo que inserta en forma de batch un conjunto de entidades.
     * 
     * @param elementCollection
     * @throws ApplicationException
     */
    public void insertar(Collection<CorrOtroRegistroVO> elementCollection) throws ApplicationException {
        // Inserts every VO in one prepared statement using Oracle update batching; unlike the
        // single insert it asks for no generated keys, so the VOs in the collection do not receive
        // their ids.
        OraclePreparedStatement ps = null;
        try {
            Connection conn = super.getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS);
            // The batch size is set to the collection size so all rows are queued before sending;
            // Math.max keeps the value at least 1, because an empty collection would otherwise
            // request a batch size of 0.
            ps.setExecuteBatch(Math.max(1, elementCollection.size()));
            for (CorrOtroRegistroVO corrOtroRegistroVO : elementCollection) {
                bindInsertStatementValues(ps, corrOtroRegistroVO);
                logger.debug("[OracleCorrOtroRegistroDAO.insertar(Collection<CorrOtroRegistroVO>)][" + SQL_INS + "][" + corrOtroRegistroVO + "]");
                // Under Oracle batching, executeUpdate queues the bound row, and the driver sends
                // the queue once the count reaches the batch size. With the size equal to the
                // collection length, the last element triggers the send. Binding again after each
                // call is what lets one statement carry several rows.
                ps.executeUpdate();
            }
            // Sends any rows still queued; for an empty collection nothing was queued and nothing
            // is sent.
            ps.sendBatch();
        }
        catch (SQLException se) {
            // Unlike the other methods, this path does not log before rethrowing, so the failing
            // element is visible only through the exception.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
            if (ps != null) {
                try {
                    ps.close();
                }
                catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }

    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc=" Metodos update() ">

    /**
     * Metodo que actualiza la entidad por sus pk's.
     * 
     * @param corrOtroRegistroVO Entidad a actualizar.
     * @return corrOtroRegistroVO Entidad actualizada.
     * @throws SystemException
     */
    public CorrOtroRegistroVO updateByPK(CorrOtroRegistroVO corrOtroRegistroVO) throws ApplicationException {
        // Writes all columns of the row named by the VO key and returns the same VO instance
        // unchanged.
        PreparedStatement ps = null;
        try {
            Connection conn = super.getConnection();
            ps = conn.prepareStatement(SQL_UPD_BY_PK);
            bindUpdateStatementValues(ps, corrOtroRegistroVO);
            // The number of rows affected is not checked, so updating a key that does not exist
            // completes without error.
            ps.executeUpdate();
            logger.debug("[OracleCorrOtroRegistroDAO.updateByPK(CorrOtroRegistroVO)][" + SQL_UPD_BY_PK + "][" + corrOtroRegistroVO + "]");
        }
        catch (SQLException se) {
            logger.error("[ERROR][OracleCorrOtroRegistroDAO.updateByPK(CorrOtroRegistroVO)][" + SQL_UPD_BY_PK + "][" + corrOtroRegistroVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
            if (ps != null) {
                try {
                    ps.close();
                }
                catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
        return corrOtroRegistroVO;
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc=" Metodos findByPk() ">

    /**
     * Metodo que busca una entidad a partir de sus pk's.
     * 
     * @param corrOtroRegistroVO Entidad a buscar.
     * @return corrOtroRegistroVO Entidad encontrada
     * @throws SystemException
     */
    public CorrOtroRegistroVO findByPk(CorrOtroRegistroVO corrOtroRegistroVO) throws ApplicationException {
        // Looks up one row by the key in the given VO and returns it as a new VO; the argument is
        // used only as the source of the key and is not modified.
        PreparedStatement ps = null;
        ResultSet rst = null;
        // Stays null when no row has the key, so callers must check for null before using the
        // result.
        CorrOtroRegistroVO corrOtroRegistroVOFound = null;
        try {
            Connection conn = super.getConnection();
            ps = conn.prepareStatement(SQL_SEL_BY_PK);
            bindSelectStatementValues(ps, corrOtroRegistroVO);
            rst = ps.executeQuery();
            // The key identifies at most one row, so only the first row is read.
            if (rst.next()) {
                corrOtroRegistroVOFound = new CorrOtroRegistroVO();
                buildVOForSelects(rst, corrOtroRegistroVOFound);
            }
            logger.debug("[OracleCorrOtroRegistroDAO.findByPk(CorrOtroRegistroVO)][" + SQL_SEL_BY_PK + "][" + corrOtroRegistroVO + "]");

        }
        catch (SQLException se) {
            logger.error("[ERROR][OracleCorrOtroRegistroDAO.findByPk(CorrOtroRegistroVO)][" + SQL_SEL_BY_PK + "][" + corrOtroRegistroVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
            if (rst != null) {
                try {
                    rst.close();
                }
                catch (SQLException se) {
                    logger.warn(se);
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                }
                catch (SQLException se) {
                    logger.warn(se);
                }
            }
        }
        // Either a new fully populated VO or null; never the argument itself.
        return corrOtroRegistroVOFound;
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc=" Metodos findconsultarTodoByIdTmpCorrectorAceptado() ">

    /**
     * Metodo que realiza la consulta consultarTodoByIdTmpCorrectorAceptado().
     * 
     * @param corrOtroRegistroVO CorrOtroRegistroVO que contiene los datos del filtro de búsqueda
     * @return Collection<CorrOtroRegistroVO> Colection de entidades que satisfacen el filtro enviado.
     * @throws SystemException
     */
    public Collection<CorrOtroRegistroVO> findconsultarTodoByIdTmpCorrectorAceptado(CorrOtroRegistroVO corrOtroRegistroVO)
            throws ApplicationException {
        // Lists every row for the corrector id and state taken from the VO; the VO's other fields
        // are ignored.
        PreparedStatement ps = null;
        ResultSet rst = null;
        // The list is created before the query, so an empty result returns an empty list, never
        // null.
        Collection<CorrOtroRegistroVO> corrOtroRegistroVOFound = new ArrayList<CorrOtroRegistroVO>();
        try {
            Connection conn = super.getConnection();
            ps = conn.prepareStatement(SQL_SEL_CONSULTARTODOBYIDTMPCORRECTORACEPTADO);
            // Uses the same binder as the count method, which keeps the filter values of the two
            // calls identical.
            bindSelectStatementconsultarTodoByIdTmpCorrectorAceptado(ps, corrOtroRegistroVO);
            rst = ps.executeQuery();
            // Rows arrive in primary-key order from the ORDER BY, and the ArrayList keeps that
            // order.
            while (rst.next()) {
                CorrOtroRegistroVO corrOtroRegistroVOElement = new CorrOtroRegistroVO();
                buildVOForSelects(rst, corrOtroRegistroVOElement);
                corrOtroRegistroVOFound.add(corrOtroRegistroVOElement);
            }
            logger.debug("[OracleCorrOtroRegistroDAO.findconsultarTodoByIdTmpCorrectorAceptado(CorrOtroRegistroVO)][" + SQL_SEL_CONSULTARTODOBYIDTMPCORRECTORACEPTADO
                    + "][" + corrOtroRegistroVO + "]");

        }
        catch (SQLException se) {
            logger.error("[ERROR][OracleCorrOtroRegistroDAO.findconsultarTodoByIdTmpCorrectorAceptado(CorrOtroRegistroVO)][" + SQL_SEL_CONSULTARTODOBYIDTMPCORRECTORACEPTADO
                    + "][" + corrOtroRegistroVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
            if (rst != null) {
                try {
                    rst.close();
                }
                catch (SQLException se) {
                    logger.warn(se);
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                }
                catch (SQLException se) {
                    logger.warn(se);
                }
            }
        }
        return corrOtroRegistroVOFound;
    }

    /**
     * Metodo que realiza la consulta paginada paginadaconsultarTodoByIdTmpCorrectorAceptado().
     * 
     * @param corrOtroRegistroVO CorrOtroRegistroVO que contiene los datos del filtro de búsqueda
     * @param numPag Número de página a recuperar.
     * @param recPag Cantidad de registros por página.
     * @return Collection<CorrOtroRegistroVO> Colection de entidades que satisfacen el filtro enviado.
     * @throws SystemException
     */
    public Collection<CorrOtroRegistroVO> findconsultarTodoByIdTmpCorrectorAceptado(CorrOtroRegistroVO corrOtroRegistroVO, Integer numPag, Integer recPag)
            throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        Collection<CorrOtroRegistroVO> corrOtroRegistroVOFound = new ArrayList<CorrOtroRegistroVO>();
        try {
            // Page numbers start at 1. For numPag 3 and recPag 10, regFinal is 30 and regInicial
            // is 20, so the query returns the rows ranked 21 to 30. numPag 0 gives regFinal 0 and
            // an empty result. Both arguments are unboxed, so null throws NullPointerException,
            // and the products are int arithmetic, so a product above Integer.MAX_VALUE wraps
            // around.
            int regFinal = numPag * recPag;
            // regInicial is the count of rows to skip, compared with "rn > ?", so it is exclusive;
            // regFinal is inclusive through "rownum <= ?".
            int regInicial = recPag * (numPag - 1);
            Connection conn = super.getConnection();
            ps = conn.prepareStatement(SQL_SEL_PAG_CONSULTARTODOBYIDTMPCORRECTORACEPTADO);
            // The helper takes the start before the end, but binds the end first because "rownum
            // <= ?" precedes "rn > ?" in the SQL text.
            bindSelectStatementPagingconsultarTodoByIdTmpCorrectorAceptado(ps, corrOtroRegistroVO, regInicial, regFinal);
            rst = ps.executeQuery();
            while (rst.next()) {
                CorrOtroRegistroVO corrOtroRegistroVOElement = new CorrOtroRegistroVO();
                buildVOForSelects(rst, corrOtroRegistroVOElement);
                corrOtroRegistroVOFound.add(corrOtroRegistroVOElement);
            }
            logger.debug("[OracleCorrOtroRegistroDAO.findconsultarTodoByIdTmpCorrectorAceptado(CorrOtroRegistroVO, int, int)][" + SQL_SEL_CONSULTARTODOBYIDTMPCORRECTORACEPTADO
                    + "][" + corrOtroRegistroVO + "]");

        }
        catch (SQLException se) {
            logger.error("[ERROR][OracleCorrOtroRegistroDAO.findconsultarTodoByIdTmpCorrectorAceptado(CorrOtroRegistroVO, int, int)][" + SQL_SEL_CONSULTARTODOBYIDTMPCORRECTORACEPTADO
                    + "][" + corrOtroRegistroVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
            if (rst != null) {
                try {
                    rst.close();
                }
                catch (SQLException se) {
                    logger.warn(se);
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                }
                catch (SQLException se) {
                    logger.warn(se);
                }
            }
        }
        return corrOtroRegistroVOFound;
    }

    /**
     * Metodo que setea el prepared statement del select con los valores del vo enviado como filtro.
     * 
     * @param ps
     * @param corrOtroRegistroVO
     * @throws SQLException
     */
    private void bindSelectStatementPagingconsultarTodoByIdTmpCorrectorAceptado(PreparedStatement ps, CorrOtroRegistroVO corrOtroRegistroVO, int regInicial,
            int regFinal) throws SQLException {
        // Binds the two named filters and the two row limits; the positional indexes depend on the
        // placeholder order in SQL_SEL_PAG_CONSULTARTODOBYIDTMPCORRECTORACEPTADO.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        // Both filter values are unboxed with no null check, so the VO must carry a corrector id
        // and a state or NullPointerException is thrown.
        stm.setLongAtName("PIdTmpCorrector", corrOtroRegistroVO.getIdTmpCorrector());
        stm.setIntAtName("PEstado", corrOtroRegistroVO.getEstado());
        // The named placeholders take positions 1 and 2, so the first question mark, the upper
        // rownum limit, is position 3 and the lower limit is position 4; adding a named filter
        // shifts both.
        stm.setInt(3, regFinal);
        stm.setInt(4, regInicial);
    }

    /**
     * Metodo que cuenta la cantidad de registros que satisfacen los criterios de búsqueda del metodo consultarTodoByIdTmpCorrectorAceptado().
     * 
     * @param corrOtroRegistroVO CorrOtroRegistroVO que contiene los datos del filtro de búsqueda que se usará para determinar la cantidad de registros que
     *            satisfacen el mismo.
     * @return Numero de registros.
     * @throws SystemException
     */
    public long getCountByconsultarTodoByIdTmpCorrectorAceptado(CorrOtroRegistroVO corrOtroRegistroVO) throws ApplicationException {
        // Starts at 0 and stays 0 only if the query returns no row, which a COUNT without GROUP BY
        // does not do.
        long numeroRegistros = 0;
        PreparedStatement ps = null;
        ResultSet rst = null;
        try {
            Connection conn = super.getConnection();
            ps = conn.prepareStatement(SQL_SEL_PAG_COUNT_CONSULTARTODOBYIDTMPCORRECTORACEPTADO);
            bindSelectStatementconsultarTodoByIdTmpCorrectorAceptado(ps, corrOtroRegistroVO);
            rst = ps.executeQuery();
            if (rst.next()) {
                // The count is read as int and widened to long, so the long return type adds no
                // range beyond int.
                numeroRegistros = rst.getInt(1);
            }
        }
        catch (SQLException se) {
            logger.error("[ERROR][OracleCorrOtroRegistroDAO.getCountByconsultarTodoByIdTmpCorrectorAceptado(CorrOtroRegistroVO)]["
                    + SQL_SEL_PAG_COUNT_CONSULTARTODOBYIDTMPCORRECTORACEPTADO + "][" + corrOtroRegistroVO + "]");
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
            if (rst != null) {
                try {
                    rst.close();
                }
                catch (SQLException se) {
                    logger.warn(se);
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                }
                catch (SQLException se) {
                    logger.warn(se);
                }
            }
        }
        // Combined with recPag, this gives the number of pages: for example 25 rows at 10 per page
        // need pages 1 to 3.
        return numeroRegistros;
    }

    /**
     * Metodo que setea el prepared statement del select con los valores del vo enviado como filtro.
     * 
     * @param ps
     * @param corrOtroRegistroVO
     * @throws SQLException
     */
    private void bindSelectStatementconsultarTodoByIdTmpCorrectorAceptado(PreparedStatement ps, CorrOtroRegistroVO corrOtroRegistroVO) throws SQLException {
        // Shared by the full list query and the count query, so both see the same filter; the
        // corrector id and state must be non-null because they are unboxed.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        stm.setLongAtName("PIdTmpCorrector", corrOtroRegistroVO.getIdTmpCorrector());
        stm.setIntAtName("PEstado", corrOtroRegistroVO.getEstado());
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc=" Metodos findconsultarTodoByIdTmpCorrectorAceptadoTpRegistro() ">

    /**
     * Metodo que realiza la consulta consultarTodoByIdTmpCorrectorAceptadoTpRegistro().
     * 
     * @param corrOtroRegistroVO CorrOtroRegistroVO que contiene los datos del filtro de búsqueda
     * @return Collection<CorrOtroRegistroVO> Colection de entidades que satisfacen el filtro enviado.
     * @throws SystemException
     */
    public Collection<CorrOtroRegistroVO> findconsultarTodoByIdTmpCorrectorAceptadoTpRegistro(CorrOtroRegistroVO corrOtroRegistroVO)
            throws ApplicationException {
        // Same as the two-filter list query with the VO's record type as an extra condition; an
        // empty result gives an empty list, not null.
        PreparedStatement ps = null;
        ResultSet rst = null;
        Collection<CorrOtroRegistroVO> corrOtroRegistroVOFound = new ArrayList<CorrOtroRegistroVO>();
        try {
            Connection conn = super.getConnection();
            ps = conn.prepareStatement(SQL_SEL_CONSULTARTODOBYIDTMPCORRECTORACEPTADOTPREGISTRO);
            // This binder sets three names, matching the three placeholders of both the list and
            // count SQL for record type.
            bindSelectStatementconsultarTodoByIdTmpCorrectorAceptadoTpRegistro(ps, corrOtroRegistroVO);
            rst = ps.executeQuery();
            while (rst.next()) {
                CorrOtroRegistroVO corrOtroRegistroVOElement = new CorrOtroRegistroVO();
                buildVOForSelects(rst, corrOtroRegistroVOElement);
                corrOtroRegistroVOFound.add(corrOtroRegistroVOElement);
            }
            logger.debug("[OracleCorrOtroRegistroDAO.findconsultarTodoByIdTmpCorrectorAceptadoTpRegistro(CorrOtroRegistroVO)]["
                    + SQL_SEL_CONSULTARTODOBYIDTMPCORRECTORACEPTADOTPREGISTRO + "][" + corrOtroRegistroVO + "]");

        }
        catch (SQLException se) {
            logger.error("[ERROR][OracleCorrOtroRegistroDAO.findconsultarTodoByIdTmpCorrectorAceptadoTpRegistro(CorrOtroRegistroVO)]["
                    + SQL_SEL_CONSULTARTODOBYIDTMPCORRECTORACEPTADOTPREGISTRO + "][" + corrOtroRegistroVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
            if (rst != null) {
                try {
                    rst.close();
                }
                catch (SQLException se) {
                    logger.warn(se);
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                }
                catch (SQLException se) {
                    logger.warn(se);
                }
            }
        }
        return corrOtroRegistroVOFound;
    }

    /**
     * Metodo que realiza la consulta paginada paginadaconsultarTodoByIdTmpCorrectorAceptadoTpRegistro().
     * 
     * @param corrOtroRegistroVO CorrOtroRegistroVO que contiene los datos del filtro de búsqueda
     * @param numPag Número de página a recuperar.
     * @param recPag Cantidad de registros por página.
     * @return Collection<CorrOtroRegistroVO> Colection de entidades que satisfacen el filtro enviado.
     * @throws SystemException
     */
    public Collection<CorrOtroRegistroVO> findconsultarTodoByIdTmpCorrectorAceptadoTpRegistro(CorrOtroRegistroVO corrOtroRegistroVO, Integer numPag,
            Integer recPag) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        Collection<CorrOtroRegistroVO> corrOtroRegistroVOFound = new ArrayList<CorrOtroRegistroVO>();
        try {
            // Same page arithmetic as the two-filter paged query: numPag 2 with recPag 50 yields
            // regFinal 100 and regInicial 50, so the rows ranked 51 to 100.
            int regFinal = numPag * recPag;
            int regInicial = recPag * (numPag - 1);
            Connection conn = super.getConnection();
            ps = conn.prepareStatement(SQL_SEL_PAG_CONSULTARTODOBYIDTMPCORRECTORACEPTADOTPREGISTRO);
            // Start and end are passed in that order, while the helper binds the end to the
            // earlier question mark, as in the two-filter version.
            bindSelectStatementPagingconsultarTodoByIdTmpCorrectorAceptadoTpRegistro(ps, corrOtroRegistroVO, regInicial, regFinal);
            rst = ps.executeQuery();
            while (rst.next()) {
                CorrOtroRegistroVO corrOtroRegistroVOElement = new CorrOtroRegistroVO();
                buildVOForSelects(rst, corrOtroRegistroVOElement);
                corrOtroRegistroVOFound.add(corrOtroRegistroVOElement);
            }
            logger.debug("[OracleCorrOtroRegistroDAO.findconsultarTodoByIdTmpCorrectorAceptadoTpRegistro(CorrOtroRegistroVO, int, int)]["
                    + SQL_SEL_CONSULTARTODOBYIDTMPCORRECTORACEPTADOTPREGISTRO + "][" + corrOtroRegistroVO + "]");

        }
        catch (SQLException se) {
            logger.error("[ERROR][OracleCorrOtroRegistroDAO.findconsultarTodoByIdTmpCorrectorAceptadoTpRegistro(CorrOtroRegistroVO, int, int)]["
                    + SQL_SEL_CONSULTARTODOBYIDTMPCORRECTORACEPTADOTPREGISTRO + "][" + corrOtroRegistroVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
            if (rst != null) {
                try {
                    rst.close();
                }
                catch (SQLException se) {
                    logger.warn(se);
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                }
                catch (SQLException se) {
                    logger.warn(se);
                }
            }
        }
        return corrOtroRegistroVOFound;
    }

    /**
     * Metodo que setea el prepared statement del select con los valores del vo enviado como filtro.
     * 
     * @param ps
     * @param corrOtroRegistroVO
     * @throws SQLException
     */
    private void bindSelectStatementPagingconsultarTodoByIdTmpCorrectorAceptadoTpRegistro(PreparedStatement ps, CorrOtroRegistroVO corrOtroRegistroVO,
            int regInicial, int regFinal) throws SQLException {
        // All three filter values are unboxed, so the VO must carry a corrector id, state and
        // record type or NullPointerException is thrown.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        stm.setLongAtName("PIdTmpCorrector", corrOtroRegistroVO.getIdTmpCorrector());
        stm.setIntAtName("PEstado", corrOtroRegistroVO.getEstado());
        stm.setIntAtName("PTipoRegistro", corrOtroRegistroVO.getTipoRegistro());

        // Three named placeholders occupy positions 1 to 3, so the rownum upper limit is position
        // 4 and the lower limit position 5; these indexes differ from the two-filter helper and
        // must follow the SQL if placeholders change.
        stm.setInt(4, regFinal);
        stm.setInt(5, regInicial);
    }

    /**
     * Metodo que cuenta la cantidad de registros que satisfacen los criterios de búsqueda del metodo consultarTodoByIdTmpCorrectorAceptadoTpRegistro().
     * 
     * @param corrOtroRegistroVO CorrOtroRegistroVO que contiene los datos del filtro de búsqueda que se usará para determinar la cantidad de registros que
     *            satisfacen el mismo.
     * @return Numero de registros.
     * @throws SystemException
     */
    public long getCountByconsultarTodoByIdTmpCorrectorAceptadoTpRegistro(CorrOtroRegistroVO corrOtroRegistroVO) throws ApplicationException {
        // Counts the rows matching corrector id, state and record type, using the same binder as
        // the full list so the two agree.
        long numeroRegistros = 0;
        PreparedStatement ps = null;
        ResultSet rst = null;
        try {
            Connection conn = super.getConnection();
            ps = conn.prepareStatement(SQL_SEL_PAG_COUNT_CONSULTARTODOBYIDTMPCORRECTORACEPTADOTPREGISTRO);
            bindSelectStatementconsultarTodoByIdTmpCorrectorAceptadoTpRegistro(ps, corrOtroRegistroVO);
            rst = ps.executeQuery();
            if (rst.next()) {
                // Read as int and widened to long, as in the two-filter count.
                numeroRegistros = rst.getInt(1);
            }
        }
        catch (SQLException se) {
            logger.error("[ERROR][OracleCorrOtroRegistroDAO.getCountByconsultarTodoByIdTmpCorrectorAceptadoTpRegistro(CorrOtroRegistroVO)]["
                    + SQL_SEL_PAG_COUNT_CONSULTARTODOBYIDTMPCORRECTORACEPTADOTPREGISTRO + "][" + corrOtroRegistroVO + "]");
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
            if (rst != null) {
                try {
                    rst.close();
                }
                catch (SQLException se) {
                    logger.warn(se);
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                }
                catch (SQLException se) {
                    logger.warn(se);
                }
            }
        }
        return numeroRegistros;
    }

    /**
     * Metodo que setea el prepared statement del select con los valores del vo enviado como filtro.
     * 
     * @param ps
     * @param corrOtroRegistroVO
     * @throws SQLException
     */
    private void bindSelectStatementconsultarTodoByIdTmpCorrectorAceptadoTpRegistro(PreparedStatement ps, CorrOtroRegistroVO corrOtroRegistroVO)
            throws SQLException {
        // Binds the three named filters used by both the full list and the count for record type;
        // the paged helper repeats these three binds and then adds the two row limits by position.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        stm.setLongAtName("PIdTmpCorrector", corrOtroRegistroVO.getIdTmpCorrector());
        stm.setIntAtName("PEstado", corrOtroRegistroVO.getEstado());
        stm.setIntAtName("PTipoRegistro", corrOtroRegistroVO.getTipoRegistro());
    }

    //</editor-fold>
}
