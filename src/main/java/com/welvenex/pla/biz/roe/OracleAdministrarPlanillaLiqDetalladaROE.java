/*
 * Reads the detailed settlement rows for the cotizantes of planillas whose vigente flag is 1, one
 * page at a time, and also returns the matching total count. Both public methods build their SQL
 * from shared StringBuilder fragments and can append a filter on Id_Soi_Planilla, which is bound
 * by name through Oracle's named-parameter API. consultaLiquidacionDetallada wraps the base query
 * in two rownum layers to cut out one page, maps each row with
 * bindInformacionPlanillaLiqDetallada, and then fetches a PlanillaCotizanteDTO for each row
 * through OraclePlanillaCotizanteROE on the same connection. consultaLiquidacionDetalladaCount
 * runs the same joins and filter without paging, so callers can pair it with the paged call to
 * work out how many pages there are.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.transfer.AdministrarPlanillaLiqDetalladaDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

/**
 * Each query gets its connection from the inherited getConnection(). The SQL fragment fields are
 * only read, by appending them into fresh builders, and are never modified, so one instance can
 * serve repeated calls.
 */
public class OracleAdministrarPlanillaLiqDetalladaROE extends CommonROE {

	
   /**
    * Used only in the finally blocks. SQLExceptions raised while closing result sets and
    * statements are logged here at warn level and then swallowed, so the main result or exception
    * is not lost.
    */
   private static final Logger logger = Logger.getLogger(OracleConsultaPlanillaAportanteNoIDROE.class.getName());
   
   

