package com.welvenex.apt.biz.validator;

import com.welvenex.apt.biz.transfer.UsuarioAdministradorAportanteDTO;
import com.welvenex.cfg.biz.validator.GeneralValidador;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.raltetix.exception.ApplicationException;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Checks only the administrator user's data; the contributor DTO and filiales are accepted but not
 * read.
 */
public class ValidarAportanteUsuario {

    public static Collection<ApplicationException> validar(InformacionAportantePlanillaDTO infoAportanteDTO,
            UsuarioAdministradorAportanteDTO usuarioAdministradorAportanteDTO, Collection filiales) {
        // Creación de una lista para almacenar las excepciones que se lanzan
        Collection<ApplicationException> exceptions = new ArrayList<ApplicationException>();
        // Instancia del validador general
        GeneralValidador generalValidador = new GeneralValidador();

        /*
         * ** Se realizan las diferentes validaciones que se deben tener en
         * cuenta ***
         */

        // Se llama al metodo que valida la extension
        try {
            generalValidador.validarExtension(usuarioAdministradorAportanteDTO.getExtension());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        // Se llama al metodo que valida el telefono
        try {
            generalValidador.validarTelefono(usuarioAdministradorAportanteDTO.getTelefono());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        // Se llama al metodo que valida que el celular tenga el formato valido
        // cuando fue ingresado
        try {
            // An absent or blank mobile is allowed; a present one must have a valid format.
            if (usuarioAdministradorAportanteDTO.getCelular() != null
                    && usuarioAdministradorAportanteDTO.getCelular().trim().length() > 0) {
                generalValidador.validarCelular(usuarioAdministradorAportanteDTO.getCelular());
            }
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        // Se llama al metodo que valida que el correo tenga un formato valido
        try {
            generalValidador.validarCorreoElectronico(usuarioAdministradorAportanteDTO.getCorreo());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        // Se llama al metodo que va a validar la extension
        try {
            // The extension is validated a second time, so a bad extension appears twice in the
            // result.
            generalValidador.validarExtension(usuarioAdministradorAportanteDTO.getExtension());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        // Se llama al metodo que va a validar que el departamento tenga el
        // municipio seleccionado
        try {
            generalValidador.validarMunicipioEnDepartamento(usuarioAdministradorAportanteDTO.getIdDepartamento(),
                    usuarioAdministradorAportanteDTO.getIdMunicipio());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        // Validar longitud númerica de números de identificación
        try {
            generalValidador.validarNumeroDeIdentificacion(usuarioAdministradorAportanteDTO.getIdTipIdentficacion(),
                    usuarioAdministradorAportanteDTO.getNumeroIdentificacion());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }
        // An empty collection means the user data passed all checks.
        return exceptions;
    }
}
