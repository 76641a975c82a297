/*
 * Declares a service contract over planillas. Its operations take filter DTOs, identifiers,
 * periods or dates, and return DTOs, VOs, collections, maps or paged tables, and every one of them
 * can throw ApplicationException. Several operations come as overloads that differ only in extra
 * trailing arguments. Some filters are served twice, once as a Collection and once as a Hashtable
 * keyed by Integer. Paged listings follow two conventions, either page and pageSize or a
 * first-record index and a record count, so each caller must match the one its method declares.
 */
package com.welvenex.pla.biz;

import com.welvenex.apt.biz.model.ObligatoriedadAportanteVO;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.RiesgoClaseVO;
import com.welvenex.cfg.biz.transfer.NumeracionOperadorDTO;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.CfgMoraVO;
import com.welvenex.pla.biz.model.DetalleMadreSustVO;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.model.SubTipoCotizanteVO;
import com.welvenex.pla.biz.model.TipoCotizanteVO;
import com.welvenex.pla.biz.model.TpPlanillaVO;
import com.welvenex.pla.biz.transfer.AdministradoraPensionFilterDTO;
import com.welvenex.pla.biz.transfer.AdministradoraSaludFilterDTO;
import com.welvenex.pla.biz.transfer.AplicabilidadDTO;
import com.welvenex.pla.biz.transfer.ArchivoCotizantesXLSDTO;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaAportanteDTOFilterDTO;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaFilterDTO;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaSoporteFilterDTO;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaUnificadaFilterDTO;
import com.welvenex.pla.biz.transfer.CotizanteRegistradoDTO;
import com.welvenex.pla.biz.transfer.DiaPagoOportunoDTO;
import com.welvenex.pla.biz.transfer.FspTarifaDTO;
import com.welvenex.pla.biz.transfer.InformacionBasicaCotizanteDTO;
import com.welvenex.pla.biz.transfer.InformacionConfiguracionCotizanteDTO;
import com.welvenex.pla.biz.transfer.InformacionMoraDTO;
import com.welvenex.pla.biz.transfer.InformacionPlanillaDTO;
import com.welvenex.pla.biz.transfer.ItemReporteEntidadFinancieraDTO;
import com.welvenex.pla.biz.transfer.NormatividadFilterDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteFilterDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteParaCorreccionDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsolidadaListadoDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaListadoDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaSoporteListadoDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSubSistemaDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.transfer.ResponsableDTO;
import com.welvenex.pla.biz.transfer.ResultadoConsultaBduaDTO;
import com.welvenex.pla.biz.transfer.ResultadoConsultaCztesPlanillaPagada;
import com.welvenex.pla.biz.transfer.ResultadoReporteCuadreDiarioDTO;
import com.welvenex.pla.biz.transfer.ResumenCotizantePlanillaFilterDTO;
import com.welvenex.pla.biz.transfer.ResumenPlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTOAbstract;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Implementations must provide every operation declared below. The interface fixes only signatures
 * and the checked ApplicationException, not how any result is produced.
 */
public interface PlanillaConsultaSvc {

  /**
   * Returns a Collection for an AplicabilidadDTO filter. consultarMapaExtranjeria takes the same
   * filter type and returns the entries keyed by Integer instead.
   */
  Collection<AplicabilidadDTO> consultarExtranjeria(AplicabilidadDTO conditions) throws ApplicationException;
  /**
   * The result is a Hashtable, which throws NullPointerException on a null key or value, so no
   * entry of this map can be null. Its methods are also synchronized per call.
   */
  Hashtable<Integer, AplicabilidadDTO> consultarMapaExtranjeria(AplicabilidadDTO conditions) throws ApplicationException;

  Collection<AplicabilidadDTO> consultarTiposPlanilla(AplicabilidadDTO conditions) throws ApplicationException;

  Collection<AplicabilidadDTO> consultarTiposCotizante(AplicabilidadDTO conditions) throws ApplicationException;
  /**
   * Same map shape as consultarMapaExtranjeria: a Hashtable keyed by Integer, so null keys and
   * null values cannot occur in the result.
   */
  Hashtable<Integer, AplicabilidadDTO> consultarMapaTiposCotizante(AplicabilidadDTO conditions) throws ApplicationException;

