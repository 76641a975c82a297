package com.welvenex.arc.biz.r1747.mngr;

import com.welvenex.apt.biz.mngr.AportanteConsultaMngr;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.arc.biz.converter.PlanillaArcAportanteConverter;
import com.welvenex.arc.biz.converter.PlanillaArcCotizanteConverter;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegTAbstract;
import com.welvenex.arc.biz.r1747.util.AlmacenarCotizanteTmp;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.transfer.GrupoCotizantesDTO;
import com.welvenex.arc.biz.validator.PlanillaArcCotizanteValidator;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.pla.biz.dao.OracleTmpPlanillaDAO;
import com.welvenex.pla.biz.mngr.totalizador.TotalizadorPlanillaMngr;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;

public class LiquidacionPlanillaXArchivoEvolMngr extends CommonMngr {
    private static final Logger logger = Logger.getLogger(LiquidacionPlanillaXArchivoEvolMngr.class.getName());
    private PlanillaArcCotizanteValidator planillaArcCotizanteValidator = null;
    private ValidacionArchivoDataSource datasourceValidacion = null;
    private AlmacenarCotizanteTmp almacenarCotizanteTmp = null;
    private LiquidacionPlanillaXArchivoHelper helper = null;
    /**
     * Limit on errors per file; static and not final, so it is shared by all instances.
     */
    private static int MAX_ERRORES_ARCHIVO = 3000;
    private PlanillaArcCotizanteConverter rg02converter = null;
    private int nroLineaActual = 0;
    private int consecutivoReg5 = 0;
    private int consecutivoReg6 = 0;
    private int cotizantesValidados = 0;
    private int nroErrorActualBDUA = 0;
    private int nroErrorActualAsofondos = 0;
    private PlanillaAportanteDTO encabezado = null;
    private PlanillaRegT01 encabezadoRegT01 = null;
    boolean hayAporteSaludSecretaria = false;

    private TotalizadorPlanillaMngr totalizador = null;
    private PlanillaTotalesDTO totales = null;
    private long ibcTotalParafiscalesPnllaU = 0L;
    private int cantCotizantesPlanillaU = 0;
    /**
     * The sets and maps below accumulate per-file state across records, so one instance handles
     * one file at a time.
     */
    private Set<String> contadorCotizantesSet = new HashSet<>();
    private Set<String> contadorCotizantesTp40Set = new HashSet<>();
    private Map<String, PlanillaRegT02> admSaludReg2Map = new HashMap<>();
    private Set<String> admSaludReg5Set = new HashSet<>();
    private Map<String, PlanillaRegT02> admRiesgoReg2Set = new HashMap<>();
    private Set<String> admRiesgoReg6Set = new HashSet<>();
    private Collection<PlanillaRegTAbstract> registrosTipo5y6 = new ArrayList<>();
    private Set<String> cotizantesPlanillaJyXSet = new HashSet<>();
    private boolean existeCzteTp40 = false;
    private boolean existeCzteValidaTp40 = false;
    private PlanillaRegT02 ultimoBeanRegTp40;
    private boolean isValidacionCorrector = false;
    private boolean ignorarValidacionBdua = false;
    private boolean isValidacionIndividualCorrector = false;
    private int indexGrupoPlanillaN = 0;
    private int cotizantesTp3EnPlanillaCount = 0;

    public LiquidacionPlanillaXArchivoEvolMngr(Connection conn) {
        super(conn);
    }

    public LiquidacionPlanillaXArchivoEvolMngr() {
    }

