/*
 * Reads obligation records for contributors from an Oracle database through the connection held by
 * the CommonROE base class. It reads the ACTIVOS rows in SOI_OBLG_APORTANTE, the PENSIONADOS rows
 * in SOI_PEN_OBLG_APORTANTE and the action-type catalog in soi_tp_accion, and returns DTOs, VOs or
 * counts. Paged finders come in pairs with count methods that repeat the same optional filters, so
 * callers can work out how many pages there are. Each query method prepares a statement, binds
 * Oracle named parameters, maps the rows and closes its ResultSet and statement in finally,
 * leaving the connection open. Every public method wraps a SQLException in a SystemException with
 * GENERAL_SYSTEM_EXCEPTION.
 */
package com.welvenex.apt.biz.roe;

import com.welvenex.apt.biz.model.ObligatoriedadAportanteVO;
import com.welvenex.apt.biz.model.PenOblgAportanteVO;
import com.welvenex.apt.biz.model.TipoAccionVO;
import com.welvenex.apt.biz.transfer.ObligatoriedadAportanteDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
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
 * ROE Oracle para la obligatoriedad de aportantes.
 */
public class OracleObligatoriedadROE extends CommonROE {
	
	/**
	 * Logger para la clase.
	 */
	private final static Logger logger = Logger
			.getLogger(OracleObligatoriedadROE.class.getName());
	
	/**
	 * Consulta de obligatoriedad por aportante, vigencia y subsistema.
	 */
	private static final String SQL_SEL_PORAPORTANTEVIGENCIASUBSISTEMA = "SELECT SOI_OBLG_APORTANTE.IP_CREACION ipCreacion, "
			+ "SOI_OBLG_APORTANTE.FECHA_CREACION fechaCreacion, "
			+ "SOI_OBLG_APORTANTE.USUARIO_CREACION usuarioCreacion, "
			+ "SOI_OBLG_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, "
			+ "SOI_OBLG_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, "
			+ "SOI_OBLG_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
			+ "SOI_OBLG_APORTANTE.VIGENTE vigente, "
			+ "SOI_OBLG_APORTANTE.TP_OBLIGATORIEDAD tpObligatoriedad, "
			+ "SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA idSoiSubsistema, "
			+ "SOI_OBLG_APORTANTE.ID_SOI_APORTANTE idSoiAportante, "
			+ "SOI_OBLG_APORTANTE.ID_SOI_OBLG_APORTANTE idSoiOblgAportante, "
			+ "SOI_SUBSISTEMA.CAUSA_FIN_VIGENCIA causaFinVigencia1, "
			+ "SOI_SUBSISTEMA.FECHA_FIN_VIGENCIA fechaFinVigencia1, "
			+ "SOI_SUBSISTEMA.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, "
			+ "SOI_SUBSISTEMA.VIGENTE vigente1, "
			+ "SOI_SUBSISTEMA.NOMBRE_MOSTRAR nombreMostrar, "
			+ "SOI_SUBSISTEMA.NOMBRE nombre, "
			+ "SOI_SUBSISTEMA.CODIGO codigo, "
			+ "SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA idSoiSubsistema1, "
			+ "SOI_APORTANTE.IP_MODIFICACION ipModificacion, "
			+ "SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, "
			+ "SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, "
			+ "SOI_APORTANTE.IP_CREACION ipCreacion, "
			+ "SOI_APORTANTE.FECHA_CREACION fechaCreacion, "
			+ "SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, "
			+ "SOI_APORTANTE.APELLIDO apellido, "
			+ "SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia2, "
			+ "SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia2, "
			+ "SOI_APORTANTE.VIGENTE vigente2, "
			+ "SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, "
			+ "SOI_APORTANTE.ID_ARP idArp, "
			+ "SOI_APORTANTE.ID_CCF idCcf, "
			+ "SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, "
			+ "SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, "
			+ "SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, "
			+ "SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, "
			+ "SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, "
			+ "SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, "
			+ "SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, "
			+ "SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, "
			+ "SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, "
			+ "SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, "
			+ "SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, "
			+ "SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, "
			+ "SOI_APORTANTE.FAX fax, "
			+ "SOI_APORTANTE.EXTENSION extension, "
			+ "SOI_APORTANTE.TELEFONO telefono, "
			+ "SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, "
			+ "SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, "
			+ "SOI_APORTANTE.DIRECCION direccion, "
			+ "SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, "
			+ "SOI_APORTANTE.COD_TP_PERSONA codTpPersona, "
			+ "SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, "
			+ "SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, "
			+ "SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, "
			+ "SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, "
			+ "SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, "
			+ "SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, "
			+ "SOI_APORTANTE.NOMBRE nombre1, "
			+ "SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1 "
			+ "FROM SOI_OBLG_APORTANTE, SOI_SUBSISTEMA, SOI_APORTANTE "
			+ "WHERE SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA = SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA "
			+ "AND SOI_OBLG_APORTANTE.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE "
			+ "AND SOI_OBLG_APORTANTE.ID_SOI_APORTANTE = :ID_SOI_APORTANTE "
			+ "AND SOI_OBLG_APORTANTE.VIGENTE = :VIGENTE "
			+ "AND SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA = :ID_SOI_SUBSISTEMA ";
	
	
	/**
	 * Consulta de obligatoriedad por aportante, subsistema y vigencia.
	 */
	private static final String SQL_SEL_PORAPORTANTE_SUBSISTEMAVIGENCIA = "SELECT SOI_OBLG_APORTANTE.IP_MODIFICACION ipModificacion, "
			+ "SOI_OBLG_APORTANTE.FECHA_MODIFICACION fechaModificacion, "
			+ "SOI_OBLG_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, "
			+ "SOI_OBLG_APORTANTE.IP_CREACION ipCreacion, "
			+ "SOI_OBLG_APORTANTE.FECHA_CREACION fechaCreacion, "
			+ "SOI_OBLG_APORTANTE.USUARIO_CREACION usuarioCreacion, "
			+ "SOI_OBLG_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, "
			+ "SOI_OBLG_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, "
			+ "SOI_OBLG_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
			+ "SOI_OBLG_APORTANTE.VIGENTE vigente, "
			+ "SOI_OBLG_APORTANTE.TP_OBLIGATORIEDAD tpObligatoriedad, "
			+ "SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA idSoiSubsistema, "
			+ "SOI_OBLG_APORTANTE.ID_SOI_APORTANTE idSoiAportante, "
			+ "SOI_OBLG_APORTANTE.ID_SOI_OBLG_APORTANTE idSoiOblgAportante, "
			+ "SOI_SUBSISTEMA.IP_MODIFICACION ipModificacion1, "
			+ "SOI_SUBSISTEMA.FECHA_MODIFICACION fechaModificacion1, "
			+ "SOI_SUBSISTEMA.USUARIO_MODIFICACION usuarioModificacion1, "
			+ "SOI_SUBSISTEMA.IP_CREACION ipCreacion1, "
			+ "SOI_SUBSISTEMA.FECHA_CREACION fechaCreacion1, "
			+ "SOI_SUBSISTEMA.USUARIO_CREACION usuarioCreacion1, "
			+ "SOI_SUBSISTEMA.CAUSA_FIN_VIGENCIA causaFinVigencia1, "
			+ "SOI_SUBSISTEMA.FECHA_FIN_VIGENCIA fechaFinVigencia1, "
			+ "SOI_SUBSISTEMA.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, "
			+ "SOI_SUBSISTEMA.VIGENTE vigente1, "
			+ "SOI_SUBSISTEMA.NOMBRE_MOSTRAR nombreMostrar, "
			+ "SOI_SUBSISTEMA.NOMBRE nombre, "
			+ "SOI_SUBSISTEMA.CODIGO codigo, "
			+ "SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA idSoiSubsistema1, "
			+ "SOI_APORTANTE.CTA_ENTIDAD_FINANCIERA ctaEntidadFinanciera, "
			+ "SOI_APORTANTE.CELULAR celular, "
			+ "SOI_APORTANTE.CORREO correo, "
			+ "SOI_APORTANTE.INFO_VIA_CELULAR infoViaCelular, "
			+ "SOI_APORTANTE.INFO_VIA_CORREO infoViaCorreo, "
			+ "SOI_APORTANTE.IP_MODIFICACION ipModificacion2, "
			+ "SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion2, "
			+ "SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion2, "
			+ "SOI_APORTANTE.IP_CREACION ipCreacion2, "
			+ "SOI_APORTANTE.FECHA_CREACION fechaCreacion2, "
			+ "SOI_APORTANTE.USUARIO_CREACION usuarioCreacion2, "
			+ "SOI_APORTANTE.APELLIDO apellido, "
			+ "SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia2, "
			+ "SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia2, "
			+ "SOI_APORTANTE.VIGENTE vigente2, "
			+ "SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, "
			+ "SOI_APORTANTE.ID_ARP idArp, "
			+ "SOI_APORTANTE.ID_CCF idCcf, "
			+ "SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, "
			+ "SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, "
			+ "SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, "
			+ "SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, "
			+ "SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, "
			+ "SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, "
			+ "SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, "
			+ "SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, "
			+ "SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, "
			+ "SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, "
			+ "SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, "
			+ "SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, "
			+ "SOI_APORTANTE.FAX fax, "
			+ "SOI_APORTANTE.EXTENSION extension, "
			+ "SOI_APORTANTE.TELEFONO telefono, "
			+ "SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, "
			+ "SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, "
			+ "SOI_APORTANTE.DIRECCION direccion, "
			+ "SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, "
			+ "SOI_APORTANTE.COD_TP_PERSONA codTpPersona, "
			+ "SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, "
			+ "SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, "
			+ "SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, "
			+ "SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, "
			+ "SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, "
			+ "SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, "
			+ "SOI_APORTANTE.NOMBRE nombre1, "
			+ "SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1 "
			+ "FROM SOI_OBLG_APORTANTE, SOI_SUBSISTEMA, SOI_APORTANTE "
			+ "WHERE SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA = SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA "
			+ "AND SOI_OBLG_APORTANTE.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE "
			+ "AND SOI_OBLG_APORTANTE.ID_SOI_APORTANTE = :ID_SOI_APORTANTE "
			+ "AND SOI_OBLG_APORTANTE.VIGENTE = :VIGENTE "
			+ "AND SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA= :ID_SOI_SUBSISTEMA ";
	
	//Obligatoriedades de pensionados vigentes
	private static final String SQL_SEL_CONSULTARPENOBLAPORTANTESVIGENTES = "SELECT SOI_PEN_OBLG_APORTANTE.IP_MODIFICACION ipModificacion, "+
			 "SOI_PEN_OBLG_APORTANTE.FECHA_MODIFICACION fechaModificacion, "+
			 "SOI_PEN_OBLG_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, "+
			 "SOI_PEN_OBLG_APORTANTE.IP_CREACION ipCreacion, "+
			 "SOI_PEN_OBLG_APORTANTE.FECHA_CREACION fechaCreacion, "+
			 "SOI_PEN_OBLG_APORTANTE.USUARIO_CREACION usuarioCreacion, "+
			 "SOI_PEN_OBLG_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, "+
			 "SOI_PEN_OBLG_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, "+
			 "SOI_PEN_OBLG_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "+
			 "SOI_PEN_OBLG_APORTANTE.VIGENTE vigente, "+
			 "SOI_PEN_OBLG_APORTANTE.TP_OBLIGATORIEDAD tpObligatoriedad, "+
			 "SOI_PEN_OBLG_APORTANTE.ID_SOI_PEN_SUBSISTEMA idSoiPenSubsistema, "+
			 "SOI_PEN_OBLG_APORTANTE.ID_SOI_APORTANTE idSoiAportante, "+
			 "SOI_PEN_OBLG_APORTANTE.ID_SOI_PEN_OBLG_APORTANTE idSoiPenOblgAportante "+
			 "FROM SOI_PEN_OBLG_APORTANTE "+
			 "WHERE SOI_PEN_OBLG_APORTANTE.VIGENTE = :VIGENTE  "+
			 "AND SOI_PEN_OBLG_APORTANTE.ID_SOI_APORTANTE = :ID_SOI_APORTANTE "+
			 "AND SOI_PEN_OBLG_APORTANTE.ID_SOI_PEN_SUBSISTEMA = :ID_SOI_PEN_SUBSISTEMA ";
	
	
	/**
	 * Outer projection of the combined ACTIVOS/PENSIONADOS paged query. It ends with an open "FROM
	 * (" that obligatoriedadesActivosPensionados closes after appending both branches. The listed
	 * column names must match the aliases produced by both branch builders below, or Oracle
	 * rejects the statement. The field is an instance member and is copied before use, so the
	 * query text it holds stays the same across calls.
	 */
	StringBuilder SQL_SEL_CONSULTAROBLIGATORIEDADES_BASE=new StringBuilder().append(" SELECT rownum rn, id_soi_aportante,")
    .append(" id_soi_tp_identificacion,")
    .append(" nombreIdentificacion,")
    .append(" numero_identificacion,")
    .append(" nombreAportante,")
    .append(" id_soi_tp_aportante,")
    .append(" nombreTipoAportante,")
    .append(" tipo_liquidacion,")
    .append(" idSubsistema,")
    .append(" nombreSubsistema,")
    .append(" tpOblig,")
    .append(" idSoiOblgAportante,")
    .append(" fecha_inicio_vigencia,")
    .append(" fecha_fin_vigencia,")
    .append(" vigente,")
    .append(" usuario_modificacion,")
    .append(" ip_modificacion,")
    .append(" fecha_modificacion")
    .append(" FROM (");
	
	
	/**
	 * ACTIVOS branch of the combined listing. It joins the obligation to the contributor,
	 * identification type, subsystem and contributor type, and keeps only tp_obligatoriedad 'O'.
	 * It tags each row with the literal 'ACTIVOS' in tipo_liquidacion, which is how callers tell
	 * it apart from the pensioner branch after the UNION ALL. It has no vigente condition, so rows
	 * with either vigente value come through.
	 */
	private static final StringBuilder SQL_SEL_CONSULTAROBLAPORTANTES_ACTIVOS=new StringBuilder()
	.append("SELECT rownum rn, a.id_soi_aportante id_soi_aportante,")
	.append("a.id_soi_tp_identificacion id_soi_tp_identificacion,")
	.append("t.codigo nombreIdentificacion,")
	.append("a.numero_identificacion numero_identificacion,")
	.append("a.nombre nombreAportante,")
	.append("a.id_soi_tp_aportante id_soi_tp_aportante,")
	.append("ta.nombre nombreTipoAportante,")
	.append("'ACTIVOS' tipo_liquidacion,")
	.append("o.id_soi_subsistema idSubsistema,")
	.append("s.nombre_mostrar nombreSubsistema,")
	.append("o.tp_obligatoriedad tpOblig,")
	.append("o.id_soi_oblg_aportante idSoiOblgAportante,")
	.append("o.fecha_inicio_vigencia fecha_inicio_vigencia,")
	.append("o.fecha_fin_vigencia fecha_fin_vigencia,")     
	.append("o.vigente vigente,")                
	.append("o.usuario_modificacion usuario_modificacion,")  
	.append("o.ip_modificacion ip_modificacion,")
    .append(" o.fecha_modificacion fecha_modificacion ")
	.append(" FROM soi_oblg_aportante    o, ")
	.append("soi_aportante         a,")
	.append("soi_tp_identificacion t,")
	.append("soi_subsistema        s,")
	.append("soi_tp_aportante      ta ")
	.append(" WHERE a.id_soi_aportante = o.id_soi_aportante ")
	.append(" AND a.id_soi_tp_identificacion = t.id_soi_tp_identificacion ")
	.append(" AND o.id_soi_subsistema = s.id_soi_subsistema ")
	.append(" AND a.id_soi_tp_aportante = ta.id_soi_tp_aportante ")
	.append(" AND o.tp_obligatoriedad='O' ");

	
	/**
	 * PENSIONADOS branch. Its select list must keep the same column count, order and aliases as
	 * the ACTIVOS branch, because UNION ALL pairs the columns by position.
	 * op.id_soi_pen_subsistema is aliased to idSubsistema and joined against
	 * soi_subsistema.id_soi_subsistema to get nombre_mostrar. Each row is tagged 'PENSIONADOS' in
	 * tipo_liquidacion.
	 */
	private static final StringBuilder SQL_SEL_CONSULTAROBLAPORTANTES_PENSIONADOS=new StringBuilder()
	.append("SELECT rownum rn, a.id_soi_aportante id_soi_aportante,")
	.append("a.id_soi_tp_identificacion id_soi_tp_identificacion,")
	.append("t.codigo nombreIdentificacion,")
	.append("a.numero_identificacion numero_identificacion,")
	.append("a.nombre nombreAportante,")
	.append("a.id_soi_tp_aportante id_soi_tp_aportante,")
	.append("ta.nombre nombreTipoAportante,")
	.append("'PENSIONADOS' tipo_liquidacion,")
	.append("op.id_soi_pen_subsistema idSubsistema,")
	.append("s.nombre_mostrar nombreSubsistema,")
	.append("op.tp_obligatoriedad tpOblig,")
	.append("op.id_soi_pen_oblg_aportante idSoiOblgAportante,")
	.append("op.fecha_inicio_vigencia fecha_inicio_vigencia,")
	.append("op.fecha_fin_vigencia fecha_fin_vigencia,")     
	.append("op.vigente vigente,")                
	.append("op.usuario_modificacion usuario_modificacion,")  
	.append("op.ip_modificacion ip_modificacion,")
    .append("op.fecha_modificacion fecha_modificacion")
	.append(" FROM soi_pen_oblg_aportante op, ")
	.append("soi_aportante          a,")
	.append("soi_tp_identificacion  t,")
	.append("soi_subsistema         s,")
	.append("soi_tp_aportante       ta")
	.append(" WHERE a.id_soi_aportante = op.id_soi_aportante ")
	.append(" AND a.id_soi_tp_identificacion = t.id_soi_tp_identificacion ")
	.append(" AND op.id_soi_pen_subsistema = s.id_soi_subsistema ")
	.append(" AND a.id_soi_tp_aportante = ta.id_soi_tp_aportante ")
	.append(" AND op.tp_obligatoriedad='O' ");
	
