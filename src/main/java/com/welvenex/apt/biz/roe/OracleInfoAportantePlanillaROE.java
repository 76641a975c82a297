/*
 * Loads one aportante's settlement-form data by id. A single Oracle query joins soi_aportante with
 * its type, company type, class, identification type, presentation form, municipality and
 * department tables, and outer-joins two administrator rows and the pension payer type.
 * consultarInfoAportantePlanilla then maps the row into an InformacionAportantePlanillaDTO. Only
 * rows with vigente = 1 match, and parameters are bound by name through OraclePreparedStatement.
 * The method closes the statement and result set it opens, but not the connection obtained from
 * getConnection().
 */
package com.welvenex.apt.biz.roe;

import com.welvenex.cfg.biz.type.TipoPersonaEntidadFinancieraType;
import com.welvenex.cfg.biz.type.TipoPersonaType;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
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

/**
 * Holds no per-call state beyond the connection given at construction, so each call prepares and
 * closes its own statement.
 */
public class OracleInfoAportantePlanillaROE extends CommonROE {

	/**
	 * Kept as a StringBuilder and rendered with toString() each time it is prepared or written
	 * into a log message. The (+) markers make the ARP, CCF and pension-payer joins Oracle outer
	 * joins, so an aportante without them still yields a row with those columns null. The
	 * remaining joins are inner, so a missing class, municipality, department or similar lookup
	 * drops the row entirely.
	 */
	private static final StringBuilder SQL_SEL_APORTANTE_PLANILLA = new StringBuilder()
    .append(" SELECT ")
    .append(" a.id_soi_tp_aportante, ")
    	.append(" b.codigo as codigo_tpaportante, ")
    	.append(" a.nombre, ")
    	.append(" a.apellido, ")
    	.append(" a.cod_tp_persona_financiera, ")
    	.append(" a.cod_tp_persona, ")
    	.append(" b.nombre_mostrar as nombre_tpaportante, ")
    .append(" a.id_soi_tp_empresa, ")
    	.append(" c.codigo as codigo_tpempresa, ")
    	.append(" a.id_soi_tp_identificacion, ")
    	.append(" a.numero_identificacion, ")
    	.append(" a.digito_verificacion, ")
    	.append(" c.nombre_mostrar as nombre_tpempresa, ")
    .append(" a.id_soi_clase_aportante, ")
    	.append(" d.codigo         as codigo_clsaportante, ")
    	.append(" d.nombre_mostrar as nombre_clsaportante, ")
    .append(" a.id_soi_forma_presentacion, ")
	    .append(" e.codigo         as codigo_frmpresentacion, ")
	    .append(" e.nombre_mostrar as nombre_frmpresentacion, ")  
	.append(" a.id_arp, ")
		.append(" arp.cod_administradora as cod_arp, ")
		.append(" arp.nombre_mostrar     as nombre_arp, ")
	.append(" a.id_ccf, ")
		.append(" ccf.cod_administradora as cod_ccf, ")
		.append(" ccf.nombre_mostrar     as nombre_ccf, ")
	.append(" a.id_soi_aportante, ")
	.append(" h.codigo         as codSoiTpIdentificacion, ")
    .append(" h.nombre_mostrar as nombreTpIdentificacion, ")
    .append(" d.minimo_cotizantes, ")
    .append(" d.maximo_cotizantes, ")	   
    .append(" a.id_soi_tp_pagador_pension, ")
    .append(" i.nombre_mostrar as nombre_pag_pension, ") 
    .append(" j.id_soi_departamento id_soi_departamento,j.codigo codigoDepartamento,k.codigo codigoMunicipio ")
    .append(" ,a.fecha_creacion_empresa as fecha_creacion_empresa, ") 
    .append(" a.aporte_caja_compensacion, ")
    .append(" a.DIRECCION as direccion , ")
    .append(" a.TELEFONO as telefono, ")
    .append(" a.cantidad_maxima_errores, ")
    .append(" a.permite_generacion_csv ")
    .append(" FROM soi_aportante a, ")
	    .append(" soi_tp_aportante b, ")
	    .append(" soi_tp_empresa c, ")
	    .append(" soi_clase_aportante d, ")
	    .append(" soi_forma_presentacion e, ") 
	    .append(" soi_administradora arp, ")
	    .append(" soi_administradora ccf, ")
	    .append(" soi_tp_identificacion h, ")
	    .append(" soi_tp_pagador_pension i, soi_departamento j, soi_municipio k ")
    .append(" WHERE a.id_soi_tp_aportante     = b.id_soi_tp_aportante ")
    .append(" AND a.id_soi_tp_empresa         =c.id_soi_tp_empresa ")
    .append(" AND a.id_soi_clase_aportante    = d.id_soi_clase_aportante ")
    .append(" AND a.id_soi_tp_identificacion  =h.id_soi_tp_identificacion ")
    .append(" AND a.id_soi_forma_presentacion = e.id_soi_forma_presentacion ")
    .append(" AND ccf.id_soi_administradora(+)=a.id_ccf ")
    .append(" AND arp.id_soi_administradora(+)=a.id_arp ") 
    .append(" AND a.vigente                   = :vigente ")
    .append(" AND a.id_soi_aportante = :idSoiAportante ")
    .append(" AND i.vigente(+)=:vigente AND i.id_soi_tp_pagador_pension(+)=a.id_soi_tp_pagador_pension ")
    .append(" AND a.id_soi_municipio=k.id_soi_municipio ")
    .append(" AND k.id_soi_departamento=j.id_soi_departamento");

