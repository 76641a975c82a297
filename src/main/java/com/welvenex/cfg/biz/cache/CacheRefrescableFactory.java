package com.welvenex.cfg.biz.cache;

import com.welvenex.cfg.biz.model.CacheRefrescableVO;
import com.raltetix.exception.ApplicationException;

import java.lang.reflect.Method;
import com.welvenex.cfg.biz.exception.ConfiguracionGeneralExceptionCodes;

/**
 * Obtiene, por reflexion, la instancia del cache cuya clase
 * indica el objeto de mantenimiento, invocando su metodo estatico getInstance.
 * 
 * El objeto resultante debe implementar CacheRefrescable
 * de lo contrario arrojará una excepción
 */
public class CacheRefrescableFactory {
	
	/**
	 * 
	 * Obtiene la instancia del cache indicado por parametro
	 * 
	 * @param cache 
	 * @return CacheRefrescable 
	 */
	public static CacheRefrescable getInstance(CacheRefrescableVO cache) throws ApplicationException {
		CacheRefrescable instance = null;
		try {
			// The class name must be fully qualified and the class must declare a public static
			// no-argument getInstance.
			Class clazz = Class.forName(cache.getClaseJavaRefresco());			
			Method method = clazz.getMethod("getInstance");
			// Any failure (class not found, no such method, wrong type, or an exception inside
			// getInstance) is rewrapped as ApplicationException 3057 carrying the class name.
			instance = (CacheRefrescable) method.invoke(null);
		} catch (Exception e) {
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.IMPLEMENTACION_REFRESCO_CACHE_INVALIDA, new Object[]{cache.getClaseJavaRefresco()}, e);
		}
		return instance;
	}	
	
}
