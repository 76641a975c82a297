package com.welvenex.arc.biz.validator;

import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegArchivoT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import com.welvenex.pla.biz.exception.PlanillaConsultaExceptionCodes;

/**
 * Reglas de prevalidacion del registro tipo 1 de un archivo de planilla: el archivo debe ser del
 * aportante que lo carga (8071, planilla no corresponde al aportante).
 */
public class PlanillaArcPreValidador extends CommonMngr {

	public PlanillaArcPreValidador(Connection conn) {
		super(conn);
	}

	/**
	 * El tipo y numero de documento del registro tipo 1 deben ser los del aportante notificado. La
	 * planilla U la paga un tercero por el aportante del archivo, por eso no se compara.
	 */
	public void validarPlanillaConBaseEnReglasPreValidacion(InformacionAportantePlanillaDTO infoApDTO,
			PlanillaAportanteDTO planillaAportanteDTO, PlanillaRegT01 planillaRegT01,
			ArchivoNotificacionDTO archivoNotificacionDTO) throws ApplicationException {
		// Planilla U returns before any comparison, so infoApDTO and planillaRegT01 are not read
		// for it.
		if (archivoNotificacionDTO.isEsPlanillaTipoU()) {
			return;
		}
		// A null on either side counts as a mismatch, so a missing type or number in the aportante
		// or the file is rejected with 8071.
		if (!iguales(infoApDTO.getCodSoiTpIdentificacion(), planillaRegT01.getTipoDocType())
				|| !iguales(infoApDTO.getNumeroIdentificacion(), planillaRegT01.getNroDocType())) {
			throw new ApplicationException(PlanillaConsultaExceptionCodes.PLANILLA_NO_CORRESPONDE_APORTANTE);
		}
	}

	/**
	 * En el archivo consolidado, el registro del archivo tipo 1 y el registro tipo 1 deben identificar
	 * al mismo aportante.
	 */
	public void aplicarReglasPlanillaTipoURegistrosTp1(InformacionAportantePlanillaDTO infoApDTO,
			PlanillaAportanteDTO planillaAportanteDTO, PlanillaRegT01 planillaRegT01,
			PlanillaRegArchivoT01 planillaRegT01PlanillaU, ArchivoNotificacionDTO archivoNotificacionDTO)
			throws ApplicationException {
		// A missing archivo record (null) is rejected the same as a mismatch, with no separate
		// error.
		if (planillaRegT01PlanillaU == null
				|| !iguales(planillaRegT01PlanillaU.getTipoDocumentoAportanteType(), planillaRegT01.getTipoDocType())
				|| !iguales(planillaRegT01PlanillaU.getNumeroIdentificacionAportanteType(), planillaRegT01.getNroDocType())) {
			throw new ApplicationException(PlanillaConsultaExceptionCodes.PLANILLA_NO_CORRESPONDE_APORTANTE);
		}
	}

	/**
	 * Ignores case and surrounding spaces: " cc " equals "CC". null equals nothing, not even null.
	 */
	private static boolean iguales(String registrado, String leido) {
		return registrado != null && leido != null && registrado.trim().equalsIgnoreCase(leido.trim());
	}
}
