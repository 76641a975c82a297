/*
 * Business manager for financial entities and their operators, built on the JDBC Connection passed
 * to the constructor. Every method creates its DAO or ROE objects on that inherited connection, so
 * all reads and writes of one call share it. Inserting or updating a financial entity then checks
 * that a numbering record exists for the entity's operator and creates one if it is missing. Paged
 * operator queries fill a PagedTableDTO with one page of rows plus a total count taken from a
 * separate query on the same filter. Saving or editing operators walks an ordered collection and
 * gives each entry a priority equal to its 1-based position.
 */
package com.welvenex.cfg.biz.mngr;

import com.welvenex.cfg.biz.ConfiguracionEntidadFinancieraSvc;
import com.welvenex.cfg.biz.dao.OracleEntidadFinancieraDAO;
import com.welvenex.cfg.biz.dao.OracleNumeracionOperadorDAO;
import com.welvenex.cfg.biz.dao.OracleOperadorDAO;
import com.welvenex.cfg.biz.model.EntidadFinancieraVO;
import com.welvenex.cfg.biz.model.NumeracionOperadorVO;
import com.welvenex.cfg.biz.model.OperadorVO;
import com.welvenex.cfg.biz.roe.OracleConfigEntidadFinancieraROE;
import com.welvenex.cfg.biz.roe.OracleNumeracionOperadorROE;
import com.welvenex.cfg.biz.roe.OracleOperadorROE;
import com.welvenex.cfg.biz.transfer.EntidadFinancieraDTO;
import com.welvenex.common.biz.transfer.PagedFilterDTO;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.Calendar;
import java.util.Collection;

import org.apache.log4j.Logger;
import com.raltetix.exception.AppExceptionCodesConstants;
import com.welvenex.cfg.biz.exception.ConfiguracionAportanteExceptionCodes;

public class ConfiguracionEntidadFinancieraMngr extends CommonMngr implements ConfiguracionEntidadFinancieraSvc {
	public static final Logger logger = Logger.getLogger(ConfiguracionEntidadFinancieraMngr.class.getName());

	public ConfiguracionEntidadFinancieraMngr(Connection conn) {
		super(conn);
	}

	/**
	 * Consulta entidad financiera segun la PK
	 */
	@Override
	public EntidadFinancieraVO consultarEntidadFinancieraByPK(EntidadFinancieraVO entidadFinancieraVO)
			throws ApplicationException {
		OracleEntidadFinancieraDAO oracleEntidadFinancieraDAO = new OracleEntidadFinancieraDAO(this.getConnection());
		return oracleEntidadFinancieraDAO.findByPk(entidadFinancieraVO);
	}

	/**
	 * Inserta una entidad financiera
	 */
	@Override
	public EntidadFinancieraVO insertar(EntidadFinancieraVO entidadFinancieraVO) throws ApplicationException {
		OracleEntidadFinancieraDAO oracleEntidadFinancieraDAO = new OracleEntidadFinancieraDAO(super.getConnection());
		EntidadFinancieraVO financieraVO = oracleEntidadFinancieraDAO.insertar(entidadFinancieraVO);
		// The numbering check uses the VO returned by the DAO, so it reads the operator id as the
		// DAO returned it.
		insertarNumeracionPlanillas(financieraVO);
		return financieraVO;
	}
	
	/**
	 * Creates nothing when a numbering already exists for the operator or the operator is not
	 * found, so calling it again for the same operator adds no second record.
	 */
	public void insertarNumeracionPlanillas(EntidadFinancieraVO entidadFinancieraVO) throws ApplicationException {
		OracleNumeracionOperadorROE oracleNumeracionOperadorROE = new OracleNumeracionOperadorROE(super.getConnection());
		OracleNumeracionOperadorDAO oracleNumeracionOperadorDAO = new OracleNumeracionOperadorDAO(super.getConnection());
		NumeracionOperadorVO numeracionOperadorVO =  null;

		numeracionOperadorVO = oracleNumeracionOperadorROE.findByIdOperador(entidadFinancieraVO.getIdSoiOperador());
		// cuando no existe numeracion crea una
		if (numeracionOperadorVO == null) {
			// busca el operador
			OracleOperadorDAO operadorDAO = new OracleOperadorDAO(super.getConnection());
			OperadorVO operadorVO = new OperadorVO();
			operadorVO.setIdSoiOperador(entidadFinancieraVO.getIdSoiOperador());
			operadorVO = operadorDAO.findByPk(operadorVO);
			
			if (operadorVO != null) {
				numeracionOperadorVO = new NumeracionOperadorVO();
				numeracionOperadorVO.setIdSoiOperador(operadorVO.getIdSoiOperador());
				// The operator code is parsed as an integer, for example "12" becomes 12; a
				// non-numeric code throws NumberFormatException rather than ApplicationException.
				numeracionOperadorVO.setCodigoNumeracion(Integer.valueOf(operadorVO.getCodigo()));
				// The new record gets threshold 9999999, electronic 0, vigente 1 and a start date
				// of the current time.
				numeracionOperadorVO.setUmbralAlerta((long) 9999999);
				numeracionOperadorVO.setEsElectronica(0);
				numeracionOperadorVO.setVigente((long) 1);
				numeracionOperadorVO.setFechaInicioVigencia(Calendar.getInstance());
				
				//insertar en la BD
				oracleNumeracionOperadorDAO.insertar(numeracionOperadorVO);
			}
		}
	}

