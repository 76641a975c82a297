/*
 * Recomputes a planilla's totals with every late-payment interest amount and mora day count forced
 * to zero. The entry method first clears the grand total, the eight subsystem payables and the
 * four administrator counters. It then runs pension, salud, ARP, CCF, SENA, ICBF, ESAP and MEN in
 * that fixed order, and finishes with one subtotal pass. For each subsystem, the mora fields of
 * each administrator record are cleared first. The shared per-administrator field calculator and a
 * new payable calculator then run on that record, and only after that is the subsystem payable
 * handed to the grand-total adder.
 */
package com.welvenex.pla.biz.mngr.totalizador;

import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalCajaCompensacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalEsapDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalIcbfDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalMinEducacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalPensionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSenaDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Hashtable;

/**
 * Each instance is bound to the single aportante given at construction, and nothing it holds is
 * replaced between calls.
 */
public class TotalizadorPlanillaCalculoSinMoras {
   /**
    * One calculator is shared by every finalizar step and by every call on this instance, whereas
    * the payable calculator and the subtotalizer are created anew at each use.
    */
   private TotalizadorPlanillaCalcularCamposTotalesPorAdm totalizadorPlanillaCalcularCamposTotalesPorAdm = null;
   /**
    * Read only by the salud step, which passes it to aplicarTotalesFinalesSalud; no other
    * subsystem step uses it.
    */
   private PlanillaAportanteDTO planillaAportanteDTO;

   public TotalizadorPlanillaCalculoSinMoras(PlanillaAportanteDTO planillaAportanteDTO) {
      this.planillaAportanteDTO = planillaAportanteDTO;
      totalizadorPlanillaCalcularCamposTotalesPorAdm = new TotalizadorPlanillaCalcularCamposTotalesPorAdm();
   }

   /**
    * Calcula los totales a pagar sin intereses de mora.
    */
   public PlanillaTotalesDTO calcularTotalesPlanillaEliminandoMoras(PlanillaTotalesDTO planillaTotalesDTO)
      throws ApplicationException {
      // The grand total, the per-subsystem payables and the administrator counters are reset
      // before any subsystem adds to them, because each finalizar step accumulates into them;
      // without the reset, a planilla that was already totalized would count every subsystem
      // twice.
      planillaTotalesDTO.setVlrGranTotal(BigDecimal.ZERO);
      planillaTotalesDTO.setVlrPagarPensiones(BigDecimal.ZERO);
      planillaTotalesDTO.setVlrPagarSalud(BigDecimal.ZERO);
      planillaTotalesDTO.setVlrPagarRiesgosProfesionales(BigDecimal.ZERO);
      planillaTotalesDTO.setVlrCajasCompensacion(BigDecimal.ZERO);
      planillaTotalesDTO.setVlrPagarSena(BigDecimal.ZERO);
      planillaTotalesDTO.setVlrPagarICBF(BigDecimal.ZERO);
      planillaTotalesDTO.setVlrPagarESAP(BigDecimal.ZERO);
      planillaTotalesDTO.setVlrPagarMinisterioEducacion(BigDecimal.ZERO);
      // Only pension, EPS, ARP and CCF have administrator counters to reset, because those four
      // subsystems are read as maps of administrators while SENA, ICBF, ESAP and MEN each come
      // from a single record on the planilla.
      planillaTotalesDTO.setNumeroAdministradorasPension(0);
      planillaTotalesDTO.setNumeroEPSReportadas(0);
      planillaTotalesDTO.setNumeroARPReportadas(0);
      planillaTotalesDTO.setNumeroCCFReportadas(0);
      // Each step ends by passing its own payable to sumarAlGranTotal, so after MEN the grand
      // total has received all eight payables computed with mora cleared.
      finalizarTotalPension(planillaTotalesDTO);
      finalizarTotalSalud(planillaTotalesDTO);
      finalizarTotalARP(planillaTotalesDTO);
      finalizarTotalCCF(planillaTotalesDTO);
      finalizarTotalSENA(planillaTotalesDTO);
      finalizarTotalICBF(planillaTotalesDTO);
      finalizarTotalESAP(planillaTotalesDTO);
      finalizarTotalMEN(planillaTotalesDTO);
      // The subtotal pass is called once, after all eight subsystem steps have written their
      // payables into planillaTotalesDTO; the same object is then returned, so a caller holding
      // the argument sees every change.
      new TotalizadorPlanillaSubtotalizador().realizarCalculoSubtotales(planillaTotalesDTO);
      return planillaTotalesDTO;
   }

