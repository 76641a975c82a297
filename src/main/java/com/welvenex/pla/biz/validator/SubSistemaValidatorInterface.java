package com.welvenex.pla.biz.validator;

import com.welvenex.pla.biz.model.RespuestaValidacionVO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;

/**
 * Interfaz para validaciones de Subsistemas.
 */
public interface SubSistemaValidatorInterface {

    /**
     * Realiza la validación de las características relacionadas con los datos requeridos de un
     * cotizante por subsistema. Contiene los datos suficientes para realizar la validación del
     * cotizante.
     * 
     * @return RespuestaValidacionVO contine las excepciones encontradas y indica si es posible
     *         continuar con la validación del cotizante por otros subsistemas.
     */
    RespuestaValidacionVO validarDatosRequeridos(ObligatoriedadDTO obligatoriedadDTO,
        PlanillaCotizanteDTO cotizante);
    
    /**
     * Realiza la validación de las características relacionadas con los topes de  un
     * cotizante por subsistema. Contiene los datos suficientes para realizar la validación del
     * cotizante.
     * 
     * @return RespuestaValidacionVO contine las excepciones encontradas y indica si es posible
     *         continuar con la validación del cotizante por otros subsistemas.
     */
    RespuestaValidacionVO validarTopes(ObligatoriedadDTO obligatoriedadDTO,
        PlanillaCotizanteDTO cotizante);
}
