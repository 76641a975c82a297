package com.welvenex.cfg.biz.type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * <b>Enum :</b> RolType.java
 * 
 */
public enum RolType implements Serializable {
	
	/**
	 * Administrador sucursal-dependencia. 
	 */		
	ROL_ADMINISTRADOR_SUCURSAL_DEPENDENCIA(1, "Administrador Sucursal-Dependencia"),

	/**
	 * Administrador aportante. 
	 */
	ROL_ADMINISTRADOR_APORTANTE(2, "Administrador Aportante"),
	
	/**
	 * Liquidador. 
	 */
	ROL_LIQUIDADOR(3, "Liquidador"),
	
	/**
	 * Pagador. 
	 */
	ROL_PAGADOR(4, "Pagador"),
	
	/**
	 * Liquidador pagador. 
	 */
	ROL_LIQUIDADOR_PAGADOR(5, "Liquidador Pagador"),
	
	/**
	 * Consultas. 
	 */
	ROL_CONSULTAS(6, "Consultas"),
	
	/**
	 * Usuario asesor PA. 
	 */
	ROL_USUARIO_ASESOR_PA(7, "Usuario Asesor PA"),
	
	/**
	 * Administrador. 
	 */
	ROL_ADMINISTRADOR(8, "Administrador"),
	
	/**
	 * Usuario GE. 
	 */
	ROL_USUARIO_GE(9, "Usuario GE"),
	
	/**
	 * Liquidador aportante. 
	 */
	ROL_LIQUIDADOR_APORTANTE(10, "Liquidador Aportante"),
	
	/**
	 * Pagador aportante. 
	 */
	ROL_PAGADOR_APORTANTE(11, "Pagador Aportante"),
	
	/**
	 * Liquidador y pagador aportante. 
	 */
	ROL_LIQUIDADOR_Y_PAGADOR_APORTANTE(12, "Liquidador y Pagador Aportante"),
	
	/**
	 * Consultas y soportes aportante. 
	 */
	ROL_CONSULTAS_Y_SOPORTES_APORTANTE(13, "Consultas y Soportes Aportante"),
	
	/**
	 * Liquidador, pagador, consulta y soportes aportante. 
	 */
	ROL_LIQUIDADOR_PAGADOR_CONSULTA_Y_SOPORTES_APORTANTE(14, "Liquidador, pagador, consulta y soportes aportante"),
	
	/** 
	 * Asistente liquidacion
	 */
	ROL_ASISTENTE_LIQUIDACION(15, "Asistente liquidacion"),

	/**
	 * Auxiliar mesa de ayuda aportantes. 
	 */
	ROL_AUXILIAR_MESA_DE_AYUDA_APORTANTES(41, "Auxiliar mesa de ayuda aportantes"),
	
	/**
	 * Asistente call center. 
	 */
	ROL_ASISTENTE_CALL_CENTER(42, "Asistente call center"),
	
	/**
	 * Asistente operacion soi. 
	 */
	ROL_ASISTENTE_OPERACION_SOI(44, "Asistente operacion soi"),
	
	/**
	 * Operadores it. 
	 */
	ROL_OPERADORES_IT(45, "Operadores it"),
	
	/**
	 * Operadores ciclo. 
	 */
	ROL_OPERADORES_CICLO(46, "Operadores ciclo"),
	
	/**
	 * Usuario help desk. 
	 */
	ROL_USUARIO_HELP_DESK(47, "Usuario help desk"),
	
	/**
	 * Analistas tecnologia. 
	 */
	ROL_ANALISTAS_TECNOLOGIA(48, "Analistas tecnologia"), ;

	/** Identificador del rol. */
	private Integer idSegRol;

	/** Descripcion del rol. */
	private String  descripcion;

	/**
	 * The ids run 1 to 15 and then jump to 41 to 48, with 43 unused.
	 */
	private RolType(final Integer idRol, final String descRol) {

		this.idSegRol = idRol;
		this.descripcion = descRol;

	}

	/**
	 * Obtiene el rol type.
	 *
	 * @return RolType
	 */
	public Collection<RolType> getRolType() {
		// This is an instance method, yet it returns every constant regardless of the one it is
		// called on; the list is rebuilt on each call.
		Collection<RolType> collection = new ArrayList<RolType>();
		for (RolType rolType : RolType.values()) {
			collection.add(rolType);
		}

		return collection;
	}

	/**
	 * Obtiene el id seg rol.
	 * 
	 * @return el id seg rol
	 */
	public Integer getIdSegRol() {
		return idSegRol;
	}

	/**
	 * Indica El id seg rol a actualizar.
	 * 
	 * @param idSegRol
	 *            El id seg rol a actualizar.
	 */
	public void setIdSegRol(final Integer idSegRol) {
		// The setters change the shared constant for the whole application, so a change here is
		// seen by every later caller.
		this.idSegRol = idSegRol;
	}

	/**
	 * Obtiene el descripcion.
	 * 
	 * @return El descripcion.
	 */
	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * Indica El descripcion a actualizar.
	 * 
	 * @param descripcion
	 *            El descripcion a actualizar.
	 */
	public void setDescripcion(final String descripcion) {
		this.descripcion = descripcion;
	}

}
