package com.welvenex.pla.biz.transfer;

import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.MoraVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Hashtable;

/**
 * Serializable holder for the totals of a planilla: subsystem subtotals, amounts to pay per
 * entity, counts of reporting administrators, late-payment data and commission values. clone()
 * produces a copy that shares some members with the source and duplicates others, so callers must
 * not assume full independence.
 */
public class PlanillaTotalesDTO implements Serializable {

	/**
	 * Fecha de la planilla.
	 */
	private Calendar fechaCreacion;

	/**
	 * Version de la clase
	 */
	private static final long serialVersionUID = 1L;
	private PlanillaTotalPensionDTO subtotalPension;
	private PlanillaTotalSaludDTO subtotalSalud;
	private PlanillaTotalRiesgosProfesionalesDTO subtotalRiesgosProfesionales;
	private PlanillaTotalCajaCompensacionDTO subtotalCajasCompensacion;
	/**
	 * The vlrPagar* amounts are stored exactly as set; no method here checks them against the
	 * subtotal DTOs or vlrGranTotal.
	 */
	private BigDecimal vlrPagarPensiones;
	private BigDecimal vlrPagarSalud;
	private BigDecimal vlrPagarRiesgosProfesionales;
	private BigDecimal vlrCajasCompensacion;
	private PlanillaTotalEsapDTO planillaTotalEsapDTO;
	private PlanillaTotalIcbfDTO planillaTotalIcbfDTO;
	private PlanillaTotalMinEducacionDTO planillaTotalMinEducacionDTO;
	private PlanillaTotalSenaDTO planillaTotalSenaDTO;
	private PlanillaTotalParafiscalesDTO subTotalParafiscales;
	private BigDecimal vlrPagarSena;
	private BigDecimal vlrPagarICBF;
	private BigDecimal vlrPagarESAP;
	private BigDecimal vlrPagarMinisterioEducacion;
	private BigDecimal vlrGranTotal;
	/**
	 * Boxed counts, so they are null until set and unboxing them before that throws
	 * NullPointerException.
	 */
	private Integer numeroAdministradorasPension;
	private Integer numeroEPSReportadas;
	private Integer numeroARPReportadas;
	private Integer numeroCCFReportadas;
	/**
	 * Totals grouped by subsystem type, each holding an untyped map from String keys to values;
	 * readers must cast entries to the type the writer stored.
	 */
	private Hashtable<TipoSubSistemasType, Hashtable<String, Object>> totalesSubsistema;
	/**
	 * Grand total including late-payment interest; it sits alongside vlrGranTotal and nothing in
	 * this class computes either one.
	 */
	private BigDecimal vlrGranTotalMora;

	/**
	 *
	 * Obtiene el valor del atributo tasaAplicada.
	 * @return tasaAplicada a obtener.
	 */
	public MoraVO getTasaAplicada(){
		return tasaAplicada;
	}

	/**
	 *
	 * Establece el valor del atributo tasaAplicada.
	 * @param tasaAplicada valor para cargar al atributo tasaAplicada.
	 */
	public void setTasaAplicada(MoraVO tasaAplicada){
		this.tasaAplicada = tasaAplicada;
	}

	/**
	 * Obtiene el vlrGranTotalMora
	 *
	 *@return Retorna el valor del atributo vlrGranTotalMora
	 */
	public BigDecimal getVlrGranTotalMora() {
		return vlrGranTotalMora;
	}

	/**
	 * Establece el Valor vlrGranTotalMora
	 *
	 * @param vlrGranTotalMora El nuevo valor para vlrGranTotalMora
	 */
	public void setVlrGranTotalMora(BigDecimal vlrGranTotalMora) {
		this.vlrGranTotalMora = vlrGranTotalMora;
	}

	
	/**
	 * Obtiene el vlrPagarSena
	 *
	 *@return Retorna el valor del atributo vlrPagarSena
	 */
	public BigDecimal getVlrPagarSena() {
		return vlrPagarSena;
	}

