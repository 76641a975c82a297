package com.welvenex.apt.biz.dao;

import com.welvenex.apt.biz.model.ApteNormatividadVO;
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

public class OracleApteNormatividadDAO  extends CommonDAO {


	/**
	 * Logger is keyed by the fully qualified class name.
	 */
	private static final Logger logger = Logger.getLogger(OracleApteNormatividadDAO.class.getName());


	/**
	 * Returns a list of elements ApteNormatividadVO according to the entry. {@link ApteNormatividadVO}
	 *
	 * @param    apteNormatividadVO  Entry
	 * @return   Collection<ApteNormatividadVO>
	 * @exception SystemException
	 */
	public Collection<ApteNormatividadVO> findPorAportanteNormatividadVigencia (ApteNormatividadVO apteNormatividadVO) throws ApplicationException {
		// SQL definition for find by "poraportante normatividad vigencia"
		final String SQL_SEL_POR_APORTE_CAMPO_VIGENCIA = 
				"SELECT " + 
				"SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, " +
				"SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
				"SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " +
				"SOI_APTE_NORMATIVIDAD.VIGENTE vigente, " +
				"SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, " +
				"SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, " +
				"SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, "+				
				"SOI_APORTANTE.IP_MODIFICACION ipModificacion, " +
				"SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, " +
				"SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, " +
				"SOI_APORTANTE.IP_CREACION ipCreacion, " +
				"SOI_APORTANTE.FECHA_CREACION fechaCreacion, " +
				"SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, " +
				"SOI_APORTANTE.APELLIDO apellido, " +
				"SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, " +
				"SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, " +
				"SOI_APORTANTE.VIGENTE vigente1, " +
				"SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, " +
				"SOI_APORTANTE.ID_ARP idArp, " +
				"SOI_APORTANTE.ID_CCF idCcf, " +
				"SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, " +
				"SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, " +
				"SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, " +
				"SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, " +
				"SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, " +
				"SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, " +
				"SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, " +
				"SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, " +
				"SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, " +
				"SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, " +
				"SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, " +
				"SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, " +
				"SOI_APORTANTE.FAX fax, " +
				"SOI_APORTANTE.EXTENSION extension, " +
				"SOI_APORTANTE.TELEFONO telefono, " +
				"SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, " +
				"SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, " +
				"SOI_APORTANTE.DIRECCION direccion, " +
				"SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, " +
				"SOI_APORTANTE.COD_TP_PERSONA codTpPersona, " +
				"SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, " +
				"SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, " +
				"SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, " +
				"SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, " +
				"SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, " +
				"SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, " +
				"SOI_APORTANTE.NOMBRE nombre, " +
				"SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, " +
				"SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia2, " +
				"SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia2, " +
				"SOI_NORMATIVIDAD.VIGENTE vigente2, " +
				"SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, " +
				"SOI_NORMATIVIDAD.DESCRIPCION descripcion, " +
				"SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, " +
				"SOI_NORMATIVIDAD.NOMBRE nombre1, " +
				"SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1, " +
				"ID_SOI_FILIAL idSoiFilial," +
				"SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre "+
				"FROM SOI_APTE_NORMATIVIDAD, SOI_APORTANTE, SOI_NORMATIVIDAD " +
				"WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD " +			
				"AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE " +
				"AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = :ID_SOI_APORTANTE " +
				"AND SOI_APTE_NORMATIVIDAD.VIGENTE = :VIGENTE "+
				"AND SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD=:ID_SOI_NORMATIVIDAD";
		// Both handles start null so the finally block can tell which ones were actually opened
		// when prepare or execute throws early.
		PreparedStatement ps = null;
	    ResultSet rst = null;
	    Collection<ApteNormatividadVO> apteNormatividadVOFound = new ArrayList<ApteNormatividadVO>();
	    try {
	      // The connection is not closed in this method; only the result set and statement are, so
	      // closing or returning the connection is left to CommonDAO.
	      Connection conn = getConnection();
					ps = conn.prepareStatement(SQL_SEL_POR_APORTE_CAMPO_VIGENCIA);
	      bindSelectStatementPorAportanteNormatividadVigencia(ps, apteNormatividadVO);
	      rst = ps.executeQuery();
	      // With no matching rows the loop never runs and the caller gets an empty list, never
	      // null.
	      while (rst.next()) {
	      	ApteNormatividadVO apteNormatividadVOElement = new ApteNormatividadVO();
	        // Columns coming from SOI_APORTANTE and SOI_NORMATIVIDAD that share a name with
	        // SOI_APTE_NORMATIVIDAD carry suffixes 1 and 2 in the select list, so the row mapper
	        // reads them by those aliases.
	        buildVOForSelects(rst, apteNormatividadVOElement);
	        apteNormatividadVOFound.add(apteNormatividadVOElement);
	      }
	      // The debug line is written only after all rows are read, so it is absent when the query
	      // fails.
	      logger.debug(new StringBuilder().append("[OracleApteNormatividadDAO.findPorAportanteNormatividadVigencia(ApteNormatividadVO)][").append(SQL_SEL_POR_APORTE_CAMPO_VIGENCIA).append("][").append(apteNormatividadVO).append("]"));
	      return apteNormatividadVOFound;
	    } catch (SQLException se) {
	      logger.error(new StringBuilder().append("[ERROR][OracleApteNormatividadDAO.findPorAportanteNormatividadVigencia(ApteNormatividadVO)][").append(SQL_SEL_POR_APORTE_CAMPO_VIGENCIA).append("][").append(apteNormatividadVO).append("]"), se);
	      // Every SQLException is rethrown as SystemException with code 0 after the query and
	      // entry are logged.
	      throw new SystemException(0, se);
	    } finally {
	      // The result set is closed before its statement; close failures are only logged so they
	      // do not hide the exception or the return value.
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
		 * Method that binds the WHERE clause for "por aportante normatividad vigencia"
		 *
		 * @param  PreparedStatement ps
		 * @param  ApteNormatividadVO apteNormatividadVO
		 * @exception SQLException
		 */
		private void bindSelectStatementPorAportanteNormatividadVigencia (PreparedStatement ps, ApteNormatividadVO apteNormatividadVO) throws SQLException {
			// The cast only succeeds when the pool hands out an Oracle JDBC statement; a wrapped
			// or non-Oracle driver fails here with ClassCastException before any value is bound.
			OraclePreparedStatement stm = (OraclePreparedStatement)ps;
	     	// Named binds must match the ":NAME" placeholders in the query text exactly; renaming
	     	// one side without the other fails at bind time.
	     	stm.setLongAtName("ID_SOI_APORTANTE", apteNormatividadVO.getIdSoiAportante());
	     	// VIGENTE is bound as an int, so the caller must set it on the entry; the query has no
	     	// "any" value and only returns rows whose flag equals it exactly.
	     	stm.setIntAtName("VIGENTE", apteNormatividadVO.getVigente());
	     	stm.setIntAtName("ID_SOI_NORMATIVIDAD", apteNormatividadVO.getIdSoiNormatividad());
		}
		
		
		/**
		 * SQL definition that updates the record ApteNormatividadVO
		 */
		private StringBuilder SQL_UPD_NORMATIVIDAD = new StringBuilder()
		.append("update soi_apte_normatividad set ")
		.append(" vigente=:vigente, ")
		.append("fecha_fin_vigencia=sysdate, ")
		.append("usuario_modificacion=:usuario_modificacion, ")
		.append("ip_modificacion=:ip_modificacion, ")
		.append("fecha_modificacion=sysdate ")
		.append("where id_soi_apte_normatividad=:id_soi_apte_normatividad ");
		
		
	}
