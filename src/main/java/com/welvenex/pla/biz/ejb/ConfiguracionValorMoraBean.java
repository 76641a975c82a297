/*
 * Exposes ConfiguracionValorMoraSvc as a session bean. It offers a paged query and a bulk update,
 * each run on a fresh ConfiguracionValorMoraMngr and its own connection, which the finally block
 * closes.
 */
package com.welvenex.pla.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.welvenex.pla.biz.ConfiguracionValorMoraSvc;
import com.welvenex.pla.biz.mngr.ConfiguracionValorMoraMngr;
import com.welvenex.pla.biz.model.CfgMoraVO;
import java.sql.Connection;
import java.util.Collection;

/**
 * Session bean of ConfiguracionValorMoraSvc: each call takes a connection from ConnectionFactory, runs ConfiguracionValorMoraMngr on it and closes the connection.
 */
public class ConfiguracionValorMoraBean extends CommonBean implements ConfiguracionValorMoraSvc {

	/**
	 * The cfgMoraVO filter, numPagina and cantRegs pass through unchecked. The PagedTableDTO comes
	 * back as the Mngr built it.
	 */
	public PagedTableDTO<CfgMoraVO> consultarCfgMora(CfgMoraVO cfgMoraVO, Integer numPagina, Integer cantRegs) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionValorMoraMngr(conn).consultarCfgMora(cfgMoraVO, numPagina, cantRegs);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The whole collection is handed over in one Mngr call. An empty or null collection is not
	 * screened here.
	 */
	public void actualizarCfgMora(Collection<CfgMoraVO> moras) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new ConfiguracionValorMoraMngr(conn).actualizarCfgMora(moras);
		} finally {
			cerrar(conn);
		}
	}

}
