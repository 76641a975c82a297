package com.welvenex.arc.biz.mngr;

import com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc;
import com.welvenex.arc.biz.dao.OracleCorrErrorFase2DAO;
import com.welvenex.arc.biz.dao.OracleCorrOtroRegistroDAO;
import com.welvenex.arc.biz.dao.OracleCorrRegistroTp2DAO;
import com.welvenex.arc.biz.dao.OracleCorrectorDAO;
import com.welvenex.arc.biz.dao.OracleErrorCorrFase1DAO;
import com.welvenex.arc.biz.model.CorrErrorFase2VO;
import com.welvenex.arc.biz.model.CorrOtroRegistroVO;
import com.welvenex.arc.biz.model.CorrRegistroTp2VO;
import com.welvenex.arc.biz.model.CorrectorVO;
import com.welvenex.arc.biz.model.ErrorCorrFase1VO;
import com.welvenex.arc.biz.r1747.type.EstadoProcesoCorrectorType;
import com.welvenex.arc.biz.roe.OracleTmpCorrErrorFase2ROE;
import com.welvenex.arc.biz.transfer.ResultadoCorreccionEstructuraArchDTO;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;
import java.util.Collection;

/**
 * Manager for correcting a file through the screen, with each DAO and ROE built on the connection
 * from getConnection().
 */
public class CorreccionPnllaPorArchivoMngr extends CommonMngr implements CorreccionPnllaPorArchivoSvc {

	/**
	 * Consulta los errores de Fase 2 del proceso de correccion
	 * 
	 * @param idTmpCorrRegistroTp2
	 * @param regPorPagina
	 * @param numPagina
	 * @return
	 * @throws ApplicationException
	 */
	@Override
	public PagedTableDTO<CorrErrorFase2VO> consultarErroresFase2(Long idTmpCorrRegistroTp2, Integer regPorPagina,
			Integer numPagina) throws ApplicationException {

		OracleCorrErrorFase2DAO oracleCorrErrorFase2DAO = new OracleCorrErrorFase2DAO(this.getConnection());

		CorrErrorFase2VO corrErrorFase2VO = new CorrErrorFase2VO();
		corrErrorFase2VO.setIdTmpCorrRegistroTp2(idTmpCorrRegistroTp2);
		// 0 limits the query to errors still pending correction.
		corrErrorFase2VO.setCorregido(0);// Pendientes por correccion

		PagedTableDTO<CorrErrorFase2VO> pagedTable = new PagedTableDTO<CorrErrorFase2VO>();

		// The page contents and the total count use the same filter VO, so the total matches the
		// full filtered set, not just this page.
		pagedTable.addAll(oracleCorrErrorFase2DAO
				.findconsultarTodoByIdTmpCorrRegistroTp2NoCorregido(corrErrorFase2VO, numPagina, regPorPagina));

		pagedTable.setNumeroRegistros(
				oracleCorrErrorFase2DAO.getCountByconsultarTodoByIdTmpCorrRegistroTp2NoCorregido(corrErrorFase2VO));

		return pagedTable;
	}

	/**
	 * Consultar cantidad de errores pendientes de correccion manual para un
	 * archivo de una solicitud de correcion
	 * 
	 * @param idTmpCorrector
	 * @return
	 * @throws ApplicationException
	 */
	@Override
	public Long consultarCantidadErroresFase2(Long idTmpCorrector) throws ApplicationException {

		OracleTmpCorrErrorFase2ROE oracleTmpCorrErrorFase2ROE = new OracleTmpCorrErrorFase2ROE(this.getConnection());
		OracleErrorCorrFase1DAO oracleErrorCorrFase1DAO = new OracleErrorCorrFase1DAO(this.getConnection());

		ErrorCorrFase1VO errorCorrFase1VO = new ErrorCorrFase1VO();
		errorCorrFase1VO.setIdTmpCorrector(idTmpCorrector);

		// Total pending count is the Fase 2 errors from the ROE plus the Fase 1 errors for the
		// same corrector, so both phases block completion.
		return oracleTmpCorrErrorFase2ROE.countConsultarErroresFase2(idTmpCorrector)
				+ oracleErrorCorrFase1DAO.getCountByPorIdTmpCorrector(errorCorrFase1VO);
	}

