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

import org.apache.log4j.Logger;

/**
 * Data access for the SOI_PLANILLA_APTE table. Each query method prepares its own statement and
 * closes the result set and statement it opened.
 */
public class OraclePlanillaApteDAO extends CommonDAO {
	private static final Logger logger = Logger
			.getLogger(OraclePlanillaApteDAO.class.getName());

	/**
	 * Find a collection of objects matching the parameters bound from the VO.
	 * Related to <code>Planilla_Apte</code> table.
	 * 
	 * @param planillaApteVO
	 *            VO with entity attributes for query restriction
	 * @return Collection with table objects matching the restrictions
	 * @throws ApplicationException
	 */
	public Collection<PlanillaApteVO> findconsultarPlanillaAptePaginado(
			PlanillaApteVO planillaApteVO) throws ApplicationException {
		// Both start as null so the finally block can tell which resources were actually opened
		// before a failure.
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Created up front so the method returns an empty list, never null, when no row matches.
		Collection<PlanillaApteVO> planillaApteVOFound = new ArrayList<PlanillaApteVO>();
		try {
			Connection conn = getConnection();
			// The WHERE clause filters on ID_SOI_PLANILLA_APTE only. The same SQL text is repeated
			// in the debug and error messages below, so edit all three together when the query
			// changes.
			ps = conn
					.prepareStatement("SELECT SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA_APTE.IP_CREACION ipCreacion, SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, SOI_PLANILLA_APTE.FAX fax, SOI_PLANILLA_APTE.EXTENSION extension, SOI_PLANILLA_APTE.TELEFONO telefono, SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte ");
			// The statement must be bound before executeQuery. The bind helper decides which VO
			// values fill the placeholder.
			bindSelectStatementconsultarPlanillaAptePaginado(ps, planillaApteVO);
			rst = ps.executeQuery();
			while (rst.next()) {
				// A new VO is built for every row, so the returned elements never share state with
				// each other or with the request VO.
				PlanillaApteVO planillaApteVOElement = new PlanillaApteVO();
				buildVOForSelects(rst, planillaApteVOElement);
				planillaApteVOFound.add(planillaApteVOElement);
			}
			// Logged only after every row has been read, so this message means the query and the
			// mapping both finished. The request VO is appended so the entry shows what was
			// searched for.
			logger.debug("[OraclePlanillaApteDAO.findconsultarPlanillaAptePaginado(PlanillaApteVO)][SELECT SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA_APTE.IP_CREACION ipCreacion, SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, SOI_PLANILLA_APTE.FAX fax, SOI_PLANILLA_APTE.EXTENSION extension, SOI_PLANILLA_APTE.TELEFONO telefono, SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte ]["
					+ planillaApteVO + "]");
		} catch (SQLException se) {
			// The SQL and the request VO are logged together with the cause before it is wrapped,
			// because the wrapper carries only the exception.
			logger.error(
					"[ERROR][OraclePlanillaApteDAO.findconsultarPlanillaAptePaginado(PlanillaApteVO)][SELECT SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA_APTE.IP_CREACION ipCreacion, SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, SOI_PLANILLA_APTE.FAX fax, SOI_PLANILLA_APTE.EXTENSION extension, SOI_PLANILLA_APTE.TELEFONO telefono, SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte ]["
							+ planillaApteVO + "]", se);
			// SQL failures leave as an unchecked SystemException with code 0, not as the declared
			// ApplicationException. Callers therefore see no checked exception for database
			// errors.
			throw new SystemException(0, se);
		} finally {
			// The result set is closed before its statement, the reverse of the order in which
			// they were opened.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					// A close failure is only logged, so it neither replaces an exception already
					// thrown from the try block nor discards the collected rows.
					logger.warn(se);
				}
			}
			// This check runs even if closing the result set failed, so the statement is still
			// released.
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		// Reached only when the query succeeded. Zero, one or several matching rows are returned
		// in the order the result set produced them.
		return planillaApteVOFound;
	}
}
