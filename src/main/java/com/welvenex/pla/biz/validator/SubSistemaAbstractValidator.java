package com.welvenex.pla.biz.validator;

import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.RespuestaValidacionVO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.util.Redondeador;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import org.apache.log4j.Logger;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

/**
 * Contiene las operaciones generales para los validadores de subsitemas.
 */
public abstract class SubSistemaAbstractValidator {

	/**
	 * Logger.
	 */
	private static final Logger logger = Logger.getLogger(SubSistemaAbstractValidator.class.getName());

	/**
	 * Realiza la validacion de los datos obligatorios de las novedades para cada uno de los subsistemas.
	 * @param obligatoriedadDTO Obligatoriedad del subsistema SA.
	 * @param cotizante Datos de la novedad.
	 * @param planilla Datos de la planilla.
	 * @return la respuesta de la validacion.
	 */
	public abstract RespuestaValidacionVO validarDatosRequeridos(ObligatoriedadDTO obligatoriedadDTO, PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla);

	/**
	 * Realiza la validacion de los topes para cada uno de los subsistemas.
	 * @param obligatoriedadDTO Obligatoriedad del subsistema SA.
	 * @param cotizante Datos de la novedad.
	 * @return la respuesta de la validacion. Nunca sera null.
	 */
	public RespuestaValidacionVO validarTopes(ObligatoriedadDTO obligatoriedadDTO, PlanillaCotizanteDTO cotizante){
		RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
		respuestaValidacionVO.setExcepcionesGeneradas(new ArrayList<ApplicationException>());

		TipoSubSistemasType subsistema = TipoSubSistemasType.getTipoSubSistemasXId(obligatoriedadDTO.getIdSoiSubsistema());
		
		// The reported days must lie within the inclusive minimum and maximum allowed for the
		// subsystem.
		if(cotizante.getNroDiasPension().compareTo(obligatoriedadDTO.getMinCantidadDiasCotizados())<0
				|| cotizante.getNroDiasPension().compareTo(obligatoriedadDTO.getMaxCantidadDiasCotizados())>0){
			logger.debug("Los dias para pension son invalidos.");
			respuestaValidacionVO.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.VALOR_DIAS_INVALIDO, new Object[]{subsistema.getNombre()}));
		}

		BigDecimal topeMax = obligatoriedadDTO.getMaxIbcCotizadoCantSmmlv();
		BigDecimal topeMin = obligatoriedadDTO.getMinIbcCotizadoCantSmmlv();
		Redondeador rd = new Redondeador();
		// Example: an SMMLV of 1000000 times a maximum of 25 gives 25000000, rounded to whole
		// units.
		if(topeMax!=null){
			// Tope Maximo multiplicado por el SMMLV y redondeado, sin decimales.
			topeMax = cotizante.getSMMLV().multiply(topeMax).setScale(0, RoundingMode.HALF_UP);
		}
		// The minimum is scaled to the reported days by the rounding helper, so fewer days lower
		// the floor. A missing minimum is reported as error 13036 instead of skipping the check.
		if(topeMin!=null){
			// Tope Min calculado segun los dias de cotizacion.
			topeMin = rd.calcularMinimoIBC(cotizante.getSMMLV(), topeMin, cotizante.getNroDiasPension());
		} else {
			logger.debug("No existe tope minimo para pension.");
			respuestaValidacionVO.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_INVALIDO, new Object[]{subsistema.getNombre()}));
		}
		
		// The IBC may equal either bound. Only values strictly outside them are errors.
		if(topeMax!=null && cotizante.getIbcPension().compareTo(topeMax)>0){
			logger.debug("Esta por encima del tope maximo para pension.");
			respuestaValidacionVO.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_INVALIDO, new Object[]{subsistema.getNombre()}));
		}
		if(topeMin!=null && cotizante.getIbcPension().compareTo(topeMin)<0){
			logger.debug("Esta por debajo del tope minimo para pension.");
			respuestaValidacionVO.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_INVALIDO, new Object[]{subsistema.getNombre()}));
		}

		return respuestaValidacionVO;
	}

	/**
	 * Realiza la validacion de la tarifa para cada uno de los subsistemas.
	 * @param obligatoriedadDTO Obligatoriedad del subsistema.
	 * @param cotizante Datos de la novedad.
	 * @param planilla Datos de la planilla.
	 * @return la respuesta de la validacion.
	 * @throws ApplicationException Si se presentan errores en la consulta de tarifas.
	 */
	public abstract RespuestaValidacionVO validarTarifa(ObligatoriedadDTO obligatoriedadDTO, PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla) throws ApplicationException;

	/**
	 * Realiza la validacion de la vigencia de la administradora para cada uno de los subsistemas.
	 * @param obligatoriedadDTO Obligatoriedad del subsistema.
	 * @param cotizante Datos de la novedad.
	 * @param plaApteDto Datos de la planilla.
	 * @return la respuesta de la validacion.
	 * @throws ApplicationException Si se presentan errores en la consulta de la vigencia.
	 */
	public abstract RespuestaValidacionVO validarVigenciaAdmin(ObligatoriedadDTO obligatoriedadDTO, PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO plaApteDto) throws ApplicationException;

}
