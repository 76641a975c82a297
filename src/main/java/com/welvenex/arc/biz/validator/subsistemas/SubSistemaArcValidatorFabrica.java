/*
 * Maps a subsystem enum constant to a newly built validator that receives the given
 * ValidacionArchivoDataSource. Each call creates a fresh instance, and constants with no case
 * yield null.
 */
package com.welvenex.arc.biz.validator.subsistemas;

import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;

/**
 * Holds only the static factory method and keeps no state, so concurrent calls don't interact.
 */
public final class SubSistemaArcValidatorFabrica {

	/**
	 * Fabrica de validadores.
	 * 
	 * @param tipoSubSistemaType {@link TipoSubSistemasType}.
	 * @param datasourceValidacion {@link ValidacionArchivoDataSource}.
	 * @return {@link SubSistemaArcAbstractValidator}, o null si el subsistema no tiene validador.
	 */
	public static SubSistemaArcAbstractValidator getSubSistemaArcValidator(TipoSubSistemasType tipoSubSistemaType, ValidacionArchivoDataSource datasourceValidacion) {

		// Switching on a null enum throws NullPointerException before any case is tried, so
		// tipoSubSistemaType must be non-null.
		switch (tipoSubSistemaType) {

		case SUBSISTEMA_PENSION:

			return new SubSistemaArcPensionValidator(datasourceValidacion);

		case SUBSISTEMA_SALUD:

			return new SubSistemaArcSaludValidator(datasourceValidacion);

		case SUBSISTEMA_ARP:

			return new SubSistemaArcARPValidator(datasourceValidacion);

		case SUBSISTEMA_SOLIDARIDAD:

			return new SubSistemaArcFSPSolidaridadValidator(datasourceValidacion);

		case SUBSISTEMA_SUBSISTENCIA:

			return new SubSistemaArcFSPSubsistenciaValidator(datasourceValidacion);

		case SUBSISTEMA_CCF:
			
			return new SubSistemaArcCCFValidator(datasourceValidacion);

		case SUBSISTEMA_SENA:
			
			return new SubSistemaArcSENAValidator(datasourceValidacion);

		case SUBSISTEMA_ICBF:

			return new SubSistemaArcICBFValidator(datasourceValidacion);

		case SUBSISTEMA_ESAP:

			return new SubSistemaArcESAPValidator(datasourceValidacion);

		case SUBSISTEMA_MINEDU:

			return new SubSistemaArcMINEDUValidator(datasourceValidacion);
		// Any enum constant without a case above lands here and yields null, so callers must check
		// the result before validating.
		default:

			return null;

		}

	}

}
