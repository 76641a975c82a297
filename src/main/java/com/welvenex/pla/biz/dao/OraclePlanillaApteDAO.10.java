package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaApteVO;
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

public class OraclePlanillaApteDAO extends CommonDAO {
    private static final Logger logger =Logger.getLogger(OraclePlanillaApteDAO.class.getName());

	public long getCountByconsultarPlanillaAptePaginado(PlanillaApteVO planillaApteVO) throws ApplicationException  {
		PreparedStatement ps = null;
		ResultSet rst = null;
		long numeroRegistros =0;
		try{
			Connection conn =    this.getConnection();
			StringBuilder sbf = null;
				// Filters on the primary key, so the count can only be 0 or 1: it tells whether
				// this row exists, not how many rows a page holds.
				sbf = new  StringBuilder("SELECT COUNT(1) FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte");
				ps  =  conn.prepareStatement(sbf.toString());
				bindSelectStatementconsultarPlanillaAptePaginado( ps, planillaApteVO);
			rst = ps.executeQuery();
			if(rst.next()){
		        // COUNT(1) always returns exactly one row, so this branch runs once; the count is
		        // read as an int and widened to the long return value.
		        numeroRegistros=rst.getInt(1);
			}
		}//fin try
		
		catch(SQLException se){
		// The SQL text is repeated here as a literal, so any change to the query above must also
		// be made here to keep the log accurate.
		logger.error("[ERROR][OraclePlanillaApteDAO.getCountByconsultarPlanillaAptePaginado(PlanillaApteVO)]"+"["+ "SELECT COUNT(1) FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte" +"]["+planillaApteVO+ "]");
		// SQL failures are rethrown as SystemException, not the declared ApplicationException, so
		// callers see them as unchecked system errors.
		throw new SystemException(0, se);
		}finally{
			// The result set is closed before its statement; each close has its own try so a
			// failure closing one does not skip the other. The connection is not closed here, so
			// it stays owned by CommonDAO.
			if(rst!=null){
				try{rst.close();}catch (SQLException se){ logger.warn(se);}
			}	
			if(ps!=null){
				try{ps.close();}catch (SQLException se){logger.warn(se);}
			}	
		}
	return numeroRegistros;
	}
	
	private void bindSelectStatementconsultarPlanillaAptePaginado(PreparedStatement ps, PlanillaApteVO planillaApteVO) throws SQLException{
	// The cast assumes the driver hands back an Oracle statement; binding by name is what lets the
	// ":idSoiPlanillaApte" placeholder in the SQL work, so a non-Oracle statement fails here with
	// a ClassCastException.
	OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		stm.setLongAtName("idSoiPlanillaApte",  planillaApteVO.getIdSoiPlanillaApte());
	}