	/**
	 * Consulta paginada de las obligatoriedades vigentes de activos.
	 * @param obligatoriedadAportanteDTO filtros de la consulta
	 * @param numPagina numero de pagina
	 * @param regPagina registros por pagina
	 * @return obligatoriedades encontradas
	 * @throws ApplicationException
	 */
	public Collection<ObligatoriedadAportanteDTO> findObligatoriedadesVigentes(ObligatoriedadAportanteDTO obligatoriedadAportanteDTO,   Integer numPagina,
			  Integer regPagina) throws ApplicationException {
		   
		 //Soporta paginacion
		 StringBuilder SQL_SEL_CONSULTAROBLIGATORIEDADES=new StringBuilder().append("SELECT rownum rn,idSoiOblgAportante,ipCreacion,usuarioCreacion, ")
				 .append("causaFinVigenciaOblig,fechaFinVigenciaOblig, fechaInicioVigenciaOblig,vigenteOblig,tpOblig, ")
				 .append("idSoiSubsistema,vigenteSubsistema, nombreMostrarSubsistema, nombreSubsistema, codigoSubsistema, ")
				 .append("idSoiAportante,idSoiTpEmpresa,idSoiTpAportante,apellidoAportante, vigenteAportante, idArpAportante,idCcfAportante,aporteEsapMineduAportante,nmrIdentificacion,idTpIdentificacion,nombreAportante, ")
				 .append("nombreTpIdent,nombreTpEmpresa,nombreTpAportante ")
				 .append("FROM(SELECT rownum rn,idSoiOblgAportante,ipCreacion,usuarioCreacion, ")
				 .append("causaFinVigenciaOblig,fechaFinVigenciaOblig, fechaInicioVigenciaOblig,vigenteOblig,tpOblig, ")
				 .append("idSoiSubsistema,vigenteSubsistema, nombreMostrarSubsistema, nombreSubsistema, codigoSubsistema, ")
				 .append("idSoiAportante,idSoiTpEmpresa,idSoiTpAportante,apellidoAportante, vigenteAportante, idArpAportante,idCcfAportante,aporteEsapMineduAportante,nmrIdentificacion,idTpIdentificacion,nombreAportante, ")
				 .append("nombreTpIdent,nombreTpEmpresa,nombreTpAportante ")
				 .append("FROM(SELECT SOI_OBLG_APORTANTE.ID_SOI_OBLG_APORTANTE idSoiOblgAportante, SOI_OBLG_APORTANTE.IP_CREACION ipCreacion, SOI_OBLG_APORTANTE.USUARIO_CREACION usuarioCreacion, ")
				 .append("SOI_OBLG_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigenciaOblig, SOI_OBLG_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigenciaOblig, ")
				 .append("SOI_OBLG_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigenciaOblig, SOI_OBLG_APORTANTE.VIGENTE vigenteOblig, SOI_OBLG_APORTANTE.TP_OBLIGATORIEDAD tpOblig, SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA idSoiSubsistema, ")
				 .append("SOI_SUBSISTEMA.VIGENTE vigenteSubsistema, SOI_SUBSISTEMA.NOMBRE_MOSTRAR nombreMostrarSubsistema, SOI_SUBSISTEMA.NOMBRE nombreSubsistema, ")
				 .append("SOI_SUBSISTEMA.CODIGO codigoSubsistema, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante,SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa,SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante,SOI_APORTANTE.APELLIDO apellidoAportante, SOI_APORTANTE.VIGENTE vigenteAportante, SOI_APORTANTE.ID_ARP idArpAportante, SOI_APORTANTE.ID_CCF idCcfAportante, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMineduAportante, ")
				 .append("SOI_APORTANTE.NUMERO_IDENTIFICACION nmrIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idTpIdentificacion, SOI_APORTANTE.NOMBRE nombreAportante, ")
				 .append("SOI_TP_IDENTIFICACION.NOMBRE_MOSTRAR nombreTpIdent, SOI_TP_EMPRESA.NOMBRE_MOSTRAR nombreTpEmpresa,SOI_TP_APORTANTE.NOMBRE_MOSTRAR nombreTpAportante ")
				 .append("FROM SOI_OBLG_APORTANTE, SOI_SUBSISTEMA, SOI_APORTANTE,SOI_TP_IDENTIFICACION,SOI_TP_EMPRESA,SOI_TP_APORTANTE WHERE SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA = SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA AND SOI_OBLG_APORTANTE.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION=SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION AND SOI_APORTANTE.ID_SOI_TP_EMPRESA = SOI_TP_EMPRESA.ID_SOI_TP_EMPRESA AND SOI_APORTANTE.ID_SOI_TP_APORTANTE=SOI_TP_APORTANTE.ID_SOI_TP_APORTANTE ")
				 .append("AND SOI_OBLG_APORTANTE.VIGENTE =").append(1)
				 .append(" AND SOI_APORTANTE.VIGENTE =").append(1);
		 ObligatoriedadAportanteDTO obligatoriedadApteDTO=null;
		 Collection<ObligatoriedadAportanteDTO> collectionObligatoriedad=new ArrayList<ObligatoriedadAportanteDTO>();
		 OraclePreparedStatement ps = null;
		 ResultSet rst = null;
		 // Page bounds are 1-based page numbers. For example, numPagina 3 with regPagina 20 gives
		 // regFinal 60 and regInicial 40, so rows 41 to 60 are returned. A null numPagina or
		 // regPagina throws NullPointerException here on unboxing, before any SQL runs.
		 int regFinal=numPagina*regPagina;
		 int regInicial=regPagina*(numPagina-1);
		 try {
			 //Verifica si  por tipo de identificacion
			 if(obligatoriedadAportanteDTO.getIdTpIdentificacion()!=null){
				 // Each optional filter adds its own named placeholder. The binding block further
				 // down tests the same getter, so a placeholder is bound only when its text was
				 // added and no placeholder is left without a value.
				 SQL_SEL_CONSULTAROBLIGATORIEDADES.append(" AND SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION= :PTPIdentificacion ");
			 }
			//Verifica si hay numero de identificacion
			 if(obligatoriedadAportanteDTO.getNmrIdentificacion()!=null){
				 // Exact match on the identification number string. A null number means no filter,
				 // but an empty string is still added and bound as a filter value.
				 SQL_SEL_CONSULTAROBLIGATORIEDADES.append(" AND SOI_APORTANTE.NUMERO_IDENTIFICACION= :PNumeroIdentificacion ");
			 }
			//Verifica si el tipo de obligatoriedad
			 if(obligatoriedadAportanteDTO.getTpObligatoriedad()!=null){
				 // Filters on the obligation type code. Without it, every type of current
				 // obligation is listed.
				 SQL_SEL_CONSULTAROBLIGATORIEDADES.append(" AND SOI_OBLG_APORTANTE.TP_OBLIGATORIEDAD= :PTPObligatoriedad ");
			 }
			 // Closes the innermost inline view, aliased b, which holds the fully filtered join.
			 SQL_SEL_CONSULTAROBLIGATORIEDADES.append(" )b ");
			 // Oracle assigns rownum as rows are produced, so a direct "rownum > n" would match
			 // nothing. The middle level therefore first cuts the rows at the upper bound and
			 // exposes rownum as rn.
			 SQL_SEL_CONSULTAROBLIGATORIEDADES.append("WHERE rownum <= :PLimiteSup) ");
			 // The outer level then drops the rows at or below the lower bound, using the rn
			 // column fixed by the middle level. With bounds 60 and 40 this leaves rn 41 to 60.
			 SQL_SEL_CONSULTAROBLIGATORIEDADES.append(" WHERE rn > :PLimiteInf");
		
			 // Connection supplied by CommonROE. This method does not close it, so its lifetime
			 // belongs to whoever built this object.
			 Connection conn = getConnection();
			 //Preparar la sentencia
		     ps = (OraclePreparedStatement) conn
		    	        .prepareStatement(SQL_SEL_CONSULTAROBLIGATORIEDADES.toString());
			//asociar valores a los parametros de la consulta
		 if(obligatoriedadAportanteDTO.getIdTpIdentificacion()!=null){
			 // Binds the identification type by name. The Integer from the DTO is unboxed to int,
			 // which is safe here because the null case was excluded by the test above.
			 ps.setIntAtName("PTPIdentificacion", obligatoriedadAportanteDTO.getIdTpIdentificacion());
		 }
		 if(obligatoriedadAportanteDTO.getNmrIdentificacion()!=null){
			 ps.setStringAtName("PNumeroIdentificacion", obligatoriedadAportanteDTO.getNmrIdentificacion());
		 }
		 if(obligatoriedadAportanteDTO.getTpObligatoriedad()!=null){
			 ps.setStringAtName("PTPObligatoriedad", obligatoriedadAportanteDTO.getTpObligatoriedad());
		 }
			 // Both page bounds are always bound, because the paging text is appended
			 // unconditionally.
			 ps.setIntAtName("PLimiteSup", regFinal);
			 ps.setIntAtName("PLimiteInf", regInicial);
			 
			 // No ORDER BY is applied, so which rows fall on a given page depends on the order in
			 // which Oracle returns the join.
			 rst = ps.executeQuery();
			 //Se recorre el rst para armar los DTOs
		     while( rst.next() ) {
		    	 // A new DTO is built for each row, so entries in the returned collection never
		    	 // share state.
		    	 obligatoriedadApteDTO= new ObligatoriedadAportanteDTO();
			     obligatoriedadApteDTO.setIdSoiOblgAportante(rst.getLong("idSoiOblgAportante"));
			     obligatoriedadApteDTO.setFechaFinVigenciaObligatoriedad(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigenciaOblig")));
			     obligatoriedadApteDTO.setFechaInicioVigenciaObligatoriedad(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigenciaOblig")));
			     // ResultSet.getInt returns 0 for SQL NULL, so a null vigente would show up as 0
			     // here.
			     obligatoriedadApteDTO.setVigenteObligatoriedad(rst.getInt("vigenteOblig"));
			     //Agrega la leyenda
			     if (obligatoriedadApteDTO.getVigenteObligatoriedad().equals(1)) {
			    	 // Because the WHERE clause fixes SOI_OBLG_APORTANTE.VIGENTE to 1, rows from
			    	 // this query always take the ACTIVO branch. The INACTIVO branch and the case
			    	 // that leaves the legend unset apply only to other values.
			    	 obligatoriedadApteDTO.setVigenteObligatoriedadMostrar("ACTIVO");
				}else if (obligatoriedadApteDTO.getVigenteObligatoriedad().equals(0)){
					obligatoriedadApteDTO.setVigenteObligatoriedadMostrar("INACTIVO");
				}
			     obligatoriedadApteDTO.setTpObligatoriedad(rst.getString("tpOblig"));
			     // Subsystem identity and display names come from SOI_SUBSISTEMA through the join.
			     // Because it is an inner join, obligations without a matching subsystem row never
			     // appear.
			     obligatoriedadApteDTO.setIdSoiSubsistema(rst.getInt("idSoiSubsistema"));
			     obligatoriedadApteDTO.setVigenteSubsistema(rst.getInt("vigenteSubsistema"));
			     obligatoriedadApteDTO.setNombreMostrarSubsistema(rst.getString("nombreMostrarSubsistema"));
			     obligatoriedadApteDTO.setNombreSubsistema(rst.getString("nombreSubsistema"));
			     obligatoriedadApteDTO.setCodSubsistema(rst.getString("codigoSubsistema"));
			     obligatoriedadApteDTO.setIdSoiAportante(rst.getLong("idSoiAportante"));
			     obligatoriedadApteDTO.setApellidoAportante(rst.getString("apellidoAportante"));
			     obligatoriedadApteDTO.setNmrIdentificacion(rst.getString("nmrIdentificacion"));
			     obligatoriedadApteDTO.setIdTpIdentificacion(rst.getInt("idTpIdentificacion"));
			     obligatoriedadApteDTO.setNombreAportante(rst.getString("nombreAportante"));
			     obligatoriedadApteDTO.setIdSoiTpAportante(rst.getInt("idSoiTpAportante"));
			     obligatoriedadApteDTO.setIdSoiTpEmpresa(rst.getInt("idSoiTpEmpresa"));
			     // The company and contributor type names are display names (NOMBRE_MOSTRAR) from
			     // the catalog tables joined in the innermost query.
			     obligatoriedadApteDTO.setNombreEmpresa(rst.getString("nombreTpEmpresa"));
			     obligatoriedadApteDTO.setNombreTipoAportante(rst.getString("nombreTpAportante"));
			     obligatoriedadApteDTO.setNombreTipoDocumento(rst.getString("nombreTpIdent"));
			     
			     // Rows are added in result-set order. An empty page returns an empty list, never
			     // null.
			     collectionObligatoriedad.add(obligatoriedadApteDTO);
		     }
		    
		     
		 } catch (SQLException se) {
		     // The log line contains the full SQL and the filter DTO. The two page numbers are
		     // concatenated with no separator, so page 3 of size 20 prints as "320".
		     logger.error("[ERROR][OracleObligatoriedadROE.findObligatoriedadesVigentes(obligatoriedadAportanteDTO,numPagina,regPagina)]["+SQL_SEL_CONSULTAROBLIGATORIEDADES+"]["+obligatoriedadAportanteDTO+numPagina+regPagina+"]");
		     // The SQLException is kept as the cause, so the driver's error code reaches the
		     // caller inside SystemException.
		     throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		 } finally {
		     // Closes the result set before its statement. A close failure is only logged as a
		     // warning, so it cannot hide the result or the exception already in flight.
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
		 // The return sits after the finally block, so it runs only when no exception was thrown.
		 return  collectionObligatoriedad;
	 }
	
	/**
	 * Cuenta las obligatoriedades vigentes de activos que cumplen los filtros.
	 * @param obligatoriedadAportanteDTO filtros de la consulta
	 * @return cantidad de registros
	 * @throws ApplicationException
	 */
	public  Integer contarFindObligatoriedadesVigentes(ObligatoriedadAportanteDTO obligatoriedadAportanteDTO)
			throws ApplicationException {
		
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		 // Counts the same ACTIVOS join over SOI_OBLG_APORTANTE, SOI_SUBSISTEMA and SOI_APORTANTE
		 // with both VIGENTE flags fixed to 1. It does not join the identification, company and
		 // contributor-type catalogs that findObligatoriedadesVigentes also joins.
		 StringBuilder SQL_SEL_CONSULTAROBLIGATORIEDADES=new StringBuilder().append("SELECT count(0) cantidad FROM SOI_OBLG_APORTANTE, SOI_SUBSISTEMA, SOI_APORTANTE WHERE SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA = SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA AND SOI_OBLG_APORTANTE.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE ")
				 .append("AND SOI_OBLG_APORTANTE.VIGENTE =").append(1)
				 .append(" AND SOI_APORTANTE.VIGENTE =").append(1);
			//Verifica si  por tipo de identificacion
		 if(obligatoriedadAportanteDTO.getIdTpIdentificacion()!=null){
			 // Filter text must stay in step with findObligatoriedadesVigentes. The count and the
			 // page list are meant to describe the same set of rows, so the caller can compute the
			 // page total.
			 SQL_SEL_CONSULTAROBLIGATORIEDADES.append(" AND SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION= :PTPIdentificacion ");
		 }
		//Verifica si hay numero de identificacion
		 if(obligatoriedadAportanteDTO.getNmrIdentificacion()!=null){
			 SQL_SEL_CONSULTAROBLIGATORIEDADES.append(" AND SOI_APORTANTE.NUMERO_IDENTIFICACION= :PNumeroIdentificacion ");
		 }
		//Verifica si el tipo de obligatoriedad
		 if(obligatoriedadAportanteDTO.getTpObligatoriedad()!=null){
			 SQL_SEL_CONSULTAROBLIGATORIEDADES.append(" AND SOI_OBLG_APORTANTE.TP_OBLIGATORIEDAD= :PTPObligatoriedad ");
		 }
		 // The connection is fetched before the try block, so anything thrown by getConnection
		 // propagates without the SystemException wrapping below.
		 Connection conn = getConnection();
		 
		 try {

		     ps = (OraclePreparedStatement) conn
		    	        .prepareStatement(SQL_SEL_CONSULTAROBLIGATORIEDADES.toString());

			// Binding para la consulta
		     if(obligatoriedadAportanteDTO.getIdTpIdentificacion()!=null){
				 ps.setIntAtName("PTPIdentificacion", obligatoriedadAportanteDTO.getIdTpIdentificacion());
			 }
			 if(obligatoriedadAportanteDTO.getNmrIdentificacion()!=null){
				 ps.setStringAtName("PNumeroIdentificacion", obligatoriedadAportanteDTO.getNmrIdentificacion());
			 }
			 if(obligatoriedadAportanteDTO.getTpObligatoriedad()!=null){
				 ps.setStringAtName("PTPObligatoriedad", obligatoriedadAportanteDTO.getTpObligatoriedad());
			 }
			 // COUNT always returns exactly one row, even when nothing matches, so the loop runs
			 // once.
			 rst = ps.executeQuery();
		     int cantidadRegs = 0;
		     //Se recorre el rst para obtener la cantidad de registros
		     while( rst.next() ) {
		    	// The value comes from the "cantidad" alias. If no row were returned, the method
		    	// would return 0.
		    	cantidadRegs = rst.getInt("cantidad");
		     }
		    
		     // The return is inside the try, and the finally block still runs before control
		     // leaves the method.
		     return cantidadRegs;
		 } catch (SQLException e) {
		     throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, e);
		 } finally {
		     if (rst != null) {
		       try { 
		         rst.close();
		       } catch (SQLException se) {
		     	  // In this method, a failure to close is rethrown as SystemException. Because the
		     	  // throw happens in finally, it replaces the count already being returned.
		     	  throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		       }
		     }
		     if (ps != null) {
		       try {
		         ps.close(); 
		       } catch (SQLException se) {
		     	  throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		       }
		     }
		     
		 }
	
   }
	
	/**
	 * Consulta la obligatoriedad por aportante, vigencia y subsistema.
	 * @param obligatoriedadAportanteVO filtros de la consulta
	 * @return VO con los datos encontrados
	 * @throws ApplicationException
	 */
	public  ObligatoriedadAportanteVO findporAportanteVigenciaSubsistema(ObligatoriedadAportanteVO obligatoriedadAportanteVO) throws ApplicationException {
		
		// Single-row finder for ACTIVOS obligations. It uses the statement text written inline
		// below, and the VIGENTE value comes from the caller's VO rather than being fixed.
		PreparedStatement ps = null;
		ResultSet rst = null;
		// The result VO is created before the query. The method always returns a non-null object,
		// which has only default field values when no row matches.
		ObligatoriedadAportanteVO obligatoriedadAportanteVOElement = new ObligatoriedadAportanteVO ();
		
    	
		try {
			Connection conn = getConnection();
			// The join selects IP_CREACION, FECHA_CREACION and USUARIO_CREACION from both
			// SOI_OBLG_APORTANTE and SOI_APORTANTE under the same aliases. Its "ipModificacion"
			// columns come from SOI_APORTANTE.
			ps =
					conn
					.prepareStatement(
					"SELECT SOI_OBLG_APORTANTE.IP_CREACION ipCreacion, "+
					 "SOI_OBLG_APORTANTE.FECHA_CREACION fechaCreacion, "+
					 "SOI_OBLG_APORTANTE.USUARIO_CREACION usuarioCreacion, "+
					 "SOI_OBLG_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, "+
					 "SOI_OBLG_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, "+
					 "SOI_OBLG_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "+
					 "SOI_OBLG_APORTANTE.VIGENTE vigente, "+
					 "SOI_OBLG_APORTANTE.TP_OBLIGATORIEDAD tpObligatoriedad, "+
					 "SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA idSoiSubsistema, "+
					 "SOI_OBLG_APORTANTE.ID_SOI_APORTANTE idSoiAportante, "+
					 "SOI_OBLG_APORTANTE.ID_SOI_OBLG_APORTANTE idSoiOblgAportante, "+
					 "SOI_SUBSISTEMA.CAUSA_FIN_VIGENCIA causaFinVigencia1, "+
					 "SOI_SUBSISTEMA.FECHA_FIN_VIGENCIA fechaFinVigencia1, "+
					 "SOI_SUBSISTEMA.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, "+
					 "SOI_SUBSISTEMA.VIGENTE vigente1, "+
					 "SOI_SUBSISTEMA.NOMBRE_MOSTRAR nombreMostrar, "+
					 "SOI_SUBSISTEMA.NOMBRE nombre, "+
					 "SOI_SUBSISTEMA.CODIGO codigo, "+
					 "SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA idSoiSubsistema1, "+
					 "SOI_APORTANTE.IP_MODIFICACION ipModificacion, "+
					 "SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, "+
					 "SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, "+
					 "SOI_APORTANTE.IP_CREACION ipCreacion, "+
					 "SOI_APORTANTE.FECHA_CREACION fechaCreacion, "+
					 "SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, "+
					 "SOI_APORTANTE.APELLIDO apellido, "+
					 "SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia2, "+
					 "SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia2, "+
					 "SOI_APORTANTE.VIGENTE vigente2, "+
					 "SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, "+
					 "SOI_APORTANTE.ID_ARP idArp, "+
					 "SOI_APORTANTE.ID_CCF idCcf, "+
					 "SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, "+
					 "SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, "+
					 "SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, "+
					 "SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, "+
					 "SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, "+
					 "SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, "+
					 "SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, "+
					 "SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, "+
					 "SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, "+
					 "SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, "+
					 "SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, "+
					 "SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, "+
					 "SOI_APORTANTE.FAX fax, "+
					 "SOI_APORTANTE.EXTENSION extension, "+
					 "SOI_APORTANTE.TELEFONO telefono, "+
					 "SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, "+
					 "SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, "+
					 "SOI_APORTANTE.DIRECCION direccion, "+
					 "SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, "+
					 "SOI_APORTANTE.COD_TP_PERSONA codTpPersona, "+
					 "SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, "+
					 "SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, "+
					 "SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, "+
					 "SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, "+
					 "SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, "+
					 "SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, "+
					 "SOI_APORTANTE.NOMBRE nombre1, "+
					 "SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1 "+
					 "FROM SOI_OBLG_APORTANTE, SOI_SUBSISTEMA, SOI_APORTANTE "+
					 "WHERE SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA = SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA "+
					 "AND SOI_OBLG_APORTANTE.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE "+
					 "AND SOI_OBLG_APORTANTE.ID_SOI_APORTANTE = :ID_SOI_APORTANTE "+
					 "AND SOI_OBLG_APORTANTE.VIGENTE = :VIGENTE "+
					 "AND SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA = :ID_SOI_SUBSISTEMA "
				);
			
			// Binding...
			bindSelectStatementporAportanteVigencia(ps, obligatoriedadAportanteVO);
			
			// Bindings were set by bindSelectStatementporAportanteVigencia just before this, in
			// the same order as the three named placeholders in the WHERE clause.
			rst = ps.executeQuery();
			
	
				// Every row is copied into the same VO. With several matching rows, later rows
				// overwrite the fields written by earlier ones, and null strings or timestamps
				// leave the earlier values in place.
				while (rst.next()) {				
					// Construccion del VO...
					buildVOForSelects(rst, obligatoriedadAportanteVOElement);
					
					
				}
				
				// The debug line repeats the statement text with the placeholders still
				// unresolved, followed by the VO passed in.
				logger.debug("[OracleObligatoriedadAportanteDAO.findporAportanteVigencia(ObligatoriedadAportanteVO)][" + 
						"SELECT SOI_OBLG_APORTANTE.IP_CREACION ipCreacion, "+
						 "SOI_OBLG_APORTANTE.FECHA_CREACION fechaCreacion, "+
						 "SOI_OBLG_APORTANTE.USUARIO_CREACION usuarioCreacion, "+
						 "SOI_OBLG_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, "+
						 "SOI_OBLG_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, "+
						 "SOI_OBLG_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "+
						 "SOI_OBLG_APORTANTE.VIGENTE vigente, "+
						 "SOI_OBLG_APORTANTE.TP_OBLIGATORIEDAD tpObligatoriedad, "+
						 "SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA idSoiSubsistema, "+
						 "SOI_OBLG_APORTANTE.ID_SOI_APORTANTE idSoiAportante, "+
						 "SOI_OBLG_APORTANTE.ID_SOI_OBLG_APORTANTE idSoiOblgAportante, "+
						 "SOI_SUBSISTEMA.CAUSA_FIN_VIGENCIA causaFinVigencia1, "+
						 "SOI_SUBSISTEMA.FECHA_FIN_VIGENCIA fechaFinVigencia1, "+
						 "SOI_SUBSISTEMA.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, "+
						 "SOI_SUBSISTEMA.VIGENTE vigente1, "+
						 "SOI_SUBSISTEMA.NOMBRE_MOSTRAR nombreMostrar, "+
						 "SOI_SUBSISTEMA.NOMBRE nombre, "+
						 "SOI_SUBSISTEMA.CODIGO codigo, "+
						 "SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA idSoiSubsistema1, "+
						 "SOI_APORTANTE.IP_MODIFICACION ipModificacion, "+
						 "SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, "+
						 "SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, "+
						 "SOI_APORTANTE.IP_CREACION ipCreacion, "+
						 "SOI_APORTANTE.FECHA_CREACION fechaCreacion, "+
						 "SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, "+
						 "SOI_APORTANTE.APELLIDO apellido, "+
						 "SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia2, "+
						 "SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia2, "+
						 "SOI_APORTANTE.VIGENTE vigente2, "+
						 "SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, "+
						 "SOI_APORTANTE.ID_ARP idArp, "+
						 "SOI_APORTANTE.ID_CCF idCcf, "+
						 "SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, "+
						 "SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, "+
						 "SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, "+
						 "SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, "+
						 "SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, "+
						 "SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, "+
						 "SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, "+
						 "SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, "+
						 "SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, "+
						 "SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, "+
						 "SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, "+
						 "SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, "+
						 "SOI_APORTANTE.FAX fax, "+
						 "SOI_APORTANTE.EXTENSION extension, "+
						 "SOI_APORTANTE.TELEFONO telefono, "+
						 "SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, "+
						 "SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, "+
						 "SOI_APORTANTE.DIRECCION direccion, "+
						 "SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, "+
						 "SOI_APORTANTE.COD_TP_PERSONA codTpPersona, "+
						 "SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, "+
						 "SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, "+
						 "SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, "+
						 "SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, "+
						 "SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, "+
						 "SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, "+
						 "SOI_APORTANTE.NOMBRE nombre1, "+
						 "SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1 "+
						 "FROM SOI_OBLG_APORTANTE, SOI_SUBSISTEMA, SOI_APORTANTE "+
						 "WHERE SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA = SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA "+
						 "AND SOI_OBLG_APORTANTE.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE "+
						 "AND SOI_OBLG_APORTANTE.ID_SOI_APORTANTE = :ID_SOI_APORTANTE "+
						 "AND SOI_OBLG_APORTANTE.VIGENTE = :VIGENTE "+
						 "AND SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA = :ID_SOI_SUBSISTEMA " + "][" +
						obligatoriedadAportanteVO+ "]");
			// Returned from inside the try, so the finally block closes the result set and
			// statement first.
			return obligatoriedadAportanteVOElement;
		} catch (SQLException se) {
				// The error log does not pass the exception to the logger. The cause survives only
				// inside the SystemException thrown next.
				logger.error("[ERROR][OracleObligatoriedadAportanteDAO.findporAportanteVigencia(ObligatoriedadAportanteVO)][" + 
				"SELECT SOI_OBLG_APORTANTE.IP_CREACION ipCreacion, "+
				 "SOI_OBLG_APORTANTE.FECHA_CREACION fechaCreacion, "+
				 "SOI_OBLG_APORTANTE.USUARIO_CREACION usuarioCreacion, "+
				 "SOI_OBLG_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, "+
				 "SOI_OBLG_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, "+
				 "SOI_OBLG_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "+
				 "SOI_OBLG_APORTANTE.VIGENTE vigente, "+
				 "SOI_OBLG_APORTANTE.TP_OBLIGATORIEDAD tpObligatoriedad, "+
				 "SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA idSoiSubsistema, "+
				 "SOI_OBLG_APORTANTE.ID_SOI_APORTANTE idSoiAportante, "+
				 "SOI_OBLG_APORTANTE.ID_SOI_OBLG_APORTANTE idSoiOblgAportante, "+
				 "SOI_SUBSISTEMA.CAUSA_FIN_VIGENCIA causaFinVigencia1, "+
				 "SOI_SUBSISTEMA.FECHA_FIN_VIGENCIA fechaFinVigencia1, "+
				 "SOI_SUBSISTEMA.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, "+
				 "SOI_SUBSISTEMA.VIGENTE vigente1, "+
				 "SOI_SUBSISTEMA.NOMBRE_MOSTRAR nombreMostrar, "+
				 "SOI_SUBSISTEMA.NOMBRE nombre, "+
				 "SOI_SUBSISTEMA.CODIGO codigo, "+
				 "SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA idSoiSubsistema1, "+
				 "SOI_APORTANTE.IP_MODIFICACION ipModificacion, "+
				 "SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, "+
				 "SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, "+
				 "SOI_APORTANTE.IP_CREACION ipCreacion, "+
				 "SOI_APORTANTE.FECHA_CREACION fechaCreacion, "+
				 "SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, "+
				 "SOI_APORTANTE.APELLIDO apellido, "+
				 "SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia2, "+
				 "SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia2, "+
				 "SOI_APORTANTE.VIGENTE vigente2, "+
				 "SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, "+
				 "SOI_APORTANTE.ID_ARP idArp, "+
				 "SOI_APORTANTE.ID_CCF idCcf, "+
				 "SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, "+
				 "SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, "+
				 "SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, "+
				 "SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, "+
				 "SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, "+
				 "SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, "+
				 "SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, "+
				 "SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, "+
				 "SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, "+
				 "SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, "+
				 "SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, "+
				 "SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, "+
				 "SOI_APORTANTE.FAX fax, "+
				 "SOI_APORTANTE.EXTENSION extension, "+
				 "SOI_APORTANTE.TELEFONO telefono, "+
				 "SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, "+
				 "SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, "+
				 "SOI_APORTANTE.DIRECCION direccion, "+
				 "SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, "+
				 "SOI_APORTANTE.COD_TP_PERSONA codTpPersona, "+
				 "SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, "+
				 "SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, "+
				 "SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, "+
				 "SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, "+
				 "SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, "+
				 "SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, "+
				 "SOI_APORTANTE.NOMBRE nombre1, "+
				 "SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1 "+
				 "FROM SOI_OBLG_APORTANTE, SOI_SUBSISTEMA, SOI_APORTANTE "+
				 "WHERE SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA = SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA "+
				 "AND SOI_OBLG_APORTANTE.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE "+
				 "AND SOI_OBLG_APORTANTE.ID_SOI_APORTANTE = :ID_SOI_APORTANTE "+
				 "AND SOI_OBLG_APORTANTE.VIGENTE = :VIGENTE "+
				 "AND SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA = :ID_SOI_SUBSISTEMA ]" + "[" +
				obligatoriedadAportanteVO+ "]");
			// Wraps the failure with the general system code. Callers receive no partially filled
			// VO.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
	    } finally {
	      // Closing failures here are logged as warnings, not rethrown, unlike the count methods.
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
	 * Asocia los parametros de la consulta por aportante, vigencia y subsistema.
	 * @param ps sentencia a completar
	 * @param obligatoriedadAportanteVO valores de los parametros
	 * @throws SQLException
	 */
    private void bindSelectStatementporAportanteVigencia(PreparedStatement ps,  ObligatoriedadAportanteVO obligatoriedadAportanteVO) throws SQLException {    	

		// The parameter is declared as a plain PreparedStatement, but named binding needs the
		// Oracle type. Passing a statement from another driver would throw ClassCastException.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		// Binds the contributor id as a long. A null getIdSoiAportante() would fail on unboxing
		// with NullPointerException.
		stm.setLongAtName("ID_SOI_APORTANTE",obligatoriedadAportanteVO.getIdSoiAportante() );
		// The VIGENTE filter value comes from the VO, so the caller decides whether current (1) or
		// ended (0) records are looked up.
		stm.setIntAtName("VIGENTE",obligatoriedadAportanteVO.getVigente() );
		// The subsystem id is converted to int and then widened to long for setLongAtName. A null
		// getIdSoiSubsistema() throws NullPointerException.
		stm.setLongAtName("ID_SOI_SUBSISTEMA",obligatoriedadAportanteVO.getIdSoiSubsistema().intValue());

	}

	/**
	 * Constructor con la conexion a usar.
	 * @param conn
	 */
	public OracleObligatoriedadROE(Connection conn) {
		// The connection is passed to CommonROE, and getConnection later returns it to every query
		// in this class.
		super(conn);
	}
    /**
     * Llena el VO con los datos del registro actual.
     * @param rst
     * @param obligatoriedadAportanteVO
     * @throws SQLException
     */
  private void buildVOForSelects(ResultSet rst, ObligatoriedadAportanteVO obligatoriedadAportanteVO) throws SQLException {
		    
  	// Copies one row into the VO. It is shared by both ACTIVOS single-row finders, so every label
  	// read here must exist in both statements, or getString throws SQLException. String and
  	// timestamp columns are copied only when non-null, which keeps any value already in the VO.
  	// Numeric columns are always copied, and SQL NULL becomes 0.
  	if (rst.getString("ipCreacion") != null)			
		obligatoriedadAportanteVO.setIpCreacion(rst.getString("ipCreacion"));
  	if (rst.getTimestamp("fechaCreacion") != null)			
		obligatoriedadAportanteVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
  	if (rst.getString("usuarioCreacion") != null)			
		obligatoriedadAportanteVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
  	if (rst.getString("causaFinVigencia") != null)			
		obligatoriedadAportanteVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
  	if (rst.getTimestamp("fechaFinVigencia") != null)			
		obligatoriedadAportanteVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
  	if (rst.getTimestamp("fechaInicioVigencia") != null)			
		obligatoriedadAportanteVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
  	// Written without a null check, so a NULL vigente becomes 0 in the VO.
  	obligatoriedadAportanteVO.setVigente(rst.getInt("vigente"));
  	if (rst.getString("tpObligatoriedad") != null)			
		obligatoriedadAportanteVO.setTpObligatoriedad(rst.getString("tpObligatoriedad"));
  	// The obligation's own subsystem id. idSoiSubsistema1 below holds the same value, read from
  	// the joined SOI_SUBSISTEMA row.
  	obligatoriedadAportanteVO.setIdSoiSubsistema(rst.getInt("idSoiSubsistema"));
  	obligatoriedadAportanteVO.setIdSoiAportante(rst.getLong("idSoiAportante"));
  	obligatoriedadAportanteVO.setIdSoiOblgAportante(rst.getLong("idSoiOblgAportante"));
  	// Columns with suffix 1 belong to SOI_SUBSISTEMA, and columns with suffix 2 belong to
  	// SOI_APORTANTE, following the aliases in the select lists.
  	if (rst.getString("causaFinVigencia1") != null)			
		obligatoriedadAportanteVO.setCausaFinVigencia1(rst.getString("causaFinVigencia1"));
  	if (rst.getTimestamp("fechaFinVigencia1") != null)			
		obligatoriedadAportanteVO.setFechaFinVigencia1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia1")));
  	if (rst.getTimestamp("fechaInicioVigencia1") != null)			
		obligatoriedadAportanteVO.setFechaInicioVigencia1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia1")));
  	obligatoriedadAportanteVO.setVigente1(rst.getInt("vigente1"));
  	if (rst.getString("nombreMostrar") != null)			
		obligatoriedadAportanteVO.setNombreMostrar(rst.getString("nombreMostrar"));
  	if (rst.getString("nombre") != null)			
		obligatoriedadAportanteVO.setNombre(rst.getString("nombre"));
  	if (rst.getString("codigo") != null)			
		obligatoriedadAportanteVO.setCodigo(rst.getString("codigo"));
  	obligatoriedadAportanteVO.setIdSoiSubsistema1(rst.getInt("idSoiSubsistema1"));
  	// In findporAportanteVigenciaSubsistema this label holds SOI_APORTANTE.IP_MODIFICACION. In
  	// findporAportanteSubsistemaVigencia it holds SOI_OBLG_APORTANTE.IP_MODIFICACION, so the
  	// meaning of this field depends on which finder filled it. The same applies to the next two
  	// fields.
  	if (rst.getString("ipModificacion") != null)			
		obligatoriedadAportanteVO.setIpModificacion(rst.getString("ipModificacion"));
  	if (rst.getTimestamp("fechaModificacion") != null)			
		obligatoriedadAportanteVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
  	if (rst.getString("usuarioModificacion") != null)			
		obligatoriedadAportanteVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
  	if (rst.getString("ipCreacion") != null)			
		obligatoriedadAportanteVO.setIpCreacion(rst.getString("ipCreacion"));
  	if (rst.getTimestamp("fechaCreacion") != null)			
		obligatoriedadAportanteVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
  	if (rst.getString("usuarioCreacion") != null)			
		obligatoriedadAportanteVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
  	if (rst.getString("apellido") != null)			
		obligatoriedadAportanteVO.setApellido(rst.getString("apellido"));
  	if (rst.getString("causaFinVigencia2") != null)			
		obligatoriedadAportanteVO.setCausaFinVigencia2(rst.getString("causaFinVigencia2"));
  	if (rst.getTimestamp("fechaFinVigencia2") != null)			
		obligatoriedadAportanteVO.setFechaFinVigencia2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia2")));
  	// The contributor's vigente flag, kept separate from the obligation's own flag that was read
  	// earlier.
  	obligatoriedadAportanteVO.setVigente2(rst.getInt("vigente2"));
  	if (rst.getTimestamp("fechaInicioVigencia2") != null)			
		obligatoriedadAportanteVO.setFechaInicioVigencia2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia2")));
  	// Numeric contributor references. A NULL in the database becomes 0 here, so 0 cannot be told
  	// apart from a missing value.
  	obligatoriedadAportanteVO.setIdArp(rst.getInt("idArp"));
  	obligatoriedadAportanteVO.setIdCcf(rst.getInt("idCcf"));
  	obligatoriedadAportanteVO.setAporteEsapMinedu(rst.getInt("aporteEsapMinedu"));
  	if (rst.getString("codTpPersonaFinanciera") != null)			
		obligatoriedadAportanteVO.setCodTpPersonaFinanciera(rst.getString("codTpPersonaFinanciera"));
  	obligatoriedadAportanteVO.setIdSoiTpPagadorPension(rst.getInt("idSoiTpPagadorPension"));
  	if (rst.getTimestamp("fechaFinAccion") != null)			
		obligatoriedadAportanteVO.setFechaFinAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinAccion")));
  	if (rst.getTimestamp("fechaInicioAccion") != null)			
		obligatoriedadAportanteVO.setFechaInicioAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioAccion")));
  	obligatoriedadAportanteVO.setIdSoiTpAccion(rst.getInt("idSoiTpAccion"));
  	if (rst.getString("rlSegundoApellido") != null)			
		obligatoriedadAportanteVO.setRlSegundoApellido(rst.getString("rlSegundoApellido"));
  	if (rst.getString("rlPrimerApellido") != null)			
		obligatoriedadAportanteVO.setRlPrimerApellido(rst.getString("rlPrimerApellido"));
  	if (rst.getString("rlSegundoNombre") != null)			
		obligatoriedadAportanteVO.setRlSegundoNombre(rst.getString("rlSegundoNombre"));
  	if (rst.getString("rlPrimerNombre") != null)			
		obligatoriedadAportanteVO.setRlPrimerNombre(rst.getString("rlPrimerNombre"));
  	if (rst.getString("rlNumeroIdentificacion") != null)			
		obligatoriedadAportanteVO.setRlNumeroIdentificacion(rst.getString("rlNumeroIdentificacion"));
  	obligatoriedadAportanteVO.setRlIdTpIdentificacion(rst.getInt("rlIdTpIdentificacion"));
  	if (rst.getString("fax") != null)			
		obligatoriedadAportanteVO.setFax(rst.getString("fax"));
  	if (rst.getString("extension") != null)			
		obligatoriedadAportanteVO.setExtension(rst.getString("extension"));
  	if (rst.getString("telefono") != null)			
		obligatoriedadAportanteVO.setTelefono(rst.getString("telefono"));
  	obligatoriedadAportanteVO.setIdSoiActividadEcon(rst.getInt("idSoiActividadEcon"));
  	// The municipality id is read as long, unlike the other catalog ids, which are read as int.
  	obligatoriedadAportanteVO.setIdSoiMunicipio(rst.getLong("idSoiMunicipio"));
  	if (rst.getString("direccion") != null)			
		obligatoriedadAportanteVO.setDireccion(rst.getString("direccion"));
  	obligatoriedadAportanteVO.setIdSoiFormaPresentacion(rst.getInt("idSoiFormaPresentacion"));
  	if (rst.getString("codTpPersona") != null)			
		obligatoriedadAportanteVO.setCodTpPersona(rst.getString("codTpPersona"));
  	obligatoriedadAportanteVO.setIdSoiTpEmpresa(rst.getInt("idSoiTpEmpresa"));
  	obligatoriedadAportanteVO.setIdSoiTpAportante(rst.getInt("idSoiTpAportante"));
  	obligatoriedadAportanteVO.setIdSoiClaseAportante(rst.getInt("idSoiClaseAportante"));
  	if (rst.getString("digitoVerificacion") != null)			
		obligatoriedadAportanteVO.setDigitoVerificacion(rst.getString("digitoVerificacion"));
  	if (rst.getString("numeroIdentificacion") != null)			
		obligatoriedadAportanteVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
  	obligatoriedadAportanteVO.setIdSoiTpIdentificacion(rst.getInt("idSoiTpIdentificacion"));
  	if (rst.getString("nombre1") != null)			
		obligatoriedadAportanteVO.setNombre1(rst.getString("nombre1"));
  	// Contributor id read from SOI_APORTANTE. Because of the join condition it always equals
  	// idSoiAportante read from the obligation row.
  	obligatoriedadAportanteVO.setIdSoiAportante1(rst.getLong("idSoiAportante1"));
    
  }
	
  
  /**
	 * Consultar por nombre o codigo del tipo de accion, con paginacion
	 * @param tipoAccionVO
	 * @param numPagina
	 * @param cantRegs
	 * @return
	 * @throws ApplicationException
	 */
	public  Collection<TipoAccionVO> findTipoAccionXCodigoNombre(TipoAccionVO tipoAccionVO, int numPagina, int cantRegs) throws ApplicationException {
		// Paged search over the action-type catalog, returning active and inactive entries alike.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<TipoAccionVO> colleccion= new ArrayList<TipoAccionVO>();
		StringBuilder sqlPaginado = new StringBuilder();
		TipoAccionVO tipoAccionVOFound = null;
		// Same 1-based paging as the obligation lists. For example, numPagina 2 with cantRegs 10
		// gives bounds 20 and 10, which selects rows 11 to 20.
		int regFinal=numPagina*cantRegs;
		int regInicial=cantRegs*(numPagina-1);
		// The flags record which filter text was appended, so binding later sets exactly the
		// placeholders that exist in the statement.
		boolean existeFiltroCodigo=false;
		boolean existeFiltroNombre=false;
		
		try { 

            /*Construye el Query*/
            sqlPaginado.append(
            		" SELECT id_soi_tp_accion,").append(
            				"\tcodigo,").append(
            				"\tnombre,").append(
            				"\tnombre_mostrar,").append(
            				"\tfecha_inicio_vigencia,").append(
            				"\tfecha_fin_vigencia,").append(
            				"\tvigente ").append(
            		" FROM (select rownum rn,").append(
            				"\t\tid_soi_tp_accion,").append(
            				"\t\tcodigo, ").append(
            				"\t\tnombre, ").append(
            				"\t\tnombre_mostrar, ").append(
            				"\t\tfecha_inicio_vigencia, ").append(
            				"\t\tfecha_fin_vigencia, ").append(
            				"\t\tvigente ").append(
						" FROM (select soi_tp_accion.id_soi_tp_accion,").append(
								"\t\tsoi_tp_accion.codigo,").append(
								"\t\tsoi_tp_accion.nombre,").append(
								"\t\tsoi_tp_accion.nombre_mostrar,").append(
								"\t\tsoi_tp_accion.fecha_inicio_vigencia,").append(
										"\t\tsoi_tp_accion.fecha_fin_vigencia,").append(
												"\t\tsoi_tp_accion.vigente ").append(
                    			" FROM soi_tp_accion").append(
                    			" WHERE soi_tp_accion.vigente in (1, 0) ");
			
			// Null and whitespace-only codes count as no filter. The trim is used only for this
			// test, and the value bound later is the untrimmed getter.
			if (tipoAccionVO.getCodigo() != null && !tipoAccionVO.getCodigo().trim().equals("")){
				sqlPaginado.append(" and soi_tp_accion.codigo=:Pcodigo ");
				existeFiltroCodigo=true;
			}
			
			// The name filter is a substring match. For example, "PAGO" matches any nombre that
			// contains PAGO, and any % or _ typed by the user also acts as a wildcard.
			if (tipoAccionVO.getNombre() != null && !tipoAccionVO.getNombre().trim().equals("")){
				sqlPaginado.append(" and soi_tp_accion.nombre like :Pnombre ");
				existeFiltroNombre=true;
			}
			
			// Closes the innermost view b, then applies the upper row cut that must happen before
			// the offset can be applied.
			sqlPaginado.append(") b");
			sqlPaginado.append("\tWHERE rownum <= :recFinal)");
			sqlPaginado.append(" where rn > :recInicial");
			 
	       // The connection is fetched inside the try, so a SQLException while preparing is
	       // wrapped like any query failure.
	       Connection conn = getConnection();

        	//Preparar los parametros para la sentencia
		     ps = (OraclePreparedStatement) conn
		    	        .prepareStatement(sqlPaginado.toString());
			 
			 //Reemplazar los parametros desde el objeto VO
			if (existeFiltroCodigo){
				// Exact-match code binding, added only when the code text was appended above.
				ps.setStringAtName("Pcodigo", tipoAccionVO.getCodigo());
			}
			if (existeFiltroNombre){
    			// Wraps the name in % on both sides, which turns the LIKE into a contains search.
    			ps.setStringAtName("Pnombre", "%"+tipoAccionVO.getNombre()+"%");
			}
			// Bound by name, so the order of these two calls does not matter.
			ps.setIntAtName("recInicial", regInicial);
			ps.setIntAtName("recFinal", regFinal);
    	
			// There is no ORDER BY, so page membership follows whatever order the database
			// returns.
			rst = ps.executeQuery();
			
			//Se recorre el rst para crear el objeto y añadirlo a la colleccion
		     while( rst.next() ) {

		    	// One VO per row. Only id, code, names and vigente are copied into it.
		    	tipoAccionVOFound = new TipoAccionVO();
		    	tipoAccionVOFound.setIdSoiTpAccion(rst.getInt("id_soi_tp_accion"));
		    	tipoAccionVOFound.setCodigo(rst.getString("codigo"));
		    	tipoAccionVOFound.setNombre(rst.getString("nombre"));
		    	tipoAccionVOFound.setNombreMostrar(rst.getString("nombre_mostrar"));
		    	tipoAccionVOFound.setVigente(rst.getInt("vigente"));
		    	
		    	// An empty page gives an empty collection.
		    	colleccion.add(tipoAccionVOFound);

		     }
		     
		     // The debug log shows the assembled SQL and the search VO, not the bound values.
		     logger.debug("[OracleObligatoriedadROE.findTipoAccionXCodigoNombre(TipoAportanteVO)][" + sqlPaginado + "][" +
		    		 tipoAccionVO + "]");
		     
		     return colleccion;
			
        } catch (SQLException se) {
        	logger.error("[ERROR][OracleObligatoriedadROE.findTipoAccionXCodigoNombre(TipoAportanteVO))][" + sqlPaginado + "][" +
		    		 tipoAccionVO + "]");
        	// Failures become SystemException with the general code and keep the SQLException as
        	// the cause.
        	throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // Close failures here only produce warnings, so they never replace the returned
            // collection or the exception in flight.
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
	 * Contar la cantidad de registros de tipo de accion filtrando por codigo y nombre
	 * @param tipoAccionVO
	 * @return
	 * @throws ApplicationException
	 */
	public Integer contarTipoAccionXCodigoNombre(TipoAccionVO tipoAccionVO) throws ApplicationException{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		boolean existeFiltroCodigo=false;
		boolean existeFiltroNombre=false;
		
		// Count counterpart of findTipoAccionXCodigoNombre. It uses the same vigente in (1,0)
		// condition and the same optional filters, so the page total agrees with the list.
		StringBuilder sql = new StringBuilder()
				.append("select count (0) cantidad from soi_tp_accion "
						+ "where soi_tp_accion.vigente in (1,0) ");
		
       try { 

			// Same blank-means-absent rule as the paged search. Changing one without the other
			// makes counts and pages disagree.
			if (tipoAccionVO.getCodigo() != null && !tipoAccionVO.getCodigo().trim().equals("")){
				sql.append(" and soi_tp_accion.codigo=:Pcodigo ");
				existeFiltroCodigo=true;
			}
			
			if (tipoAccionVO.getNombre() != null && !tipoAccionVO.getNombre().trim().equals("")){
				sql.append(" and  soi_tp_accion.nombre like :Pnombre ");
				existeFiltroNombre=true;
			}
			
	       Connection conn = getConnection();

        	//Preparar los parametros para la sentencia
		     ps = (OraclePreparedStatement) conn
		    	        .prepareStatement(sql.toString());
			 
			 //Reemplazar los parametros desde el objeto VO
			if (existeFiltroCodigo){
				ps.setStringAtName("Pcodigo", tipoAccionVO.getCodigo());
			}
			if (existeFiltroNombre){
    			// The bound pattern matches the one in the paged search, for example %PAGO% for
    			// PAGO.
    			ps.setStringAtName("Pnombre", "%"+tipoAccionVO.getNombre()+"%");
			}
			
			rst = ps.executeQuery();
			// Stays 0 if the query returned no row, although COUNT always returns one.
			int cantidadRegs=0;
			
			//Se recorre el rst para obtener la cantidad de registros
		     while( rst.next() ) {

		    	cantidadRegs = rst.getInt("cantidad");


		     }
		     
		     // Logs only the SQL. The filter values are not included.
		     logger.debug("[OracleObligatoriedadROE.contarTipoAccionXCodigoNombre][" + sql);
		     
		     // Returned inside the try, and the finally block below still closes the resources.
		     return cantidadRegs;
			
       } catch (SQLException se) {
       	logger.debug("\u00cbrror}[OracleObligatoriedadROE.contarTipoAccionXCodigoNombre][" + sql);
        	// The SQLException is kept as the cause of the SystemException.
        	throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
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
	
	//Consulta obligatoriedad Pensionados
	public  Collection<ObligatoriedadAportanteDTO> findObligatoriedadesPensionadosVigentes(ObligatoriedadAportanteDTO obligatoriedadAportanteDTO,   Integer numPagina,
			  Integer regPagina) throws ApplicationException {
		   
		 //Soporta paginacion
		 StringBuilder SQL_SEL_CONSULTAROBLIGATORIEDADES=new StringBuilder().append("SELECT rownum rn,idSoiOblgAportante,ipCreacion,usuarioCreacion, ")
				 .append("causaFinVigenciaOblig,fechaFinVigenciaOblig, fechaInicioVigenciaOblig,vigenteOblig,tpOblig, ")
				 .append("idSoiSubsistema,vigenteSubsistema, nombreMostrarSubsistema, nombreSubsistema, codigoSubsistema, ")
				 .append("idSoiAportante,idSoiTpEmpresa,idSoiTpAportante,apellidoAportante, vigenteAportante, idArpAportante,idCcfAportante,aporteEsapMineduAportante,nmrIdentificacion,idTpIdentificacion,nombreAportante, ")
				 .append("nombreTpIdent,nombreTpEmpresa,nombreTpAportante ")
				 .append("FROM(SELECT rownum rn,idSoiOblgAportante,ipCreacion,usuarioCreacion, ")
				 .append("causaFinVigenciaOblig,fechaFinVigenciaOblig, fechaInicioVigenciaOblig,vigenteOblig,tpOblig, ")
				 .append("idSoiSubsistema,vigenteSubsistema, nombreMostrarSubsistema, nombreSubsistema, codigoSubsistema, ")
				 .append("idSoiAportante,idSoiTpEmpresa,idSoiTpAportante,apellidoAportante, vigenteAportante, idArpAportante,idCcfAportante,aporteEsapMineduAportante,nmrIdentificacion,idTpIdentificacion,nombreAportante, ")
				 .append("nombreTpIdent,nombreTpEmpresa,nombreTpAportante ")
				 .append("FROM(SELECT soi_pen_oblg_aportante.ID_SOI_PEN_OBLG_APORTANTE idSoiOblgAportante, soi_pen_oblg_aportante.IP_CREACION ipCreacion, soi_pen_oblg_aportante.USUARIO_CREACION usuarioCreacion, ")
				 .append("soi_pen_oblg_aportante.CAUSA_FIN_VIGENCIA causaFinVigenciaOblig, soi_pen_oblg_aportante.FECHA_FIN_VIGENCIA fechaFinVigenciaOblig, ")
				 .append("soi_pen_oblg_aportante.FECHA_INICIO_VIGENCIA fechaInicioVigenciaOblig, soi_pen_oblg_aportante.VIGENTE vigenteOblig, soi_pen_oblg_aportante.TP_OBLIGATORIEDAD tpOblig, soi_pen_subsistema.ID_soi_pen_subsistema idSoiSubsistema, ")
				 .append("soi_pen_subsistema.VIGENTE vigenteSubsistema, soi_pen_subsistema.NOMBRE_MOSTRAR nombreMostrarSubsistema, soi_pen_subsistema.NOMBRE nombreSubsistema, ")
				 .append("soi_pen_subsistema.CODIGO codigoSubsistema, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante,SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa,SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante,SOI_APORTANTE.APELLIDO apellidoAportante, SOI_APORTANTE.VIGENTE vigenteAportante, SOI_APORTANTE.ID_ARP idArpAportante, SOI_APORTANTE.ID_CCF idCcfAportante, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMineduAportante, ")
				 .append("SOI_APORTANTE.NUMERO_IDENTIFICACION nmrIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idTpIdentificacion, SOI_APORTANTE.NOMBRE nombreAportante, ")
				 .append("SOI_TP_IDENTIFICACION.NOMBRE_MOSTRAR nombreTpIdent, SOI_TP_EMPRESA.NOMBRE_MOSTRAR nombreTpEmpresa,SOI_TP_APORTANTE.NOMBRE_MOSTRAR nombreTpAportante ")
				 .append("FROM soi_pen_oblg_aportante, soi_pen_subsistema, SOI_APORTANTE,SOI_TP_IDENTIFICACION,SOI_TP_EMPRESA,SOI_TP_APORTANTE WHERE soi_pen_oblg_aportante.ID_soi_pen_subsistema = soi_pen_subsistema.ID_soi_pen_subsistema AND soi_pen_oblg_aportante.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION=SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION AND SOI_APORTANTE.ID_SOI_TP_EMPRESA = SOI_TP_EMPRESA.ID_SOI_TP_EMPRESA AND SOI_APORTANTE.ID_SOI_TP_APORTANTE=SOI_TP_APORTANTE.ID_SOI_TP_APORTANTE ")
				 .append("AND soi_pen_oblg_aportante.VIGENTE =").append(1)
				 .append(" AND SOI_APORTANTE.VIGENTE =").append(1);
		 ObligatoriedadAportanteDTO obligatoriedadApteDTO=null;
		 Collection<ObligatoriedadAportanteDTO> collectionObligatoriedad=new ArrayList<ObligatoriedadAportanteDTO>();
		 OraclePreparedStatement ps = null;
		 ResultSet rst = null;
		 // Same paging arithmetic. Page 1 with 15 per page gives bounds 15 and 0, which selects
		 // rows 1 to 15.
		 int regFinal=numPagina*regPagina;
		 int regInicial=regPagina*(numPagina-1);
		 try {
			 //Verifica si  por tipo de identificacion
			 if(obligatoriedadAportanteDTO.getIdTpIdentificacion()!=null){
				 // Only the identification type and number filters exist here. A tpObligatoriedad
				 // set in the DTO has no effect on this query.
				 SQL_SEL_CONSULTAROBLIGATORIEDADES.append(" AND SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION= :PTPIdentificacion ");
			 }
			//Verifica si hay numero de identificacion
			 if(obligatoriedadAportanteDTO.getNmrIdentificacion()!=null){
				 SQL_SEL_CONSULTAROBLIGATORIEDADES.append(" AND SOI_APORTANTE.NUMERO_IDENTIFICACION= :PNumeroIdentificacion ");
			 }
			 // Closes view b and applies the upper rownum cut, then the outer level applies the
			 // lower bound.
			 SQL_SEL_CONSULTAROBLIGATORIEDADES.append(" )b ");
			 SQL_SEL_CONSULTAROBLIGATORIEDADES.append("WHERE rownum <= :PLimiteSup) ");
			 SQL_SEL_CONSULTAROBLIGATORIEDADES.append(" WHERE rn > :PLimiteInf");
		
			 Connection conn = getConnection();
			 //Preparar la sentencia
		     ps = (OraclePreparedStatement) conn
		    	        .prepareStatement(SQL_SEL_CONSULTAROBLIGATORIEDADES.toString());
			//asociar valores a los parametros de la consulta
		 if(obligatoriedadAportanteDTO.getIdTpIdentificacion()!=null){
			 ps.setIntAtName("PTPIdentificacion", obligatoriedadAportanteDTO.getIdTpIdentificacion());
		 }
		 if(obligatoriedadAportanteDTO.getNmrIdentificacion()!=null){
			 ps.setStringAtName("PNumeroIdentificacion", obligatoriedadAportanteDTO.getNmrIdentificacion());
		 }
			 // Both bounds are always bound, because the paging text is always appended.
			 ps.setIntAtName("PLimiteSup", regFinal);
			 ps.setIntAtName("PLimiteInf", regInicial);
			 
			 rst = ps.executeQuery();
			 //Se recorre el rst para armar los DTOs
		     while( rst.next() ) {
		    	 obligatoriedadApteDTO= new ObligatoriedadAportanteDTO();
			     obligatoriedadApteDTO.setIdSoiOblgAportante(rst.getLong("idSoiOblgAportante"));
			     obligatoriedadApteDTO.setFechaFinVigenciaObligatoriedad(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigenciaOblig")));
			     obligatoriedadApteDTO.setFechaInicioVigenciaObligatoriedad(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigenciaOblig")));
			     obligatoriedadApteDTO.setVigenteObligatoriedad(rst.getInt("vigenteOblig"));
			     //Agrega la leyenda
			     if (obligatoriedadApteDTO.getVigenteObligatoriedad().equals(1)) {
			    	 obligatoriedadApteDTO.setVigenteObligatoriedadMostrar("ACTIVO");
				}else if (obligatoriedadApteDTO.getVigenteObligatoriedad().equals(0)){
					obligatoriedadApteDTO.setVigenteObligatoriedadMostrar("INACTIVO");
				}
			     obligatoriedadApteDTO.setTpObligatoriedad(rst.getString("tpOblig"));
			     // The subsystem id is stored in the pensioner-specific field idSoiPenSubsistema,
			     // not idSoiSubsistema as in the ACTIVOS listing.
			     obligatoriedadApteDTO.setIdSoiPenSubsistema(rst.getInt("idSoiSubsistema"));
			     obligatoriedadApteDTO.setVigenteSubsistema(rst.getInt("vigenteSubsistema"));
			     obligatoriedadApteDTO.setNombreMostrarSubsistema(rst.getString("nombreMostrarSubsistema"));
			     obligatoriedadApteDTO.setNombreSubsistema(rst.getString("nombreSubsistema"));
			     obligatoriedadApteDTO.setCodSubsistema(rst.getString("codigoSubsistema"));
			     obligatoriedadApteDTO.setIdSoiAportante(rst.getLong("idSoiAportante"));
			     obligatoriedadApteDTO.setApellidoAportante(rst.getString("apellidoAportante"));
			     obligatoriedadApteDTO.setNmrIdentificacion(rst.getString("nmrIdentificacion"));
			     obligatoriedadApteDTO.setIdTpIdentificacion(rst.getInt("idTpIdentificacion"));
			     obligatoriedadApteDTO.setNombreAportante(rst.getString("nombreAportante"));
			     obligatoriedadApteDTO.setIdSoiTpAportante(rst.getInt("idSoiTpAportante"));
			     obligatoriedadApteDTO.setIdSoiTpEmpresa(rst.getInt("idSoiTpEmpresa"));
			     obligatoriedadApteDTO.setNombreEmpresa(rst.getString("nombreTpEmpresa"));
			     obligatoriedadApteDTO.setNombreTipoAportante(rst.getString("nombreTpAportante"));
			     obligatoriedadApteDTO.setNombreTipoDocumento(rst.getString("nombreTpIdent"));
			     
			     // One new DTO per row. An empty page returns an empty list.
			     collectionObligatoriedad.add(obligatoriedadApteDTO);
		     }
		    
		     
		 } catch (SQLException se) {
		     // The log concatenates the DTO and both page numbers with no separators between them.
		     logger.error("[ERROR][OracleObligatoriedadROE.findObligatoriedadesPensionadosVigentes(obligatoriedadAportanteDTO,numPagina,regPagina)]["+SQL_SEL_CONSULTAROBLIGATORIEDADES+"]["+obligatoriedadAportanteDTO+numPagina+regPagina+"]");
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
		 return  collectionObligatoriedad;
	 }
	
	//Conteo de obligatoriedad Pensionados
	public  Integer contarFindObligatoriedadesPensionadosVigentes(ObligatoriedadAportanteDTO obligatoriedadAportanteDTO)
			throws ApplicationException {
		
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		 // Counts the pensioner join with both vigente flags fixed to 1. It leaves out the catalog
		 // joins used by the paged query, and its filters match that query's two optional filters.
		 StringBuilder SQL_SEL_CONSULTAROBLIGATORIEDADES=new StringBuilder().append("SELECT count(0) cantidad FROM SOI_PEN_OBLG_APORTANTE, SOI_PEN_SUBSISTEMA, SOI_APORTANTE WHERE SOI_PEN_OBLG_APORTANTE.ID_SOI_PEN_SUBSISTEMA = SOI_PEN_SUBSISTEMA.ID_SOI_PEN_SUBSISTEMA AND SOI_PEN_OBLG_APORTANTE.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE ")
				 .append("AND SOI_PEN_OBLG_APORTANTE.VIGENTE =").append(1)
				 .append(" AND SOI_APORTANTE.VIGENTE =").append(1);
			//Verifica si  por tipo de identificacion
		 if(obligatoriedadAportanteDTO.getIdTpIdentificacion()!=null){
			 // This filter and the one below must stay in step with
			 // findObligatoriedadesPensionadosVigentes so the page count matches the listing.
			 SQL_SEL_CONSULTAROBLIGATORIEDADES.append(" AND SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION= :PTPIdentificacion ");
		 }
		//Verifica si hay numero de identificacion
		 if(obligatoriedadAportanteDTO.getNmrIdentificacion()!=null){
			 SQL_SEL_CONSULTAROBLIGATORIEDADES.append(" AND SOI_APORTANTE.NUMERO_IDENTIFICACION= :PNumeroIdentificacion ");
		 }
		
		 // Fetched outside the try, so any failure in getConnection is not wrapped here.
		 Connection conn = getConnection();
		 
		 try {

		     ps = (OraclePreparedStatement) conn
		    	        .prepareStatement(SQL_SEL_CONSULTAROBLIGATORIEDADES.toString());

			// Binding para la consulta
		     if(obligatoriedadAportanteDTO.getIdTpIdentificacion()!=null){
				 ps.setIntAtName("PTPIdentificacion", obligatoriedadAportanteDTO.getIdTpIdentificacion());
			 }
			 if(obligatoriedadAportanteDTO.getNmrIdentificacion()!=null){
				 ps.setStringAtName("PNumeroIdentificacion", obligatoriedadAportanteDTO.getNmrIdentificacion());
			 }
			
			 rst = ps.executeQuery();
		     int cantidadRegs = 0;
		     //Se recorre el rst para obtener la cantidad de registros
		     while( rst.next() ) {
		    	// The single COUNT row supplies the total. The loop leaves 0 only if no row is
		    	// returned.
		    	cantidadRegs = rst.getInt("cantidad");
		     }
		    
		     return cantidadRegs;
		 } catch (SQLException e) {
		     throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, e);
		 } finally {
		     if (rst != null) {
		       try { 
		         rst.close();
		       } catch (SQLException se) {
		     	  // A close failure in finally is rethrown, and it replaces the count that was
		     	  // about to be returned.
		     	  throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		       }
		     }
		     if (ps != null) {
		       try {
		         ps.close(); 
		       } catch (SQLException se) {
		     	  throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		       }
		     }
		     
		 }
	
  }
	
	/**
	 * Single-row ACTIVOS finder that always looks up current records. Its select list adds the
	 * SOI_SUBSISTEMA audit columns and the contributor contact columns, aliased with suffixes 1
	 * and 2, but it is mapped by the same buildVOForSelects as the other finder.
	 */
	public  ObligatoriedadAportanteVO findporAportanteSubsistemaVigencia(ObligatoriedadAportanteVO obligatoriedadAportanteVO) throws ApplicationException {
		
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		// Stays null unless a row is found. Unlike findporAportanteVigenciaSubsistema, callers can
		// test for null to detect "no current obligation".
		ObligatoriedadAportanteVO obligatoriedadAportanteVOFound = null;
		try {
			Connection conn = getConnection();
			ps =
					 (OraclePreparedStatement) conn
					.prepareStatement(
					"SELECT SOI_OBLG_APORTANTE.IP_MODIFICACION ipModificacion, "+
					 "SOI_OBLG_APORTANTE.FECHA_MODIFICACION fechaModificacion, "+
					 "SOI_OBLG_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, "+
					 "SOI_OBLG_APORTANTE.IP_CREACION ipCreacion, "+
					 "SOI_OBLG_APORTANTE.FECHA_CREACION fechaCreacion, "+
					 "SOI_OBLG_APORTANTE.USUARIO_CREACION usuarioCreacion, "+
					 "SOI_OBLG_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, "+
					 "SOI_OBLG_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, "+
					 "SOI_OBLG_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "+
					 "SOI_OBLG_APORTANTE.VIGENTE vigente, "+
					 "SOI_OBLG_APORTANTE.TP_OBLIGATORIEDAD tpObligatoriedad, "+
					 "SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA idSoiSubsistema, "+
					 "SOI_OBLG_APORTANTE.ID_SOI_APORTANTE idSoiAportante, "+
					 "SOI_OBLG_APORTANTE.ID_SOI_OBLG_APORTANTE idSoiOblgAportante, "+
					 "SOI_SUBSISTEMA.IP_MODIFICACION ipModificacion1, "+
					 "SOI_SUBSISTEMA.FECHA_MODIFICACION fechaModificacion1, "+
					 "SOI_SUBSISTEMA.USUARIO_MODIFICACION usuarioModificacion1, "+
					 "SOI_SUBSISTEMA.IP_CREACION ipCreacion1, "+
					 "SOI_SUBSISTEMA.FECHA_CREACION fechaCreacion1, "+
					 "SOI_SUBSISTEMA.USUARIO_CREACION usuarioCreacion1, "+
					 "SOI_SUBSISTEMA.CAUSA_FIN_VIGENCIA causaFinVigencia1, "+
					 "SOI_SUBSISTEMA.FECHA_FIN_VIGENCIA fechaFinVigencia1, "+
					 "SOI_SUBSISTEMA.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, "+
					 "SOI_SUBSISTEMA.VIGENTE vigente1, "+
					 "SOI_SUBSISTEMA.NOMBRE_MOSTRAR nombreMostrar, "+
					 "SOI_SUBSISTEMA.NOMBRE nombre, "+
					 "SOI_SUBSISTEMA.CODIGO codigo, "+
					 "SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA idSoiSubsistema1, "+
					 "SOI_APORTANTE.CTA_ENTIDAD_FINANCIERA ctaEntidadFinanciera, "+
					 "SOI_APORTANTE.CELULAR celular, "+
					 "SOI_APORTANTE.CORREO correo, "+
					 "SOI_APORTANTE.INFO_VIA_CELULAR infoViaCelular, "+
					 "SOI_APORTANTE.INFO_VIA_CORREO infoViaCorreo, "+
					 "SOI_APORTANTE.IP_MODIFICACION ipModificacion2, "+
					 "SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion2, "+
					 "SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion2, "+
					 "SOI_APORTANTE.IP_CREACION ipCreacion2, "+
					 "SOI_APORTANTE.FECHA_CREACION fechaCreacion2, "+
					 "SOI_APORTANTE.USUARIO_CREACION usuarioCreacion2, "+
					 "SOI_APORTANTE.APELLIDO apellido, "+
					 "SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia2, "+
					 "SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia2, "+
					 "SOI_APORTANTE.VIGENTE vigente2, "+
					 "SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, "+
					 "SOI_APORTANTE.ID_ARP idArp, "+
					 "SOI_APORTANTE.ID_CCF idCcf, "+
					 "SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, "+
					 "SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, "+
					 "SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, "+
					 "SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, "+
					 "SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, "+
					 "SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, "+
					 "SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, "+
					 "SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, "+
					 "SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, "+
					 "SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, "+
					 "SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, "+
					 "SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, "+
					 "SOI_APORTANTE.FAX fax, "+
					 "SOI_APORTANTE.EXTENSION extension, "+
					 "SOI_APORTANTE.TELEFONO telefono, "+
					 "SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, "+
					 "SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, "+
					 "SOI_APORTANTE.DIRECCION direccion, "+
					 "SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, "+
					 "SOI_APORTANTE.COD_TP_PERSONA codTpPersona, "+
					 "SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, "+
					 "SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, "+
					 "SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, "+
					 "SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, "+
					 "SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, "+
					 "SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, "+
					 "SOI_APORTANTE.NOMBRE nombre1, "+
					 "SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1 "+
					 "FROM SOI_OBLG_APORTANTE, SOI_SUBSISTEMA, SOI_APORTANTE "+
					 "WHERE SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA = SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA "+
					 "AND SOI_OBLG_APORTANTE.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE "+
					 "AND SOI_OBLG_APORTANTE.ID_SOI_APORTANTE = :ID_SOI_APORTANTE "+
					 "AND SOI_OBLG_APORTANTE.VIGENTE = :VIGENTE "+
					 "AND SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA= :ID_SOI_SUBSISTEMA "
				);
			// Only the contributor id and subsystem come from the VO. VIGENTE is fixed to 1 on the
			// next line, so the VO's own vigente is ignored.
			ps.setLongAtName("ID_SOI_APORTANTE",obligatoriedadAportanteVO.getIdSoiAportante() );
			ps.setIntAtName("VIGENTE",1 );
			// The subsystem id is unboxed to int. A null value throws NullPointerException before
			// the query runs.
			ps.setIntAtName("ID_SOI_SUBSISTEMA",obligatoriedadAportanteVO.getIdSoiSubsistema());
			
			rst = ps.executeQuery();
			
	
			// Only the first row is read. If several current obligations match, the others are
			// ignored, and which one comes first depends on the database.
			if (rst.next()) {				
				// Construccion del VO...
				obligatoriedadAportanteVOFound = new ObligatoriedadAportanteVO();
				buildVOForSelects(rst,obligatoriedadAportanteVOFound);
			}
			logger.debug("[OracleObligatoriedadAportanteDAO.findporAportanteSubsistemaVigencia(ObligatoriedadAportanteVO)][" + 
					"SELECT SOI_OBLG_APORTANTE.IP_MODIFICACION ipModificacion, "+
					 "SOI_OBLG_APORTANTE.FECHA_MODIFICACION fechaModificacion, "+
					 "SOI_OBLG_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, "+
					 "SOI_OBLG_APORTANTE.IP_CREACION ipCreacion, "+
					 "SOI_OBLG_APORTANTE.FECHA_CREACION fechaCreacion, "+
					 "SOI_OBLG_APORTANTE.USUARIO_CREACION usuarioCreacion, "+
					 "SOI_OBLG_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, "+
					 "SOI_OBLG_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, "+
					 "SOI_OBLG_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "+
					 "SOI_OBLG_APORTANTE.VIGENTE vigente, "+
					 "SOI_OBLG_APORTANTE.TP_OBLIGATORIEDAD tpObligatoriedad, "+
					 "SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA idSoiSubsistema, "+
					 "SOI_OBLG_APORTANTE.ID_SOI_APORTANTE idSoiAportante, "+
					 "SOI_OBLG_APORTANTE.ID_SOI_OBLG_APORTANTE idSoiOblgAportante, "+
					 "SOI_SUBSISTEMA.IP_MODIFICACION ipModificacion1, "+
					 "SOI_SUBSISTEMA.FECHA_MODIFICACION fechaModificacion1, "+
					 "SOI_SUBSISTEMA.USUARIO_MODIFICACION usuarioModificacion1, "+
					 "SOI_SUBSISTEMA.IP_CREACION ipCreacion1, "+
					 "SOI_SUBSISTEMA.FECHA_CREACION fechaCreacion1, "+
					 "SOI_SUBSISTEMA.USUARIO_CREACION usuarioCreacion1, "+
					 "SOI_SUBSISTEMA.CAUSA_FIN_VIGENCIA causaFinVigencia1, "+
					 "SOI_SUBSISTEMA.FECHA_FIN_VIGENCIA fechaFinVigencia1, "+
					 "SOI_SUBSISTEMA.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, "+
					 "SOI_SUBSISTEMA.VIGENTE vigente1, "+
					 "SOI_SUBSISTEMA.NOMBRE_MOSTRAR nombreMostrar, "+
					 "SOI_SUBSISTEMA.NOMBRE nombre, "+
					 "SOI_SUBSISTEMA.CODIGO codigo, "+
					 "SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA idSoiSubsistema1, "+
					 "SOI_APORTANTE.CTA_ENTIDAD_FINANCIERA ctaEntidadFinanciera, "+
					 "SOI_APORTANTE.CELULAR celular, "+
					 "SOI_APORTANTE.CORREO correo, "+
					 "SOI_APORTANTE.INFO_VIA_CELULAR infoViaCelular, "+
					 "SOI_APORTANTE.INFO_VIA_CORREO infoViaCorreo, "+
					 "SOI_APORTANTE.IP_MODIFICACION ipModificacion2, "+
					 "SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion2, "+
					 "SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion2, "+
					 "SOI_APORTANTE.IP_CREACION ipCreacion2, "+
					 "SOI_APORTANTE.FECHA_CREACION fechaCreacion2, "+
					 "SOI_APORTANTE.USUARIO_CREACION usuarioCreacion2, "+
					 "SOI_APORTANTE.APELLIDO apellido, "+
					 "SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia2, "+
					 "SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia2, "+
					 "SOI_APORTANTE.VIGENTE vigente2, "+
					 "SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, "+
					 "SOI_APORTANTE.ID_ARP idArp, "+
					 "SOI_APORTANTE.ID_CCF idCcf, "+
					 "SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, "+
					 "SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, "+
					 "SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, "+
					 "SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, "+
					 "SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, "+
					 "SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, "+
					 "SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, "+
					 "SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, "+
					 "SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, "+
					 "SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, "+
					 "SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, "+
					 "SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, "+
					 "SOI_APORTANTE.FAX fax, "+
					 "SOI_APORTANTE.EXTENSION extension, "+
					 "SOI_APORTANTE.TELEFONO telefono, "+
					 "SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, "+
					 "SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, "+
					 "SOI_APORTANTE.DIRECCION direccion, "+
					 "SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, "+
					 "SOI_APORTANTE.COD_TP_PERSONA codTpPersona, "+
					 "SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, "+
					 "SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, "+
					 "SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, "+
					 "SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, "+
					 "SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, "+
					 "SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, "+
					 "SOI_APORTANTE.NOMBRE nombre1, "+
					 "SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1 "+
					 "FROM SOI_OBLG_APORTANTE, SOI_SUBSISTEMA, SOI_APORTANTE "+
					 "WHERE SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA = SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA "+
					 "AND SOI_OBLG_APORTANTE.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE "+
					 "AND SOI_OBLG_APORTANTE.ID_SOI_APORTANTE = :ID_SOI_APORTANTE "+
					 "AND SOI_OBLG_APORTANTE.VIGENTE = :VIGENTE "+
					 "AND SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA= :ID_SOI_SUBSISTEMA " + "][" +
					obligatoriedadAportanteVO+ "]");
			// Null when nothing matched, otherwise the VO filled from the first row.
			return obligatoriedadAportanteVOFound;
		} catch (SQLException se) {
				// Unlike the other single-row finder, this error log passes the exception to the
				// logger as well.
				logger.error("[ERROR][OracleObligatoriedadAportanteDAO.findporAportanteSubsistemaVigencia(ObligatoriedadAportanteVO)][" + 
				"SELECT SOI_OBLG_APORTANTE.IP_MODIFICACION ipModificacion, "+
				 "SOI_OBLG_APORTANTE.FECHA_MODIFICACION fechaModificacion, "+
				 "SOI_OBLG_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, "+
				 "SOI_OBLG_APORTANTE.IP_CREACION ipCreacion, "+
				 "SOI_OBLG_APORTANTE.FECHA_CREACION fechaCreacion, "+
				 "SOI_OBLG_APORTANTE.USUARIO_CREACION usuarioCreacion, "+
				 "SOI_OBLG_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, "+
				 "SOI_OBLG_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, "+
				 "SOI_OBLG_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "+
				 "SOI_OBLG_APORTANTE.VIGENTE vigente, "+
				 "SOI_OBLG_APORTANTE.TP_OBLIGATORIEDAD tpObligatoriedad, "+
				 "SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA idSoiSubsistema, "+
				 "SOI_OBLG_APORTANTE.ID_SOI_APORTANTE idSoiAportante, "+
				 "SOI_OBLG_APORTANTE.ID_SOI_OBLG_APORTANTE idSoiOblgAportante, "+
				 "SOI_SUBSISTEMA.IP_MODIFICACION ipModificacion1, "+
				 "SOI_SUBSISTEMA.FECHA_MODIFICACION fechaModificacion1, "+
				 "SOI_SUBSISTEMA.USUARIO_MODIFICACION usuarioModificacion1, "+
				 "SOI_SUBSISTEMA.IP_CREACION ipCreacion1, "+
				 "SOI_SUBSISTEMA.FECHA_CREACION fechaCreacion1, "+
				 "SOI_SUBSISTEMA.USUARIO_CREACION usuarioCreacion1, "+
				 "SOI_SUBSISTEMA.CAUSA_FIN_VIGENCIA causaFinVigencia1, "+
				 "SOI_SUBSISTEMA.FECHA_FIN_VIGENCIA fechaFinVigencia1, "+
				 "SOI_SUBSISTEMA.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, "+
				 "SOI_SUBSISTEMA.VIGENTE vigente1, "+
				 "SOI_SUBSISTEMA.NOMBRE_MOSTRAR nombreMostrar, "+
				 "SOI_SUBSISTEMA.NOMBRE nombre, "+
				 "SOI_SUBSISTEMA.CODIGO codigo, "+
				 "SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA idSoiSubsistema1, "+
				 "SOI_APORTANTE.CTA_ENTIDAD_FINANCIERA ctaEntidadFinanciera, "+
				 "SOI_APORTANTE.CELULAR celular, "+
				 "SOI_APORTANTE.CORREO correo, "+
				 "SOI_APORTANTE.INFO_VIA_CELULAR infoViaCelular, "+
				 "SOI_APORTANTE.INFO_VIA_CORREO infoViaCorreo, "+
				 "SOI_APORTANTE.IP_MODIFICACION ipModificacion2, "+
				 "SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion2, "+
				 "SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion2, "+
				 "SOI_APORTANTE.IP_CREACION ipCreacion2, "+
				 "SOI_APORTANTE.FECHA_CREACION fechaCreacion2, "+
				 "SOI_APORTANTE.USUARIO_CREACION usuarioCreacion2, "+
				 "SOI_APORTANTE.APELLIDO apellido, "+
				 "SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia2, "+
				 "SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia2, "+
				 "SOI_APORTANTE.VIGENTE vigente2, "+
				 "SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, "+
				 "SOI_APORTANTE.ID_ARP idArp, "+
				 "SOI_APORTANTE.ID_CCF idCcf, "+
				 "SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, "+
				 "SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, "+
				 "SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, "+
				 "SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, "+
				 "SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, "+
				 "SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, "+
				 "SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, "+
				 "SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, "+
				 "SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, "+
				 "SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, "+
				 "SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, "+
				 "SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, "+
				 "SOI_APORTANTE.FAX fax, "+
				 "SOI_APORTANTE.EXTENSION extension, "+
				 "SOI_APORTANTE.TELEFONO telefono, "+
				 "SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, "+
				 "SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, "+
				 "SOI_APORTANTE.DIRECCION direccion, "+
				 "SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, "+
				 "SOI_APORTANTE.COD_TP_PERSONA codTpPersona, "+
				 "SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, "+
				 "SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, "+
				 "SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, "+
				 "SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, "+
				 "SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, "+
				 "SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, "+
				 "SOI_APORTANTE.NOMBRE nombre1, "+
				 "SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1 "+
				 "FROM SOI_OBLG_APORTANTE, SOI_SUBSISTEMA, SOI_APORTANTE "+
				 "WHERE SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA = SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA "+
				 "AND SOI_OBLG_APORTANTE.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE "+
				 "AND SOI_OBLG_APORTANTE.ID_SOI_APORTANTE = :ID_SOI_APORTANTE "+
				 "AND SOI_OBLG_APORTANTE.VIGENTE = :VIGENTE "+
				 "AND SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA= :ID_SOI_SUBSISTEMA ]" + "[" +
				obligatoriedadAportanteVO+ "]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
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
	
	//Consulta por aportante vigencia subsistema y pensionados
	public  PenOblgAportanteVO findporAportanteSubsistemaPensionadosVigencia(PenOblgAportanteVO penOblgAportanteVO)throws ApplicationException {
		
		// Pensioner single-row finder. It reads only SOI_PEN_OBLG_APORTANTE with no joins, so the
		// VO carries no subsystem or contributor details.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		// Null signals that no current pensioner obligation exists for this contributor and
		// subsystem.
		PenOblgAportanteVO penOblgAportanteVOFound = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn
					.prepareStatement(
					"SELECT SOI_PEN_OBLG_APORTANTE.IP_MODIFICACION ipModificacion, "+
					 "SOI_PEN_OBLG_APORTANTE.FECHA_MODIFICACION fechaModificacion, "+
					 "SOI_PEN_OBLG_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, "+
					 "SOI_PEN_OBLG_APORTANTE.IP_CREACION ipCreacion, "+
					 "SOI_PEN_OBLG_APORTANTE.FECHA_CREACION fechaCreacion, "+
					 "SOI_PEN_OBLG_APORTANTE.USUARIO_CREACION usuarioCreacion, "+
					 "SOI_PEN_OBLG_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, "+
					 "SOI_PEN_OBLG_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, "+
					 "SOI_PEN_OBLG_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "+
					 "SOI_PEN_OBLG_APORTANTE.VIGENTE vigente, "+
					 "SOI_PEN_OBLG_APORTANTE.TP_OBLIGATORIEDAD tpObligatoriedad, "+
					 "SOI_PEN_OBLG_APORTANTE.ID_SOI_PEN_SUBSISTEMA idSoiPenSubsistema, "+
					 "SOI_PEN_OBLG_APORTANTE.ID_SOI_APORTANTE idSoiAportante, "+
					 "SOI_PEN_OBLG_APORTANTE.ID_SOI_PEN_OBLG_APORTANTE idSoiPenOblgAportante "+
					 "FROM SOI_PEN_OBLG_APORTANTE "+
					 "WHERE SOI_PEN_OBLG_APORTANTE.VIGENTE = :VIGENTE  "+
					 "AND SOI_PEN_OBLG_APORTANTE.ID_SOI_APORTANTE = :ID_SOI_APORTANTE "+
					 "AND SOI_PEN_OBLG_APORTANTE.ID_SOI_PEN_SUBSISTEMA = :ID_SOI_PEN_SUBSISTEMA "
					
				);
			ps.setLongAtName("ID_SOI_APORTANTE",penOblgAportanteVO.getIdSoiAportante() );
			// Fixed to 1, so only current pensioner obligations are found.
			ps.setIntAtName("VIGENTE",1 );
			// The pensioner subsystem id comes from the VO. A null value fails on unboxing.
			ps.setIntAtName("ID_SOI_PEN_SUBSISTEMA",penOblgAportanteVO.getIdSoiPenSubsistema());
			
			rst = ps.executeQuery();
			
	
			// Reads only the first matching row, like findporAportanteSubsistemaVigencia.
			if (rst.next()) {				
				// Construccion del VO...
				penOblgAportanteVOFound = new PenOblgAportanteVO();
				// Mapped with the pensioner builder, because the column aliases here differ from
				// the ACTIVOS select lists.
				buildVOForSelectsPensionados(rst,penOblgAportanteVOFound);
			}
			logger.debug("[OracleObligatoriedadAportanteDAO.findporAportanteSubsistemaVigencia(ObligatoriedadAportanteVO)][" + 
					"SELECT SOI_PEN_OBLG_APORTANTE.IP_MODIFICACION ipModificacion, "+
					 "SOI_PEN_OBLG_APORTANTE.FECHA_MODIFICACION fechaModificacion, "+
					 "SOI_PEN_OBLG_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, "+
					 "SOI_PEN_OBLG_APORTANTE.IP_CREACION ipCreacion, "+
					 "SOI_PEN_OBLG_APORTANTE.FECHA_CREACION fechaCreacion, "+
					 "SOI_PEN_OBLG_APORTANTE.USUARIO_CREACION usuarioCreacion, "+
					 "SOI_PEN_OBLG_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, "+
					 "SOI_PEN_OBLG_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, "+
					 "SOI_PEN_OBLG_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "+
					 "SOI_PEN_OBLG_APORTANTE.VIGENTE vigente, "+
					 "SOI_PEN_OBLG_APORTANTE.TP_OBLIGATORIEDAD tpObligatoriedad, "+
					 "SOI_PEN_OBLG_APORTANTE.ID_SOI_PEN_SUBSISTEMA idSoiPenSubsistema, "+
					 "SOI_PEN_OBLG_APORTANTE.ID_SOI_APORTANTE idSoiAportante, "+
					 "SOI_PEN_OBLG_APORTANTE.ID_SOI_PEN_OBLG_APORTANTE idSoiPenOblgAportante "+
					 "FROM SOI_PEN_OBLG_APORTANTE "+
					 "WHERE SOI_PEN_OBLG_APORTANTE.VIGENTE = :VIGENTE  "+
					 "AND SOI_PEN_OBLG_APORTANTE.ID_SOI_APORTANTE = :ID_SOI_APORTANTE "+
					 "AND SOI_PEN_OBLG_APORTANTE.ID_SOI_PEN_SUBSISTEMA = :ID_SOI_PEN_SUBSISTEMA " + "][" +
					penOblgAportanteVO+ "]");
			// Returned after the debug log. The finally block closes the result set and statement.
			return penOblgAportanteVOFound;
		} catch (SQLException se) {
				logger.error("[ERROR][OracleObligatoriedadAportanteDAO.findporAportanteSubsistemaVigencia(ObligatoriedadAportanteVO)][" + 
				"SELECT SOI_PEN_OBLG_APORTANTE.IP_MODIFICACION ipModificacion, "+
				 "SOI_PEN_OBLG_APORTANTE.FECHA_MODIFICACION fechaModificacion, "+
				 "SOI_PEN_OBLG_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, "+
				 "SOI_PEN_OBLG_APORTANTE.IP_CREACION ipCreacion, "+
				 "SOI_PEN_OBLG_APORTANTE.FECHA_CREACION fechaCreacion, "+
				 "SOI_PEN_OBLG_APORTANTE.USUARIO_CREACION usuarioCreacion, "+
				 "SOI_PEN_OBLG_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, "+
				 "SOI_PEN_OBLG_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, "+
				 "SOI_PEN_OBLG_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "+
				 "SOI_PEN_OBLG_APORTANTE.VIGENTE vigente, "+
				 "SOI_PEN_OBLG_APORTANTE.TP_OBLIGATORIEDAD tpObligatoriedad, "+
				 "SOI_PEN_OBLG_APORTANTE.ID_SOI_PEN_SUBSISTEMA idSoiPenSubsistema, "+
				 "SOI_PEN_OBLG_APORTANTE.ID_SOI_APORTANTE idSoiAportante, "+
				 "SOI_PEN_OBLG_APORTANTE.ID_SOI_PEN_OBLG_APORTANTE idSoiPenOblgAportante "+
				 "FROM SOI_PEN_OBLG_APORTANTE "+
				 "WHERE SOI_PEN_OBLG_APORTANTE.VIGENTE = :VIGENTE  "+
				 "AND SOI_PEN_OBLG_APORTANTE.ID_SOI_APORTANTE = :ID_SOI_APORTANTE "+
				 "AND SOI_PEN_OBLG_APORTANTE.ID_SOI_PEN_SUBSISTEMA = :ID_SOI_PEN_SUBSISTEMA "+
				 "]" + "[" +
				penOblgAportanteVO+ "]",se);
			// Wraps the SQLException, which is also passed to the error log above.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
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
	
	//Construye los vos de pensionados(select)
	private void buildVOForSelectsPensionados(ResultSet rst, PenOblgAportanteVO penOblgAportanteVO) throws SQLException {
   		 
	   // Copies the 14 aliased columns of the pensioner query. Strings and timestamps are set only
	   // when non-null, and the numeric ids are always set, with SQL NULL becoming 0.
	   if (rst.getString("ipModificacion") != null)			
		   penOblgAportanteVO.setIpModificacion(rst.getString("ipModificacion"));
	   if (rst.getTimestamp("fechaModificacion") != null)			
		   penOblgAportanteVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
	   if (rst.getString("usuarioModificacion") != null)			
		   penOblgAportanteVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
	   if (rst.getString("ipCreacion") != null)			
		   penOblgAportanteVO.setIpCreacion(rst.getString("ipCreacion"));
	   if (rst.getTimestamp("fechaCreacion") != null)			
		   penOblgAportanteVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
	   if (rst.getString("usuarioCreacion") != null)			
		   penOblgAportanteVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
	   if (rst.getString("causaFinVigencia") != null)			
		   penOblgAportanteVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
	   if (rst.getTimestamp("fechaFinVigencia") != null)			
		   penOblgAportanteVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
	   if (rst.getTimestamp("fechaInicioVigencia") != null)			
		   penOblgAportanteVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
	   // Written unconditionally. The pensioner query filters on VIGENTE 1, so this is 1 for every
	   // row it reads.
	   penOblgAportanteVO.setVigente(rst.getInt("vigente"));
	   if (rst.getString("tpObligatoriedad") != null)			
		   penOblgAportanteVO.setTpObligatoriedad(rst.getString("tpObligatoriedad"));
	   penOblgAportanteVO.setIdSoiPenSubsistema(rst.getInt("idSoiPenSubsistema"));
	   penOblgAportanteVO.setIdSoiAportante(rst.getLong("idSoiAportante"));
	   // The pensioner obligation's own key, which is distinct from the ACTIVOS idSoiOblgAportante
	   // key.
	   penOblgAportanteVO.setIdSoiPenOblgAportante(rst.getLong("idSoiPenOblgAportante"));
	 	  	   
    }
	
	/**
	 * Consulta para contar los registros de obligatoriedades de Activos y pensionados
	 * @param idSoiAportante identificador del aportante
	 * @return cantidad de registros
	 * @throws ApplicationException
	 * */
	public  Integer contarObligatoriedadesVigentes(Long idSoiAportante) throws ApplicationException {
		// The query below counts current obligation rows of one contributor across both tables.
		// UNION ALL keeps every row: for example, 2 current ACTIVOS rows and 1 PENSIONADOS row
		// give 3, whereas UNION would collapse them to 1 because every selected value is the same
		// contributor id.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		//Solo cuenta las obligatoriedades vigentes de activos y pensionados del aportante
		 StringBuilder SQL_SEL_CONSULTAROBLIGATORIEDADES=new StringBuilder().append("SELECT count(0) cantidad FROM ( ")
				 .append(" SELECT o.id_soi_aportante FROM soi_oblg_aportante o, soi_aportante a  ")
				 .append(" WHERE a.id_soi_aportante= o.id_soi_aportante ")
				 .append(" and o.vigente= 1 and a.id_soi_aportante=:IdSoiAportante  ")
				 .append(" UNION ALL ")
				 .append(" SELECT o.id_soi_aportante FROM soi_pen_oblg_aportante o, soi_aportante a ")
				 .append(" WHERE a.id_soi_aportante= o.id_soi_aportante ")
				 .append(" and o.vigente= 1 and a.id_soi_aportante=:IdSoiAportante)  ");
				 		 
		 Connection conn = getConnection();
		 
		 try {
		    // The statement text is fixed apart from the placeholder, so only the single named
		    // bind is needed.
		    ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_CONSULTAROBLIGATORIEDADES.toString());

			// Binding para la consulta
			ps.setLongAtName("IdSoiAportante", idSoiAportante);
			 rst = ps.executeQuery();
		     int cantidadRegs = 0;
		     //Se recorre el rst para obtener la cantidad de registros
		     while( rst.next() ) {
		    	// Reads the one COUNT row. Without any current obligation the result is 0.
		    	cantidadRegs = rst.getInt("cantidad");
		     }
		    
		     return cantidadRegs;
		 } catch (SQLException e) {
		     throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, e);
		 } finally {
		     if (rst != null) {
		       try { 
		         rst.close();
		       } catch (SQLException se) {
		     	  // As in the other count methods, a close failure is rethrown from finally and
		     	  // replaces the count being returned.
		     	  throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		       }
		     }
		     if (ps != null) {
		       try {
		         ps.close(); 
		       } catch (SQLException se) {
		     	  throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		       }
		     }
		 }
	}
	
	/**
	 *Se encarga de traer todas las obligatoriedades de activos y pensionados vigentes
	 * @param obligatoriedadAportanteDTO
	 * @param numPagina numero de pagina
	 * @param regPagina registros por pagina
	 * @return obligatoriedades encontradas
	 * **/
	public  Collection<ObligatoriedadAportanteDTO> obligatoriedadesActivosPensionados(ObligatoriedadAportanteDTO obligatoriedadAportanteDTO,  Integer numPagina,  Integer regPagina) {
		 // Works on a copy of the instance builder, so appending the query parts here leaves the
		 // field's text unchanged for the next call.
		 StringBuilder SQL_SEL_CONSULTAROBLIGATORIEDADES_BASE=new StringBuilder(this.SQL_SEL_CONSULTAROBLIGATORIEDADES_BASE);
		   
		 //Soporta paginacion
		
		 ObligatoriedadAportanteDTO obligatoriedadApteDTO=null;
		 Collection<ObligatoriedadAportanteDTO> collectionObligatoriedad=new ArrayList<ObligatoriedadAportanteDTO>();
		 OraclePreparedStatement ps = null;
		 ResultSet rst = null;
		 // Page bounds for the combined listing. Page 2 with 25 rows gives 50 and 25, which
		 // selects rows 26 to 50.
		 int regFinal=numPagina*regPagina;
		 int regInicial=regPagina*(numPagina-1);
		 try {
			
			 SQL_SEL_CONSULTAROBLIGATORIEDADES_BASE.append(SQL_SEL_CONSULTAROBLIGATORIEDADES_BASE.toString());
			 // Adds the ACTIVOS branch inside the opened "FROM (". The DTO argument contributes no
			 // filters to this query.
			 SQL_SEL_CONSULTAROBLIGATORIEDADES_BASE.append(SQL_SEL_CONSULTAROBLAPORTANTES_ACTIVOS.toString());
			 // UNION ALL keeps both branches' rows, so a contributor with obligations in both
			 // tables appears once per obligation.
			 SQL_SEL_CONSULTAROBLIGATORIEDADES_BASE.append(" UNION ALL ");
			 // Closes the inline view opened by the base projection, right after the PENSIONADOS
			 // branch.
			 SQL_SEL_CONSULTAROBLIGATORIEDADES_BASE.append(SQL_SEL_CONSULTAROBLAPORTANTES_PENSIONADOS.toString()+")");
			 // Upper rownum cut at the level that selects from the union, applied before the
			 // offset below.
			 SQL_SEL_CONSULTAROBLIGATORIEDADES_BASE.append("WHERE rownum <= :PLimiteSup) ");
			 SQL_SEL_CONSULTAROBLIGATORIEDADES_BASE.append(" WHERE rn > :PLimiteInf");
			 // ORDER BY is applied after the rn filter, so it sorts only the rows of the returned
			 // page by identification-type code and number.
			 SQL_SEL_CONSULTAROBLIGATORIEDADES_BASE.append(" ORDER BY nombreIdentificacion,numero_identificacion asc ");
			
			 Connection conn = getConnection();
			 
			 // Only the two page bounds are placeholders in this statement.
			 ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_CONSULTAROBLIGATORIEDADES_BASE.toString()); 
			 ps.setIntAtName("PLimiteSup", regFinal);
			 ps.setIntAtName("PLimiteInf", regInicial);
			 
			 rst = ps.executeQuery();
			 //Se recorre el resultado para armar la colection de dtos
		     while( rst.next() ) {
		    	 obligatoriedadApteDTO= new ObligatoriedadAportanteDTO();
			     obligatoriedadApteDTO.setIdSoiOblgAportante(rst.getLong("idSoiOblgAportante"));
			     // Dates and flags are read by the column names of the base projection, not the
			     // camel-case aliases used by the other listings.
			     obligatoriedadApteDTO.setFechaFinVigenciaObligatoriedad(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vigencia")));
			     obligatoriedadApteDTO.setFechaInicioVigenciaObligatoriedad(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_inicio_vigencia")));
			     // The branches have no vigente condition, so rows with vigente 0 appear here and
			     // take the INACTIVO legend below.
			     obligatoriedadApteDTO.setVigenteObligatoriedad(rst.getInt("vigente"));
			     //Agrega la leyenda
			     if (obligatoriedadApteDTO.getVigenteObligatoriedad().equals(1)) {
			    	 obligatoriedadApteDTO.setVigenteObligatoriedadMostrar("ACTIVO");
				}else if (obligatoriedadApteDTO.getVigenteObligatoriedad().equals(0)){
					obligatoriedadApteDTO.setVigenteObligatoriedadMostrar("INACTIVO");
				}
			     obligatoriedadApteDTO.setTpObligatoriedad(rst.getString("tpOblig"));
			     // For PENSIONADOS rows this holds the pensioner subsystem id, but it is stored in
			     // idSoiSubsistema like the ACTIVOS rows.
			     obligatoriedadApteDTO.setIdSoiSubsistema(rst.getInt("idSubsistema"));
			     obligatoriedadApteDTO.setNombreSubsistema(rst.getString("nombreSubsistema"));
			     obligatoriedadApteDTO.setIdSoiAportante(rst.getLong("id_soi_aportante"));
			     obligatoriedadApteDTO.setNmrIdentificacion(rst.getString("numero_identificacion"));
			     obligatoriedadApteDTO.setIdTpIdentificacion(rst.getInt("id_soi_tp_identificacion"));
			     obligatoriedadApteDTO.setNombreAportante(rst.getString("nombreAportante"));
			     obligatoriedadApteDTO.setIdSoiTpAportante(rst.getInt("id_soi_tp_aportante"));
			     obligatoriedadApteDTO.setNombreTipoAportante(rst.getString("nombreTipoAportante"));
			     // 'ACTIVOS' or 'PENSIONADOS', taken from the literal in each branch, so callers
			     // can tell which table the row came from.
			     obligatoriedadApteDTO.setTipoLiquidacion(rst.getString("tipo_liquidacion"));
			     // The document type shown is the t.codigo column, aliased nombreIdentificacion in
			     // both branches.
			     obligatoriedadApteDTO.setNombreTipoDocumento(rst.getString("nombreIdentificacion"));
			     obligatoriedadApteDTO.setUsuarioModificacion(rst.getString("usuario_modificacion"));
			     obligatoriedadApteDTO.setIpModificacion(rst.getString("ip_modificacion"));
			     obligatoriedadApteDTO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_modificacion")));
			     
			     collectionObligatoriedad.add(obligatoriedadApteDTO);
		     }
		
		 } catch (SQLException se) {
		     // The log omits the DTO and concatenates the page number and page size with no
		     // separator.
		     logger.error("[ERROR][OracleObligatoriedadROE.obligatoriedadesActivosPensionados(numPagina,regPagina)]["+SQL_SEL_CONSULTAROBLIGATORIEDADES_BASE+"]["+numPagina+regPagina+"]");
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
		 // Returns the page's DTOs in the order produced by the final ORDER BY, or an empty list
		 // when the page is past the end.
		 return  collectionObligatoriedad;
	 }

}
