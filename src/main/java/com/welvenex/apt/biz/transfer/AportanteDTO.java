/*
 * Holds the data of one aportante as a serializable transfer object: identification, contact
 * channels, legal representative, classification codes, validity dates, display names, processing
 * flags and an optional wrapped AportanteVO. Most members are plain get/set pairs with no
 * validation, so any value, including null, is stored as given. Three getters (representative's
 * full name, contributor's full name and mail address) rebuild their result from other fields on
 * every call and write it back into a field. equals compares a fixed subset of fields and skips
 * any that is null on either side. It logs at info level and passes the wrapped AportanteVO to a
 * private overload that applies the same skipping rule.
 */
package com.welvenex.apt.biz.transfer;

import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.cfg.biz.transfer.FilialMunicipioDTO;
import com.raltetix.common.jee.model.CommonDTO;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * Objeto de transferencia correspondiente a un Aportante del aplicativo APT.
 */
public class AportanteDTO extends CommonDTO implements Serializable 
{

	/**
	 * Fixed at 1L instead of being computed from the class shape, so adding or removing a field
	 * does not by itself stop older serialized instances from being read back. Changing this
	 * number does stop them, with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Identificador del aportante.
	 */
	private Long idAportante;
	/**
	 * Indica el email de envio al aportante 
	 */
	private String correo;
	/**
	 * Nombre del aportante (Empresa o Persona, depende del tipo de Aportante).
	 */
	private String nombreAportante;
	/**
	 * Tipo de Identificacion del aportante.
	 */
	private Integer tipoIdentificacion;		
	/**
	 * Numero de Identificacion del aportante.
	 */
	private String numeroIdentificacion;
	/**
	 * Digito de Verificacion.
	 */
	private String digitoVerificacion;
	/**
	 * Identificador de la clase de Aportante.
	 */
	private Integer idClaseAportante;
	/**
	 * Tipo de aportante.
	 */
	private Integer idTipoAportante;
	/**
	 * Tipo de Empresa.
	 */
	private Integer tipoEmpresa;
	/**
	 * Forma de presentacion.
	 */
	private Integer formaPresentacion;
	/**
	 * Tipo de Persona, natural o juridica.
	 */
	private String tipoPersona;
	/**
	 * Direccion del aportante.
	 */
	private String direccionAportante;
	/**
	 * Municipio al que pertenece la direccion del aportante.
	 */
	private Integer idMunicipioAportante;
	/**
	 * Actividad economica del aportante.
	 */
	private Integer actividadEconomica; 
	/**
	 * Descripcion relacionada con la actividad economica del aportante .
	 */
	private String descripcionActividadEconomica;
	/**
	 * Telefono del aportante.
	 */
	private String telefonoAportante;
	/**
	 * Extencion
	 */
	private String extensionAportante;
	/**
	 * Fax
	 */
	private String faxAportante;
	/**
	 * Tipo de identificacion del rep legal del aportante.
	 */
	private String rlTipoIdentificacion;
	/**
	 * Número de identificación del representante legal del aportante.
	 */
	private String rlNumeroIdentificacion;
	/**
	 * Primer nombre del representante legal del aportante.
	 */
	private String rlPrimerNombre;
	/**
	 * Segundo nombre del representante legal del aportante.
	 */
	private String rlSegundoNombre;
	/**
	 * Primer apellido del representante legal del aportante.
	 */
	private String rlPrimerApellido;
	/**
	 * Segundo apellido del representante legal del aportante.
	 */
	private String rlSegundoApellido;
	/**
	 * Tipo de accion.
	 */
	private Integer tipoAccion;
	/**
	 * Fecha de inicio de la accion.
	 */
	private Calendar fechaInicioAccion;
	/**
	 * Fecha de Fin de la accion.
	 */
	private Calendar fechaFinAccion;
	/**
	 * Tipo de pagador.
	 */
	private Integer idTipoPagador;
	/**
	 * Tipo de persona financiera.
	 */
	private String idTipoPersonaFinanciera;
	/**
	 * Aporte al Ministerio de Educación.
	 */
	private Integer aporteMinEdu;
	/**
	 * Codigo de Caja de compensación del aportante.
	 */
	private Integer cajaCompensacionFamiliar;
	/**
	 * Fecha de inicio de vigencia del aportante.
	 */
	private Calendar fechaInicioVigencia;
	/**
	 * Estado del registro del aportante.
	 */
	private Integer vigente;
	/**
	 * Fecha fin de vigencia del aportante en el sistema.
	 */
	private Calendar fechaFinVigencia;
	/**
	 * Apellidos del aportante (Solo para personas naturales).
	 */
	private String apellidoAportante;
	/**
	 * Causa fin de vigencia del aportante en el sistema.
	 */
	private String causaFinVigencia;
	
	/**
	 * Compared in equals with case-sensitive String.equals, so a difference only in letter case or
	 * in trailing spaces is enough to make two DTOs unequal.
	 */
	private String nombreTipoDocumento;
	
	/**
	 * Set independently of nombreAportante and apellidoAportante; getNombreCompletoAportante does
	 * not read it, so it never appears in the built full name.
	 */
	private String nombreEmpresa;
	
	/**
	 * Like nombreEmpresa and nombreTipoDocumento, this label takes part in equals, while other
	 * label fields such as nombreClaseAportante, nombreMunicipio or nombreDepartamento are not
	 * compared at all.
	 */
	private String nombreTipoAportante;
	/**
	 * Departementos especificos del aportante.
	 */
	private Integer idDepartamentoAportante;
	/**
	 * Id de la Administradora de Riesgos Laborale
	 */
	private Integer idArp;
	
	/**
	 * Optional wrapped VO. When both DTOs carry one, equals compares the two through the private
	 * equals(AportanteVO) overload. When either side is null, the VO plays no part in the result.
	 */
	private AportanteVO aportanteVO;
	
	/**
	 * Kept apart from tipoAccion; equals checks each of the two on its own, and accion is the
	 * first field it checks.
	 */
	private Integer accion;
	
	/**
	 * Code held alongside the Integer actividadEconomica and the descripcion and nombre texts.
	 * Nothing here keeps them consistent. equals compares the code, the Integer and
	 * descripcionActividadEconomica each separately, but ignores nombreActividadEconomica.
	 */
	private String codActividadEconomica;
	
	/**
	 * Nothing in this class ties maximoCotizantes to minimoCotizantes; each is stored as given,
	 * and equals compares each only with the same field of the other DTO.
	 */
	private Integer maximoCotizantes;
	
	private Integer minimoCotizantes;
	/**
	 * Colección de normatividad asociada al aportante
	 */
	private Collection collectionNormatividadApt;
	/**
	 * Indicador de recepción de notificiaciones por correo electronico del administrador del aportante.
	 */
	private boolean infoViaCorreo;
	/**
	 * Indicador de recepción de notificiaciones por celular del administrador del aportante.
	 */
	private boolean infoViaCelular;
	/**
	 * Código de la lista tipo de identificación del administrador del aportante
	 */
	private String codTipoIdAportante;
	/**
	 * Nombre de la clase del aportante
	 */
	private String nombreClaseAportante;
	/**
	 * Nombre del tipo de empresa
	 */
	private String nombreTipoEmpresa;
	/**
	 * Nombre del tipo de persona
	 */
	private String nombreTipoPersona;
	/**
	 * Nombre de la forma de presentación
	 */
	private String nombreFormaPresentacion;
	/**
	 * Nombre del Municipio
	 */
	private String nombreMunicipio;
	/**
	 * Nombre del departamento
	 */
	private String nombreDepartamento;
	
