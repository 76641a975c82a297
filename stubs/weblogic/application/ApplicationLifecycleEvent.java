// Stand-in: weblogic.application.ApplicationLifecycleEvent (WebLogic, no disponible). Los listeners
// lo reciben y no usan ningun miembro.
package weblogic.application;

public class ApplicationLifecycleEvent {
}
