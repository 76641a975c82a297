/*
 * Maps a subsystem type to a new instance of its matching validator, so callers can run subsystem
 * checks through the common abstract type. Each call creates a fresh validator, and no instance is
 * cached.
 */
package com.welvenex.pla.biz.validator;

import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.raltetix.exception.ApplicationException;

/**
 * Fabrica de validadores por subsistema.
 */
public class SubSistemaValidatorFactory {

    /**
     * Returns a new validator for each of the ten listed subsystems. A null argument fails at the
     * switch with a NullPointerException.
     */
    public static SubSistemaAbstractValidator getInstanceBySubsistema(TipoSubSistemasType subsistema)
        throws ApplicationException {
        switch (subsistema) {
            case SUBSISTEMA_ARP:
                return new SubSistemaARPValidator();
            case SUBSISTEMA_CCF:
                return new SubSistemaCCFValidator();
            case SUBSISTEMA_ESAP:
                return new SubSistemaESAPValidator();
            case SUBSISTEMA_ICBF:
                return new SubSistemaICBFValidator();
            case SUBSISTEMA_MINEDU:
                return new SubSistemaMINEDUValidator();
            case SUBSISTEMA_PENSION:
                return new SubSistemaPensionValidator();
            case SUBSISTEMA_SALUD:
                return new SubSistemaSaludValidator();
            case SUBSISTEMA_SENA:
                return new SubSistemaSENAValidator();
            case SUBSISTEMA_SOLIDARIDAD:
                return new SubSistemaFSPSolidaridadValidator();
            case SUBSISTEMA_SUBSISTENCIA:
                return new SubSistemaFSPSubsistenciaValidator();
        }
        // Any enum value not listed above yields null, so callers must handle a null validator.
        return null;
    }
}
