/*
 * Reads and writes rows of the SOI_PNLLA_UNIFICAC_SAL table as PnllaUnificacSalVO objects, using
 * the named-parameter extensions of Oracle's JDBC driver. Each public method gets its connection
 * from the base class and prepares one of the SQL constants. It fills the ":name" placeholders
 * through a private bind helper and closes its own statement and result set in a finally block,
 * leaving the connection open. Both inserts take the primary key from SEQ_SOI_PNLLA_UNIFICAC_SAL,
 * but only the single-row insert reads that key back into the VO. findByPk copies a matching row
 * into a fresh VO through buildVOForSelects, and every SQLException caught in the data methods is
 * rethrown as a SystemException with the general system code.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PnllaUnificacSalVO;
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
 * Keeps no fields of its own beyond the logger and the SQL constants, so all calls on one instance
 * work through whatever connection CommonDAO supplies. No commit or rollback is issued anywhere
 * here, so whether a write persists is decided by the code that owns the connection.
 */
public class OraclePnllaUnificacSalDAO extends CommonDAO {

    /**
     * LOGGER
     */
    private static final Logger logger = Logger.getLogger(OraclePnllaUnificacSalDAO.class.getName());
    /**
     * Sentencias SQL del DAO.
     */
    private static final String SQL_INS = "INSERT INTO SOI_PNLLA_UNIFICAC_SAL (NUMERO_AFILIADOS_NO_REP, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, VALOR_TOTAL_PAGO, VALOR_FOSYGA, PAGO_UPC, PAGO_COTIZACION_OBLG, SUBTOTAL_APORTE_UPC, SUBTOTAL_APORTE_COTI, MORA_UPC, MORA_COTIZACION_OBLG, VALOR_NETO_APORTES, VALOR_UPC, VALOR_COTIZACION_OBLG, NUMERO_AFILIADOS, NUMERO_IDENTIFICACION, CODIGO_ADMINISTRADORA, ID_SOI_ADMINISTRADORA, ID_SOI_PLANILLA_UNIFICADA, ID_SOI_PNLLA_UNIFICAC_SAL) VALUES (:numeroAfiliadosNoRep, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :valorTotalPago, :valorFosyga, :pagoUpc, :pagoCotizacionOblg, :subtotalAporteUpc, :subtotalAporteCoti, :moraUpc, :moraCotizacionOblg, :valorNetoAportes, :valorUpc, :valorCotizacionOblg, :numeroAfiliados, :numeroIdentificacion, :codigoAdministradora, :idSoiAdministradora, :idSoiPlanillaUnificada, SEQ_SOI_PNLLA_UNIFICAC_SAL.NEXTVAL)";
    /**
     * Rewrites every non-key column from the VO, the creation columns included. A null VO field
     * therefore sets its column to NULL rather than keeping the stored value. The row is chosen
     * only by ":idSoiPnllaUnificacSal", and the key column itself is never assigned.
     */
    private static final String SQL_UPD_BY_PK = "UPDATE SOI_PNLLA_UNIFICAC_SAL SET NUMERO_AFILIADOS_NO_REP = :numeroAfiliadosNoRep, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, VALOR_TOTAL_PAGO = :valorTotalPago, VALOR_FOSYGA = :valorFosyga, PAGO_UPC = :pagoUpc, PAGO_COTIZACION_OBLG = :pagoCotizacionOblg, SUBTOTAL_APORTE_UPC = :subtotalAporteUpc, SUBTOTAL_APORTE_COTI = :subtotalAporteCoti, MORA_UPC = :moraUpc, MORA_COTIZACION_OBLG = :moraCotizacionOblg, VALOR_NETO_APORTES = :valorNetoAportes, VALOR_UPC = :valorUpc, VALOR_COTIZACION_OBLG = :valorCotizacionOblg, NUMERO_AFILIADOS = :numeroAfiliados, NUMERO_IDENTIFICACION = :numeroIdentificacion, CODIGO_ADMINISTRADORA = :codigoAdministradora, ID_SOI_ADMINISTRADORA = :idSoiAdministradora, ID_SOI_PLANILLA_UNIFICADA = :idSoiPlanillaUnificada WHERE ID_SOI_PNLLA_UNIFICAC_SAL = :idSoiPnllaUnificacSal";
    /**
     * Each column is aliased to the matching VO property name, and buildVOForSelects reads the
     * result set by those aliases. Renaming an alias here needs the same change there, or the read
     * fails with an SQLException for an unknown column. The insert statement above binds no id,
     * because it takes the key from the sequence's NEXTVAL.
     */
    private static final String SQL_SEL_BY_PK = "SELECT SOI_PNLLA_UNIFICAC_SAL.NUMERO_AFILIADOS_NO_REP numeroAfiliadosNoRep, SOI_PNLLA_UNIFICAC_SAL.IP_MODIFICACION ipModificacion, SOI_PNLLA_UNIFICAC_SAL.FECHA_MODIFICACION fechaModificacion, SOI_PNLLA_UNIFICAC_SAL.USUARIO_MODIFICACION usuarioModificacion, SOI_PNLLA_UNIFICAC_SAL.IP_CREACION ipCreacion, SOI_PNLLA_UNIFICAC_SAL.FECHA_CREACION fechaCreacion, SOI_PNLLA_UNIFICAC_SAL.USUARIO_CREACION usuarioCreacion, SOI_PNLLA_UNIFICAC_SAL.VALOR_TOTAL_PAGO valorTotalPago, SOI_PNLLA_UNIFICAC_SAL.VALOR_FOSYGA valorFosyga, SOI_PNLLA_UNIFICAC_SAL.PAGO_UPC pagoUpc, SOI_PNLLA_UNIFICAC_SAL.PAGO_COTIZACION_OBLG pagoCotizacionOblg, SOI_PNLLA_UNIFICAC_SAL.SUBTOTAL_APORTE_UPC subtotalAporteUpc, SOI_PNLLA_UNIFICAC_SAL.SUBTOTAL_APORTE_COTI subtotalAporteCoti, SOI_PNLLA_UNIFICAC_SAL.MORA_UPC moraUpc, SOI_PNLLA_UNIFICAC_SAL.MORA_COTIZACION_OBLG moraCotizacionOblg, SOI_PNLLA_UNIFICAC_SAL.VALOR_NETO_APORTES valorNetoAportes, SOI_PNLLA_UNIFICAC_SAL.VALOR_UPC valorUpc, SOI_PNLLA_UNIFICAC_SAL.VALOR_COTIZACION_OBLG valorCotizacionOblg, SOI_PNLLA_UNIFICAC_SAL.NUMERO_AFILIADOS numeroAfiliados, SOI_PNLLA_UNIFICAC_SAL.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_PNLLA_UNIFICAC_SAL.CODIGO_ADMINISTRADORA codigoAdministradora, SOI_PNLLA_UNIFICAC_SAL.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_PNLLA_UNIFICAC_SAL.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PNLLA_UNIFICAC_SAL.ID_SOI_PNLLA_UNIFICAC_SAL idSoiPnllaUnificacSal FROM SOI_PNLLA_UNIFICAC_SAL WHERE SOI_PNLLA_UNIFICAC_SAL.ID_SOI_PNLLA_UNIFICAC_SAL = :idSoiPnllaUnificacSal ";

