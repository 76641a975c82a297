package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.transfer.PlanillaReporteCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaReporteDTO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Stored Procedure del reporte de planillas en Oracle.
 *
 */
public class OracleAlmacenadoReportePlanillaSTP {

    /**
     * Logger por defecto para la clase
     */
    private static final Logger logger = Logger.getLogger(OracleAlmacenadoReportePlanillaSTP.class.getName());

    /**
     * Conection.
     */
    private Connection connection;

    /**
     * Oracle query para llamar el procedimiento almacenado
     **/
    private static String ORACLE_QUERY = "begin PCK_VALIDACION_PLANILLA.cargarTablaTemporal(?); end;";

    /**
     * Nombre de la estructura de datos en Oracle.
     */
    private final static String ORACLE_REC_PLANILLA_REPORTE_STRUCT = "REC_PLANILLA_REPORTE";

    /**
     * Nombre del TIPO de la estructura de datos en Oracle.
     */
    private final static String ORACLE_PLANILLA_REPORTE_STRUCT = "PLANILLA_REPORTE";

    /**
     * Nombre del TIPO de la estructura de datos en Oracle.
     */
    private final static String ORACLE_LISTA_PLANILLA_REPORTE_STRUCT = "LISTA_PLANILLAS_REPORTE";


    /**
     * Constructor por defecto.
     *
     * @param conn
     *            conexion a la base de datos.
     */
    public OracleAlmacenadoReportePlanillaSTP(Connection conn) {
        this.connection = conn;
    }

    /**
     * Ejecuta el procedimiento almacenado, se encarga de obtener los datos del Struct.
     *
     * @param planillaReporteDTO
     *            DTO con los datos
     * @throws ApplicationException
     *             e
     */
    public void ejecutarProcedimiento(PlanillaReporteDTO planillaReporteDTO) throws ApplicationException {
        // Only the statement is closed here. The connection belongs to the caller and stays open.
        OracleCallableStatement stmt = null;
        Object[] almacenado = new Object[1];
        // A null report list throws a NullPointerException before the try block, so it is not
        // wrapped in SystemException.
        Object[] listaStruct = planillaReporteDTO.getPlanilla_reporte().toArray();
        try {
            Map<String,Class<?>> map = connection.getTypeMap();

            // The type map must be set before building the descriptors and STRUCT, so the driver
            // maps the Oracle types to these DTOs.
            map.put(ORACLE_PLANILLA_REPORTE_STRUCT,
                    Class.forName(PlanillaReporteCotizanteDTO.class.getName()));

            map.put(ORACLE_REC_PLANILLA_REPORTE_STRUCT,
                    Class.forName(PlanillaReporteDTO.class.getName()));

            connection.setTypeMap(map);

            ArrayDescriptor arrayDescLista = ArrayDescriptor.createDescriptor(ORACLE_LISTA_PLANILLA_REPORTE_STRUCT, connection);
            StructDescriptor structDescRec = StructDescriptor.createDescriptor(ORACLE_REC_PLANILLA_REPORTE_STRUCT, connection);

            // The array of report rows is the only attribute of REC_PLANILLA_REPORTE; an empty
            // list still sends an empty collection.
            almacenado[0] = new ARRAY(arrayDescLista, connection, listaStruct);

            stmt = (OracleCallableStatement) connection.prepareCall(ORACLE_QUERY);
            stmt.setObject(1, new STRUCT(structDescRec, connection, almacenado));
            stmt.execute();

            logger.debug("[OracleAlmacenadoReportePlanillaSTP.ejecutarProcedimiento(planillaReporteDTO)][" + ORACLE_QUERY + "][" + planillaReporteDTO + "]");
        } catch (Exception se) {
            logger.error("[ERROR][OracleAlmacenadoReportePlanillaSTP.ejecutarProcedimiento(planillaReporteDTO)][" + ORACLE_QUERY + "][" + planillaReporteDTO + "]", se);
            // Every failure, including a missing type or class, surfaces as SystemException, so
            // callers never see the raw SQLException.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException se) {
                    logger.warn("Excepcion al cerrar CallableStatement: ", se);
                }
            }
        }
    }
}
