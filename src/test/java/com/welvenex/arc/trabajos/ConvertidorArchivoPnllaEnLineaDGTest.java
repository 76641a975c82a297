package com.welvenex.arc.trabajos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.welvenex.arc.PruebaArc;
import com.welvenex.arc.biz.convertidor.type.EstadoProcesoConvertidorType;
import com.welvenex.arc.biz.delegate.ConvertidorArchivoPnllaEnLineaDG;
import com.welvenex.arc.biz.transfer.ConvertidorArchivoPnllaDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;

import org.junit.Test;

/**
 * J40: la conversion de una planilla cargada por archivo se registra en SOI_EJEC_CONVERTIDOR y pasa por la
 * cola al MDB, que consulta los cotizantes de la planilla temporal; sin cotizantes se detiene (20111) en
 * CONSULTANDO_COTIZANTES.
 */
public class ConvertidorArchivoPnllaEnLineaDGTest extends PruebaArc {

	@Test
	public void planillaSinCotizantesSeDetieneAlConsultarlos() throws Exception {
		PlanillaAportanteDTO planilla = new PlanillaAportanteDTO();
		planilla.setIdSoiPlanilla(920600L);
		ConvertidorArchivoPnllaDTO conversion = new ConvertidorArchivoPnllaDTO();
		conversion.setPlanillaAportanteDTO(planilla);
		conversion.setNombreArchivo("convertidor-arc.txt");
		conversion.setUsuarioCreacion("arc");
		ConvertidorArchivoPnllaEnLineaDG dg = new ConvertidorArchivoPnllaEnLineaDG();

		Long idProceso = dg.procesarConvertidorArchivoPnlla(conversion).getIdProceso();

		assertNotNull(idProceso);
		assertEquals("CONVERTIDOR-ARC.TXT", consultar("SELECT RUTA_ARCHIVO_PLANILLA FROM SOI_EJEC_CONVERTIDOR WHERE ID_SOI_EJEC_CONVERTIDOR = ?",
				idProceso));
		int consultando = EstadoProcesoConvertidorType.CONSULTANDO_COTIZANTES.getIdEstadoProcesoCovertidor();
		assertEquals(String.valueOf(consultando), String.valueOf(esperar(consultando,
				"SELECT ESTADO FROM SOI_EJEC_CONVERTIDOR WHERE ID_SOI_EJEC_CONVERTIDOR = ?", idProceso)));
	}
}
