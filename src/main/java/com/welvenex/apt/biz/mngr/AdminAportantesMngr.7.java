package com.welvenex.apt.biz.mngr;

import com.welvenex.apt.biz.AdminAportantesSvc;
import com.welvenex.apt.biz.dao.OracleAportanteDAO;
import com.welvenex.apt.biz.dao.OracleFilialUsuarioDAO;
import com.welvenex.apt.biz.dao.OracleNormatividadDAO;
import com.welvenex.apt.biz.dao.OracleObligatoriedadAportanteDAO;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.model.FilialUsuarioVO;
import com.welvenex.apt.biz.model.NormatividadVO;
import com.welvenex.apt.biz.model.ObligatoriedadAportanteVO;
import com.welvenex.apt.biz.roe.OracleFilialUsuarioROE;
import com.welvenex.apt.biz.roe.OracleObligatoriedadROE;
import com.welvenex.apt.biz.transfer.ActualizacionUsuariosDeAportantesDTO;
import com.welvenex.apt.biz.transfer.AportanteFilialDTO;
import com.welvenex.apt.biz.transfer.ObligatoriedadAportanteDTO;
import com.welvenex.cfg.biz.dao.OracleEntidadSoporteDAO;
import com.welvenex.cfg.biz.model.EntidadSoporteVO;
import com.welvenex.common.biz.mail.EmailPropertiesConfiguration;
import com.welvenex.seg.biz.constants.SeguridadConstantes;
import com.welvenex.seg.biz.dao.OracleAportanteUsuarioDAO;
import com.welvenex.seg.biz.dao.OracleUsuarioDAO;
import com.welvenex.seg.biz.delegate.NSOISeguridadDG;
import com.welvenex.seg.biz.delegate.NSOISeguridadLOGDG;
import com.welvenex.seg.biz.mngr.NotificacionesMngr;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.LogVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.roe.OracleConsultaUsuarioAportanteROE;
import com.welvenex.seg.biz.transfer.TknActivacionDTO;
import com.welvenex.seg.biz.transfer.UsuarioDTO;
import com.welvenex.seg.biz.type.EstadoUsuarioType;
import com.welvenex.seg.biz.type.TipoLogSeguridadType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;

public class AdminAportantesMngr extends CommonMngr implements AdminAportantesSvc {
	
