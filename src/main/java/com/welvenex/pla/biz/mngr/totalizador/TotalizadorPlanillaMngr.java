package com.welvenex.pla.biz.mngr.totalizador;

import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.CfgMoraVO;
import com.welvenex.pla.biz.reglas.NSOIRNPlanillaBiz;
import com.welvenex.pla.biz.transfer.AplicadorMoraDesconectadoDTO;
import com.welvenex.pla.biz.transfer.DiaPagoOportunoDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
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
import java.util.Hashtable;

import org.apache.log4j.Logger;

public class TotalizadorPlanillaMngr {
	
	@SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger(TotalizadorPlanillaMngr.class.getName());

	/** Almacena los datos de los totales de la planilla */
	private PlanillaTotalesDTO planillaTotalesDTO = null;
	/** Almacena los datos del aportante */
	private PlanillaAportanteDTO planillaAportanteDTO = null;
	/** Guarda los objetos que se usan para calcular la mora de cada subsistema o salida de informacion */
	private TotalizadorPlanillaAplicadorMora totalizadorPlanillaAplicadorMora = null;
	/** Guarda el avance de cuentos cotizantes se han agregado */
	private Integer numeroDeCotizantesAdicionados = 0;
	/** Utilizado para realizar los calculos como los subtotales de cada subsistema */
	private TotalizadorPlanillaCalcularCamposTotalesPorAdm totalizadorPlanillaCalcularCamposTotalesPorAdm = null;
	/** Determina si hay que recalcular la mora, por default siempre hace recalculo de la mora */
	private boolean recalcularMora = true;
	/** Esta fecha es la fecha de pago real, es decir la fecha en la cual se hace el recaudo */
	private Calendar fechaRealPago;
	/** Determina el dia de pago oportuno de la planilla */
	private DiaPagoOportunoDTO diaPagoOportuno = null;
	/** en caso de tener cargado la mora aplicada a la planilla se almacena aqui para esta se recalcue */
	private CfgMoraVO ultimaMoraAplicada = null;
	/** Se encarga de manejar los cotizantes */
	private TotalizadorCotizantes totalizadorCotizantes = null;
	
	private AplicadorMoraDesconectadoDTO aplicadorMoraDesconectadoDTO;
	
	/**
	 * Apartir de la DTO de informacion de la planilla y los totales preliquidados, 
	 * permite agregar los cotizantes y retornar los totales luego
	 * 
	 * @param planillaAportanteDTO
	 * @param planillaTotalesDTO
	 */
	public TotalizadorPlanillaMngr(PlanillaAportanteDTO planillaAportanteDTO, PlanillaTotalesDTO planillaTotalesDTO) throws ApplicationException {
		this.planillaTotalesDTO = planillaTotalesDTO;
		this.planillaAportanteDTO = planillaAportanteDTO;
		this.totalizadorCotizantes = new TotalizadorCotizantes();
	}
	
	
	public TotalizadorPlanillaMngr(PlanillaAportanteDTO planillaAportanteDTO, PlanillaTotalesDTO planillaTotalesDTO,
			AplicadorMoraDesconectadoDTO aplicadorMoraDesconectadoDTO) throws ApplicationException {
		this.planillaTotalesDTO = planillaTotalesDTO;
		this.planillaAportanteDTO = planillaAportanteDTO;
		this.aplicadorMoraDesconectadoDTO = aplicadorMoraDesconectadoDTO;
		// The contributor totalizer is built with the disconnected DTO so it uses the same offline
		// data as the totals.
		this.totalizadorCotizantes = new TotalizadorCotizantes(aplicadorMoraDesconectadoDTO);
	}


	public TotalizadorPlanillaMngr(PlanillaAportanteDTO planillaAportanteDTO, PlanillaTotalesDTO planillaTotalesDTO, CfgMoraVO ultimaMoraAplicada) throws ApplicationException {
		// Delegates to the two-argument constructor and then keeps the earlier arrears
		// configuration for the lazily created applier.
		this(planillaAportanteDTO, planillaTotalesDTO);
		this.ultimaMoraAplicada = ultimaMoraAplicada;
	}
	
	/**
	 * Apartir de la DTO de informacion de la planilla crea los totales, 
	 * permite agregar los cotizantes y retornar los totales luego
	 * 
	 * @param planillaAportanteDTO 
	 */
	public TotalizadorPlanillaMngr(PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		//Crea los objetos necesarios para realizar el calculo
		Calendar periodoSalud = (Calendar)planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar().clone();
		// The totals DTO is built from a clone of the health period, so it is independent of the
		// contributor's calendar.
		this.planillaTotalesDTO = new TotalizadorCreacionDeObjetos().crearPlanillaTotalesDTO(periodoSalud);
		this.planillaAportanteDTO = planillaAportanteDTO;
		this.fechaRealPago = this.fechaRealPago;
		this.totalizadorCotizantes = new TotalizadorCotizantes();
	}
	
