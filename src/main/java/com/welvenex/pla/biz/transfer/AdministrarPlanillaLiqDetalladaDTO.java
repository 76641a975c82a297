package com.welvenex.pla.biz.transfer;

import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

/**
 * Administrar Planilla DTO
 */
public class AdministrarPlanillaLiqDetalladaDTO implements Serializable {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Número de la columna en la tabla.
     */
	private Integer numero;
	
	/**
	 * ID de SOI de la planilla - czte. Llave primaria.
     */
	private Long idSoiPlanillaCzte; //Long - ID de SOI de la planilla - czte. Llave primaria.
	/**
	 * ID de SOI de la planilla Cerrada.
     */
	private Long idSoiPlanilla;
	/**
	 * ID de SOI del tipo de identificación del cotizante.
     */
	private Integer idSoiTpIdentificacion; //Integer - ID de SOI del tipo de identificación del cotizante.
    /**
     *  Código del tipo de identificación del afiliado.
     */
	private String codTpIdentificacion; //Código del tipo de identificación del afiliado.
	/**
     * número de identificación del afiliado.
     */ 
	private String numeroIdentificacion; // número de identificación del afiliado.
    /**
     * Primer nombre del afiliado.
     */ 
	private String primerNombre; // Primer nombre del afiliado.
	/**
	 * Primer apellido del afiliado.
     */    
	private String primerApellido; //Primer apellido del afiliado.
	/**
	 * Segundo nombre del afiliado.
     */
	private String segundoNombre; //Segundo nombre del afiliado.
	/**
	 * Segundo apellido del afiliado.
     */
	private String segundoApellido; //Segundo apellido del afiliado.
	
	/**
	 * ID de SOI del tipo de cotizante de la planilla.
     */
	private Integer idSoiTpCotizante;  //Integer - ID de SOI del tipo de cotizante de la planilla.
	/**
     * Código del tipo de cotizante de la planilla CZTE.
     */
	private String codTpCotizante;
	/**
     * Nombre del tipo de cotizante.
     */
	private String nombreTipoCotizante;
	/**
     * Nombre a mostrar del tipo de cotizante.
     */
	private String nombreMostrarTipoCotizante;
	/**
     * ID de SOI del Subtipo de cotizante de la planilla.
     */
	private Integer idSoiSubtpCotizante;
	/**
     * Código del tipo de subcotizante.
     */
	private String codSubtpCotizante;
	/**
     * Nombre del tipo de subcotizante.
     */
	private String nombreTipoSubcotizante;
	/**
     * Nombre a mostrar del tipo de subcotizante.
     */
	private String nombreMostrarTipoSubcotizante;
	
