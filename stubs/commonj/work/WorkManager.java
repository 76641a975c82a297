// Stand-in: commonj.work.WorkManager with schedule(Work) as the CommonJ Timer and Work Manager 1.1
// specification (and the application server) declares it: it throws WorkException. The
// geronimo-commonj_1.1_spec jar leaves that checked exception out, which makes the project's
// `catch (WorkException e)` around schedule(...) fail to compile; this source takes precedence over
// the jar's class. Only the member the project calls.
package commonj.work;

public interface WorkManager {

	WorkItem schedule(Work work) throws WorkException, IllegalArgumentException;
}
