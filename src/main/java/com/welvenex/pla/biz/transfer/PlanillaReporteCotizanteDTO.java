/*
 * Maps one report row, made of sheet, aportante and cotizante identifiers plus several Integer
 * indicators, to and from the database object type named by nombreTipo through the JDBC SQLData
 * interface. The driver creates an instance and calls readSQL to fill it, or calls writeSQL to
 * send it. Both methods walk the same fixed attribute sequence, so that sequence has to match the
 * attribute order of the database type. equals and hashCode share one field list, toString prints
 * most fields for logging, and setPeriodoSaludSQl offers a Calendar-based way to set the period.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.sql.Date;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Entidad tipificada
 */
public class PlanillaReporteCotizanteDTO  implements Serializable, SQLData {

	private static final long serialVersionUID = 1L;

	/**
	 * Returned by getSQLTypeName. The driver uses it to name the database object type when
	 * writing, so it must match that type's name exactly; a type map entry under this name is what
	 * lets reads produce this class.
	 */
	private static final String nombreTipo = "PLANILLA_REPORTE";
	
	/**
	 * Every field starts null; after readSQL, the numeric fields read from the stream are never
	 * null, because the primitive reads return 0 for SQL NULL.
	 */
	private Long idSoiPlanilla = null;
	private String codTpPlanilla = null;
	private String numeroPlanilla = null;
	private Date periodoSalud = null;
	
	private Integer idSoiAportante = null;
	private String numeroIdentificacionApte = null;
	private String codTpIdentificacionApte = null;
	
	private String codTpCotizante = null;
	private Integer idSoiTpCotizante = null;
	private String numeroIdentificacionCzte = null;
	private String codTpIdentificacionCzte = null; 
	
	private Integer ingTodos = null;
	private Integer ingPension = null;
	private Integer ingRiesgos = null;
	/**
	 * ingCCF, and retCCF below, are not in the readSQL/writeSQL sequence nor in equals, hashCode
	 * or toString, so they only hold what a caller sets in Java.
	 */
	private Integer ingCCF = null;
	private Integer retTodos = null;
	private Integer retPension = null;
	private Integer retRiesgos = null;
	private Integer retCCF = null;
	
	private Integer isEnLinea = null;
	
	private String tipoRegistro = null;
	private String numeroLinea = null;
	
	private String posInicial = null;
	private String posFinal = null;
		
	@Override
	public String getSQLTypeName() throws SQLException {
		return PlanillaReporteCotizanteDTO.nombreTipo;
	}

	@Override
	public void readSQL(SQLInput stream, String typeName) throws SQLException {
		// Reads must follow the database type's attribute order exactly, because SQLInput is
		// positional: swapping two lines or inserting a field shifts every later value into the
		// wrong field or fails on a type mismatch. readLong and readInt return 0 when the
		// attribute is SQL NULL, so a NULL idSoiPlanilla arrives as 0L, not null.
		this.idSoiPlanilla 					= stream.readLong();
		this.codTpPlanilla 					= stream.readString();
		this.numeroPlanilla 				= stream.readString();
		// readDate returns null for SQL NULL, so periodoSalud, like the String fields, can stay
		// null after a read.
		this.periodoSalud 					= stream.readDate(); 
		this.idSoiAportante 				= stream.readInt();
		this.numeroIdentificacionApte 		= stream.readString();
		this.codTpIdentificacionApte 		= stream.readString();
		
		this.codTpCotizante 				= stream.readString();
		this.idSoiTpCotizante 				= stream.readInt();
		this.numeroIdentificacionCzte	   	= stream.readString();
		this.codTpIdentificacionCzte  		= stream.readString();
		
		// The sequence goes from ingRiesgos straight on to retTodos with no CCF value between
		// them, so an extra attribute at that position in the database type would push every
		// following value one field off.
		this.ingTodos 						= stream.readInt();
		this.ingPension 						= stream.readInt();
		this.ingRiesgos 						= stream.readInt();
	
		this.retTodos 						= stream.readInt();
		this.retPension 						= stream.readInt();
		this.retRiesgos 						= stream.readInt();
		
		this.isEnLinea 						= stream.readInt(); 
		this.tipoRegistro 					= stream.readString();
		
		this.numeroLinea 					= stream.readString();
		
		this.posInicial 						= stream.readString();
		this.posFinal	 					= stream.readString();
	}

