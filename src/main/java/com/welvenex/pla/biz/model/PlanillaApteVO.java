/*
 * Holds one planilla-and-aportante record as a mutable, serializable value object with no
 * behaviour beyond copying, comparing and printing its own state. Most fields carry a @Validador
 * annotation recording a name, a declared length and a required flag, while the six
 * creation/modification audit fields and idSoiPlanillaApte carry none. Getters and setters store
 * and hand back references unchanged. clone builds an independent copy with fresh Calendar
 * instances, equals and hashCode both cover every instance field, and toString prints them all in
 * declaration order.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * Being final, the class has no subclasses, so the instanceof test in equals stays symmetric: no
 * subtype can compare equal one way and unequal the other.
 */
public final class PlanillaApteVO implements Serializable {

    /**
     * A fixed UID keeps previously serialized instances readable after recompiling, as long as
     * field names and types stay compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The first four fields are optional Integer values declared with longitud=1, so a caller sets
     * them with a boxed int such as setRepCztesMultiples(1); null is an allowed state.
     */
    @Validador(nombre="repCztesMultiples",longitud=1,requerido=false)
		private Integer repCztesMultiples;


		@Validador(nombre="validacionPlanilla",longitud=1,requerido=false)
		private Integer validacionPlanilla;


		@Validador(nombre="aportanteLey1429",longitud=1,requerido=false)
		private Integer aportanteLey1429;


		@Validador(nombre="aportanteLey1607",longitud=1,requerido=false)
		private Integer aportanteLey1607;


		/**
		 * This required String code is paired with the required numeric idSoiClaseAportante below.
		 * The same cod/idSoi pairing recurs for several suffixes, and nothing in this class checks
		 * that the two halves of a pair agree.
		 */
		@Validador(nombre="codClaseAportante", longitud=5, requerido=true)
		private String codClaseAportante;


		@Validador(nombre="idSoiClaseAportante", longitud=3, requerido=true)
		private Integer idSoiClaseAportante;

		private String ipModificacion;
		private Calendar fechaModificacion;
		private String usuarioModificacion;

		private String ipCreacion;
		private Calendar fechaCreacion;
		private String usuarioCreacion;


		/**
		 * This field is separate from codFormaPresentacion further down. Both are required and
		 * both are kept independently, each with its own idSoi partner.
		 */
		@Validador(nombre="codFormaPresentacionVal", longitud=5, requerido=true)
		private String codFormaPresentacionVal;


		@Validador(nombre="idSoiFormaPresentacionVal", longitud=3, requerido=true)
		private Integer idSoiFormaPresentacionVal;


		/**
		 * Kept as an optional String of declared length 1. Nothing in this class derives it from
		 * or checks it against numeroIdentApte.
		 */
		@Validador(nombre="digitoVerificacionApte",longitud=1,requerido=false)
		private String digitoVerificacionApte;


		@Validador(nombre="idSoiTpIdentApte", longitud=3, requerido=true)
		private Integer idSoiTpIdentApte;


		/**
		 * Stored as a String, so leading zeros and non-digit characters survive as given, which a
		 * numeric type would not preserve.
		 */
		@Validador(nombre="numeroIdentApte", longitud=20, requerido=true)
		private String numeroIdentApte;


		@Validador(nombre="codigoTpIdentApte", longitud=5, requerido=true)
		private String codigoTpIdentApte;


		@Validador(nombre="nombreAportante", longitud=250, requerido=true)
		private String nombreAportante;


		/**
		 * The idSoi fields mix Long and Integer types. Long setters need a long value, so
		 * setIdSoiAportante(5L) compiles, but setIdSoiAportante(5) does not, because an int is not
		 * boxed to Long.
		 */
		@Validador(nombre="idSoiAportante",longitud=8,requerido=true)
		private Long idSoiAportante;


		@Validador(nombre="idSoiTpPagadorPension",longitud=3,requerido=false)
		private Integer idSoiTpPagadorPension;


		/**
		 * Both action dates are optional mutable Calendars. No ordering between fechaInicioAccion
		 * and fechaFinAccion is enforced here, and clone copies each one separately.
		 */
		@Validador(nombre="fechaFinAccion", longitud=7, requerido=false)
		private Calendar fechaFinAccion;


		@Validador(nombre="fechaInicioAccion", longitud=7, requerido=false)
		private Calendar fechaInicioAccion;


		@Validador(nombre="codTpAccion", longitud=5, requerido=false)
		private String codTpAccion;


		@Validador(nombre="idSoiTpAccion",longitud=3,requerido=false)
		private Integer idSoiTpAccion;


