package com.welvenex.pla.biz.util;

import com.welvenex.pla.biz.calculator.CotizanteCalculator;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * <p>
 * Clase de redondeo.
 */
public class Redondeador
{

    /**
     * Constante BigDecimal mil.
     */
    public static final BigDecimal MIL_BD = new BigDecimal(1000);

    /**
     * Constante BigDecimal cien.
     */
    public static final BigDecimal CIEN_BD = new BigDecimal(100);

    /**
     * Constante BigDecimal quinientos.
     */
    public static final BigDecimal QUINIENTOS_BD = new BigDecimal(500);

    /**
     * Constante BigDecimal cincuenta.
     */
    public static final BigDecimal CINCUENTA_BD = new BigDecimal(50);

    /**
     * Constante BigDecimal uno.
     */
    public static final BigDecimal UNO_BD = new BigDecimal(1);

    /**
     * Este metodo calcula el minimo de IBC.
     * 
     * @param smmlv Indica el valor smmlv.
     * @param minSmmlvs Indica los smmlvs.
     * @param diasCotizados Indica los dias cotizados.
     * 
     * @return BigDecimal IBC minimo.
     */
    public BigDecimal calcularMinimoIBC(final BigDecimal smmlv, final BigDecimal minSmmlvs,
                                        final Integer diasCotizados)
    {
        // All products and quotients use the shared precision context from CotizanteCalculator.
        BigDecimal resultado = smmlv.multiply(minSmmlvs,
            CotizanteCalculator.CONFIGURACION_PRECISION);

        // A full month of 30 days keeps the exact product; other counts are prorated. Example:
        // smmlv 1000000, minSmmlvs 1, 15 days gives 1000000 × 15 / 30 = 500000. diasCotizados must
        // not be null.
        if (!diasCotizados.equals(30))
        {
            resultado = resultado.multiply(new BigDecimal(diasCotizados),
                CotizanteCalculator.CONFIGURACION_PRECISION);
            resultado = resultado.divide(new BigDecimal(30),
                CotizanteCalculator.CONFIGURACION_PRECISION);

        }
        return resultado;
    }

    /**
     * Este metodo calcula el maximo de IBC.
     * 
     * @param smmlv Indica el valor smmlv.
     * @param maxSmmlvs Indica los smmlvs.
     * @param diasCotizados Indica los dias cotizados.
     * 
     * @return BigDecimal IBC maximo.
     */
    public BigDecimal calcularMaximoIBC(final BigDecimal smmlv, final BigDecimal maxSmmlvs,
                                        final Integer diasCotizados)
    {
        return calcularMaximoIBC(smmlv, maxSmmlvs, diasCotizados, false);
    }

    /**
     * Este metodo calcula el maximo de IBC.
     * 
     * @param smmlv Indica el valor smmlv.
     * @param maxSmmlvs Indica los smmlvs.
     * @param diasCotizados Indica los dias cotizados.
     * @param isNoEsProporcional Indica si no es proporcional.
     * 
     * @return BigDecimal IBC maximo.
     */
    public BigDecimal calcularMaximoIBC(final BigDecimal smmlv, final BigDecimal maxSmmlvs,
                                        final Integer diasCotizados, final boolean isNoEsProporcional)
    {
        BigDecimal resultado = smmlv.multiply(maxSmmlvs,
            CotizanteCalculator.CONFIGURACION_PRECISION);

        // With isNoEsProporcional true the full maximum applies regardless of the days.
        if (!isNoEsProporcional && !diasCotizados.equals(30))
        {
            resultado = resultado.multiply(new BigDecimal(diasCotizados),
                CotizanteCalculator.CONFIGURACION_PRECISION);
            resultado = resultado.divide(new BigDecimal(30),
                CotizanteCalculator.CONFIGURACION_PRECISION);
        }
        return resultado;
    }