   /**
    * Hands the connection to CommonROE. The methods below reach it again through getConnection(),
    * and nothing in this class closes it.
    */
   public OracleAdministrarPlanillaLiqDetalladaROE(Connection conn) {
      super(conn);
      
   }
   
   
   /**
    * Base detail query. It inner-joins the planilla, its cotizante rows, the _pf and _ss detail
    * rows, the type, subtype, department and municipality tables, and eight soi_administradora
    * aliases, all with comma joins. A cotizante is therefore returned only when every one of those
    * references resolves; a missing administradora or municipio drops the whole row. The column
    * aliases are the names selected by the paging wrapper and read by the mapper, so renaming one
    * needs the same change in all three places. The text ends inside the WHERE clause so that
    * further "and ..." conditions can be appended.
    */
   private final StringBuilder SQL_CONSULTA = new StringBuilder()
			.append("select planilla.id_soi_planilla idSoiPlanilla, \n")
			.append("		planillaCzte.Id_Soi_Planilla_Czte idSoiPlanillaCzte, \n")
			.append("		planillaCzte.Id_Soi_Tp_Identificacion idSoiTpIdentificacion, \n")
			.append("		planillaCzte.Cod_Tp_Identificacion codTpIdentificacion, \n")
			.append("		planillaCzte.Numero_Identificacion numeroIdentificacion, \n")
			.append("		planillaCzte.Primer_Nombre primerNombre, \n")
			.append("		planillaCzte.Segundo_Nombre segundoNombre, \n")
			.append("		planillaCzte.Primer_Apellido primerApellido, \n")
			.append("		planillaCzte.Segundo_Apellido segundoApellido, \n")
			.append("		planillaCzte.Salario salario, \n")
			.append("		planillaCzte.Salario_Integral salarioIntegral, \n")
			.append("		planillaCzte.Id_Soi_Tp_Cotizante idSoiTpCotizante, \n")
			.append("		planillaCzte.Cod_Tp_Cotizante codTpCotizante, \n")
			.append("		tpCotizante.nombre nombreCotizante, \n")
			.append("		tpCotizante.Nombre_Mostrar nombreMostrarCotizante, \n")
			.append("		planillaCzte.Id_Soi_Subtp_Cotizante idSoiSubtpCotizante, \n")
			.append("		planillaCzte.Cod_Subtp_Cotizante codSubtpCotizante, \n")
			.append("		subtpCotizante.Nombre nombreSubcotizante, \n")
			.append("		subtpCotizante.Nombre_Mostrar nombreMostrarSubcotizante, \n")
			.append("       planillaCzte.Id_Soi_Subtp_Cotizante_Ext idSoiSubtpCotizanteExt, \n")
			.append("		planillaCzte.Cod_Subtp_Cotizante_Ext codSubtpCotizanteExt, \n")
			.append("		planillaCzte.Id_Soi_Departamento idSoiDepartamento, \n")
			.append("		planillaCzte.Cod_Soi_Dpto codSoiDpto, \n")
			.append("		departamento.nombre nombreDepartamento, \n")
			.append("		planillaCzte.Id_Soi_Municipio idSoiMunicipio, \n")
			.append("		planillaCzte.Cod_Municipio codMunicipio, \n")
			.append("		municipio.nombre nombreMunicipio, \n")
			.append("		planillaCzteSs.Id_Administradora_Afp idAdministradoraAFP, \n")
			.append("		planillaCzteSs.Cod_Administradora_Afp codAdministradoraAFP, \n")
			.append("		administradoraAFP.Nombre nombreAdministradoraAFP, \n")
			.append("		administradoraAFP.Nombre_Mostrar nombreMostrarAdminAFP, \n")
			.append("		planillaCzteSs.Numero_Dias_Afp numeroDiasAFP, \n")
			.append("		planillaCzteSs.Ibc_Afp ibcAFP, \n")
			.append("		planillaCzteSs.Tarifa_Afp tarifaAFP,  \n")
			.append("		planillaCzteSs.Aporte_Afp aporteAFP, \n")
			.append( "		planillaCzteSs.Numero_Dias_Fssol numeroDiasFSSOL, \n")
			.append("		planillaCzteSs.Ibc_Fssol ibcFSSOL, \n")
			.append("		planillaCzteSs.Tarifa_Fssol tarifaFSSOL, \n")
			.append("		planillaCzteSs.Aporte_Fssol aporteFSSOL, \n")
			.append("		planillaCzteSs.Id_Administradora_Eps idAdministradoraEPS, \n")
			.append("		planillaCzteSs.Cod_Administradora_Eps codAdministradoraEPS, \n")
			.append("		administradoraEPS.Nombre nombreAdministradoraEPS, \n")
			.append("		administradoraEPS.Nombre_Mostrar nombreMostrarAdminEPS, \n")
			.append("		planillaCzteSs.Numero_Dias_Eps numeroDiasEPS, \n")
			.append("		planillaCzteSs.Ibc_Eps ibcEPS, \n")
			.append("		planillaCzteSs.Tarifa_Eps tarifaEPS, \n")
			.append("		planillaCzteSs.Upc_Eps upcEPS, \n")
			.append("		planillaCzteSs.Aporte_Eps aporteEPS, \n")
			.append("		planillaCzteSs.Nro_Autorizacion_Ige numeroAutorizacionIGE, \n")
			.append("		planillaCzteSs.Vlr_Autorizacion_Ige valorAutorizacionIGE, \n")
			.append("		planillaCzteSs.Nro_Autorizacion_Lma numeroAutorizacionLMA, \n")
			.append("		planillaCzteSs.Vlr_Autorizacion_Lma valorAutorizacionLMA, \n")
			.append("		planillaCzteSs.Numero_Dias_Fssub numeroDiasFSSUB, \n")
			.append("		planillaCzteSs.Ibc_Fssub ibcFSSUB, \n")
			.append("		planillaCzteSs.Tarifa_Fssub tarifaFSSUB, \n")
			.append("		planillaCzteSs.Aporte_Fssub aporteFSSUB, \n")
			.append("		planillaCzteSs.Id_Administradora_Arp idAdministradoraARP, \n")
			.append("		planillaCzteSs.Cod_Administradora_Arp codAdministradoraARP, \n")
			.append("		administradoraARP.Nombre nombreAdministradoraARP, \n")
			.append("		administradoraARP.Nombre_Mostrar nombreMostrarAdminARP, \n")
			.append("		planillaCzteSs.Numero_Dias_Arp numeroDiasARP, \n")
			.append("		planillaCzteSs.Ibc_Arp ibcARP, \n")
			.append("		planillaCzteSs.Id_Soi_Riesgo_Clase idSoiRiesgoClase, \n")
			.append("		planillaCzteSs.Cod_Riesgo_Clase codRiesgoClase, \n")
			.append("		planillaCzteSs.Tarifa_Arp tarifaARP, \n")
			.append("		planillaCzteSs.Centro_Trabajo centroTrabajo,\n")
			.append("		planillaCzteSs.Aporte_Arp aporteARP, \n")
			.append("		planillaCzteSs.Total_Afp totalAFP, \n")
			.append("		planillaCzteSs.Total_Eps totalEPS, \n")
			.append("		planillaCzteSs.Total_Arp totalARP, \n")
			.append("		planillaCzteSs.Total_Ss totalSeguridadSocial, \n")
			.append("		planillaCztePf.Id_Administradora_Ccf idAdministradoraCCF, \n")
			.append("		planillaCztePf.Cod_Administradora_Ccf codAdministradoraCCF, \n")
			.append("		administradoraCCF.Nombre nombreAdministradoraCCF, \n")
			.append("		administradoraCCF.Nombre_Mostrar nombreMostrarAdminCCF, \n")
			.append("		planillaCztePf.Numero_Dias_Ccf numeroDiasCCF, \n")
			.append("		planillaCztePf.Ibc_Ccf ibcCCF, \n")
			.append("		planillaCztePf.Tarifa_Ccf tarifaCCF, \n")
			.append("		planillaCztePf.Aporte_Ccf aporteCCF, \n")
			.append("		planillaCztePf.Id_Administradora_Icbf idAdministradoraICBF, \n")
			.append("		planillaCztePf.Cod_Administradora_Icbf codAministradoraICBF, \n")
			.append("		administradoraICBF.Nombre nombreAdministradoraICBF, \n")
			.append("		administradoraICBF.Nombre_Mostrar nombreMostrarAdminICBF, \n")
			.append("		planillaCztePf.Numero_Dias_Icbf numeroDiasICBF, \n")
			.append("		planillaCztePf.Ibc_Icbf ibcICBF, \n")
			.append("		planillaCztePf.Tarifa_Icbf tarifaICBF, \n")
			.append("		planillaCztePf.Aporte_Icbf aporteICBF, \n")
			.append("		planillaCztePf.Id_Administradora_Sena idAdministradoraSena, \n")
			.append("		planillaCztePf.Cod_Administradora_Sena codAdministradoraSena, \n")
			.append("		administradoraSena.Nombre nombreAdministradoraSena, \n")
			.append("		administradoraSena.Nombre_Mostrar nombreMostrarAdminSena, \n")
			.append("		planillaCztePf.Numero_Dias_Sena numeroDiasSena, \n")
			.append("		planillaCztePf.Ibc_Sena ibcSena, \n")
			.append("		planillaCztePf.Tarifa_Sena tarifaSena, \n")
			.append("		planillaCztePf.Aporte_Sena aporteSena, \n")
			.append("		planillaCztePf.Id_Administradora_Men idAdministradoraMEN, \n")
			.append("		planillaCztePf.Cod_Administradora_Men codAdministradoraMEN, \n")
			.append("		administradoraMEN.Nombre nombreAdministradoraMEN, \n")
			.append("		administradoraMEN.Nombre_Mostrar nombreMostrarAdminMEN, \n")
			.append("		planillaCztePf.Numero_Dias_Men numeroDiasMEN, \n")
			.append("		planillaCztePf.Ibc_Men ibcMEN, \n")
			.append("		planillaCztePf.Tarifa_Men tarifaMEN, \n")
			.append("		planillaCztePf.Aporte_Men aporteMEN, \n")
			.append("		planillaCztePf.Id_Administradora_Esap idAdministradoraESAP, \n")
			.append("		planillaCztePf.Cod_Administradora_Esap codAdministradoraESAP, \n")
			.append("		administradoraESAP.Nombre nombreAdministradoraESAP, \n")
			.append("		administradoraESAP.Nombre_Mostrar nombreMostrarAdminESAP, \n")
			.append("		planillaCztePf.Nro_Dias_Esap numeroDiasESAP, \n")
			.append("		planillaCztePf.Ibc_Esap ibcESAP, \n")
			.append("		planillaCztePf.Tarifa_Esap tarifaESAP, \n")
			.append("		planillaCztePf.Aporte_Esap aporteESAP, \n")
			.append("		planillaCztePf.Total_Pf totalPF, \n")
			.append("		planillaCztePf.Total_Ccf totalCCF, \n")
			.append("		planillaCztePf.Total_Icbf totalICBF, \n")
			.append("		planillaCztePf.Total_Sena totalSENA \n")
			.append("from soi_planilla planilla, \n")
			.append("	  soi_planilla_czte planillaCzte, \n")
			.append("	  soi_planilla_czte_pf planillaCztePf, \n")
			.append("	  soi_planilla_czte_ss planillaCzteSs, \n")
			.append("	  soi_tp_cotizante tpCotizante, \n")
			.append("	  soi_subtp_cotizante subtpCotizante, \n")
			.append("	  soi_departamento departamento, \n")
			.append("	  soi_municipio municipio, \n")
			.append("	  soi_administradora administradoraAFP, \n")
			.append("	  soi_administradora administradoraEPS, \n")
			.append("	  soi_administradora administradoraARP, \n")
			.append("	  soi_administradora administradoraCCF, \n")
			.append("	  soi_administradora administradoraSena, \n")
			.append("	  soi_administradora administradoraICBF, \n")
			.append("	  soi_administradora administradoraESAP, \n")
			.append("	  soi_administradora administradoraMEN \n")
			.append("where planilla.id_soi_planilla = planillaCzte.Id_Soi_Planilla \n")
			.append("	   and planilla.vigente = 1 \n")
			.append("	   and planillaCzte.Id_Soi_Planilla_Czte = planillaCztePf.Id_Soi_Planilla_Czte  \n")
			.append("	   and planillaCzte.Id_Soi_Planilla_Czte = planillaCzteSs.Id_Soi_Planilla_Czte \n")
			.append("	   and planillaCzte.Id_Soi_Tp_Cotizante = tpCotizante.Id_Soi_Tp_Cotizante \n")
			.append("	   and planillaCzte.Id_Soi_Subtp_Cotizante = subtpCotizante.Id_Soi_Subtp_Cotizante \n")
			.append("	   and planillaCzte.Id_Soi_Departamento = departamento.id_soi_departamento  \n")
			.append("	   and planillaCzte.Id_Soi_Municipio = municipio.id_soi_municipio \n")
			.append("	   and planillaCzteSs.Id_Administradora_Afp = administradoraAFP.Id_Soi_Administradora \n")
			.append("      and planillaCzteSs.Id_Administradora_Eps = administradoraEPS.Id_Soi_Administradora \n")
			.append("	   and planillaCzteSs.Id_Administradora_Arp = administradoraARP.Id_Soi_Administradora \n")
			.append("	   and planillaCztePf.Id_Administradora_Ccf = administradoraCCF.Id_Soi_Administradora \n")
			.append("	   and planillaCztePf.Id_Administradora_Sena = administradoraSena.Id_Soi_Administradora \n")
			.append("	   and planillaCztePf.Id_Administradora_Icbf = administradoraICBF.Id_Soi_Administradora \n")
			.append("	   and planillaCztePf.Id_Administradora_Esap = administradoraESAP.Id_Soi_Administradora \n")
			.append("	   and planillaCztePf.Id_Administradora_Men = administradoraMEN.Id_Soi_Administradora \n");
			

	
	/**
	 * Opening half of the Oracle rownum pagination wrapper. The outer select repeats the alias
	 * list so the helper column rn is not returned, and the middle select numbers the ordered rows
	 * as rn. The text ends with an open "from ( ", which must be followed by the base query with
	 * its filters and then SQL_CONSULTA_DOWN, whose parentheses close these; the three pieces only
	 * form valid SQL together. A column added to SQL_CONSULTA must be listed in both select lists
	 * here to reach the mapper.
	 */
	private final StringBuilder SQL_CONSULTA_UP =  new StringBuilder() 
					.append("select idSoiPlanilla, \n")
					.append("		idSoiPlanillaCzte, \n")
					.append("		idSoiTpIdentificacion, \n")
					.append("		codTpIdentificacion, \n")
					.append("		numeroIdentificacion, \n")
					.append("		primerNombre, \n")
					.append("		segundoNombre, \n")
					.append("		primerApellido, \n")
					.append("		segundoApellido, \n")
					.append("		salario, \n")
					.append("		salarioIntegral, \n")
					.append("		idSoiTpCotizante, \n")
					.append("		codTpCotizante, \n")
					.append("		nombreCotizante, \n")
					.append("		nombreMostrarCotizante, \n")
					.append("		idSoiSubtpCotizante, \n")
					.append("		codSubtpCotizante, \n")
					.append("		nombreSubcotizante, \n")
					.append("		nombreMostrarSubcotizante, \n")
					.append("       idSoiSubtpCotizanteExt, \n")
					.append("		codSubtpCotizanteExt, \n")
					.append("		idSoiDepartamento, \n")
					.append("		codSoiDpto, \n")
					.append("		nombreDepartamento, \n")
					.append("		idSoiMunicipio, \n")
					.append("		codMunicipio, \n")
					.append("		nombreMunicipio, \n")
					.append("		idAdministradoraAFP, \n")
					.append("		codAdministradoraAFP, \n")
					.append("		nombreAdministradoraAFP, \n")
					.append("		nombreMostrarAdminAFP, \n")
					.append("		numeroDiasAFP, \n")
					.append("		ibcAFP, \n")
					.append("		tarifaAFP,  \n")
					.append("		aporteAFP, \n")
					.append( "		numeroDiasFSSOL, \n")
					.append("		ibcFSSOL, \n")
					.append("		tarifaFSSOL, \n")
					.append("		aporteFSSOL, \n")
					.append("		idAdministradoraEPS, \n")
					.append("		codAdministradoraEPS, \n")
					.append("		nombreAdministradoraEPS, \n")
					.append("		nombreMostrarAdminEPS, \n")
					.append("		numeroDiasEPS, \n")
					.append("		ibcEPS, \n")
					.append("		tarifaEPS, \n")
					.append("		upcEPS, \n")
					.append("		aporteEPS, \n")
					.append("		numeroAutorizacionIGE, \n")
					.append("		valorAutorizacionIGE, \n")
					.append("		numeroAutorizacionLMA, \n")
					.append("		valorAutorizacionLMA, \n")
					.append("		numeroDiasFSSUB, \n")
					.append("		ibcFSSUB, \n")
					.append("		tarifaFSSUB, \n")
					.append("		aporteFSSUB, \n")
					.append("		idAdministradoraARP, \n")
					.append("		codAdministradoraARP, \n")
					.append("		nombreAdministradoraARP, \n")
					.append("		nombreMostrarAdminARP, \n")
					.append("		numeroDiasARP, \n")
					.append("		ibcARP, \n")
					.append("		idSoiRiesgoClase, \n")
					.append("		codRiesgoClase, \n")
					.append("		tarifaARP, \n")
					.append("		centroTrabajo,\n")
					.append("		aporteARP, \n")
					.append("		totalAFP, \n")
					.append("		totalEPS, \n")
					.append("		totalARP, \n")
					.append("		totalSeguridadSocial, \n")
					.append("		idAdministradoraCCF, \n")
					.append("		codAdministradoraCCF, \n")
					.append("		nombreAdministradoraCCF, \n")
					.append("		nombreMostrarAdminCCF, \n")
					.append("		numeroDiasCCF, \n")
					.append("		ibcCCF, \n")
					.append("		tarifaCCF, \n")
					.append("		aporteCCF, \n")
					.append("		idAdministradoraICBF, \n")
					.append("		codAministradoraICBF, \n")
					.append("		nombreAdministradoraICBF, \n")
					.append("		nombreMostrarAdminICBF, \n")
					.append("		numeroDiasICBF, \n")
					.append("		ibcICBF, \n")
					.append("		tarifaICBF, \n")
					.append("		aporteICBF, \n")
					.append("		idAdministradoraSena, \n")
					.append("		codAdministradoraSena, \n")
					.append("		nombreAdministradoraSena, \n")
					.append("		nombreMostrarAdminSena, \n")
					.append("		numeroDiasSena, \n")
					.append("		ibcSena, \n")
					.append("		tarifaSena, \n")
					.append("		aporteSena, \n")
					.append("		idAdministradoraMEN, \n")
					.append("		codAdministradoraMEN, \n")
					.append("		nombreAdministradoraMEN, \n")
					.append("		nombreMostrarAdminMEN, \n")
					.append("		numeroDiasMEN, \n")
					.append("		ibcMEN, \n")
					.append("		tarifaMEN, \n")
					.append("		aporteMEN, \n")
					.append("		idAdministradoraESAP, \n")
					.append("		codAdministradoraESAP, \n")
					.append("		nombreAdministradoraESAP, \n")
					.append("		nombreMostrarAdminESAP, \n")
					.append("		numeroDiasESAP, \n")
					.append("		ibcESAP, \n")
					.append("		tarifaESAP, \n")
					.append("		aporteESAP, \n")
					.append("		totalPF, \n")
					.append("		totalCCF, \n")
					.append("		totalICBF, \n")
					.append("		totalSENA \n")
					.append("from ( select rownum rn, \n")
					.append("		idSoiPlanilla, \n")
					.append("		idSoiPlanillaCzte, \n")
					.append("		idSoiTpIdentificacion, \n")
					.append("		codTpIdentificacion, \n")
					.append("		numeroIdentificacion, \n")
					.append("		primerNombre, \n")
					.append("		segundoNombre, \n")
					.append("		primerApellido, \n")
					.append("		segundoApellido, \n")
					.append("		salario, \n")
					.append("		salarioIntegral, \n")
					.append("		idSoiTpCotizante, \n")
					.append("		codTpCotizante, \n")
					.append("		nombreCotizante, \n")
					.append("		nombreMostrarCotizante, \n")
					.append("		idSoiSubtpCotizante, \n")
					.append("		codSubtpCotizante, \n")
					.append("		nombreSubcotizante, \n")
					.append("		nombreMostrarSubcotizante, \n")
					.append("       idSoiSubtpCotizanteExt, \n")
					.append("		codSubtpCotizanteExt, \n")
					.append("		idSoiDepartamento, \n")
					.append("		codSoiDpto, \n")
					.append("		nombreDepartamento, \n")
					.append("		idSoiMunicipio, \n")
					.append("		codMunicipio, \n")
					.append("		nombreMunicipio, \n")
					.append("		idAdministradoraAFP, \n")
					.append("		codAdministradoraAFP, \n")
					.append("		nombreAdministradoraAFP, \n")
					.append("		nombreMostrarAdminAFP, \n")
					.append("		numeroDiasAFP, \n")
					.append("		ibcAFP, \n")
					.append("		tarifaAFP,  \n")
					.append("		aporteAFP, \n")
					.append( "		numeroDiasFSSOL, \n")
					.append("		ibcFSSOL, \n")
					.append("		tarifaFSSOL, \n")
					.append("		aporteFSSOL, \n")
					.append("		idAdministradoraEPS, \n")
					.append("		codAdministradoraEPS, \n")
					.append("		nombreAdministradoraEPS, \n")
					.append("		nombreMostrarAdminEPS, \n")
					.append("		numeroDiasEPS, \n")
					.append("		ibcEPS, \n")
					.append("		tarifaEPS, \n")
					.append("		upcEPS, \n")
					.append("		aporteEPS, \n")
					.append("		numeroAutorizacionIGE, \n")
					.append("		valorAutorizacionIGE, \n")
					.append("		numeroAutorizacionLMA, \n")
					.append("		valorAutorizacionLMA, \n")
					.append("		numeroDiasFSSUB, \n")
					.append("		ibcFSSUB, \n")
					.append("		tarifaFSSUB, \n")
					.append("		aporteFSSUB, \n")
					.append("		idAdministradoraARP, \n")
					.append("		codAdministradoraARP, \n")
					.append("		nombreAdministradoraARP, \n")
					.append("		nombreMostrarAdminARP, \n")
					.append("		numeroDiasARP, \n")
					.append("		ibcARP, \n")
					.append("		idSoiRiesgoClase, \n")
					.append("		codRiesgoClase, \n")
					.append("		tarifaARP, \n")
					.append("		centroTrabajo,\n")
					.append("		aporteARP, \n")
					.append("		totalAFP, \n")
					.append("		totalEPS, \n")
					.append("		totalARP, \n")
					.append("		totalSeguridadSocial, \n")
					.append("		idAdministradoraCCF, \n")
					.append("		codAdministradoraCCF, \n")
					.append("		nombreAdministradoraCCF, \n")
					.append("		nombreMostrarAdminCCF, \n")
					.append("		numeroDiasCCF, \n")
					.append("		ibcCCF, \n")
					.append("		tarifaCCF, \n")
					.append("		aporteCCF, \n")
					.append("		idAdministradoraICBF, \n")
					.append("		codAministradoraICBF, \n")
					.append("		nombreAdministradoraICBF, \n")
					.append("		nombreMostrarAdminICBF, \n")
					.append("		numeroDiasICBF, \n")
					.append("		ibcICBF, \n")
					.append("		tarifaICBF, \n")
					.append("		aporteICBF, \n")
					.append("		idAdministradoraSena, \n")
					.append("		codAdministradoraSena, \n")
					.append("		nombreAdministradoraSena, \n")
					.append("		nombreMostrarAdminSena, \n")
					.append("		numeroDiasSena, \n")
					.append("		ibcSena, \n")
					.append("		tarifaSena, \n")
					.append("		aporteSena, \n")
					.append("		idAdministradoraMEN, \n")
					.append("		codAdministradoraMEN, \n")
					.append("		nombreAdministradoraMEN, \n")
					.append("		nombreMostrarAdminMEN, \n")
					.append("		numeroDiasMEN, \n")
					.append("		ibcMEN, \n")
					.append("		tarifaMEN, \n")
					.append("		aporteMEN, \n")
					.append("		idAdministradoraESAP, \n")
					.append("		codAdministradoraESAP, \n")
					.append("		nombreAdministradoraESAP, \n")
					.append("		nombreMostrarAdminESAP, \n")
					.append("		numeroDiasESAP, \n")
					.append("		ibcESAP, \n")
					.append("		tarifaESAP, \n")
					.append("		aporteESAP, \n")
					.append("		totalPF, \n")
					.append("		totalCCF, \n")
					.append("		totalICBF, \n")
					.append("		totalSENA \n")
					.append("from ( "); 

			
					/**
					 * Closing half of the wrapper. The ORDER BY sits in the innermost query so
					 * that rownum follows idSoiPlanillaCzte order. The upper bound is applied to
					 * rownum in the middle level. The lower bound is applied one level out, to the
					 * stored rn, because Oracle assigns rownum as rows are produced and a test
					 * such as rownum >= 21 would never match. For example, regInicial 21 and
					 * regFinal 30 keep rows 21 through 30.
					 */
					private final StringBuilder SQL_CONSULTA_DOWN =  new StringBuilder() 
							.append(" order by idSoiPlanillaCzte )b where rownum <= :regFinal) where rn >= :regInicial ");
							
	
						
