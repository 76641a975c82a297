package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;

/**
 * ValueObject de la tabla PLA.SOI_PLANILLA_CZTE_SS
 */
public final class PlanillaCzteSsVO implements Serializable {

  /**
   * A fixed id keeps the serialized form compatible when fields are added. When an older stream is
   * read, fields it does not contain are left null. The id should change only when a change would
   * make old streams unreadable in a meaningful way.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Indicador Tarifa Especial Pensión Es el código de la tarifa especial de pensión que se reporta en el registro del cotizante. Valores Posibles: A, B, C, D
   */
  @Validador(nombre = "indTarifaEspecialPension", longitud = 1, requerido = false)
  private String indTarifaEspecialPension;

  /**
   * Código afp reportada
   */
  @Validador(nombre = "codigoAfpReportada", longitud = 10, requerido = false)
  private String codigoAfpReportada;

  /**
   * indicar si se desea incluir el archivo de Tiempos ARP en salida TXT 0 - no incluir 1 - incluir
   */
  @Validador(nombre = "incluirArchSalidaArp", longitud = 1, requerido = false)
  private Integer incluirArchSalidaArp;

  /**
   * indicar si se desea incluir el archivo de Tiempos EPS en salida TXT 0 - no incluir 1 - incluir
   */
  @Validador(nombre = "incluirArchSalidaEps", longitud = 1, requerido = false)
  private Integer incluirArchSalidaEps;

  /**
   * indicar si se desea incluir el archivo de Tiempos AFP en salida TXT 0 - no incluir 1 - incluir
   */
  @Validador(nombre = "incluirArchSalidaAfp", longitud = 1, requerido = false)
  private Integer incluirArchSalidaAfp;

  /**
   * Guarda una cadena de texto con los subsistemas editados al campo DIA. 1 - AFP 2 - EPS 3 - ARP 4 - CCF Ejemplo: 14
   */
  @Validador(nombre = "subsistemaEdicionDia", longitud = 1000, requerido = false)
  private String subsistemaEdicionDia;

  /**
   * Guarda una cadena de texto con los subsistemas editados al campo IBC. 1 - AFP 2 - EPS 3 - ARP 4 - CCF Ejemplo: 14
   */
  @Validador(nombre = "subsistemaEdicionIbc", longitud = 1000, requerido = false)
  private String subsistemaEdicionIbc;

  // Atributos de Auditoria
  @Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
  private String ipModificacion;

  /**
   * The Calendar fields carry longitud = 7 while the String and number fields use their own text
   * or digit widths. Copies and getters of these fields follow the mutability rules noted in
   * clone() and the getters.
   */
  @Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
  private Calendar fechaModificacion;

  @Validador(nombre = "usuarioModificacion", longitud = 50, requerido = false)
  private String usuarioModificacion;

  /**
   * Only ipCreacion, fechaCreacion, usuarioCreacion and idSoiPlanillaCzte are marked requerido =
   * true. The modification audit fields are marked optional, so a row that has just been created
   * may have them null.
   */
  @Validador(nombre = "ipCreacion", longitud = 50, requerido = true)
  private String ipCreacion;

  @Validador(nombre = "fechaCreacion", longitud = 7, requerido = true)
  private Calendar fechaCreacion;

  @Validador(nombre = "usuarioCreacion", longitud = 50, requerido = true)
  private String usuarioCreacion;

  // Totales del resumen

  // Resumen de totales para Seguridad Social
  @Validador(nombre = "totalSs", longitud = 14, requerido = false)
  private Long totalSs;

  /**
   * Resumen de totales para ARP Detalle de Subtotales SS
   */
  @Validador(nombre = "totalArp", longitud = 14, requerido = false)
  private Long totalArp;

  /**
   * Resumen de totales para EPSDetalle de Subtotales SS
   */
  @Validador(nombre = "totalEps", longitud = 14, requerido = false)
  private Long totalEps;

  /**
   * Resumen de totales para AFPDetalle de Subtotales SS
   */
  @Validador(nombre = "totalAfp", longitud = 14, requerido = false)
  private Long totalAfp;

  // Atributos del tipo de aportante (SS Estandar)

  /**
   * Aportante ARP
   */
  @Validador(nombre = "nitAdministradoraArp", longitud = 20, requerido = false)
  private String nitAdministradoraArp;

  /**
   * Aportante EPS
   */
  @Validador(nombre = "nitAdministradoraEps", longitud = 20, requerido = false)
  private String nitAdministradoraEps;

  /**
   * Aportante AFP
   */
  @Validador(nombre = "nitAdministradoraAfp", longitud = 20, requerido = false)
  private String nitAdministradoraAfp;

  /**
   * Atributos de Seguridad Social Campo 1 - Valor Cotización ARP
   */
  @Validador(nombre = "aporteArp", longitud = 14, requerido = false)
  private Long aporteArp;

  /**
   * Campo 6 - Tarifa Cotización ARP
   */
  @Validador(nombre = "tarifaArp", longitud = 13, requerido = false)
  private BigDecimal tarifaArp;

  /**
   * Campo 7 - Clase de riesgo
   */
  @Validador(nombre = "codRiesgoClase", longitud = 5, requerido = false)
  private String codRiesgoClase;

  /**
   * ID de Soi Riesgo Clase
   */
  @Validador(nombre = "idSoiRiesgoClase", longitud = 3, requerido = false)
  private Integer idSoiRiesgoClase;

  /**
   * Campo 8 - IBC de la Cotización ARP
   */
  @Validador(nombre = "ibcArp", longitud = 14, requerido = false)
  private Long ibcArp;

  /**
   * Campo 9 - Número Días de la Cotización ARP
   */
  @Validador(nombre = "numeroDiasArp", longitud = 3, requerido = false)
  private Integer numeroDiasArp;

  /**
   * Campo 10 - Centro de Trabajo
   */
  @Validador(nombre = "centroTrabajo", longitud = 20, requerido = false)
  private String centroTrabajo;

