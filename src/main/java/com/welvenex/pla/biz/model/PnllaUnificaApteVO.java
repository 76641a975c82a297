/*
 * Holds one mutable record of plain fields, each read and written by its own getter and setter,
 * with no logic between them. Every field except idSoiPnllaUnificaApte carries a @Validador
 * annotation giving a name, a length and a required flag, and the class itself never reads those
 * values. equals, hashCode, toString and clone each walk all 46 fields in the same declared order,
 * so a field added to the class must be added to all four to keep them consistent. Copies made by
 * clone get fresh Calendar objects but share every other field value, and equality treats two
 * nulls as matching.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Declared final, so no subclass can exist; that lets equals use instanceof without losing
 * symmetry, since both sides are always exactly this class. Serializable is declared with no
 * custom read or write hooks, so default field serialization applies to every field, including the
 * four Calendar ones.
 */
public final class PnllaUnificaApteVO implements Serializable
{
	/**
	 * Fixed version stamp for Java serialization; changing it makes streams written under the old
	 * value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The nombre in each annotation matches its field name; longitud and requerido are kept only
	 * as annotation data, and no setter here checks them, so a value of any length, or null, can
	 * still be stored.
	 */
	@Validador(nombre = "codClaseAportante", longitud = 5, requerido = true)
	private String codClaseAportante;
	/**
	 * Many fields come in pairs, a cod... String and an idSoi... number with the same suffix, as
	 * here; nothing in the class ties the two together, so a caller that changes one must set the
	 * other itself.
	 */
	@Validador(nombre = "idSoiClaseAportante", longitud = 3, requerido = true)
	private Integer idSoiClaseAportante;
	@Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
	private String ipModificacion;
	/**
	 * Each of the four Calendar fields declares longitud 7 and holds a mutable object by
	 * reference; clone copies these four and shares everything else.
	 */
	@Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
	private Calendar fechaModificacion;
	@Validador(nombre = "usuarioModificacion", longitud = 50, requerido = false)
	private String usuarioModificacion;
	@Validador(nombre = "ipCreacion", longitud = 50, requerido = true)
	private String ipCreacion;
	@Validador(nombre = "fechaCreacion", longitud = 7, requerido = true)
	private Calendar fechaCreacion;
	@Validador(nombre = "usuarioCreacion", longitud = 50, requerido = true)
	private String usuarioCreacion;
	@Validador(nombre = "codFormaPresentacionVal", longitud = 5, requerido = true)
	private String codFormaPresentacionVal;
	@Validador(nombre = "idSoiFormaPresentacionVal", longitud = 3, requerido = true)
	private Integer idSoiFormaPresentacionVal;
	@Validador(nombre = "digitoVerificacionApte", longitud = 1, requerido = false)
	private String digitoVerificacionApte;
	@Validador(nombre = "idSoiTpIdentApte", longitud = 3, requerido = true)
	private Integer idSoiTpIdentApte;
	@Validador(nombre = "numeroIdentApte", longitud = 20, requerido = true)
	private String numeroIdentApte;
	@Validador(nombre = "codigoTpIdentApte", longitud = 5, requerido = true)
	private String codigoTpIdentApte;
	@Validador(nombre = "nombreAportante", longitud = 250, requerido = true)
	private String nombreAportante;
	/**
	 * One of four Long fields, with idSoiMunicipio, idSoiPlanillaUnificada and
	 * idSoiPnllaUnificaApte; every other numeric field is an Integer, so code that moves values
	 * between fields must convert the boxed type.
	 */
	@Validador(nombre = "idSoiAportante", longitud = 8, requerido = true)
	private Long idSoiAportante;
	@Validador(nombre = "idSoiTpPagadorPension", longitud = 3, requerido = false)
	private Integer idSoiTpPagadorPension;
	@Validador(nombre = "fechaFinAccion", longitud = 7, requerido = false)
	private Calendar fechaFinAccion;
	@Validador(nombre = "fechaInicioAccion", longitud = 7, requerido = false)
	private Calendar fechaInicioAccion;
	@Validador(nombre = "codTpAccion", longitud = 5, requerido = false)
	private String codTpAccion;
	@Validador(nombre = "idSoiTpAccion", longitud = 3, requerido = false)
	private Integer idSoiTpAccion;
	/**
	 * Of the six fields prefixed rl, only the two Segundo fields are declared with requerido
	 * false; the other four are declared required.
	 */
	@Validador(nombre = "rlSegundoApellido", longitud = 30, requerido = false)
	private String rlSegundoApellido;
	@Validador(nombre = "rlPrimerApellido", longitud = 20, requerido = true)
	private String rlPrimerApellido;
	@Validador(nombre = "rlSegundoNombre", longitud = 30, requerido = false)
	private String rlSegundoNombre;
	@Validador(nombre = "rlPrimerNombre", longitud = 20, requerido = true)
	private String rlPrimerNombre;
	@Validador(nombre = "rlNroIdentificacion", longitud = 20, requerido = true)
	private String rlNroIdentificacion;
	@Validador(nombre = "rlCodTpIdentificacion", longitud = 5, requerido = true)
	private String rlCodTpIdentificacion;
	/**
	 * fax and extension are declared optional while telefono is declared required, all three with
	 * longitud 10; as with every field, nothing in this class enforces either rule.
	 */
	@Validador(nombre = "fax", longitud = 10, requerido = false)
	private String fax;
	@Validador(nombre = "extension", longitud = 10, requerido = false)
	private String extension;
	@Validador(nombre = "telefono", longitud = 10, requerido = true)
	private String telefono;
	@Validador(nombre = "codActividadEcon", longitud = 5, requerido = true)
	private String codActividadEcon;
	@Validador(nombre = "idSoiActividadEcon", longitud = 4, requerido = true)
	private Integer idSoiActividadEcon;
	@Validador(nombre = "codMunicipio", longitud = 10, requerido = true)
	private String codMunicipio;
	@Validador(nombre = "idSoiMunicipio", longitud = 5, requerido = true)
	private Long idSoiMunicipio;
	@Validador(nombre = "codDepartamento", longitud = 5, requerido = true)
	private String codDepartamento;
	@Validador(nombre = "idSoiDepartamento", longitud = 3, requerido = true)
	private Integer idSoiDepartamento;
	@Validador(nombre = "dirCorrespondencia", longitud = 200, requerido = true)
	private String dirCorrespondencia;
	@Validador(nombre = "codTpPersona", longitud = 5, requerido = true)
	private String codTpPersona;
	@Validador(nombre = "codTpEmpresa", longitud = 5, requerido = true)
	private String codTpEmpresa;
	@Validador(nombre = "idSoiTpEmpresa", longitud = 3, requerido = true)
	private Integer idSoiTpEmpresa;
	@Validador(nombre = "codTpAportante", longitud = 5, requerido = true)
	private String codTpAportante;
	@Validador(nombre = "idSoiTpAportante", longitud = 3, requerido = true)
	private Integer idSoiTpAportante;
	@Validador(nombre = "codFormaPresentacion", longitud = 5, requerido = true)
	private String codFormaPresentacion;
	@Validador(nombre = "idSoiFormaPresentacion", longitud = 3, requerido = true)
	private Integer idSoiFormaPresentacion;
	@Validador(nombre = "idSoiPlanillaUnificada", longitud = 20, requerido = true)
	private Long idSoiPlanillaUnificada;
	private Long idSoiPnllaUnificaApte;
	
