package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

public class OraclePlanillaCotizanteROE extends CommonROE
{
	private static final Logger logger = Logger.getLogger(OraclePlanillaCotizanteROE.class.getName());

	private final StringBuilder SQLInformacionCotizantePorPlanillaDown = new StringBuilder().
	append(")b ").
	append("where rownum <= :regFinal) where rn > :regInicial ").
	append("order by primer_apellido asc, segundo_apellido asc, primer_nombre asc, segundo_nombre asc");

	private PlanillaCotizanteDTO extraerCotizante(Long idCotizanteRef, String tipoPlanillaN) {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaCotizanteDTO planillaCotizanteDTO = null;
		try {
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQLInformacionCotizanteRef.toString());
			ps.setLongAtName("id_soi_cotizante_r", idCotizanteRef);
			ps.setStringAtName("correccion_mn", tipoPlanillaN);
			rst = ps.executeQuery();
			if(rst.next()){
				Long idCotizante = rst.getLong("id_soi_planilla_czte");
				planillaCotizanteDTO = extraerInformacionCotizanteDTO(idCotizante, rst, 0);
			}
		} catch (SQLException se) {
			throw new SystemException(0, se);
		} finally{
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return planillaCotizanteDTO;
	}

	public Collection<PlanillaCotizanteDTO> consultarPlanillaCotizantePorPlanilla(
			Long idSoiPlanilla,
			Integer numPagina,
			Integer regPagina)
	throws ApplicationException{

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaCotizanteDTO> collection = null;
		PlanillaCotizanteDTO planillaCotizanteDTO = null;
		StringBuilder sentencia = null;

		if (numPagina == null || regPagina == null) {
			throw new ApplicationException(1001);
		} else if (numPagina < 0 || regPagina < 0) {
			throw new ApplicationException(1002);
		}
		if(idSoiPlanilla == null){
			throw new ApplicationException(9047);
		}

		sentencia = new StringBuilder();
		sentencia.append(SQLInformacionCotizantePorPlanillaUp.toString());
		sentencia.append(SQLInformacionCotizantePorPlanilla.toString());
		sentencia.append(SQLInformacionCotizantePorPlanillaDown.toString());

		try {
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(sentencia.toString());
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			int regFinal = numPagina * regPagina;
			int regInicial = regPagina * (numPagina - 1);
			ps.setIntAtName("regFinal", regFinal);
			ps.setIntAtName("regInicial", regInicial);
			rst = ps.executeQuery();
			collection = new ArrayList<PlanillaCotizanteDTO>();
			int consecutivoWebInsercion = 0;
			while(rst.next()){
				planillaCotizanteDTO = new PlanillaCotizanteDTO();
				Long idCotizante = rst.getLong("id_soi_planilla_czte");
				planillaCotizanteDTO = extraerInformacionCotizanteDTO(idCotizante, rst, consecutivoWebInsercion);
				collection.add(planillaCotizanteDTO);
				consecutivoWebInsercion ++;
			}
		} catch (SQLException se) {
			throw new SystemException(0, se);
		} finally{
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return collection;
	}

	public Long consultarPlanillaCotizantePorPlanillaCount(
			Long idSoiPlanilla
		)
	throws ApplicationException{

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Long contador = 0L;

		if(idSoiPlanilla == null){
			throw new ApplicationException(9047);
		}


		try {
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQLInformacionCotizantePorPlanillaCount.toString());
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			rst = ps.executeQuery();
			if(rst.next()){
				contador = rst.getLong(1);
			}
		} catch (SQLException se) {
			throw new SystemException(0, se);
		} finally{
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return contador;
	}


	public boolean consultarCotizantePorDocumentoIdPlanilla(Long idPlanilla, Long idAportante, Integer idTpId, String nroId)
	throws ApplicationException{

		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		boolean resultado = false;

		try {
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQLBuscarCotizantePorDocumentoIdPlanilla.toString());
			ps.setLongAtName("idSoiPlanilla", idPlanilla);
			ps.setLongAtName("idSoiAportante", idAportante);
			ps.setIntAtName("idTpId", idTpId);
			ps.setStringAtName("nroId", nroId);
			rst = ps.executeQuery();
			if(rst.next()){
				Long cuenta = rst.getLong("cuenta");
				if(cuenta.compareTo(0L)>0){
					resultado = true;
				}
			}
		} catch (SQLException se) {
			throw new SystemException(0, se);
		} finally{
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return resultado;
	}

	public Collection<PlanillaCotizanteDTO> consultarPlanillaCotizantePorPlanilla(
			Long idSoiPlanilla
	)
	throws ApplicationException{

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaCotizanteDTO> collection = null;
		PlanillaCotizanteDTO planillaCotizanteDTO = null;

		if(idSoiPlanilla == null){
			throw new ApplicationException(9047);
		}

		try {
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQLInformacionCotizantePorPlanilla.toString());
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			rst = ps.executeQuery();
			collection = new ArrayList<PlanillaCotizanteDTO>();
			int consecutivoWebInsercion = 0;
			while(rst.next()){
				Long idCotizante = rst.getLong("id_soi_planilla_czte");
				planillaCotizanteDTO = extraerInformacionCotizanteDTO(idCotizante, rst, consecutivoWebInsercion);
				collection.add(planillaCotizanteDTO);
				consecutivoWebInsercion ++;
			}
		} catch (SQLException se) {
			throw new SystemException(0, se);
		} finally{
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return collection;
	}



	public Collection<PlanillaCotizanteDTO> consultarPlanillaPagadaCotizantePorPlanilla(
			Long idSoiPlanilla
	)
	throws ApplicationException{

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaCotizanteDTO> collection = null;
		PlanillaCotizanteDTO planillaCotizanteDTO = null;

		if(idSoiPlanilla == null){
			throw new ApplicationException(9047);
		}

		try {
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQLInformacionCotizantePorPlanilla.toString());
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			rst = ps.executeQuery();
			collection = new ArrayList<PlanillaCotizanteDTO>();
			int consecutivoWebInsercion = 0;
			while(rst.next()){
				Long idCotizante = rst.getLong("id_soi_planilla_czte");
				planillaCotizanteDTO = extraerInformacionCotizantePagadaDTO(idCotizante, rst, consecutivoWebInsercion);
				collection.add(planillaCotizanteDTO);
				consecutivoWebInsercion ++;
			}
		} catch (SQLException se) {
			throw new SystemException(0, se);
		} finally{
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return collection;
	}


}
