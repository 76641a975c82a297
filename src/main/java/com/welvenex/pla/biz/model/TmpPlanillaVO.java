/*
 * Groups 45 nullable values, each with a plain getter and setter and no logic between them. Every
 * field except idTmpPlanilla carries a @Validador annotation whose nombre repeats the field name
 * and whose requerido is false. toString, clone and equals all visit the fields in declaration
 * order and each covers every field, so a new field must be added to all three for a copy to keep
 * equaling its source. No constructor or initializer sets a field, so all start as null.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Declared final, so the instanceof test in equals only ever accepts this exact class and equality
 * stays symmetric. The serialVersionUID is fixed at 1, so Java serialization keeps reading stored
 * forms after fields are added or removed; a field absent from the stream comes back null.
 */
public final class TmpPlanillaVO implements Serializable{

	/**
	* Serial Version UID
	*/
	private static final long serialVersionUID = 1L;
	
	/**
	 * Every field is a boxed or reference type rather than a primitive, so each one can be null as
	 * well as hold a value; equals, clone and toString treat null as an ordinary value. Changing a
	 * longitud or requerido here alters only what the annotation carries, since nothing in this
	 * class reads it.
	 */
	@Validador(nombre="aceptaPymes", longitud=1, requerido=false)
	private Integer aceptaPymes;
	
	@Validador(nombre="calcularMora", longitud=1, requerido=false)
	private Integer calcularMora;
	
	@Validador(nombre="confirmacionRetroactivos", longitud=1, requerido=false)
	private Integer confirmacionRetroactivos;
	
	@Validador(nombre="confirmacionReferida", longitud=1, requerido=false)
	private Integer confirmacionReferida;
	
	@Validador(nombre="codigoTpPlanillaRef", longitud=5, requerido=false)
	private String codigoTpPlanillaRef;
	
	@Validador(nombre="idSoiTpPlanillaRef", longitud=3, requerido=false)
	private Integer idSoiTpPlanillaRef;
	
	@Validador(nombre="guardadaCompletamente", longitud=1, requerido=false)
	private Integer guardadaCompletamente;
	
	@Validador(nombre="cantidadCotizante", longitud=10, requerido=false)
	private Long cantidadCotizante;
	
	/**
	 * Carries the largest longitud in the class, 500; toString prints this value in full, so text
	 * built from it can be long.
	 */
	@Validador(nombre="archivoPlano", longitud=500, requerido=false)
	private String archivoPlano;
	
	/**
	 * Calendar is the only mutable field type in the class, and there are seven Calendar fields:
	 * periodoOtrosVal, periodoSaludVal, fechaPlanillaReferida, fechaPagoEfectiva,
	 * fechaPagoCalendario, periodoOtros and periodoSalud. clone gives each of them its own copy,
	 * while the getters and setters hand over the same instance, so changing a Calendar obtained
	 * through either changes this object too.
	 */
	@Validador(nombre="periodoOtrosVal", longitud=7, requerido=false)
	private Calendar periodoOtrosVal;

	@Validador(nombre="periodoSaludVal", longitud=7, requerido=false)
	private Calendar periodoSaludVal;

	@Validador(nombre="idFilialVal", longitud=10, requerido=false)
	private Long idFilialVal;

	@Validador(nombre="nombreFilialVal", longitud=50, requerido=false)
	private String nombreFilialVal;


	@Validador(nombre="codigoFilialVal", longitud=15, requerido=false)
	private String codigoFilialVal;

	/**
	 * BigDecimal values cannot change once built, so clone shares these instances with the copy
	 * and neither object can alter the other's amount through them.
	 */
	@Validador(nombre="valorMora", longitud=20, requerido=false)
	private BigDecimal valorMora;

	@Validador(nombre="tasaMora", longitud=20, requerido=false)
	private BigDecimal tasaMora;

	@Validador(nombre="diasMora", longitud=6, requerido=false)
	private Long diasMora;

	@Validador(nombre="codigoAdmraCcf", longitud=10, requerido=false)
	private String codigoAdmraCcf;

	@Validador(nombre="idSoiAdmraCcf", longitud=4, requerido=false)
	private Integer idSoiAdmraCcf;

	@Validador(nombre="ivaComision", longitud=10, requerido=false)
	private BigDecimal ivaComision;

	@Validador(nombre="comision", longitud=10, requerido=false)
	private BigDecimal comision;

