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

public class OracleApteNormatividadDAO extends CommonDAO {
	private static final Logger logger = Logger.getLogger(OracleApteNormatividadDAO.class.getName());

	/**
	 * Returns every normatividad row for the aportante whose VIGENTE equals the one in the given
	 * VO, each joined with its aportante and normatividad data. No match yields an empty list
	 * rather than null. A database error is logged with the SQL and the VO, then rethrown as
	 * SystemException.
	 */
	public Collection<ApteNormatividadVO> findPorAportanteVigencia(ApteNormatividadVO apteNormatividadVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<ApteNormatividadVO> apteNormatividadVOFound = new ArrayList<ApteNormatividadVO>();
		try {
			Connection conn = this.getConnection();
			// Every column gets an alias, and columns that repeat across the three tables take
			// suffixes 1 and 2 (causaFinVigencia, causaFinVigencia1, causaFinVigencia2), so each
			// result label is distinct. buildVOForSelects reads rows by these labels, so renaming
			// or dropping an alias here must be matched there. The WHERE clause joins each
			// SOI_APTE_NORMATIVIDAD row to its aportante and its normatividad, then keeps only the
			// rows for one aportante with the requested VIGENTE value.
			ps = conn.prepareStatement("SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APTE_NORMATIVIDAD.VIGENTE vigente, SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, SOI_APORTANTE.IP_MODIFICACION ipModificacion, SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_APORTANTE.IP_CREACION ipCreacion, SOI_APORTANTE.FECHA_CREACION fechaCreacion, SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension, SOI_APORTANTE.TELEFONO telefono, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_NORMATIVIDAD.VIGENTE vigente2, SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_NORMATIVIDAD.DESCRIPCION descripcion, SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, SOI_NORMATIVIDAD.NOMBRE nombre1, SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1, ID_SOI_FILIAL idSoiFilial,SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre FROM SOI_APTE_NORMATIVIDAD, SOI_APORTANTE, SOI_NORMATIVIDAD WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = :ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.VIGENTE = :VIGENTE ");
			// Parameters are bound after prepareStatement and before executeQuery, since an
			// unbound placeholder makes the execution fail.
			this.bindSelectStatementPorAportanteVigencia(ps, apteNormatividadVO);
			rst = ps.executeQuery();
			while (rst.next()) {
				ApteNormatividadVO apteNormatividadVOElement = new ApteNormatividadVO();
				// A fresh VO is filled per row, so the elements in the returned list never share
				// state.
				this.buildVOForSelects(rst, apteNormatividadVOElement);
				apteNormatividadVOFound.add(apteNormatividadVOElement);
			}
			// The SQL logged here is a copy of the prepared text; keep the two in step so the
			// debug output shows the query that actually ran.
			logger.debug("[OracleApteNormatividadDAO.findPorAportanteVigencia(ApteNormatividadVO)][" + "SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APTE_NORMATIVIDAD.VIGENTE vigente, SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, SOI_APORTANTE.IP_MODIFICACION ipModificacion, SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_APORTANTE.IP_CREACION ipCreacion, SOI_APORTANTE.FECHA_CREACION fechaCreacion, SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension, SOI_APORTANTE.TELEFONO telefono, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_NORMATIVIDAD.VIGENTE vigente2, SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_NORMATIVIDAD.DESCRIPCION descripcion, SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, SOI_NORMATIVIDAD.NOMBRE nombre1, SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1, ID_SOI_FILIAL idSoiFilial,SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre FROM SOI_APTE_NORMATIVIDAD, SOI_APORTANTE, SOI_NORMATIVIDAD WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = :ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.VIGENTE = :VIGENTE " + "][" + apteNormatividadVO + "]");
			return apteNormatividadVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleApteNormatividadDAO.findPorAportanteVigencia(ApteNormatividadVO)][" + "SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APTE_NORMATIVIDAD.VIGENTE vigente, SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, SOI_APORTANTE.IP_MODIFICACION ipModificacion, SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_APORTANTE.IP_CREACION ipCreacion, SOI_APORTANTE.FECHA_CREACION fechaCreacion, SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension, SOI_APORTANTE.TELEFONO telefono, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_NORMATIVIDAD.VIGENTE vigente2, SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_NORMATIVIDAD.DESCRIPCION descripcion, SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, SOI_NORMATIVIDAD.NOMBRE nombre1, SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1, ID_SOI_FILIAL idSoiFilial,SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre FROM SOI_APTE_NORMATIVIDAD, SOI_APORTANTE, SOI_NORMATIVIDAD WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = :ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.VIGENTE = :VIGENTE " + "][" + apteNormatividadVO + "]", se);
			// The SQLException is kept as the cause, so callers see the driver error inside the
			// SystemException.
			throw new SystemException(0, se);
		} finally {
			// The result set is closed before its statement. A failure while closing is only
			// logged as a warning, so it never hides the result being returned or the exception
			// already thrown.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			// The statement is closed even if closing the result set failed, because each close
			// sits in its own try block.
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
	}

	private void bindSelectStatementPorAportanteVigencia(PreparedStatement ps, ApteNormatividadVO apteNormatividadVO) throws SQLException {
		// The cast requires the statement from getConnection to be an Oracle driver statement,
		// because the query uses named placeholders (:ID_SOI_APORTANTE, :VIGENTE), which plain
		// JDBC setters cannot bind by name. Any other driver or a wrapping proxy fails here with a
		// ClassCastException before the query runs.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// Placeholder names must match the SQL text exactly, without the leading colon. The values
		// come straight from the VO getters, so the VO must carry an aportante id and a vigente
		// value before this method is called.
		stm.setLongAtName("ID_SOI_APORTANTE", apteNormatividadVO.getIdSoiAportante());
		// VIGENTE is bound as an int, so the flag is compared numerically against
		// SOI_APTE_NORMATIVIDAD.VIGENTE.
		stm.setIntAtName("VIGENTE", apteNormatividadVO.getVigente());
	}

}
