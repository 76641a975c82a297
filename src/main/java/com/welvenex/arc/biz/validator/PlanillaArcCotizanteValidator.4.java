package com.welvenex.arc.biz.validator;

import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.raltetix.exception.ApplicationException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Compares one type 2 record from the load against its control record, field by field, and reports
 * every mismatch it finds in a single pass.
 */
public class PlanillaArcCotizanteValidator {

	/**
	 * Valida registros N con cargue original
	 * 
	 * @param planillaRegT02
	 * @param planillaRegT02Control
	 * @throws ApplicationException
	 */
	public void validarRegistrosN(PlanillaRegT02 planillaRegT02,
			PlanillaRegT02 planillaRegT02Control) throws ApplicationException {

		// Mismatches are collected here instead of being thrown one at a time, so every check
		// below runs regardless of earlier failures and the whole set reaches the call at the end.
		Collection<ApplicationException> excepciones=new ArrayList<ApplicationException> ();
		
		// First name and first surname have no null guard: the load record's value must be
		// non-null or this call throws NullPointerException. Case is ignored, so "ANA" and "ana"
		// match.
		if (!planillaRegT02.getPrimerNombre13Type().equalsIgnoreCase(
				planillaRegT02Control.getPrimerNombre13Type())) {
			// Error 20050 is shared by all four name fields; the "primer"/"segundo" and
			// "nombre"/"apellido" arguments tell them apart in the message.
			excepciones.add(new ApplicationException(20050, new Object[] {
							planillaRegT02.getPrimerNombre13(),
							"primer",
							"nombre",
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		// The same rule as the first name applies: a non-null load value is required, and case is
		// ignored.
		if (!planillaRegT02.getPrimerApellido11Type().equalsIgnoreCase(
				planillaRegT02Control.getPrimerApellido11Type())) {
			excepciones.add(new ApplicationException(20050, new Object[] {
							planillaRegT02.getPrimerApellido11(),
							"primer",
							"apellido",
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		/*validamos si el segundo nombre del bean de cargue
		 * es diferente nulo */
		if (planillaRegT02.getSegundoNombre14Type() != null
				&& planillaRegT02Control.getSegundoNombre14Type() != null) {
			// Optional text fields follow a three-way rule. If both values are present they must
			// match ignoring case. If only one side is present it is an error. If both are null
			// the field passes.
			if (!planillaRegT02.getSegundoNombre14Type().equalsIgnoreCase(
					planillaRegT02Control.getSegundoNombre14Type())) {
				excepciones.add(new ApplicationException(20050, new Object[] {
								planillaRegT02.getSegundoNombre14(),
								"segundo",
								"nombre",
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		
		} else if (planillaRegT02.getSegundoNombre14Type() != null
				&& planillaRegT02Control.getSegundoNombre14Type() == null) {
			// The load record has a second name that the control record lacks, so it is reported
			// even though there is nothing to compare.
			excepciones.add(new ApplicationException(20050, new Object[] {
							planillaRegT02.getSegundoNombre14(),
							"segundo",
							"nombre",
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getSegundoNombre14Type() == null
				&& planillaRegT02Control.getSegundoNombre14Type() != null) {
			// Here the load value is null, so the first message argument is null while the
			// document identifiers still locate the record.
			excepciones.add(new ApplicationException(20050, new Object[] {
							planillaRegT02.getSegundoNombre14(),
							"segundo",
							"nombre",
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		
		/*validamos si el segundo apellido del bean de cargue
		 * es diferente nulo*/
		if (planillaRegT02.getSegundoApellido12Type() != null
				&& planillaRegT02Control.getSegundoApellido12Type() != null) {
			// The second surname uses the same three-way null rule as the second name.
			if (!planillaRegT02
					.getSegundoApellido12Type()
					.equalsIgnoreCase(
							planillaRegT02Control
									.getSegundoApellido12Type())) {
				excepciones.add(new ApplicationException(20050, new Object[] {
								planillaRegT02.getSegundoApellido12(),
								"segundo",
								"apellido",
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getSegundoApellido12Type() != null
				&& planillaRegT02Control.getSegundoApellido12Type() == null) {
			excepciones.add(new ApplicationException(20050, new Object[] {
							planillaRegT02.getSegundoApellido12(),
							"segundo",
							"apellido",
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getSegundoApellido12Type() == null
				&& planillaRegT02Control.getSegundoApellido12Type() != null) {
			excepciones.add(new ApplicationException(20050, new Object[] {
							planillaRegT02.getSegundoApellido12(),
							"segundo",
							"apellido",
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		
		// Cotizante type has no null guard. The load value must be non-null, and the control value
		// must be non-null for the comparison to be meaningful. Any difference, higher or lower,
		// is an error.
		if (planillaRegT02.getTpCotizante5Type().compareTo(
				planillaRegT02Control.getTpCotizante5Type()) != 0) {
			excepciones.add(new ApplicationException(20051, new Object[] {
							planillaRegT02.getTpCotizante5(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		
		//se valida si el subtipo cotizante del bean de cargue es diferente a nulo
		if (planillaRegT02.getSubTpCotizante6Type() != null
				&& planillaRegT02Control.getSubTpCotizante6Type() != null) {
			// Subtype is an identity field, so any non-zero compareTo result is an error, not only
			// a greater one.
			if (planillaRegT02.getSubTpCotizante6Type().compareTo(
					planillaRegT02Control.getSubTpCotizante6Type()) != 0) {
				excepciones.add(new ApplicationException(20052, new Object[] {
								planillaRegT02.getSubTpCotizante6(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getSubTpCotizante6Type() != null
				&& planillaRegT02Control.getSubTpCotizante6Type() == null) {
			excepciones.add(new ApplicationException(20052, new Object[] {
							planillaRegT02.getSubTpCotizante6(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getSubTpCotizante6Type() == null
				&& planillaRegT02Control.getSubTpCotizante6Type() != null) {
			excepciones.add(new ApplicationException(20052, new Object[] {
							planillaRegT02.getSubTpCotizante6(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		
		/*se valida si el codigo de municipio de ubicasion laboral del bean de cargue
		 * es diferente a nulo */

		if (planillaRegT02.getCodMunUbicacionLaboral10Type() != null
				&& planillaRegT02Control.getCodMunUbicacionLaboral10Type() != null) {
			// The municipality code must be exactly equal when both sides are present. As with the
			// other optional fields, a value on only one side is an error.
			if (planillaRegT02
					.getCodMunUbicacionLaboral10Type()
					.compareTo(
							planillaRegT02Control
									.getCodMunUbicacionLaboral10Type()) != 0) {
				excepciones.add(new ApplicationException(20053, new Object[] {
								planillaRegT02.getCodMunUbicacionLaboral10(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getCodMunUbicacionLaboral10Type() != null
				&& planillaRegT02Control.getCodMunUbicacionLaboral10Type() == null) {
			excepciones.add(new ApplicationException(20053, new Object[] {
							planillaRegT02.getCodMunUbicacionLaboral10(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getCodMunUbicacionLaboral10Type() == null
				&& planillaRegT02Control.getCodMunUbicacionLaboral10Type() != null) {
			excepciones.add(new ApplicationException(20053, new Object[] {
							planillaRegT02.getCodMunUbicacionLaboral10(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		/*se valida si el codigo de departamento de ubicasion laboral del
		 * bean de cargue es diferente a nulo*/
		if (planillaRegT02.getCodDepUbicacionLaboral9Type() != null
				&& planillaRegT02Control.getCodDepUbicacionLaboral9Type() != null) {
			// The department code follows the same equality and one-sided-null rule as the
			// municipality code.
			if (planillaRegT02
					.getCodDepUbicacionLaboral9Type()
					.compareTo(
							planillaRegT02Control
									.getCodDepUbicacionLaboral9Type()) != 0) {
				excepciones.add(new ApplicationException(20054, new Object[] {
								planillaRegT02Control.getCodDepUbicacionLaboral9(),
								planillaRegT02Control
										.getTpDocumentoCotizante3Type(),
								planillaRegT02Control
										.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getCodDepUbicacionLaboral9Type() != null
				&& planillaRegT02Control.getCodDepUbicacionLaboral9Type() == null) {
			excepciones.add(new ApplicationException(20054, new Object[] {
							planillaRegT02.getCodDepUbicacionLaboral9(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getCodDepUbicacionLaboral9Type() == null
				&& planillaRegT02Control.getCodDepUbicacionLaboral9Type() != null) {
			excepciones.add(new ApplicationException(20054, new Object[] {
							planillaRegT02.getCodDepUbicacionLaboral9(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		
		// Administrator codes for pension, health and CCF all use error 20058. The subsystem name
		// passed as the second argument tells the three apart.
		if (planillaRegT02.getCodAdmPension31Type() != null
				&& planillaRegT02Control.getCodAdmPension31Type() != null) {

			// The administrator code must match ignoring case. The else-if branches below list the
			// null cases in the opposite order from the earlier blocks, but the outcome is the
			// same.
			if (!planillaRegT02.getCodAdmPension31Type().equalsIgnoreCase(
					planillaRegT02Control.getCodAdmPension31Type())) {
				excepciones.add(new ApplicationException(20058, new Object[] {
								planillaRegT02.getCodAdmPension31(),
								TipoSubSistemasType.SUBSISTEMA_PENSION
										.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));

			}
		} else if (planillaRegT02.getCodAdmPension31Type() == null
				&& planillaRegT02Control.getCodAdmPension31Type() != null) {
			excepciones.add(new ApplicationException(20058, new Object[] {
							planillaRegT02.getCodAdmPension31(),
							TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getCodAdmPension31Type() != null
				&& planillaRegT02Control.getCodAdmPension31Type() == null) {
			excepciones.add(new ApplicationException(20058, new Object[] {
							planillaRegT02.getCodAdmPension31(),
							TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		
		// The health administrator code follows the same rule as pension, with the health
		// subsystem name in the message.
		if (planillaRegT02.getCodEPS33Type() != null
				&& planillaRegT02Control.getCodEPS33Type() != null) {
			if (!planillaRegT02.getCodEPS33Type().equalsIgnoreCase(
					planillaRegT02Control.getCodEPS33Type())) {
				excepciones.add(new ApplicationException(20058, new Object[] {
								planillaRegT02.getCodEPS33(),
								TipoSubSistemasType.SUBSISTEMA_SALUD
										.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getCodEPS33Type() == null
				&& planillaRegT02Control.getCodEPS33Type() != null) {
			excepciones.add(new ApplicationException(20058, new Object[] {
							planillaRegT02.getCodEPS33(),
							TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getCodEPS33Type() != null
				&& planillaRegT02Control.getCodEPS33Type() == null) {
			excepciones.add(new ApplicationException(20058, new Object[] {
							planillaRegT02.getCodEPS33(),
							TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}

		// The CCF administrator code follows the same rule, with the CCF subsystem name.
		if (planillaRegT02.getCodCCF35Type() != null
				&& planillaRegT02Control.getCodCCF35Type() != null) {
			if (!planillaRegT02.getCodCCF35Type().equalsIgnoreCase(
					planillaRegT02Control.getCodCCF35Type())) {
				excepciones.add(new ApplicationException(20058, new Object[] {
								planillaRegT02.getCodCCF35(),
								TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));

			}

		} else if (planillaRegT02.getCodCCF35Type() == null
				&& planillaRegT02Control.getCodCCF35Type() != null) {
			excepciones.add(new ApplicationException(20058, new Object[] {
							planillaRegT02.getCodCCF35(),
							TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getCodCCF35Type() != null
				&& planillaRegT02Control.getCodCCF35Type() == null) {
			excepciones.add(new ApplicationException(20058, new Object[] {
							planillaRegT02.getCodCCF35(),
							TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}

		// From here on the amounts use "> 0" rather than "!= 0". The load value may be equal to or
		// lower than the control value, but not higher. For example, with a control value of
		// 100000, a load of 100000 or 90000 passes and 100001 fails.
		if (planillaRegT02.getCotizacionObligatoria47Type() != null
				&& planillaRegT02Control.getCotizacionObligatoria47Type() != null) {
			if (planillaRegT02
					.getCotizacionObligatoria47Type()
					.compareTo(
							planillaRegT02Control
									.getCotizacionObligatoria47Type()) > 0) {
				// Error 20055 covers every contribution amount. The subsystem name in the second
				// argument identifies which amount exceeded the control.
				excepciones.add(new ApplicationException(20055, new Object[] {
								planillaRegT02.getCotizacionObligatoria47(),
								TipoSubSistemasType.SUBSISTEMA_PENSION
										.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}

		} else if (planillaRegT02.getCotizacionObligatoria47Type() != null
				&& planillaRegT02Control.getCotizacionObligatoria47Type() == null) {
			// A one-sided null is still an error for amounts, even though the "not higher" rule
			// would otherwise allow a lower value.
			excepciones.add(new ApplicationException(20055, new Object[] {
							planillaRegT02.getCotizacionObligatoria47(),
							TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getCotizacionObligatoria47Type() == null
				&& planillaRegT02Control.getCotizacionObligatoria47Type() != null) {
			excepciones.add(new ApplicationException(20055, new Object[] {
							planillaRegT02.getCotizacionObligatoria47(),
							TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		/*Valida si el valor de aportes de solaridad del bean de cargue
		 * es diferente a nulo*/
		if (planillaRegT02.getApFondoSolidaridadPensionalSubSolidaridad51Type() != null
				&& planillaRegT02Control
						.getApFondoSolidaridadPensionalSubSolidaridad51Type() != null) {

			// The solidarity contribution may not exceed the control value and uses the solidarity
			// subsystem name.
			if (planillaRegT02
					.getApFondoSolidaridadPensionalSubSolidaridad51Type()
					.compareTo(
							planillaRegT02Control
									.getApFondoSolidaridadPensionalSubSolidaridad51Type()) > 0) {
				excepciones.add(new ApplicationException(20055, new Object[] {
								planillaRegT02
										.getApFondoSolidaridadPensionalSubSolidaridad51(),
								TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD
										.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}

		} else if (planillaRegT02
				.getApFondoSolidaridadPensionalSubSolidaridad51Type() == null
				&& planillaRegT02Control
						.getApFondoSolidaridadPensionalSubSolidaridad51Type() != null) {
			excepciones.add(new ApplicationException(20055, new Object[] {
							planillaRegT02
									.getApFondoSolidaridadPensionalSubSolidaridad51(),
							TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD
									.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));

		} else if (planillaRegT02
				.getApFondoSolidaridadPensionalSubSolidaridad51Type() != null
				&& planillaRegT02Control
						.getApFondoSolidaridadPensionalSubSolidaridad51Type() == null) {
			excepciones.add(new ApplicationException(20055, new Object[] {
							planillaRegT02
									.getApFondoSolidaridadPensionalSubSolidaridad51(),
							TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD
									.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		/*Se valida si la suma de los aportes de subsistencia
		 * del bean de cargue es diferente a nulo */

		if (planillaRegT02.getApFondoSolidaridadPensionalSubSubsistencia52Type() != null
				&& planillaRegT02Control
						.getApFondoSolidaridadPensionalSubSubsistencia52Type() != null) {

			// The subsistence contribution may not exceed the control value and uses the
			// subsistence subsystem name.
			if (planillaRegT02
					.getApFondoSolidaridadPensionalSubSubsistencia52Type()
					.compareTo(
							planillaRegT02Control
									.getApFondoSolidaridadPensionalSubSubsistencia52Type()) > 0) {

				excepciones.add(new ApplicationException(20055, new Object[] {
								planillaRegT02
										.getApFondoSolidaridadPensionalSubSubsistencia52(),
								TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA
										.getNombre(),
								planillaRegT02
										.getTpDocumentoCotizante3Type(),
								planillaRegT02
										.getNumeroIdentificacionCotizante4Type() }));

			}
		} else if (planillaRegT02
				.getApFondoSolidaridadPensionalSubSubsistencia52Type() == null
				&& planillaRegT02Control
						.getApFondoSolidaridadPensionalSubSubsistencia52Type() != null) {
			excepciones.add(new ApplicationException(20055, new Object[] {
							planillaRegT02
									.getApFondoSolidaridadPensionalSubSubsistencia52(),
							TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA
									.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02
				.getApFondoSolidaridadPensionalSubSubsistencia52Type() != null
				&& planillaRegT02Control
						.getApFondoSolidaridadPensionalSubSubsistencia52Type() == null) {
			excepciones.add(new ApplicationException(20055, new Object[] {
							planillaRegT02
									.getApFondoSolidaridadPensionalSubSubsistencia52(),
							TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA
									.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		// The mandatory health contribution follows the same "not higher than control" rule.
		if (planillaRegT02.getCotizacionOblSalud55Type() != null
				&& planillaRegT02Control.getCotizacionOblSalud55Type() != null) {
			if (planillaRegT02.getCotizacionOblSalud55Type().compareTo(
					planillaRegT02Control.getCotizacionOblSalud55Type()) > 0) {
				excepciones.add(new ApplicationException(20055, new Object[] {
								planillaRegT02.getCotizacionOblSalud55(),
								TipoSubSistemasType.SUBSISTEMA_SALUD
										.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getCotizacionOblSalud55Type() == null
				&& planillaRegT02Control.getCotizacionOblSalud55Type() != null) {
			excepciones.add(new ApplicationException(20055, new Object[] { planillaRegT02.getCotizacionOblSalud55(),
							TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getCotizacionOblSalud55Type() != null
				&& planillaRegT02Control.getCotizacionOblSalud55Type() == null) {
			excepciones.add(new ApplicationException(20055, new Object[] { planillaRegT02.getCotizacionOblSalud55(),
							TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		
		
		// The ARP contribution follows the same "not higher than control" rule.
		if (planillaRegT02.getCotOblARP63Type() != null
				&& planillaRegT02Control.getCotOblARP63Type() != null) {
			if (planillaRegT02.getCotOblARP63Type().compareTo(
					planillaRegT02Control.getCotOblARP63Type()) > 0) {
				excepciones.add(new ApplicationException(20055, new Object[] { planillaRegT02.getCotOblARP63(),
								TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getCotOblARP63Type() != null
				&& planillaRegT02Control.getCotOblARP63Type() == null) {
			excepciones.add(new ApplicationException(20055, new Object[] { planillaRegT02.getCotOblARP63(),
							TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getCotOblARP63Type() == null
				&& planillaRegT02Control.getCotOblARP63Type() != null) {
			excepciones.add(new ApplicationException(20055, new Object[] { planillaRegT02.getCotOblARP63(),
							TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		
		// The CCF contribution amount follows the same "not higher than control" rule.
		if (planillaRegT02.getValorApCCF65Type() != null
				&& planillaRegT02Control.getValorApCCF65Type() != null) {
			if (planillaRegT02.getValorApCCF65Type().compareTo(
					planillaRegT02Control.getValorApCCF65Type()) > 0) {
				excepciones.add(new ApplicationException(20055, new Object[] { planillaRegT02.getValorApCCF65(),
								TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getValorApCCF65Type() != null
				&& planillaRegT02Control.getValorApCCF65Type() == null) {
			excepciones.add(new ApplicationException(20055, new Object[] { planillaRegT02.getValorApCCF65(),
							TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getValorApCCF65Type() == null
				&& planillaRegT02Control.getValorApCCF65Type() != null) {
			excepciones.add(new ApplicationException(20055, new Object[] { planillaRegT02.getValorApCCF65(),
							TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		// The ICBF contribution amount follows the same "not higher than control" rule.
		if (planillaRegT02.getValorApICBF69Type() != null
				&& planillaRegT02Control.getValorApICBF69Type() != null) {
			if (planillaRegT02.getValorApICBF69Type().compareTo(
					planillaRegT02Control.getValorApICBF69Type()) > 0) {
				excepciones.add(new ApplicationException(20055, new Object[] { planillaRegT02Control.getValorApICBF69(),
								TipoSubSistemasType.SUBSISTEMA_ICBF.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getValorApICBF69Type() != null
				&& planillaRegT02Control.getValorApICBF69Type() == null) {
			excepciones.add(new ApplicationException(20055, new Object[] { planillaRegT02Control.getValorApICBF69(),
							TipoSubSistemasType.SUBSISTEMA_ICBF.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getValorApICBF69Type() == null
				&& planillaRegT02Control.getValorApICBF69Type() != null) {
			excepciones.add(new ApplicationException(20055, new Object[] { planillaRegT02Control.getValorApICBF69(),
							TipoSubSistemasType.SUBSISTEMA_ICBF.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		// The SENA contribution amount follows the same "not higher than control" rule.
		if (planillaRegT02.getValorApSENA67Type() != null
				&& planillaRegT02Control.getValorApSENA67Type() != null) {
			if (planillaRegT02.getValorApSENA67Type().compareTo(
					planillaRegT02Control.getValorApSENA67Type()) > 0) {
				excepciones.add(new ApplicationException(20055, new Object[] { planillaRegT02.getValorApSENA67(),
								TipoSubSistemasType.SUBSISTEMA_SENA.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getValorApSENA67Type() == null
				&& planillaRegT02Control.getValorApSENA67Type() != null) {
			excepciones.add(new ApplicationException(20055, new Object[] { planillaRegT02.getValorApSENA67(),
							TipoSubSistemasType.SUBSISTEMA_SENA.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getValorApSENA67Type() != null
				&& planillaRegT02Control.getValorApSENA67Type() == null) {
			excepciones.add(new ApplicationException(20055, new Object[] { planillaRegT02.getValorApSENA67(),
							TipoSubSistemasType.SUBSISTEMA_SENA.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		// The MEN contribution amount follows the same "not higher than control" rule, reported
		// under the MINEDU subsystem name.
		if (planillaRegT02.getValorApMEN73Type() != null
				&& planillaRegT02Control.getValorApMEN73Type() != null) {
			if (planillaRegT02.getValorApMEN73Type().compareTo(
					planillaRegT02Control.getValorApMEN73Type()) > 0) {
				excepciones.add(new ApplicationException(20055, new Object[] { planillaRegT02.getValorApMEN73(),
								TipoSubSistemasType.SUBSISTEMA_MINEDU.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getValorApMEN73Type() == null
				&& planillaRegT02Control.getValorApMEN73Type() != null) {
			excepciones.add(new ApplicationException(20055, new Object[] { planillaRegT02.getValorApMEN73(),
							TipoSubSistemasType.SUBSISTEMA_MINEDU.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getValorApMEN73Type() != null
				&& planillaRegT02Control.getValorApMEN73Type() == null) {
			excepciones.add(new ApplicationException(20055, new Object[] { planillaRegT02.getValorApMEN73(),
							TipoSubSistemasType.SUBSISTEMA_MINEDU.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		// The ESAP amount follows the same "not higher than control" rule.
		if (planillaRegT02.getValorESAP71Type() != null
				&& planillaRegT02Control.getValorESAP71Type() != null) {
			if (planillaRegT02.getValorESAP71Type().compareTo(
					planillaRegT02Control.getValorESAP71Type()) > 0) {
				excepciones.add(new ApplicationException(20055, new Object[] { planillaRegT02.getValorESAP71(),
								TipoSubSistemasType.SUBSISTEMA_ESAP.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getValorESAP71Type() == null
				&& planillaRegT02Control.getValorESAP71Type() != null) {
			excepciones.add(new ApplicationException(20055, new Object[] { planillaRegT02.getValorESAP71(),
							TipoSubSistemasType.SUBSISTEMA_ESAP.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getValorESAP71Type() != null
				&& planillaRegT02Control.getValorESAP71Type() == null) {
			excepciones.add(new ApplicationException(20055, new Object[] { planillaRegT02.getValorESAP71(),
							TipoSubSistemasType.SUBSISTEMA_ESAP.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}

		// Days reported use error 20056 and may not exceed the control. For example, with a
		// control of 30 days, 30 or 15 passes and 31 fails.
		if (planillaRegT02.getNumDiasCotizadosPension36Type() != null
				&& planillaRegT02Control.getNumDiasCotizadosPension36Type() != null) {
			if (planillaRegT02.getNumDiasCotizadosPension36Type().compareTo(
					planillaRegT02Control.getNumDiasCotizadosPension36Type()) > 0) {
				excepciones.add(new ApplicationException(20056, new Object[] {
								planillaRegT02.getNumDiasCotizadosPension36(),
								TipoSubSistemasType.SUBSISTEMA_PENSION
										.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getNumDiasCotizadosPension36Type() != null
				&& planillaRegT02Control.getNumDiasCotizadosPension36Type() == null) {
			excepciones.add(new ApplicationException(20056, new Object[] { planillaRegT02.getNumDiasCotizadosPension36(),
							TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getNumDiasCotizadosPension36Type() == null
				&& planillaRegT02Control.getNumDiasCotizadosPension36Type() != null) {
			excepciones.add(new ApplicationException(20056, new Object[] { planillaRegT02.getNumDiasCotizadosPension36(),
							TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}

		// Health days follow the same "not more than control" rule.
		if (planillaRegT02.getNumDiasCotizadosEPS37Type() != null
				&& planillaRegT02Control.getNumDiasCotizadosEPS37Type() != null) {
			if (planillaRegT02.getNumDiasCotizadosEPS37Type().compareTo(
					planillaRegT02Control.getNumDiasCotizadosEPS37Type()) > 0) {
				excepciones.add(new ApplicationException(20056, new Object[] { planillaRegT02.getNumDiasCotizadosEPS37(),
								TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getNumDiasCotizadosEPS37Type() == null
				&& planillaRegT02Control.getNumDiasCotizadosEPS37Type() != null) {
			excepciones.add(new ApplicationException(20056, new Object[] { planillaRegT02.getNumDiasCotizadosEPS37(),
							TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getNumDiasCotizadosEPS37Type() != null
				&& planillaRegT02Control.getNumDiasCotizadosEPS37Type() == null) {
			excepciones.add(new ApplicationException(20056, new Object[] { planillaRegT02.getNumDiasCotizadosEPS37(),
							TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}

		// ARP days follow the same "not more than control" rule.
		if (planillaRegT02.getNumDiasARP38Type() != null
				&& planillaRegT02Control.getNumDiasARP38Type() != null) {
			if (planillaRegT02.getNumDiasARP38Type().compareTo(
					planillaRegT02Control.getNumDiasARP38Type()) > 0) {
				excepciones.add(new ApplicationException(20056, new Object[] { planillaRegT02.getNumDiasARP38(),
								TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getNumDiasARP38Type() != null
				&& planillaRegT02Control.getNumDiasARP38Type() == null) {
			excepciones.add(new ApplicationException(20056, new Object[] { planillaRegT02.getNumDiasARP38(),
							TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getNumDiasARP38Type() == null
				&& planillaRegT02Control.getNumDiasARP38Type() != null) {
			excepciones.add(new ApplicationException(20056, new Object[] { planillaRegT02.getNumDiasARP38(),
							TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}

		// CCF days follow the same "not more than control" rule.
		if (planillaRegT02.getNumDiasCCF39Type() != null
				&& planillaRegT02Control.getNumDiasCCF39Type() != null) {
			if (planillaRegT02.getNumDiasCCF39Type().compareTo(
					planillaRegT02Control.getNumDiasCCF39Type()) > 0) {
				excepciones.add(new ApplicationException(20056, new Object[] { planillaRegT02.getNumDiasCCF39(),
								TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getNumDiasCCF39Type() != null
				&& planillaRegT02Control.getNumDiasCCF39Type() == null) {
			excepciones.add(new ApplicationException(20056, new Object[] { planillaRegT02.getNumDiasCCF39(),
							TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getNumDiasCCF39Type() == null
				&& planillaRegT02Control.getNumDiasCCF39Type() != null) {
			excepciones.add(new ApplicationException(20056, new Object[] { planillaRegT02.getNumDiasCCF39(),
							TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}

		// Contribution bases (IBC) use error 20057 and may not exceed the control base. A missing
		// value on either side alone is also an error.
		if (planillaRegT02.getIBCPension42Type() != null
				&& planillaRegT02Control.getIBCPension42Type() != null) {
			if (planillaRegT02.getIBCPension42Type().compareTo(
					planillaRegT02Control.getIBCPension42Type()) > 0) {
				excepciones.add(new ApplicationException(20057, new Object[] { planillaRegT02.getIBCPension42(),
								TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getIBCPension42Type() != null
				&& planillaRegT02Control.getIBCPension42Type() == null) {
			excepciones.add(new ApplicationException(20057, new Object[] { planillaRegT02.getIBCPension42(),
							TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getIBCPension42Type() == null
				&& planillaRegT02Control.getIBCPension42Type() != null) {
			excepciones.add(new ApplicationException(20057, new Object[] { planillaRegT02.getIBCPension42(),
							TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}

		// The health IBC follows the same "not higher than control" rule.
		if (planillaRegT02.getIBCSalud43Type() != null
				&& planillaRegT02Control.getIBCSalud43Type() != null) {
			if (planillaRegT02.getIBCSalud43Type().compareTo(
					planillaRegT02Control.getIBCSalud43Type()) > 0) {
				excepciones.add(new ApplicationException(20057, new Object[] { planillaRegT02.getIBCSalud43(),
								TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getIBCSalud43Type() == null
				&& planillaRegT02Control.getIBCSalud43Type() != null) {
			excepciones.add(new ApplicationException(20057, new Object[] { planillaRegT02.getIBCSalud43(),
							TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getIBCSalud43Type() != null
				&& planillaRegT02Control.getIBCSalud43Type() == null) {
			excepciones.add(new ApplicationException(20057, new Object[] { planillaRegT02.getIBCSalud43(),
							TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}

		// The professional risks IBC follows the same rule, reported under the ARP subsystem name.
		if (planillaRegT02.getIBCRiesgosProfesionales44Type() != null
				&& planillaRegT02Control.getIBCRiesgosProfesionales44Type() != null) {
			if (planillaRegT02
					.getIBCRiesgosProfesionales44Type()
					.compareTo(
							planillaRegT02Control
									.getIBCRiesgosProfesionales44Type()) > 0) {
				excepciones.add(new ApplicationException(20057, new Object[] {
								planillaRegT02.getIBCRiesgosProfesionales44(),
								TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getIBCRiesgosProfesionales44Type() != null
				&& planillaRegT02Control.getIBCRiesgosProfesionales44Type() == null) {
			excepciones.add(new ApplicationException(20057, new Object[] {
							planillaRegT02.getIBCRiesgosProfesionales44(),
							TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getIBCRiesgosProfesionales44Type() == null
				&& planillaRegT02Control.getIBCRiesgosProfesionales44Type() != null) {
			excepciones.add(new ApplicationException(20057, new Object[] {
							planillaRegT02.getIBCRiesgosProfesionales44(),
							TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}

		// The CCF IBC follows the same "not higher than control" rule.
		if (planillaRegT02.getIBCCCF45Type() != null
				&& planillaRegT02Control.getIBCCCF45Type() != null) {
			if (planillaRegT02.getIBCCCF45Type().compareTo(
					planillaRegT02Control.getIBCCCF45Type()) > 0) {
				excepciones.add(new ApplicationException(20057, new Object[] { planillaRegT02.getIBCCCF45(),
								TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
								planillaRegT02.getTpDocumentoCotizante3Type(),
								planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
			}
		} else if (planillaRegT02.getIBCCCF45Type() != null
				&& planillaRegT02Control.getIBCCCF45Type() == null) {
			excepciones.add(new ApplicationException(20057, new Object[] { planillaRegT02.getIBCCCF45(),
							TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		} else if (planillaRegT02.getIBCCCF45Type() == null
				&& planillaRegT02Control.getIBCCCF45Type() != null) {
			excepciones.add(new ApplicationException(20057, new Object[] { planillaRegT02.getIBCCCF45(),
							TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
							planillaRegT02.getTpDocumentoCotizante3Type(),
							planillaRegT02.getNumeroIdentificacionCotizante4Type() }));
		}
		
		
		/*
		 * El programa sirve para validar el registros tipo 2 si es de valor 52
		 * y registros tipo 2 control lote tambien sea valor 52
		 */
		if (planillaRegT02.getTpCotizante5Type() != null
				&& (TipoCotizanteType.TC_52_BENEFICIARIO_PROTECCION_AL_CESANTE
						.getCodTpCotizante()).equals(planillaRegT02
						.getTpCotizante5Type().toString())) {
			// The type 52 check runs on each record independently, so it can run twice (once for
			// the load and once for the control) or not at all. The code is matched through the
			// type's toString value.
			this.validarRnCotizante52(planillaRegT02);
		}

		if (planillaRegT02Control.getTpCotizante5Type() != null
				&& (TipoCotizanteType.TC_52_BENEFICIARIO_PROTECCION_AL_CESANTE
						.getCodTpCotizante()).equals(planillaRegT02Control
						.getTpCotizante5Type().toString())) {
			// This runs even when the load record is also type 52; the two checks do not exclude
			// each other.
			this.validarRnCotizante52(planillaRegT02Control);
		}

		// Every collected mismatch is passed here in one collection. An empty collection means no
		// differences were found.
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

}
