package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Utilizado par almacenar el resultado del reporte de cuadre diario. 
 *
 *
 */
public class ResultadoReporteCuadreDiarioDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Starts as an empty list, so every total below returns zero until items are set; replacing it
	 * with null through the setter makes each total throw NullPointerException.
	 */
	private Collection<ItemReporteCuadreDiarioDTO> itemReporteCuadreDiarioDTO = new ArrayList<ItemReporteCuadreDiarioDTO>();
	
	/**
	 * Devuelve el total de la suma de las cantidades de activos 
	 * de la modalidad electrónica.
	 */
	public BigDecimal getTotalCantidadActivosElectronica(){
		// Every total follows the same rule: start at exact zero, add one field per item, and
		// return zero for an empty list. BigDecimal add keeps the largest scale, so adding 1.5 and
		// 2.25 gives 3.75 with no rounding.
		BigDecimal resultado = new BigDecimal(0);
		// The size check only skips an empty loop; removing it would not change the result.
		if (itemReporteCuadreDiarioDTO.size()>0){
			for(ItemReporteCuadreDiarioDTO dto : itemReporteCuadreDiarioDTO){
				// A null field in any item makes add throw NullPointerException, so each item must
				// carry a value for every field that is summed.
				resultado = resultado.add(dto.getCantidadActivosElectronica());
			}
		}
		return resultado;
	}

	/**
	 * Devuelve el total de los valores de activos de la modalidad electrónica.
	 */
	public BigDecimal getTotalValorActivosElectronica(){
		BigDecimal resultado = new BigDecimal(0);
		if (itemReporteCuadreDiarioDTO.size()>0){
			for(ItemReporteCuadreDiarioDTO dto : itemReporteCuadreDiarioDTO){
				// Values are summed exactly as stored, so amounts with different scales such as
				// 100 and 100.00 produce a result at the larger scale, 200.00.
				resultado = resultado.add(dto.getValorActivosElectronica());
			}
		}
		return resultado;
	}
	
	/**
	 * Devuelve el total de la suma de las cantidades de los archivos de pensionados electrónicos.
	 */
	public BigDecimal getTotalCantidadPensionados(){
		BigDecimal resultado = new BigDecimal(0);
		if (itemReporteCuadreDiarioDTO.size()>0){
			for(ItemReporteCuadreDiarioDTO dto : itemReporteCuadreDiarioDTO){
				resultado = resultado.add(dto.getCantidadPensionados());
			}
		}
		return resultado;
	}

	/**
	 * Devuelve el total de la suma de los valores de los 
	 * archivos de pensionados electrónicos
	 */
	public BigDecimal getTotalValorPensionados(){
		BigDecimal resultado = new BigDecimal(0);
		if (itemReporteCuadreDiarioDTO.size()>0){
			for(ItemReporteCuadreDiarioDTO dto : itemReporteCuadreDiarioDTO){
				resultado = resultado.add(dto.getValorPensionados());
			}
		}
		return resultado;
	}
	
	/**
	 * Devuelve el total de la suma de las cantidades de los subtotales de los archivos electrónicos.  
	 */
	public BigDecimal getTotalSubtotalCantidadElectronica(){
		BigDecimal resultado = new BigDecimal(0);
		if (itemReporteCuadreDiarioDTO.size()>0){
			for(ItemReporteCuadreDiarioDTO dto : itemReporteCuadreDiarioDTO){
				resultado = resultado.add(dto.getSubtotalCantidadElectronica());
			}
		}
		return resultado;
	}

	/**
	 * Devuelve el total de la suma de los valores de los subtotales de los archivos electrónicos
	 */
	public BigDecimal getTotalSubtotalValorElectronica(){
		BigDecimal resultado = new BigDecimal(0);
		if (itemReporteCuadreDiarioDTO.size()>0){
			for(ItemReporteCuadreDiarioDTO dto : itemReporteCuadreDiarioDTO){
				resultado = resultado.add(dto.getSubtotalValorElectronica());
			}
		}
		return resultado;
	}
	
	/**
	 * Devuelve el total de la suma de las cantidades de los subtotales de archivos de salida electrónicos.  
	 */
	public BigDecimal getTotalArchivoSalidaCantidadElectronica(){
		BigDecimal resultado = new BigDecimal(0);
		if (itemReporteCuadreDiarioDTO.size()>0){
			for(ItemReporteCuadreDiarioDTO dto : itemReporteCuadreDiarioDTO){
				// This takes the item's subtotal of output files, not its total of output files,
				// which getTotalArchivoSalidaCantidad sums further down.
				resultado = resultado.add(dto.getSubtotalArchivoSalidaCantidad());
			}
		}
		return resultado;
	}

	/**
	 * Devuelve el total de la suma de los valores de los subtotales de archivos de salida electrónicos
	 */
	public BigDecimal getTotalArchivoSalidaValorElectronica(){
		BigDecimal resultado = new BigDecimal(0);
		if (itemReporteCuadreDiarioDTO.size()>0){
			for(ItemReporteCuadreDiarioDTO dto : itemReporteCuadreDiarioDTO){
				resultado = resultado.add(dto.getSubtotalArchivoSalidaValor());
			}
		}
		return resultado;
	}
	
	/**
	 * Devuelve el total de la suma de las cantidades del Web Service. 
	 */
	public BigDecimal getTotalCantidadWebService(){
		BigDecimal resultado = new BigDecimal(0);
		if (itemReporteCuadreDiarioDTO.size()>0){
			for(ItemReporteCuadreDiarioDTO dto : itemReporteCuadreDiarioDTO){
				resultado = resultado.add(dto.getCantidadWebService());
			}
		}
		return resultado;
	}

	/**
	 * Devuelve el total de la suma de los valores de los WebService
	 */
	public BigDecimal getTotalValorWebService(){
		BigDecimal resultado = new BigDecimal(0);
		if (itemReporteCuadreDiarioDTO.size()>0){
			for(ItemReporteCuadreDiarioDTO dto : itemReporteCuadreDiarioDTO){
				resultado = resultado.add(dto.getValorWebService());
			}
		}
		return resultado;
	}
	
	/**
	 * Devuelve el total de la suma de las cantidades de los archivos de confirmación.  
	 */
	public BigDecimal getTotalCantidadArchivoConfirmacion(){
		BigDecimal resultado = new BigDecimal(0);
		if (itemReporteCuadreDiarioDTO.size()>0){
			for(ItemReporteCuadreDiarioDTO dto : itemReporteCuadreDiarioDTO){
				resultado = resultado.add(dto.getCantidadArchivoConfirmacion());
			}
		}
		return resultado;
	}

	/**
	 * Devuelve el total de la suma de los valores de los archivos de confirmación
	 */
	public BigDecimal getTotalValorArchivoConfirmacion(){
		BigDecimal resultado = new BigDecimal(0);
		if (itemReporteCuadreDiarioDTO.size()>0){
			for(ItemReporteCuadreDiarioDTO dto : itemReporteCuadreDiarioDTO){
				resultado = resultado.add(dto.getValorArchivoConfirmacion());
			}
		}
		return resultado;
	}
	
	/**
	 * Devuelve el total de la suma de las cantidades del subtotal de asistida. 
	 */
	public BigDecimal getTotalSubtotalCantidadAsistida(){
		BigDecimal resultado = new BigDecimal(0);
		if (itemReporteCuadreDiarioDTO.size()>0){
			for(ItemReporteCuadreDiarioDTO dto : itemReporteCuadreDiarioDTO){
				resultado = resultado.add(dto.getSubtotalCantidadAsistida());
			}
		}
		return resultado;
	}

	/**
	 * Devuelve el total de la suma de los valores del subtotal de asistida
	 */
	public BigDecimal getTotalSubtotalValorAsistida(){
		BigDecimal resultado = new BigDecimal(0);
		if (itemReporteCuadreDiarioDTO.size()>0){
			for(ItemReporteCuadreDiarioDTO dto : itemReporteCuadreDiarioDTO){
				resultado = resultado.add(dto.getSubtotalValorAsistida());
			}
		}
		return resultado;
	}
	
	/**
	 * Devuelve el total de la suma de las cantidades de los archivos de salida de asistida. 
	 */
	public BigDecimal getTotalCantidadArchivoSalidaAsistida(){
		BigDecimal resultado = new BigDecimal(0);
		if (itemReporteCuadreDiarioDTO.size()>0){
			for(ItemReporteCuadreDiarioDTO dto : itemReporteCuadreDiarioDTO){
				resultado = resultado.add(dto.getCantidadArchivoSalidaAsistida());
			}
		}
		return resultado;
	}

	/**
	 * Devuelve el total de la suma de los valores de los archivos de salida de asistida
	 */
	public BigDecimal getTotalValorArchivoSalidaAsistida(){
		BigDecimal resultado = new BigDecimal(0);
		if (itemReporteCuadreDiarioDTO.size()>0){
			for(ItemReporteCuadreDiarioDTO dto : itemReporteCuadreDiarioDTO){
				resultado = resultado.add(dto.getValorArchivoSalidaAsistida());
			}
		}
		return resultado;
	}
	
	/**
	 * Obtiene la suma de las catidades de las planillas
	 */
	public BigDecimal getTotalCantidadPlanillas(){
		BigDecimal resultado = new BigDecimal(0);
		if (itemReporteCuadreDiarioDTO.size()>0){
			for(ItemReporteCuadreDiarioDTO dto : itemReporteCuadreDiarioDTO){
				// Each item already holds its own total of planillas, so this is a total of
				// per-item totals.
				resultado = resultado.add(dto.getTotalCantidadPlanillas());
			}
		}
		return resultado;
	}
	
	/**
	 * Obtiene la suma de los valores de las planillas
	 */
	public BigDecimal getTotalValorPlanillas(){
		BigDecimal resultado = new BigDecimal(0);
		if (itemReporteCuadreDiarioDTO.size()>0){
			for(ItemReporteCuadreDiarioDTO dto : itemReporteCuadreDiarioDTO){
				resultado = resultado.add(dto.getTotalValorPlanillas());
			}
		}
		return resultado;
	}
	
	
	/**
	 * Obtiene la suma de la cantidad de la sumatoria de las cantidades de los 
	 * archivos de salida.
	 */
	public BigDecimal getTotalArchivoSalidaCantidad(){
		BigDecimal resultado = new BigDecimal(0);
		if (itemReporteCuadreDiarioDTO.size()>0){
			for(ItemReporteCuadreDiarioDTO dto : itemReporteCuadreDiarioDTO){
				// This sums each item's overall output file total, which is a different field from
				// the electronic output subtotal summed above.
				resultado = resultado.add(dto.getTotalArchivoSalidaCantidad());
			}
		}
		return resultado;
	}
	
	
	/**
	 * Obtiene la suma de valor de la sumatoria de los 
	 * archivos de salida.
	 */
	public BigDecimal getTotalArchivoSalidaValor(){
		BigDecimal resultado = new BigDecimal(0);
		if (itemReporteCuadreDiarioDTO.size()>0){
			for(ItemReporteCuadreDiarioDTO dto : itemReporteCuadreDiarioDTO){
				resultado = resultado.add(dto.getTotalArchivoSalidaValor());
			}
		}
		return resultado;
	}
	
	/**
	 * Obtiene la suma de las diferencias entre las planillas y los archivos de salida de cada item
	 */
	public BigDecimal getDiferenciaPlanillasVsArchivoSalida(){
		BigDecimal resultado = new BigDecimal(0);
		if (itemReporteCuadreDiarioDTO.size()>0){
			for(ItemReporteCuadreDiarioDTO dto : itemReporteCuadreDiarioDTO){
				// This adds up signed differences, so a positive item and a negative item can
				// cancel out: 5 and -5 give 0 even though both items differ.
				resultado = resultado.add(dto.getDiferenciaPlanillasVsArchivoSalida());
			}
		}
		return resultado;
	}
	
	public Collection<ItemReporteCuadreDiarioDTO> getItemReporteCuadreDiarioDTO() {
		// Returns the live collection, not a copy, so adding to it changes every total that is
		// computed later.
		return itemReporteCuadreDiarioDTO;
	}

	public void setItemReporteCuadreDiarioDTO(
			Collection<ItemReporteCuadreDiarioDTO> itemReporteCuadreDiarioDTO) {
		// Stores the caller's collection without copying it and accepts null, which all the totals
		// then fail on.
		this.itemReporteCuadreDiarioDTO = itemReporteCuadreDiarioDTO;
	}
	

}
