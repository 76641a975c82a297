package com.welvenex.cfg.biz;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Command-line client that asks the remote RefrescoCachesSvc to refresh one cache by id. It takes
 * exactly five positional arguments; with fewer, the first missing index throws
 * ArrayIndexOutOfBoundsException before the try block.
 */
public class RefrescoCacheClient
{
	/**
	 * Este cliente permite refrescar un cache predefinido, dado su identifcador &uacute;nico.
	 * 
	 * 
	 * @param args
	 *            0:host, 1:port, 2:user, 3: password, 4:idCache.
	 */
	public static void main(final String[] args)
	{
		String host = args[0];
		String port = args[1];
		String user = args[2];
		String passwd = args[3];
		String idCache = args[4];

		// Any failure, including a non-numeric idCache, is only printed. The process still exits
		// normally, so scripts cannot detect the error from the exit status.
		try
		{

			RefrescoCachesSvc refrescoCarchesSvc = obtenerServicioRefresco(host, port, user, passwd);
			refrescoCarchesSvc.refrescarCachePorId(Integer.valueOf(idCache));

			System.out.println("Se refresco correctamente el cache solicitado!!!!");

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Obtiene el servicio remoto del refresco de caches.
	 * 
	 * @param host
	 *            of the server.
	 * @param port
	 *            of the server.
	 * @param user
	 *            of the server.
	 * @param passwd
	 *            of the server.
	 * @return the instance of the service.
	 * @throws Exception
	 *             when there was a problem.
	 */
	private static RefrescoCachesSvc obtenerServicioRefresco(final String host, final String port, final String user,
			final String passwd) throws Exception
	{
		Context ctx = null;
		StringBuilder beanLookup = new StringBuilder();
		ctx = getRemoteContext(host, port, user, passwd);
		// The JNDI name has the form "RefrescoCachesBean#com.welvenex.cfg.biz.RefrescoCachesSvc",
		// meaning bean name, then '#', then the fully qualified interface name. Renaming or moving
		// the interface changes this name.
		beanLookup.append("RefrescoCachesBean").append("#").append(RefrescoCachesSvc.class.getName());
		RefrescoCachesSvc svc = (RefrescoCachesSvc) ctx.lookup(beanLookup.toString());
		return svc;
	}

	/**
	 * Gets the remote context of the server.
	 * 
	 * @param host
	 *            of the server.
	 * @param port
	 *            of the server.
	 * @param user
	 *            of the server.
	 * @param credentials
	 *            of the server.
	 * @return an instance of the context.
	 * @throws NamingException
	 *             when there was a problem.
	 */
	private static Context getRemoteContext(final String host, final String port, final String user,
			final String credentials) throws NamingException
	{
		Properties env = new Properties();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
		env.put(Context.PROVIDER_URL, "t3://" + host + ":" + port);
		env.put(Context.SECURITY_PRINCIPAL, user);
		env.put(Context.SECURITY_CREDENTIALS, credentials);
		return new InitialContext(env);
	}
}
