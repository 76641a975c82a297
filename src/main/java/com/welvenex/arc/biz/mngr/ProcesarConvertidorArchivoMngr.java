/*
 * Takes a payroll sheet loaded from a converted file and turns it into a stored sheet. The main
 * method reads the sheet's contributor rows and applies per-novedad rules that trim, merge or
 * retarget each row. It then recalculates the rows that need it and saves the whole set through
 * PlanillaRegistroDG. A process state is written before each stage, so the state shows how far a
 * run got. Every database helper builds its ROE on the connection given to the constructor, so all
 * reads and state updates share that one connection.
 */
package com.welvenex.arc.biz.mngr;

import com.welvenex.arc.biz.ProcesarConvertidorArchivosSvc;
import com.welvenex.arc.biz.convertidor.constants.ConvertidorConstants;
import com.welvenex.arc.biz.convertidor.type.EstadoProcesoConvertidorType;
import com.welvenex.arc.biz.convertidor.util.PlanillaCzteIndiceComparator;
import com.welvenex.arc.biz.roe.OracleConvertidorArchivoPnllaEnLineaROE;
import com.welvenex.arc.biz.transfer.ConvertidorArchivoPnllaDTO;
import com.welvenex.arc.biz.type.TarifasSLNConverterType;
import com.welvenex.cfg.biz.mngr.ConfiguracionPlanillaConsultaCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.calculator.CotizanteCalculator;
import com.welvenex.pla.biz.delegate.PlanillaRegistroDG;
import com.welvenex.pla.biz.mngr.ConsultaTarifasLiquidacionMngr;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.DatosBasicosCotizanteVO;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.reglas.NSOIRNCotizante;
import com.welvenex.pla.biz.reglas.NSOIRNCotizanteBiz;
import com.welvenex.pla.biz.transfer.FspTarifaDTO;
import com.welvenex.pla.biz.transfer.InformacionPlanillaDTO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.ResultadoDatosBasicosCotizanteDTO;
import com.welvenex.pla.biz.type.FormaElaboracionType;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;

/*

Se encarga de procesar la planilla del convertidor

 */
public class ProcesarConvertidorArchivoMngr extends CommonMngr implements ProcesarConvertidorArchivosSvc {
    private static final Logger logger = Logger.getLogger(ProcesarConvertidorArchivoMngr.class.getName());

    /**
     * The connection goes to CommonMngr, and each helper below gets it back through
     * getConnection() when it builds a new OracleConvertidorArchivoPnllaEnLineaROE.
     */
    public ProcesarConvertidorArchivoMngr(Connection conn) {
        super(conn);
    }

    /*
    Se hacen las consultas necesarias para el procesamiento para reliquidar y almacenar la planilla
     */
    @Override
    public void procesarConvertidorArchivoPnlla(ConvertidorArchivoPnllaDTO convertidorArchivoPnllaDTO) throws ApplicationException {
        // The stages run in a fixed order: read rows, apply rules, recalculate, save, then link
        // the process to the new sheet. Each stage first writes its process state. If a stage
        // throws, the process keeps the last state written and actualizarPlanillaConvertidor is
        // never reached.
        PlanillaRegistroDG planillaRegistroDG = new PlanillaRegistroDG();
        PlanillaAportanteDTO planillaAportanteDTO = convertidorArchivoPnllaDTO.getPlanillaAportanteDTO();
        //Se marca la planilla como de convertidor
        planillaAportanteDTO.setConvertidor(true);
        // Both marks are set on the aportante DTO before any rule runs, so the rule and
        // liquidation code called later sees the sheet as converter-made.
        planillaAportanteDTO.setFormaElaboracionPlanilla(FormaElaboracionType.CONVERTIDOR.getIdFormaElaboracion());
        //Primero se cambia al estado de proceso, se consultan los cotizantes
        cambiarEstadoProcesoConvertidor(EstadoProcesoConvertidorType.CONSULTANDO_COTIZANTES.getIdEstadoProcesoCovertidor(), convertidorArchivoPnllaDTO.getIdProceso());
        // The rows are read using the sheet id held by the aportante DTO. The casts below assume
        // the returned collection is a List.
        Collection<PlanillaCotizanteDTO> cotizantes = consultarRegistroTipo2(planillaAportanteDTO.getIdSoiPlanilla(), planillaAportanteDTO);
        // An empty sheet stops the run while the process is still in the CONSULTANDO_COTIZANTES
        // state.
        if (cotizantes.size() == 0) {
            throw new ApplicationException(ClavesMensajesArchivoConstants.PROC_CONVERTIDOR_PLANILLA_SIN_COTIZANTE);
        }
        //Los cotizantes se organizan por el indice de la planilla
        Collections.sort((List<PlanillaCotizanteDTO>) cotizantes, new PlanillaCzteIndiceComparator());
        //Se cambia al estado de proceso de reglas de negocio y se aplican a los cotizantes
        cambiarEstadoProcesoConvertidor(EstadoProcesoConvertidorType.APLICANDO_REGLAS_DE_NEGOCIO.getIdEstadoProcesoCovertidor(), convertidorArchivoPnllaDTO.getIdProceso());
        // The returned map always holds both keys, "RELIQUIDA" and "NO_RELIQUIDA". The two get
        // calls below therefore never receive null, though either list may be empty.
        Map<String, Collection<PlanillaCotizanteDTO>> resultadoRNCotizantes = aplicarRNConvertidor(planillaAportanteDTO, cotizantes);
        //Reliquidacion de cotizantes
        cambiarEstadoProcesoConvertidor(EstadoProcesoConvertidorType.RELIQUIDANDO.getIdEstadoProcesoCovertidor(), convertidorArchivoPnllaDTO.getIdProceso());
        //Solo se reliquidan los cotizantes que tengan una novedad que reliquida
        Collection<PlanillaCotizanteDTO> aReliquidar = resultadoRNCotizantes.get("RELIQUIDA");
        // reliquidarPlanilla builds a new ArrayList. The later sort and the ArrayList cast on the
        // save call depend on that list type.
        Collection<PlanillaCotizanteDTO> cotizantesReliquidados = reliquidarPlanilla(planillaAportanteDTO, aReliquidar);
        //Cotizantes que no necesitan reliquidacion se agregan para almacenamiento
        Collection<PlanillaCotizanteDTO> cotizantesSinReliquidar = resultadoRNCotizantes.get("NO_RELIQUIDA");
        // Rows kept without recalculation are appended after the recalculated ones. The second
        // sort restores file index order across both groups.
        cotizantesReliquidados.addAll(cotizantesSinReliquidar);
        //Cotizantes organizados por indice
        Collections.sort((List<PlanillaCotizanteDTO>) cotizantesReliquidados, new PlanillaCzteIndiceComparator());
        planillaAportanteDTO.setIpCreacion(convertidorArchivoPnllaDTO.getIpCreacion());
        planillaAportanteDTO.setUsuarioCreacion(convertidorArchivoPnllaDTO.getUsuarioCreacion());
        // Audit IP and user are copied from the process DTO just before the save. The returned DTO
        // carries the id of the newly created sheet.
        InformacionPlanillaDTO informacionPlanillaDTO = planillaRegistroDG.guardarPlanillaAportante(planillaAportanteDTO, (ArrayList<PlanillaCotizanteDTO>) cotizantesReliquidados);
        //Cambio de estado a almacenado, y se asocia el id de la planilla generada por el procesador con la del proceso
        cambiarEstadoProcesoConvertidor(EstadoProcesoConvertidorType.PLANILLA_ALMACENADA.getIdEstadoProcesoCovertidor(), convertidorArchivoPnllaDTO.getIdProceso());
        // The process record is pointed at the sheet id produced by the save, not at the source
        // sheet id read at the start.
        actualizarPlanillaConvertidor(convertidorArchivoPnllaDTO.getIdProceso(), informacionPlanillaDTO.getIdSoiPlanilla());
    }