    /**
     * Constructor de la clase <b>OraclePnllaUnificacSalDAO</b>.
     *
     * @param connection
     */
    public OraclePnllaUnificacSalDAO(Connection connection) {
        // Hands the connection to CommonDAO; the methods below ask for a connection through
        // getConnection() instead of keeping one in this class.
        super(connection);
    }

    /**
     * Fills the 23 named placeholders of SQL_INS, which cover every column except the key supplied
     * by the sequence. Each field follows the same rule. A non-null value is bound with the setter
     * for its Java type, and a null one is bound as SQL NULL of the column's JDBC type, so no
     * placeholder is left unset.
     */
    private void bindInsertStatementValues(PreparedStatement ps, PnllaUnificacSalVO pnllaUnificacSalVO) throws SQLException {
        // The setXxxAtName methods exist only on Oracle's statement class, so the statement handed
        // in must be that class. If it is not, this cast throws ClassCastException before anything
        // is bound.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        /** NUMERO_AFILIADOS_NO_REP */
        if (pnllaUnificacSalVO.getNumeroAfiliadosNoRep() != null) {
            // The count is bound as a long; unboxing the getter's value is reached only after the
            // null check above, so a null count never gets here.
            stm.setLongAtName("numeroAfiliadosNoRep", pnllaUnificacSalVO.getNumeroAfiliadosNoRep());
        } else {
            // A null count becomes a typed SQL NULL of NUMERIC rather than 0, so "not known" and
            // zero stay distinct in the table.
            stm.setNullAtName("numeroAfiliadosNoRep", Types.NUMERIC);
        }

        /** IP_MODIFICACION */
        if (pnllaUnificacSalVO.getIpModificacion() != null) {
            // Text columns are stored upper-cased using the JVM default locale, so an IP or user
            // given as "ab12" is written as "AB12". buildVOForSelects reads text back exactly as
            // stored, so a reloaded VO shows the capitalised form, not the original case.
            stm.setStringAtName("ipModificacion", pnllaUnificacSalVO.getIpModificacion().toUpperCase());
        } else {
            // The column is bound to a typed NULL instead of being skipped, because every named
            // placeholder in SQL_INS must have a value before execution.
            stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }

        /** FECHA_MODIFICACION */
        if (pnllaUnificacSalVO.getFechaModificacion() != null) {
            // The Calendar is turned into a java.sql.Timestamp by CalendarConverter;
            // buildVOForSelects makes the reverse conversion with getCalendarFromSqlTimestamp.
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificacSalVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }

        /** USUARIO_MODIFICACION */
        if (pnllaUnificacSalVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", pnllaUnificacSalVO.getUsuarioModificacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }

        /** IP_CREACION */
        if (pnllaUnificacSalVO.getIpCreacion() != null) {
            stm.setStringAtName("ipCreacion", pnllaUnificacSalVO.getIpCreacion().toUpperCase());
        } else {
            stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }

        /** FECHA_CREACION */
        if (pnllaUnificacSalVO.getFechaCreacion() != null) {
            // Creation date follows the same Calendar-to-Timestamp conversion as the modification
            // date above.
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificacSalVO.getFechaCreacion()));
        } else {
            stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }

