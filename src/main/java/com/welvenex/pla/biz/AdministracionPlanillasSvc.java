/*
 * Declares the business operations for planilla administration. These cover searching and paging
 * planillas and their cotizantes, disabling and deleting planillas, and keeping the catalogs of
 * planilla types, cotizante types and subtypes. They also cover updating responsables and
 * aportantes, keeping madre comunitaria values, and running the consolidation of planillas from an
 * uploaded file. Several queries come as two overloads: one returns a plain Collection, the other
 * takes two Integer paging values and returns a PagedTableDTO. Most write operations take an
 * application id plus user and IP strings next to the data, and every method declares
 * ApplicationException.
 */
package com.welvenex.pla.biz;

import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;
import com.welvenex.apt.biz.model.ApteNormatividadVO;
import com.welvenex.apt.biz.transfer.AportanteDTO;
import com.welvenex.apt.biz.transfer.AportanteFilialDTO;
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
import java.util.Collection;

/**
 * Servicio AdministracionPlanillas.
 */
public interface AdministracionPlanillasSvc {

	/**
	 * Pairs a filter DTO with two Integer paging values and returns one page of support listing
	 * rows wrapped in a PagedTableDTO.
	 */
	public PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarPlanillas(ConsultarPlanillaSoporteFilterDTO consultarPlanillaSoporteFilterDTO, Integer numPaginas, Integer regPaginas) throws ApplicationException;

	/**
	 * Overloaded by planilla number: this form pages the general rows, while the next one returns
	 * them all as a Collection; consultarCotizante below follows the same paged/unpaged split.
	 */
	public PagedTableDTO<AdministrarPlanillaGeneralDTO> consultarPlanilla(Long nroPlanilla, Integer numPaginas, Integer regPaginas) throws ApplicationException;

	public Collection<AdministrarPlanillaGeneralDTO> consultarPlanilla(Long nroPlanilla) throws ApplicationException;

	/**
	 * Works on the internal idSoiPlanilla rather than the planilla number used by
	 * consultarPlanilla, and hands back the general rows as a Collection.
	 */
	public Collection<AdministrarPlanillaGeneralDTO> cambiarModalidadAElectronica(Long idSoiPlanilla) throws ApplicationException;

	public Collection<PlanillaCotizanteDTO> consultarCotizante(Long idSoiPlanilla) throws ApplicationException;

	public PagedTableDTO<PlanillaCotizanteDTO> consultarCotizante(Long idSoiPlanilla, Integer numPaginas, Integer regPaginas) throws ApplicationException;

	/**
	 * Acts on a single planilla id and reports its outcome as a String, with the application id,
	 * user and IP passed next to the id.
	 */
	public String deshabilitarPlanilla(Long idSoiPlanilla, Integer idSoiAplicacion, String idUsuarioOrigen, String ipOrigen) throws ApplicationException;

	/**
	 * The assisted variant takes a ResponsableDTO and a financial entity id with the application
	 * id, in place of the user and IP strings.
	 */
	public String deshabilitarPlanillaAsistida(Long idSoiPlanilla, ResponsableDTO responsableDTO, Integer idEntidadFinanciera, Integer idSoiAplicacion) throws ApplicationException;