	/**
	 * Marca como no corregibles todos los errores de fase para un archivo
	 * 
	 * @param idTmpCorrector
	 * @throws ApplicationException
	 */
	@Override
	public void rechazarCorreccionAutomaticasFase2(Long idTmpCorrector) throws ApplicationException {

		// Fixed page size for the batched update; the ROE call takes this size and a 1-based page
		// index.
		int registrosPorPagina = 999;
		OracleTmpCorrErrorFase2ROE corrErrorFase2ROE = new OracleTmpCorrErrorFase2ROE(this.getConnection());
		
		int cantidadRegistrosActualizar =  corrErrorFase2ROE.countMarcarComoNoCorregiblesErroresFase(idTmpCorrector);
		// Rounds the page count up: 1000 pending errors give 1000/999 = 1 plus 1 for the
		// remainder, so 2 pages; 999 give exactly 1 page; 0 give no pages and no update calls.
		int cantidadPaginas = cantidadRegistrosActualizar/registrosPorPagina;
		if(cantidadRegistrosActualizar%registrosPorPagina > 0){
			cantidadPaginas++;
		}
		// Pages run from 1 through cantidadPaginas inclusive, matching the 1-based numbering
		// passed to the ROE.
		for (int i= 1; i <=cantidadPaginas;i++){
			corrErrorFase2ROE.marcarComoNoCorregiblesErroresFase(idTmpCorrector,registrosPorPagina,i);	
		}
		
		// The corrector state is updated after the loop, so it changes only once every page call
		// has returned without throwing.
		OracleCorrectorDAO oracleCorrectorDAO = new OracleCorrectorDAO(this.getConnection());
		CorrectorVO correctorVO = new CorrectorVO();
		correctorVO.setIdTmpCorrector(idTmpCorrector);
		correctorVO.setEstadoProceso(EstadoProcesoCorrectorType.FASE_2_ERRRORES_NO_CORREGIBLES.getIdEstadoProcesoCorreccion());
		oracleCorrectorDAO.updateActualizarEstadoByPk(correctorVO);

	}
	
	/**
	 * Consulta los errores de Fase 2 del proceso de correccion pendientes (cantidad)
	 * 
	 * @param idTmpCorrector
	 * @return Long
	 * @throws ApplicationException
	 */
	@Override
	public Long consultarCantidadErroresNoCorregiblesFase2(Long idTmpCorrector) throws ApplicationException {

		// Counts only the Fase 2 errors, without the Fase 1 errors added by
		// consultarCantidadErroresFase2.
		OracleTmpCorrErrorFase2ROE oracleTmpCorrErrorFase2ROE = new OracleTmpCorrErrorFase2ROE(this.getConnection());
		return oracleTmpCorrErrorFase2ROE.countConsultarErroresFase2(idTmpCorrector);

	}

	/**
	 * Inserta o actualiza los registro del archivo con errores en las tablas
	 * temporales segun corresponda, (Actual estado)
	 * 
	 * @param resultadoCorreccionEstructuraArchDTO
	 * @throws ApplicationException
	 */
	@Override
	public void insertarActualizarRegistrosArchivoEnTemporales(
			ResultadoCorreccionEstructuraArchDTO resultadoCorreccionEstructuraArchDTO) throws ApplicationException {

		// Nothing is written for these three states; getEstadoProceso() must not be null, or the
		// first equals call throws.
		if (!resultadoCorreccionEstructuraArchDTO.getEstadoProceso()
				.equals(EstadoProcesoCorrectorType.NO_EXISTE_REGISTRO_TP2.getIdEstadoProcesoCorreccion())
				&& !resultadoCorreccionEstructuraArchDTO.getEstadoProceso().equals(
						EstadoProcesoCorrectorType.FASE_2_NUMERO_MAXIMO_ERRORES_SUPERADO.getIdEstadoProcesoCorreccion())
				&& !resultadoCorreccionEstructuraArchDTO.getEstadoProceso()
						.equals(EstadoProcesoCorrectorType.FASE_1_ERRRORES_NO_CORREGIBLES.getIdEstadoProcesoCorreccion())) {

			// Se insertan o actualiza solo en los casos donde se tengan
			// registros tipo 2, o con estados diferentes a los mencionados en el
			// if
			if (!resultadoCorreccionEstructuraArchDTO.isRevalidacion()) {

				// Insertar todos los registros 2 (Que constituyen la
				// estructura del archivo asociado al corrector)
				// nota: Esta operacion solo se realizara una vez

				if (resultadoCorreccionEstructuraArchDTO.getRegistrosTp2() != null) {
					Collection<CorrRegistroTp2VO> registrosTp2 = resultadoCorreccionEstructuraArchDTO
							.getRegistrosTp2();

					OracleCorrRegistroTp2DAO oracleCorrRegistroTp2DAO = new OracleCorrRegistroTp2DAO(
							this.getConnection());

					// Tp2 rows are inserted before the other rows, keeping the file structure in
					// place first.
					oracleCorrRegistroTp2DAO.insertar(registrosTp2);
				}

				// Insertar el resto de los registros
				if (resultadoCorreccionEstructuraArchDTO.getOtrosRegistros() != null) {
					Collection<CorrOtroRegistroVO> otrosRegistros = resultadoCorreccionEstructuraArchDTO
							.getOtrosRegistros();

					OracleCorrOtroRegistroDAO oracleCorrOtroRegistroDAO = new OracleCorrOtroRegistroDAO(
							this.getConnection());

					oracleCorrOtroRegistroDAO.insertar(otrosRegistros);
				}

			} else {
				// Solo se actualizan los registros que fueron corregido, para
				// persistir dichos cambios
				OracleCorrRegistroTp2DAO oracleCorrRegistroTp2DAO = new OracleCorrRegistroTp2DAO(this.getConnection());
				// On revalidation the Tp2 collection is iterated without a null check, unlike the
				// first-load branch, so the caller must always supply it here.
				for (CorrRegistroTp2VO vo : resultadoCorreccionEstructuraArchDTO.getRegistrosTp2()) {

					oracleCorrRegistroTp2DAO.updateRegistroCorregidoByPk(vo);

				}

			}

		}

	}

}