	/**
	 * Establece el Valor vlrPagarSena
	 *
	 * @param vlrPagarSena El nuevo valor para vlrPagarSena
	 */
	public void setVlrPagarSena(BigDecimal vlrPagarSena) {
		this.vlrPagarSena = vlrPagarSena;
	}

	/**
	 * Obtiene el vlrPagarICBF
	 *
	 *@return Retorna el valor del atributo vlrPagarICBF
	 */
	public BigDecimal getVlrPagarICBF() {
		return vlrPagarICBF;
	}

	/**
	 * Establece el Valor vlrPagarICBF
	 *
	 * @param vlrPagarICBF El nuevo valor para vlrPagarICBF
	 */
	public void setVlrPagarICBF(BigDecimal vlrPagarICBF) {
		this.vlrPagarICBF = vlrPagarICBF;
	}

	/**
	 * Obtiene el vlrPagarESAP
	 *
	 *@return Retorna el valor del atributo vlrPagarESAP
	 */
	public BigDecimal getVlrPagarESAP() {
		return vlrPagarESAP;
	}

	/**
	 * Establece el Valor vlrPagarESAP
	 *
	 * @param vlrPagarESAP El nuevo valor para vlrPagarESAP
	 */
	public void setVlrPagarESAP(BigDecimal vlrPagarESAP) {
		this.vlrPagarESAP = vlrPagarESAP;
	}

	/**
	 * Obtiene el vlrPagarMinisterioEducacion
	 *
	 *@return Retorna el valor del atributo vlrPagarMinisterioEducacion
	 */
	public BigDecimal getVlrPagarMinisterioEducacion() {
		return vlrPagarMinisterioEducacion;
	}

	/**
	 * Establece el Valor vlrPagarMinisterioEducacion
	 *
	 * @param vlrPagarMinisterioEducacion El nuevo valor para vlrPagarMinisterioEducacion
	 */
	public void setVlrPagarMinisterioEducacion(
			BigDecimal vlrPagarMinisterioEducacion) {
		this.vlrPagarMinisterioEducacion = vlrPagarMinisterioEducacion;
	}

	/**
	 * Obtiene el vlrGranTotal
	 *
	 *@return Retorna el valor del atributo vlrGranTotal
	 */
	public BigDecimal getVlrGranTotal() {
		return vlrGranTotal;
	}

	/**
	 * Establece el Valor vlrGranTotal
	 *
	 * @param vlrGranTotal El nuevo valor para vlrGranTotal
	 */
	public void setVlrGranTotal(BigDecimal vlrGranTotal) {
		this.vlrGranTotal = vlrGranTotal;
	}

	/**
	 * Obtiene el numeroAdministradorasPension
	 *
	 *@return Retorna el valor del atributo numeroAdministradorasPension
	 */
	public Integer getNumeroAdministradorasPension() {
		return numeroAdministradorasPension;
	}

	/**
	 * Establece el Valor numeroAdministradorasPension
	 *
	 * @param numeroAdministradorasPension El nuevo valor para numeroAdministradorasPension
	 */
	public void setNumeroAdministradorasPension(
			Integer numeroAdministradorasPension) {
		this.numeroAdministradorasPension = numeroAdministradorasPension;
	}

	/**
	 * Obtiene el numeroEPSReportadas
	 *
	 *@return Retorna el valor del atributo numeroEPSReportadas
	 */
	public Integer getNumeroEPSReportadas() {
		return numeroEPSReportadas;
	}

	/**
	 * Establece el Valor numeroEPSReportadas
	 *
	 * @param numeroEPSReportadas El nuevo valor para numeroEPSReportadas
	 */
	public void setNumeroEPSReportadas(Integer numeroEPSReportadas) {
		this.numeroEPSReportadas = numeroEPSReportadas;
	}

	/**
	 * Obtiene el numeroARPReportadas
	 *
	 *@return Retorna el valor del atributo numeroARPReportadas
	 */
	public Integer getNumeroARPReportadas() {
		return numeroARPReportadas;
	}

