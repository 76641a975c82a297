/*
 * Looks up FSP tariff rows in a cache, keeping those in force on a given date and, when the query
 * sets it, matching its vigente value. consultarFspTarifas returns the cached instances
 * themselves, while consultarFspTarifa clones each match, turns its lower and upper limits,
 * counted in minimum salaries, into money amounts, and passes the list to obtenerTarifaFinal. That
 * method returns the first tariff whose limit comparisons hold for the pension IBC.
 * getFiltrosVigencia builds the date filter both queries share, and comparador applies an operator
 * string to two amounts.
 */
package com.welvenex.pla.biz.mngr;

import com.welvenex.pla.biz.cache.AdmFspCacheMngr;
import com.welvenex.pla.biz.transfer.FspTarifaDTO;
import com.welvenex.pla.biz.util.Redondeador;
import com.raltetix.exception.ApplicationException;
import com.tangosol.net.NamedCache;
import com.tangosol.util.Filter;
import com.tangosol.util.filter.AllFilter;
import com.tangosol.util.filter.EqualsFilter;
import com.tangosol.util.filter.GreaterEqualsFilter;
import com.tangosol.util.filter.LessEqualsFilter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.SerializationUtils;

/**
 * Procesa las transacciones de consulta de los datos de las tarifas a computar para el cálculo del FSP
 *
 */
public class CfgFspCoherence {

	/**
	 * Permite consultar todas las tarifas FSP
	 * @return Collection<FspTarifaDTO> tarifasFsp
	 * @throws ApplicationException
	 */
	@SuppressWarnings("rawtypes")
	public Collection<FspTarifaDTO> consultarFspTarifas(FspTarifaDTO fspTarifaDTO) throws ApplicationException {
		
		Collection<FspTarifaDTO> tarifasFsp = new ArrayList<FspTarifaDTO>();
		if(fspTarifaDTO == null){
			throw new ApplicationException(8016);
		}
		NamedCache cacheFspTarifas = AdmFspCacheMngr.getInstance().getCache();
		// The filter is combined with AllFilter, so a cached tariff must pass every condition to
		// be returned; an empty cache or no match yields an empty list.
		AllFilter filtroTotal = getFiltrosVigencia(fspTarifaDTO);
		Set<Map.Entry<String, FspTarifaDTO>> elementosCache = cacheFspTarifas.entrySet(filtroTotal);
		
		for(Map.Entry<String, FspTarifaDTO> entradaCache : elementosCache){
			//Se mantiene la misma instancia del objeto en el cache
			FspTarifaDTO fspTarifaElementDTO = entradaCache.getValue();
			tarifasFsp.add(fspTarifaElementDTO);
		}
		return tarifasFsp;
	}
	
