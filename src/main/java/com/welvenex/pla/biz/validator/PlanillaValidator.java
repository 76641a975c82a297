/*
 * Declares a class in the validator package that has no fields or methods.
 */
package com.welvenex.pla.biz.validator;

public class PlanillaValidator {

}