  /**
   * Codigo Administradora ARP
   */
  @Validador(nombre = "codAdministradoraArp", longitud = 10, requerido = false)
  private String codAdministradoraArp;

  /**
   * ID de Soi Administradora ARP
   */
  @Validador(nombre = "idAdministradoraArp", longitud = 4, requerido = false)
  private Integer idAdministradoraArp;

  /**
   * Campo 12 - Monto autorización LMA
   */
  @Validador(nombre = "vlrAutorizacionLma", longitud = 14, requerido = false)
  private Long vlrAutorizacionLma;

  /**
   * Campo 13 - Nro autorización LMA
   */
  @Validador(nombre = "nroAutorizacionLma", longitud = 20, requerido = false)
  private String nroAutorizacionLma;

  /**
   * Campo 14 - Monto autorización IGE
   */
  @Validador(nombre = "vlrAutorizacionIge", longitud = 14, requerido = false)
  private Long vlrAutorizacionIge;

  /**
   * Campo 15 - Nro autorización IGE
   */
  @Validador(nombre = "nroAutorizacionIge", longitud = 20, requerido = false)
  private String nroAutorizacionIge;

  /**
   * Campo 19 - Valor Cotización EPS
   */
  @Validador(nombre = "aporteEps", longitud = 14, requerido = false)
  private Long aporteEps;

  /**
   * Campo 20 - Valor UPC Adicional
   */
  @Validador(nombre = "upcEps", longitud = 14, requerido = false)
  private Long upcEps;

  /**
   * Campo 24 - Tarifa Cotización EPS
   */
  @Validador(nombre = "tarifaEps", longitud = 13, requerido = false)
  private BigDecimal tarifaEps;

  /**
   * Campo 25 - IBC de la Cotización EPS
   */
  @Validador(nombre = "ibcEps", longitud = 14, requerido = false)
  private Long ibcEps;

  /**
   * Campo 26 - Número Días de la Cotización EPS
   */
  @Validador(nombre = "numeroDiasEps", longitud = 3, requerido = false)
  private Integer numeroDiasEps;

  /**
   * Codigo Administradora EPS
   */
  @Validador(nombre = "codAdministradoraEps", longitud = 10, requerido = false)
  private String codAdministradoraEps;

  /**
   * ID de Soi Administradora EPS
   */
  @Validador(nombre = "idAdministradoraEps", longitud = 4, requerido = false)
  private Integer idAdministradoraEps;

  /**
   * Campo 32 - Valor Cotización FSP Subsistencia
   */
  @Validador(nombre = "aporteFssub", longitud = 14, requerido = false)
  private Long aporteFssub;

  /**
   * Campo 33 - Tarifa Cotización FSP Subsistencia
   */
  @Validador(nombre = "tarifaFssub", longitud = 13, requerido = false)
  private BigDecimal tarifaFssub;

  /**
   * Campo 34 - IBC de la Cotización FSP Subsistencia
   */
  @Validador(nombre = "ibcFssub", longitud = 14, requerido = false)
  private Long ibcFssub;

  /**
   * Campo 35 - Número Días de la Cotización FSP Subsistencia
   */
  @Validador(nombre = "numeroDiasFssub", longitud = 3, requerido = false)
  private Integer numeroDiasFssub;

  /**
   * Campo 38 - Valor Cotización FSP Solidaridad
   */
  @Validador(nombre = "aporteFssol", longitud = 14, requerido = false)
  private Long aporteFssol;

  /**
   * Campo 39 - Tarifa Cotización FSP Solidaridad
   */
  @Validador(nombre = "tarifaFssol", longitud = 13, requerido = false)
  private BigDecimal tarifaFssol;

  /**
   * Campo 40 - IBC de la Cotización FSP Solidaridad
   */
  @Validador(nombre = "ibcFssol", longitud = 14, requerido = false)
  private Long ibcFssol;

  /**
   * Campo 41 - Número Días de la Cotización FSP Solidaridad
   */
  @Validador(nombre = "numeroDiasFssol", longitud = 3, requerido = false)
  private Integer numeroDiasFssol;

  /**
   * Campo 44 - Valor Cotización AFP
   */
  @Validador(nombre = "aporteAfp", longitud = 14, requerido = false)
  private Long aporteAfp;

  /**
   * Campo 46 - Tarifa Cotización AFP
   */
  @Validador(nombre = "tarifaAfp", longitud = 13, requerido = false)
  private BigDecimal tarifaAfp;

  /**
   * Campo 48 - IBC de la Cotización AFP
   */
  @Validador(nombre = "ibcAfp", longitud = 14, requerido = false)
  private Long ibcAfp;

  /**
   * Campo 49 - Número Días de la Cotización AFP
   */
  @Validador(nombre = "numeroDiasAfp", longitud = 3, requerido = false)
  private Integer numeroDiasAfp;

  /**
   * Codigo Administradora AFP
   */
  @Validador(nombre = "codAdministradoraAfp", longitud = 10, requerido = false)
  private String codAdministradoraAfp;

  /**
   * ID de Soi Administradora AFP
   */
  @Validador(nombre = "idAdministradoraAfp", longitud = 4, requerido = false)
  private Integer idAdministradoraAfp;

  @Validador(nombre = "idSoiPlanillaCzte", longitud = 20, requerido = true)
  private Long idSoiPlanillaCzte;

  /**
   * Id
   */
  private Long idSoiPlanillaCzteSs;

  /**
   * @return the indTarifaEspecialPension
   */
  public String getIndTarifaEspecialPension() {
    return indTarifaEspecialPension;
  }

  /**
   * @return the codigoAfpReportada
   */
  public String getCodigoAfpReportada() {
    return codigoAfpReportada;
  }

