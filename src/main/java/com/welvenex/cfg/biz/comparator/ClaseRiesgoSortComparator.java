/*
 * Sorts RiesgoClaseVO objects by the natural order of getIdSoiRiesgoClase.
 */
package com.welvenex.cfg.biz.comparator;

import com.welvenex.cfg.biz.model.RiesgoClaseVO;

import java.util.Comparator;

public class ClaseRiesgoSortComparator implements Comparator<RiesgoClaseVO> {

	@Override
	public int compare(RiesgoClaseVO vo1, RiesgoClaseVO vo2) {
		// If either object is null, the pair counts as equal.
		if(vo1!=null && vo2!=null){
			return vo1.getIdSoiRiesgoClase().compareTo(vo2.getIdSoiRiesgoClase());
		}
		return 0;
	}

}