	/**
	 * Takes a Collection of planilla ids, so several planillas go through one call;
	 * eliminarPlanillaConsolidada below has the same parameter shape.
	 */
	public void eliminarPlanilla(Collection<Long> idSoiPlanilla,Integer idSoiAplicacion, String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException;

	/**
	 * Gives a ResponsableDTO back to the caller after the add.
	 */
	public ResponsableDTO adicionarResponsableLiquidacion(ResponsableDTO responsableDTO) throws ApplicationException;

	/**
	 * The Emp and Ind variants differ in one parameter: this one also receives a Collection of
	 * ApteNormatividadVO. Both return the combined ResponsableAportanteDTO.
	 */
	public ResponsableAportanteDTO modificarDatosAptEmpResponsableLiq(ResponsableDTO responsableDTO, AportanteDTO aportanteDTO, Collection<AportanteFilialDTO> sucursales, Collection<ApteNormatividadVO> normatividadesApt, Integer idSoiAplicacion, String cuenta, String ipUsuarioOrigen) throws ApplicationException;

	public ResponsableAportanteDTO modificarDatosAptIndResponsableLiq(ResponsableDTO responsableDTO, AportanteDTO aportanteDTO, Collection<AportanteFilialDTO> sucursales, Integer idSoiAplicacion, String cuenta, String ipUsuarioOrigen) throws ApplicationException;

	/**
	 * Receives the planillas as a single String rather than as a Collection of ids like
	 * eliminarPlanilla.
	 */
	public void deshabilitarPlanillasEnEstadoGuardada(String planillas) throws ApplicationException;

	/**
	 * Catalog upkeep for planilla types uses four operations. A paged query takes an Integer page
	 * and count, create and edit take one VO, and marcarTipoPlanillaNoVigente takes a Collection
	 * so several types are retired at once. The same four-operation shape repeats for cotizante
	 * types and subtypes below.
	 */
	public PagedTableDTO<TipoPlanillasDTO> consultarTipoPlanilla(TpPlanillaVO tpPlanillaVO, Integer numPagina, Integer cantRegs) throws ApplicationException;

	public void crearTpPlanilla(TpPlanillaVO tpPlanillaVO, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen) throws ApplicationException;

	public void editarTpPlanilla(TpPlanillaVO tpPlanillaVO, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen) throws ApplicationException;

	public void marcarTipoPlanillaNoVigente(Collection<TpPlanillaVO> tiposPlanilla, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen) throws ApplicationException;

	/**
	 * The query filters with a TipoCotizanteVO but pages DTOs; the create, edit and retire
	 * operations for cotizante types all take TipoCotizanteDTO.
	 */
	public PagedTableDTO<TipoCotizanteDTO> consultarTipoCotizante(TipoCotizanteVO tipoCotizanteVO, Integer numPagina, Integer cantRegs) throws ApplicationException;

	public void editarTpCotizante(TipoCotizanteDTO tipoCotizanteDTO, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen) throws ApplicationException;

	public void crearTpCotizante(TipoCotizanteDTO tipoCotizanteDTO, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen) throws ApplicationException;

	public void marcarTipoCotizanteNoVigente(Collection<TipoCotizanteDTO> tiposCotizante, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen) throws ApplicationException;

	/**
	 * For subtypes the query likewise filters with a VO and the write operations use
	 * SubTipoCotizanteDTO.
	 */
	public PagedTableDTO<SubTipoCotizanteDTO> consultarSubTipoCotizante(SubTipoCotizanteVO subTipo, Integer numPagina, Integer cantRegs) throws ApplicationException;

	public void crearSubTpCotizante(SubTipoCotizanteDTO subTipo, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen) throws ApplicationException;

	public void editarSubTpCotizante(SubTipoCotizanteDTO subTipo, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen) throws ApplicationException;

	public void marcarSubTipoCotizanteNoVigente(Collection<SubTipoCotizanteDTO> subTipo, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen) throws ApplicationException;

	/**
	 * Looks up by identification type id and number and returns the vencimiento rows for assisted
	 * planillas.
	 */
	public Collection<VencimientosPnllaAsistidaDTO> consultarVencimientosPlanillaAsistida(Integer idSoiTpIdentificacion, String numeroIdentificacion) throws ApplicationException;

	/**
	 * Takes the planilla number as a String and returns one PlanillaVO rather than a collection.
	 */
	public PlanillaVO consultarPlanillaAsistidaPorNumeroPlanillaEstadoPendienteConfirmacion(String numeroPlanilla) throws ApplicationException;

	/**
	 * Here idSoiTpIdentificacion is a String, while consultarVencimientosPlanillaAsistida takes it
	 * as an Integer.
	 */
	public Collection<PlanillaAsistidaDTO> consultarPlanillasAsistidas(String idSoiTpIdentificacion, String numeroIdentificacion, PeriodoType periodoLiquidacion, String numeroAsistida) throws ApplicationException;

	public Integer consultaTestService() throws ApplicationException;

	/**
	 * One ListIbcMadreComVO serves for create, edit and delete and as the query filter; the query
	 * adds page, count and a boolean orderByAsc.
	 */
	public void crearValorMadreComunitaria(ListIbcMadreComVO listaMadreComVO) throws ApplicationException;

	public void editarValorMadreComunitaria(ListIbcMadreComVO listaMadreComVO) throws ApplicationException;

	public void eliminarValorMadreComunitaria(ListIbcMadreComVO listaMadreComVO) throws ApplicationException;

	public PagedTableDTO<ListIbcMadreComVO> consultarValorMadreComunitaria(ListIbcMadreComVO listaMadreComVO, Integer numPagina, Integer cantRegs, boolean orderByAsc) throws ApplicationException;

	/**
	 * Both this operation and consultarGuardadas work from an aportante id.
	 */
	public void deshabilitarPlanillasAsisitidas(Long idSoiAportante) throws ApplicationException;

	public Collection<PlanillaVO> consultarGuardadas(Long idSoiAportante) throws ApplicationException;

	public void eliminarPlanillaConsolidada(Collection<Long> idSoiPlanilla, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen) throws ApplicationException;

	/**
	 * The validation and the start of file consolidation take the same
	 * ValidacionArchivoConsolidacionDTO type. The start returns a ProcesoUnificacioVO, and the
	 * state query takes a Long id and returns that VO type again.
	 */
	public void validarArchivoPlanillasConsolidar(ValidacionArchivoConsolidacionDTO errValidaCn) throws ApplicationException;

	public ProcesoUnificacioVO inicioProcesoConsolidaPlanillaPorArchivoActivos(ValidacionArchivoConsolidacionDTO validaArchivoCn) throws ApplicationException;

	public ProcesoUnificacioVO consultarEstadoProcesoConsolidaPlanillaPorArchivoActivos(Long idArchivoProceso) throws ApplicationException;

	/**
	 * Shares its name with the last method: this form pages listing DTOs for a process id and
	 * activo flag and also takes the uploaded file name, while the other returns only Long ids.
	 */
	public PagedTableDTO<PlanillaConsolidadaListadoDTO> consultarPlanillasUnificacionArchivo(Long idProcesoPnlllaUnifica, boolean activo, Integer numPagina, Integer cantRegs, String nombreArchivoInicialSubido) throws ApplicationException;

	public void actualizarEstadoProcesoConsolidacionPorArchivo(ProcesoUnificacioVO procUnificaVO) throws ApplicationException;

	/**
	 * Accepts a page in the same PagedTableDTO type that consultarPlanillasUnificacionArchivo
	 * returns, plus a file name and aportante id, and returns a String.
	 */
	public String generarExcelInformePrevioPagoUnificado(PagedTableDTO<PlanillaConsolidadaListadoDTO> pt, String nombreArchivoConsolidar,Long idSoiAportante) throws ApplicationException;

	public void eliminarPlanillaProcesoConsolidacionPorArchivo(ProcPnllaUnificaVO procPnllaVO) throws ApplicationException;

	/**
	 * Answers with an Integer for a unification id, not a boolean.
	 */
	public Integer contienePlanillasAsistidas(Long idSoiPnllaUnifica) throws ApplicationException;

	public Collection<Long> consultarPlanillasUnificacionArchivo(Long idProcesoPnlllaUnifica, boolean activo) throws ApplicationException;
}