	/**
     * ID de SOI del tipo de situacion cotizante en extranjeria.
     */
	private Integer idSCEExtranjeria;
	/**
     * Código del tipo de situacion cotizante en extranjeria.
     */
	private String codSCExtranjeria;
	/**
     * ID del departamento de SOI
     */
	private Integer  idDepartamento; //Integer - ID del departamento de SOI
	/**
     * Código del departamento como lo retorna SOI.
     */
	private String codDepartamento;
	/**
     * Nombre del departamento.
     */
	private String nombreDepartamento;
	/**
     * ID del municipio de SOI
     */
	private Integer  idMunicipio; //Integer - ID del municipio de SOI
	/**
     * Código del municipio.
     */
	private String codMunicipio;
	/**
     * Nombre del municipio.
     */
	private String nombreMunicipio;
	/**
     * Novedades en planilla por tipo de novedad
     */
	private Map<NovedadesCotizanteEnPlanillaType, NovedadDTO> novedades = null;
	/**
     *  Valor del salario del cotizante
     */
	private BigDecimal salario; 
    /**
     * 	Indica si el cotizante tiene marcado el salario como integral
     */
	private boolean salarioIntegral;
	/**
     * Valor del salario efectivo del rango de la novedad.
     */
	private BigDecimal salarioEfectivo; 
	/**
     * ID de la AFP del cotizante de SOI.
     */
	private Integer idAdmPension; // ID de la AFP del cotizante de SOI.
	/**
     * Código de la AFP del cotizante.
     */
	private String codAdmPension; //Código de la AFP del cotizante.
	/**
     * Nombre de la AFP del cotizante.
     */
	private String nombreAdmPension; //Nombre de la AFP del cotizante.
	/**
     * Valor de los dias de la AFP del rango de la novedad.
     */
	private Integer numeroDiasAFP;
	/**
     * Valor de la base de cotización de AFP del rango de la novedad.
     */
	private Long ibcAFP;
	/**
     * Valor de la tarifa AFP del rango de la novedad.
     */
	private BigDecimal tarifaAFP;
	/**
     * aporte afp del rango de la novedad.
     */
	private Long aporteAFP;
	/**
     * Valor de los dias de FSSO del rango de la novedad.
     */
	private Integer numeroDiasFSSOL;
	/**
     *valor de la base de cotización de FSSO del rango de la novedad.
     */
	private Long ibcFSSOL;
	/**
     * Valor de la tarifa de FSSO del rango de la novedad.
     */
	private BigDecimal tarifaFSSOL;
	/**
     * aporte de FSSO del rango de la novedad.
     */
	private Long aporteFSSOL;
	/**
     * ID de SOI de la empresa para el campo Id_Adm_Salud CZTE-PLANILLA
     */
	private Integer idAdmSalud;
	/**
     * Código de la EPS
     */
	private String codigoAdmSalud;
	/**
     * Nombre de la EPS.
     */
	private String nombreAdmSalud;
	/**
     * valor de los dias de la EPS del rango de la novedad.
     */
	private Integer numeroDiasEPS;
	/**
     *valor de la base de cotización de la EPS del rango de la novedad.
     */
	private Long ibcEPS;
	/**
     * Valor de la tarifa de la EPS del rango de la novedad.
     */
	private BigDecimal tarifaEPS;
	/**
     * Valor de la upc de la EPS del rango de la novedad.
     */
	private Long upcEPS;
	/**
     * aporte de la EPS del rango de la novedad
     */
	private Long aporteEPS;
	/**
     * Nro de autorizacion IGE del cotizante en CZTE
     */
	private String nroAutorizacionIGE;
	/**
     * Valor autorizado IGE del cotizante
     */
	private BigDecimal valorAutorizacionIGE;
	/**
     * Nro de autorizacion LMA del cotizante
     */
	private String nroAutorizacionLMA;
	/**
     * Valor autorizado LMA del cotizante
     */
	private BigDecimal valorAutorizacionLMA;
	/**
     * valor de los dias de FSSUB del rango de la novedad.
     */
	private Integer numeroDiasFSSUB;
	/**
     *valor de la base de cotización de FSSUB del rango de la novedad.
     */
	private Long ibcFSSUB;
	/**
     * Valor de la tarifa FSSUB del rango de la novedad.
     */
	private BigDecimal tarifaFSSUB;
	/**
     * aporte de FSSUB del rango de la novedad
     */
	private Long aporteFSSUB;
	/**
     * ID de SOI de la ARP
     */
	private Integer idAdmARP;
	/**
     * Código de la ARP
     */
	private String codigoAdmARP;
	/**
     * Nombre de la ARP
     */
	private String nombreAdmARP;
	/**
     * valor de los dias de la ARP del rango de la novedad.
     */
	private Integer numeroDiasARP;
	/**
     *valor de la base de cotización de la ARP del rango de la novedad.
     */
	private Long ibcARP;
	/**
     * Valor de la tarifa de la ARP del rango de la novedad.
     */
	private BigDecimal tarifaARP;
	/**
     * aporte de la ARP del rango de la novedad
     */
	private Long aporteARP;
	/**
     * ID de SOI de la clase de riesgo CZTE-PLANILLA
     */
	private Integer idClaseRiesgo;
	/**
     * Código de la clase de riesgo
     */
	private String codClaseRiesgo;
	/**
     * Centro Trabajo
     */
	private String centroTrabajo;
	/**
     * Total AFP del cotizante en CZTE
     */
	private Long totalAFP;
	/**
     * Total EPS del cotizante en CZTE
     */
	private Long totalEPS;
	/**
     * Total ARP o ARL del cotizante en CZTE
     */
	private Long totalARP;
	/**
     * Total Seguridad Social del cotizante en CZTE
     */
	private Long totalSeguridadSocial;
	/**
     * ID de SOI de la compensada
     */
	private Integer idAdmCCF;
	/**
     * Código de la compensada.
     */
	private String codigoAdmCCF;
	/**
     * Nombre de la CCF.
     */
	private String nombreAdmCCF;
	/**
     * valor de los dias de la CCF del rango de la novedad.
     */
	private Integer numeroDiasCCF;
	/**
     *valor de la base de cotización de la CCF del rango de la novedad.
     */
	private Long ibcCCF;
	/**
     * Valor de la tarifa de la CCF del rango de la novedad.
     */
	private BigDecimal tarifaCCF;
	/**
     * aporte de la CCF del rango de la novedad
     */
	private Long aporteCCF;
	/**
     * ID de SOI de la ICBF
     */
	private Integer idAdmICBF;
	/**
     * Código de la ICBF
     */
	private String codAdmICBF;
	/**
     * Nombre de la ICBF
     */
	private String nombreAdmICBF;
	/**
     * valor de los dias de la ICBF del rango de la novedad.
     */
	private Integer numeroDiasICBF;
	/**
     *valor de la base de cotización de la ICBF del rango de la novedad.
     */
	private Long ibcICBF;
	/**
     * Valor de la tarifa de la ICBF del rango de la novedad.
     */
	private BigDecimal tarifaICBF;
	/**
     * aporte de la ICBF del rango de la novedad
     */
	private Long aporteICBF;
	/**
     * ID de SOI de la SENA
     */
	private Integer idAdmSena;
	/**
     * Código de la SENA
     */
	private String codAdmSena;
	/**
     * Nombre de la SENA
     */
	private String nombreAdmSena;
	/**
     * valor de los dias del SENA del rango de la novedad.
     */
	private Integer numeroDiasSena;
	/**
     *valor de la base de cotización del SENA del rango de la novedad.
     */
	private Long ibcSena;
	/**
     * Valor de la tarifa del SENA del rango de la novedad.
     */
	private BigDecimal tarifaSena;
	/**
     * aporte del SENA del rango de la novedad
     */
	private Long aporteSena;
	/**
     * ID de SOI de la ESAP
     */
	private Integer idAdmESAP;
	/**
     * Código de la ESAP
     */
	private String codAdmESAP;
	/**
     * Nombre de la ESAP
     */
	private String nombreAdmESAP;
	/**
     * valor de los dias del ESAP del rango de la novedad.
     */
	private Integer numeroDiasESAP;
	/**
     *valor de la base de cotización del ESAP del rango de la novedad.
     */
	private Long ibcESAP;
	/**
     * Valor de la tarifa del ESAP del rango de la novedad.
     */
	private BigDecimal tarifaESAP;
	/**
     * aporte del ESAP del rango de la novedad
     */
	private Long aporteESAP;
	/**
     * ID de SOI de la MINEDU
     */
	private Integer idAdmMINEDU;
	/**
     * Código de la MINEDU
     */
	private String codAdmMINEDU;
	/**
     * Nombre de la MINEDU
     */
	private String nombreAdminMINEDU;
	/**
     * valor de los dias del MEN del rango de la novedad.
     */
	private Integer numeroDiasMEN;
	/**
     *valor de la base de cotización del MEN del rango de la novedad.
     */
	private Long ibcMEN;
	/**
     * Valor de la tarifa del MEN del rango de la novedad.
     */
	private BigDecimal tarifaMEN;
	/**
     * aporte del MEN del rango de la novedad
     */
	private Long aporteMEN;
	/**
     * Total PF del cotizante en CZTE
     */
	private Long totalPF;
	/**
     * Total CCF del cotizante en CZTE
     */
	private Long totalCCF;
	/**
     * Total ICBF del cotizante en CZTE
     */
	private Long totalICBF;
	/**
     * Total SENA del cotizante en CZTE
     */
	private Long totalSENA;
	
	/**
     * Opcion de obligatoriedad para el cotizante que tiene asociado a la planilla
     */
	private Map<Integer, ObligatoriedadDTO> opcionesObligatoriedad = null;

	/**
     * ID de SOI del cotizante.
     */
	private Long idSoiCotizante;
	
	/**
     * ID web del cotizante.
     */
	private Integer idWebCotizante;
	
	/**
	 * Starts as null, like the two maps, so a row built without a cotizante link gives null here,
	 * not an empty object. The class is Serializable, so whatever object is set here must be
	 * Serializable too, or writing this DTO to a stream throws NotSerializableException.
	 */
	private PlanillaCotizanteDTO planillaCotizanteDTO = null;
	
	/**
	 * @return the novedades
	 */
	public Map<NovedadesCotizanteEnPlanillaType, NovedadDTO> getNovedades() {
		// Returns the stored map itself, not a copy, so changes a caller makes to it also change
		// this DTO. It is null until setNovedades is called, so callers must check for null before
		// iterating or looking up a novedad type.
		return novedades;
	}

	/**
	 * @return Integer número
	 */
	public Integer getNumero() {
		// Boxed Integer, so it is null until set. Code that unboxes it to int, for sorting or
		// display, fails on a fresh instance.
		return numero;
	}
	
	/**
	 * @param numero the numero to set
	 */
	public void setNumero(Integer numero) {
		this.numero = numero;
	}

	/**
	 * @return the idSoiPlanillaCzte
	 */
	public Long getIdSoiPlanillaCzte() {
		// Returns null on a new instance. The field comment calls this the primary key, but
		// nothing here enforces that it is present or unique.
		return idSoiPlanillaCzte;
	}

