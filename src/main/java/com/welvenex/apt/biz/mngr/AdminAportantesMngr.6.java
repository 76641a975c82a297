package com.welvenex.apt.biz.mngr;

import com.welvenex.apt.biz.AdminAportantesSvc;
import com.welvenex.apt.biz.constants.AportantesConstantes;
import com.welvenex.apt.biz.dao.OracleAportanteDAO;
import com.welvenex.apt.biz.dao.OracleFilialUsuarioDAO;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.model.FilialUsuarioVO;
import com.welvenex.apt.biz.roe.OracleFilialUsuarioROE;
import com.welvenex.apt.biz.roe.OracleSoporteAportanteROE;
import com.welvenex.apt.biz.roe.OracleUsuarioDeAportanteRoe;
import com.welvenex.apt.biz.transfer.ActualizacionUsuariosDeAportantesDTO;
import com.welvenex.apt.biz.transfer.AportanteDTO;
import com.welvenex.apt.biz.transfer.AportanteFilialDTO;
import com.welvenex.apt.biz.transfer.UsuarioDeAportanteDTO;
import com.welvenex.apt.biz.transfer.UsuarioSoporteAportanteDTO;
import com.welvenex.apt.biz.transfer.UsuariosExternosFilialesDTO;
import com.welvenex.cfg.biz.type.RolType;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.seg.biz.configuration.SeguridadConfiguration;
import com.welvenex.seg.biz.dao.OracleSoporteUsuarioDAO;
import com.welvenex.seg.biz.dao.OracleUsuarioDAO;
import com.welvenex.seg.biz.mngr.NSOISeguridadMngr;
import com.welvenex.seg.biz.mngr.NotificacionesMngr;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.SoporteUsuarioVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.LoginDTO;
import com.welvenex.seg.biz.type.EstadoUsuarioType;
import com.raltetix.common.crypto.Encrypter;
import com.raltetix.common.crypto.JCEEncrypter;
import com.raltetix.common.exceptions.EncryptionException;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.random.GeneradorAleatorio;
import com.raltetix.common.random.JCEGeneradorAleatorio;
import com.raltetix.common.util.Codificador;
import com.raltetix.exception.ApplicationException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

/**
 * Administration manager for obligated parties (aportantes).
 * Covers updating legal representative data, creating support users,
 * searching users of a party, and maintaining the branch (filial) links of users.
 */
public class AdminAportantesMngr extends CommonMngr implements AdminAportantesSvc {

  @Override
  public void actualizarInformacionRepresentanteLegal(AportanteDTO aportanteDTO, Integer idSoiAplicacion, String cuenta,
      String ipUsuarioOrigen) throws ApplicationException {
    OracleAportanteDAO oracleAportanteDAO = null;
    AportanteVO aportanteVO = null;
    oracleAportanteDAO = new OracleAportanteDAO(this.getConnection());
    aportanteVO = new AportanteVO();

    if (idSoiAplicacion == null) {
      throw new ApplicationException(7026);
    }
    if (cuenta == null) {
      throw new ApplicationException(7030);
    }
    if (ipUsuarioOrigen == null) {
      throw new ApplicationException(7031);
    }
    if (aportanteDTO == null) {
      throw new ApplicationException(5007);
    }
    // With no nested VO, the call returns without changing anything and without raising an error.
    // The parameter checks above still run first.
    if (aportanteDTO.getAportanteVO() != null) {
      // The id from the DTO overrides whatever id the nested VO carries, so the lookup always uses
      // getIdAportante, which must not be null. If findByPk finds no row, the setters below will
      // fail.
      aportanteDTO.getAportanteVO().setIdSoiAportante(aportanteDTO.getIdAportante().longValue());
      aportanteVO = oracleAportanteDAO.findByPk(aportanteDTO.getAportanteVO());
      aportanteVO.setRlIdTpIdentificacion(aportanteDTO.getAportanteVO().getRlIdTpIdentificacion());
      aportanteVO.setRlNumeroIdentificacion(aportanteDTO.getAportanteVO().getRlNumeroIdentificacion());
      aportanteVO.setRlPrimerNombre(aportanteDTO.getAportanteVO().getRlPrimerNombre());
      aportanteVO.setRlSegundoNombre(aportanteDTO.getAportanteVO().getRlSegundoNombre());
      aportanteVO.setRlPrimerApellido(aportanteDTO.getAportanteVO().getRlPrimerApellido());
      aportanteVO.setRlSegundoApellido(aportanteDTO.getAportanteVO().getRlSegundoApellido());

      // A zero in these optional foreign keys is cleared to null before the update, presumably so
      // the update does not write a zero as a reference.
      if (aportanteVO.getIdSoiTpPagadorPension() != null && aportanteVO.getIdSoiTpPagadorPension().intValue() == 0) {
        aportanteVO.setIdSoiTpPagadorPension(null);
      }
      if (aportanteVO.getIdArp() != null && aportanteVO.getIdArp().intValue() == 0) {
        aportanteVO.setIdArp(null);
      }
      if (aportanteVO.getIdCcf() != null && aportanteVO.getIdCcf().intValue() == 0) {
        aportanteVO.setIdCcf(null);
      }
      aportanteVO.setUsuarioModificacion(cuenta);
      aportanteVO.setIpModificacion(ipUsuarioOrigen);
      aportanteVO.setFechaModificacion(Calendar.getInstance());
      if (aportanteVO.getIdSoiTpAccion() != null && aportanteVO.getIdSoiTpAccion().equals(0)) {
        aportanteVO.setIdSoiTpAccion(null);
      }
      oracleAportanteDAO.updateByPK(aportanteVO);
    }
  }