	/**
	 * Constructor de clase
	 */
	public PnllaUnificaApteVO()
	{
		
	}

	/**
	 * Getters return the stored value as is, null included; none of them computes a value or
	 * supplies a default, and a fresh instance returns null from every one until its setter runs.
	 */
	public String getCodClaseAportante()
	{
		return codClaseAportante;
	}

	public Integer getIdSoiClaseAportante()
	{
		return idSoiClaseAportante;
	}

	public String getIpModificacion()
	{
		return ipModificacion;
	}

	/**
	 * Returns the stored Calendar itself, not a copy, so a caller that calls set or add on the
	 * result changes this object's state, its equality and its hashCode; clone the result if a
	 * detached value is needed.
	 */
	public Calendar getFechaModificacion()
	{
		return fechaModificacion;
	}

	public String getUsuarioModificacion()
	{
		return usuarioModificacion;
	}

	public String getIpCreacion()
	{
		return ipCreacion;
	}

	public Calendar getFechaCreacion()
	{
		return fechaCreacion;
	}

	public String getUsuarioCreacion()
	{
		return usuarioCreacion;
	}

	public String getCodFormaPresentacionVal()
	{
		return codFormaPresentacionVal;
	}

	public Integer getIdSoiFormaPresentacionVal()
	{
		return idSoiFormaPresentacionVal;
	}

