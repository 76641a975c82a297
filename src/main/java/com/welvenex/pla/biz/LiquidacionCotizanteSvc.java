package com.welvenex.pla.biz;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.DatosBasicosCotizanteVO;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.model.ResultadoSalarioBasicoVO;
import com.welvenex.pla.biz.transfer.AplicabilidadDTO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.OpcionesAportesDTO;
import com.welvenex.pla.biz.transfer.OpcionesInfoBasicaCotizanteDTO;
import com.welvenex.pla.biz.transfer.OpcionesNovedadesCotizanteDTO;
import com.welvenex.pla.biz.transfer.OpcionesParafiscalesSlnComDTO;
import com.welvenex.pla.biz.transfer.OpcionesSSYCalculosDTO;
import com.welvenex.pla.biz.transfer.OpcionesSSYCalculosSlnComDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteSlnComDTO;
import com.welvenex.pla.biz.transfer.RecalculoAportePensionDTO;
import com.welvenex.pla.biz.transfer.ResultadoCalcularDiasIBC;
import com.welvenex.pla.biz.transfer.ResultadoDatosBasicosCotizanteDTO;
import com.welvenex.pla.biz.transfer.ResultadoIBCDiasEditadoDTO;
import com.welvenex.pla.biz.transfer.ResultadoValidarAportesDTO;
import com.welvenex.pla.biz.transfer.ResultadoValidarAportesSlnComDTO;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.Map;

/**
 * Contract for settling one contributor's row of a payroll form, usually taking the contributor
 * record together with the employer's form that carries the totals. Several operations come in
 * pairs: one takes PlanillaCotizanteDTO and one takes PlanillaCotizanteSlnComDTO. Overload
 * resolution depends on the static type of the argument, so a caller holding the wrong declared
 * type reaches the other variant without any error.
 */
public interface LiquidacionCotizanteSvc {
    /**
     * Takes an AplicabilidadDTO, the same type that validarDatosBasicosCotizante returns. That is
     * the step which can supply it, so run the validation before asking for these options. The
     * basic data is passed as a DatosBasicosCotizanteVO rather than as the whole contributor
     * record, so only what that object carries can shape the result.
     */
    public OpcionesInfoBasicaCotizanteDTO getOpcionesInfoBasicaCotizante(AplicabilidadDTO aplicabilidad, DatosBasicosCotizanteVO datosBasicos, PlanillaAportanteDTO planillaAportante)
                                                                         throws ApplicationException;