  @Override
  public UsuarioSoporteAportanteDTO crearUsuarioSoporteAportante(UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO,
      Long idUsuarioOrigen, Integer idSoiAplicacion, String ipUsuarioOrigen) throws ApplicationException {
    // res is null when the user is inserted now.
    // res is different from null when the support user already existed.

    OracleSoporteAportanteROE oracleSoporteAportanteROE = null;
    UsuarioSoporteAportanteDTO soporteAportanteDTO = null;

    Collection<UsuarioVO> usuarioVO = null;
    UsuarioVO usuarioVOResp = null;
    OracleUsuarioDAO oracleUsuarioDAO = null;

    SoporteUsuarioVO soporteUsuarioVO = null;
    OracleSoporteUsuarioDAO oracleSoporteUsuarioDAO = null;

    LoginDTO loginDTO = null;
    NSOISeguridadMngr seguridadMngr = null;

    UsuarioSoporteAportanteDTO res = null;
    boolean usuarioExiste = false;
    String contrasena = "";

    if (usuarioSoporteAportanteDTO == null) {
      throw new ApplicationException(1);
    }

    // 1. Cual está en BD de Usuario soporte.
    // Oracle BUSCAR USUARIO SOPORTE
    oracleSoporteAportanteROE = new OracleSoporteAportanteROE(this.getConnection());

    soporteAportanteDTO = new UsuarioSoporteAportanteDTO();
    // The local variable built on the line above is overwritten here. The lookup result alone
    // decides which branch runs: a hit returns it unchanged and skips all inserts and mail.
    soporteAportanteDTO = oracleSoporteAportanteROE.buscarUsuarioSoporteAportante(usuarioSoporteAportanteDTO);

    // Si lo encuentra: [UsuarioSoporteAportanteDto]
    if (soporteAportanteDTO != null) {
      res = soporteAportanteDTO;
    }
    else {
      // Si no lo encuentra

      // Data UsuarioVo
      usuarioVO = new ArrayList<UsuarioVO>();
      usuarioVOResp = new UsuarioVO();

      oracleUsuarioDAO = new OracleUsuarioDAO(this.getConnection());
      usuarioVOResp.setIdTpIdentificacion(usuarioSoporteAportanteDTO.getIdTpIdentificacion());
      usuarioVOResp.setNmrIdentificacion(usuarioSoporteAportanteDTO.getNmrIdentificacion());
      usuarioVOResp.setVigente(1);
      
      TipoIdentificacionType type=TipoIdentificacionType.getTipoIdentificacionXId(usuarioSoporteAportanteDTO.getIdTpIdentificacion());
      // The account is formed as the identification type code followed by the number, for example
      // code "CC" plus "123" gives "CC123". It is used only to find an existing base user. The
      // type lookup must return a non-null value, or getCodTpIdentificacion throws.
      String cuenta=type.getCodTpIdentificacion()+usuarioSoporteAportanteDTO.getNmrIdentificacion();
      
      usuarioVOResp.setCuenta(cuenta);
      
      usuarioVO = oracleUsuarioDAO.findconsultarUsuarioPorCuenta(usuarioVOResp);
      // If several users share the account, the last one returned wins. Any match at all counts as
      // an existing user.
      for (UsuarioVO objeto : usuarioVO) {
        usuarioVOResp = objeto;
        usuarioExiste = true;
      }

      if (usuarioExiste) {
        // Si el usuario ya existe.
        contrasena = "Utilizar la clave que ya tiene asignada";
      }
      else {
        // Crear nuevo usuario
        usuarioVOResp.setNombre1(usuarioSoporteAportanteDTO.getNombre1());
        usuarioVOResp.setNombre2(usuarioSoporteAportanteDTO.getNombre2());
        usuarioVOResp.setApellido1(usuarioSoporteAportanteDTO.getApellido1());
        usuarioVOResp.setApellido2(usuarioSoporteAportanteDTO.getApellido2());
        usuarioVOResp.setEmail(usuarioSoporteAportanteDTO.getCorreo());
        usuarioVOResp.setIdTpIdentificacion(usuarioSoporteAportanteDTO.getIdTpIdentificacion());
        usuarioVOResp.setNmrIdentificacion(usuarioSoporteAportanteDTO.getNmrIdentificacion());
        usuarioVOResp.setEstado(1);

        loginDTO = new LoginDTO();
        loginDTO.setCuenta(usuarioSoporteAportanteDTO.getIdTpIdentificacion(), usuarioSoporteAportanteDTO
            .getNmrIdentificacion());
        // The account for a new user is taken from LoginDTO rather than the string built above, so
        // the two ways of forming the account must stay consistent or later lookups will miss.
        usuarioVOResp.setCuenta(loginDTO.getCuenta());

        seguridadMngr = new NSOISeguridadMngr(this.getConnection());
        contrasena = seguridadMngr.generarContrasena();
        usuarioVOResp.setContrasena(contrasena);

        // Hashing has to happen after both the plain password and the account are set, because the
        // hash may include the account. The plain value is kept in contrasena so it can be mailed.
        usuarioVOResp = setContrasenaHashedYSal(usuarioVOResp);

        usuarioVOResp.setFcaActContrasena(Calendar.getInstance());
        usuarioVOResp.setFechaInicioVigencia(Calendar.getInstance());
        usuarioVOResp.setVigente(1);
        // This flag forces the new user to change the generated password.
        usuarioVOResp.setCambioContrasena(1);
      
        usuarioVOResp = oracleUsuarioDAO.insertar(usuarioVOResp);
      }
      // Crear nuevo usuario soporte
      soporteUsuarioVO = new SoporteUsuarioVO();
      oracleSoporteUsuarioDAO = new OracleSoporteUsuarioDAO(this.getConnection());

      // This also covers an existing user found by account. Such a user is linked as support with
      // no new base user. A null here would make the email set after this block fail.
      if (usuarioVOResp != null) {
        soporteUsuarioVO.setIdSegUsuario(usuarioVOResp.getIdSegUsuario());
        // Role ids are narrowed through intValue before widening to Long, so values outside the
        // int range would wrap.
        soporteUsuarioVO.setIdSegRol(usuarioSoporteAportanteDTO.getIdSegRol() != null ? Long.valueOf(usuarioSoporteAportanteDTO
            .getIdSegRol().intValue()) : null);
        soporteUsuarioVO.setIdSegRolPcss(usuarioSoporteAportanteDTO.getIdSegRolPCSS() != null ? Long.valueOf(usuarioSoporteAportanteDTO
            .getIdSegRolPCSS().intValue()) : null);
        soporteUsuarioVO.setVigente(1);
        soporteUsuarioVO.setFechaInicioVigencia(Calendar.getInstance());
        soporteUsuarioVO.setEstadoUsuarioSoporte(usuarioSoporteAportanteDTO.getEstado());
        soporteUsuarioVO.setCorreo(usuarioSoporteAportanteDTO.getCorreo());
        soporteUsuarioVO.setTelefono(usuarioSoporteAportanteDTO.getTelefono());
        soporteUsuarioVO.setExtension(usuarioSoporteAportanteDTO.getExtension());
        soporteUsuarioVO.setFechaEstado(Calendar.getInstance());
        soporteUsuarioVO.setIdEntidadSoporte(usuarioSoporteAportanteDTO.getEntidadSoporte());
        soporteUsuarioVO.setCelular(usuarioSoporteAportanteDTO.getCelular());

        soporteUsuarioVO = oracleSoporteUsuarioDAO.insertar(soporteUsuarioVO);
      }

      // En ambos casos se envia correo al usuario creado (soporte o esporadico)

      usuarioVOResp.setEmail(usuarioSoporteAportanteDTO.getCorreo());
      // A separate mail goes out for each role present. With both the role and the PCSS role set,
      // the user gets two mails. With neither set, the user gets none.
      if (usuarioSoporteAportanteDTO.getIdSegRol() != null) {
        NotificacionesMngr.enviarMailSoporteUsuarioAportante(usuarioVOResp, contrasena, true);
      }
      if (usuarioSoporteAportanteDTO.getIdSegRolPCSS() != null) {
        NotificacionesMngr.enviarMailSoporteUsuarioAportante(usuarioVOResp, contrasena, false);
      }
    }

    // The result is non-null only when the support user already existed. When the user is created
    // in this call, or an existing base user is linked as support, the method returns null.
    return res;
  }

