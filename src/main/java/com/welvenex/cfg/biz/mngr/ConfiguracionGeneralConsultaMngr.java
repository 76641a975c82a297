/*
 * Runs the same configuration queries against the database through DAO and ROE objects. Each
 * method fills a VO or DTO with the query criteria, usually vigente=1 and one applicability flag,
 * and logs it at debug level. It then builds a new DAO or ROE on the connection held by CommonMngr
 * and returns that finder's result unchanged. The connection arrives through the constructor and
 * is shared by every DAO created in the instance; no method here opens or closes it.
 * consultarTiposDocumentosAportantes returns null and performs no query.
 */
package com.welvenex.cfg.biz.mngr;

import com.welvenex.cfg.biz.dao.OracleDepartamentoDAO;
import com.welvenex.cfg.biz.dao.OracleEntFinPcUsuarioDAO;
import com.welvenex.cfg.biz.dao.OracleMunicipioDAO;
import com.welvenex.cfg.biz.dao.OracleTipoIdentificacionDAO;
import com.welvenex.cfg.biz.model.DepartamentoVO;
import com.welvenex.cfg.biz.model.EntFinPcUsuarioVO;
import com.welvenex.cfg.biz.model.MunicipioVO;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.welvenex.cfg.biz.roe.OracleParametroROE;
import com.welvenex.cfg.biz.roe.OracleTipoIdentificacionROE;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.Calendar;
import java.util.Collection;

import org.apache.log4j.Logger;

public class ConfiguracionGeneralConsultaMngr extends CommonMngr {

	/**
	 * Debug messages concatenate the criteria object, so what they print depends on that object's
	 * toString.
	 */
	private static final Logger logger = Logger.getLogger(ConfiguracionGeneralConsultaMngr.class.getName());

	/**
	 * The connection is handed to CommonMngr, and every method reads it back with getConnection
	 * when building its DAO or ROE.
	 */
	public ConfiguracionGeneralConsultaMngr(Connection conn) {
		super(conn);
	}

	
	/**
	 * Criteria are vigente=1 and aplicaEmpresa=1; the DAO finder decides how these fields become
	 * SQL conditions.
	 */
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosEmpresa() throws ApplicationException
	{
		TipoIdentificacionVO tipoIdentificacionVigenteVO = new TipoIdentificacionVO();
		tipoIdentificacionVigenteVO.setVigente(new Integer(1));
		tipoIdentificacionVigenteVO.setAplicaEmpresa(1);
		logger.debug("consultarTiposDocumentosEmpresa "  + tipoIdentificacionVigenteVO);								
		OracleTipoIdentificacionDAO oracleTipoIdentificacionDAO = new OracleTipoIdentificacionDAO(super.getConnection());		
		return oracleTipoIdentificacionDAO.findconsultarTipoIdentificacionEmpresaVigentes(tipoIdentificacionVigenteVO);							
	}	
	/**
	 * Same pattern as the company query, with aplicaIndependiente=1 and the independent-specific
	 * finder.
	 */
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosIndependientes() throws ApplicationException {
		
		TipoIdentificacionVO tipoIdentificacionVigenteVO = new TipoIdentificacionVO();
		tipoIdentificacionVigenteVO.setVigente(new Integer(1));
		tipoIdentificacionVigenteVO.setAplicaIndependiente(1);
		logger.debug("consultarTiposDocumentosIndependientes "  + tipoIdentificacionVigenteVO);								
		OracleTipoIdentificacionDAO oracleTipoIdentificacionDAO = new OracleTipoIdentificacionDAO(super.getConnection());		
		return oracleTipoIdentificacionDAO.findconsultarTipoIdentificacionIndependienteVigentes(tipoIdentificacionVigenteVO);									
						
	}

	
	/**
	 * Performs no query and returns null, so callers must handle a null collection.
	 */
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosAportantes() throws ApplicationException {
		return null;
	}

	
	/**
	 * Same pattern, with the user-contributor flag set on the criteria.
	 */
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosUsuarioAportante() throws ApplicationException {
		
		TipoIdentificacionVO tipoIdentificacionVigenteVO = new TipoIdentificacionVO();
		tipoIdentificacionVigenteVO.setVigente(new Integer(1));
		tipoIdentificacionVigenteVO.setAplicaUsuarioApte(1);
		logger.debug("consultarTiposDocumentosUsuarioAportante "  + tipoIdentificacionVigenteVO);								
		OracleTipoIdentificacionDAO oracleTipoIdentificacionDAO = new OracleTipoIdentificacionDAO(super.getConnection());		
		return oracleTipoIdentificacionDAO.findconsultarTipoIdentificacionUsuarioAportanteVigentes(tipoIdentificacionVigenteVO);							

	}
	
