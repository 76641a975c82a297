package com.welvenex.pla.biz.transfer;

import com.welvenex.pla.biz.type.TipoObligatoriedadType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Objeto de Obligatoriedad. Hace parte de la estructura de objetos para
 * realizar el calculo de obligaciones basados en el proceso de validacion
 * de planillas
 * @see DetalleDTO
 * @see CotizanteDTO
 * @see CalculoCotizanteDTO
 * @see CalculoCotizanteTotalesDTO
 */
public class ObligatoriedadDTO implements Serializable{
	/**
	 * Serialization version is fixed at 1; changing fields without raising it still lets old
	 * serialized forms load with missing fields left null.
	 */
	private static final long serialVersionUID = 1L;

	/** Id de Tipo de cotizante al que aplica la obligatoriedad*/
	private Integer idSoiTpCotizante;
	
	/** Id de Subtipo de cotizante al que aplica la obligatoriedad*/
	private Integer idSoiSubtpCotizante;
	
	/** Id de Aportante al que aplica la obligatoriedad*/
	private Long idSoiAportante;

	/** Id de Subsistema al que aplica la obligatoriedad*/
	private Integer idSoiSubsistema;
	
	/** Id de la definici&oacute;n de si el cotizante es de nacionalidad extranjera*/
	private Integer idSoiExtranjeria;
	
	/**Definici&oacute;n de SI, NO, DEPENDE*/
	private TipoObligatoriedadType tpObligatoriedad;
	
	/** Minima cantidad d&iacute;as cotizados */
	private Integer minCantidadDiasCotizados;
	
	/** M&aacute;xima cantidad d&iacute;as cotizados */
	private Integer maxCantidadDiasCotizados;
	
	/**M&iacute;nimo valor de IBC Cotizado*/
	private BigDecimal minIbcCotizadoCantSmmlv;
	
	/**M&aacute;ximo valor de IBC Cotizado*/
	private BigDecimal maxIbcCotizadoCantSmmlv;
	
	/**Fecha de inicio de vigencia*/
	private Calendar fechaVigencia;	
	
	/**
	 * Constructor por defecto de clase
	 * */
	public ObligatoriedadDTO(){
		// Every field starts as null, so callers must treat null bounds and ids as "not set".
		super();
	}
	
	/**
	 * The start-of-validity date is returned as the same mutable Calendar the object holds, so
	 * changes by the caller alter this object.
	 */
	public Calendar getFechaVigencia() {
		return fechaVigencia;
	}

	/**
	 * The Calendar is stored by reference, not copied.
	 */
	public void setFechaVigencia(Calendar fechaVigencia) {
		this.fechaVigencia = fechaVigencia;
	}

	
	public Integer getIdSoiTpCotizante() {
		return idSoiTpCotizante;
	}

	public void setIdSoiTpCotizante(Integer idSoiTpCotizante) {
		this.idSoiTpCotizante = idSoiTpCotizante;
	}

	public Integer getIdSoiSubtpCotizante() {
		return idSoiSubtpCotizante;
	}

	public void setIdSoiSubtpCotizante(Integer idSoiSubtpCotizante) {
		this.idSoiSubtpCotizante = idSoiSubtpCotizante;
	}

	public Long getIdSoiAportante() {
		return idSoiAportante;
	}

	public void setIdSoiAportante(Long idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}

	public Integer getIdSoiSubsistema() {
		return idSoiSubsistema;
	}

	public void setIdSoiSubsistema(Integer idSoiSubsistema) {
		this.idSoiSubsistema = idSoiSubsistema;
	}

	public TipoObligatoriedadType getTpObligatoriedad() {
		return tpObligatoriedad;
	}

	public void setTpObligatoriedad(TipoObligatoriedadType tpObligatoriedad) {
		this.tpObligatoriedad = tpObligatoriedad;
	}

	/**
	 * Together with the maximum this bounds the days contributed; either side may be null.
	 */
	public Integer getMinCantidadDiasCotizados() {
		return minCantidadDiasCotizados;
	}

	public void setMinCantidadDiasCotizados(Integer minCantidadDiasCotizados) {
		this.minCantidadDiasCotizados = minCantidadDiasCotizados;
	}

	public Integer getMaxCantidadDiasCotizados() {
		return maxCantidadDiasCotizados;
	}

	public void setMaxCantidadDiasCotizados(Integer maxCantidadDiasCotizados) {
		this.maxCantidadDiasCotizados = maxCantidadDiasCotizados;
	}

	/**
	 * The minimum and maximum IBC are expressed as counts of SMMLV, not as currency amounts, so
	 * compare them only after dividing an IBC by the SMMLV value.
	 */
	public BigDecimal getMinIbcCotizadoCantSmmlv() {
		return minIbcCotizadoCantSmmlv;
	}

