// Stand-in: commonj WorkManager del servidor de aplicaciones, sobre un ExecutorService (hilos
// demonio). schedule(Work) ejecuta Work.run() en otro hilo y devuelve su WorkItem.
package standin.commonj;

import commonj.work.Work;
import commonj.work.WorkEvent;
import commonj.work.WorkItem;
import commonj.work.WorkManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.log4j.Logger;

public class WorkManagerStandIn implements WorkManager {

	private static final Logger logger = Logger.getLogger(WorkManagerStandIn.class.getName());

	private final String nombre;
	private final ExecutorService ejecutor;

	public WorkManagerStandIn(String nombre) {
		this.nombre = nombre;
		this.ejecutor = Executors.newCachedThreadPool(new HilosDemonio(nombre));
	}

	public WorkItem schedule(final Work work) {
		Future<?> futuro = ejecutor.submit(new Runnable() {
			public void run() {
				try {
					work.run();
				} catch (Throwable t) {
					logger.error("Error en el Work " + work.getClass().getName() + " del WorkManager " + nombre, t);
				}
			}
		});
		return new WorkItemStandIn(work, futuro);
	}

	private static class WorkItemStandIn implements WorkItem {

		private final Work work;
		private final Future<?> futuro;

		WorkItemStandIn(Work work, Future<?> futuro) {
			this.work = work;
			this.futuro = futuro;
		}

		public Work getResult() {
			return work;
		}

		public int getStatus() {
			// Never reports WORK_STARTED or WORK_REJECTED, unlike CommonJ, so a Work that is
			// running still reads as accepted.
			return futuro.isDone() ? WorkEvent.WORK_COMPLETED : WorkEvent.WORK_ACCEPTED;
		}

		/**
		 * Every item compares equal to any other.
		 */
		public int compareTo(Object o) {
			return 0;
		}
	}
}
