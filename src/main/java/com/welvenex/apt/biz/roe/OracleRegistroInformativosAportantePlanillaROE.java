/*
 * Reads the informative registration data of one current aportante: action dates and type, legal
 * representative names and identification, contact details, economic activity, municipality,
 * department and pension payer type. It maps the single matched row into an
 * InformacionAportantePlanillaRegInformativoDTO. The query is built once per instance from a
 * StringBuilder into a String field and runs with the aportante id as its only bound parameter.
 * The statement and result set are closed in finally; the connection from getConnection() is left
 * open.
 */
package com.welvenex.apt.biz.roe;

import com.welvenex.apt.biz.transfer.InformacionAportantePlanillaRegInformativoDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleRegistroInformativosAportantePlanillaROE extends CommonROE {

	/**
	 * Outer joins ((+)) cover only the action type and the pension payer type, so their codes come
	 * back null when absent. The joins on representative identification type, economic activity,
	 * municipality and department are inner, so an aportante missing any of them returns no row at
	 * all. vigente is fixed to 1 in the text rather than bound.
	 */
	private String SQL_SEL_REGISTRO_INFORMACION_APORTANTE = new StringBuilder()
			.append("SELECT a.id_soi_tp_pagador_pension, a.fecha_fin_accion, a.fecha_inicio_accion, ")
			.append("a.id_soi_tp_accion, b.codigo as cod_tp_accion, a.rl_primer_nombre, a.rl_segundo_nombre, ")
			.append("a.rl_primer_apellido, a.rl_segundo_apellido, a.rl_numero_identificacion, a.rl_id_tp_identificacion, ")
			.append("c.codigo as rl_cod_tp_identificacion, a.fax, a.extension, a.telefono, ")
			.append("a.id_soi_actividad_econ, d.codigo as cod_actividad_econ, a.id_soi_municipio, ")
			.append("e.codigo as cod_soi_municipio, e.id_soi_departamento, f.codigo as cod_soi_departamento, ")
			.append("a.direccion, a.cod_tp_persona, g.codigo as cod_tp_pagador_pension ")
			.append("FROM soi_aportante a, soi_tp_accion b, soi_tp_identificacion c, soi_actividad_econ d, ")
			.append("soi_municipio e, soi_departamento f, soi_tp_pagador_pension g WHERE a.id_soi_tp_accion= b.id_soi_tp_accion(+) and ")
			.append("a.rl_id_tp_identificacion=c.id_soi_tp_identificacion AND a.id_soi_tp_pagador_pension=g.id_soi_tp_pagador_pension(+) AND ")
			.append("a.id_soi_actividad_econ=d.id_soi_actividad_econ AND a.id_soi_municipio=e.id_soi_municipio ")
			.append("AND e.id_soi_departamento= f.id_soi_departamento and a.id_soi_aportante=:id_soi_aportante AND a.vigente=1")
			.toString();

	/**
	 * The logger is registered under OracleAportanteROE's class name, so this class's messages
	 * appear in that category.
	 */
	private static final Logger logger = Logger.getLogger(OracleAportanteROE.class.getName());

	public OracleRegistroInformativosAportantePlanillaROE(Connection conn) {
		super(conn);
	}

	/**
	 * Returns null if the id matches no current aportante or the inner joins exclude it; if
	 * several rows match, only the first is mapped.
	 */
	public InformacionAportantePlanillaRegInformativoDTO consultarRegistroInformativoAportante(Long idSoiAportante) 
			throws ApplicationException {
		OraclePreparedStatement ps = null;
        ResultSet rst = null;
        
        InformacionAportantePlanillaRegInformativoDTO registroInformativoAportante = null;
        try {
        	Connection conn = this.getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_REGISTRO_INFORMACION_APORTANTE);
            ps.setLongAtName("id_soi_aportante", idSoiAportante);
            rst = ps.executeQuery();
            if (rst.next()) {
            	registroInformativoAportante = new InformacionAportantePlanillaRegInformativoDTO();
            	
            	// The pension payer and action ids come from the aportante row and are read with
            	// getInt, so NULL becomes 0 while their outer-joined codes stay null.
            	registroInformativoAportante.setIdSoiTpPagadorPension(rst.getInt("id_soi_tp_pagador_pension"));
            	registroInformativoAportante.setCodTpPagadorPension(rst.getString("cod_tp_pagador_pension"));
            	registroInformativoAportante.setFechaFinAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_accion")));
            	registroInformativoAportante.setFechaInicioAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_inicio_accion")));
            	registroInformativoAportante.setIdSoiTpAccion(rst.getInt("id_soi_tp_accion"));
            	registroInformativoAportante.setCodTpAccion(rst.getString("cod_tp_accion"));
            	registroInformativoAportante.setRlPrimerNombre(rst.getString("rl_primer_nombre"));
            	registroInformativoAportante.setRlSegundoNombre(rst.getString("rl_segundo_nombre"));
            	registroInformativoAportante.setRlPrimerApellido(rst.getString("rl_primer_apellido"));
            	registroInformativoAportante.setRlSegundoApellido(rst.getString("rl_segundo_apellido"));
            	registroInformativoAportante.setRlNumeroIdentificacion(rst.getString("rl_numero_identificacion"));
            	registroInformativoAportante.setRlIdTpIdentificacion(rst.getInt("rl_id_tp_identificacion"));
            	registroInformativoAportante.setRlCodTpIdentificacion(rst.getString("rl_cod_tp_identificacion"));
            	registroInformativoAportante.setFax(rst.getString("fax"));
            	registroInformativoAportante.setExtension(rst.getString("extension"));
            	registroInformativoAportante.setTelefono(rst.getString("telefono"));
            	registroInformativoAportante.setIdSoiActividadEcon(rst.getInt("id_soi_actividad_econ"));
            	registroInformativoAportante.setCodActividadEcon(rst.getString("cod_actividad_econ"));
            	// The municipality id is read as a long, while the department id below is read as
            	// an int.
            	registroInformativoAportante.setIdSoiMunicipio(rst.getLong("id_soi_municipio"));
            	registroInformativoAportante.setCodSoiMunicipio(rst.getString("cod_soi_municipio"));
            	registroInformativoAportante.setIdSoiDepartamento(rst.getInt("id_soi_departamento"));
            	registroInformativoAportante.setCodSoiDepartamento(rst.getString("cod_soi_departamento"));
            	registroInformativoAportante.setDireccion(rst.getString("direccion"));
            	registroInformativoAportante.setCodTpPersona(rst.getString("cod_tp_persona"));
            }
            logger.debug("[OracleRegistroInformativosAportantePlanillaROE.consultarRegistroInformativoAportante(Long)]["
                    + SQL_SEL_REGISTRO_INFORMACION_APORTANTE + "][" + idSoiAportante + "]");
        } catch (SQLException se) {
        	// The error log leaves out the exception; its cause is kept inside the SystemException
        	// thrown next.
        	logger.error("[ERROR][OracleRegistroInformativosAportantePlanillaROE.consultarRegistroInformativoAportante(Long)]["
                    + SQL_SEL_REGISTRO_INFORMACION_APORTANTE + "][" + idSoiAportante + "]");
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // The result set is closed before its statement. A close failure is only logged as a
            // warning, so it does not mask the returned value or the exception being thrown.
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
        return registroInformativoAportante;
	}
}
