/*
 * Sorts DepartamentoVO objects by display name with String.compareTo, which is case-sensitive, so
 * "a" sorts after "Z".
 */
package com.welvenex.cfg.biz.comparator;

import com.welvenex.cfg.biz.model.DepartamentoVO;

import java.util.Comparator;

public class DepartamentoVONombreComparator implements Comparator<DepartamentoVO>{

	@Override
	public int compare(DepartamentoVO o1, DepartamentoVO o2) {
		return o1.getNombreMostrar().compareTo(o2.getNombreMostrar());
	}

}
