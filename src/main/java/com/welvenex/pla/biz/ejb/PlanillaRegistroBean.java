/*
 * Exposes the planilla registration operations (saving, deleting, state and payment updates,
 * totals, traceability records, consolidation) as a service, and hands each one to a new
 * PlanillaRegistroMngr. Every method follows the same steps: get a connection, build the manager
 * around it, pass the arguments through unchanged, return the manager's result if there is one,
 * and give the connection to the inherited cerrar in a finally block. The bean has no fields, so
 * calls share no state. The only resource a call uses is the connection it opened itself.
 */
package com.welvenex.pla.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.aud.biz.transfer.PlanillaLogDTO;
import com.welvenex.cfg.biz.model.OperadorVO;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.PlanillaRegistroSvc;
import com.welvenex.pla.biz.mngr.PlanillaRegistroMngr;
import com.welvenex.pla.biz.model.PlanillaPagoVO;
import com.welvenex.pla.biz.model.PlanillaUnificadaVO;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.transfer.InformacionPlanillaDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteParaCorreccionDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.transfer.ResponsableDTO;
import com.welvenex.pla.biz.type.FormaElaboracionType;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

/**
 * Session bean of PlanillaRegistroSvc: each call takes a connection from ConnectionFactory, runs PlanillaRegistroMngr on it and closes the connection.
 */
public class PlanillaRegistroBean extends CommonBean implements PlanillaRegistroSvc {

