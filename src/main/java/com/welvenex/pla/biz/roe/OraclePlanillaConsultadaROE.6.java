package com.welvenex.pla.biz.roe;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.transfer.PlanillaTotalCajaCompensacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalEsapDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalIcbfDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalMinEducacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalPensionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSenaDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

public class OraclePlanillaConsultadaROE extends CommonROE
{
	private static final Logger logger = Logger.getLogger(OraclePlanillaConsultadaROE.class.getName());

	private static final StringBuilder SQL_CONSULTA_TOTALES_PLANILLAS5 = new StringBuilder(
			" ) ORDER BY id_planilla");
	
	public HashMap<String, PlanillaTotalesDTO> consultarTotalesPlanillas(Collection<Long> idsPlanillas) throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		HashMap<String, PlanillaTotalesDTO> mapaPlanillaTotalesDTO = new HashMap<String, PlanillaTotalesDTO>();
		PlanillaTotalPensionDTO totalPensDto = null;
		PlanillaTotalSaludDTO totalSaludDto = null;
		PlanillaTotalEsapDTO totalEsapDto = null;
		PlanillaTotalSenaDTO totalSenaDto = null;
		PlanillaTotalIcbfDTO totalIcbf = null;
		PlanillaTotalMinEducacionDTO totalMineduDto = null;
		PlanillaTotalRiesgosProfesionalesDTO arpDto = null;
		PlanillaTotalCajaCompensacionDTO totalCcfDto = null;
		String idPlanilla = null;
		try
		{
			String sentenciaIN = crearIN(idsPlanillas).concat(") ");
			
			StringBuilder sentence = new StringBuilder()
			.append(SQL_CONSULTA_TOTALES_PLANILLAS1.toString())
			.append(sentenciaIN)
			.append(SQL_CONSULTA_TOTALES_PLANILLAS2.toString())
			.append(sentenciaIN)
			.append(SQL_CONSULTA_TOTALES_PLANILLAS3.toString())
			.append(sentenciaIN)
			.append(SQL_CONSULTA_TOTALES_PLANILLAS4.toString())
			.append(sentenciaIN)
			.append(SQL_CONSULTA_TOTALES_PLANILLAS5.toString());
			
			ps = (OraclePreparedStatement)getConnection().prepareStatement(sentence.toString());
			Integer idSubsistema = null;
			TipoSubSistemasType tipoSubsistema = null;

			logger.error("[DEBUG]OraclePlanillaConsultadaROE.consultarTotalesPlanillas-ConsultaTotales: [SQL:" + sentence.toString() + "]");
			rst = ps.executeQuery();
			while(rst.next())
			{
				idPlanilla = rst.getString("id_planilla");
				if(!mapaPlanillaTotalesDTO.containsKey(idPlanilla))
				{
					PlanillaTotalesDTO planillaTotalesDTO = new PlanillaTotalesDTO();
					Hashtable<TipoSubSistemasType, Hashtable<String, Object>> totalesSubsistema = new Hashtable<TipoSubSistemasType, Hashtable<String, Object>>();
					planillaTotalesDTO.setTotalesSubsistema(totalesSubsistema);
					mapaPlanillaTotalesDTO.put(idPlanilla, planillaTotalesDTO);
				}

				idSubsistema = rst.getInt("id_subsistema");
				tipoSubsistema = TipoSubSistemasType.getTipoSubSistemasXId(idSubsistema);
				// Solidaridad and subsistencia totals are grouped under pension
				if(tipoSubsistema == TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD
				|| tipoSubsistema == TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA)
					tipoSubsistema = TipoSubSistemasType.SUBSISTEMA_PENSION;

				if(!mapaPlanillaTotalesDTO.get(idPlanilla).getTotalesSubsistema().containsKey(tipoSubsistema))
					mapaPlanillaTotalesDTO.get(idPlanilla).getTotalesSubsistema().put(tipoSubsistema, new Hashtable<String, Object>());
				
				switch(tipoSubsistema)
				{
				case SUBSISTEMA_PENSION:
					totalPensDto = this.getTotalesPension(rst);
					((Hashtable<String, Object>)mapaPlanillaTotalesDTO.get(idPlanilla).getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_PENSION)).put(totalPensDto.getCodigoAdministradoraPensiones(), totalPensDto);
					break;
				case SUBSISTEMA_SOLIDARIDAD:
					totalPensDto = this.getTotalesPension(rst);
					((Hashtable<String, Object>)mapaPlanillaTotalesDTO.get(idPlanilla).getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_PENSION)).put(totalPensDto.getCodigoAdministradoraPensiones(), totalPensDto);
					break;
				case SUBSISTEMA_SUBSISTENCIA:
					totalPensDto = this.getTotalesPension(rst);
					((Hashtable<String, Object>)mapaPlanillaTotalesDTO.get(idPlanilla).getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_PENSION)).put(totalPensDto.getCodigoAdministradoraPensiones(), totalPensDto);
					break;
				case SUBSISTEMA_SALUD:
					totalSaludDto = this.getTotalesSalud(rst);
					((Hashtable<String, Object>)mapaPlanillaTotalesDTO.get(idPlanilla).getTotalesSubsistema().get(tipoSubsistema)).put(totalSaludDto.getCodigoAdministradoraSalud(), totalSaludDto);
					break;
				case SUBSISTEMA_ARP:
					arpDto = this.getTotalesRiesgos(rst);
					((Hashtable<String, Object>)mapaPlanillaTotalesDTO.get(idPlanilla).getTotalesSubsistema().get(tipoSubsistema)).put(arpDto.getCodigoARP(), arpDto);
					break;
				case SUBSISTEMA_CCF:
					totalCcfDto = this.getTotalesCCF(rst);
					((Hashtable<String, Object>)mapaPlanillaTotalesDTO.get(idPlanilla).getTotalesSubsistema().get(tipoSubsistema)).put(totalCcfDto.getCodigoCCF(), totalCcfDto);
					break;
				case SUBSISTEMA_ESAP:
					totalEsapDto = this.getTotalesESAP(rst);
					mapaPlanillaTotalesDTO.get(idPlanilla).setPlanillaTotalEsapDTO(totalEsapDto);
					break;
				case SUBSISTEMA_ICBF:
					totalIcbf = this.getTotalesICBF(rst);
					mapaPlanillaTotalesDTO.get(idPlanilla).setPlanillaTotalIcbfDTO(totalIcbf);
					break;
				case SUBSISTEMA_MINEDU:
					totalMineduDto = this.getTotalesMinedu(rst);
					mapaPlanillaTotalesDTO.get(idPlanilla).setPlanillaTotalMinEducacionDTO(totalMineduDto);
					break;
				case SUBSISTEMA_SENA:
					totalSenaDto = this.getTotalesSena(rst);
					mapaPlanillaTotalesDTO.get(idPlanilla).setPlanillaTotalSenaDTO(totalSenaDto);
					break;
				default:
					break;
				}
			}
		}
		catch (SQLException se)
		{
			logger.error("[ERROR]OraclePlanillaConsultadaROE.consultarTotalesPlanillas-ConsultaTotales: ",se);
			throw new SystemException(0, se);
		}
		finally
		{
			if (rst != null)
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
			if (ps != null)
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

		return mapaPlanillaTotalesDTO;
	}

	private String crearIN(Collection<Long> idPlanillas)
	{
		StringBuilder resultado = new StringBuilder();
		int cantidad=0;
		for (Long idPlanilla : idPlanillas) 
		{
			if(cantidad==0)
				resultado.append(idPlanilla);
			else
				resultado.append(","+idPlanilla);
			cantidad++;
		}

		logger.error("[DEBUG]OraclePlanillaConsultadaROE.crearIN IN SENTENCIAS " + resultado.toString());
		return resultado.toString();
	}
	
	public PlanillaTotalesDTO consultarTotalesPlanillaConsolidada(Long idSoiPlanilla) throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaTotalesDTO planillaTotalesDTO = new PlanillaTotalesDTO();
		PlanillaTotalPensionDTO totalPensDto = null;
		PlanillaTotalSaludDTO totalSaludDto = null;
		PlanillaTotalEsapDTO totalEsapDto = null;
		PlanillaTotalSenaDTO totalSenaDto = null;
		PlanillaTotalIcbfDTO totalIcbf = null;
		PlanillaTotalMinEducacionDTO totalMineduDto = null;
		PlanillaTotalRiesgosProfesionalesDTO arpDto = null;
		PlanillaTotalCajaCompensacionDTO totalCcfDto = null;
		Hashtable<TipoSubSistemasType, Hashtable<String, Object>> totalesSubsistema = new Hashtable<TipoSubSistemasType, Hashtable<String, Object>>();
		try
		{
			ps = (OraclePreparedStatement)getConnection().prepareStatement(SQL_CONSULTA_TOTALES_UNIFICADA.toString());
			ps.setLongAtName("id_planilla_0", idSoiPlanilla);
			ps.setLongAtName("id_planilla_1", idSoiPlanilla);
			ps.setLongAtName("id_planilla_2", idSoiPlanilla);
			ps.setLongAtName("id_planilla_3", idSoiPlanilla);
			
			Integer idSubsistema = null;
			TipoSubSistemasType tipoSubsistema = null;

			logger.error("[DEBUG]SQL-ConsultaTotales: [SQL:" + SQL_CONSULTA_TOTALES_UNIFICADA.toString() + "][id_planilla:[" + idSoiPlanilla + "]");
			rst = ps.executeQuery();
			while(rst.next())
			{
				idSubsistema = rst.getInt("id_subsistema");
				tipoSubsistema = TipoSubSistemasType.getTipoSubSistemasXId(idSubsistema);
				// Solidaridad and subsistencia totals are grouped under pension
				if(tipoSubsistema == TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD
				|| tipoSubsistema == TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA)
					tipoSubsistema = TipoSubSistemasType.SUBSISTEMA_PENSION;

				if(!totalesSubsistema.containsKey(tipoSubsistema))
					totalesSubsistema.put(tipoSubsistema, new Hashtable<String, Object>());
				
				switch(tipoSubsistema)
				{
				case SUBSISTEMA_PENSION:
					totalPensDto = this.getTotalesPension(rst);
					totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).put(totalPensDto.getCodigoAdministradoraPensiones(), totalPensDto);
					break;
				case SUBSISTEMA_SOLIDARIDAD:
					totalPensDto = this.getTotalesPension(rst);
					totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).put(totalPensDto.getCodigoAdministradoraPensiones(), totalPensDto);
					break;
				case SUBSISTEMA_SUBSISTENCIA:
					totalPensDto = this.getTotalesPension(rst);
					totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).put(totalPensDto.getCodigoAdministradoraPensiones(), totalPensDto);
					break;
				case SUBSISTEMA_SALUD:
					totalSaludDto = this.getTotalesSalud(rst);
					totalesSubsistema.get(tipoSubsistema).put(totalSaludDto.getCodigoAdministradoraSalud(), totalSaludDto);
					break;
				case SUBSISTEMA_ARP:
					arpDto = this.getTotalesRiesgos(rst);
					totalesSubsistema.get(tipoSubsistema).put(arpDto.getCodigoARP(), arpDto);
					break;
				case SUBSISTEMA_CCF:
					totalCcfDto = this.getTotalesCCF(rst);
					totalesSubsistema.get(tipoSubsistema).put(totalCcfDto.getCodigoCCF(), totalCcfDto);
					break;
				case SUBSISTEMA_ESAP:
					totalEsapDto = this.getTotalesESAP(rst);
					planillaTotalesDTO.setPlanillaTotalEsapDTO(totalEsapDto);
					break;
				case SUBSISTEMA_ICBF:
					totalIcbf = this.getTotalesICBF(rst);
					planillaTotalesDTO.setPlanillaTotalIcbfDTO(totalIcbf);
					break;
				case SUBSISTEMA_MINEDU:
					totalMineduDto = this.getTotalesMinedu(rst);
					planillaTotalesDTO.setPlanillaTotalMinEducacionDTO(totalMineduDto);
					break;
				case SUBSISTEMA_SENA:
					totalSenaDto = this.getTotalesSena(rst);
					planillaTotalesDTO.setPlanillaTotalSenaDTO(totalSenaDto);
					break;
				default:
					break;
				}
			}
			planillaTotalesDTO.setTotalesSubsistema(totalesSubsistema);
		}
		catch (SQLException se)
		{
			logger.error("SQL-Error: [SQL:" + SQL_CONSULTA_TOTALES_UNIFICADA.toString() + "][id_planilla:[" + idSoiPlanilla + "]", se);
			throw new SystemException(0, se);
		}
		finally
		{
			if (rst != null)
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
			if (ps != null)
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

		return planillaTotalesDTO;
	}
}
