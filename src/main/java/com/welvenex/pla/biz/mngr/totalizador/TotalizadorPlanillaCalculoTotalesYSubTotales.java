/*
 * Builds each administrator's payable and the planilla grand total from per-administrator total
 * records that are already filled in. Pension, salud, ARP and CCF are read as maps of
 * administrator records, and each record goes through a new payable calculator. SENA, ICBF, ESAP
 * and MEN each use the one record stored on the planilla. After each subsystem, its payable is
 * passed to the grand-total adder. No mora field is cleared and no final field calculation runs;
 * after the subtotal pass, the mora grand total is added on top.
 */
package com.welvenex.pla.biz.mngr.totalizador;

import com.welvenex.cfg.biz.type.TipoSubSistemasType;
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

/*
 * ***********************************************************************************************************************
 * Este objeto se encarga de generar los totales y subtotales de la planilla basado en los registros de los totales por
 * tipo de administradora.
 * ***********************************************************************************************************************
 */
public class TotalizadorPlanillaCalculoTotalesYSubTotales {

   /**
    * The class keeps no fields; every helper it uses is created at the point of use.
    */
   public TotalizadorPlanillaCalculoTotalesYSubTotales() {
   }

   /**
    * Unlike calcularTotalesPlanillaEliminandoMoras, this method resets no payable, counter or
    * grand total, so it works with whatever values those fields hold on entry. The order is
    * pension, salud, ARP, CCF, SENA, ICBF, ESAP and MEN, then the subtotal pass, then the mora
    * total.
    */
   public void calcularCamposTotalesySubTotales(PlanillaTotalesDTO planillaTotalesDTO)
      throws ApplicationException {

      // ** Totales a pagar por administradora.
      Hashtable<String, Object> totalSubsistemaPension =
         TotalizadorPlanillaMngr.getTotalPorSubSistema(planillaTotalesDTO, TipoSubSistemasType.SUBSISTEMA_PENSION);
      // Hashtable iteration order is unspecified; an empty map skips the loop and leaves the
      // pension payable as it was on entry before it goes to the grand total.
      Collection<Object> valorestotalSubsistemaPension = totalSubsistemaPension.values();
      for (Object objPlanillaTotalPensionDTO : valorestotalSubsistemaPension) {
         // The cast requires every value in the pension map to be a PlanillaTotalPensionDTO; any
         // other type throws ClassCastException here.
         PlanillaTotalPensionDTO planillaTotalPensionDTO = (PlanillaTotalPensionDTO)objPlanillaTotalPensionDTO;
         new TotalizadorPlanillaCalcularTotalAPagarPorAdm()
            .calcularTotalPension(planillaTotalesDTO, planillaTotalPensionDTO);
      }
      // Called once after the loop, so the pension payable reaches the grand total once per call,
      // whatever the number of administrators.
      new TotalizadorPlanillaSubtotalizador()
         .sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getVlrPagarPensiones());


