/*
 * Holds one record read from a planilla file as a set of numbered fields. Each field is a
 * CampoLeido1747 kept in the inherited campos store under its number as a string key, from "2" to
 * "97". Each field has a setter that stamps the key into the field object and stores it, a getter
 * that returns the stored field, and a Type getter that reads its numeric, alphanumeric, decimal
 * or date value. Next to the fields sit processing flags, output-file inclusion flags, links to
 * other records of this class, and name and amount values kept outside campos. clone builds a new
 * record from cloned fields, compareTo orders records by the numeric value of field 2, and
 * toString lists fields 2 to 73 and the record type.
 */
package com.welvenex.arc.biz.r1747.model.bean;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;

/**
 * Implements the raw Comparable, so compareTo takes an Object and casts it; sorting a collection
 * that also holds another type fails with ClassCastException. The campos store, excepcion,
 * numeroLineaArchivo and the record-type accessors come from PlanillaRegTAbstract.
 */
public class PlanillaRegT02 extends PlanillaRegTAbstract implements Comparable {

	private static final long serialVersionUID = 1L;

	/**
	 * Set and returned as is by its accessors. clone does not hand it to the copy, so a cloned
	 * record starts with null here.
	 */
	private Collection<AporteSubsistemaVO> aportesConsolidadoMultiplesVSTs = null;

	/**
	 * clone gives the copy this same collection reference rather than a new collection, so changes
	 * made through either record show in both.
	 */
	private Collection<AporteSubsistemaVO> aportesConsolidadoMultiplesContratos = null;

	/**
	 * Informacion del campo que contiene espacios en blanco
	 */
	private CampoLeido1747 espacioSobrante;

	/**
	 * Kept outside campos, so the numbered accessors and toString never see it. clone copies it
	 * through its own clone only when it is non-null; otherwise the copy keeps null.
	 */
	private CampoLeido1747 infoAVPOriginal;

	/**
	 * The only boolean flag of this class that clone carries over to the copy.
	 */
	private boolean validandoRegistroIndividual;

	/**
	 * Link to another record of this class. clone deep-copies it by calling clone on the linked
	 * record, which in turn copies its own link, so a chain of links is copied one record at a
	 * time until a null is reached.
	 */
	private PlanillaRegT02 registroOriginalUltimaLinea = null;

	/**
	 * This flag and the other registro flags down to registroConsolidadoNuevaSLN start false, are
	 * changed here only by their own setters, and stay false in a cloned copy because clone does
	 * not copy them.
	 */
	private boolean registroDiasLaboradosNuevaSLN = false;

	private boolean registroSLNUnica = false;

	private boolean registroNuevaSLNSinSLN = false;

	private boolean registroAgrupadoNuevaSLN = false;

	private boolean registroAgrupadoMultiplesContratos = false;

	private boolean registroAjusteMultiplesContratos = false;

	private boolean registroConsolidadoNuevaSLN = false;

	/**
	 * Null until set through its setter; clone does not copy it, so a copy starts with null.
	 */
	private String parteLlaveN = null;

	/**
	 * This flag and the seven incluirArchSalida flags after it start false, are changed here only
	 * through their setters, and are not carried over by clone.
	 */
	private boolean incluirArchSalidaAfp = false;

	private boolean incluirArchSalidaEps = false;

	private boolean incluirArchSalidaArp = false;

	private boolean incluirArchSalidaCcf = false;

	private boolean incluirArchSalidaSena = false;

	private boolean incluirArchSalidaIcbf = false;

	private boolean incluirArchSalidaEsap = false;

	private boolean incluirArchSalidaMen = false;

	/**
	 * Plain String outside campos; its accessors neither read nor write field 31. clone leaves it
	 * null in the copy.
	 */
	private String codAfpReportada;

	/**
	 * Boxed Integer that starts at 0 rather than null, so a caller unboxing it gets 0 until a
	 * setter stores another value, and a null passed to the setter would make such unboxing fail.
	 * clone leaves the copy at 0.
	 */
	private Integer idGrupoCotizanteN = 0;

	/**
	 * beanA and beanC hold references to other records of this class and are stored as given,
	 * without copying. clone does not set them, so both are null in the copy.
	 */
	private PlanillaRegT02 beanA = null;
	private PlanillaRegT02 beanC = null;

	/**
	 * Primer nombre leido del archivo
	 */
	private String primerNombreArchivo;
	/**
	 * Segundo nombre leido del archivo
	 */
	private String segundoNombreArchivo;

	/**
	 * Primer apellido leido del archivo
	 */
	private String primerApellidoArchivo;

	/**
	 * Segundo apellido leido del archivo
	 */
	private String segundoApellidoArchivo;

	/**
	 * Codigo de la administradora EPS leido del archivo
	 */
	private String codAdministradoraEpsArchivo;

	/**
	 * Indica validación off-line.
	 */
	private boolean isValidacionOffline = false;

	/**
	 * Se utliza para identifacar que estamos tratando un grupo  de cotizantes que tiene una novedad de tipo ausentismo
	 */
	private boolean isGrupoCztesNovAusentismo = false;

	/**
	 * ibc del registro de aportes
	 */
	private BigDecimal ibcAfp;

	/**
	 * aporte al fondo de solidaridad del registro de aportes
	 */
	private BigDecimal AporteFssol;

	/**
	 * aporte a subsistencia del registro de aportes
	 */
	private BigDecimal AporteFssub;

	/**
	 * Se utliza para identifacar que ya se hizo la validación del fsp en el caso de novedad de ausentismo
	 */
	private boolean validarFspGrupoCztesAusentismo = false;

	public PlanillaRegT02 getBeanA() {
		return beanA;
	}

	public void setBeanA(PlanillaRegT02 beanA) {
		this.beanA = beanA;
	}

	public PlanillaRegT02 getBeanC() {
		return beanC;
	}

	public void setBeanC(PlanillaRegT02 beanC) {
		this.beanC = beanC;
	}

	public boolean isRegistroAjusteMultiplesContratos() {
		return registroAjusteMultiplesContratos;
	}

	public void setRegistroAjusteMultiplesContratos(
			boolean registroAjusteMultiplesContratos) {
		this.registroAjusteMultiplesContratos = registroAjusteMultiplesContratos;
	}

	public boolean isRegistroAgrupadoMultiplesContratos() {
		return registroAgrupadoMultiplesContratos;
	}

	public void setRegistroAgrupadoMultiplesContratos(
			boolean registroAgrupadoMultiplesContratos) {
		this.registroAgrupadoMultiplesContratos = registroAgrupadoMultiplesContratos;
	}

	public Integer getIdGrupoCotizanteN() {
		return idGrupoCotizanteN;
	}

	public void setIdGrupoCotizanteN(Integer idGrupoCotizanteN) {
		this.idGrupoCotizanteN = idGrupoCotizanteN;
	}

	public String getParteLlaveN() {
		return parteLlaveN;
	}

	public void setParteLlaveN(String parteLlaveN) {
		this.parteLlaveN = parteLlaveN;
	}

	public boolean isRegistroConsolidadoNuevaSLN() {
		return registroConsolidadoNuevaSLN;
	}

	public void setRegistroConsolidadoNuevaSLN(
			boolean registroConsolidadoNuevaSLN) {
		this.registroConsolidadoNuevaSLN = registroConsolidadoNuevaSLN;
	}

	public boolean isRegistroAgrupadoNuevaSLN() {
		return registroAgrupadoNuevaSLN;
	}

	public void setRegistroAgrupadoNuevaSLN(boolean registroAgrupadoNuevaSLN) {
		this.registroAgrupadoNuevaSLN = registroAgrupadoNuevaSLN;
	}

	public boolean isRegistroNuevaSLNSinSLN() {
		return registroNuevaSLNSinSLN;
	}

	public void setRegistroNuevaSLNSinSLN(boolean registroNuevaSLNSinSLN) {
		this.registroNuevaSLNSinSLN = registroNuevaSLNSinSLN;
	}

	public boolean isRegistroSLNUnica() {
		return registroSLNUnica;
	}

	public void setRegistroSLNUnica(boolean registroSLNUnica) {
		this.registroSLNUnica = registroSLNUnica;
	}

	public boolean isRegistroDiasLaboradosNuevaSLN() {
		return registroDiasLaboradosNuevaSLN;
	}

	public void setRegistroDiasLaboradosNuevaSLN(
			boolean registroDiasLaboradosNuevaSLN) {
		this.registroDiasLaboradosNuevaSLN = registroDiasLaboradosNuevaSLN;
	}

	public PlanillaRegT02 getRegistroOriginalUltimaLinea() {
		return registroOriginalUltimaLinea;
	}

	public void setRegistroOriginalUltimaLinea(
			PlanillaRegT02 registroOriginalUltimaLinea) {
		this.registroOriginalUltimaLinea = registroOriginalUltimaLinea;
	}

	public boolean isValidandoRegistroIndividual() {
		return validandoRegistroIndividual;
	}

	public void setValidandoRegistroIndividual(
			boolean validandoRegistroIndividual) {
		this.validandoRegistroIndividual = validandoRegistroIndividual;
	}

	public CampoLeido1747 getInfoAVPOriginal() {
		return infoAVPOriginal;
	}

	public void setInfoAVPOriginal(CampoLeido1747 infoAVPOriginal) {
		this.infoAVPOriginal = infoAVPOriginal;
	}

	/**
	 * Declared among the methods rather than with the other fields. clone passes this Long to the
	 * copy; since Long is immutable, sharing it acts the same as copying it, and a null stays
	 * null.
	 */
	private Long idTmpCorrRegistroTp2 = null;

	public Long getIdTmpCorrRegistroTp2() {
		return idTmpCorrRegistroTp2;
	}

	public void setIdTmpCorrRegistroTp2(Long idTmpCorrRegistroTp2) {
		this.idTmpCorrRegistroTp2 = idTmpCorrRegistroTp2;
	}

	/**
	 * Read and written only by its accessors near the end of the class; clone does not copy it, so
	 * a copy starts with null.
	 */
	private Long idTmpRegistroErrorSln = null;

	public CampoLeido1747 getEspacioSobrante() {
		return espacioSobrante;
	}

	public void setEspacioSobrante(CampoLeido1747 espacioSobrante) {
		this.espacioSobrante = espacioSobrante;
	}

	/**
	 * Stamps the key "2" into the field object before storing it under that key, so the object
	 * carries its own slot number. Calling the setter again replaces whatever was stored under
	 * "2". A null argument throws NullPointerException at the stamp, before anything is stored.
	 * Every numbered setter below repeats these two steps with its own key.
	 */
	public void setSecuencia2(CampoLeido1747 campo) {
		campo.setIdHashCampos("2");
		campos.put("2", campo);
	}

	public CampoLeido1747 getSecuencia2() {
		return campos.get("2");
	}

	/**
	 * Numeric value of field 2, the value compareTo orders by. It calls getValorNumerico on the
	 * stored field without any check, so it fails if setSecuencia2 has not been called.
	 */
	public Long getSecuencia2Type() {
		return campos.get("2").getValorNumerico();
	}

	/**
	 * Field 3, kept under key "3". Its Type getter reads the alphanumeric value, and toString
	 * prints that same text followed by the raw value.
	 */
	public void setTpDocumentoCotizante3(CampoLeido1747 campo) {
		campo.setIdHashCampos("3");
		campos.put("3", campo);
	}

	public CampoLeido1747 getTpDocumentoCotizante3() {
		return campos.get("3");
	}

	public String getTpDocumentoCotizante3Type() {
		return campos.get("3").getValorAlfanumerico();
	}

