package com.welvenex.pla.biz.mngr;

import com.raltetix.common.jee.ejb.CommonBean;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.welvenex.apt.biz.dao.OracleAportanteDAO;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.model.ObligatoriedadAportanteVO;
import com.welvenex.apt.biz.model.ObligatoriedadSubTipoCotizanteVO;
import com.welvenex.apt.biz.model.ObligatoriedadTipoCotizanteVO;
import com.welvenex.cfg.biz.mngr.CfgTarifasCoherence;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.RiesgoClaseVO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.LiquidacionCotizanteSvc;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.DatosBasicosCotizanteVO;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.model.ResultadoSalarioBasicoVO;
import com.welvenex.pla.biz.transfer.AplicabilidadDTO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.OpcionesAportesDTO;
import com.welvenex.pla.biz.transfer.OpcionesInfoBasicaCotizanteDTO;
import com.welvenex.pla.biz.transfer.OpcionesNovedadesCotizanteDTO;
import com.welvenex.pla.biz.transfer.OpcionesParafiscalesSlnComDTO;
import com.welvenex.pla.biz.transfer.OpcionesSSYCalculosDTO;
import com.welvenex.pla.biz.transfer.OpcionesSSYCalculosSlnComDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteSlnComDTO;
import com.welvenex.pla.biz.transfer.RecalculoAportePensionDTO;
import com.welvenex.pla.biz.transfer.ResultadoCalcularDiasIBC;
import com.welvenex.pla.biz.transfer.ResultadoDatosBasicosCotizanteDTO;
import com.welvenex.pla.biz.transfer.ResultadoIBCDiasEditadoDTO;
import com.welvenex.pla.biz.transfer.ResultadoValidarAportesDTO;
import com.welvenex.pla.biz.transfer.ResultadoValidarAportesSlnComDTO;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.cfg.biz.mngr.CfgAdministradorasCoherence;
import com.welvenex.pla.biz.calculator.CajaCompensacionCalculator;
import com.welvenex.pla.biz.calculator.CotizanteCalculator;
import com.welvenex.pla.biz.calculator.ESAP_MINEDUCalculator;
import com.welvenex.pla.biz.calculator.FSPSolidaridadCalculator;
import com.welvenex.pla.biz.calculator.FSPSubsistenciaCalculator;
import com.welvenex.pla.biz.calculator.ICBFCalculator;
import com.welvenex.pla.biz.calculator.PensionCalculator;
import com.welvenex.pla.biz.calculator.RiesgoCalculator;
import com.welvenex.pla.biz.calculator.SENACalculator;
import com.welvenex.pla.biz.calculator.SaludCalculator;
import com.welvenex.pla.biz.calculator.SubsistemaCalculator;
import com.welvenex.pla.biz.model.RespuestaValidacionVO;
import com.welvenex.pla.biz.reglas.NSOIRNCotizanteBiz;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.welvenex.pla.biz.validator.CotizanteValidator;
import com.welvenex.pla.biz.validator.NovedadesValidator;
import com.welvenex.pla.biz.validator.SubSistemaAbstractValidator;
import com.welvenex.pla.biz.validator.SubSistemaValidatorFactory;
import java.util.ArrayList;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import org.apache.log4j.Logger;

/**
 * Liquidacion de un cotizante, compuesta de lo que el paquete ya tiene: tarifas (ConsultaTarifasLiquidacionMngr), dias e IBC
 * (CotizanteCalculator), cotizacion (calculadoras por subsistema), validaciones (NSOIRNCotizanteBiz, NovedadesValidator,
 * validadores por subsistema con sus topes de dias e IBC, vigencia de administradora como NSOIRNCotizante) y registros multiples
 * (ValidarPnllasMultiplesCotizantesMngr). Las opciones, obligatoriedades, topes de salario y demas reglas que el codigo no muestra
 * lanzan UnsupportedOperationException.
 */
public class LiquidacionCotizanteMngr extends CommonMngr implements LiquidacionCotizanteSvc {

	private static final Logger logger = Logger.getLogger(LiquidacionCotizanteMngr.class.getName());

	/** Subsistemas de seguridad social cuyo IBC se valida contra los topes de la obligatoriedad. */
	private static final TipoSubSistemasType[] SUBSISTEMAS_IBC_SS = {TipoSubSistemasType.SUBSISTEMA_PENSION, TipoSubSistemasType.SUBSISTEMA_SALUD,
			TipoSubSistemasType.SUBSISTEMA_ARP};

	public LiquidacionCotizanteMngr() {
		super();
	}

	public LiquidacionCotizanteMngr(Connection conn) {
		super(conn);
	}

	public OpcionesInfoBasicaCotizanteDTO getOpcionesInfoBasicaCotizante(AplicabilidadDTO aplicabilidad, DatosBasicosCotizanteVO datosBasicos, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.getOpcionesInfoBasicaCotizante: no disponible en el codigo");
	}

	public Collection<OpcionesNovedadesCotizanteDTO> getOpcionesNovedadesCotizante(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.getOpcionesNovedadesCotizante: no disponible en el codigo");
	}

	public PlanillaCotizanteDTO liquidarCotizante(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		return liquidarAportes(planillaCotizante, planillaAportante);
	}

	public AplicabilidadDTO validarDatosBasicosCotizante(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		return new NSOIRNCotizanteBiz().validarAplicabilidadCotizante(planillasCotizante, planillaAportante);
	}

	public ResultadoDatosBasicosCotizanteDTO validarDatosBasicosYOpcionesNovedades(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.validarDatosBasicosYOpcionesNovedades: no disponible en el codigo");
	}