	/**
	 * Método encargado de enviar los correos electrónicos al asignar un nuevo administrador para un aportante.
	 * 
	 * @param usuarioVO
	 * @param actualizacionUsuariosDeAportantesDTO
	 * @param aportanteUsuarioVO
	 * @param usuarioDAO
	 * @param idSoiAplicacion
	 * @param ipUsuarioOrigen
	 * @param idUsuarioOrigen
	 * @throws ApplicationException
	 */
	private void enviarMailResultadoAcUsuarioAportante(UsuarioVO usuarioVO,
			ActualizacionUsuariosDeAportantesDTO actualizacionUsuariosDeAportantesDTO, 
			AportanteUsuarioVO aportanteUsuarioVO, OracleUsuarioDAO usuarioDAO, 
			Integer idSoiAplicacion, String ipUsuarioOrigen, Integer idUsuarioOrigen) throws ApplicationException {
		UsuarioDTO usuarioDTO = new UsuarioDTO(usuarioVO);
		usuarioDTO .setIdSoiAplicacion(idSoiAplicacion);
		usuarioDTO.setIpUsuarioOrigen(ipUsuarioOrigen);
		// idUsuarioOrigen must not be null; longValue() is called on it directly.
		usuarioDTO.setIdUsuarioOrigen(idUsuarioOrigen.longValue());
		usuarioDTO.setConfirmarContrasena(usuarioVO.getContrasena());
		usuarioDTO.setUsuarioVO(usuarioVO);
		usuarioDTO.setAportanteUsuarioVO(aportanteUsuarioVO);
		NSOISeguridadDG nsoiSeguridadDG = new NSOISeguridadDG();
		TknActivacionDTO tknActivacionDTO = null;
		// The activation token must exist before the activation mail is sent, since it is passed
		// into enviarMailActivacionAdministrador.
		tknActivacionDTO = nsoiSeguridadDG.generarTokenDeActivacion(usuarioDTO);
		AportanteVO aportanteVO = new AportanteVO();
		aportanteVO.setIdSoiAportante(aportanteUsuarioVO.getIdSoiAportante());
		OracleAportanteDAO aportanteDAO = new OracleAportanteDAO(getConnection());
		aportanteVO = aportanteDAO.findByPk(aportanteVO);
		// Se notifica al nuevo administrador y se buscan los administradores vigentes del aportante
		AportanteUsuarioVO aportanteUsuarioVOEmail = new AportanteUsuarioVO();
		Collection<AportanteUsuarioVO> collectionAportanteUsuario = new ArrayList<AportanteUsuarioVO>();
		// No plain-text password is available here, so the mail tells the user to keep the
		// existing password instead of showing a new one.
		String contrasenaNoEncriptada = " Utilice la misma clave asignada ";
		// The activation mail goes to the address sent in the request, not the one stored for the
		// user, because the setter overwrites usuarioVO's email before sending.
		usuarioVO.setEmail(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getCorreo());
		NotificacionesMngr.enviarMailActivacionAdministrador(tknActivacionDTO, usuarioVO, aportanteVO.getIdSoiTpIdentificacion(), 
				aportanteVO.getNumeroIdentificacion(), contrasenaNoEncriptada, EmailPropertiesConfiguration.getInstance().getValorPropiedad("creacionAportante.modificacionAdministrador.subject"));
		aportanteUsuarioVOEmail.setIdSoiAportante(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getIdSoiAportante());
		// The lookup is restricted to role 2 with state 1 and vigente 1, so it finds only
		// currently active administrators of the contributor.
		aportanteUsuarioVOEmail.setIdSegRol(2L);
		aportanteUsuarioVOEmail.setEstadoUsuarioAportante(1);
		aportanteUsuarioVOEmail.setVigente(1);
		OracleConsultaUsuarioAportanteROE oracleConsultaUsuarioAportanteROE = new OracleConsultaUsuarioAportanteROE(getConnection());
		collectionAportanteUsuario = oracleConsultaUsuarioAportanteROE.findconsultarAportanteUsuarioPorEstado(aportanteUsuarioVOEmail);
		if (collectionAportanteUsuario != null && !collectionAportanteUsuario.isEmpty()){
			// Se notifica del cambio al primer administrador vigente encontrado
			String nuevAdmin = usuarioVO.getNombre1() + " " + usuarioVO.getNombre2() + " " + usuarioVO.getApellido1() + " " + usuarioVO.getApellido2();
			// The name of the new administrator is captured before usuarioVO is replaced, because
			// from here on usuarioVO holds the recipient of the change notice and no longer the
			// new administrator.
			usuarioVO = new UsuarioVO();
			// Only the first user returned by the lookup gets the change notice; any further
			// active administrators of the same contributor are not notified.
			Iterator iterator = collectionAportanteUsuario.iterator();
			if (iterator.hasNext()) {
				AportanteUsuarioVO aportanteUsuarioActual = (AportanteUsuarioVO) iterator.next();
				usuarioVO.setIdSegUsuario(aportanteUsuarioActual.getIdSegUsuario());
				usuarioVO = usuarioDAO.findByPk(usuarioVO);
				usuarioVO.setEmail(aportanteUsuarioActual.getCorreo());
			}
			// If the iterator yields nothing, an empty UsuarioVO with no email is passed; the
			// enclosing non-empty check is what normally prevents this.
			NotificacionesMngr.enviarMailCambioAdminActualAdmin(usuarioVO, nuevAdmin);
		}
	}
	
