/*
 * Reads financial-entity bank users from Oracle through the connection held by CommonROE: one
 * lookup by account name, one listing by user id, a paged form of that listing and a row count for
 * it. The listing, paging and count methods all run the same base query SQLUSUARIOBANCO, and the
 * last two wrap it as a subquery. The two listing methods share construirUsuarioBancoDTO to turn
 * each row into a UsuarioEntidadFinancieraDTO. Each public method prepares its own Oracle
 * statement and binds named parameters. It closes the result set and statement in finally and
 * rethrows SQLException as SystemException, which is unchecked because methods that declare no
 * exceptions throw it.
 */
package com.welvenex.seg.biz.roe;

import com.welvenex.seg.biz.transfer.UsuarioEntidadFinancieraDTO;
import com.welvenex.seg.biz.type.EstadoUsuarioType;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Encapsula las operaciones de acceso a datos sobre la informacion
 * de los usuarios de bancos.
 */
public class OracleUsuarioBancoROE extends CommonROE {

    /**
     * The connection is passed to CommonROE, and each query below obtains its connection through
     * the inherited getConnection().
     */
    public OracleUsuarioBancoROE(Connection connection) {
        super(connection);
    }

    /**
     * This query joins the user, its entity link and the link's municipio, and filters only by
     * :PCuenta, with no vigente condition, so links that are not current also match. Its column
     * aliases are the labels buscarUsuarioBanco reads, so renaming an alias means changing the
     * matching getX call too.
     */
    private static String SQL = "select usuario.id_seg_usuario idSegUsuario, " +
            "\tusuario.id_tp_identificacion idTpIdentificacion, " +
            "\tusuario.nmr_identificacion nmrIdentificacion, " +
            "\tusuario.nombre1 nombre1, " +
            "\tusuario.nombre2 nombre2, " +
            "\tusuario.apellido1 apellido1, " +
            "\tusuario.apellido2 apellido2, " +
            "\tusuario.email email, " +
            "\tusuario.cuenta cuenta, " +
            "\tentFinUsuario.id_soi_ent_fin_usuario idSoiEntFinUsuario, " +
            "\tentFinUsuario.Id_Seg_Rol idSegRol, " +
            "\tentFinUsuario.Vigente vigente, " +
            "\tentFinUsuario.Correo correo, " +
            "\tentFinUsuario.Telefono telefono, " +
            "\tentFinUsuario.Extension extension, " +
            "\tentFinUsuario.celular celular, " +
            "\tentFinUsuario.Id_soi_Entidad_Financiera entidadFinanciera, " +
            "\tentFinUsuario.Estado_Ent_Fin_Usuario estadoEntFinUsuario, " +
            "\tentFinUsuario.Id_Soi_Municipio idMunicipio, " +
            "\tentFinUsuario.INFO_CORREO_CELULAR infoCorreoCelular, " +
            "\tsoiMunicipio.ID_SOI_DEPARTAMENTO idDepartamento " +
            "\tfrom SEG_USUARIO usuario, " +
            "\t\t soi_ent_fin_usuario entFinUsuario, " +
            "\t\t soi_municipio soiMunicipio " +
            "where usuario.id_seg_usuario = entFinUsuario.Id_Seg_Usuario and soiMunicipio.ID_SOI_MUNICIPIO = entFinUsuario.ID_SOI_MUNICIPIO" +
            "      and usuario.cuenta = :PCuenta ";

