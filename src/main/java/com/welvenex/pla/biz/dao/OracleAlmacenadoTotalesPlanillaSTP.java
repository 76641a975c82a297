package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaTotalArpVO;
import com.welvenex.pla.biz.model.PlanillaTotalPenVO;
import com.welvenex.pla.biz.model.PlanillaTotalPfVO;
import com.welvenex.pla.biz.model.PlanillaTotalSalVO;
import com.welvenex.pla.biz.transfer.AlmacenadoTotalesDTO;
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
 * Stored Procedure del total de las planillas por subsistema en Oracle.
 *
 */
public class OracleAlmacenadoTotalesPlanillaSTP {

    /**
     * Logger por defecto para la clase
     */
    private static final Logger logger = Logger.getLogger(OracleAlmacenadoTotalesPlanillaSTP.class.getName());

    /**
     * Conection.
     */
    private Connection connection;

    /**
     * Oracle query para llamar el procedimiento almacenado
     **/
    private static String ORACLE_QUERY = "begin PCK_ALM_TOTALES.almacenar(?); end;";

    /** 
     * Nombre de la estructura de datos de totales en Oracle.
     */
    private final static String ORACLE_REC_ALM_TOTALES_STRUCT = "REC_ALM_TOTALES";
    
    /**
     * Nombre del TIPO de la estructura de datos Totales PEN en Oracle.
     */
    private final static String ORACLE_TOTAL_PEN_STRUCT = "TOTAL_PEN";   
    
    /**
     * Nombre de la estructura de datos totales PEN en Oracle.
     */
    private final static String ORACLE_LISTA_TOTALES_PEN_STRUCT = "LISTA_TOTALES_PEN";
    
    /** 
     * Nombre del TIPO de la estructura de datos Totales SAL en Oracle.
     */
    private final static String ORACLE_TOTAL_SAL_STRUCT = "TOTAL_SAL";   
    
    /**
     * Nombre de la estructura de datos totales SAL en Oracle.
     */
    private final static String ORACLE_LISTA_TOTALES_SAL_STRUCT = "LISTA_TOTALES_SAL";
    
    /** 
     * Nombre del TIPO de la estructura de datos Totales ARP en Oracle.
     */
    private final static String ORACLE_TOTAL_ARP_STRUCT = "TOTAL_ARP";   
    
    /**
     * Nombre de la estructura de datos totales ARP en Oracle.
     */
    private final static String ORACLE_LISTA_TOTALES_ARP_STRUCT = "LISTA_TOTALES_ARP";
    
    /** 
     * Nombre del TIPO de la estructura de datos Totales PF en Oracle.
     */
    private final static String ORACLE_TOTAL_PF_STRUCT = "TOTAL_PF";   
    
    /**
     * Nombre de la estructura de datos totales PF en Oracle.
     */
    private final static String ORACLE_LISTA_TOTALES_PF_STRUCT = "LISTA_TOTALES_PF";

    /**
     * Constructor por defecto.
     *
     * @param conn
     *            conexion a la base de datos.
     */
    public OracleAlmacenadoTotalesPlanillaSTP(Connection conn) {
        this.connection = conn;
    }