	public TotalizadorPlanillaMngr(PlanillaAportanteDTO planillaAportanteDTO, 
			AplicadorMoraDesconectadoDTO aplicadorMoraDesconectadoDTO) throws ApplicationException {
		//Crea los objetos necesarios para realizar el calculo
		Calendar periodoSalud = (Calendar)planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar().clone();
		// Same as the constructor taking only the contributor, but object creation also uses the
		// disconnected DTO.
		this.planillaTotalesDTO = new TotalizadorCreacionDeObjetos(aplicadorMoraDesconectadoDTO).crearPlanillaTotalesDTO(periodoSalud);
		this.planillaAportanteDTO = planillaAportanteDTO;
		this.fechaRealPago = this.fechaRealPago;
		this.aplicadorMoraDesconectadoDTO = aplicadorMoraDesconectadoDTO;		
		this.totalizadorCotizantes = new TotalizadorCotizantes(aplicadorMoraDesconectadoDTO);
	}
	
	
	public void agregarCotizantesAlTotal(Collection<PlanillaCotizanteDTO> planillaCotizanteDTOCollection) throws ApplicationException{
		// Contributors added through the collection are always totalized as not preliquidation.
		for(PlanillaCotizanteDTO planillaCotizanteDTO: planillaCotizanteDTOCollection){
			//Agrega un cotizante a los totales
			agregarCotizanteAlTotal(planillaCotizanteDTO, false);
		}
	}
	
	public void agregarCotizanteAlTotal(PlanillaCotizanteDTO planillaCotizanteDTO, boolean isPreliquidacion) throws ApplicationException{
		// A clone of the health period is passed, so changes made while totalizing cannot alter
		// the contributor's own period.
		Calendar periodoLiqSalud = (Calendar)this.planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar().clone();
		totalizadorCotizantes.totalizarCotizante(planillaAportanteDTO, planillaCotizanteDTO, planillaTotalesDTO, periodoLiqSalud, isPreliquidacion);
		// The counter only moves after totalizing succeeds. If an exception is thrown, the count
		// is unchanged.
		numeroDeCotizantesAdicionados++;
	}


	/**
	 * Permite restar un cotizante del total general
	 * 
	 * @param planillaCotizanteDTO
	 * @param isPreliquidacion
	 * @throws ApplicationException
	 */
	public void restarCotizanteAlTotal(PlanillaCotizanteDTO planillaCotizanteDTO, boolean isPreliquidacion) throws ApplicationException{
		Calendar periodoLiqSalud = (Calendar)this.planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar().clone();
		totalizadorCotizantes.restarCotizante(planillaAportanteDTO, planillaCotizanteDTO, planillaTotalesDTO, periodoLiqSalud, isPreliquidacion);
		// Subtracting lowers the same counter, so it reflects contributors added minus
		// contributors removed.
		numeroDeCotizantesAdicionados--;
	}
	
	public PlanillaTotalesDTO getPlanillaTotalesDTO() throws ApplicationException{
		// Arrears are computed as if payment happened at the current moment.
		return getPlanillaTotalesDTO(Calendar.getInstance());
	}	
		
	/**
	 * Devuelve el objeto PlanillaTotalesDTO con toda la informacion de los totales, 
	 * pero antes de devolver esta informacion se tienen que realizar algunos calculos e ir 
	 * totalizando.
	 * <p>Se calcula y agregan los valores de:
	 * <p><ul><li>Mora
	 * <li>Comision
	 * <li>Subtotales
	 * 
	 * @return PlanillaTotalesDTO con toda la informacion de los totales
	 * 
	 * @throws ApplicationException
	 */
	public PlanillaTotalesDTO getPlanillaTotalesDTO(Calendar fechaPagoReal) throws ApplicationException{
		// The real payment date is kept on the instance so it reflects the date used by the most
		// recent total calculation.
		this.fechaRealPago = fechaPagoReal;
		//inicializa los totales en cero
		planillaTotalesDTO.setVlrGranTotal(BigDecimal.ZERO);
		planillaTotalesDTO.setVlrGranTotalMora(BigDecimal.ZERO);
		planillaTotalesDTO.setVlrPagarPensiones(BigDecimal.ZERO);
		planillaTotalesDTO.setVlrPagarSalud(BigDecimal.ZERO);
		planillaTotalesDTO.setVlrPagarRiesgosProfesionales(BigDecimal.ZERO);
		planillaTotalesDTO.setVlrCajasCompensacion(BigDecimal.ZERO);
		planillaTotalesDTO.setVlrPagarSena(BigDecimal.ZERO);
		planillaTotalesDTO.setVlrPagarICBF(BigDecimal.ZERO);
		planillaTotalesDTO.setVlrPagarESAP(BigDecimal.ZERO);
		planillaTotalesDTO.setVlrPagarMinisterioEducacion(BigDecimal.ZERO);
		planillaTotalesDTO.setValorComision(BigDecimal.ZERO);
		planillaTotalesDTO.setIvaComision(BigDecimal.ZERO);
				
		//reliza el proceso de finalizar
		finalizarTotales(fechaPagoReal);
		//realizo los calculos de todos los subtotales
		TotalizadorPlanillaSubtotalizador totalizadorPlanillaSubtotalizador = new TotalizadorPlanillaSubtotalizador();
		
		totalizadorPlanillaSubtotalizador.realizarCalculoSubtotales(planillaTotalesDTO);
		// The field is replaced by whatever the subtotalizer returns, so callers should use the
		// returned object rather than one they held before this call.
		planillaTotalesDTO = totalizadorPlanillaSubtotalizador.sumarGranTotalMora(planillaTotalesDTO);
		return this.planillaTotalesDTO;
	}
	