	@SuppressWarnings("rawtypes")
	public FspTarifaDTO consultarFspTarifa(FspTarifaDTO fspTarifaDTO, BigDecimal salarioMinimo) throws ApplicationException {
		
		Collection<FspTarifaDTO> tarifasFsp = new ArrayList<FspTarifaDTO>();
		if(fspTarifaDTO == null || salarioMinimo == null){
			throw new ApplicationException(8016);
		}
		NamedCache cacheFspTarifas = AdmFspCacheMngr.getInstance().getCache();
		AllFilter filtroTotal = getFiltrosVigencia(fspTarifaDTO);
		Set<Map.Entry<String, FspTarifaDTO>> elementosCache = cacheFspTarifas.entrySet(filtroTotal);
		
		for(Map.Entry<String, FspTarifaDTO> entradaCache : elementosCache){
			FspTarifaDTO fspTarifaElementDTO = (FspTarifaDTO) SerializationUtils.clone(entradaCache.getValue());			
			Redondeador redondeador = new Redondeador();
			if(fspTarifaElementDTO.getLimInferiorCantSmmlv() != null){
				// Any fractional part of the limit count is dropped by intValue before
				// multiplying. For example, a count of 4 and a minimum salary of 1,000,000 give
				// 4,000,000, which redondearIBC then rounds.
				BigDecimal valor = salarioMinimo.multiply(new BigDecimal(fspTarifaElementDTO.getLimInferiorCantSmmlv().intValue()));
				// These setters write onto a copy of the cached tariff, so a concurrent call with
				// another salary cannot change the limits this call compares against.
				fspTarifaElementDTO.setSmmlvInferior(redondeador.redondearIBC(valor,valor));
			}
			if(fspTarifaElementDTO.getLimSuperiorCantSmmlv() != null){
				BigDecimal valor = salarioMinimo.multiply(new BigDecimal(fspTarifaElementDTO.getLimSuperiorCantSmmlv().intValue()));
				fspTarifaElementDTO.setSmmlvSuperior(redondeador.redondearIBC(valor,valor));
			}
			//Se agrega al listado objeto de la instancia original con los atributos smmlValorInferior y smmlvSuperior ajustados
			tarifasFsp.add(fspTarifaElementDTO);
		}
		// Returns null when no cloned tariff's band contains the IBC.
		return obtenerTarifaFinal(tarifasFsp,fspTarifaDTO);
	}
	
	
	public FspTarifaDTO obtenerTarifaFinal(Collection<FspTarifaDTO> tarifasFsp,FspTarifaDTO fspTarifaDTO){
		// A null or empty list returns null; otherwise fspTarifaDTO must not be null, since its
		// IBC is read for each tariff.
		if(tarifasFsp!= null && tarifasFsp.size()>0){
			for(FspTarifaDTO fspTarifaElementDTO :tarifasFsp ){
				boolean comparadorGeneral = false;
				Boolean valor1Comparacion = null;
				if(fspTarifaElementDTO.getLimInferiorCantSmmlv() != null){
					if(fspTarifaDTO.getIbcPension() != null && fspTarifaElementDTO.getComparacionLimiteInferior() != null){
						valor1Comparacion = comparador(fspTarifaDTO.getIbcPension(), fspTarifaElementDTO.getComparacionLimiteInferior(),fspTarifaElementDTO.getSmmlvInferior());
					}
				}
				Boolean valor2Comparacion = null;
				if(fspTarifaElementDTO.getLimSuperiorCantSmmlv() != null){
					if(fspTarifaDTO.getIbcPension() != null && fspTarifaElementDTO.getComparacionLimiteSuperior() != null){
						valor2Comparacion = comparador(fspTarifaDTO.getIbcPension(), fspTarifaElementDTO.getComparacionLimiteSuperior(),fspTarifaElementDTO.getSmmlvSuperior());
					}
				}
				// A tariff can only match when its lower comparison was evaluated and holds, so a
				// tariff with just an upper limit, or a query with no IBC, never matches. If the
				// upper comparison exists it must hold too. Example: IBC 5,000,000, lower ">="
				// 4,000,000 and upper "<" 16,000,000 both hold, so that tariff is returned at
				// once.
				if(valor1Comparacion != null){
					comparadorGeneral = valor1Comparacion;
					if(valor2Comparacion != null){
						comparadorGeneral = comparadorGeneral && valor2Comparacion;
					}
				}
				if(comparadorGeneral){
					return fspTarifaElementDTO;	
				}
			}			
		}
		return null;
	}
	
	private AllFilter getFiltrosVigencia(FspTarifaDTO fspTarifaDTO){
		Collection<Filter> filtrosVigencia = new ArrayList<Filter>();//Generar los filtros de búsqueda a partir de los parámetros 
		// Without a vigente value on the query, tariffs are kept whatever that value holds.
		if(fspTarifaDTO.getVigente()!= null){
			Filter filtroVigencia = new EqualsFilter("getVigente", fspTarifaDTO.getVigente());
			filtrosVigencia.add(filtroVigencia);
		}		

		Calendar fechaConsultada = null;

		if(fspTarifaDTO.getFechaInicioVigencia() != null){
			fechaConsultada = fspTarifaDTO.getFechaInicioVigencia();
		}else{
			// With no start date on the query, tariffs are matched against the current moment.
			fechaConsultada = Calendar.getInstance();
		}

		Filter filtroInicioVig = new LessEqualsFilter("getFechaInicioVigencia", fechaConsultada);
		filtrosVigencia.add(filtroInicioVig);
		// Both bounds are inclusive: a tariff is kept when its start date is on or before the
		// consulted date and its getFechaFinVigenciaNotNull value is on or after it.
		Filter filtroFinVig = new GreaterEqualsFilter("getFechaFinVigenciaNotNull", fechaConsultada);
		filtrosVigencia.add(filtroFinVig);
		//Generar filtro total
		AllFilter filtroTotal = new AllFilter(filtrosVigencia.toArray(new Filter[]{}));
		return filtroTotal;
	}
	private boolean comparador(BigDecimal valorIzq, String comparador,BigDecimal valorDer){

		// Both amounts are cut to longValue first, so fractions are ignored: 4,000,000.9 "<="
		// 4,000,000 is true. An operator other than the four shown gives false, and a null
		// operator would throw, which is why the callers check it first.
		if(comparador.equalsIgnoreCase("<")){
			return valorIzq.longValue() < valorDer.longValue();
		}
		else if(comparador.equalsIgnoreCase(">")){
			return valorIzq.longValue() > valorDer.longValue();
		}else if(comparador.equalsIgnoreCase("<=")){
			return valorIzq.longValue() <= valorDer.longValue();
		}else if(comparador.equalsIgnoreCase(">=")){
			return valorIzq.longValue() >= valorDer.longValue();
		}
		return false;
	}
}
