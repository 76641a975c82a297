package com.welvenex.apt.biz.dao;

import com.welvenex.apt.biz.model.ApteNormatividadVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

/**
 * DAO for soi_apte_normatividad, the link between an aportante and a normatividad. Queries use
 * Oracle named bind parameters, so this class depends on the Oracle JDBC driver.
 */
public class OracleApteNormatividadDAO extends CommonDAO{
	private static final Logger logger  = Logger.getLogger(OracleApteNormatividadDAO.class.getName());

	/** Vigente apte normatividad record of one aportante for one normatividad. */
	private StringBuilder SQL_SEL_PORAPORTANTENORMATIVIDAD = new StringBuilder()
			.append("select ID_SOI_APTE_NORMATIVIDAD, ID_SOI_APORTANTE, ID_SOI_NORMATIVIDAD, VIGENTE, FECHA_INICIO_VIGENCIA, ")
			.append("FECHA_FIN_VIGENCIA, CAUSA_FIN_VIGENCIA, USUARIO_CREACION, FECHA_CREACION, IP_CREACION, USUARIO_MODIFICACION, ")
			.append("FECHA_MODIFICACION, IP_MODIFICACION from soi_apte_normatividad ")
			.append("where ID_SOI_APORTANTE=:ID_SOI_APORTANTE and ID_SOI_NORMATIVIDAD=:ID_SOI_NORMATIVIDAD and vigente=:vigente");

