/*
 * Answers lookup queries about administradoras and operadores, either from the database or through
 * a ConfiguracionPlanillaConsultaCoherence helper. Database queries build a filter value object
 * (AdministradoraVO or MunicipioVO) with vigente flags, a subsystem id and sometimes a yyyyMM
 * period. They then pass it to a new Oracle ROE or DAO created over the connection held by
 * CommonMngr. The Coherence-backed methods near the end take no connection and simply forward
 * their arguments. Overloads fill in defaults and delegate to the fuller variant, so a filter is
 * built in one place per query shape.
 */
package com.welvenex.cfg.biz.mngr;

import com.welvenex.cfg.biz.ConfiguracionPlanillaConsultaSvc;
import com.welvenex.cfg.biz.dao.OracleAdministradoraDAO;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.MunicipioVO;
import com.welvenex.cfg.biz.model.OperadorVO;
import com.welvenex.cfg.biz.roe.OracleAdministradoraCCFROE;
import com.welvenex.cfg.biz.roe.OracleAdministradoraFusionadaROE;
import com.welvenex.cfg.biz.roe.OracleAdministradoraROE;
import com.welvenex.cfg.biz.roe.OracleAdministradoraSubsistemaROE;
import com.welvenex.cfg.biz.transfer.AdministradoraFusionadaDTO;
import com.welvenex.cfg.biz.transfer.FechaPagoDTO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Hashtable;

import org.apache.log4j.Logger;

/**
 * Clase de negocio encargada de consultar y manipular los datos relacionados con la planilla.
 */
public class ConfiguracionPlanillaConsultaMngr extends CommonMngr implements ConfiguracionPlanillaConsultaSvc {


	/**logger de la clase*/
	private static final Logger logger = Logger.getLogger(ConfiguracionPlanillaConsultaMngr.class.getName());
	
    /**
     * Constructor de la clase.
     * @param conn conexión a base de datos
     */
    public ConfiguracionPlanillaConsultaMngr(final Connection conn) {
        // Every ROE and DAO in this class is built from super.getConnection(), so this connection
        // is the one all database queries run on.
        super(conn);
    }
   
    /**
     * Defaults esPensionados to false and delegates to the two-argument overload.
     */
    public  Collection<AdministradoraVO> consultarAdministradorasVigentes(Integer idSubsistema)throws ApplicationException {
    	return consultarAdministradorasVigentes(idSubsistema, false);
    } 

    /**
     * Consulta las Administradoras vigentes para un subsistema.
     * @return {@link Collection}&lt;{@link AdministradoraVO}&gt; Administradoras vigentes
     * @param idSubsistema subsistema al que pertenecen las administradoras
     * @param esPensionados indica si la consulta es para pensionados
     */
    public  Collection<AdministradoraVO> consultarAdministradorasVigentes(Integer idSubsistema, boolean esPensionados)throws ApplicationException {
        
        // The filter carries vigente=1, vigenteSubsistema=1 and the subsystem id; no period is set
        // here, unlike the Calendar-based variants.
        AdministradoraVO administradoraVigenteVO = new AdministradoraVO();
        administradoraVigenteVO.setVigente(1);
        administradoraVigenteVO.setVigenteSubsistema(1);
        administradoraVigenteVO.setIdSoiSubsistema(idSubsistema);
        logger.debug("consultarAdministradoras " + administradoraVigenteVO);
       
        
        // A new ROE is created on each call over the shared connection; nothing is cached between
        // calls.
        OracleAdministradoraROE oracleAdministradoraROE = new OracleAdministradoraROE(super.getConnection());

        // esPensionados is passed through to the ROE unchanged.
        return oracleAdministradoraROE.findconsultarAdministradorasVigentes(administradoraVigenteVO, esPensionados);
        
        
    }
    /**
     * Defaults to the health subsystem: idSoiSubsistemaPen is null and esPensionados is false, so
     * the null subsystem id is never used.
     */
    public  Collection<AdministradoraVO> consultarAdministradorasVigentesSalud(Calendar periodoVigencia) throws ApplicationException
    {
    	return consultarAdministradorasVigentesSalud(periodoVigencia, null, false);
    }
    
