/*
 * Mutable holder for the values that describe one file being processed: file paths and names,
 * aportante and planilla identifiers, periods, process and notification states, and many flags and
 * user answers. Every instance field is reached only through a plain getter and setter, with no
 * validation, no derived value and no link between fields, so keeping fields consistent is up to
 * the callers that fill the object. Defaults matter: primitive flags start false, wrapper Booleans
 * start null, two Integer counters start at 0, and the notification kind starts as
 * NUEVA_NOTIFICACION. toString reports a fixed subset of the fields.
 */
package com.welvenex.arc.biz.transfer;

import com.welvenex.arc.biz.r1747.type.EstadoProcesoCorrectorType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.pla.biz.transfer.InformacionPlanillaMNCorregida;
import com.welvenex.pla.biz.type.EstadoProcesosArchivoPlanoType;
import com.welvenex.pla.biz.type.NotificacionDeArchivoEnProcesoType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.raltetix.common.jee.model.CommonDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Calendar;

/**
 * Every setter writes a plain field with no locking, so an instance passed between threads needs
 * outside coordination. The state and behaviour inherited from CommonDTO come on top of the
 * members declared here.
 */
public class ArchivoNotificacionDTO extends CommonDTO {
	/**
	 * Java serialization checks this value when it reads an instance back; if it differs from the
	 * value the writer used, reading fails.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The explicit null initializers here match Java's default, so fields without an initializer,
	 * such as idSegUsuario and nombreArchivo, also start null.
	 */
	private Long 									idArchivoEnProceso = null;
	private String		 							pathArchivo = null;
	private Long 									idAportante = null;
	private Long 									idSegUsuario;
	private EstadoProcesosArchivoPlanoType 			estadoProcesosArchivoPlanoType;
	private String									nombreArchivo;
	private Long 									idSoiPlanilla = null;
	private String									idNumeroDePlanilla = null;
	/**
	 * A new instance already carries NUEVA_NOTIFICACION, so a reader sees that value until a
	 * setter replaces it, possibly with null.
	 */
	private NotificacionDeArchivoEnProcesoType		notificacionDeArchivoEnProcesoType = NotificacionDeArchivoEnProcesoType.NUEVA_NOTIFICACION;
	/**
	 * This starts at 0 rather than null, so unboxing it on a fresh instance is safe until someone
	 * passes null to its setter.
	 */
	private Integer									numeroTotalDeEmpleadosPorPantalla = 0;
	private String									nombreAportante = null;
	private String									codTpDocAportante = null;
	private String 									nroDocAportante = null;
	private PeriodoType 							periodoSalud = null;
	private PeriodoType 							periodoNoSalud = null;
	private String 									codTipoPlanilla = null;
	private Integer 								idSoiTpPlanillaAsociada = null;
	private Integer									idSoiTpPlanilla = null;
	/**
	 * A primitive flag has no unset state, so a reader cannot tell "never set" from an explicit
	 * false.
	 */
	private boolean									actualizarNombre = false;
	/**
	 * Wrapper Booleans like this one have three states: null when never set, or TRUE or FALSE once
	 * set. Code that unboxes them directly throws NullPointerException on a fresh instance.
	 */
	private Boolean 									usuarioAceptaPlanillaMNPagadaPorEsteOperador = null;
	private Boolean 								usuarioAceptaRetroactivoPlanillaPublica = null;
	private Long 									idSoiPlanillaGuardada = null;
	private boolean 								enProcesoDeReValidacion = false;
	private boolean 								usuarioAceptaSobreescribirPlanilla = false;
	/**
	 * Like the employee counter above, this starts at 0, not null.
	 */
	private Integer									numeroRegistrosTipo2Auditoria = 0;
	/**
	 * The setter keeps the caller's object, so later changes to that object show up here.
	 */
	private InformacionPlanillaMNCorregida			informacionPlanillaMNCorregida = null;
	private String 									numeroPlanillaAsociada = null;
	/**
	 * Calendar is mutable, and both accessors pass the same instance through. Changing it after
	 * set or get also changes what this object holds.
	 */
	private Calendar 								fechaPlanillaAsociada = null;
	/**
	 * This enum and idSoiFormaPresentacion are stored separately; setting one never updates the
	 * other.
	 */
	private TipoFormasPresentacionType 				tipoFormaPresentacionType = null;
	private String 									codigoSucursal = null;
	private Boolean 								modificarPlanillaReferida = null;
	private Boolean									aceptaRenunciaLey1233 = null;
	private Boolean 								mostrarMensajeLey1233 = null;
	private Boolean									mostrarMensajeDescuentoParafiscales = null;
	/**
	 * idSucursal and codigoSucursal are independent fields with no sync between them.
	 */
	private Long									idSucursal = null;
	private Integer 								idSoiFormaPresentacion = null;
	private Boolean 								usuarioAceptaDescuentoPymes = null;
	private boolean									planillaCorrector = false;
	private Long 									idTmpCorrector = null;
	/**
	 * Stays null until set, whatever value planillaCorrector holds; the two are not linked.
	 */
	private EstadoProcesoCorrectorType				estadoProcesoCorrector = null;
	private String 									urlArchivosCorrecciones = null;
	private boolean 								aceptoAutocorreccion = false;
	private boolean 								generarErroresNoCorregibles = false;
	private boolean									convertidor = false;
	private boolean									registrarTrazabilidadBdua = false;
	private boolean									registrarTrazabilidadAsofondo = false;
	private boolean									registrarTrazabilidadValidacionPlanilla = false;
	private boolean 								procesoEdicion = false;
	private Boolean									certificaCalculoInteresesMora = null;
	/**
	 * Stores an exception as plain data. Nothing here throws it, so the code that reads it decides
	 * what to do with it.
	 */
	private ApplicationException					appExArchivoAdvertenciaPlanillaRepetida = null;
	/**
	 * This is a separate Long from idSoiPlanilla and idSoiPlanillaGuardada; all three are set and
	 * read independently.
	 */
	private Long									idSoiPlanillaEdicion = null;
	private boolean									aportanteLey1607 = false;	
	private boolean									aportanteLey1429 = false;
	private boolean									pnllaArchivoEdicion = false;
	private boolean									validarSoloRegistrosT02 = false;
	/**
	 * These two paths start null and are separate from pathArchivo.
	 */
	private String									rutaArchivoAnterior;
	private String									rutaArchivoActual;
	private boolean									contieneArchivoTipo1Consolidado = false;
	private boolean									esPlanillaTipoU = false;
	private String									nombreArchivoTipo1;
	private boolean									contieneArchivoTipo1NoConsolidado = false;
	private boolean									existeApteNsoiPlanillaU = false;
	/**
	 * A wrapper Integer, so it reads as null until set.
	 */
	private Integer									idClaseAptePlanillaU;
	private boolean									incluirNombres = false;
	private boolean									incluirAdministradoras = false;
	private boolean									aplicaValidacionPlanillaPrevia = false;
	private boolean									edicionRegTp2Corrector = false;
	/**
	 * No initializer, so Java gives this primitive the value false.
	 */
	private boolean									verificacionArchivoEdicionArchivoPlanillaXArchivo;
	
	
	
