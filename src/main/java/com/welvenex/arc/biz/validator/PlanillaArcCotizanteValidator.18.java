package com.welvenex.arc.biz.validator;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcValidatorFabrica;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.validator.CotizanteValidator;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.util.ExceptionUtils;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Validates a cotizante's parafiscal (PF) subsystem contributions and combines the per-subsystem
 * errors into one ApplicationException, so a single row reports every problem at once.
 */
public class PlanillaArcCotizanteValidator {
	protected ValidacionArchivoDataSource validacionArcDatasource = null;

	public void validarDatosRequeridosAportesPF(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO aportante,
			PlanillaRegT02 bean) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		SubSistemaArcAbstractValidator subSistemaArcValidator = null;


		// Each obligation entry drives one subsystem; ids matching none of CCF, ICBF, SENA, ESAP
		// or MINEDU get a validator built and configured but no further checks.
		for (Iterator<ObligatoriedadDTO> obl = cotizante.getOpcionesObligatoriedad().iterator(); obl.hasNext();) {
			ObligatoriedadDTO ob = obl.next();

			// A fresh validator is fetched per entry and given the SMMLV and cotizante type before
			// any branch uses it.
			subSistemaArcValidator = SubSistemaArcValidatorFabrica.getSubSistemaArcValidator(
					TipoSubSistemasType.getTipoSubSistemasXId(ob.getIdSoiSubsistema()), validacionArcDatasource);

			subSistemaArcValidator.setSmmlv(cotizante.getSMMLV());

			subSistemaArcValidator.setTipoCotizanteType(TipoCotizanteType.getTipoCotizanteXID(cotizante
					.getIdTipoCotizante()));


			if (ob.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_CCF.getIdSubsistema())) {
				AporteSubsistemaVO aporteVo = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
				switch (ob.getTpObligatoriedad()) {
				case R:
					try {
						// Under R, completing and validating share one try, so a completarAporte
						// failure skips validarDatosRequeridos for this subsystem but still lets
						// the loop go on to the others.
						CotizanteValidator.completarAporte(aporteVo, null, aportante, cotizante);
						subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, aportante);
					} catch (ApplicationException ae) {
						ExceptionUtils.addAppExceptions(excepciones, ae);
					}
					break;
				case O:
					// Under O, CCF keys on isSubsistemaAportadoSS, while ICBF, SENA, ESAP and
					// MINEDU key on isSubsistemaAportadoPF; keep this difference when merging or
					// copying branches.
					if (aporteVo != null && aporteVo.isSubsistemaAportadoSS()) {
						// Here completarAporte is outside the try, so an ApplicationException it
						// throws escapes the method at once instead of being collected with the
						// others.
						CotizanteValidator.completarAporte(aporteVo, null, aportante, cotizante);
						try {
							subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, aportante);
						} catch (ApplicationException ae) {
							ExceptionUtils.addAppExceptions(excepciones, ae);
						}
					} else {
						// With a null aporteVo there is nothing to remove, so an optional or
						// non-applicable subsystem with no aporte is skipped silently.
						if (aporteVo != null)
							CotizanteValidator.eliminarAporte(cotizante, aporteVo.getTipoSubSistemasType());
					}
					break;
				case N:
					if (aporteVo != null && aporteVo.isSubsistemaAportadoSS()) {
						// N means the subsystem does not apply; a contribution marked as made is
						// reported through the validator, and an unmarked one is dropped from the
						// cotizante.
						subSistemaArcValidator.lanzarExcepcionIntentoCotizacionNoAplica(bean, cotizante, aportante);
					} else if (aporteVo != null)
						CotizanteValidator.eliminarAporte(cotizante, aporteVo.getTipoSubSistemasType());
					break;
				}
			} else if (ob.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_ICBF.getIdSubsistema())) {
				AporteSubsistemaVO aporteVo = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF);
				switch (ob.getTpObligatoriedad()) {
				case R:
					try {
						// The parafiscal administradoras come from validacionArcDatasource, so the
						// field must be set before this method runs with an ICBF, SENA, ESAP or
						// MINEDU entry.
						CotizanteValidator.completarAporte(aporteVo, null, aportante, cotizante, false, null,
								validacionArcDatasource.getAdministradorasParafiscales());
						subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, aportante);
					} catch (ApplicationException ae) {
						ExceptionUtils.addAppExceptions(excepciones, ae);
					}
					break;
				case O:
					// An optional ICBF contribution is kept when it is marked as contributed or
					// when the tarifa-cero conditions hold; otherwise the existing aporte is
					// removed from the cotizante.
					if (aporteVo != null
							&& (aporteVo.isSubsistemaAportadoPF() || CotizanteValidator
									.cumpleCondicionesTarifaCero(cotizante, aportante, aporteVo))) {

						// This branch calls the four-argument completarAporte, unlike ICBF's R
						// case and the SENA, ESAP and MINEDU branches, which pass the parafiscal
						// administradoras from the data source.
						CotizanteValidator.completarAporte(aporteVo, null, aportante, cotizante);
						try {
							subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, aportante);
						} catch (ApplicationException ae) {
							ExceptionUtils.addAppExceptions(excepciones, ae);
						}
					} else {
						if (aporteVo != null)
							CotizanteValidator.eliminarAporte(cotizante, aporteVo.getTipoSubSistemasType());
					}
					break;
				case N:
					if (aporteVo != null && aporteVo.isSubsistemaAportadoPF()) {
						subSistemaArcValidator.lanzarExcepcionIntentoCotizacionNoAplica(bean, cotizante, aportante);
					} else if (aporteVo != null)
						CotizanteValidator.eliminarAporte(cotizante, aporteVo.getTipoSubSistemasType());
					break;
				}
			} else if (ob.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_SENA.getIdSubsistema())) {
				AporteSubsistemaVO aporteVo = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA);
				switch (ob.getTpObligatoriedad()) {
				case R:
					try {
						CotizanteValidator.completarAporte(aporteVo, null, aportante, cotizante, false, null,
								validacionArcDatasource.getAdministradorasParafiscales());
						subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, aportante);
					} catch (ApplicationException ae) {
						ExceptionUtils.addAppExceptions(excepciones, ae);
					}
					break;
				case O:
					if (aporteVo != null
							&& (aporteVo.isSubsistemaAportadoPF() || CotizanteValidator
									.cumpleCondicionesTarifaCero(cotizante, aportante, aporteVo))) {

						CotizanteValidator.completarAporte(aporteVo, null, aportante, cotizante, false, null,
								validacionArcDatasource.getAdministradorasParafiscales());
						try {
							subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, aportante);
						} catch (ApplicationException ae) {
							ExceptionUtils.addAppExceptions(excepciones, ae);
						}
					} else {
						if (aporteVo != null)
							CotizanteValidator.eliminarAporte(cotizante, aporteVo.getTipoSubSistemasType());
					}
					break;
				case N:
					if (aporteVo != null && aporteVo.isSubsistemaAportadoPF()) {
						subSistemaArcValidator.lanzarExcepcionIntentoCotizacionNoAplica(bean, cotizante, aportante);
					} else if (aporteVo != null)
						CotizanteValidator.eliminarAporte(cotizante, aporteVo.getTipoSubSistemasType());
					break;
				}
			} else if (ob.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_ESAP.getIdSubsistema())) {
				AporteSubsistemaVO aporteVo = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP);
				switch (ob.getTpObligatoriedad()) {
				case R:
					try {
						CotizanteValidator.completarAporte(aporteVo, null, aportante, cotizante, false, null,
								validacionArcDatasource.getAdministradorasParafiscales());
						subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, aportante);
					} catch (ApplicationException ae) {
						ExceptionUtils.addAppExceptions(excepciones, ae);
					}
					break;
				case O:
					if (aporteVo != null
							&& (aporteVo.isSubsistemaAportadoPF() || CotizanteValidator
									.cumpleCondicionesTarifaCero(cotizante, aportante, aporteVo))) {

						CotizanteValidator.completarAporte(aporteVo, null, aportante, cotizante, false, null,
								validacionArcDatasource.getAdministradorasParafiscales());
						try {
							subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, aportante);
						} catch (ApplicationException ae) {
							ExceptionUtils.addAppExceptions(excepciones, ae);
						}
					} else {
						if (aporteVo != null)
							CotizanteValidator.eliminarAporte(cotizante, aporteVo.getTipoSubSistemasType());
					}
					break;
				case N:
					if (aporteVo != null && aporteVo.isSubsistemaAportadoPF()) {
						subSistemaArcValidator.lanzarExcepcionIntentoCotizacionNoAplica(bean, cotizante, aportante);
					} else if (aporteVo != null)
						CotizanteValidator.eliminarAporte(cotizante, aporteVo.getTipoSubSistemasType());
					break;
				}
			} else if (ob.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_MINEDU.getIdSubsistema())) {
				AporteSubsistemaVO aporteVo = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU);
				switch (ob.getTpObligatoriedad()) {
				case R:
					try {
						CotizanteValidator.completarAporte(aporteVo, null, aportante, cotizante, false, null,
								validacionArcDatasource.getAdministradorasParafiscales());
						subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, aportante);
					} catch (ApplicationException ae) {
						ExceptionUtils.addAppExceptions(excepciones, ae);
					}
					break;
				case O:
					if (aporteVo != null
							&& (aporteVo.isSubsistemaAportadoPF() || CotizanteValidator
									.cumpleCondicionesTarifaCero(cotizante, aportante, aporteVo))) {

						CotizanteValidator.completarAporte(aporteVo, null, aportante, cotizante, false, null,
								validacionArcDatasource.getAdministradorasParafiscales());
						try {
							subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, aportante);
						} catch (ApplicationException ae) {
							ExceptionUtils.addAppExceptions(excepciones, ae);
						}
					} else {
						if (aporteVo != null)
							CotizanteValidator.eliminarAporte(cotizante, aporteVo.getTipoSubSistemasType());
					}
					break;
				case N:
					if (aporteVo != null && aporteVo.isSubsistemaAportadoPF()) {
						subSistemaArcValidator.lanzarExcepcionIntentoCotizacionNoAplica(bean, cotizante, aportante);
					} else if (aporteVo != null)
						CotizanteValidator.eliminarAporte(cotizante, aporteVo.getTipoSubSistemasType());
					break;
				}
			}
		}
		// The exception is thrown only after every obligation entry has been processed;
		// contributions completed or removed on the cotizante stay changed even when it is thrown.
		if (!excepciones.isEmpty())
			throw new ApplicationException(excepciones);
	}

	/**
	 * Runs the SS and PF checks for one file row, in that order, and merges their errors into one
	 * ApplicationException.
	 */
	public void validarDatosAportesCztesPorArchivo(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO aportante,
			PlanillaRegT02 bean) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();


		// The SS failure is caught so the PF checks still run and both error sets are reported
		// together.
		try {
			validarDatosRequeridosAportesSS(cotizante, aportante, bean);
		} catch (ApplicationException e) {
			ExceptionUtils.addAppExceptions(excepciones, e);
		}

		try {
			validarDatosRequeridosAportesPF(cotizante, aportante, bean);
		} catch (ApplicationException e) {
			ExceptionUtils.addAppExceptions(excepciones, e);
		}


		// Nothing is thrown when both checks pass; otherwise the collected SS and PF errors go out
		// in a single exception.
		if (!excepciones.isEmpty())
			throw new ApplicationException(excepciones);
	}

}