    /**
     * Consulta las Administradoras vigentes de salud, o del subsistema de
     * pensionados indicado, a partir del periodo de vigencia.
     * @return {@link Collection}&lt;{@link AdministradoraVO}&gt; Administradoras vigentes
     * @param periodoVigencia periodo a partir del cual se consultan las administradoras
     * @param idSoiSubsistemaPen subsistema de pensionados, usado solo si esPensionados es verdadero
     * @param esPensionados indica si la consulta es para pensionados
     */
    public  Collection<AdministradoraVO> consultarAdministradorasVigentesSalud(Calendar periodoVigencia, Integer idSoiSubsistemaPen, boolean esPensionados) throws ApplicationException {
        
        AdministradoraVO administradoraVigenteVO = new AdministradoraVO();
        administradoraVigenteVO.setVigente(1);
        administradoraVigenteVO.setVigenteSubsistema(1);        
        // With esPensionados true, idSoiSubsistemaPen is used as given, even if null; otherwise
        // the health subsystem id is fixed and idSoiSubsistemaPen is ignored.
        if(esPensionados)
        {
        	administradoraVigenteVO.setIdSoiSubsistema(idSoiSubsistemaPen);
        }else
        {
        	administradoraVigenteVO.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD.getIdSubsistema());
        }
        // The period is formatted as yyyyMM and parsed to a long, so month 3 of year Y gives
        // Y*100+3. periodoVigencia must be non-null, or getTime throws NullPointerException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM");
        String date = simpleDateFormat.format(periodoVigencia.getTime());
        administradoraVigenteVO.setPeriodoInicio(Long.parseLong(date));
        logger.debug("consultarAdministradoras " + administradoraVigenteVO);
        
        OracleAdministradoraROE oracleAdministradoraROE = new OracleAdministradoraROE(super.getConnection());

