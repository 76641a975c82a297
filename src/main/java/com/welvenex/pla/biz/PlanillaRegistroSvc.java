package com.welvenex.pla.biz;

import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.aud.biz.transfer.PlanillaLogDTO;
import com.welvenex.cfg.biz.model.OperadorVO;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.model.PlanillaPagoVO;
import com.welvenex.pla.biz.model.PlanillaUnificadaVO;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.transfer.InformacionPlanillaDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteParaCorreccionDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.transfer.ResponsableDTO;
import com.welvenex.pla.biz.type.FormaElaboracionType;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

public interface PlanillaRegistroSvc {

  /**
   *
   * Este método se encarga de guardar la información básica y cotizantes de una planilla creada por el
   * aportante.
   *
   * @param planilla VO con la información básica de la planilla a ser creada.
   * @param cotizantes Colección con la información básica de los cotizantes.
   * @return Información básica de la planilla recién creada.
   * @throws ApplicationException
   */

  InformacionPlanillaDTO guardarPlanillaAportante(PlanillaAportanteDTO planilla,
          ArrayList<PlanillaCotizanteDTO> cotizantes) throws ApplicationException;

  /**
   *
   * Este método guarda la información de la planilla asistida de aportante.
   *
   * @param planilla Información básica de la planilla que será creada.
   * @param cotizantes Información de los cotizantes.
   * @return Información básica de la planilla recién creada.
   * @throws ApplicationException
   */

  InformacionPlanillaDTO guardarPlanillaAsistidaAportante(PlanillaAportanteDTO planilla, Long varTerceros,Integer rolID,
                                                          ArrayList<PlanillaCotizanteDTO> cotizantes, boolean planillaImportada, boolean isPlAsistidaJuridica)
          throws ApplicationException;

  /**
   *
   * Este método elimina una planilla creada por el supervisor
   *
   * @param planilla VO de conversión de la planilla.
   * @return la planilla eliminada.
   * @throws ApplicationException
   */

  PlanillaAportanteDTO eliminarPlanillaAportante(PlanillaAportanteDTO planilla) throws ApplicationException;

  /**
   *
   * Este método elimina un cotizante de una planilla.
   *
   * @param numeroPlanilla No planilla de la cual se eliminará el cotizante.
   * @param tipoDocumentoCotizante Id del tipo de documento del cotizante.
   * @param numeroIdentificacionCotizante Numero de identificación del cotizante.
   * @throws ApplicationException
   */

  void eliminarCotizantePlanilla(Long numeroPlanilla, String tipoDocumentoCotizante, String numeroIdentificacionCotizante)
          throws ApplicationException;

  /**
   *
   * Este método modifica una planilla cambiando su Estado DUA y su Estado. Los nuevos estados deben
   * determinarse por medio de únicamente de planillas que hayan sido pagadas.
   *
   * @param idPlanilla Id de la planilla que será modificada.
   * @param estado El estado de la planilla, nótese que está limitado a las planillas pagadas.
   * @see com.welvenex.pla.biz.type.EstadoDUAType
   * @see com.welvenex.cfg.biz.type.EstadoPlanillaType
   * @throws ApplicationException
   */

  void actualizarEstadoPlanilla(Long idPlanilla, EstadoPlanillaType estado) throws ApplicationException;

  /**
   *
   * Este método modifica el estado de una planilla, la fecha y el operador que registro el pago que
   * llega por medio de un archivo plano.
   *
   * @param idPlanilla Número de la planilla que será actualizada.
   * @param fechaPagoArchivoPlano Fecha de pago por archivo plano.
   * @param fechaRecaudoArchivoPlano Fecha de recaudo por archivo plano.
   * @param operador Operador que registro el pago.
   * @throws ApplicationException
   */

  void actualizarPlanillaPagada(Long idPlanilla, Calendar fechaPagoArchivoPlano, Calendar fechaRecaudoArchivoPlano,
                                OperadorVO operador) throws ApplicationException;

  /**
   *
   * Este método se encarga de registrar un pago por PSE.
   *
   * @param pago Información del pago por PSE, para mayor información ver los DTO de transferencia de PSE
   * @throws ApplicationException
   */

  void insertarPlanillaPagoPSE(PlanillaPagoVO pago) throws ApplicationException;

  /**
   * Este método permite cambiar el status de una planilla desde el módulo de recaudo y pagos
   *
   * @param planilla
   * @param operadorPago
   * @param referencia
   * @param transaccion
   * @throws ApplicationException
   */

  String actualizarPlanillaPagoOtrosCanales(PlanillaVO planilla, OperadorVO operadorPago, String referencia,
                                            String transaccion) throws ApplicationException;

  /**
   *
   * Actualiza la información de la planilla convertida por la astilla
   *
   * @throws ApplicationException
   */

