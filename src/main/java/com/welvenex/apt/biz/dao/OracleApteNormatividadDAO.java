package com.welvenex.apt.biz.dao;

import com.raltetix.common.jee.persistence.CommonDAO;

import java.sql.Connection;

import org.apache.log4j.Logger;

/**
 * Holds the SQL for SOI_APTE_NORMATIVIDAD, which links an aportante, a normatividad and a filial
 * over a period of validity. All statements use named :parameter binds, which CommonDAO resolves.
 */
public class OracleApteNormatividadDAO extends CommonDAO {

    /**
     * Diferentes SQL utilizados para operar sobre SOI_APTE_NORMATIVIDAD
     */
    private static final String SQL_INS = "INSERT INTO SOI_APTE_NORMATIVIDAD (CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, ID_SOI_NORMATIVIDAD, ID_SOI_APORTANTE, ID_SOI_FILIAL,ID_SOI_APTE_NORMATIVIDAD) VALUES (:causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :idSoiNormatividad, :idSoiAportante,:idSoiFilial,SEQ_SOI_APTE_NORMATIVIDAD.NEXTVAL)";
    /**
     * Rewrites every column, not only the ones that changed. A caller that leaves a field unset
     * writes null over the stored value. ID_SOI_FILIAL must be sent again, or it is cleared.
     */
    private static final String SQL_UPD_BY_PK = "UPDATE SOI_APTE_NORMATIVIDAD SET CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, ID_SOI_NORMATIVIDAD = :idSoiNormatividad, ID_SOI_APORTANTE = :idSoiAportante,ID_SOI_FILIAL=:idSoiFilial WHERE ID_SOI_APTE_NORMATIVIDAD = :idSoiApteNormatividad";
    /**
     * Uses an inner join with SOI_APORTANTE and SOI_NORMATIVIDAD. A row whose aportante or
     * normatividad is missing from those tables does not come back, so it looks the same as "not
     * found". Columns that share a name across the tables get the suffixes 1 and 2 (for example
     * vigente, vigente1, vigente2) so the row mapper can tell them apart. ID_SOI_FILIAL has no
     * table prefix, so it must stay unique among the three tables, or Oracle rejects the column as
     * ambiguous.
     */
    private static final String SQL_SEL_BY_PK = "SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APTE_NORMATIVIDAD.VIGENTE vigente, SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, SOI_APORTANTE.IP_MODIFICACION ipModificacion, SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_APORTANTE.IP_CREACION ipCreacion, SOI_APORTANTE.FECHA_CREACION fechaCreacion, SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension, SOI_APORTANTE.TELEFONO telefono, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_NORMATIVIDAD.VIGENTE vigente2, SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_NORMATIVIDAD.DESCRIPCION descripcion, SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, SOI_NORMATIVIDAD.NOMBRE nombre1, SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1,ID_SOI_FILIAL idSoiFilial,SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre FROM SOI_APTE_NORMATIVIDAD, SOI_APORTANTE, SOI_NORMATIVIDAD WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD = :idSoiApteNormatividad ";
    /**
     * Returns every normatividad of one aportante whose VIGENTE equals the bound value. An empty
     * result means there are no rows in that state. The binds here are upper case,
     * :ID_SOI_APORTANTE and :VIGENTE, unlike the camelCase names used in the other statements, so
     * callers must pass these exact keys.
     */
    private static final String SQL_SEL_PORAPORTANTEVIGENCIA = "SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APTE_NORMATIVIDAD.VIGENTE vigente, SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, SOI_APORTANTE.IP_MODIFICACION ipModificacion, SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_APORTANTE.IP_CREACION ipCreacion, SOI_APORTANTE.FECHA_CREACION fechaCreacion, SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension, SOI_APORTANTE.TELEFONO telefono, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_NORMATIVIDAD.VIGENTE vigente2, SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_NORMATIVIDAD.DESCRIPCION descripcion, SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, SOI_NORMATIVIDAD.NOMBRE nombre1, SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1, ID_SOI_FILIAL idSoiFilial,SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre FROM SOI_APTE_NORMATIVIDAD, SOI_APORTANTE, SOI_NORMATIVIDAD WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = :ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.VIGENTE = :VIGENTE ";
    /**
     * Adds a filter on ID_SOI_NORMATIVIDAD to the query above. Nothing in this statement limits
     * the result to one row per filial, so the same aportante and normatividad can return several
     * rows, one for each ID_SOI_FILIAL.
     */
    private static final String SQL_SEL_PORAPORTANTENORMATIVIDADVIGENCIA = "SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APTE_NORMATIVIDAD.VIGENTE vigente, SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, SOI_APORTANTE.IP_MODIFICACION ipModificacion, SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_APORTANTE.IP_CREACION ipCreacion, SOI_APORTANTE.FECHA_CREACION fechaCreacion, SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension, SOI_APORTANTE.TELEFONO telefono, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_NORMATIVIDAD.VIGENTE vigente2, SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_NORMATIVIDAD.DESCRIPCION descripcion, SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, SOI_NORMATIVIDAD.NOMBRE nombre1, SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1, ID_SOI_FILIAL idSoiFilial,SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre FROM SOI_APTE_NORMATIVIDAD, SOI_APORTANTE, SOI_NORMATIVIDAD WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = :ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.VIGENTE = :VIGENTE AND SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD=:ID_SOI_NORMATIVIDAD";
    /**
     * Closes every still-active row for one aportante and one normatividad, across all filiales,
     * because ID_SOI_FILIAL is not part of the WHERE clause. The row is closed by setting VIGENTE
     * to :vigente, and :vigenteConsulta picks which rows match. These are two separate parameters,
     * so the new value and the filter value can differ.
     */
    private static final String SQL_UPD_MARCARFINVIGENCIAAPORTANTES = "UPDATE SOI_APTE_NORMATIVIDAD SET VIGENTE = :vigente, FECHA_FIN_VIGENCIA = :fechaFinVigencia, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_MODIFICACION = :ipModificacion WHERE ID_SOI_APORTANTE = :id_soi_aportante AND VIGENTE = :vigenteConsulta AND ID_SOI_NORMATIVIDAD = :idSoiNormatividad";
    /**
     * Works like the statement above, but also filters on ID_SOI_FILIAL. Only the row for that one
     * filial is closed. Binding a null :idSoiFilial matches no rows, because in SQL a column
     * compared with = NULL is never true.
     */
    private static final String SQL_UPD_MARCARFINVIGENCIAAPORTANTEFILIAL = "UPDATE SOI_APTE_NORMATIVIDAD SET VIGENTE = :vigente, FECHA_FIN_VIGENCIA = :fechaFinVigencia, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_MODIFICACION = :ipModificacion WHERE ID_SOI_APORTANTE = :id_soi_aportante AND VIGENTE = :vigenteConsulta AND ID_SOI_NORMATIVIDAD = :idSoiNormatividad AND ID_SOI_FILIAL = :idSoiFilial";
    // The IN list and its closing parenthesis are appended by the caller.
    private static final String SQL_UPD_MARCARFINVIGENCIANOINCLUIDOARCHIVO = "UPDATE SOI_APTE_NORMATIVIDAD SET VIGENTE = :vigente, FECHA_FIN_VIGENCIA = :fechaFinVigencia, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_MODIFICACION = :ipModificacion WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD in (";
    /**
     * Shared by every instance, and named after this class so its output can be filtered on its
     * own.
     */
    private static final Logger logger = Logger
            .getLogger(OracleApteNormatividadDAO.class.getName());

    /**
     * DAO Constructor.
     *
     * @param conn:conection
     *            provider object
     */
    public OracleApteNormatividadDAO(Connection conn) {
        // The given connection is passed to CommonDAO, and every statement in this class runs on
        // it. Transaction boundaries belong to whoever supplies the connection.
        super(conn);
    }

}