  /**
   * This replaces the plain password on userVo with its hash and records the salt. It mutates and
   * returns the same object it receives, and any EncryptionException is wrapped as
   * ApplicationException code 1.
   */
  private UsuarioVO setContrasenaHashedYSal(UsuarioVO userVo) throws ApplicationException {
    Encrypter enc = new JCEEncrypter();

    StringBuilder texto = new StringBuilder(userVo.getContrasena());

    UsuarioVO user = null;
    SeguridadConfiguration segCfg = SeguridadConfiguration.getInstance();

    String sal = "";
    GeneradorAleatorio generadorAleatorio = null;
    String hashedContrasena = null;
    // If this flag is on, the account is appended after the plain password before hashing, so the
    // same password hashes differently for each account. The account must already be set on userVo
    // when this runs.
    if (segCfg.getValorPropiedad("incluir.cuenta.hash").equalsIgnoreCase("s")) {
      texto.append(userVo.getCuenta());
    }

    // Unlike the account flag on the line above, this test is case-sensitive, so only a lowercase
    // "s" turns on the random salt. When the flag is off, the salt stays empty and that empty
    // value is still written to the user.
    if (segCfg.getValorPropiedad("incluir.sal.aleatoria").equals("s")) {
      generadorAleatorio = new JCEGeneradorAleatorio();
      // The salt length comes straight from configuration. A missing or non-numeric value makes
      // parseInt throw NumberFormatException, and that exception is not wrapped in
      // ApplicationException.
      int tamano = Integer.parseInt(segCfg.getValorPropiedad("tamano.sal.aleatoria"));
      sal = generadorAleatorio.getCadenaAleatoria(tamano, Codificador.CHAR_ALPHANUMERICS);
    }

    try {
      // The salt is passed to hash separately from the text, and both the hash and the salt are
      // stored on the user, so a later check can rebuild the same input.
      hashedContrasena = enc.hash(texto.toString(), sal, 0, false);
      userVo.setContrasena(hashedContrasena);
      userVo.setSal(sal);
      user = userVo;
    }
    catch (EncryptionException ee) {
      throw new ApplicationException(1, ee);
    }
    return user;
  }

