package com.welvenex.arc.biz.converter;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.type.TipoDatoType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.ExtranjeriaCotizanteType;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.log4j.Logger;

/**
 * Fills the 1747 record fields for the basic data of the contributor, the pension subsystem and the
 * solidarity and subsistence contributions.
 */
@SuppressWarnings("nls")
public final class PlanillaArcCotizanteConverter {

	private static final Logger logger = Logger.getLogger(PlanillaArcCotizanteConverter.class.getName());

	/**
	 * Fills the T02 fields taken from the contributor's basic data. Each field records its type,
	 * its start and end positions and a display name. Fill widths match posFin - posIni + 1; for
	 * example, 490–505 gives 16. Both branches of every condition set the same field, so the
	 * record always receives all of them.
	 */
	private void escribirDatosBasicosSinConversion(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02, CampoLeido1747 campo) {
		campo = new CampoLeido1747();
		campo.setTipoDato(TipoDatoType.A);
		campo.setPosIni(8);
		campo.setPosFin(9);
		campo.setNombreCampo("Tipo documento del cotizante");
		campo.setValorCrudo(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoIdentificacion());
		planillaRegT02.setTpDocumentoCotizante3(campo);

		// The principal contributor's fields are filled only when both its code and its
		// identification type id are set. The number itself is not checked. Otherwise both fields
		// are written blank, so positions 488–505 are still present.
		if ((planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoIdentificacionPrinc() != null) && (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoIdentificacionPrinc() != null)) {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(488);
			campo.setPosFin(489);
			campo.setNombreCampo("Tipo de identificacion Cotizante Principal");
			campo.setValorCrudo(llenarValoresIzquierda(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoIdentificacionPrinc(), 2, ' '));
			planillaRegT02.setTipoIdCotizantePrincipal74(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(490);
			campo.setPosFin(505);
			campo.setNombreCampo("Numero de identificacion Cotizante Principal");
			campo.setValorCrudo(llenarValoresIzquierda(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getNroIdentificacionPrinc(), 16, ' '));
			planillaRegT02.setNumeroIdCotizantePrincipal75(campo);
		} else {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(488);
			campo.setPosFin(489);
			campo.setNombreCampo("Tipo de identificacion Cotizante Principal");
			campo.setValorCrudo(llenarValoresIzquierda("", 2, ' '));
			planillaRegT02.setTipoIdCotizantePrincipal74(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(490);
			campo.setPosFin(505);
			campo.setNombreCampo("Numero de identificacion Cotizante Principal");
			campo.setValorCrudo(llenarValoresIzquierda("", 16, ' '));
			planillaRegT02.setNumeroIdCotizantePrincipal75(campo);
		}

		campo = new CampoLeido1747();
		campo.setTipoDato(TipoDatoType.A);
		campo.setPosIni(10);
		campo.setPosFin(25);
		campo.setNombreCampo("N\u00c3\u00bamero de identificaci\u00c3\u00b3n del cotizante");
		campo.setValorCrudo(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getNroIdentificacion());
		planillaRegT02.setNumeroIdentificacionCotizante4(campo);

		campo = new CampoLeido1747();
		campo.setTipoDato(TipoDatoType.A);
		campo.setPosIni(87);
		campo.setPosFin(106);
		campo.setNombreCampo("Primer nombre");
		campo.setValorCrudo(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getPrimerNombre());
		planillaRegT02.setPrimerNombre13(campo);

		campo = new CampoLeido1747();
		campo.setTipoDato(TipoDatoType.A);
		campo.setPosIni(107);
		campo.setPosFin(136);
		campo.setNombreCampo("Segundo nombre");
		campo.setValorCrudo(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getSegundoNombre());
		planillaRegT02.setSegundoNombre14(campo);

		campo = new CampoLeido1747();
		campo.setTipoDato(TipoDatoType.A);
		campo.setPosIni(37);
		campo.setPosFin(56);
		campo.setNombreCampo("Primer apellido");
		campo.setValorCrudo(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getPrimerApellido());
		planillaRegT02.setPrimerApellido11(campo);

		campo = new CampoLeido1747();
		campo.setTipoDato(TipoDatoType.A);
		campo.setPosIni(57);
		campo.setPosFin(86);
		campo.setNombreCampo("Segundo apellido");
		campo.setValorCrudo(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getSegundoApellido());
		planillaRegT02.setSegundoApellido12(campo);

		campo = new CampoLeido1747();
		campo.setTipoDato(TipoDatoType.N);
		campo.setPosIni(26);
		campo.setPosFin(27);
		campo.setNombreCampo("Tipo cotizante");
		campo.setValorCrudo(llenarValoresIzquierda(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante(), 2,
				'0'));
		planillaRegT02.setTpCotizante5(campo);

		// A null subtype is filled with '0' over positions 28–29, the same way as the type code.
		if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodSubtipoCotizante() != null) {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(28);
			campo.setPosFin(29);
			campo.setNombreCampo("Subtipo de cotizante");
			campo.setValorCrudo(llenarValoresIzquierda(
					planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodSubtipoCotizante(), 2, '0'));
			planillaRegT02.setSubTpCotizante6(campo);
		} else {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(28);
			campo.setPosFin(29);
			campo.setNombreCampo("Subtipo de cotizante");
			campo.setValorCrudo(llenarValoresIzquierda("", 2, '0'));
			planillaRegT02.setSubTpCotizante6(campo);
		}

		// The code is null-checked before equals. Only the exact code for foreigners not obliged
		// to contribute to pensions writes "X". Any other or missing code leaves the field empty.
		if ((planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodSCExtranjeria() != null)
				&& planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodSCExtranjeria()
				.equals(ExtranjeriaCotizanteType.EXTRANJERO_NO_OBLIGADO_COTIZAR_PENSIONES
						.getCodExtranjeriaCotizante())) {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(30);
			campo.setPosFin(30);
			campo.setNombreCampo("Extranjero no obligado a cotizar a pensiones");
			campo.setValorCrudo("X");
			planillaRegT02.setExtNoOblCotPension7(campo);
		} else {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(30);
			campo.setPosFin(30);
			campo.setNombreCampo("Extranjero no obligado a cotizar a pensiones");
			campo.setValorCrudo("");
			planillaRegT02.setExtNoOblCotPension7(campo);
		}

		// This local instance is not shared between calls. It expects dates as year-month-day,
		// e.g. "2015-03-09".
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

		// This is the same check for Colombians residing abroad. The date at 677–686 does not
		// depend on this flag; it is filled whenever its own value is present.
		if ((planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodSCExtranjeria() != null)
				&& planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodSCExtranjeria()
				.equals(ExtranjeriaCotizanteType.COLOMBIANO_RESIDENTE_EXTERIOR.getCodExtranjeriaCotizante())) {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(31);
			campo.setPosFin(31);
			campo.setNombreCampo("Colombiano residente en el exterior");
			campo.setValorCrudo("X");
			planillaRegT02.setColResExt8(campo);
		} else {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(31);
			campo.setPosFin(31);
			campo.setNombreCampo("Colombiano residente en el exterior");
			campo.setValorCrudo("");
			planillaRegT02.setColResExt8(campo);
		}

		if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getFechaColResidenteExterior() != null) {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.F);
			campo.setPosIni(677);
			campo.setPosFin(686);
			campo.setNombreCampo("Fecha de Radicaci\u00c3\u00b3n en el Exterior");
			campo.setValorCrudo(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getFechaColResidenteExterior());

			Calendar valorFecha = Calendar.getInstance();

			// A parse failure is only logged. The field keeps its raw text but gets no date value,
			// and it is still stored on the record. SimpleDateFormat is lenient by default, so
			// out-of-range parts such as month 13 roll over instead of failing.
			try {
				valorFecha.setTime(formatter.parse(planillaCotizanteDTO.getDatosBasicosCotizanteVO()
						.getFechaColResidenteExterior()));
				campo.setValorFecha(valorFecha);
			} catch (ParseException e) {
				logger.error("Error convirtiendo fecha:"
						+ planillaCotizanteDTO.getDatosBasicosCotizanteVO().getFechaColResidenteExterior());
			}

			planillaRegT02.setFechaRadicacionExt97(campo);
		} else {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.F);
			campo.setPosIni(677);
			campo.setPosFin(686);
			campo.setNombreCampo("Fecha de Radicaci\u00c3\u00b3n en el Exterior");
			campo.setValorCrudo("");
			planillaRegT02.setFechaRadicacionExt97(campo);
		}

		campo = new CampoLeido1747();
		campo.setTipoDato(TipoDatoType.N);
		campo.setPosIni(32);
		campo.setPosFin(33);
		campo.setNombreCampo("C\u00c3\u00b3digo del Departamento de la ubicaci\u00c3\u00b3n laboral");
		// Only null falls back to "00". A non-null department code is written as supplied, without
		// filling to two positions.
		campo.setValorCrudo(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodDepartamento() != null ? planillaCotizanteDTO
				.getDatosBasicosCotizanteVO().getCodDepartamento()
				: "00");
		planillaRegT02.setCodDepUbicacionLaboral9(campo);

		campo = new CampoLeido1747();
		campo.setTipoDato(TipoDatoType.N);
		campo.setPosIni(34);
		campo.setPosFin(36);
		campo.setNombreCampo("C\u00c3\u00b3digo del Municipio de ubicaci\u00c3\u00b3n laboral");
		// Takes characters 2 to 4 of the municipality code, so a non-null code must have at least
		// five characters or substring throws StringIndexOutOfBoundsException. For example,
		// "12345" writes "345". When the code is null, "000" fills the three positions 34–36.
		campo.setValorCrudo(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodMunicipio() != null ? planillaCotizanteDTO
				.getDatosBasicosCotizanteVO().getCodMunicipio().substring(2, 5)
				: "000");
		planillaRegT02.setCodMunUbicacionLaboral10(campo);

		campo = new CampoLeido1747();
		campo.setTipoDato(TipoDatoType.N);
		campo.setPosIni(192);
		campo.setPosFin(200);
		campo.setNombreCampo("Salario b\u00c3\u00a1sico (sin centavos)");
		// A null salary becomes an empty string before being filled with '0' to the nine positions
		// 192–200.
		campo.setValorCrudo(llenarValoresIzquierda(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getSalario() != null ? planillaCotizanteDTO
				.getDatosBasicosCotizanteVO().getSalario().toString()
				: "", 9, '0'));
		planillaRegT02.setSalarioBasico40(campo);

		if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().isSalarioIntegral()) {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(201);
			campo.setPosFin(201);
			campo.setNombreCampo("Salario integral");
			campo.setValorCrudo("X");
			planillaRegT02.setSalarioIntegral41(campo);
		} else {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(201);
			campo.setPosFin(201);
			campo.setNombreCampo("Salario integral");
			campo.setValorCrudo("");
			planillaRegT02.setSalarioIntegral41(campo);
		}

		campo = new CampoLeido1747();
		campo.setTipoDato(TipoDatoType.A);
		campo.setPosIni(506);
		campo.setPosFin(506);
		campo.setNombreCampo("Cotizante exonerado de pago de aporte de parafiscales y salud - Ley 1607 de 2012");
		// The value is always "S" or "N", never blank.
		campo.setValorCrudo((planillaCotizanteDTO.isCotizanteLey1607()) ? "S" : "N");
		planillaRegT02.setCotizanteExoneradoLey160776(campo);
	}

	/**
	 * Fills the pension, solidarity and subsistence fields. A missing subsystem contribution still
	 * writes its fields at the same positions, with empty or zero-filled values.
	 */
	private void escribirDatosSinConversionPension(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02, CampoLeido1747 campo) {
		AporteSubsistemaVO aporteSubsistemaVOPENSION = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
		
		if (aporteSubsistemaVOPENSION != null) {
			campo = new CampoLeido1747();

			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(8);
			campo.setPosFin(13);
			campo.setNombreCampo("C\u00c3\u00b3digo Administradora de Pensiones Obligatorio");
			campo.setValorCrudo(aporteSubsistemaVOPENSION.getCodigoAdministradora());
			planillaRegT02.setCodAdmPension31(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(184);
			campo.setPosFin(185);
			campo.setNombreCampo("N\u00c3\u00bamero de dias cotizados a Pensi\u00c3\u00b3n");
			// When a pension contribution exists, its day count, rate and contribution value are
			// dereferenced directly and must not be null.
			campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOPENSION.getNroDiasSubsistema().toString(), 2, '0'));
			planillaRegT02.setNumDiasCotizadosPension36(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(202);
			campo.setPosFin(210);
			campo.setNombreCampo("IBC Pensi\u00c3\u00b3n");
			campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOPENSION.getIbcSubsistemaStringPlano(), 9, '0'));
			planillaRegT02.setIBCPension42(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.D);
			campo.setPosIni(238);
			campo.setPosFin(244);
			campo.setNombreCampo("Tarifa de aportes Pensiones");
			// The rate is filled with llenarValoresDerecha, while the amounts and counts in this
			// method use llenarValoresIzquierda.
			campo.setValorCrudo(llenarValoresDerecha(aporteSubsistemaVOPENSION.getTarifaSubsistema().toString(), 7, '0'));
			planillaRegT02.setTarifaAportesPension46(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(245);
			campo.setPosFin(253);
			campo.setNombreCampo("Cotizaci\u00c3\u00b3n obligatoria a pensi\u00c3\u00b3n");
			campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOPENSION.getValorAporteStringPlano().toString(), 9, '0'));
			planillaRegT02.setCotizacionObligatoria47(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(272);
			campo.setPosFin(280);
			campo.setNombreCampo("Total cotizaci\u00c3\u00b3n");
			// Total contribution is written with the same value as the mandatory contribution at
			// 245–253. No other amount is added here.
			campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOPENSION.getValorAporteStringPlano().toString(), 9, '0'));
			planillaRegT02.setTotalCotizacion50(campo);
			
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(514);
			campo.setPosFin(514);
			campo.setNombreCampo("Indicador Tarifa Especial Pensiones");
			campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOPENSION.getIndicadorTarifaEspecialPen()!=null?aporteSubsistemaVOPENSION.getIndicadorTarifaEspecialPen():"", 1, ' '));
			planillaRegT02.setIndicadorTarifaEspecialPen79(campo);
		} else {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(8);
			campo.setPosFin(13);
			campo.setNombreCampo("C\u00c3\u00b3digo Administradora de Pensiones Obligatorio");
			// The administrator code is blank-filled over six positions (8–13) when there is no
			// pension contribution.
			campo.setValorCrudo(llenarValoresDerecha("", 6, ' '));
			planillaRegT02.setCodAdmPension31(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(184);
			campo.setPosFin(185);
			campo.setNombreCampo("N\u00c3\u00bamero de dias cotizados a Pensi\u00c3\u00b3n");
			campo.setValorCrudo(llenarValoresIzquierda("", 2, '0'));
			planillaRegT02.setNumDiasCotizadosPension36(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(202);
			campo.setPosFin(210);
			campo.setNombreCampo("IBC Pensi\u00c3\u00b3n");
			campo.setValorCrudo(llenarValoresIzquierda("", 9, '0'));
			planillaRegT02.setIBCPension42(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.D);
			campo.setPosIni(238);
			campo.setPosFin(244);
			campo.setNombreCampo("Tarifa de aportes Pensiones");
			// Without a pension contribution, the rate is written from "0.0" over seven positions
			// (238–244) instead of from an empty value.
			campo.setValorCrudo(llenarValoresDerecha("0.0", 7, '0'));
			planillaRegT02.setTarifaAportesPension46(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(245);
			campo.setPosFin(253);
			campo.setNombreCampo("Cotizaci\u00c3\u00b3n obligatoria a pensi\u00c3\u00b3n");
			campo.setValorCrudo(llenarValoresIzquierda("".toString(), 9, '0'));
			planillaRegT02.setCotizacionObligatoria47(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(272);
			campo.setPosFin(280);
			campo.setNombreCampo("Total cotizaci\u00c3\u00b3n");
			campo.setValorCrudo(llenarValoresIzquierda("", 9, '0'));
			planillaRegT02.setTotalCotizacion50(campo);
			
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(514);
			campo.setPosFin(514);
			campo.setNombreCampo("Indicador Tarifa Especial Pensiones");
			campo.setValorCrudo(llenarValoresIzquierda("", 1, ' '));
			planillaRegT02.setIndicadorTarifaEspecialPen79(campo);
		}

		AporteSubsistemaVO aporteSubsistemaVOSOLIDARIDAD = planillaCotizanteDTO
				.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
		
		if (aporteSubsistemaVOSOLIDARIDAD != null) {

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(281);
			campo.setPosFin(289);
			campo.setNombreCampo("Aportes a Fondo de solidaridad pensional - Subcuenta de Solidaridad");
			// Without a solidarity contribution, the nine positions 281–289 are filled from an
			// empty value. The subsistence field at 290–298 follows the same rule independently.
			campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOSOLIDARIDAD.getValorAporteStringPlano().toString(), 9, '0'));
			planillaRegT02.setApFondoSolidaridadPensionalSubSolidaridad51(campo);

		} else {
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(281);
			campo.setPosFin(289);
			campo.setNombreCampo("Aportes a Fondo de solidaridad pensional - Subcuenta de Solidaridad");
			campo.setValorCrudo(llenarValoresIzquierda("", 9, '0'));
			planillaRegT02.setApFondoSolidaridadPensionalSubSolidaridad51(campo);
		}

		AporteSubsistemaVO aporteSubsistemaVOSUBSISTENCIA = planillaCotizanteDTO
				.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
		
		if (aporteSubsistemaVOSUBSISTENCIA != null) {

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(290);
			campo.setPosFin(298);
			campo.setNombreCampo("Aportes a Fondo de solidaridad pensional - subcuenta de Subsistencia");
			campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOSUBSISTENCIA.getValorAporteStringPlano().toString(), 9, '0'));
			planillaRegT02.setApFondoSolidaridadPensionalSubSubsistencia52(campo);

		} else {

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.N);
			campo.setPosIni(290);
			campo.setPosFin(298);
			campo.setNombreCampo("Aportes a Fondo de solidaridad pensional - subcuenta de Subsistencia");
			campo.setValorCrudo(llenarValoresIzquierda("", 9, '0'));
			planillaRegT02.setApFondoSolidaridadPensionalSubSubsistencia52(campo);
		}
	}

}
