/*
 * Computes the liquidation of one planilla by running the same totals calculation once per due
 * date, then storing each date with its days of delay and grand total, plus the rates from the
 * last run. calcularMorasProcesoLiquidacionSMS builds six consecutive business days from the
 * timely-payment day and inserts a PnllaLiqConMoraVO. realizarLiquidacionPlanilla builds seven
 * dates from the configured business payment date and hands cloned copies to
 * calcularMorasProcesoLiquidacion; insertarVencimientos then resets earlier rows for that planilla
 * and inserts the new one. The other methods count rows through a ROE, or check a configured
 * maximum and sum the totals of several planillas into one. DAOs, ROEs and PlanillaConsultaMngr
 * instances are created per call on the connection held by CommonMngr.
 */
package com.welvenex.pla.biz.mngr;

import com.welvenex.apt.biz.transfer.AportanteDTO;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.mngr.ConfiguracionPlanillaConsultaCoherence;
import com.welvenex.cfg.biz.transfer.FechaPagoDTO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.cfg.biz.util.DiasHabilesBiz;
import com.welvenex.pla.biz.LiquidacionPlanillaSvc;
import com.welvenex.pla.biz.dao.OraclePlanillaDAO;
import com.welvenex.pla.biz.dao.OraclePnllaLiqConMoraDAO;
import com.welvenex.pla.biz.dao.OraclePnllaLiquidacionDAO;
import com.welvenex.pla.biz.mngr.totalizador.TotalizadorPlanillaMngr;
import com.welvenex.pla.biz.model.MoraVO;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.model.PnllaLiqConMoraVO;
import com.welvenex.pla.biz.model.PnllaLiquidacionVO;
import com.welvenex.pla.biz.model.TmpPnllaLiquidacionVO;
import com.welvenex.pla.biz.reglas.NSOIRNPlanillaBiz;
import com.welvenex.pla.biz.roe.OracleConsultaPlanillaAportanteIDROE;
import com.welvenex.pla.biz.roe.OracleLiquidacionPlanillasROEExt;
import com.welvenex.pla.biz.roe.OraclePlanillaConsultadaROE;
import com.welvenex.pla.biz.transfer.DiaPagoOportunoDTO;
import com.welvenex.pla.biz.transfer.LiquidacionPlanillaDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.type.EstadoLiquidacionType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;

import org.apache.log4j.Logger;
import com.welvenex.pla.biz.exception.PlanillaRegistroExceptionCodes;

/**
 * Declares no instance fields of its own, so calls do not share state here; each method builds its
 * collaborators on the inherited connection, and what one call writes is visible to another only
 * through that connection.
 */
