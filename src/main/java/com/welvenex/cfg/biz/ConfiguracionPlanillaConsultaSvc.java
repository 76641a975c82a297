package com.welvenex.cfg.biz;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.MunicipioVO;
import com.welvenex.cfg.biz.model.OperadorVO;
import com.welvenex.cfg.biz.transfer.AdministradoraFusionadaDTO;
import com.welvenex.cfg.biz.transfer.FechaPagoDTO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.raltetix.exception.ApplicationException;

import java.util.Calendar;
import java.util.Collection;
import java.util.Hashtable;

/**
 * Interface que representa los Servicios de Configuración Operacional de La Planilla.
 * 
 */
public interface ConfiguracionPlanillaConsultaSvc
{
	/**
	 * Consulta todas las administradoras vigentes de un subsistema, teniendo en cuenta el RUP y la lista negra.
	 * 
	 * @param idSubsistema
	 *            Identificador del Subsistema.
	 * @param fechaBase
	 *            Fecha que identifica la vigencia de las administradoras, si es null toma la fecha actual.
	 * @return Colecci&oacute;n de administradoras vigentes.
	 */
	public Collection<AdministradoraVO> consultarAdministradorasVigentes(Integer idSubsistema, Calendar fechaBase)
			throws ApplicationException;
	
	/**
	 * Consulta todas las administradoras de riesgos profesionales vigentes.
	 * 
	 * @param fechaBase
	 *            Fecha que identifica la vigencia de las administradoras, si es null toma la fecha actual.
	 * @return Colecci&oacute;n de administradoras vigentes.
	 */
	public Collection<AdministradoraVO> consultarArpVigentes(Calendar fechaBase) throws ApplicationException;

	/**
	 * Consulta todas las administradoras de un subsistema, teniendo en cuenta el RUP.
	 * 
	 * @param idSubsistema
	 *            Identificador del Subsistema.
	 * @return Colecci&oacute;n de administradoras vigentes.
	 */
	public Collection<AdministradoraVO> consultarAdministradorasVigentes(Integer idSubsistema) throws ApplicationException;

	/**
	 * Returns the CCF administradoras in force for a municipality. Whether a null fechaBase means
	 * the current date, as in the other lookups, is not shown here.
	 */
	public Collection<AdministradoraVO> consultarAdministradorasCCFVigentes(MunicipioVO municipio, Calendar fechaBase)
			throws ApplicationException;

	/**
	 * Consulta una administradora por el id
	 * 
	 * @param idAdministradora
	 *            Identificador de la administradora
	 * @return Objeto con la informaci&oacute;n de la administradora vigente.
	 */
	public AdministradoraVO consultarAdministradora(Integer idAdministradora) throws ApplicationException;

	/**
	 * Consulta las administradoras parafiscales por tipo de subsistema.
	 * 
	 * @param fecha
	 *            Fecha de consulta.
	 * @return Tabla de administradoras por tipo de subsistema.
	 */
	public Hashtable<TipoSubSistemasType, AdministradoraVO> consultarAdministradoraParafiscales(Calendar fecha)
			throws ApplicationException;

	/**
	 * Consulta una administradora por c&oacute;digo sin considerar vigencia de la planilla
	 * 
	 * @param cod
	 *            c&oacute;digo por parte la informacion de las administradoras.
	 * @return Objeto con la informaci&oacute;n de la administradora vigente.
	 */
	public AdministradoraVO consultarAdministradoraPorCodigoSinVigencia(String cod) throws ApplicationException;

	/**
	 * Consulta las administradoras fusionadas no vigentes de un subsistema
	 * 
	 * @param subsistema
	 *            Identificador del Subsistema.
	 * @return Colecci&oacute;n de administradoras fusionadas no vigentes.
	 */
	public Collection<AdministradoraFusionadaDTO> consultarAdministradorasFusionadasNoVigentes(Integer subsistema)
			throws ApplicationException;

	
	/**
	 * Consulta todas las administradoras de un subsistema, teniendo en cuenta la lista negra.
	 * 
	 * @param idSubsistema
	 *            Identificador del Subsistema.
	 * @return Colecci&oacute;n de administradoras vigentes.
	 */
	public Collection<AdministradoraVO> consultarAdministradorasVigentesNoVigentes(Integer idSubsistema) throws ApplicationException;
	
	/**
	 * Returns the operator configured for electronic payment. The capitalised name breaks the
	 * lowercase convention of the other methods, so callers must use it exactly as written.
	 */
	public OperadorVO ConsultarOperadorPagoElectronico() throws ApplicationException;

	/**
	 * Consulta un operador por su c&oacute;digo
	 * 
	 * @param codigo
	 *            C&oacute;digo del operador.
	 * @return Objeto con la informaci&oacute;n del operador.
	 */
	public OperadorVO consultarOperadorXCodigo(String codigo) throws ApplicationException;

	/**
	 * Looks up an operator by its numeric identifier. It is the counterpart of
	 * consultarOperadorXCodigo, which looks up by code.
	 */
	public OperadorVO consultarOperadorXId(Integer id) throws ApplicationException;

	/**
	 * Valida la fecha de pago
	 * 
	 * @return un DTO con información de la fecha válida para el pago y
	 *         parámetrizada y si está en pago vencido.
	 * 
	 */
	public FechaPagoDTO validarFechaPago() throws ApplicationException;

	/**
	 * Consulta todas las administradoras vigentes de un subsistema, teniendo en cuenta el RUP y la lista negra.
	 * 
	 * @param idSubsistema
	 *            Identificador del Subsistema.
	 * @return Colecci&oacute;n de administradoras vigentes.
	 */
	public Collection<AdministradoraVO> consultarAdministradorasPensionadoVigentes(Integer idSubsistema) throws ApplicationException;
	
	/**
	 * This overload of consultarAdministradorasVigentes adds a soloVigente flag. Callers choose
	 * between it, the single-argument form and the date form by argument types, so changing a
	 * parameter type can silently switch which overload is called.
	 */
	public Collection<AdministradoraVO> consultarAdministradorasVigentes(Integer idSubsistema, boolean soloVigente) throws ApplicationException;

    /**
     * validarFechaPago pero para la consolidada.
     * 
     * @return un DTO con información de la fecha válida para el pago y
     *         parámetrizada y si está en pago vencido.
     * 
     */
	public FechaPagoDTO validarFechaPagoConsolidada() throws ApplicationException;
}
