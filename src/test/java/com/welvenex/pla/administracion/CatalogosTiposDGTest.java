/*
 * Drives the administration delegate through create, query, edit and retire for three catalogues:
 * payroll-sheet types, contributor types and contributor subtypes. It also checks the validation
 * codes returned when queries lack a page, a size or a filter. Each lifecycle test finds the new
 * row by a unique code (Z9761 to Z9764), edits the instance returned by the paged query and then
 * retires it. Every assertion reads the tables directly. The SMMLV parameter seeded once in
 * sembrar is shared by the contributor-type test, which refers to it by id 97560.
 */
package com.welvenex.pla.administracion;

import static org.junit.Assert.assertEquals;

import com.welvenex.cfg.biz.transfer.ObligatoriedadSubTipoCotizanteDTO;
import com.welvenex.cfg.biz.transfer.ObligatoriedadTipoCotizanteDTO;
import com.welvenex.pla.biz.delegate.AdministracionPlanillasDG;
import com.welvenex.pla.biz.model.SubTipoCotizanteVO;
import com.welvenex.pla.biz.model.TipoCotizanteVO;
import com.welvenex.pla.biz.model.TpPlanillaVO;
import com.welvenex.pla.biz.transfer.SubTipoCotizanteDTO;
import com.welvenex.pla.biz.transfer.TipoCotizanteDTO;
import com.welvenex.pla.biz.transfer.TipoPlanillasDTO;
import com.raltetix.common.jee.model.PagedTableDTO;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

/** Catalogos de tipos de planilla, tipos y subtipos de cotizante. */
public class CatalogosTiposDGTest extends PruebaAdministracion {

	/**
	 * The same user and IP are passed to every write. The created and retired rows carry them as
	 * audit data.
	 */
	private static final String USUARIO = "usuario975";
	private static final String IP = "127.0.0.1";

	@BeforeClass
	public static void sembrar() throws Exception {
		// Runs once before all tests. Contributor types reference this parameter row through
		// idSoiParametroSMMLV, so it must exist before crearTpCotizante and editarTpCotizante are
		// called.
		ejecutar("INSERT INTO SOI_PARAMETRO (ID_SOI_PARAMETRO, NOMBRE, VIGENTE) VALUES (97560, 'SMMLV 97560', 1)");
	}

	@Test
	public void creaEditaYRetiraUnTipoDePlanilla() throws Exception {
		AdministracionPlanillasDG dg = new AdministracionPlanillasDG();
		TpPlanillaVO nuevo = new TpPlanillaVO();
		nuevo.setCodigo("Z9761");
		nuevo.setNombre("Tipo Z9761");
		nuevo.setNombreMostrar("Tipo Z9761");
		nuevo.setOrdenMostrar(1L);
		// The second argument, 1, is passed to every create, edit and retire call in this class.
		dg.crearTpPlanilla(nuevo, 1, USUARIO, IP);

		TpPlanillaVO filtro = new TpPlanillaVO();
		filtro.setCodigo("Z9761");
		// Page 1 with a page size of 10. The filter matches on code only, so exactly one row is
		// expected.
		PagedTableDTO<TipoPlanillasDTO> tipos = dg.consultarTipoPlanilla(filtro, 1, 10);
		assertEquals(1L, tipos.getNumeroRegistros());
		TpPlanillaVO creado = tipos.iterator().next().getTpPlanillaVO();
		// A new type is expected to be stored as in force (VIGENTE 1), even though the VO never
		// set it.
		assertEquals(Integer.valueOf(1), creado.getVigente());

		creado.setNombre("Tipo Z9761 editado");
		dg.editarTpPlanilla(creado, 1, USUARIO, IP);
		// The name was sent in mixed case and is expected to be stored upper-cased, so queries
		// here compare against "TIPO Z9761 EDITADO".
		assertEquals("TIPO Z9761 EDITADO", consultar("SELECT NOMBRE FROM SOI_TP_PLANILLA WHERE CODIGO = 'Z9761'"));

		dg.marcarTipoPlanillaNoVigente(Collections.singletonList(creado), 1, USUARIO, IP);
		// Retiring does not delete the row. It must set VIGENTE to 0 and fill FECHA_FIN_VIGENCIA;
		// the count checks both in one query.
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_TP_PLANILLA WHERE CODIGO = 'Z9761' AND VIGENTE = 0 AND FECHA_FIN_VIGENCIA IS NOT NULL"));
	}

