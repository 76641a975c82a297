/*
 * Sorts MunicipioVO objects by display name in case-sensitive String order, so "Bello" sorts
 * before "bello".
 */
package com.welvenex.cfg.biz.comparator;

import com.welvenex.cfg.biz.model.MunicipioVO;

import java.util.Comparator;

public class MunicipioVONombreComparator implements Comparator<MunicipioVO> {

	@Override
	public int compare(MunicipioVO o1, MunicipioVO o2) {
		return o1.getNombreMostrar().compareTo(o2.getNombreMostrar());
	}

}