	public String getDigitoVerificacionApte()
	{
		return digitoVerificacionApte;
	}

	public Integer getIdSoiTpIdentApte()
	{
		return idSoiTpIdentApte;
	}

	public String getNumeroIdentApte()
	{
		return numeroIdentApte;
	}

	public String getCodigoTpIdentApte()
	{
		return codigoTpIdentApte;
	}

	public String getNombreAportante()
	{
		return nombreAportante;
	}

	public Long getIdSoiAportante()
	{
		return idSoiAportante;
	}

	public Integer getIdSoiTpPagadorPension()
	{
		return idSoiTpPagadorPension;
	}

	public Calendar getFechaFinAccion()
	{
		return fechaFinAccion;
	}

	public Calendar getFechaInicioAccion()
	{
		return fechaInicioAccion;
	}

	public String getCodTpAccion()
	{
		return codTpAccion;
	}

	public Integer getIdSoiTpAccion()
	{
		return idSoiTpAccion;
	}

	public String getRlSegundoApellido()
	{
		return rlSegundoApellido;
	}

	public String getRlPrimerApellido()
	{
		return rlPrimerApellido;
	}

	public String getRlSegundoNombre()
	{
		return rlSegundoNombre;
	}

	public String getRlPrimerNombre()
	{
		return rlPrimerNombre;
	}

	public String getRlNroIdentificacion()
	{
		return rlNroIdentificacion;
	}

	public String getRlCodTpIdentificacion()
	{
		return rlCodTpIdentificacion;
	}

	public String getFax()
	{
		return fax;
	}

	public String getExtension()
	{
		return extension;
	}

	public String getTelefono()
	{
		return telefono;
	}

	public String getCodActividadEcon()
	{
		return codActividadEcon;
	}

	public Integer getIdSoiActividadEcon()
	{
		return idSoiActividadEcon;
	}

	public String getCodMunicipio()
	{
		return codMunicipio;
	}

	public Long getIdSoiMunicipio()
	{
		return idSoiMunicipio;
	}

	public String getCodDepartamento()
	{
		return codDepartamento;
	}

	public Integer getIdSoiDepartamento()
	{
		return idSoiDepartamento;
	}

	public String getDirCorrespondencia()
	{
		return dirCorrespondencia;
	}

	public String getCodTpPersona()
	{
		return codTpPersona;
	}

	public String getCodTpEmpresa()
	{
		return codTpEmpresa;
	}

	public Integer getIdSoiTpEmpresa()
	{
		return idSoiTpEmpresa;
	}

	public String getCodTpAportante()
	{
		return codTpAportante;
	}

	public Integer getIdSoiTpAportante()
	{
		return idSoiTpAportante;
	}

	public String getCodFormaPresentacion()
	{
		return codFormaPresentacion;
	}

	public Integer getIdSoiFormaPresentacion()
	{
		return idSoiFormaPresentacion;
	}

	public Long getIdSoiPlanillaUnificada()
	{
		return idSoiPlanillaUnificada;
	}

	public Long getIdSoiPnllaUnificaApte()
	{
		return idSoiPnllaUnificaApte;
	}

	/**
	 * Setters assign the argument directly with no checks, so null, empty strings and values
	 * longer than the declared longitud are all accepted and kept.
	 */
	public void setCodClaseAportante(String codClaseAportante)
	{
		this.codClaseAportante = codClaseAportante;
	}

	public void setIdSoiClaseAportante(Integer idSoiClaseAportante)
	{
		this.idSoiClaseAportante = idSoiClaseAportante;
	}