	/**
	 * Same pattern, with aplicaUsuarioBco=1 and the bank finder.
	 */
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosUsuarioBanco() throws ApplicationException {
		
		TipoIdentificacionVO tipoIdentificacionVigenteVO = new TipoIdentificacionVO();
		tipoIdentificacionVigenteVO.setVigente(new Integer(1));
		tipoIdentificacionVigenteVO.setAplicaUsuarioBco(1);
		logger.debug("consultarTiposDocumentosUsuarioBanco "  + tipoIdentificacionVigenteVO);								
		OracleTipoIdentificacionDAO oracleTipoIdentificacionDAO = new OracleTipoIdentificacionDAO(super.getConnection());		
		return oracleTipoIdentificacionDAO.findconsultarTipoIdentificacionBancoVigentes(tipoIdentificacionVigenteVO);							
		
				
	}
	
	/**
	 * Same pattern, with aplicaRl=1 and the legal-representative finder.
	 */
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosRepresentanteLegal() throws ApplicationException {
		
		TipoIdentificacionVO tipoIdentificacionVigenteVO = new TipoIdentificacionVO();
		tipoIdentificacionVigenteVO.setVigente(new Integer(1));
		tipoIdentificacionVigenteVO.setAplicaRl(1);
		logger.debug("consultarTiposDocumentosRepresentanteLegal "  + tipoIdentificacionVigenteVO);								
		OracleTipoIdentificacionDAO oracleTipoIdentificacionDAO = new OracleTipoIdentificacionDAO(super.getConnection());		
		return oracleTipoIdentificacionDAO.findconsultarTipoIdentificacionRepresentanteLegalVigentes(tipoIdentificacionVigenteVO);							
				
	}
	
	/**
	 * Takes no cotizante code, unlike the cache version; it always uses the generic cotizante
	 * flag.
	 */
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosCotizantes() throws ApplicationException
	{
		TipoIdentificacionVO tipoIdentificacionVigenteVO = new TipoIdentificacionVO();
		tipoIdentificacionVigenteVO.setVigente(new Integer(1));
		tipoIdentificacionVigenteVO.setAplicaCotizante(new Integer(1));
		logger.debug("consultarTiposDocumentosCotizantes "  + tipoIdentificacionVigenteVO);								
		OracleTipoIdentificacionDAO oracleTipoIdentificacionDAO = new OracleTipoIdentificacionDAO(super.getConnection());		
		return oracleTipoIdentificacionDAO.findconsultarTipoIdentificacionCotizanteVigentes(tipoIdentificacionVigenteVO);
	}
	
	
	public Collection<DepartamentoVO> consultarDepartamentos() throws ApplicationException {
		
		DepartamentoVO departamentoVigenteVO = new DepartamentoVO();
		departamentoVigenteVO.setVigente(new Integer(1));
		logger.debug("consultarDepartamentos "  + departamentoVigenteVO);								
		OracleDepartamentoDAO oracleDepartamentoDAO = new OracleDepartamentoDAO(super.getConnection());		
		return oracleDepartamentoDAO.findconsultarDepartamentosVigentes(departamentoVigenteVO);
	}
	

	/**
	 * departamentoVO is dereferenced without a check, so a null argument throws
	 * NullPointerException instead of the ApplicationException the cache version raises. Both
	 * vigente and vigenteDepartamento are set to 1 on the criteria.
	 */
	public Collection<MunicipioVO> consultarMunicipio(DepartamentoVO departamentoVO) throws ApplicationException {
		
		MunicipioVO municipioVigenteVO = new MunicipioVO();
		municipioVigenteVO.setIdSoiDepartamento(departamentoVO.getIdSoiDepartamento());
		municipioVigenteVO.setVigente(new Integer(1));
		municipioVigenteVO.setVigenteDepartamento(1);
		logger.debug("consultarMunicipio "  + municipioVigenteVO);								
		OracleMunicipioDAO oracleMunicipioDAO = new OracleMunicipioDAO(super.getConnection());		
		return oracleMunicipioDAO.findconsultarMunicipiosDeparamentosVigentes(municipioVigenteVO);
				
	}
	
