/*
 * Forwards BDUA cotizante validation and UPC validation to a service implementation obtained once
 * in the constructor by the inherited getBeanLookup, using the interface's fully qualified name.
 * The final field holding it is the only state.
 */
package com.welvenex.pla.biz.delegate;

import com.welvenex.pla.biz.ValidacionBduaSvc;
import com.welvenex.pla.biz.transfer.ResultadoConsultaBduaDTO;
import com.welvenex.pla.biz.transfer.ResultadoValidacionBduaDTO;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Agente para el acceso desde capa web de los servicios de Validacion de Cotizante Bdua.
 */
public class ValidacionBduaDG extends CommonDGExt implements ValidacionBduaSvc {

    /**
     * Servicio de validacion Bdua
     */
    private final ValidacionBduaSvc validacionBduaSvc;

    /**
     * Constructor
     */
    public ValidacionBduaDG() {
        // The cast fails with ClassCastException if the looked-up object does not implement
        // ValidacionBduaSvc.
        this.validacionBduaSvc = (ValidacionBduaSvc) super
                .getBeanLookup(ValidacionBduaSvc.class.getName());
    }

    /*
     * (non-Javadoc)
     *
     * @see com.welvenex.pla.biz.ValidacionBduaSvc#validarCotizanteBdua(com.welvenex.pla.biz.transfer.
     * ResultadoConsultaBduaDTO, java.util.Calendar, java.util.Calendar)
     */
    @Override
    public ResultadoValidacionBduaDTO validarCotizanteBdua(
            ResultadoConsultaBduaDTO filtroConsulta, Calendar periodoSalud, Calendar periodoNoSalud)
            throws ApplicationException {
        // periodoSalud precedes periodoNoSalud; both are Calendar, so the compiler cannot catch a
        // swap.
        return validacionBduaSvc.validarCotizanteBdua(filtroConsulta, periodoSalud, periodoNoSalud);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.welvenex.pla.biz.ValidacionBduaSvc#validarUPC(java.math.BigDecimal, java.util.Calendar)
     */
    @Override
    public boolean validarUPC(BigDecimal valorUPC, Calendar periodoVigencia)
            throws ApplicationException {
        // The boolean answer comes straight from the service; the delegate neither compares nor
        // rounds valorUPC.
        return validacionBduaSvc.validarUPC(valorUPC, periodoVigencia);
    }

}
