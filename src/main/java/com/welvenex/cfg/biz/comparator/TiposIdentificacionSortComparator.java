/*
 * Sorts TipoIdentificacionVO objects by the natural order of getCodigo.
 */
package com.welvenex.cfg.biz.comparator;

import com.welvenex.cfg.biz.model.TipoIdentificacionVO;

import java.util.Comparator;

public class TiposIdentificacionSortComparator implements Comparator<TipoIdentificacionVO> {

	@Override 
	public int compare(TipoIdentificacionVO tp1, TipoIdentificacionVO tp2) {
		// If either object or either code is null, the pair counts as equal and 0 is returned.
		if(tp1!=null && tp2!=null && tp1.getCodigo()!=null && tp2.getCodigo()!=null){
			return tp1.getCodigo().compareTo(tp2.getCodigo());
		}
		return 0;
	}
}