        /** USUARIO_CREACION */
        if (pnllaUnificacSalVO.getUsuarioCreacion() != null) {
            stm.setStringAtName("usuarioCreacion", pnllaUnificacSalVO.getUsuarioCreacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }

        /** VALOR_TOTAL_PAGO */
        if (pnllaUnificacSalVO.getValorTotalPago() != null) {
            // Amounts are bound as BigDecimal, so their digits and scale reach the NUMERIC column
            // without passing through floating point.
            stm.setBigDecimalAtName("valorTotalPago", pnllaUnificacSalVO.getValorTotalPago());
        } else {
            stm.setNullAtName("valorTotalPago", Types.NUMERIC);
        }

        /** VALOR_FOSYGA */
        if (pnllaUnificacSalVO.getValorFosyga() != null) {
            stm.setBigDecimalAtName("valorFosyga", pnllaUnificacSalVO.getValorFosyga());
        } else {
            stm.setNullAtName("valorFosyga", Types.NUMERIC);
        }

        /** PAGO_UPC */
        if (pnllaUnificacSalVO.getPagoUpc() != null) {
            stm.setBigDecimalAtName("pagoUpc", pnllaUnificacSalVO.getPagoUpc());
        } else {
            stm.setNullAtName("pagoUpc", Types.NUMERIC);
        }

        /** PAGO_COTIZACION_OBLG */
        if (pnllaUnificacSalVO.getPagoCotizacionOblg() != null) {
            stm.setBigDecimalAtName("pagoCotizacionOblg", pnllaUnificacSalVO.getPagoCotizacionOblg());
        } else {
            stm.setNullAtName("pagoCotizacionOblg", Types.NUMERIC);
        }

        /** SUBTOTAL_APORTE_UPC */
        if (pnllaUnificacSalVO.getSubtotalAporteUpc() != null) {
            stm.setBigDecimalAtName("subtotalAporteUpc", pnllaUnificacSalVO.getSubtotalAporteUpc());
        } else {
            stm.setNullAtName("subtotalAporteUpc", Types.NUMERIC);
        }

        /** SUBTOTAL_APORTE_COTI */
        if (pnllaUnificacSalVO.getSubtotalAporteCoti() != null) {
            stm.setBigDecimalAtName("subtotalAporteCoti", pnllaUnificacSalVO.getSubtotalAporteCoti());
        } else {
            stm.setNullAtName("subtotalAporteCoti", Types.NUMERIC);
        }

        /** MORA_UPC */
        if (pnllaUnificacSalVO.getMoraUpc() != null) {
            stm.setBigDecimalAtName("moraUpc", pnllaUnificacSalVO.getMoraUpc());
        } else {
            stm.setNullAtName("moraUpc", Types.NUMERIC);
        }

        /** MORA_COTIZACION_OBLG */
        if (pnllaUnificacSalVO.getMoraCotizacionOblg() != null) {
            stm.setBigDecimalAtName("moraCotizacionOblg", pnllaUnificacSalVO.getMoraCotizacionOblg());
        } else {
            stm.setNullAtName("moraCotizacionOblg", Types.NUMERIC);
        }

        /** VALOR_NETO_APORTES */
        if (pnllaUnificacSalVO.getValorNetoAportes() != null) {
            stm.setBigDecimalAtName("valorNetoAportes", pnllaUnificacSalVO.getValorNetoAportes());
        } else {
            stm.setNullAtName("valorNetoAportes", Types.NUMERIC);
        }

        /** VALOR_UPC */
        if (pnllaUnificacSalVO.getValorUpc() != null) {
            stm.setBigDecimalAtName("valorUpc", pnllaUnificacSalVO.getValorUpc());
        } else {
            stm.setNullAtName("valorUpc", Types.NUMERIC);
        }

        /** VALOR_COTIZACION_OBLG */
        if (pnllaUnificacSalVO.getValorCotizacionOblg() != null) {
            stm.setBigDecimalAtName("valorCotizacionOblg", pnllaUnificacSalVO.getValorCotizacionOblg());
        } else {
            stm.setNullAtName("valorCotizacionOblg", Types.NUMERIC);
        }

        /** NUMERO_AFILIADOS */
        if (pnllaUnificacSalVO.getNumeroAfiliados() != null) {
            // Unlike the amounts above, this count is bound as a long, and it is read back with
            // getLong in buildVOForSelects.
            stm.setLongAtName("numeroAfiliados", pnllaUnificacSalVO.getNumeroAfiliados());
        } else {
            stm.setNullAtName("numeroAfiliados", Types.NUMERIC);
        }

        /** NUMERO_IDENTIFICACION */
        if (pnllaUnificacSalVO.getNumeroIdentificacion() != null) {
            // Upper-cased like the other text columns, so an identifier containing letters is
            // stored in capitals whatever case the VO holds.
            stm.setStringAtName("numeroIdentificacion", pnllaUnificacSalVO.getNumeroIdentificacion().toUpperCase());
        } else {
            stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
        }

        /** CODIGO_ADMINISTRADORA */
        if (pnllaUnificacSalVO.getCodigoAdministradora() != null) {
            stm.setStringAtName("codigoAdministradora", pnllaUnificacSalVO.getCodigoAdministradora().toUpperCase());
        } else {
            stm.setNullAtName("codigoAdministradora", Types.VARCHAR);
        }

        /** ID_SOI_ADMINISTRADORA */
        if (pnllaUnificacSalVO.getIdSoiAdministradora() != null) {
            // This id is bound as an int, unlike the long used for idSoiPlanillaUnificada just
            // below; buildVOForSelects reads it with getInt to match.
            stm.setIntAtName("idSoiAdministradora", pnllaUnificacSalVO.getIdSoiAdministradora());
        } else {
            stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
        }

        /** ID_SOI_PLANILLA_UNIFICADA */
        if (pnllaUnificacSalVO.getIdSoiPlanillaUnificada() != null) {
            stm.setLongAtName("idSoiPlanillaUnificada", pnllaUnificacSalVO.getIdSoiPlanillaUnificada());
        } else {
            stm.setNullAtName("idSoiPlanillaUnificada", Types.NUMERIC);
        }
    }