    /**
     * This query joins the user, its entity link, role, municipio, financial entity and that
     * entity's identification type, and keeps only vigente=1 links for :PIdUsuario. The paged
     * query re-selects its aliases by name, and construirUsuarioBancoDTO reads them, so an alias
     * change must be made in all three places.
     */
    private String SQLUSUARIOBANCO = "\tSELECT su.id_seg_usuario as identificador_usuario, " +
            "   entFinUsuario.id_soi_ent_fin_usuario as id_soi_ent_fin_usuario," +
            "\tsu.nombre1 as nombre1_usuario_banco," +
            "\tsu.nombre2 as nombre2_usuario_banco," +
            "\tsu.apellido1 as apellido1_usuario_banco," +
            "\tsu.apellido2 as apellido2_usuario_banco," +
            "\tsu.cuenta as cuenta," +
            "\tsu.ID_TP_IDENTIFICACION as idTipoIndentificacion," +
            "\tsu.nmr_identificacion as numero_identificacion," +
            "\tentFinUsuario.correo as email_usuario_banco," +
            "   entFinUsuario.telefono as telefono_usuario_banco," +
            "\tentFinUsuario.fecha_estado as fecha_estado," +
            "   su.estado as estado_usuario_banco," +
            "\tsr.descripcion as descripcion_rol," +
            "\tentFinUsuario.extension as extension_usuario_banco," +
            "\tentFinUsuario.celular as celular," +
            "\tentFinUsuario.id_seg_rol as rol_usuario_banco," +
            "\tentFinUsuario.id_soi_entidad_financiera as entidad_financiera," +
            "\tentFinUsuario.Id_Soi_Municipio idMunicipio, " +
            "\tentFinUsuario.INFO_CORREO_CELULAR infoCorreoCelular, " +
            "\tsoiMunicipio.ID_SOI_DEPARTAMENTO idDepartamento, " +
            "\tentFin.nombre as nombre_entidad_financiera," +
            "\tentFin.numero_identificacion as identificacion_ef, tp_iden.nombre_mostrar as tp_id" +
            "\tFROM seg_usuario SU, seg_rol sr," +
            "   soi_ent_fin_usuario entFinUsuario, soi_municipio soiMunicipio," +
            "\tsoi_entidad_financiera entFin,soi_tp_identificacion tp_iden WHERE" +
            "\tsu.id_seg_usuario=entFinUsuario.id_seg_usuario and soiMunicipio.ID_SOI_MUNICIPIO = entFinUsuario.ID_SOI_MUNICIPIO" +
            "\tAND entFinUsuario.id_seg_rol= sr.id_seg_rol" +
            " and entFinUsuario.id_soi_entidad_financiera = entFin.id_soi_entidad_financiera" +
            " \tand entFinUsuario.id_seg_usuario=:PIdUsuario and entFinUsuario.vigente=1 and entFin.id_soi_tp_identificacion=tp_iden.id_soi_tp_identificacion";

    public static final Logger logger = Logger.getLogger(OracleUsuarioBancoROE.class.getName());