	/**
	 * Field 4, kept under key "4" and read as text. toString and clone both dereference it, so it
	 * has to be set before either of them is called.
	 */
	public void setNumeroIdentificacionCotizante4(CampoLeido1747 campo) {
		campo.setIdHashCampos("4");
		campos.put("4", campo);
	}

	public CampoLeido1747 getNumeroIdentificacionCotizante4() {
		return campos.get("4");
	}

	public String getNumeroIdentificacionCotizante4Type() {
		return campos.get("4").getValorAlfanumerico();
	}

	/**
	 * Field 5, kept under key "5". Its Type getter returns the Long from getValorNumerico rather
	 * than text.
	 */
	public void setTpCotizante5(CampoLeido1747 campo) {
		campo.setIdHashCampos("5");
		campos.put("5", campo);
	}

	public CampoLeido1747 getTpCotizante5() {
		return campos.get("5");
	}

	public Long getTpCotizante5Type() {
		return campos.get("5").getValorNumerico();
	}

	/**
	 * Field 6, kept under key "6"; it is numeric like field 5, and toString prints its numeric
	 * value.
	 */
	public void setSubTpCotizante6(CampoLeido1747 campo) {
		campo.setIdHashCampos("6");
		campos.put("6", campo);
	}

	public CampoLeido1747 getSubTpCotizante6() {
		return campos.get("6");
	}

	public Long getSubTpCotizante6Type() {
		return campos.get("6").getValorNumerico();
	}

	/**
	 * Field 7, kept under key "7"; its Type getter and toString both read the alphanumeric value.
	 */
	public void setExtNoOblCotPension7(CampoLeido1747 campo) {
		campo.setIdHashCampos("7");
		campos.put("7", campo);
	}

	public CampoLeido1747 getExtNoOblCotPension7() {
		return campos.get("7");
	}

	public String getExtNoOblCotPension7Type() {
		return campos.get("7").getValorAlfanumerico();
	}

	/**
	 * Field 8, kept under key "8" and read as text, both by its Type getter and by toString.
	 */
	public void setColResExt8(CampoLeido1747 campo) {
		campo.setIdHashCampos("8");
		campos.put("8", campo);
	}

	public CampoLeido1747 getColResExt8() {
		return campos.get("8");
	}

	public String getColResExt8Type() {
		return campos.get("8").getValorAlfanumerico();
	}

	/**
	 * Field 9, kept under key "9". Its Type getter reads the alphanumeric value, while toString
	 * prints the field's numeric value beside the raw value, so the two can show different things.
	 */
	public void setCodDepUbicacionLaboral9(CampoLeido1747 campo) {
		campo.setIdHashCampos("9");
		campos.put("9", campo);
	}

	public CampoLeido1747 getCodDepUbicacionLaboral9() {
		return campos.get("9");
	}

	public String getCodDepUbicacionLaboral9Type() {
		return campos.get("9").getValorAlfanumerico();
	}

	/**
	 * Field 10, kept under key "10". As with field 9, the Type getter reads text but toString
	 * prints getValorNumerico.
	 */
	public void setCodMunUbicacionLaboral10(CampoLeido1747 campo) {
		campo.setIdHashCampos("10");
		campos.put("10", campo);
	}

	public CampoLeido1747 getCodMunUbicacionLaboral10() {
		return campos.get("10");
	}

	public String getCodMunUbicacionLaboral10Type() {
		return campos.get("10").getValorAlfanumerico();
	}

	/**
	 * Field 11, kept under key "11" and read as text. It lives in campos and is not linked by any
	 * code here to the primerApellidoArchivo String, which only its own accessors touch.
	 */
	public void setPrimerApellido11(CampoLeido1747 campo) {
		campo.setIdHashCampos("11");
		campos.put("11", campo);
	}

	public CampoLeido1747 getPrimerApellido11() {
		return campos.get("11");
	}

	public String getPrimerApellido11Type() {
		return campos.get("11").getValorAlfanumerico();
	}

	/**
	 * Field 12, kept under key "12" and read as text; it is separate from the
	 * segundoApellidoArchivo String.
	 */
	public void setSegundoApellido12(CampoLeido1747 campo) {
		campo.setIdHashCampos("12");
		campos.put("12", campo);
	}

	public CampoLeido1747 getSegundoApellido12() {
		return campos.get("12");
	}

	public String getSegundoApellido12Type() {
		return campos.get("12").getValorAlfanumerico();
	}

	/**
	 * Field 13, kept under key "13" and read as text; it is separate from the primerNombreArchivo
	 * String.
	 */
	public void setPrimerNombre13(CampoLeido1747 campo) {
		campo.setIdHashCampos("13");
		campos.put("13", campo);
	}

	public CampoLeido1747 getPrimerNombre13() {
		return campos.get("13");
	}

	public String getPrimerNombre13Type() {
		return campos.get("13").getValorAlfanumerico();
	}

	/**
	 * Field 14, kept under key "14" and read as text; it is separate from the segundoNombreArchivo
	 * String.
	 */
	public void setSegundoNombre14(CampoLeido1747 campo) {
		campo.setIdHashCampos("14");
		campos.put("14", campo);
	}

	public CampoLeido1747 getSegundoNombre14() {
		return campos.get("14");
	}

	public String getSegundoNombre14Type() {
		return campos.get("14").getValorAlfanumerico();
	}

	/**
	 * Field 15, kept under key "15". Its Type getter returns the alphanumeric value.
	 */
	public void setINGIngreso15(CampoLeido1747 campo) {
		campo.setIdHashCampos("15");
		campos.put("15", campo);
	}

	public CampoLeido1747 getINGIngreso15() {
		return campos.get("15");
	}

	public String getINGIngreso15Type() {
		return campos.get("15").getValorAlfanumerico();
	}

	/**
	 * Field 16, kept under key "16" and read as text; clone copies it with the other fields.
	 */
	public void setRETRetiro16(CampoLeido1747 campo) {
		campo.setIdHashCampos("16");
		campos.put("16", campo);
	}

	public CampoLeido1747 getRETRetiro16() {
		return campos.get("16");
	}

	public String getRETRetiro16Type() {
		return campos.get("16").getValorAlfanumerico();
	}

	/**
	 * Field 17, kept under key "17" and read as text.
	 */
	public void setTDETrasladoEPS17(CampoLeido1747 campo) {
		campo.setIdHashCampos("17");
		campos.put("17", campo);
	}

	public CampoLeido1747 getTDETrasladoEPS17() {
		return campos.get("17");
	}

	public String getTDETrasladoEPS17Type() {
		return campos.get("17").getValorAlfanumerico();
	}

	/**
	 * Field 18, kept under key "18" and read as text. In toString its label is spelled
	 * TAETrasaldoEPS18.
	 */
	public void setTAETrasladoEPS18(CampoLeido1747 campo) {
		campo.setIdHashCampos("18");
		campos.put("18", campo);
	}

	public CampoLeido1747 getTAETrasladoEPS18() {
		return campos.get("18");
	}

	public String getTAETrasladoEPS18Type() {
		return campos.get("18").getValorAlfanumerico();
	}

	/**
	 * Field 19, kept under key "19" and read as text.
	 */
	public void setTDPTrasladoPension19(CampoLeido1747 campo) {
		campo.setIdHashCampos("19");
		campos.put("19", campo);
	}

	public CampoLeido1747 getTDPTrasladoPension19() {
		return campos.get("19");
	}

	public String getTDPTrasladoPension19Type() {
		return campos.get("19").getValorAlfanumerico();
	}

	/**
	 * Field 20, kept under key "20" and read as text.
	 */
	public void setTAPTrasladoPension20(CampoLeido1747 campo) {
		campo.setIdHashCampos("20");
		campos.put("20", campo);
	}

	public CampoLeido1747 getTAPTrasladoPension20() {
		return campos.get("20");
	}

	public String getTAPTrasladoPension20Type() {
		return campos.get("20").getValorAlfanumerico();
	}

	/**
	 * Field 21, kept under key "21" and read as text.
	 */
	public void setVSPVariacionPermanenteSalario21(CampoLeido1747 campo) {
		campo.setIdHashCampos("21");
		campos.put("21", campo);
	}

	public CampoLeido1747 getVSPVariacionPermanenteSalario21() {
		return campos.get("21");
	}

	public String getVSPVariacionPermanenteSalario21Type() {
		return campos.get("21").getValorAlfanumerico();
	}

	/**
	 * Field 22, kept under key "22"; its Type getter returns the alphanumeric value.
	 */
	public void setCorrecciones22(CampoLeido1747 campo) {
		campo.setIdHashCampos("22");
		campos.put("22", campo);
	}

	public CampoLeido1747 getCorrecciones22() {
		return campos.get("22");
	}

	public String getCorrecciones22Type() {
		return campos.get("22").getValorAlfanumerico();
	}

	/**
	 * Field 23, kept under key "23" and read as text. The aportesConsolidadoMultiplesVSTs
	 * collection is held apart from it and is not derived from it here.
	 */
	public void setVSTVariacionTransitoriaSalario23(CampoLeido1747 campo) {
		campo.setIdHashCampos("23");
		campos.put("23", campo);
	}

	public CampoLeido1747 getVSTVariacionTransitoriaSalario23() {
		return campos.get("23");
	}

	public String getVSTVariacionTransitoriaSalario23Type() {
		return campos.get("23").getValorAlfanumerico();
	}

	/**
	 * Field 24, kept under key "24" and read as text. The SLN flags of this class are plain
	 * booleans and are not computed from it here.
	 */
	public void setSLNSuspensionTmpContrato24(CampoLeido1747 campo) {
		campo.setIdHashCampos("24");
		campos.put("24", campo);
	}

	public CampoLeido1747 getSLNSuspensionTmpContrato24() {
		return campos.get("24");
	}

	public String getSLNSuspensionTmpContrato24Type() {
		return campos.get("24").getValorAlfanumerico();
	}

	/**
	 * Field 25, kept under key "25" and read as text.
	 */
	public void setIGEIncapacidadTmpEnfermedadG25(CampoLeido1747 campo) {
		campo.setIdHashCampos("25");
		campos.put("25", campo);
	}

	public CampoLeido1747 getIGEIncapacidadTmpEnfermedadG25() {
		return campos.get("25");
	}

	public String getIGEIncapacidadTmpEnfermedadG25Type() {
		return campos.get("25").getValorAlfanumerico();
	}

	/**
	 * Field 26, kept under key "26" and read as text.
	 */
	public void setLMALicenciaMaternidad26(CampoLeido1747 campo) {
		campo.setIdHashCampos("26");
		campos.put("26", campo);
	}

	public CampoLeido1747 getLMALicenciaMaternidad26() {
		return campos.get("26");
	}

	public String getLMALicenciaMaternidad26Type() {
		return campos.get("26").getValorAlfanumerico();
	}

	/**
	 * Field 27, kept under key "27" and read as text.
	 */
	public void setVACVacaciones27(CampoLeido1747 campo) {
		campo.setIdHashCampos("27");
		campos.put("27", campo);
	}

	public CampoLeido1747 getVACVacaciones27() {
		return campos.get("27");
	}

	public String getVACVacaciones27Type() {
		return campos.get("27").getValorAlfanumerico();
	}

	/**
	 * Field 28, kept under key "28" and read as text. infoAVPOriginal is a separate CampoLeido1747
	 * outside campos, so replacing this field does not change it.
	 */
	public void setAVPAporteVoluntario28(CampoLeido1747 campo) {
		campo.setIdHashCampos("28");
		campos.put("28", campo);
	}

