package com.welvenex.pla.biz.mngr;

import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.PlanillaRegistroSvc;
import com.welvenex.pla.biz.transfer.PlanillaTotalCajaCompensacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalPensionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.raltetix.common.jee.mngr.CommonMngr;
import java.util.Hashtable;
import java.util.Iterator;

/*
 * Manager class for payroll registration. actualizarValoresMoraPlanillaJ
 * copies late-payment interest amounts from a previous payroll totals set into
 * the current one, matching the entries by administrator identifier.
 */
public class PlanillaRegistroMngr extends CommonMngr implements
		PlanillaRegistroSvc {

	/**
	 * Copies late-payment interest from anterior into matching entries of nueva; anterior is only
	 * read. Each subsystem table is matched by administrator id, so entries present in only one of
	 * the two are left untouched.
	 */
	public void actualizarValoresMoraPlanillaJ(PlanillaTotalesDTO anterior,
			PlanillaTotalesDTO nueva) {

		PlanillaTotalPensionDTO objectAnterior;
		PlanillaTotalPensionDTO objectActual;
		PlanillaTotalSaludDTO objectAnterior2;
		PlanillaTotalSaludDTO objectActual2;
		PlanillaTotalRiesgosProfesionalesDTO objectAnterior3;
		PlanillaTotalRiesgosProfesionalesDTO objectActual3;
		PlanillaTotalCajaCompensacionDTO objectAnterior4;
		PlanillaTotalCajaCompensacionDTO objectActual4;
		// Each subsystem table is fetched from both totals and then used directly, so a missing
		// subsystem in either map ends in a NullPointerException. Any value that is not of the
		// cast DTO type fails with a ClassCastException.
		@SuppressWarnings("unchecked")
		Hashtable<String, Object> tempHashtableAnterior = (Hashtable<String, Object>) anterior
				.getTotalesSubsistema().get(
						TipoSubSistemasType.SUBSISTEMA_PENSION);
		@SuppressWarnings("unchecked")
		Hashtable<String, Object> tempHashtableActual = (Hashtable<String, Object>) nueva
				.getTotalesSubsistema().get(
						TipoSubSistemasType.SUBSISTEMA_PENSION);
		// Every previous entry is compared with every current entry, so the cost is the product of
		// the two table sizes. If several current entries share an id, each of them receives the
		// same value.
		for (Iterator<Object> iterator = tempHashtableAnterior.values()
				.iterator(); iterator.hasNext();) {
			objectAnterior = (PlanillaTotalPensionDTO) iterator.next();
			for (Iterator<Object> iterator2 = tempHashtableActual.values()
					.iterator(); iterator2.hasNext();) {
				objectActual = (PlanillaTotalPensionDTO) iterator2.next();
				// Null entries and entries without an administrator id are skipped rather than
				// matched, so an id of null never pairs with another null.
				if (objectAnterior != null
						&& objectActual != null
						&& objectAnterior.getIdSoiAdministradora() != null
						&& objectActual.getIdSoiAdministradora() != null
						&& objectAnterior.getIdSoiAdministradora().equals(
								objectActual.getIdSoiAdministradora())) {

					// Pension copies two amounts, the interest on contributions and the interest
					// on the solidarity fund contribution, and both are taken together from the
					// same matched entry.
					objectActual
							.setValorInteresMoraSobreCotizaciones(objectAnterior
									.getValorInteresMoraSobreCotizaciones());
					objectActual
							.setValorInteresMoraSobreAporteFondoSolidaridad(objectAnterior
									.getValorInteresMoraSobreAporteFondoSolidaridad());

				}
			}
		}

		tempHashtableAnterior = (Hashtable<String, Object>) anterior
				.getTotalesSubsistema().get(
						TipoSubSistemasType.SUBSISTEMA_SALUD);
		tempHashtableActual = (Hashtable<String, Object>) nueva
				.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_SALUD);
		for (Iterator<Object> iterator = tempHashtableAnterior.values()
				.iterator(); iterator.hasNext();) {
			objectAnterior2 = (PlanillaTotalSaludDTO) iterator.next();
			for (Iterator<Object> iterator2 = tempHashtableActual.values()
					.iterator(); iterator2.hasNext();) {
				objectActual2 = (PlanillaTotalSaludDTO) iterator2.next();
				if (objectAnterior2 != null
						&& objectActual2 != null
						&& objectAnterior2.getIdSoiAdministradora() != null
						&& objectActual2.getIdSoiAdministradora() != null
						&& objectAnterior2.getIdSoiAdministradora().equals(
								objectActual2.getIdSoiAdministradora())) {

					// Health copies both the mandatory contribution interest and the additional
					// UPC interest from the matched entry.
					objectActual2
							.setVlrInteresMoraCotizacionObligatoria(objectAnterior2
									.getVlrInteresMoraCotizacionObligatoria());
					objectActual2
							.setVlrInteresMoraUPCAdicionales(objectAnterior2
									.getVlrInteresMoraUPCAdicionales());

				}
			}
		}

		tempHashtableAnterior = (Hashtable<String, Object>) anterior
				.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_ARP);
		tempHashtableActual = (Hashtable<String, Object>) nueva
				.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_ARP);
		for (Iterator<Object> iterator = tempHashtableAnterior.values()
				.iterator(); iterator.hasNext();) {
			objectAnterior3 = (PlanillaTotalRiesgosProfesionalesDTO) iterator.next();
			for (Iterator<Object> iterator2 = tempHashtableActual.values()
					.iterator(); iterator2.hasNext();) {
				objectActual3 = (PlanillaTotalRiesgosProfesionalesDTO) iterator2.next();
				if (objectAnterior3 != null
						&& objectActual3 != null
						&& objectAnterior3.getIdSoiAdministradora() != null
						&& objectActual3.getIdSoiAdministradora() != null
						&& objectAnterior3.getIdSoiAdministradora().equals(
								objectActual3.getIdSoiAdministradora())) {

					objectActual3
							.setValorInteresMoraLiquidacionObligatoria(objectAnterior3
									.getValorInteresMoraLiquidacionObligatoria());

				}
			}
		}

		tempHashtableAnterior = (Hashtable<String, Object>) anterior
				.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_CCF);
		tempHashtableActual = (Hashtable<String, Object>) nueva
				.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_CCF);
		for (Iterator<Object> iterator = tempHashtableAnterior.values()
				.iterator(); iterator.hasNext();) {
			objectAnterior4 = (PlanillaTotalCajaCompensacionDTO) iterator.next();
			for (Iterator<Object> iterator2 = tempHashtableActual.values()
					.iterator(); iterator2.hasNext();) {
				objectActual4 = (PlanillaTotalCajaCompensacionDTO) iterator2.next();
				if (objectAnterior4 != null
						&& objectActual4 != null
						&& objectAnterior4.getIdSoiAdministradora() != null
						&& objectActual4.getIdSoiAdministradora() != null
						&& objectAnterior4.getIdSoiAdministradora().equals(
								objectActual4.getIdSoiAdministradora())) {

					objectActual4
							.setVlrInteresMora(objectAnterior4
									.getVlrInteresMora());

				}
			}
		}

		// SENA, ICBF, ESAP and MinEducacion are single totals rather than tables, so each is
		// copied only when both sides exist and carry the same administrator id.
		if (anterior.getPlanillaTotalSenaDTO() != null && nueva.getPlanillaTotalSenaDTO() != null 
				&& anterior.getPlanillaTotalSenaDTO().getIdSoiAdministradora() != null &&
						nueva.getPlanillaTotalSenaDTO().getIdSoiAdministradora() != null && 
						anterior.getPlanillaTotalSenaDTO().getIdSoiAdministradora()
					.equals(nueva.getPlanillaTotalSenaDTO().getIdSoiAdministradora()) ) {
			nueva.getPlanillaTotalSenaDTO().setVlrInteresMoraSobreAporte(anterior.getPlanillaTotalSenaDTO().getVlrInteresMoraSobreAporte());
		}

		
		if (anterior.getPlanillaTotalIcbfDTO() != null && nueva.getPlanillaTotalIcbfDTO() != null 
				&& anterior.getPlanillaTotalIcbfDTO().getIdSoiAdministradora() != null &&
						nueva.getPlanillaTotalIcbfDTO().getIdSoiAdministradora() != null && 
						anterior.getPlanillaTotalIcbfDTO().getIdSoiAdministradora()
					.equals(nueva.getPlanillaTotalIcbfDTO().getIdSoiAdministradora()) ) {
			nueva.getPlanillaTotalIcbfDTO().setVlrInteresMora(anterior.getPlanillaTotalIcbfDTO().getVlrInteresMora());
		}
		
		if (anterior.getPlanillaTotalEsapDTO() != null && nueva.getPlanillaTotalEsapDTO() != null 
				&& anterior.getPlanillaTotalEsapDTO().getIdSoiAdministradora() != null &&
						nueva.getPlanillaTotalEsapDTO().getIdSoiAdministradora() != null && 
						anterior.getPlanillaTotalEsapDTO().getIdSoiAdministradora()
					.equals(nueva.getPlanillaTotalEsapDTO().getIdSoiAdministradora()) ) {
			nueva.getPlanillaTotalEsapDTO().setVlrInteresMora(anterior.getPlanillaTotalEsapDTO().getVlrInteresMora());
		}
		
		// MinEducacion is compared by getIdAdministradora, not getIdSoiAdministradora as used by
		// every other total.
		if (anterior.getPlanillaTotalMinEducacionDTO() != null && nueva.getPlanillaTotalMinEducacionDTO() != null 
				&& anterior.getPlanillaTotalMinEducacionDTO().getIdAdministradora() != null &&
						nueva.getPlanillaTotalMinEducacionDTO().getIdAdministradora() != null && 
						anterior.getPlanillaTotalMinEducacionDTO().getIdAdministradora()
					.equals(nueva.getPlanillaTotalMinEducacionDTO().getIdAdministradora()) ) {
			nueva.getPlanillaTotalMinEducacionDTO().setVlrInteresMora(anterior.getPlanillaTotalMinEducacionDTO().getVlrInteresMora());
		}
		
		// The days in arrears are copied unconditionally, even when no administrator matched, and
		// a null on anterior overwrites nueva's value.
		nueva.setDiasDeMora(anterior.getDiasDeMora());
		
	}

}
