package com.welvenex.arc.biz.r1747.constants;

/**
 * Interface reservada para las constantes de errores léxicos y sintácticos.
 */
public interface ErroresLexicoSintacticoConstants {

}
