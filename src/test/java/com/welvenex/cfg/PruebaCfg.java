package com.welvenex.cfg;

import com.welvenex.PruebaServidor;

/**
 * Base de las pruebas del modulo cfg: arranca el servidor stand-in (una vez por JVM) y siembra
 * filas en la base en memoria por el driver stand-in.
 */
public abstract class PruebaCfg extends PruebaServidor {

}
