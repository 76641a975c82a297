package com.welvenex.pla.biz.calculator;

import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.model.VariacionSalarioVO;
import com.welvenex.pla.biz.reglas.NSOIRNCotizante;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.TipoRegistroMNType;
import com.welvenex.pla.biz.util.Redondeador;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import com.raltetix.exception.util.ExceptionUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

public class CotizanteCalculator {
	
	/**
	 * Precision para calculos con {@link BigDecimal}
	 */
	public static final MathContext CONFIGURACION_PRECISION = new MathContext(15);
	
    private BigDecimal smmlv = null;

    /**
     * The SMMLV passed here goes into every PensionCalculator, SaludCalculator and other
     * calculator built by the instance methods. A null value reaches those constructors unchanged.
     */
    public CotizanteCalculator(BigDecimal smmlv) {
        this.smmlv = smmlv;
    }

    /**
     * Redondea el aporte de la novedad AVP<br>
     * Realiza el redondeo de cada uno de los aportes (cotizante y aportante)
     * al subsistema<br>
     * NO modifica el contenido de los valores en la novedad del cotizante.
     *
     * @param cotizante
     * @return Un clon modificado de la novedad AVP, o null si el cotizante no la tiene
     */
    public static NovedadDTO redondearAporteVoluntario(PlanillaCotizanteDTO cotizante) {
        // Stays null when the contributor has no AVP novelty, so callers must handle a null
        // return.
        NovedadDTO resultado = null;
        NovedadDTO novAVP = cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario);
        if (novAVP != null) {
            try {
                // Rounding works on a clone, so the aportante and cotizante values inside the
                // contributor's own novelty are never changed.
                resultado = novAVP.clone();
            } catch (CloneNotSupportedException cne) {
                throw new SystemException("Error al intentar clonar objeto NovedadDTO ", cne);
            }

            Redondeador rd = new Redondeador();
            Long aporteAportante = resultado.getAporteAportante();
            Long aporteCotizante = resultado.getAporteCotizante();

            // Each amount is rounded only when present. A null amount stays null in the clone
            // rather than becoming zero.
            if (aporteAportante != null) {
                resultado.setAporteAportante(rd.redondearAporteVoluntario(aporteAportante));
            }
            if (aporteCotizante != null) {
                resultado.setAporteCotizante(rd.redondearAporteVoluntario(aporteCotizante));
            }
        }

