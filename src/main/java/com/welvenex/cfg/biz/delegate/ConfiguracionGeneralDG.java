/*
 * Implements the general configuration service interface as a delegate. The constructor gets an
 * implementation of the same interface through the inherited bean lookup. Every overridden method
 * then passes its arguments unchanged to that instance and returns its result. No method here
 * validates, converts or caches anything, so nulls, zero page numbers and empty collections reach
 * the looked-up service as given, and any ApplicationException it throws reaches the caller
 * untouched. The methods span parameters, news items and their contributor-type links, contributor
 * types and classes, operators, administrators, file-load processes, revalidation checks, planilla
 * numbering and several catalog maintenance screens.
 */
package com.welvenex.cfg.biz.delegate;

import com.welvenex.cfg.biz.ConfiguracionGeneralSvc;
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
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Calendar;
import java.util.Collection;

/**
 * Clase delegada que estructura los métodos para los servicios de consulta y almacenamiento general de configuración
 * @see ConfiguracionGeneralSvc
 */
public class ConfiguracionGeneralDG extends CommonDGExt implements ConfiguracionGeneralSvc {
	/**
	 * ConfiguracionGeneralSvc del servicio en delegación 
	 * @see ConfiguracionGeneralSvc
	 */
	private final ConfiguracionGeneralSvc configuracionGeneralSvc;
	
	
	/**
	 * Constructor general que llama al method lookUp para obtener el ConfiguracionGeneralSvc requerido
	 */
	public ConfiguracionGeneralDG() {
		// Runs the CommonDGExt constructor first, as Java would do anyway, so the order before the
		// lookup below is explicit.
		super();
		// The lookup key is the interface's fully qualified name, and the result is cast to that
		// interface. If the lookup returns another type, the cast throws ClassCastException and
		// the delegate is never built. The field is final and set only here, so each delegate
		// keeps the one service instance it found at construction for its whole life.
		this.configuracionGeneralSvc = (ConfiguracionGeneralSvc) super.getBeanLookup(ConfiguracionGeneralSvc.class.getName());
	}

	/**
	 * The user id, application id and origin IP are handed on exactly as received, so the caller
	 * must supply them; nothing here fills them in.
	 */
	@Override
	public Integer actualizarValorParameto(ParametroDTO parametroDTO, Integer idSegUsuarioOrigen, Integer idSegAplicacion, String ipUsuarioOrigen) throws ApplicationException {
		return configuracionGeneralSvc.actualizarValorParameto(parametroDTO, idSegUsuarioOrigen, idSegAplicacion, ipUsuarioOrigen);
	}

	/**
	 * Neither numPagina nor regsPagina is checked here, so the service alone decides what a null,
	 * zero or out-of-range page gives back.
	 */
	@Override
	public PagedTableDTO<ParametroDTO> consultarParametros(ParametroDTO parametroDTO, Integer numPagina, Integer regsPagina) throws ApplicationException {
		return this.configuracionGeneralSvc.consultarParametros(parametroDTO, numPagina, regsPagina);
	}

	/**
	 * Returns a ParametroVO, while the list searches return pages of ParametroDTO, so callers
	 * switch types between listing and loading one parameter.
	 */
	@Override
	public ParametroVO consultarParametrosPorID(ParametroDTO parametroDTO) throws ApplicationException {
		return this.configuracionGeneralSvc.consultarParametrosPorID(parametroDTO);
	}

	/**
	 * Takes no filter, so the choice of which parameters count as current rests entirely with the
	 * service.
	 */
	@Override
	public Collection<ParametroVO> consultarParametrosVigentes() throws ApplicationException {
		return this.configuracionGeneralSvc.consultarParametrosVigentes();
	}

	/**
	 * Same argument list as actualizarValorParameto, and the service's Integer result is returned
	 * unchanged.
	 */
	@Override
	public Integer crearValorParameto(ParametroDTO parametroDTO, Integer idSegUsuarioOrigen, Integer idSegAplicacion, String ipUsuarioOrigen) throws ApplicationException {
		return this.configuracionGeneralSvc.crearValorParameto(parametroDTO, idSegUsuarioOrigen, idSegAplicacion, ipUsuarioOrigen);
	}

