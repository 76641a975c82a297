package com.welvenex.arc.biz.converter;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.cfg.biz.model.DepartamentoVO;
import com.welvenex.cfg.biz.model.MunicipioVO;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

/**
 * Converts one cotizante of a planilla into a T02 register. The data source and the aportante DTO
 * are instance state that every conversion on this object relies on.
 */
public final class PlanillaArcCotizanteConverter {
	private ValidacionArchivoDataSource datasourceValidacion = null;
	private PlanillaAportanteDTO planillaAportanteDTO = null;

	public DepartamentoVO buscarDepartamento(final String codigoDpto) throws ApplicationException {
		return this.datasourceValidacion.getDepartamentoPorCodigo(codigoDpto);
	}

	public MunicipioVO buscarMunicipioEnDepartamento(String codigoMunicipio)
			throws ApplicationException {

		MunicipioVO resultado = null;

		// A null code fails here. The lookup uses only the trimmed municipality code, not any
		// department.
		codigoMunicipio = codigoMunicipio.trim();

		resultado = this.datasourceValidacion
				.getMunicipioPorCodigo(codigoMunicipio);

		return resultado;
	}

	/**
	 * A null value means no FSP subsistencia contribution, and nothing is touched. Otherwise the
	 * subsistencia aporte takes the pension days, IBC, rate and administrator code. That aporte
	 * must then exist, because its lookup result is used without a null check. The value is
	 * returned unchanged.
	 */
	public static BigDecimal definirApFSPSubsistenciaOInformarElNoAporte(final PlanillaCotizanteDTO planillaCotizanteDTO) {
		final BigDecimal valorAporteFSPSubSistencia = planillaCotizanteDTO.getValorAporteFSPSubsistencia();
		if (valorAporteFSPSubSistencia != null) {
			planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA).setNroDiasSubsistema(planillaCotizanteDTO.getNroDiasPension());
			planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA).setIbcSubsistema(planillaCotizanteDTO.getIbcPension());
			planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA).setTarifaSubsistema(planillaCotizanteDTO.getTarifaPension());
			planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA).setCodigoAdministradora(planillaCotizanteDTO.getCodigoAdmPension());
		}
		return valorAporteFSPSubSistencia;
	}

	/**
	 * Null stays null. Otherwise the result has scale 0, for example 1500L becomes 1500.
	 */
	public static BigDecimal valueOfBigDecimal(final Long numero) {
		if (numero == null) {
			return null;
		}
		return new BigDecimal(numero.longValue());
	}

	/**
	 * Plain concatenation, department code first, for example "05" and "001" give "05001". Both
	 * parts must already be padded to their own widths.
	 */
	public String generarCodigoMunicipio(final String codDpto, final String codMcpio) {
		final StringBuilder nuevoCodigo = new StringBuilder();
		nuevoCodigo.append(codDpto);
		nuevoCodigo.append(codMcpio);
		return nuevoCodigo.toString();
	}

	/**
	 * Pads on the left or right with completar until the length reaches cantidad. Longer input is
	 * returned as is, never cut, for example ("7", "0", 3, true) gives "007". Each pass adds the
	 * whole completar string, so a filler longer than one character can overshoot cantidad.
	 */
	private String completarCeros(final String cadena, final String completar, final int cantidad, final boolean izq) {
		if (cadena.length() >= cantidad)
			return cadena;
		final StringBuilder sb = new StringBuilder(cadena);
		final int cantRelleno = cantidad - cadena.length();
		if (izq) {
			for (int i = 0; i < cantRelleno; i++) {
				sb.insert(0, completar);
			}
		} else {
			for (int i = 0; i < cantRelleno; i++) {
				sb.append(completar);
			}
		}
		return sb.toString();
	}

	public TipoCotizanteType buscarTipoCotizanteType(final String codTpCotizante) {
		return TipoCotizanteType.getTipoCotizanteXCod(codTpCotizante);
	}

	public SubTipoCotizanteType buscarSubTipoCotizanteType(final String codSubTpCotizante) {
		return SubTipoCotizanteType.getSubTipoCotizanteXCod(codSubTpCotizante);
	}

	public TipoIdentificacionType buscarTipoIdentificacionType(final String codTpDoc) {
		return TipoIdentificacionType.getTipoIdentificacionXId(codTpDoc);
	}

	public PlanillaRegT02 convertirPlanillaCotizanteDTOaPlanillaRegT02(final PlanillaCotizanteDTO planillaCotizanteDTO) throws ApplicationException {
		final PlanillaRegT02 planillaRegT02 = new PlanillaRegT02();
		CampoLeido1747 campo = null;
		final Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		long t0 = Calendar.getInstance().getTimeInMillis();
		/*
		 * Indicamos a la plantilla de ARC Cotizante si debe o no incluir el
		 * archivo de salida sin con o sin convertir de cada uno de los
		 * subsistemas en la planilla.
		 */

		// AFP
		final AporteSubsistemaVO aporteSubsistemaVOPENSION = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
		if (aporteSubsistemaVOPENSION != null) {
			planillaRegT02.setIncluirArchSalidaAfp(aporteSubsistemaVOPENSION.isIncluirArcSalida());
		} else {
			planillaRegT02.setIncluirArchSalidaAfp(false);
		}

		// EPS
		final AporteSubsistemaVO aporteSubsistemaVOSALUD = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
		if (aporteSubsistemaVOSALUD != null) {
			planillaRegT02.setIncluirArchSalidaEps(aporteSubsistemaVOSALUD.isIncluirArcSalida());
		} else {
			planillaRegT02.setIncluirArchSalidaEps(false);
		}

		// ARP
		final AporteSubsistemaVO aporteSubsistemaVOARP = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
		if (aporteSubsistemaVOARP != null) {
			planillaRegT02.setIncluirArchSalidaArp(aporteSubsistemaVOARP.isIncluirArcSalida());
		} else {
			planillaRegT02.setIncluirArchSalidaArp(false);
		}

		// CCF
		final AporteSubsistemaVO aporteSubsistemaVOCCF = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
		if (aporteSubsistemaVOCCF != null) {
			planillaRegT02.setIncluirArchSalidaCcf(aporteSubsistemaVOCCF.isIncluirArcSalida());
		} else {
			planillaRegT02.setIncluirArchSalidaCcf(false);
		}

		// SENA
		final AporteSubsistemaVO aporteSubsistemaVOSENA = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA);
		if (aporteSubsistemaVOSENA != null) {
			planillaRegT02.setIncluirArchSalidaSena(aporteSubsistemaVOSENA.isIncluirArcSalida());
		} else {
			planillaRegT02.setIncluirArchSalidaSena(false);
		}

		// ICBF
		final AporteSubsistemaVO aporteSubsistemaVOICBF = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF);
		if (aporteSubsistemaVOICBF != null) {
			planillaRegT02.setIncluirArchSalidaIcbf(aporteSubsistemaVOICBF.isIncluirArcSalida());
		} else {
			planillaRegT02.setIncluirArchSalidaIcbf(false);
		}

		// MINEDUCACION
		final AporteSubsistemaVO aporteSubsistemaVOMINEDU = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU);
		if (aporteSubsistemaVOMINEDU != null) {
			planillaRegT02.setIncluirArchSalidaMen(aporteSubsistemaVOMINEDU.isIncluirArcSalida());
		} else {
			planillaRegT02.setIncluirArchSalidaMen(false);
		}

		// ESAP
		final AporteSubsistemaVO aporteSubsistemaVOESAP = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP);
		if (aporteSubsistemaVOESAP != null) {
			planillaRegT02.setIncluirArchSalidaEsap(aporteSubsistemaVOESAP.isIncluirArcSalida());
		} else {
			planillaRegT02.setIncluirArchSalidaEsap(false);
		}

		long t1 = Calendar.getInstance().getTimeInMillis();

		/* Borrado previo de aportes que no aplican por cada planilla */
		this.eliminarAportesNoAplicanPrevioConversion(planillaAportanteDTO, planillaCotizanteDTO);

		t0 = Calendar.getInstance().getTimeInMillis();
		this.escribirDatosSinConversion(planillaCotizanteDTO, planillaRegT02, campo);
		t1 = Calendar.getInstance().getTimeInMillis();

		t0 = Calendar.getInstance().getTimeInMillis();
		t1 = Calendar.getInstance().getTimeInMillis();

		t0 = Calendar.getInstance().getTimeInMillis();
		this.escribirDatosNovedades(planillaCotizanteDTO, planillaRegT02, campo);
		t1 = Calendar.getInstance().getTimeInMillis();

		if (excepciones.size() > 0) {
			throw new ApplicationException(excepciones);
		}

		return planillaRegT02;

	}

    /**
     * Rules by planilla type. An N_CORRECCIONES planilla removes nothing. A J planilla keeps only
     * the subsystems flagged as contributed for J, and an F planilla only those flagged for F. Any
     * other type removes each subsystem not marked as contributed, except solidaridad and
     * subsistencia, which are always kept. Removal is by subsystem type in the aportesSubsistemas
     * map.
     */
    public void eliminarAportesNoAplicanPrevioConversion(final PlanillaAportanteDTO planillaAportanteDTO, final PlanillaCotizanteDTO planillaCotizanteDTO) throws ApplicationException {
        final TipoPlanillaType tpPlanilla = TipoPlanillaType.getTipoPlanillaXID(planillaAportanteDTO.getIdSoiTpPlanilla());
        if (tpPlanilla != TipoPlanillaType.N_CORRECCIONES) {
            for (final AporteSubsistemaVO aporte : planillaCotizanteDTO.getAportes()) {
                // si la planilla es de tipo correccion de datos no se aplica validacion para solidaridad
                if (tpPlanilla == TipoPlanillaType.J_SENTENCIA_JUDICIAL) {
                    if (!aporte.isSubsistemaAportadoPnllaJ()) {
                        planillaCotizanteDTO.getAportesSubsistemas().remove(aporte.getTipoSubSistemasType());
                    }
                } else if (tpPlanilla == TipoPlanillaType.F_AJUSTE_SALUD_EMPLEADOS) {
                    if (!aporte.isSubsistemaAportadoPnllaF()) {
                        planillaCotizanteDTO.getAportesSubsistemas().remove(aporte.getTipoSubSistemasType());
                    }
                } else if (!aporte.getTipoSubSistemasType().equals(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) && !aporte.getTipoSubSistemasType().equals(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) && !aporte.isSubsistemaAportado()) {
                    planillaCotizanteDTO.getAportesSubsistemas().remove(aporte.getTipoSubSistemasType());
                }
            }
        }

    }

	private void escribirDatosSinConversion(final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaRegT02 planillaRegT02, final CampoLeido1747 campo) {
		// Basic data is written first, and each subsystem writer then fills its own fields on the
		// same register.
		this.escribirDatosBasicosSinConversion(planillaCotizanteDTO, planillaRegT02, campo);
		// An SLN cotizante must carry an SLN novelty. Its IBC is written to SalarioBasico40 as its
		// toString, filled on the left with '0' toward 9 characters, for example 1200000 as
		// "001200000".
		if (planillaCotizanteDTO.isEsCotizanteSln()) {
			final BigDecimal ibcNovedadSln = planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada).getIbcNovedad();
			planillaRegT02.getSalarioBasico40().setValorCrudo(llenarValoresIzquierda((ibcNovedadSln.toString()), 9, '0'));
		} else {
			if (planillaCotizanteDTO.isEsCotizanteCom() && planillaCotizanteDTO.isEsCotizanteSln()) {
				final BigDecimal ibcNovedadCom = planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.COMComision).getIbcNovedad();
				planillaRegT02.getSalarioBasico40().setValorCrudo(llenarValoresIzquierda((ibcNovedadCom.toString()), 9, '0'));
			}
		}

		this.escribirDatosSinConversionPension(planillaCotizanteDTO, planillaRegT02, campo);
		this.escribirDatosSinConversionSalud(planillaCotizanteDTO, planillaRegT02, campo);
		this.escribirDatosSinConversionArp(planillaCotizanteDTO, planillaRegT02, campo);
		this.escribirDatosSinConversionCcf(planillaCotizanteDTO, planillaRegT02, campo);
		this.escribirDatosSinConversionIcbf(planillaCotizanteDTO, planillaRegT02, campo);
		this.escribirDatosSinConversionSena(planillaCotizanteDTO, planillaRegT02, campo);
		this.escribirDatosSinConversionMen(planillaCotizanteDTO, planillaRegT02, campo);
		this.escribirDatosSinConversionEsap(planillaCotizanteDTO, planillaRegT02, campo);

	}

}