	/**
	 * Returns the manager's InformacionPlanillaDTO unchanged; the bean neither validates the
	 * planilla nor checks the cotizantes list, including for null or empty.
	 */
	public InformacionPlanillaDTO guardarPlanillaAportante(PlanillaAportanteDTO planilla, ArrayList<PlanillaCotizanteDTO> cotizantes) throws ApplicationException {
		// The connection is taken before the try, so if getConnection throws there is nothing to
		// release and cerrar is not reached.
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The return sits inside the try, so the finally runs cerrar after the manager returns
			// but before the caller gets the value; nothing here touches conn after that point.
			return new PlanillaRegistroMngr(conn).guardarPlanillaAportante(planilla, cotizantes);
		} finally {
			// Runs on a normal return and also when the manager throws, whether
			// ApplicationException or an unchecked exception, which then carries on to the caller.
			cerrar(conn);
		}
	}

	/**
	 * Forwards all six arguments in the same order; varTerceros and rolID are wrapper types and
	 * may arrive null, and the bean does not check them.
	 */
	public InformacionPlanillaDTO guardarPlanillaAsistidaAportante(PlanillaAportanteDTO planilla, Long varTerceros,Integer rolID, ArrayList<PlanillaCotizanteDTO> cotizantes, boolean planillaImportada, boolean isPlAsistidaJuridica) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaRegistroMngr(conn).guardarPlanillaAsistidaAportante(planilla, varTerceros, rolID, cotizantes, planillaImportada, isPlAsistidaJuridica);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The returned DTO comes only from the manager; the bean does not inspect or merge it with the
	 * argument.
	 */
	public PlanillaAportanteDTO eliminarPlanillaAportante(PlanillaAportanteDTO planilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaRegistroMngr(conn).eliminarPlanillaAportante(planilla);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The cotizante is identified by planilla number plus document type and number, all passed
	 * through unvalidated.
	 */
	public void eliminarCotizantePlanilla(Long numeroPlanilla, String tipoDocumentoCotizante, String numeroIdentificacionCotizante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new PlanillaRegistroMngr(conn).eliminarCotizantePlanilla(numeroPlanilla, tipoDocumentoCotizante, numeroIdentificacionCotizante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * One of two overloads. Java picks this one for a single Long and the one taking
	 * Collection<Long> for a collection. Updating three ids by calling this method in a loop opens
	 * three connections; the collection overload opens one.
	 */
	public void actualizarEstadoPlanilla(Long idPlanilla, EstadoPlanillaType estado) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new PlanillaRegistroMngr(conn).actualizarEstadoPlanilla(idPlanilla, estado);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Both Calendar values are forwarded as given; the bean does no null or time-zone handling.
	 */
	public void actualizarPlanillaPagada(Long idPlanilla, Calendar fechaPagoArchivoPlano, Calendar fechaRecaudoArchivoPlano, OperadorVO operador) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new PlanillaRegistroMngr(conn).actualizarPlanillaPagada(idPlanilla, fechaPagoArchivoPlano, fechaRecaudoArchivoPlano, operador);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The insert and actualizarPlanillaPagoPSE below each open their own connection, so calling
	 * one after the other does not put them in a single unit of work at this level.
	 */
	public void insertarPlanillaPagoPSE(PlanillaPagoVO pago) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new PlanillaRegistroMngr(conn).insertarPlanillaPagoPSE(pago);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns the manager's String unchanged.
	 */
	public String actualizarPlanillaPagoOtrosCanales(PlanillaVO planilla, OperadorVO operadorPago, String referencia, String transaccion) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaRegistroMngr(conn).actualizarPlanillaPagoOtrosCanales(planilla, operadorPago, referencia, transaccion);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The correction DTO goes through and comes back via the manager alone.
	 */
	public PlanillaAportanteParaCorreccionDTO corregirDatosDePlanilla(PlanillaAportanteParaCorreccionDTO planillaConvertidaPorAstilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaRegistroMngr(conn).corregirDatosDePlanilla(planillaConvertidaPorAstilla);
		} finally {
			cerrar(conn);
		}
	}

	public void actualizarPlanillaPagoPSE(PlanillaPagoVO pago) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new PlanillaRegistroMngr(conn).actualizarPlanillaPagoPSE(pago);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Seven arguments are forwarded positionally. isPlanillaAsistida and isFirstEdition are both
	 * boolean, so swapping them at a call site would still compile.
	 */
	public void actualizarInformacionTotales(PlanillaAportanteDTO planillaEnEdicion, Long idPlanilla, ObligatoriedadTotalesDTO totales, Collection<ObligatoriedadTotalesSaludDTO> totalesObligatoriedadSalud, Collection<ObligatoriedadTotalesRiesgosProfesionalesDTO> totalesObligatoriedadRiesgosProfesionales, boolean isPlanillaAsistida, boolean isFirstEdition) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new PlanillaRegistroMngr(conn).actualizarInformacionTotales(planillaEnEdicion, idPlanilla, totales, totalesObligatoriedadSalud, totalesObligatoriedadRiesgosProfesionales, isPlanillaAsistida, isFirstEdition);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The estado, referencia, transaccion and responsable are passed through in this order for the
	 * manager to apply to one planilla id.
	 */
	public void actualizarEstadoPlanillaPagoOtrosCanales(Long idPlanilla, EstadoPlanillaType estado, String referencia, String transaccion, ResponsableDTO responsable) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new PlanillaRegistroMngr(conn).actualizarEstadoPlanillaPagoOtrosCanales(idPlanilla, estado, referencia, transaccion, responsable);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Has the same signature as actualizarTotalPagoAsistidaParaFecha; only the manager method
	 * differs, so the caller decides which path applies.
	 */
	public void actualizarTotalPagoParaFecha(Long idPlanilla, Calendar fechaPago, BigDecimal valorPago) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new PlanillaRegistroMngr(conn).actualizarTotalPagoParaFecha(idPlanilla, fechaPago, valorPago);
		} finally {
			cerrar(conn);
		}
	}

	public void actualizarTotalPagoAsistidaParaFecha(Long idPlanilla, Calendar fechaPago, BigDecimal valorPago) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new PlanillaRegistroMngr(conn).actualizarTotalPagoAsistidaParaFecha(idPlanilla, fechaPago, valorPago);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * canalCreacion and idUsuarioRegistrador are primitives, so a caller passing null wrappers
	 * fails with NullPointerException during unboxing, before this method runs.
	 */
	public void registrarTrazabilidadEdicion(PlanillaAportanteDTO planillaRegistrada, PlanillaTotalesDTO totales, int canalCreacion, long idUsuarioRegistrador,String plataformaIp, String identificacionRegistrador) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new PlanillaRegistroMngr(conn).registrarTrazabilidadEdicion(planillaRegistrada, totales, canalCreacion, idUsuarioRegistrador, plataformaIp, identificacionRegistrador);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Collection overload; the whole set is handed to the manager over one connection.
	 */
	public void actualizarEstadoPlanilla(Collection<Long> idPlanillas, EstadoPlanillaType estadoEnProcesoLiquidacion) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new PlanillaRegistroMngr(conn).actualizarEstadoPlanilla(idPlanillas, estadoEnProcesoLiquidacion);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes identificacionRegistrador before plataformaIp, the reverse of
	 * registrarTrazabilidadEdicion. Both are Strings, so a mix-up compiles.
	 */
	public void registrarTrazabilidadDescargaBDUA(Long idPlanilla, String nombre, String identificacionRegistrador,String plataformaIp) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new PlanillaRegistroMngr(conn).registrarTrazabilidadDescargaBDUA(idPlanilla, nombre, identificacionRegistrador, plataformaIp);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Same parameter list and order as registrarTrazabilidadDescargaBDUA; only the manager method
	 * differs.
	 */
	public void registrarTrazabilidadDescargaAsofondos(Long idPlanilla, String nombre, String identificacionRegistrador,String plataformaIp) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new PlanillaRegistroMngr(conn).registrarTrazabilidadDescargaAsofondos(idPlanilla, nombre, identificacionRegistrador, plataformaIp);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Third method with this parameter shape; each opens its own connection even when called
	 * together.
	 */
	public void registrarTrazabilidadDescargaValidacionPlanilla(Long idPlanilla, String nombre, String identificacionRegistrador,String plataformaIp) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new PlanillaRegistroMngr(conn).registrarTrazabilidadDescargaValidacionPlanilla(idPlanilla, nombre, identificacionRegistrador, plataformaIp);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The id collection is handed over as the same reference, and the PlanillaUnificadaVO comes
	 * back from the manager unchanged.
	 */
	public PlanillaUnificadaVO registrarConsolidacionPlanilla(PlanillaTotalesDTO totales, Collection<Long> idPlanillasOBligaciones, PlanillaAportanteDTO planilla, FormaElaboracionType forma, String tipoID, String cuentaID,Long id) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaRegistroMngr(conn).registrarConsolidacionPlanilla(totales, idPlanillasOBligaciones, planilla, forma, tipoID, cuentaID, id);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * idTransaccion is a primitive long, so it can never be null here.
	 */
	public void registrarPagoElectronicoOtrosCanales(PlanillaLogDTO logPlanilla,long idTransaccion, String nombreAplicacion) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new PlanillaRegistroMngr(conn).registrarPagoElectronicoOtrosCanales(logPlanilla, idTransaccion, nombreAplicacion);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Passes one planilla id and the aportante to the manager; nothing is returned.
	 */
	public void asociarPlanillasAportanteTipoU(Long idPlanilla,AportanteVO aportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new PlanillaRegistroMngr(conn).asociarPlanillasAportanteTipoU(idPlanilla, aportante);
		} finally {
			cerrar(conn);
		}
	}

}
