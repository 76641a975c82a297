/*
 * Holds one contributor's basic data as a serializable bean: identification, names, contributor
 * type and subtype, foreign-status codes, department and municipality, salary figures, a reference
 * SMMLV value and a second "principal" identification. Most groups pair a numeric id with a code
 * and sometimes a name or description. Each part has its own setter, so nothing here keeps an id,
 * its code and its name consistent with each other. Several fields carry @Validador metadata
 * giving a required flag, a display label and a length. clone builds a field-by-field copy through
 * the setters, and toString renders most fields into a multi-line, bracketed text block.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Implements Serializable but not Cloneable; the clone override below never calls Object.clone, so
 * the missing marker interface does not affect it.
 */
public class DatosBasicosCotizanteVO implements Serializable {
	
	/**
	 * Pinned explicitly so the stream identifier does not change with the class shape; without it
	 * the JVM would compute one from the members, and instances serialized before a member change
	 * would no longer load.
	 */
	private static final long serialVersionUID = 1L;
	
	// Datos básicos del cotizante/aportante

	@Validador(requerido=true, nombre="Id tipo identificación", longitud=3)
	private Integer idTipoIdentificacion = null;
	/**
	 * The identification-type id and code are each marked required with a length of 3. The
	 * annotation only declares these limits; the setters below do not enforce them.
	 */
	@Validador(requerido=true, nombre="Código del tipo de identificación", longitud=3)
	private String codTipoIdentificacion = null;
	private String nombreTipoIdentificacion = null;
	/**
	 * Kept as a String with a declared length of 16, so the type itself does not limit the value
	 * to digits.
	 */
	@Validador(requerido=true, nombre="Número de identificación", longitud=16)
	private String nroIdentificacion = null;

	@Validador(requerido=true, nombre="Primer nombre", longitud=50)
	private String primerNombre = null;
	/**
	 * The second given name and the second surname carry no annotation and may stay null, unlike
	 * the first name and first surname, which are required with length 50.
	 */
	private String segundoNombre = null;
	@Validador(requerido=true, nombre="Primer apellido", longitud=50)
	private String primerApellido = null;
	private String segundoApellido = null;

	@Validador(requerido=true, nombre="Id tipo de cotizante", longitud=3)
	private Integer idTipoCotizante = null;

	@Validador(requerido=true, nombre="Código tipo de cotizante", longitud=5)
	private String codTipoCotizante = null;

	/**
	 * The only field in the contributor-type group marked as not required. It still declares a
	 * label and a length of 300.
	 */
	@Validador(requerido=false, nombre="Descripción tipo de cotizante", longitud=300)
	private String dscTipoCotizante = null;

	/**
	 * The subtype id, code and description are unannotated and default to null; clone copies all
	 * three and toString prints all three.
	 */
	private Integer idSubtipoCotizante = null;
	private String codSubtipoCotizante = null;
	private String dscSubTipoCotizante = null;

	/**
	 * The foreign-status id and code are unannotated, default to null, and are copied and printed
	 * together.
	 */
	private Integer idSCExtranjeria = null;
	private String codSCExtranjeria = null;
        
        /**
         * Stored as a plain String, so this class imposes no date format. Unlike the e-mail field
         * below it, it is both copied by clone and printed by toString.
         */
        private String fechaColResidenteExterior = null;
        
        /**
         * Has no explicit initializer, so it defaults to null. clone does not copy it and toString
         * does not print it.
         */
        private String emailCotizanteParaEnvioSoportes;
        
        
	@Validador(requerido=true, nombre="Id departamento", longitud=3)
	private Integer idDepartamento = null;
	@Validador(requerido=true, nombre="Código departamento", longitud=3)
	private String  codDepartamento = null;
	/**
	 * The department and municipality names are optional with length 100, while their ids and
	 * codes are marked required.
	 */
	@Validador(requerido=false, nombre="Nombre departamento", longitud=100)
        private String nombreDepartamento = null;

	@Validador(requerido=true, nombre="Id municipio", longitud=5)
	private Integer idMunicipio = null;
	@Validador(requerido=true, nombre="Código municipio", longitud=5)
	private String  codMunicipio = null;
	@Validador(requerido=false, nombre="Nombre municipio", longitud=100)
    private String nombreMunicipio = null;

