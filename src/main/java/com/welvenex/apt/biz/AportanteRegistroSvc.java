/*
 * Declares operations that store empresa and independiente aportantes and their users, update CCF,
 * ARP and presentation settings from planilla information, and create or edit TipoAccionVO
 * records. Every method declares ApplicationException, and the three almacenar methods return a
 * Long.
 */
package com.welvenex.apt.biz;

import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.model.FilialVO;
import com.welvenex.apt.biz.model.TipoAccionVO;
import com.welvenex.apt.biz.transfer.AportanteFilialDTO;
import com.welvenex.apt.biz.transfer.UsuarioAdministradorAportanteDTO;
import com.welvenex.common.biz.transfer.UsuarioAplicacionDTO;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

public interface AportanteRegistroSvc {
    public Long almacenarAportanteEmpresa(UsuarioAplicacionDTO usuario, AportanteVO aportanteVO, Collection<FilialVO>collFilial, UsuarioAdministradorAportanteDTO usuarioAdminDTO, boolean isSedeLocal) throws ApplicationException;
    /**
     * Unlike almacenarAportanteEmpresa, it takes the branches as a raw Collection and has no
     * isSedeLocal flag, so the compiler does not check the element type.
     */
    public Long almacenarAportanteIndependiente(UsuarioAplicacionDTO usuario, AportanteVO aportanteVO, Collection collFilial, UsuarioAdministradorAportanteDTO usuarioAdminDTO) throws ApplicationException;
    public Long almacenarUsuarioAportante( InformacionAportantePlanillaDTO infoAportPlanilla, UsuarioAplicacionDTO usuario, UsuarioAdministradorAportanteDTO usuarioAdmin, Collection<AportanteFilialDTO> colFiliales) throws ApplicationException;
    public void actualizarCcfArpFormaPresentacionAportante(InformacionAportantePlanillaDTO infoAportPlanilla)throws ApplicationException;
    public void crearTpAccion(TipoAccionVO tipoAccion) throws ApplicationException;
    public void editarTpAccion(TipoAccionVO tipoAccion) throws ApplicationException;
}
