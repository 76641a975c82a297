package com.welvenex.pla;

import com.welvenex.PruebaServidor;

/**
 * Base de las pruebas de la logica del modulo pla: arranca el servidor stand-in (una vez por JVM)
 * y siembra filas en la base en memoria por el driver stand-in. Ids de prueba en el rango
 * 96000-96999.
 */
public abstract class PruebaPla extends PruebaServidor {

}
