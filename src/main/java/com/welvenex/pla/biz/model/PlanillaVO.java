/*
 * Holds the data of one planilla as a mutable, serializable bean whose getters and setters store
 * and return references as given, with no checks or copies. Most fields carry a @Validador
 * annotation with nombre, longitud and requerido values, and nothing in this class reads them.
 * toString, clone, equals and hashCode each walk one fixed list of fields, so a field added to the
 * class has to be added to all four to keep them consistent. clone gives each Calendar its own
 * copy and shares every other value. equals compares the listed fields one by one through the
 * iguales helper, and hashCode folds the same fields through Arrays.hashCode so that equal
 * instances hash alike.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;

/**
 * <b>Nota de Clase:</b> <small>Descripci&oacute;n de la clase PlanillaVO.
 * </small><br><br>
 * Aplicativo: PILA<br>
 * Nombre: PlanillaVO<br>
 */
public final class PlanillaVO implements Serializable 
{
	/**
	 * Declared explicitly, so the serialized form keeps this identifier when fields are added or
	 * removed. Java serialization then still reads older streams, and any field missing from a
	 * stream comes back as null. Changing this value makes streams written earlier fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * @uml.property  name="aceptaPymes"
	 * @validator code="longitud=1, requerido=false"
	 */
	@Validador(nombre="aceptaPymes",longitud=1,requerido=false)
	private Integer aceptaPymes;

	/**
	 * @uml.property  name="idSoiSoporteUsuario"
	 * @validator code="longitud=10, requerido=false"
	 */
	@Validador(nombre="idSoiSoporteUsuario",longitud=10,requerido=false)
	private Long idSoiSoporteUsuario;

	/**
	 * @uml.property  name="idEstadoAnterior"
	 * @validator code="longitud=3, requerido=false"
	 */
	@Validador(nombre="idEstadoAnterior",longitud=3,requerido=false)
	private Integer idEstadoAnterior;
	
	/**
	 * @uml.property  name="idSoiPlanillaUnificada"
	 * @validator code="longitud=20, requerido=false"
	 */
	@Validador(nombre="idSoiPlanillaUnificada",longitud=20,requerido=false)
	private Long idSoiPlanillaUnificada;

	/**
	 * @uml.property  name="calcularMora"
	 * @validator code="longitud=1, requerido=false"
	 */
	@Validador(nombre="calcularMora",longitud=1,requerido=false)
	private Integer calcularMora;
	
	/**
	 * @uml.property  name="idSoiEntFinNumOc"
	 * @validator code="longitud=3, requerido=false"
	 */
	@Validador(nombre="idSoiEntFinNumOc",longitud=3,requerido=false)
	private Integer idSoiEntFinNumOc;

	/**
	 * @uml.property  name="idSoiOperadorNumOc"
	 * @validator code="longitud=3, requerido=false"
	 */
	@Validador(nombre="idSoiOperadorNumOc",longitud=3,requerido=false)
	private Integer idSoiOperadorNumOc;

	/**
	 * @uml.property  name="idSoiAdmraArpRef"
	 * @validator code="longitud=4, requerido=false"
	 */
	@Validador(nombre="idSoiAdmraArpRef",longitud=4,requerido=false)
	private Integer idSoiAdmraArpRef;

	/**
	 * @uml.property  name="codSoiAdmraArpRef"
	 * @validator code="longitud=10, requerido=false"
	 */
	@Validador(nombre="codSoiAdmraArpRef",longitud=10,requerido=false)
	private String codSoiAdmraArpRef;

	/**
	 * @uml.property  name="idSoiRespLiquiApte"
	 * @validator code="longitud=10, requerido=false"
	 */
	@Validador(nombre="idSoiRespLiquiApte",longitud=10,requerido=false)
	private Long idSoiRespLiquiApte;

	/**
	 * @uml.property name="numeroPlanillaReferida"
	 * @validator code="longitud=20, requerido=false"
	 */
	@Validador(nombre="numeroPlanillaReferida",longitud=20,requerido=false)
	private String numeroPlanillaReferida;

	/**
	 * @uml.property  name="confirmacionRetroactivos"
	 * @validator code="longitud=1, requerido=false"
	 */
	@Validador(nombre="confirmacionRetroactivos",longitud=1,requerido=false)
	private Integer confirmacionRetroactivos;

	/**
	 * @uml.property  name="confirmacionReferida"
	 * @validator code="longitud=1, requerido=false"
	 */
	@Validador(nombre="confirmacionReferida",longitud=1,requerido=false)
	private Integer confirmacionReferida;
	
	/**
	 * @uml.property  name="codigoTpPlanillaRef"
	 * @validator code="longitud=5, requerido=false"
	 */
	@Validador(nombre="codigoTpPlanillaRef",longitud=5,requerido=false)
	private String codigoTpPlanillaRef;

	/**
	 * @uml.property  name="idSoiTpPlanillaRef"
	 * @validator code="longitud=3, requerido=false"
	 */
	@Validador(nombre="idSoiTpPlanillaRef",longitud=3,requerido=false)
	private Integer idSoiTpPlanillaRef;

	/**
	 * @uml.property  name="guardadaCompletamente"
	 * @validator code="longitud=1, requerido=false"
	 */
	@Validador(nombre="guardadaCompletamente",longitud=1,requerido=false)
	private Integer guardadaCompletamente;

	/**
	 * @uml.property  name="cantidadCotizante"
	 * @validator code="longitud=10, requerido=false"
	 */
	@Validador(nombre="cantidadCotizante",longitud=10,requerido=false)
	private Long cantidadCotizante;

	/**
	 * @uml.property  name="archivoPlano"
	 * @validator code="longitud=100, requerido=false"
	 */
	@Validador(nombre="archivoPlano",longitud=100,requerido=false)
	private String archivoPlano;

	/**
	 * @uml.property  name="ipModificacion"
	 * @validator code="longitud=50, requerido=false"
	 */
	@Validador(nombre="ipModificacion",longitud=50,requerido=false)
	private String ipModificacion;

	/**
	 * @uml.property  name="fechaModificacion"
	 * @validator code="longitud=7, requerido=false"
	 */
	@Validador(nombre="fechaModificacion",longitud=7,requerido=false)
	private Calendar fechaModificacion;

