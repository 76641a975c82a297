/*
 * Carries the general data of one planilla as a serializable bean: every instance field is private
 * and is read or written only through its own getter and setter. No method computes, validates or
 * links one field with another, so whoever fills the DTO decides how its values relate. Fields of
 * type int or long read 0 until set, while all the others read null. Setters store the reference
 * they receive, so Calendar and Collection values stay shared with whoever passed them in.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.pla.biz.type.PeriodoType;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;

/**
 * Datos generales de una planilla para su administraci&oacute;n (consulta de soporte, almacenamiento).
 */
public class AdministrarPlanillaGeneralDTO implements Serializable {

	/**
	 * Declared explicitly so Java serialization uses this value instead of one derived from the
	 * class shape; adding a field then keeps older serialized instances readable, with the new
	 * field left at its default.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Money amounts are BigDecimal and start as null, so code that adds them must guard against
	 * unset values, as BigDecimal.add throws NullPointerException on a null argument; ivaComision
	 * is stored independently of comision.
	 */
	private BigDecimal comision;
	private String correoElectronicoAdmApte;
	private String correoElectronicoApte;
	/**
	 * A Long, so it can be null when no planilla id is known, unlike the primitive
	 * idSoiPlanillaApte, which reads 0 until set.
	 */
	private Long idSoiPlanilla;
	private BigDecimal ivaComision;
	/**
	 * Integer code kept apart from nombreModalidad; setting one never updates the other.
	 */
	private Integer modalidad;
	private String nombreAportante;
	private String numeroAsistida;
	private String numeroElectronica;
	/**
	 * valorMora, valorTotal and valorSinMora are stored independently: no method here checks that
	 * valorTotal equals valorSinMora plus valorMora, so the code that fills the DTO alone decides
	 * how they relate.
	 */
	private BigDecimal valorMora;
	private BigDecimal valorTotal;
	/**
	 * Each of these four collections is held by reference: the getter returns the very collection
	 * given to the setter, so adding to or removing from it changes this DTO, and one never set
	 * reads null rather than empty.
	 */
	private Collection<AdministrarPlanillaLiqGenARPDTO> administrarPlanillaLiqGenARPDTO;
	private Collection<AdministrarPlanillaLiqGenParafiscalesDTO> administrarPlanillaLiqGenParafiscalesDTO;
	private Collection<AdministrarPlanillaLiqGenPensionDTO> administrarPlanillaLiqGenPensionDTO;
	private Collection<AdministrarPlanillaLiqGenSaludDTO> administrarPlanillaLiqGenSaludDTO;
	private String archivoPlano;
	/**
	 * Each code string sits beside a numeric id field of similar name, such as codTpEmpresa and
	 * idSoiTpEmpresa; the class keeps no link between them, so one can change while the other
	 * stays as it was.
	 */
	private String codFormaPresentacion;
	private String codTpEmpresa;
	private String codigoAdmraArp;
	private String codigoAmdraCcf;
	private String codigoFilial;
	private String codigoOperadorPila;
	private String codigoPlanilla;
	private String codigoTpIdentApte;
	private String codigoTpPlanillaRef;
	private String digitoVerificacionAportante;
	/**
	 * Calendar is mutable and stored as given, so changing the same Calendar object after handing
	 * it over also changes the date this DTO reports.
	 */
	private Calendar fechaCreacion;
	private Calendar fechaModificacion;
	private Calendar fechaPlanillaReferida;
	/**
	 * Primitive int, so 0 is read both when it was set to 0 and when it was never set.
	 */
	private int formaElaboracion;
	/**
	 * An Integer rather than a boolean or int, so it can be null as well as hold any number.
	 */
	private Integer guardadaCompletamente;
	/**
	 * Numeric state kept apart from nombreEstado; the two are set separately.
	 */
	private int idEstado;
	/**
	 * These primitive ids cannot hold null: an unset id reads 0, so a reader cannot tell an id of
	 * 0 from one never filled in.
	 */
	private long idFilial;
	private int idSoiAdmraArp;
	private int idSoiAdmraCcf;
	private long idSoiAportante;
	private long idSoiClaseAportante;
	private int idSoiFormaPresentacion;
	private long idSoiPlanillaApte;
	private long idSoiReponsableAportante;
	private int idSoiTpAportante;
	private int idSoiTpEmpresa;
	private int idSoiTpIdentApte;
	private int idSoiTpPlanilla;
	/**
	 * An Integer, unlike idSoiTpPlanilla, so it can stay null when nothing is filled in for it.
	 */
	private Integer idSoiTpPlanillaRef;
	/**
	 * Both limits start at 0 and nothing here keeps minimoCotizantes at or below maximoCotizantes.
	 */
	private int maximoCotizantes;
	private int minimoCotizantes;
	private String nombreClaseAportante;
	private String nombreEmpresa;
	private String nombreEstado;
	private String nombreFilial;
	private String nombreFormaPresentacion;
	private String nombreModalidad;
	private String nombreMostrarClaseAportante;
	private String nombreMostrarPlanilla;
	private String nombreMostrarTpPlanillaRef;
	private String nombrePlanilla;
	private String nombreTpPlanillaRef;
	private long numeroEmpleados;
	private String numeroIdentApte;
	private String numeroPlanillaReferida;
	private int secuencia;
	private String tpAportente;
	private BigDecimal valorSinMora;
	/**
	 * Stored apart from numeroAsistida and numeroElectronica; none of the three is copied into
	 * another.
	 */
	private String numeroPlanilla;
	/**
	 * periodoOtros and periodoSalud each have a Val field of the same PeriodoType; the class fills
	 * none of them from another, so each must be set on its own.
	 */
	private PeriodoType periodoOtros;
	private PeriodoType periodoOtrosVal;
	private PeriodoType periodoSalud;
	private PeriodoType periodoSaludVal;

