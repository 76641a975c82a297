// Stand-in: commonj.work.WorkManager as the CommonJ Timer and Work Manager 1.1 specification (and the
// application server) declares it: schedule throws WorkException. The geronimo-commonj_1.1_spec jar
// leaves that checked exception out, which makes the project's `catch (WorkException e)` around
// schedule(...) fail to compile; this source takes precedence over the jar's class.
package commonj.work;

import java.util.Collection;

public interface WorkManager {

	long IMMEDIATE = 0L;

	long INDEFINITE = Long.MAX_VALUE;

	WorkItem schedule(Work work) throws WorkException, IllegalArgumentException;

	WorkItem schedule(Work work, WorkListener workListener) throws WorkException, IllegalArgumentException;

	boolean waitForAll(Collection workItems, long timeoutMillis) throws InterruptedException, IllegalArgumentException;

	Collection waitForAny(Collection workItems, long timeoutMillis) throws InterruptedException, IllegalArgumentException;
}