	/**
	 * The salary amounts use BigDecimal and are unannotated, so any of them may be null when read.
	 */
	private BigDecimal salario = null;
	/**
	 * A primitive flag, so it defaults to false and can never be null, unlike the BigDecimal
	 * salary fields around it.
	 */
	private boolean salarioIntegral = false;
	private BigDecimal salarioEfectivo = null; 
	/**
	 * Upper-case field name. Under JavaBeans naming, getSMMLV exposes a property named SMMLV,
	 * because a name whose first two letters are capitals is not decapitalized.
	 */
	private BigDecimal SMMLV = null;
	private Integer idParametroSMMLV = null;

	private Integer idTipoIdentificacionPrinc = null;
	private String codTipoIdentificacionPrinc = null;
	private String nombreTipoIdentificacionPrinc = null;
	private String nroIdentificacionPrinc = null;
	/**
	 * A primitive that defaults to false. Its accessors drop the word Previa, so bean tools see a
	 * property named cargadoPlanillaPagada. clone does not copy it and toString does not print it.
	 */
	private boolean cargadoPlanillaPreviaPagada;
	
	public boolean isCargadoPlanillaPagada() {
		return cargadoPlanillaPreviaPagada;
	}
	public void setCargadoPlanillaPagada(boolean cargadoPlanillaPreviaPagada) {
		this.cargadoPlanillaPreviaPagada = cargadoPlanillaPreviaPagada;
	}
	/**
	 * @return the idTipoIdentificacion
	 */
	public Integer getIdTipoIdentificacion() {
		return idTipoIdentificacion;
	}

	/**
	 * @param idTipoIdentificacion the idTipoIdentificacion to set
	 */
	public void setIdTipoIdentificacion(Integer idTipoIdentificacion) {
		// Like every setter in this class, stores the argument as given, with no null check and no
		// enforcement of the @Validador limits.
		this.idTipoIdentificacion = idTipoIdentificacion;
	}

	/**
	 * @return the codTipoIdentificacion
	 */
	public String getCodTipoIdentificacion() {
		return codTipoIdentificacion;
	}

	/**
	 * @param codTipoIdentificacion the codTipoIdentificacion to set
	 */
	public void setCodTipoIdentificacion(String codTipoIdentificacion) {
		this.codTipoIdentificacion = codTipoIdentificacion;
	}

	/**
	 * @return the nombreTipoIdentificacion
	 */
	public String getNombreTipoIdentificacion() {
		return nombreTipoIdentificacion;
	}

	/**
	 * @param nombreTipoIdentificacion the nombreTipoIdentificacion to set
	 */
	public void setNombreTipoIdentificacion(String nombreTipoIdentificacion) {
		this.nombreTipoIdentificacion = nombreTipoIdentificacion;
	}

	/**
	 * @return the nroIdentificacion
	 */
	public String getNroIdentificacion() {
		return nroIdentificacion;
	}

	/**
	 * @param nroIdentificacion the nroIdentificacion to set
	 */
	public void setNroIdentificacion(String nroIdentificacion) {
		this.nroIdentificacion = nroIdentificacion;
	}

	/**
	 * @return the primerNombre
	 */
	public String getPrimerNombre() {
		return primerNombre;
	}

	/**
	 * @param primerNombre the primerNombre to set
	 */
	public void setPrimerNombre(String primerNombre) {
		this.primerNombre = primerNombre;
	}

	/**
	 * @return the segundoNombre
	 */
	public String getSegundoNombre() {
		return segundoNombre;
	}

	/**
	 * @param segundoNombre the segundoNombre to set
	 */
	public void setSegundoNombre(String segundoNombre) {
		this.segundoNombre = segundoNombre;
	}

	/**
	 * @return the primerApellido
	 */
	public String getPrimerApellido() {
		return primerApellido;
	}

	/**
	 * @param primerApellido the primerApellido to set
	 */
	public void setPrimerApellido(String primerApellido) {
		this.primerApellido = primerApellido;
	}

	/**
	 * @return the segundoApellido
	 */
	public String getSegundoApellido() {
		return segundoApellido;
	}

	/**
	 * @param segundoApellido the segundoApellido to set
	 */
	public void setSegundoApellido(String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}

	/**
	 * @return the idTipoCotizante
	 */
	public Integer getIdTipoCotizante() {
		return idTipoCotizante;
	}

	/**
	 * @param idTipoCotizante the idTipoCotizante to set
	 */
	public void setIdTipoCotizante(Integer idTipoCotizante) {
		this.idTipoCotizante = idTipoCotizante;
	}

	/**
	 * @return the codTipoCotizante
	 */
	public String getCodTipoCotizante() {
		return codTipoCotizante;
	}

