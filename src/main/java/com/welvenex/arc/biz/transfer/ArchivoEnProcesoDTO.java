package com.welvenex.arc.biz.transfer;

import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.pla.biz.transfer.InformacionPlanillaMNCorregida;
import com.welvenex.pla.biz.type.EstadoProcesosArchivoPlanoType;
import com.welvenex.pla.biz.type.NotificacionDeArchivoEnProcesoType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.raltetix.common.jee.model.CommonDTO;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Datos de un archivo en proceso.
 */
public class ArchivoEnProcesoDTO extends CommonDTO {

	/**
	 * Serial.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Identificador del archivo en proceso.
	 */
	private Long idArchivoEnProceso = null;
	/**
	 * Path del archivo.
	 */
	private String pathArchivo = null;
	/**
	 * Nombre del archivo.
	 */
	private String nombreArchivo;
	/**
	 * Identificador del aportante.
	 */
	private Long idAportante = null;
	/**
	 * Estado del proceso del archivo.
	 */
	private EstadoProcesosArchivoPlanoType estadoProcesosArchivoPlanoType;
	/**
	 * Identificador del usuario en el sistema.
	 */
	private Long idSegUsuario;
	
	/**
	 * Identificador dela planilla generada para entrar en el proceso PILA.
	 */
	private Long idSoiPlanilla = null;

	/**
	 * Identificador dela planilla generada para editar.
	 */
	private Long idSoiPlanillaEdicion = null;

	/**
	 * Identificador que contiene la cadena numerica de la planilla.
	 */
	private String idNumeroDePlanilla = null;

	/**
	 * Tipo de notificacion que se esta realizando para el procesamiento del archivo.
	 */
	private NotificacionDeArchivoEnProcesoType notificacionDeArchivoEnProcesoType = NotificacionDeArchivoEnProcesoType.NUEVA_NOTIFICACION;
	/**
	 * Numero total de empleados en la planilla. 
	 */
	private Integer numeroTotalDeEmpleadosEnPlanilla = 0; 
	/**
	 * Guarda el nombre del aportante que se esta utilizando.
	 */
	private String nombreAportante = null;
	/**
	 * Guarda el codigo del tipo de documento del aportante que se esta utilizando.
	 */
	private String codTpDocAportante = null;
	/**
	 * Guarda el numero del documento del aportante que se esta utilizando.
	 */
	private String nroDocAportante = null;
	
	/**
	 * Periodo de la salud.
	 */
	private PeriodoType periodoSalud = null;
	
	/**
	 * Periodo de los otros subsistemas sin la salud.
	 */
	private PeriodoType periodoNoSalud = null;
	
	/**
	 * Tipo de la planilla que se esta procesando.
	 */
	private String codTipoPlanilla = null;
	
	/**
	 * Tipo de la planilla asociada a una planilla U.
	 */
	private Integer idSoiTpPlanillaAsociada = null;
	
	/**
	 * Se confirma o no, si el usuario acepta una planilla MN pagada por este operador.
	 */
	private Boolean usuarioAceptaPlanillaMNPagadaPorEsteOperador = null;
	
	/**
	 * Se confirma o no, si el usuario va a acepta o paga una planilla publica con retroactivos.
	 */
	private Boolean usuarioAceptaRetroactivoPlanillaPublica = null;
	
	/**
	 * Se confirma o no, si el usuario certifica el calculo de los intereses de mora.
	 */
	private Boolean usuarioCertificaCalculoInteresesMora = null;
	
	/**
	 * Indica si el sistema se encuentra en proceso de re-validacion.
	 */
	private boolean enProcesoDeReValidacion = false;
	
	/**
	 * Informacion de la planilla MN corregida.
	 */
	private InformacionPlanillaMNCorregida informacionPlanillaMNCorregida = null;
	
	/** Propiedad tipo T02/T03/T04 para crear Correcciones de la planilla.
	 * Campo numero de la planilla planilla que se corrige. por la planilla de correccion.*/
	private String numeroPlanillaAsociada = null;
	
	/** Propiedad tipo T02/T03/T04 para crear Correcciones de la planilla.
	 * Campo fecha de la planilla corregida por la planilla de correccion.*/
	private Calendar fechaPlanillaAsociada = null;
	
	/**
	 * Tipo de forma de presentacion.
	 */
	private TipoFormasPresentacionType tipoFormaPresentacionType = null;
	
	/**
	 * Codigo de la sucursal donde el aportante presentara su planilla.
	 */
	private String codigoSucursal = null;
	
	/**
	 * Modificar planilla referida.
	 */
	private Boolean modificarPlanillaReferida = null;
	/**
	 * Indicador de renuncia a descuento ley 1233.
	 */
	private Boolean aceptaRenunciaLey1233 = null;
	/**
	 * Indicador de si se utiliza el "Descuento PYMES".
	 */
	private boolean usuarioAceptaDescuentoPymes = false;
	