	public CampoLeido1747 getAVPAporteVoluntario28() {
		return campos.get("28");
	}

	public String getAVPAporteVoluntario28Type() {
		return campos.get("28").getValorAlfanumerico();
	}

	/**
	 * Field 29, kept under key "29" and read as text.
	 */
	public void setVCTVariacionCentrosTrabajo29(CampoLeido1747 campo) {
		campo.setIdHashCampos("29");
		campos.put("29", campo);
	}

	public CampoLeido1747 getVCTVariacionCentrosTrabajo29() {
		return campos.get("29");
	}

	public String getVCTVariacionCentrosTrabajo29Type() {
		return campos.get("29").getValorAlfanumerico();
	}

	/**
	 * Field 30, kept under key "30". Unlike fields 15 to 29, its Type getter returns a Long from
	 * getValorNumerico.
	 */
	public void setIRPIncapacidad30(CampoLeido1747 campo) {
		campo.setIdHashCampos("30");
		campos.put("30", campo);
	}

	public CampoLeido1747 getIRPIncapacidad30() {
		return campos.get("30");
	}

	public Long getIRPIncapacidad30Type() {
		return campos.get("30").getValorNumerico();
	}

	/**
	 * Field 31, kept under key "31" and read as text; codAfpReportada is stored apart from it.
	 */
	public void setCodAdmPension31(CampoLeido1747 campo) {
		campo.setIdHashCampos("31");
		campos.put("31", campo);
	}

	public CampoLeido1747 getCodAdmPension31() {
		return campos.get("31");
	}

	public String getCodAdmPension31Type() {
		return campos.get("31").getValorAlfanumerico();
	}

	/**
	 * Field 32, kept under key "32" and read as text.
	 */
	public void setCodAdmPensionTraslado32(CampoLeido1747 campo) {
		campo.setIdHashCampos("32");
		campos.put("32", campo);
	}

	public CampoLeido1747 getCodAdmPensionTraslado32() {
		return campos.get("32");
	}

	public String getCodAdmPensionTraslado32Type() {
		return campos.get("32").getValorAlfanumerico();
	}

	/**
	 * Field 33, kept under key "33" and read as text; codAdministradoraEpsArchivo is a separate
	 * String, not kept in sync with this field.
	 */
	public void setCodEPS33(CampoLeido1747 campo) {
		campo.setIdHashCampos("33");
		campos.put("33", campo);
	}

	public CampoLeido1747 getCodEPS33() {
		return campos.get("33");
	}

	public String getCodEPS33Type() {
		return campos.get("33").getValorAlfanumerico();
	}

	/**
	 * Field 34, kept under key "34" and read as text.
	 */
	public void setCodEPSTraslado34(CampoLeido1747 campo) {
		campo.setIdHashCampos("34");
		campos.put("34", campo);
	}

	public CampoLeido1747 getCodEPSTraslado34() {
		return campos.get("34");
	}

	public String getCodEPSTraslado34Type() {
		return campos.get("34").getValorAlfanumerico();
	}

	/**
	 * Field 35, kept under key "35"; the last field of the run from 31 read as text.
	 */
	public void setCodCCF35(CampoLeido1747 campo) {
		campo.setIdHashCampos("35");
		campos.put("35", campo);
	}

	public CampoLeido1747 getCodCCF35() {
		return campos.get("35");
	}

	public String getCodCCF35Type() {
		return campos.get("35").getValorAlfanumerico();
	}

	/**
	 * Field 36, kept under key "36". Fields 36 to 40 all return Longs from getValorNumerico.
	 */
	public void setNumDiasCotizadosPension36(CampoLeido1747 campo) {
		campo.setIdHashCampos("36");
		campos.put("36", campo);
	}

	public CampoLeido1747 getNumDiasCotizadosPension36() {
		return campos.get("36");
	}

	public Long getNumDiasCotizadosPension36Type() {
		return campos.get("36").getValorNumerico();
	}

	/**
	 * Field 37, kept under key "37", read as a Long.
	 */
	public void setNumDiasCotizadosEPS37(CampoLeido1747 campo) {
		campo.setIdHashCampos("37");
		campos.put("37", campo);
	}

	public CampoLeido1747 getNumDiasCotizadosEPS37() {
		return campos.get("37");
	}

	public Long getNumDiasCotizadosEPS37Type() {
		return campos.get("37").getValorNumerico();
	}

	/**
	 * Field 38, kept under key "38", read as a Long.
	 */
	public void setNumDiasARP38(CampoLeido1747 campo) {
		campo.setIdHashCampos("38");
		campos.put("38", campo);
	}

	public CampoLeido1747 getNumDiasARP38() {
		return campos.get("38");
	}

	public Long getNumDiasARP38Type() {
		return campos.get("38").getValorNumerico();
	}

	/**
	 * Field 39, kept under key "39", read as a Long.
	 */
	public void setNumDiasCCF39(CampoLeido1747 campo) {
		campo.setIdHashCampos("39");
		campos.put("39", campo);
	}

	public CampoLeido1747 getNumDiasCCF39() {
		return campos.get("39");
	}

	public Long getNumDiasCCF39Type() {
		return campos.get("39").getValorNumerico();
	}

	/**
	 * Field 40, kept under key "40", read as a Long through getValorNumerico.
	 */
	public void setSalarioBasico40(CampoLeido1747 campo) {
		campo.setIdHashCampos("40");
		campos.put("40", campo);
	}

	public CampoLeido1747 getSalarioBasico40() {
		return campos.get("40");
	}

	public Long getSalarioBasico40Type() {
		return campos.get("40").getValorNumerico();
	}

	/**
	 * Field 41, kept under key "41". Its Type getter returns text, unlike the numeric field 40
	 * before it.
	 */
	public void setSalarioIntegral41(CampoLeido1747 campo) {
		campo.setIdHashCampos("41");
		campos.put("41", campo);
	}

	public CampoLeido1747 getSalarioIntegral41() {
		return campos.get("41");
	}

	public String getSalarioIntegral41Type() {
		return campos.get("41").getValorAlfanumerico();
	}

	/**
	 * Field 42, kept under key "42". Fields 42 to 45 return Longs. The BigDecimal ibcAfp member is
	 * set on its own and is not computed from this field.
	 */
	public void setIBCPension42(CampoLeido1747 campo) {
		campo.setIdHashCampos("42");
		campos.put("42", campo);
	}

	public CampoLeido1747 getIBCPension42() {
		return campos.get("42");
	}

	public Long getIBCPension42Type() {
		return campos.get("42").getValorNumerico();
	}

	/**
	 * Field 43, kept under key "43", read as a Long.
	 */
	public void setIBCSalud43(CampoLeido1747 campo) {
		campo.setIdHashCampos("43");
		campos.put("43", campo);
	}

	public CampoLeido1747 getIBCSalud43() {
		return campos.get("43");
	}

	public Long getIBCSalud43Type() {
		return campos.get("43").getValorNumerico();
	}

	/**
	 * Field 44, kept under key "44", read as a Long.
	 */
	public void setIBCRiesgosProfesionales44(CampoLeido1747 campo) {
		campo.setIdHashCampos("44");
		campos.put("44", campo);
	}

	public CampoLeido1747 getIBCRiesgosProfesionales44() {
		return campos.get("44");
	}

	public Long getIBCRiesgosProfesionales44Type() {
		return campos.get("44").getValorNumerico();
	}

	/**
	 * Field 45, kept under key "45", read as a Long.
	 */
	public void setIBCCCF45(CampoLeido1747 campo) {
		campo.setIdHashCampos("45");
		campos.put("45", campo);
	}

	public CampoLeido1747 getIBCCCF45() {
		return campos.get("45");
	}

	public Long getIBCCCF45Type() {
		return campos.get("45").getValorNumerico();
	}

	/**
	 * Field 46, kept under key "46". Its Type getter returns a BigDecimal from getValorDecimal,
	 * and toString prints that decimal value.
	 */
	public void setTarifaAportesPension46(CampoLeido1747 campo) {
		campo.setIdHashCampos("46");
		campos.put("46", campo);
	}

	public CampoLeido1747 getTarifaAportesPension46() {
		return campos.get("46");
	}

	public BigDecimal getTarifaAportesPension46Type() {
		return campos.get("46").getValorDecimal();
	}

	/**
	 * Field 47, kept under key "47", read as a Long.
	 */
	public void setCotizacionObligatoria47(CampoLeido1747 campo) {
		campo.setIdHashCampos("47");
		campos.put("47", campo);
	}

	public CampoLeido1747 getCotizacionObligatoria47() {
		return campos.get("47");
	}

	public Long getCotizacionObligatoria47Type() {
		return campos.get("47").getValorNumerico();
	}

	/**
	 * Field 48, kept under key "48", read as a Long.
	 */
	public void setApVolAfiliadoPensionObl48(CampoLeido1747 campo) {
		campo.setIdHashCampos("48");
		campos.put("48", campo);
	}

	public CampoLeido1747 getApVolAfiliadoPensionObl48() {
		return campos.get("48");
	}

	public Long getApVolAfiliadoPensionObl48Type() {
		return campos.get("48").getValorNumerico();
	}

	/**
	 * Field 49, kept under key "49", read as a Long.
	 */
	public void setCotVolAportantePensionObl49(CampoLeido1747 campo) {
		campo.setIdHashCampos("49");
		campos.put("49", campo);
	}

	public CampoLeido1747 getCotVolAportantePensionObl49() {
		return campos.get("49");
	}

	public Long getCotVolAportantePensionObl49Type() {
		return campos.get("49").getValorNumerico();
	}

	/**
	 * Field 50, kept under key "50", read as a Long. No code here checks it against fields 47 to
	 * 49.
	 */
	public void setTotalCotizacion50(CampoLeido1747 campo) {
		campo.setIdHashCampos("50");
		campos.put("50", campo);
	}

	public CampoLeido1747 getTotalCotizacion50() {
		return campos.get("50");
	}

	public Long getTotalCotizacion50Type() {
		return campos.get("50").getValorNumerico();
	}

	/**
	 * Field 51, kept under key "51", read as a Long. The BigDecimal AporteFssol member is a
	 * separate value that this setter does not update.
	 */
	public void setApFondoSolidaridadPensionalSubSolidaridad51(
			CampoLeido1747 campo) {
		campo.setIdHashCampos("51");
		campos.put("51", campo);
	}

	public CampoLeido1747 getApFondoSolidaridadPensionalSubSolidaridad51() {
		return campos.get("51");
	}

	public Long getApFondoSolidaridadPensionalSubSolidaridad51Type() {
		return campos.get("51").getValorNumerico();
	}

	/**
	 * Field 52, kept under key "52", read as a Long. It is likewise separate from the AporteFssub
	 * member.
	 */
	public void setApFondoSolidaridadPensionalSubSubsistencia52(
			CampoLeido1747 campo) {
		campo.setIdHashCampos("52");
		campos.put("52", campo);
	}

	public CampoLeido1747 getApFondoSolidaridadPensionalSubSubsistencia52() {
		return campos.get("52");
	}

	public Long getApFondoSolidaridadPensionalSubSubsistencia52Type() {
		return campos.get("52").getValorNumerico();
	}

	/**
	 * Field 53, kept under key "53". Its Type getter reads text, while toString prints
	 * getValorNumerico for it, as it does for fields 9 and 10.
	 */
	public void setValorNoRetApVol53(CampoLeido1747 campo) {
		campo.setIdHashCampos("53");
		campos.put("53", campo);
	}

	public CampoLeido1747 getValorNoRetApVol53() {
		return campos.get("53");
	}