  Collection<AplicabilidadDTO> consultarSubtiposCotizante(AplicabilidadDTO conditions) throws ApplicationException;
  /**
   * Third Collection-plus-Hashtable pair over AplicabilidadDTO. Both methods of the pair accept
   * the same filter object, so a caller can pass one instance to either.
   */
  Hashtable<Integer, AplicabilidadDTO> consultarMapaSubtiposCotizante(AplicabilidadDTO conditions) throws ApplicationException;

  /**
   * Besides the ObligatoriedadDTO filter, takes a map from NormatividadType to Boolean.
   * aportanteRegistradoEnNormatividad and eliminarRegistroNormativad return exactly this map type,
   * so their result can be passed here without conversion.
   */
  Collection<ObligatoriedadDTO> consultarObligatoriedadSubsistemas(ObligatoriedadDTO conditions, Map<NormatividadType, Boolean> normatividades) throws ApplicationException;

  PlanillaAportanteDTO consultarPlanillaAportantePorSucursalOPorOtraFormaPresentacion(PlanillaAportanteFilterDTO conditions) throws ApplicationException;

  Collection<PlanillaAportanteDTO> consultarPlanillasDeAportante(PlanillaAportanteFilterDTO conditions) throws ApplicationException;

  /**
   * Paginates with page and pageSize. consultarPlanillasBase, consultarPlanillasXNro and
   * consultarPlanillasPB instead take a first-record index and a record count, so arguments must
   * not be carried over from one convention to the other.
   */
  PagedTableDTO<PlanillaConsultadaListadoDTO> consultarListadoPlanilla(ConsultarPlanillaFilterDTO conditions, Integer page, Integer pageSize) throws ApplicationException;

  /**
   * Takes the planilla number as a Long, whereas the listings that look planillas up by number
   * take them as an ArrayList of String.
   */
  PlanillaConsultadaDTO consultarPlanilla(Long nroPlanilla) throws ApplicationException;

  Collection<RiesgoClaseVO> consultarClaseRiesgosVigentes() throws ApplicationException;

  /**
   * First of four totals operations of the same shape. This one also takes a PlanillaAportanteDTO.
   * The next two take only the Long, one of them adding a Calendar for the calculation date, and
   * consultarTotalesPlanillaSinReCalcularMora keeps the Long-only shape under its own name.
   */
  PlanillaTotalesDTO consultarTotalesPlanilla(PlanillaAportanteDTO planilla, Long plantillaFutura) throws ApplicationException;
  PlanillaTotalesDTO consultarTotalesPlanilla(Long plantillaFutura)throws ApplicationException;
  PlanillaTotalesDTO consultarTotalesPlanilla(Long plantillaFutura, Calendar fechaCalculo) throws ApplicationException;
  /**
   * A second Long-only overload named consultarTotalesPlanilla could not coexist with the existing
   * one, since Java forbids two methods with identical parameter lists, so this variant has to
   * carry a different name.
   */
  PlanillaTotalesDTO consultarTotalesPlanillaSinReCalcularMora(Long plantilla) throws ApplicationException;

  /**
   * The final modifier on an interface parameter binds nothing. Implementations may declare the
   * parameter with or without it.
   */
  PlanillaCotizanteDTO consultarPlanillaCotizante(final Long numeroPlanilla) throws ApplicationException;

  /**
   * Overloaded like the totals operations: this variant takes the planilla DTO plus a Long, the
   * next takes only a planilla number. The creation variant below carries its own name because a
   * second single-Long overload of the edition method could not coexist with this one.
   */
  ObligatoriedadTotalesDTO consultarObligatoriedadTotalesEdicion(PlanillaAportanteDTO planilla, Long plantillaFutura) throws ApplicationException;
  ObligatoriedadTotalesDTO consultarObligatoriedadTotalesEdicion(final Long numeroPlanilla) throws ApplicationException;
  ObligatoriedadTotalesDTO consultarObligatoriedadTotalesCreacion(Long plantillaFutura) throws ApplicationException;

  /**
   * Paged like consultarListadoPlanilla, with page and pageSize, but filtered by a
   * ResumenCotizantePlanillaFilterDTO.
   */
  PagedTableDTO<ResumenPlanillaCotizanteDTO> consultarResumenCotizantePlanilla(ResumenCotizantePlanillaFilterDTO conditions, Integer page, Integer pageSize) throws ApplicationException;

  InformacionConfiguracionCotizanteDTO consultarInformacionConfiguracionCotizante(InformacionConfiguracionCotizanteDTO conditions) throws ApplicationException;

