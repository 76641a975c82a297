/*
 * Looks up an aportante by identification type and number. A seeded record comes back with its id,
 * its name and the economic activity description from the joined catalog. An unknown number
 * returns a DTO whose id is null, not a null DTO.
 */
package com.welvenex.apt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welvenex.apt.biz.delegate.AdminAportantesDG;
import com.welvenex.apt.biz.transfer.AportanteDTO;

import org.junit.Test;

/** Consultar un aportante por tipo y numero de documento. */
public class ConsultaAportanteDGTest extends PruebaApt {

	@Test
	public void consultarPorTipoYNumeroDevuelveElAportante() throws Exception {
		// Identification type and aportante type are also 98401, so every catalog sembrarAportante
		// seeds shares that id, which gives 'ACTIVIDAD 98401' below.
		sembrarAportante(98401L, 98401, "98401001", 98401);
		AportanteDTO filtro = new AportanteDTO();
		filtro.setTipoIdentificacion(98401);
		filtro.setNumeroIdentificacion("98401001");

		AportanteDTO encontrado = new AdminAportantesDG().consultarAportantePorTipoYNumeroDocumento(filtro);

		assertEquals(Long.valueOf(98401L), encontrado.getIdAportante());
		assertEquals("APORTANTE 98401", encontrado.getNombreAportante());
		assertEquals("ACTIVIDAD 98401", encontrado.getDescripcionActividadEconomica());
	}

	@Test
	public void documentoInexistenteNoDevuelveAportante() throws Exception {
		AportanteDTO filtro = new AportanteDTO();
		filtro.setTipoIdentificacion(98401);
		filtro.setNumeroIdentificacion("98409999");

		// The returned object is dereferenced directly, so a null DTO would fail this test.
		assertNull(new AdminAportantesDG().consultarAportantePorTipoYNumeroDocumento(filtro).getIdAportante());
	}
}
