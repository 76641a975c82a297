/*
 * Tests for registering contributors through AportanteRegistroDG, run against the shared test
 * database and mail server. The independent-contributor tests first seed catalogs, enable the CC
 * document type and reload the two caches that read it, and only then call the delegate. They
 * check the contributor row, the single admin-user link and, where relevant, the activation mail.
 * The company tests go through rechazadaCon, which looks for the expected code among the nested
 * validation errors. The aportante and administrador builders produce a valid baseline, and each
 * test changes just the field it is checking.
 */
package com.welvenex.apt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welvenex.apt.biz.delegate.AportanteRegistroDG;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.transfer.UsuarioAdministradorAportanteDTO;
import com.welvenex.cfg.biz.cache.MunicipiosCacheMngr;
import com.welvenex.cfg.biz.exception.ConfiguracionAportanteExceptionCodes;
import com.welvenex.cfg.biz.exception.ConfiguracionGeneralExceptionCodes;
import com.welvenex.cfg.biz.cache.TiposDocumentoCacheMngr;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.cfg.biz.type.TipoPersonaEntidadFinancieraType;
import com.welvenex.common.biz.transfer.UsuarioAplicacionDTO;
import com.raltetix.exception.ApplicationException;

import javax.mail.internet.MimeMessage;

import org.junit.Test;

import standin.server.Servidor;

/**
 * Registrar un aportante independiente con su usuario administrador (correo de activacion).
 * El independiente sin forma de presentacion toma la de omision (UNICO).
 */
public class RegistroAportanteDGTest extends PruebaApt {

	/**
	 * Document-type id used for both the contributor and its admin user, so the same UPDATE makes
	 * the type valid for both roles.
	 */
	private static final int CC = TipoIdentificacionType.CEDULA_DE_CIUDADANIA.getIdTpIdentificacion();

	@Test
	public void almacenarIndependienteCreaAportanteUsuarioYEnviaActivacion() throws Exception {
		// The municipality and economic-activity ids passed here are the same 98501 values that
		// aportante and administrador set, so the rows they point to exist.
		sembrarCatalogos(98501L, CC, TipoAportantesType.INDEPENDIENTE.getIdTpAportante(), TipoEmpresaType.PRIVADA.getId(),
				TipoClaseAportanteType.INDEPENDIENTE.getIdSoiClaseAportante(), 98501L);
		// La cedula sirve para aportante independiente y para su usuario administrador.
		ejecutar("UPDATE SOI_TP_IDENTIFICACION SET CODIGO = 'CC', VIGENTE = 1, APLICA_INDEPENDIENTE = 1, APLICA_USUARIO_APTE = 1"
				+ " WHERE ID_SOI_TP_IDENTIFICACION = ?", CC);
		// The caches must be reloaded after the UPDATE, otherwise the validators keep the old
		// flags and reject the CC type.
		recargarCache(TiposDocumentoCacheMngr.class);
		recargarCache(MunicipiosCacheMngr.class);
		// Taking the mail count before the call means that messages sent by earlier tests are
		// skipped by the loop below.
		int correosAntes = Servidor.getCorreo().getReceivedMessages().length;

		// The third argument is passed as null. The identification number 98501001 is unique to
		// this test, so it does not collide with the duplicate-contributor test.
		Long id = new AportanteRegistroDG().almacenarAportanteIndependiente(usuarioAplicacion(), aportante("98501001"), null,
				administrador("98501001", "indep98501@prueba.co"));

		assertNotNull(id);
		assertEquals("98501001", consultar("SELECT NUMERO_IDENTIFICACION FROM SOI_APORTANTE WHERE ID_SOI_APORTANTE = ?", id));
		// Exactly one contributor-user link is expected, that of the single administrator.
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_APORTANTE_USUARIO WHERE ID_SOI_APORTANTE = ?", id));
		boolean activacion = false;
		MimeMessage[] correos = Servidor.getCorreo().getReceivedMessages();
		// Only messages that arrived after correosAntes are scanned. For example, with 3 messages
		// before and 4 after, only index 3 is checked.
		for (int i = correosAntes; i < correos.length; i++) {
			// Only the first recipient of each message is compared. The |= keeps true once any new
			// message matches.
			activacion |= "indep98501@prueba.co".equals(correos[i].getAllRecipients()[0].toString());
		}
		assertTrue(activacion);
	}

