/*
 * Implements the service behind asynchronous payroll storage over the connection inherited from
 * CommonMngr, creating a new DAO, stored-procedure or ROE object on each call. Requests move
 * between PENDIENTE, EN_PROCESO and PROCESADO. At startup, EN_PROCESO requests are reset to
 * PENDIENTE and AlmacenamientoMasivoListener is scheduled. The methods the listener reaches count
 * EN_PROCESO requests, read PENDIENTE ones and mark them EN_PROCESO, and each work ends here by
 * storing the contributors and setting PROCESADO. Timer and work managers are found by JNDI names
 * under java:comp/env, and naming or scheduling failures surface as SystemException.
 */
package com.welvenex.arc.biz.mngr;

import com.welvenex.arc.biz.AlmacenamientoAsincronoPlanillasSvc;
import com.welvenex.arc.biz.dao.OracleSolicAlmacenamientoDAO;
import com.welvenex.arc.biz.listener.AlmacenamientoMasivoListener;
import com.welvenex.arc.biz.listener.AlmacenamientoMasivoWork;
import com.welvenex.arc.biz.model.SolicAlmacenamientoVO;
import com.welvenex.arc.biz.stp.OracleAlmacenamientoArchivosInsertarPlanillaSTP;
import com.welvenex.arc.biz.type.EstadoSolicitudAlmacenamientoType;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.dao.OraclePlanillaDAO;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.roe.OraclePlanillaROE;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import commonj.timers.TimerManager;
import commonj.work.WorkException;
import commonj.work.WorkManager;