	/**
	 * Same paging contract as consultarParametros; numPaginas and regPaginas take the same
	 * positions in the forwarded call.
	 */
	@Override
	public PagedTableDTO<ParametroDTO> consultarParametrosPorClaseONombre(ParametroDTO parametroDTO, Integer numPaginas, Integer regPaginas) throws ApplicationException {
		return this.configuracionGeneralSvc.consultarParametrosPorClaseONombre(parametroDTO, numPaginas, regPaginas);
	}

	/**
	 * Unpaged overload that returns a Collection for the date range. The overload below adds page
	 * number and size and returns a PagedTableDTO instead, and Java picks between them by argument
	 * count.
	 */
	@Override
	public Collection<NoticiaVO> consultarNoticias(Calendar fechaDesde, Calendar fechaHasta) throws ApplicationException {
		return this.configuracionGeneralSvc.consultarNoticias(fechaDesde, fechaHasta);
	}

	/**
	 * Dates and paging values are forwarded without checks, so an inverted or null date range is
	 * handled only by the service.
	 */
	@Override
	public PagedTableDTO<NoticiaVO> consultarNoticias(Calendar fechaDesde, Calendar fechaHasta, Integer numPaginas, Integer regPaginas) throws ApplicationException {
		return this.configuracionGeneralSvc.consultarNoticias(fechaDesde, fechaHasta, numPaginas, regPaginas);
	}

	/**
	 * Takes only the numeric id and returns the NoticiaVO the service gives back.
	 */
	@Override
	public NoticiaVO eliminarNoticia(Long idSoiNoticia) throws ApplicationException {
		return this.configuracionGeneralSvc.eliminarNoticia(idSoiNoticia);
	}

	/**
	 * Sends the news item and its contributor-type ids in a single forwarded call, so how both are
	 * stored together depends on the service.
	 */
	@Override
	public NoticiaVO crearNoticia(NoticiaVO noticiaVO, Collection<Long> idSoiTpAportante, Integer idSegUsuarioOrigen, Integer idSegAplicacion, String ipUsuarioOrigen) throws ApplicationException {
		return this.configuracionGeneralSvc.crearNoticia(noticiaVO, idSoiTpAportante, idSegUsuarioOrigen, idSegAplicacion, ipUsuarioOrigen);
	}

	/**
	 * Same arguments as crearNoticia plus the cargoArchivo flag, which is passed through
	 * untouched.
	 */
	@Override
	public NoticiaVO editarNoticia(NoticiaVO noticiaVO, Collection<Long> idSoiTpAportante, Integer idSegUsuarioOrigen, Integer idSegAplicacion, String ipUsuarioOrigen, boolean cargoArchivo) throws ApplicationException {
		return this.configuracionGeneralSvc.editarNoticia(noticiaVO, idSoiTpAportante, idSegUsuarioOrigen, idSegAplicacion, ipUsuarioOrigen, cargoArchivo);
	}

	/**
	 * Reads the contributor-type links of one news item, the same kind of ids that crearNoticia,
	 * editarNoticia and guardarNoticiaTpApte send.
	 */
	@Override
	public Collection<NoticiaTpApteVO> consultarTipoAportantes(Long idSoiNoticia) throws ApplicationException {
		return this.configuracionGeneralSvc.consultarTipoAportantes(idSoiNoticia);
	}

	/**
	 * Returns nothing, so a failure can reach the caller only as an ApplicationException from the
	 * service.
	 */
	@Override
	public void guardarNoticiaTpApte(Long idNoticia, Collection<Long> idSoiTpAportante) throws ApplicationException {
		this.configuracionGeneralSvc.guardarNoticiaTpApte(idNoticia, idSoiTpAportante);
	}

	@Override
	public NoticiaVO consultarNoticia(Long idSoiNoticia) throws ApplicationException {
		return this.configuracionGeneralSvc.consultarNoticia(idSoiNoticia);
	}

