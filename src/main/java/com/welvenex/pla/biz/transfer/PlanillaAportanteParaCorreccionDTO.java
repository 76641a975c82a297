/*
 * Carries a planilla through a correction flow by extending PlanillaAportanteDTO with fields of
 * its own. These are a group ending in Val (sucursal id, code and name, two liquidation periods,
 * forma de presentación id, code and name), a group ending in Anterior, the internal correction
 * user, idSoiPlanillaAportante and the pintarInformacionCorregida flag. definirTodosParametros
 * fills the inherited data from an existing PlanillaAportanteDTO. Apart from the two planilla
 * numbers, which are overridden to use fields declared here, the extra fields are written only by
 * their own setters. toString prints this class's fields first and then the inherited ones, all
 * through getters.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.pla.biz.type.PeriodoType;

/**
 * DTO que contiene los datos por larecuperación de una planilla para su corrección.
 */
public class PlanillaAportanteParaCorreccionDTO extends PlanillaAportanteDTO {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Starts false on every new instance and changes only through setPintarInformacionCorregida;
	 * neither definirTodosParametros nor toString reads or writes it.
	 */
	private boolean pintarInformacionCorregida = false;
	
	/**
	 * Kept apart from the inherited idSoiPlanilla, which definirTodosParametros copies; this id is
	 * never set by that method and stays null until setIdSoiPlanillaAportante is called.
	 */
	private Long idSoiPlanillaAportante;
	
	/**
	 * Backs the overridden getNumeroPlanillaAsistida and setNumeroPlanillaAsistida, so calls made
	 * through a PlanillaAportanteDTO reference dispatch to those overrides and use this field.
	 */
	private String numeroPlanillaAsistida;
	
	/**
	 * Same arrangement as numeroPlanillaAsistida: read and written by the overridden
	 * getNumeroPlanillaElectronica and setNumeroPlanillaElectronica, including the write made in
	 * definirTodosParametros.
	 */
	private String numeroPlanillaElectronica;
	
	/**
	 * First of the Val fields. They sit beside inherited counterparts (idSucursal, codigoSucursal,
	 * nombreSucursal, periodoLiquidacionSalud, periodoLiquidacionNoSalud, idSoiFormaPresentacion,
	 * codSoiFormaPresentacion), which definirTodosParametros fills, while these stay null until
	 * their own setters run.
	 */
	private Long idSucursalVal;
	
	private String codigoSucursalVal;
	
	private String nombreSucursalVal;
	
	private PeriodoType periodoLiquidacionSaludVal;
	
	private PeriodoType periodoLiquidacionNoSaludVal;
	
	private Integer idSoiFormaPresentacionVal;
	
	private String codSoiFormaPresentacionVal;
	
	private String nombreSoiFormaPresentacionVal;
	
	/**
	 * The Anterior group holds the two periods as PeriodoType but forma de presentación and
	 * sucursal as single Strings, unlike the Val group, which splits those into id, code and name.
	 * definirTodosParametros fills none of them.
	 */
	private PeriodoType periodoSaludAnterior;
	
	private PeriodoType periodoNoSaludAnterior;
	
	private String formaPresentacionAnterior;
	
	private String sucursalAnterior;
	
	/**
	 * Set only through setUsuarioInternoCorreccion; it is the first value toString prints.
	 */
	private String usuarioInternoCorreccion;
	
	public String getUsuarioInternoCorreccion()
	{
		return usuarioInternoCorreccion;
	}

	public void setUsuarioInternoCorreccion(String usuarioInternoCorreccion)
	{
		this.usuarioInternoCorreccion = usuarioInternoCorreccion;
	}

	/**
	 * @return the periodoSaludAnterior
	 */
	public PeriodoType getPeriodoSaludAnterior()
	{
		return periodoSaludAnterior;
	}

	/**
	 * @param periodoSaludAnterior the periodoSaludAnterior to set
	 */
	public void setPeriodoSaludAnterior(PeriodoType periodoSaludAnterior)
	{
		this.periodoSaludAnterior = periodoSaludAnterior;
	}

	/**
	 * @return the periodoNoSaludAnterior
	 */
	public PeriodoType getPeriodoNoSaludAnterior()
	{
		return periodoNoSaludAnterior;
	}

	/**
	 * @param periodoNoSaludAnterior the periodoNoSaludAnterior to set
	 */
	public void setPeriodoNoSaludAnterior(PeriodoType periodoNoSaludAnterior)
	{
		this.periodoNoSaludAnterior = periodoNoSaludAnterior;
	}

