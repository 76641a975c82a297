/*
 * Holds one parsed record as CampoLeido1747 objects in the inherited campos collection under the
 * keys "2A", "2B" and "3" through "21". Setters store values under fixed keys, plain getters
 * return the stored object, and ...Type getters convert it to a Long, String or Calendar through
 * getValorNumerico, getValorAlfanumerico or getValorFecha. toString builds its text by calling
 * every ...Type getter in key order, so it relies on every key holding a value. The keys are
 * numbered independently of PlanillaRegArchivoT01, so the same key string names a different field
 * in each class.
 */
package com.welvenex.arc.biz.r1747.model.bean;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;

import java.util.Calendar;

/**
 * <p>
 * Clase PlanillaRegT01.java.
 * </p>
 */
public class PlanillaRegT01 extends PlanillaRegTAbstract {

	private static final long serialVersionUID = 1L;

	public void setModalidad(CampoLeido1747 modalidad) {
		// Keys "2A" and "2B" split position 2 into two entries; no setter here writes plain "1" or
		// "2".
		this.campos.put("2A", modalidad);
	}

	public void setSecuencia(CampoLeido1747 secuencia) {
		this.campos.put("2B", secuencia);
	}

	public void setNombre(CampoLeido1747 nombre) {
		// Key "3" holds the name here, whereas in PlanillaRegArchivoT01 the same key holds the
		// identification number.
		this.campos.put("3", nombre);
	}

	public void setTipoDoc(CampoLeido1747 tipoDoc) {
		this.campos.put("4", tipoDoc);
	}

	public void setNroDoc(CampoLeido1747 nroDoc) {
		this.campos.put("5", nroDoc);
	}

	public void setDigitoVerificacion(CampoLeido1747 digitoVerificacion) {
		this.campos.put("6", digitoVerificacion);
	}

	public void setTipoPlanilla(CampoLeido1747 tipoPlanilla) {
		this.campos.put("7", tipoPlanilla);
	}

	public void setNroPlanillaAsociada(CampoLeido1747 nroPlanillaAsociada) {
		this.campos.put("8", nroPlanillaAsociada);
	}

	public void setFcaPagoPlanillaAsociada(
			CampoLeido1747 fcaPagoPlanillaAsociada) {
		this.campos.put("9", fcaPagoPlanillaAsociada);
	}

	public void setFmaPresentacion(CampoLeido1747 fmaPresentacion) {
		this.campos.put("10", fmaPresentacion);
	}

	public void setCodSucursal(CampoLeido1747 codSucursal) {
		this.campos.put("11", codSucursal);
	}

	public void setNmSucursal(CampoLeido1747 nmSucursal) {
		this.campos.put("12", nmSucursal);
	}

	public void setCodARP(CampoLeido1747 codARP) {
		this.campos.put("13", codARP);
	}

	/**
	 * Keys "14" and "15" are periods that their ...Type getters return as Calendar values, not as
	 * text.
	 */
	public void setPeriodoNoSalud(CampoLeido1747 periodoNoSalud) {
		this.campos.put("14", periodoNoSalud);
	}

	public void setPeriodoSalud(CampoLeido1747 periodoSalud) {
		this.campos.put("15", periodoSalud);
	}

	public void setNroPlanilla(CampoLeido1747 nroPlanilla) {
		this.campos.put("16", nroPlanilla);
	}

	public void setFcaPago(CampoLeido1747 fcaPago) {
		this.campos.put("17", fcaPago);
	}

	public void setNroEmpleados(CampoLeido1747 nroEmpleados) {
		this.campos.put("18", nroEmpleados);
	}

	/**
	 * Key "19" holds the payroll total, which getVlrTotalNominaType reads as a Long.
	 */
	public void setVlrTotalNomina(CampoLeido1747 vlrTotalNomina) {
		this.campos.put("19", vlrTotalNomina);
	}

	public void setTpAportante(CampoLeido1747 tpAportante) {
		this.campos.put("20", tpAportante);
	}

	public void setCodOperador(CampoLeido1747 codOperador) {
		this.campos.put("21", codOperador);
	}

	/**
	 * Plain getters return the lookup result without dereferencing it, so they cannot throw on a
	 * field that was never set.
	 */
	public CampoLeido1747 getModalidad() {
		return this.campos.get("2A");

	}

	public CampoLeido1747 getSecuencia() {
		return this.campos.get("2B");
	}

	public CampoLeido1747 getNombre() {
		return this.campos.get("3");
	}

	public CampoLeido1747 getTipoDoc() {
		return this.campos.get("4");
	}

	public CampoLeido1747 getNroDoc() {
		return this.campos.get("5");
	}

	public CampoLeido1747 getDigitoVerificacion() {
		return this.campos.get("6");
	}

	public CampoLeido1747 getTipoPlanilla() {
		return this.campos.get("7");
	}

	public CampoLeido1747 getNroPlanillaAsociada() {
		return this.campos.get("8");
	}

	public CampoLeido1747 getFcaPagoPlanillaAsociada() {
		return this.campos.get("9");
	}

	public CampoLeido1747 getFmaPresentacion() {
		return this.campos.get("10");
	}

	public CampoLeido1747 getCodSucursal() {
		return this.campos.get("11");
	}

	public CampoLeido1747 getNmSucursal() {
		return this.campos.get("12");
	}

	public CampoLeido1747 getCodARP() {
		return this.campos.get("13");
	}

	public CampoLeido1747 getPeriodoNoSalud() {
		return this.campos.get("14");
	}

	public CampoLeido1747 getPeriodoSalud() {
		return this.campos.get("15");
	}

	public CampoLeido1747 getNroPlanilla() {
		return this.campos.get("16");
	}

