/*
 * Gathers the filter criteria for searching planillas: contributor, filial, planilla number and
 * type, state, date range, health and non-health periods, role and user, total value, entity codes
 * and a set of flags. States and types to exclude are passed as ArrayLists, while the accepted
 * types are passed as one String. Every method only stores or returns a field, so the code that
 * reads the filter decides which null fields to ignore and how to combine the rest.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

public class ConsultarPlanillaFilterDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long idSoiAportante;

	private String numeroPlanilla;

	private Long idTpPlanilla;

	private Long idSoiFilial;

	private EstadoPlanillaType estadoPlanilla;

	private Calendar fechaDesde;

	private Calendar fechaHasta;

	private PeriodoType periodoSistemaSalud;
	
	private PeriodoType periodoSistemaNoSalud;
	
	/**
	 * Stored and returned by reference, so a list handed in or taken out stays linked to this
	 * filter, and later adds or removes on it change the criteria.
	 */
	private ArrayList<EstadoPlanillaType> estadosNoValidos;

	private ArrayList<TipoPlanillaType> tiposPlanillaNoValidos;

	/**
	 * Unlike tiposPlanillaNoValidos, the accepted types are kept as a single String, and this
	 * class imposes no format on it.
	 */
	private String tiposPlanillaValidos;

	private Long idSegRol;

	private Long idSegUsuario;

	/**
	 * A Long wrapper, so null is allowed and is distinct from zero.
	 */
	private Long valorTotal;
	
	private String codigoPSEEntidad;
	
	private Integer idArp;
	
	private Integer idEps;
	
	/**
	 * The four boolean flags are primitives explicitly set to false, which is the value Java would
	 * give them anyway, so each reads false on a fresh filter until its setter is called.
	 */
	private boolean origenSoportesPago = false;

	private boolean buscarInfoResponsable = false;
	
	private boolean buscarActividadEco = false;
	
	private String cuentaUsuarioOrigen;
	
	private String emailUsuarioOrigen;

	private boolean esApteUgpp = false;
	
	/**
	 * Kept independently of esApteUgpp; nothing here ties the two together, so a number can be set
	 * while the flag is false.
	 */
	private String numeroApteUgpp;

	/**
	 * Hands back the live list, not a copy, and returns null until setEstadosNoValidos has been
	 * called, since the field has no initializer.
	 */
	public ArrayList<EstadoPlanillaType> getEstadosNoValidos() {
		return estadosNoValidos;
	}

	/**
	 * Declared with ArrayList rather than List, so callers must pass that concrete class;
	 * ArrayList is Serializable, which keeps this field serializable as long as its elements are.
	 */
	public void setEstadosNoValidos(ArrayList<EstadoPlanillaType> estadosNoValidos) {
		this.estadosNoValidos = estadosNoValidos;
	}

	public Long getIdSegRol() {
		return idSegRol;
	}

	public void setIdSegRol(Long idSegRol) {
		this.idSegRol = idSegRol;
	}

	public Long getIdSegUsuario() {
		return idSegUsuario;
	}

	public void setIdSegUsuario(Long idSegUsuario) {
		this.idSegUsuario = idSegUsuario;
	}

	public Long getIdSoiAportante() {
		return idSoiAportante;
	}

	public void setIdSoiAportante(Long idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}

	public String getNumeroPlanilla() {
		return numeroPlanilla;
	}

	public void setNumeroPlanilla(String numeroPlanilla) {
		this.numeroPlanilla = numeroPlanilla;
	}

	public Long getIdTpPlanilla() {
		return idTpPlanilla;
	}

	public void setIdTpPlanilla(Long idTpPlanilla) {
		this.idTpPlanilla = idTpPlanilla;
	}

	public Long getIdSoiFilial() {
		return idSoiFilial;
	}

	public void setIdSoiFilial(Long idSoiFilial) {
		this.idSoiFilial = idSoiFilial;
	}

	public EstadoPlanillaType getEstadoPlanilla() {
		return estadoPlanilla;
	}

	public void setEstadoPlanilla(EstadoPlanillaType estadoPlanilla) {
		this.estadoPlanilla = estadoPlanilla;
	}

	/**
	 * Both ends of the date range are stored as the caller's Calendar objects, so mutating either
	 * one after setting it alters the filter.
	 */
	public Calendar getFechaDesde() {
		return fechaDesde;
	}

	public void setFechaDesde(Calendar fechaDesde) {
		this.fechaDesde = fechaDesde;
	}

	public Calendar getFechaHasta() {
		return fechaHasta;
	}

	public void setFechaHasta(Calendar fechaHasta) {
		this.fechaHasta = fechaHasta;
	}

	public PeriodoType getPeriodoSistemaSalud() {
		return periodoSistemaSalud;
	}

	public void setPeriodoSistemaSalud(PeriodoType periodoSistemaSalud) {
		this.periodoSistemaSalud = periodoSistemaSalud;
	}

	public PeriodoType getPeriodoSistemaNoSalud() {
		return periodoSistemaNoSalud;
	}

	public void setPeriodoSistemaNoSalud(PeriodoType periodoSistemaNoSalud) {
		this.periodoSistemaNoSalud = periodoSistemaNoSalud;
	}

	public Long getValorTotal() {
		return valorTotal;
	}

	public void setValorTotal(Long valorTotal) {
		this.valorTotal = valorTotal;
	}

	public String getCodigoPSEEntidad() {
		return codigoPSEEntidad;
	}
 
	public void setCodigoPSEEntidad(String codigoPSEEntidad) {
		this.codigoPSEEntidad = codigoPSEEntidad;
	}

	/**
	 * @return idArp
	 */
	public Integer getIdArp() {
		return idArp;
	}

	/**
	 * @param idArp idArp a establecer
	 */
	public void setIdArp(Integer idArp) {
		this.idArp = idArp;
	}

	/**
	 * @return idEps
	 */
	public Integer getIdEps() {
		return idEps;
	}

	/**
	 * @param idEps idEps a establecer
	 */
	public void setIdEps(Integer idEps) {
		this.idEps = idEps;
	}

	/**
	 * @return origenSoportesPago
	 */
	public boolean isOrigenSoportesPago() {
		return origenSoportesPago;
	}

	/**
	 * @param origenSoportesPago origenSoportesPago a establecer
	 */
	public void setOrigenSoportesPago(boolean origenSoportesPago) {
		this.origenSoportesPago = origenSoportesPago;
	}

	/**
	 * @return indica si se debe buscar informacion del responsable
	 */
	public boolean isBuscarInfoResponsable() {
		return buscarInfoResponsable;
	}

	/**
	 * @param buscarInfoResponsable indica si se debe buscar informacion del responsable
	 */
	public void setBuscarInfoResponsable(boolean buscarInfoResponsable) {
		this.buscarInfoResponsable = buscarInfoResponsable;
	}

	public String getCuentaUsuarioOrigen() {
		return cuentaUsuarioOrigen;
	}

	public void setCuentaUsuarioOrigen(String cuentaUsuarioOrigen) {
		this.cuentaUsuarioOrigen = cuentaUsuarioOrigen;
	}

	/**
	 * indica si se deben consultar la actividad economica 
	 * @return buscarActividadEco
	 */
	public boolean isBuscarActividadEco() {
		return buscarActividadEco;
	}

	/**
	 * Establece si se debe consultar la actividad economica
	 * @param buscarActividadEco
	 */
	public void setBuscarActividadEco(boolean buscarActividadEco) {
		this.buscarActividadEco = buscarActividadEco;
	}

	public String getEmailUsuarioOrigen() {
		return emailUsuarioOrigen;
	}

	public void setEmailUsuarioOrigen(String emailUsuarioOrigen) {
		this.emailUsuarioOrigen = emailUsuarioOrigen;
	}

	/**
	 * Same contract as getEstadosNoValidos: it returns the live list, or null if it was never set.
	 */
	public ArrayList<TipoPlanillaType> getTiposPlanillaNoValidos() {
		return tiposPlanillaNoValidos;
	}

	public void setTiposPlanillaNoValidos(ArrayList<TipoPlanillaType> tiposPlanillaNoValidos) {
		this.tiposPlanillaNoValidos = tiposPlanillaNoValidos;
	}

	public String getTiposPlanillaValidos() {
		return tiposPlanillaValidos;
	}

	/**
	 * Stored exactly as given, with no trimming, splitting or check against
	 * tiposPlanillaNoValidos.
	 */
	public void setTiposPlanillaValidos(String tiposPlanillaValidos) {
		this.tiposPlanillaValidos = tiposPlanillaValidos;
	}

	/**
	 * @return true si es apte ugpp
	 */
	public boolean isEsApteUgpp() {
		return esApteUgpp;
	}

	/**
	 * @param esApteUgpp true si es apte ugpp
	 */
	public void setEsApteUgpp(boolean esApteUgpp) {
		this.esApteUgpp = esApteUgpp;
	}

	/**
	 * @return numeroApteUgpp
	 */
	public String getNumeroApteUgpp() {
		return numeroApteUgpp;
	}

	/**
	 * @param numeroApteUgpp numeroApteUgpp a establecer
	 */
	public void setNumeroApteUgpp(String numeroApteUgpp) {
		this.numeroApteUgpp = numeroApteUgpp;
	}
	
	

}
