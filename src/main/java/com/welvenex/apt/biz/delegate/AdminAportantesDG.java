/*
 * Forwards every call of the aportantes administration service interface to a service instance
 * that is looked up once, when the object is built, through the inherited bean lookup, so this
 * class can stand wherever that interface is expected. The constructor resolves the service by the
 * interface's fully qualified name and stores it in a final field. Each method then passes its
 * arguments, unchanged and in the same order, to the service method of the same name and returns
 * its result as is. No method validates, converts, catches or wraps anything, so nulls, paging
 * values and exceptions reach and leave the service exactly as given. Construction must finish
 * before any call, because every method dereferences the stored service.
 */
package com.welvenex.apt.biz.delegate;

import com.welvenex.apt.biz.AdminAportantesSvc;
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
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.io.File;
import java.util.Calendar;
import java.util.Collection;

/**
 * Delegate del componente Aportantes
 */
public class AdminAportantesDG extends CommonDGExt implements AdminAportantesSvc {

	/**
	 * Servicio obtenido por lookup al que se delegan todas las operaciones
	 */
	private final AdminAportantesSvc adminAportantesSvc;

	/**
	 * Builds the delegate and binds it to one service instance for its whole lifetime; every new
	 * delegate performs its own lookup instead of sharing one.
	 */
	public AdminAportantesDG() {
		// Runs the parent constructor before the inherited lookup is used; Java would insert this
		// call anyway, so removing it changes nothing.
		super();
		// The lookup key is the interface's fully qualified name,
		// com.welvenex.apt.biz.AdminAportantesSvc. The cast throws ClassCastException if the
		// returned object does not implement the interface. Because the field is final, this is
		// the only place it can be assigned.
		this.adminAportantesSvc = (AdminAportantesSvc) super.getBeanLookup(AdminAportantesSvc.class.getName());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#
	 * consultarAportantePorTipoYNumeroDocumento(com.welvenex.apt.biz.transfer.
	 * AportanteDTO)
	 */
	public AportanteDTO consultarAportantePorTipoYNumeroDocumento(AportanteDTO aportanteDTO)
			throws ApplicationException {
		// Returns the service's AportanteDTO as is; the delegate neither copies it nor checks it
		// for null.
		return this.adminAportantesSvc.consultarAportantePorTipoYNumeroDocumento(aportanteDTO);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#
	 * consultarAportantesPorTipoYNumeroDocumento
	 * (com.welvenex.apt.biz.transfer.AportanteDTO, java.lang.Integer,
	 * java.lang.Integer)
	 */
	public PagedTableDTO<AportanteDTO> consultarAportantesPorTipoYNumeroDocumento(AportanteDTO aportanteDTO,
			Integer numeroPagina, Integer registrosPagina) throws ApplicationException {
		// Page number and page size go through without range or null checks, so any paging rule,
		// such as whether pages start at 0 or 1, is decided by the service alone.
		return this.adminAportantesSvc.consultarAportantesPorTipoYNumeroDocumento(aportanteDTO, numeroPagina,
				registrosPagina);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#
	 * consultarFilialesPorAportante(com.welvenex.apt.biz.model.FilialVO)
	 */
	public Collection<FilialVO> consultarFilialesPorAportante(FilialVO filialVO) throws ApplicationException {
		// The FilialVO acts as the query argument, and the collection the service returns comes
		// back without filtering or sorting.
		return this.adminAportantesSvc.consultarFilialesPorAportante(filialVO);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#
	 * actualizarInformacionBasicaAportante(com.welvenex.apt.biz.transfer.
	 * AportanteDTO, java.lang.Integer, java.lang.String, java.lang.String)
	 */
	public void actualizarInformacionBasicaAportante(AportanteDTO aportanteDTO, Integer idSoiAplicacion, String cuenta,
			String ipUsuarioOrigen) throws ApplicationException {
		// The application id, account and origin IP are passed in that order; the two Strings
		// share a type, so swapping cuenta and ipUsuarioOrigen at a call site would still compile.
		this.adminAportantesSvc.actualizarInformacionBasicaAportante(aportanteDTO, idSoiAplicacion, cuenta,
				ipUsuarioOrigen);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#
	 * actualizarInformacionRepresentanteLegal(com.welvenex.apt.biz.transfer.
	 * AportanteDTO, java.lang.Integer, java.lang.String, java.lang.String)
	 */
	public void actualizarInformacionRepresentanteLegal(AportanteDTO aportanteDTO, Integer idSoiAplicacion,
			String cuenta, String ipUsuarioOrigen) throws ApplicationException {
		// Uses the same argument order as the basic-information update above, so both calls can be
		// fed from one set of caller values.
		this.adminAportantesSvc.actualizarInformacionRepresentanteLegal(aportanteDTO, idSoiAplicacion, cuenta,
				ipUsuarioOrigen);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#
	 * crearUsuarioSoporteAportante
	 * (com.welvenex.apt.biz.transfer.UsuarioSoporteAportanteDTO, java.lang.Long,
	 * java.lang.Integer, java.lang.String)
	 */
	public UsuarioSoporteAportanteDTO crearUsuarioSoporteAportante(
			UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO, Long idUsuarioOrigen, Integer idSoiAplicacion,
			String ipUsuarioOrigen) throws ApplicationException {
		// Here the origin user id is a Long and comes before the application id, unlike the update
		// methods below, which take it as an Integer in last place; callers must match each
		// signature.
		return this.adminAportantesSvc.crearUsuarioSoporteAportante(usuarioSoporteAportanteDTO, idUsuarioOrigen,
				idSoiAplicacion, ipUsuarioOrigen);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#
	 * actualizarUsuarioDeAportante
	 * (com.welvenex.apt.biz.transfer.ActualizacionUsuariosDeAportantesDTO,
	 * java.lang.Integer, java.lang.String, java.lang.Integer)
	 */
	public void actualizarUsuarioDeAportante(ActualizacionUsuariosDeAportantesDTO actualizacionUsuariosDeAportantesDTO,
			Integer idSoiAplicacion, String ipUsuarioOrigen, Integer idUsuarioOrigen) throws ApplicationException {
		// Origin IP comes before the Integer user id in this signature; the order is kept exactly
		// as the service declares it.
		this.adminAportantesSvc.actualizarUsuarioDeAportante(actualizacionUsuariosDeAportantesDTO, idSoiAplicacion,
				ipUsuarioOrigen, idUsuarioOrigen);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#
	 * consultarUsuarioDeAportante
	 * (com.welvenex.apt.biz.transfer.UsuarioDeAportanteDTO, java.lang.Integer,
	 * java.lang.Integer)
	 */
	public PagedTableDTO<UsuarioDeAportanteDTO> consultarUsuarioDeAportante(UsuarioDeAportanteDTO usuarioDeAportanteDTO,
			Integer numPagina, Integer regPagina) throws ApplicationException {
		// Paging arguments are forwarded untouched, and the PagedTableDTO built by the service is
		// returned without change.
		return this.adminAportantesSvc.consultarUsuarioDeAportante(usuarioDeAportanteDTO, numPagina,
				regPagina);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#
	 * consultarObligatoriedadAportante
	 * (com.welvenex.apt.biz.model.ObligatoriedadAportanteVO)
	 */
	public Collection<ObligatoriedadAportanteVO> consultarObligatoriedadAportante(
			ObligatoriedadAportanteVO obligatoriedadAportanteVO) throws ApplicationException {
		// A plain collection is returned, not a paged table, so every match the service finds
		// comes back in one call.
		return this.adminAportantesSvc.consultarObligatoriedadAportante(obligatoriedadAportanteVO);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#eliminarUsuarioDeAportante(java
	 * .lang.Long, java.lang.Integer, java.lang.String, java.lang.Integer)
	 */
	public void eliminarUsuarioDeAportante(Long idSoiAportanteUsuario, Integer idSoiAplicacion, String ipUsuarioOrigen,
			Integer idUsuarioOrigen) throws ApplicationException {
		// Only the record id is needed to identify what to remove; the other three arguments are
		// the application and origin data passed along with it.
		this.adminAportantesSvc.eliminarUsuarioDeAportante(idSoiAportanteUsuario, idSoiAplicacion, ipUsuarioOrigen,
				idUsuarioOrigen);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#
	 * consultarNormatividadesVigentes()
	 */
	public Collection<NormatividadVO> consultarNormatividadesVigentes() throws ApplicationException {
		// Takes no argument, so its result depends only on the service's own state and data.
		return this.adminAportantesSvc.consultarNormatividadesVigentes();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#consultarEntidadSoporte()
	 */
	public Collection<EntidadSoporteVO> consultarEntidadSoporte() throws ApplicationException {
		// Takes no argument; the collection of EntidadSoporteVO is returned exactly as the service
		// produced it.
		return this.adminAportantesSvc.consultarEntidadSoporte();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.welvenex.apt.biz.AdminAportantesSvc#consultarObligatoriedadesVigentes
	 * (com.welvenex.apt.biz.transfer.ObligatoriedadAportanteDTO, java.lang.Integer,
	 * java.lang.Integer)
	 */
	public PagedTableDTO<ObligatoriedadAportanteDTO> consultarObligatoriedadesVigentes(
			ObligatoriedadAportanteDTO obligatoriedadAportanteDTO, Integer numPagina, Integer regPagina)
			throws ApplicationException {
		// Shares its signature with the pensioner variant that follows; only the service method
		// being called differs.
		return this.adminAportantesSvc.consultarObligatoriedadesVigentes(obligatoriedadAportanteDTO, numPagina,
				regPagina);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.welvenex.apt.biz.AdminAportantesSvc#consultarObligatoriedadesPensionadosVigentes
	 * (com.welvenex.apt.biz.transfer.ObligatoriedadAportanteDTO, java.lang.Integer,
	 * java.lang.Integer)
	 */
	public PagedTableDTO<ObligatoriedadAportanteDTO> consultarObligatoriedadesPensionadosVigentes(
			ObligatoriedadAportanteDTO obligatoriedadAportanteDTO, Integer numPagina, Integer regPagina)
			throws ApplicationException {
		// Same filter and paging inputs as consultarObligatoriedadesVigentes, forwarded to the
		// pensioner query instead.
		return this.adminAportantesSvc.consultarObligatoriedadesPensionadosVigentes(obligatoriedadAportanteDTO,
				numPagina, regPagina);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.welvenex.apt.biz.AdminAportantesSvc#eliminarObligatoriedades(java.util
	 * .Collection, java.lang.String, java.lang.String)
	 */
	public void eliminarObligatoriedades(Collection<ObligatoriedadAportanteVO> collectionObligatoriedades,
			String cuentaUsuarioInterno, String ipUsuarioInterno) throws ApplicationException {
		// The whole collection is handed over in one call, so any per-item handling or
		// partial-failure behaviour belongs to the service.
		this.adminAportantesSvc.eliminarObligatoriedades(collectionObligatoriedades, cuentaUsuarioInterno,
				ipUsuarioInterno);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.welvenex.apt.biz.AdminAportantesSvc#guardarArchivoAportanteObligatoriedad
	 * (java.lang.String, java.lang.String, java.lang.String)
	 */
	public Collection<ApplicationException> guardarArchivoAportanteObligatoriedad(String nombreArchivo,
			String cuentaUsuarioInterno, String ipUsuarioInterno) throws ApplicationException {
		// Returns two kinds of error: a collection of ApplicationException values built by the
		// service, and a thrown ApplicationException. The delegate inspects neither, so callers
		// must check both.
		return this.adminAportantesSvc.guardarArchivoAportanteObligatoriedad(nombreArchivo, cuentaUsuarioInterno,
				ipUsuarioInterno);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.welvenex.apt.biz.AdminAportantesSvc#consultarNormatividadesVigentesVisibles
	 * ()
	 */
	public Collection<NormatividadVO> consultarNormatividadesVigentesVisibles() throws ApplicationException {
		// Takes no argument and returns the service's collection unchanged.
		return this.adminAportantesSvc.consultarNormatividadesVigentesVisibles();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.welvenex.apt.biz.AdminAportantesSvc#editarInformacionAportanteIndependiente
	 * (com.welvenex.apt.biz.transfer.AportanteDTO, java.util.Collection,
	 * java.lang.Integer, java.lang.String, java.lang.String)
	 */
	public AportanteDTO editarInformacionAportanteIndependiente(AportanteDTO aportanteDTO,
			Collection<AportanteFilialDTO> sucursales, Integer idSoiAplicacion, String cuenta, String ipUsuarioOrigen)
			throws ApplicationException {
		// The branch collection travels with the main DTO in one call, and the AportanteDTO the
		// service returns comes back unchanged.
		return this.adminAportantesSvc.editarInformacionAportanteIndependiente(aportanteDTO, sucursales,
				idSoiAplicacion, cuenta, ipUsuarioOrigen);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.welvenex.apt.biz.AdminAportantesSvc#editarInformacionAportanteEmpresa(
	 * com.welvenex.apt.biz.transfer.AportanteDTO, java.util.Collection,
	 * java.util.Collection, java.lang.Integer, java.lang.String,
	 * java.lang.String)
	 */
	public AportanteDTO editarInformacionAportanteEmpresa(AportanteDTO aportanteDTO,
			Collection<AportanteFilialDTO> sucursales, Collection<ApteNormatividadVO> normatividadesApt,
			Integer idSoiAplicacion, String cuenta, String ipUsuarioOrigen) throws ApplicationException {
		// Differs from the independent variant only by the extra collection of ApteNormatividadVO,
		// which comes third.
		return this.adminAportantesSvc.editarInformacionAportanteEmpresa(aportanteDTO, sucursales, normatividadesApt,
				idSoiAplicacion, cuenta, ipUsuarioOrigen);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.welvenex.apt.biz.AdminAportantesSvc#actualizarRecibirInformacionViaCorreo
	 * (com.welvenex.apt.biz.model.AportanteVO)
	 */
	public void actualizarRecibirInformacionViaCorreo(AportanteVO aportanteVO) throws ApplicationException {
		// The whole AportanteVO is forwarded; the delegate does not pick out any single field.
		this.adminAportantesSvc.actualizarRecibirInformacionViaCorreo(aportanteVO);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.welvenex.apt.biz.AdminAportantesSvc#desactivarNormatividadAportante(com
	 * .ach.apt.biz.model.ApteNormatividadVO)
	 */
	public void desactivarNormatividadAportante(ApteNormatividadVO apteNormatividadVO) throws ApplicationException {
		// Forwarded as is; the delegate keeps no state, so nothing local changes after the call.
		this.adminAportantesSvc.desactivarNormatividadAportante(apteNormatividadVO);
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#cargarArchivo(java.lang.String, java.lang.String, java.lang.String, 
	 * java.lang.String, java.lang.String, java.lang.String, java.io.File, com.welvenex.cfg.biz.type.TipoCargueArchivoType)
	 */
	public Long cargarArchivo(String nombreArchivo, String rutaArchivo, String idUsuarioOrigen,
			String ipUsuarioOrigen, String correoUsuario, String nombreUsuario, File archivo, TipoCargueArchivoType tipoCargueArchivo)
			throws ApplicationException {
		// Eight arguments, six of them Strings, are passed in the exact declared order; swapping
		// two String positions at a call site still compiles, so keep the order aligned with the
		// service. The Long result comes back unchanged.
		return this.adminAportantesSvc.cargarArchivo(nombreArchivo, rutaArchivo, idUsuarioOrigen, ipUsuarioOrigen, 
				correoUsuario, nombreUsuario, archivo, tipoCargueArchivo);
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#asignarNormatividadAportante(java.lang.Long, 
	 * java.lang.String, java.lang.String, java.lang.Integer)
	 */
	public void asignarNormatividadAportante(Long idSoiAportante, String idUsuarioOrigen, String ipUsuarioOrigen,
			Integer idSoiNormatividad) throws ApplicationException {
		// The user id is a String here, while the normativity id is an Integer placed last.
		this.adminAportantesSvc.asignarNormatividadAportante(idSoiAportante, idUsuarioOrigen, ipUsuarioOrigen,
				idSoiNormatividad);
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#cargueManualMiPymes(java.lang.Integer, java.lang.String, 
	 * java.util.Calendar, java.lang.String, java.lang.String)
	 */
	public void cargueManualMiPymes(Integer idSoiTpIdentificacion, String numeroIdentificacion, 
			Calendar fechaInicioActividades, String idUsuarioOrigen, String ipUsuarioOrigen) 
					throws ApplicationException {
		// The Calendar is passed by reference, not copied, so any change made to it on either side
		// is visible to the other.
		this.adminAportantesSvc.cargueManualMiPymes(idSoiTpIdentificacion, numeroIdentificacion, 
				fechaInicioActividades, idUsuarioOrigen, ipUsuarioOrigen);
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#updateEmpresaIndependiente(com.welvenex.apt.biz.model.AportanteVO)
	 */
	public void updateEmpresaIndependiente(AportanteVO aportanteVO) throws ApplicationException {
		// Forwards the AportanteVO without reading or changing any field.
		this.adminAportantesSvc.updateEmpresaIndependiente(aportanteVO);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#actualizarInformacionGnralAportanteIndependiente
	 * (com.welvenex.apt.biz.transfer.AportanteDTO, java.util.Collection, java.lang.Integer, java.lang.String,
	 * java.lang.String)
	 */
	public void actualizarInformacionGnralAportanteIndependiente(AportanteDTO aportanteDTO, 
			Collection<AportanteFilialDTO> filialesAportante, Integer idSoiAplicacion, 
			String cuenta, String ipUsuarioOrigen) throws ApplicationException {
		// Same arguments as editarInformacionAportanteIndependiente, but returns nothing, so a
		// caller gets no updated DTO back from this path.
		this.adminAportantesSvc.actualizarInformacionGnralAportanteIndependiente(aportanteDTO, filialesAportante,
				idSoiAplicacion, cuenta, ipUsuarioOrigen);
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#actualizarInformacionGnralAportanteEmpresa
	 * (com.welvenex.apt.biz.transfer.AportanteDTO, java.util.Collection, java.util.Collection, java.lang.Integer, 
	 * java.lang.String, java.lang.String)
	 */
	public void actualizarInformacionGnralAportanteEmpresa(AportanteDTO aportanteDTO,
			Collection<AportanteFilialDTO> filialesAportante, Collection<ApteNormatividadVO> normatividadesApt, 
			Integer idSoiAplicacion, String cuenta, String ipUsuarioOrigen) throws ApplicationException {
		// Mirrors the independent general update, plus the normativity collection in third place.
		this.adminAportantesSvc.actualizarInformacionGnralAportanteEmpresa(aportanteDTO, filialesAportante, 
				normatividadesApt, idSoiAplicacion, cuenta, ipUsuarioOrigen);
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#cargueManualApteClaseD(java.lang.Integer, java.lang.String, 
	 * java.util.Calendar, java.lang.Integer, java.lang.String, java.lang.String)
	 */
	public boolean cargueManualApteClaseD(Integer idSoiTpIdentificacion, String numeroIdentificacion,
			Calendar fechaInicioActividades, Integer idSoiDepartamento, String idUsuarioOrigen, String ipUsuarioOrigen)
					throws ApplicationException {
		// Returns the service's boolean unchanged; the delegate adds no meaning to true or false.
		return this.adminAportantesSvc.cargueManualApteClaseD(idSoiTpIdentificacion, numeroIdentificacion,
				fechaInicioActividades, idSoiDepartamento, idUsuarioOrigen, ipUsuarioOrigen);
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#actualizarInformacionApteMigrado(com.welvenex.apt.biz.transfer.AportanteDTO, 
	 * java.util.Collection, java.util.Collection, java.util.Collection, java.lang.Integer,
	 * java.lang.String, java.lang.String)
	 */
	public void actualizarInformacionApteMigrado(AportanteDTO aportanteDTO,
			Collection<AportanteFilialDTO> filialesAportante, Collection<ApteNormatividadVO> normatividadesApt, 
			Collection<UsuarioAportanteDTO> usuariosInactivos, Integer idSoiAplicacion, String cuenta, 
			String ipUsuarioOrigen) throws ApplicationException {
		// Seven arguments, three of them collections of different element types; generics keep the
		// collections from being swapped, but cuenta and ipUsuarioOrigen are both Strings.
		this.adminAportantesSvc.actualizarInformacionApteMigrado(aportanteDTO, filialesAportante, normatividadesApt, 
				usuariosInactivos, idSoiAplicacion, cuenta, ipUsuarioOrigen);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#consultarApteRegistrado(com.welvenex.apt.biz.transfer.AportanteDTO)
	 */
	public void consultarApteRegistrado(AportanteDTO aportanteDTO) throws ApplicationException {
		// Returns nothing, so the delegate hands back no result; the caller keeps the same DTO
		// reference it passed in.
		this.adminAportantesSvc.consultarApteRegistrado(aportanteDTO);
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#verificarQueNoExistaCargueArchivoEjecutandose(java.lang.Integer)
	 */
	public void verificarQueNoExistaCargueArchivoEjecutandose(Integer idTipoCargue)
			throws ApplicationException {
		// Returns nothing, so a caller learns of the outcome only through a thrown
		// ApplicationException.
		this.adminAportantesSvc.verificarQueNoExistaCargueArchivoEjecutandose(idTipoCargue);
		
	}

	/*
	 * (non-Javadoc)
	 * @see 
	 * com.welvenex.apt.biz.AdminAportantesSvc#actualizarClaseIdMunicipioAportantes
	 * (java.util.Collection<AportanteVO>, boolean)
	 */
	public void actualizarClaseIdMunicipioAportantes(Collection<AportanteVO> datosApteActualizar,
			boolean actualizarIdMunicipio) throws ApplicationException {
		// The boolean flag is forwarded unchanged; how it changes the update is decided by the
		// service.
		this.adminAportantesSvc.actualizarClaseIdMunicipioAportantes(datosApteActualizar, actualizarIdMunicipio);
		
	}

	/*
	 * (non-Javadoc)
	 * @see 
	 * com.welvenex.apt.biz.AdminAportantesSvc#finalizarVigenciaAportantesRegistradosClaseD
	 * (java.util.Collection<AportanteRegistradoDTO> detalleApteRegistradoUpdate,
	 * java.lang.String causaFinVigencia, java.lang.String ipUsuarioOrigen, java.lang.String idUsuarioOrigen)
	 */
	public void finalizarVigenciaAportantesRegistradosClaseD(
			Collection<AportanteRegistradoDTO> detalleApteRegistradoUpdate, 
			String causaFinVigencia, String ipUsuarioOrigen, String idUsuarioOrigen) 
			throws ApplicationException {
		// Three Strings in a row, cause, origin IP and origin user id, must stay in this order to
		// match the service.
		this.adminAportantesSvc.finalizarVigenciaAportantesRegistradosClaseD(
				detalleApteRegistradoUpdate, causaFinVigencia, ipUsuarioOrigen, idUsuarioOrigen);
		
	}

	/*
	 * (non-Javadoc)
	 * @see 
	 * com.welvenex.apt.biz.AdminAportantesSvc#iniciarVigenciaAportantesRegistradosClaseD
	 * (java.util.Collection<AportanteRegistradoDTO> datosApteRegistradoinsert,
	 * java.lang.String ipUsuarioOrigen, java.lang.String idUsuarioOrigen)
	 */
	public void iniciarVigenciaAportantesRegistradosClaseD(
			Collection<AportanteRegistradoDTO> datosApteRegistradoinsert, String ipUsuarioOrigen, 
			String idUsuarioOrigen) throws ApplicationException {
		// Origin IP comes before user id, the same order as the end-of-validity call above.
		this.adminAportantesSvc.iniciarVigenciaAportantesRegistradosClaseD(
				datosApteRegistradoinsert, ipUsuarioOrigen, idUsuarioOrigen);
		
	}

	/*
	 * (non-Javadoc)
	 * @see 
	 * com.welvenex.apt.biz.AdminAportantesSvc#finalizarVigenciaNoExisteEnArchApteRegistradoClaseD
	 * (java.util.Collection<ApteRegistradoVO> detalleApteRegistradoUpdate, 
	 * java.lang.String ipUsuarioOrigen, java.lang.String idUsuarioOrigen)
	 */
	public void finalizarVigenciaNoExisteEnArchApteRegistradoClaseD(
			Collection<ApteRegistradoVO> detalleApteRegistradoUpdate,
			String ipUsuarioOrigen, String idUsuarioOrigen)
			throws ApplicationException {
		// Takes ApteRegistradoVO items, not the AportanteRegistradoDTO items used by the two
		// methods above.
		this.adminAportantesSvc.finalizarVigenciaNoExisteEnArchApteRegistradoClaseD(
				detalleApteRegistradoUpdate, ipUsuarioOrigen, idUsuarioOrigen);
		
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#actualizarAportantesMiPyme
	 * (java.lang.String listadoActualizar, java.lang.String idUsuario,
	 * java.lang.String ipUsuario)
	 */
	public void actualizarAportantesMiPyme(String listadoActualizar,
			String idUsuario, String ipUsuario) throws ApplicationException {
		// The list to update arrives as one String and is forwarded without parsing or splitting.
		this.adminAportantesSvc.actualizarAportantesMiPyme(listadoActualizar, idUsuario, ipUsuario);	
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#adicionarAportantesMiPyme
	 * (java.util.Collection<ApteRegistradoVO> listadoAdicionar)
	 */
	public void adicionarAportantesMiPyme(Collection<ApteRegistradoVO> listadoAdicionar)
			throws ApplicationException {
		// Only the collection is forwarded; no user or IP arguments exist in this signature.
		this.adminAportantesSvc.adicionarAportantesMiPyme(listadoAdicionar);
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#finalizarVigenciaNoExisteEnArchApteRegistradoMiPymes
	 * (java.lang.String detalleApteRegistradoUpdate, java.lang.String detalleApteUpdate,
	 * java.lang.String ipUsuarioOrigen, java.lang.String idUsuarioOrigen)
	 */
	public void finalizarVigenciaNoExisteEnArchApteRegistradoMiPymes(
			String detalleApteRegistradoUpdate, String detalleApteUpdate,
			String ipUsuarioOrigen, String idUsuarioOrigen)
			throws ApplicationException {
		// All four arguments are Strings, so their positions alone tell them apart; keep the order
		// identical to the service signature.
		this.adminAportantesSvc.finalizarVigenciaNoExisteEnArchApteRegistradoMiPymes(
				detalleApteRegistradoUpdate, detalleApteUpdate, ipUsuarioOrigen, idUsuarioOrigen);	
	}

	/*
	 * (non-Javadoc)
	 * @see 
	 * com.welvenex.apt.biz.AdminAportantesSvc#consultarApteConInfoUsuarioAdmonPorTipoYNumeroDocumento
	 * (com.welvenex.apt.biz.transfer.AportanteDTO)
	 */
	public AportanteDTO consultarApteConInfoUsuarioAdmonPorTipoYNumeroDocumento(
			AportanteDTO aportanteDTO) throws ApplicationException {
		// Same input type as consultarAportantePorTipoYNumeroDocumento but a different service
		// method, so the two results can differ.
		return this.adminAportantesSvc.consultarApteConInfoUsuarioAdmonPorTipoYNumeroDocumento(aportanteDTO);
	}

	/*
	 * (non-Javadoc)
	 * @see 
	 * com.welvenex.apt.biz.AdminAportantesSvc#obtenerInformacionUsuarioAdminAportante
	 * (com.welvenex.apt.biz.transfer.UsuarioDeAportanteDTO)
	 */
	public UsuarioDeAportanteDTO obtenerInformacionUsuarioAdminAportante(
			UsuarioDeAportanteDTO usuarioDeAportanteDTO)
			throws ApplicationException {
		// Input and output share a type, and the service's returned instance is passed back as is.
		return this.adminAportantesSvc.obtenerInformacionUsuarioAdminAportante(usuarioDeAportanteDTO);
	}

	/*
	 * (non-Javadoc)
	 * @see 
	 * com.welvenex.apt.biz.AdminAportantesSvc#consultarExistenciaFilialAportante
	 * (com.welvenex.apt.biz.model.FilialVO)
	 */
	public boolean consultarExistenciaFilialAportante(FilialVO filialVo) throws ApplicationException {
		// The service's boolean answer is returned without change.
		return this.adminAportantesSvc.consultarExistenciaFilialAportante(filialVo);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.welvenex.apt.biz.AdminAportantesSvc#consultarExistenciaSucDep3006
	 * (com.welvenex.apt.biz.transfer.AportanteDTO)
	 */
	public int consultarExistenciaSucDep3006(AportanteDTO aportante) throws ApplicationException {
		// The int is returned exactly as the service computed it.
		return this.adminAportantesSvc.consultarExistenciaSucDep3006(aportante);
	}

	/*
	 * (non-Javadoc)
	 * @see 
	 * com.welvenex.apt.biz.AdminAportantesSvc#agregarFilialesApte
	 * (Collection<AportanteFilialDTO> filialesAportante, java.lang.String usuarioAccion, java.lang.String ipAccion)
	 */
	public void agregarFilialesApte(Collection<AportanteFilialDTO> filialesAportante, String usuarioAccion, 
			String ipAccion) throws ApplicationException {
		// The collection plus the acting user and IP are forwarded in one call.
		this.adminAportantesSvc.agregarFilialesApte(filialesAportante, usuarioAccion, ipAccion);
	}

	/*
	 * (non-Javadoc)
	 * @see 
	 * com.welvenex.apt.biz.AdminAportantesSvc#guardarMsjActDatosApte
	 * (MsjActAportanteVO msjActAportanteVO, Collection<MsjTipoAportanteVO> msjTipoAportanteVO)
	 */
	public void guardarMsjActDatosApte(MsjActAportanteVO msjActAportanteVO, 
			Collection<MsjTipoAportanteVO> msjTipoAportanteVO) throws ApplicationException {
		// The message and its collection of MsjTipoAportanteVO go to the service together, so the
		// delegate never stores one without the other.
		this.adminAportantesSvc.guardarMsjActDatosApte(msjActAportanteVO, msjTipoAportanteVO);
	}

	/**
	 * Takes no argument and returns the service's MensajeActualizacionDatosAportanteDTO unchanged;
	 * it reads what guardarMsjActDatosApte sends to the service, but any link between the two
	 * lives only in the service.
	 */
	public MensajeActualizacionDatosAportanteDTO consultarMsjActDatosApte() 
			throws ApplicationException {
		return this.adminAportantesSvc.consultarMsjActDatosApte();
	}
	
    /*
     * (non-Javadoc)
     * @see com.welvenex.apt.biz.AdminAportantesSvc#updateActualizacionDatosAportante
     * (Long idSoiAportante)
     */
    public void updateActualizacionDatosAportante(Long idSoiAportante) 
    		throws ApplicationException {
    	// Only the aportante id is forwarded, with no origin user or IP data.
    	this.adminAportantesSvc.updateActualizacionDatosAportante(idSoiAportante);    	
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#
	 * consultarUsuariosAportantesPE(com.welvenex.seg.biz.transfer.ConsultaUsuarioAportanteDTO,
	 * java.lang.Integer, java.lang.Integer)
	 */
	public PagedTableDTO<AportanteDTO> consultarUsuariosAportantesPE(
			ConsultaUsuarioAportanteDTO consultaUsuarioAportanteDTO, Integer numeroPagina, Integer registrosPagina)
			throws ApplicationException {
		// Filter type comes from the security package, while the rows come back as AportanteDTO in
		// a paged table.
		return this.adminAportantesSvc.consultarUsuariosAportantesPE(consultaUsuarioAportanteDTO, numeroPagina,
				registrosPagina);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#
	 * actualizarObligatoriedadApte(Collection<PenOblgAportanteVO>,
	 * Collection<ObligatoriedadAportanteVO>, java.lang.String, java.lang.String)
	 */
	public void actualizarObligatoriedadApte(Collection<PenOblgAportanteVO> collectionPensionados,
			Collection<ObligatoriedadAportanteVO> collectionActivos, String cuenta, String ip)
			throws ApplicationException {
		// Pensioner and active collections are passed in one call, in that order, followed by
		// account and IP.
		this.adminAportantesSvc.actualizarObligatoriedadApte(collectionPensionados, collectionActivos, cuenta, ip);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#
	 * obligatoriedadesActivosPensionados(com.welvenex.apt.biz.transfer.
	 * ObligatoriedadAportanteDTO, java.lang.Integer, java.lang.Integer)
	 */
	public Collection<ObligatoriedadAportanteDTO> obligatoriedadesActivosPensionados(
			ObligatoriedadAportanteDTO obligatoriedadAportanteDTO, Integer numPagina, Integer regPagina) {
		// This signature declares no ApplicationException, so only unchecked exceptions can leave
		// it, and the result is a plain collection even though paging arguments are given.
		return this.adminAportantesSvc.obligatoriedadesActivosPensionados(obligatoriedadAportanteDTO, numPagina,
				regPagina);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#
	 * consultarObligatoriedadPensionadoAportante(java.lang.Long)
	 */
	public Collection<PenOblgAportanteVO> consultarObligatoriedadPensionadoAportante(Long idSoiAportante)
			throws ApplicationException {
		// A single Long id selects the records, and the collection comes back unchanged.
		return this.adminAportantesSvc.consultarObligatoriedadPensionadoAportante(idSoiAportante);
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#actualizarInfoBasicaAportanteWs(com.welvenex.apt.biz.transfer.AportanteDTO, 
	 * java.lang.String, java.lang.String)
	 */
	public void actualizarInfoBasicaAportanteWs(AportanteDTO aportanteDTO, String cuenta, String ipUsuarioOrigen)
			throws ApplicationException {
		// Takes no application id, unlike actualizarInformacionBasicaAportante; only the DTO,
		// account and IP are forwarded.
		this.adminAportantesSvc.actualizarInfoBasicaAportanteWs(aportanteDTO, cuenta, ipUsuarioOrigen);	
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#resgitrarActulizacionApte(com.welvenex.apt.biz.transfer.AportanteDTO)
	 */
	public void resgitrarActulizacionApte(AportanteDTO aportanteDTO) throws ApplicationException {
		// The method name is kept exactly as the interface spells it, since renaming it here alone
		// would break the interface implementation.
		this.adminAportantesSvc.resgitrarActulizacionApte(aportanteDTO);		
	}
}
