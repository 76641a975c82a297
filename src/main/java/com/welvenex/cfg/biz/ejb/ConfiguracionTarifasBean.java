/*
 * Answers UPC value queries by giving each call its own connection from ConnectionFactory. The
 * connection is obtained before the try, so a failed getConnection leaves nothing to close. It is
 * released by cerrar in the finally, whether ConfiguracionTarifasMngr returns or throws.
 */
package com.welvenex.cfg.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.cfg.biz.ConfiguracionTarifasSvc;
import com.welvenex.cfg.biz.mngr.ConfiguracionTarifasMngr;
import com.welvenex.cfg.biz.transfer.ValoresUpcDTO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.Collection;

/**
 * Session bean of ConfiguracionTarifasSvc: each call takes a connection from ConnectionFactory,
 * runs ConfiguracionTarifasMngr on it and closes the connection.
 */
public class ConfiguracionTarifasBean extends CommonBean implements ConfiguracionTarifasSvc {

	@Override
	public Collection<ValoresUpcDTO> consultarValoresUPCVigentes() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionTarifasMngr(conn).consultarValoresUPCVigentes();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<ValoresUpcDTO> consultarValoresUPCXFiltro(ValoresUpcDTO numeroValoresUpcDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The filter DTO is handed to the manager unchanged; the bean neither checks nor
			// copies it.
			return new ConfiguracionTarifasMngr(conn).consultarValoresUPCXFiltro(numeroValoresUpcDTO);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public ValoresUpcDTO consultarValorUPCVigenteXValor(Integer idValorUpc) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Unlike the two collection queries above, this returns a single ValoresUpcDTO looked
			// up by idValorUpc.
			return new ConfiguracionTarifasMngr(conn).consultarValorUPCVigenteXValor(idValorUpc);
		} finally {
			cerrar(conn);
		}
	}

}
