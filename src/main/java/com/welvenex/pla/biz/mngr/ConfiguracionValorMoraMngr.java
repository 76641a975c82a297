package com.welvenex.pla.biz.mngr;

import com.welvenex.pla.biz.ConfiguracionValorMoraSvc;
import com.welvenex.pla.biz.dao.OracleCfgMoraDAO;
import com.welvenex.pla.biz.model.CfgMoraVO;
import com.welvenex.pla.biz.roe.OracleCfgMoraROE;
import com.raltetix.common.jee.jms.JMSQueueConnection;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * Looks up and saves the mora configuration records, inserting new ones and updating those that
 * already exist.
 */
public class ConfiguracionValorMoraMngr extends CommonMngr implements ConfiguracionValorMoraSvc {

		private static final Logger logger  = Logger.getLogger(ConfiguracionValorMoraMngr.class.getName());
		
		public ConfiguracionValorMoraMngr(Connection conn) {
		super(conn);
		}
		
		/**
		 * This constructor leaves the database connection unset, so the query and update methods
		 * rely on a connection from the other constructor.
		 */
		public ConfiguracionValorMoraMngr(JMSQueueConnection jmsconnection) {
			this.jmsconnection = jmsconnection;
			}

		private JMSQueueConnection jmsconnection = null;
		
		@Override
		public PagedTableDTO<CfgMoraVO> consultarCfgMora(CfgMoraVO cfgMoraVO, Integer numPagina, Integer cantRegs)throws ApplicationException {
			OracleCfgMoraROE oracleCfgMoraROE = new OracleCfgMoraROE(super.getConnection());
			PagedTableDTO<CfgMoraVO> resultado =  new PagedTableDTO<CfgMoraVO>();
			resultado.addAll(oracleCfgMoraROE.consultarCfgMora(cfgMoraVO, numPagina, cantRegs));
			// The record count ignores paging, so the total reflects every matching row while the
			// list holds just one page.
			resultado.setNumeroRegistros(oracleCfgMoraROE.contarCfgMora(cfgMoraVO));
			return resultado;
		}

		@Override
		public void actualizarCfgMora(Collection<CfgMoraVO> collection) throws ApplicationException {
			
			OracleCfgMoraDAO cfgMoraDAO = new OracleCfgMoraDAO(getConnection());
			
			OracleCfgMoraROE oracleCfgMoraROE = new OracleCfgMoraROE(super.getConnection());
			
		      Collection<CfgMoraVO> prueba = new ArrayList<CfgMoraVO>();
			
			for (CfgMoraVO moraVO : collection) 
			{
				
		      //se verifica si existe en la tabla valor mora se consulta con el metodo consultarCfgMora de oracleCfgMoraROE y si no devuelve registros inserta 
		      
		      prueba = oracleCfgMoraROE.consultarCfgMora(moraVO, 1, 1);
		      
		      if(prueba.isEmpty())
		      {
		    	  cfgMoraDAO.insertar(moraVO);
		      }
		      else
		      {
		    	  /*
		    	   *en caso que retorne datos entonces coloca el valor en el objeto que serviria para luego en el metodo update hacer el where con el pk valor mora o sea con el idValorMora
		    	   */
		    	  
		    	  for (CfgMoraVO cfgMoraVO : prueba) 
					{

						// Copies the primary key of the existing row onto the incoming VO so that
						// updateByPK can locate the row to update.
						moraVO.setIdSoiCfgMora(cfgMoraVO.getIdSoiCfgMora());
					}
		    	  
		    	  cfgMoraDAO.updateByPK(moraVO);
		      }
			}

		}
}