	public void setPlanillaTotalesDTO(PlanillaTotalesDTO planillaTotalesDTO) {
		this.planillaTotalesDTO = planillaTotalesDTO;
	}


	/**
	 * Devuelve el objeto PlanillaTotalesDTO con toda la informacion de los totales, 
	 * pero antes de devolver esta informacion se tienen que realizar algunos calculos e ir 
	 * totalizando.
	 * <p>Se calcula y agregan los valores de:
	 * <p><ul><li>Mora
	 * <li>Comision
	 * <li>Subtotales
	 * 
	 * @param recalcularMora si true recalcula la mora cada vez que sea llamado esta funcion, 
	 * si es false no se vuelve a aplicar la mora a los subsistemas
	 * 
	 * @return PlanillaTotalesDTO con toda la informacion de los totales
	 * 
	 * @throws ApplicationException
	 */
	public PlanillaTotalesDTO getPlanillaTotalesDTO(boolean recalcularMora) throws ApplicationException{
		// The flag is stored on the instance, so it also governs every later call that does not
		// pass its own value.
		this.recalcularMora = recalcularMora;
		return getPlanillaTotalesDTO();
	}
	
	/**
	 * Devuelve el objeto PlanillaTotalesDTO con toda la informacion de los totales, 
	 * pero antes de devolver esta informacion se tienen que realizar algunos calculos e ir 
	 * totalizando.
	 * <p>Se calcula y agregan los valores de:
	 * <p><ul><li>Mora
	 * <li>Comision
	 * <li>Subtotales
	 * 
	 * @param recalcularMora si true recalcula la mora cada vez que sea llamado esta funcion, 
	 * si es false no se vuelve a aplicar la mora a los subsistemas
	 * 
	 * @param fechaPago fecha para la cual se va calcular la mora
	 * 
	 * @return PlanillaTotalesDTO con toda la informacion de los totales
	 * 
	 * @throws ApplicationException
	 */
	public PlanillaTotalesDTO getPlanillaTotalesDTO(boolean recalcularMora, Calendar fechaPago) throws ApplicationException{
		// The flag stays on the instance after this call, like the overload that takes only the
		// flag.
		this.recalcularMora = recalcularMora;
		return getPlanillaTotalesDTO(fechaPago);
	}
	
	
	/**
	 * realiza todas las reglas finales como son 
	 * la aplicacion de la mora 
	 * calculo de comision
	 * 
	 * @throws ApplicationException
	 */
	private void finalizarTotales(Calendar fechaPago) throws ApplicationException{
		//Inicializa los objetos necesarios para realizar los calculos de los totales
		inicializarObjetosParaCalculosDeTotales();
		//crea los objetos para aplicar la mora y se realizan los calculos para obtener la mora
		totalizadorPlanillaAplicadorMora.antesDeAplicarMora(planillaTotalesDTO, planillaAportanteDTO, fechaPago);
		//toma el tiempo de inicio del calculo
		@SuppressWarnings("unused")
		long inicio = Calendar.getInstance().getTimeInMillis();
		//Hace los calculos y obtiene los nuevos valores de los totales a pagar
		InicioFinalizarTotales(fechaPago);
		//toma el tiempo de fin del calculo
		@SuppressWarnings("unused")
		long fin = Calendar.getInstance().getTimeInMillis();
	}
	
