package com.welvenex.pla.biz.ejb;

import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.welvenex.pla.biz.ConfiguracionValorMoraSvc;
import com.welvenex.pla.biz.mngr.ConfiguracionValorMoraMngr;
import com.welvenex.pla.biz.model.CfgMoraVO;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import org.apache.log4j.Logger;

/**
 * Session bean of ConfiguracionValorMoraSvc: each call takes a connection from ConnectionFactory, runs ConfiguracionValorMoraMngr on it and closes the connection.
 */
public class ConfiguracionValorMoraBean implements ConfiguracionValorMoraSvc {

	private static final Logger logger = Logger.getLogger(ConfiguracionValorMoraBean.class.getName());

	public PagedTableDTO<CfgMoraVO> consultarCfgMora(CfgMoraVO cfgMoraVO, Integer numPagina, Integer cantRegs) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionValorMoraMngr(conn).consultarCfgMora(cfgMoraVO, numPagina, cantRegs);
		} finally {
			cerrar(conn);
		}
	}

	public void actualizarCfgMora(Collection<CfgMoraVO> moras) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new ConfiguracionValorMoraMngr(conn).actualizarCfgMora(moras);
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
