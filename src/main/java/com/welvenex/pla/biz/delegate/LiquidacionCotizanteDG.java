/*
 * Exposes the cotizante liquidation service through a plain class. The constructor looks up an
 * implementation of LiquidacionCotizanteSvc by the interface's fully qualified name and keeps it
 * in one field. Every interface method passes its arguments, in the same order, to that
 * implementation and returns its result unchanged. No argument is checked, copied or transformed,
 * and nothing is caught, so ApplicationException and any runtime exception from the looked-up
 * service reach the caller as thrown. The lookup has to succeed in the constructor before any
 * method can be used.
 */
package com.welvenex.pla.biz.delegate;

import com.welvenex.cfg.biz.model.AdministradoraVO;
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
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.Map;

/**
 * Because the class implements the same interface it wraps, callers can hold it as a
 * LiquidacionCotizanteSvc. Any method added to that interface needs a forwarding body here, or
 * this concrete class stops compiling.
 */
public class LiquidacionCotizanteDG extends CommonDGExt implements
		LiquidacionCotizanteSvc {

	/** bean */
	private LiquidacionCotizanteSvc bean = null;

	/**
	 * Constructor clase
	 */
	public LiquidacionCotizanteDG() {
		// The superclass part is fully constructed before the inherited getBeanLookup is used on
		// the next statement.
		super();
		// The lookup key is computed from the interface's fully qualified name, so moving or
		// renaming LiquidacionCotizanteSvc changes the key. The cast throws ClassCastException
		// during construction if the returned object does not implement the interface.
		this.bean = (LiquidacionCotizanteSvc) super
				.getBeanLookup(LiquidacionCotizanteSvc.class.getName());
	}

	/**
	 * Takes an AplicabilidadDTO, the same type that validarDatosBasicosCotizante returns, together
	 * with a DatosBasicosCotizanteVO instead of a PlanillaCotizanteDTO.
	 */
	@Override
	public OpcionesInfoBasicaCotizanteDTO getOpcionesInfoBasicaCotizante(
			AplicabilidadDTO aplicabilidad,
			DatosBasicosCotizanteVO datosBasicosCotizanteVO,
			PlanillaAportanteDTO planillaAportanteDTO)
			throws ApplicationException {
		return bean.getOpcionesInfoBasicaCotizante(aplicabilidad,
				datosBasicosCotizanteVO, planillaAportanteDTO);
	}

	@Override
	public Collection<OpcionesNovedadesCotizanteDTO> getOpcionesNovedadesCotizante(
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		return bean.getOpcionesNovedadesCotizante(cotizante, planilla);
	}

	@Override
	public PlanillaCotizanteDTO liquidarCotizante(
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planillaInfo)
			throws ApplicationException {
		return bean.liquidarCotizante(cotizante, planillaInfo);
	}

	@Override
	public AplicabilidadDTO validarDatosBasicosCotizante(
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		return bean.validarDatosBasicosCotizante(cotizante, planilla);
	}

	@Override
	public ResultadoDatosBasicosCotizanteDTO validarDatosBasicosYOpcionesNovedades(
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		return bean.validarDatosBasicosYOpcionesNovedades(cotizante, planilla);
	}

	@Override
	public OpcionesSSYCalculosDTO getOpcionesSSYCalculos(
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		return bean.getOpcionesSSYCalculos(cotizante, planilla);
	}

	/**
	 * One of two overloads. Java picks between this PlanillaCotizanteDTO version and the
	 * PlanillaCotizanteSlnComDTO version below from the argument's declared type at compile time,
	 * and each forwards to the service overload with the same signature.
	 */
	@Override
	public OpcionesSSYCalculosSlnComDTO getOpcionesSSYCalculosSlnCom(
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		return bean.getOpcionesSSYCalculosSlnCom(cotizante, planilla);
	}

	@Override
	public OpcionesSSYCalculosSlnComDTO getOpcionesSSYCalculosSlnCom(
			PlanillaCotizanteSlnComDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		return bean.getOpcionesSSYCalculosSlnCom(cotizante,planilla);
	}

	/**
	 * Nothing is returned, so the only outcome this delegate itself reports is an
	 * ApplicationException from the service, which passes through uncaught.
	 */
	@Override
	public void validarNovedades(PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) throws ApplicationException {
		bean.validarNovedades(cotizante, planilla);

	}

	@Override
	public ResultadoValidarAportesDTO obtenerOpcionesYCalculosPF(
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		return bean.obtenerOpcionesYCalculosPF(cotizante, planilla);
	}

	@Override
	public ResultadoValidarAportesSlnComDTO obtenerOpcionesYCalculosSlnComPF(
			PlanillaCotizanteSlnComDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		return bean.obtenerOpcionesYCalculosSlnComPF(cotizante, planilla);
	}

	@Override
	public ResultadoCalcularDiasIBC calcularDiasIBC(
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		return bean.calcularDiasIBC(cotizante, planilla);
	}

	@Override
	public Collection<BigDecimal> consultarTarifasAdministradora(
			ObligatoriedadDTO criterio, PlanillaAportanteDTO planillaApte,
			Integer idAdministradora, Calendar afecha,
			PlanillaCotizanteDTO cotizante) throws ApplicationException {
		return bean.consultarTarifasAdministradora(criterio, planillaApte,
				idAdministradora, afecha, cotizante);
	}

	@Override
	public Collection<ObligatoriedadDTO> obtenerOpcionesObligatoriedadCotizante(
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		return bean.obtenerOpcionesObligatoriedadCotizante(cotizante, planilla);
	}

	/**
	 * validar is a bare boolean placed between the IBC-days option and the cotizante, and it is
	 * forwarded exactly as given.
	 */
	@Override
	public BigDecimal calcularCotizacionSubsistema(
			ObligatoriedadDTO obligatoriedadSubsistema, BigDecimal smmlv,
			OpcionDiasIBCVO ibcDias, boolean validar,
			PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planillaAportanteDTO)
			throws ApplicationException {
		return bean.calcularCotizacionSubsistema(obligatoriedadSubsistema,
				smmlv, ibcDias, validar, cotizante, planillaAportanteDTO);
	}

	@Override
	public BigDecimal calcularCotizacionSubsistemaConAjustes(
			PlanillaCotizanteSlnComDTO cotizanteSlnDto,
			PlanillaAportanteDTO planillaApteDto,
			ObligatoriedadDTO obligatoriedadSubsistema, BigDecimal smmlv,
			OpcionDiasIBCVO ibcDias, TipoSubSistemasType subsistema,
			boolean validar, boolean esRegistroSln)
			throws ApplicationException {
		// validar and esRegistroSln are both boolean and sit next to each other, so swapping them
		// at a call site still compiles. This call keeps them in declaration order.
		return bean.calcularCotizacionSubsistemaConAjustes(cotizanteSlnDto,
				planillaApteDto, obligatoriedadSubsistema, smmlv, ibcDias,
				subsistema, validar, esRegistroSln);
	}

	@Override
	public boolean validarDiasIngresadosSubsistemaParafiscal(
			Integer idSubsistema, Integer dias,
			Collection<NovedadDTO> novedades) throws ApplicationException {
		// Both Integer arguments are passed on as objects, not unboxed, so a null value reaches
		// the service unchanged. Because the two are the same type, swapping idSubsistema and dias
		// at a call site would also compile.
		return bean.validarDiasIngresadosSubsistemaParafiscal(idSubsistema,
				dias, novedades);
	}

	@Override
	public PlanillaCotizanteDTO calcularRegistroResultantePlanillasN(
			PlanillaCotizanteDTO cotizanteA, PlanillaCotizanteDTO cotizanteC)
			throws ApplicationException {
		// Both arguments share one type, so the A and C records are told apart only by position;
		// passing them in the wrong order compiles without warning.
		return bean.calcularRegistroResultantePlanillasN(cotizanteA, cotizanteC);
	}

	@Override
	public PlanillaCotizanteDTO recalculoIBCActualizacionCotizante(
			PlanillaAportanteDTO planilla, PlanillaCotizanteDTO cotizante)
			throws ApplicationException {
		// The planilla comes first here and the cotizante second, which is the reverse of most
		// methods in this class. The order is kept as declared.
		return bean.recalculoIBCActualizacionCotizante(planilla, cotizante);
	}

	@Override
	public ResultadoSalarioBasicoVO validarSalario(
			DatosBasicosCotizanteVO datosBasicos,
			Calendar periodoLiquidacionNoSalud) throws ApplicationException {
		// The Calendar is forwarded as the same reference and is not copied by this delegate.
		return bean.validarSalario(datosBasicos, periodoLiquidacionNoSalud);
	}

	@Override
	public RecalculoAportePensionDTO recalcularAportePension(
			ObligatoriedadDTO obligatoriedadSubsistema, OpcionDiasIBCVO ibcDias,
			PlanillaAportanteDTO planilla, PlanillaCotizanteDTO cotizante)
			throws ApplicationException {
		return bean.recalcularAportePension(obligatoriedadSubsistema, ibcDias,
				planilla, cotizante);
	}

	/**
	 * Returns nothing. Any ApplicationException from the service is the only signal this method
	 * passes back.
	 */
	@Override
	public void validarAportesSS(PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) throws ApplicationException {
		bean.validarAportesSS(cotizante, planilla);
	}

	@Override
	public Collection<AporteSubsistemaVO> validarCotizanteCompleto(
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		return bean.validarCotizanteCompleto(cotizante, planilla);
	}

	@Override
	public PlanillaCotizanteSlnComDTO validarCotizanteCompletoSlnCom(
			PlanillaCotizanteSlnComDTO cotizanteSlnCom,
			PlanillaAportanteDTO planilla) throws ApplicationException {
		return bean.validarCotizanteCompletoSlnCom(cotizanteSlnCom, planilla);
	}

	@Override
	public Map<TipoSubSistemasType, OpcionesAportesDTO> getOpcionesParafiscales(
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		return bean.getOpcionesParafiscales(cotizante, planilla);
	}

	@Override
	public OpcionesSSYCalculosDTO obtenerOpcionesAportesSS(
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		return bean.obtenerOpcionesAportesSS(cotizante, planilla);
	}

	@Override
	public ResultadoSalarioBasicoVO validarIBCParafiscalesEditado(
			AporteSubsistemaVO aporte, BigDecimal SMMLV)
			throws ApplicationException {
		return bean.validarIBCParafiscalesEditado(aporte, SMMLV);
	}

	@Override
	public ResultadoIBCDiasEditadoDTO validarIBCDiasEditado(
			AporteSubsistemaVO datosIbcDias, PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla, BigDecimal SMMLV)
			throws ApplicationException {
		// SMMLV is the last argument here, while calcularCotizacionSubsistema takes smmlv second,
		// so check parameter positions when moving code between the two.
		return bean.validarIBCDiasEditado(datosIbcDias, cotizante, planilla,
				SMMLV);
	}

	@Override
	public Collection<BigDecimal> consultarTarifasSLN(
			ObligatoriedadDTO obligatoriedadDTO, Integer idAdministradora,
			PlanillaAportanteDTO planillaApte, PlanillaCotizanteDTO cotizante)
			throws ApplicationException {
		return bean.consultarTarifasSLN(obligatoriedadDTO, idAdministradora,
				planillaApte, cotizante);
	}

	/**
	 * This overload of getOpcionesParafiscales differs from the one above in both parameter and
	 * return type. A PlanillaCotizanteDTO gives a Map keyed by TipoSubSistemasType, and a
	 * PlanillaCotizanteSlnComDTO gives a single OpcionesParafiscalesSlnComDTO.
	 */
	@Override
	public OpcionesParafiscalesSlnComDTO getOpcionesParafiscales(
			PlanillaCotizanteSlnComDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		return bean.getOpcionesParafiscales(cotizante, planilla);
	}

	@Override
	public PlanillaCotizanteSlnComDTO calcularRegistroResultantePlanillasSlnN(
			PlanillaCotizanteSlnComDTO cotizanteA,
			PlanillaCotizanteSlnComDTO cotizanteC) throws ApplicationException {
		return bean.calcularRegistroResultantePlanillasSlnN(cotizanteA, cotizanteC);
	}

	/**
	 * Two overloads of obtenerOpcionesAportesSSslnCom return the same type. The declared type of
	 * the cotizante argument alone decides which service overload runs.
	 */
	@Override
	public OpcionesSSYCalculosSlnComDTO obtenerOpcionesAportesSSslnCom(
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		return bean.obtenerOpcionesAportesSSslnCom(cotizante, planilla);
	}

	@Override
	public OpcionesSSYCalculosSlnComDTO obtenerOpcionesAportesSSslnCom(
			PlanillaCotizanteSlnComDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		return bean.obtenerOpcionesAportesSSslnCom(cotizante, planilla);
	}

	/**
	 * Has the same parameter and return types as validarCotizanteCompleto. The delegate adds no
	 * dispatch, so which variant runs depends only on the method the caller invokes.
	 */
	@Override
	public Collection<AporteSubsistemaVO> validarCotizanteCompletoPnllaXJ(
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		return bean.validarCotizanteCompletoPnllaXJ(cotizante, planilla);
	}

	@Override
	public void validarAportesSSPnllaXJ(PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) throws ApplicationException {
		bean.validarAportesSSPnllaXJ(cotizante, planilla);
	}

	@Override
	public boolean validarVigenciaAdmin(AdministradoraVO administradoraVO,
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		return bean.validarVigenciaAdmin(administradoraVO, cotizante, planilla);
	}

	/**
	 * Mirrors validarAportesSS in signature. As with the other void methods, only an exception
	 * from the service comes back to the caller.
	 */
	@Override
	public void validarAportesSSPnllaF(PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) throws ApplicationException {
		bean.validarAportesSSPnllaF(cotizante, planilla);
	}

	@Override
	public Collection<AporteSubsistemaVO> validarCotizanteCompletoPnllaF(
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		return bean.validarCotizanteCompletoPnllaF(cotizante, planilla);
	}

	@Override
	public void validarCotizanteApartirDePlanillaPagadaBdua(
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		bean.validarCotizanteApartirDePlanillaPagadaBdua(cotizante, planilla);
	}

	/**
	 * Takes a TipoPlanillaType instead of the planilla DTO that most methods here receive.
	 */
	@Override
	public void validarNovedadesCotizanteTipo23(PlanillaCotizanteDTO cotizante,
			TipoPlanillaType tipoPlanilla) throws ApplicationException {
		bean.validarNovedadesCotizanteTipo23(cotizante, tipoPlanilla);

	}

	/**
	 * Overloaded by arity with the two-argument consultarTarifasFSP near the end of the class;
	 * only this version passes an ibcPension value on.
	 */
	@Override
	public Collection<BigDecimal> consultarTarifasFSP(
			TipoSubSistemasType subsistema, BigDecimal ibcPension, Calendar fecha)
			throws ApplicationException {
		return bean.consultarTarifasFSP(subsistema, ibcPension, fecha);
	}

	@Override
	public OpcionesSSYCalculosDTO getOpcionesSSYCalculosPnllaJX(
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		return bean.getOpcionesSSYCalculosPnllaJX(cotizante, planilla);
	}

	/**
	 * The cotizantes collection is forwarded as the same reference. The String result, including
	 * null, is returned unchanged.
	 */
	@Override
	public String validarIBCsSS(PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla, boolean mostrarOpcion,
			Collection<PlanillaCotizanteDTO> cotizantes)
			throws ApplicationException {
		return bean.validarIBCsSS(cotizante, planilla, mostrarOpcion,
				cotizantes);
	}
	
	@Override
	public String validarIBCsSLNSS(PlanillaCotizanteSlnComDTO cotizante,
			PlanillaAportanteDTO planilla, boolean mostrarOpcion)
			throws ApplicationException {
		return bean.validarIBCsSLNSS(cotizante, planilla, mostrarOpcion);
	}

	@Override
	public Map<TipoSubSistemasType, OpcionesAportesDTO> obtenerOpcionesSubsistemasSS(
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		return bean.obtenerOpcionesSubsistemasSS(cotizante, planilla);
	}

	/**
	 * diaInicial and diaFinal are both Integer, so reversing them at a call site compiles. They
	 * are forwarded in declaration order.
	 */
	@Override
	public BigDecimal calcularIbcNovedad(BigDecimal ibcNovedad,
			Integer diaInicial, Integer diaFinal) throws ApplicationException {
		return bean.calcularIbcNovedad(ibcNovedad, diaInicial, diaFinal);
	}

	@Override
	public String validarCztesMultiplesRegistros(PlanillaAportanteDTO plaApteDto,
			Collection<PlanillaCotizanteDTO> cotizantes)
			throws ApplicationException {
		return bean.validarCztesMultiplesRegistros(plaApteDto, cotizantes);
	}

	/**
	 * Two-argument overload of consultarTarifasFSP: the subsistema and fecha are forwarded without
	 * an IBC value.
	 */
	@Override
	public Collection<BigDecimal> consultarTarifasFSP(TipoSubSistemasType subsistema, Calendar fecha) throws ApplicationException {
		return bean.consultarTarifasFSP(subsistema, fecha);
	}
	
}
