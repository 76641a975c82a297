package com.welvenex.arc.biz.r1747.mngr;

import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegTAbstract;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.transfer.ExcepcionNuevaSLNDTO;
import com.welvenex.arc.biz.transfer.GrupoCotizantesDTO;
import com.welvenex.arc.biz.transfer.GrupoCotizantesSLNDTO;
import com.welvenex.arc.biz.validator.PlanillaArcCotizanteValidator;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Manager that validates and liquidates grouped type 2 contributor records of a payroll file,
 * logging semantic errors on the record that caused them instead of stopping the whole file.
 */
public class LiquidacionPlanillaXArchivoEvolMngr extends CommonMngr {

	/** <code>planillaArcCotizanteValidator</code> Validador del cotizante. */
	private PlanillaArcCotizanteValidator planillaArcCotizanteValidator = null;

	/** <code>helper</code> Helper de esta clase. */
	private LiquidacionPlanillaXArchivoHelper helper = null;

	/** <code>encabezado</code> Contiene los datos de la cabecera del 
	 * archivo */
	private PlanillaAportanteDTO encabezado = null;

	/**
	 * Procesar los registros del grupo de cotizantes.
	 * 
	 * @param grupoCotizantes Grupo de cotizantes con registros SLN/COM.
	 * @param archivoDto Objeto dto del archivo actual
	 * @return retorna el objeto de grupo cotizantes con todos los registros
	 *         procesados.
	 *            
	 * @throws ApplicationException 
	 * 
	 */
	@SuppressWarnings("deprecation")
	private GrupoCotizantesSLNDTO procesarGrupoCotizantesSlnComTp2PlanillaN(
			GrupoCotizantesSLNDTO grupoCotizantes,
			ArchivoEnProcesoDTO archivoDto) throws ApplicationException {

		PlanillaCotizanteDTO planillaCotizanteSlnDTO = null;

		PlanillaCotizanteDTO planillaCotizanteComDTO = null;

		PlanillaCotizanteDTO planillaCotizanteDLDTO = null;

		GrupoCotizantesDTO grupoCotizantesDiasLab = null;

		// Becomes true once any SLN, COM or days-worked result is null or raises an error; the FSP
		// and health IBC validations that follow only run while it stays false.
		boolean excepcionPrevia = false;

		// Multiple-contract validation at the end only applies when more than one days-worked
		// record exists; a single record skips it.
		boolean isValidarMultiplesReg = false;

		// Copies the corrector-edition flag from the file so the group's validators see it.
		grupoCotizantes.setEdicionRegTp2Corrector(archivoDto
				.isEdicionRegTp2Corrector());

		grupoCotizantesDiasLab = new GrupoCotizantesDTO();

		
		//Validación de Multiples Cotizantes al grupo de Dias Laborados.
		if (!grupoCotizantes.getRegistrosDiasLaborados().isEmpty()) {

			isValidarMultiplesReg = grupoCotizantes.getRegistrosDiasLaborados()
					.size() > 1;

			for (PlanillaRegT02 diaLaborado : grupoCotizantes
					.getRegistrosDiasLaborados()) {

				diaLaborado.setRegistroAgrupadoNuevaSLN(true);

				diaLaborado.setRegistroDiasLaboradosNuevaSLN(true);

				diaLaborado.setRegistroAgrupadoNuevaSLN(true);

				diaLaborado.getBeanA().setRegistroAgrupadoNuevaSLN(true);

				diaLaborado.getBeanA().setRegistroDiasLaboradosNuevaSLN(true);

				diaLaborado.getBeanA().setRegistroAgrupadoNuevaSLN(true);

				diaLaborado.getBeanC().setRegistroAgrupadoNuevaSLN(true);

				diaLaborado.getBeanC().setRegistroDiasLaboradosNuevaSLN(true);

				diaLaborado.getBeanC().setRegistroAgrupadoNuevaSLN(true);

				grupoCotizantesDiasLab.addRegistro(diaLaborado);
			}

			//Procesar Dias laborados
			grupoCotizantesDiasLab = procesarGrupoCotizantesTp2PlanillaN(
					grupoCotizantesDiasLab, archivoDto, false);

			for (PlanillaCotizanteDTO cotizanteDTO : grupoCotizantesDiasLab
					.getCotizantes()) {

				// A null result marks an earlier failure but is still added to the group, keeping
				// the position of each days-worked record.
				if (cotizanteDTO == null)
					excepcionPrevia = true;

				grupoCotizantes.addCotizanteDL(cotizanteDTO);

			}
		}

		//Procesamiento Cotizante SLN si aplica
		if (grupoCotizantes.isTieneSln()) {
			try {
				grupoCotizantes.getRegistroSLN().setRegistroAgrupadoNuevaSLN(
						true);

				grupoCotizantes.getRegistroSLN().getBeanA()
						.setRegistroAgrupadoNuevaSLN(true);

				grupoCotizantes.getRegistroSLN().getBeanC()
						.setRegistroAgrupadoNuevaSLN(true);

				planillaCotizanteSlnDTO = procesarBeanRegistroT02PlanillaN(
						grupoCotizantes.getRegistroSLN().getBeanA(),
						grupoCotizantes.getRegistroSLN().getBeanC(),
						archivoDto);

				// Null is kept on the group as well; the SLN/COM validation then falls back to the
				// COM cotizante.
				if (planillaCotizanteSlnDTO == null)
					excepcionPrevia = true;

				grupoCotizantes.setCotizanteSLN(planillaCotizanteSlnDTO);

				// SLN and COM cotizantes join the days-worked group so the multiple-contract
				// checks at the end cover all of them.
				grupoCotizantesDiasLab.addCzte(planillaCotizanteSlnDTO);
			} catch (ApplicationException exc) {

				//Bitacorear el error sobre el registro SLN
				helper.manejarExcepcionesSemanticas(exc, grupoCotizantes
						.getRegistroSLN().getBeanC(), grupoCotizantes
						.getRegistroSLN().getNumeroLineaArchivo());

				// The exception is stored on the record after logging so later steps can tell this
				// record failed.
				grupoCotizantes.getRegistroSLN().setExcepcion(exc);

				excepcionPrevia = true;
			}

		}

		//Procesamiento Cotizante COM si aplica
		if (grupoCotizantes.isTieneCom()) {

			Collection<ApplicationException> excepcionesFSPCom = null;

			try {

				grupoCotizantes.getRegistroCOMISION().setRegistroAgrupadoNuevaSLN(true);

				planillaCotizanteComDTO = procesarBeanRegistroT02PlanillaN(
						grupoCotizantes.getRegistroCOMISION().getBeanA(),
						grupoCotizantes.getRegistroCOMISION().getBeanC(),
						archivoDto,
						true);

				if (planillaCotizanteComDTO != null) {
					grupoCotizantes.setCotizanteCOMISION(planillaCotizanteComDTO);

					grupoCotizantesDiasLab.addCzte(planillaCotizanteComDTO);

					// FSP attempt validation runs only when the COM record produced a cotizante;
					// each returned exception blocks the later validations.
					excepcionesFSPCom = planillaArcCotizanteValidator
							.validarIntentosAportesFSPRegistroComision(
									grupoCotizantes.getRegistroCOMISION()
											.getBeanC(),
									planillaCotizanteComDTO, encabezado);
					/*Se recorren excepciones para el cotizante
					 * Manejo de Excepciones semanticas*/
					for (ApplicationException excepcion : excepcionesFSPCom) {
						helper.manejarExcepcionesSemanticas(excepcion,
								grupoCotizantes.getRegistroCOMISION(),
								grupoCotizantes.getRegistroCOMISION()
										.getNumeroLineaArchivo());
						excepcionPrevia = true;
					}
				} else {
					excepcionPrevia = true;
				}
			} catch (ApplicationException exc) {

				helper.manejarExcepcionesSemanticas(exc, grupoCotizantes
						.getRegistroCOMISION(), grupoCotizantes
						.getRegistroCOMISION().getNumeroLineaArchivo());

				grupoCotizantes.getRegistroCOMISION().setExcepcion(exc);

				excepcionPrevia = true;
			}
		}

		Collection<ApplicationException> excepcionesFSP = null;

		Collection<ExcepcionNuevaSLNDTO> excepcionesSln = null;
		//Si tiene COM o SLN aplica estas validaciones
		if (grupoCotizantes.isTieneCom() || grupoCotizantes.isTieneSln()) {
			//Validaciones de SLN
			excepcionesSln = planillaArcCotizanteValidator.validarDatosSLNCOMPlanillaN(
					grupoCotizantes,
					(planillaCotizanteSlnDTO != null) ? planillaCotizanteSlnDTO
							: planillaCotizanteComDTO,
							this.encabezado);
			/*Se recorren excepciones para el cotizante
			 * Manejo de Excepciones semanticas*/
			for (ExcepcionNuevaSLNDTO excepcionCom : excepcionesSln) {
				for (ApplicationException excepcion : 
					excepcionCom.getExcepcionesRegistro()) {
					helper.manejarExcepcionesSemanticas(excepcion,
							excepcionCom.getRegistroconErrores(),
							excepcionCom.getRegistroconErrores()
									.getNumeroLineaArchivo());
					//Se asigna la excepcion al registro afectado
					if (grupoCotizantes.isTieneCom()) {
						grupoCotizantes.getRegistroCOMISION().setExcepcion(
								excepcion);
					} else if (grupoCotizantes.isTieneSln()) {
						grupoCotizantes.getRegistroSLN().setExcepcion(excepcion);
					}
					excepcionPrevia = true;
				}
			}
		}

		//Si no hay excepciones de COM o SLN realizar las siguientes validaciones
		if(!excepcionPrevia && !grupoCotizantesDiasLab.isOcurrioExcepcion()){
			//validaciones del FSP
			excepcionesFSP = planillaArcCotizanteValidator.validarFSPsAjustadoSLNPnllaN(
					grupoCotizantes, this.encabezado);
			PlanillaRegT02 beanError = null;
			/*Se recorren excepciones para el cotizante
			 * Manejo de Excepciones semanticas*/
			for (ApplicationException excepcion : excepcionesFSP) {
				// The target record is chosen again for every exception; with no SLN and no
				// days-worked records beanError stays null and the next call would fail, so the
				// validator is expected to return nothing in that case.
				if (grupoCotizantes.isTieneSln()) {
					//si aplica es una SLN se bitacorea sobre el regT02
					beanError = grupoCotizantes.getRegistroSLN();
				}
				else if (grupoCotizantes.getCantidadRegistrosDL() > 0) {
					//Si es un registroT02 con dias laborados se bitacorea 
					//en el ultimo registro de esta fracción de novedades.
					beanError = ((ArrayList<PlanillaRegT02>)grupoCotizantes.
							getRegistrosDiasLaborados()).
							get(grupoCotizantes.getCantidadRegistrosDL() - 1);
				}

				// Each FSP exception is logged and also stored on the same record, so one record
				// can receive several exceptions in a row and keeps the last one set.
				helper.manejarExcepcionesSemanticas(excepcion,
						beanError, beanError.getNumeroLineaArchivo());
				beanError.setExcepcion(excepcion);

			}
		}
		
		//Si no hay excepciones de COM o SLN realizar las siguientes validaciones
		if(!excepcionPrevia && !grupoCotizantesDiasLab.isOcurrioExcepcion()){
			//validaciones de Salud para registros Grupales
			excepcionesFSP = planillaArcCotizanteValidator.validarIBCSaludMultiplesContratosSLNPnllaN(
					grupoCotizantes, this.encabezado);
			PlanillaRegT02 beanErrorAux = null;
			/*Se recorren excepciones para el cotizante
			 * Manejo de Excepciones semanticas*/
			for (ApplicationException excepcion : excepcionesFSP) {
				// Same target rule as the FSP block: SLN record first, otherwise the last
				// days-worked record.
				if (grupoCotizantes.isTieneSln()) {
					//si aplica es una SLN se bitacorea sobre el regT02
					beanErrorAux = grupoCotizantes.getRegistroSLN();
				}
				else if (grupoCotizantes.getCantidadRegistrosDL() > 0) {
					//Si es un registroT02 con dias laborados se bitacorea 
					//en el ultimo registro de esta fracción de novedades.
					beanErrorAux = ((ArrayList<PlanillaRegT02>)grupoCotizantes.
							getRegistrosDiasLaborados()).
							get(grupoCotizantes.getCantidadRegistrosDL() - 1);
				}

				helper.manejarExcepcionesSemanticas(excepcion,
						beanErrorAux, beanErrorAux.getNumeroLineaArchivo());
				beanErrorAux.setExcepcion(excepcion);

			}
		}
		
		// A voluntary contribution (AVP) novelty on the SLN cotizante is rejected with error 12033
		// when days-worked cotizantes also exist, logged with the field value and its type.
		if (grupoCotizantes.getCotizantesDiasLaborados() != null
				&& !grupoCotizantes.getCotizantesDiasLaborados().isEmpty()
				&& grupoCotizantes.getCotizanteSLN() != null) {
			PlanillaRegT02 beanError = grupoCotizantes.getRegistroSLN();
			for (NovedadDTO nov : grupoCotizantes.getCotizanteSLN()
					.getNovedades()) {
				if (nov.getTipoNovedad().equals(
						NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario)) {
					helper
							.manejarExcepcionesSemanticas(
									new ApplicationException(12033,
											new Object[] { beanError
													.getAVPAporteVoluntario28(),
													beanError.getAVPAporteVoluntario28Type() }),
									beanError, beanError
											.getNumeroLineaArchivo());

					// The stored exception has no replacement parameters; only the logged one
					// carries the field value.
					beanError
							.setExcepcion(new ApplicationException(12033));
				}

			}
		}
		
		try{
		//Validar multiples registros einformaciones específicas.
		if (isValidarMultiplesReg && !grupoCotizantesDiasLab.isOcurrioExcepcion())
			validarDiasAportesMulplesContratos(grupoCotizantesDiasLab,
					archivoDto, true);
		}catch(ApplicationException exc){
			// Errors from the multiple-contract check are logged on the first record of the
			// days-worked group, which is never empty here because this path needs more than one
			// record.
			helper.manejarExcepcionesSemanticas(exc,
					(PlanillaRegTAbstract) grupoCotizantesDiasLab.getRegistros().get(0), 
					((PlanillaRegT02) grupoCotizantesDiasLab.getRegistros().get(0)).getNumeroLineaArchivo());
		}
		return grupoCotizantes;
	}

