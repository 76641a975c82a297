package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaApteVO;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class OraclePlanillaApteDAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OraclePlanillaApteDAO.class.getName());

	/**
	* With the Primary Key of the Data Object tries to find and load all the entity information.
	*
	*@param planillaApteVO The values of the Primary key of the Data Object tries to find.
	*
	*@return The loaded data object.
	*
	*@throws ApplicationException Any exception wrapped on an exception of the module.
	*/
	public PlanillaApteVO findByPk(PlanillaApteVO planillaApteVO)
		throws ApplicationException {
		// These start as null so the finally block can tell which resources were actually opened
		// before a failure.
		PreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaApteVO planillaApteVOFound = null;

		try {
			// This method closes only the result set and the statement it opens. It never closes
			// the connection, so the connection stays with whoever handed it out.
			Connection conn = getConnection();
			// The column aliases repeat the value-object property names. The same query text is
			// also written into both log messages below, so a change to the query should be made
			// in all three places to keep the logs accurate.
			ps = conn.prepareStatement(
					"SELECT SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA_APTE.IP_CREACION ipCreacion, SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, SOI_PLANILLA_APTE.FAX fax, SOI_PLANILLA_APTE.EXTENSION extension, SOI_PLANILLA_APTE.TELEFONO telefono, SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte ");
			// The statement has exactly one placeholder, the key in the WHERE clause. The binding
			// step must set that one parameter before executeQuery, or the query fails with an
			// SQLException.
			bindSelectStatementValues(ps, planillaApteVO);
			rst = ps.executeQuery();

			// Only the first row is read. When no row matches the key, the method returns null
			// rather than throwing, so callers must check for null. Any further rows with the same
			// key would be ignored.
			if (rst.next()) {
				// A new value object is created for the result. The argument is only read for its
				// key, and its fields are never filled in.
				planillaApteVOFound = new PlanillaApteVO();
				buildVOForSelects(rst, planillaApteVOFound);
			}

			// The debug line is written only after a successful query, whether or not a row was
			// found. It appends the argument's string form so the key that was searched for
			// appears in the log.
			logger.debug(
					"[OraclePlanillaApteDAO.findByPk(PlanillaApteVO)][SELECT SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA_APTE.IP_CREACION ipCreacion, SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, SOI_PLANILLA_APTE.FAX fax, SOI_PLANILLA_APTE.EXTENSION extension, SOI_PLANILLA_APTE.TELEFONO telefono, SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte ][" +
					planillaApteVO + "]");
		} catch (SQLException se) {
			logger.error(
					"[ERROR][OraclePlanillaApteDAO.findByPk(PlanillaApteVO)][SELECT SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA_APTE.IP_CREACION ipCreacion, SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, SOI_PLANILLA_APTE.FAX fax, SOI_PLANILLA_APTE.EXTENSION extension, SOI_PLANILLA_APTE.TELEFONO telefono, SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte ][" +
					planillaApteVO + "]", se);
			// Any SQLException from preparing, binding or running the query is logged with the
			// query and the argument, then rethrown wrapped in a SystemException with code 0. It
			// is not a declared checked exception here, so callers see an unchecked failure and
			// not an ApplicationException.
			throw new SystemException(0, se);
		} finally {
			// The result set is closed before the statement that produced it. Each close has its
			// own try block, so a failure closing one does not stop the other from closing.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					// A failure while closing is only logged as a warning. It is never thrown, so
					// it cannot replace the value being returned or the SystemException already on
					// its way out.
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

		return planillaApteVOFound;
	}
}
