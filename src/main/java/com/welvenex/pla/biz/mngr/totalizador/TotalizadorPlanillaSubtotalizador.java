/*
 * Rolls up a payroll sheet's per-administrator totals into one subtotal per subsystem, then folds
 * those subtotals into sheet-wide grand totals. realizarCalculoSubtotales first installs fresh
 * subtotal objects on the sheet. It then adds every entry of the pension, health, ARP and CCF
 * totals maps into the matching subtotal. Last, it adds the single SENA, ICBF, ESAP and MEN totals
 * into one shared parafiscal subtotal. sumarGranTotalMora reads the subtotal objects that this
 * pass installs, so it depends on realizarCalculoSubtotales having run first on the same sheet.
 * The two Obligatoriedades methods build health and ARP subtotals in the same way from an
 * ObligatoriedadTotalesDTO, and store them on that DTO. Throughout, a null amount on an input
 * entry is counted as zero.
 */
package com.welvenex.pla.biz.mngr.totalizador;

import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.transfer.AplicadorMoraDesconectadoDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalCajaCompensacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalEsapDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalIcbfDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalMinEducacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalParafiscalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalPensionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSenaDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class TotalizadorPlanillaSubtotalizador {
    /**
     * Used only by sumarGranTotalMora, to log the computed grand total of mora.
     */
    private static final Logger logger = Logger.getLogger(TotalizadorPlanillaSubtotalizador.class.getName());
    /**
     * Passed to TotalizadorCreacionDeObjetos when the pension, health, ARP and CCF subtotals are
     * created; it stays null when the no-argument constructor is used, and that null is what gets
     * passed on.
     */
    private AplicadorMoraDesconectadoDTO aplicadorMoraDesconectadoDTO;

    /**
     * Constructor por defecto
     */
    public TotalizadorPlanillaSubtotalizador() {
        super();
    }

    /**
     * Constructor con el aplicador de mora desconectado
     */
    public TotalizadorPlanillaSubtotalizador(AplicadorMoraDesconectadoDTO aplicadorMoraDesconectadoDTO) {
        super();
        // Kept for the whole life of the instance, so every realizarCalculoSubtotales call on this
        // object creates its subtotals with the same aplicador.
        this.aplicadorMoraDesconectadoDTO = aplicadorMoraDesconectadoDTO;
    }

    /**
     * @param planillaTotalesDTO Contenedor total de la planilla
     * @throws ApplicationException
     */
    public void realizarCalculoSubtotales(PlanillaTotalesDTO planillaTotalesDTO) throws ApplicationException {

        /*
         * Se crean los objetos de subtotales para evitar error NullPointerException
         */
        verificarInstaciaDeObjetosSutotales(planillaTotalesDTO);

        /*
         * Se acumulan los subtotales por subsistema
         */
        subtotalizarPension(planillaTotalesDTO);
        // Each subsystem writes only to its own subtotal object, so the order of these four calls
        // does not change any result; they do need the objects that
        // verificarInstaciaDeObjetosSutotales just installed.
        subtotalizarSalud(planillaTotalesDTO);
        subtotalizarARP(planillaTotalesDTO);
        subtotalizarCCF(planillaTotalesDTO);

        /*
         * Parafiscales
         */
        subtotalizarSENA(planillaTotalesDTO);
        // SENA, ICBF, ESAP and MEN all add into the same parafiscal subtotal; addition is
        // order-independent, so the result is their sum whatever order they run in, e.g. SENA 200
        // and ICBF 300 with ESAP and MEN absent give 500.
        subtotalizarICBF(planillaTotalesDTO);
        subtotalizarESAP(planillaTotalesDTO);
        subtotalizarMEN(planillaTotalesDTO);

    }

    /**
     * Builds a brand-new health subtotal from every entry of getTotalesSalud() and replaces
     * whatever subtotal the DTO held before, so repeated calls do not double-count. Unlike the ARP
     * variant, there is no early return for a missing map, so the caller must supply a non-null
     * map.
     */
    public void subtotalizarSaludObligatoriedades(ObligatoriedadTotalesDTO obligatoriedadTotalesDTO)
            throws ApplicationException {
        Hashtable<String, ObligatoriedadTotalesSaludDTO> totalSubsistemaSalud =
            obligatoriedadTotalesDTO.getTotalesSalud();
        Collection<ObligatoriedadTotalesSaludDTO> valorestotalSubsistemaSalud = totalSubsistemaSalud.values();

        // Created with the no-argument creator, so no aplicador de mora is involved here; each
        // accumulator below calls add on the current getter value, which relies on the created
        // object starting with non-null amounts.
        PlanillaTotalSaludDTO subtotal =
            new TotalizadorCreacionDeObjetos().crearPlanillaTotalSaludDTO("SUBSOI", false);

        Iterator iterator = valorestotalSubsistemaSalud.iterator();
        while (iterator.hasNext()) {

            Object objPlanillaTotalSaludDTO = (ObligatoriedadTotalesSaludDTO)iterator.next();

            ObligatoriedadTotalesSaludDTO obligatoriedadTotalesSaludDTO =
                (ObligatoriedadTotalesSaludDTO)objPlanillaTotalSaludDTO;

            // A null field on an entry counts as zero: the else branch adds BigDecimal.ZERO, which
            // leaves the accumulator unchanged, e.g. entries with 100 and null give 100.
            if (obligatoriedadTotalesSaludDTO.getCotizacionObligatoria() != null) {
                subtotal.setVlrTotalCotizacionObligacionesAportadas(subtotal.getVlrTotalCotizacionObligacionesAportadas().add(obligatoriedadTotalesSaludDTO.getCotizacionObligatoria()));
            } else {
                subtotal.setVlrTotalCotizacionObligacionesAportadas(subtotal.getVlrTotalCotizacionObligacionesAportadas().add(BigDecimal.ZERO));
            }


            // The entry's UPC value is read here and again further down, where it is added to a
            // second accumulator.
            if (obligatoriedadTotalesSaludDTO.getUpc() != null) {
                subtotal.setVlrTotalPagarUPCAdicional(subtotal.getVlrTotalPagarUPCAdicional().add(obligatoriedadTotalesSaludDTO.getUpc()));
            } else {
                subtotal.setVlrTotalPagarUPCAdicional(subtotal.getVlrTotalPagarUPCAdicional().add(BigDecimal.ZERO));
            }


            if (obligatoriedadTotalesSaludDTO.getValorIncapacidad() != null) {
                subtotal.setVlrTotalIncapacidadesPagadas(subtotal.getVlrTotalIncapacidadesPagadas().add(obligatoriedadTotalesSaludDTO.getValorIncapacidad()));
            } else {
                subtotal.setVlrTotalIncapacidadesPagadas(subtotal.getVlrTotalIncapacidadesPagadas().add(BigDecimal.ZERO));
            }


            if (obligatoriedadTotalesSaludDTO.getValorLicencia() != null) {
                subtotal.setVlrTotalLicensiaMaternidad(subtotal.getVlrTotalLicensiaMaternidad().add(obligatoriedadTotalesSaludDTO.getValorLicencia()));
            } else {
                subtotal.setVlrTotalLicensiaMaternidad(subtotal.getVlrTotalLicensiaMaternidad().add(BigDecimal.ZERO));
            }


            // The entry's total contributions feed the net contribution accumulator, not a field
            // with a matching name.
            if (obligatoriedadTotalesSaludDTO.getTotalAportes() != null) {
                subtotal.setVlrNetoAportesCotizacion(subtotal.getVlrNetoAportesCotizacion().add(obligatoriedadTotalesSaludDTO.getTotalAportes()));
            } else {
                subtotal.setVlrNetoAportesCotizacion(subtotal.getVlrNetoAportesCotizacion().add(BigDecimal.ZERO));
            }


            if (obligatoriedadTotalesSaludDTO.getMoraCotizacionObligatoria() != null) {
                subtotal.setVlrInteresMoraCotizacionObligatoria(subtotal.getVlrInteresMoraCotizacionObligatoria().add(obligatoriedadTotalesSaludDTO.getMoraCotizacionObligatoria()));
            } else {
                subtotal.setVlrInteresMoraCotizacionObligatoria(subtotal.getVlrInteresMoraCotizacionObligatoria().add(BigDecimal.ZERO));
            }


            if (obligatoriedadTotalesSaludDTO.getMoraUpc() != null) {
                subtotal.setVlrInteresMoraUPCAdicionales(subtotal.getVlrInteresMoraUPCAdicionales().add(obligatoriedadTotalesSaludDTO.getMoraUpc()));
            } else {
                subtotal.setVlrInteresMoraUPCAdicionales(subtotal.getVlrInteresMoraUPCAdicionales().add(BigDecimal.ZERO));
            }


            if (obligatoriedadTotalesSaludDTO.getUpc() != null) {
                subtotal.setVlrSaldoFavorPeriodoAnteriorUPC(subtotal.getVlrSaldoFavorPeriodoAnteriorUPC().add(obligatoriedadTotalesSaludDTO.getUpc()));
            } else {
                subtotal.setVlrSaldoFavorPeriodoAnteriorUPC(subtotal.getVlrSaldoFavorPeriodoAnteriorUPC().add(BigDecimal.ZERO));
            }

            // validarBigDecimal gives the same null-as-zero result as the explicit if/else blocks
            // around it.
            subtotal.setTotalMora(subtotal.getTotalMora().add(validarBigDecimal(obligatoriedadTotalesSaludDTO.getTotalMora())));


            if (obligatoriedadTotalesSaludDTO.getTotalDescuentos() != null) {
                subtotal.setTotalDescuentos(subtotal.getTotalDescuentos().add(obligatoriedadTotalesSaludDTO.getTotalDescuentos()));
            } else {
                subtotal.setTotalDescuentos(subtotal.getTotalDescuentos().add(BigDecimal.ZERO));
            }


            // After the loop this holds the sum of every entry's total to pay, e.g. entries 1200,
            // null and 300 give 1500.
            if (obligatoriedadTotalesSaludDTO.getTotalPagar() != null) {
                subtotal.setVlrTotalPagarAdministradora(subtotal.getVlrTotalPagarAdministradora().add(obligatoriedadTotalesSaludDTO.getTotalPagar()));
            } else {
                subtotal.setVlrTotalPagarAdministradora(subtotal.getVlrTotalPagarAdministradora().add(BigDecimal.ZERO));
            }

        }


        //Asignamos el valor del subtotal
        obligatoriedadTotalesDTO.setSubtotalesSalud(subtotal);
    }

    /**
     * Builds a brand-new ARP subtotal from getTotalesRiesgosProfesionales(). When that map is
     * null, it returns before anything is created, so the DTO keeps whatever ARP subtotal it
     * already had.
     */
    public void subtotalizarARPObligatoriedades(ObligatoriedadTotalesDTO obligatoriedadTotalesDTO) throws ApplicationException {
        Hashtable<String, ObligatoriedadTotalesRiesgosProfesionalesDTO> totalSubsistemaARP =
            obligatoriedadTotalesDTO.getTotalesRiesgosProfesionales();

        if (totalSubsistemaARP == null) {
            return;
        }

        Collection<ObligatoriedadTotalesRiesgosProfesionalesDTO> valorestotalSubsistemaARP =
            totalSubsistemaARP.values();

        PlanillaTotalRiesgosProfesionalesDTO subtotal =
            new TotalizadorCreacionDeObjetos().crearPlanillaTotalARPDTO("SUBSOI", false);

        // Every value in the map is cast to ObligatoriedadTotalesRiesgosProfesionalesDTO, so the
        // map must contain only that type or a ClassCastException ends the method before the
        // subtotal is stored.
        for (Object objPlanillaTotalARPDTO : valorestotalSubsistemaARP) {

            ObligatoriedadTotalesRiesgosProfesionalesDTO obligatoriedadTotalesRiesgosProfesionalesDTO =
                (ObligatoriedadTotalesRiesgosProfesionalesDTO)objPlanillaTotalARPDTO;

            if (obligatoriedadTotalesRiesgosProfesionalesDTO.getTotalMora() != null) {
                subtotal.setTotalMora(subtotal.getTotalMora().add(obligatoriedadTotalesRiesgosProfesionalesDTO.getTotalMora()));
            } else {
                subtotal.setTotalMora(subtotal.getTotalMora().add(BigDecimal.ZERO));
            }


            if (obligatoriedadTotalesRiesgosProfesionalesDTO.getTotalDescuentos() != null) {
                subtotal.setTotalDescuentos(subtotal.getTotalDescuentos().add(obligatoriedadTotalesRiesgosProfesionalesDTO.getTotalDescuentos()));
            } else {
                subtotal.setTotalDescuentos(subtotal.getTotalDescuentos().add(BigDecimal.ZERO));
            }


            // Mapping between the two DTOs: the mandatory contribution feeds the net contribution
            // field, and the entry's total contributions feed the reported contribution field.
            if (obligatoriedadTotalesRiesgosProfesionalesDTO.getCotizacionObligatoria() != null) {
                subtotal.setVlrNetoAportesCotizacion(subtotal.getVlrNetoAportesCotizacion().add(obligatoriedadTotalesRiesgosProfesionalesDTO.getCotizacionObligatoria()));
            } else {
                subtotal.setVlrNetoAportesCotizacion(subtotal.getVlrNetoAportesCotizacion().add(BigDecimal.ZERO));
            }


            if (obligatoriedadTotalesRiesgosProfesionalesDTO.getTotalAportes() != null) {
                subtotal.setVlrTotalCotizacionReportada(subtotal.getVlrTotalCotizacionReportada().add(obligatoriedadTotalesRiesgosProfesionalesDTO.getTotalAportes()));
            } else {
                subtotal.setVlrTotalCotizacionReportada(subtotal.getVlrTotalCotizacionReportada().add(BigDecimal.ZERO));
            }


            // There is no else branch here; skipping a null has the same effect as adding zero.
            if (obligatoriedadTotalesRiesgosProfesionalesDTO.getTotalPagar() != null) {
                subtotal.setVlrTotalPagarAdministradora(subtotal.getVlrTotalPagarAdministradora().add(obligatoriedadTotalesRiesgosProfesionalesDTO.getTotalPagar()));
            }

        }

        //Asignamos el valor del subtotal
        obligatoriedadTotalesDTO.setSubtotalesRiesgosProfesionales(subtotal);
    }

    /**
     * Crea e inicializa los objetos de subtotales de la planilla
     * 
     * @param planillaTotalesDTO Contenedor total de la planilla
     * @throws ApplicationException
     */
    private void verificarInstaciaDeObjetosSutotales(PlanillaTotalesDTO planillaTotalesDTO)
            throws ApplicationException {

        /*
         * Pension
         */
        PlanillaTotalPensionDTO subPlanillaTotalPensionDTO = null;
        planillaTotalesDTO.getSubtotalPension();
        // The pension, health, ARP and CCF subtotals are created with the aplicador field, while
        // the parafiscal one uses the no-argument creator.
        subPlanillaTotalPensionDTO =
                new TotalizadorCreacionDeObjetos(aplicadorMoraDesconectadoDTO).crearPlanillaTotalPensionDTO("SUBSOI",
                                                                           false);
        planillaTotalesDTO.setSubtotalPension(subPlanillaTotalPensionDTO);

        /*
         * Salud
         */
        PlanillaTotalSaludDTO subtotalSalud = null;
        subtotalSalud =
                new TotalizadorCreacionDeObjetos(aplicadorMoraDesconectadoDTO).crearPlanillaTotalSaludDTO("SUBSOI",
                                                                          false);
        planillaTotalesDTO.setSubtotalSalud(subtotalSalud);

        /*
         * ARP
         */
        PlanillaTotalRiesgosProfesionalesDTO subtotalRiesgosProfesionales = null;
        subtotalRiesgosProfesionales =
                new TotalizadorCreacionDeObjetos(aplicadorMoraDesconectadoDTO).crearPlanillaTotalARPDTO("SUBSOI",
                                                                             false);
        planillaTotalesDTO.setSubtotalRiesgosProfesionales(subtotalRiesgosProfesionales);

        /*
         * CCF
         */
        PlanillaTotalCajaCompensacionDTO subtotalCajasCompensacion = null;
        subtotalCajasCompensacion =
                new TotalizadorCreacionDeObjetos(aplicadorMoraDesconectadoDTO).crearPlanillaTotalCCFDTO("SUBSOI",
                                                                            false);
        planillaTotalesDTO.setSubtotalCajasCompensacion(subtotalCajasCompensacion);

        /*
         * Parafiscales
         */
        PlanillaTotalParafiscalesDTO planillaTotalParafiscalesDTO = null;
        // This single object is the only target of all four parafiscal subtotal steps.
        planillaTotalParafiscalesDTO =
                new TotalizadorCreacionDeObjetos().crearPlanillaTotalParafiscalesDTO();
        planillaTotalesDTO.setSubTotalParafiscales(planillaTotalParafiscalesDTO);
    }

    /**
     * @param planillaTotalesDTO Contenedor total de la planilla
     * @throws ApplicationException
     */
    private void subtotalizarPension(PlanillaTotalesDTO planillaTotalesDTO) throws ApplicationException {

        // getTotalPorSubSistema returns an empty map when the sheet has no pension totals, and the
        // loop then does nothing, so the subtotal keeps its initial amounts.
        Hashtable<String, Object> totalSubsistemaPension =
            getTotalPorSubSistema(TipoSubSistemasType.SUBSISTEMA_PENSION, planillaTotalesDTO);
        Collection<Object> valorestotalSubsistemaPension = totalSubsistemaPension.values();
        // This is the object verificarInstaciaDeObjetosSutotales just set; its fields are updated
        // in place through the setters.
        PlanillaTotalPensionDTO subtotal = planillaTotalesDTO.getSubtotalPension();
        BigDecimal valor = null;

        // Hashtable gives its values in no fixed order, but every step is a plain sum, so the
        // order does not matter; each value must be a PlanillaTotalPensionDTO or the cast throws.
        for (Object objPlanillaTotalPensionDTO : valorestotalSubsistemaPension) {

            PlanillaTotalPensionDTO planillaTotalPensionDTO =
                (PlanillaTotalPensionDTO)objPlanillaTotalPensionDTO;

            // validarBigDecimal turns a missing amount into zero before the add, e.g. subtotal 50
            // plus a null solidarity contribution stays 50, and plus 20 becomes 70.
            valor = validarBigDecimal(planillaTotalPensionDTO.getVlrAporteFondoSolidaridadSubCtaSolidaridad());
            subtotal.setVlrAporteFondoSolidaridadSubCtaSolidaridad(subtotal.getVlrAporteFondoSolidaridadSubCtaSolidaridad().add(valor));

            valor = validarBigDecimal(planillaTotalPensionDTO.getVlrAporteFondoSolidaridadSubCtaSubsistencia());
            subtotal.setVlrAporteFondoSolidaridadSubCtaSubsistencia(subtotal.getVlrAporteFondoSolidaridadSubCtaSubsistencia().add(valor));

            valor = validarBigDecimal(planillaTotalPensionDTO.getVlrTotalCotizacionObligacionesReportadas());
            subtotal.setVlrTotalCotizacionObligacionesReportadas(subtotal.getVlrTotalCotizacionObligacionesReportadas().add(valor));

            valor = validarBigDecimal(planillaTotalPensionDTO.getVlrTotalCotizacionVoluntariaAportante());
            subtotal.setVlrTotalCotizacionVoluntariaAportante(subtotal.getVlrTotalCotizacionVoluntariaAportante().add(valor));

            valor = validarBigDecimal(planillaTotalPensionDTO.getVlrTotalCotizacionVoluntariaReportadas());
            subtotal.setVlrTotalCotizacionVoluntariaReportadas(subtotal.getVlrTotalCotizacionVoluntariaReportadas().add(valor));

            valor = validarBigDecimal(planillaTotalPensionDTO.getValorInteresMoraSobreCotizaciones());
            subtotal.setValorInteresMoraSobreCotizaciones(subtotal.getValorInteresMoraSobreCotizaciones().add(valor));

            valor = validarBigDecimal(planillaTotalPensionDTO.getSumaMoraFsp());
            subtotal.setSumaMoraFsp(subtotal.getSumaMoraFsp().add(valor));

            valor = validarBigDecimal(planillaTotalPensionDTO.getTotalAportes());
            subtotal.setTotalAportes(subtotal.getTotalAportes().add(valor));            

            valor = validarBigDecimal(planillaTotalPensionDTO.getTotalMora());
            subtotal.setTotalMora(subtotal.getTotalMora().add(valor));


            valor = validarBigDecimal(planillaTotalPensionDTO.getTotalPagarAdministradora());
            subtotal.setTotalPagarAdministradora(subtotal.getTotalPagarAdministradora().add(valor));
            
            // Affiliate counts are boxed Longs; a null entry count is skipped, while total is
            // unboxed for the sum, so the subtotal's count must be non-null, e.g. a subtotal of 3
            // plus an entry of 5 gives 8.
            Long total = subtotal.getTotalAfiliadosAdministradora();
            Long totalAdm = planillaTotalPensionDTO.getTotalAfiliadosAdministradora();
            if (totalAdm != null) {
                subtotal.setTotalAfiliadosAdministradora( total + totalAdm);
            }

        }

    }

    /**
     * Same pattern as the pension step, applied to health: every amount of each per-administrator
     * PlanillaTotalSaludDTO is added into the matching field of the health subtotal, with nulls
     * counted as zero.
     */
    private void subtotalizarSalud(PlanillaTotalesDTO planillaTotalesDTO) throws ApplicationException {

        Hashtable<String, Object> totalSubsistemaSalud =
            getTotalPorSubSistema(TipoSubSistemasType.SUBSISTEMA_SALUD, planillaTotalesDTO);
        // This is a raw Collection; the loop variable is an Object and is cast to
        // PlanillaTotalSaludDTO below, so a value of another type throws.
        Collection valorestotalSubsistemaSalud = totalSubsistemaSalud.values();
        PlanillaTotalSaludDTO subtotal = planillaTotalesDTO.getSubtotalSalud();
        BigDecimal valor = null;

        for (Object objPlanillaTotalSaludDTO : valorestotalSubsistemaSalud) {

            PlanillaTotalSaludDTO planillaTotalSaludDTO =
                (PlanillaTotalSaludDTO)objPlanillaTotalSaludDTO;

            valor = validarBigDecimal(planillaTotalSaludDTO.getVlrInteresMoraCotizacionObligatoria());
            subtotal.setVlrInteresMoraCotizacionObligatoria(subtotal.getVlrInteresMoraCotizacionObligatoria().add(valor));

            valor = validarBigDecimal(planillaTotalSaludDTO.getVlrInteresMoraUPCAdicionales());
            subtotal.setVlrInteresMoraUPCAdicionales(subtotal.getVlrInteresMoraUPCAdicionales().add(valor));

            valor = validarBigDecimal(planillaTotalSaludDTO.getVlrNetoAportesCotizacion());
            subtotal.setVlrNetoAportesCotizacion(subtotal.getVlrNetoAportesCotizacion().add(valor));

            // Unlike the Obligatoriedades variant, this step also totals the FOSYGA amount and
            // both kinds of balance carried over from the previous period.
            valor = validarBigDecimal(planillaTotalSaludDTO.getVlrPagarFosyga());
            subtotal.setVlrPagarFosyga(subtotal.getVlrPagarFosyga().add(valor));
            
            valor = validarBigDecimal(planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorObligatorio());
            subtotal.setVlrSaldoFavorPeriodoAnteriorObligatorio(subtotal.getVlrSaldoFavorPeriodoAnteriorObligatorio().add(valor));

            valor = validarBigDecimal(planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorUPC());
            subtotal.setVlrSaldoFavorPeriodoAnteriorUPC(subtotal.getVlrSaldoFavorPeriodoAnteriorUPC().add(valor));

            valor = validarBigDecimal(planillaTotalSaludDTO.getVlrSubtotalAportesCotizacion());
            subtotal.setVlrSubtotalAportesCotizacion(subtotal.getVlrSubtotalAportesCotizacion().add(valor));

            valor = validarBigDecimal(planillaTotalSaludDTO.getVlrSubtotalAportesUPCAdicionales());
            subtotal.setVlrSubtotalAportesUPCAdicionales(subtotal.getVlrSubtotalAportesUPCAdicionales().add(valor));

            valor = validarBigDecimal(planillaTotalSaludDTO.getVlrTotalCotizacionObligacionesAportadas());
            subtotal.setVlrTotalCotizacionObligacionesAportadas(subtotal.getVlrTotalCotizacionObligacionesAportadas().add(valor));

            valor = validarBigDecimal(planillaTotalSaludDTO.getVlrTotalIncapacidadesPagadas());
            subtotal.setVlrTotalIncapacidadesPagadas(subtotal.getVlrTotalIncapacidadesPagadas().add(valor));

            valor = validarBigDecimal(planillaTotalSaludDTO.getVlrTotalLicensiaMaternidad());
            subtotal.setVlrTotalLicensiaMaternidad(subtotal.getVlrTotalLicensiaMaternidad().add(valor));

            valor = validarBigDecimal(planillaTotalSaludDTO.getVlrTotalPagarAdministradora());
            subtotal.setVlrTotalPagarAdministradora(subtotal.getVlrTotalPagarAdministradora().add(valor));

            valor = validarBigDecimal(planillaTotalSaludDTO.getVlrTotalPagarCotizacionObligatoria());
            subtotal.setVlrTotalPagarCotizacionObligatoria(subtotal.getVlrTotalPagarCotizacionObligatoria().add(valor));

            valor = validarBigDecimal(planillaTotalSaludDTO.getVlrTotalPagarUPCAdicional());
            subtotal.setVlrTotalPagarUPCAdicional(subtotal.getVlrTotalPagarUPCAdicional().add(valor));

            valor = validarBigDecimal(planillaTotalSaludDTO.getVlrTotalUPCAdicionalesAportadas());
            subtotal.setVlrTotalUPCAdicionalesAportadas(subtotal.getVlrTotalUPCAdicionalesAportadas().add(valor));

            valor = validarBigDecimal(planillaTotalSaludDTO.getTotalMora());
            subtotal.setTotalMora(subtotal.getTotalMora().add(valor));

            valor = validarBigDecimal(planillaTotalSaludDTO.getVlrNetoAportesCotizacionConDescuentos());
            subtotal.setVlrNetoAportesCotizacionConDescuentos(subtotal.getVlrNetoAportesCotizacionConDescuentos().add(valor));

            valor = validarBigDecimal(planillaTotalSaludDTO.getTotalDescuentos());
            subtotal.setTotalDescuentos(subtotal.getTotalDescuentos().add(valor));
            
            // Same rule as the pension count: a null entry count is skipped and the subtotal's own
            // count must be non-null.
            Long total = subtotal.getTotalAfiliadosAdministradora();
            Long totalAdm = planillaTotalSaludDTO.getTotalAfiliadosAdministradora();
            if (totalAdm != null) {
                subtotal.setTotalAfiliadosAdministradora( total + totalAdm);
            }

        }

    }

    /**
     * Same pattern, applied to ARP: each per-administrator PlanillaTotalRiesgosProfesionalesDTO is
     * added field by field into the ARP subtotal installed on the sheet.
     */
    private void subtotalizarARP(PlanillaTotalesDTO planillaTotalesDTO) throws ApplicationException {

        Hashtable<String, Object> totalSubsistemaARP =
            getTotalPorSubSistema(TipoSubSistemasType.SUBSISTEMA_ARP, planillaTotalesDTO);
        Collection<Object> valorestotalSubsistemaARP = totalSubsistemaARP.values();
        PlanillaTotalRiesgosProfesionalesDTO subtotal = planillaTotalesDTO.getSubtotalRiesgosProfesionales();
        BigDecimal valor = null;

        for (Object objPlanillaTotalARPDTO : valorestotalSubsistemaARP) {

            PlanillaTotalRiesgosProfesionalesDTO planillaTotalRiesgosProfesionalesDTO =
                (PlanillaTotalRiesgosProfesionalesDTO)objPlanillaTotalARPDTO;           
            
            // Both the interest on the mandatory settlement and the overall TotalMora are kept in
            // separate accumulators here, and sumarGranTotalMora later reads only TotalMora.
            valor =
                    validarBigDecimal(planillaTotalRiesgosProfesionalesDTO.getValorInteresMoraLiquidacionObligatoria());
            subtotal.setValorInteresMoraLiquidacionObligatoria(subtotal.getValorInteresMoraLiquidacionObligatoria().add(valor));

            valor = validarBigDecimal(planillaTotalRiesgosProfesionalesDTO.getVlrAportesPagadosOtrosSistemas());
            subtotal.setVlrAportesPagadosOtrosSistemas(subtotal.getVlrAportesPagadosOtrosSistemas().add(valor));

            valor = validarBigDecimal(planillaTotalRiesgosProfesionalesDTO.getVlrNetoAportesCotizacion());
            subtotal.setVlrNetoAportesCotizacion(subtotal.getVlrNetoAportesCotizacion().add(valor));

            valor = validarBigDecimal(planillaTotalRiesgosProfesionalesDTO.getVlrSaldoPeriodoAnterior());
            subtotal.setVlrSaldoPeriodoAnterior(subtotal.getVlrSaldoPeriodoAnterior().add(valor));

            valor = validarBigDecimal(planillaTotalRiesgosProfesionalesDTO.getVlrTotalCotizacionReportada());
            subtotal.setVlrTotalCotizacionReportada(subtotal.getVlrTotalCotizacionReportada().add(valor));

            valor = validarBigDecimal(planillaTotalRiesgosProfesionalesDTO.getVlrTotalIncapacidadesPagadas());
            subtotal.setVlrTotalIncapacidadesPagadas(subtotal.getVlrTotalIncapacidadesPagadas().add(valor));

            valor = validarBigDecimal(planillaTotalRiesgosProfesionalesDTO.getVlrTotalPagarAdministradora());
            subtotal.setVlrTotalPagarAdministradora(subtotal.getVlrTotalPagarAdministradora().add(valor));

            valor = validarBigDecimal(planillaTotalRiesgosProfesionalesDTO.getTotalMora());
            subtotal.setTotalMora(subtotal.getTotalMora().add(valor));

            valor = validarBigDecimal(planillaTotalRiesgosProfesionalesDTO.getVlrNetoAportesCotizacionConDescuentos());
            subtotal.setVlrNetoAportesCotizacionConDescuentos(subtotal.getVlrNetoAportesCotizacionConDescuentos().add(valor));

            valor = validarBigDecimal(planillaTotalRiesgosProfesionalesDTO.getTotalDescuentos());
            subtotal.setTotalDescuentos(subtotal.getTotalDescuentos().add(valor));
            
            // Counts are combined as in the other subsystems; an entry whose count is null leaves
            // the subtotal's count as it was.
            Long total = subtotal.getTotalAfiliadosAdministradora();
            Long totalAdm = planillaTotalRiesgosProfesionalesDTO.getTotalAfiliadosAdministradora();
            if (totalAdm != null) {
                subtotal.setTotalAfiliadosAdministradora( total + totalAdm);
            }
        }
    }
    
    /**
     * The CCF step adds only three amounts and the affiliate count; its interest goes into
     * VlrInteresMora, which is the field sumarGranTotalMora reads for CCF.
     */
    private void subtotalizarCCF(PlanillaTotalesDTO planillaTotalesDTO) throws ApplicationException {

        Hashtable<String, Object> totalSubsistemaCCF =
            getTotalPorSubSistema(TipoSubSistemasType.SUBSISTEMA_CCF, planillaTotalesDTO);
        Collection<Object> valorestotalSubsistemaCCF = totalSubsistemaCCF.values();
        PlanillaTotalCajaCompensacionDTO subtotal = planillaTotalesDTO.getSubtotalCajasCompensacion();
        BigDecimal valor = null;

        for (Object objPlanillaTotalCCFDTO : valorestotalSubsistemaCCF) {

            PlanillaTotalCajaCompensacionDTO planillaTotalCajaCompensacionDTO =
                (PlanillaTotalCajaCompensacionDTO)objPlanillaTotalCCFDTO;           
            
            valor = validarBigDecimal(planillaTotalCajaCompensacionDTO.getVlrAportesACCF());
            subtotal.setVlrAportesACCF(subtotal.getVlrAportesACCF().add(valor));

            valor = validarBigDecimal(planillaTotalCajaCompensacionDTO.getVlrInteresMora());
            subtotal.setVlrInteresMora(subtotal.getVlrInteresMora().add(valor));

            valor = validarBigDecimal(planillaTotalCajaCompensacionDTO.getVlrTotalPagarCCF());
            subtotal.setVlrTotalPagarCCF(subtotal.getVlrTotalPagarCCF().add(valor));
            
            // CCF keeps its count in TotalAfiliadosCCF, not TotalAfiliadosAdministradora, and the
            // same null rules apply.
            Long total = subtotal.getTotalAfiliadosCCF();
            Long totalAdm = planillaTotalCajaCompensacionDTO.getTotalAfiliadosCCF();
            if (totalAdm != null) {
                subtotal.setTotalAfiliadosCCF( total + totalAdm);
            }
        }
    }
    
    /**
     * @param planillaTotalesDTO Contenedor total de la planilla
     * @throws ApplicationException
     */
    private void subtotalizarSENA(PlanillaTotalesDTO planillaTotalesDTO) throws ApplicationException {

        PlanillaTotalParafiscalesDTO subtotal = planillaTotalesDTO.getSubTotalParafiscales();
        PlanillaTotalSenaDTO planillaTotalSenaDTO = planillaTotalesDTO.getPlanillaTotalSenaDTO();
        
        if (planillaTotalSenaDTO == null) {
            return;
        }

        BigDecimal valor = null;

        // The SENA contribution is read from VlrAportesParafiscales but stored in the generic
        // VlrPagar of the shared subtotal, so after all four steps VlrPagar is the combined
        // contribution of every entity that is present.
        valor = validarBigDecimal(planillaTotalSenaDTO.getVlrAportesParafiscales());
        subtotal.setVlrPagar(subtotal.getVlrPagar().add(valor));

        valor = validarBigDecimal(planillaTotalSenaDTO.getVlrInteresMoraSobreAporte());
        subtotal.setVlrInteresMora(subtotal.getVlrInteresMora().add(valor));

        valor = validarBigDecimal(planillaTotalSenaDTO.getVlrTotalPagarSENA());
        subtotal.setVlrTotalPagar(subtotal.getVlrTotalPagar().add(valor));
    }

    /**
     * Same as the SENA step, for ICBF; its contribution comes from getVlrAportes and is added into
     * the shared VlrPagar.
     */
    private void subtotalizarICBF(PlanillaTotalesDTO planillaTotalesDTO) throws ApplicationException {

        PlanillaTotalParafiscalesDTO subtotal = planillaTotalesDTO.getSubTotalParafiscales();
        PlanillaTotalIcbfDTO planillaTotalIcbfDTO = planillaTotalesDTO.getPlanillaTotalIcbfDTO();
        
        if (planillaTotalIcbfDTO == null) {
            return;
        }

        BigDecimal valor = null;
        
        valor = validarBigDecimal(planillaTotalIcbfDTO.getVlrAportes());
        subtotal.setVlrPagar(subtotal.getVlrPagar().add(valor));

        valor = validarBigDecimal(planillaTotalIcbfDTO.getVlrInteresMora());
        subtotal.setVlrInteresMora(subtotal.getVlrInteresMora().add(valor));

        valor = validarBigDecimal(planillaTotalIcbfDTO.getVlrTotalPagar());
        subtotal.setVlrTotalPagar(subtotal.getVlrTotalPagar().add(valor));
    }

    /**
     * Same as the SENA step, for ESAP; here the source field is already named VlrPagar.
     */
    private void subtotalizarESAP(PlanillaTotalesDTO planillaTotalesDTO) throws ApplicationException {

        PlanillaTotalParafiscalesDTO subtotal = planillaTotalesDTO.getSubTotalParafiscales();
        PlanillaTotalEsapDTO planillaTotalEsapDTO = planillaTotalesDTO.getPlanillaTotalEsapDTO();
        
        if (planillaTotalEsapDTO == null) {
            return;
        }

        BigDecimal valor = null;

        valor = validarBigDecimal(planillaTotalEsapDTO.getVlrPagar());
        subtotal.setVlrPagar(subtotal.getVlrPagar().add(valor));

        valor = validarBigDecimal(planillaTotalEsapDTO.getVlrInteresMora());
        subtotal.setVlrInteresMora(subtotal.getVlrInteresMora().add(valor));

        valor = validarBigDecimal(planillaTotalEsapDTO.getVlrTotalPagar());
        subtotal.setVlrTotalPagar(subtotal.getVlrTotalPagar().add(valor));
    }

    /**
     * Same as the SENA step, for MEN; it is the last parafiscal step, so after it the shared
     * subtotal holds the sum of all four entities.
     */
    private void subtotalizarMEN(PlanillaTotalesDTO planillaTotalesDTO) throws ApplicationException {

        PlanillaTotalParafiscalesDTO subtotal = planillaTotalesDTO.getSubTotalParafiscales();
        PlanillaTotalMinEducacionDTO planillaTotalMinEducacionDTO =
            planillaTotalesDTO.getPlanillaTotalMinEducacionDTO();
        
        if (planillaTotalMinEducacionDTO == null) {
            return;
        }

        BigDecimal valor = null;

        valor = validarBigDecimal(planillaTotalMinEducacionDTO.getVlrPagar());
        subtotal.setVlrPagar(subtotal.getVlrPagar().add(valor));

        valor = validarBigDecimal(planillaTotalMinEducacionDTO.getVlrInteresMora());
        subtotal.setVlrInteresMora(subtotal.getVlrInteresMora().add(valor));

        valor = validarBigDecimal(planillaTotalMinEducacionDTO.getVlrTotalPagar());
        subtotal.setVlrTotalPagar(subtotal.getVlrTotalPagar().add(valor));

    }

    /**
     * Obtiene los totales del subsistema; si no existen, los crea vacios
     * 
     * @param tipoSubSistemasType TipoSubSistemasType
     * @param planillaTotalesDTO Contenedor total de la planilla
     * @return totales del subsistema indicado
     */
    private Hashtable<String, Object> getTotalPorSubSistema(TipoSubSistemasType tipoSubSistemasType,
                                                            PlanillaTotalesDTO planillaTotalesDTO) {
        
        // getTotalesSubsistema() must return a non-null map; this method guards only against the
        // inner per-subsystem map being missing.
        Hashtable<String, Object> totalSubSistema =
            planillaTotalesDTO.getTotalesSubsistema().get(tipoSubSistemasType);
        
        if (totalSubSistema == null) {
            totalSubSistema = new Hashtable<String, Object>();
            // The new empty map is stored back on the sheet, so later lookups for the same
            // subsystem return this same instance instead of creating another one.
            planillaTotalesDTO.getTotalesSubsistema().put(tipoSubSistemasType, totalSubSistema);
        }

        return totalSubSistema;
    }

    /**
     * Si el valor que se recibe es null, el sistema devuelve cero, esto
     * evita error: NullPointerException
     * 
     * @param valor
     * @return valor || BigDecimal.ZERO
     */
    private BigDecimal validarBigDecimal(BigDecimal valor) {
        // This is the null-as-zero rule behind every accumulation in this class; a non-null value
        // is returned unchanged.
        if (valor == null) {
            return BigDecimal.ZERO;
        }
        return valor;
    }

    /**
     * Suma el total al de la planilla
     * 
     */
    public void sumarAlGranTotal(PlanillaTotalesDTO planillaTotalesDTO, BigDecimal totalAdm) {
        if (totalAdm == null) {
            totalAdm = BigDecimal.ZERO;
        }
        // Seeds a missing grand total with zero so the add below always has a non-null base.
        if (planillaTotalesDTO.getVlrGranTotal() == null) {
            planillaTotalesDTO.setVlrGranTotal(BigDecimal.ZERO);
        }
        planillaTotalesDTO.setVlrGranTotal(planillaTotalesDTO.getVlrGranTotal().add(totalAdm));
    }

    /**
     * Recomputes the grand total of mora from zero on every call, so calling it twice gives the
     * same value instead of doubling it. The subtotal getters must return non-null objects, which
     * realizarCalculoSubtotales ensures by installing them.
     */
    public PlanillaTotalesDTO sumarGranTotalMora(PlanillaTotalesDTO planillaTotalesDTO) {
        BigDecimal valorGranTotalMora = BigDecimal.ZERO;
        BigDecimal valorMora = null;

        PlanillaTotalPensionDTO subTotalPen = planillaTotalesDTO.getSubtotalPension();
        valorMora = validarBigDecimal(subTotalPen.getTotalMora());
        valorGranTotalMora = valorGranTotalMora.add(valorMora);

        PlanillaTotalRiesgosProfesionalesDTO subTotalARP = planillaTotalesDTO.getSubtotalRiesgosProfesionales();
        valorMora = validarBigDecimal(subTotalARP.getTotalMora());
        valorGranTotalMora = valorGranTotalMora.add(valorMora);
        
        PlanillaTotalSaludDTO subTotalSalud = planillaTotalesDTO.getSubtotalSalud();
        valorMora = validarBigDecimal(subTotalSalud.getTotalMora());
        valorGranTotalMora = valorGranTotalMora.add(valorMora);

        // For CCF and the parafiscales, the interest field is used because those subtotals have no
        // TotalMora. For example, pension 10, ARP 0, health 5, CCF null and parafiscal 2 give 17.
        PlanillaTotalCajaCompensacionDTO subTotalCCF = planillaTotalesDTO.getSubtotalCajasCompensacion();
        valorMora = validarBigDecimal(subTotalCCF.getVlrInteresMora());
        valorGranTotalMora = valorGranTotalMora.add(valorMora);
        
        PlanillaTotalParafiscalesDTO subTotalPF = planillaTotalesDTO.getSubTotalParafiscales();
        valorMora = validarBigDecimal(subTotalPF.getVlrInteresMora());
        valorGranTotalMora = valorGranTotalMora.add(valorMora);

        // Overwrites any previous grand total of mora; the same sheet instance is returned, so
        // callers may either chain the call or ignore the result.
        planillaTotalesDTO.setVlrGranTotalMora(valorGranTotalMora);
        // The value is read back through the getter for the log, so it shows exactly what was
        // stored on the sheet.
        logger.info("VlrGranTotalMora de la planilla : [" +
                    planillaTotalesDTO.getVlrGranTotalMora() + "]");
        return planillaTotalesDTO;
    }
}
