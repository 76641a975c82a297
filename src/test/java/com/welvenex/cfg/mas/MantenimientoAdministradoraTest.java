/*
 * Drives the administrators delegate through creating and editing an administrator and saving its
 * child records, and checks each step against the table rows. guardarInfoBasicaAdministradora
 * returns the DTO with the generated id. Passing that same DTO back updates the row instead of
 * adding one. SGP codes are added from one list and removed through another. Service codes are
 * saved through the administrator DTO, and health tariffs through their own DTO. Tariffs read with
 * the copy flag come back without keys.
 */
package com.welvenex.cfg.mas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.welvenex.cfg.PruebaCfg;
import com.welvenex.cfg.biz.delegate.ConfiguracionAdministradorasDG;
import com.welvenex.cfg.biz.model.AdmCodServicioVO;
import com.welvenex.cfg.biz.model.AdministradoraSgpVO;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.SaludAdmTarifaVO;
import com.welvenex.cfg.biz.transfer.AdmCodServicioDTO;
import com.welvenex.cfg.biz.transfer.AdministradoraDTO;
import com.welvenex.cfg.biz.transfer.SaludAdmTarifaDTO;
import com.welvenex.cfg.biz.transfer.TarifasAdministradoraDTO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;

/** Datos basicos, codigos SGP y de servicio, y tarifas de una administradora. */
public class MantenimientoAdministradoraTest extends PruebaCfg {

	@Test
	public void creaYEditaAdministradoraConSusCodigosYTarifas() throws Exception {
		ConfiguracionAdministradorasDG dg = new ConfiguracionAdministradorasDG();
		AdministradoraVO vo = new AdministradoraVO();
		vo.setCodAdministradora("CF2ADM");
		vo.setNombre("CF2 ADMINISTRADORA");
		// Subsistema propio, para no sumarse a las administradoras que otras pruebas listan.
		vo.setIdSoiSubsistema(90071);
		vo.setVigente(1);
		AdministradoraDTO dto = new AdministradoraDTO();
		dto.setAdministradoraVO(vo);
		dto.setUsuarioCreacion("cf2");
		// One SGP code travels with the basic data on the first save.
		dto.setListaCodigosSGP(new ArrayList<>(Arrays.asList(sgp("SGP1"))));

		// The returned DTO carries the generated id. The edits below reuse it, which is why they
		// update the same administrator.
		dto = dg.guardarInfoBasicaAdministradora(dto);

		Integer id = dto.getAdministradoraVO().getIdSoiAdministradora();
		assertNotNull(id);
		assertEquals("CF2 ADMINISTRADORA", consultar("SELECT NOMBRE FROM SOI_ADMINISTRADORA WHERE ID_SOI_ADMINISTRADORA = ?", id));
		assertEquals("SGP1", consultar("SELECT CODIGO_SGP FROM SOI_ADMINISTRADORA_SGP WHERE ID_SOI_ADMINISTRDORA = ?", id));

		// Edicion: cambia el nombre y reemplaza el codigo SGP.
		dto.getAdministradoraVO().setNombre("CF2 ADMINISTRADORA EDITADA");
		// A copy of the saved codes becomes the removal list, and a new list holding SGP2 replaces
		// them. Afterwards exactly one SGP row remains, and it holds SGP2.
		dto.setListaCodigosSGPAEliminar(new ArrayList<>(dto.getListaCodigosSGP()));
		dto.setListaCodigosSGP(new ArrayList<>(Arrays.asList(sgp("SGP2"))));
		dto = dg.guardarInfoBasicaAdministradora(dto);
		assertEquals("CF2 ADMINISTRADORA EDITADA", consultar("SELECT NOMBRE FROM SOI_ADMINISTRADORA WHERE ID_SOI_ADMINISTRADORA = ?", id));
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_ADMINISTRADORA_SGP WHERE ID_SOI_ADMINISTRDORA = ?", id));
		assertEquals("SGP2", consultar("SELECT CODIGO_SGP FROM SOI_ADMINISTRADORA_SGP WHERE ID_SOI_ADMINISTRDORA = ?", id));

		// Codigos de servicio: se inserta uno y luego se actualiza el mismo.
		AdmCodServicioDTO codigo = new AdmCodServicioDTO();
		// A fresh VO has no id, so the first save inserts the code.
		codigo.setAdmCodServicioVO(new AdmCodServicioVO());
		codigo.getAdmCodServicioVO().setCodigoServicio("CS1");
		dto.setListaCodigosServicio(new ArrayList<>(Arrays.asList(codigo)));
		Collection<AdmCodServicioDTO> guardados = dg.guardarCodigosServicio(dto);
		// The returned DTOs carry the new key. Changing the code on that same object makes the
		// second save an update, so the count stays at one.
		assertNotNull(guardados.iterator().next().getAdmCodServicioVO().getIdSoiAdmCodServicio());
		guardados.iterator().next().getAdmCodServicioVO().setCodigoServicio("CS2");
		dto.setListaCodigosServicio(new ArrayList<>(guardados));
		dg.guardarCodigosServicio(dto);
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_ADM_COD_SERVICIO WHERE ID_SOI_ADMINISTRADORA = ?", id));
		assertEquals("CS2", consultar("SELECT CODIGO_SERVICIO FROM SOI_ADM_COD_SERVICIO WHERE ID_SOI_ADMINISTRADORA = ?", id));

		// Tarifas de salud: se guardan y se leen; como "nuevas" vuelven sin llave para copiarse.
		TarifasAdministradoraDTO tarifas = new TarifasAdministradoraDTO();
		tarifas.setIdSoiAdministradora(id);
		// The health subsistema is chosen here, and the tariff goes into the EPS list of that DTO.
		tarifas.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD.getIdSubsistema());
		SaludAdmTarifaDTO tarifa = new SaludAdmTarifaDTO();
		tarifa.setSaludAdmTarifaVO(new SaludAdmTarifaVO());
		tarifa.getSaludAdmTarifaVO().setTarifa(new BigDecimal("12.5"));
		tarifa.getSaludAdmTarifaVO().setVigente(1);
		tarifas.getListaTarifasEpsActivos().add(tarifa);
		dg.guardarTarifasAdministradora(tarifas);

