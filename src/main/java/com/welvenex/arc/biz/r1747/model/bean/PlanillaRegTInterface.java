/*
 * Contract for a serializable record that reports its record type as an Integer.
 */
package com.welvenex.arc.biz.r1747.model.bean;

import java.io.Serializable;

public interface PlanillaRegTInterface extends Serializable {
	Integer getTipoRegistro();
}