	public String getValorNoRetApVol53Type() {
		return campos.get("53").getValorAlfanumerico();
	}

	/**
	 * Field 54, kept under key "54", read as a BigDecimal through getValorDecimal.
	 */
	public void setTarifaSalud54(CampoLeido1747 campo) {
		campo.setIdHashCampos("54");
		campos.put("54", campo);
	}

	public CampoLeido1747 getTarifaSalud54() {
		return campos.get("54");
	}

	public BigDecimal getTarifaSalud54Type() {
		return campos.get("54").getValorDecimal();
	}

	/**
	 * Field 55, kept under key "55", read as a Long.
	 */
	public void setCotizacionOblSalud55(CampoLeido1747 campo) {
		campo.setIdHashCampos("55");
		campos.put("55", campo);
	}

	public CampoLeido1747 getCotizacionOblSalud55() {
		return campos.get("55");
	}

	public Long getCotizacionOblSalud55Type() {
		return campos.get("55").getValorNumerico();
	}

	/**
	 * Field 56, kept under key "56", read as a Long.
	 */
	public void setUPCSalud56(CampoLeido1747 campo) {
		campo.setIdHashCampos("56");
		campos.put("56", campo);
	}

	public CampoLeido1747 getUPCSalud56() {
		return campos.get("56");
	}

	public Long getUPCSalud56Type() {
		return campos.get("56").getValorNumerico();
	}

	/**
	 * Field 57, kept under key "57". Its Type getter returns text, while its paired field 58 is
	 * numeric.
	 */
	public void setNoAutEnfermedadGenral57(CampoLeido1747 campo) {
		campo.setIdHashCampos("57");
		campos.put("57", campo);
	}

	public CampoLeido1747 getNoAutEnfermedadGenral57() {
		return campos.get("57");
	}

	public String getNoAutEnfermedadGenral57Type() {
		return campos.get("57").getValorAlfanumerico();
	}

	/**
	 * Field 58, kept under key "58", read as a Long.
	 */
	public void setValorAutEnfermedadGenral58(CampoLeido1747 campo) {
		campo.setIdHashCampos("58");
		campos.put("58", campo);
	}

	public CampoLeido1747 getValorAutEnfermedadGenral58() {
		return campos.get("58");
	}

	public Long getValorAutEnfermedadGenral58Type() {
		return campos.get("58").getValorNumerico();
	}

	/**
	 * Field 59, kept under key "59", read as text; its paired field 60 is numeric.
	 */
	public void setNoAutLicenciaMaternidad59(CampoLeido1747 campo) {
		campo.setIdHashCampos("59");
		campos.put("59", campo);
	}

	public CampoLeido1747 getNoAutLicenciaMaternidad59() {
		return campos.get("59");
	}

	public String getNoAutLicenciaMaternidad59Type() {
		return campos.get("59").getValorAlfanumerico();
	}

	/**
	 * Field 60, kept under key "60", read as a Long.
	 */
	public void setValorAutLicenciaMaternidad60(CampoLeido1747 campo) {
		campo.setIdHashCampos("60");
		campos.put("60", campo);
	}

	public CampoLeido1747 getValorAutLicenciaMaternidad60() {
		return campos.get("60");
	}

	public Long getValorAutLicenciaMaternidad60Type() {
		return campos.get("60").getValorNumerico();
	}

	/**
	 * Field 61, kept under key "61", read as a BigDecimal. From here to field 73 a decimal field
	 * alternates with a Long field.
	 */
	public void setTarifaARP61(CampoLeido1747 campo) {
		campo.setIdHashCampos("61");
		campos.put("61", campo);
	}

	public CampoLeido1747 getTarifaARP61() {
		return campos.get("61");
	}

	public BigDecimal getTarifaARP61Type() {
		return campos.get("61").getValorDecimal();
	}

	/**
	 * Field 62, kept under key "62", read as a Long.
	 */
	public void setCT62(CampoLeido1747 campo) {
		campo.setIdHashCampos("62");
		campos.put("62", campo);
	}

	public CampoLeido1747 getCT62() {
		return campos.get("62");
	}

	public Long getCT62Type() {
		return campos.get("62").getValorNumerico();
	}

	/**
	 * Field 63, kept under key "63", read as a Long.
	 */
	public void setCotOblARP63(CampoLeido1747 campo) {
		campo.setIdHashCampos("63");
		campos.put("63", campo);
	}

	public CampoLeido1747 getCotOblARP63() {
		return campos.get("63");
	}

	public Long getCotOblARP63Type() {
		return campos.get("63").getValorNumerico();
	}

	/**
	 * Field 64, kept under key "64", read as a BigDecimal.
	 */
	public void setTarifaCCF64(CampoLeido1747 campo) {
		campo.setIdHashCampos("64");
		campos.put("64", campo);
	}

	public CampoLeido1747 getTarifaCCF64() {
		return campos.get("64");
	}

	public BigDecimal getTarifaCCF64Type() {
		return campos.get("64").getValorDecimal();
	}

	/**
	 * Field 65, kept under key "65", read as a Long.
	 */
	public void setValorApCCF65(CampoLeido1747 campo) {
		campo.setIdHashCampos("65");
		campos.put("65", campo);
	}

	public CampoLeido1747 getValorApCCF65() {
		return campos.get("65");
	}

	public Long getValorApCCF65Type() {
		return campos.get("65").getValorNumerico();
	}

	/**
	 * Field 66, kept under key "66", read as a BigDecimal.
	 */
	public void setTarifaSENA66(CampoLeido1747 campo) {
		campo.setIdHashCampos("66");
		campos.put("66", campo);
	}

	public CampoLeido1747 getTarifaSENA66() {
		return campos.get("66");
	}

	public BigDecimal getTarifaSENA66Type() {
		return campos.get("66").getValorDecimal();
	}

	/**
	 * Field 67, kept under key "67", read as a Long.
	 */
	public void setValorApSENA67(CampoLeido1747 campo) {
		campo.setIdHashCampos("67");
		campos.put("67", campo);
	}

	public CampoLeido1747 getValorApSENA67() {
		return campos.get("67");
	}

	public Long getValorApSENA67Type() {
		return campos.get("67").getValorNumerico();
	}

	/**
	 * Field 68, kept under key "68", read as a BigDecimal.
	 */
	public void setTarifaICBF68(CampoLeido1747 campo) {
		campo.setIdHashCampos("68");
		campos.put("68", campo);
	}

	public CampoLeido1747 getTarifaICBF68() {
		return campos.get("68");
	}

	public BigDecimal getTarifaICBF68Type() {
		return campos.get("68").getValorDecimal();
	}

	/**
	 * Field 69, kept under key "69", read as a Long.
	 */
	public void setValorApICBF69(CampoLeido1747 campo) {
		campo.setIdHashCampos("69");
		campos.put("69", campo);
	}

	public CampoLeido1747 getValorApICBF69() {
		return campos.get("69");
	}

	public Long getValorApICBF69Type() {
		return campos.get("69").getValorNumerico();
	}

	/**
	 * Field 70, kept under key "70", read as a BigDecimal.
	 */
	public void setTarifaESAP70(CampoLeido1747 campo) {
		campo.setIdHashCampos("70");
		campos.put("70", campo);
	}

	public CampoLeido1747 getTarifaESAP70() {
		return campos.get("70");
	}

	public BigDecimal getTarifaESAP70Type() {
		return campos.get("70").getValorDecimal();
	}

	/**
	 * Field 71, kept under key "71", read as a Long.
	 */
	public void setValorESAP71(CampoLeido1747 campo) {
		campo.setIdHashCampos("71");
		campos.put("71", campo);
	}

	public CampoLeido1747 getValorESAP71() {
		return campos.get("71");
	}

	public Long getValorESAP71Type() {
		return campos.get("71").getValorNumerico();
	}

	/**
	 * Field 72, kept under key "72", read as a BigDecimal.
	 */
	public void setTarifaMEN72(CampoLeido1747 campo) {
		campo.setIdHashCampos("72");
		campos.put("72", campo);
	}

	public CampoLeido1747 getTarifaMEN72() {
		return campos.get("72");
	}

	public BigDecimal getTarifaMEN72Type() {
		return campos.get("72").getValorDecimal();
	}

	/**
	 * Field 73, kept under key "73", read as a Long. It is the last numbered field that toString
	 * prints before the record type.
	 */
	public void setValorApMEN73(CampoLeido1747 campo) {
		campo.setIdHashCampos("73");
		campos.put("73", campo);
	}

	public CampoLeido1747 getValorApMEN73() {
		return campos.get("73");
	}

	public Long getValorApMEN73Type() {
		return campos.get("73").getValorNumerico();
	}

	/**
	 * Field 74, kept under key "74" and read as text. From this field on, fields appear in clone
	 * but not in toString.
	 */
	public void setTipoIdCotizantePrincipal74(CampoLeido1747 campo) {
		campo.setIdHashCampos("74");
		campos.put("74", campo);
	}

	public CampoLeido1747 getTipoIdCotizantePrincipal74() {
		return campos.get("74");
	}

	public String getTipoIdCotizantePrincipal74Type() {
		return campos.get("74").getValorAlfanumerico();
	}

	/**
	 * Field 75, kept under key "75" and read as text.
	 */
	public void setNumeroIdCotizantePrincipal75(CampoLeido1747 campo) {
		campo.setIdHashCampos("75");
		campos.put("75", campo);
	}

	/**
	 * Text value of field 75. Unlike the other fields, this Type getter comes before the plain
	 * getter and has a different stem, so searching for the key "75" finds both.
	 */
	public String getTipoNumeroCotizantePrincipal75Type() {
		return campos.get("75").getValorAlfanumerico();
	}

	public CampoLeido1747 getNumeroIdCotizantePrincipal75() {
		return campos.get("75");
	}

	/**
	 * Field 76, kept under key "76" and read as text.
	 */
	public void setCotizanteExoneradoLey160776(CampoLeido1747 campo) {
		campo.setIdHashCampos("76");
		campos.put("76", campo);
	}

	public CampoLeido1747 getCotizanteExoneradoLey160776() {
		return campos.get("76");
	}

	public String getCotizanteExoneradoLey160776Type() {
		return campos.get("76").getValorAlfanumerico();
	}

	/**
	 * Field 77, kept under key "77" and read as text.
	 */
	public void setCodAdminRiesgosLab77(CampoLeido1747 campo) {
		campo.setIdHashCampos("77");
		campos.put("77", campo);
	}

	public CampoLeido1747 getCodAdminRiesgosLab77() {
		return campos.get("77");
	}

	public String getCodAdminRiesgosLab77Type() {
		return campos.get("77").getValorAlfanumerico();
	}

	/**
	 * Field 78, kept under key "78" and read as text.
	 */
	public void setClaseRiesgosLab78(CampoLeido1747 campo) {
		campo.setIdHashCampos("78");
		campos.put("78", campo);
	}

	public CampoLeido1747 getClaseRiesgosLab78() {
		return campos.get("78");
	}

	public String getClaseRiesgosLab78Type() {
		return campos.get("78").getValorAlfanumerico();
	}

	/**
	 * Field 79, kept under key "79" and read as text.
	 */
	public void setIndicadorTarifaEspecialPen79(CampoLeido1747 campo) {
		campo.setIdHashCampos("79");
		campos.put("79", campo);
	}

	public CampoLeido1747 getIndicadorTarifaEspecialPen79() {
		return campos.get("79");
	}

	public String getIndicadorTarifaEspecialPen79Type() {
		return campos.get("79").getValorAlfanumerico();
	}

