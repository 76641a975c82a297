/*
 * Tests the financial entity delegate on payment operators. Saving or editing an operator takes an
 * ordered list that sets PRIORIDAD_ZIPS by position, starting at 1. In that list the new operator
 * is marked by an empty VO, and an edited one by its own id. The queries filter by code,
 * description pattern or name and by validity. Bad paging or filter arguments raise
 * ApplicationException codes.
 */
package com.welvenex.cfg.mas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.welvenex.cfg.PruebaCfg;
import com.welvenex.cfg.biz.delegate.ConfiguracionEntidadFinancieraDG;
import com.welvenex.cfg.biz.model.OperadorVO;
import com.welvenex.common.biz.transfer.PagedFilterDTO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Test;

/** Mantenimiento de operadores de pago y su prioridad de zips. */
public class OperadoresPagoTest extends PruebaCfg {

	@Test
	public void guardaYEditaOperadorReordenandoPrioridades() throws Exception {
		ejecutar("INSERT INTO SOI_OPERADOR (ID_SOI_OPERADOR, CODIGO, NOMBRE, NUMERO_IDENTIFICACION, VIGENTE, PRIORIDAD_ZIPS, OPERADO_POR_ACH) VALUES (90031, '90031', 'CF2 OPERADOR UNO', '9003100', 1, 1, 0)");
		// Operator 90032 is seeded not current, with priority 2.
		ejecutar("INSERT INTO SOI_OPERADOR (ID_SOI_OPERADOR, CODIGO, NOMBRE, NUMERO_IDENTIFICACION, VIGENTE, PRIORIDAD_ZIPS, OPERADO_POR_ACH) VALUES (90032, '90032', 'CF2 OPERADOR DOS', '9003200', 0, 2, 0)");
		ConfiguracionEntidadFinancieraDG dg = new ConfiguracionEntidadFinancieraDG();

		// El nuevo va primero: el 90031 baja a la posicion 2.
		OperadorVO nuevo = new OperadorVO();
		nuevo.setCodigo("90033");
		nuevo.setNombre("CF2 OPERADOR TRES");
		nuevo.setNumeroIdentificacion("9003300");
		nuevo.setVigente(1);
		nuevo.setOperadoPorAch(0);
		// The empty OperadorVO holds position 1 for the operator being saved. 90031 is in position
		// 2, so it gets PRIORIDAD_ZIPS 2.
		dg.guardarOperador(nuevo, Arrays.asList(new OperadorVO(), operador(90031)));
		assertEquals(1, contar("SELECT PRIORIDAD_ZIPS FROM SOI_OPERADOR WHERE CODIGO = '90033'"));
		assertEquals(2, contar("SELECT PRIORIDAD_ZIPS FROM SOI_OPERADOR WHERE ID_SOI_OPERADOR = 90031"));

		// Se edita el 90031: pasa al primer lugar con otro nombre y el 90032 queda segundo.
		OperadorVO editado = dg.consultarOperador(operador(90031));
		editado.setNombre("CF2 OPERADOR UNO EDITADO");
		// For an edit the operator itself is listed by id. 90032 moves to priority 2 even though
		// it is not current.
		dg.editarOperador(editado, Arrays.asList(operador(90031), operador(90032)));
		assertEquals("CF2 OPERADOR UNO EDITADO", consultar("SELECT NOMBRE FROM SOI_OPERADOR WHERE ID_SOI_OPERADOR = 90031"));
		assertEquals(1, contar("SELECT PRIORIDAD_ZIPS FROM SOI_OPERADOR WHERE ID_SOI_OPERADOR = 90031"));
		assertEquals(2, contar("SELECT PRIORIDAD_ZIPS FROM SOI_OPERADOR WHERE ID_SOI_OPERADOR = 90032"));
	}

