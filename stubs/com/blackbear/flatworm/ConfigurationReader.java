/*
 * STAND-IN: no es codigo del proyecto. Reemplazo minimo de la libreria flatworm (com.blackbear.flatworm),
 * que no se publica en Maven Central. Lee un layout XML de formato propio:
 *
 * <formato-archivo>
 *   <conversor nombre="c" clase="paquete.Conversor" metodo="convertir"/>
 *   <registro nombre="reg01" clase="paquete.Bean" codigo="01">          (o longitud="N": linea de N caracteres)
 *     <campo propiedad="tipoRegistro" inicio="1" fin="2" defecto="01" tipo="N" .../>
 *   </registro>
 * </formato-archivo>
 *
 * El conversor de un campo es el de su atributo conversor, o el primero declarado; su metodo se llama con
 * (String, HashMap<String, ConversionOption>) al leer y (Object, HashMap<String, ConversionOption>) al
 * escribir. Los demas atributos del campo, mas pos-ini y pos-fin, son las opciones de conversion;
 * defecto es el texto que se escribe cuando el conversor devuelve null; recortar="s" quita los espacios
 * del valor leido antes de convertirlo.
 */
package com.blackbear.flatworm;

import com.blackbear.flatworm.errors.FlatwormConfigurationValueException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ConfigurationReader {

	public FileFormat loadConfigurationFile(String ruta) throws FlatwormConfigurationValueException, IOException,
			SAXException, ParserConfigurationException {
		try (InputStream in = new FileInputStream(ruta)) {
			return loadConfigurationFile(in);
		}
	}

	public FileFormat loadConfigurationFile(InputStream in) throws FlatwormConfigurationValueException, IOException,
			SAXException, ParserConfigurationException {
		Element raiz = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		Map<String, Object> conversores = new LinkedHashMap<String, Object>();
		Map<String, String> metodos = new HashMap<String, String>();
		NodeList lista = raiz.getElementsByTagName("conversor");
		for (int i = 0; i < lista.getLength(); i++) {
			Element conversor = (Element) lista.item(i);
			String clase = requerido(conversor, "clase");
			try {
				conversores.put(requerido(conversor, "nombre"), Class.forName(clase).getDeclaredConstructor().newInstance());
			} catch (Exception e) {
				throw new FlatwormConfigurationValueException("No se pudo crear el conversor " + clase + ": " + e);
			}
			metodos.put(conversor.getAttribute("nombre"), requerido(conversor, "metodo"));
		}
		FileFormat formato = new FileFormat();
		lista = raiz.getElementsByTagName("registro");
		for (int i = 0; i < lista.getLength(); i++) {
			Element elemento = (Element) lista.item(i);
			FileFormat.Registro registro = new FileFormat.Registro();
			registro.nombre = requerido(elemento, "nombre");
			registro.clase = requerido(elemento, "clase");
			if (elemento.hasAttribute("codigo")) {
				registro.codigo = elemento.getAttribute("codigo");
			} else {
				registro.longitud = entero(elemento, "longitud");
			}
			NodeList campos = elemento.getElementsByTagName("campo");
			for (int j = 0; j < campos.getLength(); j++) {
				registro.campos.add(leerCampo((Element) campos.item(j), conversores, metodos));
			}
			formato.registros.add(registro);
		}
		return formato;
	}

	private FileFormat.Campo leerCampo(Element elemento, Map<String, Object> conversores, Map<String, String> metodos)
			throws FlatwormConfigurationValueException {
		FileFormat.Campo campo = new FileFormat.Campo();
		campo.propiedad = requerido(elemento, "propiedad");
		campo.inicio = entero(elemento, "inicio");
		campo.fin = entero(elemento, "fin");
		campo.defecto = elemento.hasAttribute("defecto") ? elemento.getAttribute("defecto") : null;
		campo.recortar = "s".equals(elemento.getAttribute("recortar"));
		String nombreConversor = elemento.hasAttribute("conversor") ? elemento.getAttribute("conversor")
				: (conversores.isEmpty() ? null : conversores.keySet().iterator().next());
		campo.conversor = nombreConversor == null ? null : conversores.get(nombreConversor);
		if (campo.conversor == null) {
			throw new FlatwormConfigurationValueException("Campo " + campo.propiedad + " sin conversor");
		}
		String metodo = metodos.get(nombreConversor);
		try {
			campo.lectura = campo.conversor.getClass().getMethod(metodo, String.class, HashMap.class);
		} catch (NoSuchMethodException e) {
			throw new FlatwormConfigurationValueException("El conversor no tiene " + metodo + "(String, HashMap)");
		}
		try {
			campo.escritura = campo.conversor.getClass().getMethod(metodo, Object.class, HashMap.class);
		} catch (NoSuchMethodException e) {
			campo.escritura = null;
		}
		NamedNodeMap atributos = elemento.getAttributes();
		for (int i = 0; i < atributos.getLength(); i++) {
			Attr atributo = (Attr) atributos.item(i);
			campo.opciones.put(atributo.getName(), new ConversionOption(atributo.getValue()));
		}
		campo.opciones.put("pos-ini", new ConversionOption(String.valueOf(campo.inicio)));
		campo.opciones.put("pos-fin", new ConversionOption(String.valueOf(campo.fin)));
		return campo;
	}

	private static String requerido(Element elemento, String atributo) throws FlatwormConfigurationValueException {
		if (!elemento.hasAttribute(atributo)) {
			throw new FlatwormConfigurationValueException("Falta el atributo " + atributo + " en <" + elemento.getTagName() + ">");
		}
		return elemento.getAttribute(atributo);
	}

	private static int entero(Element elemento, String atributo) throws FlatwormConfigurationValueException {
		try {
			return Integer.parseInt(requerido(elemento, atributo).trim());
		} catch (NumberFormatException e) {
			throw new FlatwormConfigurationValueException("Valor no numerico en " + atributo + " de <" + elemento.getTagName() + ">");
		}
	}
}
