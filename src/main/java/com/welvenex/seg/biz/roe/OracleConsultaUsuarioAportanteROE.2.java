package com.welvenex.seg.biz.roe;

import com.welvenex.cfg.biz.type.RolType;
import com.raltetix.common.jee.persistence.CommonROE;

import java.sql.Connection;

/**
 * Holds the Oracle SQL used to look up contributor-user links, together with their contributor,
 * municipality, user and role data. Queries use named bind parameters with a colon prefix. TO_CHAR
 * in one query is Oracle-specific.
 */
public class OracleConsultaUsuarioAportanteROE extends CommonROE {

    /**
     * Joins five tables with inner joins in the WHERE clause. A link row whose municipality, role,
     * user or contributor row is missing is dropped, not returned with nulls. Several tables share
     * column names such as VIGENTE, CAUSA_FIN_VIGENCIA and NOMBRE, so every column gets an alias,
     * and suffixes 1 to 4 keep the labels apart. Renaming an alias changes the label that result
     * readers see. All four named parameters must be bound. An equality against a bound null
     * matches no row, so a null parameter returns an empty result, not an unfiltered one.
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
     * Shares the select list and join conditions of the by-state query. Here the contributor id
     * filter is replaced by the user's identification type and number. The two select lists must
     * stay column-for-column alike if the same reader maps both. One person can hold links to
     * several contributors, so this can return several rows.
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
     * The connection is passed straight to CommonROE, which runs the statements declared here.
     */
    public OracleConsultaUsuarioAportanteROE(Connection conn) {
        super(conn);
    }

    /**
     * The administrator role id is concatenated into the text, not bound, and both validity flags
     * are fixed at 1. This string is built once during class initialization, so
     * RolType.ROL_ADMINISTRADOR_APORTANTE is read then. An error there makes this class fail to
     * load. Only :idSoiAportante is left to bind. Every returned row is an active administrator
     * link of that contributor, and there may be more than one.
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
     * :PVigente appears twice. The same value filters both the link row and the user row, so no
     * call can ask for an active link of an inactive user. The e-mail parameter is compared to the
     * link's own correo column, not to the user's email column. Columns carry no aliases, so rows
     * are labelled by the bare column names. The tabs and spaces inside the fragments are only
     * whitespace to the database.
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
     * LEFT JOIN with the permission test inside ON keeps every matching user even when that user
     * lacks the given permission. In that case vigente and id_seg_permiso_usuario come back null.
     * Moving the permission condition to WHERE would drop those users and turn this into an inner
     * join. The subquery first narrows users to one account name and one validity flag.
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

}