	/**
	 * Field 80, kept under key "80". Its Type getter returns a Calendar from getValorFecha, as do
	 * the date fields that follow.
	 */
	public void setFechaDeIngreso80(CampoLeido1747 campo) {
		campo.setIdHashCampos("80");
		campos.put("80", campo);
	}

	public CampoLeido1747 getFechaDeIngreso80() {
		return campos.get("80");
	}

	public Calendar getFechaDeIngreso80Type() {
		return campos.get("80").getValorFecha();
	}

	/**
	 * Field 81, kept under key "81", read as a Calendar.
	 */
	public void setFechaDeRetiro81(CampoLeido1747 campo) {
		campo.setIdHashCampos("81");
		campos.put("81", campo);
	}

	public CampoLeido1747 getFechaDeRetiro81() {
		return campos.get("81");
	}

	public Calendar getFechaDeRetiro81Type() {
		return campos.get("81").getValorFecha();
	}

	/**
	 * Field 82, kept under key "82", read as a Calendar.
	 */
	public void setFechaDeInicioVSP82(CampoLeido1747 campo) {
		campo.setIdHashCampos("82");
		campos.put("82", campo);
	}

	public CampoLeido1747 getFechaDeInicioVSP82() {
		return campos.get("82");
	}

	public Calendar getFechaDeInicioVSP82Type() {
		return campos.get("82").getValorFecha();
	}

	/**
	 * Field 83, kept under key "83", read as a Calendar. It is paired by name with field 84, but
	 * no code here checks their order.
	 */
	public void setFechaDeInicioSLN83(CampoLeido1747 campo) {
		campo.setIdHashCampos("83");
		campos.put("83", campo);
	}

	public CampoLeido1747 getFechaDeInicioSLN83() {
		return campos.get("83");
	}

	public Calendar getFechaDeInicioSLN83Type() {
		return campos.get("83").getValorFecha();
	}

	/**
	 * Field 84, kept under key "84", read as a Calendar.
	 */
	public void setFechaDeFinSLN84(CampoLeido1747 campo) {
		campo.setIdHashCampos("84");
		campos.put("84", campo);
	}

	public CampoLeido1747 getFechaDeFinSLN84() {
		return campos.get("84");
	}

	public Calendar getFechaDeFinSLN84Type() {
		return campos.get("84").getValorFecha();
	}

	/**
	 * Field 85, kept under key "85", read as a Calendar; it pairs by name with field 86.
	 */
	public void setFechaDeInicioIGE85(CampoLeido1747 campo) {
		campo.setIdHashCampos("85");
		campos.put("85", campo);
	}

	public CampoLeido1747 getFechaDeInicioIGE85() {
		return campos.get("85");
	}

	public Calendar getFechaDeInicioIGE85Type() {
		return campos.get("85").getValorFecha();
	}

	/**
	 * Field 86, kept under key "86", read as a Calendar.
	 */
	public void setFechaDeFinIGE86(CampoLeido1747 campo) {
		campo.setIdHashCampos("86");
		campos.put("86", campo);
	}

	public CampoLeido1747 getFechaDeFinIGE86() {
		return campos.get("86");
	}

	public Calendar getFechaDeFinIGE86Type() {
		return campos.get("86").getValorFecha();
	}

	/**
	 * Field 87, kept under key "87", read as a Calendar; it pairs by name with field 88.
	 */
	public void setFechaDeInicioLMA87(CampoLeido1747 campo) {
		campo.setIdHashCampos("87");
		campos.put("87", campo);
	}

	public CampoLeido1747 getFechaDeInicioLMA87() {
		return campos.get("87");
	}

	public Calendar getFechaDeInicioLMA87Type() {
		return campos.get("87").getValorFecha();
	}

	/**
	 * Field 88, kept under key "88", read as a Calendar.
	 */
	public void setFechaDeFinLMA88(CampoLeido1747 campo) {
		campo.setIdHashCampos("88");
		campos.put("88", campo);
	}

	public CampoLeido1747 getFechaDeFinLMA88() {
		return campos.get("88");
	}

	public Calendar getFechaDeFinLMA88Type() {
		return campos.get("88").getValorFecha();
	}

	/**
	 * Field 89, kept under key "89", read as a Calendar; it pairs by name with field 90.
	 */
	public void setFechaDeInicioVAC89(CampoLeido1747 campo) {
		campo.setIdHashCampos("89");
		campos.put("89", campo);
	}

	public CampoLeido1747 getFechaDeInicioVAC89() {
		return campos.get("89");
	}

	public Calendar getFechaDeInicioVAC89Type() {
		return campos.get("89").getValorFecha();
	}

	/**
	 * Field 90, kept under key "90", read as a Calendar.
	 */
	public void setFechaDeFinVAC90(CampoLeido1747 campo) {
		campo.setIdHashCampos("90");
		campos.put("90", campo);
	}

	public CampoLeido1747 getFechaDeFinVAC90() {
		return campos.get("90");
	}

	public Calendar getFechaDeFinVAC90Type() {
		return campos.get("90").getValorFecha();
	}

	/**
	 * Field 91, kept under key "91", read as a Calendar; it pairs by name with field 92.
	 */
	public void setFechaDeInicioVCT91(CampoLeido1747 campo) {
		campo.setIdHashCampos("91");
		campos.put("91", campo);
	}

	public CampoLeido1747 getFechaDeInicioVCT91() {
		return campos.get("91");
	}

	public Calendar getFechaDeInicioVCT91Type() {
		return campos.get("91").getValorFecha();
	}

	/**
	 * Field 92, kept under key "92", read as a Calendar.
	 */
	public void setFechaDeFinVCT92(CampoLeido1747 campo) {
		campo.setIdHashCampos("92");
		campos.put("92", campo);
	}

	public CampoLeido1747 getFechaDeFinVCT92() {
		return campos.get("92");
	}

	public Calendar getFechaDeFinVCT92Type() {
		return campos.get("92").getValorFecha();
	}

	/**
	 * Field 93, kept under key "93", read as a Calendar; it pairs by name with field 94.
	 */
	public void setFechaDeInicioIRL93(CampoLeido1747 campo) {
		campo.setIdHashCampos("93");
		campos.put("93", campo);
	}

	public CampoLeido1747 getFechaDeInicioIRL93() {
		return campos.get("93");
	}

	public Calendar getFechaDeInicioIRL93Type() {
		return campos.get("93").getValorFecha();
	}

	/**
	 * Field 94, kept under key "94", read as a Calendar.
	 */
	public void setFechaDeFinIRL94(CampoLeido1747 campo) {
		campo.setIdHashCampos("94");
		campos.put("94", campo);
	}

	public CampoLeido1747 getFechaDeFinIRL94() {
		return campos.get("94");
	}

	public Calendar getFechaDeFinIRL94Type() {
		return campos.get("94").getValorFecha();
	}

	/**
	 * Field 95, kept under key "95". After the run of dates, its Type getter returns a Long.
	 */
	public void setIBCOtrosParafiscales95(CampoLeido1747 campo) {
		campo.setIdHashCampos("95");
		campos.put("95", campo);
	}

	public CampoLeido1747 getIBCOtrosParafiscales95() {
		return campos.get("95");
	}

	public Long getIBCOtrosParafiscales95Type() {
		return campos.get("95").getValorNumerico();
	}

	/**
	 * Field 96, kept under key "96", read as a Long.
	 */
	public void setNumeroHorasLaboradas96(CampoLeido1747 campo) {
		campo.setIdHashCampos("96");
		campos.put("96", campo);
	}

	public CampoLeido1747 getNumeroHorasLaboradas96() {
		return campos.get("96");
	}

	public Long getNumeroHorasLaboradas96Type() {
		return campos.get("96").getValorNumerico();
	}

	/**
	 * Field 97, kept under key "97", read as a Calendar. It is the highest key used and the last
	 * field clone copies.
	 */
	public void setFechaRadicacionExt97(CampoLeido1747 campo) {
		campo.setIdHashCampos("97");
		campos.put("97", campo);
	}

	public CampoLeido1747 getFechaRadicacionExt97() {
		return campos.get("97");
	}

	public Calendar getFechaRadicacionExt97Type() {
		return campos.get("97").getValorFecha();
	}

	/**
	 * Returns the stored reference itself, which stays null unless the setter has been called;
	 * clone does not carry it over.
	 */
	public Collection<AporteSubsistemaVO> getAportesConsolidadoMultiplesVSTs() {
		return aportesConsolidadoMultiplesVSTs;
	}

	public void setAportesConsolidadoMultiplesVSTs(
			Collection<AporteSubsistemaVO> aportesConsolidadoMultiplesVSTs) {
		this.aportesConsolidadoMultiplesVSTs = aportesConsolidadoMultiplesVSTs;
	}

	/**
	 * Returns the same collection that clone also hands to any copy of this record.
	 */
	public Collection<AporteSubsistemaVO> getAportesConsolidadoMultiplesContratos() {
		return aportesConsolidadoMultiplesContratos;
	}

	public void setAportesConsolidadoMultiplesContratos(
			Collection<AporteSubsistemaVO> aportesConsolidadoMultiplesContratos) {
		this.aportesConsolidadoMultiplesContratos = aportesConsolidadoMultiplesContratos;
	}

	/**
	 * Each incluirArchSalida getter and setter pair only reads or writes its flag; nothing in this
	 * class sets these flags from the fields in campos.
	 */
	public boolean isIncluirArchSalidaAfp() {
		return incluirArchSalidaAfp;
	}

	public void setIncluirArchSalidaAfp(boolean incluirArchSalidaAfp) {
		this.incluirArchSalidaAfp = incluirArchSalidaAfp;
	}

	public boolean isIncluirArchSalidaEps() {
		return incluirArchSalidaEps;
	}

	public void setIncluirArchSalidaEps(boolean incluirArchSalidaEps) {
		this.incluirArchSalidaEps = incluirArchSalidaEps;
	}

	public boolean isIncluirArchSalidaArp() {
		return incluirArchSalidaArp;
	}

	public void setIncluirArchSalidaArp(boolean incluirArchSalidaArp) {
		this.incluirArchSalidaArp = incluirArchSalidaArp;
	}

	public boolean isIncluirArchSalidaCcf() {
		return incluirArchSalidaCcf;
	}

	public void setIncluirArchSalidaCcf(boolean incluirArchSalidaCcf) {
		this.incluirArchSalidaCcf = incluirArchSalidaCcf;
	}

	public boolean isIncluirArchSalidaSena() {
		return incluirArchSalidaSena;
	}

	public void setIncluirArchSalidaSena(boolean incluirArchSalidaSena) {
		this.incluirArchSalidaSena = incluirArchSalidaSena;
	}

	public boolean isIncluirArchSalidaIcbf() {
		return incluirArchSalidaIcbf;
	}

	public void setIncluirArchSalidaIcbf(boolean incluirArchSalidaIcbf) {
		this.incluirArchSalidaIcbf = incluirArchSalidaIcbf;
	}

	public boolean isIncluirArchSalidaEsap() {
		return incluirArchSalidaEsap;
	}

	public void setIncluirArchSalidaEsap(boolean incluirArchSalidaEsap) {
		this.incluirArchSalidaEsap = incluirArchSalidaEsap;
	}

	public boolean isIncluirArchSalidaMen() {
		return incluirArchSalidaMen;
	}

	public void setIncluirArchSalidaMen(boolean incluirArchSalidaMen) {
		this.incluirArchSalidaMen = incluirArchSalidaMen;
	}

