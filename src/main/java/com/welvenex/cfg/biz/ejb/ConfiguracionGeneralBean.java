/*
 * Service facade for the general configuration screens: parameters, news and which contributor
 * types they target, contributor types and classes, identification, company and pension-payer
 * types, operators and their form numbering, file-load process status, and a free query. Each
 * method opens one connection, builds a new ConfiguracionGeneralMngr on it, forwards every
 * argument in the order received and returns the manager's result, or nothing for the void writes.
 * The bean keeps no fields, so any order of calls needed by these flows (create before edit, start
 * before status) is enforced beyond this layer. Connections are released in finally whether the
 * manager returns or throws.
 */
package com.welvenex.cfg.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.cfg.biz.ConfiguracionGeneralSvc;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralMngr;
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
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.Calendar;
import java.util.Collection;

/**
 * Session bean of ConfiguracionGeneralSvc: each call takes a connection from ConnectionFactory,
 * runs ConfiguracionGeneralMngr on it and closes the connection.
 */
public class ConfiguracionGeneralBean extends CommonBean implements ConfiguracionGeneralSvc {

	@Override
	public PagedTableDTO<ParametroDTO> consultarParametros(ParametroDTO filtro, Integer numeroPagina, Integer registrosPorPagina) throws ApplicationException {
		// The connection is fetched before the try, so a failed fetch leaves nothing for cerrar;
		// once fetched, it is released on every exit path.
		Connection conn = ConnectionFactory.getConnection();
		try {
			// filtro and the paging values go through as they are, with no defaults applied here.
			return new ConfiguracionGeneralMngr(conn).consultarParametros(filtro, numeroPagina, registrosPorPagina);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * version and new_version are forwarded in that order together with the new value; the bean
	 * compares neither, and the Integer result comes from the manager.
	 */
	@Override
	public Integer actualizarValorParameto(ParametroDTO parametro, Integer version, Integer new_version, String valor) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionGeneralMngr(conn).actualizarValorParameto(parametro, version, new_version, valor);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<ParametroVO> consultarParametrosVigentes() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Unfiltered read of the parameters in force.
			return new ConfiguracionGeneralMngr(conn).consultarParametrosVigentes();
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * valorMaximo comes before valorMinimo in this signature, so callers must pass the maximum
	 * first; the bean swaps nothing.
	 */
	@Override
	public Integer crearValorParameto(ParametroDTO getParametroDTOFormulario, Integer valorMaximo, Integer valorMinimo, String mensajeExito) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionGeneralMngr(conn).crearValorParameto(getParametroDTOFormulario, valorMaximo, valorMinimo, mensajeExito);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Paged search whose parameter names page and recordsPerPage are forwarded to the manager
	 * positionally.
	 */
	@Override
	public PagedTableDTO<ParametroDTO> consultarParametrosPorClaseONombre(ParametroDTO parametro, Integer page, Integer recordsPerPage) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionGeneralMngr(conn).consultarParametrosPorClaseONombre(parametro, page, recordsPerPage);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public ParametroVO consultarParametrosPorID(ParametroDTO parametro) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Lookup by the id inside the given DTO, returning a ParametroVO rather than a DTO.
			return new ConfiguracionGeneralMngr(conn).consultarParametrosPorID(parametro);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Unpaged overload: returns every news item for the date range as a Collection.
	 */
	@Override
	public Collection<NoticiaVO> consultarNoticias(Calendar fecIni, Calendar fecFin) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionGeneralMngr(conn).consultarNoticias(fecIni, fecFin);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Paged overload of the same date-range query; only the return type and the two paging values
	 * differ.
	 */
	@Override
	public PagedTableDTO<NoticiaVO> consultarNoticias(Calendar fecIni, Calendar fecFin, Integer page, Integer recordsPerPage) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionGeneralMngr(conn).consultarNoticias(fecIni, fecFin, page, recordsPerPage);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public NoticiaVO eliminarNoticia(Long idNoticia) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Delete by id, returning a NoticiaVO from the manager.
			return new ConfiguracionGeneralMngr(conn).eliminarNoticia(idNoticia);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public NoticiaVO crearNoticia(NoticiaVO noticia, Collection<Long> collTpAptes, Integer idEntidad, Integer idVersion, String usuario) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Creates the news item and passes along the list of contributor-type ids, the entity,
			// the version and the user, all in one call on one connection.
			return new ConfiguracionGeneralMngr(conn).crearNoticia(noticia, collTpAptes, idEntidad, idVersion, usuario);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public NoticiaVO editarNoticia(NoticiaVO noticia, Collection<Long> collTpAptes, Integer idEntidad, Integer idVersion, String usuario, boolean preview) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Like crearNoticia, plus the primitive preview flag, which cannot be null.
			return new ConfiguracionGeneralMngr(conn).editarNoticia(noticia, collTpAptes, idEntidad, idVersion, usuario, preview);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<NoticiaTpApteVO> consultarTipoAportantes(Long id) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Reads the contributor types linked to one news id.
			return new ConfiguracionGeneralMngr(conn).consultarTipoAportantes(id);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void guardarNoticiaTpApte(Long idNoticia, Collection<Long> collTpApte) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Void write that links one news id to a collection of contributor-type ids.
			new ConfiguracionGeneralMngr(conn).guardarNoticiaTpApte(idNoticia, collTpApte);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public NoticiaVO consultarNoticia(Long idNoticia) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Single news item by id.
			return new ConfiguracionGeneralMngr(conn).consultarNoticia(idNoticia);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<NoticiaTpApteVO> consultarNoticiasHome(NoticiaTpApteVO noticiaBusqueda) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Search driven by the fields of the given NoticiaTpApteVO, returned as the link
			// objects.
			return new ConfiguracionGeneralMngr(conn).consultarNoticiasHome(noticiaBusqueda);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public NoticiaVO consultarNoticiasHomeDetallado(NoticiaVO n) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Detail lookup driven by the given NoticiaVO.
			return new ConfiguracionGeneralMngr(conn).consultarNoticiasHomeDetallado(n);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public String consultarCaracteresSeguridad() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Takes no input and returns a single String produced by the manager.
			return new ConfiguracionGeneralMngr(conn).consultarCaracteresSeguridad();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public PagedTableDTO<TipoAportantesDTO> consultarTipoAportante(TipoAportanteVO tipoAportante, Integer currentPageForFilter, Integer recordPerPageForFilter) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Paged search of contributor types; the VO acts as the filter.
			return new ConfiguracionGeneralMngr(conn).consultarTipoAportante(tipoAportante, currentPageForFilter, recordPerPageForFilter);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void crearTpAportante(TipoAportanteVO nuevoTipoAportante, Integer codEntFinanc, String documentNumber, String pcName) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Void create; codEntFinanc, documentNumber and pcName travel with the new type and go
			// to the manager in that order.
			new ConfiguracionGeneralMngr(conn).crearTpAportante(nuevoTipoAportante, codEntFinanc, documentNumber, pcName);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void editarTpAportante(TipoAportanteVO tipoAptes, Integer codEntFinanc, String documentNumber, String pcName) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Void edit taking the same extra arguments as crearTpAportante.
			new ConfiguracionGeneralMngr(conn).editarTpAportante(tipoAptes, codEntFinanc, documentNumber, pcName);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void marcarTiposAportantesNoVigentes(Collection<TipoAportanteVO> tiposAptes, Integer codEntFinanc, String documentNumber, String pcName) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Takes a whole collection on one connection, so every element is processed within the
			// same call.
			new ConfiguracionGeneralMngr(conn).marcarTiposAportantesNoVigentes(tiposAptes, codEntFinanc, documentNumber, pcName);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public PagedTableDTO<ClaseAportanteDTO> consultarClaseAportante(ClaseAportanteVO claseAportanteVO, Integer currentPageForFilter, Integer recordPerPageForFilter) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Paged search of contributor classes, returning DTOs for a VO filter.
			return new ConfiguracionGeneralMngr(conn).consultarClaseAportante(claseAportanteVO, currentPageForFilter, recordPerPageForFilter);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void crearClaseAportante(ClaseAportanteVO nuevoClaseAportante, Integer codEntFinanc, String documentNumber, String pcName) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Void create with the same extra arguments as the contributor-type writes.
			new ConfiguracionGeneralMngr(conn).crearClaseAportante(nuevoClaseAportante, codEntFinanc, documentNumber, pcName);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void editarClaseAportante(ClaseAportanteVO claseAptes, Integer codEntFinanc, String documentNumber, String pcName) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Void edit of a contributor class.
			new ConfiguracionGeneralMngr(conn).editarClaseAportante(claseAptes, codEntFinanc, documentNumber, pcName);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void marcarClasesAportantesNoVigentes(Collection<ClaseAportanteDTO> clasesAptes, Integer codEntFinanc, String documentNumber, String pcName) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Batch version for classes; the elements are ClaseAportanteDTO, not VO.
			new ConfiguracionGeneralMngr(conn).marcarClasesAportantesNoVigentes(clasesAptes, codEntFinanc, documentNumber, pcName);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void cargarArchivoPlanoTerminosCondiciones(String file, String usuarioComentario, String idUsuario) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The file argument is a String, passed with the comment and the user id; what it
			// contains is read by the manager.
			new ConfiguracionGeneralMngr(conn).cargarArchivoPlanoTerminosCondiciones(file, usuarioComentario, idUsuario);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<OperadorVO> consultarOperadoresNoSoiVigentes() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Unfiltered operator list; this and the three methods below differ only in the
			// manager method they call.
			return new ConfiguracionGeneralMngr(conn).consultarOperadoresNoSoiVigentes();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<OperadorVO> consultarOperadoresSoiVigentes() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionGeneralMngr(conn).consultarOperadoresSoiVigentes();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<OperadorVO> consultarOperadoresVigentes() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Unfiltered list of the operators in force.
			return new ConfiguracionGeneralMngr(conn).consultarOperadoresVigentes();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<OperadorVO> consultarOperadoresVigentesOtrosCanales() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Unfiltered list of the operators in force for other channels.
			return new ConfiguracionGeneralMngr(conn).consultarOperadoresVigentesOtrosCanales();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public OperadorVO consultarOperadorPorPk(OperadorVO operadorVO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Lookup by the key carried in the given OperadorVO.
			return new ConfiguracionGeneralMngr(conn).consultarOperadorPorPk(operadorVO);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<AdministradoraVO> consultarAdministradorasVigentes() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Administradoras in force, served by this bean as well as by the administradoras
			// bean.
			return new ConfiguracionGeneralMngr(conn).consultarAdministradorasVigentes();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public TotalesCargueArchivoDTO consultarEstadoProcesoCargueArchivo(Long idProceso) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Reads the totals of one load process by its id.
			return new ConfiguracionGeneralMngr(conn).consultarEstadoProcesoCargueArchivo(idProceso);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public String generarArchErroresTempCargueArch(Long idProceso, String tipoProcesoCargueArchivo) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Returns a String built from the process id and the process-type string, both passed
			// as given.
			return new ConfiguracionGeneralMngr(conn).generarArchErroresTempCargueArch(idProceso, tipoProcesoCargueArchivo);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void terminarProcesoCargueArchivoErrorInesperado(Long idProceso) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Void call that ends a load process by id; the bean reports nothing back.
			new ConfiguracionGeneralMngr(conn).terminarProcesoCargueArchivoErrorInesperado(idProceso);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public AdministradoraVO consultarAdministradoraPorCodigo(String codigo) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Lookup by the text code, not the numeric id.
			return new ConfiguracionGeneralMngr(conn).consultarAdministradoraPorCodigo(codigo);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public boolean existenEventosQueRequieranReValidacion(Integer idAdministradora, Long idArchivo, Calendar fechaFin, Calendar fechaInicio) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// fechaFin comes before fechaInicio in this signature and is forwarded in that order,
			// so callers must pass the end date first.
			return new ConfiguracionGeneralMngr(conn).existenEventosQueRequieranReValidacion(idAdministradora, idArchivo, fechaFin, fechaInicio);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public boolean existenEventosQueRequieranReValidacionPensionados(Integer idAdministradora, Long idArchivo, Calendar fechaFin, Calendar fechaInicio) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Same argument order as the previous method, end date first, for the pensioners case.
			return new ConfiguracionGeneralMngr(conn).existenEventosQueRequieranReValidacionPensionados(idAdministradora, idArchivo, fechaFin, fechaInicio);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public ResultadoConsultaGeneralesDTO ejecutarConsulta(String consulta) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The consulta text reaches the manager unchanged, with no parsing or checks in this
			// bean, and the result comes back as a ResultadoConsultaGeneralesDTO.
			return new ConfiguracionGeneralMngr(conn).ejecutarConsulta(consulta);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<OperadorVO> consultarOperadoresSoiSinFiltroVigencia() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Counterpart of consultarOperadoresSoiVigentes that calls the manager method without
			// the vigencia filter.
			return new ConfiguracionGeneralMngr(conn).consultarOperadoresSoiSinFiltroVigencia();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public PagedTableDTO<NumeracionOperadorDTO> consultarNumeracionPlanillas(NumeracionOperadorDTO filtro, Integer paginaActual, Integer numeroRegistros) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Paged search of form numbering, filtered by the given DTO.
			return new ConfiguracionGeneralMngr(conn).consultarNumeracionPlanillas(filtro, paginaActual, numeroRegistros);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<NumeracionOperadorDTO> consultarUmbralPlanillas() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Takes no input and returns the numbering threshold rows.
			return new ConfiguracionGeneralMngr(conn).consultarUmbralPlanillas();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void ingresarNumeracionPlanillas(NumeracionOperadorVO numeracionOperadorVO, Integer codigoOperador) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Void insert of a numbering range for the operator whose code is given separately
			// from the VO.
			new ConfiguracionGeneralMngr(conn).ingresarNumeracionPlanillas(numeracionOperadorVO, codigoOperador);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<ObligatoriedadTipoCotizanteDTO> obligatoriedadCotizanteSubsistema(Integer codSubsistema) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Mandatory rules per cotizante type for one subsystem code.
			return new ConfiguracionGeneralMngr(conn).obligatoriedadCotizanteSubsistema(codSubsistema);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void crearTpIdentificacion(TipoIdentificacionVO tipoIdentificacion) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Void create of an identification type.
			new ConfiguracionGeneralMngr(conn).crearTpIdentificacion(tipoIdentificacion);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void editarTpIdentificacion(TipoIdentificacionVO tipoIdentificacionVO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Void edit of an identification type.
			new ConfiguracionGeneralMngr(conn).editarTpIdentificacion(tipoIdentificacionVO);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public PagedTableDTO<TipoIdentificacionVO> consultarTipoDocumentos(TipoIdentificacionVO filtroTpIdentificacion, Integer paginaDeEdicion, Integer elementosPorPagina) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Paged search of identification types, with the VO acting as the filter.
			return new ConfiguracionGeneralMngr(conn).consultarTipoDocumentos(filtroTpIdentificacion, paginaDeEdicion, elementosPorPagina);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public PagedTableDTO<TpEmpresaVO> consultarTipoEmpresa(TpEmpresaVO tpEmpresa, Integer paginaDeEdicion, Integer elementosPorPagina) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Paged search of company types.
			return new ConfiguracionGeneralMngr(conn).consultarTipoEmpresa(tpEmpresa, paginaDeEdicion, elementosPorPagina);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void crearTpEmpresa(TpEmpresaVO tpEmpresaVO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Void create of a company type.
			new ConfiguracionGeneralMngr(conn).crearTpEmpresa(tpEmpresaVO);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void editarTpEmpresa(TpEmpresaVO tpEmpresaVO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Void edit of a company type.
			new ConfiguracionGeneralMngr(conn).editarTpEmpresa(tpEmpresaVO);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public PagedTableDTO<TpPagadorPensionVO> consultarTipoPagadorPension(TpPagadorPensionVO tpPagadorPensionVO, Integer indexPage, Integer pageSize, boolean order) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// order is a primitive boolean, forwarded with the paging values; its effect on
			// sorting is decided by the manager.
			return new ConfiguracionGeneralMngr(conn).consultarTipoPagadorPension(tpPagadorPensionVO, indexPage, pageSize, order);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void crearTpPagadorPension(TpPagadorPensionVO tpPagadorPension) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Void create of a pension-payer type.
			new ConfiguracionGeneralMngr(conn).crearTpPagadorPension(tpPagadorPension);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void editarTpPagadorPension(TpPagadorPensionVO tpPagadorPension) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Void edit of a pension-payer type.
			new ConfiguracionGeneralMngr(conn).editarTpPagadorPension(tpPagadorPension);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<ObligatoriedadSubTipoCotizanteDTO> obligatoriedadSubtipoCotizanteSubsistema(Integer idSubsistema) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Subtype counterpart of obligatoriedadCotizanteSubsistema, keyed by idSubsistema.
			return new ConfiguracionGeneralMngr(conn).obligatoriedadSubtipoCotizanteSubsistema(idSubsistema);
		} finally {
			cerrar(conn);
		}
	}

}