import java.sql.Connection;
import java.util.Collection;
import java.util.Date;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class AlmacenamientoAsincronoPlanillasMngr extends CommonMngr implements
		AlmacenamientoAsincronoPlanillasSvc {

	public AlmacenamientoAsincronoPlanillasMngr(Connection connection) {
		super(connection);
	}

	/* (non-Javadoc)
	 * @see com.welvenex.arc.biz.AlmacenamientoAsincronoPlanillasSvc#contarPlanillasEnProcesoAlmacenamiento()
	 */
	public int contarPlanillasEnProcesoAlmacenamiento()
			throws ApplicationException {
		OracleSolicAlmacenamientoDAO solicAlmacenamientoDao = new OracleSolicAlmacenamientoDAO(super.getConnection());
		SolicAlmacenamientoVO solicAlmVo = new SolicAlmacenamientoVO();
		// Only the estado field of the probe VO is set, so the count is by state alone. This is
		// the number of occupied slots the listener subtracts from its configured thread count.
		solicAlmVo.setEstado(EstadoSolicitudAlmacenamientoType.EN_PROCESO.getIdEstado());
		return solicAlmacenamientoDao.countByEstado(solicAlmVo);
	}
	
	/* (non-Javadoc)
	 * @see com.welvenex.arc.biz.AlmacenamientoAsincronoPlanillasSvc#consultarSolicitudesAlmacenamientoPendientes(int)
	 */
	public Collection<SolicAlmacenamientoVO> consultarSolicitudesAlmacenamientoPendientes(int cantidadRegs) throws ApplicationException {
		SolicAlmacenamientoVO solicAlmVo = new SolicAlmacenamientoVO();
		OracleSolicAlmacenamientoDAO solicAlmacDao = new OracleSolicAlmacenamientoDAO(super.getConnection());
		solicAlmVo.setEstado(EstadoSolicitudAlmacenamientoType.PENDIENTE.getIdEstado());
		// cantidadRegs is the free-slot count computed by the listener, passed straight through to
		// the query for PENDIENTE requests.
		return solicAlmacDao.findByEstado(solicAlmVo, cantidadRegs);
	}
	
	/* (non-Javadoc)
	 * @see com.welvenex.arc.biz.AlmacenamientoAsincronoPlanillasSvc#actualizarEstadoEnProceso(java.util.Collection)
	 */
	public void actualizarEstadoEnProceso(Collection<SolicAlmacenamientoVO> solicitudes) throws ApplicationException {
		OracleSolicAlmacenamientoDAO solicAlmacDao = new OracleSolicAlmacenamientoDAO(super.getConnection());
		// Every request in the collection gets the same EN_PROCESO state in a single DAO call.
		solicAlmacDao.updateEstadosByPK(solicitudes, EstadoSolicitudAlmacenamientoType.EN_PROCESO.getIdEstado());
	}

	/* (non-Javadoc)
	 * @see com.welvenex.arc.biz.AlmacenamientoAsincronoPlanillasSvc#actualizarEstadoSolicAlmacenamiento(com.welvenex.arc.biz.model.SolicAlmacenamientoVO)
	 */
	public void actualizarEstadoSolicAlmacenamiento(SolicAlmacenamientoVO solicAlmacenamiento) throws ApplicationException {
		OracleSolicAlmacenamientoDAO solicAlmacDao = new OracleSolicAlmacenamientoDAO(super.getConnection());
		solicAlmacDao.updateEstadoByPK(solicAlmacenamiento);
	}
	
	/* (non-Javadoc)
	 * @see com.welvenex.arc.biz.AlmacenamientoAsincronoPlanillasSvc#actualizarSolicitudesEnProcesoAPendientes()
	 */
	public void actualizarSolicitudesEnProcesoAPendientes() throws ApplicationException {
		OracleSolicAlmacenamientoDAO dao = new OracleSolicAlmacenamientoDAO(getConnection());
		// Moves every EN_PROCESO request back to PENDIENTE in one update. Because this runs at
		// startup, requests left in process by an earlier run go back to the queue and are picked
		// up again.
		dao.updateEstadoByEstado(EstadoSolicitudAlmacenamientoType.EN_PROCESO.getIdEstado(),EstadoSolicitudAlmacenamientoType.PENDIENTE.getIdEstado());
	}
	
	/* (non-Javadoc)
	 * @see com.welvenex.arc.biz.AlmacenamientoAsincronoPlanillasSvc#insertarSolicitudAlmacenamiento(com.welvenex.arc.biz.model.SolicAlmacenamientoVO)
	 */
	public void insertarSolicitudAlmacenamiento(SolicAlmacenamientoVO solAlmVo) throws ApplicationException {
		OracleSolicAlmacenamientoDAO dao = new OracleSolicAlmacenamientoDAO(getConnection());
		dao.insertar(solAlmVo);
	}
	
	/* (non-Javadoc)
	 * @see com.welvenex.arc.biz.AlmacenamientoAsincronoPlanillasSvc#almacenarCotizantesPlanillaParaSolicitud(com.welvenex.arc.biz.model.SolicAlmacenamientoVO)
	 */
	public void almacenarCotizantesPlanillaParaSolicitud(SolicAlmacenamientoVO solicitud) throws ApplicationException {
		OracleAlmacenamientoArchivosInsertarPlanillaSTP almacenamientoPlanillaStp = new OracleAlmacenamientoArchivosInsertarPlanillaSTP(getConnection());
		// The stored procedure runs first, and the state updates below only run if it returns
		// without throwing, so a failed store never reaches PROCESADO.
		almacenamientoPlanillaStp.almacenarCotizantesPlanillaDefinitivas(solicitud.getIdTmpPlanilla(), solicitud.getIdSoiPlanilla(), solicitud.getUsuarioCreacion(), solicitud.getIpCreacion());
		
		OracleSolicAlmacenamientoDAO dao = new OracleSolicAlmacenamientoDAO(getConnection());
		solicitud.setEstado(EstadoSolicitudAlmacenamientoType.PROCESADO.getIdEstado());
		dao.updateEstadoByPK(solicitud);
		
		OraclePlanillaROE roe = new OraclePlanillaROE(getConnection());
		PlanillaVO planilla = new PlanillaVO();
		planilla.setIdSoiPlanilla(solicitud.getIdSoiPlanilla());
		// Flags the payroll as fully saved, keyed only by idSoiPlanilla.
		planilla.setGuardadaCompletamente(Integer.valueOf(1));
		roe.actualizarEstadoAlmacenamientoPlanilla(planilla);
		
		// Si la planilla ya esta pagada, enviar a procesos pospago
		OraclePlanillaDAO planillaDao = new OraclePlanillaDAO(super.getConnection());
		// The payroll is reread after the flag update so that its current state decides the
		// post-payment step. Only a payroll in PAGADA state is registered for post-payment
		// processes.
		planilla = planillaDao.findByPk(planilla);
		if(planilla.getIdEstado().equals(EstadoPlanillaType.PAGADA.getIdEstadoPlanilla())){
			almacenamientoPlanillaStp.registrarProcesosPospago(solicitud.getIdSoiPlanilla());
		}
	}
	
	/* (non-Javadoc)
	 * @see com.welvenex.arc.biz.AlmacenamientoAsincronoPlanillasSvc#iniciarListenerAlmacenamientoAsincrono()
	 */
	public void iniciarListenerAlmacenamientoAsincrono() throws ApplicationException {
		// Stale requests must be reset before scheduling; otherwise the first tick would count
		// them as occupied slots with no work running for them.
		actualizarSolicitudesEnProcesoAPendientes();
		try{
			InitialContext ic = new InitialContext();
			TimerManager tm = (TimerManager)ic.lookup("java:comp/env/tm/AlmacenamientoMasivoPlanillasTimerManager");
			// Ejecucion cada 2 minutos
			tm.schedule(new AlmacenamientoMasivoListener(), new Date(), 2*60*1000);
		}catch(NamingException ne){
			ne.printStackTrace();
			// The NamingException is wrapped in a SystemException, which this method throws
			// without declaring it.
			throw new SystemException("Excepcion inicializando el listener de almacenamiento asincrono de cotizantes", ne);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.welvenex.arc.biz.AlmacenamientoAsincronoPlanillasSvc#iniciarWorkAlmacenamientoAsincrono(com.welvenex.arc.biz.model.SolicAlmacenamientoVO)
	 */
	public void iniciarWorkAlmacenamientoAsincrono(SolicAlmacenamientoVO solicitudAlmacenamiento) throws ApplicationException {
		WorkManager workMngr = getWorkManager();
		// One new work is created per request, and the manager is looked up again on every call
		// rather than cached.
		AlmacenamientoMasivoWork work = new AlmacenamientoMasivoWork(solicitudAlmacenamiento);
		try {
			workMngr.schedule(work);
		} catch (IllegalArgumentException e) {
			// Both scheduling failures are rethrown as the same SystemException, so callers see
			// one error type.
			throw new SystemException("Error iniciando el hilo (work) de almacenamiento masivo: ",e);
		} catch (WorkException e) {
			throw new SystemException("Error iniciando el hilo (work) de almacenamiento masivo: ",e);
		}
	}
	
	private WorkManager getWorkManager(){
		try{
			InitialContext ic = new InitialContext();
			// A missing JNDI binding raises a SystemException, which propagates out of
			// iniciarWorkAlmacenamientoAsincrono unwrapped.
			WorkManager workManager = (WorkManager)ic.lookup("java:comp/env/wm/AlmacenamientoMasivoPlanillasWorkManager");
			return workManager;
		}catch(NamingException e){
			throw new SystemException("No se puede localizar el recurso WorkManager 'AlmacenamientoMasivoPlanillasWorkManager' ",e);
		}
	}
}
