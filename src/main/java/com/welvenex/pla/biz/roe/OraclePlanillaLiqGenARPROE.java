package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.transfer.AdministrarPlanillaLiqGenARPDTO;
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
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

/**
 * Implementacion del ROE para consultar la Planilla Arp generada
 * 
 */

public class OraclePlanillaLiqGenARPROE extends CommonROE {

    /**
     * Instancia del log
     */
    private static final Logger logger = Logger.getLogger(OracleConsultaPlanillaAportanteNoIDROE.class.getName());

    /**
     * Constructor con la conexion especifica
     * 
     * @param conn
     *            conexion especifica
     */
    public OraclePlanillaLiqGenARPROE(Connection conn) {
        // The connection is passed to CommonROE, and getConnection later returns it for every
        // query in this class.
        super(conn);
    }

    /**
     * Inicio define los StringBuilder sentencias SQL
     */
    private final StringBuilder SQL_CONSULTA = new StringBuilder().append(
            "select planilla.id_soi_planilla idSoiPlanilla, \n").append(
            "\t\tplanilla.dias_mora diasMora, \n").append(
            "\t\tplanilla.tasa_mora tasaMora, \n").append(
            "\t\tplanilla.valor_mora valorMora, \n").append(
            "\t\tplanillaTotalARP.Id_Soi_Planilla_Total_Arp idSoiPlanillaTotalARP, \n").append(
            "\t\tplanillaTotalARP.Id_Soi_Administradora idSoiAdministradora, \n").append(
            "\t\tplanillaTotalARP.Codigo_Administradora codigoAdministradora, \n").append(
            "\t\tplanillaTotalARP.Numero_Identificacion numeroIdentificacionAdmin, \n").append(
            "\t\tadministradora.nombre nombreAdministradora, \n").append(
            "\t\tadministradora.nombre_mostrar nombreMostrarAdministradora, \n").append(
            "\t\tplanillaTotalARP.Numero_Autorizacion_Inc numeroAutorizacionInc, \n").append(
            "\t\tplanillaTotalARP.Valor_Autorizacion_Inc valorAutorizacionInc, \n").append(
            "\t\tplanillaTotalARP.Valor_Aportes_Otros valorAportesOtros, \n").append(
            "\t\tplanillaTotalARP.Valor_Cotizacion_Oblg valorCotizacionObligatoria, \n").append(
            "\t\tplanillaTotalARP.Numero_Afiliados numeroAfiliados, \n").append(
            "\t\tplanillaTotalARP.Valor_Neto_Aportes valorNetoAportes, \n").append(
            "\t\tplanillatotalARP.Mora_Cotizacion_Oblg moraCotizacionOblig, \n").append(
            "\t\tplanillaTotalARP.Subtotal_Aporte_Coti subtotalAporteCoti, \n").append(
            "\t\tplanillaTotalARP.Numero_Planilla_Saf numeroPlanillaSAF, \n").append(
            "\t\tplanillaTotalARP.Valor_Planilla_Saf valorPlanillaSAF, \n").append(
            "\t\tplanillaTotalARP.Valor_Frp valorFRP, \n").append(
            "\t\tplanillaTotalARP.Valor_Total_Pago valorTotalPago \n").append(
            "from soi_planilla planilla, \n").append(
            "\t  soi_planilla_total_arp planillaTotalARP, \n").append(
            "\t  soi_administradora administradora \n").append(
            "where planilla.id_soi_planilla =  planillaTotalARP.Id_Soi_Planilla  and planilla.vigente=1  \n").append(
            "\t   and administradora.id_soi_administradora = planillaTotalARP.Id_Soi_Administradora \n");