	/**
	 * Establece el Valor numeroARPReportadas
	 *
	 * @param numeroARPReportadas El nuevo valor para numeroARPReportadas
	 */
	public void setNumeroARPReportadas(Integer numeroARPReportadas) {
		this.numeroARPReportadas = numeroARPReportadas;
	}

	/**
	 * Obtiene el numeroCCFReportadas
	 *
	 *@return Retorna el valor del atributo numeroCCFReportadas
	 */
	public Integer getNumeroCCFReportadas() {
		return numeroCCFReportadas;
	}

	/**
	 * Establece el Valor numeroCCFReportadas
	 *
	 * @param numeroCCFReportadas El nuevo valor para numeroCCFReportadas
	 */
	public void setNumeroCCFReportadas(Integer numeroCCFReportadas) {
		this.numeroCCFReportadas = numeroCCFReportadas;
	}

	/**
	 * Obtiene el totalesSubsistema
	 *
	 *@return Retorna el valor del atributo totalesSubsistema
	 */
	public Hashtable<TipoSubSistemasType, Hashtable<String, Object>> getTotalesSubsistema() {
		return totalesSubsistema;
	}

	/**
	 * Establece el Valor totalesSubsistema
	 *
	 * @param totalesSubsistema El nuevo valor para totalesSubsistema
	 */
	public void setTotalesSubsistema(
			Hashtable<TipoSubSistemasType, Hashtable<String, Object>> totalesSubsistema) {
		this.totalesSubsistema = totalesSubsistema;
	}

	/**
	 * Obtiene el planillaTotalEsapDTO
	 *
	 *@return Retorna el valor del atributo planillaTotalEsapDTO
	 */
	public PlanillaTotalEsapDTO getPlanillaTotalEsapDTO() {
		return planillaTotalEsapDTO;
	}

	/**
	 * Establece el Valor planillaTotalEsapDTO
	 *
	 * @param planillaTotalEsapDTO El nuevo valor para planillaTotalEsapDTO
	 */
	public void setPlanillaTotalEsapDTO(
			PlanillaTotalEsapDTO planillaTotalEsapDTO) {
		this.planillaTotalEsapDTO = planillaTotalEsapDTO;
	}

	/**
	 * Obtiene el planillaTotalIcbfDTO
	 *
	 *@return Retorna el valor del atributo planillaTotalIcbfDTO
	 */
	public PlanillaTotalIcbfDTO getPlanillaTotalIcbfDTO() {
		return planillaTotalIcbfDTO;
	}

	/**
	 * Establece el Valor planillaTotalIcbfDTO
	 *
	 * @param planillaTotalIcbfDTO El nuevo valor para planillaTotalIcbfDTO
	 */
	public void setPlanillaTotalIcbfDTO(
			PlanillaTotalIcbfDTO planillaTotalIcbfDTO) {
		this.planillaTotalIcbfDTO = planillaTotalIcbfDTO;
	}

	/**
	 * Obtiene el planillaTotalMinEducacionDTO
	 *
	 *@return Retorna el valor del atributo planillaTotalMinEducacionDTO
	 */
	public PlanillaTotalMinEducacionDTO getPlanillaTotalMinEducacionDTO() {
		return planillaTotalMinEducacionDTO;
	}

	/**
	 * Establece el Valor planillaTotalMinEducacionDTO
	 *
	 * @param planillaTotalMinEducacionDTO El nuevo valor para planillaTotalMinEducacionDTO
	 */
	public void setPlanillaTotalMinEducacionDTO(
			PlanillaTotalMinEducacionDTO planillaTotalMinEducacionDTO) {
		this.planillaTotalMinEducacionDTO = planillaTotalMinEducacionDTO;
	}

	/**
	 * Obtiene el planillaTotalSenaDTO
	 *
	 *@return Retorna el valor del atributo planillaTotalSenaDTO
	 */
	public PlanillaTotalSenaDTO getPlanillaTotalSenaDTO() {
		return planillaTotalSenaDTO;
	}

	/**
	 * Establece el Valor planillaTotalSenaDTO
	 *
	 * @param planillaTotalSenaDTO El nuevo valor para planillaTotalSenaDTO
	 */
	public void setPlanillaTotalSenaDTO(
			PlanillaTotalSenaDTO planillaTotalSenaDTO) {
		this.planillaTotalSenaDTO = planillaTotalSenaDTO;
	}