    /**
     * Returns a collection, so one contributor can get several novelty options. Callers should
     * handle an empty collection as well as several entries.
     */
    public Collection<OpcionesNovedadesCotizanteDTO> getOpcionesNovedadesCotizante(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Arma el registro de la planilla segun las reglas de negocio definidas por
     * el calculo.
     * @param planillaCotizante
     * @param planillaAportante
     * @throws ApplicationException
     */
    public PlanillaCotizanteDTO liquidarCotizante(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Objetivo: Validar la información básica del cotizante ingresada en la
     * interfaz.
     * @param planillasCotizante Objeto con la colección de planillas
     * consolidadas.
     * @param planillaAportante Objeto con colección de planillas definicion para totales.
     * @return Información básica validada.
     * @throws ApplicationException
     */
    public AplicabilidadDTO validarDatosBasicosCotizante(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Objetivo: Validar la información básica del cotizante ingresada en la interfaz y obtener las opciones posibles de novedades según las validaciones realizadas.
     * @param planillasCotizante Objeto con la colección de planillas consolidadas.
     * @param planillaAportante Objeto con colección de planillas definicion para totales.
     * @return Información básica validada.
     * @throws ApplicationException
     */
    public ResultadoDatosBasicosCotizanteDTO validarDatosBasicosYOpcionesNovedades(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Metodo que obtiene las opciones de calculo para el cotizante
     * @param planillaCotizante
     * @param planillaAportante
     * @return
     * @throws ApplicationException
     */
    public OpcionesSSYCalculosDTO getOpcionesSSYCalculos(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Objetivo: Obtener las opciones de seguridad social y calculos del cotizante.
     * @param planillaCotizante registro con las planillas del cotizante a procesar
     * @param planillaAportante Colección de planillas definicion para totales.
     * @return Opciones de seguridad social y calculos.
     * @throws ApplicationException Excepción de aplicación.
     */
    public OpcionesSSYCalculosSlnComDTO getOpcionesSSYCalculosSlnCom(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Objetivo: Obtener las opciones de seguridad social y calculos del cotizante.
     * @param planillaCotizante registro con las planillas del cotizante a procesar
     * @param planillaAportante Colección de planillas definicion para totales.
     * @return Opciones de seguridad social y calculos.
     * @throws ApplicationException Excepción de aplicación.
     */
    public OpcionesSSYCalculosSlnComDTO getOpcionesSSYCalculosSlnCom(PlanillaCotizanteSlnComDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Realiza las validaciones al IBC de subsistemas en novedades
     * @param planillasCotizante
     * @param planillaAportante
     * @throws ApplicationException
     */
    public void validarNovedades(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Objetivo: Validar los aportes a seguridad social del cotizante.
     * @param planillaCotizante Colección de planillas todos los aportes.
     * @param planillaAportante Colección de planillas definicion para totales.
     * @throws ApplicationException Excepción de aplicación.
     */
    public void validarAportesSS(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Obtiene las opciones de diás aportando e IBC para los diferentes
     * subsistemas
     * @param planillaCotizante registro con las planillas del cotizante a procesar
     * @param planillaAportante Colección de planillas definicion para totales.
     * @return
     * @throws ApplicationException
     */
    public OpcionesSSYCalculosDTO obtenerOpcionesAportesSS(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Obtiene las aportes afectos a parafiscales dentro del registro de
     * planilla del cotizante
     * @param planillaCotizante Colección de planillas todos los aportes.
     * @param planillaAportante Colección de planillas definicion para totales.
     * @return
     * @throws ApplicationException
     */
    public ResultadoValidarAportesDTO obtenerOpcionesYCalculosPF(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Obtiene las aportes afectos a parafiscales dentro del registro de planilla del cotizante
     * @param planillaCotizante
     * @param planillaAportante
     * @return
     * @throws ApplicationException
     */
    public ResultadoValidarAportesSlnComDTO obtenerOpcionesYCalculosSlnComPF(PlanillaCotizanteSlnComDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Objeto: Consulta las tarifas para una AdministradoraVO dependiendo de los
     * parámetros enviados.
     * @param obligatoriedad obligatoriedad de aportes dependiendo de las reglas de con el tipo de adminstración SS/SLN.
     * @param planillaAportante Colección de planillas definicion para totales.
     * @param dias Número de días IBC del subsistema seleccionado.
     * @param fechaReferencia Fecha que indica el ciclo o referencia de la
     * consulta a realizar.
     * @return Listado con las tarifas seleccionadas.
     * @throws ApplicationException Excepción de aplicación.
     */
    public Collection<BigDecimal> consultarTarifasAdministradora(ObligatoriedadDTO obligatoriedad, PlanillaAportanteDTO planillaAportante, Integer dias, Calendar fechaReferencia, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException;

    /**
     * Objetivo: Calcular la cotización de un subsistema a partir del IBC.
     * @param obligatoriedad obligatoriedad de aportes dependiendo de las reglas de con el tipo de adminstración SS/SLN.
     * @param ibc IBC del subsistema.
     * @param opcionIbcDiasVO Datos de las opciones de días e IBC calculados para el cotizante.
     * @param pensionado Indica si el cotizante es pensionado.
     * @param planillaCotizante Colección de planillas todas las planillas.
     * @param planillaAportante Colección de planillas definicion para totales.
     * @return Valor de la cotización.
     * @throws ApplicationException Excepción de aplicación.
     */
    public BigDecimal calcularCotizacionSubsistema(ObligatoriedadDTO obligatoriedad, BigDecimal ibc, OpcionDiasIBCVO opcionIbcDiasVO, boolean pensionado,
                                                   PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Objetivo: Calcular la cotización de un subsistema a partir del IBC, con los
     * ajustes indicados.
     * @param planillaCotizante Colección de planillas todas las planillas.
     * @param planillaAportante Colección de planillas definicion para totales.
     * @param obligatoriedad obligatoriedad de aportes dependiendo de las reglas de con el tipo de adminstración SS/SLN.
     * @param ibc IBC del subsistema.
     * @param opcionIbcDiasVO Datos de las opciones de días e IBC calculados para el cotizante.
     * @param tipoSubSistemasType tipo de subsistema.
     * @param ajustarIBC Indica si se ajusta el IBC.
     * @param ajustarCotizacion Indica si se ajusta la cotización.
     * @return Valor de la cotización.
     * @throws ApplicationException Excepción de aplicación.
     */
    public BigDecimal calcularCotizacionSubsistemaConAjustes(PlanillaCotizanteSlnComDTO planillaCotizante, PlanillaAportanteDTO planillaAportante, ObligatoriedadDTO obligatoriedad, BigDecimal ibc, OpcionDiasIBCVO opcionIbcDiasVO, TipoSubSistemasType tipoSubSistemasType, boolean ajustarIBC, boolean ajustarCotizacion) throws ApplicationException;

    /**
     * Genera las opciones de calculos de días e IBC para el cotizante
     * @param planillaCotizante
     * @param planillaAportante
     */
    public ResultadoCalcularDiasIBC calcularDiasIBC(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Objetivo: Obtener las opciones de obligatoriedad del cotizante.
     * @param planillasCotizante Objeto con la colección de planillas
     * consolidadas.
     * @param planillaAportante Colección de planillas definicion para totales.
     * @return Opciones de obligatoriedad.
     * @throws ApplicationException Excepción de aplicación.
     */
    public Collection<ObligatoriedadDTO> obtenerOpcionesObligatoriedadCotizante(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Returns a boolean, so a negative outcome is reported as false, while ApplicationException
     * covers other failures. Both day counts are boxed Integer values, so a caller can pass null.
     * Only the implementation decides how null is handled, so callers that need a predictable
     * result should pass concrete numbers. The novelty collection is compared against those day
     * counts and may be empty.
     */
    public boolean validarDiasIngresadosSubsistemaParafiscal(Integer diasSubsistema, Integer diasCotizacion, Collection<NovedadDTO> novedadesCotizante) throws ApplicationException;

    /**
     * Objetivo: Genera el registro de planilla para el cotizante segun las
     * reglas de negocio definidas por el calculo.
     * @param planillaInicial Planilla inicial del cotizante.
     * @param planillaCotizante Colección de planillas todos los aportes.
     * @throws ApplicationException
     */
    public PlanillaCotizanteDTO calcularRegistroResultantePlanillasN(PlanillaCotizanteDTO planillaInicial, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException;

    /**
     * Objetivo: Realizar el recalculo del IBC para los nuevos límites definidos
     * por el SMLMV
     * @param planillaAportante
     * @param planillaCotizante
     * @return información básica validada y recalculada.
     * @throws ApplicationException Excepción de aplicación.
     */
    public PlanillaCotizanteDTO recalculoIBCActualizacionCotizante(PlanillaAportanteDTO planillaAportante, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException;

    /**
     * Objetivo: Validar el salario del cotizante para la fecha de referencia.
     * @param planillasCotizante Datos básicos del cotizante.
     * @param fechaReferencia Fecha que indica el ciclo o referencia de la
     * consulta a realizar.
     * @return Resultado de la validación del salario.
     * @throws ApplicationException Excepción de aplicación.
     */
    public ResultadoSalarioBasicoVO validarSalario(DatosBasicosCotizanteVO planillasCotizante, Calendar fechaReferencia) throws ApplicationException;

    /**
     * Objetivo: Recalcular el aporte a pensión del cotizante.
     * @param obligatoriedad obligatoriedad definida por el sistema de acuerdo a las validaciones realizadas.
     * @param opcionIbcDiasVO Datos de las opciones de días e IBC calculados para el cotizante.
     * @param planillaAportante Colección de planillas definicion para totales.
     * @param planillaCotizante Colección de planillas todas las planillas.
     * @return Información del recalculo del aporte a pensión.
     * @throws ApplicationException
     */
    public RecalculoAportePensionDTO recalcularAportePension(ObligatoriedadDTO obligatoriedad, OpcionDiasIBCVO opcionIbcDiasVO, PlanillaAportanteDTO planillaAportante, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException;

    /**
     * Returns the contributions as a collection of AporteSubsistemaVO. The SlnCom counterpart,
     * validarCotizanteCompletoSlnCom, instead returns the whole PlanillaCotizanteSlnComDTO.
     * Callers moving between the two variants must adapt to the different result shape.
     */
    public Collection<AporteSubsistemaVO> validarCotizanteCompleto(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Permite validar si el cotizante tiene tantos registros en memoria como en
     * BD
     * @param planillaCotizanteSlnCom
     * @param planillaAportante
     * @return
     * @throws ApplicationException
     */
    public PlanillaCotizanteSlnComDTO validarCotizanteCompletoSlnCom(PlanillaCotizanteSlnComDTO planillaCotizanteSlnCom, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Obtiene los cálculos de IBC y días de cobertura de las opciones de
     * parafiscales disponibles.
     * @param planillaCotizante registro con las planillas del cotizante a procesar.
     * @param planillaAportante Colección de planillas definicion para totales.
     * @return
     * @throws ApplicationException
     */
    public Map<TipoSubSistemasType, OpcionesAportesDTO> getOpcionesParafiscales(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante)
                                                                                throws ApplicationException;

    /**
     * Obtiene el total de ibc para el cotizante y todas las informacion para su validacion.
     * @param aporte
     * @param ibc
     * @return
     * @throws ApplicationException
     */
    public ResultadoSalarioBasicoVO validarIBCParafiscalesEditado(AporteSubsistemaVO aporte, BigDecimal ibc) throws ApplicationException;

    /**
     * Permite obtener los resultados de validar el ibc y los dias de un aporte para un cotizante
     * @param aporte
     * @param planillaCotizante
     * @param ibc
     * @return
     * @throws ApplicationException
     */
    public ResultadoIBCDiasEditadoDTO validarIBCDiasEditado(AporteSubsistemaVO aporte, PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAporte, BigDecimal ibc) throws ApplicationException;

    /**
     * Its parameter order differs from consultarTarifasAdministradora. Here the day count comes
     * before the employer form, and there is no reference date. Because dias is an Integer and the
     * forms are distinct types, swapping arguments fails at compile time rather than silently.
     */
    public Collection<BigDecimal> consultarTarifasSLN(ObligatoriedadDTO obligatoriedad, Integer dias, PlanillaAportanteDTO planillaAportante, PlanillaCotizanteDTO planillaCotizante)
    throws ApplicationException;

    /**
     * Obtiene las aportes afectos a parafiscales dentro del registro de planilla del cotizante.
     * @param planillaCotizanteSlnCom Información básica del registro del cotizante.
     * @param planillaAportante Datos básicos de la planilla del aportante.
     * @return Información básica para determinar los aportes a parafiscales.
     * @throws ApplicationException Excepción de aplicación.
     */
    public OpcionesParafiscalesSlnComDTO getOpcionesParafiscales(PlanillaCotizanteSlnComDTO planillaCotizanteSlnCom, PlanillaAportanteDTO planillaAportante)
                                                                 throws ApplicationException;

    /**
     * Objetivo: Genera el registro de planilla para el cotizante segun las
     * reglas de negocio definidas por el calculo.
     * @param planillaCotizanteSlnCompleta Colección de planillas todos los aportes.
     * @param planillaInicial Planilla inicial del cotizante.
     * @throws ApplicationException
     */
    public PlanillaCotizanteSlnComDTO calcularRegistroResultantePlanillasSlnN(PlanillaCotizanteSlnComDTO planillaCotizanteSlnCompleta, PlanillaCotizanteSlnComDTO planillaInicial)
    throws ApplicationException;

    /**
     * Overload of obtenerOpcionesAportesSSslnCom that takes the general PlanillaCotizanteDTO. Both
     * overloads return OpcionesSSYCalculosSlnComDTO, so the declared type of the first argument
     * alone decides which one runs.
     */
    public OpcionesSSYCalculosSlnComDTO obtenerOpcionesAportesSSslnCom(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Obtiene las opciones de días aportando e IBC para los diferentes subsistemas.
     * @param planillaCotizanteSlnCom Información básica del cotizante.
     * @param planillaAportante Colección de planillas definicion para totales.
     * @return
     * @throws ApplicationException
     */
    public OpcionesSSYCalculosSlnComDTO obtenerOpcionesAportesSSslnCom(PlanillaCotizanteSlnComDTO planillaCotizanteSlnCom, PlanillaAportanteDTO planillaAportante)
                                                                       throws ApplicationException;

    /**
     * Objetivo: Valida el registro completo del cotizante con base en la información
     * consolidada de las planillas tipo X-J.
     * @param planillaCotizante Objeto con la información de la colección de planillas consolidadas.
     * @param planillaAportante Colección de planillas definicion para totales.
     * @return colección con los aportes a insertar o actualizar.
     * @throws ApplicationException Excepción de aplicación.
     */
    public Collection<AporteSubsistemaVO> validarCotizanteCompletoPnllaXJ(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Objetivo: Validar la información básica y novedades del cotizante para planillas tipo X y J.
     * @param planillasCotizante Objeto con la colección de planillas consolidadas.
     * @param planillaAportante Colección de planillas definicion para totales.
     * @throws ApplicationException Excepción de aplicación.
     */
    public void validarAportesSSPnllaXJ(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Objetivo: Validar la vigencia de una administradora para una fecha y modo de administración.
     * @param administradora Información de la administradora a validar.
     * @param planillaCotizante Objeto con la colección de planillas consolidadas.
     * @param planillaAportante Colección de planillas para totales y procesar información complentaria.
     * @return Indica si la administradora esta vigente para la fecha y moDo de administración.
     * @throws ApplicationException Excepción de aplicación.
     */
    public boolean validarVigenciaAdmin(AdministradoraVO administradora, PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Objetivo: Valida el registro completo del cotizante con base en la información
     * consolidada de las planillas tipo F.
     * @param planillaCotizante Objeto con la información de la colección de planillas consolidadas.
     * @param planillaAportante Colección de planillas definicion para totales.
     * @return Registro colección con los aportes a actualizar.
     * @throws ApplicationException Excepción de aplicación Applicacion Exception.
     */
    public Collection<AporteSubsistemaVO> validarCotizanteCompletoPnllaF(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Objetivo: Validar la informacion basica y novedades del cotizante para planillas tipo F.
     * @param planillasCotizante Objeto con la colección de planillas consolidadas.
     * @param planillaAportante Colección de planillas definicion para totales.
     * @throws ApplicationException Excepción de aplicación.
     */
    public void validarAportesSSPnllaF(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Validaciones cotizantes a partir de planilla pagada en Bdua.
     * @param planillasCotizante
     * @param planillaAportante
     */
    public void validarCotizanteApartirDePlanillaPagadaBdua(PlanillaCotizanteDTO planillasCotizante, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Unlike most validations here, it receives the form type directly instead of the employer
     * form. Callers must pass a TipoPlanillaType that matches the contributor records being
     * checked, because nothing in this signature ties the two together.
     */
    public void validarNovedadesCotizanteTipo23(PlanillaCotizanteDTO planillasCotizante,TipoPlanillaType tipoPlanilla) throws ApplicationException;

    /**
     * Obtiene un listado con las tarifas posibles para cada fondo parafiscal dependiendo de los parametros indicados.
     * @param tipoSubsistemaType tipo de sub sistema a validar.
     * @param ibc ibc liquidado.
     * @param fechaPeriodo periodo de la planilla.
     * @return Listado con los valores de las tarifas para el fondo parafiscal seleccionado.
     * @throws ApplicationException Excepción de aplicación.
     */
    public Collection<BigDecimal> consultarTarifasFSP(TipoSubSistemasType tipoSubsistemaType, BigDecimal ibc, Calendar fechaPeriodo) throws ApplicationException;

    /**
     * Obtiene las opciones de calculo de aportes a seguridad social para planillas tipo X-J
     * @param planillaCotizante
     * @param planillaAportanteDTO
     * @return
     * @throws ApplicationException
     */
    public OpcionesSSYCalculosDTO getOpcionesSSYCalculosPnllaJX(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException;


    /**
     * Valida las inconsistencias de IBC del cotizante en memoria
     * @param planillaCotizante
     * @param planillaAportante
     * @param esNovedades
     * @return
     * @throws ApplicationException
     */
    public String validarIBCsSS(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante,boolean esNovedades,Collection<PlanillaCotizanteDTO> registrosResultantes) throws ApplicationException;

    /**
     * Valida las inconsistencias de IBC del cotizante en memoria
     * @param planillaCotizante
     * @param planillaAportante
     * @param esNovedades
     * @return
     * @throws ApplicationException
     */
    public String validarIBCsSLNSS(PlanillaCotizanteSlnComDTO planillaCotizante, PlanillaAportanteDTO planillaAportante,boolean esNovedades) throws ApplicationException;

    /**
     * Obtiene las opciones de diás aportando e IBC para los diferentes subsistemas.
     * @param planillaCotizante registro con las planillas del cotizante a procesar.
     * @param planillaAportante Colección de planillas definicion para totales.
     * @return
     * @throws ApplicationException
     */
    public Map<TipoSubSistemasType, OpcionesAportesDTO> obtenerOpcionesSubsistemasSS(PlanillaCotizanteDTO planillaCotizante, PlanillaAportanteDTO planillaAportante)
                                                                                     throws ApplicationException;

    /**
     * Pure numeric signature: a form IBC, the form's day count, and the novelty's day count,
     * returning a BigDecimal. The two Integer parameters are boxed, so null and zero are both
     * possible inputs. A zero day count is the case a caller should guard against before relying
     * on the result.
     */
    public BigDecimal calcularIbcNovedad(BigDecimal ibcPlanilla, Integer diasPlanillaAportante, Integer diasNovedad) throws ApplicationException;

    /**
     * Valida los cotizantes con múltiples registros.
     * @param planillaAportante
     * @param registrosCztesMulplesRegistrosBdua
     * @return
     * @throws ApplicationException
     */
    public String validarCztesMultiplesRegistros(PlanillaAportanteDTO planillaAportante, Collection<PlanillaCotizanteDTO> registrosCztesMulplesRegistrosBdua) throws ApplicationException;

    /**
     * Overload of consultarTarifasFSP without an IBC argument. The rate lookup depends only on the
     * subsystem and the reference date, while the other overload also receives the settled IBC.
     * Pick the overload deliberately, because an IBC-dependent rate cannot be obtained through
     * this one.
     */
    public Collection<BigDecimal> consultarTarifasFSP(TipoSubSistemasType subSistemasType, Calendar fechaReferencia) throws ApplicationException;

}
