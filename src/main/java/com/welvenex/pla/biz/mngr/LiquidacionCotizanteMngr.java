package com.welvenex.pla.biz.mngr;

import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import com.welvenex.apt.biz.model.ObligatoriedadAportanteVO;
import com.welvenex.apt.biz.model.ObligatoriedadSubTipoCotizanteVO;
import com.welvenex.apt.biz.model.ObligatoriedadTipoCotizanteVO;
import com.welvenex.cfg.biz.mngr.CfgTarifasCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.RiesgoClaseVO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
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
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.Calendar;
import java.util.Collection;
import java.util.Map;
import org.apache.log4j.Logger;

/**
 * Liquidacion de un cotizante. Las tarifas las consulta ConsultaTarifasLiquidacionMngr y la validacion de registros multiples ValidarPnllasMultiplesCotizantesMngr; las demas reglas de opciones, calculos y validaciones del cotizante no estan en el codigo y lanzan UnsupportedOperationException.
 */
public class LiquidacionCotizanteMngr extends CommonMngr implements LiquidacionCotizanteSvc {

	private static final Logger logger = Logger.getLogger(LiquidacionCotizanteMngr.class.getName());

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
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.liquidarCotizante: no disponible en el codigo");
	}

	public AplicabilidadDTO validarDatosBasicosCotizante(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.validarDatosBasicosCotizante: no disponible en el codigo");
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
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.validarNovedades: no disponible en el codigo");
	}

	public void validarAportesSS(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.validarAportesSS: no disponible en el codigo");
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
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.calcularCotizacionSubsistema: no disponible en el codigo");
	}

	public BigDecimal calcularCotizacionSubsistemaConAjustes(PlanillaCotizanteSlnComDTO planillaCotizante, PlanillaAportanteDTO planillaAportante, ObligatoriedadDTO obligatoriedad, BigDecimal ibc, OpcionDiasIBCVO opcionIbcDiasVO, TipoSubSistemasType tipoSubSistemasType, boolean ajustarIBC, boolean ajustarCotizacion) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.calcularCotizacionSubsistemaConAjustes: no disponible en el codigo");
	}

	public ResultadoCalcularDiasIBC calcularDiasIBC(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.calcularDiasIBC: no disponible en el codigo");
	}

	public Collection<ObligatoriedadDTO> obtenerOpcionesObligatoriedadCotizante(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.obtenerOpcionesObligatoriedadCotizante: no disponible en el codigo");
	}

	public boolean validarDiasIngresadosSubsistemaParafiscal(Integer diasSubsistema, Integer diasCotizacion, Collection<NovedadDTO> novedadesCotizante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.validarDiasIngresadosSubsistemaParafiscal: no disponible en el codigo");
	}

	public PlanillaCotizanteDTO calcularRegistroResultantePlanillasN(PlanillaCotizanteDTO planillaInicial, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.calcularRegistroResultantePlanillasN: no disponible en el codigo");
	}

	public PlanillaCotizanteDTO recalculoIBCActualizacionCotizante(PlanillaAportanteDTO planillaAportante, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.recalculoIBCActualizacionCotizante: no disponible en el codigo");
	}

	public ResultadoSalarioBasicoVO validarSalario(DatosBasicosCotizanteVO planillasCotizante, Calendar fechaReferencia) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.validarSalario: no disponible en el codigo");
	}

	public RecalculoAportePensionDTO recalcularAportePension(ObligatoriedadDTO obligatoriedad, OpcionDiasIBCVO opcionIbcDiasVO, PlanillaAportanteDTO planillaAportante, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.recalcularAportePension: no disponible en el codigo");
	}

	public Collection<AporteSubsistemaVO> validarCotizanteCompleto(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.validarCotizanteCompleto: no disponible en el codigo");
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
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.validarCotizanteCompletoPnllaXJ: no disponible en el codigo");
	}

	public void validarAportesSSPnllaXJ(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.validarAportesSSPnllaXJ: no disponible en el codigo");
	}

	public boolean validarVigenciaAdmin(AdministradoraVO administradora, PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.validarVigenciaAdmin: no disponible en el codigo");
	}

	public Collection<AporteSubsistemaVO> validarCotizanteCompletoPnllaF(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.validarCotizanteCompletoPnllaF: no disponible en el codigo");
	}

	public void validarAportesSSPnllaF(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.validarAportesSSPnllaF: no disponible en el codigo");
	}

	public void validarCotizanteApartirDePlanillaPagadaBdua(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.validarCotizanteApartirDePlanillaPagadaBdua: no disponible en el codigo");
	}

	public void validarNovedadesCotizanteTipo23(PlanillaCotizanteDTO planillasCotizante,TipoPlanillaType tipoPlanilla) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.validarNovedadesCotizanteTipo23: no disponible en el codigo");
	}

	public Collection<BigDecimal> consultarTarifasFSP(TipoSubSistemasType tipoSubsistemaType, BigDecimal ibc, Calendar fechaPeriodo) throws ApplicationException {
		return new ConsultaTarifasLiquidacionMngr().consultarTarifasFSP(tipoSubsistemaType, ibc, fechaPeriodo);
	}

	public OpcionesSSYCalculosDTO getOpcionesSSYCalculosPnllaJX(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.getOpcionesSSYCalculosPnllaJX: no disponible en el codigo");
	}

	public String validarIBCsSS(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante,boolean esNovedades,Collection<PlanillaCotizanteDTO> registrosResultantes) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.validarIBCsSS: no disponible en el codigo");
	}

	public String validarIBCsSLNSS(PlanillaCotizanteSlnComDTO planillaCotizante, PlanillaAportanteDTO planillaAportante,boolean esNovedades) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.validarIBCsSLNSS: no disponible en el codigo");
	}

	public Map<TipoSubSistemasType, OpcionesAportesDTO> obtenerOpcionesSubsistemasSS(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.obtenerOpcionesSubsistemasSS: no disponible en el codigo");
	}

	public BigDecimal calcularIbcNovedad(BigDecimal ibcPlanilla, Integer diasPlanillaAportante, Integer diasNovedad) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.calcularIbcNovedad: no disponible en el codigo");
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
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.consultarClasesRiesgo: regla no disponible en el codigo");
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
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.calcularCotizacionSubsistemaPnllaJ: regla no disponible en el codigo");
	}

	public Collection<ObligatoriedadDTO> obtenerOpcionesObligatoriedadCotizante(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante,
			Collection<ObligatoriedadTipoCotizanteVO> obligatoriedadesTipoCotizante, Collection<ObligatoriedadSubTipoCotizanteVO> obligatoriedadesSubTipoCotizante,
			Collection<ObligatoriedadSubTipoCotizanteVO> obligatoriedadesExtranjeria, Collection<ObligatoriedadAportanteVO> obligatoriedadesAportante,
			Integer idTipoPlanilla, ParametroDTO parametro) throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.obtenerOpcionesObligatoriedadCotizante: regla no disponible en el codigo");
	}

	public void validarIbcPension(PlanillaCotizanteDTO planillaCotizante, Collection<ApplicationException> excepciones, BigDecimal smmlv, Integer idTpEmpresa, int dias)
			throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.validarIbcPension: regla no disponible en el codigo");
	}

	public void validarIbcSalud(PlanillaCotizanteDTO planillaCotizante, Collection<ApplicationException> excepciones, BigDecimal smmlv, Integer idTpEmpresa, int dias)
			throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.validarIbcSalud: regla no disponible en el codigo");
	}

	public void validarIbcRiesgos(PlanillaCotizanteDTO planillaCotizante, Collection<ApplicationException> excepciones, BigDecimal smmlv, Integer idTpEmpresa, int dias)
			throws ApplicationException {
		throw new UnsupportedOperationException("LiquidacionCotizanteMngr.validarIbcRiesgos: regla no disponible en el codigo");
	}

}
