/*
 * Gives access to cotización and IBC configuration records through a single ROE type,
 * OracleConfiguracionCotizacionIbcROE, created anew on the inherited connection in every method.
 * Two methods return all records of one kind. The other two take a filter VO, reject a null one
 * with their own ConfiguracionPlanillaExceptionCodes code, and pass it unchanged to the ROE.
 */
package com.welvenex.cfg.biz.mngr;

import com.welvenex.cfg.biz.model.CfgCotizacionVO;
import com.welvenex.cfg.biz.model.CfgIbcVO;
import com.welvenex.cfg.biz.roe.OracleConfiguracionCotizacionIbcROE;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.Collection;
import com.welvenex.cfg.biz.exception.ConfiguracionPlanillaExceptionCodes;

public class ConfiguracionCotizacionIBCConsultaMngr extends CommonMngr {

	public ConfiguracionCotizacionIBCConsultaMngr(Connection connection) {
		super(connection);
	}

	public Collection<CfgIbcVO> consultarTodosCfgIbc() throws ApplicationException {
		OracleConfiguracionCotizacionIbcROE cfgIbcRoe = new OracleConfiguracionCotizacionIbcROE(super.getConnection());
		return cfgIbcRoe.consultarTodosCfgIbc();
	}
	
	public Collection<CfgCotizacionVO> consultarTodosCfgCotizacion() throws ApplicationException {
		OracleConfiguracionCotizacionIbcROE cfgIbcRoe = new OracleConfiguracionCotizacionIbcROE(super.getConnection());
		return cfgIbcRoe.consultarTodosCfgCotizacion();
	}
	
	/**
	 * A null filter is rejected before the ROE is created, so no query runs; any non-null VO, even
	 * one with no fields set, is handed on as is.
	 */
	public Collection<CfgCotizacionVO> consultarConfiguracionCotizacion(CfgCotizacionVO voFilter) throws ApplicationException {
		if(voFilter == null){
			//el filtro de búsqueda es nulo
			throw new ApplicationException(ConfiguracionPlanillaExceptionCodes.PARAMETRO_CONSULTA_CONF_COTIZACION_NULL);
		}
		OracleConfiguracionCotizacionIbcROE cfgIbcRoe = new OracleConfiguracionCotizacionIbcROE(super.getConnection());
		return cfgIbcRoe.consultarCfgCotizacion(voFilter);
	}
	
	/**
	 * Same guard as the cotización query, with the IBC-specific error code.
	 */
	public Collection<CfgIbcVO> consultarConfiguracionIbc(CfgIbcVO voFilter) throws ApplicationException {
		if(voFilter == null){
			//el objeto de búsqueda de configuración de IBC es null
			throw new ApplicationException(ConfiguracionPlanillaExceptionCodes.PARAMETRO_CONSULTA_CONF_IBC_NULL);
		}
		OracleConfiguracionCotizacionIbcROE cfgIbcRoe = new OracleConfiguracionCotizacionIbcROE(super.getConnection());
		return cfgIbcRoe.consultarCfgIbc(voFilter);
	}
	
}