	/**
	 * Returns null until setIdSoiPlanillaEdicion is called.
	 */
	public Long getIdSoiPlanillaEdicion() {
		return idSoiPlanillaEdicion;
	}

	public void setIdSoiPlanillaEdicion(Long idSoiPlanillaEdicion) {
		this.idSoiPlanillaEdicion = idSoiPlanillaEdicion;
	}

	

	/**
	 * Returns false on a fresh instance.
	 */
	public boolean isProcesoEdicion() {
		return procesoEdicion;
	}

	public void setProcesoEdicion(boolean procesoEdicion) {
		this.procesoEdicion = procesoEdicion;
	}

	public boolean isGenerarErroresNoCorregibles() {
		return generarErroresNoCorregibles;
	}

	public void setGenerarErroresNoCorregibles(boolean generarErroresNoCorregibles) {
		this.generarErroresNoCorregibles = generarErroresNoCorregibles;
	}

	public boolean isAceptoAutocorreccion() {
		return aceptoAutocorreccion;
	}

	public void setAceptoAutocorreccion(boolean aceptoAutocorreccion) {
		this.aceptoAutocorreccion = aceptoAutocorreccion;
	}

	public String getUrlArchivosCorrecciones() {
		return urlArchivosCorrecciones;
	}

	public void setUrlArchivosCorrecciones(String urlArchivosCorrecciones) {
		this.urlArchivosCorrecciones = urlArchivosCorrecciones;
	}

