package com.welvenex.pla.biz.roe;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaFilterDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaListadoDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalCajaCompensacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalEsapDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalIcbfDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalMinEducacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalPensionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSenaDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Hashtable;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

public class OraclePlanillaConsultadaROE extends CommonROE {

	private static final Logger logger = Logger.getLogger(OraclePlanillaConsultadaROE.class.getName());
	
	private void obtenerActividadEco(ConsultarPlanillaFilterDTO consultarPlanillaFilter, Connection conn,
			PlanillaConsultadaListadoDTO planillaConsultadaListadoDTO) {
		OraclePreparedStatement psActividad = null;
		ResultSet rstActividad = null;
		try {
			if (consultarPlanillaFilter.isBuscarActividadEco()) {
				StringBuilder sqlActividad = new StringBuilder();
				sqlActividad.append("select ac.NOMBRE from soi_actividad_econ ac ");
				sqlActividad.append("where ac.id_soi_actividad_econ = :idsoiActividadEcon");
				psActividad = (OraclePreparedStatement) conn.prepareStatement(sqlActividad.toString());
				psActividad.setLongAtName("idsoiActividadEcon", planillaConsultadaListadoDTO.getIdActividadEcon());
				rstActividad = psActividad.executeQuery();
				while (rstActividad.next()) {
					planillaConsultadaListadoDTO.setNomActividadEcon(rstActividad.getString("NOMBRE"));
				}
			}
		} catch (SQLException e) {
			throw new SystemException(0, e);
		} finally {
			if (psActividad != null) {
				try {
					psActividad.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (rstActividad != null) {
				try {
					rstActividad.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
	}

	private void obtenerInfoResponsable(ConsultarPlanillaFilterDTO consultarPlanillaFilter, Connection conn,
			PlanillaConsultadaListadoDTO planillaConsultadaListadoDTO) {
		OraclePreparedStatement psInfoResponsable = null;
		ResultSet rstInfoResponsable = null;
		try {
			if (planillaConsultadaListadoDTO.getIdResponsable() != null &&
					!planillaConsultadaListadoDTO.getIdResponsable().equals(0l)) {
				if (consultarPlanillaFilter.isBuscarInfoResponsable()) {
					StringBuilder sqlInfoResponsable = new StringBuilder();
					sqlInfoResponsable.append(" select l.id_soi_tp_identificacion, l.numero_identificacion, l.nombre ");
					sqlInfoResponsable.append(" from soi_resp_liqui_apte a, soi_resp_liquidacion l ");
					sqlInfoResponsable.append(" where l.id_soi_resp_liquidacion = a.id_soi_resp_liquidacion ");
					sqlInfoResponsable.append(" and a.id_soi_resp_liqui_apte = :idResponsableLiquidacionApte");
					psInfoResponsable = (OraclePreparedStatement) conn.prepareStatement(sqlInfoResponsable.toString());
					psInfoResponsable.setLongAtName("idResponsableLiquidacionApte", planillaConsultadaListadoDTO.getIdResponsable());
					rstInfoResponsable = psInfoResponsable.executeQuery();
					while (rstInfoResponsable.next()) {
						planillaConsultadaListadoDTO.setIdTpIdeResponsable(rstInfoResponsable.getLong("id_soi_tp_identificacion"));
						planillaConsultadaListadoDTO.setNumIdeResponsable(rstInfoResponsable.getString("numero_identificacion"));
						planillaConsultadaListadoDTO.setNombreResponsable(rstInfoResponsable.getString("nombre"));
					}
				}
			}
		} catch (SQLException e) {
			throw new SystemException(0, e);
		} finally {
			if (psInfoResponsable != null) {
				try {
					psInfoResponsable.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (rstInfoResponsable != null) {
				try {
					rstInfoResponsable.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
	}

	public PlanillaConsultadaDTO consultarPlanilla(Long idSoiPlanilla) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaConsultadaDTO planillaConsultadaDTO = null;
		try {
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQLInformacionPlanilla.toString());

			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			
			logger.info("DEV01-consultarPlanilla-1");
									
			rst = ps.executeQuery();

			while (rst.next()) {
				
				logger.info("DEV01-consultarPlanilla-2");

				planillaConsultadaDTO = new PlanillaConsultadaDTO();

				planillaConsultadaDTO.setCodDepartamentoAportante(rst.getString("codigoDepartamento"));
				planillaConsultadaDTO.setCodMunicipioAportante(rst.getString("codigoMunicipio"));		
				planillaConsultadaDTO.setIdSoiTpIdentificacionApte(rst.getInt("id_soi_tp_identificacion"));				

				planillaConsultadaDTO.setValorTotalPago(rst.getLong("valor_total"));
				planillaConsultadaDTO.setIdSoiTpIdentApte(rst.getInt("id_soi_tp_ident_apte"));
				planillaConsultadaDTO.setFechaCreacion(CalendarConverter
						.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_creacion")));

				if (rst.getBigDecimal("confirmacion_retroactivos")!=null){					
					int valorConfirmacionRetroactivo=rst.getInt("confirmacion_retroactivos");
					if(valorConfirmacionRetroactivo==1)
						planillaConsultadaDTO.setConfirmacionRetroactivo(true);
					else
						planillaConsultadaDTO.setConfirmacionRetroactivo(false);
				}
				
				if (rst.getBigDecimal("calcular_mora")!=null){					
					int calcularMora=rst.getInt("calcular_mora");
					if(calcularMora==1)
						planillaConsultadaDTO.setCalcularMora(true);
					else
						planillaConsultadaDTO.setCalcularMora(false);
				}				
							
				planillaConsultadaDTO.setNombreTpIndentApte(rst.getString("nombre_tp_identificacion"));
				planillaConsultadaDTO.setNumeroIdentApte(rst.getString("numero_ident_apte"));
				logger.info("DEV01-consultarPlanilla-3");
				planillaConsultadaDTO.setNombreAportante(rst.getString("nombre_aportante"));
				planillaConsultadaDTO.setIdSoiTpAportante(rst.getInt("id_soi_tp_aportante"));
				planillaConsultadaDTO.setNombreTpAportante(rst.getString("nombre_tp_aportante"));
				logger.info("DEV01-consultarPlanilla-4");
				planillaConsultadaDTO.setIdSoiClaseAportante(rst.getInt("id_soi_clase_aportante"));
				planillaConsultadaDTO.setNombreClaseAportante(rst.getString("nombre_clase_aportante"));
				planillaConsultadaDTO.setIdSoiTpEmpresa(rst.getInt("id_soi_tp_empresa"));
				planillaConsultadaDTO.setNombreTpEmpresa(rst.getString("nombre_tp_empresa"));
				logger.info("DEV01-consultarPlanilla-5");
				planillaConsultadaDTO.setNumeroEmpleados(rst.getLong("numero_empleados"));
				planillaConsultadaDTO.setIdSoiFormaPresentacion(rst.getInt("id_soi_forma_presentacion"));
				planillaConsultadaDTO.setNombreFormaPresentacion(rst.getString("nombre_frm_presentacion"));
				planillaConsultadaDTO.setIdSoiAdmraArp(rst.getInt("id_soi_admra_arp"));
				logger.info("DEV01-consultarPlanilla-6");
				planillaConsultadaDTO.setNombreAdmraArp(rst.getString("nombre_arp"));
				planillaConsultadaDTO.setIdSoiAdmraCcf(rst.getInt("id_soi_admra_ccf"));
				planillaConsultadaDTO.setNombreAdmraCcf(rst.getString("nombre_ccf"));

				planillaConsultadaDTO.setIdSoiTpPlanilla(rst.getInt("id_soi_tp_planilla"));
				logger.info("DEV01-consultarPlanilla-7");
				planillaConsultadaDTO.setNombreTpPlanilla(rst.getString("nombre_tp_planilla"));
				planillaConsultadaDTO.setNumeroAsistida(rst.getString("numero_asistida"));
				planillaConsultadaDTO.setNumeroElectronica(rst.getString("numero_electronica"));
				planillaConsultadaDTO.setModalidadPlanilla(rst.getInt("modalidad"));
				logger.info("DEV01-consultarPlanilla-8");
				planillaConsultadaDTO.setIdSoiFilial(rst.getLong("id_filial"));
				planillaConsultadaDTO.setCantidadCotizante(rst.getLong("cantidad_cotizante"));
				planillaConsultadaDTO.setIdSoiAportante(rst.getLong("id_soi_aportante"));

				String codFilial = rst.getString("codFilial");
				String nombreFilial = rst.getString("nombreFilial");

				StringBuilder nombreMostrarFilial = new StringBuilder();
				if (codFilial != null && codFilial.length() > 0) {
					nombreMostrarFilial.append(codFilial.trim());
					if (nombreFilial != null && nombreFilial.length() > 0) {
						nombreMostrarFilial.append(" - ");
						nombreMostrarFilial.append(nombreFilial.trim());
					}
				} else if (nombreFilial != null && nombreFilial.length() > 0) {
					nombreMostrarFilial.append(nombreFilial);
				}
				logger.info("DEV01-consultarPlanilla-9");
				planillaConsultadaDTO.setNombreFilial(nombreMostrarFilial.toString());

				planillaConsultadaDTO.setDiasMora(rst.getInt("dias_mora"));
				planillaConsultadaDTO.setTasaMora(rst.getBigDecimal("tasa_mora"));
				planillaConsultadaDTO.setValorMora(rst.getBigDecimal("valor_mora"));
				logger.info("DEV01-consultarPlanilla-10");
				Calendar fechaPagoCalendario = CalendarConverter
						.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_pago_calendario"));
				logger.info("DEV01-consultarPlanilla-11");
				Calendar fechaPagoefectiva = CalendarConverter
						.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_pago_efectiva"));
				logger.info("DEV01-consultarPlanilla-12");
				planillaConsultadaDTO.setFechaPagoCalendario(fechaPagoCalendario);
				planillaConsultadaDTO.setFechaPagoefectiva(fechaPagoefectiva);

				Calendar fechaPagoPlanillaReferida = CalendarConverter
						.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_planilla_referida"));
				logger.info("DEV01-consultarPlanilla-13");
				planillaConsultadaDTO.setFechaPagoPlanillaReferida(fechaPagoPlanillaReferida);

				Calendar periodoSalud = CalendarConverter
						.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_salud"));
				logger.info("DEV01-consultarPlanilla-14");
				planillaConsultadaDTO.setPeriodoSalud(new PeriodoType(periodoSalud));

				Calendar periodoNoSalud = CalendarConverter
						.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_otros"));
				logger.info("DEV01-consultarPlanilla-15");
				planillaConsultadaDTO.setPeriodoNoSalud(new PeriodoType(periodoNoSalud));
				planillaConsultadaDTO.setIdFormaElaboracion(rst.getInt("forma_elaboracion"));
				logger.info("DEV01-consultarPlanilla-16");
				int estadoPlanilla = rst.getInt("id_estado");
				planillaConsultadaDTO.setEstadoPlanilla(EstadoPlanillaType.getEstadoById(estadoPlanilla));
				logger.info("DEV01-consultarPlanilla-17");
				if (rst.getBigDecimal("id_soi_tp_planilla_ref") != null) {
					logger.info("DEV01-consultarPlanilla-18");
					planillaConsultadaDTO.setIdSoiTpPlanillaReferida((rst.getInt("id_soi_tp_planilla_ref")));
					planillaConsultadaDTO.setCodigoTpPlanillaReferida(rst.getString("codigo_tp_planilla_ref"));
					logger.info("DEV01-consultarPlanilla-19");
					planillaConsultadaDTO.setNombreTpPlanillaReferida(rst.getString("nombre_tp_planilla_ref"));
					planillaConsultadaDTO.setNumeroPlanillaReferida(rst.getString("numero_planilla_referida"));
					logger.info("DEV01-consultarPlanilla-20");
				}
				
				if (planillaConsultadaDTO.getIdSoiTpPlanilla().equals(
						TipoPlanillaType.J_SENTENCIA_JUDICIAL.getIdTpPlanilla())) {
					if (planillaConsultadaDTO.getFechaPagoPlanillaReferida() != null) {
						planillaConsultadaDTO.setNumeroPlanillaReferida(rst.getString("numero_planilla_referida"));
					}
				}
				planillaConsultadaDTO.setFechaRegistroMercantil(CalendarConverter
						.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_creacion_empresa")));
				planillaConsultadaDTO.setGuardadaCompletamente(rst.getInt("guardada_completamente"));
				
				if (rst.getInt("exonerado")==1)
					planillaConsultadaDTO.setExoneradoParafiscales("SI");
				else
					planillaConsultadaDTO.setExoneradoParafiscales("NO");
				
				planillaConsultadaDTO.setIdResponsableLiqAportante(rst.getInt("id_soi_resp_liqui_apte"));
				
			}

		} catch (SQLException se) {
			throw new SystemException(0, se);
		} finally {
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
		return planillaConsultadaDTO;
	}
	
	
	public PlanillaTotalesDTO consultarTotalesPlanilla(Long idSoiPlanilla) throws ApplicationException {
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
		
		try {

			ps = (OraclePreparedStatement) this.getConnection().prepareStatement(SQL_CONSULTA_TOTALES.toString());
			
			ps.setLongAtName("id_planilla_0", idSoiPlanilla);
			ps.setLongAtName("id_planilla_1", idSoiPlanilla);
			ps.setLongAtName("id_planilla_2", idSoiPlanilla);
			ps.setLongAtName("id_planilla_3", idSoiPlanilla);
			
			Integer idSubsistema = null;
			TipoSubSistemasType tipoSubsistema = null;
			
			logger.debug("SQL-ConsultaTotales: [SQL:"+SQL_CONSULTA_TOTALES.toString()+"]["+"id_planilla:["+idSoiPlanilla+"]");
			
			rst = ps.executeQuery();
			while(rst.next()){
				
				idSubsistema = rst.getInt("id_subsistema");
				tipoSubsistema = TipoSubSistemasType.getTipoSubSistemasXId(idSubsistema);
				
				
				if (tipoSubsistema == TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) {
					tipoSubsistema = TipoSubSistemasType.SUBSISTEMA_PENSION;
				} else if (tipoSubsistema == TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) {
					tipoSubsistema = TipoSubSistemasType.SUBSISTEMA_PENSION;
				}
				
				
				if (!totalesSubsistema.containsKey(tipoSubsistema)) {
					totalesSubsistema.put(tipoSubsistema, new Hashtable<String, Object>());
				}	
				
				switch (tipoSubsistema) {
				case SUBSISTEMA_PENSION: 
					totalPensDto = getTotalesPension(rst);
					
					totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).put(
							totalPensDto.getCodigoAdministradoraPensiones(), totalPensDto);
					break;
				case SUBSISTEMA_SOLIDARIDAD: 
					totalPensDto = getTotalesPension(rst);
					totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).put(
							totalPensDto.getCodigoAdministradoraPensiones(), totalPensDto);
					break;
				case SUBSISTEMA_SUBSISTENCIA: 
					totalPensDto = getTotalesPension(rst);
					totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).put(
							totalPensDto.getCodigoAdministradoraPensiones(), totalPensDto);
					break;
				case SUBSISTEMA_SALUD: 
					totalSaludDto = getTotalesSalud(rst);
					totalesSubsistema.get(tipoSubsistema).put(
							totalSaludDto.getCodigoAdministradoraSalud(), totalSaludDto);
					break;
				case SUBSISTEMA_ARP: 
					arpDto = getTotalesRiesgos(rst);
					totalesSubsistema.get(tipoSubsistema).put(arpDto.getCodigoARP(), arpDto);
					break;
				case SUBSISTEMA_CCF: 
					totalCcfDto = getTotalesCCF(rst);
					totalesSubsistema.get(tipoSubsistema).put(totalCcfDto.getCodigoCCF(),totalCcfDto);
					break;
				case SUBSISTEMA_ESAP:
					totalEsapDto = getTotalesESAP(rst);
					planillaTotalesDTO.setPlanillaTotalEsapDTO(totalEsapDto);
					break;
				case SUBSISTEMA_ICBF:
					totalIcbf = getTotalesICBF(rst);
					planillaTotalesDTO.setPlanillaTotalIcbfDTO(totalIcbf);
					break;
				case SUBSISTEMA_MINEDU:
					totalMineduDto = getTotalesMinedu(rst);
					planillaTotalesDTO.setPlanillaTotalMinEducacionDTO(totalMineduDto);
					break;
				case SUBSISTEMA_SENA:
					totalSenaDto = getTotalesSena(rst);
					planillaTotalesDTO.setPlanillaTotalSenaDTO(totalSenaDto);
					break;

				default:
					break;
				}								
			}						
			planillaTotalesDTO.setTotalesSubsistema(totalesSubsistema);
			
		}catch (SQLException se) {
			logger.error("SQL-Error: [SQL:"+SQL_CONSULTA_TOTALES.toString()+"]["+"id_planilla:["+idSoiPlanilla+"]", se);
			throw new SystemException(0, se);
		} finally {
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
		return planillaTotalesDTO;
	}
}
