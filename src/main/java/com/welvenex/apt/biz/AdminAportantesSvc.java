/*
 * Declares the contract for administering aportantes: lookups by document type and number, filial
 * and normatividad queries, obligatoriedad upkeep, file loads, class D and MiPymes vigencia steps,
 * and users tied to an aportante. Every method except obligatoriedadesActivosPensionados declares
 * ApplicationException, so callers must handle it as a checked exception. Most paged queries take
 * a startRow and maxRows pair and return a PagedTableDTO, while unpaged siblings return a
 * Collection or a single DTO. The caller's identity comes in mixed forms, an Integer userId in
 * some signatures and a String userId in others, so values must be converted to match each method.
 */
package com.welvenex.apt.biz;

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
import com.raltetix.exception.ApplicationException;

import java.io.File;
import java.util.Calendar;
import java.util.Collection;

public interface AdminAportantesSvc
{
    /**
     * Takes a partly filled AportanteDTO as the search criteria and returns one AportanteDTO,
     * whereas the next method pages through every match for the same kind of criteria.
     */
    public AportanteDTO consultarAportantePorTipoYNumeroDocumento(AportanteDTO aportanteDTO) throws ApplicationException;
    /**
     * The startRow and maxRows pair selects one page of the matches, and the PagedTableDTO carries
     * that page back.
     */
    public PagedTableDTO<AportanteDTO> consultarAportantesPorTipoYNumeroDocumento(AportanteDTO aportanteDTO, Integer startRow, Integer maxRows) throws ApplicationException;
    public Collection<FilialVO> consultarFilialesPorAportante(FilialVO filialVO) throws ApplicationException;
    /**
     * This method and actualizarInformacionRepresentanteLegal take the same caller context: an
     * Integer entityId, a String userId and the clientAddress.
     */
    public void actualizarInformacionBasicaAportante(AportanteDTO aportanteDTO, Integer entityId, String userId, String clientAddress) throws ApplicationException;
    public void actualizarInformacionRepresentanteLegal(AportanteDTO aportanteDTO, Integer entityId, String userId, String clientAddress) throws ApplicationException;
    /**
     * Receives and returns the same UsuarioSoporteAportanteDTO type, with the aportante given
     * separately by its Long aportanteId.
     */
    public UsuarioSoporteAportanteDTO crearUsuarioSoporteAportante(UsuarioSoporteAportanteDTO usuarioSoporteDTO, Long aportanteId, Integer entityId, String userId) throws ApplicationException;
    public PagedTableDTO<UsuarioDeAportanteDTO> consultarUsuarioDeAportante(UsuarioDeAportanteDTO usuarioDeAportanteDTO, Integer startRow, Integer maxRows) throws ApplicationException;
    /**
     * Carries a tipoAplicacionId in addition to the entityId and userId that the other update
     * methods here receive.
     */
    public void actualizarUsuarioDeAportante(ActualizacionUsuariosDeAportantesDTO actualizacionUsuariosDeAportantesDTO, Integer entityId, String userId, Integer tipoAplicacionId) throws ApplicationException;
    /**
     * Identifies the user link by its Long usuarioAporId and receives the target estado as an
     * Integer, together with an obResolver string and the entityId.
     */
    public void eliminarUsuarioDeAportante(Long usuarioAporId, Integer estado, String obResolver,  Integer entityId) throws ApplicationException;
    public Collection<ObligatoriedadAportanteVO> consultarObligatoriedadAportante(ObligatoriedadAportanteVO obligatoriedadAportante) throws ApplicationException;
    public Collection<NormatividadVO> consultarNormatividadesVigentes() throws ApplicationException;
    public Collection<NormatividadVO> consultarNormatividadesVigentesVisibles() throws ApplicationException;
    public Collection<EntidadSoporteVO> consultarEntidadSoporte() throws ApplicationException;
    /**
     * Accepts a whole Collection, so a caller passes every obligatoriedad to delete in a single
     * call, with userName and clientAddress as the caller context.
     */
    public void eliminarObligatoriedades(Collection<ObligatoriedadAportanteVO> collObligatoriedades, String userName, String clientAddress) throws ApplicationException;
    public PagedTableDTO<ObligatoriedadAportanteDTO> consultarObligatoriedadesVigentes(ObligatoriedadAportanteDTO obligatoriedadAportanteVO, Integer startRow, Integer maxRows) throws ApplicationException;
    public PagedTableDTO<ObligatoriedadAportanteDTO> consultarObligatoriedadesPensionadosVigentes(ObligatoriedadAportanteDTO obligatoriedadAportanteVO, Integer startRow, Integer maxRows) throws ApplicationException;
    /**
     * Returns a Collection of ApplicationException as ordinary values while also declaring
     * ApplicationException, so problems can come back either inside the returned collection or as
     * a thrown exception, and callers must check both.
     */
    public Collection<ApplicationException> guardarArchivoAportanteObligatoriedad(String pathFile, String userId, String userName) throws ApplicationException;
    /**
     * The empresa variant takes a Collection of ApteNormatividadVO that the independiente variant
     * below lacks; both receive the branches as AportanteFilialDTO and return an AportanteDTO.
     */
    public AportanteDTO editarInformacionAportanteEmpresa(AportanteDTO aportanteDTO,Collection<AportanteFilialDTO> sucursales, Collection<ApteNormatividadVO> apteNormatividadVO, Integer userId, String userName, String ipDir) throws ApplicationException;
    public AportanteDTO editarInformacionAportanteIndependiente(AportanteDTO aportanteDTO, Collection<AportanteFilialDTO> aportanteFiliales, Integer userId, String userName, String ipDir) throws ApplicationException;
    public void actualizarRecibirInformacionViaCorreo(AportanteVO aportanteVO) throws ApplicationException;
    public void desactivarNormatividadAportante(ApteNormatividadVO apteNormatividadVO)  throws  ApplicationException;
    /**
     * Receives the File together with a separate nombreArchivoOriginal string and a
     * TipoCargueArchivoType that tells kinds of load apart; the result is a Long.
     */
    public Long cargarArchivo(String nombreArchivoOriginal, String log, String angiTemp, String mail, String usuarioAplicacion, String ipOrigen, File file, TipoCargueArchivoType tipoCargueArchivo)throws ApplicationException;
    public void asignarNormatividadAportante(Long aportanteId, String userName, String userId, Integer tipoAplicacionId)throws ApplicationException;
    public void cargueManualMiPymes(Integer tipoAplicacionId,String userid, Calendar fecha, String userName, String ipDir)throws ApplicationException;
    /**
     * The Gnral update pair takes the same parameters as the matching editarInformacion methods
     * but returns nothing, so callers that need an AportanteDTO back should use the editar
     * variants.
     */
    public void actualizarInformacionGnralAportanteIndependiente(AportanteDTO aportanteDTO, Collection<AportanteFilialDTO> aportanteFiliales, Integer userId, String userName, String ipDir)throws ApplicationException;
    public void actualizarInformacionGnralAportanteEmpresa(AportanteDTO aportanteDTO, Collection<AportanteFilialDTO> aportanteFiliales, Collection<ApteNormatividadVO> apteNormatividadVO, Integer userId, String userName, String ipDir) throws ApplicationException;
    /**
     * Like cargueManualMiPymes it takes a tipoAplicacionId and a Calendar date, but it also takes
     * an Integer aportantesTipoD and returns a boolean instead of void.
     */
    public boolean cargueManualApteClaseD(Integer tipoAplicacionId,String userid, Calendar fechaOperacion, Integer aportantesTipoD, String userName, String ipDir)throws ApplicationException;
    /**
     * Besides branches and normatividades, this update also receives the aportante's users as
     * UsuarioAportanteDTO, plus the usual userId, userName and ipDir.
     */
    public void actualizarInformacionApteMigrado(AportanteDTO aportanteDTO, Collection<AportanteFilialDTO> aportanteFiliales,Collection<ApteNormatividadVO> normatividades, Collection<UsuarioAportanteDTO> usuariosAportanteDTO,  Integer userId, String userName, String ipDir)throws ApplicationException;
    /**
     * Returns void although its name starts with consultar, so any result can only come back
     * through the AportanteDTO argument or as an ApplicationException.
     */
    public void consultarApteRegistrado(AportanteDTO aportanteDTO) throws ApplicationException;
    /**
     * Being void with only a checked exception, the one signal it can give besides returning
     * normally is throwing ApplicationException.
     */
    public void verificarQueNoExistaCargueArchivoEjecutandose(Integer tipoAplicacionId) throws ApplicationException;
    /**
     * The boolean isCierreVigencia2008 is a primitive, so every caller must state it explicitly
     * alongside the AportanteVO collection.
     */
    public void actualizarClaseIdMunicipioAportantes( Collection<AportanteVO> aptesActualizarMunClaseEntidad, boolean isCierreVigencia2008)throws ApplicationException;
    /**
     * The finalizar and iniciar vigencia methods for class D take the same Collection of
     * AportanteRegistradoDTO; only finalizar also receives the archivoApteRegClaseD string.
     */
    public void finalizarVigenciaAportantesRegistradosClaseD(Collection<AportanteRegistradoDTO> collArchApteRegClaseD, String archivoApteRegClaseD, String userId, String userName) throws ApplicationException;
    public void iniciarVigenciaAportantesRegistradosClaseD(Collection<AportanteRegistradoDTO> collArchApteRegClaseD, String userId, String userName) throws ApplicationException;
    /**
     * Works on ApteRegistradoVO records instead of the AportanteRegistradoDTO used by the two
     * methods above.
     */
    public void finalizarVigenciaNoExisteEnArchApteRegistradoClaseD(Collection<ApteRegistradoVO> collApteRegistradoVO, String userId, String userName) throws ApplicationException;
    /**
     * The MiPyme operations split into an update that takes only caller context, an addition that
     * takes only ApteRegistradoVO records, and a finalizar step that also receives nombreArchivo.
     */
    public void actualizarAportantesMiPyme(String userId, String userName, String ipDir)throws ApplicationException;
    public void adicionarAportantesMiPyme(Collection<ApteRegistradoVO> colApteRegistradoVOs) throws ApplicationException;
    public void finalizarVigenciaNoExisteEnArchApteRegistradoMiPymes(String userId, String userName, String ipDir, String nombreArchivo) throws ApplicationException;
    
