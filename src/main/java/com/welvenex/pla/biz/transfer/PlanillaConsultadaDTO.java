/*
 * Carries the header data of one queried planilla as a mutable, serializable bean. Values go in
 * through setters and come back unchanged through the matching getters, with no validation,
 * defaults or derived values. Each getter and setter pair touches only its own field, so no call
 * order is required, and the class never keeps related fields consistent. Boxed and reference
 * fields start null, while primitive ones start at 0 or false, so an unset primitive cannot be
 * told apart from a real zero or false.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.type.PeriodoType;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Planilla consultada con sus datos de encabezado.
 */
public class PlanillaConsultadaDTO implements Serializable {

	/**
	 * Fixed serialization version id: changing it makes streams written with the old value fail to
	 * deserialize with InvalidClassException. Serializing an instance also needs the
	 * EstadoPlanillaType and PeriodoType values it holds to be serializable or null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The referred-planilla data is stored in separate fields: codigo, fecha and numero here, plus
	 * idSoiTpPlanillaReferida and nombreTpPlanillaReferida further down. Setting one never fills
	 * in the others.
	 */
	private String codigoTpPlanillaReferida;
	private String exoneradoParafiscales;
	private Calendar fechaPagoPlanillaReferida;
	/**
	 * Nullable Integer, kept apart from the primitive idSoiTpIdentificacionApte declared below.
	 * Setting one leaves the other as it was, so a caller must fill whichever one its reader uses.
	 */
	private Integer idSoiTpIdentApte;
	private Integer idSoiTpPlanilla;
	private Integer modalidadPlanilla;
	private String nombreAportante;
	private String nombreFilial;
	private String nombreTpPlanilla;
	private String numeroAsistida;
	private String numeroElectronica;
	private String numeroIdentApte;
	private String numeroPlanillaReferida;
	/**
	 * Primitive flag that defaults to false. It is read through isCalcularMora, so under JavaBeans
	 * naming the property is calcularMora.
	 */
	private boolean calcularMora;
	/**
	 * A primitive long that reads 0 until set, unlike the Long numeroEmpleados, which reads null
	 * until set.
	 */
	private long cantidadCotizante;
	private String codDepartamentoAportante;
	private String codMunicipioAportante;
	private boolean confirmacionRetroactivo;
	/**
	 * Null until set. The class never derives valorMora from diasMora or tasaMora: setting
	 * diasMora to 10 and tasaMora to 0.02 still leaves valorMora null until a caller sets it.
	 */
	private Integer diasMora;
	private EstadoPlanillaType estadoPlanilla;
	/**
	 * The Calendar setters store the caller's reference and the getters return that same object.
	 * Calling add or set on a Calendar after passing it in, or after reading it back, changes the
	 * value held here.
	 */
	private Calendar fechaCreacion;
	private Calendar fechaPagoCalendario;
	/**
	 * The getter getFechaPagoefectiva gives a bean property named fechaPagoefectiva, with a
	 * lower-case e. Tools that match properties by name must use that spelling, and it differs
	 * from fechaPagoEfectiva in PlanillaTotalSubSistemaDTO.
	 */
	private Calendar fechaPagoefectiva;
	private Calendar fechaRegistroMercantil;
	/**
	 * Held as an int rather than a boolean, with no range enforced. It reads 0 until set.
	 */
	private int guardadaCompletamente;
	private int idFormaElaboracion;
	private int idResponsableLiqAportante;
	private int idSoiAdmraArp;
	private int idSoiAdmraCcf;
	private long idSoiAportante;
	private int idSoiClaseAportante;
	/**
	 * Nullable Long, so an absent filial can be null. idSoiAportante above is a primitive long
	 * that reads 0 instead.
	 */
	private Long idSoiFilial;
	private int idSoiFormaPresentacion;
	private int idSoiTpAportante;
	private int idSoiTpEmpresa;
	/**
	 * Primitive twin of idSoiTpIdentApte that defaults to 0. The two fields are independent.
	 */
	private int idSoiTpIdentificacionApte;
	private int idSoiTpPlanillaReferida;
	private String nombreAdmraArp;
	private String nombreAdmraCcf;
	private String nombreClaseAportante;
	private String nombreFormaPresentacion;
	private String nombreTpAportante;
	private String nombreTpEmpresa;
	/**
	 * The field name uses "Indent" as it stands. Its getter and setter carry the same spelling, so
	 * the bean property is nombreTpIndentApte.
	 */
	private String nombreTpIndentApte;
	private String nombreTpPlanillaReferida;
	private Long numeroEmpleados;
	/**
	 * BigDecimal keeps whatever scale the caller supplies. Compare values with compareTo, because
	 * equals treats 0.50 and 0.5 as different.
	 */
	private BigDecimal tasaMora;
	private BigDecimal valorMora;
	/**
	 * A primitive long, so it holds whole units only and reads 0 until set. The two mora amounts
	 * above are BigDecimal.
	 */
	private long valorTotalPago;
	/**
	 * The non-health and health periods are independent PeriodoType references. Both are null
	 * until set, and neither is derived from the other.
	 */
	private PeriodoType periodoNoSalud;
	private PeriodoType periodoSalud;

