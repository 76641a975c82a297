/*
 * Delegates every AdminAportantesSvc operation to a new AdminAportantesMngr built on one
 * connection per call. The connection comes from the static no-argument getConnection of the
 * common persistence ConnectionFactory, which is a different class from the exception module's
 * factory of the same simple name. Each method fetches it before entering try, so a failed fetch
 * never reaches cerrar. Once inside try, CommonBean's cerrar runs in finally whether the manager
 * returns or throws. Arguments reach the manager unchanged and in the same order, and its result
 * or exception goes back to the caller. The bean keeps no fields, so calls share no state here.
 */
package com.welvenex.apt.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.apt.biz.AdminAportantesSvc;
import com.welvenex.apt.biz.mngr.AdminAportantesMngr;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.model.ApteNormatividadVO;
import com.welvenex.apt.biz.model.ApteRegistradoVO;
import com.welvenex.apt.biz.model.FilialVO;
import com.welvenex.apt.biz.model.MsjActAportanteVO;
import com.welvenex.apt.biz.model.MsjTipoAportanteVO;
import com.welvenex.apt.biz.model.NormatividadVO;
import com.welvenex.apt.biz.model.ObligatoriedadAportanteVO;
import com.welvenex.apt.biz.model.PenOblgAportanteVO;
import com.welvenex.apt.biz.transfer.ActualizacionUsuariosDeAportantesDTO;
import com.welvenex.apt.biz.transfer.AportanteDTO;
import com.welvenex.apt.biz.transfer.AportanteFilialDTO;
import com.welvenex.apt.biz.transfer.AportanteRegistradoDTO;
import com.welvenex.apt.biz.transfer.MensajeActualizacionDatosAportanteDTO;
import com.welvenex.apt.biz.transfer.ObligatoriedadAportanteDTO;
import com.welvenex.apt.biz.transfer.UsuarioAportanteDTO;
import com.welvenex.apt.biz.transfer.UsuarioDeAportanteDTO;
import com.welvenex.apt.biz.transfer.UsuarioSoporteAportanteDTO;
import com.welvenex.cfg.biz.model.EntidadSoporteVO;
import com.welvenex.cfg.biz.type.TipoCargueArchivoType;
import com.welvenex.seg.biz.transfer.ConsultaUsuarioAportanteDTO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;

import java.io.File;
import java.sql.Connection;
import java.util.Calendar;
import java.util.Collection;

/**
 * Session bean of AdminAportantesSvc: each call takes a connection from ConnectionFactory,
 * runs AdminAportantesMngr on it and closes the connection.
 */
public class AdminAportantesBean extends CommonBean implements AdminAportantesSvc {