    /*
    Consulta de los registros tipo 2, es decir los cotizantes
     */
    private Collection<PlanillaCotizanteDTO> consultarRegistroTipo2(Long idPlanilla, PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
        OracleConvertidorArchivoPnllaEnLineaROE convertidorRoe = new OracleConvertidorArchivoPnllaEnLineaROE(this.getConnection());
        // The aportante DTO is passed along with the id, so the ROE can build each row against
        // that sheet's data.
        return convertidorRoe.consultarRegistroTipo2(idPlanilla, planillaAportanteDTO);
    }

    /**
     * Works in two passes over the rows, which arrive sorted by index. The first pass applies each
     * novedad rule and sorts the surviving rows into a recalculate list or a keep list. It also
     * sets aside every SLN row. The second pass adds an SLN row only when its identification
     * number appears in neither list, after giving it fixed SLN rates. Rows removed in the first
     * pass are also deleted from the input collection through it1.remove().
     */
    private Map<String, Collection<PlanillaCotizanteDTO>> aplicarRNConvertidor(PlanillaAportanteDTO aportante, Collection<PlanillaCotizanteDTO> cotizantes) throws ApplicationException {
        /*
        Cotizantes con SLN que se evaluan para eliminar de la planilla
         */
        Collection<PlanillaCotizanteDTO> cotizantesEliminar = new ArrayList<>();
        Map<String, Collection<PlanillaCotizanteDTO>> resultado = new HashMap<String, Collection<PlanillaCotizanteDTO>>();
        // Maps an identification number to the last salary change seen for it, either "VST" or
        // "VSP". It carries across rows, so a later row of the same person is judged against
        // earlier ones.
        Map<String, String> vspVst = new HashMap<>();

        // Rows only move between these two lists through the rules below. When a rule deletes
        // earlier rows of the same person, it must prune both lists.
        Collection<PlanillaCotizanteDTO> cotizantesNoReliquida = new ArrayList<>();
        Collection<PlanillaCotizanteDTO> cotizantesReliquida = new ArrayList<>();
        // This flag is shared across rows. It is set back to true after every row, so a false
        // value only affects the row that set it.
        Boolean reliquida = true;
        boolean remove = false;

        DatosBasicosCotizanteVO datosBasicosCotizanteVO = null;
        AporteSubsistemaVO aporteSubsistemaVO = null;
        Boolean validarTarifaIgual = false;

        //Se recorren los cotizantes para ver si tiene alguna novedad
        for (Iterator<PlanillaCotizanteDTO> it1 = cotizantes.iterator(); it1.hasNext(); ) {
            // remove marks the current row for deletion. It is only set right before a break out
            // of the novedad loop.
            remove = false;
            PlanillaCotizanteDTO cotizante = it1.next();
            datosBasicosCotizanteVO = cotizante.getDatosBasicosCotizanteVO();
            final String codTipoCotizante = datosBasicosCotizanteVO.getCodTipoCotizante();
            // Type "40" sends the row to the keep list, unless an INGIngreso novedad later in the
            // same row sets the flag back to true.
            if (codTipoCotizante.equals("40")) {
                reliquida = false;
            }
            Collection<NovedadDTO> novedades = cotizante.getNovedades();
            Collection<NovedadDTO> novedadesConReglas = new ArrayList<NovedadDTO>();
            //Si el cotizante tiene subsistema de salud se elimina la autorizacion de descuento
            if (cotizante.getAportesSubsistemas().get(TipoSubSistemasType.SUBSISTEMA_SALUD) != null) {
                // Authorization number and value for IGE and LMA are cleared only when a health
                // contribution exists. eliminarAutorizacionDescuento reads that entry without a
                // null check.
                cotizante = eliminarAutorizacionDescuento(cotizante);
            }
            // The risk class is looked up again from the row's current ARP rate before any novedad
            // is handled.
            cotizante = obtenerClaseRiesgo(cotizante);
            for (Iterator<NovedadDTO> novs = novedades.iterator(); novs.hasNext(); ) {
                NovedadDTO novedad = novs.next();
                NovedadesCotizanteEnPlanillaType codNovedad = novedad.getTipoNovedad();

                //Ingreso cambia los dias a 30
                if (novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.INGIngreso)) {

                    // Only an entry day above 1 triggers the day reset. A null day, or day 1,
                    // leaves the row's days as read.
                    if (novedad.getDiaING() != null && novedad.getDiaING() > 1) {
                        cotizante = recalcularAportesSubsistemas(cotizante, aportante);
                        reliquida = true;
                    }
                }

                //Retiros
                if (novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.RETRetiro)) {

                    if (novedad.getTipoRET().equals(SubsistemasNovedadType.TODOS)) {
                        //Se elimina la informacion de contratos anteriores y de variaciones de salario
                        cotizantesReliquida = borrarInfContratosAnteriores(cotizante, cotizantesReliquida);
                        cotizantesNoReliquida = borrarInfContratosAnteriores(cotizante, cotizantesNoReliquida);
                        // Clearing the map entry means a later row of the same person starts with
                        // no VST/VSP history.
                        vspVst.remove(cotizante.getDatosBasicosCotizanteVO().getNroIdentificacion());
                        remove = true;
                        break;
                    } else if (novedad.getTipoRET().equals(SubsistemasNovedadType.PENSION)) {
                        // A pension-only or risk-only retirement removes just that contribution
                        // from the row's map. The row itself stays and continues through the other
                        // rules.
                        cotizante = eliminarSubsistemaPension(cotizante);
                    } else if (novedad.getTipoRET().equals(SubsistemasNovedadType.RIESGO)) {
                        cotizante = eliminarSubsistemaRiesgos(cotizante);
                    }
                }

                //Recalcula cozantes con variables de salario o incapacidades o situaciones con dias de cotizacion menores a 30
                if (novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario)
                        || (novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad))
                        || (novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.VACVacaciones))
                        || (novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional))
                        || (novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad))) {
                    //Si tiene vsps o vst en el mismo contrato
                    if (novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario)) {
                        // Example: person A has a VSP in row 3 and a VST in row 5. Row 5 finds
                        // "VSP" in the map and is dropped. If row 3 had been a VST instead, every
                        // earlier stored row of A would be deleted and row 5 kept.
                        if (vspVst.containsKey(cotizante.getDatosBasicosCotizanteVO().getNroIdentificacion())) {
                            //Si se encuentra una variacion transitoria despues de una variacion permanente se elimina
                            String varSalario = vspVst.get(cotizante.getDatosBasicosCotizanteVO().getNroIdentificacion());
                            if (varSalario.equals("VSP")) {
                                //Se elimina el cotizante actual
                                remove = true;
                                break;
                            } else if (varSalario.equals("VST")) {
                                //Se eliminan los registros anteriores con VST o VSP de este cotizante
                                cotizantesReliquida = eliminarVSTVSPAnterior(cotizante, cotizantesReliquida);
                                // eliminarVSTVSPAnterior tests the novedades of the current row,
                                // which here has a VST. So every stored row with the same
                                // identification is removed from each list.
                                cotizantesNoReliquida = eliminarVSTVSPAnterior(cotizante, cotizantesNoReliquida);
                            }
                        }
                        //Almacenar vstActual
                        vspVst.put(cotizante.getDatosBasicosCotizanteVO().getNroIdentificacion(), "VST");
                    }

                    // For VST, IGE, VAC, IRP and LMA novedades, the days of every contribution are
                    // reset to DIAS_RECALCULO.
                    if (!remove) {
                        cotizante = recalcularAportesSubsistemas(cotizante, aportante);
                    }

                }

                //Recalcula cozantes con variables permanentes de salario
                if (novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario)) {
                    //Si tiene vsps o vst en el mismo contrato
                    if (vspVst.containsKey(cotizante.getDatosBasicosCotizanteVO().getNroIdentificacion())) {
                        //Eliminar las novedades vspVst anteriores de esta cc
                        cotizantesReliquida = eliminarVSTVSPAnterior(cotizante, cotizantesReliquida);
                        // Earlier rows of the same person are removed from both lists, since the
                        // current row carries a VSP. The current row then loses its own VST
                        // novedades.
                        cotizantesNoReliquida = eliminarVSTVSPAnterior(cotizante, cotizantesNoReliquida);
                        //Se eliminan las VST actuales
                        cotizante = eliminarVSTsActuales(cotizante);
                    }
                    // Recording "VSP" makes any later VST row of this person get dropped by the
                    // VST branch above.
                    vspVst.put(cotizante.getDatosBasicosCotizanteVO().getNroIdentificacion(), "VSP");
                    cotizante = recalcularAportesSubsistemas(cotizante, aportante);
                }

                if (novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.TAETrasladoAOtraEPSoEOC)) {

                    String codNuevaAdministradora = novedad.getCodAdministradora();
                    final Integer idTpCotizante = datosBasicosCotizanteVO.getIdTipoCotizante();
                    final Map<TipoSubSistemasType, AporteSubsistemaVO> aportesSubsistemas = cotizante.getAportesSubsistemas();
                    aporteSubsistemaVO = aportesSubsistemas.get(TipoSubSistemasType.SUBSISTEMA_SALUD);
                    final String codAdminActual = aporteSubsistemaVO.getCodigoAdministradora();
                    // Checks whether any health rate registered for the new administrator and
                    // contributor type equals the current rate. An empty rate list counts as no
                    // match.
                    validarTarifaIgual = validarTarifaIgualSalud(codNuevaAdministradora, codAdminActual, idTpCotizante, aporteSubsistemaVO.getTarifaSubsistema());

                    // With no matching rate, IBC, rate, UPC and contribution value are cleared.
                    // The row is also routed to the keep list instead of being recalculated.
                    if (!validarTarifaIgual) {
                        aporteSubsistemaVO.setIbcSubsistema(null);
                        aporteSubsistemaVO.setTarifaSubsistema(null);
                        aporteSubsistemaVO.setValorUPC(null);
                        aporteSubsistemaVO.setValorAporteSubsistema(null);
                        reliquida = false;
                    }

                    ConfiguracionPlanillaConsultaCoherence coherence = new ConfiguracionPlanillaConsultaCoherence();
                    // The health contribution is moved to the new administrator, with its code, id
                    // and display name taken from the lookup without validity dates.
                    AdministradoraVO admin = coherence.consultarAdministradoraPorCodigoSinVigencia(codNuevaAdministradora);
                    aporteSubsistemaVO.setCodigoAdministradora(codNuevaAdministradora);
                    aporteSubsistemaVO.setIdAdministradora(admin.getIdSoiAdministradora());
                    aporteSubsistemaVO.setNombreAdministradora(admin.getNombreMostrar());
                    //Se crea una novedad de tde para quedar en sintonia con la informacion de la planilla
                    NovedadDTO nuevaNovedad = crearNovedadTdeTaeTdpTap(codAdminActual, NovedadesCotizanteEnPlanillaType.TDETrasladoDesdeOtraEPS);
                    // The TDE novedad names the previous administrator. novedadesConReglas gets
                    // entries only from the TAE and TAP branches, so these generated novedades are
                    // the only ones a kept row ends up with.
                    novedadesConReglas.add(nuevaNovedad);

                }

                if (novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.TAPTransladoAOtraAdminPensiones)) {

                    String codNuevaAdministradora = novedad.getCodAdministradora();
                    final Integer idTpCotizante = datosBasicosCotizanteVO.getIdTipoCotizante();
                    final Map<TipoSubSistemasType, AporteSubsistemaVO> aportesSubsistemas = cotizante.getAportesSubsistemas();
                    aporteSubsistemaVO = aportesSubsistemas.get(TipoSubSistemasType.SUBSISTEMA_PENSION);
                    final String codAdminActual = aporteSubsistemaVO.getCodigoAdministradora();
                    // Same as the TAE branch, but against the pension contribution and the pension
                    // rate table. A TDP novedad naming the previous pension administrator is
                    // generated.
                    validarTarifaIgual = validarTarifaIgualPension(codNuevaAdministradora, codAdminActual, idTpCotizante, aporteSubsistemaVO.getTarifaSubsistema());

                    // A missing rate match clears the pension contribution's values and routes the
                    // row to the keep list.
                    if (!validarTarifaIgual) {
                        aporteSubsistemaVO.setIbcSubsistema(null);
                        aporteSubsistemaVO.setTarifaSubsistema(null);
                        aporteSubsistemaVO.setValorUPC(null);
                        aporteSubsistemaVO.setValorAporteSubsistema(null);
                        reliquida = false;
                    }

                    ConfiguracionPlanillaConsultaCoherence coherence = new ConfiguracionPlanillaConsultaCoherence();
                    AdministradoraVO admin = coherence.consultarAdministradoraPorCodigoSinVigencia(codNuevaAdministradora);
                    aporteSubsistemaVO.setCodigoAdministradora(codNuevaAdministradora);
                    aporteSubsistemaVO.setIdAdministradora(admin.getIdSoiAdministradora());
                    aporteSubsistemaVO.setNombreAdministradora(admin.getNombreMostrar());
                    //Se crea una novedad de tdp para quedar en sintonia con la informacion de la planilla
                    NovedadDTO nuevaNovedad = crearNovedadTdeTaeTdpTap(codAdminActual, NovedadesCotizanteEnPlanillaType.TDPTrasladoDesdeOtraAdminPensiones);
                    novedadesConReglas.add(nuevaNovedad);

                }

                // An SLN row is set aside whole and not placed in either list here. The second
                // pass decides whether it comes back.
                if (novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada)) {
                    cotizantesEliminar.add(cotizante);
                    remove = true;
                    break;
                }
            }
            if (remove) {
                // it1.remove() deletes the row from the collection passed in. The caller's
                // cotizantes list loses the row too.
                it1.remove();
                reliquida = true;
            } else {
                // The row's novedades are replaced wholesale. Any novedad not generated by the
                // TAE/TAP rules is dropped from the row at this point.
                cotizante.setNovedades(novedadesConReglas);
                //Si no se necesita reliquidar este cotizante se almacena aparte
                if (reliquida) {
                    // Rows with no novedad that cleared the flag, or with an INGIngreso day above
                    // 1, go to the recalculate list.
                    cotizantesReliquida.add(cotizante);
                } else {
                    cotizantesNoReliquida.add(cotizante);
                }
                reliquida = true;
            }
        }
        /*
        Se recorren los czte de sln a eliminar y se ve si el mismo czte ya esta en la planilla;
        si lo esta se descarta, si no, se recalcula con las tarifas de SLN y se reliquida
         */
        for (PlanillaCotizanteDTO czteDtO : cotizantesEliminar) {

            // The SLN checks run only after the first pass has finished. A matching identification
            // anywhere in the sheet, before or after the SLN row, causes it to be discarded.
            boolean isCzteDoubleSlnReliq = false;
            boolean isCzteDoubleSlnNoReliq = false;

            // Example: two SLN rows of person B and no other row of B. The first is added to the
            // recalculate list. The second then finds it there and is dropped.
            String numeroIdentificacion = czteDtO.getDatosBasicosCotizanteVO().getNroIdentificacion();
            Iterator<PlanillaCotizanteDTO> it = cotizantesReliquida.iterator();
            Iterator<PlanillaCotizanteDTO> itNoReliq = cotizantesNoReliquida.iterator();

            while (it.hasNext()) {
                PlanillaCotizanteDTO cztePnllaReliq = it.next();

                // SI EL CZTE ESTA EN LA PLANILLA ENTONCES ELIMINARLO
                if (cztePnllaReliq.getDatosBasicosCotizanteVO().getNroIdentificacion().equals(numeroIdentificacion)) {
                    isCzteDoubleSlnReliq = true;
                    break;
                }
            }

            while (itNoReliq.hasNext()) {
                PlanillaCotizanteDTO cztePnllaNoReliq = itNoReliq.next();

                // SI EL CZTE ESTA EN LA PLANILLA ENTONCES ELIMINARLO
                if (cztePnllaNoReliq.getDatosBasicosCotizanteVO().getNroIdentificacion().equals(numeroIdentificacion)) {
                    isCzteDoubleSlnNoReliq = true;
                    break;
                }
            }

            if (isCzteDoubleSlnNoReliq == false && isCzteDoubleSlnReliq == false) {
                // These SLN rows kept their original novedades, because the first pass never
                // reached setNovedades for them. Here the days are reset and the SLN novedad
                // itself is stripped.
                czteDtO = recalcularAportesSubsistemas(czteDtO, aportante);
                czteDtO = eliminarCzteSln(czteDtO);

                final Map<TipoSubSistemasType, AporteSubsistemaVO> aportesSubsistemasArp = czteDtO.getAportesSubsistemas();
                aporteSubsistemaVO = aportesSubsistemasArp.get(TipoSubSistemasType.SUBSISTEMA_ARP);
                if (aporteSubsistemaVO != null) {
                    // The ARP rate is forced to the class I SLN rate. obtenerClaseRiesgo then
                    // derives the matching class code and id from that new rate.
                    aporteSubsistemaVO.setTarifaSubsistema(TarifasSLNConverterType.RIESGO_CLASE_I.getTar());
                    czteDtO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP, aporteSubsistemaVO);
                }
                czteDtO = obtenerClaseRiesgo(czteDtO);

                final Map<TipoSubSistemasType, AporteSubsistemaVO> aportesSubsistemasSalud = czteDtO.getAportesSubsistemas();
                aporteSubsistemaVO = aportesSubsistemasSalud.get(TipoSubSistemasType.SUBSISTEMA_SALUD);
                // Health gets SALUD_I when the aportante is flagged Ley 1607, otherwise SALUD_II.
                // Missing health or CCF entries are left absent.
                if (aporteSubsistemaVO != null && aportante.isAportanteLey1607()) {
                    aporteSubsistemaVO.setTarifaSubsistema(TarifasSLNConverterType.SALUD_I.getTar());
                } else if (aporteSubsistemaVO != null) {
                    aporteSubsistemaVO.setTarifaSubsistema(TarifasSLNConverterType.SALUD_II.getTar());
                }

                final Map<TipoSubSistemasType, AporteSubsistemaVO> aportesSubsistemasCcf = czteDtO.getAportesSubsistemas();
                aporteSubsistemaVO = aportesSubsistemasCcf.get(TipoSubSistemasType.SUBSISTEMA_CCF);
                if (aporteSubsistemaVO != null) {
                    aporteSubsistemaVO.setTarifaSubsistema(TarifasSLNConverterType.CCF.getTar());
                }

                // Retained SLN rows always go to the recalculate list, whatever the value of the
                // reliquida flag.
                cotizantesReliquida.add(czteDtO);
            }

        }
        // The caller reads these two exact keys.
        resultado.put("RELIQUIDA", cotizantesReliquida);
        resultado.put("NO_RELIQUIDA", cotizantesNoReliquida);
        return resultado;
    }

    /*
    Elimina de la coleccion los registros anteriores del mismo cotizante
     */
    private Collection<PlanillaCotizanteDTO> borrarInfContratosAnteriores(PlanillaCotizanteDTO cotizante, Collection<PlanillaCotizanteDTO> cotizantesReliquida) {
        // Removes, in place, every entry whose identification number equals the given row's. The
        // same collection is returned, so callers may reassign or ignore the result.
        DatosBasicosCotizanteVO datosBasicos = null;
        Iterator it = cotizantesReliquida.iterator();

        while (it.hasNext()) {
            PlanillaCotizanteDTO histCotizante = (PlanillaCotizanteDTO) it.next();
            datosBasicos = histCotizante.getDatosBasicosCotizanteVO();
            if (datosBasicos.getNroIdentificacion().equals(cotizante.getDatosBasicosCotizanteVO().getNroIdentificacion())) {
                it.remove();
            }
        }
        return cotizantesReliquida;
    }


    /**
     * For each stored row with a matching identification, the check looks at the novedades of the
     * given row, not of the stored row. A VST or VSP on the given row therefore removes all
     * matching stored rows.
     */
    private Collection<PlanillaCotizanteDTO> eliminarVSTVSPAnterior(PlanillaCotizanteDTO cotizante, Collection<PlanillaCotizanteDTO> cotizantesReliquida) {
        DatosBasicosCotizanteVO datosBasicos = null;
        boolean eliminar = false;
        Iterator it = cotizantesReliquida.iterator();

        while (it.hasNext()) {
            PlanillaCotizanteDTO histCotizante = (PlanillaCotizanteDTO) it.next();
            datosBasicos = histCotizante.getDatosBasicosCotizanteVO();
            if (datosBasicos.getNroIdentificacion().equals(cotizante.getDatosBasicosCotizanteVO().getNroIdentificacion())) {

                // eliminar is reset after every stored row, so one match never carries over to a
                // different identification.
                for (NovedadDTO novedad : cotizante.getNovedades()) {
                    if (novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario) || novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario)) {
                        eliminar = true;
                        break;
                    }
                }
                if (eliminar) {
                    it.remove();
                }
            }
            eliminar = false;
        }
        return cotizantesReliquida;
    }

    /**
     * Strips every SLN novedad from the row's own novedad collection in place.
     */
    private PlanillaCotizanteDTO eliminarCzteSln(PlanillaCotizanteDTO cotizante) {
        Iterator it = cotizante.getNovedades().iterator();

        while (it.hasNext()) {
            NovedadDTO novedad = (NovedadDTO) it.next();

            if (novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada)) {

                it.remove();
            }
        }

        return cotizante;
    }

    /**
     * Strips every VST novedad from the row's own novedad collection in place. The VSP novedads
     * are kept.
     */
    private PlanillaCotizanteDTO eliminarVSTsActuales(PlanillaCotizanteDTO cotizante) {
        Iterator it = cotizante.getNovedades().iterator();

        while (it.hasNext()) {
            NovedadDTO novedad = (NovedadDTO) it.next();

            if (novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario)) {

                it.remove();
            }
        }

        return cotizante;
    }

    /**
     * Returns true on the first health rate for the new administrator and contributor type that
     * equals the current rate. Returns false when none match or the list is empty.
     */
    private Boolean validarTarifaIgualSalud(String codNuevaAdministradora, String codAdminActual, Integer idTpCotizante, BigDecimal tarifaActual) throws ApplicationException {
        OracleConvertidorArchivoPnllaEnLineaROE oracleConvertidorArchivoPnllaEnLineaROE = new OracleConvertidorArchivoPnllaEnLineaROE(this.getConnection());
        final Collection<BigDecimal> tarifasNuevas = oracleConvertidorArchivoPnllaEnLineaROE.obtenerTarifaAdmSalud(codNuevaAdministradora, idTpCotizante);

        for (Iterator it = tarifasNuevas.iterator(); it.hasNext(); ) {
            BigDecimal tarifaNueva = (BigDecimal) it.next();
            // compareTo ignores scale, so for example 0.125 and 0.1250 count as equal.
            if (tarifaNueva.compareTo(tarifaActual) == 0) {
                return true;
            }

        }
        return false;

    }

    /**
     * Same test as the health version, but against the pension rates registered for the new
     * administrator.
     */
    private Boolean validarTarifaIgualPension(String codNuevaAdministradora, String codAdminActual, Integer idTpCotizante, BigDecimal tarifaActual) throws ApplicationException {
        OracleConvertidorArchivoPnllaEnLineaROE oracleConvertidorArchivoPnllaEnLineaROE = new OracleConvertidorArchivoPnllaEnLineaROE(this.getConnection());
        final Collection<BigDecimal> tarifasNuevas = oracleConvertidorArchivoPnllaEnLineaROE.obtenerTarifaAdmPension(codNuevaAdministradora, idTpCotizante);

        for (Iterator it = tarifasNuevas.iterator(); it.hasNext(); ) {
            BigDecimal tarifaNueva = (BigDecimal) it.next();
            if (tarifaNueva.compareTo(tarifaActual) == 0) {
                return true;
            }

        }
        return false;

    }

    /**
     * Sets solidarity and subsistence fund rates from the pension IBC and the health liquidation
     * period. A fund with no rate is removed from the row.
     */
    private PlanillaCotizanteDTO consultarTarifa(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
        FspTarifaDTO tarifa = null;
        ConsultaTarifasLiquidacionMngr consultaTarifasMngr = new ConsultaTarifasLiquidacionMngr();


        //Se calcula el IBC de pension para consultar las tarifas del Fondo de Solidaridad pensional y del fondo de subsistencia
        Calendar fechaPlanilla = planillaAptDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar();
        CotizanteCalculator cotizanteCalculator = new CotizanteCalculator(planillaCotizanteDTO.getSMMLV());
        // The pension IBC is computed with the row's SMMLV and the aportante's company type. It is
        // the amount both rate queries use.
        OpcionDiasIBCVO ibcVO = cotizanteCalculator.calcularIBCDiasPension(planillaCotizanteDTO, planillaAptDTO.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa(), null);
        final List<BigDecimal> tarifSolidaridad = (List<BigDecimal>) consultaTarifasMngr.consultarTarifasFSP(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD, ibcVO.getIBC(), fechaPlanilla);
        final List<BigDecimal> tarifSubsistencia = (List<BigDecimal>) consultaTarifasMngr.consultarTarifasFSP(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA, ibcVO.getIBC(), fechaPlanilla);

        final Map<TipoSubSistemasType, AporteSubsistemaVO> aportesSubsistemas = planillaCotizanteDTO.getAportesSubsistemas();
        AporteSubsistemaVO subSubsistencia = aportesSubsistemas.get(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);

        // When a fund rate list is non-empty and the row has that contribution, only the first
        // rate is applied, with 30 days. A null or empty list removes the contribution instead.
        if (tarifSubsistencia != null && tarifSubsistencia.size() != 0) {
            if (subSubsistencia != null) {
                final BigDecimal sussub = tarifSubsistencia.get(0);
                subSubsistencia.setTarifaSubsistema(sussub);
                subSubsistencia.setNroDiasSubsistema(30);
                planillaCotizanteDTO.getAportesSubsistemas().put(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA, subSubsistencia);
            }
        } else {
            // Removing here means an IBC with no subsistence rate stops that row from paying
            // subsistence.
            aportesSubsistemas.remove(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
        }

        // The same rule is applied independently to solidarity. One fund can be kept while the
        // other is removed.
        if (tarifSolidaridad != null && tarifSolidaridad.size() != 0) {
            AporteSubsistemaVO subSubsolidaridad = aportesSubsistemas.get(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
            if(subSubsolidaridad != null)
            {
                final BigDecimal sussol = tarifSolidaridad.get(0);
                subSubsolidaridad.setTarifaSubsistema(sussol);
                subSubsolidaridad.setNroDiasSubsistema(30);
                planillaCotizanteDTO.getAportesSubsistemas().put(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD, subSubsolidaridad);
            }

        } else {
            aportesSubsistemas.remove(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
        }

        return planillaCotizanteDTO;
    }

    /**
     * Refreshes the ARP contribution's risk class code and id from its rate. A missing
     * contribution, or a null, zero or negative rate, leaves the row untouched and makes no query.
     */
    private PlanillaCotizanteDTO obtenerClaseRiesgo(PlanillaCotizanteDTO cotizante) {
        final AporteSubsistemaVO aporte = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
        if (aporte != null) {
            final BigDecimal tarifaNueva = aporte.getTarifaSubsistema();
            if(tarifaNueva != null && tarifaNueva.compareTo(BigDecimal.ZERO) > 0) {
                OracleConvertidorArchivoPnllaEnLineaROE oracleConvertidorArchivoPnllaEnLineaROE = new OracleConvertidorArchivoPnllaEnLineaROE(this.getConnection());
                // The class lookup is keyed only by the rate value.
                final AporteSubsistemaVO aporteSubsistemaVO = oracleConvertidorArchivoPnllaEnLineaROE.obtenerClaseRiesgo(tarifaNueva);
                aporte.setCodClaseRiesgo(aporteSubsistemaVO.getCodClaseRiesgo());
                aporte.setIdClaseRiesgo(aporteSubsistemaVO.getIdClaseRiesgo());
                cotizante.getAportesSubsistemas().put(TipoSubSistemasType.SUBSISTEMA_ARP, aporte);
            }
        }
        return cotizante;
    }


    /*
    Metodo que reliquida los cotizantes con reglas de negocio para novedades
     */
    private Collection<PlanillaCotizanteDTO> reliquidarPlanilla(PlanillaAportanteDTO aportante, Collection<PlanillaCotizanteDTO> coleccionCotizantes) throws ApplicationException {
        // Recalculates each row in input order and returns a new list of the results. The returned
        // list is an ArrayList, which the caller casts to.
        Collection<PlanillaCotizanteDTO> cotizantesConRecalculo = new ArrayList<PlanillaCotizanteDTO>();
        LiquidacionCotizanteMngr liquidacionCotizanteMngr = new LiquidacionCotizanteMngr();
        ResultadoDatosBasicosCotizanteDTO resultadoDatosBasicosCotizanteDTO = null;
        NSOIRNCotizante nsoirnCotizante = new NSOIRNCotizante();
        int contador = 1;
        for (PlanillaCotizanteDTO cotizante : coleccionCotizantes) {

            // Only type-4 rows get the flag saying whether a configuration exists for the sheet's
            // health period.
            if (cotizante.getCodTipoCotizante() != null && cotizante.getCodTipoCotizante().equals(TipoCotizanteType.TC_4_MADRE_COMUNITARIA.getCodTpCotizante())) {
                NSOIRNCotizanteBiz nsoirnCotizanteBiz = new NSOIRNCotizanteBiz();
                boolean existeConfig = nsoirnCotizanteBiz.validarIbcAporteMadresCom(aportante.getPeriodoLiquidacionSalud().getPeriodoCalendar());
                cotizante.setExisteConfiguracionTpCzte4(existeConfig);
            }
            // Basic-data validation supplies the mandatory-option set and SMMLV that are copied
            // onto the row before recalculation.
            resultadoDatosBasicosCotizanteDTO = liquidacionCotizanteMngr.validarDatosBasicosYOpcionesNovedades(cotizante, aportante);
            cotizante.setOpcionesObligatoriedad(resultadoDatosBasicosCotizanteDTO.getOpcionesObligatoriedad());
            cotizante.getDatosBasicosCotizanteVO().setSMMLV(resultadoDatosBasicosCotizanteDTO.getDatosBasicosCotizanteVO().getSMMLV());

            // Fund rates are refreshed only for rows that already carry a subsistence or
            // solidarity contribution. consultarTarifa can remove either one.
            if (cotizante.getAportesSubsistemas().get(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) != null
                    || cotizante.getAportesSubsistemas().get(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) != null) {
                cotizante = consultarTarifa(cotizante, aportante);
            }
            // The shared aportante DTO has its sheet id cleared before each recalculation. The
            // sheet later saved is therefore passed with a null id, unless the list is empty.
            aportante.setIdSoiPlanilla(null);
            cotizantesConRecalculo.add(liquidacionCotizanteMngr.recalculoIBCActualizacionCotizante(aportante, cotizante));
            contador++;
        }
        return cotizantesConRecalculo;
    }


    /*
    Crea una novedad de traslado del tipo indicado con la administradora indicada
     */
    private static NovedadDTO crearNovedadTdeTaeTdpTap(String codigoAdm, NovedadesCotizanteEnPlanillaType novedadesCotizanteEnPlanillaType) throws ApplicationException {
        // Builds a transfer novedad of the given type for the given administrator code. The code's
        // id and display name are looked up without validity dates.
        NovedadDTO novedadDTO = new NovedadDTO();
        ConfiguracionPlanillaConsultaCoherence coherence = new ConfiguracionPlanillaConsultaCoherence();
        AdministradoraVO admin = coherence.consultarAdministradoraPorCodigoSinVigencia(codigoAdm);

        novedadDTO.setTipoNovedad(novedadesCotizanteEnPlanillaType);
        novedadDTO.setCodAdministradora(codigoAdm);
        novedadDTO.setIdAdministradora(admin.getIdSoiAdministradora());
        novedadDTO.setNombreAdministradora(admin.getNombreMostrar());
        return novedadDTO;

    }

    /*

    Si el cotizante tiene nro de autorizacion se debe eliminar
     */
    private PlanillaCotizanteDTO eliminarAutorizacionDescuento(PlanillaCotizanteDTO cotizante) {
        // Clears the IGE and LMA authorization numbers and values on the health contribution. A
        // health entry must exist, because none is created here.
        final Map<TipoSubSistemasType, AporteSubsistemaVO> aportesSubsistemas = cotizante.getAportesSubsistemas();
        AporteSubsistemaVO subSalud = aportesSubsistemas.get(TipoSubSistemasType.SUBSISTEMA_SALUD);
        subSalud.setNroAutorizacionIGE(null);
        subSalud.setValorAutorizacionIGE(null);
        subSalud.setNroAutorizacionLMA(null);
        subSalud.setValorAutorizacionLMA(null);
        cotizante.getAportesSubsistemas().put(TipoSubSistemasType.SUBSISTEMA_SALUD, subSalud);

        return cotizante;
    }

    /*
    Recalcula la informacion de cada subsistema cambiando los dias a 30
     */
    private PlanillaCotizanteDTO recalcularAportesSubsistemas(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO aportante) {
        // Only the day count of each contribution is set, to DIAS_RECALCULO. Rates and values are
        // left for the later recalculation.
        final Map<TipoSubSistemasType, AporteSubsistemaVO> aportesSubsistemas = cotizante.getAportesSubsistemas();
        Iterator itr = aportesSubsistemas.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry e = (Map.Entry) itr.next();
            AporteSubsistemaVO aporteSubsistemaVO = (AporteSubsistemaVO) e.getValue();
            final String codAdms = aporteSubsistemaVO.getCodigoAdministradora();
            aporteSubsistemaVO.setNroDiasSubsistema(ConvertidorConstants.DIAS_RECALCULO);
        }
        return cotizante;
    }

    /*
    Elimina subsitema pension de la coleccion
     */
    private PlanillaCotizanteDTO eliminarSubsistemaPension(PlanillaCotizanteDTO cotizante) {
        // Removes the pension entry from the row's map in place. setAportesSubsistemas hands back
        // the same map.
        final Map<TipoSubSistemasType, AporteSubsistemaVO> aportesSubsistemas = cotizante.getAportesSubsistemas();
        aportesSubsistemas.remove(TipoSubSistemasType.SUBSISTEMA_PENSION);
        cotizante.setAportesSubsistemas(aportesSubsistemas);

        return cotizante;
    }

    /*
    Elimina subsistema riesgos de la coleccion
     */
    private PlanillaCotizanteDTO eliminarSubsistemaRiesgos(PlanillaCotizanteDTO cotizante) {
        // Removes the ARP entry from the row's map in place, the same way as the pension removal.
        final Map<TipoSubSistemasType, AporteSubsistemaVO> aportesSubsistemas = cotizante.getAportesSubsistemas();
        aportesSubsistemas.remove(TipoSubSistemasType.SUBSISTEMA_ARP);
        cotizante.setAportesSubsistemas(aportesSubsistemas);

        return cotizante;
    }


    /**
     * Each state change uses a new ROE on the shared connection. It runs outside the rule logic,
     * so a later failure does not undo it here.
     */
    private void cambiarEstadoProcesoConvertidor(Integer idEstado, Long idSoiProceso) {
        OracleConvertidorArchivoPnllaEnLineaROE oracleConvertidorArchivoPnllaEnLineaROE = new OracleConvertidorArchivoPnllaEnLineaROE(this.getConnection());
        oracleConvertidorArchivoPnllaEnLineaROE.cambiarEstadoProcesoConvertidor(idEstado, idSoiProceso);
    }


    /**
     * Links the conversion process to the sheet id returned by the save.
     */
    private void actualizarPlanillaConvertidor(Long idProceso,Long idSoiPlanilla) {
        OracleConvertidorArchivoPnllaEnLineaROE oracleConvertidorArchivoPnllaEnLineaROE = new OracleConvertidorArchivoPnllaEnLineaROE(this.getConnection());
        oracleConvertidorArchivoPnllaEnLineaROE.actualizarPlanillaConvertidor(idProceso,idSoiPlanilla);
    }
}
