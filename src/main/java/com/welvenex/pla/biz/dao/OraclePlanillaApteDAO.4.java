package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaApteVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OraclePreparedStatement;

/**
 * DAO helpers that copy a PlanillaApteVO onto Oracle named-parameter statements for updating and
 * selecting a row by its idSoiPlanillaApte key.
 */
public class OraclePlanillaApteDAO extends CommonDAO {

	// Metodo privado asignación de valores update statement
	private void bindUpdateStatementValues(PreparedStatement ps, PlanillaApteVO planillaApteVO) throws SQLException{

		// The cast only works when the statement comes from the Oracle JDBC driver; any other
		// PreparedStatement throws ClassCastException here. Values are bound by name, so every
		// name below must match a named placeholder in the update SQL.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// Each field binds either its value or a typed NULL, so no named parameter is ever left
		// unbound. An unbound placeholder would fail the statement at execution.
		if(planillaApteVO.getRepCztesMultiples() != null){
			stm.setIntAtName("repCztesMultiples", planillaApteVO.getRepCztesMultiples());
		}else{
			stm.setNullAtName("repCztesMultiples", Types.NUMERIC);
		}

		if(planillaApteVO.getValidacionPlanilla() != null){
			stm.setIntAtName("validacionPlanilla", planillaApteVO.getValidacionPlanilla());
		}else{
			stm.setNullAtName("validacionPlanilla", Types.NUMERIC);
		}

		if(planillaApteVO.getAportanteLey1429() != null){
			stm.setIntAtName("aportanteLey1429", planillaApteVO.getAportanteLey1429());
		}else{
			stm.setNullAtName("aportanteLey1429", Types.NUMERIC);
		}

		if(planillaApteVO.getAportanteLey1607() != null){
			stm.setIntAtName("aportanteLey1607", planillaApteVO.getAportanteLey1607());
		}else{
			stm.setNullAtName("aportanteLey1607", Types.NUMERIC);
		}

		if(planillaApteVO.getCodClaseAportante() != null){
			// Text values are stored upper-cased. toUpperCase() with no argument uses the JVM
			// default locale, so the stored text can depend on where the server runs.
			stm.setStringAtName("codClaseAportante", planillaApteVO.getCodClaseAportante().toUpperCase());
		}else{
			stm.setNullAtName("codClaseAportante", Types.VARCHAR);
		}

		if(planillaApteVO.getIdSoiClaseAportante() != null){
			stm.setIntAtName("idSoiClaseAportante", planillaApteVO.getIdSoiClaseAportante());
		}else{
			stm.setNullAtName("idSoiClaseAportante", Types.NUMERIC);
		}

		if(planillaApteVO.getIpModificacion() != null){
			stm.setStringAtName("ipModificacion", planillaApteVO.getIpModificacion().toUpperCase());
		}else{
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}

		if(planillaApteVO.getFechaModificacion() != null){
			// A Calendar is turned into a SQL Timestamp before binding. A null date binds NULL
			// with type TIMESTAMP instead.
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(planillaApteVO.getFechaModificacion()));
		}else{
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}

		if(planillaApteVO.getUsuarioModificacion() != null){
			stm.setStringAtName("usuarioModificacion", planillaApteVO.getUsuarioModificacion().toUpperCase());
		}else{
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}

		if(planillaApteVO.getIpCreacion() != null){
			stm.setStringAtName("ipCreacion", planillaApteVO.getIpCreacion().toUpperCase());
		}else{
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}

