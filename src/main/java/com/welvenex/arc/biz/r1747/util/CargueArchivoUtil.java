package com.welvenex.arc.biz.r1747.util;

import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegTAbstract;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.raltetix.exception.ApplicationException;

/**
 * <b>Nombre Clase </b> : CargueArchivoUtil <br/>
 * <b>Descripcion </b> : utilidades para el cargue de la planilla de entrada <br/>
 * <b>Apliacacion </b> : ARC <br/>
 */
public class CargueArchivoUtil {

    /**
     * @return numero maximo de errores que se debe tener en cuenta para abortar
     * el procesamiento del preprocesamiento de la planilla
     * @throws ApplicationException
     */
    public int getMaxNumErrores() throws ApplicationException {
        // The limit is read from configuration on every call and is not cached here.
        ConfiguracionGeneralConsultaCoherence cfg = new ConfiguracionGeneralConsultaCoherence();
        // se obtiene el id definido en el type ParametrosType de ARC para este parametro
        ParametroDTO parametroCantidadErrores = cfg.consultarParametro(
                ParametrosType.CANT_ERROR_ARC.getIdSoiParametro(), null);
        // intValue truncates the configured numeric value; a missing parameter would fail at this
        // point.
        return parametroCantidadErrores.getValorNumerico().intValue();
    }

    /**
     * @param nombreArchivo
     * @return devuelve la ruta en donde quedo la planilla de entrada preprocesada y lista para ser validada
     * @throws ApplicationException
     */
    public String copiarPlanillaLocalmente(String nombreArchivo) throws ApplicationException {

        // copia la planilla localmente y la descomprime si aplica
        String archivoPlanilla = ManejoDeArchivos1747.copiarArchivosLiquidacionYDescomprimirSiAplica(nombreArchivo, true);
        return archivoPlanilla;
    }

    /**
     * @return true si el registro debe validarse normalmente con reglas de
     * validacion, false si el registro solo debe validarse en cuanto a la
     * estructura
     */
    public boolean isTipoRegistroValidable(PlanillaRegTAbstract bean) {
        // solo los tipos de registro 1, 2 y 6 se validan con reglas
        boolean resultado = false;
        // Only types 1, 2 and 6 go through rule validation; all others get structural checks only.
        switch (bean.getTipoRegistroType()) {
            case T01:
            case T02:
            case T06:
                resultado = true;
                break;
            default:
                break;
        }
        return resultado;
    }

    /**
     * @param bean
     * @return valor del tipo de registro siempre y cuando no contenga error de
     * conversion numerica
     */
    public int getValorTipoRegistroError(PlanillaRegTAbstract bean) {
        // -1 means the record type is missing or failed numeric conversion.
        int tpRegistro = -1;
        // A field with a conversion error has no usable numeric value, so it is skipped.
        if (bean.getTipoRegistro() != null && !bean.getTipoRegistro().isConError()) {
            tpRegistro = bean.getTipoRegistro().getValorNumerico().intValue();
        }
        return tpRegistro;
    }

    /**
     * @param bean
     * @return el numero de documento segun el tipo de registro, vacio si no
     * aplica
     */
    public String getValorNroDocError(PlanillaRegTAbstract bean) {
        // el valor del nro de doc no se toma siempre del mismo campo
        // depende del tipo de registro
        String nmDoc = "";

        // Only types 1 and 2 carry a document number; other types return an empty string.
        switch (bean.getTipoRegistroType()) {
            case T01:
                PlanillaRegT01 regt01 = (PlanillaRegT01) bean;
                // For type 1 there is no conversion-error check, unlike type 2.
                if (regt01.getNroDocType() != null) {
                    nmDoc = regt01.getNroDocType();
                }
                break;
            case T02:
                PlanillaRegT02 regt02 = (PlanillaRegT02) bean;
                // Type 2 fields with conversion errors are reported as empty, not as their raw
                // text.
                if (regt02.getNumeroIdentificacionCotizante4() != null &&
                        !regt02.getNumeroIdentificacionCotizante4().isConError()) {
                    nmDoc = regt02.getNumeroIdentificacionCotizante4Type();
                }
                break;
            default:
                break;
        }
        return nmDoc;
    }

    /**
     * @param bean
     * @return el tipo de documento segun el tipo de registro, vacio si no
     * aplica
     */
    public String getValorTpDocError(PlanillaRegTAbstract bean) {
        // el tp de doc no se toma siempre del mismo campo
        // depende del tipo de registro
        String tpDoc = "";
        // Document type follows the same per-record-type rule as the document number.
        switch (bean.getTipoRegistroType()) {
            case T01:
                PlanillaRegT01 regt01 = (PlanillaRegT01) bean;
                // Checks the field for null but returns its typed value, which may still be null.
                if (regt01.getTipoDoc() != null) {
                    tpDoc = regt01.getTipoDocType();
                }
                break;
            case T02:
                PlanillaRegT02 regt02 = (PlanillaRegT02) bean;
                if (regt02.getTpDocumentoCotizante3() != null &&
                        !regt02.getTpDocumentoCotizante3().isConError()) {
                    tpDoc = regt02.getTpDocumentoCotizante3Type();
                }
                break;
            default:
                break;
        }

        return tpDoc;
    }
}
