/*
 * Holds one record as a mutable bean of twenty-one private fields, each with a getter and setter
 * that read or store the reference as given, with no checks or copies. Most fields carry a
 * Validador annotation giving a name, a length and a required flag, and only vigente and
 * fechaInicioVigencia are marked required. toString, clone, equals and hashCode each walk the same
 * full field list, so a field that is added or removed must change in all four to keep copies,
 * equality and hashing consistent. equals compares field by field through the null-safe helper
 * iguales, and hashCode mixes the same fields, so equal objects hash alike.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Being final, it has no subclass whose extra state the new-based copy in clone could drop. With
 * no declared constructor, clone relies on the implicit no-argument one.
 */
public final class DetalleMadreSustVO implements Serializable 
{

	/**
	 * Fixed at 1, so serialization does not derive a value from the class shape; a stream written
	 * before a field was added still reads back, leaving the new field null.
	 */
	private static final long serialVersionUID = 1L;


	/**
	 * Each annotation records the field's name, a maximum length and whether a value is required;
	 * every creation and modification audit field here is optional.
	 */
	@Validador(nombre="ipModificacion", longitud=50, requerido=false)
	private String ipModificacion;

	@Validador(nombre="fechaModificacion", longitud=7, requerido=false)
	private Calendar fechaModificacion;

	@Validador(nombre="usuarioModificacion", longitud=100, requerido=false)
	private String usuarioModificacion;

	@Validador(nombre="ipCreacion", longitud=50, requerido=false)
	private String ipCreacion;

	@Validador(nombre="fechaCreacion", longitud=7, requerido=false)
	private Calendar fechaCreacion;

	@Validador(nombre="usuarioCreacion", longitud=100, requerido=false)
	private String usuarioCreacion;

	@Validador(nombre="causaFinVigencia", longitud=100, requerido=false)
	private String causaFinVigencia;

	@Validador(nombre="fechaFinVigencia", longitud=7, requerido=false)
	private Calendar fechaFinVigencia;

	/**
	 * One of only two required fields; its declared length is a single position.
	 */
	@Validador(nombre="vigente", longitud=1, requerido=true)
	private Integer vigente;

	@Validador(nombre="fechaInicioVigencia", longitud=7, requerido=true)
	private Calendar fechaInicioVigencia;

	@Validador(nombre="valorBeca", longitud=6, requerido=false)
	private Long valorBeca;

	@Validador(nombre="fechaFinActividad", longitud=7, requerido=false)
	private Calendar fechaFinActividad;

	@Validador(nombre="fechaIniActividad", longitud=7, requerido=false)
	private Calendar fechaIniActividad;

	@Validador(nombre="segundoNombre", longitud=30, requerido=false)
	private String segundoNombre;

	@Validador(nombre="primerNombre", longitud=20, requerido=false)
	private String primerNombre;

	@Validador(nombre="segundoApellido", longitud=30, requerido=false)
	private String segundoApellido;

	@Validador(nombre="primerApellido", longitud=20, requerido=false)
	private String primerApellido;

	@Validador(nombre="numIdentCzte", longitud=20, requerido=false)
	private String numIdentCzte;

	@Validador(nombre="codTpDocCzte", longitud=2, requerido=false)
	private String codTpDocCzte;

	@Validador(nombre="idSoiPeriodoMadreSust", longitud=20, requerido=false)
	private Long idSoiPeriodoMadreSust;

	/**
	 * The only field with no Validador annotation, yet it takes part in equals, hashCode, clone
	 * and toString, so two records that differ only in this id are not equal.
	 */
	private Long idSoiDetalleMadreSust;

	public String getIpModificacion()
	{
		return ipModificacion;
	}