  @Override
  public PagedTableDTO<UsuarioDeAportanteDTO> consultarUsuarioDeAportante(UsuarioDeAportanteDTO usuarioDeAportanteDTO,
      Integer numPagina, Integer regPagina) throws ApplicationException {

    UsuarioDeAportanteDTO uAportanteDTO = null;
    OracleUsuarioDeAportanteRoe oracleUsuarioDeAportanteRoe = null;
    PagedTableDTO<UsuarioDeAportanteDTO> pagedTableDTO = null;
    AportanteFilialDTO aportanteFilialDTO = null;
    Collection<AportanteFilialDTO> filialUsuario = null;
    OracleFilialUsuarioROE oracleFilialUsuarioROE = null;
    Collection<UsuarioDeAportanteDTO> collection = null;

    if (usuarioDeAportanteDTO == null) {
      throw new ApplicationException(6007);
    }

    // Zero is accepted for both the page number and the page size. Only null or negative values
    // are rejected.
    if (numPagina == null || regPagina == null || numPagina.intValue() < 0 || regPagina.intValue() < 0) {
      throw new ApplicationException(1001);
    }

    uAportanteDTO = new UsuarioDeAportanteDTO();
    uAportanteDTO.setIdTpIdentificacion(usuarioDeAportanteDTO.getIdTpIdentificacion());
    uAportanteDTO.setNmrIdentificacion(usuarioDeAportanteDTO.getNmrIdentificacion());
    uAportanteDTO.setIdSoiFilial(usuarioDeAportanteDTO.getIdSoiFilial());
    uAportanteDTO.setIdSoiAportante(usuarioDeAportanteDTO.getIdSoiAportante());
    uAportanteDTO.setIdSegRol(usuarioDeAportanteDTO.getIdSegRol());
    uAportanteDTO.setIdSegUsuario(usuarioDeAportanteDTO.getIdSegUsuario());
    uAportanteDTO.setVieneConsultaUsuarios(usuarioDeAportanteDTO.isVieneConsultaUsuarios());

    oracleUsuarioDeAportanteRoe = new OracleUsuarioDeAportanteRoe(this.getConnection());
    pagedTableDTO = new PagedTableDTO<UsuarioDeAportanteDTO>();
    collection = new ArrayList<UsuarioDeAportanteDTO>();

    // The page and the total count run as two separate queries with the same filter. The count
    // ignores paging, so numRegistros is the full total.
    collection = oracleUsuarioDeAportanteRoe.buscarUsuarioDeAportante(uAportanteDTO, numPagina, regPagina);

    int numRegistros = oracleUsuarioDeAportanteRoe.countBuscarUsuarioDeAportante(uAportanteDTO);
    aportanteFilialDTO = new AportanteFilialDTO();
    filialUsuario = new ArrayList<AportanteFilialDTO>();

    oracleFilialUsuarioROE = new OracleFilialUsuarioROE(this.getConnection());

    EstadoUsuarioType estadoUsuario = null;
    for (UsuarioDeAportanteDTO object : collection) {
      // The state id is narrowed to int and widened to long before lookup. An unknown state gets a
      // single-space description rather than null.
      estadoUsuario = EstadoUsuarioType.getEstadoPorId((long) object.getEstadoUsuarioAportante().intValue());
      if (estadoUsuario == null) {
        object.setDescripcionEstado(" ");
      }
      else {
        object.setDescripcionEstado(estadoUsuario.getDescripcion());
      }

      // One filter object is reused for every row. Each pass overwrites the aportante and user,
      // and the query result is assigned fresh each time, so rows do not share branch lists.
      aportanteFilialDTO.setIdSoiAportante((long) object.getIdSoiAportante().intValue());
      aportanteFilialDTO.setIdSoiSegUsuario((long) object.getIdSegUsuario().intValue());
      aportanteFilialDTO.setNombre("");
      aportanteFilialDTO.setVigenteDepartamento(1);
      aportanteFilialDTO.setVigenteFilial(1);
      aportanteFilialDTO.setVigenteFilialUsuario(1);
      aportanteFilialDTO.setVigenteMunicipio(1);

      filialUsuario = oracleFilialUsuarioROE.findconsultarFilialesVigenetesAportante(aportanteFilialDTO);
      object.setAportanteFilialDTO(filialUsuario);
    }
    pagedTableDTO.addAll(collection);
    pagedTableDTO.setNumeroRegistros(numRegistros);
    return pagedTableDTO;
  }

