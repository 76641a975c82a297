/*
 * Declares a single parameterless void operation that can throw ApplicationException.
 */
package com.welvenex.apt.biz;

import com.raltetix.exception.ApplicationException;

public interface AportanteCoherenceSvc
{
    public void limpiarTipoAccion()throws  ApplicationException;
}