   /**
    * Clears the mora day count and the three pension interest amounts on one administrator record;
    * a null record leaves nothing to change and the method returns at once.
    */
   private void definirZeroMoraPension(PlanillaTotalPensionDTO planillaTotalPensionDTO) throws ApplicationException {
      if (planillaTotalPensionDTO == null) return;
      planillaTotalPensionDTO.setNumeroDiasMoraLiquidados(0);
      planillaTotalPensionDTO.setValorInteresMoraSobreCotizaciones(BigDecimal.ZERO);
      planillaTotalPensionDTO.setValorInteresMoraSobreAporteFondoSolidaridad(BigDecimal.ZERO);
      planillaTotalPensionDTO.setValorInteresMoraSobreAporteFondoSolidaridadSubsistencia(BigDecimal.ZERO);
   }

   /**
    * Clears the mora day count and both salud interest amounts, the one on the mandatory
    * contribution and the one on additional UPCs, with the same null early return.
    */
   private void definirZeroMoraSalud(PlanillaTotalSaludDTO planillaTotalSaludDTO) throws ApplicationException {
      if (planillaTotalSaludDTO == null) return;
      planillaTotalSaludDTO.setNumeroDiasMoraLiquidados(0);
      planillaTotalSaludDTO.setVlrInteresMoraCotizacionObligatoria(BigDecimal.ZERO);
      planillaTotalSaludDTO.setVlrInteresMoraUPCAdicionales(BigDecimal.ZERO);
   }

   /**
    * Clears the mora day count and the single interest amount on the mandatory ARP liquidation;
    * null returns without effect.
    */
   private void definirZeroMoraARP(
      PlanillaTotalRiesgosProfesionalesDTO planillaTotalRiesgosProfesionalesDTO) throws ApplicationException {
      if (planillaTotalRiesgosProfesionalesDTO == null) return;
      planillaTotalRiesgosProfesionalesDTO.setNumeroDiasMoraLiquidados(0);
      planillaTotalRiesgosProfesionalesDTO.setValorInteresMoraLiquidacionObligatoria(BigDecimal.ZERO);
   }

   /**
    * Unlike the other clearing methods this one is protected, so a subclass can override how CCF
    * mora is cleared without touching the CCF loop that calls it.
    */
   protected void definirZeroMoraCCF(PlanillaTotalCajaCompensacionDTO planillaTotalCajaCompensacionDTO)
      throws ApplicationException {
      if (planillaTotalCajaCompensacionDTO == null) return;
      planillaTotalCajaCompensacionDTO.setNumeroDiasMoraLiquidados(0);
      planillaTotalCajaCompensacionDTO.setVlrInteresMora(BigDecimal.ZERO);
   }

   /**
    * Clears SENA's mora day count and its interest on the contribution; because the SENA record is
    * read directly from the planilla, null is a possible input here and simply returns.
    */
   private void definirZeroMoraSENA(PlanillaTotalSenaDTO planillaTotalSenaDTO) throws ApplicationException {
      if (planillaTotalSenaDTO == null) return;
      planillaTotalSenaDTO.setNumeroDiasMoraLiquidados(0);
      planillaTotalSenaDTO.setVlrInteresMoraSobreAporte(BigDecimal.ZERO);
   }

   /**
    * Same two-field clearing as SENA for the ICBF record, with the same null early return.
    */
   private void definirZeroMoraICBF(PlanillaTotalIcbfDTO planillaTotalIcbfDTO) throws ApplicationException {
      if (planillaTotalIcbfDTO == null) return;
      planillaTotalIcbfDTO.setNumeroDiasMoraLiquidados(0);
      planillaTotalIcbfDTO.setVlrInteresMora(BigDecimal.ZERO);
   }

   /**
    * Same two-field clearing for the ESAP record.
    */
   private void definirZeroMoraESAP(PlanillaTotalEsapDTO planillaTotalEsapDTO) throws ApplicationException {
      if (planillaTotalEsapDTO == null) return;
      planillaTotalEsapDTO.setNumeroDiasMoraLiquidados(0);
      planillaTotalEsapDTO.setVlrInteresMora(BigDecimal.ZERO);
   }

   /**
    * Same two-field clearing for the MEN record.
    */
   private void definirZeroMoraMEN(
      PlanillaTotalMinEducacionDTO planillaTotalMinEducacionDTO) throws ApplicationException {
      if (planillaTotalMinEducacionDTO == null) return;
      planillaTotalMinEducacionDTO.setNumeroDiasMoraLiquidados(0);
      planillaTotalMinEducacionDTO.setVlrInteresMora(BigDecimal.ZERO);
   }

