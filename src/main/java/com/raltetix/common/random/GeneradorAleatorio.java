package com.raltetix.common.random;

import com.raltetix.common.exceptions.EncryptionException;

import java.math.BigDecimal;

/**
 * <p>Descripción: Interface que describe los metodos para retornar valores aleatorios</p>
 */
public interface GeneradorAleatorio 
{
	/**
	 * Retorna una cadena de caracteres aleatoria formada por los caracteres especificados en el parámetro, dicha cadena es de la
	 * longitud especificada en caracteres.
	 * @param longitud de la cadena aleatoria a crear
	 * @param caracteres arreglo de caracteres inicial, para la creación de la cadena aleatoria.
	 * @return Cadena aleatoria
	 */
	public abstract String getCadenaAleatoria(int longitud, char[] caracteres);

	/**
	 * Retorna un valor booleano aleatorio.
	 * @return true o false aleatoriamente
	 */
	public abstract boolean getBooleanoAleatorio();

	/**
	 * Retorna un número de tipo <code>int</code> aleatorio entre un número mínimo y número máximo.
	 * @param numeroMinimo Numero de limite inferior, para el rango de numeros a generar
	 * @param numeroMaximo Numero de limite superior, para el rango de numeros a generar
	 * @return numero entero aleatorio, con limites inferiores y superiores para el rango de numeros a crear
	 */
	public abstract int getIntegerAleatorio(int numeroMinimo, int numeroMaximo);

	/**
	 * Retorna un número aleatorio de tipo <code>long</code>.
	 * @return long, número aleatorio.
	 */
	public abstract long getLongAleatorio();

	/**
	 * Retorna una cadena de caracteres que contiene un nombre de archivo aleatorio con la extensión solicitada.
	 * @param extension valor de las extensión de archivos
	 * @return String Nombre de un fichero, con su extensión
	 */
	public abstract String getNombreArchivoAleatorio(String extension);

	/**
	 * Retorna un número real de tipo java.math.BigDecimal calculado aleatoriamente.
	 * @param limiteInferior para el rango del valor aleatorio a generar.
	 * @param limiteSuperior para el rango del valor aleatorio a generar.
	 * @return valor aleatorio real.
	 */
	public abstract BigDecimal getRealAleatorio(float limiteInferior, float limiteSuperior);

	/**
	 * Crea una cadena GUID aleatoria.
	 * @return cadena GUID
	 * @throws EncryptionException En caso de error al generar el GUID
	 */
	public abstract String getGUIDAleatorio() throws EncryptionException;

}
