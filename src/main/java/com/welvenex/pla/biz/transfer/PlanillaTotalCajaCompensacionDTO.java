package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Totales que cada caja va a cobrar.
 */
public class PlanillaTotalCajaCompensacionDTO implements Serializable 
{

	private static final long serialVersionUID = 1L;

	private Integer idSoiAdministradora;
	private String codigoCCF;

	private String nombreAdministradora;
	private String nitCCF;
    private Byte digVerNitCCF;	
	
	private BigDecimal vlrAportesACCF;
	
	private Integer numeroDiasMoraLiquidados;
	
	private BigDecimal vlrInteresMora;
	
	private String vlrInteresMoraEditable;
	
	private BigDecimal vlrTotalPagarCCF;
	
	private Long totalAfiliadosCCF;
	
	private Long totalAfiliadosNoRepetidosAdministradora;
	
	
    /**
     * The copy is made field by field and is shallow, so both objects share the same BigDecimal
     * and String values. The fields nombreSoporte and vlrInteresMoraEditable are not copied and
     * stay at their defaults in the new object.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
      PlanillaTotalCajaCompensacionDTO obj = new PlanillaTotalCajaCompensacionDTO();
      obj.codigoCCF = this.codigoCCF; obj.digVerNitCCF = this.digVerNitCCF; 
      obj.idSoiAdministradora = this.idSoiAdministradora;
      obj.nitCCF = this.nitCCF; obj.nombreAdministradora = this.nombreAdministradora;
      obj.numeroDiasMoraLiquidados = this.numeroDiasMoraLiquidados; obj.totalAfiliadosCCF = this.totalAfiliadosCCF;
      obj.vlrAportesACCF = this.vlrAportesACCF; obj.vlrInteresMora = this.vlrInteresMora;
      obj.vlrTotalPagarCCF = this.vlrTotalPagarCCF; obj.totalAfiliadosNoRepetidosAdministradora =  this.totalAfiliadosNoRepetidosAdministradora;
      obj.aplicaGenerarAS = this.aplicaGenerarAS;
      return obj;
    }
    
    /**
     * Defaults to 0, so an object that was never given a value still has a non-null number.
     */
    private Integer aplicaGenerarAS = 0;
    
    private String nombreSoporte;

    
	/**
	 * @return the aplicaGenerarAS
	 */
	public Integer getAplicaGenerarAS() {
		return aplicaGenerarAS;
	}

	/**
	 * @param aplicaGenerarAS the aplicaGenerarAS to set
	 */
	public void setAplicaGenerarAS(Integer aplicaGenerarAS) {
		this.aplicaGenerarAS = aplicaGenerarAS;
	}

	/**
	 * @return the totalAfiliadosNoRepetidosAdministradora
	 */
	public Long getTotalAfiliadosNoRepetidosAdministradora() {
		return totalAfiliadosNoRepetidosAdministradora;
	}

	/**
	 * @param totalAfiliadosNoRepetidosAdministradora the totalAfiliadosNoRepetidosAdministradora to set
	 */
	public void setTotalAfiliadosNoRepetidosAdministradora(
			Long totalAfiliadosNoRepetidosAdministradora) {
		this.totalAfiliadosNoRepetidosAdministradora = totalAfiliadosNoRepetidosAdministradora;
	}

	/**
	 * @return the codigoCCF
	 */
	public String getCodigoCCF() {
		return codigoCCF;
	}

	/**
	 * @param codigoCCF the codigoCCF to set
	 */
	public void setCodigoCCF(String codigoCCF) {
		this.codigoCCF = codigoCCF;
	}

	/**
	 * @return the nitCCF
	 */
	public String getNitCCF() {
		return nitCCF;
	}

	/**
	 * @param nitCCF the nitCCF to set
	 */
	public void setNitCCF(String nitCCF) {
		this.nitCCF = nitCCF;
	}

	/**
	 * @return the digVerNitCCF
	 */
	public Byte getDigVerNitCCF() {
		return digVerNitCCF;
	}

	/**
	 * @param digVerNitCCF the digVerNitCCF to set
	 */
	public void setDigVerNitCCF(Byte digVerNitCCF) {
		this.digVerNitCCF = digVerNitCCF;
	}