    /**
     * Ejecuta el procedimiento almacenado, se encarga de obtener los totales del Struct.
     *
     * @param almacenadoTotalesDTO
     *            DTO con los datos
     * @throws ApplicationException
     *             e
     */
    public void ejecutarProcedimiento(AlmacenadoTotalesDTO almacenadoTotalesDTO) throws ApplicationException {
        OracleCallableStatement stmt = null;
        // The attribute order must match REC_ALM_TOTALES: pension, health, risks, parafiscales.
        Object[] almacenadoTotalesType = new Object[4];
        // Each of the four lists must be non-null; a null one throws before the try block and
        // skips the error log.
        Object[] totalesPen = almacenadoTotalesDTO.getTotalesPension().toArray();
        Object[] totalesSal = almacenadoTotalesDTO.getTotalesSalud().toArray();
        Object[] totalesArp = almacenadoTotalesDTO.getTotalesRiesgos().toArray();
        Object[] totalesPf = almacenadoTotalesDTO.getTotalesParafiscales().toArray();
        
        try {
            
            // The type map is changed on the caller's connection and stays there after this method
            // returns.
            Map<String,Class<?>> map = connection.getTypeMap();
            //Mapeando a pension
            map.put(ORACLE_TOTAL_PEN_STRUCT, 
            		Class.forName(PlanillaTotalPenVO.class.getName()));
            //Mapeando a salud
            map.put(ORACLE_TOTAL_SAL_STRUCT, 
            		Class.forName(PlanillaTotalSalVO.class.getName()));
            //Mapeando a ARP
            map.put(ORACLE_TOTAL_ARP_STRUCT, 
            		Class.forName(PlanillaTotalArpVO.class.getName()));
            //Mapeando a parafiscales
            map.put(ORACLE_TOTAL_PF_STRUCT, 
            		Class.forName(PlanillaTotalPfVO.class.getName()));
            //Mapeando a totales
            map.put(ORACLE_REC_ALM_TOTALES_STRUCT, 
                    Class.forName(AlmacenadoTotalesDTO.class.getName()));

            // All five mappings are installed at once, before any descriptor is created.
            connection.setTypeMap(map);

            // Each collection type needs its own descriptor, because each holds a different
            // element struct.
            ArrayDescriptor arrayDescTotalPen =
                    ArrayDescriptor.createDescriptor(ORACLE_LISTA_TOTALES_PEN_STRUCT, connection);
            ArrayDescriptor arrayDescTotalSal = 
            		ArrayDescriptor.createDescriptor(ORACLE_LISTA_TOTALES_SAL_STRUCT, connection);
            ArrayDescriptor arrayDescTotalArp = 
            		ArrayDescriptor.createDescriptor(ORACLE_LISTA_TOTALES_ARP_STRUCT, connection);
            ArrayDescriptor arrayDescTotalPf = 
            		ArrayDescriptor.createDescriptor(ORACLE_LISTA_TOTALES_PF_STRUCT, connection);
            StructDescriptor structDescAlmTotales = 
            		StructDescriptor.createDescriptor(ORACLE_REC_ALM_TOTALES_STRUCT, connection);

            // The array index sets the attribute position inside the struct, so reordering these
            // lines swaps subsystem totals.
            almacenadoTotalesType[0] = new ARRAY(arrayDescTotalPen, connection, totalesPen);
            almacenadoTotalesType[1] = new ARRAY(arrayDescTotalSal, connection, totalesSal);
            almacenadoTotalesType[2] = new ARRAY(arrayDescTotalArp, connection, totalesArp);
            almacenadoTotalesType[3] = new ARRAY(arrayDescTotalPf, connection, totalesPf);

            stmt = (OracleCallableStatement) connection.prepareCall(ORACLE_QUERY);
            // The procedure receives a single struct, so all four subsystems are stored in one
            // call.
            stmt.setObject(1, new STRUCT(structDescAlmTotales, connection, almacenadoTotalesType));
            stmt.execute();

            logger.debug("[OracleAlmacenadoTotalesPlanillaSTP.ejecutarProcedimiento(AlmacenadoTotalesDTO)][" 
            		+ ORACLE_QUERY + "][" + almacenadoTotalesDTO + "]");
        } catch (Exception se) {
            logger.error("[ERROR][OracleAlmacenadoTotalesPlanillaSTP.ejecutarProcedimiento(AlmacenadoTotalesDTO)][" 
            		+ ORACLE_QUERY + "][" + almacenadoTotalesDTO + "]", se);
            // Any failure, including descriptor or class lookup, is rethrown as SystemException
            // with code 0.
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