		/**
		 * For the rl* name fields, the first name and first surname are required with declared
		 * length 20, while the second ones are optional with declared length 30.
		 */
		@Validador(nombre="rlSegundoApellido", longitud=30, requerido=false)
		private String rlSegundoApellido;


		@Validador(nombre="rlPrimerApellido", longitud=20, requerido=true)
		private String rlPrimerApellido;


		@Validador(nombre="rlSegundoNombre", longitud=30, requerido=false)
		private String rlSegundoNombre;


		@Validador(nombre="rlPrimerNombre", longitud=20, requerido=true)
		private String rlPrimerNombre;


		@Validador(nombre="rlNroIdentificacion", longitud=20, requerido=true)
		private String rlNroIdentificacion;


		@Validador(nombre="rlCodTpIdentificacion", longitud=5, requerido=true)
		private String rlCodTpIdentificacion;


		/**
		 * fax and extension are optional and telefono is required. All three are Strings with
		 * declared length 10, so formatting characters are kept as entered.
		 */
		@Validador(nombre="fax", longitud=10, requerido=false)
		private String fax;

		@Validador(nombre="extension", longitud=10, requerido=false)
		private String extension;

		@Validador(nombre="telefono", longitud=10, requerido=true)
		private String telefono;

		@Validador(nombre="codActividadEcon", longitud=5, requerido=true)
		private String codActividadEcon;


		@Validador(nombre="idSoiActividadEcon", longitud=4, requerido=true)
		private Integer idSoiActividadEcon;


		/**
		 * codMunicipio declares length 10 while most other cod* fields declare 5. Its partner
		 * idSoiMunicipio is a Long, unlike idSoiDepartamento, which is an Integer.
		 */
		@Validador(nombre="codMunicipio", longitud=10, requerido=true)
		private String codMunicipio;


		@Validador(nombre="idSoiMunicipio", longitud=5, requerido=true)
		private Long idSoiMunicipio;


		@Validador(nombre="codDepartamento", longitud=5, requerido=true)
		private String codDepartamento;


		@Validador(nombre="idSoiDepartamento", longitud=3, requerido=true)
		private Integer idSoiDepartamento;


		@Validador(nombre="dirCorrespondencia", longitud=200, requerido=true)
		private String dirCorrespondencia;


		@Validador(nombre="codTpPersona", longitud=5, requerido=true)
		private String codTpPersona;


		@Validador(nombre="codTpEmpresa", longitud=5, requerido=true)
		private String codTpEmpresa;


		@Validador(nombre="idSoiTpEmpresa", longitud=3, requerido=true)
		private Integer idSoiTpEmpresa;


		@Validador(nombre="codTpAportante", longitud=5, requerido=true)
		private String codTpAportante;


		@Validador(nombre="idSoiTpAportante", longitud=3, requerido=true)
		private Integer idSoiTpAportante;


		@Validador(nombre="codFormaPresentacion", longitud=5, requerido=true)
		private String codFormaPresentacion;


		@Validador(nombre="idSoiFormaPresentacion", longitud=3, requerido=true)
		private Integer idSoiFormaPresentacion;


		/**
		 * idSoiPlanilla is required and typed Long. idSoiPlanillaApte, declared next, has no
		 * annotation at all, so no length or required flag is recorded for it.
		 */
		@Validador(nombre="idSoiPlanilla", longitud=20, requerido=true)
		private Long idSoiPlanilla;
    private Long idSoiPlanillaApte;

    /**
     * Constructor por defecto
     */
    public PlanillaApteVO() {
        // Every field starts as null, including those marked requerido=true. A freshly built
        // instance therefore holds none of its required values until the setters are called.
        super();
    }
		

