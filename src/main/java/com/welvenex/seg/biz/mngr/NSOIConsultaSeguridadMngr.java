/*
 * Provides security lookups for users, roles, permissions, role parameters and applications over
 * the JDBC connection held by CommonMngr. Most methods either create a new GestionUsuarioHelper or
 * AutenticacionHelper and pass it getConnection(), or build an Oracle DAO or ROE object on that
 * same connection and call one of its finders. Each paged method fills a new PagedTableDTO with
 * one page of rows from one ROE call, then sets its total from a second count call that takes only
 * the filters. Argument checks run before any query and raise ApplicationException. The class
 * keeps no fields of its own, so calls do not depend on each other's order.
 */
package com.welvenex.seg.biz.mngr;

import com.welvenex.seg.biz.NSOIConsultaSeguridadSvc;
import com.welvenex.seg.biz.dao.OracleAplicacionDAO;
import com.welvenex.seg.biz.dao.OracleRolDAO;
import com.welvenex.seg.biz.dao.OracleRolParametroDAO;
import com.welvenex.seg.biz.model.AplicacionVO;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.RecursoVO;
import com.welvenex.seg.biz.model.RolParametroVO;
import com.welvenex.seg.biz.model.RolVO;
import com.welvenex.seg.biz.model.UsuarioInternoVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.roe.OracleConsultaRolROE;
import com.welvenex.seg.biz.roe.OracleConsultaUsuarioAportanteROE;
import com.welvenex.seg.biz.roe.OraclePermisoRecursoROE;
import com.welvenex.seg.biz.transfer.ConsultaParametroRolDTO;
import com.welvenex.seg.biz.transfer.ConsultaPermisoDTO;
import com.welvenex.seg.biz.transfer.ConsultaRolDTO;
import com.welvenex.seg.biz.transfer.LoginDTO;
import com.welvenex.seg.biz.transfer.UsuarioAdministradoraDTO;
import com.welvenex.seg.biz.transfer.UsuarioEntidadFinancieraDTO;
import com.welvenex.seg.biz.transfer.UsuarioInternoDTO;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.Collection;
import com.raltetix.exception.AppExceptionCodesConstants;
import com.raltetix.exception.SysExceptionCodesConstants;
import com.welvenex.seg.biz.exception.NSOISeguridadExceptionCodes;

/**
 * The connection given to the constructor goes to CommonMngr and is read back through
 * getConnection() in the methods that use it; this class itself never commits, rolls back or
 * closes it.
 */
public class NSOIConsultaSeguridadMngr extends CommonMngr implements NSOIConsultaSeguridadSvc {

  public NSOIConsultaSeguridadMngr(Connection conn) {
    super(conn);
  }

  public UsuarioVO consultarUsuarioAdministradorPorTpDocumentoYNoDocumento(UsuarioVO usuarioVO)
      throws ApplicationException {
    // A new helper is created on every call and gets the connection as an argument, so no helper
    // instance is shared between calls or threads through this manager.
    GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
    return gestionUsuarioMngr.consultarUsuarioAdministradorPorTpDocumentoYNoDocumento(usuarioVO,
                                                                                      getConnection());
  }

  public UsuarioVO consultarUsuarioPorTpDocumentoYNoDocumento(UsuarioVO usuarioVO)
      throws ApplicationException {
    GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
    return gestionUsuarioMngr.consultarUsuarioPorTpDocumentoYNoDocumento(usuarioVO, getConnection());
  }

  public UsuarioVO consultarUsuarioPorCuenta(UsuarioVO usuarioVO) throws ApplicationException {
    // Lookup by account goes through AutenticacionHelper, while the existence check by account
    // further down uses GestionUsuarioHelper.
    AutenticacionHelper autenticacionMngr = new AutenticacionHelper();
    return autenticacionMngr.consultarUsuarioPorCuenta(usuarioVO, getConnection());
  }

