package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaApteVO;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

public class OraclePlanillaApteDAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OraclePlanillaApteDAO.class.getName());

	/**
	 * Inserts every element of the collection as a new SOI_PLANILLA_APTE row through one prepared
	 * statement. Any SQLException is rethrown as a SystemException with code 0, so callers see no
	 * SQLException. The statement is closed here, but the connection obtained from getConnection
	 * is not.
	 */
	public void insertar(Collection<PlanillaApteVO> elementCollection) throws ApplicationException {
		OraclePreparedStatement ps = null;

		try {
			Connection conn = getConnection();

			// The :name placeholders are bound by position by the Oracle driver, so the bind
			// helper must set values in the same order the placeholders appear here. The key is
			// not bound: ID_SOI_PLANILLA_APTE comes from SEQ_SOI_PLANILLA_APTE.nextval, and the
			// column array asks the driver to make that generated value available as a generated
			// key.
			ps = (OraclePreparedStatement) conn.prepareStatement("INSERT INTO SOI_PLANILLA_APTE (" +
				"REP_CZTES_MULTIPLES, VALIDACION_PLANILLA, APORTANTE_LEY1429, APORTANTE_LEY1607, " +
				"COD_CLASE_APORTANTE, ID_SOI_CLASE_APORTANTE, IP_MODIFICACION, FECHA_MODIFICACION, " +
				"USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, " +
				"COD_FORMA_PRESENTACION_VAL, ID_SOI_FORMA_PRESENTACION_VAL, DIGITO_VERIFICACION_APTE, " +
				"ID_SOI_TP_IDENT_APTE, NUMERO_IDENT_APTE, CODIGO_TP_IDENT_APTE, NOMBRE_APORTANTE, " +
				"ID_SOI_APORTANTE, ID_SOI_TP_PAGADOR_PENSION, FECHA_FIN_ACCION, FECHA_INICIO_ACCION, " +
				"COD_TP_ACCION, ID_SOI_TP_ACCION, RL_SEGUNDO_APELLIDO, RL_PRIMER_APELLIDO, RL_SEGUNDO_NOMBRE, " +
				"RL_PRIMER_NOMBRE, RL_NRO_IDENTIFICACION, RL_COD_TP_IDENTIFICACION, FAX, EXTENSION, TELEFONO, " +
				"COD_ACTIVIDAD_ECON, ID_SOI_ACTIVIDAD_ECON, COD_MUNICIPIO, ID_SOI_MUNICIPIO, COD_DEPARTAMENTO, " +
				"ID_SOI_DEPARTAMENTO, DIR_CORRESPONDENCIA, COD_TP_PERSONA, COD_TP_EMPRESA, ID_SOI_TP_EMPRESA, " +
				"COD_TP_APORTANTE, ID_SOI_TP_APORTANTE, COD_FORMA_PRESENTACION, ID_SOI_FORMA_PRESENTACION, " +
				"ID_SOI_PLANILLA, ID_SOI_PLANILLA_APTE) " +
				"VALUES (:repCztesMultiples, :validacionPlanilla, :aportanteLey1429, :aportanteLey1607, " +
				":codClaseAportante, :idSoiClaseAportante, :ipModificacion, :fechaModificacion, " +
				":usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, " +
				":codFormaPresentacionVal, :idSoiFormaPresentacionVal, :digitoVerificacionApte, " +
				":idSoiTpIdentApte, :numeroIdentApte, :codigoTpIdentApte, :nombreAportante, " +
				":idSoiAportante, :idSoiTpPagadorPension, :fechaFinAccion, :fechaInicioAccion, " +
				":codTpAccion, :idSoiTpAccion, :rlSegundoApellido, :rlPrimerApellido, :rlSegundoNombre, " +
				":rlPrimerNombre, :rlNroIdentificacion, :rlCodTpIdentificacion, :fax, :extension, :telefono, " +
				":codActividadEcon, :idSoiActividadEcon, :codMunicipio, :idSoiMunicipio, :codDepartamento, " +
				":idSoiDepartamento, :dirCorrespondencia, :codTpPersona, :codTpEmpresa, :idSoiTpEmpresa, " +
				":codTpAportante, :idSoiTpAportante, :codFormaPresentacion, :idSoiFormaPresentacion, " +
				":idSoiPlanilla, SEQ_SOI_PLANILLA_APTE.nextval)",
					new String[] { "ID_SOI_PLANILLA_APTE" });

			// With Oracle update batching, each executeUpdate below only queues its row. Setting
			// the batch value to the collection size means the whole collection goes to the
			// database together once the last row is queued, not one round trip per row.
			ps.setExecuteBatch(elementCollection.size());

			// Each element is bound and queued in turn, so a failure partway through the loop ends
			// the method before sendBatch runs.
			for (PlanillaApteVO planillaApteVO : elementCollection) {
				bindInsertStatementValues(ps, planillaApteVO);

				// The debug line carries the SQL text with its placeholders plus the element's
				// toString, not the bound values themselves.
				logger.debug("[OraclePlanillaApteDAO.insertar(Collection<PlanillaApteVO>)][INSERT INTO SOI_PLANILLA_APTE (" +
					"REP_CZTES_MULTIPLES, VALIDACION_PLANILLA, APORTANTE_LEY1429, APORTANTE_LEY1607, " +
					"COD_CLASE_APORTANTE, ID_SOI_CLASE_APORTANTE, IP_MODIFICACION, FECHA_MODIFICACION, " +
					"USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, " +
					"COD_FORMA_PRESENTACION_VAL, ID_SOI_FORMA_PRESENTACION_VAL, DIGITO_VERIFICACION_APTE, " +
					"ID_SOI_TP_IDENT_APTE, NUMERO_IDENT_APTE, CODIGO_TP_IDENT_APTE, NOMBRE_APORTANTE, " +
					"ID_SOI_APORTANTE, ID_SOI_TP_PAGADOR_PENSION, FECHA_FIN_ACCION, FECHA_INICIO_ACCION, " +
					"COD_TP_ACCION, ID_SOI_TP_ACCION, RL_SEGUNDO_APELLIDO, RL_PRIMER_APELLIDO, RL_SEGUNDO_NOMBRE, " +
					"RL_PRIMER_NOMBRE, RL_NRO_IDENTIFICACION, RL_COD_TP_IDENTIFICACION, FAX, EXTENSION, TELEFONO, " +
					"COD_ACTIVIDAD_ECON, ID_SOI_ACTIVIDAD_ECON, COD_MUNICIPIO, ID_SOI_MUNICIPIO, COD_DEPARTAMENTO, " +
					"ID_SOI_DEPARTAMENTO, DIR_CORRESPONDENCIA, COD_TP_PERSONA, COD_TP_EMPRESA, ID_SOI_TP_EMPRESA, " +
					"COD_TP_APORTANTE, ID_SOI_TP_APORTANTE, COD_FORMA_PRESENTACION, ID_SOI_FORMA_PRESENTACION, " +
					"ID_SOI_PLANILLA, ID_SOI_PLANILLA_APTE) " +
					"VALUES (:repCztesMultiples, :validacionPlanilla, :aportanteLey1429, :aportanteLey1607, " +
					":codClaseAportante, :idSoiClaseAportante, :ipModificacion, :fechaModificacion, " +
					":usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, " +
					":codFormaPresentacionVal, :idSoiFormaPresentacionVal, :digitoVerificacionApte, " +
					":idSoiTpIdentApte, :numeroIdentApte, :codigoTpIdentApte, :nombreAportante, " +
					":idSoiAportante, :idSoiTpPagadorPension, :fechaFinAccion, :fechaInicioAccion, " +
					":codTpAccion, :idSoiTpAccion, :rlSegundoApellido, :rlPrimerApellido, :rlSegundoNombre, " +
					":rlPrimerNombre, :rlNroIdentificacion, :rlCodTpIdentificacion, :fax, :extension, :telefono, " +
					":codActividadEcon, :idSoiActividadEcon, :codMunicipio, :idSoiMunicipio, :codDepartamento, " +
					":idSoiDepartamento, :dirCorrespondencia, :codTpPersona, :codTpEmpresa, :idSoiTpEmpresa, " +
					":codTpAportante, :idSoiTpAportante, :codFormaPresentacion, :idSoiFormaPresentacion, " +
					":idSoiPlanilla, SEQ_SOI_PLANILLA_APTE.nextval)]["
					+ planillaApteVO + "]");

				ps.executeUpdate();
			}

			// Sends any rows still queued in the Oracle batch. Without it, rows queued short of
			// the batch value would not be sent before the statement closes.
			ps.sendBatch();
		} catch (SQLException se) {
			// The cause is kept, so the original SQL error and its vendor code stay reachable from
			// the SystemException.
			throw new SystemException(0, se);
		} finally {
			// ps is null when getConnection or prepareStatement failed, so close is only attempted
			// on a statement that was actually created.
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					// A failure to close is only logged. This keeps it from replacing the
					// exception already propagating from the try block.
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Updates every column of the row whose ID_SOI_PLANILLA_APTE matches the element's key,
	 * including the creation audit columns. The values in the element therefore overwrite whatever
	 * is stored. The same object passed in is returned unchanged, and no value is read back from
	 * the database.
	 */
	public PlanillaApteVO updateByPK(PlanillaApteVO planillaApteVO) throws ApplicationException {

		PreparedStatement ps = null;

		try {
			Connection conn = getConnection();

			// As in insertar, placeholders are bound by position, so :idSoiPlanillaApte in the
			// WHERE clause is the last value the bind helper must set.
			ps = conn
					.prepareStatement("UPDATE SOI_PLANILLA_APTE SET REP_CZTES_MULTIPLES = :repCztesMultiples, VALIDACION_PLANILLA = :validacionPlanilla, "
							+ "APORTANTE_LEY1429 = :aportanteLey1429, APORTANTE_LEY1607 = :aportanteLey1607, "
							+ "COD_CLASE_APORTANTE = :codClaseAportante, ID_SOI_CLASE_APORTANTE = :idSoiClaseAportante, "
							+ "IP_MODIFICACION = :ipModificacion, "
							+ "FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, "
							+ "IP_CREACION = :ipCreacion, "
							+ "FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, "
							+ "COD_FORMA_PRESENTACION_VAL = :codFormaPresentacionVal, ID_SOI_FORMA_PRESENTACION_VAL = :idSoiFormaPresentacionVal, "
							+ "DIGITO_VERIFICACION_APTE = :digitoVerificacionApte, ID_SOI_TP_IDENT_APTE = :idSoiTpIdentApte, "
							+ "NUMERO_IDENT_APTE = :numeroIdentApte, CODIGO_TP_IDENT_APTE = :codigoTpIdentApte, "
							+ "NOMBRE_APORTANTE = :nombreAportante, "
							+ "ID_SOI_APORTANTE = :idSoiAportante, ID_SOI_TP_PAGADOR_PENSION = :idSoiTpPagadorPension, "
							+ "FECHA_FIN_ACCION = :fechaFinAccion, FECHA_INICIO_ACCION = :fechaInicioAccion, "
							+ "COD_TP_ACCION = :codTpAccion, ID_SOI_TP_ACCION = :idSoiTpAccion, "
							+ "RL_SEGUNDO_APELLIDO = :rlSegundoApellido, RL_PRIMER_APELLIDO = :rlPrimerApellido, "
							+ "RL_SEGUNDO_NOMBRE = :rlSegundoNombre, RL_PRIMER_NOMBRE = :rlPrimerNombre, "
							+ "RL_NRO_IDENTIFICACION = :rlNroIdentificacion, RL_COD_TP_IDENTIFICACION = :rlCodTpIdentificacion, "
							+ "FAX = :fax, EXTENSION = :extension, "
							+ "TELEFONO = :telefono, COD_ACTIVIDAD_ECON = :codActividadEcon, "
							+ "ID_SOI_ACTIVIDAD_ECON = :idSoiActividadEcon, COD_MUNICIPIO = :codMunicipio, "
							+ "ID_SOI_MUNICIPIO = :idSoiMunicipio, COD_DEPARTAMENTO = :codDepartamento, "
							+ "ID_SOI_DEPARTAMENTO = :idSoiDepartamento, DIR_CORRESPONDENCIA = :dirCorrespondencia, "
							+ "COD_TP_PERSONA = :codTpPersona, "
							+ "COD_TP_EMPRESA = :codTpEmpresa, ID_SOI_TP_EMPRESA = :idSoiTpEmpresa, "
							+ "COD_TP_APORTANTE = :codTpAportante, "
							+ "ID_SOI_TP_APORTANTE = :idSoiTpAportante, COD_FORMA_PRESENTACION = :codFormaPresentacion, "
							+ "ID_SOI_FORMA_PRESENTACION = :idSoiFormaPresentacion, "
							+ "ID_SOI_PLANILLA = :idSoiPlanilla WHERE ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte");

			bindUpdateStatementValues(ps, planillaApteVO);

			// The number of rows affected is not examined, so a key matching no row still reaches
			// the return.
			ps.executeUpdate();

			// Logged only after executeUpdate returns without error. A failed update is logged at
			// error level in the catch block instead.
			logger.debug("[OraclePlanillaApteDAO.updateByPK(PlanillaApteVO)][UPDATE SOI_PLANILLA_APTE SET REP_CZTES_MULTIPLES = :repCztesMultiples, VALIDACION_PLANILLA = :validacionPlanilla, "
					+ "APORTANTE_LEY1429 = :aportanteLey1429, APORTANTE_LEY1607 = :aportanteLey1607, "
					+ "COD_CLASE_APORTANTE = :codClaseAportante, ID_SOI_CLASE_APORTANTE = :idSoiClaseAportante, "
					+ "IP_MODIFICACION = :ipModificacion, "
					+ "FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, "
					+ "IP_CREACION = :ipCreacion, "
					+ "FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, "
					+ "COD_FORMA_PRESENTACION_VAL = :codFormaPresentacionVal, ID_SOI_FORMA_PRESENTACION_VAL = :idSoiFormaPresentacionVal, "
					+ "DIGITO_VERIFICACION_APTE = :digitoVerificacionApte, ID_SOI_TP_IDENT_APTE = :idSoiTpIdentApte, "
					+ "NUMERO_IDENT_APTE = :numeroIdentApte, CODIGO_TP_IDENT_APTE = :codigoTpIdentApte, "
					+ "NOMBRE_APORTANTE = :nombreAportante, "
					+ "ID_SOI_APORTANTE = :idSoiAportante, ID_SOI_TP_PAGADOR_PENSION = :idSoiTpPagadorPension, "
					+ "FECHA_FIN_ACCION = :fechaFinAccion, FECHA_INICIO_ACCION = :fechaInicioAccion, "
					+ "COD_TP_ACCION = :codTpAccion, ID_SOI_TP_ACCION = :idSoiTpAccion, "
					+ "RL_SEGUNDO_APELLIDO = :rlSegundoApellido, RL_PRIMER_APELLIDO = :rlPrimerApellido, "
					+ "RL_SEGUNDO_NOMBRE = :rlSegundoNombre, RL_PRIMER_NOMBRE = :rlPrimerNombre, "
					+ "RL_NRO_IDENTIFICACION = :rlNroIdentificacion, RL_COD_TP_IDENTIFICACION = :rlCodTpIdentificacion, "
					+ "FAX = :fax, EXTENSION = :extension, "
					+ "TELEFONO = :telefono, COD_ACTIVIDAD_ECON = :codActividadEcon, "
					+ "ID_SOI_ACTIVIDAD_ECON = :idSoiActividadEcon, COD_MUNICIPIO = :codMunicipio, "
					+ "ID_SOI_MUNICIPIO = :idSoiMunicipio, COD_DEPARTAMENTO = :codDepartamento, "
					+ "ID_SOI_DEPARTAMENTO = :idSoiDepartamento, DIR_CORRESPONDENCIA = :dirCorrespondencia, "
					+ "COD_TP_PERSONA = :codTpPersona, "
					+ "COD_TP_EMPRESA = :codTpEmpresa, ID_SOI_TP_EMPRESA = :idSoiTpEmpresa, "
					+ "COD_TP_APORTANTE = :codTpAportante, "
					+ "ID_SOI_TP_APORTANTE = :idSoiTpAportante, COD_FORMA_PRESENTACION = :codFormaPresentacion, "
					+ "ID_SOI_FORMA_PRESENTACION = :idSoiFormaPresentacion, "
					+ "ID_SOI_PLANILLA = :idSoiPlanilla WHERE ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte]["
					+ planillaApteVO + "]");

			return planillaApteVO;
		} catch (SQLException se) {
			// The error log repeats the SQL text and the element before wrapping. The SQLException
			// is passed along so its stack trace is recorded.
			logger.error("[ERROR][OraclePlanillaApteDAO.updateByPK(PlanillaApteVO)][UPDATE SOI_PLANILLA_APTE SET REP_CZTES_MULTIPLES = :repCztesMultiples, VALIDACION_PLANILLA = :validacionPlanilla, "
					+ "APORTANTE_LEY1429 = :aportanteLey1429, APORTANTE_LEY1607 = :aportanteLey1607, "
					+ "COD_CLASE_APORTANTE = :codClaseAportante, ID_SOI_CLASE_APORTANTE = :idSoiClaseAportante, "
					+ "IP_MODIFICACION = :ipModificacion, "
					+ "FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, "
					+ "IP_CREACION = :ipCreacion, "
					+ "FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, "
					+ "COD_FORMA_PRESENTACION_VAL = :codFormaPresentacionVal, ID_SOI_FORMA_PRESENTACION_VAL = :idSoiFormaPresentacionVal, "
					+ "DIGITO_VERIFICACION_APTE = :digitoVerificacionApte, ID_SOI_TP_IDENT_APTE = :idSoiTpIdentApte, "
					+ "NUMERO_IDENT_APTE = :numeroIdentApte, CODIGO_TP_IDENT_APTE = :codigoTpIdentApte, "
					+ "NOMBRE_APORTANTE = :nombreAportante, "
					+ "ID_SOI_APORTANTE = :idSoiAportante, ID_SOI_TP_PAGADOR_PENSION = :idSoiTpPagadorPension, "
					+ "FECHA_FIN_ACCION = :fechaFinAccion, FECHA_INICIO_ACCION = :fechaInicioAccion, "
					+ "COD_TP_ACCION = :codTpAccion, ID_SOI_TP_ACCION = :idSoiTpAccion, "
					+ "RL_SEGUNDO_APELLIDO = :rlSegundoApellido, RL_PRIMER_APELLIDO = :rlPrimerApellido, "
					+ "RL_SEGUNDO_NOMBRE = :rlSegundoNombre, RL_PRIMER_NOMBRE = :rlPrimerNombre, "
					+ "RL_NRO_IDENTIFICACION = :rlNroIdentificacion, RL_COD_TP_IDENTIFICACION = :rlCodTpIdentificacion, "
					+ "FAX = :fax, EXTENSION = :extension, "
					+ "TELEFONO = :telefono, COD_ACTIVIDAD_ECON = :codActividadEcon, "
					+ "ID_SOI_ACTIVIDAD_ECON = :idSoiActividadEcon, COD_MUNICIPIO = :codMunicipio, "
					+ "ID_SOI_MUNICIPIO = :idSoiMunicipio, COD_DEPARTAMENTO = :codDepartamento, "
					+ "ID_SOI_DEPARTAMENTO = :idSoiDepartamento, DIR_CORRESPONDENCIA = :dirCorrespondencia, "
					+ "COD_TP_PERSONA = :codTpPersona, "
					+ "COD_TP_EMPRESA = :codTpEmpresa, ID_SOI_TP_EMPRESA = :idSoiTpEmpresa, "
					+ "COD_TP_APORTANTE = :codTpAportante, "
					+ "ID_SOI_TP_APORTANTE = :idSoiTpAportante, COD_FORMA_PRESENTACION = :codFormaPresentacion, "
					+ "ID_SOI_FORMA_PRESENTACION = :idSoiFormaPresentacion, "
					+ "ID_SOI_PLANILLA = :idSoiPlanilla WHERE ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte]["
					+ planillaApteVO + "]", se);
			throw new SystemException(0, se);
		} finally {
			// Same close rule as insertar: only a created statement is closed, and a close failure
			// is logged rather than thrown.
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}
}
