package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.transfer.InformacionBasicaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.raltetix.common.jee.model.PagedTableDTO;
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

public class OraclePlanillaCotizanteROE extends CommonROE {
	private static final Logger logger = Logger.getLogger(OraclePlanillaCotizanteROE.class.getName());
	
	public Collection<PlanillaCotizanteDTO> consultarListaPlanillaCotizante(String idsListaCotizante) throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		ResultSet rst=null;
		Collection<PlanillaCotizanteDTO> resultado = new ArrayList<PlanillaCotizanteDTO>();
		String sQLInformacionCotizante =null;
		try
		{
			// Cada id de la lista separada por comas se enlaza como parametro
			String[] ids = idsListaCotizante == null ? new String[] { "" } : idsListaCotizante.split(",");
			StringBuilder marcadores = new StringBuilder();
			for (int i = 0; i < ids.length; i++) {
				marcadores.append(i == 0 ? "?" : ", ?");
			}
			Connection conn = getConnection();
			sQLInformacionCotizante = new StringBuilder(SQLInformacionCotizanteBase
					.toString()).append(" AND a.id_soi_planilla_czte in ( "+marcadores+")")
					.toString();
			ps = (OraclePreparedStatement) conn.prepareStatement(sQLInformacionCotizante.toString());
			for (int i = 0; i < ids.length; i++) {
				ps.setString(i + 1, ids[i].trim());
			}
			rst = ps.executeQuery();
			while(rst.next())
			{
				resultado.add(extraerInformacionCotizanteDTO(null, rst, 0));
			}
		}
		catch(SQLException se)
		{
			throw new SystemException(0, se);
		}catch(Exception se)
		{
			throw new SystemException(0, se);
		}
		finally
		{
			if(rst!=null)
			{
				try
				{
					rst.close();
				}
				catch (SQLException se)
				{
					logger.warn(se);
				}
			}
			if(ps!=null)
			{
				try
				{
					ps.close();
				}
				catch (SQLException se)
				{
					logger.warn(se);
				}
			}
		}
		return resultado;
	}
	
	/**
	 * Consulta paginada de la informacion basica de los cotizantes de una planilla.
	 * 
	 * @param idPlanilla
	 * @param numPagina
	 * @param numRegs
	 * @return
	 * @throws ApplicationException
	 */
	public PagedTableDTO<InformacionBasicaCotizanteDTO> consultarInfoBasicaCotizantePlanilla(Long idPlanilla, Integer numPagina, Integer numRegs) throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		ResultSet rst=null;
		OraclePreparedStatement psCount = null;
		ResultSet rstCount=null;
		PagedTableDTO<InformacionBasicaCotizanteDTO> resultado = new PagedTableDTO<InformacionBasicaCotizanteDTO>();
		InformacionBasicaCotizanteDTO dto=null;
		StringBuilder nombreCompletoCotizante=null;
		try
		{

			StringBuilder sql = new StringBuilder()
			.append("SELECT id_soi_planilla_czte, nombre_tp_documento, numero_identificacion, primer_nombre, segundo_nombre, ")
			.append("primer_apellido, segundo_apellido,cod_tp_documento  ")
			.append("FROM( ")
			.append("SELECT rownum rn,id_soi_planilla_czte, nombre_tp_documento, numero_identificacion, primer_nombre, segundo_nombre, ")
			.append("primer_apellido, segundo_apellido,cod_tp_documento  ")
			.append("FROM( ")
			.append("SELECT a.id_soi_planilla_czte, b.nombre_mostrar as nombre_tp_documento, a.numero_identificacion, a.primer_nombre, a.segundo_nombre, ")
			.append("a.primer_apellido, a.segundo_apellido, b.codigo as cod_tp_documento  ")
			.append("FROM soi_planilla_czte a, soi_tp_identificacion b ")
			.append("WHERE a.id_soi_tp_identificacion= b.id_soi_tp_identificacion ")
			.append(" AND a.id_soi_planilla=:id_soi_planilla ")
			.append(") b WHERE rownum <= :regFinal ) WHERE rn > :regInicial ");

			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			ps.setLongAtName("id_soi_planilla", idPlanilla);
			int regFinal=(numPagina.intValue()*numRegs.intValue());
			int regInicial=(numRegs.intValue()*(numPagina.intValue()-1));
			ps.setIntAtName("regFinal",regFinal );
			ps.setIntAtName("regInicial",regInicial );
			rst = ps.executeQuery();
			while(rst.next())
			{
				dto= new InformacionBasicaCotizanteDTO();
				dto.setIdCotizante(rst.getLong("id_soi_planilla_czte"));
				nombreCompletoCotizante = new StringBuilder();
				if(rst.getString("primer_nombre")!=null)
				{
					nombreCompletoCotizante.append(rst.getString("primer_nombre"));
				}
				if(rst.getString("segundo_nombre")!=null)
				{
					nombreCompletoCotizante.append(" "+rst.getString("segundo_nombre"));
				}
				if(rst.getString("primer_apellido")!=null)
				{
					nombreCompletoCotizante.append(" "+rst.getString("primer_apellido"));
				}
				if(rst.getString("segundo_apellido")!=null)
				{
					nombreCompletoCotizante.append(" "+rst.getString("segundo_apellido"));
				}
				dto.setNombreCompleto(nombreCompletoCotizante.toString());
				dto.setNombreTipoIdentificacion(rst.getString("nombre_tp_documento"));
				dto.setNumeroIdentificacion(rst.getString("numero_identificacion"));
				dto.setCodTipoIdentificacion(rst.getString("cod_tp_documento"));
				
				resultado.add(dto);
			}
		}
		catch(SQLException se)
		{
			throw new SystemException(0, se);
		}
		finally
		{
			if(rst!=null)
			{
				try
				{
					rst.close();
				}
				catch (SQLException se)
				{
					logger.warn(se);
				}
			}
			if(ps!=null)
			{
				try
				{
					ps.close();
				}
				catch (SQLException se)
				{
					logger.warn(se);
				}
			}
		}
		return resultado;
	}

}