	/**
	 * @param codTipoCotizante the codTipoCotizante to set
	 */
	public void setCodTipoCotizante(String codTipoCotizante) {
		this.codTipoCotizante = codTipoCotizante;
	}

	/**
	 * @return the dscTipoCotizante
	 */
	public String getDscTipoCotizante() {
		return dscTipoCotizante;
	}

	/**
	 * @param dscTipoCotizante the dscTipoCotizante to set
	 */
	public void setDscTipoCotizante(String dscTipoCotizante) {
		this.dscTipoCotizante = dscTipoCotizante;
	}

	/**
	 * @return the idSubtipoCotizante
	 */
	public Integer getIdSubtipoCotizante() {
		return idSubtipoCotizante;
	}

	/**
	 * @param idSubtipoCotizante the idSubtipoCotizante to set
	 */
	public void setIdSubtipoCotizante(Integer idSubtipoCotizante) {
		this.idSubtipoCotizante = idSubtipoCotizante;
	}

	/**
	 * @return the codSubtipoCotizante
	 */
	public String getCodSubtipoCotizante() {
		return codSubtipoCotizante;
	}

	/**
	 * @param codSubtipoCotizante the codSubtipoCotizante to set
	 */
	public void setCodSubtipoCotizante(String codSubtipoCotizante) {
		this.codSubtipoCotizante = codSubtipoCotizante;
	}

	/**
	 * @return the dscSubTipoCotizante
	 */
	public String getDscSubTipoCotizante() {
		return dscSubTipoCotizante;
	}

	/**
	 * @param dscSubTipoCotizante the dscSubTipoCotizante to set
	 */
	public void setDscSubTipoCotizante(String dscSubTipoCotizante) {
		this.dscSubTipoCotizante = dscSubTipoCotizante;
	}

	/**
	 * @return the idSCExtranjeria
	 */
	public Integer getIdSCExtranjeria() {
		return idSCExtranjeria;
	}

	/**
	 * @param idSCExtranjeria the idSCExtranjeria to set
	 */
	public void setIdSCExtranjeria(Integer idSCExtranjeria) {
		this.idSCExtranjeria = idSCExtranjeria;
	}

	/**
	 * @return the codSCExtranjeria
	 */
	public String getCodSCExtranjeria() {
		return codSCExtranjeria;
	}

	/**
	 * @param codSCExtranjeria the codSCExtranjeria to set
	 */
	public void setCodSCExtranjeria(String codSCExtranjeria) {
		this.codSCExtranjeria = codSCExtranjeria;
	}

	/**
	 * @return the idDepartamento
	 */
	public Integer getIdDepartamento() {
		return idDepartamento;
	}

	/**
	 * @param idDepartamento the idDepartamento to set
	 */
	public void setIdDepartamento(Integer idDepartamento) {
		this.idDepartamento = idDepartamento;
	}

	/**
	 * @return the codDepartamento
	 */
	public String getCodDepartamento() {
		return codDepartamento;
	}

	/**
	 * @param codDepartamento the codDepartamento to set
	 */
	public void setCodDepartamento(String codDepartamento) {
		this.codDepartamento = codDepartamento;
	}

	/**
	 * @return the nombreDepartamento
	 */
	public String getNombreDepartamento() {
		return nombreDepartamento;
	}

	/**
	 * @param nombreDepartamento the nombreDepartamento to set
	 */
	public void setNombreDepartamento(String nombreDepartamento) {
		this.nombreDepartamento = nombreDepartamento;
	}

	/**
	 * @return the idMunicipio
	 */
	public Integer getIdMunicipio() {
		return idMunicipio;
	}

	/**
	 * @param idMunicipio the idMunicipio to set
	 */
	public void setIdMunicipio(Integer idMunicipio) {
		this.idMunicipio = idMunicipio;
	}

	/**
	 * @return the codMunicipio
	 */
	public String getCodMunicipio() {
		return codMunicipio;
	}

	/**
	 * @param codMunicipio the codMunicipio to set
	 */
	public void setCodMunicipio(String codMunicipio) {
		this.codMunicipio = codMunicipio;
	}

	/**
	 * @return the nombreMunicipio
	 */
	public String getNombreMunicipio() {
		return nombreMunicipio;
	}

	/**
	 * @param nombreMunicipio the nombreMunicipio to set
	 */
	public void setNombreMunicipio(String nombreMunicipio) {
		this.nombreMunicipio = nombreMunicipio;
	}