    /**
     * Sintaxis que incluye el principio de la paginacion
     */
    private final StringBuilder SQL_CONSULTA_UP = new StringBuilder().append("select idSoiPlanilla, \n").append(
            "\t\tdiasMora, \n").append("\t\ttasaMora, \n").append("\t\tvalorMora, \n").append(
            "\t\tidSoiPlanillaTotalARP, \n").append("\t\tidSoiAdministradora, \n").append(
            "\t\tcodigoAdministradora, \n").append("\t\tnumeroIdentificacionAdmin, \n").append(
            "\t\tnombreAdministradora, \n").append("\t\tnombreMostrarAdministradora, \n").append(
            "\t\tnumeroAutorizacionInc, \n").append("\t\tvalorAutorizacionInc, \n").append(
            "\t\tvalorAportesOtros, \n").append("\t\tvalorCotizacionObligatoria, \n").append("\t\tnumeroAfiliados, \n")
            .append("\t\tvalorNetoAportes, \n").append("\t\tmoraCotizacionOblig, \n").append(
                    "\t\tsubtotalAporteCoti, \n").append("\t\tnumeroPlanillaSAF, \n").append(
                    "\t\tvalorPlanillaSAF, \n").append("\t\tvalorFRP, \n").append("\t\tvalorTotalPago \n").append(
                    "from ( select rownum rn, \n").append("\t\tidSoiPlanilla, \n").append("\t\tdiasMora, \n").append(
                    "\t\ttasaMora, \n").append("\t\tvalorMora, \n").append("\t\tidSoiPlanillaTotalARP, \n").append(
                    "\t\tidSoiAdministradora, \n").append("\t\tcodigoAdministradora, \n").append(
                    "\t\tnumeroIdentificacionAdmin, \n").append("\t\tnombreAdministradora, \n").append(
                    "\t\tnombreMostrarAdministradora, \n").append("\t\tnumeroAutorizacionInc, \n").append(
                    "\t\tvalorAutorizacionInc, \n").append("\t\tvalorAportesOtros, \n").append(
                    "\t\tvalorCotizacionObligatoria, \n").append("\t\tnumeroAfiliados, \n").append(
                    "\t\tvalorNetoAportes, \n").append("\t\tmoraCotizacionOblig, \n").append(
                    "\t\tsubtotalAporteCoti, \n").append("\t\tnumeroPlanillaSAF, \n").append(
                    "\t\tvalorPlanillaSAF, \n").append("\t\tvalorFRP, \n").append("\t\tvalorTotalPago \n").append(
                    "from (");

    /**
     * Sintaxis que incluye el final de la paginacion
     */
    private final StringBuilder SQL_CONSULTA_DOWN = new StringBuilder().append(
            ")b where rownum <= :regFinal) where rn >= :regInicial ");

    /**
     * This count must keep the same tables and join conditions as SQL_CONSULTA, including
     * vigente=1, and it gets the same optional filter. If they drift apart, the total no longer
     * matches the rows that the paged query returns.
     */
    private final StringBuilder SQL_CONSULTA_COUNT = new StringBuilder().append("select count(1) \n").append(
            "from soi_planilla planilla, \n").append("\t  soi_planilla_total_arp planillaTotalARP, \n").append(
            "\t  soi_administradora administradora \n").append(
            "where planilla.id_soi_planilla =  planillaTotalARP.Id_Soi_Planilla and planilla.vigente=1 \n").append(
            "\t   and administradora.id_soi_administradora = planillaTotalARP.Id_Soi_Administradora \n");

    /**
     * Fin define los StringBuilder sentencias SQL
     */