        return oracleAdministradoraROE.findconsultarAdministradorasVigentes(administradoraVigenteVO, esPensionados);
        
    }
    
    /**
     * mucipioVO must be non-null, since the debug line dereferences it before the query runs.
     */
    public Collection<AdministradoraVO> consultarAdministradorasCCFVigentes(MunicipioVO mucipioVO)throws ApplicationException
    {
    	logger.debug("consultarAdministradorasCCFVigentes Municipio = " + mucipioVO.getIdSoiMunicipio());
    	OracleAdministradoraCCFROE oracleAdministradoraCCFROE = new OracleAdministradoraCCFROE(getConnection()); 
    	return oracleAdministradoraCCFROE.findAdministradoraPorMunicipio(mucipioVO);
	    
    }

    /**
     * Consulta todas las Administradoras vigentes.
     *  
     *  La información consultada es guardada en un objeto tipo Hashtable, indexado
     *  por el id de la administradora, que es el retornado en el resultado.
     * @return {@link Hashtable}&lt;Integer, {@link AdministradoraVO}&gt; Administradoras vigentes
     */
    public  Hashtable<Integer, AdministradoraVO> consultarAdministradorasVigentes()throws ApplicationException {
        // The null here is only a placeholder; the variable is reassigned from the ROE result
        // below.
        Collection<AdministradoraVO> administradoras = null;
        
        // Only the vigente flag is set on this filter; no subsystem id or period is given, unlike
        // the other queries.
        AdministradoraVO administradoraVigenteVO = new AdministradoraVO();
        administradoraVigenteVO.setVigente(1);
        logger.debug("consultarAdministradorasVigentes " + administradoraVigenteVO);
        
        // Hashtable rejects null keys and values, so an administradora with a null id makes put
        // throw NullPointerException. If two rows share an id, the later one replaces the earlier.
        Hashtable<Integer, AdministradoraVO> administradorasHash = new Hashtable<Integer, AdministradoraVO>();
        
        OracleAdministradoraROE administradoraROE = new OracleAdministradoraROE(getConnection());
        administradoras = administradoraROE.findconsultarTodasAdministradorasVigentes(administradoraVigenteVO);
        // The for-each needs a non-null collection from the ROE; an empty one yields an empty
        // table.
        for (AdministradoraVO administradoraVO : administradoras) {
        	administradorasHash.put(administradoraVO.getIdSoiAdministradora(),administradoraVO);			
		}
        return administradorasHash;
    }
    
    
    
    /**
     * Consulta todas las Administradoras existentes.
     * 
     * @return administradoras
     */
    public Collection<AdministradoraVO> consultarTodasAdministradoras()
    {
    	// Uses the DAO instead of a ROE, applies no filter, and declares no ApplicationException.
    	OracleAdministradoraDAO oracleAdministradoraDAO = new OracleAdministradoraDAO(super.getConnection());
    	Collection<AdministradoraVO> administradorasCollection = oracleAdministradoraDAO.consultarTodasAdministradoras();
    	return administradorasCollection;
    }
    
    /**
     * idSubsistema is forwarded unchanged to the merged-administradora ROE.
     */
    public Collection<AdministradoraFusionadaDTO> consultarAdministradorasFusionadasNoVigentes(Integer idSubsistema) throws ApplicationException{
    	
    	OracleAdministradoraFusionadaROE oracleAdministradoraFusionadaROE = new OracleAdministradoraFusionadaROE(super.getConnection());
    	
    	return oracleAdministradoraFusionadaROE.findAdministradoraFusionada(idSubsistema);
    }
    

    /**
     * Delegates to the subsystem ROE with the pensioner subsystem id and builds no filter here.
     */
    public  Collection<AdministradoraVO> consultarAdministradorasPensionadoVigentes(Integer idSubsistemaPensionado) throws ApplicationException {
    	OracleAdministradoraSubsistemaROE oracleAdministradoraSubsistemaROE = new OracleAdministradoraSubsistemaROE(super.getConnection());
		return oracleAdministradoraSubsistemaROE.consultarAdministradorasPensionadoVigentes(idSubsistemaPensionado);
    }
    

    
    
    /**
     * Only vigenteSubsistema and the subsystem id are set; vigente is left unset, unlike
     * consultarAdministradorasVigentes.
     */
    public  Collection<AdministradoraVO> consultarAdministradorasVigentesNoVigentes(Integer idSubsistema)throws ApplicationException {
       
        AdministradoraVO administradoraVigenteVO = new AdministradoraVO();
        administradoraVigenteVO.setVigenteSubsistema(1);
        administradoraVigenteVO.setIdSoiSubsistema(idSubsistema);
        OracleAdministradoraROE oracleAdministradoraROE = new OracleAdministradoraROE(super.getConnection());

        return oracleAdministradoraROE.findconsultarAdministradorasVigentesNoVigentes(administradoraVigenteVO);
    }

    /**
     * Administradoras vigentes del subsistema en el periodo (yyyyMM) de fechaBase, o del mes
     * actual si fechaBase es null.
     */
    public Collection<AdministradoraVO> consultarAdministradorasVigentes(Integer idSubsistema, Calendar fechaBase) throws ApplicationException {
        // Same flags as the other vigentes queries, plus a period derived from fechaBase below.
        AdministradoraVO administradoraVigenteVO = new AdministradoraVO();
        administradoraVigenteVO.setVigente(1);
        administradoraVigenteVO.setVigenteSubsistema(1);
        administradoraVigenteVO.setIdSoiSubsistema(idSubsistema);
        // A null fechaBase means the current month. fechaBase itself is only read, never changed.
        Calendar fecha = fechaBase != null ? fechaBase : Calendar.getInstance();
        // Yields the same yyyyMM long as in consultarAdministradorasVigentesSalud, e.g. Y*100+12
        // for December of year Y.
        administradoraVigenteVO.setPeriodoInicio(Long.parseLong(new SimpleDateFormat("yyyyMM").format(fecha.getTime())));
        OracleAdministradoraROE oracleAdministradoraROE = new OracleAdministradoraROE(super.getConnection());
        // esPensionados is always false on this path.
        return oracleAdministradoraROE.findconsultarAdministradorasVigentes(administradoraVigenteVO, false);
    }

    /**
     * Administradoras de riesgos profesionales vigentes en el periodo de fechaBase.
     */
    public Collection<AdministradoraVO> consultarArpVigentes(Calendar fechaBase) throws ApplicationException {
        // Fixes the subsystem to the ARP id from TipoSubSistemasType and reuses the period logic
        // of the overload, including the current-month default.
        return consultarAdministradorasVigentes(TipoSubSistemasType.SUBSISTEMA_ARP.getIdSubsistema(), fechaBase);
    }

    /**
     * Administradoras CCF con cobertura en el municipio: vigentes a fechaBase (administradora y
     * cobertura), o marcadas vigentes si fechaBase es null.
     */
    public Collection<AdministradoraVO> consultarAdministradorasCCFVigentes(MunicipioVO municipio, Calendar fechaBase) throws ApplicationException {
        // A fresh MunicipioVO copies only the municipality id, so other fields of the caller's
        // object do not reach the query. municipio must be non-null.
        MunicipioVO filtro = new MunicipioVO();
        filtro.setIdSoiMunicipio(municipio.getIdSoiMunicipio());
        // Exactly one criterion is set: the vigente flag when there is no date, otherwise
        // fechaInicioVigencia.
        if (fechaBase == null) {
            filtro.setVigente(1);
        } else {
            filtro.setFechaInicioVigencia(fechaBase);
        }
        // Delegates to the one-argument overload, which logs the municipality id and queries the
        // CCF ROE.
        return consultarAdministradorasCCFVigentes(filtro);
    }

    /**
     * This and the following methods do not use this manager's connection; each call creates a new
     * Coherence helper and forwards its argument.
     */
    public AdministradoraVO consultarAdministradora(Integer idAdministradora) throws ApplicationException {
        return new ConfiguracionPlanillaConsultaCoherence().consultarAdministradora(idAdministradora);
    }

    public Hashtable<TipoSubSistemasType, AdministradoraVO> consultarAdministradoraParafiscales(Calendar fecha) throws ApplicationException {
        return new ConfiguracionPlanillaConsultaCoherence().consultarAdministradoraParafiscales(fecha);
    }

    public AdministradoraVO consultarAdministradoraPorCodigoSinVigencia(String cod) throws ApplicationException {
        return new ConfiguracionPlanillaConsultaCoherence().consultarAdministradoraPorCodigoSinVigencia(cod);
    }

    public OperadorVO ConsultarOperadorPagoElectronico() throws ApplicationException {
        return new ConfiguracionPlanillaConsultaCoherence().ConsultarOperadorPagoElectronico();
    }

    public OperadorVO consultarOperadorXCodigo(String codigo) throws ApplicationException {
        return new ConfiguracionPlanillaConsultaCoherence().consultarOperadorXCodigo(codigo);
    }

    public OperadorVO consultarOperadorXId(Integer id) throws ApplicationException {
        return new ConfiguracionPlanillaConsultaCoherence().consultarOperadorXId(id);
    }

    /**
     * Both payment-date validations take no arguments and return the helper's FechaPagoDTO
     * unchanged.
     */
    public FechaPagoDTO validarFechaPago() throws ApplicationException {
        return new ConfiguracionPlanillaConsultaCoherence().validarFechaPago();
    }

    public FechaPagoDTO validarFechaPagoConsolidada() throws ApplicationException {
        return new ConfiguracionPlanillaConsultaCoherence().validarFechaPagoConsolidada();
    }
}
