package com.welvenex.pla.biz.mngr;

import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;
import com.welvenex.pla.biz.CargarArchivoMadresSustitutasSvc;
import com.welvenex.pla.biz.dao.OracleDetalleMadreSustDAO;
import com.welvenex.pla.biz.dao.OraclePeriodoMadreSustDAO;
import com.welvenex.pla.biz.model.DetalleMadreSustVO;
import com.welvenex.pla.biz.model.PeriodoMadreSustVO;
import com.welvenex.pla.biz.roe.OracleCargueArchivoMadresSustitutasROE;
import com.welvenex.pla.biz.transfer.CargueArchivoMadresSustitutasDTO;
import com.welvenex.pla.biz.type.EstadoCargueMadresSustitutasType;
import com.welvenex.pla.biz.util.GeneradorTXTErroresMadresSustitutas;
import java.sql.Connection;
import java.util.Calendar;
import org.apache.log4j.Logger;

/**
 * Cargue del archivo de madres sustitutas sobre OracleCargueArchivoMadresSustitutasROE y los DAOs de SOI_PERIODO_MADRE_SUST
 * y SOI_DETALLE_MADRE_SUST. El envio a una cola (notificar) no esta en el codigo: ninguna cola ni consumidor de madres
 * sustitutas existe, notificar lanza UnsupportedOperationException.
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
		OracleCargueArchivoMadresSustitutasROE roe = new OracleCargueArchivoMadresSustitutasROE(getConnection());
		Calendar ahora = Calendar.getInstance();
		// El cargue vigente del periodo queda REEMPLAZADO (no vigente, y sus registros tambien).
		if (reemplazado) {
			Long idCargueAnterior = roe.validarPeriodoCargueArchivo(cargueArchivoMadresSustitutasDTO.getPeriodoCargue());
			if (idCargueAnterior != null) {
				CargueArchivoMadresSustitutasDTO cargueAnterior = new CargueArchivoMadresSustitutasDTO();
				cargueAnterior.setIdSoiPeriodoMadreSust(idCargueAnterior);
				cargueAnterior.setEstado(EstadoCargueMadresSustitutasType.REEMPLAZADO.getDescEstadoCargue());
				cargueAnterior.setUsuarioModificacion(cargueArchivoMadresSustitutasDTO.getUsuario());
				cargueAnterior.setIpModificacion(cargueArchivoMadresSustitutasDTO.getIpOrigen());
				roe.actualizarEstadoCargue(cargueAnterior);
				roe.actualizarRegistrosCargueReemplazado(cargueAnterior);
			}
		}
		PeriodoMadreSustVO periodo = new PeriodoMadreSustVO();
		periodo.setPeriodoLiquidacion(cargueArchivoMadresSustitutasDTO.getPeriodoCargue());
		periodo.setNombreArchivo(cargueArchivoMadresSustitutasDTO.getNombreArchivo());
		periodo.setEstado(EstadoCargueMadresSustitutasType.CARGADO.getDescEstadoCargue());
		periodo.setNumeroRegistros(Long.valueOf(cargueArchivoMadresSustitutasDTO.getDatosArchivoMadresSustitutas().size()));
		periodo.setFechaCargue(ahora);
		periodo.setUsuarioCargue(cargueArchivoMadresSustitutasDTO.getUsuario());
		periodo.setVigente(1);
		periodo.setFechaInicioVigencia(ahora);
		periodo.setFechaCreacion(ahora);
		periodo.setUsuarioCreacion(cargueArchivoMadresSustitutasDTO.getUsuario());
		periodo.setIpCreacion(cargueArchivoMadresSustitutasDTO.getIpOrigen());
		new OraclePeriodoMadreSustDAO(getConnection()).insertar(periodo);
		for (DetalleMadreSustVO detalle : cargueArchivoMadresSustitutasDTO.getDatosArchivoMadresSustitutas()) {
			detalle.setIdSoiPeriodoMadreSust(periodo.getIdSoiPeriodoMadreSust());
			detalle.setVigente(1);
			detalle.setFechaInicioVigencia(ahora);
			detalle.setFechaCreacion(ahora);
			detalle.setUsuarioCreacion(cargueArchivoMadresSustitutasDTO.getUsuario());
			detalle.setIpCreacion(cargueArchivoMadresSustitutasDTO.getIpOrigen());
		}
		if (!cargueArchivoMadresSustitutasDTO.getDatosArchivoMadresSustitutas().isEmpty()) {
			new OracleDetalleMadreSustDAO(getConnection()).insertar(cargueArchivoMadresSustitutasDTO.getDatosArchivoMadresSustitutas());
		}
		cargueArchivoMadresSustitutasDTO.setIdSoiPeriodoMadreSust(periodo.getIdSoiPeriodoMadreSust());
		cargueArchivoMadresSustitutasDTO.setEstado(periodo.getEstado());
		cargueArchivoMadresSustitutasDTO.setFechaCargue(ahora);
		cargueArchivoMadresSustitutasDTO.setRegistrosCargados(Integer.valueOf(cargueArchivoMadresSustitutasDTO.getDatosArchivoMadresSustitutas().size()));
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