    /**
     * Se procesa el registro tipo 1.
     *
     * @param bean
     *            Vo. de informacion del aportante.
     */
    private void procesarBeanRegistroT01(PlanillaRegT01 bean, ArchivoEnProcesoDTO archivoDto)
            throws ApplicationException {
        DecimalFormat formatConsecutivoReg1 = new DecimalFormat("0000");

        // Validaciones Criticas
        // Regla: La transaccion que se debe evaluar es el 01
        if (bean.getSecuencia().getValorNumerico() != null && 1 != bean.getSecuencia().getValorNumerico().intValue()) {
            bean.getSecuencia().setValorEsperado(formatConsecutivoReg1.format(1L));
            ApplicationException appExc = new ApplicationException(20092, new Object[]{bean.getSecuencia()});
            helper.manejarExcepcionesSemanticas(appExc, bean, bean.getNumeroLineaArchivo());
        }

        if (archivoDto != null && archivoDto.isEsPlanillaTipoU()) {
        }

        /*
         * Se busca la información del aportante según su identificación.
         */
        AportanteConsultaMngr aptMngr = new AportanteConsultaMngr(this.getConnection());
        // archivoDto is dereferenced here with no null guard, so the later "archivoDto != null"
        // checks never protect a null file; callers must always pass a non-null archivoDto.
        InformacionAportantePlanillaDTO infoApoDTO = aptMngr.consultarInfoAportantePlanilla(archivoDto.getIdAportante());

        if (archivoDto != null && archivoDto.isEsPlanillaTipoU()) {
            // For a type U planilla the raw record values are adjusted before conversion, so this
            // call must stay ahead of convertirPlanillaRegT01 for the header to reflect them.
            PlanillaArcAportanteConverter.cambiarValoresPlanillaRegT01PlanillaU(bean);
        }

        // cargamos en el encabezado todos los datos del archivo de entrada
        encabezado = PlanillaArcAportanteConverter.convertirPlanillaRegT01(bean, infoApoDTO,
                archivoDto.getIdSegUsuario(), archivoDto.getNombreArchivo(), archivoDto.getIdSoiTpPlanillaAsociada());

        // When the contributor of a type U planilla does not yet exist, the header is rebuilt from
        // the record with the supplied class, replacing the converted header, and the flag is set
        // to false explicitly afterwards.
        if (archivoDto != null && archivoDto.isEsPlanillaTipoU() && !archivoDto.isExisteApteNsoiPlanillaU()) {
            encabezado = PlanillaArcAportanteConverter.actualizarInformacionAportantePlanillaU(bean, encabezado,
                    archivoDto.getIdClaseAptePlanillaU());
            encabezado.setExisteApteNsoiPlanillaU(false);
        }

        // Se crea el validador una vez por procesamiento de archivo.
        planillaArcCotizanteValidator = new PlanillaArcCotizanteValidator(datasourceValidacion);

        // A corrections-type N header needs an associated planilla number of at least 10
        // characters once trimmed; a shorter value raises error 20171, while a null number skips
        // the check.
        if (bean.getNroPlanillaAsociada() != null && bean.getNroPlanillaAsociada().getValorCrudo().trim().length() < 10 && encabezado != null
                && encabezado.getCodigoSoiTpPlanilla() != null
                && TipoPlanillaType.N_CORRECCIONES.getCodTpPlanilla().equals(encabezado.getCodigoSoiTpPlanilla())) {
            ApplicationException appExc = new ApplicationException(20171, new Object[]{bean.getNroPlanillaAsociada()});
            helper.manejarExcepcionesSemanticas(appExc, bean, bean.getNumeroLineaArchivo());

        }

        if (archivoDto.getUsuarioAceptaRetroactivoPlanillaPublica() != null) {
            encabezado.setUsuarioAceptaRetroactivoPlanillaPublica(archivoDto.getUsuarioAceptaRetroactivoPlanillaPublica());
        }

        if (archivoDto.getUsuarioCertificaCalculoInteresesMora() != null) {
            encabezado.setCertificaCalculoInteresesMora(archivoDto.getUsuarioCertificaCalculoInteresesMora());
        }

        if (archivoDto.isUsuarioAceptaDescuentoPymes()) {
            encabezado.setUsuarioAceptaDescuentoPymes(true);
        }

        // infoApoDTO and its class id must be non-null here; only class D marks the contributor
        // under Ley 1429, every other class clears the flag.
        if (infoApoDTO.getIdSoiClaseAportante().equals(TipoClaseAportanteType.CLASED.getIdSoiClaseAportante())) {
            encabezado.setAportanteLey1429(true);
        } else {
            encabezado.setAportanteLey1429(false);
        }

        encabezado.setAportanteLey1607(archivoDto.isAportanteLey1607());

        // Se previene que el archivo de texto no tenga un tipo de planilla
        // soportado por el SOI.
        if (archivoDto.getModificarPlanillaReferida() != null && archivoDto.getModificarPlanillaReferida()) {
            if (archivoDto.getInformacionPlanillaMNCorregida() != null) {
                if (archivoDto.getInformacionPlanillaMNCorregida().getIdTipoPlanilla() != null) {
                // The code is only set when the id maps to a known type; otherwise it is set to
                // null while the id is still copied.
                encabezado.setCodigoSoiTpPlanillaAsociada(
                        TipoPlanillaType.getTipoPlanillaXID(archivoDto.getInformacionPlanillaMNCorregida().getIdTipoPlanilla()) != null
                        ? TipoPlanillaType.getTipoPlanillaXID(archivoDto.getInformacionPlanillaMNCorregida().getIdTipoPlanilla()).getCodTpPlanilla()
                                :  null);
                    encabezado.setIdSoiTpPlanillaAsociada(archivoDto.getInformacionPlanillaMNCorregida().getIdTipoPlanilla());
            } else {
                    final Integer idSoiPlanillaRef = archivoDto.getIdSoiTpPlanillaAsociada();
                    if(idSoiPlanillaRef != null) {
                        final TipoPlanillaType tipoPlanillaRef = TipoPlanillaType.getTipoPlanillaXID(idSoiPlanillaRef);
                        if(tipoPlanillaRef != null) {
                            encabezado.setIdSoiTpPlanillaAsociada(tipoPlanillaRef.getIdTpPlanilla());
                            encabezado.setCodigoSoiTpPlanillaAsociada(tipoPlanillaRef.getCodTpPlanilla());
                        }
                    }
                }
                if (archivoDto.getInformacionPlanillaMNCorregida().getPeriodoLiquidacionNoSalud() != null) {
                    encabezado.setPeriodoLiquidacionNoSalud(archivoDto.getInformacionPlanillaMNCorregida().getPeriodoLiquidacionNoSalud());
                }

                if (archivoDto.getInformacionPlanillaMNCorregida().getPeriodoLiquidacionSalud() != null) {
                    encabezado.setPeriodoLiquidacionSalud(archivoDto.getInformacionPlanillaMNCorregida().getPeriodoLiquidacionSalud());
                }

                // The branch is updated only when both the id and the name are present, so the
                // header never holds one without the other.
                if (archivoDto.getInformacionPlanillaMNCorregida().getIdSucursal() != null
                        && archivoDto.getInformacionPlanillaMNCorregida().getSucursal() != null) {
                    encabezado.setIdSucursal(archivoDto.getInformacionPlanillaMNCorregida().getIdSucursal());
                    encabezado.setNombreSucursal(archivoDto.getInformacionPlanillaMNCorregida().getSucursal());
                }

                if (archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion() != null) {
                    encabezado.setIdSoiFormaPresentacion(archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion());
                // Code and display name of the presentation form are filled only when the id
                // resolves to a known form; the raw id is stored regardless.
                if (TipoFormasPresentacionType
                            .getTipoFormasPresentacionXId(
                                    archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion()) != null) {
                        encabezado.setCodSoiFormaPresentacion(TipoFormasPresentacionType
                                .getTipoFormasPresentacionXId(
                                        archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion())
                                .getCodigo());
                        encabezado.setNombreSoiFormaPresentacion(TipoFormasPresentacionType
                                .getTipoFormasPresentacionXId(
                                        archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion())
                                .getNombreMostrar());
                    }

                    // The same presentation form is mirrored into the contributor information
                    // carried by the header, when that object exists.
                    if (encabezado.getInformacionAportantePlanillaDTO() != null) {
                        encabezado.getInformacionAportantePlanillaDTO().setIdSoiFormaPresentacion(
                                archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion());
                    if (TipoFormasPresentacionType
                                .getTipoFormasPresentacionXId(
                                        archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion()) != null) {
                            encabezado.getInformacionAportantePlanillaDTO().setCodigoFormaPresentacion(TipoFormasPresentacionType
                                    .getTipoFormasPresentacionXId(
                                            archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion())
                                    .getCodigo());
                            encabezado.getInformacionAportantePlanillaDTO()
                                    .setNombreFormaPresentacion(TipoFormasPresentacionType
                                            .getTipoFormasPresentacionXId(
                                                    archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion())
                                            .getNombreMostrar());
                        }
                    }
                }

                if (archivoDto.getInformacionPlanillaMNCorregida().getFechaPago() != null) {
                    encabezado.setFechaPagoPlanillaAsociada(archivoDto.getInformacionPlanillaMNCorregida().getFechaPago());
                }
                // The whole corrected planilla data is kept on the header even when some of its
                // fields were null and skipped above.
                encabezado.setInformacionPlanillaMNCorregida(archivoDto.getInformacionPlanillaMNCorregida());
            } else {
                final Integer idSoiPlanillaRef = archivoDto.getIdSoiTpPlanillaAsociada();
                if(idSoiPlanillaRef != null) {
                    final TipoPlanillaType tipoPlanillaRef = TipoPlanillaType.getTipoPlanillaXID(idSoiPlanillaRef);
                    if(tipoPlanillaRef != null) {
                        encabezado.setIdSoiTpPlanillaAsociada(tipoPlanillaRef.getIdTpPlanilla());
                        encabezado.setCodigoSoiTpPlanillaAsociada(tipoPlanillaRef.getCodTpPlanilla());
                    }
                }
            }
        } else {
            final Integer idSoiPlanillaRef = archivoDto.getIdSoiTpPlanillaAsociada();
            if(idSoiPlanillaRef != null) {
                final TipoPlanillaType tipoPlanillaRef = TipoPlanillaType.getTipoPlanillaXID(idSoiPlanillaRef);
                if(tipoPlanillaRef != null) {
                    encabezado.setIdSoiTpPlanillaAsociada(tipoPlanillaRef.getIdTpPlanilla());
                    encabezado.setCodigoSoiTpPlanillaAsociada(tipoPlanillaRef.getCodTpPlanilla());
                }
            }
        }

        // Individual corrector validation does not reserve a temporary planilla id; every other
        // run takes a new value from the database sequence.
        if (!isValidacionIndividualCorrector) {
            // Se asigna a la planilla el id temporal tomado de la secuencia
            OracleTmpPlanillaDAO oracleTmpPlanillaDAO = new OracleTmpPlanillaDAO(this.getConnection());
            Long idTmpPlanilla = oracleTmpPlanillaDAO.obtenerSecuencia();
            encabezado.setIdSoiPlanilla(idTmpPlanilla);

        }
        // Si el usuario acepta la renuncia a la Ley 1233, se retira esa
        // normatividad de la planilla
        if (archivoDto.getAceptaRenunciaLey1233() != null && archivoDto.getAceptaRenunciaLey1233()) {
            // The normativity map is changed in place and then set back on the header; removal
            // happens only if Ley 1233 was present.
            Map<NormatividadType, Boolean> normatividadAportante = encabezado.getNormatividad();
            if (normatividadAportante.containsKey(NormatividadType.LEY_1233)) {
                normatividadAportante.remove(NormatividadType.LEY_1233);
                encabezado.setNormatividad(normatividadAportante);
            }
        }

        // A type J planilla counts as referred only when both the associated number, non-blank
        // after trim, and its date are present. getCodTipoPlanilla must be non-null because it is
        // trimmed.
        if (TipoPlanillaType.J_SENTENCIA_JUDICIAL.getCodTpPlanilla().equals(archivoDto.getCodTipoPlanilla().trim())
                && archivoDto.getNumeroPlanillaAsociada() != null
                && archivoDto.getNumeroPlanillaAsociada().trim().length() > 0
                && archivoDto.getFechaPlanillaAsociada() != null && archivoDto.getFechaPlanillaAsociada().toString().length() > 0) {
            encabezado.setPlanillaJReferida(true);
        }

        // Validation and storage state is initialized only after the header is fully built, and
        // the record is kept in encabezadoRegT01 last.
        inicializarObjParaElProcesoDeValidacionYAlmacenamiento();

        encabezadoRegT01 = bean;
    }

    /**
     * Procesa el grupo de registros de un cotizante validando multiples
     * registros.
     *
     * @param grupoCotizantes
     *            el agrupador de registros del cotizante.
     */
    private GrupoCotizantesDTO procesarGrupoCotizantesTp2(GrupoCotizantesDTO grupoCotizantes, ArchivoEnProcesoDTO archivoDto)
            throws ApplicationException {

        // Delegates with the third argument fixed to true.
        return procesarGrupoCotizantesTp2(grupoCotizantes, archivoDto, true);
    }

}
