/*
 * Carries the working state of one contributor's planilla: header and location data, planilla type
 * and an associated planilla, separate liquidation periods for health and for the other
 * subsystems, regulation flags, tariffs, administrators by subsystem, audit fields and many choice
 * and existence flags. Almost every member is a getter or setter that returns or stores a
 * reference as given. Four derived methods read stored fields at call time: isPlanillaTipoJ and
 * getIdTipoPlanillaAplicabilidad use the planilla type ids, isAplicaPeriodoMenorIgualDic2002 uses
 * periodoLiquidacionNoSalud, and isAportanteNormatividad3006Secretarias uses normatividad. Their
 * results change as soon as those fields are set, with no caching.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.Map;

/**
 * Informaci&oacute;n de la planilla de un aportante (encabezado, periodos, planilla asociada, normatividad y banderas de liquidaci&oacute;n).
 */
public class PlanillaAportanteDTO implements Serializable {

	/**
	 * No field is transient, so each map, collection, Calendar and nested DTO held here must be
	 * Serializable for serialization of the whole object to succeed.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Administrators grouped by subsystem type. The map and its collections are stored and
	 * returned by reference, and a subsystem with no entry yields null from get.
	 */
	private Map<TipoSubSistemasType,Collection<AdministradoraVO>> administradorasAportante;
	/**
	 * ARP administrator code of this planilla; the fields ending in Asociada describe the
	 * associated planilla and are set independently of this one.
	 */
	private String codAdministradoraARPPlanilla;
	private String codAdministradoraARPPlanillaAsociada;
	private String codDepartamentoAportante;
	private String codMunicipioAportante;
	private String codSoiFormaPresentacion;
	/**
	 * The type as text. The derived methods read only the numeric idSoiTpPlanilla, so this code
	 * and that id must be set together to agree.
	 */
	private String codigoSoiTpPlanilla;
	private String codigoSoiTpPlanillaAsociada;
	private String codigoSucursal;
	private String direccionAportante;
	private EstadoPlanillaType estadoPlanilla;
	private String fax;
	/**
	 * Calendar fields are kept by reference, so mutating a Calendar after setting it, or one
	 * returned by a getter, changes this object.
	 */
	private Calendar fechaDePagoEfectiva;
	private Calendar fechaPagoPlanillaAsociada;
	private Integer formaElaboracionPlanilla;
	private Integer idOperadorPila;
	/**
	 * A nullable Integer for the associated planilla's ARP administrator. The matching id for this
	 * planilla, idSoiAdministradoraARP, is a primitive int that defaults to 0.
	 */
	private Integer idSoiAdministradoraARPPlanillaAsociada;
	private Integer idSoiFormaPresentacion;
	private Long idSoiPlanilla;
	/**
	 * Nullable planilla type id read by isPlanillaTipoJ and getIdTipoPlanillaAplicabilidad. When
	 * it is null, the first returns false and the second returns null.
	 */
	private Integer idSoiTpPlanilla;
	/**
	 * Read by getIdTipoPlanillaAplicabilidad only while the planilla type is N; for any other type
	 * that method ignores it.
	 */
	private Integer idSoiTpPlanillaAsociada;
	private Long idSucursal;
	/**
	 * A nested DTO held by reference; its own fields are not copied into this object.
	 */
	private InformacionAportantePlanillaDTO informacionAportantePlanillaDTO;
	private String ipCreacion;
	private Integer modalidadPlanilla;
	private String nombreARPPlanillaAsociada;
	private String nombreArchivoPlano;
	private String nombreSoiFormaPresentacion;
	private String nombreSoiTpPlanilla;
	private String nombreSoiTpPlanillaAsociada;
	private String nombreSucursal;
	/**
	 * Regulation flags keyed by NormatividadType. A value may be null, and
	 * isAportanteNormatividad3006Secretarias treats that the same as false.
	 */
	private Map<NormatividadType,Boolean> normatividad;
	/**
	 * Years and, at the end of the field list, days of company existence are stored as separate
	 * nullable Integers, and neither is derived from the other.
	 */
	private Integer numeroAnosExistenciaEmpresa;
	private Integer numeroDiasMoraPnllaJ;
	private String numeroPlanillaActual;
	private String numeroPlanillaAsistida;
	private String numeroPlanillaAsocida;
	private String numeroPlanillaElectronica;
	/**
	 * Nullable Long counts, so an unknown total is null rather than 0; unboxing an unset one
	 * throws NullPointerException.
	 */
	private Long numeroTotalCotizantes;
	private Long numeroTotalEmpleados;
	/**
	 * The two periods are kept apart. Only this non-health period feeds
	 * isAplicaPeriodoMenorIgualDic2002, and periodoLiquidacionSalud never affects it.
	 */
	private PeriodoType periodoLiquidacionNoSalud;
	private PeriodoType periodoLiquidacionSalud;
	/**
	 * Tariff amounts grouped under Integer keys. The map and its collections are held by
	 * reference, and no key set or ordering is enforced here.
	 */
	private Map<Integer,Collection<BigDecimal>> tarifasAportante;
	private String telefonoAportante;
	private String usuarioCreacion;
	private BigDecimal valorPagado;
	/**
	 * From here, the primitive boolean flags start false, so an unset flag cannot be told apart
	 * from an explicit false. planillaPublicaPreguntarSiEsRetroactivo, further down, is the only
	 * Boolean wrapper and can also be null.
	 */
	private boolean aplicaValidacionPlanillaPrevia;
	private boolean aportanteLey1429;
	private boolean aportanteLey1607;
	private boolean apteSeccionalFiscalia;
	private boolean certificaCalculoInteresesMora;
	private boolean existenPlanillasBase;
	private boolean exitePlanillaPreviaResolucion1233;
	private boolean planilaAsociadaMNExiste;
	private boolean planillaJReferida;
	private boolean repCztesMultiples;
	private boolean sobreescribirPlanilla;
	private boolean tipoPlanillaAplicaLey1607;
	private boolean usuarioAceptaDescuentoPymes;
	private boolean usuarioAceptaPlanillaMNPagadaPorEsteOperador;
	private boolean usuarioAceptaRetroactivoPlanillaPublica;
	private boolean usuarioSolicitaCambioNormatividad;
	/**
	 * BigDecimal stays null until set; compare values with compareTo, because equals also compares
	 * scale.
	 */
	private BigDecimal comision;
	private boolean convertidor;
	private boolean creacionPlanilla;
	private boolean existeApteNsoiPlanillaU;
	private boolean existeApteUgpp;
	/**
	 * Creation and modification audit values are plain fields; nothing here stamps them, so
	 * callers must set the dates, users and IPs themselves.
	 */
	private Calendar fechaCreacion;
	private Calendar fechaModificacion;
	/**
	 * Primitive ints that read 0 until set, unlike the nullable Integer ids elsewhere in this
	 * class.
	 */
	private int idSoiAdministradoraARP;
	private int idSoiEntidadFinanciera;
	/**
	 * A nested object held by reference and null until set.
	 */
	private InformacionPlanillaMNCorregida informacionPlanillaMNCorregida;
	private String nombreDepartamentoAportante;
	private String nombreMunicipioAportante;
	/**
	 * A Boolean with three states: null, true and false. Unboxing the getter's result into a
	 * boolean throws NullPointerException while it is null.
	 */
	private Boolean planillaPublicaPreguntarSiEsRetroactivo;
	private String codigoTpPlanillaExistente;
	private Long idPlanillaE;
	private Long idSoiAportante;
	private Long idSoiSoporteUsuario;
	private String ipModificacion;
	private String usuarioModificacion;
	private Integer numeroDiasExistenciaEmpresa;