    /**
     * Realiza una consulta paginada, filtrando opcionalmente por id de planilla.
     * 
     * @param administrarPlanillaLiqGenARPDTO
     *            informacion dto transporte
     * @param numPagina
     *            en que pagina se encuentra
     * @param regPagina
     *            cuantos registros se necesitan
     * @return lista pagina consultada
     * @throws ApplicationException
     *             si el parametro es nulo o los parametros de paginacion son invalidos.
     * @throws SystemException
     *             si ocurre una exception SQL
     * 
     */
    public Collection<AdministrarPlanillaLiqGenARPDTO> consultaLiquidacionARP(
            AdministrarPlanillaLiqGenARPDTO administrarPlanillaLiqGenARPDTO, Integer numPagina, Integer regPagina
            ) throws ApplicationException {

        // revisar si es necesario hacer las validaciones del objeto de transporte

        Collection<AdministrarPlanillaLiqGenARPDTO> collection = null;
        AdministrarPlanillaLiqGenARPDTO adminPlanillaLiqARP = null;
        boolean existeFiltroPlanilla = false;

        OraclePreparedStatement ps = null;

        ResultSet rst = null;
        Connection conn = null;
        StringBuilder sqlTmp = null; // Sentencia sql temporal

        // Se valida si es nulo el objeto de transporte
        if (administrarPlanillaLiqGenARPDTO == null) {
            throw new ApplicationException(PlanillaValidadorExceptionCodes.FILTRO_LIG_GEN_ARP_NULL); // Error, parametro nulo o vacio
        }

        // Se valida si los parametros de paginacion son nulos
        if (numPagina == null || regPagina == null) {
            // Both paging values are required. A null for either one stops the method before any
            // SQL is built.
            throw new ApplicationException(1001); // Parametros de paginacion invalidos - numPagina y/o regPagina son nulos
        }

        // Se validan los parametros de paginacion
        if (numPagina.intValue() < 0 || regPagina.intValue() < 0) {
            // Only negative values are rejected here, so zero passes this check.
            throw new ApplicationException(1002); // Parametros de paginacion invalidos
        }

        sqlTmp = new StringBuilder();
        sqlTmp.append(SQL_CONSULTA);

        // se concatenan los filtros de busqueda
        if (administrarPlanillaLiqGenARPDTO.getIdSoiPlanilla() != null) {
            // Each filter begins with "and" because the base query already ends inside a where
            // clause. It is appended before the paging tail is added, so it narrows the rows
            // before they are numbered.
            sqlTmp.append(" and planillaTotalARP.Id_Soi_Planilla = :PIdSoiPlanilla \n");
            // The flag records that the :PIdSoiPlanilla placeholder is in the text, so the value
            // is bound only when the placeholder exists.
            existeFiltroPlanilla = true;
        }

        try {
            // The connection comes from CommonROE and is not closed in this method. Only the
            // result set and the statement are closed below.
            conn = getConnection();

            StringBuilder sentence = new StringBuilder();
            // The order must stay as it is: the paging head, then the filtered and ordered base
            // query, then the paging tail. The middle layer numbers rows with rownum and keeps those up to
            // regFinal. The outer layer then keeps rn from regInicial on.
            sentence.append(SQL_CONSULTA_UP);
            sentence.append(sqlTmp);
            sentence.append(" order by planillaTotalARP.Id_Soi_Planilla_Total_Arp \n");

            // Se concatena el paginador
            sentence.append(SQL_CONSULTA_DOWN);

            // sentencia preparada incrementada
            ps = (OraclePreparedStatement) conn.prepareStatement(sentence.toString());

            // Se cambian los valores por los nuevos valores adicionados

            if (existeFiltroPlanilla) {
                // The Long is unboxed here. The null check above ensures it only runs when an id
                // was given.
                ps.setLongAtName("PIdSoiPlanilla", administrarPlanillaLiqGenARPDTO.getIdSoiPlanilla());
            }

            // Número de fila final
            int regFinal = numPagina.intValue() * regPagina.intValue();

            // Número de fila inicial (rownum empieza en 1)
            int regInicial = (regPagina.intValue() * (numPagina.intValue() - 1)) + 1;

            // Se conoce el numero de la pagina final y su indice inicial segun su numero de pagina
            ps.setIntAtName("regFinal", regFinal);
            // The names bound here must match the :regFinal and :regInicial placeholders in
            // SQL_CONSULTA_DOWN, or the statement fails when it runs.
            ps.setIntAtName("regInicial", regInicial);

            // Inicio de la ejecucion de la sentencia
            rst = ps.executeQuery();
            // Fin de la ejecucion de la sentencia

            collection = new ArrayList<AdministrarPlanillaLiqGenARPDTO>();

            // When there are no rows, the method returns an empty list, not null.
            while (rst.next()) {
                adminPlanillaLiqARP = new AdministrarPlanillaLiqGenARPDTO();

                // Every row is mapped by the same helper, so the column aliases in the queries
                // must match the names read in bindInformacionPlanillaLiqARP.
                adminPlanillaLiqARP = bindInformacionPlanillaLiqARP(rst);
                collection.add(adminPlanillaLiqARP);
            }

        } catch (SQLException se) {

            // Error, excepcion de acceso a la base de datos
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {

            // Se cierra el SqlResulset
            if (rst != null) {
                // A failure to close is only logged. This keeps it from replacing the result or
                // the SystemException thrown above.
                try {
                    rst.close();
                } catch (SQLException se) {
                    logger.warn(se);
                }
            }
            // Se cierra el SqlStatement
            if (ps != null) {
                // The statement is closed after the result set, in the reverse order of opening.
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn(se);
                }
            }
        }

        return collection;

    }

    
    /**
     * Realiza una consulta sin paginar, filtrando opcionalmente por id de planilla.
     * 
     * @param administrarPlanillaLiqGenARPDTO
     *            informacion dto transporte
     * @return lista consultada
     * @throws ApplicationException
     *             si el parametro es nulo.
     * @throws SystemException
     *             si ocurre una exception SQL
     * 
     */
    public Collection<AdministrarPlanillaLiqGenARPDTO> consultaLiquidacionARP(
            AdministrarPlanillaLiqGenARPDTO administrarPlanillaLiqGenARPDTO
            ) throws ApplicationException {

        // revisar si es necesario hacer las validaciones del objeto de transporte

        Collection<AdministrarPlanillaLiqGenARPDTO> collection = null;
        AdministrarPlanillaLiqGenARPDTO adminPlanillaLiqARP = null;
        boolean existeFiltroPlanilla = false;

        OraclePreparedStatement ps = null;

        ResultSet rst = null;
        Connection conn = null;
        StringBuilder sqlTmp = null; // Sentencia sql temporal

        // Se valida si es nulo el objeto de transporte
        if (administrarPlanillaLiqGenARPDTO == null) {
            throw new ApplicationException(PlanillaValidadorExceptionCodes.FILTRO_LIG_GEN_ARP_NULL); // Error, parametro nulo o vacio
        }

        sqlTmp = new StringBuilder();
        sqlTmp.append(SQL_CONSULTA);

        // se concatenan los filtros de busqueda
        if (administrarPlanillaLiqGenARPDTO.getIdSoiPlanilla() != null) {
            // This filter has the same meaning as the one in the paged query. It is bound under
            // the same name, :PIdSoiPlanilla.
            sqlTmp.append("\tand planillaTotalARP.Id_Soi_Planilla = :PIdSoiPlanilla \n");
            existeFiltroPlanilla = true;
        }

        try {
            // This is the unpaged variant. It runs the base query alone and returns every matching
            // row in a single list.
            conn = getConnection();

            StringBuilder sentence = new StringBuilder();
            sentence.append(sqlTmp);

            // sentencia preparada incrementada
            ps = (OraclePreparedStatement) conn.prepareStatement(sentence.toString());

            // Se cambian los valores por los nuevos valores adicionados

            if (existeFiltroPlanilla) {
                ps.setLongAtName("PIdSoiPlanilla", administrarPlanillaLiqGenARPDTO.getIdSoiPlanilla());
            }

            // Inicio de la ejecucion de la sentencia
            rst = ps.executeQuery();
            // Fin de la ejecucion de la sentencia

            collection = new ArrayList<AdministrarPlanillaLiqGenARPDTO>();

            // An empty result gives an empty list, not null.
            while (rst.next()) {
                adminPlanillaLiqARP = new AdministrarPlanillaLiqGenARPDTO();

                adminPlanillaLiqARP = bindInformacionPlanillaLiqARP(rst);
                collection.add(adminPlanillaLiqARP);
            }

        } catch (SQLException se) {

            // Error, excepcion de acceso a la base de datos
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {

            // Se cierra el SqlResulset
            if (rst != null) {
                // A close failure is logged so that it does not hide the outcome of the query.
                try {
                    rst.close();
                } catch (SQLException se) {
                    logger.warn(se);
                }
            }
            // Se cierra el SqlStatement
            if (ps != null) {
                try {
                    // The statement is closed last. The connection is left open for its owner.
                    ps.close();
                } catch (SQLException se) {
                    logger.warn(se);
                }
            }
        }

        return collection;

    }


    /**
     * Cuenta los registros de la consulta, filtrando opcionalmente por id de planilla.
     */
    public Long consultaLiquidacionARPCount(AdministrarPlanillaLiqGenARPDTO administrarPlanillaLiqGenARPDTO
            ) throws ApplicationException {

        // revisar si es necesario hacer las validaciones del objeto de transporte

        boolean existeFiltroPlanilla = false;

        OraclePreparedStatement ps = null;

        ResultSet rst = null;
        Connection conn = null;
        StringBuilder sqlTmp = null; // Sentencia sql temporal

        // Se valida si es nulo el objeto de transporte
        if (administrarPlanillaLiqGenARPDTO == null) {
            throw new ApplicationException(PlanillaValidadorExceptionCodes.FILTRO_LIG_GEN_ARP_NULL); // Error, parametro nulo o vacio
        }

        sqlTmp = new StringBuilder();
        sqlTmp.append(SQL_CONSULTA_COUNT);

        // se concatenan los filtros de busqueda
        if (administrarPlanillaLiqGenARPDTO.getIdSoiPlanilla() != null) {
            // This keeps the count filtered in the same way as the queries whose rows it totals.
            sqlTmp.append("\tand planillaTotalARP.Id_Soi_Planilla = :PIdSoiPlanilla \n");
            existeFiltroPlanilla = true;
        }

        try {
            conn = getConnection();

            // sentencia preparada incrementada
            ps = (OraclePreparedStatement) conn.prepareStatement(sqlTmp.toString());

            // Se cambian los valores por los nuevos valores adicionados

            if (existeFiltroPlanilla) {
                // The value is bound only when the filter text was appended above.
                ps.setLongAtName("PIdSoiPlanilla", administrarPlanillaLiqGenARPDTO.getIdSoiPlanilla());
            }

            // Inicio de la ejecucion de la sentencia
            rst = ps.executeQuery();
            // Fin de la ejecucion de la sentencia

            if (rst.next()) {
                // count(1) with no group by returns exactly one row, so this is the normal path.
                // Zero matches yield 0 from this row.
                return rst.getLong(1);
            }

            // This fallback is reached only if the result set comes back with no row.
            return java.lang.Long.valueOf(0);

        } catch (SQLException se) {

            // Error, excepcion de acceso a la base de datos
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {

            // Se cierra el SqlResulset
            if (rst != null) {
                // Close failures are logged so that the count already returned is kept.
                try {
                    rst.close();
                } catch (SQLException se) {
                    logger.warn(se);
                }
            }
            // Se cierra el SqlStatement
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn(se);
                }
            }
        }
    }