	/**
	 * May return null, because the field has no default.
	 */
	public EstadoProcesoCorrectorType getEstadoProcesoCorrector() {
		return estadoProcesoCorrector;
	}

	public void setEstadoProcesoCorrector(
			EstadoProcesoCorrectorType estadoProcesoCorrector) {
		this.estadoProcesoCorrector = estadoProcesoCorrector;
	}

	public Long getIdTmpCorrector() {
		return idTmpCorrector;
	}

	public void setIdTmpCorrector(Long idTmpCorrector) {
		this.idTmpCorrector = idTmpCorrector;
	}

	public boolean isPlanillaCorrector() {
		return planillaCorrector;
	}

	public void setPlanillaCorrector(boolean planillaCorrector) {
		this.planillaCorrector = planillaCorrector;
	}

	/**
	 * Wrapper value; null means it was never set.
	 */
	public Boolean getMostrarMensajeDescuentoParafiscales() {
		return mostrarMensajeDescuentoParafiscales;
	}

	public void setMostrarMensajeDescuentoParafiscales(
			Boolean mostrarMensajeDescuentoParafiscales) {
		this.mostrarMensajeDescuentoParafiscales = mostrarMensajeDescuentoParafiscales;
	}

	/**
	 * Despite the "is" prefix, this returns a Boolean wrapper. Using it directly in a condition
	 * unboxes it and throws NullPointerException while the value is still null.
	 */
	public Boolean isUsuarioAceptaDescuentoPymes() {
		return usuarioAceptaDescuentoPymes;
	}

	public void setUsuarioAceptaDescuentoPymes(Boolean usuarioAceptaDescuentoPymes) {
		this.usuarioAceptaDescuentoPymes = usuarioAceptaDescuentoPymes;
	}

	/**
	 * Returns null until set; the branch code is read through getCodigoSucursal.
	 */
	public Long getIdSucursal() {
		return idSucursal;
	}

	public void setIdSucursal(Long idSucursal) {
		this.idSucursal = idSucursal;
	}

	public Integer getIdSoiFormaPresentacion() {
		return idSoiFormaPresentacion;
	}

	public void setIdSoiFormaPresentacion(Integer idSoiFormaPresentacion) {
		this.idSoiFormaPresentacion = idSoiFormaPresentacion;
	}

	/**
	 * Null until set, like the other Boolean wrappers.
	 */
	public Boolean getMostrarMensajeLey1233() {
		return mostrarMensajeLey1233;
	}

	public void setMostrarMensajeLey1233(Boolean mostrarMensajeLey1233) {
		this.mostrarMensajeLey1233 = mostrarMensajeLey1233;
	}

	/**
	 * Returns null, TRUE or FALSE. Callers that need a yes or no must decide how to treat null.
	 */
	public Boolean getAceptaRenunciaLey1233() {
		return aceptaRenunciaLey1233;
	}

	public void setAceptaRenunciaLey1233(Boolean aceptaRenunciaLey1233) {
		this.aceptaRenunciaLey1233 = aceptaRenunciaLey1233;
	}

	/**
	 * Null until set; no default value applies.
	 */
	public Boolean getModificarPlanillaReferida() {
		return modificarPlanillaReferida;
	}

	public void setModificarPlanillaReferida(Boolean modificarPlanillaReferida) {
		this.modificarPlanillaReferida = modificarPlanillaReferida;
	}

	public String getNumeroPlanillaAsociada() {
		return numeroPlanillaAsociada;
	}

	public void setNumeroPlanillaAsociada(String numeroPlanillaAsociada) {
		this.numeroPlanillaAsociada = numeroPlanillaAsociada;
	}

	/**
	 * Returns the held Calendar itself, not a copy.
	 */
	public Calendar getFechaPlanillaAsociada() {
		return fechaPlanillaAsociada;
	}

	/**
	 * Keeps the caller's Calendar reference.
	 */
	public void setFechaPlanillaAsociada(Calendar fechaPlanillaAsociada) {
		this.fechaPlanillaAsociada = fechaPlanillaAsociada;
	}