    /**
     * Update bind parameters
     *
     * @param ps Prepared Statement
     * @param pnllaUnificacSalVO bean to process
     * @throws SQLException
     */
    private void bindUpdateStatementValues(PreparedStatement ps, PnllaUnificacSalVO pnllaUnificacSalVO) throws SQLException {
        // Binds the same 23 columns as the insert helper, with the same null and upper-case rules,
        // plus the key used by the WHERE clause. When a column is added or changed, both helpers
        // and both statements must be kept in step.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        /** NUMERO_AFILIADOS_NO_REP */
        if (pnllaUnificacSalVO.getNumeroAfiliadosNoRep() != null) {
            stm.setLongAtName("numeroAfiliadosNoRep", pnllaUnificacSalVO.getNumeroAfiliadosNoRep());
        } else {
            stm.setNullAtName("numeroAfiliadosNoRep", Types.NUMERIC);
        }

        /** IP_MODIFICACION */
        if (pnllaUnificacSalVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", pnllaUnificacSalVO.getIpModificacion().toUpperCase());
        } else {
            stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }

        /** FECHA_MODIFICACION */
        if (pnllaUnificacSalVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificacSalVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }

        /** USUARIO_MODIFICACION */
        if (pnllaUnificacSalVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", pnllaUnificacSalVO.getUsuarioModificacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }

        /** IP_CREACION */
        if (pnllaUnificacSalVO.getIpCreacion() != null) {
            // Creation fields are bound again on update. A VO passed to updateByPK must therefore
            // still carry them, or the stored creation IP, date and user are replaced with NULL.
            stm.setStringAtName("ipCreacion", pnllaUnificacSalVO.getIpCreacion().toUpperCase());
        } else {
            stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }

        /** FECHA_CREACION */
        if (pnllaUnificacSalVO.getFechaCreacion() != null) {
            // Same Calendar-to-Timestamp conversion as the insert; a null here clears
            // FECHA_CREACION in the stored row.
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificacSalVO.getFechaCreacion()));
        } else {
            stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }

        /** USUARIO_CREACION */
        if (pnllaUnificacSalVO.getUsuarioCreacion() != null) {
            stm.setStringAtName("usuarioCreacion", pnllaUnificacSalVO.getUsuarioCreacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }

        /** VALOR_TOTAL_PAGO */
        if (pnllaUnificacSalVO.getValorTotalPago() != null) {
            stm.setBigDecimalAtName("valorTotalPago", pnllaUnificacSalVO.getValorTotalPago());
        } else {
            stm.setNullAtName("valorTotalPago", Types.NUMERIC);
        }

        /** VALOR_FOSYGA */
        if (pnllaUnificacSalVO.getValorFosyga() != null) {
            stm.setBigDecimalAtName("valorFosyga", pnllaUnificacSalVO.getValorFosyga());
        } else {
            stm.setNullAtName("valorFosyga", Types.NUMERIC);
        }

        /** PAGO_UPC */
        if (pnllaUnificacSalVO.getPagoUpc() != null) {
            stm.setBigDecimalAtName("pagoUpc", pnllaUnificacSalVO.getPagoUpc());
        } else {
            stm.setNullAtName("pagoUpc", Types.NUMERIC);
        }

        /** PAGO_COTIZACION_OBLG */
        if (pnllaUnificacSalVO.getPagoCotizacionOblg() != null) {
            stm.setBigDecimalAtName("pagoCotizacionOblg", pnllaUnificacSalVO.getPagoCotizacionOblg());
        } else {
            stm.setNullAtName("pagoCotizacionOblg", Types.NUMERIC);
        }

        /** SUBTOTAL_APORTE_UPC */
        if (pnllaUnificacSalVO.getSubtotalAporteUpc() != null) {
            stm.setBigDecimalAtName("subtotalAporteUpc", pnllaUnificacSalVO.getSubtotalAporteUpc());
        } else {
            stm.setNullAtName("subtotalAporteUpc", Types.NUMERIC);
        }

        /** SUBTOTAL_APORTE_COTI */
        if (pnllaUnificacSalVO.getSubtotalAporteCoti() != null) {
            stm.setBigDecimalAtName("subtotalAporteCoti", pnllaUnificacSalVO.getSubtotalAporteCoti());
        } else {
            stm.setNullAtName("subtotalAporteCoti", Types.NUMERIC);
        }

        /** MORA_UPC */
        if (pnllaUnificacSalVO.getMoraUpc() != null) {
            stm.setBigDecimalAtName("moraUpc", pnllaUnificacSalVO.getMoraUpc());
        } else {
            stm.setNullAtName("moraUpc", Types.NUMERIC);
        }

        /** MORA_COTIZACION_OBLG */
        if (pnllaUnificacSalVO.getMoraCotizacionOblg() != null) {
            stm.setBigDecimalAtName("moraCotizacionOblg", pnllaUnificacSalVO.getMoraCotizacionOblg());
        } else {
            stm.setNullAtName("moraCotizacionOblg", Types.NUMERIC);
        }

        /** VALOR_NETO_APORTES */
        if (pnllaUnificacSalVO.getValorNetoAportes() != null) {
            stm.setBigDecimalAtName("valorNetoAportes", pnllaUnificacSalVO.getValorNetoAportes());
        } else {
            stm.setNullAtName("valorNetoAportes", Types.NUMERIC);
        }

        /** VALOR_UPC */
        if (pnllaUnificacSalVO.getValorUpc() != null) {
            stm.setBigDecimalAtName("valorUpc", pnllaUnificacSalVO.getValorUpc());
        } else {
            stm.setNullAtName("valorUpc", Types.NUMERIC);
        }

        /** VALOR_COTIZACION_OBLG */
        if (pnllaUnificacSalVO.getValorCotizacionOblg() != null) {
            stm.setBigDecimalAtName("valorCotizacionOblg", pnllaUnificacSalVO.getValorCotizacionOblg());
        } else {
            stm.setNullAtName("valorCotizacionOblg", Types.NUMERIC);
        }

        /** NUMERO_AFILIADOS */
        if (pnllaUnificacSalVO.getNumeroAfiliados() != null) {
            stm.setLongAtName("numeroAfiliados", pnllaUnificacSalVO.getNumeroAfiliados());
        } else {
            stm.setNullAtName("numeroAfiliados", Types.NUMERIC);
        }

        /** NUMERO_IDENTIFICACION */
        if (pnllaUnificacSalVO.getNumeroIdentificacion() != null) {
            stm.setStringAtName("numeroIdentificacion", pnllaUnificacSalVO.getNumeroIdentificacion().toUpperCase());
        } else {
            stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
        }

        /** CODIGO_ADMINISTRADORA */
        if (pnllaUnificacSalVO.getCodigoAdministradora() != null) {
            stm.setStringAtName("codigoAdministradora", pnllaUnificacSalVO.getCodigoAdministradora().toUpperCase());
        } else {
            stm.setNullAtName("codigoAdministradora", Types.VARCHAR);
        }

        /** ID_SOI_ADMINISTRADORA */
        if (pnllaUnificacSalVO.getIdSoiAdministradora() != null) {
            stm.setIntAtName("idSoiAdministradora", pnllaUnificacSalVO.getIdSoiAdministradora());
        } else {
            stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
        }

        /** ID_SOI_PLANILLA_UNIFICADA */
        if (pnllaUnificacSalVO.getIdSoiPlanillaUnificada() != null) {
            stm.setLongAtName("idSoiPlanillaUnificada", pnllaUnificacSalVO.getIdSoiPlanillaUnificada());
        } else {
            stm.setNullAtName("idSoiPlanillaUnificada", Types.NUMERIC);
        }

        /** ID_SOI_PNLLA_UNIFICAC_SAL */
        if (pnllaUnificacSalVO.getIdSoiPnllaUnificacSal() != null) {
            // The key feeds only the WHERE clause, because SQL_UPD_BY_PK never assigns
            // ID_SOI_PNLLA_UNIFICAC_SAL. This method can therefore never change a row's id.
            stm.setLongAtName("idSoiPnllaUnificacSal", pnllaUnificacSalVO.getIdSoiPnllaUnificacSal());
        } else {
            // With a null id the WHERE clause compares the key with NULL, which is never true in
            // SQL. No row matches, executeUpdate changes nothing, and updateByPK still returns the
            // VO.
            stm.setNullAtName("idSoiPnllaUnificacSal", Types.NUMERIC);
        }
    }

