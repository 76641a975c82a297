/*
 * Exposes the AdministracionPlanillasSvc operations to callers through a delegate. These cover
 * planilla queries, disabling and deleting planillas, responsables, the tipo de planilla,
 * cotizante and subtipo catalogs, madre comunitaria values, and consolidation by file. The
 * constructor looks up the service implementation once through CommonDGExt and stores it. Every
 * method then passes its arguments unchanged to that bean and returns its result as is. No method
 * adds checks, caching or exception handling, so an ApplicationException from the bean reaches the
 * caller directly, and paging, validation and persistence rules all live in the service.
 */
package com.welvenex.pla.biz.delegate;

import com.welvenex.apt.biz.model.ApteNormatividadVO;
import com.welvenex.apt.biz.transfer.AportanteDTO;
import com.welvenex.apt.biz.transfer.AportanteFilialDTO;
import com.welvenex.pla.biz.AdministracionPlanillasSvc;
import com.welvenex.pla.biz.model.ListIbcMadreComVO;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.model.ProcPnllaUnificaVO;
import com.welvenex.pla.biz.model.ProcesoUnificacioVO;
import com.welvenex.pla.biz.model.SubTipoCotizanteVO;
import com.welvenex.pla.biz.model.TipoCotizanteVO;
import com.welvenex.pla.biz.model.TpPlanillaVO;
import com.welvenex.pla.biz.transfer.AdministrarPlanillaGeneralDTO;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaSoporteFilterDTO;
import com.welvenex.pla.biz.transfer.PlanillaAsistidaDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsolidadaListadoDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaSoporteListadoDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.ResponsableAportanteDTO;
import com.welvenex.pla.biz.transfer.ResponsableDTO;
import com.welvenex.pla.biz.transfer.SubTipoCotizanteDTO;
import com.welvenex.pla.biz.transfer.TipoCotizanteDTO;
import com.welvenex.pla.biz.transfer.TipoPlanillasDTO;
import com.welvenex.pla.biz.transfer.ValidacionArchivoConsolidacionDTO;
import com.welvenex.pla.biz.transfer.VencimientosPnllaAsistidaDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

/**
 * This class implements the interface it delegates to and is not abstract, so any method added to
 * AdministracionPlanillasSvc must also be forwarded here or this class stops compiling.
 */
public class AdministracionPlanillasDG extends CommonDGExt implements AdministracionPlanillasSvc {
	
	/**
	 * Assigned only in the constructor and read by every forwarding method.
	 */
	private AdministracionPlanillasSvc  bean = null;

	public AdministracionPlanillasDG() {
		super();
		// The lookup key is the fully qualified name of the service interface. The result is cast
		// to that interface, so a bean of another type fails here with ClassCastException at
		// construction rather than at the first call.
		this.bean = (AdministracionPlanillasSvc) super.getBeanLookup(AdministracionPlanillasSvc.class.getName());
	}
	
	@Override
    public PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarPlanillas(ConsultarPlanillaSoporteFilterDTO consultarPlanillaSoporteFilterDTO, Integer numPaginas, Integer regPaginas) throws ApplicationException {
		// The paging arguments pass straight through; the service alone decides the page base, the
		// bounds and what an empty page looks like.
		return bean.consultarPlanillas(consultarPlanillaSoporteFilterDTO, numPaginas, regPaginas);
    }

	@Override
	public PagedTableDTO<AdministrarPlanillaGeneralDTO> consultarPlanilla(Long nroPlanilla, Integer numPaginas, Integer regPaginas)
			throws ApplicationException {
		// Paged overload; it takes the planilla number, not the internal id used by most other
		// methods here.
		return bean.consultarPlanilla(nroPlanilla,numPaginas,regPaginas);
	}

	@Override
	public Collection<AdministrarPlanillaGeneralDTO> consultarPlanilla(Long nroPlanilla) throws ApplicationException {
		// Non-paged overload for the same planilla number, returning every row at once.
		return bean.consultarPlanilla(nroPlanilla);
	}

	@Override
	public Collection<AdministrarPlanillaGeneralDTO> cambiarModalidadAElectronica(Long idSoiPlanilla) throws ApplicationException {
		// Returns the collection produced by the service after the change, unaltered.
		return bean.cambiarModalidadAElectronica(idSoiPlanilla);
	}

	@Override
	public Collection<PlanillaCotizanteDTO> consultarCotizante(Long idSoiPlanilla) throws ApplicationException {
		// Non-paged form; the paged overload below takes the same id plus page number and size.
		return bean.consultarCotizante(idSoiPlanilla);
	}