	public TipoFormasPresentacionType getTipoFormaPresentacionType() {
		return tipoFormaPresentacionType;
	}

	public void setTipoFormaPresentacionType(
			TipoFormasPresentacionType tipoFormaPresentacionType) {
		this.tipoFormaPresentacionType = tipoFormaPresentacionType;
	}

	public String getCodigoSucursal() {
		return codigoSucursal;
	}

	public void setCodigoSucursal(String codigoSucursal) {
		this.codigoSucursal = codigoSucursal;
	}

	/**
	 * Returns the stored object itself, so changes made through it affect this holder.
	 */
	public InformacionPlanillaMNCorregida getInformacionPlanillaMNCorregida() {
		return informacionPlanillaMNCorregida;
	}

	public void setInformacionPlanillaMNCorregida(
			InformacionPlanillaMNCorregida informacionPlanillaMNCorregida) {
		this.informacionPlanillaMNCorregida = informacionPlanillaMNCorregida;
	}

	/**
	 * Returns 0 on a fresh instance, but null after setNumeroRegistrosTipo2Auditoria(null).
	 * Callers that unbox must allow for that.
	 */
	public Integer getNumeroRegistrosTipo2Auditoria() {
		return numeroRegistrosTipo2Auditoria;
	}

	public void setNumeroRegistrosTipo2Auditoria(Integer numeroRegistrosTipo2Auditoria) {
		this.numeroRegistrosTipo2Auditoria = numeroRegistrosTipo2Auditoria;
	}

	/**
	 * Primitive, so a fresh instance reports false.
	 */
	public boolean isUsuarioAceptaSobreescribirPlanilla() {
		return usuarioAceptaSobreescribirPlanilla;
	}

	public void setUsuarioAceptaSobreescribirPlanilla(boolean usuarioAceptaSobreescribirPlanilla) {
		this.usuarioAceptaSobreescribirPlanilla = usuarioAceptaSobreescribirPlanilla;
	}

	/**
	 * Primitive flag, false by default.
	 */
	public boolean isEnProcesoDeReValidacion() {
		return enProcesoDeReValidacion;
	}

	public void setEnProcesoDeReValidacion(boolean enProcesoDeReValidacion) {
		this.enProcesoDeReValidacion = enProcesoDeReValidacion;
	}

	/**
	 * Null until the answer is recorded.
	 */
	public Boolean getUsuarioAceptaPlanillaMNPagadaPorEsteOperador() {
		return usuarioAceptaPlanillaMNPagadaPorEsteOperador;
	}
	
	public void setUsuarioAceptaPlanillaMNPagadaPorEsteOperador(
			Boolean usuarioAceptaPlanillaMNPagadaPorEsteOperador) {
		this.usuarioAceptaPlanillaMNPagadaPorEsteOperador = usuarioAceptaPlanillaMNPagadaPorEsteOperador;
	}
	
	
	public Boolean getUsuarioAceptaRetroactivoPlanillaPublica() {
		return usuarioAceptaRetroactivoPlanillaPublica;
	}

	/**
	 * The parameter name is shorter than the field, but the value goes to
	 * usuarioAceptaRetroactivoPlanillaPublica.
	 */
	public void setUsuarioAceptaRetroactivoPlanillaPublica(
			Boolean usuarioAceptaPlanillaPublica) {
		this.usuarioAceptaRetroactivoPlanillaPublica = usuarioAceptaPlanillaPublica;
	}

	/**
	 * @return the idSegUsuario
	 */
	public Long getIdSegUsuario() {
		return idSegUsuario;
	}

	/**
	 * @param idSegUsuario the idSegUsuario to set
	 */
	public void setIdSegUsuario(Long idSegUsuario) {
		this.idSegUsuario = idSegUsuario;
	}

	/**
	 * @return the pathArchivo
	 */
	public String getPathArchivo() {
		return pathArchivo;
	}

	/**
	 * @param pathArchivo the pathArchivo to set
	 */
	public void setPathArchivo(String pathArchivo) {
		this.pathArchivo = pathArchivo;
	}

	/**
	 * @return the estadoProcesosArchivoPlanoType
	 */
	public EstadoProcesosArchivoPlanoType getEstadoProcesosArchivoPlanoType() {
		return estadoProcesosArchivoPlanoType;
	}