	/**
	 * @uml.property  name="usuarioModificacion"
	 * @validator code="longitud=50, requerido=false"
	 */
	@Validador(nombre="usuarioModificacion",longitud=50,requerido=false)
	private String usuarioModificacion;

	/**
	 * @uml.property  name="fechaCreacion"
	 * @validator code="longitud=7, requerido=false"
	 */
	@Validador(nombre="fechaCreacion",longitud=7,requerido=false)
	private Calendar fechaCreacion;

	/**
	 * @uml.property  name="periodoOtrosVal"
	 * @validator code="longitud=7, requerido=true"
	 */
	@Validador(nombre="periodoOtrosVal",longitud=7,requerido=true)
	private Calendar periodoOtrosVal;

	/**
	 * @uml.property  name="periodoSaludVal"
	 * @validator code="longitud=7, requerido=true"
	 */
	@Validador(nombre="periodoSaludVal",longitud=7,requerido=true)
	private Calendar periodoSaludVal;

	/**
	 * @uml.property  name="idFilialVal"
	 * @validator code="longitud=10, requerido=false"
	 */
	@Validador(nombre="idFilialVal",longitud=10,requerido=false)
	private Long idFilialVal;

	/**
	 * @uml.property  name="nombreFilialVal"
	 * @validator code="longitud=50, requerido=false"
	 */
	@Validador(nombre="nombreFilialVal",longitud=50,requerido=false)
	private String nombreFilialVal;

	/**
	 * @uml.property  name="codigoFilialVal"
	 * @validator code="longitud=15, requerido=false"
	 */
	@Validador(nombre="codigoFilialVal",longitud=15,requerido=false)
	private String codigoFilialVal;

	/**
	 * @uml.property  name="valorMora"
	 * @validator code="longitud=20, requerido=true"
	 */
	@Validador(nombre="valorMora",longitud=20,requerido=true)
	private BigDecimal valorMora;

	/**
	 * @uml.property  name="tasaMora"
	 * @validator code="longitud=20, requerido=true"
	 */
	@Validador(nombre="tasaMora",longitud=20,requerido=true)
	private BigDecimal tasaMora;

	/**
	 * @uml.property  name="diasMora"
	 * @validator code="longitud=6, requerido=true"
	 */
	@Validador(nombre="diasMora",longitud=6,requerido=true)
	private Long diasMora;

	/**
	 * @uml.property  name="codigoAdmraCcf"
	 * @validator code="longitud=10, requerido=false"
	 */
	@Validador(nombre="codigoAdmraCcf",longitud=10,requerido=false)
	private String codigoAdmraCcf;

	/**
	 * @uml.property  name="idSoiAdmraCcf"
	 * @validator code="longitud=4, requerido=false"
	 */
	@Validador(nombre="idSoiAdmraCcf",longitud=4,requerido=false)
	private Integer idSoiAdmraCcf;

	/**
	 * @uml.property  name="ivaComision"
	 * @validator code="longitud=10, requerido=true"
	 */
	@Validador(nombre="ivaComision",longitud=10,requerido=true)
	private BigDecimal ivaComision;

	/**
	 * @uml.property  name="comision"
	 * @validator code="longitud=10, requerido=true"
	 */
	@Validador(nombre="comision",longitud=10,requerido=true)
	private BigDecimal comision;

	/**
	 * @uml.property  name="idFilial"
	 * @validator code="longitud=10, requerido=false"
	 */
	@Validador(nombre="idFilial",longitud=10,requerido=false)
	private Long idFilial;

	/**
	 * @uml.property  name="formaElaboracion"
	 * @validator code="longitud=1, requerido=true"
	 */
	@Validador(nombre="formaElaboracion",longitud=1,requerido=true)
	private Integer formaElaboracion;

	/**
	 * @uml.property  name="idEstado"
	 * @validator code="longitud=3, requerido=true"
	 */
	@Validador(nombre="idEstado",longitud=3,requerido=true)
	private Integer idEstado;

	/**
	 * @uml.property  name="codigoOperadorPila"
	 * @validator code="longitud=4, requerido=true"
	 */
	@Validador(nombre="codigoOperadorPila",longitud=4,requerido=true)
	private String codigoOperadorPila;

	/**
	 * @uml.property  name="numeroEmpleados"
	 * @validator code="longitud=10, requerido=true"
	 */
	@Validador(nombre="numeroEmpleados",longitud=10,requerido=true)
	private Long numeroEmpleados;

	/**
	 * @uml.property  name="fechaPlanillaReferida"
	 * @validator code="longitud=7, requerido=false"
	 */
	@Validador(nombre="fechaPlanillaReferida",longitud=7,requerido=false)
	private Calendar fechaPlanillaReferida;

	/**
	 * @uml.property  name="codigoAdmraArp"
	 * @validator code="longitud=10, requerido=false"
	 */
	@Validador(nombre="codigoAdmraArp",longitud=10,requerido=false)
	private String codigoAdmraArp;

	/**
	 * @uml.property  name="idSoiAdmraArp"
	 * @validator code="longitud=4, requerido=false"
	 */
	@Validador(nombre="idSoiAdmraArp",longitud=4,requerido=false)
	private Integer idSoiAdmraArp;

	/**
	 * @uml.property  name="codigoTpPlanilla"
	 * @validator code="longitud=5, requerido=true"
	 */
	@Validador(nombre="codigoTpPlanilla",longitud=5,requerido=true)
	private String codigoTpPlanilla;

	/**
	 * @uml.property  name="nombreFilial"
	 * @validator code="longitud=50, requerido=false"
	 */
	@Validador(nombre="nombreFilial",longitud=50,requerido=false)
	private String nombreFilial;

	/**
	 * @uml.property  name="codigoFilial"
	 * @validator code="longitud=15, requerido=false"
	 */
	@Validador(nombre="codigoFilial",longitud=15,requerido=false)
	private String codigoFilial;

	/**
	 * @uml.property  name="valorTotal"
	 * @validator code="longitud=20, requerido=true"
	 */
	@Validador(nombre="valorTotal",longitud=20,requerido=true)
	private BigDecimal valorTotal;

	/**
	 * @uml.property  name="fechaPagoEfectiva"
	 * @validator code="longitud=7, requerido=false"
	 */
	@Validador(nombre="fechaPagoEfectiva",longitud=7,requerido=false)
	private Calendar fechaPagoEfectiva;