	/**
	 * Obtiene el valor del atributo diasDeMora.
	 * @return Integer diasDeMora a obtener.
	 */
	public Integer getDiasDeMora() {
		return diasDeMora;
	}

	/**
	 * Establece el valor del atributo diasDeMora.
	 * @param diasDeMora el diasDeMora para cargar al atributo diasDeMora.
	 */
	public void setDiasDeMora(Integer diasDeMora) {
		this.diasDeMora = diasDeMora;
	}

	public BigDecimal getTasaMoratoria() {
		return tasaMoratoria;
	}

	public void setTasaMoratoria(BigDecimal tasaMoratoria) {
		this.tasaMoratoria = tasaMoratoria;
	}

	/**
	 * Obtiene el valor del atributo subtotalPension
	 *
	 * @return Retorna el subtotalPension
	 */
	public PlanillaTotalPensionDTO getSubtotalPension() {
		return subtotalPension;
	}

	/**
	 * Establece el Valor subtotalPension
	 *
	 * @param subtotalPension -> El valor de subtotalPension a establecer
	 */
	public void setSubtotalPension(PlanillaTotalPensionDTO subtotalPension) {
		this.subtotalPension = subtotalPension;
	}

	/**
	 * Obtiene el valor del atributo subtotalSalud
	 *
	 * @return Retorna el subtotalSalud
	 */
	public PlanillaTotalSaludDTO getSubtotalSalud() {
		return subtotalSalud;
	}

	/**
	 * Establece el Valor subtotalSalud
	 *
	 * @param subtotalSalud -> El valor de subtotalSalud a establecer
	 */
	public void setSubtotalSalud(PlanillaTotalSaludDTO subtotalSalud) {
		this.subtotalSalud = subtotalSalud;
	}

	/**
	 * Obtiene el valor del atributo subtotalRiesgosProfesionales
	 *
	 * @return Retorna el subtotalRiesgosProfesionales
	 */
	public PlanillaTotalRiesgosProfesionalesDTO getSubtotalRiesgosProfesionales() {
		return subtotalRiesgosProfesionales;
	}

	/**
	 * Establece el Valor subtotalRiesgosProfesionales
	 *
	 * @param subtotalRiesgosProfesionales -> El valor de subtotalRiesgosProfesionales a establecer
	 */
	public void setSubtotalRiesgosProfesionales(
			PlanillaTotalRiesgosProfesionalesDTO subtotalRiesgosProfesionales) {
		this.subtotalRiesgosProfesionales = subtotalRiesgosProfesionales;
	}

	/**
	 * Obtiene el valor del atributo subtotalCajasCompensacion
	 *
	 * @return Retorna el subtotalCajasCompensacion
	 */
	public PlanillaTotalCajaCompensacionDTO getSubtotalCajasCompensacion() {
		return subtotalCajasCompensacion;
	}

	/**
	 * Establece el Valor subtotalCajasCompensacion
	 *
	 * @param subtotalCajasCompensacion -> El valor de subtotalCajasCompensacion a establecer
	 */
	public void setSubtotalCajasCompensacion(
			PlanillaTotalCajaCompensacionDTO subtotalCajasCompensacion) {
		this.subtotalCajasCompensacion = subtotalCajasCompensacion;
	}

	/**
	 * Obtiene el valor del atributo vlrPagarPensiones
	 *
	 * @return Retorna el vlrPagarPensiones
	 */
	public BigDecimal getVlrPagarPensiones() {
		return vlrPagarPensiones;
	}

	/**
	 * Establece el Valor vlrPagarPensiones
	 *
	 * @param vlrPagarPensiones -> El valor de vlrPagarPensiones a establecer
	 */
	public void setVlrPagarPensiones(BigDecimal vlrPagarPensiones) {
		this.vlrPagarPensiones = vlrPagarPensiones;
	}

