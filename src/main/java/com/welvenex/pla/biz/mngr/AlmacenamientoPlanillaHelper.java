/*
 * Builds and stores a contribution form (planilla) and the records that hang off it. That means
 * the header row, the aportante row, one row per cotizante with its novelties and its parafiscal
 * and social-security detail rows, the per-administrator totals, and an audit entry. Every DAO,
 * ROE, stored-procedure wrapper and the sequence generator is built on the one Connection given to
 * the constructor, so all writes here share it. Methods that take idSoiPlanilla stamp that id on
 * every row they build, tying those rows to one header. The almacenarTotales* builders only turn
 * the subsystem maps of PlanillaTotalesDTO into value objects, mostly defaulting missing amounts
 * to zero. almacenarTotalesPlanilla then hands all four collections to one stored procedure.
 */
package com.welvenex.pla.biz.mngr;

import com.welvenex.apt.biz.mngr.AportanteConsultaMngr;
import com.welvenex.apt.biz.transfer.InformacionAportantePlanillaRegInformativoDTO;
import com.welvenex.aud.biz.delegate.TrazabilidadRegistroDG;
import com.welvenex.aud.biz.transfer.PlanillaLogDTO;
import com.welvenex.aud.biz.transfer.RegistroMultiplePlanillaLogDTO;
import com.welvenex.aud.biz.type.AtributoLog;
import com.welvenex.aud.biz.type.PlanillaEventoLog;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.delegate.ConfiguracionPlanillaConsultaDG;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.mngr.ConfiguracionPlanillaConsultaCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.OperadorVO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.CategoriaSubsistemaType;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.common.biz.util.CalendarUtil;
import com.welvenex.intOpe.biz.delegate.InteroperabilidadOtrosCanalesDG;
import com.welvenex.pla.biz.dao.OracleAlmacenadoTotalesPlanillaSTP;
import com.welvenex.pla.biz.dao.OraclePlanillaApteDAO;
import com.welvenex.pla.biz.dao.OraclePlanillaCotizanteDAO;
import com.welvenex.pla.biz.dao.OraclePlanillaCzteDAO;
import com.welvenex.pla.biz.dao.OraclePlanillaCzteNvDAO;
import com.welvenex.pla.biz.dao.OraclePlanillaCztePfDAO;
import com.welvenex.pla.biz.dao.OraclePlanillaCzteSsDAO;
import com.welvenex.pla.biz.dao.OraclePlanillaDAO;
import com.welvenex.pla.biz.model.PlanillaApteVO;
import com.welvenex.pla.biz.model.PlanillaCzteNvVO;
import com.welvenex.pla.biz.model.PlanillaCztePfVO;
import com.welvenex.pla.biz.model.PlanillaCzteSsVO;
import com.welvenex.pla.biz.model.PlanillaCzteVO;
import com.welvenex.pla.biz.model.PlanillaTotalArpVO;
import com.welvenex.pla.biz.model.PlanillaTotalPenVO;
import com.welvenex.pla.biz.model.PlanillaTotalPfVO;
import com.welvenex.pla.biz.model.PlanillaTotalSalVO;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.model.VariacionSalarioVO;
import com.welvenex.pla.biz.roe.OraclePlanillaROE;
import com.welvenex.pla.biz.roe.OraclePlanillaResponsableROE;
import com.welvenex.pla.biz.transfer.AlmacenadoTotalesDTO;
import com.welvenex.pla.biz.transfer.InformacionPlanillaDTO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalCajaCompensacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalEsapDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalIcbfDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalMinEducacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalPensionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSenaDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.transfer.ResponsableDTO;
import com.welvenex.pla.biz.type.FormaElaboracionType;
import com.welvenex.pla.biz.type.ModalidadPlanillaType;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.type.TipoVacacionesType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.validator.ValidadorUtil;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

import org.apache.log4j.Logger;
import com.welvenex.apt.biz.exception.AportanteConsultaExceptionCodes;
import com.welvenex.pla.biz.exception.PlanillaConsultaExceptionCodes;
import com.welvenex.pla.biz.exception.PlanillaRegistroExceptionCodes;

/**
 * Inherits connection handling from CommonMngr and keeps no instance state of its own. Every
 * method reaches the database through getConnection() or super.getConnection(), which both return
 * the connection set in the constructor. Many methods build objects without writing them:
 * crearplanillaVO, crearplanillaApteVO, the almacenarTotales* builders and
 * extraerInformacionNovedades. The writes happen in almacenarPlanilla, actualizarPlanilla,
 * almacenarPlanillaAportante, insertarCotizante, the two edit methods and
 * almacenarTotalesPlanilla.
 */
public class AlmacenamientoPlanillaHelper extends CommonMngr{

    /**
     * The connection passed here is the one every DAO, ROE and stored-procedure wrapper below is
     * built on. The same goes for the sequence generator and the aportante lookup in
     * crearplanillaApteVO. None of the shown methods opens, commits or closes it, so whatever
     * transaction the caller has running on it covers all of their writes together.
     */
    public AlmacenamientoPlanillaHelper(Connection connection) {
        super(connection);
    }

    /**
     * Shared by every instance. It logs each totals VO before validation, the header VO before
     * insert or update, the aportante name, the mora value at debug level, and any date that fails
     * to parse in insertarCotizante.
     */
    private static final Logger logger =
        Logger.getLogger(AlmacenamientoPlanillaHelper.class.getName());