	/**
	 * @uml.property  name="fechaPagoCalendario"
	 * @validator code="longitud=7, requerido=false"
	 */
	@Validador(nombre="fechaPagoCalendario",longitud=7,requerido=false)
	private Calendar fechaPagoCalendario;

	/**
	 * @uml.property  name="idSoiOperadorPila"
	 * @validator code="longitud=3, requerido=true"
	 */
	@Validador(nombre="idSoiOperadorPila",longitud=3,requerido=true)
	private Integer idSoiOperadorPila;

	/**
	 * @uml.property  name="idSoiTpPlanilla"
	 * @validator code="longitud=3, requerido=true"
	 */
	@Validador(nombre="idSoiTpPlanilla",longitud=3,requerido=true)
	private Integer idSoiTpPlanilla;

	/**
	 * @uml.property  name="modalidad"
	 * @validator code="longitud=1, requerido=true"
	 */
	@Validador(nombre="modalidad",longitud=1,requerido=true)
	private Integer modalidad;

	/**
	 * @uml.property  name="periodoOtros"
	 * @validator code="longitud=7, requerido=true"
	 */
	@Validador(nombre="periodoOtros",longitud=7,requerido=true)
	private Calendar periodoOtros;

	/**
	 * @uml.property  name="periodoSalud"
	 * @validator code="longitud=7, requerido=true"
	 */
	@Validador(nombre="periodoSalud",longitud=7,requerido=true)
	private Calendar periodoSalud;

	/**
	 * @uml.property  name="numeroElectronica"
	 * @validator code="longitud=20, requerido=false"
	 */
	@Validador(nombre="numeroElectronica",longitud=20,requerido=false)
	private String numeroElectronica;

	/**
	 * @uml.property  name="numeroAsistida"
	 * @validator code="longitud=20, requerido=false"
	 */
	@Validador(nombre="numeroAsistida",longitud=20,requerido=false)
	private String numeroAsistida;

	/**
	 * @uml.property  name="secuencia"
	 * @validator code="longitud=4, requerido=true"
	 */
	@Validador(nombre="secuencia",longitud=4,requerido=true)
	private Integer secuencia;
	
	/**
	 * @uml.property  name="idtmpplanilla"
	 * @validator code="longitud=17, requerido=false"
	 */
	@Validador(nombre="idtmpplanilla",longitud=17,requerido=false)
	private Long idTmpPlanilla;

	/**
	 * @uml.property  name="idSoiPlanilla"
	 */
	private Long idSoiPlanilla;
	
	/**
	 * @uml.property  name="ipCreacion"
	 */
	private String ipCreacion;
	
	/**
	 * @uml.property  name="usuarioCreacion"
	 */
	private String usuarioCreacion;

	
	/**
	 * Every field has a wrapper or reference type, so a getter returns null for anything never
	 * set. A caller that unboxes getAceptaPymes, or any other numeric getter, into int or long
	 * gets a NullPointerException in that case.
	 */
	public Integer getAceptaPymes() {
		return aceptaPymes;
	}
	
	/**
	 * idSoiSoporteUsuario is not read by toString, clone, equals or hashCode. Two instances that
	 * differ only here compare equal, and a copy made by clone holds null here.
	 */
	public Long getIdSoiSoporteUsuario() {
		return idSoiSoporteUsuario;
	}

	/**
	 * This field takes no part in equals or hashCode, so setting it on an instance already stored
	 * as a HashMap key or HashSet element leaves that entry reachable. Setters of compared fields
	 * do not have this property.
	 */
	public void setIdSoiSoporteUsuario( Long pidSoiSoporteUsuario ) {
		idSoiSoporteUsuario = pidSoiSoporteUsuario;
	}
	
	/**
	 * @return the idEstadoAnterior
	 */
	public Integer getIdEstadoAnterior() {
		return idEstadoAnterior;
	}

	/**
	 * @param idEstadoAnterior the idEstadoAnterior to set
	 */
	public void setIdEstadoAnterior(Integer idEstadoAnterior) {
		this.idEstadoAnterior = idEstadoAnterior;
	}

	public Long getIdSoiPlanillaUnificada() {
		return idSoiPlanillaUnificada;
	}

	/**
	 * @return the idTmpPlanilla
	 */
	public Long getIdTmpPlanilla() {
		// Like idSoiSoporteUsuario, idTmpPlanilla is left out of toString, clone, equals and
		// hashCode, so a clone returns null here whatever the source held.
		return idTmpPlanilla;
	}

	/**
	 * @param idTmpPlanilla the idTmpPlanilla to set
	 */
	public void setIdTmpPlanilla(Long idTmpPlanilla) {
		this.idTmpPlanilla = idTmpPlanilla;
	}

	/**
	 * @return the calcularMora
	 */
	public Integer getCalcularMora() {
		// calcularMora is also outside toString, clone, equals and hashCode. Its value never shows
		// in the string form and never makes two instances unequal.
		return calcularMora;
	}

	/**
	 * @param calcularMora the calcularMora to set
	 */
	public void setCalcularMora(Integer calcularMora) {
		this.calcularMora = calcularMora;
	}

	public Integer getIdSoiEntFinNumOc() {
		return idSoiEntFinNumOc;
	}

	public Integer getIdSoiOperadorNumOc() {
		return idSoiOperadorNumOc;
	}

	public Integer getIdSoiAdmraArpRef() {
		return idSoiAdmraArpRef;
	}

	public String getCodSoiAdmraArpRef() {
		return codSoiAdmraArpRef;
	}

	public Long getIdSoiRespLiquiApte() {
		return idSoiRespLiquiApte;
	}

	public String getNumeroPlanillaReferida() {
		return numeroPlanillaReferida;
	}

	public Integer getConfirmacionRetroactivos() {
		return confirmacionRetroactivos;
	}

	public Integer getConfirmacionReferida() {
		return confirmacionReferida;
	}

	public String getCodigoTpPlanillaRef() {
		return codigoTpPlanillaRef;
	}

	public Integer getIdSoiTpPlanillaRef() {
		return idSoiTpPlanillaRef;
	}

	public Integer getGuardadaCompletamente() {
		return guardadaCompletamente;
	}

	public Long getCantidadCotizante() {
		return cantidadCotizante;
	}

	public String getArchivoPlano() {
		return archivoPlano;
	}

