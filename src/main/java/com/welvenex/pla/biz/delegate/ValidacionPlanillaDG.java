/*
 * Forwards planilla validation requests to a service implementation looked up once in the
 * constructor by the interface's fully qualified name. These range from aportante checks, through
 * the obligatoriedad salud and riesgos totals, to the BDUA and Asofondos affiliation checks and
 * the planilla previa procedure. Every method passes its arguments unchanged and returns the
 * service's result, letting ApplicationException propagate. The one field holding the service is
 * the only state.
 */
package com.welvenex.pla.biz.delegate;

import com.welvenex.pla.biz.ValidacionPlanillaSvc;
import com.welvenex.pla.biz.transfer.InforArchErrorPlanillaDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteTmpReporteDTO;
import com.welvenex.pla.biz.transfer.PlanillaReporteDTO;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

/**
 *         Agente para el acceso desde capa web de los servicios de Validacion de Planillas
 */
public class ValidacionPlanillaDG extends CommonDGExt implements ValidacionPlanillaSvc {

	/**
	 * Servicio de validacion de planillas
	 */
	private ValidacionPlanillaSvc validacionPlanillaSvc = null;

	/**
	 * Constructor
	 */
	public ValidacionPlanillaDG() {
		// The field's null initializer is overwritten here. A lookup result that does not
		// implement ValidacionPlanillaSvc fails the cast with ClassCastException, and a null
		// result would make every later call throw NullPointerException.
		this.validacionPlanillaSvc = (ValidacionPlanillaSvc) super.getBeanLookup(ValidacionPlanillaSvc.class
				.getName());
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvenex.pla.biz.ValidacionPlanillaSvc#validarPlanillaAportante(com.welvenex.pla.biz.transfer.PlanillaAportanteDTO,
	 *      com.welvenex.seg.biz.type.TipoAplicacionType)
	 */
	@Override
	public PlanillaAportanteDTO validarPlanillaAportante(PlanillaAportanteDTO PlanillaAportanteDTO,
			TipoAplicacionType tipoAplicacionType) throws ApplicationException {
		// The parameter shares its name with the DTO type; inside this body Java resolves the name
		// to the parameter, so the value passed is the caller's DTO. Whatever DTO the service
		// returns goes back unchanged.
		return validacionPlanillaSvc.validarPlanillaAportante(PlanillaAportanteDTO, tipoAplicacionType);
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvenex.pla.biz.ValidacionPlanillaSvc#validarFechaPlanillaTipoA(com.welvenex.pla.biz.transfer.PlanillaAportanteDTO)
	 */
	@Override
	public void validarFechaPlanillaTipoA(PlanillaAportanteDTO PlanillaAportanteDTO)
			throws ApplicationException {
		// The delegate returns nothing; the service's ApplicationException passes through
		// unchanged.
		validacionPlanillaSvc.validarFechaPlanillaTipoA(PlanillaAportanteDTO);
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvenex.pla.biz.ValidacionPlanillaSvc#validarObligatoriedadSalud(com.welvenex.pla.biz.transfer.
	 *      PlanillaAportanteDTO, java.lang.Long, com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO,
	 *      com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO, boolean)
	 */
	@Override
	public ObligatoriedadTotalesDTO validarObligatoriedadSalud(PlanillaAportanteDTO PlanillaAportanteDTO,
			Long idPlanilla, ObligatoriedadTotalesDTO obligatoriedadTotalesDTO,
			ObligatoriedadTotalesSaludDTO obligatoriedadTotalesSaludDTO, boolean planillaMN)
			throws ApplicationException {
		// The returned ObligatoriedadTotalesDTO is the service's result. planillaMN is a primitive
		// boolean, so a null Boolean at the call site fails on unboxing before this line.
		return validacionPlanillaSvc.validarObligatoriedadSalud(PlanillaAportanteDTO, idPlanilla, obligatoriedadTotalesDTO,
				obligatoriedadTotalesSaludDTO, planillaMN);
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvenex.pla.biz.ValidacionPlanillaSvc#validarObligatoriedadRiesgos(java.lang.Long,
	 *      com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO,
	 *      com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO, boolean)
	 */
	@Override
	public ObligatoriedadTotalesDTO validarObligatoriedadRiesgos(Long idPlanilla,
			ObligatoriedadTotalesDTO obligatoriedadTotalesDTO,
			ObligatoriedadTotalesRiesgosProfesionalesDTO obligatoriedadTotalesRiesgosProfesionalesDTO,
			boolean planillaMN) throws ApplicationException {
		// Same pattern as validarObligatoriedadSalud, without the aportante DTO: the riesgos
		// totals and the planillaMN flag go through in declared order.
		return validacionPlanillaSvc.validarObligatoriedadRiesgos(idPlanilla, obligatoriedadTotalesDTO,
				obligatoriedadTotalesRiesgosProfesionalesDTO, planillaMN);
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvenex.pla.biz.ValidacionPlanillaSvc#validarPrePostSubtotales(com.welvenex.pla.biz.transfer.
	 *      PlanillaAportanteDTO, com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO)
	 */
	@Override
	public ObligatoriedadTotalesDTO validarPrePostSubtotales(PlanillaAportanteDTO planillaAportanteDTO,
			ObligatoriedadTotalesDTO obligatoriedadTotalesDTO) throws ApplicationException {
		// Totals DTO in, the service's totals DTO out, with no merging done here.
		return validacionPlanillaSvc.validarPrePostSubtotales(planillaAportanteDTO, obligatoriedadTotalesDTO);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.welvenex.pla.biz.ValidacionPlanillaSvc#revalidarCotizantesEnPlanilla(com.welvenex.pla.biz.transfer
	 * .PlanillaAportanteDTO, java.util.Collection)
	 */
	@Override
	public String revalidarCotizantesEnPlanilla(PlanillaAportanteDTO planillaApteDto,
			Collection<PlanillaCotizanteDTO> cotizantes) throws ApplicationException {
		// Returns the service's String as is; the cotizantes collection is passed by reference
		// without copying or filtering.
		return validacionPlanillaSvc.revalidarCotizantesEnPlanilla(planillaApteDto, cotizantes);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.welvenex.pla.biz.ValidacionPlanillaSvc#validarAfiliacionCotizantesBDUA(java.util.Collection,
	 * com.welvenex.pla.biz.transfer.PlanillaAportanteDTO)
	 */
	@Override
	public InforArchErrorPlanillaDTO validarAfiliacionCotizantesBDUA(
			Collection<PlanillaCotizanteDTO> cotizantesPlanilla, PlanillaAportanteDTO planillaAportanteDTO)
			throws ApplicationException {
		// The BDUA check yields an InforArchErrorPlanillaDTO, while the Asofondos counterpart
		// below yields a String, so callers handle the two results differently.
		return validacionPlanillaSvc.validarAfiliacionCotizantesBDUA(cotizantesPlanilla, planillaAportanteDTO);
	}

	@Override
	public String validarAfiliacionCotizantesAsofondos(Collection<PlanillaCotizanteDTO> cotizantesPlanilla,
			PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		// Same argument order as the BDUA check: cotizantes first, then the aportante DTO.
		return validacionPlanillaSvc.validarAfiliacionCotizantesAsofondos(cotizantesPlanilla, planillaAportanteDTO);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.welvenex.pla.biz.ValidacionPlanillaSvc#ejecutarProcedimientoPlanillaPrevia(com.welvenex.pla.biz.transfer
	 * .PlanillaReporteDTO)
	 */
	@Override
	public Collection<PlanillaCotizanteTmpReporteDTO> ejecutarProcedimientoPlanillaPrevia(
			PlanillaReporteDTO planillaReporteDTO) throws ApplicationException {
		// The returned collection is the one the service builds; the delegate neither wraps nor
		// copies it.
		return validacionPlanillaSvc.ejecutarProcedimientoPlanillaPrevia(planillaReporteDTO);
	}

}
