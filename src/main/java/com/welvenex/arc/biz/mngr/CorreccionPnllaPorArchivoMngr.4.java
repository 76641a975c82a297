package com.welvenex.arc.biz.mngr;

import com.welvenex.arc.biz.AdminProcesarCargaArchivosSvc;
import com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc;
import com.welvenex.arc.biz.dao.OracleCorrectorDAO;
import com.welvenex.arc.biz.model.CorrectorVO;
import com.welvenex.arc.biz.r1747.mngr.LiquidacionPlanillaXArchivoEvolMngr;
import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT06;
import com.welvenex.arc.biz.r1747.type.EstadoProcesoCorrectorType;
import com.welvenex.arc.biz.r1747.util.ManejoCamposCorrArchivo1747;
import com.welvenex.arc.biz.roe.OracleTmpCorrErrorFase1ROE;
import com.welvenex.arc.biz.roe.OracleTmpCorrRegistroTp2ROE;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.arc.biz.transfer.ResultadoValidacionRegistro2DTO;
import com.raltetix.common.jee.jms.JMSConnectionFactory;
import com.raltetix.common.jee.jms.JMSQueueConnection;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

import org.apache.log4j.Logger;

public class CorreccionPnllaPorArchivoMngr extends CommonMngr implements CorreccionPnllaPorArchivoSvc{

