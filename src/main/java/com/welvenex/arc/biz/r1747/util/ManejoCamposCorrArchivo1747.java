package com.welvenex.arc.biz.r1747.util;

import com.welvenex.arc.biz.r1747.type.TipoDatoType;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.raltetix.exception.ApplicationException;

public class ManejoCamposCorrArchivo1747 {
	
	/**
	 * Realiza el rellenado de campos correspondiente a la informacion de las plantillas.
	 * 
	 * @param campo
	 * @param longitud
	 * @param tipoDatoType
	 * @return
	 */
	public static String rellenarCampo(String campo,int longitud,TipoDatoType tipoDatoType){
		
		// Pads a value to a fixed width: type N is padded with zeros on the left, type D with
		// zeros on the right, and any other type with spaces on the right. A null value becomes
		// "0" for N and D and "" otherwise. A value longer than longitud is returned whole, never
		// truncated.
		String campoRellenado = "";
		//si el campo se encuentra nulo entonces le estableceremos unos valores por defecto.
		if(campo == null){
			if(tipoDatoType.equals(TipoDatoType.N) || tipoDatoType.equals(TipoDatoType.D)){
				campo = "0";
			}else{
				campo = "";
			}
		}
		
		//En las cadenas se nesetsita que el campo sea trimeado para que no se tengan espacios entre 0
		if(tipoDatoType.equals(TipoDatoType.N) || tipoDatoType.equals(TipoDatoType.D)){
			// Only N and D are trimmed, so leading or trailing spaces in text fields count towards
			// the length.
			campo = campo.trim();
		}
		
		//En caso de ser Numerico
		if(tipoDatoType.equals(TipoDatoType.N)){
			//Para el caso de los datos numericos se necesita que el campo se rellene con 0 del lado izquierdo
			if(campo.length() < longitud){
				for(int i = campo.length();i < longitud;i++){
					// Example: campo "45", longitud 5, type N gives "00045"; type D gives "45000".
					campoRellenado += "0";
				}
			}
			campoRellenado += campo;
		}
		else{
			//el mismo codigo de arriba pero para relleno de caracteres con espacios
			campoRellenado += campo;
			if(campo.length() < longitud){
				for(int i = campo.length();i < longitud;i++){
					if(tipoDatoType.equals(TipoDatoType.D)){
						campoRellenado += "0";	
					}
					else{
						campoRellenado += " ";	
					}
				}
			}
		}
		
		return campoRellenado;
	}
	
	/**
	 * Lee el parametro para obtener el maximo numero de errores permitidos en una planilla.
	 * @return
	 * @throws ApplicationException 
	 */
	public static int getMaxNumErrores() throws ApplicationException{
		// Reads the parameter on each call; a null numeric value causes a NullPointerException at
		// intValue.
		ConfiguracionGeneralConsultaCoherence cfg = new ConfiguracionGeneralConsultaCoherence();
		ParametroDTO parametroCantidadErrores = cfg.consultarParametro(ParametrosType.CANT_ERROR_ARC.getIdSoiParametro(),null);
		return parametroCantidadErrores.getValorNumerico().intValue();
	}

}