  Collection<AdministradoraVO> consultarAdministradorasSalud(AdministradoraSaludFilterDTO filtro) throws ApplicationException;

  /**
   * Returns bare BigDecimal values. Compare them with compareTo rather than equals, since
   * BigDecimal.equals also compares scale: 0.04 and 0.040 are not equal under equals, but
   * compareTo returns 0.
   */
  Collection<BigDecimal> consultarTarifasSalud(AdministradoraSaludFilterDTO filtro) throws ApplicationException;

  Collection<AdministradoraVO> consultarAdministradorasPension(AdministradoraPensionFilterDTO filtro) throws ApplicationException;

  /**
   * Same BigDecimal caveat as consultarTarifasSalud. A Collection may also hold duplicates unless
   * the implementation returns a Set.
   */
  Collection<BigDecimal> consultarTarifasPension(AdministradoraPensionFilterDTO filtro) throws ApplicationException;

  Collection<FspTarifaDTO> consultarFspTarifas(FspTarifaDTO filtro) throws ApplicationException;

  /**
   * Takes the filter plus a BigDecimal and returns a single FspTarifaDTO, whereas
   * consultarFspTarifas returns a collection for the same filter type.
   */
  FspTarifaDTO consultarFspTarifa(FspTarifaDTO filtro, BigDecimal number) throws ApplicationException;

  /**
   * The values are boxed Boolean. Map.get returns null for an absent key, so writing if
   * (map.get(k)) for a key that is not present throws NullPointerException on unboxing.
   */
  Map<NormatividadType, Boolean> aportanteRegistradoEnNormatividad(NormatividadFilterDTO filtro) throws ApplicationException;

  /**
   * Returns the same Map<NormatividadType, Boolean> shape as aportanteRegistradoEnNormatividad, so
   * the same null-on-absent-key caution applies.
   */
  Map<NormatividadType, Boolean> eliminarRegistroNormativad(NormatividadFilterDTO filtro) throws ApplicationException;

  Collection<PlanillaCotizanteDTO> consultarCotizantesDeUnaPlanillaParaExportarAXLS(Long numeroPlanilla, UsuarioAutenticadoDTOAbstract usuarioParaTrazabilidadExportarPlanillaSupervisado) throws ApplicationException;

  PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarListadoPlanillaSoporte(ConsultarPlanillaSoporteFilterDTO conditions, Integer page, Integer pageSize) throws ApplicationException;

  DiaPagoOportunoDTO consultarDiasAdicionalesParaElPago(PeriodoType periodoLiquidacion, String nit, TipoClaseAportanteType clase, TipoFormasPresentacionType tipoFormaPresentacion) throws ApplicationException;

  /**
   * A primitive boolean return can never be null, unlike the Boolean values in the normatividad
   * maps.
   */
  boolean validarCotizanteRegistrado(CotizanteRegistradoDTO cotizante) throws ApplicationException;

  Collection<InformacionMoraDTO> consultarInformacionMoraPlanilla(PlanillaAportanteDTO planilla, Long plantillaFutura) throws ApplicationException;

  /**
   * Overload of the two-argument version that adds a primitive boolean flag. The two-argument
   * signature leaves that flag's value to the implementation.
   */
  Collection<InformacionMoraDTO> consultarInformacionMoraPlanilla(PlanillaAportanteDTO planilla, Long plantillaFutura, boolean calculoInteresesEstatico) throws ApplicationException;

  Collection<PlanillaCotizanteDTO> consultarCotizantesDePlanillaPagada(Long numeroPlanilla) throws ApplicationException;

  Collection<PlanillaCotizanteDTO> consultarCotizantesDePlanilla(Long plantillaFutura) throws ApplicationException;

  PlanillaAportanteDTO consultarPlanillaAportanteDTOPorNumeroDePlanilla(ConsultarPlanillaAportanteDTOFilterDTO filtro) throws ApplicationException;
  PlanillaAportanteDTO consultarPlanillaAportanteDTOPorIdPlanilla(Long plantillaFutura) throws ApplicationException;

  PlanillaAportanteParaCorreccionDTO consultarPlanillaAportanteDTOParaSerCorregida(ConsultarPlanillaAportanteDTOFilterDTO filtro) throws ApplicationException;

  PlanillaTotalesDTO obtenerTotalesPlanillaSinMora(PlanillaAportanteDTO planillaAportanteDTO, PlanillaTotalesDTO totalesPlanilla) throws ApplicationException;

