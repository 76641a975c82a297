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
import com.raltetix.exception.SystemException;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.mngr.ConfiguracionPlanillaConsultaCoherence;
import com.welvenex.cfg.biz.model.DepartamentoVO;
import com.welvenex.cfg.biz.model.MunicipioVO;
import com.welvenex.cfg.biz.type.CategoriaSubsistemaType;
import com.welvenex.pla.biz.reglas.RNNovedades;
import com.welvenex.pla.biz.roe.OraclePlanillaCotizanteROE;
import com.welvenex.pla.biz.transfer.ResultadoConsultaBduaDTO;
import com.welvenex.pla.biz.transfer.ResultadoValidacionBduaDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
import com.welvenex.pla.biz.type.TipoRegistroMNType;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Collections;
import java.util.ArrayList;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import org.apache.log4j.Logger;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

/**
 * Liquidacion de un cotizante, compuesta de lo que el paquete ya tiene: obligatoriedades (por tipo, subtipo, extranjeria y aportante),
 * tarifas (ConsultaTarifasLiquidacionMngr), dias e IBC (CotizanteCalculator), cotizacion (calculadoras por subsistema), opciones
 * (administradoras, clases de riesgo, tarifas, novedades y catalogos de datos basicos), validaciones (NSOIRNCotizanteBiz,
 * NovedadesValidator, validadores por subsistema con sus topes de dias e IBC, vigencia de administradora como NSOIRNCotizante, salario
 * de CotizanteValidator, BDUA) y registros multiples y SLN/COM (ValidarPnllasMultiplesCotizantesMngr, PlanillaCotizanteSlnComDTO).
 */
public class LiquidacionCotizanteMngr extends CommonMngr implements LiquidacionCotizanteSvc {

	private static final Logger logger = Logger.getLogger(LiquidacionCotizanteMngr.class.getName());

	/** Subsistemas de seguridad social cuyo IBC se valida contra los topes de la obligatoriedad. */
	private static final TipoSubSistemasType[] SUBSISTEMAS_IBC_SS = {TipoSubSistemasType.SUBSISTEMA_PENSION, TipoSubSistemasType.SUBSISTEMA_SALUD,
			TipoSubSistemasType.SUBSISTEMA_ARP};

	/** Subsistemas del fondo de solidaridad pensional, que toman el IBC de pension. */
	private static final TipoSubSistemasType[] SUBSISTEMAS_FSP = {TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD, TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA};

	/**
	 * Without a connection, only the two-argument obtenerOpcionesObligatoriedadCotizante opens one
	 * of its own. Every other method hands getConnection() as is to the DAOs, ROEs and Mngrs it
	 * creates.
	 */
	public LiquidacionCotizanteMngr() {
		super();
	}

	public LiquidacionCotizanteMngr(Connection conn) {
		super(conn);
	}

