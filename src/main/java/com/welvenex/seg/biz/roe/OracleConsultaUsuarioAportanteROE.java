/*
 * Reads and updates, on Oracle, the links between users and aportantes and the seg_permiso_usuario
 * rows that grant a user a permission. Every public method gets the connection held by CommonROE
 * through getConnection. It prepares one statement, casts it to OraclePreparedStatement so the
 * :name placeholders can be bound by name, and turns each row into a VO or DTO through a private
 * builder. The five-table lookups return the same aliased columns, so they share
 * buildVOForSelects, which reads by alias. An SQLException is logged and rethrown as a
 * SystemException; finally blocks close result sets and statements but never the connection.
 */
package com.welvenex.seg.biz.roe;
import com.raltetix.common.jee.persistence.CommonROE;

import org.apache.log4j.Logger;
import com.welvenex.cfg.biz.type.RolType;
import java.sql.Connection;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.ConsultaUsuarioAportanteDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import java.sql.ResultSet;
import java.sql.SQLException;
import oracle.jdbc.OraclePreparedStatement;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Collection;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.seg.biz.model.PermisoUsuarioVO;
import com.welvenex.seg.biz.transfer.UsuarioDTO;
import java.util.Calendar;
import com.raltetix.exception.SysExceptionCodesConstants;

/*
 * Declares the logger and the SQL query texts used to look up the user-to-contributor
 * links and their related contributor, municipality, user and role data.
 */
/**
 * Holds the Oracle SQL used to look up contributor-user links, together with their contributor,
 * municipality, user and role data. Queries use named bind parameters with a colon prefix. TO_CHAR
 * in one query is Oracle-specific.
 *
 * Read-only access object that lists the users linked to one aportante. It runs one Oracle query
 * joining SOI_APORTANTE_USUARIO to SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO and SEG_ROL, and it
 * depends on the Oracle JDBC driver for named parameter binding.
 *
 * Query access for the users linked to an aportante, built on CommonROE, which supplies
 * getConnection, buildVOForSelects and the binding helpers used below.
 *
 * Runs the Oracle query that finds a user's links to an employer, with the related
 * role, municipality and contact data, and binds the query parameters.
 */
@SuppressWarnings("deprecation")
public class OracleConsultaUsuarioAportanteROE extends CommonROE {

    /** Log Aplicacion. */
    private static final Logger logger = Logger
	    .getLogger(OracleConsultaUsuarioAportanteROE.class.getName());

      /**
       * Lists the links of one aportante limited to one role and one vigente value. The comma
       * joins act as inner joins, so a link appears only when its municipality, role, user and
       * aportante rows all exist, and a link whose ID_MUNICIPIO is NULL never appears. Aliases
       * carry numeric suffixes to tell apart same-named columns: no suffix for
       * SOI_APORTANTE_USUARIO, 1 for SOI_APORTANTE, 2 for SOI_MUNICIPIO, 3 for SEG_USUARIO and 4
       * for SEG_ROL. This is why nombre1 is the municipality name and nombre11 is the user's first
       * name.
       */
      private static final String SQL_SEL_CONSULTARUSUARIOSPORAPORTANTE = 
        "SELECT SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, " +
              "SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, SOI_APORTANTE_USUARIO.CORREO correo, SOI_APORTANTE_USUARIO.CELULAR celular, " +
              "SOI_APORTANTE_USUARIO.EXTENSION extension, SOI_APORTANTE_USUARIO.TELEFONO telefono, SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, " +
              "SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
              "SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APORTANTE_USUARIO.VIGENTE vigente, " +
              "SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, " +
              "SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, " +
              "SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, " +
              "SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, " +
              "SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, " +
              "SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, " +
              "SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, " +
              "SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, " +
              "SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, " +
              "SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension1, " +
              "SOI_APORTANTE.TELEFONO telefono1, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, " +
              "SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, " +
              "SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, " +
              "SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, " +
              "SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, " +
              "SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, " +
              "SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, " +
              "SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, " +
              "SOI_MUNICIPIO.VIGENTE vigente2, SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, SOI_MUNICIPIO.NOMBRE nombre1, " +
              "SOI_MUNICIPIO.CODIGO codigo, SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1, " +
              "SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3, SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3, SEG_USUARIO.VIGENTE vigente3, " +
              "SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, " +
              "SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, SEG_USUARIO.SAL sal, SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, " +
              "SEG_USUARIO.CONTRASENA contrasena, SEG_USUARIO.CUENTA cuenta, " +
              "SEG_USUARIO.ESTADO estado, SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, " +
              "SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO.EMAIL email, " +
              "SEG_USUARIO.APELLIDO2 apellido2, SEG_USUARIO.APELLIDO1 apellido1, SEG_USUARIO.NOMBRE2 nombre2, " +
              "SEG_USUARIO.NOMBRE1 nombre11, SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4, " +
              "SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4, SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, SEG_ROL.VIGENTE vigente4, " +
              "SEG_ROL.ID_SEG_APLICACION idSegAplicacion, SEG_ROL.OBSERVACIONES observaciones, SEG_ROL.DESCRIPCION descripcion, " +
              "SEG_ROL.ID_SEG_ROL idSegRol1 " +
              "FROM SOI_APORTANTE_USUARIO, SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO, SEG_ROL " +
              "WHERE SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO " +
              "AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL " +
              "AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO " +
              "AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE " +
              "AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = :PidSoiAportante " +
              "AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = :pidSegRol " +
              "AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente ";
    
    
    
    /**
     * Same joined columns and aliases as the role query above, but the filter pins one user
     * instead of one role: aportante id, user id and vigente. A user who holds several roles at
     * the same aportante has several link rows, so this query can return more than one row for the
     * pair. The statement built inline in findconsultarAportanteUsuarioPorIdUsuarioYIdAportante
     * has the same text and placeholder names.
     */
    private static final String SQL_SEL_CONSULTARAPORTANTEUSUARIOPORIDUSUARIOYIDAPORTANTE = 
        "SELECT SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, " +
              "SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, SOI_APORTANTE_USUARIO.CORREO correo, SOI_APORTANTE_USUARIO.CELULAR celular, " +
              "SOI_APORTANTE_USUARIO.EXTENSION extension, SOI_APORTANTE_USUARIO.TELEFONO telefono, SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, " +
              "SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
              "SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APORTANTE_USUARIO.VIGENTE vigente, " +
              "SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, " +
              "SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, " +
              "SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, " +
              "SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, " +
              "SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, " +
              "SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, " +
              "SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, " +
              "SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, " +
              "SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, " +
              "SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension1, " +
              "SOI_APORTANTE.TELEFONO telefono1, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, " +
              "SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, " +
              "SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, " +
              "SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, " +
              "SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, " +
              "SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, " +
              "SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, " +
              "SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, " +
              "SOI_MUNICIPIO.VIGENTE vigente2, SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, SOI_MUNICIPIO.NOMBRE nombre1, " +
              "SOI_MUNICIPIO.CODIGO codigo, SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1, " +
              "SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3, SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3, SEG_USUARIO.VIGENTE vigente3, " +
              "SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, " +
              "SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, SEG_USUARIO.SAL sal, SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, " +
              "SEG_USUARIO.CONTRASENA contrasena, SEG_USUARIO.CUENTA cuenta, " +
              "SEG_USUARIO.ESTADO estado, SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, " +
              "SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO.EMAIL email, " +
              "SEG_USUARIO.APELLIDO2 apellido2, SEG_USUARIO.APELLIDO1 apellido1, SEG_USUARIO.NOMBRE2 nombre2, " +
              "SEG_USUARIO.NOMBRE1 nombre11, SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4, " +
              "SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4, SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, SEG_ROL.VIGENTE vigente4, " +
              "SEG_ROL.ID_SEG_APLICACION idSegAplicacion, SEG_ROL.OBSERVACIONES observaciones, SEG_ROL.DESCRIPCION descripcion, " +
              "SEG_ROL.ID_SEG_ROL idSegRol1 " +
              "FROM SOI_APORTANTE_USUARIO, SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO, SEG_ROL " +
              "WHERE SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO " +
              "AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL " +
              "AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO " +
              "AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE " +
              "AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = :PidSoiAportante " +
              "AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = :PidSegUsuario " +
              "AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente ";

    /**
     * Adds two filters to the aportante lookup: the link state in ESTADO_USUARIO_APORTANTE and the
     * role, under :PEstadoUsuarioAportante and :PSegRol. Four placeholders must therefore be
     * bound, which is exactly what bindSelectStatementconsultarAportanteUsuarioPorEstado supplies.
     * The inline statement in findconsultarAportanteUsuarioPorEstado carries the same joins,
     * aliases and placeholder names, so both must change together.
     */
    private static final String SQL_SEL_CONSULTARAPORTANTEUSUARIOPORESTADO =
			"SELECT " +
			"SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, " +
			"SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, " +
			"SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, " +
			"SOI_APORTANTE_USUARIO.CORREO correo, " +
			"SOI_APORTANTE_USUARIO.CELULAR celular, " +
			"SOI_APORTANTE_USUARIO.EXTENSION extension, " +
			"SOI_APORTANTE_USUARIO.TELEFONO telefono, " +
			"SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, " +
			"SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, " +
			"SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
			"SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " +
			"SOI_APORTANTE_USUARIO.VIGENTE vigente, " +

			"SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, " +
			"SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, " +
			"SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, " +
			"SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, " +

			"SOI_APORTANTE.APELLIDO apellido, " +
			"SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, " +
			"SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, " +
			"SOI_APORTANTE.VIGENTE vigente1, " +
			"SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, " +
			"SOI_APORTANTE.ID_ARP idArp, " +
			"SOI_APORTANTE.ID_CCF idCcf, " +
			"SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, " +
			"SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, " +
			"SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, " +
			"SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, " +
			"SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, " +
			"SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, " +
			"SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, " +
			"SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, " +
			"SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, " +
			"SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, " +
			"SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, " +
			"SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, " +
			"SOI_APORTANTE.FAX fax, " +
			"SOI_APORTANTE.EXTENSION extension1, " +
			"SOI_APORTANTE.TELEFONO telefono1, " +
			"SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, " +
			"SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, " +
			"SOI_APORTANTE.DIRECCION direccion, " +
			"SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, " +
			"SOI_APORTANTE.COD_TP_PERSONA codTpPersona, " +
			"SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, " +
			"SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, " +
			"SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, " +
			"SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, " +
			"SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, " +
			"SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, " +
			"SOI_APORTANTE.NOMBRE nombre, " +
			"SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, " +

			"SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, " +
			"SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, " +
			"SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, " +
			"SOI_MUNICIPIO.VIGENTE vigente2, " +
			"SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, " +
			"SOI_MUNICIPIO.NOMBRE nombre1, " +
			"SOI_MUNICIPIO.CODIGO codigo, " +
			"SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, " +
			"SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1, " +

			"SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3, " +
			"SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3, " +
			"SEG_USUARIO.VIGENTE vigente3, " +
			"SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, " +
			"SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, " +
			"SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, " +
			"SEG_USUARIO.SAL sal, " +
			"SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, " +
			"SEG_USUARIO.CONTRASENA contrasena, " +
			"SEG_USUARIO.CUENTA cuenta, " +
			"SEG_USUARIO.ESTADO estado, " +
			"SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, " +
			"SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, " +
			"SEG_USUARIO.EMAIL email, "+
			"SEG_USUARIO.APELLIDO2 apellido2, "+
			"SEG_USUARIO.APELLIDO1 apellido1, "+
			"SEG_USUARIO.NOMBRE2 nombre2, " +
			"SEG_USUARIO.NOMBRE1 nombre11, " +
			"SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, " +

			"SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4, " +
			"SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4, " +
			"SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, " +
			"SEG_ROL.VIGENTE vigente4, " +
			"SEG_ROL.ID_SEG_APLICACION idSegAplicacion, " +
			"SEG_ROL.OBSERVACIONES observaciones, " +
			"SEG_ROL.DESCRIPCION descripcion, " +
			"SEG_ROL.ID_SEG_ROL idSegRol1 " +

			"FROM SOI_APORTANTE_USUARIO, SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO, SEG_ROL " +

			"WHERE SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND " +
			"SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL AND " +
			"SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO AND " +
			"SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND " +
			"SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = :PidSoiAportante AND " +
			"SOI_APORTANTE_USUARIO.VIGENTE = :PVigente AND " +
			"SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE = :PEstadoUsuarioAportante AND " +
			"SOI_APORTANTE_USUARIO.ID_SEG_ROL = :PSegRol ";

    /**
     * Has no aportante filter and instead filters on the user's identification number and type, so
     * it finds every aportante at which one person holds a link with a given state, role and
     * vigente. :nmrIdentificacion and :idTpIdentificacion are compared with SEG_USUARIO columns,
     * not with the aportante's own NUMERO_IDENTIFICACION and type.
     * bindSelectStatementPorEstadoRolIdentificacion binds these five names, and
     * findPorEstadoRolIdentificacion runs an identical inline text.
     */
    private final static String SQL_SEL_PORESTADOROLIDENTIFICACION = 
			"SELECT " +
			"SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, " +
			"SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, " +
			"SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, " +
			"SOI_APORTANTE_USUARIO.CORREO correo, " +
			"SOI_APORTANTE_USUARIO.CELULAR celular, " +
			"SOI_APORTANTE_USUARIO.EXTENSION extension, " +
			"SOI_APORTANTE_USUARIO.TELEFONO telefono, " +
			"SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, " +
			"SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, " +
			"SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
			"SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " +
			"SOI_APORTANTE_USUARIO.VIGENTE vigente, " +

			"SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, " +
			"SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, " +
			"SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, " +
			"SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, " +

			"SOI_APORTANTE.APELLIDO apellido, " +
			"SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, " +
			"SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, " +
			"SOI_APORTANTE.VIGENTE vigente1, " +
			"SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, " +
			"SOI_APORTANTE.ID_ARP idArp, " +
			"SOI_APORTANTE.ID_CCF idCcf, " +
			"SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, " +
			"SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, " +
			"SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, " +
			"SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, " +
			"SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, " +
			"SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, " +
			"SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, " +
			"SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, " +
			"SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, " +
			"SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, " +
			"SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, " +
			"SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, " +
			"SOI_APORTANTE.FAX fax, " +
			"SOI_APORTANTE.EXTENSION extension1, " +
			"SOI_APORTANTE.TELEFONO telefono1, " +
			"SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, " +
			"SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, " +
			"SOI_APORTANTE.DIRECCION direccion, " +
			"SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, " +
			"SOI_APORTANTE.COD_TP_PERSONA codTpPersona, " +
			"SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, " +
			"SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, " +
			"SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, " +
			"SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, " +
			"SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, " +
			"SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, " +
			"SOI_APORTANTE.NOMBRE nombre, " +
			"SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, " +

			"SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, " +
			"SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, " +
			"SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, " +
			"SOI_MUNICIPIO.VIGENTE vigente2, " +
			"SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, " +
			"SOI_MUNICIPIO.NOMBRE nombre1, " +
			"SOI_MUNICIPIO.CODIGO codigo, " +
			"SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, " +
			"SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1, " +

			"SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3, " +
			"SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3, " +
			"SEG_USUARIO.VIGENTE vigente3, " +
			"SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, " +
			"SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, " +
			"SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, " +
			"SEG_USUARIO.SAL sal, " +
			"SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, " +
			"SEG_USUARIO.CONTRASENA contrasena, " +
			"SEG_USUARIO.CUENTA cuenta, " +
			"SEG_USUARIO.ESTADO estado, " +
			"SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, " +
			"SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, " +
			"SEG_USUARIO.EMAIL email, "+
			"SEG_USUARIO.APELLIDO2 apellido2, "+
			"SEG_USUARIO.APELLIDO1 apellido1, "+
			"SEG_USUARIO.NOMBRE2 nombre2, " +
			"SEG_USUARIO.NOMBRE1 nombre11, " +
			"SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, " +

			"SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4, " +
			"SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4, " +
			"SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, " +
			"SEG_ROL.VIGENTE vigente4, " +
			"SEG_ROL.ID_SEG_APLICACION idSegAplicacion, " +
			"SEG_ROL.OBSERVACIONES observaciones, " +
			"SEG_ROL.DESCRIPCION descripcion, " +
			"SEG_ROL.ID_SEG_ROL idSegRol1 " +

			"FROM SOI_APORTANTE_USUARIO, SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO, SEG_ROL " +

			"WHERE SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND " +
			"SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL AND " +
			"SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO AND " +
			"SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND " +
			"SOI_APORTANTE_USUARIO.VIGENTE = :PVigente AND " +
			"SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE = :PEstadoUsuarioAportante AND " +
			"SOI_APORTANTE_USUARIO.ID_SEG_ROL = :PSegRol AND " +
			"SEG_USUARIO.NMR_IDENTIFICACION = :nmrIdentificacion AND " +
			"SEG_USUARIO.ID_TP_IDENTIFICACION = :idTpIdentificacion ";

