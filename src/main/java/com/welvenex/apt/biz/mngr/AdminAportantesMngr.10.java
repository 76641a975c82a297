package com.welvenex.apt.biz.mngr;

import com.welvenex.apt.biz.AdminAportantesSvc;
import com.welvenex.apt.biz.dao.OracleApteRegistradoDAO;
import com.welvenex.apt.biz.dao.OracleApteRegistradoDAOExt;
import com.welvenex.apt.biz.dao.OracleFilialDAO;
import com.welvenex.apt.biz.dao.OracleMsjActAportanteDAO;
import com.welvenex.apt.biz.dao.OracleMsjTipoAportanteDAO;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.model.ApteRegistradoVO;
import com.welvenex.apt.biz.model.FilialVO;
import com.welvenex.apt.biz.model.MsjActAportanteVO;
import com.welvenex.apt.biz.model.MsjTipoAportanteVO;
import com.welvenex.apt.biz.roe.OracleAportanteROE;
import com.welvenex.apt.biz.roe.OracleMsjActAportanteROE;
import com.welvenex.apt.biz.roe.OracleSoporteAportanteROE;
import com.welvenex.apt.biz.roe.OracleUsuarioAportanteAdministradorROE;
import com.welvenex.apt.biz.transfer.AportanteDTO;
import com.welvenex.apt.biz.transfer.MensajeActualizacionDatosAportanteDTO;
import com.welvenex.apt.biz.transfer.UsuarioAdministradorAportanteDTO;
import com.welvenex.apt.biz.transfer.UsuarioDeAportanteDTO;
import com.welvenex.apt.biz.transfer.UsuarioSoporteAportanteDTO;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.model.TipoAportanteVO;
import com.welvenex.cfg.biz.transfer.TipoAportantesDTO;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.seg.biz.configuration.SeguridadConfiguration;
import com.welvenex.seg.biz.dao.OracleAplicacionDAO;
import com.welvenex.seg.biz.dao.OracleSoporteUsuarioDAO;
import com.welvenex.seg.biz.dao.OracleUsuarioDAO;
import com.welvenex.seg.biz.mngr.NSOISeguridadMngr;
import com.welvenex.seg.biz.mngr.NotificacionesMngr;
import com.welvenex.seg.biz.model.AplicacionVO;
import com.welvenex.seg.biz.model.SoporteUsuarioVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.type.EstadoUsuarioType;
import com.raltetix.common.crypto.Encrypter;
import com.raltetix.common.crypto.JCEEncrypter;
import com.raltetix.common.exceptions.EncryptionException;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;

/**
 * Manager for contributor maintenance: class changes, end of validity of registered contributors,
 * messages to contributors and password reset for support users. Every DAO and ROE is built on the
 * connection from getConnection(), so all writes in one call share that connection.
 */
public class AdminAportantesMngr extends CommonMngr implements AdminAportantesSvc {

