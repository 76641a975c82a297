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

import org.apache.log4j.Logger;

public class OracleConsultaUsuarioAportanteROE extends CommonROE{

	private static final Logger logger = Logger.getLogger(OracleConsultaUsuarioAportanteROE.class.getName());

	/**
	 * Finds the user-to-applicant links by status, role and identification,
	 * and builds a result collection from them.
	 */
	public Collection<AportanteUsuarioVO> findPorEstadoRolIdentificacion(AportanteUsuarioVO aportanteUsuarioVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Starts empty and is returned as is when no row matches, so callers get an empty
		// collection and never null on the normal path.
		Collection<AportanteUsuarioVO> aportanteUsuarioVOFound = new ArrayList<AportanteUsuarioVO>();
		AportanteUsuarioVO aportanteUsuarioVOElement = null;

		try {
			Connection conn = getConnection();
			// Each of the five :name markers is one positional placeholder, so the values must be
			// bound in the order they appear: vigente, estado, rol, numero de identificacion, tipo
			// de identificacion. Adding or reordering a condition means changing the bind step to
			// match.
			ps = conn.prepareStatement("SELECT " + "SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, " + "SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, "
					+ "SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, " + "SOI_APORTANTE_USUARIO.CORREO correo, " + "SOI_APORTANTE_USUARIO.CELULAR celular, "
					+ "SOI_APORTANTE_USUARIO.EXTENSION extension, " + "SOI_APORTANTE_USUARIO.TELEFONO telefono, " + "SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, "
					+ "SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, " + "SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, "
					+ "SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " + "SOI_APORTANTE_USUARIO.VIGENTE vigente, " + "SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, "
					+ "SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, " + "SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, "
					+ "SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, " + "SOI_APORTANTE.APELLIDO apellido, " + "SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, "
					+ "SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, " + "SOI_APORTANTE.VIGENTE vigente1, " + "SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, "
					+ "SOI_APORTANTE.ID_ARP idArp, " + "SOI_APORTANTE.ID_CCF idCcf, " + "SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, "
					+ "SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, " + "SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, "
					+ "SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, " + "SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, " + "SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, "
					+ "SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, " + "SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, " + "SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, "
					+ "SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, " + "SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, "
					+ "SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, " + "SOI_APORTANTE.FAX fax, " + "SOI_APORTANTE.EXTENSION extension1, "
					+ "SOI_APORTANTE.TELEFONO telefono1, " + "SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, " + "SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, "
					+ "SOI_APORTANTE.DIRECCION direccion, " + "SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, " + "SOI_APORTANTE.COD_TP_PERSONA codTpPersona, "
					+ "SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, " + "SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, "
					+ "SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, " + "SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, "
					+ "SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, " + "SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, " + "SOI_APORTANTE.NOMBRE nombre, "
					+ "SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, " + "SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, " + "SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, "
					+ "SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, " + "SOI_MUNICIPIO.VIGENTE vigente2, " + "SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, "
					+ "SOI_MUNICIPIO.NOMBRE nombre1, " + "SOI_MUNICIPIO.CODIGO codigo, " + "SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, " + "SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1, "
					+ "SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3, " + "SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3, " + "SEG_USUARIO.VIGENTE vigente3, "
					+ "SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, " + "SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, " + "SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, "
					+ "SEG_USUARIO.SAL sal, " + "SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, " + "SEG_USUARIO.CONTRASENA contrasena, " + "SEG_USUARIO.CUENTA cuenta, "
					+ "SEG_USUARIO.ESTADO estado, " + "SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, " + "SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, "
					+ "SEG_USUARIO.EMAIL email, " + "SEG_USUARIO.APELLIDO2 apellido2, " + "SEG_USUARIO.APELLIDO1 apellido1, " + "SEG_USUARIO.NOMBRE2 nombre2, "
					+ "SEG_USUARIO.NOMBRE1 nombre11, " + "SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, " + "SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4, "
					+ "SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4, " + "SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, " + "SEG_ROL.VIGENTE vigente4, "
					+ "SEG_ROL.ID_SEG_APLICACION idSegAplicacion, " + "SEG_ROL.OBSERVACIONES observaciones, " + "SEG_ROL.DESCRIPCION descripcion, " + "SEG_ROL.ID_SEG_ROL idSegRol1 "
					+ "FROM SOI_APORTANTE_USUARIO, SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO, SEG_ROL " + "WHERE SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO "
					+ "AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL " + "AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO "
					+ "AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE " + "AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente "
					+ "AND SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE = :PEstadoUsuarioAportante " + "AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = :PSegRol "
					+ "AND SEG_USUARIO.NMR_IDENTIFICACION = :nmrIdentificacion " + "AND SEG_USUARIO.ID_TP_IDENTIFICACION = :idTpIdentificacion ");
			// The statement must be fully bound before executeQuery. A placeholder left unset
			// makes the driver throw a SQLException, which ends up in the catch below.
			bindSelectStatementPorEstadoRolIdentificacion(ps, aportanteUsuarioVO);
			rst = ps.executeQuery();
			// One element is added per joined row, in the order the database returns them. The
			// query has no ORDER BY, so callers must not rely on any ordering. If the same user
			// holds several matching links, each link is a separate element.
			while (rst.next()) {
				// A fresh VO is created for every row. Reusing one instance would fill the
				// collection with references to the same object, all holding the last row's
				// values.
				aportanteUsuarioVOElement = new AportanteUsuarioVO();
				buildVOForSelects(rst, aportanteUsuarioVOElement);
				aportanteUsuarioVOFound.add(aportanteUsuarioVOElement);
			}

			// The log line is written only after every row has been read, so a failure while
			// reading rows skips it and goes to the error log instead. The SQL text here is a
			// separate copy of the prepared query and has to be edited along with it to stay
			// accurate.
			logger.debug("[OracleAportanteUsuarioDAO.findPorEstadoRolIdentificacion(AportanteUsuarioVO)][SELECT SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, SOI_APORTANTE_USUARIO.CORREO correo, SOI_APORTANTE_USUARIO.CELULAR celular, SOI_APORTANTE_USUARIO.EXTENSION extension, SOI_APORTANTE_USUARIO.TELEFONO telefono, SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APORTANTE_USUARIO.VIGENTE vigente, SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension1, SOI_APORTANTE.TELEFONO telefono1, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_MUNICIPIO.VIGENTE vigente2, SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, SOI_MUNICIPIO.NOMBRE nombre1, SOI_MUNICIPIO.CODIGO codigo, SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1, SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3, SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3, SEG_USUARIO.VIGENTE vigente3, SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, SEG_USUARIO.SAL sal, SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, SEG_USUARIO.CONTRASENA contrasena, SEG_USUARIO.CUENTA cuenta, SEG_USUARIO.ESTADO estado, SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO.EMAIL email, SEG_USUARIO.APELLIDO2 apellido2, SEG_USUARIO.APELLIDO1 apellido1, SEG_USUARIO.NOMBRE2 nombre2, SEG_USUARIO.NOMBRE1 nombre11, SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4, SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4, SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, SEG_ROL.VIGENTE vigente4, SEG_ROL.ID_SEG_APLICACION idSegAplicacion, SEG_ROL.OBSERVACIONES observaciones, SEG_ROL.DESCRIPCION descripcion, SEG_ROL.ID_SEG_ROL idSegRol1 FROM SOI_APORTANTE_USUARIO, SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO, SEG_ROL WHERE SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente AND SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE = :PEstadoUsuarioAportante AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = :PSegRol AND SEG_USUARIO.NMR_IDENTIFICACION = :nmrIdentificacion AND SEG_USUARIO.ID_TP_IDENTIFICACION = :idTpIdentificacion ][" + aportanteUsuarioVO + "]");
			return aportanteUsuarioVOFound;
		} catch (SQLException se) {
			// The full query and the VO's string form are logged together with the cause, so the
			// failing filter values show up next to the SQL error.
			logger.error("[ERROR][OracleAportanteUsuarioDAO.findPorEstadoRolIdentificacion(AportanteUsuarioVO)][SELECT SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, SOI_APORTANTE_USUARIO.CORREO correo, SOI_APORTANTE_USUARIO.CELULAR celular, SOI_APORTANTE_USUARIO.EXTENSION extension, SOI_APORTANTE_USUARIO.TELEFONO telefono, SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APORTANTE_USUARIO.VIGENTE vigente, SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension1, SOI_APORTANTE.TELEFONO telefono1, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_MUNICIPIO.VIGENTE vigente2, SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, SOI_MUNICIPIO.NOMBRE nombre1, SOI_MUNICIPIO.CODIGO codigo, SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1, SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3, SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3, SEG_USUARIO.VIGENTE vigente3, SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, SEG_USUARIO.SAL sal, SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, SEG_USUARIO.CONTRASENA contrasena, SEG_USUARIO.CUENTA cuenta, SEG_USUARIO.ESTADO estado, SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO.EMAIL email, SEG_USUARIO.APELLIDO2 apellido2, SEG_USUARIO.APELLIDO1 apellido1, SEG_USUARIO.NOMBRE2 nombre2, SEG_USUARIO.NOMBRE1 nombre11, SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4, SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4, SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, SEG_ROL.VIGENTE vigente4, SEG_ROL.ID_SEG_APLICACION idSegAplicacion, SEG_ROL.OBSERVACIONES observaciones, SEG_ROL.DESCRIPCION descripcion, SEG_ROL.ID_SEG_ROL idSegRol1 FROM SOI_APORTANTE_USUARIO, SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO, SEG_ROL WHERE SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente AND SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE = :PEstadoUsuarioAportante AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = :PSegRol AND SEG_USUARIO.NMR_IDENTIFICACION = :nmrIdentificacion AND SEG_USUARIO.ID_TP_IDENTIFICACION = :idTpIdentificacion ][" + aportanteUsuarioVO + "]", se);
			// The checked SQLException is wrapped in SystemException with code 0 and the original
			// exception as cause. Callers therefore see a system failure rather than an
			// ApplicationException for database errors.
			throw new SystemException(0, se);
		} finally {
			// The result set is closed before its statement, the reverse of the order in which
			// they were opened. Both checks guard against a failure that happens before either
			// object is assigned.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					// A failure while closing is only logged as a warning. This keeps it from
					// replacing the returned collection or the SystemException already being
					// thrown.
					logger.warn(se);
				}
			}
			// The statement is closed in its own try block so that a failed result set close does
			// not prevent it from being closed.
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
	}
}