  PlanillaAportanteParaCorreccionDTO corregirDatosDePlanilla(PlanillaAportanteParaCorreccionDTO planillaConvertidaPorAstilla)
          throws ApplicationException;

  /**
   *
   * Actualiza la información de la planilla pagada por PSE
   *
   * @param pago
   * @throws ApplicationException
   */

  void actualizarPlanillaPagoPSE(PlanillaPagoVO pago) throws ApplicationException;

  /**
   * Stores computed totals for a planilla together with health and professional-risk breakdowns.
   * The two flags change the handling for assisted planillas and for a first edit.
   */
  void actualizarInformacionTotales(PlanillaAportanteDTO planillaEnEdicion, Long idPlanilla, ObligatoriedadTotalesDTO totales,
                                    Collection<ObligatoriedadTotalesSaludDTO> totalesObligatoriedadSalud,
                                    Collection<ObligatoriedadTotalesRiesgosProfesionalesDTO> totalesObligatoriedadRiesgosProfesionales,
                                    boolean isPlanillaAsistida, boolean isFirstEdition) throws ApplicationException;

  /**
   * Actualiza el estado de la planilla y si el estado es de pago crea un registro de pago por otros canales
   * @param idPlanilla
   * @param estado
   * @param referencia generada por el otro canal
   * @param transaccion generada por el otro canal
   * @param responsable datos del responsable de autodeclarar
   * @throws ApplicationException
   */

  void actualizarEstadoPlanillaPagoOtrosCanales(Long idPlanilla, EstadoPlanillaType estado, String referencia,
                                                String transaccion, ResponsableDTO responsable) throws ApplicationException;

  /**
   * Actualiza el total de pago en una planilla con el recalculo de los totales usando la mora a una fecha de
   * pago específica.
   * @param idPlanilla Planilla de la cual se recalcularán los totales.
   * @param fechaPago Fecha para la cual se hizo el recalculo de mora y totales.
   * @param valorPago Valor a pagar por mora (es lo único que cambia al recalcular).
   * @throws ApplicationException
   */
  void actualizarTotalPagoParaFecha(Long idPlanilla, Calendar fechaPago, BigDecimal valorPago) throws ApplicationException;
  /**
   * Counterpart of actualizarTotalPagoParaFecha for assisted planillas, taking the same arguments.
   */
  void actualizarTotalPagoAsistidaParaFecha(Long idPlanilla, Calendar fechaPago, BigDecimal valorPago) throws ApplicationException;

  /**
   * Records an edit trace with the creation channel, registering user, IP and identification; it
   * does not change the planilla itself.
   */
  void registrarTrazabilidadEdicion(PlanillaAportanteDTO planillaRegistrada,
                                    PlanillaTotalesDTO totales, int canalCreacion, long idUsuarioRegistrador,String plataformaIp,
                                    String identificacionRegistrador) throws ApplicationException;

  /**
   * Actualiza el estado de un grupo de planillas
   * @param idPlanillas
   */
  void actualizarEstadoPlanilla(Collection<Long> idPlanillas, EstadoPlanillaType estadoEnProcesoLiquidacion)throws ApplicationException;

  /**
   * The three registrarTrazabilidadDescarga methods log a file download by name, user
   * identification and IP, one per kind of file.
   */
  void registrarTrazabilidadDescargaBDUA(Long idPlanilla, String nombre, String identificacionRegistrador,String plataformaIp) throws ApplicationException;

  void registrarTrazabilidadDescargaAsofondos(Long idPlanilla, String nombre, String identificacionRegistrador,String plataformaIp) throws ApplicationException;

  void registrarTrazabilidadDescargaValidacionPlanilla(Long idPlanilla, String nombre,
          String identificacionRegistrador,String plataformaIp) throws ApplicationException;

  /**
   * Creates a unified planilla from the totals and the ids of the planillas it consolidates, and
   * returns the stored PlanillaUnificadaVO.
   */
  PlanillaUnificadaVO registrarConsolidacionPlanilla(PlanillaTotalesDTO totales, Collection<Long> idPlanillasOBligaciones,
          PlanillaAportanteDTO planilla, FormaElaboracionType forma, String tipoID, String cuentaID,Long id) throws ApplicationException;

  /**
   * Records an electronic payment arriving from another channel, using the planilla log, the
   * transaction id and the calling application's name.
   */
  void registrarPagoElectronicoOtrosCanales(PlanillaLogDTO logPlanilla,long idTransaccion,
          String nombreAplicacion) throws ApplicationException;

  /**
   * Links the planilla with the given aportante under type U.
   */
  void asociarPlanillasAportanteTipoU(Long idPlanilla,AportanteVO aportante) throws ApplicationException;

}
