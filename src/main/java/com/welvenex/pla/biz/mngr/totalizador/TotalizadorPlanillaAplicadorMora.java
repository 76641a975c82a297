package com.welvenex.pla.biz.mngr.totalizador;

import com.welvenex.cfg.biz.ConfiguracionGeneralConsultaSvc;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.CfgMoraVO;
import com.welvenex.pla.biz.model.MoraVO;
import com.welvenex.pla.biz.transfer.AplicadorMoraDesconectadoDTO;
import com.welvenex.pla.biz.transfer.DiaPagoOportunoDTO;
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
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * Applies late-payment interest to each subsystem subtotal of a payroll return and then rebuilds
 * the grand total. The field diasDeMora is shared state: antesDeAplicarMora sets it, and every
 * aplicarMora* method copies it into its subtotal. Because of that, one instance should not
 * process two returns at the same time.
 */
public class TotalizadorPlanillaAplicadorMora {
	private static final Logger logger =  Logger.getLogger(TotalizadorPlanillaAplicadorMora.class.getName());
	
	/** 
	 * <p>Este es el valor de la cantidad de días de mora que serán cobrados q 
	 *el usuario sobre cada una de las liquidaciones.</p>  
	 */
	private Integer diasDeMora = null;
	
	/**
	 * <p>Propiedad en la cual se establece la información encapsulada de la planilla.</p>  
	 */
	private PlanillaAportanteDTO planillaAportanteDTO = null;
	
	/**
	 * <p>Propiedad en la cual se establece la información encapsulada del objeto que permite el cálculo de mora.</p>  
	 */
	private CalculadorMora calculadorMora;
	
	/**
	 * <p>En esta propiedad se establecen las tasas de mora sobre las cuales se debe hacer el cálculo de la mora.</p>  
	 */
	private Collection<CfgMoraVO> morasCalculoViejo;
	
	/**
	 * <p>En esta propiedad se establecen las nuevas tasas de mora con las cuales se debe realizar el cálculo de la mora.</p>  
	 */
	private Collection<CfgMoraVO> morasCalculoNuevo;
	
	/**
	 * <p>Propiedad con instancia del servicio de configuración general.</p>  
	 */
	private ConfiguracionGeneralConsultaSvc configuracionGeneralConsultaSvc = null;
	
    /**
	 * Constructor principal.
	 * @param planillaAportanteDTO
	 * @param configuracionGeneralConsultaCoherence
	 * @param diaPagoOportuno
	 * @throws ApplicationException
	 */
	public TotalizadorPlanillaAplicadorMora(PlanillaAportanteDTO planillaAportanteDTO, ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence,DiaPagoOportunoDTO diaPagoOportuno) throws ApplicationException{
		configuracionGeneralConsultaSvc= configuracionGeneralConsultaCoherence;
		this.planillaAportanteDTO = planillaAportanteDTO;
		// The calculator is built with the payment-due date, and the rates are looked up by the
		// calculator itself.
		calculadorMora = new CalculadorMora(planillaAportanteDTO, diaPagoOportuno);
	}
	
	/**
	 * Constructor en el cual se recibe el diccionario de datos con la información necesaria para hacer el cálculo de mora.
	 * @param planillaAportanteDTO
	 * @param aplicadorMoraDesconectadoDTO
	 * @throws ApplicationException
	 */
	public TotalizadorPlanillaAplicadorMora(PlanillaAportanteDTO planillaAportanteDTO, AplicadorMoraDesconectadoDTO aplicadorMoraDesconectadoDTO) throws ApplicationException{
		this.planillaAportanteDTO = planillaAportanteDTO;
		// In this mode the rate tables come from the supplied DTO, and
		// configuracionGeneralConsultaSvc stays null. Nothing in this class reads that service.
		this.morasCalculoViejo = aplicadorMoraDesconectadoDTO.getMorasCalculoViejo();
		this.morasCalculoNuevo = aplicadorMoraDesconectadoDTO.getMorasCalculoNuevo();
        calculadorMora = new CalculadorMora(planillaAportanteDTO, aplicadorMoraDesconectadoDTO);
	}
	/**
	 * Constructor que recibe la última tasa de mora con la cual se realiza el cálculo.
	 * @param planillaAportanteDTO
	 * @param configuracionGeneralConsultaCoherence
	 * @param diaPagoOportuno
	 * @param ultimaTasaMora
	 * @throws ApplicationException
	 */
	public TotalizadorPlanillaAplicadorMora(PlanillaAportanteDTO planillaAportanteDTO, ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence, DiaPagoOportunoDTO diaPagoOportuno, CfgMoraVO ultimaTasaMora)
			throws ApplicationException {
		
		configuracionGeneralConsultaSvc= configuracionGeneralConsultaCoherence;
		this.planillaAportanteDTO = planillaAportanteDTO;
		// Same as the main constructor, but the calculator also receives the last late-payment
		// rate to use.
		calculadorMora = new CalculadorMora(planillaAportanteDTO, diaPagoOportuno, ultimaTasaMora);
	}

