/*
 * Assigns normativity to an aportante twice and expects one active row, whose normativity id is
 * LEY_1233 whatever id was passed. It then deactivates that row and expects no active row and one
 * inactive one.
 */
package com.welvenex.apt;

import static org.junit.Assert.assertEquals;

import com.welvenex.apt.biz.delegate.AdminAportantesDG;
import com.welvenex.apt.biz.model.ApteNormatividadVO;
import com.welvenex.cfg.biz.type.NormatividadType;

import org.junit.Test;

/** Asignar y desactivar la normatividad de un aportante. */
public class NormatividadAportanteDGTest extends PruebaApt {

	/**
	 * Counts rows by aportante and VIGENTE value, bound in that order.
	 */
	private static final String FILAS = "SELECT COUNT(*) FROM SOI_APTE_NORMATIVIDAD WHERE ID_SOI_APORTANTE = ? AND VIGENTE = ?";

	@Test
	public void asignarDosVecesDejaUnaSolaFilaYDesactivarLaCierra() throws Exception {
		// Not seeded in SOI_APORTANTE; only SOI_APTE_NORMATIVIDAD rows are checked.
		long aportante = 98101L;
		AdminAportantesDG dg = new AdminAportantesDG();

		// El id de normatividad que llega no se usa: siempre es LEY_1233.
		dg.asignarNormatividadAportante(aportante, "prueba", "127.0.0.1", 99);
		// The repeated call must not add a second active row.
		dg.asignarNormatividadAportante(aportante, "prueba", "127.0.0.1", 99);
		assertEquals(1, contar(FILAS, aportante, 1));
		assertEquals(NormatividadType.LEY_1233.getId().intValue(),
				((Number) consultar("SELECT ID_SOI_NORMATIVIDAD FROM SOI_APTE_NORMATIVIDAD WHERE ID_SOI_APORTANTE = ?", aportante)).intValue());

		ApteNormatividadVO vo = new ApteNormatividadVO();
		vo.setIdSoiAportante(aportante);
		vo.setIdSoiNormatividad(NormatividadType.LEY_1233.getId());
		vo.setUsuarioModificacion("prueba");
		vo.setIpModificacion("127.0.0.1");
		// Keyed by aportante and LEY_1233, the row assigned above is the one closed.
		dg.desactivarNormatividadAportante(vo);

		assertEquals(0, contar(FILAS, aportante, 1));
		assertEquals(1, contar(FILAS, aportante, 0));
	}
}