	@Test
	public void aportanteRepetidoSeRechazaCon6002() throws Exception {
		sembrarAportante(98502L, CC, "98502001", TipoAportantesType.INDEPENDIENTE.getIdTpAportante());
		try {
			new AportanteRegistroDG().almacenarAportanteIndependiente(usuarioAplicacion(), aportante("98502001"), null,
					administrador("98502001", "indep98502@prueba.co"));
			fail("Debio rechazar el aportante repetido");
		} catch (ApplicationException e) {
			// The duplicate check reports its code on the top-level exception, unlike the company
			// validations, which are read from getAppExceptionSet.
			assertEquals(6002, e.getCodigo());
		}
	}

	@Test
	public void almacenarIndependienteSinFormaPresentacionTomaLaDeOmision() throws Exception {
		sembrarCatalogos(98501L, CC, TipoAportantesType.INDEPENDIENTE.getIdTpAportante(), TipoEmpresaType.PRIVADA.getId(),
				TipoClaseAportanteType.INDEPENDIENTE.getIdSoiClaseAportante(), 98501L);
		ejecutar("UPDATE SOI_TP_IDENTIFICACION SET CODIGO = 'CC', VIGENTE = 1, APLICA_INDEPENDIENTE = 1, APLICA_USUARIO_APTE = 1"
				+ " WHERE ID_SOI_TP_IDENTIFICACION = ?", CC);
		recargarCache(TiposDocumentoCacheMngr.class);
		recargarCache(MunicipiosCacheMngr.class);
		// Uses its own number 98503001 so the row it creates is separate from the other tests.
		AportanteVO sinForma = aportante("98503001");
		// La forma de presentacion es opcional para el independiente: se toma la de omision (UNICO).
		sinForma.setIdSoiFormaPresentacion(null);

		Long id = new AportanteRegistroDG().almacenarAportanteIndependiente(usuarioAplicacion(), sinForma, null,
				administrador("98503001", "indep98503@prueba.co"));

		assertNotNull(id);
		// contar is used here to read the id column of one row. Its int is compared with intValue
		// of the UNICO id.
		assertEquals(TipoFormasPresentacionType.UNICO.getIdFormaPresentacion().intValue(),
				contar("SELECT ID_SOI_FORMA_PRESENTACION FROM SOI_APORTANTE WHERE ID_SOI_APORTANTE = ?", id));
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_APORTANTE_USUARIO WHERE ID_SOI_APORTANTE = ?", id));
	}

	@Test
	public void almacenarEmpresaSinTipoAportanteSeRechazaConTipoAportanteNulo() throws Exception {
		// El formulario llega sin tipo de aportante: se espera el error de validacion, no una falla.
		AportanteVO empresa = aportante("98504001");
		// Leaving the contributor type null must produce a validation code, not some other
		// exception escaping the delegate.
		empresa.setIdSoiTpAportante(null);
		assertTrue(rechazadaCon(empresa, "empresa98504@prueba.co", ConfiguracionAportanteExceptionCodes.VALIDADOR_TIPO_APORTANTE_NULL));
	}

	@Test
	public void almacenarEmpleadorSinCcfSeRechazaConCcfNula() throws Exception {
		AportanteVO empleador = aportante("98505001");
		// Switching to EMPLEADOR sets an ARP id but no CCF id, so the null-CCF code is the one
		// expected.
		empleador.setIdSoiTpAportante(TipoAportantesType.EMPLEADOR.getIdTpAportante());
		empleador.setIdArp(1);
		assertTrue(rechazadaCon(empleador, "empresa98505@prueba.co", ConfiguracionAportanteExceptionCodes.VALIDADOR_ID_CCF_NULL));
	}

