/*
 * Holds one record as a mutable bean: codes, names, flags stored as Integers, and validity and
 * audit data, with plain getters and setters that do no checking. It extends CommonVO and
 * overrides that type's accessors for the creation and modification user and IP. Its toString,
 * clone and equals also read four date fields inherited from the superclass. Most fields carry
 * @Validador with a name, length and required flag; necesitaRegistroPrevio, vigente, nombre and
 * codigo are the four marked required. A field added here, or to the superclass, must be added by
 * hand to toString, clone and equals to take part in them.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.jee.model.CommonVO;
import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Objects;

/**
 * Declared final, so no subclass can add state that these three methods would leave out.
 */
public final class TipoAportanteVO extends CommonVO implements Serializable {

    /**
     * Changing this value makes previously serialized instances of this class fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    @Validador(nombre = "codTpApteAllus", longitud = 100, requerido = false)
    private String codTpApteAllus;
    @Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
    private String ipModificacion;
    @Validador(nombre = "usuarioModificacion", longitud = 100, requerido = false)
    private String usuarioModificacion;
    @Validador(nombre = "ipCreacion", longitud = 50, requerido = false)
    private String ipCreacion;
    @Validador(nombre = "usuarioCreacion", longitud = 100, requerido = false)
    private String usuarioCreacion;
    @Validador(nombre = "necesitaRegistroPrevio", longitud = 1, requerido = true)
    private Integer necesitaRegistroPrevio;
    @Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
    private String causaFinVigencia;
    @Validador(nombre = "aplicaIndependiente", longitud = 1, requerido = false)
    private Integer aplicaIndependiente;
    @Validador(nombre = "aplicaEmpresa", longitud = 1, requerido = false)
    private Integer aplicaEmpresa;
    @Validador(nombre = "vigente", longitud = 1, requerido = true)
    private Integer vigente;
    @Validador(nombre = "nombreMostrar", longitud = 100, requerido = false)
    private String nombreMostrar;
    @Validador(nombre = "nombre", longitud = 200, requerido = true)
    private String nombre;
    @Validador(nombre = "codigo", longitud = 5, requerido = true)
    private String codigo;
    private Integer idSoiTpAportante;

    /**
     * Leaves every field declared here null; clone calls it and then copies all eighteen fields,
     * inherited dates included.
     */
    public TipoAportanteVO() {
    }
	   public String getCodTpApteAllus() {
        return codTpApteAllus;
    }
	   /**
	    * This getter, and the other overridden user and IP accessors, read and write the fields
	    * declared in this class.
	    */
	   @Override
	public String getIpModificacion() {
        return ipModificacion;
    }
	   @Override
	public String getUsuarioModificacion() {
        return usuarioModificacion;
    }
	   @Override
	public String getIpCreacion() {
        return ipCreacion;
    }
	   @Override
	public String getUsuarioCreacion() {
        return usuarioCreacion;
    }
	   public Integer getNecesitaRegistroPrevio() {
        return necesitaRegistroPrevio;
    }
	   public String getCausaFinVigencia() {
        return causaFinVigencia;
    }
	   public Integer getAplicaIndependiente() {
        return aplicaIndependiente;
    }
	   public Integer getAplicaEmpresa() {
        return aplicaEmpresa;
    }
	   public Integer getVigente() {
        return vigente;
    }
	   public String getNombreMostrar() {
        return nombreMostrar;
    }
	   public String getNombre() {
        return nombre;
    }
	   public String getCodigo() {
        return codigo;
    }
	   public Integer getIdSoiTpAportante() {
        return idSoiTpAportante;
    }
	   public void setCodTpApteAllus(final String codTpApteAllus) {
        this.codTpApteAllus = codTpApteAllus;
    }
	   @Override
	public void setIpModificacion(final String ipModificacion) {
        this.ipModificacion = ipModificacion;
    }
	   @Override
	public void setUsuarioModificacion(final String usuarioModificacion) {
        this.usuarioModificacion = usuarioModificacion;
    }
	   @Override
	public void setIpCreacion(final String ipCreacion) {
        this.ipCreacion = ipCreacion;
    }
	   @Override
	public void setUsuarioCreacion(final String usuarioCreacion) {
        this.usuarioCreacion = usuarioCreacion;
    }
	   public void setNecesitaRegistroPrevio(final Integer necesitaRegistroPrevio) {
        this.necesitaRegistroPrevio = necesitaRegistroPrevio;
    }
	   public void setCausaFinVigencia(final String causaFinVigencia) {
        this.causaFinVigencia = causaFinVigencia;
    }
	   public void setAplicaIndependiente(final Integer aplicaIndependiente) {
        this.aplicaIndependiente = aplicaIndependiente;
    }
	   public void setAplicaEmpresa(final Integer aplicaEmpresa) {
        this.aplicaEmpresa = aplicaEmpresa;
    }
	   public void setVigente(final Integer vigente) {
        this.vigente = vigente;
    }
	   public void setNombreMostrar(final String nombreMostrar) {
        this.nombreMostrar = nombreMostrar;
    }
	   public void setNombre(final String nombre) {
        this.nombre = nombre;
    }
	   public void setCodigo(final String codigo) {
        this.codigo = codigo;
    }
	   public void setIdSoiTpAportante(final Integer idSoiTpAportante) {
        this.idSoiTpAportante = idSoiTpAportante;
    }
	   @Override
	public String toString() {
	      // Uses the same [name=value] form per field, with the four inherited date fields placed
	      // among the others. A null field prints as null, so a freshly constructed instance with
	      // empty inherited dates yields eighteen bracketed pairs, each ending in =null.
	      final StringBuilder sb = new StringBuilder();
	      sb.append("[codTpApteAllus=" + codTpApteAllus + "]");
sb.append("[ipModificacion=" + ipModificacion + "]");
sb.append("[fechaModificacion=" + fechaModificacion + "]");
sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
sb.append("[ipCreacion=" + ipCreacion + "]");
sb.append("[fechaCreacion=" + fechaCreacion + "]");
sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
sb.append("[necesitaRegistroPrevio=" + necesitaRegistroPrevio + "]");
sb.append("[causaFinVigencia=" + causaFinVigencia + "]");
sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");
sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");
sb.append("[aplicaIndependiente=" + aplicaIndependiente + "]");
sb.append("[aplicaEmpresa=" + aplicaEmpresa + "]");
sb.append("[vigente=" + vigente + "]");
sb.append("[nombreMostrar=" + nombreMostrar + "]");
sb.append("[nombre=" + nombre + "]");
sb.append("[codigo=" + codigo + "]");
sb.append("[idSoiTpAportante=" + idSoiTpAportante + "]");
	      return sb.toString();
	   }
	   @Override
	public Object clone() throws CloneNotSupportedException {
	      // Built with the constructor rather than Object.clone, so the declared
	      // CloneNotSupportedException is never thrown here.
	      final TipoAportanteVO object = new TipoAportanteVO();
	      object.codTpApteAllus=codTpApteAllus;
object.ipModificacion=ipModificacion;
// The inherited date fields are copied by reference like the rest. If they hold mutable objects,
// the copy and this instance share them, and a change made through one shows through the other.
object.fechaModificacion=fechaModificacion;
object.usuarioModificacion=usuarioModificacion;
object.ipCreacion=ipCreacion;
object.fechaCreacion=fechaCreacion;
object.usuarioCreacion=usuarioCreacion;
object.necesitaRegistroPrevio=necesitaRegistroPrevio;
object.causaFinVigencia=causaFinVigencia;
object.fechaFinVigencia=fechaFinVigencia;
object.fechaInicioVigencia=fechaInicioVigencia;
object.aplicaIndependiente=aplicaIndependiente;
object.aplicaEmpresa=aplicaEmpresa;
object.vigente=vigente;
object.nombreMostrar=nombreMostrar;
object.nombre=nombre;
object.codigo=codigo;
object.idSoiTpAportante=idSoiTpAportante;
	      return object;
	   }
	   @Override
	public boolean equals(final Object obj) {
	      // ret stays false unless all eighteen comparisons succeed. The inherited date fields are
	      // compared as well, so two instances that differ only in those dates are unequal.
	      boolean ret = false;
	      final TipoAportanteVO object = (TipoAportanteVO) obj;
	      // Objects.equals compares each pair of fields and treats two nulls as equal.
	      // Order matters when changing the list, because the chain stops at the first mismatch.
	      if (Objects.equals(object.codTpApteAllus, codTpApteAllus) && Objects.equals(object.ipModificacion, ipModificacion) && Objects.equals(object.fechaModificacion, fechaModificacion) && Objects.equals(object.usuarioModificacion, usuarioModificacion) && Objects.equals(object.ipCreacion, ipCreacion) && Objects.equals(object.fechaCreacion, fechaCreacion) && Objects.equals(object.usuarioCreacion, usuarioCreacion) && Objects.equals(object.necesitaRegistroPrevio, necesitaRegistroPrevio) && Objects.equals(object.causaFinVigencia, causaFinVigencia) && Objects.equals(object.fechaFinVigencia, fechaFinVigencia) && Objects.equals(object.fechaInicioVigencia, fechaInicioVigencia) && Objects.equals(object.aplicaIndependiente, aplicaIndependiente) && Objects.equals(object.aplicaEmpresa, aplicaEmpresa) && Objects.equals(object.vigente, vigente) && Objects.equals(object.nombreMostrar, nombreMostrar) && Objects.equals(object.nombre, nombre) && Objects.equals(object.codigo, codigo) && Objects.equals(object.idSoiTpAportante, idSoiTpAportante)) {
	         ret = true;
	      }
	      return ret;
	   }
}