	@Override
	public void actualizarUsuarioDeAportante(ActualizacionUsuariosDeAportantesDTO actualizacionUsuariosDeAportantesDTO, 
			Integer idSoiAplicacion, String ipUsuarioOrigen, Integer idUsuarioOrigen) throws ApplicationException {
		if (actualizacionUsuariosDeAportantesDTO == null) throw new ApplicationException(6008);
		int cambioPerfil = 0;
		UsuarioVO usuarioVO = new UsuarioVO();
		OracleUsuarioDAO oracleUsuarioDAO = new OracleUsuarioDAO(getConnection());
		OracleAportanteUsuarioDAO aportanteUsuarioDAO = null;
		// Se cargan los datos actuales del usuario y se aplican los nombres recibidos
		boolean cambioAdmin = false;
		if (actualizacionUsuariosDeAportantesDTO.getUsuarioVO() != null) {
			usuarioVO.setIdSegUsuario(actualizacionUsuariosDeAportantesDTO.getUsuarioVO().getIdSegUsuario());
			usuarioVO = oracleUsuarioDAO.findByPk(usuarioVO);
			usuarioVO.setNombre1(actualizacionUsuariosDeAportantesDTO.getUsuarioVO().getNombre1());
			usuarioVO.setNombre2(actualizacionUsuariosDeAportantesDTO.getUsuarioVO().getNombre2());
			usuarioVO.setApellido1(actualizacionUsuariosDeAportantesDTO.getUsuarioVO().getApellido1());
			usuarioVO.setApellido2(actualizacionUsuariosDeAportantesDTO.getUsuarioVO().getApellido2());	
		}
		// actualizo la informacion del aportante usuario		
		AportanteUsuarioVO aportanteUsuarioVO = new AportanteUsuarioVO();
		if (actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO() != null) {
			aportanteUsuarioVO.setIdSoiAportanteUsuario(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getIdSoiAportanteUsuario());	
			aportanteUsuarioDAO = new OracleAportanteUsuarioDAO(getConnection());
			aportanteUsuarioVO = aportanteUsuarioDAO.findByPk(aportanteUsuarioVO);
			/******	Se evalua si se cambio el perfil; si pasa a un perfil que no es de
			 	 	administrador, un administrador vigente no puede perder ese perfil ******/		
			// Se evalua si el usuario cambio el perfil del usuario
			if ((aportanteUsuarioVO.getIdSegRol()!= null && !aportanteUsuarioVO.getIdSegRol().equals(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getIdSegRol())) 
					|| (aportanteUsuarioVO.getIdSegRolPcss()!= null && !aportanteUsuarioVO.getIdSegRolPcss().equals(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getIdSegRolPcss())) ) { 
				cambioPerfil = 1;
			}			
			if (cambioPerfil == 1) {								
				// Se evalua si el nuevo perfil no es de administrador
				if ((actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getIdSegRol() != null && !actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getIdSegRol().equals(SeguridadConstantes.ID_ROL_ADMIN_APORTANTE))
						|| (actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getIdSegRolPcss() != null && !actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getIdSegRolPcss().equals(SeguridadConstantes.ID_ROL_ADMIN_APORTANTE_PCSS))) {	
					// Si no es un admin verificar que el admin actual no sea el mismo, que no se auto inactive
					if (((aportanteUsuarioVO.getIdSegRol() != null && aportanteUsuarioVO.getIdSegRol().equals(SeguridadConstantes.ID_ROL_ADMIN_APORTANTE)) 
							|| (aportanteUsuarioVO.getIdSegRolPcss() != null && aportanteUsuarioVO.getIdSegRolPcss().equals(SeguridadConstantes.ID_ROL_ADMIN_APORTANTE_PCSS))  )
							&& aportanteUsuarioVO.getEstadoUsuarioAportante().equals(1)){
						// Se muestra el mensaje de error para indicar que no se puede auto inactivar administrador, debe inactivar a otro y asigarle el perfil de administrador		
						throw new ApplicationException(6013);							
					} else {
						// Se hace la actualizacion de los datos	
						if (actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getEstadoUsuarioAportante() != null) {
							aportanteUsuarioVO.setEstadoUsuarioAportante(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getEstadoUsuarioAportante());
						}
					}
				} else {
					// El usuario sera admin: se cambia el estado a inactivo y luego se envian los correos de notificacion
					cambioAdmin = true;
					// A user who is promoted to administrator is set to inactive until activated
					// through the token mailed in enviarMailResultadoAcUsuarioAportante, so
					// cambioAdmin must stay true for that mail to go out.
					aportanteUsuarioVO.setEstadoUsuarioAportante(EstadoUsuarioType.INACTIVO.getIdEstadoUsuario());
					if (actualizacionUsuariosDeAportantesDTO.getUsuarioVO() != null) {
						usuarioVO = oracleUsuarioDAO.updateByPK(usuarioVO);
					}
				}				
			} else {
				// se realiza la actualizacion del usuario
				if (actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getEstadoUsuarioAportante() != null) {
					aportanteUsuarioVO.setEstadoUsuarioAportante(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getEstadoUsuarioAportante());
				}
				if (actualizacionUsuariosDeAportantesDTO.getUsuarioVO() != null) {
					usuarioVO = oracleUsuarioDAO.updateByPK(usuarioVO);
				}				
			}
			// These fields are copied from the request on every path, so a null in the request
			// clears the stored value.
			aportanteUsuarioVO.setIdSegRol(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getIdSegRol());
			aportanteUsuarioVO.setIdSegRolPcss(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getIdSegRolPcss());
			aportanteUsuarioVO.setIdMunicipio(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getIdMunicipio());
			aportanteUsuarioVO.setTelefono(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getTelefono());
			aportanteUsuarioVO.setExtension(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getExtension());
			aportanteUsuarioVO.setCelular(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getCelular());
			aportanteUsuarioVO.setCorreo(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getCorreo());
			aportanteUsuarioVO.setInfoCorreoCelular(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getInfoCorreoCelular());
			// aportanteUsuarioDAO is only created in this block, which is why the update has to
			// stay inside it.
			aportanteUsuarioVO = aportanteUsuarioDAO.updateByPK(aportanteUsuarioVO);
		}
		// Mails are sent only after both updates, so the activation token and notices reflect the
		// saved state.
		if (cambioAdmin) {
			enviarMailResultadoAcUsuarioAportante(usuarioVO, actualizacionUsuariosDeAportantesDTO,
					aportanteUsuarioVO, oracleUsuarioDAO, idSoiAplicacion,
					ipUsuarioOrigen, idUsuarioOrigen);
		}
		// actualizo la informacion de las filiales
		modificarFilialesUsuarioAportante(actualizacionUsuariosDeAportantesDTO, aportanteUsuarioVO, usuarioVO);
		// Se hace el registro en el log de seguridad del resultado
		LogVO logVO = new LogVO();
		logVO.setFecha(Calendar.getInstance());
		logVO.setIdSegAplicacion(idSoiAplicacion);
		logVO.setIdSegTpLog(TipoLogSeguridadType.ACTUALIZACION_USUARIO_DE_APORTANTE_EXITO.getIdSeguridadLog());
		// When no UsuarioVO was sent, usuarioVO is still the empty new instance, so the
		// destination user id logged here is whatever that empty instance holds.
		logVO.setIdSegUsuarioDestino(usuarioVO.getIdSegUsuario());
		logVO.setIdSegUsuarioOrigen(idUsuarioOrigen.longValue());
		logVO.setIpOrigen(ipUsuarioOrigen);
		logVO.setMensaje("Actualizaci\u00ef\u00bf\u00bdn usuario de aportante \u00ef\u00bf\u00bdxito");
		NSOISeguridadLOGDG seguridadLOGDG = new NSOISeguridadLOGDG();
		seguridadLOGDG.insertarLogDeAuditoria(logVO);
	}
	