	private static final Logger logger = Logger.getLogger(CorreccionPnllaPorArchivoMngr.class.getName());

	
	@Override
	public String aplanarRegistroTp6(PlanillaRegT06 planillaRegT06) throws ApplicationException{
		
		StringBuffer registroTp6Aplanado = new StringBuffer();
		CampoLeido1747 campoLeido1747 = null;
		
		// Start and end positions are both inclusive, so the width is posFin + 1 - posIni. For
		// example, a field at positions 3 to 8 gets a width of 6, and a one-character field at 1
		// to 1 gets a width of 1.
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getTipoRegistro().getValorCrudo(), planillaRegT06.getTipoRegistro().getPosFin()+1 - planillaRegT06.getTipoRegistro().getPosIni(), planillaRegT06.getTipoRegistro().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getSecuencia2().getValorCrudo(), planillaRegT06.getSecuencia2().getPosFin()+1 - planillaRegT06.getSecuencia2().getPosIni(), planillaRegT06.getSecuencia2().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getCodARP3().getValorCrudo(), planillaRegT06.getCodARP3().getPosFin()+1 - planillaRegT06.getCodARP3().getPosIni(), planillaRegT06.getCodARP3().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getNoNITARP4().getValorCrudo(), planillaRegT06.getNoNITARP4().getPosFin()+1 - planillaRegT06.getNoNITARP4().getPosIni(), planillaRegT06.getNoNITARP4().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getDigVerARP5().getValorCrudo(), planillaRegT06.getDigVerARP5().getPosFin()+1 - planillaRegT06.getDigVerARP5().getPosIni(), planillaRegT06.getDigVerARP5().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getValorTotalCotizacion6().getValorCrudo(), planillaRegT06.getValorTotalCotizacion6().getPosFin()+1 - planillaRegT06.getValorTotalCotizacion6().getPosIni(), planillaRegT06.getValorTotalCotizacion6().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getNoAutIncapacidad7().getValorCrudo(), planillaRegT06.getNoAutIncapacidad7().getPosFin()+1 - planillaRegT06.getNoAutIncapacidad7().getPosIni(), planillaRegT06.getNoAutIncapacidad7().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getValorTotalIncapacidad8().getValorCrudo(), planillaRegT06.getValorTotalIncapacidad8().getPosFin()+1 - planillaRegT06.getValorTotalIncapacidad8().getPosIni(), planillaRegT06.getValorTotalIncapacidad8().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getValorAportesPagadosOtrosSub9().getValorCrudo(), planillaRegT06.getValorAportesPagadosOtrosSub9().getPosFin()+1 - planillaRegT06.getValorAportesPagadosOtrosSub9().getPosIni(), planillaRegT06.getValorAportesPagadosOtrosSub9().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getValorNetoCotizacion10().getValorCrudo(), planillaRegT06.getValorNetoCotizacion10().getPosFin()+1 - planillaRegT06.getValorNetoCotizacion10().getPosIni(), planillaRegT06.getValorNetoCotizacion10().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getNoDiasMora11().getValorCrudo(), planillaRegT06.getNoDiasMora11().getPosFin()+1 - planillaRegT06.getNoDiasMora11().getPosIni(), planillaRegT06.getNoDiasMora11().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getValorInteresesMoraCot12().getValorCrudo(), planillaRegT06.getValorInteresesMoraCot12().getPosFin()+1 - planillaRegT06.getValorInteresesMoraCot12().getPosIni(), planillaRegT06.getValorInteresesMoraCot12().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getSubTotalApCotizacion13().getValorCrudo(), planillaRegT06.getSubTotalApCotizacion13().getPosFin()+1 - planillaRegT06.getSubTotalApCotizacion13().getPosIni(), planillaRegT06.getSubTotalApCotizacion13().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getNoFormularioUnico14().getValorCrudo(), planillaRegT06.getNoFormularioUnico14().getPosFin()+1 - planillaRegT06.getNoFormularioUnico14().getPosIni(), planillaRegT06.getNoFormularioUnico14().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getValorSaldoFavorPeriodoAnt15().getValorCrudo(), planillaRegT06.getValorSaldoFavorPeriodoAnt15().getPosFin()+1 - planillaRegT06.getValorSaldoFavorPeriodoAnt15().getPosIni(), planillaRegT06.getValorSaldoFavorPeriodoAnt15().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getTotalAPagarAdm16().getValorCrudo(), planillaRegT06.getTotalAPagarAdm16().getPosFin()+1 - planillaRegT06.getTotalAPagarAdm16().getPosIni(), planillaRegT06.getTotalAPagarAdm16().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getFondoARP17().getValorCrudo(), planillaRegT06.getFondoARP17().getPosFin()+1 - planillaRegT06.getFondoARP17().getPosIni(), planillaRegT06.getFondoARP17().getTipoDato() ) );
		// The argument passed to getTotalAfiliadosAdm18 is always null here, because
		// campoLeido1747 is never assigned. The getter is called four times, once for each value
		// the padding needs.
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getTotalAfiliadosAdm18(campoLeido1747).getValorCrudo(), planillaRegT06.getTotalAfiliadosAdm18(campoLeido1747).getPosFin()+1 - planillaRegT06.getTotalAfiliadosAdm18(campoLeido1747).getPosIni(), planillaRegT06.getTotalAfiliadosAdm18(campoLeido1747).getTipoDato() ) );
		
		return registroTp6Aplanado.toString();
		
	}
	

	
	@Override
	public void aceptarCorreccionesAutomaticas(ArchivoNotificacionDTO archivoNotificacionDTO) throws ApplicationException {

		// The database steps all run before the message is built. If any of them throws, nothing
		// is sent to the queue.
		OracleTmpCorrRegistroTp2ROE oracleTmpCorrRegistroTp2ROE = new OracleTmpCorrRegistroTp2ROE(this.getConnection());
		oracleTmpCorrRegistroTp2ROE.actualizarRegistrosCorregidos(archivoNotificacionDTO.getIdTmpCorrector());
		oracleTmpCorrRegistroTp2ROE.limpiarCorreccionesTemporales(archivoNotificacionDTO.getIdTmpCorrector());

		// Phase 1 and phase 2 errors for the corrector are both deleted, so stale errors do not
		// carry into the next validation run.
		OracleTmpCorrErrorFase1ROE oracleTmpCorrErrorFase1ROE = new OracleTmpCorrErrorFase1ROE(this.getConnection());
		oracleTmpCorrErrorFase1ROE.eliminarErroresFase1PorIdCorrector(archivoNotificacionDTO.getIdTmpCorrector());
		this.eliminarErroresFase2(archivoNotificacionDTO.getIdTmpCorrector());

		// This flag must be set before crearObjDelMensaje runs, because that method copies it. It
		// only reaches the message when isPlanillaCorrector is true.
		archivoNotificacionDTO.setAceptoAutocorreccion(true);

		OracleCorrectorDAO oracleCorrectorDAO = new OracleCorrectorDAO(this.getConnection());
		CorrectorVO correctorVO = new CorrectorVO();
		correctorVO.setIdTmpCorrector(archivoNotificacionDTO.getIdTmpCorrector());
		// The stored state is reset to INICIADO before the message is sent.
		correctorVO.setEstadoProceso(EstadoProcesoCorrectorType.INICIADO.getIdEstadoProcesoCorreccion());
		oracleCorrectorDAO.updateActualizarEstadoByPk(correctorVO);

		//Enviar el mensaje al gestor.
		ArchivoEnProcesoDTO archivoEnProcesoDTO;
		JMSQueueConnection jmsconnectionCorrector = null;

		// Mandar el mensaje
		archivoEnProcesoDTO = crearObjDelMensaje(archivoNotificacionDTO);

		if(archivoNotificacionDTO.getIdTmpCorrector() == null){
			logger.debug(" trazaaa id corrector nulo");
		}else{
			logger.debug(" trazaaa id corrector " + archivoNotificacionDTO.getIdTmpCorrector());
		}

		// Only a JMSException becomes a SystemException for the caller. Any other Throwable raised
		// while connecting or sending is logged, and the method then returns normally.
		try{
			//Obtenemos la conexión del contenedor para mandar el mensaje de cola hacia el corrector
			jmsconnectionCorrector = JMSConnectionFactory.getQueueConnection(AdminProcesarCargaArchivosSvc.class.getName() + "Corrector" + "Queue");
			// The DTO goes inside an ObjectMessage, so it has to be serializable.
			ObjectMessage msgCorrector = jmsconnectionCorrector.getQueueSession().createObjectMessage(archivoEnProcesoDTO);
			jmsconnectionCorrector.getQueueSender().send(msgCorrector);

		}catch(JMSException jmse){
			throw new SystemException("Error al intentar crear el mensaje :",jmse);
		}catch(Throwable th){
			logger.error("Se produjo una excepcion en el metodo CorreccionPnllaPorArchivoMngr.aceptarCorreccionesAutomaticas ", th);
		}finally{
			// The connection is closed whether or not the send worked. An error while closing is
			// only logged, so it never replaces the exception from the send.
			if(jmsconnectionCorrector != null){
				try{
					jmsconnectionCorrector.close();
				}catch(Exception se){
					logger.warn("Error cerrando conexión de mensajería: ", se);
				}
			}
		}

	}

	/**
	 * Copies the fields of the notification DTO into the DTO that travels in the queue message.
	 */
	private ArchivoEnProcesoDTO crearObjDelMensaje(ArchivoNotificacionDTO archivoNotificacionDTO){
		ArchivoEnProcesoDTO archivoEnProcesoDTO = new ArchivoEnProcesoDTO();
		archivoEnProcesoDTO.setIdSegUsuario(archivoNotificacionDTO.getIdSegUsuario());
		archivoEnProcesoDTO.setPathArchivo(archivoNotificacionDTO.getPathArchivo());
		archivoEnProcesoDTO.setEstadoProcesosArchivoPlanoType(archivoNotificacionDTO.getEstadoProcesosArchivoPlanoType());
		archivoEnProcesoDTO.setIdSoiPlanilla(archivoNotificacionDTO.getIdSoiPlanilla());
		archivoEnProcesoDTO.setNotificacionDeArchivoEnProcesoType(archivoNotificacionDTO.getNotificacionDeArchivoEnProcesoType());
		// The source getter is the per-screen employee count. It fills the total employees field
		// of the planilla.
		archivoEnProcesoDTO.setNumeroTotalDeEmpleadosEnPlanilla(archivoNotificacionDTO.getNumeroTotalDeEmpleadosPorPantalla());
		archivoEnProcesoDTO.setIdArchivoEnProceso(archivoNotificacionDTO.getIdArchivoEnProceso());
		archivoEnProcesoDTO.setNombreArchivo(archivoNotificacionDTO.getNombreArchivo());
		archivoEnProcesoDTO.setIdAportante(archivoNotificacionDTO.getIdAportante());
		archivoEnProcesoDTO.setIdNumeroDePlanilla(archivoNotificacionDTO.getIdNumeroDePlanilla());
		archivoEnProcesoDTO.setNombreAportante(archivoNotificacionDTO.getNombreAportante());
		archivoEnProcesoDTO.setCodTpDocAportante(archivoNotificacionDTO.getCodTpDocAportante());
		archivoEnProcesoDTO.setNroDocAportante(archivoNotificacionDTO.getNroDocAportante());
		archivoEnProcesoDTO.setPeriodoSalud(archivoNotificacionDTO.getPeriodoSalud());
		archivoEnProcesoDTO.setPeriodoNoSalud(archivoNotificacionDTO.getPeriodoNoSalud());
		archivoEnProcesoDTO.setCodTipoPlanilla(archivoNotificacionDTO.getCodTipoPlanilla());
		archivoEnProcesoDTO.setUsuarioAceptaPlanillaMNPagadaPorEsteOperador(archivoNotificacionDTO.getUsuarioAceptaPlanillaMNPagadaPorEsteOperador());
		archivoEnProcesoDTO.setUsuarioAceptaRetroactivoPlanillaPublica(archivoNotificacionDTO.getUsuarioAceptaRetroactivoPlanillaPublica());
		archivoEnProcesoDTO.setIdSoiTpPlanillaAsociada(archivoNotificacionDTO.getIdSoiTpPlanillaAsociada());
		archivoEnProcesoDTO.setEnProcesoDeReValidacion(archivoNotificacionDTO.isEnProcesoDeReValidacion());
		archivoEnProcesoDTO.setInformacionPlanillaMNCorregida(archivoNotificacionDTO.getInformacionPlanillaMNCorregida());
		archivoEnProcesoDTO.setNumeroPlanillaAsociada(archivoNotificacionDTO.getNumeroPlanillaAsociada());
		archivoEnProcesoDTO.setFechaPlanillaAsociada(archivoNotificacionDTO.getFechaPlanillaAsociada());
		archivoEnProcesoDTO.setTipoFormaPresentacionType(archivoNotificacionDTO.getTipoFormaPresentacionType());
		archivoEnProcesoDTO.setCodigoSucursal(archivoNotificacionDTO.getCodigoSucursal());
		archivoEnProcesoDTO.setModificarPlanillaReferida(archivoNotificacionDTO.getModificarPlanillaReferida());
		archivoEnProcesoDTO.setAceptaRenunciaLey1233(archivoNotificacionDTO.getAceptaRenunciaLey1233());
		// A null value for the Pymes discount is sent as false, so the message never carries null
		// for that flag.
		if (archivoNotificacionDTO.isUsuarioAceptaDescuentoPymes() != null) {
			archivoEnProcesoDTO.setUsuarioAceptaDescuentoPymes(archivoNotificacionDTO.isUsuarioAceptaDescuentoPymes());
		} else {
			archivoEnProcesoDTO.setUsuarioAceptaDescuentoPymes(false);
		}
		archivoEnProcesoDTO.setAportanteLey1429(archivoNotificacionDTO.isAportanteLey1429());
		archivoEnProcesoDTO.setAportanteLey1607(archivoNotificacionDTO.isAportanteLey1607());
		archivoEnProcesoDTO.setAplicaValidacionPlanillaPrevia(archivoNotificacionDTO.isAplicaValidacionPlanillaPrevia());

		//correctores
		if(archivoNotificacionDTO.isPlanillaCorrector()){
			archivoEnProcesoDTO.setPlanillaCorrector(archivoNotificacionDTO.isPlanillaCorrector());
			archivoEnProcesoDTO.setIdTmpCorrector(archivoNotificacionDTO.getIdTmpCorrector());
			archivoEnProcesoDTO.setUrlArchivosCorrecciones(archivoNotificacionDTO.getUrlArchivosCorrecciones());
			archivoEnProcesoDTO.setAceptoAutocorreccion(archivoNotificacionDTO.isAceptoAutocorreccion());
			archivoEnProcesoDTO.setIncluirAdministradoras(archivoNotificacionDTO.isIncluirAdministradoras());
			archivoEnProcesoDTO.setIncluirNombres(archivoNotificacionDTO.isIncluirNombres());
		}
		
		// The two include flags are copied again here so that they are set for every planilla,
		// corrector or not.
		archivoEnProcesoDTO.setIncluirNombres(archivoNotificacionDTO.isIncluirNombres());
		archivoEnProcesoDTO.setIncluirAdministradoras(archivoNotificacionDTO.isIncluirAdministradoras());
		return archivoEnProcesoDTO;
	}
	
	
	@Override
	public ResultadoValidacionRegistro2DTO validarRegistro2Individual(Long idTmpCorrector, PlanillaRegT02 planillaRegT02, ArchivoNotificacionDTO archivoNotificacionDTO) throws ApplicationException{

		Connection connection = null;

		//Validaciones fase 1 para el aportante individual seleccionado.
		this.validarRegistros2IndividualFase1(planillaRegT02);

		try {

			// This method opens its own connection from ConnectionFactory rather than using
			// this.getConnection(). The finally block closes it after both a normal return and an
			// exception.
			connection = ConnectionFactory.getConnection();
			LiquidacionPlanillaXArchivoEvolMngr liquidacionPlanillaXArchivoCorrectorMngr = new LiquidacionPlanillaXArchivoEvolMngr(connection);
			return liquidacionPlanillaXArchivoCorrectorMngr.validarRegistroIndividualTipo02(idTmpCorrector, planillaRegT02, archivoNotificacionDTO);

		} finally {
			// Cerrar Conexion
			if (connection != null) {
				try {
					connection.close();
				} catch (SQLException se) {
					// A failure while closing is logged as a warning and not rethrown, so the
					// validation result, or the original exception, still reaches the caller.
					logger.warn(se);
				}
			}
		}

	}

}
