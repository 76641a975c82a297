/*
 * Holds one row of a planilla query listing: identifiers, planilla numbers, type and state, paid
 * and late-payment amounts, periods, presentation and elaboration modes, and the responsible party
 * and economic activity, all serializable. Most accessors only store and return a field. A few
 * members compute from other fields: the amount without late charges is rebuilt from the paid and
 * late amounts on every read, and several boolean checks compare the stored state, elaboration
 * mode or planilla type against fixed type constants. Those checks read fields directly, so the
 * fields they use must be populated before they are called.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.type.FormaElaboracionType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

public class PlanillaConsultadaListadoDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Long idSoiPlanilla;
	
	private String numeroPlanillaAsistida;
	
	private String numeroPlanillaElectronica;
	
	private String tipoPlanilla;
	
	private BigDecimal valorPagado;
	
	private EstadoPlanillaType estadoPlanilla;
	
	private String formaPresentacion;
	
	private PeriodoType periodoSistemaNoSalud;
	
	private PeriodoType periodoSistemaSalud;
	
	private Integer modalidadPlanilla;

	/**
	 * May be null; getValorSinMora then treats it as zero.
	 */
	private BigDecimal valorMora;
	
	private BigDecimal valorSinMora;
	
	private String numeroPlanillaAux;
	
	/**
	 * Independent stored amount, not linked to getValorSinMora, which computes its own value and
	 * ignores this field.
	 */
	private BigDecimal valorSinMoraPlanilla;
	
	private Calendar fechaUltimaModificacion;
	
	/**
	 * Primitive int, so it reads as 0 when never set rather than null.
	 */
	private int guardadaCompletamente;
	
	private Long numeroEmpleados;
	
	private Integer formaElaboracion;

	public Integer getFormaElaboracion() {
		return formaElaboracion;
	}

	public void setFormaElaboracion(Integer formaElaboracion) {
		this.formaElaboracion = formaElaboracion;
	}

	public int getGuardadaCompletamente() {
		return guardadaCompletamente;
	}

	public void setGuardadaCompletamente(int guardadaCompletamente) {
		this.guardadaCompletamente = guardadaCompletamente;
	}

	public Long getNumeroEmpleados() {
		return numeroEmpleados;
	}

	public void setNumeroEmpleados(Long numeroEmpleados) {
		this.numeroEmpleados = numeroEmpleados;
	}

	public Calendar getFechaUltimaModificacion() {
		return fechaUltimaModificacion;
	}

	public void setFechaUltimaModificacion(Calendar fechaUltimaModificacion) {
		this.fechaUltimaModificacion = fechaUltimaModificacion;
	}

	public BigDecimal getValorSinMoraPlanilla() {
		return valorSinMoraPlanilla;
	}

	public void setValorSinMoraPlanilla(BigDecimal valorSinMoraPlanilla) {
		this.valorSinMoraPlanilla = valorSinMoraPlanilla;
	}

	/**
	 * Computes paid minus late charges, treating a null on either side as zero: paid 150000 and
	 * late 20000 give 130000, paid null and late 20000 give -20000, and both null give 0.
	 */
	public BigDecimal getValorSinMora() {
		// The field is reset on every call and has no setter, so its value always reflects the
		// current paid and late amounts.
		valorSinMora = BigDecimal.valueOf(0);
		
		if (valorPagado!=null) {
			valorSinMora = valorSinMora.add(valorPagado);
		} else {
			valorSinMora = valorSinMora.add(BigDecimal.valueOf(0));
		}

		if (valorMora!=null) {
			// Adding the negated late amount subtracts it, so a late amount larger than the paid
			// amount yields a negative result.
			valorSinMora = valorSinMora.add(valorMora.negate());
		} else {
			valorSinMora = valorSinMora.add(BigDecimal.valueOf(0));
		}
				
		return valorSinMora;
	}

	public BigDecimal getValorMora() {
		return valorMora;
	}

	public void setValorMora(BigDecimal valorMora) {
		this.valorMora = valorMora;
	}

	public Long getIdSoiPlanilla() {
		return idSoiPlanilla;
	}

	public void setIdSoiPlanilla(Long idSoiPlanilla) {
		this.idSoiPlanilla = idSoiPlanilla;
	}

	public String getNumeroPlanillaAsistida() {
		return numeroPlanillaAsistida;
	}

	public void setNumeroPlanillaAsistida(String numeroPlanillaAsistida) {
		this.numeroPlanillaAsistida = numeroPlanillaAsistida;
	}

	public String getNumeroPlanillaElectronica() {
		return numeroPlanillaElectronica;
	}

	public void setNumeroPlanillaElectronica(String numeroPlanillaElectronica) {
		this.numeroPlanillaElectronica = numeroPlanillaElectronica;
	}

	public String getTipoPlanilla() {
		return tipoPlanilla;
	}

	public void setTipoPlanilla(String tipoPlanilla) {
		this.tipoPlanilla = tipoPlanilla;
	}

	public BigDecimal getValorPagado() {
		return valorPagado;
	}

	public void setValorPagado(BigDecimal valorPagado) {
		this.valorPagado = valorPagado;
	}

	public EstadoPlanillaType getEstadoPlanilla() {
		return estadoPlanilla;
	}

	public void setEstadoPlanilla(EstadoPlanillaType estadoPlanilla) {
		this.estadoPlanilla = estadoPlanilla;
	}

	public String getFormaPresentacion() {
		return formaPresentacion;
	}

	public void setFormaPresentacion(String formaPresentacion) {
		this.formaPresentacion = formaPresentacion;
	}

	public PeriodoType getPeriodoSistemaNoSalud() {
		return periodoSistemaNoSalud;
	}

	public void setPeriodoSistemaNoSalud(PeriodoType periodoSistemaNoSalud) {
		this.periodoSistemaNoSalud = periodoSistemaNoSalud;
	}

	public PeriodoType getPeriodoSistemaSalud() {
		return periodoSistemaSalud;
	}

	public void setPeriodoSistemaSalud(PeriodoType periodoSistemaSalud) {
		this.periodoSistemaSalud = periodoSistemaSalud;
	}

	public Integer getModalidadPlanilla() {
		return modalidadPlanilla;
	}

	public void setModalidadPlanilla(Integer modalidadPlanilla) {
		this.modalidadPlanilla = modalidadPlanilla;
	}

	public String getNumeroPlanillaAux() {
		return numeroPlanillaAux;
	}

	public void setNumeroPlanillaAux(String numeroPlanillaAux) {
		this.numeroPlanillaAux = numeroPlanillaAux;
	}
	
	/**
	 * True only when formaElaboracion equals the id of EN_LINEA_A_PARTIR_DE_PAGADA or ELECTRONICA;
	 * formaElaboracion must be set first, because equals is called on it directly.
	 */
	public boolean isPermitirEdicionPorFormaElaboracion(){
		return 
			formaElaboracion.equals(FormaElaboracionType.EN_LINEA_A_PARTIR_DE_PAGADA.getIdFormaElaboracion())
			||formaElaboracion.equals(FormaElaboracionType.ELECTRONICA.getIdFormaElaboracion());
	}
	
	private String nomActividadEcon;

	public String getNomActividadEcon() {
		return nomActividadEcon;
	}

	public void setNomActividadEcon(String nomActividadEcon) {
		this.nomActividadEcon = nomActividadEcon;
	}
	
	private Long idSoiAportante;

	public Long getIdSoiAportante() {
		return idSoiAportante;
	}

	public void setIdSoiAportante(Long idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}
	
	private Long idResponsable;

	private Long idTpIdeResponsable;

	public Long getIdResponsable() {
		return idResponsable;
	}

	public void setIdResponsable(Long idResponsable) {
		this.idResponsable = idResponsable;
	}

	public Long getIdTpIdeResponsable() {
		return idTpIdeResponsable;
	}

	public void setIdTpIdeResponsable(Long idTpIdeResponsable) {
		this.idTpIdeResponsable = idTpIdeResponsable;
	}
	
	private String numIdeResponsable;

	public String getNumIdeResponsable() {
		return numIdeResponsable;
	}

	public void setNumIdeResponsable(String numIdeResponsable) {
		this.numIdeResponsable = numIdeResponsable;
	}
	private String nombreResponsable;

	public String getNombreResponsable() {
		return nombreResponsable;
	}

	public void setNombreResponsable(String nombreResponsable) {
		this.nombreResponsable = nombreResponsable;
	}

	private Long idActividadEcon;

	public Long getIdActividadEcon() {
		return idActividadEcon;
	}

	public void setIdActividadEcon(Long idActividadEcon) {
		this.idActividadEcon = idActividadEcon;
	}

	public boolean isPerteneceAportante() {
		return perteneceAportante;
	}

	public void setPerteneceAportante(boolean perteneceAportante) {
		this.perteneceAportante = perteneceAportante;
	}
	
	/**
	 * True when the state's id matches either of the two pending-payment states; estadoPlanilla
	 * must be non-null before calling, because the method dereferences it without a check.
	 */
	public boolean isEstadoPendientePago(){
		return estadoPlanilla.getIdEstadoPlanilla().equals(EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES.getIdEstadoPlanilla())
				|| estadoPlanilla.getIdEstadoPlanilla().equals(EstadoPlanillaType.PENDIENTE_DE_PAGO_ELECTRONICO_OTROS_CANALES.getIdEstadoPlanilla());
	}
	
	/**
	 * Declared after its accessors, which is legal in Java; as a primitive boolean it defaults to
	 * false.
	 */
	private boolean perteneceAportante;
	
	/**
	 * Compares the stored type code with the code of U_UGPP_PAGO_TERCEROS; a null tipoPlanilla
	 * returns false instead of throwing.
	 */
	public boolean isPlanillaTipoU(){
		if (this.tipoPlanilla!=null) {
			return tipoPlanilla.equals(TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getCodTpPlanilla());
		} else {
			return false;
		}
	}
}