	@Override
	public EntidadFinancieraVO updateByPK(EntidadFinancieraVO entidadFinancieraVO) throws ApplicationException {
		OracleEntidadFinancieraDAO oracleEntidadFinancieraDAO = new OracleEntidadFinancieraDAO(getConnection());
		EntidadFinancieraVO financieraVO = oracleEntidadFinancieraDAO.updateByPK(entidadFinancieraVO);
		// Updating runs the same numbering check, so an entity moved to an operator without
		// numbering gets one created for that operator.
		insertarNumeracionPlanillas(financieraVO);
		return financieraVO;
	}

	@Override
	public Collection<EntidadFinancieraDTO> consultarEntidadesFinancieras(EntidadFinancieraDTO entidadFinancieraBusqueda,
			Integer numPagina, Integer cantRegs) throws ApplicationException {
		// A null page number or page size is rejected before any query runs.
		if (numPagina == null || cantRegs == null) {
			throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
			
		}
		PagedTableDTO<EntidadFinancieraDTO> pagedTableDTO = new PagedTableDTO<EntidadFinancieraDTO>();
		OracleConfigEntidadFinancieraROE oracleConfigEntidadFinancieraROE = new OracleConfigEntidadFinancieraROE(
				this.getConnection());
		
		oracleConfigEntidadFinancieraROE.getCountByConsultarEntidadesFinancieras(entidadFinancieraBusqueda);
		// The total comes from a count query with the same filter, so the caller can work out the
		// number of pages apart from the rows in this page.
		pagedTableDTO.setNumeroRegistros(oracleConfigEntidadFinancieraROE
				.getCountByConsultarEntidadesFinancieras(entidadFinancieraBusqueda).intValue());
		pagedTableDTO.addAll(oracleConfigEntidadFinancieraROE.consultarEntidadesFinancieras(entidadFinancieraBusqueda,
				numPagina, cantRegs));
		return pagedTableDTO;
	}
	
	@Override
	public Collection<OperadorVO> consultarOperadores(PagedFilterDTO pagedFilterDTO, Integer numeroPagina,
			Integer registrosPagina) throws ApplicationException {
		PagedTableDTO<OperadorVO> resultadoPaginado = new PagedTableDTO<OperadorVO>();
		// Checks run in order: a null filter first, then null paging values (1001), then negative
		// ones (1002); zero passes all three.
		if (pagedFilterDTO == null) {
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.FILTRO_CONSULTA_ACTIVIDAD_ECONOMICA_NULL);
		}
		if (null == numeroPagina || null == registrosPagina) {
			throw new ApplicationException(1001);
		}
		if (numeroPagina < 0 || registrosPagina < 0) {
			throw new ApplicationException(1002);
		}
		
		// acá mapear
		OperadorVO operadorVO = new OperadorVO();

		// para la busqueda por código y nombre
		if (pagedFilterDTO.getCodigo() != null && pagedFilterDTO.getCodigo().trim().length() > 0) {
			operadorVO.setCodigo(pagedFilterDTO.getCodigo());
		} else {
			String codigo = "%";
			operadorVO.setCodigo(codigo);
		}

		if (pagedFilterDTO.getDescripcion() != null && pagedFilterDTO.getDescripcion().trim().length() > 0) {
			operadorVO.setNombre(pagedFilterDTO.getDescripcion());
		} else {
			String nombre = "%";
			operadorVO.setNombre(nombre);
		}