	/**
	 * is planilla corrector.
	 */
	private boolean planillaCorrector = false;
	
	
	/**
	 * Id Tmp del corrector de una planilla.
	 */
	private Long idTmpCorrector = null;	

	/**
	 * Id del estado de la planilla corrector.
	 */
	private Long idEstadoProcesoCorrector = null;
	
	/**
	 * Url Path de los archivos de Correccion.
	 */
	private String urlArchivosCorrecciones = null;
	
	/**
	 * Indica si se acepto la autocorreccion.
	 */
	private boolean aceptoAutocorreccion = false;

	/**
	 * Generar archivos de salida con los errores no corregibles.
	 */
	private boolean generarErroresNoCorregibles = false;
	
	/**
	 * Guarda si la planilla es un convertidor.
	 */
	private boolean convertidor = false;
	
	
	/**
	 * Indica si el Aportante es beneficiario de la ley 1607.
	 */
	private boolean aportanteLey1607 = false;	
	
	
	/**
	 * Indica si el Aportante es beneficiario de la ley 1429.
	 */
	private boolean aportanteLey1429 = false;
	

	/**
	 * <code>validarSoloRegistrosT02</code> Indica si se van a validar solo los
	 * registros del tipo 02.
	 */
	private boolean validarSoloRegistrosT02 = false;
	
	/**
	 * Indica si la planilla generada es la relacionada al archivo de edicion de un archivo plano.
	 */
	private boolean pnllaArchivoEdicion;
	
	/**
	 * Indica si el archivo plano de una planilla tipo 1 fue pre-consolidado y copiado al 
	 * directorio de la planilla.
	 */
	private boolean contieneArchivoTipo1Consolidado = false;
	
	/**
	 * Indica si es planilla que tipo plannilla sea U.
	 */
	private boolean esPlanillaTipoU = false;
	
	/**
	 * Indica si existe aportante NSOI para la planilla U.
	 */
	private boolean existeApteNsoiPlanillaU = false;
	
	/**
	 * Id de la clase de aportante de la planilla U.
	 */
	private Integer idClaseAptePlanillaU;
	
	/**
	 * Indica los EpsModificadaBDUA.
	 */
	private Set<String> epsModificadaBDUA = new HashSet<String>();
	
	/** Indica si incluye nombres al registro 02 */
	private boolean incluirNombres = false;
	
	/**Indica si incluye administradoras al registro 02*/
	private boolean incluirAdministradoras = false;
	
	/** Indica si el aportaste que presento el archivo es una administradora */
	private boolean administradoraArchivo = false;
	
	/** 
	 * Indica que se deberia aplicar una validacion previa de la planilla.
	 */
	private boolean aplicaValidacionPlanillaPrevia = false;
	
	/**
	 * Indica si se esta realizando un flujo de edicion de registro tipo 2.
	 */
	private boolean edicionRegTp2Corrector = false;
	
	/**
	 * Identificador del tipo de empresa.
	 */
	private Integer idSoiTpEmpresa;
	
	
	/** Indica si el salario supera 5 SMMLV */
	private boolean  supera5SMMLV = false;
	
	
	/** 
	 * Indica si es una Planilla Corrector y se esta edicion un archivo plano que genero la planilla,
	 * generando una nueva planilla asociada al arhivos a editar
	 */
	private boolean verificacionArchivoEdicionArchivoPlanillaXArchivo;
	
	

	/**
	 * Constructor por defecto.
	 */
	public ArchivoEnProcesoDTO() {
		// Starts from the field defaults declared above. Most references and Boolean flags begin
		// as null and every primitive flag begins as false. The notification type begins as
		// NUEVA_NOTIFICACION, the employee count begins at 0, and epsModificadaBDUA begins as an
		// empty set, so a fresh instance never returns null for those three.
		super();
	}

	
	/**
	 * This flag is a primitive boolean, so it has no unset state. An instance that was never
	 * configured reads as false.
	 */
	public boolean isAportanteLey1607() {
		return aportanteLey1607;
	}


	public void setAportanteLey1607(boolean aportanteLey1607) {
		this.aportanteLey1607 = aportanteLey1607;
	}
	
	
	/**
	 * Like the 1607 flag, this is a primitive that defaults to false. Callers cannot tell "not a
	 * beneficiary" apart from "never set".
	 */
	public boolean isAportanteLey1429() {
		return aportanteLey1429;
	}

	public void setAportanteLey1429(boolean aportanteLey1429) {
		this.aportanteLey1429 = aportanteLey1429;
	}
	

	/**
	 * @return the generarErroresNoCorregibles
	 */
	public boolean isGenerarErroresNoCorregibles() {
		// Defaults to false, so files built without setting this flag produce no output for
		// non-correctable errors.
		return generarErroresNoCorregibles;
	}