	@Validador(nombre="idFilial", longitud=10, requerido=false)
	private Long idFilial;

	@Validador(nombre="formaElaboracion", longitud=1, requerido=false)
	private Integer formaElaboracion;

	@Validador(nombre="idEstado", longitud=3, requerido=false)
	private Integer idEstado;

	@Validador(nombre="codigoOperadorPila", longitud=4, requerido=false)
	private String codigoOperadorPila;

	@Validador(nombre="numeroEmpleados", longitud=10, requerido=false)
	private Long numeroEmpleados;

	@Validador(nombre="fechaPlanillaReferida", longitud=7, requerido=false)
	private Calendar fechaPlanillaReferida;

	@Validador(nombre="numeroPlanillaReferida", longitud=20, requerido=false)
	private String numeroPlanillaReferida;

	@Validador(nombre="codigoAdmraArp", longitud=10, requerido=false)
	private String codigoAdmraArp;

	@Validador(nombre="idSoiAdmraArp", longitud=4, requerido=false)
	private Integer idSoiAdmraArp;

	@Validador(nombre="codigoTpPlanilla", longitud=5, requerido=false)
	private String codigoTpPlanilla;

	@Validador(nombre="nombreFilial", longitud=50, requerido=false)
	private String nombreFilial;
	
	@Validador(nombre="codigoFilial", longitud=15, requerido=false)
	private String codigoFilial;

	@Validador(nombre="valorTotal", longitud=20, requerido=false)
	private BigDecimal valorTotal;

	@Validador(nombre="fechaPagoEfectiva", longitud=7, requerido=false)
	private Calendar fechaPagoEfectiva;

	@Validador(nombre="fechaPagoCalendario", longitud=7, requerido=false)
	private Calendar fechaPagoCalendario;

	@Validador(nombre="idSoiOperadorPila", longitud=3, requerido=false)
	private Integer idSoiOperadorPila;

	@Validador(nombre="idSoiTpPlanilla", longitud=3, requerido=false)
	private Integer idSoiTpPlanilla;

	@Validador(nombre="modalidad", longitud=1, requerido=false)
	private Integer modalidad;

	@Validador(nombre="periodoOtros", longitud=7, requerido=false)
	private Calendar periodoOtros;

	@Validador(nombre="periodoSalud", longitud=7, requerido=false)
	private Calendar periodoSalud;

	@Validador(nombre="numeroElectronica", longitud=20, requerido=false)
	private String  numeroElectronica;

	@Validador(nombre="numeroAsistida", longitud=20, requerido=false)
	private String numeroAsistida;

	@Validador(nombre="secuencia", longitud=4, requerido=false)
	private Integer secuencia;
	
	private Long idTmpPlanilla;

	/**
	 * Each getter returns its field as stored, with no defaulting: an unset field comes back as
	 * null, so a caller unboxing an Integer or Long result must check for null first or get a
	 * NullPointerException.
	 */
	public Integer getAceptaPymes() {
		return aceptaPymes;
	}

	public Integer getCalcularMora() {
		return calcularMora;
	}

	public Integer getConfirmacionRetroactivos() {
		return confirmacionRetroactivos;
	}

	public Integer getConfirmacionReferida() {
		return confirmacionReferida;
	}

	public String getCodigoTpPlanillaRef() {
		return codigoTpPlanillaRef;
	}

	public Integer getIdSoiTpPlanillaRef() {
		return idSoiTpPlanillaRef;
	}

	public Integer getGuardadaCompletamente() {
		return guardadaCompletamente;
	}

	public Long getCantidadCotizante() {
		return cantidadCotizante;
	}

	public String getArchivoPlano() {
		return archivoPlano;
	}

	/**
	 * Returns the stored Calendar itself, not a copy; calling set or add on the result changes
	 * this object and can change the outcome of equals against a clone taken earlier.
	 */
	public Calendar getPeriodoOtrosVal() {
		return periodoOtrosVal;
	}

	public Calendar getPeriodoSaludVal() {
		return periodoSaludVal;
	}

	public Long getIdFilialVal() {
		return idFilialVal;
	}

	public String getNombreFilialVal() {
		return nombreFilialVal;
	}

	public String getCodigoFilialVal() {
		return codigoFilialVal;
	}

	public BigDecimal getValorMora() {
		return valorMora;
	}

