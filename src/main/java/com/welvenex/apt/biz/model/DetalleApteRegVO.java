/*
 * A mutable, serializable bean of seven nullable fields, with toString, clone, equals and hashCode
 * all covering the same seven. It keeps typed value slots valorBooleano, valorFecha, valorCadena
 * and valorNumerico alongside idSoiApteRegistrado and idSoiTpDetalApteReg, the only two fields
 * annotated requerido=true. clone copies valorFecha with Calendar.clone and shares everything
 * else.
 */
package com.welvenex.apt.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Objects;

public final class DetalleApteRegVO implements Serializable {
    /**
     * * SERIAL VERSION ID.
     */
    private static final long serialVersionUID = 1L;


    @Validador(nombre="valorBooleano",longitud=1,requerido=false)
    private Integer valorBooleano;

    @Validador(nombre="valorFecha",longitud=7,requerido=false)
    private Calendar valorFecha;

    @Validador(nombre="valorCadena",longitud=500,requerido=false)
    private String valorCadena;

    /**
     * Same name and Long type as the last field of ApteRegistradoVO but annotated with longitud
     * 10; nothing in either class links the two values.
     */
    @Validador(nombre="idSoiApteRegistrado",longitud=10,requerido=true)
    private Long idSoiApteRegistrado;

    @Validador(nombre="idSoiTpDetalApteReg",longitud=5,requerido=true)
    private Long idSoiTpDetalApteReg;

    @Validador(nombre="valorNumerico",longitud=20,requerido=false)
    private BigDecimal valorNumerico;

    /**
     * Only field without a Validador annotation; it is still included in all four object methods.
     */
    private Long idSoiDetalleApteReg;
    public Integer getValorBooleano() {
        return valorBooleano;
    }
    public Calendar getValorFecha() {
        return valorFecha;
    }
    public String getValorCadena() {
        return valorCadena;
    }
    public Long getIdSoiApteRegistrado() {
        return idSoiApteRegistrado;
    }
    public Long getIdSoiTpDetalApteReg() {
        return idSoiTpDetalApteReg;
    }
    public BigDecimal getValorNumerico() {
        return valorNumerico;
    }
    public Long getIdSoiDetalleApteReg() {
        return idSoiDetalleApteReg;
    }
    public void setValorBooleano(Integer valorBooleano) {
        this.valorBooleano = valorBooleano;
    }
    public void setValorFecha(Calendar valorFecha) {
        this.valorFecha = valorFecha;
    }
    public void setValorCadena(String valorCadena) {
        this.valorCadena = valorCadena;
    }
    public void setIdSoiApteRegistrado(Long idSoiApteRegistrado) {
        this.idSoiApteRegistrado = idSoiApteRegistrado;
    }
    public void setIdSoiTpDetalApteReg(Long idSoiTpDetalApteReg) {
        this.idSoiTpDetalApteReg = idSoiTpDetalApteReg;
    }
    public void setValorNumerico(BigDecimal valorNumerico) {
        this.valorNumerico = valorNumerico;
    }
    public void setIdSoiDetalleApteReg(Long idSoiDetalleApteReg) {
        this.idSoiDetalleApteReg = idSoiDetalleApteReg;
    }


  	public String toString(){
  		StringBuilder sb = new StringBuilder();
  		sb.append("[valorBooleano="+ valorBooleano+"]");
		sb.append("[valorFecha="+ valorFecha+"]");
		sb.append("[valorCadena="+ valorCadena+"]");
		sb.append("[idSoiApteRegistrado="+ idSoiApteRegistrado+"]");
		sb.append("[idSoiTpDetalApteReg="+ idSoiTpDetalApteReg+"]");
		sb.append("[valorNumerico="+ valorNumerico+"]");
		sb.append("[idSoiDetalleApteReg="+ idSoiDetalleApteReg+"]");
        return sb.toString();
  	}


    /**
    	*
    * @see java.lang.Object#clone()
    */
    public Object clone() throws CloneNotSupportedException{
     	// Creates the copy through the constructor and field assignment rather than Object.clone;
     	// valorFecha is cloned, so the copy's date can be changed without touching the original's.
     	DetalleApteRegVO object = new DetalleApteRegVO();
    	object.valorBooleano = this.valorBooleano;
		if(this.valorFecha!=null){
			object.valorFecha = (Calendar)this.valorFecha.clone();
		}else{
			object.valorFecha = null;
		}
		object.valorCadena = this.valorCadena;
		object.idSoiApteRegistrado = this.idSoiApteRegistrado;
		object.idSoiTpDetalApteReg = this.idSoiTpDetalApteReg;
		// Both branches leave the copy holding the same BigDecimal or null; sharing is enough
		// because BigDecimal is immutable.
		if(this.valorNumerico!=null){
			object.valorNumerico = this.valorNumerico;
		}else{
			object.valorNumerico = null;
		}
		object.idSoiDetalleApteReg = this.idSoiDetalleApteReg;
     	return object;
    }
    public boolean equals(Object obj){
		if(!(obj instanceof DetalleApteRegVO)){
			return false;
		}
		DetalleApteRegVO object = (DetalleApteRegVO) obj;
		// BigDecimal.equals also compares scale, so a valorNumerico of 2.0 against one of 2.00
		// makes the records unequal even though compareTo would treat the numbers as the same.
		if(	Objects.equals(object.valorBooleano, this.valorBooleano)
		&&	Objects.equals(object.valorFecha, this.valorFecha)
		&&	Objects.equals(object.valorCadena, this.valorCadena)
		&&	Objects.equals(object.idSoiApteRegistrado, this.idSoiApteRegistrado)
		&&	Objects.equals(object.idSoiTpDetalApteReg, this.idSoiTpDetalApteReg)
		&&	Objects.equals(object.valorNumerico, this.valorNumerico)
		&&	Objects.equals(object.idSoiDetalleApteReg, this.idSoiDetalleApteReg)
		)
		{
		return true;
		}else{
		return false;
		}
    }

    /**
     * Objects.hash uses BigDecimal.hashCode, which also depends on scale, so it stays in step with
     * equals for 2.0 versus 2.00; null fields contribute 0.
     */
    public int hashCode(){
		return Objects.hash(valorBooleano, valorFecha, valorCadena, idSoiApteRegistrado,
				idSoiTpDetalApteReg, valorNumerico, idSoiDetalleApteReg);
    }

  	
}
