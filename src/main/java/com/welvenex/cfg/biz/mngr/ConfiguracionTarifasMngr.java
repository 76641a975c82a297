/*
 * Serves UPC values from two sources. Filtered queries go to the database through
 * OracleValoresUpcROE over the CommonMngr connection. Unfiltered and by-value lookups go to a new
 * CfgValoresUpcCoherence cache helper.
 */
package com.welvenex.cfg.biz.mngr;

import com.welvenex.cfg.biz.ConfiguracionTarifasSvc;
import com.welvenex.cfg.biz.roe.OracleValoresUpcROE;
import com.welvenex.cfg.biz.transfer.ValoresUpcDTO;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.Calendar;
import java.util.Collection;

import org.apache.log4j.Logger;

public class ConfiguracionTarifasMngr extends CommonMngr implements ConfiguracionTarifasSvc {

	public static final Logger logger = Logger.getLogger(ConfiguracionTarifasMngr.class
			.getName());
	
	public ConfiguracionTarifasMngr(Connection conn) {
		super(conn);
	}
	
	/**
	 * The filter is passed to the ROE unchanged; consultarValoresUPCXFiltro is an alias for this
	 * method.
	 */
	public Collection<ValoresUpcDTO> consultarValoresUPCVigentes(ValoresUpcDTO filtro) throws ApplicationException {
		OracleValoresUpcROE roe = new OracleValoresUpcROE(super.getConnection());
        return roe.consultarValoresUpc(filtro);
	}

	/**
	 * Todos los valores UPC del cache.
	 */
	public Collection<ValoresUpcDTO> consultarValoresUPCVigentes() throws ApplicationException {
		// Reads from the cache helper, so this overload does not touch the database connection.
		return new CfgValoresUpcCoherence().consultarValoresUPCVigentes();
	}

	/**
	 * Valores UPC de la base de datos que cumplen el filtro.
	 */
	public Collection<ValoresUpcDTO> consultarValoresUPCXFiltro(ValoresUpcDTO filtro) throws ApplicationException {
		return consultarValoresUPCVigentes(filtro);
	}

	/**
	 * El valor UPC dado, vigente hoy segun el cache, o null.
	 */
	public ValoresUpcDTO consultarValorUPCVigenteXValor(Integer valor) throws ApplicationException {
		// The reference date is taken at the moment of the call.
		return new CfgValoresUpcCoherence().consultarValorUPC(valor, Calendar.getInstance());
	}
}