	public void setIpModificacion(String ipModificacion)
	{
		this.ipModificacion = ipModificacion;
	}

	/**
	 * Stores the caller's Calendar reference, so later changes the caller makes to that object
	 * show through this record; the same holds for the other three Calendar setters.
	 */
	public void setFechaModificacion(Calendar fechaModificacion)
	{
		this.fechaModificacion = fechaModificacion;
	}

	public void setUsuarioModificacion(String usuarioModificacion)
	{
		this.usuarioModificacion = usuarioModificacion;
	}

	public void setIpCreacion(String ipCreacion)
	{
		this.ipCreacion = ipCreacion;
	}

	public void setFechaCreacion(Calendar fechaCreacion)
	{
		this.fechaCreacion = fechaCreacion;
	}

	public void setUsuarioCreacion(String usuarioCreacion)
	{
		this.usuarioCreacion = usuarioCreacion;
	}

	public void setCodFormaPresentacionVal(String codFormaPresentacionVal)
	{
		this.codFormaPresentacionVal = codFormaPresentacionVal;
	}

	public void setIdSoiFormaPresentacionVal(Integer idSoiFormaPresentacionVal)
	{
		this.idSoiFormaPresentacionVal = idSoiFormaPresentacionVal;
	}

	public void setDigitoVerificacionApte(String digitoVerificacionApte)
	{
		this.digitoVerificacionApte = digitoVerificacionApte;
	}

	public void setIdSoiTpIdentApte(Integer idSoiTpIdentApte)
	{
		this.idSoiTpIdentApte = idSoiTpIdentApte;
	}

	public void setNumeroIdentApte(String numeroIdentApte)
	{
		this.numeroIdentApte = numeroIdentApte;
	}

	public void setCodigoTpIdentApte(String codigoTpIdentApte)
	{
		this.codigoTpIdentApte = codigoTpIdentApte;
	}

	public void setNombreAportante(String nombreAportante)
	{
		this.nombreAportante = nombreAportante;
	}

	public void setIdSoiAportante(Long idSoiAportante)
	{
		this.idSoiAportante = idSoiAportante;
	}

	public void setIdSoiTpPagadorPension(Integer idSoiTpPagadorPension)
	{
		this.idSoiTpPagadorPension = idSoiTpPagadorPension;
	}

	public void setFechaFinAccion(Calendar fechaFinAccion)
	{
		this.fechaFinAccion = fechaFinAccion;
	}

	public void setFechaInicioAccion(Calendar fechaInicioAccion)
	{
		this.fechaInicioAccion = fechaInicioAccion;
	}

	public void setCodTpAccion(String codTpAccion)
	{
		this.codTpAccion = codTpAccion;
	}

	public void setIdSoiTpAccion(Integer idSoiTpAccion)
	{
		this.idSoiTpAccion = idSoiTpAccion;
	}

	public void setRlSegundoApellido(String rlSegundoApellido)
	{
		this.rlSegundoApellido = rlSegundoApellido;
	}

	public void setRlPrimerApellido(String rlPrimerApellido)
	{
		this.rlPrimerApellido = rlPrimerApellido;
	}

	public void setRlSegundoNombre(String rlSegundoNombre)
	{
		this.rlSegundoNombre = rlSegundoNombre;
	}

	public void setRlPrimerNombre(String rlPrimerNombre)
	{
		this.rlPrimerNombre = rlPrimerNombre;
	}

	public void setRlNroIdentificacion(String rlNroIdentificacion)
	{
		this.rlNroIdentificacion = rlNroIdentificacion;
	}

	public void setRlCodTpIdentificacion(String rlCodTpIdentificacion)
	{
		this.rlCodTpIdentificacion = rlCodTpIdentificacion;
	}

	public void setFax(String fax)
	{
		this.fax = fax;
	}

	public void setExtension(String extension)
	{
		this.extension = extension;
	}

	public void setTelefono(String telefono)
	{
		this.telefono = telefono;
	}

	public void setCodActividadEcon(String codActividadEcon)
	{
		this.codActividadEcon = codActividadEcon;
	}