    /**
     * Este metodo calcula el minimo de IBC para parafiscales.
     * 
     * @param IBC Indica el IBC.
     * @param smmlv Indica el smmlv.
     * @param diasCotizados Indica los dias cotizados.
     * 
     * @return BigDecimal IBC para patafiscales.
     */
    public BigDecimal calcularMinimoIBCParafiscales(final BigDecimal IBC,
                                                    final BigDecimal smmlv,
                                                    final Integer diasCotizados)
    {

        BigDecimal resultado = null;
        BigDecimal ibcSmmlv = smmlv;

        // The smmlv is always prorated here, even for 30 days, where it stays unchanged.
        ibcSmmlv = ibcSmmlv.multiply(new BigDecimal(diasCotizados),
            CotizanteCalculator.CONFIGURACION_PRECISION);
        ibcSmmlv = ibcSmmlv.divide(new BigDecimal(30),
            CotizanteCalculator.CONFIGURACION_PRECISION);

        // Returns the smaller of IBC and the prorated smmlv. Example: smmlv 1000000, 15 days gives
        // 500000; IBC 600000 returns 500000, IBC 400000 returns 400000.
        if (IBC.compareTo(ibcSmmlv) >= 0)
        {
            resultado = ibcSmmlv;
        }
        else
        {
            resultado = IBC;
        }

        return resultado;

    }

    /**
     * Este metodo calcula la minima cotizacion.
     * 
     * @param minimoIBC Indica el IBC minimo.
     * @param tarifa Indica la tarifa.
     * 
     * @return BigDecimal minimo cotizacion.
     */
    public BigDecimal calcularMinimaCotizacion(final BigDecimal minimoIBC,
                                               final BigDecimal tarifa)
    {
        final BigDecimal resultado = minimoIBC.multiply(tarifa,
            CotizanteCalculator.CONFIGURACION_PRECISION);
        return resultado;
    }

    /**
     * Este metodo devuelve el redondeado de miles de un valor.
     * 
     * @param valor Indica el valor.
     * @return BigDecimal redondeado a miles.
     */
    public BigDecimal redondearAMiles(final BigDecimal valor)
    {
        BigDecimal resultado = null;
        // The MathContext precision keeps only the digits above the thousands. Example: 12345.67
        // has precision 7 and scale 2, so 7 − 3 − 2 = 2 digits and the result is 1.2E+4 (12000).
        // HALF_DOWN sends ties down: 2500 gives 2E+3, 2501 gives 3E+3. Values above 500 and below
        // 1000 give 1000; 500 and less give 0.
        if (valor.compareTo(Redondeador.MIL_BD) >= 0)
        {
            resultado = valor.round(new MathContext(
                valor.precision() - 3 - valor.scale(), RoundingMode.HALF_DOWN));
        }
        else if (valor.compareTo(Redondeador.QUINIENTOS_BD) > 0)
        {
            resultado = Redondeador.MIL_BD;
        }
        else
        {
            resultado = new BigDecimal(0);
        }

        return resultado;
    }

    /**
     * Este metodo devuelve el redondeado de miles hacia abajo de un valor.
     * 
     * @param valor Indica el valor.
     * @return BigDecimal redondeado a miles hacia abajo.
     */
    public BigDecimal redondearAMilesHaciaAbajo(final BigDecimal valor)
    {
        BigDecimal resultado = null;
        // Identical to redondearAMiles, ties rounding down (HALF_DOWN) rather than always
        // truncating: 2600 gives 3E+3.
        if (valor.compareTo(Redondeador.MIL_BD) >= 0)
        {
            resultado = valor.round(new MathContext(
                valor.precision() - 3 - valor.scale(), RoundingMode.HALF_DOWN));
        }
        else if (valor.compareTo(Redondeador.QUINIENTOS_BD) > 0)
        {
            resultado = Redondeador.MIL_BD;
        }
        else
        {
            resultado = new BigDecimal(0);
        }

        return resultado;
    }

    /**
     * Este metodo devuelve el redondeado de miles hacia arriba de un valor.
     * 
     * @param valor Indica el valor.
     * @return BigDecimal redondeado a miles hacia arriba.
     */
    public BigDecimal redondearAMilesHaciaArriba(final BigDecimal valor)
    {
        BigDecimal resultado = null;
        if (valor.compareTo(Redondeador.MIL_BD) >= 0)
        {
            // HALF_UP sends ties up: 2500 gives 3E+3, 2499 gives 2E+3.
            resultado = valor.round(new MathContext(
                valor.precision() - 3 - valor.scale(), RoundingMode.HALF_UP));
        }
        else if (valor.compareTo(Redondeador.QUINIENTOS_BD) > 0)
        {
            resultado = Redondeador.MIL_BD;
        }
        else
        {
            resultado = new BigDecimal(0);
        }

        return resultado;
    }