	@Override
	public void finalizarVigenciaNoExisteEnArchApteRegistradoClaseD(Collection<ApteRegistradoVO> detalleApteRegistradoUpdate, String ipUsuarioOrigen, String idUsuarioOrigen) throws ApplicationException{
		Collection<ApteRegistradoVO> aportantesRegistrados = detalleApteRegistradoUpdate;
		boolean existeRegistroClaseC = false;
		int cantidadReg = 0;
		StringBuilder idRegistros = new StringBuilder();
		AportanteDTO aportanteDTO = null;
		OracleAportanteROE oracleAportanteROE = new OracleAportanteROE(getConnection());
		ApteRegistradoVO apteRegistradoFinVigenciaVO = new ApteRegistradoVO();
		apteRegistradoFinVigenciaVO.setFechaFinVigencia(Calendar.getInstance());
		apteRegistradoFinVigenciaVO.setUsuarioModificacion(idUsuarioOrigen);
		apteRegistradoFinVigenciaVO.setVigente(0);
		apteRegistradoFinVigenciaVO.setIpModificacion(ipUsuarioOrigen);
		apteRegistradoFinVigenciaVO.setFechaModificacion(Calendar.getInstance());
		apteRegistradoFinVigenciaVO.setCausaFinVigencia("RENUNCIA DE EXCEPCI\u00d3N MEDIANTE EL CARGUE DE ARCHIVO");
		Collection<ApteRegistradoVO> listaApteRegistradoVO = null;
		OracleApteRegistradoDAO apteRegistradoDAO = new OracleApteRegistradoDAO(getConnection());
		OracleApteRegistradoDAOExt oracleApteRegistradoDAOExt = new OracleApteRegistradoDAOExt(getConnection());
		AportanteVO aportanteVO = null;
		Collection<AportanteVO> aportantes = new ArrayList<AportanteVO>();
		ApteRegistradoVO apteRegistradoVO = null;
		for(ApteRegistradoVO vo:aportantesRegistrados){
			// Reset for each record so a CPYME match found for an earlier contributor does not
			// carry over.
			existeRegistroClaseC = false;
			cantidadReg++;
			if(idRegistros.length() > 0){
				idRegistros.append(", ");
			}
			idRegistros.append(vo.getIdSoiApteRegistrado());
			//Se finaliza la vigencia por bloques para no exceder el limite de elementos de la clausula IN
			if(cantidadReg >= 999){
				oracleApteRegistradoDAOExt.updateFinVigencia(apteRegistradoFinVigenciaVO, idRegistros.toString());
				cantidadReg = 0;
				idRegistros = new StringBuilder();
			}
			// A contributor not found in the contributor table still has its registration ended,
			// but its class is left unchanged.
			aportanteDTO = oracleAportanteROE.consultarAportante(vo.getIdSoiTpIdentificacion(), vo.getNumeroIdentificacion());
			if(aportanteDTO != null){
				apteRegistradoVO = new ApteRegistradoVO();
				apteRegistradoVO.setVigente(1);
				apteRegistradoVO.setNumeroIdentificacion(vo.getNumeroIdentificacion());
				apteRegistradoVO.setIdSoiClaseAportante(TipoClaseAportanteType.CPYME.getIdSoiClaseAportante());
				// The lookup always uses NIT as the identification type, whatever type the input
				// record had.
				apteRegistradoVO.setIdSoiTpIdentificacion(TipoIdentificacionType.NIT.getIdTpIdentificacion());
				listaApteRegistradoVO = apteRegistradoDAO.findconsultarRegistroByIdSoiClaseApteTipoNumDoc(apteRegistradoVO);
				for(ApteRegistradoVO apteRegis:listaApteRegistradoVO){
					if(apteRegis.getIdSoiClaseAportante().equals(TipoClaseAportanteType.CPYME.getIdSoiClaseAportante())){
						existeRegistroClaseC = true;
						break;
					}
				}
				if(aportanteDTO.getIdClaseAportante().equals(TipoClaseAportanteType.CLASED.getIdSoiClaseAportante())){
					aportanteVO = new AportanteVO();
					aportanteVO.setIdSoiAportante(aportanteDTO.getIdAportante());
					if(existeRegistroClaseC){
						aportanteVO.setIdSoiClaseAportante(TipoClaseAportanteType.CPYME.getIdSoiClaseAportante());
					}else{
						aportanteVO.setIdSoiClaseAportante(TipoClaseAportanteType.MENOS200COTIZANTES.getIdSoiClaseAportante());
					}
					aportanteVO.setIpModificacion(ipUsuarioOrigen);
					aportanteVO.setUsuarioModificacion(idUsuarioOrigen);
					aportanteVO.setFechaModificacion(Calendar.getInstance());
					aportantes.add(aportanteVO);
				}
			}
		}
		// Flushes the ids left over from the last partial block; skipped when the input was empty
		// or its size was an exact multiple of 999, so no update runs with an empty IN list.
		if(idRegistros.length() > 0){
			oracleApteRegistradoDAOExt.updateFinVigencia(apteRegistradoFinVigenciaVO, idRegistros.toString());
		}
		// Class changes are applied in one call after all validity updates, and only when at least
		// one CLASED contributor was found.
		if(!aportantes.isEmpty()){
			oracleAportanteROE.updateClaseAportante(aportantes);
		}
	}

