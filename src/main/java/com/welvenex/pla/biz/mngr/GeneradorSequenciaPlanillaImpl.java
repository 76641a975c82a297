package com.welvenex.pla.biz.mngr;

import com.welvenex.pla.biz.stp.OracleSecuenciaPlanillaSTP;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;

public class GeneradorSequenciaPlanillaImpl {

    /**
     * Genera un consecutivo de planilla.
     *
     * @param connection Connection
     * @param codigoOperador String
     * @return String
     * @throws ApplicationException Excepcion.
     */
    public static String generarSequenciaPlanilla(Connection connection, String codigoOperador) throws ApplicationException {
        // The consecutive comes from a stored procedure on the caller's connection. It is built
        // per operator code, and the procedure's result is returned unchanged as a String.
        final OracleSecuenciaPlanillaSTP oracleSecuenciaPlanillaSTP = new OracleSecuenciaPlanillaSTP(connection);
        return oracleSecuenciaPlanillaSTP.execute(codigoOperador);
    }

}