	/**
	 * @return the salario
	 */
	public BigDecimal getSalario() {
		return salario;
	}

	/**
	 * @param salario the salario to set
	 */
	public void setSalario(BigDecimal salario) {
		// Stores the salary only; salarioEfectivo is not derived from it here and changes only
		// through its own setter.
		this.salario = salario;
	}

	/**
	 * @return the salarioIntegral
	 */
	public boolean isSalarioIntegral() {
		return salarioIntegral;
	}

	/**
	 * @param salarioIntegral the salarioIntegral to set
	 */
	public void setSalarioIntegral(boolean salarioIntegral) {
		this.salarioIntegral = salarioIntegral;
	}

	/**
	 * @return the salarioEfectivo
	 */
	public BigDecimal getSalarioEfectivo() {
		return salarioEfectivo;
	}

	/**
	 * @param salarioEfectivo the salarioEfectivo to set
	 */
	public void setSalarioEfectivo(BigDecimal salarioEfectivo) {
		this.salarioEfectivo = salarioEfectivo;
	}

	/**
	 * @return the sMMLV
	 */
	public BigDecimal getSMMLV() {
		return SMMLV;
	}

	/**
	 * @param sMMLV the sMMLV to set
	 */
	public void setSMMLV(BigDecimal SMMLV) {
		this.SMMLV = SMMLV;
	}

	/**
	 * @return the idParametroSMMLV
	 */
	public Integer getIdParametroSMMLV() {
		return idParametroSMMLV;
	}

	/**
	 * @param idParametroSMMLV the idParametroSMMLV to set
	 */
	public void setIdParametroSMMLV(Integer idParametroSMMLV) {
		this.idParametroSMMLV = idParametroSMMLV;
	}

	/**
	 * @return the idTipoIdentificacionPrinc
	 */
	public Integer getIdTipoIdentificacionPrinc() {
		return idTipoIdentificacionPrinc;
	}

	/**
	 * @param idTipoIdentificacionPrinc the idTipoIdentificacionPrinc to set
	 */
	public void setIdTipoIdentificacionPrinc(Integer idTipoIdentificacionPrinc) {
		this.idTipoIdentificacionPrinc = idTipoIdentificacionPrinc;
	}

	/**
	 * @return the codTipoIdentificacionPrinc
	 */
	public String getCodTipoIdentificacionPrinc() {
		return codTipoIdentificacionPrinc;
	}

	/**
	 * @param codTipoIdentificacionPrinc the codTipoIdentificacionPrinc to set
	 */
	public void setCodTipoIdentificacionPrinc(String codTipoIdentificacionPrinc) {
		this.codTipoIdentificacionPrinc = codTipoIdentificacionPrinc;
	}

	/**
	 * @return the nombreTipoIdentificacionPrinc
	 */
	public String getNombreTipoIdentificacionPrinc() {
		return nombreTipoIdentificacionPrinc;
	}

	/**
	 * @param nombreTipoIdentificacionPrinc the nombreTipoIdentificacionPrinc to set
	 */
	public void setNombreTipoIdentificacionPrinc(
			String nombreTipoIdentificacionPrinc) {
		this.nombreTipoIdentificacionPrinc = nombreTipoIdentificacionPrinc;
	}

	/**
	 * @return the nroIdentificacionPrinc
	 */
	public String getNroIdentificacionPrinc() {
		return nroIdentificacionPrinc;
	}

	/**
	 * @param nroIdentificacionPrinc the nroIdentificacionPrinc to set
	 */
	public void setNroIdentificacionPrinc(String nroIdentificacionPrinc) {
		this.nroIdentificacionPrinc = nroIdentificacionPrinc;
	}

