package com.welvenex.cfg.biz.ejb;

import com.welvenex.cfg.biz.ConfiguracionTarifasSvc;
import com.welvenex.cfg.biz.mngr.ConfiguracionTarifasMngr;
import com.welvenex.cfg.biz.transfer.ValoresUpcDTO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * Session bean of ConfiguracionTarifasSvc: each call takes a connection from ConnectionFactory,
 * runs ConfiguracionTarifasMngr on it and closes the connection.
 */
public class ConfiguracionTarifasBean implements ConfiguracionTarifasSvc {

	private static final Logger logger = Logger.getLogger(ConfiguracionTarifasBean.class.getName());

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
			return new ConfiguracionTarifasMngr(conn).consultarValoresUPCXFiltro(numeroValoresUpcDTO);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public ValoresUpcDTO consultarValorUPCVigenteXValor(Integer idValorUpc) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionTarifasMngr(conn).consultarValorUPCVigenteXValor(idValorUpc);
		} finally {
			cerrar(conn);
		}
	}

	private static void cerrar(Connection conn) {
		try {
			conn.close();
		} catch (SQLException se) {
			logger.warn(se);
		}
	}
}