	public String getIpModificacion() {
		return ipModificacion;
	}

	/**
	 * Returns the stored Calendar itself, not a copy. Calling set or add on the result changes
	 * this object's fechaModificacion, and with it the results of equals and hashCode. Every
	 * Calendar getter in this class behaves the same way.
	 */
	public Calendar getFechaModificacion() {
		return fechaModificacion;
	}

	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	public Calendar getFechaCreacion() {
		return fechaCreacion;
	}

	/**
	 * periodoOtrosVal, periodoSaludVal, periodoOtros and periodoSalud are each set, copied and
	 * compared on their own. Nothing in this class derives any of them from another.
	 */
	public Calendar getPeriodoOtrosVal() {
		return periodoOtrosVal;
	}

	public Calendar getPeriodoSaludVal() {
		return periodoSaludVal;
	}

	public Long getIdFilialVal() {
		return idFilialVal;
	}

	public String getNombreFilialVal() {
		return nombreFilialVal;
	}

	public String getCodigoFilialVal() {
		return codigoFilialVal;
	}

	/**
	 * BigDecimal is immutable, so handing out the stored reference cannot let a caller change
	 * valorMora. The value keeps whatever scale it was set with, and equals takes that scale into
	 * account.
	 */
	public BigDecimal getValorMora() {
		return valorMora;
	}

	public BigDecimal getTasaMora() {
		return tasaMora;
	}

	public Long getDiasMora() {
		return diasMora;
	}

	public String getCodigoAdmraCcf() {
		return codigoAdmraCcf;
	}

	public Integer getIdSoiAdmraCcf() {
		return idSoiAdmraCcf;
	}

	public BigDecimal getIvaComision() {
		return ivaComision;
	}

	public BigDecimal getComision() {
		return comision;
	}

	public Long getIdFilial() {
		return idFilial;
	}

	public Integer getFormaElaboracion() {
		return formaElaboracion;
	}

	/**
	 * idEstado and idEstadoAnterior are separate fields. setIdEstado does not move the old value
	 * into idEstadoAnterior, so a caller that needs both has to set each one.
	 */
	public Integer getIdEstado() {
		return idEstado;
	}

	public String getCodigoOperadorPila() {
		return codigoOperadorPila;
	}

	public Long getNumeroEmpleados() {
		return numeroEmpleados;
	}

	public Calendar getFechaPlanillaReferida() {
		return fechaPlanillaReferida;
	}

	public String getCodigoAdmraArp() {
		return codigoAdmraArp;
	}

	public Integer getIdSoiAdmraArp() {
		return idSoiAdmraArp;
	}

	public String getCodigoTpPlanilla() {
		return codigoTpPlanilla;
	}

	public String getNombreFilial() {
		return nombreFilial;
	}

	public String getCodigoFilial() {
		return codigoFilial;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public Calendar getFechaPagoEfectiva() {
		return fechaPagoEfectiva;
	}

	public Calendar getFechaPagoCalendario() {
		return fechaPagoCalendario;
	}

	public Integer getIdSoiOperadorPila() {
		return idSoiOperadorPila;
	}

	public Integer getIdSoiTpPlanilla() {
		return idSoiTpPlanilla;
	}

	public Integer getModalidad() {
		return modalidad;
	}

	public Calendar getPeriodoOtros() {
		return periodoOtros;
	}

	public Calendar getPeriodoSalud() {
		return periodoSalud;
	}

	public String getNumeroElectronica() {
		return numeroElectronica;
	}

	public String getNumeroAsistida() {
		return numeroAsistida;
	}

	public Integer getSecuencia() {
		return secuencia;
	}

	public Long getIdSoiPlanilla() {
		return idSoiPlanilla;
	}

	public String getIpCreacion() {
		return ipCreacion;
	}

	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	/**
	 * Every setter stores its argument as given, null included, with no check against the
	 * annotation values. If a field that equals and hashCode read is changed after the instance is
	 * used as a HashMap key or HashSet element, its hash changes, and a later lookup for that
	 * entry usually fails.
	 */
	public void setAceptaPymes(Integer aceptaPymes) {
		this.aceptaPymes = aceptaPymes;
	}

	public void setIdSoiPlanillaUnificada(Long idSoiPlanillaUnificada) {
		this.idSoiPlanillaUnificada = idSoiPlanillaUnificada;
	}

	public void setIdSoiEntFinNumOc(Integer idSoiEntFinNumOc) {
		this.idSoiEntFinNumOc = idSoiEntFinNumOc;
	}

	public void setIdSoiOperadorNumOc(Integer idSoiOperadorNumOc) {
		this.idSoiOperadorNumOc = idSoiOperadorNumOc;
	}

	public void setIdSoiAdmraArpRef(Integer idSoiAdmraArpRef) {
		this.idSoiAdmraArpRef = idSoiAdmraArpRef;
	}

	public void setCodSoiAdmraArpRef(String codSoiAdmraArpRef) {
		this.codSoiAdmraArpRef = codSoiAdmraArpRef;
	}

	public void setIdSoiRespLiquiApte(Long idSoiRespLiquiApte) {
		this.idSoiRespLiquiApte = idSoiRespLiquiApte;
	}

	public void setNumeroPlanillaReferida(String numeroPlanillaReferida) {
		this.numeroPlanillaReferida = numeroPlanillaReferida;
	}

	public void setConfirmacionRetroactivos(Integer confirmacionRetroactivos) {
		this.confirmacionRetroactivos = confirmacionRetroactivos;
	}

	public void setConfirmacionReferida(Integer confirmacionReferida) {
		this.confirmacionReferida = confirmacionReferida;
	}

	public void setCodigoTpPlanillaRef(String codigoTpPlanillaRef) {
		this.codigoTpPlanillaRef = codigoTpPlanillaRef;
	}

	public void setIdSoiTpPlanillaRef(Integer idSoiTpPlanillaRef) {
		this.idSoiTpPlanillaRef = idSoiTpPlanillaRef;
	}

	public void setGuardadaCompletamente(Integer guardadaCompletamente) {
		this.guardadaCompletamente = guardadaCompletamente;
	}

	/**
	 * cantidadCotizante and numeroEmpleados are stored independently. Neither setter derives or
	 * checks one against the other.
	 */
	public void setCantidadCotizante(Long cantidadCotizante) {
		this.cantidadCotizante = cantidadCotizante;
	}

	public void setArchivoPlano(String archivoPlano) {
		this.archivoPlano = archivoPlano;
	}

	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}

