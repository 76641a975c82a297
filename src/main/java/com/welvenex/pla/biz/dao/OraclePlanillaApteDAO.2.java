package com.welvenex.pla.biz.dao;
import com.raltetix.common.jee.persistence.CommonDAO;

import java.sql.Connection;

/**
 * Data access for SOI_PLANILLA_APTE, holding the SQL text for reading, updating, paging and
 * counting aportante rows of a planilla.
 */
public class OraclePlanillaApteDAO extends CommonDAO {

    /**
     * Passes the caller's connection to CommonDAO. This class never opens or closes the
     * connection, so the caller keeps ownership of it.
     */
    public OraclePlanillaApteDAO(Connection conn) {
        super(conn);
    }

    /**
     * Reads every column of SOI_PLANILLA_APTE for one planilla. ID_SOI_PLANILLA is not the table
     * key, so the query can return any number of rows, including none. The aliases set the names
     * of the result columns. They match the aliases in the paged query, so rows from either query
     * carry the same column names.
     */
    private static final String SQL_SEL_PLANILLASAPORTANTEPORPLANILLA = "SELECT "
            + "SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, "
            + "SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, "
            + "SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, "
            + "SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, "
            + "SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, "
            + "SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, "
            + "SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, "
            + "SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, "
            + "SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, "
            + "SOI_PLANILLA_APTE.IP_CREACION ipCreacion, "
            + "SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, "
            + "SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, "
            + "SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, "
            + "SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, "
            + "SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, "
            + "SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, "
            + "SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, "
            + "SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, "
            + "SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, "
            + "SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, "
            + "SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, "
            + "SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, "
            + "SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, "
            + "SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, "
            + "SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, "
            + "SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, "
            + "SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, "
            + "SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, "
            + "SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, "
            + "SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, "
            + "SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, "
            + "SOI_PLANILLA_APTE.FAX fax, "
            + "SOI_PLANILLA_APTE.EXTENSION extension, "
            + "SOI_PLANILLA_APTE.TELEFONO telefono, "
            + "SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, "
            + "SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, "
            + "SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, "
            + "SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, "
            + "SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, "
            + "SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, "
            + "SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, "
            + "SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, "
            + "SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, "
            + "SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, "
            + "SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, "
            + "SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, "
            + "SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, "
            + "SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, "
            + "SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, "
            + "SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte "
            + "FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA = :idSoiPlanilla ";

    /**
     * Writes APORTANTE_LEY1429 and APORTANTE_LEY1607 together for a single row, keyed by
     * ID_SOI_PLANILLA_APTE. Both values are overwritten on every call, so a caller that means to
     * change only one flag must still bind the current value of the other. If no row has that key,
     * the statement updates nothing.
     */
    private static final String SQL_UPD_BY_PK_LEY_1607 = "UPDATE SOI_PLANILLA_APTE SET APORTANTE_LEY1429 =:aportanteLey1429,"
            + " APORTANTE_LEY1607 =:aportanteLey1607 WHERE ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte";
   