	/**
	 * @param generarErroresNoCorregibles
	 *            the generarErroresNoCorregibles to set
	 */
	public void setGenerarErroresNoCorregibles(boolean generarErroresNoCorregibles) {
		this.generarErroresNoCorregibles = generarErroresNoCorregibles;
	}

	/**
	 * @return the aceptoAutocorreccion
	 */
	public boolean isAceptoAutocorreccion() {
		// Primitive flag defaulting to false. Acceptance of the self-correction has to be set
		// explicitly on every instance that needs it.
		return aceptoAutocorreccion;
	}

	/**
	 * @param aceptoAutocorreccion
	 *            the aceptoAutocorreccion to set
	 */
	public void setAceptoAutocorreccion(boolean aceptoAutocorreccion) {
		this.aceptoAutocorreccion = aceptoAutocorreccion;
	}

	/**
	 * @return the urlArchivosCorrecciones
	 */
	public String getUrlArchivosCorrecciones() {
		// Returns null until a value is set, and no path is built or checked here. Callers that
		// join it with a file name must handle null themselves.
		return urlArchivosCorrecciones;
	}

	/**
	 * @param urlArchivosCorrecciones
	 *            the urlArchivosCorrecciones to set
	 */
	public void setUrlArchivosCorrecciones(String urlArchivosCorrecciones) {
		this.urlArchivosCorrecciones = urlArchivosCorrecciones;
	}

	/**
	 * @return the idTmpCorrector
	 */
	public Long getIdTmpCorrector() {
		// Uses the Long wrapper and defaults to null, so a missing temporary corrector id stays
		// distinguishable from 0.
		return idTmpCorrector;
	}

	/**
	 * @param idTmpCorrector
	 *            the idTmpCorrector to set
	 */
	public void setIdTmpCorrector(Long idTmpCorrector) {
		this.idTmpCorrector = idTmpCorrector;
	}

	/**
	 * @return the idEstadoProcesoCorrector
	 */
	public Long getIdEstadoProcesoCorrector() {
		// Also a nullable Long. Null means no corrector state has been assigned yet, not a
		// specific state id.
		return idEstadoProcesoCorrector;
	}

	/**
	 * @param idEstadoProcesoCorrector
	 *            the idEstadoProcesoCorrector to set
	 */
	public void setIdEstadoProcesoCorrector(Long idEstadoProcesoCorrector) {
		this.idEstadoProcesoCorrector = idEstadoProcesoCorrector;
	}

	/**
	 * @return the planillaCorrector
	 */
	public boolean isPlanillaCorrector() {
		// Defaults to false. The other corrector fields (idTmpCorrector, idEstadoProcesoCorrector,
		// urlArchivosCorrecciones) are not cleared or checked when this flag changes, so their
		// consistency is up to the callers.
		return planillaCorrector;
	}

	/**
	 * @param planillaCorrector
	 *            the planillaCorrector to set
	 */
	public void setPlanillaCorrector(boolean planillaCorrector) {
		this.planillaCorrector = planillaCorrector;
	}

	public boolean isUsuarioAceptaDescuentoPymes() {
		// Primitive flag, false by default. Unlike the other acceptance flags in this class it has
		// no null state, so "not asked" and "declined" look the same.
		return usuarioAceptaDescuentoPymes;
	}
	public void setUsuarioAceptaDescuentoPymes(boolean usuarioAceptaDescuentoPymes) {
		this.usuarioAceptaDescuentoPymes = usuarioAceptaDescuentoPymes;
	}

	
	/**
	 * @return the aceptaRenunciaLey1233
	 */
	public Boolean getAceptaRenunciaLey1233() {
		// This is a Boolean wrapper with three states. Null means no answer was recorded, while
		// TRUE and FALSE are explicit answers. Unboxing it directly into a boolean throws a
		// NullPointerException while it is null.
		return aceptaRenunciaLey1233;
	}

	/**
	 * @param aceptaRenunciaLey1233
	 *            the aceptaRenunciaLey1233 to set
	 */
	public void setAceptaRenunciaLey1233(Boolean aceptaRenunciaLey1233) {
		this.aceptaRenunciaLey1233 = aceptaRenunciaLey1233;
	}

	/**
	 * @return the informacionPlanillaMNCorregida
	 */
	public InformacionPlanillaMNCorregida getInformacionPlanillaMNCorregida() {
		// Null until a corrected MN planilla is attached. The reference is stored and returned as
		// given, with no copy.
		return informacionPlanillaMNCorregida;
	}

	/**
	 * @param informacionPlanillaMNCorregida
	 *            the informacionPlanillaMNCorregida to set
	 */
	public void setInformacionPlanillaMNCorregida(InformacionPlanillaMNCorregida informacionPlanillaMNCorregida) {
		this.informacionPlanillaMNCorregida = informacionPlanillaMNCorregida;
	}

