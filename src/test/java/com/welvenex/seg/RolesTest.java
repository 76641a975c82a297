/*
 * Covers role maintenance and role and permission queries through the command and query security
 * delegates. The first test runs a full cycle: it seeds a permission, creates a role linked to it
 * and confirms the link by SQL and by query. It then marks the role not valid and checks that the
 * role, its permission links and its name lookup are all switched off. The remaining tests check
 * the error for an unknown application and the role count for a seeded application.
 */
package com.welvenex.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welvenex.seg.biz.delegate.NSOIConsultaSeguridadDG;
import com.welvenex.seg.biz.delegate.NSOISeguridadDG;
import com.welvenex.seg.biz.transfer.ConsultaPermisoDTO;
import com.welvenex.seg.biz.transfer.ConsultaRolDTO;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.raltetix.exception.ApplicationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.junit.Test;

/** Mantener roles y consultar roles y permisos. */
public class RolesTest extends PruebaSeg {

	@Test
	public void crearRolConPermisoYMarcarloNoVigente() throws Exception {
		// Permission 96301 is seeded directly so that crearRol has an existing permission to link.
		ejecutar("INSERT INTO SEG_PERMISO (ID_SEG_PERMISO, DESCRIPCION, ID_SEG_APLICACION, VIGENTE) VALUES (96301, 'SEGT PERMISO', 1, 1)");
		ConsultaRolDTO rol = new ConsultaRolDTO();
		rol.setDescripcionRol("SEGT ROL 96301");
		rol.setObservacionRol("prueba");
		rol.setIdSegAplicacion(TipoAplicacionType.PORTAL_EMPRESA.getIdTipoAplicacion());
		ConsultaPermisoDTO permiso = new ConsultaPermisoDTO();
		permiso.setIdSegPermiso(96301);
		Collection<ConsultaPermisoDTO> permisos = new ArrayList<ConsultaPermisoDTO>();
		permisos.add(permiso);

		// The new role's id is not returned here, so it is looked up next by its description.
		new NSOISeguridadDG().crearRol(rol, permisos, null, rol.getIdSegAplicacion(), "segt", "10.0.0.9");

		// The stored description is uppercased in the query, so the search value is written in
		// upper case.
		Number idRol = (Number) consultar("SELECT ID_SEG_ROL FROM SEG_ROL WHERE UPPER(DESCRIPCION) = ?", "SEGT ROL 96301");
		assertEquals(1, contar("SELECT COUNT(*) FROM SEG_PERMISO_ROL WHERE ID_SEG_ROL = ? AND ID_SEG_PERMISO = 96301 AND VIGENTE = 1", idRol));
		NSOIConsultaSeguridadDG consulta = new NSOIConsultaSeguridadDG();
		assertTrue(consulta.consultarExistenciaNombreRolAplicacion("SEGT ROL 96301"));
		assertEquals(1, consulta.consultarPermisosPorRol(idRol.intValue()).size());

		rol.setIdSegRol(idRol.intValue());
		// Marking takes a list of role DTOs, so the id found above is set on the same DTO first.
		new NSOISeguridadDG().marcarRolesNoVigentes(Collections.singletonList(rol), rol.getIdSegAplicacion(), "segt", "10.0.0.9");

		assertEquals(0, ((Number) consultar("SELECT VIGENTE FROM SEG_ROL WHERE ID_SEG_ROL = ?", idRol)).intValue());
		// Marking the role not valid also switches off its permission links, and the name check
		// then reports the name as free.
		assertEquals(0, contar("SELECT COUNT(*) FROM SEG_PERMISO_ROL WHERE ID_SEG_ROL = ? AND VIGENTE = 1", idRol));
		assertFalse(consulta.consultarExistenciaNombreRolAplicacion("SEGT ROL 96301"));
	}

	@Test
	public void accionesSegurasDeAplicacionDesconocidaEsError() throws Exception {
		try {
			// No application 96399 is seeded; the expected error code is 7027.
			new NSOIConsultaSeguridadDG().consultarAccionesSegurasPorAplicacion(96399);
			fail("Debio rechazar la aplicacion");
		} catch (ApplicationException e) {
			assertEquals(7027, e.getCodigo());
		}
	}

	@Test
	public void consultarRolesPorAplicacion() throws Exception {
		// The role is inserted straight into the table for application 96302, so exactly one role
		// is expected back.
		ejecutar("INSERT INTO SEG_ROL (ID_SEG_ROL, DESCRIPCION, ID_SEG_APLICACION, VIGENTE, FECHA_INICIO_VIGENCIA) VALUES (96302, 'SEGT ROL 96302', 96302, 1, SYSDATE)");

		Collection<?> roles = new NSOIConsultaSeguridadDG().consultarRolesPorAplicacion(96302);

		assertEquals(1, roles.size());
	}
}