	@Override
	public void actualizarAportantesMiPyme(String listadoActualizar, String idUsuario, String ipUsuario)
			throws ApplicationException {
		OracleAportanteROE oracleAportanteROE = new OracleAportanteROE(getConnection());
		AportanteVO aportanteVO = new AportanteVO();
		aportanteVO.setIdSoiClaseAportante(TipoClaseAportanteType.CPYME.getIdSoiClaseAportante());
		aportanteVO.setUsuarioModificacion(idUsuario);
		aportanteVO.setIpModificacion(ipUsuario);
		aportanteVO.setFechaModificacion(Calendar.getInstance());
		oracleAportanteROE.updateClaseAportantesMiPymes(listadoActualizar, aportanteVO);
	}

	@Override
	public void adicionarAportantesMiPyme(Collection<ApteRegistradoVO> listadoAdicionar) throws ApplicationException {
		OracleApteRegistradoDAO oracleApteRegistradoDAO = new OracleApteRegistradoDAO(getConnection());
		oracleApteRegistradoDAO.insertar(listadoAdicionar);
	}

	@Override
	public void finalizarVigenciaNoExisteEnArchApteRegistradoMiPymes(String detalleApteRegistradoUpdate, String detalleApteUpdate, String ipUsuarioOrigen, String idUsuarioOrigen) throws ApplicationException{
		// A null detalleApteUpdate throws NullPointerException here.
		if(detalleApteUpdate.length() > 0){
			OracleAportanteROE oracleAportanteROE = new OracleAportanteROE(getConnection());
			AportanteVO aportanteVO = new AportanteVO();
			aportanteVO.setIdSoiClaseAportante(TipoClaseAportanteType.MENOS200COTIZANTES.getIdSoiClaseAportante());
			aportanteVO.setIpModificacion(ipUsuarioOrigen);
			aportanteVO.setUsuarioModificacion(idUsuarioOrigen);
			aportanteVO.setFechaModificacion(Calendar.getInstance());
			oracleAportanteROE.updateClaseAportantesMiPymes(detalleApteUpdate, aportanteVO);
		}
		ApteRegistradoVO apteRegistradoUpdateVO = new ApteRegistradoVO();
		apteRegistradoUpdateVO.setFechaFinVigencia(Calendar.getInstance());
		apteRegistradoUpdateVO.setUsuarioModificacion(idUsuarioOrigen);
		apteRegistradoUpdateVO.setVigente(0);
		apteRegistradoUpdateVO.setIpModificacion(ipUsuarioOrigen);
		apteRegistradoUpdateVO.setFechaModificacion(Calendar.getInstance());
		apteRegistradoUpdateVO.setCausaFinVigencia("RENUNCIA DE EXCEPCI\u00d3N MEDIANTE EL CARGUE DE ARCHIVO");
		OracleApteRegistradoDAOExt oracleApteRegistradoDAOExt = new OracleApteRegistradoDAOExt(getConnection());
		oracleApteRegistradoDAOExt.updateFinVigencia(apteRegistradoUpdateVO, detalleApteRegistradoUpdate);
	}