	/**
	 * Not compared by equals, so two DTOs that differ only in this label compare equal.
	 */
	private String nombreActividadEconomica;
	/**
	 * Código del tipo de identificación del representante legal
	 */
	private String codIdRl;
	/**
	 * Nombre del tipo de pagador de pensión
	 */
	private String nombreTpPagadorPension;
	/**
	 * Número celular del administrador del aportante.
	 */
	private String celularAportante;
	/**
	 * Correo electrónico del administrador del aportante.
	 */
	private String correoAdministrador;
	/**
	 * Nombre completo del representante legal.
	 */
	private String nombreCompletoRl;
	/**
	 * Nombre completo del aportante.
	 */
	private String nombreCompletoAportante;
	/**
	 * Correo electrónico al que se debe enviar la información por mail. 
	 */
	private String correoEnvioMail;
	/**
	 * Indicador que especifica si el apartante tiene derecho amparado por la Ley 1233
	 */
	private boolean aportanteTieneDerechoLey1233;
	/**
	 * Dependencias de tipo secretarias que pertenecen al aportante y se deben eliminar
	 */
	private Collection<FilialMunicipioDTO> depenciasSecretariasEliminar;
	/**
	 * Dependencias de tipo secretarias que pertenecen al aportante y se deben incluir/agregar
	 */
	private Collection<FilialMunicipioDTO> depenciasSecretariasAgregar;
	/**
	 * Indica el situación del aportante respecto a la migración de datos
	 */
	private boolean aportanteMigrado;
	/**
	 * Tipo de organismo.
	 */
	private Integer tipoOrg;
	/**
	 * Fecha de registro mercantil.
	 */
	private Calendar fechaRegistroMercantil;
	
	/**
	 * These String codes sit beside the Integer idDepartamentoAportante and idMunicipioAportante.
	 * equals compares the Integer ids but not these codes, so two DTOs that differ only here
	 * compare equal.
	 */
	private String codDepartamentoAportante;
	
	private String codMunicipioAportante;
	
	/**
	 * None of the fields from here through autorizadoAportante4 take part in equals; a change
	 * confined to them is invisible to that comparison.
	 */
	private Integer aporteCajaCompensacion;
	
	private Integer pagoElectronicoOtrosCanales;
	
	private Integer actualizoInformacion;
	
	/**
	 * A Calendar is mutable and the setter keeps the caller's instance, so later changes made
	 * through that reference show up in this DTO.
	 */
	private Calendar fechaActInformacion;
	
	private String tipoDocumentoAportante;
	
	private Integer identificadorUsuario;
	
	private String autorizadoAportante4;
	/** Indicador para indicar si al aportante se le realizó la consulta de las obligatoriedades del aportante **/
	private boolean consultaObligatoriedades = false;
	/** Id del ID_SEG_USUARIO_APTE del aportante  **/
	private Integer idSegUsuarioApte;
	/** Id del ID_SEG_ROL_APTE del aportante  **/
	private Integer idSegRolApte;
	/** Número de máximo de errores permitidos al realizar el procedo de validación del aporte **/
	private Integer numeroMaximoErrores;
	/** Determina si se va a generar archivo CSV con los errores del aporte **/
	private boolean generarArchivoErroresCSV = false;
	/** Aportante en edición **/
	private boolean enEdicion = false;
	
	/**
	 * Returns the stored Calendar itself, so a caller that calls add or set on the result changes
	 * this DTO's value too.
	 */
	public Calendar getFechaRegistroMercantil() {
		return fechaRegistroMercantil;
	}

