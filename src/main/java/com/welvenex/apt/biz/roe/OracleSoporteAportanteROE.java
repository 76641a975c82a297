/*
 * Looks up the current support-user record for one person, identified by identification type and
 * number, and returns it as a UsuarioSoporteAportanteDTO. The single query joins the user table
 * with the support-user table and keeps only rows flagged vigente=1. The caller's DTO supplies
 * only the two lookup keys, and a new DTO is built from the first matching row. The connection
 * comes from the CommonROE parent, and each call opens and closes its own statement and result
 * set.
 */
package com.welvenex.apt.biz.roe;

import com.welvenex.apt.biz.transfer.UsuarioSoporteAportanteDTO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * ROE de soporte para aportante. Incluye los m&eacute;todos que invocan los
 * elementos SQL correspondientes a las operaciones que se pueden realizar.
 */
public class OracleSoporteAportanteROE extends CommonROE {

  /**
   * Shared query text for every call, with Oracle named placeholders :PIdIdentificacion and
   * :PNmrIdentificacion. The column aliases here are the labels that buscarUsuarioSoporteAportante
   * reads back, so renaming an alias also means changing the matching rst.get call.
   */
  private static StringBuilder SQL = new StringBuilder()
    .append("select usuario.id_seg_usuario idSegUsuario, ")
    .append("\tusuario.id_tp_identificacion idTpIdentificacion, ")
    .append("\tusuario.nmr_identificacion nmrIdentificacion, ")
    .append("\tusuario.nombre1 nombre1, ")
    .append("\tusuario.nombre2 nombre2, ")
    .append("\tusuario.apellido1 apellido1, ")
    .append("\tusuario.apellido2 apellido2, ")
    .append("\tusuario.email email, ")
    .append("\tsoporteUsuario.Id_Soi_Soporte_Usuario idSoiSoporteUsuario, ")
    .append("\tsoporteUsuario.Id_Seg_Rol idSegRol, ")
    .append("\tsoporteUsuario.Vigente vigente, ")
    .append("\tsoporteUsuario.Correo correo, ")
    .append("\tsoporteUsuario.Telefono telefono, ")
    .append("\tsoporteUsuario.Extension extension, ")
    .append("\tsoporteUsuario.celular celular, ")
    .append("\tsoporteUsuario.Id_Entidad_Soporte entidadSoporte, ")
    .append("\tsoporteUsuario.Estado_Usuario_Soporte estado ")
    .append("\tfrom SEG_USUARIO usuario, ")
    .append("\t\t SOI_SOPORTE_USUARIO soporteUsuario ")
    .append(
        "where usuario.id_seg_usuario = soporteUsuario.Id_Seg_Usuario ")
    .append(
        "      and usuario.id_tp_identificacion = :PIdIdentificacion ")
    .append(
        "      and usuario.nmr_identificacion = :PNmrIdentificacion ")
    .append("      and soporteUsuario.vigente=1");

  public static final Logger logger = Logger
      .getLogger(OracleSoporteAportanteROE.class.getName());

  /**
   * M&eacute;todo constructor que inicializa la conexi&oacute;n.
   * @param conn Conexi&oacute;n de tipo {@code Connection}
   */
  public OracleSoporteAportanteROE(Connection conn) {
    super(conn);
  }

