package com.welvenex.pla.biz.transfer;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.CfgMoraVO;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;

/**
 * Serializable holder of the data a late-payment (mora) calculation needs while disconnected: due
 * dates, old and new mora tables, commission parameters and administrator lookups. Every field
 * starts null, and nothing here checks for a missing value, so callers must fill whatever their
 * path reads.
 */
public class AplicadorMoraDesconectadoDTO  implements Serializable {

	/**
	 * Fixed at 1, so serialized copies stay compatible only while fields are not removed or
	 * retyped. Change it when the field layout changes incompatibly.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * DTO que contiene la mora de una fecha a cobrar.
	 */
	private DiaPagoOportunoDTO diaPagoOportunoDTO;
	/**
	 * Fecha limite de pago a aplicar a la mora de la planilla.
	 */
	private Calendar diaPagoOportunoHabil;
	
	/**
	 * Lista de moras segun valor de la fecha gradual de la tabla de parametros.
	 */
	private Collection<CfgMoraVO> morasCalculoViejo;
	
	/**
	 * Lista de moras del codigo calculo nuevo o actual.
	 */
	private Collection<CfgMoraVO> morasCalculoNuevo;
	
	/**
	 * Mapa con la informacion de las administradoras PF
	 */
	
	private HashMap<TipoSubSistemasType, AdministradoraVO> administradorasPfMap = null;
	
	/**
	 * Parametro de comision (Para PreAutorizacion).
	 */
	private ParametroDTO valorComisionParametro;
	
	/**
	 * IVA comision (Para PreAutorizacion).
	 */
	private ParametroDTO ivaComisionParametro;
	
	/**
	 * Porcentaje Fosyga (Para PreAutorizacion).
	 */
	private ParametroDTO porcentajeFosyga;
	
	/**
	 * Valor predeterminado para una administradora que solo recibe Subtotal
	 */
	private AdministradoraVO administradoraSubtotal;
	
	/**
	 * Variable para determinar si el pago tarde se hace tarde cuando no es pago tardio habil y se paga antes del dia que aplica mora segun la tabla moras_sal_min
	 */
	private Calendar fechaPagoReal;
	
	/**
	 * Parametro de la tasa del fondo ARP.
	 */
	private ParametroDTO parametroDTOTasaFondoARP;
	
	/**
	 * Returns the stored reference, so a caller that changes the returned object changes the one
	 * held here.
	 */
	public DiaPagoOportunoDTO getDiaPagoOportunoDTO() {
		return diaPagoOportunoDTO;
	}
	public void setDiaPagoOportunoDTO(DiaPagoOportunoDTO diaPagoOportunoDTO) {
		this.diaPagoOportunoDTO = diaPagoOportunoDTO;
	}
	/**
	 * Calendar is mutable and is stored and returned as the same reference. Shifting the returned
	 * date moves this DTO's due date as well.
	 */
	public Calendar getDiaPagoOportunoHabil() {
		return diaPagoOportunoHabil;
	}
	public void setDiaPagoOportunoHabil(Calendar diaPagoOportunoHabil) {
		this.diaPagoOportunoHabil = diaPagoOportunoHabil;
	}
	/**
	 * The old-calculation and new-calculation mora collections are kept apart so a caller can
	 * choose either table. Both are returned as the same instances that were set.
	 */
	public Collection<CfgMoraVO> getMorasCalculoViejo() {
		return morasCalculoViejo;
	}
	public void setMorasCalculoViejo(Collection<CfgMoraVO> morasCalculoViejo) {
		this.morasCalculoViejo = morasCalculoViejo;
	}
	public Collection<CfgMoraVO> getMorasCalculoNuevo() {
		return morasCalculoNuevo;
	}
	public void setMorasCalculoNuevo(Collection<CfgMoraVO> morasCalculoNuevo) {
		this.morasCalculoNuevo = morasCalculoNuevo;
	}
	/**
	 * The commission, IVA and Fosyga parameters are plain references. A null here means the
	 * parameter was never loaded.
	 */
	public ParametroDTO getValorComisionParametro() {
		return valorComisionParametro;
	}
	public void setValorComisionParametro(ParametroDTO valorComisionParametro) {
		this.valorComisionParametro = valorComisionParametro;
	}
	public ParametroDTO getIvaComisionParametro() {
		return ivaComisionParametro;
	}
	public void setIvaComisionParametro(ParametroDTO ivaComisionParametro) {
		this.ivaComisionParametro = ivaComisionParametro;
	}
	public AdministradoraVO getAdministradoraSubtotal() {
		return administradoraSubtotal;
	}
	public void setAdministradoraSubtotal(AdministradoraVO administradoraSubtotal) {
		this.administradoraSubtotal = administradoraSubtotal;
	}
	/**
	 * @return the fechaPagoReal
	 */
	public Calendar getFechaPagoReal() {
		// Same Calendar instance as was set. Copy it before adding days to it, or the stored
		// payment date changes too.
		return fechaPagoReal;
	}
	/**
	 * @param fechaPagoReal the fechaPagoReal to set
	 */
	public void setFechaPagoReal(Calendar fechaPagoReal) {
		this.fechaPagoReal = fechaPagoReal;
	}
	public ParametroDTO getParametroDTOTasaFondoARP() {
		return parametroDTOTasaFondoARP;
	}
	public void setParametroDTOTasaFondoARP(ParametroDTO parametroDTOTasaFondoARP) {
		this.parametroDTOTasaFondoARP = parametroDTOTasaFondoARP;
	}
	/**
	 * Lookup is keyed by TipoSubSistemasType. A subsystem with no entry yields null from get, and
	 * so does a map that was never set.
	 */
	public HashMap<TipoSubSistemasType, AdministradoraVO> getAdministradorasPfMap() {
		return administradorasPfMap;
	}
	public void setAdministradorasPfMap(HashMap<TipoSubSistemasType, AdministradoraVO> administradorasPfMap) {
		this.administradorasPfMap = administradorasPfMap;
	}
	public ParametroDTO getPorcentajeFosyga() {
		return porcentajeFosyga;
	}
	public void setPorcentajeFosyga(ParametroDTO porcentajeFosyga) {
		this.porcentajeFosyga = porcentajeFosyga;
	}
	
}
