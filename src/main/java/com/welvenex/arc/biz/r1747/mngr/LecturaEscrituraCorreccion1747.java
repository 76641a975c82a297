/*
 * Reads a fixed-width contribution sheet ("planilla") line by line with a Flatworm FileFormat and
 * applies automatic corrections to the fields of its type-2 records. The sheet comes either from a
 * file on disk or from a collection of type-2 lines already stored. The constructor chooses
 * between these two modes, and leerCorregirRegistros then makes one pass. In that pass each parsed
 * bean is sent by record name. Each type-2 field goes through a small helper that returns a
 * CorreccionCampoR1747DTO, and a non-null adjustment message causes two things: an error entry is
 * recorded, and the corrected value is written into a cloned bean. Both error lists are capped by
 * a configured parameter, and reaching the cap ends the pass early. After the pass, callers read
 * the collected records, errors and the final state through the getters.
 */
package com.welvenex.arc.biz.r1747.mngr;

import com.welvenex.arc.biz.mngr.CorreccionPnllaPorArchivoMngr;
import com.welvenex.arc.biz.model.CorrOtroRegistroVO;
import com.welvenex.arc.biz.model.CorrRegistroTp2VO;
import com.welvenex.arc.biz.model.ErrorCorrFase1VO;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT05;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT06;
import com.welvenex.arc.biz.r1747.type.EstadoProcesoCorrectorType;
import com.welvenex.arc.biz.r1747.type.TipoCorreccion1747Type;
import com.welvenex.arc.biz.r1747.util.ArchivoFlatwormCorreccionesMapBean;
import com.welvenex.arc.biz.transfer.CorreccionCampoR1747DTO;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.blackbear.flatworm.FileFormat;
import com.blackbear.flatworm.MatchedRecord;
import com.blackbear.flatworm.errors.FlatwormConversionException;
import com.blackbear.flatworm.errors.FlatwormInputLineLengthException;
import com.blackbear.flatworm.errors.FlatwormInvalidRecordException;
import com.blackbear.flatworm.errors.FlatwormUnsetFieldValueException;
import com.raltetix.exception.ApplicationException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;

/**
 * Holds the parser, the records read and corrected, and the error lists for a single correction
 * pass. An instance is built, leerCorregirRegistros is called once, and the results are then read
 * from the getters. Nothing resets the collections between calls, so a second call would add to
 * the results of the first.
 */
public class LecturaEscrituraCorreccion1747 {

	/**
	 * Used for the parse and I/O failures that the reading loop logs and then skips over.
	 */
	private static final Logger logger = Logger.getLogger(LecturaEscrituraCorreccion1747.class.getName());

	/**
	 * Flatworm layout obtained from the ArchivoFlatwormCorreccionesMapBean singleton by the two
	 * argument constructors. The no-argument constructor leaves it null.
	 */
	private FileFormat ff;
	/**
	 * Copied onto every record VO and every error entry that is built, so that all output of one
	 * pass carries the same identifier.
	 */
	private Long idTmpCorrector;
	/**
	 * Stored by the constructors and exposed by accessors; the reading and correction code does
	 * not use it.
	 */
	private String rutaArchivoXml;
	/**
	 * Path of the file opened by leerCorregirRegistros when leerRegistrosArchivo is true. The
	 * list-mode constructor leaves it null.
	 */
	private String rutaArchivoCargado;
	/**
	 * Bean of the most recent type-1 record parsed in file mode. It stays null in list mode and
	 * when the file has no type-1 line.
	 */
	private PlanillaRegT01 planillaRegT01;
	/**
	 * Every parsed type-2 bean, in reading order, as the parser produced it. Corrections go to a
	 * clone, so these beans keep the values found in the input.
	 */
	private Collection<PlanillaRegT02> planillaRegT02;
	/**
	 * Starts as INICIADO and is overwritten once at the end of leerCorregirRegistros, according to
	 * which error lists ended up non-empty.
	 */
	private Integer estadoCorrector;
	/**
	 * Adjustments that were applied automatically (corregible 1). No more entries than the
	 * configured cap are added.
	 */
	private Collection<ErrorCorrFase1VO> erroresCorregibles;
	/**
	 * Line-level parse failures that could not be fixed (corregible 0). The same cap applies here,
	 * independently of erroresCorregibles.
	 */
	private Collection<ErrorCorrFase1VO> erroresNoCorregibles;
	/**
	 * In file mode this receives one VO per type-2 line read. In list mode it is the caller's
	 * input collection, read by position and never grown.
	 */
	private Collection<CorrRegistroTp2VO> registrosTp2;
	/**
	 * Type-1 line flattened again and tagged with estado 1. Set only when a type-1 record is
	 * parsed in file mode.
	 */
	private CorrOtroRegistroVO registroTp1;
	private Collection<CorrOtroRegistroVO> registrosTp5;
	private Collection<CorrOtroRegistroVO> registrosTp6;
	/**
	 * Mode flag: true reads rutaArchivoCargado, false walks registrosTp2. The loop condition, the
	 * type-1/3-12 branches and the writing of corrections all depend on it.
	 */
	private boolean leerRegistrosArchivo;
	/**
	 * Filled only in list mode. It holds the caller's own VOs whose line needed at least one
	 * correction, after their corrected line has been set.
	 */
	private Collection<CorrRegistroTp2VO> registrosTp2Modificados;
	/**
	 * Becomes true at the first type-2 record. The final state uses it to tell an empty sheet from
	 * a clean one.
	 */
	private boolean existenRegistrosTp2;
	/**
	 * Type of the last record dispatched (2 to 12), starting at 1. The line-length handler reads
	 * it to decide whether a bad length is reported.
	 */
	private Integer tipoRegistroAnterior;

	/**
	 * Reports which mode leerCorregirRegistros will use.
	 */
	public boolean isLeerRegistrosArchivo() {
		return leerRegistrosArchivo;
	}

	/**
	 * Changing the mode after construction does not open a file or supply records; the matching
	 * path or collection must already be set.
	 */
	public void setLeerRegistrosArchivo(boolean leerRegistrosArchivo) {
		this.leerRegistrosArchivo = leerRegistrosArchivo;
	}

	/**
	 * File mode: the lines are read from rutaArchivoCargado. Type-1, type-5 and type-6 records are
	 * kept, and each type-2 line becomes a new VO in registrosTp2. All result collections start
	 * empty and the state starts as INICIADO.
	 */
	public LecturaEscrituraCorreccion1747(String rutaArchivoXml, String rutaArchivoCargado, Long idTmpCorrector)
			throws ApplicationException {
		super();
		this.ff = ArchivoFlatwormCorreccionesMapBean.getInstance().getFileFormat();
		this.planillaRegT02 = new ArrayList<PlanillaRegT02>();
		this.estadoCorrector = EstadoProcesoCorrectorType.INICIADO.getIdEstadoProcesoCorreccion();
		this.erroresCorregibles = new ArrayList<ErrorCorrFase1VO>();
		this.erroresNoCorregibles = new ArrayList<ErrorCorrFase1VO>();
		this.registrosTp2 = new ArrayList<CorrRegistroTp2VO>();
		this.registrosTp2Modificados = new ArrayList<CorrRegistroTp2VO>();
		this.registrosTp5 = new ArrayList<CorrOtroRegistroVO>();
		this.registrosTp6 = new ArrayList<CorrOtroRegistroVO>();
		this.existenRegistrosTp2 = false;
		this.tipoRegistroAnterior = 1;
		this.rutaArchivoXml = rutaArchivoXml;
		this.rutaArchivoCargado = rutaArchivoCargado;
		this.idTmpCorrector = idTmpCorrector;
		this.leerRegistrosArchivo = true;
	}
	
	/**
	 * List mode: each element of registrosTp2 carries one stored type-2 line, which is parsed and
	 * corrected again. The loop reads the elements through a cast to ArrayList, so the collection
	 * passed here must be an ArrayList. The first registrosTp2 assignment is replaced by the
	 * caller's collection.
	 */
	public LecturaEscrituraCorreccion1747(String rutaArchivoXml, Collection<CorrRegistroTp2VO> registrosTp2, Long idTmpCorrector)
			throws ApplicationException {
		super();
		this.ff = ArchivoFlatwormCorreccionesMapBean.getInstance().getFileFormat();
		this.planillaRegT02 = new ArrayList<PlanillaRegT02>();
		this.estadoCorrector = EstadoProcesoCorrectorType.INICIADO.getIdEstadoProcesoCorreccion();
		this.erroresCorregibles = new ArrayList<ErrorCorrFase1VO>();
		this.erroresNoCorregibles = new ArrayList<ErrorCorrFase1VO>();
		this.registrosTp2 = new ArrayList<CorrRegistroTp2VO>();
		this.registrosTp2Modificados = new ArrayList<CorrRegistroTp2VO>();
		// From here on the caller's collection is shared. The corrected lines are written into its
		// elements, and the same element objects are put into registrosTp2Modificados.
		this.registrosTp2 = registrosTp2;
		this.registrosTp5 = new ArrayList<CorrOtroRegistroVO>();
		this.registrosTp6 = new ArrayList<CorrOtroRegistroVO>();
		this.existenRegistrosTp2 = false;
		this.tipoRegistroAnterior = 1;
		this.rutaArchivoXml = rutaArchivoXml;
		this.idTmpCorrector = idTmpCorrector;
		this.leerRegistrosArchivo = false;
	}

