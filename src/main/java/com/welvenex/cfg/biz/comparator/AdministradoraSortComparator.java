/*
 * Sorts AdministradoraVO objects by display name in case-sensitive String order.
 */
package com.welvenex.cfg.biz.comparator;

import com.welvenex.cfg.biz.model.AdministradoraVO;

import java.util.Comparator;

public class AdministradoraSortComparator implements Comparator<AdministradoraVO> {

	@Override
	public int compare(AdministradoraVO adm1, AdministradoraVO adm2) {
		// If either object or either display name is null, the pair counts as equal and 0 is
		// returned.
		if(adm1!=null && adm2!=null && adm1.getNombreMostrar()!=null && adm2.getNombreMostrar()!=null){
			return adm1.getNombreMostrar().compareTo(adm2.getNombreMostrar());
		}
		return 0;
	}

}