    /**
     * Select by PK bind parameters
     *
     * @param ps Prepared Statement
     * @param pnllaUnificacSalVO bean to process
     * @throws SQLException
     */
    private void bindSelectStatementValues(PreparedStatement ps, PnllaUnificacSalVO pnllaUnificacSalVO) throws SQLException {
        // Binds only the key, and unlike the other helpers it does no null check. The VO's id must
        // be set before findByPk is called, since unboxing a null value for setLongAtName throws
        // NullPointerException.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        /** ID */
        stm.setLongAtName("idSoiPnllaUnificacSal", pnllaUnificacSalVO.getIdSoiPnllaUnificacSal());
    }

    /**
     * Construye el VO de asociaciones para los mappings definidos
     *
     * @param rst ResultSet con la información de los campos
     * @param pnllaUnificacSalVO PnllaUnificacSalVO con los datos procesados
     * @throws SQLException
     */
    private void buildVOForSelects(ResultSet rst, PnllaUnificacSalVO pnllaUnificacSalVO) throws SQLException {

        /** NUMERO_AFILIADOS_NO_REP */
        if (rst.getObject("numeroAfiliadosNoRep") != null) {
            // getObject is tested first because getLong returns 0 for SQL NULL. With this guard a
            // NULL column leaves the VO field at the value the fresh VO started with, instead of
            // setting 0.
            pnllaUnificacSalVO.setNumeroAfiliadosNoRep(rst.getLong("numeroAfiliadosNoRep"));
        }

        /** IP_MODIFICACION */
        if (rst.getString("ipModificacion") != null) {
            // getString already returns null for SQL NULL, so the getter serves as its own test;
            // the column is read twice, once for the test and once for the setter.
            pnllaUnificacSalVO.setIpModificacion(rst.getString("ipModificacion"));
        }

        /** FECHA_MODIFICACION */
        if (rst.getTimestamp("fechaModificacion") != null) {
            // Converts the stored timestamp back to a Calendar, the reverse of the conversion done
            // when binding.
            pnllaUnificacSalVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
        }

        /** USUARIO_MODIFICACION */
        if (rst.getString("usuarioModificacion") != null) {
            pnllaUnificacSalVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
        }

        /** IP_CREACION */
        if (rst.getString("ipCreacion") != null) {
            pnllaUnificacSalVO.setIpCreacion(rst.getString("ipCreacion"));
        }

        /** FECHA_CREACION */
        if (rst.getTimestamp("fechaCreacion") != null) {
            pnllaUnificacSalVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
        }

        /** USUARIO_CREACION */
        if (rst.getString("usuarioCreacion") != null) {
            pnllaUnificacSalVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
        }

        /** VALOR_TOTAL_PAGO */
        if (rst.getBigDecimal("valorTotalPago") != null) {
            // getBigDecimal returns null for SQL NULL, so amounts need no getObject guard, unlike
            // the long and int columns.
            pnllaUnificacSalVO.setValorTotalPago(rst.getBigDecimal("valorTotalPago"));
        }

        /** VALOR_FOSYGA */
        if (rst.getBigDecimal("valorFosyga") != null) {
            pnllaUnificacSalVO.setValorFosyga(rst.getBigDecimal("valorFosyga"));
        }

        /** PAGO_UPC */
        if (rst.getBigDecimal("pagoUpc") != null) {
            pnllaUnificacSalVO.setPagoUpc(rst.getBigDecimal("pagoUpc"));
        }

        /** PAGO_COTIZACION_OBLG */
        if (rst.getBigDecimal("pagoCotizacionOblg") != null) {
            pnllaUnificacSalVO.setPagoCotizacionOblg(rst.getBigDecimal("pagoCotizacionOblg"));
        }

        /** SUBTOTAL_APORTE_UPC */
        if (rst.getBigDecimal("subtotalAporteUpc") != null) {
            pnllaUnificacSalVO.setSubtotalAporteUpc(rst.getBigDecimal("subtotalAporteUpc"));
        }

        /** SUBTOTAL_APORTE_COTI */
        if (rst.getBigDecimal("subtotalAporteCoti") != null) {
            pnllaUnificacSalVO.setSubtotalAporteCoti(rst.getBigDecimal("subtotalAporteCoti"));
        }

        /** MORA_UPC */
        if (rst.getBigDecimal("moraUpc") != null) {
            pnllaUnificacSalVO.setMoraUpc(rst.getBigDecimal("moraUpc"));
        }

        /** MORA_COTIZACION_OBLG */
        if (rst.getBigDecimal("moraCotizacionOblg") != null) {
            pnllaUnificacSalVO.setMoraCotizacionOblg(rst.getBigDecimal("moraCotizacionOblg"));
        }

        /** VALOR_NETO_APORTES */
        if (rst.getBigDecimal("valorNetoAportes") != null) {
            pnllaUnificacSalVO.setValorNetoAportes(rst.getBigDecimal("valorNetoAportes"));
        }

        /** VALOR_UPC */
        if (rst.getBigDecimal("valorUpc") != null) {
            pnllaUnificacSalVO.setValorUpc(rst.getBigDecimal("valorUpc"));
        }

        /** VALOR_COTIZACION_OBLG */
        if (rst.getBigDecimal("valorCotizacionOblg") != null) {
            pnllaUnificacSalVO.setValorCotizacionOblg(rst.getBigDecimal("valorCotizacionOblg"));
        }

        /** NUMERO_AFILIADOS */
        if (rst.getObject("numeroAfiliados") != null) {
            // Uses the same getObject guard as the other count, so a NULL count stays unset
            // instead of turning into 0.
            pnllaUnificacSalVO.setNumeroAfiliados(rst.getLong("numeroAfiliados"));
        }

        /** NUMERO_IDENTIFICACION */
        if (rst.getString("numeroIdentificacion") != null) {
            pnllaUnificacSalVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
        }

        /** CODIGO_ADMINISTRADORA */
        if (rst.getString("codigoAdministradora") != null) {
            pnllaUnificacSalVO.setCodigoAdministradora(rst.getString("codigoAdministradora"));
        }

        /** ID_SOI_ADMINISTRADORA */
        if (rst.getObject("idSoiAdministradora") != null) {
            // Read with getInt to match the int it was bound with; the getObject test catches NULL
            // before getInt could report it as 0.
            pnllaUnificacSalVO.setIdSoiAdministradora(rst.getInt("idSoiAdministradora"));
        }

        /** ID_SOI_PLANILLA_UNIFICADA */
        if (rst.getObject("idSoiPlanillaUnificada") != null) {
            // Guarded like the other longs. The key assigned after this needs no guard, because
            // the select's WHERE clause only returns a row whose key equals the bound, non-null
            // value.
            pnllaUnificacSalVO.setIdSoiPlanillaUnificada(rst.getLong("idSoiPlanillaUnificada"));
        }

        /** ID_SOI_PNLLA_UNIFICAC_SAL */
        pnllaUnificacSalVO.setIdSoiPnllaUnificacSal(rst.getLong("idSoiPnllaUnificacSal"));
    }