  /**
   * @return the incluirArchSalidaArp
   */
  public Integer getIncluirArchSalidaArp() {
    // Integer rather than int gives three states: 0, 1, and null when the flag was never set.
    // Callers that unbox this value must handle null first, because unboxing null throws
    // NullPointerException. The same applies to the EPS and AFP flags.
    return incluirArchSalidaArp;
  }

  /**
   * @return the incluirArchSalidaEps
   */
  public Integer getIncluirArchSalidaEps() {
    return incluirArchSalidaEps;
  }

  /**
   * @return the incluirArchSalidaAfp
   */
  public Integer getIncluirArchSalidaAfp() {
    return incluirArchSalidaAfp;
  }

  /**
   * @return the subsistemaEdicionDia
   */
  public String getSubsistemaEdicionDia() {
    // Each subsystem takes one digit in the string, so the example "14" means the DIA field was
    // edited for AFP (1) and CCF (4). The string has a length limit of 1000.
    return subsistemaEdicionDia;
  }

  /**
   * @return the subsistemaEdicionIbc
   */
  public String getSubsistemaEdicionIbc() {
    // The same encoding as subsistemaEdicionDia applies, applied to the IBC field. For example,
    // "23" means EPS and ARP were edited.
    return subsistemaEdicionIbc;
  }

  /**
   * @return the ipModificacion
   */
  public String getIpModificacion() {
    return ipModificacion;
  }

  /**
   * @return the fechaModificacion
   */
  public Calendar getFechaModificacion() {
    // The stored Calendar itself is returned, so changes the caller makes to it alter this
    // object's modification date.
    return fechaModificacion;
  }

  /**
   * @return the usuarioModificacion
   */
  public String getUsuarioModificacion() {
    return usuarioModificacion;
  }

  /**
   * @return the ipCreacion
   */
  public String getIpCreacion() {
    return ipCreacion;
  }

  /**
   * @return the fechaCreacion
   */
  public Calendar getFechaCreacion() {
    // The stored Calendar itself is returned, not a copy. Changes the caller makes to it, for
    // example add() or set(), change this object's creation date. Only clone() makes a separate
    // copy.
    return fechaCreacion;
  }

  /**
   * @return the usuarioCreacion
   */
  public String getUsuarioCreacion() {
    return usuarioCreacion;
  }

  /**
   * @return the totalSs
   */
  public Long getTotalSs() {
    return totalSs;
  }

  /**
   * @return the totalArp
   */
  public Long getTotalArp() {
    return totalArp;
  }

  /**
   * @return the totalEps
   */
  public Long getTotalEps() {
    return totalEps;
  }

  /**
   * @return the totalAfp
   */
  public Long getTotalAfp() {
    return totalAfp;
  }

  /**
   * @return the nitAdministradoraArp
   */
  public String getNitAdministradoraArp() {
    return nitAdministradoraArp;
  }

  /**
   * @return the nitAdministradoraEps
   */
  public String getNitAdministradoraEps() {
    return nitAdministradoraEps;
  }

  /**
   * @return the nitAdministradoraAfp
   */
  public String getNitAdministradoraAfp() {
    return nitAdministradoraAfp;
  }

  /**
   * @return the aporteArp
   */
  public Long getAporteArp() {
    return aporteArp;
  }

  /**
   * @return the tarifaArp
   */
  public BigDecimal getTarifaArp() {
    // BigDecimal keeps the scale it was created with. That scale affects equals(), so 0.5 and 0.50
    // make two objects unequal.
    return tarifaArp;
  }

  /**
   * @return the codRiesgoClase
   */
  public String getCodRiesgoClase() {
    return codRiesgoClase;
  }

  /**
   * @return the idSoiRiesgoClase
   */
  public Integer getIdSoiRiesgoClase() {
    return idSoiRiesgoClase;
  }

  /**
   * @return the ibcArp
   */
  public Long getIbcArp() {
    return ibcArp;
  }

  /**
   * @return the numeroDiasArp
   */
  public Integer getNumeroDiasArp() {
    return numeroDiasArp;
  }

  /**
   * @return the centroTrabajo
   */
  public String getCentroTrabajo() {
    return centroTrabajo;
  }

  /**
   * @return the codAdministradoraArp
   */
  public String getCodAdministradoraArp() {
    return codAdministradoraArp;
  }

  /**
   * @return the idAdministradoraArp
   */
  public Integer getIdAdministradoraArp() {
    return idAdministradoraArp;
  }

  /**
   * @return the vlrAutorizacionLma
   */
  public Long getVlrAutorizacionLma() {
    // Money amounts are held as Long with longitud 14. A value of up to 14 digits, for example
    // 99999999999999, fits well within the range of long.
    return vlrAutorizacionLma;
  }

  /**
   * @return the nroAutorizacionLma
   */
  public String getNroAutorizacionLma() {
    return nroAutorizacionLma;
  }

  /**
   * @return the vlrAutorizacionIge
   */
  public Long getVlrAutorizacionIge() {
    return vlrAutorizacionIge;
  }

  /**
   * @return the nroAutorizacionIge
   */
  public String getNroAutorizacionIge() {
    return nroAutorizacionIge;
  }

  /**
   * @return the aporteEps
   */
  public Long getAporteEps() {
    return aporteEps;
  }

  /**
   * @return the upcEps
   */
  public Long getUpcEps() {
    return upcEps;
  }

  /**
   * @return the tarifaEps
   */
  public BigDecimal getTarifaEps() {
    return tarifaEps;
  }

  /**
   * @return the ibcEps
   */
  public Long getIbcEps() {
    return ibcEps;
  }

  /**
   * @return the numeroDiasEps
   */
  public Integer getNumeroDiasEps() {
    return numeroDiasEps;
  }

  /**
   * @return the codAdministradoraEps
   */
  public String getCodAdministradoraEps() {
    return codAdministradoraEps;
  }

  /**
   * @return the idAdministradoraEps
   */
  public Integer getIdAdministradoraEps() {
    return idAdministradoraEps;
  }

