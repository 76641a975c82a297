package com.welvenex.pla.biz.roe;

import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.cfg.biz.transfer.NumeracionOperadorDTO;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.transfer.FiltroConsultaPlanillaDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.raltetix.common.converters.CalendarConverter;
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

public class OraclePlanillaConsultadaROE extends CommonROE {

	static final private Logger logger = Logger.getLogger(OraclePlanillaConsultadaROE.class.getName());

	public PlanillaVO consultarPlanillaPorFiltro(FiltroConsultaPlanillaDTO filtroConsultaPlanillaDTO) {

		/*
		 * RETORNO DEL METODO
		 */
		PlanillaVO planillaVO = null;

		StringBuilder SQLStatement = new StringBuilder();

		SQLStatement.append("select a.numero_electronica, a.numero_asistida, a.modalidad, a.id_soi_planilla, a.periodo_salud_val, a.periodo_otros_val,a.codigo_operador_pila from soi_planilla a, soi_planilla_apte b ");
		SQLStatement.append("where b.id_soi_planilla=a.id_soi_planilla and a.vigente=1 ");

		if(filtroConsultaPlanillaDTO.getIdSoiPlanilla() != null){
			SQLStatement.append(" and a.id_soi_planilla=:id_soi_planilla ");
		}

		if(filtroConsultaPlanillaDTO.getIdSoiAportante() != null){
			SQLStatement.append(" and b.id_soi_aportante=:id_soi_aportante ");
		}
		if(filtroConsultaPlanillaDTO.getNumeroPlanilla() != null){
			SQLStatement.append(" and (a.numero_electronica=:numero_planilla or a.numero_asistida=:numero_planilla) ");
		}
		if(filtroConsultaPlanillaDTO.getIdSoiFilial() != null){
			SQLStatement.append(" and a.id_filial=:idSoiFilial ");
		}
		if(filtroConsultaPlanillaDTO.getTiposPlanillaConsultar() != null){
			SQLStatement.append(" and ( ");
			for (int contadoTpPlanilla = 0; contadoTpPlanilla < filtroConsultaPlanillaDTO
					.getTiposPlanillaConsultar().length; contadoTpPlanilla++) {
				TipoPlanillaType tipoPlanillaType = filtroConsultaPlanillaDTO.getTiposPlanillaConsultar()[contadoTpPlanilla];


				SQLStatement.append(" a.id_soi_tp_planilla="+tipoPlanillaType.getIdTpPlanilla()+" ");

				if (contadoTpPlanilla+1 < filtroConsultaPlanillaDTO.getTiposPlanillaConsultar().length)
					SQLStatement.append(" or ");
			}

			SQLStatement.append(" ) ");
		}

		if(filtroConsultaPlanillaDTO.getEstadoPlanillaType() != null){
			SQLStatement.append(" and ( ");
			for (int contadoEstadoPlanilla = 0; contadoEstadoPlanilla < filtroConsultaPlanillaDTO
					.getEstadoPlanillaType().length; contadoEstadoPlanilla++) {
				EstadoPlanillaType estado = filtroConsultaPlanillaDTO.getEstadoPlanillaType()[contadoEstadoPlanilla];


				SQLStatement.append(" a.id_estado="+estado.getIdEstadoPlanilla()+" ");

				if (contadoEstadoPlanilla+1 < filtroConsultaPlanillaDTO.getEstadoPlanillaType().length)
					SQLStatement.append(" or ");
			}

			SQLStatement.append(" ) ");
		}

		if(filtroConsultaPlanillaDTO.getPeriodoSalud() != null){
			SQLStatement.append(" and to_char(a.periodo_salud, 'YYYY-MM')=:periodo_salud ");
		}

		if(filtroConsultaPlanillaDTO.getPeriodoNoSalud() != null){
			SQLStatement.append(" and to_char(a.periodo_otros, 'YYYY-MM')=:periodo_nosalud ");
		}

		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		try {
			logger.info(SQLStatement.toString());
			ps = (OraclePreparedStatement)getConnection().prepareStatement(SQLStatement.toString());
			if(filtroConsultaPlanillaDTO.getIdSoiAportante() != null){
				ps.setLongAtName("id_soi_aportante", filtroConsultaPlanillaDTO.getIdSoiAportante());
			}
			if(filtroConsultaPlanillaDTO.getIdSoiFilial() != null){
				ps.setLongAtName("idSoiFilial", filtroConsultaPlanillaDTO.getIdSoiFilial());
			}
			if(filtroConsultaPlanillaDTO.getPeriodoSalud() != null){
				ps.setStringAtName("periodo_salud", filtroConsultaPlanillaDTO.getPeriodoSalud().getPeriodoPlanillaString());
			}
			if(filtroConsultaPlanillaDTO.getPeriodoNoSalud() != null){
				ps.setStringAtName("periodo_nosalud", filtroConsultaPlanillaDTO.getPeriodoNoSalud().getPeriodoPlanillaString());
			}
			if(filtroConsultaPlanillaDTO.getNumeroPlanilla() != null){
				ps.setStringAtName("numero_planilla", filtroConsultaPlanillaDTO.getNumeroPlanilla());
			}
			if(filtroConsultaPlanillaDTO.getIdSoiPlanilla() != null){
				ps.setLongAtName("id_soi_planilla", filtroConsultaPlanillaDTO.getIdSoiPlanilla());
			}

			rst = ps.executeQuery();
			while (rst.next()) {

				planillaVO = new PlanillaVO();
				planillaVO.setIdSoiPlanilla(rst.getLong("id_soi_planilla"));
				planillaVO.setPeriodoSaludVal(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_salud_val")));
				planillaVO.setPeriodoOtrosVal(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_otros_val")));
				planillaVO.setNumeroElectronica(rst.getString("numero_electronica"));
				planillaVO.setNumeroAsistida(rst.getString("numero_asistida"));
				planillaVO.setModalidad(rst.getInt("modalidad"));
				planillaVO.setCodigoOperadorPila(rst.getString("codigo_operador_pila"));

				break;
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

		return planillaVO;
	}

	public boolean validarExistenciaPlanillaFPrevia(PlanillaAportanteDTO planillaAportanteDTO)throws ApplicationException{

		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		try {

			logger.info("[SQL_EXISTENCIA_PLANILLA_T_PREVIA][id_soi_aportante "+planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiAportante());
			logger.info("[SQL_EXISTENCIA_PLANILLA_T_PREVIA][planillaAportanteDTO.getIdSoiTpPlanilla "+TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla());
			logger.info("[SQL_EXISTENCIA_PLANILLA_T_PREVIA][planillaAportanteDTO.getIdSucursal "+planillaAportanteDTO.getIdSucursal());
			logger.info("[SQL_EXISTENCIA_PLANILLA_T_PREVIA][planillaAportanteDTO.getPeriodoLiquidacionSalud "+planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoString());
			logger.info("[SQL_EXISTENCIA_PLANILLA_T_PREVIA][planillaAportanteDTO.getPeriodoLiquidacionNoSalud "+planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoString());
			logger.info("[SQL_EXISTENCIA_PLANILLA_T_PREVIA][planillaAportanteDTO.usuarioAceptaRetroactivo "+planillaAportanteDTO.isUsuarioAceptaRetroactivoPlanillaPublica());

			Connection conn = getConnection();

			logger.info("[SQL_EXISTENCIA_PLANILLA_T_PREVIA]"+SQL_EXISTENCIA_PLANILLA_T_PREVIA.toString());

			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_EXISTENCIA_PLANILLA_T_PREVIA.toString());
			ps.setLongAtName("id_soi_aportante", planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiAportante());
			ps.setIntAtName("id_soi_tp_planilla", TipoPlanillaType.F_AJUSTE_SALUD_EMPLEADOS.getIdTpPlanilla());
			ps.setStringAtName("periodo_salud_val", planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoString());
			ps.setStringAtName("periodo_otros_val", planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoString());

			rst = ps.executeQuery();
			int cantidadPlanillasEncontradas=0;
			String codigoFormaPresentacion="";

			while(rst.next()){
				Long idPlanilla=null;
				Long idFilial=null;
				EstadoPlanillaType estadoPlanillaType = null;
				if(rst.getString("COD_FORMA_PRESENTACION")!=null)
					codigoFormaPresentacion=rst.getString("COD_FORMA_PRESENTACION");

				if(codigoFormaPresentacion.equals(TipoFormasPresentacionType.CONSOLIDADO.getCodigo()) || codigoFormaPresentacion.equals(TipoFormasPresentacionType.UNICO.getCodigo())){
					cantidadPlanillasEncontradas++;
					break;
				}else if(codigoFormaPresentacion.equals(TipoFormasPresentacionType.DEPENDENCIA.getCodigo()) && planillaAportanteDTO.getIdSoiFormaPresentacion().equals(TipoFormasPresentacionType.DEPENDENCIA.getIdFormaPresentacion())){
					if(rst.getBigDecimal("ID_FILIAL")!=null)
						idFilial= rst.getLong("ID_FILIAL");

					if(idFilial.equals(planillaAportanteDTO.getIdSucursal())){
						cantidadPlanillasEncontradas++;
						break;
					}
				}else{
					cantidadPlanillasEncontradas++;
					break;
				}
			}
			if(cantidadPlanillasEncontradas==0)
				return false;
			else{
				InformacionAportantePlanillaDTO informacionAportante = planillaAportanteDTO.getInformacionAportantePlanillaDTO();

				if(
						(TipoFormasPresentacionType.DEPENDENCIA.getCodigo().equals(informacionAportante.getCodigoFormaPresentacion()) || TipoFormasPresentacionType.SUCURSAL.getCodigo().equals(informacionAportante.getCodigoFormaPresentacion()))&& (codigoFormaPresentacion.equals(TipoFormasPresentacionType.CONSOLIDADO.getCodigo())||codigoFormaPresentacion.equals(TipoFormasPresentacionType.UNICO.getCodigo()))
						){
					return true;
				}else if(
						(TipoFormasPresentacionType.CONSOLIDADO.getCodigo().equals(informacionAportante.getCodigoFormaPresentacion()) || TipoFormasPresentacionType.UNICO.getCodigo().equals(informacionAportante.getCodigoFormaPresentacion()))&& (codigoFormaPresentacion.equals(TipoFormasPresentacionType.DEPENDENCIA.getCodigo())||codigoFormaPresentacion.equals(TipoFormasPresentacionType.SUCURSAL.getCodigo()))
						){
					return true;
				}else if(
						(TipoFormasPresentacionType.CONSOLIDADO.getCodigo().equals(informacionAportante.getCodigoFormaPresentacion()) || TipoFormasPresentacionType.UNICO.getCodigo().equals(informacionAportante.getCodigoFormaPresentacion()))&& (codigoFormaPresentacion.equals(TipoFormasPresentacionType.DEPENDENCIA.getCodigo())||codigoFormaPresentacion.equals(TipoFormasPresentacionType.SUCURSAL.getCodigo()))
						){
					return true;
				}else{
					return true;
				}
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

	}

	public PlanillaAportanteDTO consultarPlanillaTExiste(PlanillaAportanteDTO planillaAportanteDTO)throws ApplicationException{

		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		PlanillaAportanteDTO planillaAportanteConsultadaDTO = null;

		try {
			Connection conn = getConnection();

			logger.info(SQL_PLANILLA_T.toString());

			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_PLANILLA_T.toString());
			ps.setStringAtName("numero_planilla", planillaAportanteDTO.getNumeroPlanillaAsocida());

			rst = ps.executeQuery();
			while(rst.next()){
				planillaAportanteConsultadaDTO = new PlanillaAportanteDTO();
				planillaAportanteConsultadaDTO.setIdSoiPlanilla(rst.getLong("id_soi_planilla"));
				planillaAportanteConsultadaDTO.setEstadoPlanilla(EstadoPlanillaType.getEstadoById(rst.getInt("id_estado")));
				InformacionAportantePlanillaDTO informacionAportantePlanillaDTO = new InformacionAportantePlanillaDTO();
				if(rst.getBigDecimal("id_soi_aportante")!=null)
					informacionAportantePlanillaDTO.setIdSoiAportante(rst.getLong("id_soi_aportante"));

				planillaAportanteConsultadaDTO.setInformacionAportantePlanillaDTO(informacionAportantePlanillaDTO);

				if(rst.getBigDecimal("id_filial_val")!=null){
					planillaAportanteConsultadaDTO.setIdSucursal(rst.getLong("id_filial_val"));
					planillaAportanteConsultadaDTO.setNombreSucursal(rst.getString("nombre_filial_val"));
					planillaAportanteConsultadaDTO.setCodigoSucursal(rst.getString("codigo_filial_val"));
				}
				planillaAportanteConsultadaDTO.setPeriodoLiquidacionSalud(new PeriodoType(CalendarConverter.getCalendarFromSqlDate(rst.getDate("periodo_salud_val"))));
				planillaAportanteConsultadaDTO.setPeriodoLiquidacionNoSalud(new PeriodoType(CalendarConverter.getCalendarFromSqlDate(rst.getDate("periodo_otros_val"))));
				planillaAportanteConsultadaDTO.setIdSoiFormaPresentacion(rst.getInt("id_soi_forma_presentacion_val"));
				planillaAportanteConsultadaDTO.setFechaPagoPlanillaAsociada(CalendarConverter.getCalendarFromSqlDate(rst.getDate("fecha_pago_calendario")));

				if(rst.getBigDecimal("id_soi_tp_planilla")!=null)
					planillaAportanteConsultadaDTO.setIdSoiTpPlanilla(rst.getInt("id_soi_tp_planilla"));

				break;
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
		return planillaAportanteConsultadaDTO;
	}



	public int obtenerDiasVigenciaPlanillaOtrosCanales() throws ApplicationException{

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		int resultado = 0;
		StringBuilder sql = new StringBuilder();
		try{
			Connection conn = getConnection();
			sql.append("select proc.id_bat_proceso, ");
			sql.append("\t\t\t\t      proc.nombre nombre_proceso, ");
			sql.append("\t\t      proc.descripcion desc_proceso, ");
			sql.append("\t\t      proc.clase_java, ");
			sql.append("\t\t\t\t\t      proc.proceso_agendable, ");
			sql.append("\t\t\t      para.id_bat_parametro, ");
			sql.append("\t\t\t\t      para.nombre nombre_param, ");
			sql.append("\t\t\t      para.descripcion desc_param, ");
			sql.append("\t\t      para.vigente vigente_param, ");
			sql.append("\t\t      para.tipo_parametro, ");
			sql.append("\t\t\t\t      para.tipo_dato, ");
			sql.append("\t\t\t\t\t      para_proc.id_bat_parametro_proceso, ");
			sql.append("      para_proc.vigente vigente_proc_param, ");
			sql.append("      para_proc.valor_cadena, ");
			sql.append("\t\t\t      para_proc.valor_fecha, ");
			sql.append("\t\t\t\t      para_proc.valor_numerico, ");
			sql.append("\t\t\t      para_proc.valor_booleano, ");
			sql.append("\t\t\t      para_proc.orden_presentacion, ");
			sql.append("\t\t      para_proc.visible, ");
			sql.append("\t\t\t\t\t      0 es_configurable, ");
			sql.append("\t\t\t\t\t\t\tpara_proc.requerido,");
			sql.append("\t\t\t          proc.proceso_pospago  ");
			sql.append("                 from bat_proceso           proc, ");
			sql.append("\t\t      bat_parametro         para, ");
			sql.append("\t\t      bat_parametro_proceso para_proc ");
			sql.append("\t where proc.id_bat_proceso = para_proc.id_bat_proceso ");
			sql.append("  and para.id_bat_parametro = para_proc.id_bat_parametro ");
			sql.append("  and para.vigente =  1 ");
			sql.append(" and para_proc.vigente = 1");
			sql.append(" and proc.id_bat_proceso=:IdBatProceso");
			sql.append(" and para.id_bat_parametro = :IdParametro ");

			ps = (OraclePreparedStatement)conn.prepareStatement(sql.toString());

			ps.setIntAtName("IdBatProceso", 7);
			ps.setIntAtName("IdParametro",13);

			rst=ps.executeQuery();
			if(rst.next()){
				resultado= rst.getInt("valor_numerico");
			}
		}catch(SQLException se){
			throw new SystemException(0, se);
		}finally{
			if(rst !=null){
				try{
					rst.close();
				}catch(SQLException se){
					logger.warn(se);
				}
			}
			if(ps!=null){
				try{
					ps.close();
				}catch(SQLException se){
					logger.warn(se);
				}

			}
		}

		return resultado;
	}

	public PlanillaVO consultarUmbralNumeracionPlanilla(NumeracionOperadorDTO numeracionOperadorDTO) {

		/*
		 * RETORNO DEL METODO
		 */
		PlanillaVO planillaVO = null;

		StringBuilder SQLStatement = new StringBuilder(SELECT_UMBRAL_NUMERACION);


		SQLStatement.append(" AND a.id_soi_operador_pila = :idSoiOperador ");
		SQLStatement.append(" ORDER BY a.id_soi_planilla DESC) ");

		SQLStatement.append(" WHERE rownum < 2  ");

		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		try {
			ps = (OraclePreparedStatement)getConnection().prepareStatement(SQLStatement.toString());

			ps.setIntAtName("idSoiOperador", numeracionOperadorDTO.getIdSoiOperador());
			

			rst = ps.executeQuery();
			while (rst.next()) {

				planillaVO = new PlanillaVO();
				planillaVO.setIdSoiPlanilla(rst.getLong("id_soi_planilla"));				

				planillaVO.setNumeroElectronica(rst.getString("numero_electronica"));
				planillaVO.setNumeroAsistida(rst.getString("numero_asistida"));
				planillaVO.setModalidad(rst.getInt("modalidad"));
				planillaVO.setCodigoOperadorPila(rst.getString("codigo_operador_pila"));				

				break;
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

		return planillaVO;
	}

	public Collection<Long> consultarPLanillasAsociadasTipoU(AportanteVO aportante){
		Collection<Long>resultado=new ArrayList<Long>();
		StringBuilder SQLStatement = new StringBuilder(SELECT_PLANILLA_U_APTE);
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		try {
			ps = (OraclePreparedStatement)getConnection().prepareStatement(SQLStatement.toString());

			ps.setStringAtName("numeroApte", aportante.getNumeroIdentificacion());
			ps.setIntAtName("tpIdenApte", aportante.getIdSoiTpIdentificacion());

			rst = ps.executeQuery();
			while (rst.next()) {
				resultado.add(rst.getLong("id_soi_planilla_apte"));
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
		return resultado;
	}
}
