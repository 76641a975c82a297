/*
 * Answers rate queries for contribution calculation. Per-employer rates come from the database
 * through OracleAdmApteTarifaROE. Pension, health, SLNCOM and Ley 1607 rates, risk classes and Ley
 * 1429 discounts come from Coherence named caches held by singleton cache managers. Each cache
 * query builds Coherence filters from the non-null fields of a TarifasCacheFilterDTO, joins them
 * with AllFilter and reads the value objects of the matching entries. Pension and health lookups
 * first collect the administrator's rates, then merge in employer rates without repeating values
 * and sort the result with TarifasSortComparator. Both database methods open a connection per call
 * and close it in finally.
 */
package com.welvenex.cfg.biz.mngr;

import com.welvenex.cfg.biz.cache.AdmTarifasPensionCacheMngr;
import com.welvenex.cfg.biz.cache.AdmTarifasReformaTribCacheMngr;
import com.welvenex.cfg.biz.cache.AdmTarifasSLNCOMCacheMngr;
import com.welvenex.cfg.biz.cache.AdmTarifasSaludCacheMngr;
import com.welvenex.cfg.biz.cache.ClasesRiesgoCacheMngr;
import com.welvenex.cfg.biz.cache.DescuentosLey1429CacheMngr;
import com.welvenex.cfg.biz.comparator.ClaseRiesgoSortComparator;
import com.welvenex.cfg.biz.comparator.TarifasSortComparator;
import com.welvenex.cfg.biz.constants.ConfiguracionConstantes;
import com.welvenex.cfg.biz.model.RiesgoClaseVO;
import com.welvenex.cfg.biz.roe.OracleAdmApteTarifaROE;
import com.welvenex.cfg.biz.transfer.AdministradoraTarifaDTO;
import com.welvenex.cfg.biz.transfer.DescuentoLey1429DTO;
import com.welvenex.cfg.biz.transfer.TarifasCacheFilterDTO;
import com.welvenex.cfg.biz.type.ComponenteLiquidacionDescuentoType;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.tangosol.net.NamedCache;
import com.tangosol.util.Filter;
import com.tangosol.util.filter.AllFilter;
import com.tangosol.util.filter.AndFilter;
import com.tangosol.util.filter.AnyFilter;
import com.tangosol.util.filter.EqualsFilter;
import com.tangosol.util.filter.GreaterEqualsFilter;
import com.tangosol.util.filter.GreaterFilter;
import com.tangosol.util.filter.LessEqualsFilter;
import com.tangosol.util.filter.OrFilter;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import com.welvenex.cfg.biz.exception.ConfiguracionGeneralExceptionCodes;

/**
 * Holds no state besides the static logger, so each call works only on its arguments, the shared
 * caches and a connection it opens itself.
 */
public final class CfgTarifasCoherence
{
	/** logger de la clase */
	private static final Logger logger = Logger.getLogger(CfgTarifasCoherence.class.getName());


	
	/**
	 * Groups the employer's database rates by administrator id, so callers get one list of rates
	 * per administrator.
	 */
	public Map<Integer, Collection<BigDecimal>> consultarTarifasAportante(Integer idSoiTpIdenApte, String numIdenApte, Calendar fechaVigencia) throws ApplicationException
	{
		Collection<AdministradoraTarifaDTO> tarifasApte = null;
		Map<Integer, Collection<BigDecimal>> tarifasAdministradoraMapa = new HashMap<Integer, Collection<BigDecimal>>();
		Connection conn = ConnectionFactory.getConnection();
		OracleAdmApteTarifaROE admApteTarifaROE = new OracleAdmApteTarifaROE(conn);

		try
		{
			// The call is rejected only when both identifiers are null; a single null identifier
			// is passed on to the query as is.
			if (idSoiTpIdenApte == null && numIdenApte == null)
			{
				throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FILTRO_CACHE_ID_APTE_NULO);
			}
			// The third argument, 1, is passed unchanged to the ROE query.
			tarifasApte = admApteTarifaROE.consultaTarifasAportante(idSoiTpIdenApte, numIdenApte, 1, fechaVigencia);
			
			// Grouping example: rows (adm 5, 0.12), (adm 5, 0.16), (adm 8, 0.04) give {5=[0.12,
			// 0.16], 8=[0.04]}; repeated rates for one administrator are kept, in row order.
			for (AdministradoraTarifaDTO tfDto : tarifasApte)
			{
				if (!tarifasAdministradoraMapa.containsKey(tfDto.getIdSoiAdministradora()))
				{
					tarifasAdministradoraMapa.put(tfDto.getIdSoiAdministradora(), new ArrayList<BigDecimal>());
				}

				tarifasAdministradoraMapa.get(tfDto.getIdSoiAdministradora()).add(tfDto.getTarifa());
			}
		}
		finally
		{
			// A failure while closing is only logged, so it never replaces the method's result or
			// the exception already thrown in the try block.
			try
			{
				if (conn != null)
				{
					conn.close();
				}
			}
			catch (Throwable thr)
			{
				logger.error("Error cerrando la conexion", thr);
			}
		}