	/**
	 * Obtiene el valor del atributo vlrPagarSalud
	 *
	 * @return Retorna el vlrPagarSalud
	 */
	public BigDecimal getVlrPagarSalud() {
		return vlrPagarSalud;
	}

	/**
	 * Establece el Valor vlrPagarSalud
	 *
	 * @param vlrPagarSalud -> El valor de vlrPagarSalud a establecer
	 */
	public void setVlrPagarSalud(BigDecimal vlrPagarSalud) {
		this.vlrPagarSalud = vlrPagarSalud;
	}

	/**
	 * Obtiene el valor del atributo vlrPagarRiesgosProfesionales
	 *
	 * @return Retorna el vlrPagarRiesgosProfesionales
	 */
	public BigDecimal getVlrPagarRiesgosProfesionales() {
		return vlrPagarRiesgosProfesionales;
	}

	/**
	 * Establece el Valor vlrPagarRiesgosProfesionales
	 *
	 * @param vlrPagarRiesgosProfesionales -> El valor de vlrPagarRiesgosProfesionales a establecer
	 */
	public void setVlrPagarRiesgosProfesionales(
			BigDecimal vlrPagarRiesgosProfesionales) {
		this.vlrPagarRiesgosProfesionales = vlrPagarRiesgosProfesionales;
	}

	/**
	 * Obtiene el valor del atributo vlrCajasCompensacion
	 *
	 * @return Retorna el vlrCajasCompensacion
	 */
	public BigDecimal getVlrCajasCompensacion() {
		return vlrCajasCompensacion;
	}

	/**
	 * Establece el Valor vlrCajasCompensacion
	 *
	 * @param vlrCajasCompensacion -> El valor de vlrCajasCompensacion a establecer
	 */
	public void setVlrCajasCompensacion(BigDecimal vlrCajasCompensacion) {
		this.vlrCajasCompensacion = vlrCajasCompensacion;
	}

	/**
	 * Obtiene el valor del atributo subTotalParafiscales
	 *
	 * @return Retorna el subTotalParafiscales
	 */
	public PlanillaTotalParafiscalesDTO getSubTotalParafiscales() {
		return subTotalParafiscales;
	}

	/**
	 * Establece el Valor subTotalParafiscales
	 *
	 * @param subTotalParafiscales -> El valor de subTotalParafiscales a establecer
	 */
	public void setSubTotalParafiscales(
			PlanillaTotalParafiscalesDTO subTotalParafiscales) {
		this.subTotalParafiscales = subTotalParafiscales;
	}