	/**
	 * <p>Permite aplicar mora nueva liquidación.</p>  
	 * @param planillaTotalesDTO Parámetro con el cual se obtiene un objeto con la información de los totales de la planilla.
	 * @param diasDeMora Parámetro con el cual se obtienen los días de mora liquidados.
	 * @param tasaMoratoria Parámetro con el cual se obtiene el valor de la tasa de mora calculada.
	 * @param fechaRealPago fecha real de pago.
	 * @throws ApplicationException
	 */
	public void aplicarMoraNuevaLiquidacion(PlanillaTotalesDTO planillaTotalesDTO, Integer diasDeMora, BigDecimal tasaMoratoria, Calendar fechaRealPago) throws ApplicationException {
		//se inicializa la información de días de mora a ser aplicada y la tasa de interés de mora
		antesDeAplicarMora(planillaTotalesDTO, planillaAportanteDTO, fechaRealPago);
		
		// antesDeAplicarMora must run before any subsystem method. It sets the field diasDeMora
		// that each aplicarMora* stamps as NumeroDiasMoraLiquidados. If the order is swapped, the
		// subsystems record the days from the previous call, or null on the first call.
		aplicarMoraPension(planillaTotalesDTO.getSubtotalPension(), fechaRealPago);
		
		aplicarMoraARP(planillaTotalesDTO.getSubtotalRiesgosProfesionales(), fechaRealPago);
		
		aplicarMoraCCF(planillaTotalesDTO.getSubtotalCajasCompensacion(), fechaRealPago);
		
		aplicarMoraESAP(planillaTotalesDTO.getPlanillaTotalEsapDTO(), fechaRealPago);
		
		aplicarMoraICBF(planillaTotalesDTO.getPlanillaTotalIcbfDTO(), fechaRealPago);
		
		aplicarMoraMEN(planillaTotalesDTO.getPlanillaTotalMinEducacionDTO(), fechaRealPago);
		
		aplicarMoraSalud(planillaTotalesDTO.getSubtotalSalud(), fechaRealPago);
		
		aplicarMoraSENA(planillaTotalesDTO.getPlanillaTotalSenaDTO(), fechaRealPago);
		
		//aquí se establece la suma de todos los totales de la planilla
		planillaTotalesDTO.setVlrGranTotal( new BigDecimal(0) );
		
		if( planillaTotalesDTO.getSubtotalPension()!=null ) {
			planillaTotalesDTO.setVlrGranTotal( planillaTotalesDTO.getVlrGranTotal().add( planillaTotalesDTO.getSubtotalPension().getTotalAportes().add( planillaTotalesDTO.getSubtotalPension().getTotalMora() ) ) );
		}
		
		// Occupational risk adds the net contributions after discounts, not the gross reported
		// contribution. The latter is the base passed to the interest calculation in
		// aplicarMoraARP.
		if( planillaTotalesDTO.getSubtotalRiesgosProfesionales()!=null ) {
			planillaTotalesDTO.setVlrGranTotal( 
												planillaTotalesDTO.getVlrGranTotal().add( 
																							planillaTotalesDTO.getSubtotalRiesgosProfesionales().getVlrNetoAportesCotizacionConDescuentos().add( 
																																																planillaTotalesDTO.getSubtotalRiesgosProfesionales().getTotalMora() ) ) 
											);
		}
		
		// Family compensation funds, ESAP, ICBF, MEN and SENA keep no TotalMora. Their interest is
		// read straight from the interest field that the matching aplicarMora* method just wrote.
		if( planillaTotalesDTO.getSubtotalCajasCompensacion()!=null ) {
			planillaTotalesDTO.setVlrGranTotal( planillaTotalesDTO.getVlrGranTotal().add( planillaTotalesDTO.getSubtotalCajasCompensacion().getVlrAportesACCF().add( planillaTotalesDTO.getSubtotalCajasCompensacion().getVlrInteresMora() ) ) );
		}
		
		if( planillaTotalesDTO.getPlanillaTotalEsapDTO()!=null ) {
			planillaTotalesDTO.setVlrGranTotal( planillaTotalesDTO.getVlrGranTotal().add( planillaTotalesDTO.getPlanillaTotalEsapDTO().getVlrPagar().add( planillaTotalesDTO.getPlanillaTotalEsapDTO().getVlrInteresMora() ) ) );
		}
		
		if( planillaTotalesDTO.getPlanillaTotalIcbfDTO()!=null ) {
			planillaTotalesDTO.setVlrGranTotal( planillaTotalesDTO.getVlrGranTotal().add( planillaTotalesDTO.getPlanillaTotalIcbfDTO().getVlrAportes().add( planillaTotalesDTO.getPlanillaTotalIcbfDTO().getVlrInteresMora() ) ) );
		}
		
		if( planillaTotalesDTO.getPlanillaTotalMinEducacionDTO()!=null ) {
			planillaTotalesDTO.setVlrGranTotal( planillaTotalesDTO.getVlrGranTotal().add( planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().getVlrPagar().add( planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().getVlrInteresMora() ) ) );
		}
		
		if( planillaTotalesDTO.getSubtotalSalud()!=null ) {
			planillaTotalesDTO.setVlrGranTotal( planillaTotalesDTO.getVlrGranTotal().add( planillaTotalesDTO.getSubtotalSalud().getVlrTotalAportes().add( planillaTotalesDTO.getSubtotalSalud().getTotalMora() ) ) );
		}
		
		if( planillaTotalesDTO.getPlanillaTotalSenaDTO()!=null ) {
			planillaTotalesDTO.setVlrGranTotal( planillaTotalesDTO.getVlrGranTotal().add( planillaTotalesDTO.getPlanillaTotalSenaDTO().getVlrAportesParafiscales().add( planillaTotalesDTO.getPlanillaTotalSenaDTO().getVlrInteresMoraSobreAporte() ) ) );
		}
		
	}

