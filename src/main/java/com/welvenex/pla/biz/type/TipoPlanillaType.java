/*
 * Enumerates the planilla types, each with a one- or two-letter code, a numeric id, a description
 * and a flag telling whether the conversion tool offers it. Callers resolve a constant from a
 * stored id or code through the two lookup methods. They can also take all constants, or only the
 * flagged ones (E, Y, S, I, K and H), as new lists in declaration order.
 */
package com.welvenex.pla.biz.type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public enum TipoPlanillaType implements Serializable {

	// Definon los diferentes tipos planilla trabajados por el sistema
	// Codigo tipo planilla, Id tipo planilla, Descripcion, Mostrar o no mostrar
	// este tipo planilla en Herramienta conversion de Planilla
	E_EMPLEADOS_EMPRESAS("E", 1, "E-EMPLEADOS",true),
	A_EMPLEADOS_ADICIONALES("A", 2, "A-COTIZANTES NOVEDAD DE INGRESO", false),
	Y_INDEPENDIENTES_EMPRESAS("Y", 3, "Y-INDEPENDIENTES EMPRESAS",true),
	S_EMPLEADOS_DE_INDEPENDIENTES("S", 4, "S-EMPLEADOS SERVICIO DOMÉSTICO",true),
	I_INDEPENDIENTES("I", 5, "I-INDEPENDIENTES",true),
	M_MORA("M", 6, "M-MORA",false),
	N_CORRECCIONES("N", 7, "N-CORRECCIONES", false),
	T_PLANILLA_TIPO_T("T", 8, "T-EMPLEADOS SGP",false),
	K_ESTUDIANTES("K", 9, "K-ESTUDIANTES",true),
	/**
	 * Ids jump from 9 to 12, so ids 10 and 11 resolve to null.
	 */
	J_SENTENCIA_JUDICIAL("J", 12, "J-SENTENCIA JUDICIAL",false),
	X_EMPRESA_LIQUIDADA("X", 13, "X-EMPRESA LIQUIDADA",false),
	F_AJUSTE_SALUD_EMPLEADOS("F", 14, "F-AJUSTE EMPLEADOS SGP",false),
	H_MADRES_COMUNITARIAS("H", 15, "H-MADRES COMUNITARIAS",true),
	U_UGPP_PAGO_TERCEROS("U", 16, "U-UGPP PAGO TERCEROS",false),
	/**
	 * HS is the only two-letter code, and its description starts with H- like
	 * H_MADRES_COMUNITARIAS, so callers must tell the two apart by code or id.
	 */
	H_MADRES_SUSTITUTAS("HS", 17, "H-MADRES SUSTITUTAS",false);

	private Integer idTpPlanilla;
	private String codTpPlanilla;
	private String descripcion;
	private boolean mostrarConvertir;

	private TipoPlanillaType(String codTpPlanilla, Integer idTpPlanilla,
			String descripcion, boolean mostrarConvertir) {
		this.idTpPlanilla = idTpPlanilla;
		this.codTpPlanilla = codTpPlanilla;
		this.descripcion = descripcion;
		this.mostrarConvertir = mostrarConvertir ;	
	}

	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * @return the idTpPlanilla
	 */
	public Integer getIdTpPlanilla() {
		return idTpPlanilla;
	}

	public String getCodTpPlanilla() {
		return codTpPlanilla;
	}

	public boolean isMostrarConvertir() {
		return mostrarConvertir;
	}

	/**
	 * Scans every constant and keeps the one whose id equals the argument; ids are distinct, and
	 * an unknown id or null gives null because equals(null) is false.
	 */
	public static TipoPlanillaType getTipoPlanillaXID(Integer idTpPlanilla) {
	TipoPlanillaType tipoPlanilla = null;

		for (TipoPlanillaType aTipoPlanilla : values()) {
			if (aTipoPlanilla.getIdTpPlanilla().equals(idTpPlanilla)) {
				tipoPlanilla = aTipoPlanilla;
			}
		}
		return tipoPlanilla;
	}

	/**
	 * Matches ignoring case, so "hs" returns H_MADRES_SUSTITUTAS and "h" returns only
	 * H_MADRES_COMUNITARIAS; null or an unknown code gives null.
	 */
	public static TipoPlanillaType getTipoPlanillaXCodigo(String codTpPlanilla) {
		TipoPlanillaType tipoPlanilla = null;

		for (TipoPlanillaType aTipoPlanilla : values()) {
			if (aTipoPlanilla.getCodTpPlanilla()
					.equalsIgnoreCase(codTpPlanilla)) {
				tipoPlanilla = aTipoPlanilla;
			}
		}
		return tipoPlanilla;
	}

	/**
	 * Permite obtener la lista de todos los tipos de planilla
	 * 
	 */
	public static Collection<TipoPlanillaType> getTipoPlanilla() {

		Collection<TipoPlanillaType> tiposPlanilla = new ArrayList<TipoPlanillaType>();

		for (TipoPlanillaType tipoPlanilla : values()) {
			tiposPlanilla.add(tipoPlanilla);
		}

		return tiposPlanilla;
	}

	/**
	 * Permite obtener la lista de planillas que se deben mostrar en el convertidor de planillas 
	 * 
	 */
	public static Collection<TipoPlanillaType> getTipoPlanillaMostrarConvertidor() {

		Collection<TipoPlanillaType> tiposPlanilla = new ArrayList<TipoPlanillaType>();

		for (TipoPlanillaType tipoPlanilla : values()) {
			if(tipoPlanilla.isMostrarConvertir()){
				tiposPlanilla.add(tipoPlanilla);
			}
		}

		return tiposPlanilla;
	}


}