  /**
   * @return the aporteFssub
   */
  public Long getAporteFssub() {
    return aporteFssub;
  }

  /**
   * @return the tarifaFssub
   */
  public BigDecimal getTarifaFssub() {
    return tarifaFssub;
  }

  /**
   * @return the ibcFssub
   */
  public Long getIbcFssub() {
    return ibcFssub;
  }

  /**
   * @return the numeroDiasFssub
   */
  public Integer getNumeroDiasFssub() {
    return numeroDiasFssub;
  }

  /**
   * @return the aporteFssol
   */
  public Long getAporteFssol() {
    return aporteFssol;
  }

  /**
   * @return the tarifaFssol
   */
  public BigDecimal getTarifaFssol() {
    return tarifaFssol;
  }

  /**
   * @return the ibcFssol
   */
  public Long getIbcFssol() {
    return ibcFssol;
  }

  /**
   * @return the numeroDiasFssol
   */
  public Integer getNumeroDiasFssol() {
    return numeroDiasFssol;
  }

  /**
   * @return the aporteAfp
   */
  public Long getAporteAfp() {
    return aporteAfp;
  }

  /**
   * @return the tarifaAfp
   */
  public BigDecimal getTarifaAfp() {
    return tarifaAfp;
  }

  /**
   * @return the ibcAfp
   */
  public Long getIbcAfp() {
    return ibcAfp;
  }

  /**
   * @return the numeroDiasAfp
   */
  public Integer getNumeroDiasAfp() {
    return numeroDiasAfp;
  }

  /**
   * @return the codAdministradoraAfp
   */
  public String getCodAdministradoraAfp() {
    return codAdministradoraAfp;
  }

  /**
   * @return the idAdministradoraAfp
   */
  public Integer getIdAdministradoraAfp() {
    return idAdministradoraAfp;
  }

  /**
   * @return the idSoiPlanillaCzte
   */
  public Long getIdSoiPlanillaCzte() {
    return idSoiPlanillaCzte;
  }

  /**
   * @return the idSoiPlanillaCzteSs
   */
  public Long getIdSoiPlanillaCzteSs() {
    return idSoiPlanillaCzteSs;
  }

  /**
   * @param indTarifaEspecialPension the indTarifaEspecialPension to set
   */
  public void setIndTarifaEspecialPension(String indTarifaEspecialPension) {
    this.indTarifaEspecialPension = indTarifaEspecialPension;
  }

  /**
   * @param codigoAfpReportada the codigoAfpReportada to set
   */
  public void setCodigoAfpReportada(String codigoAfpReportada) {
    this.codigoAfpReportada = codigoAfpReportada;
  }

  /**
   * @param incluirArchSalidaArp the incluirArchSalidaArp to set
   */
  public void setIncluirArchSalidaArp(Integer incluirArchSalidaArp) {
    this.incluirArchSalidaArp = incluirArchSalidaArp;
  }

  /**
   * @param incluirArchSalidaEps the incluirArchSalidaEps to set
   */
  public void setIncluirArchSalidaEps(Integer incluirArchSalidaEps) {
    this.incluirArchSalidaEps = incluirArchSalidaEps;
  }

  /**
   * @param incluirArchSalidaAfp the incluirArchSalidaAfp to set
   */
  public void setIncluirArchSalidaAfp(Integer incluirArchSalidaAfp) {
    this.incluirArchSalidaAfp = incluirArchSalidaAfp;
  }

  /**
   * @param subsistemaEdicionDia the subsistemaEdicionDia to set
   */
  public void setSubsistemaEdicionDia(String subsistemaEdicionDia) {
    this.subsistemaEdicionDia = subsistemaEdicionDia;
  }

  /**
   * @param subsistemaEdicionIbc the subsistemaEdicionIbc to set
   */
  public void setSubsistemaEdicionIbc(String subsistemaEdicionIbc) {
    this.subsistemaEdicionIbc = subsistemaEdicionIbc;
  }

  /**
   * @param ipModificacion the ipModificacion to set
   */
  public void setIpModificacion(String ipModificacion) {
    this.ipModificacion = ipModificacion;
  }

  /**
   * @param fechaModificacion the fechaModificacion to set
   */
  public void setFechaModificacion(Calendar fechaModificacion) {
    // The reference passed in is stored as is, so the caller and this object share one mutable
    // Calendar.
    this.fechaModificacion = fechaModificacion;
  }

  /**
   * @param usuarioModificacion the usuarioModificacion to set
   */
  public void setUsuarioModificacion(String usuarioModificacion) {
    this.usuarioModificacion = usuarioModificacion;
  }

  /**
   * @param ipCreacion the ipCreacion to set
   */
  public void setIpCreacion(String ipCreacion) {
    this.ipCreacion = ipCreacion;
  }

  /**
   * @param fechaCreacion the fechaCreacion to set
   */
  public void setFechaCreacion(Calendar fechaCreacion) {
    // The reference passed in is stored as is. If the caller later changes that Calendar, this
    // object's creation date changes too.
    this.fechaCreacion = fechaCreacion;
  }

  /**
   * @param usuarioCreacion the usuarioCreacion to set
   */
  public void setUsuarioCreacion(String usuarioCreacion) {
    this.usuarioCreacion = usuarioCreacion;
  }

  /**
   * @param totalSs the totalSs to set
   */
  public void setTotalSs(Long totalSs) {
    this.totalSs = totalSs;
  }

  /**
   * @param totalArp the totalArp to set
   */
  public void setTotalArp(Long totalArp) {
    this.totalArp = totalArp;
  }

  /**
   * @param totalEps the totalEps to set
   */
  public void setTotalEps(Long totalEps) {
    this.totalEps = totalEps;
  }

  /**
   * @param totalAfp the totalAfp to set
   */
  public void setTotalAfp(Long totalAfp) {
    this.totalAfp = totalAfp;
  }