	/**
	 * The filter and the result elements are both NoticiaTpApteVO, unlike consultarNoticia, which
	 * returns a NoticiaVO.
	 */
	@Override
	public Collection<NoticiaTpApteVO> consultarNoticiasHome(NoticiaTpApteVO noticiaTpApteVO) throws ApplicationException {
		return this.configuracionGeneralSvc.consultarNoticiasHome(noticiaTpApteVO);
	}

	/**
	 * Takes and returns a NoticiaVO, and every field of the result comes from the service.
	 */
	@Override
	public NoticiaVO consultarNoticiasHomeDetallado(NoticiaVO noticiaVO) throws ApplicationException {
		return this.configuracionGeneralSvc.consultarNoticiasHomeDetallado(noticiaVO);
	}

	/**
	 * The String is neither cached nor altered here, so each call is a fresh service call.
	 */
	@Override
	public String consultarCaracteresSeguridad() throws ApplicationException {
		return this.configuracionGeneralSvc.consultarCaracteresSeguridad();
	}
	
	//Inicio Clase Tipo Aportante
	
	/**
	 * Metodo encargado de consultar los Tipos de Aportantes 
	 * @param tipoAportanteVO
	 * @param numPagina
	 * @param cantRegs
	 * @return PagedTableDTO<TipoAportantesDTO>
	 * @throws ApplicationException
	 */
	@Override
	public PagedTableDTO<TipoAportantesDTO> consultarTipoAportante(TipoAportanteVO tipoAportanteVO, Integer numPagina, Integer cantRegs) throws ApplicationException {
		// cantRegs plays the role of page size; both paging values pass through unchecked.
		return this.configuracionGeneralSvc.consultarTipoAportante(tipoAportanteVO, numPagina, cantRegs);
	}