    /**
     * Builds the audit record for a planilla save and sends it through TrazabilidadRegistroDG. The
     * event is CREAR_PLANILLA_PE when the aportante DTO does not ask to overwrite, and
     * EDITAR_PLANILLA_PE when it does. The entry carries the event time, planilla id, IP and user
     * of the creation, and the planilla number. It also carries an attribute map of amounts,
     * counts, periods and branch. The responsible person's identification and name are added only
     * when idResponsableApte is given.
     */
    public void registrarTrazabilidadPlanilla(PlanillaAportanteDTO planillaAportanteDTO,
                                              InformacionPlanillaDTO informacionPlanillaDTO,
                                              Long idResponsableApte)throws ApplicationException{
        TrazabilidadRegistroDG trazabilidadRegistroDG= new TrazabilidadRegistroDG();
        PlanillaLogDTO planillaLogDTO= new PlanillaLogDTO();
        planillaLogDTO.setFechaEvento(Calendar.getInstance());
        planillaLogDTO.setIdSoiPlanilla(informacionPlanillaDTO.getIdSoiPlanilla());
        planillaLogDTO.setIpCreacion(planillaAportanteDTO.getIpCreacion());
        planillaLogDTO.setUsuarioEvento(planillaAportanteDTO.getUsuarioCreacion());
        // The ROE is created on this helper's connection. It is only queried when a responsible id
        // is present, so without one no responsible data reaches the log entry.
        OraclePlanillaResponsableROE roe= new OraclePlanillaResponsableROE(super.getConnection());
        if (idResponsableApte != null) {
            // consultarResponsableLiquidacion must return a DTO for the given id, because its
            // document type, document number and name are read without a null check.
            ResponsableDTO responsableDTO = roe.consultarResponsableLiquidacion(idResponsableApte);
            planillaLogDTO.setIdSoiTpIdentificacionRes(responsableDTO.getIdTipoDocumento());
            planillaLogDTO.setNumeroIdentificacionRes(responsableDTO.getNumeroDocumento());
            planillaLogDTO.setNombreResponsable(responsableDTO.getNombre());
        }
        // The event type follows the same flag that almacenarPlanilla uses to decide whether to
        // keep the current planilla number. A save that overwrites is logged as an edit, anything
        // else as a creation.
        if(!planillaAportanteDTO.isSobreescribirPlanilla()){
            planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.CREAR_PLANILLA_PE);
        }else{
            planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.EDITAR_PLANILLA_PE);
        }

        // Attribute map stored with the entry, keyed by AtributoLog constants. The values are of
        // mixed types: Strings for the flags and periods, BigDecimal for amounts and the cotizante
        // count, and whatever the DTO getters return for the number and branch code.
        HashMap<AtributoLog, Object> valores = new HashMap<AtributoLog, Object>();
        valores.put(AtributoLog.NUMERO_ASIGNADO, informacionPlanillaDTO.getNumeroPlanilla());
        // getCantidadCotizantes must be non-null, since longValue is called on it. The count is
        // stored as a BigDecimal, so 25 cotizantes become BigDecimal 25 rather than an Integer.
        valores.put(AtributoLog.NUMERO_COTIZANTES,
                    new BigDecimal(informacionPlanillaDTO.getCantidadCotizantes().longValue()));
        // Only correction (N) planillas record whether the user accepted paying retroactive
        // amounts, as the text SI or NO. For every other planilla type the PAGO_DE_RETROACTIVOS
        // key is simply absent from the map.
        if(planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla())) {
            if(planillaAportanteDTO.isUsuarioAceptaRetroactivoPlanillaPublica()) {
                valores.put(AtributoLog.PAGO_DE_RETROACTIVOS, "SI");
            } else {
                valores.put(AtributoLog.PAGO_DE_RETROACTIVOS, "NO");
            }
        }
        // VALOR_TOTAL_APORTES is the planilla total minus the mora, counting a missing value as
        // zero. Example: total 1,050,000 and mora 50,000 give 1,000,000. Total null and mora
        // 50,000 give -50,000. Both null give 0. Mora null and total 800,000 give 800,000.
        BigDecimal valorTotalAportes = BigDecimal.ZERO;
        if(informacionPlanillaDTO.getValorTotal()!=null) {
            valorTotalAportes = valorTotalAportes.add(informacionPlanillaDTO.getValorTotal());
        }
        if(informacionPlanillaDTO.getValorMora()!=null){
            valorTotalAportes = valorTotalAportes.add(informacionPlanillaDTO.getValorMora().negate());
        }
        valores.put(AtributoLog.VALOR_TOTAL_APORTES, valorTotalAportes);
        // Unlike the derived contributions total, mora and the planilla total are put into the map
        // as read, so either may be null there.
        valores.put(AtributoLog.VALOR_MORA, informacionPlanillaDTO.getValorMora());
        valores.put(AtributoLog.VALOR_TOTAL_PLANILLA, informacionPlanillaDTO.getValorTotal());
        // The form-of-elaboration attribute is added only when the DTO's id maps to a
        // FormaElaboracionType. When getFormaElaboracionPorId returns null, the key is left out
        // instead of being stored with a null value.
        FormaElaboracionType formaElaboracion=
            FormaElaboracionType.getFormaElaboracionPorId(planillaAportanteDTO.getFormaElaboracionPlanilla());
        if(formaElaboracion != null) {
            valores.put(AtributoLog.FORMA_CREACION, formaElaboracion.getFormaElaboracion());
        }
        // Both liquidation periods, health and non-health, must be non-null, because their string
        // form is read directly for the log.
        valores.put(AtributoLog.PERIODO_LIQUIDACION_SALUD,
                    planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoPlanillaString());
        valores.put(AtributoLog.PERIODO_LIQUIDACION_NOSALUD,
                    planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoPlanillaString());
        valores.put(AtributoLog.SUCURSAL_DEPENDENCIA, planillaAportanteDTO.getCodigoSucursal());
        // The map is attached before the optional second entry is built, so only the first entry
        // of a batch carries the attributes.
        planillaLogDTO.setValores(valores);
        planillaLogDTO.setNumeroPlanilla(informacionPlanillaDTO.getNumeroPlanilla());

        // A J (judicial sentence) planilla whose aportante did not certify the mora-interest
        // calculation produces two events sent in one batch. The first is the create/edit entry
        // built above; the second is a SENTENCIA_JUDICIAL_SIN_CALCULO_MORA event. The second entry
        // has only date, planilla id, IP, user, event type and number: no attribute map and no
        // responsible data.
        if (planillaAportanteDTO.isPlanillaTipoJ() && !planillaAportanteDTO.isCertificaCalculoInteresesMora()) {
            RegistroMultiplePlanillaLogDTO registroMultiplePlanillaLogDTO =
                new RegistroMultiplePlanillaLogDTO();
            Collection<PlanillaLogDTO> collPlanillaLogDTO = new ArrayList<PlanillaLogDTO>();
            collPlanillaLogDTO.add(planillaLogDTO);
            // The local variable is reassigned only after the first entry is already in the
            // collection, so that first entry keeps all its fields and the new object starts
            // empty.
            planillaLogDTO = new PlanillaLogDTO();
            planillaLogDTO.setFechaEvento(Calendar.getInstance());
            planillaLogDTO.setIdSoiPlanilla(informacionPlanillaDTO.getIdSoiPlanilla());
            planillaLogDTO.setIpCreacion(planillaAportanteDTO.getIpCreacion());
            planillaLogDTO.setUsuarioEvento(planillaAportanteDTO.getUsuarioCreacion());
            planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.SENTENCIA_JUDICIAL_SIN_CALCULO_MORA);
            planillaLogDTO.setNumeroPlanilla(informacionPlanillaDTO.getNumeroPlanilla());
            collPlanillaLogDTO.add(planillaLogDTO);
            registroMultiplePlanillaLogDTO.setCollPlanillaLogDTO(collPlanillaLogDTO);
            // The batch overload receives both entries in insertion order: the create/edit event
            // first, then the judicial-sentence event.
            trazabilidadRegistroDG.registrarEventoPlanilla(registroMultiplePlanillaLogDTO);
        } else {
            // Every other case, including J planillas with certified mora calculation, sends the
            // single entry through the non-batch overload.
            trazabilidadRegistroDG.registrarEventoPlanilla(planillaLogDTO);
        }

    }


    /**
     * Updates only the presentation form, id and code, of the aportante row linked to the
     * planilla. The new values come from the DTO's aportante information, which must be non-null
     * here. If the lookup finds no row the method returns without writing. If it finds several,
     * only the first element of the returned list is changed.
     */
    public void editarPlanillaAportante(PlanillaAportanteDTO planillaAportanteDTO)throws
                                                                                    ApplicationException{
        OraclePlanillaApteDAO planillaApteDAO= new OraclePlanillaApteDAO(super.getConnection());
        PlanillaApteVO planillaApteVO= new PlanillaApteVO();
        Collection<PlanillaApteVO> planillaApteVOSet= null;
        planillaApteVO.setIdSoiPlanilla(planillaAportanteDTO.getIdSoiPlanilla());
        // The search filter is a fresh VO with nothing but the planilla id set, so the DAO matches
        // rows by that id alone.
        planillaApteVOSet= planillaApteDAO.findPlanillasAportantePorPlanilla(planillaApteVO);
        if(planillaApteVOSet.size() == 0){
            return;
        }
        // The cast to ArrayList needs the DAO to return that class. The element is the row as
        // stored, and only its two presentation fields are replaced before updateByPK is called.
        planillaApteVO= (PlanillaApteVO) ((ArrayList)planillaApteVOSet).get(0);
        planillaApteVO.setIdSoiFormaPresentacion(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiFormaPresentacion());
        planillaApteVO.setCodFormaPresentacion(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getCodigoFormaPresentacion());
        planillaApteDAO.updateByPK(planillaApteVO);
    }


    /**
     * Brings the stored Ley 1607 flag of the planilla's aportante row in line with the DTO's
     * boolean. updateByPKLey1607 is issued only when the two differ. Stored values are 1 for true
     * and 0 for false. Example: DTO true and stored 0 means stored becomes 1 and the update runs.
     * DTO true and stored 1 means no write at all.
     */
    public void editarPlanillaAportanteLey1607(PlanillaAportanteDTO planillaAportanteDTO)throws
                                                                                    ApplicationException{
        OraclePlanillaApteDAO planillaApteDAO= new OraclePlanillaApteDAO(super.getConnection());
        PlanillaApteVO planillaApteVO= new PlanillaApteVO();
        Collection<PlanillaApteVO> planillaApteVOSet= null;
        boolean requiereUpdate = false;
        planillaApteVO.setIdSoiPlanilla(planillaAportanteDTO.getIdSoiPlanilla());
        planillaApteVOSet= planillaApteDAO.findPlanillasAportantePorPlanilla(planillaApteVO);
        // No aportante row for the planilla means there is nothing to update, and the method ends
        // silently.
        if(planillaApteVOSet.size() == 0){
            return;
        }
        planillaApteVO= (PlanillaApteVO) ((ArrayList)planillaApteVOSet).get(0);
        // getAportanteLey1607 on the stored row must be non-null, because equals is called on it.
        // A stored value other than 0 or 1 matches neither branch, so requiereUpdate stays false
        // and the row is left untouched.
        if (planillaAportanteDTO.isAportanteLey1607 () && planillaApteVO.getAportanteLey1607().equals(0)) {
            requiereUpdate = true;
            planillaApteVO.setAportanteLey1607(1);
        }else if (!planillaAportanteDTO.isAportanteLey1607 () && planillaApteVO.getAportanteLey1607().equals(1)) {
            requiereUpdate = true;
            planillaApteVO.setAportanteLey1607(0);
        }
        if(requiereUpdate)
        planillaApteDAO.updateByPKLey1607(planillaApteVO);
    }


    /**
     * Turns the parafiscal totals of a planilla into PlanillaTotalPfVO rows. It makes one row per
     * caja found in the CCF entry of the subsystem map, plus one each for ESAP, ICBF, the Ministry
     * of Education and SENA when their DTO is present. Nothing is written to the database here;
     * the rows are returned to almacenarTotalesPlanilla, which passes them to the stored
     * procedure. Each row carries the planilla id, the subsystem id and the administrator data.
     */
    public Collection<PlanillaTotalPfVO> almacenarTotalesParafiscales(Long idSoiPlanilla,
                                                                 PlanillaTotalesDTO planillaTotalesDTO)throws
                                                                                                     ApplicationException{
        // Unlike the ARP, health and pension builders, this list starts empty instead of null. The
        // method therefore never returns null, only an empty list when there is no parafiscal
        // data.
        Collection<PlanillaTotalPfVO> totalesParafiscales = new ArrayList<PlanillaTotalPfVO>();

        // CCF totals are the only parafiscal ones kept in the subsystem map, keyed by a string per
        // caja. The map value is cast to Hashtable, so the caller must store a Hashtable there;
        // any other type fails the cast.
        if ( planillaTotalesDTO.getTotalesSubsistema().containsKey(TipoSubSistemasType.SUBSISTEMA_CCF) ) {
            Hashtable<String, Object> listadoSubsistemaCcf =
                (Hashtable)planillaTotalesDTO.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_CCF);
            // A CCF key whose value is null yields no CCF rows, and the ESAP, ICBF, MinEdu and
            // SENA checks below still run.
            if (listadoSubsistemaCcf != null) {
                // Hashtable key enumeration has no guaranteed order, so the CCF rows come out in
                // an order unrelated to how the cajas were added.
                Enumeration<?> objetos = listadoSubsistemaCcf.keys();
                while (objetos.hasMoreElements()) {
                    String ccfKey = (String)objetos.nextElement();
                    PlanillaTotalCajaCompensacionDTO ccf =
                        (PlanillaTotalCajaCompensacionDTO)listadoSubsistemaCcf.get(ccfKey);
                    PlanillaTotalPfVO planillaTotalPfVO= new PlanillaTotalPfVO();
                    planillaTotalPfVO.setIdSoiPlanilla(idSoiPlanilla);
                    planillaTotalPfVO.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF.getIdSubsistema());
                    planillaTotalPfVO.setIdSoiAdministradora(ccf.getIdSoiAdministradora());
                    // The caja's code and NIT are trimmed when present. When they are null they
                    // stay unset instead of becoming empty strings.
                    if (ccf.getCodigoCCF() != null)
                        planillaTotalPfVO.setCodigoAdministradora(ccf.getCodigoCCF().trim());
                    if (ccf.getNitCCF() != null)
                        planillaTotalPfVO.setNumeroIdentificacion(ccf.getNitCCF().trim());
                    // The plain affiliate count is copied as is, null included. The non-repeated
                    // count just below defaults to 0 when missing.
                    planillaTotalPfVO.setNumeroAfiliados(ccf.getTotalAfiliadosCCF());
                    if (ccf.getTotalAfiliadosNoRepetidosAdministradora()!=null){
                        planillaTotalPfVO.setNumeroAfilidadosNoRep(ccf.getTotalAfiliadosNoRepetidosAdministradora());
                    } else{
                        planillaTotalPfVO.setNumeroAfilidadosNoRep(0L);
                    }
                    // Each missing amount becomes zero: contribution, mora and total payable. The
                    // three money columns of a CCF row therefore never hold null.
                    if (ccf.getVlrAportesACCF() != null)
                        planillaTotalPfVO.setValorCotizacionOblg(ccf.getVlrAportesACCF());
                    else
                        planillaTotalPfVO.setValorCotizacionOblg(BigDecimal.valueOf(0L));
                    if (ccf.getVlrInteresMora() != null)
                        planillaTotalPfVO.setMoraCotizacionOblg(ccf.getVlrInteresMora());
                    else
                        planillaTotalPfVO.setMoraCotizacionOblg(BigDecimal.valueOf(0L));
                    if (ccf.getVlrTotalPagarCCF() != null)
                        planillaTotalPfVO.setValorTotalPago(ccf.getVlrTotalPagarCCF());
                    else
                        planillaTotalPfVO.setValorTotalPago(BigDecimal.valueOf(0L));
                    // The VO is logged before the generate-AS flag is set, so the log line does
                    // not show that flag for CCF rows. The other branches log after setting it.
                    logger.info(new StringBuilder("Almacenar Total ccf =[\n").append(planillaTotalPfVO));
                    planillaTotalPfVO.setGenerarAsAdministradora(ccf.getAplicaGenerarAS());
                    // Validation runs on each row before it joins the list. Because this method
                    // writes nothing, any failure happens before the stored procedure is ever
                    // called.
                    ValidadorUtil.validarObjeto(planillaTotalPfVO);
                    totalesParafiscales.add(planillaTotalPfVO);
                }
            }
        }
        // ESAP, ICBF, MinEdu and SENA each arrive as a single DTO outside the subsystem map. A
        // null DTO means no row for that entity; otherwise exactly one row is built.
        if (planillaTotalesDTO.getPlanillaTotalEsapDTO() != null) {
            PlanillaTotalEsapDTO totalEsap= planillaTotalesDTO.getPlanillaTotalEsapDTO();
            PlanillaTotalPfVO planillaTotalPfVO= new PlanillaTotalPfVO();
            planillaTotalPfVO.setIdSoiPlanilla(idSoiPlanilla);
            // The subsystem id distinguishes these rows from one another, since all five
            // parafiscal kinds share the PlanillaTotalPfVO type.
            planillaTotalPfVO.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_ESAP.getIdSubsistema());
            planillaTotalPfVO.setIdSoiAdministradora(totalEsap.getIdSoiAdministradora());
            if(totalEsap.getCodigoAdministradora()!=null)
                planillaTotalPfVO.setCodigoAdministradora(totalEsap.getCodigoAdministradora().trim());
            if(totalEsap.getNitESAP() != null)
                planillaTotalPfVO.setNumeroIdentificacion(totalEsap.getNitESAP().trim());
            planillaTotalPfVO.setNumeroAfiliados(totalEsap.getNumeroPersonas());
            if (totalEsap.getTotalAfiliadosNoRepetidosAdministradora()!=null){
                planillaTotalPfVO.setNumeroAfilidadosNoRep(totalEsap.getTotalAfiliadosNoRepetidosAdministradora());
            } else {
                planillaTotalPfVO.setNumeroAfilidadosNoRep(0L);
            }
            // ESAP takes its contribution from getVlrPagar and its total from getVlrTotalPagar.
            // Each branch maps its own DTO's getters onto the same three columns, with zero for
            // anything missing.
            if (totalEsap.getVlrPagar() != null)
                planillaTotalPfVO.setValorCotizacionOblg(totalEsap.getVlrPagar());
            else
                planillaTotalPfVO.setValorCotizacionOblg(BigDecimal.valueOf(0L));
            if (totalEsap.getVlrInteresMora() != null)
                planillaTotalPfVO.setMoraCotizacionOblg(totalEsap.getVlrInteresMora());
            else
                planillaTotalPfVO.setMoraCotizacionOblg(BigDecimal.valueOf(0L));
            if (totalEsap.getVlrTotalPagar() != null)
                planillaTotalPfVO.setValorTotalPago(totalEsap.getVlrTotalPagar());
            else
                planillaTotalPfVO.setValorTotalPago(BigDecimal.valueOf(0L));

            planillaTotalPfVO.setGenerarAsAdministradora(totalEsap.getAplicaGenerarAS());
            logger.info(new StringBuilder("Almacenar Total esap =[\n").append(planillaTotalPfVO));
            ValidadorUtil.validarObjeto(planillaTotalPfVO);
            totalesParafiscales.add(planillaTotalPfVO);
        }
        if (planillaTotalesDTO.getPlanillaTotalIcbfDTO() != null) {
            // ICBF follows the ESAP pattern: trimmed code and NIT, the person count as affiliates,
            // and zero defaults for the non-repeated count and the three amounts.
            PlanillaTotalIcbfDTO totalIcbf= planillaTotalesDTO.getPlanillaTotalIcbfDTO();
            PlanillaTotalPfVO planillaTotalPfVO= new PlanillaTotalPfVO();
            planillaTotalPfVO.setIdSoiPlanilla(idSoiPlanilla);
            planillaTotalPfVO.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_ICBF.getIdSubsistema());
            planillaTotalPfVO.setIdSoiAdministradora(totalIcbf.getIdSoiAdministradora());
            if(totalIcbf.getCodigoIcbf()!=null)
                planillaTotalPfVO.setCodigoAdministradora(totalIcbf.getCodigoIcbf().trim());
            if(totalIcbf.getNitICBF() != null)
                planillaTotalPfVO.setNumeroIdentificacion(totalIcbf.getNitICBF().trim());
            planillaTotalPfVO.setNumeroAfiliados(totalIcbf.getNumeroPersonas());
            if (totalIcbf.getTotalAfiliadosNoRepetidosAdministradora()!=null){
                planillaTotalPfVO.setNumeroAfilidadosNoRep(totalIcbf.getTotalAfiliadosNoRepetidosAdministradora());
            } else {
                planillaTotalPfVO.setNumeroAfilidadosNoRep(0L);
            }
            if (totalIcbf.getVlrAportes() != null)
                planillaTotalPfVO.setValorCotizacionOblg(totalIcbf.getVlrAportes());
            else
                planillaTotalPfVO.setValorCotizacionOblg(BigDecimal.valueOf(0L));
            if (totalIcbf.getVlrInteresMora() != null)
                planillaTotalPfVO.setMoraCotizacionOblg(totalIcbf.getVlrInteresMora());
            else
                planillaTotalPfVO.setMoraCotizacionOblg(BigDecimal.valueOf(0L));
            if (totalIcbf.getVlrTotalPagar() != null)
                planillaTotalPfVO.setValorTotalPago(totalIcbf.getVlrTotalPagar());
            else
                planillaTotalPfVO.setValorTotalPago(BigDecimal.valueOf(0L));
            planillaTotalPfVO.setGenerarAsAdministradora(totalIcbf.getAplicaGenerarAS());
            logger.info(new StringBuilder("Almacenar Total icbf =[\n").append(planillaTotalPfVO));
            ValidadorUtil.validarObjeto(planillaTotalPfVO);
            totalesParafiscales.add(planillaTotalPfVO);
        }
        if (planillaTotalesDTO.getPlanillaTotalMinEducacionDTO() != null) {
            PlanillaTotalMinEducacionDTO totalMinEdu= planillaTotalesDTO.getPlanillaTotalMinEducacionDTO();
            PlanillaTotalPfVO planillaTotalPfVO= new PlanillaTotalPfVO();
            planillaTotalPfVO.setIdSoiPlanilla(idSoiPlanilla);
            planillaTotalPfVO.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_MINEDU.getIdSubsistema());
            // This branch reads getIdAdministradora instead of getIdSoiAdministradora. Unlike the
            // other parafiscal branches, it stores the MinEdu code and NIT untrimmed.
            planillaTotalPfVO.setIdSoiAdministradora(totalMinEdu.getIdAdministradora());
            if(totalMinEdu.getCodigoAdministradora()!=null)
                planillaTotalPfVO.setCodigoAdministradora(totalMinEdu.getCodigoAdministradora());
            if(totalMinEdu.getNitMEN() != null)
                planillaTotalPfVO.setNumeroIdentificacion(totalMinEdu.getNitMEN());
            planillaTotalPfVO.setNumeroAfiliados(totalMinEdu.getNumeroPersonas());
            if (totalMinEdu.getTotalAfiliadosNoRepetidosAdministradora()!=null){
                planillaTotalPfVO.setNumeroAfilidadosNoRep(totalMinEdu.getTotalAfiliadosNoRepetidosAdministradora());
            } else {
                planillaTotalPfVO.setNumeroAfilidadosNoRep(0L);
            }
            if (totalMinEdu.getVlrPagar() != null)
                planillaTotalPfVO.setValorCotizacionOblg(totalMinEdu.getVlrPagar());
            else
                planillaTotalPfVO.setValorCotizacionOblg(BigDecimal.valueOf(0L));
            if (totalMinEdu.getVlrInteresMora() != null)
                planillaTotalPfVO.setMoraCotizacionOblg(totalMinEdu.getVlrInteresMora());
            else
                planillaTotalPfVO.setMoraCotizacionOblg(BigDecimal.valueOf(0L));
            if (totalMinEdu.getVlrTotalPagar() != null)
                planillaTotalPfVO.setValorTotalPago(totalMinEdu.getVlrTotalPagar());
            else
                planillaTotalPfVO.setValorTotalPago(BigDecimal.valueOf(0L));
            planillaTotalPfVO.setGenerarAsAdministradora(totalMinEdu.getAplicaGenerarAS());
            logger.info(new StringBuilder("Almacenar Total MinEdu =[\n").append(planillaTotalPfVO));
            ValidadorUtil.validarObjeto(planillaTotalPfVO);
            totalesParafiscales.add(planillaTotalPfVO);
        }
        if (planillaTotalesDTO.getPlanillaTotalSenaDTO() != null) {
            // SENA takes its contribution from getVlrAportesParafiscales, its mora from
            // getVlrInteresMoraSobreAporte and its total from getVlrTotalPagarSENA, each
            // defaulting to zero.
            PlanillaTotalSenaDTO totalSena= planillaTotalesDTO.getPlanillaTotalSenaDTO();
            PlanillaTotalPfVO planillaTotalPfVO= new PlanillaTotalPfVO();
            planillaTotalPfVO.setIdSoiPlanilla(idSoiPlanilla);
            planillaTotalPfVO.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_SENA.getIdSubsistema());
            planillaTotalPfVO.setIdSoiAdministradora(totalSena.getIdSoiAdministradora());
            if(totalSena.getCodigoAdministradora()!=null)
                planillaTotalPfVO.setCodigoAdministradora(totalSena.getCodigoAdministradora().trim());
            if(totalSena.getNitSENA() != null)
                planillaTotalPfVO.setNumeroIdentificacion(totalSena.getNitSENA().trim());
            planillaTotalPfVO.setNumeroAfiliados(totalSena.getNumeroPersonas());
            if (totalSena.getTotalAfiliadosNoRepetidosAdministradora()!=null){
                planillaTotalPfVO.setNumeroAfilidadosNoRep(totalSena.getTotalAfiliadosNoRepetidosAdministradora());
            } else {
                planillaTotalPfVO.setNumeroAfilidadosNoRep(0L);
            }
            if (totalSena.getVlrAportesParafiscales() != null)
                planillaTotalPfVO.setValorCotizacionOblg(totalSena.getVlrAportesParafiscales());
            else
                planillaTotalPfVO.setValorCotizacionOblg(BigDecimal.valueOf(0L));
            if (totalSena.getVlrInteresMoraSobreAporte() != null)
                planillaTotalPfVO.setMoraCotizacionOblg(totalSena.getVlrInteresMoraSobreAporte());
            else
                planillaTotalPfVO.setMoraCotizacionOblg(BigDecimal.valueOf(0L));
            if (totalSena.getVlrTotalPagarSENA() != null)
                planillaTotalPfVO.setValorTotalPago(totalSena.getVlrTotalPagarSENA());
            else
                planillaTotalPfVO.setValorTotalPago(BigDecimal.valueOf(0L));
            planillaTotalPfVO.setGenerarAsAdministradora(totalSena.getAplicaGenerarAS());
            logger.info(new StringBuilder("Almacenar Total Sena =[\n").append(planillaTotalPfVO));
            ValidadorUtil.validarObjeto(planillaTotalPfVO);
            totalesParafiscales.add(planillaTotalPfVO);
        }
        // The list order is the CCF rows first, then ESAP, ICBF, MinEdu and SENA, each included
        // only when its data is present.
        return totalesParafiscales;
    }

    /**
     * Builds one PlanillaTotalArpVO per occupational-risk administrator in the ARP entry of the
     * subsystem map, without writing anything. It returns null when the map has no ARP key, and an
     * empty list when the key exists but its value is null. almacenarTotalesPlanilla turns both
     * results into an empty list before calling the stored procedure.
     */
    public Collection<PlanillaTotalArpVO> almacenarTotalesARP(Long idSoiPlanilla,
                                                     PlanillaTotalesDTO planillaTotalesDTO)throws
                                                                                         ApplicationException{
        Collection<PlanillaTotalArpVO> totalesRiesgos= null;
        if ( planillaTotalesDTO.getTotalesSubsistema().containsKey(TipoSubSistemasType.SUBSISTEMA_ARP)) {
            Hashtable<String, Object> listadoSubsistemaRiesgo =
                (Hashtable)planillaTotalesDTO.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_ARP);
            // The list is created as soon as the key exists. That is what separates the null
            // result from the empty one.
            totalesRiesgos= new ArrayList<PlanillaTotalArpVO>();
            if (listadoSubsistemaRiesgo != null) {
                // As with the cajas, the administrators come out in Hashtable key order, which is
                // not guaranteed. Each value must be a PlanillaTotalRiesgosProfesionalesDTO.
                Enumeration<?> objetos = listadoSubsistemaRiesgo.keys();
                while (objetos.hasMoreElements()) {
                    String riesgosKey = (String)objetos.nextElement();
                    PlanillaTotalRiesgosProfesionalesDTO riesgos =
                        (PlanillaTotalRiesgosProfesionalesDTO)listadoSubsistemaRiesgo.get(riesgosKey);
                    PlanillaTotalArpVO planillaTotalArpVO= new PlanillaTotalArpVO();
                    planillaTotalArpVO.setIdSoiPlanilla(idSoiPlanilla);
                    planillaTotalArpVO.setIdSoiAdministradora(riesgos.getIdSoiAdministradora());
                    if (riesgos.getCodigoARP() != null)
                        planillaTotalArpVO.setCodigoAdministradora(riesgos.getCodigoARP().trim());
                    if (riesgos.getNitARP() != null)
                        planillaTotalArpVO.setNumeroIdentificacion(riesgos.getNitARP().trim());
                    // The affiliate count is copied as is, null included. The non-repeated count
                    // defaults to 0.
                    planillaTotalArpVO.setNumeroAfiliados(riesgos.getTotalAfiliadosAdministradora());
                    if (riesgos.getTotalAfiliadosNoRepetidosAdministradora()!=null)
                        planillaTotalArpVO.setNumeroAfilidadosNoRep(riesgos.getTotalAfiliadosNoRepetidosAdministradora());
                    else
                        planillaTotalArpVO.setNumeroAfilidadosNoRep(0L);
                    if (riesgos.getVlrTotalCotizacionReportada() != null)
                        planillaTotalArpVO.setValorCotizacionOblg(riesgos.getVlrTotalCotizacionReportada());
                    else
                        planillaTotalArpVO.setValorCotizacionOblg(BigDecimal.valueOf(0L));
                    // Optional fields stay unset rather than zero when null. These are the
                    // incapacity authorisation number and value, the contributions to other
                    // systems, the form number and the previous-period balance.
                    if (riesgos.getNumeroAutorizacionPagoIncapacidades() != null) {
                        planillaTotalArpVO.setNumeroAutorizacionInc(riesgos.getNumeroAutorizacionPagoIncapacidades().trim());
                    }
                    if (riesgos.getVlrTotalIncapacidadesPagadas() != null)
                        planillaTotalArpVO.setValorAutorizacionInc(riesgos.getVlrTotalIncapacidadesPagadas());
                    if (riesgos.getVlrAportesPagadosOtrosSistemas() != null)
                        planillaTotalArpVO.setValorAportesOtros(riesgos.getVlrAportesPagadosOtrosSistemas());
                    // Net contributions, mora, subtotal, the FRP value and the total payable all
                    // default to zero when missing. These columns are therefore never null in a
                    // built ARP row.
                    if (riesgos.getVlrNetoAportesCotizacion() != null)
                        planillaTotalArpVO.setValorNetoAportes(riesgos.getVlrNetoAportesCotizacion());
                    else
                        planillaTotalArpVO.setValorNetoAportes(BigDecimal.valueOf(0L));
                    if (riesgos.getValorInteresMoraLiquidacionObligatoria() != null)
                        planillaTotalArpVO.setMoraCotizacionOblg(riesgos.getValorInteresMoraLiquidacionObligatoria());
                    else
                        planillaTotalArpVO.setMoraCotizacionOblg(BigDecimal.valueOf(0L));
                    if (riesgos.getSubtotalAportesCotizacion() != null)
                        planillaTotalArpVO.setSubtotalAporteCoti(riesgos.getSubtotalAportesCotizacion());
                    else
                        planillaTotalArpVO.setSubtotalAporteCoti(BigDecimal.valueOf(0L));
                    // The single form number goes, trimmed, into the SAF planilla number column,
                    // and the previous-period balance into the SAF value column.
                    if (riesgos.getNumeroFormularioUnico() != null) {
                        planillaTotalArpVO.setNumeroPlanillaSaf(riesgos.getNumeroFormularioUnico().trim());
                    }
                    if (riesgos.getVlrSaldoPeriodoAnterior() != null)
                        planillaTotalArpVO.setValorPlanillaSaf(riesgos.getVlrSaldoPeriodoAnterior());
                    if (riesgos.getFondoRiesgosProfesionales() != null)
                        planillaTotalArpVO.setValorFrp(riesgos.getFondoRiesgosProfesionales());
                    else
                        planillaTotalArpVO.setValorFrp(BigDecimal.valueOf(0L));
                    if (riesgos.getVlrTotalPagarAdministradora() != null)
                        planillaTotalArpVO.setValorTotalPago(riesgos.getVlrTotalPagarAdministradora());
                    else
                        planillaTotalArpVO.setValorTotalPago(BigDecimal.valueOf(0L));
                    planillaTotalArpVO.setGenerarAsAdministradora(riesgos.getAplicaGenerarAS());
                    logger.info(new StringBuilder("Almacenar Total ARP =[\n").append(planillaTotalArpVO));
                    ValidadorUtil.validarObjeto(planillaTotalArpVO);
                    totalesRiesgos.add(planillaTotalArpVO);
                }
            }
        }
        return totalesRiesgos;
    }

    /**
     * Builds one PlanillaTotalSalVO per health administrator in the SALUD entry of the subsystem
     * map, with the same contract as the ARP builder: null without the key, empty with a null
     * value. Mandatory contributions and additional UPC amounts have separate columns for value,
     * mora, subtotal and payable. Incapacity, maternity and favourable-balance data get their own
     * rules below.
     */
    public Collection<PlanillaTotalSalVO> almacenarTotalesSalud(Long idSoiPlanilla,
                                                                 PlanillaTotalesDTO planillaTotalesDTO)throws
                                                                                                     ApplicationException{
        Collection<PlanillaTotalSalVO> totalesSalud= null;
        if ( planillaTotalesDTO.getTotalesSubsistema().containsKey(TipoSubSistemasType.SUBSISTEMA_SALUD) ) {
            Hashtable<String, Object> listadoSubsistemaSalud =
                (Hashtable)planillaTotalesDTO.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_SALUD);
            totalesSalud= new ArrayList<PlanillaTotalSalVO>();
            if (listadoSubsistemaSalud != null) {
                Enumeration<?> objetos = listadoSubsistemaSalud.keys();
                while (objetos.hasMoreElements()) {
                    String saludKey = (String)objetos.nextElement();
                    PlanillaTotalSaludDTO salud =
                        (PlanillaTotalSaludDTO)listadoSubsistemaSalud.get(saludKey);
                    PlanillaTotalSalVO planillaTotalSalVO= new PlanillaTotalSalVO();
                    planillaTotalSalVO.setIdSoiPlanilla(idSoiPlanilla);
                    planillaTotalSalVO.setIdSoiAdministradora(salud.getIdSoiAdministradora());
                    if (salud.getCodigoAdministradoraSalud() != null)
                        planillaTotalSalVO.setCodigoAdministradora(salud.getCodigoAdministradoraSalud().trim());
                    if (salud.getNitAdministradoraSalud() != null) {
                        planillaTotalSalVO.setNumeroIdentificacion(salud.getNitAdministradoraSalud().trim());
                    }
                    // The affiliate count is copied as is; the non-repeated count below defaults
                    // to 0.
                    planillaTotalSalVO.setNumeroAfiliados(salud.getTotalAfiliadosAdministradora());
                    if (salud.getTotalAfiliadosNoRepetidosAdministradora() != null) {
                        planillaTotalSalVO.setNumeroAfilidadosNoRep(salud.getTotalAfiliadosNoRepetidosAdministradora());
                    } else {
                        planillaTotalSalVO.setNumeroAfilidadosNoRep(0L);
                    }
                    // The mandatory contribution value and the UPC value default to zero when
                    // missing.
                    if (salud.getVlrTotalCotizacionObligacionesAportadas() != null)
                        planillaTotalSalVO.setValorCotizacionOblg(salud.getVlrTotalCotizacionObligacionesAportadas());
                    else
                        planillaTotalSalVO.setValorCotizacionOblg(BigDecimal.valueOf(0L));
                    if (salud.getVlrTotalUPCAdicionalesAportadas() != null)
                        planillaTotalSalVO.setValorUpc(salud.getVlrTotalUPCAdicionalesAportadas());
                    else
                        planillaTotalSalVO.setValorUpc(BigDecimal.valueOf(0L));
                    // Authorisation numbers for incapacity and maternity are stored trimmed
                    // whenever present. This happens independently of whether the matching value
                    // passes the positive check.
                    if (salud.getNumeroAutorizacionPagoIncapacidades() != null) {
                        planillaTotalSalVO.setNumeroAutorizacionInc(salud.getNumeroAutorizacionPagoIncapacidades().trim());
                    }
                    // The incapacity value, the maternity-leave value and the previous-period
                    // favourable balance are stored only when their whole part is positive.
                    // longValue truncates, so 0.60 counts as 0 and is skipped, and negative values
                    // are skipped too. Skipped fields stay unset instead of becoming zero.
                    if (salud.getVlrTotalIncapacidadesPagadas() != null &&
                        salud.getVlrTotalIncapacidadesPagadas().longValue() > 0)
                        planillaTotalSalVO.setValorAutorizacionInc(salud.getVlrTotalIncapacidadesPagadas());
                    if (salud.getNumeroAutorizacionDescuentoMaternidad() != null) {
                        planillaTotalSalVO.setNumeroAutorizacionLic(salud.getNumeroAutorizacionDescuentoMaternidad().trim());
                    }
                    if (salud.getVlrTotalLicensiaMaternidad() != null &&
                        salud.getVlrTotalLicensiaMaternidad().longValue() > 0)
                        planillaTotalSalVO.setValorAutorizacionLic(salud.getVlrTotalLicensiaMaternidad());


                    // Net contributions, both mora amounts and both subtotals default to zero when
                    // missing.
                    if (salud.getVlrNetoAportesCotizacion() != null)
                        planillaTotalSalVO.setValorNetoAportes(salud.getVlrNetoAportesCotizacion());
                    else
                        planillaTotalSalVO.setValorNetoAportes(BigDecimal.valueOf(0L));
                    if (salud.getVlrInteresMoraCotizacionObligatoria() != null)
                        planillaTotalSalVO.setMoraCotizacionOblg(salud.getVlrInteresMoraCotizacionObligatoria());
                    else
                        planillaTotalSalVO.setMoraCotizacionOblg(BigDecimal.valueOf(0L));
                    if (salud.getVlrInteresMoraUPCAdicionales() != null)
                        planillaTotalSalVO.setMoraUpc(salud.getVlrInteresMoraUPCAdicionales());
                    else
                        planillaTotalSalVO.setMoraUpc(BigDecimal.valueOf(0L));
                    if (salud.getVlrSubtotalAportesCotizacion() != null)
                        planillaTotalSalVO.setSubtotalAporteCoti(salud.getVlrSubtotalAportesCotizacion());
                    else
                        planillaTotalSalVO.setSubtotalAporteCoti(BigDecimal.valueOf(0L));
                    if (salud.getVlrSubtotalAportesUPCAdicionales() != null)
                        planillaTotalSalVO.setSubtotalAporteUpc(salud.getVlrSubtotalAportesUPCAdicionales());
                    else
                        planillaTotalSalVO.setSubtotalAporteUpc(BigDecimal.valueOf(0L));
                    if (salud.getNumeroFormularioUnicoPlanilla() != null) {
                        planillaTotalSalVO.setNumeroPlanillaSaf(salud.getNumeroFormularioUnicoPlanilla().trim());
                    }
                    if (salud.getVlrSaldoFavorPeriodoAnteriorObligatorio() != null &&
                        salud.getVlrSaldoFavorPeriodoAnteriorObligatorio().longValue() > 0)
                        planillaTotalSalVO.setValorPlanillaSaf(salud.getVlrSaldoFavorPeriodoAnteriorObligatorio());
                    // The UPC favourable balance is the one balance in this builder that defaults
                    // to zero instead of staying unset.
                    if (salud.getVlrSaldoFavorPeriodoAnteriorUPC() != null)
                        planillaTotalSalVO.setValorSafUpc(salud.getVlrSaldoFavorPeriodoAnteriorUPC());
                    else
                        planillaTotalSalVO.setValorSafUpc(BigDecimal.ZERO);
                    // Payable mandatory contribution, payable UPC, the Fosyga value and the total
                    // payable all default to zero.
                    if (salud.getVlrTotalPagarCotizacionObligatoria() != null)
                        planillaTotalSalVO.setPagoCotizacionOblg(salud.getVlrTotalPagarCotizacionObligatoria());
                    else
                        planillaTotalSalVO.setPagoCotizacionOblg(BigDecimal.valueOf(0L));
                    if (salud.getVlrTotalPagarUPCAdicional() != null)
                        planillaTotalSalVO.setPagoUpc(salud.getVlrTotalPagarUPCAdicional());
                    else
                        planillaTotalSalVO.setPagoUpc(BigDecimal.valueOf(0L));
                    if (salud.getVlrPagarFosyga() != null)
                        planillaTotalSalVO.setValorFosyga(salud.getVlrPagarFosyga());
                    else
                        planillaTotalSalVO.setValorFosyga(BigDecimal.valueOf(0L));
                    if (salud.getVlrTotalPagarAdministradora() != null)
                        planillaTotalSalVO.setValorTotalPago(salud.getVlrTotalPagarAdministradora());
                    else
                        planillaTotalSalVO.setValorTotalPago(BigDecimal.valueOf(0L));
                    planillaTotalSalVO.setGenerarAsAdministradora(salud.getAplicaGenerarAS());
                    logger.info(new StringBuilder("Almacenar Total Salud =[\n").append(planillaTotalSalVO));
                    ValidadorUtil.validarObjeto(planillaTotalSalVO);
                    totalesSalud.add(planillaTotalSalVO);
                }
            }
        }
        return totalesSalud;
    }

    /**
     * Builds one PlanillaTotalPenVO per pension administrator in the PENSION entry, with the same
     * null/empty contract as the ARP and health builders. Every numeric column here defaults to
     * zero when missing, affiliate counts included, so a built pension row has no null counts or
     * amounts. Only the code and NIT can stay unset.
     */
    public Collection<PlanillaTotalPenVO> almacenarTotalesPension(Long idSoiPlanilla,
                                                     PlanillaTotalesDTO planillaTotalesDTO)throws
                                                                                         ApplicationException{
        Collection<PlanillaTotalPenVO> totalesPension= null;
        if ( planillaTotalesDTO.getTotalesSubsistema().containsKey(TipoSubSistemasType.SUBSISTEMA_PENSION)) {
            Hashtable<String, Object> listadoSubsistemaPension =
                (Hashtable)planillaTotalesDTO.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_PENSION);
            totalesPension= new ArrayList<PlanillaTotalPenVO>();
            if (listadoSubsistemaPension != null) {
                Enumeration<?> objetos = listadoSubsistemaPension.keys();
                while (objetos.hasMoreElements()) {
                    String pensionKey = (String)objetos.nextElement();
                    PlanillaTotalPensionDTO pension =
                        (PlanillaTotalPensionDTO)listadoSubsistemaPension.get(pensionKey);
                    PlanillaTotalPenVO planillaTotalPenVO= new PlanillaTotalPenVO();
                    planillaTotalPenVO.setIdSoiPlanilla(idSoiPlanilla);
                    planillaTotalPenVO.setIdSoiAdministradora(pension.getIdSoiAdministradora());
                    if (pension.getCodigoAdministradoraPensiones() != null)
                        planillaTotalPenVO.setCodigoAdministradora(pension.getCodigoAdministradoraPensiones().trim());
                    if(pension.getNitAdministradoraPensiones() != null)
                        planillaTotalPenVO.setNumeroIdentificacion(pension.getNitAdministradoraPensiones().trim());
                    // Unlike the other builders, a missing total affiliate count becomes 0 here.
                    if (pension.getTotalAfiliadosAdministradora() != null)
                        planillaTotalPenVO.setNumeroAfiliados(pension.getTotalAfiliadosAdministradora());
                    else
                        planillaTotalPenVO.setNumeroAfiliados(0L);
                    if (pension.getTotalAfiliadosNoRepetidosAdministradora() != null)
                        planillaTotalPenVO.setNumeroAfilidadosNoRep(pension.getTotalAfiliadosNoRepetidosAdministradora());
                    else
                        planillaTotalPenVO.setNumeroAfilidadosNoRep(0L);
                    if (pension.getVlrTotalCotizacionObligacionesReportadas() != null)
                        planillaTotalPenVO.setValorCotizacionOblg(pension.getVlrTotalCotizacionObligacionesReportadas());
                    else
                        planillaTotalPenVO.setValorCotizacionOblg(BigDecimal.valueOf(0L));
                    // Voluntary contributions are kept apart by who pays them: one column for the
                    // cotizante's reported voluntary amount and one for the aportante's.
                    if (pension.getVlrTotalCotizacionVoluntariaReportadas() != null)
                        planillaTotalPenVO.setValorCotizacionVolCzte(pension.getVlrTotalCotizacionVoluntariaReportadas());
                    else
                        planillaTotalPenVO.setValorCotizacionVolCzte(BigDecimal.valueOf(0L));
                    if (pension.getVlrTotalCotizacionVoluntariaAportante() != null)
                        planillaTotalPenVO.setValorCotizacionVolApte(pension.getVlrTotalCotizacionVoluntariaAportante());
                    else
                        planillaTotalPenVO.setValorCotizacionVolApte(BigDecimal.valueOf(0L));
                    // The solidarity-pension fund has two sub-accounts, solidarity and
                    // subsistence. Each has its own contribution column and its own mora column
                    // below.
                    if (pension.getVlrAporteFondoSolidaridadSubCtaSolidaridad() != null)
                        planillaTotalPenVO.setValorFspSolidaridad(pension.getVlrAporteFondoSolidaridadSubCtaSolidaridad());
                    else
                        planillaTotalPenVO.setValorFspSolidaridad(BigDecimal.valueOf(0L));
                    if (pension.getVlrAporteFondoSolidaridadSubCtaSubsistencia() != null)
                        planillaTotalPenVO.setValorFspSubsistencia(pension.getVlrAporteFondoSolidaridadSubCtaSubsistencia());
                    else
                        planillaTotalPenVO.setValorFspSubsistencia(BigDecimal.valueOf(0L));
                    if (pension.getValorInteresMoraSobreCotizaciones() != null)
                        planillaTotalPenVO.setMoraCotizacionOblg(pension.getValorInteresMoraSobreCotizaciones());
                    else
                        planillaTotalPenVO.setMoraCotizacionOblg(BigDecimal.valueOf(0L));
                    if (pension.getValorInteresMoraSobreAporteFondoSolidaridad() != null)
                        planillaTotalPenVO.setMoraFspSolidaridad(pension.getValorInteresMoraSobreAporteFondoSolidaridad());
                    else
                        planillaTotalPenVO.setMoraFspSolidaridad(BigDecimal.valueOf(0L));
                    if (pension.getValorInteresMoraSobreAporteFondoSolidaridadSubsistencia() != null)
                        planillaTotalPenVO.setMoraFspSubsistencia(pension.getValorInteresMoraSobreAporteFondoSolidaridadSubsistencia());
                    else
                        planillaTotalPenVO.setMoraFspSubsistencia(BigDecimal.valueOf(0L));
                    if (pension.getTotalPagarAdministradora() != null)
                        planillaTotalPenVO.setValorTotalPago(pension.getTotalPagarAdministradora());
                    else
                        planillaTotalPenVO.setValorTotalPago(BigDecimal.valueOf(0L));
                    planillaTotalPenVO.setGenerarAsAdministradora(pension.getAplicaGenerarAS());
                    logger.info(new StringBuilder("Almacenar Total Pension =[\n").append(planillaTotalPenVO));
                    ValidadorUtil.validarObjeto(planillaTotalPenVO);
                    totalesPension.add(planillaTotalPenVO);
                }
            }
        }
        return totalesPension;
    }

    /**
     * Builds, without writing, the aportante row for a planilla. Identity, class, company type,
     * aportante type and presentation form come from the DTO's aportante information. Payer type,
     * legal-action dates and type, legal representative, contact data, economic activity, location
     * and person type come from the informative registry read through AportanteConsultaMngr. The
     * Ley 1429, Ley 1607, prior-validation and multiple-cotizante flags become 1 or 0.
     */
    public PlanillaApteVO crearplanillaApteVO(Long idSoiPlanilla,
                                              PlanillaAportanteDTO planillaAportanteDTO)throws
                                                                                          ApplicationException{
        PlanillaApteVO planillaApteVO= new PlanillaApteVO();
        // getInformacionAportantePlanillaDTO must be non-null at this point, since these lines
        // read from it directly.
        planillaApteVO.setIdSoiAportante(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiAportante());
        planillaApteVO.setDigitoVerificacionApte(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getDigitoVerificacion());
        planillaApteVO.setIdSoiTpIdentApte(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiTpIdentificacion());
        planillaApteVO.setNumeroIdentApte(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getNumeroIdentificacion());
        planillaApteVO.setCodigoTpIdentApte(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getCodSoiTpIdentificacion());
        logger.info("[Usuario][pla.crearplanillaApteVO]"+planillaAportanteDTO.getInformacionAportantePlanillaDTO().getNombre());
        planillaApteVO.setNombreAportante(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getNombre());

        // The registry lookup uses the aportante id just copied onto the VO and runs on this
        // helper's connection.
        AportanteConsultaMngr aportanteConsultaMngr = new AportanteConsultaMngr(getConnection());
        InformacionAportantePlanillaRegInformativoDTO informacionAportantePlanillaRegInformativoDTO =
            aportanteConsultaMngr.consultarRegistroInformativoAportante(planillaApteVO.getIdSoiAportante());

        // With no registry record for the aportante, the save stops with
        // APORTANTES_CREACION_PLANILLA_NOEXISTE before any row is built further.
        if (informacionAportantePlanillaRegInformativoDTO == null) {
            throw new ApplicationException(AportanteConsultaExceptionCodes.APORTANTES_CREACION_PLANILLA_NOEXISTE);
        }

        if(planillaAportanteDTO.getInformacionAportantePlanillaDTO() != null){
            planillaApteVO.setIdSoiClaseAportante(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante());
            planillaApteVO.setCodClaseAportante(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getCodigoClaseAportante());
        }

        // From here on the registry supplies the fields, copied as returned, nulls included. The
        // DTO supplies the company type, aportante type and presentation form that follow.
        planillaApteVO.setIdSoiTpPagadorPension(informacionAportantePlanillaRegInformativoDTO.getIdSoiTpPagadorPension());
        planillaApteVO.setFechaFinAccion(informacionAportantePlanillaRegInformativoDTO.getFechaFinAccion());
        planillaApteVO.setFechaInicioAccion(informacionAportantePlanillaRegInformativoDTO.getFechaInicioAccion());
        planillaApteVO.setCodTpAccion(informacionAportantePlanillaRegInformativoDTO.getCodTpAccion());
        planillaApteVO.setIdSoiTpAccion(informacionAportantePlanillaRegInformativoDTO.getIdSoiTpAccion());
        planillaApteVO.setRlSegundoApellido(informacionAportantePlanillaRegInformativoDTO.getRlSegundoApellido());
        planillaApteVO.setRlPrimerApellido(informacionAportantePlanillaRegInformativoDTO.getRlPrimerApellido());
        planillaApteVO.setRlSegundoNombre(informacionAportantePlanillaRegInformativoDTO.getRlSegundoNombre());
        planillaApteVO.setRlPrimerNombre(informacionAportantePlanillaRegInformativoDTO.getRlPrimerNombre());
        planillaApteVO.setRlNroIdentificacion(informacionAportantePlanillaRegInformativoDTO.getRlNumeroIdentificacion());
        planillaApteVO.setRlCodTpIdentificacion(informacionAportantePlanillaRegInformativoDTO.getRlCodTpIdentificacion());
        planillaApteVO.setFax(informacionAportantePlanillaRegInformativoDTO.getFax());
        planillaApteVO.setExtension(informacionAportantePlanillaRegInformativoDTO.getExtension());
        planillaApteVO.setTelefono(informacionAportantePlanillaRegInformativoDTO.getTelefono());
        planillaApteVO.setCodActividadEcon(informacionAportantePlanillaRegInformativoDTO.getCodActividadEcon());
        planillaApteVO.setIdSoiActividadEcon(informacionAportantePlanillaRegInformativoDTO.getIdSoiActividadEcon());
        planillaApteVO.setCodMunicipio(informacionAportantePlanillaRegInformativoDTO.getCodSoiMunicipio());
        planillaApteVO.setIdSoiMunicipio(informacionAportantePlanillaRegInformativoDTO.getIdSoiMunicipio());
        planillaApteVO.setCodDepartamento(informacionAportantePlanillaRegInformativoDTO.getCodSoiDepartamento());
        planillaApteVO.setIdSoiDepartamento(informacionAportantePlanillaRegInformativoDTO.getIdSoiDepartamento());
        planillaApteVO.setDirCorrespondencia(informacionAportantePlanillaRegInformativoDTO.getDireccion());
        planillaApteVO.setCodTpPersona(informacionAportantePlanillaRegInformativoDTO.getCodTpPersona());

        planillaApteVO.setCodTpEmpresa(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getCodigoTpEmpresa());
        planillaApteVO.setIdSoiTpEmpresa(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
        planillaApteVO.setCodTpAportante(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getCodigoTpAportante());
        planillaApteVO.setIdSoiTpAportante(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiTpAportante());
        planillaApteVO.setCodFormaPresentacion(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getCodigoFormaPresentacion());
        planillaApteVO.setIdSoiFormaPresentacion(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiFormaPresentacion());
        // The *Val presentation columns start as copies of the presentation form just set, so both
        // pairs hold the same id and code for a new row.
        planillaApteVO.setIdSoiFormaPresentacionVal(planillaApteVO.getIdSoiFormaPresentacion());
        planillaApteVO.setCodFormaPresentacionVal(planillaApteVO.getCodFormaPresentacion());
        planillaApteVO.setIdSoiPlanilla(idSoiPlanilla);

        // Each boolean from the DTO is stored as 1 for true and 0 for false.
        // editarPlanillaAportanteLey1607 later relies on that 0/1 encoding for the Ley 1607
        // column.
        if (planillaAportanteDTO.isAportanteLey1429()) {
            planillaApteVO.setAportanteLey1429(1);
        } else {
            planillaApteVO.setAportanteLey1429(0);
        }
        
        if (planillaAportanteDTO.isAportanteLey1607()) {
            planillaApteVO.setAportanteLey1607(1);
        } else {
            planillaApteVO.setAportanteLey1607(0);
        }

        if (planillaAportanteDTO.isAplicaValidacionPlanillaPrevia()) {
            planillaApteVO.setValidacionPlanilla(1);
        } else {
            planillaApteVO.setValidacionPlanilla(0);
        }
        
        if (planillaAportanteDTO.isRepCztesMultiples()) {
            planillaApteVO.setRepCztesMultiples(1);
        } else {
            planillaApteVO.setRepCztesMultiples(0);
        }

        
        // Validation runs on the finished VO before it is returned to almacenarPlanillaAportante
        // for insertion.
        ValidadorUtil.validarObjeto(planillaApteVO);
        return planillaApteVO;
    }

    /**
     * Builds the planilla header VO without writing it. It covers form and modality, PILA
     * operator, CCF and ARP administrators, branch, referenced planilla, periods, totals,
     * commission, mora and audit fields. The operator comes through
     * ConfiguracionPlanillaConsultaDG and the commission parameters through
     * ConfiguracionGeneralConsultaDG. Both almacenarPlanilla and actualizarPlanilla start from
     * this VO and then add numbering.
     */
    public PlanillaVO crearplanillaVO(PlanillaAportanteDTO planillaAportanteDTO,
                                      PlanillaTotalesDTO planillaTotalesDTO,
                                      Long cantidadCotizantes)throws ApplicationException{
        PlanillaVO planillaVO= new PlanillaVO();
        planillaVO.setFormaElaboracion(planillaAportanteDTO.getFormaElaboracionPlanilla());
        planillaVO.setModalidad(planillaAportanteDTO.getModalidadPlanilla());
        // The referenced ARP administrator's id and code are each set only when the DTO carries
        // them; otherwise they stay unset.
        if( planillaAportanteDTO.getIdSoiAdministradoraARPPlanillaAsociada()!= null){
            planillaVO.setIdSoiAdmraArpRef(planillaAportanteDTO.getIdSoiAdministradoraARPPlanillaAsociada());
        }
        if( planillaAportanteDTO.getCodAdministradoraARPPlanillaAsociada() != null){
            planillaVO.setCodSoiAdmraArpRef(planillaAportanteDTO.getCodAdministradoraARPPlanillaAsociada());
        }
        // A header built here always starts with secuencia 1.
        planillaVO.setSecuencia(1);
        String codigoOperadorPila="";
        Integer idSoiOperadorPila = 0;
        OperadorVO operadorPila = null;
        ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG=
            new ConfiguracionGeneralConsultaDG();
        ConfiguracionPlanillaConsultaDG configuracionPlanillaConsultaDG =
            new ConfiguracionPlanillaConsultaDG();
        // Electronic planillas use the electronic-payment operator from configuration; every other
        // modality uses the operator whose id the DTO carries. Either lookup must return an
        // operator, because its code and id are read without a null check.
        if(planillaAportanteDTO.getModalidadPlanilla().equals(ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla())){
            // operador de PE
            operadorPila = configuracionPlanillaConsultaDG.ConsultarOperadorPagoElectronico();
            codigoOperadorPila = operadorPila.getCodigo();
            idSoiOperadorPila = operadorPila.getIdSoiOperador();
        } else{
            //Operador de PA
            operadorPila =configuracionPlanillaConsultaDG.consultarOperadorXId(planillaAportanteDTO.getIdOperadorPila());
            codigoOperadorPila = operadorPila.getCodigo();
            idSoiOperadorPila = operadorPila.getIdSoiOperador();
        }
        planillaVO.setIdSoiOperadorPila(idSoiOperadorPila);
        planillaVO.setCodigoOperadorPila(codigoOperadorPila);
        // The CCF and ARP administrators of the header come from the DTO's aportante information,
        // which must be non-null.
        planillaVO.setIdSoiAdmraCcf(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiAdministradoraCCF());
        planillaVO.setCodigoAdmraCcf(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getCodAdministradoraCCF());
        planillaVO.setIdSoiAdmraArp(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiAdministradoraARP());
        planillaVO.setCodigoAdmraArp(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getCodAdministradoraARP());
        if(planillaAportanteDTO.getFormaElaboracionPlanilla().equals(FormaElaboracionType.ARCHIVO)){
            planillaVO.setGuardadaCompletamente(0);
        }else{
            planillaVO.setGuardadaCompletamente(1);
        }
        // The branch id is stored only when positive; null, 0 and negative values all become null.
        // Example: idSucursal 0 gives no branch, and idSucursal 7 gives branch 7.
        if(planillaAportanteDTO.getIdSucursal() != null && planillaAportanteDTO.getIdSucursal() > 0){
            planillaVO.setIdFilial(planillaAportanteDTO.getIdSucursal());
        }else{
            planillaVO.setIdFilial(null);
        }
        // Two user acceptances become 1/0 flags: the one about the MN planilla paid by this
        // operator, and the one for retroactive payments.
        if(planillaAportanteDTO.isUsuarioAceptaPlanillaMNPagadaPorEsteOperador()){
            planillaVO.setConfirmacionReferida(1);
        }else{
            planillaVO.setConfirmacionReferida(0);
        }
        if(planillaAportanteDTO.isUsuarioAceptaRetroactivoPlanillaPublica()){
            planillaVO.setConfirmacionRetroactivos(1);
        }else{
            planillaVO.setConfirmacionRetroactivos(0);
        }
        // When an associated planilla type code is given, its id is found with
        // TipoPlanillaType.getTipoPlanillaXCodigo. The code must resolve to a type, because
        // getIdTpPlanilla is called on the result. The code itself is stored as given.
        if(planillaAportanteDTO.getCodigoSoiTpPlanillaAsociada() != null){
            TipoPlanillaType tipoPlanillaType =
                TipoPlanillaType.getTipoPlanillaXCodigo(planillaAportanteDTO.getCodigoSoiTpPlanillaAsociada());
            planillaVO.setIdSoiTpPlanillaRef(tipoPlanillaType.getIdTpPlanilla());
            planillaVO.setCodigoTpPlanillaRef(planillaAportanteDTO.getCodigoSoiTpPlanillaAsociada());
        }
        // Branch code and name are trimmed when present and left unset when null.
        if(planillaAportanteDTO.getCodigoSucursal() != null){
            planillaVO.setCodigoFilial(planillaAportanteDTO.getCodigoSucursal().trim());
        }
        if(planillaAportanteDTO.getNombreSucursal() != null){
            planillaVO.setNombreFilial(planillaAportanteDTO.getNombreSucursal().trim());
        }
        planillaVO.setFechaCreacion(Calendar.getInstance());
        // A header built here always starts in the GUARDADA state, the state
        // validarEstadoActualPlanilla requires before a planilla may be changed.
        planillaVO.setIdEstado(EstadoPlanillaType.GUARDADA.getIdEstadoPlanilla());
        planillaVO.setNumeroEmpleados(planillaAportanteDTO.getNumeroTotalEmpleados());
        planillaVO.setCantidadCotizante(cantidadCotizantes);
        Integer idTpPlanilla = planillaAportanteDTO.getIdSoiTpPlanilla();
        // Only N, A, F and J planillas record the number and payment date of the planilla they
        // refer to. Other types leave both fields unset.
        if (idTpPlanilla.equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla()) ||
                    idTpPlanilla.equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getIdTpPlanilla()) ||
                    idTpPlanilla.equals(TipoPlanillaType.F_AJUSTE_SALUD_EMPLEADOS.getIdTpPlanilla()) ||
                    idTpPlanilla.equals(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getIdTpPlanilla()) ) {
            planillaVO.setNumeroPlanillaReferida(planillaAportanteDTO.getNumeroPlanillaAsocida());
            planillaVO.setFechaPlanillaReferida(planillaAportanteDTO.getFechaPagoPlanillaAsociada());
        }
        // H planillas get the literal code H instead of the DTO's code; all other types copy the
        // DTO's code.
        if(TipoPlanillaType.H_MADRES_SUSTITUTAS.getIdTpPlanilla().equals(planillaAportanteDTO.getIdSoiTpPlanilla() ) ){
            planillaVO.setCodigoTpPlanilla("H");
        }else{
            planillaVO.setCodigoTpPlanilla(planillaAportanteDTO.getCodigoSoiTpPlanilla());
        }
        planillaVO.setIdSoiTpPlanilla(planillaAportanteDTO.getIdSoiTpPlanilla());
        // Periodo otros comes from the non-health liquidation period and periodo salud from the
        // health period. Both must be non-null.
        planillaVO.setPeriodoOtros(planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
        planillaVO.setPeriodoSalud(planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar());
        //Totales
        if ( planillaTotalesDTO.getVlrGranTotal() != null) {
            planillaVO.setValorTotal(planillaTotalesDTO.getVlrGranTotal());
        } else {
            planillaVO.setValorTotal(BigDecimal.valueOf(0L));
        }
        // Commission and its VAT apply only to M and N planillas. They are read from the
        // COM_PLANILLA_MN and IVA_COM_PLANILLA_MN parameters in force at the current time. Every
        // other type stores zero for both. Both parameter lookups must return a DTO, since
        // getValorNumerico is called on each.
        if ( !planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.M_MORA.getIdTpPlanilla()) &&
             !planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla()) ) {
            planillaVO.setIvaComision(BigDecimal.valueOf(0L));
            planillaVO.setComision(BigDecimal.valueOf(0L));
        } else {
            ParametroDTO valorComision =
                configuracionGeneralConsultaDG.consultarParametro(ParametrosType.COM_PLANILLA_MN.getIdSoiParametro(),
                                                       Calendar.getInstance());
            ParametroDTO ivaComision =
                configuracionGeneralConsultaDG.consultarParametro(ParametrosType.IVA_COM_PLANILLA_MN.getIdSoiParametro(),
                                                       Calendar.getInstance());
            planillaVO.setIvaComision(ivaComision.getValorNumerico()); //NOSONAR
            planillaVO.setComision(valorComision.getValorNumerico()); //NOSONAR
        }
        // Mora is stored only when its whole part is positive. Example: 50,000.40 is kept as is;
        // 0.40 becomes 0 because longValue truncates to 0; null or negative values become 0.
        BigDecimal valorMora = planillaTotalesDTO.getVlrGranTotalMora();
        logger.debug(new StringBuilder("Valor de mora de la planilla=[").append(valorMora));
        if ( valorMora != null && valorMora.longValue() > 0 ) {
            planillaVO.setValorMora(valorMora);
        } else {
            planillaVO.setValorMora(BigDecimal.valueOf(0L));
        }
        // A missing mora rate stores zero.
        if ( planillaTotalesDTO.getTasaMoratoria() != null) {
            planillaVO.setTasaMora(planillaTotalesDTO.getTasaMoratoria());
        } else {
            planillaVO.setTasaMora(BigDecimal.valueOf(0L));
        }
        // Days of mora are stored only when positive; null, 0 and negative values all store 0.
        // Example: 12 days stores 12L.
        if ( planillaTotalesDTO.getDiasDeMora() != null &&
             planillaTotalesDTO.getDiasDeMora().intValue() > 0 ) {
            planillaVO.setDiasMora(Long.valueOf(planillaTotalesDTO.getDiasDeMora().intValue()));
        } else {
            planillaVO.setDiasMora(0L);
        }
        // The *Val columns start as copies of the period and branch values set above. The branch
        // id copy is skipped when it is null.
        planillaVO.setPeriodoOtrosVal(planillaVO.getPeriodoOtros());
        planillaVO.setPeriodoSaludVal(planillaVO.getPeriodoSalud());
        if(planillaVO.getIdFilial() != null ){
            planillaVO.setIdFilialVal(planillaVO.getIdFilial());
        }
        planillaVO.setNombreFilialVal(planillaVO.getNombreFilial());
        planillaVO.setCodigoFilialVal(planillaVO.getCodigoFilial());
        // CalcularMora is 1 when the aportante certified the mora-interest calculation and 0
        // otherwise. registrarTrazabilidadPlanilla reads the same DTO flag for J planillas.
        if (planillaAportanteDTO.isCertificaCalculoInteresesMora()) {
            planillaVO.setCalcularMora(1);
        } else {
            planillaVO.setCalcularMora(0);
        }
         
        // Validation runs before the creation and modification users and IPs and the support-user
        // id are set, so it sees the VO without them.
        ValidadorUtil.validarObjeto(planillaVO);
        planillaVO.setUsuarioCreacion(planillaAportanteDTO.getUsuarioCreacion());
        planillaVO.setIpCreacion(planillaAportanteDTO.getIpCreacion());
        planillaVO.setUsuarioModificacion(planillaAportanteDTO.getUsuarioModificacion());
        planillaVO.setIpModificacion(planillaAportanteDTO.getIpModificacion());
        // The support-user id is copied only when present.
        if (planillaAportanteDTO.getIdSoiSoporteUsuario() != null) {
            planillaVO.setIdSoiSoporteUsuario(planillaAportanteDTO.getIdSoiSoporteUsuario());
        }
        return planillaVO;
    }

    /**
     * Builds the header with crearplanillaVO and fills in the numbering sources and the
     * responsible id. It then picks the planilla number and inserts the row, returning whatever
     * the DAO's insertar returns. regenerarNumeroPlanilla matters only when the DTO asks to
     * overwrite: it then decides between keeping the current number and getting a new one.
     */
    public PlanillaVO almacenarPlanilla(PlanillaAportanteDTO planillaAportanteDTO,
                                    Long idResponsableApte,
                                    PlanillaTotalesDTO planillaTotalesDTO,
                                    Long cantidadCotizantes,
                                    boolean regenerarNumeroPlanilla,
                                    Integer idSoiEntidadFinanciera)throws ApplicationException{
        PlanillaVO planillaVO = crearplanillaVO(planillaAportanteDTO,
                                              planillaTotalesDTO,
                                              cantidadCotizantes);
        // The financial entity is recorded only when given.
        if (idSoiEntidadFinanciera != null) {
            planillaVO.setIdSoiEntFinNumOc(idSoiEntidadFinanciera);
        }
        // The operator recorded for numbering is always the DTO's operator id. For electronic
        // planillas this need not be the operator crearplanillaVO chose as PILA operator.
        planillaVO.setIdSoiOperadorNumOc(planillaAportanteDTO.getIdOperadorPila());
        if (idResponsableApte != null) {
            planillaVO.setIdSoiRespLiquiApte(idResponsableApte);
        }
        /*** consultar parametro de iop*/
        ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence =
            new ConfiguracionGeneralConsultaCoherence();
        ParametroDTO parametroDTO = null;
        // The INTER_OPE_OTROS_CANALES parameter is read with a null date argument. A numeric value
        // of 1 enables numbering through the interoperability delegate for assisted planillas.
        parametroDTO =
                configuracionGeneralConsultaCoherence.consultarParametro(ParametrosType.INTER_OPE_OTROS_CANALES.getIdSoiParametro(),
                                                                         null);
        String numeroPlanilla = null;
        // Number selection, where the first match wins. First, an overwrite without regeneration
        // keeps getNumeroPlanillaActual. Next, an assisted planilla with the parameter at 1 asks
        // InteroperabilidadOtrosCanalesDG for a number by operator code. Otherwise
        // generarNumeroSecuencia makes one from the operator code. Example: a new electronic save
        // always falls to the sequence.
        if (!regenerarNumeroPlanilla && planillaAportanteDTO.isSobreescribirPlanilla()) {
            numeroPlanilla = planillaAportanteDTO.getNumeroPlanillaActual();
        } else if (parametroDTO != null && parametroDTO.getValorNumerico() != null &&
                   parametroDTO.getValorNumerico().intValue() == 1 &&
                   planillaAportanteDTO.getModalidadPlanilla().equals(ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla())) {
            InteroperabilidadOtrosCanalesDG interoperabilidadOtrosCanalesDG =
                new InteroperabilidadOtrosCanalesDG();
            numeroPlanilla =
                    interoperabilidadOtrosCanalesDG.consultarNumeroPlanillaEnSoi1(planillaVO.getCodigoOperadorPila());
        } else {

            numeroPlanilla = generarNumeroSecuencia(planillaVO.getCodigoOperadorPila());
        }
        // The chosen number goes into the electronic column or the assisted column depending on
        // modality; the other column keeps what crearplanillaVO left in it.
        if (planillaAportanteDTO.getModalidadPlanilla().equals(ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla())) {
            planillaVO.setNumeroElectronica(numeroPlanilla);
        } else {
            planillaVO.setNumeroAsistida(numeroPlanilla);
        }
        OraclePlanillaDAO oraclePlanillaDAO= new OraclePlanillaDAO(super.getConnection());
        logger.info("PlanillaVO ["+planillaVO+"]");
        // The DAO result replaces the local VO, so the caller gets whatever insertar returns.
        planillaVO= oraclePlanillaDAO.insertar(planillaVO);
        return planillaVO;
    }
    
    /**
     * Rebuilds the whole header with crearplanillaVO and writes it over the existing row,
     * identified by the DTO's planilla id, through OraclePlanillaROE.updateByPK. Unlike
     * almacenarPlanilla, the number changes only when regenerarNumeroPlanilla is true. Otherwise
     * the current number from the DTO is put back into the column for the modality. Financial
     * entity, numbering operator and responsible id are filled exactly as in almacenarPlanilla.
     */
    public PlanillaVO actualizarPlanilla(PlanillaAportanteDTO planillaAportanteDTO,
                                    Long idResponsableApte,
                                    PlanillaTotalesDTO planillaTotalesDTO,
                                    Long cantidadCotizantes,
                                    boolean regenerarNumeroPlanilla,
                                    Integer idSoiEntidadFinanciera)throws ApplicationException{
        PlanillaVO planillaVO = crearplanillaVO(planillaAportanteDTO,
                                              planillaTotalesDTO,
                                              cantidadCotizantes);
        if (idSoiEntidadFinanciera != null) {
            planillaVO.setIdSoiEntFinNumOc(idSoiEntidadFinanciera);
        }
        planillaVO.setIdSoiOperadorNumOc(planillaAportanteDTO.getIdOperadorPila());
        if (idResponsableApte != null) {
            planillaVO.setIdSoiRespLiquiApte(idResponsableApte);
        }
        /*** consultar parametro de iop*/
        ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence =
            new ConfiguracionGeneralConsultaCoherence();
        ParametroDTO parametroDTO = null;
        parametroDTO =
                configuracionGeneralConsultaCoherence.consultarParametro(ParametrosType.INTER_OPE_OTROS_CANALES.getIdSoiParametro(),
                                                                         null);
        String numeroPlanilla = null;
        // The header id must be on the VO for updateByPK to target the existing row.
        // crearplanillaVO does not set it.
        planillaVO.setIdSoiPlanilla(planillaAportanteDTO.getIdSoiPlanilla());
        // With regeneration, the same interop-or-sequence rule as in almacenarPlanilla applies,
        // but without the keep-current-number shortcut, so a new number is always obtained.
        if (regenerarNumeroPlanilla) {
            if (parametroDTO != null && parametroDTO.getValorNumerico() != null &&
                   parametroDTO.getValorNumerico().intValue() == 1 &&
                   planillaAportanteDTO.getModalidadPlanilla().equals(ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla())) {
                InteroperabilidadOtrosCanalesDG interoperabilidadOtrosCanalesDG =
                    new InteroperabilidadOtrosCanalesDG();
                numeroPlanilla =
                        interoperabilidadOtrosCanalesDG.consultarNumeroPlanillaEnSoi1(planillaVO.getCodigoOperadorPila());
            } else {
    
                numeroPlanilla = generarNumeroSecuencia(planillaVO.getCodigoOperadorPila());
            }
            if (planillaAportanteDTO.getModalidadPlanilla().equals(ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla())) {
                planillaVO.setNumeroElectronica(numeroPlanilla);
            } else {
                planillaVO.setNumeroAsistida(numeroPlanilla);
            }
        } else {
            // Without regeneration, the current number from the DTO is copied into whichever
            // column matches the modality.
            if (planillaAportanteDTO.getModalidadPlanilla().equals(ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla())) {
                planillaVO.setNumeroElectronica(planillaAportanteDTO.getNumeroPlanillaActual());
            } else {
                planillaVO.setNumeroAsistida(planillaAportanteDTO.getNumeroPlanillaActual());
            }
        }
        // The update goes through the ROE on this connection, not through OraclePlanillaDAO, which
        // almacenarPlanilla uses for the insert.
        OraclePlanillaROE oraclePlanillaROE= new OraclePlanillaROE(super.getConnection());
        logger.info("PlanillaVO ["+planillaVO+"]");
        planillaVO= oraclePlanillaROE.updateByPK(planillaVO);
        return planillaVO;
    }    

    /**
     * Builds the aportante row with crearplanillaApteVO and inserts it for the given planilla id.
     * crearplanillaApteVO throws when the registry has no record, and in that case nothing is
     * inserted.
     */
    public void almacenarPlanillaAportante(Long idSoiPlanilla,
                                           PlanillaAportanteDTO planillaAportanteDTO)throws
                                                                                      ApplicationException{
        PlanillaApteVO planillaApteVO= crearplanillaApteVO(idSoiPlanilla,
                                                           planillaAportanteDTO);
        OraclePlanillaApteDAO oraclePlanillaApteDAO= new OraclePlanillaApteDAO(super.getConnection());
        oraclePlanillaApteDAO.insertar(planillaApteVO);
    }


    /**
     * Loads an administrator by id through ConfiguracionPlanillaConsultaCoherence. A null id
     * returns null without any lookup, and a lookup that finds nothing also returns null.
     * insertarCotizante calls it for each administrator a cotizante references.
     */
    public AdministradoraVO consultarAdministradorVO(Integer idAdministradora)throws
                                                                               ApplicationException{
        ConfiguracionPlanillaConsultaCoherence configuracionPlanillaConsultaCoherence =
            new ConfiguracionPlanillaConsultaCoherence();
        if(idAdministradora == null ){
            return null;
        }
        AdministradoraVO administradora= configuracionPlanillaConsultaCoherence.consultarAdministradora(idAdministradora);
        if(administradora != null){
            return administradora;
        }
        return null;
    }

    /**
     * Same contract as the id overload, but the lookup is by code through
     * consultarAdministradoraPorCodigoSinVigencia. insertarCotizante uses it for the fixed FSP001
     * code.
     */
    public AdministradoraVO consultarAdministradorVO(String codAdministradora)throws
                                                                               ApplicationException{
        ConfiguracionPlanillaConsultaCoherence configuracionPlanillaConsultaCoherence =
            new ConfiguracionPlanillaConsultaCoherence();
        if(codAdministradora == null ){
            return null;
        }
        AdministradoraVO administradora= configuracionPlanillaConsultaCoherence.consultarAdministradoraPorCodigoSinVigencia(codAdministradora);
        if(administradora != null){
            return administradora;
        }
        return null;
    }
    /**
     * Delegates to GeneradorSequenciaPlanillaImpl with this helper's connection and the operator
     * code. almacenarPlanilla and actualizarPlanilla call it when neither the kept number nor the
     * interoperability source applies.
     */
    public String generarNumeroSecuencia (String codigoOperador) throws ApplicationException {

        return GeneradorSequenciaPlanillaImpl.generarSequenciaPlanilla(getConnection(), codigoOperador);

    }
    /**
     * Check meant to run before a planilla is changed. When the DTO has an id, it loads the header
     * and throws PLANILLA_ESTADO_DIFERENTE_GUARDADO unless the state is GUARDADA. When the DTO has
     * no id, it returns a fresh, empty PlanillaVO instead of null.
     */
    public PlanillaVO validarEstadoActualPlanilla(PlanillaAportanteDTO planillaAportanteDTO)throws
                                                                                         ApplicationException{

        OraclePlanillaDAO planillaDao= new OraclePlanillaDAO(super.getConnection());
        PlanillaVO planillaVO= new PlanillaVO();
        if(planillaAportanteDTO.getIdSoiPlanilla() != null){
            planillaVO.setIdSoiPlanilla(planillaAportanteDTO.getIdSoiPlanilla());
            // findByPk must return a row with a non-null state, since equals is called on
            // getIdEstado. The loaded row replaces the filter VO and is what gets returned.
            planillaVO= planillaDao.findByPk(planillaVO);
            if(!planillaVO.getIdEstado().equals(EstadoPlanillaType.GUARDADA.getIdEstadoPlanilla())){
                throw new ApplicationException(PlanillaConsultaExceptionCodes.PLANILLA_ESTADO_DIFERENTE_GUARDADO);
            }
        }
        return planillaVO;
    }

    /**
     * Writes each cotizante of the planilla through insertarCotizante, numbering them 1, 2, 3… in
     * iteration order. An entry with no id is inserted. An entry flagged as modified is first
     * deleted through OraclePlanillaCotizanteDAO and then inserted again. For correction (N)
     * planillas each entry is stored as an R row, and its linked A and C entries are stored with
     * that R row's id as reference.
     */
    public void almacenarCotizantesPlanilla(PlanillaAportanteDTO planillaAportanteDTO,
                                            InformacionPlanillaDTO informacionPlanillaDTO,
                                            Collection<PlanillaCotizanteDTO> cotizantes)throws
                                                                                        ApplicationException{

        // The counter starts at 0 and is incremented before use, so the first cotizante gets 1.
        // The A and C rows share their R row's number.
        Long secuencia = 0L;
        Long idCotizanteRef;
        // iteramos los cotizantes
        for (PlanillaCotizanteDTO planillaCotizanteDTO: cotizantes){
            // The counter advances for every entry, including those that are neither new nor
            // modified and write nothing. Numbers therefore follow position in the collection, not
            // the count of rows written.
            secuencia++;
            // si es planilla de coreccion
            if(planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla())){
                // si el cotizante no ha sido almacenado
                if(planillaCotizanteDTO.getIdSoiCotizante() == null){
                    // The id returned for the new R row becomes the reference that the A and C
                    // rows carry through setIdSoiCotizanteR.
                    idCotizanteRef= insertarCotizante(planillaAportanteDTO,
                                                      informacionPlanillaDTO.getIdSoiPlanilla(),
                                                      planillaCotizanteDTO,
                                                      "R",
                                                      null, secuencia);
                    // si tiene cotizante apoyo
                    if(planillaCotizanteDTO.getCotizanteA() != null ){
                        insertarCotizante(planillaAportanteDTO,
                                          informacionPlanillaDTO.getIdSoiPlanilla(),
                                          planillaCotizanteDTO.getCotizanteA(),
                                          "A",idCotizanteRef, secuencia);
                    }
                    //si tiene cotizante principal
                    if(planillaCotizanteDTO.getCotizanteC() != null ){
                        insertarCotizante(planillaAportanteDTO,
                                          informacionPlanillaDTO.getIdSoiPlanilla(),
                                          planillaCotizanteDTO.getCotizanteC(),
                                          "C",idCotizanteRef, secuencia);
                    }


                }
                // si el cotizante es modificado
                if(planillaCotizanteDTO.isModificado()){
                    //eliminar cotizante y almacenarlo como R
                    eliminarCotizantePlanilla(informacionPlanillaDTO.getIdSoiPlanilla(),
                                              planillaCotizanteDTO);
                    // The new and modified checks are separate ifs, so an entry with no id that is
                    // also flagged modified goes through both. After the delete, the R row is
                    // inserted again and its fresh id is the reference for the re-inserted A and C
                    // rows. Each of those is deleted before it is inserted.
                    idCotizanteRef= insertarCotizante(planillaAportanteDTO,
                                                      informacionPlanillaDTO.getIdSoiPlanilla(),
                                                      planillaCotizanteDTO,
                                                      "R",null, secuencia);
                    // si tiene cotizante apoyo
                    if(planillaCotizanteDTO.getCotizanteA() != null ){
                        // eliminar cotizante y almacenarlo como A
                        eliminarCotizantePlanilla(informacionPlanillaDTO.getIdSoiPlanilla(),
                                                  planillaCotizanteDTO.getCotizanteA());
                        insertarCotizante(planillaAportanteDTO,
                                          informacionPlanillaDTO.getIdSoiPlanilla(),
                                          planillaCotizanteDTO.getCotizanteA(),
                                          "A",idCotizanteRef, secuencia);
                    }
                    // si tiene cotizante principal
                    if(planillaCotizanteDTO.getCotizanteC() != null ){
                        // eliminar cotizante y almacenarlo como C
                        eliminarCotizantePlanilla(informacionPlanillaDTO.getIdSoiPlanilla(),
                                                  planillaCotizanteDTO.getCotizanteC());
                        insertarCotizante(planillaAportanteDTO,
                                          informacionPlanillaDTO.getIdSoiPlanilla(),
                                          planillaCotizanteDTO.getCotizanteC(),
                                          "C",idCotizanteRef, secuencia);
                    }


                }
            }else{
                //no es correccion
                // si el cotizante no ha sido almacenado
                if(planillaCotizanteDTO.getIdSoiCotizante() == null){
                    // Outside corrections no correction mark and no reference id are stored. Any A
                    // or C entries on the DTO are not written here.
                    insertarCotizante(planillaAportanteDTO,
                                      informacionPlanillaDTO.getIdSoiPlanilla(),
                                      planillaCotizanteDTO,
                                      null,
                                      null, secuencia);
                }
                // si el cotizante es modificado
                if(planillaCotizanteDTO.isModificado()){
                    //eliminar cotizante principal
                    eliminarCotizantePlanilla(informacionPlanillaDTO.getIdSoiPlanilla(),
                                              planillaCotizanteDTO);
                    // A modified entry is deleted and re-inserted with the same sequence number it
                    // would have received as a new one.
                    insertarCotizante(planillaAportanteDTO,
                                      informacionPlanillaDTO.getIdSoiPlanilla(),
                                      planillaCotizanteDTO,
                                      null,null, secuencia);
                }

            }
        }
    }
    /**
     * Null passes through unchanged. Otherwise twelve String.replaceAll calls run in order, each
     * working on the previous result and each treating its first argument as a regular expression.
     * A match consumed by an earlier call is therefore not seen by a later one. insertarCotizante
     * applies this to the four trimmed name parts before storing them.
     */
    public String cambiarAcentoN(String cadena){
        if(cadena!=null){
            cadena=cadena.replaceAll("\u00ef\u00bf\u00bd", "A");
            cadena=cadena.replaceAll("\u00ef\u00bf\u00bd", "E");
            cadena=cadena.replaceAll("\u00ef\u00bf\u00bd", "I");
            cadena=cadena.replaceAll("\u00ef\u00bf\u00bd", "O");
            cadena=cadena.replaceAll("\u00ef\u00bf\u00bd", "U");
            cadena=cadena.replaceAll("\u00ef\u00bf\u00bd", "N");
            cadena=cadena.replaceAll("\u00ef\u00bf\u00bd", "a");
            cadena=cadena.replaceAll("\u00ef\u00bf\u00bd", "e");
            cadena=cadena.replaceAll("\u00ef\u00bf\u00bd", "i");
            cadena=cadena.replaceAll("\u00ef\u00bf\u00bd", "o");
            cadena=cadena.replaceAll("\u00ef\u00bf\u00bd", "u");
            cadena=cadena.replaceAll("\u00ef\u00bf\u00bd", "n");
        }
        return cadena;
    }
    /**
     * Writes one cotizante with its detail rows and returns the new cotizante id. The order is the
     * main PlanillaCzteVO, then its novelties, then the parafiscal row (PlanillaCztePfVO), then
     * the social-security row (PlanillaCzteSsVO). The main insert must come first, because every
     * later row carries the id it returns. cotizanteCorreccion is R, A, C or null, and
     * idCotizanteRef links A and C rows to their R row.
     */
    public Long insertarCotizante(PlanillaAportanteDTO planillaAportanteDTO,
                                 Long idSoiPlanilla,
                                 PlanillaCotizanteDTO planillaCotizanteDTO,
                                 String cotizanteCorreccion,
                                 Long idCotizanteRef, Long secuencia)throws
                                                                       ApplicationException{
        PlanillaCzteVO planillaCzteVO= new PlanillaCzteVO();
        // The principal identification number, type code and type id are stored trimmed when
        // present and left unset when null.
        if(planillaCotizanteDTO.getNroIdentificacionPrinc() != null){
            planillaCzteVO.setNumeroIdentificacionPrinc(planillaCotizanteDTO.getNroIdentificacionPrinc().trim());
        }
        if(planillaCotizanteDTO.getCodTipoIdentificacionPrinc() != null){
            planillaCzteVO.setCodTpIdentificacionPrinc(planillaCotizanteDTO.getCodTipoIdentificacionPrinc().trim());
        }
        if(planillaCotizanteDTO.getIdTipoIdentificacionPrinc() != null){
            planillaCzteVO.setIdSoiTpIdentificacionPrinc(planillaCotizanteDTO.getIdTipoIdentificacionPrinc());
        }
        // The correction mark is stored only when given, so rows from non-correction planillas
        // leave it unset.
        if(cotizanteCorreccion != null){
            planillaCzteVO.setCorreccionMn(cotizanteCorreccion);
        }
        // Integral salary is stored as 1 or 0, and a missing salary stores zero.
        if(planillaCotizanteDTO.isSalarioIntegral()){
            planillaCzteVO.setSalarioIntegral(1);
        }else{
            planillaCzteVO.setSalarioIntegral(0);
        }
        if(planillaCotizanteDTO.getSalario() != null){
            planillaCzteVO.setSalario(planillaCotizanteDTO.getSalario());
        } else{
            planillaCzteVO.setSalario(BigDecimal.valueOf(0L));
        }
        if(planillaCotizanteDTO.getSegundoApellido() != null){
            // Each name part is trimmed, then passed through cambiarAcentoN. A null part stays
            // unset.
            planillaCzteVO.setSegundoApellido(cambiarAcentoN(planillaCotizanteDTO.getSegundoApellido().trim()));
        }
        if(planillaCotizanteDTO.getSegundoNombre() != null){
            planillaCzteVO.setSegundoNombre(cambiarAcentoN(planillaCotizanteDTO.getSegundoNombre().trim()));
        }
        if(planillaCotizanteDTO.getPrimerApellido() != null){
            planillaCzteVO.setPrimerApellido(cambiarAcentoN(planillaCotizanteDTO.getPrimerApellido().trim()));
        }
        if(planillaCotizanteDTO.getPrimerNombre() != null){
            planillaCzteVO.setPrimerNombre(cambiarAcentoN(planillaCotizanteDTO.getPrimerNombre().trim()));
        }
        // Department and municipality ids are copied even when null, while their codes are trimmed
        // and stored only when present.
        planillaCzteVO.setIdSoiDepartamento(planillaCotizanteDTO.getIdDepartamento());
        if(planillaCotizanteDTO.getCodDepartamento()!=null)
            planillaCzteVO.setCodSoiDpto(planillaCotizanteDTO.getCodDepartamento().trim());
        if(planillaCotizanteDTO.getIdWebSlnComCotizante() != 0){
        }
        planillaCzteVO.setIdSoiMunicipio(planillaCotizanteDTO.getIdMunicipio());
        if(planillaCotizanteDTO.getCodMunicipio()!=null)
            planillaCzteVO.setCodMunicipio(planillaCotizanteDTO.getCodMunicipio().trim());
        if(planillaCotizanteDTO.getCodSCExtranjeria() != null){
            planillaCzteVO.setCodSubtpCotizanteExt(planillaCotizanteDTO.getCodSCExtranjeria().trim());
        }
        // A foreign subtype id of 0 is stored as null, so 0 and a missing value both leave no
        // subtype. The same 0-to-null rule applies to the cotizante subtype below. Example:
        // subtype id 0 stores null, and subtype id 3 stores 3.
        if(planillaCotizanteDTO.getIdSCExtranjeria() != null){
            if(planillaCotizanteDTO.getIdSCExtranjeria().equals(0)){
                planillaCzteVO.setIdSoiSubtpCotizanteExt(null);
            }else{
                planillaCzteVO.setIdSoiSubtpCotizanteExt(planillaCotizanteDTO.getIdSCExtranjeria());
            }
        }
        // The residence-abroad date is parsed with the pattern yyyy-MM-dd. A string that fails to
        // parse is logged with the offending text, the field stays unset, and the insert still
        // goes ahead.
        try{
            if(planillaCotizanteDTO.getFechaColResidenteExterior() !=null){
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Calendar fechaColombianoExt = Calendar.getInstance();
                fechaColombianoExt.setTime(format.parse(planillaCotizanteDTO.getFechaColResidenteExterior()));
                planillaCzteVO.setFechaRadicacionExt(fechaColombianoExt);
            }
            }catch(ParseException e){
                logger.error("Error convirtiendo fecha: "+e+ "Fecha:"+planillaCotizanteDTO.getFechaColResidenteExterior());
            }
        if(planillaCotizanteDTO.getCodSubtipoCotizante() != null){
            planillaCzteVO.setCodSubtpCotizante(planillaCotizanteDTO.getCodSubtipoCotizante().trim());
        }
        if(planillaCotizanteDTO.getIdSubtipoCotizante() != null){
            if(planillaCotizanteDTO.getIdSubtipoCotizante().equals(0)){
                planillaCzteVO.setIdSoiSubtpCotizante(null);
            }else{
                planillaCzteVO.setIdSoiSubtpCotizante(planillaCotizanteDTO.getIdSubtipoCotizante());
            }
        }
        if(planillaCotizanteDTO.getCodTipoCotizante() != null){
            planillaCzteVO.setCodTpCotizante(planillaCotizanteDTO.getCodTipoCotizante().trim());
        }
        // Cotizante type and identification type ids are copied as is; their codes and the
        // identification number are trimmed when present.
        planillaCzteVO.setIdSoiTpCotizante(planillaCotizanteDTO.getIdTipoCotizante());
        if(planillaCotizanteDTO.getNroIdentificacion() != null){
            planillaCzteVO.setNumeroIdentificacion(planillaCotizanteDTO.getNroIdentificacion().trim());
        }
        if(planillaCotizanteDTO.getCodTipoIdentificacion() != null){
            planillaCzteVO.setCodTpIdentificacion(planillaCotizanteDTO.getCodTipoIdentificacion().trim());
        }
        planillaCzteVO.setIdSoiTpIdentificacion(planillaCotizanteDTO.getIdTipoIdentificacion());
        // The reference to the R row is set only for A and C rows, whose caller passes the R row's
        // id.
        if(idCotizanteRef != null){
            planillaCzteVO.setIdSoiCotizanteR(idCotizanteRef);
        }
        planillaCzteVO.setIdSoiPlanilla(idSoiPlanilla);
        // The group id is stored only when positive. getIdWebSlnComCotizante is compared
        // numerically, so it must not be null.
        if(planillaCotizanteDTO.getIdWebSlnComCotizante() > 0){
            planillaCzteVO.setIdGrupoCotizante(planillaCotizanteDTO.getIdWebSlnComCotizante());
        }
        // Ley 1607 and solidarity-fund-only liquidation are stored as 1 or 0.
        if(planillaCotizanteDTO.isCotizanteLey1607()){
            planillaCzteVO.setCotizanteLey1607(1);
        }else{
            planillaCzteVO.setCotizanteLey1607(0);
        }
        if (planillaCotizanteDTO.isLiquidacionSoloFsp()){
            planillaCzteVO.setLiquidacionSolofsp(1);
        }else{
            planillaCzteVO.setLiquidacionSolofsp(0);
        }
        // The sequence number comes from almacenarCotizantesPlanilla's counter.
        planillaCzteVO.setSecuencia(secuencia);
        OraclePlanillaCzteDAO oraclePlanillaCzteDAO= new OraclePlanillaCzteDAO(getConnection());
        // The returned VO replaces the local one and supplies getIdSoiPlanillaCzte. The novelties,
        // the parafiscal row, the social-security row and the return value all use that id.
        planillaCzteVO= oraclePlanillaCzteDAO.insertar(planillaCzteVO);

        Collection<PlanillaCzteNvVO> novedades= null;
        // almacenar novedades
        if (planillaCotizanteDTO.getNovedades() != null &&
            planillaCotizanteDTO.getNovedades().size() > 0) {
            // extraer informacion de las novedades
            novedades= extraerInformacionNovedades(planillaAportanteDTO,
                                                   planillaCzteVO.getIdSoiPlanillaCzte(),
                                                   planillaCotizanteDTO.getNovedades(),planillaCotizanteDTO.isCotizanteTipo51());
            // Novelties are written only when the DTO has at least one.
            // extraerInformacionNovedades may still return an empty list, for example when no
            // listed type matches, and then nothing is inserted.
            OraclePlanillaCzteNvDAO oraclePlanillaCzteNvDAO= new OraclePlanillaCzteNvDAO(getConnection());
            for(PlanillaCzteNvVO novedad: novedades){
                // Right before insertion, SLN and COM rows get their abbreviation as type code
                // again. It is the same value extraerInformacionNovedades already set.
                if(novedad.getIdNovedad().equals(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada.getIdNovedades())){
                    novedad.setCodigoTpNovedad(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada.getAbreviatura());
                }
                if(novedad.getIdNovedad().equals(NovedadesCotizanteEnPlanillaType.COMComision.getIdNovedades())){
                    novedad.setCodigoTpNovedad(NovedadesCotizanteEnPlanillaType.COMComision.getAbreviatura());
                }
                oraclePlanillaCzteNvDAO.insertar(novedad);
            }
        }

        // The parafiscal row covers five entities: MinEdu, ESAP, ICBF, SENA and CCF. For each one,
        // the administrator id comes from the DTO. When that id resolves through
        // consultarAdministradorVO, the NIT and code are copied from the stored administrator. An
        // id that resolves to nothing leaves NIT and code unset.
        PlanillaCztePfVO planillaCztePfVO= new PlanillaCztePfVO();
        planillaCztePfVO.setIdAdministradoraMen(planillaCotizanteDTO.getIdAdmMINEDU());
        if(planillaCotizanteDTO.getIdAdmMINEDU() != null){
            planillaCztePfVO.setIdAdministradoraMen(planillaCotizanteDTO.getIdAdmMINEDU());
            AdministradoraVO administradoraMenVO= consultarAdministradorVO(planillaCotizanteDTO.getIdAdmMINEDU());
            if(administradoraMenVO != null){
                planillaCztePfVO.setNitAdministradoraMen(administradoraMenVO.getNumeroIdentificacion());
                if(administradoraMenVO.getCodAdministradora() != null)
                    planillaCztePfVO.setCodAdministradoraMen(administradoraMenVO.getCodAdministradora().trim());
            }
        }
        if(planillaCotizanteDTO.getValorAporteMINEDU() != null){
            // Amounts and IBCs are stored as whole numbers through longValue, so any fraction is
            // dropped. Example: an aporte of 12,345.67 is stored as 12,345.
            planillaCztePfVO.setAporteMen(planillaCotizanteDTO.getValorAporteMINEDU().longValue());
        }
        // The MinEdu and ESAP tariffs are copied even when null; the ICBF, SENA and CCF tariffs
        // only when present.
        planillaCztePfVO.setTarifaMen(planillaCotizanteDTO.getTarifaMINEDU());
        if(planillaCotizanteDTO.getIbcMINEDU() != null){
            planillaCztePfVO.setIbcMen(planillaCotizanteDTO.getIbcMINEDU().longValue());
        }
        if(planillaCotizanteDTO.getNroDiasMINEDU() != null){
            planillaCztePfVO.setNumeroDiasMen(planillaCotizanteDTO.getNroDiasMINEDU());
        }
        planillaCztePfVO.setIdAdministradoraEsap(planillaCotizanteDTO.getIdAdmESAP());
        if(planillaCotizanteDTO.getIdAdmESAP() != null){
            planillaCztePfVO.setIdAdministradoraEsap(planillaCotizanteDTO.getIdAdmESAP());
            AdministradoraVO administradoraEsapVO= consultarAdministradorVO(planillaCotizanteDTO.getIdAdmESAP());
            if(administradoraEsapVO != null){
                planillaCztePfVO.setNitAdministradoraEsap(administradoraEsapVO.getNumeroIdentificacion());
                // The ESAP code is copied untrimmed, unlike the codes of the other four entities.
                if(administradoraEsapVO.getCodAdministradora() != null)
                    planillaCztePfVO.setCodAdministradoraEsap(administradoraEsapVO.getCodAdministradora());
            }
        }
        if(planillaCotizanteDTO.getValorAporteESAP() != null){
            planillaCztePfVO.setAporteEsap(planillaCotizanteDTO.getValorAporteESAP().longValue());
        }
        planillaCztePfVO.setTarifaEsap(planillaCotizanteDTO.getTarifaESAP());
        if(planillaCotizanteDTO.getIbcESAP() != null){
            planillaCztePfVO.setIbcEsap(planillaCotizanteDTO.getIbcESAP().longValue());
        }
        if(planillaCotizanteDTO.getNroDiasESAP() != null){
            planillaCztePfVO.setNroDiasEsap(planillaCotizanteDTO.getNroDiasESAP());
        }
        planillaCztePfVO.setIdAdministradoraIcbf(planillaCotizanteDTO.getIdAdmICBF());
        if(planillaCotizanteDTO.getIdAdmICBF() != null){
            planillaCztePfVO.setIdAdministradoraIcbf(planillaCotizanteDTO.getIdAdmICBF());
            AdministradoraVO administradoraIcbfVO= consultarAdministradorVO(planillaCotizanteDTO.getIdAdmICBF());
            if(administradoraIcbfVO != null){
                planillaCztePfVO.setNitAdministradoraIcbf(administradoraIcbfVO.getNumeroIdentificacion());
                if(administradoraIcbfVO.getCodAdministradora() != null)
                    planillaCztePfVO.setCodAdministradoraIcbf(administradoraIcbfVO.getCodAdministradora().trim());
            }
        }
        if(planillaCotizanteDTO.getValorAporteICBF() != null){
            planillaCztePfVO.setAporteIcbf(planillaCotizanteDTO.getValorAporteICBF().longValue());
        }
        if(planillaCotizanteDTO.getTarifaICBF() != null){
            planillaCztePfVO.setTarifaIcbf(planillaCotizanteDTO.getTarifaICBF());
        }
        if(planillaCotizanteDTO.getIbcICBF() != null){
            planillaCztePfVO.setIbcIcbf(planillaCotizanteDTO.getIbcICBF().longValue());
        }
        if(planillaCotizanteDTO.getNroDiasICBF() != null){
            planillaCztePfVO.setNumeroDiasIcbf(planillaCotizanteDTO.getNroDiasICBF());
        }
        planillaCztePfVO.setIdAdministradoraSena(planillaCotizanteDTO.getIdAdmSENA());
        if(planillaCotizanteDTO.getIdAdmSENA() != null){
            planillaCztePfVO.setIdAdministradoraSena(planillaCotizanteDTO.getIdAdmSENA());
            AdministradoraVO administradoraSenaVO= consultarAdministradorVO(planillaCotizanteDTO.getIdAdmSENA());
            if(administradoraSenaVO != null){
                planillaCztePfVO.setNitAdministradoraSena(administradoraSenaVO.getNumeroIdentificacion());
                if(administradoraSenaVO.getCodAdministradora() != null)
                    planillaCztePfVO.setCodAdministradoraSena(administradoraSenaVO.getCodAdministradora().trim());
            }
        }
        if(planillaCotizanteDTO.getValorAporteSENA() != null){
            planillaCztePfVO.setAporteSena(planillaCotizanteDTO.getValorAporteSENA().longValue())  ;
        }
        if(planillaCotizanteDTO.getTarifaSENA() != null){
            planillaCztePfVO.setTarifaSena(planillaCotizanteDTO.getTarifaSENA());
        }
        if(planillaCotizanteDTO.getIbcSENA() != null){
            planillaCztePfVO.setIbcSena(planillaCotizanteDTO.getIbcSENA().longValue());
        }
        if(planillaCotizanteDTO.getNroDiasSENA() != null){
            planillaCztePfVO.setNumeroDiasSena(planillaCotizanteDTO.getNroDiasSENA());
        }
        planillaCztePfVO.setIdAdministradoraCcf(planillaCotizanteDTO.getIdAdmCCF());
        if(planillaCotizanteDTO.getIdAdmCCF() != null){
            planillaCztePfVO.setIdAdministradoraCcf(planillaCotizanteDTO.getIdAdmCCF());
            AdministradoraVO administradoraCcfVO= consultarAdministradorVO(planillaCotizanteDTO.getIdAdmCCF());
            if(administradoraCcfVO != null){
                planillaCztePfVO.setNitAdministradoraCcf(administradoraCcfVO.getNumeroIdentificacion());
                if(administradoraCcfVO.getCodAdministradora() != null)
                    planillaCztePfVO.setCodAdministradoraCcf(administradoraCcfVO.getCodAdministradora().trim());
            }
        }
        if(planillaCotizanteDTO.getValorAporteCCF() != null){
            planillaCztePfVO.setAporteCcf(planillaCotizanteDTO.getValorAporteCCF().longValue());
        }
        if(planillaCotizanteDTO.getTarifaCCF() != null){
            planillaCztePfVO.setTarifaCcf(planillaCotizanteDTO.getTarifaCCF());
        }
        if(planillaCotizanteDTO.getIbcCCF() != null){
            planillaCztePfVO.setIbcCcf(planillaCotizanteDTO.getIbcCCF().longValue());
        }
        if(planillaCotizanteDTO.getNroDiasCCF() != null){
            planillaCztePfVO.setNumeroDiasCcf(planillaCotizanteDTO.getNroDiasCCF());
        }
        // The parafiscal row is linked to the cotizante through the id from the main insert.
        planillaCztePfVO.setIdSoiPlanillaCzte(planillaCzteVO.getIdSoiPlanillaCzte());
        // The per-entity totals for SENA, ICBF and CCF repeat their aporte values. The overall
        // parafiscal total comes from its own DTO field and is not summed here.
        if(planillaCotizanteDTO.getValorAporteSENA() != null){
            planillaCztePfVO.setTotalSena(planillaCotizanteDTO.getValorAporteSENA().longValue());
        }
        if(planillaCotizanteDTO.getValorAporteICBF() != null){
            planillaCztePfVO.setTotalIcbf(planillaCotizanteDTO.getValorAporteICBF().longValue());
        }
        if(planillaCotizanteDTO.getValorAporteCCF() != null){
            planillaCztePfVO.setTotalCcf(planillaCotizanteDTO.getValorAporteCCF().longValue());
        }
        if(planillaCotizanteDTO.getValorTotalParafiscales() != null){
            planillaCztePfVO.setTotalPf(planillaCotizanteDTO.getValorTotalParafiscales().longValue());
        }
        // The day and IBC edit marks for the PARAFISCALES category are taken from the DTO in its
        // database form.
        planillaCztePfVO.setSubsistemaEdicionDia(planillaCotizanteDTO.getMarcasEdicionDiasParaBD(CategoriaSubsistemaType.PARAFISCALES));
        planillaCztePfVO.setSubsistemaEdicionIbc(planillaCotizanteDTO.getMarcasEdicionIBCParaBD(CategoriaSubsistemaType.PARAFISCALES));
        // An R row is excluded from every parafiscal output file by storing 0 for all five flags.
        // Any other row takes the per-subsystem flag the DTO reports.
        if(cotizanteCorreccion !=null && cotizanteCorreccion.equals("R")){
            planillaCztePfVO.setIncluirArchSalidaMen(0);
            planillaCztePfVO.setIncluirArchSalidaEsap(0);
            planillaCztePfVO.setIncluirArchSalidaIcbf(0);
            planillaCztePfVO.setIncluirArchSalidaSena(0);
            planillaCztePfVO.setIncluirArchSalidaCcf(0);
        }else{
            planillaCztePfVO.setIncluirArchSalidaMen(planillaCotizanteDTO.getIncluirEnArchivoSalidaSubsistema(TipoSubSistemasType.SUBSISTEMA_MINEDU));
            planillaCztePfVO.setIncluirArchSalidaEsap(planillaCotizanteDTO.getIncluirEnArchivoSalidaSubsistema(TipoSubSistemasType.SUBSISTEMA_ESAP));
            planillaCztePfVO.setIncluirArchSalidaIcbf(planillaCotizanteDTO.getIncluirEnArchivoSalidaSubsistema(TipoSubSistemasType.SUBSISTEMA_ICBF));
            planillaCztePfVO.setIncluirArchSalidaSena(planillaCotizanteDTO.getIncluirEnArchivoSalidaSubsistema(TipoSubSistemasType.SUBSISTEMA_SENA));
            planillaCztePfVO.setIncluirArchSalidaCcf(planillaCotizanteDTO.getIncluirEnArchivoSalidaSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF));
        }
        // The contributor's own IBC for other parafiscals is used when present. Otherwise the IBC
        // for other parafiscals falls back to the SENA IBC, then the ICBF IBC, then 0.
        if(planillaCotizanteDTO.getIbcOtrosParafiscales()!=null){
            planillaCztePfVO.setIbcOtrosParafiscales(planillaCotizanteDTO.getIbcOtrosParafiscales());
        }else if(planillaCotizanteDTO.getIbcSENA()!=null){
            planillaCztePfVO.setIbcOtrosParafiscales(planillaCotizanteDTO.getIbcSENA().longValue());
         }else if (planillaCotizanteDTO.getIbcICBF()!=null){
            planillaCztePfVO.setIbcOtrosParafiscales(planillaCotizanteDTO.getIbcICBF().longValue());
         }else{
             planillaCztePfVO.setIbcOtrosParafiscales(0L);
        }
        // Missing hours worked store 0.
        if(planillaCotizanteDTO.getHorasLaboradasCCF()!= null){
            planillaCztePfVO.setHorasLaboradas(planillaCotizanteDTO.getHorasLaboradasCCF());
        }else{
            planillaCztePfVO.setHorasLaboradas(0);
        }
        OraclePlanillaCztePfDAO oraclePlanillaCztePfDAO = new OraclePlanillaCztePfDAO(super.getConnection());
        // The parafiscal row is inserted before the social-security row is built; both reference
        // the same cotizante id.
        oraclePlanillaCztePfDAO.insertar(planillaCztePfVO);
        // The social-security row holds the health (EPS), risk (ARP) and pension (AFP)
        // administrators, their amounts, and the two solidarity-fund sub-accounts. Health and risk
        // administrators are resolved like the parafiscal ones: id from the DTO, NIT and trimmed
        // code from the lookup.
        PlanillaCzteSsVO planillaCzteSsVO = new PlanillaCzteSsVO();
        if(planillaCotizanteDTO.getIdAdmSalud() != null){
            planillaCzteSsVO.setIdAdministradoraEps(planillaCotizanteDTO.getIdAdmSalud());
            AdministradoraVO administradoraSaludVO= consultarAdministradorVO(planillaCotizanteDTO.getIdAdmSalud());
            if(administradoraSaludVO != null){
                planillaCzteSsVO.setNitAdministradoraEps(administradoraSaludVO.getNumeroIdentificacion());
                if(administradoraSaludVO.getCodAdministradora() != null)
                    planillaCzteSsVO.setCodAdministradoraEps(administradoraSaludVO.getCodAdministradora().trim());
            }
        }
        if(planillaCotizanteDTO.getIdAdmARP() != null){
            planillaCzteSsVO.setIdAdministradoraArp(planillaCotizanteDTO.getIdAdmARP());
            AdministradoraVO administradoraRiesgosVO= consultarAdministradorVO(planillaCotizanteDTO.getIdAdmARP());
            if(administradoraRiesgosVO != null){
                planillaCzteSsVO.setNitAdministradoraArp(administradoraRiesgosVO.getNumeroIdentificacion());
                if(administradoraRiesgosVO.getCodAdministradora() != null)
                    planillaCzteSsVO.setCodAdministradoraArp(administradoraRiesgosVO.getCodAdministradora().trim());
            }
        }
        // A given pension administrator id is resolved like the others. When the lookup has a
        // code, the reported AFP code is cleared. Without an id, a cotizante liquidated only for
        // the solidarity fund gets the fixed code FSP001, and the NIT and id come from looking
        // that code up. Neither case applying leaves all AFP administrator fields unset.
        if(planillaCotizanteDTO.getIdAdmPension() != null){
            planillaCzteSsVO.setIdAdministradoraAfp(planillaCotizanteDTO.getIdAdmPension());
            AdministradoraVO administradoraPensionVO= consultarAdministradorVO(planillaCotizanteDTO.getIdAdmPension());
            if(administradoraPensionVO != null){
                planillaCzteSsVO.setNitAdministradoraAfp(administradoraPensionVO.getNumeroIdentificacion());
                if(administradoraPensionVO.getCodAdministradora() != null) {
                    planillaCzteSsVO.setCodAdministradoraAfp(administradoraPensionVO.getCodAdministradora().trim());
                    planillaCzteSsVO.setCodigoAfpReportada(null);
                }
            }
        } else if (planillaCotizanteDTO.isLiquidacionSoloFsp()) {
            planillaCzteSsVO.setCodAdministradoraAfp("FSP001".toString());
            AdministradoraVO administradoraPensionVO = consultarAdministradorVO("FSP001".toString());
            if (administradoraPensionVO != null) {
                planillaCzteSsVO.setNitAdministradoraAfp(administradoraPensionVO.getNumeroIdentificacion());
                if (administradoraPensionVO.getIdSoiAdministradora() != null) {
                    planillaCzteSsVO.setIdAdministradoraAfp(administradoraPensionVO.getIdSoiAdministradora());
                    planillaCzteSsVO.setCodigoAfpReportada(null);
                }
            }

        }
        // The risk aporte is stored both as the ARP contribution here and, further down, as the
        // ARP total.
        if(planillaCotizanteDTO.getValorAporteRiesgo() != null){
            planillaCzteSsVO.setAporteArp(planillaCotizanteDTO.getValorAporteRiesgo().longValue());
        }
        if(planillaCotizanteDTO.getTarifaRiesgo() != null){
            planillaCzteSsVO.setTarifaArp(planillaCotizanteDTO.getTarifaRiesgo());
        }
        if(planillaCotizanteDTO.getCodClaseRiesgo() != null){
            planillaCzteSsVO.setCodRiesgoClase(planillaCotizanteDTO.getCodClaseRiesgo().trim());
        }
        // The risk class id is copied even when null; the class code and the work centre are
        // trimmed when present.
        planillaCzteSsVO.setIdSoiRiesgoClase(planillaCotizanteDTO.getIdClaseRiesgo());
        if(planillaCotizanteDTO.getIbcRiesgo() != null){
            planillaCzteSsVO.setIbcArp(planillaCotizanteDTO.getIbcRiesgo().longValue());
        }
        if(planillaCotizanteDTO.getNroDiasRiesgo() != null){
            planillaCzteSsVO.setNumeroDiasArp(planillaCotizanteDTO.getNroDiasRiesgo());
        }
        if(planillaCotizanteDTO.getCentroTrabajo() != null){
            planillaCzteSsVO.setCentroTrabajo(planillaCotizanteDTO.getCentroTrabajo().trim());
        }
        // Authorisation numbers for LMA and IGE are copied as they are, null included, while their
        // values are stored only when present.
        if(planillaCotizanteDTO.getValorAutorizacionLMA() != null){
            planillaCzteSsVO.setVlrAutorizacionLma(planillaCotizanteDTO.getValorAutorizacionLMA().longValue());
        }
        planillaCzteSsVO.setNroAutorizacionLma(planillaCotizanteDTO.getNroAutorizacionLMA());
        if(planillaCotizanteDTO.getValorAutorizacionIGE() != null){
            planillaCzteSsVO.setVlrAutorizacionIge(planillaCotizanteDTO.getValorAutorizacionIGE().longValue());
        }
        planillaCzteSsVO.setNroAutorizacionIge(planillaCotizanteDTO.getNroAutorizacionIGE());

        if(planillaCotizanteDTO.getValorAporteSalud() != null){
            planillaCzteSsVO.setAporteEps(planillaCotizanteDTO.getValorAporteSalud().longValue());
        }
        if(planillaCotizanteDTO.getValorUPC() != null){
            planillaCzteSsVO.setUpcEps(planillaCotizanteDTO.getValorUPC().longValue());
        }
        // The EPS tariff and the solidarity tariff are copied even when null. The subsistence and
        // pension tariffs are copied only when present.
        planillaCzteSsVO.setTarifaEps(planillaCotizanteDTO.getTarifaSalud());
        if(planillaCotizanteDTO.getIbcSalud() != null){
            planillaCzteSsVO.setIbcEps(planillaCotizanteDTO.getIbcSalud().longValue());
        }
        if(planillaCotizanteDTO.getNroDiasSalud() != null) {
            planillaCzteSsVO.setNumeroDiasEps(planillaCotizanteDTO.getNroDiasSalud());
        }
        if(planillaCotizanteDTO.getValorAporteFSPSubsistencia() != null){
            planillaCzteSsVO.setAporteFssub(planillaCotizanteDTO.getValorAporteFSPSubsistencia().longValue());
        }
        if(planillaCotizanteDTO.getTarifaFSPSub() != null){
            planillaCzteSsVO.setTarifaFssub(planillaCotizanteDTO.getTarifaFSPSub());
        }
        if(planillaCotizanteDTO.getIbcFSPSub() != null){
            planillaCzteSsVO.setIbcFssub(planillaCotizanteDTO.getIbcFSPSub().longValue());
        }
        if(planillaCotizanteDTO.getNroDiasFSPSub() != null){
            planillaCzteSsVO.setNumeroDiasFssub(planillaCotizanteDTO.getNroDiasFSPSub());
        }
        if(planillaCotizanteDTO.getValorAporteFSPSolidaridad() != null){
            planillaCzteSsVO.setAporteFssol(planillaCotizanteDTO.getValorAporteFSPSolidaridad().longValue());
        }
        planillaCzteSsVO.setTarifaFssol(planillaCotizanteDTO.getTarifaFSPSol());
        if(planillaCotizanteDTO.getIbcFSPSol() != null){
            planillaCzteSsVO.setIbcFssol(planillaCotizanteDTO.getIbcFSPSol().longValue());
        }
        if(planillaCotizanteDTO.getNroDiasFSPSol() != null){
            planillaCzteSsVO.setNumeroDiasFssol(planillaCotizanteDTO.getNroDiasFSPSol());
        }
        if(planillaCotizanteDTO.getValorAportePensionObligatoria() != null){
            planillaCzteSsVO.setAporteAfp(planillaCotizanteDTO.getValorAportePensionObligatoria().longValue());
        }
        // The special pension tariff indicator is copied only when present.
        if(planillaCotizanteDTO.getIndicadorTarifaEspecialPen() != null){
            planillaCzteSsVO.setIndTarifaEspecialPension(planillaCotizanteDTO.getIndicadorTarifaEspecialPen());
        }
        if(planillaCotizanteDTO.getTarifaPension() != null){
            planillaCzteSsVO.setTarifaAfp(planillaCotizanteDTO.getTarifaPension());
        }
        if(planillaCotizanteDTO.getIbcPension() != null){
            planillaCzteSsVO.setIbcAfp(planillaCotizanteDTO.getIbcPension().longValue());
        }
        if(planillaCotizanteDTO.getNroDiasPension() != null){
            planillaCzteSsVO.setNumeroDiasAfp(planillaCotizanteDTO.getNroDiasPension());
        }
        // The social-security row is linked to the cotizante through the id from the main insert.
        planillaCzteSsVO.setIdSoiPlanillaCzte(planillaCzteVO.getIdSoiPlanillaCzte());
        if(planillaCotizanteDTO.getValorAporteRiesgo() != null){
            planillaCzteSsVO.setTotalArp(planillaCotizanteDTO.getValorAporteRiesgo().longValue());
        }
        // The EPS, AFP and overall social-security totals come from separate total fields, not
        // from the aporte values above.
        if(planillaCotizanteDTO.getTotalAporteSalud() != null){
            planillaCzteSsVO.setTotalEps(planillaCotizanteDTO.getTotalAporteSalud().longValue());
        }
        if(planillaCotizanteDTO.getValorAportePension() != null){
            planillaCzteSsVO.setTotalAfp(planillaCotizanteDTO.getValorAportePension().longValue());
        }
        if(planillaCotizanteDTO.getValorTotalseguridadSocial() != null){
            planillaCzteSsVO.setTotalSs(planillaCotizanteDTO.getValorTotalseguridadSocial().longValue());
        }
        // The day and IBC edit marks are taken for the SEGURIDAD_SOCIAL category.
        planillaCzteSsVO.setSubsistemaEdicionDia(planillaCotizanteDTO.getMarcasEdicionDiasParaBD(CategoriaSubsistemaType.SEGURIDAD_SOCIAL));
        planillaCzteSsVO.setSubsistemaEdicionIbc(planillaCotizanteDTO.getMarcasEdicionIBCParaBD(CategoriaSubsistemaType.SEGURIDAD_SOCIAL));
        // As with the parafiscal row, an R row is kept out of all three output files: AFP, EPS and
        // ARP.
        if(cotizanteCorreccion !=null && cotizanteCorreccion.equals("R")){
            planillaCzteSsVO.setIncluirArchSalidaAfp(0);
            planillaCzteSsVO.setIncluirArchSalidaEps(0);
            planillaCzteSsVO.setIncluirArchSalidaArp(0);
        }else{
            // getIncluirEnArchivoSalidaSubsistema must return non-null for pension, solidarity and
            // subsistence, because equals(1) is called on each result. Example: pension 0 and
            // solidarity 1 give an AFP file flag of 1; all three 0 give 0.
            Integer incluirEnArcPension = 0;
            // se incluye en el archivo de pension si aplica pension, solidaridad o subsistencia
            if (planillaCotizanteDTO.getIncluirEnArchivoSalidaSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION).equals(1) ||
                planillaCotizanteDTO.getIncluirEnArchivoSalidaSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).equals(1) ||
                planillaCotizanteDTO.getIncluirEnArchivoSalidaSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA).equals(1)) {
                incluirEnArcPension = 1;
            }
            planillaCzteSsVO.setIncluirArchSalidaAfp(incluirEnArcPension);

            planillaCzteSsVO.setIncluirArchSalidaEps(planillaCotizanteDTO.getIncluirEnArchivoSalidaSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD));
            planillaCzteSsVO.setIncluirArchSalidaArp(planillaCotizanteDTO.getIncluirEnArchivoSalidaSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP));
        }
        OraclePlanillaCzteSsDAO oraclePlanillaCzteSsDAO = new OraclePlanillaCzteSsDAO(super.getConnection());
        oraclePlanillaCzteSsDAO.insertar(planillaCzteSsVO);

        // The id returned is that of the main cotizante row. almacenarCotizantesPlanilla uses it
        // as the reference for A and C rows.
        Long idSoiPlanillaCzte = planillaCzteVO.getIdSoiPlanillaCzte();
        return idSoiPlanillaCzte;
    }

    /**
     * Deletes the stored cotizante matching the DTO from the given planilla; the matching rule is
     * OraclePlanillaCotizanteDAO's. almacenarCotizantesPlanilla calls this right before
     * re-inserting a modified entry.
     */
    private void eliminarCotizantePlanilla(Long idSoiPlanilla,
                                          PlanillaCotizanteDTO planillaCotizanteDTO){
        OraclePlanillaCotizanteDAO oraclePlanillaCotizanteDAO =
            new OraclePlanillaCotizanteDAO(super.getConnection());
        oraclePlanillaCotizanteDAO.eliminarCotizantePlanilla(idSoiPlanilla,
                                                             planillaCotizanteDTO);
    }

    /**
     * Turns a cotizante's novelties into PlanillaCzteNvVO rows tied to idSoiPlanillaCzte, without
     * writing them. Each novelty is tested against every type; a type not listed produces no row.
     * Most types give one row. VSP, VST, SLN and COM give one row per entry of their variation
     * list, and none when that list is null or empty. Day numbers become dates inside the
     * non-health period through calcularFecha.
     */
    private ArrayList<PlanillaCzteNvVO> extraerInformacionNovedades(PlanillaAportanteDTO planillaAportanteDTO,
                                                                Long idSoiPlanillaCzte,
                                                                Collection<NovedadDTO> novedades,
                                                                boolean esCotizanteTipo51) {

        ArrayList<PlanillaCzteNvVO> novedadesSet= new ArrayList<PlanillaCzteNvVO>();
        for (NovedadDTO novedad: novedades) {
            // The input novelty is changed: its calculosDiasIBC flag is cleared before any field
            // is read.
            novedad.setCalculosDiasIBC(false);
            // si es ing
            if(novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.INGIngreso)){
                // ING row: the day number is stored as the value and becomes the start date. An
                // explicit end date on the novelty is copied when present.
                PlanillaCzteNvVO planillaCzteNvVO= new PlanillaCzteNvVO();
                planillaCzteNvVO.setIdSoiPlanillaCzte(idSoiPlanillaCzte);
                planillaCzteNvVO.setIdNovedad(NovedadesCotizanteEnPlanillaType.INGIngreso.getIdNovedades());
                if(!esCotizanteTipo51){
                    planillaCzteNvVO.setValorArchivo(novedad.getRepresentacionNovedadArchivo());
                } else
                {
                    planillaCzteNvVO.setValorArchivo(NovedadesCotizanteEnPlanillaType.COD_ARCHIVO_NOV_X);
                }

                if(novedad.getDiaING() != null){
                    planillaCzteNvVO.setValor(novedad.getDiaING().longValue());
                }
                if(novedad.getTipoING() != null){
                    planillaCzteNvVO.setCodigoTpNovedad(novedad.getTipoING().getCodigoBaseDatosNovedad().trim());
                } else if (esCotizanteTipo51)
                {
                    planillaCzteNvVO.setCodigoTpNovedad(SubsistemasNovedadType.TODOS.getCodigoBaseDatosNovedad());
                }
                // validamos los dias de las ing si son mayor a 28, 29, 30 o 31
                if ( novedad.getDiaING() != null ) {
                    // Example in a 30-day non-health period: day 15 gives the 15th. Day 31 is
                    // replaced by calcularFecha with the day count CalendarUtil returns for that
                    // month.
                    planillaCzteNvVO.setFechaInicio(calcularFecha(planillaAportanteDTO,novedad.getDiaING()));
                }
                if(novedad.getFechaDeFin() != null){
                    planillaCzteNvVO.setFechaFin(novedad.getFechaDeFin());
                }
                novedadesSet.add(planillaCzteNvVO);
            }
            // si es ret
            if(novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.RETRetiro)){
                // RET mirrors ING, but the day becomes the end date and the start date is copied
                // from the novelty. The type-51 rules for file value and code are the same.
                PlanillaCzteNvVO planillaCzteNvVO= new PlanillaCzteNvVO();
                planillaCzteNvVO.setIdSoiPlanillaCzte(idSoiPlanillaCzte);
                planillaCzteNvVO.setIdNovedad(NovedadesCotizanteEnPlanillaType.RETRetiro.getIdNovedades());
                if(!esCotizanteTipo51){
                    planillaCzteNvVO.setValorArchivo(novedad.getRepresentacionNovedadArchivo());
                } else
                {
                    planillaCzteNvVO.setValorArchivo(NovedadesCotizanteEnPlanillaType.COD_ARCHIVO_NOV_X);
                }
                if(novedad.getDiaRET() != null){
                    planillaCzteNvVO.setValor(novedad.getDiaRET().longValue());
                }
                if(novedad.getTipoRET() != null){
                    planillaCzteNvVO.setCodigoTpNovedad(novedad.getTipoRET().getCodigoBaseDatosNovedad().trim());
                } else if (esCotizanteTipo51)
                {
                    planillaCzteNvVO.setCodigoTpNovedad(SubsistemasNovedadType.TODOS.getCodigoBaseDatosNovedad());
                }
                if(novedad.getFechaDeInicio() != null){
                    planillaCzteNvVO.setFechaInicio(novedad.getFechaDeInicio());
                }
                if(novedad.getDiaRET() != null){
                    planillaCzteNvVO.setFechaFin(calcularFecha(planillaAportanteDTO,novedad.getDiaRET()));
                }
                novedadesSet.add(planillaCzteNvVO);
            }
            // si es tde
            if(novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.TDETrasladoDesdeOtraEPS)){
                // The four transfer types, TDE, TAE, TDP and TAP, store the abbreviation as code
                // and the file representation. They also store the administrator id and trimmed
                // code when present. They carry no days, value or dates.
                PlanillaCzteNvVO planillaCzteNvVO= new PlanillaCzteNvVO();
                planillaCzteNvVO.setIdSoiPlanillaCzte(idSoiPlanillaCzte);
                planillaCzteNvVO.setIdNovedad(NovedadesCotizanteEnPlanillaType.TDETrasladoDesdeOtraEPS.getIdNovedades());
                planillaCzteNvVO.setCodigoTpNovedad(NovedadesCotizanteEnPlanillaType.TDETrasladoDesdeOtraEPS.getAbreviatura());
                planillaCzteNvVO.setValorArchivo(novedad.getRepresentacionNovedadArchivo());
                if(novedad.getIdAdministradora()!= null){
                    planillaCzteNvVO.setIdAdministradora(novedad.getIdAdministradora());
                }
                if(novedad.getCodAdministradora() != null){
                    planillaCzteNvVO.setCodAdministradora(novedad.getCodAdministradora().trim());
                }
                novedadesSet.add(planillaCzteNvVO);
            }
            // si es tae
            if(novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.TAETrasladoAOtraEPSoEOC)){
                PlanillaCzteNvVO planillaCzteNvVO= new PlanillaCzteNvVO();
                planillaCzteNvVO.setIdSoiPlanillaCzte(idSoiPlanillaCzte);
                planillaCzteNvVO.setIdNovedad(NovedadesCotizanteEnPlanillaType.TAETrasladoAOtraEPSoEOC.getIdNovedades());
                planillaCzteNvVO.setCodigoTpNovedad(NovedadesCotizanteEnPlanillaType.TAETrasladoAOtraEPSoEOC.getAbreviatura());
                planillaCzteNvVO.setValorArchivo(novedad.getRepresentacionNovedadArchivo());
                if(novedad.getIdAdministradora() != null){
                    planillaCzteNvVO.setIdAdministradora(novedad.getIdAdministradora());
                }
                if(novedad.getCodAdministradora() != null){
                    planillaCzteNvVO.setCodAdministradora(novedad.getCodAdministradora().trim());
                }
                novedadesSet.add(planillaCzteNvVO);
            }
            // si es tdp
            if(novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.TDPTrasladoDesdeOtraAdminPensiones)){
                PlanillaCzteNvVO planillaCzteNvVO= new PlanillaCzteNvVO();
                planillaCzteNvVO.setIdSoiPlanillaCzte(idSoiPlanillaCzte);
                planillaCzteNvVO.setIdNovedad(NovedadesCotizanteEnPlanillaType.TDPTrasladoDesdeOtraAdminPensiones.getIdNovedades());
                planillaCzteNvVO.setCodigoTpNovedad(NovedadesCotizanteEnPlanillaType.TDPTrasladoDesdeOtraAdminPensiones.getAbreviatura());
                planillaCzteNvVO.setValorArchivo(novedad.getRepresentacionNovedadArchivo());
                if(novedad.getIdAdministradora() != null){
                    planillaCzteNvVO.setIdAdministradora(novedad.getIdAdministradora());
                }
                if(novedad.getCodAdministradora() != null){
                    planillaCzteNvVO.setCodAdministradora(novedad.getCodAdministradora().trim());
                }
                novedadesSet.add(planillaCzteNvVO);
            }
            // si es tap
            if(novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.TAPTransladoAOtraAdminPensiones)){
                PlanillaCzteNvVO planillaCzteNvVO= new PlanillaCzteNvVO();
                planillaCzteNvVO.setIdSoiPlanillaCzte(idSoiPlanillaCzte);
                planillaCzteNvVO.setIdNovedad(NovedadesCotizanteEnPlanillaType.TAPTransladoAOtraAdminPensiones.getIdNovedades());
                planillaCzteNvVO.setCodigoTpNovedad(NovedadesCotizanteEnPlanillaType.TAPTransladoAOtraAdminPensiones.getAbreviatura());
                planillaCzteNvVO.setValorArchivo(novedad.getRepresentacionNovedadArchivo());
                if(novedad.getIdAdministradora() != null){
                    planillaCzteNvVO.setIdAdministradora(novedad.getIdAdministradora());
                }
                if(novedad.getCodAdministradora() != null){
                    planillaCzteNvVO.setCodAdministradora(novedad.getCodAdministradora().trim());
                }
                novedadesSet.add(planillaCzteNvVO);
            }
            //si es vsp
            if(novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario)){
                // VSP: each salary variation becomes its own row. The row carries the integral
                // flag, whether this is the last VSP, the variation's days, the new salary as
                // value, and start and end dates from those days.
                Collection<VariacionSalarioVO> variacionesVSP= novedad.getVariacionesVSP();
                if(variacionesVSP != null && variacionesVSP.size() > 0){
                    for(VariacionSalarioVO variacionSalarioVO: variacionesVSP){
                        PlanillaCzteNvVO planillaCzteNvVO= new PlanillaCzteNvVO();
                        planillaCzteNvVO.setIdSoiPlanillaCzte(idSoiPlanillaCzte);
                        planillaCzteNvVO.setIdNovedad(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario.getIdNovedades());
                        planillaCzteNvVO.setCodigoTpNovedad(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario.getAbreviatura());
                        planillaCzteNvVO.setValorArchivo(novedad.getRepresentacionNovedadArchivo());
                        if(variacionSalarioVO.isIntegral()){
                            planillaCzteNvVO.setIntegral(1);
                        }else{
                            planillaCzteNvVO.setIntegral(0);
                        }
                        if(novedad.isUltimaVSP()){
                            planillaCzteNvVO.setUltimaNovedad(1);
                        }else{
                            planillaCzteNvVO.setUltimaNovedad(0);
                        }
                        // Each variation object is changed too: its calculosDiasIBC flag is
                        // cleared.
                        variacionSalarioVO.setCalculosDiasIBC(false);
                        if (variacionSalarioVO.getDiaInicial() != null) {
                            planillaCzteNvVO.setDiaInicial(variacionSalarioVO.getDiaInicial());
                        }
                        if (variacionSalarioVO.getDiaFinal() != null) {
                            planillaCzteNvVO.setDiaFinal(variacionSalarioVO.getDiaFinal());
                        }
                        if(variacionSalarioVO.getNuevoSalario() != null){
                            planillaCzteNvVO.setValor(variacionSalarioVO.getNuevoSalario());
                        }
                        if ( variacionSalarioVO.getDiaInicial() != null ) {
                            planillaCzteNvVO.setFechaInicio(calcularFecha(planillaAportanteDTO,variacionSalarioVO.getDiaInicial()));
                        }
                        if ( variacionSalarioVO.getDiaFinal() != null ) {
                            planillaCzteNvVO.setFechaFin(calcularFecha(planillaAportanteDTO,variacionSalarioVO.getDiaFinal()));
                        }
                        novedadesSet.add(planillaCzteNvVO);
                    }
                }
            }
            // si es vst
            if(novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario)){
                // VST rows keep the last-VST flag, the days and the new salary as value, but get
                // no start or end date.
                Collection<VariacionSalarioVO> variacionesVST= novedad.getVariacionesVST();
                if(variacionesVST != null && variacionesVST.size() > 0){
                    for(VariacionSalarioVO variacionSalarioVO: variacionesVST){
                        PlanillaCzteNvVO planillaCzteNvVO= new PlanillaCzteNvVO();
                        planillaCzteNvVO.setIdSoiPlanillaCzte(idSoiPlanillaCzte);
                        planillaCzteNvVO.setIdNovedad(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario.getIdNovedades());
                        planillaCzteNvVO.setCodigoTpNovedad(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario.getAbreviatura());
                        planillaCzteNvVO.setValorArchivo(novedad.getRepresentacionNovedadArchivo());
                        if(novedad.isUltimaVST()){
                            planillaCzteNvVO.setUltimaNovedad(1);
                        }else{
                            planillaCzteNvVO.setUltimaNovedad(0);
                        }
                        variacionSalarioVO.setCalculosDiasIBC(false);
                        if (variacionSalarioVO.getDiaInicial() != null) {
                            planillaCzteNvVO.setDiaInicial(variacionSalarioVO.getDiaInicial());
                        }
                        variacionSalarioVO.setCalculosDiasIBC(false);
                        if (variacionSalarioVO.getDiaFinal() != null) {
                            planillaCzteNvVO.setDiaFinal(variacionSalarioVO.getDiaFinal());
                        }
                        if(variacionSalarioVO.getNuevoSalario() != null){
                            planillaCzteNvVO.setValor(variacionSalarioVO.getNuevoSalario());
                        }
                        novedadesSet.add(planillaCzteNvVO);
                    }
                }
            }
            //si es sln
            if (novedad.getTipoNovedad().
                equals(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada)) {
                // SLN rows take the last-novelty flag from isUltimaVST and the value from the
                // novelty's IBC rather than a salary. Their dates come from each variation's days.
                Collection<VariacionSalarioVO> variacionesSLN= novedad.getVariacionesSLN();
                if(variacionesSLN != null && variacionesSLN.size() > 0){
                    for(VariacionSalarioVO variacionSalarioVO: variacionesSLN){
                        PlanillaCzteNvVO planillaCzteNvVO= new PlanillaCzteNvVO();
                        planillaCzteNvVO.setIdSoiPlanillaCzte(idSoiPlanillaCzte);
                        planillaCzteNvVO.setIdNovedad(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada.getIdNovedades());
                        planillaCzteNvVO.setCodigoTpNovedad(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada.getAbreviatura());
                        planillaCzteNvVO.setValorArchivo(novedad.getRepresentacionNovedadArchivo());
                        if(novedad.isUltimaVST()){
                            planillaCzteNvVO.setUltimaNovedad(1);
                        }else{
                            planillaCzteNvVO.setUltimaNovedad(0);
                        }
                        variacionSalarioVO.setCalculosDiasIBC(false);
                        if ( variacionSalarioVO.getDiaInicial() != null ) {
                            planillaCzteNvVO.setDiaInicial(variacionSalarioVO.getDiaInicial());
                        }
                        if ( variacionSalarioVO.getDiaFinal() != null ) {
                            planillaCzteNvVO.setDiaFinal(variacionSalarioVO.getDiaFinal());
                        }
                        if ( novedad.getIbcNovedad() != null) {
                            planillaCzteNvVO.setValor(novedad.getIbcNovedad().longValue());
                        }
                        if ( variacionSalarioVO.getDiaInicial() != null ) {
                            planillaCzteNvVO.setFechaInicio(calcularFecha(planillaAportanteDTO,variacionSalarioVO.getDiaInicial()));
                        }
                        if ( variacionSalarioVO.getDiaFinal() != null ) {
                            planillaCzteNvVO.setFechaFin(calcularFecha(planillaAportanteDTO,variacionSalarioVO.getDiaFinal()));
                        }
                        novedadesSet.add(planillaCzteNvVO);
                    }
                }
            }
            
            
            //si es com
            if (novedad.getTipoNovedad().
                equals(NovedadesCotizanteEnPlanillaType.COMComision)) {
                // COM rows are built exactly like SLN rows, from the COM variation list:
                // last-novelty flag from isUltimaVST, value from the novelty's IBC, and days and
                // dates from each variation.
                Collection<VariacionSalarioVO> variacionesCOM= novedad.getVariacionesCOM();
                if(variacionesCOM != null && variacionesCOM.size() > 0){
                    for(VariacionSalarioVO variacionSalarioVO: variacionesCOM){
                        PlanillaCzteNvVO planillaCzteNvVO= new PlanillaCzteNvVO();
                        planillaCzteNvVO.setIdSoiPlanillaCzte(idSoiPlanillaCzte);
                        planillaCzteNvVO.setIdNovedad(NovedadesCotizanteEnPlanillaType.COMComision.getIdNovedades());
                        planillaCzteNvVO.setCodigoTpNovedad(NovedadesCotizanteEnPlanillaType.COMComision.getAbreviatura());
                        planillaCzteNvVO.setValorArchivo(novedad.getRepresentacionNovedadArchivo());
                        if(novedad.isUltimaVST()){
                            planillaCzteNvVO.setUltimaNovedad(1);
                        }else{
                            planillaCzteNvVO.setUltimaNovedad(0);
                        }
                        variacionSalarioVO.setCalculosDiasIBC(false);
                        if ( variacionSalarioVO.getDiaInicial() != null ) {
                            planillaCzteNvVO.setDiaInicial(variacionSalarioVO.getDiaInicial());
                        }
                        if ( variacionSalarioVO.getDiaFinal() != null ) {
                            planillaCzteNvVO.setDiaFinal(variacionSalarioVO.getDiaFinal());
                        }
                        if ( novedad.getIbcNovedad() != null) {
                            planillaCzteNvVO.setValor(novedad.getIbcNovedad().longValue());
                        }
                        if ( variacionSalarioVO.getDiaInicial() != null ) {
                            planillaCzteNvVO.setFechaInicio(calcularFecha(planillaAportanteDTO,variacionSalarioVO.getDiaInicial()));
                        }
                        if ( variacionSalarioVO.getDiaFinal() != null ) {
                            planillaCzteNvVO.setFechaFin(calcularFecha(planillaAportanteDTO,variacionSalarioVO.getDiaFinal()));
                        }
                        novedadesSet.add(planillaCzteNvVO);
                    }
                }
            }
            //si es ige
            if (novedad.getTipoNovedad().
                equals(NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad)) {
                // IGE stores the novelty IBC as value, the IGE percentage as tariff, the days, the
                // dates derived from them and the calculated IBC, each only when present.
                PlanillaCzteNvVO planillaCzteNvVO= new PlanillaCzteNvVO();
                planillaCzteNvVO.setIdSoiPlanillaCzte(idSoiPlanillaCzte);
                planillaCzteNvVO.setIdNovedad(NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad.getIdNovedades());
                planillaCzteNvVO.setCodigoTpNovedad(NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad.getAbreviatura());
                planillaCzteNvVO.setValorArchivo(novedad.getRepresentacionNovedadArchivo());
                if(novedad.getIbcNovedad() != null){
                    planillaCzteNvVO.setValor(novedad.getIbcNovedad().longValue());
                }
                if(novedad.getPorcentajeIGE() != null){
                    planillaCzteNvVO.setTarifa(novedad.getPorcentajeIGE());
                }
                if (novedad.getDiaInicial() != null) {
                    planillaCzteNvVO.setDiaInicial(novedad.getDiaInicial());
                }
                if (novedad.getDiaFinal() != null) {
                    planillaCzteNvVO.setDiaFinal(novedad.getDiaFinal());
                }
                if (novedad.getDiaInicial() != null) {
                    planillaCzteNvVO.setFechaInicio(calcularFecha(planillaAportanteDTO, novedad.getDiaInicial()));
                }
                if (novedad.getDiaFinal() != null) {
                    planillaCzteNvVO.setFechaFin(calcularFecha(planillaAportanteDTO, novedad.getDiaFinal()));
                }
                if (novedad.getIbcCalculadoNovedad() != null) {
                    planillaCzteNvVO.setIbcCalculado(novedad.getIbcCalculadoNovedad().longValue());
                }
                novedadesSet.add(planillaCzteNvVO);
            }

            //si es lma
            if (novedad.getTipoNovedad().
                equals(NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad)) {
                // LMA follows the IGE pattern without a tariff: value, days, dates and calculated
                // IBC, each only when present.
                PlanillaCzteNvVO planillaCzteNvVO= new PlanillaCzteNvVO();
                planillaCzteNvVO.setIdSoiPlanillaCzte(idSoiPlanillaCzte);
                planillaCzteNvVO.setIdNovedad(NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad.getIdNovedades());
                planillaCzteNvVO.setCodigoTpNovedad(NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad.getAbreviatura());
                planillaCzteNvVO.setValorArchivo(novedad.getRepresentacionNovedadArchivo());
                if(novedad.getIbcNovedad() != null){
                    planillaCzteNvVO.setValor(novedad.getIbcNovedad().longValue());
                }
                if (novedad.getDiaInicial() != null) {
                    planillaCzteNvVO.setDiaInicial(novedad.getDiaInicial());
                }
                if (novedad.getDiaFinal() != null) {
                    planillaCzteNvVO.setDiaFinal(novedad.getDiaFinal());
                }
                if (novedad.getDiaInicial() != null) {
                    planillaCzteNvVO.setFechaInicio(calcularFecha(planillaAportanteDTO, novedad.getDiaInicial()));
                }
                if (novedad.getDiaFinal() != null) {
                    planillaCzteNvVO.setFechaFin(calcularFecha(planillaAportanteDTO, novedad.getDiaFinal()));
                }
                if (novedad.getIbcCalculadoNovedad() != null) {
                    planillaCzteNvVO.setIbcCalculado(novedad.getIbcCalculadoNovedad().longValue());
                }
                novedadesSet.add(planillaCzteNvVO);
            }


            //si es vac
            if (novedad.getTipoNovedad().
                equals(NovedadesCotizanteEnPlanillaType.VACVacaciones)) {
                PlanillaCzteNvVO planillaCzteNvVO= new PlanillaCzteNvVO();
                planillaCzteNvVO.setIdSoiPlanillaCzte(idSoiPlanillaCzte);
                planillaCzteNvVO.setIdNovedad(NovedadesCotizanteEnPlanillaType.VACVacaciones.getIdNovedades());
                planillaCzteNvVO.setCodigoTpNovedad(NovedadesCotizanteEnPlanillaType.VACVacaciones.getAbreviatura());
                // VAC stores a fixed file value from TipoVacacionesType instead of the novelty's
                // representation; the other fields follow the LMA pattern.
                planillaCzteNvVO.setValorArchivo(TipoVacacionesType.VACACIONES.getCodigo());
                if (novedad.getDiaInicial() != null) {
                    planillaCzteNvVO.setDiaInicial(novedad.getDiaInicial());
                }
                if (novedad.getDiaFinal() != null) {
                    planillaCzteNvVO.setDiaFinal(novedad.getDiaFinal());
                }
                if(novedad.getIbcNovedad() != null){
                    planillaCzteNvVO.setValor(novedad.getIbcNovedad().longValue());
                }
                if (novedad.getDiaInicial() != null) {
                    planillaCzteNvVO.setFechaInicio(calcularFecha(planillaAportanteDTO, novedad.getDiaInicial()));
                }
                if (novedad.getDiaFinal() != null) {
                    planillaCzteNvVO.setFechaFin(calcularFecha(planillaAportanteDTO, novedad.getDiaFinal()));
                }
                if (novedad.getIbcCalculadoNovedad() != null) {
                    planillaCzteNvVO.setIbcCalculado(novedad.getIbcCalculadoNovedad().longValue());
                }
                novedadesSet.add(planillaCzteNvVO);
            }
            
          //si es lr
            if (novedad.getTipoNovedad().
                equals(NovedadesCotizanteEnPlanillaType.LR_LICENCIAREMUNERADA)) {
                PlanillaCzteNvVO planillaCzteNvVO= new PlanillaCzteNvVO();
                planillaCzteNvVO.setIdSoiPlanillaCzte(idSoiPlanillaCzte);
                planillaCzteNvVO.setIdNovedad(NovedadesCotizanteEnPlanillaType.LR_LICENCIAREMUNERADA.getIdNovedades());
                planillaCzteNvVO.setCodigoTpNovedad(NovedadesCotizanteEnPlanillaType.LR_LICENCIAREMUNERADA.getAbreviatura());
                // LR also stores a fixed TipoVacacionesType file value, a different constant from
                // VAC, with the same days, value, dates and calculated IBC.
                planillaCzteNvVO.setValorArchivo(TipoVacacionesType.LICENCIA_REMUNERADA.getCodigo());
                if (novedad.getDiaInicial() != null) {
                    planillaCzteNvVO.setDiaInicial(novedad.getDiaInicial());
                }
                if (novedad.getDiaFinal() != null) {
                    planillaCzteNvVO.setDiaFinal(novedad.getDiaFinal());
                }
                if(novedad.getIbcNovedad() != null){
                    planillaCzteNvVO.setValor(novedad.getIbcNovedad().longValue());
                }
                if (novedad.getDiaInicial() != null) {
                    planillaCzteNvVO.setFechaInicio(calcularFecha(planillaAportanteDTO, novedad.getDiaInicial()));
                }
                if (novedad.getDiaFinal() != null) {
                    planillaCzteNvVO.setFechaFin(calcularFecha(planillaAportanteDTO, novedad.getDiaFinal()));
                }
                if (novedad.getIbcCalculadoNovedad() != null) {
                    planillaCzteNvVO.setIbcCalculado(novedad.getIbcCalculadoNovedad().longValue());
                }
                novedadesSet.add(planillaCzteNvVO);
            }
            
            if (novedad.getTipoNovedad().
                equals(NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario)) {
                // AVP stores the aportante's and the cotizante's voluntary amounts and the
                // non-withheld value, each only when present, with no days or dates.
                PlanillaCzteNvVO planillaCzteNvVO= new PlanillaCzteNvVO();
                planillaCzteNvVO.setIdSoiPlanillaCzte(idSoiPlanillaCzte);
                planillaCzteNvVO.setIdNovedad(NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario.getIdNovedades());
                planillaCzteNvVO.setCodigoTpNovedad(NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario.getAbreviatura());
                planillaCzteNvVO.setValorArchivo(novedad.getRepresentacionNovedadArchivo());
                if(novedad.getAporteAportante() != null){
                    planillaCzteNvVO.setAporteVolApte(novedad.getAporteAportante());
                }
                if(novedad.getAporteCotizante() != null){
                    planillaCzteNvVO.setAporteVolCzte(novedad.getAporteCotizante());
                }
                if(novedad.getValorNoRetenido() != null){
                    planillaCzteNvVO.setValorNoRetenido(novedad.getValorNoRetenido());
                }
                novedadesSet.add(planillaCzteNvVO);
            }                        
            // VCT treats a final day of 0 like a missing one: neither the end date nor the final
            // day is stored. Example: days 10 and 0 give a start date on the 10th, day 10, and no
            // end.
            if (novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.VCTVariacionCentrosDeTrabajo)) {
                PlanillaCzteNvVO planillaCzteNvVO= new PlanillaCzteNvVO();
                planillaCzteNvVO.setIdSoiPlanillaCzte(idSoiPlanillaCzte);
                planillaCzteNvVO.setIdNovedad(NovedadesCotizanteEnPlanillaType.VCTVariacionCentrosDeTrabajo.getIdNovedades());
                planillaCzteNvVO.setCodigoTpNovedad(NovedadesCotizanteEnPlanillaType.VCTVariacionCentrosDeTrabajo.getAbreviatura());
                planillaCzteNvVO.setValorArchivo(novedad.getRepresentacionNovedadArchivo());
                // las fechas se calculan con el numero de dia
                if (novedad.getDiaInicial() != null) {
                    planillaCzteNvVO.setFechaInicio(calcularFecha(planillaAportanteDTO, novedad.getDiaInicial()));
                }
                if (novedad.getDiaFinal() != null && 0 != novedad.getDiaFinal()) {
                    planillaCzteNvVO.setFechaFin(calcularFecha(planillaAportanteDTO, novedad.getDiaFinal()));
                }
                if (novedad.getDiaInicial() != null) {
                    planillaCzteNvVO.setDiaInicial(novedad.getDiaInicial());
                }
                if (novedad.getDiaFinal() != null && 0 != novedad.getDiaFinal()) {
                    planillaCzteNvVO.setDiaFinal(novedad.getDiaFinal());
                }
                novedadesSet.add(planillaCzteNvVO);
            }

            //si es irp
            if (novedad.getTipoNovedad().
                equals(NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional)) {
                PlanillaCzteNvVO planillaCzteNvVO= new PlanillaCzteNvVO();
                planillaCzteNvVO.setIdSoiPlanillaCzte(idSoiPlanillaCzte);
                planillaCzteNvVO.setIdNovedad(NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional.getIdNovedades());
                planillaCzteNvVO.setCodigoTpNovedad(NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional.getAbreviatura());
                // Type-51 cotizantes store the literal 00 as the IRP file value; the other IRP
                // fields follow the IGE pattern without a tariff.
                if (!esCotizanteTipo51) {
                    planillaCzteNvVO.setValorArchivo(novedad.getRepresentacionNovedadArchivo());
                } else {
                    planillaCzteNvVO.setValorArchivo("00");
                }
                
                if(novedad.getIbcNovedad() != null){
                    planillaCzteNvVO.setValor(novedad.getIbcNovedad().longValue());
                }
                if (novedad.getDiaInicial() != null) {
                    planillaCzteNvVO.setDiaInicial(novedad.getDiaInicial());
                }
                if (novedad.getDiaFinal() != null) {
                    planillaCzteNvVO.setDiaFinal(novedad.getDiaFinal());
                }
                if (novedad.getDiaInicial() != null) {
                    planillaCzteNvVO.setFechaInicio(calcularFecha(planillaAportanteDTO, novedad.getDiaInicial()));
                }
                if (novedad.getDiaFinal() != null) {
                    planillaCzteNvVO.setFechaFin(calcularFecha(planillaAportanteDTO, novedad.getDiaFinal()));
                }
                if (novedad.getIbcCalculadoNovedad() != null) {
                    planillaCzteNvVO.setIbcCalculado(novedad.getIbcCalculadoNovedad().longValue());
                }

                novedadesSet.add(planillaCzteNvVO);
            }
            
            //si es cor
           if (novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.CORCorreccion)) {
               // A COR row stores only the cotizante link, the id, the abbreviation and the file
               // representation.
               PlanillaCzteNvVO planillaCzteNvVO= new PlanillaCzteNvVO();
               planillaCzteNvVO.setIdSoiPlanillaCzte(idSoiPlanillaCzte);
               planillaCzteNvVO.setIdNovedad(NovedadesCotizanteEnPlanillaType.CORCorreccion.getIdNovedades());
               planillaCzteNvVO.setCodigoTpNovedad(NovedadesCotizanteEnPlanillaType.CORCorreccion.getAbreviatura());
               planillaCzteNvVO.setValorArchivo(novedad.getRepresentacionNovedadArchivo());
               novedadesSet.add(planillaCzteNvVO);
           }
             
        }
        
        // The rows keep the input order of the novelties, with multi-row types expanded in place.
        return novedadesSet;
    }
    
    /**
     * Calcula la fecha
     * @return Fecha
     */
    public Calendar calcularFecha (PlanillaAportanteDTO planillaAportanteDTO, Integer diaNovedad) {
        
        // The date starts from the Calendar returned for the non-health period, and only its day
        // of month is changed. Year, month and any time fields are whatever that Calendar holds.
        Calendar fechaNovedad = planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoCalendar();
        String diaInicioNovedad;
        // diaNovedad must be non-null, since toString is called on it. Every caller in this class
        // checks before calling.
        diaInicioNovedad = diaNovedad.toString();
        
        // Days past 28 in February, and day 31 in any month, are replaced by
        // CalendarUtil.calcularNumeroDiasMes for the period's month and year; other days pass
        // through unchanged. Example: month 4 and day 31 give that month's returned count. Month 2
        // and day 29 give February's count for that year. Month 4 and day 30 stay 30.
        if (planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getMes() == 2 && diaNovedad > 28) {
            diaInicioNovedad = String.valueOf(CalendarUtil.calcularNumeroDiasMes(planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getMes(), 
                                                                                 Integer.valueOf( planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getAno() )));
            
        } else if (diaNovedad == 31) {
            diaInicioNovedad = String.valueOf(CalendarUtil.calcularNumeroDiasMes(planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getMes(), 
                                                                                 Integer.valueOf( planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getAno() )));
        }
        
        // The chosen day is converted to a String and back to an Integer before Calendar.set
        // stores it as the day of month.
        fechaNovedad.set(Calendar.DAY_OF_MONTH, Integer.valueOf(diaInicioNovedad));
        return fechaNovedad;
    }
    

    /**
     * Stores all subsystem totals of a planilla. It fails with APORTANTES_TOTALES_SUBSISTEMAS_NULL
     * when the subsystem map is null or empty. Otherwise it builds the pension, health, risk and
     * parafiscal rows with the four builders and hands them, in one AlmacenadoTotalesDTO, to the
     * OracleAlmacenadoTotalesPlanillaSTP stored procedure on this connection.
     */
    public void almacenarTotalesPlanilla(Long idSoiPlanilla,
                                         PlanillaTotalesDTO planillaTotalesDTO)throws
                                                                                   ApplicationException{
        AlmacenadoTotalesDTO almacenadoTotalesDTO= new AlmacenadoTotalesDTO();
        if(planillaTotalesDTO.getTotalesSubsistema() != null && planillaTotalesDTO.getTotalesSubsistema().size() > 0){
            // pension
            Collection<PlanillaTotalPenVO> totalesPension= almacenarTotalesPension(idSoiPlanilla,
                                                                                   planillaTotalesDTO);
            // A null or empty builder result becomes an empty list, so the procedure always
            // receives four non-null collections. Example: a map holding only SALUD gives health
            // rows, empty pension and risk lists, and parafiscal rows for whichever ESAP, ICBF,
            // MinEdu or SENA DTOs are present.
            if(totalesPension != null && totalesPension.size() > 0){
                almacenadoTotalesDTO.setTotalesPension(totalesPension);
            }else{
                almacenadoTotalesDTO.setTotalesPension(new ArrayList<PlanillaTotalPenVO>());
            }
            Collection<PlanillaTotalSalVO> totalesSalud= almacenarTotalesSalud(idSoiPlanilla,
                                                                               planillaTotalesDTO);
            if(totalesSalud != null && totalesSalud.size() > 0){
                almacenadoTotalesDTO.setTotalesSalud(totalesSalud);
            } else{
                almacenadoTotalesDTO.setTotalesSalud(new ArrayList<PlanillaTotalSalVO>());
            }
            Collection<PlanillaTotalArpVO> totalesRiesgos= almacenarTotalesARP(idSoiPlanilla,
                                                                               planillaTotalesDTO);
            if(totalesRiesgos != null && totalesRiesgos.size() > 0){
                almacenadoTotalesDTO.setTotalesRiesgos(totalesRiesgos);
            }else{
                almacenadoTotalesDTO.setTotalesRiesgos(new ArrayList<PlanillaTotalArpVO>());
            }
            Collection<PlanillaTotalPfVO> totalesParafiscales= almacenarTotalesParafiscales(idSoiPlanilla,
                                                                                            planillaTotalesDTO);
            if(totalesParafiscales != null && totalesParafiscales.size() > 0){
                almacenadoTotalesDTO.setTotalesParafiscales(totalesParafiscales);
            } else{
                almacenadoTotalesDTO.setTotalesParafiscales(new ArrayList<PlanillaTotalPfVO>());
            }
            //Totales Otros Subsistemas
            OracleAlmacenadoTotalesPlanillaSTP almacenadoTotalesPlanillaSTP =
                new OracleAlmacenadoTotalesPlanillaSTP(getConnection());
            // This is the only database write for totals; the builders before it only assemble and
            // validate rows.
            almacenadoTotalesPlanillaSTP.ejecutarProcedimiento(almacenadoTotalesDTO);
        }else{
            // The empty-map check comes before any builder runs, so a planilla without subsystem
            // totals stores no totals at all. That includes ESAP, ICBF, MinEdu and SENA data held
            // outside the map.
            throw new ApplicationException(PlanillaRegistroExceptionCodes.APORTANTES_TOTALES_SUBSISTEMAS_NULL);
        }
    }

}
