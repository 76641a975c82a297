/*
 * Declares the configuration service contract over parameters, news items, contributor types and
 * classes, operators, administrators, identification document types, company types, pension payer
 * types, operator form numbering and bulk file-load processes. Every method declares
 * ApplicationException. Queries that take a page number and page size return PagedTableDTO, while
 * the others return plain collections or single objects. Several write methods take an entity
 * code, a document number and a PC name alongside the object being saved.
 */
package com.welvenex.cfg.biz;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.ClaseAportanteVO;
import com.welvenex.cfg.biz.model.NoticiaTpApteVO;
import com.welvenex.cfg.biz.model.NoticiaVO;
import com.welvenex.cfg.biz.model.NumeracionOperadorVO;
import com.welvenex.cfg.biz.model.OperadorVO;
import com.welvenex.cfg.biz.model.ParametroVO;
import com.welvenex.cfg.biz.model.TipoAportanteVO;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.welvenex.cfg.biz.model.TpEmpresaVO;
import com.welvenex.cfg.biz.model.TpPagadorPensionVO;
import com.welvenex.cfg.biz.transfer.ClaseAportanteDTO;
import com.welvenex.cfg.biz.transfer.NumeracionOperadorDTO;
import com.welvenex.cfg.biz.transfer.ObligatoriedadSubTipoCotizanteDTO;
import com.welvenex.cfg.biz.transfer.ObligatoriedadTipoCotizanteDTO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.transfer.ResultadoConsultaGeneralesDTO;
import com.welvenex.cfg.biz.transfer.TipoAportantesDTO;
import com.welvenex.cfg.biz.transfer.TotalesCargueArchivoDTO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Calendar;
import java.util.Collection;

public interface ConfiguracionGeneralSvc {

	/**
	 * Paged lookup that uses a ParametroDTO as the filter, with the page number and rows per page
	 * passed as Integers.
	 */
	PagedTableDTO<ParametroDTO> consultarParametros( ParametroDTO filtro,
			Integer numeroPagina, Integer registrosPorPagina) throws ApplicationException;

	/**
	 * The current version and new_version are passed separately from the new valor, which travels
	 * as a String. The signature fixes only an Integer result.
	 */
	Integer actualizarValorParameto(ParametroDTO parametro, Integer version,
			Integer new_version, String valor) throws ApplicationException;
	
	public Collection<ParametroVO> consultarParametrosVigentes() throws ApplicationException;
	
	/**
	 * Creation carries the allowed valorMaximo and valorMinimo and a success message, together
	 * with the DTO built from the form.
	 */
	public Integer crearValorParameto( ParametroDTO getParametroDTOFormulario,
			Integer valorMaximo, Integer valorMinimo, String mensajeExito) throws ApplicationException;

	public PagedTableDTO<ParametroDTO> consultarParametrosPorClaseONombre( ParametroDTO parametro ,
			Integer page, Integer recordsPerPage) throws ApplicationException;

	/**
	 * Consulta el parametro correspondiente al id especificado
	 * @param parametro
	 * @return
	 * @throws ApplicationException
	 */
	public ParametroVO consultarParametrosPorID(ParametroDTO parametro) throws ApplicationException;
	

	/**
	 * Unpaged form of the date-range news query. The overload below adds page and recordsPerPage
	 * and returns a PagedTableDTO.
	 */
	public Collection<NoticiaVO> consultarNoticias(Calendar fecIni,
			Calendar fecFin) throws ApplicationException;

	public PagedTableDTO<NoticiaVO> consultarNoticias(Calendar fecIni, Calendar fecFin,Integer page, Integer recordsPerPage) throws ApplicationException;

	public NoticiaVO eliminarNoticia(Long idNoticia)
			throws ApplicationException;

	/**
	 * Contributor types are passed as a collection of Long ids, and idEntidad, idVersion and
	 * usuario travel beside the news object.
	 */
	public NoticiaVO crearNoticia(NoticiaVO noticia,
			Collection<Long> collTpAptes, Integer idEntidad, Integer idVersion,
			String usuario) throws ApplicationException;

	/**
	 * Takes the same inputs as crearNoticia plus a primitive preview flag.
	 */
	public NoticiaVO editarNoticia(NoticiaVO noticia,
			Collection<Long> collTpAptes, Integer idEntidad, Integer idVersion,
			String usuario, boolean preview) throws ApplicationException;

	public Collection<NoticiaTpApteVO> consultarTipoAportantes(Long id)
			throws ApplicationException;

