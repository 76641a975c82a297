package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaVO;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

/**
 * Reads and writes the flat file of a SOI_PLANILLA row; every query here only sees rows with
 * VIGENTE=1.
 */
public class OraclePlanillaDAO extends CommonDAO{
	private static final Logger logger = Logger.getLogger(OraclePlanillaDAO.class.getName());
	
    /**
     * The named placeholder is bound with setLongAtName, which needs the Oracle statement type
     * rather than plain JDBC.
     */
    private static final StringBuilder SQL_CONSULTAR_ARCHIVO_PLANO =
        new StringBuilder()
                    .append(" SELECT ARCHIVO_PLANO, ARCHIVO_PLANO_BLOB FROM SOI_PLANILLA ")
                    .append(" WHERE ID_SOI_PLANILLA = :id_soi_planilla  AND VIGENTE=1 ");
    /**
     * Uses positional parameters: 1 is the BLOB stream, 2 is the ID_SOI_PLANILLA key.
     */
    private static final StringBuilder SQL_UPDATE_ARCHIVO=
    new StringBuilder()
    .append(" UPDATE SOI_PLANILLA SET ARCHIVO_PLANO_BLOB =? ")
    .append(" WHERE ID_SOI_PLANILLA = ?  AND VIGENTE=1");

	
	/*
	 * Método para consultar el archivo Plano y generarlo en la ruta almacenada
	 */
	public void consultarArchivoPlano(Long idSoiPlanilla) {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Blob blob = null;
		String pathNombre = null;

		try {
			// A null id is logged and the method returns without touching the database or the file
			// system.
			if (idSoiPlanilla == null) {
				logger.error("El idSoiPlanilla enviado para " +
						"OraclePlanillaDAO.consultarArchivoPlano es nulo.");
				return;
			}

			Connection conn = getConnection();

			// The cast is needed for setLongAtName, so this only works with the Oracle JDBC
			// driver.
			ps = (OraclePreparedStatement) conn
					.prepareStatement(SQL_CONSULTAR_ARCHIVO_PLANO.toString());
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			rst = ps.executeQuery();

			// Every matching row is written to the path stored in its own ARCHIVO_PLANO column; if
			// two rows share a path, the last one read wins.
			while (rst.next()) {
				blob = rst.getBlob("ARCHIVO_PLANO_BLOB");
				pathNombre = rst.getString("ARCHIVO_PLANO");
				// Rows with a null BLOB are skipped and no file is created for them.
				if (blob != null){
					generarArchivoAlmacenadoEnBlob(blob, idSoiPlanilla, pathNombre);
				}
			}
		} catch (Exception se) {
			// This also catches IO and substring errors from writing the file, so they reach the
			// caller as SystemException with code 0.
			throw new SystemException(0, se);
		} finally {
			// The result set is closed before its statement; close failures are only logged so
			// they don't hide the original exception.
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
	 * Escribe el contenido del blob en el archivo indicado por pathNombre.
	 * 
	 * @param blob
	 * @param idSoiPlanilla
	 * @param pathNombre
	 * @throws Exception
	 */
    private void generarArchivoAlmacenadoEnBlob(Blob blob, Long idSoiPlanilla, String pathNombre) throws Exception{
        InputStream is = blob.getBinaryStream();  
        String extension = "";
    	// pathNombre must be non-null and at least three characters long, or substring throws.
    	// Only the last three characters are compared, so "datos.txt" and "datostxt" both take the
    	// text route, while "datos.csv" is copied byte for byte.
    	extension = pathNombre.substring(pathNombre.length()-3);
        
        
        if (extension.equalsIgnoreCase("TXT")){              
	        if (is != null){
				Writer writer = new StringWriter();
                // The target file is created or truncated here, before any data is read from the
                // BLOB.
                BufferedWriter out = new BufferedWriter(new FileWriter(pathNombre));
                char[] buffer = new char[1024];
                
                try {
                    // Bytes are decoded with the platform default charset and written back with
                    // FileWriter's default charset. The whole content is held in memory before
                    // anything is written to the file.
                    Reader reader = new BufferedReader(
                        new InputStreamReader(is));
                    int n;
                    while ((n = reader.read(buffer)) != -1) {
				        writer.write(buffer, 0, n);
				    }
				    // The file receives the text in a single write, after the BLOB has been fully
				    // read.
				    out.write(writer.toString());
				}finally{
					if (is != null){
						try {
							is.close();
						} catch (Exception e) {
							logger.error("Error al cerrar archivo -- blob" + pathNombre,e);
						}
					}
					if (out != null){
						try {
							out.close();
						} catch (Exception e) {
							logger.error("Error al cerrar archivo" + pathNombre,e);
						}
					}
				}
	        }
		}
        else
        {           
        	FileOutputStream fos = null;
    		File archivoGenerado = null;
    		try {
    			archivoGenerado = new File(pathNombre);
    			// Existing files at pathNombre are overwritten. Bytes are copied unchanged in
    			// chunks of up to 1024, so a 2500-byte BLOB takes reads of 1024, 1024 and 452.
    			fos = new FileOutputStream(archivoGenerado);
    			byte[] b =new byte[1024];
    			int leidos;
    			while ((leidos = is.read(b))!=-1){
    				fos.write(b, 0, leidos);		
    			}
    		} finally {
    			if (fos != null){
    				try {
    					fos.close();
    				} catch (Exception e) {
    					logger.error("Error al cerrar archivo" + archivoGenerado,e);
    				}
    			}
    		}        }        
    }
    
    /**
	 * @param idPlanilla primaryKey 
	 * @param is contenido del archivo plano
     * @return flag de confirmación
     * @throws ApplicationException 
	 */
    public boolean ingresarArchivoPlano(Long idPlanilla, InputStream is) 
    		throws ApplicationException {

		OraclePreparedStatement stm = null;
		boolean bReturn = false;
		
		try {
			// Returns false without opening a statement when either argument is null.
			if (idPlanilla == null || is == null) {
				return false;
			}
			Connection conn = getConnection();

			stm = (OraclePreparedStatement) conn
					.prepareStatement(SQL_UPDATE_ARCHIVO.toString());
			// The driver reads the stream while execute runs. This method never closes it, so the
			// caller still owns it.
			stm.setBinaryStream(1, is);
			stm.setLong(2, idPlanilla);
			
			// execute() returns true only when the first result is a ResultSet. For this UPDATE it
			// gives false whether or not a row matched, and the update count is not read.
			bReturn = stm.execute();

			logger.debug(new StringBuilder()
					.append("[ingresarArchivoPlano(Long idPlanilla,InputStream is)][")
					.append(SQL_UPDATE_ARCHIVO)
					.append("][")
					.append(""));
			return bReturn;
			
		} catch (Exception se) {
			logger.error(new StringBuilder()
				.append("[ingresarArchivoPlano(Long idPlanilla,InputStream is)][")
				.append(SQL_UPDATE_ARCHIVO)
				.append("][")
				.append(""), se);
			throw new SystemException(0,se);
		} finally {
			// Close errors are only logged, so a successful update still returns normally.
			if (stm != null) {
				try {
					stm.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	
	}

	/**
	 * Find and return list of planillas Ach.
	 * @param planillaVO PlanillaVO.
	 * @return Collection of PlanillaVO
	 * @throws ApplicationException
	 */
	public Collection<PlanillaVO> findconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(PlanillaVO planillaVO)
			throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaVO> planillaVOFound = new ArrayList<PlanillaVO>();
		try {
			Connection conn = getConnection();

			// The same SQL text is repeated in the debug and error logs below. Any change to the
			// query must be copied there, or the logs will show a statement that was never run.
			ps = conn.prepareStatement(
					"SELECT SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PLANILLA.CALCULAR_MORA calcularMora,SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, SOI_PLANILLA.IP_MODIFICACION ipModificacion, SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA.FECHA_CREACION fechaCreacion, SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, SOI_PLANILLA.VALOR_MORA valorMora, SOI_PLANILLA.TASA_MORA tasaMora, SOI_PLANILLA.DIAS_MORA diasMora, SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, SOI_PLANILLA.IVA_COMISION ivaComision, SOI_PLANILLA.COMISION comision, SOI_PLANILLA.ID_FILIAL idFilial, SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, SOI_PLANILLA.ID_ESTADO idEstado, SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, SOI_PLANILLA.CODIGO_FILIAL codigoFilial, SOI_PLANILLA.VALOR_TOTAL valorTotal, SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, SOI_PLANILLA.MODALIDAD modalidad, SOI_PLANILLA.PERIODO_OTROS periodoOtros, SOI_PLANILLA.PERIODO_SALUD periodoSalud, SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, SOI_PLANILLA.SECUENCIA secuencia, SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA.IP_CREACION ipCreacion, SOI_PLANILLA.USUARIO_CREACION usuarioCreacion FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA = :PidSoiPlanillaUnificada and VIGENTE=1");
			// The named parameter :PidSoiPlanillaUnificada is filled from planillaVO by this
			// helper, not in this method.
			bindSelectStatementconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(ps, planillaVO);

			rst = ps.executeQuery();

			while (rst.next()) {
				PlanillaVO planillaVOElement = new PlanillaVO();
				// Each row gets its own PlanillaVO, so later changes to one element never affect
				// another.
				buildVOForSelects(rst, planillaVOElement);
				planillaVOFound.add(planillaVOElement);
			}
			logger.debug(new StringBuilder()
					.append("[OraclePlanillaDAO.findconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(PlanillaVO)][")
					.append("SELECT SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PLANILLA.CALCULAR_MORA calcularMora,SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, SOI_PLANILLA.IP_MODIFICACION ipModificacion, SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA.FECHA_CREACION fechaCreacion, SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, SOI_PLANILLA.VALOR_MORA valorMora, SOI_PLANILLA.TASA_MORA tasaMora, SOI_PLANILLA.DIAS_MORA diasMora, SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, SOI_PLANILLA.IVA_COMISION ivaComision, SOI_PLANILLA.COMISION comision, SOI_PLANILLA.ID_FILIAL idFilial, SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, SOI_PLANILLA.ID_ESTADO idEstado, SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, SOI_PLANILLA.CODIGO_FILIAL codigoFilial, SOI_PLANILLA.VALOR_TOTAL valorTotal, SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, SOI_PLANILLA.MODALIDAD modalidad, SOI_PLANILLA.PERIODO_OTROS periodoOtros, SOI_PLANILLA.PERIODO_SALUD periodoSalud, SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, SOI_PLANILLA.SECUENCIA secuencia, SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA.IP_CREACION ipCreacion, SOI_PLANILLA.USUARIO_CREACION usuarioCreacion FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA = :PidSoiPlanillaUnificada and VIGENTE=1")
					.append("][")
					.append(planillaVO)
					.append("]").toString());
			return planillaVOFound;
		} catch (SQLException se) {
			logger.error(new StringBuilder()
					.append("[ERROR][OraclePlanillaDAO.findconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(PlanillaVO)][")
					.append("SELECT SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PLANILLA.CALCULAR_MORA calcularMora,SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, SOI_PLANILLA.IP_MODIFICACION ipModificacion, SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA.FECHA_CREACION fechaCreacion, SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, SOI_PLANILLA.VALOR_MORA valorMora, SOI_PLANILLA.TASA_MORA tasaMora, SOI_PLANILLA.DIAS_MORA diasMora, SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, SOI_PLANILLA.IVA_COMISION ivaComision, SOI_PLANILLA.COMISION comision, SOI_PLANILLA.ID_FILIAL idFilial, SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, SOI_PLANILLA.ID_ESTADO idEstado, SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, SOI_PLANILLA.CODIGO_FILIAL codigoFilial, SOI_PLANILLA.VALOR_TOTAL valorTotal, SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, SOI_PLANILLA.MODALIDAD modalidad, SOI_PLANILLA.PERIODO_OTROS periodoOtros, SOI_PLANILLA.PERIODO_SALUD periodoSalud, SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, SOI_PLANILLA.SECUENCIA secuencia, SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA.IP_CREACION ipCreacion, SOI_PLANILLA.USUARIO_CREACION usuarioCreacion FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA = :PidSoiPlanillaUnificada and VIGENTE=1")
					.append("][")
					.append(planillaVO)
					.append("]")
					.toString(), se);

			throw new SystemException(0, se);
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

}
