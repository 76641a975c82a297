package com.welvenex.arc.biz.mngr;
import com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc;
import com.welvenex.arc.biz.model.CorrRegistroTp2VO;
import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.DatosEscrituraArchEntrada;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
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
import com.welvenex.arc.biz.r1747.util.ManejoCamposCorrArchivo1747;
import com.welvenex.arc.biz.roe.OracleTmpCorrErrorFase2ROE;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.pla.biz.dao.OracleTmpPlanillaDAO;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.common.util.ZipFileUtil;
import com.raltetix.exception.ApplicationException;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * Rewrites a payroll flat file from corrected records, optionally re-zips it, and stores the
 * result in the temporary payroll table. Records are written in fixed order: type 1, then types 2
 * to 11, then type 12.
 */
public class CorreccionPnllaPorArchivoMngr extends CommonMngr implements
		CorreccionPnllaPorArchivoSvc {
	
	
	//logger para la clase
	private static final Logger logger = Logger
			.getLogger(CorreccionPnllaPorArchivoMngr.class.getName());
	
	
	
	/**
	 * @see CorreccionPnllaPorArchivoSvc#crearArchivoPlanoCorregido(DatosEscrituraArchEntrada)
	 */
	@Override
	public void crearArchivoPlanoCorregido(DatosEscrituraArchEntrada datosEscrituraArchEntrada)throws ApplicationException {
		
		
		/***************************************+
		 * VARIABLES DE TRABAJO OBJETOS
		 ****************************************/
		PrintWriter salida = null;		
		PlanillaRegT02 registro2 = null;
		/***************************************+
		 * VARIABLES DE TRABAJO ESCALARES
		 ****************************************/
		Long consecutivoRegT02 = 0L;
		String urlArchivoTxt = datosEscrituraArchEntrada.getUrlArchivoPlano();		 
		boolean esArchivoZip = false;		 		
		
		// The test ignores case, but the replacements only match ".ZIP" or ".zip" exactly. The
		// text file is written under the swapped name, while getUrlArchivoPlano keeps the zip path
		// for step 12 and for reading back.
		if(urlArchivoTxt.toUpperCase().endsWith(".ZIP")){
			urlArchivoTxt = urlArchivoTxt.replace(".ZIP",".TXT");
			urlArchivoTxt = urlArchivoTxt.replace(".zip",".txt");
			esArchivoZip = true;
		}		
		
		
		/**********************************************
		 * 1. Abrir el archivo a escribir
		 **********************************************/			
		try {
			// FileWriter with no append flag truncates any existing file at this path, so a rerun
			// overwrites the previous output.
			FileWriter fw = new FileWriter(urlArchivoTxt);
			BufferedWriter bw = new BufferedWriter(fw);
	        salida = new PrintWriter(bw);
		} catch (IOException e) {
			// Nothing has been written yet if this fails, so no partial file is left to clean up.
			throw new ApplicationException(20106, e);
		} 
		
		
		/**********************************************
		 * 2. Escribir el Registro Tipo 1 (reemplazando la cantidad de cotizantes)
		 **********************************************/
		String registro1Inicio = datosEscrituraArchEntrada
				.getRegistro1().getRegistro().substring(0, 338);

		// Characters 338 to 342 (five of them) of record 1 hold the contributor count and are
		// replaced here. Everything before and after is copied unchanged.
		String registro1Fin = datosEscrituraArchEntrada
				.getRegistro1().getRegistro().substring(343);
		
		
		// Left-pads the count with zeros to five digits, e.g. 42 becomes "00042". A count with
		// five or more digits gets no padding and is written as is, so a six-digit count makes the
		// line one character longer.
		String cantidadCotizantes ="";
		int i=String.valueOf(datosEscrituraArchEntrada.getCantidadCotizantes()).length();
		for(;i<5;i++){
			cantidadCotizantes = cantidadCotizantes +"0";
		}
		cantidadCotizantes = cantidadCotizantes + String.valueOf(datosEscrituraArchEntrada.getCantidadCotizantes());
		
		
		// Every record except the last ends in CRLF, whatever the platform line separator is.
		salida.print(registro1Inicio + cantidadCotizantes + registro1Fin + "\r\n" );

	
		
		/**********************************************
		 * 3. Escribir el Registro Tipo 2
		 **********************************************/
		Collection<CorrRegistroTp2VO> registrosTp2 = datosEscrituraArchEntrada.getRegistros2();
		for (CorrRegistroTp2VO vo2 : registrosTp2) {
			// Type 2 records are renumbered 1, 2, 3 in iteration order, so gaps left by removed
			// records disappear.
			consecutivoRegT02 = consecutivoRegT02 + 1 ;
			// The record is rebuilt from the stored type 2 data, and only its sequence field is
			// replaced before writing.
			registro2 = consultarDatosCorreccionManualFase2(vo2.getRegistroTp2(), null,null);		
			// The field width is posFin + 1 - posIni, e.g. posIni 3 and posFin 7 give 5, so
			// consecutive 12 is padded to that width by rellenarCampo according to the field's
			// data type.
			registro2.getSecuencia2().setValorCrudo(ManejoCamposCorrArchivo1747.rellenarCampo(consecutivoRegT02.toString(),
					registro2.getSecuencia2().getPosFin()  + 1 - registro2.getSecuencia2().getPosIni(),
					registro2.getSecuencia2().getTipoDato()));
	
			// Type 2 lines are upper-cased after flattening. The other record types are written
			// exactly as their raw values.
			salida.print(this.aplanarRegistroTp2(registro2).toUpperCase() + "\r\n");
		}
		

		
		/**********************************************
		 * 4. Escribir el Registro Tipo 3
		 **********************************************/
		
		Collection<PlanillaRegT03> registros3 = datosEscrituraArchEntrada.getRegistros3();		
		
		for (PlanillaRegT03 reg : registros3 ) {
			
			// The fields are concatenated in file order with no separators, so each raw value must
			// already have its fixed width.
			salida.print(
					reg.getTipoRegistro().getValorCrudo() +
					reg.getSecuencia2().getValorCrudo() +
					reg.getCodAdmpension3().getValorCrudo() +
					reg.getNoIdNITAdmPension4().getValorCrudo() +
					reg.getDigitoVerAdmPension5().getValorCrudo() +					
					reg.getVlrTotalCotOblRep6().getValorCrudo() +
					reg.getVlrTotalCotVolAfiliado7().getValorCrudo() +
					reg.getVlrTotalCotAportante8().getValorCrudo() +
					reg.getVlrTotalApFondoSolPensionSubSolidaridad9().getValorCrudo() +
					reg.getVlrTotalApFondoSolPensionalSubsistencia10().getValorCrudo() +
					reg.getNoDiasMoraLiq11().getValorCrudo() +
					reg.getVlrInteresesMoraTotalCot12().getValorCrudo() +
					reg.getVlrInteresesMoraSubSolidaridad13().getValorCrudo() +
					reg.getVlrInteresesMoraSubSubsistencia14().getValorCrudo() +					
					reg.getTotalAPagarPension15().getValorCrudo() +
					reg.getTotalAflAdmPension16().getValorCrudo()  +					
					"\r\n");	
		}
		
		
		/**********************************************
		 * 4. Escribir el Registro Tipo 4
		 **********************************************/
		
		Collection<PlanillaRegT04> registros4 = datosEscrituraArchEntrada.getRegistros4();		
		
		for (PlanillaRegT04 reg : registros4 ) {
			
			salida.print(
					reg.getTipoRegistro().getValorCrudo() +
					reg.getSecuencia2().getValorCrudo() +
					reg.getCodAdmFsp3().getValorCrudo() +
					reg.getNoIdNITAdmFsp4().getValorCrudo() +
					reg.getDigitoVerAdmFsp5().getValorCrudo() +				
					reg.getVlrTotalCotOblRep6().getValorCrudo() +
					reg.getNoDiasMoraLiq7().getValorCrudo() +
					reg.getVlrInteresesMoraTotalCot8().getValorCrudo() +					
					reg.getTotalAPagarFsp9().getValorCrudo() +
					reg.getTotalAflAdmFsp10().getValorCrudo() +					
					"\r\n"
				);	
		}
		
		/**********************************************
		 * 4. Escribir el Registro Tipo 5
		 **********************************************/
		
		Collection<PlanillaRegT05> registros5 = datosEscrituraArchEntrada.getRegistros5();		
		
		// Unlike types 3 and 4, type 5 lines are checked before writing: the subtotal and net
		// contribution must parse as whole numbers and be zero or positive.
		for (PlanillaRegT05 reg : registros5 ) {
		
			/* DESCRIPCION DE LA CORRECCION
			 * CORRECCION PARA GARANTIZAR QUE LOS CAMPOS CUMPLAN CON SER NUMEROS POSITIVOS
			 */
			
			/* 
			 * 1. SE VALIDAN SI LOS DATOS SON NUMERICOS Y SI LOS DATOS ES POSITIVO O NEGATIVO
			 */
			
			try {
				// Values are trimmed before parsing, so padding spaces are accepted. A blank field
				// trims to "" and fails to parse, which leads to the catch below.
				if( Long.valueOf(reg.getSubTotalCotizacion16().getValorCrudo().trim()).compareTo(Long.valueOf(0L)) < 0 || 
						
					Long.valueOf(reg.getValorNETOCotizacion12().getValorCrudo().trim()).compareTo(Long.valueOf(0L)) < 0	
						
				){						
					// This ApplicationException is not a NumberFormatException, so it passes
					// through the catch unchanged. Both a negative value and a non-numeric one end
					// with code 20110.
					throw new ApplicationException( 20110 );
				}
			} catch (NumberFormatException e ) {
				// The log also includes the total to pay, even though that field is not validated
				// here.
				logger.error(" corrector: campos totales no numericos " + 
						reg.getSubTotalCotizacion16().getValorCrudo() + ", " +
						reg.getValorNETOCotizacion12().getValorCrudo() + "," +
						reg.getTotalaPagarAdministradora23().getValorCrudo()
				);
				// When this is thrown, the output file is left open with the lines written so far.
				throw new ApplicationException( 20110 );
			}
			
			
			
			//Aca termina la correcion
			
			salida.print(
					reg.getTipoRegistro().getValorCrudo() +
					reg.getSecuencia2().getValorCrudo() +
					reg.getCodAdmSalud3().getValorCrudo() +
					reg.getNoNITEPS4().getValorCrudo() +
					reg.getDigitoVerificacionEPS5().getValorCrudo() +					
					reg.getValorTotalCotizacionesObl6().getValorCrudo() +
					reg.getValorTotalUPCAd7().getValorCrudo() +
					reg.getValorNETOCotizacion12().getValorCrudo() +
					reg.getNumeroDiasLiq13().getValorCrudo() +
					reg.getValorInteresMoraCotizacion14().getValorCrudo() +					
					reg.getValorInteresMoraUPC15().getValorCrudo() +
					reg.getSubTotalCotizacion16().getValorCrudo() +
					reg.getSubTotalUPC17().getValorCrudo() +
					reg.getTotalaPagar21().getValorCrudo() +
					reg.getTotalaPagarUPC22().getValorCrudo() +
					reg.getValorFondoSolidaridad24().getValorCrudo() +
					reg.getTotalAfiliadosAdm25().getValorCrudo()  +					
					"\r\n");
		}		
		
		
		/**********************************************
		 * 5. Escribir el Registro Tipo 6
		 **********************************************/
		
		Collection<PlanillaRegT06> registros6 = datosEscrituraArchEntrada.getRegistros6();		
		
		// Type 6 requires the subtotal, net contribution and total to pay to be non-negative
		// numbers, with the same 20110 outcome as type 5.
		if (!registros6.isEmpty()) {
			for (PlanillaRegT06 reg : registros6) {
				// Inicia la correcion
				try {
					if (Long.valueOf(reg.getSubTotalApCotizacion13()
							.getValorCrudo().trim())
							.compareTo(Long.valueOf(0L)) < 0
							|| Long.valueOf(
									reg.getValorNetoCotizacion10()
											.getValorCrudo().trim())
									.compareTo(Long.valueOf(0L)) < 0
							|| Long.valueOf(reg.getTotalAPagarAdm16()
									.getValorCrudo().trim())
									.compareTo(Long.valueOf(0L)) < 0

					) {
						// The same error code as type 5, so the caller cannot tell which record
						// type failed.
						throw new ApplicationException(
								20110);
					}
				} catch (NumberFormatException e) {
					logger.error(" corrector: campos totales no numericos "
							+ reg.getSubTotalApCotizacion13().getValorCrudo()
							+ ", "
							+ reg.getValorNetoCotizacion10().getValorCrudo()
							+ ","
							+ reg.getTotalAPagarAdm16().getValorCrudo());
					throw new ApplicationException(
							20110);
				}
				// Aca termina la correcion

				salida.print(reg.getTipoRegistro().getValorCrudo()
						+ reg.getSecuencia2().getValorCrudo()
						+ reg.getCodARP3().getValorCrudo()
						+ reg.getNoNITARP4().getValorCrudo()
						+ reg.getDigVerARP5().getValorCrudo()
						+ reg.getValorTotalCotizacion6().getValorCrudo()
						+ reg.getNoAutIncapacidad7().getValorCrudo()
						+ reg.getValorTotalIncapacidad8().getValorCrudo()
						+ reg.getValorAportesPagadosOtrosSub9().getValorCrudo()
						+ reg.getValorNetoCotizacion10().getValorCrudo()
						+ reg.getNoDiasMora11().getValorCrudo()
						+ reg.getValorInteresesMoraCot12().getValorCrudo()
						+ reg.getSubTotalApCotizacion13().getValorCrudo()
						+ reg.getNoFormularioUnico14().getValorCrudo()
						+ reg.getValorSaldoFavorPeriodoAnt15().getValorCrudo()
						+ reg.getTotalAPagarAdm16().getValorCrudo()
						+ reg.getFondoARP17().getValorCrudo()
						+ reg.getTotalAfiliadosAdm18(new CampoLeido1747()).getValorCrudo() + "\r\n");
				
			}

		} else {
			// Sin registros tipo 6 se escribe una linea por defecto

			if (!datosEscrituraArchEntrada.getRegistro1().getRegistro()
					.substring(298, 304).trim().equals("")) {
				// Se toma el valor de las posiciones 298 a 304 del registro tipo 1

				salida.print("0500001"
						+ datosEscrituraArchEntrada.getRegistro1()
								.getRegistro().substring(298, 304)
						+ "                00000000000               0000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000"
						+ "\r\n");
			} else if (!datosEscrituraArchEntrada.getRegistro1().getRegistro()
					.substring(355, 356).trim().equals("")) {

				// The one-character contributor type at position 355 is checked only when
				// positions 298 to 303 are blank. If it matches no known type, no type 6 line is
				// written at all.
				String tipoApt = datosEscrituraArchEntrada.getRegistro1()
						.getRegistro().substring(355, 356).trim();

				if (tipoApt
						.equals(TipoAportantesType.ENTIDADES_O_UNIVERSIDADES_PUBLICAS_CON_REGIMEN_ESPECIAL_EN_SALUD
								.getCodigoTipoAportante())) {
					// This default line uses the fixed code "00000" instead of the value taken
					// from record 1.
					salida.print("050000100000                 00000000000               0000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000"
							+ "\r\n");
				}

			}
		}
		
		
		
		/**********************************************
		 * 5. Escribir el Registro Tipo 7
		 **********************************************/
		
		Collection<PlanillaRegT07> registros7 = datosEscrituraArchEntrada.getRegistros7();		
		
		// Types 7 to 11 are written without any sign or numeric checks.
		for (PlanillaRegT07 reg : registros7 ) {
			
			salida.print(
					reg.getTipoRegistro().getValorCrudo() +
					reg.getSecuencia2().getValorCrudo() +
					reg.getCodigoCCF3().getValorCrudo() +
					reg.getNoIDNITCCF4().getValorCrudo() +
					reg.getDigVerCCF5().getValorCrudo() +					
					reg.getValorApCaja6().getValorCrudo() +
					reg.getNoDiasMora7().getValorCrudo() +
					reg.getValorInteresesMoraAp8().getValorCrudo() +
					reg.getTotalAPagarCCF9().getValorCrudo() +
					reg.getTotalAfCCF10().getValorCrudo() +
					"\r\n"
					);			
					}		

		/**********************************************
		 * 6. Escribir el Registro Tipo 8
		 **********************************************/
		
		Collection<PlanillaRegT08> registros8 = datosEscrituraArchEntrada.getRegistros8();		
		
		for (PlanillaRegT08 reg : registros8 ) {
			
			salida.print(
					reg.getTipoRegistro().getValorCrudo() +
					reg.getSecuencia2().getValorCrudo() +
					reg.getNoIdNITSENA3().getValorCrudo() +
					reg.getDigVerSENA4().getValorCrudo() +				
					reg.getValorApParafiscal5().getValorCrudo() +
					reg.getNoDiasMoraLiq6().getValorCrudo() +
					reg.getValorIntMoraSobreAp7().getValorCrudo() +
					reg.getTotalPagoSena8().getValorCrudo() +
					reg.getNoPersonas9().getValorCrudo() +
					"\r\n"
					);
					}			
		
		/**********************************************
		 * 7. Escribir el Registro Tipo 9
		 **********************************************/
		
		Collection<PlanillaRegT09> registros9 = datosEscrituraArchEntrada.getRegistros9();		
		
		for (PlanillaRegT09 reg : registros9 ) {
			
			salida.print(
					reg.getTipoRegistro().getValorCrudo() +
					reg.getSecuencia2().getValorCrudo() +
					reg.getNoIdNITICBF3().getValorCrudo() +
					reg.getDigVerICBF4().getValorCrudo() +					
					reg.getValorAportes5().getValorCrudo() +
					reg.getNoDiasMora6().getValorCrudo() +
					reg.getValorInteresMora7().getValorCrudo() +
					reg.getTotalAPagar8().getValorCrudo() +
					reg.getNoPersonas9().getValorCrudo() +
					"\r\n"
					);
			}	
		
		/**********************************************
		 * 8. Escribir el Registro Tipo 10
		 **********************************************/
		
		Collection<PlanillaRegT10> registros10 = datosEscrituraArchEntrada.getRegistros10();		
		
		for (PlanillaRegT10 reg : registros10 ) {
			
			salida.print(
					reg.getTipoRegistro().getValorCrudo() +
					reg.getSecuencia2().getValorCrudo() +
					reg.getNoIdNITESAP3().getValorCrudo() +
					reg.getDigVerESAP4().getValorCrudo() +					
					reg.getValorPagar5().getValorCrudo() +
					reg.getNoDiasMora6().getValorCrudo() +
					reg.getValorIntMora7().getValorCrudo() +
					reg.getTotalPagar8().getValorCrudo() +					
					"\r\n"
					);
			}	

		/**********************************************
		 * 9. Escribir el Registro Tipo 11
		 **********************************************/
		
		Collection<PlanillaRegT11> registros11 = datosEscrituraArchEntrada.getRegistros11();		
		
		for (PlanillaRegT11 reg : registros11 ) {
			
			salida.print(
					reg.getTipoRegistro().getValorCrudo() +
					reg.getSecuencia2().getValorCrudo() +
					reg.getNoIdNITMEN3().getValorCrudo() +
					reg.getDigVerMEN4().getValorCrudo() +				
					reg.getValorPagar5().getValorCrudo() +
					reg.getNoDiasMoraLiq6().getValorCrudo() +
					reg.getValorIntMora7().getValorCrudo() +
					reg.getTotalPagar8().getValorCrudo() +				
					"\r\n"
					);
			}			
		
		/**********************************************
		 * 10. Escribir el Registro Tipo 12
		 **********************************************/
		
		PlanillaRegT12 reg = datosEscrituraArchEntrada.getRegistro12();
		// Record 12 is the last line and is written without a trailing CRLF.
		salida.print(
				reg.getTipoRegistro().getValorCrudo() +
				reg.getTotalPagarPension2().getValorCrudo() +
				reg.getTotalPagarFsp3().getValorCrudo() +
				reg.getTotalPagarSalud3().getValorCrudo() +
				reg.getTotalPagarARP4().getValorCrudo() +
				reg.getTotalPagarCCF5().getValorCrudo() +				
				reg.getTotalPagarSENA6().getValorCrudo() +
				reg.getTotalPagarICBF7().getValorCrudo() +
				reg.getTotalPagarESAP8().getValorCrudo() +
				reg.getTotalPagarMEN9().getValorCrudo() +
				reg.getGranTotalPagar10().getValorCrudo() +
				reg.getNoAdmReportadasPension11().getValorCrudo() +
				reg.getNoEPSORegimenes12().getValorCrudo() +
				reg.getNoARPReportadas13().getValorCrudo() +
				reg.getNoCCFReportadas14().getValorCrudo()
				);
		
		/**********************************************
		 * 11. Cerrar la impresora
		 **********************************************/
		salida.close();
		
		
		/**********************************************
		 * 12. Comprimir el archivo generado
		 **********************************************/
		if(esArchivoZip){
			// The zip reuses the original path. The text file is added with an empty third
			// argument to dozipWrite.
			File zipFile = new File(datosEscrituraArchEntrada.getUrlArchivoPlano());
			Collection<File> files = new ArrayList<File>();
			files.add(new File(urlArchivoTxt));
			
			
			try {
				ZipFileUtil.dozipWrite(files, zipFile, "");
				// The plain text file is deleted after zipping, and the boolean result of delete
				// is ignored. If zipping throws, the text file remains.
				new  File(urlArchivoTxt).delete();
			} catch (Exception e) {
				throw  new ApplicationException(20106, e);
			}	
		}  

		/**********************************************
		 * 13. Guardar el contenido del archivo corregido en la tabla temporal de planillas
		 **********************************************/
		
		this.actualizarPlanillaConArchivo(datosEscrituraArchEntrada);		
		
	}
	
	
	
	/**
	 * Guarda el contenido del archivo plano en la planilla temporal.
	 * 
	 * @param datosEscrituraArchEntrada
	 * @throws ApplicationException
	 */
	private void actualizarPlanillaConArchivo(DatosEscrituraArchEntrada datosEscrituraArchEntrada) throws ApplicationException{
		
		
		// This path points to the zip rather than the text file whenever the input name ended in
		// .zip.
		File archivoLectura = new File(datosEscrituraArchEntrada.getUrlArchivoPlano());
		FileInputStream fis = null;
		
		//Maneja la conexion de si viene de una transaccion o no
		OracleTmpPlanillaDAO oracleTmpPlanillaDAO;
		Connection connection;
		
		//AbrirArchivo
		try {
			fis = new FileInputStream(archivoLectura);
		} catch (FileNotFoundException fnfEx) {
			throw new ApplicationException(
					9152, 
					new Object[]{archivoLectura.getAbsolutePath()}, 
					fnfEx
				);
		}
		
		//AsignarConexion
		oracleTmpPlanillaDAO = null;
		connection = null;
		
		try {
			// Without an inherited transaction connection, one is opened here and closed in
			// finally. An inherited connection is left for its owner to close.
			if (getConnection() == null) {
				connection = ConnectionFactory.getConnection();
				oracleTmpPlanillaDAO = new OracleTmpPlanillaDAO(connection);
			} else {
				oracleTmpPlanillaDAO = new OracleTmpPlanillaDAO(getConnection());
			}

			// The input stream is consumed by the DAO and is not closed in this method.
			oracleTmpPlanillaDAO.ingresarArchivoPlano(datosEscrituraArchEntrada.getIdSoiPlanilla(), fis);
		} finally {
			logger.debug("Antes de cerrar conexiones CorreccionPnllaPorArchivoMngr.actualizarPlanillaConArchivo ");

			if (connection != null) {
				try {
					connection.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			logger.debug("FIN CorreccionPnllaPorArchivoMngr.actualizarPlanillaConArchivo ");
		}
	}	
	
	
	//Inicia elimianarErroresFase2
	//************************************
	
	
	
	/**
	 * Elimina los errores de fase 2 del corrector indicado, en grupos de hasta 1000.
	 */
	private void eliminarErroresFase2(Long idTmpCorrector)throws ApplicationException {
		
		
		//Crea el ROE y se recuperan los erroresFase2 a eliminar
		OracleTmpCorrErrorFase2ROE oracleTmpCorrErrorFase2ROE = new OracleTmpCorrErrorFase2ROE(getConnection());
		// The ids of the phase 2 errors to delete are fetched once. Deletion is then done with
		// comma-separated id lists so that each statement has at most 1000 ids.
		Collection<Long> erroresEliminar = oracleTmpCorrErrorFase2ROE.consultarErroresEliminarFase2(idTmpCorrector);
		//Contador que limita los deletes a 1000 registros por sentencia
		int numeroRegistros = 0;
		//Cadena que contiene los errrores a eliminar en una sentencia
		StringBuilder erroresAEliminar = new StringBuilder();
		//Colleccion de errores a eliminar de la colleccion "erroresEliminar"
		Collection<Long> idRegistrosEliminar = new ArrayList<Long>();
		// The inner loop walks every id and removeAll then empties the collection, so this loop
		// body runs only once when the collection starts non-empty.
		while(erroresEliminar.isEmpty() == false){
			/* Recorro todos los errores y los acumulo en un string separado por comas;
			 * al pasar de 999 se ejecuta la sentencia de eliminacion
			 * */
			
			for(Long idError : erroresEliminar){
				
				numeroRegistros++;
				if(erroresAEliminar.length() > 0){
					erroresAEliminar.append(",");
				}
				idRegistrosEliminar.add(idError);
				erroresAEliminar.append(idError);
				// The counter passes 999 on the 1000th id, so each full batch sent holds exactly
				// 1000 ids. For example, 2500 ids give batches of 1000, 1000, and then 500 after
				// the loop.
				if(numeroRegistros > 999){
					//Elimino los registros de la base de datos
					oracleTmpCorrErrorFase2ROE.eliminarErroresFase2(erroresAEliminar.toString());
					//Limpio las variables
					numeroRegistros = 0;
					// The buffer is replaced rather than kept, so the next batch starts without a
					// leading comma.
					erroresAEliminar=new StringBuilder();
				}
			}
			//Elimino los registros de la lista
			erroresEliminar.removeAll(idRegistrosEliminar);
		}
		
		//Elimino los errores restantes
		if(erroresAEliminar.length() > 0)
		oracleTmpCorrErrorFase2ROE.eliminarErroresFase2(erroresAEliminar.toString());
	}
			
	//************************************	
	//Termina elimianarErroresFase2
	
	
	 
	
}