	/**
	 * Links one news id to a collection of contributor-type ids, the same Long ids that
	 * crearNoticia takes.
	 */
	public void guardarNoticiaTpApte(Long idNoticia, Collection<Long> collTpApte)
			throws ApplicationException;

	public NoticiaVO consultarNoticia(Long idNoticia)
			throws ApplicationException;

	public Collection<NoticiaTpApteVO> consultarNoticiasHome(
			NoticiaTpApteVO noticiaBusqueda) throws ApplicationException;

	public NoticiaVO consultarNoticiasHomeDetallado(NoticiaVO n)
			throws ApplicationException;

	public String consultarCaracteresSeguridad() throws ApplicationException;

	/**
	 * Paged search that uses a TipoAportanteVO as the filter; results come back as
	 * TipoAportantesDTO rather than the VO type.
	 */
	public PagedTableDTO<TipoAportantesDTO> consultarTipoAportante(TipoAportanteVO tipoAportante, Integer currentPageForFilter, Integer recordPerPageForFilter) throws ApplicationException;

	public void crearTpAportante(TipoAportanteVO nuevoTipoAportante, Integer codEntFinanc, String documentNumber, String pcName ) throws ApplicationException;

	public void editarTpAportante(TipoAportanteVO tipoAptes, Integer codEntFinanc, String documentNumber, String pcName ) throws ApplicationException;

	/**
	 * Bulk change over a collection of TipoAportanteVO, carrying the same entity code, document
	 * number and PC name as create and edit.
	 */
	public void marcarTiposAportantesNoVigentes( Collection<TipoAportanteVO> tiposAptes, Integer codEntFinanc, String documentNumber, String pcName ) throws ApplicationException;
	
	public PagedTableDTO<ClaseAportanteDTO> consultarClaseAportante(ClaseAportanteVO claseAportanteVO, Integer currentPageForFilter, Integer recordPerPageForFilter) throws ApplicationException;
	
	public void crearClaseAportante(ClaseAportanteVO nuevoClaseAportante, Integer codEntFinanc, String documentNumber, String pcName ) throws ApplicationException;

	public void editarClaseAportante(ClaseAportanteVO claseAptes, Integer codEntFinanc, String documentNumber, String pcName ) throws ApplicationException;

	/**
	 * Unlike the contributor-type variant, this bulk call takes ClaseAportanteDTO items, not the
	 * ClaseAportanteVO used by create and edit.
	 */
	public void marcarClasesAportantesNoVigentes( Collection<ClaseAportanteDTO> clasesAptes, Integer codEntFinanc, String documentNumber, String pcName ) throws ApplicationException;
	
	/**
	 * Cargue archivo plano terminos y condiciones
	 * 
	 * @param file
	 * @param usuarioComentario
	 * @param idUsuario
	 * @throws ApplicationException
	 */
	public void cargarArchivoPlanoTerminosCondiciones(String file, String usuarioComentario, String idUsuario) throws ApplicationException;

	/**
	 * These four operator queries take no arguments, so any filtering lies wholly inside the
	 * implementation.
	 */
	public Collection<OperadorVO> consultarOperadoresNoSoiVigentes() throws ApplicationException;

	public Collection<OperadorVO> consultarOperadoresSoiVigentes() throws ApplicationException;

	public Collection<OperadorVO> consultarOperadoresVigentes() throws ApplicationException;

	public Collection<OperadorVO> consultarOperadoresVigentesOtrosCanales()
			throws ApplicationException;

	/**
	 * Takes the whole OperadorVO rather than a bare key.
	 */
	public OperadorVO consultarOperadorPorPk(OperadorVO operadorVO) throws ApplicationException;

	public Collection<AdministradoraVO> consultarAdministradorasVigentes() throws ApplicationException;

	/**
	 * Metodo para obtener el estado de un proceso de cargue masivo y los errores temporales que tenga en base
	 * de datos (repos)
	 * 
	 * @param idProceso
	 * @return {@link TotalesCargueArchivoDTO}
	 * @throws ApplicationException
	 */
	public TotalesCargueArchivoDTO consultarEstadoProcesoCargueArchivo(Long idProceso) throws ApplicationException;

	/**
	 * Metodo para obtener el nombre del archivo generado con los errores encontrados en un cargue masivo de 
	 * validaciones / responsables
	 * 
	 * @param idProceso
	 * @param tipoProcesoCargueArchivo
	 * @return
	 * @throws ApplicationException
	 */
	public String generarArchErroresTempCargueArch(Long idProceso, String tipoProcesoCargueArchivo) throws ApplicationException;