    /**
     * Redondea a miles hacia abajo para parafiscales.
     * 
     * @param valor Indica el valor
     * @return BigDecimal numero redondeado a miles
     */
    public BigDecimal redondearAMilesParafiscalesHaciaAbajo(final BigDecimal valor)
    {
        BigDecimal resultado = null;
        if (valor.compareTo(Redondeador.MIL_BD) >= 0)
        {
            resultado = valor.round(new MathContext(
                valor.precision() - 3 - valor.scale(), RoundingMode.HALF_DOWN));
        }
        else if (valor.compareTo(Redondeador.QUINIENTOS_BD) > 0)
        {
            resultado = Redondeador.MIL_BD;
        }
        else
        {
            resultado = new BigDecimal(0);
        }

        return resultado;
    }

    /**
     * Redondea a miles hacia arriba para parafiscales.
     * 
     * @param valor Indica el valor
     * @return BigDecimal numero redondeado a miles
     */
    public BigDecimal redondearAMilesParafiscalesHaciaArriba(final BigDecimal valor)
    {
        BigDecimal resultado = null;
        if (valor.compareTo(Redondeador.MIL_BD) >= 0)
        {
            resultado = valor.round(new MathContext(
                valor.precision() - 3 - valor.scale(), RoundingMode.HALF_UP));
        }
        else if (valor.compareTo(Redondeador.QUINIENTOS_BD) > 0)
        {
            resultado = Redondeador.MIL_BD;
        }
        else
        {
            resultado = new BigDecimal(0);
        }

        return resultado;
    }

    /**
     * Este metodo redondea a cientos.
     * 
     * @param valor Indica el valor.
     * 
     * @return BigDecimal valor redondeado a cientos.
     */
    public BigDecimal redondearACientos(final BigDecimal valor)
    {
        BigDecimal resultado = null;
        // Same scheme for hundreds with precision − 2 − scale. Example: 1250 has precision 4, so 2
        // digits with HALF_DOWN gives 1.2E+3. Values above 50 and below 100 give 100; 50 and less
        // give 0.
        if (valor.compareTo(Redondeador.CIEN_BD) >= 0)
        {
            resultado = valor.round(new MathContext(
                valor.precision() - 2 - valor.scale(), RoundingMode.HALF_DOWN));
        }
        else if (valor.compareTo(Redondeador.CINCUENTA_BD) > 0)
        {
            resultado = Redondeador.CIEN_BD;
        }
        else
        {
            resultado = BigDecimal.ZERO;
        }

        return resultado;
    }

    /**
     * Este metodo redondea a cientos.
     * 
     * @param valor Indica el valor.
     * 
     * @return BigDecimal valor redondeado a cientos.
     */
    public BigDecimal redondearACientosNR204(final BigDecimal valor)
    {
        BigDecimal resultado = null;
        if (valor.compareTo(Redondeador.CIEN_BD) >= 0)
        {
            resultado = valor.round(new MathContext(
                valor.precision() - 2 - valor.scale(), RoundingMode.HALF_DOWN));
        }
        else if (valor.compareTo(Redondeador.CINCUENTA_BD) >= 0)
        {
            resultado = Redondeador.CIEN_BD;
        }
        else
        {
            resultado = BigDecimal.ZERO;
        }

        return resultado;
    }

    /**
     * Este metodo redondea a miles.
     * 
     * @param valor Indica el valor
     * 
     * @return BigDecimal valor redondeado a miles.
     */
    public BigDecimal redondearAMilesParafiscales(final BigDecimal valor)
    {
        BigDecimal resultado = null;
        if (valor.compareTo(Redondeador.MIL_BD) >= 0)
        {
            resultado = valor.round(new MathContext(
                valor.precision() - 3 - valor.scale(), RoundingMode.HALF_DOWN));
        }
        else if (valor.compareTo(Redondeador.QUINIENTOS_BD) > 0)
        {
            resultado = Redondeador.MIL_BD;
        }
        else
        {
            resultado = new BigDecimal(0);
        }

        return resultado;
    }

    /**
     * Este metodo redondea a cientos.
     * 
     * @param valor Indica el valor
     * 
     * @return BigDecimal valor redondeado a cientos.
     */
    public BigDecimal redondearACientosParafiscales(final BigDecimal valor)
    {
        BigDecimal resultado = null;
        if (valor.compareTo(Redondeador.CIEN_BD) >= 0)
        {
            resultado = valor.round(new MathContext(
                valor.precision() - 2 - valor.scale(), RoundingMode.HALF_DOWN));
        }
        else if (valor.compareTo(Redondeador.CINCUENTA_BD) > 0)
        {
            resultado = Redondeador.CIEN_BD;
        }
        else
        {
            // Values of 50 or less, including negatives, are not zeroed but rounded to a whole
            // number; 37.5 gives 37.
            resultado = valor.setScale(0, RoundingMode.HALF_DOWN);
        }

        return resultado;
    }

