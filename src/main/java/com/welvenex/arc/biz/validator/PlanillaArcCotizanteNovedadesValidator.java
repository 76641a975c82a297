/*
 * Checks the novedades reported for one contributor in a payroll sheet and reports every problem
 * found, not only the first. validarDatosNovedadesCotizante runs three independent checks in turn,
 * each in its own try block, and pools their errors. validarNovedadesConfiguracion and
 * validacionesIndividualesNovedad pool their errors the same way, so nested failures reach the
 * caller as one ApplicationException built from a collection. All methods are static and keep no
 * state between calls.
 */
package com.welvenex.arc.biz.validator;

import com.welvenex.pla.biz.reglas.RNNovedades;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.raltetix.exception.ApplicationException;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * Valida las novedades de la planilla para un cotizante.
 */
public class PlanillaArcCotizanteNovedadesValidator {

    private static final Logger logger = Logger
            .getLogger(PlanillaArcCotizanteNovedadesValidator.class.getName());

    /**
     * This is the entry point: the cotizante supplies the novedades, and the planilla supplies the
     * sheet type id that the transfer check uses.
     */
    public static void validarDatosNovedadesCotizante(PlanillaCotizanteDTO cotizante,
            PlanillaAportanteDTO planilla) throws ApplicationException {
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        Collection<NovedadDTO> novedades = cotizante.getNovedades();

        // Each check sits in its own try block, so a failure in one still lets the next run;
        // without this only the first error would be reported.
        try {
            // validaciones iniciales sobre el cotizante y la planilla en
            // general
            RNNovedades.validarTrasladosNoPermitidoTipoPlanilla(novedades,
                    planilla.getIdSoiTpPlanilla());

        } catch (ApplicationException e) {
            addApplicationException(e, excepciones);
        }
        
        try {
        	RNNovedades.validarAdministradoraTraslado(cotizante);
        } catch (ApplicationException e) {
            addApplicationException(e, excepciones);
        }

        try {
            validarNovedadesConfiguracion(cotizante);
        } catch (ApplicationException e) {
            addApplicationException(e, excepciones);
        }
        
    

        // lanza excepcion
        if (!excepciones.isEmpty()) {
            // This is thrown only when at least one check failed; with no errors the method
            // returns normally.
            throw new ApplicationException(excepciones);
        }

    }

    /**
     * Flattens a compound exception into its parts so the collection holds single errors, while a
     * simple exception is added as is. Example: a compound exception holding two errors adds two
     * entries, and a simple one adds one.
     */
    private static void addApplicationException(ApplicationException e,
            Collection<ApplicationException> excepciones) {
        if (e.isMultiple()) {
            excepciones.addAll(e.getAppExceptionSet());
        } else {
            excepciones.add(e);
        }
    }


    /**
     * Errors from both checks are collected here and thrown together as a single
     * ApplicationException.
     */
    private static void validarNovedadesConfiguracion(PlanillaCotizanteDTO cotizante)
            throws ApplicationException {

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        Collection<ObligatoriedadDTO> obls;

        obls = cotizante.getOpcionesObligatoriedad();
       

        // Validar que la novedad reportada sea permitida
        // segun la configuración de obligatoriedad
        try {
            // The check runs against the options stored on the cotizante, and the per-novedad
            // checks below receive the same collection.
            RNNovedades.validarNovedadesPermitidasObligatoriedad(obls, cotizante.getNovedades());

        } catch (ApplicationException ae) {
            excepciones.addAll(ae.getAppExceptionSet());
        }

        try {
            validacionesIndividualesNovedad(cotizante, obls);

        } catch (ApplicationException ae) {
            excepciones.addAll(ae.getAppExceptionSet());
        }

        if (!excepciones.isEmpty()) {
            throw new ApplicationException(excepciones);
        }

        
    }
    

    /**
     * Only AVPAporteVoluntario and RETRetiro novedades are checked; any other type is skipped. The
     * collected errors are thrown together as a single ApplicationException.
     */
    private static void validacionesIndividualesNovedad(PlanillaCotizanteDTO cotizante,
            Collection<ObligatoriedadDTO> obligatoriedades) throws ApplicationException {

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        // Every novedad of the cotizante is visited, so one bad novedad does not stop the checks
        // on the rest.
        for (NovedadDTO nov : cotizante.getNovedades()) {

            switch (nov.getTipoNovedad()) {
                case AVPAporteVoluntario:
                    try {
                        RNNovedades.validarAportesVoluntarios(nov);

                    } catch (ApplicationException ae) {
                        excepciones.addAll(ae.getAppExceptionSet());
                    }
                    break;
                case RETRetiro:
                    try {
                        RNNovedades.validarSubsistemaNovedadRET(nov, cotizante.getIdTipoCotizante(), obligatoriedades);

                    } catch (ApplicationException ae) {
                        // Unlike the AVP branch, the caught exception is kept whole here rather
                        // than split into its set.
                        excepciones.add(ae);
                    }
                    break;

                default:
                    // Other novedad types need no individual check; continue moves on to the next
                    // novedad.
                    continue;
            }
        }

        if (!excepciones.isEmpty()) {
            throw new ApplicationException(excepciones);
        }

    }

}