	@Test
	public void consultaOperadoresPorCodigoNombreNitYFiltros() throws Exception {
		ejecutar("INSERT INTO SOI_OPERADOR (ID_SOI_OPERADOR, CODIGO, NOMBRE, NUMERO_IDENTIFICACION, VIGENTE, PRIORIDAD_ZIPS, OPERADO_POR_ACH) VALUES (90034, '90034', 'CF2 Operador Vigente', '9003400', 1, 4, 0)");
		ejecutar("INSERT INTO SOI_OPERADOR (ID_SOI_OPERADOR, CODIGO, NOMBRE, NUMERO_IDENTIFICACION, VIGENTE, PRIORIDAD_ZIPS, OPERADO_POR_ACH) VALUES (90035, '90035', 'CF2 Operador Retirado', '9003500', 0, 5, 0)");
		ConfiguracionEntidadFinancieraDG dg = new ConfiguracionEntidadFinancieraDG();

		PagedFilterDTO porCodigo = new PagedFilterDTO();
		porCodigo.setCodigo("90034");
		// The code filter returns only a current operator. The same filter on 90035, which has
		// VIGENTE 0, returns nothing.
		assertEquals(Arrays.asList("90034"), codigos(dg.consultarOperadores(porCodigo, 1, 10)));
		porCodigo.setCodigo("90035");
		assertEquals(0, dg.consultarOperadores(porCodigo, 1, 10).size());
		PagedFilterDTO porDescripcion = new PagedFilterDTO();
		// The description carries its own % as a LIKE pattern, and only the current operator comes
		// back.
		porDescripcion.setDescripcion("CF2 Operador%");
		assertEquals(Arrays.asList("90034"), codigos(dg.consultarOperadores(porDescripcion, 1, 10)));

		OperadorVO porNombre = new OperadorVO();
		// A lowercase partial name still matches CF2 Operador Retirado. This search therefore
		// ignores case and also returns operators that are not current.
		porNombre.setNombre("cf2 operador r");
		PagedTableDTO<OperadorVO> pagina = dg.consultarOperadorInformacion(porNombre, 1, 10);
		assertEquals(Arrays.asList("90035"), codigos(pagina));
		assertEquals(1, pagina.getNumeroRegistros());

		// Por codigo solo se halla el vigente; los filtros sin prioridad de zips traen tambien los no vigentes.
		OperadorVO porCodigoOperador = new OperadorVO();
		porCodigoOperador.setCodigo("90034");
		assertEquals("CF2 Operador Vigente", dg.consultarOperador(porCodigoOperador).getNombre());
		porCodigoOperador.setCodigo("90035");
		// consultarOperador returns null, rather than throwing, when only a non-current operator
		// has the code.
		assertNull(dg.consultarOperador(porCodigoOperador));
		assertEquals(1, dg.consultarOperadorXfiltros(porCodigoOperador, false).size());
		assertEquals(0, dg.consultarOperadorXfiltros(porCodigoOperador, true).size());

		// A null filter fails with 2001, a null page with 1001 and a negative page size with 1002.
		falla(2001, () -> dg.consultarOperadores(null, 1, 10));
		falla(1001, () -> dg.consultarOperadorInformacion(porNombre, null, 10));
		falla(1002, () -> dg.consultarOperadores(porCodigo, 1, -1));
	}

	private interface Llamada {
		void hacer() throws ApplicationException;
	}

	/**
	 * Passes only when the call throws ApplicationException carrying exactly this code.
	 */
	private static void falla(int codigo, Llamada llamada) {
		try {
			llamada.hacer();
			fail("Debio fallar con " + codigo);
		} catch (ApplicationException e) {
			assertEquals(codigo, e.getCodigo());
		}
	}

	/**
	 * An operator VO with only its id, which is enough for lookups and for positions in the
	 * priority list.
	 */
	private static OperadorVO operador(int id) {
		OperadorVO vo = new OperadorVO();
		vo.setIdSoiOperador(id);
		return vo;
	}

	/**
	 * Keeps the order the query returned, so list comparisons also check the ordering.
	 */
	private static List<String> codigos(Collection<OperadorVO> operadores) {
		List<String> codigos = new ArrayList<>();
		for (OperadorVO o : operadores) {
			codigos.add(o.getCodigo());
		}
		return codigos;
	}
}