  /**
   * Permite buscar la informacion de un usuario del sistema relativo a un
   * motivo de soporte.
   * @param usuarioSoporteAportanteDTO UsuarioSoporteAportanteDTO contiene los
   *          datos de personas a las que se les realiza el motivo de soporte.
   * @return Retorna la informacion del usuario relativo a un motivo de
   *         soporte.
   * @throws ApplicationException
   */
  public UsuarioSoporteAportanteDTO buscarUsuarioSoporteAportante(
      UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO)
      throws ApplicationException {

    // The statement and result set are declared outside the try so the finally block can close
    // whichever of them was actually opened; the result stays null unless a row is found.
    OraclePreparedStatement ps = null;
    ResultSet rst = null;
    UsuarioSoporteAportanteDTO uSoporteAportanteDTO = null;
    try {
      Connection conn = getConnection();

      // The cast to OraclePreparedStatement is what allows binding by placeholder name
      // (setIntAtName / setStringAtName) instead of by position.
      ps = (OraclePreparedStatement) conn.prepareStatement(SQL.toString());

      // Both lookup keys come from the incoming DTO, and the names passed here must match the
      // placeholders in SQL exactly.
      ps.setIntAtName("PIdIdentificacion",
          usuarioSoporteAportanteDTO.getIdTpIdentificacion());
      ps.setStringAtName("PNmrIdentificacion", usuarioSoporteAportanteDTO
          .getNmrIdentificacion());

      rst = ps.executeQuery();

      // Only the first row is read, and any further matches are ignored. With no match the method
      // returns null, so callers must check for it.
      if (rst.next()) {
        uSoporteAportanteDTO = new UsuarioSoporteAportanteDTO();

        // Each value is read by its SQL alias. Per JDBC, getInt on a NULL column returns 0, so a
        // missing rol, entidad or estado arrives in the DTO as 0, not null.
        uSoporteAportanteDTO.setIdSegUsuario(rst.getInt("idSegUsuario"));
        uSoporteAportanteDTO.setIdTpIdentificacion(rst
            .getInt("idTpIdentificacion"));
        uSoporteAportanteDTO.setNmrIdentificacion(rst
            .getString("nmrIdentificacion"));
        uSoporteAportanteDTO.setNombre1(rst.getString("nombre1"));
        uSoporteAportanteDTO.setNombre2(rst.getString("nombre2"));
        uSoporteAportanteDTO.setApellido1(rst.getString("apellido1"));
        uSoporteAportanteDTO.setApellido2(rst.getString("apellido2"));
        uSoporteAportanteDTO.setEmail(rst.getString("email"));
        uSoporteAportanteDTO.setIdSoiSoporteUsuario(rst
            .getInt("idSoiSoporteUsuario"));
        uSoporteAportanteDTO.setIdSegRol(rst.getInt("idSegRol"));
        uSoporteAportanteDTO.setVigente(rst.getInt("vigente"));
        uSoporteAportanteDTO.setCorreo(rst.getString("correo"));
        uSoporteAportanteDTO.setTelefono(rst.getString("telefono"));
        uSoporteAportanteDTO.setExtension(rst.getString("extension"));
        uSoporteAportanteDTO.setEstado(rst.getInt("estado"));
        uSoporteAportanteDTO.setEntidadSoporte(rst
            .getInt("entidadSoporte"));
        uSoporteAportanteDTO.setCelular(rst.getString("celular"));

      }
      // Reached only when the query succeeded, whether or not a row matched, and writes the query
      // text to the debug log.
      logger
          .debug(
              "[OracleSoporteAportanteROE.findconsultarUsuarioAdministradorAportante(UsuarioAdministradorAportanteDTO)]["
                  + SQL + "]");
    } catch (SQLException se) {
      logger
          .error(
              "[ERROR][OracleSoporteAportanteROE.buscarInfomacionUsuarios()]["
                  + SQL, se);
      // Any SQLException during prepare, bind or fetch is logged with the query text and rethrown
      // as a SystemException carrying the general system code and the original cause.
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      // The result set is closed before the statement that produced it. A failure while closing is
      // only logged as a warning, so it never hides the method's result or its original exception.
      // The connection itself is not closed here.
      if (rst != null) {
        try {
          rst.close();
        } catch (SQLException se) {
          logger.warn(se);
        }
      }

      if (ps != null) {
        try {
          ps.close();
        } catch (SQLException se) {
          logger.warn(se);
        }
      }

    }
    // Either the DTO built from the first matching row or null when nothing matched.
    return uSoporteAportanteDTO;
  }

}