	/**
	 * @return the vlrAportesACCF
	 */
	public BigDecimal getVlrAportesACCF() {
		return vlrAportesACCF;
	}

	/**
	 * @param vlrAportesACCF the vlrAportesACCF to set
	 */
	public void setVlrAportesACCF(BigDecimal vlrAportesACCF) {
		this.vlrAportesACCF = vlrAportesACCF;
	}

	/**
	 * @return the numeroDiasMoraLiquidados
	 */
	public Integer getNumeroDiasMoraLiquidados() {
		return numeroDiasMoraLiquidados;
	}

	/**
	 * @param numeroDiasMoraLiquidados the numeroDiasMoraLiquidados to set
	 */
	public void setNumeroDiasMoraLiquidados(Integer numeroDiasMoraLiquidados) {
		this.numeroDiasMoraLiquidados = numeroDiasMoraLiquidados;
	}

	/**
	 * @return the vlrInteresMora
	 */
	public BigDecimal getVlrInteresMora() {
		return vlrInteresMora;
	}

	/**
	 * @param vlrInteresMora the vlrInteresMora to set
	 */
	public void setVlrInteresMora(BigDecimal vlrInteresMora) {
		this.vlrInteresMora = vlrInteresMora;
	}

	/**
	 * @return the vlrTotalPagarCCF
	 */
	public BigDecimal getVlrTotalPagarCCF() {
		return vlrTotalPagarCCF;
	}

	/**
	 * @param vlrTotalPagarCCF the vlrTotalPagarCCF to set
	 */
	public void setVlrTotalPagarCCF(BigDecimal vlrTotalPagarCCF) {
		this.vlrTotalPagarCCF = vlrTotalPagarCCF;
	}

	/**
	 * @return the totalAfiliadosCCF
	 */
	public Long getTotalAfiliadosCCF() {
		return totalAfiliadosCCF;
	}

	/**
	 * @param totalAfiliadosCCF the totalAfiliadosCCF to set
	 */
	public void setTotalAfiliadosCCF(Long totalAfiliadosCCF) {
		this.totalAfiliadosCCF = totalAfiliadosCCF;
	}

	/**
	 * @return the nombreAdministradora
	 */
	public String getNombreAdministradora() {
		return nombreAdministradora;
	}

	/**
	 * @param nombreAdministradora the nombreAdministradora to set
	 */
	public void setNombreAdministradora(String nombreAdministradora) {
		this.nombreAdministradora = nombreAdministradora;
	}

	/**
	 * @return the idSoiAdministradora
	 */
	public Integer getIdSoiAdministradora() {
		return idSoiAdministradora;
	}

	/**
	 * @param idSoiAdministradora the idSoiAdministradora to set
	 */
	public void setIdSoiAdministradora(Integer idSoiAdministradora) {
		this.idSoiAdministradora = idSoiAdministradora;
	}

	
	/**
	 * The text is always taken from vlrInteresMora, not from the stored text field. For example, a
	 * value of 1500.50 gives "1500.50", and a null value gives "0".
	 */
	public String getVlrInteresMoraEditable() {

		if(vlrInteresMora != null)
		{
			return vlrInteresMora.toString();
		}
		
		return "0";
	}

	
	/**
	 * The raw text is always stored. Only text that is not blank is turned into a number:
	 * "1500.50" sets vlrInteresMora to 1500.50. Text that is null or only spaces leaves the number
	 * unchanged. Text that is not a number throws a NumberFormatException after the raw text has
	 * already been stored.
	 */
	public void setVlrInteresMoraEditable(String vlrInteresMoraEditable) {
		this.vlrInteresMoraEditable = vlrInteresMoraEditable;
		
		if(vlrInteresMoraEditable == null || vlrInteresMoraEditable.trim().equals(""))
			return;
		else
		{
			this.vlrInteresMora = new BigDecimal(vlrInteresMoraEditable);				
		}
	}

	public String getNombreSoporte() {
		return nombreSoporte;
	}

	public void setNombreSoporte(String nombreSoporte) {
		this.nombreSoporte = nombreSoporte;
	}
	
}