	/**
	 * Only vigente=1 is set, with no department id, so the finder receives no department
	 * restriction from these criteria.
	 */
	public Collection<MunicipioVO> consultarTodosMunicipios() throws ApplicationException {
		
		MunicipioVO municipioVigenteVO = new MunicipioVO();
		municipioVigenteVO.setVigente(new Integer(1));
		logger.debug("consultarTodosMunicipios "  + municipioVigenteVO);								
		OracleMunicipioDAO oracleMunicipioDAO = new OracleMunicipioDAO(super.getConnection());		
		return oracleMunicipioDAO.findTodosLosMunicipiosVigentes(municipioVigenteVO);
				
	}



	/**
	 * aplicaMultiple=0 marks a single-result query, and findParametroVigentes returns one DTO.
	 * fechaVigencia goes to fechaInicioVigencia as given, so a null date is not replaced by the
	 * current time as in the cache version.
	 */
	public ParametroDTO consultarParametro(Integer idParametro, Calendar fechaVigencia)
	throws ApplicationException {
	
		ParametroDTO ParametroVigenteDTO = new ParametroDTO();
		ParametroVigenteDTO.setIdSoiParametro(idParametro);
		ParametroVigenteDTO.setFechaInicioVigencia(fechaVigencia);
		ParametroVigenteDTO.setAplicaMultiple(0);
		logger.debug("consultarParametro "  + ParametroVigenteDTO);								
		OracleParametroROE oracleParametroROE = new OracleParametroROE(super.getConnection());		
		return oracleParametroROE.findParametroVigentes(ParametroVigenteDTO);
		
	}
	
	
	/**
	 * Same criteria as consultarParametro, but with aplicaMultiple=1 and the collection finder.
	 */
	public Collection<ParametroDTO> consultarParametros(Integer idParametro, Calendar fechaVigencia)
	throws ApplicationException {
	
		ParametroDTO ParametroVigenteDTO = new ParametroDTO();
		ParametroVigenteDTO.setIdSoiParametro(idParametro);
		ParametroVigenteDTO.setFechaInicioVigencia(fechaVigencia);
		ParametroVigenteDTO.setAplicaMultiple(1);
		logger.debug("consultarParametroS "  + ParametroVigenteDTO);								
		OracleParametroROE oracleParametroROE = new OracleParametroROE(super.getConnection());		
		return oracleParametroROE.findParametrosVigentes(ParametroVigenteDTO);
		
	}
	
	/**
	 * The code is passed straight to the ROE with no criteria object and no debug log.
	 */
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosPorTpCotizante(String codTpCotizante) throws ApplicationException {
		OracleTipoIdentificacionROE oracleTipoIdentificacionROE = new OracleTipoIdentificacionROE(super.getConnection());
		return  oracleTipoIdentificacionROE.consultarPorTipoCotizante(codTpCotizante);	
		
	}
	
	/**
	 * Looks up associations for this bank user id restricted to vigente=1, through the DAO's
	 * findByUsuarioBanco.
	 */
	public Collection<EntFinPcUsuarioVO> consultarAsociacionEntPCUsuario(Long idSoiEntFinUsuario) throws ApplicationException {
		EntFinPcUsuarioVO entFinPcUsuario = new EntFinPcUsuarioVO();
		entFinPcUsuario.setIdSoiEntFinUsuario(idSoiEntFinUsuario);
		entFinPcUsuario.setVigente(1);
		
		logger.debug("consultarAsociacionEntPCUsuario "+entFinPcUsuario);
		OracleEntFinPcUsuarioDAO entFinPcUsuarioDAO = new OracleEntFinPcUsuarioDAO(super.getConnection());
		return entFinPcUsuarioDAO.findByUsuarioBanco(entFinPcUsuario);
	}
}