    /**
     * Inserts one VO, writes the sequence-generated key back into that same instance and returns
     * it, so the caller can use either the argument or the result.
     */
    public PnllaUnificacSalVO insertar(PnllaUnificacSalVO pnllaUnificacSalVO) throws ApplicationException {
        // Declared outside the try so the finally block can close whichever of the two was opened
        // before a failure.
        PreparedStatement ps = null;
        ResultSet rst = null;

        try {
            Connection conn = getConnection();
            final String sqlInsert = SQL_INS;
            // Naming the key column asks the driver to return the value NEXTVAL produced for it.
            // That value is then read through getGeneratedKeys, since the statement binds no id of
            // its own.
            ps = conn.prepareStatement(sqlInsert, new String[]{"ID_SOI_PNLLA_UNIFICAC_SAL"});
            // Binding must follow prepare and precede execute; any id already in the VO is ignored
            // here, as the insert helper does not bind it.
            bindInsertStatementValues(ps, pnllaUnificacSalVO);
            ps.executeUpdate();

            /*
             * Se obtiene el id generado por el sequence
             */
            rst = ps.getGeneratedKeys();
            // If the driver returns no generated-key row, the VO keeps whatever id it already had.
            // The returned id is therefore only the new key when this branch runs.
            if (rst.next()) {
                // Column 1 is the only column requested in the prepareStatement call,
                // ID_SOI_PNLLA_UNIFICAC_SAL.
                pnllaUnificacSalVO.setIdSoiPnllaUnificacSal(rst.getLong(1));
            }

            // Logged only after a successful insert, so the VO printed here already carries its
            // new id.
            logger.debug("[OraclePnllaUnificacSalDAO.insertar(PnllaUnificacSalVO)][" + sqlInsert + "]["
                    + pnllaUnificacSalVO + "]");

            /*
             * Se retorna el objeto insertado
             */
            return pnllaUnificacSalVO;
        } catch (SQLException se) {
            // Logs the SQL text and the VO with the cause, because the exception thrown next
            // carries only the error code and the SQLException.
            logger.error("[ERROR][OraclePnllaUnificacSalDAO.insertar(PnllaUnificacSalVO)][" + SQL_INS + "]["
                    + pnllaUnificacSalVO + "]", se);
            // The SQLException is kept as the cause of the SystemException, so callers that need
            // the driver's error code must unwrap it.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // The result set is closed before the statement that produced it. A failure while
            // closing is logged as a warning and swallowed, so it cannot replace the returned VO
            // or the SystemException already being thrown.
            if (rst != null) {
                try {
                    rst.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar resultset: ", se);
                }
            }
            // Closing the statement runs even when closing the result set failed, since each close
            // has its own try.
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
     * Inserts every VO of the collection through one statement using Oracle's batching. No
     * generated keys are requested, so the VOs' ids are not filled in; the single-row insertar is
     * the one to use when the new keys are needed.
     */
    public void insertar(Collection<PnllaUnificacSalVO> elementCollection) throws ApplicationException {
        OraclePreparedStatement ps = null;

        try {
            Connection conn = getConnection();
            final String sqlInsert = SQL_INS;
            // Prepared without a key-column list, which is why this method cannot read back the
            // sequence values assigned to the rows.
            ps = (OraclePreparedStatement) conn.prepareStatement(sqlInsert);
            /*
             * Se inicia el batch
             * Se obtiene el número de registros que se ejecutarán dentro del batch
             */
            ps.setExecuteBatch(elementCollection.size());

            // The batch size set just above equals the collection's size, so each executeUpdate
            // only queues its row until that many rows are pending. For a collection of 3, the
            // first two calls send nothing and the third sends all three at once.
            for (PnllaUnificacSalVO pnllaUnificacSalVO : elementCollection) {
                // Each pass rebinds every placeholder of the same statement with the next VO's
                // values, so nothing carries over from the previous element.
                bindInsertStatementValues(ps, pnllaUnificacSalVO);
                // Logs the SQL and each element as it is queued, before the database has seen it.
                logger.error("[DEBUG][OraclePnllaUnificacSalDAO.insertar(Collection<PnllaUnificacSalVO>)][" + sqlInsert + "]["
                        + pnllaUnificacSalVO + "]");
                /*
                 * El método <code>executeUpdate()</code> acumula en el buffer
                 */
                ps.executeUpdate();
            }

            /*
             * El metodo <code>sendBatch()</code> envía el batch.
             */
            ps.sendBatch();

        } catch (SQLException se) {
            // This catch rethrows without logging the SQL or the VO, so the SystemException's
            // cause is the only record of the failure here.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // Only the statement needs closing, because this method opens no result set.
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
     * Overwrites every non-key column of the row whose id is in the VO and returns the same
     * instance without reading the row again. The update count is not checked, so the caller gets
     * the same result whether one row or none was changed.
     */
    public PnllaUnificacSalVO updateByPK(PnllaUnificacSalVO pnllaUnificacSalVO) throws ApplicationException {
        PreparedStatement ps = null;

        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_UPD_BY_PK);
            // The update helper also binds the key for the WHERE clause, so the VO's id decides
            // which row changes.
            bindUpdateStatementValues(ps, pnllaUnificacSalVO);
            ps.executeUpdate();
            // Logged after executeUpdate returns, whether or not a row matched.
            logger.debug("[OraclePnllaUnificacSalDAO.updateByPK(PnllaUnificacSalVO)][" + SQL_UPD_BY_PK + "]["
                    + pnllaUnificacSalVO + "]");

            /*
             * Se retorna el objeto modificado
             */
            return pnllaUnificacSalVO;

        } catch (SQLException se) {
            logger.error("[ERROR][OraclePnllaUnificacSalDAO.updateByPK(PnllaUnificacSalVO)][" + SQL_UPD_BY_PK + "]["
                    + pnllaUnificacSalVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // Closes only the statement; the connection is left open for the caller's further use.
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
     * Looks up a row by the id held in the given VO and returns a new VO filled from it, or null
     * when no row has that id. The argument supplies only its id and is not modified.
     */
    public PnllaUnificacSalVO findByPk(PnllaUnificacSalVO pnllaUnificacSalVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        PnllaUnificacSalVO pnllaUnificacSalVOFound = null;

        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_SEL_BY_PK);
            bindSelectStatementValues(ps, pnllaUnificacSalVO);
            rst = ps.executeQuery();
            // Only the first row is read; if the query returns none, the result stays null and no
            // VO is built.
            if (rst.next()) {
                // A fresh VO is built so that columns that are NULL in the row leave the VO's
                // defaults, rather than values copied from the argument.
                pnllaUnificacSalVOFound = new PnllaUnificacSalVO();
                buildVOForSelects(rst, pnllaUnificacSalVOFound);
            }

            logger.debug("[OraclePnllaUnificacSalDAO.findByPk(PnllaUnificacSalVO)][" + SQL_SEL_BY_PK + "]["
                    + pnllaUnificacSalVO + "]");

            // May be null, so callers must check before using the result.
            return pnllaUnificacSalVOFound;
        } catch (SQLException se) {
            logger.error("[ERROR][OraclePnllaUnificacSalDAO.findByPk(PnllaUnificacSalVO)][" + SQL_SEL_BY_PK + "]["
                    + pnllaUnificacSalVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // Close failures are logged as warnings and not rethrown, so they never replace the
            // returned VO or the SystemException thrown from the catch block.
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
}