	public void setMinIbcCotizadoCantSmmlv(BigDecimal minIbcCotizadoCantSmmlv) {
		this.minIbcCotizadoCantSmmlv = minIbcCotizadoCantSmmlv;
	}

	public BigDecimal getMaxIbcCotizadoCantSmmlv() {
		return maxIbcCotizadoCantSmmlv;
	}

	public void setMaxIbcCotizadoCantSmmlv(BigDecimal maxIbcCotizadoCantSmmlv) {
		this.maxIbcCotizadoCantSmmlv = maxIbcCotizadoCantSmmlv;
	}

	public Integer getIdSoiExtranjeria() {
		return idSoiExtranjeria;
	}

	public void setIdSoiExtranjeria(Integer idSoiExtranjeria) {
		this.idSoiExtranjeria = idSoiExtranjeria;
	}

	/**
	 * Permite clonacion
	 * */
	@Override
	public ObligatoriedadDTO clone() throws CloneNotSupportedException{		
		
		// The copy is built through the default constructor and setters rather than super.clone(),
		// so the class does not need to implement Cloneable and the declared
		// CloneNotSupportedException is never thrown here.
		ObligatoriedadDTO newObl = new ObligatoriedadDTO();
		
		// BigDecimal, Integer, Long and enum values are immutable, so sharing them between the
		// copy and the original is enough.
		newObl.setIdSoiAportante(this.idSoiAportante);
		newObl.setIdSoiExtranjeria(this.idSoiExtranjeria);
		newObl.setIdSoiSubsistema(this.idSoiSubsistema);
		newObl.setIdSoiSubtpCotizante(this.idSoiSubtpCotizante);
		newObl.setIdSoiTpCotizante(this.idSoiTpCotizante);
		newObl.setMaxCantidadDiasCotizados(this.maxCantidadDiasCotizados);
		newObl.setMaxIbcCotizadoCantSmmlv(this.maxIbcCotizadoCantSmmlv);
		newObl.setMinCantidadDiasCotizados(this.minCantidadDiasCotizados);
		newObl.setMinIbcCotizadoCantSmmlv(this.minIbcCotizadoCantSmmlv);
		newObl.setTpObligatoriedad(this.tpObligatoriedad);
		newObl.setFechaVigencia(this.fechaVigencia == null ? null : (Calendar) this.fechaVigencia.clone());
		
		// Only the fields set above are carried over; any field added later must be added here
		// too, or the copy keeps null for it.
		return newObl;
		
	}
	
	/* M&eacute;todo que devuelve sus atributos como un String*/	
	@Override
	public String toString() {
        // Output spans several lines and starts and ends with banner lines, so it suits logs
        // rather than single-line parsing.
        StringBuilder toString = new StringBuilder( "<<<<<<<<<< OBLIGATORIEDAD DTO >>>>>>>>>>" + "\n " + this.getClass().getName() + "[");
        toString.append("idSoiSubsistema=[");
        toString.append(this.idSoiSubsistema).append("],\n");
        toString.append("tpObligatoriedad=[");
        toString.append(this.tpObligatoriedad).append("],\n");
        toString.append("idSoiAportante=[");
        toString.append(this.idSoiAportante).append("],\n");
        toString.append("idSoiTpCotizante=[");
        toString.append(this.idSoiTpCotizante).append("],\n");
        toString.append("idSoiSubtpCotizante=[");
        toString.append(this.idSoiSubtpCotizante).append("],\n");
        toString.append("idSoiExtranjeria=[");
        toString.append(this.idSoiExtranjeria).append("],\n");
        toString.append("maxCantidadDiasCotizados=[");
        toString.append(this.maxCantidadDiasCotizados).append("],\n");
        toString.append("minCantidadDiasCotizados=[");
        toString.append(this.minCantidadDiasCotizados).append("],\n");
        toString.append("maxIbcCotizadoCantSmmlv=[");
        toString.append(this.maxIbcCotizadoCantSmmlv).append("],\n");
        toString.append("minIbcCotizadoCantSmmlv=[");
        toString.append(this.minIbcCotizadoCantSmmlv).append("],\n");
        toString.append("fechaVigencia=[");
        // Calendar.toString prints its whole internal state, which makes this entry much longer
        // than the rest.
        toString.append(this.fechaVigencia).append("],\n");
        toString.append("]\n");
        toString.append("<<<<<<<<<< FINAL OBLIGATORIEDAD >>>>>>>>>>");
        return toString.toString();
    }
		
}