		// When the query returns no rows the map is empty rather than null.
		return tarifasAdministradoraMapa;
	}



	/**
	 * Consulta tarifas de cotizacion registradas por el aportante en su administradora
	 * 
	 * @param Integer idAdministradora
	 * 
	 * @return Collection<BigDecimal>
	 */
	public Collection<BigDecimal> consultarTarifasApteAdministradora(TarifasCacheFilterDTO filtro, Integer idAdministradora) throws ApplicationException
	{
		// The connection is opened before the null check, so even a rejected call goes through the
		// finally block that closes it.
		Connection conn = ConnectionFactory.getConnection();
		OracleAdmApteTarifaROE admApteTarifaROE = new OracleAdmApteTarifaROE(conn);
		Collection<BigDecimal> tarifasApte = null;

		try
		{
			if (idAdministradora == null)
			{
				throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FILTRO_CACHE_ID_ADMINISTRADORA_NULO);
			}

			// Passes the whole filter together with its employer document type and number; the ROE
			// decides which of these it uses.
			tarifasApte = admApteTarifaROE.consultaTarifasAdmAportante(filtro, idAdministradora, filtro.getIdSoiTpDocAportante(),filtro.getNumDocAportante());
		}
		finally
		{
			try
			{
				if (conn != null)
				{
					conn.close();
				}
			}
			catch (Throwable thr)
			{
				logger.error("Error cerrando la conexion", thr);
			}
		}
		return tarifasApte;
	}


	/**
	 * consulta las tarifas de pension vigentes de una administradora
	 * 
	 * @param filtro
	 * @param tarifasApte
	 * 
	 * @return Collection<BigDecimal>
	 * 
	 * @throws ApplicationException
	 */
	public Collection<BigDecimal> consultarTarifasAdministradoraPension(TarifasCacheFilterDTO filtro, Collection<BigDecimal> tarifasApte) throws ApplicationException
	{
		// A null employer list is replaced by an empty one, so the private overload takes the
		// merge branch with nothing to add and never queries the database.
		if (tarifasApte == null)
		{
			return consultarTarifasAdministradoraPension(filtro, new ArrayList<BigDecimal>(), false);
		}
		return consultarTarifasAdministradoraPension(filtro, tarifasApte, false);
	}



	/**
	 * Passes true, so the private overload fetches the employer's rates from the database when the
	 * filter carries idSoiAportante.
	 */
	public Collection<BigDecimal> consultarTarifasAdministradoraPension(TarifasCacheFilterDTO filtro) throws ApplicationException
	{
		return consultarTarifasAdministradoraPension(filtro, null, true);
	}



	/**
	 * The flag chooses the source of employer rates: true fetches them through
	 * agregarTarifasAportanteAdministradora, false merges the tarifasApte argument; either way the
	 * filter and its administrator id must be set.
	 */
	private Collection<BigDecimal> consultarTarifasAdministradoraPension(TarifasCacheFilterDTO filtro, Collection<BigDecimal> tarifasApte, boolean consultarTarifasApte)
			throws ApplicationException
	{
		if (filtro == null)
		{
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FILTRO_CONSULTA_CACHE_ADMIN_NULO);
		}

		if (filtro.getIdAdministradora() == null)
		{
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FILTRO_CACHE_ID_ADMINISTRADORA_NULO);
		}

		Collection<BigDecimal> tarifas = new ArrayList<BigDecimal>();

		NamedCache cache = AdmTarifasPensionCacheMngr.getInstance().getCache();

		// BigDecimal equality includes scale, so 0.12 and 0.120 count as different rates in this
		// set and both can end up in the result.
		Set<BigDecimal> tarifasSet = new HashSet<BigDecimal>();

		tarifas = consultarTarifasAdministradoraSS(cache, filtro);

		// With the flag true but no idSoiAportante, no employer rates are added at all, even
		// though tarifasApte is ignored.
		if (consultarTarifasApte && filtro.getIdSoiAportante() != null)
		{
			agregarTarifasAportanteAdministradora(tarifas, filtro, filtro.getIdAdministradora());
		}
		else if (!consultarTarifasApte && tarifasApte != null)
		{
			// Only employer rates are checked against the set; duplicates already present in the
			// cache result are left as they are.
			for (BigDecimal tf : tarifas)
			{
				tarifasSet.add(tf);
			}

			// Merge example: cache rates [0.16, 0.12] and employer rates [0.12, 0.13] give [0.16,
			// 0.12, 0.13] before sorting.
			for (BigDecimal tfApte : tarifasApte)
			{
				if (!tarifasSet.contains(tfApte))
				{
					tarifas.add(tfApte);
					tarifasSet.add(tfApte);
				}
			}
		}

		// The cast holds because consultarTarifasAdministradoraSS always returns an ArrayList and
		// the merge only appends to it.
		Collections.sort((ArrayList<BigDecimal>) tarifas, new TarifasSortComparator());

		return tarifas;

	}


	/**
	 * Consulta tarifas de salud salud de una administradora
	 * 
	 * @param filtro
	 * @param tarifasApte
	 * @param tarifasCargadas
	 * 
	 * @return Collection<BigDecimal>
	 * 
	 * @throws ApplicationException
	 */
	public Collection<BigDecimal> consultarTarifasAdministradoraSalud(TarifasCacheFilterDTO filtro, Collection<BigDecimal> tarifasApte, Collection<AdministradoraTarifaDTO> tarifasCargadas)
			throws ApplicationException
	{
		// Passes false, so employer rates come only from tarifasApte, while a non-empty
		// tarifasCargadas replaces the health cache as the rate source.
		return consultarTarifasAdministradoraSalud(filtro, tarifasApte, tarifasCargadas, false);
	}



	public Collection<BigDecimal> consultarTarifasAdministradoraSalud(TarifasCacheFilterDTO filtro, Collection<BigDecimal> tarifasApte) throws ApplicationException
	{
		// As in the pension variant, null becomes an empty list so the merge branch runs without
		// adding anything.
		if (tarifasApte == null)
		{
			return consultarTarifasAdministradoraSalud(filtro, new ArrayList<BigDecimal>(), false);
		}
		return consultarTarifasAdministradoraSalud(filtro, tarifasApte, false);
	}



	/**
	 * Ignores its flag and delegates with no preloaded list and false, so the health cache is read
	 * and only the supplied employer rates are merged.
	 */
	private Collection<BigDecimal> consultarTarifasAdministradoraSalud(TarifasCacheFilterDTO filtro, Collection<BigDecimal> tarifasApte, boolean consultarTarifasApte) throws ApplicationException
	{
		return consultarTarifasAdministradoraSalud(filtro, tarifasApte, null, false);
	}



	/**
	 * Same two-step flow as the pension overload, with a choice of rate source added before the
	 * merge.
	 */
	private Collection<BigDecimal> consultarTarifasAdministradoraSalud(TarifasCacheFilterDTO filtro, Collection<BigDecimal> tarifasApte, Collection<AdministradoraTarifaDTO> tarifasCargadas,
			boolean consultarTarifasApte) throws ApplicationException
	{
		if (filtro == null)
		{
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FILTRO_CONSULTA_CACHE_ADMIN_NULO);
		}

		if (filtro.getIdAdministradora() == null)
		{
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FILTRO_CACHE_ID_ADMINISTRADORA_NULO);
		}

		Collection<BigDecimal> tarifas = new ArrayList<BigDecimal>();

		NamedCache cache = null;

	
     // A null or empty preloaded list falls back to the health cache; a non-empty one is searched
     // in memory with the same matching rules.
     if (tarifasCargadas != null && !tarifasCargadas.isEmpty())
		{
			tarifas = consultarTarifasAdministradoraSS(tarifasCargadas, filtro);
		}
		else
		{
			cache = AdmTarifasSaludCacheMngr.getInstance().getCache();
			tarifas = consultarTarifasAdministradoraSS(cache, filtro);
		}

		Set<BigDecimal> tarifasSet = new HashSet<BigDecimal>();

		if (consultarTarifasApte && filtro.getIdSoiAportante() != null)
		{
			agregarTarifasAportanteAdministradora(tarifas, filtro, filtro.getIdAdministradora());
		}
		else if (!consultarTarifasApte && tarifasApte != null)
		{
			for (BigDecimal tf : tarifas)
			{
				tarifasSet.add(tf);
			}

			for (BigDecimal tfApte : tarifasApte)
			{
				if (!tarifasSet.contains(tfApte))
				{
					tarifas.add(tfApte);
					tarifasSet.add(tfApte);
				}
			}
		}

		Collections.sort((ArrayList<BigDecimal>) tarifas, new TarifasSortComparator());

		return tarifas;
	}


	/**
	 * consulta las tarifas de salud de una administradora
	 * 
	 * @param filtro
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<BigDecimal> consultarTarifasAdministradoraSalud(TarifasCacheFilterDTO filtro) throws ApplicationException
	{
		// Goes through the two-argument overload, which turns null into an empty list, so unlike
		// the single-argument pension method no employer rates are fetched from the database.
		return consultarTarifasAdministradoraSalud(filtro, null);
	}


	/**
	 * consulta las tarifas de una administradora (fondo de pension o entidad promotora de salud) en el cache de tarifas de seguridad social
	 * 
	 * @param cache
	 * @param filtro
	 * @return
	 * @throws ApplicationException
	 */
	private Collection<BigDecimal> consultarTarifasAdministradoraSS(NamedCache cache, TarifasCacheFilterDTO filtro) throws ApplicationException
	{
		// Conditions collected here are joined with AND; the cotizante conditions are first joined
		// with OR into a single member of this list.
		ArrayList<Filter> filtrosCache = new ArrayList<Filter>();
		Collection<BigDecimal> resultado = new ArrayList<BigDecimal>();
		
		ArrayList<Filter> filtrosTpSubtpExtranjeria = new ArrayList<Filter>();
		boolean validarSubTp10 = false;
		
		// con subtipo de cotizante 12 solo se filtra por el subtipo
		if(filtro.getIdSoiSubtpCotizante()!=null && filtro.getIdSoiSubtpCotizante().equals(12))
		{
			validarSubTp10 = true;
		}

		// When the subtype is 12, the tipo and extranjeria fields of the filter are not used at
		// all.
		if(validarSubTp10)
		{
			Filter filtroSubTpCotizante = new EqualsFilter("getIdSoiSubtpCotizante", filtro.getIdSoiSubtpCotizante());
			filtrosTpSubtpExtranjeria.add(filtroSubTpCotizante);
		}
		else
		{
			if (filtro.getIdSoiTpCotizante() != null)
			{
				Filter filtroTpCotizante = new EqualsFilter("getIdSoiTpCotizante", filtro.getIdSoiTpCotizante());
				filtrosTpSubtpExtranjeria.add(filtroTpCotizante);
			}

			if (filtro.getIdSoiSubtpCotizante() != null)
			{
				Filter filtroSubTpCotizante = new EqualsFilter("getIdSoiSubtpCotizante", filtro.getIdSoiSubtpCotizante());
				filtrosTpSubtpExtranjeria.add(filtroSubTpCotizante);
			}

			if (filtro.getIdSoiExtranjeria() != null)
			{
				// The extranjeria id is matched against the cached subtype attribute, not against
				// a separate extranjeria attribute.
				Filter filtroExtranjeria = new EqualsFilter("getIdSoiSubtpCotizante", filtro.getIdSoiExtranjeria());
				filtrosTpSubtpExtranjeria.add(filtroExtranjeria);
			}
		}
		

	 // The OR is added only when at least one cotizante condition exists; with none, rows of every
	 // cotizante type match.
	 if (filtrosTpSubtpExtranjeria.size() > 0)
		{
			filtrosCache.add(new AnyFilter(filtrosTpSubtpExtranjeria.toArray(new Filter[0])));
		}


		if (filtro.getVigente() != null)
		{
			// The same vigente value must match both the rate flag and the administrator-rate
			// flag.
			Filter filtroVigencia = new EqualsFilter("getVigente", filtro.getVigente());
			filtrosCache.add(filtroVigencia);

			Filter filtroVigenciaAdmTarifa = new EqualsFilter("getVigenteAdmTarifa", filtro.getVigente());
			filtrosCache.add(filtroVigenciaAdmTarifa);
		}

		if (filtro.getFechaVigencia() != null)
		{
			// Start and end dates are both inclusive: a rate valid from 1 to 31 of a month matches
			// a requested date on either of those days.
			Filter filtroInicioVigAdmTarifa = new LessEqualsFilter("getFechaInicioVigAdmTarifa", filtro.getFechaVigencia());
			filtrosCache.add(filtroInicioVigAdmTarifa);

			Filter filtroFinVigAdmTarifa = new GreaterEqualsFilter("getFechaFinVigAdmTarifa", filtro.getFechaVigencia());
			filtrosCache.add(filtroFinVigAdmTarifa);
		}

		// The administrator id is always required, which the callers check before getting here.
		Filter filtroIdAdministradora = new EqualsFilter("getIdSoiAdministradora", filtro.getIdAdministradora());
		filtrosCache.add(filtroIdAdministradora);

		AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));

		// Each matching entry contributes its rate, so two rows with equal rates give two equal
		// entries in the result.
		Set<Map.Entry<String, AdministradoraTarifaDTO>> elementosCache = cache.entrySet(filtroTotal);

		for (Map.Entry<String, AdministradoraTarifaDTO> entradaCache : elementosCache)
		{
			AdministradoraTarifaDTO adminTarifaDto = entradaCache.getValue();
			resultado.add(adminTarifaDto.getTarifa());
		}

		return resultado;
	}


	/**
	 * consulta las tarifas de una administradora en un listado de tarifas ya cargado
	 * 
	 * @param listadoTarifas
	 * @param filtro
	 * @return
	 * @throws ApplicationException
	 */
	private Collection<BigDecimal> consultarTarifasAdministradoraSS(Collection<AdministradoraTarifaDTO> listadoTarifas, TarifasCacheFilterDTO filtro) throws ApplicationException
	{
		Collection<BigDecimal> resultado = new ArrayList<BigDecimal>();
		boolean validarSubTp10 = false;
		
		// Applies the same subtype-12 rule as the cache query, but checked row by row in memory.
		if(filtro.getIdSoiSubtpCotizante()!=null && filtro.getIdSoiSubtpCotizante().equals(12))
		{
			validarSubTp10 = true;
		}

		boolean filtroIdAdministradora = false;
		boolean filtroSubtipoCotizante = false;
		boolean filtroTipoCotizante = false;
		boolean filtroExtranjeriaCotizante = false;
		boolean filtroVigencia = false;
		boolean filtroVigenciaAdmTarifa = false;
		boolean filtroFechaVigencia = false;

		for (AdministradoraTarifaDTO tf : listadoTarifas)
		{
			// The filter's administrator id is known to be non-null from the caller's check, so
			// equals is called on it and a row with a null id simply fails.
			filtroIdAdministradora = filtro.getIdAdministradora().equals(tf.getIdSoiAdministradora());

			// Each cotizante match needs both sides non-null, so a null on either side never
			// counts as equal.
			filtroSubtipoCotizante = tf.getIdSoiSubtpCotizante() != null && filtro.getIdSoiSubtpCotizante() != null && filtro.getIdSoiSubtpCotizante().equals(tf.getIdSoiSubtpCotizante());

			filtroTipoCotizante = tf.getIdSoiTpCotizante() != null && filtro.getIdSoiTpCotizante() != null && filtro.getIdSoiTpCotizante().equals(tf.getIdSoiTpCotizante());

			filtroExtranjeriaCotizante = tf.getIdSoiSubtpCotizante() != null && filtro.getIdSoiExtranjeria() != null && filtro.getIdSoiExtranjeria().equals(tf.getIdSoiSubtpCotizante());

			// A null vigente in the filter removes this condition, as the cache query does by not
			// adding the filter.
			filtroVigencia = filtro.getVigente() == null || (tf.getVigente() != null && filtro.getVigente() != null && tf.getVigente().equals(filtro.getVigente()));

			filtroVigenciaAdmTarifa = filtro.getVigente() == null || (tf.getVigenteAdmTarifa() != null && filtro.getVigente() != null && tf.getVigenteAdmTarifa().equals(filtro.getVigente()));

			// As in the cache query, both date bounds here are inclusive: a rate whose start or
			// end date equals the requested date is kept.
			filtroFechaVigencia = filtro.getFechaVigencia() == null || (tf.getFechaInicioVigAdmTarifa() != null && tf.getFechaFinVigAdmTarifa() != null && filtro.getFechaVigencia() != null
					&& !filtro.getFechaVigencia().after(tf.getFechaFinVigAdmTarifa()) && !filtro.getFechaVigencia().before(tf.getFechaInicioVigAdmTarifa()));

			// Unlike the cache query, a filter with none of tipo, subtipo or extranjeria set
			// matches no row here, because the OR below needs one of them to be true.
			if (filtroIdAdministradora && filtroFechaVigencia && filtroVigencia && filtroVigenciaAdmTarifa)
			{
							
				// Subtype-12 example: a row with subtype 12 and the same administrator is kept; a
				// row matching only the tipo is dropped.
				if (validarSubTp10 &&
						filtroSubtipoCotizante &&
						filtroIdAdministradora && 
						filtroFechaVigencia &&
						filtroVigencia &&
						filtroVigenciaAdmTarifa)
				{
					resultado.add(tf.getTarifa());					
				}
				else if (!validarSubTp10 &&
						filtroIdAdministradora && 
						filtroFechaVigencia &&
						filtroVigencia &&
						filtroVigenciaAdmTarifa &&
						(filtroTipoCotizante || filtroSubtipoCotizante || filtroExtranjeriaCotizante))					
				{					
						resultado.add(tf.getTarifa());					
				}				
				
			}
		
		}

		return resultado;
	}


	/**
	 * agrega la tarifa registrada por el aportante para su administradora
	 * 
	 * @param tarifas
	 * @param filtro
	 * 
	 * @throws ApplicationException
	 */
	private void agregarTarifasAportanteAdministradora(Collection<BigDecimal> tarifas, TarifasCacheFilterDTO filtro, Integer idAdministradora) throws ApplicationException
	{
		// Merges the employer's database rates into tarifas in place, skipping rates already
		// present.
		Set<BigDecimal> tarifasSet = new HashSet<BigDecimal>();
		// Opens a database connection on each call and throws when idAdministradora is null.
		Collection<BigDecimal> tarifasApte = consultarTarifasApteAdministradora(filtro, idAdministradora);

		if (tarifas != null)
		{
			for (BigDecimal tf : tarifas)
			{
				tarifasSet.add(tf);
			}
		}

		for (BigDecimal tfApte : tarifasApte)
		{
			if (!tarifasSet.contains(tfApte))
			{
				tarifas.add(tfApte);
				tarifasSet.add(tfApte);
			}
		}
	}



	/**
	 * consulta las clases de riesgo de una vigencia y fecha de vigencia especifica
	 * 
	 * @param vigencia
	 * @param fechaVigencia
	 * @return Collection<RiesgoClaseVO>
	 * @throws ApplicationException
	 */
	public Collection<RiesgoClaseVO> consultarClasesRiesgo(Integer vigencia, Calendar fechaVigencia) throws ApplicationException
	{
		// Returns risk classes from the cache, optionally filtered by vigente and by a date inside
		// the class's validity range, sorted with ClaseRiesgoSortComparator.
		NamedCache cacheClasesRiesgo = ClasesRiesgoCacheMngr.getInstance().getCache();
		ArrayList<Filter> filtrosCache = new ArrayList<Filter>();
		Collection<RiesgoClaseVO> resultado = new ArrayList<RiesgoClaseVO>();

		if (vigencia != null)
		{
			Filter filtroVigencia = new EqualsFilter("getVigente", vigencia);
			filtrosCache.add(filtroVigencia);
		}

		if (fechaVigencia != null)
		{
			// Both bounds are inclusive; the end bound is read through getFechaFinVigenciaNotNull.
			Filter filtroInicioVigencia = new LessEqualsFilter("getFechaInicioVigencia", fechaVigencia);
			filtrosCache.add(filtroInicioVigencia);

			Filter filtroFinVigencia = new GreaterEqualsFilter("getFechaFinVigenciaNotNull", fechaVigencia);
			filtrosCache.add(filtroFinVigencia);
		}

		// With both arguments null the AllFilter gets no members.
		AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));

		Set<Map.Entry<Integer, RiesgoClaseVO>> elementosCache = cacheClasesRiesgo.entrySet(filtroTotal);

		for (Map.Entry<Integer, RiesgoClaseVO> entradaCache : elementosCache)
		{
			RiesgoClaseVO claseRiesgo = entradaCache.getValue();
			resultado.add(claseRiesgo);
		}

		// The cast holds because resultado is created as an ArrayList above.
		Collections.sort((ArrayList<RiesgoClaseVO>) resultado, new ClaseRiesgoSortComparator());

		return resultado;
	}


	/**
	 * consulta el tipo de descuento por devartamento y meses de exitencia (ley 1429)
	 * 
	 * @param codDptoApte
	 * @param numMesesExistencia
	 * @param itemDescuento
	 * 
	 * @return BigDecimal
	 */
	public BigDecimal consultarDescuentoLey1429PorDeptoYExistencia(String codDptoApte, Integer numMesesExistencia, ComponenteLiquidacionDescuentoType itemDescuento) throws ApplicationException
	{
		// Looks up one discount value by liquidation component, department and the number of
		// months the employer has existed.
		NamedCache descuentos1429Cache = DescuentosLey1429CacheMngr.getInstance().getCache();
		ArrayList<Filter> filtrosCache = new ArrayList<Filter>();
		DescuentoLey1429DTO descuentoDto = null;

		logger.debug("<<CfgTarifasCoherence>> consultarDescuentoLey1429PorDeptoYExistencia() -> codDptoApte=" + codDptoApte + ", numMesesExistencia=" + numMesesExistencia);

		// Negative months are logged and answered with a zero discount instead of querying the
		// cache.
		if (numMesesExistencia < 0)
		{
			logger.warn("Se solicito descuento ley 1429 para meses de existencia negativos: " + numMesesExistencia);
			return BigDecimal.ZERO;
		}

		filtrosCache.add(new EqualsFilter("getIdComponenteLiquidacion", itemDescuento.getCod()));
		filtrosCache.add(new EqualsFilter("getCodDepartamento", codDptoApte));
		// The month range is closed below and open above: with ranges [0, 12) and [12, 24), 12
		// months falls in the second one only.
		filtrosCache.add(new LessEqualsFilter("getLimiteInferior", numMesesExistencia));
		filtrosCache.add(new GreaterFilter("getLimiteSuperior", numMesesExistencia));

		AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));
		Set<Map.Entry<String, DescuentoLey1429DTO>> elementosCache = descuentos1429Cache.entrySet(filtroTotal);

		// No matching row is an error carrying the department and months, not a zero discount.
		if (elementosCache.isEmpty())
		{
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.DESCUENTO_LEY1429_NO_ENCONTRADO, new Object[]
			{ codDptoApte, numMesesExistencia });
		}

		// Only the first entry the set yields is used; if several rows match, which one wins
		// depends on the set's iteration order.
		for (Iterator<Map.Entry<String, DescuentoLey1429DTO>> iterator = elementosCache.iterator(); iterator.hasNext();)
		{
			Map.Entry<String, DescuentoLey1429DTO> entradaCache = iterator.next();
			descuentoDto = entradaCache.getValue();
			break;
		}

		return descuentoDto.getDescuento();
	}



	/**
	 * Builds a nested AND filter over the SLNCOM cache for health rates of one administrator,
	 * whose subsystem must be health.
	 */
	public Collection<BigDecimal> consultarTarifasSaludSLNCOM(TarifasCacheFilterDTO filtro) throws ApplicationException
	{
		if (filtro == null)
		{
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FILTRO_CONSULTA_CACHE_ADMIN_NULO);
		}

		if (filtro.getIdAdministradora() == null)
		{
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FILTRO_CACHE_ID_ADMINISTRADORA_NULO);
		}

		ArrayList<Filter> filtrosCache = new ArrayList<Filter>();
		Collection<BigDecimal> resultado = new ArrayList<BigDecimal>();
		ArrayList<Filter> filtrosTpSubtpExtranjeria = new ArrayList<Filter>();
		NamedCache cache = AdmTarifasSLNCOMCacheMngr.getInstance().getCache();
		Filter filtroTpCotizante = null ;
		Filter filtroSubTpCotizante = null;
		Filter andFilterVigencia = null;
		Filter andFilterVigenciaTipoCotizante = null ;
		Filter andFilterVigenciaSubTipoCotizante = null;
		Filter filterSubsistemaAdministradora = null ;
		Filter filtroAndTotal = null ;

		if (filtro.getIdSoiTpCotizante() != null)
		{
			filtroTpCotizante = new EqualsFilter("getIdSoiTpCotizante", filtro.getIdSoiTpCotizante());
		}

		// A subtype filter is built only for the ID_SUBTP_CZTE_COL_RES_EXTERIOR subtype; other
		// subtypes add no subtype condition.
		if (filtro.getIdSoiSubtpCotizante() != null && filtro.getIdSoiSubtpCotizante().equals(ConfiguracionConstantes.ID_SUBTP_CZTE_COL_RES_EXTERIOR))
		{
			filtroSubTpCotizante = new EqualsFilter("getIdSoiSubtpCotizante", filtro.getIdSoiSubtpCotizante());
		}

		// When extranjeria is 7, its value replaces any subtype filter built above and is matched
		// against the subtype attribute.
		if (filtro.getIdSoiExtranjeria() != null && filtro.getIdSoiExtranjeria().equals(7))
		{
			filtroSubTpCotizante = new EqualsFilter("getIdSoiSubtpCotizante", filtro.getIdSoiExtranjeria());
		}

		// getVigente is added to the top-level list directly, while the pair with
		// getVigenteAdmTarifa is only applied if it is combined into a cotizante filter below.
		if (filtro.getVigente() != null)
		{
			Filter filtroVigencia = new EqualsFilter("getVigente", filtro.getVigente());
			filtrosCache.add(filtroVigencia);
			Filter filtroVigenciaAdmTarifa = new EqualsFilter("getVigenteAdmTarifa", filtro.getVigente());
			andFilterVigencia = new AndFilter(filtroVigenciaAdmTarifa , filtroVigencia);
		}
		
		// With the tipo-subtipo flag set, a cotizante condition exists only when both tipo and
		// subtype filters were built; otherwise no cotizante restriction applies.
		if(filtro.isFiltroTipoSubtipoCot())
		{
			if(filtroSubTpCotizante!=null &&  filtroTpCotizante!= null)
			{
				andFilterVigenciaSubTipoCotizante = combinarFiltrosAnd(filtroSubTpCotizante, andFilterVigencia);
				andFilterVigenciaTipoCotizante = new AndFilter(filtroTpCotizante, andFilterVigenciaSubTipoCotizante);
			}
		
		}
		else
		{
			// A subtype filter alone is used without the tipo; a tipo without subtype is paired
			// with a subtype equal to null, so only rows with no subtype match.
			if(filtroSubTpCotizante!=null)
			{
				
				andFilterVigenciaTipoCotizante = combinarFiltrosAnd(filtroSubTpCotizante, andFilterVigencia);
			}
			else if(filtroTpCotizante!= null)
			{
				filtroSubTpCotizante = new EqualsFilter("getIdSoiSubtpCotizante", null);
				andFilterVigenciaSubTipoCotizante = combinarFiltrosAnd(filtroSubTpCotizante, andFilterVigencia);
				andFilterVigenciaTipoCotizante = new AndFilter(filtroTpCotizante, andFilterVigenciaSubTipoCotizante);			
			}
		}

		Filter filtroIdSubsistema = new EqualsFilter("getAdministradora.getIdSoiSubsistema", ConfiguracionConstantes.SUBSISTEMA_SALUD);
		Filter filtroIdAdministradora = new EqualsFilter("getIdSoiAdministradora", filtro.getIdAdministradora());
		// Administrator id and health subsystem are always required, so combinarFiltrosAnd below
		// never returns null.
		filterSubsistemaAdministradora = new AndFilter(filtroIdAdministradora, filtroIdSubsistema);
		
		// The combined filter includes andFilterVigenciaTipoCotizante only when it was built; its
		// construction depends on vigente and on the cotizante fields above.
		filtroAndTotal = combinarFiltrosAnd(andFilterVigenciaTipoCotizante, filterSubsistemaAdministradora);
		filtrosCache.add(filtroAndTotal);
	

		AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));

		Set<Map.Entry<String, AdministradoraTarifaDTO>> elementosCache = cache.entrySet(filtroTotal);

		for (Map.Entry<String, AdministradoraTarifaDTO> entradaCache : elementosCache)
		{
			AdministradoraTarifaDTO adminTarifaDto = entradaCache.getValue();
			// Equal rates are stored once; the check uses BigDecimal.equals, so values differing
			// only in scale are both kept.
			if (!resultado.contains(adminTarifaDto.getTarifa()))
			{
				resultado.add(adminTarifaDto.getTarifa());
			}
		}
		Collections.sort((ArrayList<BigDecimal>)resultado, new TarifasSortComparator());
	
		return resultado;
	}
	
	
	/**
	 * Pension counterpart of the SLNCOM query, restricted by tipo and vigente only and requiring
	 * the pension subsystem.
	 */
	public Collection<BigDecimal> consultarTarifasPensionSLNCOM(TarifasCacheFilterDTO filtro) throws ApplicationException
	{
		if (filtro == null)
		{
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FILTRO_CONSULTA_CACHE_ADMIN_NULO);
		}

		if (filtro.getIdAdministradora() == null)
		{
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FILTRO_CACHE_ID_ADMINISTRADORA_NULO);
		}

		ArrayList<Filter> filtrosCache = new ArrayList<Filter>();
		Collection<BigDecimal> resultado = new ArrayList<BigDecimal>();
		NamedCache cache = AdmTarifasSLNCOMCacheMngr.getInstance().getCache();
		Filter filtroTpCotizante = null ;
		Filter andFilterVigencia = null;
		Filter andFilterVigenciaTipoCotizante = null ;
		Filter filterSubsistemaAdministradora = null ;
		Filter filtroAndTotal = null ;

		if (filtro.getIdSoiTpCotizante() != null)
		{
			filtroTpCotizante = new EqualsFilter("getIdSoiTpCotizante", filtro.getIdSoiTpCotizante());
		}

	

		if (filtro.getVigente() != null)
		{
			Filter filtroVigencia = new EqualsFilter("getVigente", filtro.getVigente());
			// As in the health variant, getVigenteAdmTarifa is applied only when a tipo filter
			// exists to combine it with.
			filtrosCache.add(filtroVigencia);
			Filter filtroVigenciaAdmTarifa = new EqualsFilter("getVigenteAdmTarifa", filtro.getVigente());
			andFilterVigencia = new AndFilter(filtroVigenciaAdmTarifa , filtroVigencia);
		}
		
		if(filtroTpCotizante!= null)
		{
				andFilterVigenciaTipoCotizante = combinarFiltrosAnd(filtroTpCotizante, andFilterVigencia);
		}
		

		Filter filtroIdSubsistema = new EqualsFilter("getAdministradora.getIdSoiSubsistema", ConfiguracionConstantes.SUBSISTEMA_PENSION);
		Filter filtroIdAdministradora = new EqualsFilter("getIdSoiAdministradora", filtro.getIdAdministradora());
		filterSubsistemaAdministradora = new AndFilter(filtroIdAdministradora, filtroIdSubsistema);
		
		filtroAndTotal = combinarFiltrosAnd(andFilterVigenciaTipoCotizante, filterSubsistemaAdministradora);
		filtrosCache.add(filtroAndTotal);
	

		AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));

		Set<Map.Entry<String, AdministradoraTarifaDTO>> elementosCache = cache.entrySet(filtroTotal);

		for (Map.Entry<String, AdministradoraTarifaDTO> entradaCache : elementosCache)
		{
			AdministradoraTarifaDTO adminTarifaDto = entradaCache.getValue();
			// Rates are not deduplicated here, unlike the health SLNCOM query.
			resultado.add(adminTarifaDto.getTarifa());
		}
		Collections.sort((ArrayList<BigDecimal>)resultado, new TarifasSortComparator());
	
		return resultado;
	}
	
	
	/**
	 * Combines two filters with AND, leaving out whichever of them is null.
	 */
	private static Filter combinarFiltrosAnd(Filter filtroA, Filter filtroB)
	{
		if (filtroA == null)
		{
			return filtroB;
		}
		if (filtroB == null)
		{
			return filtroA;
		}
		return new AndFilter(filtroA, filtroB);
	}
	
	
	/**
	 * Returns fixed rates without reading any cache: 0.04 always, followed by 0 when
	 * idSoiExtranjeria is non-null, for example [0.04, 0] for any non-null id.
	 */
	public Collection<BigDecimal> consultarTarifasSaludLey1607AportanteClaseD(Integer idSoiExtranjeria) throws ApplicationException
	{
		Collection<BigDecimal> resultado = new ArrayList<BigDecimal>();
		// BigDecimal.valueOf(double) goes through the double's string form, so the value is 0.04
		// with scale 2.
		BigDecimal cuatro = BigDecimal.valueOf(0.04);
		BigDecimal zero = BigDecimal.ZERO;
		resultado.add(cuatro);
		
		if(idSoiExtranjeria != null)
		{
			resultado.add(zero);
		}
		
		return resultado;
	
	}
	
	
	/**
	 * Queries the tax-reform rate cache for one health administrator, filtered by tipo,
	 * extranjeria and vigente when present.
	 */
	public Collection<BigDecimal> consultarTarifasSaludLey1607(TarifasCacheFilterDTO filtro) throws ApplicationException
	{
		
		if (filtro == null)
		{
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FILTRO_CONSULTA_CACHE_ADMIN_NULO);
		}

		if (filtro.getIdAdministradora() == null)
		{
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FILTRO_CACHE_ID_ADMINISTRADORA_NULO);
		}

		ArrayList<Filter> filtrosCache = new ArrayList<Filter>();
		Collection<BigDecimal> resultado = new ArrayList<BigDecimal>();
		Set<BigDecimal> resultadoSet = new HashSet<BigDecimal>();
		Filter filtroTpCotizante = null;
		Filter filtroExtranjeria = null;
		Filter filtroOrExtranjeriaTpCotizante = null;
		Filter filtroVigencia = null;
		Filter filtroIdSubsistema = null;
		Filter filtroIdAdministradora = null;		
		NamedCache cache = AdmTarifasReformaTribCacheMngr.getInstance().getCache();
		
		// With both tipo and extranjeria set, a row matching either one is kept; the extranjeria
		// id is compared against the subtype attribute.
		if (filtro.getIdSoiTpCotizante() != null && filtro.getIdSoiExtranjeria() != null )
		{
			filtroTpCotizante = new EqualsFilter("getIdSoiTpCotizante", filtro.getIdSoiTpCotizante());
			filtroExtranjeria = new EqualsFilter("getIdSoiSubtpCotizante", filtro.getIdSoiExtranjeria());
			filtrosCache.add(new OrFilter(filtroTpCotizante, filtroExtranjeria));
		}
		else if(filtro.getIdSoiTpCotizante() != null)
		{
			filtroTpCotizante = new EqualsFilter("getIdSoiTpCotizante", filtro.getIdSoiTpCotizante());
			filtrosCache.add(filtroTpCotizante);
		}
		else if(filtro.getIdSoiExtranjeria() != null)
		{
			filtroExtranjeria  = new EqualsFilter("getIdSoiSubtpCotizante", filtro.getIdSoiExtranjeria());
			filtrosCache.add(filtroExtranjeria);
		}
		
		// Only getVigente is checked here; the administrator-rate vigente flag is not used in this
		// query.
		if (filtro.getVigente() != null)
		{
			filtroVigencia = new EqualsFilter("getVigente", filtro.getVigente());
			filtrosCache.add(filtroVigencia);							
		}
		
		filtroIdSubsistema = new EqualsFilter("getAdministradora.getIdSoiSubsistema", ConfiguracionConstantes.SUBSISTEMA_SALUD);		
		filtroIdAdministradora = new EqualsFilter("getIdSoiAdministradora", filtro.getIdAdministradora());
	
		filtrosCache.add(filtroIdSubsistema);
		filtrosCache.add(filtroIdAdministradora);
		
		AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));
		Set<Map.Entry<String, AdministradoraTarifaDTO>> elementosCache = cache.entrySet(filtroTotal);
	

		for (Map.Entry<String, AdministradoraTarifaDTO> entradaCache : elementosCache)
		{
			AdministradoraTarifaDTO adminTarifaDto = entradaCache.getValue();		
			// The HashSet gives constant-time duplicate checks, while the list keeps the values
			// for sorting.
			if(!resultadoSet.contains(adminTarifaDto.getTarifa()))
			{
				resultadoSet.add(adminTarifaDto.getTarifa());
				resultado.add(adminTarifaDto.getTarifa());
			}
		}
		
		Collections.sort((ArrayList<BigDecimal>)resultado, new TarifasSortComparator());		
	
		return resultado;
	}
	
	
	/**
	 * Returns every tax-reform rate row in the health subsystem, across all administrators, as
	 * full DTOs rather than just rates.
	 */
	public Collection<AdministradoraTarifaDTO> consultarAdministradorasTarifasSaludLey1607() throws ApplicationException
	{
		// The filter is freshly constructed, so the vigente condition below is added only if a new
		// TarifasCacheFilterDTO already reports a non-null vigente.
		TarifasCacheFilterDTO filtro = new TarifasCacheFilterDTO();
		ArrayList<Filter> filtrosCache = new ArrayList<Filter>();
		Collection<AdministradoraTarifaDTO> resultado = new ArrayList<AdministradoraTarifaDTO>();		
		Filter filtroVigencia = null;
		Filter filtroIdSubsistema = null;		
		NamedCache cache = AdmTarifasReformaTribCacheMngr.getInstance().getCache();
		
		if (filtro.getVigente() != null)
		{
			filtroVigencia = new EqualsFilter("getVigente", filtro.getVigente());
			filtrosCache.add(filtroVigencia);							
		}
		
		filtroIdSubsistema = new EqualsFilter("getAdministradora.getIdSoiSubsistema", ConfiguracionConstantes.SUBSISTEMA_SALUD);		
		filtrosCache.add(filtroIdSubsistema);
		
		AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));
		Set<Map.Entry<String, AdministradoraTarifaDTO>> elementosCache = cache.entrySet(filtroTotal);
	

		for (Map.Entry<String, AdministradoraTarifaDTO> entradaCache : elementosCache)
		{
			AdministradoraTarifaDTO adminTarifaDto = entradaCache.getValue();	
			resultado.add(adminTarifaDto);			
		}	
	
		// The rows are returned in the cache's iteration order, unsorted.
		return resultado;
	}

}