    /**
     * Pages rows with the usual Oracle ROWNUM pattern in three layers. The innermost select
     * filters on ID_SOI_PLANILLA_APTE and gives each column a camelCase alias. The outer layers
     * can only refer to the columns by those aliases. The middle layer keeps rows up to the first
     * positional parameter (the upper bound) and stores ROWNUM as rn. The outer layer drops rows
     * up to the second parameter (the lower bound). The row number has to be captured as rn in the
     * middle layer because a direct "ROWNUM > n" test in Oracle never matches any row. For pages
     * of 10, page 3 binds 30 then 20 and returns rows 21 to 30. The named parameter
     * :idSoiPlanillaApte comes before the two positional ones in the text, and the upper bound is
     * written before the lower bound. Any change to the column list has to be made in all three
     * layers with the same aliases.
     */
    private static final String SQL_SEL_PAG_CONSULTARPLANILLAAPTEPAGINADO = "SELECT repCztesMultiples, validacionPlanilla, aportanteLey1429, aportanteLey1607, codClaseAportante, idSoiClaseAportante, ipModificacion, fechaModificacion, "
                                                        						+ "usuarioModificacion, ipCreacion, fechaCreacion, usuarioCreacion, codFormaPresentacionVal, idSoiFormaPresentacionVal, digitoVerificacionApte, "
                                                        						+ "idSoiTpIdentApte, numeroIdentApte, codigoTpIdentApte, nombreAportante, idSoiAportante, idSoiTpPagadorPension, "
                                                        						+ "fechaFinAccion, fechaInicioAccion, codTpAccion, idSoiTpAccion, rlSegundoApellido, rlPrimerApellido, rlSegundoNombre, "
                                                        						+ "rlPrimerNombre, rlNroIdentificacion, rlCodTpIdentificacion, fax, extension, telefono, codActividadEcon, idSoiActividadEcon, "
                                                        						+ "codMunicipio, idSoiMunicipio, codDepartamento, idSoiDepartamento, dirCorrespondencia, "
                                                        						+ "codTpPersona, codTpEmpresa, idSoiTpEmpresa, codTpAportante, idSoiTpAportante, codFormaPresentacion, idSoiFormaPresentacion, idSoiPlanilla, idSoiPlanillaApte "
                                                        						+ "FROM ( "
                                                        						+ "SELECT rownum rn, repCztesMultiples, validacionPlanilla, aportanteLey1429, aportanteLey1607, codClaseAportante, idSoiClaseAportante, ipModificacion, fechaModificacion, "
                                                        						+ "usuarioModificacion, ipCreacion, fechaCreacion, usuarioCreacion, codFormaPresentacionVal, idSoiFormaPresentacionVal, digitoVerificacionApte, "
                                                        						+ "idSoiTpIdentApte, numeroIdentApte, codigoTpIdentApte, nombreAportante, idSoiAportante, idSoiTpPagadorPension, "
                                                        						+ "fechaFinAccion, fechaInicioAccion, codTpAccion, idSoiTpAccion, rlSegundoApellido, rlPrimerApellido, rlSegundoNombre, "
                                                        						+ "rlPrimerNombre, rlNroIdentificacion, rlCodTpIdentificacion, fax, extension, telefono, codActividadEcon, idSoiActividadEcon, "
                                                        						+ "codMunicipio, idSoiMunicipio, codDepartamento, idSoiDepartamento, dirCorrespondencia, "
                                                        						+ "codTpPersona, codTpEmpresa, idSoiTpEmpresa, codTpAportante, idSoiTpAportante, codFormaPresentacion, idSoiFormaPresentacion, idSoiPlanilla, idSoiPlanillaApte "
                                                        					  	+ "FROM (" 
                        																+ " SELECT SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, "
                                                        						+ "SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, "
                                                        						+ "SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, "
                                                        						+ "SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, "
                                                        						+ "SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, "
                                                        						+ "SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, "
                                                        						+ "SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, "
                                                        						+ "SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, "
                                                        						+ "SOI_PLANILLA_APTE.IP_CREACION ipCreacion, "
                                                        						+ "SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, "
                                                        						+ "SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, "
                                                        						+ "SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, "
                                                        						+ "SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, "
                                                        						+ "SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, "
                                                        						+ "SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, "
                                                        						+ "SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, "
                                                        						+ "SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, "
                                                        						+ "SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, "
                                                        						+ "SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, "
                                                        						+ "SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, "
                                                        						+ "SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, "
                                                        						+ "SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, "
                                                        						+ "SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, "
                                                        						+ "SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, "
                                                        						+ "SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, "
                                                        						+ "SOI_PLANILLA_APTE.FAX fax, "
                                                        						+ "SOI_PLANILLA_APTE.EXTENSION extension, "
                                                        						+ "SOI_PLANILLA_APTE.TELEFONO telefono, "
                                                        						+ "SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, "
                                                        						+ "SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, "
                                                        						+ "SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, "
                                                        						+ "SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, "
                                                        						+ "SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, "
                                                        						+ "SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, "
                                                        						+ "SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, "
                                                        						+ "SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte "
                                                        						+ "FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte " 
                                                        						+ " ) b "
                                                        					    + "WHERE rownum <= ?"
                                                        						+ ") WHERE rn > ?";
    
	/**
	 * Counts the rows that the paged query pages through, so it uses the same WHERE condition on
	 * ID_SOI_PLANILLA_APTE. If that filter changes in the paged query, change it here too, or the
	 * total will not match the pages.
	 */
	private static final String SQL_SEL_PAG_COUNT_CONSULTARPLANILLAAPTEPAGINADO = "SELECT COUNT(1) FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte";

}