	@Override
	public Collection<ObligatoriedadAportanteVO> consultarObligatoriedadAportante(ObligatoriedadAportanteVO obligatoriedadAportanteVO) throws ApplicationException {
		if (obligatoriedadAportanteVO == null) {
			throw new ApplicationException(1);
		}
		// The caller's object is modified in place so that only current (vigente = 1) obligations
		// are returned.
		obligatoriedadAportanteVO.setVigente(1);
		OracleObligatoriedadAportanteDAO obligatoriedadAportanteDAO = new OracleObligatoriedadAportanteDAO(getConnection());
		return obligatoriedadAportanteDAO.findporAportanteVigencia(obligatoriedadAportanteVO);
	}
	
	@Override
	public void eliminarUsuarioDeAportante(Long idSoiAportanteUsuario, Integer idSoiAplicacion, String ipUsuarioOrigen, Integer idUsuarioOrigen) throws ApplicationException {
		AportanteUsuarioVO aportanteUsuarioVO = null;
		OracleAportanteUsuarioDAO oracleAportanteUsuarioDAO = null;
		if (idSoiAportanteUsuario == null) {
			throw new ApplicationException(6007);
		}
		aportanteUsuarioVO = new AportanteUsuarioVO();
		oracleAportanteUsuarioDAO = new OracleAportanteUsuarioDAO(getConnection());
		aportanteUsuarioVO.setIdSoiAportanteUsuario(idSoiAportanteUsuario);
		aportanteUsuarioVO = oracleAportanteUsuarioDAO.findByPk(aportanteUsuarioVO);
		if (aportanteUsuarioVO == null) {
			throw new ApplicationException(6011);
		}
		// Deletion is logical: vigente is set to 0 and the row is kept.
		aportanteUsuarioVO.setVigente(0);	
		oracleAportanteUsuarioDAO.updateVigente(aportanteUsuarioVO);
		// Se deben eliminar las filiales asociadas al usuario
		OracleFilialUsuarioDAO oracleFilialUsuarioDAO = new OracleFilialUsuarioDAO(getConnection());
		Collection<AportanteFilialDTO> filialUsuario = null;
		OracleFilialUsuarioROE oracleFilialUsuarioROE = null;
		AportanteFilialDTO aportanteFilialDTO = new AportanteFilialDTO();
		filialUsuario = new ArrayList<AportanteFilialDTO>();
		oracleFilialUsuarioROE = new OracleFilialUsuarioROE(getConnection());
		aportanteFilialDTO.setIdSoiAportante(aportanteUsuarioVO.getIdSoiAportante());
		aportanteFilialDTO.setIdSoiSegUsuario(aportanteUsuarioVO.getIdSegUsuario());
		aportanteFilialDTO.setNombre("");
		aportanteFilialDTO.setVigenteDepartamento(1);
		aportanteFilialDTO.setVigenteFilial(1);
		aportanteFilialDTO.setVigenteFilialUsuario(1);
		aportanteFilialDTO.setVigenteMunicipio(1);	
		// Se obtiene la lista de las filiales 
		filialUsuario = oracleFilialUsuarioROE.findconsultarFilialesVigenetesAportante(aportanteFilialDTO);
		FilialUsuarioVO filialUsuarioVO = null;
		for (AportanteFilialDTO filialDTO : filialUsuario) {
			filialUsuarioVO = new FilialUsuarioVO();
			filialUsuarioVO.setIdSoiFilialUsuario(filialDTO.getIdSoiFilialUsuario());
			// Each link is reloaded by primary key so that only vigente changes and the other
			// stored columns are written back unchanged.
			filialUsuarioVO = oracleFilialUsuarioDAO.findByPk(filialUsuarioVO);
			filialUsuarioVO.setVigente(0);	
			oracleFilialUsuarioDAO.updateByPK(filialUsuarioVO);
		}
	}
	