    /**
     * Every method here reads this connection back through getConnection and none of them closes
     * it. Opening, committing and closing it stay with the code that built this object.
     */
    public OracleConsultaUsuarioAportanteROE(Connection conn) {
        // CommonROE keeps the connection; the methods below only create and close statements and
        // result sets on it.
        super(conn);
    }

    /**
     * Finds the users who administer one aportante. The link and the user must both have vigente
     * 1, and the link role must equal the id returned by RolType.ROL_ADMINISTRADOR_APORTANTE. That
     * id is appended to the text once, when the class is initialised, so it is a literal and not a
     * bind value; only :idSoiAportante is bound at run time. Columns without an alias come back
     * under their own names, which JDBC matches regardless of case, so getString("nombre1") finds
     * u.nombre1.
     */
    private static final String SQL_SEL_USUARIO_ADMINISTRADOR_POR_APORTANTE = (new StringBuilder())
			// Incluye los campos del registro log y el campo CAMBIO_CONTRASENA del usuario
			.append(
					"select u.id_seg_usuario idSegUsuario,"+
							"        u.nombre1,"+
							"        u.nombre2,"+
							"        u.apellido1,"+
							"        u.apellido2,"+
							"        u.email,"+
							"        u.id_tp_identificacion idTpIdentificacion,"+
							"        u.nmr_identificacion nmrIdentificacion,"+
							"        u.estado estado,"+
							"        u.cuenta,"+
							"        u.contrasena,"+
							"        u.contrasena_ant contrasenaAnt,"+
							"        u.sal,"+
							"        u.fca_act_contrasena fcaActContrasena,"+
							"        u.id_seg_tp_usuario idSegTpUsuario,"+
							"        u.fecha_inicio_vigencia fechaInicioVigencia,"+
							"        u.vigente,"+
							"        u.fecha_fin_vigencia fechaFinVigencia,"+
							"        u.causa_fin_vigencia causaFinVigencia,"+
							"        u.cambio_contrasena cambioContrasena,"+
							"        u.usuario_creacion usuarioCreacion,"+
							"        u.fecha_creacion fechaCreacion,"+
							"        u.ip_creacion ipCreacion,"+
							"        u.usuario_modificacion usuarioModificacion,"+
							"        u.fecha_modificacion fechaModificacion,"+
							"        u.ip_modificacion ipModificacion").append(
					"   from seg_usuario u, soi_aportante_usuario a").append(
					"  where u.id_seg_usuario = a.id_seg_usuario").append(
					"  and a.id_soi_aportante = :idSoiAportante").append(
					" and a.vigente = 1").append(" and u.vigente = 1").append(
					" and a.id_seg_rol = ").append(
					RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol())
			.toString();

    /**
     * Looks up one user at one aportante by five keys: the aportante's identification type and
     * number, the user's identification type and number, and the e-mail stored on the link row
     * (apu.correo, not usr.email). :PVigente appears twice, for the link and for the user, and the
     * single by-name bind in buscarUsuarioAportante sets both. apr.vigente is selected but not
     * filtered. The tab and space fragments only lay out the text.
     */
    private final static String SQL_USERAPORT = (new StringBuilder()) 
			.append("\tselect ")
			.append("\t\tapr.id_soi_aportante, ")
			.append("       apr.id_soi_tp_identificacion, ")
			.append("       apr.numero_identificacion, ")
			.append("\t\tapr.vigente, ")
			.append("\t\tusr.id_seg_usuario, ")
			.append("\t\tusr.nombre1, ")
			.append("\t\tusr.nombre2, ")
			.append("\t\tusr.apellido1, ")
			.append("       usr.apellido2, ")
			.append("\t\tusr.id_tp_identificacion, ")
			.append("\t\tusr.nmr_identificacion, ")
			.append("\t\tusr.contrasena, ")
			.append("\t\tusr.contrasena_ant, ")
			.append("\t\tusr.email, ")
			.append(" \t\tusr.estado, ")
			.append("\t\tapu.correo ")
			.append("\tfrom ").append("\t\tseg_usuario usr, ")
			.append("\t\tsoi_aportante_usuario apu, ")
			.append("\t\tsoi_aportante apr ").append("\twhere ")
			.append("\t\tusr.id_seg_usuario = apu.id_seg_usuario and ")
			.append("\t\tapr.id_soi_aportante= apu.id_soi_aportante and ")
			.append("\t\tapr.id_soi_tp_identificacion =  "
					+ ":PidSoiTpIdentificacion and ")
					.append("\t\tapr.numero_identificacion = "
							+ ":PnumeroIdentificacion and ")
							.append("\t\tusr.id_tp_identificacion = :PidTpIdentificacion and ")
							.append("\t\tusr.nmr_identificacion = :PnmrIdentificacion and ").append(" apu.correo  = :Pemail and")
							.append(" apu.vigente = :PVigente and").append(" usr.vigente = :PVigente ").toString();

    /**
     * Lists the vigente accounts whose CUENTA equals :cuenta and shows, for each, whether it has a
     * seg_permiso_usuario row for :idPermisoUsuario. The inner select picks the users first. The
     * LEFT JOIN then keeps a user even without a permission row, and in that case the permission
     * id and vigente come back NULL. TO_CHAR returns both permission columns as text, which
     * buildUsuarioDTOForPermisoUnificadoSelect tests for null or empty before parsing. The grant's
     * own vigente is returned, not filtered.
     */
    private static final String SQL_SEL_USUARIO_PAGO_UNIFICADO = new StringBuilder()
			.append(" SELECT usuario2.id_seg_usuario, ") 
			.append(" \t\t usuario2.id_tp_identificacion, ")
			.append("        usuario2.nmr_identificacion, ")
			.append("        usuario2.nombre1, ")
			.append("        usuario2.nombre2, ")
			.append("        usuario2.apellido1, ")
			.append("        usuario2.apellido2, ")
			.append("        TO_CHAR(permisoUsuario.vigente) vigente, ")
			.append("        TO_CHAR(permisoUsuario.id_seg_permiso_usuario) id_seg_permiso_usuario ")
			.append(" FROM(SELECT usuario.id_seg_usuario, ")
			.append(" \t\t\t  usuario.id_tp_identificacion, ")
			.append(" \t\t\t  usuario.nmr_identificacion, ")
			.append(" \t\t\t  usuario.nombre1, ")
			.append(" \t\t\t  usuario.nombre2, ")
			.append(" \t\t\t  usuario.apellido1, ")
			.append(" \t\t\t  usuario.apellido2 ")
			.append("        FROM seg_usuario usuario ")
			.append("       WHERE usuario.cuenta    = :cuenta ")
			.append(" \t\t  AND usuario.vigente      \t\t\t  = :vigente) usuario2 ")
			.append(" LEFT JOIN SEG_PERMISO_USUARIO permisoUsuario ")
			.append(" ON(    usuario2.id_seg_usuario \t   = permisoUsuario.id_seg_usuario  ")
			.append(" \t AND permisoUsuario.id_seg_permiso = :idPermisoUsuario) ").toString();

    /** SQL que carga los perfiles de un usuario en el sistema */
    private static final String SQL_SEL_USUARIO_PAGO_UNIFICADO_PERFILES = new StringBuilder()
	    .append(" SELECT usuario.id_seg_usuario, ")
	    .append("        usuario.id_tp_identificacion, ")
	    .append("        usuario.nmr_identificacion, ")
	    .append("        usuario.nombre1, ")
	    .append("        usuario.nombre2, ")
	    .append("        usuario.apellido1, ")
	    .append("        usuario.apellido2, ")
	    .append("        aportante.nombre, ")
	    .append("        aportanteUsuario.id_seg_rol ")
	    .append("   FROM seg_usuario usuario, ")
	    .append("        soi_aportante_usuario aportanteUsuario, ")
	    .append("        soi_aportante aportante  ")
	    .append("  WHERE usuario.id_tp_identificacion    = :tipoDocum ")
	    .append("  \t AND usuario.nmr_identificacion      = :numDocum ")
	    .append("    AND usuario.vigente                 = :vigente ")
	    .append("    AND usuario.vigente                 = :vigente ")
	    .append("    AND aportanteUsuario.id_seg_usuario = usuario.id_seg_usuario ")
	    .append("    AND aportanteUsuario.vigente        = :vigente ")
	    .append("    AND aportante.id_soi_aportante      = aportanteUsuario.id_soi_aportante ")
	    .append("    AND aportante.vigente \t\t\t     = :vigente ")
	    .toString();

    /**
     * Returns the vigente links in roles 2, 11 or 14 for vigente users who hold no vigente link in
     * any other role. The NOT IN subquery collects every vigente user with a vigente link outside
     * those three roles. Repeats in that list do not change which users are excluded.
     * findUsuarioPorRol builds the same text as a local string.
     */
    private static final String SQL_SEL_USUARIO_POR_ROL = 
    	"SELECT sau.id_soi_aportante_usuario, " +
    	" sau.id_soi_aportante, " +
    	" sau.id_seg_rol, " +
    	" su.id_seg_usuario " +
    	" FROM " +
    	" soi_aportante_usuario sau, seg_usuario su " +
    	" WHERE sau.id_seg_usuario = su.id_seg_usuario " +
    	" and sau.vigente = 1 " +
    	" and su.vigente = 1 " +
    	" and (sau.id_seg_rol = 2 or sau.id_seg_rol = 11 or sau.id_seg_rol = 14) " +
    	" and su.id_seg_usuario NOT IN (Select su2.id_seg_usuario from soi_aportante_usuario sau2, seg_usuario su2 " +
    	" WHERE sau2.id_seg_usuario = su2.id_seg_usuario " +
    	" and sau2.vigente = 1 " +
    	" and su2.vigente = 1 " +
    	" and sau2.id_seg_rol != 2 and sau2.id_seg_rol != 11 and sau2.id_seg_rol != 14 ) ";

    /**
     * Reactivates a user's grant of one permission. It sets vigente to 1, replaces the start date,
     * clears the end date and records who made the change and from which address. The WHERE clause
     * matches on the permission and user pair, so every row for that pair is updated.
     * updatePermisoUsuarioPagoUnificado runs the same text with the same placeholders.
     */
    private static final String SQL_UPDATE_PERMISO_USUARIO =
    	"UPDATE seg_permiso_usuario set vigente = 1, " +
    	"fecha_inicio_vigencia = :fechaInicioVigencia, " +
    	"fecha_fin_vigencia = null, " +
    	"fecha_modificacion = :fechaModificacion, " +
    	"ip_modificacion = :ipModificacion, " +
    	"usuario_modificacion = :usuarioModificacion " +
    	"WHERE id_seg_permiso = :idSegPermiso and id_seg_usuario = :idSegUsuario";

    /**
     * Adds a grant row. The key comes from SEQ_SEG_PERMISO_USUARIO.nextval, vigente is fixed at 1
     * and the end date at NULL, so a new grant is open-ended. Only the permission, user, start
     * date and creation audit values are placeholders. insertarPermisoUsuarioPagoUnificado runs
     * the same text.
     */
    private static final String SQL_INSERT_PERMISO_USUARIO =
    	"INSERT INTO seg_permiso_usuario (id_seg_permiso_usuario, id_seg_permiso, id_seg_usuario, vigente, " +
    	"fecha_inicio_vigencia, fecha_fin_vigencia, fecha_creacion, ip_creacion, usuario_creacion) " +
    	"VALUES (SEQ_SEG_PERMISO_USUARIO.nextval, :idSegPermiso, :idSegUsuario, 1, :fechaInicioVigencia, " +
    	"null, :fechaCreacion,:ipCreacion, :usuarioCreacion) ";

    /**
     * Lists the people holding a vigente grant of one permission whose end date has not passed. A
     * row passes when fecha_fin_vigencia is at or after :fechaFinVigencia or is NULL.
     * consultarDatosUsuariosAutorizados runs the same text with the current time bound to that
     * placeholder.
     */
    private static final String SQL_CONSULTA_USUARIOS_AUTORIZADOS = "SELECT su.id_tp_identificacion, su.nmr_identificacion, su.nombre1, " +
    	"su.nombre2, su.apellido1, su.apellido2, spu.fecha_creacion " +
    	"FROM seg_usuario su, seg_permiso_usuario spu " +
    	"WHERE su.id_seg_usuario = spu.id_seg_usuario and spu.vigente = 1 and spu.id_seg_permiso = :idSegPermiso and (spu.fecha_fin_vigencia >= :fechaFinVigencia or" +
        " spu.fecha_fin_vigencia is null)";

    /**
     * Reads the grant row for one user and one permission whatever its vigente value, including
     * the dates and creation audit columns. consultarPermisoUsuario runs the same text.
     */
    private static final String SQL_CONSULTAR_PERMISO_USUARIO = "SELECT spu.id_seg_permiso_usuario, spu.vigente, spu.fecha_inicio_vigencia, spu.fecha_fin_vigencia," +
    		" spu.fecha_creacion, spu.ip_creacion, spu.usuario_creacion FROM seg_permiso_usuario spu WHERE spu.id_seg_usuario = :idSegUsuario and spu.id_seg_permiso = :idSegPermiso ";

	/**
	 * Finds the link between a user and an aportante, matched on both identification pairs and the
	 * link e-mail, and copies the first matching row into a new ConsultaUsuarioAportanteDTO. It
	 * returns null when nothing matches, so callers must test the result. Only vigente links of
	 * vigente users can match because PVigente is fixed at 1. The Integer type ids are unboxed for
	 * setIntAtName, so a null one throws NullPointerException before the query runs; that
	 * exception is not caught here.
	 */
	public ConsultaUsuarioAportanteDTO buscarUsuarioAportante(Integer idTpIdentificacionAportante,
			String numeroIdentificacionAportante, Integer idTpIdentificacionUsuario,
			String numeroIdentificacionUsuario, String email)
			throws ApplicationException {
		// Declared outside the try so the finally block can close it on every path.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		// Stays null unless a row is found; this null is the not-found result the method returns.
		ConsultaUsuarioAportanteDTO consultaUsuarioAportanteDTO = null;
		try {
		    // Taken from CommonROE and left open when the method ends.
		    Connection conn = getConnection();
			// By-name setters such as setIntAtName exist only on the Oracle statement type. The
			// cast throws ClassCastException if the driver hands back another PreparedStatement
			// implementation.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_USERAPORT);
			// Aportante identification type, compared with apr.id_soi_tp_identificacion.
			ps.setIntAtName("PidSoiTpIdentificacion", idTpIdentificacionAportante);
			ps.setStringAtName("PnumeroIdentificacion", numeroIdentificacionAportante);
			// User identification type, compared with usr.id_tp_identificacion; both pairs must
			// match for a row to come back.
			ps.setIntAtName("PidTpIdentificacion", idTpIdentificacionUsuario);
			ps.setStringAtName("PnmrIdentificacion", numeroIdentificacionUsuario);
			// Matched against the e-mail kept on the link row, so the same user reached through
			// another aportante link with a different correo does not match.
			ps.setStringAtName("Pemail", email);
			// Vigente is fixed at 1 rather than taken from the caller, so inactive links or users
			// never match.
			ps.setIntAtName("PVigente", 1);
			rst = ps.executeQuery();
			// Only the first row is read. If several links match all five keys, the rest are
			// ignored, and without ORDER BY which row comes first is not fixed.
			if (rst.next()) {
			    consultaUsuarioAportanteDTO = new ConsultaUsuarioAportanteDTO();
				// Columns are read by their plain names because SQL_USERAPORT selects them without
				// aliases; JDBC matches labels without regard to case.
				consultaUsuarioAportanteDTO.setApellido1(rst.getString("apellido1"));
				consultaUsuarioAportanteDTO.setApellido2(rst.getString("apellido2"));
				consultaUsuarioAportanteDTO.setContrasena(rst.getString("contrasena"));
				consultaUsuarioAportanteDTO.setContrasenaAnt(rst.getString("contrasena_ant"));
				consultaUsuarioAportanteDTO.setCorreo(rst.getString("correo"));
				consultaUsuarioAportanteDTO.setEmail(rst.getString("email"));
				// getInt yields 0 for a NULL column, so a missing estado becomes 0 rather than
				// null in the DTO.
				consultaUsuarioAportanteDTO.setEstado(rst.getInt("estado"));
				// User key from seg_usuario; the join makes it equal to the link's id_seg_usuario.
				consultaUsuarioAportanteDTO.setIdSegUsuario(rst.getInt("id_seg_usuario"));
				// Aportante key from soi_aportante, equal to the link's id_soi_aportante by the
				// join.
				consultaUsuarioAportanteDTO.setIdSoiAportante(rst.getInt("id_soi_aportante"));
				consultaUsuarioAportanteDTO.setIdSoiTpIdentificacion(rst.getInt("id_soi_tp_identificacion"));
				consultaUsuarioAportanteDTO.setIdTpIdentificacion(rst.getInt("id_tp_identificacion"));
				// nmr_identificacion is the user's number; numero_identificacion, read below, is
				// the aportante's.
				consultaUsuarioAportanteDTO.setNmrIdentificacion(rst.getString("nmr_identificacion"));
				consultaUsuarioAportanteDTO.setNombre1(rst.getString("nombre1"));
				consultaUsuarioAportanteDTO.setNombre2(rst.getString("nombre2"));
				// Aportante number, which the query already required to equal
				// numeroIdentificacionAportante.
				consultaUsuarioAportanteDTO.setNumeroIdentificacion(rst.getString("numero_identificacion"));
			}
			// Runs only after a successful query and lists the SQL together with every bound
			// value.
			logger.debug(new StringBuilder()
		    		.append("[OracleConsultaUsuarioAportanteROE.buscar(consultarUsuarioAportanteDTO)]")
		    		.append("[")
		    		.append(SQL_USERAPORT)
		    		.append("[idTpIdentificacionAportante ")
		    		.append(idTpIdentificacionAportante)
		    		.append("] [numeroIdentificacionAportante ]")
		    		.append(numeroIdentificacionAportante)
		    		.append("] [idTpIdentificacionUsuario ")
		    		.append(idTpIdentificacionUsuario)
		    		.append("] [numeroIdentificacionUsuario ")
		    		.append(numeroIdentificacionUsuario)
		    		.append("] [email ")
		    		.append(email)
		    		.append("]")
		    		.toString());
		} catch (SQLException se) {
		    // On failure the same SQL and parameter listing is written at error level before the
		    // exception is wrapped.
		    logger.error(new StringBuilder()
		    		.append("[ERROR][OracleConsultaUsuarioAportanteROE.buscar(consultarUsuarioAportanteDTO)]")
		    		.append("[")
		    		.append(SQL_USERAPORT)
		    		.append("[idTpIdentificacionAportante ")
		    		.append(idTpIdentificacionAportante)
		    		.append("] [numeroIdentificacionAportante ]")
		    		.append(numeroIdentificacionAportante)
		    		.append("] [idTpIdentificacionUsuario ")
		    		.append(idTpIdentificacionUsuario)
		    		.append("] [numeroIdentificacionUsuario ")
		    		.append(numeroIdentificacionUsuario)
		    		.append("] [email ")
		    		.append(email)
		    		.append("]")
		    		.toString());
		    // Wraps the SQLException under the general code. Because it is thrown inside try, the
		    // finally block still closes the result set and statement.
		    throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
		    // The result set is closed before its statement, the reverse of creation order.
		    if (rst != null) {
				try {
				    rst.close();
				} catch (SQLException se) {
				    // A close failure is only logged at warn level, so it cannot replace the
				    // returned value or the exception already in flight.
				    logger.warn(se);
				}
		    }
		    // Closing the statement releases its cursor; the shared connection stays open.
		    if (ps != null) {
				try {
				    ps.close();
				} catch (SQLException se) {
				    logger.warn(se);
				}
		    }
		}
		// null when no row matched, otherwise the populated DTO.
		return consultaUsuarioAportanteDTO;		
	}