	/** Propiedad tipo T02/T03/T04 para crear Correcciones de la planilla.
	 * Campo numero de la planilla planilla que se registra. por la planilla de correccion.*/
	public String getNumeroPlanillaAsociada() {
		// Null when no associated planilla exists. It is stored as a String, so leading zeros in
		// the number are preserved.
		return numeroPlanillaAsociada;
	}

	/** Propiedad tipo T02/T03/T04 para crear Correcciones de la planilla.
	 * Campo numero de la planilla planilla que se registra. por la planilla de correccion.*/
	public void setNumeroPlanillaAsociada(String numeroPlanillaAsociada) {
		this.numeroPlanillaAsociada = numeroPlanillaAsociada;
	}

	/** Propiedad tipo T02/T03/T04 para crear Correcciones de la planilla.
	 * Campo fecha de la planilla a corregida por la planilla de correccion.*/
	public Calendar getFechaPlanillaAsociada() {
		// Returns the same mutable Calendar that was stored, not a copy. Changing it through the
		// returned reference also changes this DTO.
		return fechaPlanillaAsociada;
	}

	/** Propiedad tipo T02/T03/T04 para crear Correcciones de la planilla.
	 * Campo fecha de la planilla a corregida por la planilla de correccion.*/
	public void setFechaPlanillaAsociada(Calendar fechaPlanillaAsociada) {
		// Keeps the caller's Calendar instance. Later changes the caller makes to that object show
		// up here.
		this.fechaPlanillaAsociada = fechaPlanillaAsociada;
	}
	

	/**
	 * @return the tipoFormaPresentacionType
	 */
	public TipoFormasPresentacionType getTipoFormaPresentacionType() {
		// Null until a presentation form is chosen. Switching directly on the returned enum throws
		// a NullPointerException while it is null.
		return tipoFormaPresentacionType;
	}


	/**
	 * @param tipoFormaPresentacionType the tipoFormaPresentacionType to set
	 */
	public void setTipoFormaPresentacionType(
			TipoFormasPresentacionType tipoFormaPresentacionType) {
		this.tipoFormaPresentacionType = tipoFormaPresentacionType;
	}

	/**
	 * @return the codigoSucursal
	 */
	public String getCodigoSucursal() {
		// Null until a branch is assigned, and the value is stored exactly as given.
		return codigoSucursal;
	}
	
	/**
	 * @param codigoSucursal the codigoSucursal to set
	 */
	public void setCodigoSucursal(String codigoSucursal) {
		this.codigoSucursal = codigoSucursal;
	}


	/**
	 * @return the modificarPlanillaReferida
	 */
	public Boolean getModificarPlanillaReferida() {
		// Three-state Boolean. Null means no decision was recorded about modifying the referred
		// planilla. Check for null before unboxing.
		return modificarPlanillaReferida;
	}


	/**
	 * @param modificarPlanillaReferida the modificarPlanillaReferida to set
	 */
	public void setModificarPlanillaReferida(Boolean modificarPlanillaReferida) {
		this.modificarPlanillaReferida = modificarPlanillaReferida;
	}

	/**
	 * @return the enProcesoDeReValidacion
	 */
	public boolean isEnProcesoDeReValidacion() {
		// Primitive flag that defaults to false. A re-validation run has to set it explicitly.
		return enProcesoDeReValidacion;
	}


	/**
	 * @param enProcesoDeReValidacion the enProcesoDeReValidacion to set
	 */
	public void setEnProcesoDeReValidacion(boolean enProcesoDeReValidacion) {
		this.enProcesoDeReValidacion = enProcesoDeReValidacion;
	}


	/**
	 * @return the usuarioAceptaPlanillaMNPagadaPorEsteOperador
	 */
	public Boolean getUsuarioAceptaPlanillaMNPagadaPorEsteOperador() {
		// Three-state Boolean that defaults to null. Null means the user has not yet answered
		// whether to accept an MN planilla paid through this operator. It must not be unboxed
		// while null.
		return usuarioAceptaPlanillaMNPagadaPorEsteOperador;
	}

	/**
	 * @param usuarioAceptaPlanillaMNPagadaPorEsteOperador
	 *            the usuarioAceptaPlanillaMNPagadaPorEsteOperador to set
	 */
	public void setUsuarioAceptaPlanillaMNPagadaPorEsteOperador(Boolean usuarioAceptaPlanillaMNPagadaPorEsteOperador) {
		this.usuarioAceptaPlanillaMNPagadaPorEsteOperador = usuarioAceptaPlanillaMNPagadaPorEsteOperador;
	}


	/**
	 * @return the usuarioAceptaRetroactivoPlanillaPublica
	 */
	public Boolean getUsuarioAceptaRetroactivoPlanillaPublica() {
		// Three-state Boolean that defaults to null. Null means the user has not answered about
		// the retroactive public planilla, so it is not the same as FALSE.
		return usuarioAceptaRetroactivoPlanillaPublica;
	}


