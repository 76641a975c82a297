/*
 * Declares the contract for managing external users: a configuration lookup, paged searches over
 * users of aportantes, support users, financial entities and administradoras, data updates, new
 * password generation, deletion and activation. Every method declares ApplicationException. The GE
 * searches share the startRow and maxRows paging pair and each returns a PagedTableDTO of
 * InformacionUsuarioDTO, whatever filter DTO type it receives.
 */
package com.welvenex.apt.biz;

import com.welvenex.apt.biz.transfer.ActualizacionUsuariosExternosDTO;
import com.welvenex.apt.biz.transfer.InformacionUsuarioDTO;
import com.welvenex.apt.biz.transfer.UsuarioAportanteDTO;
import com.welvenex.apt.biz.transfer.UsuarioSoporteAportanteDTO;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.ConsultaUsuarioAportanteDTO;
import com.welvenex.seg.biz.transfer.InfoRolAplicacionDTO;
import com.welvenex.seg.biz.transfer.UsuarioAdministradoraDTO;
import com.welvenex.seg.biz.transfer.UsuarioEntidadFinancieraDTO;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

public interface AdminUsuariosExternosSvc
{

    public InfoRolAplicacionDTO consultarConfiguracionAdministrarUsuarioExternos() throws ApplicationException;
    public PagedTableDTO<InformacionUsuarioDTO> consultarDatosUsuarios( InformacionUsuarioDTO informacionUsuarioDTO, Integer startRow, Integer maxRows, Integer aplicacionId) throws ApplicationException;
    public PagedTableDTO<UsuarioAportanteDTO> consultarDatosUsuariosAportantes(  UsuarioAportanteDTO usuarioAportanteDTO, Integer startRow, Integer maxRows)  throws ApplicationException;
    /**
     * The application type arrives here as an Integer, but as a TipoAplicacionType in
     * actualizarDatosSoporteAportantes, so callers must convert between the two forms.
     */
    public void actualizarDatosAportantes( ActualizacionUsuariosExternosDTO actualizarUsuariosExternos, Integer userId, String userName, Integer tipoAplicacion )throws ApplicationException;
    public void actualizarDatosSoporteAportantes(ActualizacionUsuariosExternosDTO actualizarUsuariosExternos, TipoAplicacionType tipoAplicacion) throws ApplicationException;
    /**
     * Links the UsuarioVO to a usuarioAportanteId and passes tipoUsuario as a plain String, so the
     * compiler does not check its values.
     */
    public void actualizarDatosUsuario(UsuarioVO usuarioVO,Long usuarioAportanteId, Integer tipoAplicacionId, String tipoUsuario)throws ApplicationException;                                                                                                                                                                                 
    public void generarNuevaClaveUsuario(Collection<UsuarioAportanteDTO> collUsuarioAportanteDTO, Integer userId, Integer tipoAplicacionId, String userName)throws ApplicationException;
    /**
     * Unlike eliminarUsuarioAportanteSoporte, it takes no userId, IPOrigen or requestId, so the
     * caller supplies only the users to remove.
     */
    public void eliminarUsuarioAportante(Collection<UsuarioAportanteDTO> colUsuariosAportantesDTO)throws ApplicationException;
    public void eliminarUsuarioAportanteSoporte(Collection<UsuarioSoporteAportanteDTO> colUsuariosAportantesDTO,Integer userId,String IPOrigen,String requestId)throws ApplicationException;
    public PagedTableDTO<UsuarioSoporteAportanteDTO> consultarDatosUsuariosSoporteAportantes(UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO, Integer startRow, Integer maxRows)throws ApplicationException;
    /**
     * Overload without startRow and maxRows that still returns a PagedTableDTO, so callers read
     * results the same way as from the paged form.
     */
    public PagedTableDTO<UsuarioSoporteAportanteDTO> consultarDatosUsuariosSoporteAportantes(UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO) throws ApplicationException;
    /**
     * Operates on AportanteUsuarioVO from the seg package rather than the apt transfer DTOs used
     * elsewhere in this interface.
     */
    public void habilitarActivacion(Collection<AportanteUsuarioVO> aportantesUsuario,Integer userId,String IPOrigen,Integer tipoAplicacionId) throws ApplicationException;
    public void generarNuevaClaveSoporteAportante(Collection<UsuarioSoporteAportanteDTO> collUsuarioAportanteDTO, Integer userId, String IPOrigen, String userName)throws ApplicationException;
    public PagedTableDTO<InformacionUsuarioDTO> consultarUsuariosAportantesGE(ConsultaUsuarioAportanteDTO consultaUsuarioAportanteDTO,Integer startRow, Integer maxRows)throws ApplicationException;
    public PagedTableDTO<InformacionUsuarioDTO> consultarUsuariosSoporteAportanteGE(UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO,Integer startRow, Integer maxRows)throws ApplicationException;
    public PagedTableDTO<InformacionUsuarioDTO> consultarUsuariosBancoGE(UsuarioEntidadFinancieraDTO consultaUsuarioEntidadFinancieraDTO,Integer startRow, Integer maxRows)throws ApplicationException;
    public PagedTableDTO<InformacionUsuarioDTO> consultarUsuariosAdministradorasGE(UsuarioAdministradoraDTO consultaUsuarioAdministradoraDTO,Integer startRow, Integer maxRows)throws ApplicationException;
    /**
     * Returns a single UsuarioAportanteDTO for the criteria in its argument, whereas
     * consultarDatosUsuariosAportantes pages through matches.
     */
    public UsuarioAportanteDTO buscarUsuarioAdministradorAportante( UsuarioAportanteDTO usuarioAportanteDTO)throws ApplicationException;

}