	/**
	 * @return the formaPresentacionAnterior
	 */
	public String getFormaPresentacionAnterior()
	{
		return formaPresentacionAnterior;
	}

	/**
	 * @param formaPresentacionAnterior the formaPresentacionAnterior to set
	 */
	public void setFormaPresentacionAnterior(String formaPresentacionAnterior)
	{
		this.formaPresentacionAnterior = formaPresentacionAnterior;
	}

	/**
	 * @return the sucursalAnterior
	 */
	public String getSucursalAnterior()
	{
		return sucursalAnterior;
	}

	/**
	 * @param sucursalAnterior the sucursalAnterior to set
	 */
	public void setSucursalAnterior(String sucursalAnterior)
	{
		this.sucursalAnterior = sucursalAnterior;
	}

	/**
	 * @return the idSucursalVal
	 */
	public Long getIdSucursalVal()
	{
		return idSucursalVal;
	}

	/**
	 * @param idSucursalVal the idSucursalVal to set
	 */
	public void setIdSucursalVal(Long idSucursalVal)
	{
		this.idSucursalVal = idSucursalVal;
	}

	/**
	 * @return the codigoSucursalVal
	 */
	public String getCodigoSucursalVal()
	{
		return codigoSucursalVal;
	}

	/**
	 * @param codigoSucursalVal the codigoSucursalVal to set
	 */
	public void setCodigoSucursalVal(String codigoSucursalVal)
	{
		this.codigoSucursalVal = codigoSucursalVal;
	}

	/**
	 * @return the nombreSucursalVal
	 */
	public String getNombreSucursalVal()
	{
		return nombreSucursalVal;
	}

	/**
	 * @param nombreSucursalVal the nombreSucursalVal to set
	 */
	public void setNombreSucursalVal(String nombreSucursalVal)
	{
		this.nombreSucursalVal = nombreSucursalVal;
	}

	/**
	 * @return the periodoLiquidacionSaludVal
	 */
	public PeriodoType getPeriodoLiquidacionSaludVal()
	{
		return periodoLiquidacionSaludVal;
	}

	/**
	 * @param periodoLiquidacionSaludVal the periodoLiquidacionSaludVal to set
	 */
	public void setPeriodoLiquidacionSaludVal(PeriodoType periodoLiquidacionSaludVal)
	{
		// Assigns only this field; the inherited periodoLiquidacionSalud filled by
		// definirTodosParametros is not touched here, so the two can hold different periods.
		this.periodoLiquidacionSaludVal = periodoLiquidacionSaludVal;
	}

	/**
	 * @return the periodoLiquidacionNoSaludVal
	 */
	public PeriodoType getPeriodoLiquidacionNoSaludVal()
	{
		return periodoLiquidacionNoSaludVal;
	}

	/**
	 * @param periodoLiquidacionNoSaludVal the periodoLiquidacionNoSaludVal to set
	 */
	public void setPeriodoLiquidacionNoSaludVal(PeriodoType periodoLiquidacionNoSaludVal)
	{
		this.periodoLiquidacionNoSaludVal = periodoLiquidacionNoSaludVal;
	}

	/**
	 * @return the idSoiFormaPresentacionVal
	 */
	public Integer getIdSoiFormaPresentacionVal()
	{
		return idSoiFormaPresentacionVal;
	}

	/**
	 * @param idSoiFormaPresentacionVal the idSoiFormaPresentacionVal to set
	 */
	public void setIdSoiFormaPresentacionVal(Integer idSoiFormaPresentacionVal)
	{
		// Assigns only this field; the inherited idSoiFormaPresentacion keeps its own value, and
		// codSoiFormaPresentacionVal and nombreSoiFormaPresentacionVal must be set separately.
		this.idSoiFormaPresentacionVal = idSoiFormaPresentacionVal;
	}

	/**
	 * @return the codSoiFormaPresentacionVal
	 */
	public String getCodSoiFormaPresentacionVal()
	{
		return codSoiFormaPresentacionVal;
	}

	/**
	 * @param codSoiFormaPresentacionVal the codSoiFormaPresentacionVal to set
	 */
	public void setCodSoiFormaPresentacionVal(String codSoiFormaPresentacionVal)
	{
		this.codSoiFormaPresentacionVal = codSoiFormaPresentacionVal;
	}
	