	/**
	 * Uses the same FROM list and join conditions as SQL_CONSULTA, with count(1) instead of
	 * columns. The total therefore matches the number of rows the paged query can return for the
	 * same filter, and the two texts must be edited together. Like the base query, it ends inside
	 * the WHERE clause so the optional planilla condition can be appended.
	 */
	private final StringBuilder SQL_CONSULTA_COUNT = new StringBuilder()
			 .append("select count(1) \n")
				.append("from soi_planilla planilla, \n")
				.append("	  soi_planilla_czte planillaCzte, \n")
				.append("	  soi_planilla_czte_pf planillaCztePf, \n")
				.append("	  soi_planilla_czte_ss planillaCzteSs, \n")
				.append("	  soi_tp_cotizante tpCotizante, \n")
				.append("	  soi_subtp_cotizante subtpCotizante, \n")
				.append("	  soi_departamento departamento, \n")
				.append("	  soi_municipio municipio, \n")
				.append("	  soi_administradora administradoraAFP, \n")
				.append("	  soi_administradora administradoraEPS, \n")
				.append("	  soi_administradora administradoraARP, \n")
				.append("	  soi_administradora administradoraCCF, \n")
				.append("	  soi_administradora administradoraSena, \n")
				.append("	  soi_administradora administradoraICBF, \n")
				.append("	  soi_administradora administradoraESAP, \n")
				.append("	  soi_administradora administradoraMEN \n")
				.append("where planilla.id_soi_planilla = planillaCzte.Id_Soi_Planilla \n")
				.append("	   and planilla.vigente = 1 \n")
				.append("	   and planillaCzte.Id_Soi_Planilla_Czte = planillaCztePf.Id_Soi_Planilla_Czte  \n")
				.append("	   and planillaCzte.Id_Soi_Planilla_Czte = planillaCzteSs.Id_Soi_Planilla_Czte \n")
				.append("	   and planillaCzte.Id_Soi_Tp_Cotizante = tpCotizante.Id_Soi_Tp_Cotizante \n")
				.append("	   and planillaCzte.Id_Soi_Subtp_Cotizante = subtpCotizante.Id_Soi_Subtp_Cotizante \n")
				.append("	   and planillaCzte.Id_Soi_Departamento = departamento.id_soi_departamento  \n")
				.append("	   and planillaCzte.Id_Soi_Municipio = municipio.id_soi_municipio \n")
				.append("	   and planillaCzteSs.Id_Administradora_Afp = administradoraAFP.Id_Soi_Administradora \n")
				.append("      and planillaCzteSs.Id_Administradora_Eps = administradoraEPS.Id_Soi_Administradora \n")
				.append("	   and planillaCzteSs.Id_Administradora_Arp = administradoraARP.Id_Soi_Administradora \n")
				.append("	   and planillaCztePf.Id_Administradora_Ccf = administradoraCCF.Id_Soi_Administradora \n")
				.append("	   and planillaCztePf.Id_Administradora_Sena = administradoraSena.Id_Soi_Administradora \n")
				.append("	   and planillaCztePf.Id_Administradora_Icbf = administradoraICBF.Id_Soi_Administradora \n")
				.append("	   and planillaCztePf.Id_Administradora_Esap = administradoraESAP.Id_Soi_Administradora \n")
				.append("	   and planillaCztePf.Id_Administradora_Men = administradoraMEN.Id_Soi_Administradora \n");

	

