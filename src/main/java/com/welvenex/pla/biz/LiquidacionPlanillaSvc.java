package com.welvenex.pla.biz;

import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.transfer.LiquidacionPlanillaDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Calendar;
import java.util.Collection;

/**
 * Facade para el procesamiento de las planillas.
 */
public interface LiquidacionPlanillaSvc {
    /**
     * Método que procesa o liquida las planillas que estan pendientes.
     * @param planillaAportante Planillas del aportante que estan pendientes de
     * liquidación.
     * @param usuario Usuario que solicita la liquidación de planillas.
     * @throws ApplicationException Excepción de aplicación.
     */
    public void realizarLiquidacionPlanilla(PlanillaAportanteDTO planillaAportante, String usuario) throws ApplicationException;

    /**
     * Proceso de peoimización de las planillas en estado NO DISPONIBLE y con días en estado ELIMINAR
     * @param dias días permitidos en estado ELIMINAR
     * @param diasTnterval cantidad de días como intervalo para los cuales se eliminaran las planillas
     * @param maxNumRegXelimnar número máximo de planillas por eliminar
     * @param estado estado de la planilla
     * @param usuario Usuario que solicita el proceso.
     * @return
     * @throws ApplicationException
     */
    public Integer consultarPlanillasEliminarEnEstadoNoDiponiblePorDias(Integer dias, Integer diasTnterval, Integer maxNumRegXelimnar, String estado, String usuario)
    throws ApplicationException;

    /**
     * Consulta las liquidaciones de planillas vigentes en el sistema.
     * @return cantidad de liquidaciones vigentes.
     * @throws ApplicationException
     */
    public Long consultarLiquidacionesVigentes() throws ApplicationException;

    /**
     * Obtiene las tasas de mora y calcula la mora dependiendo de los parámetros ingresados.
     * @param proceso
     * @param interesEspecial
     * @param fechas
     * @return
     * @throws ApplicationException
     */
    public LiquidacionPlanillaDTO calcularMorasProcesoLiquidacion(Object proceso, boolean interesEspecial, Collection<Calendar> fechas) throws ApplicationException;

    /**
     * Objetivo: Realizar la consolidación del registro total para la colección de planillas que correspondan a un mismo cotizante y aportante.
     * @param planillas Colección con la información básica de las planillas del cotizante..
     * @param fechaPago Fecha de pago.
     * @return registro con los datos básicos para realizar la consolidación de las planillas del cotizante.
     * @throws ApplicationException Excepción de aplicación.
     */
    public PlanillaTotalesDTO consolidarPlanillas(Collection<Long> planillas, Calendar fechaPago) throws ApplicationException;

    /**
     * Objetivo: Realizar la consolidación del registro total para la colección de planillas mediante el cual se carga un archivo.
     * @param planillas Colección con la información básica de las planillas por procesar..
     * @param fechaPago Fecha de pago.
     * @return registro con los datos básicos para realizar la consolidación de las planillas del cotizante.
     * @throws ApplicationException Excepción de aplicación.
     */
    public PlanillaTotalesDTO consolidarPlanillasPorArchivo(Collection<PlanillaVO> planillas, Calendar fechaPago) throws ApplicationException;
}