	/**
	 * Crea los objetos necesarios para realizar el calculo de la mora, etc
	 * 
	 * @throws ApplicationException
	 */
	private void inicializarObjetosParaCalculosDeTotales() throws ApplicationException{
		//Crea el objeto que realiza la consulta de la configuracion general
		ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence =
			new ConfiguracionGeneralConsultaCoherence();
		
		//Obtiene el objeto de tipo de clase de aportante y de formas de presentacion de la planilla
		TipoClaseAportanteType tipoClaseAportanteType = TipoClaseAportanteType.
			getTipoClaseAportanteTypeXId(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante());
		TipoFormasPresentacionType tipoFormasPresentacionType = TipoFormasPresentacionType.
			getTipoFormasPresentacionXId(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiFormaPresentacion());
		
		//crea el objeto que calcula el dia de pago oportuno para la planilla y verifica si 
		//ya se ha calculado el dia de pago 
		if(this.diaPagoOportuno == null){
			this.diaPagoOportuno = new NSOIRNPlanillaBiz().calcularRN010FechaDePagoOportuna(
					this.planillaAportanteDTO.getPeriodoLiquidacionSalud(),
					this.planillaAportanteDTO.getInformacionAportantePlanillaDTO().getNumeroIdentificacion(),
					tipoClaseAportanteType,
					tipoFormasPresentacionType);
		}
		
		//si el totlizador para calcular la mora es nulo, lo crea
		if(totalizadorPlanillaAplicadorMora == null){
			
			// When a previously applied arrears configuration was given to the constructor, the
			// arrears applier is built from it so arrears are recomputed with that configuration
			// rather than a freshly looked-up one.
			if(ultimaMoraAplicada != null){
				this.totalizadorPlanillaAplicadorMora = new TotalizadorPlanillaAplicadorMora(
					planillaAportanteDTO, configuracionGeneralConsultaCoherence, this.diaPagoOportuno, ultimaMoraAplicada);
			}else{
				this.totalizadorPlanillaAplicadorMora = new TotalizadorPlanillaAplicadorMora(
						planillaAportanteDTO, configuracionGeneralConsultaCoherence, this.diaPagoOportuno);
			}
		}
		
		//si totlizadorPlanillaCalcularCamposTotalesPorAdm es null, lo crea
		if(totalizadorPlanillaCalcularCamposTotalesPorAdm == null)
			totalizadorPlanillaCalcularCamposTotalesPorAdm = new TotalizadorPlanillaCalcularCamposTotalesPorAdm();
	}
	
	/**
	 * Finaliza todos los totales, estos colocan los valores que se deberan pagar por cada subsistema, etc
	 * 
	 * @throws ApplicationException
	 */
	private void InicioFinalizarTotales(Calendar fechaPago) throws ApplicationException{
		// The eight subsystems run before the commission, because the commission step copies the
		// grand total accumulated by them into the subtotal. Moving the commission earlier would
		// leave the subtotal without those amounts.
		finalizarTotalPension(fechaPago);
		finalizarTotalSalud(fechaPago);
		finalizarTotalARP(fechaPago);
		finalizarTotalCCF(fechaPago);
		finalizarTotalSENA(fechaPago);	
		finalizarTotalICBF(fechaPago);
		finalizarTotalESAP(fechaPago);
		finalizarTotalMEN(fechaPago);
		finalizarTotalComisionDePlanilla();
	}
	