	/**
	 * Crea una copia superficial de este objeto con sus datos básicos.
	 * @return DatosBasicosCotizanteVO
	 * @throws CloneNotSupportedException
	 */
	@Override
	public DatosBasicosCotizanteVO clone() throws CloneNotSupportedException {

		// Builds the copy with the no-argument constructor and setters instead of super.clone(),
		// so this body never throws the declared CloneNotSupportedException. References are
		// shared, and the copy still cannot be changed through the original because Integer,
		// String and BigDecimal are immutable.
		DatosBasicosCotizanteVO newDatosBasicosVO = new DatosBasicosCotizanteVO();

		// Every instance field is copied except emailCotizanteParaEnvioSoportes and
		// cargadoPlanillaPreviaPagada, which stay null and false in the copy. A newly added field
		// needs its own line here to survive cloning.
		newDatosBasicosVO.setIdTipoIdentificacion(this.idTipoIdentificacion);
		newDatosBasicosVO.setCodTipoIdentificacion(this.codTipoIdentificacion);
		newDatosBasicosVO.setNroIdentificacion(this.nroIdentificacion);
		newDatosBasicosVO.setNombreTipoIdentificacion(this.nombreTipoIdentificacion);
		newDatosBasicosVO.setPrimerNombre(this.primerNombre);
	    newDatosBasicosVO.setSegundoNombre(this.segundoNombre);
		newDatosBasicosVO.setPrimerApellido(this.primerApellido);
		newDatosBasicosVO.setSegundoApellido(this.segundoApellido);

		newDatosBasicosVO.setIdTipoCotizante(this.idTipoCotizante);
		newDatosBasicosVO.setCodTipoCotizante(this.codTipoCotizante);
		newDatosBasicosVO.setDscTipoCotizante(this.dscTipoCotizante);

		newDatosBasicosVO.setIdSubtipoCotizante(this.idSubtipoCotizante);
		newDatosBasicosVO.setCodSubtipoCotizante(this.codSubtipoCotizante);
		newDatosBasicosVO.setDscSubTipoCotizante(this.dscSubTipoCotizante);

		newDatosBasicosVO.setIdSCExtranjeria(this.idSCExtranjeria);
		newDatosBasicosVO.setCodSCExtranjeria(this.codSCExtranjeria);
		
		newDatosBasicosVO.setIdDepartamento(this.idDepartamento);
		newDatosBasicosVO.setCodDepartamento(this.codDepartamento);
		newDatosBasicosVO.setNombreDepartamento(this.nombreDepartamento);

		newDatosBasicosVO.setIdMunicipio(this.idMunicipio);
		newDatosBasicosVO.setCodMunicipio(this.codMunicipio);
		newDatosBasicosVO.setNombreMunicipio(this.nombreMunicipio);

		newDatosBasicosVO.setSalario(this.salario);
		// salarioIntegral is a primitive, so the copy gets the value itself. For the BigDecimal
		// fields on the neighbouring lines, the copy shares the same instance.
		newDatosBasicosVO.setSalarioIntegral(this.salarioIntegral);
		newDatosBasicosVO.setSalarioEfectivo(this.salarioEfectivo);
		newDatosBasicosVO.setSMMLV(this.SMMLV);
		newDatosBasicosVO.setIdParametroSMMLV(this.idParametroSMMLV);

		newDatosBasicosVO.setIdTipoIdentificacionPrinc(this.idTipoIdentificacionPrinc);
		newDatosBasicosVO.setCodTipoIdentificacionPrinc(this.codTipoIdentificacionPrinc);
		newDatosBasicosVO.setNroIdentificacionPrinc(this.nroIdentificacionPrinc);
		newDatosBasicosVO.setNombreTipoIdentificacionPrinc(this.nombreTipoIdentificacionPrinc);
                // Set last, after the principal identification. The order of these calls does not
                // matter, because each setter only assigns its own field.
                newDatosBasicosVO.setFechaColResidenteExterior(this.fechaColResidenteExterior);

		return newDatosBasicosVO;
	}
	