	/**
	 * Returns null until set; no default of zero is supplied.
	 */
	public BigDecimal getComision() {
		return comision;
	}

	public void setComision(BigDecimal comision) {
		this.comision = comision;
	}

	public String getCorreoElectronicoAdmApte() {
		return correoElectronicoAdmApte;
	}

	public void setCorreoElectronicoAdmApte(String correoElectronicoAdmApte) {
		this.correoElectronicoAdmApte = correoElectronicoAdmApte;
	}

	public String getCorreoElectronicoApte() {
		return correoElectronicoApte;
	}

	public void setCorreoElectronicoApte(String correoElectronicoApte) {
		this.correoElectronicoApte = correoElectronicoApte;
	}

	/**
	 * Returns null until an id is set; unboxing the result into a long at that point throws
	 * NullPointerException.
	 */
	public Long getIdSoiPlanilla() {
		return idSoiPlanilla;
	}

	public void setIdSoiPlanilla(Long idSoiPlanilla) {
		this.idSoiPlanilla = idSoiPlanilla;
	}

	public BigDecimal getIvaComision() {
		return ivaComision;
	}

	public void setIvaComision(BigDecimal ivaComision) {
		this.ivaComision = ivaComision;
	}

	public Integer getModalidad() {
		return modalidad;
	}

	public void setModalidad(Integer modalidad) {
		this.modalidad = modalidad;
	}

	public String getNombreAportante() {
		return nombreAportante;
	}

