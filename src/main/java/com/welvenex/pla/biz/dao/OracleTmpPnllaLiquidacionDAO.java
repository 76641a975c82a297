/*
 * Stores and reads rows of TMP_PNLLA_LIQUIDACION for TmpPnllaLiquidacionVO objects through Oracle
 * named bind variables. It offers a single-row insert, a batched insert, an update by primary key
 * and a lookup by primary key. Each public method takes the connection from CommonDAO, prepares
 * one of three SQL constants and fills its named placeholders through a bind helper. It then
 * executes the statement and closes the statement and result set it opened. The insert and update
 * helpers map each VO field to a placeholder of the same name, while buildVOForSelects maps
 * aliased columns back onto a VO. Any SQLException is rethrown as a SystemException with the
 * general system code, and the single-row methods log it first.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.TmpPnllaLiquidacionVO;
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
 * Holds no state of its own apart from the static logger and the connection handed to CommonDAO.
 * No method here calls commit or rollback, and none closes the connection; each only closes the
 * statements and result sets it opened itself.
 */
public class OracleTmpPnllaLiquidacionDAO extends CommonDAO {

	/**
	 * Successful calls log at debug level with the full SQL text and the VO's toString. Failures
	 * in the single-row methods log at error level with the same text plus the exception.
	 */
	private static final Logger logger = Logger.getLogger(OracleTmpPnllaLiquidacionDAO.class.getName());
	/**
	 * Lists 35 columns but has only 34 named placeholders, because the key comes from
	 * SEQ_BAT_PNLLA_LIQUIDACION.NEXTVAL inside the statement. Any id already set on the VO is
	 * ignored here. Placeholder names must match the names bound in bindInsertStatementValues
	 * exactly; an unbound or misspelled name surfaces as an SQLException at execution.
	 */
	private static final String SQL_INS = "INSERT INTO TMP_PNLLA_LIQUIDACION " +
			"(IP_MODIFICACION, " +
			"FECHA_MODIFICACION, " +
			"USUARIO_MODIFICACION, " +
			"IP_CREACION, " +
			"FECHA_CREACION, " +
			"USUARIO_CREACION, " +
			"TASA_MORA_MENSUAL, " +
			"TASA_MORA_ANUAL, " +
			"TASA_MORA_DIARIA, " +
			"DIAS_MORA_VENCIMIENTO_7, " +
			"VALOR_VENCIMIENTO_FECHA_7, " +
			"FECHA_VENCIMIENTO_7, " +
			"DIAS_MORA_VENCIMIENTO_6, " +
			"VALOR_VENCIMIENTO_FECHA_6, " +
			"FECHA_VENCIMIENTO_6, " +
			"DIAS_MORA_VENCIMIENTO_5, " +
			"VALOR_VENCIMIENTO_FECHA_5, " +
			"FECHA_VENCIMIENTO_5, " +
			"DIAS_MORA_VENCIMIENTO_4, " +
			"VALOR_VENCIMIENTO_FECHA_4, " +
			"FECHA_VENCIMIENTO_4, " +
			"DIAS_MORA_VENCIMIENTO_3, " +
			"VALOR_VENCIMIENTO_FECHA_3, " +
			"FECHA_VENCIMIENTO_3, " +
			"DIAS_MORA_VENCIMIENTO_2, " +
			"VALOR_VENCIMIENTO_FECHA_2, " +
			"FECHA_VENCIMIENTO_2, " +
			"DIAS_MORA_VENCIMIENTO_1, " +
			"VALOR_VENCIMIENTO_FECHA_1, " +
			"FECHA_VENCIMIENTO_1, " +
			"FECHA_LIQUIDACION, " +
			"FECHA_HABIL_ACTUAL_RECAUDO, " +
			"ESTADO_LIQUIDACION, " +
			"ID_SOI_PLANILLA, " +
			"ID_TMP_PNLLA_LIQUIDACION) " +
			"VALUES (:ipModificacion, " +
			":fechaModificacion, " +
			":usuarioModificacion, " +
			":ipCreacion, " +
			":fechaCreacion, " +
			":usuarioCreacion, " +
			":tasaMoraMensual, " +
			":tasaMoraAnual, " +
			":tasaMoraDiaria, " +
			":diasMoraVencimiento7, " +
			":valorVencimientoFecha7, " +
			":fechaVencimiento7, " +
			":diasMoraVencimiento6, " +
			":valorVencimientoFecha6, " +
			":fechaVencimiento6, " +
			":diasMoraVencimiento5, " +
			":valorVencimientoFecha5, " +
			":fechaVencimiento5, " +
			":diasMoraVencimiento4, " +
			":valorVencimientoFecha4, " +
			":fechaVencimiento4, " +
			":diasMoraVencimiento3, " +
			":valorVencimientoFecha3, " +
			":fechaVencimiento3, " +
			":diasMoraVencimiento2, " +
			":valorVencimientoFecha2, " +
			":fechaVencimiento2, " +
			":diasMoraVencimiento1, " +
			":valorVencimientoFecha1, " +
			":fechaVencimiento1, " +
			":fechaLiquidacion, " +
			":fechaHabilActualRecaudo, " +
			":estadoLiquidacion, " +
			":idSoiPlanilla, " +
			"SEQ_BAT_PNLLA_LIQUIDACION.NEXTVAL)";
    /**
     * Rewrites all 34 non-key columns, creation audit columns included. A VO whose creation fields
     * are null therefore nulls them in the stored row, so callers usually load the row with
     * findByPk before changing and saving it. Only the row whose ID_TMP_PNLLA_LIQUIDACION equals
     * the bound key is touched.
     */
    private static final String SQL_UPD_BY_PK = "UPDATE TMP_PNLLA_LIQUIDACION SET " +
			"IP_MODIFICACION = :ipModificacion, " +
			"FECHA_MODIFICACION = :fechaModificacion, " +
			"USUARIO_MODIFICACION = :usuarioModificacion, " +
			"IP_CREACION = :ipCreacion, " +
			"FECHA_CREACION = :fechaCreacion, " +
			"USUARIO_CREACION = :usuarioCreacion, " +
			"TASA_MORA_MENSUAL = :tasaMoraMensual, " +
			"TASA_MORA_ANUAL = :tasaMoraAnual, " +
			"TASA_MORA_DIARIA = :tasaMoraDiaria, " +
			"DIAS_MORA_VENCIMIENTO_7 = :diasMoraVencimiento7, " +
			"VALOR_VENCIMIENTO_FECHA_7 = :valorVencimientoFecha7, " +
			"FECHA_VENCIMIENTO_7 = :fechaVencimiento7, " +
			"DIAS_MORA_VENCIMIENTO_6 = :diasMoraVencimiento6, " +
			"VALOR_VENCIMIENTO_FECHA_6 = :valorVencimientoFecha6, " +
			"FECHA_VENCIMIENTO_6 = :fechaVencimiento6, " +
			"DIAS_MORA_VENCIMIENTO_5 = :diasMoraVencimiento5, " +
			"VALOR_VENCIMIENTO_FECHA_5 = :valorVencimientoFecha5, " +
			"FECHA_VENCIMIENTO_5 = :fechaVencimiento5, " +
			"DIAS_MORA_VENCIMIENTO_4 = :diasMoraVencimiento4, " +
			"VALOR_VENCIMIENTO_FECHA_4 = :valorVencimientoFecha4, " +
			"FECHA_VENCIMIENTO_4 = :fechaVencimiento4, " +
			"DIAS_MORA_VENCIMIENTO_3 = :diasMoraVencimiento3, " +
			"VALOR_VENCIMIENTO_FECHA_3 = :valorVencimientoFecha3, " +
			"FECHA_VENCIMIENTO_3 = :fechaVencimiento3, " +
			"DIAS_MORA_VENCIMIENTO_2 = :diasMoraVencimiento2, " +
			"VALOR_VENCIMIENTO_FECHA_2 = :valorVencimientoFecha2, " +
			"FECHA_VENCIMIENTO_2 = :fechaVencimiento2, " +
			"DIAS_MORA_VENCIMIENTO_1 = :diasMoraVencimiento1, " +
			"VALOR_VENCIMIENTO_FECHA_1 = :valorVencimientoFecha1, " +
			"FECHA_VENCIMIENTO_1 = :fechaVencimiento1, " +
			"FECHA_LIQUIDACION = :fechaLiquidacion, " +
			"FECHA_HABIL_ACTUAL_RECAUDO = :fechaHabilActualRecaudo, " +
			"ESTADO_LIQUIDACION = :estadoLiquidacion, " +
			"ID_SOI_PLANILLA = :idSoiPlanilla " +
            "WHERE ID_TMP_PNLLA_LIQUIDACION = :idTmpPnllaLiquidacion";
    /**
     * Each column is aliased to the matching VO property name, and buildVOForSelects reads columns
     * by these aliases, not by column name. Renaming an alias here requires the same rename there,
     * or getString, getTimestamp or getObject fails with an invalid column name.
     */
    private static final String SQL_SEL_BY_PK = "SELECT " +
			"TMP_PNLLA_LIQUIDACION.IP_MODIFICACION ipModificacion, " +
			"TMP_PNLLA_LIQUIDACION.FECHA_MODIFICACION fechaModificacion, " +
			"TMP_PNLLA_LIQUIDACION.USUARIO_MODIFICACION usuarioModificacion, " +
			"TMP_PNLLA_LIQUIDACION.IP_CREACION ipCreacion, " +
			"TMP_PNLLA_LIQUIDACION.FECHA_CREACION fechaCreacion, " +
			"TMP_PNLLA_LIQUIDACION.USUARIO_CREACION usuarioCreacion, " +
			"TMP_PNLLA_LIQUIDACION.TASA_MORA_MENSUAL tasaMoraMensual, " +
			"TMP_PNLLA_LIQUIDACION.TASA_MORA_ANUAL tasaMoraAnual, " +
			"TMP_PNLLA_LIQUIDACION.TASA_MORA_DIARIA tasaMoraDiaria, " +
			"TMP_PNLLA_LIQUIDACION.DIAS_MORA_VENCIMIENTO_7 diasMoraVencimiento7, " +
			"TMP_PNLLA_LIQUIDACION.VALOR_VENCIMIENTO_FECHA_7 valorVencimientoFecha7, " +
			"TMP_PNLLA_LIQUIDACION.FECHA_VENCIMIENTO_7 fechaVencimiento7, " +
			"TMP_PNLLA_LIQUIDACION.DIAS_MORA_VENCIMIENTO_6 diasMoraVencimiento6, " +
			"TMP_PNLLA_LIQUIDACION.VALOR_VENCIMIENTO_FECHA_6 valorVencimientoFecha6, " +
			"TMP_PNLLA_LIQUIDACION.FECHA_VENCIMIENTO_6 fechaVencimiento6, " +
			"TMP_PNLLA_LIQUIDACION.DIAS_MORA_VENCIMIENTO_5 diasMoraVencimiento5, " +
			"TMP_PNLLA_LIQUIDACION.VALOR_VENCIMIENTO_FECHA_5 valorVencimientoFecha5, " +
			"TMP_PNLLA_LIQUIDACION.FECHA_VENCIMIENTO_5 fechaVencimiento5, " +
			"TMP_PNLLA_LIQUIDACION.DIAS_MORA_VENCIMIENTO_4 diasMoraVencimiento4, " +
			"TMP_PNLLA_LIQUIDACION.VALOR_VENCIMIENTO_FECHA_4 valorVencimientoFecha4, " +
			"TMP_PNLLA_LIQUIDACION.FECHA_VENCIMIENTO_4 fechaVencimiento4, " +
			"TMP_PNLLA_LIQUIDACION.DIAS_MORA_VENCIMIENTO_3 diasMoraVencimiento3, " +
			"TMP_PNLLA_LIQUIDACION.VALOR_VENCIMIENTO_FECHA_3 valorVencimientoFecha3, " +
			"TMP_PNLLA_LIQUIDACION.FECHA_VENCIMIENTO_3 fechaVencimiento3, " +
			"TMP_PNLLA_LIQUIDACION.DIAS_MORA_VENCIMIENTO_2 diasMoraVencimiento2, " +
			"TMP_PNLLA_LIQUIDACION.VALOR_VENCIMIENTO_FECHA_2 valorVencimientoFecha2, " +
			"TMP_PNLLA_LIQUIDACION.FECHA_VENCIMIENTO_2 fechaVencimiento2, " +
			"TMP_PNLLA_LIQUIDACION.DIAS_MORA_VENCIMIENTO_1 diasMoraVencimiento1, " +
			"TMP_PNLLA_LIQUIDACION.VALOR_VENCIMIENTO_FECHA_1 valorVencimientoFecha1, " +
			"TMP_PNLLA_LIQUIDACION.FECHA_VENCIMIENTO_1 fechaVencimiento1, " +
			"TMP_PNLLA_LIQUIDACION.FECHA_LIQUIDACION fechaLiquidacion, " +
			"TMP_PNLLA_LIQUIDACION.FECHA_HABIL_ACTUAL_RECAUDO fechaHabilActualRecaudo, " +
			"TMP_PNLLA_LIQUIDACION.ESTADO_LIQUIDACION estadoLiquidacion, " +
			"TMP_PNLLA_LIQUIDACION.ID_SOI_PLANILLA idSoiPlanilla, " +
			"TMP_PNLLA_LIQUIDACION.ID_TMP_PNLLA_LIQUIDACION idTmpPnllaLiquidacion " +
            "FROM TMP_PNLLA_LIQUIDACION WHERE " +
            "TMP_PNLLA_LIQUIDACION.ID_TMP_PNLLA_LIQUIDACION = :idTmpPnllaLiquidacion ";

