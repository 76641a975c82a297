package com.welvenex.seg.biz.roe;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

/**
 * Runs the Oracle query that finds a user's links to an employer, with the related
 * role, municipality and contact data, and binds the query parameters.
 */
public class OracleConsultaUsuarioAportanteROE extends CommonROE {

    private static final Logger logger = Logger.getLogger(OracleConsultaUsuarioAportanteROE.class.getName());

    /**
     * Returns every link between one user and one employer whose VIGENTE column equals the value
     * given in the argument, each with its role, municipality, user and employer data. It needs
     * the employer id, user id and vigente value set on the argument. It returns an empty
     * collection, never null, when no row matches. A SQLException comes back as a SystemException,
     * not an ApplicationException.
     */
    public Collection<AportanteUsuarioVO> findconsultarAportanteUsuarioPorIdUsuarioYIdAportante(AportanteUsuarioVO aportanteUsuarioVO) throws ApplicationException{

        PreparedStatement ps = null;
        ResultSet rst = null;
        Collection<AportanteUsuarioVO> aportanteUsuarioVOFound = new ArrayList<AportanteUsuarioVO>();
        AportanteUsuarioVO aportanteUsuarioVOElement = null;

        try{
            Connection conn = getConnection();
            // The joins sit in the WHERE clause, so they are inner joins: a link row whose
            // municipality, role, user or employer row is absent is silently left out. Several
            // tables share column names, so the suffixes 1 to 4 on the aliases keep every alias
            // unique. For example, vigente is the link's own flag and vigente1 is the employer's.
            // The named placeholders must match the names bound in the bind method.
            ps =  conn.prepareStatement("SELECT SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, SOI_APORTANTE_USUARIO.CORREO correo, SOI_APORTANTE_USUARIO.CELULAR celular, SOI_APORTANTE_USUARIO.EXTENSION extension, SOI_APORTANTE_USUARIO.TELEFONO telefono, SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APORTANTE_USUARIO.VIGENTE vigente, SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension1, SOI_APORTANTE.TELEFONO telefono1, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_MUNICIPIO.VIGENTE vigente2, SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, SOI_MUNICIPIO.NOMBRE nombre1, SOI_MUNICIPIO.CODIGO codigo, SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1, SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3, SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3, SEG_USUARIO.VIGENTE vigente3, SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, SEG_USUARIO.SAL sal, SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, SEG_USUARIO.CONTRASENA contrasena, SEG_USUARIO.CUENTA cuenta, SEG_USUARIO.ESTADO estado, SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO.EMAIL email, SEG_USUARIO.APELLIDO2 apellido2, SEG_USUARIO.APELLIDO1 apellido1, SEG_USUARIO.NOMBRE2 nombre2, SEG_USUARIO.NOMBRE1 nombre11, SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4, SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4, SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, SEG_ROL.VIGENTE vigente4, SEG_ROL.ID_SEG_APLICACION idSegAplicacion, SEG_ROL.OBSERVACIONES observaciones, SEG_ROL.DESCRIPCION descripcion, SEG_ROL.ID_SEG_ROL idSegRol1 FROM SOI_APORTANTE_USUARIO, SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO, SEG_ROL WHERE SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = :PidSoiAportante AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = :PidSegUsuario AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente ");
            // Parameters must be bound before executeQuery, since every placeholder is required in
            // the filter.
            bindSelectStatementconsultarAportanteUsuarioPorIdUsuarioYIdAportante(ps,aportanteUsuarioVO);

            rst = ps.executeQuery();

            // Duplicate links for the same user and employer are all returned, one element per
            // row, in the order the database returns them, because the query has no ORDER BY.
            while (rst.next()) { 

                // A new object per row keeps the elements from sharing state; reusing one instance
                // would make every element hold the last row.
                aportanteUsuarioVOElement =  new AportanteUsuarioVO();

                buildVOForSelects(rst,aportanteUsuarioVOElement);

                aportanteUsuarioVOFound.add(aportanteUsuarioVOElement);

            }

            // This is logged only after all rows are read, so a failed query never produces this
            // debug entry. The argument is appended through its string form.
            logger.debug("[OracleAportanteUsuarioDAO.findconsultarAportanteUsuarioPorIdUsuarioYIdAportante(AportanteUsuarioVO)]" + "[" + "SELECT SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, SOI_APORTANTE_USUARIO.CORREO correo, SOI_APORTANTE_USUARIO.CELULAR celular, SOI_APORTANTE_USUARIO.EXTENSION extension, SOI_APORTANTE_USUARIO.TELEFONO telefono, SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APORTANTE_USUARIO.VIGENTE vigente, SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension1, SOI_APORTANTE.TELEFONO telefono1, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_MUNICIPIO.VIGENTE vigente2, SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, SOI_MUNICIPIO.NOMBRE nombre1, SOI_MUNICIPIO.CODIGO codigo, SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1, SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3, SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3, SEG_USUARIO.VIGENTE vigente3, SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, SEG_USUARIO.SAL sal, SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, SEG_USUARIO.CONTRASENA contrasena, SEG_USUARIO.CUENTA cuenta, SEG_USUARIO.ESTADO estado, SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO.EMAIL email, SEG_USUARIO.APELLIDO2 apellido2, SEG_USUARIO.APELLIDO1 apellido1, SEG_USUARIO.NOMBRE2 nombre2, SEG_USUARIO.NOMBRE1 nombre11, SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4, SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4, SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, SEG_ROL.VIGENTE vigente4, SEG_ROL.ID_SEG_APLICACION idSegAplicacion, SEG_ROL.OBSERVACIONES observaciones, SEG_ROL.DESCRIPCION descripcion, SEG_ROL.ID_SEG_ROL idSegRol1 FROM SOI_APORTANTE_USUARIO, SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO, SEG_ROL WHERE SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = :PidSoiAportante AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = :PidSegUsuario AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente " + "]" + "[" + aportanteUsuarioVO + "]");

            return aportanteUsuarioVOFound;

        } catch (SQLException se) {

            // The full query text and the argument are logged with the cause before wrapping, so
            // the context survives even if callers drop the wrapped cause.
            logger.error("[ERROR]" + "[OracleAportanteUsuarioDAO.findconsultarAportanteUsuarioPorIdUsuarioYIdAportante(AportanteUsuarioVO)]" + "[" + "SELECT SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, SOI_APORTANTE_USUARIO.CORREO correo, SOI_APORTANTE_USUARIO.CELULAR celular, SOI_APORTANTE_USUARIO.EXTENSION extension, SOI_APORTANTE_USUARIO.TELEFONO telefono, SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APORTANTE_USUARIO.VIGENTE vigente, SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension1, SOI_APORTANTE.TELEFONO telefono1, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_MUNICIPIO.VIGENTE vigente2, SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, SOI_MUNICIPIO.NOMBRE nombre1, SOI_MUNICIPIO.CODIGO codigo, SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1, SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3, SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3, SEG_USUARIO.VIGENTE vigente3, SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, SEG_USUARIO.SAL sal, SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, SEG_USUARIO.CONTRASENA contrasena, SEG_USUARIO.CUENTA cuenta, SEG_USUARIO.ESTADO estado, SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO.EMAIL email, SEG_USUARIO.APELLIDO2 apellido2, SEG_USUARIO.APELLIDO1 apellido1, SEG_USUARIO.NOMBRE2 nombre2, SEG_USUARIO.NOMBRE1 nombre11, SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4, SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4, SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, SEG_ROL.VIGENTE vigente4, SEG_ROL.ID_SEG_APLICACION idSegAplicacion, SEG_ROL.OBSERVACIONES observaciones, SEG_ROL.DESCRIPCION descripcion, SEG_ROL.ID_SEG_ROL idSegRol1 FROM SOI_APORTANTE_USUARIO, SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO, SEG_ROL WHERE SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = :PidSoiAportante AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = :PidSegUsuario AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente " + "]" + "[" + aportanteUsuarioVO + "]", se );

            // Rows gathered so far are discarded; callers get the exception and no partial list.
            throw new SystemException(0,se);

        } finally {

            // The result set is closed before its statement. Each close is guarded against null
            // because either may still be unset if preparing or executing failed.
            if (rst != null) {

                try {

                    rst.close();

                } catch(SQLException se) {

                    // A close failure is only logged at warn level, so it cannot replace the
                    // return value or the exception already in flight.
                    logger.warn(se);
                }
            }

            if (ps != null) {

                try {

                    // This close is in its own try block, so it still runs when closing the result
                    // set has failed.
                    ps.close();

                } catch(SQLException se) {

                    logger.warn(se);
                }
            }
        }       
    }

    /**
     * Binds the three named parameters of the query from the argument. The names must match the
     * placeholders in the SQL, without the leading colon, or the driver rejects the bind.
     */
    private void bindSelectStatementconsultarAportanteUsuarioPorIdUsuarioYIdAportante(PreparedStatement ps,AportanteUsuarioVO aportanteUsuarioVO) throws SQLException {

        // Binding by name needs the Oracle driver's statement type. If the connection hands out
        // any other PreparedStatement implementation, this cast throws ClassCastException before
        // anything is bound.
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;

        // The employer id and the user id are bound as longs, and the vigente value below as an
        // int, matching the getter types used here.
        stm.setLongAtName("PidSoiAportante", aportanteUsuarioVO.getIdSoiAportante());
        stm.setLongAtName("PidSegUsuario", aportanteUsuarioVO.getIdSegUsuario());
        // The filter uses plain equality on VIGENTE, so only rows holding exactly this value come
        // back.
        stm.setIntAtName("PVigente", aportanteUsuarioVO.getVigente());

    }
}
