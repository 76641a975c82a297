package com.welvenex.cfg.biz.mngr;

import com.welvenex.cfg.biz.roe.OracleValoresUpcROE;
import com.welvenex.cfg.biz.transfer.ValoresUpcDTO;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.Collection;

import org.apache.log4j.Logger;

public class ConfiguracionTarifasMngr extends CommonMngr {

	public static final Logger logger = Logger.getLogger(ConfiguracionTarifasMngr.class
			.getName());
	
	public ConfiguracionTarifasMngr(Connection conn) {
		super(conn);
	}
	
	/**
	 * The filter is passed through unchanged; its meaning is defined by the ROE query.
	 */
	public Collection<ValoresUpcDTO> consultarValoresUPCVigentes(ValoresUpcDTO filtro) throws ApplicationException {
		OracleValoresUpcROE roe = new OracleValoresUpcROE(super.getConnection());
        return roe.consultarValoresUpc(filtro);
	}

}