    public AportanteDTO consultarApteConInfoUsuarioAdmonPorTipoYNumeroDocumento(AportanteDTO aportanteDTO) throws ApplicationException;
    
    public UsuarioDeAportanteDTO obtenerInformacionUsuarioAdminAportante(UsuarioDeAportanteDTO usuarioAportanteDTO) throws ApplicationException;
    /**
     * Answers with a boolean, whereas consultarExistenciaSucDep3006 answers with a primitive int.
     */
    public boolean consultarExistenciaFilialAportante(FilialVO filialVO) throws ApplicationException;
    public int consultarExistenciaSucDep3006(AportanteDTO aportanteDTO) throws ApplicationException;
	public void updateEmpresaIndependiente(AportanteVO apteVO) throws ApplicationException ;
	/**
	 * Identifies the aportante by the numeroDocumentoApte string rather than by id, and receives
	 * the branches as AportanteFilialDTO plus the usuarioAdmin string.
	 */
	public void agregarFilialesApte(Collection<AportanteFilialDTO> colFilialesDTO, String numeroDocumentoApte, String usuarioAdmin) throws ApplicationException;
	/**
	 * Saves one MsjActAportanteVO together with the MsjTipoAportanteVO entries selected for it;
	 * consultarMsjActDatosApte takes no arguments and reads back a
	 * MensajeActualizacionDatosAportanteDTO.
	 */
	public void guardarMsjActDatosApte(MsjActAportanteVO msjActAportanteVO, Collection<MsjTipoAportanteVO> tiposApteSeleccionados)throws ApplicationException;
	public MensajeActualizacionDatosAportanteDTO consultarMsjActDatosApte()throws ApplicationException;
	public void updateActualizacionDatosAportante(Long apteId)throws ApplicationException;
	public PagedTableDTO<AportanteDTO> consultarUsuariosAportantesPE(ConsultaUsuarioAportanteDTO consultaUsuarioDTO, Integer startRow, Integer maxRows)throws ApplicationException ;
	/**
	 * Receives the vigentes as PenOblgAportanteVO and the editadas as ObligatoriedadAportanteVO,
	 * with the aportante given by numeroDocumento.
	 */
	public void actualizarObligatoriedadApte(Collection<PenOblgAportanteVO> colObligatoriedadesVigentes, Collection<ObligatoriedadAportanteVO> colObligatoriedadesEditadas, String numeroDocumento,  String usuario) throws ApplicationException;
    /**
     * The only method here that declares no checked exception; it takes startRow and maxRows yet
     * returns a plain Collection rather than a PagedTableDTO.
     */
    public Collection<ObligatoriedadAportanteDTO> obligatoriedadesActivosPensionados(ObligatoriedadAportanteDTO obligatoriedadAportanteDTO, Integer startRow, Integer maxRows);
	public Collection<PenOblgAportanteVO> consultarObligatoriedadPensionadoAportante(Long apteId)throws ApplicationException;
	/**
	 * Takes a String usuario and clientAddress but no entityId, unlike
	 * actualizarInformacionBasicaAportante.
	 */
	public void actualizarInfoBasicaAportanteWs(AportanteDTO aportanteDTO,String usuario,String clientAddress)throws ApplicationException;
	public void resgitrarActulizacionApte(AportanteDTO apteActualizado) throws ApplicationException;
}