	/**
	 * Returns the stored Calendar itself, not a copy: changing it through this reference changes
	 * this object, and its hashCode, in place, which matters while the object sits in a hash-based
	 * collection.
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

	public String getCausaFinVigencia()
	{
		return causaFinVigencia;
	}

	public Calendar getFechaFinVigencia()
	{
		return fechaFinVigencia;
	}

	public Integer getVigente()
	{
		return vigente;
	}

	public Calendar getFechaInicioVigencia()
	{
		return fechaInicioVigencia;
	}

	public Long getValorBeca()
	{
		return valorBeca;
	}

	public Calendar getFechaFinActividad()
	{
		return fechaFinActividad;
	}

	public Calendar getFechaIniActividad()
	{
		return fechaIniActividad;
	}

	public String getSegundoNombre()
	{
		return segundoNombre;
	}

	public String getPrimerNombre()
	{
		return primerNombre;
	}

	public String getSegundoApellido()
	{
		return segundoApellido;
	}

	public String getPrimerApellido()
	{
		return primerApellido;
	}

	public String getNumIdentCzte()
	{
		return numIdentCzte;
	}

	public String getCodTpDocCzte()
	{
		return codTpDocCzte;
	}

	public Long getIdSoiPeriodoMadreSust()
	{
		return idSoiPeriodoMadreSust;
	}

	public Long getIdSoiDetalleMadreSust()
	{
		return idSoiDetalleMadreSust;
	}

	public void setIpModificacion(String ipModificacion)
	{
		this.ipModificacion = ipModificacion;
	}

	/**
	 * Keeps the caller's Calendar instance, so later changes the caller makes to it show up here;
	 * clone on this object gives dates that are detached.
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

	public void setCausaFinVigencia(String causaFinVigencia)
	{
		this.causaFinVigencia = causaFinVigencia;
	}

	public void setFechaFinVigencia(Calendar fechaFinVigencia)
	{
		this.fechaFinVigencia = fechaFinVigencia;
	}

	public void setVigente(Integer vigente)
	{
		this.vigente = vigente;
	}

	public void setFechaInicioVigencia(Calendar fechaInicioVigencia)
	{
		this.fechaInicioVigencia = fechaInicioVigencia;
	}

	public void setValorBeca(Long valorBeca)
	{
		this.valorBeca = valorBeca;
	}

	public void setFechaFinActividad(Calendar fechaFinActividad)
	{
		this.fechaFinActividad = fechaFinActividad;
	}

	public void setFechaIniActividad(Calendar fechaIniActividad)
	{
		this.fechaIniActividad = fechaIniActividad;
	}

	public void setSegundoNombre(String segundoNombre)
	{
		this.segundoNombre = segundoNombre;
	}

	public void setPrimerNombre(String primerNombre)
	{
		this.primerNombre = primerNombre;
	}

	public void setSegundoApellido(String segundoApellido)
	{
		this.segundoApellido = segundoApellido;
	}

	public void setPrimerApellido(String primerApellido)
	{
		this.primerApellido = primerApellido;
	}

	public void setNumIdentCzte(String numIdentCzte)
	{
		this.numIdentCzte = numIdentCzte;
	}

	public void setCodTpDocCzte(String codTpDocCzte)
	{
		this.codTpDocCzte = codTpDocCzte;
	}

	public void setIdSoiPeriodoMadreSust(Long idSoiPeriodoMadreSust)
	{
		this.idSoiPeriodoMadreSust = idSoiPeriodoMadreSust;
	}

	public void setIdSoiDetalleMadreSust(Long idSoiDetalleMadreSust)
	{
		this.idSoiDetalleMadreSust = idSoiDetalleMadreSust;
	}

	public String toString()
	{
		// Builds one bracketed name=value pair per field in declaration order, e.g.
		// [vigente=1][fechaInicioVigencia=...]; null fields print as null and Calendar fields
		// print Calendar's own long toString text.
		StringBuilder sb = new StringBuilder();
		sb.append("[ipModificacion="+ipModificacion+"]");
		sb.append("[fechaModificacion="+fechaModificacion+"]");
		sb.append("[usuarioModificacion="+usuarioModificacion+"]");
		sb.append("[ipCreacion="+ipCreacion+"]");
		sb.append("[fechaCreacion="+fechaCreacion+"]");
		sb.append("[usuarioCreacion="+usuarioCreacion+"]");
		sb.append("[causaFinVigencia="+causaFinVigencia+"]");
		sb.append("[fechaFinVigencia="+fechaFinVigencia+"]");
		sb.append("[vigente="+vigente+"]");
		sb.append("[fechaInicioVigencia="+fechaInicioVigencia+"]");
		sb.append("[valorBeca="+valorBeca+"]");
		sb.append("[fechaFinActividad="+fechaFinActividad+"]");
		sb.append("[fechaIniActividad="+fechaIniActividad+"]");
		sb.append("[segundoNombre="+segundoNombre+"]");
		sb.append("[primerNombre="+primerNombre+"]");
		sb.append("[segundoApellido="+segundoApellido+"]");
		sb.append("[primerApellido="+primerApellido+"]");
		sb.append("[numIdentCzte="+numIdentCzte+"]");
		sb.append("[codTpDocCzte="+codTpDocCzte+"]");
		sb.append("[idSoiPeriodoMadreSust="+idSoiPeriodoMadreSust+"]");
		sb.append("[idSoiDetalleMadreSust="+idSoiDetalleMadreSust+"]");
		return sb.toString();
	}


	/**
	 * Copies field by field into an object made with new instead of super.clone, so only the
	 * Calendar fields get their own instances. Callers still have to catch or declare the checked
	 * exception in the signature.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		DetalleMadreSustVO object = new DetalleMadreSustVO();
		object.ipModificacion=ipModificacion;
		// Cloning each Calendar lets the copy and the original change their dates independently;
		// the null test is needed because calling clone on a null field would throw
		// NullPointerException.
		if (fechaModificacion != null) {
			object.fechaModificacion=(Calendar)fechaModificacion.clone();
		}else{
			object.fechaModificacion = null;
		}		object.usuarioModificacion=usuarioModificacion;
		object.ipCreacion=ipCreacion;
		if (fechaCreacion != null) {
			object.fechaCreacion=(Calendar)fechaCreacion.clone();
		}else{
			object.fechaCreacion = null;
		}		object.usuarioCreacion=usuarioCreacion;
		object.causaFinVigencia=causaFinVigencia;
		if (fechaFinVigencia != null) {
			object.fechaFinVigencia=(Calendar)fechaFinVigencia.clone();
		}else{
			object.fechaFinVigencia = null;
		}		object.vigente=vigente;
		if (fechaInicioVigencia != null) {
			object.fechaInicioVigencia=(Calendar)fechaInicioVigencia.clone();
		}else{
			object.fechaInicioVigencia = null;
		}		object.valorBeca=valorBeca;
		if (fechaFinActividad != null) {
			object.fechaFinActividad=(Calendar)fechaFinActividad.clone();
		}else{
			object.fechaFinActividad = null;
		}
		if (fechaIniActividad != null) {
			object.fechaIniActividad=(Calendar)fechaIniActividad.clone();
		}else{
			object.fechaIniActividad = null;
		}
		// Strings, Longs and Integers are shared by reference, which is enough because those types
		// are immutable.
		object.segundoNombre=segundoNombre;
		object.primerNombre=primerNombre;
		object.segundoApellido=segundoApellido;
		object.primerApellido=primerApellido;
		object.numIdentCzte=numIdentCzte;
		object.codTpDocCzte=codTpDocCzte;
		object.idSoiPeriodoMadreSust=idSoiPeriodoMadreSust;
		object.idSoiDetalleMadreSust=idSoiDetalleMadreSust;

		return object;
	}

	
	/**
	 * Two records are equal only when all 21 fields match through iguales, checked in declaration
	 * order and stopping at the first mismatch. Calendar fields compare with Calendar.equals,
	 * which also weighs settings such as the time zone, so two dates for the same instant in
	 * different zones make the records unequal.
	 */
	@Override
	public boolean equals(Object obj) {
		DetalleMadreSustVO object = (DetalleMadreSustVO)obj;
		if (iguales(object.ipModificacion, ipModificacion)
			&&iguales(object.fechaModificacion, fechaModificacion)
			&&iguales(object.usuarioModificacion, usuarioModificacion)
			&&iguales(object.ipCreacion, ipCreacion)
			&&iguales(object.fechaCreacion, fechaCreacion)
			&&iguales(object.usuarioCreacion, usuarioCreacion)
			&&iguales(object.causaFinVigencia, causaFinVigencia)
			&&iguales(object.fechaFinVigencia, fechaFinVigencia)
			&&iguales(object.vigente, vigente)
			&&iguales(object.fechaInicioVigencia, fechaInicioVigencia)
			&&iguales(object.valorBeca, valorBeca)
			&&iguales(object.fechaFinActividad, fechaFinActividad)
			&&iguales(object.fechaIniActividad, fechaIniActividad)
			&&iguales(object.segundoNombre, segundoNombre)
			&&iguales(object.primerNombre, primerNombre)
			&&iguales(object.segundoApellido, segundoApellido)
			&&iguales(object.primerApellido, primerApellido)
			&&iguales(object.numIdentCzte, numIdentCzte)
			&&iguales(object.codTpDocCzte, codTpDocCzte)
			&&iguales(object.idSoiPeriodoMadreSust, idSoiPeriodoMadreSust)
			&&iguales(object.idSoiDetalleMadreSust, idSoiDetalleMadreSust)
			) {
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Feeds the same 21 fields as equals into Arrays.hashCode, which starts at 1 and, for each
	 * element, takes 31 times the running result plus that element's hash, counting null as 0. A
	 * record with every field null therefore hashes to 31 to the 21st power, wrapped to int.
	 */
	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] {ipModificacion, fechaModificacion, usuarioModificacion,
			ipCreacion, fechaCreacion, usuarioCreacion, causaFinVigencia, fechaFinVigencia, vigente,
			fechaInicioVigencia, valorBeca, fechaFinActividad, fechaIniActividad, segundoNombre,
			primerNombre, segundoApellido, primerApellido, numIdentCzte, codTpDocCzte,
			idSoiPeriodoMadreSust, idSoiDetalleMadreSust});
	}

	/**
	 * Null-safe equality: two nulls match, a null against a value does not, and otherwise the
	 * first argument's equals decides, e.g. iguales(null, null) is true and iguales(5L, null) is
	 * false.
	 */
	private static boolean iguales(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

}
