package com.welvenex.apt.biz.validator;

import com.welvenex.apt.biz.constants.AportantesConstantes;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.model.FilialVO;
import com.welvenex.apt.biz.transfer.UsuarioAdministradorAportanteDTO;
import com.welvenex.cfg.biz.validator.AportanteAdministradorValidador;
import com.welvenex.cfg.biz.validator.AportanteEmpresaValidador;
import com.welvenex.cfg.biz.validator.GeneralValidador;
import com.raltetix.exception.ApplicationException;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Runs every company contributor check and collects all failures instead of stopping at the first,
 * so the caller can show them together.
 */
public class ValidarAportanteEmpresa {

    /**
     * Returns an empty collection when all checks pass, never null. Order of the checks only
     * affects the order of messages.
     */
    public static Collection<ApplicationException> validar(AportanteVO informacionAportanteVO,
            Collection<FilialVO> filiales, UsuarioAdministradorAportanteDTO usuarioAdministradorAportanteVO) {
        // Se crea la lista que va a contener las excepciones que se lancen en
        // esta clase
        Collection<ApplicationException> exceptions = new ArrayList<ApplicationException>();

        // Se crea la instancia de las diferentes clases validadores que se
        // utilizan en este metodo.
        AportanteEmpresaValidador aportanteEmpresaValidador = new AportanteEmpresaValidador();
        AportanteAdministradorValidador aportanteAdministradorValidador = new AportanteAdministradorValidador();
        GeneralValidador generalValidador = new GeneralValidador();

        try {
            generalValidador.validarExtension(informacionAportanteVO.getExtension());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        try {
            // The fax is replaced by the value the validator returns, so this check also
            // normalizes it; on failure the original stays.
            informacionAportanteVO.setFax(generalValidador.validarFax(informacionAportanteVO.getFax()));
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        try {
            generalValidador.validarTelefono(informacionAportanteVO.getTelefono());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        try {
            String celular = usuarioAdministradorAportanteVO.getCelular();
            // The mobile number is optional: null or blank skips the check, but anything else must
            // be a valid mobile.
            if(celular != null && celular.trim().length() > 0) {
                generalValidador.validarCelular(celular);
            }
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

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

        // Se llama al metodo que va a validar el telefono
        try {
            generalValidador.validarTelefono(usuarioAdministradorAportanteVO.getTelefono());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }
        // Se llama al método que va a validar el tipo de identificación del
        // administrador
        try {
            aportanteAdministradorValidador.validarTipoDeIdentificacionAdministrador(usuarioAdministradorAportanteVO.getIdTipIdentficacion());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        // Se llama al metodo que valida que la arp sea seleccionada cuando el
        // tipo de aportante es empleador
        try {
            aportanteEmpresaValidador.validarARPCuandoTipoAportanteEsEmpleador(informacionAportanteVO.getIdArp(),
                    informacionAportanteVO.getIdSoiTpAportante());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        // Se llama al metodo que valida que si el tipo de aportante es empleador
        // la CCF sea seleccionada
        try {
            aportanteEmpresaValidador.validarCCFCuandoTipoAportanteEsEmpleador(informacionAportanteVO.getIdCcf(),
                    informacionAportanteVO.getIdSoiTpAportante());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        // Se llama al metodo que valida que la fecha de inicio de accion este
        // introducida cuando el tipo de accion es diferente de normal
        try {
            aportanteEmpresaValidador.validarFechaInicioAccionCuandoTipoAccionDiferenteNORMAL(informacionAportanteVO.getIdSoiTpAccion(),
                    informacionAportanteVO.getFechaInicioAccion());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        // Se llama al metodo que valida la fecha de fin de la accion
        // dependiendo del tipo de accion
        try {
            aportanteEmpresaValidador.validarFechaTerminacionActividadesDependiendoDelTipoDeAccion(
                    informacionAportanteVO.getIdSoiTpAccion(), informacionAportanteVO.getFechaFinAccion());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        // Se llama al metodo que valida la clase del tipo de aportante
        try {
            aportanteEmpresaValidador.validarClaseConBaseEnClasesPorTipoAportanteSeleccionado(
                    informacionAportanteVO.getIdSoiClaseAportante(), informacionAportanteVO.getIdSoiTpAportante());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        // Para empresas privadas se llama al metodo que valida que exista al
        // menos una sucursal cuando la forma de presentacion es sucursal
        if(informacionAportanteVO.getIdSoiTpEmpresa() == AportantesConstantes.TIPO_EMPRESA_PRIVADA) {
            try {
                aportanteEmpresaValidador.validarExistenciaDeAlmenosUnaSucursalCuandoFormaPresentacionSucursal(filiales,
                        informacionAportanteVO.getIdSoiFormaPresentacion());
            } catch (ApplicationException ex) {
                exceptions.add(ex);
            }
        }
        // Se llama al metodo que valida que el digito de verificacion este
        // ingresado cuando es necesario
        try {
            // Requires a check digit for NIT-type identifications before the digit itself is
            // checked below.
            aportanteEmpresaValidador.validarExistenciaDeDigitoDeVerificacionSiTipoNit(
                    informacionAportanteVO.getIdSoiTpIdentificacion(), informacionAportanteVO.getDigitoVerificacion());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        // Se llama al metodo que valida la forma de presentacion del aportante
        try {
            aportanteEmpresaValidador.validarFormaDePresentacionConBaseEnFormasDePresentacionPorTipoEmpresaSeleccionado(
                    informacionAportanteVO.getIdSoiFormaPresentacion(), informacionAportanteVO.getIdSoiTpEmpresa());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        // Validar longitud númerica de números de identificación
        try {
            generalValidador.validarNumeroDeIdentificacion(informacionAportanteVO.getIdSoiTpIdentificacion(),
                    informacionAportanteVO.getNumeroIdentificacion());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        // Validar el digito de verificación
        try {
            // Runs even if the previous checks failed, so a bad number can produce several
            // messages.
            generalValidador.validarDigitoDeVerificacion(informacionAportanteVO.getIdSoiTpIdentificacion(),
                    informacionAportanteVO.getNumeroIdentificacion(), informacionAportanteVO.getDigitoVerificacion());
        } catch (ApplicationException ex) {
            exceptions.add(ex);
        }

        return exceptions;
    }
}
