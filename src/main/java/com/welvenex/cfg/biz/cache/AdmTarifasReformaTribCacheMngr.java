package com.welvenex.cfg.biz.cache;

import com.welvenex.cfg.biz.roe.OracleTarifasReformaTribROE;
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
 * Cache para las tarifas de Reforma Tributaria
 * 
 */
public class AdmTarifasReformaTribCacheMngr implements CacheRefrescable
{

    /**
     * Lazy singleton, but the constructor is public, so "new" also triggers a full reload and adds
     * the indexes again.
     */
    private static AdmTarifasReformaTribCacheMngr instance = null;
    private final String NOMBRE_CACHE = this.getClass().getName();
    private final static Logger logger = Logger.getLogger(AdmTarifasReformaTribCacheMngr.class.getName());
    private static final int BUFFER_SIZE = 500;

    public AdmTarifasReformaTribCacheMngr()
    {
	cargarTarifasReformaTrib();
	//Agregando indices al cache
	NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
	addIndex(cache);
    }

    /**
     * The null check is not synchronized, so concurrent first calls may each construct an instance
     * and load the cache.
     */
    public static AdmTarifasReformaTribCacheMngr getInstance()
    {
	if(instance == null)
	{
	    instance = new AdmTarifasReformaTribCacheMngr();
	}

	return instance;
    }

    @Override
    public void refrescarCache() throws ApplicationException
    {
	cargarTarifasReformaTrib();
    }
    
    /**
     * Obtiene las tarifas de reforma tributaria y las carga en el cache
     */
    private void cargarTarifasReformaTrib()
    {
	Connection conn = null;

	try
	{
	    conn = ConnectionFactory.getConnection();
	    OracleTarifasReformaTribROE oracleTarifasReformaROE = new OracleTarifasReformaTribROE(conn);
	    NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
	    // Existing entries stay until the new ones are stored; keys no longer returned by the
	    // query are removed afterwards. A failed query leaves the previous contents in place.
	    @SuppressWarnings("unchecked")
	    ArrayList<AdministradoraTarifaDTO> admins = (ArrayList<AdministradoraTarifaDTO>) oracleTarifasReformaROE.consultarTodasTarifas();
	    //Create a new buffer
	    Map<String, AdministradoraTarifaDTO> buffer = new HashMap<String, AdministradoraTarifaDTO>(admins.size());
	    //key for the cache
	    StringBuilder claveAdmin = null;
	    Set<String> clavesNuevas = new HashSet<String>();

	    for(int i = 0; i < admins.size(); i++)
	    {

		final AdministradoraTarifaDTO admin = admins.get(i);
		claveAdmin = new StringBuilder();
		// The key is "idAdministradora;idAdmTarifa". Duplicate pairs in the result collapse into
		// one entry, and the last one read wins.
		claveAdmin.append(admin.getIdSoiAdministradora()).append(";").append(admin.getIdSoiAdmTarifa()); //cache key

		//Put into buffer, flushed to the cache every BUFFER_SIZE entries
		buffer.put(claveAdmin.toString(), admin);
		clavesNuevas.add(claveAdmin.toString());

		// The flush fires at i=0, 500, 1000 and so on, so the first batch holds one entry. The
		// final putAll after the loop stores whatever is left over.
		if(i % BUFFER_SIZE == 0)
		{
		    cache.putAll(buffer);
		    buffer.clear();
		}
	    }

	    cache.putAll(buffer);

	    //Remove entries that are no longer present
	    for(Object clave : new ArrayList<Object>(cache.keySet()))
	    {
		if(!clavesNuevas.contains(clave))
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
     * Agrega un indices al cache de las tarifas de reforma tributaria
     * 
     * @param cache
     */
    private void addIndex(NamedCache cache)
    {
	// The subsistema index in this cache lets filters by subsystem avoid a full scan. The
	// extractor names must match getters on the DTO.
	ValueExtractor extractorTpCotizante = new ReflectionExtractor("getIdSoiTpCotizante");
	cache.addIndex(extractorTpCotizante, false, null);

	ValueExtractor extractorSubtpCotizante = new ReflectionExtractor("getIdSoiSubtpCotizante");
	cache.addIndex(extractorSubtpCotizante, false, null);

	ValueExtractor extractorSubsistema = new ReflectionExtractor("getIdSoiSubsistema");
	cache.addIndex(extractorSubsistema, false, null);

	ValueExtractor extractorAdmVigente = new ReflectionExtractor("getVigente");
	cache.addIndex(extractorAdmVigente, false, null);
    }

    /**
     * Obtiene el cache de las tarifas de reforma tributaria
     */
    public NamedCache getCache()
    {
	NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
	return cache;
    }
}
