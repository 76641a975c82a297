/*
 * Loads health tariff rows from the database into a named Coherence cache and serves that cache to
 * callers. The first getInstance call builds the single instance, which loads the data and then
 * adds the lookup indexes. refrescarCache reloads the rows into the same cache. Each row is stored
 * under the key "idSoiAdministradora;idSoiAdmTarifa".
 */
package com.welvenex.cfg.biz.cache;

import com.welvenex.cfg.biz.roe.OracleAdministradoraSaludROE;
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
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Cache para las tarifas de salud
 * 
 */
public class AdmTarifasSaludCacheMngr implements CacheRefrescable
{
    private static AdmTarifasSaludCacheMngr instance = null;
    /**
     * Naming the cache after the fully qualified class means the loader and getCache reach the
     * same cache.
     */
    private final String NOMBRE_CACHE = this.getClass().getName();
    private final static Logger logger = Logger.getLogger(AdmTarifasSaludCacheMngr.class.getName());
    private static final int BUFFER_SIZE = 500;

    private AdmTarifasSaludCacheMngr()
    {
	cargarCfgAdmTarifasSalud();
	//Agregando indices al cache
	NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
	addIndex(cache);
    }

    public static AdmTarifasSaludCacheMngr getInstance()
    {
	if(instance == null)
	{
	    instance = new AdmTarifasSaludCacheMngr();
	}

	return instance;
    }

    /**
     * Obtiene las administradoras de tarifas salud y las carga en el cache
     */
    private void cargarCfgAdmTarifasSalud()
    {
	Connection conn = null;
	try
	{
	    ArrayList<AdministradoraTarifaDTO> admins = null;
	    conn = ConnectionFactory.getConnection();
	    OracleAdministradoraSaludROE admsaludRoe = new OracleAdministradoraSaludROE(conn);
	    // If the query throws, the exception leaves before the cache is cleared, so the previous
	    // contents stay.
	    admins = (ArrayList<AdministradoraTarifaDTO>) admsaludRoe.consultarAdministradorasSalud();
	    NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
	    //Se limpia el cache
	    cache.clear();
	    //Create a new buffer
	    Map<String, AdministradoraTarifaDTO> buffer = new HashMap<String, AdministradoraTarifaDTO>(admins.size());
	    //key for the cache
	    StringBuilder claveAdmin = null;

	    for(int i = 0; i < admins.size(); i++)
	    {

		final AdministradoraTarifaDTO admin = admins.get(i);
		claveAdmin = new StringBuilder();
		// When two rows give the same key, the later row overwrites the earlier one.
		claveAdmin.append(admin.getIdSoiAdministradora()).append(";").append(admin.getIdSoiAdmTarifa()); //cache key

		//Put into buffer, flushed to the cache every BUFFER_SIZE entries
		buffer.put(claveAdmin.toString(), admin);

		// Flushes happen at index 0 and then every 500 rows; for 1201 rows the writes are 1, 500,
		// 500 and a final 200.
		if(i % BUFFER_SIZE == 0)
		{
		    cache.putAll(buffer);
		    buffer.clear();
		}
	    }

	    // Writes the rows left after the last flush; an empty result leaves the cleared cache
	    // empty.
	    cache.putAll(buffer);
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
		    // A failure to close the connection is only logged, so a completed load is not
		    // reported as failed.
		    logger.warn(se);
		}
	    }
	}
    }

    /**
     * Agrega los indices del cache de tarifas salud
     * 
     * @param cache
     */
    private void addIndex(NamedCache cache)
    {
	ValueExtractor extractorTpCotizante = new ReflectionExtractor("getIdSoiTpCotizante");
	// false asks for an unordered index, and the null comparator goes with that.
	cache.addIndex(extractorTpCotizante, false, null);

	ValueExtractor extractorSubtpCotizante = new ReflectionExtractor("getIdSoiSubtpCotizante");
	cache.addIndex(extractorSubtpCotizante, false, null);

	ValueExtractor extractorAdmVigente = new ReflectionExtractor("getVigente");
	cache.addIndex(extractorAdmVigente, false, null);

	ValueExtractor extractorAdmAplica = new ReflectionExtractor("getAplicaPnllaCorrecciones");
	cache.addIndex(extractorAdmAplica, false, null);
    }

    /**
     * Obtiene el cache de las tarifas salud
     */
    public NamedCache getCache()
    {
	NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
	return cache;
    }

    @Override
    public void refrescarCache() throws ApplicationException
    {
	// This reloads the data only; it does not add the indexes again.
	cargarCfgAdmTarifasSalud();
    }
}
