/*
 * Carries one contributor row of the social security payment sheet as a plain mutable bean with no
 * constructor logic, validation or derived values; every instance field is a boxed or reference
 * type that stays null until a setter, or clone on a fresh copy, assigns it. Per-subsystem data
 * repeats one layout of contribution, rate, base, day count and administrator code, identified by
 * the field suffix. The subsystem blocks are followed by the person's identity, location and
 * classification, the sheet and line references, and one output flag per coded subsystem. Apart
 * from the accessors, toString renders a bracketed name=value dump of most fields, and clone
 * builds a field-by-field copy that shares every referenced object with the source.
 */
package com.welvenex.arc.biz.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Being final, the class cannot be subclassed, so the new TmpPlanillaCzteVO() inside clone always
 * has the same runtime type as the object copied. It implements Serializable but not Cloneable,
 * which clone never needs because it does not call super.clone().
 */
public final class TmpPlanillaCzteVO  implements Serializable {

	/**
	 * A fixed serialVersionUID makes Java serialization accept streams written before or after
	 * fields are added as the same class version. Because every instance field is a reference
	 * type, a field that is missing from an older stream comes back as null.
	 */
	private static final long serialVersionUID = 1L;

	// Planilla de Pago a Seguridad Social
	private Long aporteMen;
	private BigDecimal tarifaMen;
	private Long ibcMen;
	private Integer numeroDiasMen;
	private String codAdministradoraMen;
	private Long aporteEsap;
	private BigDecimal tarifaEsap;
	private Long ibcEsap;
	/**
	 * This field is named nroDiasEsap, not numeroDiasEsap like the other blocks, and its accessors
	 * follow that name. Bean-property mappers and toString therefore expose it as nroDiasEsap.
	 */
	private Integer nroDiasEsap;
	private String codAdministradoraEsap;
	private Long aporteIcbf;
	private BigDecimal tarifaIcbf;
	private Long ibcIcbf;
	private Integer numeroDiasIcbf;
	private String codAdministradoraIcbf;
	private Long aporteSena;
	private BigDecimal tarifaSena;
	private Long ibcSena;
	private Integer numeroDiasSena;
	private String codAdministradoraSena;
	private Long aporteCcf;
	private BigDecimal tarifaCcf;
	private Long ibcCcf;
	private Integer numeroDiasCcf;
	private String codAdministradoraCcf;
	private Long aporteArp;
	private BigDecimal tarifaArp;
	/**
	 * Alongside the common five fields, the ARP block has two extra Strings, riesgoClase and
	 * centroTrabajo, which are stored only and never checked.
	 */
	private String riesgoClase;
	private Long ibcArp;
	private Integer numeroDiasArp;
	private String centroTrabajo;
	private String codAdministradoraArp;
	/**
	 * The LMA and IGE pairs each store an authorization amount as a Long and its number as a
	 * String. Neither member of a pair requires the other to be set.
	 */
	private Long vlrAutorizacionLma;
	private String nroAutorizacionLma;
	private Long vlrAutorizacionIge;
	private String nroAutorizacionIge;
	private Long aporteEps;
	/**
	 * The EPS block adds upcEps, a Long that sits next to aporteEps, and no code in this class
	 * relates the two.
	 */
	private Long upcEps;
	private BigDecimal tarifaEps;
	private Long ibcEps;
	private Integer numeroDiasEps;
	private String codAdministradoraEps;
	/**
	 * Unlike the other blocks, the FSSUB and FSSOL blocks have no administrator code field. For
	 * them, toString and clone handle four fields each instead of five.
	 */
	private Long aporteFssub;
	private BigDecimal tarifaFssub;
	private Long ibcFssub;
	private Integer numeroDiasFssub;
	private Long aporteFssol;
	private BigDecimal tarifaFssol;
	private Long ibcFssol;
	private Integer numeroDiasFssol;
	private Long aporteAfp;
	private BigDecimal tarifaAfp;
	private Long ibcAfp;
	private Integer numeroDiasAfp;
	private String codAdministradoraAfp;

	/**
	 * From here on the fields describe the person and the row rather than a subsystem.
	 * salarioIntegral is an Integer rather than a boolean, so its encoding is decided by the code
	 * that sets it, while salario keeps BigDecimal precision.
	 */
	private Long idSoiCotizanteR;
	private String correccionMn;
	private Integer salarioIntegral;
	private BigDecimal salario;
	private String segundoApellido;
	private String segundoNombre;
	private String primerApellido;
	private String primerNombre;
	private String municipio;
	private String departamento;
	private String subtpCotizanteExt;
	private String subtpCotizante;
	private String tpCotizante;
	private String numeroIdentificacion;
	private String tpIdentificacion;
	private Long idSoiPlanilla;
	/**
	 * numeroLineaArc, novedades, secuncia and cotizanteLey1607 are all copied by clone. Of the
	 * four, only numeroLineaArc appears in the toString output.
	 */
	private Long numeroLineaArc;
	private String novedades;
	private Long secuncia;
	private Integer cotizanteLey1607;
	/**
	 * One Integer flag exists per coded subsystem: AFP, EPS, ARP, CCF, SENA, ICBF, ESAP and MEN.
	 * There is none for FSSUB or FSSOL. The values are interpreted outside this class and may be
	 * null.
	 */
	private Integer incluirArchSalidaAfp;
	private Integer incluirArchSalidaEps;
	private Integer incluirArchSalidaArp;

	private Integer incluirArchSalidaCcf;
	private Integer incluirArchSalidaSena;
	private Integer incluirArchSalidaIcbf;
	private Integer incluirArchSalidaEsap;
	private Integer incluirArchSalidaMen;