  void notificarGeneracionArchivoCotizantesDeUnaPlanillaXLS(ArchivoCotizantesXLSDTO archivo) throws ApplicationException;
  String validarPlanillaPeriodoAportante(PlanillaAportanteDTO planilla) throws ApplicationException;
  /**
   * tipoIdentificacion is a String here, while consultarCotizantePorDocumentoIdPlanilla and
   * consultarTmpPlanillaCotizante take the document type as an Integer, so values cannot move
   * between these methods without conversion.
   */
  Collection<PlanillaCotizanteDTO> consultarCotizantesPorPlanillaIdentificacion(Long plantillaFutura, String tipoIdentificacion) throws ApplicationException;
  PlanillaAportanteDTO consultarPlanillaMNExiste(PlanillaAportanteDTO planilla) throws ApplicationException;
  void limpiarCacheCompleto() throws ApplicationException;
  ResultadoConsultaCztesPlanillaPagada consultarCotizantesDePlanillaPagadaReliquidar(final PlanillaAportanteDTO planillaAportante) throws ApplicationException;
  Collection<TpPlanillaVO> consultarTiposDePlanillaVigentes() throws ApplicationException;

  Collection<TipoCotizanteVO> consultarTipoCotizantes() throws ApplicationException;

  Collection<SubTipoCotizanteVO> consultarSubtipoCotizantes() throws ApplicationException;

  /**
   * dia is a primitive int and cannot be null, unlike the boxed Integer parameters used elsewhere
   * in this contract.
   */
  Calendar obtenerDiaHabil(PeriodoType periodo, int dia) throws ApplicationException;

  /**
   * Valida si para un aportante ya existe una planilla en el mismo periodo y tipo enviados
   *
   * @param planillaAportante Planilla del aportante
   * @param tipoPlanillaType Tipo de la planilla a crear
   */
  Long validarExistenciaPlanillaPrevia(PlanillaAportanteDTO planillaAportante, TipoPlanillaType tipoPlanillaType,
          EstadoPlanillaType[] estados) throws ApplicationException;

  /**
   * Devuelve todas las obligaciones habilitadas para un aportante.
   *
   * @param idAportante El id del aportante
   * @return La colección de obligaciones del aportante
   */
  Collection<ObligatoriedadAportanteVO> consultarObligatoriedadesAportante(Long idAportante) throws ApplicationException;
  /**
   * Overload that takes, besides the planilla id, an Integer planilla-type id and a String. The
   * one-argument version below takes only the id.
   */
  ResponsableDTO consultarResponsableLiquidacion(final Long idPlanilla, final Integer idTipoPlanilla,
          final String centroAportante) throws ApplicationException;
  ResponsableDTO consultarResponsableLiquidacion(final Long idPlanilla) throws ApplicationException;

  /**
   * Calcula los totales de la planilla para un fecha de calculo enviada
   *
   * @param idPlanilla Id de la planilla a recalcular
   * @param fechaCalculo La fecha
   *
   * @return El objeto con los totales recalculados
   */
  PlanillaTotalesDTO recalcularTotalesParaFecha(Long idPlanilla, Calendar fechaCalculo) throws ApplicationException;
  boolean consultarCotizantePorDocumentoIdPlanilla(Long idPlanilla, Long idCotizanteActivo,
          Integer tipoDocumento, String numeroDocumento) throws ApplicationException;

  /**
   * Returns a boxed Integer, so null is a possible value at the type level. ignorarTipo is an
   * array, so a single type must be wrapped, for example new TipoPlanillaType[] { tipo }.
   */
  Integer getNumeroCotizantesPorPeriodoLiquidacionSalud(Long idAportante, Calendar periodoLiquidacion,
                                                        TipoPlanillaType[] ignorarTipo) throws ApplicationException;

  /**
   * Unlike validarExistenciaPlanillaPrevia, which returns a Long, this method and
   * validarExistenciaPlanillaFPrevia return a primitive boolean.
   */
  boolean validarExistenciaPlanillaNPrevia(PlanillaAportanteDTO planillaAportante) throws ApplicationException;

  boolean validarExistenciaPlanillaFPrevia(PlanillaAportanteDTO planillaAportante) throws ApplicationException;

  Integer consultarOperadorPorEntidadFinanciera(Integer idEntidadFinanciera) throws ApplicationException;
  