  /**
   * @param nitAdministradoraArp the nitAdministradoraArp to set
   */
  public void setNitAdministradoraArp(String nitAdministradoraArp) {
    this.nitAdministradoraArp = nitAdministradoraArp;
  }

  /**
   * @param nitAdministradoraEps the nitAdministradoraEps to set
   */
  public void setNitAdministradoraEps(String nitAdministradoraEps) {
    this.nitAdministradoraEps = nitAdministradoraEps;
  }

  /**
   * @param nitAdministradoraAfp the nitAdministradoraAfp to set
   */
  public void setNitAdministradoraAfp(String nitAdministradoraAfp) {
    this.nitAdministradoraAfp = nitAdministradoraAfp;
  }

  /**
   * @param aporteArp the aporteArp to set
   */
  public void setAporteArp(Long aporteArp) {
    this.aporteArp = aporteArp;
  }

  /**
   * @param tarifaArp the tarifaArp to set
   */
  public void setTarifaArp(BigDecimal tarifaArp) {
    this.tarifaArp = tarifaArp;
  }

  /**
   * @param codRiesgoClase the codRiesgoClase to set
   */
  public void setCodRiesgoClase(String codRiesgoClase) {
    this.codRiesgoClase = codRiesgoClase;
  }

  /**
   * @param idSoiRiesgoClase the idSoiRiesgoClase to set
   */
  public void setIdSoiRiesgoClase(Integer idSoiRiesgoClase) {
    this.idSoiRiesgoClase = idSoiRiesgoClase;
  }

  /**
   * @param ibcArp the ibcArp to set
   */
  public void setIbcArp(Long ibcArp) {
    this.ibcArp = ibcArp;
  }

  /**
   * @param numeroDiasArp the numeroDiasArp to set
   */
  public void setNumeroDiasArp(Integer numeroDiasArp) {
    this.numeroDiasArp = numeroDiasArp;
  }

  /**
   * @param centroTrabajo the centroTrabajo to set
   */
  public void setCentroTrabajo(String centroTrabajo) {
    this.centroTrabajo = centroTrabajo;
  }

  /**
   * @param codAdministradoraArp the codAdministradoraArp to set
   */
  public void setCodAdministradoraArp(String codAdministradoraArp) {
    this.codAdministradoraArp = codAdministradoraArp;
  }

  /**
   * @param idAdministradoraArp the idAdministradoraArp to set
   */
  public void setIdAdministradoraArp(Integer idAdministradoraArp) {
    this.idAdministradoraArp = idAdministradoraArp;
  }

  /**
   * @param vlrAutorizacionLma the vlrAutorizacionLma to set
   */
  public void setVlrAutorizacionLma(Long vlrAutorizacionLma) {
    this.vlrAutorizacionLma = vlrAutorizacionLma;
  }

  /**
   * @param nroAutorizacionLma the nroAutorizacionLma to set
   */
  public void setNroAutorizacionLma(String nroAutorizacionLma) {
    this.nroAutorizacionLma = nroAutorizacionLma;
  }

  /**
   * @param vlrAutorizacionIge the vlrAutorizacionIge to set
   */
  public void setVlrAutorizacionIge(Long vlrAutorizacionIge) {
    this.vlrAutorizacionIge = vlrAutorizacionIge;
  }

  /**
   * @param nroAutorizacionIge the nroAutorizacionIge to set
   */
  public void setNroAutorizacionIge(String nroAutorizacionIge) {
    this.nroAutorizacionIge = nroAutorizacionIge;
  }

  /**
   * @param aporteEps the aporteEps to set
   */
  public void setAporteEps(Long aporteEps) {
    this.aporteEps = aporteEps;
  }

  /**
   * @param upcEps the upcEps to set
   */
  public void setUpcEps(Long upcEps) {
    this.upcEps = upcEps;
  }

  /**
   * @param tarifaEps the tarifaEps to set
   */
  public void setTarifaEps(BigDecimal tarifaEps) {
    this.tarifaEps = tarifaEps;
  }

  /**
   * @param ibcEps the ibcEps to set
   */
  public void setIbcEps(Long ibcEps) {
    this.ibcEps = ibcEps;
  }

  /**
   * @param numeroDiasEps the numeroDiasEps to set
   */
  public void setNumeroDiasEps(Integer numeroDiasEps) {
    this.numeroDiasEps = numeroDiasEps;
  }

  /**
   * @param codAdministradoraEps the codAdministradoraEps to set
   */
  public void setCodAdministradoraEps(String codAdministradoraEps) {
    this.codAdministradoraEps = codAdministradoraEps;
  }

  /**
   * @param idAdministradoraEps the idAdministradoraEps to set
   */
  public void setIdAdministradoraEps(Integer idAdministradoraEps) {
    this.idAdministradoraEps = idAdministradoraEps;
  }

  /**
   * @param aporteFssub the aporteFssub to set
   */
  public void setAporteFssub(Long aporteFssub) {
    this.aporteFssub = aporteFssub;
  }

  /**
   * @param tarifaFssub the tarifaFssub to set
   */
  public void setTarifaFssub(BigDecimal tarifaFssub) {
    this.tarifaFssub = tarifaFssub;
  }

  /**
   * @param ibcFssub the ibcFssub to set
   */
  public void setIbcFssub(Long ibcFssub) {
    this.ibcFssub = ibcFssub;
  }

  /**
   * @param numeroDiasFssub the numeroDiasFssub to set
   */
  public void setNumeroDiasFssub(Integer numeroDiasFssub) {
    this.numeroDiasFssub = numeroDiasFssub;
  }

  /**
   * @param aporteFssol the aporteFssol to set
   */
  public void setAporteFssol(Long aporteFssol) {
    this.aporteFssol = aporteFssol;
  }

  /**
   * @param tarifaFssol the tarifaFssol to set
   */
  public void setTarifaFssol(BigDecimal tarifaFssol) {
    this.tarifaFssol = tarifaFssol;
  }

