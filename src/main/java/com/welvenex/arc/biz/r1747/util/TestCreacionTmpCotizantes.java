/*
 * Command-line driver that parses a fixed-width payroll input file with a flatworm layout and
 * stages its contributor records in temporary storage. The T01 header record is converted into a
 * PlanillaAportanteDTO and builds the converter for the T02 detail records; each T02 record then
 * becomes a PlanillaCotizanteDTO added through AlmacenarCotizanteTmp under a fixed planilla id.
 * T01 therefore has to come before any T02. Any read or conversion failure sets a flag that stops
 * further storage, and the staged data is finalized only if the whole run had no error.
 */
package com.welvenex.arc.biz.r1747.util;

import com.welvenex.apt.biz.delegate.AportanteConsultaDG;
import com.welvenex.arc.biz.converter.PlanillaArcAportanteConverter;
import com.welvenex.arc.biz.converter.PlanillaArcCotizanteConverter;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegTAbstract;
import com.welvenex.arc.biz.r1747.type.TipoInputImplType;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.blackbear.flatworm.ConfigurationReader;
import com.blackbear.flatworm.FileFormat;
import com.blackbear.flatworm.errors.FlatwormConfigurationValueException;
import com.raltetix.exception.ApplicationException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class TestCreacionTmpCotizantes {

	/**
	 * Metodo principal de la aplicacion.<br><br>
	 * 
	 * @param args String[]
	 * @throws FlatwormConfigurationValueException
	 * @throws FileNotFoundException
	 * @throws IOException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 * @throws ApplicationException
	 */
	public static void main(String[] args) 
			throws FlatwormConfigurationValueException, FileNotFoundException, ParserConfigurationException, IOException, SAXException, ApplicationException {
		
		// These properties are set before any configuration or Coherence cache access further
		// down; tangosol.coherence.cacheconfig selects the Coherence cache configuration file.
		System.setProperty("tangosol.coherence.cacheconfig", "/projects/nuevo_soi.frontend/impl/wks.cons/res.biz.usuario/coherence-config.xml");
		System.setProperty("configRutasArchivos", "/projects/nuevo_soi.frontend/impl/wks.cons/res.biz.usuario/config-files-paths.properties");
		ConfigurationReader cfg = new ConfigurationReader();
		 
		// The loaded FileFormat describes the record layouts that the parser uses to map each line
		// to a PlanillaRegT bean.
		FileFormat ps = cfg.loadConfigurationFile(new FileInputStream("/projects/nuevo_soi.frontend/impl/wks.cons/res.biz.usuario/archivo1747-config.xml"));
		 
		ArchivoEntradaParser mn = new ArchivoEntradaParser("/home/usuario/ACCIONarreglado20091124.txt",TipoInputImplType.IO_BUFFERED_READER,ps);
		mn.inicializar();
		
		PlanillaRegTAbstract bean = null;
		PlanillaAportanteDTO encabezado = null; 
		// The contributor id, user id, file name and planilla type set here feed the T01
		// conversion and each stored T02 record.
		ArchivoEnProcesoDTO archivoDto = new ArchivoEnProcesoDTO();
		archivoDto.setIdAportante(70L);
		archivoDto.setIdSegUsuario(1L);
		archivoDto.setNombreArchivo("errores.xls");
		archivoDto.setIdSoiTpPlanillaAsociada(1);
		// Fixed planilla id under which temporary contributor rows are added, and also deleted
		// after a failed conversion.
		Long idSoiPlanilla = 3L; 
		
		AportanteConsultaDG aptMngr = new AportanteConsultaDG();
		InformacionAportantePlanillaDTO infoApoDTO = aptMngr.consultarInfoAportantePlanilla(archivoDto.getIdAportante());
		
		PlanillaArcCotizanteConverter rg02converter = null; 		
		
		AlmacenarCotizanteTmp almacenarCotizanteTmp = new AlmacenarCotizanteTmp();
		System.currentTimeMillis();
		boolean error = false;
		do{
			try{
				// A failed read sets error, which later blocks finalizarTmpCotizantePlanilla.
				bean = mn.getNextRecord();
			}catch (ApplicationException exc) {
				error = true;
			}
			
			if(bean != null){
				
				switch (bean.getTipoRegistroType()) {
					case T01: {
						// rg02converter stays null until this case runs. A T02 before any T01
						// fails inside the conversion try and is handled as a conversion error.
						encabezado = PlanillaArcAportanteConverter.convertirPlanillaRegT01(
								(PlanillaRegT01) bean, infoApoDTO, archivoDto.getIdSegUsuario(), archivoDto.getNombreArchivo(), archivoDto.getIdSoiTpPlanillaAsociada()); 
						
						// The factory is built with a null argument and chooses the validation
						// data source from the converted header.
						ValidacionArchivoDatasourceFactory dsFactory = new ValidacionArchivoDatasourceFactory(null);
						ValidacionArchivoDataSource ds = dsFactory.getValidacionArchivoDSInstance(encabezado);
						rg02converter = new PlanillaArcCotizanteConverter(encabezado, ds);
						
						break;
					}
					case T02: {
						PlanillaCotizanteDTO planillaCotizanteDTO = null; 
						try{	
							// A conversion failure marks the run as failed and deletes the
							// temporary contributor rows already staged for idSoiPlanilla.
							planillaCotizanteDTO = rg02converter.convertirPlanillaRegT02((PlanillaRegT02) bean);
						} catch (Exception ex) {
							error = true;
							almacenarCotizanteTmp.eliminarTmpCotizantePlanilla(idSoiPlanilla);
						}
						
						// error is never reset, so after the first failure no later T02 record is
						// stored.
						if (! error) {
							almacenarCotizanteTmp.adicionarTmpCotizantePlanilla(
									idSoiPlanilla, 0L, planillaCotizanteDTO, ((PlanillaRegT02) bean).getSecuencia2Type(), archivoDto);
						}
						break;
					}
					default:
						break;
				}
			}
			
		}while(bean != null);
		// Finalizes staging only when neither a read nor a conversion failed during the whole run.
		if (! error) {
			almacenarCotizanteTmp.finalizarTmpCotizantePlanilla();
		}
		
	}
	
	
}
