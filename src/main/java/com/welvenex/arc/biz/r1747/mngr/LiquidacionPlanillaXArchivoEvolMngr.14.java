package com.welvenex.arc.biz.r1747.mngr;

import com.welvenex.apt.biz.dao.OracleAportanteDAO;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.arc.biz.converter.PlanillaArcCotizanteConverter;
import com.welvenex.arc.biz.dao.OracleCorrErrorFase2DAO;
import com.welvenex.arc.biz.dao.OracleCorrOtroRegistroDAO;
import com.welvenex.arc.biz.dao.OracleCorrRegistroTp2DAO;
import com.welvenex.arc.biz.dao.OracleCorrectorDAO;
import com.welvenex.arc.biz.mngr.CorreccionPnllaPorArchivoMngr;
import com.welvenex.arc.biz.model.CorrErrorFase2VO;
import com.welvenex.arc.biz.model.CorrOtroRegistroVO;
import com.welvenex.arc.biz.model.CorrRegistroTp2VO;
import com.welvenex.arc.biz.model.CorrectorVO;
import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegTAbstract;
import com.welvenex.arc.biz.r1747.type.EstadoProcesoCorrectorType;
import com.welvenex.arc.biz.r1747.type.FiltroEstadoFase2CorrectorType;
import com.welvenex.arc.biz.r1747.type.TipoInputImplType;
import com.welvenex.arc.biz.r1747.type.TipoRegistroType;
import com.welvenex.arc.biz.r1747.util.ArchivoEntradaParser;
import com.welvenex.arc.biz.r1747.util.ArchivoFlatwormMapBean;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDatasourceFactory;
import com.welvenex.arc.biz.roe.OracleTmpCorrErrorFase2ROE;
import com.welvenex.arc.biz.roe.OracleTmpCorrRegistroTp2ROE;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.arc.biz.transfer.CorreccionCampoR1747DTO;
import com.welvenex.arc.biz.transfer.GrupoCotizantesDTO;
import com.welvenex.arc.biz.transfer.GrupoCotizantesSLNDTO;
import com.welvenex.arc.biz.transfer.ResultadoValidacionRegistro2DTO;
import com.welvenex.pla.biz.delegate.PlanillaConsultaDG;
import com.welvenex.pla.biz.mngr.totalizador.TotalizadorPlanillaMngr;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.blackbear.flatworm.FileFormat;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Validates and stores the type 1747 payroll file: counting checks against
 * the header record and the individual validation of a type 02 correction
 * record.
 */
public class LiquidacionPlanillaXArchivoEvolMngr extends CommonMngr  {

	private ValidacionArchivoDataSource datasourceValidacion = null;
	private LiquidacionPlanillaXArchivoHelper helper = null;
	private static int MAX_ERRORES_ARCHIVO = 3000;

	private PlanillaArcCotizanteConverter rg02converter = null;
	private PlanillaAportanteDTO encabezado = null;
	private PlanillaRegT01 encabezadoRegT01 = null;

	private TotalizadorPlanillaMngr totalizador = null;

	private Set<String> contadorCotizantesSet = new HashSet<>();
	private Set<String> contadorCotizantesTp40Set = new HashSet<>();
	private boolean isValidacionIndividualCorrector = false;

