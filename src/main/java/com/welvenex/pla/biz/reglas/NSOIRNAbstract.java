package com.welvenex.pla.biz.reglas;

/**
 * Base de las clases de reglas de negocio NSOIRN* de cotizante y planilla.
 */
public abstract class NSOIRNAbstract {
}