    /**
     * Este metodo redondea un numero.
     * 
     * @param IBC Indica el IBC.
     * @param ibcMinimo Indica el IBC minimo.
     * 
     * @return BigDecimal numero redondeado.
     */
    public BigDecimal redondearIBC(final BigDecimal IBC, final BigDecimal ibcMinimo)
    {
        // para todos los efectos IBC=aproximadoIBC
        BigDecimal aprox = IBC;
        // si aproximadoIBC<ibcMinimo entonces debe subisidiarse al IBC minimo
        if (IBC.compareTo(ibcMinimo) < 0)
        {
            aprox = ibcMinimo;
        }

        // redondear el valor
        final BigDecimal ibcRedondeado = this.redondearEnteroSiguiente(aprox);
        // The rounded value is the ceiling of aprox, which is already at least ibcMinimo, so the
        // first branch holds unless ibcMinimo itself has a fraction. Example: IBC 800000.4 with
        // minimum 828116 gives 828116; IBC 900000.2 gives 900001.
        BigDecimal resultado = null;

        // validar que el IBC redondeado no sea <ibcMinimo
        if (ibcRedondeado.compareTo(ibcMinimo) >= 0)
        {
            // entonces el resultado es ibc redondeado
            resultado = ibcRedondeado;
        }
        // si el IBC no fue subsidiado en el primer paso y es <ibcMinimo
        else if (aprox.compareTo(ibcMinimo) >= 0)
        {
            // entonces el resultado es ibc aproximado
            resultado = aprox;

        }
        // de lo contrario el resultado es ibcMinimo
        else
        {
            // entonces el resultado es el ibc minimo
            resultado = ibcMinimo;
        }

        // CEILING keeps the result at or above the value chosen, so it never drops below
        // ibcMinimo.
        return resultado.setScale(0, RoundingMode.CEILING);

    }

    /**
     * Este metodo redondea un numero para parafiscales.
     * 
     * @param IBC Indica el IBC.
     * @param ibcMinimo Indica el ibc minimo.
     * 
     * @return BigDecimal numero redondeado para parafiscales.
     */
    public BigDecimal redondearIBCParafiscales(final BigDecimal IBC, final BigDecimal ibcMinimo)
    {
        // para todos los efectos IBC=aproximadoIBC
        BigDecimal aprox = IBC;
        // si aproximadoIBC<ibcMinimo entonces debe subisidiarse al IBC minimo
        if (IBC.compareTo(ibcMinimo) < 0)
        {
            aprox = ibcMinimo;
        }

        // redondear el valor
        final BigDecimal ibcRedondeado = this.redondearAMilesParafiscales(aprox);
        BigDecimal resultado = null;

        // validar que el IBC redondeado no sea <ibcMinimo
        if (ibcRedondeado.compareTo(ibcMinimo) >= 0)
        {
            // entonces el resultado es ibc redondeado
            resultado = ibcRedondeado;
        }
        // si el IBC no fue subsidiado en el primer paso y es <ibcMinimo
        else if (aprox.compareTo(ibcMinimo) >= 0)
        {
            // entonces el resultado es ibc aproximado
            resultado = aprox;

        }
        // de lo contrario el resultado es ibcMinimo
        else
        {
            // entonces el resultado es el ibc minimo
            resultado = ibcMinimo;
        }

        // setScale(0) also turns results like 8.29E+5 back into plain integers, 829000.
        return resultado.setScale(0, RoundingMode.HALF_UP);
    }