	/**
	 * Checks the number of contributors counted in the file against the total
	 * declared in the header record and against the total entered on screen.
	 */
	private void validarCantidadCzteEnArchivoContraReg01( ArchivoEnProcesoDTO archivoDto) throws ApplicationException {

		// Declared total of contributors from the header record; the two checks below compare the
		// counted total against it and against the screen total.
		Long numeroTotalCzte = this.encabezadoRegT01.getNroEmpleadosType();
		// Counts distinct keys, so a contributor that appears on several lines of the file is
		// counted once.
		Long numeroTotalContadoCzte = new Long(this.contadorCotizantesSet.size());

		/*
		 * Si hay planilla de edicion, hay que contar tambien los cotizantes de
		 * la planilla en edicion.
		 */
		if (archivoDto.getIdSoiPlanillaEdicion() != null) {

			PlanillaConsultaDG planillaConsultaDG = new PlanillaConsultaDG();

			Long cantCotizantesLong = planillaConsultaDG.consultarCantidadDeCotizantes(archivoDto.getIdSoiPlanillaEdicion());

			// When an edition payroll exists, its contributors already stored are added to those
			// counted in the file, so the checks cover the whole payroll.
			numeroTotalContadoCzte = numeroTotalContadoCzte + cantCotizantesLong;
		}
		/* Los cotizantes tipo 40 se descuentan del total contado. */
		Long numeroCotizantesTp40 = new Long(this.contadorCotizantesTp40Set.size());

		/* Si es planilla de correcciones */
		if (this.encabezado.getIdSoiTpPlanilla().compareTo(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla()) == 0) {
			/* En planilla de correcciones se cuenta la mitad de los cotizantes. */
			numeroTotalContadoCzte = numeroTotalContadoCzte / 2;
		}

		// The type 40 contributors are subtracted after the halving, so they are not halved.
		// Example: 10 counted and 1 of type 40 in a corrections payroll gives 10 / 2 - 1 = 4.
		numeroTotalContadoCzte = numeroTotalContadoCzte - numeroCotizantesTp40;

		// The screen value is narrowed with intValue before it is widened to long.
		Long numeroEmpleadosIngresadosPorPantalla = (long) archivoDto.getNumeroTotalDeEmpleadosEnPlanilla().intValue();

		ApplicationException exc = null;
		// Only a counted total greater than the screen total is an error; a smaller counted total
		// passes.
		if ((numeroTotalContadoCzte.compareTo(numeroEmpleadosIngresadosPorPantalla)) > 0) {

			if (!archivoDto.isPnllaArchivoEdicion()
			    && !(archivoDto.isEsPlanillaTipoU()) && !archivoDto.isConvertidor()) {

				// The field is cloned here, so marking the error does not change the header field
				// that the second check below reads and marks.
				CampoLeido1747 campo = this.encabezadoRegT01.getNroEmpleados().clone();
				campo.setConError(true);
				campo.setValorCrudo(String.valueOf(numeroEmpleadosIngresadosPorPantalla));
				campo.setValorEsperado(String.valueOf(numeroTotalContadoCzte));

				if (archivoDto.isConvertidor() == false) {
					// The surrounding condition already excludes the converter case, so the
					// exception is always created when this point is reached.
					exc = new ApplicationException(20037, new Object[] { campo });
				}
				this.helper.marcarExcepcionesCantIng();
				this.helper.manejarExcepcionesSemanticas(exc, this.encabezadoRegT01, 1);
			}
		}
		// This comparison is independent of the screen check above; both errors can be reported
		// for the same file.
		if (numeroTotalContadoCzte.compareTo(numeroTotalCzte) > 0) {

			if (!archivoDto.isPnllaArchivoEdicion()) {
				// Unlike the screen check, this one marks the header's own field, not a copy.
				CampoLeido1747 campo = this.encabezadoRegT01.getNroEmpleados();
				campo.setConError(true);
				campo.setValorEsperado(String.valueOf(numeroTotalContadoCzte));
				exc = new ApplicationException(20035, new Object[] { campo });
				this.helper.marcarExcepcionesCantReg1();
				this.helper.manejarExcepcionesSemanticas(exc, this.encabezadoRegT01, 1);
			}
		}
	}

	/**
	 * Each object is built only once and reused on later calls. The converter needs the validation
	 * data source, so the data source has to be created before it.
	 */
	private void inicializarObjParaElProcesoDeValidacionYAlmacenamiento() throws ApplicationException {

		if (this.totalizador == null) {
			this.totalizador = new TotalizadorPlanillaMngr(this.encabezado);
		}

		if (this.datasourceValidacion == null) {

			ValidacionArchivoDatasourceFactory dsFactory = new ValidacionArchivoDatasourceFactory(this.getConnection());
			this.datasourceValidacion = dsFactory.getValidacionArchivoDSInstance(encabezado);
		}
		if (this.rg02converter == null) {
			this.rg02converter = new PlanillaArcCotizanteConverter(this.encabezado, this.datasourceValidacion);
		}
	}
 
