/*
 * Forwards the two Asofondos validation calls to a service implementation fetched once in the
 * constructor through the inherited getBeanLookup, keyed by the interface's fully qualified name.
 */
package com.welvenex.pla.biz.delegate;

import com.welvenex.pla.biz.ValidacionAsofondosSvc;
import com.welvenex.pla.biz.transfer.ResultadoConsultaAsofondosDTO;
import com.welvenex.pla.biz.transfer.ResultadoValidacionAsofondosDTO;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.exception.ApplicationException;

import java.util.Calendar;

public class ValidacionAsofondosDG extends CommonDGExt implements ValidacionAsofondosSvc {

    private final ValidacionAsofondosSvc validacionAsofondosSvc;

    public ValidacionAsofondosDG() {
        // Assigned exactly once; a lookup result of the wrong type fails the cast with
        // ClassCastException during construction.
        validacionAsofondosSvc = (ValidacionAsofondosSvc) super.getBeanLookup(ValidacionAsofondosSvc.class.getName());
    }

    @Override
    public void cargarCacheAsofondoNsoi() throws ApplicationException {
        // Takes no arguments; any cache loading happens in the service.
        validacionAsofondosSvc.cargarCacheAsofondoNsoi();
    }

    @Override
    public ResultadoValidacionAsofondosDTO validarCotizanteAsofondos(ResultadoConsultaAsofondosDTO filtroConsulta, Calendar periodoSalud) throws ApplicationException {
        return validacionAsofondosSvc.validarCotizanteAsofondos(filtroConsulta, periodoSalud);
    }

}