public class LiquidacionPlanillaMngr extends CommonMngr implements
		LiquidacionPlanillaSvc {

	/**
	 * Shared class logger, used for the per-planilla timing line, the missing-data error and the
	 * start and end messages of consolidarPlanillas.
	 */
	private static final Logger logger = Logger
			.getLogger(LiquidacionPlanillaMngr.class.getName());

	/**
	 * Relies on CommonMngr's default construction; every method below gets its DAOs and ROEs
	 * through getConnection(), so they use whatever connection the superclass then supplies.
	 */
	public LiquidacionPlanillaMngr() {
		super();
	}

	/**
	 * @param connection
	 *            conexion usada por los DAO y ROE
	 */
	public LiquidacionPlanillaMngr(Connection connection) {
		// The given connection is kept by CommonMngr and handed to every DAO, ROE and
		// PlanillaConsultaMngr created later, so the reads and the final insert of one call run on
		// this same connection.
		super(connection);
	}

	/**
	 * Calcula los valores de mora para seis fechas de vencimiento a partir de
	 * la fecha de pago oportuno y guarda la liquidacion con mora.
	 * 
	 * @param datosLiquidacionPnlla
	 * @return la liquidacion calculada
	 * @throws ApplicationException
	 */
	public LiquidacionPlanillaDTO calcularMorasProcesoLiquidacionSMS(
			Object datosLiquidacionPnlla) throws ApplicationException {

		/**
		 * Declaraciones
		 */
		LiquidacionPlanillaDTO liquidacionPlanillaDTO = new LiquidacionPlanillaDTO();

		// Only a PnllaLiqConMoraVO is adopted and marked LIQUIDADA; all later reads and writes,
		// starting with the planilla id, go through getPnllaLiqConMoraVO(), so the argument is
		// expected to be of this type.
		if (datosLiquidacionPnlla instanceof PnllaLiqConMoraVO) {
			liquidacionPlanillaDTO
					.setPnllaLiqConMoraVO((PnllaLiqConMoraVO) datosLiquidacionPnlla);
			liquidacionPlanillaDTO.getPnllaLiqConMoraVO()
					.setEstadoLiquidacion(
							EstadoLiquidacionType.LIQUIDADA.getIdEstado());

		}

		Long idSoiPlanilla = null;
		// The managers and ROEs share this manager's connection, while PlanillaConsultaCoherence
		// and the rule class used below are created without one.
		PlanillaConsultaMngr planillaConsultaMngr = new PlanillaConsultaMngr(
				getConnection());
		OracleConsultaPlanillaAportanteIDROE oracleConsultaPlanillaAportanteIDROE = new OracleConsultaPlanillaAportanteIDROE(
				getConnection());
		OraclePlanillaConsultadaROE oraclePlanillaConsultadaROE = new OraclePlanillaConsultadaROE(
				getConnection());
		PlanillaConsultaCoherence planillaConsultaCoherence = new PlanillaConsultaCoherence();
		OraclePlanillaDAO planillaDao = new OraclePlanillaDAO(
				super.getConnection());
		PlanillaVO planillaVO = new PlanillaVO();
		PlanillaAportanteDTO planillaAportanteDTO = null;
		PlanillaTotalesDTO planillaTotalesDTO = null;
		PlanillaTotalesDTO planillaTotalesDTOBase = null;
		DiaPagoOportunoDTO diaPagoOportuno = null;
		Calendar fechaPagoOportuno = null;
		// Will hold six dates by position: index 0 is the timely-payment business day and indexes
		// 1 to 5 the five days after it, each stored as its own clone.
		Collection<Calendar> fechasVencimientos = new ArrayList<Calendar>();

		// This single id drives all three reads below: the aportante data, the base totals and the
		// PlanillaVO row.
		idSoiPlanilla = liquidacionPlanillaDTO.getPnllaLiqConMoraVO()
				.getIdSoiPlanilla();

		// Obtencion y consultas de informacion necesaria para los calculos
		planillaAportanteDTO = oracleConsultaPlanillaAportanteIDROE
				.buscarPlanillaPorID(idSoiPlanilla);
		// Base totals are read once; every calculation below receives its own clone, so each due
		// date starts from the same unmodified figures rather than from the previous run's output.
		planillaTotalesDTOBase = oraclePlanillaConsultadaROE
				.consultarTotalesPlanilla(idSoiPlanilla);
		planillaVO.setIdSoiPlanilla(idSoiPlanilla);

		// The key-only VO is replaced by whatever findByPk returns, and that returned object is
		// what each consultarTotalesPlanilla call receives.
		planillaVO = planillaDao.findByPk(planillaVO);

		// Obtener Fecha de pago oportuno
		diaPagoOportuno = new NSOIRNPlanillaBiz()
				.calcularRN010FechaDePagoOportuna(
						planillaAportanteDTO.getPeriodoLiquidacionSalud(),
						planillaAportanteDTO
								.getInformacionAportantePlanillaDTO()
								.getNumeroIdentificacion(),
						TipoClaseAportanteType
								.getTipoClaseAportanteTypeXId(planillaAportanteDTO
										.getInformacionAportantePlanillaDTO()
										.getIdSoiClaseAportante()),
						TipoFormasPresentacionType
								.getTipoFormasPresentacionXId(planillaAportanteDTO
										.getInformacionAportantePlanillaDTO()
										.getIdSoiFormaPresentacion()));

		// The period is passed as a clone, so any change obtenerDiaHabil makes to its Calendar
		// argument stays off planillaAportanteDTO; it is called with the day number from
		// diaPagoOportuno, and the returned Calendar becomes the first due date.
		fechaPagoOportuno = planillaConsultaCoherence
				.obtenerDiaHabil(
						planillaAportanteDTO
								.getPeriodoLiquidacionSalud().clone(),
						diaPagoOportuno.getDiaPagoOportuno());

		// One totalizer, built on its own clone of the base totals, is reused by all six
		// calculations, while the totals passed next to it are a fresh clone each time.
		TotalizadorPlanillaMngr totalizadorPlanillaMngr = new TotalizadorPlanillaMngr(
				planillaAportanteDTO, (PlanillaTotalesDTO)planillaTotalesDTOBase.clone());

		// Llenar la coleccion de fechas Vencimientos =========
		// Fecha de pago oportuno
		fechasVencimientos.add((Calendar) fechaPagoOportuno.clone());
		// fechaPagoOportuno is overwritten with each result and a clone is stored, so the list
		// ends with 1 + 5 = 6 entries, indexes 0 to 5, which the six calls below read by position
		// through a cast to ArrayList.
		for (int i = 1; i <= 5; i++) {
			fechaPagoOportuno = DiasHabilesBiz
					.calcularSiguienteDiaHabil(fechaPagoOportuno);

			fechasVencimientos.add((Calendar) fechaPagoOportuno.clone());
		}

		// Each of the six blocks calculates totals for one date and copies days of delay
		// (converted to long), the date itself and the grand total into the VO fields numbered 1
		// to 6; the stored Calendar is the same instance passed to the calculation.
		planillaTotalesDTO = planillaConsultaMngr.consultarTotalesPlanilla(
				planillaAportanteDTO,(PlanillaTotalesDTO) planillaTotalesDTOBase.clone(),
				planillaVO, totalizadorPlanillaMngr, ((ArrayList<Calendar>) fechasVencimientos)
						.get(0));

		// Set valores para el VO
		liquidacionPlanillaDTO.getPnllaLiqConMoraVO().setDiasMoraVencimiento1(
				planillaTotalesDTO.getDiasDeMora().longValue());
		liquidacionPlanillaDTO.getPnllaLiqConMoraVO().setFechaVencimiento1(
				((ArrayList<Calendar>) fechasVencimientos).get(0));
		liquidacionPlanillaDTO.getPnllaLiqConMoraVO()
				.setValorVencimientoFecha1(
						planillaTotalesDTO.getVlrGranTotal());

		planillaTotalesDTO = planillaConsultaMngr.consultarTotalesPlanilla(
				planillaAportanteDTO,(PlanillaTotalesDTO) planillaTotalesDTOBase.clone(),
				planillaVO, totalizadorPlanillaMngr,((ArrayList<Calendar>) fechasVencimientos)
						.get(1));

		// Set valores para el VO
		liquidacionPlanillaDTO.getPnllaLiqConMoraVO().setDiasMoraVencimiento2(
				planillaTotalesDTO.getDiasDeMora().longValue());
		liquidacionPlanillaDTO.getPnllaLiqConMoraVO().setFechaVencimiento2(
				((ArrayList<Calendar>) fechasVencimientos).get(1));
		liquidacionPlanillaDTO.getPnllaLiqConMoraVO()
				.setValorVencimientoFecha2(
						planillaTotalesDTO.getVlrGranTotal());

		planillaTotalesDTO = planillaConsultaMngr.consultarTotalesPlanilla(
				planillaAportanteDTO,(PlanillaTotalesDTO) planillaTotalesDTOBase.clone(),
				planillaVO, totalizadorPlanillaMngr,((ArrayList<Calendar>) fechasVencimientos)
						.get(2));

		// Set valores para el VO
		liquidacionPlanillaDTO.getPnllaLiqConMoraVO().setDiasMoraVencimiento3(
				planillaTotalesDTO.getDiasDeMora().longValue());
		liquidacionPlanillaDTO.getPnllaLiqConMoraVO().setFechaVencimiento3(
				((ArrayList<Calendar>) fechasVencimientos).get(2));
		liquidacionPlanillaDTO.getPnllaLiqConMoraVO()
				.setValorVencimientoFecha3(
						planillaTotalesDTO.getVlrGranTotal());

		planillaTotalesDTO = planillaConsultaMngr.consultarTotalesPlanilla(
				planillaAportanteDTO,(PlanillaTotalesDTO) planillaTotalesDTOBase.clone(),
				planillaVO, totalizadorPlanillaMngr, ((ArrayList<Calendar>) fechasVencimientos)
						.get(3));

		// Set valores para el VO
		liquidacionPlanillaDTO.getPnllaLiqConMoraVO().setDiasMoraVencimiento4(
				planillaTotalesDTO.getDiasDeMora().longValue());
		liquidacionPlanillaDTO.getPnllaLiqConMoraVO().setFechaVencimiento4(
				((ArrayList<Calendar>) fechasVencimientos).get(3));
		liquidacionPlanillaDTO.getPnllaLiqConMoraVO()
				.setValorVencimientoFecha4(
						planillaTotalesDTO.getVlrGranTotal());

		planillaTotalesDTO = planillaConsultaMngr.consultarTotalesPlanilla(
				planillaAportanteDTO,(PlanillaTotalesDTO) planillaTotalesDTOBase.clone(),
				planillaVO, totalizadorPlanillaMngr,((ArrayList<Calendar>) fechasVencimientos)
						.get(4));

		// Set valores para el VO
		liquidacionPlanillaDTO.getPnllaLiqConMoraVO().setDiasMoraVencimiento5(
				planillaTotalesDTO.getDiasDeMora().longValue());
		liquidacionPlanillaDTO.getPnllaLiqConMoraVO().setFechaVencimiento5(
				((ArrayList<Calendar>) fechasVencimientos).get(4));
		liquidacionPlanillaDTO.getPnllaLiqConMoraVO()
				.setValorVencimientoFecha5(
						planillaTotalesDTO.getVlrGranTotal());

		planillaTotalesDTO = planillaConsultaMngr.consultarTotalesPlanilla(
				planillaAportanteDTO,(PlanillaTotalesDTO) planillaTotalesDTOBase.clone(),
				planillaVO, totalizadorPlanillaMngr, ((ArrayList<Calendar>) fechasVencimientos)
						.get(5));
		// Only the rate returned by the sixth calculation is kept; its annual, monthly and daily
		// values fill the VO's rate fields after the sixth date is stored.
		MoraVO ultimaTasaMora = planillaTotalesDTO.getTasaAplicada();


		// Set valores para el VO
		liquidacionPlanillaDTO.getPnllaLiqConMoraVO().setDiasMoraVencimiento6(
				planillaTotalesDTO.getDiasDeMora().longValue());
		liquidacionPlanillaDTO.getPnllaLiqConMoraVO().setFechaVencimiento6(
				((ArrayList<Calendar>) fechasVencimientos).get(5));
		liquidacionPlanillaDTO.getPnllaLiqConMoraVO()
				.setValorVencimientoFecha6(
						planillaTotalesDTO.getVlrGranTotal());
		liquidacionPlanillaDTO.getPnllaLiqConMoraVO().setTasaMoraAnual(ultimaTasaMora.getTasaMoratoriaAnual());
		liquidacionPlanillaDTO.getPnllaLiqConMoraVO().setTasaMoraMensual(ultimaTasaMora.getTasaMoratoriaMensual());
		liquidacionPlanillaDTO.getPnllaLiqConMoraVO().setTasaMoraDiaria(ultimaTasaMora.getTasaMoratoriaDiaria());
		// The liquidation date is the moment of this call, independent of every due date stored
		// above.
		liquidacionPlanillaDTO.getPnllaLiqConMoraVO().setFechaLiquidacion(Calendar.getInstance());

		/**
		 * Insertar la liquidacion con mora
		 */
		OraclePnllaLiqConMoraDAO conMoraDAO = new OraclePnllaLiqConMoraDAO(
				super.getConnection());
		// The insert runs after all six dates, amounts and rates are set; unlike
		// insertarVencimientos, this path does not change the state of earlier rows for the same
		// planilla.
		conMoraDAO.insertar(liquidacionPlanillaDTO.getPnllaLiqConMoraVO());

		// The returned DTO wraps the same VO instance that was just inserted.
		return liquidacionPlanillaDTO;

	}

	/**
	 * Calcula los valores de mora para las siete fechas de vencimiento
	 * recibidas.
	 * 
	 * @param datosLiquidacionPnlla
	 * @param esMasiva
	 * @param fechasVencimientos
	 * @return la liquidacion calculada, o null si no hay datos de la planilla
	 * @throws ApplicationException
	 */
	@Override
	public LiquidacionPlanillaDTO calcularMorasProcesoLiquidacion(
			Object datosLiquidacionPnlla, boolean esMasiva,
			Collection<Calendar> fechasVencimientos)
			throws ApplicationException {

		LiquidacionPlanillaDTO liquidacionPlanillaDTO = new LiquidacionPlanillaDTO();
		// Collection date is today when verificarSiElDiaEsHabil accepts today, otherwise the
		// result of calcularSiguienteDiaHabil from now; whichever VO type is received gets this
		// date before any calculation.
		Calendar fechaHabilRecaudo = Calendar.getInstance();
		if (!DiasHabilesBiz.verificarSiElDiaEsHabil(Calendar.getInstance())) {
			fechaHabilRecaudo = DiasHabilesBiz
					.calcularSiguienteDiaHabil(Calendar.getInstance());
		}

		// The two instanceof checks choose which VO the DTO carries; esMasiva has to agree with
		// that choice, because the id is read by casting to PnllaLiquidacionVO when false and
		// TmpPnllaLiquidacionVO when true, and the branches below write only to that VO.
		if (datosLiquidacionPnlla instanceof PnllaLiquidacionVO) {
			liquidacionPlanillaDTO
					.setPnllaLiquidacionVO((PnllaLiquidacionVO) datosLiquidacionPnlla);
			liquidacionPlanillaDTO.getPnllaLiquidacionVO().setFechaHabilActualRecaudo(fechaHabilRecaudo);
			liquidacionPlanillaDTO
					.getPnllaLiquidacionVO()
					.setEstadoLiquidacion(
							EstadoLiquidacionType.LIQUIDADA.getIdEstado());

		}

		// A TmpPnllaLiquidacionVO gets the same collection date and LIQUIDADA state; it is the VO
		// that the esMasiva branches fill.
		if (datosLiquidacionPnlla instanceof TmpPnllaLiquidacionVO) {
			liquidacionPlanillaDTO
					.setTmpPnllaLiquidacionVO((TmpPnllaLiquidacionVO) datosLiquidacionPnlla);
			liquidacionPlanillaDTO.getTmpPnllaLiquidacionVO().setFechaHabilActualRecaudo(fechaHabilRecaudo);
			liquidacionPlanillaDTO
					.getTmpPnllaLiquidacionVO()
					.setEstadoLiquidacion(
							EstadoLiquidacionType.LIQUIDADA.getIdEstado());

		}

		/**
		 * Inicializar DAO
		 */
		PlanillaConsultaMngr planillaConsultaMngr = new PlanillaConsultaMngr(
				getConnection());
		PlanillaTotalesDTO planillaTotalesDTO = null;
		PlanillaTotalesDTO planillaTotalesDTOBase = null;
		// Lookups use the shared connection; their results are only checked for null further down,
		// after all four have run.
		OraclePlanillaConsultadaROE oraclePlanillaConsultadaROE = new OraclePlanillaConsultadaROE(
				getConnection());

		OracleConsultaPlanillaAportanteIDROE oracleConsultaPlanillaAportanteIDROE = new OracleConsultaPlanillaAportanteIDROE(
				getConnection());

		PlanillaAportanteDTO planillaAportanteDTO = null;

		OraclePlanillaDAO planillaDao = new OraclePlanillaDAO(
				super.getConnection());

		// t0 and t1 bracket the seven calculations so the debug line can log their duration in
		// milliseconds.
		long t0 = 0;
		long t1 = 0;

		Long idSoiPlanilla = null;

		if (!esMasiva) {
			// Si es manual se obtiene el id de la planilla a liquidar de un vo
			// diferente (PnllaLiquidacionVO)
			idSoiPlanilla = ((PnllaLiquidacionVO) datosLiquidacionPnlla)
					.getIdSoiPlanilla();
		} else {
			idSoiPlanilla = ((TmpPnllaLiquidacionVO) datosLiquidacionPnlla)
					.getIdSoiPlanilla();
		}

		/**
		 * Obtener la planilla
		 */
		PlanillaVO planillaVO = new PlanillaVO();
		// The id is set on an otherwise empty VO just to act as the primary key for findByPk.
		planillaVO.setIdSoiPlanilla(idSoiPlanilla);
		planillaVO = planillaDao.findByPk(planillaVO);

		/**
		 * Obtener los datos de la planilla
		 */
		planillaAportanteDTO = oracleConsultaPlanillaAportanteIDROE
				.buscarPlanillaPorID(idSoiPlanilla);

		/**
		 * Obtener los totales
		 */
		planillaTotalesDTOBase = oraclePlanillaConsultadaROE
				.consultarTotalesPlanilla(idSoiPlanilla);

		/**
		 * Obtener la fecha de registro mercantil
		 */
		AportanteDTO aportanteDTO = oracleConsultaPlanillaAportanteIDROE
				.buscarAportantePorIdPlanilla(idSoiPlanilla);
		// All four lookups must return non-null for any calculation to run; if one is missing the
		// method logs an error and returns null instead of throwing, so a batch caller can go on
		// with the next planilla.
		if (planillaVO != null && planillaAportanteDTO != null
				&& planillaTotalesDTOBase != null && aportanteDTO != null) {

			// The commercial-registry date comes from the separate AportanteDTO lookup and is
			// copied onto the planilla data before any totals are computed.
			planillaAportanteDTO.getInformacionAportantePlanillaDTO()
					.setFechaRegistroMercantil(
							aportanteDTO.getFechaRegistroMercantil());

			
			planillaTotalesDTO = (PlanillaTotalesDTO) planillaTotalesDTOBase
					.clone();

			t0 = Calendar.getInstance().getTimeInMillis();

			// The seven calculations read fechasVencimientos by position 0 to 6 through a cast to
			// ArrayList, so the caller passes an ArrayList with at least seven dates; one
			// totalizer is shared by all seven, while each call gets a new clone of the base
			// totals.
			TotalizadorPlanillaMngr totalizadorPlanillaMngr = new TotalizadorPlanillaMngr(
					planillaAportanteDTO, (PlanillaTotalesDTO) planillaTotalesDTOBase
							.clone());

			// Se realiza con Objeto Cloneable para evitar referencia de objetos
			planillaTotalesDTO = planillaConsultaMngr.consultarTotalesPlanilla(
					planillaAportanteDTO, (PlanillaTotalesDTO) planillaTotalesDTOBase
							.clone(), planillaVO, totalizadorPlanillaMngr,
					((ArrayList<Calendar>) fechasVencimientos).get(0));

			// Set valores para el VO
			if (!esMasiva) {
				// Manual mode writes into PnllaLiquidacionVO and mass mode writes the same three
				// values into TmpPnllaLiquidacionVO; the following six blocks repeat this for date
				// indexes 1 to 6 and fields 2 to 7.
				liquidacionPlanillaDTO
						.getPnllaLiquidacionVO()
						.setDiasMoraVencimiento1(
								planillaTotalesDTO.getDiasDeMora().longValue());
				liquidacionPlanillaDTO.getPnllaLiquidacionVO()
						.setFechaVencimiento1(
								((ArrayList<Calendar>) fechasVencimientos)
										.get(0));
				liquidacionPlanillaDTO
						.getPnllaLiquidacionVO()
						.setValorVencimientoFecha1(
								planillaTotalesDTO.getVlrGranTotal());
			} else {
				liquidacionPlanillaDTO
						.getTmpPnllaLiquidacionVO()
						.setDiasMoraVencimiento1(
								planillaTotalesDTO.getDiasDeMora().longValue());
				liquidacionPlanillaDTO
						.getTmpPnllaLiquidacionVO()
						.setFechaVencimiento1(
								((ArrayList<Calendar>) fechasVencimientos)
										.get(0));
				liquidacionPlanillaDTO
						.getTmpPnllaLiquidacionVO()
						.setValorVencimientoFecha1(
								planillaTotalesDTO.getVlrGranTotal());
			}
			// Se realiza con Objeto Cloneable para evitar referencia de objetos
			planillaTotalesDTO = planillaConsultaMngr.consultarTotalesPlanilla(
					planillaAportanteDTO, (PlanillaTotalesDTO) planillaTotalesDTOBase
							.clone(), planillaVO, totalizadorPlanillaMngr,
					((ArrayList<Calendar>) fechasVencimientos).get(1));

			// Set valores para el VO
			if (!esMasiva) {
				liquidacionPlanillaDTO
						.getPnllaLiquidacionVO()
						.setDiasMoraVencimiento2(
								planillaTotalesDTO.getDiasDeMora().longValue());
				liquidacionPlanillaDTO.getPnllaLiquidacionVO()
						.setFechaVencimiento2(
								((ArrayList<Calendar>) fechasVencimientos)
										.get(1));
				liquidacionPlanillaDTO
						.getPnllaLiquidacionVO()
						.setValorVencimientoFecha2(
								planillaTotalesDTO.getVlrGranTotal());
			} else {
				liquidacionPlanillaDTO
						.getTmpPnllaLiquidacionVO()
						.setDiasMoraVencimiento2(
								planillaTotalesDTO.getDiasDeMora().longValue());
				liquidacionPlanillaDTO
						.getTmpPnllaLiquidacionVO()
						.setFechaVencimiento2(
								((ArrayList<Calendar>) fechasVencimientos)
										.get(1));
				liquidacionPlanillaDTO
						.getTmpPnllaLiquidacionVO()
						.setValorVencimientoFecha2(
								planillaTotalesDTO.getVlrGranTotal());
			}
			// Se realiza con Objeto Cloneable para evitar referencia de objetos
			planillaTotalesDTO = planillaConsultaMngr.consultarTotalesPlanilla(
					planillaAportanteDTO, (PlanillaTotalesDTO) planillaTotalesDTOBase
							.clone(), planillaVO, totalizadorPlanillaMngr,
					((ArrayList<Calendar>) fechasVencimientos).get(2));

			// Set valores para el VO
			if (!esMasiva) {
				liquidacionPlanillaDTO
						.getPnllaLiquidacionVO()
						.setDiasMoraVencimiento3(
								planillaTotalesDTO.getDiasDeMora().longValue());
				liquidacionPlanillaDTO.getPnllaLiquidacionVO()
						.setFechaVencimiento3(
								((ArrayList<Calendar>) fechasVencimientos)
										.get(2));
				liquidacionPlanillaDTO
						.getPnllaLiquidacionVO()
						.setValorVencimientoFecha3(
								planillaTotalesDTO.getVlrGranTotal());
			} else {
				liquidacionPlanillaDTO
						.getTmpPnllaLiquidacionVO()
						.setDiasMoraVencimiento3(
								planillaTotalesDTO.getDiasDeMora().longValue());
				liquidacionPlanillaDTO
						.getTmpPnllaLiquidacionVO()
						.setFechaVencimiento3(
								((ArrayList<Calendar>) fechasVencimientos)
										.get(2));
				liquidacionPlanillaDTO
						.getTmpPnllaLiquidacionVO()
						.setValorVencimientoFecha3(
								planillaTotalesDTO.getVlrGranTotal());
			}
			// Se realiza con Objeto Cloneable para evitar referencia de objetos
			planillaTotalesDTO = planillaConsultaMngr.consultarTotalesPlanilla(
					planillaAportanteDTO, (PlanillaTotalesDTO) planillaTotalesDTOBase
							.clone(), planillaVO, totalizadorPlanillaMngr,
					((ArrayList<Calendar>) fechasVencimientos).get(3));

			// Set valores para el VO
			if (!esMasiva) {
				liquidacionPlanillaDTO
						.getPnllaLiquidacionVO()
						.setDiasMoraVencimiento4(
								planillaTotalesDTO.getDiasDeMora().longValue());
				liquidacionPlanillaDTO.getPnllaLiquidacionVO()
						.setFechaVencimiento4(
								((ArrayList<Calendar>) fechasVencimientos)
										.get(3));
				liquidacionPlanillaDTO
						.getPnllaLiquidacionVO()
						.setValorVencimientoFecha4(
								planillaTotalesDTO.getVlrGranTotal());
			} else {
				liquidacionPlanillaDTO
						.getTmpPnllaLiquidacionVO()
						.setDiasMoraVencimiento4(
								planillaTotalesDTO.getDiasDeMora().longValue());
				liquidacionPlanillaDTO
						.getTmpPnllaLiquidacionVO()
						.setFechaVencimiento4(
								((ArrayList<Calendar>) fechasVencimientos)
										.get(3));
				liquidacionPlanillaDTO
						.getTmpPnllaLiquidacionVO()
						.setValorVencimientoFecha4(
								planillaTotalesDTO.getVlrGranTotal());
			}
			// Se realiza con Objeto Cloneable para evitar referencia de objetos
			planillaTotalesDTO = planillaConsultaMngr.consultarTotalesPlanilla(
					planillaAportanteDTO, (PlanillaTotalesDTO) planillaTotalesDTOBase
							.clone(), planillaVO, totalizadorPlanillaMngr,
					((ArrayList<Calendar>) fechasVencimientos).get(4));

			// Set valores para el VO
			if (!esMasiva) {
				liquidacionPlanillaDTO
						.getPnllaLiquidacionVO()
						.setDiasMoraVencimiento5(
								planillaTotalesDTO.getDiasDeMora().longValue());
				liquidacionPlanillaDTO.getPnllaLiquidacionVO()
						.setFechaVencimiento5(
								((ArrayList<Calendar>) fechasVencimientos)
										.get(4));
				liquidacionPlanillaDTO
						.getPnllaLiquidacionVO()
						.setValorVencimientoFecha5(
								planillaTotalesDTO.getVlrGranTotal());
			} else {
				liquidacionPlanillaDTO
						.getTmpPnllaLiquidacionVO()
						.setDiasMoraVencimiento5(
								planillaTotalesDTO.getDiasDeMora().longValue());
				liquidacionPlanillaDTO
						.getTmpPnllaLiquidacionVO()
						.setFechaVencimiento5(
								((ArrayList<Calendar>) fechasVencimientos)
										.get(4));
				liquidacionPlanillaDTO
						.getTmpPnllaLiquidacionVO()
						.setValorVencimientoFecha5(
								planillaTotalesDTO.getVlrGranTotal());
			}
			// Se realiza con Objeto Cloneable para evitar referencia de objetos
			planillaTotalesDTO = planillaConsultaMngr.consultarTotalesPlanilla(
					planillaAportanteDTO, (PlanillaTotalesDTO)planillaTotalesDTOBase
							.clone(), planillaVO, totalizadorPlanillaMngr,
					((ArrayList<Calendar>) fechasVencimientos).get(5));
			// Set valores para el VO
			if (!esMasiva) {
				liquidacionPlanillaDTO
						.getPnllaLiquidacionVO()
						.setDiasMoraVencimiento6(
								planillaTotalesDTO.getDiasDeMora().longValue());
				liquidacionPlanillaDTO.getPnllaLiquidacionVO()
						.setFechaVencimiento6(
								((ArrayList<Calendar>) fechasVencimientos)
										.get(5));
				liquidacionPlanillaDTO
						.getPnllaLiquidacionVO()
						.setValorVencimientoFecha6(
								planillaTotalesDTO.getVlrGranTotal());
			} else {
				liquidacionPlanillaDTO
						.getTmpPnllaLiquidacionVO()
						.setDiasMoraVencimiento6(
								planillaTotalesDTO.getDiasDeMora().longValue());
				liquidacionPlanillaDTO
						.getTmpPnllaLiquidacionVO()
						.setFechaVencimiento6(
								((ArrayList<Calendar>) fechasVencimientos)
										.get(5));
				liquidacionPlanillaDTO
						.getTmpPnllaLiquidacionVO()
						.setValorVencimientoFecha6(
								planillaTotalesDTO.getVlrGranTotal());
			}
			// Se realiza con Objeto Cloneable para evitar referencia de objetos
			planillaTotalesDTO = planillaConsultaMngr.consultarTotalesPlanilla(
					planillaAportanteDTO, (PlanillaTotalesDTO)planillaTotalesDTOBase
							.clone(), planillaVO, totalizadorPlanillaMngr,
					((ArrayList<Calendar>) fechasVencimientos).get(6));
			// Set valores para el VO
			if (!esMasiva) {
				liquidacionPlanillaDTO
						.getPnllaLiquidacionVO()
						.setDiasMoraVencimiento7(
								planillaTotalesDTO.getDiasDeMora().longValue());
				liquidacionPlanillaDTO.getPnllaLiquidacionVO()
						.setFechaVencimiento7(
								((ArrayList<Calendar>) fechasVencimientos)
										.get(6));
				liquidacionPlanillaDTO
						.getPnllaLiquidacionVO()
						.setValorVencimientoFecha7(
								planillaTotalesDTO.getVlrGranTotal());

				// As in the SMS path, the rates stored are those of the last calculation, here the
				// seventh date, and each branch writes them into its own VO.
				MoraVO ultimaTasaMora = planillaTotalesDTO.getTasaAplicada();
				liquidacionPlanillaDTO.getPnllaLiquidacionVO().setTasaMoraAnual(ultimaTasaMora.getTasaMoratoriaAnual());
				liquidacionPlanillaDTO.getPnllaLiquidacionVO().setTasaMoraMensual(ultimaTasaMora.getTasaMoratoriaMensual());
				liquidacionPlanillaDTO.getPnllaLiquidacionVO().setTasaMoraDiaria(ultimaTasaMora.getTasaMoratoriaDiaria());

			} else {
				liquidacionPlanillaDTO
						.getTmpPnllaLiquidacionVO()
						.setDiasMoraVencimiento7(
								planillaTotalesDTO.getDiasDeMora().longValue());
				liquidacionPlanillaDTO
						.getTmpPnllaLiquidacionVO()
						.setFechaVencimiento7(
								((ArrayList<Calendar>) fechasVencimientos)
										.get(6));
				liquidacionPlanillaDTO
						.getTmpPnllaLiquidacionVO()
						.setValorVencimientoFecha7(
								planillaTotalesDTO.getVlrGranTotal());

				MoraVO ultimaTasaMora = planillaTotalesDTO.getTasaAplicada();
				liquidacionPlanillaDTO.getTmpPnllaLiquidacionVO().setTasaMoraAnual(ultimaTasaMora.getTasaMoratoriaAnual());
				liquidacionPlanillaDTO.getTmpPnllaLiquidacionVO().setTasaMoraMensual(ultimaTasaMora.getTasaMoratoriaMensual());
				liquidacionPlanillaDTO.getTmpPnllaLiquidacionVO().setTasaMoraDiaria(ultimaTasaMora.getTasaMoratoriaDiaria());
			}

			// Example: t0 = 1000 ms and t1 = 1450 ms logs 450 beside the planilla id.
			t1 = Calendar.getInstance().getTimeInMillis();
			logger.debug("[Calculo Vencimientos] - [" + idSoiPlanilla
					+ "] - " + (t1 - t0));
			return liquidacionPlanillaDTO;
		}
		// Reached only when a lookup returned null; the VO then holds only the LIQUIDADA state and
		// collection date set at the start.
		logger.error("<<MRodas Liquidacion Masiva>>" + "No encontro datos de la planilla: "
				+ idSoiPlanilla + " Continua con la siguiente planilla");

		return null;
	}

	/**
	 * Liquida la planilla para siete fechas de vencimiento a partir de la
	 * fecha de pago habil y guarda la liquidacion.
	 * 
	 * @param planillaAportanteDTO
	 * @param usuario
	 * @throws ApplicationException
	 */
	@Override
	public void realizarLiquidacionPlanilla(
			PlanillaAportanteDTO planillaAportanteDTO, String usuario)
			throws ApplicationException {

		// Inicializar el VO
		Calendar fechaLiquidacion = Calendar.getInstance();
		// The new VO carries the planilla id, LIQUIDADA state, creating user, creation time and
		// the planilla's IP; calcularMorasProcesoLiquidacion adds the dates, amounts and rates.
		PnllaLiquidacionVO pnllaLiqVO = new PnllaLiquidacionVO();
		pnllaLiqVO.setFechaLiquidacion(fechaLiquidacion);
		pnllaLiqVO.setIdSoiPlanilla(planillaAportanteDTO.getIdSoiPlanilla());
		pnllaLiqVO.setEstadoLiquidacion((EstadoLiquidacionType.LIQUIDADA
				.getIdEstado()));
		pnllaLiqVO.setUsuarioCreacion(usuario);
		pnllaLiqVO.setFechaCreacion(Calendar.getInstance());
		pnllaLiqVO.setIpCreacion(planillaAportanteDTO.getIpCreacion());

		Collection<Calendar> fechasVencimientos = new ArrayList<Calendar>();

		/**
		 * Se consulta la varibale ConfiguracionPlanillaConsultaCoherence para
		 * obtener la Fecha de Pago Habil
		 */
		ConfiguracionPlanillaConsultaCoherence configuracionPlanillaConsultaCoherence = new ConfiguracionPlanillaConsultaCoherence();

		// validarFechaPago supplies the business payment date that starts the series of due dates.
		FechaPagoDTO fechaPagoDTO = configuracionPlanillaConsultaCoherence
				.validarFechaPago();

		// Llenar la coleccion de fechas Vencimientos
		Calendar fechaVencimiento = (Calendar) fechaPagoDTO
				.getFechaPagoHabil().clone();
		// Index 0 is a clone of the payment date; the calculation is later called with false, so
		// the DTO carries this PnllaLiquidacionVO, which insertarVencimientos reads, and it gets
		// clones of these dates from clonarFechasVencimientosLiquidacion rather than the local
		// list.
		fechasVencimientos.add((Calendar) fechaVencimiento.clone());
		// Six more steps give 1 + 6 = 7 dates, indexes 0 to 6, matching the seven calculations;
		// each stored entry is a clone so advancing fechaVencimiento never moves a date already in
		// the list.
		for (int i = 1; i <= 6; i++) {
			fechaVencimiento = DiasHabilesBiz
					.calcularSiguienteDiaHabil(fechaVencimiento);
			fechasVencimientos.add((Calendar) fechaVencimiento.clone());
		}

		// Calcular los valores basado en el VO inicializado
		LiquidacionPlanillaDTO liquidacion = calcularMorasProcesoLiquidacion(
				pnllaLiqVO, false,
				clonarFechasVencimientosLiquidacion(fechasVencimientos));
		// Insertar Nueva Liquidacion
		// calcularMorasProcesoLiquidacion returns null when planilla data is missing. In that case
		// insertarVencimientos throws NullPointerException and nothing is updated or inserted.
		insertarVencimientos(liquidacion);

	}

	/**
	 * insertarVencimientos
	 * 
	 * @param liquidacionPlanillaDTO
	 * @throws ApplicationException
	 */
	private void insertarVencimientos(
			LiquidacionPlanillaDTO liquidacionPlanillaDTO)
			throws ApplicationException {
		// Encerar Disponibilidad de Liquidaciones anteriores basado en el
		// IDSoiPlanilla
		OraclePnllaLiquidacionDAO oraclePnllaLiquidacionDAO = new OraclePnllaLiquidacionDAO(
				super.getConnection());
		// This VO only carries the update: state 0, the new liquidation's creating user as
		// modifier, the current time, and the planilla id that selects which rows change.
		PnllaLiquidacionVO liquidacionVO = new PnllaLiquidacionVO();

		liquidacionVO.setEstadoLiquidacion(Integer.valueOf(0));
		liquidacionVO.setUsuarioModificacion(liquidacionPlanillaDTO
				.getPnllaLiquidacionVO().getUsuarioCreacion());
		liquidacionVO.setFechaModificacion(Calendar.getInstance());
		liquidacionVO.setIdSoiPlanilla(liquidacionPlanillaDTO
				.getPnllaLiquidacionVO().getIdSoiPlanilla());
		// The update runs before the insert, so if updateEstadoByIDSoiPlanilla matches rows by
		// planilla id, the new row is not among those it sets to 0.
		oraclePnllaLiquidacionDAO.updateEstadoByIDSoiPlanilla(liquidacionVO);

		// Insertar Nueva Liquidacion
		oraclePnllaLiquidacionDAO.insertar(liquidacionPlanillaDTO
				.getPnllaLiquidacionVO());

	}

	/**
	 * Returns a new ArrayList of clones in the input order, which matters because the calculations
	 * read dates by index; changing a returned Calendar leaves the originals untouched, and an
	 * empty input gives an empty list.
	 */
	public Collection<Calendar> clonarFechasVencimientosLiquidacion(
			Collection<Calendar> fechasClonar) {

		Collection<Calendar> fechasClonadas = new ArrayList<Calendar>();

		for (Calendar fecha : fechasClonar) {
			fechasClonadas.add((Calendar) fecha.clone());
		}
		return fechasClonadas;
	}

	/**
	 * Consulta las planillas en el estado enviado por parametro y devuelve la
	 * cantidad encontrada
	 * 
	 * @param estado
	 * @param diasParametro
	 * @return Integer
	 * @throws ApplicationException
	 */
	@Override
	public Integer consultarPlanillasEliminarEnEstadoNoDiponiblePorDias(
			Integer estado, Integer diasParametro, Integer idSoiAplicacion,
			String usuarioOrigen, String ipOrigen) throws ApplicationException {

		// The ROE applies the state and day filters; this method returns only the size of the
		// collection of planilla ids it finds.
		OracleLiquidacionPlanillasROEExt roe = new OracleLiquidacionPlanillasROEExt(
				super.getConnection());
		Collection<Long> planillasEliminar = roe
				.consultarPlanillasEnEstadoNoDiponiblePorDias(estado,
						diasParametro);

		return planillasEliminar.size();
	}

	/**
	 * Metodo que devuelve la cantidad de liquidaciones que se encuentras
	 * vigentes
	 * 
	 * @return Long
	 * @throws ApplicationException
	 */
	@Override
	public Long consultarLiquidacionesVigentes() throws ApplicationException {
		// The count comes directly from countLiquidacionesVigentes with no further processing.
		OracleLiquidacionPlanillasROEExt roe = new OracleLiquidacionPlanillasROEExt(
				super.getConnection());
		return roe.countLiquidacionesVigentes();
	}

	/**
	 * Sums the totals of the given planilla ids, each calculated as of the current time, into one
	 * PlanillaTotalesDTO, after rejecting batches larger than the configured maximum.
	 */
	@Override
	public PlanillaTotalesDTO consolidarPlanillas(
			Collection<Long> planillasConsolidar, Calendar FechaRegistroMercantil)
			throws ApplicationException {
		logger.debug("[DEBUG] Inicio LiquidacionPlanillaMngr.consolidarPlanillas planillas a consolidar = "+planillasConsolidar.size());
		ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence = new ConfiguracionGeneralConsultaCoherence();
		ParametroDTO parametroDTO = configuracionGeneralConsultaCoherence
				.consultarParametro(
						ParametrosType.MAX_PLANILLAS_CONSOLIDAR
								.getIdSoiParametro(), null);
		// The limit applies only when the parameter and its numeric value both exist; compareTo >
		// 0 means strictly greater, so with a limit of 50, 50 planillas pass and 51 throw.
		if (parametroDTO != null
				&& parametroDTO.getValorNumerico() != null
				&& BigDecimal.valueOf(planillasConsolidar.size()).compareTo(
						parametroDTO.getValorNumerico()) > 0) {
			throw new ApplicationException(
					PlanillaRegistroExceptionCodes.MAXIMO_PLANILLAS_CONSOLIDAR_SOBREPASADO, new Object[] { parametroDTO
							.getValorNumerico() });
		}
		OraclePlanillaConsultadaROE oraclePlanillaConsultadaROE = new OraclePlanillaConsultadaROE(
				getConnection());
		OracleConsultaPlanillaAportanteIDROE oracleConsultaPlanillaAportanteIDROE = new OracleConsultaPlanillaAportanteIDROE(
				getConnection());
		OraclePlanillaDAO oraclePlanillaDAO = new OraclePlanillaDAO(
				super.getConnection());
		PlanillaVO planillaVO = null;
		PlanillaTotalesDTO planillaTotalesDTO = null;
		PlanillaAportanteDTO planillaAportanteDTO = null;
		PlanillaConsultaMngr planillaConsultaMngr = new PlanillaConsultaMngr(
				getConnection());
		PlanillaTotalesDTO planillaTotalesDefDTO = null;
		HashMap<String, PlanillaTotalesDTO> mapaPlanillaTotalesDTO = new HashMap<String, PlanillaTotalesDTO>();
		HashMap<String, PlanillaAportanteDTO> mapaPlanillaAportanteDTO = new HashMap<String, PlanillaAportanteDTO>();

		// Totals and aportante data for all ids come from two batch queries, keyed by the id as a
		// String, hence the String.valueOf lookups in the loop.
		mapaPlanillaTotalesDTO = oraclePlanillaConsultadaROE
				.consultarTotalesPlanillas(planillasConsolidar);
		mapaPlanillaAportanteDTO = oracleConsultaPlanillaAportanteIDROE
				.buscarPlanillasPorIDs(planillasConsolidar);

		for (Long idPlanilla : planillasConsolidar) {
			planillaTotalesDTO = mapaPlanillaTotalesDTO.get(String.valueOf(idPlanilla));
			planillaAportanteDTO = mapaPlanillaAportanteDTO
					.get(String.valueOf(idPlanilla));
			planillaVO = new PlanillaVO();
			planillaVO.setIdSoiPlanilla(idPlanilla);
			// Only the PlanillaVO row is still loaded one id at a time inside the loop.
			planillaVO = oraclePlanillaDAO.findByPk(planillaVO);
			// This overload takes true and the current time instead of a totalizer and a due date,
			// so every planilla is totaled as of the moment of its own iteration.
			planillaTotalesDTO = planillaConsultaMngr.consultarTotalesPlanilla(
					planillaAportanteDTO, planillaTotalesDTO, planillaVO, true,
					Calendar.getInstance());

			// The accumulator starts as null, so the first unificarTotales call receives null with
			// the first planilla's totals, and each result feeds the next call; with an empty
			// collection the loop never runs and null is returned.
			planillaTotalesDefDTO = planillaConsultaMngr.unificarTotales(
					planillaTotalesDefDTO, planillaTotalesDTO);
		}
		logger.debug("[DEBUG] Fin LiquidacionPlanillaMngr.consolidarPlanillas planillas a consolidar = "+planillasConsolidar.size());
		return planillaTotalesDefDTO;
	}

	/**
	 * Same limit check and summing as consolidarPlanillas, but each planilla is queried on its own
	 * and the caller's registry date is applied to all of them.
	 */
	@Override
	public PlanillaTotalesDTO consolidarPlanillasPorArchivo(
			Collection<PlanillaVO> planillasConsolidar, Calendar FechaRegistroMercantil)
			throws ApplicationException {
		ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence = new ConfiguracionGeneralConsultaCoherence();
		ParametroDTO parametroDTO = configuracionGeneralConsultaCoherence
				.consultarParametro(
						ParametrosType.MAX_PLANILLAS_CONSOLIDAR
								.getIdSoiParametro(), null);
		if (parametroDTO != null
				&& parametroDTO.getValorNumerico() != null
				&& BigDecimal.valueOf(planillasConsolidar.size()).compareTo(
						parametroDTO.getValorNumerico()) > 0) {
			throw new ApplicationException(
					PlanillaRegistroExceptionCodes.MAXIMO_PLANILLAS_CONSOLIDAR_SOBREPASADO, new Object[] { parametroDTO
							.getValorNumerico() });
		}
		OraclePlanillaConsultadaROE oraclePlanillaConsultadaROE = new OraclePlanillaConsultadaROE(
				getConnection());
		OracleConsultaPlanillaAportanteIDROE oracleConsultaPlanillaAportanteIDROE = new OracleConsultaPlanillaAportanteIDROE(
				getConnection());
		PlanillaTotalesDTO planillaTotalesDTO = null;
		PlanillaAportanteDTO planillaAportanteDTO = null;
		PlanillaConsultaMngr planillaConsultaMngr = new PlanillaConsultaMngr(
				getConnection());
		PlanillaTotalesDTO planillaTotalesDefDTO = null;

		// The caller's PlanillaVO is passed to the calculation as received, without a findByPk
		// reload.
		for (PlanillaVO planillaVO : planillasConsolidar) {
			planillaTotalesDTO = oraclePlanillaConsultadaROE
					.consultarTotalesPlanilla(planillaVO.getIdSoiPlanilla());
			planillaAportanteDTO = oracleConsultaPlanillaAportanteIDROE
					.buscarPlanillaPorID(planillaVO.getIdSoiPlanilla());
			// Replaces the stored registry date with the argument, so every planilla in the batch
			// is calculated with the same date.
			planillaAportanteDTO.getInformacionAportantePlanillaDTO().setFechaRegistroMercantil(FechaRegistroMercantil);
			planillaTotalesDTO = planillaConsultaMngr.consultarTotalesPlanilla(
					planillaAportanteDTO, planillaTotalesDTO, planillaVO, true,
					Calendar.getInstance());
			planillaTotalesDefDTO = planillaConsultaMngr.unificarTotales(
					planillaTotalesDefDTO, planillaTotalesDTO);
		}
		// Null when planillasConsolidar is empty, since no unificarTotales call is made.
		return planillaTotalesDefDTO;
	}

}