	/**
	 * idGrupoCotizante is stored as an Integer, and both toString and clone carry it.
	 */
	private Integer idGrupoCotizante;
	
	/**
	 * This second identification pair is kept apart from tpIdentificacion and
	 * numeroIdentificacion. Setting one pair never changes the other.
	 */
	private String tpIdentificacionPrinc;
	private String numeroIdentificacionPrinc;
	// indica la afp que se va a reportar generalmente  cuando hay multiples contratos
	private String codigoAfpReportada;
	/**
	 * indicadorTarifaEspecialPen is held as a String, not a flag type, so any value the caller
	 * passes is kept as given.
	 */
	private String indicadorTarifaEspecialPen;
	/**
	 * fechasNovedades, ibcOtrosParafiscales, numeroHorasLaboradas and fechaColResidenteExterior
	 * are copied by clone but left out of toString. Their accessors are declared after clone, at
	 * the end of the class.
	 */
	private String fechasNovedades;
	
	private Long ibcOtrosParafiscales;
	
	
	
	private Long numeroHorasLaboradas;
	/**
	 * Calendar is mutable, and both the setter and clone keep the same instance rather than a
	 * copy. A change made through the getter of one object is therefore seen by every object that
	 * shares that Calendar.
	 */
	private Calendar fechaColResidenteExterior;
	

	
	/**
	 * Every accessor pair in the class follows this form. The getter returns the field exactly as
	 * stored, including null, and the setter accepts any value, null included, with no range or
	 * format check. A caller that unboxes a null Integer or Long into int or long gets a
	 * NullPointerException.
	 */
	public Integer getIdGrupoCotizante() {
		return idGrupoCotizante;
	}

	public void setIdGrupoCotizante(Integer idGrupoCotizante) {
		this.idGrupoCotizante = idGrupoCotizante;
	}

	/**
	 * The eight output-flag accessors are declared in the field order AFP, EPS, ARP, CCF, SENA,
	 * ICBF, ESAP, MEN. toString and clone instead list the flags alphabetically by suffix.
	 */
	public Integer getIncluirArchSalidaAfp() {
		return incluirArchSalidaAfp;
	}

	public void setIncluirArchSalidaAfp(Integer incluirArchSalidaAfp) {
		this.incluirArchSalidaAfp = incluirArchSalidaAfp;
	}

	public Integer getIncluirArchSalidaEps() {
		return incluirArchSalidaEps;
	}

	public void setIncluirArchSalidaEps(Integer incluirArchSalidaEps) {
		this.incluirArchSalidaEps = incluirArchSalidaEps;
	}

	public Integer getIncluirArchSalidaArp() {
		return incluirArchSalidaArp;
	}

	public void setIncluirArchSalidaArp(Integer incluirArchSalidaArp) {
		this.incluirArchSalidaArp = incluirArchSalidaArp;
	}

	public Integer getIncluirArchSalidaCcf() {
		return incluirArchSalidaCcf;
	}

	public void setIncluirArchSalidaCcf(Integer incluirArchSalidaCcf) {
		this.incluirArchSalidaCcf = incluirArchSalidaCcf;
	}

	public Integer getIncluirArchSalidaSena() {
		return incluirArchSalidaSena;
	}

	public void setIncluirArchSalidaSena(Integer incluirArchSalidaSena) {
		this.incluirArchSalidaSena = incluirArchSalidaSena;
	}

	public Integer getIncluirArchSalidaIcbf() {
		return incluirArchSalidaIcbf;
	}

	public void setIncluirArchSalidaIcbf(Integer incluirArchSalidaIcbf) {
		this.incluirArchSalidaIcbf = incluirArchSalidaIcbf;
	}

	public Integer getIncluirArchSalidaEsap() {
		return incluirArchSalidaEsap;
	}

	public void setIncluirArchSalidaEsap(Integer incluirArchSalidaEsap) {
		this.incluirArchSalidaEsap = incluirArchSalidaEsap;
	}

	public Integer getIncluirArchSalidaMen() {
		return incluirArchSalidaMen;
	}

	public void setIncluirArchSalidaMen(Integer incluirArchSalidaMen) {
		this.incluirArchSalidaMen = incluirArchSalidaMen;
	}

	public Integer getCotizanteLey1607() {
		return cotizanteLey1607;
	}

	public void setCotizanteLey1607(Integer cotizanteLey1607) {
		this.cotizanteLey1607 = cotizanteLey1607;
	}

	/**
	 * The accessors keep the field name secuncia as it stands, so the bean property is also called
	 * secuncia.
	 */
	public Long getSecuncia() {
		return secuncia;
	}

	public void setSecuncia(Long secuncia) {
		this.secuncia = secuncia;
	}

	public String getNovedades() {
		return novedades;
	}

	public void setNovedades(String novedades) {
		this.novedades = novedades;
	}


	public Long getNumeroLineaArc() {
		return numeroLineaArc;
	}

	public void setNumeroLineaArc(Long numeroLineaArc) {
		this.numeroLineaArc = numeroLineaArc;
	}

	/**
	 * Getters for the subsystem blocks run from here to the AFP block. Their setters start further
	 * down, and the administrator code accessors are grouped separately after them.
	 */
	public Long getAporteMen() {
		return aporteMen;
	}

	/**
	 * The rate is returned as the stored BigDecimal itself. Because BigDecimal is immutable, a
	 * caller cannot change this object's rate except through setTarifaMen.
	 */
	public BigDecimal getTarifaMen() {
		return tarifaMen;
	}

	public Long getIbcMen() {
		return ibcMen;
	}