	/**
	 * @param idSoiPlanillaCzte the idSoiPlanillaCzte to set
	 */
	public void setIdSoiPlanillaCzte(Long idSoiPlanillaCzte) {
		this.idSoiPlanillaCzte = idSoiPlanillaCzte;
	}

	/**
	 * @return Long - ID de SOI de la planilla cerrada. 
	 */
	public Long getIdSoiPlanilla() {
		// Independent of idSoiPlanillaCzte; the class never checks that the two ids agree.
		return idSoiPlanilla;
	}

	/**
	 * @param idSoiPlanilla - ID de SOI de la planilla cerrada.
	 */
	public void setIdSoiPlanilla(Long idSoiPlanilla) {
		this.idSoiPlanilla = idSoiPlanilla;
	}

	/**
	 * @return the idSoiTpIdentificacion
	 */
	public Integer getIdSoiTpIdentificacion() {
		return idSoiTpIdentificacion;
	}

	/**
	 * @param idSoiTpIdentificacion the idSoiTpIdentificacion to set
	 */
	public void setIdSoiTpIdentificacion(Integer idSoiTpIdentificacion) {
		this.idSoiTpIdentificacion = idSoiTpIdentificacion;
	}

	/**
	 * @return the codTpIdentificacion
	 */
	public String getCodTpIdentificacion() {
		return codTpIdentificacion;
	}

	/**
	 * @param codTpIdentificacion the codTpIdentificacion to set
	 */
	public void setCodTpIdentificacion(String codTpIdentificacion) {
		this.codTpIdentificacion = codTpIdentificacion;
	}

