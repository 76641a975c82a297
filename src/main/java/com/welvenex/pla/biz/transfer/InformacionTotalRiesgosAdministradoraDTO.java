/*
 * Empty serializable type with no fields or methods, carrying no data.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;

public class InformacionTotalRiesgosAdministradoraDTO implements Serializable{

}
