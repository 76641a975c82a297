/*
 * Turns the text of one fixed-position field into a CampoLeido1747 whose typed value follows the
 * field's tipo option, and turns such an object back into its raw text. The number and string
 * helpers trim their input and return null when it is blank. Conversion failures do not escape:
 * the returned field carries an error flag and an ApplicationException built from a message key
 * and the field name.
 */
package com.welvenex.arc.biz.r1747.converter;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.type.TipoDatoType;
import com.welvenex.pla.biz.calculator.CotizanteCalculator;
import com.blackbear.flatworm.ConversionOption;
import com.blackbear.flatworm.errors.FlatwormConversionException;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;

/**
 * Convierte el valor del campo en el archivo plano al formato de datos elegido (ya sea numérico, fecha o string) y lo almacena en
 * un objeto {@link CampoLeido1747}.
 */
public class Registro1747Converter {

	/**
	 * Precision applied when parsing decimals; text with more significant digits than this allows
	 * is rounded as it is parsed.
	 */
	private static MathContext mc = CotizanteCalculator.CONFIGURACION_PRECISION;

	public BigDecimal convertDecimal(String valor, HashMap<String, ConversionOption> options) {
		BigDecimal resultado = null;
		if (!valor.trim().equals("")) {
			resultado = new BigDecimal(valor.trim(), mc);
		}
		return resultado;
	}

	public Long convertLong(String valor) throws NumberFormatException {
		Long resultado = null;
		if (!valor.trim().equals("")) {
			resultado = Long.valueOf(valor.trim());
		}
		return resultado;
	}

	public String convertString(String valor) {
		String resultado = null;

		if (!valor.trim().equals("")) {
			resultado = valor.trim();
		}
		return resultado;
	}

	public Calendar convertCalendar(String valor, HashMap options) throws ParseException {

		Calendar resultado = null;

		// If there is no formato-fecha option, get returns null and this line throws
		// NullPointerException, which the caller does not catch. Only an option that is present
		// but has a null value falls back to yyyy-MM-dd.
		String format = ((ConversionOption) options.get("formato-fecha")).getValue();
		if (format == null) {
			format = "yyyy-MM-dd";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format);

		// Unlike the other helpers, this one does not trim the text. A value made only of spaces
		// therefore reaches parse and ends as a ParseException instead of null.
		if (valor.length() != 0) {
			Date fecha = sdf.parse(valor);

			resultado = Calendar.getInstance();
			resultado.setTime(fecha);
		}
		return resultado;
	}

	public CampoLeido1747 convertCampoLeido1747(String valor, HashMap<String, ConversionOption> options) throws FlatwormConversionException {
		CampoLeido1747 campo = new CampoLeido1747(valor);

		// These options are read before the try block. A missing key, or a pos-ini or pos-fin that
		// is not an integer, throws out of this method instead of marking the field as in error.
		TipoDatoType tipo = TipoDatoType.getTipoForString(options.get("tipo").getValue());
		campo.setTipoDato(tipo);

		String nombreCampo = options.get("nombre").getValue();
		int posicionInicial = Integer.parseInt(options.get("pos-ini").getValue());
		int posicionFinal = Integer.parseInt(options.get("pos-fin").getValue());

		campo.setNombreCampo(nombreCampo);
		campo.setPosIni(posicionInicial);
		campo.setPosFin(posicionFinal);

		// Si un valor no se puede convertir, el campo queda marcado con error
		try {
			switch (tipo) {
				case A:
					campo.setValorAlfanumerico(convertString(valor));
					break;
				case N:
					campo.setValorNumerico(convertLong(valor));
					break;
				case F:
					campo.setValorFecha(convertCalendar(valor, options));
					break;
				case D:
					campo.setValorDecimal(convertDecimal(valor, options));
					break;
				case C:
					campo.setValorCrudo(valor);
					break;
				default:
					break;
			}
		} catch (NumberFormatException nfe) {
			campo.setConError(true);
			campo.setExcepcion(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_NO_NUMERICO, new Object[] { nombreCampo }));

		} catch (ParseException pe) {
			campo.setConError(true);
			campo.setExcepcion(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_FECHA_INVALIDO, new Object[] { nombreCampo }));
		}

		return campo;
	}

	/**
	 * Used for the reverse direction and returns the raw text whatever the type, so changes made
	 * to the typed values are never written back.
	 */
	public String convertCampoLeido1747(Object campoLeido1747, HashMap<String, ConversionOption> options) throws FlatwormConversionException {
		CampoLeido1747 leido1747 = (CampoLeido1747) campoLeido1747;

		return leido1747.getValorCrudo();
	}
}