	/**
	 * @param usuarioAceptaRetroactivoPlanillaPublica the usuarioAceptaRetroactivoPlanillaPublica to set
	 */
	public void setUsuarioAceptaRetroactivoPlanillaPublica(Boolean usuarioAceptaRetroactivoPlanillaPublica) {
		this.usuarioAceptaRetroactivoPlanillaPublica = usuarioAceptaRetroactivoPlanillaPublica;
	}


	/**
	 * @return the usuarioCertificaCalculoInteresesMora
	 */
	public Boolean getUsuarioCertificaCalculoInteresesMora() {
		// Three-state Boolean that defaults to null. Null means no certification answer was
		// recorded for the late-payment interest calculation.
		return usuarioCertificaCalculoInteresesMora;
	}


	/**
	 * @param usuarioCertificaCalculoInteresesMora the usuarioCertificaCalculoInteresesMora to set
	 */
	public void setUsuarioCertificaCalculoInteresesMora(Boolean usuarioCertificaCalculoInteresesMora) {
		this.usuarioCertificaCalculoInteresesMora = usuarioCertificaCalculoInteresesMora;
	}


	/**
	 * @return the idSegUsuario
	 */
	public Long getIdSegUsuario() {
		// Nullable Long with no default value, so it is null until set.
		return idSegUsuario;
	}

	/**
	 * @param idSegUsuario
	 *            the idSegUsuario to set
	 */
	public void setIdSegUsuario(Long idSegUsuario) {
		this.idSegUsuario = idSegUsuario;
	}

	/**
	 * @return the pathArchivo
	 */
	public String getPathArchivo() {
		// Null by default. The string is returned unchanged, with no normalization of separators.
		return pathArchivo;
	}

	/**
	 * @param pathArchivo
	 *            the pathArchivo to set
	 */
	public void setPathArchivo(String pathArchivo) {
		this.pathArchivo = pathArchivo;
	}

	/**
	 * @return the estadoProcesosArchivoPlanoType
	 */
	public EstadoProcesosArchivoPlanoType getEstadoProcesosArchivoPlanoType() {
		// This field has no initializer, so it is null until a state is set. Compare it with == or
		// equals in a way that tolerates null.
		return estadoProcesosArchivoPlanoType;
	}

	/**
	 * @param estadoProcesosArchivoPlanoType
	 *            the estadoProcesosArchivoPlanoType to set
	 */
	public void setEstadoProcesosArchivoPlanoType(EstadoProcesosArchivoPlanoType estadoProcesosArchivoPlanoType) {
		this.estadoProcesosArchivoPlanoType = estadoProcesosArchivoPlanoType;
	}

	/**
	 * @return the idSoiPlanilla
	 */
	public Long getIdSoiPlanilla() {
		// Null until a planilla has been generated. It is kept separate from idSoiPlanillaEdicion,
		// which refers to the planilla used for editing.
		return idSoiPlanilla;
	}

	/**
	 * @param idSoiPlanilla
	 *            the idSoiPlanilla to set
	 */
	public void setIdSoiPlanilla(Long idSoiPlanilla) {
		this.idSoiPlanilla = idSoiPlanilla;
	}

	/**
	 * @return the notificacionDeArchivoEnProcesoType
	 */
	public NotificacionDeArchivoEnProcesoType getNotificacionDeArchivoEnProcesoType() {
		// Starts at NUEVA_NOTIFICACION rather than null. The setter accepts null, and doing so
		// removes that guarantee.
		return notificacionDeArchivoEnProcesoType;
	}

	/**
	 * @param notificacionDeArchivoEnProcesoType
	 *            the notificacionDeArchivoEnProcesoType to set
	 */
	public void setNotificacionDeArchivoEnProcesoType(
			NotificacionDeArchivoEnProcesoType notificacionDeArchivoEnProcesoType) {
		this.notificacionDeArchivoEnProcesoType = notificacionDeArchivoEnProcesoType;
	}

	/**
	 * @return the numeroTotalDeEmpleadosEnPlanilla
	 */
	public Integer getNumeroTotalDeEmpleadosEnPlanilla() {
		// Integer wrapper that starts at 0, not null. Because the setter accepts null, unboxing is
		// only safe if no caller ever passes null.
		return numeroTotalDeEmpleadosEnPlanilla;
	}

	
	/**
	 * @param numeroTotalDeEmpleadosEnPlanilla
	 *            the numeroTotalDeEmpleadosEnPlanilla to set
	 */
	public void setNumeroTotalDeEmpleadosEnPlanilla(Integer numeroTotalDeEmpleadosEnPlanilla) {
		this.numeroTotalDeEmpleadosEnPlanilla = numeroTotalDeEmpleadosEnPlanilla;
	}

	/**
	 * @return the idArchivoEnProceso
	 */
	public Long getIdArchivoEnProceso() {
		// Null until the file is registered.
		return idArchivoEnProceso;
	}