	/**
	 * Agrega todos los datos del padre a la subclase.
	 * @param paPadre PlanillaAportanteDTO, planilla con los datos necesarios.
	 */
	public void definirTodosParametros(PlanillaAportanteDTO paPadre) 
	{
		 // paPadre must not be null, because the first getter call would throw
		 // NullPointerException before any field is written. Properties not listed here are left
		 // as they were on this instance. These include numeroTotalCotizantes, ipCreacion,
		 // numeroDiasExistenciaEmpresa, nombreSoiFormaPresentacion and
		 // idTipoPlanillaAplicabilidad, which toString does print.
		 this.setNumeroPlanillaActual(paPadre.getNumeroPlanillaActual());
		 this.setExistenPlanillasBase(paPadre.isExistenPlanillasBase());
		 this.setInformacionAportantePlanillaDTO(paPadre.getInformacionAportantePlanillaDTO());
		 // These two setters are the overrides in this class, so the planilla numbers land in
		 // fields declared here. If paPadre is itself a PlanillaAportanteParaCorreccionDTO, its
		 // overridden getters supply the values from its own fields.
		 this.setNumeroPlanillaAsistida(paPadre.getNumeroPlanillaAsistida());
		 this.setNumeroPlanillaElectronica(paPadre.getNumeroPlanillaElectronica());
		 this.setIdSoiTpPlanilla(paPadre.getIdSoiTpPlanilla());
		 this.setCodigoSoiTpPlanilla(paPadre.getCodigoSoiTpPlanilla());
		 this.setNombreSoiTpPlanilla(paPadre.getNombreSoiTpPlanilla());
		 this.setNumeroTotalEmpleados(paPadre.getNumeroTotalEmpleados());
		 this.setIdSucursal(paPadre.getIdSucursal());
		 this.setCodigoSucursal(paPadre.getCodigoSucursal());
		 this.setNombreSucursal(paPadre.getNombreSucursal());
		 this.setPeriodoLiquidacionSalud(paPadre.getPeriodoLiquidacionSalud());
		 this.setPeriodoLiquidacionNoSalud(paPadre.getPeriodoLiquidacionNoSalud());
		 this.setNumeroPlanillaAsocida(paPadre.getNumeroPlanillaAsocida());
		 this.setFechaPagoPlanillaAsociada(paPadre.getFechaPagoPlanillaAsociada());
		 this.setIdSoiTpPlanillaAsociada(paPadre.getIdSoiTpPlanillaAsociada());
		 this.setCodigoSoiTpPlanillaAsociada(paPadre.getCodigoSoiTpPlanillaAsociada());
		 this.setNombreSoiTpPlanillaAsociada(paPadre.getNombreSoiTpPlanillaAsociada());
		 this.setIdSoiAdministradoraARPPlanillaAsociada(paPadre.getIdSoiAdministradoraARPPlanillaAsociada());
		 this.setNombreARPPlanillaAsociada(paPadre.getNombreARPPlanillaAsociada());
		 this.setCodAdministradoraARPPlanillaAsociada(paPadre.getCodAdministradoraARPPlanillaAsociada());
		 this.setEstadoPlanilla(paPadre.getEstadoPlanilla());
		 this.setIdSoiFormaPresentacion(paPadre.getIdSoiFormaPresentacion());
		 this.setCodSoiFormaPresentacion(paPadre.getCodSoiFormaPresentacion());
		 this.setFormaElaboracionPlanilla(paPadre.getFormaElaboracionPlanilla());
		 this.setModalidadPlanilla(paPadre.getModalidadPlanilla());
		 this.setIdSoiPlanilla(paPadre.getIdSoiPlanilla());
		 this.setNormatividad(paPadre.getNormatividad());
		 this.setNombreArchivoPlano(paPadre.getNombreArchivoPlano());
		 this.setFechaDePagoEfectiva(paPadre.getFechaDePagoEfectiva());
		 this.setValorPagado(paPadre.getValorPagado());
	}
	
	
	public boolean isPintarInformacionCorregida() {
		return pintarInformacionCorregida;
	}

	public void setPintarInformacionCorregida(boolean pintarInformacionCorregida) {
		this.pintarInformacionCorregida = pintarInformacionCorregida;
	}

	/**
	 * idSoiPlanillaAportante appears in toString but is not copied by definirTodosParametros, so
	 * it has to be assigned here after that copy if it is needed.
	 */
	public Long getIdSoiPlanillaAportante() {
		return idSoiPlanillaAportante;
	}

	public void setIdSoiPlanillaAportante(Long idSoiPlanillaAportante) {
		this.idSoiPlanillaAportante = idSoiPlanillaAportante;
	}