	@Test
	public void creaUnTipoDeCotizanteConSuObligatoriedadYLoRetira() throws Exception {
		AdministracionPlanillasDG dg = new AdministracionPlanillasDG();
		TipoCotizanteDTO nuevo = new TipoCotizanteDTO();
		TipoCotizanteVO vo = new TipoCotizanteVO();
		vo.setCodigo("Z9762");
		vo.setNombre("Cotizante Z9762");
		vo.setVigente(1);
		nuevo.setTipoCotizanteVO(vo);
		nuevo.setIdSoiParametroSMMLV(97560L);
		ObligatoriedadTipoCotizanteDTO obligatoriedad = new ObligatoriedadTipoCotizanteDTO();
		obligatoriedad.setIdSoiSubsistema(2);
		obligatoriedad.setTpObligatoriedad("O");
		// One obligation row, for subsystem 2 with type "O", is attached. Min and max days are
		// left unset on purpose.
		nuevo.setObligatoriedadTipoCotizanteDTO(Collections.singletonList(obligatoriedad));
		dg.crearTpCotizante(nuevo, 1, USUARIO, IP);

		// The generated id is read back by code, because crearTpCotizante is not used for its
		// return value here.
		Object id = consultar("SELECT ID_SOI_TP_COTIZANTE FROM SOI_TP_COTIZANTE WHERE CODIGO = 'Z9762'");
		// Sin dias cotizados se guardan en cero.
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_OBLG_TP_COTIZANTE WHERE ID_SOI_TP_COTIZANTE = ? AND ID_SOI_SUBSISTEMA = 2"
				+ " AND MIN_CANT_DIA_COTIZADO = 0 AND MAX_CANT_DIA_COTIZADO = 0 AND VIGENTE = 1", id));

		TipoCotizanteVO filtro = new TipoCotizanteVO();
		filtro.setCodigo("Z9762");
		PagedTableDTO<TipoCotizanteDTO> tipos = dg.consultarTipoCotizante(filtro, 1, 10);
		// Unlike the planilla-type test, this one checks the rows on the returned page rather than
		// the total register count.
		assertEquals(1, tipos.size());
		TipoCotizanteDTO creado = tipos.iterator().next();
		creado.getTipoCotizanteVO().setNombre("Cotizante Z9762 editado");
		// The parameter id is set again on the queried DTO before editing, so the edit points at
		// the same row seeded in sembrar.
		creado.setIdSoiParametroSMMLV(97560L);
		dg.editarTpCotizante(creado, 1, USUARIO, IP);
		assertEquals("COTIZANTE Z9762 EDITADO", consultar("SELECT NOMBRE FROM SOI_TP_COTIZANTE WHERE ID_SOI_TP_COTIZANTE = ?", id));

		dg.marcarTipoCotizanteNoVigente(Collections.singletonList(creado), 1, USUARIO, IP);
		// contar reads the VIGENTE value itself here, not a row count, so 0 means the type was
		// retired.
		assertEquals(0, contar("SELECT VIGENTE FROM SOI_TP_COTIZANTE WHERE ID_SOI_TP_COTIZANTE = ?", id));
	}

	/** Un tipo de cotizante sin parametro SMMLV sigue sin el al retirarlo. */
	@Test
	public void retirarUnTipoDeCotizanteSinParametroSmmlvNoLeAsignaUno() throws Exception {
		// Inserted straight into the table with no ID_SOI_PARAMETRO_SMMLV, and the DTO passed to
		// retire carries only the id. This shows that retiring writes no SMMLV parameter of its
		// own.
		ejecutar("INSERT INTO SOI_TP_COTIZANTE (ID_SOI_TP_COTIZANTE, CODIGO, NOMBRE, VIGENTE) VALUES (97564, 'Z9764', 'COTIZANTE Z9764', 1)");
		TipoCotizanteVO vo = new TipoCotizanteVO();
		vo.setIdSoiTpCotizante(97564);
		TipoCotizanteDTO retirado = new TipoCotizanteDTO();
		retirado.setTipoCotizanteVO(vo);
		new AdministracionPlanillasDG().marcarTipoCotizanteNoVigente(Collections.singletonList(retirado), 1, USUARIO, IP);
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_TP_COTIZANTE WHERE ID_SOI_TP_COTIZANTE = 97564 AND VIGENTE = 0"
				+ " AND ID_SOI_PARAMETRO_SMMLV IS NULL"));
	}

	@Test
	public void creaEditaYRetiraUnSubtipoDeCotizante() throws Exception {
		AdministracionPlanillasDG dg = new AdministracionPlanillasDG();
		SubTipoCotizanteDTO nuevo = new SubTipoCotizanteDTO();
		SubTipoCotizanteVO vo = new SubTipoCotizanteVO();
		vo.setCodigo("Z9763");
		vo.setNombre("Subtipo Z9763");
		vo.setVigente(1);
		nuevo.setSubTipoCotizanteVO(vo);
		ObligatoriedadSubTipoCotizanteDTO obligatoriedad = new ObligatoriedadSubTipoCotizanteDTO();
		obligatoriedad.setIdSoiSubsistema(1);
		obligatoriedad.setTpObligatoriedad("N");
		nuevo.setObligatoriedadSubTipoCotizanteDTO(Collections.singletonList(obligatoriedad));
		// Subtypes take no SMMLV parameter. Only the VO and a single "N" obligation for subsystem
		// 1 are sent.
		dg.crearSubTpCotizante(nuevo, 1, USUARIO, IP);

		Object id = consultar("SELECT ID_SOI_SUBTP_COTIZANTE FROM SOI_SUBTP_COTIZANTE WHERE CODIGO = 'Z9763'");
		// The count is checked against the subtype's obligation table, keyed by the id read just
		// above.
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_OBLG_SUBTP_COTIZAN WHERE ID_SOI_SUBTP_COTIZANTE = ? AND TP_OBLIGATORIEDAD = 'N'", id));

		SubTipoCotizanteVO filtro = new SubTipoCotizanteVO();
		filtro.setCodigo("Z9763");
		// The first row of the paged query is taken directly, which relies on code Z9763 matching
		// only one subtype.
		SubTipoCotizanteDTO creado = dg.consultarSubTipoCotizante(filtro, 1, 10).iterator().next();
		creado.getSubTipoCotizanteVO().setNombre("Subtipo Z9763 editado");
		dg.editarSubTpCotizante(creado, 1, USUARIO, IP);
		assertEquals("SUBTIPO Z9763 EDITADO", consultar("SELECT NOMBRE FROM SOI_SUBTP_COTIZANTE WHERE ID_SOI_SUBTP_COTIZANTE = ?", id));

		dg.marcarSubTipoCotizanteNoVigente(Collections.singletonList(creado), 1, USUARIO, IP);
		assertEquals(0, contar("SELECT VIGENTE FROM SOI_SUBTP_COTIZANTE WHERE ID_SOI_SUBTP_COTIZANTE = ?", id));
	}

	@Test
	public void lasConsultasExigenPaginaYFiltro() throws Exception {
		AdministracionPlanillasDG dg = new AdministracionPlanillasDG();
		// A null page number with a non-null filter is paired with code 1001. A null filter (next
		// two lines) is paired with 0, whatever the page values are.
		codigo(1001, () -> dg.consultarTipoPlanilla(new TpPlanillaVO(), null, 10));
		codigo(0, () -> dg.consultarTipoPlanilla(null, 1, 10));
		codigo(0, () -> dg.consultarTipoCotizante(null, 1, 10));
		// A null page size is also paired with 1001, the same code as a null page number.
		codigo(1001, () -> dg.consultarSubTipoCotizante(new SubTipoCotizanteVO(), 1, null));
	}
}