		// false reads the stored tariffs with their keys. true, further below, returns the same
		// tariff with a null key so it can be copied as a new row.
		TarifasAdministradoraDTO leidas = dg.getTarifasAdministradora(id, false);
		assertEquals(1, leidas.getListaTarifasEpsActivos().size());
		SaludAdmTarifaVO leida = leidas.getListaTarifasEpsActivos().get(0).getSaludAdmTarifaVO();
		// compareTo is used instead of equals because BigDecimal equals also compares scale, and
		// the stored 12.5 may come back with a different scale.
		assertEquals(0, new BigDecimal("12.5").compareTo(leida.getTarifa()));
		assertNotNull(leida.getIdSoiSaludAdmTarifa());
		// Only an EPS tariff was saved, so the AFP list comes back empty.
		assertEquals(0, leidas.getListaTarifasAfpActivos().size());
		assertNull(dg.getTarifasAdministradora(id, true).getListaTarifasEpsActivos().get(0).getSaludAdmTarifaVO().getIdSoiSaludAdmTarifa());
	}

	@Test
	public void creaUnaAdministradoraConLaFechaDeInicioDelFormulario() throws Exception {
		ConfiguracionAdministradorasDG dg = new ConfiguracionAdministradorasDG();
		// Como el formulario de una administradora nueva: la fecha se fija antes que su VO.
		AdministradoraDTO dto = new AdministradoraDTO();
		// The date is set on the DTO before getAdministradoraVO is called. The stored
		// FECHA_INICIO_VIGENCIA must still be this day, read back as midnight.
		dto.setFechaInicioVig(java.sql.Date.valueOf("2020-01-01"));
		dto.getAdministradoraVO().setCodAdministradora("CF2FRM");
		dto.getAdministradoraVO().setNombre("CF2 FORMULARIO");
		// A separate subsistema keeps this row out of the administrator lists that other tests
		// count.
		dto.getAdministradoraVO().setIdSoiSubsistema(90072);
		dto.getAdministradoraVO().setVigente(1);
		dto.setUsuarioCreacion("cf2");
		dto = dg.guardarInfoBasicaAdministradora(dto);

		Integer id = dto.getAdministradoraVO().getIdSoiAdministradora();
		assertEquals(java.sql.Timestamp.valueOf("2020-01-01 00:00:00"),
				consultar("SELECT FECHA_INICIO_VIGENCIA FROM SOI_ADMINISTRADORA WHERE ID_SOI_ADMINISTRADORA = ?", id));
	}

	@Test
	public void quitarLaFechaDeFusionLaBorraAlGuardar() throws Exception {
		ConfiguracionAdministradorasDG dg = new ConfiguracionAdministradorasDG();
		AdministradoraDTO dto = new AdministradoraDTO();
		dto.getAdministradoraVO().setCodAdministradora("CF2FUS");
		dto.getAdministradoraVO().setNombre("CF2 FUSIONADA");
		dto.getAdministradoraVO().setIdSoiSubsistema(90072);
		dto.getAdministradoraVO().setVigente(1);
		// The merge date is set at creation, so the first save writes a non-null FECHA_FUSION.
		dto.setFechaFusion(java.sql.Date.valueOf("2021-06-01"));
		dto.setUsuarioCreacion("cf2");
		dto = dg.guardarInfoBasicaAdministradora(dto);
		Integer id = dto.getAdministradoraVO().getIdSoiAdministradora();
		assertNotNull(consultar("SELECT FECHA_FUSION FROM SOI_ADMINISTRADORA WHERE ID_SOI_ADMINISTRADORA = ?", id));

		// Clearing the date on the same DTO, which now carries the id, must null the column rather
		// than keep the old date.
		dto.setFechaFusion(null);
		dg.guardarInfoBasicaAdministradora(dto);
		assertNull(consultar("SELECT FECHA_FUSION FROM SOI_ADMINISTRADORA WHERE ID_SOI_ADMINISTRADORA = ?", id));
	}

	@Test
	public void guardaUnaTarifaDeSaludNuevaConFechaDeInicio() throws Exception {
		ConfiguracionAdministradorasDG dg = new ConfiguracionAdministradorasDG();
		TarifasAdministradoraDTO tarifas = new TarifasAdministradoraDTO();
		// This test does not insert administrator 90073, yet the tariff row is saved under that
		// id.
		tarifas.setIdSoiAdministradora(90073);
		tarifas.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD.getIdSubsistema());
		// Como la fila nueva del formulario: la fecha se fija antes que su VO.
		SaludAdmTarifaDTO tarifa = new SaludAdmTarifaDTO();
		// The date is set before the VO is touched, as the form does. The saved row must start at
		// midnight of that day.
		tarifa.setFechaInicioVig(java.sql.Date.valueOf("2020-01-01"));
		tarifa.getSaludAdmTarifaVO().setTarifa(new BigDecimal("4"));
		tarifa.getSaludAdmTarifaVO().setVigente(1);
		tarifas.getListaTarifasEpsActivos().add(tarifa);
		dg.guardarTarifasAdministradora(tarifas);

		assertEquals(java.sql.Timestamp.valueOf("2020-01-01 00:00:00"),
				consultar("SELECT FECHA_INICIO_VIGENCIA FROM SOI_SALUD_ADM_TARIFA WHERE ID_SOI_ADMINISTRADORA = ?", 90073));
	}

	/**
	 * Builds an SGP VO that holds only the code.
	 */
	private static AdministradoraSgpVO sgp(String codigo) {
		AdministradoraSgpVO vo = new AdministradoraSgpVO();
		vo.setCodigoSgp(codigo);
		return vo;
	}
}