	/**
	 * @param idArchivoEnProceso
	 *            the idArchivoEnProceso to set
	 */
	public void setIdArchivoEnProceso(Long idArchivoEnProceso) {
		this.idArchivoEnProceso = idArchivoEnProceso;
	}

	/**
	 * @return the nombreArchivo
	 */
	public String getNombreArchivo() {
		// No initializer, so null until set.
		return nombreArchivo;
	}

	/**
	 * @param nombreArchivo
	 *            the nombreArchivo to set
	 */
	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}

	/**
	 * @return the idAportante
	 */
	public Long getIdAportante() {
		// Null until the contributor is resolved.
		return idAportante;
	}

	/**
	 * @param idAportante
	 *            the idAportante to set
	 */
	public void setIdAportante(Long idAportante) {
		this.idAportante = idAportante;
	}

	/**
	 * @return the idNumeroDePlanilla
	 */
	public String getIdNumeroDePlanilla() {
		// Stored as a String, so it keeps the planilla's numeric text exactly, including any
		// leading zeros.
		return idNumeroDePlanilla;
	}

	/**
	 * @param idNumeroDePlanilla
	 *            the idNumeroDePlanilla to set
	 */
	public void setIdNumeroDePlanilla(String idNumeroDePlanilla) {
		this.idNumeroDePlanilla = idNumeroDePlanilla;
	}

	/**
	 * @return the nombreAportante
	 */
	public String getNombreAportante() {
		// This and the two document fields that follow are stored as given, with no link between
		// them enforced here.
		return nombreAportante;
	}

	/**
	 * @param nombreAportante
	 *            the nombreAportante to set
	 */
	public void setNombreAportante(String nombreAportante) {
		this.nombreAportante = nombreAportante;
	}

	/**
	 * @return the codTpDocAportante
	 */
	public String getCodTpDocAportante() {
		// Document type code as a String. Null until set.
		return codTpDocAportante;
	}

	/**
	 * @param codTpDocAportante
	 *            the codTpDocAportante to set
	 */
	public void setCodTpDocAportante(String codTpDocAportante) {
		this.codTpDocAportante = codTpDocAportante;
	}

	/**
	 * @return the nroDocAportante
	 */
	public String getNroDocAportante() {
		// Kept as a String, so leading zeros and non-digit characters survive unchanged.
		return nroDocAportante;
	}

	/**
	 * @param nroDocAportante
	 *            the nroDocAportante to set
	 */
	public void setNroDocAportante(String nroDocAportante) {
		this.nroDocAportante = nroDocAportante;
	}


	/**
	 * @return the periodoSalud
	 */
	public PeriodoType getPeriodoSalud() {
		// Null by default. It is held independently of periodoNoSalud, and nothing here forces the
		// two periods to match.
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
		// Null by default and independent of periodoSalud.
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
		// Planilla type code as a String. Null until set. Nothing here keeps it consistent with
		// esPlanillaTipoU.
		return codTipoPlanilla;
	}


	/**
	 * @param codTipoPlanilla the codTipoPlanilla to set
	 */
	public void setCodTipoPlanilla(String codTipoPlanilla) {
		this.codTipoPlanilla = codTipoPlanilla;
	}

	/**
	 * @return the idSoiTpPlanillaAsociada
	 */
	public Integer getIdSoiTpPlanillaAsociada() {
		// Null unless an associated planilla type was set.
		return idSoiTpPlanillaAsociada;
	}


	/**
	 * @param idSoiTpPlanillaAsociada the idSoiTpPlanillaAsociada to set
	 */
	public void setIdSoiTpPlanillaAsociada(Integer idSoiTpPlanillaAsociada) {
		this.idSoiTpPlanillaAsociada = idSoiTpPlanillaAsociada;
	}


	/**
	 * @return the convertidor
	 */
	public boolean isConvertidor() {
		// Primitive flag that defaults to false.
		return convertidor;
	}


	/**
	 * @param convertidor the convertidor to set
	 */
	public void setConvertidor(boolean convertidor) {
		this.convertidor = convertidor;
	}


	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Includes only identifiers, the path, the state, the notification type, the employee
		// count, the name, the contributor id and the associated planilla type. Flags, periods,
		// document numbers and the EPS set are left out. Null values print as "null".
		StringBuilder toString = new StringBuilder(" com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO [ ");
		toString.append("IdSegUsuario=[");
		toString.append(getIdSegUsuario()).append("],");
		toString.append("PathArchivo=[");
		toString.append(getPathArchivo()).append("],");
		toString.append("EstadoProcesosArchivoPlanoType=[");
		toString.append(getEstadoProcesosArchivoPlanoType()).append("],");
		toString.append("IdSoiPlanilla=[");
		toString.append(getIdSoiPlanilla()).append("],");
		toString.append("NotificacionDeArchivoEnProcesoType=[");
		toString.append(getNotificacionDeArchivoEnProcesoType()).append("],");
		toString.append("NumeroTotalDeEmpleadosEnPlanilla=[");
		toString.append(getNumeroTotalDeEmpleadosEnPlanilla()).append("],");
		toString.append("IdArchivoEnProceso=[");
		toString.append(getIdArchivoEnProceso()).append("],");
		toString.append("NombreArchivo=[");
		toString.append(getNombreArchivo()).append("],");
		toString.append("IdAportante=[");
		toString.append(getIdAportante()).append("],");
		toString.append("TpPlanillaAsociada=[");
		toString.append(getIdSoiTpPlanillaAsociada()).append("],");
		toString.append("Class=[");
		// getClass() prints the runtime class, so a subclass shows its own name here even though
		// the fixed prefix names this class.
		toString.append(getClass()).append("],");
		// The result ends with "],]" because every entry appends a trailing comma before the
		// closing bracket.
		toString.append("]");
		return toString.toString();
	}


	/**
	 * @return the validarSoloRegistrosT02
	 */
	public boolean isValidarSoloRegistrosT02() {
		// Defaults to false, meaning all record types are validated. Setting it to true restricts
		// validation to type 02 records.
		return validarSoloRegistrosT02;
	}


	/**
	 * @param validarSoloRegistrosT02 the validarSoloRegistrosT02 to set
	 */
	public void setValidarSoloRegistrosT02(boolean validarSoloRegistrosT02) {
		this.validarSoloRegistrosT02 = validarSoloRegistrosT02;
	}
	
	
	/**
	 * @return the pnllaArchivoEdicion
	 */
	public boolean isPnllaArchivoEdicion() {
		// This field has no initializer, but as a primitive boolean it still starts as false.
		return pnllaArchivoEdicion;
	}


	/**
	 * @param pnllaArchivoEdicion the pnllaArchivoEdicion to set
	 */
	public void setPnllaArchivoEdicion(boolean pnllaArchivoEdicion) {
		this.pnllaArchivoEdicion = pnllaArchivoEdicion;
	}


	/**
	 * @return the contieneArchivoTipo1Consolidado
	 */
	public boolean isContieneArchivoTipo1Consolidado() {
		// Defaults to false until a type 1 file has been pre-consolidated and copied.
		return contieneArchivoTipo1Consolidado;
	}


	/**
	 * @param contieneArchivoTipo1Consolidado the contieneArchivoTipo1Consolidado to set
	 */
	public void setContieneArchivoTipo1Consolidado(boolean contieneArchivoTipo1Consolidado) {
		this.contieneArchivoTipo1Consolidado = contieneArchivoTipo1Consolidado;
	}

	/**
	 * @return the esPlanillaTipoU
	 */
	public boolean isEsPlanillaTipoU() {
		// Primitive flag that defaults to false. It is stored separately from codTipoPlanilla and
		// idSoiTpPlanillaAsociada, so all three have to be kept in step by whoever sets them.
		return esPlanillaTipoU;
	}

	/**
	 * @param esPlanillaTipoU the esPlanillaTipoU to set
	 */
	public void setEsPlanillaTipoU(boolean esPlanillaTipoU) {
		this.esPlanillaTipoU = esPlanillaTipoU;
	}

	/**
	 * @return the existeApteNsoiPlanillaU
	 */
	public boolean isExisteApteNsoiPlanillaU() {
		// Defaults to false, and only has meaning together with esPlanillaTipoU.
		return existeApteNsoiPlanillaU;
	}


	/**
	 * @param existeApteNsoiPlanillaU the existeApteNsoiPlanillaU to set
	 */
	public void setExisteApteNsoiPlanillaU(boolean existeApteNsoiPlanillaU) {
		this.existeApteNsoiPlanillaU = existeApteNsoiPlanillaU;
	}

	/**
	 * @return the idClaseAptePlanillaU
	 */
	public Integer getIdClaseAptePlanillaU() {
		// Nullable Integer with no initializer. It is null until set, even for U planillas.
		return idClaseAptePlanillaU;
	}


	/**
	 * @param idClaseAptePlanillaU the idClaseAptePlanillaU to set
	 */
	public void setIdClaseAptePlanillaU(Integer idClaseAptePlanillaU) {
		this.idClaseAptePlanillaU = idClaseAptePlanillaU;
	}

	/**
	 * @return the epsModificadaBDUA
	 */
	public Set<String> getEpsModificadaBDUA() {
		// Returns the live set, not a copy. Adding to or removing from the returned set changes
		// this DTO directly. Duplicates collapse because the set is a HashSet.
		return epsModificadaBDUA;
	}


	/** @param epsModificadaBDUA the epsModificadaBDUA to set */
	public void setEpsModificadaBDUA(Set<String> epsModificadaBDUA) {
		// Replaces the set reference itself, so the caller's set is shared afterwards. Passing
		// null makes the getter return null from then on, even though the field started as an
		// empty set.
		this.epsModificadaBDUA = epsModificadaBDUA;
	}

	/**@return the incluirNombres */
	public boolean isIncluirNombres() {
		// Defaults to false, so type 02 records carry no names unless this is enabled.
		return incluirNombres;
	}

	/**@param incluirNombres the incluirNombres to set */
	public void setIncluirNombres(boolean incluirNombres) {
		this.incluirNombres = incluirNombres;
	}

	/**@return the incluirAdministradoras */
	public boolean isIncluirAdministradoras() {
		// Defaults to false, so type 02 records carry no administrators unless this is enabled.
		return incluirAdministradoras;
	}

	/**@param incluirAdministradoras the incluirAdministradoras to set */
	public void setIncluirAdministradoras(boolean incluirAdministradoras) {
		this.incluirAdministradoras = incluirAdministradoras;
	}

	/**@return the administradoraArchivo */
	public boolean isAdministradoraArchivo() {
		// Defaults to false, so the presenting contributor is assumed not to be an administrator.
		return administradoraArchivo;
	}

	/**@param administradoraArchivo the administradoraArchivo to set */
	public void setAdministradoraArchivo(boolean administradoraArchivo) {
		this.administradoraArchivo = administradoraArchivo;
	}

	/**
	 * @return the aplicaValidacionPlanillaPrevia
	 */
	public boolean isAplicaValidacionPlanillaPrevia() {
		// Defaults to false, so the prior planilla validation is skipped unless a caller turns it
		// on.
		return aplicaValidacionPlanillaPrevia;
	}
	
	/**
	 * @param aplicaValidacionPlanillaPrevia the aplicaValidacionPlanillaPrevia to set
	 */
	public void setAplicaValidacionPlanillaPrevia(boolean aplicaValidacionPlanillaPrevia) {
		this.aplicaValidacionPlanillaPrevia = aplicaValidacionPlanillaPrevia;
	}


	/**
	 * @return the edicionRegTp2Corrector
	 */
	public boolean isEdicionRegTp2Corrector() {
		// Defaults to false. It marks a type 2 record editing flow inside the corrector.
		return edicionRegTp2Corrector;
	}


	/**
	 * @param edicionRegTp2Corrector the edicionRegTp2Corrector to set
	 */
	public void setEdicionRegTp2Corrector(boolean edicionRegTp2Corrector) {
		this.edicionRegTp2Corrector = edicionRegTp2Corrector;
	}


	/**
	 * @return the idSoiTpEmpresa
	 */
	public Integer getIdSoiTpEmpresa() {
		// Nullable Integer with no initializer, so it stays null until set.
		return idSoiTpEmpresa;
	}


	/**
	 * @param idSoiTpEmpresa the idSoiTpEmpresa to set
	 */
	public void setIdSoiTpEmpresa(Integer idSoiTpEmpresa) {
		this.idSoiTpEmpresa = idSoiTpEmpresa;
	}


	/**
	 * @return the supera5SMMLV
	 */
	public boolean isSupera5SMMLV() {
		// Defaults to false.
		return supera5SMMLV;
	}


	/**
	 * @param supera5smmlv the supera5SMMLV to set
	 */
	public void setSupera5SMMLV(boolean supera5smmlv) {
		// The parameter name is lowercase while the field is not, so the assignment works without
		// needing "this".
		supera5SMMLV = supera5smmlv;
	}


	/**
	 * @return the verificacionArchivoEdicionArchivoPlanillaXArchivo
	 */
	public boolean isVerificacionArchivoEdicionArchivoPlanillaXArchivo() {
		// No initializer, so this primitive starts as false.
		return verificacionArchivoEdicionArchivoPlanillaXArchivo;
	}


	/**
	 * @param verificacionArchivoEdicionArchivoPlanillaXArchivo the verificacionArchivoEdicionArchivoPlanillaXArchivo to set
	 */
	public void setVerificacionArchivoEdicionArchivoPlanillaXArchivo(boolean verificacionArchivoEdicionArchivoPlanillaXArchivo) {
		this.verificacionArchivoEdicionArchivoPlanillaXArchivo = verificacionArchivoEdicionArchivoPlanillaXArchivo;
	}


	/**
	 * @return the idSoiPlanillaEdicion
	 */
	public Long getIdSoiPlanillaEdicion() {
		// Null unless a separate planilla was generated for editing. It is distinct from
		// idSoiPlanilla.
		return idSoiPlanillaEdicion;
	}


	/**
	 * @param idSoiPlanillaEdicion the idSoiPlanillaEdicion to set
	 */
	public void setIdSoiPlanillaEdicion(Long idSoiPlanillaEdicion) {
		this.idSoiPlanillaEdicion = idSoiPlanillaEdicion;
	}

}