	/**
	 * @param estadoProcesosArchivoPlanoType the estadoProcesosArchivoPlanoType to set
	 */
	public void setEstadoProcesosArchivoPlanoType(
			EstadoProcesosArchivoPlanoType estadoProcesosArchivoPlanoType) {
		this.estadoProcesosArchivoPlanoType = estadoProcesosArchivoPlanoType;
	}

	/**
	 * @return the idSoiPlanilla
	 */
	public Long getIdSoiPlanilla() {
		return idSoiPlanilla;
	}

	/**
	 * @param idSoiPlanilla the idSoiPlanilla to set
	 */
	public void setIdSoiPlanilla(Long idSoiPlanilla) {
		this.idSoiPlanilla = idSoiPlanilla;
	}

	/**
	 * @return the notificacionDeArchivoEnProcesoType
	 */
	public NotificacionDeArchivoEnProcesoType getNotificacionDeArchivoEnProcesoType() {
		// This is the only enum field with a non-null default, NUEVA_NOTIFICACION, so a fresh
		// instance returns that value.
		return notificacionDeArchivoEnProcesoType;
	}

	/**
	 * @param notificacionDeArchivoEnProcesoType the notificacionDeArchivoEnProcesoType to set
	 */
	public void setNotificacionDeArchivoEnProcesoType(
			NotificacionDeArchivoEnProcesoType notificacionDeArchivoEnProcesoType) {
		this.notificacionDeArchivoEnProcesoType = notificacionDeArchivoEnProcesoType;
	}

	/**
	 * @return the numeroTotalDeEmpleadosPorPantalla
	 */
	public Integer getNumeroTotalDeEmpleadosPorPantalla() {
		return numeroTotalDeEmpleadosPorPantalla;
	}

	/**
	 * @param numeroTotalDeEmpleadosEnPlanilla the numeroTotalDeEmpleadosPorPantalla to set
	 */
	public void setNumeroTotalDeEmpleadosPorPantalla(
			Integer numeroTotalDeEmpleadosEnPlanilla) {
		this.numeroTotalDeEmpleadosPorPantalla = numeroTotalDeEmpleadosEnPlanilla;
	}

	/**
	 * @return the idArchivoEnProceso
	 */
	public Long getIdArchivoEnProceso() {
		return idArchivoEnProceso;
	}

	/**
	 * @param idArchivoEnProceso the idArchivoEnProceso to set
	 */
	public void setIdArchivoEnProceso(Long idArchivoEnProceso) {
		this.idArchivoEnProceso = idArchivoEnProceso;
	}

	/**
	 * @return the nombreArchivo
	 */
	public String getNombreArchivo() {
		return nombreArchivo;
	}