	@Test
	public void almacenarEmpresaSinCorreoDelAdministradorSeRechazaConCorreoNulo() throws Exception {
		// The admin email is passed as null while the contributor stays valid.
		assertTrue(rechazadaCon(aportante("98506001"), null, ConfiguracionGeneralExceptionCodes.VALIDADOR_CORREO_ELECTRONICO_NULL));
	}

	/** Almacena la empresa con su administrador y dice si el rechazo trae el codigo dado entre sus errores. */
	private static boolean rechazadaCon(AportanteVO empresa, String correo, int codigo) throws Exception {
		// The final false argument of almacenarAportanteEmpresa is passed through unchanged in
		// every company test.
		try {
			new AportanteRegistroDG().almacenarAportanteEmpresa(usuarioAplicacion(), empresa, null,
					administrador(empresa.getNumeroIdentificacion(), correo), false);
			// fail throws an AssertionError, which the ApplicationException catch does not handle,
			// so a company that was accepted fails the test directly.
			fail("Debio rechazar la empresa " + empresa.getNumeroIdentificacion());
		} catch (ApplicationException e) {
			// The codes are looked up among the collected exceptions, not on e itself. This lets
			// several validation errors be reported together.
			for (ApplicationException causa : e.getAppExceptionSet()) {
				if (causa.getCodigo() == codigo) {
					return true;
				}
			}
		}
		// Reached only when the rejection carries none of its causes with the expected code. The
		// caller's assertTrue then fails.
		return false;
	}

	/**
	 * Fixed application user: application 1 with user 1 from the loopback IP, used as the origin
	 * of every call.
	 */
	private static UsuarioAplicacionDTO usuarioAplicacion() {
		UsuarioAplicacionDTO usuario = new UsuarioAplicacionDTO();
		usuario.setIdSoiAplicacion(1);
		usuario.setIpUsuarioOrigen("127.0.0.1");
		usuario.setIdUsuarioOrigen(1L);
		return usuario;
	}

	/**
	 * Builds a natural-person contributor with CC and the UNICO filing form. Its municipality and
	 * activity ids 98501 match the seeded catalogs, and callers then change one field.
	 */
	private static AportanteVO aportante(String numero) {
		AportanteVO aportante = new AportanteVO();
		aportante.setIdSoiTpIdentificacion(CC);
		aportante.setNumeroIdentificacion(numero);
		aportante.setNombre("INDEPENDIENTE");
		aportante.setApellido("PRUEBA");
		aportante.setIdSoiMunicipio(98501L);
		aportante.setDireccion("CALLE 1");
		aportante.setTelefono("1234567");
		aportante.setIdSoiActividadEcon(98501);
		aportante.setIdSoiFormaPresentacion(TipoFormasPresentacionType.UNICO.getIdFormaPresentacion());
		aportante.setCodTpPersonaFinanciera(TipoPersonaEntidadFinancieraType.NATURAL.getCodigo());
		return aportante;
	}

	/**
	 * The admin shares the contributor's document type and number. A null correo is passed through
	 * as it is, for the missing-email test.
	 */
	private static UsuarioAdministradorAportanteDTO administrador(String numero, String correo) {
		UsuarioAdministradorAportanteDTO admin = new UsuarioAdministradorAportanteDTO();
		admin.setIdTipIdentficacion(CC);
		admin.setNumeroIdentificacion(numero);
		admin.setNombre("ADMIN");
		admin.setApellido("PRUEBA");
		admin.setCorreo(correo);
		admin.setTelefono("1234567");
		admin.setIdDepartamento(98501);
		admin.setIdMunicipio(98501L);
		admin.setInfoCorreoCelular(1);
		return admin;
	}
}