	@Override
	public void writeSQL(SQLOutput stream) throws SQLException {

		// writeLong and writeInt take primitives, so every Long and Integer written here must be
		// non-null or auto-unboxing throws NullPointerException. An instance built in Java
		// therefore needs idSoiPlanilla, idSoiAportante, idSoiTpCotizante, the ing/ret values and
		// isEnLinea set first. The write order mirrors readSQL, so a value written and then read
		// back lands in the same field.
		stream.writeLong(this.idSoiPlanilla);
		stream.writeString(this.codTpPlanilla);
		stream.writeString(this.numeroPlanilla);
		stream.writeDate(this.periodoSalud);
		stream.writeInt(this.idSoiAportante);
		stream.writeString(this.numeroIdentificacionApte);
		stream.writeString(this.codTpIdentificacionApte);
		
		stream.writeString(this.codTpCotizante);
		stream.writeInt(this.idSoiTpCotizante);
		stream.writeString(this.numeroIdentificacionCzte);
		stream.writeString(this.codTpIdentificacionCzte);
		
		stream.writeInt(this.ingTodos);
		stream.writeInt(this.ingPension);
		stream.writeInt(this.ingRiesgos);
		
		stream.writeInt(this.retTodos);
		stream.writeInt(this.retPension);
		stream.writeInt(this.retRiesgos);
		
		stream.writeInt(this.isEnLinea);
		
		stream.writeString(this.tipoRegistro);
		stream.writeString(this.numeroLinea);
		
		stream.writeString(this.posInicial);
		stream.writeString(this.posFinal);
	}	 	
	
	public String toString() {
		// Builds one bracketed name=value pair per field, e.g.
		// [idSoiPlanilla=7][codTpPlanilla=null]..., printing null as the text null.
		// numeroIdentificacionCzte, codTpIdentificacionCzte, ingCCF and retCCF are not printed.
		StringBuilder sb = new StringBuilder();
		
		sb.append("[idSoiPlanilla=" 			+ this.idSoiPlanilla 			+ "]");
		sb.append("[codTpPlanilla=" 			+ this.codTpPlanilla 			+ "]");
		sb.append("[numeroPlanilla=" 		+ this.numeroPlanilla 		+ "]");
		// periodoSalud prints through java.sql.Date.toString, in yyyy-mm-dd form.
		sb.append("[periodoSalud=" 			+ this.periodoSalud 			+ "]");
		sb.append("[idSoiAportante=" 		+ this.idSoiAportante 		+ "]");
		sb.append("[numeroIdentificacionApte=" + this.numeroIdentificacionApte + "]");
		sb.append("[codTpIdentificacionApte=" 	+ this.codTpIdentificacionApte 	+ "]");
		
		sb.append("[codTpCotizante=" 			+ this.codTpCotizante 				+ "]");
		sb.append("[idSoiTpCotizante=" 		+ this.idSoiTpCotizante 			+ "]");
		
		sb.append("[ingTodos=" 				+ this.ingTodos 				+ "]");
		sb.append("[ingPension=" 			+ this.ingPension 			+ "]");
		sb.append("[ingRiesgos=" 			+ this.ingRiesgos 			+ "]");
		
		sb.append("[retTodos=" 				+ this.retTodos 				+ "]");
		sb.append("[retPension=" 			+ this.retPension 			+ "]");
		sb.append("[retRiesgos=" 			+ this.retRiesgos 			+ "]");
		
		sb.append("[isEnLinea=" 				+ this.isEnLinea 				+ "]");
		sb.append("[tipoRegistro=" 			+ this.tipoRegistro 			+ "]");
		
		sb.append("[numeroLinea=" 			+ this.numeroLinea 			+ "]");
		
		sb.append("[posInicial=" 			+ this.posInicial 				+ "]");
		sb.append("[posFinal=" 				+ this.posFinal 				+ "]");
		
		return sb.toString();
	}	
	