	@Override
	public UsuarioDeAportanteDTO obtenerInformacionUsuarioAdminAportante(UsuarioDeAportanteDTO usuarioDeAportanteDTO) throws ApplicationException{
		OracleUsuarioAportanteAdministradorROE oracleUsuarioAportanteAdministradorROE =  new OracleUsuarioAportanteAdministradorROE(getConnection());
		UsuarioDeAportanteDTO usuarioAdminReturn = new UsuarioDeAportanteDTO();
		UsuarioAdministradorAportanteDTO usuarioAdminAportanteDTO = new UsuarioAdministradorAportanteDTO();
		
		//Se inicializan valores
		usuarioAdminAportanteDTO.setVigente(1);
		
		//Los valores que se busca en el ROE son obtenidos del objeto DTO de entrada de este metodo
		usuarioAdminAportanteDTO.setIdSegRol(usuarioDeAportanteDTO.getIdSegRol().longValue());
		usuarioAdminAportanteDTO.setIdSegUsuario(usuarioDeAportanteDTO.getIdSegUsuario().longValue());
		usuarioAdminAportanteDTO.setIdSoiAportante(usuarioDeAportanteDTO.getIdSoiAportante().longValue());
		
		usuarioAdminAportanteDTO =  oracleUsuarioAportanteAdministradorROE.findconsultarUsuarioAdministradorAportante(usuarioAdminAportanteDTO);
		usuarioAdminReturn.setCelular(usuarioAdminAportanteDTO.getCelular());
		usuarioAdminReturn.setCorreo(usuarioAdminAportanteDTO.getCorreo());
		usuarioAdminReturn.setExtension(usuarioAdminAportanteDTO.getExtension());
		usuarioAdminReturn.setIdDepartamento(usuarioAdminAportanteDTO.getIdDepartamento());
		usuarioAdminReturn.setIdMunicipio(usuarioAdminAportanteDTO.getIdMunicipio().intValue());
		usuarioAdminReturn.setIdSegRol(usuarioAdminAportanteDTO.getIdSegRol().intValue());
		usuarioAdminReturn.setIdSegUsuario(usuarioAdminAportanteDTO.getIdSegUsuario().intValue());
		usuarioAdminReturn.setIdSoiAportante(usuarioAdminAportanteDTO.getIdSoiAportante().intValue());
		usuarioAdminReturn.setIdSoiAportanteUsuario(usuarioAdminAportanteDTO.getIdSoiAportanteUsuario().intValue());
		usuarioAdminReturn.setInfoCorreoCelular(usuarioAdminAportanteDTO.getInfoCorreoCelular());
		usuarioAdminReturn.setTelefono(usuarioAdminAportanteDTO.getTelefono());
		usuarioAdminReturn.setApellido1(usuarioAdminAportanteDTO.getApellido());
		usuarioAdminReturn.setNombre(usuarioAdminAportanteDTO.getNombre());
		// A null admin user name becomes an empty string; other fields are copied as returned.
		usuarioAdminReturn.setNombreUsuarioAdmin(usuarioAdminAportanteDTO.getNombreUsuarioAdmin() != null ? usuarioAdminAportanteDTO.getNombreUsuarioAdmin().trim() : "");
			
		return usuarioAdminReturn;
	}
	
	@Override
	public boolean consultarExistenciaFilialAportante(FilialVO filialVO){
		OracleFilialDAO oracleFilialDAO = new OracleFilialDAO(getConnection());
		boolean resultado = oracleFilialDAO.findFilialExistentePorAportante(filialVO);
		return resultado;
	}

	@Override
	public int consultarExistenciaSucDep3006(AportanteDTO aportante) throws ApplicationException{
		OracleAportanteROE aportanteROE = new OracleAportanteROE(getConnection());
		return aportanteROE.existenciaSucDep3006(aportante);
	}

	@Override
	public void guardarMsjActDatosApte(MsjActAportanteVO msjActAportanteVO, Collection<MsjTipoAportanteVO> msjTipoAportanteVO)throws ApplicationException{
		OracleMsjActAportanteDAO oracleMsjActAportanteDAO = new OracleMsjActAportanteDAO(getConnection());
		OracleMsjTipoAportanteDAO oracleMsjTipoAportanteDAO = new OracleMsjTipoAportanteDAO(getConnection());
		MsjActAportanteVO idMensaje = new MsjActAportanteVO();
		// The message is inserted first so its generated id can be set on every type row before
		// those rows are inserted.
		idMensaje = oracleMsjActAportanteDAO.insertar(msjActAportanteVO);
		for(MsjTipoAportanteVO aportante:msjTipoAportanteVO){
			aportante.setIdSoiMsjActAportante(idMensaje.getIdSoiMsjActAportante());
		}
		oracleMsjTipoAportanteDAO.insertar(msjTipoAportanteVO);
	}

	@Override
	public MensajeActualizacionDatosAportanteDTO consultarMsjActDatosApte()
			throws ApplicationException {
		OracleMsjActAportanteROE oracleMsjActAportanteROE = new OracleMsjActAportanteROE(getConnection());
		MensajeActualizacionDatosAportanteDTO mensajeDTO = new MensajeActualizacionDatosAportanteDTO();
		Collection<MsjTipoAportanteVO> msjTipoAportanteVO= new ArrayList<MsjTipoAportanteVO>();
		TipoAportanteVO aportanteVO = null;
		Collection<TipoAportantesDTO> aportantesAsociados = new ArrayList<TipoAportantesDTO>();
		TipoAportantesDTO aportanteDTO = null;
		// Returns null when no message exists; only then are the associated types left unset.
		mensajeDTO = oracleMsjActAportanteROE.consultarMsjActDatosApte();
		if(mensajeDTO != null){
			msjTipoAportanteVO = oracleMsjActAportanteROE.consultarMsjActTipoApte(mensajeDTO.getIdSoiMsjActAportante());
			for(MsjTipoAportanteVO aportante:msjTipoAportanteVO){
				aportanteVO = new TipoAportanteVO();
				aportanteDTO = new TipoAportantesDTO();
				aportanteVO.setIdSoiTpAportante(aportante.getIdSoiTpAportante());
				aportanteDTO.setTipoAportanteVO(aportanteVO);
				// Every type read back is marked selected, since only types linked to the message
				// are stored.
				aportanteDTO.setSeleccion(true);
				aportantesAsociados.add(aportanteDTO);
			}
			mensajeDTO.setAportantesAsociados(aportantesAsociados);
		}
		return mensajeDTO;
	}

