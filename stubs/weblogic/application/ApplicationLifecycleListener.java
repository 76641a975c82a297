// Stand-in: weblogic.application.ApplicationLifecycleListener (WebLogic, no disponible). Solo el
// callback postStart que usan los listeners de arranque; standin.server.Servidor lo llama.
package weblogic.application;

public class ApplicationLifecycleListener {

	public void postStart(ApplicationLifecycleEvent evt) {
	}
}