		// The count below is built from this same filter object, so the page and the total use
		// identical criteria, including vigente 1.
		operadorVO.setVigente(1);
		logger.debug("PagedTableDTO:consultarOperadores() "+operadorVO.toString());
		OracleOperadorROE oracleOperadorROE = new OracleOperadorROE(getConnection());
		resultadoPaginado.addAll(oracleOperadorROE.consultarOperadores(operadorVO, numeroPagina, registrosPagina));
		resultadoPaginado
				.setNumeroRegistros(oracleOperadorROE.getCountByconsultarOperadoresVigentes(operadorVO));
		return resultadoPaginado;
	}

	@Override
	public OperadorVO consultarOperador(OperadorVO operadorVO) throws ApplicationException {

		// An id of null or 0 sends the lookup to the ROE, which searches by the other fields; any
		// other id is looked up by primary key.
		if (operadorVO.getIdSoiOperador() == null || operadorVO.getIdSoiOperador() == 0) {
			OracleOperadorROE oracleOperadorROE = new OracleOperadorROE(getConnection());
			return oracleOperadorROE.consultarOperador(operadorVO);
		} else {
			OracleOperadorDAO oracleOperadorDAO = new OracleOperadorDAO(getConnection());
			return oracleOperadorDAO.findByPk(operadorVO);
		}
	}

	@Override
	public PagedTableDTO<OperadorVO> consultarOperadorInformacion(OperadorVO operadorVO, Integer numeroPagina,
			Integer registrosPagina) throws ApplicationException {
		// Same paging checks as consultarOperadores, but the filter VO is not checked for null
		// here.
		if (null == numeroPagina || null == registrosPagina) {
			throw new ApplicationException(1001);
		}
		if (numeroPagina < 0 || registrosPagina < 0) {
			throw new ApplicationException(1002);
		}

		PagedTableDTO<OperadorVO> resultadoPaginado = new PagedTableDTO<OperadorVO>();
		OracleOperadorROE oracleOperadorROE = new OracleOperadorROE(getConnection());
		resultadoPaginado.addAll(oracleOperadorROE.consultarOperadoresXNombreNit(operadorVO, numeroPagina, registrosPagina));
		resultadoPaginado.setNumeroRegistros(oracleOperadorROE.getCountByconsultarOperadoresXNombreNit(operadorVO));

		return resultadoPaginado;
	}

	@Override
	public Collection<OperadorVO> consultarOperadorXfiltros(OperadorVO operadorVO, boolean prioridadZips)
			throws ApplicationException {
		Collection<OperadorVO> resultado = null;

		OracleOperadorROE oracleOperadorROE = new OracleOperadorROE(this.getConnection());
		resultado = oracleOperadorROE.findconsultarOperadoresFiltros(operadorVO, prioridadZips);

		return resultado;
	}

	@Override
	public void guardarOperador(OperadorVO operadorVO, Collection<OperadorVO> prioridadZips) throws ApplicationException {
		OracleOperadorDAO oracleOperadorDAO = new OracleOperadorDAO(this.getConnection());
		Integer contPrioridadZips = Integer.valueOf(0);

		// Priority is the 1-based position in iteration order: for [A with id 5, entry without id,
		// B with id 7], A gets 1, operadorVO is inserted with 2 and B gets 3.
		for (OperadorVO vo : prioridadZips) {
			contPrioridadZips = contPrioridadZips + 1;
			if (vo.getIdSoiOperador() != null) {
				// The entry is replaced by the stored row, so only the priority is taken from this
				// method; other fields the caller set on the entry are not written.
				vo = oracleOperadorDAO.findByPk(vo);
				// The update runs only when the stored priority differs from the position, so
				// operators already in place cause no write.
				if (!vo.getPrioridadZips().equals(contPrioridadZips)) {
					vo.setPrioridadZips(contPrioridadZips);
					oracleOperadorDAO.updateByPK(vo);
				}
			} else {
				operadorVO.setPrioridadZips(contPrioridadZips);
				oracleOperadorDAO.insertar(operadorVO);
			}

		}
	}

	@Override
	public void editarOperador(OperadorVO operadorVO, Collection<OperadorVO> prioridadZips)
			throws ApplicationException {
		OracleOperadorDAO oracleOperadorDAO = new OracleOperadorDAO(this.getConnection());
		Integer contPrioridadZips = Integer.valueOf(0);

		for (OperadorVO vo : prioridadZips) {
			contPrioridadZips = contPrioridadZips + 1;
			// caso en el que la tupla no pertenece a la llave primaria
			if (vo.getIdSoiOperador() != null && !operadorVO.getIdSoiOperador().equals(vo.getIdSoiOperador())) {
				vo = oracleOperadorDAO.findByPk(vo);
				if (!vo.getPrioridadZips().equals(contPrioridadZips)) {
					vo.setPrioridadZips(contPrioridadZips);
					oracleOperadorDAO.updateByPK(vo);
				}
			} else {
				// The edited operator is written with all of its fields from operadorVO plus the
				// priority of its position, through an update instead of the insert used when
				// saving.
				operadorVO.setPrioridadZips(contPrioridadZips);
				oracleOperadorDAO.updateByPK(operadorVO);
			}
		}

	}

}