	/**
	 * Tipos, subtipos y extranjerias aplicables (PlanillaConsultaMngr), tipos de documento del tipo de cotizante, departamentos y los
	 * municipios del departamento del cotizante (ConfiguracionGeneralConsultaCoherence).
	 */
	public OpcionesInfoBasicaCotizanteDTO getOpcionesInfoBasicaCotizante(AplicabilidadDTO aplicabilidad, DatosBasicosCotizanteVO datosBasicos, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		PlanillaConsultaMngr consulta = new PlanillaConsultaMngr(getConnection());
		ConfiguracionGeneralConsultaCoherence configuracion = new ConfiguracionGeneralConsultaCoherence();
		OpcionesInfoBasicaCotizanteDTO opciones = new OpcionesInfoBasicaCotizanteDTO();
		// The caller's aplicabilidad is changed here, with the aportante's company type and CCF
		// flag set before the three queries that read it.
		aplicabilidad.setTipoEmpresaAplicabilidad(planillaAportante.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
		aplicabilidad.setAporteCajaCompensacion(planillaAportante.getInformacionAportantePlanillaDTO().getAporteCajaCompensacion());
		opciones.setTiposCotizantes(consulta.consultarTiposCotizante(aplicabilidad));
		opciones.setSubTiposCotizante(consulta.consultarSubtiposCotizante(aplicabilidad));
		opciones.setExtranjeria(consulta.consultarExtranjeria(aplicabilidad));
		opciones.setTiposDocumento(configuracion.consultarTiposDocumentosCotizantes(datosBasicos.getCodTipoCotizante(), true));
		opciones.setDepartamentos(configuracion.consultarDepartamentos());
		// Municipalities are loaded only for a known department. Otherwise they stay as the new
		// DTO leaves them.
		if (datosBasicos.getIdDepartamento() != null) {
			DepartamentoVO departamento = new DepartamentoVO();
			departamento.setIdSoiDepartamento(datosBasicos.getIdDepartamento());
			opciones.setMunicipios(configuracion.consultarMunicipio(departamento));
		}
		return opciones;
	}

	/**
	 * Una opcion por tipo de novedad: visible si la matriz de obligatoriedad del cotizante la permite (RNNovedades, como la valida
	 * NovedadesValidator), con los subsistemas de ING y RET permitidos, las administradoras vigentes de salud y pension para los traslados,
	 * las tarifas SLN e IGE (ConsultaTarifasLiquidacionMngr) y los tipos de registro de correccion.
	 */
	public Collection<OpcionesNovedadesCotizanteDTO> getOpcionesNovedadesCotizante(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		// Reuses the obligatoriedades already on the cotizante. Ones computed here are not stored
		// back, unlike in validarDatosBasicosYOpcionesNovedades.
		Collection<ObligatoriedadDTO> obligatoriedades = planillaCotizante.getOpcionesObligatoriedad() != null ? planillaCotizante.getOpcionesObligatoriedad()
				: obtenerOpcionesObligatoriedadCotizante(planillaCotizante, planillaAportante);
		ConfiguracionPlanillaConsultaCoherence administradoras = new ConfiguracionPlanillaConsultaCoherence();
		ConsultaTarifasLiquidacionMngr tarifas = new ConsultaTarifasLiquidacionMngr();
		Collection<OpcionesNovedadesCotizanteDTO> opciones = new ArrayList<OpcionesNovedadesCotizanteDTO>();
		// There is one option per novedad type, in enum order, each starting as not required.
		for (NovedadesCotizanteEnPlanillaType tipo : NovedadesCotizanteEnPlanillaType.values()) {
			OpcionesNovedadesCotizanteDTO opcion = new OpcionesNovedadesCotizanteDTO();
			opcion.setTipoNovedad(tipo);
			opcion.setVisible(novedadPermitida(obligatoriedades, tipo, SubsistemasNovedadType.TODOS));
			opcion.setRequerida(false);
			Collection<SubsistemasNovedadType> subsistemas = new ArrayList<SubsistemasNovedadType>();
			for (SubsistemasNovedadType subsistema : SubsistemasNovedadType.values()) {
				if (novedadPermitida(obligatoriedades, tipo, subsistema)) {
					subsistemas.add(subsistema);
				}
			}
			switch (tipo) {
				case INGIngreso:
					opcion.setTiposNovedadING(subsistemas);
					// En planilla A el dependiente con dias laborados debe reportar el ingreso (RNNovedadesBiz).
					opcion.setRequerida(TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getIdTpPlanilla().equals(planillaAportante.getIdTipoPlanillaAplicabilidad())
							&& planillaCotizante.isEsCotizanteDiasLab());
					break;
				case RETRetiro:
					opcion.setTiposNovedadRET(subsistemas);
					break;
				case TDETrasladoDesdeOtraEPS:
				case TAETrasladoAOtraEPSoEOC:
					opcion.setAdministradorasEPS(administradoras.consultarAdministradorasVigentes(TipoSubSistemasType.SUBSISTEMA_SALUD.getIdSubsistema()));
					break;
				case TDPTrasladoDesdeOtraAdminPensiones:
				case TAPTransladoAOtraAdminPensiones:
					opcion.setAdministradorasAFP(administradoras.consultarAdministradorasVigentes(TipoSubSistemasType.SUBSISTEMA_PENSION.getIdSubsistema()));
					break;
				case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
					opcion.setTarifasSLN(tarifas.consultarTarifasSLN(planillaAportante));
					break;
				case IGEIncapacidadTemporalPorEnfermedad:
					// IGE tariffs are read for the no salud period, while the SLN tariffs take the
					// whole planilla.
					opcion.setTarifasIGE(tarifas.consultarTarifasIGE(planillaAportante.getPeriodoLiquidacionNoSalud().getPeriodoCalendar()));
					break;
				case CORCorreccion:
					opcion.setTiposRegistroMN(Arrays.asList(TipoRegistroMNType.values()));
					break;
				default:
					break;
			}
			opciones.add(opcion);
		}
		return opciones;
	}

	/**
	 * La novedad del tipo (con el subsistema dado si es ING o RET) pasa la regla de novedades permitidas por la obligatoriedad.
	 */
	private static boolean novedadPermitida(Collection<ObligatoriedadDTO> obligatoriedades, NovedadesCotizanteEnPlanillaType tipo,
			SubsistemasNovedadType subsistema) {
		// Setting the same subsistema as both tipoING and tipoRET lets one probe serve either
		// type.
		NovedadDTO novedad = new NovedadDTO();
		novedad.setTipoNovedad(tipo);
		novedad.setTipoING(subsistema);
		novedad.setTipoRET(subsistema);
		try {
			RNNovedades.validarNovedadesPermitidasObligatoriedad(obligatoriedades, Collections.singletonList(novedad));
			return true;
		} catch (ApplicationException e) {
			return false;
		}
	}

	public PlanillaCotizanteDTO liquidarCotizante(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		// A null category liquidates every subsistema. The DTO is completed in place, and the same
		// instance is returned.
		liquidarAportes(planillaCotizante, planillaAportante, null);
		return planillaCotizante;
	}

	public AplicabilidadDTO validarDatosBasicosCotizante(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		return new NSOIRNCotizanteBiz().validarAplicabilidadCotizante(planillasCotizante, planillaAportante);
	}

	/**
	 * Aplicabilidad de los datos basicos (NSOIRNCotizanteBiz), el SMMLV del periodo no salud como lo fija RevalidacionCotizantesMngr, las
	 * opciones de obligatoriedad y las de novedades.
	 */
	public ResultadoDatosBasicosCotizanteDTO validarDatosBasicosYOpcionesNovedades(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		// The returned aplicabilidad is discarded, so only the exceptions this call throws matter
		// here.
		new NSOIRNCotizanteBiz().validarAplicabilidadCotizante(planillasCotizante, planillaAportante);
		// The SMMLV parameter must exist for the no salud period, since getValorNumerico() is
		// called on the result directly.
		planillasCotizante.getDatosBasicosCotizanteVO().setSMMLV(new ConfiguracionGeneralConsultaCoherence().consultarParametro(
				ParametrosType.SMMLV.getIdSoiParametro(), planillaAportante.getPeriodoLiquidacionNoSalud().getPeriodoCalendar()).getValorNumerico());
		ResultadoDatosBasicosCotizanteDTO resultado = new ResultadoDatosBasicosCotizanteDTO();
		resultado.setOpcionesObligatoriedad(obtenerOpcionesObligatoriedadCotizante(planillasCotizante, planillaAportante));
		// The obligatoriedades are stored on the cotizante before the novedad options are built,
		// so getOpcionesNovedadesCotizante reuses them instead of querying again.
		planillasCotizante.setOpcionesObligatoriedad(resultado.getOpcionesObligatoriedad());
		resultado.setOpcionesNovedad(getOpcionesNovedadesCotizante(planillasCotizante, planillaAportante));
		resultado.setDatosBasicosCotizanteVO(planillasCotizante.getDatosBasicosCotizanteVO());
		return resultado;
	}

	/**
	 * Liquida los aportes de seguridad social del cotizante y devuelve sus opciones por subsistema con las obligatoriedades, el salario
	 * efectivo y los aportes.
	 */
	public OpcionesSSYCalculosDTO getOpcionesSSYCalculos(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		// The aportes are liquidated before opcionesSS, so the returned salary and options reflect
		// the completed aportes.
		return opcionesSS(planillaCotizante, planillaAportante, liquidarAportes(planillaCotizante, planillaAportante, CategoriaSubsistemaType.SEGURIDAD_SOCIAL));
	}

	public OpcionesSSYCalculosSlnComDTO getOpcionesSSYCalculosSlnCom(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		// Works on the copies separarRegistrosSlnCom makes, one per registro present.
		return getOpcionesSSYCalculosSlnCom(separarRegistrosSlnCom(planillaCotizante), planillaAportante);
	}

	/**
	 * getOpcionesSSYCalculos de cada registro (dias laborados, SLN, COM) que traiga el cotizante.
	 */
	public OpcionesSSYCalculosSlnComDTO getOpcionesSSYCalculosSlnCom(PlanillaCotizanteSlnComDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		return opcionesSSPorRegistro(planillaCotizante, planillaAportante, this::getOpcionesSSYCalculos);
	}

	public void validarNovedades(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		validarNovedadesSegunTipo(planillasCotizante, planillaAportante);
	}

	public void validarAportesSS(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		validarSubsistemas(planillaCotizante, planillaAportante);
	}

	/**
	 * Opciones de seguridad social del cotizante con sus aportes como vienen, sin liquidarlos.
	 */
	public OpcionesSSYCalculosDTO obtenerOpcionesAportesSS(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Collection<AporteSubsistemaVO> aportes = new ArrayList<AporteSubsistemaVO>();
		// Aportes the cotizante lacks are skipped, and the rest keep the category's subsistema
		// order.
		for (TipoSubSistemasType subsistema : TipoSubSistemasType.getTipoSubSistemasTypePorCategoria(CategoriaSubsistemaType.SEGURIDAD_SOCIAL)) {
			if (planillaCotizante.getAporteSubsistemaForTipo(subsistema) != null) {
				aportes.add(planillaCotizante.getAporteSubsistemaForTipo(subsistema));
			}
		}
		return opcionesSS(planillaCotizante, planillaAportante, aportes);
	}

	/**
	 * Liquida los aportes parafiscales del cotizante y devuelve sus opciones por subsistema con los aportes.
	 */
	public ResultadoValidarAportesDTO obtenerOpcionesYCalculosPF(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		ResultadoValidarAportesDTO resultado = new ResultadoValidarAportesDTO();
		// Liquidation runs before the options are read, so the tariffs returned reflect the
		// completed aportes.
		resultado.setAportes(liquidarAportes(planillaCotizante, planillaAportante, CategoriaSubsistemaType.PARAFISCALES));
		resultado.setOpciones(getOpcionesParafiscales(planillaCotizante, planillaAportante));
		return resultado;
	}

	/**
	 * obtenerOpcionesYCalculosPF de cada registro (dias laborados, SLN, COM) que traiga el cotizante.
	 */
	public ResultadoValidarAportesSlnComDTO obtenerOpcionesYCalculosSlnComPF(PlanillaCotizanteSlnComDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		ResultadoValidarAportesSlnComDTO resultado = new ResultadoValidarAportesSlnComDTO();
		// A registro the cotizante does not bring yields null in its slot.
		resultado.setResultadoDiasLaborados(porRegistro(planillaCotizante.getPlanillaCotizanteDiasLabDTO(), planillaAportante, this::obtenerOpcionesYCalculosPF));
		resultado.setResultadoSln(porRegistro(planillaCotizante.getPlanillaCotizanteSlnDTO(), planillaAportante, this::obtenerOpcionesYCalculosPF));
		resultado.setResultadoCom(porRegistro(planillaCotizante.getPlanillaCotizanteComDTO(), planillaAportante, this::obtenerOpcionesYCalculosPF));
		return resultado;
	}

	public Collection<BigDecimal> consultarTarifasAdministradora(ObligatoriedadDTO obligatoriedad, PlanillaAportanteDTO planillaAportante, Integer dias, Calendar fechaReferencia, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		return new ConsultaTarifasLiquidacionMngr().consultarTarifasAdministradora(obligatoriedad, planillaAportante, dias, fechaReferencia, planillaCotizante);
	}

	public BigDecimal calcularCotizacionSubsistema(ObligatoriedadDTO obligatoriedad, BigDecimal ibc, OpcionDiasIBCVO opcionIbcDiasVO, boolean pensionado, PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		// The second argument becomes the calculator's SMMLV. recalcularAportePension and
		// cotizarAporte pass cotizante.getSMMLV() here.
		return calculadora(obligatoriedad, ibc).calcularCotizacion(opcionIbcDiasVO, planillaCotizante);
	}

	/**
	 * Con los argumentos como los pasa el delegado (smmlv, validar, esRegistroSln): al validar, el IBC de la opcion se redondea con los
	 * ajustes de SubsistemaCalculator de seguridad social o de parafiscales (el registro SLN solo con el IBC dado); la cotizacion es la final
	 * del subsistema sobre el registro SLN o, si no, el de dias laborados o el de COM.
	 */
	public BigDecimal calcularCotizacionSubsistemaConAjustes(PlanillaCotizanteSlnComDTO planillaCotizante, PlanillaAportanteDTO planillaAportante, ObligatoriedadDTO obligatoriedad, BigDecimal smmlv, OpcionDiasIBCVO opcionIbcDiasVO, TipoSubSistemasType tipoSubSistemasType, boolean validar, boolean esRegistroSln) throws ApplicationException {
		SubsistemaCalculator calculadora = calculadora(obligatoriedad, smmlv);
		boolean parafiscal = CategoriaSubsistemaType.PARAFISCALES.equals(tipoSubSistemasType.getCategoriaSubsistemaType());
		// Only when validar is set is the option's IBC replaced by the rounded one, and the
		// caller's opcionIbcDiasVO keeps that change.
		if (validar) {
			opcionIbcDiasVO.setIBC(parafiscal
					? calculadora.redondearIBCAjustesCalculosParafiscales(opcionIbcDiasVO.getIBC(), opcionIbcDiasVO.getDias(), false, esRegistroSln)
					: calculadora.redondearIBCAjustesCalculosSeguridadSocial(opcionIbcDiasVO.getIBC(), opcionIbcDiasVO.getDias(), false, esRegistroSln));
		}
		// The SLN registro when esRegistroSln is set. Otherwise dias laborados, or COM when there
		// is no dias laborados registro; this is null if neither exists.
		PlanillaCotizanteDTO registro = esRegistroSln ? planillaCotizante.getPlanillaCotizanteSlnDTO()
				: planillaCotizante.getPlanillaCotizanteDiasLabDTO() != null ? planillaCotizante.getPlanillaCotizanteDiasLabDTO() : planillaCotizante.getPlanillaCotizanteComDTO();
		return parafiscal ? calculadora.calcularCotizacionFinalParafiscales(opcionIbcDiasVO, registro)
				: calculadora.calcularCotizacionFinalSeguridadSocial(opcionIbcDiasVO, registro);
	}

	public ResultadoCalcularDiasIBC calcularDiasIBC(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		ResultadoCalcularDiasIBC resultado = new ResultadoCalcularDiasIBC();
		// Effective salaries are fixed on the cotizante before any subsistema's dias and IBC are
		// calculated.
		CotizanteCalculator.calcularYFijarSalariosEfectivos(planillaCotizante, planillaAportante.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
		Collection<OpcionDiasIBCVO> diasIBCs = new ArrayList<OpcionDiasIBCVO>();
		// Every subsistema is tried. Those without obligatoriedad or with N give null and are left
		// out.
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
		// Ownership is decided by reference. A connection taken from ConnectionFactory here is the
		// only one closed in finally; the Mngr's own stays open.
		Connection conn = getConnection() != null ? getConnection() : ConnectionFactory.getConnection();
		try {
			PlanillaConsultaMngr consulta = new PlanillaConsultaMngr(conn);
			AportanteVO aportante = new AportanteVO();
			aportante.setIdSoiAportante(planillaAportante.getInformacionAportantePlanillaDTO().getIdSoiAportante());
			// findByPk may return nothing. aporteEsapMinedu is then null, and ESAP and MINEDU are
			// not forced to N, since only exactly 0 does that.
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

	/**
	 * Los dias ingresados (el segundo argumento, como lo pasa el delegado) estan entre el minimo y el maximo de dias parafiscales que dejan las
	 * novedades (SubsistemaCalculator).
	 */
	public boolean validarDiasIngresadosSubsistemaParafiscal(Integer idSubsistema, Integer dias, Collection<NovedadDTO> novedadesCotizante) throws ApplicationException {
		// Both bounds are inclusive. With a minimum of 5 and a maximum of 30, dias 5 and 30 pass
		// and 4 and 31 fail. A null dias throws NullPointerException.
		int minimo = SubsistemaCalculator.calcularMinimoDiasParafiscales(novedadesCotizante).intValue();
		return minimo <= dias.intValue() && dias.intValue() <= SubsistemaCalculator.calcularMaximoDiasParafiscales(novedadesCotizante, minimo, null).intValue();
	}

	public PlanillaCotizanteDTO calcularRegistroResultantePlanillasN(PlanillaCotizanteDTO planillaInicial, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		return CotizanteCalculator.calcularRegistroResultantePlanillasN(planillaInicial, planillaCotizante);
	}

	/**
	 * Vuelve a liquidar los aportes y, como NSOIRNCotizante.aplicarConversionTarifaSLNCOM, agrega los aportes FSP que falten cuando hay tarifa
	 * FSP para el IBC de pension, con la administradora de pension.
	 */
	public PlanillaCotizanteDTO recalculoIBCActualizacionCotizante(PlanillaAportanteDTO planillaAportante, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		// Liquidation runs first so that pension's IBC is current when the FSP tariffs are looked
		// up with it.
		liquidarAportes(planillaCotizante, planillaAportante, null);
		AporteSubsistemaVO pension = planillaCotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
		for (TipoSubSistemasType fsp : SUBSISTEMAS_FSP) {
			// An FSP aporte is added only when pension exists, that FSP is still missing, and the
			// pension IBC has at least one FSP tariff. SUBSISTEMAS_FSP sets the order, solidaridad
			// before subsistencia.
			if (pension != null && planillaCotizante.getAporteSubsistemaForTipo(fsp) == null
					&& !consultarTarifasFSP(fsp, pension.getIbcSubsistema(), planillaAportante.getPeriodoLiquidacionNoSalud().getPeriodoCalendar()).isEmpty()) {
				AporteSubsistemaVO aporte = new AporteSubsistemaVO(fsp);
				// The new FSP aporte takes pension's administradora before completarAporte fills
				// in the rest.
				aporte.setIdAdministradora(pension.getIdAdministradora());
				CotizanteValidator.completarAporte(aporte, null, planillaAportante, planillaCotizante);
				planillaCotizante.setAporteSubsistemaForTipo(fsp, aporte);
			}
		}
		return planillaCotizante;
	}

	public ResultadoSalarioBasicoVO validarSalario(DatosBasicosCotizanteVO planillasCotizante, Calendar fechaReferencia) throws ApplicationException {
		return CotizanteValidator.validarSalario(planillasCotizante, fechaReferencia, null, false);
	}

	/**
	 * Cotizacion de pension con los dias e IBC dados y las opciones FSP que resultan: los dias e IBC de pension y las tarifas FSP de ese IBC
	 * (la primera como actual, cero si no hay), como el bloque FSP de NSOIRNCotizante.
	 */
	public RecalculoAportePensionDTO recalcularAportePension(ObligatoriedadDTO obligatoriedad, OpcionDiasIBCVO opcionIbcDiasVO, PlanillaAportanteDTO planillaAportante, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		RecalculoAportePensionDTO resultado = new RecalculoAportePensionDTO();
		// The company type is set on the caller's option before the cotizacion, because the
		// calculators read it from there.
		opcionIbcDiasVO.setIdTpEmpresa(planillaAportante.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
		resultado.setValorAportePension(calcularCotizacionSubsistema(obligatoriedad, planillaCotizante.getSMMLV(), opcionIbcDiasVO, false, planillaCotizante, planillaAportante));
		Collection<OpcionDiasIBCVO> opcionesFsp = new ArrayList<OpcionDiasIBCVO>();
		for (TipoSubSistemasType fsp : SUBSISTEMAS_FSP) {
			Collection<BigDecimal> tarifas = consultarTarifasFSP(fsp, opcionIbcDiasVO.getIBC(), planillaAportante.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
			OpcionDiasIBCVO opcion = new OpcionDiasIBCVO();
			opcion.setSubsistema(fsp);
			opcion.setDias(opcionIbcDiasVO.getDias());
			opcion.setIBC(opcionIbcDiasVO.getIBC());
			opcion.setIBCSinRedondeo(opcionIbcDiasVO.getIBCSinRedondeo());
			opcion.setTarifas(tarifas);
			// The first tariff is the current one; for example, tariffs [1.0, 1.5] give 1.0. No
			// tariff gives zero.
			opcion.setTarifaActual(tarifas.isEmpty() ? BigDecimal.ZERO : tarifas.iterator().next());
			opcionesFsp.add(opcion);
		}
		resultado.setDiasIBCs(opcionesFsp);
		return resultado;
	}

	public Collection<AporteSubsistemaVO> validarCotizanteCompleto(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		validarSubsistemas(planillaCotizante, planillaAportante);
		Collection<AporteSubsistemaVO> aportes = new ArrayList<AporteSubsistemaVO>();
		// A null aportes map gives an empty collection. The values otherwise follow the map's own
		// order.
		if (planillaCotizante.getAportesSubsistemas() != null) {
			aportes.addAll(planillaCotizante.getAportesSubsistemas().values());
		}
		return aportes;
	}

	/**
	 * validarCotizanteCompleto de cada registro (dias laborados, SLN, COM); el registro que se pide consultar (consultarDiasLaborados,
	 * consultarNovedadSln, consultarNovedadCom) es el que la planilla tiene guardado para el cotizante
	 * (OraclePlanillaCotizanteROE.consultarCotizantePorPlanillaNumIdentificacion), sin validarlo.
	 */
	public PlanillaCotizanteSlnComDTO validarCotizanteCompletoSlnCom(PlanillaCotizanteSlnComDTO planillaCotizanteSlnCom, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		PlanillaCotizanteDTO[] registros = {planillaCotizanteSlnCom.getPlanillaCotizanteDiasLabDTO(), planillaCotizanteSlnCom.getPlanillaCotizanteSlnDTO(),
				planillaCotizanteSlnCom.getPlanillaCotizanteComDTO()};
		boolean[] consultar = {planillaCotizanteSlnCom.isConsultarDiasLaborados(), planillaCotizanteSlnCom.isConsultarNovedadSln(),
				planillaCotizanteSlnCom.isConsultarNovedadCom()};
		// The stored data is looked up with the first registro present. All three registros are
		// taken to share one identification number.
		PlanillaCotizanteDTO alguno = registros[0] != null ? registros[0] : registros[1] != null ? registros[1] : registros[2];
		PlanillaCotizanteSlnComDTO guardado = null;
		// The query runs only if some registro exists and at least one is flagged for
		// consultation.
		if (alguno != null && (consultar[0] || consultar[1] || consultar[2])) {
			guardado = PlanillaCotizanteSlnComDTO.buildPlanillaCzteSlnDTO(alguno, new OraclePlanillaCotizanteROE(getConnection())
					.consultarCotizantePorPlanillaNumIdentificacion(planillaAportante.getIdSoiPlanilla(), alguno.getNroIdentificacion()));
		}
		// Without a stored cotizante, every consulted registro becomes null.
		PlanillaCotizanteDTO[] guardados = guardado == null ? new PlanillaCotizanteDTO[3] : new PlanillaCotizanteDTO[] {
				guardado.getPlanillaCotizanteDiasLabDTO(), guardado.getPlanillaCotizanteSlnDTO(), guardado.getPlanillaCotizanteComDTO()};
		for (int i = 0; i < registros.length; i++) {
			// A consulted registro is replaced by the stored one without validation. The others
			// are validated in order, and the first that fails stops the loop.
			if (consultar[i]) {
				registros[i] = guardados[i];
			} else if (registros[i] != null) {
				validarCotizanteCompleto(registros[i], planillaAportante);
			}
		}
		PlanillaCotizanteSlnComDTO resultado = new PlanillaCotizanteSlnComDTO();
		resultado.setPlanillaCotizanteDiasLabDTO(registros[0]);
		resultado.setPlanillaCotizanteSlnDTO(registros[1]);
		resultado.setPlanillaCotizanteComDTO(registros[2]);
		return resultado;
	}

	/**
	 * Opciones de los subsistemas parafiscales en que el cotizante tiene obligatoriedad.
	 */
	public Map<TipoSubSistemasType, OpcionesAportesDTO> getOpcionesParafiscales(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		return opcionesCategoria(CategoriaSubsistemaType.PARAFISCALES, planillaCotizante, planillaAportante);
	}

	/**
	 * IBC parafiscal editado frente al minimo de 1 SMMLV por sus dias, con el redondeo de SubsistemaCalculator (como
	 * SubSistemaArcAbstractValidator): el salario es el IBC ingresado y el efectivo el redondeado, o el minimo si esta por debajo, con la
	 * notificacion 13036.
	 */
	public ResultadoSalarioBasicoVO validarIBCParafiscalesEditado(AporteSubsistemaVO aporte, BigDecimal smmlv) throws ApplicationException {
		SubsistemaCalculator calculadora = new SubsistemaCalculator(smmlv, null, null);
		BigDecimal minimo = calculadora.obtenerMinimoIBCRedondeadoParafiscales(aporte.getIbcSubsistema(), aporte.getNroDiasSubsistema());
		ResultadoSalarioBasicoVO resultado = new ResultadoSalarioBasicoVO();
		resultado.setValorSalario(aporte.getIbcSubsistema());
		resultado.setNotificaciones(new ArrayList<ApplicationException>());
		// Below the rounded minimum, the minimum becomes the effective salary and a notification
		// is added instead of an exception.
		if (aporte.getIbcSubsistema().compareTo(minimo) < 0) {
			resultado.setValorSalarioEfectivo(minimo);
			resultado.getNotificaciones().add(new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_INVALIDO, new Object[] {aporte.getTipoSubSistemasType().getNombre()}));
		} else {
			// setScale(0, DOWN) drops any decimals left after rounding; for example, 1300001.00
			// becomes 1300001.
			resultado.setValorSalarioEfectivo(calculadora.redondearIbcEnteroSiguiente(aporte.getIbcSubsistema()).setScale(0, RoundingMode.DOWN));
		}
		return resultado;
	}

	/**
	 * Dias e IBC ingresados en el aporte frente a los que calcula el sistema para el cotizante sin edicion, con el SMMLV dado (como lo pasa el
	 * delegado), y como notificaciones los topes del subsistema (validarTopes) con los ingresados.
	 */
	public ResultadoIBCDiasEditadoDTO validarIBCDiasEditado(AporteSubsistemaVO aporte, PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAporte, BigDecimal smmlv) throws ApplicationException {
		TipoSubSistemasType subsistema = aporte.getTipoSubSistemasType();
		// A copy is used so the caller's cotizante keeps its edited values while the system values
		// are computed.
		PlanillaCotizanteDTO sinEdicion = clonar(planillaCotizante);
		sinEdicion.getDatosBasicosCotizanteVO().setSMMLV(smmlv);
		AporteSubsistemaVO calculado = new AporteSubsistemaVO(subsistema);
		// A fresh aporte replaces the edited one on the copy, so the system dias and IBC come from
		// CotizanteCalculator.
		sinEdicion.setAporteSubsistemaForTipo(subsistema, calculado);
		CotizanteCalculator.calcularYFijarSalariosEfectivos(sinEdicion, planillaAporte.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
		calcularDiasIBCAporte(calculado, sinEdicion, planillaAporte);
		ResultadoIBCDiasEditadoDTO resultado = new ResultadoIBCDiasEditadoDTO();
		resultado.setIbcIngresado(aporte.getIbcSubsistema());
		resultado.setDiasIngresado(aporte.getNroDiasSubsistema());
		resultado.setIbcSistema(calculado.getIbcSubsistema());
		resultado.setDiasSistema(calculado.getNroDiasSubsistema());
		// The caller's cotizante is changed here, and the topes are validated against the entered
		// values.
		planillaCotizante.setAporteSubsistemaForTipo(subsistema, aporte);
		resultado.setNotificaciones(SubSistemaValidatorFactory.getInstanceBySubsistema(subsistema)
				.validarTopes(planillaCotizante.getObligatoriedadForSubsistema(subsistema), planillaCotizante).getExcepcionesGeneradas());
		return resultado;
	}

	public Collection<BigDecimal> consultarTarifasSLN(ObligatoriedadDTO obligatoriedad, Integer dias, PlanillaAportanteDTO planillaAportante, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		return new ConsultaTarifasLiquidacionMngr().consultarTarifasSLN(obligatoriedad, dias, planillaAportante, planillaCotizante);
	}

	/**
	 * getOpcionesParafiscales de cada registro (dias laborados, SLN, COM) que traiga el cotizante.
	 */
	public OpcionesParafiscalesSlnComDTO getOpcionesParafiscales(PlanillaCotizanteSlnComDTO planillaCotizanteSlnCom, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		OpcionesParafiscalesSlnComDTO resultado = new OpcionesParafiscalesSlnComDTO();
		// The variable picks the single-registro overload of getOpcionesParafiscales.
		OperacionRegistro<Map<TipoSubSistemasType, OpcionesAportesDTO>> opciones = this::getOpcionesParafiscales;
		resultado.setOpcionesParafiscalesDiasLaborados(porRegistro(planillaCotizanteSlnCom.getPlanillaCotizanteDiasLabDTO(), planillaAportante, opciones));
		resultado.setOpcionesParafiscalesSln(porRegistro(planillaCotizanteSlnCom.getPlanillaCotizanteSlnDTO(), planillaAportante, opciones));
		resultado.setOpcionesParafiscalesCom(porRegistro(planillaCotizanteSlnCom.getPlanillaCotizanteComDTO(), planillaAportante, opciones));
		return resultado;
	}

	/**
	 * Registro R de cada par de registros (dias laborados, SLN, COM) de las planillas inicial (A) y completa (C) con
	 * CotizanteCalculator.calcularRegistroResultantePlanillasN; sin registro A queda el de C. Recibe A y luego C, en el orden
	 * en que LiquidacionCotizanteDG los entrega, como calcularRegistroResultantePlanillasN.
	 */
	public PlanillaCotizanteSlnComDTO calcularRegistroResultantePlanillasSlnN(PlanillaCotizanteSlnComDTO planillaInicial, PlanillaCotizanteSlnComDTO planillaCotizanteSlnCompleta) throws ApplicationException {
		PlanillaCotizanteSlnComDTO resultado = new PlanillaCotizanteSlnComDTO();
		resultado.setPlanillaCotizanteDiasLabDTO(registroResultante(planillaInicial.getPlanillaCotizanteDiasLabDTO(), planillaCotizanteSlnCompleta.getPlanillaCotizanteDiasLabDTO()));
		resultado.setPlanillaCotizanteSlnDTO(registroResultante(planillaInicial.getPlanillaCotizanteSlnDTO(), planillaCotizanteSlnCompleta.getPlanillaCotizanteSlnDTO()));
		resultado.setPlanillaCotizanteComDTO(registroResultante(planillaInicial.getPlanillaCotizanteComDTO(), planillaCotizanteSlnCompleta.getPlanillaCotizanteComDTO()));
		return resultado;
	}

	private static PlanillaCotizanteDTO registroResultante(PlanillaCotizanteDTO registroA, PlanillaCotizanteDTO registroC) throws ApplicationException {
		// Without registro A the result is C. Without C the result is null even when A exists.
		return registroA == null || registroC == null ? registroC : CotizanteCalculator.calcularRegistroResultantePlanillasN(registroA, registroC);
	}

	public OpcionesSSYCalculosSlnComDTO obtenerOpcionesAportesSSslnCom(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		return obtenerOpcionesAportesSSslnCom(separarRegistrosSlnCom(planillaCotizante), planillaAportante);
	}

	/**
	 * obtenerOpcionesAportesSS de cada registro (dias laborados, SLN, COM) que traiga el cotizante.
	 */
	public OpcionesSSYCalculosSlnComDTO obtenerOpcionesAportesSSslnCom(PlanillaCotizanteSlnComDTO planillaCotizanteSlnCom, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		return opcionesSSPorRegistro(planillaCotizanteSlnCom, planillaAportante, this::obtenerOpcionesAportesSS);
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
		// getPeriodoString must parse as an integer comparable with periodoInicio and
		// periodoFinNotNull. Both bounds are inclusive.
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

	/**
	 * El bloque BDUA de RevalidacionCotizantesMngr para un cotizante con aporte a salud (no residente en el exterior ni tipo 30), que lanza
	 * los errores en lugar de juntarlos: 13081 si la BDUA registra otra EPS y, para el tipo 40, 13116 y 13115 por el valor UPC.
	 */
	public void validarCotizanteApartirDePlanillaPagadaBdua(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		AporteSubsistemaVO aporteEps = planillasCotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
		// An empty residente-exterior string counts as not residing abroad.
		if (aporteEps == null || (planillasCotizante.getColombianoResidenteExterior() != null && !planillasCotizante.getColombianoResidenteExterior().equals(""))
				|| TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante().equals(planillasCotizante.getCodTipoCotizante())) {
			return;
		}
		ResultadoConsultaBduaDTO filtro = new ResultadoConsultaBduaDTO();
		filtro.setCodigoEps(aporteEps.getCodigoAdministradora());
		filtro.setCodTpIdentificacion(planillasCotizante.getCodTipoIdentificacion());
		filtro.setNumeroIdentificacion(planillasCotizante.getNroIdentificacion());
		filtro.setPrimerNombre(planillasCotizante.getPrimerNombre());
		filtro.setSegundoNombre(planillasCotizante.getSegundoNombre());
		filtro.setPrimerApellido(planillasCotizante.getPrimerApellido());
		filtro.setSegundoApellido(planillasCotizante.getSegundoApellido());
		// longValue() truncates the UPC value, so 1234.9 becomes 1234.
		filtro.setValorUpc(aporteEps.getValorUPC() == null ? null : Long.valueOf(aporteEps.getValorUPC().longValue()));
		ResultadoValidacionBduaDTO bdua = new ValidacionBduaMngr(getConnection()).validarCotizanteBdua(filtro,
				planillaAportante.getPeriodoLiquidacionSalud().getPeriodoCalendar(), planillaAportante.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		// The EPS difference counts only when the BDUA reports exactly one coincidence.
		if (bdua != null && Long.valueOf(1).equals(bdua.getCoincidencia()) && bdua.isPresentaDiferenciaCodEps()) {
			excepciones.add(new ApplicationException(CotizanteExceptionCodes.COD_ADMINISTRADORA_DIFERENTE_BDUA));
		}
		if (bdua != null && TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equals(planillasCotizante.getCodTipoCotizante())) {
			if (bdua.isPresentaDiferenciaValorUpc()) {
				excepciones.add(new ApplicationException(CotizanteExceptionCodes.VALOR_UPC_EXISTE_BDUA));
			}
			if (bdua.isPresentaValorUpcInvalido()) {
				excepciones.add(new ApplicationException(CotizanteExceptionCodes.VALOR_UPC_INVALIDO, new Object[] {filtro.getValorUpc()}));
			}
		}
		if (!excepciones.isEmpty()) {
			// All errors found are thrown together. With none the method returns normally.
			throw new ApplicationException(excepciones);
		}
	}

	public void validarNovedadesCotizanteTipo23(PlanillaCotizanteDTO planillasCotizante,TipoPlanillaType tipoPlanilla) throws ApplicationException {
		NovedadesValidator.validarDatosNovedadesCotizanteTipo23(planillasCotizante, tipoPlanilla);
	}

	public Collection<BigDecimal> consultarTarifasFSP(TipoSubSistemasType tipoSubsistemaType, BigDecimal ibc, Calendar fechaPeriodo) throws ApplicationException {
		return new ConsultaTarifasLiquidacionMngr().consultarTarifasFSP(tipoSubsistemaType, ibc, fechaPeriodo);
	}

	/**
	 * getOpcionesSSYCalculos de las planillas J y X: los aportes de seguridad social se liquidan con los calculos de planilla J de
	 * CotizanteCalculator (el FSP con los dias e IBC de pension) y la cotizacion de planilla J.
	 */
	public OpcionesSSYCalculosDTO getOpcionesSSYCalculosPnllaJX(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		// Effective salaries are fixed before the SMMLV is read and the calculator is built.
		CotizanteCalculator.calcularYFijarSalariosEfectivos(planillaCotizante, planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
		CotizanteCalculator calculator = new CotizanteCalculator(planillaCotizante.getSMMLV());
		Integer idTpEmpresa = planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa();
		Calendar periodo = planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoCalendar();
		Collection<AporteSubsistemaVO> aportes = new ArrayList<AporteSubsistemaVO>();
		for (TipoSubSistemasType subsistema : TipoSubSistemasType.getTipoSubSistemasTypePorCategoria(CategoriaSubsistemaType.SEGURIDAD_SOCIAL)) {
			AporteSubsistemaVO aporte = planillaCotizante.getAporteSubsistemaForTipo(subsistema);
			ObligatoriedadDTO obligatoriedad = planillaCotizante.getObligatoriedadForSubsistema(subsistema);
			// Subsistemas without an aporte or obligatoriedad, or marked N, are skipped and left
			// out of the result.
			if (aporte == null || obligatoriedad == null || TipoObligatoriedadType.N.equals(obligatoriedad.getTpObligatoriedad())) {
				continue;
			}
			OpcionDiasIBCVO opcion;
			if (TipoSubSistemasType.SUBSISTEMA_SALUD.equals(subsistema)) {
				// Edited dias take precedence over the default dias that the matching
				// calcularIBCDias call gives.
				opcion = calculator.calcularIBCSaludPlanillaJ(planillaCotizante, idTpEmpresa, periodo,
						dias(aporte, calculator.calcularIBCDiasSaludPlanillaJ(planillaCotizante, idTpEmpresa, periodo)));
			} else if (TipoSubSistemasType.SUBSISTEMA_ARP.equals(subsistema)) {
				opcion = calculator.calcularIBCRiesgoPlanillaJ(planillaCotizante, periodo, dias(aporte, calculator.calcularIBCDiasRiesgoPlanillaJ(planillaCotizante, periodo)));
			} else {
				opcion = calculator.calcularIBCPensionPlanillaJ(planillaCotizante, idTpEmpresa, periodo,
						dias(aporte, calculator.calcularIBCDiasPensionPlanillaJ(planillaCotizante, idTpEmpresa, periodo)));
			}
			fijarDiasIBC(aporte, opcion, planillaAportanteDTO);
			// The current tariff is the aporte's own, and no tariff lookup happens here.
			opcion.setTarifaActual(aporte.getTarifaSubsistema());
			aporte.setValorAporteSubsistema(calcularCotizacionSubsistemaPnllaJ(obligatoriedad, planillaCotizante.getSMMLV(), opcion, false, planillaCotizante));
			aportes.add(aporte);
		}
		return opcionesSS(planillaCotizante, planillaAportanteDTO, aportes);
	}

	/**
	 * Dias del aporte si se editaron; si no, los calculados.
	 */
	private static Integer dias(AporteSubsistemaVO aporte, OpcionDiasIBCVO calculado) {
		return aporte.isDiasEditado() ? aporte.getNroDiasSubsistema() : calculado.getDias();
	}

	public String validarIBCsSS(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante,boolean esNovedades,Collection<PlanillaCotizanteDTO> registrosResultantes) throws ApplicationException {
		// Topes de dias e IBC (SubSistema*Validator.validarTopes) de pension, salud y riesgos, los subsistemas cuyo IBC valida
		// ValidarPnllasMultiplesCotizantesMngr; todas las excepciones juntas.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		// Only pension, salud and ARP are checked, and only when the cotizante has both
		// obligatoriedad and aporte there. It returns null when nothing fails.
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
		// Stops at the first registro whose topes fail, so later registros are not checked.
		for (PlanillaCotizanteDTO registro : registros) {
			if (registro != null) {
				validarIBCsSS(registro, planillaAportante, esNovedades, null);
			}
		}
		return null;
	}

	/**
	 * Opciones de los subsistemas de seguridad social en que el cotizante tiene obligatoriedad.
	 */
	public Map<TipoSubSistemasType, OpcionesAportesDTO> obtenerOpcionesSubsistemasSS(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		return opcionesCategoria(CategoriaSubsistemaType.SEGURIDAD_SOCIAL, planillaCotizante, planillaAportante);
	}

	/**
	 * Multiplying first keeps precision. For example, 1,300,000 × 10 / 30 gives 433,333.33… to the
	 * CONFIGURACION_PRECISION digits. Zero planilla days throw ArithmeticException.
	 */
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
			// Unlike vigente(), a null fecha inicio excludes the class. The period must lie
			// between inicio and the non-null fin, inclusive.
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
				// SLN takes precedence over COM, and COM over the administradora's tariffs.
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
				// ARP yields the tariffs of the aporte's own risk class only. An unmatched class
				// gives an empty list.
				for (RiesgoClaseVO clase : consultarClasesRiesgo(cotizante, planilla)) {
					if (clase.getIdSoiRiesgoClase().equals(aporte.getIdClaseRiesgo())) {
						tarifas.add(clase.getTarifa());
					}
				}
				return tarifas;
			case SUBSISTEMA_SOLIDARIDAD:
			case SUBSISTEMA_SUBSISTENCIA:
				// An FSP aporte without IBC falls back to the tariffs of the period alone.
				return aporte.getIbcSubsistema() == null ? consultarTarifasFSP(subsistema, periodo) : consultarTarifasFSP(subsistema, aporte.getIbcSubsistema(), periodo);
			case SUBSISTEMA_CCF:
				return consultarTarifasCCF(cotizante.getDatosBasicosCotizanteVO(), planilla);
			case SUBSISTEMA_SENA:
				ObligatoriedadDTO esap = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ESAP);
				// SENA tariffs depend on whether ESAP applies, meaning its obligatoriedad exists
				// and is not N.
				return consultarTarifasSENA(esap != null && !TipoObligatoriedadType.N.equals(esap.getTpObligatoriedad()), planilla);
			case SUBSISTEMA_ICBF:
				return consultarTarifasICBF(planilla);
			case SUBSISTEMA_ESAP:
				return consultarTarifasESAP(periodo);
			// Covers MINEDU and any subsistema not listed above.
			default:
				return consultarTarifasMINEDU(periodo);
		}
	}

	/**
	 * Con novedad COM la tarifa es cero (los validadores por archivo la exigen en cero, error 20118).
	 */
	public BigDecimal consultarTarifaCOM(PlanillaAportanteDTO planillaAportante, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		return BigDecimal.ZERO;
	}

	/**
	 * Tarifas SLN del aportante seccional de la Fiscalia: los valores del parametro TFA_PEN_SLN_SECCIONAL (pension) o TFA_SAL_SLN_SECCIONAL
	 * (salud) en el periodo no salud, leidos como consultarTarifasSLN lee el suyo.
	 */
	public Collection<BigDecimal> consultarTarifasSeccionalFiscalia(ObligatoriedadDTO obligatoriedad, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		// Every subsistema other than pension reads the salud parameter.
		ParametrosType parametro = TipoSubSistemasType.SUBSISTEMA_PENSION.getIdSubsistema().equals(obligatoriedad.getIdSoiSubsistema())
				? ParametrosType.TFA_PEN_SLN_SECCIONAL : ParametrosType.TFA_SAL_SLN_SECCIONAL;
		Collection<BigDecimal> valores = new ArrayList<BigDecimal>();
		for (ParametroDTO param : new ConfiguracionGeneralConsultaDG().consultarParametros(parametro.getIdSoiParametro(),
				planillaAportante.getPeriodoLiquidacionNoSalud().getPeriodoCalendar())) {
			valores.add(param.getValorNumerico());
		}
		return valores;
	}

	public BigDecimal calcularCotizacionSubsistema(ObligatoriedadDTO obligatoriedad, BigDecimal ibc, OpcionDiasIBCVO opcionIbcDiasVO, boolean pensionado,
			PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		// Delegates with a null planillaAportante.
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
		// LinkedHashMap keeps the order in which each subsistema first appears. A later level's
		// put replaces the value without moving it.
		Map<Integer, ObligatoriedadDTO> opciones = new LinkedHashMap<Integer, ObligatoriedadDTO>();
		for (ObligatoriedadTipoCotizanteVO fila : obligatoriedadesTipoCotizante) {
			// Topes are set only from the tipo level. The later levels carry them over through
			// reemplazar.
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
		// A new list is returned, so changing it does not touch the map.
		return new ArrayList<ObligatoriedadDTO>(opciones.values());
	}

	public void validarIbcPension(PlanillaCotizanteDTO planillaCotizante, Collection<ApplicationException> excepciones, BigDecimal smmlv, Integer idTpEmpresa, int dias)
			throws ApplicationException {
		// Appends the pension topes errors to the caller's list instead of throwing them.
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
		// A subsistema id with no enum constant makes the switch throw NullPointerException. ESAP,
		// MINEDU and any unlisted id get ESAP_MINEDUCalculator.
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
		// SENA and ICBF are calculated with the aportante type, while pension, salud and FSP take
		// the company type.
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
	 * Completa con CotizanteValidator.completarAporte cada aporte del cotizante de la categoria dada (todas si es null), en el orden de los
	 * subsistemas (pension antes que el FSP que toma su IBC): salarios efectivos, dias e IBC calculados salvo los editados, la tarifa que
	 * falte o la FSP de su IBC, y la cotizacion del subsistema. Devuelve los aportes liquidados.
	 */
	private Collection<AporteSubsistemaVO> liquidarAportes(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla, CategoriaSubsistemaType categoria)
			throws ApplicationException {
		Collection<AporteSubsistemaVO> aportes = new ArrayList<AporteSubsistemaVO>();
		// values() order matters here, because pension must be completed before the FSP aportes
		// that take its IBC.
		for (TipoSubSistemasType subsistema : TipoSubSistemasType.values()) {
			AporteSubsistemaVO aporte = cotizante.getAporteSubsistemaForTipo(subsistema);
			if (aporte != null && (categoria == null || categoria.equals(subsistema.getCategoriaSubsistemaType()))) {
				CotizanteValidator.completarAporte(aporte, null, planilla, cotizante);
				aportes.add(aporte);
			}
		}
		return aportes;
	}

	/**
	 * Opciones de seguridad social del cotizante con los aportes dados: obligatoriedades (las de la base si no las trae), salario y salario
	 * efectivo, y opciones por subsistema.
	 */
	private OpcionesSSYCalculosDTO opcionesSS(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla, Collection<AporteSubsistemaVO> aportes)
			throws ApplicationException {
		// The obligatoriedades are computed and stored on the cotizante only once per instance.
		if (cotizante.getOpcionesObligatoriedad() == null) {
			cotizante.setOpcionesObligatoriedad(obtenerOpcionesObligatoriedadCotizante(cotizante, planilla));
		}
		OpcionesSSYCalculosDTO resultado = new OpcionesSSYCalculosDTO();
		resultado.setObligatoriedades(cotizante.getOpcionesObligatoriedad());
		ResultadoSalarioBasicoVO salario = new ResultadoSalarioBasicoVO();
		salario.setValorSalario(cotizante.getSalario());
		salario.setValorSalarioEfectivo(cotizante.getSalarioEfectivo());
		resultado.setDatosSalario(salario);
		resultado.setAportes(aportes);
		resultado.setOpciones(opcionesCategoria(CategoriaSubsistemaType.SEGURIDAD_SOCIAL, cotizante, planilla));
		return resultado;
	}

	/**
	 * Opciones de cada subsistema de la categoria en que el cotizante tiene obligatoriedad: su obligatoriedad, las administradoras vigentes
	 * en el periodo de salud (las CCF con cobertura en el municipio del cotizante, la parafiscal del subsistema), las clases de riesgo, las
	 * tarifas del aporte que tenga (pension y salud si trae administradora) y las administradoras que registra la BDUA.
	 */
	private Map<TipoSubSistemasType, OpcionesAportesDTO> opcionesCategoria(CategoriaSubsistemaType categoria, PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) throws ApplicationException {
		if (cotizante.getOpcionesObligatoriedad() == null) {
			cotizante.setOpcionesObligatoriedad(obtenerOpcionesObligatoriedadCotizante(cotizante, planilla));
		}
		ConfiguracionPlanillaConsultaCoherence administradoras = new ConfiguracionPlanillaConsultaCoherence();
		Calendar periodoSalud = planilla.getPeriodoLiquidacionSalud().getPeriodoCalendar();
		Map<TipoSubSistemasType, OpcionesAportesDTO> opciones = new LinkedHashMap<TipoSubSistemasType, OpcionesAportesDTO>();
		for (TipoSubSistemasType subsistema : TipoSubSistemasType.getTipoSubSistemasTypePorCategoria(categoria)) {
			ObligatoriedadDTO obligatoriedad = cotizante.getObligatoriedadForSubsistema(subsistema);
			if (obligatoriedad == null) {
				continue;
			}
			OpcionesAportesDTO opcion = new OpcionesAportesDTO();
			opcion.setTipoSubsistema(subsistema);
			opcion.setObligatoriedad(obligatoriedad.getTpObligatoriedad());
			switch (subsistema) {
				case SUBSISTEMA_ARP:
					opcion.setAdministradoras(administradoras.consultarArpVigentes(periodoSalud));
					opcion.setClasesRiesgo(consultarClasesRiesgo(cotizante, planilla));
					break;
				case SUBSISTEMA_CCF:
					MunicipioVO municipio = cotizante.getIdMunicipio() == null ? null
							: new ConfiguracionGeneralConsultaCoherence().consultarMunicipioPorId(Long.valueOf(cotizante.getIdMunicipio().longValue()));
					// Without a municipio the CCF options carry an empty list.
					opcion.setAdministradoras(municipio == null ? new ArrayList<AdministradoraVO>() : administradoras.consultarAdministradorasCCFVigentes(municipio, periodoSalud));
					break;
				case SUBSISTEMA_SENA:
				case SUBSISTEMA_ICBF:
				case SUBSISTEMA_ESAP:
				case SUBSISTEMA_MINEDU:
					AdministradoraVO parafiscal = administradoras.consultarAdministradoraParafiscales(periodoSalud).get(subsistema);
					opcion.setAdministradoras(parafiscal == null ? new ArrayList<AdministradoraVO>() : Collections.singletonList(parafiscal));
					break;
				default:
					opcion.setAdministradoras(administradoras.consultarAdministradorasVigentes(subsistema.getIdSubsistema(), periodoSalud));
					break;
			}
			AporteSubsistemaVO aporte = cotizante.getAporteSubsistemaForTipo(subsistema);
			// Pension and salud get tariffs only when an administradora is chosen. The other
			// subsistemas get them whenever an aporte exists.
			if (aporte != null && (aporte.getIdAdministradora() != null
					|| !(TipoSubSistemasType.SUBSISTEMA_PENSION.equals(subsistema) || TipoSubSistemasType.SUBSISTEMA_SALUD.equals(subsistema)))) {
				opcion.setTarifas(consultarTarifasSubsistema(aporte, cotizante, planilla));
			}
			if (TipoSubSistemasType.SUBSISTEMA_SALUD.equals(subsistema) && cotizante.getCodAdminSaludBdua() != null) {
				opcion.setAdminSaludBdua(administradoras.consultarAdministradoraPorCodigoSinVigencia(cotizante.getCodAdminSaludBdua()));
			}
			if (TipoSubSistemasType.SUBSISTEMA_PENSION.equals(subsistema) && cotizante.getCodAdminPensionBdua() != null) {
				opcion.setAdminPensionBdua(administradoras.consultarAdministradoraPorCodigoSinVigencia(cotizante.getCodAdminPensionBdua()));
			}
			opciones.put(subsistema, opcion);
		}
		return opciones;
	}

	/** Operacion de esta clase sobre un registro (dias laborados, SLN o COM) de un cotizante. */
	private interface OperacionRegistro<T> {
		T aplicar(PlanillaCotizanteDTO registro, PlanillaAportanteDTO planilla) throws ApplicationException;
	}

	/**
	 * Opciones de seguridad social de la operacion dada para cada registro que traiga el cotizante.
	 */
	private static OpcionesSSYCalculosSlnComDTO opcionesSSPorRegistro(PlanillaCotizanteSlnComDTO cotizante, PlanillaAportanteDTO planilla,
			OperacionRegistro<OpcionesSSYCalculosDTO> operacion) throws ApplicationException {
		OpcionesSSYCalculosSlnComDTO resultado = new OpcionesSSYCalculosSlnComDTO();
		resultado.setPlanillaCotizanteSlnComDTO(cotizante);
		resultado.setOpcionesSSYCalculosDiasLabDTO(porRegistro(cotizante.getPlanillaCotizanteDiasLabDTO(), planilla, operacion));
		resultado.setOpcionesSSYCalculosSlnDTO(porRegistro(cotizante.getPlanillaCotizanteSlnDTO(), planilla, operacion));
		resultado.setOpcionesSSYCalculosComDTO(porRegistro(cotizante.getPlanillaCotizanteComDTO(), planilla, operacion));
		return resultado;
	}

	/**
	 * Resultado de la operacion sobre el registro, o null si el cotizante no trae ese registro.
	 */
	private static <T> T porRegistro(PlanillaCotizanteDTO registro, PlanillaAportanteDTO planilla, OperacionRegistro<T> operacion) throws ApplicationException {
		// Returns null without calling the operation when the registro is absent.
		return registro == null ? null : operacion.aplicar(registro, planilla);
	}

	/**
	 * Registros del cotizante por separado, como los agrupa PlanillaCotizanteSlnComDTO: el de SLN con la novedad SLN, el de COM con la COM y
	 * el de dias laborados con las demas novedades si quedan dias fuera de SLN y COM (SubsistemaCalculator.numDiasEnSln/numDiasEnCom).
	 */
	private static PlanillaCotizanteSlnComDTO separarRegistrosSlnCom(PlanillaCotizanteDTO cotizante) {
		SubsistemaCalculator calculadora = new SubsistemaCalculator();
		NovedadDTO sln = cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada);
		NovedadDTO com = cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.COMComision);
		PlanillaCotizanteSlnComDTO registros = new PlanillaCotizanteSlnComDTO();
		// A dias laborados registro exists only while SLN plus COM days stay under 30. SLN 20 plus
		// COM 10 gives none; SLN 12 plus COM 0 keeps it.
		if (calculadora.numDiasEnSln(sln).intValue() + calculadora.numDiasEnCom(com).intValue() < 30) {
			registros.setPlanillaCotizanteDiasLabDTO(registroSlnCom(cotizante, null));
		}
		if (sln != null) {
			registros.setPlanillaCotizanteSlnDTO(registroSlnCom(cotizante, sln.getTipoNovedad()));
		}
		if (com != null) {
			registros.setPlanillaCotizanteComDTO(registroSlnCom(cotizante, com.getTipoNovedad()));
		}
		return registros;
	}

	/**
	 * Copia del cotizante sin las novedades SLN y COM salvo la del tipo dado, marcada como cotizante SLN o COM segun ese tipo.
	 */
	private static PlanillaCotizanteDTO registroSlnCom(PlanillaCotizanteDTO cotizante, NovedadesCotizanteEnPlanillaType tipo) {
		PlanillaCotizanteDTO registro = clonar(cotizante);
		Collection<NovedadDTO> novedades = new ArrayList<NovedadDTO>();
		for (NovedadDTO novedad : registro.getNovedades()) {
			boolean slnCom = NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada.equals(novedad.getTipoNovedad())
					|| NovedadesCotizanteEnPlanillaType.COMComision.equals(novedad.getTipoNovedad());
			// Novedades other than SLN and COM go to every registro. A null tipo drops both SLN
			// and COM.
			if (!slnCom || novedad.getTipoNovedad().equals(tipo)) {
				novedades.add(novedad);
			}
		}
		registro.setNovedades(novedades);
		registro.setEsCotizanteSln(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada.equals(tipo));
		registro.setEsCotizanteCom(NovedadesCotizanteEnPlanillaType.COMComision.equals(tipo));
		return registro;
	}

	private static PlanillaCotizanteDTO clonar(PlanillaCotizanteDTO cotizante) {
		try {
			return cotizante.clone();
		} catch (CloneNotSupportedException e) {
			// The DTO's CloneNotSupportedException is turned into an unchecked SystemException.
			throw new SystemException("Error al clonar objeto PlanillaCotizanteDTO", e);
		}
	}

	/**
	 * Fija en el aporte los dias e IBC de CotizanteCalculator salvo los editados y devuelve la opcion con la que se cotiza (los dias e IBC
	 * del aporte y el tipo de empresa del aportante, que lee SaludCalculator); null si el cotizante no aporta al subsistema.
	 */
	public OpcionDiasIBCVO calcularDiasIBCAporte(AporteSubsistemaVO aporte, PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		OpcionDiasIBCVO opcion = calcularDiasIBCSubsistema(aporte.getTipoSubSistemasType(), cotizante, planilla);
		if (opcion != null) {
			fijarDiasIBC(aporte, opcion, planilla);
		}
		return opcion;
	}

	/**
	 * Fija en el aporte los dias e IBC de la opcion salvo los editados, y en la opcion los del aporte y el tipo de empresa del aportante.
	 */
	private static void fijarDiasIBC(AporteSubsistemaVO aporte, OpcionDiasIBCVO opcion, PlanillaAportanteDTO planilla) {
		// The aporte is updated first, and the option then copies the aporte's final values, so
		// both end up agreeing. An edited IBC leaves ibcSinRedondeo untouched.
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
	}

	/**
	 * Cotizacion del aporte con su tarifa sobre los dias e IBC de la opcion.
	 */
	public void cotizarAporte(AporteSubsistemaVO aporte, OpcionDiasIBCVO opcion, PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		// The cotizacion uses the aporte's tariff and the cotizante's SMMLV.
		opcion.setTarifaActual(aporte.getTarifaSubsistema());
		aporte.setValorAporteSubsistema(calcularCotizacionSubsistema(cotizante.getObligatoriedadForSubsistema(aporte.getTipoSubSistemasType()),
				cotizante.getSMMLV(), opcion, false, cotizante, planilla));
	}

	/**
	 * Validacion de las novedades segun la planilla o el tipo de cotizante (los validadores de NovedadesValidator).
	 */
	private void validarNovedadesSegunTipo(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla) throws ApplicationException {
		// Checked in this order: planilla X first, then cotizante types 51, 52 and 4, and the
		// general rule otherwise.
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
		// Subsistemas without obligatoriedad are skipped, while N obligatoriedades still go to the
		// validator.
		for (TipoSubSistemasType subsistema : TipoSubSistemasType.values()) {
			ObligatoriedadDTO obligatoriedad = cotizante.getObligatoriedadForSubsistema(subsistema);
			if (obligatoriedad == null) {
				continue;
			}
			SubSistemaAbstractValidator validator = SubSistemaValidatorFactory.getInstanceBySubsistema(subsistema);
			RespuestaValidacionVO respuesta = validator.validarDatosRequeridos(obligatoriedad, cotizante, planilla);
			// The chain stops when a response no longer allows more validation. Exceptions found
			// so far are still kept.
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
		// vigente must be exactly 1, and a null bound leaves that side open. With inicio in
		// January, no fin and the period in March, the row is vigente.
		return Integer.valueOf(1).equals(vigente) && (inicio == null || inicio.compareTo(periodo) <= 0) && (fin == null || fin.compareTo(periodo) >= 0);
	}

	/**
	 * Nueva entrada del subsistema para el cotizante, que reemplaza la del nivel anterior y conserva sus topes de dias e IBC.
	 */
	private static ObligatoriedadDTO reemplazar(Map<Integer, ObligatoriedadDTO> opciones, Integer idSubsistema, String tpObligatoriedad, Calendar fechaVigencia,
			PlanillaCotizanteDTO cotizante) {
		ObligatoriedadDTO obligatoriedad = new ObligatoriedadDTO();
		// Reading the previous entry before put is what keeps the tipo-level topes.
		ObligatoriedadDTO anterior = opciones.get(idSubsistema);
		if (anterior != null) {
			obligatoriedad.setMinCantidadDiasCotizados(anterior.getMinCantidadDiasCotizados());
			obligatoriedad.setMaxCantidadDiasCotizados(anterior.getMaxCantidadDiasCotizados());
			obligatoriedad.setMinIbcCotizadoCantSmmlv(anterior.getMinIbcCotizadoCantSmmlv());
			obligatoriedad.setMaxIbcCotizadoCantSmmlv(anterior.getMaxIbcCotizadoCantSmmlv());
		}
		obligatoriedad.setIdSoiSubsistema(idSubsistema);
		// The text must match a TipoObligatoriedadType name exactly. Any other value throws
		// IllegalArgumentException, and null throws NullPointerException.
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
			// The fila's own id is dereferenced, so a null id throws NullPointerException.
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
		// A subsistema without an entry is left absent rather than added as N.
		if (obligatoriedad != null) {
			obligatoriedad.setTpObligatoriedad(TipoObligatoriedadType.N);
		}
	}

	private static boolean agregar(Collection<ApplicationException> excepciones, RespuestaValidacionVO respuesta) {
		// A null exception list adds nothing. The result is only whether the validator allows
		// continuing.
		if (respuesta.getExcepcionesGeneradas() != null) {
			excepciones.addAll(respuesta.getExcepcionesGeneradas());
		}
		return respuesta.isValidarMas();
	}

}