	public void setNombreAportante(String nombreAportante) {
		this.nombreAportante = nombreAportante;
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

	public BigDecimal getValorMora() {
		return valorMora;
	}

	public void setValorMora(BigDecimal valorMora) {
		this.valorMora = valorMora;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	/**
	 * Stores the given amount as is, with no rounding or scale change, and accepts null.
	 */
	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

	public Collection<AdministrarPlanillaLiqGenARPDTO> getAdministrarPlanillaLiqGenARPDTO() {
		return administrarPlanillaLiqGenARPDTO;
	}

	/**
	 * Keeps the caller's collection itself, not a copy; passing null clears it.
	 */
	public void setAdministrarPlanillaLiqGenARPDTO(Collection<AdministrarPlanillaLiqGenARPDTO> administrarPlanillaLiqGenARPDTO) {
		this.administrarPlanillaLiqGenARPDTO = administrarPlanillaLiqGenARPDTO;
	}

	public Collection<AdministrarPlanillaLiqGenParafiscalesDTO> getAdministrarPlanillaLiqGenParafiscalesDTO() {
		return administrarPlanillaLiqGenParafiscalesDTO;
	}

	public void setAdministrarPlanillaLiqGenParafiscalesDTO(Collection<AdministrarPlanillaLiqGenParafiscalesDTO> administrarPlanillaLiqGenParafiscalesDTO) {
		this.administrarPlanillaLiqGenParafiscalesDTO = administrarPlanillaLiqGenParafiscalesDTO;
	}

	public Collection<AdministrarPlanillaLiqGenPensionDTO> getAdministrarPlanillaLiqGenPensionDTO() {
		return administrarPlanillaLiqGenPensionDTO;
	}

	public void setAdministrarPlanillaLiqGenPensionDTO(Collection<AdministrarPlanillaLiqGenPensionDTO> administrarPlanillaLiqGenPensionDTO) {
		this.administrarPlanillaLiqGenPensionDTO = administrarPlanillaLiqGenPensionDTO;
	}

	public Collection<AdministrarPlanillaLiqGenSaludDTO> getAdministrarPlanillaLiqGenSaludDTO() {
		return administrarPlanillaLiqGenSaludDTO;
	}

	public void setAdministrarPlanillaLiqGenSaludDTO(Collection<AdministrarPlanillaLiqGenSaludDTO> administrarPlanillaLiqGenSaludDTO) {
		this.administrarPlanillaLiqGenSaludDTO = administrarPlanillaLiqGenSaludDTO;
	}

	public String getArchivoPlano() {
		return archivoPlano;
	}

	public void setArchivoPlano(String archivoPlano) {
		this.archivoPlano = archivoPlano;
	}

	public String getCodFormaPresentacion() {
		return codFormaPresentacion;
	}

	public void setCodFormaPresentacion(String codFormaPresentacion) {
		this.codFormaPresentacion = codFormaPresentacion;
	}

	public String getCodTpEmpresa() {
		return codTpEmpresa;
	}

	public void setCodTpEmpresa(String codTpEmpresa) {
		this.codTpEmpresa = codTpEmpresa;
	}

	public String getCodigoAdmraArp() {
		return codigoAdmraArp;
	}

	public void setCodigoAdmraArp(String codigoAdmraArp) {
		this.codigoAdmraArp = codigoAdmraArp;
	}

	public String getCodigoAmdraCcf() {
		return codigoAmdraCcf;
	}

	public void setCodigoAmdraCcf(String codigoAmdraCcf) {
		this.codigoAmdraCcf = codigoAmdraCcf;
	}

	public String getCodigoFilial() {
		return codigoFilial;
	}

	public void setCodigoFilial(String codigoFilial) {
		this.codigoFilial = codigoFilial;
	}

	public String getCodigoOperadorPila() {
		return codigoOperadorPila;
	}

	public void setCodigoOperadorPila(String codigoOperadorPila) {
		this.codigoOperadorPila = codigoOperadorPila;
	}

	public String getCodigoPlanilla() {
		return codigoPlanilla;
	}

	public void setCodigoPlanilla(String codigoPlanilla) {
		this.codigoPlanilla = codigoPlanilla;
	}

	public String getCodigoTpIdentApte() {
		return codigoTpIdentApte;
	}

	public void setCodigoTpIdentApte(String codigoTpIdentApte) {
		this.codigoTpIdentApte = codigoTpIdentApte;
	}

	public String getCodigoTpPlanillaRef() {
		return codigoTpPlanillaRef;
	}

	public void setCodigoTpPlanillaRef(String codigoTpPlanillaRef) {
		this.codigoTpPlanillaRef = codigoTpPlanillaRef;
	}

	public String getDigitoVerificacionAportante() {
		return digitoVerificacionAportante;
	}

	public void setDigitoVerificacionAportante(String digitoVerificacionAportante) {
		this.digitoVerificacionAportante = digitoVerificacionAportante;
	}

	public Calendar getFechaCreacion() {
		return fechaCreacion;
	}

	/**
	 * Keeps the caller's Calendar instance; passing a clone avoids sharing later changes made to
	 * it.
	 */
	public void setFechaCreacion(Calendar fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public Calendar getFechaModificacion() {
		return fechaModificacion;
	}

	public void setFechaModificacion(Calendar fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	public Calendar getFechaPlanillaReferida() {
		return fechaPlanillaReferida;
	}

	public void setFechaPlanillaReferida(Calendar fechaPlanillaReferida) {
		this.fechaPlanillaReferida = fechaPlanillaReferida;
	}

	public int getFormaElaboracion() {
		return formaElaboracion;
	}

	public void setFormaElaboracion(int formaElaboracion) {
		this.formaElaboracion = formaElaboracion;
	}

	/**
	 * May return null, so unboxing it straight into an int throws NullPointerException while the
	 * field is unset.
	 */
	public Integer getGuardadaCompletamente() {
		return guardadaCompletamente;
	}

	public void setGuardadaCompletamente(Integer guardadaCompletamente) {
		this.guardadaCompletamente = guardadaCompletamente;
	}

	public int getIdEstado() {
		return idEstado;
	}

	public void setIdEstado(int idEstado) {
		this.idEstado = idEstado;
	}

	public long getIdFilial() {
		return idFilial;
	}

	/**
	 * Stores the primitive long; codigoFilial and nombreFilial stay as they were.
	 */
	public void setIdFilial(long idFilial) {
		this.idFilial = idFilial;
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

	/**
	 * Takes a primitive long, so passing a Long that is null throws NullPointerException on
	 * unboxing before this method runs.
	 */
	public void setIdSoiAportante(long idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}

	public long getIdSoiClaseAportante() {
		return idSoiClaseAportante;
	}

	public void setIdSoiClaseAportante(long idSoiClaseAportante) {
		this.idSoiClaseAportante = idSoiClaseAportante;
	}

	/**
	 * Returns 0 when never set, the int default.
	 */
	public int getIdSoiFormaPresentacion() {
		return idSoiFormaPresentacion;
	}

	public void setIdSoiFormaPresentacion(int idSoiFormaPresentacion) {
		this.idSoiFormaPresentacion = idSoiFormaPresentacion;
	}

	public long getIdSoiPlanillaApte() {
		return idSoiPlanillaApte;
	}

	public void setIdSoiPlanillaApte(long idSoiPlanillaApte) {
		this.idSoiPlanillaApte = idSoiPlanillaApte;
	}

	public long getIdSoiReponsableAportante() {
		return idSoiReponsableAportante;
	}

	public void setIdSoiReponsableAportante(long idSoiReponsableAportante) {
		this.idSoiReponsableAportante = idSoiReponsableAportante;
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

	public int getIdSoiTpIdentApte() {
		return idSoiTpIdentApte;
	}

	public void setIdSoiTpIdentApte(int idSoiTpIdentApte) {
		this.idSoiTpIdentApte = idSoiTpIdentApte;
	}

	public int getIdSoiTpPlanilla() {
		return idSoiTpPlanilla;
	}

	public void setIdSoiTpPlanilla(int idSoiTpPlanilla) {
		this.idSoiTpPlanilla = idSoiTpPlanilla;
	}

	public Integer getIdSoiTpPlanillaRef() {
		return idSoiTpPlanillaRef;
	}

	/**
	 * Accepts null, which is the only way to return this field to its unset state.
	 */
	public void setIdSoiTpPlanillaRef(Integer idSoiTpPlanillaRef) {
		this.idSoiTpPlanillaRef = idSoiTpPlanillaRef;
	}

	public int getMaximoCotizantes() {
		return maximoCotizantes;
	}

	/**
	 * Any int is accepted, including negatives and values below minimoCotizantes.
	 */
	public void setMaximoCotizantes(int maximoCotizantes) {
		this.maximoCotizantes = maximoCotizantes;
	}

	public int getMinimoCotizantes() {
		return minimoCotizantes;
	}

	/**
	 * Accepts any int, including values above maximoCotizantes.
	 */
	public void setMinimoCotizantes(int minimoCotizantes) {
		this.minimoCotizantes = minimoCotizantes;
	}

	public String getNombreClaseAportante() {
		return nombreClaseAportante;
	}

	public void setNombreClaseAportante(String nombreClaseAportante) {
		this.nombreClaseAportante = nombreClaseAportante;
	}

	public String getNombreEmpresa() {
		return nombreEmpresa;
	}

	public void setNombreEmpresa(String nombreEmpresa) {
		this.nombreEmpresa = nombreEmpresa;
	}

	public String getNombreEstado() {
		return nombreEstado;
	}

	public void setNombreEstado(String nombreEstado) {
		this.nombreEstado = nombreEstado;
	}

	public String getNombreFilial() {
		return nombreFilial;
	}

	public void setNombreFilial(String nombreFilial) {
		this.nombreFilial = nombreFilial;
	}

	public String getNombreFormaPresentacion() {
		return nombreFormaPresentacion;
	}

	public void setNombreFormaPresentacion(String nombreFormaPresentacion) {
		this.nombreFormaPresentacion = nombreFormaPresentacion;
	}

	public String getNombreModalidad() {
		return nombreModalidad;
	}

	/**
	 * Changes only this display text; the numeric modalidad stays as it was.
	 */
	public void setNombreModalidad(String nombreModalidad) {
		this.nombreModalidad = nombreModalidad;
	}

	public String getNombreMostrarClaseAportante() {
		return nombreMostrarClaseAportante;
	}

	public void setNombreMostrarClaseAportante(String nombreMostrarClaseAportante) {
		this.nombreMostrarClaseAportante = nombreMostrarClaseAportante;
	}

	public String getNombreMostrarPlanilla() {
		return nombreMostrarPlanilla;
	}

	public void setNombreMostrarPlanilla(String nombreMostrarPlanilla) {
		this.nombreMostrarPlanilla = nombreMostrarPlanilla;
	}

	public String getNombreMostrarTpPlanillaRef() {
		return nombreMostrarTpPlanillaRef;
	}

	public void setNombreMostrarTpPlanillaRef(String nombreMostrarTpPlanillaRef) {
		this.nombreMostrarTpPlanillaRef = nombreMostrarTpPlanillaRef;
	}

	public String getNombrePlanilla() {
		return nombrePlanilla;
	}

	/**
	 * Independent of nombreMostrarPlanilla and codigoPlanilla; each is set on its own.
	 */
	public void setNombrePlanilla(String nombrePlanilla) {
		this.nombrePlanilla = nombrePlanilla;
	}

	public String getNombreTpPlanillaRef() {
		return nombreTpPlanillaRef;
	}

	public void setNombreTpPlanillaRef(String nombreTpPlanillaRef) {
		this.nombreTpPlanillaRef = nombreTpPlanillaRef;
	}

	public long getNumeroEmpleados() {
		return numeroEmpleados;
	}

	/**
	 * Any long is accepted; no check ties it to the cotizante limits.
	 */
	public void setNumeroEmpleados(long numeroEmpleados) {
		this.numeroEmpleados = numeroEmpleados;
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

	public int getSecuencia() {
		return secuencia;
	}

	/**
	 * Any int is accepted; nothing here increments or checks it.
	 */
	public void setSecuencia(int secuencia) {
		this.secuencia = secuencia;
	}

	public String getTpAportente() {
		return tpAportente;
	}

	/**
	 * Stores a string independent of idSoiTpAportante.
	 */
	public void setTpAportente(String tpAportente) {
		this.tpAportente = tpAportente;
	}

	public BigDecimal getValorSinMora() {
		return valorSinMora;
	}

	/**
	 * Setting it leaves valorMora and valorTotal untouched.
	 */
	public void setValorSinMora(BigDecimal valorSinMora) {
		this.valorSinMora = valorSinMora;
	}

	public String getNumeroPlanilla() {
		return numeroPlanilla;
	}

	/**
	 * Stores the string as given, with no trimming or format check.
	 */
	public void setNumeroPlanilla(String numeroPlanilla) {
		this.numeroPlanilla = numeroPlanilla;
	}

	public PeriodoType getPeriodoOtros() {
		return periodoOtros;
	}

	/**
	 * Changes only periodoOtros; periodoOtrosVal keeps its own value.
	 */
	public void setPeriodoOtros(PeriodoType periodoOtros) {
		this.periodoOtros = periodoOtros;
	}

	public PeriodoType getPeriodoOtrosVal() {
		return periodoOtrosVal;
	}

	public void setPeriodoOtrosVal(PeriodoType periodoOtrosVal) {
		this.periodoOtrosVal = periodoOtrosVal;
	}

	public PeriodoType getPeriodoSalud() {
		return periodoSalud;
	}

	public void setPeriodoSalud(PeriodoType periodoSalud) {
		this.periodoSalud = periodoSalud;
	}

	public PeriodoType getPeriodoSaludVal() {
		return periodoSaludVal;
	}

	/**
	 * Changes only periodoSaludVal; periodoSalud keeps its own value.
	 */
	public void setPeriodoSaludVal(PeriodoType periodoSaludVal) {
		this.periodoSaludVal = periodoSaludVal;
	}
}