  Collection<PlanillaAportanteDTO> consultarPlanillasDeAportantePorPeriodoSalud(PlanillaAportanteFilterDTO conditions) throws ApplicationException;

  Collection<PlanillaAportanteDTO> consultarPlanillasDeAportantePeriodo(PlanillaAportanteFilterDTO filtro) throws ApplicationException;

  /**
   * Takes an explicit CfgMoraVO alongside the planilla id and evaluation date, whereas
   * consultarTotalesPlanilla(Long, Calendar) receives only the id and the date.
   */
  PlanillaTotalesDTO consultarTotalesPlanillaConMoraDefinida(Long idPlanilla,Calendar fechaEvaluacionMora,
          CfgMoraVO mora) throws ApplicationException;

  void cargarCacheLiquidacionActivos() throws ApplicationException;

  PlanillaCotizanteDTO consultarTmpPlanillaCotizante(Long idActivo,Integer tipoIdentificacion,String numeroIdentificacion,Long idPlanilla) throws ApplicationException;

  PlanillaTotalesDTO consultarTotalesPlanillaComprobanteAnual(Integer anio, Long idAportante,TipoPlanillaType tpPlanilla,Integer idOperador)throws ApplicationException;

  /**
   * Declared to return HashMap rather than Map, so implementations must return a HashMap or a
   * subclass of it. The resumen variant below has an identical parameter list and return type.
   */
  HashMap<TipoSubSistemasType, Collection<PlanillaTotalSubSistemaDTO>> consultarTotalesSubsistemaReporteDian(Integer anio, Long idAportante,TipoPlanillaType tpPlanilla,Integer idOperador) throws ApplicationException;
  
  HashMap<TipoSubSistemasType, Collection<PlanillaTotalSubSistemaDTO>> consultarResumenTotalesSubsistemaReporteDian(Integer anio, Long idAportante,TipoPlanillaType tpPlanilla,Integer idOperador) throws ApplicationException;

  ResultadoConsultaBduaDTO consultarCotizanteBdua(String numeroIdentificacion,String tipoIdentificacion,PlanillaAportanteDTO planillaAportante,PlanillaCotizanteDTO planillaCotizante) throws ApplicationException;
  

  /**
   * Receives the salud and pension periods as PeriodoType values instead of the planilla DTOs
   * taken by consultarCotizanteBdua.
   */
  ResultadoConsultaBduaDTO consultarCotizanteBduaSoloPeriodos(String numeroIdentificacion,String tipoIdentificacion,PeriodoType periodoLiquidacionSalud,PeriodoType periodoLiquidacionPension) throws ApplicationException;
      

  boolean validarExistenciaPlanillasBase(PlanillaAportanteDTO planillaAportante, Integer idTpAportante) throws ApplicationException;

  /**
   * primerRegistro and numeroRegistros give a start position and a count, rather than the page and
   * pageSize of consultarListadoPlanilla.
   */
  PagedTableDTO<InformacionPlanillaDTO> consultarPlanillasBase(PlanillaAportanteDTO planillaAportante,
          Integer primerRegistro,Integer numeroRegistros,Integer idTpAportante) throws ApplicationException;

  Collection<TpPlanillaVO> consultarTiposDePlanillaVigentesNoVigentes() throws ApplicationException;

  /**
   * The parameter type is ArrayList<String>, so a caller holding another List implementation must
   * copy it into an ArrayList first. Planilla numbers are Strings here, whereas consultarPlanilla
   * takes a Long.
   */
  PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarPlanillasXNro(ArrayList<String> numeroPlanilla,
          Integer primerRegistro,Integer numeroRegistros) throws ApplicationException;

  /**
   * Takes no start or count arguments, yet it still returns PagedTableDTO, the same wrapper the
   * paged listings use. consultarPnillaXNroSinPaginar follows the same pattern.
   */
  PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarPnillaFiltroSinPaginar(ConsultarPlanillaSoporteFilterDTO conditions) throws ApplicationException;

  PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarPnillaXNroSinPaginar(ArrayList<String> numeroPlanilla)
          throws ApplicationException;

  /**
   * Combines the ArrayList<String> numbers with aportante and usuario ids and the start-and-count
   * paging. generarReportePlanillasPB takes the same first three arguments and returns a String
   * instead.
   */
  PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarPlanillasPB(ArrayList<String> nroPlantilla,
          Long idAportante,Long idUsuario ,Integer primerRegistro,Integer numeroRegistros) throws ApplicationException;