		public Integer getRepCztesMultiples(){
			return repCztesMultiples;
		}

		
		public Integer getValidacionPlanilla(){
			return validacionPlanilla;
		}

		
		public Integer getAportanteLey1429(){
			return aportanteLey1429;
		}

		
		public Integer getAportanteLey1607(){
			return aportanteLey1607;
		}

		
		public String getCodClaseAportante(){
			return codClaseAportante;
		}

		
		public Integer getIdSoiClaseAportante(){
			return idSoiClaseAportante;
		}

		
		public String getIpModificacion(){
			return ipModificacion;
		}
		/**
		 * The stored Calendar reference is returned as is. Mutating the returned object changes
		 * this instance's state, its equals result and its hashCode.
		 */
		public Calendar getFechaModificacion(){
			return fechaModificacion;
		}
		public String getUsuarioModificacion(){
			return usuarioModificacion;
		}
		public String getIpCreacion(){
			return ipCreacion;
		}
		/**
		 * The same shared-reference rule as fechaModificacion applies. Copy the Calendar before
		 * changing it if this instance must stay as it was.
		 */
		public Calendar getFechaCreacion(){
			return fechaCreacion;
		}
		public String getUsuarioCreacion(){
			return usuarioCreacion;
		}

		
		public String getCodFormaPresentacionVal(){
			return codFormaPresentacionVal;
		}

		
		public Integer getIdSoiFormaPresentacionVal(){
			return idSoiFormaPresentacionVal;
		}

		
		public String getDigitoVerificacionApte(){
			return digitoVerificacionApte;
		}

		
		public Integer getIdSoiTpIdentApte(){
			return idSoiTpIdentApte;
		}

		
		public String getNumeroIdentApte(){
			return numeroIdentApte;
		}

		
		public String getCodigoTpIdentApte(){
			return codigoTpIdentApte;
		}

		
		public String getNombreAportante(){
			return nombreAportante;
		}

		
		public Long getIdSoiAportante(){
			return idSoiAportante;
		}

		
		public Integer getIdSoiTpPagadorPension(){
			return idSoiTpPagadorPension;
		}

		
		/**
		 * The returned Calendar is the live field. Use clone() on this object, or on the Calendar,
		 * to get a value that can be changed independently.
		 */
		public Calendar getFechaFinAccion(){
			return fechaFinAccion;
		}

		
		public Calendar getFechaInicioAccion(){
			return fechaInicioAccion;
		}

		
		public String getCodTpAccion(){
			return codTpAccion;
		}

		
		public Integer getIdSoiTpAccion(){
			return idSoiTpAccion;
		}

		
		public String getRlSegundoApellido(){
			return rlSegundoApellido;
		}

		
		public String getRlPrimerApellido(){
			return rlPrimerApellido;
		}

		
		public String getRlSegundoNombre(){
			return rlSegundoNombre;
		}

		
		public String getRlPrimerNombre(){
			return rlPrimerNombre;
		}

		
		public String getRlNroIdentificacion(){
			return rlNroIdentificacion;
		}

		
		public String getRlCodTpIdentificacion(){
			return rlCodTpIdentificacion;
		}

		
		public String getFax(){
			return fax;
		}

		
		public String getExtension(){
			return extension;
		}

		
		public String getTelefono(){
			return telefono;
		}

		
		public String getCodActividadEcon(){
			return codActividadEcon;
		}

		
		public Integer getIdSoiActividadEcon(){
			return idSoiActividadEcon;
		}

		
		public String getCodMunicipio(){
			return codMunicipio;
		}

		
		public Long getIdSoiMunicipio(){
			return idSoiMunicipio;
		}

		
		public String getCodDepartamento(){
			return codDepartamento;
		}

		
		public Integer getIdSoiDepartamento(){
			return idSoiDepartamento;
		}

		
		public String getDirCorrespondencia(){
			return dirCorrespondencia;
		}

		
		public String getCodTpPersona(){
			return codTpPersona;
		}

		
		public String getCodTpEmpresa(){
			return codTpEmpresa;
		}

		
		public Integer getIdSoiTpEmpresa(){
			return idSoiTpEmpresa;
		}

		
		public String getCodTpAportante(){
			return codTpAportante;
		}

		
		public Integer getIdSoiTpAportante(){
			return idSoiTpAportante;
		}

		
		public String getCodFormaPresentacion(){
			return codFormaPresentacion;
		}

		
		public Integer getIdSoiFormaPresentacion(){
			return idSoiFormaPresentacion;
		}

		
		public Long getIdSoiPlanilla(){
			return idSoiPlanilla;
		}
		public Long getIdSoiPlanillaApte(){
			return idSoiPlanillaApte;
		}

		
		public void setRepCztesMultiples(Integer repCztesMultiples){
			this.repCztesMultiples=repCztesMultiples;
		}

		
		public void setValidacionPlanilla(Integer validacionPlanilla){
			this.validacionPlanilla=validacionPlanilla;
		}

		
		public void setAportanteLey1429(Integer aportanteLey1429){
			this.aportanteLey1429=aportanteLey1429;
		}

		
		public void setAportanteLey1607(Integer aportanteLey1607){
			this.aportanteLey1607=aportanteLey1607;
		}

		
		public void setCodClaseAportante(String codClaseAportante){
			this.codClaseAportante=codClaseAportante;
		}

		
		public void setIdSoiClaseAportante(Integer idSoiClaseAportante){
			this.idSoiClaseAportante=idSoiClaseAportante;
		}

		
		public void setIpModificacion(String ipModificacion){
			this.ipModificacion=ipModificacion;
		}
		/**
		 * The argument is stored without a copy, so later changes the caller makes to that
		 * Calendar are visible through this instance.
		 */
		public void setFechaModificacion(Calendar fechaModificacion){
			this.fechaModificacion=fechaModificacion;
		}
		public void setUsuarioModificacion(String usuarioModificacion){
			this.usuarioModificacion=usuarioModificacion;
		}
		public void setIpCreacion(String ipCreacion){
			this.ipCreacion=ipCreacion;
		}
		/**
		 * The caller's Calendar is kept by reference. Passing the same Calendar to two instances
		 * makes them share one date object.
		 */
		public void setFechaCreacion(Calendar fechaCreacion){
			this.fechaCreacion=fechaCreacion;
		}
		public void setUsuarioCreacion(String usuarioCreacion){
			this.usuarioCreacion=usuarioCreacion;
		}

		
		public void setCodFormaPresentacionVal(String codFormaPresentacionVal){
			this.codFormaPresentacionVal=codFormaPresentacionVal;
		}

		
		public void setIdSoiFormaPresentacionVal(Integer idSoiFormaPresentacionVal){
			this.idSoiFormaPresentacionVal=idSoiFormaPresentacionVal;
		}

		
		public void setDigitoVerificacionApte(String digitoVerificacionApte){
			this.digitoVerificacionApte=digitoVerificacionApte;
		}

		
		public void setIdSoiTpIdentApte(Integer idSoiTpIdentApte){
			this.idSoiTpIdentApte=idSoiTpIdentApte;
		}

		
		public void setNumeroIdentApte(String numeroIdentApte){
			this.numeroIdentApte=numeroIdentApte;
		}

		
		public void setCodigoTpIdentApte(String codigoTpIdentApte){
			this.codigoTpIdentApte=codigoTpIdentApte;
		}

		
		public void setNombreAportante(String nombreAportante){
			this.nombreAportante=nombreAportante;
		}

		
		public void setIdSoiAportante(Long idSoiAportante){
			this.idSoiAportante=idSoiAportante;
		}

		
		public void setIdSoiTpPagadorPension(Integer idSoiTpPagadorPension){
			this.idSoiTpPagadorPension=idSoiTpPagadorPension;
		}

		
		/**
		 * The caller's Calendar is stored as is, so one object may also end up set as
		 * fechaInicioAccion; nothing here prevents that sharing.
		 */
		public void setFechaFinAccion(Calendar fechaFinAccion){
			this.fechaFinAccion=fechaFinAccion;
		}

		
		public void setFechaInicioAccion(Calendar fechaInicioAccion){
			this.fechaInicioAccion=fechaInicioAccion;
		}

		
		public void setCodTpAccion(String codTpAccion){
			this.codTpAccion=codTpAccion;
		}

		
		public void setIdSoiTpAccion(Integer idSoiTpAccion){
			this.idSoiTpAccion=idSoiTpAccion;
		}

		
		public void setRlSegundoApellido(String rlSegundoApellido){
			this.rlSegundoApellido=rlSegundoApellido;
		}

		
		public void setRlPrimerApellido(String rlPrimerApellido){
			this.rlPrimerApellido=rlPrimerApellido;
		}

		
		public void setRlSegundoNombre(String rlSegundoNombre){
			this.rlSegundoNombre=rlSegundoNombre;
		}

		
		public void setRlPrimerNombre(String rlPrimerNombre){
			this.rlPrimerNombre=rlPrimerNombre;
		}

		
		public void setRlNroIdentificacion(String rlNroIdentificacion){
			this.rlNroIdentificacion=rlNroIdentificacion;
		}

		
		public void setRlCodTpIdentificacion(String rlCodTpIdentificacion){
			this.rlCodTpIdentificacion=rlCodTpIdentificacion;
		}

		
		public void setFax(String fax){
			this.fax=fax;
		}

		
		public void setExtension(String extension){
			this.extension=extension;
		}

		
		public void setTelefono(String telefono){
			this.telefono=telefono;
		}

		
		public void setCodActividadEcon(String codActividadEcon){
			this.codActividadEcon=codActividadEcon;
		}

		
		public void setIdSoiActividadEcon(Integer idSoiActividadEcon){
			this.idSoiActividadEcon=idSoiActividadEcon;
		}

		
		public void setCodMunicipio(String codMunicipio){
			this.codMunicipio=codMunicipio;
		}

		
		public void setIdSoiMunicipio(Long idSoiMunicipio){
			this.idSoiMunicipio=idSoiMunicipio;
		}

		
		public void setCodDepartamento(String codDepartamento){
			this.codDepartamento=codDepartamento;
		}

		
		public void setIdSoiDepartamento(Integer idSoiDepartamento){
			this.idSoiDepartamento=idSoiDepartamento;
		}

		
		public void setDirCorrespondencia(String dirCorrespondencia){
			this.dirCorrespondencia=dirCorrespondencia;
		}

		
		public void setCodTpPersona(String codTpPersona){
			this.codTpPersona=codTpPersona;
		}

		
		public void setCodTpEmpresa(String codTpEmpresa){
			this.codTpEmpresa=codTpEmpresa;
		}

		
		public void setIdSoiTpEmpresa(Integer idSoiTpEmpresa){
			this.idSoiTpEmpresa=idSoiTpEmpresa;
		}

		
		public void setCodTpAportante(String codTpAportante){
			this.codTpAportante=codTpAportante;
		}

		
		public void setIdSoiTpAportante(Integer idSoiTpAportante){
			this.idSoiTpAportante=idSoiTpAportante;
		}

		
		public void setCodFormaPresentacion(String codFormaPresentacion){
			this.codFormaPresentacion=codFormaPresentacion;
		}

		
		public void setIdSoiFormaPresentacion(Integer idSoiFormaPresentacion){
			this.idSoiFormaPresentacion=idSoiFormaPresentacion;
		}

		
		/**
		 * Accepts a Long, and null is stored as given even though the annotation marks this field
		 * required.
		 */
		public void setIdSoiPlanilla(Long idSoiPlanilla){
			this.idSoiPlanilla=idSoiPlanilla;
		}
		public void setIdSoiPlanillaApte(Long idSoiPlanillaApte){
			this.idSoiPlanillaApte=idSoiPlanillaApte;
		}