    /**
     * Este metodo redondea una cotizacion.
     * 
     * @param cotMinima Indica la cotizacion minima.
     * @param cotCalcRedondeada100ConIBCRedondeado Indica la cotizacion calculada redondeada a cien
     *            con la ibc redondeada.
     * @param cotCalcRedondeadaEnteroConIBCRedondeado Indica la cotizacion calculada redondeada a
     *            entero con la ibc redondeada.
     * 
     * @return BigDecimal numero redondeado.
     */
    public BigDecimal redondearCotizacion(final BigDecimal cotMinima,
                                          final BigDecimal cotCalcRedondeada100ConIBCRedondeado,
                                          final BigDecimal cotCalcRedondeadaEnteroConIBCRedondeado)
    {
        BigDecimal cotizacionFinal = null;
        // si la cotizacion redondeada a cientos es >=
        // cotizacion minima
        // cotizacionFinal
        // REEMPLAZO=cotRedondeadaCientos
        if (cotCalcRedondeada100ConIBCRedondeado.compareTo(cotMinima) >= 0)
        {
            cotizacionFinal = cotCalcRedondeada100ConIBCRedondeado;
        }
        // de lo contrario redondear a entero y si es >
        // cotizacion minima
        // cotizacionFinal
        // REEMPLAZO=cotRedondeadaEntero
        else if (cotCalcRedondeadaEnteroConIBCRedondeado.compareTo(cotMinima) > 0)
        {
            cotizacionFinal = cotCalcRedondeadaEnteroConIBCRedondeado;
        }
        // de lo contrario REEMPLAZO=cotizacion minima
        else
        {
            cotizacionFinal = cotMinima;
        }

        return cotizacionFinal.setScale(0, RoundingMode.HALF_UP);
    }

    /**
     * Este metodo redondea la cotizacion para parafiscales.
     * 
     * @param cotizacion Indica la cotizacion.
     * @param tarifa Indica la tarifa.
     * @param ibcMinimo Indica el IBC minimo.
     * @param cotCfgMinima Indica la cotizacion minima.
     * 
     * @return BigDecimal numero redondeado.
     */
    public BigDecimal redondearCotizacionParafiscales(final BigDecimal cotizacion,
                                                      final BigDecimal tarifa,
                                                      final BigDecimal ibcMinimo,
                                                      final BigDecimal cotCfgMinima)
    {
        // calcular cotizacion minima
        BigDecimal cotMinima = cotCfgMinima;
        // A null configured minimum means it is computed as ibcMinimo × tarifa.
        if (cotCfgMinima == null)
        {
            cotMinima = this.calcularMinimaCotizacion(ibcMinimo, tarifa);
        }
        // redondear cotizacion a cientos y verificar que sea mayor a
        // cotizacion minima, de lo contrario cotizacion minima
        final BigDecimal cotRedondeada = this.redondearACientosParafiscales(cotizacion);
        BigDecimal resultado = null;

        if (cotRedondeada.compareTo(cotMinima) >= 0)
        {
            resultado = cotRedondeada;
        }
        // si redondeada es menor que minimo pero cotizacion sin
        // redondear es >=minimo
        // resultado=-cotizacion
        // de lo contrario resultado=-minimo
        else if (cotizacion.compareTo(cotMinima) >= 0)
        {
            resultado = cotizacion;
        }
        else
        {
            resultado = cotMinima;
        }

        return resultado.setScale(0, RoundingMode.HALF_UP);

    }

    /**
     * Redondea un aporte voluntario.
     * 
     * @param aporteVoluntario Indica el aporte voluntario.
     * 
     * @return Long numero redondeado.
     */
    public Long redondearAporteVoluntario(final Long aporteVoluntario)
    {
        Long resultado = null;

        // aporteVoluntario must not be null; the rounded value comes back as a long.
        final BigDecimal valorBigDecimal = new BigDecimal(aporteVoluntario);

        resultado = this.redondearCotizacionACientos(valorBigDecimal).longValue();

        return resultado;

    }

    /**
     * Este metodo redondea enterio siguiente de un valor.
     * 
     * @param valor Indica el valor.
     * 
     * @return BigDecimal numero redondeado al siguiente entero.
     */
    public BigDecimal redondearEnteroSiguiente(final BigDecimal valor)
    {
        return valor.setScale(0, RoundingMode.CEILING);
    }

    /**
     * Redondea el valor de cotizacion a cientos en caso de que no sea multiplo de cien.
     * 
     * @param valor
     * @return BigDecimal
     */
    public BigDecimal redondearCotizacionACientos(BigDecimal valor)
    {
        BigDecimal resultado = null;
        // Null, zero and negative values become 0; anything above zero and below 100 becomes 100.
        if ((valor == null) || (BigDecimal.ZERO.compareTo(valor) >= 0))
        {
            resultado = BigDecimal.ZERO;
        } else if (BigDecimal.valueOf(100).compareTo(valor) > 0)
        {
            resultado = BigDecimal.valueOf(100);
        } else
        {
            // CEILING always rounds up to the next hundred. Example: 1201 has precision 4, 2
            // digits kept, giving 1.3E+3; 1200 stays 1.2E+3.
            resultado = valor.round(new MathContext(
                valor.precision() - 2 - valor.scale(), RoundingMode.CEILING));
        }
        return resultado;
    }
}