	public BigDecimal getTasaMora() {
		return tasaMora;
	}

	public Long getDiasMora() {
		return diasMora;
	}

	public String getCodigoAdmraCcf() {
		return codigoAdmraCcf;
	}

	public Integer getIdSoiAdmraCcf() {
		return idSoiAdmraCcf;
	}

	public BigDecimal getIvaComision() {
		return ivaComision;
	}

	public BigDecimal getComision() {
		return comision;
	}

	public Long getIdFilial() {
		return idFilial;
	}

	public Integer getFormaElaboracion() {
		return formaElaboracion;
	}

	public Integer getIdEstado() {
		return idEstado;
	}

	public String getCodigoOperadorPila() {
		return codigoOperadorPila;
	}

	public Long getNumeroEmpleados() {
		return numeroEmpleados;
	}

	public Calendar getFechaPlanillaReferida() {
		return fechaPlanillaReferida;
	}

	public String getNumeroPlanillaReferida() {
		return numeroPlanillaReferida;
	}

	public String getCodigoAdmraArp() {
		return codigoAdmraArp;
	}

	public Integer getIdSoiAdmraArp() {
		return idSoiAdmraArp;
	}

	public String getCodigoTpPlanilla() {
		return codigoTpPlanilla;
	}

	public String getNombreFilial() {
		return nombreFilial;
	}