	/**
	 * Genera una representación textual del objeto con el valor de sus atributos.
	 * 
	 * @return una cadena de caracteres con la representaci&oacute;n textual
	 */
	@Override
	public String toString() {
		// Each field is appended as a bracketed name=value pair in declaration order, and a null
		// field prints the text null. For example, repCztesMultiples=1 with validacionPlanilla
		// unset begins the output with [repCztesMultiples=1][validacionPlanilla=null].
		StringBuilder sb = new StringBuilder();
		// The + inside each append builds a temporary String before appending it. The output
		// matches what chained appends would give.
		sb.append("[repCztesMultiples="+this.repCztesMultiples+"]");
		sb.append("[validacionPlanilla="+this.validacionPlanilla+"]");
		sb.append("[aportanteLey1429="+this.aportanteLey1429+"]");
		sb.append("[aportanteLey1607="+this.aportanteLey1607+"]");
		sb.append("[codClaseAportante="+this.codClaseAportante+"]");
		sb.append("[idSoiClaseAportante="+this.idSoiClaseAportante+"]");
		sb.append("[ipModificacion="+this.ipModificacion+"]");
		// The Calendar is rendered through Calendar.toString, which dumps the calendar's internal
		// fields rather than a formatted date, so this part of the output is long.
		sb.append("[fechaModificacion="+this.fechaModificacion+"]");
		sb.append("[usuarioModificacion="+this.usuarioModificacion+"]");
		sb.append("[ipCreacion="+this.ipCreacion+"]");
		sb.append("[fechaCreacion="+this.fechaCreacion+"]");
		sb.append("[usuarioCreacion="+this.usuarioCreacion+"]");
		sb.append("[codFormaPresentacionVal="+this.codFormaPresentacionVal+"]");
		sb.append("[idSoiFormaPresentacionVal="+this.idSoiFormaPresentacionVal+"]");
		sb.append("[digitoVerificacionApte="+this.digitoVerificacionApte+"]");
		sb.append("[idSoiTpIdentApte="+this.idSoiTpIdentApte+"]");
		sb.append("[numeroIdentApte="+this.numeroIdentApte+"]");
		sb.append("[codigoTpIdentApte="+this.codigoTpIdentApte+"]");
		sb.append("[nombreAportante="+this.nombreAportante+"]");
		sb.append("[idSoiAportante="+this.idSoiAportante+"]");
		sb.append("[idSoiTpPagadorPension="+this.idSoiTpPagadorPension+"]");
		sb.append("[fechaFinAccion="+this.fechaFinAccion+"]");
		sb.append("[fechaInicioAccion="+this.fechaInicioAccion+"]");
		sb.append("[codTpAccion="+this.codTpAccion+"]");
		sb.append("[idSoiTpAccion="+this.idSoiTpAccion+"]");
		sb.append("[rlSegundoApellido="+this.rlSegundoApellido+"]");
		sb.append("[rlPrimerApellido="+this.rlPrimerApellido+"]");
		sb.append("[rlSegundoNombre="+this.rlSegundoNombre+"]");
		sb.append("[rlPrimerNombre="+this.rlPrimerNombre+"]");
		sb.append("[rlNroIdentificacion="+this.rlNroIdentificacion+"]");
		sb.append("[rlCodTpIdentificacion="+this.rlCodTpIdentificacion+"]");
		sb.append("[fax="+this.fax+"]");
		sb.append("[extension="+this.extension+"]");
		sb.append("[telefono="+this.telefono+"]");
		sb.append("[codActividadEcon="+this.codActividadEcon+"]");
		sb.append("[idSoiActividadEcon="+this.idSoiActividadEcon+"]");
		sb.append("[codMunicipio="+this.codMunicipio+"]");
		sb.append("[idSoiMunicipio="+this.idSoiMunicipio+"]");
		sb.append("[codDepartamento="+this.codDepartamento+"]");
		sb.append("[idSoiDepartamento="+this.idSoiDepartamento+"]");
		sb.append("[dirCorrespondencia="+this.dirCorrespondencia+"]");
		sb.append("[codTpPersona="+this.codTpPersona+"]");
		sb.append("[codTpEmpresa="+this.codTpEmpresa+"]");
		sb.append("[idSoiTpEmpresa="+this.idSoiTpEmpresa+"]");
		sb.append("[codTpAportante="+this.codTpAportante+"]");
		sb.append("[idSoiTpAportante="+this.idSoiTpAportante+"]");
		sb.append("[codFormaPresentacion="+this.codFormaPresentacion+"]");
		sb.append("[idSoiFormaPresentacion="+this.idSoiFormaPresentacion+"]");
		sb.append("[idSoiPlanilla="+this.idSoiPlanilla+"]");
		sb.append("[idSoiPlanillaApte="+this.idSoiPlanillaApte+"]");
		
		// The result has no separators other than the brackets, so a value that contains ] makes
		// the pairs ambiguous to split.
		return sb.toString();
	}