    /**
     * Busca el usuario de banco por su cuenta.
     *
     * @return el usuario encontrado, o null si no existe
     */
    public UsuarioEntidadFinancieraDTO buscarUsuarioBanco(UsuarioEntidadFinancieraDTO usuarioEntidadFinancieraDTO)
            throws ApplicationException {
        // Only getCuenta() of the argument is used. The result is a new DTO or null when no row
        // matches.
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        UsuarioEntidadFinancieraDTO uEntidadFinancieraDTO = null;
        try {
            Connection conn = getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL);
            
            // A null argument DTO fails here with NullPointerException, before the query runs.
            ps.setStringAtName("PCuenta", usuarioEntidadFinancieraDTO.getCuenta());

            rst = ps.executeQuery();
            // If one account has several links, only the first row returned is mapped and the rest
            // are ignored.
            if (rst.next()) {
                uEntidadFinancieraDTO = new UsuarioEntidadFinancieraDTO();
                // getInt and getLong return 0 for SQL NULL, so missing numeric columns arrive in
                // the DTO as 0, while missing strings stay null.
                uEntidadFinancieraDTO.setIdSegUsuario(rst.getInt("idSegUsuario"));
                uEntidadFinancieraDTO.setIdTpIdentificacion(rst.getInt("idTpIdentificacion"));
                uEntidadFinancieraDTO.setNmrIdentificacion(rst.getString("nmrIdentificacion"));
                uEntidadFinancieraDTO.setNombre1(rst.getString("nombre1"));
                uEntidadFinancieraDTO.setNombre2(rst.getString("nombre2"));
                uEntidadFinancieraDTO.setApellido1(rst.getString("apellido1"));
                uEntidadFinancieraDTO.setApellido2(rst.getString("apellido2"));
                uEntidadFinancieraDTO.setEmail(rst.getString("email"));
                uEntidadFinancieraDTO.setIdSoiEntFinUsuario(rst.getInt("idSoiEntFinUsuario"));
                uEntidadFinancieraDTO.setIdSegRol(rst.getLong("idSegRol"));
                uEntidadFinancieraDTO.setVigente(rst.getInt("vigente"));
                uEntidadFinancieraDTO.setCorreo(rst.getString("correo"));
                uEntidadFinancieraDTO.setTelefono(rst.getString("telefono"));
                uEntidadFinancieraDTO.setExtension(rst.getString("extension"));
                // Here the state comes from the link table (Estado_Ent_Fin_Usuario), whereas
                // construirUsuarioBancoDTO takes it from seg_usuario.
                uEntidadFinancieraDTO.setEstado(rst.getInt("estadoEntFinUsuario"));
                uEntidadFinancieraDTO.setEntidadFinanciera(rst.getLong("entidadFinanciera"));
                uEntidadFinancieraDTO.setIdMunicipio(rst.getInt("idMunicipio"));
                uEntidadFinancieraDTO.setInfoCorreoCelular(rst.getInt("infoCorreoCelular"));
                uEntidadFinancieraDTO.setIdSoiDepartamento(rst.getInt("idDepartamento"));
                uEntidadFinancieraDTO.setCuenta(rst.getString("cuenta"));
                uEntidadFinancieraDTO.setCelular(rst.getString("celular"));

            }

            // Only the SQL text is logged, not the account that was searched.
            logger.debug("[OracleUsuarioBancoROE.buscarUsuarioBanco(UsuarioEntidadFinancieraDTO)][" + SQL + "]");

            return uEntidadFinancieraDTO;
        } catch (SQLException se) {
            logger.error("[ERROR][OracleUsuarioBancoROE.buscarUsuarioBanco()][" + SQL, se);
            // The SQLException is kept as the cause of the SystemException, which is raised with
            // the general system code.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // The result set is closed first and then the statement. A close failure is only
            // logged, so it cannot mask the returned value or the exception in flight, and the
            // connection stays open.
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
    }