		if(planillaApteVO.getFechaCreacion() != null){
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(planillaApteVO.getFechaCreacion()));
		}else{
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}

		if(planillaApteVO.getUsuarioCreacion() != null){
			stm.setStringAtName("usuarioCreacion", planillaApteVO.getUsuarioCreacion().toUpperCase());
		}else{
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}

		if(planillaApteVO.getCodFormaPresentacionVal() != null){
			stm.setStringAtName("codFormaPresentacionVal", planillaApteVO.getCodFormaPresentacionVal().toUpperCase());
		}else{
			stm.setNullAtName("codFormaPresentacionVal", Types.VARCHAR);
		}

		if(planillaApteVO.getIdSoiFormaPresentacionVal() != null){
			stm.setIntAtName("idSoiFormaPresentacionVal", planillaApteVO.getIdSoiFormaPresentacionVal());
		}else{
			stm.setNullAtName("idSoiFormaPresentacionVal", Types.NUMERIC);
		}

		if(planillaApteVO.getDigitoVerificacionApte() != null){
			stm.setStringAtName("digitoVerificacionApte", planillaApteVO.getDigitoVerificacionApte().toUpperCase());
		}else{
			stm.setNullAtName("digitoVerificacionApte", Types.VARCHAR);
		}

		if(planillaApteVO.getIdSoiTpIdentApte() != null){
			stm.setIntAtName("idSoiTpIdentApte", planillaApteVO.getIdSoiTpIdentApte());
		}else{
			stm.setNullAtName("idSoiTpIdentApte", Types.NUMERIC);
		}

		if(planillaApteVO.getNumeroIdentApte() != null){
			stm.setStringAtName("numeroIdentApte", planillaApteVO.getNumeroIdentApte().toUpperCase());
		}else{
			stm.setNullAtName("numeroIdentApte", Types.VARCHAR);
		}

		if(planillaApteVO.getCodigoTpIdentApte() != null){
			stm.setStringAtName("codigoTpIdentApte", planillaApteVO.getCodigoTpIdentApte().toUpperCase());
		}else{
			stm.setNullAtName("codigoTpIdentApte", Types.VARCHAR);
		}

		if(planillaApteVO.getNombreAportante() != null){
			stm.setStringAtName("nombreAportante", planillaApteVO.getNombreAportante().toUpperCase());
		}else{
			stm.setNullAtName("nombreAportante", Types.VARCHAR);
		}

		if(planillaApteVO.getIdSoiAportante() != null){
			// This identifier is bound as a long, unlike the int-bound catalog ids, so it can hold
			// values beyond the int range.
			stm.setLongAtName("idSoiAportante", planillaApteVO.getIdSoiAportante());
		}else{
			stm.setNullAtName("idSoiAportante", Types.NUMERIC);
		}

		if(planillaApteVO.getIdSoiTpPagadorPension() != null){
			stm.setIntAtName("idSoiTpPagadorPension", planillaApteVO.getIdSoiTpPagadorPension());
		}else{
			stm.setNullAtName("idSoiTpPagadorPension", Types.NUMERIC);
		}

		if(planillaApteVO.getFechaFinAccion() != null){
			stm.setTimestampAtName("fechaFinAccion", CalendarConverter.getSqlTimestampFromCalendar(planillaApteVO.getFechaFinAccion()));
		}else{
			stm.setNullAtName("fechaFinAccion", Types.TIMESTAMP);
		}

		if(planillaApteVO.getFechaInicioAccion() != null){
			stm.setTimestampAtName("fechaInicioAccion", CalendarConverter.getSqlTimestampFromCalendar(planillaApteVO.getFechaInicioAccion()));
		}else{
			stm.setNullAtName("fechaInicioAccion", Types.TIMESTAMP);
		}

		if(planillaApteVO.getCodTpAccion() != null){
			stm.setStringAtName("codTpAccion", planillaApteVO.getCodTpAccion().toUpperCase());
		}else{
			stm.setNullAtName("codTpAccion", Types.VARCHAR);
		}

		if(planillaApteVO.getIdSoiTpAccion() != null){
			stm.setIntAtName("idSoiTpAccion", planillaApteVO.getIdSoiTpAccion());
		}else{
			stm.setNullAtName("idSoiTpAccion", Types.NUMERIC);
		}

		if(planillaApteVO.getRlSegundoApellido() != null){
			stm.setStringAtName("rlSegundoApellido", planillaApteVO.getRlSegundoApellido().toUpperCase());
		}else{
			stm.setNullAtName("rlSegundoApellido", Types.VARCHAR);
		}

		if(planillaApteVO.getRlPrimerApellido() != null){
			stm.setStringAtName("rlPrimerApellido", planillaApteVO.getRlPrimerApellido().toUpperCase());
		}else{
			stm.setNullAtName("rlPrimerApellido", Types.VARCHAR);
		}

		if(planillaApteVO.getRlSegundoNombre() != null){
			stm.setStringAtName("rlSegundoNombre", planillaApteVO.getRlSegundoNombre().toUpperCase());
		}else{
			stm.setNullAtName("rlSegundoNombre", Types.VARCHAR);
		}

		if(planillaApteVO.getRlPrimerNombre() != null){
			stm.setStringAtName("rlPrimerNombre", planillaApteVO.getRlPrimerNombre().toUpperCase());
		}else{
			stm.setNullAtName("rlPrimerNombre", Types.VARCHAR);
		}

		if(planillaApteVO.getRlNroIdentificacion() != null){
			stm.setStringAtName("rlNroIdentificacion", planillaApteVO.getRlNroIdentificacion().toUpperCase());
		}else{
			stm.setNullAtName("rlNroIdentificacion", Types.VARCHAR);
		}

		if(planillaApteVO.getRlCodTpIdentificacion() != null){
			stm.setStringAtName("rlCodTpIdentificacion", planillaApteVO.getRlCodTpIdentificacion().toUpperCase());
		}else{
			stm.setNullAtName("rlCodTpIdentificacion", Types.VARCHAR);
		}

		if(planillaApteVO.getFax() != null){
			stm.setStringAtName("fax", planillaApteVO.getFax().toUpperCase());
		}else{
			stm.setNullAtName("fax", Types.VARCHAR);
		}

		if(planillaApteVO.getExtension() != null){
			stm.setStringAtName("extension", planillaApteVO.getExtension().toUpperCase());
		}else{
			stm.setNullAtName("extension", Types.VARCHAR);
		}

		if(planillaApteVO.getTelefono() != null){
			stm.setStringAtName("telefono", planillaApteVO.getTelefono().toUpperCase());
		}else{
			stm.setNullAtName("telefono", Types.VARCHAR);
		}

		if(planillaApteVO.getCodActividadEcon() != null){
			stm.setStringAtName("codActividadEcon", planillaApteVO.getCodActividadEcon().toUpperCase());
		}else{
			stm.setNullAtName("codActividadEcon", Types.VARCHAR);
		}

		if(planillaApteVO.getIdSoiActividadEcon() != null){
			stm.setIntAtName("idSoiActividadEcon", planillaApteVO.getIdSoiActividadEcon());
		}else{
			stm.setNullAtName("idSoiActividadEcon", Types.NUMERIC);
		}

		if(planillaApteVO.getCodMunicipio() != null){
			stm.setStringAtName("codMunicipio", planillaApteVO.getCodMunicipio().toUpperCase());
		}else{
			stm.setNullAtName("codMunicipio", Types.VARCHAR);
		}

		if(planillaApteVO.getIdSoiMunicipio() != null){
			// The municipality id is bound as a long, while the department id further down is
			// bound as an int.
			stm.setLongAtName("idSoiMunicipio", planillaApteVO.getIdSoiMunicipio());
		}else{
			stm.setNullAtName("idSoiMunicipio", Types.NUMERIC);
		}

		if(planillaApteVO.getCodDepartamento() != null){
			stm.setStringAtName("codDepartamento", planillaApteVO.getCodDepartamento().toUpperCase());
		}else{
			stm.setNullAtName("codDepartamento", Types.VARCHAR);
		}

		if(planillaApteVO.getIdSoiDepartamento() != null){
			stm.setIntAtName("idSoiDepartamento", planillaApteVO.getIdSoiDepartamento());
		}else{
			stm.setNullAtName("idSoiDepartamento", Types.NUMERIC);
		}

		if(planillaApteVO.getDirCorrespondencia() != null){
			stm.setStringAtName("dirCorrespondencia", planillaApteVO.getDirCorrespondencia().toUpperCase());
		}else{
			stm.setNullAtName("dirCorrespondencia", Types.VARCHAR);
		}

		if(planillaApteVO.getCodTpPersona() != null){
			stm.setStringAtName("codTpPersona", planillaApteVO.getCodTpPersona().toUpperCase());
		}else{
			stm.setNullAtName("codTpPersona", Types.VARCHAR);
		}

		if(planillaApteVO.getCodTpEmpresa() != null){
			stm.setStringAtName("codTpEmpresa", planillaApteVO.getCodTpEmpresa().toUpperCase());
		}else{
			stm.setNullAtName("codTpEmpresa", Types.VARCHAR);
		}

		if(planillaApteVO.getIdSoiTpEmpresa() != null){
			stm.setIntAtName("idSoiTpEmpresa", planillaApteVO.getIdSoiTpEmpresa());
		}else{
			stm.setNullAtName("idSoiTpEmpresa", Types.NUMERIC);
		}

		if(planillaApteVO.getCodTpAportante() != null){
			stm.setStringAtName("codTpAportante", planillaApteVO.getCodTpAportante().toUpperCase());
		}else{
			stm.setNullAtName("codTpAportante", Types.VARCHAR);
		}

		if(planillaApteVO.getIdSoiTpAportante() != null){
			stm.setIntAtName("idSoiTpAportante", planillaApteVO.getIdSoiTpAportante());
		}else{
			stm.setNullAtName("idSoiTpAportante", Types.NUMERIC);
		}

		if(planillaApteVO.getCodFormaPresentacion() != null){
			stm.setStringAtName("codFormaPresentacion", planillaApteVO.getCodFormaPresentacion().toUpperCase());
		}else{
			stm.setNullAtName("codFormaPresentacion", Types.VARCHAR);
		}

		if(planillaApteVO.getIdSoiFormaPresentacion() != null){
			stm.setIntAtName("idSoiFormaPresentacion", planillaApteVO.getIdSoiFormaPresentacion());
		}else{
			stm.setNullAtName("idSoiFormaPresentacion", Types.NUMERIC);
		}

		//Llaves Foraneas
		if(planillaApteVO.getIdSoiPlanilla() != null){
			// The parent planilla key is set like any other column, so a null here writes NULL
			// into the foreign key.
			stm.setLongAtName("idSoiPlanilla", planillaApteVO.getIdSoiPlanilla());
		}else{
			stm.setNullAtName("idSoiPlanilla", Types.NUMERIC);
		}

		//Where
		if(planillaApteVO.getIdSoiPlanillaApte() != null){
			// This key selects the row to update. When it is null it is bound as NULL, and a NULL
			// key compared with = matches no row.
			stm.setLongAtName("idSoiPlanillaApte", planillaApteVO.getIdSoiPlanillaApte());
		}else{
			stm.setNullAtName("idSoiPlanillaApte", Types.NUMERIC);
		}

	}

	// Metodo privado asignación de valores update statement Ley 1607
	private void bindUpdateLey1607StatementValues(PreparedStatement ps, PlanillaApteVO planillaApteVO) throws SQLException{

		// Only the two law flags and the row key are bound. The update SQL used with this method
		// must therefore name exactly these three placeholders.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// A null flag is written as NULL, not as zero.
		if(planillaApteVO.getAportanteLey1429() != null){
			stm.setIntAtName("aportanteLey1429", planillaApteVO.getAportanteLey1429());
		}else{
			stm.setNullAtName("aportanteLey1429", Types.NUMERIC);
		}

		if(planillaApteVO.getAportanteLey1607() != null){
			stm.setIntAtName("aportanteLey1607", planillaApteVO.getAportanteLey1607());
		}else{
			stm.setNullAtName("aportanteLey1607", Types.NUMERIC);
		}

		//Where
		if(planillaApteVO.getIdSoiPlanillaApte() != null){
			// When this key is null it is bound as NULL, and an equality match on NULL updates no
			// row.
			stm.setLongAtName("idSoiPlanillaApte", planillaApteVO.getIdSoiPlanillaApte());
		}else{
			stm.setNullAtName("idSoiPlanillaApte", Types.NUMERIC);
		}

	}

	// Metodo privado asignación de valores select statement
	private void bindSelectStatementValues(PreparedStatement ps, PlanillaApteVO planillaApteVO) throws SQLException{

		// Like the update binders, this requires an Oracle statement and a ":idSoiPlanillaApte"
		// placeholder in the SQL.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// There is no null branch here. setLongAtName takes a primitive long, so a null id fails
		// with NullPointerException during unboxing, before anything reaches the database.
		stm.setLongAtName("idSoiPlanillaApte", planillaApteVO.getIdSoiPlanillaApte());

	}

}