  /**
   * @param ibcFssol the ibcFssol to set
   */
  public void setIbcFssol(Long ibcFssol) {
    this.ibcFssol = ibcFssol;
  }

  /**
   * @param numeroDiasFssol the numeroDiasFssol to set
   */
  public void setNumeroDiasFssol(Integer numeroDiasFssol) {
    this.numeroDiasFssol = numeroDiasFssol;
  }

  /**
   * @param aporteAfp the aporteAfp to set
   */
  public void setAporteAfp(Long aporteAfp) {
    this.aporteAfp = aporteAfp;
  }

  /**
   * @param tarifaAfp the tarifaAfp to set
   */
  public void setTarifaAfp(BigDecimal tarifaAfp) {
    this.tarifaAfp = tarifaAfp;
  }

  /**
   * @param ibcAfp the ibcAfp to set
   */
  public void setIbcAfp(Long ibcAfp) {
    this.ibcAfp = ibcAfp;
  }

  /**
   * @param numeroDiasAfp the numeroDiasAfp to set
   */
  public void setNumeroDiasAfp(Integer numeroDiasAfp) {
    this.numeroDiasAfp = numeroDiasAfp;
  }

  /**
   * @param codAdministradoraAfp the codAdministradoraAfp to set
   */
  public void setCodAdministradoraAfp(String codAdministradoraAfp) {
    this.codAdministradoraAfp = codAdministradoraAfp;
  }

  /**
   * @param idAdministradoraAfp the idAdministradoraAfp to set
   */
  public void setIdAdministradoraAfp(Integer idAdministradoraAfp) {
    this.idAdministradoraAfp = idAdministradoraAfp;
  }

  /**
   * @param idSoiPlanillaCzte the idSoiPlanillaCzte to set
   */
  public void setIdSoiPlanillaCzte(Long idSoiPlanillaCzte) {
    this.idSoiPlanillaCzte = idSoiPlanillaCzte;
  }

  /**
   * @param idSoiPlanillaCzteSs the idSoiPlanillaCzteSs to set
   */
  public void setIdSoiPlanillaCzteSs(Long idSoiPlanillaCzteSs) {
    this.idSoiPlanillaCzteSs = idSoiPlanillaCzteSs;
  }