	/**
	 * Builds one text line listing fields 2 through 73 in key order and then the record type, each
	 * as Name=[value-raw] with a comma after every entry except the last. The printed value uses
	 * the same getter kind as the field's Type getter, except for fields 9, 10 and 53, which print
	 * getValorNumerico. Fields 74 to 97 and the members outside campos are left out. Every listed
	 * field is dereferenced, so a missing one throws NullPointerException partway through.
	 */
	@Override
	public String toString() {
		StringBuilder toString = new StringBuilder();
		toString.append(" com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02 [ ");
		toString.append("Secuencia2=[");
		// Example: a field 2 whose numeric value is 12 and whose raw value is r adds
		// Secuencia2=[12-r], to the text. A null value passes through StringBuilder.append as the
		// word null.
		toString.append(getSecuencia2().getValorNumerico()).append("-")
				.append(getSecuencia2().getValorCrudo()).append("],");
		toString.append("TpDocumentoCotizante3=[");
		toString.append(getTpDocumentoCotizante3().getValorAlfanumerico())
				.append("-").append(getTpDocumentoCotizante3().getValorCrudo())
				.append("],");
		toString.append("NumeroIdentificacionCotizante4=[");
		toString.append(
				getNumeroIdentificacionCotizante4().getValorAlfanumerico())
				.append("-")
				.append(getNumeroIdentificacionCotizante4().getValorCrudo())
				.append("],");
		toString.append("TpCotizante5=[");
		toString.append(getTpCotizante5().getValorNumerico()).append("-")
				.append(getTpCotizante5().getValorCrudo()).append("],");
		toString.append("SubTpCotizante6=[");
		toString.append(getSubTpCotizante6().getValorNumerico()).append("-")
				.append(getSubTpCotizante6().getValorCrudo()).append("],");
		toString.append("ExtNoOblCotPension7=[");
		toString.append(getExtNoOblCotPension7().getValorAlfanumerico())
				.append("-").append(getExtNoOblCotPension7().getValorCrudo())
				.append("],");
		toString.append("ColResExt8=[");
		toString.append(getColResExt8().getValorAlfanumerico()).append("-")
				.append(getColResExt8().getValorCrudo()).append("],");
		toString.append("CodDepUbicacionLaboral9=[");
		toString.append(getCodDepUbicacionLaboral9().getValorNumerico())
				.append("-").append(getCodDepUbicacionLaboral9().getValorCrudo())
				.append("],");
		toString.append("CodMunUbicacionLaboral10=[");
		toString.append(getCodMunUbicacionLaboral10().getValorNumerico())
				.append("-")
				.append(getCodMunUbicacionLaboral10().getValorCrudo())
				.append("],");
		toString.append("PrimerApellido11=[");
		toString.append(getPrimerApellido11().getValorAlfanumerico())
				.append("-").append(getPrimerApellido11().getValorCrudo())
				.append("],");
		toString.append("SegundoApellido12=[");
		toString.append(getSegundoApellido12().getValorAlfanumerico())
				.append("-").append(getSegundoApellido12().getValorCrudo())
				.append("],");
		toString.append("PrimerNombre13=[");
		toString.append(getPrimerNombre13().getValorAlfanumerico()).append("-")
				.append(getPrimerNombre13().getValorCrudo()).append("],");
		toString.append("SegundoNombre14=[");
		toString.append(getSegundoNombre14().getValorAlfanumerico()).append(
				"-").append(getSegundoNombre14().getValorCrudo()).append("],");
		toString.append("INGIngreso15=[");
		toString.append(getINGIngreso15().getValorAlfanumerico()).append("-")
				.append(getINGIngreso15().getValorCrudo()).append("],");
		toString.append("RETRetiro16=[");
		toString.append(getRETRetiro16().getValorAlfanumerico()).append("-")
				.append(getRETRetiro16().getValorCrudo()).append("],");
		toString.append("TDETrasladoEPS17=[");
		toString.append(getTDETrasladoEPS17().getValorAlfanumerico())
				.append("-").append(getTDETrasladoEPS17().getValorCrudo())
				.append("],");
		toString.append("TAETrasaldoEPS18=[");
		toString.append(getTAETrasladoEPS18().getValorAlfanumerico()).append(
				"-").append(getTAETrasladoEPS18().getValorCrudo()).append("],");
		toString.append("TDPTrasladoPension19=[");
		toString.append(getTDPTrasladoPension19().getValorAlfanumerico())
				.append("-").append(getTDPTrasladoPension19().getValorCrudo())
				.append("],");
		toString.append("TAPTrasladoPension20=[");
		toString.append(getTAPTrasladoPension20().getValorAlfanumerico())
				.append("-").append(getTAPTrasladoPension20().getValorCrudo())
				.append("],");
		toString.append("VSPVariacionPermanenteSalario21=[");
		toString.append(
				getVSPVariacionPermanenteSalario21().getValorAlfanumerico())
				.append("-")
				.append(getVSPVariacionPermanenteSalario21().getValorCrudo())
				.append("],");
		toString.append("Correcciones22=[");
		toString.append(getCorrecciones22().getValorAlfanumerico()).append("-")
				.append(getCorrecciones22().getValorCrudo()).append("],");
		toString.append("VSTVariacionTransitoriaSalario23=[");
		toString.append(
				getVSTVariacionTransitoriaSalario23().getValorAlfanumerico())
				.append("-")
				.append(getVSTVariacionTransitoriaSalario23().getValorCrudo())
				.append("],");
		toString.append("SLNSuspensionTmpContrato24=[");
		toString.append(
				getSLNSuspensionTmpContrato24().getValorAlfanumerico())
				.append("-")
				.append(getSLNSuspensionTmpContrato24().getValorCrudo())
				.append("],");
		toString.append("IGEIncapacidadTmpEnfermedadG25=[");
		toString.append(
				getIGEIncapacidadTmpEnfermedadG25().getValorAlfanumerico())
				.append("-")
				.append(getIGEIncapacidadTmpEnfermedadG25().getValorCrudo())
				.append("],");
		toString.append("LMALicenciaMaternidad26=[");
		toString.append(
				getLMALicenciaMaternidad26().getValorAlfanumerico())
				.append("-")
				.append(getLMALicenciaMaternidad26().getValorCrudo())
				.append("],");
		toString.append("VACVacaciones27=[");
		toString.append(getVACVacaciones27().getValorAlfanumerico()).append("-")
				.append(getVACVacaciones27().getValorCrudo()).append("],");
		toString.append("AVPAporteVoluntario28=[");
		toString.append(getAVPAporteVoluntario28().getValorAlfanumerico())
				.append("-").append(getAVPAporteVoluntario28().getValorCrudo())
				.append("],");
		toString.append("VCTVariacionCentrosTrabajo29=[");
		toString.append(
				getVCTVariacionCentrosTrabajo29().getValorAlfanumerico())
				.append("-")
				.append(getVCTVariacionCentrosTrabajo29().getValorCrudo())
				.append("],");
		toString.append("IRPIncapacidad30=[");
		toString.append(getIRPIncapacidad30().getValorNumerico()).append("-")
				.append(getIRPIncapacidad30().getValorCrudo()).append("],");
		toString.append("CodAdmPension31=[");
		toString.append(getCodAdmPension31().getValorAlfanumerico()).append(
				"-").append(getCodAdmPension31().getValorCrudo()).append("],");
		toString.append("CodAdmPensionTraslado32=[");
		toString.append(getCodAdmPensionTraslado32().getValorAlfanumerico())
				.append("-")
				.append(getCodAdmPensionTraslado32().getValorCrudo())
				.append("],");
		toString.append("CodEPS33=[");
		toString.append(getCodEPS33().getValorAlfanumerico()).append("-")
				.append(getCodEPS33().getValorCrudo()).append("],");
		toString.append("CodEPSTraslado34=[");
		toString.append(getCodEPSTraslado34().getValorAlfanumerico()).append(
				"-").append(getCodEPSTraslado34().getValorCrudo()).append("],");
		toString.append("CodCCF35=[");
		toString.append(getCodCCF35().getValorAlfanumerico()).append("-")
				.append(getCodCCF35().getValorCrudo()).append("],");
		toString.append("NumDiasCotizadosPension36=[");
		toString.append(getNumDiasCotizadosPension36().getValorNumerico())
				.append("-")
				.append(getNumDiasCotizadosPension36().getValorCrudo())
				.append("],");
		toString.append("NumDiasCotizadosEPS37=[");
		toString.append(getNumDiasCotizadosEPS37().getValorNumerico())
				.append("-")
				.append(getNumDiasCotizadosEPS37().getValorCrudo())
				.append("],");
		toString.append("NumDiasARP38=[");
		toString.append(getNumDiasARP38().getValorNumerico()).append("-")
				.append(getNumDiasARP38().getValorCrudo()).append("],");
		toString.append("NumDiasCCF39=[");
		toString.append(getNumDiasCCF39().getValorNumerico()).append("-")
				.append(getNumDiasCCF39().getValorCrudo()).append("],");
		toString.append("SalarioBasico40=[");
		toString.append(getSalarioBasico40().getValorNumerico()).append("-")
				.append(getSalarioBasico40().getValorCrudo()).append("],");
		toString.append("SalarioIntegral41=[");
		toString.append(getSalarioIntegral41().getValorAlfanumerico())
				.append("-").append(getSalarioIntegral41().getValorCrudo())
				.append("],");
		toString.append("IBCPension42=[");
		toString.append(getIBCPension42().getValorNumerico()).append("-")
				.append(getIBCPension42().getValorCrudo()).append("],");
		toString.append("IBCSalud43=[");
		toString.append(getIBCSalud43().getValorNumerico()).append("-")
				.append(getIBCSalud43().getValorCrudo()).append("],");
		toString.append("IBCRiesgosProfesionales44=[");
		toString.append(getIBCRiesgosProfesionales44().getValorNumerico())
				.append("-")
				.append(getIBCRiesgosProfesionales44().getValorCrudo())
				.append("],");
		toString.append("IBCCCF45=[");
		toString.append(getIBCCCF45().getValorNumerico()).append("-")
				.append(getIBCCCF45().getValorCrudo()).append("],");
		toString.append("TarifaAportesPension46=[");
		toString.append(getTarifaAportesPension46().getValorDecimal())
				.append("-").append(getTarifaAportesPension46().getValorCrudo())
				.append("],");
		toString.append("CotizacionObligatoria47=[");
		toString.append(getCotizacionObligatoria47().getValorNumerico())
				.append("-")
				.append(getCotizacionObligatoria47().getValorCrudo())
				.append("],");
		toString.append("ApVolAfiliadoPensionObl48=[");
		toString.append(getApVolAfiliadoPensionObl48().getValorNumerico())
				.append("-")
				.append(getApVolAfiliadoPensionObl48().getValorCrudo())
				.append("],");
		toString.append("CotVolAportantePensionObl49=[");
		toString.append(getCotVolAportantePensionObl49().getValorNumerico())
				.append("-")
				.append(getCotVolAportantePensionObl49().getValorCrudo())
				.append("],");
		toString.append("TotalCotizacion50=[");
		toString.append(getTotalCotizacion50().getValorNumerico()).append("-")
				.append(getTotalCotizacion50().getValorCrudo()).append("],");
		toString.append("ApFondoSolidaridadPensionalSubSolidaridad51=[");
		toString.append(
				getApFondoSolidaridadPensionalSubSolidaridad51()
						.getValorNumerico()).append("-")
				.append(getApFondoSolidaridadPensionalSubSolidaridad51().getValorCrudo())
				.append("],");
		toString.append("ApFondoSolidaridadPensionalSubSubsistencia52=[");
		toString.append(
				getApFondoSolidaridadPensionalSubSubsistencia52()
						.getValorNumerico()).append("-")
				.append(getApFondoSolidaridadPensionalSubSubsistencia52().getValorCrudo())
				.append("],");
		toString.append("ValorNoRetApVol53=[");
		toString.append(getValorNoRetApVol53().getValorNumerico()).append("-")
				.append(getValorNoRetApVol53().getValorCrudo()).append("],");
		toString.append("TarifaSalud54=[");
		toString.append(getTarifaSalud54().getValorDecimal()).append("-")
				.append(getTarifaSalud54().getValorCrudo()).append("],");
		toString.append("CotizacionOblSalud55=[");
		toString.append(getCotizacionOblSalud55().getValorNumerico())
				.append("-").append(getCotizacionOblSalud55().getValorCrudo())
				.append("],");
		toString.append("UPCSalud56=[");
		toString.append(getUPCSalud56().getValorNumerico()).append("-")
				.append(getUPCSalud56().getValorCrudo()).append("],");
		toString.append("NoAutEnfermedadGenral57=[");
		toString.append(
				getNoAutEnfermedadGenral57().getValorAlfanumerico())
				.append("-")
				.append(getNoAutEnfermedadGenral57().getValorCrudo())
				.append("],");
		toString.append("ValorAutEnfermedadGenral58=[");
		toString.append(
				getValorAutEnfermedadGenral58().getValorNumerico()).append(
				"-")
				.append(getValorAutEnfermedadGenral58().getValorCrudo())
				.append("],");
		toString.append("NoAutLicenciaMaternidad59=[");
		toString.append(
				getNoAutLicenciaMaternidad59().getValorAlfanumerico())
				.append("-")
				.append(getNoAutLicenciaMaternidad59().getValorCrudo())
				.append("],");
		toString.append("ValorAutLicenciaMaternidad60=[");
		toString.append(
				getValorAutLicenciaMaternidad60().getValorNumerico())
				.append("-")
				.append(getValorAutLicenciaMaternidad60().getValorCrudo())
				.append("],");
		toString.append("TarifaARP61=[");
		toString.append(getTarifaARP61().getValorDecimal()).append("-")
				.append(getTarifaARP61().getValorCrudo()).append("],");
		toString.append("CT62=[");
		toString.append(getCT62().getValorNumerico()).append("-")
				.append(getCT62().getValorCrudo()).append("],");
		toString.append("CotOblARP63=[");
		toString.append(getCotOblARP63().getValorNumerico()).append("-")
				.append(getCotOblARP63().getValorCrudo()).append("],");
		toString.append("TarifaCCF64=[");
		toString.append(getTarifaCCF64().getValorDecimal()).append("-")
				.append(getTarifaCCF64().getValorCrudo()).append("],");
		toString.append("ValorApCCF65=[");
		toString.append(getValorApCCF65().getValorNumerico()).append("-")
				.append(getValorApCCF65().getValorCrudo()).append("],");
		toString.append("TarifaSENA66=[");
		toString.append(getTarifaSENA66().getValorDecimal()).append("-")
				.append(getTarifaSENA66().getValorCrudo()).append("],");
		toString.append("ValorApSENA67=[");
		toString.append(getValorApSENA67().getValorNumerico()).append("-")
				.append(getValorApSENA67().getValorCrudo()).append("],");
		toString.append("TarifaICBF68=[");
		toString.append(getTarifaICBF68().getValorDecimal()).append("-")
				.append(getTarifaICBF68().getValorCrudo()).append("],");
		toString.append("ValorApICBF69=[");
		toString.append(getValorApICBF69().getValorNumerico()).append("-")
				.append(getValorApICBF69().getValorCrudo()).append("],");
		toString.append("TarifaESAP70=[");
		toString.append(getTarifaESAP70().getValorDecimal()).append("-")
				.append(getTarifaESAP70().getValorCrudo()).append("],");
		toString.append("ValorESAP71=[");
		toString.append(getValorESAP71().getValorNumerico()).append("-")
				.append(getValorESAP71().getValorCrudo()).append("],");
		toString.append("TarifaMEN72=[");
		toString.append(getTarifaMEN72().getValorDecimal()).append("-")
				.append(getTarifaMEN72().getValorCrudo()).append("],");
		toString.append("ValorApMEN73=[");
		toString.append(getValorApMEN73().getValorNumerico()).append("-")
				.append(getValorApMEN73().getValorCrudo()).append("],");
		// The record type comes from the superclass accessor and is the last entry, so no comma
		// follows it.
		toString.append("TipoRegistro=[");
		toString.append(getTipoRegistro().getValorNumerico()).append("-")
				.append(getTipoRegistro().getValorCrudo()).append("]");
		return toString.toString();
	}