	/**
	 * Returns the user who holds the aportante-administrator role at the given aportante, with
	 * both the link and the user vigente. Unlike buscarUsuarioAportante it never returns null:
	 * with no match the freshly built UsuarioVO comes back unfilled, so callers must inspect its
	 * fields to detect absence. Only the first matching row is copied, and of the audit columns
	 * the query selects, none are copied.
	 */
	public UsuarioVO buscarAdministradorAportante(Long idAportante) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		// Created before the query, so the not-found result is this empty object rather than null.
		UsuarioVO usuarioVO = new UsuarioVO();
		try {
		    // Connection from CommonROE; only the statement and result set opened below are closed
		    // here.
		    Connection conn = getConnection();
			// The role id is already a literal in the text, so :idSoiAportante is the only
			// placeholder left to bind.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_USUARIO_ADMINISTRADOR_POR_APORTANTE);
			// idAportante is unboxed for setLongAtName, so a null argument throws
			// NullPointerException, which the SQLException handler does not catch.
			ps.setLongAtName("idSoiAportante", idAportante);
			rst = ps.executeQuery();
			// Reads one administrator only. If several vigente administrator links exist for the
			// aportante, the others are ignored, and without ORDER BY which one comes first is not
			// fixed.
			if (rst.next()) {
			    // Text columns are copied only when non-null, so a NULL leaves the VO's own
			    // default in place.
			    if(rst.getString("causaFinVigencia") != null)
			    usuarioVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
			    
			    // Timestamps are tested for null before conversion, so CalendarConverter only
			    // receives real values.
			    if (rst.getTimestamp("fechaFinVigencia") != null)
			    usuarioVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
			    
			    // Numeric columns go through getInt or getLong, which give 0 for NULL, so they
			    // need no null test.
			    usuarioVO.setVigente(rst.getInt("vigente"));
			    if(rst.getTimestamp("fechaInicioVigencia") != null)
			    usuarioVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
			    
			    // User type id; a NULL would read as 0.
			    usuarioVO.setIdSegTpUsuario(rst.getInt("idSegTpUsuario"));
			    
			    // Date of the last password change, converted to Calendar when present.
			    if (rst.getTimestamp("fcaActContrasena") != null)
			    usuarioVO.setFcaActContrasena(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fcaActContrasena")));
			    
			    // The stored salt and the two password columns are copied as text without any
			    // transformation.
			    if (rst.getString("sal") != null)
			    usuarioVO.setSal(rst.getString("sal"));
			    
			    if(rst.getString("contrasenaAnt") != null)
			    usuarioVO.setContrasenaAnt(rst.getString("contrasenaAnt"));
			    
			    if(rst.getString("contrasena")!= null)
			    usuarioVO.setContrasena(rst.getString("contrasena"));
			    
			    if(rst.getString("cuenta") != null)
			    usuarioVO.setCuenta(rst.getString("cuenta"));
			    
			    // Account state of the user, read as an int.
			    usuarioVO.setEstado(rst.getInt("estado"));
			    if (rst.getString("nmrIdentificacion")!=null)
			    usuarioVO.setNmrIdentificacion(rst.getString("nmrIdentificacion"));
			    
			    // Identification type id, read again two lines further down for a second setter.
			    usuarioVO.setIdTpIdentificacion(rst.getInt("idTpIdentificacion"));
			    if(rst.getString("email") != null)
			    usuarioVO.setEmail(rst.getString("email"));
			    
			    if(rst.getString("apellido2") != null)
			    usuarioVO.setApellido2(rst.getString("apellido2"));
			    
			    if(rst.getString("apellido1") != null)
			    usuarioVO.setApellido1(rst.getString("apellido1"));
			    
			    if(rst.getString("nombre2") != null)
			    usuarioVO.setNombre2(rst.getString("nombre2"));
			    
			    // First name is copied last among the name parts; order has no effect because each
			    // setter writes its own field.
			    if (rst.getString("nombre1")!=null)
			    usuarioVO.setNombre1(rst.getString("nombre1"));
			    
			    // Read with getLong; the join u.id_seg_usuario = a.id_seg_usuario means every
			    // returned row carries a matching user id.
			    usuarioVO.setIdSegUsuario(rst.getLong("idSegUsuario"));
			    // The user's identification type id is stored a second time as
			    // idSoiTpIdentificacion, so both VO fields hold the same value.
			    usuarioVO.setIdSoiTpIdentificacion(rst.getInt("idTpIdentificacion")); 
			}
			// Debug trace written only after a successful read, with the SQL and the aportante id.
			logger.debug(new StringBuilder()
						  .append("[OracleConsultaUsuarioAportanteROE.buscarAdministradorAportante()]")
						  .append("[")
						  .append(SQL_SEL_USUARIO_ADMINISTRADOR_POR_APORTANTE)
						  .append("[idSoiAportante ")
						  .append(idAportante)
						  .append("]")
						  .toString());	
		} catch (SQLException se) {
		    // Error trace with the same SQL and id, passing the exception to the logger as well.
		    logger.error(new StringBuilder()
					    .append("[OracleConsultaUsuarioAportanteROE.buscarAdministradorAportante()]")
					    .append("[")
					    .append(SQL_SEL_USUARIO_ADMINISTRADOR_POR_APORTANTE)
					    .append("[idSoiAportante ")
					    .append(idAportante)
					    .append("]")
					    .toString(), se);
			// SQL errors are wrapped under the general code; runtime errors such as the unboxing
			// failure on a null id pass through unwrapped.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
		    // Each close has its own try so a failure on the result set does not stop the
		    // statement from closing.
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
		// Never null: either the administrator's data or an empty VO.
		return usuarioVO;
	}

	/**
	 * Finds the aportante users of an aportante filtered by vigencia, state and role, using SELECT.
	 * @param aportanteUsuarioVO An instance of AportanteUsuarioVO holding the filter values.
	 * @return A collection of AportanteUsuarioVO.
	 * @throws ApplicationException If the execution is unsuccessful.
	 */
	public Collection<AportanteUsuarioVO> findconsultarAportanteUsuarioPorEstado(
			final AportanteUsuarioVO aportanteUsuarioVO
			) throws ApplicationException {
		// Typed as the generic PreparedStatement; the Oracle cast happens inside the bind helper.
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Starts empty, so no match yields an empty collection, never null.
		Collection<AportanteUsuarioVO> aportanteUsuarioVOFound =
			new ArrayList<AportanteUsuarioVO>();
		// Reassigned for every row, so each list element is a distinct object.
		AportanteUsuarioVO aportanteUsuarioVOElement = null;

		try {

		    // Connection from CommonROE, left open on return.
		    Connection conn = this.getConnection();


			// The inline text equals SQL_SEL_CONSULTARAPORTANTEUSUARIOPORESTADO. Any alias change
			// here must be mirrored in buildVOForSelects, because it reads each column by alias
			// and JDBC raises SQLException for a label that is not in the select list.
			ps = conn.prepareStatement(
	                "SELECT"
	                + " SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante,"
					+ " SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso,"
					+ " SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular,"
					+ " SOI_APORTANTE_USUARIO.CORREO correo,"
					+ " SOI_APORTANTE_USUARIO.CELULAR celular,"
					+ " SOI_APORTANTE_USUARIO.EXTENSION extension,"
					+ " SOI_APORTANTE_USUARIO.TELEFONO telefono,"
					+ " SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio,"
					+ " SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia,"
					+ " SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia,"
					+ " SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia,"
					+ " SOI_APORTANTE_USUARIO.VIGENTE vigente,"
					+ " SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol,"
					+ " SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario,"
					+ " SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante,"
					+ " SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario,"
					+ " SOI_APORTANTE.APELLIDO apellido,"
					+ " SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1,"
					+ " SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1,"
					+ " SOI_APORTANTE.VIGENTE vigente1,"
					+ " SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1,"
					+ " SOI_APORTANTE.ID_ARP idArp,"
					+ " SOI_APORTANTE.ID_CCF idCcf,"
					+ " SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu,"
					+ " SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera,"
					+ " SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension,"
					+ " SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion,"
					+ " SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion,"
					+ " SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion,"
					+ " SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido,"
					+ " SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido,"
					+ " SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre,"
					+ " SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre,"
					+ " SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion,"
					+ " SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion,"
					+ " SOI_APORTANTE.FAX fax,"
					+ " SOI_APORTANTE.EXTENSION extension1,"
					+ " SOI_APORTANTE.TELEFONO telefono1,"
					+ " SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon,"
					+ " SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio,"
					+ " SOI_APORTANTE.DIRECCION direccion,"
					+ " SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion,"
					+ " SOI_APORTANTE.COD_TP_PERSONA codTpPersona,"
					+ " SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa,"
					+ " SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante,"
					+ " SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante,"
					+ " SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion,"
					+ " SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion,"
					+ " SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion,"
					+ " SOI_APORTANTE.NOMBRE nombre,"
					+ " SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1,"
					+ " SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2,"
					+ " SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2,"
					+ " SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2,"
					+ " SOI_MUNICIPIO.VIGENTE vigente2,"
					+ " SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar,"
					+ " SOI_MUNICIPIO.NOMBRE nombre1,"
					+ " SOI_MUNICIPIO.CODIGO codigo,"
					+ " SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento,"
					+ " SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1,"
					+ " SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3,"
					+ " SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3,"
					+ " SEG_USUARIO.VIGENTE vigente3,"
					+ " SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3,"
					+ " SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario,"
					+ " SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena,"
					+ " SEG_USUARIO.SAL sal,"
					+ " SEG_USUARIO.CONTRASENA_ANT contrasenaAnt,"
					+ " SEG_USUARIO.CONTRASENA contrasena,"
					+ " SEG_USUARIO.CUENTA cuenta,"
					+ " SEG_USUARIO.ESTADO estado,"
					+ " SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion,"
					+ " SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion,"
					+ " SEG_USUARIO.EMAIL email,"
					+ " SEG_USUARIO.APELLIDO2 apellido2,"
					+ " SEG_USUARIO.APELLIDO1 apellido1,"
					+ " SEG_USUARIO.NOMBRE2 nombre2,"
					+ " SEG_USUARIO.NOMBRE1 nombre11,"
					+ " SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1,"
					+ " SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4,"
					+ " SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4,"
					+ " SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4,"
					+ " SEG_ROL.VIGENTE vigente4,"
					+ " SEG_ROL.ID_SEG_APLICACION idSegAplicacion,"
					+ " SEG_ROL.OBSERVACIONES observaciones,"
					+ " SEG_ROL.DESCRIPCION descripcion,"
					+ " SEG_ROL.ID_SEG_ROL idSegRol1"
					+ " FROM"
					+ " SOI_APORTANTE_USUARIO,"
					+ " SOI_APORTANTE,"
					+ " SOI_MUNICIPIO,"
					+ " SEG_USUARIO,"
					+ " SEG_ROL"
					+ " WHERE"
					+ " SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO"
					+ " AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL"
					+ " AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO"
					+ " AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE"
					+ " AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = :PidSoiAportante"
					+ " AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente"
					+ " AND SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE = :PEstadoUsuarioAportante"
					+ " AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = :PSegRol "
		            );
			
			// Binding must come after prepareStatement and before executeQuery; a placeholder left
			// unbound makes execution fail with SQLException.
			this.bindSelectStatementconsultarAportanteUsuarioPorEstado(ps,aportanteUsuarioVO);
			

			// Runs with the four values the bind helper placed.
			rst = ps.executeQuery();
			// Reads every row; the order is whatever Oracle returns, as the query has no ORDER BY.
			while(rst.next()) {
				aportanteUsuarioVOElement = new AportanteUsuarioVO();
				// Copies the columns of all five joined tables into the element by alias.
				this.buildVOForSelects(rst, aportanteUsuarioVOElement);
				aportanteUsuarioVOFound.add(aportanteUsuarioVOElement);
			}

			// Debug trace with the full SQL and the VO's string form, written after all rows are
			// read.
			logger.debug("["
					+ "OracleAportanteUsuarioDAO."
					+ "findconsultarAportanteUsuarioPorEstado(AportanteUsuarioVO)"
					+ "]["
					+ "SELECT"
	                + " SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante,"
					+ " SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso,"
					+ " SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular,"
					+ " SOI_APORTANTE_USUARIO.CORREO correo,"
					+ " SOI_APORTANTE_USUARIO.CELULAR celular,"
					+ " SOI_APORTANTE_USUARIO.EXTENSION extension,"
					+ " SOI_APORTANTE_USUARIO.TELEFONO telefono,"
					+ " SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio,"
					+ " SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia,"
					+ " SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia,"
					+ " SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia,"
					+ " SOI_APORTANTE_USUARIO.VIGENTE vigente,"
					+ " SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol,"
					+ " SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario,"
					+ " SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante,"
					+ " SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario,"
					+ " SOI_APORTANTE.APELLIDO apellido,"
					+ " SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1,"
					+ " SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1,"
					+ " SOI_APORTANTE.VIGENTE vigente1,"
					+ " SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1,"
					+ " SOI_APORTANTE.ID_ARP idArp,"
					+ " SOI_APORTANTE.ID_CCF idCcf,"
					+ " SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu,"
					+ " SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera,"
					+ " SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension,"
					+ " SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion,"
					+ " SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion,"
					+ " SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion,"
					+ " SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido,"
					+ " SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido,"
					+ " SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre,"
					+ " SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre,"
					+ " SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion,"
					+ " SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion,"
					+ " SOI_APORTANTE.FAX fax,"
					+ " SOI_APORTANTE.EXTENSION extension1,"
					+ " SOI_APORTANTE.TELEFONO telefono1,"
					+ " SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon,"
					+ " SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio,"
					+ " SOI_APORTANTE.DIRECCION direccion,"
					+ " SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion,"
					+ " SOI_APORTANTE.COD_TP_PERSONA codTpPersona,"
					+ " SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa,"
					+ " SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante,"
					+ " SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante,"
					+ " SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion,"
					+ " SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion,"
					+ " SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion,"
					+ " SOI_APORTANTE.NOMBRE nombre,"
					+ " SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1,"
					+ " SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2,"
					+ " SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2,"
					+ " SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2,"
					+ " SOI_MUNICIPIO.VIGENTE vigente2,"
					+ " SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar,"
					+ " SOI_MUNICIPIO.NOMBRE nombre1,"
					+ " SOI_MUNICIPIO.CODIGO codigo,"
					+ " SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento,"
					+ " SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1,"
					+ " SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3,"
					+ " SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3,"
					+ " SEG_USUARIO.VIGENTE vigente3,"
					+ " SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3,"
					+ " SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario,"
					+ " SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena,"
					+ " SEG_USUARIO.SAL sal,"
					+ " SEG_USUARIO.CONTRASENA_ANT contrasenaAnt,"
					+ " SEG_USUARIO.CONTRASENA contrasena,"
					+ " SEG_USUARIO.CUENTA cuenta,"
					+ " SEG_USUARIO.ESTADO estado,"
					+ " SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion,"
					+ " SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion,"
					+ " SEG_USUARIO.EMAIL email,"
					+ " SEG_USUARIO.APELLIDO2 apellido2,"
					+ " SEG_USUARIO.APELLIDO1 apellido1,"
					+ " SEG_USUARIO.NOMBRE2 nombre2,"
					+ " SEG_USUARIO.NOMBRE1 nombre11,"
					+ " SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1,"
					+ " SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4,"
					+ " SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4,"
					+ " SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4,"
					+ " SEG_ROL.VIGENTE vigente4,"
					+ " SEG_ROL.ID_SEG_APLICACION idSegAplicacion,"
					+ " SEG_ROL.OBSERVACIONES observaciones,"
					+ " SEG_ROL.DESCRIPCION descripcion,"
					+ " SEG_ROL.ID_SEG_ROL idSegRol1"
					+ " FROM"
					+ " SOI_APORTANTE_USUARIO,"
					+ " SOI_APORTANTE,"
					+ " SOI_MUNICIPIO,"
					+ " SEG_USUARIO,"
					+ " SEG_ROL"
					+ " WHERE"
					+ " SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO"
					+ " AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL"
					+ " AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO"
					+ " AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE"
					+ " AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = :PidSoiAportante"
					+ " AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente"
					+ " AND SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE = :PEstadoUsuarioAportante"
					+ " AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = :PSegRol "
					+ "]["
					+ aportanteUsuarioVO
					+ "]"
			);

			// Returning from inside try still runs finally, so the result set and statement are
			// closed before the caller gets the list.
			return aportanteUsuarioVOFound;

		} catch (SQLException se) {
			// Error trace repeating the SQL and the filter VO, with the exception attached.
			logger.error(
					"[ERROR]["
					+ "OracleAportanteUsuarioDAO."
					+ "findconsultarAportanteUsuarioPorEstado(AportanteUsuarioVO)"
					+ "]["
					+ "SELECT"
	                + " SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante,"
					+ " SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso,"
					+ " SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular,"
					+ " SOI_APORTANTE_USUARIO.CORREO correo,"
					+ " SOI_APORTANTE_USUARIO.CELULAR celular,"
					+ " SOI_APORTANTE_USUARIO.EXTENSION extension,"
					+ " SOI_APORTANTE_USUARIO.TELEFONO telefono,"
					+ " SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio,"
					+ " SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia,"
					+ " SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia,"
					+ " SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia,"
					+ " SOI_APORTANTE_USUARIO.VIGENTE vigente,"
					+ " SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol,"
					+ " SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario,"
					+ " SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante,"
					+ " SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario,"
					+ " SOI_APORTANTE.APELLIDO apellido,"
					+ " SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1,"
					+ " SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1,"
					+ " SOI_APORTANTE.VIGENTE vigente1,"
					+ " SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1,"
					+ " SOI_APORTANTE.ID_ARP idArp,"
					+ " SOI_APORTANTE.ID_CCF idCcf,"
					+ " SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu,"
					+ " SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera,"
					+ " SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension,"
					+ " SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion,"
					+ " SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion,"
					+ " SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion,"
					+ " SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido,"
					+ " SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido,"
					+ " SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre,"
					+ " SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre,"
					+ " SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion,"
					+ " SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion,"
					+ " SOI_APORTANTE.FAX fax,"
					+ " SOI_APORTANTE.EXTENSION extension1,"
					+ " SOI_APORTANTE.TELEFONO telefono1,"
					+ " SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon,"
					+ " SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio,"
					+ " SOI_APORTANTE.DIRECCION direccion,"
					+ " SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion,"
					+ " SOI_APORTANTE.COD_TP_PERSONA codTpPersona,"
					+ " SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa,"
					+ " SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante,"
					+ " SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante,"
					+ " SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion,"
					+ " SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion,"
					+ " SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion,"
					+ " SOI_APORTANTE.NOMBRE nombre,"
					+ " SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1,"
					+ " SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2,"
					+ " SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2,"
					+ " SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2,"
					+ " SOI_MUNICIPIO.VIGENTE vigente2,"
					+ " SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar,"
					+ " SOI_MUNICIPIO.NOMBRE nombre1,"
					+ " SOI_MUNICIPIO.CODIGO codigo,"
					+ " SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento,"
					+ " SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1,"
					+ " SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3,"
					+ " SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3,"
					+ " SEG_USUARIO.VIGENTE vigente3,"
					+ " SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3,"
					+ " SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario,"
					+ " SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena,"
					+ " SEG_USUARIO.SAL sal,"
					+ " SEG_USUARIO.CONTRASENA_ANT contrasenaAnt,"
					+ " SEG_USUARIO.CONTRASENA contrasena,"
					+ " SEG_USUARIO.CUENTA cuenta,"
					+ " SEG_USUARIO.ESTADO estado,"
					+ " SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion,"
					+ " SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion,"
					+ " SEG_USUARIO.EMAIL email,"
					+ " SEG_USUARIO.APELLIDO2 apellido2,"
					+ " SEG_USUARIO.APELLIDO1 apellido1,"
					+ " SEG_USUARIO.NOMBRE2 nombre2,"
					+ " SEG_USUARIO.NOMBRE1 nombre11,"
					+ " SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1,"
					+ " SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4,"
					+ " SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4,"
					+ " SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4,"
					+ " SEG_ROL.VIGENTE vigente4,"
					+ " SEG_ROL.ID_SEG_APLICACION idSegAplicacion,"
					+ " SEG_ROL.OBSERVACIONES observaciones,"
					+ " SEG_ROL.DESCRIPCION descripcion,"
					+ " SEG_ROL.ID_SEG_ROL idSegRol1"
					+ " FROM"
					+ " SOI_APORTANTE_USUARIO,"
					+ " SOI_APORTANTE,"
					+ " SOI_MUNICIPIO,"
					+ " SEG_USUARIO,"
					+ " SEG_ROL"
					+ " WHERE"
					+ " SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO"
					+ " AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL"
					+ " AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO"
					+ " AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE"
					+ " AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = :PidSoiAportante"
					+ " AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente"
					+ " AND SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE = :PEstadoUsuarioAportante"
					+ " AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = :PSegRol "
					+ "]["
					+ aportanteUsuarioVO
					+ "]",
					se);
			// Wrapped under the general code; the finally block below still runs.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Closed before the statement; a close failure is only logged.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			// Statement closed last; the connection is left open.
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
	 * Binds the named parameters of the select statement.
	 * @param ps The prepared statement
	 * @param aportanteUsuarioVO An instance of AportanteUsuarioVO.
	 * @throws SQLException If the execution is unsuccessful.
	 */
	private void bindSelectStatementconsultarAportanteUsuarioPorEstado(
			final PreparedStatement ps,
			final AportanteUsuarioVO aportanteUsuarioVO
			) throws SQLException {

		// Throws ClassCastException if ps is not an OraclePreparedStatement, since the by-name
		// setters below exist only there.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// Each VO value fills the placeholder of the same meaning in the WHERE clause: aportante
		// id, vigente, link state and role.
		stm.setLongAtName( "PidSoiAportante",
						aportanteUsuarioVO.getIdSoiAportante() );
		// vigente is compared with the link's VIGENTE, not with the aportante's or user's flags.
		stm.setIntAtName( "PVigente", aportanteUsuarioVO.getVigente() );
		// The link state is bound as an int and compared with ESTADO_USUARIO_APORTANTE.
		stm.setIntAtName( "PEstadoUsuarioAportante",
						aportanteUsuarioVO.getEstadoUsuarioAportante() );
		// The role is bound under :PSegRol, the name used by the state query, while the by-role
		// query spells its placeholder :pidSegRol.
		stm.setLongAtName( "PSegRol",
						aportanteUsuarioVO.getIdSegRol() );

	}

	/**
	 * Lists the links of one aportante held in one role with the given vigente, each with its
	 * aportante, municipality, user and role columns. The VO supplies the aportante id, role id
	 * and vigente. An empty collection means no link matched.
	 */
	public Collection<AportanteUsuarioVO> findconsultarUsuariosPorAportante(
			AportanteUsuarioVO aportanteUsuarioVO) throws ApplicationException {
				PreparedStatement ps = null;
				ResultSet rst = null;
				// The empty list is the no-match result.
				Collection<AportanteUsuarioVO> aportanteUsuarioVOFound = new ArrayList<AportanteUsuarioVO>();
				AportanteUsuarioVO aportanteUsuarioVOElement = null;
				try {
					// Connection from CommonROE, not closed here.
					Connection conn = this.getConnection();
	// Same text as SQL_SEL_CONSULTARUSUARIOSPORAPORTANTE, with the role placeholder spelled
	// :pidSegRol; the bind helper uses exactly that spelling.
	ps = conn
					.prepareStatement("SELECT SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, SOI_APORTANTE_USUARIO.CORREO correo, SOI_APORTANTE_USUARIO.CELULAR celular, SOI_APORTANTE_USUARIO.EXTENSION extension, SOI_APORTANTE_USUARIO.TELEFONO telefono, SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APORTANTE_USUARIO.VIGENTE vigente, SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension1, SOI_APORTANTE.TELEFONO telefono1, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_MUNICIPIO.VIGENTE vigente2, SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, SOI_MUNICIPIO.NOMBRE nombre1, SOI_MUNICIPIO.CODIGO codigo, SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1, SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3, SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3, SEG_USUARIO.VIGENTE vigente3, SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, SEG_USUARIO.SAL sal, SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, SEG_USUARIO.CONTRASENA contrasena, SEG_USUARIO.CUENTA cuenta, SEG_USUARIO.ESTADO estado, SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO.EMAIL email, SEG_USUARIO.APELLIDO2 apellido2, SEG_USUARIO.APELLIDO1 apellido1, SEG_USUARIO.NOMBRE2 nombre2, SEG_USUARIO.NOMBRE1 nombre11, SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4, SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4, SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, SEG_ROL.VIGENTE vigente4, SEG_ROL.ID_SEG_APLICACION idSegAplicacion, SEG_ROL.OBSERVACIONES observaciones, SEG_ROL.DESCRIPCION descripcion, SEG_ROL.ID_SEG_ROL idSegRol1 FROM SOI_APORTANTE_USUARIO, SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO, SEG_ROL WHERE SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = :PidSoiAportante AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = :pidSegRol AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente ");
				// Binds :PidSoiAportante, :pidSegRol and :PVigente from the VO before execution.
				this.bindSelectStatementconsultarUsuariosPorAportante(ps, aportanteUsuarioVO);
					rst = ps.executeQuery();
					// One element per link row, in database order.
					while (rst.next()) {
						aportanteUsuarioVOElement = new AportanteUsuarioVO();
						// Uses the shared alias-based builder, so this text must keep every alias
						// it reads.
						this.buildVOForSelects(rst, aportanteUsuarioVOElement);
						aportanteUsuarioVOFound.add(aportanteUsuarioVOElement);
					}
					// Debug trace with the SQL and the filter VO, written after the rows are read.
					logger.debug( "[OracleAportanteUsuarioDAO.findconsultarUsuariosPorAportante(AportanteUsuarioVO)]"+
					"[SELECT SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, SOI_APORTANTE_USUARIO.CORREO correo, SOI_APORTANTE_USUARIO.CELULAR celular, SOI_APORTANTE_USUARIO.EXTENSION extension, SOI_APORTANTE_USUARIO.TELEFONO telefono, SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APORTANTE_USUARIO.VIGENTE vigente, SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension1, SOI_APORTANTE.TELEFONO telefono1, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_MUNICIPIO.VIGENTE vigente2, SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, SOI_MUNICIPIO.NOMBRE nombre1, SOI_MUNICIPIO.CODIGO codigo, SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1, SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3, SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3, SEG_USUARIO.VIGENTE vigente3, SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, SEG_USUARIO.SAL sal, SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, SEG_USUARIO.CONTRASENA contrasena, SEG_USUARIO.CUENTA cuenta, SEG_USUARIO.ESTADO estado, SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO.EMAIL email, SEG_USUARIO.APELLIDO2 apellido2, SEG_USUARIO.APELLIDO1 apellido1, SEG_USUARIO.NOMBRE2 nombre2, SEG_USUARIO.NOMBRE1 nombre11, SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4, SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4, SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, SEG_ROL.VIGENTE vigente4, SEG_ROL.ID_SEG_APLICACION idSegAplicacion, SEG_ROL.OBSERVACIONES observaciones, SEG_ROL.DESCRIPCION descripcion, SEG_ROL.ID_SEG_ROL idSegRol1 FROM SOI_APORTANTE_USUARIO, SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO, SEG_ROL WHERE SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = :PidSoiAportante AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = :pidSegRol AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente ]["+aportanteUsuarioVO+"]");
					// finally still runs after this return, closing the result set and statement.
					return aportanteUsuarioVOFound;
				} catch (SQLException se) {
					// Error trace with the same SQL and filter VO, with the exception attached.
					logger.error( "[ERROR][OracleAportanteUsuarioDAO.findconsultarUsuariosPorAportante(AportanteUsuarioVO)]"+
					"[SELECT SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, SOI_APORTANTE_USUARIO.CORREO correo, SOI_APORTANTE_USUARIO.CELULAR celular, SOI_APORTANTE_USUARIO.EXTENSION extension, SOI_APORTANTE_USUARIO.TELEFONO telefono, SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APORTANTE_USUARIO.VIGENTE vigente, SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension1, SOI_APORTANTE.TELEFONO telefono1, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_MUNICIPIO.VIGENTE vigente2, SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, SOI_MUNICIPIO.NOMBRE nombre1, SOI_MUNICIPIO.CODIGO codigo, SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1, SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3, SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3, SEG_USUARIO.VIGENTE vigente3, SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, SEG_USUARIO.SAL sal, SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, SEG_USUARIO.CONTRASENA contrasena, SEG_USUARIO.CUENTA cuenta, SEG_USUARIO.ESTADO estado, SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO.EMAIL email, SEG_USUARIO.APELLIDO2 apellido2, SEG_USUARIO.APELLIDO1 apellido1, SEG_USUARIO.NOMBRE2 nombre2, SEG_USUARIO.NOMBRE1 nombre11, SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4, SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4, SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, SEG_ROL.VIGENTE vigente4, SEG_ROL.ID_SEG_APLICACION idSegAplicacion, SEG_ROL.OBSERVACIONES observaciones, SEG_ROL.DESCRIPCION descripcion, SEG_ROL.ID_SEG_ROL idSegRol1 FROM SOI_APORTANTE_USUARIO, SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO, SEG_ROL WHERE SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = :PidSoiAportante AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = :pidSegRol AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente ]["+aportanteUsuarioVO+"]", se);
					// Wrapped under the general code before the caller sees it.
					throw new SystemException(
							SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
				} finally {
					// Each close is guarded on its own, so a failure closing the result set still
					// lets the statement close.
					if (rst != null) {
						try {
							rst.close();
						} catch (SQLException se) {
							logger.warn(se);
						}
					}
					// Statement closed last; only a warning is logged on failure.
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
	 * Binds the five placeholders of the state, role and identification query: vigente, link
	 * state, role, and the user's identification number and type. The names match
	 * SQL_SEL_PORESTADOROLIDENTIFICACION and the inline text in findPorEstadoRolIdentificacion. No
	 * aportante id is bound because that query has no aportante filter.
	 */
	private void bindSelectStatementPorEstadoRolIdentificacion(
			PreparedStatement ps, AportanteUsuarioVO aportanteUsuarioVO)
			throws SQLException {
	    // Cast needed for by-name binding; fails with ClassCastException on a non-Oracle
	    // statement.
	    OraclePreparedStatement stm = (OraclePreparedStatement) ps;    
		
		// vigente applies to the link row only.
		stm.setIntAtName("PVigente",aportanteUsuarioVO.getVigente());
		stm.setIntAtName("PEstadoUsuarioAportante",aportanteUsuarioVO.getEstadoUsuarioAportante());
		// Role bound as a long under :PSegRol.
		stm.setLongAtName("PSegRol",aportanteUsuarioVO.getIdSegRol());
		// The identification number is bound as a string, while the type on the next line is bound
		// as an int.
		stm.setStringAtName("nmrIdentificacion",aportanteUsuarioVO.getNmrIdentificacion());
		stm.setIntAtName("idTpIdentificacion",aportanteUsuarioVO.getIdTpIdentificacion());	
	}

    /**
     * Lists the links between one user and one aportante with the given vigente, joined to the
     * aportante, municipality, user and role data. A user with several roles at the same aportante
     * yields several elements; no match yields an empty collection.
     */
    public Collection<AportanteUsuarioVO> findconsultarAportanteUsuarioPorIdUsuarioYIdAportante(AportanteUsuarioVO aportanteUsuarioVO) throws ApplicationException{

        PreparedStatement ps = null;
        ResultSet rst = null;
        // Empty list returned when nothing matches.
        Collection<AportanteUsuarioVO> aportanteUsuarioVOFound = new ArrayList<AportanteUsuarioVO>();
        AportanteUsuarioVO aportanteUsuarioVOElement = null;

        try{
            // Connection from CommonROE, left open.
            Connection conn = getConnection();
            // Same text as SQL_SEL_CONSULTARAPORTANTEUSUARIOPORIDUSUARIOYIDAPORTANTE.
            ps =  conn.prepareStatement("SELECT SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, SOI_APORTANTE_USUARIO.CORREO correo, SOI_APORTANTE_USUARIO.CELULAR celular, SOI_APORTANTE_USUARIO.EXTENSION extension, SOI_APORTANTE_USUARIO.TELEFONO telefono, SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APORTANTE_USUARIO.VIGENTE vigente, SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension1, SOI_APORTANTE.TELEFONO telefono1, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_MUNICIPIO.VIGENTE vigente2, SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, SOI_MUNICIPIO.NOMBRE nombre1, SOI_MUNICIPIO.CODIGO codigo, SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1, SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3, SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3, SEG_USUARIO.VIGENTE vigente3, SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, SEG_USUARIO.SAL sal, SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, SEG_USUARIO.CONTRASENA contrasena, SEG_USUARIO.CUENTA cuenta, SEG_USUARIO.ESTADO estado, SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO.EMAIL email, SEG_USUARIO.APELLIDO2 apellido2, SEG_USUARIO.APELLIDO1 apellido1, SEG_USUARIO.NOMBRE2 nombre2, SEG_USUARIO.NOMBRE1 nombre11, SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4, SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4, SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, SEG_ROL.VIGENTE vigente4, SEG_ROL.ID_SEG_APLICACION idSegAplicacion, SEG_ROL.OBSERVACIONES observaciones, SEG_ROL.DESCRIPCION descripcion, SEG_ROL.ID_SEG_ROL idSegRol1 FROM SOI_APORTANTE_USUARIO, SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO, SEG_ROL WHERE SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = :PidSoiAportante AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = :PidSegUsuario AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente ");
            // Binds aportante id, user id and vigente by name before execution.
            bindSelectStatementconsultarAportanteUsuarioPorIdUsuarioYIdAportante(ps,aportanteUsuarioVO);

            // Executes with the three bound values.
            rst = ps.executeQuery();

            // Reads every row, unlike the single-row lookups earlier in the class.
            while (rst.next()) { 

                aportanteUsuarioVOElement =  new AportanteUsuarioVO();

                // Same alias-based mapping as the other joined lookups.
                buildVOForSelects(rst,aportanteUsuarioVOElement);

                aportanteUsuarioVOFound.add(aportanteUsuarioVOElement);

            }

            // Debug trace with the SQL and the filter VO after all rows are read.
            logger.debug("[OracleAportanteUsuarioDAO.findconsultarAportanteUsuarioPorIdUsuarioYIdAportante(AportanteUsuarioVO)]" + "[" + "SELECT SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, SOI_APORTANTE_USUARIO.CORREO correo, SOI_APORTANTE_USUARIO.CELULAR celular, SOI_APORTANTE_USUARIO.EXTENSION extension, SOI_APORTANTE_USUARIO.TELEFONO telefono, SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APORTANTE_USUARIO.VIGENTE vigente, SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension1, SOI_APORTANTE.TELEFONO telefono1, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_MUNICIPIO.VIGENTE vigente2, SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, SOI_MUNICIPIO.NOMBRE nombre1, SOI_MUNICIPIO.CODIGO codigo, SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1, SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3, SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3, SEG_USUARIO.VIGENTE vigente3, SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, SEG_USUARIO.SAL sal, SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, SEG_USUARIO.CONTRASENA contrasena, SEG_USUARIO.CUENTA cuenta, SEG_USUARIO.ESTADO estado, SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO.EMAIL email, SEG_USUARIO.APELLIDO2 apellido2, SEG_USUARIO.APELLIDO1 apellido1, SEG_USUARIO.NOMBRE2 nombre2, SEG_USUARIO.NOMBRE1 nombre11, SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4, SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4, SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, SEG_ROL.VIGENTE vigente4, SEG_ROL.ID_SEG_APLICACION idSegAplicacion, SEG_ROL.OBSERVACIONES observaciones, SEG_ROL.DESCRIPCION descripcion, SEG_ROL.ID_SEG_ROL idSegRol1 FROM SOI_APORTANTE_USUARIO, SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO, SEG_ROL WHERE SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = :PidSoiAportante AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = :PidSegUsuario AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente " + "]" + "[" + aportanteUsuarioVO + "]");

            // The list goes back after finally closes the result set and statement.
            return aportanteUsuarioVOFound;

        } catch (SQLException se) {

            // Error trace with the SQL, the filter VO and the exception.
            logger.error("[ERROR]" + "[OracleAportanteUsuarioDAO.findconsultarAportanteUsuarioPorIdUsuarioYIdAportante(AportanteUsuarioVO)]" + "[" + "SELECT SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, SOI_APORTANTE_USUARIO.CORREO correo, SOI_APORTANTE_USUARIO.CELULAR celular, SOI_APORTANTE_USUARIO.EXTENSION extension, SOI_APORTANTE_USUARIO.TELEFONO telefono, SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APORTANTE_USUARIO.VIGENTE vigente, SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension1, SOI_APORTANTE.TELEFONO telefono1, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_MUNICIPIO.VIGENTE vigente2, SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, SOI_MUNICIPIO.NOMBRE nombre1, SOI_MUNICIPIO.CODIGO codigo, SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1, SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3, SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3, SEG_USUARIO.VIGENTE vigente3, SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, SEG_USUARIO.SAL sal, SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, SEG_USUARIO.CONTRASENA contrasena, SEG_USUARIO.CUENTA cuenta, SEG_USUARIO.ESTADO estado, SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO.EMAIL email, SEG_USUARIO.APELLIDO2 apellido2, SEG_USUARIO.APELLIDO1 apellido1, SEG_USUARIO.NOMBRE2 nombre2, SEG_USUARIO.NOMBRE1 nombre11, SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4, SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4, SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, SEG_ROL.VIGENTE vigente4, SEG_ROL.ID_SEG_APLICACION idSegAplicacion, SEG_ROL.OBSERVACIONES observaciones, SEG_ROL.DESCRIPCION descripcion, SEG_ROL.ID_SEG_ROL idSegRol1 FROM SOI_APORTANTE_USUARIO, SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO, SEG_ROL WHERE SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = :PidSoiAportante AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = :PidSegUsuario AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente " + "]" + "[" + aportanteUsuarioVO + "]", se );

            // Wrapped under the general code.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);

        } finally {

            // Closed first; a failure here only produces a warning.
            if (rst != null) {

                try {

                    rst.close();

                } catch(SQLException se) {

                    logger.warn(se);
                }
            }

            // Statement closed second; the connection is untouched.
            if (ps != null) {

                try {

                    ps.close();

                } catch(SQLException se) {

                    logger.warn(se);
                }
            }
        }       
    }

    /**
     * Binds :PidSoiAportante and :PidSegUsuario as longs and :PVigente as an int, all taken from
     * the VO.
     */
    private void bindSelectStatementconsultarAportanteUsuarioPorIdUsuarioYIdAportante(PreparedStatement ps,AportanteUsuarioVO aportanteUsuarioVO) throws SQLException {

        // The cast assumes the statement came from the Oracle driver.
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;

        stm.setLongAtName("PidSoiAportante", aportanteUsuarioVO.getIdSoiAportante());
        stm.setLongAtName("PidSegUsuario", aportanteUsuarioVO.getIdSegUsuario());
        stm.setIntAtName("PVigente", aportanteUsuarioVO.getVigente());

    }

	/**
	 * Finds the user-to-applicant links by status, role and identification,
	 * and builds a result collection from them.
	 */
	public Collection<AportanteUsuarioVO> findPorEstadoRolIdentificacion(AportanteUsuarioVO aportanteUsuarioVO) throws ApplicationException {
		// Kept outside the try so finally can close it.
		PreparedStatement ps = null;
		ResultSet rst = null;
		// No match returns this empty list.
		Collection<AportanteUsuarioVO> aportanteUsuarioVOFound = new ArrayList<AportanteUsuarioVO>();
		AportanteUsuarioVO aportanteUsuarioVOElement = null;

		try {
			// Connection from CommonROE, not closed here.
			Connection conn = getConnection();
			// Inline copy of SQL_SEL_PORESTADOROLIDENTIFICACION. With no aportante filter, the
			// result can span several aportantes for the same person.
			ps = conn.prepareStatement("SELECT " + "SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, " + "SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, "
					+ "SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, " + "SOI_APORTANTE_USUARIO.CORREO correo, " + "SOI_APORTANTE_USUARIO.CELULAR celular, "
					+ "SOI_APORTANTE_USUARIO.EXTENSION extension, " + "SOI_APORTANTE_USUARIO.TELEFONO telefono, " + "SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, "
					+ "SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, " + "SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, "
					+ "SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " + "SOI_APORTANTE_USUARIO.VIGENTE vigente, " + "SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, "
					+ "SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, " + "SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, "
					+ "SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, " + "SOI_APORTANTE.APELLIDO apellido, " + "SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, "
					+ "SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, " + "SOI_APORTANTE.VIGENTE vigente1, " + "SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, "
					+ "SOI_APORTANTE.ID_ARP idArp, " + "SOI_APORTANTE.ID_CCF idCcf, " + "SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, "
					+ "SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, " + "SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, "
					+ "SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, " + "SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, " + "SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, "
					+ "SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, " + "SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, " + "SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, "
					+ "SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, " + "SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, "
					+ "SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, " + "SOI_APORTANTE.FAX fax, " + "SOI_APORTANTE.EXTENSION extension1, "
					+ "SOI_APORTANTE.TELEFONO telefono1, " + "SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, " + "SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, "
					+ "SOI_APORTANTE.DIRECCION direccion, " + "SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, " + "SOI_APORTANTE.COD_TP_PERSONA codTpPersona, "
					+ "SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, " + "SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, "
					+ "SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, " + "SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, "
					+ "SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, " + "SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, " + "SOI_APORTANTE.NOMBRE nombre, "
					+ "SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, " + "SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, " + "SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, "
					+ "SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, " + "SOI_MUNICIPIO.VIGENTE vigente2, " + "SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, "
					+ "SOI_MUNICIPIO.NOMBRE nombre1, " + "SOI_MUNICIPIO.CODIGO codigo, " + "SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, " + "SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1, "
					+ "SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3, " + "SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3, " + "SEG_USUARIO.VIGENTE vigente3, "
					+ "SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, " + "SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, " + "SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, "
					+ "SEG_USUARIO.SAL sal, " + "SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, " + "SEG_USUARIO.CONTRASENA contrasena, " + "SEG_USUARIO.CUENTA cuenta, "
					+ "SEG_USUARIO.ESTADO estado, " + "SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, " + "SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, "
					+ "SEG_USUARIO.EMAIL email, " + "SEG_USUARIO.APELLIDO2 apellido2, " + "SEG_USUARIO.APELLIDO1 apellido1, " + "SEG_USUARIO.NOMBRE2 nombre2, "
					+ "SEG_USUARIO.NOMBRE1 nombre11, " + "SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, " + "SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4, "
					+ "SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4, " + "SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, " + "SEG_ROL.VIGENTE vigente4, "
					+ "SEG_ROL.ID_SEG_APLICACION idSegAplicacion, " + "SEG_ROL.OBSERVACIONES observaciones, " + "SEG_ROL.DESCRIPCION descripcion, " + "SEG_ROL.ID_SEG_ROL idSegRol1 "
					+ "FROM SOI_APORTANTE_USUARIO, SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO, SEG_ROL " + "WHERE SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO "
					+ "AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL " + "AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO "
					+ "AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE " + "AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente "
					+ "AND SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE = :PEstadoUsuarioAportante " + "AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = :PSegRol "
					+ "AND SEG_USUARIO.NMR_IDENTIFICACION = :nmrIdentificacion " + "AND SEG_USUARIO.ID_TP_IDENTIFICACION = :idTpIdentificacion ");
			// The VO must carry the identification number and type, vigente, state and role,
			// because all five placeholders are bound.
			bindSelectStatementPorEstadoRolIdentificacion(ps, aportanteUsuarioVO);
			// Executes once all five names are bound.
			rst = ps.executeQuery();
			// One element per matching link, across every aportante.
			while (rst.next()) {
				aportanteUsuarioVOElement = new AportanteUsuarioVO();
				// Uses the shared alias-based mapping.
				buildVOForSelects(rst, aportanteUsuarioVOElement);
				aportanteUsuarioVOFound.add(aportanteUsuarioVOElement);
			}

			// Debug trace with the SQL and filter VO after all rows are read.
			logger.debug("[OracleAportanteUsuarioDAO.findPorEstadoRolIdentificacion(AportanteUsuarioVO)][SELECT SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, SOI_APORTANTE_USUARIO.CORREO correo, SOI_APORTANTE_USUARIO.CELULAR celular, SOI_APORTANTE_USUARIO.EXTENSION extension, SOI_APORTANTE_USUARIO.TELEFONO telefono, SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APORTANTE_USUARIO.VIGENTE vigente, SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension1, SOI_APORTANTE.TELEFONO telefono1, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_MUNICIPIO.VIGENTE vigente2, SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, SOI_MUNICIPIO.NOMBRE nombre1, SOI_MUNICIPIO.CODIGO codigo, SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1, SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3, SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3, SEG_USUARIO.VIGENTE vigente3, SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, SEG_USUARIO.SAL sal, SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, SEG_USUARIO.CONTRASENA contrasena, SEG_USUARIO.CUENTA cuenta, SEG_USUARIO.ESTADO estado, SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO.EMAIL email, SEG_USUARIO.APELLIDO2 apellido2, SEG_USUARIO.APELLIDO1 apellido1, SEG_USUARIO.NOMBRE2 nombre2, SEG_USUARIO.NOMBRE1 nombre11, SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4, SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4, SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, SEG_ROL.VIGENTE vigente4, SEG_ROL.ID_SEG_APLICACION idSegAplicacion, SEG_ROL.OBSERVACIONES observaciones, SEG_ROL.DESCRIPCION descripcion, SEG_ROL.ID_SEG_ROL idSegRol1 FROM SOI_APORTANTE_USUARIO, SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO, SEG_ROL WHERE SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente AND SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE = :PEstadoUsuarioAportante AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = :PSegRol AND SEG_USUARIO.NMR_IDENTIFICACION = :nmrIdentificacion AND SEG_USUARIO.ID_TP_IDENTIFICACION = :idTpIdentificacion ][" + aportanteUsuarioVO + "]");
			// finally still closes the result set and statement after this return.
			return aportanteUsuarioVOFound;
		} catch (SQLException se) {
			// Error trace with the SQL, filter VO and the exception.
			logger.error("[ERROR][OracleAportanteUsuarioDAO.findPorEstadoRolIdentificacion(AportanteUsuarioVO)][SELECT SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, SOI_APORTANTE_USUARIO.CORREO correo, SOI_APORTANTE_USUARIO.CELULAR celular, SOI_APORTANTE_USUARIO.EXTENSION extension, SOI_APORTANTE_USUARIO.TELEFONO telefono, SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APORTANTE_USUARIO.VIGENTE vigente, SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension1, SOI_APORTANTE.TELEFONO telefono1, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_MUNICIPIO.VIGENTE vigente2, SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, SOI_MUNICIPIO.NOMBRE nombre1, SOI_MUNICIPIO.CODIGO codigo, SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1, SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3, SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3, SEG_USUARIO.VIGENTE vigente3, SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, SEG_USUARIO.SAL sal, SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, SEG_USUARIO.CONTRASENA contrasena, SEG_USUARIO.CUENTA cuenta, SEG_USUARIO.ESTADO estado, SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO.EMAIL email, SEG_USUARIO.APELLIDO2 apellido2, SEG_USUARIO.APELLIDO1 apellido1, SEG_USUARIO.NOMBRE2 nombre2, SEG_USUARIO.NOMBRE1 nombre11, SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4, SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4, SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, SEG_ROL.VIGENTE vigente4, SEG_ROL.ID_SEG_APLICACION idSegAplicacion, SEG_ROL.OBSERVACIONES observaciones, SEG_ROL.DESCRIPCION descripcion, SEG_ROL.ID_SEG_ROL idSegRol1 FROM SOI_APORTANTE_USUARIO, SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO, SEG_ROL WHERE SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente AND SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE = :PEstadoUsuarioAportante AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = :PSegRol AND SEG_USUARIO.NMR_IDENTIFICACION = :nmrIdentificacion AND SEG_USUARIO.ID_TP_IDENTIFICACION = :idTpIdentificacion ][" + aportanteUsuarioVO + "]", se);
			// Wrapped under the general code.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Result set closed first, with only a warning on failure.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			// Statement closed last.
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
	 * Finds the vigente accounts of one person and whether each holds the given permission. The
	 * account key is the identification type's code followed by the document number, so for a type
	 * whose code is AB and number 123 the query looks for CUENTA = AB123. Each row becomes a
	 * UsuarioDTO with a fresh UsuarioVO and PermisoUsuarioVO, filled by
	 * buildUsuarioDTOForPermisoUnificadoSelect.
	 */
	public Collection consultarUsuarioPorTpDocumentoNoDocumentoIdPermiso(int tipoDocum, String numDocum, int idPermiso) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		// Empty list returned when no vigente account has the key.
		Collection<UsuarioDTO> usuarioDTOFound = new ArrayList<UsuarioDTO>();
		UsuarioDTO usuarioDTOElement = null;
		// Holds the account key; the two parts are joined with no separator.
		StringBuilder cuenta=new StringBuilder();
		try {
			// The type code comes first, so the stored CUENTA must follow the same
			// code-then-number layout to match.
			cuenta.append(TipoIdentificacionType.getTipoIdentificacionXId(tipoDocum).getCodTpIdentificacion());
			// The document number is appended as given, with no trimming.
			cuenta.append(numDocum);
			// Connection from CommonROE, left open.
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_SEL_USUARIO_PAGO_UNIFICADO);

			//Asignación de parámetros
			ps.setStringAtName("cuenta", cuenta.toString());
			// Only vigente accounts are matched; the grant's own vigente is returned, not
			// filtered.
			ps.setIntAtName("vigente", 1);
			// idPermiso sits in the LEFT JOIN condition, not in WHERE, so users lacking this
			// permission still come back, with NULL permission columns.
			ps.setIntAtName("idPermisoUsuario", idPermiso);


			// Executes with the three bound values.
			rst = ps.executeQuery();
			while(rst.next()) {
				// The DTO gets its UsuarioVO and PermisoUsuarioVO before mapping because the
				// builder writes through getUsuarioVO and getPermisoUsuarioVO.
				usuarioDTOElement = new UsuarioDTO(new UsuarioVO());
				PermisoUsuarioVO permisoUsuarioVO = new PermisoUsuarioVO();
				usuarioDTOElement.setPermisoUsuarioVO(permisoUsuarioVO);
				// Fills the user fields and decides pagoUnificadoEnabled from the permission
				// columns.
				this.buildUsuarioDTOForPermisoUnificadoSelect(rst, usuarioDTOElement);
				usuarioDTOFound.add(usuarioDTOElement);
			}  

			// Debug trace with the SQL, the type id and the document number.
			logger.debug("[OracleAportanteUsuarioDAO.consultarUsuarioPagoUnificadoHabilitadoPorTpDocumentoYNoDocumento(int tipoDocum, String numDocum)]"
					+ "[" + SQL_SEL_USUARIO_PAGO_UNIFICADO
					+ "][" + tipoDocum+";"+numDocum +  "]");
		} catch (java.sql.SQLException se) {
			logger.error("[ERROR][OracleAportanteUsuarioDAO.consultarUsuarioPagoUnificadoHabilitadoPorTpDocumentoYNoDocumento(int tipoDocum, String numDocum)]"
					+ "[" + SQL_SEL_USUARIO_PAGO_UNIFICADO + "]"
					+ "[" + tipoDocum+";"+numDocum +  "]", se);

			// Wrapped under the general code.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Result set closed first; a failure only logs a warning.
			if (rst!= null) {
				try { rst.close(); } catch (SQLException se) { logger.warn(se); }
			}
			// Statement closed last; the connection stays open.
			if (ps != null) {
				try { ps.close(); } catch ( SQLException se ) {logger.warn(se);}
			}
		}
		// Raw Collection in the signature, but every element is a UsuarioDTO.
		return usuarioDTOFound;
	}

	/**
	 * Lists every fully vigente aportante link of a person given by identification type and
	 * number, with the aportante name and the link's role. The identification is compared with the
	 * user's type and number columns, not with a built account key. Results come one row per link:
	 * a person with three vigente links at vigente aportantes yields three DTOs.
	 */
	public Collection consultarUsuarioPerfilesPorTpDocumentoNoDocumentoIdPermiso(int tipoDocum, String numDocum) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		// Empty list when the person has no qualifying link.
		Collection<UsuarioDTO> usuarioDTOFound = new ArrayList<UsuarioDTO>();
		UsuarioDTO usuarioDTOElement = null;
		try {
			// Connection from CommonROE, left open.
			Connection conn = this.getConnection();
			// SQL_SEL_USUARIO_PAGO_UNIFICADO_PERFILES repeats :vigente four times; the single
			// by-name bind below serves every occurrence.
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_SEL_USUARIO_PAGO_UNIFICADO_PERFILES);

			//Asignación de parámetros
			ps.setIntAtName("tipoDocum", tipoDocum);
			// Document number bound as text.
			ps.setStringAtName("numDocum", numDocum);
			// Vigente 1 is required of the user, the link and the aportante at once.
			ps.setIntAtName("vigente", 1);


			// Executes with the three bound names.
			rst = ps.executeQuery();
			while(rst.next()) {
				// Each DTO gets an AportanteUsuarioVO because the builder stores the aportante
				// name and role id there.
				usuarioDTOElement = new UsuarioDTO(new UsuarioVO());
				usuarioDTOElement.setAportanteUsuarioVO(new AportanteUsuarioVO());				
				// Copies identification, names, aportante name and role.
				this.buildUsuarioDTOForPerfilSelect(rst, usuarioDTOElement);
				usuarioDTOFound.add(usuarioDTOElement);
			}  

			logger.debug("[OracleAportanteUsuarioDAO.consultarUsuarioPagoUnificadoHabilitadoPorTpDocumentoYNoDocumento(int tipoDocum, String numDocum)]"
					+ "[" + SQL_SEL_USUARIO_PAGO_UNIFICADO
					+ "][" + tipoDocum+";"+numDocum +  "]");
		} catch (java.sql.SQLException se) {
			logger.error("[ERROR][OracleAportanteUsuarioDAO.consultarUsuarioPagoUnificadoHabilitadoPorTpDocumentoYNoDocumento(int tipoDocum, String numDocum)]"
					+ "[" + SQL_SEL_USUARIO_PAGO_UNIFICADO + "]"
					+ "[" + tipoDocum+";"+numDocum +  "]", se);

			// Wrapped under the general code.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Result set closed first.
			if (rst!= null) {
				try { rst.close(); } catch (SQLException se) { logger.warn(se); }
			}
			// Statement closed last; the connection stays open.
			if (ps != null) {
				try { ps.close(); } catch ( SQLException se ) {logger.warn(se);}
			}
		}
		// An empty list means the person has no fully vigente link.
		return usuarioDTOFound;
	}

	/**
	 * Binds the three placeholders of the by-role aportante query, with the role name spelled
	 * pidSegRol as in the query text.
	 */
	private void bindSelectStatementconsultarUsuariosPorAportante(
			PreparedStatement ps, AportanteUsuarioVO aportanteUsuarioVO)
					throws SQLException {
		// Cast needed for by-name binding.
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		// Aportante id bound as a long.
		stm.setLongAtName("PidSoiAportante", aportanteUsuarioVO.getIdSoiAportante());
		// Role bound as a long under the spelling the query uses.
		stm.setLongAtName("pidSegRol", aportanteUsuarioVO.getIdSegRol());
		// Link vigente bound as an int.
		stm.setIntAtName("PVigente", aportanteUsuarioVO.getVigente());

	}

	/**
	 * Copies one joined row into the VO by alias. Text and timestamp columns are set only when
	 * non-null, so the VO keeps its defaults for NULL, while getInt and getLong turn a NULL into
	 * 0. Unsuffixed aliases are link columns; suffixes 1 to 4 are the aportante, municipality,
	 * user and role. A query passed here must select every alias read below, since a missing label
	 * raises SQLException.
	 */
	private void buildVOForSelects(ResultSet rst, AportanteUsuarioVO aportanteUsuarioVO) throws SQLException {

		// State of the link itself, not the user's account state read further down.
		aportanteUsuarioVO.setEstadoUsuarioAportante(rst.getInt("estadoUsuarioAportante"));
		// Timestamps are converted to Calendar only when present.
		if(rst.getTimestamp("fcaUltimoIngreso") != null) {
			aportanteUsuarioVO.setFcaUltimoIngreso(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fcaUltimoIngreso")));
		}
		// Read as an int, so a NULL becomes 0.
		aportanteUsuarioVO.setInfoCorreoCelular(rst.getInt("infoCorreoCelular"));
		if(rst.getString("correo") != null) {
			aportanteUsuarioVO.setCorreo(rst.getString("correo"));
		}
		if(rst.getString("celular") != null) {
			aportanteUsuarioVO.setCelular(rst.getString("celular"));
		}
		if(rst.getString("extension") != null) {
			aportanteUsuarioVO.setExtension(rst.getString("extension"));
		}
		if(rst.getString("telefono") != null) {
			aportanteUsuarioVO.setTelefono(rst.getString("telefono"));
		}
		// idMunicipio comes from the link row; the join makes it equal to idSoiMunicipio1 read
		// later.
		aportanteUsuarioVO.setIdMunicipio(rst.getLong("idMunicipio"));
		if(rst.getString("causaFinVigencia") != null) {
			aportanteUsuarioVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if(rst.getTimestamp("fechaFinVigencia") != null) {
			aportanteUsuarioVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		if(rst.getTimestamp("fechaInicioVigencia") != null) {
			aportanteUsuarioVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		// Link vigente; vigente1 to vigente4 below are the aportante, municipality, user and role
		// flags.
		aportanteUsuarioVO.setVigente(rst.getInt("vigente"));
		// Link role, equal to idSegRol1 from SEG_ROL by the join.
		aportanteUsuarioVO.setIdSegRol(rst.getLong("idSegRol"));
		aportanteUsuarioVO.setIdSegUsuario(rst.getLong("idSegUsuario"));
		// idSoiAportante comes from the link and idSoiAportante1 from SOI_APORTANTE; the join
		// keeps them equal.
		aportanteUsuarioVO.setIdSoiAportante(rst.getLong("idSoiAportante"));
		// Primary key of the link row.
		aportanteUsuarioVO.setIdSoiAportanteUsuario(rst.getLong("idSoiAportanteUsuario"));
		// Aportante columns start here, under suffix 1 where names clash.
		if(rst.getString("apellido") != null) {
			aportanteUsuarioVO.setApellido(rst.getString("apellido"));
		}
		if(rst.getString("causaFinVigencia1") != null) {
			aportanteUsuarioVO.setCausaFinVigencia1(rst.getString("causaFinVigencia1"));
		}
		if(rst.getTimestamp("fechaFinVigencia1") != null) {
			aportanteUsuarioVO.setFechaFinVigencia1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia1")));
		}
		aportanteUsuarioVO.setVigente1(rst.getInt("vigente1"));
		if(rst.getTimestamp("fechaInicioVigencia1") != null) {
			aportanteUsuarioVO.setFechaInicioVigencia1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia1")));
		}
		// Aportante numeric attributes: a NULL in any of these becomes 0.
		aportanteUsuarioVO.setIdArp(rst.getInt("idArp"));
		aportanteUsuarioVO.setIdCcf(rst.getInt("idCcf"));
		aportanteUsuarioVO.setAporteEsapMinedu(rst.getInt("aporteEsapMinedu"));
		if(rst.getString("codTpPersonaFinanciera") != null) {
			aportanteUsuarioVO.setCodTpPersonaFinanciera(rst.getString("codTpPersonaFinanciera"));
		}
		aportanteUsuarioVO.setIdSoiTpPagadorPension(rst.getInt("idSoiTpPagadorPension"));
		// Aportante action dates, converted only when present.
		if(rst.getTimestamp("fechaFinAccion") != null) {
			aportanteUsuarioVO.setFechaFinAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinAccion")));
		}
		if(rst.getTimestamp("fechaInicioAccion") != null) {
			aportanteUsuarioVO.setFechaInicioAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioAccion")));
		}
		aportanteUsuarioVO.setIdSoiTpAccion(rst.getInt("idSoiTpAccion"));
		// Legal representative fields of the aportante, copied only when non-null.
		if(rst.getString("rlSegundoApellido") != null) {
			aportanteUsuarioVO.setRlSegundoApellido(rst.getString("rlSegundoApellido"));
		}
		if(rst.getString("rlPrimerApellido") != null) {
			aportanteUsuarioVO.setRlPrimerApellido(rst.getString("rlPrimerApellido"));
		}
		if(rst.getString("rlSegundoNombre") != null) {
			aportanteUsuarioVO.setRlSegundoNombre(rst.getString("rlSegundoNombre"));
		}
		if(rst.getString("rlPrimerNombre") != null) {
			aportanteUsuarioVO.setRlPrimerNombre(rst.getString("rlPrimerNombre"));
		}
		if(rst.getString("rlNumeroIdentificacion") != null) {
			aportanteUsuarioVO.setRlNumeroIdentificacion(rst.getString("rlNumeroIdentificacion"));
		}
		// Legal representative identification type; NULL reads as 0.
		aportanteUsuarioVO.setRlIdTpIdentificacion(rst.getInt("rlIdTpIdentificacion"));
		if(rst.getString("fax") != null) {
			aportanteUsuarioVO.setFax(rst.getString("fax"));
		}
		if(rst.getString("extension1") != null) {
			aportanteUsuarioVO.setExtension1(rst.getString("extension1"));
		}
		if(rst.getString("telefono1") != null) {
			aportanteUsuarioVO.setTelefono1(rst.getString("telefono1"));
		}
		aportanteUsuarioVO.setIdSoiActividadEcon(rst.getInt("idSoiActividadEcon"));
		// The aportante's own municipality, which can differ from the link's idMunicipio read
		// earlier.
		aportanteUsuarioVO.setIdSoiMunicipio(rst.getInt("idSoiMunicipio"));
		if(rst.getString("direccion") != null) {
			aportanteUsuarioVO.setDireccion(rst.getString("direccion"));
		}
		aportanteUsuarioVO.setIdSoiFormaPresentacion(rst.getInt("idSoiFormaPresentacion"));
		if(rst.getString("codTpPersona") != null) {
			aportanteUsuarioVO.setCodTpPersona(rst.getString("codTpPersona"));
		}
		aportanteUsuarioVO.setIdSoiTpEmpresa(rst.getInt("idSoiTpEmpresa"));
		aportanteUsuarioVO.setIdSoiTpAportante(rst.getInt("idSoiTpAportante"));
		aportanteUsuarioVO.setIdSoiClaseAportante(rst.getInt("idSoiClaseAportante"));
		if(rst.getString("digitoVerificacion") != null) {
			aportanteUsuarioVO.setDigitoVerificacion(rst.getString("digitoVerificacion"));
		}
		if(rst.getString("numeroIdentificacion") != null) {
			// Aportante identification number, distinct from the user's nmrIdentificacion further
			// down.
			aportanteUsuarioVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		}
		aportanteUsuarioVO.setIdSoiTpIdentificacion(rst.getInt("idSoiTpIdentificacion"));
		if(rst.getString("nombre") != null) {
			aportanteUsuarioVO.setNombre(rst.getString("nombre"));
		}
		aportanteUsuarioVO.setIdSoiAportante1(rst.getLong("idSoiAportante1"));
		// Municipality columns start here, under suffix 2 where names clash.
		if(rst.getString("causaFinVigencia2") != null) {
			aportanteUsuarioVO.setCausaFinVigencia2(rst.getString("causaFinVigencia2"));
		}
		if(rst.getTimestamp("fechaFinVigencia2") != null) {
			aportanteUsuarioVO.setFechaFinVigencia2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia2")));
		}
		if(rst.getTimestamp("fechaInicioVigencia2") != null) {
			aportanteUsuarioVO.setFechaInicioVigencia2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia2")));
		}
		aportanteUsuarioVO.setVigente2(rst.getInt("vigente2"));
		if(rst.getString("nombreMostrar") != null) {
			aportanteUsuarioVO.setNombreMostrar(rst.getString("nombreMostrar"));
		}
		// nombre1 is the municipality NOMBRE, not the user's first name.
		if(rst.getString("nombre1") != null) {
			aportanteUsuarioVO.setNombre1(rst.getString("nombre1"));
		}
		if(rst.getString("codigo") != null) {
			aportanteUsuarioVO.setCodigo(rst.getString("codigo"));
		}
		aportanteUsuarioVO.setIdSoiDepartamento(rst.getInt("idSoiDepartamento"));
		// Municipality key of the joined row, equal to idMunicipio by the join.
		aportanteUsuarioVO.setIdSoiMunicipio1(rst.getLong("idSoiMunicipio1"));
		// User columns start here, under suffix 3 where names clash.
		if(rst.getString("causaFinVigencia3") != null) {
			aportanteUsuarioVO.setCausaFinVigencia3(rst.getString("causaFinVigencia3"));
		}
		if(rst.getTimestamp("fechaFinVigencia3") != null) {
			aportanteUsuarioVO.setFechaFinVigencia3(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia3")));
		}
		aportanteUsuarioVO.setVigente3(rst.getInt("vigente3"));
		if(rst.getTimestamp("fechaInicioVigencia3") != null) {
			aportanteUsuarioVO.setFechaInicioVigencia3(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia3")));
		}
		aportanteUsuarioVO.setIdSegTpUsuario(rst.getInt("idSegTpUsuario"));
		if(rst.getTimestamp("fcaActContrasena") != null) {
			aportanteUsuarioVO.setFcaActContrasena(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fcaActContrasena")));
		}
		// Salt and password columns are copied as stored text.
		if(rst.getString("sal") != null) {
			aportanteUsuarioVO.setSal(rst.getString("sal"));
		}
		if(rst.getString("contrasenaAnt") != null) {
			aportanteUsuarioVO.setContrasenaAnt(rst.getString("contrasenaAnt"));
		}
		if(rst.getString("contrasena") != null) {
			aportanteUsuarioVO.setContrasena(rst.getString("contrasena"));
		}
		if(rst.getString("cuenta") != null) {
			aportanteUsuarioVO.setCuenta(rst.getString("cuenta"));
		}
		// User account state from SEG_USUARIO, separate from estadoUsuarioAportante at the top.
		aportanteUsuarioVO.setEstado(rst.getInt("estado"));
		if(rst.getString("nmrIdentificacion") != null) {
			aportanteUsuarioVO.setNmrIdentificacion(rst.getString("nmrIdentificacion"));
		}
		aportanteUsuarioVO.setIdTpIdentificacion(rst.getInt("idTpIdentificacion"));
		if(rst.getString("email") != null) {
			aportanteUsuarioVO.setEmail(rst.getString("email"));
		}
		if(rst.getString("apellido2") != null) {
			aportanteUsuarioVO.setApellido2(rst.getString("apellido2"));
		}
		if(rst.getString("apellido1") != null) {
			aportanteUsuarioVO.setApellido1(rst.getString("apellido1"));
		}
		if(rst.getString("nombre2") != null) {
			aportanteUsuarioVO.setNombre2(rst.getString("nombre2"));
		}
		// nombre11 carries SEG_USUARIO.NOMBRE1, because the alias nombre1 is already used for the
		// municipality name.
		if(rst.getString("nombre11") != null) {
			aportanteUsuarioVO.setNombre11(rst.getString("nombre11"));
		}
		// User key from SEG_USUARIO, equal to idSegUsuario by the join.
		aportanteUsuarioVO.setIdSegUsuario1(rst.getLong("idSegUsuario1"));
		// Role columns start here, under suffix 4 where names clash.
		if(rst.getString("causaFinVigencia4") != null) {
			aportanteUsuarioVO.setCausaFinVigencia4(rst.getString("causaFinVigencia4"));
		}
		if(rst.getTimestamp("fechaFinVigencia4") != null) {
			aportanteUsuarioVO.setFechaFinVigencia4(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia4")));
		}
		if(rst.getTimestamp("fechaInicioVigencia4") != null) {
			aportanteUsuarioVO.setFechaInicioVigencia4(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia4")));
		}
		aportanteUsuarioVO.setVigente4(rst.getInt("vigente4"));
		aportanteUsuarioVO.setIdSegAplicacion(rst.getInt("idSegAplicacion"));
		if(rst.getString("observaciones") != null) {
			aportanteUsuarioVO.setObservaciones(rst.getString("observaciones"));
		}
		if(rst.getString("descripcion") != null) {
			aportanteUsuarioVO.setDescripcion(rst.getString("descripcion"));
		}
		// Role key from SEG_ROL, equal to idSegRol by the join.
		aportanteUsuarioVO.setIdSegRol1(rst.getLong("idSegRol1"));
	}

	/**
	 * Fills a UsuarioDTO from one row of the unified-payment permission query and sets
	 * pagoUnificadoEnabled. The flag is true only when the LEFT JOIN found a grant row, both
	 * TO_CHAR columns are non-empty, and the grant's vigente parses to 1. A row whose vigente text
	 * is 0 gives false; a row with no grant has both values NULL and takes the else branch.
	 */
	private void buildUsuarioDTOForPermisoUnificadoSelect(ResultSet rst, UsuarioDTO usuarioDTO) throws SQLException {				
		// User key; the query's inner select always returns it.
		usuarioDTO.getUsuarioVO().setIdSegUsuario(rst.getLong("id_seg_usuario"));			
		usuarioDTO.getUsuarioVO().setIdTpIdentificacion(rst.getInt("id_tp_identificacion"));	
		// The type code is looked up from the id stored on the line above, so that setter must run
		// first.
		usuarioDTO.setCodigoTipoIdentificacion(TipoIdentificacionType.getTipoIdentificacionXId(usuarioDTO.getUsuarioVO().getIdTpIdentificacion()).getCodTpIdentificacion());
		if(rst.getString("nmr_identificacion") != null) {
			usuarioDTO.getUsuarioVO().setNmrIdentificacion(rst.getString("nmr_identificacion"));
		}
		if(rst.getString("nombre1") != null) {
			usuarioDTO.getUsuarioVO().setNombre1(rst.getString("nombre1"));
		}
		if(rst.getString("nombre2") != null) {
			usuarioDTO.getUsuarioVO().setNombre2(rst.getString("nombre2"));
		}
		if(rst.getString("apellido1") != null) {
			usuarioDTO.getUsuarioVO().setApellido1(rst.getString("apellido1"));
		}
		if(rst.getString("apellido2") != null) {
			usuarioDTO.getUsuarioVO().setApellido2(rst.getString("apellido2"));
		}
		// Both values arrive as text from TO_CHAR. The empty-string checks stand in front of
		// Long.valueOf and Integer.valueOf, which throw NumberFormatException on empty text.
		if(rst.getString("id_seg_permiso_usuario") != null && !"".equals(rst.getString("id_seg_permiso_usuario")) && rst.getString("vigente") != null && !"".equals(rst.getString("vigente"))) {
			// Grant key parsed from its text form.
			usuarioDTO.getPermisoUsuarioVO().setIdSegPermisoUsuario(Long.valueOf(rst.getString("id_seg_permiso_usuario")));			
			// The user's vigente is overwritten with the grant's vigente, so after this call
			// getVigente on the UsuarioVO describes the grant; the account itself was already
			// required to be vigente by the query.
			usuarioDTO.getUsuarioVO().setVigente(Integer.valueOf(rst.getString("vigente")));		
			// Example: vigente text 1 gives enabled true; any other number gives false.
			if(usuarioDTO.getUsuarioVO().getVigente().intValue() == 1) {
				usuarioDTO.setPagoUnificadoEnabled(true);
			} else {
				usuarioDTO.setPagoUnificadoEnabled(false);
			}
		} else {
			// With no grant, idSegPermiso on the permission VO and the user's vigente are set to
			// null and the flag to false, so callers must test getVigente for null before unboxing
			// it.
			usuarioDTO.getPermisoUsuarioVO().setIdSegPermiso(null);	
			usuarioDTO.getUsuarioVO().setVigente(null);
			usuarioDTO.setPagoUnificadoEnabled(false);
		}
		
	}

    /**
     * Fills the user's identification and names, and on the attached AportanteUsuarioVO the
     * aportante name and the link's role id, from one row of the profiles query. The type code is
     * derived from the id stored first, so the first two statements must keep their order.
     */
    private void buildUsuarioDTOForPerfilSelect(ResultSet rst, UsuarioDTO usuarioDTO) throws SQLException {
        usuarioDTO.getUsuarioVO().setIdTpIdentificacion(rst.getInt("id_tp_identificacion"));
        // Code lookup uses the id just stored on the UsuarioVO.
        usuarioDTO.setCodigoTipoIdentificacion(TipoIdentificacionType.getTipoIdentificacionXId(usuarioDTO.getUsuarioVO().getIdTpIdentificacion()).
                getCodTpIdentificacion());
        if (rst.getString("nmr_identificacion") != null) {
            usuarioDTO.getUsuarioVO().setNmrIdentificacion(rst.getString("nmr_identificacion"));
        }
        if (rst.getString("nombre1") != null) {
            usuarioDTO.getUsuarioVO().setNombre1(rst.getString("nombre1"));
        }
        if (rst.getString("nombre2") != null) {
            usuarioDTO.getUsuarioVO().setNombre2(rst.getString("nombre2"));
        }
        if (rst.getString("apellido1") != null) {
            usuarioDTO.getUsuarioVO().setApellido1(rst.getString("apellido1"));
        }
        if (rst.getString("apellido2") != null) {
            usuarioDTO.getUsuarioVO().setApellido2(rst.getString("apellido2"));
        }
        // Aportante name goes to the AportanteUsuarioVO, not to the user.
        if (rst.getString("nombre") != null) {
            usuarioDTO.getAportanteUsuarioVO().setNombre(rst.getString("nombre"));
        }
        // Role id of the link; getLong gives 0 for NULL.
        usuarioDTO.getAportanteUsuarioVO().setIdSegRol(rst.getLong("id_seg_rol"));
    }

    /**
     * Copies only the four ids that the by-role query selects; every other VO field stays at its
     * default.
     */
    private void buildVOForfindUsuarioPorRol(ResultSet rst, AportanteUsuarioVO aportanteUsuarioVO) throws SQLException {

        aportanteUsuarioVO.setIdSegRol(rst.getLong("id_seg_rol"));
        aportanteUsuarioVO.setIdSegUsuario(rst.getLong("id_seg_usuario"));
        aportanteUsuarioVO.setIdSoiAportante(rst.getLong("id_soi_aportante"));
        aportanteUsuarioVO.setIdSoiAportanteUsuario(rst.getLong("id_soi_aportante_usuario"));
    
    }

    /**
     * Runs the role query with no parameters and returns each qualifying link. Example: a user
     * with vigente links in roles 2 and 11 returns two rows; a user with vigente links in roles 2
     * and 5 returns none, because the role-5 link puts the user in the NOT IN list. A user whose
     * only role-2 link is not vigente returns nothing either.
     */
    public Collection<AportanteUsuarioVO> findUsuarioPorRol() throws ApplicationException{

    	PreparedStatement ps = null;
        ResultSet rst = null;
        // Empty list when no user qualifies.
        Collection<AportanteUsuarioVO>  aportanteUsuarioVOFound = new ArrayList<AportanteUsuarioVO>();
        AportanteUsuarioVO aportanteUsuarioVOElement = null;
        
        // Active users whose active roles are only 2, 11 or 14
        String consulta = 
		        		   "SELECT sau.id_soi_aportante_usuario, "
		        		   + " sau.id_soi_aportante, "
		        		   + " sau.id_seg_rol, "
		        		   + " su.id_seg_usuario "				       										
		    			   + " FROM "
		        		   + " soi_aportante_usuario sau, seg_usuario su "
		        		   + " WHERE sau.id_seg_usuario = su.id_seg_usuario "
		        		   + " and sau.vigente = 1 "
		        		   + " and su.vigente = 1 "
		        		   + " and (sau.id_seg_rol = 2 or sau.id_seg_rol = 11 or sau.id_seg_rol = 14) "
		        		   + " and su.id_seg_usuario NOT IN (Select su2.id_seg_usuario from soi_aportante_usuario sau2, seg_usuario su2 "
		        		   + " WHERE sau2.id_seg_usuario = su2.id_seg_usuario "
		        		   + " and sau2.vigente = 1 "
		        		   + " and su2.vigente = 1 "
		        		   + " and sau2.id_seg_rol != 2 and sau2.id_seg_rol != 11 and sau2.id_seg_rol != 14 ) ";

        try {            
            // Connection from CommonROE, left open.
            Connection conn = getConnection();
            // No placeholders, so nothing is bound; the roles are written into the text.
            ps = conn.prepareStatement(consulta);
            rst = ps.executeQuery();
            
            // One element per qualifying link; a user can appear once per allowed role held.
            while((rst.next())){
               aportanteUsuarioVOElement = new AportanteUsuarioVO();
               // Copies the four ids of the row.
               buildVOForfindUsuarioPorRol(rst, aportanteUsuarioVOElement);
               aportanteUsuarioVOFound.add(aportanteUsuarioVOElement);                                 
            }
            
            // Debug trace with the query text.
            logger.debug("[OracleConsultaUsuarioAportanteROE.findUsuarioPorRol()][" + consulta + "]");             
             return aportanteUsuarioVOFound;

        } catch (SQLException se) {
            // Error trace with the query text and the exception.
            logger.error("[ERROR][OracleConsultaUsuarioAportanteROE.findUsuarioPorRol()][" + consulta + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,
                    se);
        } finally {
        	// Result set closed first; a failure only logs a warning.
        	if (rst != null) {
        		try {
	        		rst.close();
	        	} catch(SQLException se) {
	        		logger.warn(se);
	        	}
        	}
        	// Statement closed last; the connection stays open.
        	if (ps != null) {
        		try {
	        		ps.close();
	        	} catch(SQLException se) {
	        		logger.warn(se);
	        	}
        	}
                        
        }
    }

    /**
     * Reports whether any seg_permiso_usuario row exists for the user and permission in the VO,
     * vigente or not. SELECT (1) returns a constant per matching row, so only the presence of a
     * first row matters.
     */
    public boolean findUsuarioPermiso(PermisoUsuarioVO permisoUsuarioVO) throws ApplicationException{

    	PreparedStatement ps = null;
        ResultSet rst = null;
        // Stays false when no row matches.
        boolean existeUsuario = false;
        
        
        try {            
            // Connection from CommonROE, left open.
            Connection conn = getConnection();
            ps = conn.prepareStatement(
            						   "SELECT (1) FROM SEG_PERMISO_USUARIO "
            						   + "WHERE id_seg_usuario = :idSegUsuario "
            						   + "AND id_seg_permiso = :idSegPermiso "
            						   );
            
            // Binding goes through the Oracle view of the same statement object, so executing ps
            // below uses these values.
            OraclePreparedStatement stm = (OraclePreparedStatement)ps;
            // The ids come straight from the VO and are bound as longs.
            stm.setLongAtName("idSegUsuario", permisoUsuarioVO.getIdSegUsuario());
            stm.setLongAtName("idSegPermiso", permisoUsuarioVO.getIdSegPermiso());
            
            rst = ps.executeQuery();
            
            // true as soon as one row exists; several rows for the pair give the same answer.
            if(rst.next()){          
            	existeUsuario = true;                                
            }
            
            logger.debug("[OracleConsultaUsuarioAportanteROE.findUsuarioPermiso()]");             
             return existeUsuario;

        } catch (SQLException se) {
            // Error trace with the exception; the SQL is not repeated here.
            logger.error("[ERROR][OracleConsultaUsuarioAportanteROE.findUsuarioPermiso()]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,
                    se);
        } finally {
        	// Result set closed first.
        	if (rst != null) {
        		try {
	        		rst.close();
	        	} catch(SQLException se) {
	        		logger.warn(se);
	        	}
        	}
        	// Statement closed last.
        	if (ps != null) {
        		try {
	        		ps.close();
	        	} catch(SQLException se) {
	        		logger.warn(se);
	        	}
        	}
                        
        }
    }

    /**
     * Reactivates an existing grant for the user and permission in the VO: vigente becomes 1, the
     * start date and modification audit fields come from the VO, and the end date is cleared. When
     * no row matches the pair, nothing changes and the method still returns normally. The VO is
     * returned as it was passed.
     */
    public PermisoUsuarioVO updatePermisoUsuarioPagoUnificado(PermisoUsuarioVO permisoUsuarioVO) throws ApplicationException{
        PreparedStatement ps = null;
        try {            
            // Connection from CommonROE; no commit is issued here, so whether the change persists
            // depends on how that connection handles transactions.
            Connection conn = getConnection();
        	// Same text as SQL_UPDATE_PERMISO_USUARIO.
        	ps = conn.prepareStatement("UPDATE seg_permiso_usuario set vigente = 1, fecha_inicio_vigencia = :fechaInicioVigencia, fecha_fin_vigencia = null, fecha_modificacion = :fechaModificacion, ip_modificacion = :ipModificacion, usuario_modificacion = :usuarioModificacion "
                    + "WHERE id_seg_permiso = :idSegPermiso and id_seg_usuario = :idSegUsuario");
            // Cast needed for by-name binding.
            OraclePreparedStatement stm = (OraclePreparedStatement)ps;

            // Calendars are converted to SQL timestamps before binding; the start date is the
            // caller's value, not the database clock.
            stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(permisoUsuarioVO.getFechaInicioVigencia()));
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(permisoUsuarioVO.getFechaModificacion()));
            // Address and user of the change, bound as text from the VO.
            stm.setStringAtName("ipModificacion", permisoUsuarioVO.getIpModificacion());
            stm.setStringAtName("usuarioModificacion", permisoUsuarioVO.getUsuarioModificacion());
           
            // The two keys select the rows; every row matching the pair is updated.
            stm.setLongAtName("idSegPermiso", permisoUsuarioVO.getIdSegPermiso());
            stm.setLongAtName("idSegUsuario", permisoUsuarioVO.getIdSegUsuario());
        
            // The returned row count is not used by this method.
            ps.executeUpdate();
            // Debug trace with the SQL and the VO after the update.
            logger.debug("[OracleConsultaUsuarioAportanteROE.updatePermisoUsuarioPagoUnificado(PlanillaLogVO)][UPDATE seg_permiso_usuario set vigente = 1, fecha_inicio_vigencia = :fechaInicioVigencia, fecha_fin_vigencia = null, fecha_modificacion = :fechaModificacion, ip_modificacion = :ipModificacion, usuario_modificacion = :usuarioModificacion WHERE id_seg_permiso = :idSegPermiso and id_seg_usuario = :idSegUsuario]["+ permisoUsuarioVO +"]");
            // Returns the same instance it received.
            return permisoUsuarioVO;
         } catch (SQLException se) {
             logger.error("[ERROR][OracleConsultaUsuarioAportanteROE.updatePermisoUsuarioPagoUnificado(PlanillaLogVO)][UPDATE seg_permiso_usuario set vigente = 1, fecha_inicio_vigencia = :fechaInicioVigencia, fecha_fin_vigencia = null, fecha_modificacion = :fechaModificacion, ip_modificacion = :ipModificacion, usuario_modificacion = :usuarioModificacion WHERE id_seg_permiso = :idSegPermiso and id_seg_usuario = :idSegUsuario]["+ permisoUsuarioVO +"]" , se);
             // Wrapped under the general code.
             throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
         } finally {
             // Only the statement is closed; a close failure is logged at warn level.
             if (ps!=null) {
                 try {
                     ps.close();
                 } catch (SQLException se) {
                     logger.warn("Excepci?n al cerrar statement: ", se);
                 }
             }
         }
    }

    /**
     * Adds a new grant row for the user and permission in the VO. The key comes from
     * SEQ_SEG_PERMISO_USUARIO, vigente is 1, the end date is NULL and the creation audit fields
     * come from the VO. It does not look for an existing row first; findUsuarioPermiso can answer
     * that question beforehand.
     */
    public void insertarPermisoUsuarioPagoUnificado(PermisoUsuarioVO permisoUsuarioVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;

        try {
        	// Connection from CommonROE, left open and not committed here.
        	Connection conn = getConnection();
        	
            // Same text as SQL_INSERT_PERMISO_USUARIO.
            ps = conn.prepareStatement("INSERT INTO seg_permiso_usuario "
            		+ "(id_seg_permiso_usuario, id_seg_permiso, id_seg_usuario, "
            		+ "vigente, fecha_inicio_vigencia, fecha_fin_vigencia, fecha_creacion, "
            		+ "ip_creacion, usuario_creacion) VALUES "
            		+ "(SEQ_SEG_PERMISO_USUARIO.nextval, :idSegPermiso, :idSegUsuario, "
            		+ "1, :fechaInicioVigencia, null, :fechaCreacion,"
            		+ ":ipCreacion, :usuarioCreacion) ");

            // Cast needed for by-name binding.
            OraclePreparedStatement stm = (OraclePreparedStatement)ps;
            
            // Only six values are bound; the key, vigente and end date are fixed in the SQL text.
            stm.setLongAtName("idSegPermiso", permisoUsuarioVO.getIdSegPermiso());
            stm.setLongAtName("idSegUsuario", permisoUsuarioVO.getIdSegUsuario());
            // Start and creation dates are converted from Calendar to SQL timestamps.
            stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(permisoUsuarioVO.getFechaInicioVigencia()));
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(permisoUsuarioVO.getFechaCreacion()));
            stm.setStringAtName("ipCreacion", permisoUsuarioVO.getIpCreacion());
            stm.setStringAtName("usuarioCreacion", permisoUsuarioVO.getUsuarioCreacion());

            // The generated key is not read back, so the VO's idSegPermisoUsuario stays as it was.
            ps.executeUpdate();
            // Debug trace with the SQL and the VO after the insert.
            logger.debug("[OracleConsultaUsuarioAportanteROE.insertarPermisoUsuarioPagoUnificado(PermisoUsuarioVO)]["+ 
            		"INSERT INTO seg_permiso_usuario "
            		+ "(id_seg_permiso_usuario, id_seg_permiso, id_seg_usuario, "
            		+ "vigente, fecha_inicio_vigencia, fecha_fin_vigencia, fecha_creacion, "
            		+ "ip_creacion, usuario_creacion) VALUES "
            		+ "(SEQ_SEG_PERMISO_USUARIO.nextval, :idSegPermiso, :idSegUsuario, "
            		+ "1, :fechaInicioVigencia, null, :fechaCreacion,"
            		+ ":ipCreacion, :usuarioCreacion) "
            		+ "]["+ permisoUsuarioVO +"]");
        } catch (SQLException se) {
            logger.error("[ERROR][OracleConsultaUsuarioAportanteROE.insertarPermisoUsuarioPagoUnificado(PermisoUsuarioVO)][" +
            		"INSERT INTO seg_permiso_usuario "
            		+ "(id_seg_permiso_usuario, id_seg_permiso, id_seg_usuario, "
            		+ "vigente, fecha_inicio_vigencia, fecha_fin_vigencia, fecha_creacion, "
            		+ "ip_creacion, usuario_creacion) VALUES "
            		+ "(SEQ_SEG_PERMISO_USUARIO.nextval, :idSegPermiso, :idSegUsuario, "
            		+ "1, :fechaInicioVigencia, null, :fechaCreacion,"
            		+ ":ipCreacion, :usuarioCreacion) "
            		+ "]["+ permisoUsuarioVO +"]", se);
            // Any SQL failure on insert is wrapped under the general code.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (rst!=null){
                try {
                    rst.close();
                }catch(SQLException se){
                    logger.warn("Excepci?n al cerrar resultset: ", se);
                }
            }
            // Statement closed; a close failure is logged at warn level.
            if (ps!=null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
    }

    /**
     * Counts the grants of one permission that have vigente 1, whatever their dates. COUNT(*)
     * always returns exactly one row, so after a successful query the result is a number, 0 when
     * nobody holds the grant.
     */
    public Long contarUsuarioPermiso(Long idSegPermiso) throws ApplicationException{

    	PreparedStatement ps = null;
        ResultSet rst = null;
        // Replaced by the count whenever the query succeeds.
        Long totalUsuarios = null; 
        
        
        try {            
            // Connection from CommonROE, left open.
            Connection conn = getConnection();
            ps = conn.prepareStatement(
            						   "SELECT count(*) as total FROM SEG_PERMISO_USUARIO "
            						   + "WHERE id_seg_permiso = :idSegPermiso "
            						   + "AND vigente = 1 "
            						   );
            
            // Cast needed for by-name binding.
            OraclePreparedStatement stm = (OraclePreparedStatement)ps;
            // idSegPermiso is unboxed to long here, so a null argument throws NullPointerException
            // before the query.
            stm.setLongAtName("idSegPermiso", idSegPermiso);
            
            // Executes the count for the bound permission.
            rst = ps.executeQuery();
            
            if(rst.next()){          
            	// Reads the aliased total as a long.
            	totalUsuarios = rst.getLong("total");                                
            }
            
            logger.debug("[OracleConsultaUsuarioAportanteROE.findUsuarioPermiso()]");             
             // Returns the count, never the initial null, once the query has run.
             return totalUsuarios;

        } catch (SQLException se) {
            logger.error("[ERROR][OracleConsultaUsuarioAportanteROE.findUsuarioPermiso()]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,
                    se);
        } finally {
        	// Result set closed first.
        	if (rst != null) {
        		try {
	        		rst.close();
	        	} catch(SQLException se) {
	        		logger.warn(se);
	        	}
        	}
        	// Statement closed last.
        	if (ps != null) {
        		try {
	        		ps.close();
	        	} catch(SQLException se) {
	        		logger.warn(se);
	        	}
        	}
                        
        }
    }

    /**
     * Binds :id_soi_aportante always and :id_seg_usuario only when the VO has a user id. A
     * statement that contains both placeholders therefore needs the user id set; otherwise that
     * placeholder stays unbound and execution fails.
     */
    private void bindSelectStatementValues(PreparedStatement ps,
                                           AportanteUsuarioVO aportanteUsuarioVO) throws SQLException {
        // Cast needed for by-name binding.
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;

        stm.setLongAtName("id_soi_aportante",
                          aportanteUsuarioVO.getIdSoiAportante());
        if (aportanteUsuarioVO.getIdSegUsuario() != null) {
        stm.setLongAtName("id_seg_usuario",
        		aportanteUsuarioVO.getIdSegUsuario());
        }
    }

    /**
     * Copies one authorized-user row into a UsuarioVO. The grant's fecha_creacion is stored as the
     * user's fechaInicioVigencia, so that field reports when the permission was granted, not when
     * the account started.
     */
    private void buildVOUsuariosAutorizados(ResultSet rst, UsuarioVO usuarioVO) throws SQLException {
    	
        if (rst.getTimestamp("fecha_creacion") != null) {
        	usuarioVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_creacion")));
        }
        if (rst.getString("apellido1") != null) {
        	usuarioVO.setApellido1(rst.getString("apellido1"));
        }
        if (rst.getString("apellido2") != null) {
        	usuarioVO.setApellido2(rst.getString("apellido2"));
        }
        if (rst.getString("nombre1") != null) {
        	usuarioVO.setNombre1(rst.getString("nombre1"));
        }
        if (rst.getString("nombre2") != null) {
        	usuarioVO.setNombre2(rst.getString("nombre2"));
        }
        if (rst.getString("nmr_identificacion") != null) {
        	usuarioVO.setNmrIdentificacion(rst.getString("nmr_identificacion"));
        }
        // getInt gives 0 for a NULL type id.
        usuarioVO.setIdTpIdentificacion(rst.getInt("id_tp_identificacion"));
       
    }

    /**
     * Lists the people holding a vigente grant of one permission whose end date is now or later,
     * or unset, with their identification, names and grant creation date. Example: with the clock
     * at noon, a grant ending at 18:00 the same day or with no end date is returned, while one
     * that ended the day before is not.
     */
    public Collection<UsuarioVO> consultarDatosUsuariosAutorizados(
    		Long idSegPermiso) throws ApplicationException {
    
        PreparedStatement ps = null;
        ResultSet rst = null;
        UsuarioVO usuarioVOFound = null;
        // Empty list when nobody qualifies.
        Collection<UsuarioVO> usuariosAutorizados = new ArrayList<UsuarioVO>();

        // Same text as SQL_CONSULTA_USUARIOS_AUTORIZADOS, kept in a local builder so the log lines
        // can repeat it.
        StringBuilder consulta = new StringBuilder("SELECT "
        		+ "su.id_tp_identificacion, su.nmr_identificacion, "
        		+ "su.nombre1, su.nombre2, su.apellido1, "
        		+ "su.apellido2, spu.fecha_creacion "
        		+ "FROM seg_usuario su, seg_permiso_usuario spu "
        		+ "WHERE su.id_seg_usuario = spu.id_seg_usuario and spu.vigente = 1 "
        		+ "and spu.id_seg_permiso = :idSegPermiso "
        		+ "and (spu.fecha_fin_vigencia >= :fechaFinVigencia "
        		+ "or spu.fecha_fin_vigencia is null)");
        
        try {            
            // Connection from CommonROE, left open.
            Connection conn = getConnection();
            ps = conn.prepareStatement(consulta.toString());
            OraclePreparedStatement stm = (OraclePreparedStatement)ps;
            // Permission id bound as a long.
            stm.setLongAtName("idSegPermiso", idSegPermiso);
            // The cutoff is the current time at the call, to the millisecond, so a grant that
            // ended earlier the same day is already excluded.
            stm.setTimestampAtName("fechaFinVigencia",
    				CalendarConverter.getSqlTimestampFromCalendar(
    						Calendar.getInstance()));
            
            // Executes with the permission id and the current-time cutoff.
            rst = ps.executeQuery();
            
            // One UsuarioVO per qualifying grant; a user with two such grant rows appears twice.
            while((rst.next())){
            	usuarioVOFound = new UsuarioVO();
            	
       		 	// Copies identification, names and grant creation date.
       		 	buildVOUsuariosAutorizados(rst, usuarioVOFound);
       		 	
       		 	usuariosAutorizados.add(usuarioVOFound);                                 
          }
            
            // Debug trace with the SQL and the permission id.
            logger.debug("[OracleConsultaUsuarioAportanteROE." +
            		"consultarDatosUsuariosAutorizados(idSegPermiso)]" +
            		"["+ consulta +"]["+ idSegPermiso +"]");
            // Returned after finally closes the result set and statement.
            return usuariosAutorizados;
        } catch (SQLException se) {
            // Error trace with the SQL and the permission id.
            logger.error("[ERROR][OracleConsultaUsuarioAportanteROE." +
            		"consultarDatosUsuariosAutorizados(idSegPermiso)]" +
            		"["+ consulta +"]["+ idSegPermiso +"]");
            // Wrapped under the general code.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // Result set closed first.
            if (rst != null) {
                try {
                  rst.close();
                } catch(SQLException se) {
                    logger.warn(se);
                }
            }
            // Statement closed last.
            if (ps != null) {
                try {
                    ps.close();
                } catch(SQLException se) { 
                    logger.warn(se);
                }
            }
        }
    }

    /**
     * Fills the VO passed in with the grant row for its user and permission (dates, creation
     * audit, vigente and row key) and returns the same instance. With no row, the VO comes back as
     * it was passed. The not-found case can only be told from the VO's fields, for example
     * idSegPermisoUsuario.
     */
    public PermisoUsuarioVO consultarPermisoUsuario(PermisoUsuarioVO permisoUsuarioVO) throws ApplicationException{

    	PreparedStatement ps = null;
        ResultSet rst = null;
        
        
        try {            
            // Connection from CommonROE, left open.
            Connection conn = getConnection();
            // Same text as SQL_CONSULTAR_PERMISO_USUARIO.
            ps = conn.prepareStatement(
            						   "SELECT spu.id_seg_permiso_usuario, spu.vigente, spu.fecha_inicio_vigencia, spu.fecha_fin_vigencia, spu.fecha_creacion, spu.ip_creacion, spu.usuario_creacion "
            						   + "FROM seg_permiso_usuario spu "
            						   + "WHERE spu.id_seg_usuario = :idSegUsuario "
            						   + "and spu.id_seg_permiso = :idSegPermiso "
            						   );
            
            // Cast needed for by-name binding.
            OraclePreparedStatement stm = (OraclePreparedStatement)ps;
            // Both keys come from the VO that is later filled and returned.
            stm.setLongAtName("idSegUsuario", permisoUsuarioVO.getIdSegUsuario());
            stm.setLongAtName("idSegPermiso", permisoUsuarioVO.getIdSegPermiso());
            
            rst = ps.executeQuery();
            
            // Only the first matching row is copied; vigente is not filtered, so an inactive grant
            // is read too.
            if(rst.next()){      
            	
            	// Timestamps are converted straight to Calendar values for the VO.
            	permisoUsuarioVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_inicio_vigencia")));
            	permisoUsuarioVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vigencia")));
            	permisoUsuarioVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_creacion")));
            	// Creation audit values copied as text.
            	permisoUsuarioVO.setIpCreacion(rst.getString("ip_creacion"));
            	permisoUsuarioVO.setUsuarioCreacion(rst.getString("usuario_creacion"));
            	// vigente and the row key use getInt and getLong, so a NULL would read as 0.
            	permisoUsuarioVO.setVigente(rst.getInt("vigente"));
            	permisoUsuarioVO.setIdSegPermisoUsuario(rst.getLong("id_seg_permiso_usuario"));
            	
                                 
            }
            
            logger.debug("[OracleConsultaUsuarioAportanteROE.consultarPermisoUsuario()]");             
             // Same object that came in, now filled when a row was found.
             return permisoUsuarioVO;

        } catch (SQLException se) {
            // Error trace with the exception.
            logger.error("[ERROR][OracleConsultaUsuarioAportanteROE.consultarPermisoUsuario()]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,
                    se);
        } finally {
        	// Result set closed first.
        	if (rst != null) {
        		try {
	        		rst.close();
	        	} catch(SQLException se) {
	        		logger.warn(se);
	        	}
        	}
        	// Statement closed last; the connection stays open.
        	if (ps != null) {
        		try {
	        		ps.close();
	        	} catch(SQLException se) {
	        		logger.warn(se);
	        	}
        	}
                        
        }
    }

}
