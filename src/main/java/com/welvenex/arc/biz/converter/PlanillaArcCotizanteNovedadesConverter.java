/*
 * Builds a contributor's list of novelties from one parsed type-02 record.
 * adicionarNovedadesDelCotizante checks each novelty field in a fixed order and calls the matching
 * creator method for each one that is present. It drops null results and stores the collection on
 * the contributor DTO. The creators only read the record, except crearNovedadAVP: it can replace
 * the record's AVP field with an "X" marker and keep the original, and it can throw
 * ApplicationException when the unretained voluntary contribution value is not numeric. The
 * aportante DTO is used only to choose how strictly that value is parsed.
 */
package com.welvenex.arc.biz.converter;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.type.TipoDatoType;
import com.welvenex.pla.biz.model.VariacionSalarioVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.type.TipoRegistroMNType;
import com.welvenex.pla.biz.type.TipoRegistroSLNType;
import com.welvenex.pla.biz.type.TipoVacacionesType;
import com.raltetix.exception.ApplicationException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;

/**
 * Stateless holder of static methods, so concurrent calls share nothing except the objects the
 * callers pass in.
 */
public class PlanillaArcCotizanteNovedadesConverter {

	/**
	 * Returns the given contributor DTO, or a new one when it is null, with its novelties replaced
	 * by those found on planillaRegT02. The record must not be null. The aportante DTO is read
	 * only when the AVP field is present.
	 */
	public static PlanillaCotizanteDTO adicionarNovedadesDelCotizante(
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaRegT02 planillaRegT02,
			PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {

        // Creating the DTO here means the caller always gets a non-null result, even when the
        // record carries no novelties.
        if (planillaCotizanteDTO == null) {
                planillaCotizanteDTO = new PlanillaCotizanteDTO();
        }

        // A fresh list is built on every call, so any novelties already on the DTO are discarded
        // when it is set below rather than merged.
        Collection<NovedadDTO> novedadDTOCollection = new ArrayList<NovedadDTO>();

        NovedadDTO novedadDTO = null;

        // The order of these checks fixes the order of the novelties in the collection: ING, RET,
        // TDE, TAE, TDP, TAP, VSP, COR, VST, SLN, IGE, LMA, VAC, AVP, VCT, IRP.
        if (planillaRegT02.getINGIngreso15Type() != null) {
        	// The ING marker and the ingress date are passed as plain values; the date becomes the
        	// novelty's start date.
        	novedadDTO = crearNovedadIngreso(planillaRegT02.getINGIngreso15Type(), planillaRegT02.getFechaDeIngreso80Type());
        	addNovedadACollection(novedadDTO, novedadDTOCollection);
        }
        if (planillaRegT02.getRETRetiro16Type() != null) {
	        // The retirement date becomes the novelty's end date, not its start date.
	        novedadDTO = crearNovedadRetiro(planillaRegT02.getRETRetiro16Type(), planillaRegT02.getFechaDeRetiro81Type());
	        addNovedadACollection(novedadDTO, novedadDTOCollection);
        }
        if (planillaRegT02.getTDETrasladoEPS17Type() != null) {
	        novedadDTO = crearNovedadTDE(planillaRegT02);
	        addNovedadACollection(novedadDTO, novedadDTOCollection);
        }
        if (planillaRegT02.getTAETrasladoEPS18Type() != null) {
	        novedadDTO = crearNovedadTAE(planillaRegT02);
	        addNovedadACollection(novedadDTO, novedadDTOCollection);
        }
        if (planillaRegT02.getTDPTrasladoPension19Type() != null) {
	        novedadDTO = crearNovedadTDP(planillaRegT02);
	        addNovedadACollection(novedadDTO, novedadDTOCollection);
        }
        if (planillaRegT02.getTAPTrasladoPension20Type() != null) {
	        novedadDTO = crearNovedadTAP(planillaRegT02);
	        addNovedadACollection(novedadDTO, novedadDTOCollection);
        }
        if (planillaRegT02.getVSPVariacionPermanenteSalario21Type() != null) {
	        novedadDTO = crearNovedadVSP(planillaRegT02);
	        addNovedadACollection(novedadDTO, novedadDTOCollection);
        }
        if (planillaRegT02.getCorrecciones22Type() != null) {
	        novedadDTO = crearNovedadCorreccion(planillaRegT02);
	        addNovedadACollection(novedadDTO, novedadDTOCollection);
        }
        if (planillaRegT02.getVSTVariacionTransitoriaSalario23Type() != null) {
        	novedadDTO = crearNovedadVST(planillaRegT02);
        	addNovedadACollection(novedadDTO, novedadDTOCollection);
        }
        if (planillaRegT02.getSLNSuspensionTmpContrato24Type() != null) {
        	novedadDTO = crearNovedadSLN(planillaRegT02);
        	addNovedadACollection(novedadDTO, novedadDTOCollection);
        }
        if (planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type() != null) {
        	novedadDTO = crearNovedadIGE(planillaRegT02);
        	addNovedadACollection(novedadDTO, novedadDTOCollection);
        }
        if (planillaRegT02.getLMALicenciaMaternidad26Type() != null) {
        	novedadDTO = crearNovedadLMA(planillaRegT02);
        	addNovedadACollection(novedadDTO, novedadDTOCollection);
        }
        if (planillaRegT02.getVACVacaciones27Type() != null) {
        	novedadDTO = crearNovedadVAC(planillaRegT02);
        	addNovedadACollection(novedadDTO, novedadDTOCollection);
        }
        // This check tests the raw read field, while crearNovedadAVP also requires the typed AVP
        // value and a positive amount, so reaching this branch does not guarantee that a novelty
        // is added.
        if (planillaRegT02.getAVPAporteVoluntario28() != null) {
            novedadDTO = crearNovedadAVP(planillaRegT02, planillaAportanteDTO);
            addNovedadACollection(novedadDTO, novedadDTOCollection);
        }
        if (planillaRegT02.getVCTVariacionCentrosTrabajo29Type() != null) {
            novedadDTO = crearNovedadVCT(planillaRegT02);
            addNovedadACollection(novedadDTO, novedadDTOCollection);
        }
        // A present but zero or negative IRP day count adds no novelty; for example, 0 is skipped
        // and 4 yields days 1 to 4.
        if (planillaRegT02.getIRPIncapacidad30Type() != null
                        && planillaRegT02.getIRPIncapacidad30Type().intValue() > 0) {
                novedadDTO = crearNovedadIRP(planillaRegT02);
                addNovedadACollection(novedadDTO, novedadDTOCollection);
        }

        // Replaces the DTO's novelties with the collection built above, which is empty when no
        // field was present.
        planillaCotizanteDTO.setNovedades(novedadDTOCollection);

        return planillaCotizanteDTO;
	}

	/**
	 * Filters out the null returned by crearNovedadAVP when no voluntary amount is positive; every
	 * other creator here always returns a DTO.
	 */
	private static void addNovedadACollection(NovedadDTO novedadDTO,
			Collection<NovedadDTO> novedadDTOCollection) {
		if (novedadDTO != null) {
			novedadDTOCollection.add(novedadDTO);
		}
	}

	/**
	 * The IRP value is read as a number of days counted from day 1; for example, a value of 3
	 * gives diaInicial 1 and diaFinal 3. Each date is set only when present. The caller has
	 * already ensured the value is non-null and positive.
	 */
	private static NovedadDTO crearNovedadIRP(PlanillaRegT02 planillaRegT02) {
		NovedadDTO novedadDTO = new NovedadDTO();
		novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional);
		novedadDTO.setDiaInicial(1);
		novedadDTO.setDiaFinal(planillaRegT02.getIRPIncapacidad30Type().intValue());
		if (planillaRegT02.getFechaDeInicioIRL93Type() != null) {
			novedadDTO.setFechaDeInicio(planillaRegT02.getFechaDeInicioIRL93Type());
		}
		if (planillaRegT02.getFechaDeFinIRL94Type() != null) {
			novedadDTO.setFechaDeFin(planillaRegT02.getFechaDeFinIRL94Type());
		}

		return novedadDTO;
	}