	public String getCodigoTpPlanillaReferida() {
		return codigoTpPlanillaReferida;
	}

	public void setCodigoTpPlanillaReferida(String codigoTpPlanillaReferida) {
		this.codigoTpPlanillaReferida = codigoTpPlanillaReferida;
	}

	public String getExoneradoParafiscales() {
		return exoneradoParafiscales;
	}

	public void setExoneradoParafiscales(String exoneradoParafiscales) {
		this.exoneradoParafiscales = exoneradoParafiscales;
	}

	public Calendar getFechaPagoPlanillaReferida() {
		return fechaPagoPlanillaReferida;
	}

	public void setFechaPagoPlanillaReferida(Calendar fechaPagoPlanillaReferida) {
		this.fechaPagoPlanillaReferida = fechaPagoPlanillaReferida;
	}

	public Integer getIdSoiTpIdentApte() {
		return idSoiTpIdentApte;
	}

	public void setIdSoiTpIdentApte(Integer idSoiTpIdentApte) {
		this.idSoiTpIdentApte = idSoiTpIdentApte;
	}

	public Integer getIdSoiTpPlanilla() {
		return idSoiTpPlanilla;
	}

	public void setIdSoiTpPlanilla(Integer idSoiTpPlanilla) {
		this.idSoiTpPlanilla = idSoiTpPlanilla;
	}

	public Integer getModalidadPlanilla() {
		return modalidadPlanilla;
	}

	public void setModalidadPlanilla(Integer modalidadPlanilla) {
		this.modalidadPlanilla = modalidadPlanilla;
	}

	public String getNombreAportante() {
		return nombreAportante;
	}

	public void setNombreAportante(String nombreAportante) {
		this.nombreAportante = nombreAportante;
	}

	public String getNombreFilial() {
		return nombreFilial;
	}

	public void setNombreFilial(String nombreFilial) {
		this.nombreFilial = nombreFilial;
	}

	public String getNombreTpPlanilla() {
		return nombreTpPlanilla;
	}

	public void setNombreTpPlanilla(String nombreTpPlanilla) {
		this.nombreTpPlanilla = nombreTpPlanilla;
	}

	public String getNumeroAsistida() {
		return numeroAsistida;
	}

	public void setNumeroAsistida(String numeroAsistida) {
		this.numeroAsistida = numeroAsistida;
	}

	public String getNumeroElectronica() {
		return numeroElectronica;
	}

	public void setNumeroElectronica(String numeroElectronica) {
		this.numeroElectronica = numeroElectronica;
	}

	public String getNumeroIdentApte() {
		return numeroIdentApte;
	}

	public void setNumeroIdentApte(String numeroIdentApte) {
		this.numeroIdentApte = numeroIdentApte;
	}

	public String getNumeroPlanillaReferida() {
		return numeroPlanillaReferida;
	}

	public void setNumeroPlanillaReferida(String numeroPlanillaReferida) {
		this.numeroPlanillaReferida = numeroPlanillaReferida;
	}

	/**
	 * Returns the stored flag as is. The class computes nothing from it.
	 */
	public boolean isCalcularMora() {
		return calcularMora;
	}

	public void setCalcularMora(boolean calcularMora) {
		this.calcularMora = calcularMora;
	}

	public long getCantidadCotizante() {
		return cantidadCotizante;
	}

	public void setCantidadCotizante(long cantidadCotizante) {
		this.cantidadCotizante = cantidadCotizante;
	}