	@Override
	public Collection<NormatividadVO> consultarNormatividadesVigentes() throws ApplicationException {
		Collection<NormatividadVO> collectionNormatividad = null;
		NormatividadVO normatividadConsultarVO = new NormatividadVO();
		normatividadConsultarVO.setVigente(1);
		OracleNormatividadDAO oracleNormatividadDAO = new OracleNormatividadDAO(getConnection());
		collectionNormatividad = oracleNormatividadDAO.findVigentes(normatividadConsultarVO);
		return collectionNormatividad;
	}
	
	@Override
	public Collection<EntidadSoporteVO> consultarEntidadSoporte() throws ApplicationException {
		Collection<EntidadSoporteVO> entidadSoporte = null;
		EntidadSoporteVO entidadSoporteVO = new EntidadSoporteVO();
		entidadSoporteVO.setVigente(1);
		OracleEntidadSoporteDAO oracleEntidadSoporteDAO = new OracleEntidadSoporteDAO(getConnection());
		entidadSoporte = oracleEntidadSoporteDAO.findPorCodigoPSE(entidadSoporteVO);
		return entidadSoporte;
	}
	
	@Override
	public PagedTableDTO<ObligatoriedadAportanteDTO> consultarObligatoriedadesVigentes(ObligatoriedadAportanteDTO obligatoriedadAportanteDTO, Integer numPagina, Integer regPagina) throws ApplicationException {
		Collection<ObligatoriedadAportanteDTO> collectionObligatoriedades = null;
		PagedTableDTO<ObligatoriedadAportanteDTO> pagedTableDTO = null;
		if (numPagina != null && regPagina != null) {
			// A page number and page size of 0 are both accepted; only negative values or null are
			// rejected with 1001.
			if (numPagina >= 0 && regPagina >= 0) {
				if (obligatoriedadAportanteDTO == null) {
					throw new ApplicationException(5022);
				}
				OracleObligatoriedadROE oracleObligatoriedadROE = new OracleObligatoriedadROE(getConnection());
				// The page is fetched before the total count is checked, so when a limit error is
				// thrown that query has already run.
				collectionObligatoriedades = oracleObligatoriedadROE.findObligatoriedadesVigentes(obligatoriedadAportanteDTO, numPagina, regPagina);
				int numeroRegistros = oracleObligatoriedadROE.contarFindObligatoriedadesVigentes(obligatoriedadAportanteDTO);	
				// An empty result is an error unless the query is for exceptions; for example, a
				// count of 0 with isConsultaExcepciones() true returns an empty page.
				if (numeroRegistros < 1 && !obligatoriedadAportanteDTO.isConsultaExcepciones()) {
					//No se han encontrado obligatoriedades para el aportante 
					throw new ApplicationException(5023);
				}else if (numeroRegistros >= 200) {
					// Demasiados resultados, debe refinar su búsqueda por favor.
					throw new ApplicationException(5024);
				}
				pagedTableDTO = new PagedTableDTO<ObligatoriedadAportanteDTO>();
				pagedTableDTO.addAll(collectionObligatoriedades);
				pagedTableDTO.setNumeroRegistros(numeroRegistros);
				return pagedTableDTO;	
			} else {
				throw new ApplicationException(1001);	
			}			
		} else {
			throw new ApplicationException(1001);	
		}
	}
	