	@Override
	public void updateActualizacionDatosAportante(Long idSoiAportante)
			throws ApplicationException {
		OracleAportanteROE oracleAportanteROE = new OracleAportanteROE(getConnection());
		oracleAportanteROE.updateMarcarActualizacionDatosAportante(idSoiAportante);
	}
	
	/**
	 * Generates one new password for the security user of the first support entry in the list,
	 * stores its hash, and mails the plain password to the address of each support entry. An empty
	 * or null list throws error 1.
	 */
	public void generarNuevaClaveSoporteAportante(Collection<UsuarioSoporteAportanteDTO> usuariosSoporteAportante, Integer idSoiAplicacion, String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {
		if(usuariosSoporteAportante != null && !usuariosSoporteAportante.isEmpty()){
			if(idSoiAplicacion == null){
				throw new ApplicationException(7026);
			}
			if(idUsuarioOrigen == null){
				throw new ApplicationException(7030);
			}
			if(ipUsuarioOrigen == null){
				throw new ApplicationException(7031);
			}
						
			NSOISeguridadMngr seguridadMngr = null;
			AplicacionVO aplicacionVO = null;
			OracleAplicacionDAO oracleAplicacionDAO = new OracleAplicacionDAO(getConnection());
			aplicacionVO = new AplicacionVO();
			aplicacionVO.setIdSegAplicacion(idSoiAplicacion);
			aplicacionVO = (AplicacionVO)oracleAplicacionDAO.findByPk(aplicacionVO);
			if (aplicacionVO == null){
				throw new ApplicationException(1);
			}
			String nuevaContrasena = null;
			String antContrasena = null;
			String hashedContrasena = null;
			StringBuilder texto = null;
			Integer idUsuario = null;
			Encrypter enc = null;
			SeguridadConfiguration segConf = null;
			UsuarioVO usuarioVO = null;
			OracleUsuarioDAO oracleUsuarioDAO = new OracleUsuarioDAO(getConnection());
			OracleSoporteUsuarioDAO oracleSoporteUsuarioDAO = null;
			//SE OBTIENE EL REGISTRO SEG_USUARIO ASOCIADO AL PRIMER USUARIO DE APORTANTE DEL LISTADO
			Iterator<UsuarioSoporteAportanteDTO> iterator;
			Collection<UsuarioSoporteAportanteDTO> collectionUsuariosSoporteAportante = usuariosSoporteAportante;
			usuarioVO = new UsuarioVO();
			iterator = collectionUsuariosSoporteAportante.iterator();
			if(iterator.hasNext())
			{
				UsuarioSoporteAportanteDTO soporteAportanteDTO = iterator.next();
				idUsuario = soporteAportanteDTO.getIdSegUsuario();
			}
			// Throws NullPointerException if the first entry has no security user id.
			usuarioVO.setIdSegUsuario((long) idUsuario.intValue());
			// Obtiene la información del usuario
			usuarioVO = (UsuarioVO)oracleUsuarioDAO.findByPk(usuarioVO);
			if(usuarioVO == null){
				throw new ApplicationException(7008);				
			}
			if(usuarioVO.getEstado().intValue() == EstadoUsuarioType.INACTIVO.getIdEstadoUsuario()){
				throw new ApplicationException(7001);
			}
			if(usuarioVO.getEstado().intValue() == EstadoUsuarioType.BLOQUEADO.getIdEstadoUsuario()){
				throw new ApplicationException(7002);
			}
			UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO = new UsuarioSoporteAportanteDTO();
			UsuarioSoporteAportanteDTO soporteAportanteDTO = null;
			OracleSoporteAportanteROE oracleSoporteAportanteROE = new OracleSoporteAportanteROE (getConnection()); 			
			usuarioSoporteAportanteDTO.setIdTpIdentificacion(usuarioVO.getIdTpIdentificacion());
			usuarioSoporteAportanteDTO.setNmrIdentificacion(usuarioVO.getNmrIdentificacion());			
			soporteAportanteDTO =  oracleSoporteAportanteROE.buscarUsuarioSoporteAportante(usuarioSoporteAportanteDTO);			
			if (soporteAportanteDTO == null){
				throw new ApplicationException(7055);
			}
			if(soporteAportanteDTO.getEstado().intValue() == EstadoUsuarioType.INACTIVO.getIdEstadoUsuario()){
				throw new ApplicationException(7001);
			}
			if(soporteAportanteDTO.getEstado().intValue() == EstadoUsuarioType.BLOQUEADO.getIdEstadoUsuario()){
				throw new ApplicationException(7002);
			}						
			// GENERA LA NUEVA CONTRASENA
			seguridadMngr = new NSOISeguridadMngr(super.getConnection());
			nuevaContrasena = seguridadMngr.generarContrasena();
			// ACTUALIZA LA CONTRASENA DEL USUARIO
			antContrasena = usuarioVO.getContrasena();
			try{
				enc = new JCEEncrypter();				
				segConf = SeguridadConfiguration.getInstance();				
				texto = new StringBuilder();
				texto.append(nuevaContrasena);
				
				// When the setting is "s", the account name is appended to the password before
				// hashing, so the same rule must be used wherever this hash is checked.
				if (segConf.getValorPropiedad("incluir.cuenta.hash").equalsIgnoreCase("s")){
					texto.append(usuarioVO.getCuenta());					
				}				
				hashedContrasena = enc.hash(texto.toString(), usuarioVO.getSal(), 0,false);
			}catch(EncryptionException e){
				throw new ApplicationException(1, e);
			}
			usuarioVO.setContrasena(hashedContrasena);
			usuarioVO.setContrasenaAnt(antContrasena);
			// A rate of -1 disables expiry. Note that add() changes the Calendar held by usuarioVO
			// before it is overwritten below.
			if (aplicacionVO.getTasaCambioContrasena().intValue() != -1 && usuarioVO.getFcaActContrasena() != null){
				Calendar fechaActualizacion = usuarioVO.getFcaActContrasena();
				fechaActualizacion.add(Calendar.DAY_OF_YEAR, aplicacionVO.getTasaCambioContrasena().intValue());
				Calendar fechaActual = Calendar.getInstance();
				if (fechaActual.getTimeInMillis() > fechaActualizacion.getTimeInMillis()){
					usuarioVO.setCambioContrasena(1);
				}
			}
			usuarioVO.setFcaActContrasena(Calendar.getInstance());
			// The change-password flag is always set, whatever the expiry check above decided, so
			// the user must change the generated password at next login.
			usuarioVO.setCambioContrasena(1);
			usuarioVO = (UsuarioVO)oracleUsuarioDAO.updateByPK(usuarioVO);
			oracleSoporteUsuarioDAO = new OracleSoporteUsuarioDAO(getConnection());
			for(Iterator i = collectionUsuariosSoporteAportante.iterator(); i.hasNext();){
				UsuarioSoporteAportanteDTO objeto = (UsuarioSoporteAportanteDTO)i.next();
				SoporteUsuarioVO soporteUsuarioVO = new SoporteUsuarioVO();
				soporteUsuarioVO.setIdSoiSoporteUsuario(objeto.getIdSoiSoporteUsuario().longValue());
				soporteUsuarioVO = (SoporteUsuarioVO)oracleSoporteUsuarioDAO.findByPk(soporteUsuarioVO);
				// The same usuarioVO is reused for every mail; only its email changes, so each
				// support address receives the same new password.
				usuarioVO.setEmail(soporteUsuarioVO.getCorreo());
				NotificacionesMngr.enviarMailRecuperacionUsuarioSA(usuarioVO,nuevaContrasena);
			}
		} else {
			throw new ApplicationException(1);
		}
	}
}
