package com.welvenex.pla.biz.model;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.CategoriaSubsistemaType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * VO del Aporte de cada subsistema realizado por un cotizante.
 */
public class AporteSubsistemaVO implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * identificador de la administradora
	 */
	private Integer idAdministradora = null;
	/**
	 * codigo de la administradora
	 */
	private String codigoAdministradora = null;
	/**
	 * nombre de la administradora
	 */
	private String nombreAdministradora = null;	
	
	/**
	 * Número de días del subsistema
	 */
	private Integer nroDiasSubsistema = null;
	
	/**
	 * Ingreso base de cotizacion
	 */
	private BigDecimal ibcSubsistema = null;
	
	/**
	 * Tarifa sobre el ibcSubsistema
	 */
	private BigDecimal tarifaSubsistema = null;
	
	/**
	 * Valor del aporte del subsitema
	 */
	private BigDecimal valorAporteSubsistema = null;
	
	/**
	 * subsistema <b>Enum</b> de tipo de subsistema.
	 * Revisar TipoSubSistemasType
	 */
	private TipoSubSistemasType tipoSubSistemasType = null;
	
	/**
	 * identificador de la clase de riesgo
	 */
	private Integer idClaseRiesgo = null;
	/**
	 * codigo de la clase de riesgo
	 */
	private String codClaseRiesgo = null;	
	
	/**
	 * Identificador del centro de trabajo
	 */
	private String centroTrabajo = null;
	
	/**
	 * ibcSinRedondeo el valor del ibc de subsistema 
	 * sin redondear para hacer
	 * el calculo de aportes, este valor puede ser diferente
	 * a ibcSubsistema por el proceso de edicion
	 */
	private BigDecimal ibcSinRedondeo = null;
	
	/**
	 * Por defecto es false, si se edito el ibc, entonces
	 * cambia a true
	 */
	private boolean ibcEditado = false;
	
	/**
	 * Por defecto es <b>false</b>, si se edito el numero de dias,
	 * el valor cambia a <b>true</b>. 
	 */
	private boolean diasEditado = false;
	
	/** subsistema IGE **/	
	
	/**
	 * Numero de autorizacion IGE
	 */
	private String nroAutorizacionIGE = null;
	
	/**
	 * El valor del subsidio por autorización IGE
	 */
	private BigDecimal valorAutorizacionIGE = null;
	
	/** subsistema LMA **/
	
	/**
	 * Numero de autorizacion de Licencia de Maternidad
	 */
	private String nroAutorizacionLMA = null;
	
	/**
	 * Valor del subsidio por autorización LMA
	 */
	private BigDecimal valorAutorizacionLMA = null;
	
	
	/** EPS / APORTES UPC **/
	
	/**
	 * Valor del aporte correspondiente a la UPC.
	 */
	private BigDecimal valorUPC = null;
	
	/**
	 * Propiedad para determinar si el subsistema debe o no incluirse en
	 * el archvio de salida.
	 */
	private boolean incluirArcSalida = false;
	
	/**
	 * Indicador para subsistemas de Pensión Jubilado, 
	 * cuando el tipo de aportante/afiliado de la planilla es "A" 
	 * (Cotizante Independiente con pago de aportes de Actividad Alto Riesgo y Pensión) 
	 * e incluir registro se encuentra seleccionado.
	 */
	private boolean cotizanteAyCincluidosEnArcSalida = false;
	
	
	/**
	 * Propiedad para determinar si este subsistema está siendo eliminado o no.
	 */
	private boolean eliminarAporte = false;
	
	
	/**
	 * Indicador que se activa cuando los dias reportados por el 
	 * cotizante es mayor al máximo de días calculado por el sistema.
	 */
	private boolean validacionDiasMaximo = false;
	
	
	/**
	 * Número máximo de días calculados por el sistema.
	 */
	private Integer nroDiasSubsistemaMaximo = null;
	
	/**
	 * Indicador de tarifa especial de pensión
	 */
	private String indicadorTarifaEspecialPen;
	
	/**
	 * Propiedad para almacenar el ibc de otros parafiscales
	 */
	private BigDecimal ibcOtrosParafiscales = null;
	
	/**
	 * horas de trabajo laboradas
	 */
	
	private Integer horasLaboradas = null;	
	
	/**
	 * Constructor si necesito guardar el tipo de Subsistema
	 * @param subsistema
	 */
	public AporteSubsistemaVO(TipoSubSistemasType subsistema){
		// Only the subsystem type is set here. isSubsistemaAportado and toString call methods on
		// tipoSubSistemasType and fail with NullPointerException if it is still null.
		tipoSubSistemasType = subsistema;
	}
	
	/**
	 * Constructor por defecto
	 */
	public AporteSubsistemaVO(){
		
	}

	/**Getter & Setters*/
	

	public boolean isEliminarAporte() {
		return eliminarAporte;
	}

	public void setEliminarAporte(boolean eliminarAporte) {
		this.eliminarAporte = eliminarAporte;
	}

	public boolean isCotizanteAyCincluidosEnArcSalida() {
		return cotizanteAyCincluidosEnArcSalida;
	}

	public void setCotizanteAyCincluidosEnArcSalida(
			boolean cotizanteAyCincluidosEnArcSalida) {
		this.cotizanteAyCincluidosEnArcSalida = cotizanteAyCincluidosEnArcSalida;
	}

	public boolean isDiasEditado() {
		return diasEditado;
	}

	public void setDiasEditado(boolean diasEditado) {
		this.diasEditado = diasEditado;
	}

	public BigDecimal getIbcSinRedondeo() {
		return ibcSinRedondeo;
	}

	public void setIbcSinRedondeo(BigDecimal ibcSinRedondeo) {
		this.ibcSinRedondeo = ibcSinRedondeo;
	}

	public String getCentroTrabajo() {
		return centroTrabajo;
	}

	public void setCentroTrabajo(String centroTrabajo) {
		this.centroTrabajo = centroTrabajo;
	}

	public Integer getIdClaseRiesgo() {
		return idClaseRiesgo;
	}

	public void setIdClaseRiesgo(Integer idClaseRiesgo) {
		this.idClaseRiesgo = idClaseRiesgo;
	}

	public String getCodClaseRiesgo() {
		return codClaseRiesgo;
	}

	public void setCodClaseRiesgo(String codClaseRiesgo) {
		this.codClaseRiesgo = codClaseRiesgo;
	}

	public boolean isIbcEditado() {
		return ibcEditado;
	}

	public void setIbcEditado(boolean ibcEditado) {
		this.ibcEditado = ibcEditado;
	}

	public String getNroAutorizacionIGE() {
		return nroAutorizacionIGE;
	}

	public void setNroAutorizacionIGE(String nroAutorizacionIGE) {
		this.nroAutorizacionIGE = nroAutorizacionIGE;
	}

	public BigDecimal getValorAutorizacionIGE() {
		return valorAutorizacionIGE;
	}

	public void setValorAutorizacionIGE(BigDecimal valorAutorizacionIGE) {
		this.valorAutorizacionIGE = valorAutorizacionIGE;
	}

	public String getNroAutorizacionLMA() {
		return nroAutorizacionLMA;
	}

	public void setNroAutorizacionLMA(String nroAutorizacionLMA) {
		this.nroAutorizacionLMA = nroAutorizacionLMA;
	}

	public BigDecimal getValorAutorizacionLMA() {
		return valorAutorizacionLMA;
	}

	public void setValorAutorizacionLMA(BigDecimal valorAutorizacionLMA) {
		this.valorAutorizacionLMA = valorAutorizacionLMA;
	}
	
	public BigDecimal getValorUPC() {
		return valorUPC;
	}

	public void setValorUPC(BigDecimal valorUPC) {
		this.valorUPC = valorUPC;
	}	
	
	public boolean isIncluirArcSalida() {
		return incluirArcSalida;
	}

	public void setIncluirArcSalida(boolean incluirArcSalida) {
		this.incluirArcSalida = incluirArcSalida;
	}	
	
	public Integer getIdAdministradora() {
		return idAdministradora;
	}

	public void setIdAdministradora(Integer idAdministradora) {
		this.idAdministradora = idAdministradora;
	}

	public String getCodigoAdministradora() {
		return codigoAdministradora;
	}

	public void setCodigoAdministradora(String codigoAdministradora) {
		this.codigoAdministradora = codigoAdministradora;
	}

	public String getNombreAdministradora() {
		return nombreAdministradora;
	}

	public void setNombreAdministradora(String nombreAdministradora) {
		this.nombreAdministradora = nombreAdministradora;
	}

	public Integer getNroDiasSubsistema() {
		return nroDiasSubsistema;
	}

	public void setNroDiasSubsistema(Integer nroDiasSubsistema) {
		this.nroDiasSubsistema = nroDiasSubsistema;
	}

	public BigDecimal getIbcSubsistema() {
		return ibcSubsistema;
	}

	public void setIbcSubsistema(BigDecimal ibcSubsistema) {
		this.ibcSubsistema = ibcSubsistema;
	}

	public BigDecimal getTarifaSubsistema() {
		return tarifaSubsistema;
	}

	public void setTarifaSubsistema(BigDecimal tarifaSubsistema) {
		this.tarifaSubsistema = tarifaSubsistema;
	}

	public BigDecimal getValorAporteSubsistema() {
		return valorAporteSubsistema;
	}

	public void setValorAporteSubsistema(BigDecimal valorAporteSubsistema) {
		this.valorAporteSubsistema = valorAporteSubsistema;
	}

	public TipoSubSistemasType getTipoSubSistemasType() {
		return tipoSubSistemasType;
	}

	public void setTipoSubSistemasType(TipoSubSistemasType tipoSubSistemasType) {
		this.tipoSubSistemasType = tipoSubSistemasType;
	}	
	
	
	/**
	 * Un subsistema es aportable si el codigo de administradora es diferente a null
	 * */
	public boolean isSubsistemaAportadoSS() {

		boolean resultado = false;
		
		if(this.getCodigoAdministradora() != null){
			resultado = true;
		}
		
		return resultado;
	}
	
	/**
	 * Un subsistema es aportable si el valor de Tarifa no es null y es mayor a 0
	 * */
	public boolean isSubsistemaAportadoPF() {

		boolean resultado = false;
		
		if(this.getTarifaSubsistema() != null && this.getTarifaSubsistema().compareTo(BigDecimal.ZERO) > 0 ){
			resultado = true;
		}
		
		return resultado;
	}
	
	
	/**
	 * Los subsistemas de seguridad social y CCF se evaluan por administradora,
	 * los demas por tarifa.
	 * */
	public boolean isSubsistemaAportado() {
		
		boolean resultado = false;
		
		if(tipoSubSistemasType.getCategoriaSubsistemaType() == CategoriaSubsistemaType.SEGURIDAD_SOCIAL ||
		   tipoSubSistemasType.getIdSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_CCF.getIdSubsistema())){
			resultado = isSubsistemaAportadoSS();
		}else{
			resultado = isSubsistemaAportadoPF();
		}
				
		return resultado;
	}
	
	
	/**
	 * Un subsistema es aportable Pensión Jubilado Notificar si el valor de aporte de subsistema es mayor a 0 o el codigo de administradora no es nulo.
	 * */
	public boolean isSubsistemaAportadoPnllaJ() {
		
		boolean resultado = false;
		
		// OR rule: a contribution of 0 still counts if an administradora code is present.
		if((this.getValorAporteSubsistema() != null && this.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0) 
				|| this.codigoAdministradora != null){
			resultado = true;
		}
		
		return resultado;
	}
	
	
	/**
	 * Un subsistema ARP es aportable Pensión Jubilado Notificar si el valor 
	 * de aporte de subsistema es mayor a 0 y no es nulo el codigo de administradora
	 * */
	public boolean isSubsistemaAportadoArpPnllaJ() {
		
		boolean resultado = false;
		
		// AND rule, stricter than isSubsistemaAportadoPnllaJ: it needs both a positive
		// contribution and an administradora code.
		if((this.getValorAporteSubsistema() != null && this.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0) 
				&& this.codigoAdministradora != null){
			resultado = true;
		}
		
		return resultado;
	}
	
	
	/**
	 * Un subsistema es aportable si el valor de aporte de subsistema es mayor a 0 o el identificador de administradora no es nulo.
	 * */
	public boolean isSubsistemaAportadoPnllaF() {
		
		boolean resultado = false;
		
		// Checks idAdministradora, where the other checks use the code, so this can disagree with
		// isSubsistemaAportadoSS when only one of the two is set.
		if((this.getValorAporteSubsistema() != null && this.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0) 
				|| this.idAdministradora != null){
			resultado = true;
		}
		
		return resultado;
	}
	
	
	/**
	 * Copia id, codigo y nombre de la administradora indicada.
	 * @param admin
	 */
	public void actualizarDatosAdministradora(AdministradoraVO admin)
	{
		this.setIdAdministradora(admin.getIdSoiAdministradora());
		this.setCodigoAdministradora(admin.getCodAdministradora());	
		
		this.setNombreAdministradora(admin.getNombre());
	}
	
	/**
	 * Reparte el aporte de salud entre el valor UPC y el valor de aporte del subsistema.
	 * @param upcEps
	 * @param aporteEps
	 */
	public void setAporteSaludDeBaseDatos(BigDecimal upcEps, BigDecimal aporteEps)
	{	
		if(upcEps == null){
			this.valorAporteSubsistema = aporteEps;
		}else if(aporteEps != null){
			// The comparison uses longValue, so decimals are cut off first. For example, 30.4 and
			// 30.9 compare as equal and the whole amount goes to valorUPC.
			if(aporteEps.longValue() > upcEps.longValue()){
				this.valorUPC = upcEps;
				this.valorAporteSubsistema = aporteEps.subtract(upcEps);	
			}else{
				this.valorUPC = aporteEps;
			}
		}
	}
	
	/** {@inheritDoc} * */
	@Override
	public String toString() {
		StringBuilder toString = new StringBuilder("<<<<<<<<<< FINAL DEL APORTE >>>>>>>>>>\n ");
		// The label names a different class than this one, so logs show that text for each
		// contribution.
		toString.append("com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO [ ");
		toString.append("tipoSubSistemasType=[");
		// Fails with NullPointerException when tipoSubSistemasType is null. Several fields are not
		// printed, including ibcOtrosParafiscales, horasLaboradas and eliminarAporte.
		toString.append(tipoSubSistemasType.getNombre()).append("],\n");
		toString.append("idAdministradora=[");
		toString.append(idAdministradora).append("],\n");
		toString.append("codigoAdministradora=[");
		toString.append(codigoAdministradora).append("],\n");
		toString.append("nombreAdministradora=[");
		toString.append(nombreAdministradora).append("],\n");
		toString.append("nroDiasSubsistema=[");
		toString.append(nroDiasSubsistema).append("],\n");
		toString.append("ibcSubsistema=[");
		toString.append(ibcSubsistema).append("],\n");
		toString.append("ibcSinRedondeoSubsistema=[");
		toString.append(ibcSinRedondeo).append("],\n");
		toString.append("tarifaSubsistema=[");
		toString.append(tarifaSubsistema).append("],\n");
		toString.append("valorAporteSubsistema=[");
		toString.append(valorAporteSubsistema).append("],\n");
		toString.append("valorUPC=[");
		toString.append(valorUPC).append("],\n");
		toString.append("nroAutorizacionIGE=[");
		toString.append(nroAutorizacionIGE).append("],\n");
		toString.append("nroAutorizacionLMA=[");
		toString.append(nroAutorizacionLMA).append("],\n");
		toString.append("valorAutorizacionIGE=[");
		toString.append(valorAutorizacionIGE).append("],\n");
		toString.append("valorAutorizacionLMA=[");
		toString.append(valorAutorizacionLMA).append("],\n");
		toString.append("ibcEditado=[");
		toString.append(ibcEditado).append("],\n");
		toString.append("diasEditado=[");
		toString.append(diasEditado).append("],\n");
		toString.append("idClaseRiesgo=[");
		toString.append(idClaseRiesgo).append("],\n");
		toString.append("codClaseRiesgo=[");
		toString.append(codClaseRiesgo).append("],\n");
		toString.append("centroTrabajo=[");
		toString.append(centroTrabajo).append("],\n");	
		toString.append("incluirArcSalida=[");
		toString.append(incluirArcSalida).append("],\n");
		toString.append("indicadorTarifaEspecialPen=[");
		toString.append(indicadorTarifaEspecialPen).append("],\n");
		toString.append("]\n");
		toString.append("<<<<<<<<<< FINAL DEL APORTE >>>>>>>>>>");
		return toString.toString();
	}
	
	/**
	 * This is a shallow copy made through the setters. eliminarAporte, validacionDiasMaximo,
	 * nroDiasSubsistemaMaximo and cotizanteAyCincluidosEnArcSalida are not copied, so they return
	 * to their defaults (false or null) in the copy.
	 */
	@Override
	public AporteSubsistemaVO clone() throws CloneNotSupportedException{
		AporteSubsistemaVO newAporte = new AporteSubsistemaVO();
		
		newAporte.setCodigoAdministradora(this.codigoAdministradora);
		newAporte.setIbcSubsistema(this.ibcSubsistema);
		newAporte.setIbcSinRedondeo(this.ibcSinRedondeo);
		newAporte.setIdAdministradora(this.idAdministradora);
		newAporte.setNombreAdministradora(this.nombreAdministradora);
		newAporte.setNroDiasSubsistema(this.nroDiasSubsistema);
		newAporte.setTarifaSubsistema(this.tarifaSubsistema);
		newAporte.setTipoSubSistemasType(this.tipoSubSistemasType);
		newAporte.setValorAporteSubsistema(this.valorAporteSubsistema);
		newAporte.setValorUPC(this.valorUPC);
		newAporte.setNroAutorizacionIGE(this.nroAutorizacionIGE);
		newAporte.setNroAutorizacionLMA(this.nroAutorizacionLMA);
		newAporte.setValorAutorizacionIGE(this.valorAutorizacionIGE);
		newAporte.setValorAutorizacionLMA(this.valorAutorizacionLMA);
		newAporte.setIbcEditado(this.ibcEditado);
		newAporte.setDiasEditado(this.diasEditado);
		newAporte.setIdClaseRiesgo(this.idClaseRiesgo);
		newAporte.setCodClaseRiesgo(this.codClaseRiesgo);
		newAporte.setCentroTrabajo(this.centroTrabajo);
		newAporte.setIncluirArcSalida(this.incluirArcSalida);
		newAporte.setIndicadorTarifaEspecialPen(this.indicadorTarifaEspecialPen);
		newAporte.setIbcOtrosParafiscales(this.ibcOtrosParafiscales);
		newAporte.setHorasLaboradas(this.horasLaboradas);
		
		return newAporte;
	}

	public boolean isValidacionDiasMaximo() {
		return validacionDiasMaximo;
	}

	public void setValidacionDiasMaximo(boolean validacionDiasMaximo) {
		this.validacionDiasMaximo = validacionDiasMaximo;
	}

	public Integer getNroDiasSubsistemaMaximo() {
		return nroDiasSubsistemaMaximo;
	}

	public void setNroDiasSubsistemaMaximo(Integer nroDiasSubsistemaMaximo) {
		this.nroDiasSubsistemaMaximo = nroDiasSubsistemaMaximo;
	}

	/**
	 * Valores enteros como texto para el archivo plano
	 */
	
	public String getIbcSubsistemaStringPlano(){
		String result=null;
		
		if(this.getIbcSubsistema()!=null){
			result=(this.getIbcSubsistema().intValue()+"");
		}
		
		return result;
	}
	
	/**
	 * Uses the same truncation and null rules as getIbcSubsistemaStringPlano, applied to
	 * valorAporteSubsistema.
	 */
	public String getValorAporteStringPlano(){
		String result=null;
		
		if(this.getValorAporteSubsistema()!=null){
			result=(this.getValorAporteSubsistema().intValue()+"");
		}
		
		return result;
	}

	public String getIndicadorTarifaEspecialPen() {
		return indicadorTarifaEspecialPen;
	}

	public void setIndicadorTarifaEspecialPen(String indicadorTarifaEspecialPen) {
		this.indicadorTarifaEspecialPen = indicadorTarifaEspecialPen;
	}

	public BigDecimal getIbcOtrosParafiscales() {
		return ibcOtrosParafiscales;
	}

	public void setIbcOtrosParafiscales(BigDecimal ibcOtrosParafiscales) {
		this.ibcOtrosParafiscales = ibcOtrosParafiscales;
	}

	public Integer getHorasLaboradas() {
		return horasLaboradas;
	}

	public void setHorasLaboradas(Integer horasLaboradas) {
		this.horasLaboradas = horasLaboradas;
	}


}