	/**
	 * Procesa las validaciones necesarias al encontrar registros de Cotizantes
	 * multiples contratos.
	 * 
	 * @param grupoCotizantes Grupo de cotizantes del registro actual.
	 * @param archivoEnProcesoDTO Objeto dto del archivo actual
	 * @throws ApplicationException 
	 */
	private void validacionesCotizantesMultiplesContratos(
			GrupoCotizantesDTO grupoCotizantes,
			ArchivoEnProcesoDTO archivoEnProcesoDTO) throws ApplicationException {

		// Not used in this method.
		PlanillaCotizanteDTO czteConsolidado = null;
		boolean errorAnterior = false;

		//Validación de habilitación de repeticiones de cotizantes 
		if (!encabezado.isRepCztesMultiples() &&
				encabezado.getIdSoiTpPlanilla().compareTo(TipoPlanillaType
						.I_INDEPENDIENTES.getIdTpPlanilla()) == 0) {
			//No es posible procesar el multiples cotizantes un mismo día.
			helper.manejarExcepcionesSemanticas(
					new ApplicationException(20100),
					grupoCotizantes.getRegistro(0),
					grupoCotizantes.getRegistro(0).getNumeroLineaArchivo());
		}

		//Validación para que el pago del FSP sea en el último de los registros
		try {
			planillaArcCotizanteValidator.validarAporteFSPMultiplesContratos(
					grupoCotizantes, encabezado);
		} catch (ApplicationException e) {
			// FSP must be paid on the last record, so its error is logged on the record at size()
			// - 1.
			helper.manejarExcepcionesSemanticas(e, grupoCotizantes
					.getRegistro(grupoCotizantes.size() - 1),
					grupoCotizantes.getRegistro(grupoCotizantes.size() - 1)
							.getNumeroLineaArchivo());
		}

		//Validación de que los IBC de Salud, deben ser todos iguales o 
		//tener exoneración de aportes de salud (N).
		try {
			planillaArcCotizanteValidator.validarIBCSaludMultiplesContratos(
					grupoCotizantes, encabezado);
		} catch (ApplicationException e) {

			// When health IBC differ, every record is marked correctable with expected exoneration
			// value "N" and gets the same exception logged.
			for (PlanillaRegT02 regT02 : grupoCotizantes.getRegistros()) {

				regT02.getCotizanteExoneradoLey160776()
						.setConErrorCorregible(true);//Bitacorear corrección
				regT02.getCotizanteExoneradoLey160776().setValorEsperado("N");

				if (e.isMultiple()) {
					for (ApplicationException exc : e.getAppExceptionSet()) {
						// Each record overwrites the replacement parameters of the shared
						// exception and its children, so the values hold the field of the record
						// being logged at that moment.
						exc.setParametrosReemplazo(new Object [] {regT02.getCotizanteExoneradoLey160776()});
						e.setParametrosReemplazo(new Object [] {regT02.getCotizanteExoneradoLey160776()});	
					}
				}

				helper
						.manejarExcepcionesSemanticas(e, regT02, regT02
								.getNumeroLineaArchivo());
			}
		}
		//Validación de las administradoras contra el registro consolidado.
		PlanillaRegT02 registroConsolidado = planillaArcCotizanteValidator
				.obtenerRegistroConsolidadoMultiplesContratos(grupoCotizantes);
		//Recorre todos los registros independientemente si son de dias laborados o SLN
		for (PlanillaRegT02 regT02 : grupoCotizantes.getRegistros()) {
			try {
				planillaArcCotizanteValidator
						.validarAdministradorasVsRegistroConsolidado(regT02,
								registroConsolidado);
			} catch (ApplicationException exc) {
				helper.manejarExcepcionesSemanticas(exc, regT02, regT02
						.getNumeroLineaArchivo());
				// Recorded but not read afterwards; each record's error is only logged.
				errorAnterior = true;
			}
		}
	}