	/**
	 * VCT carries only its optional start and end dates (fields 91 and 92).
	 */
	private static NovedadDTO crearNovedadVCT(PlanillaRegT02 planillaRegT02) {
		NovedadDTO novedadDTO = new NovedadDTO();
		novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.VCTVariacionCentrosDeTrabajo);
		if (planillaRegT02.getFechaDeInicioVCT91Type() != null) {
			novedadDTO.setFechaDeInicio(planillaRegT02.getFechaDeInicioVCT91Type());
		}
		if (planillaRegT02.getFechaDeFinVCT92Type() != null) {
			novedadDTO.setFechaDeFin(planillaRegT02.getFechaDeFinVCT92Type());
		}

		return novedadDTO;
	}

	/**
	 * Builds the AVP novelty only when at least one voluntary amount is positive; otherwise it
	 * returns null and leaves the record untouched.
	 */
	private static NovedadDTO crearNovedadAVP(PlanillaRegT02 planillaRegT02,
            PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
        NovedadDTO novedadDTO = new NovedadDTO();
        novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario);
        // Fields 48 and 49 arrive already typed as Long, so only field 53 needs parsing here.
        Long aporteCotizante = planillaRegT02.getApVolAfiliadoPensionObl48Type();
        Long aporteAportante = planillaRegT02.getCotVolAportantePensionObl49Type();
        // Stays null when field 53 is absent, or when it is non-numeric under the lenient rule
        // below.
        Long valorNoRetenidoAptVoluntarios = null;

        // Independientes con ARP "INDARP": un valor no numerico se ignora en lugar de generar error
        if((planillaAportanteDTO.getIdSoiTpPlanilla()
			.equals(TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla()) &&
			planillaAportanteDTO.getInformacionAportantePlanillaDTO()!=null &&
			planillaAportanteDTO.getInformacionAportantePlanillaDTO()
					.getCodAdministradoraARP()!=null &&
			planillaAportanteDTO.getInformacionAportantePlanillaDTO()
					.getCodAdministradoraARP().trim()
					.equalsIgnoreCase("INDARP"))
	        ||
	       (planillaAportanteDTO.getIdSoiTpPlanilla()
			.equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla()) &&
			planillaAportanteDTO.getIdSoiTpPlanillaAsociada()
			.equals(TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla()) &&
			planillaAportanteDTO.getInformacionAportantePlanillaDTO()
			.getCodAdministradoraARP()!=null &&
			planillaAportanteDTO.getInformacionAportantePlanillaDTO()
					.getCodAdministradoraARP().trim()
					.equalsIgnoreCase("INDARP"))) {

        	// Lenient path: for independent (I) planillas, and for N correction planillas whose
        	// associated planilla is I, when the ARP administrator code is "INDARP" (trimmed,
        	// case-insensitive), a non-numeric value such as "12a" is treated as absent instead of
        	// rejected.
        	try {
                 if (planillaRegT02.getValorNoRetApVol53Type() != null) {
                         valorNoRetenidoAptVoluntarios = Long.parseLong(
                         				planillaRegT02.getValorNoRetApVol53Type());
                 }
        	} catch (NumberFormatException nfe) {
                valorNoRetenidoAptVoluntarios = null;
        	}
        }
        else if (planillaRegT02.getValorNoRetApVol53Type() != null) {
        	// Strict path for every other planilla: a non-numeric value aborts the conversion with
        	// an ApplicationException carrying the message key and the raw field 53 value.
        	try {
            		valorNoRetenidoAptVoluntarios =
                        Long.parseLong(planillaRegT02.getValorNoRetApVol53Type());
        	} catch (NumberFormatException nfe) {
                		throw new ApplicationException(
                				ClavesMensajesArchivoConstants.VALOR_INVALIDO_VALOR_NO_RETENIDO_APORTE_VOLUNTARIO,
                				new Object[]{planillaRegT02.getValorNoRetApVol53()});
        	}
        }

        // Requires the typed AVP field plus at least one amount above zero; for example, aportante
        // 0, cotizante null and unretained 5000 still produce a novelty, while all zero or null
        // returns null.
        if ((planillaRegT02.getAVPAporteVoluntario28Type() != null)
		&&
		(
		   (aporteAportante != null &&
				aporteAportante.compareTo(Long.valueOf(0L)) > 0)
                       ||
                       (aporteCotizante != null &&
				aporteCotizante.compareTo(Long.valueOf(0L)) > 0)
                       ||
                       (valorNoRetenidoAptVoluntarios != null &&
		        valorNoRetenidoAptVoluntarios.compareTo(Long.valueOf(0L)) > 0)
                ))
	{
                // Se guarda el campo AVP original y se reemplaza por uno marcado con "X"
                planillaRegT02.setInfoAVPOriginal(planillaRegT02.getAVPAporteVoluntario28());

                // This side effect changes the caller's record: the original AVP field is kept
                // through setInfoAVPOriginal, and a synthetic alphanumeric field holding "X" at
                // position 150 and marked without error takes its place.
                CampoLeido1747 campoAVPaporteVoluntario28 = new CampoLeido1747();
                campoAVPaporteVoluntario28.setNombreCampo("AVP");
                campoAVPaporteVoluntario28.setConError(false);
                campoAVPaporteVoluntario28.setPosIni(150);
                campoAVPaporteVoluntario28.setPosFin(150);
                campoAVPaporteVoluntario28.setValorAlfanumerico("X");
                campoAVPaporteVoluntario28.setValorCrudo("X");
                campoAVPaporteVoluntario28.setTipoDato(TipoDatoType.A);
                planillaRegT02.setAVPAporteVoluntario28(campoAVPaporteVoluntario28);

                // Each amount is copied when it is non-null, even if it is zero, so with aportante
                // 0 and cotizante 800 both values are set.
                if (aporteAportante != null) {
                	novedadDTO.setAporteAportante(aporteAportante.longValue());
                }
                if (aporteCotizante != null) {
                	novedadDTO.setAporteCotizante(aporteCotizante.longValue());
                }
                if (valorNoRetenidoAptVoluntarios != null) {
                	novedadDTO.setValorNoRetenido(valorNoRetenidoAptVoluntarios.longValue());
	        }

		return novedadDTO;
	}

	// Reached when no amount is positive; the caller's collection helper then discards this null.
	return null;
}

	/**
	 * Besides its optional dates (fields 89 and 90), VAC resolves its vacation type from the raw
	 * text of field 27. The text is trimmed first, so padded codes still match in the lookup.
	 */
	private static NovedadDTO crearNovedadVAC(PlanillaRegT02 planillaRegT02) {
		NovedadDTO novedadDTO = new NovedadDTO();
		novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.VACVacaciones);
		if (planillaRegT02.getFechaDeInicioVAC89Type() != null) {
			novedadDTO.setFechaDeInicio(planillaRegT02.getFechaDeInicioVAC89Type());
		}
		if (planillaRegT02.getFechaDeFinVAC90Type() != null) {
			novedadDTO.setFechaDeFin(planillaRegT02.getFechaDeFinVAC90Type());
		}
		TipoVacacionesType tipoVacaciones = TipoVacacionesType.getTipoVacacionesByCodigo(
				planillaRegT02.getVACVacaciones27().getValorCrudo().trim());
		novedadDTO.setTipoVacaciones(tipoVacaciones);

		return novedadDTO;
	}

	/**
	 * LMA carries only its optional start and end dates (fields 87 and 88).
	 */
	private static NovedadDTO crearNovedadLMA(PlanillaRegT02 planillaRegT02) {
		NovedadDTO novedadDTO = new NovedadDTO();
		novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad);
		if (planillaRegT02.getFechaDeInicioLMA87Type() != null) {
			novedadDTO.setFechaDeInicio(planillaRegT02.getFechaDeInicioLMA87Type());
		}
		if (planillaRegT02.getFechaDeFinLMA88Type() != null) {
			novedadDTO.setFechaDeFin(planillaRegT02.getFechaDeFinLMA88Type());
		}

		return novedadDTO;
	}

	/**
	 * IGE carries only its optional start and end dates (fields 85 and 86).
	 */
	private static NovedadDTO crearNovedadIGE(PlanillaRegT02 planillaRegT02) {
		NovedadDTO novedadDTO = new NovedadDTO();
		novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad);
		if (planillaRegT02.getFechaDeInicioIGE85Type() != null) {
			novedadDTO.setFechaDeInicio(planillaRegT02.getFechaDeInicioIGE85Type());
		}
		if (planillaRegT02.getFechaDeFinIGE86Type() != null) {
			novedadDTO.setFechaDeFin(planillaRegT02.getFechaDeFinIGE86Type());
		}

		return novedadDTO;
	}

	/**
	 * Upper-casing before the lookup by database code makes "c" and "C" resolve to the same SLN
	 * type; the dates from fields 83 and 84 are optional.
	 */
	private static NovedadDTO crearNovedadSLN(PlanillaRegT02 planillaRegT02) {
		NovedadDTO novedadDTO = new NovedadDTO();
		novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada);
		String tipoSLN = planillaRegT02.getSLNSuspensionTmpContrato24Type().toUpperCase();
		novedadDTO.setTipoSLN(TipoRegistroSLNType.getTipoRegistroSLNTypeByCodigoBD(tipoSLN));
		if (planillaRegT02.getFechaDeInicioSLN83Type() != null) {
			novedadDTO.setFechaDeInicio(planillaRegT02.getFechaDeInicioSLN83Type());
		}
		if (planillaRegT02.getFechaDeFinSLN84Type() != null) {
			novedadDTO.setFechaDeFin(planillaRegT02.getFechaDeFinSLN84Type());
		}

		return novedadDTO;
	}

	/**
	 * VST carries a single empty salary variation and no dates: the file holds no amounts, and the
	 * days and IBC of a file row are the record's (CotizanteValidator.completarAporte).
	 */
	private static NovedadDTO crearNovedadVST(PlanillaRegT02 planillaRegT02) {
		NovedadDTO novedadDTO = new NovedadDTO();
		novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario);
		Collection<VariacionSalarioVO> variacion = new ArrayList<VariacionSalarioVO>(1);
		variacion.add(new VariacionSalarioVO());
		novedadDTO.setVariacionesVST(variacion);

		return novedadDTO;
	}

	/**
	 * The correction code is upper-cased before the lookup by database code, so lower-case input
	 * maps to the same TipoRegistroMNType.
	 */
	private static NovedadDTO crearNovedadCorreccion(PlanillaRegT02 planillaRegT02) {
		NovedadDTO novedadDTO = new NovedadDTO();
		novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.CORCorreccion);
		String tipoCorreccion = planillaRegT02.getCorrecciones22Type().toUpperCase();
		novedadDTO.setTipoCorreccion(TipoRegistroMNType.getTipoRegistroMNTypeByCodigoBD(tipoCorreccion));

		return novedadDTO;
	}

	/**
	 * Like VST, VSP carries one empty salary variation, but it also takes its optional start date
	 * from field 82.
	 */
	private static NovedadDTO crearNovedadVSP(PlanillaRegT02 planillaRegT02) {
		NovedadDTO novedadDTO = new NovedadDTO();
		novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario);
		Collection<VariacionSalarioVO> variacion = new ArrayList<VariacionSalarioVO>(1);
		variacion.add(new VariacionSalarioVO());
		novedadDTO.setVariacionesVSP(variacion);
		if (planillaRegT02.getFechaDeInicioVSP82Type() != null) {
			novedadDTO.setFechaDeInicio(planillaRegT02.getFechaDeInicioVSP82Type());
		}
		return novedadDTO;
	}

	/**
	 * TAP (transfer to another pension administrator) takes the target administrator code from
	 * field 32, whereas TDP below uses field 31.
	 */
	private static NovedadDTO crearNovedadTAP(PlanillaRegT02 planillaRegT02) throws ApplicationException {
		String codigoAdm = planillaRegT02.getCodAdmPensionTraslado32Type();

		return crearNovedadTdeTaeTdpTap(codigoAdm, NovedadesCotizanteEnPlanillaType.TAPTransladoAOtraAdminPensiones);
	}

	private static NovedadDTO crearNovedadTDP(PlanillaRegT02 planillaRegT02) throws ApplicationException {

		return crearNovedadTdeTaeTdpTap(planillaRegT02.getCodAdmPension31Type(),
				NovedadesCotizanteEnPlanillaType.TDPTrasladoDesdeOtraAdminPensiones);
	}

	/**
	 * TAE (transfer to another EPS) takes the target code from field 34, whereas TDE below uses
	 * field 33.
	 */
	private static NovedadDTO crearNovedadTAE(PlanillaRegT02 planillaRegT02) throws ApplicationException {
		String codigoAdm = planillaRegT02.getCodEPSTraslado34Type();

		return crearNovedadTdeTaeTdpTap(codigoAdm, NovedadesCotizanteEnPlanillaType.TAETrasladoAOtraEPSoEOC);
	}

	private static NovedadDTO crearNovedadTDE(PlanillaRegT02 planillaRegT02) throws ApplicationException {

		return crearNovedadTdeTaeTdpTap(planillaRegT02.getCodEPS33Type(),
				NovedadesCotizanteEnPlanillaType.TDETrasladoDesdeOtraEPS);
	}

	/**
	 * Shared builder for the four transfer novelties: it sets only the novelty type and the
	 * administrator code, which is stored as given, including null.
	 */
	private static NovedadDTO crearNovedadTdeTaeTdpTap(String codigoAdm,
			NovedadesCotizanteEnPlanillaType novedadesCotizanteEnPlanillaType)
			throws ApplicationException {

		NovedadDTO novedadDTO = new NovedadDTO();
		novedadDTO.setTipoNovedad(novedadesCotizanteEnPlanillaType);
		novedadDTO.setCodAdministradora(codigoAdm);

		return novedadDTO;
	}

	private static NovedadDTO crearNovedadRetiro(String ret, Calendar fechaRetiro) {
		NovedadDTO novedadDTO = new NovedadDTO();
		novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.RETRetiro);

		if ("X".equalsIgnoreCase(ret)) {
			novedadDTO.setTipoRET(SubsistemasNovedadType.TODOS);
		}
		else if ("R".equalsIgnoreCase(ret)) {
			novedadDTO.setTipoRET(SubsistemasNovedadType.RIESGO);
		}
		else if ("P".equalsIgnoreCase(ret)) {
			novedadDTO.setTipoRET(SubsistemasNovedadType.PENSION);
		}
		else if ("C".equalsIgnoreCase(ret)) {
			novedadDTO.setTipoRET(SubsistemasNovedadType.CCF);
		}

		if (fechaRetiro != null) {
			novedadDTO.setFechaDeFin(fechaRetiro);
		}

		return novedadDTO;
	}

        /**
         * Same mapping as for retirement but without P, so a "P" marker, like any other unmatched
         * value, leaves tipoING unset.
         */
        private static NovedadDTO crearNovedadIngreso(String ing, Calendar fechaIngreso) {
                NovedadDTO novedadDTO = new NovedadDTO();
                novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.INGIngreso);

                if ("X".equalsIgnoreCase(ing)) {
                        novedadDTO.setTipoING(SubsistemasNovedadType.TODOS);
                }
                else if ("R".equalsIgnoreCase(ing)) {
                        novedadDTO.setTipoING(SubsistemasNovedadType.RIESGO);
                }
                else if ("C".equalsIgnoreCase(ing)) {
                        novedadDTO.setTipoING(SubsistemasNovedadType.CCF);
                }

                if (fechaIngreso != null) {
                	novedadDTO.setFechaDeInicio(fechaIngreso);
                }

                return novedadDTO;
        }
}