	/**
	 * Busca el registro vigente de apte normatividad de un aportante para una normatividad.
	 * @param idAportante identificador del aportante
	 * @param idNormatividad identificador de la normatividad
	 * @return el registro encontrado, o null si no existe
	 */
	public ApteNormatividadVO findPorAportanteNormatividad(Long idAportante, Integer idNormatividad){
		
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		// Stays null unless a row is found; this null is the "not found" result the caller
		// receives.
		ApteNormatividadVO apteNormatividadVO = null;
		try{
			// The connection comes from CommonDAO; this method closes only the result set and the
			// statement it opens.
			Connection conn = getConnection();
			// The named binds (:ID_SOI_APORTANTE and the others) need the Oracle driver's
			// setXxxAtName methods. This cast throws ClassCastException if the pool hands back a
			// wrapped statement that is not an OraclePreparedStatement.
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_SEL_PORAPORTANTENORMATIVIDAD.toString());
			
			// idAportante is unboxed to a primitive long here, so a null argument throws
			// NullPointerException before the query runs. The same applies to idNormatividad on
			// the next line.
			ps.setLongAtName("ID_SOI_APORTANTE", idAportante);
			ps.setIntAtName("ID_SOI_NORMATIVIDAD", idNormatividad);
			// Binding 1 restricts the search to records marked vigente. The caller cannot ask for
			// non-vigente ones through this method.
			ps.setIntAtName("vigente", 1);
			rst = ps.executeQuery();
			// Only the first row is read. With no vigente row the method returns null. If several
			// rows match, the rest are ignored and which one comes first is up to the database,
			// since the query has no ORDER BY.
			if (rst.next()) {
				apteNormatividadVO = new ApteNormatividadVO();
				// getLong returns 0 for a SQL NULL, so each numeric column is first read as
				// BigDecimal to tell NULL from zero. On NULL the setter is never called and the VO
				// keeps its default instead of a false 0.
				if(rst.getBigDecimal("ID_SOI_APTE_NORMATIVIDAD") != null)apteNormatividadVO.setIdSoiApteNormatividad(rst.getLong("ID_SOI_APTE_NORMATIVIDAD"));
				if(rst.getBigDecimal("ID_SOI_APORTANTE") != null)apteNormatividadVO.setIdSoiAportante(rst.getLong("ID_SOI_APORTANTE"));
				if(rst.getBigDecimal("ID_SOI_NORMATIVIDAD") != null)apteNormatividadVO.setIdSoiNormatividad(rst.getInt("ID_SOI_NORMATIVIDAD"));
				if(rst.getBigDecimal("VIGENTE") != null)apteNormatividadVO.setVigente(rst.getInt("VIGENTE"));
				// Timestamps are converted to Calendar only when present, so a NULL date leaves
				// the VO field unset rather than passing null to the converter.
				if(rst.getTimestamp("FECHA_INICIO_VIGENCIA") != null)apteNormatividadVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_INICIO_VIGENCIA")));
				if(rst.getTimestamp("FECHA_FIN_VIGENCIA") != null)apteNormatividadVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_FIN_VIGENCIA")));
				// getString already yields null for a SQL NULL, so text columns need no guard and
				// are copied as they are.
				apteNormatividadVO.setCausaFinVigencia(rst.getString("CAUSA_FIN_VIGENCIA"));
				apteNormatividadVO.setUsuarioCreacion(rst.getString("USUARIO_CREACION"));
				if(rst.getTimestamp("FECHA_CREACION") != null)apteNormatividadVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_CREACION")));
				apteNormatividadVO.setIpCreacion(rst.getString("IP_CREACION"));
				apteNormatividadVO.setUsuarioModificacion(rst.getString("USUARIO_MODIFICACION"));
				if(rst.getTimestamp("FECHA_MODIFICACION") != null)apteNormatividadVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_MODIFICACION")));
				apteNormatividadVO.setIpModificacion(rst.getString("IP_MODIFICACION"));
			}
			
			logger.debug("[OracleApteNormatividadDAO.findPorAportanteVigencia(ApteNormatividadVO)][SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APTE_NORMATIVIDAD.VIGENTE vigente, SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, SOI_APORTANTE.IP_MODIFICACION ipModificacion, SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_APORTANTE.IP_CREACION ipCreacion, SOI_APORTANTE.FECHA_CREACION fechaCreacion, SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension, SOI_APORTANTE.TELEFONO telefono, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_NORMATIVIDAD.VIGENTE vigente2, SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_NORMATIVIDAD.DESCRIPCION descripcion, SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, SOI_NORMATIVIDAD.NOMBRE nombre1, SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1, ID_SOI_FILIAL idSoiFilial,SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre FROM SOI_APTE_NORMATIVIDAD, SOI_APORTANTE, SOI_NORMATIVIDAD WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = :ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.VIGENTE = :VIGENTE ]["+apteNormatividadVO+"]");
		}catch(SQLException se){
			logger.error("[ERROR][OracleApteNormatividadDAO.findPorAportanteVigencia(ApteNormatividadVO)][SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APTE_NORMATIVIDAD.VIGENTE vigente, SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, SOI_APORTANTE.IP_MODIFICACION ipModificacion, SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_APORTANTE.IP_CREACION ipCreacion, SOI_APORTANTE.FECHA_CREACION fechaCreacion, SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension, SOI_APORTANTE.TELEFONO telefono, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_NORMATIVIDAD.VIGENTE vigente2, SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_NORMATIVIDAD.DESCRIPCION descripcion, SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, SOI_NORMATIVIDAD.NOMBRE nombre1, SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1, ID_SOI_FILIAL idSoiFilial,SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre FROM SOI_APTE_NORMATIVIDAD, SOI_APORTANTE, SOI_NORMATIVIDAD WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = :ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.VIGENTE = :VIGENTE ]["+apteNormatividadVO+"]",se);
			// Every SQLException from preparing, binding or reading is rethrown as SystemException
			// with code 0. Callers never see the raw SQLException, and a partly filled VO is never
			// returned.
			throw new SystemException(0,se);
		}finally{
			// The result set is closed before its statement, and each close is guarded on its own.
			// A failure closing one still lets the other close.
			if(rst!=null){
				try{
					rst.close();
				}catch(SQLException se){
					// Close failures are only logged at warn level, so they cannot replace the
					// value being returned or the SystemException already in flight.
					logger.warn(se);
				}
			}
			if(ps!=null){
				try{
					ps.close();
				}catch(SQLException se){
					logger.warn(se);
				}
			}
		}
		
		// Either a fully mapped VO from the first matching row or null; SQL errors never reach
		// this line.
		return apteNormatividadVO;
	}

	/** Vigente apte normatividad record of one aportante for one normatividad and one filial. */
	private StringBuilder SQL_SEL_PORAPORTANTENORMATIVIDADFILIAL = new StringBuilder()
			.append("select ID_SOI_APTE_NORMATIVIDAD, ID_SOI_APORTANTE, ID_SOI_NORMATIVIDAD, VIGENTE, FECHA_INICIO_VIGENCIA, ")
			.append("FECHA_FIN_VIGENCIA, CAUSA_FIN_VIGENCIA, USUARIO_CREACION, FECHA_CREACION, IP_CREACION, USUARIO_MODIFICACION, ")
			.append("FECHA_MODIFICACION, IP_MODIFICACION, ID_SOI_FILIAL idSoiFilial from soi_apte_normatividad ")
			.append("where ID_SOI_APORTANTE=:ID_SOI_APORTANTE and ID_SOI_NORMATIVIDAD=:ID_SOI_NORMATIVIDAD and vigente=:vigente and id_soi_filial=:id_soi_filial");
}