  /**
   * Modifica la entidad FILIALUSUARIO. El DTO de parametros entrada debe traer el arreglo UsuariosExternosFilialesDTO, si su accion es igual a
   * 
   * AportantesConstantes.SUCURSAL_ADICIONAR, se hace insercio de un elemento si no existe en la base de datos
   * 
   * AportantesConstantes.SUCURSAL_ELIMINAR, se hace eliminacion logica de un elemento (vigente=0).
   * 
   * Si el usuario tiene el rol de administrador del aportante, se eliminan logicamente todas sus filiales vigentes.
   * 
   * @param actualizacionUsuariosDeAportantesDTO the DTO with entry params
   * @param aportanteUsuarioVO the link between the user and the party
   * @param usuarioVO the user
   * @throws ApplicationException
   */
  @SuppressWarnings("unused")
  private void modificarFilialesUsuarioAportante(ActualizacionUsuariosDeAportantesDTO actualizacionUsuariosDeAportantesDTO,
      AportanteUsuarioVO aportanteUsuarioVO, UsuarioVO usuarioVO) throws ApplicationException {

    FilialUsuarioVO filialUsuarioVO = null;
    OracleFilialUsuarioDAO filialUsuarioDAO = null;

    AportanteFilialDTO aportanteFilialDTO = new AportanteFilialDTO();
    Collection<AportanteFilialDTO> filialUsuario = null;

    OracleFilialUsuarioROE oracleFilialUsuarioROE = new OracleFilialUsuarioROE(this.getConnection());

    aportanteFilialDTO.setIdSoiAportante(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getIdSoiAportante());
    aportanteFilialDTO.setIdSoiSegUsuario(usuarioVO.getIdSegUsuario().longValue());
    aportanteFilialDTO.setNombre("");
    aportanteFilialDTO.setVigenteDepartamento(1);
    aportanteFilialDTO.setVigenteFilial(1);
    aportanteFilialDTO.setVigenteFilialUsuario(1);
    aportanteFilialDTO.setVigenteMunicipio(1);

    filialUsuario = oracleFilialUsuarioROE.findconsultarFilialesVigenetesAportante(aportanteFilialDTO);

    if (actualizacionUsuariosDeAportantesDTO.getUsuariosExternosFiliales() != null) {
      filialUsuarioDAO = new OracleFilialUsuarioDAO(this.getConnection());
      for (UsuariosExternosFilialesDTO objeto : actualizacionUsuariosDeAportantesDTO.getUsuariosExternosFiliales()) {

        // Adding is skipped when the branch is already among the user's current branches.
        // Duplicates within the same request are not checked against each other.
        if (objeto.getAccion() == AportantesConstantes.SUCURSAL_ADICIONAR.intValue()) {
          boolean filialExiste = false;
          for (AportanteFilialDTO aportanteFilialDTO2 : filialUsuario) {
            if (aportanteFilialDTO2.getIdSoiFilial().equals(objeto.getFilialUsusario().getIdSoiFilial())) {
              filialExiste = true;
              break;
            }
          }
          if (!filialExiste) {
            objeto.getFilialUsusario().setFechaInicioVigencia(Calendar.getInstance());
            objeto.getFilialUsusario().setVigente(1);
            filialUsuarioDAO.insertar(objeto.getFilialUsusario());
          }
        }
        if (objeto.getAccion() == AportantesConstantes.SUCURSAL_ELIMINAR.intValue()) {
          filialUsuarioVO = new FilialUsuarioVO();
          filialUsuarioVO.setIdSoiFilialUsuario(objeto.getFilialUsusario().getIdSoiFilialUsuario());
          filialUsuarioVO = filialUsuarioDAO.findByPk(filialUsuarioVO);
          // This is a logical delete: the row stays with vigente=0. Unlike the administrator path
          // below, no end date is set here.
          filialUsuarioVO.setVigente(0);
          filialUsuarioDAO.updateByPK(filialUsuarioVO);
        }
      }
    }

    // Administrators of the aportante lose all their current branches after the per-item actions
    // above have run, so any branches added for them in this call are also closed.
    if (aportanteUsuarioVO.getIdSegRol() != null
        && aportanteUsuarioVO.getIdSegRol().intValue() == RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol().intValue()) {
      filialUsuarioDAO = new OracleFilialUsuarioDAO(this.getConnection());
      Collection<AportanteFilialDTO> collection = null;

      collection = oracleFilialUsuarioROE.findconsultarFilialesVigenetesUsuarioAportante(
          aportanteUsuarioVO.getIdSoiAportante(), aportanteUsuarioVO.getIdSegUsuario());

      FilialUsuarioVO filialUsuarioEliminarVO = null;
      if (collection != null && !collection.isEmpty()) {
        for (AportanteFilialDTO filialDTO : collection) {
          filialUsuarioEliminarVO = new FilialUsuarioVO();
          filialUsuarioEliminarVO.setIdSoiFilialUsuario(filialDTO.getIdSoiFilialUsuario());

          filialUsuarioEliminarVO = filialUsuarioDAO.findByPk(filialUsuarioEliminarVO);
          // eliminado logico
          filialUsuarioEliminarVO.setVigente(0);
          filialUsuarioEliminarVO.setFechaFinVigencia(Calendar.getInstance());
          filialUsuarioDAO.updateByPK(filialUsuarioEliminarVO);
        }
      }
    }

  }

}