	@Override
	public PagedTableDTO<PlanillaCotizanteDTO> consultarCotizante(Long idSoiPlanilla, Integer numPaginas, Integer regPaginas) throws ApplicationException {
		return bean.consultarCotizante(idSoiPlanilla,numPaginas, regPaginas);
	}

	@Override
	public String deshabilitarPlanilla(Long idSoiPlanilla, Integer idSoiAplicacion, String idUsuarioOrigen, String ipOrigen) throws ApplicationException {
		// The String result comes from the service unchanged. The caller identifies itself by
		// application id, user and IP.
		return bean.deshabilitarPlanilla(idSoiPlanilla, idSoiAplicacion,idUsuarioOrigen,ipOrigen);
	}

	@Override
	public String deshabilitarPlanillaAsistida(Long idSoiPlanilla, ResponsableDTO responsableDTO, Integer idEntidadFinanciera,
			Integer idSoiAplicacion) throws ApplicationException {
		// The assisted variant identifies the actor with a ResponsableDTO and a financial entity
		// id instead of a user and IP.
		return bean.deshabilitarPlanillaAsistida(idSoiPlanilla, responsableDTO, idEntidadFinanciera, idSoiAplicacion);
	}
	
	@Override
	public void eliminarPlanilla(Collection<Long> idSoiPlanilla,Integer idSoiAplicacion, String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {
		// Passes the whole collection of ids in one call, so per-item handling is up to the
		// service.
		bean.eliminarPlanilla(idSoiPlanilla,idSoiAplicacion,idUsuarioOrigen,ipUsuarioOrigen);
	}
	
	@Override
	public ResponsableDTO adicionarResponsableLiquidacion(ResponsableDTO responsableDTO) throws ApplicationException {
		return bean.adicionarResponsableLiquidacion(responsableDTO);
	}
	
	@Override
	public ResponsableAportanteDTO modificarDatosAptEmpResponsableLiq(ResponsableDTO responsableDTO, AportanteDTO aportanteDTO,
			Collection<AportanteFilialDTO> sucursales, Collection<ApteNormatividadVO> normatividadesApt, Integer idSoiAplicacion, String cuenta,
			String ipUsuarioOrigen) throws ApplicationException {
		// The employer variant also passes normatividadesApt; the independent variant below takes
		// no such argument.
		return bean.modificarDatosAptEmpResponsableLiq(responsableDTO, aportanteDTO, sucursales, normatividadesApt, idSoiAplicacion, cuenta,
				ipUsuarioOrigen);
	}
	
	@Override
	public ResponsableAportanteDTO modificarDatosAptIndResponsableLiq(ResponsableDTO responsableDTO, AportanteDTO aportanteDTO,
			Collection<AportanteFilialDTO> sucursales, Integer idSoiAplicacion, String cuenta, String ipUsuarioOrigen) throws ApplicationException {
		return bean.modificarDatosAptIndResponsableLiq(responsableDTO, aportanteDTO, sucursales, idSoiAplicacion, cuenta, ipUsuarioOrigen);
	}

	@Override
	public void deshabilitarPlanillasEnEstadoGuardada(String planillas) throws ApplicationException {		
		// Takes the planillas as a single String; its format is defined by the service.
		bean.deshabilitarPlanillasEnEstadoGuardada(planillas);
	}
	
	@Override
	public PagedTableDTO<TipoPlanillasDTO> consultarTipoPlanilla(TpPlanillaVO tpPlanillaVO, Integer numPagina, Integer cantRegs) throws ApplicationException{
		// Catalog queries filter by VO and page by numPagina and cantRegs. The same pattern
		// repeats for cotizante and subtipo below.
		return bean.consultarTipoPlanilla(tpPlanillaVO, numPagina, cantRegs);
	}
	
	@Override
	public void crearTpPlanilla(TpPlanillaVO tpPlanillaVO, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen) throws ApplicationException{
		bean.crearTpPlanilla(tpPlanillaVO, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
	}
	
	@Override
	public void editarTpPlanilla(TpPlanillaVO tpPlanillaVO, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen)throws ApplicationException{
		bean.editarTpPlanilla(tpPlanillaVO, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
	}
	
	@Override
	public void marcarTipoPlanillaNoVigente(Collection<TpPlanillaVO> tiposPlanilla, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen) throws ApplicationException{
		// Takes a collection, so a whole selection is marked no longer in force in one service
		// call.
		bean.marcarTipoPlanillaNoVigente(tiposPlanilla, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
	}
	
	@Override
	public PagedTableDTO<TipoCotizanteDTO> consultarTipoCotizante(TipoCotizanteVO tipoCotizanteVO, Integer numPagina, Integer cantRegs) throws ApplicationException{
		return bean.consultarTipoCotizante(tipoCotizanteVO, numPagina, cantRegs);
	}
	

	@Override
	public void editarTpCotizante(TipoCotizanteDTO tipoCotizanteDTO, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen)throws ApplicationException{
		// Cotizante create and edit take a DTO, while the matching query takes a VO.
		bean.editarTpCotizante(tipoCotizanteDTO, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
	}
	
	@Override
	public void crearTpCotizante(TipoCotizanteDTO tipoCotizanteDTO, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen)throws ApplicationException{
		bean.crearTpCotizante(tipoCotizanteDTO, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
	}
	
	@Override
	public void marcarTipoCotizanteNoVigente(Collection<TipoCotizanteDTO> tiposCotizante, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen) throws ApplicationException{
		// Bulk form, like the tipo de planilla version above.
		bean.marcarTipoCotizanteNoVigente(tiposCotizante, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
	}
	
	@Override
	public PagedTableDTO<SubTipoCotizanteDTO> consultarSubTipoCotizante(SubTipoCotizanteVO subTipo, Integer numPagina, Integer cantRegs) throws ApplicationException{
		// Paged subtipo query, filtered by a SubTipoCotizanteVO.
		return bean.consultarSubTipoCotizante(subTipo, numPagina, cantRegs);
	}
	
	@Override
	public void crearSubTpCotizante(SubTipoCotizanteDTO subTipo, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen) throws ApplicationException{
		bean.crearSubTpCotizante(subTipo, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
	}
	
	@Override
	public void editarSubTpCotizante(SubTipoCotizanteDTO subTipo, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen)throws ApplicationException{
		bean.editarSubTpCotizante(subTipo, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
	}
	
	@Override
	public void marcarSubTipoCotizanteNoVigente(Collection<SubTipoCotizanteDTO> subTipo, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen) throws ApplicationException{
		bean.marcarSubTipoCotizanteNoVigente(subTipo, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
	}

	@Override
	public Collection<VencimientosPnllaAsistidaDTO> consultarVencimientosPlanillaAsistida(Integer idSoiTpIdentificacion, String numeroIdentificacion) throws ApplicationException {
		// The identification type is an Integer here, but consultarPlanillasAsistidas below
		// receives it as a String.
		return bean.consultarVencimientosPlanillaAsistida(idSoiTpIdentificacion, numeroIdentificacion);
	}
	
	@Override
	public PlanillaVO consultarPlanillaAsistidaPorNumeroPlanillaEstadoPendienteConfirmacion(String numeroPlanilla)
			throws ApplicationException {
		// Looks up by planilla number as a String and returns a single PlanillaVO.
		return bean.consultarPlanillaAsistidaPorNumeroPlanillaEstadoPendienteConfirmacion(numeroPlanilla);
	}
	
	@Override
	public Collection<PlanillaAsistidaDTO> consultarPlanillasAsistidas(String idSoiTpIdentificacion, String numeroIdentificacion,
			PeriodoType periodoLiquidacion, String numeroAsistida) throws ApplicationException{
		// Combines identification, liquidation period and assisted number as filters; their use is
		// decided by the service.
		return bean.consultarPlanillasAsistidas(idSoiTpIdentificacion,numeroIdentificacion,periodoLiquidacion,numeroAsistida);
	}

	@Override
	public Integer consultaTestService() throws ApplicationException {
		// Returns the service's Integer unchanged and has no other effect here.
		return bean.consultaTestService();
	}
	@Override
	public void crearValorMadreComunitaria(ListIbcMadreComVO listaMadreComVO)throws ApplicationException {
		// Create, edit and delete for madre comunitaria values all take the same
		// ListIbcMadreComVO.
		bean.crearValorMadreComunitaria(listaMadreComVO);
		
	}
	
	@Override
	public void editarValorMadreComunitaria(ListIbcMadreComVO listaMadreComVO) throws ApplicationException {
		bean.editarValorMadreComunitaria(listaMadreComVO);
		
	}

	@Override
	public void eliminarValorMadreComunitaria(ListIbcMadreComVO listaMadreComVO) throws ApplicationException {
		bean.eliminarValorMadreComunitaria(listaMadreComVO);
	}

	@Override
	public PagedTableDTO<ListIbcMadreComVO> consultarValorMadreComunitaria(ListIbcMadreComVO listaMadreComVO, Integer numPagina,
			Integer cantRegs, boolean orderByAsc) throws ApplicationException {
		// orderByAsc is passed through with the paging values to choose the result order.
		return bean.consultarValorMadreComunitaria(listaMadreComVO, numPagina, cantRegs, orderByAsc);
	}

	@Override
	public void deshabilitarPlanillasAsisitidas(Long idSoiAportante)throws ApplicationException{
		// Disables the assisted planillas of one aportante in a single call.
		bean.deshabilitarPlanillasAsisitidas(idSoiAportante);
	}

	@Override
	public Collection<PlanillaVO> consultarGuardadas(Long idSoiAportante) throws ApplicationException {
		// Returns the saved planillas of one aportante as a plain collection with no paging.
		return bean.consultarGuardadas(idSoiAportante);
	}

	@Override
	public void eliminarPlanillaConsolidada(Collection<Long> idSoiPlanilla, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen)
			throws ApplicationException {
		// Consolidated counterpart of eliminarPlanilla, with the same audit arguments.
		bean.eliminarPlanillaConsolidada(idSoiPlanilla, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
	}

	@Override
	public void validarArchivoPlanillasConsolidar(ValidacionArchivoConsolidacionDTO errValidaCn)
			throws ApplicationException {
		// Returns nothing; a failed validation can reach the caller here only as an
		// ApplicationException.
		bean.validarArchivoPlanillasConsolidar(errValidaCn);
		
	}
	@Override
	public ProcesoUnificacioVO inicioProcesoConsolidaPlanillaPorArchivoActivos(
			ValidacionArchivoConsolidacionDTO validaArchivoCn)
			throws ApplicationException {
		// Starts file-based consolidation and returns the ProcesoUnificacioVO built by the
		// service.
		return bean.inicioProcesoConsolidaPlanillaPorArchivoActivos(validaArchivoCn);
	}
	
	@Override
	public ProcesoUnificacioVO consultarEstadoProcesoConsolidaPlanillaPorArchivoActivos(
			Long idArchivoProceso) throws ApplicationException {
		// Queries the state of a file consolidation by the id of the file process.
		return bean.consultarEstadoProcesoConsolidaPlanillaPorArchivoActivos(idArchivoProceso);
	}
	
	@Override
	public PagedTableDTO<PlanillaConsolidadaListadoDTO> consultarPlanillasUnificacionArchivo(Long idProcesoPnlllaUnifica,
			boolean activo, Integer numPagina, Integer cantRegs, String nombreArchivoInicialSubido)
					throws ApplicationException {
			// Paged listing for one consolidation process. activo and the uploaded file name are
			// passed through as filters.
			return bean.consultarPlanillasUnificacionArchivo(idProcesoPnlllaUnifica, activo, numPagina, cantRegs, nombreArchivoInicialSubido);
	}
	
	@Override
	public void actualizarEstadoProcesoConsolidacionPorArchivo(ProcesoUnificacioVO procUnificaVO)
			throws ApplicationException {
		// Writes the given process state through the service; this delegate does not check it.
		bean.actualizarEstadoProcesoConsolidacionPorArchivo(procUnificaVO);
		
	}

	@Override
	public String generarExcelInformePrevioPagoUnificado(
			PagedTableDTO<PlanillaConsolidadaListadoDTO> pt, String nombreArchivoConsolidar,Long idSoiAportante)
			throws ApplicationException {
		// Receives a page already built by the caller, and returns the String the service produces
		// from it.
		return bean.generarExcelInformePrevioPagoUnificado(pt, nombreArchivoConsolidar, idSoiAportante);
	}

	@Override
	public void eliminarPlanillaProcesoConsolidacionPorArchivo(ProcPnllaUnificaVO procPnllaVO)
			throws ApplicationException {
		// Removes one planilla from a file consolidation, as identified by the ProcPnllaUnificaVO.
		bean.eliminarPlanillaProcesoConsolidacionPorArchivo(procPnllaVO);
	}

	@Override
	public Integer contienePlanillasAsistidas(Long idSoiPnllaUnifica) throws ApplicationException {
		// The Integer result comes from the service unchanged.
		return bean.contienePlanillasAsistidas(idSoiPnllaUnifica);
	}

	@Override
	public Collection<Long> consultarPlanillasUnificacionArchivo(Long idProcesoPnlllaUnifica, boolean activo)
			throws ApplicationException {
		// Overload of the paged listing above; it returns only Long ids, with no paging or file
		// name.
		return bean.consultarPlanillasUnificacionArchivo(idProcesoPnlllaUnifica, activo);
	}
}