	@Override
	public String toString(){
		// A header banner and a class label open the text. Each field then follows as
		// Label=[value] with a trailing comma and newline; for example, idTipoIdentificacion 5
		// gives IdTipoIdentificacion=[5],\n.
		StringBuilder toString = new StringBuilder("<<<<<<<<<< DATOS BASICS COTIZANTE >>>>>>>>>>\n com.welvenex.pla.biz.vo.DatosBasicosCotizanteVO [ ");
			
		toString.append("IdTipoIdentificacion=[");
		// StringBuilder.append(Object) writes a null field as the text null, so no null checks are
		// needed; an unset first name prints PrimerNombre=[null].
		toString.append(this.idTipoIdentificacion).append("],\n");
		
		// Print order differs from declaration order: the identification-type name comes before
		// its code, and the department and municipality codes come after both names.
		toString.append("NombreTipoIdentificacion=[");
		toString.append(this.nombreTipoIdentificacion).append("],\n");
		
		toString.append("CodTipoIdentificacion=[");
		toString.append(this.codTipoIdentificacion).append("],\n");
		
		toString.append("NroIdentificacion=[");
		toString.append(this.nroIdentificacion).append("],\n");
		
		toString.append("PrimerNombre=[");
		toString.append(this.primerNombre).append("],\n");
		
		toString.append("SegundoNombre=[");
		toString.append(this.segundoNombre).append("],\n");
		
		toString.append("PrimerApellido=[");
		toString.append(this.primerApellido).append("],\n");
		
		toString.append("SegundoApellido=[");
		toString.append(this.segundoApellido).append("],\n");
		
		toString.append("IdTipoCotizante=[");
		toString.append(this.idTipoCotizante).append("],\n");
		
		toString.append("CodTipoCotizante=[");
		toString.append(this.codTipoCotizante).append("],\n");
		
		toString.append("DscTipoCotizante=[");
		toString.append(this.dscTipoCotizante).append("],\n");
		
		toString.append("IdSubtipoCotizante=[");
		toString.append(this.idSubtipoCotizante).append("],\n");
		
		toString.append("CodSubtipoCotizante=[");
		toString.append(this.codSubtipoCotizante).append("],\n");
		
		toString.append("DscSubTipoCotizante=[");
		toString.append(this.dscSubTipoCotizante).append("],\n");
		
		toString.append("IdSCExtranjeria=[");
		toString.append(this.idSCExtranjeria).append("],\n");
		
		toString.append("CodSCExtranjeria=[");
		toString.append(this.codSCExtranjeria).append("],\n");
		
		toString.append("IdDepartamento=[");
		toString.append(this.idDepartamento).append("],\n");
		
		toString.append("NombreDepartamento=[");
		toString.append(this.nombreDepartamento).append("],\n");
		
		toString.append("IdMunicipio=[");
		toString.append(this.idMunicipio).append("],\n");
		
		toString.append("NombreMunicipio=[");
		toString.append(this.nombreMunicipio).append("],\n");
		
		// The department code is printed here, after the municipality name, rather than next to
		// the department id.
		toString.append("CodDepartamento=[");
		toString.append(this.codDepartamento).append("],\n");
		
		toString.append("CodMunicipio=[");
		toString.append(this.codMunicipio).append("],\n");
		
		toString.append("salario=[");
		toString.append(this.salario).append("],\n");
		
		toString.append("salarioIntegral=[");
		// The primitive flag appends as true or false, never null.
		toString.append(this.salarioIntegral).append("],\n");
		
		toString.append("salarioEfectivo=[");
		toString.append(this.salarioEfectivo).append("],\n");
		
		toString.append("SMMLV=[");
		toString.append(this.SMMLV).append("],\n");
		
		toString.append("idParametroSMMLV=[");
		toString.append(this.idParametroSMMLV).append("],\n");
		
		toString.append("idTipoIdentificacionPrinc=[");
		toString.append(this.idTipoIdentificacionPrinc).append("],\n");
		
		toString.append("codTipoIdentificacionPrinc=[");
		toString.append(this.codTipoIdentificacionPrinc).append("],\n");
		
		toString.append("nroIdentificacionPrinc=[");
		toString.append(this.nroIdentificacionPrinc).append("],\n");
		
		toString.append("nombreTipoIdentificacionPrinc=[");
		toString.append(this.nombreTipoIdentificacionPrinc).append("],\n");
		
		// Last field printed; emailCotizanteParaEnvioSoportes and cargadoPlanillaPreviaPagada
		// never appear in this text.
		toString.append("fechaColResidenteExterior=[");
		toString.append(this.fechaColResidenteExterior).append("],\n");
		
		// The closing bracket and footer banner end the block. The last field line keeps its
		// trailing comma before them.
		toString.append("]\n");
		toString.append("<<<<<<<<<< FINAL DE DATOS BASICOS COTIZANTE >>>>>>>>>>");
		
		return toString.toString();

	}

    /**
     * Returns whatever was last set, or null if the setter was never called. A copy made by clone
     * does not carry this value, so it has to be read from the original object.
     */
    public String getEmailCotizanteParaEnvioSoportes() {
        return emailCotizanteParaEnvioSoportes;
    }

    public void setEmailCotizanteParaEnvioSoportes(String emailCotizanteParaEnvioSoportes) {
        this.emailCotizanteParaEnvioSoportes = emailCotizanteParaEnvioSoportes;
    }

    /**
     * Returns the date text exactly as stored, with no parsing or format check.
     */
    public String getFechaColResidenteExterior() {
        return fechaColResidenteExterior;
    }

    public void setFechaColResidenteExterior(String fechaColResidenteExterior) {
        this.fechaColResidenteExterior = fechaColResidenteExterior;
    }

}