	/**
	 * Returns every row of the given planilla; an unmatched id yields an empty list, never null.
	 */
	public Collection<PlanillaApteVO> findPlanillasAportantePorPlanilla(PlanillaApteVO planillaApteVO) throws ApplicationException  {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaApteVO> planillaApteVOFound = new ArrayList<PlanillaApteVO>();
		try{
			Connection conn =    this.getConnection();
			StringBuilder sbf = null;
				sbf = new  StringBuilder();
				sbf.append("SELECT ");
				sbf.append("SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, ");
				sbf.append("SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, ");
				sbf.append("SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, ");
				sbf.append("SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, ");
				sbf.append("SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, ");
				sbf.append("SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, ");
				sbf.append("SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, ");
				sbf.append("SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, ");
				sbf.append("SOI_PLANILLA_APTE.IP_CREACION ipCreacion, ");
				sbf.append("SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, ");
				sbf.append("SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, ");
				sbf.append("SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, ");
				sbf.append("SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, ");
				sbf.append("SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, ");
				sbf.append("SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, ");
				sbf.append("SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, ");
				sbf.append("SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, ");
				sbf.append("SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, ");
				sbf.append("SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, ");
				sbf.append("SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, ");
				sbf.append("SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, ");
				sbf.append("SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, ");
				sbf.append("SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, ");
				sbf.append("SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, ");
				sbf.append("SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, ");
				sbf.append("SOI_PLANILLA_APTE.FAX fax, ");
				sbf.append("SOI_PLANILLA_APTE.EXTENSION extension, ");
				sbf.append("SOI_PLANILLA_APTE.TELEFONO telefono, ");
				sbf.append("SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, ");
				sbf.append("SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, ");
				sbf.append("SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, ");
				sbf.append("SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, ");
				sbf.append("SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, ");
				sbf.append("SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, ");
				sbf.append("SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, ");
				sbf.append("SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, ");
				// Column aliases match the VO property names; buildVOForSelects reads the row
				// using these aliases, so renaming one breaks the mapping.
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte ");
				// The trailing space is kept so that anything appended after this clause stays
				// separated from the bind name.
				sbf.append("FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA = :idSoiPlanilla ");

				ps  =  conn.prepareStatement(sbf.toString());
				bindSelectStatementPlanillasAportantePorPlanilla( ps, planillaApteVO);
			rst = ps.executeQuery();
			while(rst.next()){
		        // A new VO per row keeps each list element independent of the others.
		        PlanillaApteVO planillaApteVOElement=new PlanillaApteVO();
		        buildVOForSelects(rst, planillaApteVOElement);
				planillaApteVOFound.add(planillaApteVOElement);
			}
			// The query is logged only after every row has been read, so a failure while reading
			// rows is not logged here.
			logger.debug("[OraclePlanillaApteDAO.findPlanillasAportantePorPlanilla(PlanillaApteVO)]"+"["+sbf.toString() +"]["+planillaApteVO+ "]");
		}//fin try
		
		catch(SQLException se){
		// This literal copies the built query and must be kept in step with the appends above.
		logger.error("[ERROR][OraclePlanillaApteDAO.findPlanillasAportantePorPlanilla(PlanillaApteVO)]"+"["+ "SELECT SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA_APTE.IP_CREACION ipCreacion, SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, SOI_PLANILLA_APTE.FAX fax, SOI_PLANILLA_APTE.EXTENSION extension, SOI_PLANILLA_APTE.TELEFONO telefono, SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA = :idSoiPlanilla " +"]["+planillaApteVO+ "]", se);
		throw new SystemException(0, se);
		}finally{
			if(rst!=null){
				try{rst.close();}catch (SQLException se){ logger.warn(se);}
			}	
			if(ps!=null){
				try{ps.close();}catch (SQLException se){logger.warn(se);}
			}	
		}
	return planillaApteVOFound;
	}
	
	private void bindSelectStatementPlanillasAportantePorPlanilla(PreparedStatement ps, PlanillaApteVO planillaApteVO) throws SQLException{
	OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		// The bind name must match the ":idSoiPlanilla" placeholder in the query text exactly, or
		// the statement runs without its parameter and fails.
		stm.setLongAtName("idSoiPlanilla",  planillaApteVO.getIdSoiPlanilla());
	}
	
	/**
	 * Only the two law flags are written; every other column of the row is left unchanged. The
	 * same VO is returned as passed in, with no values reloaded from the database.
	 */
	public PlanillaApteVO updateByPKLey1607(PlanillaApteVO planillaApteVO) throws ApplicationException  {
		PreparedStatement ps = null;
		try{
			Connection conn =    this.getConnection();
			StringBuilder sbf = null;
			// The WHERE clause uses the primary key, so at most one row changes; an unmatched id
			// updates nothing and still returns normally, because the update count is not checked.
			sbf = new  StringBuilder("UPDATE SOI_PLANILLA_APTE SET APORTANTE_LEY1429 =:aportanteLey1429, APORTANTE_LEY1607 =:aportanteLey1607 WHERE ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte");
			ps  =  conn.prepareStatement(sbf.toString());
			bindUpdateLey1607StatementValues(ps, planillaApteVO);
			ps.executeUpdate();
			logger.debug("[OraclePlanillaApteDAO.updateByPKLey1607(PlanillaApteVO)]"+"["+ sbf.toString() +"]["+planillaApteVO+ "]");
			return planillaApteVO;
		}catch(SQLException se){
			// Like the other methods, the logged SQL is a literal copy that must follow changes to
			// the statement.
			logger.error("[ERROR][OraclePlanillaApteDAO.updateByPKLey1607(PlanillaApteVO)]"+"["+"UPDATE SOI_PLANILLA_APTE SET APORTANTE_LEY1429 =:aportanteLey1429, APORTANTE_LEY1607 =:aportanteLey1607 WHERE ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte" +"]["+planillaApteVO+ "]", se);
			throw new SystemException(0, se);
		}finally{
			if(ps!=null){
				try{ 
					ps.close();
				   }catch (SQLException se) {
						logger.warn("Excepci?n al cerrar statement: ",se);
					}
			}	
		}
	}

}