	/**
	 * Metodo que se encarga de validar el registro t02 corregido de un 1747
	 */
	public ResultadoValidacionRegistro2DTO validarRegistroIndividualTipo02(Long idTmpCorrector, PlanillaRegT02 planillaRegT02, ArchivoNotificacionDTO archivoNotificacionDTO) throws ApplicationException {

		this.isValidacionIndividualCorrector = true;
		this.helper = new LiquidacionPlanillaXArchivoHelper(super.getConnection());
		ResultadoValidacionRegistro2DTO resultadoValidacionRegistro2DTO = new ResultadoValidacionRegistro2DTO();
		ArchivoEnProcesoDTO archivoEnProcesoDTO = this.helper.crearObjDelMensaje(archivoNotificacionDTO);
		archivoEnProcesoDTO.setEdicionRegTp2Corrector(archivoNotificacionDTO.isEdicionRegTp2Corrector());
		// Writes a static field, so the error limit read here applies to every instance of this
		// manager.
		MAX_ERRORES_ARCHIVO = this.helper.getMaxNumErrores();
		OracleAportanteDAO aportanteDAO = new OracleAportanteDAO(super.getConnection());
		AportanteVO aportanteVO = new AportanteVO();
		aportanteVO.setIdSoiAportante(archivoEnProcesoDTO.getIdAportante());
		// The company type of the contributor payer is copied onto the file being processed before
		// any record is validated.
		aportanteVO = aportanteDAO.findByPk(aportanteVO);
		archivoEnProcesoDTO.setIdSoiTpEmpresa(aportanteVO.getIdSoiTpEmpresa());
		this.isValidacionIndividualCorrector = true;
		FileFormat fileFormat = ArchivoFlatwormMapBean.getInstance().getFileFormat();
		Collection<CorrRegistroTp2VO> registros = null;
		archivoNotificacionDTO.setIdTmpCorrector(idTmpCorrector);
		OracleCorrRegistroTp2DAO regTp2Dao = new OracleCorrRegistroTp2DAO(getConnection());
		CorrRegistroTp2VO corrRegistroTp2VO = new CorrRegistroTp2VO();
		OracleCorrErrorFase2DAO errorTp2Dao = new OracleCorrErrorFase2DAO(getConnection());
		CorreccionPnllaPorArchivoMngr correccionPnllaPorArchivoMngr = new CorreccionPnllaPorArchivoMngr();
		ArchivoEntradaParser parser = new ArchivoEntradaParser(TipoInputImplType.IO_BUFFERED_READER,
		fileFormat);
		/* Se obtienen los otros registros aceptados del corrector */
		OracleCorrOtroRegistroDAO oracleCorrOtroRegistroDAO = new OracleCorrOtroRegistroDAO(getConnection());
		CorrOtroRegistroVO corrOtroRegistroVO = new CorrOtroRegistroVO();		
		Collection<CorrOtroRegistroVO> registros145 = null;	
		PlanillaRegTAbstract beanCorrectorReg1 = null;
		PlanillaRegTAbstract beanCorrector = planillaRegT02;
		PlanillaRegT02 beanTp2 = null;
		ArrayList<PlanillaRegT02> registrosT02Agrupados = new ArrayList<PlanillaRegT02>();
		try {
			
			corrOtroRegistroVO.setIdTmpCorrector(archivoEnProcesoDTO.getIdTmpCorrector());
			corrOtroRegistroVO.setEstado(1);
			// Only the other accepted records of the corrector, state 1, are read, so that the
			// header record can be revalidated and its values are available when the type 02
			// record is checked.
			registros145 = oracleCorrOtroRegistroDAO.findconsultarTodoByIdTmpCorrectorAceptado(corrOtroRegistroVO);
			
			for (CorrOtroRegistroVO registro : registros145) {
				parser.inicializarMio(registro.getRegistro());
				/* Validar Tipo de Registro 1 */
				try {
					beanCorrectorReg1 = parser.getNextRecord();
					if (beanCorrectorReg1 == null) {
						// If a record gives no bean, the whole method returns null, not a result
						// object.
						return null;
					}
					if (beanCorrectorReg1.getTipoRegistroType() != TipoRegistroType.T01) {
						// Records that are not type 01 are skipped; the break at the end of the
						// loop means only the first type 01 record found is processed.
						continue;
					}
					if (beanCorrectorReg1.isConError()) {						
						if (this.helper.isTipoRegistroValidable(beanCorrectorReg1)) {
							// Lexical or syntactic errors are rethrown only for record types that
							// the helper marks as validable; other errors are ignored here.
							throw beanCorrectorReg1.getExcepcion();
						} 
					}
				} catch (ApplicationException exc) {
					/*
					 * Se registra el error y se continua procesando el
					 * registro.
					 */
					this.helper.manejarBeanConErroresLexicoSintacticos(beanCorrectorReg1, exc, beanCorrectorReg1.getNumeroLineaArchivo());
				}
				try {
					if(registro.getNumeroLinea() != null){
						// Takes the stored line number so that the errors point to the line in the
						// file; 0 is used when no line number was stored.
						beanCorrectorReg1.setNumeroLineaArchivo(registro.getNumeroLinea().intValue());
					} else {
						beanCorrectorReg1.setNumeroLineaArchivo(0);
					}
					// Se revalida el registro tipo 01
					this.procesarBeanRegistroT01((PlanillaRegT01) beanCorrectorReg1, archivoEnProcesoDTO);
				} catch (ApplicationException exc) {
					this.helper.manejarExcepcionesSemanticas(exc, beanCorrectorReg1,
							beanCorrectorReg1.getNumeroLineaArchivo());
				} 
				// solo se procesa el primer registro tipo 01
				break;
			}						
			
			// A fresh parser is made for the type 02 records, so no state is kept from the header
			// record pass.
			parser = new ArchivoEntradaParser(TipoInputImplType.IO_BUFFERED_READER, fileFormat);
			
			// The line number is derived from the record sequence: sequence 5 gives line 6, since
			// line 1 holds the header.
			beanCorrector.setNumeroLineaArchivo(((PlanillaRegT02) beanCorrector).getSecuencia2Type().intValue() + 1);
			((PlanillaRegT02) beanCorrector).setValidandoRegistroIndividual(true);
			/* Se obtiene el registro Tp2 con error */
			corrRegistroTp2VO.setIdTmpRegistroErrorSln(planillaRegT02.getIdTmpRegistroErrorSln());
			// Returns every type 02 record that belongs to the same error group as the corrected
			// record.
			registros = regTp2Dao.findconsultarTodoByIdTmpRegistroErrorSln(corrRegistroTp2VO);
			try {
				// When a group exists, its members are validated together. The stored line is used
				// for the others, and the in-memory corrected record replaces its own stored copy.
				if (!registros.isEmpty()) {
					/* Parsea los Registros Tp2 modificados por el corrector */
					for (CorrRegistroTp2VO corr : registros) {
						parser.inicializarMio(corr.getRegistroTp2());
						beanTp2 = (PlanillaRegT02) parser.getNextRecord();
						beanTp2.setValidandoRegistroIndividual(true);
						if (!corr.getIdTmpCorrRegistroTp2()
								.equals(planillaRegT02.getIdTmpCorrRegistroTp2())) {
							beanTp2.setIdTmpCorrRegistroTp2(corr.getIdTmpCorrRegistroTp2());
							registrosT02Agrupados.add(beanTp2);
						} else {
							registrosT02Agrupados.add(planillaRegT02);
						}
					}
					GrupoCotizantesDTO grupoCotizantes = agruparCotizantesAplicarValidacionesPrevias(registrosT02Agrupados);
					// The grouped SLN case follows its own path; any other group is handled as a
					// regular set of type 02 records.
					if (grupoCotizantes instanceof GrupoCotizantesSLNDTO) {
						procesarGrupoCotizantesSlnComTp2(
								(GrupoCotizantesSLNDTO) grupoCotizantes, archivoEnProcesoDTO);
					} else {
						procesarGrupoCotizantesTp2(grupoCotizantes, archivoEnProcesoDTO);
					}
				} else {
					procesarBeanRegistroT02(planillaRegT02, archivoEnProcesoDTO);
				}
			} catch (ApplicationException exc) {
				/* se hacen tecnicas de tratamiento de excepcion */
				this.helper.manejarExcepcionesSemanticas(exc, beanCorrector,
						beanCorrector.getNumeroLineaArchivo());
			}
			
			// If there are validation errors, the result goes back with the error table and
			// nothing is stored.
			if (this.helper.huboErrores()) {
				resultadoValidacionRegistro2DTO.setCotizanteConErrores(true);
				resultadoValidacionRegistro2DTO.setPagedTable(this.helper.getPagedTableErroresCorrector());
				return resultadoValidacionRegistro2DTO;
			}
			resultadoValidacionRegistro2DTO.setCotizanteConErrores(false);
			
			/* Elimina los errores existentes para este registro */
			boolean existenErroresOtrosRegistrosSlnCom = false;
			OracleTmpCorrErrorFase2ROE oracleTmpCorrErrorFase2ROE = new OracleTmpCorrErrorFase2ROE(getConnection());
			if (!registros.isEmpty()) {
				for (PlanillaRegT02 registro : registrosT02Agrupados) {
					if (registro.getExcepcion() != null && !registro.getIdTmpCorrRegistroTp2().equals(planillaRegT02.getIdTmpCorrRegistroTp2())) {
						existenErroresOtrosRegistrosSlnCom = true;
					}
				}
				for (CorrRegistroTp2VO corr : registros) {
					if (!existenErroresOtrosRegistrosSlnCom) {
						// Group errors are deleted only when no other record of the group still
						// has an exception. The corrected record's own errors of type 0 are always
						// deleted.
						oracleTmpCorrErrorFase2ROE.eliminarErroresFase2ParaRegistroTp2Sln(corr.getIdTmpCorrRegistroTp2(), 1);
					}
					if (corr.getIdTmpCorrRegistroTp2().equals(planillaRegT02.getIdTmpCorrRegistroTp2())) { 
						oracleTmpCorrErrorFase2ROE.eliminarErroresFase2ParaRegistroTp2Sln(corr.getIdTmpCorrRegistroTp2(), 0);
					}
				}
				corrRegistroTp2VO = new CorrRegistroTp2VO();
				corrRegistroTp2VO.setIdTmpRegistroErrorSln(planillaRegT02.getIdTmpRegistroErrorSln());
				if (!existenErroresOtrosRegistrosSlnCom) { 
					// The error group is updated only when every record in the group validated
					// without errors.
					regTp2Dao.updateRegistroErrorSlnByIdTmpRegistroErrorSln(corrRegistroTp2VO);
				}
			} else {
				oracleTmpCorrErrorFase2ROE.eliminarErroresFase2ParaRegistroTp2(planillaRegT02.getIdTmpCorrRegistroTp2());
			}
			// When other records of the group still have errors, the errors the helper collected
			// are inserted again, so they stay stored after the deletions.
			if (existenErroresOtrosRegistrosSlnCom && this.helper.getPagedTableErroresCorrector() != null) {
				for (CorrErrorFase2VO errorFase2 : this.helper.getPagedTableErroresCorrector()) {
					errorTp2Dao.insertar(errorFase2);
				}
			}
			// The original voluntary contribution value is put back before the record is
			// flattened, so the stored line keeps it.
			if (((PlanillaRegT02) beanCorrector).getInfoAVPOriginal() != null) { 
			((PlanillaRegT02) beanCorrector).setAVPAporteVoluntario28(((PlanillaRegT02) beanCorrector).getInfoAVPOriginal());
			}
			/* Actualizar Registro Tp2 en la tabla temporal del corrector */
			String lineaCorregida = correccionPnllaPorArchivoMngr.aplanarRegistroTp2((PlanillaRegT02) beanCorrector);
			corrRegistroTp2VO = new CorrRegistroTp2VO();
			corrRegistroTp2VO.setIdTmpCorrRegistroTp2(((PlanillaRegT02) beanCorrector).getIdTmpCorrRegistroTp2());
			corrRegistroTp2VO.setRegistroTp2(lineaCorregida);
			// The same flattened line is stored both as the record and as its corrected version.
			corrRegistroTp2VO.setRegistroCorregido(lineaCorregida);
			if (((PlanillaRegT02) beanCorrector).getTpDocumentoCotizante3Type() != null) {
				corrRegistroTp2VO.setCodTpIdentificacion(((PlanillaRegT02) beanCorrector).getTpDocumentoCotizante3Type().trim());
			}
			if (((PlanillaRegT02) beanCorrector).getTpCotizante5Type() != null) {
				corrRegistroTp2VO.setCodTpCotizante(String.valueOf(((PlanillaRegT02) beanCorrector).getTpCotizante5Type()));
			}
			if (((PlanillaRegT02) beanCorrector).getNumeroIdentificacionCotizante4Type() != null) {
				corrRegistroTp2VO.setNumeroIdentificacion(((PlanillaRegT02) beanCorrector).getNumeroIdentificacionCotizante4Type().trim());
			}
			OracleTmpCorrRegistroTp2ROE oracleTmpCorrRegistroTp2ROE = new OracleTmpCorrRegistroTp2ROE(getConnection());
			oracleTmpCorrRegistroTp2ROE.updateRegistroCorregidoByPk(corrRegistroTp2VO);
			oracleTmpCorrErrorFase2ROE = new OracleTmpCorrErrorFase2ROE(getConnection());
			CorreccionCampoR1747DTO correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
			correccionCampoR1747DTO.setIdTmpCorrector(idTmpCorrector);
			correccionCampoR1747DTO.setEstadoRegistroType(FiltroEstadoFase2CorrectorType.CON_ERRORES);
			Integer numeroErrores = oracleTmpCorrErrorFase2ROE.countConsultarErroresNoCorregiblesFase2(correccionCampoR1747DTO);
			// When no uncorrectable errors are left for the corrector, its process state goes back
			// to started. Missing audit values are filled with placeholder text.
			if (numeroErrores != null && numeroErrores.compareTo(0) == 0) {
				OracleCorrectorDAO oracleCorrectorDAO = new OracleCorrectorDAO(getConnection());
				CorrectorVO correctorVO = new CorrectorVO();
				correctorVO.setIdTmpCorrector(archivoEnProcesoDTO.getIdTmpCorrector());
				correctorVO = oracleCorrectorDAO.findByPk(correctorVO);
				correctorVO.setEstadoProceso(EstadoProcesoCorrectorType.INICIADO
						.getIdEstadoProcesoCorreccion());
				if (archivoEnProcesoDTO.getUsuarioModificacion() != null) {
					correctorVO.setUsuarioModificacion(archivoEnProcesoDTO.getUsuarioModificacion());
				} else {
					correctorVO.setUsuarioModificacion("No se envio usuario.");
				}
				if (correctorVO.getUsuarioCreacion() == null) {
					if (archivoEnProcesoDTO.getUsuarioCreacion() != null) {
						correctorVO.setUsuarioCreacion(archivoEnProcesoDTO.getUsuarioCreacion());
					} else {
						correctorVO.setUsuarioCreacion("No se envio.");
					}
				}
				if (correctorVO.getIpCreacion() == null) {
					if (archivoEnProcesoDTO.getIpCreacion() != null) {
						correctorVO.setIpCreacion(archivoEnProcesoDTO.getIpCreacion());
					} else {
						correctorVO.setIpCreacion("No se envio");
					}
				}
				// This date is set on the file being processed, not on the corrector record that
				// is saved next.
				archivoEnProcesoDTO.setFechaModificacion(Calendar.getInstance());
				if (correctorVO.getUrlArchivosCorrecciones() == null) {
					correctorVO.setUrlArchivosCorrecciones(archivoEnProcesoDTO.getUrlArchivosCorrecciones());
				}
				oracleCorrectorDAO.updateByPK(correctorVO);
				resultadoValidacionRegistro2DTO.setProcesoCorrectorConErrores(false);
			}
		} catch (Throwable th) {
			th.printStackTrace();
			this.helper.manejarErrorFatal(archivoEnProcesoDTO, th);
		}

		return resultadoValidacionRegistro2DTO;
	}
}