	/**
	 * @param nombreArchivo the nombreArchivo to set
	 */
	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}

	/**
	 * @return the idAportante
	 */
	public Long getIdAportante() {
		return idAportante;
	}

	/**
	 * @param idAportante the idAportante to set
	 */
	public void setIdAportante(Long idAportante) {
		this.idAportante = idAportante;
	}

	/**
	 * @return the idNumeroDePlanilla
	 */
	public String getIdNumeroDePlanilla() {
		// Returns the planilla number as a String; it is separate from the Long idSoiPlanilla.
		return idNumeroDePlanilla;
	}

	public void setIdNumeroDePlanilla(String idNumeroDePlanilla) {
		this.idNumeroDePlanilla = idNumeroDePlanilla;
	}

	public String getNombreAportante() {
		return nombreAportante;
	}

	public void setNombreAportante(String nombreAportante) {
		this.nombreAportante = nombreAportante;
	}

	public String getCodTpDocAportante() {
		return codTpDocAportante;
	}

	public void setCodTpDocAportante(String codTpDocAportante) {
		this.codTpDocAportante = codTpDocAportante;
	}

	public String getNroDocAportante() {
		return nroDocAportante;
	}

	public void setNroDocAportante(String nroDocAportante) {
		this.nroDocAportante = nroDocAportante;
	}

	/**
	 * @return the periodoSalud
	 */
	public PeriodoType getPeriodoSalud() {
		return periodoSalud;
	}

	/**
	 * @param periodoSalud the periodoSalud to set
	 */
	public void setPeriodoSalud(PeriodoType periodoSalud) {
		this.periodoSalud = periodoSalud;
	}

	/**
	 * @return the periodoNoSalud
	 */
	public PeriodoType getPeriodoNoSalud() {
		return periodoNoSalud;
	}

	/**
	 * @param periodoNoSalud the periodoNoSalud to set
	 */
	public void setPeriodoNoSalud(PeriodoType periodoNoSalud) {
		this.periodoNoSalud = periodoNoSalud;
	}

	/**
	 * @return the codTipoPlanilla
	 */
	public String getCodTipoPlanilla() {
		return codTipoPlanilla;
	}

	/**
	 * @param codTipoPlanilla the codTipoPlanilla to set
	 */
	public void setCodTipoPlanilla(String codTipoPlanilla) {
		this.codTipoPlanilla = codTipoPlanilla;
	}

	public boolean isActualizarNombre() {
		return actualizarNombre;
	}

	public void setActualizarNombre(boolean actualizarNombre) {
		this.actualizarNombre = actualizarNombre;
	}

	/**
	 * Separate id, null until set; setIdSoiPlanilla does not fill it.
	 */
	public Long getIdSoiPlanillaGuardada() {
		return idSoiPlanillaGuardada;
	}

	public void setIdSoiPlanillaGuardada(Long idSoiPlanillaGuardada) {
		this.idSoiPlanillaGuardada = idSoiPlanillaGuardada;
	}

	
	/**
	 * An Integer id, while idSoiPlanilla is a Long; the two sit in different fields and are never
	 * converted.
	 */
	public Integer getIdSoiTpPlanillaAsociada() {
		return idSoiTpPlanillaAsociada;
	}

	public void setIdSoiTpPlanillaAsociada(Integer idSoiTpPlanillaAsociada) {
		this.idSoiTpPlanillaAsociada = idSoiTpPlanillaAsociada;
	}

	public Integer getIdSoiTpPlanilla() {
		return idSoiTpPlanilla;
	}

	public void setIdSoiTpPlanilla(Integer idSoiTpPlanilla) {
		this.idSoiTpPlanilla = idSoiTpPlanilla;
	}

	/**
	 * False by default.
	 */
	public boolean isConvertidor() {
		return convertidor;
	}

	public void setConvertidor(boolean convertidor) {
		this.convertidor = convertidor;
	}

	public boolean isRegistrarTrazabilidadBdua() {
		return registrarTrazabilidadBdua;
	}

	public void setRegistrarTrazabilidadBdua(boolean registrarTrazabilidadBdua) {
		this.registrarTrazabilidadBdua = registrarTrazabilidadBdua;
	}

	public boolean isRegistrarTrazabilidadAsofondo() {
		return registrarTrazabilidadAsofondo;
	}

	public void setRegistrarTrazabilidadAsofondo(
			boolean registrarTrazabilidadAsofondo) {
		this.registrarTrazabilidadAsofondo = registrarTrazabilidadAsofondo;
	}

	/**
	 * Null until set, so this can return three distinct states.
	 */
	public Boolean getCertificaCalculoInteresesMora() {
		return certificaCalculoInteresesMora;
	}

	public void setCertificaCalculoInteresesMora(
			Boolean certificaCalculoInteresesMora) {
		this.certificaCalculoInteresesMora = certificaCalculoInteresesMora;
	}

	public boolean isAportanteLey1607() {
		return aportanteLey1607;
	}

	public void setAportanteLey1607(boolean aportanteLey1607) {
		this.aportanteLey1607 = aportanteLey1607;
	}

	
	public boolean isAportanteLey1429() {
		return aportanteLey1429;
	}

	public void setAportanteLey1429(boolean aportanteLey1429) {
		this.aportanteLey1429 = aportanteLey1429;
	}

	/**
	 * Returns the stored exception, or null if none was set; it never throws it.
	 */
	public ApplicationException getAppExArchivoAdvertenciaPlanillaRepetida() {
		return appExArchivoAdvertenciaPlanillaRepetida;
	}

	public void setAppExArchivoAdvertenciaPlanillaRepetida(
			ApplicationException appExArchivoAdvertenciaPlanillaRepetida) {
		this.appExArchivoAdvertenciaPlanillaRepetida = appExArchivoAdvertenciaPlanillaRepetida;
	}
	
	/**
	 * Builds a one-line summary of 14 properties, always in the same order. Fields left out, such
	 * as nombreAportante, nroDocAportante and the corrector fields, never appear in the text.
	 */
	@Override
	public String toString() {
		// The class name is a fixed literal, not taken from getClass(), so a subclass prints this
		// same name. The text starts with a space.
		StringBuilder toString = new StringBuilder( " com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO [ " );
		// Each value is read through its getter, so an overriding getter in a subclass changes
		// what is printed. A null value is appended as the text null.
		toString.append("IdSegUsuario=[");
		toString.append(getIdSegUsuario()).append("],");
		toString.append("PathArchivo=[");
		toString.append(getPathArchivo()).append("],");
		toString.append("EstadoProcesosArchivoPlanoType=[");
		// Enum values print as their toString text, which is the constant name unless the enum
		// overrides it.
		toString.append(getEstadoProcesosArchivoPlanoType()).append("],");
		toString.append("IdSoiPlanilla=[");
		toString.append(getIdSoiPlanilla()).append("],");
		toString.append("NotificacionDeArchivoEnProcesoType=[");
		toString.append(getNotificacionDeArchivoEnProcesoType()).append("],");
		// This label carries the getter name, unlike the other labels; text that searches log
		// output must match it exactly.
		toString.append("getNumeroTotalDeEmpleadosPorPantalla=[");
		toString.append(getNumeroTotalDeEmpleadosPorPantalla()).append("],");
		toString.append("IdArchivoEnProceso=[");
		toString.append(getIdArchivoEnProceso()).append("],");
		toString.append("NombreArchivo=[");
		toString.append(getNombreArchivo()).append("],");
		toString.append("IdAportante=[");
		toString.append(getIdAportante()).append("],");
		toString.append("actualizarNombre=[");
		// Prints true or false, because actualizarNombre is a primitive.
		toString.append(isActualizarNombre()).append("],");
		toString.append("idSoiPlanillaGuardada=[");
		toString.append(getIdSoiPlanillaGuardada()).append("],");
		// The labels TpPlanilla and TpPlanillaAsociada are shorter than the getters they report.
		toString.append("TpPlanilla=[");
		toString.append(getIdSoiTpPlanilla()).append("],");
		toString.append("TpPlanillaAsociada=[");
		toString.append(getIdSoiTpPlanillaAsociada()).append("],");
		toString.append("idNumeroDePlanilla=[");
		toString.append(getIdNumeroDePlanilla()).append("],");

		// Each entry already ends in "],", so the output closes as "...idNumeroDePlanilla=[x],]".
		// With all values unset, each entry reads "=[null]," except the counter "[0]", the flag
		// "[false]" and the default notification kind.
		toString.append("]");
		return toString.toString();
	}

	public boolean isPnllaArchivoEdicion() {
		return pnllaArchivoEdicion;
	}

	public void setPnllaArchivoEdicion(boolean pnllaArchivoEdicion) {
		this.pnllaArchivoEdicion = pnllaArchivoEdicion;
	}

	/**
	 * Primitive flag, false unless set.
	 */
	public boolean isValidarSoloRegistrosT02() {
		return validarSoloRegistrosT02;
	}

	public void setValidarSoloRegistrosT02(boolean validarSoloRegistrosT02) {
		this.validarSoloRegistrosT02 = validarSoloRegistrosT02;
	}

	/**
	 * Null until set; separate from getRutaArchivoActual and getPathArchivo.
	 */
	public String getRutaArchivoAnterior() {
		return rutaArchivoAnterior;
	}

	public void setRutaArchivoAnterior(String rutaArchivoAnterior) {
		this.rutaArchivoAnterior = rutaArchivoAnterior;
	}

	/**
	 * Returns the stored path as given; no normalization is done.
	 */
	public String getRutaArchivoActual() {
		return rutaArchivoActual;
	}

	public void setRutaArchivoActual(String rutaArchivoActual) {
		this.rutaArchivoActual = rutaArchivoActual;
	}

	/**
	 * This flag and contieneArchivoTipo1NoConsolidado are stored separately, so both can be true
	 * at once.
	 */
	public boolean isContieneArchivoTipo1Consolidado() {
		return contieneArchivoTipo1Consolidado;
	}

	public void setContieneArchivoTipo1Consolidado(
			boolean contieneArchivoTipo1Consolidado) {
		this.contieneArchivoTipo1Consolidado = contieneArchivoTipo1Consolidado;
	}

	/**
	 * The field itself begins with "es", so the getter reads isEsPlanillaTipoU.
	 */
	public boolean isEsPlanillaTipoU() {
		return esPlanillaTipoU;
	}

	public void setEsPlanillaTipoU(boolean esPlanillaTipoU) {
		this.esPlanillaTipoU = esPlanillaTipoU;
	}

	public String getNombreArchivoTipo1() {
		return nombreArchivoTipo1;
	}

	public void setNombreArchivoTipo1(String nombreArchivoTipo1) {
		this.nombreArchivoTipo1 = nombreArchivoTipo1;
	}

	public boolean isContieneArchivoTipo1NoConsolidado() {
		return contieneArchivoTipo1NoConsolidado;
	}

	public void setContieneArchivoTipo1NoConsolidado(
			boolean contieneArchivoTipo1NoConsolidado) {
		this.contieneArchivoTipo1NoConsolidado = contieneArchivoTipo1NoConsolidado;
	}

	/**
	 * False by default.
	 */
	public boolean isExisteApteNsoiPlanillaU() {
		return existeApteNsoiPlanillaU;
	}

	public void setExisteApteNsoiPlanillaU(boolean existeApteNsoiPlanillaU) {
		this.existeApteNsoiPlanillaU = existeApteNsoiPlanillaU;
	}

	/**
	 * Returns null until set, because the field is an Integer wrapper.
	 */
	public Integer getIdClaseAptePlanillaU() {
		return idClaseAptePlanillaU;
	}

	public void setIdClaseAptePlanillaU(Integer idClaseAptePlanillaU) {
		this.idClaseAptePlanillaU = idClaseAptePlanillaU;
	}

	public boolean isIncluirNombres() {
		return incluirNombres;
	}

	public void setIncluirNombres(boolean incluirNombres) {
		this.incluirNombres = incluirNombres;
	}

	/**
	 * Primitive flag, false on a fresh instance.
	 */
	public boolean isIncluirAdministradoras() {
		return incluirAdministradoras;
	}

	public void setIncluirAdministradoras(boolean incluirAdministradoras) {
		this.incluirAdministradoras = incluirAdministradoras;
	}

	public boolean isAplicaValidacionPlanillaPrevia() {
		return aplicaValidacionPlanillaPrevia;
	}

	public void setAplicaValidacionPlanillaPrevia(
			boolean aplicaValidacionPlanillaPrevia) {
		this.aplicaValidacionPlanillaPrevia = aplicaValidacionPlanillaPrevia;
	}

	public boolean isRegistrarTrazabilidadValidacionPlanilla() {
		return registrarTrazabilidadValidacionPlanilla;
	}

	public void setRegistrarTrazabilidadValidacionPlanilla(
			boolean registrarTrazabilidadValidacionPlanilla) {
		this.registrarTrazabilidadValidacionPlanilla = registrarTrazabilidadValidacionPlanilla;
	}

	/**
	 * False unless set.
	 */
	public boolean isEdicionRegTp2Corrector() {
		return edicionRegTp2Corrector;
	}

	public void setEdicionRegTp2Corrector(boolean edicionRegTp2Corrector) {
		this.edicionRegTp2Corrector = edicionRegTp2Corrector;
	}

	/**
	 * Returns false until set, from Java's default for an uninitialized boolean field.
	 */
	public boolean isVerificacionArchivoEdicionArchivoPlanillaXArchivo() {
		return verificacionArchivoEdicionArchivoPlanillaXArchivo;
	}

	public void setVerificacionArchivoEdicionArchivoPlanillaXArchivo(
			boolean verificacionArchivoEdicionArchivoPlanillaXArchivo) {
		this.verificacionArchivoEdicionArchivoPlanillaXArchivo = verificacionArchivoEdicionArchivoPlanillaXArchivo;
	}

	
	
	
	
}