	public Integer getNumeroDiasMen() {
		return numeroDiasMen;
	}

	public Long getAporteEsap() {
		return aporteEsap;
	}

	public BigDecimal getTarifaEsap() {
		return tarifaEsap;
	}

	public Long getIbcEsap() {
		return ibcEsap;
	}

	public Integer getNroDiasEsap() {
		return nroDiasEsap;
	}

	public Long getAporteIcbf() {
		return aporteIcbf;
	}

	public BigDecimal getTarifaIcbf() {
		return tarifaIcbf;
	}

	public Long getIbcIcbf() {
		return ibcIcbf;
	}

	public Integer getNumeroDiasIcbf() {
		return numeroDiasIcbf;
	}

	public Long getAporteSena() {
		return aporteSena;
	}

	public BigDecimal getTarifaSena() {
		return tarifaSena;
	}

	public Long getIbcSena() {
		return ibcSena;
	}

	public Integer getNumeroDiasSena() {
		return numeroDiasSena;
	}

	public Long getAporteCcf() {
		return aporteCcf;
	}

	public BigDecimal getTarifaCcf() {
		return tarifaCcf;
	}

	public Long getIbcCcf() {
		return ibcCcf;
	}

	public Integer getNumeroDiasCcf() {
		return numeroDiasCcf;
	}

	public Long getAporteArp() {
		return aporteArp;
	}

	public BigDecimal getTarifaArp() {
		return tarifaArp;
	}

	public String getRiesgoClase() {
		return riesgoClase;
	}

	public Long getIbcArp() {
		return ibcArp;
	}

	public Integer getNumeroDiasArp() {
		return numeroDiasArp;
	}

	public String getCentroTrabajo() {
		return centroTrabajo;
	}

	public Long getVlrAutorizacionLma() {
		return vlrAutorizacionLma;
	}

	public String getNroAutorizacionLma() {
		return nroAutorizacionLma;
	}

	public Long getVlrAutorizacionIge() {
		return vlrAutorizacionIge;
	}

	public String getNroAutorizacionIge() {
		return nroAutorizacionIge;
	}

	public Long getAporteEps() {
		return aporteEps;
	}

	public Long getUpcEps() {
		return upcEps;
	}

	public BigDecimal getTarifaEps() {
		return tarifaEps;
	}

	public Long getIbcEps() {
		return ibcEps;
	}

	public Integer getNumeroDiasEps() {
		return numeroDiasEps;
	}

	public Long getAporteFssub() {
		return aporteFssub;
	}

	public BigDecimal getTarifaFssub() {
		return tarifaFssub;
	}

	public Long getIbcFssub() {
		return ibcFssub;
	}

	public Integer getNumeroDiasFssub() {
		return numeroDiasFssub;
	}

	public Long getAporteFssol() {
		return aporteFssol;
	}

	public BigDecimal getTarifaFssol() {
		return tarifaFssol;
	}

	public Long getIbcFssol() {
		return ibcFssol;
	}

	public Integer getNumeroDiasFssol() {
		return numeroDiasFssol;
	}

	public Long getAporteAfp() {
		return aporteAfp;
	}

	public BigDecimal getTarifaAfp() {
		return tarifaAfp;
	}

	public Long getIbcAfp() {
		return ibcAfp;
	}

	public Integer getNumeroDiasAfp() {
		return numeroDiasAfp;
	}

	/**
	 * The getters for the identity and location fields follow, in the reverse of their declaration
	 * order. Each one returns the stored reference without trimming or normalizing it.
	 */
	public Long getIdSoiCotizanteR() {
		return idSoiCotizanteR;
	}

	public String getCorreccionMn() {
		return correccionMn;
	}

	public Integer getSalarioIntegral() {
		return salarioIntegral;
	}

	public BigDecimal getSalario() {
		return salario;
	}

	public String getSegundoApellido() {
		return segundoApellido;
	}

	public String getSegundoNombre() {
		return segundoNombre;
	}

	public String getPrimerApellido() {
		return primerApellido;
	}

	public String getPrimerNombre() {
		return primerNombre;
	}

	public String getMunicipio() {
		return municipio;
	}

	public String getDepartamento() {
		return departamento;
	}

	public String getSubtpCotizanteExt() {
		return subtpCotizanteExt;
	}

	public String getSubtpCotizante() {
		return subtpCotizante;
	}