	public OpcionesSSYCalculosDTO getOpcionesSSYCalculos(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.getOpcionesSSYCalculos: no disponible en el codigo");
	}

	public OpcionesSSYCalculosSlnComDTO getOpcionesSSYCalculosSlnCom(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.getOpcionesSSYCalculosSlnCom: no disponible en el codigo");
	}

	public OpcionesSSYCalculosSlnComDTO getOpcionesSSYCalculosSlnCom(PlanillaCotizanteSlnComDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.getOpcionesSSYCalculosSlnCom: no disponible en el codigo");
	}

	public void validarNovedades(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		validarNovedadesSegunTipo(planillasCotizante, planillaAportante);
	}

	public void validarAportesSS(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		validarSubsistemas(planillaCotizante, planillaAportante);
	}

	public OpcionesSSYCalculosDTO obtenerOpcionesAportesSS(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.obtenerOpcionesAportesSS: no disponible en el codigo");
	}

	public ResultadoValidarAportesDTO obtenerOpcionesYCalculosPF(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.obtenerOpcionesYCalculosPF: no disponible en el codigo");
	}

	public ResultadoValidarAportesSlnComDTO obtenerOpcionesYCalculosSlnComPF(PlanillaCotizanteSlnComDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.obtenerOpcionesYCalculosSlnComPF: no disponible en el codigo");
	}

	public Collection<BigDecimal> consultarTarifasAdministradora(ObligatoriedadDTO obligatoriedad, PlanillaAportanteDTO planillaAportante, Integer dias, Calendar fechaReferencia, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		return new ConsultaTarifasLiquidacionMngr().consultarTarifasAdministradora(obligatoriedad, planillaAportante, dias, fechaReferencia, planillaCotizante);
	}

	public BigDecimal calcularCotizacionSubsistema(ObligatoriedadDTO obligatoriedad, BigDecimal ibc, OpcionDiasIBCVO opcionIbcDiasVO, boolean pensionado, PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		return calculadora(obligatoriedad, ibc).calcularCotizacion(opcionIbcDiasVO, planillaCotizante);
	}