	/**
	 * Returns the live map, so changes a caller makes to it, or to its collections, are seen by
	 * this object.
	 */
	public Map<TipoSubSistemasType,Collection<AdministradoraVO>> getAdministradorasAportante() {
		return administradorasAportante;
	}

	public void setAdministradorasAportante(Map<TipoSubSistemasType,Collection<AdministradoraVO>> administradorasAportante) {
		this.administradorasAportante = administradorasAportante;
	}

	public String getCodAdministradoraARPPlanilla() {
		return codAdministradoraARPPlanilla;
	}

	public void setCodAdministradoraARPPlanilla(String codAdministradoraARPPlanilla) {
		this.codAdministradoraARPPlanilla = codAdministradoraARPPlanilla;
	}

	public String getCodAdministradoraARPPlanillaAsociada() {
		return codAdministradoraARPPlanillaAsociada;
	}

	public void setCodAdministradoraARPPlanillaAsociada(String codAdministradoraARPPlanillaAsociada) {
		this.codAdministradoraARPPlanillaAsociada = codAdministradoraARPPlanillaAsociada;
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

	public String getCodSoiFormaPresentacion() {
		return codSoiFormaPresentacion;
	}

	public void setCodSoiFormaPresentacion(String codSoiFormaPresentacion) {
		this.codSoiFormaPresentacion = codSoiFormaPresentacion;
	}

	public String getCodigoSoiTpPlanilla() {
		return codigoSoiTpPlanilla;
	}

	public void setCodigoSoiTpPlanilla(String codigoSoiTpPlanilla) {
		this.codigoSoiTpPlanilla = codigoSoiTpPlanilla;
	}

	public String getCodigoSoiTpPlanillaAsociada() {
		return codigoSoiTpPlanillaAsociada;
	}

	public void setCodigoSoiTpPlanillaAsociada(String codigoSoiTpPlanillaAsociada) {
		this.codigoSoiTpPlanillaAsociada = codigoSoiTpPlanillaAsociada;
	}

	public String getCodigoSucursal() {
		return codigoSucursal;
	}

	public void setCodigoSucursal(String codigoSucursal) {
		this.codigoSucursal = codigoSucursal;
	}

	public String getDireccionAportante() {
		return direccionAportante;
	}

	public void setDireccionAportante(String direccionAportante) {
		this.direccionAportante = direccionAportante;
	}

	public EstadoPlanillaType getEstadoPlanilla() {
		return estadoPlanilla;
	}

	public void setEstadoPlanilla(EstadoPlanillaType estadoPlanilla) {
		this.estadoPlanilla = estadoPlanilla;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public Calendar getFechaDePagoEfectiva() {
		return fechaDePagoEfectiva;
	}

	public void setFechaDePagoEfectiva(Calendar fechaDePagoEfectiva) {
		this.fechaDePagoEfectiva = fechaDePagoEfectiva;
	}

	public Calendar getFechaPagoPlanillaAsociada() {
		return fechaPagoPlanillaAsociada;
	}

	public void setFechaPagoPlanillaAsociada(Calendar fechaPagoPlanillaAsociada) {
		this.fechaPagoPlanillaAsociada = fechaPagoPlanillaAsociada;
	}

	public Integer getFormaElaboracionPlanilla() {
		return formaElaboracionPlanilla;
	}

	public void setFormaElaboracionPlanilla(Integer formaElaboracionPlanilla) {
		this.formaElaboracionPlanilla = formaElaboracionPlanilla;
	}

	public Integer getIdOperadorPila() {
		return idOperadorPila;
	}

	public void setIdOperadorPila(Integer idOperadorPila) {
		this.idOperadorPila = idOperadorPila;
	}

	public Integer getIdSoiAdministradoraARPPlanillaAsociada() {
		return idSoiAdministradoraARPPlanillaAsociada;
	}

	public void setIdSoiAdministradoraARPPlanillaAsociada(Integer idSoiAdministradoraARPPlanillaAsociada) {
		this.idSoiAdministradoraARPPlanillaAsociada = idSoiAdministradoraARPPlanillaAsociada;
	}

	public Integer getIdSoiFormaPresentacion() {
		return idSoiFormaPresentacion;
	}

	public void setIdSoiFormaPresentacion(Integer idSoiFormaPresentacion) {
		this.idSoiFormaPresentacion = idSoiFormaPresentacion;
	}

	public Long getIdSoiPlanilla() {
		return idSoiPlanilla;
	}

	public void setIdSoiPlanilla(Long idSoiPlanilla) {
		this.idSoiPlanilla = idSoiPlanilla;
	}

	public Integer getIdSoiTpPlanilla() {
		return idSoiTpPlanilla;
	}

	/**
	 * Changing this id immediately changes what isPlanillaTipoJ and getIdTipoPlanillaAplicabilidad
	 * report; codigoSoiTpPlanilla and nombreSoiTpPlanilla are not updated with it.
	 */
	public void setIdSoiTpPlanilla(Integer idSoiTpPlanilla) {
		this.idSoiTpPlanilla = idSoiTpPlanilla;
	}

	public Integer getIdSoiTpPlanillaAsociada() {
		return idSoiTpPlanillaAsociada;
	}

	/**
	 * Matters to getIdTipoPlanillaAplicabilidad only while the type is N. Setting null makes that
	 * method fall back to idSoiTpPlanilla.
	 */
	public void setIdSoiTpPlanillaAsociada(Integer idSoiTpPlanillaAsociada) {
		this.idSoiTpPlanillaAsociada = idSoiTpPlanillaAsociada;
	}

	public Long getIdSucursal() {
		return idSucursal;
	}

	public void setIdSucursal(Long idSucursal) {
		this.idSucursal = idSucursal;
	}

	public InformacionAportantePlanillaDTO getInformacionAportantePlanillaDTO() {
		return informacionAportantePlanillaDTO;
	}

	public void setInformacionAportantePlanillaDTO(InformacionAportantePlanillaDTO informacionAportantePlanillaDTO) {
		this.informacionAportantePlanillaDTO = informacionAportantePlanillaDTO;
	}

	public String getIpCreacion() {
		return ipCreacion;
	}

	public void setIpCreacion(String ipCreacion) {
		this.ipCreacion = ipCreacion;
	}

	public Integer getModalidadPlanilla() {
		return modalidadPlanilla;
	}

	public void setModalidadPlanilla(Integer modalidadPlanilla) {
		this.modalidadPlanilla = modalidadPlanilla;
	}

	public String getNombreARPPlanillaAsociada() {
		return nombreARPPlanillaAsociada;
	}

	public void setNombreARPPlanillaAsociada(String nombreARPPlanillaAsociada) {
		this.nombreARPPlanillaAsociada = nombreARPPlanillaAsociada;
	}

	public String getNombreArchivoPlano() {
		return nombreArchivoPlano;
	}

	public void setNombreArchivoPlano(String nombreArchivoPlano) {
		this.nombreArchivoPlano = nombreArchivoPlano;
	}

	public String getNombreSoiFormaPresentacion() {
		return nombreSoiFormaPresentacion;
	}

	public void setNombreSoiFormaPresentacion(String nombreSoiFormaPresentacion) {
		this.nombreSoiFormaPresentacion = nombreSoiFormaPresentacion;
	}

	public String getNombreSoiTpPlanilla() {
		return nombreSoiTpPlanilla;
	}

	public void setNombreSoiTpPlanilla(String nombreSoiTpPlanilla) {
		this.nombreSoiTpPlanilla = nombreSoiTpPlanilla;
	}

	public String getNombreSoiTpPlanillaAsociada() {
		return nombreSoiTpPlanillaAsociada;
	}

	public void setNombreSoiTpPlanillaAsociada(String nombreSoiTpPlanillaAsociada) {
		this.nombreSoiTpPlanillaAsociada = nombreSoiTpPlanillaAsociada;
	}

	public String getNombreSucursal() {
		return nombreSucursal;
	}

	public void setNombreSucursal(String nombreSucursal) {
		this.nombreSucursal = nombreSucursal;
	}

	public Map<NormatividadType,Boolean> getNormatividad() {
		return normatividad;
	}

	/**
	 * Stores the map itself, so later changes by the caller to that map are seen by
	 * isAportanteNormatividad3006Secretarias.
	 */
	public void setNormatividad(Map<NormatividadType,Boolean> normatividad) {
		this.normatividad = normatividad;
	}

	public Integer getNumeroAnosExistenciaEmpresa() {
		return numeroAnosExistenciaEmpresa;
	}

	public void setNumeroAnosExistenciaEmpresa(Integer numeroAnosExistenciaEmpresa) {
		this.numeroAnosExistenciaEmpresa = numeroAnosExistenciaEmpresa;
	}

	public Integer getNumeroDiasMoraPnllaJ() {
		return numeroDiasMoraPnllaJ;
	}

	public void setNumeroDiasMoraPnllaJ(Integer numeroDiasMoraPnllaJ) {
		this.numeroDiasMoraPnllaJ = numeroDiasMoraPnllaJ;
	}

	public String getNumeroPlanillaActual() {
		return numeroPlanillaActual;
	}

	public void setNumeroPlanillaActual(String numeroPlanillaActual) {
		this.numeroPlanillaActual = numeroPlanillaActual;
	}

	public String getNumeroPlanillaAsistida() {
		return numeroPlanillaAsistida;
	}

	public void setNumeroPlanillaAsistida(String numeroPlanillaAsistida) {
		this.numeroPlanillaAsistida = numeroPlanillaAsistida;
	}

	public String getNumeroPlanillaAsocida() {
		return numeroPlanillaAsocida;
	}

	public void setNumeroPlanillaAsocida(String numeroPlanillaAsocida) {
		this.numeroPlanillaAsocida = numeroPlanillaAsocida;
	}

	public String getNumeroPlanillaElectronica() {
		return numeroPlanillaElectronica;
	}

	public void setNumeroPlanillaElectronica(String numeroPlanillaElectronica) {
		this.numeroPlanillaElectronica = numeroPlanillaElectronica;
	}

	public Long getNumeroTotalCotizantes() {
		return numeroTotalCotizantes;
	}

	public void setNumeroTotalCotizantes(Long numeroTotalCotizantes) {
		this.numeroTotalCotizantes = numeroTotalCotizantes;
	}

	public Long getNumeroTotalEmpleados() {
		return numeroTotalEmpleados;
	}

	public void setNumeroTotalEmpleados(Long numeroTotalEmpleados) {
		this.numeroTotalEmpleados = numeroTotalEmpleados;
	}

	public PeriodoType getPeriodoLiquidacionNoSalud() {
		return periodoLiquidacionNoSalud;
	}

	/**
	 * Replacing or clearing this period immediately changes the result of
	 * isAplicaPeriodoMenorIgualDic2002; null makes that method return false.
	 */
	public void setPeriodoLiquidacionNoSalud(PeriodoType periodoLiquidacionNoSalud) {
		this.periodoLiquidacionNoSalud = periodoLiquidacionNoSalud;
	}

	public PeriodoType getPeriodoLiquidacionSalud() {
		return periodoLiquidacionSalud;
	}

	public void setPeriodoLiquidacionSalud(PeriodoType periodoLiquidacionSalud) {
		this.periodoLiquidacionSalud = periodoLiquidacionSalud;
	}

	public Map<Integer,Collection<BigDecimal>> getTarifasAportante() {
		return tarifasAportante;
	}

	/**
	 * Keeps the caller's map reference, so later changes to it show through getTarifasAportante.
	 */
	public void setTarifasAportante(Map<Integer,Collection<BigDecimal>> tarifasAportante) {
		this.tarifasAportante = tarifasAportante;
	}

	public String getTelefonoAportante() {
		return telefonoAportante;
	}

	public void setTelefonoAportante(String telefonoAportante) {
		this.telefonoAportante = telefonoAportante;
	}

	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}

	public BigDecimal getValorPagado() {
		return valorPagado;
	}

	public void setValorPagado(BigDecimal valorPagado) {
		this.valorPagado = valorPagado;
	}

	public boolean isAplicaValidacionPlanillaPrevia() {
		return aplicaValidacionPlanillaPrevia;
	}

	public void setAplicaValidacionPlanillaPrevia(boolean aplicaValidacionPlanillaPrevia) {
		this.aplicaValidacionPlanillaPrevia = aplicaValidacionPlanillaPrevia;
	}

	public boolean isAportanteLey1429() {
		return aportanteLey1429;
	}

	public void setAportanteLey1429(boolean aportanteLey1429) {
		this.aportanteLey1429 = aportanteLey1429;
	}

	public boolean isAportanteLey1607() {
		return aportanteLey1607;
	}

	public void setAportanteLey1607(boolean aportanteLey1607) {
		this.aportanteLey1607 = aportanteLey1607;
	}

	public boolean isApteSeccionalFiscalia() {
		return apteSeccionalFiscalia;
	}

	public void setApteSeccionalFiscalia(boolean apteSeccionalFiscalia) {
		this.apteSeccionalFiscalia = apteSeccionalFiscalia;
	}

	public boolean isCertificaCalculoInteresesMora() {
		return certificaCalculoInteresesMora;
	}

	public void setCertificaCalculoInteresesMora(boolean certificaCalculoInteresesMora) {
		this.certificaCalculoInteresesMora = certificaCalculoInteresesMora;
	}

	public boolean isExistenPlanillasBase() {
		return existenPlanillasBase;
	}

	public void setExistenPlanillasBase(boolean existenPlanillasBase) {
		this.existenPlanillasBase = existenPlanillasBase;
	}

	public boolean isExitePlanillaPreviaResolucion1233() {
		return exitePlanillaPreviaResolucion1233;
	}

	public void setExitePlanillaPreviaResolucion1233(boolean exitePlanillaPreviaResolucion1233) {
		this.exitePlanillaPreviaResolucion1233 = exitePlanillaPreviaResolucion1233;
	}

	public boolean isPlanilaAsociadaMNExiste() {
		return planilaAsociadaMNExiste;
	}

	public void setPlanilaAsociadaMNExiste(boolean planilaAsociadaMNExiste) {
		this.planilaAsociadaMNExiste = planilaAsociadaMNExiste;
	}

	public boolean isPlanillaJReferida() {
		return planillaJReferida;
	}

	public void setPlanillaJReferida(boolean planillaJReferida) {
		this.planillaJReferida = planillaJReferida;
	}

	public boolean isRepCztesMultiples() {
		return repCztesMultiples;
	}

	public void setRepCztesMultiples(boolean repCztesMultiples) {
		this.repCztesMultiples = repCztesMultiples;
	}

	public boolean isSobreescribirPlanilla() {
		return sobreescribirPlanilla;
	}

	public void setSobreescribirPlanilla(boolean sobreescribirPlanilla) {
		this.sobreescribirPlanilla = sobreescribirPlanilla;
	}

	public boolean isTipoPlanillaAplicaLey1607() {
		return tipoPlanillaAplicaLey1607;
	}

	public void setTipoPlanillaAplicaLey1607(boolean tipoPlanillaAplicaLey1607) {
		this.tipoPlanillaAplicaLey1607 = tipoPlanillaAplicaLey1607;
	}

	public boolean isUsuarioAceptaDescuentoPymes() {
		return usuarioAceptaDescuentoPymes;
	}

	public void setUsuarioAceptaDescuentoPymes(boolean usuarioAceptaDescuentoPymes) {
		this.usuarioAceptaDescuentoPymes = usuarioAceptaDescuentoPymes;
	}

	public boolean isUsuarioAceptaPlanillaMNPagadaPorEsteOperador() {
		return usuarioAceptaPlanillaMNPagadaPorEsteOperador;
	}

	public void setUsuarioAceptaPlanillaMNPagadaPorEsteOperador(boolean usuarioAceptaPlanillaMNPagadaPorEsteOperador) {
		this.usuarioAceptaPlanillaMNPagadaPorEsteOperador = usuarioAceptaPlanillaMNPagadaPorEsteOperador;
	}

	public boolean isUsuarioAceptaRetroactivoPlanillaPublica() {
		return usuarioAceptaRetroactivoPlanillaPublica;
	}

	public void setUsuarioAceptaRetroactivoPlanillaPublica(boolean usuarioAceptaRetroactivoPlanillaPublica) {
		this.usuarioAceptaRetroactivoPlanillaPublica = usuarioAceptaRetroactivoPlanillaPublica;
	}

	public boolean isUsuarioSolicitaCambioNormatividad() {
		return usuarioSolicitaCambioNormatividad;
	}

	public void setUsuarioSolicitaCambioNormatividad(boolean usuarioSolicitaCambioNormatividad) {
		this.usuarioSolicitaCambioNormatividad = usuarioSolicitaCambioNormatividad;
	}

	public BigDecimal getComision() {
		return comision;
	}

	public void setComision(BigDecimal comision) {
		this.comision = comision;
	}

	public boolean isConvertidor() {
		return convertidor;
	}

	public void setConvertidor(boolean convertidor) {
		this.convertidor = convertidor;
	}

	public boolean isCreacionPlanilla() {
		return creacionPlanilla;
	}

	public void setCreacionPlanilla(boolean creacionPlanilla) {
		this.creacionPlanilla = creacionPlanilla;
	}

	public boolean isExisteApteNsoiPlanillaU() {
		return existeApteNsoiPlanillaU;
	}

	public void setExisteApteNsoiPlanillaU(boolean existeApteNsoiPlanillaU) {
		this.existeApteNsoiPlanillaU = existeApteNsoiPlanillaU;
	}

	public boolean isExisteApteUgpp() {
		return existeApteUgpp;
	}

	public void setExisteApteUgpp(boolean existeApteUgpp) {
		this.existeApteUgpp = existeApteUgpp;
	}

	public Calendar getFechaCreacion() {
		return fechaCreacion;
	}

	public void setFechaCreacion(Calendar fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public Calendar getFechaModificacion() {
		return fechaModificacion;
	}

	public void setFechaModificacion(Calendar fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	public int getIdSoiAdministradoraARP() {
		return idSoiAdministradoraARP;
	}

	public void setIdSoiAdministradoraARP(int idSoiAdministradoraARP) {
		this.idSoiAdministradoraARP = idSoiAdministradoraARP;
	}

	public int getIdSoiEntidadFinanciera() {
		return idSoiEntidadFinanciera;
	}

	public void setIdSoiEntidadFinanciera(int idSoiEntidadFinanciera) {
		this.idSoiEntidadFinanciera = idSoiEntidadFinanciera;
	}

	public InformacionPlanillaMNCorregida getInformacionPlanillaMNCorregida() {
		return informacionPlanillaMNCorregida;
	}

	public void setInformacionPlanillaMNCorregida(InformacionPlanillaMNCorregida informacionPlanillaMNCorregida) {
		this.informacionPlanillaMNCorregida = informacionPlanillaMNCorregida;
	}

	public String getNombreDepartamentoAportante() {
		return nombreDepartamentoAportante;
	}

	public void setNombreDepartamentoAportante(String nombreDepartamentoAportante) {
		this.nombreDepartamentoAportante = nombreDepartamentoAportante;
	}

	public String getNombreMunicipioAportante() {
		return nombreMunicipioAportante;
	}

	public void setNombreMunicipioAportante(String nombreMunicipioAportante) {
		this.nombreMunicipioAportante = nombreMunicipioAportante;
	}

	public Boolean getPlanillaPublicaPreguntarSiEsRetroactivo() {
		return planillaPublicaPreguntarSiEsRetroactivo;
	}

	public void setPlanillaPublicaPreguntarSiEsRetroactivo(Boolean planillaPublicaPreguntarSiEsRetroactivo) {
		// Passing null is allowed and keeps the third state, distinct from false.
		this.planillaPublicaPreguntarSiEsRetroactivo = planillaPublicaPreguntarSiEsRetroactivo;
	}

	public String getCodigoTpPlanillaExistente() {
		return codigoTpPlanillaExistente;
	}

	public void setCodigoTpPlanillaExistente(String codigoTpPlanillaExistente) {
		this.codigoTpPlanillaExistente = codigoTpPlanillaExistente;
	}

	public Long getIdPlanillaE() {
		return idPlanillaE;
	}

	public void setIdPlanillaE(Long idPlanillaE) {
		this.idPlanillaE = idPlanillaE;
	}

	public Long getIdSoiAportante() {
		return idSoiAportante;
	}

	public void setIdSoiAportante(Long idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}

	public Long getIdSoiSoporteUsuario() {
		return idSoiSoporteUsuario;
	}

	public void setIdSoiSoporteUsuario(Long idSoiSoporteUsuario) {
		this.idSoiSoporteUsuario = idSoiSoporteUsuario;
	}

	public String getIpModificacion() {
		return ipModificacion;
	}

	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}

	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	public Integer getNumeroDiasExistenciaEmpresa() {
		return numeroDiasExistenciaEmpresa;
	}

	public void setNumeroDiasExistenciaEmpresa(Integer numeroDiasExistenciaEmpresa) {
		this.numeroDiasExistenciaEmpresa = numeroDiasExistenciaEmpresa;
	}
	/**
	 * @return true si la planilla es de tipo J (sentencia judicial)
	 */
	public boolean isPlanillaTipoJ() {
		// The constant's id is the receiver of equals, so a null idSoiTpPlanilla gives false
		// instead of a NullPointerException. Example: an idSoiTpPlanilla equal to the J type's id
		// gives true, and any other id or null gives false.
		return TipoPlanillaType.J_SENTENCIA_JUDICIAL.getIdTpPlanilla().equals(idSoiTpPlanilla);
	}

	/**
	 * @return el tipo de planilla con el que se consulta la aplicabilidad: para una planilla N
	 *         (correcciones) el de la planilla que corrige, si se conoce; si no, el de la planilla
	 */
	public Integer getIdTipoPlanillaAplicabilidad() {
		// Only an N planilla with a known associated type is redirected. Example: type N with
		// associated id 5 returns 5, and type N with no associated id returns the N id itself. A
		// non-N type returns its own id even when an associated id is set, and a null type returns
		// null.
		if (TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla().equals(idSoiTpPlanilla)
				&& idSoiTpPlanillaAsociada != null) {
			return idSoiTpPlanillaAsociada;
		}
		return idSoiTpPlanilla;
	}

	/**
	 * @return true si el periodo de liquidaci&oacute;n de los otros subsistemas es de diciembre de 2002
	 *         o anterior
	 */
	public boolean isAplicaPeriodoMenorIgualDic2002() {
		// Each null check short-circuits to false, so an unset period, or one without a calendar,
		// never reaches getAno. Only the year is compared, so a period in any month of 2002 gives
		// true and one in 2003 gives false.
		return periodoLiquidacionNoSalud != null && periodoLiquidacionNoSalud.getPeriodoCalendar() != null
				&& periodoLiquidacionNoSalud.getAno() <= 2002;
	}

	/**
	 * @return true si el aportante tiene activa la normatividad de cambio de obligatoriedad del
	 *         cotizante 30 subtipo 6 (secretar&iacute;as)
	 */
	public boolean isAportanteNormatividad3006Secretarias() {
		// A null map, a missing key, a null value and FALSE all give false; only a stored TRUE
		// gives true. Calling Boolean.TRUE.equals avoids unboxing a null value.
		return normatividad != null
				&& Boolean.TRUE.equals(normatividad.get(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS));
	}

}
