/*
 * Base class for one record read from a file. Each field read for the record is kept in a map
 * under a string key, and the record type is always stored under key "1". The class also holds the
 * record's line number in the file and two separate exceptions, a general one and a BDUA
 * validation one. The record-type accessors all read that same "1" entry.
 */
package com.welvenex.arc.biz.r1747.model.bean;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.type.TipoRegistroType;
import com.raltetix.exception.ApplicationException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class PlanillaRegTAbstract implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The field map is shared with subclasses and returned directly by getCampos, so callers that
	 * change that map change this record.
	 */
	protected Map<String, CampoLeido1747> campos = new HashMap<String, CampoLeido1747>(22);
	/** manejo de excepción ej: no hay más registros N */ 
	protected ApplicationException excepcion = null;
	/** Excepcion por validacion BDUA */
	protected ApplicationException excepcionBdua = null;
	public ApplicationException getExcepcionBdua() {
		return excepcionBdua;
	}

	public void setExcepcionBdua(ApplicationException excepcionBdua) {
		this.excepcionBdua = excepcionBdua;
	}

	/** el número de linea al que pertenece el registro en el archivo */
	protected int numeroLineaArchivo = 0;
	
	public int getNumeroLineaArchivo() {
		return numeroLineaArchivo;
	}
	public void setNumeroLineaArchivo(int numeroLineaArchivo) {
		this.numeroLineaArchivo = numeroLineaArchivo;
	}
	
	public Map<String, CampoLeido1747> getCampos() {
		return campos;
	}

	/**
	 * Putting a new field under "1" replaces any earlier record-type field.
	 */
	public void setTipoRegistro(CampoLeido1747 campo) {
		this.campos.put("1", campo);
	}

	public CampoLeido1747 getTipoRegistro() {
		return this.campos.get("1");
	}
	
	/**
	 * Requires a field under key "1". If none was stored, the get returns null and the call throws
	 * a NullPointerException.
	 */
	public Long getTipoRegistroTypeValue() {

		return this.campos.get("1").getValorNumerico();
	}	
	public void setExcepcion(ApplicationException exc) {
		this.excepcion = exc;
	}
	public ApplicationException getExcepcion() {
		return this.excepcion;
	}
	/**
	 * Only the general exception counts here. A record that has only excepcionBdua set still
	 * returns false.
	 */
	public boolean isConError() {
		boolean resultado = false;
		if (this.excepcion != null) {
			resultado = true;
		}
		return resultado;
	}
	/**
	 * Returns null when no "1" field exists, when that field reports an error, or when its number
	 * is outside 1 to 12. For example, 3 gives T03 and 13 gives null. The Long is narrowed to int,
	 * so 4294967299 becomes 3.
	 */
	public TipoRegistroType getTipoRegistroType() {
		TipoRegistroType resultado = null;
		CampoLeido1747 tr = this.campos.get("1");
		if (tr != null && !tr.isConError()) {
			resultado = TipoRegistroType.getTipoRegistroForId(tr.getValorNumerico().intValue());
		}
		return resultado;
	}
	
	
}
