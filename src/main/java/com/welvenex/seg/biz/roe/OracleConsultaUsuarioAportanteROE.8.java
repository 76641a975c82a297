package com.welvenex.seg.biz.roe;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.PermisoUsuarioVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.UsuarioDTO;
import com.raltetix.common.converters.CalendarConverter;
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

public class OracleConsultaUsuarioAportanteROE extends CommonROE {

	private static final Logger logger = Logger.getLogger(OracleConsultaUsuarioAportanteROE.class.getName());
	
	
	public Collection consultarUsuarioPorTpDocumentoNoDocumentoIdPermiso(int tipoDocum, String numDocum, int idPermiso) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<UsuarioDTO> usuarioDTOFound = new ArrayList<UsuarioDTO>();
		UsuarioDTO usuarioDTOElement = null;
		StringBuilder cuenta=new StringBuilder();
		try {
			// The account key is the identification type code followed directly by the document
			// number, with no separator; for a code "CC" and number "123" the bound value is
			// "CC123". It must match how the cuenta column is stored.
			cuenta.append(TipoIdentificacionType.getTipoIdentificacionXId(tipoDocum).getCodTpIdentificacion());
			cuenta.append(numDocum);
			Connection conn = this.getConnection();
			// The cast holds only when the pool hands out Oracle driver statements; named binds
			// such as setStringAtName need the SQL to use matching :name placeholders.
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_SEL_USUARIO_PAGO_UNIFICADO);

			//Asignación de parámetros
			ps.setStringAtName("cuenta", cuenta.toString());
			// Restricts the query to current rows; the flag is fixed at 1, so callers cannot ask
			// for lapsed users or permissions.
			ps.setIntAtName("vigente", 1);
			ps.setIntAtName("idPermisoUsuario", idPermiso);


			// An empty result is not an error; the method then returns an empty collection, never
			// null.
			rst = ps.executeQuery();
			while(rst.next()) {
				// Each row gets its own DTO, VO and PermisoUsuarioVO, so entries in the returned
				// collection share no state. The builder relies on the PermisoUsuarioVO being set
				// first, since it writes into it.
				usuarioDTOElement = new UsuarioDTO(new UsuarioVO());
				PermisoUsuarioVO permisoUsuarioVO = new PermisoUsuarioVO();
				usuarioDTOElement.setPermisoUsuarioVO(permisoUsuarioVO);
				this.buildUsuarioDTOForPermisoUnificadoSelect(rst, usuarioDTOElement);
				usuarioDTOFound.add(usuarioDTOElement);
			}  

