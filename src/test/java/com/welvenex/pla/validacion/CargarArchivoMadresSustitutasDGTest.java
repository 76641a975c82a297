package com.welvenex.pla.validacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raltetix.common.jee.model.PagedTableDTO;
import com.welvenex.pla.PruebaPla;
import com.welvenex.pla.biz.delegate.CargarArchivoMadresSustitutasDG;
import com.welvenex.pla.biz.model.DetalleMadreSustVO;
import com.welvenex.pla.biz.transfer.CargueArchivoMadresSustitutasDTO;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import org.junit.Test;

/** J78: cargue del archivo de madres sustitutas de un periodo y la consulta de los cargues. */
public class CargarArchivoMadresSustitutasDGTest extends PruebaPla {

	@Test
	public void elArchivoCargadoQuedaVigenteParaSuPeriodo() throws Exception {
		Calendar periodo = new GregorianCalendar(1995, Calendar.SEPTEMBER, 1);
		CargarArchivoMadresSustitutasDG dg = new CargarArchivoMadresSustitutasDG();

		dg.cargarArchivoMadresSustitutas(cargue(periodo, "madres95.txt", "95101"), false);

		Long idCargue = dg.validarArchivoPeriodo(periodo);
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_DETALLE_MADRE_SUST WHERE ID_SOI_PERIODO_MADRE_SUST = ? AND VIGENTE = 1"
				+ " AND NUM_IDENT_CZTE = '95101'", idCargue));
		PagedTableDTO<CargueArchivoMadresSustitutasDTO> cargues = dg.consultarCargueArchivo(periodo, 1, 10);
		assertEquals(1, cargues.getNumeroRegistros());
		assertEquals("CARGADO", cargues.get(0).getEstado());
		assertEquals(idCargue, cargues.get(0).getIdSoiPeriodoMadreSust());
		String archivo = dg.generarArchivoConsulta(idCargue, "madres95.TXT");
		assertTrue(new String(Files.readAllBytes(Paths.get(archivo)), "UTF-8").contains(",95101,"));
	}

	private static CargueArchivoMadresSustitutasDTO cargue(Calendar periodo, String archivo, String identificacion) {
		DetalleMadreSustVO detalle = new DetalleMadreSustVO();
		detalle.setCodTpDocCzte("CC");
		detalle.setNumIdentCzte(identificacion);
		detalle.setPrimerNombre("MADRE");
		detalle.setPrimerApellido("SUSTITUTA");
		detalle.setValorBeca(500000L);
		detalle.setFechaIniActividad(periodo);
		detalle.setFechaFinActividad(periodo);
		CargueArchivoMadresSustitutasDTO dto = new CargueArchivoMadresSustitutasDTO();
		dto.setPeriodoCargue(periodo);
		dto.setNombreArchivo(archivo);
		dto.setUsuario("usuario95");
		dto.setIpOrigen("127.0.0.1");
		dto.setDatosArchivoMadresSustitutas(new ArrayList<DetalleMadreSustVO>(java.util.Collections.singletonList(detalle)));
		return dto;
	}
}