	/**
	 * Two objects are equal only if every listed field is equal. A field that is null on both
	 * objects counts as equal.
	 */
	public boolean equals(Object obj) {
		// Identity short-circuit, which also makes equals reflexive without walking the fields.
		if (this == obj)
			return true;
		// instanceof is false for null, so equals(null) returns false; instances of subclasses of
		// this class also pass this check.
		if (!(obj instanceof PlanillaReporteCotizanteDTO))
			return false;
		PlanillaReporteCotizanteDTO object = (PlanillaReporteCotizanteDTO) obj;
		
		 // Compares field by field through iguales and stops at the first difference. periodoSalud
		 // is compared with java.sql.Date.equals, which uses the full millisecond value, so two
		 // dates on the same day with different times are not equal. The field list matches
		 // hashCode's, which keeps equal objects hashing alike.
		 if(		
				 iguales(object.idSoiPlanilla, this.idSoiPlanilla) 					&& iguales(object.numeroPlanilla, this.numeroPlanilla) &&
					iguales(object.codTpPlanilla, this.codTpPlanilla)					&& iguales(object.periodoSalud, this.periodoSalud)	&&	
					 
					iguales(object.idSoiAportante, this.idSoiAportante)				&& iguales(object.numeroIdentificacionApte, this.numeroIdentificacionApte) &&
					 iguales(object.codTpIdentificacionApte, this.codTpIdentificacionApte) &&
					 
					 iguales(object.codTpCotizante, this.codTpCotizante) 				&& iguales(object.idSoiTpCotizante, this.idSoiTpCotizante)	&&
					 iguales(object.numeroIdentificacionCzte, this.numeroIdentificacionCzte) && iguales(object.codTpIdentificacionCzte, this.codTpIdentificacionCzte) &&
					 
					 iguales(object.ingTodos, this.ingTodos)							&&	iguales(object.ingPension, this.ingPension) &&	iguales(object.ingRiesgos, this.ingRiesgos) &&
					
					iguales(object.retTodos, this.retTodos)							&&	iguales(object.retPension, this.retPension) &&	iguales(object.retRiesgos, this.retRiesgos) &&

					iguales(object.isEnLinea, this.isEnLinea)							&&	iguales(object.tipoRegistro, this.tipoRegistro) &&
					 iguales(object.numeroLinea, this.numeroLinea) && iguales(object.posInicial, this.posInicial) && iguales(object.posFinal, this.posFinal) 
			 )
			 return true;
		 else
			 return false;
	}

	public int hashCode() {
		// Arrays.hashCode combines the 22 fields in order and treats null as 0. Every field has a
		// setter, so changing one after the object is put in a HashSet or used as a HashMap key
		// changes its hash, and the entry can no longer be found.
		return Arrays.hashCode(new Object[] { idSoiPlanilla, numeroPlanilla, codTpPlanilla, periodoSalud,
				idSoiAportante, numeroIdentificacionApte, codTpIdentificacionApte, codTpCotizante,
				idSoiTpCotizante, numeroIdentificacionCzte, codTpIdentificacionCzte, ingTodos, ingPension,
				ingRiesgos, retTodos, retPension, retRiesgos, isEnLinea, tipoRegistro, numeroLinea,
				posInicial, posFinal });
	}

