/*
 * Serves the contributor-settlement operations of LiquidacionCotizanteSvc by passing each call
 * straight to LiquidacionCotizanteMngr. Each method gets a new connection from ConnectionFactory
 * and builds a new Mngr on it. It forwards the arguments in the order received and returns the
 * Mngr's result unchanged. It closes the connection with the inherited cerrar in finally, whether
 * the Mngr returns or throws. Nothing is kept between calls, so a caller chaining steps, such as
 * validating basic data and then liquidating, runs each step on a separate connection and Mngr.
 * Overloads that take PlanillaCotizanteSlnComDTO instead of PlanillaCotizanteDTO are picked at
 * compile time by the argument's declared type.
 */
package com.welvenex.pla.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.LiquidacionCotizanteSvc;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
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

/**
 * Session bean of LiquidacionCotizanteSvc: each call takes a connection from ConnectionFactory, runs LiquidacionCotizanteMngr on it and closes the connection.
 */
public class LiquidacionCotizanteBean extends CommonBean implements LiquidacionCotizanteSvc {

	/**
	 * Passes the AplicabilidadDTO, the basic-data VO and the employer planilla through. The
	 * options DTO returned is the one the Mngr built.
	 */
	public OpcionesInfoBasicaCotizanteDTO getOpcionesInfoBasicaCotizante(AplicabilidadDTO aplicabilidad, DatosBasicosCotizanteVO datosBasicos, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).getOpcionesInfoBasicaCotizante(aplicabilidad, datosBasicos, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The Mngr's collection is returned as is, so an empty collection or null passes on unchanged.
	 */
	public Collection<OpcionesNovedadesCotizanteDTO> getOpcionesNovedadesCotizante(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).getOpcionesNovedadesCotizante(planillaCotizante, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The PlanillaCotizanteDTO returned comes from the Mngr. This bean does not copy or compare it
	 * with the argument.
	 */
	public PlanillaCotizanteDTO liquidarCotizante(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).liquidarCotizante(planillaCotizante, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns the AplicabilidadDTO the Mngr derives from the contributor and employer planillas.
	 */
	public AplicabilidadDTO validarDatosBasicosCotizante(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).validarDatosBasicosCotizante(planillasCotizante, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * A single Mngr call on one connection produces the ResultadoDatosBasicosCotizanteDTO.
	 */
	public ResultadoDatosBasicosCotizanteDTO validarDatosBasicosYOpcionesNovedades(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).validarDatosBasicosYOpcionesNovedades(planillasCotizante, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes a plain PlanillaCotizanteDTO and returns an OpcionesSSYCalculosDTO.
	 */
	public OpcionesSSYCalculosDTO getOpcionesSSYCalculos(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).getOpcionesSSYCalculos(planillaCotizante, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * This overload takes a PlanillaCotizanteDTO and the next takes a PlanillaCotizanteSlnComDTO.
	 * Both return OpcionesSSYCalculosSlnComDTO.
	 */
	public OpcionesSSYCalculosSlnComDTO getOpcionesSSYCalculosSlnCom(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).getOpcionesSSYCalculosSlnCom(planillaCotizante, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Chosen when the argument's declared type is PlanillaCotizanteSlnComDTO. It forwards to the
	 * Mngr overload with the same parameter types.
	 */
	public OpcionesSSYCalculosSlnComDTO getOpcionesSSYCalculosSlnCom(PlanillaCotizanteSlnComDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).getOpcionesSSYCalculosSlnCom(planillaCotizante, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns nothing, so what the caller gets back is only an ApplicationException, if the Mngr
	 * throws one. It is raised after the connection is closed.
	 */
	public void validarNovedades(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new LiquidacionCotizanteMngr(conn).validarNovedades(planillasCotizante, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Same void pattern as validarNovedades, forwarded to the Mngr's validarAportesSS.
	 */
	public void validarAportesSS(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new LiquidacionCotizanteMngr(conn).validarAportesSS(planillaCotizante, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Same return type as getOpcionesSSYCalculos, but forwarded to a separate Mngr method,
	 * obtenerOpcionesAportesSS.
	 */
	public OpcionesSSYCalculosDTO obtenerOpcionesAportesSS(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).obtenerOpcionesAportesSS(planillaCotizante, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns the Mngr's ResultadoValidarAportesDTO for a plain PlanillaCotizanteDTO.
	 */
	public ResultadoValidarAportesDTO obtenerOpcionesYCalculosPF(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).obtenerOpcionesYCalculosPF(planillaCotizante, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The PlanillaCotizanteSlnComDTO counterpart, returning ResultadoValidarAportesSlnComDTO.
	 */
	public ResultadoValidarAportesSlnComDTO obtenerOpcionesYCalculosSlnComPF(PlanillaCotizanteSlnComDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).obtenerOpcionesYCalculosSlnComPF(planillaCotizante, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * All five arguments go through in the order received. The Integer dias and the
	 * fechaReferencia are not checked for null here.
	 */
	public Collection<BigDecimal> consultarTarifasAdministradora(ObligatoriedadDTO obligatoriedad, PlanillaAportanteDTO planillaAportante, Integer dias, Calendar fechaReferencia, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).consultarTarifasAdministradora(obligatoriedad, planillaAportante, dias, fechaReferencia, planillaCotizante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * pensionado is a primitive boolean, so it always reaches the Mngr with a value. The other
	 * five arguments pass as given.
	 */
	public BigDecimal calcularCotizacionSubsistema(ObligatoriedadDTO obligatoriedad, BigDecimal ibc, OpcionDiasIBCVO opcionIbcDiasVO, boolean pensionado, PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).calcularCotizacionSubsistema(obligatoriedad, ibc, opcionIbcDiasVO, pensionado, planillaCotizante, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The two boolean flags sit next to each other and keep their order. Swapping ajustarIBC and
	 * ajustarCotizacion at a call site would still compile but would send different values to the
	 * Mngr.
	 */
	public BigDecimal calcularCotizacionSubsistemaConAjustes(PlanillaCotizanteSlnComDTO planillaCotizante, PlanillaAportanteDTO planillaAportante, ObligatoriedadDTO obligatoriedad, BigDecimal ibc, OpcionDiasIBCVO opcionIbcDiasVO, TipoSubSistemasType tipoSubSistemasType, boolean ajustarIBC, boolean ajustarCotizacion) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).calcularCotizacionSubsistemaConAjustes(planillaCotizante, planillaAportante, obligatoriedad, ibc, opcionIbcDiasVO, tipoSubSistemasType, ajustarIBC, ajustarCotizacion);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns the ResultadoCalcularDiasIBC built by the Mngr.
	 */
	public ResultadoCalcularDiasIBC calcularDiasIBC(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).calcularDiasIBC(planillaCotizante, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns the Mngr's collection of ObligatoriedadDTO for the contributor and employer
	 * planillas.
	 */
	public Collection<ObligatoriedadDTO> obtenerOpcionesObligatoriedadCotizante(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).obtenerOpcionesObligatoriedadCotizante(planillasCotizante, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Works on the two day counts and the novelty collection without any planilla. The Integers
	 * are boxed, so null can reach the Mngr.
	 */
	public boolean validarDiasIngresadosSubsistemaParafiscal(Integer diasSubsistema, Integer diasCotizacion, Collection<NovedadDTO> novedadesCotizante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).validarDiasIngresadosSubsistemaParafiscal(diasSubsistema, diasCotizacion, novedadesCotizante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The initial planilla goes first and the current one second, matching the Mngr's parameters.
	 */
	public PlanillaCotizanteDTO calcularRegistroResultantePlanillasN(PlanillaCotizanteDTO planillaInicial, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).calcularRegistroResultantePlanillasN(planillaInicial, planillaCotizante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The employer planilla comes first and the contributor second here, the reverse of most
	 * methods in this bean.
	 */
	public PlanillaCotizanteDTO recalculoIBCActualizacionCotizante(PlanillaAportanteDTO planillaAportante, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).recalculoIBCActualizacionCotizante(planillaAportante, planillaCotizante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes a DatosBasicosCotizanteVO and a reference date instead of a planilla pair.
	 */
	public ResultadoSalarioBasicoVO validarSalario(DatosBasicosCotizanteVO planillasCotizante, Calendar fechaReferencia) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).validarSalario(planillasCotizante, fechaReferencia);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Forwards the obligation, the IBC/days option, the employer planilla and the contributor
	 * planilla, in that order.
	 */
	public RecalculoAportePensionDTO recalcularAportePension(ObligatoriedadDTO obligatoriedad, OpcionDiasIBCVO opcionIbcDiasVO, PlanillaAportanteDTO planillaAportante, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).recalcularAportePension(obligatoriedad, opcionIbcDiasVO, planillaAportante, planillaCotizante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns the Mngr's collection of AporteSubsistemaVO for a plain PlanillaCotizanteDTO.
	 */
	public Collection<AporteSubsistemaVO> validarCotizanteCompleto(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).validarCotizanteCompleto(planillaCotizante, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * For the SlnCom planilla this returns a PlanillaCotizanteSlnComDTO instead of an aporte
	 * collection.
	 */
	public PlanillaCotizanteSlnComDTO validarCotizanteCompletoSlnCom(PlanillaCotizanteSlnComDTO planillaCotizanteSlnCom, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).validarCotizanteCompletoSlnCom(planillaCotizanteSlnCom, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns a map keyed by TipoSubSistemasType. This overload is picked for a
	 * PlanillaCotizanteDTO argument.
	 */
	public Map<TipoSubSistemasType, OpcionesAportesDTO> getOpcionesParafiscales(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).getOpcionesParafiscales(planillaCotizante, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes a single AporteSubsistemaVO and an IBC value, with no planilla.
	 */
	public ResultadoSalarioBasicoVO validarIBCParafiscalesEditado(AporteSubsistemaVO aporte, BigDecimal ibc) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).validarIBCParafiscalesEditado(aporte, ibc);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The employer planilla is passed third and the IBC last, in the same order as the Mngr's
	 * parameters.
	 */
	public ResultadoIBCDiasEditadoDTO validarIBCDiasEditado(AporteSubsistemaVO aporte, PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAporte, BigDecimal ibc) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).validarIBCDiasEditado(aporte, planillaCotizante, planillaAporte, ibc);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Unlike consultarTarifasAdministradora, dias comes before the employer planilla here.
	 */
	public Collection<BigDecimal> consultarTarifasSLN(ObligatoriedadDTO obligatoriedad, Integer dias, PlanillaAportanteDTO planillaAportante, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).consultarTarifasSLN(obligatoriedad, dias, planillaAportante, planillaCotizante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The PlanillaCotizanteSlnComDTO overload returns an OpcionesParafiscalesSlnComDTO instead of
	 * a map.
	 */
	public OpcionesParafiscalesSlnComDTO getOpcionesParafiscales(PlanillaCotizanteSlnComDTO planillaCotizanteSlnCom, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).getOpcionesParafiscales(planillaCotizanteSlnCom, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The complete SlnCom planilla goes first and the initial one second, the reverse of
	 * calcularRegistroResultantePlanillasN.
	 */
	public PlanillaCotizanteSlnComDTO calcularRegistroResultantePlanillasSlnN(PlanillaCotizanteSlnComDTO planillaCotizanteSlnCompleta, PlanillaCotizanteSlnComDTO planillaInicial) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).calcularRegistroResultantePlanillasSlnN(planillaCotizanteSlnCompleta, planillaInicial);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Same name as the next method, but this one takes a plain PlanillaCotizanteDTO.
	 */
	public OpcionesSSYCalculosSlnComDTO obtenerOpcionesAportesSSslnCom(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).obtenerOpcionesAportesSSslnCom(planillaCotizante, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The PlanillaCotizanteSlnComDTO overload, resolved at compile time by the argument's declared
	 * type.
	 */
	public OpcionesSSYCalculosSlnComDTO obtenerOpcionesAportesSSslnCom(PlanillaCotizanteSlnComDTO planillaCotizanteSlnCom, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).obtenerOpcionesAportesSSslnCom(planillaCotizanteSlnCom, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Forwards to the Mngr's PnllaXJ variant and returns its AporteSubsistemaVO collection.
	 */
	public Collection<AporteSubsistemaVO> validarCotizanteCompletoPnllaXJ(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).validarCotizanteCompletoPnllaXJ(planillaCotizante, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Void, like validarAportesSS, but forwarded to the PnllaXJ variant.
	 */
	public void validarAportesSSPnllaXJ(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new LiquidacionCotizanteMngr(conn).validarAportesSSPnllaXJ(planillasCotizante, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The boolean comes straight from the Mngr for the given AdministradoraVO and planilla pair.
	 */
	public boolean validarVigenciaAdmin(AdministradoraVO administradora, PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).validarVigenciaAdmin(administradora, planillaCotizante, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Forwards to the Mngr's PnllaF variant and returns its AporteSubsistemaVO collection.
	 */
	public Collection<AporteSubsistemaVO> validarCotizanteCompletoPnllaF(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).validarCotizanteCompletoPnllaF(planillaCotizante, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Void, forwarded to the Mngr's PnllaF variant of validarAportesSS.
	 */
	public void validarAportesSSPnllaF(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new LiquidacionCotizanteMngr(conn).validarAportesSSPnllaF(planillasCotizante, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Void. Only an ApplicationException from the Mngr reaches the caller.
	 */
	public void validarCotizanteApartirDePlanillaPagadaBdua(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new LiquidacionCotizanteMngr(conn).validarCotizanteApartirDePlanillaPagadaBdua(planillasCotizante, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes a TipoPlanillaType instead of an employer planilla.
	 */
	public void validarNovedadesCotizanteTipo23(PlanillaCotizanteDTO planillasCotizante,TipoPlanillaType tipoPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new LiquidacionCotizanteMngr(conn).validarNovedadesCotizanteTipo23(planillasCotizante, tipoPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Three-argument overload that includes an IBC. The two-argument overload at the end of the
	 * class has none.
	 */
	public Collection<BigDecimal> consultarTarifasFSP(TipoSubSistemasType tipoSubsistemaType, BigDecimal ibc, Calendar fechaPeriodo) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).consultarTarifasFSP(tipoSubsistemaType, ibc, fechaPeriodo);
		} finally {
			cerrar(conn);
		}
	}

	public OpcionesSSYCalculosDTO getOpcionesSSYCalculosPnllaJX(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).getOpcionesSSYCalculosPnllaJX(planillaCotizante, planillaAportanteDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The registrosResultantes collection is passed as is, together with the esNovedades flag. The
	 * String result comes from the Mngr.
	 */
	public String validarIBCsSS(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante,boolean esNovedades,Collection<PlanillaCotizanteDTO> registrosResultantes) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).validarIBCsSS(planillaCotizante, planillaAportante, esNovedades, registrosResultantes);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * SlnCom version with no registrosResultantes argument.
	 */
	public String validarIBCsSLNSS(PlanillaCotizanteSlnComDTO planillaCotizante, PlanillaAportanteDTO planillaAportante,boolean esNovedades) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).validarIBCsSLNSS(planillaCotizante, planillaAportante, esNovedades);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns the Mngr's map keyed by TipoSubSistemasType.
	 */
	public Map<TipoSubSistemasType, OpcionesAportesDTO> obtenerOpcionesSubsistemasSS(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).obtenerOpcionesSubsistemasSS(planillaCotizante, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Even with only numeric arguments, this call takes and closes a database connection, because
	 * the Mngr is always built on one.
	 */
	public BigDecimal calcularIbcNovedad(BigDecimal ibcPlanilla, Integer diasPlanillaAportante, Integer diasNovedad) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).calcularIbcNovedad(ibcPlanilla, diasPlanillaAportante, diasNovedad);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns the Mngr's String for the employer planilla and the collection of registros.
	 */
	public String validarCztesMultiplesRegistros(PlanillaAportanteDTO planillaAportante, Collection<PlanillaCotizanteDTO> registrosCztesMulplesRegistrosBdua) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).validarCztesMultiplesRegistros(planillaAportante, registrosCztesMulplesRegistrosBdua);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Two-argument overload of consultarTarifasFSP, with no IBC.
	 */
	public Collection<BigDecimal> consultarTarifasFSP(TipoSubSistemasType subSistemasType, Calendar fechaReferencia) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionCotizanteMngr(conn).consultarTarifasFSP(subSistemasType, fechaReferencia);
		} finally {
			cerrar(conn);
		}
	}

}