	public void setFechaRegistroMercantil(Calendar fechaRegistroMercantil) {
		this.fechaRegistroMercantil = fechaRegistroMercantil;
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

	/**
	 * Not read by equals, unlike most of the classification Integers such as tipoEmpresa or
	 * idClaseAportante.
	 */
	public Integer getTipoOrg() {
		return tipoOrg;
	}

	public void setTipoOrg(Integer tipoOrg) {
		this.tipoOrg = tipoOrg;
	}

	/**
	 * Backed by a primitive boolean, so it reads false until set and can't be null; equals ignores
	 * it.
	 */
	public boolean isAportanteMigrado() {
		return aportanteMigrado;
	}

	public void setAportanteMigrado(boolean aportanteMigrado) {
		this.aportanteMigrado = aportanteMigrado;
	}

	/**
	 * Returns the stored collection itself, or null if it was never set; adding or removing
	 * elements through the result changes what this DTO carries.
	 */
	public Collection<FilialMunicipioDTO> getDepenciasSecretariasEliminar() {
		return depenciasSecretariasEliminar;
	}

	public void setDepenciasSecretariasEliminar(
			Collection<FilialMunicipioDTO> depenciasSecretariasEliminar) {
		this.depenciasSecretariasEliminar = depenciasSecretariasEliminar;
	}

	/**
	 * Same sharing rule as the elimination list: the caller gets the very collection this DTO
	 * holds, and equals compares neither list.
	 */
	public Collection<FilialMunicipioDTO> getDepenciasSecretariasAgregar() {
		return depenciasSecretariasAgregar;
	}

	public void setDepenciasSecretariasAgregar(
			Collection<FilialMunicipioDTO> depenciasSecretariasAgregar) {
		this.depenciasSecretariasAgregar = depenciasSecretariasAgregar;
	}

	public boolean isAportanteTieneDerechoLey1233() {
		return aportanteTieneDerechoLey1233;
	}

	public void setAportanteTieneDerechoLey1233(boolean aportanteTieneDerechoLey1233) {
		this.aportanteTieneDerechoLey1233 = aportanteTieneDerechoLey1233;
	}

	/**
	 * Raw Collection: this class fixes no element type, so callers must cast elements themselves;
	 * equals does not compare it.
	 */
	public Collection getCollectionNormatividadApt() {
		return collectionNormatividadApt;
	}

	public void setCollectionNormatividadApt(Collection collectionNormatividadApt) {
		this.collectionNormatividadApt = collectionNormatividadApt;
	}

	public Integer getAccion() {
		return accion;
	}

	public void setAccion(Integer accion) {
		this.accion = accion;
	}

	/**
	 * May return null when no VO was attached; equals only compares VOs when both DTOs return
	 * non-null here.
	 */
	public AportanteVO getAportanteVO() {
		return aportanteVO;
	}

	public void setAportanteVO(AportanteVO aportanteVO) {
		this.aportanteVO = aportanteVO;
	}

	public String getIdTipoPersonaFinanciera() {
		return idTipoPersonaFinanciera;
	}

	public void setIdTipoPersonaFinanciera(String idTipoPersonaFinanciera) {
		this.idTipoPersonaFinanciera = idTipoPersonaFinanciera;
	}

	public Long getIdAportante() {
		return idAportante;
	}

	public void setIdAportante(Long idAportante) {
		this.idAportante = idAportante;
	}

	public String getNombreAportante() {
		return nombreAportante;
	}

	public void setNombreAportante(String nombreAportante) {
		this.nombreAportante = nombreAportante;
	}

	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}

	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}

	public String getDigitoVerificacion() {
		return digitoVerificacion;
	}

	public void setDigitoVerificacion(String digitoVerificacion) {
		this.digitoVerificacion = digitoVerificacion;
	}

	public Integer getIdClaseAportante() {
		return idClaseAportante;
	}

	public void setIdClaseAportante(Integer idClaseAportante) {
		this.idClaseAportante = idClaseAportante;
	}

	public Integer getIdTipoAportante() {
		return idTipoAportante;
	}

	public void setIdTipoAportante(Integer idTipoAportante) {
		this.idTipoAportante = idTipoAportante;
	}

	public Integer getTipoEmpresa() {
		return tipoEmpresa;
	}

	public void setTipoEmpresa(Integer tipoEmpresa) {
		this.tipoEmpresa = tipoEmpresa;
	}

	public Integer getFormaPresentacion() {
		return formaPresentacion;
	}

	public void setFormaPresentacion(Integer formaPresentacion) {
		this.formaPresentacion = formaPresentacion;
	}

	public String getTipoPersona() {
		return tipoPersona;
	}

	public void setTipoPersona(String tipoPersona) {
		this.tipoPersona = tipoPersona;
	}

	public String getDireccionAportante() {
		return direccionAportante;
	}

	public void setDireccionAportante(String direccionAportante) {
		this.direccionAportante = direccionAportante;
	}

	public Integer getIdMunicipioAportante() {
		return idMunicipioAportante;
	}

	public void setIdMunicipioAportante(Integer idMunicipioAportante) {
		this.idMunicipioAportante = idMunicipioAportante;
	}

	public Integer getActividadEconomica() {
		return actividadEconomica;
	}

	public void setActividadEconomica(Integer actividadEconomica) {
		this.actividadEconomica = actividadEconomica;
	}
	

	public String getTelefonoAportante() {
		return telefonoAportante;
	}

	public void setTelefonoAportante(String telefonoAportante) {
		this.telefonoAportante = telefonoAportante;
	}

	public String getExtensionAportante() {
		return extensionAportante;
	}

	public void setExtensionAportante(String extensionAportante) {
		this.extensionAportante = extensionAportante;
	}

	public String getFaxAportante() {
		return faxAportante;
	}

	public void setFaxAportante(String faxAportante) {
		this.faxAportante = faxAportante;
	}

	public String getRlTipoIdentificacion() {
		return rlTipoIdentificacion;
	}

	public void setRlTipoIdentificacion(String rlTipoIdentificacion) {
		this.rlTipoIdentificacion = rlTipoIdentificacion;
	}

	public String getRlNumeroIdentificacion() {
		return rlNumeroIdentificacion;
	}

	public void setRlNumeroIdentificacion(String rlNumeroIdentificacion) {
		this.rlNumeroIdentificacion = rlNumeroIdentificacion;
	}

	public String getRlPrimerNombre() {
		return rlPrimerNombre;
	}

	public void setRlPrimerNombre(String rlPrimerNombre) {
		this.rlPrimerNombre = rlPrimerNombre;
	}

	public String getRlSegundoNombre() {
		return rlSegundoNombre;
	}

	public void setRlSegundoNombre(String rlSegundoNombre) {
		this.rlSegundoNombre = rlSegundoNombre;
	}

	public String getRlPrimerApellido() {
		return rlPrimerApellido;
	}

	public void setRlPrimerApellido(String rlPrimerApellido) {
		this.rlPrimerApellido = rlPrimerApellido;
	}

	public String getRlSegundoApellido() {
		return rlSegundoApellido;
	}

	public void setRlSegundoApellido(String rlSegundoApellido) {
		this.rlSegundoApellido = rlSegundoApellido;
	}

	public Integer getTipoAccion() {
		return tipoAccion;
	}

	public void setTipoAccion(Integer tipoAccion) {
		this.tipoAccion = tipoAccion;
	}

	public Calendar getFechaInicioAccion() {
		return fechaInicioAccion;
	}

	public void setFechaInicioAccion(Calendar fechaInicioAccion) {
		this.fechaInicioAccion = fechaInicioAccion;
	}

	public Calendar getFechaFinAccion() {
		return fechaFinAccion;
	}

	public void setFechaFinAccion(Calendar fechaFinAccion) {
		this.fechaFinAccion = fechaFinAccion;
	}

	public Integer getIdTipoPagador() {
		return idTipoPagador;
	}

	public void setIdTipoPagador(Integer idTipoPagador) {
		this.idTipoPagador = idTipoPagador;
	}

	public Integer getAporteMinEdu() {
		return aporteMinEdu;
	}

	public void setAporteMinEdu(Integer aporteMinEdu) {
		this.aporteMinEdu = aporteMinEdu;
	}

	public Integer getCajaCompensacionFamiliar() {
		return cajaCompensacionFamiliar;
	}

	public void setCajaCompensacionFamiliar(Integer cajaCompensacionFamiliar) {
		this.cajaCompensacionFamiliar = cajaCompensacionFamiliar;
	}

	/**
	 * Overrides the CommonDTO accessor, so code that holds this object as a CommonDTO reads and
	 * writes this class's own fechaInicioVigencia field.
	 */
	@Override
	public Calendar getFechaInicioVigencia() {
		return fechaInicioVigencia;
	}

	@Override
	public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
		this.fechaInicioVigencia = fechaInicioVigencia;
	}

	public Integer getVigente() {
		return vigente;
	}

	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	/**
	 * Overrides the CommonDTO accessor as well, so fechaFinVigencia set through either type lands
	 * in this class's field.
	 */
	@Override
	public Calendar getFechaFinVigencia() {
		return fechaFinVigencia;
	}

	@Override
	public void setFechaFinVigencia(Calendar fechaFinVigencia) {
		this.fechaFinVigencia = fechaFinVigencia;
	}

	public String getApellidoAportante() {
		return apellidoAportante;
	}

	public void setApellidoAportante(String apellidoAportante) {
		this.apellidoAportante = apellidoAportante;
	}

	public String getCausaFinVigencia() {
		return causaFinVigencia;
	}

	public void setCausaFinVigencia(String causaFinVigencia) {
		this.causaFinVigencia = causaFinVigencia;
	}

	public String getNombreTipoDocumento() {
		return nombreTipoDocumento;
	}

	public void setNombreTipoDocumento(String nombreTipoDocumento) {
		this.nombreTipoDocumento = nombreTipoDocumento;
	}

	public String getNombreEmpresa() {
		return nombreEmpresa;
	}

	public void setNombreEmpresa(String nombreEmpresa) {
		this.nombreEmpresa = nombreEmpresa;
	}
	
	

	public String getNombreTipoAportante() {
		return nombreTipoAportante;
	}

	public void setNombreTipoAportante(String nombreTipoAportante) {
		this.nombreTipoAportante = nombreTipoAportante;
	}
	
    public Integer getIdDepartamentoAportante() {
		return idDepartamentoAportante;
	}

	public void setIdDepartamentoAportante(Integer idDepartamentoAportante) {
		this.idDepartamentoAportante = idDepartamentoAportante;
	}

	public Integer getIdArp() {
		return idArp;
	}

	public void setIdArp(Integer idArp) {
		this.idArp = idArp;
	}

	public String getDescripcionActividadEconomica() {
		return descripcionActividadEconomica;
	}

	public void setDescripcionActividadEconomica(
			String descripcionActividadEconomica) {
		this.descripcionActividadEconomica = descripcionActividadEconomica;
	}
	
	public String getCodActividadEconomica() {
		return codActividadEconomica;
	}

	public void setCodActividadEconomica(String codActividadEconomica) {
		this.codActividadEconomica = codActividadEconomica;
	}

	public Integer getMaximoCotizantes() {
		return maximoCotizantes;
	}

	public void setMaximoCotizantes(Integer maximoCotizantes) {
		this.maximoCotizantes = maximoCotizantes;
	}

	public Integer getMinimoCotizantes() {
		return minimoCotizantes;
	}

	public void setMinimoCotizantes(Integer minimoCotizantes) {
		this.minimoCotizantes = minimoCotizantes;
	}

	/**
	 * Read by getCorreoEnvioMail as the first choice for the mail address, before
	 * correoAdministrador.
	 */
	public String getCorreo() {
		return correo;
	}

	public void setCorreo(String correo) {
		this.correo = correo;
	}



	/**
	 * Static, so one logger is shared by every instance and it is not part of the serialized
	 * state.
	 */
	private static Logger log = Logger.getLogger(AportanteDTO.class);
	
	/**
	 * Returns false at the first compared field whose values differ, after logging that field's
	 * name. A field that is null on either side is skipped, so two DTOs with no overlapping
	 * non-null fields compare equal. Example: this.idAportante = 5 and other.idAportante = null
	 * pass that check; 5 against 6 returns false.
	 */
	@Override
	public boolean equals(Object obj){
		// The cast runs before any check, so an argument of another type throws ClassCastException
		// instead of returning false; only an AportanteDTO or null gets a boolean back.
		AportanteDTO objCompare  = (AportanteDTO) obj;
		// Casting null yields null, so a null argument reaches this check and returns false
		// without logging.
		if(objCompare == null){
			return false;
		}
		// Integer.equals compares numeric values, not references: two separately boxed 200 values
		// are equal here, although == would report them as different objects.
		if(accion !=null && (objCompare.getAccion()!=null)){
			if (!accion.equals(objCompare.getAccion()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: accion ");
				return false;
			}
		}
		if(actividadEconomica != null && (objCompare.getActividadEconomica()!=null)){
			if (!actividadEconomica.equals(objCompare.getActividadEconomica()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: actividadEconomica ");
				return false;
			}
		}
		if(apellidoAportante != null && (objCompare.getApellidoAportante()!=null)){
			if (!apellidoAportante.equals(objCompare.getApellidoAportante()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: apellidoAportante ");
				return false;
			}
		}
		if(aporteMinEdu != null && (objCompare.getAporteMinEdu()!=null)){
			if (!aporteMinEdu.equals(objCompare.getAporteMinEdu()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: aporteMinEdu ");
				return false;
			}
		}
		// Only cajaCompensacionFamiliar is compared; the separate aporteCajaCompensacion field
		// plays no part in equals.
		if(cajaCompensacionFamiliar != null && (objCompare.getCajaCompensacionFamiliar())!=null){
			if (!cajaCompensacionFamiliar.equals(objCompare.getCajaCompensacionFamiliar()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: cajaCompensacionFamiliar ");
				return false;
			}
		}
		if(causaFinVigencia != null && (objCompare.getCausaFinVigencia())!=null){
			if (!causaFinVigencia.equals(objCompare.getCausaFinVigencia()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: causaFinVigencia ");
				return false;
			}
		}
		if(codActividadEconomica != null && ( objCompare.getCodActividadEconomica() != null)){
			if(!codActividadEconomica.equals( objCompare.getCodActividadEconomica())){
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: codActividadEconomica");
				return false;
			}
		}
		
		// Unlike the other fields, correo is compared whenever this side is non-null, even if the
		// other side is null. So a.equals(b) with a.correo set and b.correo null returns false,
		// while b.equals(a) skips the check and can return true.
		if(correo!=null && (!correo.equals(objCompare.getCorreo()))){
			log.info("MRojas: Diferencias en el AportanteDTO en el campo: correo ");
			return false;
		}
		
		if(descripcionActividadEconomica != null && (objCompare.getDescripcionActividadEconomica()!=null)){
			if (!descripcionActividadEconomica.equals(objCompare.getDescripcionActividadEconomica()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: descripcionActividadEconomica ");
				return false;
			}
		}
		
		// Reads the other object's private field directly, which Java allows inside the same
		// class; the getter returns the same field, so both forms give the same value.
		if(digitoVerificacion != null && (objCompare.digitoVerificacion!=null)){
			if (!digitoVerificacion.equals(objCompare.getDigitoVerificacion()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: digitoVerificacion ");
				return false;
			}
		}
		
		if(direccionAportante != null && (objCompare.direccionAportante!=null)){
			if (!direccionAportante.equals(objCompare.getDireccionAportante()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: direccionAportante ");
				return false;
			}
		}
		
		if(extensionAportante != null && (objCompare.extensionAportante!=null)){
			if (!extensionAportante.equals(objCompare.getExtensionAportante()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: extensionAportante ");
				return false;
			}
		}
		
		if(faxAportante != null && (objCompare.faxAportante!=null)){
			if (!faxAportante.equals(objCompare.getFaxAportante()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: faxAportante ");
				return false;
			}
		}		
		
		// Calendar.equals also compares calendar settings such as the time zone, not only the
		// instant. Two calendars for the same moment in different zones therefore make the DTOs
		// unequal.
		if(fechaFinAccion != null && (objCompare.fechaFinAccion!=null)){
			if (!fechaFinAccion.equals(objCompare.getFechaFinAccion()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: fechaFinAccion ");
				return false;
			}
		}	
		
		if(fechaFinVigencia != null && (objCompare.fechaFinVigencia!=null)){
			if (!fechaFinVigencia.equals(objCompare.getFechaFinVigencia()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: fechaFinVigencia ");
				return false;
			}
		}	
		
		if(fechaInicioAccion != null && (objCompare.fechaInicioAccion!=null)){
			if (!fechaInicioAccion.equals(objCompare.getFechaInicioAccion()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: fechaInicioAccion ");
				return false;
			}
		}	
		
		if(fechaInicioVigencia != null && (objCompare.fechaInicioVigencia!=null)){
			if (!fechaInicioVigencia.equals(objCompare.getFechaInicioVigencia()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: fechaInicioVigencia ");
				return false;
			}
		}	
		
		if(formaPresentacion != null && (objCompare.formaPresentacion!=null)){
			if (!formaPresentacion.equals(objCompare.getFormaPresentacion()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: formaPresentacion ");
				return false;
			}
		}	
		
		// Matching ids do not end the comparison early; every later field is still checked, so
		// equal ids with a different name still give false. A null id on either side skips this
		// check entirely.
		if(idAportante != null && (objCompare.idAportante!=null)){
			if (!idAportante.equals(objCompare.getIdAportante()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: idAportante ");
				return false;
			}
		}	
		
		if(idArp != null && (objCompare.idArp!=null)){
			if (!idArp.equals(objCompare.getIdArp()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: idArp ");
				return false;
			}
		}	
		
		if(idClaseAportante != null && (objCompare.idClaseAportante!=null)){
			if (!idClaseAportante.equals(objCompare.getIdClaseAportante()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: idClaseAportante ");
				return false;
			}
		}	
		
		if(idDepartamentoAportante != null && (objCompare.idDepartamentoAportante!=null)){
			if (!idDepartamentoAportante.equals(objCompare.getIdDepartamentoAportante()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: idDepartamentoAportante ");
				return false;
			}
		}	
		
		if(idMunicipioAportante != null && (objCompare.idMunicipioAportante!=null)){
			if (!idMunicipioAportante.equals(objCompare.getIdMunicipioAportante()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: idMunicipioAportante ");
				return false;
			}
		}
		
		if(idTipoAportante != null && (objCompare.idTipoAportante!=null)){
			if (!idTipoAportante.equals(objCompare.getIdTipoAportante()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: idTipoAportante ");
				return false;
			}
		}
		
		if(idTipoPagador != null && (objCompare.idTipoPagador!=null)){
			if (!idTipoPagador.equals(objCompare.getIdTipoPagador()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: idTipoPagador ");
				return false;
			}
		}
		
		if(idTipoPersonaFinanciera != null && (objCompare.idTipoPersonaFinanciera!=null)){
			if (!idTipoPersonaFinanciera.equals(objCompare.getIdTipoPersonaFinanciera()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: idTipoPersonaFinanciera ");
				return false;
			}
		}
		
		if(maximoCotizantes != null && (objCompare.maximoCotizantes!=null)){
			if (!maximoCotizantes.equals(objCompare.getMaximoCotizantes()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: maximoCotizantes ");
				return false;
			}
		}
		
		if(minimoCotizantes != null && (objCompare.minimoCotizantes!=null)){
			if (!minimoCotizantes.equals(objCompare.getMinimoCotizantes()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: minimoCotizantes ");
				return false;
			}
		}
		
		if(nombreAportante != null && (objCompare.nombreAportante!=null)){
			if (!nombreAportante.equals(objCompare.getNombreAportante()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: nombreAportante ");
				return false;
			}
		}
		
		if(nombreEmpresa != null && (objCompare.nombreEmpresa!=null)){
			if (!nombreEmpresa.equals(objCompare.getNombreEmpresa()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: nombreEmpresa ");
				return false;
			}
		}
		
		if(nombreTipoAportante != null && (objCompare.nombreTipoAportante!=null)){
			if (!nombreTipoAportante.equals(objCompare.getNombreTipoAportante()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: nombreTipoAportante ");
				return false;
			}
		}
		
		if(nombreTipoDocumento != null && (objCompare.nombreTipoDocumento!=null)){
			if (!nombreTipoDocumento.equals(objCompare.getNombreTipoDocumento()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: nombreTipoDocumento ");
				return false;
			}
		}
		
		if(numeroIdentificacion != null && (objCompare.numeroIdentificacion!=null)){
			if (!numeroIdentificacion.equals(objCompare.getNumeroIdentificacion()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: numeroIdentificacion ");
				return false;
			}
		}
		
		if(rlNumeroIdentificacion != null && (objCompare.rlNumeroIdentificacion!=null)){
			if (!rlNumeroIdentificacion.equals(objCompare.getRlNumeroIdentificacion()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: rlNumeroIdentificacion ");
				return false;
			}
		}
		
		if(rlPrimerApellido != null && (objCompare.rlPrimerApellido!=null)){
			if (!rlPrimerApellido.equals(objCompare.getRlPrimerApellido()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: rlPrimerApellido ");
				return false;
			}
		}
		
		if(rlPrimerNombre != null && (objCompare.rlPrimerNombre!=null)){
			if (!rlPrimerNombre.equals(objCompare.getRlPrimerNombre()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: rlPrimerNombre ");
				return false;
			}
		}
		
		if(rlSegundoApellido != null && (objCompare.rlSegundoApellido!=null)){
			if (!rlSegundoApellido.equals(objCompare.getRlSegundoApellido()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: rlSegundoApellido ");
				return false;
			}
		}
		
		if(rlSegundoNombre != null && (objCompare.rlSegundoNombre!=null)){
			if (!rlSegundoNombre.equals(objCompare.getRlSegundoNombre()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: rlSegundoNombre ");
				return false;
			}
		}
		
		if(rlTipoIdentificacion != null && (objCompare.rlTipoIdentificacion != null)){
			if(!rlTipoIdentificacion.equals(objCompare.getRlTipoIdentificacion())){
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: rlTipoIdentificacion ");
				return false;
			}
		}
		
		if(telefonoAportante != null && (objCompare.telefonoAportante != null)){
			if(!telefonoAportante.equals(objCompare.getTelefonoAportante())){
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: telefonoAportante ");
				return false;
			}
		}
		
		if(tipoAccion != null && (objCompare.tipoAccion != null)){
			if(!tipoAccion.equals(objCompare.getTipoAccion())){
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: tipoAccion ");
				return false;
			}
		}
		
		if(tipoEmpresa != null && (objCompare.tipoEmpresa!=null)){
			if (!tipoEmpresa.equals(objCompare.getTipoEmpresa()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: tipoEmpresa ");
				return false;
			}
		}
		
		// tipoIdentificacion is compared here although its accessors are declared after the equals
		// methods; declaration order has no effect on this.
		if(tipoIdentificacion != null && (objCompare.tipoIdentificacion!=null)){
			if (!tipoIdentificacion.equals(objCompare.getTipoIdentificacion()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: tipoIdentificacion ");
				return false;
			}
		}	
		
		if(tipoPersona != null && (objCompare.tipoPersona!=null)){
			if (!tipoPersona.equals(objCompare.getTipoPersona()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: tipoPersona ");
				return false;
			}
		}	
		
		// vigente is compared on the DTO itself; the wrapped VO's getVigente is compared
		// separately inside the private overload.
		if(vigente != null && (objCompare.vigente!=null)){
			if (!vigente.equals(objCompare.getVigente()) ) {
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: vigente ");
				return false;
			}
		}	
		
		// The VO comparison runs last, only after every DTO field above has matched, and only when
		// both DTOs carry a VO.
		if(aportanteVO!=null && (objCompare.getAportanteVO()!=null)){
			// The argument's static type is AportanteVO, so Java picks the more specific private
			// equals(AportanteVO) overload rather than recursing into equals(Object).
			if(!equals(objCompare.getAportanteVO())){
				log.info("MRojas: Diferencias en el AportanteDTO en el campo: AportanteVO ");
				return false;
			}
		}
		
		// Reached for every successful comparison, so each equal result also writes one info line.
		log.info("MRojas: No se encontraron diferencias en los datos del aportante");
		return true;
	}
	/**
	 * Compares this DTO's aportanteVO with aptVO field by field, returning false at the first
	 * difference and true otherwise. Both must be non-null; the single caller guarantees this
	 * before calling. No log line is written here; only the caller's message marks a VO
	 * difference.
	 */
	private boolean equals(AportanteVO aptVO){

		// Same skipping rule as the DTO fields: a property that is null in either VO is not
		// compared.
		if(aportanteVO.getApellido() != null && (aptVO.getApellido()!=null)){
			if(!aportanteVO.getApellido().equals(aptVO.getApellido())){
				return false;
			}
		}
		
		if(aportanteVO.getAporteEsapMinedu() != null && (aptVO.getAporteEsapMinedu()!=null)){
			if(!aportanteVO.getAporteEsapMinedu().equals(aptVO.getAporteEsapMinedu())){
				return false;
			}
		}
		
		if(aportanteVO.getCausaFinVigencia() != null && (aptVO.getCausaFinVigencia()!=null)){
			if(!aportanteVO.getCausaFinVigencia().equals(aptVO.getCausaFinVigencia())){
				return false;
			}
		}
		
		if(aportanteVO.getCelular() != null && (aptVO.getCelular()!=null)){
			if(!aportanteVO.getCelular().equals(aptVO.getCelular())){
				return false;
			}
		}
		
		if(aportanteVO.getCodTpPersona() != null && (aptVO.getCodTpPersona()!=null)){
			if(!aportanteVO.getCodTpPersona().equals(aptVO.getCodTpPersona())){
				return false;
			}
		}
		
		if(aportanteVO.getCodTpPersonaFinanciera() != null && (aptVO.getCodTpPersonaFinanciera()!=null)){
			if(!aportanteVO.getCodTpPersonaFinanciera().equals(aptVO.getCodTpPersonaFinanciera())){
				return false;
			}
		}
		
		if(aportanteVO.getCorreo() != null && (aptVO.getCorreo()!=null)){
			if(!aportanteVO.getCorreo().equals(aptVO.getCorreo())){
				return false;
			}
		}
		
		if(aportanteVO.getCtaEntidadFinanciera() != null && (aptVO.getCtaEntidadFinanciera()!=null)){
			if(!aportanteVO.getCtaEntidadFinanciera().equals(aptVO.getCtaEntidadFinanciera())){
				return false;
			}
		}
		
		if(aportanteVO.getDigitoVerificacion() != null && (aptVO.getDigitoVerificacion()!=null)){
			if(!aportanteVO.getDigitoVerificacion().equals(aptVO.getDigitoVerificacion())){
				return false;
			}
		}
		
		if(aportanteVO.getDireccion() != null && (aptVO.getDireccion()!=null)){
			if(!aportanteVO.getDireccion().equals(aptVO.getDireccion())){
				return false;
			}
		}
		
		if(aportanteVO.getExtension() != null && (aptVO.getExtension()!=null)){
			if(!aportanteVO.getExtension().equals(aptVO.getExtension())){
				return false;
			}
		}
		
		if(aportanteVO.getFax() != null && (aptVO.getFax()!=null)){
			if(!aportanteVO.getFax().equals(aptVO.getFax())){
				return false;
			}
		}
		
		if(aportanteVO.getFechaFinAccion() != null && (aptVO.getFechaFinAccion()!=null)){
			if(!aportanteVO.getFechaFinAccion().equals(aptVO.getFechaFinAccion())){
				return false;
			}
		}
		
		if(aportanteVO.getFechaFinVigencia() != null && (aptVO.getFechaFinVigencia()!=null)){
			if(!aportanteVO.getFechaFinVigencia().equals(aptVO.getFechaFinVigencia())){
				return false;
			}
		}
		
		if(aportanteVO.getFechaInicioAccion() != null && (aptVO.getFechaInicioAccion()!=null)){
			if(!aportanteVO.getFechaInicioAccion().equals(aptVO.getFechaInicioAccion())){
				return false;
			}
		}
		
		if(aportanteVO.getFechaInicioVigencia() != null && (aptVO.getFechaInicioVigencia()!=null)){
			if(!aportanteVO.getFechaInicioVigencia().equals(aptVO.getFechaInicioVigencia())){
				return false;
			}
		}
		
		// Modification timestamps are compared too, so two VOs for the same aportante saved at
		// different times are reported as different.
		if(aportanteVO.getFechaModificacion() != null && (aptVO.getFechaModificacion()!=null)){
			if(!aportanteVO.getFechaModificacion().equals(aptVO.getFechaModificacion())){
				return false;
			}
		}
		
		if(aportanteVO.getIdArp() != null && (aptVO.getIdArp()!=null)){
			if(!aportanteVO.getIdArp().equals(aptVO.getIdArp())){
				return false;
			}
		}
		
		if(aportanteVO.getIdCcf() != null && (aptVO.getIdCcf()!=null)){
			if(!aportanteVO.getIdCcf().equals(aptVO.getIdCcf())){
				return false;
			}
		}
		
		if(aportanteVO.getIdSoiActividadEcon() != null && (aptVO.getIdSoiActividadEcon()!=null)){
			if(!aportanteVO.getIdSoiActividadEcon().equals(aptVO.getIdSoiActividadEcon())){
				return false;
			}
		}
		
		if(aportanteVO.getIdSoiAportante() != null && (aptVO.getIdSoiAportante()!=null)){
			if(!aportanteVO.getIdSoiAportante().equals(aptVO.getIdSoiAportante())){
				return false;
			}
		}
		
		if(aportanteVO.getIdSoiClaseAportante() != null && (aptVO.getIdSoiClaseAportante()!=null)){
			if(!aportanteVO.getIdSoiClaseAportante().equals(aptVO.getIdSoiClaseAportante())){
				return false;
			}
		}
		
		if(aportanteVO.getIdSoiFormaPresentacion() != null && (aptVO.getIdSoiFormaPresentacion()!=null)){
			if(!aportanteVO.getIdSoiFormaPresentacion().equals(aptVO.getIdSoiFormaPresentacion())){
				return false;
			}
		}
		
		if(aportanteVO.getIdSoiMunicipio() != null && (aptVO.getIdSoiMunicipio()!=null)){
			if(!aportanteVO.getIdSoiMunicipio().equals(aptVO.getIdSoiMunicipio())){
				return false;
			}
		}
		
		if(aportanteVO.getIdSoiTpAccion() != null && (aptVO.getIdSoiTpAccion()!=null)){
			if(!aportanteVO.getIdSoiTpAccion().equals(aptVO.getIdSoiTpAccion())){
				return false;
			}
		}
		
		if(aportanteVO.getIdSoiTpAportante() != null && (aptVO.getIdSoiTpAportante()!=null)){
			if(!aportanteVO.getIdSoiTpAportante().equals(aptVO.getIdSoiTpAportante())){
				return false;
			}
		}
		
		if(aportanteVO.getIdSoiTpEmpresa() != null && (aptVO.getIdSoiTpEmpresa()!=null)){
			if(!aportanteVO.getIdSoiTpEmpresa().equals(aptVO.getIdSoiTpEmpresa())){
				return false;
			}
		}
		
		if(aportanteVO.getIdSoiTpIdentificacion() != null && (aptVO.getIdSoiTpIdentificacion()!=null)){
			if(!aportanteVO.getIdSoiTpIdentificacion().equals(aptVO.getIdSoiTpIdentificacion())){
				return false;
			}
		}
		
		if(aportanteVO.getIdSoiTpPagadorPension() != null && (aptVO.getIdSoiTpPagadorPension()!=null)){
			if(!aportanteVO.getIdSoiTpPagadorPension().equals(aptVO.getIdSoiTpPagadorPension())){
				return false;
			}
		}
		
		// The null checks show that these notification getters return object values, unlike the
		// DTO's own primitive infoViaCelular and infoViaCorreo, which equals never compares.
		if(aportanteVO.getInfoViaCelular() != null && (aptVO.getInfoViaCelular()!=null)){
			if(!aportanteVO.getInfoViaCelular().equals(aptVO.getInfoViaCelular())){
				return false;
			}
		}
		
		if(aportanteVO.getInfoViaCorreo() != null && (aptVO.getInfoViaCorreo()!=null)){
			if(!aportanteVO.getInfoViaCorreo().equals(aptVO.getInfoViaCorreo())){
				return false;
			}
		}
		
		// Creation and modification IP and user fields are compared as well, so a difference only
		// in who or where a change was made also yields false.
		if(aportanteVO.getIpCreacion() != null && (aptVO.getIpCreacion()!=null)){
			if(!aportanteVO.getIpCreacion().equals(aptVO.getIpCreacion())){
				return false;
			}
		}
		
		if(aportanteVO.getIpModificacion() != null && (aptVO.getIpModificacion()!=null)){
			if(!aportanteVO.getIpModificacion().equals(aptVO.getIpModificacion())){
				return false;
			}
		}
		
		if(aportanteVO.getNombre() != null && (aptVO.getNombre()!=null)){
			if(!aportanteVO.getNombre().equals(aptVO.getNombre())){
				return false;
			}
		}
		
		if(aportanteVO.getNumeroIdentificacion() != null && (aptVO.getNumeroIdentificacion()!=null)){
			if(!aportanteVO.getNumeroIdentificacion().equals(aptVO.getNumeroIdentificacion())){
				return false;
			}
		}
		
		if(aportanteVO.getRlIdTpIdentificacion() != null && (aptVO.getRlIdTpIdentificacion()!=null)){
			if(!aportanteVO.getRlIdTpIdentificacion().equals(aptVO.getRlIdTpIdentificacion())){
				return false;
			}
		}
		
		if(aportanteVO.getRlNumeroIdentificacion() != null && (aptVO.getRlNumeroIdentificacion()!=null)){
			if(!aportanteVO.getRlNumeroIdentificacion().equals(aptVO.getRlNumeroIdentificacion())){
				return false;
			}
		}
		
		if(aportanteVO.getRlPrimerApellido() != null && (aptVO.getRlPrimerApellido()!=null)){
			if(!aportanteVO.getRlPrimerApellido().equals(aptVO.getRlPrimerApellido())){
				return false;
			}
		}
		
		if(aportanteVO.getRlPrimerNombre() != null && (aptVO.getRlPrimerNombre()!=null)){
			if(!aportanteVO.getRlPrimerNombre().equals(aptVO.getRlPrimerNombre())){
				return false;
			}
		}
		
		if(aportanteVO.getRlSegundoApellido() != null && (aptVO.getRlSegundoApellido()!=null)){
			if(!aportanteVO.getRlSegundoApellido().equals(aptVO.getRlSegundoApellido())){
				return false;
			}
		}
		
		if(aportanteVO.getRlSegundoNombre() != null && (aptVO.getRlSegundoNombre()!=null)){
			if(!aportanteVO.getRlSegundoNombre().equals(aptVO.getRlSegundoNombre())){
				return false;
			}
		}
		
		if(aportanteVO.getTelefono() != null && (aptVO.getTelefono()!=null)){
			if(!aportanteVO.getTelefono().equals(aptVO.getTelefono())){
				return false;
			}
		}
		
		if(aportanteVO.getUsuarioCreacion() != null && (aptVO.getUsuarioCreacion()!=null)){
			if(!aportanteVO.getUsuarioCreacion().equals(aptVO.getUsuarioCreacion())){
				return false;
			}
		}
		
		if(aportanteVO.getUsuarioModificacion() != null && (aptVO.getUsuarioModificacion()!=null)){
			if(!aportanteVO.getUsuarioModificacion().equals(aptVO.getUsuarioModificacion())){
				return false;
			}
		}
		
		if(aportanteVO.getVigente() != null && (aptVO.getVigente()!=null)){
			if(!aportanteVO.getVigente().equals(aptVO.getVigente())){
				return false;
			}
		}
		
		// Reached only when no compared property differed, including the case where every property
		// was null on one side or the other.
		return true;
	}
	
	
	

	/**
	 * Primitive boolean: reads false until set and never null; equals does not compare it.
	 */
	public boolean isInfoViaCorreo() {
		return infoViaCorreo;
	}

	public void setInfoViaCorreo(boolean infoViaCorreo) {
		this.infoViaCorreo = infoViaCorreo;
	}

	/**
	 * Same as isInfoViaCorreo: defaults to false and is ignored by equals.
	 */
	public boolean isInfoViaCelular() {
		return infoViaCelular;
	}

	public void setInfoViaCelular(boolean infoViaCelular) {
		this.infoViaCelular = infoViaCelular;
	}

	/**
	 * Returns the Integer compared in equals; may be null, in which case that check is skipped.
	 */
	public Integer getTipoIdentificacion() {
		return tipoIdentificacion;
	}

	public void setTipoIdentificacion(Integer tipoIdentificacion) {
		this.tipoIdentificacion = tipoIdentificacion;
	}

	public String getCodTipoIdAportante() {
		return codTipoIdAportante;
	}

	public void setCodTipoIdAportante(String codTipoIdAportante) {
		this.codTipoIdAportante = codTipoIdAportante;
	}

	public String getNombreClaseAportante() {
		return nombreClaseAportante;
	}

	public void setNombreClaseAportante(String nombreClaseAportante) {
		this.nombreClaseAportante = nombreClaseAportante;
	}

	public String getNombreTipoEmpresa() {
		return nombreTipoEmpresa;
	}

	public void setNombreTipoEmpresa(String nombreTipoEmpresa) {
		this.nombreTipoEmpresa = nombreTipoEmpresa;
	}

	public String getNombreTipoPersona() {
		return nombreTipoPersona;
	}

	public void setNombreTipoPersona(String nombreTipoPersona) {
		this.nombreTipoPersona = nombreTipoPersona;
	}

	public String getNombreFormaPresentacion() {
		return nombreFormaPresentacion;
	}

	public void setNombreFormaPresentacion(String nombreFormaPresentacion) {
		this.nombreFormaPresentacion = nombreFormaPresentacion;
	}

	public String getNombreMunicipio() {
		return nombreMunicipio;
	}

	public void setNombreMunicipio(String nombreMunicipio) {
		this.nombreMunicipio = nombreMunicipio;
	}

	public String getNombreDepartamento() {
		return nombreDepartamento;
	}

	public void setNombreDepartamento(String nombreDepartamento) {
		this.nombreDepartamento = nombreDepartamento;
	}

	public String getNombreActividadEconomica() {
		return nombreActividadEconomica;
	}

	public void setNombreActividadEconomica(String nombreActividadEconomica) {
		this.nombreActividadEconomica = nombreActividadEconomica;
	}

	public String getCodIdRl() {
		return codIdRl;
	}

	public void setCodIdRl(String codIdRl) {
		this.codIdRl = codIdRl;
	}

	public String getNombreTpPagadorPension() {
		return nombreTpPagadorPension;
	}

	public void setNombreTpPagadorPension(String nombreTpPagadorPension) {
		this.nombreTpPagadorPension = nombreTpPagadorPension;
	}

	public String getCelularAportante() {
		return celularAportante;
	}

	public void setCelularAportante(String celularAportante) {
		this.celularAportante = celularAportante;
	}

	/**
	 * Fallback address used by getCorreoEnvioMail when correo is null or empty; equals ignores
	 * this field.
	 */
	public String getCorreoAdministrador() {
		return correoAdministrador;
	}

	public void setCorreoAdministrador(String correoAdministrador) {
		this.correoAdministrador = correoAdministrador;
	}

	/**
	 * @return the nombreCompletoRl
	 */
	public String getNombreCompletoRl() {
		// Builds the name from the four representative name fields, skipping null or empty parts,
		// and never returns null. Example: primer "Ana", segundo null, primer apellido "Ruiz",
		// segundo apellido "Gil" gives "Ana Ruiz Gil".
		StringBuilder nombreCompleto = new StringBuilder();
		if(rlPrimerNombre != null && !rlPrimerNombre.isEmpty()){
			nombreCompleto.append(rlPrimerNombre);
		}
		// The space goes before each later part, so an empty primer nombre with segundo "Luz"
		// gives " Luz", with a leading space.
		if(rlSegundoNombre != null && !rlSegundoNombre.isEmpty()){
			nombreCompleto.append(" ");
			nombreCompleto.append(rlSegundoNombre);
		}
		if(rlPrimerApellido != null && !rlPrimerApellido.isEmpty()){
			nombreCompleto.append(" ");
			nombreCompleto.append(rlPrimerApellido);
		}
		if(rlSegundoApellido != null && !rlSegundoApellido.isEmpty()){
			nombreCompleto.append(" ");
			nombreCompleto.append(rlSegundoApellido);
		}
		// The field is overwritten on every call and has no setter, so it only holds the result of
		// the last call; until the getter runs it stays null, including in a serialized copy.
		this.nombreCompletoRl = nombreCompleto.toString(); 
		return nombreCompletoRl;
	}

	/**
	 * @return the nombreCompletoAportante
	 */
	public String getNombreCompletoAportante() {
		// Joins nombreAportante and apellidoAportante with one space, skipping null or empty
		// parts. Example: "Ana" and "Ruiz" give "Ana Ruiz"; "Ana" with an empty apellido gives
		// "Ana"; both missing give an empty string.
		StringBuilder nombreCompleto = new StringBuilder();
		if(nombreAportante != null && !nombreAportante.isEmpty()){
			nombreCompleto.append(nombreAportante);
		}
		// Same leading-space rule as the representative name: a missing nombreAportante with
		// apellido "Gil" gives " Gil".
		if(apellidoAportante != null && !apellidoAportante.isEmpty()){
			nombreCompleto.append(" ");
			nombreCompleto.append(apellidoAportante);
		}
		// Cached into the field on each call; no setter exists, so the field is only ever written
		// here.
		this.nombreCompletoAportante = nombreCompleto.toString();
		return this.nombreCompletoAportante;
	}

	/**
	 * @return the correoEnvioMail
	 */
	public String getCorreoEnvioMail() {
		// Starts empty so the method never returns null. If correo is non-empty it wins, if not
		// then correoAdministrador, and otherwise the empty string is returned.
		String mail = "";
		if(correo !=null && !correo.isEmpty()){
			mail = correo;
		}
		else if(correoAdministrador !=null && !correoAdministrador.isEmpty()){
			mail = correoAdministrador;
		}
		// Like the name builders, the chosen address is stored back into the field, which has no
		// setter of its own.
		this.correoEnvioMail = mail;
		return correoEnvioMail;
	}

	/**
	 * @return the idSegUsuarioApte
	 */
	public Integer getIdSegUsuarioApte() {
		// Not compared by equals; may be null until set.
		return idSegUsuarioApte;
	}

	/**
	 * @param idSegUsuarioApte the idSegUsuarioApte to set
	 */
	public void setIdSegUsuarioApte(Integer idSegUsuarioApte) {
		this.idSegUsuarioApte = idSegUsuarioApte;
	}

	/**
	 * @return the idSegRolApte
	 */
	public Integer getIdSegRolApte() {
		return idSegRolApte;
	}

	/**
	 * @param idSegRolApte the idSegRolApte to set
	 */
	public void setIdSegRolApte(Integer idSegRolApte) {
		this.idSegRolApte = idSegRolApte;
	}

	/**
	 * Separate from cajaCompensacionFamiliar; equals reads only the latter.
	 */
	public Integer getAporteCajaCompensacion() {
		return aporteCajaCompensacion;
	}

	public void setAporteCajaCompensacion(Integer aporteCajaCompensacion) {
		this.aporteCajaCompensacion = aporteCajaCompensacion;
	}

	public Integer getActualizoInformacion() {
		return actualizoInformacion;
	}

	public void setActualizoInformacion(Integer actualizoInformacion) {
		this.actualizoInformacion = actualizoInformacion;
	}

	/**
	 * Returns the stored Calendar itself, so changes to the result also change this DTO.
	 */
	public Calendar getFechaActInformacion() {
		return fechaActInformacion;
	}

	public void setFechaActInformacion(Calendar fechaActInformacion) {
		this.fechaActInformacion = fechaActInformacion;
	}

	public String getTipoDocumentoAportante() {
		return tipoDocumentoAportante;
	}

	public void setTipoDocumentoAportante(String tipoDocumentoAportante) {
		this.tipoDocumentoAportante = tipoDocumentoAportante;
	}

	public Integer getIdentificadorUsuario() {
		return identificadorUsuario;
	}

	public void setIdentificadorUsuario(Integer identificadorUsuario) {
		this.identificadorUsuario = identificadorUsuario;
	}

	public Integer getPagoElectronicoOtrosCanales() {
		return pagoElectronicoOtrosCanales;
	}

	public void setPagoElectronicoOtrosCanales(Integer pagoElectronicoOtrosCanales) {
		this.pagoElectronicoOtrosCanales = pagoElectronicoOtrosCanales;
	}

	public String getAutorizadoAportante4() {
		return autorizadoAportante4;
	}

	public void setAutorizadoAportante4(String autorizadoAportante4) {
		this.autorizadoAportante4 = autorizadoAportante4;
	}

	/**
	 * @return the consultaObligatoriedades
	 */
	public boolean isConsultaObligatoriedades() {
		// Starts false from its initializer and stays false until set; equals ignores it.
		return consultaObligatoriedades;
	}

	/**
	 * @param consultaObligatoriedades the consultaObligatoriedades to set
	 */
	public void setConsultaObligatoriedades(boolean consultaObligatoriedades) {
		this.consultaObligatoriedades = consultaObligatoriedades;
	}

	/**
	 * @return the numeroMaximoErrores
	 */
	public Integer getNumeroMaximoErrores() {
		// Integer with no initializer, so it is null until set; callers reading it as a limit must
		// handle null before unboxing.
		return numeroMaximoErrores;
	}

	/**
	 * @param numeroMaximoErrores the numeroMaximoErrores to set
	 */
	public void setNumeroMaximoErrores(Integer numeroMaximoErrores) {
		this.numeroMaximoErrores = numeroMaximoErrores;
	}

	/**
	 * @return the generarArchivoErroresCSV
	 */
	public boolean isGenerarArchivoErroresCSV() {
		// Initialized to false, so no errors file is requested unless a caller sets it.
		return generarArchivoErroresCSV;
	}

	/**
	 * @param generarArchivoErroresCSV the generarArchivoErroresCSV to set
	 */
	public void setGenerarArchivoErroresCSV(boolean generarArchivoErroresCSV) {
		this.generarArchivoErroresCSV = generarArchivoErroresCSV;
	}

	/**
	 * @return the enEdicion
	 */
	public boolean isEnEdicion() {
		// Initialized to false and not compared by equals, so two DTOs differing only in this flag
		// compare equal.
		return enEdicion;
	}

	/**
	 * @param enEdicion the enEdicion to set
	 */
	public void setEnEdicion(boolean enEdicion) {
		this.enEdicion = enEdicion;
	}

	
}
