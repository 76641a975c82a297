package com.welvenex.cfg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welvenex.cfg.biz.delegate.ConfiguracionAportanteConsultaDG;
import com.welvenex.cfg.biz.model.TipoAportanteVO;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** J50: catalogos de clasificacion del aportante. */
public class ConfiguracionAportanteConsultaDGTest extends PruebaCfg {

	@Test
	public void separaTiposDeAportanteDeEmpresaEIndependientes() throws Exception {
		String insertar = "INSERT INTO SOI_TP_APORTANTE (ID_SOI_TP_APORTANTE, CODIGO, NOMBRE, NOMBRE_MOSTRAR, APLICA_EMPRESA, APLICA_INDEPENDIENTE, VIGENTE) VALUES (?, ?, ?, ?, ?, ?, 1)";
		ejecutar(insertar, 97601, "9761", "CFGT EMPRESA", "CFGT EMPRESA", 1, 0);
		ejecutar(insertar, 97602, "9762", "CFGT INDEPENDIENTE", "CFGT INDEPENDIENTE", 0, 1);
		ConfiguracionAportanteConsultaDG dg = new ConfiguracionAportanteConsultaDG();

		Set<Integer> empresa = ids(dg.consultarTipoAportantesEmpresa());
		Set<Integer> independientes = ids(dg.consultarTipoAportantesIdenpendientes());

		assertTrue(empresa.contains(97601));
		assertFalse(empresa.contains(97602));
		assertTrue(independientes.contains(97602));
		assertFalse(independientes.contains(97601));
	}

	private static Set<Integer> ids(Collection<TipoAportanteVO> tipos) {
		Set<Integer> ids = new HashSet<Integer>();
		for (TipoAportanteVO tipo : tipos) {
			ids.add(tipo.getIdSoiTpAportante());
		}
		return ids;
	}
}