	/**
	 * <p>Permite determinar si se está solicitado el cálculo de los días de mora.</p>  
	 * @param planillaTotalesDTO Parámetro con el cual se obtiene un objeto con la información de los totales de los rangos establecidos para la planilla.
	 * @param planillaAportanteDTO Parámetro con el cual se obtiene un objeto con la información de la planilla a la cual le será aplicada le mora.
	 * @param fechaRealPago Parámetro con el cual se obtiene la fecha real de pago.
	 * @throws ApplicationException
	 */
	protected void antesDeAplicarMora(PlanillaTotalesDTO planillaTotalesDTO, PlanillaAportanteDTO planillaAportanteDTO, Calendar fechaRealPago) throws ApplicationException {
		
		// A null totals object leaves everything untouched, including the field diasDeMora. Later
		// subsystem methods then keep whatever value the field already held.
		if (planillaTotalesDTO == null) {
			return;
		}
		
		//3. No se liquida Mora si se cumplen las siguientes condiciones para Correcciones que sean de empresas Públicas y estén reliquidando.
		if (planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla()) &&
			planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa().equals(TipoEmpresaType.PUBLICA.getId()) &&
			planillaAportanteDTO.isUsuarioAceptaRetroactivoPlanillaPublica()) {
			//Poner la mora un valor de mora =0.
			
			planillaTotalesDTO.setDiasDeMora(0);
			// Setting the field as well as the DTO matters, because the subsystem methods read the
			// field, not planillaTotalesDTO.getDiasDeMora().
			diasDeMora = 0;

			planillaTotalesDTO.setTasaMoratoria( BigDecimal.ZERO );
			
			// A fresh all-zero rate always replaces any TasaAplicada already on the totals. The
			// calculated branch below does not do this.
			MoraVO mora = new MoraVO();
			mora.setTasaMoratoriaAnual(BigDecimal.ZERO);
			mora.setTasaMoratoriaDiaria(BigDecimal.ZERO);
			mora.setTasaMoratoriaMensual(BigDecimal.ZERO);
			planillaTotalesDTO.setTasaAplicada(mora);

		} else if(!planillaAportanteDTO.isCertificaCalculoInteresesMora() ||
				planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.X_EMPRESA_LIQUIDADA.getIdTpPlanilla()) ||
				planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getIdTpPlanilla())) {
			
			//si no le calculo mora
			
			planillaTotalesDTO.setDiasDeMora(0);
			// Same zeroing as the public-correction case. This covers returns whose contributor
			// does not certify the interest calculation, and the X and A return types.
			diasDeMora = 0;

			//1. No se liquida Mora si el aportante se certifica que no le calculen Mora.
			//
			//2. No se liquida Mora para todas las planillas conducen a Presunciones.

			planillaTotalesDTO.setTasaMoratoria( BigDecimal.ZERO );
			
			MoraVO mora = new MoraVO();
			mora.setTasaMoratoriaAnual(BigDecimal.ZERO);
			mora.setTasaMoratoriaDiaria(BigDecimal.ZERO);
			mora.setTasaMoratoriaMensual(BigDecimal.ZERO);
			planillaTotalesDTO.setTasaAplicada(mora);
		} else {
			//aqui me voy a colocar a calcular la información de los días de mora.
			MoraVO moraVO = calculadorMora.calcularMora(BigDecimal.ZERO, fechaRealPago);
			planillaTotalesDTO.setDiasDeMora( moraVO.getDiasMora());
			diasDeMora = moraVO.getDiasMora();
			planillaTotalesDTO.setTasaMoratoria(moraVO.getUltimaTasaMoratoria());
			
			// An existing applied rate is kept and only a missing one is filled in. The days and
			// the latest rate, by contrast, are always overwritten.
			if(planillaTotalesDTO.getTasaAplicada() == null){
				planillaTotalesDTO.setTasaAplicada(moraVO);
			}
		}
	}
	
	/**
	 * <p>Permite realizar el cálculo de intereses de mora para el Subsistema de Pensiones.</p>  
	 * @param planillaTotalPensionDTO Parámetro con el cual se obtiene un objeto con la información para llevar acabo el proceso de cálculo de mora para Pensiones.
	 * @param fechaPago parámetro con el cual se obtiene la fecha estimada de pago (día ultimo).
	 * @throws ApplicationException
	 */
	protected void aplicarMoraPension(PlanillaTotalPensionDTO planillaTotalPensionDTO, Calendar fechaPago) throws ApplicationException {
		if (planillaTotalPensionDTO == null) {
			return;
		}
		
		BigDecimal valorMora = BigDecimal.ZERO;
		planillaTotalPensionDTO.setNumeroDiasMoraLiquidados(diasDeMora);
		
		//aqui se calculan los intereses de mora para Pensiones
		boolean calcularMora = planillaAportanteDTO.isCertificaCalculoInteresesMora();
		
		BigDecimal valorInteresMoraSobreCotizaciones = BigDecimal.ZERO; //mora
		BigDecimal valorInteresMoraSobreAporteFondoSolidaridad = BigDecimal.ZERO; //(A)
		BigDecimal valorInteresMoraSobreAporteFondoSolidaridadSubsistencia = BigDecimal.ZERO; //(B)
		
		// When the contributor certifies the interest calculation, the interest is recomputed on
		// mandatory plus voluntary contributions. Otherwise any value already on the subtotal is
		// kept, and zero is used only when that value is null. Recalculating a return without
		// certification therefore preserves earlier interest.
		if (calcularMora) {
			valorInteresMoraSobreCotizaciones = calculadorMora.calcularRN008MoraPorAdministradora(TipoSubSistemasType.SUBSISTEMA_PENSION, 
					planillaTotalPensionDTO.getVlrTotalCotizacionObligacionesReportadas(),
					planillaTotalPensionDTO.getVlrTotalCotizacionVoluntariaReportadas(), planillaAportanteDTO, fechaPago);
		} else if (planillaTotalPensionDTO.getValorInteresMoraSobreCotizaciones() != null) {
			valorInteresMoraSobreCotizaciones = planillaTotalPensionDTO.getValorInteresMoraSobreCotizaciones();
		}
		// The value is written back even when it was only kept, so a null stored value becomes an
		// explicit zero.
		planillaTotalPensionDTO.setValorInteresMoraSobreCotizaciones(valorInteresMoraSobreCotizaciones);
		// The calculator result may be null. validarBigDecimal treats it as zero so the sum cannot
		// fail on add.
		valorMora = valorMora.add(validarBigDecimal(valorInteresMoraSobreCotizaciones));
		
		// Solidarity fund interest uses only the solidarity sub-account as its base. The second
		// amount is zero.
		if (calcularMora) {
			valorInteresMoraSobreAporteFondoSolidaridad = calculadorMora.calcularRN008MoraPorAdministradora(TipoSubSistemasType.SUBSISTEMA_PENSION, 
					planillaTotalPensionDTO.getVlrAporteFondoSolidaridadSubCtaSolidaridad(),
					BigDecimal.ZERO, planillaAportanteDTO, fechaPago);
		} else if (planillaTotalPensionDTO.getValorInteresMoraSobreAporteFondoSolidaridad() != null) {
			valorInteresMoraSobreAporteFondoSolidaridad = planillaTotalPensionDTO.getValorInteresMoraSobreAporteFondoSolidaridad();
		}
		planillaTotalPensionDTO.setValorInteresMoraSobreAporteFondoSolidaridad(valorInteresMoraSobreAporteFondoSolidaridad);
		valorMora = valorMora.add(validarBigDecimal(valorInteresMoraSobreAporteFondoSolidaridad));
		
		// Same rule for the subsistence sub-account.
		if (calcularMora) {
			valorInteresMoraSobreAporteFondoSolidaridadSubsistencia = calculadorMora.calcularRN008MoraPorAdministradora(TipoSubSistemasType.SUBSISTEMA_PENSION, 
					planillaTotalPensionDTO.getVlrAporteFondoSolidaridadSubCtaSubsistencia(),
					BigDecimal.ZERO, planillaAportanteDTO, fechaPago);
		} else if (planillaTotalPensionDTO.getValorInteresMoraSobreAporteFondoSolidaridadSubsistencia() != null) {
			valorInteresMoraSobreAporteFondoSolidaridadSubsistencia = planillaTotalPensionDTO.getValorInteresMoraSobreAporteFondoSolidaridadSubsistencia();
		}
		planillaTotalPensionDTO.setValorInteresMoraSobreAporteFondoSolidaridadSubsistencia(valorInteresMoraSobreAporteFondoSolidaridadSubsistencia);
		valorMora = valorMora.add(validarBigDecimal(valorInteresMoraSobreAporteFondoSolidaridadSubsistencia));
			
		// TotalMora is the sum of the three interests. For example, 120 on contributions, 6 on
		// solidarity and 4 on subsistence give 130. The grand total adds this figure to
		// TotalAportes.
		planillaTotalPensionDTO.setTotalMora(valorMora);
	}
	
	
	/**
	 * <p>Permite realizar el cálculo de intereses de mora para el Subsistema de Salud.</p>  
	 * @param planillaTotalSaludDTO
	 * @param fechaPago parámetro con el cual se obtiene la fecha estimada de pago (día ultimo).
	 * @throws ApplicationException
	 */
	protected void aplicarMoraSalud(PlanillaTotalSaludDTO planillaTotalSaludDTO, Calendar fechaPago) throws ApplicationException {
		if (planillaTotalSaludDTO == null) {
			return;
		}
		
		// The days are recorded before any amount is computed. Under the zeroing rules they can be
		// 0 while a kept interest value is not.
		planillaTotalSaludDTO.setNumeroDiasMoraLiquidados(diasDeMora);
		
		BigDecimal valorMora = BigDecimal.ZERO;

		//Calcula moras de Sub-Cta-Salud-Cotizacion-Obligacion.
		
		BigDecimal vlrInteresMoraCotizacionObligatoria = BigDecimal.ZERO;
		
		// The certification rule is the same as for pension. A stored value is kept when interest
		// is not calculated.
		if (planillaAportanteDTO.isCertificaCalculoInteresesMora()) {
			vlrInteresMoraCotizacionObligatoria = calculadorMora.calcularRN008MoraPorAdministradora(TipoSubSistemasType.SUBSISTEMA_SALUD, 
					planillaTotalSaludDTO.getVlrTotalCotizacionObligacionesAportadas(), BigDecimal.ZERO, planillaAportanteDTO, fechaPago);
		}else if (planillaTotalSaludDTO.getVlrInteresMoraCotizacionObligatoria() != null) {
			vlrInteresMoraCotizacionObligatoria = planillaTotalSaludDTO.getVlrInteresMoraCotizacionObligatoria();
		}
		
		planillaTotalSaludDTO.setVlrInteresMoraCotizacionObligatoria(vlrInteresMoraCotizacionObligatoria);
		valorMora = valorMora.add(validarBigDecimal(vlrInteresMoraCotizacionObligatoria));
		
		//Calcula moras de Sub-Cta-Salud-Cotizacion-UPC-Adicional.
			
		BigDecimal vlrInteresMoraUPCAdicionales = BigDecimal.ZERO;
		
		if (planillaAportanteDTO.isCertificaCalculoInteresesMora()) {
			vlrInteresMoraUPCAdicionales = calculadorMora.calcularRN008MoraPorAdministradora(TipoSubSistemasType.SUBSISTEMA_SALUD, 
					planillaTotalSaludDTO.getVlrTotalUPCAdicionalesAportadas(), BigDecimal.ZERO, planillaAportanteDTO, fechaPago);
		} else if (planillaTotalSaludDTO.getVlrInteresMoraUPCAdicionales() != null) {
			vlrInteresMoraUPCAdicionales = planillaTotalSaludDTO.getVlrInteresMoraUPCAdicionales();
		}
		
		planillaTotalSaludDTO.setVlrInteresMoraUPCAdicionales(vlrInteresMoraUPCAdicionales);
		valorMora = valorMora.add(validarBigDecimal(vlrInteresMoraUPCAdicionales));
			
		// The health TotalMora is mandatory-contribution interest plus additional UPC interest.
		// The grand total adds it to VlrTotalAportes.
		planillaTotalSaludDTO.setTotalMora(valorMora);
	}

	
	/**
	 * <p>Permite realizar el cálculo de intereses de mora para el Subsistema de Riesgos Profesionales (ARP).</p>
	 * @param planillaTotalRiesgosProfesionalesDTO
	 * @param fechaPago parámetro con el cual se obtiene la fecha estimada de pago (último día).
	 * @throws ApplicationException
	 */
	protected void aplicarMoraARP(PlanillaTotalRiesgosProfesionalesDTO planillaTotalRiesgosProfesionalesDTO, Calendar fechaPago) throws ApplicationException {
		
		if (planillaTotalRiesgosProfesionalesDTO == null) {
			return;
		}
		
		planillaTotalRiesgosProfesionalesDTO.setNumeroDiasMoraLiquidados(diasDeMora);
		
		BigDecimal valorMora = BigDecimal.ZERO;
		
		BigDecimal valorInteresMoraLiquidacionObligatoria = BigDecimal.ZERO; 
		
		// The interest base is the total reported contribution, while the grand total uses the net
		// value with discounts applied.
		if (planillaAportanteDTO.isCertificaCalculoInteresesMora()) {
			valorInteresMoraLiquidacionObligatoria = calculadorMora.calcularRN008MoraPorAdministradora(TipoSubSistemasType.SUBSISTEMA_ARP, 
					planillaTotalRiesgosProfesionalesDTO.getVlrTotalCotizacionReportada(),
					BigDecimal.ZERO, planillaAportanteDTO, fechaPago);
		} else if (planillaTotalRiesgosProfesionalesDTO.getValorInteresMoraLiquidacionObligatoria() != null) {
			valorInteresMoraLiquidacionObligatoria = planillaTotalRiesgosProfesionalesDTO.getValorInteresMoraLiquidacionObligatoria();
		}
		planillaTotalRiesgosProfesionalesDTO.setValorInteresMoraLiquidacionObligatoria(valorInteresMoraLiquidacionObligatoria);
		valorMora = valorMora.add(validarBigDecimal(valorInteresMoraLiquidacionObligatoria));
		
		// The total holds a single component, so it equals the mandatory liquidation interest, or
		// zero if that interest is null.
		planillaTotalRiesgosProfesionalesDTO.setTotalMora(valorMora);
	}
	
	/**
	 * <p>Permite realizar el cálculo de intereses de mora para el Subsistema CCF.</p>
	 * @param planillaTotalCajaCompensacionDTO Parámetro con el cual se obtiene un objeto con los totales de la caja de compensación sobre los cuales se realizará el proceso de cobro de intereses de mora.
	 * @param fechaPago parametro con la informacion de la fecha de pago (último día).
	 * @throws ApplicationException
	 */
	protected void aplicarMoraCCF(PlanillaTotalCajaCompensacionDTO planillaTotalCajaCompensacionDTO, Calendar fechaPago) throws ApplicationException {
		if (planillaTotalCajaCompensacionDTO == null) {
			return;
		}
		
		planillaTotalCajaCompensacionDTO.setNumeroDiasMoraLiquidados(diasDeMora);
		
		BigDecimal vlrInteresMora = BigDecimal.ZERO;
		
		// The base is VlrAportesACCF, which is also the contribution figure added to the grand
		// total.
		if (planillaAportanteDTO.isCertificaCalculoInteresesMora()) {
			vlrInteresMora = calculadorMora.calcularRN008MoraPorAdministradora(TipoSubSistemasType.SUBSISTEMA_CCF, 
					planillaTotalCajaCompensacionDTO.getVlrAportesACCF(), BigDecimal.ZERO, planillaAportanteDTO, fechaPago);
		} else if (planillaTotalCajaCompensacionDTO.getVlrInteresMora() != null) {
			vlrInteresMora = planillaTotalCajaCompensacionDTO.getVlrInteresMora();
		}

		// Only the interest field is updated here. There is no TotalMora for this subsystem.
		planillaTotalCajaCompensacionDTO.setVlrInteresMora(vlrInteresMora);
	}

	/**
	 * <p>Permite realizar el cálculo de intereses de mora para el Subsistema de SENA.</p>
	 * @param planillaTotalSenaDTO
	 * @param fechaPago parámetro con el cual se obtiene la fecha estimada de pago (último día).
	 * @throws ApplicationException
	 */
	protected void aplicarMoraSENA(PlanillaTotalSenaDTO planillaTotalSenaDTO, Calendar fechaPago) throws ApplicationException {
		if (planillaTotalSenaDTO == null) {
			return;
		}
		
		planillaTotalSenaDTO.setNumeroDiasMoraLiquidados(diasDeMora);
		
		BigDecimal vlrInteresMoraSobreAporte = BigDecimal.ZERO;
		
		// The base is the parafiscal contribution, which is the same figure the grand total adds.
		if (planillaAportanteDTO.isCertificaCalculoInteresesMora()) {
			vlrInteresMoraSobreAporte = calculadorMora.calcularRN008MoraPorAdministradora(TipoSubSistemasType.SUBSISTEMA_SENA, 
					planillaTotalSenaDTO.getVlrAportesParafiscales(), BigDecimal.ZERO, planillaAportanteDTO, fechaPago);
		} else if (planillaTotalSenaDTO.getVlrInteresMoraSobreAporte() != null) {
			vlrInteresMoraSobreAporte = planillaTotalSenaDTO.getVlrInteresMoraSobreAporte();
		}
		planillaTotalSenaDTO.setVlrInteresMoraSobreAporte(vlrInteresMoraSobreAporte);
	}
	
	/**
	 * <p>Permite realizar el cálculo de intereses de mora para el Subsistema de ICBF.</p>
	 * @param planillaTotalIcbfDTO
	 * @param fechaPago parámetro con el cual se obtiene la fecha estimada de pago (último día).
	 * @throws ApplicationException
	 */
	protected void aplicarMoraICBF(PlanillaTotalIcbfDTO planillaTotalIcbfDTO, Calendar fechaPago) throws ApplicationException {
		if (planillaTotalIcbfDTO == null) {
			return;
		}

		planillaTotalIcbfDTO.setNumeroDiasMoraLiquidados(diasDeMora);
		
		BigDecimal vlrInteresMoraSobreAporte = BigDecimal.ZERO;
		
		if (planillaAportanteDTO.isCertificaCalculoInteresesMora()) {
			// The subsystem type passed here is SUBSISTEMA_SENA, and the base is VlrAportes.
			vlrInteresMoraSobreAporte = calculadorMora.calcularRN008MoraPorAdministradora(TipoSubSistemasType.SUBSISTEMA_SENA, 
					planillaTotalIcbfDTO.getVlrAportes(), BigDecimal.ZERO, planillaAportanteDTO, fechaPago);
		} else if (planillaTotalIcbfDTO.getVlrInteresMora() != null) {
			vlrInteresMoraSobreAporte = planillaTotalIcbfDTO.getVlrInteresMora();
		}
		planillaTotalIcbfDTO.setVlrInteresMora(vlrInteresMoraSobreAporte);
	}
	
	/**
	 * <p>Permite realizar el cálculo de intereses de mora para el Subsistema de ESAP.</p>
	 * @param planillaTotalEsapDTO
	 * @param fechaPago parámetro con el cual se obtiene la fecha estimada de pago (último día).
	 * @throws ApplicationException
	 */
	protected void aplicarMoraESAP(PlanillaTotalEsapDTO planillaTotalEsapDTO , Calendar fechaPago ) throws ApplicationException {
		if (planillaTotalEsapDTO == null) {
			return;
		}
		
		planillaTotalEsapDTO.setNumeroDiasMoraLiquidados(diasDeMora);
		
		BigDecimal vlrInteresMora = BigDecimal.ZERO;
		
		if (planillaAportanteDTO.isCertificaCalculoInteresesMora()) {
			// The subsystem type passed here is SUBSISTEMA_SENA, and the base is VlrPagar, which
			// the grand total also adds.
			vlrInteresMora = calculadorMora.calcularRN008MoraPorAdministradora(TipoSubSistemasType.SUBSISTEMA_SENA, 
					planillaTotalEsapDTO.getVlrPagar(), BigDecimal.ZERO, planillaAportanteDTO, fechaPago);
		} else if (planillaTotalEsapDTO.getVlrInteresMora() != null){
			vlrInteresMora = planillaTotalEsapDTO.getVlrInteresMora();
		}
		planillaTotalEsapDTO.setVlrInteresMora(vlrInteresMora);
	}
	
	/**
	 * <p>Permite realizar el cálculo de intereses de mora para el Subsistema de MEN.</p>
	 * @param planillaTotalMinEducacionDTO
	 * @param fechaPago parametro con la informacion de la fecha de pago
	 * @throws ApplicationException
	 */
	protected void aplicarMoraMEN(PlanillaTotalMinEducacionDTO planillaTotalMinEducacionDTO, Calendar fechaPago) throws ApplicationException{
		if (planillaTotalMinEducacionDTO == null) {
			return;
		}
		
		planillaTotalMinEducacionDTO.setNumeroDiasMoraLiquidados(diasDeMora);
		
		BigDecimal vlrInteresMora = BigDecimal.ZERO;
		
		if (planillaAportanteDTO.isCertificaCalculoInteresesMora()) {
			// The subsystem type passed here is SUBSISTEMA_SENA, and the base is VlrPagar.
			vlrInteresMora = calculadorMora.calcularRN008MoraPorAdministradora(TipoSubSistemasType.SUBSISTEMA_SENA, 
					planillaTotalMinEducacionDTO.getVlrPagar(), BigDecimal.ZERO, planillaAportanteDTO, fechaPago);
		} else if (planillaTotalMinEducacionDTO.getVlrInteresMora() != null){
			vlrInteresMora = planillaTotalMinEducacionDTO.getVlrInteresMora();
		}
		planillaTotalMinEducacionDTO.setVlrInteresMora(vlrInteresMora);
	}
	
	/**
	 * Método que permite validar que un valor BigDecimal no sea nulo, de ser nulo es convertido a 0(cero)
	 * @param valor
	 * @return
	 */
	private BigDecimal validarBigDecimal(BigDecimal valor) {
		// Null maps to zero and any other value is returned unchanged, so a sum with add never
		// throws on a missing amount.
		if (valor == null) {
			return BigDecimal.ZERO;
		} 
		
		return valor;
	}
}
