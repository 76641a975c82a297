/*
 * Declares a transfer type with no fields or methods, carrying no state.
 */
package com.welvenex.pla.biz.transfer;

public class LiquidacionPlanillaSaludDTO {
}
