// Stand-in: hilos del servidor de aplicaciones para los TimerManager/WorkManager commonj.
package standin.commonj;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class HilosDemonio implements ThreadFactory {

	private final String prefijo;
	private final AtomicInteger contador = new AtomicInteger();

	HilosDemonio(String prefijo) {
		this.prefijo = prefijo;
	}

	public Thread newThread(Runnable r) {
		Thread hilo = new Thread(r, prefijo + "-" + contador.incrementAndGet());
		hilo.setDaemon(true);
		return hilo;
	}
}
