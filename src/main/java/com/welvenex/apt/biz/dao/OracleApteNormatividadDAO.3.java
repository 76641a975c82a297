package com.welvenex.apt.biz.dao;

import com.welvenex.apt.biz.model.ApteNormatividadVO;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Data access for SOI_APTE_NORMATIVIDAD rows, keyed by ID_SOI_APTE_NORMATIVIDAD. Connections come
 * from CommonDAO.getConnection.
 */
public class OracleApteNormatividadDAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OracleApteNormatividadDAO.class.getName());

	/**
	 * Writes every non-key column of the row whose key is in the argument. Fields the caller left
	 * unset are written as bound, not skipped.
	 */
	public ApteNormatividadVO updateByPK(ApteNormatividadVO apteNormatividadVO) throws ApplicationException {
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = getConnection();
			// The placeholders appear in this order: seven SET values, then the key in WHERE.
			// Whatever bindUpdateStatementValues binds has to follow the same order, so reorder
			// the SQL and the binder together.
			ps = conn.prepareStatement("UPDATE SOI_APTE_NORMATIVIDAD" +
					" SET CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, ID_SOI_NORMATIVIDAD = :idSoiNormatividad, ID_SOI_APORTANTE = :idSoiAportante,ID_SOI_FILIAL=:idSoiFilial" +
					" WHERE ID_SOI_APTE_NORMATIVIDAD = :idSoiApteNormatividad");			
			// Binding happens before execution. A value left unbound makes executeUpdate fail with
			// an SQLException, which the catch below turns into a SystemException.
			bindUpdateStatementValues(ps, apteNormatividadVO);
			// The count of updated rows is not checked. If no row has the given key, the method
			// still returns normally, with the same object it was given.
			ps.executeUpdate();
			// This log line runs only after a successful update. It repeats the SQL text, so it
			// has to be edited along with the statement above.
			logger.debug("[OracleApteNormatividadDAO.updateByPK(ApteNormatividadVO)][UPDATE SOI_APTE_NORMATIVIDAD" + " SET CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, ID_SOI_NORMATIVIDAD = :idSoiNormatividad, ID_SOI_APORTANTE = :idSoiAportante,ID_SOI_FILIAL=:idSoiFilial" + " WHERE ID_SOI_APTE_NORMATIVIDAD = :idSoiApteNormatividad]["+ apteNormatividadVO + "]");
		} catch (SQLException se) {
			// The failing SQL and the incoming object are logged before the exception is wrapped,
			// so the cause can be seen in the log even if a caller discards it.
			logger.error("[ERROR]"+"[OracleApteNormatividadDAO.updateByPK(ApteNormatividadVO)][UPDATE SOI_APTE_NORMATIVIDAD" + " SET CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, ID_SOI_NORMATIVIDAD = :idSoiNormatividad, ID_SOI_APORTANTE = :idSoiAportante,ID_SOI_FILIAL=:idSoiFilial" + " WHERE ID_SOI_APTE_NORMATIVIDAD = :idSoiApteNormatividad]["+ apteNormatividadVO + "]",se);
			// Every SQLException leaves as a SystemException with code 0 and the original
			// exception as cause. Callers cannot tell failures apart by code.
			throw new SystemException(0, se);
		} finally {
			// ps is still null if getConnection or prepareStatement threw, so the null check keeps
			// the finally block from throwing over the original exception.
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					// A failure while closing is only logged. Rethrowing here would replace the
					// exception already propagating from the try block, or fail an update that had
					// succeeded.
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
		// The return value is the caller's own instance, unchanged by this method. No
		// database-generated values are read back into it.
		return apteNormatividadVO;
	}

	/**
	 * Looks up one row by ID_SOI_APTE_NORMATIVIDAD, together with its aportante and normatividad
	 * data.
	 */
	public ApteNormatividadVO findByPk(ApteNormatividadVO apteNormatividadVO) throws ApplicationException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rst = null;
		ApteNormatividadVO apteNormatividadVOFound = null;
		try {
			conn = this.getConnection();
			// The three tables are joined through the WHERE clause, so this is an inner join. If
			// the referenced aportante or normatividad row is missing, no row comes back and the
			// method returns null even though the SOI_APTE_NORMATIVIDAD row exists.
			ps = conn.prepareStatement(
			  "SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, " + 
			  "SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, " + 
			  "SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " + 
			  "SOI_APTE_NORMATIVIDAD.VIGENTE vigente, " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, " + 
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
			  "SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1,"+
			  "ID_SOI_FILIAL idSoiFilial,"+
			  "SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre " + 
			  "FROM " + 
			  "SOI_APTE_NORMATIVIDAD, " + 
			  "SOI_APORTANTE, " + 
			  "SOI_NORMATIVIDAD " + 
			  "WHERE " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD = :idSoiApteNormatividad ");			
			// Only the key placeholder in the WHERE clause is bound here. The rest of the query
			// has no parameters.
			bindSelectStatementValues(ps, apteNormatividadVO );
			rst = ps.executeQuery();
			// At most the first row is read. Because the filter is on the single key column, more
			// than one row is not expected.
			if (rst.next()) {
				// The result object is created only when a row exists. When nothing matches,
				// apteNormatividadVOFound stays null.
				apteNormatividadVOFound = new ApteNormatividadVO();
				buildVOForSelects(rst, apteNormatividadVOFound);
			}
			// The debug log is written on success, including when no row matched. Its SQL copy
			// must be kept in step with the query above.
			logger.debug("[OracleApteNormatividadDAO.findByPk(" +
						"ApteNormatividadVO)][" + 
			  "SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, " + 
			  "SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, " + 
			  "SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " + 
			  "SOI_APTE_NORMATIVIDAD.VIGENTE vigente, " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, " + 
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
			  "SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1,"+
			  "ID_SOI_FILIAL idSoiFilial,"+
			  "SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre " + 
			  "FROM " + 
			  "SOI_APTE_NORMATIVIDAD, " + 
			  "SOI_APORTANTE, " + 
			  "SOI_NORMATIVIDAD " + 
			  "WHERE " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD = :idSoiApteNormatividad " + 
			  "]["+ apteNormatividadVO + "]");
		} catch (SQLException se) {
			// The error log carries the full query and the input object, to show which key failed.
			logger.error("[ERROR]"+"[OracleApteNormatividadDAO.findByPk(" +
					"ApteNormatividadVO)][" + 
			  "SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, " + 
			  "SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, " + 
			  "SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " + 
			  "SOI_APTE_NORMATIVIDAD.VIGENTE vigente, " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, " + 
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
			  "SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1,"+
			  "ID_SOI_FILIAL idSoiFilial,"+
			  "SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre " + 
			  "FROM " + 
			  "SOI_APTE_NORMATIVIDAD, " + 
			  "SOI_APORTANTE, " + 
			  "SOI_NORMATIVIDAD " + 
			  "WHERE " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD = :idSoiApteNormatividad " + 
			  "]["+ apteNormatividadVO + "]",se);
			// As in updateByPK, the SQLException is wrapped with code 0, so a null return always
			// means "not found" and never "query failed".
			throw new SystemException(0, se);
		} finally {
			// The result set is closed before its statement. Each close has its own try so that a
			// failure in one still lets the other run.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					// Close failures are logged and swallowed so they cannot hide the result or
					// the exception from the try block.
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
		// The return value is null when no row matched, otherwise a new object filled from the
		// row. The argument object is never modified.
		return apteNormatividadVOFound;
	}

	
}
