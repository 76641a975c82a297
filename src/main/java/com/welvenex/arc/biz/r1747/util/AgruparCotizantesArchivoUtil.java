package com.welvenex.arc.biz.r1747.util;

import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.transfer.CotizantesAgrupadosDTO;
import com.raltetix.exception.ApplicationException;

import java.text.DecimalFormat;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;

/**
 * <b>Nombre Clase </b> : AgruparCotizantesArchivoUtil <br/>
 * <b>Descripcion </b> : agrupa los registros tipo 2 de un cotizante y valida
 * sus novedades dentro del grupo <br/>
 */
public class AgruparCotizantesArchivoUtil
{

    /**
     * Seven-digit zero-padded format, so an expected sequence of 42 is shown as 0000042.
     */
    private final static DecimalFormat FORMATO_SECUENCIAS = new DecimalFormat(
            "0000000");

    /**
     * Metodo para incluir el registro en el grupo de cotizantes actual,
     * marcando el grupo con errores cuando alguna validacion falla
     * 
     * @param grupoActual
     * @param bean
     * @param consecutivoRegTp2 consecutivo esperado para el registro
     */
    public void incluirCotizanteEnGrupo(CotizantesAgrupadosDTO grupoActual,
            PlanillaRegT02 bean, long consecutivoRegTp2)
            throws ApplicationException
    {

        // SLN and COM come from the same field, so a record can only be one of them; X means SLN
        // and C means COM.
        boolean tieneSln = bean.getSLNSuspensionTmpContrato24Type() != null
                && bean.getSLNSuspensionTmpContrato24Type().equalsIgnoreCase(
                        "X");
        boolean tieneCom = bean.getSLNSuspensionTmpContrato24Type() != null &&
            bean.getSLNSuspensionTmpContrato24Type().equalsIgnoreCase("C");
        boolean tieneVsp = bean
                .getVSPVariacionPermanenteSalario21Type() != null
                && bean.getVSPVariacionPermanenteSalario21Type()
                        .equalsIgnoreCase("X");
        boolean tieneVst = bean
                .getVSTVariacionTransitoriaSalario23Type() != null
                && bean.getVSTVariacionTransitoriaSalario23Type()
                        .equalsIgnoreCase("X");
        boolean tieneIng = bean.getINGIngreso15Type() != null
                && bean.getINGIngreso15Type().equalsIgnoreCase("X");
        boolean tieneRet = bean.getRETRetiro16Type() != null
                && bean.getRETRetiro16Type().equalsIgnoreCase("X");

        // Key is document type and number joined by an underscore, e.g. CC_123; it must match the
        // group key format.
        String keyRegActual = bean.getTpDocumentoCotizante3Type() + "_" +
            bean
                        .getNumeroIdentificacionCotizante4Type();
        boolean cambioRegistro = !grupoActual.getKeyRegistro().equals(
                keyRegActual);

        // se valida el consecutivo del registro
        long consecutivoEnRegistro = bean.getSecuencia2().getValorNumerico();
        // A sequence mismatch marks the group with errors, but the record still goes on to the
        // novelty checks below.
        if (consecutivoEnRegistro != consecutivoRegTp2) {
            grupoActual.setTieneErrores(true);
            bean.getSecuencia2().setValorEsperado(
                    FORMATO_SECUENCIAS.format(consecutivoRegTp2));
            bean.setExcepcion(new ApplicationException(ClavesMensajesArchivoConstants.ERROR_CONSECUTIVO_REGISTRO,
                    new Object[] { bean.getSecuencia2() }));
        }

        // A record from another contributor is not added to this group; only its sequence has been
        // checked.
        if (cambioRegistro) {
            return;
        }

        // The branch order sets precedence: SLN or COM, then VSP, VST, RET, and INC last, so only
        // the first matching novelty is added.
        if (tieneSln) {
            // info cotizante para procesar
            if (!validacionesRegistroSlnEnGrupo(grupoActual, bean)) {
                grupoActual.setTieneErrores(true);
            }
            grupoActual.addCotizanteSln(bean);
        } else if (tieneCom) {
            // info cotizante para procesar
            if (!validacionesRegistroComEnGrupo(grupoActual, bean)) {
                grupoActual.setTieneErrores(true);
            }
            grupoActual.addCotizanteCom(bean);

        } else if (tieneVsp) {
            // info cotizante para procesar
            grupoActual.addCotizanteVsp(bean);
        } else if (tieneVst) {
            // info cotizante para procesar
            grupoActual.addCotizanteVst(bean);
        } else if (tieneRet) {
            // Retirement and entry both count toward days worked.
            grupoActual.addCotizanteDiasLaborados(bean);
        } else if (tieneIng) {
            grupoActual.addCotizanteDiasLaborados(bean);
            if (!validacionesIngresoEnGrupo(grupoActual, bean)) {
                grupoActual.setTieneErrores(true);
            }
        } else if (bean.getSLNSuspensionTmpContrato24Type() != null) {
            // valor de SLN distinto de X y C
            bean.setExcepcion(new ApplicationException(ClavesMensajesArchivoConstants.VALOR_INVALIDO_NOVEDAD_SLN,
                    new Object[] { bean.getSLNSuspensionTmpContrato24() }));
            // A non-null SLN that is neither X nor C is an invalid value.
            grupoActual.setTieneErrores(true);
        } else if (!tieneIng && (grupoActual.tieneCotizanteSln() ||
                        grupoActual.tieneCotizanteCom())) {
            // A record with no novelty is rejected when the group already has an SLN or COM
            // contributor.
            bean.setExcepcion(new ApplicationException(ClavesMensajesArchivoConstants.REGISTROS_DESPUES_DE_SLN_COM,
                    new Object[] { bean.getSLNSuspensionTmpContrato24() }));
            grupoActual.setTieneErrores(true);
        }
    }

