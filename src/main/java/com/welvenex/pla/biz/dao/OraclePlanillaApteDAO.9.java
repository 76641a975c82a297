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

public class OraclePlanillaApteDAO extends CommonDAO{
	
	/** Logger */
	private static final Logger logger = Logger.getLogger(OraclePlanillaApteDAO.class.getName());
	  
    
	/**
	 * Returns one page of SOI_PLANILLA_APTE rows whose ID_SOI_PLANILLA_APTE equals the id in
	 * planillaApteVO; an empty collection means no row fell in the page. Pages are 1-based, and a
	 * null numPag or recPag throws NullPointerException when unboxed.
	 */
	public Collection<PlanillaApteVO> findconsultarPlanillaAptePaginado( PlanillaApteVO planillaApteVO, Integer numPag, Integer recPag) throws ApplicationException{

		PreparedStatement ps = null;
		ResultSet rst = null;
		
		Collection<PlanillaApteVO> planillaApteVOFound = new ArrayList<PlanillaApteVO>();	

		try {
		
			// Bounds of the page in 1-based row numbers. For example, numPag 3 and recPag 10 give
			// regFinal 30 and regInicial 20, so rows 21 to 30 are returned. Page 1 gives
			// regInicial 0.
			int regFinal = numPag * recPag;
			int regInicial = recPag * (numPag - 1);
		
			Connection conn = getConnection();
		
			// The inner query caps rows with rownum <= regFinal, and the outer query drops the
			// first regInicial rows through the aliased rn. This split is needed because Oracle
			// assigns rownum as rows are fetched, so a direct "rownum > n" condition would never
			// match any row. Any new column must be added at all three levels and read in
			// buildVOForSelects.
			ps = conn.prepareStatement( "SELECT repCztesMultiples, validacionPlanilla, aportanteLey1429, aportanteLey1607, codClaseAportante, idSoiClaseAportante, ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion, fechaCreacion, usuarioCreacion, codFormaPresentacionVal, idSoiFormaPresentacionVal, digitoVerificacionApte, idSoiTpIdentApte, numeroIdentApte, codigoTpIdentApte, nombreAportante, idSoiAportante, idSoiTpPagadorPension, fechaFinAccion, fechaInicioAccion, codTpAccion, idSoiTpAccion, rlSegundoApellido, rlPrimerApellido, rlSegundoNombre, rlPrimerNombre, rlNroIdentificacion, rlCodTpIdentificacion, fax, extension, telefono, codActividadEcon, idSoiActividadEcon, codMunicipio, idSoiMunicipio, codDepartamento, idSoiDepartamento, dirCorrespondencia, codTpPersona, codTpEmpresa, idSoiTpEmpresa, codTpAportante, idSoiTpAportante, codFormaPresentacion, idSoiFormaPresentacion, idSoiPlanilla, idSoiPlanillaApte FROM ( "
					+ "SELECT rownum rn, repCztesMultiples, validacionPlanilla, aportanteLey1429, aportanteLey1607, codClaseAportante, idSoiClaseAportante, ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion, fechaCreacion, usuarioCreacion, codFormaPresentacionVal, idSoiFormaPresentacionVal, digitoVerificacionApte, idSoiTpIdentApte, numeroIdentApte, codigoTpIdentApte, nombreAportante, idSoiAportante, idSoiTpPagadorPension, fechaFinAccion, fechaInicioAccion, codTpAccion, idSoiTpAccion, rlSegundoApellido, rlPrimerApellido, rlSegundoNombre, rlPrimerNombre, rlNroIdentificacion, rlCodTpIdentificacion, fax, extension, telefono, codActividadEcon, idSoiActividadEcon, codMunicipio, idSoiMunicipio, codDepartamento, idSoiDepartamento, dirCorrespondencia, codTpPersona, codTpEmpresa, idSoiTpEmpresa, codTpAportante, idSoiTpAportante, codFormaPresentacion, idSoiFormaPresentacion, idSoiPlanilla, idSoiPlanillaApte FROM ( SELECT SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA_APTE.IP_CREACION ipCreacion, SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, SOI_PLANILLA_APTE.FAX fax, SOI_PLANILLA_APTE.EXTENSION extension, SOI_PLANILLA_APTE.TELEFONO telefono, SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte  ) b WHERE rownum <= ?) WHERE rn > ?" );
		
			// Binding must happen after prepareStatement and before executeQuery. The named
			// parameter and the two positional markers are bound together in that helper.
			bindSelectStatementPagingconsultarPlanillaAptePaginado( ps, planillaApteVO, regInicial, regFinal );
				
			rst = ps.executeQuery();
		
			while( rst.next() ){
			
				PlanillaApteVO planillaApteVOElement = new PlanillaApteVO();
				// One new VO per row, so the elements in the returned collection are never shared.
				buildVOForSelects( rst, planillaApteVOElement );
			
				planillaApteVOFound.add( planillaApteVOElement );
			}
		
			// Only the inner query text is logged, not the paging wrapper or the page bounds.
			logger.debug( "[OraclePlanillaApteDAO.findconsultarPlanillaAptePaginado(PlanillaApteVO, int, int)]" + "[SELECT SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA_APTE.IP_CREACION ipCreacion, SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, SOI_PLANILLA_APTE.FAX fax, SOI_PLANILLA_APTE.EXTENSION extension, SOI_PLANILLA_APTE.TELEFONO telefono, SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte ]["
				+ planillaApteVO + "]" );
		
			return planillaApteVOFound;

		}catch ( SQLException se ) {
			logger.error( "[ERROR][OraclePlanillaApteDAO.findconsultarPlanillaAptePaginado(PlanillaApteVO, int, int)]" + "[SELECT SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA_APTE.IP_CREACION ipCreacion, SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, SOI_PLANILLA_APTE.FAX fax, SOI_PLANILLA_APTE.EXTENSION extension, SOI_PLANILLA_APTE.TELEFONO telefono, SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte ]["
				+ planillaApteVO + "]", se );
			// Every SQLException is rethrown as SystemException, even though the method declares
			// ApplicationException. Callers therefore see an unchecked failure unless
			// SystemException extends ApplicationException.
			throw new SystemException( 0, se );
	
		}finally {
			// The result set is closed before its statement. A failure to close either one is only
			// logged, so the return value or the SystemException thrown above is kept.
			if( rst != null ){
				try {
					rst.close();
				}catch ( SQLException se ) {
					logger.warn( se );
				}
			}
			if( ps != null ){
				try {
					ps.close();
				}catch ( SQLException se ) {
					logger.warn( se );
				}
			}
		}
	}
		
				
	/**
	 * Binds the three parameters of the paging query. The cast requires a PreparedStatement from
	 * the Oracle JDBC driver, because any other statement type throws ClassCastException.
	 */
	private void bindSelectStatementPagingconsultarPlanillaAptePaginado( PreparedStatement ps, PlanillaApteVO planillaApteVO, int regInicial, int regFinal ) throws SQLException{
			
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// This binds the :idSoiPlanillaApte marker, which is the first parameter in the SQL text.
		stm.setLongAtName( "idSoiPlanillaApte", planillaApteVO.getIdSoiPlanillaApte() );
			
		// Positions 2 and 3 are the two "?" markers in the order they appear in the SQL: first
		// rownum <= regFinal, then rn > regInicial. Swapping them would return an empty page for
		// every numPag greater than 1.
		stm.setInt( 2, regFinal );
		stm.setInt( 3, regInicial );
	}
	
	
}