	private static boolean iguales(Object a, Object b) {
		// Null-safe equality: iguales(null, null) is true, iguales(null, 5) is false, and
		// iguales(5, null) is false because equals returns false for a null argument.
		return a == null ? b == null : a.equals(b);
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
	 * @return the numeroPlanilla
	 */
	public String getNumeroPlanilla() {
		return numeroPlanilla;
	}

	/**
	 * @param numeroPlanilla the numeroPlanilla to set
	 */
	public void setNumeroPlanilla(String numeroPlanilla) {
		this.numeroPlanilla = numeroPlanilla;
	}

	/**
	 * @return the periodoSalud
	 */
	public Date getPeriodoSalud() {
		return periodoSalud;
	}

	/**
	 * @param periodoSalud the periodoSalud to set
	 */
	public void setPeriodoSalud(Date periodoSalud) {
		this.periodoSalud = periodoSalud;
	}

	/**
	 * @return the idSoiAportante
	 */
	public Integer getIdSoiAportante() {
		return idSoiAportante;
	}

	/**
	 * @param idSoiAportante the idSoiAportante to set
	 */
	public void setIdSoiAportante(Integer idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}

	/**
	 * @return the numeroIdentificacionApte
	 */
	public String getNumeroIdentificacionApte() {
		return numeroIdentificacionApte;
	}

	/**
	 * @param numeroIdentificacionApte the numeroIdentificacionApte to set
	 */
	public void setNumeroIdentificacionApte(String numeroIdentificacionApte) {
		this.numeroIdentificacionApte = numeroIdentificacionApte;
	}

	/**
	 * @return the codTpIdentificacionApte
	 */
	public String getCodTpIdentificacionApte() {
		return codTpIdentificacionApte;
	}

	/**
	 * @param codTpIdentificacionApte the codTpIdentificacionApte to set
	 */
	public void setCodTpIdentificacionApte(String codTpIdentificacionApte) {
		this.codTpIdentificacionApte = codTpIdentificacionApte;
	}

	/**
	 * @return the codTpCotizante
	 */
	public String getCodTpCotizante() {
		return codTpCotizante;
	}

	/**
	 * @param codTpCotizante the codTpCotizante to set
	 */
	public void setCodTpCotizante(String codTpCotizante) {
		this.codTpCotizante = codTpCotizante;
	}

	/**
	 * @return the idSoiTpCotizante
	 */
	public Integer getIdSoiTpCotizante() {
		return idSoiTpCotizante;
	}

	/**
	 * @param idSoiTpCotizante the idSoiTpCotizante to set
	 */
	public void setIdSoiTpCotizante(Integer idSoiTpCotizante) {
		this.idSoiTpCotizante = idSoiTpCotizante;
	}

	/**
	 * @return the numeroIdentificacionCzte
	 */
	public String getNumeroIdentificacionCzte() {
		return numeroIdentificacionCzte;
	}

	/**
	 * @param numeroIdentificacionCzte the numeroIdentificacionCzte to set
	 */
	public void setNumeroIdentificacionCzte(String numeroIdentificacionCzte) {
		this.numeroIdentificacionCzte = numeroIdentificacionCzte;
	}

	/**
	 * @return the codTpIdentificacionCzte
	 */
	public String getCodTpIdentificacionCzte() {
		return codTpIdentificacionCzte;
	}

	/**
	 * @param codTpIdentificacionCzte the codTpIdentificacionCzte to set
	 */
	public void setCodTpIdentificacionCzte(String codTpIdentificacionCzte) {
		this.codTpIdentificacionCzte = codTpIdentificacionCzte;
	}

	/**
	 * @return the ingTodos
	 */
	public Integer getIngTodos() {
		return ingTodos;
	}

	/**
	 * @param ingTodos the ingTodos to set
	 */
	public void setIngTodos(Integer ingTodos) {
		this.ingTodos = ingTodos;
	}

	/**
	 * @return the ingPension
	 */
	public Integer getIngPension() {
		return ingPension;
	}

	/**
	 * @param ingPension the ingPension to set
	 */
	public void setIngPension(Integer ingPension) {
		this.ingPension = ingPension;
	}

	/**
	 * @return the ingRiesgos
	 */
	public Integer getIngRiesgos() {
		return ingRiesgos;
	}

	/**
	 * @param ingRiesgos the ingRiesgos to set
	 */
	public void setIngRiesgos(Integer ingRiesgos) {
		this.ingRiesgos = ingRiesgos;
	}

	/**
	 * @return the ingCCF
	 */
	public Integer getIngCCF() {
		return ingCCF;
	}

	/**
	 * @param ingCCF the ingCCF to set
	 */
	public void setIngCCF(Integer ingCCF) {
		this.ingCCF = ingCCF;
	}

	/**
	 * @return the retTodos
	 */
	public Integer getRetTodos() {
		return retTodos;
	}

	/**
	 * @param retTodos the retTodos to set
	 */
	public void setRetTodos(Integer retTodos) {
		this.retTodos = retTodos;
	}

	/**
	 * @return the retPension
	 */
	public Integer getRetPension() {
		return retPension;
	}

	/**
	 * @param retPension the retPension to set
	 */
	public void setRetPension(Integer retPension) {
		this.retPension = retPension;
	}

	/**
	 * @return the retRiesgos
	 */
	public Integer getRetRiesgos() {
		return retRiesgos;
	}

	/**
	 * @param retRiesgos the retRiesgos to set
	 */
	public void setRetRiesgos(Integer retRiesgos) {
		this.retRiesgos = retRiesgos;
	}

	/**
	 * @return the retCCF
	 */
	public Integer getRetCCF() {
		return retCCF;
	}

	/**
	 * @param retCCF the retCCF to set
	 */
	public void setRetCCF(Integer retCCF) {
		this.retCCF = retCCF;
	}

	/**
	 * @return the codTpPlanilla
	 */
	public String getCodTpPlanilla() {
		return codTpPlanilla;
	}

	/**
	 * @param codTpPlanilla the codTpPlanilla to set
	 */
	public void setCodTpPlanilla(String codTpPlanilla) {
		this.codTpPlanilla = codTpPlanilla;
	}

	/**
	 * @return the isEnLinea
	 */
	public Integer getIsEnLinea() {
		return isEnLinea;
	}

	/**
	 * @param isEnLinea the isEnLinea to set
	 */
	public void setIsEnLinea(Integer isEnLinea) {
		this.isEnLinea = isEnLinea;
	}

	/**
	 * @return the tipoRegistro
	 */
	public String getTipoRegistro() {
		return tipoRegistro;
	}

	/**
	 * @param tipoRegistro the tipoRegistro to set
	 */
	public void setTipoRegistro(String tipoRegistro) {
		this.tipoRegistro = tipoRegistro;
	}

	/**
	 * @return the numeroLinea
	 */
	public String getNumeroLinea() {
		return numeroLinea;
	}

	/**
	 * @param numeroLinea the numeroLinea to set
	 */
	public void setNumeroLinea(String numeroLinea) {
		this.numeroLinea = numeroLinea;
	}

	/**
	 * @return the posInicial
	 */
	public String getPosInicial() {
		return posInicial;
	}

	/**
	 * @param posInicial the posInicial to set
	 */
	public void setPosInicial(String posInicial) {
		this.posInicial = posInicial;
	}

	/**
	 * @return the posFinal
	 */
	public String getPosFinal() {
		return posFinal;
	}

	/**
	 * @param posFinal the posFinal to set
	 */
	public void setPosFinal(String posFinal) {
		this.posFinal = posFinal;
	}

	public Date setPeriodoSaludSQl(Calendar periodoSaludCalendar) {
		// Copies the Calendar's epoch milliseconds into a new java.sql.Date, time of day included,
		// so later changes to the Calendar do not affect the stored period; a null Calendar throws
		// NullPointerException.
		this.periodoSalud = new Date(periodoSaludCalendar.getTime().getTime());
		// Returns the same instance now held in periodoSalud, so mutating the returned Date also
		// changes this object's period.
		return this.periodoSalud;
	}	
}