			logger.debug("[OracleAportanteUsuarioDAO.consultarUsuarioPagoUnificadoHabilitadoPorTpDocumentoYNoDocumento(int tipoDocum, String numDocum)]"
					+ "[" + SQL_SEL_USUARIO_PAGO_UNIFICADO
					+ "][" + tipoDocum+";"+numDocum +  "]");
		} catch (java.sql.SQLException se) {
			logger.error("[ERROR][OracleAportanteUsuarioDAO.consultarUsuarioPagoUnificadoHabilitadoPorTpDocumentoYNoDocumento(int tipoDocum, String numDocum)]"
					+ "[" + SQL_SEL_USUARIO_PAGO_UNIFICADO + "]"
					+ "[" + tipoDocum+";"+numDocum +  "]", se);

			// SQL failures are rethrown as an unchecked SystemException after logging, so callers
			// see an ApplicationException only from paths other than the database.
			throw new SystemException(0, se);
		} finally {
			// The result set is closed before its statement, and close failures are only logged so
			// they never mask the result or the original exception. The connection is not closed
			// here.
			if (rst!= null) {
				try { rst.close(); } catch (SQLException se) { logger.warn(se); }
			}
			if (ps != null) {
				try { ps.close(); } catch ( SQLException se ) {logger.warn(se);}
			}
		}
		return usuarioDTOFound;
	}

	/**
	 * Despite the name, this takes no permission id; it filters by document type, document number
	 * and vigente = 1 and returns one DTO per row with an empty AportanteUsuarioVO filled by
	 * buildUsuarioDTOForPerfilSelect.
	 */
	public Collection consultarUsuarioPerfilesPorTpDocumentoNoDocumentoIdPermiso(int tipoDocum, String numDocum) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<UsuarioDTO> usuarioDTOFound = new ArrayList<UsuarioDTO>();
		UsuarioDTO usuarioDTOElement = null;
		try {
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_SEL_USUARIO_PAGO_UNIFICADO_PERFILES);

			//Asignación de parámetros
			ps.setIntAtName("tipoDocum", tipoDocum);
			ps.setStringAtName("numDocum", numDocum);
			ps.setIntAtName("vigente", 1);


			rst = ps.executeQuery();
			while(rst.next()) {
				usuarioDTOElement = new UsuarioDTO(new UsuarioVO());
				// The AportanteUsuarioVO must be attached before the row builder runs, because the
				// builder fills that object.
				usuarioDTOElement.setAportanteUsuarioVO(new AportanteUsuarioVO());				
				this.buildUsuarioDTOForPerfilSelect(rst, usuarioDTOElement);
				usuarioDTOFound.add(usuarioDTOElement);
			}  

			// This log reuses the pay-unified query constant and method label, so the text shown
			// is not the profiles query that ran.
			logger.debug("[OracleAportanteUsuarioDAO.consultarUsuarioPagoUnificadoHabilitadoPorTpDocumentoYNoDocumento(int tipoDocum, String numDocum)]"
					+ "[" + SQL_SEL_USUARIO_PAGO_UNIFICADO
					+ "][" + tipoDocum+";"+numDocum +  "]");
		} catch (java.sql.SQLException se) {
			logger.error("[ERROR][OracleAportanteUsuarioDAO.consultarUsuarioPagoUnificadoHabilitadoPorTpDocumentoYNoDocumento(int tipoDocum, String numDocum)]"
					+ "[" + SQL_SEL_USUARIO_PAGO_UNIFICADO + "]"
					+ "[" + tipoDocum+";"+numDocum +  "]", se);

			throw new SystemException(0, se);
		} finally {
			if (rst!= null) {
				try { rst.close(); } catch (SQLException se) { logger.warn(se); }
			}
			if (ps != null) {
				try { ps.close(); } catch ( SQLException se ) {logger.warn(se);}
			}
		}
		return usuarioDTOFound;
	}

	private void bindSelectStatementconsultarUsuariosPorAportante(
			PreparedStatement ps, AportanteUsuarioVO aportanteUsuarioVO)
					throws SQLException {
		// Parameter names must match the placeholders in the SQL exactly, including their case.
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		stm.setLongAtName("PidSoiAportante", aportanteUsuarioVO.getIdSoiAportante());
		stm.setLongAtName("pidSegRol", aportanteUsuarioVO.getIdSegRol());
		stm.setIntAtName("PVigente", aportanteUsuarioVO.getVigente());

	}

	/**
	 * Copies one row into the VO by column alias. String and timestamp columns are set only when
	 * non-null, so a null leaves the VO's existing value in place. Numeric columns are always set;
	 * getInt and getLong return 0 for SQL NULL, so a missing id reads as 0.
	 */
	private void buildVOForSelects(ResultSet rst, AportanteUsuarioVO aportanteUsuarioVO) throws SQLException {

		aportanteUsuarioVO.setEstadoUsuarioAportante(rst.getInt("estadoUsuarioAportante"));
		if(rst.getTimestamp("fcaUltimoIngreso") != null) {
			// The timestamp is read twice, once for the null test and once to convert.
			aportanteUsuarioVO.setFcaUltimoIngreso(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fcaUltimoIngreso")));
		}
		aportanteUsuarioVO.setInfoCorreoCelular(rst.getInt("infoCorreoCelular"));
		if(rst.getString("correo") != null) {
			aportanteUsuarioVO.setCorreo(rst.getString("correo"));
		}
		if(rst.getString("celular") != null) {
			aportanteUsuarioVO.setCelular(rst.getString("celular"));
		}
		if(rst.getString("extension") != null) {
			aportanteUsuarioVO.setExtension(rst.getString("extension"));
		}
		if(rst.getString("telefono") != null) {
			aportanteUsuarioVO.setTelefono(rst.getString("telefono"));
		}
		aportanteUsuarioVO.setIdMunicipio(rst.getLong("idMunicipio"));
		if(rst.getString("causaFinVigencia") != null) {
			aportanteUsuarioVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if(rst.getTimestamp("fechaFinVigencia") != null) {
			aportanteUsuarioVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		if(rst.getTimestamp("fechaInicioVigencia") != null) {
			aportanteUsuarioVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		aportanteUsuarioVO.setVigente(rst.getInt("vigente"));
		aportanteUsuarioVO.setIdSegRol(rst.getLong("idSegRol"));
		aportanteUsuarioVO.setIdSegUsuario(rst.getLong("idSegUsuario"));
		aportanteUsuarioVO.setIdSoiAportante(rst.getLong("idSoiAportante"));
		aportanteUsuarioVO.setIdSoiAportanteUsuario(rst.getLong("idSoiAportanteUsuario"));
		if(rst.getString("apellido") != null) {
			aportanteUsuarioVO.setApellido(rst.getString("apellido"));
		}
		if(rst.getString("causaFinVigencia1") != null) {
			aportanteUsuarioVO.setCausaFinVigencia1(rst.getString("causaFinVigencia1"));
		}
		if(rst.getTimestamp("fechaFinVigencia1") != null) {
			aportanteUsuarioVO.setFechaFinVigencia1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia1")));
		}
		aportanteUsuarioVO.setVigente1(rst.getInt("vigente1"));
		if(rst.getTimestamp("fechaInicioVigencia1") != null) {
			aportanteUsuarioVO.setFechaInicioVigencia1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia1")));
		}
		aportanteUsuarioVO.setIdArp(rst.getInt("idArp"));
		aportanteUsuarioVO.setIdCcf(rst.getInt("idCcf"));
		aportanteUsuarioVO.setAporteEsapMinedu(rst.getInt("aporteEsapMinedu"));
		if(rst.getString("codTpPersonaFinanciera") != null) {
			aportanteUsuarioVO.setCodTpPersonaFinanciera(rst.getString("codTpPersonaFinanciera"));
		}
		aportanteUsuarioVO.setIdSoiTpPagadorPension(rst.getInt("idSoiTpPagadorPension"));
		if(rst.getTimestamp("fechaFinAccion") != null) {
			aportanteUsuarioVO.setFechaFinAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinAccion")));
		}
		if(rst.getTimestamp("fechaInicioAccion") != null) {
			aportanteUsuarioVO.setFechaInicioAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioAccion")));
		}
		aportanteUsuarioVO.setIdSoiTpAccion(rst.getInt("idSoiTpAccion"));
		if(rst.getString("rlSegundoApellido") != null) {
			aportanteUsuarioVO.setRlSegundoApellido(rst.getString("rlSegundoApellido"));
		}
		if(rst.getString("rlPrimerApellido") != null) {
			aportanteUsuarioVO.setRlPrimerApellido(rst.getString("rlPrimerApellido"));
		}
		if(rst.getString("rlSegundoNombre") != null) {
			aportanteUsuarioVO.setRlSegundoNombre(rst.getString("rlSegundoNombre"));
		}
		if(rst.getString("rlPrimerNombre") != null) {
			aportanteUsuarioVO.setRlPrimerNombre(rst.getString("rlPrimerNombre"));
		}
		if(rst.getString("rlNumeroIdentificacion") != null) {
			aportanteUsuarioVO.setRlNumeroIdentificacion(rst.getString("rlNumeroIdentificacion"));
		}
		aportanteUsuarioVO.setRlIdTpIdentificacion(rst.getInt("rlIdTpIdentificacion"));
		if(rst.getString("fax") != null) {
			aportanteUsuarioVO.setFax(rst.getString("fax"));
		}
		if(rst.getString("extension1") != null) {
			aportanteUsuarioVO.setExtension1(rst.getString("extension1"));
		}
		if(rst.getString("telefono1") != null) {
			aportanteUsuarioVO.setTelefono1(rst.getString("telefono1"));
		}
		aportanteUsuarioVO.setIdSoiActividadEcon(rst.getInt("idSoiActividadEcon"));
		aportanteUsuarioVO.setIdSoiMunicipio(rst.getInt("idSoiMunicipio"));
		if(rst.getString("direccion") != null) {
			aportanteUsuarioVO.setDireccion(rst.getString("direccion"));
		}
		aportanteUsuarioVO.setIdSoiFormaPresentacion(rst.getInt("idSoiFormaPresentacion"));
		if(rst.getString("codTpPersona") != null) {
			aportanteUsuarioVO.setCodTpPersona(rst.getString("codTpPersona"));
		}
		aportanteUsuarioVO.setIdSoiTpEmpresa(rst.getInt("idSoiTpEmpresa"));
		aportanteUsuarioVO.setIdSoiTpAportante(rst.getInt("idSoiTpAportante"));
		aportanteUsuarioVO.setIdSoiClaseAportante(rst.getInt("idSoiClaseAportante"));
		if(rst.getString("digitoVerificacion") != null) {
			aportanteUsuarioVO.setDigitoVerificacion(rst.getString("digitoVerificacion"));
		}
		if(rst.getString("numeroIdentificacion") != null) {
			aportanteUsuarioVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		}
		aportanteUsuarioVO.setIdSoiTpIdentificacion(rst.getInt("idSoiTpIdentificacion"));
		if(rst.getString("nombre") != null) {
			aportanteUsuarioVO.setNombre(rst.getString("nombre"));
		}
		aportanteUsuarioVO.setIdSoiAportante1(rst.getLong("idSoiAportante1"));
		if(rst.getString("causaFinVigencia2") != null) {
			aportanteUsuarioVO.setCausaFinVigencia2(rst.getString("causaFinVigencia2"));
		}
		if(rst.getTimestamp("fechaFinVigencia2") != null) {
			aportanteUsuarioVO.setFechaFinVigencia2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia2")));
		}
		if(rst.getTimestamp("fechaInicioVigencia2") != null) {
			aportanteUsuarioVO.setFechaInicioVigencia2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia2")));
		}
		aportanteUsuarioVO.setVigente2(rst.getInt("vigente2"));
		if(rst.getString("nombreMostrar") != null) {
			aportanteUsuarioVO.setNombreMostrar(rst.getString("nombreMostrar"));
		}
		if(rst.getString("nombre1") != null) {
			aportanteUsuarioVO.setNombre1(rst.getString("nombre1"));
		}
		if(rst.getString("codigo") != null) {
			aportanteUsuarioVO.setCodigo(rst.getString("codigo"));
		}
		aportanteUsuarioVO.setIdSoiDepartamento(rst.getInt("idSoiDepartamento"));
		aportanteUsuarioVO.setIdSoiMunicipio1(rst.getLong("idSoiMunicipio1"));
		if(rst.getString("causaFinVigencia3") != null) {
			aportanteUsuarioVO.setCausaFinVigencia3(rst.getString("causaFinVigencia3"));
		}
		if(rst.getTimestamp("fechaFinVigencia3") != null) {
			aportanteUsuarioVO.setFechaFinVigencia3(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia3")));
		}
		aportanteUsuarioVO.setVigente3(rst.getInt("vigente3"));
		if(rst.getTimestamp("fechaInicioVigencia3") != null) {
			aportanteUsuarioVO.setFechaInicioVigencia3(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia3")));
		}
		aportanteUsuarioVO.setIdSegTpUsuario(rst.getInt("idSegTpUsuario"));
		if(rst.getTimestamp("fcaActContrasena") != null) {
			aportanteUsuarioVO.setFcaActContrasena(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fcaActContrasena")));
		}
		if(rst.getString("sal") != null) {
			aportanteUsuarioVO.setSal(rst.getString("sal"));
		}
		if(rst.getString("contrasenaAnt") != null) {
			aportanteUsuarioVO.setContrasenaAnt(rst.getString("contrasenaAnt"));
		}
		if(rst.getString("contrasena") != null) {
			aportanteUsuarioVO.setContrasena(rst.getString("contrasena"));
		}
		if(rst.getString("cuenta") != null) {
			aportanteUsuarioVO.setCuenta(rst.getString("cuenta"));
		}
		aportanteUsuarioVO.setEstado(rst.getInt("estado"));
		if(rst.getString("nmrIdentificacion") != null) {
			aportanteUsuarioVO.setNmrIdentificacion(rst.getString("nmrIdentificacion"));
		}
		aportanteUsuarioVO.setIdTpIdentificacion(rst.getInt("idTpIdentificacion"));
		if(rst.getString("email") != null) {
			aportanteUsuarioVO.setEmail(rst.getString("email"));
		}
		if(rst.getString("apellido2") != null) {
			aportanteUsuarioVO.setApellido2(rst.getString("apellido2"));
		}
		if(rst.getString("apellido1") != null) {
			aportanteUsuarioVO.setApellido1(rst.getString("apellido1"));
		}
		if(rst.getString("nombre2") != null) {
			aportanteUsuarioVO.setNombre2(rst.getString("nombre2"));
		}
		if(rst.getString("nombre11") != null) {
			aportanteUsuarioVO.setNombre11(rst.getString("nombre11"));
		}
		aportanteUsuarioVO.setIdSegUsuario1(rst.getLong("idSegUsuario1"));
		if(rst.getString("causaFinVigencia4") != null) {
			aportanteUsuarioVO.setCausaFinVigencia4(rst.getString("causaFinVigencia4"));
		}
		if(rst.getTimestamp("fechaFinVigencia4") != null) {
			aportanteUsuarioVO.setFechaFinVigencia4(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia4")));
		}
		if(rst.getTimestamp("fechaInicioVigencia4") != null) {
			aportanteUsuarioVO.setFechaInicioVigencia4(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia4")));
		}
		aportanteUsuarioVO.setVigente4(rst.getInt("vigente4"));
		aportanteUsuarioVO.setIdSegAplicacion(rst.getInt("idSegAplicacion"));
		if(rst.getString("observaciones") != null) {
			aportanteUsuarioVO.setObservaciones(rst.getString("observaciones"));
		}
		if(rst.getString("descripcion") != null) {
			aportanteUsuarioVO.setDescripcion(rst.getString("descripcion"));
		}
		aportanteUsuarioVO.setIdSegRol1(rst.getLong("idSegRol1"));
	}

	/**
	 * Maps one row of the unified-payment query into the DTO's UsuarioVO and PermisoUsuarioVO,
	 * using snake_case column names. Null name and document columns leave the VO fields untouched.
	 */
	private void buildUsuarioDTOForPermisoUnificadoSelect(ResultSet rst, UsuarioDTO usuarioDTO) throws SQLException {				
		usuarioDTO.getUsuarioVO().setIdSegUsuario(rst.getLong("id_seg_usuario"));			
		usuarioDTO.getUsuarioVO().setIdTpIdentificacion(rst.getInt("id_tp_identificacion"));	
		// The code comes from the id just read into the VO, so id_tp_identificacion must be read
		// before this line. An id with no matching TipoIdentificacionType entry would make the
		// lookup result unusable here.
		usuarioDTO.setCodigoTipoIdentificacion(TipoIdentificacionType.getTipoIdentificacionXId(usuarioDTO.getUsuarioVO().getIdTpIdentificacion()).getCodTpIdentificacion());
		if(rst.getString("nmr_identificacion") != null) {
			usuarioDTO.getUsuarioVO().setNmrIdentificacion(rst.getString("nmr_identificacion"));
		}
		if(rst.getString("nombre1") != null) {
			usuarioDTO.getUsuarioVO().setNombre1(rst.getString("nombre1"));
		}
		if(rst.getString("nombre2") != null) {
			usuarioDTO.getUsuarioVO().setNombre2(rst.getString("nombre2"));
		}
		if(rst.getString("apellido1") != null) {
			usuarioDTO.getUsuarioVO().setApellido1(rst.getString("apellido1"));
		}
		if(rst.getString("apellido2") != null) {
			usuarioDTO.getUsuarioVO().setApellido2(rst.getString("apellido2"));
		}
		// A permission id and vigente must both be non-null and non-empty to count as present; a
		// LEFT-JOIN-style gap in either yields the else branch. Both are read as strings and
		// parsed, so a non-numeric value throws NumberFormatException, which is not caught as
		// SQLException here.
		if(rst.getString("id_seg_permiso_usuario") != null && !"".equals(rst.getString("id_seg_permiso_usuario")) && rst.getString("vigente") != null && !"".equals(rst.getString("vigente"))) {
			usuarioDTO.getPermisoUsuarioVO().setIdSegPermisoUsuario(Long.valueOf(rst.getString("id_seg_permiso_usuario")));			
			usuarioDTO.getUsuarioVO().setVigente(Integer.valueOf(rst.getString("vigente")));		
			// Only a vigente of exactly 1 enables unified payment; 0 or any other integer leaves
			// it disabled. getVigente() was just set from a parsed value, so it is non-null in
			// this branch.
			if(usuarioDTO.getUsuarioVO().getVigente().intValue() == 1) {
				usuarioDTO.setPagoUnificadoEnabled(true);
			} else {
				usuarioDTO.setPagoUnificadoEnabled(false);
			}
		} else {
			// Clears idSegPermiso, not idSegPermisoUsuario; the latter keeps whatever the fresh
			// PermisoUsuarioVO started with.
			usuarioDTO.getPermisoUsuarioVO().setIdSegPermiso(null);	
			// A null vigente marks a user row with no matching permission, distinct from a
			// permission that exists but is not current.
			usuarioDTO.getUsuarioVO().setVigente(null);
			usuarioDTO.setPagoUnificadoEnabled(false);
		}
		
	}


}