	/**
	 * Agrega la comision para los tipos de planilla que aplica y le pone los valores 
	 * correspondientes al objeto planillaTotalesDTO
	 * 
	 * @throws ApplicationException
	 */
	private void finalizarTotalComisionDePlanilla() throws ApplicationException{
		//Verifica si la planilla es de tipo M o tipo N
		if(planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.
				M_MORA.getIdTpPlanilla()) || planillaAportanteDTO.getIdSoiTpPlanilla().
				equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla())){
			//Si es tipo M o N se recupera la comision
			//se muestra la comision en la salida de informacion
			planillaTotalesDTO.setMostrarComision(true);
			ParametroDTO valorComision = null;
			ParametroDTO ivaComision = null;
			// In disconnected mode, commission parameters come only from the DTO. A missing
			// parameter stays null, and the commission is then left at zero.
			if(aplicadorMoraDesconectadoDTO != null){
				if(aplicadorMoraDesconectadoDTO.getValorComisionParametro() != null){
					valorComision = aplicadorMoraDesconectadoDTO.getValorComisionParametro();
				}
				if(aplicadorMoraDesconectadoDTO.getIvaComisionParametro() != null){
					ivaComision = aplicadorMoraDesconectadoDTO.getIvaComisionParametro();
				}
			}else{
				// Connected mode looks the parameters up as of the current date, not the payment
				// date passed to the totals.
				ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
				//obtiene el valor de la comision
				valorComision = configuracionGeneralConsultaDG.
					consultarParametro(ParametrosType.COM_PLANILLA_MN.
					getIdSoiParametro(), Calendar.getInstance());
				//obtiane el valor del iva de la comision
				ivaComision = configuracionGeneralConsultaDG.
					consultarParametro(ParametrosType.IVA_COM_PLANILLA_MN.
						getIdSoiParametro(), Calendar.getInstance());
			}
			
			//Verifica que las dos comisiones cumplan todas las condiciones para ser sumadas
			if(valorComision != null && valorComision.getValorNumerico() != null &&
					ivaComision != null && ivaComision.getValorNumerico() != null){
				//se muestra la comision en la salida de informacion
				planillaTotalesDTO.setMostrarComision(true);
				//el subtotal es el valor de todas las salidas de informacion menos la comision
				planillaTotalesDTO.setValorSubTotal(planillaTotalesDTO.getVlrGranTotal());
				//asigna los valores a la comision
				planillaTotalesDTO.setValorComision(valorComision.getValorNumerico());
				// The commission is only added when both the value and the VAT are present. If
				// only one is present, neither is added, although the commission is still marked
				// to be shown.
				planillaTotalesDTO.setIvaComision(ivaComision.getValorNumerico());
				//suma el valor de la comision
				new TotalizadorPlanillaSubtotalizador().sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getValorComision());
				//suma el valor del iva a la misma agrupacion de la comision
				new TotalizadorPlanillaSubtotalizador().sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getIvaComision());
				
			}			
		}
	}
	
	/**
	 * Realiza todos los calculos de aplicar la mora, generar pagar por adm, etc 
	 * para el subsistema de pension
	 * 
	 * @throws ApplicationException
	 */
	private void finalizarTotalPension(Calendar fechaPago) throws ApplicationException{
		Hashtable<String, Object> totalSubsistemaPension = getTotalPorSubSistema(TipoSubSistemasType.SUBSISTEMA_PENSION);
		Collection<Object> valorestotalSubsistemaPension = totalSubsistemaPension.values();
		TotalizadorPlanillaCalcularTotalAPagarPorAdm totalizadorPlanillaCalcularTotalAPagarPorAdm = new TotalizadorPlanillaCalcularTotalAPagarPorAdm();
		
		//instancia el totalizador que calcula los totales de los subtotales
		TotalizadorPlanillaSubtotalizador totalizadorPlanillaSubtotalizador = new TotalizadorPlanillaSubtotalizador();
		
		// Every value in the pension table must be a PlanillaTotalPensionDTO. Any other type fails
		// the cast with a ClassCastException. An empty table adds nothing beyond the current
		// pension amount.
		for(Object objPlanillaTotalPensionDTO : valorestotalSubsistemaPension){
			PlanillaTotalPensionDTO planillaTotalPensionDTO = (PlanillaTotalPensionDTO)objPlanillaTotalPensionDTO;
			
			// With recalculation turned off, arrears already on each administrator's total are
			// kept as they are, while the final fields and the amount to pay are still recomputed.
			if(this.recalcularMora)
				//Aplica la mora y junta las mora para las salida para las administradoras pagar
				totalizadorPlanillaAplicadorMora.aplicarMoraPension(planillaTotalPensionDTO, fechaPago);
			//Calcula el iva e interes de mora
			totalizadorPlanillaCalcularCamposTotalesPorAdm.aplicarTotalesFinalesPension(planillaTotalPensionDTO);
			//Calcula el total a pagar de pension					
			totalizadorPlanillaCalcularTotalAPagarPorAdm.calcularTotalPension(planillaTotalesDTO, planillaTotalPensionDTO);
		}
		
		// The pension amount is added to the grand total once, after all administrators are
		// processed, not once per administrator.
		totalizadorPlanillaSubtotalizador.sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getVlrPagarPensiones());
	}
	
	/**
	 * Realiza todos los calculos de aplicar la mora, generar pagar por adm, etc 
	 * para el subsistema de salud
	 * 
	 * @throws ApplicationException
	 */
	private void finalizarTotalSalud(Calendar fechaPago) throws ApplicationException{
		Hashtable<String, Object> totalSubsistemaSalud = getTotalPorSubSistema(TipoSubSistemasType.SUBSISTEMA_SALUD);
		Collection<Object> valorestotalSubsistemaSalud = totalSubsistemaSalud.values();
		
		// Every value in the health table must be a PlanillaTotalSaludDTO. The health finalization
		// also receives the contributor DTO, unlike pension.
		for(Object objPlanillaTotalSaludDTO : valorestotalSubsistemaSalud){
			PlanillaTotalSaludDTO planillaTotalSaludDTO = (PlanillaTotalSaludDTO)objPlanillaTotalSaludDTO;
			
			if(this.recalcularMora)
				//aplica la mora
				this.totalizadorPlanillaAplicadorMora.aplicarMoraSalud(planillaTotalSaludDTO, fechaPago);
			//Calcula el iva e interes de mora
			this.totalizadorPlanillaCalcularCamposTotalesPorAdm.aplicarTotalesFinalesSalud(planillaAportanteDTO, planillaTotalSaludDTO);
			//Calcula el total a pagar de salud
			TotalizadorPlanillaCalcularTotalAPagarPorAdm totalizadorPlanillaCalcularTotalAPagarPorAdm = new TotalizadorPlanillaCalcularTotalAPagarPorAdm();
			totalizadorPlanillaCalcularTotalAPagarPorAdm.calcularTotalSalud(planillaTotalesDTO, planillaTotalSaludDTO);
		}
		
		// The health amount joins the grand total once, after the loop.
		new TotalizadorPlanillaSubtotalizador().sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getVlrPagarSalud());
	}
	
	/**
	 * Realiza todos los calculos de aplicar la mora, generar pagar por adm, etc 
	 * para el subsistema de ARP
	 * 
	 * @throws ApplicationException
	 */
	private void finalizarTotalARP(Calendar fechaPago) throws ApplicationException{
		Hashtable<String, Object> totalSubsistemaARP = getTotalPorSubSistema(TipoSubSistemasType.SUBSISTEMA_ARP);
		Collection<Object> valorestotalSubsistemaARP = totalSubsistemaARP.values();
		
		// Every value must be a PlanillaTotalRiesgosProfesionalesDTO, or the cast fails.
		for(Object objPlanillaTotalARPDTO : valorestotalSubsistemaARP){
			PlanillaTotalRiesgosProfesionalesDTO planillaTotalRiesgosProfesionalesDTO = 
				(PlanillaTotalRiesgosProfesionalesDTO)objPlanillaTotalARPDTO;
			
			if(this.recalcularMora)
				//Aplica la mora para lalida para pagar ARP
				this.totalizadorPlanillaAplicadorMora.aplicarMoraARP(planillaTotalRiesgosProfesionalesDTO, fechaPago);
			//Calcula el iva e interes de mora
			this.totalizadorPlanillaCalcularCamposTotalesPorAdm.aplicarTotalesFinalesARP(planillaTotalRiesgosProfesionalesDTO);
			//Calcula el total a pagar de arp
			new TotalizadorPlanillaCalcularTotalAPagarPorAdm().calcularTotalARP(planillaTotalesDTO, planillaTotalRiesgosProfesionalesDTO);
		}
		
		
		new TotalizadorPlanillaSubtotalizador().sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getVlrPagarRiesgosProfesionales());
	}
	
	/**
	 * Realiza todos los calculos de aplicar la mora, generar pagar por adm, etc 
	 * para el subsistema de CCF
	 * 
	 * @throws ApplicationException
	 */
	private void finalizarTotalCCF(Calendar fechaPago) throws ApplicationException{		
		Hashtable<String, Object> totalSubsistemaCCF = getTotalPorSubSistema(TipoSubSistemasType.SUBSISTEMA_CCF);
		Collection<Object> valorestotalSubsistemaCCF = totalSubsistemaCCF.values();
		
		// Every value must be a PlanillaTotalCajaCompensacionDTO, or the cast fails.
		for(Object objPlanillaTotalCCFDTO : valorestotalSubsistemaCCF){
			PlanillaTotalCajaCompensacionDTO planillaTotalCajaCompensacionDTO = 
				(PlanillaTotalCajaCompensacionDTO)objPlanillaTotalCCFDTO;
			
			if(this.recalcularMora)
				//Aplica la mora para lalida para pagar CCF
				this.totalizadorPlanillaAplicadorMora.aplicarMoraCCF(planillaTotalCajaCompensacionDTO, fechaPago);
			//Calcula el iva e interes de mora
			this.totalizadorPlanillaCalcularCamposTotalesPorAdm.aplicarTotalesFinalesCCF(planillaTotalCajaCompensacionDTO);
			//Calcula el total a pagar de CCF
			new TotalizadorPlanillaCalcularTotalAPagarPorAdm().calcularTotalCCF(planillaTotalesDTO, planillaTotalCajaCompensacionDTO);
		}
		
		new TotalizadorPlanillaSubtotalizador().sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getVlrCajasCompensacion());
	}
	
	/**
	 * Realiza todos los calculos de aplicar la mora, generar pagar por el SENA, etc 
	 * 
	 * @throws ApplicationException
	 */
	private void finalizarTotalSENA(Calendar fechaPago) throws ApplicationException{
		//obtiene el objeto del total del sena
		PlanillaTotalSenaDTO planillaTotalSenaDTO = planillaTotalesDTO.getPlanillaTotalSenaDTO();
		
		// SENA, ICBF, ESAP and the education ministry have a single total object on the DTO rather
		// than one per administrator, so there is no loop here.
		if(this.recalcularMora)	
			//aplica la mora
			this.totalizadorPlanillaAplicadorMora.aplicarMoraSENA(planillaTotalSenaDTO, fechaPago);
		//Calcula el iva e interes de mora
		this.totalizadorPlanillaCalcularCamposTotalesPorAdm.aplicarTotalesFinalesSENA(planillaTotalSenaDTO);
		//Calcula el total a pagar del sena
		new TotalizadorPlanillaCalcularTotalAPagarPorAdm().calcularTotalSENA(planillaTotalesDTO, planillaTotalSenaDTO);
		
		new TotalizadorPlanillaSubtotalizador().sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getVlrPagarSena());
	}
	
	/**
	 * Realiza todos los calculos de aplicar la mora, generar pagar por el ICBF, etc 
	 * 
	 * @throws ApplicationException
	 */
	private void finalizarTotalICBF(Calendar fechaPago) throws ApplicationException{
		//obtiene el objeto del total del icbf
		PlanillaTotalIcbfDTO planillaTotalIcbfDTO = planillaTotalesDTO.getPlanillaTotalIcbfDTO();
		
		if(this.recalcularMora)
			//aplica la mora
			this.totalizadorPlanillaAplicadorMora.aplicarMoraICBF(planillaTotalIcbfDTO, fechaPago);
		//Calcula el iva e interes de mora
		this.totalizadorPlanillaCalcularCamposTotalesPorAdm.aplicarTotalesFinalesICBF(planillaTotalIcbfDTO);
		//Calcula el total a pagar del icbf
		new TotalizadorPlanillaCalcularTotalAPagarPorAdm().calcularTotalICBF(planillaTotalesDTO, planillaTotalIcbfDTO);
		//suma el total del icbf
		new TotalizadorPlanillaSubtotalizador().sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getVlrPagarICBF());
	}
	
	/**
	 * Realiza todos los calculos de aplicar la mora, generar pagar por la ESAP, etc 
	 * 
	 * @throws ApplicationException
	 */
	private void finalizarTotalESAP(Calendar fechaPago) throws ApplicationException{
		//obtiene el objeto del total de la esap
		PlanillaTotalEsapDTO planillaTotalEsapDTO = planillaTotalesDTO.getPlanillaTotalEsapDTO();
		
		if(this.recalcularMora)		
			//aplica la mora
			this.totalizadorPlanillaAplicadorMora.aplicarMoraESAP(planillaTotalEsapDTO, fechaPago);
		//Calcula el iva e interes de mora
		this.totalizadorPlanillaCalcularCamposTotalesPorAdm.aplicarTotalesFinalesESAP(planillaTotalEsapDTO);
		//Calcula el total a pagar de la esap
		
		new TotalizadorPlanillaCalcularTotalAPagarPorAdm().calcularTotalESAP(planillaTotalesDTO, planillaTotalEsapDTO);
		
		new TotalizadorPlanillaSubtotalizador().sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getVlrPagarESAP());
	}

	/**
	 * Realiza todos los calculos de aplicar la mora, generar pagar por el Ministerio de Educacion, etc 
	 * 
	 * @throws ApplicationException
	 */
	private void finalizarTotalMEN(Calendar fechaPago) throws ApplicationException{
		//obtiene el objeto del total del ministerio de educacion
		PlanillaTotalMinEducacionDTO planillaTotalMinEducacionDTO = planillaTotalesDTO.getPlanillaTotalMinEducacionDTO();
		
		if(this.recalcularMora)
			//aplica la mora
			this.totalizadorPlanillaAplicadorMora.aplicarMoraMEN(planillaTotalMinEducacionDTO, fechaPago);
		//Calcula el iva e interes de mora
		this.totalizadorPlanillaCalcularCamposTotalesPorAdm.aplicarTotalesFinalesMEN(planillaTotalMinEducacionDTO);
		//Calcula el total a pagar del ministerio de educacion
		new TotalizadorPlanillaCalcularTotalAPagarPorAdm().calcularTotalMEN(planillaTotalesDTO, planillaTotalMinEducacionDTO);
		new TotalizadorPlanillaSubtotalizador().sumarAlGranTotal(planillaTotalesDTO, planillaTotalesDTO.getVlrPagarMinisterioEducacion());
	}
	
	/**
	 * Obtiene los totales del subsistema indicado, creandolos si aun no existen
	 * 
	 * @param tipoSubSistemasType
	 * @return los totales del subsistema
	 */
	public Hashtable<String, Object> getTotalPorSubSistema(TipoSubSistemasType tipoSubSistemasType){
		//obtiene la informacion del subsistema
		Hashtable<String, Object> totalSubSistema = planillaTotalesDTO.getTotalesSubsistema().get(tipoSubSistemasType);
		
		//si no hay informacion cree el objeto Hashtable para inicializarlo
		if(totalSubSistema == null){
			// A missing table for the subsystem is created and stored in the DTO, so later calls
			// and callers see the same table, and an empty subsystem yields an empty iteration
			// rather than null.
			totalSubSistema = new Hashtable<String, Object>();
			planillaTotalesDTO.getTotalesSubsistema().put(tipoSubSistemasType, totalSubSistema);
		}
		
		return totalSubSistema;
	}
	
	/**
	 * A static version of the lookup for callers holding only a totals DTO. It has the same
	 * create-and-store behaviour on a missing table.
	 */
	public static Hashtable<String, Object> getTotalPorSubSistema(PlanillaTotalesDTO planillaTotalesDTO,
			TipoSubSistemasType tipoSubSistemasType){
		//obtiene la informacion del subsistema
		Hashtable<String, Object> totalSubSistema = planillaTotalesDTO.getTotalesSubsistema().get(tipoSubSistemasType);
		
		//si no hay informacion cree el objeto Hashtable para inicializarlo
		if(totalSubSistema == null){
			totalSubSistema = new Hashtable<String, Object>();
			planillaTotalesDTO.getTotalesSubsistema().put(tipoSubSistemasType, totalSubSistema);
		}
		
		return totalSubSistema;
	}
	
	
	
	/**
	 * Devuelve el objeto PlanillaTotalesDTO con toda la informacion de los totales, 
	 * pero antes de devolver esta informacion se tienen que realizar algunos calculos e ir 
	 * totalizando.
	 * <p>Se calcula y agregan los valores de:
	 * <p><ul><li>Mora
	 * <li>Comision
	 * <li>Subtotales
	 * 
	 * @return PlanillaTotalesDTO con toda la informacion de los totales
	 * 
	 * @throws ApplicationException
	 */
	public PlanillaTotalesDTO getPlanillaTotalesDTODesconectado(Calendar fechaPagoReal) throws ApplicationException{
		// Disconnected mode needs the disconnected DTO set through a constructor, because it is
		// read directly for the payment day and the appliers.
		this.fechaRealPago = fechaPagoReal;
		
		//inicializa los totales en cero
		planillaTotalesDTO.setVlrGranTotal(BigDecimal.ZERO);
		planillaTotalesDTO.setVlrGranTotalMora(BigDecimal.ZERO);
		planillaTotalesDTO.setVlrPagarPensiones(BigDecimal.ZERO);
		planillaTotalesDTO.setVlrPagarSalud(BigDecimal.ZERO);
		planillaTotalesDTO.setVlrPagarRiesgosProfesionales(BigDecimal.ZERO);
		planillaTotalesDTO.setVlrCajasCompensacion(BigDecimal.ZERO);
		planillaTotalesDTO.setVlrPagarSena(BigDecimal.ZERO);
		planillaTotalesDTO.setVlrPagarICBF(BigDecimal.ZERO);
		planillaTotalesDTO.setVlrPagarESAP(BigDecimal.ZERO);
		planillaTotalesDTO.setVlrPagarMinisterioEducacion(BigDecimal.ZERO);
		planillaTotalesDTO.setValorComision(BigDecimal.ZERO);
		planillaTotalesDTO.setIvaComision(BigDecimal.ZERO);
		
		//Se obtiene el dia de pago desconectado
		this.diaPagoOportuno = aplicadorMoraDesconectadoDTO.getDiaPagoOportunoDTO();
		
		//reliza el proceso de finalizar
		finalizarTotalesDesconectado(fechaPagoReal, aplicadorMoraDesconectadoDTO);
		//realizo los calculos de todos los subtotales
		TotalizadorPlanillaSubtotalizador totalizadorPlanillaSubtotalizador = new TotalizadorPlanillaSubtotalizador(aplicadorMoraDesconectadoDTO);
		
		// Subtotals run after finalizing, for the same ordering reason as in connected mode.
		totalizadorPlanillaSubtotalizador.realizarCalculoSubtotales(planillaTotalesDTO);
		
		planillaTotalesDTO = totalizadorPlanillaSubtotalizador.sumarGranTotalMora(planillaTotalesDTO);
		
		return this.planillaTotalesDTO;
	}
	
	/**
	 * realiza todas las reglas finales como son 
	 * la aplicacion de la mora 
	 * calculo de comision
	 * 
	 * @throws ApplicationException 
	 */
	private void finalizarTotalesDesconectado(Calendar fechaPago, AplicadorMoraDesconectadoDTO aplicadorMoraDesconectadoDTO) throws ApplicationException{
		//crea los objetos para aplicar la mora y se realizan los calculos para obtener la mora
		this.totalizadorPlanillaAplicadorMora = new TotalizadorPlanillaAplicadorMora(this.planillaAportanteDTO, aplicadorMoraDesconectadoDTO);
		this.totalizadorPlanillaCalcularCamposTotalesPorAdm = new TotalizadorPlanillaCalcularCamposTotalesPorAdm(aplicadorMoraDesconectadoDTO);
		totalizadorPlanillaAplicadorMora.antesDeAplicarMora(planillaTotalesDTO, planillaAportanteDTO, fechaPago);
		//toma el tiempo de inicio del calculo
		@SuppressWarnings("unused")
		long inicio = Calendar.getInstance().getTimeInMillis();
		//Hace los calculos y obtiene los nuevos valores de los totales a pagar
		InicioFinalizarTotales(fechaPago);
		//toma el tiempo de fin del calculo
		@SuppressWarnings("unused")
		long fin = Calendar.getInstance().getTimeInMillis();
	}

	public Integer getNumeroDeCotizantesAdicionados() {
		return numeroDeCotizantesAdicionados;
	}


	public boolean isRecalcularMora() {
		return recalcularMora;
	}


	public void setRecalcularMora(boolean recalcularMora) {
		this.recalcularMora = recalcularMora;
	}
	
	/**
	 * valida que sea BigDecimal y no sea null
	 * 
	 * @param valor
	 * @return BigDecimal.ZERO si el valor viene null
	 */
	public BigDecimal validarBigDecimal(BigDecimal valor) {
		// Null becomes zero, so arithmetic on the result never meets a null.
		if(valor == null)
			return BigDecimal.ZERO;
		else
			return valor;
	}
	
	
}