	/**
	 * Returns whatever AportanteDTO the manager yields for the given DTO; the bean adds no null
	 * check or mapping.
	 */
	@Override
	public AportanteDTO consultarAportantePorTipoYNumeroDocumento(AportanteDTO aportanteDTO) throws ApplicationException {
		// Assigned before try so that the finally block only ever sees a connection that was
		// actually obtained.
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminAportantesMngr(conn).consultarAportantePorTipoYNumeroDocumento(aportanteDTO);
		} finally {
			// The return expression has already been evaluated when this runs, so the DTO is built
			// before the connection is released.
			cerrar(conn);
		}
	}

	/**
	 * Paged query in which startRow and maxRows pass through as Integer objects, possibly null,
	 * and the manager bounds the page.
	 */
	@Override
	public PagedTableDTO<AportanteDTO> consultarAportantesPorTipoYNumeroDocumento(AportanteDTO aportanteDTO, Integer startRow, Integer maxRows) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminAportantesMngr(conn).consultarAportantesPorTipoYNumeroDocumento(aportanteDTO, startRow, maxRows);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Passes the FilialVO filter through and returns the manager's collection reference directly.
	 */
	@Override
	public Collection<FilialVO> consultarFilialesPorAportante(FilialVO filialVO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminAportantesMngr(conn).consultarFilialesPorAportante(filialVO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Update with no result; entityId, userId and clientAddress are forwarded untouched alongside
	 * the DTO.
	 */
	@Override
	public void actualizarInformacionBasicaAportante(AportanteDTO aportanteDTO, Integer entityId, String userId, String clientAddress) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).actualizarInformacionBasicaAportante(aportanteDTO, entityId, userId, clientAddress);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Same shape as the basic-information update, but routed to the manager's legal-representative
	 * method.
	 */
	@Override
	public void actualizarInformacionRepresentanteLegal(AportanteDTO aportanteDTO, Integer entityId, String userId, String clientAddress) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).actualizarInformacionRepresentanteLegal(aportanteDTO, entityId, userId, clientAddress);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns the manager's UsuarioSoporteAportanteDTO, which may be a different object from the
	 * one passed in.
	 */
	@Override
	public UsuarioSoporteAportanteDTO crearUsuarioSoporteAportante(UsuarioSoporteAportanteDTO usuarioSoporteDTO, Long aportanteId, Integer entityId, String userId) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminAportantesMngr(conn).crearUsuarioSoporteAportante(usuarioSoporteDTO, aportanteId, entityId, userId);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Paged user lookup; the PagedTableDTO comes straight from the manager, using the same
	 * startRow and maxRows.
	 */
	@Override
	public PagedTableDTO<UsuarioDeAportanteDTO> consultarUsuarioDeAportante(UsuarioDeAportanteDTO usuarioDeAportanteDTO, Integer startRow, Integer maxRows) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminAportantesMngr(conn).consultarUsuarioDeAportante(usuarioDeAportanteDTO, startRow, maxRows);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * entityId and tipoAplicacionId are both Integer, so reordering them here would still compile
	 * but would mix up the values the manager receives.
	 */
	@Override
	public void actualizarUsuarioDeAportante(ActualizacionUsuariosDeAportantesDTO actualizacionUsuariosDeAportantesDTO, Integer entityId, String userId, Integer tipoAplicacionId) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).actualizarUsuarioDeAportante(actualizacionUsuariosDeAportantesDTO, entityId, userId, tipoAplicacionId);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * estado and entityId are both Integer, so swapping them at this call would still compile;
	 * keep the order the manager expects.
	 */
	@Override
	public void eliminarUsuarioDeAportante(Long usuarioAporId, Integer estado, String obResolver, Integer entityId) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).eliminarUsuarioDeAportante(usuarioAporId, estado, obResolver, entityId);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns the manager's collection for the given obligation filter VO.
	 */
	@Override
	public Collection<ObligatoriedadAportanteVO> consultarObligatoriedadAportante(ObligatoriedadAportanteVO obligatoriedadAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminAportantesMngr(conn).consultarObligatoriedadAportante(obligatoriedadAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes no input, so the manager receives only the connection and returns the collection.
	 */
	@Override
	public Collection<NormatividadVO> consultarNormatividadesVigentes() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminAportantesMngr(conn).consultarNormatividadesVigentes();
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Same shape as consultarNormatividadesVigentes, but calls the manager's Visibles variant.
	 */
	@Override
	public Collection<NormatividadVO> consultarNormatividadesVigentesVisibles() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminAportantesMngr(conn).consultarNormatividadesVigentesVisibles();
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Parameterless lookup that returns EntidadSoporteVO items from the manager over this call's
	 * connection.
	 */
	@Override
	public Collection<EntidadSoporteVO> consultarEntidadSoporte() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminAportantesMngr(conn).consultarEntidadSoporte();
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The whole collection goes to the manager in one call on one connection; the bean does not
	 * iterate over it or split it.
	 */
	@Override
	public void eliminarObligatoriedades(Collection<ObligatoriedadAportanteVO> collObligatoriedades, String userName, String clientAddress) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).eliminarObligatoriedades(collObligatoriedades, userName, clientAddress);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Paged obligation query, forwarded with its paging bounds; the result is returned untouched.
	 */
	@Override
	public PagedTableDTO<ObligatoriedadAportanteDTO> consultarObligatoriedadesVigentes(ObligatoriedadAportanteDTO obligatoriedadAportanteVO, Integer startRow, Integer maxRows) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminAportantesMngr(conn).consultarObligatoriedadesVigentes(obligatoriedadAportanteVO, startRow, maxRows);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Pensionados variant of the paged obligation query, with the same parameter order and a
	 * pass-through result.
	 */
	@Override
	public PagedTableDTO<ObligatoriedadAportanteDTO> consultarObligatoriedadesPensionadosVigentes(ObligatoriedadAportanteDTO obligatoriedadAportanteVO, Integer startRow, Integer maxRows) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminAportantesMngr(conn).consultarObligatoriedadesPensionadosVigentes(obligatoriedadAportanteVO, startRow, maxRows);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns a collection of ApplicationException values from the manager as data, separate from
	 * any ApplicationException the call itself throws.
	 */
	@Override
	public Collection<ApplicationException> guardarArchivoAportanteObligatoriedad(String pathFile, String userId, String userName) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminAportantesMngr(conn).guardarArchivoAportanteObligatoriedad(pathFile, userId, userName);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns an AportanteDTO after passing the DTO, its sucursales, the norm VOs, and the
	 * caller's userId, userName and ipDir.
	 */
	@Override
	public AportanteDTO editarInformacionAportanteEmpresa(AportanteDTO aportanteDTO, Collection<AportanteFilialDTO> sucursales, Collection<ApteNormatividadVO> apteNormatividadVO, Integer userId, String userName, String ipDir) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminAportantesMngr(conn).editarInformacionAportanteEmpresa(aportanteDTO, sucursales, apteNormatividadVO, userId, userName, ipDir);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Independiente counterpart of the Empresa edit; it takes no ApteNormatividadVO collection.
	 */
	@Override
	public AportanteDTO editarInformacionAportanteIndependiente(AportanteDTO aportanteDTO, Collection<AportanteFilialDTO> aportanteFiliales, Integer userId, String userName, String ipDir) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminAportantesMngr(conn).editarInformacionAportanteIndependiente(aportanteDTO, aportanteFiliales, userId, userName, ipDir);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes an AportanteVO rather than a DTO and returns nothing.
	 */
	@Override
	public void actualizarRecibirInformacionViaCorreo(AportanteVO aportanteVO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).actualizarRecibirInformacionViaCorreo(aportanteVO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Single-VO update with no result value.
	 */
	@Override
	public void desactivarNormatividadAportante(ApteNormatividadVO apteNormatividadVO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).desactivarNormatividadAportante(apteNormatividadVO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns the manager's Long; the File and the TipoCargueArchivoType are forwarded without
	 * being opened or checked here.
	 */
	@Override
	public Long cargarArchivo(String nombreArchivoOriginal, String log, String angiTemp, String mail, String usuarioAplicacion, String ipOrigen, File file, TipoCargueArchivoType tipoCargueArchivo) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminAportantesMngr(conn).cargarArchivo(nombreArchivoOriginal, log, angiTemp, mail, usuarioAplicacion, ipOrigen, file, tipoCargueArchivo);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * aportanteId is a Long and tipoAplicacionId an Integer, and both go through with userName and
	 * userId between them.
	 */
	@Override
	public void asignarNormatividadAportante(Long aportanteId, String userName, String userId, Integer tipoAplicacionId) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).asignarNormatividadAportante(aportanteId, userName, userId, tipoAplicacionId);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The Calendar fecha is passed by reference, so any change the manager makes to it would be
	 * visible to the caller.
	 */
	@Override
	public void cargueManualMiPymes(Integer tipoAplicacionId, String userid, Calendar fecha, String userName, String ipDir) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).cargueManualMiPymes(tipoAplicacionId, userid, fecha, userName, ipDir);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Void counterpart of editarInformacionAportanteIndependiente, with the same parameters.
	 */
	@Override
	public void actualizarInformacionGnralAportanteIndependiente(AportanteDTO aportanteDTO, Collection<AportanteFilialDTO> aportanteFiliales, Integer userId, String userName, String ipDir) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).actualizarInformacionGnralAportanteIndependiente(aportanteDTO, aportanteFiliales, userId, userName, ipDir);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Void counterpart of editarInformacionAportanteEmpresa, with the same parameters.
	 */
	@Override
	public void actualizarInformacionGnralAportanteEmpresa(AportanteDTO aportanteDTO, Collection<AportanteFilialDTO> aportanteFiliales, Collection<ApteNormatividadVO> apteNormatividadVO, Integer userId, String userName, String ipDir) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).actualizarInformacionGnralAportanteEmpresa(aportanteDTO, aportanteFiliales, apteNormatividadVO, userId, userName, ipDir);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns the manager's boolean; aportantesTipoD and tipoAplicacionId are both Integer, so
	 * their positions must not be swapped.
	 */
	@Override
	public boolean cargueManualApteClaseD(Integer tipoAplicacionId, String userid, Calendar fechaOperacion, Integer aportantesTipoD, String userName, String ipDir) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminAportantesMngr(conn).cargueManualApteClaseD(tipoAplicacionId, userid, fechaOperacion, aportantesTipoD, userName, ipDir);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Widest signature in the bean: seven arguments, including three collections, all forwarded in
	 * order.
	 */
	@Override
	public void actualizarInformacionApteMigrado(AportanteDTO aportanteDTO, Collection<AportanteFilialDTO> aportanteFiliales, Collection<ApteNormatividadVO> normatividades, Collection<UsuarioAportanteDTO> usuariosAportanteDTO, Integer userId, String userName, String ipDir) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).actualizarInformacionApteMigrado(aportanteDTO, aportanteFiliales, normatividades, usuariosAportanteDTO, userId, userName, ipDir);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns nothing, so any outcome reaches the caller only through the DTO argument or a thrown
	 * ApplicationException.
	 */
	@Override
	public void consultarApteRegistrado(AportanteDTO aportanteDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).consultarApteRegistrado(aportanteDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Void check; like consultarApteRegistrado, its only signal to the caller is an exception,
	 * since nothing is returned.
	 */
	@Override
	public void verificarQueNoExistaCargueArchivoEjecutandose(Integer tipoAplicacionId) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).verificarQueNoExistaCargueArchivoEjecutandose(tipoAplicacionId);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The boolean flag goes straight to the manager; the bean does not branch on it.
	 */
	@Override
	public void actualizarClaseIdMunicipioAportantes(Collection<AportanteVO> aptesActualizarMunClaseEntidad, boolean isCierreVigencia2008) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).actualizarClaseIdMunicipioAportantes(aptesActualizarMunClaseEntidad, isCierreVigencia2008);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes both the collection and the archivoApteRegClaseD string; the iniciar counterpart below
	 * takes no such string.
	 */
	@Override
	public void finalizarVigenciaAportantesRegistradosClaseD(Collection<AportanteRegistradoDTO> collArchApteRegClaseD, String archivoApteRegClaseD, String userId, String userName) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).finalizarVigenciaAportantesRegistradosClaseD(collArchApteRegClaseD, archivoApteRegClaseD, userId, userName);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Counterpart of the finalizar call above, without the file-name argument.
	 */
	@Override
	public void iniciarVigenciaAportantesRegistradosClaseD(Collection<AportanteRegistradoDTO> collArchApteRegClaseD, String userId, String userName) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).iniciarVigenciaAportantesRegistradosClaseD(collArchApteRegClaseD, userId, userName);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes ApteRegistradoVO items, not the AportanteRegistradoDTO items of the two methods before
	 * it.
	 */
	@Override
	public void finalizarVigenciaNoExisteEnArchApteRegistradoClaseD(Collection<ApteRegistradoVO> collApteRegistradoVO, String userId, String userName) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).finalizarVigenciaNoExisteEnArchApteRegistradoClaseD(collApteRegistradoVO, userId, userName);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Only user and address strings go in; the data it works on is chosen by the manager.
	 */
	@Override
	public void actualizarAportantesMiPyme(String userId, String userName, String ipDir) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).actualizarAportantesMiPyme(userId, userName, ipDir);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Collection-only call, with no user or address information passed.
	 */
	@Override
	public void adicionarAportantesMiPyme(Collection<ApteRegistradoVO> colApteRegistradoVOs) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).adicionarAportantesMiPyme(colApteRegistradoVOs);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Passes nombreArchivo last, after userId, userName and ipDir; the compiler cannot check the
	 * order of these four strings.
	 */
	@Override
	public void finalizarVigenciaNoExisteEnArchApteRegistradoMiPymes(String userId, String userName, String ipDir, String nombreArchivo) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).finalizarVigenciaNoExisteEnArchApteRegistradoMiPymes(userId, userName, ipDir, nombreArchivo);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Single-result lookup that returns the manager's AportanteDTO.
	 */
	@Override
	public AportanteDTO consultarApteConInfoUsuarioAdmonPorTipoYNumeroDocumento(AportanteDTO aportanteDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminAportantesMngr(conn).consultarApteConInfoUsuarioAdmonPorTipoYNumeroDocumento(aportanteDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns the manager's UsuarioDeAportanteDTO for the given one.
	 */
	@Override
	public UsuarioDeAportanteDTO obtenerInformacionUsuarioAdminAportante(UsuarioDeAportanteDTO usuarioAportanteDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminAportantesMngr(conn).obtenerInformacionUsuarioAdminAportante(usuarioAportanteDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns the manager's boolean answer for the FilialVO.
	 */
	@Override
	public boolean consultarExistenciaFilialAportante(FilialVO filialVO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminAportantesMngr(conn).consultarExistenciaFilialAportante(filialVO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns a primitive int from the manager for the DTO.
	 */
	@Override
	public int consultarExistenciaSucDep3006(AportanteDTO aportanteDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminAportantesMngr(conn).consultarExistenciaSucDep3006(aportanteDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Void update that takes an AportanteVO.
	 */
	@Override
	public void updateEmpresaIndependiente(AportanteVO apteVO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).updateEmpresaIndependiente(apteVO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * numeroDocumentoApte and usuarioAdmin are both String, so their order must match the
	 * manager's.
	 */
	@Override
	public void agregarFilialesApte(Collection<AportanteFilialDTO> colFilialesDTO, String numeroDocumentoApte, String usuarioAdmin) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).agregarFilialesApte(colFilialesDTO, numeroDocumentoApte, usuarioAdmin);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Saves a message VO together with its selected types in one manager call on one connection.
	 */
	@Override
	public void guardarMsjActDatosApte(MsjActAportanteVO msjActAportanteVO, Collection<MsjTipoAportanteVO> tiposApteSeleccionados) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).guardarMsjActDatosApte(msjActAportanteVO, tiposApteSeleccionados);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Parameterless read that returns the manager's MensajeActualizacionDatosAportanteDTO.
	 */
	@Override
	public MensajeActualizacionDatosAportanteDTO consultarMsjActDatosApte() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminAportantesMngr(conn).consultarMsjActDatosApte();
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Only the Long id is forwarded.
	 */
	@Override
	public void updateActualizacionDatosAportante(Long apteId) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).updateActualizacionDatosAportante(apteId);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Paged lookup keyed by a ConsultaUsuarioAportanteDTO from the seg package rather than an apt
	 * DTO.
	 */
	@Override
	public PagedTableDTO<AportanteDTO> consultarUsuariosAportantesPE(ConsultaUsuarioAportanteDTO consultaUsuarioDTO, Integer startRow, Integer maxRows) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminAportantesMngr(conn).consultarUsuariosAportantesPE(consultaUsuarioDTO, startRow, maxRows);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Two collections of different element types go in, the current PenOblgAportanteVO items and
	 * the edited ObligatoriedadAportanteVO items, followed by two strings.
	 */
	@Override
	public void actualizarObligatoriedadApte(Collection<PenOblgAportanteVO> colObligatoriedadesVigentes, Collection<ObligatoriedadAportanteVO> colObligatoriedadesEditadas, String numeroDocumento, String usuario) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).actualizarObligatoriedadApte(colObligatoriedadesVigentes, colObligatoriedadesEditadas, numeroDocumento, usuario);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Declares no throws ApplicationException clause, unlike the other methods here, and returns a
	 * plain Collection rather than a PagedTableDTO even though startRow and maxRows are passed.
	 */
	@Override
	public Collection<ObligatoriedadAportanteDTO> obligatoriedadesActivosPensionados(ObligatoriedadAportanteDTO obligatoriedadAportanteDTO, Integer startRow, Integer maxRows) {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminAportantesMngr(conn).obligatoriedadesActivosPensionados(obligatoriedadAportanteDTO, startRow, maxRows);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Keyed by the Long apteId alone.
	 */
	@Override
	public Collection<PenOblgAportanteVO> consultarObligatoriedadPensionadoAportante(Long apteId) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminAportantesMngr(conn).consultarObligatoriedadPensionadoAportante(apteId);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes usuario and clientAddress but no entityId, unlike
	 * actualizarInformacionBasicaAportante.
	 */
	@Override
	public void actualizarInfoBasicaAportanteWs(AportanteDTO aportanteDTO, String usuario, String clientAddress) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).actualizarInfoBasicaAportanteWs(aportanteDTO, usuario, clientAddress);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Void call that passes only the updated DTO.
	 */
	@Override
	public void resgitrarActulizacionApte(AportanteDTO apteActualizado) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminAportantesMngr(conn).resgitrarActulizacionApte(apteActualizado);
		} finally {
			cerrar(conn);
		}
	}

}