	/**
	 * Metodo encargado de dar por terminado un proceso de cargue masivo cuando se ha producido un error inesperado 
	 * en el sistema.
	 * 
	 * @param idProceso
	 * @throws ApplicationException
	 */
	public void terminarProcesoCargueArchivoErrorInesperado(Long idProceso) throws ApplicationException;

	/**
	 * Se encarga de consultar la administradora por su codigo.
	 * 
	 * @param codigo
	 * @return la administradora encontrada
	 * @throws ApplicationException
	 */
	public AdministradoraVO consultarAdministradoraPorCodigo(String codigo) throws ApplicationException;
  
	/**
	 * Note the argument order: fechaFin comes before fechaInicio. Both are Calendar, so swapping
	 * them at a call site still compiles without warning.
	 */
	public boolean existenEventosQueRequieranReValidacion( Integer idAdministradora, Long idArchivo, Calendar fechaFin, Calendar fechaInicio) 
			throws ApplicationException;
	
	/**
	 * Has the same signature as the previous method, including the end-date-first order.
	 */
	public boolean existenEventosQueRequieranReValidacionPensionados( Integer idAdministradora, Long idArchivo, Calendar fechaFin, Calendar fechaInicio) 
			throws ApplicationException;

	
	/**
	 * Takes the query text as a single String and returns its result wrapped in
	 * ResultadoConsultaGeneralesDTO.
	 */
	public ResultadoConsultaGeneralesDTO ejecutarConsulta( String consulta )throws ApplicationException;

	public Collection<OperadorVO> consultarOperadoresSoiSinFiltroVigencia() throws ApplicationException;

	/**
	 * Paged by paginaActual and numeroRegistros, with a NumeracionOperadorDTO as the filter.
	 */
	public PagedTableDTO<NumeracionOperadorDTO> consultarNumeracionPlanillas(
			NumeracionOperadorDTO filtro, Integer paginaActual,
			Integer numeroRegistros) throws ApplicationException;

	public Collection<NumeracionOperadorDTO> consultarUmbralPlanillas() throws ApplicationException;

	/**
	 * The operator code is passed as its own Integer next to the numbering VO.
	 */
	public void ingresarNumeracionPlanillas(NumeracionOperadorVO numeracionOperadorVO, Integer codigoOperador) throws ApplicationException;

	/**
	 * Keyed by codSubsistema, whereas the sub-type counterpart at the end of this interface names
	 * its key idSubsistema.
	 */
	public Collection<ObligatoriedadTipoCotizanteDTO> obligatoriedadCotizanteSubsistema( Integer codSubsistema) throws ApplicationException;

	/**
	 * Create and edit for identification types both take the VO alone, with no entity code,
	 * document number or PC name.
	 */
	public void crearTpIdentificacion( TipoIdentificacionVO tipoIdentificacion ) throws ApplicationException;
	public void editarTpIdentificacion(TipoIdentificacionVO tipoIdentificacionVO) throws ApplicationException;

	public PagedTableDTO<TipoIdentificacionVO> consultarTipoDocumentos( TipoIdentificacionVO filtroTpIdentificacion, Integer paginaDeEdicion, Integer elementosPorPagina) throws ApplicationException;

	/**
	 * Has the same paging shape as consultarTipoDocumentos: a VO filter, a page index and elements
	 * per page.
	 */
	public PagedTableDTO<TpEmpresaVO> consultarTipoEmpresa( TpEmpresaVO tpEmpresa, Integer paginaDeEdicion, Integer elementosPorPagina) throws ApplicationException;

	public void crearTpEmpresa(TpEmpresaVO tpEmpresaVO) throws ApplicationException;
	
	public void editarTpEmpresa(TpEmpresaVO tpEmpresaVO) throws ApplicationException;

	/**
	 * Adds a primitive order flag to the usual filter, page index and page size.
	 */
	public PagedTableDTO<TpPagadorPensionVO> consultarTipoPagadorPension(TpPagadorPensionVO tpPagadorPensionVO, Integer indexPage,	Integer pageSize, boolean order) throws ApplicationException;

	public void crearTpPagadorPension(TpPagadorPensionVO tpPagadorPension) throws ApplicationException;

	public void editarTpPagadorPension(TpPagadorPensionVO tpPagadorPension) throws ApplicationException;

	/**
	 * Returns sub-type DTOs per subsystem, mirroring obligatoriedadCotizanteSubsistema.
	 */
	public Collection<ObligatoriedadSubTipoCotizanteDTO> obligatoriedadSubtipoCotizanteSubsistema(Integer idSubsistema)
			throws ApplicationException;
}
