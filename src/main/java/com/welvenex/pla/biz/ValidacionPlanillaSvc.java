package com.welvenex.pla.biz;

import com.welvenex.pla.biz.transfer.InforArchErrorPlanillaDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteTmpReporteDTO;
import com.welvenex.pla.biz.transfer.PlanillaReporteDTO;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

/**
 * Servicio con la logica de validaciones de la planilla
 */
public interface ValidacionPlanillaSvc {

	/**
	 * Agrega al DTO planilla con los datos de los registros y las validaciones relacionadas con LTE o fecha de inicio de la operacion 
	 * 
	 * @param planilla
	 * @param tipoAplicacion
	 * @throws ApplicationException
	 */
	public abstract PlanillaAportanteDTO validarPlanillaAportante(PlanillaAportanteDTO planilla, TipoAplicacionType tipoAplicacion)
	throws ApplicationException;	
	
	/**
	 * Realiza la validacion de la fecha del separador TipoA de la planilla
	 * 
	 * @param planilla
	 * @throws ApplicationException
	 */
	public abstract void validarFechaPlanillaTipoA(PlanillaAportanteDTO planilla) throws ApplicationException;	
	
	/**
	 * Realiza la validacion de los cotizantes para ver si ya fueron o no procesados por la plataforma de Coherence
	 * @param planilla
	 * @param listaCotizantes
	 * @throws ApplicationException
	 */

	public abstract String revalidarCotizantesEnPlanilla(PlanillaAportanteDTO planilla, Collection<PlanillaCotizanteDTO> listaCotizantes) throws ApplicationException;
		
	/**
	 * Valida la obligatoriedad de los totales de salud de la planilla
	 * 
	 * @param totalesPlanilla
	 * @param totalesSalud
	 * @param validarObligatoriedadNovedad : si se valida la planilla totalmente.
	 * @throws ApplicationException
	 */
	public abstract ObligatoriedadTotalesDTO validarObligatoriedadSalud(
			PlanillaAportanteDTO planillaAportante,
			Long soiPeriodoOracle,
			ObligatoriedadTotalesDTO totalesPlanilla,
			ObligatoriedadTotalesSaludDTO totalesSalud,
			boolean validarObligatoriedadNovedad) 
					throws ApplicationException;
	
	
	/**
	 * Valida la obligatoriedad de los totales de riesgos profesionales de la planilla
	 * 
	 * @param soiPeriodoOracle
	 * @param totalesPlanilla
	 * @param totalesRiesgos
	 * @param aplicaNovedad
	 * @throws ApplicationException
	 */
	public abstract ObligatoriedadTotalesDTO validarObligatoriedadRiesgos(
			Long soiPeriodoOracle, 
			ObligatoriedadTotalesDTO totalesPlanilla,
			ObligatoriedadTotalesRiesgosProfesionalesDTO totalesRiesgos,
			boolean aplicaNovedad)
					throws ApplicationException;
	
	/**
	 * Valida los subtotales pre y post de la planilla
	 * 
	 * @param planilla
	 * @param totalesObli
	 * @throws ApplicationException
	 */
	public abstract ObligatoriedadTotalesDTO validarPrePostSubtotales(
			PlanillaAportanteDTO planilla,
			ObligatoriedadTotalesDTO totalesObli)
					throws ApplicationException;
	
	/**
	 * Valida la afiliacion de los cotizantes contra BDUA
	 * 
	 * @param listaPlanillaCot colección de cotizantes
	 * @param planillaAportanteDTO encabezado de la planilla
	 * @return objeto con informacion de los errores de los cotizantes
	 * @throws ApplicationException
	 */
	public abstract InforArchErrorPlanillaDTO validarAfiliacionCotizantesBDUA(Collection<PlanillaCotizanteDTO> listaPlanillaCot,
			PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException;
	
	
	/**
	 * Valida la afiliacion de los cotizantes contra Asofondos
	 * 
	 * @param listaCotUpc colección de cotizantes
	 * @param planillaAportanteDTO encabezado de la planilla
	 * @return informacion de los errores de los cotizantes
	 * @throws ApplicationException
	 */
	public abstract String validarAfiliacionCotizantesAsofondos(Collection<PlanillaCotizanteDTO> listaCotUpc,
			PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException;	
	
	/**
	 * Ejecuta el procedimiento de la planilla previa
	 * @param planillaReporteDTO
	 * @throws ApplicationException
	 */

	public abstract Collection<PlanillaCotizanteTmpReporteDTO> ejecutarProcedimientoPlanillaPrevia(PlanillaReporteDTO planillaReporteDTO)
			throws ApplicationException;	
	
}
