/*
 * Creates bank users and administradora users through the security delegate, then reads them back
 * through paged queries. Each test seeds an aportante, which also creates the municipality with
 * the same id, a role and the financial entity or administradora. It then creates the user, checks
 * the link table and the email, and queries one page filtered by the new user's id.
 */
package com.welvenex.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.welvenex.seg.biz.delegate.NSOIConsultaSeguridadDG;
import com.welvenex.seg.biz.delegate.NSOISeguridadDG;
import com.welvenex.seg.biz.transfer.UsuarioAdministradoraDTO;
import com.welvenex.seg.biz.transfer.UsuarioEntidadFinancieraDTO;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.raltetix.common.jee.model.PagedTableDTO;

import org.junit.Test;

/** Usuarios de bancos, usuarios de administradoras y su consulta. */
public class UsuariosBancoAdministradoraTest extends PruebaSeg {

	/**
	 * The GESTION_EMPRESA application id is passed to every create call in this class.
	 */
	private static final Integer APP = TipoAplicacionType.GESTION_EMPRESA.getIdTipoAplicacion();

	@Test
	public void crearYConsultarUsuarioDeBanco() throws Exception {
		// Seeding the aportante also creates municipality 96601, which the DTO references through
		// idMunicipio.
		sembrarAportante(96601L, "96601");
		ejecutar("INSERT INTO SEG_ROL (ID_SEG_ROL, DESCRIPCION, ID_SEG_APLICACION, VIGENTE) VALUES (96601, 'SEGT ROL BANCO', 2, 1)");
		ejecutar("INSERT INTO SOI_ENTIDAD_FINANCIERA (ID_SOI_ENTIDAD_FINANCIERA, NOMBRE, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, VIGENTE) VALUES (96601, 'SEGT BANCO', ?, '96601', 1)", CC);
		UsuarioEntidadFinancieraDTO banco = new UsuarioEntidadFinancieraDTO();
		banco.setCuenta("CC96601");
		banco.setIdTpIdentificacion(CC);
		banco.setNmrIdentificacion("96601");
		banco.setNombre1("BETO");
		banco.setApellido1("BANCO");
		banco.setCorreo("b96601@segt.test");
		banco.setEstado(1);
		banco.setEntidadFinanciera(96601L);
		banco.setIdSegRol(96601L);
		banco.setIdMunicipio(96601);
		banco.setInfoCorreoCelular(1);

		new NSOISeguridadDG().crearUsuarioBanco(banco, "segt", APP, "10.0.0.8");

		// The create call does not return the id, so the user is found by account.
		Number idUsuario = (Number) consultar("SELECT ID_SEG_USUARIO FROM SEG_USUARIO WHERE CUENTA = 'CC96601'");
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_ENT_FIN_USUARIO WHERE ID_SEG_USUARIO = ? AND ID_SOI_ENTIDAD_FINANCIERA = 96601", idUsuario));
		assertEquals(1, correosPara("b96601@segt.test").size());

		UsuarioEntidadFinancieraDTO filtro = new UsuarioEntidadFinancieraDTO();
		filtro.setIdSegUsuario(idUsuario.intValue());
		// Page 1 with size 10, filtered by user id, must hold exactly the one new user.
		PagedTableDTO<?> pagina = new NSOIConsultaSeguridadDG().consultarDatosUsuariosBancos(filtro, 1, 10);
		assertEquals(1, pagina.size());
	}

	@Test
	public void crearYConsultarUsuarioDeAdministradora() throws Exception {
		sembrarAportante(96602L, "96602");
		ejecutar("INSERT INTO SEG_ROL (ID_SEG_ROL, DESCRIPCION, ID_SEG_APLICACION, VIGENTE) VALUES (96602, 'SEGT ROL ADMINISTRADORA', 2, 1)");
		// The administradora is seeded with only an id, name, identification type and validity.
		ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, NOMBRE, ID_TP_IDENTIFICACION, VIGENTE) VALUES (96602, 'SEGT ADMINISTRADORA', ?, 1)", CC);
		UsuarioAdministradoraDTO adm = new UsuarioAdministradoraDTO();
		adm.setCuenta("CC96602");
		adm.setIdTpIdentificacion(CC);
		adm.setNmrIdentificacion("96602");
		adm.setNombre1("ANA");
		adm.setApellido1("ADMINISTRADORA");
		adm.setCorreo("a96602@segt.test");
		adm.setEstado(1);
		adm.setIdAdministradora(96602L);
		adm.setIdSegRol(96602L);
		adm.setIdMunicipio(96602);
		adm.setInfoCorreoCelular(1);

		new NSOISeguridadDG().crearUsuarioAdministradora(adm, "segt", APP, "10.0.0.8");

		Number idUsuario = (Number) consultar("SELECT ID_SEG_USUARIO FROM SEG_USUARIO WHERE CUENTA = 'CC96602'");
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_ADM_USUARIO WHERE ID_SEG_USUARIO = ? AND ID_SOI_ADMINISTRADORA = 96602", idUsuario));
		assertEquals(1, correosPara("a96602@segt.test").size());

		UsuarioAdministradoraDTO filtro = new UsuarioAdministradoraDTO();
		filtro.setIdSegUsuario(idUsuario.intValue());
		PagedTableDTO<?> pagina = new NSOIConsultaSeguridadDG().consultarDatosUsuariosAdministradora(filtro, 1, 10);
		assertEquals(1, pagina.size());
		UsuarioAdministradoraDTO fila = (UsuarioAdministradoraDTO) pagina.get(0);
		// The query returns the email upper-cased and names state 1 as Activo, along with the
		// administradora and role names joined from their tables.
		assertEquals("A96602@SEGT.TEST|SEGT ADMINISTRADORA|SEGT ROL ADMINISTRADORA|Activo",
				fila.getEmail() + "|" + fila.getNombreAdministradora() + "|" + fila.getNombreRol() + "|" + fila.getNombreEstado());
		// A state date must be present on the row.
		assertNotNull(fila.getFechaEstado());

		// La administradora ya tiene ese usuario: crearlo de nuevo devuelve el existente.
		assertEquals(Integer.valueOf(1), new NSOISeguridadDG().crearUsuarioAdministradora(adm, "segt", APP, "10.0.0.8").getVigente());
	}
}
