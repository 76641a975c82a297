package com.welvenex.arc.biz.mngr;
import com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc;
import com.welvenex.arc.biz.dao.OracleCorrOtroRegistroDAO;
import com.welvenex.arc.biz.dao.OracleCorrRegistroTp2DAO;
import com.welvenex.arc.biz.model.CorrOtroRegistroVO;
import com.welvenex.arc.biz.model.CorrRegistroTp2VO;
import com.welvenex.arc.biz.r1747.model.bean.DatosEscrituraArchEntrada;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT03;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT04;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT05;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT06;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT07;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT08;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT09;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT10;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT11;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT12;
import com.welvenex.arc.biz.r1747.type.TipoRegistroType;
import com.welvenex.arc.biz.roe.OracleCorrEscrituraArchivoPlanoROE;
import com.welvenex.arc.biz.roe.OracleTmpCorrErrorFase2ROE;
import com.welvenex.arc.biz.roe.OracleTmpCorrRegistroTp2ROE;
import com.welvenex.arc.biz.transfer.CorreccionCampoR1747DTO;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.util.ZipFileUtil;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public class CorreccionPnllaPorArchivoMngr
		extends CommonMngr
		implements CorreccionPnllaPorArchivoSvc
{
	
	private static final Logger logger = Logger.getLogger(CorreccionPnllaPorArchivoMngr.class.getName());

	/*****************************************************************************************************************/
	/*********************************** Mï¿½todos asociados a la fase 2 *************************************************/
	/*****************************************************************************************************************/

	@Override
	public String descargarErroresFase2(Long idTmpCorrector, boolean esCorregible)
			throws ApplicationException
	{
				
		// The corrector id is required because it selects the errors and names the output file.
		if(idTmpCorrector == null)
			throw new ApplicationException(20103);
				
		String pathPlantillaNuevoArchivo = null;	
		//consultar ruta plantilla para el archivo
		if(esCorregible)
			pathPlantillaNuevoArchivo= PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.template.xls.archivo.errores.corregibles");
		else
			pathPlantillaNuevoArchivo= PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.template.xls.archivo.errores.no.corregibles");
		
		
		// creando libro de trabajo con la plantilla usada
		POIFSFileSystem fs = null;
		HSSFWorkbook libro = null;
		String path = null;
		
		try
		{
			fs = new POIFSFileSystem(new FileInputStream(pathPlantillaNuevoArchivo));
			libro = new HSSFWorkbook(fs);
		}
		catch(FileNotFoundException e)
		{
			throw new SystemException("Se produjo un error en la carga de la plantilla para errores de archivo plano en "
					+ "con el path = [" + pathPlantillaNuevoArchivo +"]",e);
		}
		catch(IOException e)
		{
			throw new SystemException("Se produjo un error en la carga de la plantilla para errores de archivo plano en "
					+ "con el path = [" + pathPlantillaNuevoArchivo +"]",e);
		}
		
		// definiendo hoja donde se estï¿½n los resultados de la validaciï¿½n
		String nombreHoja = null;
		if(esCorregible)
			nombreHoja = PlaPropertiesConfiguration.getInstance().getValorPropiedad("nombre.hoja.errores.corregibles.xls");
		else
			nombreHoja = PlaPropertiesConfiguration.getInstance().getValorPropiedad("nombre.hoja.errores.no.corregibles.xls");
		// The sheet name comes from configuration and must match a sheet in the template,
		// otherwise hoja is null and the first createRow fails.
		HSSFSheet hoja= libro.getSheet(nombreHoja);
		HSSFRow row = null;
		HSSFCell celda =  null;
		HSSFRichTextString texto = null;
		// Row 0 is left for the template header; data starts at row 1.
		Integer fila = 1;
		Integer col = 0;
		
		// obteniendo errores de validaciï¿½n corregibles o no corregibles
		OracleTmpCorrErrorFase2ROE oracleTmpCorrErrorFase2ROE =  new OracleTmpCorrErrorFase2ROE(getConnection());
		// The flag is sent as 1 for corregible and 0 for no corregible errors of this corrector.
		Collection<CorreccionCampoR1747DTO> erroresListar = 
				oracleTmpCorrErrorFase2ROE.consultarErroresCorregiblesFase2PorIdCorrector(idTmpCorrector, esCorregible ? 1:0);
		
		// Consecutive error number shown in column 0, starting at 1 for the first error listed.
		Long numeroErrorLong = 0l;
		for(CorreccionCampoR1747DTO dto : erroresListar)
		{
			numeroErrorLong++;
			
			// col 0
			row = hoja.createRow(fila);
			celda = row.createCell(col);
			texto = new HSSFRichTextString(String.valueOf(numeroErrorLong));
			celda.setCellValue(texto);
			
			// col 1
			col++;
			celda =  row.createCell(col);
			texto = new HSSFRichTextString(dto.getTipoIdentificacion());
			celda.setCellValue(texto);
			
			// col 2
			col++;
			celda =  row.createCell(col);
			texto = new HSSFRichTextString(dto.getNumeroIdentificacion());
			celda.setCellValue(texto);
			
			// col 3
			col++;
			celda =  row.createCell(col);
			texto = new HSSFRichTextString(String.valueOf(dto.getTipoRegistro()));
			celda.setCellValue(texto);
			
			// col 4
			col++;
			celda =  row.createCell(col);
			texto = new HSSFRichTextString(String.valueOf(dto.getNumeroLinea()));
			celda.setCellValue(texto);
			
			// col 5
			col++;
			celda =  row.createCell(col);
			texto = new HSSFRichTextString(String.valueOf(dto.getPosicionInicial()));
			celda.setCellValue(texto);
			
			// col 6
			col++;
			celda =  row.createCell(col);
			texto = new HSSFRichTextString(String.valueOf(dto.getPosicionFinal()));
			celda.setCellValue(texto);
			
			// col 7
			col++;
			celda =  row.createCell(col);
			texto = new HSSFRichTextString(dto.getValorEncontrado());
			celda.setCellValue(texto);
			
			// col 8
			if(esCorregible)
			{
				// The valor sugerido column exists only for corregible errors, so the description
				// ends up in column 9 when corregible and in column 8 otherwise. The template
				// sheet headers must follow the same layout.
				col++;
				celda =  row.createCell(col);
				texto = new HSSFRichTextString(dto.getValorSugerido());
				celda.setCellValue(texto);
			}
			
			// col 8 o 9
			col++;
			celda =  row.createCell(col);
			texto = new HSSFRichTextString(dto.getDescripcionError());
			celda.setCellValue(texto);
		
			fila++;
			// Column resets for the next row; fila and col are shared across iterations, so
			// dropping this reset shifts every later row to the right.
			col = 0;
		} // fin for(CorreccionCampoR1747DTO dto : erroresListar)
		
		// Both corregible and no corregible files go to the folder configured under the
		// corregibles key; only the file name tells them apart, e.g. ERRORES_NO_CORREGIBLES_57.XLS
		// for corrector 57.
		path = PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.local.xls.archivo.errores.corregibles");
		String nombreArchivo = "ERRORES_CORREGIBLES_"+idTmpCorrector;
		if(!esCorregible)
			nombreArchivo = "ERRORES_NO_CORREGIBLES_"+idTmpCorrector;
		String nombreArchivoZip = nombreArchivo+".ZIP";
		
		//Persistiendo del archivo
		try
		{
			FileOutputStream elFichero = new FileOutputStream(path+nombreArchivo+".XLS");
			libro.write(elFichero);
			elFichero.close();
			
		} 			
		catch (Exception e) 
		{
			// A failed write is only logged; the method goes on to zip and return a path, so
			// callers cannot tell from the return value that the file is missing.
			logger.error("Error en CorreccionPnllaPorArchivoMngr.descargarErroresFase2", e);
		}

		Collection<File> files=new ArrayList<File>();
		File archivo=new File(path+nombreArchivo+".XLS");
		files.add(archivo);
		File zipFile=new File(path+nombreArchivoZip);
		try 
		{
			ZipFileUtil.dozipWrite(files, zipFile,"");
		} 
		catch (Exception e) 
		{
			// The zip failure is swallowed, so the method still deletes the XLS and returns the
			// zip path whether or not the zip was created.
			e.getStackTrace();
		}
		// The XLS only exists to be packed into the zip; after this only the zip remains in the
		// local folder.
		archivo.delete();

		return zipFile.getAbsolutePath();
	}
	
	@Override
	public PagedTableDTO<CorreccionCampoR1747DTO> consultarErroresNoCorregiblesFase2(CorreccionCampoR1747DTO correccionCampoR1747DTO, 
			Integer regPorPagina, Integer numPagina)
			throws ApplicationException
	{
		PagedTableDTO<CorreccionCampoR1747DTO> pagedTable = new PagedTableDTO<CorreccionCampoR1747DTO>();
		
		OracleTmpCorrErrorFase2ROE oracleTmpCorrErrorFase2ROE = new OracleTmpCorrErrorFase2ROE(getConnection());
		
		pagedTable.addAll(oracleTmpCorrErrorFase2ROE.consultarErroresNoCorregiblesFase2(correccionCampoR1747DTO, regPorPagina,numPagina));
		pagedTable.setNumeroRegistros(oracleTmpCorrErrorFase2ROE.countConsultarErroresNoCorregiblesFase2(correccionCampoR1747DTO).intValue());
		
		return pagedTable;
	}
	
	
	@Override
	public void eliminarCotizantesCorrecciones(Collection cotizantesEliminar, Long idTmpCorrector) 
			throws ApplicationException
	{
		OracleTmpCorrRegistroTp2ROE oracleTmpCorrRegistroTp2ROE = new OracleTmpCorrRegistroTp2ROE(getConnection());
		StringBuilder cotizantes = new StringBuilder();
		
		// verificaciï¿½n minima requerida en este caso para evitar eliminar todos los cotizantes.
		OracleCorrRegistroTp2DAO oracleCorrRegistroTp2DAO = new OracleCorrRegistroTp2DAO(getConnection());
		CorrRegistroTp2VO corrRegistroTp2VO = new CorrRegistroTp2VO();
		corrRegistroTp2VO.setIdTmpCorrector(idTmpCorrector);
		long cantidadCotizantesActual = oracleCorrRegistroTp2DAO.getCountByconsultarTodoByIdTmpCorrector(corrRegistroTp2VO);
		// Refuses to remove every cotizante: when the requested count equals the current count for
		// this corrector, error 20109 is raised and nothing is deleted. The check compares sizes
		// only, so a collection with duplicate ids or ids from another corrector can still pass or
		// fail against this count.
		if(cantidadCotizantesActual == cotizantesEliminar.size())
		{
			throw new ApplicationException(20109);
		}
		// fin de verificaciï¿½n minima requerida en este caso para evitar eliminar todos los cotizantes.
		
		
		// armado de cadena con los identificadores de cotizantes a eliminar.
		for(Long idRegistro : (Collection<Long>)cotizantesEliminar)
		{
			if(cotizantes.length()>0)
				cotizantes.append(",");
			cotizantes.append(idRegistro);
		} // fin for(Long idRegistro : (Collection<Long>)cotizantesEliminar)		
		
		// para evitar mandar a ejecutar consultas sql vacï¿½as!!!
		if(cotizantes.length() > 0)
		{
			//borrado de los errores que tengan el cotizante obtenido
			oracleTmpCorrRegistroTp2ROE.eliminarErroresFase2Cotizantes(cotizantes.toString());
			//borrado de los cotizantes obtenidos
			oracleTmpCorrRegistroTp2ROE.eliminarCotizantes(cotizantes.toString());
		}
	}
	
	
	@Override
	public DatosEscrituraArchEntrada consultarDatosCreacionArchivoPlano(Long idTmpCorrector) 
			throws ApplicationException
	{
		PlanillaVO planillaVO = null;
		
		OracleCorrEscrituraArchivoPlanoROE oracleCorrEscrituraArchivoPlanoROE = new OracleCorrEscrituraArchivoPlanoROE(getConnection());
		// A corrector without a planilla leaves planillaVO null, and the type 03 lookup then
		// fails.
		planillaVO = oracleCorrEscrituraArchivoPlanoROE.consultarIdTmpPlanillaPorIdCorrector(idTmpCorrector);
		
		// Tipos de registros
		// 01
		OracleCorrOtroRegistroDAO oracleCorrOtroRegistroDAO =  new OracleCorrOtroRegistroDAO(getConnection());
		CorrOtroRegistroVO corrOtroRegistroVO = new CorrOtroRegistroVO();
		corrOtroRegistroVO.setIdTmpCorrector(idTmpCorrector);
		corrOtroRegistroVO.setEstado(1);
		corrOtroRegistroVO.setTipoRegistro(TipoRegistroType.T01.getId());
		Collection<CorrOtroRegistroVO> registro01 =  oracleCorrOtroRegistroDAO.findconsultarTodoByIdTmpCorrectorAceptadoTpRegistro(corrOtroRegistroVO);
		
		// 02
		OracleCorrRegistroTp2DAO oracleCorrRegistroTp2DAO =  new OracleCorrRegistroTp2DAO(getConnection());
		OracleTmpCorrRegistroTp2ROE oracleTmpCorrRegistroTp2ROE = new OracleTmpCorrRegistroTp2ROE(getConnection());
		CorrRegistroTp2VO corrRegistroTp2VO = new CorrRegistroTp2VO();
		corrRegistroTp2VO.setIdTmpCorrector(idTmpCorrector);
		// The cotizante count excludes tipo de cotizante 40, while registrosTp2 below holds every
		// type 2 record, so the count passed to the writer can be smaller than the number of
		// records written.
		long cantidadRegistrosTp2 = oracleTmpCorrRegistroTp2ROE.getCountByconsultarTodoByIdTmpCorrectorDiferenteTipoCot40(corrRegistroTp2VO);
		Collection<CorrRegistroTp2VO> registrosTp2 = oracleCorrRegistroTp2DAO.findconsultarTodoByIdTmpCorrector(corrRegistroTp2VO);
		
		// 03
		Collection<PlanillaRegT03> registros3 = oracleCorrEscrituraArchivoPlanoROE.consultarRegistrosTipo3(planillaVO.getIdSoiPlanilla());
		
		// 04
		Collection<PlanillaRegT04> registros4 = oracleCorrEscrituraArchivoPlanoROE.consultarRegistrosTipo4(planillaVO.getIdSoiPlanilla());
		
		//5
		Collection<PlanillaRegT05> registros5 = oracleCorrEscrituraArchivoPlanoROE.consultarRegistrosTipo5(planillaVO.getIdSoiPlanilla());
				
		//6
		Collection<PlanillaRegT06> registros6 = oracleCorrEscrituraArchivoPlanoROE.consultarRegistrosTipo6(planillaVO.getIdSoiPlanilla());
				
		//7
		Collection<PlanillaRegT07> registros7 = oracleCorrEscrituraArchivoPlanoROE.consultarRegistrosTipo7(planillaVO.getIdSoiPlanilla());
				
		//8
		Collection<PlanillaRegT08> registros8 = oracleCorrEscrituraArchivoPlanoROE.consultarRegistrosTipo8(planillaVO.getIdSoiPlanilla());
				
		//9
		Collection<PlanillaRegT09> registros9 = oracleCorrEscrituraArchivoPlanoROE.consultarRegistrosTipo9(planillaVO.getIdSoiPlanilla());
				
		//10
		Collection<PlanillaRegT10> registros10 = oracleCorrEscrituraArchivoPlanoROE.consultarRegistrosTipo10(planillaVO.getIdSoiPlanilla());
				
		//11
		Collection<PlanillaRegT11> registros11 = oracleCorrEscrituraArchivoPlanoROE.consultarRegistrosTipo11(planillaVO.getIdSoiPlanilla());
						
		//12
		PlanillaRegT12 reg = oracleCorrEscrituraArchivoPlanoROE.consultarRegistroTipo12(planillaVO.getIdSoiPlanilla());
		
		// creando e inicializando objeto paquete de datos para la creaciï¿½n del archivo.
		DatosEscrituraArchEntrada datosEscrituraArchEntrada = new DatosEscrituraArchEntrada();
		datosEscrituraArchEntrada.setCantidadCotizantes(cantidadRegistrosTp2);
		datosEscrituraArchEntrada.setIdSoiPlanilla(planillaVO.getIdSoiPlanilla());
		datosEscrituraArchEntrada.setUrlArchivoPlano(planillaVO.getArchivoPlano());
		
		// Only the first type 01 record with estado 1 is used. The cast requires the DAO to return
		// an ArrayList, and an empty result makes get(0) throw instead of yielding a null registro
		// 1.
		datosEscrituraArchEntrada.setRegistro1(((ArrayList<CorrOtroRegistroVO>)registro01).get(0));
		datosEscrituraArchEntrada.setRegistros2(registrosTp2);
		datosEscrituraArchEntrada.setRegistros3(registros3);
		datosEscrituraArchEntrada.setRegistros4(registros4);
		datosEscrituraArchEntrada.setRegistros5(registros5);
		datosEscrituraArchEntrada.setRegistros6(registros6);
		datosEscrituraArchEntrada.setRegistros7(registros7);
		datosEscrituraArchEntrada.setRegistros8(registros8);
		datosEscrituraArchEntrada.setRegistros9(registros9);
		datosEscrituraArchEntrada.setRegistros10(registros10);
		datosEscrituraArchEntrada.setRegistros11(registros11);
		datosEscrituraArchEntrada.setRegistro12(reg);
				
		return datosEscrituraArchEntrada;
	}
}
