package com.welvenex.arc.biz.validator;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.transfer.GrupoCotizantesSLNDTO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.raltetix.exception.ApplicationException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

public class PlanillaArcCotizanteValidator {

	/**
	 * Checks the health contribution base (IBC) accumulated across the
	 * contracts of a grouped cotizante, and reports an error when it exceeds
	 * ten times the minimum wage while the cotizante declares itself exempt.
	 */
	public Collection<ApplicationException> validarIBCSaludMultiplesContratosSLNPnllaN(GrupoCotizantesSLNDTO cotizanteAgrupadoPnllaNDto, PlanillaAportanteDTO encabezado) throws ApplicationException {

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		PlanillaCotizanteDTO czte = null;
		AporteSubsistemaVO aporteSaludSln = null;
		PlanillaRegT02 beanErrores = null;

		BigDecimal smmlv = null;
		BigDecimal limSUPValidacionIBCSalud = null;
		BigDecimal ibcAcumuladoSalud = BigDecimal.ZERO;

		int indexDiasLaborados = 0;
		StringBuilder numerosLinea = new StringBuilder();
		// The loop runs only when worked-day records exist, even though it iterates the cotizantes
		// collection.
		if (! cotizanteAgrupadoPnllaNDto.getRegistrosDiasLaborados().isEmpty()) {

			for (PlanillaCotizanteDTO cztePnllaN : cotizanteAgrupadoPnllaNDto.getCotizantesDiasLaborados()) {

				czte = cztePnllaN.getCotizanteC();
				
				// Worked-day records are matched to cotizantes by position, so both collections
				// must be in the same order and the records collection must be an ArrayList at
				// least as long.
				numerosLinea.append(((PlanillaRegT02) ((ArrayList) cotizanteAgrupadoPnllaNDto.getRegistrosDiasLaborados()).get(indexDiasLaborados)).getNumeroLineaArchivo())
				.append(",");

				smmlv = czte.getSMMLV();
				
				aporteSaludSln = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
				
				if(aporteSaludSln != null){
					ibcAcumuladoSalud = ibcAcumuladoSalud.add(aporteSaludSln.getIbcSubsistema());
				}
				
				aporteSaludSln = null;
				indexDiasLaborados ++;
			}
		}

		if (cotizanteAgrupadoPnllaNDto.isTieneSln()) {

			// Overwrites any SMMLV taken from worked-day cotizantes.
			smmlv = cotizanteAgrupadoPnllaNDto.getCotizanteSLN().getCotizanteC().getSMMLV();
			numerosLinea.append(cotizanteAgrupadoPnllaNDto.getRegistroSLN().getBeanC().getNumeroLineaArchivo())
			.append(",");
			beanErrores = cotizanteAgrupadoPnllaNDto.getRegistroSLN().getBeanC();
			aporteSaludSln = cotizanteAgrupadoPnllaNDto.getCotizanteSLN().getCotizanteC().getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
			if(aporteSaludSln != null){
				ibcAcumuladoSalud = ibcAcumuladoSalud.add(aporteSaludSln.getIbcSubsistema());
			}
			aporteSaludSln = null;
		}

		if (cotizanteAgrupadoPnllaNDto.isTieneCom()) {
			if(smmlv == null){
				smmlv  = cotizanteAgrupadoPnllaNDto.getCotizanteCOMISION().getCotizanteC().getSMMLV();
			}

			aporteSaludSln = cotizanteAgrupadoPnllaNDto.getCotizanteCOMISION().getCotizanteC().getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);

			if(aporteSaludSln != null){
				ibcAcumuladoSalud = ibcAcumuladoSalud.add(aporteSaludSln.getIbcSubsistema());
			}

			aporteSaludSln = null;

			// The SLN record takes precedence as the target for errors; the commission record is
			// used only when there is no SLN. With neither, the check below dereferences null.
			if(beanErrores == null){
				beanErrores = cotizanteAgrupadoPnllaNDto.getRegistroCOMISION().getBeanC();
			}			
		}

		//Se obtiene el límite superior de IBC salud
		limSUPValidacionIBCSalud = new BigDecimal(10).multiply(smmlv);

		//Se compara el ibc acumulado contra el límite superior del IBC en salud
		//Si el IBC es mayor a 10 SMMLV y el cotizante se declara exonerado, genera excepción de validación.

		if (ibcAcumuladoSalud.compareTo(limSUPValidacionIBCSalud) > 0 && (beanErrores.getCotizanteExoneradoLey160776Type().equals("S"))) {

			// Marks the exemption field as correctable with expected value "N", mutating the
			// record passed in.
			beanErrores.getCotizanteExoneradoLey160776().setConErrorCorregible(true);
			beanErrores.getCotizanteExoneradoLey160776().setValorEsperado("N");

			excepciones.add(new ApplicationException(13123, new Object[]{beanErrores.getCotizanteExoneradoLey160776(), beanErrores.getCotizanteExoneradoLey160776().getNombreCampo()}));
		}

		return excepciones;
	}

	
}