	public String getCodigoFilial() {
		return codigoFilial;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public Calendar getFechaPagoEfectiva() {
		return fechaPagoEfectiva;
	}

	public Calendar getFechaPagoCalendario() {
		return fechaPagoCalendario;
	}

	public Integer getIdSoiOperadorPila() {
		return idSoiOperadorPila;
	}

	public Integer getIdSoiTpPlanilla() {
		return idSoiTpPlanilla;
	}

	public Integer getModalidad() {
		return modalidad;
	}

	public Calendar getPeriodoOtros() {
		return periodoOtros;
	}

	public Calendar getPeriodoSalud() {
		return periodoSalud;
	}

	public String getNumeroElectronica() {
		return numeroElectronica;
	}

	public String getNumeroAsistida() {
		return numeroAsistida;
	}

	public Integer getSecuencia() {
		return secuencia;
	}

	/**
	 * Returns null until setIdTmpPlanilla is called, since no constructor or initializer assigns
	 * it.
	 */
	public Long getIdTmpPlanilla() {
		return idTmpPlanilla;
	}

	public void setAceptaPymes(Integer aceptaPymes) {
		this.aceptaPymes = aceptaPymes;
	}

	public void setCalcularMora(Integer calcularMora) {
		this.calcularMora = calcularMora;
	}

	public void setConfirmacionRetroactivos(Integer confirmacionRetroactivos) {
		this.confirmacionRetroactivos = confirmacionRetroactivos;
	}

	public void setConfirmacionReferida(Integer confirmacionReferida) {
		this.confirmacionReferida = confirmacionReferida;
	}

	public void setCodigoTpPlanillaRef(String codigoTpPlanillaRef) {
		this.codigoTpPlanillaRef = codigoTpPlanillaRef;
	}

	public void setIdSoiTpPlanillaRef(Integer idSoiTpPlanillaRef) {
		this.idSoiTpPlanillaRef = idSoiTpPlanillaRef;
	}

	public void setGuardadaCompletamente(Integer guardadaCompletamente) {
		this.guardadaCompletamente = guardadaCompletamente;
	}

	public void setCantidadCotizante(Long cantidadCotizante) {
		this.cantidadCotizante = cantidadCotizante;
	}

	public void setArchivoPlano(String archivoPlano) {
		this.archivoPlano = archivoPlano;
	}

	/**
	 * Keeps the caller's Calendar instance, so later changes the caller makes to it show up in
	 * this object. Pass a clone if the caller must keep using its own instance independently.
	 */
	public void setPeriodoOtrosVal(Calendar periodoOtrosVal) {
		this.periodoOtrosVal = periodoOtrosVal;
	}

	public void setPeriodoSaludVal(Calendar periodoSaludVal) {
		this.periodoSaludVal = periodoSaludVal;
	}

	public void setIdFilialVal(Long idFilialVal) {
		this.idFilialVal = idFilialVal;
	}

	public void setNombreFilialVal(String nombreFilialVal) {
		this.nombreFilialVal = nombreFilialVal;
	}

	public void setCodigoFilialVal(String codigoFilialVal) {
		this.codigoFilialVal = codigoFilialVal;
	}

	public void setValorMora(BigDecimal valorMora) {
		this.valorMora = valorMora;
	}

	public void setTasaMora(BigDecimal tasaMora) {
		this.tasaMora = tasaMora;
	}

	public void setDiasMora(Long diasMora) {
		this.diasMora = diasMora;
	}

	public void setCodigoAdmraCcf(String codigoAdmraCcf) {
		this.codigoAdmraCcf = codigoAdmraCcf;
	}

	public void setIdSoiAdmraCcf(Integer idSoiAdmraCcf) {
		this.idSoiAdmraCcf = idSoiAdmraCcf;
	}

	public void setIvaComision(BigDecimal ivaComision) {
		this.ivaComision = ivaComision;
	}

	public void setComision(BigDecimal comision) {
		this.comision = comision;
	}

	public void setIdFilial(Long idFilial) {
		this.idFilial = idFilial;
	}

	public void setFormaElaboracion(Integer formaElaboracion) {
		this.formaElaboracion = formaElaboracion;
	}

	public void setIdEstado(Integer idEstado) {
		this.idEstado = idEstado;
	}

	public void setCodigoOperadorPila(String codigoOperadorPila) {
		this.codigoOperadorPila = codigoOperadorPila;
	}

	public void setNumeroEmpleados(Long numeroEmpleados) {
		this.numeroEmpleados = numeroEmpleados;
	}

	public void setFechaPlanillaReferida(Calendar fechaPlanillaReferida) {
		this.fechaPlanillaReferida = fechaPlanillaReferida;
	}

	public void setNumeroPlanillaReferida(String numeroPlanillaReferida) {
		this.numeroPlanillaReferida = numeroPlanillaReferida;
	}

	public void setCodigoAdmraArp(String codigoAdmraArp) {
		this.codigoAdmraArp = codigoAdmraArp;
	}

	public void setIdSoiAdmraArp(Integer idSoiAdmraArp) {
		this.idSoiAdmraArp = idSoiAdmraArp;
	}

	public void setCodigoTpPlanilla(String codigoTpPlanilla) {
		this.codigoTpPlanilla = codigoTpPlanilla;
	}

	public void setNombreFilial(String nombreFilial) {
		this.nombreFilial = nombreFilial;
	}

	public void setCodigoFilial(String codigoFilial) {
		this.codigoFilial = codigoFilial;
	}

	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

	public void setFechaPagoEfectiva(Calendar fechaPagoEfectiva) {
		this.fechaPagoEfectiva = fechaPagoEfectiva;
	}

	public void setFechaPagoCalendario(Calendar fechaPagoCalendario) {
		this.fechaPagoCalendario = fechaPagoCalendario;
	}

	public void setIdSoiOperadorPila(Integer idSoiOperadorPila) {
		this.idSoiOperadorPila = idSoiOperadorPila;
	}

	public void setIdSoiTpPlanilla(Integer idSoiTpPlanilla) {
		this.idSoiTpPlanilla = idSoiTpPlanilla;
	}

	public void setModalidad(Integer modalidad) {
		this.modalidad = modalidad;
	}

	public void setPeriodoOtros(Calendar periodoOtros) {
		this.periodoOtros = periodoOtros;
	}

	public void setPeriodoSalud(Calendar periodoSalud) {
		this.periodoSalud = periodoSalud;
	}

	public void setNumeroElectronica(String numeroElectronica) {
		this.numeroElectronica = numeroElectronica;
	}

	public void setNumeroAsistida(String numeroAsistida) {
		this.numeroAsistida = numeroAsistida;
	}

	public void setSecuencia(Integer secuencia) {
		this.secuencia = secuencia;
	}

	/**
	 * Changing the id changes the result of equals, since idTmpPlanilla is compared along with
	 * every other field.
	 */
	public void setIdTmpPlanilla(Long idTmpPlanilla) {
		this.idTmpPlanilla = idTmpPlanilla;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[aceptaPymes=" + aceptaPymes + "]");
		sb.append("[calcularMora=" + calcularMora + "]");
		sb.append("[confirmacionRetroactivos=" + confirmacionRetroactivos + "]");
		sb.append("[confirmacionReferida=" + confirmacionReferida + "]");
		sb.append("[codigoTpPlanillaRef=" + codigoTpPlanillaRef + "]");
		sb.append("[idSoiTpPlanillaRef=" + idSoiTpPlanillaRef + "]");
		sb.append("[guardadaCompletamente=" + guardadaCompletamente + "]");
		sb.append("[cantidadCotizante=" + cantidadCotizante + "]");
		sb.append("[archivoPlano=" + archivoPlano + "]");
		// Calendar fields print through Calendar.toString, which lists the time value and every
		// calendar field rather than a short date, so these pairs are much longer than the rest.
		sb.append("[periodoOtrosVal=" + periodoOtrosVal + "]");
		sb.append("[periodoSaludVal=" + periodoSaludVal + "]");
		sb.append("[idFilialVal=" + idFilialVal + "]");
		sb.append("[nombreFilialVal=" + nombreFilialVal + "]");
		sb.append("[codigoFilialVal=" + codigoFilialVal + "]");
		sb.append("[valorMora=" + valorMora + "]");
		sb.append("[tasaMora=" + tasaMora + "]");
		sb.append("[diasMora=" + diasMora + "]");
		sb.append("[codigoAdmraCcf=" + codigoAdmraCcf + "]");
		sb.append("[idSoiAdmraCcf=" + idSoiAdmraCcf + "]");
		sb.append("[ivaComision=" + ivaComision + "]");
		sb.append("[comision=" + comision + "]");
		sb.append("[idFilial=" + idFilial + "]");
		sb.append("[formaElaboracion=" + formaElaboracion + "]");
		sb.append("[idEstado=" + idEstado + "]");
		sb.append("[codigoOperadorPila=" + codigoOperadorPila + "]");
		sb.append("[numeroEmpleados=" + numeroEmpleados + "]");
		sb.append("[fechaPlanillaReferida=" + fechaPlanillaReferida + "]");
		sb.append("[numeroPlanillaReferida=" + numeroPlanillaReferida + "]");
		sb.append("[codigoAdmraArp=" + codigoAdmraArp + "]");
		sb.append("[idSoiAdmraArp=" + idSoiAdmraArp + "]");
		sb.append("[codigoTpPlanilla=" + codigoTpPlanilla + "]");
		sb.append("[nombreFilial=" + nombreFilial + "]");
		sb.append("[codigoFilial=" + codigoFilial + "]");
		sb.append("[valorTotal=" + valorTotal + "]");
		sb.append("[fechaPagoEfectiva=" + fechaPagoEfectiva + "]");
		sb.append("[fechaPagoCalendario=" + fechaPagoCalendario + "]");
		sb.append("[idSoiOperadorPila=" + idSoiOperadorPila + "]");
		sb.append("[idSoiTpPlanilla=" + idSoiTpPlanilla + "]");
		sb.append("[modalidad=" + modalidad + "]");
		sb.append("[periodoOtros=" + periodoOtros + "]");
		sb.append("[periodoSalud=" + periodoSalud + "]");
		sb.append("[numeroElectronica=" + numeroElectronica + "]");
		sb.append("[numeroAsistida=" + numeroAsistida + "]");
		sb.append("[secuencia=" + secuencia + "]");
		sb.append("[idTmpPlanilla=" + idTmpPlanilla + "]");
		return sb.toString();
	}
	
	/**
	 * Returns a new object that equals this one: Calendar.clone keeps the time value and calendar
	 * parameters that Calendar.equals compares, and every other field is the same instance.
	 * Nothing in this body throws CloneNotSupportedException; the throws clause only makes callers
	 * handle it.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Builds the copy with the no-argument constructor instead of super.clone, so no Cloneable
		// check takes place and the copy starts with every field null before the assignments below
		// fill it.
		TmpPlanillaVO object = new TmpPlanillaVO();
		object.aceptaPymes = this.aceptaPymes;
		object.calcularMora = this.calcularMora;
		object.confirmacionRetroactivos = this.confirmacionRetroactivos;
		object.confirmacionReferida = this.confirmacionReferida;
		object.codigoTpPlanillaRef = this.codigoTpPlanillaRef;
		object.idSoiTpPlanillaRef = this.idSoiTpPlanillaRef;
		object.guardadaCompletamente = this.guardadaCompletamente;
		object.cantidadCotizante = this.cantidadCotizante;
		object.archivoPlano = this.archivoPlano;
		// Each non-null Calendar gets its own copy, so moving the copy's date forward one month
		// leaves this object's periodoOtrosVal unchanged, and a null stays null. The same pattern
		// repeats for the other six Calendar fields.
		if(this.periodoOtrosVal != null) {
			object.periodoOtrosVal = (Calendar)this.periodoOtrosVal.clone();
		} else {
			object.periodoOtrosVal = null;
		}
		if(this.periodoSaludVal != null) {
			object.periodoSaludVal = (Calendar)this.periodoSaludVal.clone();
		} else {
			object.periodoSaludVal = null;
		}
		object.idFilialVal = this.idFilialVal;
		object.nombreFilialVal = this.nombreFilialVal;
		object.codigoFilialVal = this.codigoFilialVal;
		// Both branches leave object.valorMora holding the same reference as this.valorMora;
		// tasaMora, ivaComision, comision and valorTotal below follow the same pattern.
		if(this.valorMora != null) {
			object.valorMora = this.valorMora;
		} else {
			object.valorMora = null;
		}
		if(this.tasaMora != null) {
			object.tasaMora = this.tasaMora;
		} else {
			object.tasaMora = null;
		}
		object.diasMora = this.diasMora;
		object.codigoAdmraCcf = this.codigoAdmraCcf;
		object.idSoiAdmraCcf = this.idSoiAdmraCcf;
		if(this.ivaComision != null) {
			object.ivaComision = this.ivaComision;
		} else {
			object.ivaComision = null;
		}
		if(this.comision != null) {
			object.comision = this.comision;
		} else {
			object.comision = null;
		}
		object.idFilial = this.idFilial;
		object.formaElaboracion = this.formaElaboracion;
		object.idEstado = this.idEstado;
		object.codigoOperadorPila = this.codigoOperadorPila;
		object.numeroEmpleados = this.numeroEmpleados;
		if(this.fechaPlanillaReferida != null) {
			object.fechaPlanillaReferida = (Calendar)this.fechaPlanillaReferida.clone();
		} else {
			object.fechaPlanillaReferida = null;
		}
		object.numeroPlanillaReferida = this.numeroPlanillaReferida;
		object.codigoAdmraArp = this.codigoAdmraArp;
		object.idSoiAdmraArp = this.idSoiAdmraArp;
		object.codigoTpPlanilla = this.codigoTpPlanilla;
		object.nombreFilial = this.nombreFilial;
		object.codigoFilial = this.codigoFilial;
		if(this.valorTotal != null) {
			object.valorTotal = this.valorTotal;
		} else {
			object.valorTotal = null;
		}
		if(this.fechaPagoEfectiva != null) {
			object.fechaPagoEfectiva = (Calendar)this.fechaPagoEfectiva.clone();
		} else {
			object.fechaPagoEfectiva = null;
		}
		if(this.fechaPagoCalendario != null) {
			object.fechaPagoCalendario = (Calendar)this.fechaPagoCalendario.clone();
		} else {
			object.fechaPagoCalendario = null;
		}
		object.idSoiOperadorPila = this.idSoiOperadorPila;
		object.idSoiTpPlanilla = this.idSoiTpPlanilla;
		object.modalidad = this.modalidad;
		if(this.periodoOtros != null) {
			object.periodoOtros = (Calendar)this.periodoOtros.clone();
		} else {
			object.periodoOtros = null;
		}
		if(this.periodoSalud != null) {
			object.periodoSalud = (Calendar)this.periodoSalud.clone();
		} else {
			object.periodoSalud = null;
		}
		object.numeroElectronica = this.numeroElectronica;
		object.numeroAsistida = this.numeroAsistida;
		object.secuencia = this.secuencia;
		object.idTmpPlanilla = this.idTmpPlanilla;
		return object;
	}
	
	/**
	 * Two objects are equal only when all 45 fields match, idTmpPlanilla included. Two null fields
	 * count as a match, and a field that is null on only one side makes the result false. A
	 * null argument fails the instanceof check and returns false.
	 */
	@Override
	public boolean equals(Object obj) {
		// Because the class is final, passing this test means obj is exactly a TmpPlanillaVO, so
		// the cast below cannot fail.
		if (!(obj instanceof TmpPlanillaVO)) {
			return false;
		}
		TmpPlanillaVO object = (TmpPlanillaVO)obj;
		// The comparisons short-circuit in declaration order and stop at the first field that
		// differs. Because BigDecimal.equals compares scale,
		// valorMora of 1.0 and 1.00 count as different. Calendar.equals compares the time value
		// and the calendar parameters such as time zone, so the same instant in different zones is
		// not equal.
		if ( (iguales(object.aceptaPymes, this.aceptaPymes))
			&& (iguales(object.calcularMora, this.calcularMora))
			&& (iguales(object.confirmacionRetroactivos, this.confirmacionRetroactivos))
			&& (iguales(object.confirmacionReferida, this.confirmacionReferida))
			&& (iguales(object.codigoTpPlanillaRef, this.codigoTpPlanillaRef))
			&& (iguales(object.idSoiTpPlanillaRef, this.idSoiTpPlanillaRef))
			&& (iguales(object.guardadaCompletamente, this.guardadaCompletamente))
			&& (iguales(object.cantidadCotizante, this.cantidadCotizante))
			&& (iguales(object.archivoPlano, this.archivoPlano))
			&& (iguales(object.periodoOtrosVal, this.periodoOtrosVal))
			&& (iguales(object.periodoSaludVal, this.periodoSaludVal))
			&& (iguales(object.idFilialVal, this.idFilialVal))
			&& (iguales(object.nombreFilialVal, this.nombreFilialVal))
			&& (iguales(object.codigoFilialVal, this.codigoFilialVal))
			&& (iguales(object.valorMora, this.valorMora))
			&& (iguales(object.tasaMora, this.tasaMora))
			&& (iguales(object.diasMora, this.diasMora))
			&& (iguales(object.codigoAdmraCcf, this.codigoAdmraCcf))
			&& (iguales(object.idSoiAdmraCcf, this.idSoiAdmraCcf))
			&& (iguales(object.ivaComision, this.ivaComision))
			&& (iguales(object.comision, this.comision))
			&& (iguales(object.idFilial, this.idFilial))
			&& (iguales(object.formaElaboracion, this.formaElaboracion))
			&& (iguales(object.idEstado, this.idEstado))
			&& (iguales(object.codigoOperadorPila, this.codigoOperadorPila))
			&& (iguales(object.numeroEmpleados, this.numeroEmpleados))
			&& (iguales(object.fechaPlanillaReferida, this.fechaPlanillaReferida))
			&& (iguales(object.numeroPlanillaReferida, this.numeroPlanillaReferida))
			&& (iguales(object.codigoAdmraArp, this.codigoAdmraArp))
			&& (iguales(object.idSoiAdmraArp, this.idSoiAdmraArp))
			&& (iguales(object.codigoTpPlanilla, this.codigoTpPlanilla))
			&& (iguales(object.nombreFilial, this.nombreFilial))
			&& (iguales(object.codigoFilial, this.codigoFilial))
			&& (iguales(object.valorTotal, this.valorTotal))
			&& (iguales(object.fechaPagoEfectiva, this.fechaPagoEfectiva))
			&& (iguales(object.fechaPagoCalendario, this.fechaPagoCalendario))
			&& (iguales(object.idSoiOperadorPila, this.idSoiOperadorPila))
			&& (iguales(object.idSoiTpPlanilla, this.idSoiTpPlanilla))
			&& (iguales(object.modalidad, this.modalidad))
			&& (iguales(object.periodoOtros, this.periodoOtros))
			&& (iguales(object.periodoSalud, this.periodoSalud))
			&& (iguales(object.numeroElectronica, this.numeroElectronica))
			&& (iguales(object.numeroAsistida, this.numeroAsistida))
			&& (iguales(object.secuencia, this.secuencia))
			&& (iguales(object.idTmpPlanilla, this.idTmpPlanilla))
			) {
			return true;
		}else {
			return false;
		}
	}

	/**
	 * Compares two field values without risking a NullPointerException: when a is null the result
	 * is whether b is null, otherwise a.equals(b) decides. For example iguales(null, null) is
	 * true, while iguales(5, null) calls Integer.equals(null), which is false. Each call passes
	 * two fields of the same declared type, so for the types used here swapping the arguments
	 * gives the same answer.
	 */
	private static boolean iguales(Object a, Object b) {
		return (a == null) ? (b == null) : a.equals(b);
	}
}