	/**
	 * Leaves ff, the paths and idTmpCorrector null and the mode false, with an empty registrosTp2.
	 * With these defaults the loop makes no pass. To process anything, the parser, the mode and
	 * the input must be supplied through the setters first.
	 */
	public LecturaEscrituraCorreccion1747() {
		super();
		this.planillaRegT02 = new ArrayList<PlanillaRegT02>();
		this.estadoCorrector = EstadoProcesoCorrectorType.INICIADO.getIdEstadoProcesoCorreccion();
		this.erroresCorregibles = new ArrayList<ErrorCorrFase1VO>();
		this.erroresNoCorregibles = new ArrayList<ErrorCorrFase1VO>();
		this.registrosTp2 = new ArrayList<CorrRegistroTp2VO>();
		this.registrosTp2Modificados = new ArrayList<CorrRegistroTp2VO>();
		this.registrosTp5 = new ArrayList<CorrOtroRegistroVO>();
		this.registrosTp6 = new ArrayList<CorrOtroRegistroVO>();
		this.existenRegistrosTp2 = false;
		this.tipoRegistroAnterior = 1;
	}

	/**
	 * Runs the single pass. Each iteration increments numeroLinea, fetches one MatchedRecord, and
	 * records any parse exception as an uncorrectable error. Type-2 records get the field
	 * corrections. At the end estadoCorrector is set from the error lists. Reaching the error cap
	 * ends the pass early with the FASE_2 maximum-errors state instead. Streams are closed at the
	 * end whether or not the cap was reached.
	 */
	public void leerCorregirRegistros() throws ApplicationException {

		MatchedRecord results = null;
		InputStream in = null;
		BufferedReader bufIn = null;
		// Counts lines from 1 and is incremented before each read. In list mode it is also the
		// 1-based index into registrosTp2, and it ends the loop once it reaches the collection's
		// size.
		Long numeroLinea = 0L;
		PlanillaRegT01 planillaRegT01 = null;
		PlanillaRegT02 planillaRegT02 = null;
		PlanillaRegT02 planillaRegCorregidoT02 = null;
		PlanillaRegT05 planillaRegT05 = null;
		PlanillaRegT06 planillaRegT06 = null;
		CorreccionCampoR1747DTO correccionCampoR1747DTO = null;
		String campoModificado = null;
		String mensajeAjusteCampo = null;
		CorrRegistroTp2VO corrRegistroTp2VO = null;
		// Rebuilds the fixed-width text from beans: the original line, the corrected clone, and
		// the type-1, type-5 and type-6 records.
		CorreccionPnllaPorArchivoMngr correccionPnllaPorArchivoMngr = new CorreccionPnllaPorArchivoMngr();
		CorrOtroRegistroVO corrOtroRegistroVO = null;
		// Set by any applied correction in the current type-2 record and cleared after the record
		// is stored. It decides whether a corrected line is produced.
		boolean registroCorregido = false;
		int cantidadRegistrosTp2 = 0;
		// File-mode loop flag. It becomes false when a read leaves results null, which is how the
		// end of input is detected.
		boolean leerArchivo = false;
		// Both values are reset at each type-2 record. Every correctable error of that record is
		// tagged with them, so the identification number has to be processed before the other
		// fields.
		String numeroIdentificacionCtze = "";
		String codTipoCotizante = "";
		
		// Looks up the configured maximum size of each error list. For example, a value of 50 lets
		// each list take 50 entries, and the 51st add throws ApplicationException.
		ConfiguracionGeneralConsultaCoherence cfg = new ConfiguracionGeneralConsultaCoherence();
		ParametroDTO parametroCantidadErrores =
				cfg.consultarParametro(ParametrosType.CANT_ERROR_ARC.getIdSoiParametro(), null);
		
		int cantidadMaximaErrores = parametroCantidadErrores.getValorNumerico().intValue();

		// Only file mode opens the file here. If the file is missing the failure is logged, and
		// the method goes on with in and bufIn still null.
		if(leerRegistrosArchivo) {
			leerArchivo = true;
			try {
				in = new FileInputStream(rutaArchivoCargado);
				bufIn = new BufferedReader(new InputStreamReader(in));

			} catch (FileNotFoundException e1) {
				logger.error("Se produjo un error en LecturaEscrituraCorreccion1747.leerCorregirRegistros", e1);
			}
		}

		// Result of the previous iteration. It is used to detect that results still holds the
		// record already handled.
		MatchedRecord resultadoAnterior = null;

		try {

			// File mode runs until a read yields null. List mode runs once per element of
			// registrosTp2. For example, with 3 elements numeroLinea takes the values 1, 2 and 3.
			while ((leerRegistrosArchivo && leerArchivo) || (!leerRegistrosArchivo && numeroLinea < registrosTp2.size())) {
				numeroLinea++;
				try {
					// Each stored line is wrapped in its own stream, so every getNextRecord call
					// sees exactly one line. results is cleared first, so a parse exception leaves
					// null and the element is skipped. In list mode a null result does not stop
					// the loop, because the loop condition depends only on the count.
					if(!leerRegistrosArchivo) {
						results = null;
						in = new ByteArrayInputStream(((ArrayList<CorrRegistroTp2VO>)registrosTp2).get(numeroLinea.intValue() - 1).getRegistroTp2().getBytes());
						bufIn = new BufferedReader(new InputStreamReader(in));

						results = ff.getNextRecord(bufIn);
					}
					else
						results = ff.getNextRecord(bufIn);
					
				} catch (IOException e) {
					// An I/O failure is only logged. In file mode results then keeps its previous
					// value, and the duplicate check below handles that case.
					logger.error("Error I/0 en LecturaEscrituraCorreccion1747 linea 131 " + e);
				} catch (FlatwormInputLineLengthException e) {
					logger.error("Error LecturaEscrituraCorreccion1747 linea  134 " + e);
					if (tipoRegistroAnterior == 2 || numeroLinea.equals(2L))
						agregarErroresNoCorregibles(generarErrorCorrFase1VO(numeroLinea, "", "", "02", 0L, null, "",
								"Tamaño de línea inválido", 0, null), cantidadMaximaErrores);
				} catch (FlatwormInvalidRecordException e) {
					// Unknown record type: recorded as uncorrectable with type "02", start
					// position 0 and no expected value. Like every add to an error list, this can
					// throw once the cap is reached.
					agregarErroresNoCorregibles(generarErrorCorrFase1VO(numeroLinea, "", "", "02", 0L, null, "",
							"Tipo de registro inválido", 0, null), cantidadMaximaErrores);
					logger.error("Error LecturaEscrituraCorreccion1747 linea  138 " + e);
				} catch (FlatwormConversionException e) {
					logger.error("Error LecturaEscrituraCorreccion1747 linea  140 " + e);
					agregarErroresNoCorregibles(generarErrorCorrFase1VO(numeroLinea, "", "", "02", 0L, null, "",
							"Tipo de dato no esperado en campo", 0, null), cantidadMaximaErrores);
				} catch (FlatwormUnsetFieldValueException e) {
					logger.error("Error LecturaEscrituraCorreccion1747 linea  144 " + e);
					agregarErroresNoCorregibles(generarErrorCorrFase1VO(numeroLinea, "", "", "02", 0L, null, "",
							"Valor no encontrado para campo", 0, null), cantidadMaximaErrores);
				}

				// In file mode a null result means the reader is exhausted, or the first read
				// failed before any record was stored, and the loop stops. A failed first line in
				// file mode therefore also ends the pass.
				if (results != null) {

					// Si se obtuvo el mismo registro que en la iteración anterior, se lee la siguiente línea
					if (results.equals(resultadoAnterior) && leerRegistrosArchivo) {
						try {
							// The skipped line still counts, so numeroLinea keeps matching the
							// physical line of the record read next.
							numeroLinea++;
							results = ff.getNextRecord(bufIn);
						} catch (IOException e) {
							logger.error("Error I/0 en LecturaEscrituraCorreccion1747 linea 131 " + e);
						} catch (FlatwormInputLineLengthException e) {
							logger.error("Error LecturaEscrituraCorreccion1747 linea  157 " + e);
							if (tipoRegistroAnterior == 2 || numeroLinea.equals(2L))
								agregarErroresNoCorregibles(generarErrorCorrFase1VO(numeroLinea, "", "", "02", 0L, null,
										"", "Tamaño de línea inválido", 0, null), cantidadMaximaErrores);
						} catch (FlatwormInvalidRecordException e) {
							agregarErroresNoCorregibles(generarErrorCorrFase1VO(numeroLinea, "", "", "02", 0L, null, "",
									"Tipo de registro inválido", 0, null), cantidadMaximaErrores);
							logger.error("Error LecturaEscrituraCorreccion1747 linea  161 " + e);
						} catch (FlatwormConversionException e) {
							logger.error("Error LecturaEscrituraCorreccion1747 linea  164 " + e);
							agregarErroresNoCorregibles(generarErrorCorrFase1VO(numeroLinea, "", "", "02", 0L, null,
									"", "Tipo de dato no esperado en campo", 0, null), cantidadMaximaErrores);
						} catch (FlatwormUnsetFieldValueException e) {
							logger.error("Error LecturaEscrituraCorreccion1747 linea  167 " + e);
							agregarErroresNoCorregibles(generarErrorCorrFase1VO(numeroLinea, "", "", "02", 0L, null,
									"", "Valor no encontrado para campo", 0, null), cantidadMaximaErrores);
						}

					}

					if (results != null) {

						// The type-1 line is kept only when reading a file. It is flattened back
						// to text and tagged as type 1 with estado 1.
						if (results.getRecordName().equals("planillaRegT01") && leerRegistrosArchivo) {
							planillaRegT01 = (PlanillaRegT01) results.getBean("planillaRegT01");
							registroTp1 = new CorrOtroRegistroVO();
							registroTp1.setEstado(1);
							registroTp1.setIdTmpCorrector(idTmpCorrector);
							registroTp1.setNumeroLinea(numeroLinea);
							registroTp1.setTipoRegistro(1);
							registroTp1.setRegistro(correccionPnllaPorArchivoMngr.aplanarRegistroTp1(planillaRegT01));
							this.planillaRegT01 = planillaRegT01;
						}

						// Type-2 records are handled in both modes. Every field below follows the
						// same pattern: run a helper on the raw value, and if it returns a
						// message, record a correctable error with the field's positions and write
						// the helper's value into the clone.
						if (results.getRecordName().equals("planillaRegT02")) {
							tipoRegistroAnterior = 2;
							existenRegistrosTp2 = true;
							numeroIdentificacionCtze = "";
							codTipoCotizante = "";
							// The parser's bean is used directly. The clone gives the corrections
							// a separate object, so the original bean and its flattened line keep
							// the input values.
							planillaRegT02 = new PlanillaRegT02();
							planillaRegT02 = (PlanillaRegT02) results.getBean("planillaRegT02");
							planillaRegCorregidoT02 = planillaRegT02.clone();

							corrRegistroTp2VO = new CorrRegistroTp2VO();
							corrRegistroTp2VO.setIdTmpCorrector(idTmpCorrector);
							corrRegistroTp2VO
									.setCodTpIdentificacion(planillaRegT02.getTpDocumentoCotizante3().getValorCrudo().trim());
							corrRegistroTp2VO.setEditado(0);
							corrRegistroTp2VO.setNumeroLinea(numeroLinea);
							// The original line is stored before any correction. The corrected
							// version, if any, is set later through setRegistroCorregido.
							corrRegistroTp2VO.setRegistroTp2(
									correccionPnllaPorArchivoMngr.aplanarRegistroTp2(planillaRegT02));

							// The identification number always takes the cleaned value, even when
							// nothing was removed. For example, "12.345 678" becomes "12345678"
							// and is reported, while " 123" becomes "123" without any error entry.
							if (planillaRegT02.getNumeroIdentificacionCotizante4() != null
									&& planillaRegT02.getNumeroIdentificacionCotizante4().getValorCrudo() != null) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = eliminarCaracteresCadena(
										planillaRegT02.getNumeroIdentificacionCotizante4().getValorCrudo());
								numeroIdentificacionCtze = correccionCampoR1747DTO.getCampoModificado();

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {
									agregarErroresCorregibles(
											generarErrorCorrFase1VO(numeroLinea,
													planillaRegT02.getTpDocumentoCotizante3().getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getNumeroIdentificacionCotizante4().getPosIni(),
													(long) planillaRegT02.getNumeroIdentificacionCotizante4().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getNumeroIdentificacionCotizante4()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}

							}

							corrRegistroTp2VO.setNumeroIdentificacion(numeroIdentificacionCtze);

							if (planillaRegT02.getTpCotizante5() != null
									&& planillaRegT02.getTpCotizante5().getValorCrudo() != null) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								// A leading space becomes zero, for example " 1" becomes "01".
								// When there is no leading space the helper returns an empty
								// string, so the trimmed raw value is used as the contributor type
								// instead.
								correccionCampoR1747DTO = reemplazarPrimerEspacioPorCero(
										planillaRegT02.getTpCotizante5().getValorCrudo());

								if (!correccionCampoR1747DTO.getCampoModificado().trim().equals(""))
									codTipoCotizante = correccionCampoR1747DTO.getCampoModificado();
								else
									codTipoCotizante = planillaRegT02.getTpCotizante5().getValorCrudo().trim();

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(numeroLinea,
													planillaRegT02.getTpDocumentoCotizante3().getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getTpCotizante5().getPosIni(),
													(long) planillaRegT02.getTpCotizante5().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);

									planillaRegCorregidoT02.getTpCotizante5()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}

							}

							corrRegistroTp2VO.setCodTpCotizante(codTipoCotizante);

							if (planillaRegT02.getSubTpCotizante6() != null
									&& planillaRegT02.getSubTpCotizante6().getValorCrudo() != null) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								// Same leading-space rule as the contributor type. Nothing is
								// stored on the VO for this field; only the clone is changed.
								correccionCampoR1747DTO = reemplazarPrimerEspacioPorCero(
										planillaRegT02.getSubTpCotizante6().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(numeroLinea,
													planillaRegT02.getTpDocumentoCotizante3().getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getSubTpCotizante6().getPosIni(),
													(long) planillaRegT02.getSubTpCotizante6().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);

									planillaRegCorregidoT02.getSubTpCotizante6()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}

							}

							// Single-letter flag fields go through the uppercase check. The
							// non-empty test matters because the helper reads the first character.
							// For example, "x" becomes "X".
							if ((planillaRegT02.getExtNoOblCotPension7() != null
									&& planillaRegT02.getExtNoOblCotPension7().getValorCrudo() != null
									&& !planillaRegT02.getExtNoOblCotPension7().getValorCrudo().isEmpty())) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = verificarSiLetraEstaEnMinuscula(
										planillaRegT02.getExtNoOblCotPension7().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(numeroLinea,
													planillaRegT02.getTpDocumentoCotizante3().getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getExtNoOblCotPension7().getPosIni(),
													(long) planillaRegT02.getExtNoOblCotPension7().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);

									planillaRegCorregidoT02.getExtNoOblCotPension7()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}

							}

							if ((planillaRegT02.getColResExt8() != null
									&& planillaRegT02.getColResExt8().getValorCrudo() != null
									&& !planillaRegT02.getColResExt8().getValorCrudo().isEmpty())) {

								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = verificarSiLetraEstaEnMinuscula(
										planillaRegT02.getColResExt8().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(
													numeroLinea, planillaRegT02.getTpDocumentoCotizante3()
															.getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getColResExt8().getPosIni(),
													(long) planillaRegT02.getColResExt8().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getColResExt8()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}

							// For name fields only '.' is removed from the trimmed value. For
							// example, "J." becomes "J". A value without a dot is left as it is,
							// even when it has surrounding spaces.
							if (planillaRegT02.getPrimerApellido11() != null
									&& planillaRegT02.getPrimerApellido11().getValorCrudo() != null) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = eliminarTildesVocalesPuntoCadena(
										planillaRegT02.getPrimerApellido11().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(numeroLinea,
													planillaRegT02.getTpDocumentoCotizante3().getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getPrimerApellido11().getPosIni(),
													(long) planillaRegT02.getPrimerApellido11().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getPrimerApellido11()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}

							}

							if (planillaRegT02.getSegundoApellido12() != null
									&& planillaRegT02.getSegundoApellido12().getValorCrudo() != null) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = eliminarTildesVocalesPuntoCadena(
										planillaRegT02.getSegundoApellido12().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(
													numeroLinea, planillaRegT02.getTpDocumentoCotizante3()
															.getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getSegundoApellido12().getPosIni(),
													(long) planillaRegT02.getSegundoApellido12().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getSegundoApellido12()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}

							}

							if (planillaRegT02.getPrimerNombre13() != null
									&& planillaRegT02.getPrimerNombre13().getValorCrudo() != null) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = eliminarTildesVocalesPuntoCadena(
										planillaRegT02.getPrimerNombre13().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(
													numeroLinea, planillaRegT02.getTpDocumentoCotizante3()
															.getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getPrimerNombre13().getPosIni(),
													(long) planillaRegT02.getPrimerNombre13().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getPrimerNombre13()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}

							}

							if (planillaRegT02.getSegundoNombre14() != null
									&& planillaRegT02.getSegundoNombre14().getValorCrudo() != null) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = eliminarTildesVocalesPuntoCadena(
										planillaRegT02.getSegundoNombre14().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(
													numeroLinea, planillaRegT02.getTpDocumentoCotizante3()
															.getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getSegundoNombre14().getPosIni(),
													(long) planillaRegT02.getSegundoNombre14().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getSegundoNombre14()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}

							}

							if ((planillaRegT02.getINGIngreso15() != null
									&& planillaRegT02.getINGIngreso15().getValorCrudo() != null && !planillaRegT02
											.getINGIngreso15().getValorCrudo().isEmpty())) {

								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = verificarSiLetraEstaEnMinuscula(
										planillaRegT02.getINGIngreso15().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(
													numeroLinea, planillaRegT02.getTpDocumentoCotizante3()
															.getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getINGIngreso15().getPosIni(),
													(long) planillaRegT02.getINGIngreso15().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getINGIngreso15()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}

							if ((planillaRegT02.getRETRetiro16() != null
									&& planillaRegT02.getRETRetiro16().getValorCrudo() != null
									&& !planillaRegT02.getRETRetiro16().getValorCrudo().isEmpty())) {

								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = verificarSiLetraEstaEnMinuscula(
										planillaRegT02.getRETRetiro16().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(
													numeroLinea, planillaRegT02.getTpDocumentoCotizante3()
															.getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getRETRetiro16().getPosIni(),
													(long) planillaRegT02.getRETRetiro16().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getRETRetiro16()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}

							}
							
							
							if ((planillaRegT02.getTDETrasladoEPS17() != null
									&& planillaRegT02.getTDETrasladoEPS17().getValorCrudo() != null
									&& !planillaRegT02.getTDETrasladoEPS17().getValorCrudo().isEmpty())) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = verificarSiLetraEstaEnMinuscula(
										planillaRegT02.getTDETrasladoEPS17().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(
													numeroLinea, planillaRegT02.getTpDocumentoCotizante3()
															.getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getTDETrasladoEPS17().getPosIni(),
													(long) planillaRegT02.getTDETrasladoEPS17().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getTDETrasladoEPS17()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}
							
							
							if ((planillaRegT02.getTAETrasladoEPS18() != null
									&& planillaRegT02.getTAETrasladoEPS18().getValorCrudo() != null
									&& !planillaRegT02.getTAETrasladoEPS18().getValorCrudo().isEmpty())) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = verificarSiLetraEstaEnMinuscula(
										planillaRegT02.getTAETrasladoEPS18().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(
													numeroLinea, planillaRegT02.getTpDocumentoCotizante3()
															.getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getTAETrasladoEPS18().getPosIni(),
													(long) planillaRegT02.getTAETrasladoEPS18().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getTAETrasladoEPS18()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}
							
							
							if ((planillaRegT02.getTDPTrasladoPension19() != null
									&& planillaRegT02.getTDPTrasladoPension19().getValorCrudo() != null
									&& !planillaRegT02.getTDPTrasladoPension19().getValorCrudo().isEmpty())) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = verificarSiLetraEstaEnMinuscula(
										planillaRegT02.getTDPTrasladoPension19().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(
													numeroLinea, planillaRegT02.getTpDocumentoCotizante3()
															.getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getTDPTrasladoPension19().getPosIni(),
													(long) planillaRegT02.getTDPTrasladoPension19().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getTDPTrasladoPension19()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}
							
							
							if ((planillaRegT02.getTAPTrasladoPension20() != null
									&& planillaRegT02.getTAPTrasladoPension20().getValorCrudo() != null
									&& !planillaRegT02.getTAPTrasladoPension20().getValorCrudo().isEmpty())) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = verificarSiLetraEstaEnMinuscula(
										planillaRegT02.getTAPTrasladoPension20().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(
													numeroLinea, planillaRegT02.getTpDocumentoCotizante3()
															.getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getTAPTrasladoPension20().getPosIni(),
													(long) planillaRegT02.getTAPTrasladoPension20().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getTAPTrasladoPension20()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}
							
							if ((planillaRegT02.getCorrecciones22() != null
									&& planillaRegT02.getCorrecciones22().getValorCrudo() != null
									&& !planillaRegT02.getCorrecciones22().getValorCrudo().isEmpty())) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = verificarSiLetraEstaEnMinuscula(
										planillaRegT02.getCorrecciones22().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(
													numeroLinea, planillaRegT02.getTpDocumentoCotizante3()
															.getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getCorrecciones22().getPosIni(),
													(long) planillaRegT02.getCorrecciones22().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getCorrecciones22()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}
							
							
							if ((planillaRegT02.getVSPVariacionPermanenteSalario21() != null
									&& planillaRegT02.getVSPVariacionPermanenteSalario21().getValorCrudo() != null
									&& !planillaRegT02.getVSPVariacionPermanenteSalario21().getValorCrudo().isEmpty())) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = verificarSiLetraEstaEnMinuscula(
										planillaRegT02.getVSPVariacionPermanenteSalario21().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(
													numeroLinea, planillaRegT02.getTpDocumentoCotizante3()
															.getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getVSPVariacionPermanenteSalario21().getPosIni(),
													(long) planillaRegT02.getVSPVariacionPermanenteSalario21().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getVSPVariacionPermanenteSalario21()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}
							
							
							if ((planillaRegT02.getVSTVariacionTransitoriaSalario23() != null
									&& planillaRegT02.getVSTVariacionTransitoriaSalario23().getValorCrudo() != null
									&& !planillaRegT02.getVSTVariacionTransitoriaSalario23().getValorCrudo().isEmpty())) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = verificarSiLetraEstaEnMinuscula(
										planillaRegT02.getVSTVariacionTransitoriaSalario23().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(
													numeroLinea, planillaRegT02.getTpDocumentoCotizante3()
															.getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getVSTVariacionTransitoriaSalario23().getPosIni(),
													(long) planillaRegT02.getVSTVariacionTransitoriaSalario23().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getVSTVariacionTransitoriaSalario23()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}
							
							
							if ((planillaRegT02.getSLNSuspensionTmpContrato24() != null
									&& planillaRegT02.getSLNSuspensionTmpContrato24().getValorCrudo() != null
									&& !planillaRegT02.getSLNSuspensionTmpContrato24().getValorCrudo().isEmpty())) {
								// The raw value of this novelty flag is kept on the VO before any
								// uppercase correction is applied.
								corrRegistroTp2VO.setNovedadSln(planillaRegT02.getSLNSuspensionTmpContrato24().getValorCrudo());
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = verificarSiLetraEstaEnMinuscula(
										planillaRegT02.getSLNSuspensionTmpContrato24().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(
													numeroLinea, planillaRegT02.getTpDocumentoCotizante3()
															.getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getSLNSuspensionTmpContrato24().getPosIni(),
													(long) planillaRegT02.getSLNSuspensionTmpContrato24().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getSLNSuspensionTmpContrato24()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}
							
							if ((planillaRegT02.getIGEIncapacidadTmpEnfermedadG25() != null
									&& planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().getValorCrudo() != null
									&& !planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().getValorCrudo().isEmpty())) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = verificarSiLetraEstaEnMinuscula(
										planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(
													numeroLinea, planillaRegT02.getTpDocumentoCotizante3()
															.getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().getPosIni(),
													(long) planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getIGEIncapacidadTmpEnfermedadG25()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}
							
							if ((planillaRegT02.getLMALicenciaMaternidad26() != null
									&& planillaRegT02.getLMALicenciaMaternidad26().getValorCrudo() != null
									&& !planillaRegT02.getLMALicenciaMaternidad26().getValorCrudo().isEmpty())) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = verificarSiLetraEstaEnMinuscula(
										planillaRegT02.getLMALicenciaMaternidad26().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(
													numeroLinea, planillaRegT02.getTpDocumentoCotizante3()
															.getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getLMALicenciaMaternidad26().getPosIni(),
													(long) planillaRegT02.getLMALicenciaMaternidad26().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getLMALicenciaMaternidad26()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}
							
							
							if ((planillaRegT02.getVACVacaciones27() != null
									&& planillaRegT02.getVACVacaciones27().getValorCrudo() != null
									&& !planillaRegT02.getVACVacaciones27().getValorCrudo().isEmpty())) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = verificarSiLetraEstaEnMinuscula(
										planillaRegT02.getVACVacaciones27().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(
													numeroLinea, planillaRegT02.getTpDocumentoCotizante3()
															.getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getVACVacaciones27().getPosIni(),
													(long) planillaRegT02.getVACVacaciones27().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getVACVacaciones27()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}
							
							
							if ((planillaRegT02.getAVPAporteVoluntario28() != null
									&& planillaRegT02.getAVPAporteVoluntario28().getValorCrudo() != null
									&& !planillaRegT02.getAVPAporteVoluntario28().getValorCrudo().isEmpty())) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = verificarSiLetraEstaEnMinuscula(
										planillaRegT02.getAVPAporteVoluntario28().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(
													numeroLinea, planillaRegT02.getTpDocumentoCotizante3()
															.getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getAVPAporteVoluntario28().getPosIni(),
													(long) planillaRegT02.getAVPAporteVoluntario28().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getAVPAporteVoluntario28()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}
							
							
							if ((planillaRegT02.getVCTVariacionCentrosTrabajo29() != null
									&& planillaRegT02.getVCTVariacionCentrosTrabajo29().getValorCrudo() != null
									&& !planillaRegT02.getVCTVariacionCentrosTrabajo29().getValorCrudo().isEmpty())) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = verificarSiLetraEstaEnMinuscula(
										planillaRegT02.getVCTVariacionCentrosTrabajo29().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(
													numeroLinea, planillaRegT02.getTpDocumentoCotizante3()
															.getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getVCTVariacionCentrosTrabajo29().getPosIni(),
													(long) planillaRegT02.getVCTVariacionCentrosTrabajo29().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getVCTVariacionCentrosTrabajo29()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}
							
							
							// When the field contains either token in any case, the whole value is
							// uppercased and each token is replaced by one space. For example,
							// "ninafp" becomes " ". This is always reported with the blank-space
							// message, and the trimmed original is recorded as the value found.
							if ((planillaRegT02.getCodAdmPension31() != null
									&& planillaRegT02.getCodAdmPension31().getValorCrudo() != null && (planillaRegT02
											.getCodAdmPension31().getValorCrudo().toUpperCase().contains("NINAFP")
											|| planillaRegT02.getCodAdmPension31().getValorCrudo().toUpperCase()
													.contains("NIN-AF")))) {
								campoModificado = null;
								campoModificado = planillaRegT02.getCodAdmPension31().getValorCrudo().toUpperCase()
										.replace("NINAFP", " ");
								campoModificado = campoModificado.toUpperCase().replace("NIN-AF", " ");
								mensajeAjusteCampo = TipoCorreccion1747Type.CAMBIO_POR_ESPACIO_BLANCO.getDescripcion();
								agregarErroresCorregibles(
										generarErrorCorrFase1VO(
												numeroLinea, planillaRegT02.getTpDocumentoCotizante3().getValorCrudo()
														.trim(),
												numeroIdentificacionCtze, "02",
												(long) planillaRegT02.getCodAdmPension31().getPosIni(),
												(long) planillaRegT02.getCodAdmPension31().getPosFin(),
												planillaRegT02.getCodAdmPension31().getValorCrudo().trim(),
												mensajeAjusteCampo, 1, campoModificado), cantidadMaximaErrores);
								planillaRegCorregidoT02.getCodAdmPension31().setValorCrudo(campoModificado);
								registroCorregido = true;
							}

							// Same token replacement as the pension administrator code, using the
							// health-entity tokens.
							if ((planillaRegT02.getCodEPS33() != null
									&& planillaRegT02.getCodEPS33().getValorCrudo() != null && (planillaRegT02
											.getCodEPS33().getValorCrudo().toUpperCase().contains("NINEPS")
											|| planillaRegT02.getCodEPS33().getValorCrudo().toUpperCase()
													.contains("NIN-EP")))) {
								campoModificado = null;
								campoModificado = planillaRegT02.getCodEPS33().getValorCrudo().toUpperCase()
										.replace("NINEPS", " ");
								campoModificado = campoModificado.toUpperCase().replace("NIN-EP", " ");
								mensajeAjusteCampo = TipoCorreccion1747Type.CAMBIO_POR_ESPACIO_BLANCO.getDescripcion();
								agregarErroresCorregibles(
										generarErrorCorrFase1VO(numeroLinea, planillaRegT02.getTpDocumentoCotizante3()
												.getValorCrudo().trim(), numeroIdentificacionCtze, "02",
												(long) planillaRegT02.getCodEPS33().getPosIni(),
												(long) planillaRegT02.getCodEPS33().getPosFin(),
												planillaRegT02.getCodEPS33().getValorCrudo().trim(), mensajeAjusteCampo,
												1, campoModificado), cantidadMaximaErrores);
								planillaRegCorregidoT02.getCodEPS33().setValorCrudo(campoModificado);
								registroCorregido = true;
							}

							// Same token replacement, using the family-compensation-fund tokens.
							if ((planillaRegT02.getCodCCF35() != null
									&& planillaRegT02.getCodCCF35().getValorCrudo() != null && (planillaRegT02
											.getCodCCF35().getValorCrudo().toUpperCase().contains("NINCCF")
											|| planillaRegT02.getCodCCF35().getValorCrudo().toUpperCase()
													.contains("NIN-CC")))) {
								campoModificado = null;

								campoModificado = planillaRegT02.getCodCCF35().getValorCrudo().toUpperCase()
										.replace("NINCCF", " ");
								campoModificado = campoModificado.toUpperCase().replace("NIN-CC", " ");
								mensajeAjusteCampo = TipoCorreccion1747Type.CAMBIO_POR_ESPACIO_BLANCO.getDescripcion();

								agregarErroresCorregibles(
										generarErrorCorrFase1VO(numeroLinea, planillaRegT02.getTpDocumentoCotizante3()
												.getValorCrudo().trim(), numeroIdentificacionCtze, "02",
												(long) planillaRegT02.getCodCCF35().getPosIni(),
												(long) planillaRegT02.getCodCCF35().getPosFin(),
												planillaRegT02.getCodCCF35().getValorCrudo().trim(), mensajeAjusteCampo,
												1, campoModificado), cantidadMaximaErrores);

								planillaRegCorregidoT02.getCodCCF35().setValorCrudo(campoModificado);
								registroCorregido = true;
							}

							// Numeric amounts are cleaned by removing dots, quotes, commas,
							// colons, semicolons and spaces. For example, "1.500.000" becomes
							// "1500000".
							if ((planillaRegT02.getSalarioBasico40() != null
									&& planillaRegT02.getSalarioBasico40().getValorCrudo() != null)) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = eliminarCaracteresCadena(
										planillaRegT02.getSalarioBasico40().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(numeroLinea,
													planillaRegT02.getTpDocumentoCotizante3().getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getSalarioBasico40().getPosIni(),
													(long) planillaRegT02.getSalarioBasico40().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getSalarioBasico40()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}
							
							
							// Only the first character is checked, and blank values are skipped
							// because the helper reads charAt(0).
							if ((planillaRegT02.getSalarioIntegral41() != null
									&& planillaRegT02.getSalarioIntegral41().getValorCrudo() != null
									&& !planillaRegT02.getSalarioIntegral41().getValorCrudo().isEmpty())) {
								
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = verificarSiLetraEstaEnMinuscula(
										planillaRegT02.getSalarioIntegral41().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(numeroLinea,
													planillaRegT02.getTpDocumentoCotizante3().getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getSalarioIntegral41().getPosIni(),
													(long) planillaRegT02.getSalarioIntegral41().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getSalarioIntegral41()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}
							
							
							// Each income base gets the same character removal as the basic
							// salary.
							if ((planillaRegT02.getIBCPension42() != null
									&& planillaRegT02.getIBCPension42().getValorCrudo() != null)) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = eliminarCaracteresCadena(
										planillaRegT02.getIBCPension42().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(numeroLinea,
													planillaRegT02.getTpDocumentoCotizante3().getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getIBCPension42().getPosIni(),
													(long) planillaRegT02.getIBCPension42().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getIBCPension42()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}

							}

							if ((planillaRegT02.getIBCSalud43() != null
									&& planillaRegT02.getIBCSalud43().getValorCrudo() != null)) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = eliminarCaracteresCadena(
										planillaRegT02.getIBCSalud43().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {
									agregarErroresCorregibles(
											generarErrorCorrFase1VO(numeroLinea,
													planillaRegT02.getTpDocumentoCotizante3().getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getIBCSalud43().getPosIni(),
													(long) planillaRegT02.getIBCSalud43().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getIBCSalud43()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}

							}

							if ((planillaRegT02.getIBCRiesgosProfesionales44() != null
									&& planillaRegT02.getIBCRiesgosProfesionales44().getValorCrudo() != null)) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = eliminarCaracteresCadena(
										planillaRegT02.getIBCRiesgosProfesionales44().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(numeroLinea,
													planillaRegT02.getTpDocumentoCotizante3().getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getIBCRiesgosProfesionales44().getPosIni(),
													(long) planillaRegT02.getIBCRiesgosProfesionales44().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);

									planillaRegCorregidoT02.getIBCRiesgosProfesionales44()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}

							}

							if ((planillaRegT02.getIBCCCF45() != null
									&& planillaRegT02.getIBCCCF45().getValorCrudo() != null)) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = eliminarCaracteresCadena(
										planillaRegT02.getIBCCCF45().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(numeroLinea,
													planillaRegT02.getTpDocumentoCotizante3().getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getIBCCCF45().getPosIni(),
													(long) planillaRegT02.getIBCCCF45().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);

									planillaRegCorregidoT02.getIBCCCF45()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}

							}

							// Rate fields go through corregirTarifa when they are not blank, so an
							// all-space rate is never checked.
							if (planillaRegT02.getTarifaAportesPension46() != null
									&& planillaRegT02.getTarifaAportesPension46().getValorCrudo() != null
									&& !planillaRegT02.getTarifaAportesPension46().getValorCrudo().trim().equals("")) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = corregirTarifa(
										planillaRegT02.getTarifaAportesPension46().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(numeroLinea,
													planillaRegT02.getTpDocumentoCotizante3().getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getTarifaAportesPension46().getPosIni(),
													(long) planillaRegT02.getTarifaAportesPension46().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									
									planillaRegCorregidoT02.getTarifaAportesPension46()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}
							
							if (planillaRegT02.getTarifaSalud54() != null
									&& planillaRegT02.getTarifaSalud54().getValorCrudo() != null
									&& !planillaRegT02.getTarifaSalud54().getValorCrudo().trim().equals("")) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = corregirTarifa(
										planillaRegT02.getTarifaSalud54().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(numeroLinea,
													planillaRegT02.getTpDocumentoCotizante3().getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getTarifaSalud54().getPosIni(),
													(long) planillaRegT02.getTarifaSalud54().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									
									planillaRegCorregidoT02.getTarifaSalud54()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}
							
							if (planillaRegT02.getTarifaARP61() != null
									&& planillaRegT02.getTarifaARP61().getValorCrudo() != null
									&& !planillaRegT02.getTarifaARP61().getValorCrudo().trim().equals("")) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = corregirTarifa(
										planillaRegT02.getTarifaARP61().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(numeroLinea,
													planillaRegT02.getTpDocumentoCotizante3().getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getTarifaARP61().getPosIni(),
													(long) planillaRegT02.getTarifaARP61().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									
									planillaRegCorregidoT02.getTarifaARP61()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}
							
							if (planillaRegT02.getTarifaCCF64() != null
									&& planillaRegT02.getTarifaCCF64().getValorCrudo() != null
									&& !planillaRegT02.getTarifaCCF64().getValorCrudo().trim().equals("")) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = corregirTarifa(
										planillaRegT02.getTarifaCCF64().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(numeroLinea,
													planillaRegT02.getTpDocumentoCotizante3().getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getTarifaCCF64().getPosIni(),
													(long) planillaRegT02.getTarifaCCF64().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									
									planillaRegCorregidoT02.getTarifaCCF64()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}
							
							if (planillaRegT02.getTarifaSENA66() != null
									&& planillaRegT02.getTarifaSENA66().getValorCrudo() != null
									&& !planillaRegT02.getTarifaSENA66().getValorCrudo().trim().equals("")) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = corregirTarifa(
										planillaRegT02.getTarifaSENA66().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(numeroLinea,
													planillaRegT02.getTpDocumentoCotizante3().getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getTarifaSENA66().getPosIni(),
													(long) planillaRegT02.getTarifaSENA66().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									
									planillaRegCorregidoT02.getTarifaSENA66()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}
							
							if (planillaRegT02.getTarifaICBF68() != null
									&& planillaRegT02.getTarifaICBF68().getValorCrudo() != null
									&& !planillaRegT02.getTarifaICBF68().getValorCrudo().trim().equals("")) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = corregirTarifa(
										planillaRegT02.getTarifaICBF68().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(numeroLinea,
													planillaRegT02.getTpDocumentoCotizante3().getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getTarifaICBF68().getPosIni(),
													(long) planillaRegT02.getTarifaICBF68().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									
									planillaRegCorregidoT02.getTarifaICBF68()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}
							
							if (planillaRegT02.getTarifaESAP70() != null
									&& planillaRegT02.getTarifaESAP70().getValorCrudo() != null
									&& !planillaRegT02.getTarifaESAP70().getValorCrudo().trim().equals("")) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = corregirTarifa(
										planillaRegT02.getTarifaESAP70().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(numeroLinea,
													planillaRegT02.getTpDocumentoCotizante3().getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getTarifaESAP70().getPosIni(),
													(long) planillaRegT02.getTarifaESAP70().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									
									planillaRegCorregidoT02.getTarifaESAP70()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}
							
							if (planillaRegT02.getTarifaMEN72() != null
									&& planillaRegT02.getTarifaMEN72().getValorCrudo() != null
									&& !planillaRegT02.getTarifaMEN72().getValorCrudo().trim().equals("")) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = corregirTarifa(
										planillaRegT02.getTarifaMEN72().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(numeroLinea,
													planillaRegT02.getTpDocumentoCotizante3().getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getTarifaMEN72().getPosIni(),
													(long) planillaRegT02.getTarifaMEN72().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									
									planillaRegCorregidoT02.getTarifaMEN72()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}
							
							// Hours worked are cleaned with the same character removal as the
							// amounts, so "2,40" becomes "240".
							if (planillaRegT02.getNumeroHorasLaboradas96() != null
									&& planillaRegT02.getNumeroHorasLaboradas96().getValorCrudo() != null) {
								correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
								correccionCampoR1747DTO = eliminarCaracteresCadena(
										planillaRegT02.getNumeroHorasLaboradas96().getValorCrudo());

								if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null) {

									agregarErroresCorregibles(
											generarErrorCorrFase1VO(numeroLinea,
													planillaRegT02.getTpDocumentoCotizante3().getValorCrudo().trim(),
													numeroIdentificacionCtze, "02",
													(long) planillaRegT02.getNumeroHorasLaboradas96().getPosIni(),
													(long) planillaRegT02.getNumeroHorasLaboradas96().getPosFin(),
													correccionCampoR1747DTO.getCampoSinModificar(),
													correccionCampoR1747DTO.getMensajeAjusteCampo(), 1,
													correccionCampoR1747DTO.getCampoModificado()), cantidadMaximaErrores);
									planillaRegCorregidoT02.getNumeroHorasLaboradas96()
											.setValorCrudo(correccionCampoR1747DTO.getCampoModificado());
									registroCorregido = true;
								}
							}

							

							// The uncorrected bean is stored whether or not any field changed.
							this.planillaRegT02.add(planillaRegT02);
							// The corrected line is built only when at least one field changed.
							// Otherwise registroCorregido on the VO stays unset.
							if (registroCorregido) {
								corrRegistroTp2VO
										.setRegistroCorregido(correccionPnllaPorArchivoMngr.aplanarRegistroTp2(planillaRegCorregidoT02));
								
								// In list mode the caller's element at the same position receives
								// the corrected line. numeroLinea is the 1-based position of the
								// element being processed.
								if(!leerRegistrosArchivo) {
									corrRegistroTp2VO = ((ArrayList<CorrRegistroTp2VO>)registrosTp2).get(numeroLinea.intValue() - 1);
									corrRegistroTp2VO.setRegistroCorregido(correccionPnllaPorArchivoMngr.aplanarRegistroTp2(planillaRegCorregidoT02));
									// These are the caller's element objects, so the corrected
									// line is visible both here and in the caller's collection.
									registrosTp2Modificados.add(corrRegistroTp2VO);
								}
							}
							
							// Only file mode adds to registrosTp2. In list mode that collection
							// sets the loop bound, so adding to it would move the end of the loop.
							if(leerRegistrosArchivo)
								registrosTp2.add(corrRegistroTp2VO);
							
							// Cleared so that the next type-2 record starts with no corrections.
							registroCorregido = false;
							cantidadRegistrosTp2++;
						}

						// Type-3, type-4 and type-7 to type-12 records only update
						// tipoRegistroAnterior, which the line-length rule reads.
						if (results.getRecordName().equals("planillaRegT03") && leerRegistrosArchivo) {
							tipoRegistroAnterior = 3;
						}

						if (results.getRecordName().equals("planillaRegT04") && leerRegistrosArchivo) {
							tipoRegistroAnterior = 4;
						}

						// Type-5 lines are kept with estado 0 when the bean reports an error and 1
						// otherwise, together with their line number and text.
						if (results.getRecordName().equals("planillaRegT05") && leerRegistrosArchivo) {
							tipoRegistroAnterior = 4;
							planillaRegT05 = (PlanillaRegT05) results.getBean("planillaRegT05");
							corrOtroRegistroVO = new CorrOtroRegistroVO();
							corrOtroRegistroVO.setEstado(planillaRegT05.isConError() ? 0 : 1);
							corrOtroRegistroVO.setIdTmpCorrector(idTmpCorrector);
							corrOtroRegistroVO.setNumeroLinea(numeroLinea);
							corrOtroRegistroVO.setTipoRegistro(5);
							corrOtroRegistroVO
									.setRegistro(correccionPnllaPorArchivoMngr.aplanarRegistroTp5(planillaRegT05));
							registrosTp5.add(corrOtroRegistroVO);
						}

						// Type-6 lines are kept the same way as type-5 lines, with tipoRegistro 6.
						if (results.getRecordName().equals("planillaRegT06") && leerRegistrosArchivo) {
							tipoRegistroAnterior = 6;
							planillaRegT06 = (PlanillaRegT06) results.getBean("planillaRegT06");
							corrOtroRegistroVO = new CorrOtroRegistroVO();
							corrOtroRegistroVO.setEstado(planillaRegT06.isConError() ? 0 : 1);
							corrOtroRegistroVO.setIdTmpCorrector(idTmpCorrector);
							corrOtroRegistroVO.setNumeroLinea(numeroLinea);
							corrOtroRegistroVO.setTipoRegistro(6);
							corrOtroRegistroVO
									.setRegistro(correccionPnllaPorArchivoMngr.aplanarRegistroTp6(planillaRegT06));
							registrosTp6.add(corrOtroRegistroVO);

						}

						if (results.getRecordName().equals("planillaRegT07") && leerRegistrosArchivo) {
							tipoRegistroAnterior = 7;
						}

						if (results.getRecordName().equals("planillaRegT08") && leerRegistrosArchivo) {
							tipoRegistroAnterior = 8;
						}

						if (results.getRecordName().equals("planillaRegT09") && leerRegistrosArchivo) {
							tipoRegistroAnterior = 9;
						}

						if (results.getRecordName().equals("planillaRegT10") && leerRegistrosArchivo) {
							tipoRegistroAnterior = 10;
						}

						if (results.getRecordName().equals("planillaRegT11") && leerRegistrosArchivo) {
							tipoRegistroAnterior = 11;
						}

						if (results.getRecordName().equals("planillaRegT12") && leerRegistrosArchivo) {
							tipoRegistroAnterior = 12;
						}

					}
				}
				else {
					// Ends file mode. In list mode this flag is not part of the loop condition, so
					// the loop moves on to the next element.
					leerArchivo = false;
				}
				// Remembered so the next iteration can tell whether results was refreshed.
				resultadoAnterior = results;

			}

			// An input with no type-2 record and no uncorrectable error counts as having no type-2
			// records. Otherwise uncorrectable errors take priority, then correctable errors, then
			// no errors. For example, 2 correctable errors and 1 uncorrectable error give
			// FASE_1_ERRRORES_NO_CORREGIBLES.
			if (!existenRegistrosTp2 && erroresNoCorregibles.isEmpty())
				this.estadoCorrector = EstadoProcesoCorrectorType.NO_EXISTE_REGISTRO_TP2.getIdEstadoProcesoCorreccion();
			else {
				if (!erroresNoCorregibles.isEmpty())
					this.estadoCorrector = EstadoProcesoCorrectorType.FASE_1_ERRRORES_NO_CORREGIBLES
							.getIdEstadoProcesoCorreccion();

				// The INICIADO check keeps the uncorrectable state from being replaced when both
				// lists have entries.
				if (!erroresCorregibles.isEmpty()
						&& this.estadoCorrector.equals(EstadoProcesoCorrectorType.INICIADO.getIdEstadoProcesoCorreccion()))
					this.estadoCorrector = EstadoProcesoCorrectorType.FASE_1_ERRRORES_CORREGIBLES
							.getIdEstadoProcesoCorreccion();

				if (erroresCorregibles.isEmpty()
						&& erroresNoCorregibles.isEmpty()
						&& this.estadoCorrector.equals(EstadoProcesoCorrectorType.INICIADO
								.getIdEstadoProcesoCorreccion()))
					this.estadoCorrector = EstadoProcesoCorrectorType.FASE_1_SIN_ERRRORES
							.getIdEstadoProcesoCorreccion();
			}

		} catch (ApplicationException e) {
			// Raised inside the loop when an add would go past cantidadMaximaErrores. Records
			// after that point are not processed, and the lists keep the entries added up to the
			// cap.
			this.estadoCorrector = EstadoProcesoCorrectorType.FASE_2_NUMERO_MAXIMO_ERRORES_SUPERADO
					.getIdEstadoProcesoCorreccion();
		}

		// In list mode these variables point to the last element's streams. Earlier byte-array
		// streams are left to garbage collection, since they hold no system resource.
		try {
			if (in != null)
				in.close();

			if (bufIn != null)
				bufIn.close();
		} catch (IOException e) {
			logger.error("Se produjo un error en LecturaEscrituraCorreccion1747.leerCorregirRegistros", e);
		}
		
	}

	/**
	 * Filled only in list mode, and only with the caller's elements that got a corrected line.
	 */
	public Collection<CorrRegistroTp2VO> getRegistrosTp2Modificados() {
		return registrosTp2Modificados;
	}

	public void setRegistrosTp2Modificados(Collection<CorrRegistroTp2VO> registrosTp2Modificados) {
		this.registrosTp2Modificados = registrosTp2Modificados;
	}

	/**
	 * After a file-mode pass this holds one VO per type-2 line. In list mode it returns the
	 * caller's collection, with corrected lines set on the changed elements.
	 */
	public Collection<CorrRegistroTp2VO> getRegistrosTp2() {
		return registrosTp2;
	}

	public void setRegistrosTp2(Collection<CorrRegistroTp2VO> registrosTp2) {
		this.registrosTp2 = registrosTp2;
	}

	/**
	 * Normalizes a decimal rate. A comma becomes a dot. If the second character is not a dot, all
	 * dots are removed and one dot is placed after the first digit. For example, "0,125" becomes
	 * "0.125" with the comma message, and ".125" becomes "1.25" with the position message. A value
	 * with no comma and no dot is left as it is, with a null message.
	 */
	public CorreccionCampoR1747DTO corregirTarifa(String cadena) {

		CorreccionCampoR1747DTO correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
		String mensajeAjusteCampo = null;
		String cadenaCorregida = cadena.trim();
		String[] arrayCadena;
		String tarifaModificada = "";
		// The untrimmed input is recorded as the value found. The comparisons and rewrites all
		// work on the trimmed copy.
		correccionCampoR1747DTO.setCampoSinModificar(cadena);
		boolean seCorrioCaracterPunto = false;
		
		if (cadenaCorregida.contains(",")) {
			cadenaCorregida = cadenaCorregida.replace(",", ".");
			mensajeAjusteCampo = TipoCorreccion1747Type.REEMPLAZO_CARACTER_COMA_POR_PUNTO.getDescripcion();
		}

		if (cadenaCorregida.contains(".")) {
			arrayCadena = cadenaCorregida.split(".");
			if (arrayCadena.length > 1)
				cadenaCorregida = cadenaCorregida.replace(".", "");

			// The length check keeps charAt(1) within range. For example, "01.25" has '1' at index
			// 1, so the dots are removed and "0125" is rebuilt as "0.125".
			if (cadenaCorregida.length() > 1 && cadenaCorregida.charAt(1) != '.') {
				cadenaCorregida = cadenaCorregida.replace(".", "");
				// Copies the digits back one at a time and inserts the dot right after the first
				// one.
				for (int i = 0; i < cadenaCorregida.length(); i++) {
					tarifaModificada += String.valueOf(cadenaCorregida.charAt(i));
					if (i == 0)
						tarifaModificada += ".";
				}
				seCorrioCaracterPunto = true;
			}
			
		}
		
		// When the dot was moved, the position message replaces the comma message, so only one
		// adjustment is reported.
		if(seCorrioCaracterPunto) {
			mensajeAjusteCampo = TipoCorreccion1747Type.CORRECCION_POSICION_PUNTO.getDescripcion();
			cadenaCorregida = tarifaModificada;
		}
		
		correccionCampoR1747DTO.setCampoModificado(cadenaCorregida);
		if(seCorrioCaracterPunto) 
			correccionCampoR1747DTO.setCampoModificado(tarifaModificada);
		
		// A null message tells the caller that nothing changed and that no error entry or clone
		// update should be made.
		correccionCampoR1747DTO.setMensajeAjusteCampo(mensajeAjusteCampo);
		return correccionCampoR1747DTO;
	}

	/**
	 * Removes dots, quotes, commas, colons, semicolons and spaces from the trimmed value. The
	 * presence checks run on the untrimmed input, but the removals apply to the trimmed copy. For
	 * example, " 1.234 " becomes "1234" and is reported.
	 */
	public CorreccionCampoR1747DTO eliminarCaracteresCadena(String cadena) {

		CorreccionCampoR1747DTO correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
		String mensajeAjusteCampo = null;
		String cadenaCorregida = cadena.trim();
		correccionCampoR1747DTO.setCampoSinModificar(cadena);

		if (cadena.contains("."))
			cadenaCorregida = cadenaCorregida.replace(".", "");
		if (cadena.contains("'"))
			cadenaCorregida = cadenaCorregida.replace("'", "");
		if (cadena.contains("\""))
			cadenaCorregida = cadenaCorregida.replace("\"", "");
		if (cadena.contains(","))
			cadenaCorregida = cadenaCorregida.replace(",", "");
		if (cadena.contains(":"))
			cadenaCorregida = cadenaCorregida.replace(":", "");
		if (cadena.contains(";"))
			cadenaCorregida = cadenaCorregida.replace(";", "");
		if (cadena.contains(" "))
			cadenaCorregida = cadenaCorregida.replace(" ", "");

		// Trimming alone is not a correction. For example, "  500" becomes "500", which equals the
		// trimmed input, so the message stays null.
		if (!cadenaCorregida.equals(cadena.trim()))
			mensajeAjusteCampo = TipoCorreccion1747Type.ELIMINACION_CARACTERES_INVALIDOS.getDescripcion();

		correccionCampoR1747DTO.setCampoModificado(cadenaCorregida);
		correccionCampoR1747DTO.setMensajeAjusteCampo(mensajeAjusteCampo);

		return correccionCampoR1747DTO;
	}

	/**
	 * Only a leading space is changed, and only the first space. For example, " 3" becomes "03"
	 * and "  3" becomes "0 3". With no leading space the modified value is an empty string, and
	 * callers must fall back to the raw value in that case.
	 */
	public CorreccionCampoR1747DTO reemplazarPrimerEspacioPorCero(String cadena) {

		String mensajeAjusteCampo = null;
		String campoModificado = "";

		CorreccionCampoR1747DTO correccionCampoR1747DTO = new CorreccionCampoR1747DTO();

		if (cadena.startsWith(" ")) {
			campoModificado = cadena.replaceFirst(" ", "0");
			mensajeAjusteCampo = TipoCorreccion1747Type.REEMPLAZO_CARACTER.getDescripcion();
		}

		correccionCampoR1747DTO.setCampoSinModificar(cadena);
		correccionCampoR1747DTO.setCampoModificado(campoModificado);
		correccionCampoR1747DTO.setMensajeAjusteCampo(mensajeAjusteCampo);

		return correccionCampoR1747DTO;
	}

	/**
	 * Looks only at the first character. If it is lowercase, the whole value is uppercased. For
	 * example, "x" becomes "X", while "Xy" stays unchanged and gets no message. The input must not
	 * be empty, which is why callers check isEmpty first.
	 */
	public CorreccionCampoR1747DTO verificarSiLetraEstaEnMinuscula(String cadena) {

		char caracter = cadena.charAt(0);
		CorreccionCampoR1747DTO correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
		String mensajeAjusteCampo = null;
		String campoModificado = "";

		if (Character.isLowerCase(caracter)) {
			mensajeAjusteCampo = TipoCorreccion1747Type.CAMBIO_CARACTER_MAYUSCULA.getDescripcion();
			campoModificado = cadena.toUpperCase();
		}

		correccionCampoR1747DTO.setMensajeAjusteCampo(mensajeAjusteCampo);
		correccionCampoR1747DTO.setCampoModificado(campoModificado);
		correccionCampoR1747DTO.setCampoSinModificar(cadena);

		return correccionCampoR1747DTO;
	}

	/**
	 * Trims the value and removes every '.'. The message is set only when a dot was found, so a
	 * value that merely had surrounding spaces is not reported.
	 */
	public CorreccionCampoR1747DTO eliminarTildesVocalesPuntoCadena(String cadena) {

		CorreccionCampoR1747DTO correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
		correccionCampoR1747DTO.setCampoSinModificar(cadena);
		String campoModificado = cadena.trim();
		String mensajeAjusteCampo = null;

		if (campoModificado.contains(".")) {
			campoModificado = campoModificado.replace(".", "");
			if (mensajeAjusteCampo != null)
				mensajeAjusteCampo += "," + TipoCorreccion1747Type.ELIMINACION_CARACTER_PUNTO.getDescripcion();
			else
				mensajeAjusteCampo = TipoCorreccion1747Type.ELIMINACION_CARACTER_PUNTO.getDescripcion();

		}
		correccionCampoR1747DTO.setMensajeAjusteCampo(mensajeAjusteCampo);
		correccionCampoR1747DTO.setCampoModificado(campoModificado);
		return correccionCampoR1747DTO;
	}

	/**
	 * Builds one error entry and stamps it with this instance's idTmpCorrector. Callers pass 1 as
	 * esCorrregible for applied adjustments and 0 for line failures that cannot be fixed.
	 */
	private ErrorCorrFase1VO generarErrorCorrFase1VO(Long numeroLinea, String codTpIdentificacion,
			String numeriIdentificacion, String tipoRegistro, Long posicionInicial, Long posicionFinal,
			String valorEncontrado, String ajusteRealizada, Integer esCorrregible, String valorEsperado) {

		ErrorCorrFase1VO errorCorrFase1VO = new ErrorCorrFase1VO();
		errorCorrFase1VO.setNumeroLinea(numeroLinea);
		errorCorrFase1VO.setCodTpIdentificacion(codTpIdentificacion);
		errorCorrFase1VO.setNumeroIdentificacion(numeriIdentificacion);
		errorCorrFase1VO.setTipoRegistro(tipoRegistro);
		errorCorrFase1VO.setPosicionInicial(posicionInicial);
		errorCorrFase1VO.setPosicionFinal(posicionFinal);
		errorCorrFase1VO.setValorEncontrado(valorEncontrado);
		errorCorrFase1VO.setAjusteRealizado(ajusteRealizada);
		errorCorrFase1VO.setCorregible(esCorrregible);
		errorCorrFase1VO.setIdTmpCorrector(this.idTmpCorrector);
		errorCorrFase1VO.setValorEsperado(valorEsperado);

		return errorCorrFase1VO;
	}

	/**
	 * Adds an entry while the list is below the cap and throws once the cap is reached. For
	 * example, with a cap of 3 the fourth call throws. With a cap of 0 the first call throws. The
	 * exception message key tells correctable from uncorrectable overflow.
	 */
	private void agregarErroresCorregibles(ErrorCorrFase1VO errorCorrFase1VO, int cantidadMaximaErrores) throws ApplicationException {

		if (this.erroresCorregibles.size() < cantidadMaximaErrores)
			this.erroresCorregibles.add(errorCorrFase1VO);
		else
			throw new ApplicationException(ClavesMensajesArchivoConstants.MAXIMA_CANTIDAD_ERRORES_CORREGIBLES_FASE1);
	}

	/**
	 * Same cap rule as for correctable errors, counted separately on erroresNoCorregibles.
	 */
	private void agregarErroresNoCorregibles(ErrorCorrFase1VO errorCorrFase1VO, int cantidadMaximaErrores) throws ApplicationException {

		if (this.erroresNoCorregibles.size() < cantidadMaximaErrores)
			this.erroresNoCorregibles.add(errorCorrFase1VO);
		else
			throw new ApplicationException(ClavesMensajesArchivoConstants.MAXIMA_CANTIDAD_ERRORES_NO_CORREGIBLES_FASE1);
	}

	public void setPlanillaRegT01(PlanillaRegT01 planillaRegT01) {
		this.planillaRegT01 = planillaRegT01;
	}

	/**
	 * Returns the uncorrected type-2 beans in the order they were read.
	 */
	public Collection<PlanillaRegT02> getPlanillaRegT02() {
		return planillaRegT02;
	}

	public void setPlanillaRegT02(Collection<PlanillaRegT02> planillaRegT02) {
		this.planillaRegT02 = planillaRegT02;
	}

	public String getRutaArchivoXml() {
		return rutaArchivoXml;
	}

	public void setRutaArchivoXml(String rutaArchivoXml) {
		this.rutaArchivoXml = rutaArchivoXml;
	}

	public FileFormat getFf() {
		return ff;
	}

	/**
	 * Needed before a pass when the no-argument constructor was used, because that constructor
	 * leaves ff null.
	 */
	public void setFf(FileFormat ff) {
		this.ff = ff;
	}

	public Long getIdTmpCorrector() {
		return idTmpCorrector;
	}

	public void setIdTmpCorrector(Long idTmpCorrector) {
		this.idTmpCorrector = idTmpCorrector;
	}

	/**
	 * Meaningful only after leerCorregirRegistros has run. Before that it holds the INICIADO
	 * identifier.
	 */
	public Integer getEstadoCorrector() {
		return estadoCorrector;
	}

	public void setEstadoCorrector(Integer estadoCorrector) {
		this.estadoCorrector = estadoCorrector;
	}

	public PlanillaRegT01 getPlanillaRegT01() {
		return planillaRegT01;
	}

	public Collection<ErrorCorrFase1VO> getErroresCorregibles() {
		return erroresCorregibles;
	}

	public void setErroresCorregibles(Collection<ErrorCorrFase1VO> erroresCorregibles) {
		this.erroresCorregibles = erroresCorregibles;
	}

	public Collection<ErrorCorrFase1VO> getErroresNoCorregibles() {
		return erroresNoCorregibles;
	}

	public void setErroresNoCorregibles(Collection<ErrorCorrFase1VO> erroresNoCorregibles) {
		this.erroresNoCorregibles = erroresNoCorregibles;
	}

	/**
	 * Null until a type-1 line has been parsed in file mode.
	 */
	public CorrOtroRegistroVO getRegistroTp1() {
		return registroTp1;
	}

	public void setRegistroTp1(CorrOtroRegistroVO registroTp1) {
		this.registroTp1 = registroTp1;
	}

	public Collection<CorrOtroRegistroVO> getRegistrosTp5() {
		return registrosTp5;
	}

	public void setRegistrosTp5(Collection<CorrOtroRegistroVO> registrosTp5) {
		this.registrosTp5 = registrosTp5;
	}

	public Collection<CorrOtroRegistroVO> getRegistrosTp6() {
		return registrosTp6;
	}

	public void setRegistrosTp6(Collection<CorrOtroRegistroVO> registrosTp6) {
		this.registrosTp6 = registrosTp6;
	}

	public String getRutaArchivoCargado() {
		return rutaArchivoCargado;
	}

	public void setRutaArchivoCargado(String rutaArchivoCargado) {
		this.rutaArchivoCargado = rutaArchivoCargado;
	}
	
}