	public void setIdSoiActividadEcon(Integer idSoiActividadEcon)
	{
		this.idSoiActividadEcon = idSoiActividadEcon;
	}

	public void setCodMunicipio(String codMunicipio)
	{
		this.codMunicipio = codMunicipio;
	}

	public void setIdSoiMunicipio(Long idSoiMunicipio)
	{
		this.idSoiMunicipio = idSoiMunicipio;
	}

	public void setCodDepartamento(String codDepartamento)
	{
		this.codDepartamento = codDepartamento;
	}

	public void setIdSoiDepartamento(Integer idSoiDepartamento)
	{
		this.idSoiDepartamento = idSoiDepartamento;
	}

	public void setDirCorrespondencia(String dirCorrespondencia)
	{
		this.dirCorrespondencia = dirCorrespondencia;
	}

	public void setCodTpPersona(String codTpPersona)
	{
		this.codTpPersona = codTpPersona;
	}

	public void setCodTpEmpresa(String codTpEmpresa)
	{
		this.codTpEmpresa = codTpEmpresa;
	}

	public void setIdSoiTpEmpresa(Integer idSoiTpEmpresa)
	{
		this.idSoiTpEmpresa = idSoiTpEmpresa;
	}

	public void setCodTpAportante(String codTpAportante)
	{
		this.codTpAportante = codTpAportante;
	}

	public void setIdSoiTpAportante(Integer idSoiTpAportante)
	{
		this.idSoiTpAportante = idSoiTpAportante;
	}

	public void setCodFormaPresentacion(String codFormaPresentacion)
	{
		this.codFormaPresentacion = codFormaPresentacion;
	}

	public void setIdSoiFormaPresentacion(Integer idSoiFormaPresentacion)
	{
		this.idSoiFormaPresentacion = idSoiFormaPresentacion;
	}

	public void setIdSoiPlanillaUnificada(Long idSoiPlanillaUnificada)
	{
		this.idSoiPlanillaUnificada = idSoiPlanillaUnificada;
	}

	/**
	 * The only setter whose field carries no annotation; the value set here still takes part in
	 * equals and hashCode like all the others.
	 */
	public void setIdSoiPnllaUnificaApte(Long idSoiPnllaUnificaApte)
	{
		this.idSoiPnllaUnificaApte = idSoiPnllaUnificaApte;
	}

