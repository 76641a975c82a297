package com.welvenex.seg.biz.roe;
import com.raltetix.common.jee.persistence.CommonROE;

import org.apache.log4j.Logger;

/*
 * Declares the logger and the SQL query texts used to look up the user-to-contributor
 * links and their related contributor, municipality, user and role data.
 */
public class OracleConsultaUsuarioAportanteROE extends CommonROE {

    private static final Logger logger = Logger.getLogger(OracleConsultaUsuarioAportanteROE.class.getName());

      /**
       * Lists the links of one contributor that carry one role and match the given validity flag,
       * with the link's contributor, municipality, user and role data on each row. The
       * comma-separated FROM list with equality conditions acts as an inner join, so a link whose
       * municipality, role, user or contributor row is absent is left out rather than returned
       * with empty columns.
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
     * Same columns, aliases and joins as the query above, but it filters by user instead of role.
     * It returns the links between one user and one contributor that match the given validity
     * flag. The role is not part of the filter, so a user who holds several roles for the same
     * contributor yields one row per role, not a single row.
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

}