	/**
	 * Creates the copy with the no-argument constructor instead of Object.clone, then fills it
	 * through the public setters, so each cloned field is stamped again with its key. Each
	 * numbered field from 2 to 97 and the record type are replaced by the result of their own
	 * clone call. Some members are handed over as they are, two are cloned only when present, and
	 * the rest keep the defaults from their declarations. Any field from 2 to 97 missing in the
	 * original makes this throw NullPointerException.
	 */
	@Override
	public PlanillaRegT02 clone() {
		PlanillaRegT02 newPlanillaRegT02 = new PlanillaRegT02();
		// Field order here does not matter: each setter writes its own key, so the copy ends up
		// with the same keys whatever the call order.
		newPlanillaRegT02
				.setApFondoSolidaridadPensionalSubSolidaridad51(this
						.getApFondoSolidaridadPensionalSubSolidaridad51()
						.clone());
		newPlanillaRegT02
				.setApFondoSolidaridadPensionalSubSubsistencia52(this
						.getApFondoSolidaridadPensionalSubSubsistencia52()
						.clone());
		// Hands over the same collection reference, not a copy. aportesConsolidadoMultiplesVSTs is
		// not handed over at all.
		newPlanillaRegT02
				.setAportesConsolidadoMultiplesContratos(this.aportesConsolidadoMultiplesContratos);
		newPlanillaRegT02.setApVolAfiliadoPensionObl48(this
				.getApVolAfiliadoPensionObl48().clone());
		newPlanillaRegT02.setAVPAporteVoluntario28(this
				.getAVPAporteVoluntario28().clone());
		newPlanillaRegT02.setCodAdmPension31(this.getCodAdmPension31().clone());
		newPlanillaRegT02.setCodAdmPensionTraslado32(this
				.getCodAdmPensionTraslado32().clone());
		newPlanillaRegT02.setCodCCF35(this.getCodCCF35().clone());
		newPlanillaRegT02.setCodDepUbicacionLaboral9(this
				.getCodDepUbicacionLaboral9().clone());
		newPlanillaRegT02.setCodEPS33(this.getCodEPS33().clone());
		newPlanillaRegT02.setCodEPSTraslado34(this.getCodEPSTraslado34()
				.clone());
		newPlanillaRegT02.setCodMunUbicacionLaboral10(this
				.getCodMunUbicacionLaboral10().clone());
		newPlanillaRegT02.setColResExt8(this.getColResExt8().clone());
		newPlanillaRegT02.setCorrecciones22(this.getCorrecciones22().clone());
		newPlanillaRegT02.setCotizacionObligatoria47(this
				.getCotizacionObligatoria47().clone());
		newPlanillaRegT02.setCotizacionOblSalud55(this
				.getCotizacionOblSalud55().clone());
		newPlanillaRegT02.setCotOblARP63(this.getCotOblARP63().clone());
		newPlanillaRegT02.setCotVolAportantePensionObl49(this
				.getCotVolAportantePensionObl49().clone());
		newPlanillaRegT02.setCT62(this.getCT62().clone());
		// espacioSobrante is shared with the original rather than cloned, unlike the numbered
		// fields, so changing the object through either record affects both.
		newPlanillaRegT02.setEspacioSobrante(this.espacioSobrante);
		// excepcion, and numeroLineaArchivo further down, are superclass members passed to the
		// copy as they are.
		newPlanillaRegT02.setExcepcion(this.excepcion);
		newPlanillaRegT02
				.setExtNoOblCotPension7(this.getExtNoOblCotPension7().clone());
		newPlanillaRegT02.setIBCCCF45(this.getIBCCCF45().clone());
		newPlanillaRegT02.setIBCPension42(this.getIBCPension42().clone());
		newPlanillaRegT02.setIBCRiesgosProfesionales44(this
				.getIBCRiesgosProfesionales44().clone());
		newPlanillaRegT02.setIBCSalud43(this.getIBCSalud43().clone());
		// Copies the Long id directly; a null id stays null.
		newPlanillaRegT02.setIdTmpCorrRegistroTp2(this.getIdTmpCorrRegistroTp2());
		newPlanillaRegT02
				.setIGEIncapacidadTmpEnfermedadG25(this
						.getIGEIncapacidadTmpEnfermedadG25().clone());
		newPlanillaRegT02.setINGIngreso15(this.getINGIngreso15().clone());
		newPlanillaRegT02
				.setIRPIncapacidad30(this.getIRPIncapacidad30().clone());
		newPlanillaRegT02
				.setLMALicenciaMaternidad26(this.getLMALicenciaMaternidad26()
						.clone());
		newPlanillaRegT02.setNoAutEnfermedadGenral57(this
				.getNoAutEnfermedadGenral57().clone());
		newPlanillaRegT02.setNoAutLicenciaMaternidad59(this
				.getNoAutLicenciaMaternidad59().clone());
		newPlanillaRegT02.setNumDiasARP38(this.getNumDiasARP38().clone());
		newPlanillaRegT02.setNumDiasCCF39(this.getNumDiasCCF39().clone());
		newPlanillaRegT02.setNumDiasCotizadosEPS37(this
				.getNumDiasCotizadosEPS37().clone());
		newPlanillaRegT02.setNumDiasCotizadosPension36(this
				.getNumDiasCotizadosPension36().clone());
		newPlanillaRegT02
				.setNumeroIdentificacionCotizante4(this
						.getNumeroIdentificacionCotizante4().clone());
		newPlanillaRegT02.setNumeroLineaArchivo(this.numeroLineaArchivo);
		newPlanillaRegT02
				.setPrimerApellido11(this.getPrimerApellido11().clone());
		newPlanillaRegT02.setPrimerNombre13(this.getPrimerNombre13().clone());
		newPlanillaRegT02.setRETRetiro16(this.getRETRetiro16().clone());
		newPlanillaRegT02
				.setSalarioBasico40(this.getSalarioBasico40().clone());
		newPlanillaRegT02.setSalarioIntegral41(this.getSalarioIntegral41()
				.clone());
		newPlanillaRegT02.setSecuencia2(this.getSecuencia2().clone());
		newPlanillaRegT02.setSegundoApellido12(this.getSegundoApellido12()
				.clone());
		newPlanillaRegT02.setSegundoNombre14(this.getSegundoNombre14().clone());
		newPlanillaRegT02
				.setSLNSuspensionTmpContrato24(this
						.getSLNSuspensionTmpContrato24().clone());
		newPlanillaRegT02.setSubTpCotizante6(this.getSubTpCotizante6().clone());
		newPlanillaRegT02.setTAETrasladoEPS18(this.getTAETrasladoEPS18()
				.clone());
		newPlanillaRegT02.setTAPTrasladoPension20(this
				.getTAPTrasladoPension20().clone());
		newPlanillaRegT02.setTarifaAportesPension46(this
				.getTarifaAportesPension46().clone());
		newPlanillaRegT02.setTarifaARP61(this.getTarifaARP61().clone());
		newPlanillaRegT02.setTarifaCCF64(this.getTarifaCCF64().clone());
		newPlanillaRegT02.setTarifaESAP70(this.getTarifaESAP70().clone());
		newPlanillaRegT02.setTarifaICBF68(this.getTarifaICBF68().clone());
		newPlanillaRegT02.setTarifaMEN72(this.getTarifaMEN72().clone());
		newPlanillaRegT02.setTarifaSalud54(this.getTarifaSalud54().clone());
		newPlanillaRegT02.setTarifaSENA66(this.getTarifaSENA66().clone());
		newPlanillaRegT02
				.setTDETrasladoEPS17(this.getTDETrasladoEPS17().clone());
		newPlanillaRegT02.setTDPTrasladoPension19(this
				.getTDPTrasladoPension19().clone());
		newPlanillaRegT02.setTipoRegistro(this.getTipoRegistro().clone());
		newPlanillaRegT02.setTotalCotizacion50(this.getTotalCotizacion50()
				.clone());
		newPlanillaRegT02.setTpCotizante5(this.getTpCotizante5().clone());
		newPlanillaRegT02.setTpDocumentoCotizante3(this
				.getTpDocumentoCotizante3().clone());
		newPlanillaRegT02.setUPCSalud56(this.getUPCSalud56().clone());
		newPlanillaRegT02.setVACVacaciones27(this.getVACVacaciones27().clone());
		newPlanillaRegT02.setValorApCCF65(this.getValorApCCF65().clone());
		newPlanillaRegT02.setValorApICBF69(this.getValorApICBF69().clone());
		newPlanillaRegT02.setValorApMEN73(this.getValorApMEN73().clone());
		newPlanillaRegT02.setValorApSENA67(this.getValorApSENA67().clone());
		newPlanillaRegT02
				.setValorAutEnfermedadGenral58(this
						.getValorAutEnfermedadGenral58().clone());
		newPlanillaRegT02
				.setValorAutLicenciaMaternidad60(this
						.getValorAutLicenciaMaternidad60().clone());
		newPlanillaRegT02.setValorESAP71(this.getValorESAP71().clone());
		newPlanillaRegT02.setValorNoRetApVol53(this.getValorNoRetApVol53()
				.clone());
		newPlanillaRegT02.setVCTVariacionCentrosTrabajo29(this
				.getVCTVariacionCentrosTrabajo29().clone());
		newPlanillaRegT02.setVSPVariacionPermanenteSalario21(this
				.getVSPVariacionPermanenteSalario21().clone());
		newPlanillaRegT02.setVSTVariacionTransitoriaSalario23(this
				.getVSTVariacionTransitoriaSalario23().clone());
		// Of all the boolean fields in this class, only this one is copied; each of the others is
		// false in the copy.
		newPlanillaRegT02.setValidandoRegistroIndividual(this
				.isValidandoRegistroIndividual());

		// Guarded because this member may be null; calling clone on it without the check would
		// throw for a record that never had it set.
		if (this.infoAVPOriginal != null) {
			newPlanillaRegT02.setInfoAVPOriginal(this.infoAVPOriginal.clone());
		}

		// Recursive copy: cloning the linked record also clones its own link, so a chain of three
		// linked records yields three new records. The links must not loop back to an earlier
		// record, or the recursion never ends.
		if (this.registroOriginalUltimaLinea != null) {
			newPlanillaRegT02
					.setRegistroOriginalUltimaLinea(this.registroOriginalUltimaLinea
							.clone());
		}

		// Fields 74 to 97 are cloned after the optional members, in key order, and
		// unconditionally, like fields 2 to 73.
		newPlanillaRegT02
				.setTipoIdCotizantePrincipal74(this
						.getTipoIdCotizantePrincipal74().clone());
		newPlanillaRegT02.setNumeroIdCotizantePrincipal75(this
				.getNumeroIdCotizantePrincipal75().clone());
		newPlanillaRegT02.setCotizanteExoneradoLey160776(this
				.getCotizanteExoneradoLey160776().clone());
		newPlanillaRegT02.setCodAdminRiesgosLab77(this.getCodAdminRiesgosLab77()
				.clone());
		newPlanillaRegT02.setClaseRiesgosLab78(this.getClaseRiesgosLab78()
				.clone());
		newPlanillaRegT02
				.setIndicadorTarifaEspecialPen79(this
						.getIndicadorTarifaEspecialPen79().clone());
		newPlanillaRegT02.setFechaDeIngreso80(this.getFechaDeIngreso80()
				.clone());
		newPlanillaRegT02.setFechaDeRetiro81(this.getFechaDeRetiro81().clone());
		newPlanillaRegT02.setFechaDeInicioVSP82(this.getFechaDeInicioVSP82()
				.clone());
		newPlanillaRegT02.setFechaDeInicioSLN83(this.getFechaDeInicioSLN83()
				.clone());
		newPlanillaRegT02.setFechaDeFinSLN84(this.getFechaDeFinSLN84().clone());
		newPlanillaRegT02.setFechaDeInicioIGE85(this.getFechaDeInicioIGE85()
				.clone());
		newPlanillaRegT02.setFechaDeFinIGE86(this.getFechaDeFinIGE86().clone());
		newPlanillaRegT02.setFechaDeInicioLMA87(this.getFechaDeInicioLMA87()
				.clone());
		newPlanillaRegT02.setFechaDeFinLMA88(this.getFechaDeFinLMA88().clone());
		newPlanillaRegT02.setFechaDeInicioVAC89(this.getFechaDeInicioVAC89()
				.clone());
		newPlanillaRegT02.setFechaDeFinVAC90(this.getFechaDeFinVAC90().clone());
		newPlanillaRegT02.setFechaDeInicioVCT91(this.getFechaDeInicioVCT91()
				.clone());
		newPlanillaRegT02.setFechaDeFinVCT92(this.getFechaDeFinVCT92().clone());
		newPlanillaRegT02.setFechaDeInicioIRL93(this.getFechaDeInicioIRL93()
				.clone());
		newPlanillaRegT02.setFechaDeFinIRL94(this.getFechaDeFinIRL94().clone());
		newPlanillaRegT02
				.setIBCOtrosParafiscales95(this.getIBCOtrosParafiscales95()
						.clone());
		newPlanillaRegT02.setNumeroHorasLaboradas96(this
				.getNumeroHorasLaboradas96().clone());
		newPlanillaRegT02.setFechaRadicacionExt97(this.getFechaRadicacionExt97()
				.clone());
		// In the returned copy, beanA, beanC, parteLlaveN, codAfpReportada, the Archivo name
		// strings, ibcAfp, AporteFssol, AporteFssub and idTmpRegistroErrorSln are null, and
		// idGrupoCotizanteN is 0, because none of them is set above.
		return newPlanillaRegT02;
	}