	/**
	 * @return the numeroIdentificacion
	 */
	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}

	/**
	 * @param numeroIdentificacion the numeroIdentificacion to set
	 */
	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}

	/**
	 * @return the primerNombre
	 */
	public String getPrimerNombre() {
		return primerNombre;
	}

	/**
	 * @param primerNombre the primerNombre to set
	 */
	public void setPrimerNombre(String primerNombre) {
		this.primerNombre = primerNombre;
	}

	/**
	 * @return the primerApellido
	 */
	public String getPrimerApellido() {
		return primerApellido;
	}

	/**
	 * @param primerApellido the primerApellido to set
	 */
	public void setPrimerApellido(String primerApellido) {
		this.primerApellido = primerApellido;
	}

	/**
	 * @return the segundoNombre
	 */
	public String getSegundoNombre() {
		return segundoNombre;
	}

	/**
	 * @param segundoNombre the segundoNombre to set
	 */
	public void setSegundoNombre(String segundoNombre) {
		this.segundoNombre = segundoNombre;
	}

	/**
	 * @return the segundoApellido
	 */
	public String getSegundoApellido() {
		return segundoApellido;
	}

	/**
	 * @param segundoApellido the segundoApellido to set
	 */
	public void setSegundoApellido(String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}

	/**
	 * @return Integer - ID de SOI del tipo de cotizante de la planilla.
	 */
	public Integer getIdSoiTpCotizante() {
		return idSoiTpCotizante;
	}

	/**
	 * @param idSoiTpCotizante - ID de SOI del tipo de cotizante de la planilla.
	 */
	public void setIdSoiTpCotizante(Integer idSoiTpCotizante) {
		this.idSoiTpCotizante = idSoiTpCotizante;
	}

	/**
	 * @return String - Código del tipo de cotizante de la planilla CZTE.
	 */
	public String getCodTpCotizante() {
		return codTpCotizante;
	}

	/**
	 * @param codTpCotizante - Código del tipo de cotizante de la planilla CZTE.
	 */
	public void setCodTpCotizante(String codTpCotizante) {
		this.codTpCotizante = codTpCotizante;
	}

	/**
	 * @return the nombreTipoCotizante
	 */
	public String getNombreTipoCotizante() {
		return nombreTipoCotizante;
	}

	/**
	 * @param nombreTipoCotizante the nombreTipoCotizante to set
	 */
	public void setNombreTipoCotizante(String nombreTipoCotizante) {
		this.nombreTipoCotizante = nombreTipoCotizante;
	}

	/**
	 * @return String - Nombre a mostrar del tipo de cotizante de la planilla CZTE.
	 */
	public String getNombreMostrarTipoCotizante() {
		return nombreMostrarTipoCotizante;
	}

	/**
	 * @param nombreMostrarTipoCotizante String - Nombre a mostrar del tipo de cotizante de la planilla CZTE.
	 */
	public void setNombreMostrarTipoCotizante(String nombreMostrarTipoCotizante) {
		this.nombreMostrarTipoCotizante = nombreMostrarTipoCotizante;
	}

	/**
	 * @return Integer - ID de SOI del Subtipo de cotizante de la planilla.
	 */
	public Integer getIdSoiSubtpCotizante() {
		return idSoiSubtpCotizante;
	}

	/**
	 * @param idSoiSubtpCotizante - ID de SOI del Subtipo de cotizante de la planilla.
	 */
	public void setIdSoiSubtpCotizante(Integer idSoiSubtpCotizante) {
		this.idSoiSubtpCotizante = idSoiSubtpCotizante;
	}

	/**
	 * @return String - Código del tipo de subcotizante de la planilla CZTE.
	 */
	public String getCodSubtpCotizante() {
		return codSubtpCotizante;
	}

	/**
	 * @param codSubtpCotizante - Código del tipo de subcotizante de la planilla CZTE.
	 */
	public void setCodSubtpCotizante(String codSubtpCotizante) {
		this.codSubtpCotizante = codSubtpCotizante;
	}

	/**
	 * @return String - Nombre del tipo de subcotizante de la planilla CZTE.
	 */
	public String getNombreTipoSubcotizante() {
		return nombreTipoSubcotizante;
	}

	/**
	 * @param nombreTipoSubcotizante - Nombre del tipo de subcotizante de la planilla CZTE.
	 */
	public void setNombreTipoSubcotizante(String nombreTipoSubcotizante) {
		this.nombreTipoSubcotizante = nombreTipoSubcotizante;
	}

	/**
	 * @return Nombre a mostrar del tipo de subcotizante.
	 */
	public String getNombreMostrarTipoSubcotizante() {
		return nombreMostrarTipoSubcotizante;
	}

	/**
	 * @param nombreMostrarTipoSubcotizante - Nombre a mostrar del tipo de subcotizante.
	 */
	public void setNombreMostrarTipoSubcotizante(
			String nombreMostrarTipoSubcotizante) {
		this.nombreMostrarTipoSubcotizante = nombreMostrarTipoSubcotizante;
	}

	/**
	 * @return the numeroDiasAFP
	 */
	public Integer getNumeroDiasAFP() {
		// Boxed Integer, so it may be null. The class does not bound it to any range of days.
		return numeroDiasAFP;
	}

	/**
	 * @param numeroDiasAFP the numeroDiasAFP to set
	 */
	public void setNumeroDiasAFP(Integer numeroDiasAFP) {
		this.numeroDiasAFP = numeroDiasAFP;
	}

	/**
	 * @return Long - Valor de la base de cotización de AFP del rango de la novedad.
	 */
	public Long getIbcAFP() {
		// The bases and aportes are whole-number Longs, while the tarifas are BigDecimal. Any
		// product of a tarifa and a base must therefore be rounded to a Long by the caller before
		// it is stored with a setter.
		return ibcAFP;
	}

	/**
	 * @param ibcAFP - Valor de la base de cotización de AFP del rango de la novedad.
	 */
	public void setIbcAFP(Long ibcAFP) {
		// No range check: negative values and null are stored as given.
		this.ibcAFP = ibcAFP;
	}

	/**
	 * @return the tarifaAFP
	 */
	public BigDecimal getTarifaAFP() {
		// Kept as a BigDecimal with whatever scale the caller supplies. equals on BigDecimal
		// compares scale as well as value, so a rate of 0.10 is not equal to 0.1. Use compareTo
		// when comparing tarifas.
		return tarifaAFP;
	}

	/**
	 * @param tarifaAFP the tarifaAFP to set
	 */
	public void setTarifaAFP(BigDecimal tarifaAFP) {
		this.tarifaAFP = tarifaAFP;
	}

	/**
	 * @return the aporteAFP
	 */
	public Long getAporteAFP() {
		// Stored as given, never derived here. The class does not recompute it from ibcAFP and
		// tarifaAFP, so the three can disagree if only one is updated.
		return aporteAFP;
	}

	/**
	 * @param aporteAFP the aporteAFP to set
	 */
	public void setAporteAFP(Long aporteAFP) {
		this.aporteAFP = aporteAFP;
	}

	/**
	 * @return the numeroDiasFSSOL
	 */
	public Integer getNumeroDiasFSSOL() {
		return numeroDiasFSSOL;
	}

	/**
	 * @param numeroDiasFSSOL the numeroDiasFSSOL to set
	 */
	public void setNumeroDiasFSSOL(Integer numeroDiasFSSOL) {
		this.numeroDiasFSSOL = numeroDiasFSSOL;
	}

	/**
	 * @return the ibcFSSOL
	 */
	public Long getIbcFSSOL() {
		return ibcFSSOL;
	}

	/**
	 * @param ibcFSSOL the ibcFSSOL to set
	 */
	public void setIbcFSSOL(Long ibcFSSOL) {
		this.ibcFSSOL = ibcFSSOL;
	}

	/**
	 * @return the tarifaFSSOL
	 */
	public BigDecimal getTarifaFSSOL() {
		return tarifaFSSOL;
	}

	/**
	 * @param tarifaFSSOL the tarifaFSSOL to set
	 */
	public void setTarifaFSSOL(BigDecimal tarifaFSSOL) {
		this.tarifaFSSOL = tarifaFSSOL;
	}

	/**
	 * @return the aporteFSSOL
	 */
	public Long getAporteFSSOL() {
		return aporteFSSOL;
	}

	/**
	 * @param aporteFSSOL the aporteFSSOL to set
	 */
	public void setAporteFSSOL(Long aporteFSSOL) {
		this.aporteFSSOL = aporteFSSOL;
	}

	/**
	 * @return the numeroDiasEPS
	 */
	public Integer getNumeroDiasEPS() {
		return numeroDiasEPS;
	}

	/**
	 * @param numeroDiasEPS the numeroDiasEPS to set
	 */
	public void setNumeroDiasEPS(Integer numeroDiasEPS) {
		this.numeroDiasEPS = numeroDiasEPS;
	}

	/**
	 * @return the ibcEPS
	 */
	public Long getIbcEPS() {
		return ibcEPS;
	}

	/**
	 * @param ibcEPS the ibcEPS to set
	 */
	public void setIbcEPS(Long ibcEPS) {
		this.ibcEPS = ibcEPS;
	}

	/**
	 * @return the tarifaEPS
	 */
	public BigDecimal getTarifaEPS() {
		return tarifaEPS;
	}

	/**
	 * @param tarifaEPS the tarifaEPS to set
	 */
	public void setTarifaEPS(BigDecimal tarifaEPS) {
		this.tarifaEPS = tarifaEPS;
	}

	/**
	 * @return the upcEPS
	 */
	public Long getUpcEPS() {
		// Long like the aportes. It has no part in any calculation inside this class.
		return upcEPS;
	}

	/**
	 * @param upcEPS the upcEPS to set
	 */
	public void setUpcEPS(Long upcEPS) {
		this.upcEPS = upcEPS;
	}

	/**
	 * @return the aporteEPS
	 */
	public Long getAporteEPS() {
		return aporteEPS;
	}

	/**
	 * @param aporteEPS the aporteEPS to set
	 */
	public void setAporteEPS(Long aporteEPS) {
		this.aporteEPS = aporteEPS;
	}

	/**
	 * @return the numeroDiasFSSUB
	 */
	public Integer getNumeroDiasFSSUB() {
		return numeroDiasFSSUB;
	}

	/**
	 * @param numeroDiasFSSUB the numeroDiasFSSUB to set
	 */
	public void setNumeroDiasFSSUB(Integer numeroDiasFSSUB) {
		this.numeroDiasFSSUB = numeroDiasFSSUB;
	}

	/**
	 * @return the ibcFSSUB
	 */
	public Long getIbcFSSUB() {
		return ibcFSSUB;
	}

	/**
	 * @param ibcFSSUB the ibcFSSUB to set
	 */
	public void setIbcFSSUB(Long ibcFSSUB) {
		this.ibcFSSUB = ibcFSSUB;
	}

	/**
	 * @return the tarifaFSSUB
	 */
	public BigDecimal getTarifaFSSUB() {
		return tarifaFSSUB;
	}

	/**
	 * @param tarifaFSSUB the tarifaFSSUB to set
	 */
	public void setTarifaFSSUB(BigDecimal tarifaFSSUB) {
		this.tarifaFSSUB = tarifaFSSUB;
	}

	/**
	 * @return the aporteFSSUB
	 */
	public Long getAporteFSSUB() {
		return aporteFSSUB;
	}

	/**
	 * @param aporteFSSUB the aporteFSSUB to set
	 */
	public void setAporteFSSUB(Long aporteFSSUB) {
		this.aporteFSSUB = aporteFSSUB;
	}

	/**
	 * @return the numeroDiasARP
	 */
	public Integer getNumeroDiasARP() {
		return numeroDiasARP;
	}

	/**
	 * @param numeroDiasARP the numeroDiasARP to set
	 */
	public void setNumeroDiasARP(Integer numeroDiasARP) {
		this.numeroDiasARP = numeroDiasARP;
	}

	/**
	 * @return the ibcARP
	 */
	public Long getIbcARP() {
		return ibcARP;
	}

	/**
	 * @param ibcARP the ibcARP to set
	 */
	public void setIbcARP(Long ibcARP) {
		this.ibcARP = ibcARP;
	}

	/**
	 * @return the tarifaARP
	 */
	public BigDecimal getTarifaARP() {
		return tarifaARP;
	}

	/**
	 * @param tarifaARP the tarifaARP to set
	 */
	public void setTarifaARP(BigDecimal tarifaARP) {
		this.tarifaARP = tarifaARP;
	}

	/**
	 * @return the aporteARP
	 */
	public Long getAporteARP() {
		return aporteARP;
	}

	/**
	 * @param aporteARP the aporteARP to set
	 */
	public void setAporteARP(Long aporteARP) {
		this.aporteARP = aporteARP;
	}

	/**
	 * @return the totalAFP
	 */
	public Long getTotalAFP() {
		// A plain stored value. It is not computed from aporteAFP or aporteFSSOL, so keeping the
		// total consistent with the parts is up to the code that fills this DTO.
		return totalAFP;
	}

	/**
	 * @param totalAFP the totalAFP to set
	 */
	public void setTotalAFP(Long totalAFP) {
		this.totalAFP = totalAFP;
	}

	/**
	 * @return the totalEPS
	 */
	public Long getTotalEPS() {
		return totalEPS;
	}

	/**
	 * @param totalEPS the totalEPS to set
	 */
	public void setTotalEPS(Long totalEPS) {
		this.totalEPS = totalEPS;
	}

	/**
	 * @return the totalARP
	 */
	public Long getTotalARP() {
		return totalARP;
	}

	/**
	 * @param totalARP the totalARP to set
	 */
	public void setTotalARP(Long totalARP) {
		this.totalARP = totalARP;
	}

	/**
	 * @return the totalSeguridadSocial
	 */
	public Long getTotalSeguridadSocial() {
		// Also stored, not computed. It changes only through the setter, never when totalAFP,
		// totalEPS or totalARP change.
		return totalSeguridadSocial;
	}

	/**
	 * @param totalSeguridadSocial the totalSeguridadSocial to set
	 */
	public void setTotalSeguridadSocial(Long totalSeguridadSocial) {
		this.totalSeguridadSocial = totalSeguridadSocial;
	}

	/**
	 * @return the numeroDiasCCF
	 */
	public Integer getNumeroDiasCCF() {
		return numeroDiasCCF;
	}

	/**
	 * @param numeroDiasCCF the numeroDiasCCF to set
	 */
	public void setNumeroDiasCCF(Integer numeroDiasCCF) {
		this.numeroDiasCCF = numeroDiasCCF;
	}

	/**
	 * @return the ibcCCF
	 */
	public Long getIbcCCF() {
		return ibcCCF;
	}

	/**
	 * @param ibcCCF the ibcCCF to set
	 */
	public void setIbcCCF(Long ibcCCF) {
		this.ibcCCF = ibcCCF;
	}

	/**
	 * @return the tarifaCCF
	 */
	public BigDecimal getTarifaCCF() {
		return tarifaCCF;
	}

	/**
	 * @param tarifaCCF the tarifaCCF to set
	 */
	public void setTarifaCCF(BigDecimal tarifaCCF) {
		this.tarifaCCF = tarifaCCF;
	}

	/**
	 * @return the aporteCCF
	 */
	public Long getAporteCCF() {
		return aporteCCF;
	}

	/**
	 * @param aporteCCF the aporteCCF to set
	 */
	public void setAporteCCF(Long aporteCCF) {
		this.aporteCCF = aporteCCF;
	}

	/**
	 * @return the numeroDiasICBF
	 */
	public Integer getNumeroDiasICBF() {
		return numeroDiasICBF;
	}

	/**
	 * @param numeroDiasICBF the numeroDiasICBF to set
	 */
	public void setNumeroDiasICBF(Integer numeroDiasICBF) {
		this.numeroDiasICBF = numeroDiasICBF;
	}

	/**
	 * @return the ibcICBF
	 */
	public Long getIbcICBF() {
		return ibcICBF;
	}

	/**
	 * @param ibcICBF the ibcICBF to set
	 */
	public void setIbcICBF(Long ibcICBF) {
		this.ibcICBF = ibcICBF;
	}

	/**
	 * @return the tarifaICBF
	 */
	public BigDecimal getTarifaICBF() {
		return tarifaICBF;
	}

	/**
	 * @param tarifaICBF the tarifaICBF to set
	 */
	public void setTarifaICBF(BigDecimal tarifaICBF) {
		this.tarifaICBF = tarifaICBF;
	}

	/**
	 * @return the aporteICBF
	 */
	public Long getAporteICBF() {
		return aporteICBF;
	}

	/**
	 * @param aporteICBF the aporteICBF to set
	 */
	public void setAporteICBF(Long aporteICBF) {
		this.aporteICBF = aporteICBF;
	}

	/**
	 * @return the numeroDiasSena
	 */
	public Integer getNumeroDiasSena() {
		return numeroDiasSena;
	}

	/**
	 * @param numeroDiasSena the numeroDiasSena to set
	 */
	public void setNumeroDiasSena(Integer numeroDiasSena) {
		this.numeroDiasSena = numeroDiasSena;
	}

	/**
	 * @return the ibcSena
	 */
	public Long getIbcSena() {
		return ibcSena;
	}

	/**
	 * @param ibcSena the ibcSena to set
	 */
	public void setIbcSena(Long ibcSena) {
		this.ibcSena = ibcSena;
	}

	/**
	 * @return the tarifaSena
	 */
	public BigDecimal getTarifaSena() {
		return tarifaSena;
	}

	/**
	 * @param tarifaSena the tarifaSena to set
	 */
	public void setTarifaSena(BigDecimal tarifaSena) {
		this.tarifaSena = tarifaSena;
	}

	/**
	 * @return the aporteSena
	 */
	public Long getAporteSena() {
		return aporteSena;
	}

	/**
	 * @param aporteSena the aporteSena to set
	 */
	public void setAporteSena(Long aporteSena) {
		this.aporteSena = aporteSena;
	}

	/**
	 * @return the numeroDiasESAP
	 */
	public Integer getNumeroDiasESAP() {
		return numeroDiasESAP;
	}

	/**
	 * @param numeroDiasESAP the numeroDiasESAP to set
	 */
	public void setNumeroDiasESAP(Integer numeroDiasESAP) {
		this.numeroDiasESAP = numeroDiasESAP;
	}

	/**
	 * @return the ibcESAP
	 */
	public Long getIbcESAP() {
		return ibcESAP;
	}

	/**
	 * @param ibcESAP the ibcESAP to set
	 */
	public void setIbcESAP(Long ibcESAP) {
		this.ibcESAP = ibcESAP;
	}

	/**
	 * @return the tarifaESAP
	 */
	public BigDecimal getTarifaESAP() {
		return tarifaESAP;
	}

	/**
	 * @param tarifaESAP the tarifaESAP to set
	 */
	public void setTarifaESAP(BigDecimal tarifaESAP) {
		this.tarifaESAP = tarifaESAP;
	}

	/**
	 * @return the aporteESAP
	 */
	public Long getAporteESAP() {
		return aporteESAP;
	}

	/**
	 * @param aporteESAP the aporteESAP to set
	 */
	public void setAporteESAP(Long aporteESAP) {
		this.aporteESAP = aporteESAP;
	}

	/**
	 * @return the numeroDiasMEN
	 */
	public Integer getNumeroDiasMEN() {
		return numeroDiasMEN;
	}

	/**
	 * @param numeroDiasMEN the numeroDiasMEN to set
	 */
	public void setNumeroDiasMEN(Integer numeroDiasMEN) {
		this.numeroDiasMEN = numeroDiasMEN;
	}

	/**
	 * @return the ibcMEN
	 */
	public Long getIbcMEN() {
		return ibcMEN;
	}

	/**
	 * @param ibcMEN the ibcMEN to set
	 */
	public void setIbcMEN(Long ibcMEN) {
		this.ibcMEN = ibcMEN;
	}

	/**
	 * @return the tarifaMEN
	 */
	public BigDecimal getTarifaMEN() {
		return tarifaMEN;
	}

	/**
	 * @param tarifaMEN the tarifaMEN to set
	 */
	public void setTarifaMEN(BigDecimal tarifaMEN) {
		this.tarifaMEN = tarifaMEN;
	}

	/**
	 * @return the aporteMEN
	 */
	public Long getAporteMEN() {
		return aporteMEN;
	}

	/**
	 * @param aporteMEN the aporteMEN to set
	 */
	public void setAporteMEN(Long aporteMEN) {
		this.aporteMEN = aporteMEN;
	}

	/**
	 * @return the totalPF
	 */
	public Long getTotalPF() {
		// Like the other totals, this is only stored. Nothing here sums the CCF, ICBF, SENA, ESAP
		// or MEN aportes into it.
		return totalPF;
	}

	/**
	 * @param totalPF the totalPF to set
	 */
	public void setTotalPF(Long totalPF) {
		this.totalPF = totalPF;
	}

	/**
	 * @return the totalCCF
	 */
	public Long getTotalCCF() {
		return totalCCF;
	}

	/**
	 * @param totalCCF the totalCCF to set
	 */
	public void setTotalCCF(Long totalCCF) {
		this.totalCCF = totalCCF;
	}

	/**
	 * @return the totalICBF
	 */
	public Long getTotalICBF() {
		return totalICBF;
	}

	/**
	 * @param totalICBF the totalICBF to set
	 */
	public void setTotalICBF(Long totalICBF) {
		this.totalICBF = totalICBF;
	}

	/**
	 * @return the totalSENA
	 */
	public Long getTotalSENA() {
		return totalSENA;
	}

	/**
	 * @param totalSENA the totalSENA to set
	 */
	public void setTotalSENA(Long totalSENA) {
		this.totalSENA = totalSENA;
	}

	/**
	 * @return Long - ID de SOI del cotizante. 
	 */
	public Long getIdSoiCotizante() {
		return idSoiCotizante;
	}

	/**
	 * @param idSoiCotizante - ID de SOI del cotizante.
	 */
	public void setIdSoiCotizante(Long idSoiCotizante) {
		this.idSoiCotizante = idSoiCotizante;
	}

	/**
	 * @return ID de SOI del tipo de situacion cotizante en extranjeria.
	 */
	public Integer getIdSCEExtranjeria() {
		// Null until set, and not checked against codSCExtranjeria.
		return idSCEExtranjeria;
	}
	
	/**
	 * @param idSCEExtranjeria - ID de SOI del tipo de situacion cotizante en extranjeria.
	 */
	public void setIdSCEExtranjeria(Integer idSCEExtranjeria) {
		this.idSCEExtranjeria = idSCEExtranjeria;
	}
	
	/**
	 * @return Código del tipo de situacion cotizante en extranjeria.
	 */
	public String getCodSCExtranjeria() {
		return codSCExtranjeria;
	}


	/**
	 * @param codSCExtranjeria - Código del tipo de situacion cotizante en extranjeria.
	 */
	public void setCodSCExtranjeria(String codSCExtranjeria) {
		this.codSCExtranjeria = codSCExtranjeria;
	}

	/**
	 * @return ID web del cotizante.
	 */
	public Integer getIdWebCotizante() {
		return idWebCotizante;
	}

	/**
	 * @param idWebCotizante - ID web del cotizante.
	 */
	public void setIdWebCotizante(Integer idWebCotizante) {
		this.idWebCotizante = idWebCotizante;
	}

	/**
	 * @return the idDepartamento
	 */
	public Integer getIdDepartamento() {
		// Id, code and name of the departamento are three separate fields. Setting one never
		// updates the others, so the caller must keep them in step.
		return idDepartamento;
	}

	/**
	 * @param idDepartamento the idDepartamento to set
	 */
	public void setIdDepartamento(Integer idDepartamento) {
		this.idDepartamento = idDepartamento;
	}

	/**
	 * @return String - Código del departamento.
	 */
	public String getCodDepartamento() {
		return codDepartamento;
	}

	/**
	 * @param codDepartamento - Código del departamento.
	 */
	public void setCodDepartamento(String codDepartamento) {
		this.codDepartamento = codDepartamento;
	}

	/**
	 * @return Nombre del departamento.
	 */
	public String getNombreDepartamento() {
		return nombreDepartamento;
	}

	/**
	 * @param nombreDepartamento - Nombre del departamento.
	 */
	public void setNombreDepartamento(String nombreDepartamento) {
		this.nombreDepartamento = nombreDepartamento;
	}

	/**
	 * @return the idMunicipio
	 */
	public Integer getIdMunicipio() {
		// Not checked against idDepartamento; any combination is stored as given.
		return idMunicipio;
	}

	/**
	 * @param idMunicipio the idMunicipio to set
	 */
	public void setIdMunicipio(Integer idMunicipio) {
		this.idMunicipio = idMunicipio;
	}

	/**
	 * @return Código del municipio.
	 */
	public String getCodMunicipio() {
		return codMunicipio;
	}

	/**
	 * @param codMunicipio - Código del municipio.
	 */
	public void setCodMunicipio(String codMunicipio) {
		this.codMunicipio = codMunicipio;
	}

	/**
	 * @return Nombre del Municipio.
	 */
	public String getNombreMunicipio() {
		return nombreMunicipio;
	}

	/**
	 * @param nombreMunicipio - Nombre del Municipio.
	 */
	public void setNombreMunicipio(String nombreMunicipio) {
		this.nombreMunicipio = nombreMunicipio;
	}

	/**
	 * @param novedades the novedades to set
	 */
	public void setNovedades(
			Map<NovedadesCotizanteEnPlanillaType, NovedadDTO> novedades) {
		// Keeps the reference it is given, with no copy and no null check. Later changes to the
		// caller's map show up here, and passing null resets the field to its initial state. For
		// serialization to work, both the map implementation and every NovedadDTO value in it must
		// be Serializable.
		this.novedades = novedades;
	}

	/**
	 * @return the salario
	 */
	public BigDecimal getSalario() {
		// May be null. It is independent of salarioEfectivo; the class never derives one from the
		// other.
		return salario;
	}

	/**
	 * @param salario the salario to set
	 */
	public void setSalario(BigDecimal salario) {
		this.salario = salario;
	}

	/**
	 * @return the salarioEfectivo
	 */
	public BigDecimal getSalarioEfectivo() {
		// Set by the caller for the novelty range. It is not computed from salario or from the
		// novedades map.
		return salarioEfectivo;
	}

	/**
	 * @param salarioEfectivo the salarioEfectivo to set
	 */
	public void setSalarioEfectivo(BigDecimal salarioEfectivo) {
		this.salarioEfectivo = salarioEfectivo;
	}

	/**
	 * @return the idAdmPension
	 */
	public Integer getIdAdmPension() {
		return idAdmPension;
	}

	/**
	 * @param idAdmPension the idAdmPension to set
	 */
	public void setIdAdmPension(Integer idAdmPension) {
		this.idAdmPension = idAdmPension;
	}

	/**
	 * @return the codAdmPension
	 */
	public String getCodAdmPension() {
		return codAdmPension;
	}

	/**
	 * @param codAdmPension the codAdmPension to set
	 */
	public void setCodAdmPension(String codAdmPension) {
		this.codAdmPension = codAdmPension;
	}

	/**
	 * @return the nombreAdmPension
	 */
	public String getNombreAdmPension() {
		return nombreAdmPension;
	}

	/**
	 * @param nombreAdmPension the nombreAdmPension to set
	 */
	public void setNombreAdmPension(String nombreAdmPension) {
		this.nombreAdmPension = nombreAdmPension;
	}

	/**
	 * @return the idAdmSalud
	 */
	public Integer getIdAdmSalud() {
		return idAdmSalud;
	}

	/**
	 * @param idAdmSalud the idAdmSalud to set
	 */
	public void setIdAdmSalud(Integer idAdmSalud) {
		this.idAdmSalud = idAdmSalud;
	}

	/**
	 * @return the codigoAdmSalud
	 */
	public String getCodigoAdmSalud() {
		return codigoAdmSalud;
	}

	/**
	 * @param codigoAdmSalud the codigoAdmSalud to set
	 */
	public void setCodigoAdmSalud(String codigoAdmSalud) {
		this.codigoAdmSalud = codigoAdmSalud;
	}

	/**
	 * @return the nombreAdmSalud
	 */
	public String getNombreAdmSalud() {
		return nombreAdmSalud;
	}

	/**
	 * @param nombreAdmSalud the nombreAdmSalud to set
	 */
	public void setNombreAdmSalud(String nombreAdmSalud) {
		this.nombreAdmSalud = nombreAdmSalud;
	}

	/**
	 * @return the nroAutorizacionIGE
	 */
	public String getNroAutorizacionIGE() {
		return nroAutorizacionIGE;
	}

	/**
	 * @param nroAutorizacionIGE the nroAutorizacionIGE to set
	 */
	public void setNroAutorizacionIGE(String nroAutorizacionIGE) {
		this.nroAutorizacionIGE = nroAutorizacionIGE;
	}

	/**
	 * @return the valorAutorizacionIGE
	 */
	public BigDecimal getValorAutorizacionIGE() {
		// BigDecimal, unlike the Long aportes, so it can carry fractional amounts. Compare it with
		// compareTo, not equals.
		return valorAutorizacionIGE;
	}

	/**
	 * @param valorAutorizacionIGE the valorAutorizacionIGE to set
	 */
	public void setValorAutorizacionIGE(BigDecimal valorAutorizacionIGE) {
		this.valorAutorizacionIGE = valorAutorizacionIGE;
	}

	/**
	 * @return the nroAutorizacionLMA
	 */
	public String getNroAutorizacionLMA() {
		return nroAutorizacionLMA;
	}

	/**
	 * @param nroAutorizacionLMA the nroAutorizacionLMA to set
	 */
	public void setNroAutorizacionLMA(String nroAutorizacionLMA) {
		this.nroAutorizacionLMA = nroAutorizacionLMA;
	}

	/**
	 * @return the valorAutorizacionLMA
	 */
	public BigDecimal getValorAutorizacionLMA() {
		// Same as valorAutorizacionIGE: a BigDecimal that may be null and is independent of
		// nroAutorizacionLMA.
		return valorAutorizacionLMA;
	}

	/**
	 * @param valorAutorizacionLMA the valorAutorizacionLMA to set
	 */
	public void setValorAutorizacionLMA(BigDecimal valorAutorizacionLMA) {
		this.valorAutorizacionLMA = valorAutorizacionLMA;
	}

	/**
	 * @return the idAdmARP
	 */
	public Integer getIdAdmARP() {
		return idAdmARP;
	}

	/**
	 * @param idAdmARP the idAdmARP to set
	 */
	public void setIdAdmARP(Integer idAdmARP) {
		this.idAdmARP = idAdmARP;
	}

	/**
	 * @return the codigoAdmARP
	 */
	public String getCodigoAdmARP() {
		return codigoAdmARP;
	}

	/**
	 * @param codigoAdmARP the codigoAdmARP to set
	 */
	public void setCodigoAdmARP(String codigoAdmARP) {
		this.codigoAdmARP = codigoAdmARP;
	}

	/**
	 * @return the nombreAdmARP
	 */
	public String getNombreAdmARP() {
		return nombreAdmARP;
	}

	/**
	 * @param nombreAdmARP the nombreAdmARP to set
	 */
	public void setNombreAdmARP(String nombreAdmARP) {
		this.nombreAdmARP = nombreAdmARP;
	}

	/**
	 * @return the idClaseRiesgo
	 */
	public Integer getIdClaseRiesgo() {
		return idClaseRiesgo;
	}

	/**
	 * @param idClaseRiesgo the idClaseRiesgo to set
	 */
	public void setIdClaseRiesgo(Integer idClaseRiesgo) {
		this.idClaseRiesgo = idClaseRiesgo;
	}

	/**
	 * @return the codClaseRiesgo
	 */
	public String getCodClaseRiesgo() {
		return codClaseRiesgo;
	}

	/**
	 * @param codClaseRiesgo the codClaseRiesgo to set
	 */
	public void setCodClaseRiesgo(String codClaseRiesgo) {
		this.codClaseRiesgo = codClaseRiesgo;
	}

	/**
	 * @return the centroTrabajo
	 */
	public String getCentroTrabajo() {
		// Free text, stored as given, and may be null.
		return centroTrabajo;
	}

	/**
	 * @param centroTrabajo the centroTrabajo to set
	 */
	public void setCentroTrabajo(String centroTrabajo) {
		this.centroTrabajo = centroTrabajo;
	}

	/**
	 * @return the idAdmCCF
	 */
	public Integer getIdAdmCCF() {
		return idAdmCCF;
	}

	/**
	 * @param idAdmCCF the idAdmCCF to set
	 */
	public void setIdAdmCCF(Integer idAdmCCF) {
		this.idAdmCCF = idAdmCCF;
	}

	/**
	 * @return the codigoAdmCCF
	 */
	public String getCodigoAdmCCF() {
		return codigoAdmCCF;
	}

	/**
	 * @param codigoAdmCCF the codigoAdmCCF to set
	 */
	public void setCodigoAdmCCF(String codigoAdmCCF) {
		this.codigoAdmCCF = codigoAdmCCF;
	}

	/**
	 * @return the nombreAdmCCF
	 */
	public String getNombreAdmCCF() {
		return nombreAdmCCF;
	}

	/**
	 * @param nombreAdmCCF the nombreAdmCCF to set
	 */
	public void setNombreAdmCCF(String nombreAdmCCF) {
		this.nombreAdmCCF = nombreAdmCCF;
	}

	/**
	 * @return the idAdmICBF
	 */
	public Integer getIdAdmICBF() {
		return idAdmICBF;
	}

	/**
	 * @param idAdmICBF the idAdmICBF to set
	 */
	public void setIdAdmICBF(Integer idAdmICBF) {
		this.idAdmICBF = idAdmICBF;
	}

	/**
	 * @return the codAdmICBF
	 */
	public String getCodAdmICBF() {
		return codAdmICBF;
	}

	/**
	 * @param codAdmICBF the codAdmICBF to set
	 */
	public void setCodAdmICBF(String codAdmICBF) {
		this.codAdmICBF = codAdmICBF;
	}

	/**
	 * @return the nombreAdmICBF
	 */
	public String getNombreAdmICBF() {
		return nombreAdmICBF;
	}

	/**
	 * @param nombreAdmICBF the nombreAdmICBF to set
	 */
	public void setNombreAdmICBF(String nombreAdmICBF) {
		this.nombreAdmICBF = nombreAdmICBF;
	}

	/**
	 * @return the idAdmSena
	 */
	public Integer getIdAdmSena() {
		return idAdmSena;
	}

	/**
	 * @param idAdmSena the idAdmSena to set
	 */
	public void setIdAdmSena(Integer idAdmSena) {
		this.idAdmSena = idAdmSena;
	}

	/**
	 * @return the codAdmSena
	 */
	public String getCodAdmSena() {
		return codAdmSena;
	}

	/**
	 * @param codAdmSena the codAdmSena to set
	 */
	public void setCodAdmSena(String codAdmSena) {
		this.codAdmSena = codAdmSena;
	}

	/**
	 * @return the nombreAdmSena
	 */
	public String getNombreAdmSena() {
		return nombreAdmSena;
	}

	/**
	 * @param nombreAdmSena the nombreAdmSena to set
	 */
	public void setNombreAdmSena(String nombreAdmSena) {
		this.nombreAdmSena = nombreAdmSena;
	}

	/**
	 * @return the idAdmESAP
	 */
	public Integer getIdAdmESAP() {
		return idAdmESAP;
	}

	/**
	 * @param idAdmESAP the idAdmESAP to set
	 */
	public void setIdAdmESAP(Integer idAdmESAP) {
		this.idAdmESAP = idAdmESAP;
	}

	/**
	 * @return the codAdmESAP
	 */
	public String getCodAdmESAP() {
		return codAdmESAP;
	}

	/**
	 * @param codAdmESAP the codAdmESAP to set
	 */
	public void setCodAdmESAP(String codAdmESAP) {
		this.codAdmESAP = codAdmESAP;
	}

	/**
	 * @return the nombreAdmESAP
	 */
	public String getNombreAdmESAP() {
		return nombreAdmESAP;
	}

	/**
	 * @param nombreAdmESAP the nombreAdmESAP to set
	 */
	public void setNombreAdmESAP(String nombreAdmESAP) {
		this.nombreAdmESAP = nombreAdmESAP;
	}

	/**
	 * @return the idAdmMINEDU
	 */
	public Integer getIdAdmMINEDU() {
		return idAdmMINEDU;
	}

	/**
	 * @param idAdmMINEDU the idAdmMINEDU to set
	 */
	public void setIdAdmMINEDU(Integer idAdmMINEDU) {
		this.idAdmMINEDU = idAdmMINEDU;
	}

	/**
	 * @return the codAdmMINEDU
	 */
	public String getCodAdmMINEDU() {
		return codAdmMINEDU;
	}

	/**
	 * @param codAdmMINEDU the codAdmMINEDU to set
	 */
	public void setCodAdmMINEDU(String codAdmMINEDU) {
		this.codAdmMINEDU = codAdmMINEDU;
	}

	/**
	 * @return the nombreAdminMINEDU
	 */
	public String getNombreAdminMINEDU() {
		// Note the spelling differs from the other codAdm/nombreAdm pairs: the getter is
		// getNombreAdminMINEDU. Reflection or bean-mapping code must use that exact property name.
		return nombreAdminMINEDU;
	}

	/**
	 * @param nombreAdminMINEDU the nombreAdminMINEDU to set
	 */
	public void setNombreAdminMINEDU(String nombreAdminMINEDU) {
		this.nombreAdminMINEDU = nombreAdminMINEDU;
	}

	/**
	 * @return the opcionesObligatoriedad
	 */
	public Map<Integer, ObligatoriedadDTO> getOpcionesObligatoriedad() {
		// Same rule as getNovedades: this is the live map and may be null. Its Integer keys are
		// whatever the caller put in. Nothing in this class ties them to any other field.
		return opcionesObligatoriedad;
	}

	/**
	 * @param opcionesObligatoriedad the opcionesObligatoriedad to set
	 */
	public void setOpcionesObligatoriedad(
			Map<Integer, ObligatoriedadDTO> opcionesObligatoriedad) {
		// Stores the caller's map by reference, with no copy and no validation. Null is accepted.
		// As with novedades, the map and its ObligatoriedadDTO values must be Serializable for
		// this DTO to serialize.
		this.opcionesObligatoriedad = opcionesObligatoriedad;
	}

	/**
	 * @return the salarioIntegral
	 */
	public boolean isSalarioIntegral() {
		// The field is a primitive boolean, so unlike the other flags and amounts it can never be
		// null. It reads false on a new instance until set, so "not set" and "not integral" look
		// the same.
		return salarioIntegral;
	}

	/**
	 * @param salarioIntegral the salarioIntegral to set
	 */
	public void setSalarioIntegral(boolean salarioIntegral) {
		// Takes a primitive, so callers that hold a Boolean must unbox it first. Unboxing a null
		// Boolean throws NullPointerException in the caller before this method runs.
		this.salarioIntegral = salarioIntegral;
	}

	/**
	 * @return the planillaCotizanteDTO
	 */
	public PlanillaCotizanteDTO getPlanillaCotizanteDTO() {
		// May return null; nothing in this class creates a default instance.
		return planillaCotizanteDTO;
	}

	/**
	 * @param planillaCotizanteDTO the planillaCotizanteDTO to set
	 */
	public void setPlanillaCotizanteDTO(PlanillaCotizanteDTO planillaCotizanteDTO) {
		// Stores the reference with no copy, so later changes to the given object show up through
		// this DTO.
		this.planillaCotizanteDTO = planillaCotizanteDTO;
	}
}
