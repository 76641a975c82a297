/*
 * Checks single fields of a line read from an obligation file and, when a field is valid, copies
 * the matching database identifier into the ObligatoriedadAportanteVO being built. Each method
 * reports a bad field by returning false and adding one ApplicationException carrying the line
 * number to the caller's excepciones collection instead of throwing, so every failing field of a
 * line can be reported together. Identification types and subsystems are looked up in collections
 * the caller supplies; only validarAportante queries the database, through AdminAportantesMngr on
 * the given connection.
 */
package com.welvenex.apt.biz.util;

import com.welvenex.apt.biz.mngr.AdminAportantesMngr;
import com.welvenex.apt.biz.model.ObligatoriedadAportanteVO;
import com.welvenex.apt.biz.transfer.AportanteDTO;
import com.welvenex.cfg.biz.model.SubsistemaVO;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.Collection;
import com.welvenex.apt.biz.exception.AportanteConsultaExceptionCodes;

public class ValidadorArchivoObligatoriedad {

    /**
     * Valida que el tipo de identificacion exista en la colección de tipos de
     * identificación recibida.
     *
     * @param identificacion identificación en tipo String que viene del
     * archivo.
     * @param obligatoriedadAportanteVO ObligatoriedadAportanteVO
     * @param excepciones Collection<ApplicationException>
     * @param numLinea Integer
     * @param tipoIdentificacion Collection<TipoIdentificacionVO>
     * @return True si valida de lo contrario False
     */
    public boolean validarIdentificacion(String identificacion, ObligatoriedadAportanteVO obligatoriedadAportanteVO,
        Collection<ApplicationException> excepciones, Integer numLinea, Collection<TipoIdentificacionVO>
            tipoIdentificacion) throws ApplicationException {
        // A null or empty code is reported at once without searching the type list.
        if(identificacion == null || "".equals(identificacion)) {
            excepciones.add(new ApplicationException(AportanteConsultaExceptionCodes.TIPO_IDENTIFICACION_ARCHIVO_OBLIGATORIEDAD, new Object[] {
                        numLinea }));
            return false;
        }
        // The first type whose code equals the text exactly wins; the match is case-sensitive and
        // does not trim spaces.
        for (TipoIdentificacionVO tipo : tipoIdentificacion) {
            if(identificacion.equals(tipo.getCodigo())) {
                obligatoriedadAportanteVO.setIdSoiTpIdentificacion(tipo.getIdSoiTpIdentificacion());
                break;
            }
        }
        // This test relies on the VO's type id being null on entry; an id already set would pass
        // even when no code matched.
        if (obligatoriedadAportanteVO.getIdSoiTpIdentificacion() == null) {
            excepciones.add(new ApplicationException(AportanteConsultaExceptionCodes.TIPO_IDENTIFICACION_ARCHIVO_OBLIGATORIEDAD, new Object[] {
                        numLinea }));
            return false;
        }
        return true;
    }

    public boolean validarAportante(Integer identificacion, String numero, Connection connection,
            ObligatoriedadAportanteVO obligatoriedadAportanteVO, Collection<ApplicationException> excepciones, Integer
            numLinea) throws ApplicationException {
        AdminAportantesMngr adminAportantesMngr = null;
        AportanteDTO aportanteDTO = new AportanteDTO();
        PagedTableDTO<AportanteDTO> resultadoPaginado = null;

        // Only an empty, non-null number is rejected here; a null number goes on to the query.
        if (numero != null && "".equals(numero)) {
            excepciones.add(new ApplicationException(AportanteConsultaExceptionCodes.APORTANTE_ARCHIVO_OBLIGATORIEDAD, new Object[] {
                        numLinea}));
            return false;
        }
        aportanteDTO.setNumeroIdentificacion(numero);
        aportanteDTO.setTipoIdentificacion(identificacion);
        adminAportantesMngr = new AdminAportantesMngr(connection);
        try {
            // When the manager reports no records with that specific code it becomes a line error;
            // any other ApplicationException propagates and stops validation.
            resultadoPaginado = adminAportantesMngr.consultarAportantesPorTipoYNumeroDocumento(aportanteDTO, null, null);
        } catch (ApplicationException e) {
            if (e.getCodigo() != AportanteConsultaExceptionCodes.NO_SE_ENCUENTRAN_REGISROS_USUARIOS) {
                throw e;
            } else {
                excepciones.add(new ApplicationException(AportanteConsultaExceptionCodes.APORTANTE_ARCHIVO_OBLIGATORIEDAD, new Object[] {
                            numLinea}));
                return false;
            }
        }

        // Also covers a query that returns an empty result instead of throwing.
        if (resultadoPaginado.size() <= 0) {
            excepciones.add(new ApplicationException(AportanteConsultaExceptionCodes.APORTANTE_ARCHIVO_OBLIGATORIEDAD, new Object[] {
                        numLinea}));
            return false;
        }
        // Each result overwrites the VO fields, so with several matches the last one's id and
        // check digit remain.
        for (AportanteDTO aportante : resultadoPaginado) {
            obligatoriedadAportanteVO.setIdSoiAportante(aportante.getIdAportante().longValue());
            obligatoriedadAportanteVO.setDigitoVerificacion(aportante.getDigitoVerificacion());
        }
        return true;
    }

    public boolean validarSubsistema(String subsistema, Connection connection,
            ObligatoriedadAportanteVO obligatoriedadAportanteVO, Collection<ApplicationException> excepciones, Integer
            numLinea, Collection<SubsistemaVO> subCollection) throws ApplicationException {
        // Only an empty, non-null name is rejected here; a null name matches no subsystem below
        // and ends in the error at the null-id check.
        if(subsistema != null && "".equals(subsistema)) {
            excepciones.add(new ApplicationException(AportanteConsultaExceptionCodes.SUBSISTEMA_ARCHIVO_OBLIGATORIEDAD, new Object[] {
                        numLinea}));
            return false;
        }
        for (SubsistemaVO subsistemaIt : subCollection) {
            // Names are compared exactly and case-sensitively; the first match supplies the id.
            if (subsistemaIt.getNombre().equals(subsistema)) {
                obligatoriedadAportanteVO.setIdSoiSubsistema(subsistemaIt.getIdSoiSubsistema());
                break;
            }
        }
        // Like the type check, this assumes the VO's subsystem id is null on entry.
        if (obligatoriedadAportanteVO.getIdSoiSubsistema() == null) {
            excepciones.add(new ApplicationException(AportanteConsultaExceptionCodes.SUBSISTEMA_ARCHIVO_OBLIGATORIEDAD, new Object[] {
                        numLinea}));
            return false;
        }
        return true;
    }
}
