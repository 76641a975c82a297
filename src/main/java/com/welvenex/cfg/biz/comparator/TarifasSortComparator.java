/*
 * Sorts BigDecimal rates by numeric value, ignoring scale, so 1.0 and 1.00 compare equal.
 */
package com.welvenex.cfg.biz.comparator;

import java.math.BigDecimal;
import java.util.Comparator;

public class TarifasSortComparator implements Comparator<BigDecimal> {

	@Override 
	public int compare(BigDecimal tf1, BigDecimal tf2) {
		// A null on either side returns 0.
		if(tf1!=null && tf2!=null){
			return tf1.compareTo(tf2);
		}
		return 0;
	}
}
