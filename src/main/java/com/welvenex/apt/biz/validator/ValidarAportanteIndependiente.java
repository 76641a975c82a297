package com.welvenex.apt.biz.validator;

import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.transfer.UsuarioAdministradorAportanteDTO;
import com.welvenex.cfg.biz.validator.AportanteAdministradorValidador;
import com.welvenex.cfg.biz.validator.AportanteIndependienteValidador;
import com.welvenex.cfg.biz.validator.GeneralValidador;
import com.raltetix.exception.ApplicationException;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Same collect-all pattern for an independent contributor: checks on the contributor's own data
 * first, then on its administrator user.
 */
public class ValidarAportanteIndependiente {

    public static Collection<ApplicationException> validar(AportanteVO informacionAportanteVO,
            UsuarioAdministradorAportanteDTO usuarioAdministradorAportanteVO) {
        // Se crea la instancia de las diferentes clases validadores que se
        // utilizan en este metodo.
        AportanteIndependienteValidador aportanteIndependienteValidador = new AportanteIndependienteValidador();
        AportanteAdministradorValidador aportanteAdministradorValidador = new AportanteAdministradorValidador();
        GeneralValidador generalValidador = new GeneralValidador();

        // Se crea la lista que va a contener las excepciones que se lancen en
        // esta clase
        Collection<ApplicationException> exceptions = new ArrayList<ApplicationException>();

        try {
            // Applies the administrator identification-type rule to the contributor's own
            // identification type.
            aportanteIndependienteValidador.validarTipoDeIdentificacionAdministrador(informacionAportanteVO
                    .getIdSoiTpIdentificacion());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        // Se llama al metodo que validará la extension
        try {
            generalValidador.validarExtension(informacionAportanteVO.getExtension());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        try {
            // As for companies, the validated fax value replaces the stored one.
            informacionAportanteVO.setFax(generalValidador.validarFax(informacionAportanteVO.getFax()));
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }
        // Se llama al metodo que va a validar el telefono
        try {
            generalValidador.validarTelefono(informacionAportanteVO.getTelefono());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        try {
            generalValidador.validarNumeroDeIdentificacion(informacionAportanteVO.getIdSoiTpIdentificacion(),
                    informacionAportanteVO.getNumeroIdentificacion());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        try {
            String celular = usuarioAdministradorAportanteVO.getCelular();
            // Mobile is optional; only a non-blank value is checked.
            if(celular != null && celular.trim().length() > 0) {
                generalValidador.validarCelular(celular);    
            }
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        // Se llama al metodo que valida que el correo tenga un formato valido
        try {
            generalValidador.validarCorreoElectronico(usuarioAdministradorAportanteVO.getCorreo());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        // Se llama al metodo que va a validar la extension
        try {
            generalValidador.validarExtension(usuarioAdministradorAportanteVO.getExtension());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        // Se llama al metodo que va a validar que el departamento tenga el
        // municipio seleccionado
        try {
            generalValidador.validarMunicipioEnDepartamento(usuarioAdministradorAportanteVO.getIdDepartamento(),
                    usuarioAdministradorAportanteVO.getIdMunicipio());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        // Se llama al método que va a validar el tipo de identificación del
        // administrador
        try {
            aportanteAdministradorValidador.validarTipoDeIdentificacionAdministrador(usuarioAdministradorAportanteVO
                    .getIdTipIdentficacion());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        // Se llama al método que va a validar el telefono
        try {
            generalValidador.validarTelefono(usuarioAdministradorAportanteVO.getTelefono());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        // Llamado al validador de números de identificación
        try {
            // The administrator's number is checked against the administrator's own identification
            // type, not the contributor's.
            generalValidador.validarNumeroDeIdentificacion(usuarioAdministradorAportanteVO.getIdTipIdentficacion(),
                    usuarioAdministradorAportanteVO.getNumeroIdentificacion());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        return exceptions;
    }
}