  String generarReportePlanillasPB(ArrayList<String> nroPlantilla,Long idAportante, Long idUsuario)throws ApplicationException;

  /**
   * The range is given as two Calendar values. Which endpoints are inclusive is not expressed in
   * the signature.
   */
  ResultadoReporteCuadreDiarioDTO consultarValoresReporteCuadreDiario(Calendar fechaPagoInicial,Calendar fechaPagoFinal) throws ApplicationException;

  Collection<ItemReporteEntidadFinancieraDTO> consultarValoresReporteTotalesPorEntidadFinanciera(Calendar fechaPagoInicial, Calendar fechaPagoFinal,
          Integer idEntidadFinanciera) throws ApplicationException;

  String generarArchivoConsultaGeneral(ConsultarPlanillaSoporteFilterDTO filtro,String rutaGeneracionArchivo) throws ApplicationException;

  /**
   * destinatario is typed Object, so the compiler accepts any argument, and no argument type is
   * checked at compile time.
   */
  void notificarGeneracionArchivoConsultaGeneralPlanillasXLS(Object destinatario,String identificacion,
          String rutaGeneracionArchivo) throws ApplicationException;

  String generarArchivoConsultaGeneralPE(ConsultarPlanillaFilterDTO filtro,String rutaGeneracionArchivo) throws ApplicationException;

  /**
   * Returns a primitive int, so it cannot be null.
   */
  int obtenerdiasVigenciaPlanillaOtrosCanales() throws ApplicationException;

  PlanillaTotalesDTO consultarTotalesPlanillaConsolidada(Long idPlanilla) throws ApplicationException;
  /**
   * Overload that adds a calculation Calendar, mirroring the Long and Long-plus-Calendar pair of
   * consultarTotalesPlanilla.
   */
  PlanillaTotalesDTO consultarTotalesPlanillaConsolidada(Long idPlanilla, Calendar fechaCalculo) throws ApplicationException;

  PlanillaVO consultarUmbralNumeracionPlanilla(NumeracionOperadorDTO numeracionOperador) throws ApplicationException;
  /**
   * A third naming of the start-and-count convention, here firstResultIndex and maxResults.
   */
  PagedTableDTO<PlanillaConsolidadaListadoDTO> consultarListadoPlanillaConsolidadas(ConsultarPlanillaUnificadaFilterDTO filtro, Integer firstResultIndex,Integer maxResults)throws ApplicationException;
  boolean consultarPlanillaPerteneceActivosPensionados(String nroDocumentoCotizante, boolean esPensionado)throws ApplicationException;

  /**
   * Extends the XLS export signature of consultarCotizantesDeUnaPlanillaParaExportarAXLS with an
   * ArrayList of PlanillaCotizanteDTO.
   */
  Collection<PlanillaCotizanteDTO> consultarCotizantesDeUnaPlanillaParaExportarAXLSEdicionArchivo(Long numeroPlanilla,
          UsuarioAutenticadoDTOAbstract usuarioParaTrazabilidadExportarPlanillaSupervisado, ArrayList<PlanillaCotizanteDTO> planillaEditada) throws ApplicationException;

  DetalleMadreSustVO validarMadreSustituta(String nroDocumento,String tipodocumento,Integer tipoCotizante,PlanillaAportanteDTO planilla) throws ApplicationException;

  boolean validarPeriodosMadresSutitutas(Calendar periodo) throws ApplicationException;

  boolean validarCotizantesIBCMayorIgual5SMMLV(ArrayList<PlanillaCotizanteDTO> planillacotizantes,Calendar periodo) throws ApplicationException;

  /**
   * Returns the count as a Long, whereas getNumeroCotizantesPorPeriodoLiquidacionSalud returns an
   * Integer.
   */
  Long consultarCantidadDeCotizantes(Long numeroPlanilla) throws ApplicationException;

  Collection<PlanillaCotizanteDTO> consultarListaPlanillaCotizante(ArrayList<Long> ids) throws ApplicationException;

  /**
   * pagina and registros are primitive ints, so they cannot be null, unlike the boxed paging
   * arguments of the other listings.
   */
  Collection<InformacionBasicaCotizanteDTO> consultarInformacionBasicaCotizantesPorPlanilla(Long idPlanilla,
          int pagina, int registros) throws ApplicationException;
}