	private static final Logger logger = Logger.getLogger(OracleInfoAportantePlanillaROE.class.getName());

	public OracleInfoAportantePlanillaROE(Connection conn) { super(conn); }

	/**
	 * Returns null when no current row matches the id; if the joins produce several rows, each one
	 * replaces infoAp and the last row read is returned.
	 */
	public InformacionAportantePlanillaDTO consultarInfoAportantePlanilla(Long idSoiAportante) throws ApplicationException 
    {
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        InformacionAportantePlanillaDTO infoAp = null;
        try 
        {
            Connection conn = this.getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_APORTANTE_PLANILLA.toString()); 
            // Binding by name fills both occurrences of :vigente with 1; the one on the pension
            // payer sits inside the outer join, so a non-current payer gives null payer columns
            // instead of dropping the row.
            ps.setIntAtName("vigente", 1);
            ps.setLongAtName("idSoiAportante", idSoiAportante);
            rst = ps.executeQuery();
            while (rst.next()) 
            {
            	infoAp = new InformacionAportantePlanillaDTO();

            	infoAp.setIdSoiAportante(rst.getLong("id_soi_aportante"));
                // Set to 1 because the query only returns rows whose vigente equals 1.
                infoAp.setVigente(1);
                StringBuilder nombreCompleto = new StringBuilder();
                String nombre = rst.getString("nombre");
                String apellido = rst.getString("apellido");
                // Blank parts are skipped, but non-blank ones are appended untrimmed: nombre "Ana"
                // with apellido "Ruiz" gives "Ana Ruiz", nombre null with apellido "Ruiz" gives "
                // Ruiz" with a leading space, and both blank give "".
                if (nombre != null && nombre.trim().length() > 0) 
                    nombreCompleto.append(nombre);
                if (apellido != null && apellido.trim().length() > 0) 
                {
                    nombreCompleto.append(" ");
                    nombreCompleto.append(apellido);
                }
                infoAp.setNombre(nombreCompleto.toString());
                // getInt returns 0 for SQL NULL, so this BigDecimal probe leaves the payer id
                // unset when the column is null instead of writing 0.
                if (rst.getBigDecimal("id_soi_tp_pagador_pension") != null) 
                    infoAp.setIdSoiTpPagadorPension(rst.getInt("id_soi_tp_pagador_pension"));
                
                infoAp.setNombreTipoPagadoPension(rst.getString("nombre_pag_pension"));

                infoAp.setIdSoiTpAportante(rst.getInt("id_soi_tp_aportante"));
            	infoAp.setCodigoTpAportante(rst.getString("codigo_tpaportante"));
            	infoAp.setNombreTpAportante(rst.getString("nombre_tpaportante"));
            	
            	infoAp.setIdSoiTpEmpresa(rst.getInt("id_soi_tp_empresa"));
            	infoAp.setCodigoTpEmpresa(rst.getString("codigo_tpempresa"));
            	infoAp.setNombreTpEmpresa(rst.getString("nombre_tpempresa"));
            	
            	infoAp.setIdSoiClaseAportante(rst.getInt("id_soi_clase_aportante"));
            	infoAp.setCodigoClaseAportante(rst.getString("codigo_clsaportante"));
            	infoAp.setNombreClaseAportante(rst.getString("nombre_clsaportante"));
            	
            	infoAp.setNombreFormaPresentacion(rst.getString("nombre_frmpresentacion"));
            	infoAp.setCodigoFormaPresentacion(rst.getString("codigo_frmpresentacion"));
            	infoAp.setIdSoiFormaPresentacion(rst.getInt("id_soi_forma_presentacion"));
            	
            	// id_arp and id_ccf are read with getInt alone, so a null administrator id arrives
            	// as 0 while its name and code, coming through the outer join, arrive as null.
            	infoAp.setIdSoiAdministradoraARP(rst.getInt("id_arp"));
            	infoAp.setNombreARP(rst.getString("nombre_arp"));
            	infoAp.setCodAdministradoraARP(rst.getString("cod_arp"));
            	
            	infoAp.setIdSoiAdministradoraCCF(rst.getInt("id_ccf"));
            	infoAp.setNombreCCF(rst.getString("nombre_ccf"));
            	infoAp.setCodAdministradoraCCF(rst.getString("cod_ccf"));
            	
            	infoAp.setIdSoiTpIdentificacion(rst.getInt("id_soi_tp_identificacion"));
            	infoAp.setCodSoiTpIdentificacion(rst.getString("codSoiTpIdentificacion"));
            	infoAp.setNombreTpIdentificacion(rst.getString("nombreTpIdentificacion"));
            	infoAp.setNumeroIdentificacion(rst.getString("numero_identificacion"));
            	infoAp.setDigitoVerificacion(rst.getString("digito_verificacion"));
            	
            	infoAp.setCodDepartamentoAportante(rst.getString("codigoDepartamento"));
            	infoAp.setCodMunicipioAportante(rst.getString("codigoMunicipio"));
            	
            	infoAp.setAporteCajaCompensacion(rst.getInt("aporte_caja_compensacion"));
            	
            	infoAp.setDireccionAportante(rst.getString("direccion"));
            	infoAp.setTelefonoAportante(rst.getString("telefono"));
            	
            	// The raw person-type codes are resolved through the lookup methods of
            	// TipoPersonaEntidadFinancieraType and TipoPersonaType rather than stored as
            	// strings.
            	String codigoTpPersonaFinanciera = rst.getString("cod_tp_persona_financiera"); 
                infoAp.setTipoPersonaEntidadFinanciera(TipoPersonaEntidadFinancieraType.getTipoPersonaEntidadFinanciera(codigoTpPersonaFinanciera)); 
                String codigoTpPersona = rst.getString("cod_tp_persona");
                infoAp.setTipoPersona(TipoPersonaType.getTipoPersonaTypeByCodigo(codigoTpPersona));
                // Same null probe as the payer id, but null is written explicitly, so a class with
                // no minimum or maximum cotizantes limit stays distinct from a limit of 0.
                if (rst.getBigDecimal("minimo_cotizantes") == null) {
                    infoAp.setMinimoCotizanteClaseAportante(null);
                } else {
                    infoAp.setMinimoCotizanteClaseAportante(rst.getInt("minimo_cotizantes"));
                }
                if (rst.getBigDecimal("maximo_cotizantes") == null) {
                    infoAp.setMaximoCotizanteClaseAportante(null);
                } else {
                	infoAp.setMaximoCotizanteClaseAportante(rst.getInt("maximo_cotizantes"));
                }
                // The company creation date column is what fills the mercantile registration date
                // field.
                infoAp.setFechaRegistroMercantil(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_creacion_empresa")));

                // Plain getInt here, so a NULL error limit or CSV flag becomes 0.
                infoAp.setCantidadMaximaErrores(rst.getInt("cantidad_maxima_errores"));
                infoAp.setPermiteGeneracionCsv(rst.getInt("permite_generacion_csv"));                 
            }
            // Logged at debug level after the loop, with the full SQL text and the requested id.
            logger.debug("[OracleInfoAportantePlanillaROE.consultarInfoAportantePlanilla(Long idSoiAportante)]["
                    + SQL_SEL_APORTANTE_PLANILLA + "][idSoiAportante=" + idSoiAportante + "]");
        } catch (SQLException se) {
            logger.debug("[ERROR][OracleInfoAportantePlanillaROE.consultarInfoAportantePlanilla(Long idSoiAportante)]["
                    + SQL_SEL_APORTANTE_PLANILLA + "][idSoiAportante=" + idSoiAportante + "]", se);
            // The SQLException is logged at debug level with its stack trace, then wrapped in a
            // SystemException carrying the general system code.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // The result set is closed before its statement. Close failures are only logged as
            // warnings, so they cannot replace the returned DTO or the exception being thrown.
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
        return infoAp;
    }
}