	/**
	 * Genera un duplicado de la presente instancia, y retorna la misma
	 * 
	 * @return El clone
	 * @throws CloneNotSupportedException
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// The copy is built through the public constructor and field assignment, not Object.clone,
		// so the class needs no Cloneable marker. This body throws no CloneNotSupportedException
		// even though one is declared.
		PlanillaApteVO object = new PlanillaApteVO();
		// Integer, Long and String values are immutable, so sharing the references gives the copy
		// the same independence a deep copy would.
		object.repCztesMultiples = this.repCztesMultiples;
		object.validacionPlanilla = this.validacionPlanilla;
		object.aportanteLey1429 = this.aportanteLey1429;
		object.aportanteLey1607 = this.aportanteLey1607;
		object.codClaseAportante = this.codClaseAportante;
		object.idSoiClaseAportante = this.idSoiClaseAportante;
		object.ipModificacion = this.ipModificacion;
		// Calendar is mutable, so it gets its own instance. Without this, changing the date on the
		// copy would also change the original and alter its hashCode.
		if (this.fechaModificacion != null) {
			object.fechaModificacion = (Calendar)this.fechaModificacion.clone();
		}else { 
			// Copies a null date as null; calling clone on a null reference would throw
			// NullPointerException.
			object.fechaModificacion = null;
		}
		object.usuarioModificacion = this.usuarioModificacion;
		object.ipCreacion = this.ipCreacion;
		if (this.fechaCreacion != null) {
			object.fechaCreacion = (Calendar)this.fechaCreacion.clone();
		}else { 
			object.fechaCreacion = null;
		}
		object.usuarioCreacion = this.usuarioCreacion;
		object.codFormaPresentacionVal = this.codFormaPresentacionVal;
		object.idSoiFormaPresentacionVal = this.idSoiFormaPresentacionVal;
		object.digitoVerificacionApte = this.digitoVerificacionApte;
		object.idSoiTpIdentApte = this.idSoiTpIdentApte;
		object.numeroIdentApte = this.numeroIdentApte;
		object.codigoTpIdentApte = this.codigoTpIdentApte;
		object.nombreAportante = this.nombreAportante;
		object.idSoiAportante = this.idSoiAportante;
		object.idSoiTpPagadorPension = this.idSoiTpPagadorPension;
		// The action dates get the same null-guarded Calendar copy as the audit dates, so every
		// one of the four Calendar fields ends up independent.
		if (this.fechaFinAccion != null) {
			object.fechaFinAccion = (Calendar)this.fechaFinAccion.clone();
		}else { 
			object.fechaFinAccion = null;
		}
		if (this.fechaInicioAccion != null) {
			object.fechaInicioAccion = (Calendar)this.fechaInicioAccion.clone();
		}else { 
			object.fechaInicioAccion = null;
		}
		object.codTpAccion = this.codTpAccion;
		object.idSoiTpAccion = this.idSoiTpAccion;
		object.rlSegundoApellido = this.rlSegundoApellido;
		object.rlPrimerApellido = this.rlPrimerApellido;
		object.rlSegundoNombre = this.rlSegundoNombre;
		object.rlPrimerNombre = this.rlPrimerNombre;
		object.rlNroIdentificacion = this.rlNroIdentificacion;
		object.rlCodTpIdentificacion = this.rlCodTpIdentificacion;
		object.fax = this.fax;
		object.extension = this.extension;
		object.telefono = this.telefono;
		object.codActividadEcon = this.codActividadEcon;
		object.idSoiActividadEcon = this.idSoiActividadEcon;
		object.codMunicipio = this.codMunicipio;
		object.idSoiMunicipio = this.idSoiMunicipio;
		object.codDepartamento = this.codDepartamento;
		object.idSoiDepartamento = this.idSoiDepartamento;
		object.dirCorrespondencia = this.dirCorrespondencia;
		object.codTpPersona = this.codTpPersona;
		object.codTpEmpresa = this.codTpEmpresa;
		object.idSoiTpEmpresa = this.idSoiTpEmpresa;
		object.codTpAportante = this.codTpAportante;
		object.idSoiTpAportante = this.idSoiTpAportante;
		object.codFormaPresentacion = this.codFormaPresentacion;
		object.idSoiFormaPresentacion = this.idSoiFormaPresentacion;
		object.idSoiPlanilla = this.idSoiPlanilla;
		object.idSoiPlanillaApte = this.idSoiPlanillaApte;
		// The copy is equal to the original under equals, because the Calendar copies hold the
		// same time and calendar settings. It also produces the same hashCode until either object
		// is changed.
		return object;
	}
    
    /**
     * Hashes exactly the fields that equals compares, in the same order, so equal instances always
     * produce equal hash codes.
     */
    @Override
    public int hashCode() {
    	// Objects.hash packs the values into an array and combines them as 31*h plus each
    	// element's hash, with null counting as 0. Any setter call, or a mutation of a Calendar
    	// obtained from a getter, changes the result, so an instance must not be modified while it
    	// is a HashMap key or HashSet element.
    	return Objects.hash(repCztesMultiples, validacionPlanilla, aportanteLey1429, aportanteLey1607,
    		codClaseAportante, idSoiClaseAportante, ipModificacion, fechaModificacion, usuarioModificacion,
    		ipCreacion, fechaCreacion, usuarioCreacion, codFormaPresentacionVal, idSoiFormaPresentacionVal,
    		digitoVerificacionApte, idSoiTpIdentApte, numeroIdentApte, codigoTpIdentApte, nombreAportante,
    		idSoiAportante, idSoiTpPagadorPension, fechaFinAccion, fechaInicioAccion, codTpAccion,
    		idSoiTpAccion, rlSegundoApellido, rlPrimerApellido, rlSegundoNombre, rlPrimerNombre,
    		rlNroIdentificacion, rlCodTpIdentificacion, fax, extension, telefono, codActividadEcon,
    		idSoiActividadEcon, codMunicipio, idSoiMunicipio, codDepartamento, idSoiDepartamento,
    		dirCorrespondencia, codTpPersona, codTpEmpresa, idSoiTpEmpresa, codTpAportante,
    		idSoiTpAportante, codFormaPresentacion, idSoiFormaPresentacion, idSoiPlanilla, idSoiPlanillaApte);
    }

