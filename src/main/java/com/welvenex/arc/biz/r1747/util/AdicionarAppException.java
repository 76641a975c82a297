package com.welvenex.arc.biz.r1747.util;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

/**
 * <b>Nombre Clase </b> : AdicionarAppException <br/>
 * <b>Descripcion </b> : esta clase se encarga de manejar las excepciones en las
 * validaciones de la planilla de entrada
 * 
 * <b>Apliacacion </b> : PlanillasApp<br/>
 */
public class AdicionarAppException
{

    /**
     * Metodo para agregar a una coleccion appExceptions
     * 
     * @param excepciones
     * @param ae
     */
    public static void addAppExceptions(
            Collection<ApplicationException> excepciones,
            ApplicationException ae)
    {

        // A multiple exception is flattened into its members, so the collection holds individual
        // errors and is never nested.
        if (ae.isMultiple())
        {
            excepciones.addAll(ae.getAppExceptionSet());
        }
        else
        {
            excepciones.add(ae);
        }

    }

    /**
     * Metodo para verificar si la coleccion contiene excepciones colectadas
     * durante las validaciones de regla. En caso afirmativo se dispara una
     * excepcion multiple con todas las excepciones
     * 
     * @param excepciones
     * @throws ApplicationException
     */
    public static void verificaryLanzarException(
            Collection<ApplicationException> excepciones)
            throws ApplicationException
    {

        // Nothing is thrown for an empty collection; callers can always call this after
        // collecting.
        if (excepciones.size() > 0)
        {
            // All collected errors travel together in one multiple exception rather than stopping
            // at the first.
            throw new ApplicationException(excepciones);
        }

    }

    /**
     * 
     * @param campo
     * @param parametrosReemplazo
     * @return
     */
    public static Object[] adicionarCampoLeidoEnParametrosAppEx(
            CampoLeido1747 campo, Object[] parametrosReemplazo)
    {

        // Returns a new array with the field first and the original parameters shifted one place,
        // e.g. [a, b] becomes [campo, a, b]; a null input yields [campo].
        if (parametrosReemplazo == null)
        {
            // si no existian los reemplazos se asigna el campo envuelto en un
            // array de objetos
            parametrosReemplazo = new Object[]
            { campo };
        }
        else
        {
            // creamos un nuevo array de objetos para contener el campo que se
            // quiere agregar al inicio + los parametros originales
            Object parametros[] = new Object[parametrosReemplazo.length + 1];
            // se asigna el campo al primer elemento del array
            parametros[0] = campo;

            // se agregan el resto de parametros, a partir de la segunda
            // posicion
            for (int k = 1; k < parametrosReemplazo.length + 1; k++)
            {
                // Position k of the result takes element k-1 of the original, so the original
                // order is kept behind the field.
                parametros[k] = parametrosReemplazo[k - 1];
            }
            // se asigna los parametros al array de objetos a retornar en el
            // reemplazo como parametro del metodo
            parametrosReemplazo = parametros;
        }
        return parametrosReemplazo;
    }// end adicionarCampoLeidoEnParametrosAppEx
}