	/**
	 * Builds one bracketed name=value segment per field, in declaration order, with nothing
	 * between segments; a null field prints as the text null.
	 */
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		// For example, with codClaseAportante set to AB and idSoiClaseAportante left null, the
		// output begins with [codClaseAportante=AB][idSoiClaseAportante=null].
		sb.append("[codClaseAportante=" + codClaseAportante + "]");
		sb.append("[idSoiClaseAportante=" + idSoiClaseAportante + "]");
		sb.append("[ipModificacion=" + ipModificacion + "]");
		// Calendar fields print through Calendar.toString, which lists the calendar's full
		// internal state rather than a short date, so these segments are much longer than the
		// others.
		sb.append("[fechaModificacion=" + fechaModificacion + "]");
		sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
		sb.append("[ipCreacion=" + ipCreacion + "]");
		sb.append("[fechaCreacion=" + fechaCreacion + "]");
		sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
		sb.append("[codFormaPresentacionVal=" + codFormaPresentacionVal + "]");
		sb.append("[idSoiFormaPresentacionVal=" + idSoiFormaPresentacionVal + "]");
		sb.append("[digitoVerificacionApte=" + digitoVerificacionApte + "]");
		sb.append("[idSoiTpIdentApte=" + idSoiTpIdentApte + "]");
		sb.append("[numeroIdentApte=" + numeroIdentApte + "]");
		sb.append("[codigoTpIdentApte=" + codigoTpIdentApte + "]");
		sb.append("[nombreAportante=" + nombreAportante + "]");
		sb.append("[idSoiAportante=" + idSoiAportante + "]");
		sb.append("[idSoiTpPagadorPension=" + idSoiTpPagadorPension + "]");
		sb.append("[fechaFinAccion=" + fechaFinAccion + "]");
		sb.append("[fechaInicioAccion=" + fechaInicioAccion + "]");
		sb.append("[codTpAccion=" + codTpAccion + "]");
		sb.append("[idSoiTpAccion=" + idSoiTpAccion + "]");
		sb.append("[rlSegundoApellido=" + rlSegundoApellido + "]");
		sb.append("[rlPrimerApellido=" + rlPrimerApellido + "]");
		sb.append("[rlSegundoNombre=" + rlSegundoNombre + "]");
		sb.append("[rlPrimerNombre=" + rlPrimerNombre + "]");
		sb.append("[rlNroIdentificacion=" + rlNroIdentificacion + "]");
		sb.append("[rlCodTpIdentificacion=" + rlCodTpIdentificacion + "]");
		sb.append("[fax=" + fax + "]");
		sb.append("[extension=" + extension + "]");
		sb.append("[telefono=" + telefono + "]");
		sb.append("[codActividadEcon=" + codActividadEcon + "]");
		sb.append("[idSoiActividadEcon=" + idSoiActividadEcon + "]");
		sb.append("[codMunicipio=" + codMunicipio + "]");
		sb.append("[idSoiMunicipio=" + idSoiMunicipio + "]");
		sb.append("[codDepartamento=" + codDepartamento + "]");
		sb.append("[idSoiDepartamento=" + idSoiDepartamento + "]");
		sb.append("[dirCorrespondencia=" + dirCorrespondencia + "]");
		sb.append("[codTpPersona=" + codTpPersona + "]");
		sb.append("[codTpEmpresa=" + codTpEmpresa + "]");
		sb.append("[idSoiTpEmpresa=" + idSoiTpEmpresa + "]");
		sb.append("[codTpAportante=" + codTpAportante + "]");
		sb.append("[idSoiTpAportante=" + idSoiTpAportante + "]");
		sb.append("[codFormaPresentacion=" + codFormaPresentacion + "]");
		sb.append("[idSoiFormaPresentacion=" + idSoiFormaPresentacion + "]");
		sb.append("[idSoiPlanillaUnificada=" + idSoiPlanillaUnificada + "]");
		sb.append("[idSoiPnllaUnificaApte=" + idSoiPnllaUnificaApte + "]");
		return sb.toString();
	}

	/**
	 * Produces an independent record whose fields match this one; after the call the copy equals
	 * the original and has the same hashCode, but later changes to either side's Calendar fields
	 * do not reach the other.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		// Builds the copy through the no-argument constructor rather than Object.clone; because
		// the class does not implement Cloneable, this path is what keeps the declared
		// CloneNotSupportedException from ever being thrown.
		PnllaUnificaApteVO object = new PnllaUnificaApteVO();
		// Strings, Integers and Longs are immutable, so the copy can share these references
		// directly without one record's changes reaching the other.
		object.codClaseAportante = codClaseAportante;
		object.idSoiClaseAportante = idSoiClaseAportante;
		object.ipModificacion = ipModificacion;
		// A null Calendar must be checked before calling clone, otherwise the call would throw
		// NullPointerException; a set Calendar is copied so that, say, adding a day to the
		// original's fechaModificacion leaves the copy's date unchanged.
		if (fechaModificacion != null)
		{
			object.fechaModificacion = (Calendar) fechaModificacion.clone();
		}
		else
		{
			object.fechaModificacion = null;
		}
		object.usuarioModificacion = usuarioModificacion;
		object.ipCreacion = ipCreacion;
		// Same null check and copy as for fechaModificacion, applied to the creation date.
		if (fechaCreacion != null)
		{
			object.fechaCreacion = (Calendar) fechaCreacion.clone();
		}
		else
		{
			object.fechaCreacion = null;
		}
		object.usuarioCreacion = usuarioCreacion;
		object.codFormaPresentacionVal = codFormaPresentacionVal;
		object.idSoiFormaPresentacionVal = idSoiFormaPresentacionVal;
		object.digitoVerificacionApte = digitoVerificacionApte;
		object.idSoiTpIdentApte = idSoiTpIdentApte;
		object.numeroIdentApte = numeroIdentApte;
		object.codigoTpIdentApte = codigoTpIdentApte;
		object.nombreAportante = nombreAportante;
		object.idSoiAportante = idSoiAportante;
		object.idSoiTpPagadorPension = idSoiTpPagadorPension;
		// The two action dates get the same treatment; each of the four Calendar fields needs its
		// own branch because each may be null independently of the others.
		if (fechaFinAccion != null)
		{
			object.fechaFinAccion = (Calendar) fechaFinAccion.clone();
		}
		else
		{
			object.fechaFinAccion = null;
		}
		if (fechaInicioAccion != null)
		{
			object.fechaInicioAccion = (Calendar) fechaInicioAccion.clone();
		}
		else
		{
			object.fechaInicioAccion = null;
		}
		object.codTpAccion = codTpAccion;
		object.idSoiTpAccion = idSoiTpAccion;
		object.rlSegundoApellido = rlSegundoApellido;
		object.rlPrimerApellido = rlPrimerApellido;
		object.rlSegundoNombre = rlSegundoNombre;
		object.rlPrimerNombre = rlPrimerNombre;
		object.rlNroIdentificacion = rlNroIdentificacion;
		object.rlCodTpIdentificacion = rlCodTpIdentificacion;
		object.fax = fax;
		object.extension = extension;
		object.telefono = telefono;
		object.codActividadEcon = codActividadEcon;
		object.idSoiActividadEcon = idSoiActividadEcon;
		object.codMunicipio = codMunicipio;
		object.idSoiMunicipio = idSoiMunicipio;
		object.codDepartamento = codDepartamento;
		object.idSoiDepartamento = idSoiDepartamento;
		object.dirCorrespondencia = dirCorrespondencia;
		object.codTpPersona = codTpPersona;
		object.codTpEmpresa = codTpEmpresa;
		object.idSoiTpEmpresa = idSoiTpEmpresa;
		object.codTpAportante = codTpAportante;
		object.idSoiTpAportante = idSoiTpAportante;
		object.codFormaPresentacion = codFormaPresentacion;
		object.idSoiFormaPresentacion = idSoiFormaPresentacion;
		object.idSoiPlanillaUnificada = idSoiPlanillaUnificada;
		// The identifier is copied as well, so the clone is not a new record in any identity
		// sense; callers that need a distinct identity must reset it with
		// setIdSoiPnllaUnificaApte.
		object.idSoiPnllaUnificaApte = idSoiPnllaUnificaApte;
		return object;
	}

	/**
	 * Compara dos valores aceptando nulos
	 */
	private static boolean iguales(Object a, Object b)
	{
		// Calls equals on the first argument only when it is non-null, so iguales(null, null) is
		// true, iguales(null, "x") is false and iguales("x", null) is false because String.equals
		// returns false for null.
		return a == null ? b == null : a.equals(b);
	}

	public boolean equals(Object obj)
	{
		// instanceof is false for a null argument, so equals(null) returns false here without
		// reaching any field comparison.
		if (!(obj instanceof PnllaUnificaApteVO))
		{
			return false;
		}
		PnllaUnificaApteVO object = (PnllaUnificaApteVO) obj;
		// The && chain stops at the first field that differs, in declaration order; Calendar
		// fields are compared with Calendar.equals, which needs the same instant and the same
		// calendar settings such as time zone, so the same moment held in two different time zones
		// counts as different.
		if (iguales(object.codClaseAportante, this.codClaseAportante) && iguales(object.idSoiClaseAportante, this.idSoiClaseAportante) && iguales(object.ipModificacion, this.ipModificacion) && iguales(object.fechaModificacion, this.fechaModificacion) && iguales(object.usuarioModificacion, this.usuarioModificacion) && iguales(object.ipCreacion, this.ipCreacion) && iguales(object.fechaCreacion, this.fechaCreacion) && iguales(object.usuarioCreacion, this.usuarioCreacion) && iguales(object.codFormaPresentacionVal, this.codFormaPresentacionVal) && iguales(object.idSoiFormaPresentacionVal, this.idSoiFormaPresentacionVal) && iguales(object.digitoVerificacionApte, this.digitoVerificacionApte) && iguales(object.idSoiTpIdentApte, this.idSoiTpIdentApte) && iguales(object.numeroIdentApte, this.numeroIdentApte) && iguales(object.codigoTpIdentApte, this.codigoTpIdentApte) && iguales(object.nombreAportante, this.nombreAportante) && iguales(object.idSoiAportante, this.idSoiAportante) && iguales(object.idSoiTpPagadorPension, this.idSoiTpPagadorPension) && iguales(object.fechaFinAccion, this.fechaFinAccion) && iguales(object.fechaInicioAccion, this.fechaInicioAccion) && iguales(object.codTpAccion, this.codTpAccion) && iguales(object.idSoiTpAccion, this.idSoiTpAccion) && iguales(object.rlSegundoApellido, this.rlSegundoApellido) && iguales(object.rlPrimerApellido, this.rlPrimerApellido) && iguales(object.rlSegundoNombre, this.rlSegundoNombre) && iguales(object.rlPrimerNombre, this.rlPrimerNombre) && iguales(object.rlNroIdentificacion, this.rlNroIdentificacion) && iguales(object.rlCodTpIdentificacion, this.rlCodTpIdentificacion) && iguales(object.fax, this.fax) && iguales(object.extension, this.extension) && iguales(object.telefono, this.telefono) && iguales(object.codActividadEcon, this.codActividadEcon) && iguales(object.idSoiActividadEcon, this.idSoiActividadEcon) && iguales(object.codMunicipio, this.codMunicipio) && iguales(object.idSoiMunicipio, this.idSoiMunicipio) && iguales(object.codDepartamento, this.codDepartamento) && iguales(object.idSoiDepartamento, this.idSoiDepartamento) && iguales(object.dirCorrespondencia, this.dirCorrespondencia) && iguales(object.codTpPersona, this.codTpPersona) && iguales(object.codTpEmpresa, this.codTpEmpresa) && iguales(object.idSoiTpEmpresa, this.idSoiTpEmpresa) && iguales(object.codTpAportante, this.codTpAportante) && iguales(object.idSoiTpAportante, this.idSoiTpAportante) && iguales(object.codFormaPresentacion, this.codFormaPresentacion) && iguales(object.idSoiFormaPresentacion, this.idSoiFormaPresentacion) && iguales(object.idSoiPlanillaUnificada, this.idSoiPlanillaUnificada) && iguales(object.idSoiPnllaUnificaApte, this.idSoiPnllaUnificaApte))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Hashes exactly the fields that equals compares, which keeps the contract that equal records
	 * give equal hashes; the field list here must stay in step with equals whenever a field is
	 * added or removed.
	 */
	public int hashCode()
	{
		// Arrays.hashCode starts from 1 and, for each element in order, computes 31 times the
		// running result plus the element's hashCode, or 0 for null, with int overflow wrapping
		// silently; since the result depends on position, swapping two values between fields
		// changes it. Because every field is mutable, changing a field after the record is placed
		// in a HashSet or used as a HashMap key leaves it filed under its old hash.
		return Arrays.hashCode(new Object[] { codClaseAportante, idSoiClaseAportante, ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion, fechaCreacion, usuarioCreacion, codFormaPresentacionVal, idSoiFormaPresentacionVal, digitoVerificacionApte, idSoiTpIdentApte, numeroIdentApte, codigoTpIdentApte, nombreAportante, idSoiAportante, idSoiTpPagadorPension, fechaFinAccion, fechaInicioAccion, codTpAccion, idSoiTpAccion, rlSegundoApellido, rlPrimerApellido, rlSegundoNombre, rlPrimerNombre, rlNroIdentificacion, rlCodTpIdentificacion, fax, extension, telefono, codActividadEcon, idSoiActividadEcon, codMunicipio, idSoiMunicipio, codDepartamento, idSoiDepartamento, dirCorrespondencia, codTpPersona, codTpEmpresa, idSoiTpEmpresa, codTpAportante, idSoiTpAportante, codFormaPresentacion, idSoiFormaPresentacion, idSoiPlanillaUnificada, idSoiPnllaUnificaApte });
	}
}