  public UsuarioInternoVO consultarUsuarioInternoPorCuenta(UsuarioInternoVO usuarioInternoVO)
      throws ApplicationException {
    GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
    return gestionUsuarioMngr.consultarUsuarioInternoPorCuenta(usuarioInternoVO, getConnection());
  }

  public AportanteUsuarioVO consultarAportantesUsuarioPorUsuarioYAportante(AportanteUsuarioVO aportanteUsuarioVO)
      throws ApplicationException {
    GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
    return gestionUsuarioMngr.consultarAportantesUsuarioPorUsuarioYAportante(aportanteUsuarioVO,
                                                                             getConnection());
  }

  /**
   * The origin user id, application id and origin IP are not used here; they are handed to the
   * helper unchanged along with the filter VO and the connection.
   */
  public Collection<UsuarioInternoVO> consultarUsuarioInterno(UsuarioInternoVO usuarioInternoVO,
                                                              Integer idSegUsuarioOrigen,
                                                              Integer idSegAplicacion,
                                                              String ipUsuarioOrigen) throws ApplicationException {
    GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
    return gestionUsuarioMngr.consultarUsuarioInterno(usuarioInternoVO,
                                                      idSegUsuarioOrigen,
                                                      idSegAplicacion,
                                                      ipUsuarioOrigen,
                                                      getConnection());
  }

  /**
   * Page number and page size go to the helper unchecked, unlike the ROE-based paged methods
   * below, which reject null paging arguments themselves.
   */
  public PagedTableDTO<UsuarioInternoDTO> consultarUsuariosInternos(UsuarioInternoVO usuarioInternoVO,
                                                                    Integer numPagina,
                                                                    Integer regsPagina) throws ApplicationException {
    GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
    return gestionUsuarioMngr.consultarUsuariosInternos(usuarioInternoVO,
                                                        numPagina,
                                                        regsPagina,
                                                        getConnection());
  }

  public PagedTableDTO<UsuarioEntidadFinancieraDTO> consultarDatosUsuariosBancos(UsuarioEntidadFinancieraDTO usuarioEntidadFinancieraDTO,
                                                                                 Integer numeroPagina,
                                                                                 Integer registrosPagina) throws ApplicationException {
    GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
    return gestionUsuarioMngr.consultarDatosUsuariosBancos(usuarioEntidadFinancieraDTO,
                                                           numeroPagina,
                                                           registrosPagina,
                                                           getConnection());
  }

  public UsuarioVO consultarExistenciaUsuarioPorCuenta(UsuarioVO usuarioVO) throws ApplicationException {
    GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
    return gestionUsuarioMngr.consultarExistenciaUsuarioPorCuenta(usuarioVO, getConnection());
  }

  /**
   * Consulta los roles vigentes de una aplicaci&oacute;n
   * 
   * @return Collection
   */
  public Collection<RolVO> consultarRolesPorAplicacion(Integer idSegAplicacion) throws ApplicationException {
    Collection<RolVO> rolVOEnC;
    RolVO rolVO = null;
    // A null application id is rejected before any DAO is built, so no query runs for it.
    if (idSegAplicacion == null) {
      throw new ApplicationException(NSOISeguridadExceptionCodes.ID_APLICACION_NULL);
    }
    OracleRolDAO oracleRolDAO = new OracleRolDAO(getConnection());
    // The filter VO carries vigente = 1 and the application id, so only roles flagged as current
    // for that application are requested.
    rolVO = new RolVO();
    rolVO.setVigente(1);
    rolVO.setIdSegAplicacion(idSegAplicacion);
    rolVOEnC = oracleRolDAO.findconsultarRolesPorIdAplicacion(rolVO);
    // An empty result is treated as an error, so a normal return always holds at least one role;
    // for example, an application with no current roles ends in
    // ROL_NO_ENCONTRADO_PARA_IDAPLICACION rather than an empty collection.
    if (rolVOEnC.size() <= 0) {
      throw new ApplicationException(NSOISeguridadExceptionCodes.ROL_NO_ENCONTRADO_PARA_IDAPLICACION);
    }
    return rolVOEnC;
  }