	public CampoLeido1747 getFcaPago() {
		return this.campos.get("17");
	}

	public CampoLeido1747 getNroEmpleados() {
		return this.campos.get("18");
	}

	public CampoLeido1747 getVlrTotalNomina() {
		return this.campos.get("19");
	}

	public CampoLeido1747 getTpAportante() {
		return this.campos.get("20");
	}

	public CampoLeido1747 getCodOperador() {
		return this.campos.get("21");
	}

	/**
	 * Unwraps key "2A" as a Long; if nothing is stored there and the lookup yields null, this
	 * throws NullPointerException, and the same holds for every ...Type getter.
	 */
	public Long getModalidadType() {
		return this.campos.get("2A").getValorNumerico();

	}

	public Long getSecuenciaType() {
		return this.campos.get("2B").getValorNumerico();
	}

	public String getNombreType() {
		return this.campos.get("3").getValorAlfanumerico();
	}

	public String getTipoDocType() {
		return this.campos.get("4").getValorAlfanumerico();
	}

	/**
	 * The document number at key "5" comes back as text, while the related planilla number at key
	 * "8" comes back as a Long.
	 */
	public String getNroDocType() {
		return this.campos.get("5").getValorAlfanumerico();
	}

	public Long getDigitoVerificacionType() {
		return this.campos.get("6").getValorNumerico();
	}

	public String getTipoPlanillaType() {
		return this.campos.get("7").getValorAlfanumerico();
	}

	public Long getNroPlanillaAsociadaType() {
		return this.campos.get("8").getValorNumerico();
	}

	/**
	 * Keys "9", "14", "15" and "17" are the only ones converted through getValorFecha.
	 */
	public Calendar getFcaPagoPlanillaAsociadaType() {
		return this.campos.get("9").getValorFecha();
	}

	public String getFmaPresentacionType() {
		return this.campos.get("10").getValorAlfanumerico();
	}

	public String getCodSucursalType() {
		return this.campos.get("11").getValorAlfanumerico();
	}

	public String getNmSucursalType() {
		return this.campos.get("12").getValorAlfanumerico();
	}

	public String getCodARPType() {
		return this.campos.get("13").getValorAlfanumerico();
	}

	public Calendar getPeriodoNoSaludType() {
		return this.campos.get("14").getValorFecha();
	}

	public Calendar getPeriodoSaludType() {
		return this.campos.get("15").getValorFecha();
	}

	public Long getNroPlanillaType() {
		return this.campos.get("16").getValorNumerico();
	}

	public Calendar getFcaPagoType() {
		return this.campos.get("17").getValorFecha();
	}

	public Long getNroEmpleadosType() {
		return this.campos.get("18").getValorNumerico();
	}

	/**
	 * Keys "18" through "21" are all read as Long values.
	 */
	public Long getVlrTotalNominaType() {
		return this.campos.get("19").getValorNumerico();
	}

	public Long getTpAportanteType() {
		return this.campos.get("20").getValorNumerico();
	}

	public Long getCodOperadorType() {
		return this.campos.get("21").getValorNumerico();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Each append calls a ...Type getter, so one field missing from campos makes the whole
		// toString throw. A null Long or String appends as "null", so a Modalidad field holding no
		// number yields "Modalidad=[null],". Calendar values append Calendar's own toString, which
		// lists its internal fields rather than a formatted date.
		StringBuilder toString = new StringBuilder(
				" com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01 [ ");
		toString.append("Modalidad=[");
		toString.append(this.getModalidadType()).append("],");
		toString.append("Secuencia=[");
		toString.append(this.getSecuenciaType()).append("],");
		toString.append("Nombre=[");
		toString.append(this.getNombreType()).append("],");
		toString.append("TipoDoc=[");
		toString.append(this.getTipoDocType()).append("],");
		toString.append("NroDoc=[");
		toString.append(this.getNroDocType()).append("],");
		toString.append("DigitoVerificacion=[");
		toString.append(this.getDigitoVerificacionType()).append("],");
		toString.append("TipoPlanilla=[");
		toString.append(this.getTipoPlanillaType()).append("],");
		toString.append("NroPlanillaAsociada=[");
		toString.append(this.getNroPlanillaAsociadaType()).append("],");
		toString.append("FcaPagoPlanillaAsociada=[");
		toString.append(this.getFcaPagoPlanillaAsociadaType()).append("],");
		toString.append("FmaPresentacion=[");
		toString.append(this.getFmaPresentacionType()).append("],");
		toString.append("CodSucursal=[");
		toString.append(this.getCodSucursalType()).append("],");
		toString.append("NmSucursal=[");
		toString.append(this.getNmSucursalType()).append("],");
		toString.append("CodARP=[");
		toString.append(this.getCodARPType()).append("],");
		toString.append("PeriodoNoSalud=[");
		toString.append(this.getPeriodoNoSaludType()).append("],");
		toString.append("PeriodoSalud=[");
		toString.append(this.getPeriodoSaludType()).append("],");
		toString.append("NroPlanilla=[");
		toString.append(this.getNroPlanillaType()).append("],");
		toString.append("FcaPago=[");
		toString.append(this.getFcaPagoType()).append("],");
		toString.append("NroEmpleados=[");
		toString.append(this.getNroEmpleadosType()).append("],");
		toString.append("VlrTotalNomina=[");
		toString.append(this.getVlrTotalNominaType()).append("],");
		toString.append("TpAportante=[");
		toString.append(this.getTpAportanteType()).append("],");
		toString.append("CodOperador=[");
		toString.append(this.getCodOperadorType()).append("],");

		// Returns the accumulated text.
		return toString.toString();
	}
}