	/**
	 * @return the nombreSoiFormaPresentacionVal
	 */
	public String getNombreSoiFormaPresentacionVal()
	{
		return nombreSoiFormaPresentacionVal;
	}

	/**
	 * @param nombreSoiFormaPresentacionVal the nombreSoiFormaPresentacionVal to set
	 */
	public void setNombreSoiFormaPresentacionVal(String nombreSoiFormaPresentacionVal)
	{
		this.nombreSoiFormaPresentacionVal = nombreSoiFormaPresentacionVal;
	}

	/**
	 * Overrides the inherited getter so the number comes from the field declared in this class.
	 * The matching setter below writes the same field, which keeps the pair consistent for callers
	 * that only see PlanillaAportanteDTO.
	 */
	@Override
	public String getNumeroPlanillaAsistida()
	{
		return numeroPlanillaAsistida;
	}

	@Override
	public void setNumeroPlanillaAsistida(String numeroPlanillaAsistida)
	{
		this.numeroPlanillaAsistida = numeroPlanillaAsistida;
	}

	@Override
	public String getNumeroPlanillaElectronica()
	{
		return numeroPlanillaElectronica;
	}

	@Override
	public void setNumeroPlanillaElectronica(String numeroPlanillaElectronica)
	{
		this.numeroPlanillaElectronica = numeroPlanillaElectronica;
	}