	/**
	 * Lists every field except vlrGranTotalMora, tasaAplicada, mostrarComision, valorSubTotal,
	 * valorComision and ivaComision. Null fields print as "null". Nested DTOs and the map print
	 * through their own toString().
	 */
	@Override
	public String toString() {
		StringBuilder toString = new StringBuilder(
				" com.welvenex.pla.biz.transfer.PlanillaTotalesDTO [ ");
		toString.append("VlrPagarSena=[");
		toString.append(this.vlrPagarSena).append("],");
		toString.append("VlrPagarICBF=[");
		toString.append(this.vlrPagarICBF).append("],");
		toString.append("VlrPagarESAP=[");
		toString.append(this.vlrPagarESAP).append("],");
		toString.append("VlrPagarMinisterioEducacion=[");
		toString.append(this.vlrPagarMinisterioEducacion).append("],");
		toString.append("VlrGranTotal=[");
		toString.append(this.vlrGranTotal).append("],");
		toString.append("NumeroAdministradorasPension=[");
		toString.append(this.numeroAdministradorasPension).append("],");
		toString.append("NumeroEPSReportadas=[");
		toString.append(this.numeroEPSReportadas).append("],");
		toString.append("NumeroARPReportadas=[");
		toString.append(this.numeroARPReportadas).append("],");
		toString.append("NumeroCCFReportadas=[");
		toString.append(this.numeroCCFReportadas).append("],");
		toString.append("TotalesSubsistema=[");
		toString.append(this.totalesSubsistema).append("],");
		toString.append("PlanillaTotalEsapDTO=[");
		toString.append(this.planillaTotalEsapDTO).append("],");
		toString.append("PlanillaTotalIcbfDTO=[");
		toString.append(this.planillaTotalIcbfDTO).append("],");
		toString.append("PlanillaTotalMinEducacionDTO=[");
		toString.append(this.planillaTotalMinEducacionDTO).append("],");
		toString.append("PlanillaTotalSenaDTO=[");
		toString.append(this.planillaTotalSenaDTO).append("],");
		toString.append("DiasDeMora=[");
		toString.append(this.diasDeMora).append("],");
		toString.append("TasaMoratoria=[");
		toString.append(this.tasaMoratoria).append("],");
		toString.append("SubtotalPension=[");
		toString.append(this.subtotalPension).append("],");
		toString.append("SubtotalSalud=[");
		toString.append(this.subtotalSalud).append("],");
		toString.append("SubtotalRiesgosProfesionales=[");
		toString.append(this.subtotalRiesgosProfesionales).append("],");
		toString.append("SubtotalCajasCompensacion=[");
		toString.append(this.subtotalCajasCompensacion).append("],");
		toString.append("VlrPagarPensiones=[");
		toString.append(this.vlrPagarPensiones).append("],");
		toString.append("VlrPagarSalud=[");
		toString.append(this.vlrPagarSalud).append("],");
		toString.append("VlrPagarRiesgosProfesionales=[");
		toString.append(this.vlrPagarRiesgosProfesionales).append("],");
		toString.append("VlrCajasCompensacion=[");
		toString.append(this.vlrCajasCompensacion).append("],");
		toString.append("SubTotalParafiscales=[");
		toString.append(this.subTotalParafiscales).append("],");
		toString.append("fechaCreacion=[");
		toString.append(this.fechaCreacion).append("],");
		// This closes the list directly after the trailing comma of the last field, so the output
		// ends in "],]".
		toString.append("]");

		return toString.toString();
	}

	/**
	 * @return the valorSubTotal
	 */
	public BigDecimal getValorSubTotal() {
		return valorSubTotal;
	}

	/**
	 * @param valorSubTotal the valorSubTotal to set
	 */
	public void setValorSubTotal(BigDecimal valorSubTotal) {
		this.valorSubTotal = valorSubTotal;
	}

	/**
	 * @return the mostrarComision
	 */
	public boolean isMostrarComision() {
		return mostrarComision;
	}

	/**
	 * @param mostrarComision the mostrarComision to set
	 */
	public void setMostrarComision(boolean mostrarComision) {
		this.mostrarComision = mostrarComision;
	}

	/**
	 * @return the valorComision
	 */
	public BigDecimal getValorComision() {
		return valorComision;
	}

	/**
	 * @param valorComision the valorComision to set
	 */
	public void setValorComision(BigDecimal valorComision) {
		this.valorComision = valorComision;
	}

	/**
	 * @return the ivaComision
	 */
	public BigDecimal getIvaComision() {
		return ivaComision;
	}

	/**
	 * @param ivaComision the ivaComision to set
	 */
	public void setIvaComision(BigDecimal ivaComision) {
		this.ivaComision = ivaComision;
	}

	/**
	 * Defaults to false when no value has been set.
	 */
	private boolean mostrarComision;
	private BigDecimal valorSubTotal;
	private BigDecimal valorComision;
	private BigDecimal ivaComision;

	/**
	 * Numero de dias de mora.
	 */
	private Integer diasDeMora = null;

	private BigDecimal tasaMoratoria = null;
	/**
	 * Declared after the accessors that use it; in Java a field's position in the class does not
	 * affect access from methods.
	 */
	private MoraVO tasaAplicada = null;
	
	public Calendar getFechaCreacion() {
		return fechaCreacion;
	}