	/**
	 * Procesa las validaciones necesarias al encontrar registros de Cotizantes
	 * multiples contratos en planillas N.
	 * 
	 * @param grupoCotizantes Grupo de cotizantes del registro actual.
	 * @param archivoEnProcesoDTO Objeto dto del archivo actual
	 * @throws ApplicationException 
	 */
	private void validacionesCotizantesMultiplesContratosPlanillaN(
			GrupoCotizantesDTO grupoCotizantes,
			ArchivoEnProcesoDTO archivoEnProcesoDTO) throws ApplicationException {
 
		boolean errorAnterior = false;
		// Lists of the A and C beans of each record, filled in group order and not read
		// afterwards.
		ArrayList<PlanillaRegT02> beansA = new ArrayList<PlanillaRegT02>();
		ArrayList<PlanillaRegT02> beansC = new ArrayList<PlanillaRegT02>();
		for (PlanillaRegT02 beanR : grupoCotizantes.getRegistros()) {
			beansA.add(beanR.getBeanA());
			beansC.add(beanR.getBeanC());
		}

		//Validación para que el pago del FSP sea en el último de los registros
		try {
			// Planilla N variant of the FSP check; failures are logged on the last record as in
			// the general method.
			planillaArcCotizanteValidator.validarAporteFSPMultiplesContratosPlanillasN(
					grupoCotizantes, encabezado);
		} catch (ApplicationException e) {
			helper.manejarExcepcionesSemanticas(e, grupoCotizantes
					.getRegistro(grupoCotizantes.size() - 1),
					grupoCotizantes.getRegistro(grupoCotizantes.size() - 1)
							.getNumeroLineaArchivo());
		}

		//Validación de que los IBC de Salud, deben ser todos iguales o 
		//tener exoneración de aportes de salud (N).
		try {
			// Planilla N variant of the health IBC check, handled the same way: every record
			// marked with expected value "N".
			planillaArcCotizanteValidator.validarIBCSaludMultiplesContratosPlanillasN(
					grupoCotizantes, encabezado);
		} catch (ApplicationException e) {

			for (PlanillaRegT02 regT02 : grupoCotizantes.getRegistros()) {

				regT02.getCotizanteExoneradoLey160776()
						.setConErrorCorregible(true);//Bitacorear corrección
				regT02.getCotizanteExoneradoLey160776().setValorEsperado("N");

				if (e.isMultiple()) {
					for (ApplicationException exc : e.getAppExceptionSet()) {
						exc.setParametrosReemplazo(new Object [] {regT02.getCotizanteExoneradoLey160776()});
						e.setParametrosReemplazo(new Object [] {regT02.getCotizanteExoneradoLey160776()});	
					}
				}

				helper
						.manejarExcepcionesSemanticas(e, regT02, regT02
								.getNumeroLineaArchivo());
			}
		}

		//Validación de las administradoras contra el registro consolidado.
		PlanillaRegT02 registroConsolidadoR = planillaArcCotizanteValidator
				.obtenerRegistroConsolidadoMultiplesContratos(grupoCotizantes);

		//Recorre todos los registros independientemente si son de dias laborados o SLN
		for (PlanillaRegT02 regT02 : grupoCotizantes.getRegistros()) {
			try {
				planillaArcCotizanteValidator
						.validarAdministradorasVsRegistroConsolidado(regT02,
								registroConsolidadoR);

			} catch (ApplicationException exc) {
				helper.manejarExcepcionesSemanticas(exc, regT02, regT02
						.getNumeroLineaArchivo());
				errorAnterior = true;
			}
		}
	}
}