   /**
    * Returns one page of detail rows for the planilla named in the filter DTO, or for all current
    * planillas when its getIdSoiPlanilla() is null. Pages are 1-based: numPagina picks the page
    * and regPagina sets its size. Input checks throw ApplicationException, and SQL failures become
    * SystemException. The DTO parameter is only read for the filter; the variable is then reused
    * for each new row object, so the caller's object is never modified.
    */
   public Collection<AdministrarPlanillaLiqDetalladaDTO> consultaLiquidacionDetallada(
         AdministrarPlanillaLiqDetalladaDTO administrarPlanillaLiqDetalladaDTO, Integer numPagina, Integer regPagina)
         throws ApplicationException {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;
		Collection<AdministrarPlanillaLiqDetalladaDTO> collection = null;
		PlanillaCotizanteDTO planillaCotizanteDTO = null;
		// Position of each row within the returned page. It restarts at 1 on every call, so the
		// first row of page 2 also gets 1 rather than its overall rank.
		int idWebCotizante = 0;
		// Records whether the :PIdSoiPlanilla placeholder was added to the SQL. The bind below
		// runs only in that case, which keeps the SQL text and its binds in step.
		boolean existeFiltroPlanilla = false;

		// A null filter is rejected with FILTRO_LIQ_DETALLADA_NULL before any SQL is built or a
		// connection is used.
		if (administrarPlanillaLiqDetalladaDTO == null) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.FILTRO_LIQ_DETALLADA_NULL);
		}

		// Missing paging arguments are rejected with code 1001, and negative ones with 1002 on the
		// next check.
		if (numPagina == null || regPagina == null)
			throw new ApplicationException(1001);

		// Zero passes this check. With numPagina 0 and regPagina 10, regFinal is 0 and regInicial
		// is -9, so rownum <= 0 matches nothing and an empty list comes back. With regPagina 0,
		// regFinal is also 0, with the same result.
		if (numPagina.intValue() < 0 || regPagina.intValue() < 0)
			throw new ApplicationException(1002);
		
		// The base query and the optional filter are put together first, so the filter ends up
		// inside the innermost subquery, before the ORDER BY that SQL_CONSULTA_DOWN adds.
		StringBuilder sqlTmp = new StringBuilder();
		sqlTmp.append(SQL_CONSULTA);
		
		  
		  // The planilla condition goes into the innermost WHERE clause, so paging runs over that
		  // planilla's cotizantes only.
		  if (administrarPlanillaLiqDetalladaDTO.getIdSoiPlanilla() != null){
			  sqlTmp.append("	and planillaCzte.Id_Soi_Planilla= :PIdSoiPlanilla \n");
			  existeFiltroPlanilla = true;
		  }		
		
		
		try {
			conn = this.getConnection();
			// The order of concatenation matters: the opening wrapper, then the base query with
			// its filter, then the ORDER BY and rownum limits, whose parentheses close those
			// opened in SQL_CONSULTA_UP.
			StringBuilder sentence = new StringBuilder();
			sentence.append(SQL_CONSULTA_UP);
			sentence.append(sqlTmp);
			sentence.append(SQL_CONSULTA_DOWN);
			// The cast to OraclePreparedStatement is what makes the setXxxAtName calls for the
			// :name placeholders available. If the connection hands back another statement type,
			// the cast throws ClassCastException.
			ps = (OraclePreparedStatement) conn.prepareStatement(sentence.toString());
			

			if (existeFiltroPlanilla)
				ps.setLongAtName("PIdSoiPlanilla", administrarPlanillaLiqDetalladaDTO.getIdSoiPlanilla());
			
			// Rango de registros correspondiente a la pagina solicitada
			int regFinal = numPagina.intValue() * regPagina.intValue();
			// For example, numPagina 3 and regPagina 10 give regFinal 30 and regInicial 10 * 2 + 1
			// = 21, which selects rows 21 to 30. The product is computed in int, so values whose
			// product exceeds Integer.MAX_VALUE wrap around.
			int regInicial = regPagina.intValue() * (numPagina.intValue() - 1) + 1;

			// Both limits are always bound, whether or not the planilla filter was added, because
			// SQL_CONSULTA_DOWN always contains both placeholders.
			ps.setIntAtName("regFinal", regFinal);
			ps.setIntAtName("regInicial", regInicial);
			rst = ps.executeQuery();
			collection = new ArrayList<AdministrarPlanillaLiqDetalladaDTO>();
			
			// A second ROE on the same connection performs the per-row cotizante lookup. It is
			// created once per call, outside the loop. Each row still leads to one
			// consultarPlanillaCotizante call, made while this result set is open.
			OraclePlanillaCotizanteROE oraclePlanillaCotizanteROE = new OraclePlanillaCotizanteROE(this.getConnection());
			
			while (rst.next()) {
				// Incremented before the row is mapped, so numbering starts at 1.
				idWebCotizante++;
				administrarPlanillaLiqDetalladaDTO = new AdministrarPlanillaLiqDetalladaDTO();
				// Copies every column of the current row into a DTO. The position in the page and
				// the cotizante detail are added afterwards, because neither comes from this
				// query.
				administrarPlanillaLiqDetalladaDTO = bindInformacionPlanillaLiqDetallada(rst);
				administrarPlanillaLiqDetalladaDTO.setIdWebCotizante(idWebCotizante);
				// The lookup key is getIdSoiCotizante(), which the mapper fills from the
				// idSoiPlanillaCzte column, so the cotizante detail is fetched by this row's
				// planilla-cotizante id.
				planillaCotizanteDTO = oraclePlanillaCotizanteROE.consultarPlanillaCotizante(administrarPlanillaLiqDetalladaDTO.getIdSoiCotizante());
				administrarPlanillaLiqDetalladaDTO.setPlanillaCotizanteDTO(planillaCotizanteDTO);
				collection.add(administrarPlanillaLiqDetalladaDTO);
				

			}

		} catch (SQLException se) {
			// Any SQLException from preparing, binding, executing or reading is wrapped with its
			// cause kept. The ApplicationExceptions from the checks above are thrown before the
			// try block and are not wrapped.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
			
		} finally {
			// Resources are closed in finally on both success and failure. Each close has its own
			// guard, so a failure closing the result set still lets the statement be closed. Close
			// errors are only logged, so they never replace the result or the original exception.
			// The connection is left open.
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
		// The list is non-null whenever the query ran, and empty when the page lies beyond the
		// last row.
		return collection;
	}
    

   

   /**
    * Returns how many detail rows the unpaged query would produce for the same filter: all current
    * planillas when getIdSoiPlanilla() is null, otherwise only that planilla. It applies the same
    * null check and error mapping as the paged method, without the paging arguments.
    */
   public Long consultaLiquidacionDetalladaCount(AdministrarPlanillaLiqDetalladaDTO administrarPlanillaLiqDetalladaDTO)
         throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;
		boolean existeFiltroPlanilla = false;
		

		if (administrarPlanillaLiqDetalladaDTO == null) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.FILTRO_LIQ_DETALLADA_NULL);
		}
		
		StringBuilder sqlTmp = new StringBuilder();
		// Starts from the count text, so the result has no ORDER BY or rownum limits, and only the
		// optional planilla placeholder needs binding.
		sqlTmp.append(SQL_CONSULTA_COUNT);
		
		  
		  // This condition must match the filter appended in consultaLiquidacionDetallada, so that
		  // the count and the pages describe the same rows.
		  if (administrarPlanillaLiqDetalladaDTO.getIdSoiPlanilla() != null){
			  sqlTmp.append(" and planillaCzte.Id_Soi_Planilla= :PIdSoiPlanilla \n");
			  existeFiltroPlanilla = true;
		  }		
			
		try {
				
			conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sqlTmp.toString());
			
			if (existeFiltroPlanilla)
				ps.setLongAtName("PIdSoiPlanilla", administrarPlanillaLiqDetalladaDTO.getIdSoiPlanilla());
			
			rst = ps.executeQuery();
			// count(1) without GROUP BY returns one row even when nothing matches, giving 0; the
			// 0L fallback only covers a result with no row at all. Returning from inside the try
			// block still runs the finally block, so the cursor and statement are closed.
			if (rst.next())
				return rst.getLong(1);
			return 0L;
		} catch (SQLException se) {
			// Failures here are wrapped the same way as in the paged query, keeping the
			// SQLException as the cause.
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
		 * 
		 * Metodo encargado de extraer la informacion del ResultSet proveniente
		 * de la consulta de la liquidacion detallada
		 * @param rst
		 *            ResutSet de donde se va a extraer la informacion
		 * 
		 * @return AdministrarPlanillaLiqDetalladaDTO Objeto con los datos del ResultSet
		 * 
		 * @throws SQLException
		 *             Excepcion de tipo SQL
		 */
		private AdministrarPlanillaLiqDetalladaDTO bindInformacionPlanillaLiqDetallada(ResultSet rst)
				throws SQLException {

			// Every value is read by its alias from the outer select of SQL_CONSULTA_UP. An alias
			// missing from that select makes the getter throw SQLException, which the caller
			// wraps. For SQL NULL, getInt and getLong return 0 and getBoolean returns false, while
			// getString and getBigDecimal return null.
			AdministrarPlanillaLiqDetalladaDTO informacion = new AdministrarPlanillaLiqDetalladaDTO();
			
			informacion.setIdSoiPlanillaCzte(rst.getLong("idSoiPlanillaCzte"));
			// idSoiCotizante gets the same idSoiPlanillaCzte value as the line above.
			// consultaLiquidacionDetallada uses it as the key for the cotizante lookup.
			informacion.setIdSoiCotizante(rst.getLong("idSoiPlanillaCzte"));
			informacion.setIdSoiTpIdentificacion(rst.getInt("idSoiTpIdentificacion"));
			informacion.setCodTpIdentificacion(rst.getString("codTpIdentificacion"));
			informacion.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
			informacion.setPrimerNombre(rst.getString("primerNombre"));
			informacion.setSegundoNombre(rst.getString("segundoNombre"));
			informacion.setPrimerApellido(rst.getString("primerApellido"));
			informacion.setSegundoApellido(rst.getString("segundoApellido"));
			informacion.setSalario(rst.getBigDecimal("salario"));
			// A NULL salarioIntegral reads as false, so such a row is treated as not integral.
			informacion.setSalarioIntegral(rst.getBoolean("salarioIntegral"));
			// For integral salaries, salarioEfectivo is 70% of salario: a salario of 2,000,000
			// gives about 1,400,000. The product is computed in double and then wrapped with new
			// BigDecimal(double), so the stored value is the exact expansion of the double rather
			// than a rounded decimal. Otherwise salarioEfectivo is the same BigDecimal object as
			// salario.
			if(informacion.isSalarioIntegral())
				informacion.setSalarioEfectivo( new BigDecimal(informacion.getSalario().doubleValue()*0.7) );
			else
				informacion.setSalarioEfectivo( informacion.getSalario());			
			informacion.setIdSoiTpCotizante(rst.getInt("idSoiTpCotizante"));
			informacion.setCodTpCotizante(rst.getString("codTpCotizante"));
			informacion.setNombreTipoCotizante(rst.getString("nombreCotizante"));
			informacion.setNombreMostrarTipoCotizante(rst.getString("nombreMostrarCotizante"));
			informacion.setIdSoiSubtpCotizante(rst.getInt("idSoiSubtpCotizante"));
			informacion.setCodSubtpCotizante(rst.getString("codSubtpCotizante"));
			informacion.setNombreTipoSubcotizante(rst.getString("nombreSubcotizante"));
			informacion.setNombreMostrarTipoSubcotizante(rst.getString("nombreMostrarSubcotizante"));
			// The subtype and foreign-ID columns go into DTO fields named idSCEExtranjeria and
			// codSCExtranjeria.
			informacion.setIdSCEExtranjeria(rst.getInt("idSoiSubtpCotizanteExt"));
			informacion.setCodSCExtranjeria(rst.getString("codSubtpCotizanteExt"));
			informacion.setIdDepartamento(rst.getInt("idSoiDepartamento"));
			informacion.setCodDepartamento(rst.getString("codSoiDpto"));
			informacion.setNombreDepartamento(rst.getString("nombreDepartamento"));
			informacion.setIdMunicipio(rst.getInt("idSoiMunicipio"));
			informacion.setCodMunicipio(rst.getString("codMunicipio"));
			informacion.setNombreMunicipio(rst.getString("nombreMunicipio"));
			// From here each service block reads the administradora id, code and name, then days,
			// IBC, rate and contribution. Days and amounts are read as int or long, so a NULL
			// becomes 0, while rates are read as BigDecimal and stay null on NULL.
			informacion.setIdAdmPension(rst.getInt("idAdministradoraAFP"));
			informacion.setCodAdmPension(rst.getString("codAdministradoraAFP"));
			informacion.setNombreAdmPension(rst.getString("nombreAdministradoraAFP"));
			informacion.setNumeroDiasAFP(rst.getInt("numeroDiasAFP"));
			informacion.setIbcAFP(rst.getLong("ibcAFP"));
			informacion.setTarifaAFP(rst.getBigDecimal("tarifaAFP"));
			informacion.setAporteAFP(rst.getLong("aporteAFP"));
			informacion.setNumeroDiasFSSOL(rst.getInt("numeroDiasFSSOL"));
			informacion.setIbcFSSOL(rst.getLong("ibcFSSOL"));
			informacion.setTarifaFSSOL(rst.getBigDecimal("tarifaFSSOL"));
			informacion.setAporteFSSOL(rst.getLong("aporteFSSOL"));
			informacion.setIdAdmSalud(rst.getInt("idAdministradoraEPS"));
			informacion.setCodigoAdmSalud(rst.getString("codAdministradoraEPS"));
			informacion.setNombreAdmSalud(rst.getString("nombreAdministradoraEPS"));
			informacion.setNumeroDiasEPS(rst.getInt("numeroDiasEPS"));
			informacion.setIbcEPS(rst.getLong("ibcEPS"));
			informacion.setTarifaEPS(rst.getBigDecimal("tarifaEPS"));
			informacion.setUpcEPS(rst.getLong("upcEPS"));
			informacion.setAporteEPS(rst.getLong("aporteEPS"));
			// Authorization numbers are read as strings and their values as BigDecimal, so NULLs
			// stay null here, unlike the long amounts around them.
			informacion.setNroAutorizacionIGE(rst.getString("numeroAutorizacionIGE"));
			informacion.setValorAutorizacionIGE(rst.getBigDecimal("valorAutorizacionIGE"));
			informacion.setNroAutorizacionLMA(rst.getString("numeroAutorizacionLMA"));
			informacion.setValorAutorizacionLMA(rst.getBigDecimal("valorAutorizacionLMA"));
			informacion.setNumeroDiasFSSUB(rst.getInt("numeroDiasFSSUB"));
			informacion.setIbcFSSUB(rst.getLong("ibcFSSUB"));
			informacion.setTarifaFSSUB(rst.getBigDecimal("tarifaFSSUB"));
			informacion.setAporteFSSUB(rst.getLong("aporteFSSUB"));
			informacion.setIdAdmARP(rst.getInt("idAdministradoraARP"));
			informacion.setCodigoAdmARP(rst.getString("codAdministradoraARP"));
			informacion.setNombreAdmARP(rst.getString("nombreAdministradoraARP"));
			informacion.setNumeroDiasARP(rst.getInt("numeroDiasARP"));
			informacion.setIbcARP(rst.getLong("ibcARP"));
			// The ARP block also carries the risk class and the work center, both taken from the
			// same _ss row as the ARP amounts.
			informacion.setIdClaseRiesgo(rst.getInt("idSoiRiesgoClase"));
			informacion.setCodClaseRiesgo(rst.getString("codRiesgoClase"));
			informacion.setTarifaARP(rst.getBigDecimal("tarifaARP"));
			informacion.setCentroTrabajo(rst.getString("centroTrabajo"));
			informacion.setAporteARP(rst.getLong("aporteARP"));
			informacion.setTotalAFP(rst.getLong("totalAFP"));
			informacion.setTotalEPS(rst.getLong("totalEPS"));
			informacion.setTotalARP(rst.getLong("totalARP"));
			// The per-service totals and the overall social security total are read as stored.
			// Nothing here recomputes them from the individual contributions.
			informacion.setTotalSeguridadSocial(rst.getLong("totalSeguridadSocial"));
			informacion.setIdAdmCCF(rst.getInt("idAdministradoraCCF"));
			informacion.setCodigoAdmCCF(rst.getString("codAdministradoraCCF"));
			informacion.setNombreAdmCCF(rst.getString("nombreAdministradoraCCF"));
			informacion.setNumeroDiasCCF(rst.getInt("numeroDiasCCF"));
			informacion.setIbcCCF(rst.getLong("ibcCCF"));
			informacion.setTarifaCCF(rst.getBigDecimal("tarifaCCF"));
			informacion.setAporteCCF(rst.getLong("aporteCCF"));
			informacion.setIdAdmICBF(rst.getInt("idAdministradoraICBF"));
			// Reads codAministradoraICBF exactly as the alias is spelled in both query texts.
			// Changing the spelling in only one place makes this getter fail.
			informacion.setCodAdmICBF(rst.getString("codAministradoraICBF"));
			informacion.setNombreAdmICBF(rst.getString("nombreAdministradoraICBF"));
			informacion.setNumeroDiasICBF(rst.getInt("numeroDiasICBF"));
			informacion.setIbcICBF(rst.getLong("ibcICBF"));
			informacion.setTarifaICBF(rst.getBigDecimal("tarifaICBF"));
			informacion.setAporteICBF(rst.getLong("aporteICBF"));
			informacion.setIdAdmSena(rst.getInt("idAdministradoraSena"));
			informacion.setCodAdmSena(rst.getString("codAdministradoraSena"));
			informacion.setNombreAdmSena(rst.getString("nombreAdministradoraSena"));
			informacion.setNumeroDiasSena(rst.getInt("numeroDiasSena"));
			informacion.setIbcSena(rst.getLong("ibcSena"));
			informacion.setTarifaSena(rst.getBigDecimal("tarifaSena"));
			informacion.setAporteSena(rst.getLong("aporteSena"));
			// The MEN columns are stored in the DTO fields named MINEDU.
			informacion.setIdAdmMINEDU(rst.getInt("idAdministradoraMEN"));
			informacion.setCodAdmMINEDU(rst.getString("codAdministradoraMEN"));
			informacion.setNombreAdminMINEDU(rst.getString("nombreAdministradoraMEN"));
			informacion.setNumeroDiasMEN(rst.getInt("numeroDiasMEN"));
			informacion.setIbcMEN(rst.getLong("ibcMEN"));
			informacion.setTarifaMEN(rst.getBigDecimal("tarifaMEN"));
			informacion.setAporteMEN(rst.getLong("aporteMEN"));
			informacion.setIdAdmESAP(rst.getInt("idAdministradoraESAP"));
			informacion.setCodAdmESAP(rst.getString("codAdministradoraESAP"));
			informacion.setNombreAdmESAP(rst.getString("nombreAdministradoraESAP"));
			informacion.setNumeroDiasESAP(rst.getInt("numeroDiasESAP"));
			informacion.setIbcESAP(rst.getLong("ibcESAP"));
			informacion.setTarifaESAP(rst.getBigDecimal("tarifaESAP"));
			informacion.setAporteESAP(rst.getLong("aporteESAP"));
			// The parafiscal totals close the mapping. Each is read as long, so a NULL total
			// becomes 0.
			informacion.setTotalPF(rst.getLong("totalPF"));
			informacion.setTotalCCF(rst.getLong("totalCCF"));
			informacion.setTotalICBF(rst.getLong("totalICBF"));
			informacion.setTotalSENA(rst.getLong("totalSENA"));
			
			// A fresh object is built for each row, so rows in the returned collection never share
			// state.
			return informacion;
}
}