        return resultado;
    }

    /**
     * Days and IBC for pension. Steps run in a fixed order: the minimum-days override, the day
     * count, clamping to configured limits, the early return for an edited or integral IBC, the
     * computed IBC, the pre-July-2016 adjustment for independents, and finally the one-SMMLV cap
     * rule. The result's IBC is the rounded value and IBCSinRedondeo is the unrounded one.
     */
    public OpcionDiasIBCVO calcularIBCDiasPension(PlanillaCotizanteDTO cotizante, Integer idTpEmpresa, Calendar periodo)
            throws ApplicationException {
        OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
        resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION);

        // The ObligatoriedadDTO belongs to the contributor. The setMinCantidadDiasCotizados call
        // below changes it in place, so any later calculation that reads the same object sees a
        // minimum of 1.
        ObligatoriedadDTO cfgPension = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION);
        PensionCalculator pc =
                new PensionCalculator(this.smmlv, cfgPension.getMinIbcCotizadoCantSmmlv(), cfgPension.getMaxIbcCotizadoCantSmmlv());

        // An independent contributor with an entry novelty may report fewer days, so the minimum
        // drops to 1 before the clamp. For example, with a configured minimum of 30, a count of 12
        // days stays 12 instead of rising to 30.
        if (pc.isCzteCaracteristicasIndependienteConIngreso(cotizante)) {
            cfgPension.setMinCantidadDiasCotizados(1);
        }
        //calcula número de días teniendo en cuenta el tipo de empresa
        Integer dias = pc.calcularDias(cotizante, idTpEmpresa);

        //Ajusta el número de días deacuerdo a los máximos y mínimos cargados en la configuración para la empresa.
        //Si el aportante reportó al cotizante como multiple y el cotizante tiene novedades de ausentismo se saltan estos chequeos
        if (dias.intValue() != 0 && (!cotizante.isRepCztesMultiples() || !cotizante.isContieneNovedadesAusentismo())) {
            // The clamp is skipped when the count is 0, so 0 days is kept as is. It is also
            // skipped when the contributor is reported as multiple and has absence novelties.
            // Otherwise the count is limited to [min, max]. For example, with limits 1–30, a count
            // of 31 becomes 30.
            if (dias.compareTo(cfgPension.getMinCantidadDiasCotizados()) < 0) {
                dias = cfgPension.getMinCantidadDiasCotizados();
            } else if (dias.compareTo(cfgPension.getMaxCantidadDiasCotizados()) > 0) {
                dias = cfgPension.getMaxCantidadDiasCotizados();
            }
        }

        // The days are stored before the IBC is worked out. A later branch may overwrite them with
        // 30.
        resultado.setDias(dias);
        BigDecimal[] ibcs = null;
        // The minimum is computed from the already clamped days. The integral-salary test below
        // compares against this unrounded minimum.
        BigDecimal minIbcSinRed = pc.obtenerMinimoIBCSinRedondeo(dias);
        //Si el IBC es editado, se usa ese IBC para el RC
        if ((cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION) != null && cotizante.getAporteSubsistemaForTipo(
                TipoSubSistemasType.SUBSISTEMA_PENSION).isIbcEditado() && cotizante.getIbcPension() != null) ||
                //En salarios integrales se conserva el IBC del cotizante si supera el minimo
                (cotizante.isSalarioIntegral() && !cotizante.isLiquidacionSoloFsp() && cotizante.getIbcPension() != null &&
                        cotizante.getIbcPension().compareTo(minIbcSinRed) > 0)) {
            // The early return keeps the contributor's own IBC unchanged for both the rounded and
            // the unrounded value. This applies when the pension IBC was edited, or when the
            // salary is integral, not FSP-only, and the IBC is strictly above the minimum. None of
            // the later adjustments apply in that case.
            resultado.setIBC(cotizante.getIbcPension());
            resultado.setIBCSinRedondeo(cotizante.getIbcPension());
            return resultado;
        }

        //Calcula el IBC de acuerdo con los parámetros ya calculados para el cotizante y la empresa.
        ibcs = pc.calcularIBC(cotizante, idTpEmpresa, dias, periodo);
        // By convention the calculators return index 0 as the unrounded IBC and index 1 as the
        // rounded one.
        BigDecimal ibcRedondeado = ibcs[1];
        BigDecimal ibcNoRedondeado = ibcs[0];

        //Para periodos anteriores al 31/07/2016 se ajusta el IBC de independientes con novedad de ingreso
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        // getInstance supplies the current time, but setTime fully replaces it. The cutoff is
        // therefore midnight, 31/07/2016, in the default time zone.
        Calendar peridoJul2016 = Calendar.getInstance();
        try {
            peridoJul2016.setTime(df.parse("31/07/2016"));
        } catch (ParseException e) {
            throw new SystemException("Error al parsear peridoJul2016", e);
        }

        // The flag only records whether any novelty is INGIngreso. A null novelty list counts as
        // no entry, and duplicate entries change nothing.
        boolean ctzteTieneIngreso = false;
        if (cotizante.getNovedades() != null) {
            for (NovedadDTO novedadDTO : cotizante.getNovedades()) {
                if (NovedadesCotizanteEnPlanillaType.INGIngreso.equals(novedadDTO.getTipoNovedad())) {
                    ctzteTieneIngreso = true;
                }
            }
        }

        // after is strict, so a period exactly at midnight on the cutoff does not qualify. Only
        // periods earlier than that instant take the adjustment.
        if (peridoJul2016.after(periodo)) {
            if (pc.isCzteCaracteristicasIndependiente(cotizante) && ctzteTieneIngreso) {
                //1. Se fijan 30 dias
                resultado.setDias(30);
                dias = 30;
                // The salary is compared with the rounded minimum for 30 days, not for the clamped
                // day count. A null salary here would throw.
                if (cotizante.getDatosBasicosCotizanteVO().getSalario().compareTo(pc.obtenerMinimoIBCRedondeado(resultado.getDias())) < 0) {
                    //2. Si el salario es menor al minimo, el IBC es el minimo redondeado
                    ibcRedondeado = pc.obtenerMinimoIBCRedondeado(resultado.getDias());
                    ibcNoRedondeado = pc.obtenerMinimoIBCRedondeado(resultado.getDias());
                } else if ((cfgPension.getMaxIbcCotizadoCantSmmlv() != null) &&
                        (cotizante.getDatosBasicosCotizanteVO().getSalario().compareTo(pc.obtenerMaximoIBCSinRedondeo(dias)) > 0)) {
                    //3. Si el salario supera el maximo, el IBC es el maximo truncado
                    ibcRedondeado = pc.obtenerMaximoIBCSinRedondeo(resultado.getDias()).setScale(0, RoundingMode.DOWN);
                    ibcNoRedondeado = pc.obtenerMaximoIBCSinRedondeo(resultado.getDias()).setScale(0, RoundingMode.DOWN);
                } else {
                    //4. En otro caso el IBC es el salario
                    ibcRedondeado = cotizante.getDatosBasicosCotizanteVO().getSalario();
                    ibcNoRedondeado = cotizante.getDatosBasicosCotizanteVO().getSalario();
                }
            }
        }

        //Si el máximo de salario para calcular el IBC es 1 SMMLV el IBC debe ser el calculado sin redondeo
        if (BigDecimal.ONE.equals(cfgPension.getMaxIbcCotizadoCantSmmlv())) {
            // With a one-SMMLV maximum, the rounded IBC is replaced by the unrounded one, so both
            // fields carry the same value.
            ibcRedondeado = ibcNoRedondeado;
        }
        resultado.setIBC(ibcRedondeado);
        resultado.setIBCSinRedondeo(ibcNoRedondeado);
        return resultado;
    }

    /**
     * Days for pension in sheet J. The IBC is always zero here. The IBC is computed separately by
     * calcularIBCPensionPlanillaJ.
     */
    public OpcionDiasIBCVO calcularIBCDiasPensionPlanillaJ(PlanillaCotizanteDTO cotizante, Integer idTpEmpresa, Calendar periodo)
            throws ApplicationException {
        OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
        resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION);

        ObligatoriedadDTO cfgPension = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION);
        PensionCalculator pc =
                new PensionCalculator(this.smmlv, cfgPension.getMinIbcCotizadoCantSmmlv(), cfgPension.getMaxIbcCotizadoCantSmmlv());

        //calcula número de días teniendo en cuenta el tipo de empresa
        Integer dias = pc.calcularDiasPlanillaJ(cotizante, idTpEmpresa);

        //Ajusta el número de días deacuerdo a los máximos y mínimos cargados en la configuración para la empresa.
        if (dias.intValue() != 0) {
            if (dias.compareTo(cfgPension.getMinCantidadDiasCotizados()) < 0) {
                dias = cfgPension.getMinCantidadDiasCotizados();
            } else if (dias.compareTo(cfgPension.getMaxCantidadDiasCotizados()) > 0) {
                dias = cfgPension.getMaxCantidadDiasCotizados();
            }
        }

        resultado.setDias(dias);

        resultado.setIBC(new BigDecimal(0));
        resultado.setIBCSinRedondeo(new BigDecimal(0));

        return resultado;

    }

    /**
     * In sheet H the days always start at 30 and are clamped to the pension limits. The IBC is the
     * replacement-mother scholarship value, used unrounded for both fields. idTpEmpresa is not
     * read.
     */
    public OpcionDiasIBCVO calcularIBCDiasPensionPlanillaH(PlanillaCotizanteDTO cotizante, Integer idTpEmpresa)
            throws ApplicationException {
        OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
        resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION);

        ObligatoriedadDTO cfgPension = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION);
        //En planilla H se parte de 30 dias
        Integer dias = 30;

        // dias is always 30 at this point, so the zero guard always passes.
        if (dias.intValue() != 0) {
            if (dias.compareTo(cfgPension.getMinCantidadDiasCotizados()) < 0) {
                dias = cfgPension.getMinCantidadDiasCotizados();
            } else if (dias.compareTo(cfgPension.getMaxCantidadDiasCotizados()) > 0) {
                dias = cfgPension.getMaxCantidadDiasCotizados();
            }
        }

        resultado.setDias(dias);

        resultado.setIBC(cotizante.getValorBecaMadreSustituta());
        resultado.setIBCSinRedondeo(cotizante.getValorBecaMadreSustituta());

        return resultado;
    }

    /**
     * This is the health counterpart of calcularIBCDiasPensionPlanillaH: 30 days clamped to the
     * health limits, with the scholarship value as both IBCs.
     */
    public OpcionDiasIBCVO calcularIBCDiasSaludPlanillaH(PlanillaCotizanteDTO cotizante, Integer idTpEmpresa)
            throws ApplicationException {
        OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
        resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);

        ObligatoriedadDTO cfgSalud = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);
        //En planilla H se parte de 30 dias
        Integer dias = 30;
        if (dias.intValue() != 0) {
            if (dias.compareTo(cfgSalud.getMinCantidadDiasCotizados()) < 0) {
                dias = cfgSalud.getMinCantidadDiasCotizados();
            } else if (dias.compareTo(cfgSalud.getMaxCantidadDiasCotizados()) > 0) {
                dias = cfgSalud.getMaxCantidadDiasCotizados();
            }
        }

        resultado.setDias(dias);

        resultado.setIBC(cotizante.getValorBecaMadreSustituta());
        resultado.setIBCSinRedondeo(cotizante.getValorBecaMadreSustituta());

        return resultado;
    }

    /**
     * Sheet H for CCF: 30 days clamped to the CCF limits and the scholarship value as the IBC.
     */
    public OpcionDiasIBCVO calcularIBCDiasCCFPlanillaH(PlanillaCotizanteDTO cotizante) throws ApplicationException {

        OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
        resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF);

        ObligatoriedadDTO cfgCCF = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF);
        Integer dias = 30;
        if (dias.compareTo(cfgCCF.getMinCantidadDiasCotizados()) < 0) {
            dias = cfgCCF.getMinCantidadDiasCotizados();
        } else if (dias.compareTo(cfgCCF.getMaxCantidadDiasCotizados()) > 0) {
            dias = cfgCCF.getMaxCantidadDiasCotizados();
        }

        resultado.setDias(dias);

        resultado.setIBC(cotizante.getValorBecaMadreSustituta());
        resultado.setIBCSinRedondeo(cotizante.getValorBecaMadreSustituta());

        return resultado;
    }

    /**
     * Contributor type 51 passes its days straight through, with no clamping against
     * configuration. Both IBCs come from calcularIBC_TpCzte51 in the order [unrounded, rounded].
     */
    public OpcionDiasIBCVO calcularIBCPensionTpCzte51(PlanillaCotizanteDTO cotizante, Integer dias) throws ApplicationException {
        OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
        resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION);

        ObligatoriedadDTO cfgPension = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION);

        PensionCalculator pc =
                new PensionCalculator(this.smmlv, cfgPension.getMinIbcCotizadoCantSmmlv(), cfgPension.getMaxIbcCotizadoCantSmmlv());

        BigDecimal[] ibcs = pc.calcularIBC_TpCzte51(cotizante, dias);
        BigDecimal ibcRedondeado = ibcs[1];
        BigDecimal ibcNoRedondeado = ibcs[0];

        resultado.setDias(dias);
        resultado.setIBC(ibcRedondeado);
        resultado.setIBCSinRedondeo(ibcNoRedondeado);

        return resultado;
    }

    /**
     * UPC health fixes the days at 30 and never sets an IBC, so both IBC fields keep their
     * defaults in OpcionDiasIBCVO.
     */
    public OpcionDiasIBCVO calcularIBCDiasSaludUPC(PlanillaCotizanteDTO cotizante) throws ApplicationException {
        OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
        resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);

        resultado.setDias(30);

        return resultado;
    }

    /**
     * Realiza el calculo y obtencion de los dias e IBC (sin redondeo y redondeado)
     * obligatorios para el subsistema de Salud
     * @param cotizante
     * @return Un vo con los dias e IBC obligatorios
     * @throws ApplicationException
     */
    public OpcionDiasIBCVO calcularIBCDiasSalud(PlanillaCotizanteDTO cotizante, Integer idTpEmpresa, Calendar periodo)
            throws ApplicationException {
        // Follows the same steps as pension, with one difference: the integral-salary branch does
        // not exclude FSP-only liquidation.
        OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
        resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);

        ObligatoriedadDTO cfgSalud = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);
        SaludCalculator pc =
                new SaludCalculator(this.smmlv, cfgSalud.getMinIbcCotizadoCantSmmlv(), cfgSalud.getMaxIbcCotizadoCantSmmlv());

        // This changes the contributor's health configuration in place. See the pension note.
        if (pc.isCzteCaracteristicasIndependienteConIngreso(cotizante)) {
            cfgSalud.setMinCantidadDiasCotizados(1);
        }
        //calcula número de días teniendo en cuenta el tipo de empresa
        Integer dias = pc.calcularDias(cotizante, idTpEmpresa);

        //Ajusta el número de días deacuerdo a los máximos y mínimos cargados en la configuración para la empresa.
        //Si el aportante reportó al cotizante como multiple y el cotizante tiene novedades de ausentismo se saltan estos chequeos
        if (dias.intValue() != 0 && (!cotizante.isRepCztesMultiples() || !cotizante.isContieneNovedadesAusentismo())) {
            if (dias.compareTo(cfgSalud.getMinCantidadDiasCotizados()) < 0) {
                dias = cfgSalud.getMinCantidadDiasCotizados();
            } else if (dias.compareTo(cfgSalud.getMaxCantidadDiasCotizados()) > 0) {
                dias = cfgSalud.getMaxCantidadDiasCotizados();
            }
        }

        resultado.setDias(dias);

        BigDecimal minIbcSinRed = pc.obtenerMinimoIBCSinRedondeo(dias);
        BigDecimal[] ibcs = null;
        //Si el IBC es editado, se usa ese IBC para el RC
        if ((cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null && cotizante.getAporteSubsistemaForTipo(
                TipoSubSistemasType.SUBSISTEMA_SALUD).isIbcEditado() && cotizante.getIbcSalud() != null) || //En salarios integrales se conserva el IBC del cotizante si supera el minimo
                (cotizante.isSalarioIntegral() && cotizante.getIbcSalud() != null && cotizante.getIbcSalud().compareTo(minIbcSinRed) > 0)) {
            resultado.setIBC(cotizante.getIbcSalud());
            resultado.setIBCSinRedondeo(cotizante.getIbcSalud());
            return resultado;
        }

        //Calcula el IBC de acuerdo con los parámetros ya calculados para el cotizante y la empresa.
        ibcs = pc.calcularIBC(cotizante, idTpEmpresa, dias, periodo);
        BigDecimal ibcRedondeado = ibcs[1];
        BigDecimal ibcNoRedondeado = ibcs[0];

        //Para periodos anteriores al 31/07/2016 se ajusta el IBC de independientes con novedad de ingreso
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Calendar peridoJul2016 = Calendar.getInstance();
        try {
            peridoJul2016.setTime(df.parse("31/07/2016"));
        } catch (ParseException e) {
            throw new SystemException("Error al parsear peridoJul2016", e);
        }

        boolean ctzteTieneIngreso = false;

        if (cotizante.getNovedades() != null) {
            for (NovedadDTO novedadDTO : cotizante.getNovedades()) {
                if (NovedadesCotizanteEnPlanillaType.INGIngreso.equals(novedadDTO.getTipoNovedad())) {
                    ctzteTieneIngreso = true;
                }
            }
        }

        if (peridoJul2016.after(periodo)) {
            if (pc.isCzteCaracteristicasIndependiente(cotizante) && ctzteTieneIngreso) {
                //1. Se fijan 30 dias
                resultado.setDias(30);
                dias = 30;
                if (cotizante.getDatosBasicosCotizanteVO().getSalario().compareTo(pc.obtenerMinimoIBCRedondeado(resultado.getDias())) < 0) {
                    //2. Si el salario es menor al minimo, el IBC es el minimo redondeado
                    ibcRedondeado = pc.obtenerMinimoIBCRedondeado(resultado.getDias());
                    ibcNoRedondeado = pc.obtenerMinimoIBCRedondeado(resultado.getDias());
                } else if ((cfgSalud.getMaxIbcCotizadoCantSmmlv() != null) &&
                        (cotizante.getDatosBasicosCotizanteVO().getSalario().compareTo(pc.obtenerMaximoIBCSinRedondeo(dias)) > 0)) {
                    //3. Si el salario supera el maximo, el IBC es el maximo truncado
                    ibcRedondeado = pc.obtenerMaximoIBCSinRedondeo(resultado.getDias()).setScale(0, RoundingMode.DOWN);
                    ibcNoRedondeado = pc.obtenerMaximoIBCSinRedondeo(resultado.getDias()).setScale(0, RoundingMode.DOWN);
                } else {
                    //4. En otro caso el IBC es el salario
                    ibcRedondeado = cotizante.getDatosBasicosCotizanteVO().getSalario();
                    ibcNoRedondeado = cotizante.getDatosBasicosCotizanteVO().getSalario();
                }
            }
        }

        //Si el máximo de salario para calcular el IBC es 1 SMMLV el IBC debe ser el calculado sin redondeo
        if (BigDecimal.ONE.equals(cfgSalud.getMaxIbcCotizadoCantSmmlv())) {
            ibcRedondeado = ibcNoRedondeado;
        }
        resultado.setIBC(ibcRedondeado);
        resultado.setIBCSinRedondeo(ibcNoRedondeado);
        return resultado;

    }

    /**
     * Days for health in sheet J, with a zero IBC. The periodo argument is not read.
     */
    public OpcionDiasIBCVO calcularIBCDiasSaludPlanillaJ(PlanillaCotizanteDTO cotizante, Integer idTpEmpresa, Calendar periodo)
            throws ApplicationException {
        OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
        resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);

        ObligatoriedadDTO cfgSalud = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);
        SaludCalculator pc =
                new SaludCalculator(this.smmlv, cfgSalud.getMinIbcCotizadoCantSmmlv(), cfgSalud.getMaxIbcCotizadoCantSmmlv());
        //calcula número de días teniendo en cuenta el tipo de empresa
        Integer dias = pc.calcularDiasPlanillaJ(cotizante, idTpEmpresa);

        //Ajusta el número de días deacuerdo a los máximos y mínimos cargados en la configuración para la empresa.
        if (dias.intValue() != 0) {
            if (dias.compareTo(cfgSalud.getMinCantidadDiasCotizados()) < 0) {
                dias = cfgSalud.getMinCantidadDiasCotizados();
            } else if (dias.compareTo(cfgSalud.getMaxCantidadDiasCotizados()) > 0) {
                dias = cfgSalud.getMaxCantidadDiasCotizados();
            }
        }

        resultado.setDias(dias);
        resultado.setIBC(new BigDecimal(0));
        resultado.setIBCSinRedondeo(new BigDecimal(0));
        return resultado;
    }

    /**
     * Only the days and, optionally, the IBC are set for contributor type 4. resultado is new, so
     * getIBC is expected to be unset and the contributor's health IBC is copied whenever it is
     * present. The unrounded IBC is never set.
     */
    public OpcionDiasIBCVO calcularDiasSaludTpCzte4(PlanillaCotizanteDTO cotizante, Integer idTpEmpresa, Calendar periodo)
            throws ApplicationException {
        OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
        resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);

        ObligatoriedadDTO cfgSalud = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);
        SaludCalculator pc =
                new SaludCalculator(this.smmlv, cfgSalud.getMinIbcCotizadoCantSmmlv(), cfgSalud.getMaxIbcCotizadoCantSmmlv());

        //calcula número de días teniendo en cuenta el tipo de empresa
        Integer dias = pc.calcularDias(cotizante, idTpEmpresa);

        //Ajusta el número de días deacuerdo a los máximos y mínimos cargados en la configuración para la empresa.
        if (dias.intValue() != 0) {
            if (dias.compareTo(cfgSalud.getMinCantidadDiasCotizados()) < 0) {
                dias = cfgSalud.getMinCantidadDiasCotizados();
            } else if (dias.compareTo(cfgSalud.getMaxCantidadDiasCotizados()) > 0) {
                dias = cfgSalud.getMaxCantidadDiasCotizados();
            }
        }

        //Se verifica si el cotizante tiene IBC de salud y si ya se le asigno valor al IBC
        if ((cotizante.getIbcSalud() != null) && (resultado.getIBC() == null)) {
            resultado.setIBC(cotizante.getIbcSalud());
        }

        resultado.setDias(dias);
        return resultado;
    }

    /**
     * Risk follows the same flow as pension, but without the company-type argument.
     */
    public OpcionDiasIBCVO calcularIBCDiasRiesgo(PlanillaCotizanteDTO cotizante, Calendar periodo) throws ApplicationException {
        OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
        resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP);

        ObligatoriedadDTO cfgRiesgo = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP);
        RiesgoCalculator pc =
                new RiesgoCalculator(this.smmlv, cfgRiesgo.getMinIbcCotizadoCantSmmlv(), cfgRiesgo.getMaxIbcCotizadoCantSmmlv());

        if (pc.isCzteCaracteristicasIndependienteConIngreso(cotizante)) {
            cfgRiesgo.setMinCantidadDiasCotizados(1);
        }

        //calcula número de días
        Integer dias = pc.calcularDias(cotizante);

        //Ajusta el número de días deacuerdo a los máximos y mínimos cargados en la configuración para la empresa.
        //Si el aportante reportó al cotizante como multiple y el cotizante tiene novedades de ausentismo se saltan estos chequeos
        if (dias.intValue() != 0 && (!cotizante.isRepCztesMultiples() || !cotizante.isContieneNovedadesAusentismo())) {
            if (dias.compareTo(cfgRiesgo.getMinCantidadDiasCotizados()) < 0) {
                dias = cfgRiesgo.getMinCantidadDiasCotizados();
            } else if (dias.compareTo(cfgRiesgo.getMaxCantidadDiasCotizados()) > 0) {
                dias = cfgRiesgo.getMaxCantidadDiasCotizados();
            }
        }

        resultado.setDias(dias);
        BigDecimal[] ibcs = null;
        //Si el IBC es editado, se usa ese IBC para el RC
        if ((cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP) != null && cotizante.getAporteSubsistemaForTipo(
                TipoSubSistemasType.SUBSISTEMA_ARP).isIbcEditado() && cotizante.getIbcRiesgo() != null) ||
                //En salarios integrales se conserva el IBC del cotizante
                (cotizante.isSalarioIntegral() && cotizante.getIbcRiesgo() != null)) {

            resultado.setIBC(cotizante.getIbcRiesgo());
            resultado.setIBCSinRedondeo(cotizante.getIbcRiesgo());
            return resultado;
        }

        //Calcula el IBC de acuerdo con los parámetros ya calculados para el cotizante y la empresa.
        ibcs = pc.calcularIBC(cotizante, dias, periodo);
        BigDecimal ibcRedondeado = ibcs[1];
        BigDecimal ibcNoRedondeado = ibcs[0];

        //Para periodos anteriores al 31/07/2016 se ajusta el IBC de independientes con novedad de ingreso
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Calendar peridoJul2016 = Calendar.getInstance();
        try {
            peridoJul2016.setTime(df.parse("31/07/2016"));
        } catch (ParseException e) {
            throw new SystemException("Error al parsear peridoJul2016", e);
        }

        boolean ctzteTieneIngreso = false;

        if (cotizante.getNovedades() != null) {
            for (NovedadDTO novedadDTO : cotizante.getNovedades()) {
                if (NovedadesCotizanteEnPlanillaType.INGIngreso.equals(novedadDTO.getTipoNovedad())) {
                    ctzteTieneIngreso = true;
                }
            }
        }

        if (peridoJul2016.after(periodo)) {
            if (pc.isCzteCaracteristicasIndependiente(cotizante) && ctzteTieneIngreso) {
                //1. Se fijan 30 dias
                resultado.setDias(30);
                dias = 30;
                if (cotizante.getDatosBasicosCotizanteVO().getSalario().compareTo(pc.obtenerMinimoIBCRedondeado(resultado.getDias())) < 0) {
                    //2. Si el salario es menor al minimo, el IBC es el minimo redondeado
                    ibcRedondeado = pc.obtenerMinimoIBCRedondeado(resultado.getDias());
                    ibcNoRedondeado = pc.obtenerMinimoIBCRedondeado(resultado.getDias());
                } else if ((cfgRiesgo.getMaxIbcCotizadoCantSmmlv() != null) &&
                        (cotizante.getDatosBasicosCotizanteVO().getSalario().compareTo(pc.obtenerMaximoIBCSinRedondeo(dias)) > 0)) {
                    //3. Si el salario supera el maximo, el IBC es el maximo truncado
                    ibcRedondeado = pc.obtenerMaximoIBCSinRedondeo(resultado.getDias()).setScale(0, RoundingMode.DOWN);
                    ibcNoRedondeado = pc.obtenerMaximoIBCSinRedondeo(resultado.getDias()).setScale(0, RoundingMode.DOWN);
                } else {
                    //4. En otro caso el IBC es el salario
                    ibcRedondeado = cotizante.getDatosBasicosCotizanteVO().getSalario();
                    ibcNoRedondeado = cotizante.getDatosBasicosCotizanteVO().getSalario();
                }
            }
        }

        //Si el máximo de salario para calcular el IBC es 1 SMMLV el IBC debe ser el calculado sin redondeo
        if (BigDecimal.ONE.equals(cfgRiesgo.getMaxIbcCotizadoCantSmmlv())) {
            ibcRedondeado = ibcNoRedondeado;
        }
        resultado.setIBC(ibcRedondeado);
        resultado.setIBCSinRedondeo(ibcNoRedondeado);
        return resultado;
    }

    /**
     * Days for risk in sheet J, with a zero IBC.
     */
    public OpcionDiasIBCVO calcularIBCDiasRiesgoPlanillaJ(PlanillaCotizanteDTO cotizante, Calendar periodo)
            throws ApplicationException {
        OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
        resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP);

        ObligatoriedadDTO cfgRiesgo = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP);
        RiesgoCalculator pc =
                new RiesgoCalculator(this.smmlv, cfgRiesgo.getMinIbcCotizadoCantSmmlv(), cfgRiesgo.getMaxIbcCotizadoCantSmmlv());

        //calcula número de días
        Integer dias = pc.calcularDiasPlanillaJ(cotizante);

        //Ajusta el número de días deacuerdo a los máximos y mínimos cargados en la configuración para la empresa.
        if (dias.intValue() != 0) {
            if (dias.compareTo(cfgRiesgo.getMinCantidadDiasCotizados()) < 0) {
                dias = cfgRiesgo.getMinCantidadDiasCotizados();
            } else if (dias.compareTo(cfgRiesgo.getMaxCantidadDiasCotizados()) > 0) {
                dias = cfgRiesgo.getMaxCantidadDiasCotizados();
            }
        }

        resultado.setDias(dias);

        resultado.setIBC(new BigDecimal(0));
        resultado.setIBCSinRedondeo(new BigDecimal(0));
        return resultado;
    }

    /**
     * Type 51 risk: the days pass through unclamped and the IBC comes from calcularIBC_TpCzte51.
     */
    public OpcionDiasIBCVO calcularIBCRiesgoTpCzte51(PlanillaCotizanteDTO cotizante, Integer dias) throws ApplicationException {
        OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
        resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP);

        ObligatoriedadDTO cfgRiesgo = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP);

        RiesgoCalculator pc =
                new RiesgoCalculator(this.smmlv, cfgRiesgo.getMinIbcCotizadoCantSmmlv(), cfgRiesgo.getMaxIbcCotizadoCantSmmlv());

        resultado.setDias(dias);

        BigDecimal[] ibcs = pc.calcularIBC_TpCzte51(cotizante, dias);
        BigDecimal ibcRedondeado = ibcs[1];
        BigDecimal ibcNoRedondeado = ibcs[0];

        resultado.setIBC(ibcRedondeado);
        resultado.setIBCSinRedondeo(ibcNoRedondeado);

        return resultado;
    }

    /**
     * Realiza el calculo y obtencion de los dias e IBC (sin redondeo y redondeado)
     * obligatorios para el subsistema de Solidaridad dentro del FSP
     * @param cotizante
     * @param fechaPlanilla 
     * @return Un vo con los dias e IBC obligatorios
     * @throws ApplicationException
     */
    public OpcionDiasIBCVO calcularIBCDiasFSPSolidaridad(PlanillaCotizanteDTO cotizante, Integer idTpEmpresa, Calendar fechaPlanilla)
            throws ApplicationException {
        // FSP solidarity reuses the pension result in full, days and IBC included. Only the
        // subsystem label changes. Because the pension calculation runs again, its minimum-days
        // override is applied again.
        OpcionDiasIBCVO resultado = null;
        resultado = calcularIBCDiasPension(cotizante, idTpEmpresa, fechaPlanilla);
        resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
        return resultado;
    }

    /**
     * Realiza el calculo y obtencion de los dias e IBC (sin redondeo y redondeado)
     * obligatorios para el subsistema de Subsistencia dentro del FSP
     * @param cotizante
     * @param fechaPlanilla 
     * @return Un vo con los dias e IBC obligatorios
     * @throws ApplicationException
     */
    public OpcionDiasIBCVO calcularIBCDiasFSPSubsistencia(PlanillaCotizanteDTO cotizante, Integer idTpEmpresa, Calendar fechaPlanilla)
            throws ApplicationException {
        // FSP subsistence is identical to solidarity apart from the subsystem label.
        OpcionDiasIBCVO resultado = null;
        resultado = calcularIBCDiasPension(cotizante, idTpEmpresa, fechaPlanilla);
        resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
        return resultado;
    }

    /**
     * For CCF, days are clamped even when the count is 0, unlike pension, health and risk. With a
     * configured minimum of 30, a count of 0 becomes 30 unless the multiple and absence exception
     * applies.
     */
    public OpcionDiasIBCVO calcularIBCDiasCCF(PlanillaCotizanteDTO cotizante, Calendar periodo) throws ApplicationException {
        OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
        resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF);

        ObligatoriedadDTO cfgCCF = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF);
        CajaCompensacionCalculator pc =
                new CajaCompensacionCalculator(this.smmlv, cfgCCF.getMinIbcCotizadoCantSmmlv(), cfgCCF.getMaxIbcCotizadoCantSmmlv());
        if (pc.isCzteCaracteristicasIndependienteConIngreso(cotizante)) {
            cfgCCF.setMinCantidadDiasCotizados(1);
        }
        Integer dias = pc.calcularDias(cotizante);
        //Ajusta el número de días deacuerdo a los máximos y mínimos cargados en la configuración para la empresa.
        //Si el aportante reportó al cotizante como multiple y el cotizante tiene novedades de ausentismo se saltan estos chequeos
        if (!cotizante.isRepCztesMultiples() || !cotizante.isContieneNovedadesAusentismo()) {
            if (dias.compareTo(cfgCCF.getMinCantidadDiasCotizados()) < 0) {
                dias = cfgCCF.getMinCantidadDiasCotizados();
            } else if (dias.compareTo(cfgCCF.getMaxCantidadDiasCotizados()) > 0) {
                dias = cfgCCF.getMaxCantidadDiasCotizados();
            }
        }

        resultado.setDias(dias);
        // The initial array is always replaced by one of the two calculator results.
        BigDecimal[] ibcCalculados = new BigDecimal[2];

        // Contributors paid by days worked use the period-based IBC. All others use
        // calcularIBC_SLN_COM, which takes no period.
        if (cotizante.isEsCotizanteDiasLab()) {
            //Calcula el IBC de acuerdo con los parámetros ya calculados para el cotizante y la empresa.
            ibcCalculados = pc.calcularIBC(cotizante, dias, periodo);
        } else {
            //Calcula el IBC para cotizantes que no son de dias laborados
            ibcCalculados = pc.calcularIBC_SLN_COM(cotizante, dias);
        }
        BigDecimal ibc = ibcCalculados[1];
        BigDecimal ibcNoRedondeado = ibcCalculados[0];

        //Para periodos anteriores al 31/07/2016 se ajusta el IBC de independientes con novedad de ingreso
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Calendar peridoJul2016 = Calendar.getInstance();
        try {
            peridoJul2016.setTime(df.parse("31/07/2016"));
        } catch (ParseException e) {
            throw new SystemException("Error al parsear peridoJul2016", e);
        }

        boolean ctzteTieneIngreso = false;
        if (cotizante.getNovedades() != null) {
            for (NovedadDTO novedadDTO : cotizante.getNovedades()) {
                if (NovedadesCotizanteEnPlanillaType.INGIngreso.equals(novedadDTO.getTipoNovedad())) {
                    ctzteTieneIngreso = true;
                }
            }
        }

        if (peridoJul2016.after(periodo)) {
            if (pc.isCzteCaracteristicasIndependiente(cotizante) && ctzteTieneIngreso) {
                //1. Se fijan 30 dias
                resultado.setDias(30);
                dias = 30;
                if (cotizante.getDatosBasicosCotizanteVO().getSalario().compareTo(pc.obtenerMinimoIBCRedondeado(resultado.getDias())) < 0) {
                    //2. Si el salario es menor al minimo, el IBC es el minimo redondeado
                    ibc = pc.obtenerMinimoIBCRedondeado(resultado.getDias());
                    ibcNoRedondeado = pc.obtenerMinimoIBCRedondeado(resultado.getDias());
                } else if ((cfgCCF.getMaxIbcCotizadoCantSmmlv() != null) &&
                        (cotizante.getDatosBasicosCotizanteVO().getSalario().compareTo(pc.obtenerMaximoIBCSinRedondeo(dias)) > 0)) {
                    //3. Si el salario supera el maximo, el IBC es el maximo truncado
                    ibc = pc.obtenerMaximoIBCSinRedondeo(resultado.getDias()).setScale(0, RoundingMode.DOWN);
                    ibcNoRedondeado = pc.obtenerMaximoIBCSinRedondeo(resultado.getDias()).setScale(0, RoundingMode.DOWN);
                } else {
                    //4. En otro caso el IBC es el salario
                    ibc = cotizante.getDatosBasicosCotizanteVO().getSalario();
                    ibcNoRedondeado = cotizante.getDatosBasicosCotizanteVO().getSalario();
                }
            }
        }

        //Si el máximo de salario para calcular el IBC es 1 SMMLV el IBC debe ser el calculado sin redondeo
        if (BigDecimal.ONE.equals(cfgCCF.getMaxIbcCotizadoCantSmmlv())) {
            ibc = ibcNoRedondeado;
        }
        resultado.setIBC(ibc);
        resultado.setIBCSinRedondeo(ibcNoRedondeado);

        return resultado;
    }

    /**
     * For CCF in sheet J the clamp runs with no zero guard, so a count of 0 is raised to the
     * configured minimum. The IBC is zero.
     */
    public OpcionDiasIBCVO calcularIBCDiasCCFPlanillaJ(PlanillaCotizanteDTO cotizante, Calendar periodo) throws ApplicationException {
        OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
        resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF);

        ObligatoriedadDTO cfgCCF = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF);
        CajaCompensacionCalculator pc =
                new CajaCompensacionCalculator(this.smmlv, cfgCCF.getMinIbcCotizadoCantSmmlv(), cfgCCF.getMaxIbcCotizadoCantSmmlv());

        Integer dias = pc.calcularDiasPlanillaJ(cotizante);
        if (dias.compareTo(cfgCCF.getMinCantidadDiasCotizados()) < 0) {
            dias = cfgCCF.getMinCantidadDiasCotizados();
        } else if (dias.compareTo(cfgCCF.getMaxCantidadDiasCotizados()) > 0) {
            dias = cfgCCF.getMaxCantidadDiasCotizados();
        }

        resultado.setDias(dias);
        resultado.setIBC(new BigDecimal(0));
        resultado.setIBCSinRedondeo(new BigDecimal(0));

        return resultado;
    }

    /**
     * Type 51 CCF: the days pass through unclamped, and the IBC comes from calcularIBC_TpCzte51.
     */
    public OpcionDiasIBCVO calcularIBCDiasCCFTpCzte51(PlanillaCotizanteDTO cotizante, Integer dias) throws ApplicationException {
        OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
        resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF);

        ObligatoriedadDTO cfgCCF = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF);
        CajaCompensacionCalculator pc =
                new CajaCompensacionCalculator(this.smmlv, cfgCCF.getMinIbcCotizadoCantSmmlv(), cfgCCF.getMaxIbcCotizadoCantSmmlv());

        resultado.setDias(dias);
        BigDecimal[] ibcCalculados = new BigDecimal[2];
        ibcCalculados = pc.calcularIBC_TpCzte51(cotizante, dias);

        BigDecimal ibc = ibcCalculados[1];
        BigDecimal ibcNoRedondeado = ibcCalculados[0];

        resultado.setIBC(ibc);
        resultado.setIBCSinRedondeo(ibcNoRedondeado);

        return resultado;

    }

    /**
     * ICBF follows CCF: an unconditional clamp, apart from the multiple and absence exception, and
     * an IBC source chosen by whether the contributor is paid by days worked. Both IBC calculators
     * receive the aportante type.
     */
    public OpcionDiasIBCVO calcularIBCDiasICBF(PlanillaCotizanteDTO cotizante, Integer idTpAportante, Calendar periodo)
            throws ApplicationException {
        OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
        resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_ICBF);

        ObligatoriedadDTO cfgICBF = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ICBF);
        ICBFCalculator pc =
                new ICBFCalculator(this.smmlv, cfgICBF.getMinIbcCotizadoCantSmmlv(), cfgICBF.getMaxIbcCotizadoCantSmmlv());
        if (pc.isCzteCaracteristicasIndependienteConIngreso(cotizante)) {
            cfgICBF.setMinCantidadDiasCotizados(1);
        }
        Integer dias = pc.calcularDias(cotizante, idTpAportante);
        //Ajusta el número de días deacuerdo a los máximos y mínimos cargados en la configuración para la empresa.
        //Si el aportante reportó al cotizante como multiple y el cotizante tiene novedades de ausentismo se saltan estos chequeos
        if (!cotizante.isRepCztesMultiples() || !cotizante.isContieneNovedadesAusentismo()) {
            if (dias.compareTo(cfgICBF.getMinCantidadDiasCotizados()) < 0) {
                dias = cfgICBF.getMinCantidadDiasCotizados();
            } else if (dias.compareTo(cfgICBF.getMaxCantidadDiasCotizados()) > 0) {
                dias = cfgICBF.getMaxCantidadDiasCotizados();
            }
        }
        resultado.setDias(dias);
        BigDecimal[] ibcCalculados = new BigDecimal[2];

        if (cotizante.isEsCotizanteDiasLab()) {
            //Calcula el IBC de acuerdo con los parámetros ya calculados para el cotizante y la empresa.
            ibcCalculados = pc.calcularIBC(cotizante, idTpAportante, dias, periodo);
        } else {
            //Calcula el IBC para cotizantes que no son de dias laborados
            ibcCalculados = pc.calcularIBC_SLN_COM(cotizante, idTpAportante, dias);
        }

        BigDecimal ibc = ibcCalculados[1];
        BigDecimal ibcNoRedondeado = ibcCalculados[0];

        //Para periodos anteriores al 31/07/2016 se ajusta el IBC de independientes con novedad de ingreso
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Calendar peridoJul2016 = Calendar.getInstance();
        try {
            peridoJul2016.setTime(df.parse("31/07/2016"));
        } catch (ParseException e) {
            throw new SystemException("Error al parsear peridoJul2016", e);
        }

        boolean ctzteTieneIngreso = false;
        if (cotizante.getNovedades() != null) {
            for (NovedadDTO novedadDTO : cotizante.getNovedades()) {
                if (NovedadesCotizanteEnPlanillaType.INGIngreso.equals(novedadDTO.getTipoNovedad())) {
                    ctzteTieneIngreso = true;
                }
            }
        }

        if (peridoJul2016.after(periodo)) {
            if (pc.isCzteCaracteristicasIndependiente(cotizante) && ctzteTieneIngreso) {
                //1. Se fijan 30 dias
                resultado.setDias(30);
                dias = 30;
                if (cotizante.getDatosBasicosCotizanteVO().getSalario().compareTo(pc.obtenerMinimoIBCRedondeado(resultado.getDias())) < 0) {
                    //2. Si el salario es menor al minimo, el IBC es el minimo redondeado
                    ibc = pc.obtenerMinimoIBCRedondeado(resultado.getDias());
                    ibcNoRedondeado = pc.obtenerMinimoIBCRedondeado(resultado.getDias());
                } else if ((cfgICBF.getMaxIbcCotizadoCantSmmlv() != null) &&
                        (cotizante.getDatosBasicosCotizanteVO().getSalario().compareTo(pc.obtenerMaximoIBCSinRedondeo(dias)) > 0)) {
                    //3. Si el salario supera el maximo, el IBC es el maximo truncado
                    ibc = pc.obtenerMaximoIBCSinRedondeo(resultado.getDias()).setScale(0, RoundingMode.DOWN);
                    ibcNoRedondeado = pc.obtenerMaximoIBCSinRedondeo(resultado.getDias()).setScale(0, RoundingMode.DOWN);
                } else {
                    //4. En otro caso el IBC es el salario
                    ibc = cotizante.getDatosBasicosCotizanteVO().getSalario();
                    ibcNoRedondeado = cotizante.getDatosBasicosCotizanteVO().getSalario();
                }
            }
        }

        //Si el máximo de salario para calcular el IBC es 1 SMMLV el IBC debe ser el calculado sin redondeo
        if (BigDecimal.ONE.equals(cfgICBF.getMaxIbcCotizadoCantSmmlv())) {
            ibc = ibcNoRedondeado;
        }
        resultado.setIBC(ibc);
        resultado.setIBCSinRedondeo(ibcNoRedondeado);

        return resultado;
    }

    /**
     * SENA has the same structure as ICBF, using its own configuration and calculator.
     */
    public OpcionDiasIBCVO calcularIBCDiasSENA(PlanillaCotizanteDTO cotizante, Integer idTpAportante, Calendar periodo)
            throws ApplicationException {

        OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
        resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_SENA);

        ObligatoriedadDTO cfgSENA = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SENA);
        SENACalculator pc =
                new SENACalculator(this.smmlv, cfgSENA.getMinIbcCotizadoCantSmmlv(), cfgSENA.getMaxIbcCotizadoCantSmmlv());
        if (pc.isCzteCaracteristicasIndependienteConIngreso(cotizante)) {
            cfgSENA.setMinCantidadDiasCotizados(1);
        }
        Integer dias = pc.calcularDias(cotizante, idTpAportante);
        //Ajusta el número de días deacuerdo a los máximos y mínimos cargados en la configuración para la empresa.
        //Si el aportante reportó al cotizante como multiple y el cotizante tiene novedades de ausentismo se saltan estos chequeos
        if (!cotizante.isRepCztesMultiples() || !cotizante.isContieneNovedadesAusentismo()) {
            if (dias.compareTo(cfgSENA.getMinCantidadDiasCotizados()) < 0) {
                dias = cfgSENA.getMinCantidadDiasCotizados();
            } else if (dias.compareTo(cfgSENA.getMaxCantidadDiasCotizados()) > 0) {
                dias = cfgSENA.getMaxCantidadDiasCotizados();
            }
        }
        resultado.setDias(dias);
        BigDecimal[] ibcCalculados = new BigDecimal[2];

        if (cotizante.isEsCotizanteDiasLab()) {
            //Calcula el IBC de acuerdo con los parámetros ya calculados para el cotizante y la empresa.
            ibcCalculados = pc.calcularIBC(cotizante, idTpAportante, dias, periodo);
        } else {
            //Calcula el IBC para cotizantes que no son de dias laborados
            ibcCalculados = pc.calcularIBC_SLN_COM(cotizante, idTpAportante, dias);
        }
        BigDecimal ibc = ibcCalculados[1];
        BigDecimal ibcNoRedondeado = ibcCalculados[0];

        //Para periodos anteriores al 31/07/2016 se ajusta el IBC de independientes con novedad de ingreso
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Calendar peridoJul2016 = Calendar.getInstance();
        try {
            peridoJul2016.setTime(df.parse("31/07/2016"));
        } catch (ParseException e) {
            throw new SystemException("Error al parsear peridoJul2016", e);
        }

        boolean ctzteTieneIngreso = false;
        if (cotizante.getNovedades() != null) {
            for (NovedadDTO novedadDTO : cotizante.getNovedades()) {
                if (NovedadesCotizanteEnPlanillaType.INGIngreso.equals(novedadDTO.getTipoNovedad())) {
                    ctzteTieneIngreso = true;
                }
            }
        }

        if (peridoJul2016.after(periodo)) {
            if (pc.isCzteCaracteristicasIndependiente(cotizante) && ctzteTieneIngreso) {
                //1. Se fijan 30 dias
                resultado.setDias(30);
                dias = 30;
                if (cotizante.getDatosBasicosCotizanteVO().getSalario().compareTo(pc.obtenerMinimoIBCRedondeado(resultado.getDias())) < 0) {
                    //2. Si el salario es menor al minimo, el IBC es el minimo redondeado
                    ibc = pc.obtenerMinimoIBCRedondeado(resultado.getDias());
                    ibcNoRedondeado = pc.obtenerMinimoIBCRedondeado(resultado.getDias());
                } else if ((cfgSENA.getMaxIbcCotizadoCantSmmlv() != null) &&
                        (cotizante.getDatosBasicosCotizanteVO().getSalario().compareTo(pc.obtenerMaximoIBCSinRedondeo(dias)) > 0)) {
                    //3. Si el salario supera el maximo, el IBC es el maximo truncado
                    ibc = pc.obtenerMaximoIBCSinRedondeo(resultado.getDias()).setScale(0, RoundingMode.DOWN);
                    ibcNoRedondeado = pc.obtenerMaximoIBCSinRedondeo(resultado.getDias()).setScale(0, RoundingMode.DOWN);
                } else {
                    //4. En otro caso el IBC es el salario
                    ibc = cotizante.getDatosBasicosCotizanteVO().getSalario();
                    ibcNoRedondeado = cotizante.getDatosBasicosCotizanteVO().getSalario();
                }
            }
        }

        //Si el máximo de salario para calcular el IBC es 1 SMMLV el IBC debe ser el calculado sin redondeo
        if (BigDecimal.ONE.equals(cfgSENA.getMaxIbcCotizadoCantSmmlv())) {
            ibc = ibcNoRedondeado;
        }
        resultado.setIBC(ibc);
        resultado.setIBCSinRedondeo(ibcNoRedondeado);

        return resultado;
    }

    /**
     * MINEDU uses ESAP_MINEDUCalculator with the MINEDU configuration. The structure matches CCF.
     */
    public OpcionDiasIBCVO calcularIBCDiasMINEDU(PlanillaCotizanteDTO cotizante, Calendar periodo) throws ApplicationException {

        OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
        resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_MINEDU);

        ObligatoriedadDTO cfgMINEDU = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_MINEDU);
        ESAP_MINEDUCalculator pc =
                new ESAP_MINEDUCalculator(this.smmlv, cfgMINEDU.getMinIbcCotizadoCantSmmlv(), cfgMINEDU.getMaxIbcCotizadoCantSmmlv());
        if (pc.isCzteCaracteristicasIndependienteConIngreso(cotizante)) {
            cfgMINEDU.setMinCantidadDiasCotizados(1);
        }
        Integer dias = pc.calcularDias(cotizante);
        //Ajusta el número de días deacuerdo a los máximos y mínimos cargados en la configuración para la empresa.
        //Si el aportante reportó al cotizante como multiple y el cotizante tiene novedades de ausentismo se saltan estos chequeos
        if (!cotizante.isRepCztesMultiples() || !cotizante.isContieneNovedadesAusentismo()) {
            if (dias.compareTo(cfgMINEDU.getMinCantidadDiasCotizados()) < 0) {
                dias = cfgMINEDU.getMinCantidadDiasCotizados();
            } else if (dias.compareTo(cfgMINEDU.getMaxCantidadDiasCotizados()) > 0) {
                dias = cfgMINEDU.getMaxCantidadDiasCotizados();
            }
        }
        resultado.setDias(dias);
        BigDecimal[] ibcCalculados = new BigDecimal[2];

        if (cotizante.isEsCotizanteDiasLab()) {
            //Calcula el IBC de acuerdo con los parámetros ya calculados para el cotizante y la empresa.
            ibcCalculados = pc.calcularIBC(cotizante, dias, periodo);
        } else {
            //Calcula el IBC para cotizantes que no son de dias laborados
            ibcCalculados = pc.calcularIBC_SLN_COM(cotizante, dias);
        }

        BigDecimal ibc = ibcCalculados[1];
        BigDecimal ibcNoRedondeado = ibcCalculados[0];

        //Para periodos anteriores al 31/07/2016 se ajusta el IBC de independientes con novedad de ingreso
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Calendar peridoJul2016 = Calendar.getInstance();
        try {
            peridoJul2016.setTime(df.parse("31/07/2016"));
        } catch (ParseException e) {
            throw new SystemException("Error al parsear peridoJul2016", e);
        }

        boolean ctzteTieneIngreso = false;
        if (cotizante.getNovedades() != null) {
            for (NovedadDTO novedadDTO : cotizante.getNovedades()) {
                if (NovedadesCotizanteEnPlanillaType.INGIngreso.equals(novedadDTO.getTipoNovedad())) {
                    ctzteTieneIngreso = true;
                }
            }
        }

        if (peridoJul2016.after(periodo)) {
            if (pc.isCzteCaracteristicasIndependiente(cotizante) && ctzteTieneIngreso) {
                //1. Se fijan 30 dias
                resultado.setDias(30);
                dias = 30;
                if (cotizante.getDatosBasicosCotizanteVO().getSalario().compareTo(pc.obtenerMinimoIBCRedondeado(resultado.getDias())) < 0) {
                    //2. Si el salario es menor al minimo, el IBC es el minimo redondeado
                    ibc = pc.obtenerMinimoIBCRedondeado(resultado.getDias());
                    ibcNoRedondeado = pc.obtenerMinimoIBCRedondeado(resultado.getDias());
                } else if ((cfgMINEDU.getMaxIbcCotizadoCantSmmlv() != null) &&
                        (cotizante.getDatosBasicosCotizanteVO().getSalario().compareTo(pc.obtenerMaximoIBCSinRedondeo(dias)) > 0)) {
                    //3. Si el salario supera el maximo, el IBC es el maximo truncado
                    ibc = pc.obtenerMaximoIBCSinRedondeo(resultado.getDias()).setScale(0, RoundingMode.DOWN);
                    ibcNoRedondeado = pc.obtenerMaximoIBCSinRedondeo(resultado.getDias()).setScale(0, RoundingMode.DOWN);
                } else {
                    //4. En otro caso el IBC es el salario
                    ibc = cotizante.getDatosBasicosCotizanteVO().getSalario();
                    ibcNoRedondeado = cotizante.getDatosBasicosCotizanteVO().getSalario();
                }
            }
        }

        //Si el máximo de salario para calcular el IBC es 1 SMMLV el IBC debe ser el calculado sin redondeo
        if (BigDecimal.ONE.equals(cfgMINEDU.getMaxIbcCotizadoCantSmmlv())) {
            ibc = ibcNoRedondeado;
        }
        resultado.setIBC(ibc);
        resultado.setIBCSinRedondeo(ibcNoRedondeado);

        return resultado;
    }

    /**
     * ESAP uses the same calculator class as MINEDU, but with the ESAP configuration.
     */
    public OpcionDiasIBCVO calcularIBCDiasESAP(PlanillaCotizanteDTO cotizante, Calendar periodo) throws ApplicationException {

        OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
        resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_ESAP);

        ObligatoriedadDTO cfgESAP = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ESAP);
        ESAP_MINEDUCalculator pc =
                new ESAP_MINEDUCalculator(this.smmlv, cfgESAP.getMinIbcCotizadoCantSmmlv(), cfgESAP.getMaxIbcCotizadoCantSmmlv());
        if (pc.isCzteCaracteristicasIndependienteConIngreso(cotizante)) {
            cfgESAP.setMinCantidadDiasCotizados(1);
        }
        Integer dias = pc.calcularDias(cotizante);
        //Ajusta el número de días deacuerdo a los máximos y mínimos cargados en la configuración para la empresa.
        //Si el aportante reportó al cotizante como multiple y el cotizante tiene novedades de ausentismo se saltan estos chequeos
        if (!cotizante.isRepCztesMultiples() || !cotizante.isContieneNovedadesAusentismo()) {
            if (dias.compareTo(cfgESAP.getMinCantidadDiasCotizados()) < 0) {
                dias = cfgESAP.getMinCantidadDiasCotizados();
            } else if (dias.compareTo(cfgESAP.getMaxCantidadDiasCotizados()) > 0) {
                dias = cfgESAP.getMaxCantidadDiasCotizados();
            }
        }
        resultado.setDias(dias);
        BigDecimal[] ibcCalculados = new BigDecimal[2];

        if (cotizante.isEsCotizanteDiasLab()) {
            //Calcula el IBC de acuerdo con los parámetros ya calculados para el cotizante y la empresa.
            ibcCalculados = pc.calcularIBC(cotizante, dias, periodo);
        } else {
            //Calcula el IBC para cotizantes que no son de dias laborados
            ibcCalculados = pc.calcularIBC_SLN_COM(cotizante, dias);
        }

        BigDecimal ibc = ibcCalculados[1];
        BigDecimal ibcNoRedondeado = ibcCalculados[0];

        //Para periodos anteriores al 31/07/2016 se ajusta el IBC de independientes con novedad de ingreso
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Calendar peridoJul2016 = Calendar.getInstance();
        try {
            peridoJul2016.setTime(df.parse("31/07/2016"));
        } catch (ParseException e) {
            throw new SystemException("Error al parsear peridoJul2016", e);
        }

        boolean ctzteTieneIngreso = false;
        if (cotizante.getNovedades() != null) {
            for (NovedadDTO novedadDTO : cotizante.getNovedades()) {
                if (NovedadesCotizanteEnPlanillaType.INGIngreso.equals(novedadDTO.getTipoNovedad())) {
                    ctzteTieneIngreso = true;
                }
            }
        }

        if (peridoJul2016.after(periodo)) {
            if (pc.isCzteCaracteristicasIndependiente(cotizante) && ctzteTieneIngreso) {
                //1. Se fijan 30 dias
                resultado.setDias(30);
                dias = 30;
                if (cotizante.getDatosBasicosCotizanteVO().getSalario().compareTo(pc.obtenerMinimoIBCRedondeado(resultado.getDias())) < 0) {
                    //2. Si el salario es menor al minimo, el IBC es el minimo redondeado
                    ibc = pc.obtenerMinimoIBCRedondeado(resultado.getDias());
                    ibcNoRedondeado = pc.obtenerMinimoIBCRedondeado(resultado.getDias());
                } else if ((cfgESAP.getMaxIbcCotizadoCantSmmlv() != null) &&
                        (cotizante.getDatosBasicosCotizanteVO().getSalario().compareTo(pc.obtenerMaximoIBCSinRedondeo(dias)) > 0)) {
                    //3. Si el salario supera el maximo, el IBC es el maximo truncado
                    ibc = pc.obtenerMaximoIBCSinRedondeo(resultado.getDias()).setScale(0, RoundingMode.DOWN);
                    ibcNoRedondeado = pc.obtenerMaximoIBCSinRedondeo(resultado.getDias()).setScale(0, RoundingMode.DOWN);
                } else {
                    //4. En otro caso el IBC es el salario
                    ibc = cotizante.getDatosBasicosCotizanteVO().getSalario();
                    ibcNoRedondeado = cotizante.getDatosBasicosCotizanteVO().getSalario();
                }
            }
        }

        //Si el máximo de salario para calcular el IBC es 1 SMMLV el IBC debe ser el calculado sin redondeo
        if (BigDecimal.ONE.equals(cfgESAP.getMaxIbcCotizadoCantSmmlv())) {
            ibc = ibcNoRedondeado;
        }
        resultado.setIBC(ibc);
        resultado.setIBCSinRedondeo(ibcNoRedondeado);

        return resultado;
    }

    /**
     * Metodo para consolidar la diferencia de un campo de bigdecimal
     *
     * @param c
     * @param a
     *
     * @return Diferencia entre el campo del registro C y el campo del registro A, o null si ambos son null
     */
    private static BigDecimal calcularDiferencia(BigDecimal c, BigDecimal a) {
        // Returns null only when both inputs are null, which the R record uses to skip the
        // negative checks. A single null counts as zero. For example, c=null and a=3 gives -3.
        BigDecimal resultado = null;
        if (c != null || a != null) {
            resultado = (c == null ? BigDecimal.ZERO : c).subtract(a == null ? BigDecimal.ZERO : a);
        }
        return resultado;
    }

    /**
     * Metodo para consolidar la diferencia de un campo de integer
     *
     * @param c
     * @param a
     *
     * @return Diferencia entre el campo del registro C y el campo del registro A
     */
    private static Integer calcularDiferencia(Integer c, Integer a) {
        // Never returns null: missing values count as 0. For example, c=20 and a=null gives 20,
        // and c=null and a=5 gives -5. int subtraction can overflow for extreme values.
        int resultado = 0;
        Integer zero = 0;
        int valorC = c == null ? zero : c;
        int valorA = a == null ? zero : a;

        resultado = valorC - valorA;

        return resultado;
    }

    /**
     * Dada una variable <code>BigDecimal</code> se retorna un valor diferente a null<br>
     * Si la variable es null se devolvera <code>BigDecimal.ZERO</code>
     *
     * @param valor Valor a evaluar
     *
     * @return Valor actual si es diferente de null, 0 en caso contrario
     */
    private static BigDecimal nullAZero(BigDecimal valor) {
        BigDecimal resultado = BigDecimal.ZERO;
        if (valor != null) {
            resultado = valor;
        }
        return resultado;
    }

    /**
     * Dada una variable <code>Integer</code> se retorna un valor diferente a null<br>
     * Si la variable es null se devolvera 0
     *
     * @param valor Valor a evaluar
     *
     * @return Valor actual si es diferente de null, 0 en caso contrario
     */
    private static Integer nullAZero(Integer valor) {
        Integer resultado = 0;
        if (valor != null) {
            resultado = valor;
        }
        return resultado;
    }

    /**
     * Calcula y construye el registro R resultante de la planillas N<br>
     * El registro R parte de un clon del registro C.<br>
     * Sobre los valores numéricos de cada subsistema (valor del aporte, valor UPC, IBC y
     * numero de días) se aplica la diferencia simple entre el registro C y el registro A.<br>
     * Si se obtiene un resultado negativo, se genera un error indicando para que campo(s)
     * resulto negativo con el fin de que sea revisado el registro<br>
     * Los demás campos se mantienen del registro C
     *
     * @param cotizanteA
     * @param cotizanteC
     *
     * @return Registro R
     *
     * @throws ApplicationException Ya sea individuales, múltiples o genéricas
     */
    public static PlanillaCotizanteDTO calcularRegistroResultantePlanillasN(PlanillaCotizanteDTO cotizanteA,
                                                                            PlanillaCotizanteDTO cotizanteC)
            throws ApplicationException {
        // R starts as a clone of C, so every field that is not a subsystem amount keeps C's value.
        // The CORCorreccion novelty retrieved below belongs to the clone, so marking it as R
        // leaves C unchanged.
        PlanillaCotizanteDTO cotizanteR = null;

        // Errors from every subsystem are collected before anything is thrown, so one call reports
        // all negative fields together.
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        try {
            cotizanteR = cotizanteC.clone();
        } catch (CloneNotSupportedException e) {
            throw new SystemException("Error al clonar objeto PlanillaCotizanteDTO", e);
        }

        NovedadDTO novedad = cotizanteR.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.CORCorreccion);

        if (novedad != null) {
            novedad.setTipoCorreccion(TipoRegistroMNType.R);
        }

        //Recorrer los aportes por subsistema del registro c y a para compararlos y colocarlos en r
        boolean aporteConError = false;
        // Every subsystem type is visited. Those missing from both C and A are skipped.
        for (TipoSubSistemasType subsistema : TipoSubSistemasType.values()) {
            AporteSubsistemaVO aporteR = cotizanteR.getAporteSubsistemaForTipo(subsistema);
            AporteSubsistemaVO aporteC = cotizanteC.getAporteSubsistemaForTipo(subsistema);
            AporteSubsistemaVO aporteA = cotizanteA.getAporteSubsistemaForTipo(subsistema);
            //Si alguno de los registros tiene el subsistema, procesamos los valores
            if (aporteC != null || aporteA != null) {

                // When only A has the subsystem, the clone has no entry, so a fresh
                // AporteSubsistemaVO is used to receive the differences.
                if (aporteR == null) {
                    if (aporteA != null) {
                        aporteR = new AporteSubsistemaVO(subsistema);
                    }
                }

                //Para cada subsistema calculamos la diferencia simple de los valores numéricos
                BigDecimal cotizacionC = aporteC != null ? aporteC.getValorAporteSubsistema() : null;
                BigDecimal cotizacionA = aporteA != null ? aporteA.getValorAporteSubsistema() : null;
                // The R values are C minus A for each field. For example, a contribution of 50000
                // in C and 30000 in A gives 20000.
                BigDecimal cotizacionR = calcularDiferencia(cotizacionC, cotizacionA);

                BigDecimal valorUPC_C = aporteC != null ? aporteC.getValorUPC() : null;
                BigDecimal valorUPC_A = aporteA != null ? aporteA.getValorUPC() : null;
                BigDecimal valorUPC_R = calcularDiferencia(valorUPC_C, valorUPC_A);

                BigDecimal ibcC = aporteC != null ? aporteC.getIbcSubsistema() : null;
                BigDecimal ibcA = aporteA != null ? aporteA.getIbcSubsistema() : null;
                BigDecimal ibcR = calcularDiferencia(ibcC, ibcA);

                Integer diasC = aporteC != null ? aporteC.getNroDiasSubsistema() : null;
                Integer diasA = aporteA != null ? aporteA.getNroDiasSubsistema() : null;
                Integer diasR = calcularDiferencia(diasC, diasA);

                //Se agregan los campos que presenten error al hace la resta de (nuevo - anterior)
                if (cotizacionR != null && cotizacionR.compareTo(BigDecimal.ZERO) < 0) {
                    excepciones.add(new ApplicationException(CotizanteExceptionCodes.CZTE_R_COTIZACION_MENOR_QUE_CERO, new Object[] {
                            subsistema.getNombre(),
                            nullAZero(cotizacionC),
                            nullAZero(cotizacionA)
                    }));
                    aporteConError = true;
                }
                if (valorUPC_R != null && valorUPC_R.compareTo(BigDecimal.ZERO) < 0) {
                    excepciones.add(new ApplicationException(CotizanteExceptionCodes.CZTE_R_UPC_MENOR_QUE_CERO, new Object[] {
                            subsistema.getNombre(),
                            nullAZero(valorUPC_C),
                            nullAZero(valorUPC_A)
                    }));
                    aporteConError = true;
                }
                if (ibcR != null && ibcR.compareTo(BigDecimal.ZERO) < 0) {
                    excepciones.add(new ApplicationException(CotizanteExceptionCodes.CZTE_R_IBC_MENOR_QUE_CERO, new Object[] {
                            subsistema.getNombre(),
                            nullAZero(ibcC),
                            nullAZero(ibcA)
                    }));
                    aporteConError = true;
                }
                // diasR is never null, so a day count is always checked whenever the subsystem is
                // present.
                if (diasR != null && diasR.compareTo(Integer.valueOf(0)) < 0) {
                    excepciones.add(new ApplicationException(CotizanteExceptionCodes.CZTE_R_DIAS_MENOR_QUE_CERO, new Object[] {
                            subsistema.getNombre(),
                            nullAZero(diasC),
                            nullAZero(diasA)
                    }));
                    aporteConError = true;
                }
                // The four values are written only if none of them is negative. A single negative
                // field leaves all four of R's values for that subsystem as they were.
                if (!aporteConError) {
                    aporteR.setValorAporteSubsistema(cotizacionR);
                    aporteR.setIbcSubsistema(ibcR);
                    aporteR.setNroDiasSubsistema(diasR);
                    aporteR.setValorUPC(valorUPC_R);
                }
                // Reset so that one subsystem's error does not block writing the next subsystem.
                aporteConError = false;
            }
        }

        //Validaciones NSO sobre el registro R
        try {
            //Solo se evalua para cotizantes de dias laborados en C y en A
            if (!NSOIRNCotizante.validarNovedades(cotizanteA, cotizanteC) && cotizanteA.isEsCotizanteDiasLab() &&
                    cotizanteC.isEsCotizanteDiasLab()) {
                NSOIRNCotizante.validarHayAporteMayorACeroRegistroR(cotizanteR, false);
            }

        } catch (ApplicationException ae) {
            // Exceptions from the NSO checks join the collected list instead of escaping at once,
            // so they are reported together with the negative-field errors.
            ExceptionUtils.addAppExceptions(excepciones, ae);
        }

        // Throws one ApplicationException holding every collected error. R is returned only when
        // the list is empty.
        if (!excepciones.isEmpty()) {
            throw new ApplicationException(excepciones);
        }

        return cotizanteR;
    }

    /**
     * Obtiene el salario efectivo para un salario; si es integral se multiplica
     * por el porcentaje de base integral configurado para el periodo
     *
     * @param salario
     * @param esIntegral
     * @param periodo
     *
     * @return salario * el porcentaje configurado a la fecha, o el salario si no es integral
     *
     * @throws ApplicationException
     */
    public static BigDecimal calcularSalarioEfectivo(BigDecimal salario, 
                                                     boolean esIntegral, 
                                                     Calendar periodo)
            throws ApplicationException {
        // A non-integral salary is returned as the same reference, with no configuration lookup,
        // even though a manager is created either way.
        BigDecimal resultado = salario;
        ConfiguracionGeneralConsultaCoherence mngr = new ConfiguracionGeneralConsultaCoherence();
        if (esIntegral) {
            // The percentage comes from the integral-base parameter in effect for the period. For
            // example, a factor of 0.7 on 1000000 gives 700000 at 15-digit precision. A null
            // salary here would throw.
            BigDecimal porcentaje = mngr.consultarParametro(ParametrosType.PORC_BASE_INTEGRAL.getIdSoiParametro(), periodo).getValorNumerico();
            resultado = porcentaje.multiply(salario, CONFIGURACION_PRECISION);
        }

        return resultado;
    }

    /**
     * Calcula y fija los salarios efectivos en las variaciones del cotizante
     * dada una novedad VSP, segun si el nuevo salario de cada variacion es integral
     *
     * @param cotizante Cotizante con la novedad VSP previamente cargada
     * @param periodo
     */
    public static void calcularYFijarSalarioEfectivoVSPs(PlanillaCotizanteDTO cotizante , Calendar periodo) throws ApplicationException {
        // Does nothing without a VSP novelty. With one, every variation's effective salary is
        // overwritten.
        NovedadDTO novVSP = cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario);
        if(novVSP != null){
            for (VariacionSalarioVO variacion : novVSP.getVariacionesVSP()) {
                // The new salary is read as a long. longValue drops any fraction before the
                // integral factor is applied and again when the result is stored. For example,
                // 700000.56 becomes 700000.
                BigDecimal salarioEfectivo = calcularSalarioEfectivo(new BigDecimal(variacion.getNuevoSalario().longValue()), variacion.isIntegral(), periodo);
                variacion.setNuevoSalarioEfectivo(salarioEfectivo.longValue());
            }
        }
    }

    /**
     * Calcula y fija el o los salario(s) efectivo(s) del cotizante
     * Teniendo en cuenta si aplica el porcentual para proceder con las
     * operaciones sobre el salario del cotizante (integral) y en caso de novedad
     * VSP se procede con el calculo de sus variaciones<br>
     * Se fija el salario efectivo en el objeto DatosBasicos del
     * Cotizante
     *
     * @param cotizante Objeto con la informacion cargada previamente
     * @param periodo
     */
    public static void calcularYFijarSalariosEfectivos(PlanillaCotizanteDTO cotizante, Calendar periodo) throws ApplicationException {
        // The base salary is processed first, then each VSP variation, all using the same period's
        // percentage.
        BigDecimal salario = cotizante.getSalario();
        boolean esIntegral = cotizante.isSalarioIntegral();

        BigDecimal salarioEfectivo = calcularSalarioEfectivo(salario, esIntegral, periodo);

        cotizante.getDatosBasicosCotizanteVO().setSalarioEfectivo(salarioEfectivo);

        calcularYFijarSalarioEfectivoVSPs(cotizante, periodo);
    }


    /**
     * Pension for sheet J with the days supplied by the caller. A nonzero count is clamped to the
     * pension limits, and the IBC comes from calcularIBCPlanillaJ in the order [unrounded,
     * rounded].
     */
    public OpcionDiasIBCVO calcularIBCPensionPlanillaJ(PlanillaCotizanteDTO cotizante, Integer idTpEmpresa, Calendar periodo, 
                                                       Integer dias) throws ApplicationException {
        OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
        resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION);

        ObligatoriedadDTO cfgPension = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION);
        PensionCalculator pc =
                new PensionCalculator(this.smmlv, cfgPension.getMinIbcCotizadoCantSmmlv(), cfgPension.getMaxIbcCotizadoCantSmmlv());

        //Ajusta el número de días deacuerdo a los máximos y mínimos cargados en la configuración para la empresa.
        if (dias.intValue() != 0) {
            if (dias.compareTo(cfgPension.getMinCantidadDiasCotizados()) < 0) {
                dias = cfgPension.getMinCantidadDiasCotizados();
            } else if (dias.compareTo(cfgPension.getMaxCantidadDiasCotizados()) > 0) {
                dias = cfgPension.getMaxCantidadDiasCotizados();
            }
        }

        resultado.setDias(dias);

        //Calcula el IBC de acuerdo con los parámetros ya calculados para el cotizante y la empresa.
        BigDecimal[] ibcs = pc.calcularIBCPlanillaJ(cotizante, idTpEmpresa, dias, periodo);

        resultado.setIBC(ibcs[1]);
        resultado.setIBCSinRedondeo(ibcs[0]);
        return resultado;
    }

    /**
     * The health counterpart of calcularIBCPensionPlanillaJ, using the health limits and
     * calculator.
     */
    public OpcionDiasIBCVO calcularIBCSaludPlanillaJ(PlanillaCotizanteDTO cotizante, Integer idTpEmpresa, Calendar periodo, 
                                                     Integer dias) throws ApplicationException {
        OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
        resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);

        ObligatoriedadDTO cfgSalud = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);
        SaludCalculator pc =
                new SaludCalculator(this.smmlv, cfgSalud.getMinIbcCotizadoCantSmmlv(), cfgSalud.getMaxIbcCotizadoCantSmmlv());

        //Ajusta el número de días deacuerdo a los máximos y mínimos cargados en la configuración para la empresa.
        if (dias.intValue() != 0) {
            if (dias.compareTo(cfgSalud.getMinCantidadDiasCotizados()) < 0) {
                dias = cfgSalud.getMinCantidadDiasCotizados();
            } else if (dias.compareTo(cfgSalud.getMaxCantidadDiasCotizados()) > 0) {
                dias = cfgSalud.getMaxCantidadDiasCotizados();
            }
        }

        resultado.setDias(dias);

        //Calcula el IBC de acuerdo con los parámetros ya calculados para el cotizante y la empresa.
        BigDecimal[] ibcs = pc.calcularIBCPlanillaJ(cotizante, idTpEmpresa, dias, periodo);
        resultado.setIBC(ibcs[1]);
        resultado.setIBCSinRedondeo(ibcs[0]);
        return resultado;
    }

    
    /**
     * The risk counterpart of calcularIBCPensionPlanillaJ. The risk calculator takes no company
     * type.
     */
    public OpcionDiasIBCVO calcularIBCRiesgoPlanillaJ(PlanillaCotizanteDTO cotizante, Calendar periodo, Integer dias)
            throws ApplicationException {
        OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
        resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP);

        ObligatoriedadDTO cfgRiesgo = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP);
        RiesgoCalculator pc =
                new RiesgoCalculator(this.smmlv, cfgRiesgo.getMinIbcCotizadoCantSmmlv(), cfgRiesgo.getMaxIbcCotizadoCantSmmlv());

        //Ajusta el número de días deacuerdo a los máximos y mínimos cargados en la configuración para la empresa.
        if (dias.intValue() != 0) {
            if (dias.compareTo(cfgRiesgo.getMinCantidadDiasCotizados()) < 0) {
                dias = cfgRiesgo.getMinCantidadDiasCotizados();
            } else if (dias.compareTo(cfgRiesgo.getMaxCantidadDiasCotizados()) > 0) {
                dias = cfgRiesgo.getMaxCantidadDiasCotizados();
            }
        }

        resultado.setDias(dias);

        BigDecimal[] ibcs = pc.calcularIBCPlanillaJ(cotizante, dias, periodo);
        resultado.setIBC(ibcs[1]);
        resultado.setIBCSinRedondeo(ibcs[0]);
        return resultado;
    }


}
