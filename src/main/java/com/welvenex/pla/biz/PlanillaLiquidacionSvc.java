/*
 * Declares an interface with no methods, so implementers must define nothing.
 */
package com.welvenex.pla.biz;

public interface PlanillaLiquidacionSvc {
}