	public void setFechaCreacion(Calendar fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	/**
	 * Shallow copy for BigDecimal, Integer, Calendar and MoraVO fields; member clone() for the
	 * nested subtotal DTOs; Hashtable.clone() for totalesSubsistema. A field added to the class is
	 * left null in the copy unless it is also assigned here.
	 */
	@Override
	public Object clone() {
		try {
			// The copy is built with the constructor rather than super.clone(), so only the fields
			// assigned below carry over.
			PlanillaTotalesDTO obj = new PlanillaTotalesDTO();

			//copiando los campos simples
			obj.diasDeMora = this.diasDeMora;
			obj.ivaComision = this.ivaComision;
			obj.mostrarComision = this.mostrarComision;
			obj.numeroAdministradorasPension = this.numeroAdministradorasPension;
			obj.numeroARPReportadas = this.numeroARPReportadas;
			obj.numeroCCFReportadas = this.numeroCCFReportadas;
			obj.numeroEPSReportadas = this.numeroEPSReportadas;

			//copiando los campos objeto clonables
			obj.planillaTotalEsapDTO = this.planillaTotalEsapDTO != null ? (PlanillaTotalEsapDTO) this.planillaTotalEsapDTO
					.clone() : null;
			obj.planillaTotalIcbfDTO = this.planillaTotalIcbfDTO != null ? (PlanillaTotalIcbfDTO) this.planillaTotalIcbfDTO
					.clone() : null;
			obj.planillaTotalMinEducacionDTO = this.planillaTotalMinEducacionDTO != null ? (PlanillaTotalMinEducacionDTO) this.planillaTotalMinEducacionDTO
					.clone() : null;
			obj.planillaTotalSenaDTO = this.planillaTotalSenaDTO != null ? (PlanillaTotalSenaDTO) this.planillaTotalSenaDTO
					.clone() : null;
			obj.subtotalCajasCompensacion = this.subtotalCajasCompensacion != null ? (PlanillaTotalCajaCompensacionDTO) this.subtotalCajasCompensacion
					.clone() : null;
			obj.subTotalParafiscales = this.subTotalParafiscales != null ? (PlanillaTotalParafiscalesDTO) this.subTotalParafiscales
					.clone() : null;
			obj.subtotalPension = this.subtotalPension != null ? (PlanillaTotalPensionDTO) this.subtotalPension
					.clone() : null;
			obj.subtotalRiesgosProfesionales = this.subtotalRiesgosProfesionales != null ? (PlanillaTotalRiesgosProfesionalesDTO) this.subtotalRiesgosProfesionales
					.clone() : null;
			obj.subtotalSalud = this.subtotalSalud != null ? (PlanillaTotalSaludDTO) this.subtotalSalud
					.clone() : null;

			// tasaAplicada is copied by reference, so the copy shares the source's MoraVO.
			obj.tasaAplicada = this.tasaAplicada;
			obj.tasaMoratoria = this.tasaMoratoria;
			// Hashtable.clone() copies only the outer map, so the inner Hashtable<String, Object>
			// values stay shared; a put on an inner map of the copy also shows in the source.
			obj.totalesSubsistema = this.totalesSubsistema != null ? (Hashtable<TipoSubSistemasType, Hashtable<String, Object>>) this.totalesSubsistema
					.clone() : null;
			obj.valorComision = this.valorComision;
			obj.valorSubTotal = this.valorSubTotal;
			obj.vlrCajasCompensacion = this.vlrCajasCompensacion;
			obj.vlrGranTotal = this.vlrGranTotal;
			obj.vlrGranTotalMora = this.vlrGranTotalMora;
			obj.vlrPagarESAP = this.vlrPagarESAP;
			obj.vlrPagarICBF = this.vlrPagarICBF;
			obj.vlrPagarMinisterioEducacion = this.vlrPagarMinisterioEducacion;
			obj.vlrPagarPensiones = this.vlrPagarPensiones;
			obj.vlrPagarRiesgosProfesionales = this.vlrPagarRiesgosProfesionales;
			obj.vlrPagarSalud = this.vlrPagarSalud;
			obj.vlrPagarSena = this.vlrPagarSena;
			// The Calendar is shared rather than cloned, so calling set() on the copy's
			// fechaCreacion also changes the original's date.
			obj.fechaCreacion = this.fechaCreacion;

			return obj;
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException("No soporta clonacion", e);
		}
	}
}