    /**
     * @param grupoActual
     * @param bean
     * @return false si el grupo ya tiene un cotizante SLN o COM
     */
    private boolean validacionesRegistroSlnEnGrupo(
            CotizantesAgrupadosDTO grupoActual, PlanillaRegT02 bean)
            throws ApplicationException
    {

        boolean valido = true;
        // An earlier SLN takes precedence, so a record duplicating both SLN and COM reports only
        // the SLN error.
        if (grupoActual.tieneCotizanteSln()) {
            bean.setExcepcion(new ApplicationException(ClavesMensajesArchivoConstants.MAS_DE_DOS_SLN_EN_EL_MISMO_PERIODO,
                    new Object[] { bean }));
            valido = false;
        } else if (grupoActual.tieneCotizanteCom()) {
            bean.setExcepcion(new ApplicationException(ClavesMensajesArchivoConstants.SLN_DESPUES_DE_COMISION,
                    new Object[] { bean.getSLNSuspensionTmpContrato24() }));
            valido = false;
        }
        return valido;
    }

    /**
     * @param grupoActual
     * @param bean
     * @return false si el grupo ya tiene un cotizante COM
     */
    private boolean validacionesRegistroComEnGrupo(
            CotizantesAgrupadosDTO grupoActual, PlanillaRegT02 bean)
            throws ApplicationException
    {

        boolean valido = true;
        if (grupoActual.tieneCotizanteCom()) {
            bean.setExcepcion(new ApplicationException(ClavesMensajesArchivoConstants.MAS_DE_DOS_COM_EN_EL_MISMO_PERIODO,
                    new Object[] { bean.getSLNSuspensionTmpContrato24() }));
            valido = false;
        }
        return valido;
    }

    /**
     * @param grupoActual
     * @param bean
     * @return false si el registro anterior del grupo tiene retiro
     */
    private boolean validacionesIngresoEnGrupo(
            CotizantesAgrupadosDTO grupoActual, PlanillaRegT02 bean)
            throws ApplicationException
    {

        boolean valido = true;
        // The previous file line is null here when it is not in this group, e.g. when the entry is
        // the contributor's first record.
        PlanillaRegT02 beanAnterior = grupoActual
                .getRegistroXNumeroLinea(bean.getNumeroLineaArchivo() - 1);
        // Entry right after a retirement of the same contributor is rejected.
        if (beanAnterior != null && beanAnterior.getRETRetiro16Type() != null &&
                beanAnterior.getRETRetiro16Type().equalsIgnoreCase("X")) {
            bean.setExcepcion(new ApplicationException(ClavesMensajesArchivoConstants.REGISTRO_INGRESO_SIN_REGISTRO_RETIRO_PREVIO_MC_NUEVA_SLN,
                    new Object[] { bean.getNumeroIdentificacionCotizante4Type() }));
            valido = false;
        }
        return valido;

    }
}