  public RolVO consultaRolPorId(RolVO rolVO) throws ApplicationException {
    // Only a null VO is rejected here; the key fields inside it are passed to findByPk as they
    // are.
    if (rolVO == null) {
      throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
    }
    OracleRolDAO oracleRolDAO = new OracleRolDAO(getConnection());
    return oracleRolDAO.findByPk(rolVO);
  }

  public Collection<UsuarioInternoVO> consultarUsuarioInterno(LoginDTO loginDTO,
                                                              String user,
                                                              String credential) throws ApplicationException {
    // This overload gives the helper the login data and credentials but not getConnection(), so
    // this manager's connection plays no part in the call.
    GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
    return gestionUsuarioMngr.consultarUsuarioInterno(loginDTO, user, credential);
  }

  /**
   * Consultar Acciones Seguras por Aplicación
   * 
   * @param idAplicacion
   * @throws ApplicationException
   */
  public Collection<RecursoVO> consultarAccionesSegurasPorAplicacion(Integer idAplicacion) throws ApplicationException {
    // Two checks run in order: a null id raises ID_APLICACION_NULL, and an id that
    // TipoAplicacionType cannot resolve (looked up as a long) raises
    // LOGIN_ID_APLICACION_NO_EXISTE_EN_EL_SISTEMA. Only an id that passes both reaches the ROE
    // query.
    if (idAplicacion == null)
      throw new ApplicationException(NSOISeguridadExceptionCodes.ID_APLICACION_NULL);
    else {
      // validar Aplicacion
      if (TipoAplicacionType.getAplicacionPorId(idAplicacion.longValue()) == null)
        throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_ID_APLICACION_NO_EXISTE_EN_EL_SISTEMA);
    }
    OraclePermisoRecursoROE permisoRecursoROE = new OraclePermisoRecursoROE(super.getConnection());
    Collection<RecursoVO> accionesSeguras =
      permisoRecursoROE.findAccionesSegurasPorAplicacion(idAplicacion);
    return accionesSeguras;
  }

  /**
   * Consultar permisos por aplicacion
   * 
   * @param idSegAplicacion
   * @return PagedTableDTO
   * @throws ApplicationException
   */
  public PagedTableDTO consultarPermisosPorAplicacion(Integer idSegAplicacion,
                                                      String nombrePermiso,
                                                      Integer numPagina,
                                                      Integer cantRegs) throws ApplicationException {
    // Only the application id is required; the permission name and paging arguments are passed to
    // the ROE as given.
    if (idSegAplicacion == null)
      throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION);

    PagedTableDTO<ConsultaPermisoDTO> permisosAplicacion = new PagedTableDTO<ConsultaPermisoDTO>();
    OracleConsultaRolROE oracleConsultaRolROE = new OracleConsultaRolROE(getConnection());
    // The page rows and the total come from two separate ROE calls. The count takes only the
    // application id and name, so numeroRegistros is the total across all pages. For example, a
    // 10-row page out of 37 matches would hold 10 rows and report 37.
    permisosAplicacion.addAll(oracleConsultaRolROE.consultarPermisosPorAplicacion(idSegAplicacion,
                                                                                  nombrePermiso,
                                                                                  numPagina,
                                                                                  cantRegs));
    permisosAplicacion.setNumeroRegistros(oracleConsultaRolROE.contarconsultarPermisosPorAplicacion(idSegAplicacion,
                                                                                                    nombrePermiso).intValue());
    return permisosAplicacion;
  }

  /**
   * Consultar permisos por Rol
   * 
   * @param idSegRol
   * @return Collection
   * @throws ApplicationException
   */
  public Collection consultarPermisosPorRol(Integer idSegRol) throws ApplicationException {
    Collection<ConsultaPermisoDTO> permisos = null;
    // This unpaged variant returns every permission of the role in one collection; a null role id
    // fails before the ROE is built.
    if (idSegRol == null)
      throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION);
    OracleConsultaRolROE oracleConsultaRolROE = new OracleConsultaRolROE(getConnection());
    permisos = oracleConsultaRolROE.consultarPermisosPorRol(idSegRol);
    return permisos;
  }

  /**
   * Consultar roles por aplicacion o nombre
   * 
   * @param consultaRolDTO
   * @param numPagina
   * @param cantRegs
   * @throws ApplicationException
   */
  public PagedTableDTO consultarRolesPorAplicacionONombre(ConsultaRolDTO consultaRolDTO,
                                                          Integer numPagina,
                                                          Integer cantRegs) throws ApplicationException {
    // The paging arguments are checked first, with the numeric code 1001, so a call missing both
    // paging and filters fails on paging.
    if (numPagina == null || cantRegs == null)
      throw new ApplicationException(1001);

    // At least one filter, role description or application id, must be set. A null DTO or one with
    // both fields null skips this block and ends in the general system exception below.
    if (consultaRolDTO != null &&
        (consultaRolDTO.getDescripcionRol() != null || consultaRolDTO.getIdSegAplicacion() != null)) {
      PagedTableDTO<ConsultaRolDTO> roles = new PagedTableDTO<ConsultaRolDTO>();
      OracleConsultaRolROE oracleConsultaRolROE = new OracleConsultaRolROE(getConnection());
      roles.addAll(oracleConsultaRolROE.findRolAplicacion(consultaRolDTO, numPagina, cantRegs));
      roles.setNumeroRegistros(oracleConsultaRolROE.contarFindRolAplicacion(consultaRolDTO).intValue());
      // The limit is applied to the total from the count call, after both queries have run: 199
      // matches are returned, while 200 or more raise CONSULTA_ROLES_DEMASIADOS_REGISTROS, so
      // callers must narrow the filters.
      if (roles.getNumeroRegistros() >= 200L)
        throw new ApplicationException(NSOISeguridadExceptionCodes.CONSULTA_ROLES_DEMASIADOS_REGISTROS);
      return roles;
    }

    throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION);
  }

  /**
   * Consultar Parametros por rol.
   * 
   * @param idSegRol
   * @return Collection
   * @throws ApplicationException
   */
  public Collection consultarParametrosPorRol(Integer idSegRol) throws ApplicationException {
    Collection<ConsultaParametroRolDTO> parametros = null;
    // A null role id is rejected; otherwise all parameters of the role come back in one unpaged
    // collection.
    if (idSegRol == null)
      throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION);
    OracleConsultaRolROE oracleConsultaRolROE = new OracleConsultaRolROE(getConnection());
    parametros = oracleConsultaRolROE.consultarParametrosPorRol(idSegRol);
    return parametros;
  }

  public PagedTableDTO consultarParametrosPorRol(Integer idSegRol,
                                                 Integer numPagina,
                                                 Integer cantRegs) throws ApplicationException {
    // Only the paging arguments are checked before the queries; the role id goes to both the page
    // query and the count query as given.
    if (numPagina == null || cantRegs == null)
      throw new ApplicationException(1001);
    PagedTableDTO<ConsultaParametroRolDTO> parametros =
      new PagedTableDTO<ConsultaParametroRolDTO>();
    OracleConsultaRolROE oracleConsultaRolROE = new OracleConsultaRolROE(getConnection());
    // The page rows come from consultarParametrosPorRol with paging, and the total comes from
    // contarConsultarParametrosPorRol with the role id alone.
    parametros.addAll(oracleConsultaRolROE.consultarParametrosPorRol(idSegRol,
                                                                     numPagina,
                                                                     cantRegs));
    parametros.setNumeroRegistros(oracleConsultaRolROE.contarConsultarParametrosPorRol(idSegRol).intValue());
    return parametros;
  }

  /**
   * Consultar permisos por Rol paginados
   * 
   * @param idSegRol
   * @param numPagina
   * @param cantRegs
   * @throws ApplicationException
   */
  public PagedTableDTO consultarPermisosPorRol(Integer idSegRol,
                                               Integer numPagina,
                                               Integer cantRegs) throws ApplicationException {
    // Paging is validated before the role id, so a call with null paging arguments and a null role
    // fails with 1001, not the general exception.
    if (numPagina == null || cantRegs == null)
      throw new ApplicationException(1001);
    if (idSegRol == null)
      throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION);
    OracleConsultaRolROE oracleConsultaRolROE = new OracleConsultaRolROE(getConnection());
    PagedTableDTO<ConsultaPermisoDTO> parametros = new PagedTableDTO<ConsultaPermisoDTO>();
    // This uses the same page-then-count pattern as the other paged queries; the DTO's variable
    // name differs, but it holds permission rows.
    parametros.addAll(oracleConsultaRolROE.consultarPermisosPorRol(idSegRol, numPagina, cantRegs));
    parametros.setNumeroRegistros(oracleConsultaRolROE.contarConsultarPermisosPorRol(idSegRol).intValue());
    return parametros;
  }

  /**
   * Metodo para obtener los objetos de tipo "RolParametro" que pertenezcan al
   * rol con el id indicado.
   * <p>
   * @param idSegRol valor utilizado en las busqueda de los objetos de tipo "RolParametro". No debe
   *                 ser nulo.
   * @return colleccion de objetos de tipo "RolParametro"<br>
   * @throws ApplicationException cuando el "id" recibido es nulo o si se produce una excepcion
   *                              inesperada.
   */
  public Collection consultarRegistrosParametroRolXIdSegRol(Integer idSegRol) throws ApplicationException {
    Collection<RolParametroVO> registrosRolParametro;
    // RolParametroVO takes the role id as a long, so the Integer is widened with longValue(); a
    // null id goes to the else branch and raises the general system exception.
    if (idSegRol != null) {
      OracleRolParametroDAO oracleRolParametroDAO = new OracleRolParametroDAO(getConnection());
      RolParametroVO rolParametroVO = new RolParametroVO();
      rolParametroVO.setIdSegRol(idSegRol.longValue());
      registrosRolParametro = oracleRolParametroDAO.findPorIdSegRol(rolParametroVO);
    } else {
      throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION);
    }
    return registrosRolParametro;
  }

  /**
   * Metodo para consultar si existe algun rol con el nombre indicado
   * 
   * @param descripcion nombre del rol
   * @return boolean
   */
  public boolean consultarExistenciaNombreRolAplicacion(String descripcion) throws ApplicationException {
    OracleConsultaRolROE oracleConsultaRolROE = new OracleConsultaRolROE(getConnection());
    // The ROE returns a count of roles with that name; any value above zero means the name exists,
    // so 1 and 5 both give true.
    return oracleConsultaRolROE.consultarExistenciaRolNombre(descripcion).intValue() > 0;
  }

  // CONSULTAR PARAMETRO
  /**
   * Metodo responsable de consultar los parametros segun la clase o el nombre
   * 
   * @param claseParametro
   * @param nombreParametro
   * @return PagedTableDTO
   * @throws ApplicationException
   */
  public PagedTableDTO consultarParametrosPorClaseONombre(Integer claseParametro,
                                                          String nombreParametro,
                                                          Integer numPagina,
                                                          Integer cantRegs) throws ApplicationException {
    // At least one of class or name must be given; the paging arguments are not checked here. Both
    // filters are passed to the page query and to the count query, so the total matches the same
    // filter.
    if (claseParametro == null && nombreParametro == null)
      throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION);
    PagedTableDTO<ConsultaParametroRolDTO> parametrosAplicacion =
      new PagedTableDTO<ConsultaParametroRolDTO>();
    OracleConsultaRolROE oracleConsultaRolROE = new OracleConsultaRolROE(getConnection());
    parametrosAplicacion.addAll(oracleConsultaRolROE.consultarParametrosPorClaseONombre(claseParametro,
                                                                                        nombreParametro,
                                                                                        numPagina,
                                                                                        cantRegs));
    parametrosAplicacion.setNumeroRegistros(oracleConsultaRolROE.contarConsultarParametrosPorClaseONombre(claseParametro,
                                                                                                          nombreParametro).intValue());
    return parametrosAplicacion;
  }

  public RolVO consultarRolPorIdSegRol(Long idSegRol) throws ApplicationException {
    // This builds a VO holding only the role id as the key for findByPk; the id is not validated
    // here.
    RolVO rolVO = new RolVO();
    rolVO.setIdSegRol(idSegRol);
    OracleRolDAO oracleRolDAO = new OracleRolDAO(getConnection());
    return oracleRolDAO.findByPk(rolVO);
  }


  /**
   * Metodo para consultar los usuarios de las administradoras segun los parametros enviados
   * 
   * @param UsuarioAdministradoraDTO usuarioAdministradoraDTO, Integer numeroPagina, Integer
   *                                 registrosPagina
   * @throws ApplicationException, SystemException
   * @return PagedTableDTO<UsuarioAdministradoraDTO>
   */
  public PagedTableDTO consultarDatosUsuariosAdministradora(UsuarioAdministradoraDTO usuarioAdministradoraDTO,
                                                            Integer numeroPagina,
                                                            Integer registrosPagina) throws ApplicationException {
    GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
    // Delegates to the helper's consultarDatosUsuariosAdmin with the filter DTO, paging values and
    // the connection, and returns its table unchanged.
    return gestionUsuarioMngr.consultarDatosUsuariosAdmin(usuarioAdministradoraDTO,
                                                          numeroPagina,
                                                          registrosPagina,
                                                          getConnection());
  }

  /**
   * Metodo que permite consultar las aplicaciones vigentes
   * 
   * @return un Collecion con todos los registros de AplicacionVO que estan vigentes
   * @throws ApplicationException
   */
  public Collection consultarAplicacionesVigentes() throws ApplicationException {
    OracleAplicacionDAO oracleAplicacionDAO = new OracleAplicacionDAO(getConnection());
    // The filter VO carries vigente = 1, so the DAO finder is asked only for applications flagged
    // as current.
    AplicacionVO aplicacionVO = new AplicacionVO();
    aplicacionVO.setVigente(1);
    return oracleAplicacionDAO.findobtenerAplicaciones(aplicacionVO);
  }

  public Collection consultarUsuarioPorTpDocumentoNoDocumentoIdPermiso(int tipoDocum,
                                                                       String numDocum,
                                                                       int idPermiso) throws ApplicationException {
    // A new ROE is built per call; the document type and permission id are primitive ints and
    // cannot be null, while the document number is passed as given.
    OracleConsultaUsuarioAportanteROE oracleConsultaUsuarioAportante =
      new OracleConsultaUsuarioAportanteROE(getConnection());
    return oracleConsultaUsuarioAportante.consultarUsuarioPorTpDocumentoNoDocumentoIdPermiso(tipoDocum,
                                                                                             numDocum,
                                                                                             idPermiso);
  }

  public Collection consultarUsuarioPerfilesPorTpDocumentoNoDocumentoIdPermiso(int tipoDocum,
                                                                               String numDocum) throws ApplicationException {
    // This variant passes only the document type and number; no permission id is sent to the ROE.
    OracleConsultaUsuarioAportanteROE oracleConsultaUsuarioAportante =
      new OracleConsultaUsuarioAportanteROE(getConnection());
    return oracleConsultaUsuarioAportante.consultarUsuarioPerfilesPorTpDocumentoNoDocumentoIdPermiso(tipoDocum,
                                                                                                     numDocum);
  }
}
