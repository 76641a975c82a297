/*
 * Adapts ValidacionPlanillaSvc to ValidacionPlanillaMngr. Every method opens a connection from
 * ConnectionFactory, builds a fresh manager on it, forwards its arguments in the same order,
 * returns the manager's result, and gives the connection to cerrar in finally. No manager or
 * connection outlives a call, so nothing carries over between two methods called one after the
 * other. ApplicationException leaves only after the connection is handed back.
 */
package com.welvenex.pla.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.welvenex.pla.biz.ValidacionPlanillaSvc;
import com.welvenex.pla.biz.mngr.ValidacionPlanillaMngr;
import com.welvenex.pla.biz.transfer.InforArchErrorPlanillaDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteTmpReporteDTO;
import com.welvenex.pla.biz.transfer.PlanillaReporteDTO;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import java.sql.Connection;
import java.util.Collection;

/**
 * Session bean of ValidacionPlanillaSvc: each call takes a connection from ConnectionFactory, runs ValidacionPlanillaMngr on it and closes the connection.
 */
public class ValidacionPlanillaBean extends CommonBean implements ValidacionPlanillaSvc {

	public PlanillaAportanteDTO validarPlanillaAportante(PlanillaAportanteDTO planilla, TipoAplicacionType tipoAplicacion) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The caller receives whatever DTO the manager returns for the planilla and
			// application type, so it should use that return value rather than rely on the
			// argument.
			return new ValidacionPlanillaMngr(conn).validarPlanillaAportante(planilla, tipoAplicacion);
		} finally {
			cerrar(conn);
		}
	}

	public void validarFechaPlanillaTipoA(PlanillaAportanteDTO planilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// This method returns nothing, so the check reports only through ApplicationException
			// or through changes the manager makes to planilla.
			new ValidacionPlanillaMngr(conn).validarFechaPlanillaTipoA(planilla);
		} finally {
			cerrar(conn);
		}
	}

	public String revalidarCotizantesEnPlanilla(PlanillaAportanteDTO planilla, Collection<PlanillaCotizanteDTO> listaCotizantes) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The String result comes straight from the manager. The cotizante collection is
			// passed by reference.
			return new ValidacionPlanillaMngr(conn).revalidarCotizantesEnPlanilla(planilla, listaCotizantes);
		} finally {
			cerrar(conn);
		}
	}

	public ObligatoriedadTotalesDTO validarObligatoriedadSalud(PlanillaAportanteDTO planillaAportante, Long soiPeriodoOracle, ObligatoriedadTotalesDTO totalesPlanilla, ObligatoriedadTotalesSaludDTO totalesSalud, boolean validarObligatoriedadNovedad) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// soiPeriodoOracle and the validarObligatoriedadNovedad flag pass through as given,
			// and a null period reaches the manager unchanged.
			return new ValidacionPlanillaMngr(conn).validarObligatoriedadSalud(planillaAportante, soiPeriodoOracle, totalesPlanilla, totalesSalud, validarObligatoriedadNovedad);
		} finally {
			cerrar(conn);
		}
	}

	public ObligatoriedadTotalesDTO validarObligatoriedadRiesgos(Long soiPeriodoOracle, ObligatoriedadTotalesDTO totalesPlanilla, ObligatoriedadTotalesRiesgosProfesionalesDTO totalesRiesgos, boolean aplicaNovedad) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Same shape as the salud check but without the planilla. aplicaNovedad is forwarded
			// as the last argument.
			return new ValidacionPlanillaMngr(conn).validarObligatoriedadRiesgos(soiPeriodoOracle, totalesPlanilla, totalesRiesgos, aplicaNovedad);
		} finally {
			cerrar(conn);
		}
	}

	public ObligatoriedadTotalesDTO validarPrePostSubtotales(PlanillaAportanteDTO planilla, ObligatoriedadTotalesDTO totalesObli) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// totalesObli goes in, and the manager's ObligatoriedadTotalesDTO comes back.
			return new ValidacionPlanillaMngr(conn).validarPrePostSubtotales(planilla, totalesObli);
		} finally {
			cerrar(conn);
		}
	}

	public InforArchErrorPlanillaDTO validarAfiliacionCotizantesBDUA(Collection<PlanillaCotizanteDTO> listaPlanillaCot, PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// BDUA affiliation errors come back as an InforArchErrorPlanillaDTO. The planilla goes
			// second, as the manager expects.
			return new ValidacionPlanillaMngr(conn).validarAfiliacionCotizantesBDUA(listaPlanillaCot, planillaAportanteDTO);
		} finally {
			cerrar(conn);
		}
	}

	public String validarAfiliacionCotizantesAsofondos(Collection<PlanillaCotizanteDTO> listaCotUpc, PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The manager's String result for the Asofondos affiliation check is returned as is.
			return new ValidacionPlanillaMngr(conn).validarAfiliacionCotizantesAsofondos(listaCotUpc, planillaAportanteDTO);
		} finally {
			cerrar(conn);
		}
	}

	public Collection<PlanillaCotizanteTmpReporteDTO> ejecutarProcedimientoPlanillaPrevia(PlanillaReporteDTO planillaReporteDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The preliminary planilla report rows come back from the manager as a collection.
			return new ValidacionPlanillaMngr(conn).ejecutarProcedimientoPlanillaPrevia(planillaReporteDTO);
		} finally {
			cerrar(conn);
		}
	}

}
