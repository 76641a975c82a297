/*
 * Maps both service overloads onto OraclePlanillaEventoDAO on the connection given at
 * construction, so single and multiple registrations go through the same insertar path.
 */
package com.welvenex.aud.biz.mngr;

import com.raltetix.common.jee.mngr.CommonMngr;
import com.welvenex.aud.biz.TrazabilidadRegistroSvc;
import com.welvenex.aud.biz.dao.OraclePlanillaEventoDAO;
import com.welvenex.aud.biz.transfer.PlanillaLogDTO;
import com.welvenex.aud.biz.transfer.RegistroMultiplePlanillaLogDTO;

import java.sql.Connection;
import java.util.Collections;

/**
 * Registra los eventos de trazabilidad de planillas en AUD_PLANILLA_EVENTO.
 */
public class TrazabilidadRegistroMngr extends CommonMngr implements TrazabilidadRegistroSvc {

	public TrazabilidadRegistroMngr(Connection conn) {
		super(conn);
	}

	@Override
	public void registrarEventoPlanilla(PlanillaLogDTO planillaLogDTO) {
		// Wrapping the single event in a one-element list lets it reuse the batch insert
		// unchanged.
		new OraclePlanillaEventoDAO(getConnection()).insertar(Collections.singletonList(planillaLogDTO));
	}

	@Override
	public void registrarEventoPlanilla(RegistroMultiplePlanillaLogDTO registroMultiplePlanillaLogDTO) {
		// The collection is passed on as it is; an empty one writes no rows.
		new OraclePlanillaEventoDAO(getConnection()).insertar(registroMultiplePlanillaLogDTO.getCollPlanillaLogDTO());
	}
}