      Hashtable<String, Object> totalSubsistemaSalud =
         TotalizadorPlanillaMngr.getTotalPorSubSistema(planillaTotalesDTO, TipoSubSistemasType.SUBSISTEMA_SALUD);
      // Same map pass as pension, run over the salud administrators.
      Collection<Object> valorestotalSubsistemaSalud = totalSubsistemaSalud.values();
      for (Object objPlanillaTotalSaludDTO : valorestotalSubsistemaSalud) {
         PlanillaTotalSaludDTO planillaTotalSaludDTO = (PlanillaTotalSaludDTO)objPlanillaTotalSaludDTO;
         new TotalizadorPlanillaCalcularTotalAPagarPorAdm()
            .calcularTotalSalud(planillaTotalesDTO, planillaTotalSaludDTO);
      }
      new TotalizadorPlanillaSubtotalizador()
         .sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getVlrPagarSalud());


      Hashtable<String, Object> totalSubsistemaARP =
         TotalizadorPlanillaMngr.getTotalPorSubSistema(planillaTotalesDTO, TipoSubSistemasType.SUBSISTEMA_ARP);
      // Same map pass, run over the ARP administrators.
      Collection<Object> valorestotalSubsistemaARP = totalSubsistemaARP.values();
      for (Object objPlanillaTotalARPDTO : valorestotalSubsistemaARP) {
         PlanillaTotalRiesgosProfesionalesDTO planillaTotalRiesgosProfesionalesDTO =
            (PlanillaTotalRiesgosProfesionalesDTO)objPlanillaTotalARPDTO;
         new TotalizadorPlanillaCalcularTotalAPagarPorAdm()
            .calcularTotalARP(planillaTotalesDTO, planillaTotalRiesgosProfesionalesDTO);
      }
      new TotalizadorPlanillaSubtotalizador()
         .sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getVlrPagarRiesgosProfesionales());


      Hashtable<String, Object> totalSubsistemaCCF =
         TotalizadorPlanillaMngr.getTotalPorSubSistema(planillaTotalesDTO, TipoSubSistemasType.SUBSISTEMA_CCF);
      // Same map pass, run over the compensation funds.
      Collection<Object> valorestotalSubsistemaCCF = totalSubsistemaCCF.values();
      for (Object objPlanillaTotalCCFDTO : valorestotalSubsistemaCCF) {
         PlanillaTotalCajaCompensacionDTO planillaTotalCajaCompensacionDTO =
            (PlanillaTotalCajaCompensacionDTO)objPlanillaTotalCCFDTO;
         new TotalizadorPlanillaCalcularTotalAPagarPorAdm()
            .calcularTotalCCF(planillaTotalesDTO, planillaTotalCajaCompensacionDTO);
      }
      new TotalizadorPlanillaSubtotalizador()
         .sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getVlrCajasCompensacion());


      // SENA, ICBF, ESAP and MEN each take the single record stored on the planilla, with no loop;
      // a null record is passed to the payable calculator as it is.
      PlanillaTotalSenaDTO planillaTotalSenaDTO = planillaTotalesDTO.getPlanillaTotalSenaDTO();
      new TotalizadorPlanillaCalcularTotalAPagarPorAdm().calcularTotalSENA(planillaTotalesDTO, planillaTotalSenaDTO);
      new TotalizadorPlanillaSubtotalizador()
         .sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getVlrPagarSena());


      PlanillaTotalIcbfDTO planillaTotalIcbfDTO = planillaTotalesDTO.getPlanillaTotalIcbfDTO();
      new TotalizadorPlanillaCalcularTotalAPagarPorAdm().calcularTotalICBF(planillaTotalesDTO, planillaTotalIcbfDTO);
      new TotalizadorPlanillaSubtotalizador()
         .sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getVlrPagarICBF());


      PlanillaTotalEsapDTO planillaTotalEsapDTO = planillaTotalesDTO.getPlanillaTotalEsapDTO();
      new TotalizadorPlanillaCalcularTotalAPagarPorAdm().calcularTotalESAP(planillaTotalesDTO, planillaTotalEsapDTO);
      new TotalizadorPlanillaSubtotalizador()
         .sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getVlrPagarESAP());


      PlanillaTotalMinEducacionDTO planillaTotalMinEducacionDTO = planillaTotalesDTO.getPlanillaTotalMinEducacionDTO();
      new TotalizadorPlanillaCalcularTotalAPagarPorAdm()
         .calcularTotalMEN(planillaTotalesDTO, planillaTotalMinEducacionDTO);
      new TotalizadorPlanillaSubtotalizador()
         .sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getVlrPagarMinisterioEducacion());


      // * Realiza la sumatoria de los subtotales de la planilla a partir de los totales.
      new TotalizadorPlanillaSubtotalizador().realizarCalculoSubtotales(planillaTotalesDTO);
      // * Suma el gran total por mora a pagar al gran total por aportes.
      planillaTotalesDTO = new TotalizadorPlanillaSubtotalizador().sumarGranTotalMora(planillaTotalesDTO);

   }

   /**
    * Returns BigDecimal.ZERO for null and the given value otherwise, so null gives 0 and 12.50
    * gives 12.50.
    */
   private BigDecimal validarBigDecimal(BigDecimal valor) {
      if (valor == null) {
         return BigDecimal.ZERO;
      } else {
         return valor;
      }
   }

}