	/**
	 * Crear Tipo Aportante
	 * @param tipoAportanteVO
	 * @param idSoiAplicacion
	 * @param idUsuarioOrigen
	 * @throws ApplicationException
	 */
	@Override
	public void crearTpAportante(TipoAportanteVO tipoAportanteVO, Integer idSoiAplicacion, String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {
		// The user id here is a String, and the application id is named idSoiAplicacion. The
		// parameter and news methods use Integer idSegUsuarioOrigen and idSegAplicacion instead,
		// so callers must convert accordingly.
		this.configuracionGeneralSvc.crearTpAportante(tipoAportanteVO, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
	}

	/**
	 * Editar Tipo Aportante
	 * @param tipoAportanteVO
	 * @param idSoiAplicacion
	 * @param idUsuarioOrigen
	 * @throws ApplicationException
	 */
	@Override
	public void editarTpAportante(TipoAportanteVO tipoAportanteVO, Integer idSoiAplicacion, String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {
		// Same argument order and types as crearTpAportante.
		this.configuracionGeneralSvc.editarTpAportante(tipoAportanteVO, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
	}

	/**
	 * Borrar Tipo Aportante
	 * @param tiposAportante
	 * @param idSoiAplicacion
	 * @param idUsuarioOrigen
	 * @throws ApplicationException
	 */
	@Override
	public void marcarTiposAportantesNoVigentes(Collection<TipoAportanteVO> tiposAportante, Integer idSoiAplicacion, String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {
		// Sends the whole collection of TipoAportanteVO in one call; an empty collection is
		// forwarded as well.
		this.configuracionGeneralSvc.marcarTiposAportantesNoVigentes(tiposAportante, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
	}

	//Fin Tipo Aportante
	
	//Inicio - Mantenimiento de clases de aportante
	/**
	 * Metodo encargado de consultar las Clases de Aportantes 
	 * @param claseAportanteVO
	 * @param numPagina
	 * @param cantRegs
	 * @return PagedTableDTO<ClaseAportanteDTO>
	 * @throws ApplicationException
	 */
	@Override
	public PagedTableDTO<ClaseAportanteDTO> consultarClaseAportante(ClaseAportanteVO claseAportanteVO, Integer numPagina, Integer cantRegs) throws ApplicationException {
		// Pages like consultarTipoAportante but returns ClaseAportanteDTO rows.
		return this.configuracionGeneralSvc.consultarClaseAportante(claseAportanteVO, numPagina, cantRegs);
	}

	/**
	 * Crear Clase Aportante
	 * @param claseAportanteVO
	 * @param idSoiAplicacion
	 * @param idUsuarioOrigen
	 * @throws ApplicationException
	 */
	@Override
	public void crearClaseAportante(ClaseAportanteVO claseAportanteVO, Integer idSoiAplicacion, String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {
		// Takes a ClaseAportanteVO with the same String user id and IP convention as the
		// contributor-type methods.
		this.configuracionGeneralSvc.crearClaseAportante(claseAportanteVO, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
	}

	/**
	 * Editar Clase Aportante
	 * @param claseAportanteVO
	 * @param idSoiAplicacion
	 * @param idUsuarioOrigen
	 * @throws ApplicationException
	 */
	@Override
	public void editarClaseAportante(ClaseAportanteVO claseAportanteVO, Integer idSoiAplicacion, String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {
		this.configuracionGeneralSvc.editarClaseAportante(claseAportanteVO, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
	}

	/**
	 * Borrar Clase Aportante
	 * @param clasesAportante
	 * @param idSoiAplicacion
	 * @param idUsuarioOrigen
	 * @throws ApplicationException
	 */
	@Override
	public void marcarClasesAportantesNoVigentes(Collection<ClaseAportanteDTO> clasesAportante,Integer idSoiAplicacion, String idUsuarioOrigen, String ipUsuarioOrigen) 
	throws ApplicationException {
		// Unlike crear and editar, which take a ClaseAportanteVO, this batch takes
		// ClaseAportanteDTO items, the same type consultarClaseAportante returns, so listed rows
		// can be sent back directly.
		this.configuracionGeneralSvc.marcarClasesAportantesNoVigentes(clasesAportante, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
	}
	//Fin - Mantenimiento de clases de aportante

	@Override
	public void cargarArchivoPlanoTerminosCondiciones(String idUsuarioOrigen, String ipUsuarioOrigen, String rutaArchivo) throws ApplicationException {
		// User and IP come first and the file path last. This class only forwards rutaArchivo as a
		// string and reads nothing from it.
		this.configuracionGeneralSvc.cargarArchivoPlanoTerminosCondiciones(idUsuarioOrigen, ipUsuarioOrigen, rutaArchivo);
	}

	/**
	 * Each of the operator queries below maps to its own argument-free service method, so the
	 * filtering that tells them apart happens in the service.
	 */
	@Override
	public Collection<OperadorVO> consultarOperadoresNoSoiVigentes() throws ApplicationException {
		return this.configuracionGeneralSvc.consultarOperadoresNoSoiVigentes();
	}

	/**
	 * Uses an OperadorVO as the lookup argument rather than a bare id.
	 */
	@Override
	public OperadorVO consultarOperadorPorPk(OperadorVO operadorVO) throws ApplicationException {
		return this.configuracionGeneralSvc.consultarOperadorPorPk(operadorVO);
	}

	@Override
	public Collection<OperadorVO> consultarOperadoresSoiVigentes() throws ApplicationException {
		return this.configuracionGeneralSvc.consultarOperadoresSoiVigentes();
	}

	@Override
	public Collection<OperadorVO> consultarOperadoresVigentes() throws ApplicationException {
		return this.configuracionGeneralSvc.consultarOperadoresVigentes();
	}

	@Override
	public Collection<OperadorVO> consultarOperadoresVigentesOtrosCanales() throws ApplicationException {
		return this.configuracionGeneralSvc.consultarOperadoresVigentesOtrosCanales();
	}

	@Override
	public Collection<AdministradoraVO> consultarAdministradorasVigentes() throws ApplicationException {
		return this.configuracionGeneralSvc.consultarAdministradorasVigentes();
	}

	/**
	 * This call and the next two share idSoiCargueArchivo, which ties the status query, error-file
	 * generation and termination to the same load process.
	 */
	@Override
	public TotalesCargueArchivoDTO consultarEstadoProcesoCargueArchivo(Long idSoiCargueArchivo) throws ApplicationException {
		return this.configuracionGeneralSvc.consultarEstadoProcesoCargueArchivo(idSoiCargueArchivo);
	}

	@Override
	public String generarArchErroresTempCargueArch(Long idSoiCargueArchivo, String rutaTemporalArchivo) throws ApplicationException {
		// Returns whatever String the service produces from the load id and the temporary path.
		return this.configuracionGeneralSvc.generarArchErroresTempCargueArch(idSoiCargueArchivo, rutaTemporalArchivo);
	}

	@Override
	public void terminarProcesoCargueArchivoErrorInesperado(Long idSoiCargueArchivo) throws ApplicationException {
		this.configuracionGeneralSvc.terminarProcesoCargueArchivoErrorInesperado(idSoiCargueArchivo);
	}

	@Override
	public AdministradoraVO consultarAdministradoraPorCodigo(String codigo) throws ApplicationException {
		return this.configuracionGeneralSvc.consultarAdministradoraPorCodigo(codigo);
	}

	/**
	 * Both revalidation checks have the same shape. Only the second argument differs, a planilla
	 * id here and a pensioner planilla id below, and each forwards to its own service method.
	 */
	@Override
	public boolean existenEventosQueRequieranReValidacion(Integer idSoiComponenteSistema, Long idSoiPlanilla, Calendar fechaInicialConsulta, Calendar fechaFinalConsulta) throws ApplicationException {
		return this.configuracionGeneralSvc.existenEventosQueRequieranReValidacion(idSoiComponenteSistema, idSoiPlanilla, fechaInicialConsulta, fechaFinalConsulta);
	}

	@Override
	public boolean existenEventosQueRequieranReValidacionPensionados(Integer idSoiComponenteSistema, Long idSoiPenPlanilla, Calendar fechaInicialConsulta, Calendar fechaFinalConsulta) throws ApplicationException {
		return this.configuracionGeneralSvc.existenEventosQueRequieranReValidacionPensionados(idSoiComponenteSistema, idSoiPenPlanilla, fechaInicialConsulta, fechaFinalConsulta);
	}

	/**
	 * The sentencia string is forwarded verbatim with no processing in this class, and the
	 * service's ResultadoConsultaGeneralesDTO comes back unchanged.
	 */
	@Override
	public ResultadoConsultaGeneralesDTO ejecutarConsulta(String sentencia) throws ApplicationException {
		return this.configuracionGeneralSvc.ejecutarConsulta(sentencia);
	}

	@Override
	public Collection<OperadorVO> consultarOperadoresSoiSinFiltroVigencia() throws ApplicationException {
		return this.configuracionGeneralSvc.consultarOperadoresSoiSinFiltroVigencia();
	}

	/**
	 * Paged like the other consultations, with a NumeracionOperadorDTO as filter.
	 */
	@Override
	public PagedTableDTO<NumeracionOperadorDTO> consultarNumeracionPlanillas(NumeracionOperadorDTO numeracionOperadorDTO, Integer numPagina, Integer regsPagina) throws ApplicationException {
		return this.configuracionGeneralSvc.consultarNumeracionPlanillas(numeracionOperadorDTO, numPagina, regsPagina);
	}

	@Override
	public Collection<NumeracionOperadorDTO> consultarUmbralPlanillas() throws ApplicationException {
		return this.configuracionGeneralSvc.consultarUmbralPlanillas();
	}

	@Override
	public void ingresarNumeracionPlanillas(NumeracionOperadorVO numeracionOperadorVO, Integer codigoOperador) throws ApplicationException {
		// The operator code travels as a separate Integer alongside the VO.
		this.configuracionGeneralSvc.ingresarNumeracionPlanillas(numeracionOperadorVO, codigoOperador);
	}

	@Override
	public Collection<ObligatoriedadTipoCotizanteDTO> obligatoriedadCotizanteSubsistema(Integer idSoiTpCotizante) throws ApplicationException {
		// Both obligatoriedad methods take the same cotizante type id. This one returns per-type
		// rows; the next returns per-subtype rows.
		return this.configuracionGeneralSvc.obligatoriedadCotizanteSubsistema(idSoiTpCotizante);
	}

	@Override
	public Collection<ObligatoriedadSubTipoCotizanteDTO> obligatoriedadSubtipoCotizanteSubsistema(Integer idSoiTpCotizante) throws ApplicationException {
		return this.configuracionGeneralSvc.obligatoriedadSubtipoCotizanteSubsistema(idSoiTpCotizante);
	}
	
	//Inicio CRUD Tipo Identificacion
	@Override
	public PagedTableDTO<TipoIdentificacionVO> consultarTipoDocumentos(TipoIdentificacionVO tipoIdentificacionVO, Integer numPagina, Integer cantRegs) throws ApplicationException {
		// Pages identification types with a TipoIdentificacionVO as filter.
		return this.configuracionGeneralSvc.consultarTipoDocumentos(tipoIdentificacionVO, numPagina, cantRegs);
	}

	@Override
	public void crearTpIdentificacion(TipoIdentificacionVO tipoIdentificacionVO) throws ApplicationException {
		// Create and edit here take only the VO, with no user, application or IP arguments, unlike
		// the contributor type and class methods.
		this.configuracionGeneralSvc.crearTpIdentificacion(tipoIdentificacionVO);
	}

	@Override
	public void editarTpIdentificacion(TipoIdentificacionVO tipoIdentificacionVO) throws ApplicationException {
		this.configuracionGeneralSvc.editarTpIdentificacion(tipoIdentificacionVO);
	}
	//Fin CRUD Tipo Identificacion

	//Inicio CRUD Tipo de empresa
		@Override
		public PagedTableDTO<TpEmpresaVO> consultarTipoEmpresa(TpEmpresaVO tipoEmpresaVO, Integer numPagina, Integer cantRegs) throws ApplicationException {
			// Same paging pattern as the identification types, with TpEmpresaVO as filter and row
			// type.
			return this.configuracionGeneralSvc.consultarTipoEmpresa(tipoEmpresaVO, numPagina, cantRegs);
		}

		@Override
		public void crearTpEmpresa(TpEmpresaVO tipoEmpresaVO) throws ApplicationException {
			// Like the identification types, create and edit take only the VO.
			this.configuracionGeneralSvc.crearTpEmpresa(tipoEmpresaVO);
		}

		@Override
		public void editarTpEmpresa(TpEmpresaVO tipoEmpresa) throws ApplicationException {
			this.configuracionGeneralSvc.editarTpEmpresa(tipoEmpresa);
		}
		//Fin CRUD Tipo de empresa
	
	@Override
	public PagedTableDTO<TpPagadorPensionVO> consultarTipoPagadorPension(TpPagadorPensionVO pagadorPensionVO, Integer numPagina, Integer cantRegs,boolean vigente) throws ApplicationException {
		// The extra boolean vigente is forwarded as the fourth argument, after the paging values.
		return this.configuracionGeneralSvc.consultarTipoPagadorPension(pagadorPensionVO, numPagina, cantRegs,vigente);
	}

	@Override
	public void crearTpPagadorPension(TpPagadorPensionVO pagadorPensionVO) throws ApplicationException {
		// Create and edit take only the VO, as in the other catalog blocks.
		this.configuracionGeneralSvc.crearTpPagadorPension(pagadorPensionVO);
	}

	@Override
	public void editarTpPagadorPension(TpPagadorPensionVO pagadorPensionVO) throws ApplicationException {
		this.configuracionGeneralSvc.editarTpPagadorPension(pagadorPensionVO);
	}
	//Fin CRUD Tipo de Pagador Pensión

}
