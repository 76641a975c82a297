package com.welvenex.arc.biz.mngr;
import com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc;
import com.welvenex.arc.biz.r1747.mngr.LecturaEscrituraCorreccion1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.transfer.CorreccionCampoR1747DTO;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;

public class CorreccionPnllaPorArchivoMngr extends CommonMngr implements CorreccionPnllaPorArchivoSvc {

	// =========================================================================================================
	// Validación que realiza el proceso de detección de errores
	// =========================================================================================================

	/**
	 * Este método realiza las validaciones individuales de cada campo de un
	 * registro de tipo 2 de una planilla que está siendo subida y lanza un
	 * error por el primer campo cuya corrección reporte un ajuste.
	 * 
	 * @param planillaRegT02
	 *            registro de tipo 2 de la planilla.
	 * @throws ApplicationException
	 *             con el nombre del campo que requiere ajuste.
	 * */
	public void validarRegistros2IndividualFase1(PlanillaRegT02 planillaRegT02)
			throws ApplicationException {
		// The same DTO variable is reassigned by every check. Only the result of the most recent
		// correction is inspected, and results are never combined across fields.
		CorreccionCampoR1747DTO correccionCampoR1747DTO = null;
		// A single helper instance is created per call and reused for every field of this record.
		LecturaEscrituraCorreccion1747 lecturaEscrituraCorreccion1747 = new LecturaEscrituraCorreccion1747();

		// The identification number has only the null guard and no emptiness guard. An empty raw
		// value still goes through eliminarCaracteresCadena, and the outcome then depends on what
		// that helper reports for an empty string.
		if (planillaRegT02.getNumeroIdentificacionCotizante4() != null) {
			if (planillaRegT02.getNumeroIdentificacionCotizante4()
					.getValorCrudo() != null) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.eliminarCaracteresCadena(planillaRegT02
								.getNumeroIdentificacionCotizante4()
								.getValorCrudo());
				// A non-null adjustment message means the helper would have had to change the
				// value. The corrected value inside the DTO is not used here; it only signals that
				// the error should be raised. Every failure uses code 20105, with the field's
				// display name as its only message argument.
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getNumeroIdentificacionCotizante4()
									.getNombreCampo() });
			}
		}

		// The contributor type and subtype are corrected by replacing the first space with a zero.
		// Any adjustment reported by that helper counts as an error here, so a value that would be
		// padded that way is rejected instead of being fixed silently.
		if (planillaRegT02.getTpCotizante5() != null) {
			if (planillaRegT02.getTpCotizante5().getValorCrudo() != null) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.reemplazarPrimerEspacioPorCero(planillaRegT02
								.getTpCotizante5().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getTpCotizante5().getNombreCampo() });
			}
		}

		if (planillaRegT02.getSubTpCotizante6() != null) {
			if (planillaRegT02.getSubTpCotizante6().getValorCrudo() != null) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.reemplazarPrimerEspacioPorCero(planillaRegT02
								.getSubTpCotizante6().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getSubTpCotizante6().getNombreCampo() });
			}
		}

		// The single-letter indicator fields are checked only when the raw value is non-null and
		// non-empty. An empty value skips verificarSiLetraEstaEnMinuscula entirely. A value of
		// only spaces is not empty and is still passed to it.
		if (planillaRegT02.getExtNoOblCotPension7() != null) {
			if (planillaRegT02.getExtNoOblCotPension7().getValorCrudo() != null
					&& !planillaRegT02.getExtNoOblCotPension7().getValorCrudo()
							.isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getExtNoOblCotPension7().getValorCrudo());

				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getExtNoOblCotPension7().getNombreCampo() });
			}
		}

		if (planillaRegT02.getColResExt8() != null) {
			if (planillaRegT02.getColResExt8().getValorCrudo() != null
					&& !planillaRegT02.getColResExt8().getValorCrudo()
							.isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getColResExt8().getValorCrudo());

				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getColResExt8().getNombreCampo() });
			}
		}

		// The name and surname fields go through eliminarTildesVocalesPuntoCadena. Like the
		// identification number, they are guarded only against null, so an empty name still
		// reaches the helper.
		if (planillaRegT02.getPrimerApellido11() != null) {
			if (planillaRegT02.getPrimerApellido11().getValorCrudo() != null) {
				correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.eliminarTildesVocalesPuntoCadena(planillaRegT02
								.getPrimerApellido11().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getPrimerApellido11().getNombreCampo() });
			}
		}

		if (planillaRegT02.getSegundoApellido12() != null) {
			if (planillaRegT02.getSegundoApellido12().getValorCrudo() != null) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.eliminarTildesVocalesPuntoCadena(planillaRegT02
								.getSegundoApellido12().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getSegundoApellido12().getNombreCampo() });
			}
		}

		if (planillaRegT02.getPrimerNombre13() != null) {
			if (planillaRegT02.getPrimerNombre13().getValorCrudo() != null) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.eliminarTildesVocalesPuntoCadena(planillaRegT02
								.getPrimerNombre13().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getPrimerNombre13().getNombreCampo() });
			}
		}

		if (planillaRegT02.getSegundoNombre14() != null) {
			if (planillaRegT02.getSegundoNombre14().getValorCrudo() != null) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.eliminarTildesVocalesPuntoCadena(planillaRegT02
								.getSegundoNombre14().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getSegundoNombre14().getNombreCampo() });
			}
		}

		// The novelty flags from here on share the single-letter rule: null or empty values are
		// skipped, and any reported adjustment throws with that field's name.
		if (planillaRegT02.getINGIngreso15() != null) {
			if (planillaRegT02.getINGIngreso15().getValorCrudo() != null
					&& !planillaRegT02.getINGIngreso15().getValorCrudo()
							.isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getINGIngreso15().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getINGIngreso15().getNombreCampo() });
			}
		}

		if (planillaRegT02.getRETRetiro16() != null) {
			if (planillaRegT02.getRETRetiro16().getValorCrudo() != null
					&& !planillaRegT02.getRETRetiro16().getValorCrudo()
							.isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getRETRetiro16().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getRETRetiro16().getNombreCampo() });
			}
		}

		if (planillaRegT02.getTDETrasladoEPS17() != null) {
			if (planillaRegT02.getTDETrasladoEPS17().getValorCrudo() != null
					&& !planillaRegT02.getTDETrasladoEPS17().getValorCrudo()
							.isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getTDETrasladoEPS17().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getTDETrasladoEPS17().getNombreCampo() });
			}
		}

		if (planillaRegT02.getTAETrasladoEPS18() != null) {
			if (planillaRegT02.getTAETrasladoEPS18().getValorCrudo() != null
					&& !planillaRegT02.getTAETrasladoEPS18().getValorCrudo()
							.isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getTAETrasladoEPS18().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getTAETrasladoEPS18().getNombreCampo() });
			}
		}

		if (planillaRegT02.getTDPTrasladoPension19() != null) {
			if (planillaRegT02.getTDPTrasladoPension19().getValorCrudo() != null
					&& !planillaRegT02.getTDPTrasladoPension19().getValorCrudo()
							.isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getTDPTrasladoPension19().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getTDPTrasladoPension19().getNombreCampo() });
			}
		}

		if (planillaRegT02.getTAPTrasladoPension20() != null) {
			if (planillaRegT02.getTAPTrasladoPension20().getValorCrudo() != null
					&& !planillaRegT02.getTAPTrasladoPension20().getValorCrudo()
							.isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getTAPTrasladoPension20().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getTAPTrasladoPension20().getNombreCampo() });
			}
		}

		if (planillaRegT02.getCorrecciones22() != null) {
			if (planillaRegT02.getCorrecciones22().getValorCrudo() != null
					&& !planillaRegT02.getCorrecciones22().getValorCrudo()
							.isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getCorrecciones22().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getCorrecciones22().getNombreCampo() });
			}
		}

		// This block follows the one for field 22, so when both fields need an adjustment, the
		// name of field 22 is the one reported. The checks run in source order, and that order,
		// not the field number, decides which field name appears in the error.
		if (planillaRegT02.getVSPVariacionPermanenteSalario21() != null) {
			if (planillaRegT02.getVSPVariacionPermanenteSalario21()
					.getValorCrudo() != null
					&& !planillaRegT02.getVSPVariacionPermanenteSalario21()
							.getValorCrudo().isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getVSPVariacionPermanenteSalario21()
								.getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getVSPVariacionPermanenteSalario21()
									.getNombreCampo() });
			}
		}

		if (planillaRegT02.getVSTVariacionTransitoriaSalario23() != null) {
			if (planillaRegT02.getVSTVariacionTransitoriaSalario23()
					.getValorCrudo() != null
					&& !planillaRegT02.getVSTVariacionTransitoriaSalario23()
							.getValorCrudo().isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getVSTVariacionTransitoriaSalario23()
								.getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getVSTVariacionTransitoriaSalario23()
									.getNombreCampo() });
			}
		}

		if (planillaRegT02.getSLNSuspensionTmpContrato24() != null) {
			if (planillaRegT02.getSLNSuspensionTmpContrato24()
					.getValorCrudo() != null
					&& !planillaRegT02.getSLNSuspensionTmpContrato24()
							.getValorCrudo().isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getSLNSuspensionTmpContrato24()
								.getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getSLNSuspensionTmpContrato24()
									.getNombreCampo() });
			}
		}

		if (planillaRegT02.getIGEIncapacidadTmpEnfermedadG25() != null) {
			if (planillaRegT02.getIGEIncapacidadTmpEnfermedadG25()
					.getValorCrudo() != null
					&& !planillaRegT02.getIGEIncapacidadTmpEnfermedadG25()
							.getValorCrudo().isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getIGEIncapacidadTmpEnfermedadG25()
								.getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getIGEIncapacidadTmpEnfermedadG25()
									.getNombreCampo() });
			}
		}

		if (planillaRegT02.getLMALicenciaMaternidad26() != null) {
			if (planillaRegT02.getLMALicenciaMaternidad26().getValorCrudo() != null
					&& !planillaRegT02.getLMALicenciaMaternidad26()
							.getValorCrudo().isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getLMALicenciaMaternidad26().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getLMALicenciaMaternidad26().getNombreCampo() });
			}
		}

		if (planillaRegT02.getVACVacaciones27() != null) {
			if (planillaRegT02.getVACVacaciones27().getValorCrudo() != null
					&& !planillaRegT02.getVACVacaciones27().getValorCrudo()
							.isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getVACVacaciones27().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getVACVacaciones27().getNombreCampo() });
			}
		}

		if (planillaRegT02.getAVPAporteVoluntario28() != null) {
			if (planillaRegT02.getAVPAporteVoluntario28().getValorCrudo() != null
					&& !planillaRegT02.getAVPAporteVoluntario28().getValorCrudo()
							.isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getAVPAporteVoluntario28().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getAVPAporteVoluntario28().getNombreCampo() });
			}
		}

		if (planillaRegT02.getVCTVariacionCentrosTrabajo29() != null) {
			if (planillaRegT02.getVCTVariacionCentrosTrabajo29()
					.getValorCrudo() != null
					&& !planillaRegT02.getVCTVariacionCentrosTrabajo29()
							.getValorCrudo().isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getVCTVariacionCentrosTrabajo29()
								.getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getVCTVariacionCentrosTrabajo29()
									.getNombreCampo() });
			}
		}

		// Unlike the earlier fields, the pension administrator code is not passed to the
		// correction helper. The raw value is uppercased and searched for either literal anywhere
		// in it, so the match ignores case and position. For example, "xninafpx" is rejected the
		// same way as "NINAFP". The value is not trimmed or checked for emptiness first, so an
		// empty string never contains either literal and passes.
		if (planillaRegT02.getCodAdmPension31() != null) {
			if (planillaRegT02.getCodAdmPension31().getValorCrudo() != null) {
				if (planillaRegT02.getCodAdmPension31().getValorCrudo()
						.toUpperCase().contains("NINAFP")
						|| planillaRegT02.getCodAdmPension31().getValorCrudo()
								.toUpperCase()
								.contains("NIN-AF"))
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02.getCodAdmPension31()
									.getNombreCampo() });
			}
		}

		// Same containment rule as the pension administrator code, with the EPS literals. Both
		// spellings, with and without the hyphen, are checked, and either one throws.
		if (planillaRegT02.getCodEPS33() != null) {
			if (planillaRegT02.getCodEPS33().getValorCrudo() != null) {
				if (planillaRegT02.getCodEPS33().getValorCrudo().toUpperCase()
						.contains("NINEPS")
						|| planillaRegT02.getCodEPS33().getValorCrudo()
								.toUpperCase()
								.contains("NIN-EP"))
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02.getCodEPS33()
									.getNombreCampo() });
			}
		}

		// Same containment rule again, with the CCF literals. These three blocks are the only
		// checks in this method that do not depend on the DTO returned by the correction helper.
		if (planillaRegT02.getCodCCF35() != null) {
			if (planillaRegT02.getCodCCF35().getValorCrudo() != null) {
				if (planillaRegT02.getCodCCF35().getValorCrudo().toUpperCase()
						.contains("NINCCF")
						|| planillaRegT02.getCodCCF35().getValorCrudo()
								.toUpperCase()
								.contains("NIN-CC"))
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02.getCodCCF35()
									.getNombreCampo() });
			}
		}

		// The salary and IBC amounts follow the same rule as the identification number: null is
		// skipped, and an empty value is still handed to eliminarCaracteresCadena.
		if (planillaRegT02.getSalarioBasico40() != null) {
			if (planillaRegT02.getSalarioBasico40().getValorCrudo() != null) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.eliminarCaracteresCadena(planillaRegT02
								.getSalarioBasico40().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getSalarioBasico40().getNombreCampo() });
			}
		}

		// The integral-salary flag is grouped with the single-letter indicators rather than with
		// the salary amounts. Empty values skip the check, and the lowercase-letter verification
		// is used instead of character removal.
		if (planillaRegT02.getSalarioIntegral41() != null) {
			if (planillaRegT02.getSalarioIntegral41().getValorCrudo() != null
					&& !planillaRegT02.getSalarioIntegral41().getValorCrudo()
							.isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getSalarioIntegral41().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getSalarioIntegral41().getNombreCampo() });
			}
		}

		if (planillaRegT02.getIBCPension42() != null) {
			if (planillaRegT02.getIBCPension42().getValorCrudo() != null) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.eliminarCaracteresCadena(planillaRegT02
								.getIBCPension42().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getIBCPension42().getNombreCampo() });
			}
		}

		if (planillaRegT02.getIBCSalud43() != null) {
			if (planillaRegT02.getIBCSalud43().getValorCrudo() != null) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.eliminarCaracteresCadena(planillaRegT02
								.getIBCSalud43().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getIBCSalud43().getNombreCampo() });
			}
		}

		// The professional-risk IBC follows the amount rule: only null is skipped, and empty
		// values still go through character removal.
		if (planillaRegT02.getIBCRiesgosProfesionales44() != null) {
			if (planillaRegT02.getIBCRiesgosProfesionales44().getValorCrudo() != null) {
				correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.eliminarCaracteresCadena(planillaRegT02
								.getIBCRiesgosProfesionales44().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getIBCRiesgosProfesionales44()
									.getNombreCampo() });
			}
		}

		if (planillaRegT02.getIBCCCF45() != null) {
			if (planillaRegT02.getIBCCCF45().getValorCrudo() != null) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.eliminarCaracteresCadena(planillaRegT02
								.getIBCCCF45().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getIBCCCF45().getNombreCampo() });
			}
		}

		// The tariff fields skip values that are blank after trimming, not just empty ones. A
		// value of only spaces, such as "   ", is never handed to corregirTarifa and raises no
		// error. Other field groups in this method would still process such a value.
		if (planillaRegT02.getTarifaAportesPension46() != null) {
			if (planillaRegT02.getTarifaAportesPension46().getValorCrudo() != null
					&& !planillaRegT02.getTarifaAportesPension46()
							.getValorCrudo().trim().equals("")) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.corregirTarifa(planillaRegT02.getTarifaAportesPension46().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getTarifaAportesPension46().getNombreCampo() });
			}
		}

		if (planillaRegT02.getTarifaSalud54() != null) {
			if (planillaRegT02.getTarifaSalud54().getValorCrudo() != null
					&& !planillaRegT02.getTarifaSalud54().getValorCrudo()
							.trim().equals("")) {
				correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.corregirTarifa(planillaRegT02.getTarifaSalud54().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getTarifaSalud54().getNombreCampo() });
			}
		}

		// The professional-risk tariff follows the same blank rule as the other tariffs. Only a
		// value with visible characters is handed to corregirTarifa, and any adjustment it reports
		// throws.
		if (planillaRegT02.getTarifaARP61() != null) {
			if (planillaRegT02.getTarifaARP61().getValorCrudo() != null
					&& !planillaRegT02.getTarifaARP61().getValorCrudo()
							.trim().equals("")) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.corregirTarifa(planillaRegT02.getTarifaARP61().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getTarifaARP61().getNombreCampo() });
			}
		}
		if (planillaRegT02.getTarifaCCF64() != null) {
			if (planillaRegT02.getTarifaCCF64().getValorCrudo() != null
					&& !planillaRegT02.getTarifaCCF64().getValorCrudo()
							.trim().equals("")) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.corregirTarifa(planillaRegT02.getTarifaCCF64()
								.getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getTarifaCCF64().getNombreCampo() });
			}
		}

		if (planillaRegT02.getTarifaSENA66() != null) {
			if (planillaRegT02.getTarifaSENA66().getValorCrudo() != null
					&& !planillaRegT02.getTarifaSENA66().getValorCrudo()
							.trim().equals("")) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.corregirTarifa(planillaRegT02.getTarifaSENA66()
								.getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getTarifaSENA66().getNombreCampo() });
			}
		}

		if (planillaRegT02.getTarifaICBF68() != null) {
			if (planillaRegT02.getTarifaICBF68().getValorCrudo() != null
					&& !planillaRegT02.getTarifaICBF68().getValorCrudo()
							.trim().equals("")) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.corregirTarifa(planillaRegT02.getTarifaICBF68()
								.getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getTarifaICBF68().getNombreCampo() });
			}
		}

		// Same trimmed-blank rule as the other tariffs. Surrounding spaces are ignored for the
		// skip decision, but the untrimmed raw value is what gets passed to corregirTarifa.
		if (planillaRegT02.getTarifaESAP70() != null) {
			if (planillaRegT02.getTarifaESAP70().getValorCrudo() != null
					&& !planillaRegT02.getTarifaESAP70().getValorCrudo().trim()
							.equals("")) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.corregirTarifa(planillaRegT02.getTarifaESAP70()
								.getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02
									.getTarifaESAP70().getNombreCampo() });
			}
		}

		// This is the last check in the method. If no earlier field has thrown, the record passes
		// phase one once this tariff is either blank or needs no adjustment.
		if (planillaRegT02.getTarifaMEN72() != null) {
			if (planillaRegT02.getTarifaMEN72().getValorCrudo() != null
					&& !planillaRegT02.getTarifaMEN72().getValorCrudo().trim().equals("")) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.corregirTarifa(planillaRegT02.getTarifaMEN72().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							20105,
							new Object[] { planillaRegT02.getTarifaMEN72().getNombreCampo() });
			}
		}
	}

}