	public String getTpCotizante() {
		return tpCotizante;
	}

	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}

	public String getTpIdentificacion() {
		return tpIdentificacion;
	}

	public Long getIdSoiPlanilla() {
		return idSoiPlanilla;
	}

	/**
	 * Setters for the subsystem blocks, in declaration order. Setting an aporte, tarifa or ibc
	 * value never recomputes or clears the related values.
	 */
	public void setAporteMen(Long aporteMen) {
		this.aporteMen = aporteMen;
	}

	public void setTarifaMen(BigDecimal tarifaMen) {
		this.tarifaMen = tarifaMen;
	}

	public void setIbcMen(Long ibcMen) {
		this.ibcMen = ibcMen;
	}

	public void setNumeroDiasMen(Integer numeroDiasMen) {
		this.numeroDiasMen = numeroDiasMen;
	}

	public void setAporteEsap(Long aporteEsap) {
		this.aporteEsap = aporteEsap;
	}

	public void setTarifaEsap(BigDecimal tarifaEsap) {
		this.tarifaEsap = tarifaEsap;
	}

	public void setIbcEsap(Long ibcEsap) {
		this.ibcEsap = ibcEsap;
	}

	public void setNroDiasEsap(Integer nroDiasEsap) {
		this.nroDiasEsap = nroDiasEsap;
	}

	public void setAporteIcbf(Long aporteIcbf) {
		this.aporteIcbf = aporteIcbf;
	}

	public void setTarifaIcbf(BigDecimal tarifaIcbf) {
		this.tarifaIcbf = tarifaIcbf;
	}

	public void setIbcIcbf(Long ibcIcbf) {
		this.ibcIcbf = ibcIcbf;
	}

	public void setNumeroDiasIcbf(Integer numeroDiasIcbf) {
		this.numeroDiasIcbf = numeroDiasIcbf;
	}

	public void setAporteSena(Long aporteSena) {
		this.aporteSena = aporteSena;
	}

	public void setTarifaSena(BigDecimal tarifaSena) {
		this.tarifaSena = tarifaSena;
	}

	public void setIbcSena(Long ibcSena) {
		this.ibcSena = ibcSena;
	}

	public void setNumeroDiasSena(Integer numeroDiasSena) {
		this.numeroDiasSena = numeroDiasSena;
	}

	public void setAporteCcf(Long aporteCcf) {
		this.aporteCcf = aporteCcf;
	}

	public void setTarifaCcf(BigDecimal tarifaCcf) {
		this.tarifaCcf = tarifaCcf;
	}

	public void setIbcCcf(Long ibcCcf) {
		this.ibcCcf = ibcCcf;
	}

	public void setNumeroDiasCcf(Integer numeroDiasCcf) {
		this.numeroDiasCcf = numeroDiasCcf;
	}

	public void setAporteArp(Long aporteArp) {
		this.aporteArp = aporteArp;
	}

	public void setTarifaArp(BigDecimal tarifaArp) {
		this.tarifaArp = tarifaArp;
	}

	public void setRiesgoClase(String riesgoClase) {
		this.riesgoClase = riesgoClase;
	}

	public void setIbcArp(Long ibcArp) {
		this.ibcArp = ibcArp;
	}

	public void setNumeroDiasArp(Integer numeroDiasArp) {
		this.numeroDiasArp = numeroDiasArp;
	}

	public void setCentroTrabajo(String centroTrabajo) {
		this.centroTrabajo = centroTrabajo;
	}

	public void setVlrAutorizacionLma(Long vlrAutorizacionLma) {
		this.vlrAutorizacionLma = vlrAutorizacionLma;
	}

	public void setNroAutorizacionLma(String nroAutorizacionLma) {
		this.nroAutorizacionLma = nroAutorizacionLma;
	}

	public void setVlrAutorizacionIge(Long vlrAutorizacionIge) {
		this.vlrAutorizacionIge = vlrAutorizacionIge;
	}

	public void setNroAutorizacionIge(String nroAutorizacionIge) {
		this.nroAutorizacionIge = nroAutorizacionIge;
	}

	public void setAporteEps(Long aporteEps) {
		this.aporteEps = aporteEps;
	}

	public void setUpcEps(Long upcEps) {
		this.upcEps = upcEps;
	}

	public void setTarifaEps(BigDecimal tarifaEps) {
		this.tarifaEps = tarifaEps;
	}

	public void setIbcEps(Long ibcEps) {
		this.ibcEps = ibcEps;
	}

	public void setNumeroDiasEps(Integer numeroDiasEps) {
		this.numeroDiasEps = numeroDiasEps;
	}

	public void setAporteFssub(Long aporteFssub) {
		this.aporteFssub = aporteFssub;
	}

	public void setTarifaFssub(BigDecimal tarifaFssub) {
		this.tarifaFssub = tarifaFssub;
	}

	public void setIbcFssub(Long ibcFssub) {
		this.ibcFssub = ibcFssub;
	}

	public void setNumeroDiasFssub(Integer numeroDiasFssub) {
		this.numeroDiasFssub = numeroDiasFssub;
	}

	public void setAporteFssol(Long aporteFssol) {
		this.aporteFssol = aporteFssol;
	}

	public void setTarifaFssol(BigDecimal tarifaFssol) {
		this.tarifaFssol = tarifaFssol;
	}

	public void setIbcFssol(Long ibcFssol) {
		this.ibcFssol = ibcFssol;
	}

	public void setNumeroDiasFssol(Integer numeroDiasFssol) {
		this.numeroDiasFssol = numeroDiasFssol;
	}

	public void setAporteAfp(Long aporteAfp) {
		this.aporteAfp = aporteAfp;
	}

	public void setTarifaAfp(BigDecimal tarifaAfp) {
		this.tarifaAfp = tarifaAfp;
	}

	public void setIbcAfp(Long ibcAfp) {
		this.ibcAfp = ibcAfp;
	}

	public void setNumeroDiasAfp(Integer numeroDiasAfp) {
		this.numeroDiasAfp = numeroDiasAfp;
	}

	public void setIdSoiCotizanteR(Long idSoiCotizanteR) {
		this.idSoiCotizanteR = idSoiCotizanteR;
	}

	public void setCorreccionMn(String correccionMn) {
		this.correccionMn = correccionMn;
	}

	public void setSalarioIntegral(Integer salarioIntegral) {
		this.salarioIntegral = salarioIntegral;
	}

	public void setSalario(BigDecimal salario) {
		this.salario = salario;
	}

	public void setSegundoApellido(String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}

	public void setSegundoNombre(String segundoNombre) {
		this.segundoNombre = segundoNombre;
	}

	public void setPrimerApellido(String primerApellido) {
		this.primerApellido = primerApellido;
	}

	public void setPrimerNombre(String primerNombre) {
		this.primerNombre = primerNombre;
	}

	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}

	public void setDepartamento(String departamento) {
		this.departamento = departamento;
	}

	public void setSubtpCotizanteExt(String subtpCotizanteExt) {
		this.subtpCotizanteExt = subtpCotizanteExt;
	}

	public void setSubtpCotizante(String subtpCotizante) {
		this.subtpCotizante = subtpCotizante;
	}

	public void setTpCotizante(String tpCotizante) {
		this.tpCotizante = tpCotizante;
	}

	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}

	public void setTpIdentificacion(String tpIdentificacion) {
		this.tpIdentificacion = tpIdentificacion;
	}

	public void setIdSoiPlanilla(Long idSoiPlanilla) {
		this.idSoiPlanilla = idSoiPlanilla;
	}

	/**
	 * The administrator code accessors cover only the eight subsystems that have a code field;
	 * FSSUB and FSSOL have no pair here.
	 */
	public String getCodAdministradoraMen() {
		return codAdministradoraMen;
	}

	public void setCodAdministradoraMen(String codAdministradoraMen) {
		this.codAdministradoraMen = codAdministradoraMen;
	}

	public String getCodAdministradoraEsap() {
		return codAdministradoraEsap;
	}

	public void setCodAdministradoraEsap(String codAdministradoraEsap) {
		this.codAdministradoraEsap = codAdministradoraEsap;
	}

	public String getCodAdministradoraIcbf() {
		return codAdministradoraIcbf;
	}

	public void setCodAdministradoraIcbf(String codAdministradoraIcbf) {
		this.codAdministradoraIcbf = codAdministradoraIcbf;
	}

	public String getCodAdministradoraSena() {
		return codAdministradoraSena;
	}

	public void setCodAdministradoraSena(String codAdministradoraSena) {
		this.codAdministradoraSena = codAdministradoraSena;
	}

	public String getCodAdministradoraCcf() {
		return codAdministradoraCcf;
	}

	public void setCodAdministradoraCcf(String codAdministradoraCcf) {
		this.codAdministradoraCcf = codAdministradoraCcf;
	}

	public String getCodAdministradoraArp() {
		return codAdministradoraArp;
	}

	public void setCodAdministradoraArp(String codAdministradoraArp) {
		this.codAdministradoraArp = codAdministradoraArp;
	}

	public String getCodAdministradoraEps() {
		return codAdministradoraEps;
	}

	public void setCodAdministradoraEps(String codAdministradoraEps) {
		this.codAdministradoraEps = codAdministradoraEps;
	}

	public String getCodAdministradoraAfp() {
		return codAdministradoraAfp;
	}

	public void setCodAdministradoraAfp(String codAdministradoraAfp) {
		this.codAdministradoraAfp = codAdministradoraAfp;
	}

	/**
	 * These accessors expose the second identification pair and the reported AFP code. Setting
	 * them has no effect on the row's own identification fields.
	 */
	public String getTpIdentificacionPrinc() {
		return tpIdentificacionPrinc;
	}

	public void setTpIdentificacionPrinc(String tpIdentificacionPrinc) {
		this.tpIdentificacionPrinc = tpIdentificacionPrinc;
	}

	public String getNumeroIdentificacionPrinc() {
		return numeroIdentificacionPrinc;
	}

	public void setNumeroIdentificacionPrinc(String numeroIdentificacionPrinc) {
		this.numeroIdentificacionPrinc = numeroIdentificacionPrinc;
	}

	public String getCodigoAfpReportada() {
		return codigoAfpReportada;
	}

	public void setCodigoAfpReportada(String codigoAfpReportada) {
		this.codigoAfpReportada = codigoAfpReportada;
	}

	/**
	 * This indicator is read and written as a plain String, and no allowed-value check is applied.
	 */
	public String getIndicadorTarifaEspecialPen() {
		return indicadorTarifaEspecialPen;
	}

	public void setIndicadorTarifaEspecialPen(String indicadorTarifaEspecialPen) {
		this.indicadorTarifaEspecialPen = indicadorTarifaEspecialPen;
	}

	/**
	 * Builds one line of [name=value] segments in a fixed order: the subsystem blocks, then the
	 * identity fields, then the flags, then the grouping and second-identity fields. For example,
	 * aporteMen 1500 with tarifaMen null begins "[aporteMen=1500][tarifaMen=null]". novedades,
	 * secuncia, cotizanteLey1607, fechasNovedades, ibcOtrosParafiscales, numeroHorasLaboradas and
	 * fechaColResidenteExterior are never printed. Names and identification numbers are included
	 * as plain text.
	 */
	public String toString() {
        
       StringBuilder sb=new StringBuilder();
       // String concatenation turns a null field into the text null rather than throwing, so the
       // dump works on a freshly constructed, empty object.
       sb.append("[aporteMen="+this.aporteMen+"]");
       sb.append("[tarifaMen="+this.tarifaMen+"]");
       sb.append("[ibcMen="+this.ibcMen+"]");
       sb.append("[numeroDiasMen="+this.numeroDiasMen+"]");
       sb.append("[codAdministradoraMen="+this.codAdministradoraMen+"]");
       sb.append("[aporteEsap="+this.aporteEsap+"]");
       sb.append("[tarifaEsap="+this.tarifaEsap+"]");
       sb.append("[ibcEsap="+this.ibcEsap+"]");
       sb.append("[nroDiasEsap="+this.nroDiasEsap+"]");
       sb.append("[codAdministradoraEsap="+this.codAdministradoraEsap+"]");
       sb.append("[aporteIcbf="+this.aporteIcbf+"]");
       sb.append("[tarifaIcbf="+this.tarifaIcbf+"]");
       sb.append("[ibcIcbf="+this.ibcIcbf+"]");
       sb.append("[numeroDiasIcbf="+this.numeroDiasIcbf+"]");
       sb.append("[codAdministradoraIcbf="+this.codAdministradoraIcbf+"]");
       sb.append("[aporteSena="+this.aporteSena+"]");
       sb.append("[tarifaSena="+this.tarifaSena+"]");
       sb.append("[ibcSena="+this.ibcSena+"]");
       sb.append("[numeroDiasSena="+this.numeroDiasSena+"]");
       sb.append("[codAdministradoraSena="+this.codAdministradoraSena+"]");
       sb.append("[aporteCcf="+this.aporteCcf+"]");
       sb.append("[tarifaCcf="+this.tarifaCcf+"]");
       sb.append("[ibcCcf="+this.ibcCcf+"]");
       sb.append("[numeroDiasCcf="+this.numeroDiasCcf+"]");
       sb.append("[codAdministradoraCcf="+this.codAdministradoraCcf+"]");
       sb.append("[aporteArp="+this.aporteArp+"]");
       sb.append("[tarifaArp="+this.tarifaArp+"]");
       sb.append("[riesgoClase="+this.riesgoClase+"]");
       sb.append("[ibcArp="+this.ibcArp+"]");
       sb.append("[numeroDiasArp="+this.numeroDiasArp+"]");
       sb.append("[centroTrabajo="+this.centroTrabajo+"]");
       sb.append("[codAdministradoraArp="+this.codAdministradoraArp+"]");
       sb.append("[vlrAutorizacionLma="+this.vlrAutorizacionLma+"]");
       sb.append("[nroAutorizacionLma="+this.nroAutorizacionLma+"]");
       sb.append("[vlrAutorizacionIge="+this.vlrAutorizacionIge+"]");
       sb.append("[nroAutorizacionIge="+this.nroAutorizacionIge+"]");
       sb.append("[aporteEps="+this.aporteEps+"]");
       sb.append("[upcEps="+this.upcEps+"]");
       sb.append("[tarifaEps="+this.tarifaEps+"]");
       sb.append("[ibcEps="+this.ibcEps+"]");
       sb.append("[numeroDiasEps="+this.numeroDiasEps+"]");
       sb.append("[codAdministradoraEps="+this.codAdministradoraEps+"]");
       sb.append("[aporteFssub="+this.aporteFssub+"]");
       sb.append("[tarifaFssub="+this.tarifaFssub+"]");
       sb.append("[ibcFssub="+this.ibcFssub+"]");
       sb.append("[numeroDiasFssub="+this.numeroDiasFssub+"]");
       sb.append("[aporteFssol="+this.aporteFssol+"]");
       sb.append("[tarifaFssol="+this.tarifaFssol+"]");
       sb.append("[ibcFssol="+this.ibcFssol+"]");
       sb.append("[numeroDiasFssol="+this.numeroDiasFssol+"]");
       sb.append("[aporteAfp="+this.aporteAfp+"]");
       sb.append("[tarifaAfp="+this.tarifaAfp+"]");
       sb.append("[ibcAfp="+this.ibcAfp+"]");
       sb.append("[numeroDiasAfp="+this.numeroDiasAfp+"]");
       sb.append("[codAdministradoraAfp="+this.codAdministradoraAfp+"]");
       sb.append("[idSoiCotizanteR="+this.idSoiCotizanteR+"]");
       sb.append("[correccionMn="+this.correccionMn+"]");
       sb.append("[salarioIntegral="+this.salarioIntegral+"]");
       sb.append("[salario="+this.salario+"]");
       sb.append("[segundoApellido="+this.segundoApellido+"]");
       sb.append("[segundoNombre="+this.segundoNombre+"]");
       sb.append("[primerApellido="+this.primerApellido+"]");
       sb.append("[primerNombre="+this.primerNombre+"]");
       sb.append("[municipio="+this.municipio+"]");
       sb.append("[departamento="+this.departamento+"]");
       sb.append("[subtpCotizanteExt="+this.subtpCotizanteExt+"]");
       sb.append("[subtpCotizante="+this.subtpCotizante+"]");
       sb.append("[tpCotizante="+this.tpCotizante+"]");
       sb.append("[numeroIdentificacion="+this.numeroIdentificacion+"]");
       sb.append("[tpIdentificacion="+this.tpIdentificacion+"]");
       sb.append("[idSoiPlanilla="+this.idSoiPlanilla+"]");
       sb.append("[numeroLineaArc="+this.numeroLineaArc+"]");
       // The flags are printed in alphabetical suffix order (Afp, Arp, Ccf, Eps, Esap, Icbf, Men,
       // Sena), not in their declaration order.
       sb.append("[incluirArchSalidaAfp="+this.incluirArchSalidaAfp+"]");
       sb.append("[incluirArchSalidaArp="+this.incluirArchSalidaArp+"]");
       sb.append("[incluirArchSalidaCcf="+this.incluirArchSalidaCcf+"]");
       sb.append("[incluirArchSalidaEps="+this.incluirArchSalidaEps+"]");
       sb.append("[incluirArchSalidaEsap="+this.incluirArchSalidaEsap+"]");
       sb.append("[incluirArchSalidaIcbf="+this.incluirArchSalidaIcbf+"]");
       sb.append("[incluirArchSalidaMen="+this.incluirArchSalidaMen+"]");
       sb.append("[incluirArchSalidaSena="+this.incluirArchSalidaSena+"]");
        
       // The grouping and second-identity fields come after the flags, so a change to their
       // position alters the layout of the dump.
       sb.append("[idGrupoCotizante="+this.idGrupoCotizante+"]"); 
       sb.append("[tpIdentificacionPrinc="+this.tpIdentificacionPrinc+"]"); 
       sb.append("[numeroIdentificacionPrinc="+this.numeroIdentificacionPrinc+"]");
       sb.append("[codigoAfpReportada="+this.codigoAfpReportada+"]");
       sb.append("[indicadorTarifaEspecialPen="+this.indicadorTarifaEspecialPen+"]");
       
       
       
       
       
       // The result has no separators other than the brackets, and a value that itself contains a
       // bracket is printed unescaped.
       return sb.toString();
      }
	
	/**
	 * Realiza una copia del objeto
	 * 
	 *@return Object 
	 * @throws CloneNotSupportedException
	 */
	
	public Object clone() throws CloneNotSupportedException {
	       // Instead of using super.clone(), the copy starts from the no-argument constructor and
	       // has each field assigned by hand. A field added to the class therefore stays null in
	       // copies until an assignment is added here. The shown body never throws the declared
	       // CloneNotSupportedException.
	       TmpPlanillaCzteVO object=new TmpPlanillaCzteVO();
	       object.aporteMen=this.aporteMen;
	 		// Both branches leave the copy holding the same value as the source, null or the same
	 		// BigDecimal. Since BigDecimal is immutable, sharing one instance lets neither object
	 		// change the other's rate.
	 		if(this.tarifaMen!=null){
			 object.tarifaMen=this.tarifaMen;
			}
			else
			{
			 object.tarifaMen=null;
			}
	       object.ibcMen=this.ibcMen;
	       object.numeroDiasMen=this.numeroDiasMen;
	       object.codAdministradoraMen=this.codAdministradoraMen;
	       object.aporteEsap=this.aporteEsap;
	 		if(this.tarifaEsap!=null){
			 object.tarifaEsap=this.tarifaEsap;
			}
			else
			{
			 object.tarifaEsap=null;
			}
	       object.ibcEsap=this.ibcEsap;
	       object.nroDiasEsap=this.nroDiasEsap;
	       object.codAdministradoraEsap=this.codAdministradoraEsap;
	       object.aporteIcbf=this.aporteIcbf;
	 		if(this.tarifaIcbf!=null){
			 object.tarifaIcbf=this.tarifaIcbf;
			}
			else
			{
			 object.tarifaIcbf=null;
			}
	       object.ibcIcbf=this.ibcIcbf;
	       object.numeroDiasIcbf=this.numeroDiasIcbf;
	       object.codAdministradoraIcbf=this.codAdministradoraIcbf;
	       object.aporteSena=this.aporteSena;
	 		if(this.tarifaSena!=null){
			 object.tarifaSena=this.tarifaSena;
			}
			else
			{
			 object.tarifaSena=null;
			}
	       object.ibcSena=this.ibcSena;
	       object.numeroDiasSena=this.numeroDiasSena;
	       object.codAdministradoraSena=this.codAdministradoraSena;
	       object.aporteCcf=this.aporteCcf;
	 		if(this.tarifaCcf!=null){
			 object.tarifaCcf=this.tarifaCcf;
			}
			else
			{
			 object.tarifaCcf=null;
			}
	       object.ibcCcf=this.ibcCcf;
	       object.numeroDiasCcf=this.numeroDiasCcf;
	       object.codAdministradoraCcf=this.codAdministradoraCcf;
	       object.aporteArp=this.aporteArp;
	 		if(this.tarifaArp!=null){
			 object.tarifaArp=this.tarifaArp;
			}
			else
			{
			 object.tarifaArp=null;
			}
	       // The ARP extras and the LMA and IGE authorization pairs are copied by reference.
	       // Strings and boxed numbers are immutable, so the copy stays independent for these
	       // fields.
	       object.riesgoClase=this.riesgoClase;
	       object.ibcArp=this.ibcArp;
	       object.numeroDiasArp=this.numeroDiasArp;
	       object.centroTrabajo=this.centroTrabajo;
	       object.codAdministradoraArp=this.codAdministradoraArp;
	       object.vlrAutorizacionLma=this.vlrAutorizacionLma;
	       object.nroAutorizacionLma=this.nroAutorizacionLma;
	       object.vlrAutorizacionIge=this.vlrAutorizacionIge;
	       object.nroAutorizacionIge=this.nroAutorizacionIge;
	       object.aporteEps=this.aporteEps;
	       object.upcEps=this.upcEps;
	 		// The EPS, FSSUB, FSSOL and AFP rates go through the same null check as the earlier
	 		// tarifa fields, with the same outcome: the copy receives exactly the source's
	 		// reference.
	 		if(this.tarifaEps!=null){
			 object.tarifaEps=this.tarifaEps;
			}
			else
			{
			 object.tarifaEps=null;
			}
	       object.ibcEps=this.ibcEps;
	       object.numeroDiasEps=this.numeroDiasEps;
	       object.codAdministradoraEps=this.codAdministradoraEps;
	       object.aporteFssub=this.aporteFssub;
	 		if(this.tarifaFssub!=null){
			 object.tarifaFssub=this.tarifaFssub;
			}
			else
			{
			 object.tarifaFssub=null;
			}
	       object.ibcFssub=this.ibcFssub;
	       object.numeroDiasFssub=this.numeroDiasFssub;
	       object.aporteFssol=this.aporteFssol;
	 		if(this.tarifaFssol!=null){
			 object.tarifaFssol=this.tarifaFssol;
			}
			else
			{
			 object.tarifaFssol=null;
			}
	       object.ibcFssol=this.ibcFssol;
	       object.numeroDiasFssol=this.numeroDiasFssol;
	       object.aporteAfp=this.aporteAfp;
	 		if(this.tarifaAfp!=null){
			 object.tarifaAfp=this.tarifaAfp;
			}
			else
			{
			 object.tarifaAfp=null;
			}
	       object.ibcAfp=this.ibcAfp;
	       object.numeroDiasAfp=this.numeroDiasAfp;
	       object.codAdministradoraAfp=this.codAdministradoraAfp;
	       // The identity and location fields are copied directly, with no null check, because
	       // assigning null already yields null.
	       object.idSoiCotizanteR=this.idSoiCotizanteR;
	       object.correccionMn=this.correccionMn;
	       object.salarioIntegral=this.salarioIntegral;
	 		// salario follows the same pattern as the rates. The copy ends up with the source's
	 		// BigDecimal, or with null when the source has none.
	 		if(this.salario!=null){
			 object.salario=this.salario;
			}
			else
			{
			 object.salario=null;
			}
	       object.segundoApellido=this.segundoApellido;
	       object.segundoNombre=this.segundoNombre;
	       object.primerApellido=this.primerApellido;
	       object.primerNombre=this.primerNombre;
	       object.municipio=this.municipio;
	       object.departamento=this.departamento;
	       object.subtpCotizanteExt=this.subtpCotizanteExt;
	       object.subtpCotizante=this.subtpCotizante;
	       object.tpCotizante=this.tpCotizante;
	       object.numeroIdentificacion=this.numeroIdentificacion;
	       object.tpIdentificacion=this.tpIdentificacion;
	       object.idSoiPlanilla=this.idSoiPlanilla;
	       object.numeroLineaArc=this.numeroLineaArc;
	       // These three fields have no entry in toString but are copied here, so a copy matches
	       // the source on them even though the dump never shows them.
	       object.novedades=this.novedades;
	       object.secuncia=this.secuncia;
	       object.cotizanteLey1607=this.cotizanteLey1607;
	       // All eight output flags are copied, so a copy is included in or excluded from the same
	       // outputs as its source until either object's flags are changed.
	       object.incluirArchSalidaAfp=this.incluirArchSalidaAfp;
	       object.incluirArchSalidaArp=this.incluirArchSalidaArp;
	       object.incluirArchSalidaCcf=this.incluirArchSalidaCcf;
	       object.incluirArchSalidaEps=this.incluirArchSalidaEps;
	       object.incluirArchSalidaEsap=this.incluirArchSalidaEsap;
	       object.incluirArchSalidaIcbf=this.incluirArchSalidaIcbf;
	       object.incluirArchSalidaMen=this.incluirArchSalidaMen;
	       object.incluirArchSalidaSena=this.incluirArchSalidaSena;
	       object.idGrupoCotizante=this.idGrupoCotizante;
	       
	       // The second identification pair, the reported AFP code and the special-rate indicator
	       // are copied as references to immutable Strings.
	       object.tpIdentificacionPrinc=this.tpIdentificacionPrinc;
	       object.numeroIdentificacionPrinc=this.numeroIdentificacionPrinc;
	       object.codigoAfpReportada=this.codigoAfpReportada;
	       object.indicadorTarifaEspecialPen=this.indicadorTarifaEspecialPen;
           
	       // These fields are declared near the end of the class and are copied here even though
	       // toString omits them.
	       object.fechasNovedades=this.fechasNovedades;
	       
	       object.ibcOtrosParafiscales=this.ibcOtrosParafiscales;
	       
	       object.numeroHorasLaboradas=this.numeroHorasLaboradas;
	       
	       // Only this Calendar is shared as a mutable object. Changing its date through the
	       // original also changes the copy, and the reverse holds as well.
	       object.fechaColResidenteExterior=this.fechaColResidenteExterior;
	       
	       // The declared return type is Object, so callers must cast the result to
	       // TmpPlanillaCzteVO.
	       return object;
	         }

	/**
	 * fechasNovedades is a free-form String; this class neither parses it nor checks it against
	 * novedades.
	 */
	public String getFechasNovedades() {
		return fechasNovedades;
	}

	public void setFechasNovedades(String fechasNovedades) {
		this.fechasNovedades = fechasNovedades;
	}

	/**
	 * This single base is kept apart from the per-subsystem ibc fields, and nothing here derives
	 * it from them or checks it against them.
	 */
	public Long getIbcOtrosParafiscales() {
		return ibcOtrosParafiscales;
	}

	public void setIbcOtrosParafiscales(Long ibcOtrosParafiscales) {
		this.ibcOtrosParafiscales = ibcOtrosParafiscales;
	}

	/**
	 * The hours worked are stored as a Long, with no limit on the value and no link to any
	 * day-count field.
	 */
	public Long getNumeroHorasLaboradas() {
		return numeroHorasLaboradas;
	}

	public void setNumeroHorasLaboradas(Long numeroHorasLaboradas) {
		this.numeroHorasLaboradas = numeroHorasLaboradas;
	}

	/**
	 * Returns the stored Calendar itself, not a copy. Editing the returned object changes this
	 * bean and any clone that shares it.
	 */
	public Calendar getFechaColResidenteExterior() {
		return fechaColResidenteExterior;
	}

	/**
	 * Keeps the caller's Calendar instance. Any later change the caller makes to that Calendar
	 * shows up in this bean.
	 */
	public void setFechaColResidenteExterior(Calendar fechaColResidenteExterior) {
		this.fechaColResidenteExterior = fechaColResidenteExterior;
	}
	
	
}