   /**
    * For every pension administrator, the method clears mora, recomputes the record's final fields
    * and computes its payable into planillaTotalesDTO; the grand-total call sits after the loop,
    * so the pension payable is passed once per call, not once per administrator.
    */
   private void finalizarTotalPension(PlanillaTotalesDTO planillaTotalesDTO) throws ApplicationException {
      Hashtable<String, Object> totalSubsistemaPension =
         TotalizadorPlanillaMngr.getTotalPorSubSistema(planillaTotalesDTO, TipoSubSistemasType.SUBSISTEMA_PENSION);
      // Hashtable gives no iteration order, so administrators are processed in an unspecified
      // order. If the map is empty, the loop is skipped and the pension payable handed on is the
      // zero set by calcularTotalesPlanillaEliminandoMoras.
      Collection<Object> valorestotalSubsistemaPension = totalSubsistemaPension.values();
      for (Object objPlanillaTotalPensionDTO : valorestotalSubsistemaPension) {
         // The cast requires the pension map to hold only PlanillaTotalPensionDTO values; any
         // other value type throws ClassCastException at this point.
         PlanillaTotalPensionDTO planillaTotalPensionDTO = (PlanillaTotalPensionDTO)objPlanillaTotalPensionDTO;
         // Mora is cleared before both calculators run, so the field calculation and the payable
         // calculation for this administrator both see zero interest and zero mora days.
         definirZeroMoraPension(planillaTotalPensionDTO);
         totalizadorPlanillaCalcularCamposTotalesPorAdm.aplicarTotalesFinalesPension(planillaTotalPensionDTO);
         new TotalizadorPlanillaCalcularTotalAPagarPorAdm()
            .calcularTotalPension(planillaTotalesDTO, planillaTotalPensionDTO);
      }
      new TotalizadorPlanillaSubtotalizador()
         .sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getVlrPagarPensiones());
   }

   /**
    * Same clear, calculate and add sequence as pension, except that the field calculator also
    * receives the aportante held by this instance.
    */
   private void finalizarTotalSalud(PlanillaTotalesDTO planillaTotalesDTO) throws ApplicationException {
      Hashtable<String, Object> totalSubsistemaSalud =
         TotalizadorPlanillaMngr.getTotalPorSubSistema(planillaTotalesDTO, TipoSubSistemasType.SUBSISTEMA_SALUD);
      Collection<Object> valorestotalSubsistemaSalud = totalSubsistemaSalud.values();
      for (Object objPlanillaTotalSaludDTO : valorestotalSubsistemaSalud) {
         PlanillaTotalSaludDTO planillaTotalSaludDTO = (PlanillaTotalSaludDTO)objPlanillaTotalSaludDTO;
         definirZeroMoraSalud(planillaTotalSaludDTO);
         totalizadorPlanillaCalcularCamposTotalesPorAdm.aplicarTotalesFinalesSalud(planillaAportanteDTO,
            planillaTotalSaludDTO);
         new TotalizadorPlanillaCalcularTotalAPagarPorAdm()
            .calcularTotalSalud(planillaTotalesDTO, planillaTotalSaludDTO);
      }
      new TotalizadorPlanillaSubtotalizador()
         .sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getVlrPagarSalud());
   }

   /**
    * Same sequence for each ARP administrator, ending with the risk payable going to the grand
    * total.
    */
   private void finalizarTotalARP(PlanillaTotalesDTO planillaTotalesDTO) throws ApplicationException {
      Hashtable<String, Object> totalSubsistemaARP =
         TotalizadorPlanillaMngr.getTotalPorSubSistema(planillaTotalesDTO, TipoSubSistemasType.SUBSISTEMA_ARP);
      Collection<Object> valorestotalSubsistemaARP = totalSubsistemaARP.values();
      for (Object objPlanillaTotalARPDTO : valorestotalSubsistemaARP) {
         PlanillaTotalRiesgosProfesionalesDTO planillaTotalRiesgosProfesionalesDTO =
            (PlanillaTotalRiesgosProfesionalesDTO)objPlanillaTotalARPDTO;
         definirZeroMoraARP(planillaTotalRiesgosProfesionalesDTO);
         totalizadorPlanillaCalcularCamposTotalesPorAdm.aplicarTotalesFinalesARP(planillaTotalRiesgosProfesionalesDTO);
         new TotalizadorPlanillaCalcularTotalAPagarPorAdm()
            .calcularTotalARP(planillaTotalesDTO, planillaTotalRiesgosProfesionalesDTO);
      }
      new TotalizadorPlanillaSubtotalizador()
         .sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getVlrPagarRiesgosProfesionales());
   }

   /**
    * Same sequence for each compensation fund, ending with the CCF payable going to the grand
    * total.
    */
   private void finalizarTotalCCF(PlanillaTotalesDTO planillaTotalesDTO) throws ApplicationException {
      Hashtable<String, Object> totalSubsistemaCCF =
         TotalizadorPlanillaMngr.getTotalPorSubSistema(planillaTotalesDTO, TipoSubSistemasType.SUBSISTEMA_CCF);
      Collection<Object> valorestotalSubsistemaCCF = totalSubsistemaCCF.values();
      for (Object objPlanillaTotalCCFDTO : valorestotalSubsistemaCCF) {
         PlanillaTotalCajaCompensacionDTO planillaTotalCajaCompensacionDTO =
            (PlanillaTotalCajaCompensacionDTO)objPlanillaTotalCCFDTO;
         definirZeroMoraCCF(planillaTotalCajaCompensacionDTO);
         totalizadorPlanillaCalcularCamposTotalesPorAdm.aplicarTotalesFinalesCCF(planillaTotalCajaCompensacionDTO);
         new TotalizadorPlanillaCalcularTotalAPagarPorAdm()
            .calcularTotalCCF(planillaTotalesDTO, planillaTotalCajaCompensacionDTO);
      }
      new TotalizadorPlanillaSubtotalizador()
         .sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getVlrCajasCompensacion());
   }

   private void finalizarTotalSENA(PlanillaTotalesDTO planillaTotalesDTO) throws ApplicationException {
      // SENA has one record on the planilla rather than a map of administrators, so there is no
      // loop; if that record is null, the mora reset does nothing and the null is still passed to
      // both calculators.
      PlanillaTotalSenaDTO planillaTotalSenaDTO = planillaTotalesDTO.getPlanillaTotalSenaDTO();
      definirZeroMoraSENA(planillaTotalSenaDTO);
      totalizadorPlanillaCalcularCamposTotalesPorAdm.aplicarTotalesFinalesSENA(planillaTotalSenaDTO);
      new TotalizadorPlanillaCalcularTotalAPagarPorAdm().calcularTotalSENA(planillaTotalesDTO, planillaTotalSenaDTO);
      new TotalizadorPlanillaSubtotalizador()
         .sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getVlrPagarSena());
   }

   private void finalizarTotalICBF(PlanillaTotalesDTO planillaTotalesDTO) throws ApplicationException {
      // Same single-record sequence as SENA, applied to the ICBF record.
      PlanillaTotalIcbfDTO planillaTotalIcbfDTO = planillaTotalesDTO.getPlanillaTotalIcbfDTO();
      definirZeroMoraICBF(planillaTotalIcbfDTO);
      totalizadorPlanillaCalcularCamposTotalesPorAdm.aplicarTotalesFinalesICBF(planillaTotalIcbfDTO);
      new TotalizadorPlanillaCalcularTotalAPagarPorAdm().calcularTotalICBF(planillaTotalesDTO, planillaTotalIcbfDTO);
      new TotalizadorPlanillaSubtotalizador()
         .sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getVlrPagarICBF());
   }

   private void finalizarTotalESAP(PlanillaTotalesDTO planillaTotalesDTO) throws ApplicationException {
      // Same single-record sequence, applied to the ESAP record.
      PlanillaTotalEsapDTO planillaTotalEsapDTO = planillaTotalesDTO.getPlanillaTotalEsapDTO();
      definirZeroMoraESAP(planillaTotalEsapDTO);
      totalizadorPlanillaCalcularCamposTotalesPorAdm.aplicarTotalesFinalesESAP(planillaTotalEsapDTO);
      new TotalizadorPlanillaCalcularTotalAPagarPorAdm().calcularTotalESAP(planillaTotalesDTO, planillaTotalEsapDTO);
      new TotalizadorPlanillaSubtotalizador()
         .sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getVlrPagarESAP());
   }

   private void finalizarTotalMEN(PlanillaTotalesDTO planillaTotalesDTO) throws ApplicationException {
      // Same single-record sequence, applied to the MEN record.
      PlanillaTotalMinEducacionDTO planillaTotalMinEducacionDTO = planillaTotalesDTO.getPlanillaTotalMinEducacionDTO();
      definirZeroMoraMEN(planillaTotalMinEducacionDTO);
      totalizadorPlanillaCalcularCamposTotalesPorAdm.aplicarTotalesFinalesMEN(planillaTotalMinEducacionDTO);
      new TotalizadorPlanillaCalcularTotalAPagarPorAdm()
         .calcularTotalMEN(planillaTotalesDTO, planillaTotalMinEducacionDTO);
      new TotalizadorPlanillaSubtotalizador()
         .sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getVlrPagarMinisterioEducacion());
   }
}