	public String getCodDepartamentoAportante() {
		return codDepartamentoAportante;
	}

	public void setCodDepartamentoAportante(String codDepartamentoAportante) {
		this.codDepartamentoAportante = codDepartamentoAportante;
	}

	public String getCodMunicipioAportante() {
		return codMunicipioAportante;
	}

	public void setCodMunicipioAportante(String codMunicipioAportante) {
		this.codMunicipioAportante = codMunicipioAportante;
	}

	public boolean isConfirmacionRetroactivo() {
		return confirmacionRetroactivo;
	}

	public void setConfirmacionRetroactivo(boolean confirmacionRetroactivo) {
		this.confirmacionRetroactivo = confirmacionRetroactivo;
	}

	public Integer getDiasMora() {
		return diasMora;
	}

	public void setDiasMora(Integer diasMora) {
		this.diasMora = diasMora;
	}

	public EstadoPlanillaType getEstadoPlanilla() {
		return estadoPlanilla;
	}

	public void setEstadoPlanilla(EstadoPlanillaType estadoPlanilla) {
		this.estadoPlanilla = estadoPlanilla;
	}

	public Calendar getFechaCreacion() {
		return fechaCreacion;
	}

	/**
	 * Stores the given Calendar without copying, so later changes to the argument show through
	 * getFechaCreacion.
	 */
	public void setFechaCreacion(Calendar fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public Calendar getFechaPagoCalendario() {
		return fechaPagoCalendario;
	}

	public void setFechaPagoCalendario(Calendar fechaPagoCalendario) {
		this.fechaPagoCalendario = fechaPagoCalendario;
	}

	/**
	 * Returns the stored Calendar itself, so changing the returned object changes this DTO.
	 */
	public Calendar getFechaPagoefectiva() {
		return fechaPagoefectiva;
	}

	public void setFechaPagoefectiva(Calendar fechaPagoefectiva) {
		this.fechaPagoefectiva = fechaPagoefectiva;
	}

	public Calendar getFechaRegistroMercantil() {
		return fechaRegistroMercantil;
	}

	public void setFechaRegistroMercantil(Calendar fechaRegistroMercantil) {
		this.fechaRegistroMercantil = fechaRegistroMercantil;
	}

	public int getGuardadaCompletamente() {
		return guardadaCompletamente;
	}

	public void setGuardadaCompletamente(int guardadaCompletamente) {
		this.guardadaCompletamente = guardadaCompletamente;
	}

	public int getIdFormaElaboracion() {
		return idFormaElaboracion;
	}

	public void setIdFormaElaboracion(int idFormaElaboracion) {
		this.idFormaElaboracion = idFormaElaboracion;
	}

	public int getIdResponsableLiqAportante() {
		return idResponsableLiqAportante;
	}

	public void setIdResponsableLiqAportante(int idResponsableLiqAportante) {
		this.idResponsableLiqAportante = idResponsableLiqAportante;
	}

	public int getIdSoiAdmraArp() {
		return idSoiAdmraArp;
	}

	public void setIdSoiAdmraArp(int idSoiAdmraArp) {
		this.idSoiAdmraArp = idSoiAdmraArp;
	}

	public int getIdSoiAdmraCcf() {
		return idSoiAdmraCcf;
	}

	public void setIdSoiAdmraCcf(int idSoiAdmraCcf) {
		this.idSoiAdmraCcf = idSoiAdmraCcf;
	}

	public long getIdSoiAportante() {
		return idSoiAportante;
	}

	public void setIdSoiAportante(long idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}

	public int getIdSoiClaseAportante() {
		return idSoiClaseAportante;
	}

	public void setIdSoiClaseAportante(int idSoiClaseAportante) {
		this.idSoiClaseAportante = idSoiClaseAportante;
	}

	public Long getIdSoiFilial() {
		return idSoiFilial;
	}

	public void setIdSoiFilial(Long idSoiFilial) {
		this.idSoiFilial = idSoiFilial;
	}

	public int getIdSoiFormaPresentacion() {
		return idSoiFormaPresentacion;
	}

	public void setIdSoiFormaPresentacion(int idSoiFormaPresentacion) {
		this.idSoiFormaPresentacion = idSoiFormaPresentacion;
	}

	public int getIdSoiTpAportante() {
		return idSoiTpAportante;
	}

	public void setIdSoiTpAportante(int idSoiTpAportante) {
		this.idSoiTpAportante = idSoiTpAportante;
	}

	public int getIdSoiTpEmpresa() {
		return idSoiTpEmpresa;
	}

	public void setIdSoiTpEmpresa(int idSoiTpEmpresa) {
		this.idSoiTpEmpresa = idSoiTpEmpresa;
	}

	public int getIdSoiTpIdentificacionApte() {
		return idSoiTpIdentificacionApte;
	}

	public void setIdSoiTpIdentificacionApte(int idSoiTpIdentificacionApte) {
		this.idSoiTpIdentificacionApte = idSoiTpIdentificacionApte;
	}

	public int getIdSoiTpPlanillaReferida() {
		return idSoiTpPlanillaReferida;
	}

	public void setIdSoiTpPlanillaReferida(int idSoiTpPlanillaReferida) {
		this.idSoiTpPlanillaReferida = idSoiTpPlanillaReferida;
	}

	public String getNombreAdmraArp() {
		return nombreAdmraArp;
	}

	public void setNombreAdmraArp(String nombreAdmraArp) {
		this.nombreAdmraArp = nombreAdmraArp;
	}

	public String getNombreAdmraCcf() {
		return nombreAdmraCcf;
	}

	public void setNombreAdmraCcf(String nombreAdmraCcf) {
		this.nombreAdmraCcf = nombreAdmraCcf;
	}

	public String getNombreClaseAportante() {
		return nombreClaseAportante;
	}

	public void setNombreClaseAportante(String nombreClaseAportante) {
		this.nombreClaseAportante = nombreClaseAportante;
	}

	public String getNombreFormaPresentacion() {
		return nombreFormaPresentacion;
	}

	public void setNombreFormaPresentacion(String nombreFormaPresentacion) {
		this.nombreFormaPresentacion = nombreFormaPresentacion;
	}

	public String getNombreTpAportante() {
		return nombreTpAportante;
	}

	public void setNombreTpAportante(String nombreTpAportante) {
		this.nombreTpAportante = nombreTpAportante;
	}

	public String getNombreTpEmpresa() {
		return nombreTpEmpresa;
	}

	public void setNombreTpEmpresa(String nombreTpEmpresa) {
		this.nombreTpEmpresa = nombreTpEmpresa;
	}

	public String getNombreTpIndentApte() {
		return nombreTpIndentApte;
	}

	public void setNombreTpIndentApte(String nombreTpIndentApte) {
		this.nombreTpIndentApte = nombreTpIndentApte;
	}

	public String getNombreTpPlanillaReferida() {
		return nombreTpPlanillaReferida;
	}

	public void setNombreTpPlanillaReferida(String nombreTpPlanillaReferida) {
		this.nombreTpPlanillaReferida = nombreTpPlanillaReferida;
	}

	/**
	 * May return null. Unboxing the result into a long without a check throws
	 * NullPointerException.
	 */
	public Long getNumeroEmpleados() {
		return numeroEmpleados;
	}

	public void setNumeroEmpleados(Long numeroEmpleados) {
		this.numeroEmpleados = numeroEmpleados;
	}

	public BigDecimal getTasaMora() {
		return tasaMora;
	}

	public void setTasaMora(BigDecimal tasaMora) {
		this.tasaMora = tasaMora;
	}

	public BigDecimal getValorMora() {
		return valorMora;
	}

	public void setValorMora(BigDecimal valorMora) {
		this.valorMora = valorMora;
	}

	public long getValorTotalPago() {
		return valorTotalPago;
	}

	public void setValorTotalPago(long valorTotalPago) {
		this.valorTotalPago = valorTotalPago;
	}

	public PeriodoType getPeriodoNoSalud() {
		return periodoNoSalud;
	}

	public void setPeriodoNoSalud(PeriodoType periodoNoSalud) {
		this.periodoNoSalud = periodoNoSalud;
	}

	/**
	 * May return null if setPeriodoSalud was never called.
	 */
	public PeriodoType getPeriodoSalud() {
		return periodoSalud;
	}

	public void setPeriodoSalud(PeriodoType periodoSalud) {
		this.periodoSalud = periodoSalud;
	}
}
