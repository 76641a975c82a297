// Stand-in: commonj TimerManager del servidor de aplicaciones, sobre un ScheduledExecutorService
// (hilos demonio). schedule(listener, fecha) una vez; schedule(listener, fecha|retardo, periodo)
// con retardo fijo entre ejecuciones; scheduleAtFixedRate con tasa fija.
package standin.commonj;

import commonj.timers.Timer;
import commonj.timers.TimerListener;
import commonj.timers.TimerManager;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

public class TimerManagerStandIn implements TimerManager {

	private static final Logger logger = Logger.getLogger(TimerManagerStandIn.class.getName());

	private final String nombre;
	private final ScheduledExecutorService ejecutor;
	private final List<Timer> timers = new CopyOnWriteArrayList<Timer>();

	public TimerManagerStandIn(String nombre) {
		this.nombre = nombre;
		this.ejecutor = Executors.newScheduledThreadPool(1, new HilosDemonio(nombre));
	}

	public Timer schedule(TimerListener listener, long delay) {
		return programar(listener, delay, 0, false);
	}

	public Timer schedule(TimerListener listener, Date firstTime) {
		return programar(listener, retardoHasta(firstTime), 0, false);
	}

	public Timer schedule(TimerListener listener, long delay, long period) {
		return programar(listener, delay, period, false);
	}

	public Timer schedule(TimerListener listener, Date firstTime, long period) {
		return programar(listener, retardoHasta(firstTime), period, false);
	}

	public Timer scheduleAtFixedRate(TimerListener listener, long delay, long period) {
		return programar(listener, delay, period, true);
	}

	public Timer scheduleAtFixedRate(TimerListener listener, Date firstTime, long period) {
		return programar(listener, retardoHasta(firstTime), period, true);
	}

	/**
	 * Unlike the CommonJ TimerManager, stop() interrupts listeners that are running and never
	 * calls timerStop on a StopTimerListener.
	 */
	public void stop() {
		ejecutor.shutdownNow();
	}

	public boolean isStopped() {
		return ejecutor.isTerminated();
	}

	public boolean isStopping() {
		return ejecutor.isShutdown() && !ejecutor.isTerminated();
	}

	public boolean waitForStop(long timeout) throws InterruptedException {
		return ejecutor.awaitTermination(timeout, TimeUnit.MILLISECONDS);
	}

	/**
	 * Suspension is not supported, unlike CommonJ, where suspend() pauses the timers; isSuspended
	 * and isSuspending therefore always give false.
	 */
	public void suspend() {
		throw new UnsupportedOperationException("suspend");
	}

	public void resume() {
		throw new UnsupportedOperationException("resume");
	}

	public boolean isSuspended() {
		return false;
	}

	public boolean isSuspending() {
		return false;
	}

	public boolean waitForSuspend(long timeout) {
		throw new UnsupportedOperationException("waitForSuspend");
	}

	/** Los timers programados en este manager. */
	public List<Timer> getTimers() {
		return timers;
	}

	private static long retardoHasta(Date fecha) {
		return Math.max(0, fecha.getTime() - System.currentTimeMillis());
	}

	private Timer programar(TimerListener listener, long retardo, long periodo, boolean tasaFija) {
		TimerStandIn timer = new TimerStandIn(listener, periodo, System.currentTimeMillis() + retardo);
		ScheduledFuture<?> futuro;
		if (periodo == 0) {
			futuro = ejecutor.schedule(timer, retardo, TimeUnit.MILLISECONDS);
		} else if (tasaFija) {
			futuro = ejecutor.scheduleAtFixedRate(timer, retardo, periodo, TimeUnit.MILLISECONDS);
		} else {
			futuro = ejecutor.scheduleWithFixedDelay(timer, retardo, periodo, TimeUnit.MILLISECONDS);
		}
		timer.futuro = futuro;
		timers.add(timer);
		return timer;
	}

	/** Un timer programado; una excepcion del listener se registra y no detiene las siguientes ejecuciones. */
	private class TimerStandIn implements Timer, Runnable {

		private final TimerListener listener;
		private final long periodo;
		private volatile long proximaEjecucion;
		private volatile ScheduledFuture<?> futuro;

		TimerStandIn(TimerListener listener, long periodo, long primeraEjecucion) {
			this.listener = listener;
			this.periodo = periodo;
			this.proximaEjecucion = primeraEjecucion;
		}

		public void run() {
			try {
				listener.timerExpired(this);
			} catch (Throwable t) {
				logger.error("Error en el TimerListener " + listener.getClass().getName() + " del TimerManager " + nombre, t);
			}
			// After every run the next time becomes now plus the period, also for one-shot and
			// fixed-rate timers, so it can differ from when the executor really runs next.
			proximaEjecucion = System.currentTimeMillis() + periodo;
		}

		/**
		 * Unlike CommonJ, cancelling never calls timerCancel on a CancelTimerListener.
		 */
		public boolean cancel() {
			return futuro.cancel(false);
		}

		public long getPeriod() {
			return periodo;
		}

		public long getScheduledExecutionTime() {
			return proximaEjecucion;
		}

		public TimerListener getTimerListener() {
			return listener;
		}
	}
}
