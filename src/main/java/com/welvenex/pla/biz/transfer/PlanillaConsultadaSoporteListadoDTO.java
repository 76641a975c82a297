/*
 * Carries one row of a planilla listing: the aportante's identification, the branch, the
 * planilla's assisted and electronic numbers, the amounts, the state, the periods, the display
 * flags and the responsible party's data, with plain getters and setters for most of it. A few
 * getters work out their answer from other fields instead of returning their own.
 * getNumeroPlanilla picks one of the two numbers according to modalidadPlanilla,
 * isGuardadoCompleto reads guardadaCompletamente, and isPermitirEdicionEnSoporte matches
 * formaElaboracion against a set of forms. isPermitirDescargaArchSalida combines two flags, and
 * isPermiteGenerarReciboPago tests the state. modalidadPlanilla and formaElaboracion must be
 * filled before their getters run, because equals is called on the field itself.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.type.FormaElaboracionType;
import com.welvenex.pla.biz.type.ModalidadPlanillaType;
import com.welvenex.pla.biz.type.PeriodoType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

public class PlanillaConsultadaSoporteListadoDTO  implements Serializable{

	/**
	 * The serialVersionUID is fixed at 1, so serialized instances keep the same version id after
	 * fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;
		
	private Long idTpIdentificacion;
	private String codTpIdentificacion;
	private String nmrIdentificacion;
	private String nombreSucursal;
	/**
	 * The planilla has two number fields; getNumeroPlanilla chooses between them, so either may
	 * stay null as long as the other one is set.
	 */
	private Long idSoiPlanilla;
	private String numeroPlanillaAsistida;
	private String numeroPlanillaElectronica;
	
	private String tipoPlanilla;
	
	/**
	 * None of these amounts is computed in this class; each one stays null until a caller sets it.
	 */
	private BigDecimal valorPagado;
	
	private BigDecimal valorMora;
	private BigDecimal comision;
	private BigDecimal ivaComision;
	private BigDecimal valorSinMora;
	
	private EstadoPlanillaType estadoPlanilla;
	
	/** Forma de la planilla **/
	private String formaPresentacion;
	
	private PeriodoType periodoSistemaNoSalud;
	private PeriodoType periodoSistemaSalud;
	
	/**
	 * Holds a modality id as an Integer, not the enum itself; getNumeroPlanilla compares it with
	 * the id of ModalidadPlanillaType.ASISTIDA.
	 */
	private Integer modalidadPlanilla;
	
	/**
	 * The mostrar flags are plain booleans that default to false; mostrarPagada also feeds
	 * isPermitirDescargaArchSalida.
	 */
	private boolean mostrarPagada;
	private boolean mostrarPagadaDesha;
	private boolean mostrarSinPagar;
	private boolean mostrarGuardada;
	/**
	 * An Integer read through isGuardadoCompleto, where null and 0 both count as not complete.
	 */
	private Integer guardadaCompletamente;
	private String nombre;
	private String codigoSucursal;
	private BigDecimal valorSinMoraPlanilla;

	/**
	 * Two date types are used here: fechaUltimaModificacion is a Calendar while fechaDePago is a
	 * java.util.Date, so callers must convert between them themselves.
	 */
	private Calendar fechaUltimaModificacion;
	
	/**
	 * The selection state of the row is set and read only through its accessors and defaults to
	 * false.
	 */
	private boolean seleccionado; 
	
	private String nombreAportante;
	
	/**
	 * Holds an elaboration form id that isPermitirEdicionEnSoporte matches against the ids of
	 * FormaElaboracionType entries.
	 */
	private Integer formaElaboracion;
	private boolean archivoEntrada;
	private boolean archivosSalidaDisponibles;
	private boolean permitirDescargaArchSalida;	
	private Date fechaDePago;
	
	/**
	 * The responsible party's id, identification type id, identification number and name, followed
	 * by the economic activity's id and name, all start as null.
	 */
	private Long idResponsable;
	private Long idTpIdeResponsable;
	private String numIdeResponsable;
	private String nombreResponsable;
	private Long idActividadEcon;
	private String NomActividadEcon;
	

	private Long idSoiAportante;
	
	public boolean isArchivosSalidaDisponibles() {
		return archivosSalidaDisponibles;
	}
	public void setArchivosSalidaDisponibles(boolean archivosSalidaDisponibles) {
		this.archivosSalidaDisponibles = archivosSalidaDisponibles;
	}
	
	/**
	 * Método para determianr si la planilla está guardada completamente
	 * 
	 * @return true si lo está
	 */
	public boolean isGuardadoCompleto() {
		// The null check runs first so that equals is never called on null; after it, any value
		// other than 0 counts as complete. For example 1 or even -1 gives true, while null or 0
		// gives false.
		if (getGuardadaCompletamente() != null &&
				!getGuardadaCompletamente().equals(0))
			return true;
		
		return false;
	}
	
	
	public Integer getFormaElaboracion() {
		return formaElaboracion;
	}

	public void setFormaElaboracion(Integer formaElaboracion) {
		this.formaElaboracion = formaElaboracion;
	}

	public Long getIdSoiAportante() {
		return idSoiAportante;
	}

	public void setIdSoiAportante(Long idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}

	public Long getIdSoiPlanilla() {
		return idSoiPlanilla;
	}

	public void setIdSoiPlanilla(Long idSoiPlanilla) {
		this.idSoiPlanilla = idSoiPlanilla;
	}

	public String getNumeroPlanillaAsistida() {
		return numeroPlanillaAsistida;
	}

	public void setNumeroPlanillaAsistida(String numeroPlanillaAsistida) {
		this.numeroPlanillaAsistida = numeroPlanillaAsistida;
	}

	public String getNumeroPlanillaElectronica() {
		return numeroPlanillaElectronica;
	}

	public void setNumeroPlanillaElectronica(String numeroPlanillaElectronica) {
		this.numeroPlanillaElectronica = numeroPlanillaElectronica;
	}

	public String getTipoPlanilla() {
		return tipoPlanilla;
	}

	public void setTipoPlanilla(String tipoPlanilla) {
		this.tipoPlanilla = tipoPlanilla;
	}

	public BigDecimal getValorPagado() {
		return valorPagado;
	}

	public void setValorPagado(BigDecimal valorPagado) {
		this.valorPagado = valorPagado;
	}

	public EstadoPlanillaType getEstadoPlanilla() {
		return estadoPlanilla;
	}

	public void setEstadoPlanilla(EstadoPlanillaType estadoPlanilla) {
		this.estadoPlanilla = estadoPlanilla;
	}

	public String getFormaPresentacion() {
		return formaPresentacion;
	}

	public void setFormaPresentacion(String formaPresentacion) {
		this.formaPresentacion = formaPresentacion;
	}

	public PeriodoType getPeriodoSistemaNoSalud() {
		return periodoSistemaNoSalud;
	}

	public void setPeriodoSistemaNoSalud(PeriodoType periodoSistemaNoSalud) {
		this.periodoSistemaNoSalud = periodoSistemaNoSalud;
	}

	public PeriodoType getPeriodoSistemaSalud() {
		return periodoSistemaSalud;
	}

	public void setPeriodoSistemaSalud(PeriodoType periodoSistemaSalud) {
		this.periodoSistemaSalud = periodoSistemaSalud;
	}

	public Integer getModalidadPlanilla() {
		return modalidadPlanilla;
	}

	public void setModalidadPlanilla(Integer modalidadPlanilla) {
		this.modalidadPlanilla = modalidadPlanilla;
	}

	public Long getIdTpIdentificacion() {
		return idTpIdentificacion;
	}

	public void setIdTpIdentificacion(Long idTpIdentificacion) {
		this.idTpIdentificacion = idTpIdentificacion;
	}

	public String getNmrIdentificacion() {
		return nmrIdentificacion;
	}

	public void setNmrIdentificacion(String nmrIdentificacion) {
		this.nmrIdentificacion = nmrIdentificacion;
	}

	public String getNombreSucursal() {
		return nombreSucursal;
	}

	public void setNombreSucursal(String nombreSucursal) {
		this.nombreSucursal = nombreSucursal;
	}

	/**
	 * Returns the number that matches the modality: the assisted number for ASISTIDA, otherwise
	 * the electronic one. When the preferred number is null it falls back to the other, and it
	 * returns null when both are null. For example, ASISTIDA with a null assisted number and a set
	 * electronic number returns the electronic number.
	 */
	public String getNumeroPlanilla(){
		// modalidadPlanilla must be set, because equals is called on it; a null modality throws
		// NullPointerException before either number is read.
		if (modalidadPlanilla.equals( ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla() )) {
			if (getNumeroPlanillaAsistida() == null) {
				return getNumeroPlanillaElectronica();
			}
			return getNumeroPlanillaAsistida();
		} 
		// Every modality other than ASISTIDA, unknown ids included, takes this electronic-first
		// path.
		if (getNumeroPlanillaElectronica() == null)
			return getNumeroPlanillaAsistida();
		return getNumeroPlanillaElectronica();
	}

	public BigDecimal getValorMora() {
		return valorMora;
	}


	public void setValorMora(BigDecimal valorMora) {
		this.valorMora = valorMora;
	}


	public BigDecimal getComision() {
		return comision;
	}


	public void setComision(BigDecimal comision) {
		this.comision = comision;
	}


	public BigDecimal getIvaComision() {
		return ivaComision;
	}


	public void setIvaComision(BigDecimal ivaComision) {
		this.ivaComision = ivaComision;
	}


	public BigDecimal getValorSinMora() {
		return valorSinMora;
	}


	public void setValorSinMora(BigDecimal valorSinMora) {
		this.valorSinMora = valorSinMora;
	}


	public boolean isMostrarPagada() {
		return mostrarPagada;
	}


	public void setMostrarPagada(boolean mostrarPagada) {
		this.mostrarPagada = mostrarPagada;
	}


	public boolean isMostrarPagadaDesha() {
		return mostrarPagadaDesha;
	}


	public void setMostrarPagadaDesha(boolean mostrarPagadaDesha) {
		this.mostrarPagadaDesha = mostrarPagadaDesha;
	}


	public String getCodTpIdentificacion() {
		return codTpIdentificacion;
	}


	public void setCodTpIdentificacion(String codTpIdentificacion) {
		this.codTpIdentificacion = codTpIdentificacion;
	}


	public boolean isMostrarSinPagar() {
		return mostrarSinPagar;
	}


	public void setMostrarSinPagar(boolean mostrarSinPagar) {
		this.mostrarSinPagar = mostrarSinPagar;
	}
	
	public Integer getGuardadaCompletamente() {
		return guardadaCompletamente;
	}


	public void setGuardadaCompletamente(Integer guardadaCompletamente) {
		this.guardadaCompletamente = guardadaCompletamente;
	}


	public BigDecimal getValorSinMoraPlanilla() {
		return valorSinMoraPlanilla;
	}


	public void setValorSinMoraPlanilla(BigDecimal valorSinMoraPlanilla) {
		this.valorSinMoraPlanilla = valorSinMoraPlanilla;
	}


	public Calendar getFechaUltimaModificacion() {
		return fechaUltimaModificacion;
	}


	public void setFechaUltimaModificacion(Calendar fechaUltimaModificacion) {
		this.fechaUltimaModificacion = fechaUltimaModificacion;
	}


	public boolean isSeleccionado() {
		return seleccionado;
	}


	public void setSeleccionado(boolean seleccionado) {
		this.seleccionado = seleccionado;
	}


	public String getNombre() {
		return nombre;
	}


	public void setNombre(String nombre) {
		this.nombre = nombre;
	}


	public String getCodigoSucursal() {
		return codigoSucursal;
	}


	public void setCodigoSucursal(String codigoSucursal) {
		this.codigoSucursal = codigoSucursal;
	}


	public boolean isMostrarGuardada() {
		return mostrarGuardada;
	}
	
	/**
	 * Returns true when formaElaboracion equals the id of any of six FormaElaboracionType entries:
	 * both EN_LINEA_A_PARTIR_DE_PAGADA forms, both EN_LINEA_POR forms, PRELIQUIDADOR and
	 * MIGRADA_SOI_UNO. Any other id gives false. The chain stops at the first match, and a null
	 * formaElaboracion throws on the first equals.
	 */
	public boolean isPermitirEdicionEnSoporte() {
		return formaElaboracion.equals(FormaElaboracionType.EN_LINEA_A_PARTIR_DE_PAGADA_GE.getIdFormaElaboracion()) ||
				formaElaboracion.equals(FormaElaboracionType.EN_LINEA_A_PARTIR_DE_PAGADA_SA.getIdFormaElaboracion()) ||
				formaElaboracion.equals(FormaElaboracionType.EN_LINEA_POR_GE.getIdFormaElaboracion()) ||
				formaElaboracion.equals(FormaElaboracionType.EN_LINEA_POR_SA.getIdFormaElaboracion()) ||
				formaElaboracion.equals(FormaElaboracionType.PRELIQUIDADOR.getIdFormaElaboracion()) ||
				formaElaboracion.equals(FormaElaboracionType.MIGRADA_SOI_UNO.getIdFormaElaboracion());
	}


	public void setMostrarGuardada(boolean mostrarGuardada) {
		this.mostrarGuardada = mostrarGuardada;
	}


	public String getNombreAportante() {
		return nombreAportante;
	}


	public void setNombreAportante(String nombreAportante) {
		this.nombreAportante = nombreAportante;
	}


	public boolean isArchivoEntrada() {
		return archivoEntrada;
	}


	public void setArchivoEntrada(boolean archivoEntrada) {
		this.archivoEntrada = archivoEntrada;
	}

	/** Determina si se pueden descargar los archivos de salida:
	 *  deben estar disponibles y la planilla debe mostrarse como pagada.
	 **/ 
	public boolean isPermitirDescargaArchSalida() {
		// The result is worked out from the two flags on every call and needs both to be true. So
		// output files that are available for a planilla not shown as paid still give false.
		if (archivosSalidaDisponibles && mostrarPagada) {
			return true;
		} else {
			return false;
		}
	}
	
	public void setPermitirDescargaArchSalida(boolean permitirDescargaArchSalida) {
		this.permitirDescargaArchSalida = permitirDescargaArchSalida;
	}


	public Date getFechaDePago() {
		return fechaDePago;
	}
	public void setFechaDePago(Date fechaDePago) {
		this.fechaDePago = fechaDePago;
	}


	public Long getIdResponsable() {
		return idResponsable;
	}


	public void setIdResponsable(Long idResponsable) {
		this.idResponsable = idResponsable;
	}


	public Long getIdTpIdeResponsable() {
		return idTpIdeResponsable;
	}


	public void setIdTpIdeResponsable(Long tpIdeResponsable) {
		this.idTpIdeResponsable = tpIdeResponsable;
	}


	public String getNumIdeResponsable() {
		return numIdeResponsable;
	}


	public void setNumIdeResponsable(String numIdeResponsable) {
		this.numIdeResponsable = numIdeResponsable;
	}


	public String getNombreResponsable() {
		return nombreResponsable;
	}


	public void setNombreResponsable(String nombreResponsable) {
		this.nombreResponsable = nombreResponsable;
	}


	public Long getIdActividadEcon() {
		return idActividadEcon;
	}


	public void setIdActividadEcon(Long idActividadEcon) {
		this.idActividadEcon = idActividadEcon;
	}


	public String getNomActividadEcon() {
		return NomActividadEcon;
	}


	public void setNomActividadEcon(String nomActividadEcon) {
		// This writes the field named NomActividadEcon, which starts with a capital letter even
		// though the accessors use the lower-case property name.
		NomActividadEcon = nomActividadEcon;
	}
	
	/**
	 * equals is called on the constant, so a null estadoPlanilla simply gives false; only the
	 * PENDIENTE_PAGO_OTROS_CANALES state returns true.
	 */
	public boolean isPermiteGenerarReciboPago() {
		return EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES.equals(this.estadoPlanilla);
	}
}