	/**
	 * Builds a one-line dump that writes each property as Name=[value] followed by a comma. Values
	 * come from getters, so a null prints as null and the overridden number getters show this
	 * class's fields. For a new instance the text starts "
	 * com.welvenex.pla.biz.transfer.PlanillaAportanteParaCorreccionDTO [
	 * UsuarioInternoCorreccion=[null],". pintarInformacionCorregida is not included.
	 */
	@Override
	public String toString() 
	{
		StringBuilder toString = new StringBuilder(" com.welvenex.pla.biz.transfer.PlanillaAportanteParaCorreccionDTO [ ");
		toString.append("UsuarioInternoCorreccion=[");
		toString.append(this.getUsuarioInternoCorreccion()).append("],");
		toString.append("PeriodoSaludAnterior=[");
		toString.append(this.getPeriodoSaludAnterior()).append("],");
		toString.append("PeriodoNoSaludAnterior=[");
		toString.append(this.getPeriodoNoSaludAnterior()).append("],");
		toString.append("FormaPresentacionAnterior=[");
		toString.append(this.getFormaPresentacionAnterior()).append("],");
		toString.append("SucursalAnterior=[");
		toString.append(this.getSucursalAnterior()).append("],");
		toString.append("IdSucursalVal=[");
		toString.append(this.getIdSucursalVal()).append("],");
		toString.append("CodigoSucursalVal=[");
		toString.append(this.getCodigoSucursalVal()).append("],");
		toString.append("NombreSucursalVal=[");
		toString.append(this.getNombreSucursalVal()).append("],");
		toString.append("PeriodoLiquidacionSaludVal=[");
		toString.append(this.getPeriodoLiquidacionSaludVal()).append("],");
		toString.append("PeriodoLiquidacionNoSaludVal=[");
		toString.append(this.getPeriodoLiquidacionNoSaludVal()).append("],");
		toString.append("IdSoiFormaPresentacionVal=[");
		toString.append(this.getIdSoiFormaPresentacionVal()).append("],");
		toString.append("CodSoiFormaPresentacionVal=[");
		toString.append(this.getCodSoiFormaPresentacionVal()).append("],");
		toString.append("IdSoiPlanillaAportante=[");
		toString.append(this.getIdSoiPlanillaAportante()).append("],");
		toString.append("NombreSoiFormaPresentacionVal=[");
		toString.append(this.getNombreSoiFormaPresentacionVal()).append("],");
		toString.append("NumeroPlanillaAsistida=[");
		toString.append(this.getNumeroPlanillaAsistida()).append("],");
		toString.append("NumeroPlanillaElectronica=[");
		toString.append(this.getNumeroPlanillaElectronica()).append("],");
		toString.append("NumeroTotalCotizantes=[");
		toString.append(this.getNumeroTotalCotizantes()).append("],");
		toString.append("IpCreacion=[");
		toString.append(this.getIpCreacion()).append("],");
		toString.append("NumeroDiasExistenciaEmpresa=[");
		toString.append(this.getNumeroDiasExistenciaEmpresa()).append("],");
		toString.append("NumeroPlanillaActual=[");
		toString.append(this.getNumeroPlanillaActual()).append("],");
		toString.append("PlanillaAnteriorPagada=[");
		// The label is PlanillaAnteriorPagada but the value comes from isExistenPlanillasBase().
		// For example, an instance with existenPlanillasBase true prints
		// PlanillaAnteriorPagada=[true].
		toString.append(this.isExistenPlanillasBase()).append("],");
		toString.append("InformacionAportantePlanillaDTO=[");
		toString.append(this.getInformacionAportantePlanillaDTO()).append("],");
		toString.append("IdSoiTpPlanilla=[");
		toString.append(this.getIdSoiTpPlanilla()).append("],");
		toString.append("CodigoSoiTpPlanilla=[");
		toString.append(this.getCodigoSoiTpPlanilla()).append("],");
		toString.append("NombreSoiTpPlanilla=[");
		toString.append(this.getNombreSoiTpPlanilla()).append("],");
		toString.append("NumeroTotalEmpleados=[");
		toString.append(this.getNumeroTotalEmpleados()).append("],");
		toString.append("IdSucursal=[");
		toString.append(this.getIdSucursal()).append("],");
		toString.append("CodigoSucursal=[");
		toString.append(this.getCodigoSucursal()).append("],");
		toString.append("NombreSucursal=[");
		toString.append(this.getNombreSucursal()).append("],");
		toString.append("PeriodoLiquidacionSalud=[");
		toString.append(this.getPeriodoLiquidacionSalud()).append("],");
		toString.append("PeriodoLiquidacionNoSalud=[");
		toString.append(this.getPeriodoLiquidacionNoSalud()).append("],");
		toString.append("NumeroPlanillaAsocida=[");
		toString.append(this.getNumeroPlanillaAsocida()).append("],");
		toString.append("FechaPagoPlanillaAsociada=[");
		toString.append(this.getFechaPagoPlanillaAsociada()).append("],");
		toString.append("IdSoiTpPlanillaAsociada=[");
		toString.append(this.getIdSoiTpPlanillaAsociada()).append("],");
		toString.append("CodigoSoiTpPlanillaAsociada=[");
		toString.append(this.getCodigoSoiTpPlanillaAsociada()).append("],");
		toString.append("NombreSoiTpPlanillaAsociada=[");
		toString.append(this.getNombreSoiTpPlanillaAsociada()).append("],");
		toString.append("IdSoiAdministradoraARPPlanillaAsociada=[");
		toString.append(this.getIdSoiAdministradoraARPPlanillaAsociada()).append("],");
		toString.append("NombreARPPlanillaAsociada=[");
		toString.append(this.getNombreARPPlanillaAsociada()).append("],");
		toString.append("CodAdministradoraARPPlanillaAsociada=[");
		toString.append(this.getCodAdministradoraARPPlanillaAsociada()).append("],");
		toString.append("EstadoPlanilla=[");
		toString.append(this.getEstadoPlanilla()).append("],");
		toString.append("IdSoiFormaPresentacion=[");
		toString.append(this.getIdSoiFormaPresentacion()).append("],");
		toString.append("CodSoiFormaPresentacion=[");
		toString.append(this.getCodSoiFormaPresentacion()).append("],");
		toString.append("FormaElaboracionPlanilla=[");
		toString.append(this.getFormaElaboracionPlanilla()).append("],");
		toString.append("ModalidadPlanilla=[");
		toString.append(this.getModalidadPlanilla()).append("],");
		toString.append("IdSoiPlanilla=[");
		toString.append(this.getIdSoiPlanilla()).append("],");
		toString.append("Normatividad=[");
		toString.append(this.getNormatividad()).append("],");
		toString.append("NombreArchivoPlano=[");
		toString.append(this.getNombreArchivoPlano()).append("],");
		toString.append("ValorPagado=[");
		toString.append(this.getValorPagado()).append("],");
		toString.append("FechaDePagoEfectiva=[");
		toString.append(this.getFechaDePagoEfectiva()).append("],");
		toString.append("NombreSoiFormaPresentacion=[");
		toString.append(this.getNombreSoiFormaPresentacion()).append("],");
		// Last property before the closing bracket. Its trailing comma is kept, so the output ends
		// with "],]".
		toString.append("IdTipoPlanillaAplicabilidad=[");
		toString.append(this.getIdTipoPlanillaAplicabilidad()).append("],");
		toString.append("]");
		return toString.toString();
	}
}