	/**
	 * Compara los registros por su secuencia
	 */
	@Override
	public int compareTo(Object obj) {
		// Casts without a check, so an argument of another type throws ClassCastException. The two
		// Long values are unboxed for the < and > tests, so the comparison is numeric, and a null
		// numeric value in field 2 on either side throws NullPointerException. Example: sequences
		// 3 and 7 give -1, 7 and 3 give 1, and 5 and 5 give 0.
		PlanillaRegT02 otro = (PlanillaRegT02) obj;
		if (this.getSecuencia2Type() < otro.getSecuencia2Type())
			return -1;
		if (this.getSecuencia2Type() > otro.getSecuencia2Type())
			return 1;
		// Reached only when neither sequence is smaller, so two records with the same field 2
		// value count as equal for sorting even if their other fields differ.
		return 0;
	}

	/**
	 * Plain accessors for an id that is declared near the top of the methods and that clone never
	 * copies.
	 */
	public Long getIdTmpRegistroErrorSln() {
		return idTmpRegistroErrorSln;
	}

	public void setIdTmpRegistroErrorSln(Long idTmpRegistroErrorSln) {
		this.idTmpRegistroErrorSln = idTmpRegistroErrorSln;
	}

	/**
	 * Returns the String stored by its setter; no code here derives it from any numbered field.
	 */
	public String getCodAfpReportada() {
		return codAfpReportada;
	}

	public void setCodAfpReportada(String codAfpReportada) {
		this.codAfpReportada = codAfpReportada;
	}

	/**
	 * These Archivo name accessors only read and write their String fields; they never touch
	 * fields 11 to 14 in campos.
	 */
	public String getPrimerNombreArchivo() {
		return primerNombreArchivo;
	}

	public void setPrimerNombreArchivo(String primerNombreArchivo) {
		this.primerNombreArchivo = primerNombreArchivo;
	}

	public String getSegundoNombreArchivo() {
		return segundoNombreArchivo;
	}

	public void setSegundoNombreArchivo(String segundoNombreArchivo) {
		this.segundoNombreArchivo = segundoNombreArchivo;
	}

	public String getPrimerApellidoArchivo() {
		return primerApellidoArchivo;
	}

	public void setPrimerApellidoArchivo(String primerApellidoArchivo) {
		this.primerApellidoArchivo = primerApellidoArchivo;
	}

	public String getSegundoApellidoArchivo() {
		return segundoApellidoArchivo;
	}

	public void setSegundoApellidoArchivo(String segundoApellidoArchivo) {
		this.segundoApellidoArchivo = segundoApellidoArchivo;
	}

	public String getCodAdministradoraEpsArchivo() {
		return codAdministradoraEpsArchivo;
	}

	public void setCodAdministradoraEpsArchivo(String codAdministradoraEpsArchivo) {
		this.codAdministradoraEpsArchivo = codAdministradoraEpsArchivo;
	}

	/**
	 * The getter and setter drop the is prefix of the field name, so JavaBeans introspection sees
	 * a boolean property named validacionOffline.
	 */
	public boolean isValidacionOffline() {
		return isValidacionOffline;
	}

	public void setValidacionOffline(boolean isValidacionOffline) {
		this.isValidacionOffline = isValidacionOffline;
	}

	/**
	 * As with validacionOffline, bean introspection sees this property as grupoCztesNovAusentismo,
	 * without the field's is prefix.
	 */
	public boolean isGrupoCztesNovAusentismo() {
		return isGrupoCztesNovAusentismo;
	}

	public void setGrupoCztesNovAusentismo(boolean isGrupoCztesNovAusentismo) {
		this.isGrupoCztesNovAusentismo = isGrupoCztesNovAusentismo;
	}

	/**
	 * BigDecimal member set only through this setter; it is separate from the Long value of field
	 * 42.
	 */
	public BigDecimal getIbcAfp() {
		return ibcAfp;
	}

	public void setIbcAfp(BigDecimal ibcAfp) {
		this.ibcAfp = ibcAfp;
	}

	/**
	 * The capitalized field is assigned without this; that works because the parameter name
	 * differs from the field name in the case of its first letter.
	 */
	public BigDecimal getAporteFssol() {
		return AporteFssol;
	}

	public void setAporteFssol(BigDecimal aporteFssol) {
		AporteFssol = aporteFssol;
	}

	/**
	 * Assigned the same way as AporteFssol, and separate from the Long value of field 52.
	 */
	public BigDecimal getAporteFssub() {
		return AporteFssub;
	}

	public void setAporteFssub(BigDecimal aporteFssub) {
		AporteFssub = aporteFssub;
	}

	/**
	 * Starts false, changes only through its setter, and is not copied by clone.
	 */
	public boolean isValidarFspGrupoCztesAusentismo() {
		return validarFspGrupoCztesAusentismo;
	}

	public void setValidarFspGrupoCztesAusentismo(
			boolean validarFspGrupoCztesAusentismo) {
		this.validarFspGrupoCztesAusentismo = validarFspGrupoCztesAusentismo;
	}
}
