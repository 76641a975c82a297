package com.welvenex.cfg.biz.cache;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.roe.OracleAdministradoraCCFROE;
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
 * Administradoras CCF
 * 
 */
public class AdministradorasCcfCacheMngr implements CacheRefrescable
{

    /**
     * Singleton for CCF administradoras with their coverage. The loader method is named for salud
     * but loads CCF coverage rows.
     */
    private static AdministradorasCcfCacheMngr instance = null;
    private final String NOMBRE_CACHE = this.getClass().getName();
    private final static Logger logger = Logger.getLogger(AdministradorasCcfCacheMngr.class.getName());
    private static final int BUFFER_SIZE = 500;

    private AdministradorasCcfCacheMngr()
    {
	cargarAdministradorasSalud();
	//Agregando indices al cache
	NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
	addIndex(cache);
    }

    public static AdministradorasCcfCacheMngr getInstance()
    {
	if(instance == null)
	{
	    instance = new AdministradorasCcfCacheMngr();
	}

	return instance;
    }

    /**
     * Obtiene las administradoras CCF con su cobertura y las carga en el cache
     */
    private void cargarAdministradorasSalud()
    {
	Connection conn = null;

	try
	{
	    conn = ConnectionFactory.getConnection();
	    OracleAdministradoraCCFROE admsaludRoe = new OracleAdministradoraCCFROE(conn);
	    NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
	    ArrayList<AdministradoraVO> admins = (ArrayList<AdministradoraVO>) admsaludRoe.consultarTodasAdministradorasCcfCobertura();
	    //Se limpia el cache
	    // The cache is cleared only after the query, so a failing query leaves the previous
	    // contents in place.
	    cache.clear();
	    //Create a new buffer
	    Map<String, AdministradoraVO> buffer = new HashMap<String, AdministradoraVO>(admins.size());
	    //key for the cache
	    StringBuilder claveAdmin = null;

	    for(int i = 0; i < admins.size(); i++)
	    {

		final AdministradoraVO admin = admins.get(i);
		claveAdmin = new StringBuilder();
		// This key uses ',' rather than ';', giving "idAdministradora,idAdmCobertura", for example
		// "5,40". Lookups by key must use the comma form.
		claveAdmin.append(admin.getIdSoiAdministradora()).append(",").append(admin.getIdSoiAdmCobertura()); //cache key

		//Put into buffer, flushed to the cache every BUFFER_SIZE entries
		buffer.put(claveAdmin.toString(), admin);

		// The flush fires at i=0 and then every 500 entries. The last putAll stores the remainder.
		if(i % BUFFER_SIZE == 0)
		{
		    cache.putAll(buffer);
		    buffer.clear();
		}
	    }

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
		    logger.warn(se);
		}
	    }
	}
    }

    /**
     * Agrega indices de Administradoras CCF
     * 
     * @param cache
     */
    private void addIndex(NamedCache cache)
    {
	// Indexing on the coverage municipality serves consultas of CCF administradoras by municipio
	// without a full scan.
	ValueExtractor extractorMunicipio = new ReflectionExtractor("getIdSoiMunicipioCobertura");
	cache.addIndex(extractorMunicipio, false, null);

	ValueExtractor extractorAdmVigente = new ReflectionExtractor("getVigente");
	cache.addIndex(extractorAdmVigente, false, null);

    }

    /**
     * Obtiene el cache de Administradoras CCF
     */
    public NamedCache getCache()
    {
	NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
	return cache;
    }

    @Override
    public void refrescarCache() throws ApplicationException
    {
	cargarAdministradorasSalud();
    }
}
