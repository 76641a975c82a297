package com.welvenex.cfg.biz.cache;

import com.welvenex.cfg.biz.roe.OracleAdministradoraPensionROE;
import com.welvenex.cfg.biz.transfer.AdministradoraTarifaDTO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;
import com.tangosol.util.ValueExtractor;
import com.tangosol.util.extractor.ReflectionExtractor;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Singleton that loads the pension tariffs per administradora into a named Coherence cache. The
 * cache name is this class's fully qualified name.
 */
public class AdmTarifasPensionCacheMngr implements CacheRefrescable
{
    private static AdmTarifasPensionCacheMngr instance = null;
    private final String NOMBRE_CACHE = this.getClass().getName();
    private final static Logger logger = Logger.getLogger(AdmTarifasPensionCacheMngr.class.getName());
    private static final int BUFFER_SIZE = 500;

    private AdmTarifasPensionCacheMngr()
    {
	cargarCfgAdministradorasTarifas();
	//Agregando indices al cache
	NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
	addIndex(cache);
    }

    /**
     * The lazy initialisation is not synchronized, so two threads arriving together can each build
     * an instance and load the cache twice.
     */
    public static AdmTarifasPensionCacheMngr getInstance()
    {
	if(instance == null)
	{
	    instance = new AdmTarifasPensionCacheMngr();
	}

	return instance;
    }

    /**
     * Obtiene las administradoras de tarifas pensiones y las carga en el cache
     */
    private void cargarCfgAdministradorasTarifas()
    {
	Connection conn = null;

	try
	{
	    conn = ConnectionFactory.getConnection();
	    OracleAdministradoraPensionROE admPensionRoe = new OracleAdministradoraPensionROE(conn);
	    NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
	    // The cache is updated in place: entries are overwritten and stale keys are removed only
	    // after a successful database read, so a failed query leaves the previous tariffs in place.
	    @SuppressWarnings("unchecked")
	    ArrayList<AdministradoraTarifaDTO> admins = (ArrayList<AdministradoraTarifaDTO>) admPensionRoe.consultarTodasAdministradorasPension();
	    //Create a new buffer
	    Map<String, AdministradoraTarifaDTO> buffer = new HashMap<String, AdministradoraTarifaDTO>(admins.size());
	    //key for the cache
	    StringBuilder claveAdmin = null;
	    //keys loaded in this pass
	    Set<String> clavesVigentes = new HashSet<String>(admins.size());

	    for(int i = 0; i < admins.size(); i++)
	    {

		final AdministradoraTarifaDTO admin = admins.get(i);
		claveAdmin = new StringBuilder();
		// The key is "idAdministradora;idAdmTarifa", for example "12;3". Two rows with the same
		// pair overwrite each other, and the last one read wins.
		claveAdmin.append(admin.getIdSoiAdministradora()).append(";").append(admin.getIdSoiAdmTarifa()); //cache key

		//Put into buffer, flushed to the cache every BUFFER_SIZE entries
		buffer.put(claveAdmin.toString(), admin);
		clavesVigentes.add(claveAdmin.toString());

		// Because the test is i % 500 == 0, the first flush happens at i=0 with a single entry,
		// then at i=500 with 500 entries. The put after the loop writes the remainder and does
		// nothing if the list is empty.
		if(i % BUFFER_SIZE == 0)
		{
		    cache.putAll(buffer);
		    buffer.clear();
		}
	    }

	    cache.putAll(buffer);

	    //Se quitan del cache las claves que ya no existen
	    for(Object clave : new ArrayList<Object>(cache.keySet()))
	    {
		if(!clavesVigentes.contains(clave))
		{
		    cache.remove(clave);
		}
	    }
	}
	finally
	{
	    if(conn != null)
	    {
		try
		{
		    conn.close();
		}
		catch(SQLException se)
		{
		    logger.warn(se);
		}
	    }
	}
    }

    /**
     * Agrega un indices al cache de las tarifas de pension
     * 
     * @param cache
     */
    private void addIndex(NamedCache cache)
    {
	// These indexes let filters on type, subtype, vigente and aplica-correcciones avoid
	// deserialising every entry. The names must match getters on AdministradoraTarifaDTO.
	ValueExtractor extractorTpCotizante = new ReflectionExtractor("getIdSoiTpCotizante");
	cache.addIndex(extractorTpCotizante, false, null);

	ValueExtractor extractorSubtpCotizante = new ReflectionExtractor("getIdSoiSubtpCotizante");
	cache.addIndex(extractorSubtpCotizante, false, null);

	ValueExtractor extractorAdmVigente = new ReflectionExtractor("getVigente");
	cache.addIndex(extractorAdmVigente, false, null);

	ValueExtractor extractorAdmAplica = new ReflectionExtractor("getAplicaPnllaCorrecciones");
	cache.addIndex(extractorAdmAplica, false, null);
    }

    /**
     * Obtiene el cache de las tarifas de pensiones
     */
    public NamedCache getCache()
    {
	NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
	return cache;
    }

    @Override
    public void refrescarCache() throws ApplicationException
    {
	cargarCfgAdministradorasTarifas();
    }
}
