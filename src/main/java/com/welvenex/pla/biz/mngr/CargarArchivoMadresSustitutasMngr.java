package com.welvenex.pla.biz.mngr;

import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;
import com.welvenex.pla.biz.CargarArchivoMadresSustitutasSvc;
import com.welvenex.pla.biz.roe.OracleCargueArchivoMadresSustitutasROE;
import com.welvenex.pla.biz.transfer.CargueArchivoMadresSustitutasDTO;
import com.welvenex.pla.biz.util.GeneradorTXTErroresMadresSustitutas;
import java.sql.Connection;
import java.util.Calendar;
import org.apache.log4j.Logger;

/**
 * Cargue del archivo de madres sustitutas sobre OracleCargueArchivoMadresSustitutasROE. La lectura y validacion del archivo no esta en el codigo: notificar/cargar lanzan UnsupportedOperationException.
 */
public class CargarArchivoMadresSustitutasMngr extends CommonMngr implements CargarArchivoMadresSustitutasSvc {

	private static final Logger logger = Logger.getLogger(CargarArchivoMadresSustitutasMngr.class.getName());

	public CargarArchivoMadresSustitutasMngr() {
		super();
	}

	public CargarArchivoMadresSustitutasMngr(Connection conn) {
		super(conn);
	}

	public void notificarCargueArchivoMadresSustitutas(CargueArchivoMadresSustitutasDTO cargueArchivoMadresSustitutasDTO) throws ApplicationException {
		throw new UnsupportedOperationException("CargarArchivoMadresSustitutasMngr.notificarCargueArchivoMadresSustitutas: no disponible en el codigo");
	}

	public void cargarArchivoMadresSustitutas(CargueArchivoMadresSustitutasDTO cargueArchivoMadresSustitutasDTO, boolean reemplazado) throws ApplicationException {
		throw new UnsupportedOperationException("CargarArchivoMadresSustitutasMngr.cargarArchivoMadresSustitutas: no disponible en el codigo");
	}

	public Long validarArchivoPeriodo(Calendar periodo) throws ApplicationException {
		return new OracleCargueArchivoMadresSustitutasROE(getConnection()).validarPeriodoCargueArchivo(periodo);
	}

	public void actualizarEstadoCargueArchivo(CargueArchivoMadresSustitutasDTO cargueArchivo) throws ApplicationException {
		new OracleCargueArchivoMadresSustitutasROE(getConnection()).actualizarEstadoCargue(cargueArchivo);
	}

	public PagedTableDTO<CargueArchivoMadresSustitutasDTO> consultarCargueArchivo(Calendar periodoConsulta, Integer paginaSolicitada, Integer registrosXPagina) throws ApplicationException {
		OracleCargueArchivoMadresSustitutasROE roe = new OracleCargueArchivoMadresSustitutasROE(getConnection());
		PagedTableDTO<CargueArchivoMadresSustitutasDTO> resultado = new PagedTableDTO<CargueArchivoMadresSustitutasDTO>();
		resultado.addAll(roe.consultarCargueArchivo(periodoConsulta, paginaSolicitada, registrosXPagina));
		resultado.setNumeroRegistros(roe.contarCargueArchivo(periodoConsulta).longValue());
		return resultado;
	}

	public String generarArchivoConsulta(Long idSoiPeriodoMadreSust, String nombreArchivo) throws ApplicationException {
		return new GeneradorTXTErroresMadresSustitutas().GeneracionArchivoRegistrosTipo2(
				new OracleCargueArchivoMadresSustitutasROE(getConnection()).consultaGenerarArchivo(idSoiPeriodoMadreSust), nombreArchivo);
	}


}