    @Override
    public boolean equals(Object obj) {
    	// Anything that is not a PlanillaApteVO, null included, is never equal.
    	if (!(obj instanceof PlanillaApteVO)) {
    		return false;
    	}
    	// The cast cannot fail, because the instanceof test above has already rejected every other
    	// type.
    	PlanillaApteVO object = (PlanillaApteVO)obj; 
		// Objects.equals treats two nulls as equal and never calls equals on a null. Calendar
		// fields compare through Calendar.equals, which checks the instant and the calendar's
		// settings such as time zone. So two dates for the same instant in different zones make
		// the records unequal.
		if (Objects.equals(object.repCztesMultiples, this.repCztesMultiples) 
			&& Objects.equals(object.validacionPlanilla, this.validacionPlanilla) 
			&& Objects.equals(object.aportanteLey1429, this.aportanteLey1429) 
			&& Objects.equals(object.aportanteLey1607, this.aportanteLey1607) 
			&& Objects.equals(object.codClaseAportante, this.codClaseAportante) 
			&& Objects.equals(object.idSoiClaseAportante, this.idSoiClaseAportante) 
			&& Objects.equals(object.ipModificacion, this.ipModificacion) 
			&& Objects.equals(object.fechaModificacion, this.fechaModificacion) 
			&& Objects.equals(object.usuarioModificacion, this.usuarioModificacion) 
			&& Objects.equals(object.ipCreacion, this.ipCreacion) 
			&& Objects.equals(object.fechaCreacion, this.fechaCreacion) 
			&& Objects.equals(object.usuarioCreacion, this.usuarioCreacion) 
			&& Objects.equals(object.codFormaPresentacionVal, this.codFormaPresentacionVal) 
			&& Objects.equals(object.idSoiFormaPresentacionVal, this.idSoiFormaPresentacionVal) 
			&& Objects.equals(object.digitoVerificacionApte, this.digitoVerificacionApte) 
			&& Objects.equals(object.idSoiTpIdentApte, this.idSoiTpIdentApte) 
			&& Objects.equals(object.numeroIdentApte, this.numeroIdentApte) 
			&& Objects.equals(object.codigoTpIdentApte, this.codigoTpIdentApte) 
			&& Objects.equals(object.nombreAportante, this.nombreAportante) 
			&& Objects.equals(object.idSoiAportante, this.idSoiAportante) 
			&& Objects.equals(object.idSoiTpPagadorPension, this.idSoiTpPagadorPension) 
			&& Objects.equals(object.fechaFinAccion, this.fechaFinAccion) 
			&& Objects.equals(object.fechaInicioAccion, this.fechaInicioAccion) 
			&& Objects.equals(object.codTpAccion, this.codTpAccion) 
			&& Objects.equals(object.idSoiTpAccion, this.idSoiTpAccion) 
			&& Objects.equals(object.rlSegundoApellido, this.rlSegundoApellido) 
			&& Objects.equals(object.rlPrimerApellido, this.rlPrimerApellido) 
			&& Objects.equals(object.rlSegundoNombre, this.rlSegundoNombre) 
			&& Objects.equals(object.rlPrimerNombre, this.rlPrimerNombre) 
			&& Objects.equals(object.rlNroIdentificacion, this.rlNroIdentificacion) 
			&& Objects.equals(object.rlCodTpIdentificacion, this.rlCodTpIdentificacion) 
			&& Objects.equals(object.fax, this.fax) 
			&& Objects.equals(object.extension, this.extension) 
			&& Objects.equals(object.telefono, this.telefono) 
			&& Objects.equals(object.codActividadEcon, this.codActividadEcon) 
			&& Objects.equals(object.idSoiActividadEcon, this.idSoiActividadEcon) 
			&& Objects.equals(object.codMunicipio, this.codMunicipio) 
			&& Objects.equals(object.idSoiMunicipio, this.idSoiMunicipio) 
			&& Objects.equals(object.codDepartamento, this.codDepartamento) 
			&& Objects.equals(object.idSoiDepartamento, this.idSoiDepartamento) 
			&& Objects.equals(object.dirCorrespondencia, this.dirCorrespondencia) 
			&& Objects.equals(object.codTpPersona, this.codTpPersona) 
			&& Objects.equals(object.codTpEmpresa, this.codTpEmpresa) 
			&& Objects.equals(object.idSoiTpEmpresa, this.idSoiTpEmpresa) 
			&& Objects.equals(object.codTpAportante, this.codTpAportante) 
			&& Objects.equals(object.idSoiTpAportante, this.idSoiTpAportante) 
			&& Objects.equals(object.codFormaPresentacion, this.codFormaPresentacion) 
			&& Objects.equals(object.idSoiFormaPresentacion, this.idSoiFormaPresentacion) 
			&& Objects.equals(object.idSoiPlanilla, this.idSoiPlanilla) 
			&& Objects.equals(object.idSoiPlanillaApte, this.idSoiPlanillaApte) 
			){
			// Reached only when every field matches. The && chain stops at the first mismatch, so
			// later fields are not compared once one differs.
			return true;
		}else {
			return false;
		}
	}
}
