package com.welvenex.seg.biz.roe;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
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

/**
 * Query access for the users linked to an aportante, built on CommonROE, which supplies
 * getConnection, buildVOForSelects and the binding helpers used below.
 */
public class OracleConsultaUsuarioAportanteROE extends CommonROE {

	private static final Logger logger = Logger.getLogger(OracleConsultaUsuarioAportanteROE.class.getName());

	/**
	 * Returns every SOI_APORTANTE_USUARIO row matching the aportante id, role id and vigente flag
	 * taken from the given VO, joined to its aportante, municipio, user and role rows. No match
	 * gives an empty list, never null. Any SQLException is logged and rethrown as SystemException.
	 */
	public Collection<AportanteUsuarioVO> findconsultarUsuariosPorAportante(
			AportanteUsuarioVO aportanteUsuarioVO) throws ApplicationException {
				PreparedStatement ps = null;
				ResultSet rst = null;
				// The list is created before the query runs, so a result set with no rows still
				// returns an empty collection.
				Collection<AportanteUsuarioVO> aportanteUsuarioVOFound = new ArrayList<AportanteUsuarioVO>();
				AportanteUsuarioVO aportanteUsuarioVOElement = null;
				try {
					// The connection comes from the base class and is never closed here; only the
					// statement and result set are released in the finally block.
					Connection conn = this.getConnection();
	// The placeholders :PidSoiAportante, :pidSegRol and :PVigente are Oracle named binds, not JDBC
	// question marks, so the bind step has to set them by name. Renaming a placeholder means
	// renaming it in the bind code too. The column aliases carry numeric suffixes (vigente1,
	// nombre1, idSoiAportante1 and so on) because several joined tables share column names. The
	// row mapping reads columns by these aliases, so an alias must not change unless the mapping
	// changes with it. The joins are inner joins, so a usuario-aportante row whose municipio,
	// role, user or aportante is missing is dropped from the result.
	ps = conn
					.prepareStatement("SELECT SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, SOI_APORTANTE_USUARIO.CORREO correo, SOI_APORTANTE_USUARIO.CELULAR celular, SOI_APORTANTE_USUARIO.EXTENSION extension, SOI_APORTANTE_USUARIO.TELEFONO telefono, SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APORTANTE_USUARIO.VIGENTE vigente, SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension1, SOI_APORTANTE.TELEFONO telefono1, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_MUNICIPIO.VIGENTE vigente2, SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, SOI_MUNICIPIO.NOMBRE nombre1, SOI_MUNICIPIO.CODIGO codigo, SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1, SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3, SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3, SEG_USUARIO.VIGENTE vigente3, SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, SEG_USUARIO.SAL sal, SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, SEG_USUARIO.CONTRASENA contrasena, SEG_USUARIO.CUENTA cuenta, SEG_USUARIO.ESTADO estado, SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO.EMAIL email, SEG_USUARIO.APELLIDO2 apellido2, SEG_USUARIO.APELLIDO1 apellido1, SEG_USUARIO.NOMBRE2 nombre2, SEG_USUARIO.NOMBRE1 nombre11, SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4, SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4, SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, SEG_ROL.VIGENTE vigente4, SEG_ROL.ID_SEG_APLICACION idSegAplicacion, SEG_ROL.OBSERVACIONES observaciones, SEG_ROL.DESCRIPCION descripcion, SEG_ROL.ID_SEG_ROL idSegRol1 FROM SOI_APORTANTE_USUARIO, SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO, SEG_ROL WHERE SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = :PidSoiAportante AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = :pidSegRol AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente ");
				// The statement must be fully bound before executeQuery; an unbound named
				// parameter makes the driver throw SQLException.
				this.bindSelectStatementconsultarUsuariosPorAportante(ps, aportanteUsuarioVO);
					rst = ps.executeQuery();
					while (rst.next()) {
						// A new VO is built for each row so that list entries never share state.
						aportanteUsuarioVOElement = new AportanteUsuarioVO();
						// Fills the VO from the aliased columns of the current row.
						this.buildVOForSelects(rst, aportanteUsuarioVOElement);
						aportanteUsuarioVOFound.add(aportanteUsuarioVOElement);
					}
					// The full SQL text and the VO's toString are logged for every successful call
					// at debug level. The string is concatenated even when debug is off.
					logger.debug( "[OracleAportanteUsuarioDAO.findconsultarUsuariosPorAportante(AportanteUsuarioVO)]"+
					"[SELECT SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, SOI_APORTANTE_USUARIO.CORREO correo, SOI_APORTANTE_USUARIO.CELULAR celular, SOI_APORTANTE_USUARIO.EXTENSION extension, SOI_APORTANTE_USUARIO.TELEFONO telefono, SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APORTANTE_USUARIO.VIGENTE vigente, SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension1, SOI_APORTANTE.TELEFONO telefono1, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_MUNICIPIO.VIGENTE vigente2, SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, SOI_MUNICIPIO.NOMBRE nombre1, SOI_MUNICIPIO.CODIGO codigo, SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1, SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3, SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3, SEG_USUARIO.VIGENTE vigente3, SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, SEG_USUARIO.SAL sal, SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, SEG_USUARIO.CONTRASENA contrasena, SEG_USUARIO.CUENTA cuenta, SEG_USUARIO.ESTADO estado, SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO.EMAIL email, SEG_USUARIO.APELLIDO2 apellido2, SEG_USUARIO.APELLIDO1 apellido1, SEG_USUARIO.NOMBRE2 nombre2, SEG_USUARIO.NOMBRE1 nombre11, SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4, SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4, SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, SEG_ROL.VIGENTE vigente4, SEG_ROL.ID_SEG_APLICACION idSegAplicacion, SEG_ROL.OBSERVACIONES observaciones, SEG_ROL.DESCRIPCION descripcion, SEG_ROL.ID_SEG_ROL idSegRol1 FROM SOI_APORTANTE_USUARIO, SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO, SEG_ROL WHERE SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = :PidSoiAportante AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = :pidSegRol AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente ]["+aportanteUsuarioVO+"]");
					// Returning inside try still runs the finally block, so the result set and
					// statement are closed before the caller gets the list.
					return aportanteUsuarioVOFound;
				} catch (SQLException se) {
					// Logs the SQL and the input VO together with the cause, so the failing
					// parameters can be matched to the error.
					logger.error( "[ERROR][OracleAportanteUsuarioDAO.findconsultarUsuariosPorAportante(AportanteUsuarioVO)]"+
					"[SELECT SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, SOI_APORTANTE_USUARIO.CORREO correo, SOI_APORTANTE_USUARIO.CELULAR celular, SOI_APORTANTE_USUARIO.EXTENSION extension, SOI_APORTANTE_USUARIO.TELEFONO telefono, SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APORTANTE_USUARIO.VIGENTE vigente, SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension1, SOI_APORTANTE.TELEFONO telefono1, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_MUNICIPIO.VIGENTE vigente2, SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, SOI_MUNICIPIO.NOMBRE nombre1, SOI_MUNICIPIO.CODIGO codigo, SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1, SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3, SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3, SEG_USUARIO.VIGENTE vigente3, SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, SEG_USUARIO.SAL sal, SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, SEG_USUARIO.CONTRASENA contrasena, SEG_USUARIO.CUENTA cuenta, SEG_USUARIO.ESTADO estado, SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO.EMAIL email, SEG_USUARIO.APELLIDO2 apellido2, SEG_USUARIO.APELLIDO1 apellido1, SEG_USUARIO.NOMBRE2 nombre2, SEG_USUARIO.NOMBRE1 nombre11, SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4, SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4, SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, SEG_ROL.VIGENTE vigente4, SEG_ROL.ID_SEG_APLICACION idSegAplicacion, SEG_ROL.OBSERVACIONES observaciones, SEG_ROL.DESCRIPCION descripcion, SEG_ROL.ID_SEG_ROL idSegRol1 FROM SOI_APORTANTE_USUARIO, SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO, SEG_ROL WHERE SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = :PidSoiAportante AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = :pidSegRol AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente ]["+aportanteUsuarioVO+"]", se);
					// The checked SQLException is wrapped with code 0. Callers see
					// SystemException, not SQLException.
					throw new SystemException(
							0, se);
				} finally {
					// The result set is closed before its statement. A close failure is only
					// logged as a warning, so it never hides the original exception or the return
					// value.
					if (rst != null) {
						try {
							rst.close();
						} catch (SQLException se) {
							logger.warn(se);
						}
					}
					// ps is still null if getConnection or prepareStatement failed, so the null
					// check prevents a NullPointerException from masking the real error.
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
	 * Binds the named parameters PVigente, PEstadoUsuarioAportante, PSegRol, nmrIdentificacion and
	 * idTpIdentificacion. These names must match the placeholders of the statement it is given
	 * exactly, or the driver rejects the bind.
	 */
	private void bindSelectStatementPorEstadoRolIdentificacion(
			PreparedStatement ps, AportanteUsuarioVO aportanteUsuarioVO)
			throws SQLException {
	    // The named setXxxAtName methods exist only on OraclePreparedStatement. A statement from
	    // any other driver fails here with ClassCastException.
	    OraclePreparedStatement stm = (OraclePreparedStatement) ps;    
		
		// setIntAtName and setLongAtName take primitives, so a null value from these getters
		// throws NullPointerException during unboxing before anything is bound.
		stm.setIntAtName("PVigente",aportanteUsuarioVO.getVigente());
		stm.setIntAtName("PEstadoUsuarioAportante",aportanteUsuarioVO.getEstadoUsuarioAportante());
		stm.setLongAtName("PSegRol",aportanteUsuarioVO.getIdSegRol());
		// The only String bind in this method. A null identification number is bound as given, and
		// in Oracle an equality test against a null bind matches no rows.
		stm.setStringAtName("nmrIdentificacion",aportanteUsuarioVO.getNmrIdentificacion());
		stm.setIntAtName("idTpIdentificacion",aportanteUsuarioVO.getIdTpIdentificacion());	
	}

}