	@Override
	public void eliminarObligatoriedades(Collection<ObligatoriedadAportanteVO> collectionObligatoriedades, String cuentaUsuarioInterno, String ipUsuarioInterno) throws ApplicationException {
		ObligatoriedadAportanteVO obligatoriedadAportanteVO = null;
		OracleObligatoriedadAportanteDAO obligatoriedadAportanteDAO = null;
		if (collectionObligatoriedades == null) {
			throw new ApplicationException(6012);
		}
		// An empty collection does nothing and does not open a DAO; only null is rejected.
		if (!collectionObligatoriedades.isEmpty()) {
			obligatoriedadAportanteDAO = new OracleObligatoriedadAportanteDAO(getConnection());
			// The cast requires the caller to pass an ArrayList; any other Collection
			// implementation throws ClassCastException.
			for (ObligatoriedadAportanteVO obligatoriedadAptVO : (ArrayList<ObligatoriedadAportanteVO>) collectionObligatoriedades) {
				// Each item is reloaded by key so that only vigente and the modification audit
				// fields change.
				obligatoriedadAportanteVO = obligatoriedadAportanteDAO.findByPk(obligatoriedadAptVO);
				obligatoriedadAportanteVO.setVigente(0);
				obligatoriedadAportanteVO.setUsuarioModificacion(cuentaUsuarioInterno);
				obligatoriedadAportanteVO.setIpModificacion(ipUsuarioInterno);
				obligatoriedadAportanteDAO.updatedatosLogYVigente(obligatoriedadAportanteVO);
			}
		}
	}
}
