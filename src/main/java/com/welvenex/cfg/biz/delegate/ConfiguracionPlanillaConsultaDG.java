/*
 * Delegates planilla-related configuration queries. The constructor gets a
 * ConfiguracionPlanillaConsultaSvc through the inherited bean lookup. Each method forwards its
 * arguments unchanged to it and returns the result. Nothing is checked or cached here, so null ids
 * or dates reach the service as given and any ApplicationException is left to propagate.
 */
package com.welvenex.cfg.biz.delegate;

import com.welvenex.cfg.biz.ConfiguracionPlanillaConsultaSvc;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.MunicipioVO;
import com.welvenex.cfg.biz.model.OperadorVO;
import com.welvenex.cfg.biz.transfer.AdministradoraFusionadaDTO;
import com.welvenex.cfg.biz.transfer.FechaPagoDTO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.exception.ApplicationException;

import java.util.Calendar;
import java.util.Collection;
import java.util.Hashtable;

public class ConfiguracionPlanillaConsultaDG extends CommonDGExt implements ConfiguracionPlanillaConsultaSvc {

	/**
	 * Starts as null and is assigned once by the constructor. No method reassigns it, so every
	 * call goes to the instance found at construction.
	 */
	private ConfiguracionPlanillaConsultaSvc configuracionPlanillaConsultaSvc = null;

	public ConfiguracionPlanillaConsultaDG() {
		// Java runs the CommonDGExt constructor before this line even without an explicit super().
		// The key is the interface's fully qualified name, and a result of the wrong type fails
		// the cast.
		configuracionPlanillaConsultaSvc = (ConfiguracionPlanillaConsultaSvc) super.getBeanLookup(ConfiguracionPlanillaConsultaSvc.class.getName());
	}

	/**
	 * consultarAdministradorasVigentes has three overloads here: (Integer, Calendar), (Integer)
	 * and (Integer, boolean). Java picks one by argument types, and each maps to the matching
	 * overload on the service.
	 */
	@Override
	public Collection<AdministradoraVO> consultarAdministradorasVigentes(Integer idSubsistema, Calendar periodoSalud) throws ApplicationException {
		return configuracionPlanillaConsultaSvc.consultarAdministradorasVigentes(idSubsistema, periodoSalud);
	}

	@Override
	public Collection<AdministradoraVO> consultarArpVigentes(Calendar periodoSalud) throws ApplicationException {
		return configuracionPlanillaConsultaSvc.consultarArpVigentes(periodoSalud);
	}

	@Override
	public Collection<AdministradoraVO> consultarAdministradorasVigentes(Integer idSubsistema) throws ApplicationException {
		return configuracionPlanillaConsultaSvc.consultarAdministradorasVigentes(idSubsistema);
	}

	/**
	 * Filters by a MunicipioVO together with the period, both forwarded as received.
	 */
	@Override
	public Collection<AdministradoraVO> consultarAdministradorasCCFVigentes(MunicipioVO mucipioVO, Calendar periodoSalud) throws ApplicationException {
		return configuracionPlanillaConsultaSvc.consultarAdministradorasCCFVigentes(mucipioVO, periodoSalud);
	}

	@Override
	public AdministradoraVO consultarAdministradora(Integer idAdministradora) throws ApplicationException {
		return configuracionPlanillaConsultaSvc.consultarAdministradora(idAdministradora);
	}

	/**
	 * Returns the Hashtable keyed by TipoSubSistemasType exactly as the service produces it; this
	 * class makes no copy.
	 */
	@Override
	public Hashtable<TipoSubSistemasType, AdministradoraVO> consultarAdministradoraParafiscales(Calendar periodoSalud) throws ApplicationException {
		return configuracionPlanillaConsultaSvc.consultarAdministradoraParafiscales(periodoSalud);
	}

	@Override
	public AdministradoraVO consultarAdministradoraPorCodigoSinVigencia(String codigoAdministradora) throws ApplicationException {
		return configuracionPlanillaConsultaSvc.consultarAdministradoraPorCodigoSinVigencia(codigoAdministradora);
	}

	@Override
	public Collection<AdministradoraFusionadaDTO> consultarAdministradorasFusionadasNoVigentes(Integer idSubsistema) throws ApplicationException {
		return configuracionPlanillaConsultaSvc.consultarAdministradorasFusionadasNoVigentes(idSubsistema);
	}

	/**
	 * Starts with a capital letter, unlike the other methods, and callers must use that exact name
	 * because it overrides the interface method.
	 */
	@Override
	public OperadorVO ConsultarOperadorPagoElectronico() throws ApplicationException {
		return configuracionPlanillaConsultaSvc.ConsultarOperadorPagoElectronico();
	}

	/**
	 * This method and the next fetch a single operator, by String code here and by Integer id
	 * there.
	 */
	@Override
	public OperadorVO consultarOperadorXCodigo(String codigoOperador) throws ApplicationException {
		return configuracionPlanillaConsultaSvc.consultarOperadorXCodigo(codigoOperador);
	}
	
	@Override
	public OperadorVO consultarOperadorXId(Integer idOperadorPila) throws ApplicationException {
		return configuracionPlanillaConsultaSvc.consultarOperadorXId(idOperadorPila);
	}

	/**
	 * Takes no input; the returned FechaPagoDTO comes wholly from the service, as in
	 * validarFechaPagoConsolidada.
	 */
	@Override
	public FechaPagoDTO validarFechaPago() throws ApplicationException {
		return configuracionPlanillaConsultaSvc.validarFechaPago();
	}

	@Override
	public Collection<AdministradoraVO> consultarAdministradorasPensionadoVigentes(Integer idSubsistemaPensionado) throws ApplicationException {
		return configuracionPlanillaConsultaSvc.consultarAdministradorasPensionadoVigentes(idSubsistemaPensionado);
	}

	@Override
	public Collection<AdministradoraVO> consultarAdministradorasVigentes(Integer idSubsistema, boolean esPensionados) throws ApplicationException {
		return configuracionPlanillaConsultaSvc.consultarAdministradorasVigentes(idSubsistema, esPensionados);
	}

	@Override
	public Collection<AdministradoraVO> consultarAdministradorasVigentesNoVigentes(Integer idSubsistema) throws ApplicationException {
		return configuracionPlanillaConsultaSvc.consultarAdministradorasVigentesNoVigentes(idSubsistema);
	}

	@Override
	public FechaPagoDTO validarFechaPagoConsolidada() throws ApplicationException{
		return configuracionPlanillaConsultaSvc.validarFechaPagoConsolidada();
	}
}