	/**
	 * Keeps the caller's own Calendar instance, so if the caller changes it later,
	 * fechaModificacion changes too. clone is the only place in this class that makes an
	 * independent Calendar.
	 */
	public void setFechaModificacion(Calendar fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	public void setFechaCreacion(Calendar fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public void setPeriodoOtrosVal(Calendar periodoOtrosVal) {
		this.periodoOtrosVal = periodoOtrosVal;
	}

	public void setPeriodoSaludVal(Calendar periodoSaludVal) {
		this.periodoSaludVal = periodoSaludVal;
	}

	public void setIdFilialVal(Long idFilialVal) {
		this.idFilialVal = idFilialVal;
	}

	public void setNombreFilialVal(String nombreFilialVal) {
		this.nombreFilialVal = nombreFilialVal;
	}

	public void setCodigoFilialVal(String codigoFilialVal) {
		this.codigoFilialVal = codigoFilialVal;
	}

	/**
	 * The BigDecimal keeps its scale. Setting 100 on one instance and 100.00 on an otherwise
	 * identical one gives two instances that equals reports as different.
	 */
	public void setValorMora(BigDecimal valorMora) {
		this.valorMora = valorMora;
	}

	public void setTasaMora(BigDecimal tasaMora) {
		this.tasaMora = tasaMora;
	}

	public void setDiasMora(Long diasMora) {
		this.diasMora = diasMora;
	}

	public void setCodigoAdmraCcf(String codigoAdmraCcf) {
		this.codigoAdmraCcf = codigoAdmraCcf;
	}

	public void setIdSoiAdmraCcf(Integer idSoiAdmraCcf) {
		this.idSoiAdmraCcf = idSoiAdmraCcf;
	}

	public void setIvaComision(BigDecimal ivaComision) {
		this.ivaComision = ivaComision;
	}

	public void setComision(BigDecimal comision) {
		this.comision = comision;
	}

	public void setIdFilial(Long idFilial) {
		this.idFilial = idFilial;
	}

	public void setFormaElaboracion(Integer formaElaboracion) {
		this.formaElaboracion = formaElaboracion;
	}

	/**
	 * Replaces idEstado only; idEstadoAnterior keeps whatever value it held before.
	 */
	public void setIdEstado(Integer idEstado) {
		this.idEstado = idEstado;
	}

	public void setCodigoOperadorPila(String codigoOperadorPila) {
		this.codigoOperadorPila = codigoOperadorPila;
	}

	public void setNumeroEmpleados(Long numeroEmpleados) {
		this.numeroEmpleados = numeroEmpleados;
	}

	public void setFechaPlanillaReferida(Calendar fechaPlanillaReferida) {
		this.fechaPlanillaReferida = fechaPlanillaReferida;
	}

	public void setCodigoAdmraArp(String codigoAdmraArp) {
		this.codigoAdmraArp = codigoAdmraArp;
	}

	public void setIdSoiAdmraArp(Integer idSoiAdmraArp) {
		this.idSoiAdmraArp = idSoiAdmraArp;
	}

	public void setCodigoTpPlanilla(String codigoTpPlanilla) {
		this.codigoTpPlanilla = codigoTpPlanilla;
	}

	public void setNombreFilial(String nombreFilial) {
		this.nombreFilial = nombreFilial;
	}

	public void setCodigoFilial(String codigoFilial) {
		this.codigoFilial = codigoFilial;
	}

	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

	/**
	 * fechaPagoEfectiva and fechaPagoCalendario are independent fields. Neither setter reads or
	 * adjusts the other, and neither touches diasMora or valorMora.
	 */
	public void setFechaPagoEfectiva(Calendar fechaPagoEfectiva) {
		this.fechaPagoEfectiva = fechaPagoEfectiva;
	}

	public void setFechaPagoCalendario(Calendar fechaPagoCalendario) {
		this.fechaPagoCalendario = fechaPagoCalendario;
	}

	public void setIdSoiOperadorPila(Integer idSoiOperadorPila) {
		this.idSoiOperadorPila = idSoiOperadorPila;
	}

	public void setIdSoiTpPlanilla(Integer idSoiTpPlanilla) {
		this.idSoiTpPlanilla = idSoiTpPlanilla;
	}

	public void setModalidad(Integer modalidad) {
		this.modalidad = modalidad;
	}

	public void setPeriodoOtros(Calendar periodoOtros) {
		this.periodoOtros = periodoOtros;
	}

	public void setPeriodoSalud(Calendar periodoSalud) {
		this.periodoSalud = periodoSalud;
	}

	public void setNumeroElectronica(String numeroElectronica) {
		this.numeroElectronica = numeroElectronica;
	}

	public void setNumeroAsistida(String numeroAsistida) {
		this.numeroAsistida = numeroAsistida;
	}

	public void setSecuencia(Integer secuencia) {
		this.secuencia = secuencia;
	}

	/**
	 * idSoiPlanilla is compared in equals, so two instances with the same data but different ids
	 * are unequal. An instance whose id is still null equals only another instance that also has
	 * null here.
	 */
	public void setIdSoiPlanilla(Long idSoiPlanilla) {
		this.idSoiPlanilla = idSoiPlanilla;
	}

	public void setIpCreacion(String ipCreacion) {
		this.ipCreacion = ipCreacion;
	}

	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}

	/**
	 * Builds one bracketed name=value segment per listed field, in a fixed order that differs from
	 * the declaration order, and joins the segments with no separator. With only aceptaPymes=1
	 * set, the text begins [aceptaPymes=1][idEstadoAnterior=null][idSoiPlanillaUnificada=null].
	 * String concatenation prints each unset field as the word null.
	 */
	@Override
	public String toString() {
		
		StringBuilder sb = new StringBuilder();
		
		sb.append( "[aceptaPymes="  	+ aceptaPymes + "]" );
		sb.append( "[idEstadoAnterior="  	+ idEstadoAnterior + "]" );
		sb.append( "[idSoiPlanillaUnificada="  	+ idSoiPlanillaUnificada + "]" );
		sb.append( "[idSoiEntFinNumOc="  	+ idSoiEntFinNumOc + "]" );
		sb.append( "[idSoiOperadorNumOc="  	+ idSoiOperadorNumOc + "]" );
		sb.append( "[idSoiAdmraArpRef="  	+ idSoiAdmraArpRef + "]" );
		sb.append( "[codSoiAdmraArpRef="  	+ codSoiAdmraArpRef + "]" );
		sb.append( "[idSoiRespLiquiApte="  	+ idSoiRespLiquiApte + "]" );
		sb.append( "[numeroPlanillaReferida="  	+ numeroPlanillaReferida + "]" );
		sb.append( "[confirmacionRetroactivos="  	+ confirmacionRetroactivos + "]" );
		sb.append( "[confirmacionReferida="  	+ confirmacionReferida + "]" );
		sb.append( "[codigoTpPlanillaRef="  	+ codigoTpPlanillaRef + "]" );
		sb.append( "[idSoiTpPlanillaRef="  	+ idSoiTpPlanillaRef + "]" );
		sb.append( "[guardadaCompletamente="  	+ guardadaCompletamente + "]" );
		sb.append( "[cantidadCotizante="  	+ cantidadCotizante + "]" );
		sb.append( "[archivoPlano="  		+ archivoPlano + "]" );
		sb.append( "[ipModificacion="  		+ ipModificacion + "]" );
		// Calendar fields print through Calendar.toString, which lists the calendar's internal
		// state rather than a short formatted date, so these segments run long.
		sb.append( "[fechaModificacion="  	+ fechaModificacion + "]" );
		sb.append( "[usuarioModificacion="  + usuarioModificacion + "]" );
		// ipCreacion and usuarioCreacion are printed next to the modification and creation fields
		// here, although they are declared last in the class.
		sb.append( "[ipCreacion="  			+ ipCreacion + "]" );
		sb.append( "[fechaCreacion="  		+ fechaCreacion + "]" );
		sb.append( "[usuarioCreacion="  	+ usuarioCreacion + "]" );
		sb.append( "[periodoOtrosVal="  	+ periodoOtrosVal + "]" );
		sb.append( "[periodoSaludVal="  	+ periodoSaludVal + "]" );	
		sb.append( "[idFilialVal="  		+ idFilialVal + "]" );	
		sb.append( "[nombreFilialVal="  	+ nombreFilialVal + "]" );	
		sb.append( "[codigoFilialVal="  	+ codigoFilialVal + "]" );
		sb.append( "[valorMora="  			+ valorMora + "]" );	
		sb.append( "[tasaMora="  			+ tasaMora + "]" );
		sb.append( "[diasMora="  			+ diasMora + "]" );
		sb.append( "[codigoAdmraCcf="  	+ codigoAdmraCcf + "]" );	
		sb.append( "[idSoiAdmraCcf="  		+ idSoiAdmraCcf + "]" );	
		sb.append( "[ivaComision="  		+ ivaComision + "]" );
		sb.append( "[comision="  			+ comision + "]" );	
		sb.append( "[idFilial="  			+ idFilial + "]" );	
		sb.append( "[formaElaboracion="  	+ formaElaboracion + "]" );	
		sb.append( "[idEstado="  			+ idEstado + "]" );
		sb.append( "[codigoOperadorPila="  	+ codigoOperadorPila + "]" );	
		sb.append( "[numeroEmpleados="  	+ numeroEmpleados + "]" );	
		sb.append( "[fechaPlanillaReferida="  	+ fechaPlanillaReferida + "]" );	
		sb.append( "[codigoAdmraArp="  	+ codigoAdmraArp + "]" );
		sb.append( "[idSoiAdmraArp="  		+ idSoiAdmraArp + "]" );
		sb.append( "[codigoTpPlanilla="  	+ codigoTpPlanilla + "]" );	
		sb.append( "[nombreFilial="  		+ nombreFilial + "]" );
		sb.append( "[codigoFilial="  		+ codigoFilial + "]" );
		sb.append( "[valorTotal="  			+ valorTotal + "]" );	
		sb.append( "[fechaPagoEfectiva="  	+ fechaPagoEfectiva + "]" );	
		sb.append( "[fechaPagoCalendario="  	+ fechaPagoCalendario + "]" );
		sb.append( "[idSoiOperadorPila="  	+ idSoiOperadorPila + "]" );	
		sb.append( "[idSoiTpPlanilla="  	+ idSoiTpPlanilla + "]" );	
		sb.append( "[modalidad="  			+ modalidad + "]" );
		sb.append( "[periodoOtros="  		+ periodoOtros + "]" );	
		sb.append( "[periodoSalud="  		+ periodoSalud + "]" );
		sb.append( "[numeroElectronica="  	+ numeroElectronica + "]" );	
		sb.append( "[numeroAsistida="  		+ numeroAsistida + "]" );	
		sb.append( "[secuencia="  			+ secuencia + "]" );
		sb.append( "[idSoiPlanilla="  		+ idSoiPlanilla + "]" );
		
		// Never returns null. An instance with no fields set still yields every segment, each
		// ending in =null].
		return sb.toString();
	} 
	
	/**
	 * Builds the copy with new PlanillaVO() and explicit assignments instead of super.clone().
	 * This works even though the class does not implement Cloneable, and the declared
	 * CloneNotSupportedException is never thrown. Callers must still handle it because of the
	 * throws clause. Any field not assigned below keeps its default of null in the copy.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		
		// The class declares no constructor, so this uses the implicit no-argument one and every
		// field of the copy starts as null.
		PlanillaVO object = new PlanillaVO();
		
		// Integer, Long and String values are immutable, so sharing the reference gives the copy a
		// value that no later change to the source can alter.
		object.aceptaPymes = aceptaPymes; 
		object.idEstadoAnterior = idEstadoAnterior;
		object.idSoiPlanillaUnificada = idSoiPlanillaUnificada;
		object.idSoiEntFinNumOc = idSoiEntFinNumOc;
		object.idSoiOperadorNumOc = idSoiOperadorNumOc;
		object.idSoiAdmraArpRef = idSoiAdmraArpRef;
		object.codSoiAdmraArpRef = codSoiAdmraArpRef;
		object.idSoiRespLiquiApte = idSoiRespLiquiApte;
		object.numeroPlanillaReferida = numeroPlanillaReferida;
		object.confirmacionRetroactivos = confirmacionRetroactivos;
		object.confirmacionReferida = confirmacionReferida;
		object.codigoTpPlanillaRef = codigoTpPlanillaRef;
		object.idSoiTpPlanillaRef = idSoiTpPlanillaRef;
		object.guardadaCompletamente = guardadaCompletamente;
		object.cantidadCotizante = cantidadCotizante;
		object.archivoPlano = archivoPlano;
		object.ipModificacion = ipModificacion;
		
		// Calendar is mutable, so the copy gets its own instance. Without clone() here, moving the
		// date on the copy would also move it on the original. The null test keeps clone() from
		// being called on a missing value.
		if( fechaModificacion != null ) {
			object.fechaModificacion = (Calendar)fechaModificacion.clone();
		} else {
			object.fechaModificacion = null;
		}
		
		object.usuarioModificacion = usuarioModificacion;
		object.ipCreacion = ipCreacion;
		
		if( fechaCreacion != null ) {
			object.fechaCreacion = (Calendar)fechaCreacion.clone();
		} else {
			object.fechaCreacion = null;
		}
		
		object.usuarioCreacion = usuarioCreacion;
		
		if( periodoOtrosVal != null ) {
			object.periodoOtrosVal = (Calendar)periodoOtrosVal.clone();
		} else {
			object.periodoOtrosVal = null;
		}
		
		if( periodoSaludVal != null ) {
			object.periodoSaludVal = (Calendar)periodoSaludVal.clone();
		} else {
			object.periodoSaludVal = null;
		}
		
		object.idFilialVal = idFilialVal;
		object.nombreFilialVal = nombreFilialVal;
		object.codigoFilialVal = codigoFilialVal;
		
		// Both branches give the copy the same reference the source holds. BigDecimal is
		// immutable, so no separate instance is needed. The same pattern repeats for tasaMora,
		// ivaComision, comision and valorTotal.
		if( valorMora != null ) {
			object.valorMora = valorMora;
		} else {
			object.valorMora = null;
		}
		
		if( tasaMora != null ) {
			object.tasaMora = tasaMora;
		} else {
			object.tasaMora = null;
		}
		
		// diasMora is copied as stored and is not recomputed from any date. A clone keeps the
		// source's value even if the payment dates are changed on it later.
		object.diasMora = diasMora;
		object.codigoAdmraCcf = codigoAdmraCcf;
		object.idSoiAdmraCcf = idSoiAdmraCcf;
		
		if( ivaComision != null ) {
			object.ivaComision = ivaComision;
		} else {
			object.ivaComision = null;
		}
		
		if( comision != null ) {
			object.comision = comision;
		} else {
			object.comision = null;
		}
		
		object.idFilial = idFilial;
		object.formaElaboracion = formaElaboracion;
		object.idEstado = idEstado;
		object.codigoOperadorPila = codigoOperadorPila;
		object.numeroEmpleados = numeroEmpleados;
		
		// fechaPlanillaReferida gets a Calendar copy like every other date field, so a clone never
		// shares a Calendar with its source.
		if( fechaPlanillaReferida != null ) {
			object.fechaPlanillaReferida = (Calendar)fechaPlanillaReferida.clone();
		} else {
			object.fechaPlanillaReferida = null;
		}
		
		object.codigoAdmraArp = codigoAdmraArp;
		object.idSoiAdmraArp = idSoiAdmraArp;
		object.codigoTpPlanilla = codigoTpPlanilla;
		object.nombreFilial = nombreFilial;
		object.codigoFilial = codigoFilial;
		
		if( valorTotal != null ) {
			object.valorTotal = valorTotal;
		} else {
			object.valorTotal = null;
		}
		
		if( fechaPagoEfectiva != null ) {
			object.fechaPagoEfectiva = (Calendar)fechaPagoEfectiva.clone();
		} else {
			object.fechaPagoEfectiva = null;
		}
		
		if( fechaPagoCalendario != null ) {
			object.fechaPagoCalendario = (Calendar)fechaPagoCalendario.clone();
		} else {
			object.fechaPagoCalendario = null;
		}
		
		object.idSoiOperadorPila = idSoiOperadorPila;
		object.idSoiTpPlanilla = idSoiTpPlanilla;
		object.modalidad = modalidad;
		
		if( periodoOtros != null ) {
			object.periodoOtros = (Calendar)periodoOtros.clone();
		} else {
			object.periodoOtros = null;
		}
		
		if( periodoSalud != null ) {
			object.periodoSalud = (Calendar)periodoSalud.clone();
		} else {
			object.periodoSalud = null;
		}
		
		object.numeroElectronica = numeroElectronica;
		object.numeroAsistida = numeroAsistida;
		object.secuencia = secuencia;
		// After this last assignment the copy equals the source. A Calendar clone compares equal
		// to its original, and every other compared field holds the very same reference.
		object.idSoiPlanilla = idSoiPlanilla;
		
		return object;
	}
	
	/**
	 * Two instances are equal when every listed field matches by its own equals. For BigDecimal
	 * that includes scale: valorTotal 2.0 against 2.00 makes the records unequal even though
	 * compareTo returns 0. For Calendar it includes time zone and calendar settings, so the same
	 * instant held in two time zones also differs.
	 */
	@Override
	public boolean equals( Object obj ) {
		
		// Anything that is not a PlanillaVO, null included, is never equal to this object.
		if( !( obj instanceof PlanillaVO ) ) {
			return false;
		}
		// The cast cannot fail after the instanceof test. Because the class is final, the argument
		// is exactly a PlanillaVO, which keeps the comparison symmetric.
		PlanillaVO object = (PlanillaVO)obj;
		
		// Each field is compared null-safely: two nulls match, and a null on only one side makes
		// that comparison false. The && chain stops at the first mismatch, so fields later in the
		// list are not read once one differs.
		if( iguales( object.aceptaPymes, aceptaPymes ) 					&&
			iguales( object.idEstadoAnterior, idEstadoAnterior ) 			&&
			iguales( object.idSoiPlanillaUnificada, idSoiPlanillaUnificada ) 	&&
			iguales( object.idSoiEntFinNumOc, idSoiEntFinNumOc ) 			&&
			iguales( object.idSoiOperadorNumOc, idSoiOperadorNumOc ) 		&&
			iguales( object.idSoiAdmraArpRef, idSoiAdmraArpRef ) 			&&
			iguales( object.codSoiAdmraArpRef, codSoiAdmraArpRef ) 			&&
			iguales( object.idSoiRespLiquiApte, idSoiRespLiquiApte ) 		&&
			iguales( object.numeroPlanillaReferida, numeroPlanillaReferida ) &&
			iguales( object.confirmacionRetroactivos, confirmacionRetroactivos ) &&
			iguales( object.confirmacionReferida, confirmacionReferida ) 	&&
			iguales( object.codigoTpPlanillaRef, codigoTpPlanillaRef ) 		&&
			iguales( object.idSoiTpPlanillaRef, idSoiTpPlanillaRef ) 		&&
			iguales( object.guardadaCompletamente, guardadaCompletamente ) 	&&
			iguales( object.cantidadCotizante, cantidadCotizante ) 			&&
			iguales( object.archivoPlano, archivoPlano ) 					&&
			iguales( object.ipModificacion, ipModificacion ) 				&&
			iguales( object.fechaModificacion, fechaModificacion ) 			&&
			iguales( object.usuarioModificacion, usuarioModificacion ) 		&&
			iguales( object.ipCreacion, ipCreacion ) 						&&
			iguales( object.fechaCreacion, fechaCreacion ) 					&&
			iguales( object.usuarioCreacion, usuarioCreacion ) 				&&
			iguales( object.periodoOtrosVal, periodoOtrosVal ) 				&&
			iguales( object.periodoSaludVal, periodoSaludVal ) 				&&
			iguales( object.idFilialVal, idFilialVal ) 						&&
			iguales( object.nombreFilialVal, nombreFilialVal ) 				&&
			iguales( object.codigoFilialVal, codigoFilialVal ) 				&&
			iguales( object.valorMora, valorMora ) 							&&
			iguales( object.tasaMora, tasaMora ) 							&&
			iguales( object.diasMora, diasMora ) 							&&
			iguales( object.codigoAdmraCcf, codigoAdmraCcf ) 				&&
			iguales( object.idSoiAdmraCcf, idSoiAdmraCcf ) 					&&
			iguales( object.ivaComision, ivaComision ) 						&&
			iguales( object.comision, comision ) 							&&
			iguales( object.idFilial, idFilial ) 							&&
			iguales( object.formaElaboracion, formaElaboracion ) 			&&
			iguales( object.idEstado, idEstado ) 							&&
			iguales( object.codigoOperadorPila, codigoOperadorPila ) 		&&
			iguales( object.numeroEmpleados, numeroEmpleados ) 				&&
			iguales( object.fechaPlanillaReferida, fechaPlanillaReferida ) 	&&
			iguales( object.codigoAdmraArp, codigoAdmraArp ) 				&&
			iguales( object.idSoiAdmraArp, idSoiAdmraArp ) 					&&
			iguales( object.codigoTpPlanilla, codigoTpPlanilla ) 			&&
			iguales( object.nombreFilial, nombreFilial ) 					&&
			iguales( object.codigoFilial, codigoFilial ) 					&&
			iguales( object.valorTotal, valorTotal ) 						&&
			iguales( object.fechaPagoEfectiva, fechaPagoEfectiva ) 			&&
			iguales( object.fechaPagoCalendario, fechaPagoCalendario ) 		&&
			iguales( object.idSoiOperadorPila, idSoiOperadorPila ) 			&&
			iguales( object.idSoiTpPlanilla, idSoiTpPlanilla ) 				&&
			iguales( object.modalidad, modalidad ) 							&&
			iguales( object.periodoOtros, periodoOtros ) 					&&
			iguales( object.periodoSalud, periodoSalud ) 					&&
			iguales( object.numeroElectronica, numeroElectronica ) 			&&
			iguales( object.numeroAsistida, numeroAsistida ) 				&&
			iguales( object.secuencia, secuencia ) 							&&
			iguales( object.idSoiPlanilla, idSoiPlanilla ) ) {
			
			return true;
		}
		
		// A single mismatched field ends here, including one where only one side is null.
		return false;
	}

	/**
	 * Uses exactly the fields equals compares, so equal instances give the same hash.
	 */
	@Override
	public int hashCode() {
		// Arrays.hashCode starts at 1 and folds in each element as 31 * h + hash, with null
		// counting as 0 and int overflow wrapping around. For the array {Integer 1, null} that
		// gives 31 * (31 * 1 + 1) + 0 = 992. Each element's weight depends on its position, so
		// swapping the values of two fields usually changes the hash.
		return Arrays.hashCode( new Object[] {
			aceptaPymes, idEstadoAnterior, idSoiPlanillaUnificada, idSoiEntFinNumOc,
			idSoiOperadorNumOc, idSoiAdmraArpRef, codSoiAdmraArpRef, idSoiRespLiquiApte,
			numeroPlanillaReferida, confirmacionRetroactivos, confirmacionReferida,
			codigoTpPlanillaRef, idSoiTpPlanillaRef, guardadaCompletamente, cantidadCotizante,
			archivoPlano, ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion,
			fechaCreacion, usuarioCreacion, periodoOtrosVal, periodoSaludVal, idFilialVal,
			nombreFilialVal, codigoFilialVal, valorMora, tasaMora, diasMora, codigoAdmraCcf,
			idSoiAdmraCcf, ivaComision, comision, idFilial, formaElaboracion, idEstado,
			codigoOperadorPila, numeroEmpleados, fechaPlanillaReferida, codigoAdmraArp,
			idSoiAdmraArp, codigoTpPlanilla, nombreFilial, codigoFilial, valorTotal,
			fechaPagoEfectiva, fechaPagoCalendario, idSoiOperadorPila, idSoiTpPlanilla, modalidad,
			periodoOtros, periodoSalud, numeroElectronica, numeroAsistida, secuencia, idSoiPlanilla } );
	}

	/**
	 * Returns true for two nulls and false when only the second is null. Otherwise it uses the
	 * first argument's equals. equals passes the other instance's field first, so iguales(null, x)
	 * and iguales(x, null) are both false for non-null x. The second case relies on x.equals(null)
	 * returning false, which holds for the JDK types stored here.
	 */
	private static boolean iguales( Object a, Object b ) {
		return a == null ? b == null : a.equals( b );
	}

}
