/*
 * STAND-IN: no es codigo del proyecto. Hace la parte del servidor de aplicaciones que instalaba la
 * configuracion: copia config/ del classpath a una carpeta de trabajo (el codigo reescribe sus
 * archivos al encriptarlos) y apunta VariableProperties a ella.
 */
package standin.server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Stream;

/**
 * Prepara la carpeta de trabajo de la configuracion. variables.properties recibe config.dir,
 * work.dir y lo agregado con put; cada nombre con puntos se escribe tambien con '_' en lugar de
 * '.' (config_dir, smtp_host...), porque VariableProperties solo reconoce ${[A-Za-z0-9_]*}.
 */
public final class ConfiguracionTrabajo {

	private static final String ARCHIVO_MARCA = "config/standin.properties";

	private static final Map<String, String> variables = new LinkedHashMap<String, String>();
	private static File carpeta = null;

	private ConfiguracionTrabajo() {
	}

	/** Agrega una variable; debe llamarse antes de preparar(). */
	public static synchronized void put(String nombre, String valor) {
		variables.put(nombre, valor);
	}

	public static synchronized File preparar() {
		if (carpeta != null) {
			return carpeta;
		}
		try {
			File destino = Files.createTempDirectory("nsoi-config").toFile();
			copiarConfig(destino.toPath());
			File work = new File(destino, "work");
			work.mkdirs();

			Map<String, String> todas = new LinkedHashMap<String, String>();
			todas.put("config.dir", destino.getAbsolutePath());
			todas.put("work.dir", work.getAbsolutePath());
			todas.putAll(variables);
			Properties props = new Properties();
			for (Map.Entry<String, String> e : todas.entrySet()) {
				props.setProperty(e.getKey(), e.getValue());
				props.setProperty(e.getKey().replace('.', '_'), e.getValue());
			}
			File archivo = new File(destino, "variables.properties");
			OutputStream os = new FileOutputStream(archivo);
			try {
				props.store(os, "Variables de la configuracion de trabajo");
			} finally {
				os.close();
			}
			System.setProperty("configArchivoVariables", archivo.getAbsolutePath());
			carpeta = destino;
			return carpeta;
		} catch (Exception e) {
			throw new IllegalStateException("No se pudo preparar la configuracion de trabajo", e);
		}
	}

	/** Copia la carpeta config/ del classpath (un directorio) a destino. */
	private static void copiarConfig(Path destino) throws Exception {
		URL marca = ConfiguracionTrabajo.class.getClassLoader().getResource(ARCHIVO_MARCA);
		copiarArbol(Paths.get(marca.toURI()).getParent(), destino);
	}

	private static void copiarArbol(Path origen, Path destino) throws IOException {
		try (Stream<Path> rutas = Files.walk(origen)) {
			for (Path p : (Iterable<Path>) rutas::iterator) {
				Path d = destino.resolve(origen.relativize(p).toString());
				if (Files.isDirectory(p)) {
					Files.createDirectories(d);
				} else {
					Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}
}