    /**
     * Returns every current (vigente=1) entity link of one user as a separate DTO. The list is
     * never null: it is empty when the id is missing or nothing matches.
     */
    public Collection<UsuarioEntidadFinancieraDTO> buscarInfomacionUsuariosBancos(
            UsuarioEntidadFinancieraDTO usuarioEntidadFinancieraDTO) {

        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        Collection<UsuarioEntidadFinancieraDTO> usuariosBancosEncontrados = new ArrayList<UsuarioEntidadFinancieraDTO>();
        UsuarioEntidadFinancieraDTO usuarioEntFinancieraDTO = null;
        try {
            Connection conn = getConnection();
            // A null id returns the empty list before any statement is prepared, so the finally
            // block has nothing to close.
            if(usuarioEntidadFinancieraDTO.getIdSegUsuario() == null ||
               usuarioEntidadFinancieraDTO.getIdSegUsuario().equals("")) {
                return usuariosBancosEncontrados;
            }

            ps = (OraclePreparedStatement) conn.prepareStatement(SQLUSUARIOBANCO.toString());

            // The Integer id is unboxed for setIntAtName, and it is the only bind in
            // SQLUSUARIOBANCO.
            ps.setIntAtName("PIdUsuario", usuarioEntidadFinancieraDTO.getIdSegUsuario());

            rst = ps.executeQuery();
            // A user linked to several entities produces one DTO per link, in whatever order the
            // query returns them.
            while (rst.next()) {
                usuarioEntFinancieraDTO = construirUsuarioBancoDTO(rst);
                usuariosBancosEncontrados.add(usuarioEntFinancieraDTO);
            }

            logger.debug("[OracleUsuarioBancoROE.buscarInfomacionUsuariosBancos()][" + SQLUSUARIOBANCO);

            return usuariosBancosEncontrados;

        } catch (SQLException se) {
            logger.error("[ERROR][OracleUsuarioBancoROE.buscarInfomacionUsuariosBancos()][" + SQLUSUARIOBANCO, se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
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
    }

    /**
     * Same result as buscarInfomacionUsuariosBancos, cut to one page of cantRegs rows; numPagina
     * counts from 1.
     */
    public Collection<UsuarioEntidadFinancieraDTO> buscarInfomacionUsuariosBancosPaginado(
            UsuarioEntidadFinancieraDTO usuarioEntidadFinancieraDTO, Integer numPagina, Integer cantRegs) {

        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        Collection<UsuarioEntidadFinancieraDTO> usuariosBancosEncontrados = new ArrayList<UsuarioEntidadFinancieraDTO>();
        UsuarioEntidadFinancieraDTO usuarioEntFinancieraDTO = null;
        StringBuilder sqlPaginado = new StringBuilder();
        // Example: numPagina=3 and cantRegs=10 give regFinal=30 and regInicial=20, so rows 21 to
        // 30 are returned; page 1 covers rows 1 to 10. These unboxings run before the try, so a
        // null numPagina or cantRegs throws NullPointerException rather than SystemException.
        int regFinal = numPagina * cantRegs;
        int regInicial = cantRegs * (numPagina - 1);

        try {
            Connection conn = getConnection();

            // Same guard as the unpaged listing: a null id returns an empty list without touching
            // the database.
            if(usuarioEntidadFinancieraDTO.getIdSegUsuario() == null ||
                    usuarioEntidadFinancieraDTO.getIdSegUsuario().equals("")) {
                         return usuariosBancosEncontrados;
            }

            // Paginacion con rownum: registros en el rango (recInicial, recFinal]
            sqlPaginado.
                    append("\tSELECT identificador_usuario, ").
                    append("  id_soi_ent_fin_usuario,").
                    append("\tnombre1_usuario_banco,").
                    append("\tnombre2_usuario_banco,").
                    append("\tapellido1_usuario_banco,").
                    append("\tapellido2_usuario_banco,").
                    append("\tcuenta,").
                    append("\tidTipoIndentificacion,").
                    append("\tnumero_identificacion,").
                    append("\temail_usuario_banco,").
                    append("   telefono_usuario_banco,").
                    append("\tfecha_estado,").
                    append("   estado_usuario_banco,").
                    append("\tdescripcion_rol,").
                    append("\textension_usuario_banco,").
                    append("\tcelular,").
                    append("\trol_usuario_banco,").
                    append("\tentidad_financiera,").
                    append("\tidMunicipio, ").
                    append("\tinfoCorreoCelular, ").
                    append("\tidDepartamento, ").
                    append("\tnombre_entidad_financiera,").
                    append("\tidentificacion_ef, tp_id ").
                    append(" from ( ").
                    
                    append("\tSELECT rownum rn," +
                              "identificador_usuario, ").
                    append("  id_soi_ent_fin_usuario,").
                    append("\tnombre1_usuario_banco,").
                    append("\tnombre2_usuario_banco,").
                    append("\tapellido1_usuario_banco,").
                    append("\tapellido2_usuario_banco,").
                    append("\tcuenta,").
                    append("\tidTipoIndentificacion,").
                    append("\tnumero_identificacion,").
                    append("\temail_usuario_banco,").
                    append("   telefono_usuario_banco,").
                    append("\tfecha_estado,").
                    append("   estado_usuario_banco,").
                    append("\tdescripcion_rol,").
                    append("\textension_usuario_banco,").
                    append("\tcelular,").
                    append("\trol_usuario_banco,").
                    append("\tentidad_financiera,").
                    append("\tidMunicipio, ").
                    append("\tinfoCorreoCelular, ").
                    append("\tidDepartamento, ").
                    append("\tnombre_entidad_financiera,").
                    append("\tidentificacion_ef, tp_id ").
                    append(" from ( ").
                    append(SQLUSUARIOBANCO).
                    append(" \t) b").
                    append("\tWHERE rownum <= :recFinal)").
                    append(" WHERE rn > :recInicial");

            // The base query is nested twice. Oracle numbers rows with rownum as it produces them,
            // so a condition such as rownum > 20 at one level never matches. The inner level
            // therefore caps rows at recFinal and exposes rownum as rn, and the outer level drops
            // rows up to recInicial.
            ps = (OraclePreparedStatement) conn.prepareStatement(sqlPaginado.toString());

            // PIdUsuario lives inside the innermost subquery but is bound by name just like the
            // two paging bounds.
            ps.setIntAtName("PIdUsuario", usuarioEntidadFinancieraDTO.getIdSegUsuario());

            ps.setIntAtName("recFinal", regFinal);
            ps.setIntAtName("recInicial", regInicial);

            rst = ps.executeQuery();
            while (rst.next()) {
                usuarioEntFinancieraDTO = construirUsuarioBancoDTO(rst);
                usuariosBancosEncontrados.add(usuarioEntFinancieraDTO);
            }

            // The log line carries the base query text, not the wrapped paged statement or the
            // bind values.
            logger.debug("[OracleUsuarioBancoROE.buscarInfomacionUsuariosBancos()][" + SQLUSUARIOBANCO);

            return usuariosBancosEncontrados;

        } catch (SQLException se) {
            logger.error("[ERROR][OracleUsuarioBancoROE.buscarInfomacionUsuariosBancos()][" + SQLUSUARIOBANCO, se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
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
    }

    /**
     * Maps the row the cursor is on, by column alias, into a new DTO without moving the cursor;
     * callers drive rst.next(). It reads only aliases defined in SQLUSUARIOBANCO, so it works for
     * both the plain and the paged result sets.
     */
    private UsuarioEntidadFinancieraDTO construirUsuarioBancoDTO(ResultSet rst) {
        UsuarioEntidadFinancieraDTO usuarioEntidadFinancieraDTO = new UsuarioEntidadFinancieraDTO();
        try {
            usuarioEntidadFinancieraDTO.setEmail(rst.getString("email_usuario_banco"));
            usuarioEntidadFinancieraDTO.setExtension(rst.getString("extension_usuario_banco"));
            // fecha_estado is read as java.sql.Date and converted to a Calendar by
            // CalendarConverter.
            usuarioEntidadFinancieraDTO.setFechaEstado(
                    CalendarConverter.getCalendarFromSqlDate(rst.getDate("fecha_estado")));
            // This state is su.estado from seg_usuario, the user's own state, and not the state of
            // the entity link.
            usuarioEntidadFinancieraDTO.setEstado(rst.getInt("estado_usuario_banco"));
            usuarioEntidadFinancieraDTO.setIdSoiEntFinUsuario(rst.getInt("id_soi_ent_fin_usuario"));
            usuarioEntidadFinancieraDTO.setIdSegUsuario(rst.getInt("identificador_usuario"));
            usuarioEntidadFinancieraDTO.setNombre1(rst.getString("nombre1_usuario_banco"));
            usuarioEntidadFinancieraDTO.setNombre2(rst.getString("nombre2_usuario_banco"));
            usuarioEntidadFinancieraDTO.setApellido1(rst.getString("apellido1_usuario_banco"));
            usuarioEntidadFinancieraDTO.setApellido2(rst.getString("apellido2_usuario_banco"));
            // identificacion_ef and tp_id describe the financial entity (its number and
            // identification type display name), not the user.
            usuarioEntidadFinancieraDTO.setNumeroIdentificacionEF(rst.getString("identificacion_ef"));
            usuarioEntidadFinancieraDTO.setIdMunicipio(rst.getInt("idMunicipio"));
            usuarioEntidadFinancieraDTO.setIdSoiDepartamento(rst.getInt("idDepartamento"));
            usuarioEntidadFinancieraDTO.setInfoCorreoCelular(rst.getInt("infoCorreoCelular"));
            usuarioEntidadFinancieraDTO.setIdSegRol(rst.getLong("rol_usuario_banco"));
            usuarioEntidadFinancieraDTO.setNombreRol(rst.getString("descripcion_rol"));
            usuarioEntidadFinancieraDTO.setNmrIdentificacion(rst.getString("numero_identificacion"));
            usuarioEntidadFinancieraDTO.setIdTpIdentificacion(rst.getInt("idTipoIndentificacion"));
            usuarioEntidadFinancieraDTO.setTelefono(rst.getString("telefono_usuario_banco"));
            usuarioEntidadFinancieraDTO.setEntidadFinanciera(rst.getLong("entidad_financiera"));
            usuarioEntidadFinancieraDTO.setNombreEntidadFinanciera(rst.getString("nombre_entidad_financiera"));
            usuarioEntidadFinancieraDTO.setCelular(rst.getString("celular"));
            usuarioEntidadFinancieraDTO.setCuenta(rst.getString("cuenta"));
            usuarioEntidadFinancieraDTO.setTipoIdentificacionEF(rst.getString("tp_id"));

            // The state is read again to pick a display name. The value left in nombreEstado is
            // the name from the matching EstadoUsuarioType constant, ACTIVO or INACTIVO. Any other
            // state code leaves nombreEstado unset.
            Integer estadoUsuario = rst.getInt("estado_usuario_banco");
            if(estadoUsuario!=null){
                if(EstadoUsuarioType.ACTIVO.getIdEstadoUsuario()==estadoUsuario.intValue()) {
                    usuarioEntidadFinancieraDTO.setNombreEstado("SI");
                    usuarioEntidadFinancieraDTO.setNombreEstado(EstadoUsuarioType.ACTIVO.getNombreEstado());
                } else{
                    if(EstadoUsuarioType.INACTIVO.getIdEstadoUsuario()==estadoUsuario.intValue()) {
                        usuarioEntidadFinancieraDTO.setNombreEstado("NO");
                        usuarioEntidadFinancieraDTO.setNombreEstado(EstadoUsuarioType.INACTIVO.getNombreEstado());
                    }
                }
            }


            return usuarioEntidadFinancieraDTO;
        } catch (SQLException se) {
            // Wrapping in the unchecked SystemException lets callers inside a while loop propagate
            // it without declaring it.
            logger.error("[ERROR][OracleUsuarioBancoROE.construirUsuarioBancoDTO()]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

        }
    }

    /**
     * Counts the rows that buscarInfomacionUsuariosBancosPaginado pages through for the same user
     * id, which lets a caller work out how many pages exist.
     */
    public int contarBuscarInfomacionUsuariosBanco(UsuarioEntidadFinancieraDTO usuarioEntidadFinancieraDTO)
            throws ApplicationException {
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        StringBuilder sqlContarRegs = new StringBuilder();

        try {
            // Wrapping SQLUSUARIOBANCO keeps its joins and vigente filter, so the count matches
            // the listing exactly.
            sqlContarRegs.
                    append("  select count(0) cant_regs from ( ").
                    append(SQLUSUARIOBANCO.toString()).
                    append(" \t) ");
            Connection conn = getConnection();

            ps = (OraclePreparedStatement) conn.
                    prepareStatement(sqlContarRegs.toString());

            // This method has no null check on the id, so a null id fails when unboxed, with
            // NullPointerException instead of a SystemException.
            ps.setIntAtName("PIdUsuario", usuarioEntidadFinancieraDTO.getIdSegUsuario());

            rst = ps.executeQuery();
            // An aggregate count yields one row, so the method normally returns from here and the
            // debug line below is skipped.
            if (rst.next()) {
                return rst.getInt("cant_regs");
            }

            logger.debug("[OracleUsuarioBancoROE.contarBuscarInfomacionUsuariosBanco()][" + sqlContarRegs);


        } catch (SQLException se) {
            // Only the SQL is logged, without the exception; the SQLException still travels as the
            // cause of the SystemException.
            logger.error("[ERROR][OracleUsuarioBancoROE.contarBuscarInfomacionUsuariosBanco()][" + sqlContarRegs);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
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
        // Reached only when the count query returns no row.
        return 0;
    }
}