  /*
   * (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    // Each field is written as "[name=value]" with no separator, in declaration order. A null
    // field prints as "null" through string concatenation. The output includes the creation and
    // modification IP and user values.
    StringBuilder sb = new StringBuilder();

    sb.append("[indTarifaEspecialPension=" + indTarifaEspecialPension + "]");
    sb.append("[codigoAfpReportada=" + codigoAfpReportada + "]");
    sb.append("[incluirArchSalidaArp=" + incluirArchSalidaArp + "]");
    sb.append("[incluirArchSalidaEps=" + incluirArchSalidaEps + "]");
    sb.append("[incluirArchSalidaAfp=" + incluirArchSalidaAfp + "]");
    sb.append("[subsistemaEdicionDia=" + subsistemaEdicionDia + "]");
    sb.append("[subsistemaEdicionIbc=" + subsistemaEdicionIbc + "]");
    // Atributos de Auditoria
    sb.append("[ipModificacion=" + ipModificacion + "]");
    // Calendar.toString() prints the calendar's internal fields rather than a formatted date, so
    // this part of the output is long. The same applies to fechaCreacion.
    sb.append("[fechaModificacion=" + fechaModificacion + "]");
    sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
    sb.append("[ipCreacion=" + ipCreacion + "]");
    sb.append("[fechaCreacion=" + fechaCreacion + "]");
    sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
    // Resumen de totales
    sb.append("[totalSs=" + totalSs + "]");
    sb.append("[totalArp=" + totalArp + "]");
    sb.append("[totalEps=" + totalEps + "]");
    sb.append("[totalAfp=" + totalAfp + "]");
    // Estandar
    sb.append("[nitAdministradoraArp=" + nitAdministradoraArp + "]");
    sb.append("[nitAdministradoraEps=" + nitAdministradoraEps + "]");
    sb.append("[nitAdministradoraAfp=" + nitAdministradoraAfp + "]");
    sb.append("[aporteArp=" + aporteArp + "]");
    sb.append("[tarifaArp=" + tarifaArp + "]");
    sb.append("[codRiesgoClase=" + codRiesgoClase + "]");
    sb.append("[idSoiRiesgoClase=" + idSoiRiesgoClase + "]");
    sb.append("[ibcArp=" + ibcArp + "]");
    sb.append("[numeroDiasArp=" + numeroDiasArp + "]");
    sb.append("[centroTrabajo=" + centroTrabajo + "]");
    sb.append("[codAdministradoraArp=" + codAdministradoraArp + "]");
    sb.append("[idAdministradoraArp=" + idAdministradoraArp + "]");
    sb.append("[vlrAutorizacionLma=" + vlrAutorizacionLma + "]");
    sb.append("[nroAutorizacionLma=" + nroAutorizacionLma + "]");
    sb.append("[vlrAutorizacionIge=" + vlrAutorizacionIge + "]");
    sb.append("[nroAutorizacionIge=" + nroAutorizacionIge + "]");
    sb.append("[aporteEps=" + aporteEps + "]");
    sb.append("[upcEps=" + upcEps + "]");
    sb.append("[tarifaEps=" + tarifaEps + "]");
    sb.append("[ibcEps=" + ibcEps + "]");
    sb.append("[numeroDiasEps=" + numeroDiasEps + "]");
    sb.append("[codAdministradoraEps=" + codAdministradoraEps + "]");
    sb.append("[idAdministradoraEps=" + idAdministradoraEps + "]");
    sb.append("[aporteFssub=" + aporteFssub + "]");
    sb.append("[tarifaFssub=" + tarifaFssub + "]");
    sb.append("[ibcFssub=" + ibcFssub + "]");
    sb.append("[numeroDiasFssub=" + numeroDiasFssub + "]");
    sb.append("[aporteFssol=" + aporteFssol + "]");
    sb.append("[tarifaFssol=" + tarifaFssol + "]");
    sb.append("[ibcFssol=" + ibcFssol + "]");
    sb.append("[numeroDiasFssol=" + numeroDiasFssol + "]");
    sb.append("[aporteAfp=" + aporteAfp + "]");
    sb.append("[tarifaAfp=" + tarifaAfp + "]");
    sb.append("[ibcAfp=" + ibcAfp + "]");
    sb.append("[numeroDiasAfp=" + numeroDiasAfp + "]");
    sb.append("[codAdministradoraAfp=" + codAdministradoraAfp + "]");
    sb.append("[idAdministradoraAfp=" + idAdministradoraAfp + "]");

    sb.append("[idSoiPlanillaCzte=" + idSoiPlanillaCzte + "]");
    sb.append("[idSoiPlanillaCzteSs=" + idSoiPlanillaCzteSs + "]");

    return sb.toString();
  }

  /**
   * Clona el objeto
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    // The copy is built with the constructor rather than super.clone(), so the class does not need
    // to implement Cloneable. This body never throws the declared CloneNotSupportedException.
    // Because the class is final, a new PlanillaCzteSsVO always has the same runtime class as this
    // object, so no subclass state can be lost in the copy.
    PlanillaCzteSsVO object = new PlanillaCzteSsVO();

    object.indTarifaEspecialPension = indTarifaEspecialPension;
    object.codigoAfpReportada = codigoAfpReportada; 
    object.incluirArchSalidaArp = incluirArchSalidaArp;
    object.incluirArchSalidaEps = incluirArchSalidaEps;
    object.incluirArchSalidaAfp = incluirArchSalidaAfp;
    object.subsistemaEdicionDia = subsistemaEdicionDia;
    object.subsistemaEdicionIbc = subsistemaEdicionIbc; 
    object.ipModificacion = ipModificacion;
    // Calendar is mutable, so the copy gets its own Calendar; changing the copy's date afterwards
    // leaves this object's audit date untouched. The null check is needed because calling clone()
    // on a null field would throw NullPointerException.
    if (fechaModificacion != null) {
      object.fechaModificacion = (Calendar) fechaModificacion.clone();
    }
    else {
      object.fechaModificacion = null;
    }
    object.usuarioModificacion = usuarioModificacion;
    object.ipCreacion = ipCreacion;
    // Same rule as fechaModificacion: the creation date is copied, and a null date stays null in
    // the clone.
    if (fechaCreacion != null) {
      object.fechaCreacion = (Calendar) fechaCreacion.clone();
    }
    else {
      object.fechaCreacion = null;
    }
    object.usuarioCreacion = usuarioCreacion;

    // Long, Integer and String are immutable, so these fields, and the rest that are assigned
    // directly, can share references between the original and the copy without one affecting the
    // other.
    object.totalSs = totalSs;
    object.totalArp = totalArp;
    object.totalEps = totalEps;
    object.totalAfp = totalAfp;
    object.nitAdministradoraArp = nitAdministradoraArp;
    object.nitAdministradoraEps = nitAdministradoraEps;
    object.nitAdministradoraAfp = nitAdministradoraAfp;
    object.aporteArp = aporteArp;
    // BigDecimal is immutable, so sharing the same instance with the clone is enough. The null
    // branch gives the same result as a direct assignment. The tarifa fields that follow use the
    // same pattern.
    if (tarifaArp != null) {
      object.tarifaArp = tarifaArp;
    }
    else {
      object.tarifaArp = null;
    }
    object.codRiesgoClase = codRiesgoClase;
    object.idSoiRiesgoClase = idSoiRiesgoClase;
    object.ibcArp = ibcArp;
    object.numeroDiasArp = numeroDiasArp;
    object.centroTrabajo = centroTrabajo;
    object.codAdministradoraArp = codAdministradoraArp;
    object.idAdministradoraArp = idAdministradoraArp;
    object.vlrAutorizacionLma = vlrAutorizacionLma;
    object.nroAutorizacionLma = nroAutorizacionLma;
    object.vlrAutorizacionIge = vlrAutorizacionIge;
    object.nroAutorizacionIge = nroAutorizacionIge;
    object.aporteEps = aporteEps;
    object.upcEps = upcEps;
    if (tarifaEps != null) {
      object.tarifaEps = tarifaEps;
    }
    else {
      object.tarifaEps = null;
    }
    object.ibcEps = ibcEps;
    object.numeroDiasEps = numeroDiasEps;
    object.codAdministradoraEps = codAdministradoraEps;
    object.idAdministradoraEps = idAdministradoraEps;
    object.aporteFssub = aporteFssub;
    if (tarifaFssub != null) {
      object.tarifaFssub = tarifaFssub;
    }
    else {
      object.tarifaFssub = null;
    }
    object.ibcFssub = ibcFssub;
    object.numeroDiasFssub = numeroDiasFssub;
    object.aporteFssol = aporteFssol;
    if (tarifaFssol != null) {
      object.tarifaFssol = tarifaFssol;
    }
    else {
      object.tarifaFssol = null;
    }
    object.ibcFssol = ibcFssol;
    object.numeroDiasFssol = numeroDiasFssol;
    object.aporteAfp = aporteAfp;
    if (tarifaAfp != null) {
      object.tarifaAfp = tarifaAfp;
    }
    else {
      object.tarifaAfp = null;
    }
    object.ibcAfp = ibcAfp;
    object.numeroDiasAfp = numeroDiasAfp;
    object.codAdministradoraAfp = codAdministradoraAfp;
    object.idAdministradoraAfp = idAdministradoraAfp;

    // Both ids are copied, so the clone refers to the same parent planilla and the same row id as
    // the original.
    object.idSoiPlanillaCzte = idSoiPlanillaCzte;
    object.idSoiPlanillaCzteSs = idSoiPlanillaCzteSs;

    return object;
  }

  /**
   * Comparar valores del atributo
   */
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof PlanillaCzteSsVO)) {
      return false;
    }
    PlanillaCzteSsVO object = (PlanillaCzteSsVO) obj;

    // All fields are compared, including the audit fields and both ids. Two rows with the same
    // contribution data but a different modification user, IP or date are therefore not equal.
    // Calendar.equals compares both the instant and the calendar settings, such as time zone and
    // leniency. BigDecimal.equals also compares scale, so a tarifa of 0.5 and one of 0.50 are not
    // equal.
    if (iguales(object.indTarifaEspecialPension, indTarifaEspecialPension)
        && iguales(object.codigoAfpReportada, codigoAfpReportada)
        && iguales(object.incluirArchSalidaArp, incluirArchSalidaArp)
        && iguales(object.incluirArchSalidaEps, incluirArchSalidaEps)
        && iguales(object.incluirArchSalidaAfp, incluirArchSalidaAfp)
        && iguales(object.subsistemaEdicionDia, subsistemaEdicionDia)
        && iguales(object.subsistemaEdicionIbc, subsistemaEdicionIbc)
        && iguales(object.ipModificacion, ipModificacion)
        && iguales(object.fechaModificacion, fechaModificacion)
        && iguales(object.usuarioModificacion, usuarioModificacion)
        && iguales(object.ipCreacion, ipCreacion)
        && iguales(object.fechaCreacion, fechaCreacion)
        && iguales(object.usuarioCreacion, usuarioCreacion)
        && iguales(object.totalSs, totalSs)
        && iguales(object.totalArp, totalArp)
        && iguales(object.totalEps, totalEps)
        && iguales(object.totalAfp, totalAfp)
        && iguales(object.nitAdministradoraArp, nitAdministradoraArp)
        && iguales(object.nitAdministradoraEps, nitAdministradoraEps)
        && iguales(object.nitAdministradoraAfp, nitAdministradoraAfp)
        && iguales(object.aporteArp, aporteArp)
        && iguales(object.tarifaArp, tarifaArp)
        && iguales(object.codRiesgoClase, codRiesgoClase)
        && iguales(object.idSoiRiesgoClase, idSoiRiesgoClase)
        && iguales(object.ibcArp, ibcArp)
        && iguales(object.numeroDiasArp, numeroDiasArp)
        && iguales(object.centroTrabajo, centroTrabajo)
        && iguales(object.codAdministradoraArp, codAdministradoraArp)
        && iguales(object.idAdministradoraArp, idAdministradoraArp)
        && iguales(object.vlrAutorizacionLma, vlrAutorizacionLma)
        && iguales(object.nroAutorizacionLma, nroAutorizacionLma)
        && iguales(object.vlrAutorizacionIge, vlrAutorizacionIge)
        && iguales(object.nroAutorizacionIge, nroAutorizacionIge)
        && iguales(object.aporteEps, aporteEps)
        && iguales(object.upcEps, upcEps)
        && iguales(object.tarifaEps, tarifaEps)
        && iguales(object.ibcEps, ibcEps)
        && iguales(object.numeroDiasEps, numeroDiasEps)
        && iguales(object.codAdministradoraEps, codAdministradoraEps)
        && iguales(object.idAdministradoraEps, idAdministradoraEps)
        && iguales(object.aporteFssub, aporteFssub)
        && iguales(object.tarifaFssub, tarifaFssub)
        && iguales(object.ibcFssub, ibcFssub)
        && iguales(object.numeroDiasFssub, numeroDiasFssub)
        && iguales(object.aporteFssol, aporteFssol)
        && iguales(object.tarifaFssol, tarifaFssol)
        && iguales(object.ibcFssol, ibcFssol)
        && iguales(object.numeroDiasFssol, numeroDiasFssol)
        && iguales(object.aporteAfp, aporteAfp)
        && iguales(object.tarifaAfp, tarifaAfp)
        && iguales(object.ibcAfp, ibcAfp)
        && iguales(object.numeroDiasAfp, numeroDiasAfp)
        && iguales(object.codAdministradoraAfp, codAdministradoraAfp)
        && iguales(object.idAdministradoraAfp, idAdministradoraAfp)
        && iguales(object.idSoiPlanillaCzte, idSoiPlanillaCzte)
        && iguales(object.idSoiPlanillaCzteSs, idSoiPlanillaCzteSs))
    {
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {indTarifaEspecialPension, codigoAfpReportada, incluirArchSalidaArp,
        incluirArchSalidaEps, incluirArchSalidaAfp, subsistemaEdicionDia, subsistemaEdicionIbc,
        ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion, fechaCreacion, usuarioCreacion,
        totalSs, totalArp, totalEps, totalAfp, nitAdministradoraArp, nitAdministradoraEps,
        nitAdministradoraAfp, aporteArp, tarifaArp, codRiesgoClase, idSoiRiesgoClase, ibcArp, numeroDiasArp,
        centroTrabajo, codAdministradoraArp, idAdministradoraArp, vlrAutorizacionLma, nroAutorizacionLma,
        vlrAutorizacionIge, nroAutorizacionIge, aporteEps, upcEps, tarifaEps, ibcEps, numeroDiasEps,
        codAdministradoraEps, idAdministradoraEps, aporteFssub, tarifaFssub, ibcFssub, numeroDiasFssub,
        aporteFssol, tarifaFssol, ibcFssol, numeroDiasFssol, aporteAfp, tarifaAfp, ibcAfp, numeroDiasAfp,
        codAdministradoraAfp, idAdministradoraAfp, idSoiPlanillaCzte, idSoiPlanillaCzteSs});
  }

  private static boolean iguales(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }
}