    /**
     * The connection passed in is kept by CommonDAO and returned by getConnection in every public
     * method. All statements of one DAO instance therefore share that single connection.
     */
    public OracleTmpPnllaLiquidacionDAO (Connection conn) {
        super(conn);
    }

    /**
     * Binds the 34 placeholders of SQL_INS and leaves the key alone, since the insert draws it
     * from the sequence. Each field follows one pattern: a non-null value goes through the typed
     * setter, and null goes through setNullAtName with a matching java.sql.Types code. Because
     * both branches bind, every placeholder is set on every call, which matters when the batched
     * insert reuses the statement.
     */
    private void bindInsertStatementValues(PreparedStatement ps, TmpPnllaLiquidacionVO tmpPnllaLiquidacionVO) throws SQLException {
        // Named binding with setXxxAtName exists only on the Oracle statement interface. A
        // statement that does not implement OraclePreparedStatement makes this cast throw
        // ClassCastException before anything is bound.
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;
        // The getter is called twice, once for the null test and once for the value. Text is
        // upper-cased with the default locale, so "user01" is stored as "USER01", and findByPk
        // later returns the upper-cased form rather than what was set.
        if (tmpPnllaLiquidacionVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", tmpPnllaLiquidacionVO.getIpModificacion().toUpperCase());
        } else {
        	stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }

        // Calendar fields become java.sql.Timestamp through CalendarConverter. A null Calendar
        // binds a TIMESTAMP-typed NULL instead.
        if (tmpPnllaLiquidacionVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(tmpPnllaLiquidacionVO.getFechaModificacion()));
        } else {
        	stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }

        // The user fields are upper-cased like the IP fields, so "jdoe" is stored as "JDOE".
        if (tmpPnllaLiquidacionVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", tmpPnllaLiquidacionVO.getUsuarioModificacion().toUpperCase());
        } else {
        	stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }

        // The creation IP is bound on every insert, so it is stored only if the caller set it on
        // the VO; nothing here fills it in.
        if (tmpPnllaLiquidacionVO.getIpCreacion() != null) {
            stm.setStringAtName("ipCreacion", tmpPnllaLiquidacionVO.getIpCreacion().toUpperCase());
        } else {
        	stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }

        // The creation date is taken from the VO as given; the statement does not use the database
        // clock for it.
        if (tmpPnllaLiquidacionVO.getFechaCreacion() != null) {
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(tmpPnllaLiquidacionVO.getFechaCreacion()));
        } else {
        	stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }

        // Like the other three text audit fields, the creation user is upper-cased before binding.
        if (tmpPnllaLiquidacionVO.getUsuarioCreacion() != null) {
            stm.setStringAtName("usuarioCreacion", tmpPnllaLiquidacionVO.getUsuarioCreacion().toUpperCase());
        } else {
        	stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }

        // The rates are bound as BigDecimal, so the driver receives the exact decimal value and
        // scale the VO holds, with no double rounding.
        if (tmpPnllaLiquidacionVO.getTasaMoraMensual() != null) {
            stm.setBigDecimalAtName("tasaMoraMensual", tmpPnllaLiquidacionVO.getTasaMoraMensual());
        } else {
        	stm.setNullAtName("tasaMoraMensual", Types.NUMERIC);
        }

        // A null annual rate is stored as NULL, not as zero.
        if (tmpPnllaLiquidacionVO.getTasaMoraAnual() != null) {
            stm.setBigDecimalAtName("tasaMoraAnual", tmpPnllaLiquidacionVO.getTasaMoraAnual());
        } else {
        	stm.setNullAtName("tasaMoraAnual", Types.NUMERIC);
        }

        // The daily rate follows the same pattern and is stored as given; none of the three rates
        // is computed from another here.
        if (tmpPnllaLiquidacionVO.getTasaMoraDiaria() != null) {
            stm.setBigDecimalAtName("tasaMoraDiaria", tmpPnllaLiquidacionVO.getTasaMoraDiaria());
        } else {
        	stm.setNullAtName("tasaMoraDiaria", Types.NUMERIC);
        }

        // The null test also guards the conversion to the primitive long that setLongAtName takes;
        // without it a null day count would throw NullPointerException instead of storing NULL.
        if (tmpPnllaLiquidacionVO.getDiasMoraVencimiento7() != null) {
            stm.setLongAtName("diasMoraVencimiento7", tmpPnllaLiquidacionVO.getDiasMoraVencimiento7());
        } else {
        	stm.setNullAtName("diasMoraVencimiento7", Types.NUMERIC);
        }

        // Amounts for each due date are BigDecimal, bound as given.
        if (tmpPnllaLiquidacionVO.getValorVencimientoFecha7() != null) {
            stm.setBigDecimalAtName("valorVencimientoFecha7", tmpPnllaLiquidacionVO.getValorVencimientoFecha7());
        } else {
        	stm.setNullAtName("valorVencimientoFecha7", Types.NUMERIC);
        }

        // The seven due-date groups run from 7 down to 1, in the same order as the columns in
        // SQL_INS. Order does not matter for named binds, but it keeps the two easy to compare.
        if (tmpPnllaLiquidacionVO.getFechaVencimiento7() != null) {
            stm.setTimestampAtName("fechaVencimiento7", CalendarConverter.getSqlTimestampFromCalendar(tmpPnllaLiquidacionVO.getFechaVencimiento7()));
        } else {
        	stm.setNullAtName("fechaVencimiento7", Types.TIMESTAMP);
        }

        // Group 6 repeats the three-field pattern of group 7: day count as long, amount as
        // BigDecimal, date as Timestamp.
        if (tmpPnllaLiquidacionVO.getDiasMoraVencimiento6() != null) {
            stm.setLongAtName("diasMoraVencimiento6", tmpPnllaLiquidacionVO.getDiasMoraVencimiento6());
        } else {
        	stm.setNullAtName("diasMoraVencimiento6", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getValorVencimientoFecha6() != null) {
            stm.setBigDecimalAtName("valorVencimientoFecha6", tmpPnllaLiquidacionVO.getValorVencimientoFecha6());
        } else {
        	stm.setNullAtName("valorVencimientoFecha6", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getFechaVencimiento6() != null) {
            stm.setTimestampAtName("fechaVencimiento6", CalendarConverter.getSqlTimestampFromCalendar(tmpPnllaLiquidacionVO.getFechaVencimiento6()));
        } else {
        	stm.setNullAtName("fechaVencimiento6", Types.TIMESTAMP);
        }

        if (tmpPnllaLiquidacionVO.getDiasMoraVencimiento5() != null) {
            stm.setLongAtName("diasMoraVencimiento5", tmpPnllaLiquidacionVO.getDiasMoraVencimiento5());
        } else {
        	stm.setNullAtName("diasMoraVencimiento5", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getValorVencimientoFecha5() != null) {
            stm.setBigDecimalAtName("valorVencimientoFecha5", tmpPnllaLiquidacionVO.getValorVencimientoFecha5());
        } else {
        	stm.setNullAtName("valorVencimientoFecha5", Types.NUMERIC);
        }

        // A missing due date in any group binds NULL for that date only; the day count and amount
        // of the same group are decided separately.
        if (tmpPnllaLiquidacionVO.getFechaVencimiento5() != null) {
            stm.setTimestampAtName("fechaVencimiento5", CalendarConverter.getSqlTimestampFromCalendar(tmpPnllaLiquidacionVO.getFechaVencimiento5()));
        } else {
        	stm.setNullAtName("fechaVencimiento5", Types.TIMESTAMP);
        }

        if (tmpPnllaLiquidacionVO.getDiasMoraVencimiento4() != null) {
            stm.setLongAtName("diasMoraVencimiento4", tmpPnllaLiquidacionVO.getDiasMoraVencimiento4());
        } else {
        	stm.setNullAtName("diasMoraVencimiento4", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getValorVencimientoFecha4() != null) {
            stm.setBigDecimalAtName("valorVencimientoFecha4", tmpPnllaLiquidacionVO.getValorVencimientoFecha4());
        } else {
        	stm.setNullAtName("valorVencimientoFecha4", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getFechaVencimiento4() != null) {
            stm.setTimestampAtName("fechaVencimiento4", CalendarConverter.getSqlTimestampFromCalendar(tmpPnllaLiquidacionVO.getFechaVencimiento4()));
        } else {
        	stm.setNullAtName("fechaVencimiento4", Types.TIMESTAMP);
        }

        // Each of the 21 due-date fields is tested on its own, so a group may be partly filled,
        // for example with a date and an amount but a NULL day count.
        if (tmpPnllaLiquidacionVO.getDiasMoraVencimiento3() != null) {
            stm.setLongAtName("diasMoraVencimiento3", tmpPnllaLiquidacionVO.getDiasMoraVencimiento3());
        } else {
        	stm.setNullAtName("diasMoraVencimiento3", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getValorVencimientoFecha3() != null) {
            stm.setBigDecimalAtName("valorVencimientoFecha3", tmpPnllaLiquidacionVO.getValorVencimientoFecha3());
        } else {
        	stm.setNullAtName("valorVencimientoFecha3", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getFechaVencimiento3() != null) {
            stm.setTimestampAtName("fechaVencimiento3", CalendarConverter.getSqlTimestampFromCalendar(tmpPnllaLiquidacionVO.getFechaVencimiento3()));
        } else {
        	stm.setNullAtName("fechaVencimiento3", Types.TIMESTAMP);
        }

        if (tmpPnllaLiquidacionVO.getDiasMoraVencimiento2() != null) {
            stm.setLongAtName("diasMoraVencimiento2", tmpPnllaLiquidacionVO.getDiasMoraVencimiento2());
        } else {
        	stm.setNullAtName("diasMoraVencimiento2", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getValorVencimientoFecha2() != null) {
            stm.setBigDecimalAtName("valorVencimientoFecha2", tmpPnllaLiquidacionVO.getValorVencimientoFecha2());
        } else {
        	stm.setNullAtName("valorVencimientoFecha2", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getFechaVencimiento2() != null) {
            stm.setTimestampAtName("fechaVencimiento2", CalendarConverter.getSqlTimestampFromCalendar(tmpPnllaLiquidacionVO.getFechaVencimiento2()));
        } else {
        	stm.setNullAtName("fechaVencimiento2", Types.TIMESTAMP);
        }

        if (tmpPnllaLiquidacionVO.getDiasMoraVencimiento1() != null) {
            stm.setLongAtName("diasMoraVencimiento1", tmpPnllaLiquidacionVO.getDiasMoraVencimiento1());
        } else {
        	stm.setNullAtName("diasMoraVencimiento1", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getValorVencimientoFecha1() != null) {
            stm.setBigDecimalAtName("valorVencimientoFecha1", tmpPnllaLiquidacionVO.getValorVencimientoFecha1());
        } else {
        	stm.setNullAtName("valorVencimientoFecha1", Types.NUMERIC);
        }

        // This is the last due-date field; the four fields after it are not grouped.
        if (tmpPnllaLiquidacionVO.getFechaVencimiento1() != null) {
            stm.setTimestampAtName("fechaVencimiento1", CalendarConverter.getSqlTimestampFromCalendar(tmpPnllaLiquidacionVO.getFechaVencimiento1()));
        } else {
        	stm.setNullAtName("fechaVencimiento1", Types.TIMESTAMP);
        }

        // The settlement date uses the same Calendar-to-Timestamp conversion as the audit dates.
        if (tmpPnllaLiquidacionVO.getFechaLiquidacion() != null) {
            stm.setTimestampAtName("fechaLiquidacion", CalendarConverter.getSqlTimestampFromCalendar(tmpPnllaLiquidacionVO.getFechaLiquidacion()));
        } else {
        	stm.setNullAtName("fechaLiquidacion", Types.TIMESTAMP);
        }

        // The current business collection date is stored as a full Timestamp, time part included,
        // exactly as the Calendar carries it.
        if (tmpPnllaLiquidacionVO.getFechaHabilActualRecaudo() != null) {
            stm.setTimestampAtName("fechaHabilActualRecaudo", CalendarConverter.getSqlTimestampFromCalendar(tmpPnllaLiquidacionVO.getFechaHabilActualRecaudo()));
        } else {
        	stm.setNullAtName("fechaHabilActualRecaudo", Types.TIMESTAMP);
        }

        // The state is bound through setIntAtName, so the getter's value is converted to a
        // primitive int; a null state binds a NUMERIC NULL instead.
        if (tmpPnllaLiquidacionVO.getEstadoLiquidacion() != null) {
            stm.setIntAtName("estadoLiquidacion", tmpPnllaLiquidacionVO.getEstadoLiquidacion());
        } else {
        	stm.setNullAtName("estadoLiquidacion", Types.NUMERIC);
        }

        // The planilla id is bound as a long. This helper never checks whether that planilla
        // exists; any such rule is left to the database.
        if (tmpPnllaLiquidacionVO.getIdSoiPlanilla() != null) {
            stm.setLongAtName("idSoiPlanilla", tmpPnllaLiquidacionVO.getIdSoiPlanilla());
        } else {
        	stm.setNullAtName("idSoiPlanilla", Types.NUMERIC);
        }

    }

    /**
     * Binds the same 34 values as the insert helper, with the same upper-casing and NULL handling,
     * plus the key that the WHERE clause of SQL_UPD_BY_PK needs. A column added to the table has
     * to be added to both helpers and to all three SQL constants.
     */
    private void bindUpdateStatementValues(PreparedStatement ps, TmpPnllaLiquidacionVO tmpPnllaLiquidacionVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;
        // Upper-casing is repeated here, so saving a VO read back from findByPk stores the same
        // text again.
        if (tmpPnllaLiquidacionVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", tmpPnllaLiquidacionVO.getIpModificacion().toUpperCase());
        } else {
        	stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }

        if (tmpPnllaLiquidacionVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(tmpPnllaLiquidacionVO.getFechaModificacion()));
        } else {
        	stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }

        if (tmpPnllaLiquidacionVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", tmpPnllaLiquidacionVO.getUsuarioModificacion().toUpperCase());
        } else {
        	stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }

        if (tmpPnllaLiquidacionVO.getIpCreacion() != null) {
            stm.setStringAtName("ipCreacion", tmpPnllaLiquidacionVO.getIpCreacion().toUpperCase());
        } else {
        	stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }

        // The creation date is overwritten on every update with whatever the VO holds, because
        // SQL_UPD_BY_PK sets it.
        if (tmpPnllaLiquidacionVO.getFechaCreacion() != null) {
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(tmpPnllaLiquidacionVO.getFechaCreacion()));
        } else {
        	stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }

        if (tmpPnllaLiquidacionVO.getUsuarioCreacion() != null) {
            stm.setStringAtName("usuarioCreacion", tmpPnllaLiquidacionVO.getUsuarioCreacion().toUpperCase());
        } else {
        	stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }

        if (tmpPnllaLiquidacionVO.getTasaMoraMensual() != null) {
            stm.setBigDecimalAtName("tasaMoraMensual", tmpPnllaLiquidacionVO.getTasaMoraMensual());
        } else {
        	stm.setNullAtName("tasaMoraMensual", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getTasaMoraAnual() != null) {
            stm.setBigDecimalAtName("tasaMoraAnual", tmpPnllaLiquidacionVO.getTasaMoraAnual());
        } else {
        	stm.setNullAtName("tasaMoraAnual", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getTasaMoraDiaria() != null) {
            stm.setBigDecimalAtName("tasaMoraDiaria", tmpPnllaLiquidacionVO.getTasaMoraDiaria());
        } else {
        	stm.setNullAtName("tasaMoraDiaria", Types.NUMERIC);
        }

        // The due-date groups are bound in the same 7-to-1 order as in the insert helper.
        if (tmpPnllaLiquidacionVO.getDiasMoraVencimiento7() != null) {
            stm.setLongAtName("diasMoraVencimiento7", tmpPnllaLiquidacionVO.getDiasMoraVencimiento7());
        } else {
        	stm.setNullAtName("diasMoraVencimiento7", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getValorVencimientoFecha7() != null) {
            stm.setBigDecimalAtName("valorVencimientoFecha7", tmpPnllaLiquidacionVO.getValorVencimientoFecha7());
        } else {
        	stm.setNullAtName("valorVencimientoFecha7", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getFechaVencimiento7() != null) {
            stm.setTimestampAtName("fechaVencimiento7", CalendarConverter.getSqlTimestampFromCalendar(tmpPnllaLiquidacionVO.getFechaVencimiento7()));
        } else {
        	stm.setNullAtName("fechaVencimiento7", Types.TIMESTAMP);
        }

        if (tmpPnllaLiquidacionVO.getDiasMoraVencimiento6() != null) {
            stm.setLongAtName("diasMoraVencimiento6", tmpPnllaLiquidacionVO.getDiasMoraVencimiento6());
        } else {
        	stm.setNullAtName("diasMoraVencimiento6", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getValorVencimientoFecha6() != null) {
            stm.setBigDecimalAtName("valorVencimientoFecha6", tmpPnllaLiquidacionVO.getValorVencimientoFecha6());
        } else {
        	stm.setNullAtName("valorVencimientoFecha6", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getFechaVencimiento6() != null) {
            stm.setTimestampAtName("fechaVencimiento6", CalendarConverter.getSqlTimestampFromCalendar(tmpPnllaLiquidacionVO.getFechaVencimiento6()));
        } else {
        	stm.setNullAtName("fechaVencimiento6", Types.TIMESTAMP);
        }

        if (tmpPnllaLiquidacionVO.getDiasMoraVencimiento5() != null) {
            stm.setLongAtName("diasMoraVencimiento5", tmpPnllaLiquidacionVO.getDiasMoraVencimiento5());
        } else {
        	stm.setNullAtName("diasMoraVencimiento5", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getValorVencimientoFecha5() != null) {
            stm.setBigDecimalAtName("valorVencimientoFecha5", tmpPnllaLiquidacionVO.getValorVencimientoFecha5());
        } else {
        	stm.setNullAtName("valorVencimientoFecha5", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getFechaVencimiento5() != null) {
            stm.setTimestampAtName("fechaVencimiento5", CalendarConverter.getSqlTimestampFromCalendar(tmpPnllaLiquidacionVO.getFechaVencimiento5()));
        } else {
        	stm.setNullAtName("fechaVencimiento5", Types.TIMESTAMP);
        }

        if (tmpPnllaLiquidacionVO.getDiasMoraVencimiento4() != null) {
            stm.setLongAtName("diasMoraVencimiento4", tmpPnllaLiquidacionVO.getDiasMoraVencimiento4());
        } else {
        	stm.setNullAtName("diasMoraVencimiento4", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getValorVencimientoFecha4() != null) {
            stm.setBigDecimalAtName("valorVencimientoFecha4", tmpPnllaLiquidacionVO.getValorVencimientoFecha4());
        } else {
        	stm.setNullAtName("valorVencimientoFecha4", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getFechaVencimiento4() != null) {
            stm.setTimestampAtName("fechaVencimiento4", CalendarConverter.getSqlTimestampFromCalendar(tmpPnllaLiquidacionVO.getFechaVencimiento4()));
        } else {
        	stm.setNullAtName("fechaVencimiento4", Types.TIMESTAMP);
        }

        if (tmpPnllaLiquidacionVO.getDiasMoraVencimiento3() != null) {
            stm.setLongAtName("diasMoraVencimiento3", tmpPnllaLiquidacionVO.getDiasMoraVencimiento3());
        } else {
        	stm.setNullAtName("diasMoraVencimiento3", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getValorVencimientoFecha3() != null) {
            stm.setBigDecimalAtName("valorVencimientoFecha3", tmpPnllaLiquidacionVO.getValorVencimientoFecha3());
        } else {
        	stm.setNullAtName("valorVencimientoFecha3", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getFechaVencimiento3() != null) {
            stm.setTimestampAtName("fechaVencimiento3", CalendarConverter.getSqlTimestampFromCalendar(tmpPnllaLiquidacionVO.getFechaVencimiento3()));
        } else {
        	stm.setNullAtName("fechaVencimiento3", Types.TIMESTAMP);
        }

        if (tmpPnllaLiquidacionVO.getDiasMoraVencimiento2() != null) {
            stm.setLongAtName("diasMoraVencimiento2", tmpPnllaLiquidacionVO.getDiasMoraVencimiento2());
        } else {
        	stm.setNullAtName("diasMoraVencimiento2", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getValorVencimientoFecha2() != null) {
            stm.setBigDecimalAtName("valorVencimientoFecha2", tmpPnllaLiquidacionVO.getValorVencimientoFecha2());
        } else {
        	stm.setNullAtName("valorVencimientoFecha2", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getFechaVencimiento2() != null) {
            stm.setTimestampAtName("fechaVencimiento2", CalendarConverter.getSqlTimestampFromCalendar(tmpPnllaLiquidacionVO.getFechaVencimiento2()));
        } else {
        	stm.setNullAtName("fechaVencimiento2", Types.TIMESTAMP);
        }

        if (tmpPnllaLiquidacionVO.getDiasMoraVencimiento1() != null) {
            stm.setLongAtName("diasMoraVencimiento1", tmpPnllaLiquidacionVO.getDiasMoraVencimiento1());
        } else {
        	stm.setNullAtName("diasMoraVencimiento1", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getValorVencimientoFecha1() != null) {
            stm.setBigDecimalAtName("valorVencimientoFecha1", tmpPnllaLiquidacionVO.getValorVencimientoFecha1());
        } else {
        	stm.setNullAtName("valorVencimientoFecha1", Types.NUMERIC);
        }

        if (tmpPnllaLiquidacionVO.getFechaVencimiento1() != null) {
            stm.setTimestampAtName("fechaVencimiento1", CalendarConverter.getSqlTimestampFromCalendar(tmpPnllaLiquidacionVO.getFechaVencimiento1()));
        } else {
        	stm.setNullAtName("fechaVencimiento1", Types.TIMESTAMP);
        }

        // The settlement date can be changed by an update, like every other non-key column.
        if (tmpPnllaLiquidacionVO.getFechaLiquidacion() != null) {
            stm.setTimestampAtName("fechaLiquidacion", CalendarConverter.getSqlTimestampFromCalendar(tmpPnllaLiquidacionVO.getFechaLiquidacion()));
        } else {
        	stm.setNullAtName("fechaLiquidacion", Types.TIMESTAMP);
        }

        if (tmpPnllaLiquidacionVO.getFechaHabilActualRecaudo() != null) {
            stm.setTimestampAtName("fechaHabilActualRecaudo", CalendarConverter.getSqlTimestampFromCalendar(tmpPnllaLiquidacionVO.getFechaHabilActualRecaudo()));
        } else {
        	stm.setNullAtName("fechaHabilActualRecaudo", Types.TIMESTAMP);
        }

        // The state is bound through setIntAtName as in the insert path, with a NUMERIC NULL when
        // it is unset.
        if (tmpPnllaLiquidacionVO.getEstadoLiquidacion() != null) {
            stm.setIntAtName("estadoLiquidacion", tmpPnllaLiquidacionVO.getEstadoLiquidacion());
        } else {
        	stm.setNullAtName("estadoLiquidacion", Types.NUMERIC);
        }

        // Changing the planilla id moves the row to another planilla, since the update rewrites
        // this column as well.
        if (tmpPnllaLiquidacionVO.getIdSoiPlanilla() != null) {
            stm.setLongAtName("idSoiPlanilla", tmpPnllaLiquidacionVO.getIdSoiPlanilla());
        } else {
        	stm.setNullAtName("idSoiPlanilla", Types.NUMERIC);
        }

        // A null key binds NULL, and in SQL "ID = NULL" is never true, so the update then matches
        // no row and reports no error.
        if (tmpPnllaLiquidacionVO.getIdTmpPnllaLiquidacion() != null) {
            stm.setLongAtName("idTmpPnllaLiquidacion", tmpPnllaLiquidacionVO.getIdTmpPnllaLiquidacion());
        } else {
        	stm.setNullAtName("idTmpPnllaLiquidacion", Types.NUMERIC);
        }

    }

    /**
     * Binds only the key placeholder of SQL_SEL_BY_PK. The key's getter is converted to a
     * primitive long, so a VO without an id throws NullPointerException here. That is not an
     * SQLException, so findByPk passes it on without logging or wrapping it.
     */
    private void bindSelectStatementValues(PreparedStatement ps, TmpPnllaLiquidacionVO tmpPnllaLiquidacionVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;
        stm.setLongAtName("idTmpPnllaLiquidacion", tmpPnllaLiquidacionVO.getIdTmpPnllaLiquidacion());
    }

    /**
     * Copies one result row into the VO by column alias. Columns other than the row id are set
     * only when non-null, so those fields keep their previous VO value on NULL. The row id is
     * always set.
     */
    private void buildVOForSelects(ResultSet rst, TmpPnllaLiquidacionVO tmpPnllaLiquidacionVO) throws SQLException {
        // Each value is fetched twice from the current row, once for the null test and once for
        // the setter. The result set must still be on a valid row, which findByPk ensures by
        // calling next first.
        if (rst.getString("ipModificacion") != null) {
            tmpPnllaLiquidacionVO.setIpModificacion(rst.getString("ipModificacion"));
        }

        // Timestamps are turned back into Calendar through CalendarConverter, the reverse of the
        // binding helpers.
        if (rst.getTimestamp("fechaModificacion") != null) {
            tmpPnllaLiquidacionVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
        }

        if (rst.getString("usuarioModificacion") != null) {
            tmpPnllaLiquidacionVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
        }

        if (rst.getString("ipCreacion") != null) {
            tmpPnllaLiquidacionVO.setIpCreacion(rst.getString("ipCreacion"));
        }

        if (rst.getTimestamp("fechaCreacion") != null) {
            tmpPnllaLiquidacionVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
        }

        if (rst.getString("usuarioCreacion") != null) {
            tmpPnllaLiquidacionVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
        }

        // getBigDecimal returns null for a SQL NULL, so this test alone keeps a NULL rate out of
        // the VO.
        if (rst.getBigDecimal("tasaMoraMensual") != null) {
            tmpPnllaLiquidacionVO.setTasaMoraMensual(rst.getBigDecimal("tasaMoraMensual"));
        }

        if (rst.getBigDecimal("tasaMoraAnual") != null) {
            tmpPnllaLiquidacionVO.setTasaMoraAnual(rst.getBigDecimal("tasaMoraAnual"));
        }

        if (rst.getBigDecimal("tasaMoraDiaria") != null) {
            tmpPnllaLiquidacionVO.setTasaMoraDiaria(rst.getBigDecimal("tasaMoraDiaria"));
        }

        // getLong returns 0 for a SQL NULL, so the day counts are guarded like the columns around
        // them.
        if (rst.getObject("diasMoraVencimiento7") != null) {
            tmpPnllaLiquidacionVO.setDiasMoraVencimiento7(rst.getLong("diasMoraVencimiento7"));
        }
        // Amounts are read as BigDecimal, keeping the scale stored in the database.
        if (rst.getBigDecimal("valorVencimientoFecha7") != null) {
            tmpPnllaLiquidacionVO.setValorVencimientoFecha7(rst.getBigDecimal("valorVencimientoFecha7"));
        }

        // Each due date is read independently of its day count and amount, matching the way the
        // helpers write them.
        if (rst.getTimestamp("fechaVencimiento7") != null) {
            tmpPnllaLiquidacionVO.setFechaVencimiento7(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaVencimiento7")));
        }

        if (rst.getObject("diasMoraVencimiento6") != null) {
            tmpPnllaLiquidacionVO.setDiasMoraVencimiento6(rst.getLong("diasMoraVencimiento6"));
        }
        if (rst.getBigDecimal("valorVencimientoFecha6") != null) {
            tmpPnllaLiquidacionVO.setValorVencimientoFecha6(rst.getBigDecimal("valorVencimientoFecha6"));
        }

        if (rst.getTimestamp("fechaVencimiento6") != null) {
            tmpPnllaLiquidacionVO.setFechaVencimiento6(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaVencimiento6")));
        }

        if (rst.getObject("diasMoraVencimiento5") != null) {
            tmpPnllaLiquidacionVO.setDiasMoraVencimiento5(rst.getLong("diasMoraVencimiento5"));
        }
        if (rst.getBigDecimal("valorVencimientoFecha5") != null) {
            tmpPnllaLiquidacionVO.setValorVencimientoFecha5(rst.getBigDecimal("valorVencimientoFecha5"));
        }

        if (rst.getTimestamp("fechaVencimiento5") != null) {
            tmpPnllaLiquidacionVO.setFechaVencimiento5(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaVencimiento5")));
        }

        if (rst.getObject("diasMoraVencimiento4") != null) {
            tmpPnllaLiquidacionVO.setDiasMoraVencimiento4(rst.getLong("diasMoraVencimiento4"));
        }
        if (rst.getBigDecimal("valorVencimientoFecha4") != null) {
            tmpPnllaLiquidacionVO.setValorVencimientoFecha4(rst.getBigDecimal("valorVencimientoFecha4"));
        }

        if (rst.getTimestamp("fechaVencimiento4") != null) {
            tmpPnllaLiquidacionVO.setFechaVencimiento4(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaVencimiento4")));
        }

        if (rst.getObject("diasMoraVencimiento3") != null) {
            tmpPnllaLiquidacionVO.setDiasMoraVencimiento3(rst.getLong("diasMoraVencimiento3"));
        }
        if (rst.getBigDecimal("valorVencimientoFecha3") != null) {
            tmpPnllaLiquidacionVO.setValorVencimientoFecha3(rst.getBigDecimal("valorVencimientoFecha3"));
        }

        if (rst.getTimestamp("fechaVencimiento3") != null) {
            tmpPnllaLiquidacionVO.setFechaVencimiento3(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaVencimiento3")));
        }

        if (rst.getObject("diasMoraVencimiento2") != null) {
            tmpPnllaLiquidacionVO.setDiasMoraVencimiento2(rst.getLong("diasMoraVencimiento2"));
        }
        if (rst.getBigDecimal("valorVencimientoFecha2") != null) {
            tmpPnllaLiquidacionVO.setValorVencimientoFecha2(rst.getBigDecimal("valorVencimientoFecha2"));
        }

        if (rst.getTimestamp("fechaVencimiento2") != null) {
            tmpPnllaLiquidacionVO.setFechaVencimiento2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaVencimiento2")));
        }

        if (rst.getObject("diasMoraVencimiento1") != null) {
            tmpPnllaLiquidacionVO.setDiasMoraVencimiento1(rst.getLong("diasMoraVencimiento1"));
        }
        if (rst.getBigDecimal("valorVencimientoFecha1") != null) {
            tmpPnllaLiquidacionVO.setValorVencimientoFecha1(rst.getBigDecimal("valorVencimientoFecha1"));
        }

        if (rst.getTimestamp("fechaVencimiento1") != null) {
            tmpPnllaLiquidacionVO.setFechaVencimiento1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaVencimiento1")));
        }

        // The settlement date is copied only when present; otherwise the VO keeps its previous
        // value.
        if (rst.getTimestamp("fechaLiquidacion") != null) {
            tmpPnllaLiquidacionVO.setFechaLiquidacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaLiquidacion")));
        }

        // Same treatment for the business collection date.
        if (rst.getTimestamp("fechaHabilActualRecaudo") != null) {
            tmpPnllaLiquidacionVO.setFechaHabilActualRecaudo(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaHabilActualRecaudo")));
        }

        // getInt and getLong yield 0 for SQL NULL, so estado and planilla id are set only when
        // non-null. The row id is the key and is always set.
        if (rst.getObject("estadoLiquidacion") != null) {
            tmpPnllaLiquidacionVO.setEstadoLiquidacion(rst.getInt("estadoLiquidacion"));
        }
        if (rst.getObject("idSoiPlanilla") != null) {
            tmpPnllaLiquidacionVO.setIdSoiPlanilla(rst.getLong("idSoiPlanilla"));
        }
        // The WHERE clause matched on this column against a bound long, so any row reaching here
        // has a non-null key.
        tmpPnllaLiquidacionVO.setIdTmpPnllaLiquidacion(rst.getLong("idTmpPnllaLiquidacion"));
    }

    /**
     * Metodo que permite insertar un Objeto <b>TmpPnllaLiquidacionVO</b> en la fuente de datos subyacente.
     * @param tmpPnllaLiquidacionVO El Objeto TmpPnllaLiquidacionVO a insertar.
     * @return El mismo objeto insertado.
     * @throws ApplicationException
     */
    public TmpPnllaLiquidacionVO insertar(TmpPnllaLiquidacionVO tmpPnllaLiquidacionVO) throws ApplicationException {
        // Inserts one row and writes the sequence-generated key back into the VO it returns. The
        // VO's other fields are left unchanged.
        PreparedStatement ps = null;
        ResultSet rst = null;
        try {
            Connection conn = getConnection();
            // Naming ID_TMP_PNLLA_LIQUIDACION asks the driver to return that column of the new
            // row, which is the value drawn from the sequence, through getGeneratedKeys.
            ps = conn.prepareStatement(SQL_INS, new String[] {"ID_TMP_PNLLA_LIQUIDACION"});
            bindInsertStatementValues(ps, tmpPnllaLiquidacionVO);
            // The row count is not checked; a failed insert shows up only as an SQLException.
            ps.executeUpdate();
            // The result set holds the returned key column, read by position 1 below.
            rst = ps.getGeneratedKeys();
            // If the driver returns no key row, the VO keeps whatever id it had before the call.
            if (rst.next()) 
                tmpPnllaLiquidacionVO.setIdTmpPnllaLiquidacion(rst.getLong(1));
            // The debug line is written only after the key has been copied onto the VO.
            logger.debug("[OracleTmpPnllaLiquidacionDAO.insertar(TmpPnllaLiquidacionVO)][" + SQL_INS + "]" + "[" + tmpPnllaLiquidacionVO + "]");
            // Returns the same instance the caller passed in, not a copy.
            return tmpPnllaLiquidacionVO;
        } catch (SQLException se) {
            // The VO is included in the error log so the failing values can be seen next to the
            // SQL.
            logger.error("[ERROR][OracleTmpPnllaLiquidacionDAO.insertar(TmpPnllaLiquidacionVO)][" + SQL_INS + "]" + "[" + tmpPnllaLiquidacionVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // The result set is closed before its statement. Each close failure is only logged, so
            // it can neither replace the exception being thrown nor cancel the return value.
            if (rst != null) {
                try{rst.close();}catch(SQLException se){logger.warn("Excepci?n al cerrar resultset: ",se);}
            }
            if (ps != null) {
                try{ps.close();}catch(SQLException se){logger.warn("Excepci?n al cerrar statement: ",se);}
            }
        }
    }

    /**
     * Metodo que permite insertar referencias a una colección de objetos <b>TmpPnllaLiquidacionVO</b> en la fuente de datos subyacente.
     * @param elementCollection Colección de objetos TmpPnllaLiquidacionVO a insertar.
     * @throws ApplicationException
     */
    public void insertar(Collection<TmpPnllaLiquidacionVO> elementCollection) throws ApplicationException {
        // Inserts many rows on one statement using Oracle update batching. Unlike the single-row
        // insert, it reads no generated keys, so the VOs' ids stay unset after the call.
        OraclePreparedStatement ps = null;
        try {
            Connection conn = getConnection();
            // Prepared without key columns, so getGeneratedKeys is not used on this path.
            ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS);
            // An empty collection returns here, and the finally block still closes the statement
            // prepared above. A null collection throws NullPointerException at this test.
            if (elementCollection.isEmpty()) {
                return;
            }
            // Sets the driver's batch value to the collection size, so queued rows are sent once
            // that many are pending. Example: with 3 VOs, the first two executeUpdate calls queue
            // their rows and the third reaches the count of 3, so all three rows go to the
            // database together.
            ps.setExecuteBatch(elementCollection.size());
            for(TmpPnllaLiquidacionVO tmpPnllaLiquidacionVO : elementCollection) {
            	// Rebinds all 34 placeholders for each VO. Because every field is bound on each
            	// pass, no value carries over from the previous row.
            	bindInsertStatementValues(ps, tmpPnllaLiquidacionVO);
            	logger.debug("[OracleTmpPnllaLiquidacionDAO.insertar(Collection<TmpPnllaLiquidacionVO>)][" + SQL_INS + "]" + "[" + tmpPnllaLiquidacionVO + "]");
            	// With batching enabled this call queues the row rather than running it straight
            	// away; rows are sent when the batch value is reached.
            	ps.executeUpdate();
            }
            // Sends any rows still queued. With the batch value equal to the collection size, none
            // remain unless the loop stopped early.
            ps.sendBatch();
        } catch (SQLException se) {
            // Wrapped without an error log, unlike the single-row methods, so only the caller sees
            // this failure.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (ps != null) {
                // If an exception hit mid-batch, the statement is still closed here.
                try{ps.close();}catch(SQLException se){logger.warn("Excepci?n al cerrar statement: ",se);}
            }
        }
    }

    /**
     * Metodo que permite actualizar un Objeto <b>TmpPnllaLiquidacionVO</b> en la fuente de datos subyacente.
     * @param tmpPnllaLiquidacionVO El Objeto TmpPnllaLiquidacionVO a actualizar.
     * @return El mismo objeto actualizado.
     * @throws ApplicationException
     */
    public TmpPnllaLiquidacionVO updateByPK(TmpPnllaLiquidacionVO tmpPnllaLiquidacionVO) throws ApplicationException {
        // Rewrites every non-key column of the row whose key is on the VO and returns the same VO
        // unchanged.
        PreparedStatement ps = null;
        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_UPD_BY_PK);
            bindUpdateStatementValues(ps, tmpPnllaLiquidacionVO);
            // The affected-row count is ignored, so a key that matches no row returns normally,
            // exactly as if the row had been updated.
            ps.executeUpdate();
            // The debug line is written only after the update ran without an SQLException.
            logger.debug("[OracleTmpPnllaLiquidacionDAO.updateByPK(TmpPnllaLiquidacionVO)][" + SQL_UPD_BY_PK + "]" + "[" + tmpPnllaLiquidacionVO + "]");
            return tmpPnllaLiquidacionVO;
        } catch (SQLException se) {
            // Logs the SQL and the VO before wrapping the failure in a SystemException.
            logger.error("[ERROR][OracleTmpPnllaLiquidacionDAO.updateByPK(TmpPnllaLiquidacionVO)][" + SQL_UPD_BY_PK + "]" + "[" + tmpPnllaLiquidacionVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (ps != null) {
                try{ps.close();}catch(SQLException se){logger.warn("Excepci?n al cerrar statement: ",se);}
            }
        }
    }

    /**
     * Metodo utilizado para recuperar el objeto tmpPnllaLiquidacionVO.
     * @param tmpPnllaLiquidacionVO El Objeto tmpPnllaLiquidacionVO que es la solicitud de datos.
     * @return El Objeto tmpPnllaLiquidacionVO encontrado.
     * @throws ApplicationException
     */
    public TmpPnllaLiquidacionVO findByPk(TmpPnllaLiquidacionVO tmpPnllaLiquidacionVO) throws ApplicationException {
        // Looks up one row by the key set on the given VO. It returns a new, filled VO, or null
        // when no row matches. The VO passed in is used only for its key and is not modified.
        PreparedStatement ps = null;
        ResultSet rst = null;
        // Stays null unless a row is found, so callers must check for null.
        TmpPnllaLiquidacionVO tmpPnllaLiquidacionVOFound = null;
        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_SEL_BY_PK);
            bindSelectStatementValues(ps, tmpPnllaLiquidacionVO);
            rst = ps.executeQuery();
            // The key is the table's primary key, so at most one row is expected; only the first
            // row is read in any case.
            if (rst.next()) {
                // A fresh VO is created, so NULL columns leave its fields at whatever a new
                // TmpPnllaLiquidacionVO holds by default.
                tmpPnllaLiquidacionVOFound = new TmpPnllaLiquidacionVO();
                buildVOForSelects(rst, tmpPnllaLiquidacionVOFound);
            }
            logger.debug("[OracleTmpPnllaLiquidacionDAO.findByPk(TmpPnllaLiquidacionVO)][" + SQL_SEL_BY_PK + "]" + "[" + tmpPnllaLiquidacionVO + "]");
            // The debug line logs the request VO, not the VO that was found.
            return tmpPnllaLiquidacionVOFound;
        } catch (SQLException se) {
            // Only SQLException is logged and wrapped here; the NullPointerException from a
            // missing key is not caught.
            logger.error("[ERROR][OracleTmpPnllaLiquidacionDAO.findByPk(TmpPnllaLiquidacionVO)][" + SQL_SEL_BY_PK + "]" + "[" + tmpPnllaLiquidacionVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (rst != null) {
                // Close failures here are logged with the exception alone, with no message text,
                // and do not affect the result.
                try{rst.close();}catch(SQLException se){logger.warn(se);}
            }
            if (ps != null) {
                try{ps.close();}catch(SQLException se){logger.warn(se);}
            }
        }
    }

}