    // Utilitarios de enlace union de datos

    /**
     * Utilitario, crea un llenado una fila.
     */
    private AdministrarPlanillaLiqGenARPDTO bindInformacionPlanillaLiqARP(ResultSet rst) throws SQLException {

        // Each call builds a new object, so the rows in the list never share state.
        AdministrarPlanillaLiqGenARPDTO informacion = null;

        informacion = new AdministrarPlanillaLiqGenARPDTO();

        // getLong and getInt return 0 for SQL NULL, so a null numeric column shows up as 0 in the
        // DTO.
        informacion.setIdSoiPlanilla(rst.getLong("idSoiPlanilla"));
        informacion.setDiasMora(rst.getLong("diasMora"));

        // getBigDecimal returns null for SQL NULL, so callers must handle null amounts and rates.
        informacion.setTasaMora(rst.getBigDecimal("tasaMora"));

        informacion.setValorMora(rst.getBigDecimal("valorMora"));
        informacion.setIdSoiPlanillaTotalARP(rst.getLong("idSoiPlanillaTotalARP"));

        // This column is read as an int, unlike the other identifiers, which are read as long.
        informacion.setIdSoiAdministradora(rst.getInt("idSoiAdministradora"));
        // Text columns keep SQL NULL as a Java null.
        informacion.setCodigoAdministradora(rst.getString("codigoAdministradora"));
        informacion.setNumeroIdentificacionAdmin(rst.getString("numeroIdentificacionAdmin"));
        informacion.setNombreAdministradora(rst.getString("nombreAdministradora"));
        informacion.setNombreMostrarAdministradora(rst.getString("nombreMostrarAdministradora"));
        informacion.setNumeroAutorizacionInc(rst.getString("numeroAutorizacionInc"));
        informacion.setValorAutorizacionInc(rst.getBigDecimal("valorAutorizacionInc"));
        informacion.setValorAportesOtros(rst.getBigDecimal("valorAportesOtros"));
        informacion.setValorCotizacionObligatoria(rst.getBigDecimal("valorCotizacionObligatoria"));
        // The number of affiliates is read as a long, so a missing value becomes 0.
        informacion.setNumeroAfiliados(rst.getLong("numeroAfiliados"));
        informacion.setValorNetoAportes(rst.getBigDecimal("valorNetoAportes"));
        informacion.setMoraCotizacionOblig(rst.getBigDecimal("moraCotizacionOblig"));
        informacion.setSubtotalAporteCoti(rst.getBigDecimal("subtotalAporteCoti"));
        informacion.setNumeroPlanillaSAF(rst.getString("numeroPlanillaSAF"));
        informacion.setValorPlanillaSAF(rst.getBigDecimal("valorPlanillaSAF"));
        informacion.setValorFRP(rst.getBigDecimal("valorFRP"));
        informacion.setValorTotalPago(rst.getBigDecimal("valorTotalPago"));

        return informacion;
    }

}