	public BigDecimal calcularCotizacionSubsistemaConAjustes(PlanillaCotizanteSlnComDTO planillaCotizante, PlanillaAportanteDTO planillaAportante, ObligatoriedadDTO obligatoriedad, BigDecimal ibc, OpcionDiasIBCVO opcionIbcDiasVO, TipoSubSistemasType tipoSubSistemasType, boolean ajustarIBC, boolean ajustarCotizacion) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.calcularCotizacionSubsistemaConAjustes: no disponible en el codigo");
	}

	public ResultadoCalcularDiasIBC calcularDiasIBC(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		ResultadoCalcularDiasIBC resultado = new ResultadoCalcularDiasIBC();
		CotizanteCalculator.calcularYFijarSalariosEfectivos(planillaCotizante, planillaAportante.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
		Collection<OpcionDiasIBCVO> diasIBCs = new ArrayList<OpcionDiasIBCVO>();
		for (TipoSubSistemasType subsistema : TipoSubSistemasType.values()) {
			OpcionDiasIBCVO opcion = calcularDiasIBCSubsistema(subsistema, planillaCotizante, planillaAportante);
			if (opcion != null) {
				diasIBCs.add(opcion);
			}
		}
		resultado.setDiasIBCs(diasIBCs);
		return resultado;
	}

	/**
	 * Obligatoriedades del cotizante con las de tipo, subtipo, extranjeria y aportante, el aporte ESAP/MINEDU del aportante y el parametro 89
	 * leidos como los carga la validacion por archivo (ValidacionArchivoDatasourceFactory), con la conexion del Mngr o, si se creo sin
	 * ella, con una de ConnectionFactory que se cierra al terminar.
	 */
	public Collection<ObligatoriedadDTO> obtenerOpcionesObligatoriedadCotizante(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = getConnection() != null ? getConnection() : ConnectionFactory.getConnection();
		try {
			PlanillaConsultaMngr consulta = new PlanillaConsultaMngr(conn);
			AportanteVO aportante = new AportanteVO();
			aportante.setIdSoiAportante(planillaAportante.getInformacionAportantePlanillaDTO().getIdSoiAportante());
			aportante = new OracleAportanteDAO(conn).findByPk(aportante);
			return obtenerOpcionesObligatoriedadCotizante(planillasCotizante, planillaAportante, consulta.consultarObligatoriedadTiposCotizante(),
					consulta.consultarObligatoriedadSubTiposCotizante(), consulta.consultarObligatoriedadExtranjeriaCotizante(),
					consulta.consultarObligatoriedadAportante(planillaAportante.getInformacionAportantePlanillaDTO().getIdSoiAportante()),
					aportante == null ? null : aportante.getAporteEsapMinedu(), new ConfiguracionGeneralConsultaCoherence().consultarParametro(
							ParametrosType.PERIODO_APLICACION_REFORMA_TRIBUTARIA_SENA_ICBF.getIdSoiParametro(), null));
		} finally {
			if (conn != getConnection()) {
				CommonBean.cerrar(conn);
			}
		}
	}

	public boolean validarDiasIngresadosSubsistemaParafiscal(Integer diasSubsistema, Integer diasCotizacion, Collection<NovedadDTO> novedadesCotizante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.validarDiasIngresadosSubsistemaParafiscal: no disponible en el codigo");
	}

	public PlanillaCotizanteDTO calcularRegistroResultantePlanillasN(PlanillaCotizanteDTO planillaInicial, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		return CotizanteCalculator.calcularRegistroResultantePlanillasN(planillaInicial, planillaCotizante);
	}

	public PlanillaCotizanteDTO recalculoIBCActualizacionCotizante(PlanillaAportanteDTO planillaAportante, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.recalculoIBCActualizacionCotizante: no disponible en el codigo");
	}

	public ResultadoSalarioBasicoVO validarSalario(DatosBasicosCotizanteVO planillasCotizante, Calendar fechaReferencia) throws ApplicationException {
		return CotizanteValidator.validarSalario(planillasCotizante, fechaReferencia, null, false);
	}

	public RecalculoAportePensionDTO recalcularAportePension(ObligatoriedadDTO obligatoriedad, OpcionDiasIBCVO opcionIbcDiasVO, PlanillaAportanteDTO planillaAportante, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.recalcularAportePension: no disponible en el codigo");
	}

	public Collection<AporteSubsistemaVO> validarCotizanteCompleto(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		validarSubsistemas(planillaCotizante, planillaAportante);
		Collection<AporteSubsistemaVO> aportes = new ArrayList<AporteSubsistemaVO>();
		if (planillaCotizante.getAportesSubsistemas() != null) {
			aportes.addAll(planillaCotizante.getAportesSubsistemas().values());
		}
		return aportes;
	}

	public PlanillaCotizanteSlnComDTO validarCotizanteCompletoSlnCom(PlanillaCotizanteSlnComDTO planillaCotizanteSlnCom, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.validarCotizanteCompletoSlnCom: no disponible en el codigo");
	}

	public Map<TipoSubSistemasType, OpcionesAportesDTO> getOpcionesParafiscales(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.getOpcionesParafiscales: no disponible en el codigo");
	}

	public ResultadoSalarioBasicoVO validarIBCParafiscalesEditado(AporteSubsistemaVO aporte, BigDecimal ibc) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.validarIBCParafiscalesEditado: no disponible en el codigo");
	}

	public ResultadoIBCDiasEditadoDTO validarIBCDiasEditado(AporteSubsistemaVO aporte, PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAporte, BigDecimal ibc) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.validarIBCDiasEditado: no disponible en el codigo");
	}

	public Collection<BigDecimal> consultarTarifasSLN(ObligatoriedadDTO obligatoriedad, Integer dias, PlanillaAportanteDTO planillaAportante, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		return new ConsultaTarifasLiquidacionMngr().consultarTarifasSLN(obligatoriedad, dias, planillaAportante, planillaCotizante);
	}

	public OpcionesParafiscalesSlnComDTO getOpcionesParafiscales(PlanillaCotizanteSlnComDTO planillaCotizanteSlnCom, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.getOpcionesParafiscales: no disponible en el codigo");
	}

	public PlanillaCotizanteSlnComDTO calcularRegistroResultantePlanillasSlnN(PlanillaCotizanteSlnComDTO planillaCotizanteSlnCompleta, PlanillaCotizanteSlnComDTO planillaInicial) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.calcularRegistroResultantePlanillasSlnN: no disponible en el codigo");
	}

	public OpcionesSSYCalculosSlnComDTO obtenerOpcionesAportesSSslnCom(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.obtenerOpcionesAportesSSslnCom: no disponible en el codigo");
	}

	public OpcionesSSYCalculosSlnComDTO obtenerOpcionesAportesSSslnCom(PlanillaCotizanteSlnComDTO planillaCotizanteSlnCom, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.obtenerOpcionesAportesSSslnCom: no disponible en el codigo");
	}

	public Collection<AporteSubsistemaVO> validarCotizanteCompletoPnllaXJ(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		return validarCotizanteCompleto(planillaCotizante, planillaAportante);
	}

	public void validarAportesSSPnllaXJ(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		validarSubsistemas(planillasCotizante, planillaAportante);
	}

	public boolean validarVigenciaAdmin(AdministradoraVO administradora, PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		AdministradoraVO adminVO = new CfgAdministradorasCoherence().consultarAdministradoraXId(administradora.getIdSoiAdministradora());
		// Como en NSOIRNCotizante.validarAdministradorasSS...: fusionada o no vigente no esta vigente; si no, el periodo de salud debe
		// estar entre el periodo inicial y el final de la administradora.
		if (adminVO == null || (adminVO.getFusionada() != null && adminVO.getFusionada().intValue() == 1)
				|| (adminVO.getVigente() != null && adminVO.getVigente().intValue() == 0)) {
			return false;
		}
		Integer periodo = Integer.valueOf(planillaAportante.getPeriodoLiquidacionSalud().getPeriodoString());
		return periodo.compareTo(Integer.valueOf(adminVO.getPeriodoInicio().intValue())) >= 0
				&& periodo.compareTo(Integer.valueOf(adminVO.getPeriodoFinNotNull().intValue())) <= 0;
	}

	public Collection<AporteSubsistemaVO> validarCotizanteCompletoPnllaF(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		return validarCotizanteCompleto(planillaCotizante, planillaAportante);
	}

	public void validarAportesSSPnllaF(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		validarSubsistemas(planillasCotizante, planillaAportante);
	}

	public void validarCotizanteApartirDePlanillaPagadaBdua(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.validarCotizanteApartirDePlanillaPagadaBdua: no disponible en el codigo");
	}

	public void validarNovedadesCotizanteTipo23(PlanillaCotizanteDTO planillasCotizante,TipoPlanillaType tipoPlanilla) throws ApplicationException {
		NovedadesValidator.validarDatosNovedadesCotizanteTipo23(planillasCotizante, tipoPlanilla);
	}

	public Collection<BigDecimal> consultarTarifasFSP(TipoSubSistemasType tipoSubsistemaType, BigDecimal ibc, Calendar fechaPeriodo) throws ApplicationException {
		return new ConsultaTarifasLiquidacionMngr().consultarTarifasFSP(tipoSubsistemaType, ibc, fechaPeriodo);
	}

	public OpcionesSSYCalculosDTO getOpcionesSSYCalculosPnllaJX(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.getOpcionesSSYCalculosPnllaJX: no disponible en el codigo");
	}

	public String validarIBCsSS(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante,boolean esNovedades,Collection<PlanillaCotizanteDTO> registrosResultantes) throws ApplicationException {
		// Topes de dias e IBC (SubSistema*Validator.validarTopes) de pension, salud y riesgos, los subsistemas cuyo IBC valida
		// ValidarPnllasMultiplesCotizantesMngr; todas las excepciones juntas.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		for (TipoSubSistemasType subsistema : SUBSISTEMAS_IBC_SS) {
			if (planillaCotizante.getObligatoriedadForSubsistema(subsistema) != null && planillaCotizante.getAporteSubsistemaForTipo(subsistema) != null) {
				agregarTopes(subsistema, planillaCotizante, excepciones);
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
		return null;
	}

	public String validarIBCsSLNSS(PlanillaCotizanteSlnComDTO planillaCotizante, PlanillaAportanteDTO planillaAportante,boolean esNovedades) throws ApplicationException {
		// validarIBCsSS sobre cada registro (dias laborados, SLN, COM) que traiga el cotizante.
		PlanillaCotizanteDTO[] registros = {planillaCotizante.getPlanillaCotizanteDiasLabDTO(), planillaCotizante.getPlanillaCotizanteSlnDTO(),
				planillaCotizante.getPlanillaCotizanteComDTO()};
		for (PlanillaCotizanteDTO registro : registros) {
			if (registro != null) {
				validarIBCsSS(registro, planillaAportante, esNovedades, null);
			}
		}
		return null;
	}

	public Map<TipoSubSistemasType, OpcionesAportesDTO> obtenerOpcionesSubsistemasSS(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.obtenerOpcionesSubsistemasSS: no disponible en el codigo");
	}

	public BigDecimal calcularIbcNovedad(BigDecimal ibcPlanilla, Integer diasPlanillaAportante, Integer diasNovedad) throws ApplicationException {
		// IBC de la planilla proporcional a los dias de la novedad (como los IBC de ausentismo de SubsistemaCalculator).
		return ibcPlanilla.multiply(new BigDecimal(diasNovedad.intValue()), CotizanteCalculator.CONFIGURACION_PRECISION)
				.divide(new BigDecimal(diasPlanillaAportante.intValue()), CotizanteCalculator.CONFIGURACION_PRECISION);
	}

	public String validarCztesMultiplesRegistros(PlanillaAportanteDTO planillaAportante, Collection<PlanillaCotizanteDTO> registrosCztesMulplesRegistrosBdua) throws ApplicationException {
		return new ValidarPnllasMultiplesCotizantesMngr(getConnection()).validarCztesMultiplesRegistros(planillaAportante, registrosCztesMulplesRegistrosBdua);
	}

	public Collection<BigDecimal> consultarTarifasFSP(TipoSubSistemasType subSistemasType, Calendar fechaReferencia) throws ApplicationException {
		return new ConsultaTarifasLiquidacionMngr().consultarTarifasFSP(subSistemasType, fechaReferencia);
	}


	/*
	 * Tarifas por subsistema: las consulta ConsultaTarifasLiquidacionMngr.
	 */

	public Collection<BigDecimal> consultarTarifasCCF(DatosBasicosCotizanteVO datosBasicos, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		return new ConsultaTarifasLiquidacionMngr().consultarTarifasCCF(datosBasicos, planillaAportante);
	}

	public Collection<BigDecimal> consultarTarifasSENA(boolean aplicaESAP, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		return new ConsultaTarifasLiquidacionMngr().consultarTarifasSENA(aplicaESAP, planillaAportante);
	}

	public Collection<BigDecimal> consultarTarifasICBF(PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		return new ConsultaTarifasLiquidacionMngr().consultarTarifasICBF(planillaAportante);
	}

	public Collection<BigDecimal> consultarTarifasESAP(Calendar periodo) throws ApplicationException {
		return new ConsultaTarifasLiquidacionMngr().consultarTarifasESAP(periodo);
	}

	public Collection<BigDecimal> consultarTarifasMINEDU(Calendar periodo) throws ApplicationException {
		return new ConsultaTarifasLiquidacionMngr().consultarTarifasMINEDU(periodo);
	}

	/**
	 * Tarifas de los cotizantes con novedad SLN o COM (parametro TARIFAS_SLN).
	 */
	public Collection<BigDecimal> consultarTarifasSLNCOM(PlanillaAportanteDTO planillaAportante, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		return new ConsultaTarifasLiquidacionMngr().consultarTarifasSLN(planillaAportante);
	}

	/**
	 * Clases de riesgo vigentes en el periodo no salud de la planilla.
	 */
	public Collection<RiesgoClaseVO> consultarClasesRiesgo(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		return new CfgTarifasCoherence().consultarClasesRiesgo(Integer.valueOf(1), planillaAportante.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
	}

	public Collection<RiesgoClaseVO> consultarClasesRiesgo(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante, Collection<RiesgoClaseVO> clasesRiesgo) throws ApplicationException {
		// Los mismos filtros de CfgTarifasCoherence.consultarClasesRiesgo (vigentes en el periodo no salud), sobre las clases dadas.
		Calendar periodo = planillaAportante.getPeriodoLiquidacionNoSalud().getPeriodoCalendar();
		Collection<RiesgoClaseVO> resultado = new ArrayList<RiesgoClaseVO>();
		for (RiesgoClaseVO clase : clasesRiesgo) {
			if (Integer.valueOf(1).equals(clase.getVigente()) && clase.getFechaInicioVigencia() != null
					&& clase.getFechaInicioVigencia().compareTo(periodo) <= 0 && clase.getFechaFinVigenciaNotNull().compareTo(periodo) >= 0) {
				resultado.add(clase);
			}
		}
		return resultado;
	}

	/**
	 * Tarifas del subsistema del aporte con las consultas de esta clase: pension y salud las de la administradora del aporte (las de SLN con
	 * novedad SLN y las de SLN/COM con COM, como SubSistemaPensionValidator), riesgos la de la clase de riesgo del aporte, FSP la del IBC del
	 * aporte y los parafiscales las de su parametro (SENA segun aplique ESAP al cotizante).
	 */
	public Collection<BigDecimal> consultarTarifasSubsistema(AporteSubsistemaVO aporte, PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		TipoSubSistemasType subsistema = aporte.getTipoSubSistemasType();
		ObligatoriedadDTO obligatoriedad = cotizante.getObligatoriedadForSubsistema(subsistema);
		Calendar periodo = planilla.getPeriodoLiquidacionNoSalud().getPeriodoCalendar();
		switch (subsistema) {
			case SUBSISTEMA_PENSION:
			case SUBSISTEMA_SALUD:
				if (cotizante.isExisteNovedadSLN()) {
					return consultarTarifasSLN(obligatoriedad, aporte.getIdAdministradora(), planilla, cotizante);
				}
				if (cotizante.isExisteNovedadCOM()) {
					return consultarTarifasSLNCOM(planilla, cotizante);
				}
				return consultarTarifasAdministradora(obligatoriedad, planilla, aporte.getIdAdministradora(),
						planilla.getPeriodoLiquidacionSalud().getPeriodoCalendar(), cotizante);
			case SUBSISTEMA_ARP:
				Collection<BigDecimal> tarifas = new ArrayList<BigDecimal>();
				for (RiesgoClaseVO clase : consultarClasesRiesgo(cotizante, planilla)) {
					if (clase.getIdSoiRiesgoClase().equals(aporte.getIdClaseRiesgo())) {
						tarifas.add(clase.getTarifa());
					}
				}
				return tarifas;
			case SUBSISTEMA_SOLIDARIDAD:
			case SUBSISTEMA_SUBSISTENCIA:
				return consultarTarifasFSP(subsistema, aporte.getIbcSubsistema(), periodo);
			case SUBSISTEMA_CCF:
				return consultarTarifasCCF(cotizante.getDatosBasicosCotizanteVO(), planilla);
			case SUBSISTEMA_SENA:
				ObligatoriedadDTO esap = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ESAP);
				return consultarTarifasSENA(esap != null && !TipoObligatoriedadType.N.equals(esap.getTpObligatoriedad()), planilla);
			case SUBSISTEMA_ICBF:
				return consultarTarifasICBF(planilla);
			case SUBSISTEMA_ESAP:
				return consultarTarifasESAP(periodo);
			default:
				return consultarTarifasMINEDU(periodo);
		}
	}

	public BigDecimal consultarTarifaCOM(PlanillaAportanteDTO planillaAportante, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.consultarTarifaCOM: regla no disponible en el codigo");
	}

	public Collection<BigDecimal> consultarTarifasSeccionalFiscalia(ObligatoriedadDTO obligatoriedad, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.consultarTarifasSeccionalFiscalia: regla no disponible en el codigo");
	}

	public BigDecimal calcularCotizacionSubsistema(ObligatoriedadDTO obligatoriedad, BigDecimal ibc, OpcionDiasIBCVO opcionIbcDiasVO, boolean pensionado,
			PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		return calcularCotizacionSubsistema(obligatoriedad, ibc, opcionIbcDiasVO, pensionado, planillaCotizante, null);
	}

	public BigDecimal calcularCotizacionSubsistemaPnllaJ(ObligatoriedadDTO obligatoriedad, BigDecimal ibc, OpcionDiasIBCVO opcionIbcDiasVO, boolean pensionado,
			PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		return calculadora(obligatoriedad, ibc).calcularCotizacionPnllaJ(opcionIbcDiasVO, planillaCotizante);
	}

	public Collection<ObligatoriedadDTO> obtenerOpcionesObligatoriedadCotizante(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante,
			Collection<ObligatoriedadTipoCotizanteVO> obligatoriedadesTipoCotizante, Collection<ObligatoriedadSubTipoCotizanteVO> obligatoriedadesSubTipoCotizante,
			Collection<ObligatoriedadSubTipoCotizanteVO> obligatoriedadesExtranjeria, Collection<ObligatoriedadAportanteVO> obligatoriedadesAportante,
			Integer aporteEsapMinedu, ParametroDTO parametro) throws ApplicationException {
		// Una entrada por subsistema; los niveles se leen en el orden tipo, subtipo, extranjeria, aportante y la entrada del nivel posterior
		// reemplaza la del anterior. Los topes de dias e IBC son los de la fila del tipo de cotizante.
		Calendar periodo = planillaAportante.getPeriodoLiquidacionNoSalud().getPeriodoCalendar();
		Map<Integer, ObligatoriedadDTO> opciones = new LinkedHashMap<Integer, ObligatoriedadDTO>();
		for (ObligatoriedadTipoCotizanteVO fila : obligatoriedadesTipoCotizante) {
			if (fila.getIdSoiTpCotizante().equals(planillaCotizante.getIdTipoCotizante())
					&& vigente(fila.getVigente(), fila.getFechaInicioVigencia(), fila.getFechaFinVigencia(), periodo)) {
				ObligatoriedadDTO obligatoriedad = reemplazar(opciones, fila.getIdSoiSubsistema(), fila.getTpObligatoriedad(), fila.getFechaInicioVigencia(),
						planillaCotizante);
				obligatoriedad.setMinCantidadDiasCotizados(fila.getMinCantDiaCotizado());
				obligatoriedad.setMaxCantidadDiasCotizados(fila.getMaxCantDiaCotizado());
				obligatoriedad.setMinIbcCotizadoCantSmmlv(fila.getMinIbcCotizadoCantSmmlv());
				obligatoriedad.setMaxIbcCotizadoCantSmmlv(fila.getMaxIbcCotizadoCantSmmlv());
			}
		}
		reemplazarNivel(opciones, obligatoriedadesSubTipoCotizante, planillaCotizante.getIdSubtipoCotizante(), periodo, planillaCotizante);
		reemplazarNivel(opciones, obligatoriedadesExtranjeria, planillaCotizante.getIdSCExtranjeria(), periodo, planillaCotizante);
		for (ObligatoriedadAportanteVO fila : obligatoriedadesAportante) {
			if (vigente(fila.getVigente(), fila.getFechaInicioVigencia(), fila.getFechaFinVigencia(), periodo)) {
				reemplazar(opciones, fila.getIdSoiSubsistema(), fila.getTpObligatoriedad(), fila.getFechaInicioVigencia(), planillaCotizante)
						.setIdSoiAportante(fila.getIdSoiAportante());
			}
		}
		// El aportante que no aporta a ESAP y MINEDU no los liquida.
		if (Integer.valueOf(0).equals(aporteEsapMinedu)) {
			noAplica(opciones, TipoSubSistemasType.SUBSISTEMA_ESAP);
			noAplica(opciones, TipoSubSistemasType.SUBSISTEMA_MINEDU);
		}
		// Aportante y cotizante Ley 1607 no aportan a SENA ni ICBF desde el periodo del parametro 89 (como RevalidacionCotizantesMngr).
		if (parametro != null && planillaAportante.isAportanteLey1607() && planillaCotizante.isCotizanteLey1607()
				&& planillaAportante.getPeriodoLiquidacionSalud() != null
				&& planillaAportante.getPeriodoLiquidacionSalud().getPeriodoCalendar().compareTo(parametro.getValorFecha()) >= 0) {
			noAplica(opciones, TipoSubSistemasType.SUBSISTEMA_SENA);
			noAplica(opciones, TipoSubSistemasType.SUBSISTEMA_ICBF);
		}
		return new ArrayList<ObligatoriedadDTO>(opciones.values());
	}

	public void validarIbcPension(PlanillaCotizanteDTO planillaCotizante, Collection<ApplicationException> excepciones, BigDecimal smmlv, Integer idTpEmpresa, int dias)
			throws ApplicationException {
		agregarTopes(TipoSubSistemasType.SUBSISTEMA_PENSION, planillaCotizante, excepciones);
	}

	public void validarIbcSalud(PlanillaCotizanteDTO planillaCotizante, Collection<ApplicationException> excepciones, BigDecimal smmlv, Integer idTpEmpresa, int dias)
			throws ApplicationException {
		agregarTopes(TipoSubSistemasType.SUBSISTEMA_SALUD, planillaCotizante, excepciones);
	}

	public void validarIbcRiesgos(PlanillaCotizanteDTO planillaCotizante, Collection<ApplicationException> excepciones, BigDecimal smmlv, Integer idTpEmpresa, int dias)
			throws ApplicationException {
		agregarTopes(TipoSubSistemasType.SUBSISTEMA_ARP, planillaCotizante, excepciones);
	}

	/*
	 * Composicion de las calculadoras y validadores del paquete para un cotizante.
	 */

	/**
	 * Calculadora del subsistema de la obligatoriedad, con el SMMLV dado y los topes (cantidad de SMMLV) de la obligatoriedad.
	 */
	private SubsistemaCalculator calculadora(ObligatoriedadDTO obligatoriedad, BigDecimal smmlv) {
		BigDecimal min = obligatoriedad.getMinIbcCotizadoCantSmmlv();
		BigDecimal max = obligatoriedad.getMaxIbcCotizadoCantSmmlv();
		switch (TipoSubSistemasType.getTipoSubSistemasXId(obligatoriedad.getIdSoiSubsistema())) {
			case SUBSISTEMA_PENSION:
				return new PensionCalculator(smmlv, min, max);
			case SUBSISTEMA_SALUD:
				return new SaludCalculator(smmlv, min, max);
			case SUBSISTEMA_ARP:
				return new RiesgoCalculator(smmlv, min, max);
			case SUBSISTEMA_SOLIDARIDAD:
				return new FSPSolidaridadCalculator(smmlv, min, max);
			case SUBSISTEMA_SUBSISTENCIA:
				return new FSPSubsistenciaCalculator(smmlv, min, max);
			case SUBSISTEMA_CCF:
				return new CajaCompensacionCalculator(smmlv, min, max);
			case SUBSISTEMA_SENA:
				return new SENACalculator(smmlv, min, max);
			case SUBSISTEMA_ICBF:
				return new ICBFCalculator(smmlv, min, max);
			default:
				return new ESAP_MINEDUCalculator(smmlv, min, max);
		}
	}

	/**
	 * Dias e IBC del subsistema por CotizanteCalculator, o null si el cotizante no tiene obligatoriedad (o es N) en el subsistema.
	 */
	private OpcionDiasIBCVO calcularDiasIBCSubsistema(TipoSubSistemasType subsistema, PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		ObligatoriedadDTO obligatoriedad = cotizante.getObligatoriedadForSubsistema(subsistema);
		if (obligatoriedad == null || TipoObligatoriedadType.N.equals(obligatoriedad.getTpObligatoriedad())) {
			return null;
		}
		CotizanteCalculator calculator = new CotizanteCalculator(cotizante.getSMMLV());
		Integer idTpEmpresa = planilla.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa();
		Integer idTpAportante = planilla.getInformacionAportantePlanillaDTO().getIdSoiTpAportante();
		Calendar periodo = planilla.getPeriodoLiquidacionNoSalud().getPeriodoCalendar();
		switch (subsistema) {
			case SUBSISTEMA_PENSION:
				return calculator.calcularIBCDiasPension(cotizante, idTpEmpresa, periodo);
			case SUBSISTEMA_SALUD:
				return calculator.calcularIBCDiasSalud(cotizante, idTpEmpresa, periodo);
			case SUBSISTEMA_ARP:
				return calculator.calcularIBCDiasRiesgo(cotizante, periodo);
			case SUBSISTEMA_SOLIDARIDAD:
				return calculator.calcularIBCDiasFSPSolidaridad(cotizante, idTpEmpresa, periodo);
			case SUBSISTEMA_SUBSISTENCIA:
				return calculator.calcularIBCDiasFSPSubsistencia(cotizante, idTpEmpresa, periodo);
			case SUBSISTEMA_CCF:
				return calculator.calcularIBCDiasCCF(cotizante, periodo);
			case SUBSISTEMA_SENA:
				return calculator.calcularIBCDiasSENA(cotizante, idTpAportante, periodo);
			case SUBSISTEMA_ICBF:
				return calculator.calcularIBCDiasICBF(cotizante, idTpAportante, periodo);
			case SUBSISTEMA_ESAP:
				return calculator.calcularIBCDiasESAP(cotizante, periodo);
			default:
				return calculator.calcularIBCDiasMINEDU(cotizante, periodo);
		}
	}

	/**
	 * Fija los salarios efectivos (CotizanteCalculator) y completa cada aporte del cotizante (en el orden de los subsistemas, pension antes que el FSP que toma su IBC): dias e IBC
	 * calculados salvo los editados, y la cotizacion del subsistema con la tarifa del aporte.
	 */
	private PlanillaCotizanteDTO liquidarAportes(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla) throws ApplicationException {
		CotizanteCalculator.calcularYFijarSalariosEfectivos(cotizante, planilla.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
		for (TipoSubSistemasType subsistema : TipoSubSistemasType.values()) {
			AporteSubsistemaVO aporte = cotizante.getAporteSubsistemaForTipo(subsistema);
			OpcionDiasIBCVO opcion = aporte == null ? null : calcularDiasIBCAporte(aporte, cotizante, planilla);
			if (opcion != null) {
				cotizarAporte(aporte, opcion, cotizante, planilla);
			}
		}
		return cotizante;
	}

	/**
	 * Fija en el aporte los dias e IBC de CotizanteCalculator salvo los editados y devuelve la opcion con la que se cotiza (los dias e IBC
	 * del aporte y el tipo de empresa del aportante, que lee SaludCalculator); null si el cotizante no aporta al subsistema.
	 */
	public OpcionDiasIBCVO calcularDiasIBCAporte(AporteSubsistemaVO aporte, PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		OpcionDiasIBCVO opcion = calcularDiasIBCSubsistema(aporte.getTipoSubSistemasType(), cotizante, planilla);
		if (opcion == null) {
			return null;
		}
		if (!aporte.isDiasEditado()) {
			aporte.setNroDiasSubsistema(opcion.getDias());
		}
		if (!aporte.isIbcEditado()) {
			aporte.setIbcSubsistema(opcion.getIBC());
			aporte.setIbcSinRedondeo(opcion.getIBCSinRedondeo());
		}
		opcion.setDias(aporte.getNroDiasSubsistema());
		opcion.setIBC(aporte.getIbcSubsistema());
		opcion.setIBCEditado(aporte.isIbcEditado());
		opcion.setIdTpEmpresa(planilla.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
		return opcion;
	}

	/**
	 * Cotizacion del aporte con su tarifa sobre los dias e IBC de la opcion.
	 */
	public void cotizarAporte(AporteSubsistemaVO aporte, OpcionDiasIBCVO opcion, PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		opcion.setTarifaActual(aporte.getTarifaSubsistema());
		aporte.setValorAporteSubsistema(calcularCotizacionSubsistema(cotizante.getObligatoriedadForSubsistema(aporte.getTipoSubSistemasType()),
				cotizante.getSMMLV(), opcion, false, cotizante, planilla));
	}

	/**
	 * Validacion de las novedades segun la planilla o el tipo de cotizante (los validadores de NovedadesValidator).
	 */
	private void validarNovedadesSegunTipo(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla) throws ApplicationException {
		if (TipoPlanillaType.X_EMPRESA_LIQUIDADA.getIdTpPlanilla().equals(planilla.getIdSoiTpPlanilla())) {
			NovedadesValidator.validarDatosNovedadesCotizantePlanillaX(cotizante, planilla);
		} else if (cotizante.isCotizanteTipo51()) {
			NovedadesValidator.validarDatosNovedadesCotizanteTipo51(cotizante, planilla);
		} else if (cotizante.isCotizanteTipo52()) {
			NovedadesValidator.validarDatosNovedadesCotizanteTipo52(cotizante, planilla);
		} else if (TipoCotizanteType.TC_4_MADRE_COMUNITARIA.getIdTpCotizante().equals(cotizante.getIdTipoCotizante())) {
			NovedadesValidator.validarDatosNovedadesCotizanteTipo04(cotizante, planilla);
		} else {
			NovedadesValidator.validarDatosNovedadesCotizante(cotizante, planilla);
		}
	}

	/**
	 * Validacion por subsistema (como RevalidacionCotizantesMngr): datos requeridos, tarifa y vigencia de la administradora,
	 * mientras la respuesta permita validar mas; todas las excepciones juntas.
	 */
	private void validarSubsistemas(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		for (TipoSubSistemasType subsistema : TipoSubSistemasType.values()) {
			ObligatoriedadDTO obligatoriedad = cotizante.getObligatoriedadForSubsistema(subsistema);
			if (obligatoriedad == null) {
				continue;
			}
			SubSistemaAbstractValidator validator = SubSistemaValidatorFactory.getInstanceBySubsistema(subsistema);
			RespuestaValidacionVO respuesta = validator.validarDatosRequeridos(obligatoriedad, cotizante, planilla);
			boolean continuar = agregar(excepciones, respuesta);
			if (continuar) {
				continuar = agregar(excepciones, validator.validarTarifa(obligatoriedad, cotizante, planilla));
			}
			if (continuar) {
				agregar(excepciones, validator.validarVigenciaAdmin(obligatoriedad, cotizante, planilla));
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Agrega a las excepciones las de los topes de dias e IBC del validador del subsistema, con la obligatoriedad del cotizante.
	 */
	private static void agregarTopes(TipoSubSistemasType subsistema, PlanillaCotizanteDTO cotizante, Collection<ApplicationException> excepciones)
			throws ApplicationException {
		RespuestaValidacionVO respuesta = SubSistemaValidatorFactory.getInstanceBySubsistema(subsistema)
				.validarTopes(cotizante.getObligatoriedadForSubsistema(subsistema), cotizante);
		agregar(excepciones, respuesta);
	}

	/**
	 * Fila vigente en el periodo: marcada vigente y con el periodo entre sus fechas de vigencia (una fecha vacia no limita).
	 */
	private static boolean vigente(Integer vigente, Calendar inicio, Calendar fin, Calendar periodo) {
		return Integer.valueOf(1).equals(vigente) && (inicio == null || inicio.compareTo(periodo) <= 0) && (fin == null || fin.compareTo(periodo) >= 0);
	}

	/**
	 * Nueva entrada del subsistema para el cotizante, que reemplaza la del nivel anterior y conserva sus topes de dias e IBC.
	 */
	private static ObligatoriedadDTO reemplazar(Map<Integer, ObligatoriedadDTO> opciones, Integer idSubsistema, String tpObligatoriedad, Calendar fechaVigencia,
			PlanillaCotizanteDTO cotizante) {
		ObligatoriedadDTO obligatoriedad = new ObligatoriedadDTO();
		ObligatoriedadDTO anterior = opciones.get(idSubsistema);
		if (anterior != null) {
			obligatoriedad.setMinCantidadDiasCotizados(anterior.getMinCantidadDiasCotizados());
			obligatoriedad.setMaxCantidadDiasCotizados(anterior.getMaxCantidadDiasCotizados());
			obligatoriedad.setMinIbcCotizadoCantSmmlv(anterior.getMinIbcCotizadoCantSmmlv());
			obligatoriedad.setMaxIbcCotizadoCantSmmlv(anterior.getMaxIbcCotizadoCantSmmlv());
		}
		obligatoriedad.setIdSoiSubsistema(idSubsistema);
		obligatoriedad.setTpObligatoriedad(TipoObligatoriedadType.valueOf(tpObligatoriedad));
		obligatoriedad.setFechaVigencia(fechaVigencia);
		obligatoriedad.setIdSoiTpCotizante(cotizante.getIdTipoCotizante());
		obligatoriedad.setIdSoiSubtpCotizante(cotizante.getIdSubtipoCotizante());
		obligatoriedad.setIdSoiExtranjeria(cotizante.getIdSCExtranjeria());
		opciones.put(idSubsistema, obligatoriedad);
		return obligatoriedad;
	}

	/**
	 * Reemplaza las entradas con las filas vigentes del subtipo dado (un subtipo o una extranjeria del cotizante).
	 */
	private static void reemplazarNivel(Map<Integer, ObligatoriedadDTO> opciones, Collection<ObligatoriedadSubTipoCotizanteVO> filas, Integer idSubtipo,
			Calendar periodo, PlanillaCotizanteDTO cotizante) {
		for (ObligatoriedadSubTipoCotizanteVO fila : filas) {
			if (fila.getIdSoiSubtpCotizante().equals(idSubtipo) && vigente(fila.getVigente(), fila.getFechaInicioVigencia(), fila.getFechaFinVigencia(), periodo)) {
				reemplazar(opciones, fila.getIdSoiSubsistema(), fila.getTpObligatoriedad(), fila.getFechaInicioVigencia(), cotizante);
			}
		}
	}

	/**
	 * Deja el subsistema en N (no aplica) si el cotizante tiene entrada para el.
	 */
	private static void noAplica(Map<Integer, ObligatoriedadDTO> opciones, TipoSubSistemasType subsistema) {
		ObligatoriedadDTO obligatoriedad = opciones.get(subsistema.getIdSubsistema());
		if (obligatoriedad != null) {
			obligatoriedad.setTpObligatoriedad(TipoObligatoriedadType.N);
		}
	}

	private static boolean agregar(Collection<ApplicationException> excepciones, RespuestaValidacionVO respuesta) {
		if (respuesta.getExcepcionesGeneradas() != null) {
			excepciones.addAll(respuesta.getExcepcionesGeneradas());
		}
		return respuesta.isValidarMas();
	}

}
