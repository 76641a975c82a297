package com.welvenex.pla.biz.roe;

import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

public class OraclePlanillaConsultadaROE extends CommonROE {

	private static final Logger logger = Logger
			.getLogger(OraclePlanillaConsultadaROE.class.getName());

	public PlanillaAportanteDTO consultarPlanillaMNExiste(
			PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaAportanteDTO planillaAportanteConsultadaDTO = null;
		try {
			Connection conn = getConnection();
			logger.info(SQL_PLANILLA_MN.toString());
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_PLANILLA_MN.toString());
			String numeroPlanillaAsociada = planillaAportanteDTO.getNumeroPlanillaAsocida()!=null?
					Long.valueOf(planillaAportanteDTO.getNumeroPlanillaAsocida()).toString():planillaAportanteDTO.getNumeroPlanillaAsocida();
			ps.setStringAtName("numero_planilla", numeroPlanillaAsociada);
			rst = ps.executeQuery();
			if (rst.next()) {
				planillaAportanteConsultadaDTO = new PlanillaAportanteDTO();
				planillaAportanteConsultadaDTO.setIdSoiPlanilla(rst
						.getLong("id_soi_planilla"));
				planillaAportanteConsultadaDTO.setEstadoPlanilla(EstadoPlanillaType
						.getEstadoById(rst.getInt("id_estado")));
				InformacionAportantePlanillaDTO informacionAportantePlanillaDTO = new InformacionAportantePlanillaDTO();
				if(rst.getBigDecimal("id_soi_aportante")!=null)
					informacionAportantePlanillaDTO.setIdSoiAportante(rst
						.getLong("id_soi_aportante"));
				planillaAportanteConsultadaDTO.setInformacionAportantePlanillaDTO(informacionAportantePlanillaDTO);
				if(rst.getBigDecimal("id_filial_val")!=null){
					planillaAportanteConsultadaDTO.setIdSucursal(rst.getLong("id_filial_val"));
					planillaAportanteConsultadaDTO.setNombreSucursal(rst.getString("nombre_filial_val"));
					planillaAportanteConsultadaDTO.setCodigoSucursal(rst.getString("codigo_filial_val"));
				}
				planillaAportanteConsultadaDTO.setPeriodoLiquidacionSalud(new PeriodoType(
						CalendarConverter.getCalendarFromSqlDate(rst.getDate("periodo_salud_val"))));
				planillaAportanteConsultadaDTO.setPeriodoLiquidacionNoSalud(new PeriodoType(CalendarConverter
						.getCalendarFromSqlDate(rst.getDate("periodo_otros_val"))));
				planillaAportanteConsultadaDTO.setIdSoiFormaPresentacion(rst.getInt("id_soi_forma_presentacion_val"));
				planillaAportanteConsultadaDTO.setFechaPagoPlanillaAsociada(CalendarConverter.getCalendarFromSqlDate(rst.getDate("fecha_pago_calendario")));
				if(rst.getBigDecimal("id_soi_tp_planilla")!=null)
					planillaAportanteConsultadaDTO.setIdSoiTpPlanilla(rst
						.getInt("id_soi_tp_planilla"));
				if(rst.getInt("REP_CZTES_MULTIPLES")==1){
					planillaAportanteConsultadaDTO.setRepCztesMultiples(true);
				}else{
					planillaAportanteConsultadaDTO.setRepCztesMultiples(false);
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
		return planillaAportanteConsultadaDTO;

	}

	public Long validarExistenciaPlanillaPrevia(
			PlanillaAportanteDTO planillaAportanteDTO,
			TipoPlanillaType tipoPlanillaType, EstadoPlanillaType [] estadosPlanillaType) throws ApplicationException {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Long idPlanillaE = null;
		try {
			logger.info("[ExistePlaPrevia][id_soi_aportante "+planillaAportanteDTO.getInformacionAportantePlanillaDTO().
					getIdSoiAportante());
			logger.info("[ExistePlaPrevia][planillaAportanteDTO.getIdSoiTpPlanilla "+planillaAportanteDTO.getIdSoiTpPlanilla());
			logger.info("[ExistePlaPrevia][planillaAportanteDTO.getIdSucursal "+planillaAportanteDTO.getIdSucursal());
			logger.info("[ExistePlaPrevia][tipoPlanillaType.getIdTpPlanilla "+tipoPlanillaType.getIdTpPlanilla());
			logger.info("[ExistePlaPrevia][planillaAportanteDTO.getPeriodoLiquidacionSalud "+planillaAportanteDTO.
					getPeriodoLiquidacionSalud().getPeriodoString());
			logger.info("[ExistePlaPrevia][planillaAportanteDTO.getPeriodoLiquidacionNoSalud "+
					planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoString());
			Connection conn = getConnection();
			// work on a copy so the shared base query does not grow between calls
			StringBuilder sql = new StringBuilder(SQL_EXISTENCIA_PLANILLA_PREVIA);
			if(planillaAportanteDTO.getIdSucursal() != null){
				sql.append(" AND ID_FILIAL_VAL=:ID_FILIAL_VAL ");
			}
			if(planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES)){
				sql.append(" and to_char(PERIODO_OTROS_VAL,'YYYYMM')=:PERIODO_OTROS_VAL ");
			}
			if(estadosPlanillaType!=null && estadosPlanillaType.length>0){
				sql.append(" and ( ");
				for (int conEstado=0;conEstado<estadosPlanillaType.length;conEstado++){
					EstadoPlanillaType estadoPlanilla=estadosPlanillaType[conEstado];
					sql.append(" a.id_estado="+estadoPlanilla.getIdEstadoPlanilla());
					if((conEstado+1)<estadosPlanillaType.length){
						sql.append(" or ");
					}
				}				
				sql.append(" ) ");
			}
			logger.info("[ExistePlaPrevia]"+sql.toString());
			ps = (OraclePreparedStatement) conn
					.prepareStatement(sql.toString());
			ps.setLongAtName("id_soi_aportante", planillaAportanteDTO.getInformacionAportantePlanillaDTO().
					getIdSoiAportante());
			ps.setIntAtName("id_soi_tp_planilla", tipoPlanillaType.getIdTpPlanilla());
			ps.setStringAtName("PERIODO_SALUD_VAL", planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoString());
			if(planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES)){
				ps.setStringAtName("PERIODO_OTROS_VAL", planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoString());
			}
			if (planillaAportanteDTO.getIdSucursal() != null) {
				ps.setLongAtName("ID_FILIAL_VAL", planillaAportanteDTO
						.getIdSucursal());
			}

			rst = ps.executeQuery();
			if (rst.next()) {
				if(rst.getBigDecimal("id_soi_planilla")!=null)
					idPlanillaE = rst.getLong("id_soi_planilla");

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
		return idPlanillaE;

	}
	
	StringBuilder SQL_PLANILLAS_PERIODOS_APORTANTE = new StringBuilder()
	.append("select a.id_soi_planilla from soi_planilla a, soi_planilla_apte b where a.id_soi_planilla = b.id_soi_planilla and ")
	.append("b.id_soi_aportante=:id_soi_aportante AND a.periodo_salud >= to_date(:periodo_salud, 'YYYY-MM') ")
	.append("AND a.periodo_salud < add_months(to_date(:periodo_salud, 'YYYY-MM'), 1) AND a.vigente=1 ");
	
	public Long[] consultarPlanillasPorPeriodoAportante(Long idSoiAportante, Calendar periodoLiquidacionSalud,TipoPlanillaType [] tiposPlanillas) {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		ArrayList<Long> planillasEncontradas = new ArrayList<Long>();
		Long planillas[] = null;
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"yyyy-MM");
			
			String date = simpleDateFormat.format(periodoLiquidacionSalud.getTime());
			
			// work on a copy so the shared base query does not grow between calls
			StringBuilder sql = new StringBuilder(SQL_PLANILLAS_PERIODOS_APORTANTE);
			if(tiposPlanillas!=null){
				sql.append(" and a.id_soi_tp_planilla in ( ");
				for(int i=0;i<tiposPlanillas.length;i++){
					TipoPlanillaType tipoPlanilla = tiposPlanillas[i];
					sql.append(tipoPlanilla.getIdTpPlanilla());
					if((i+1)<tiposPlanillas.length){
						sql.append(",");
					}
				}
				sql.append(" ) ");
			}
			logger.info("SQL consultarPlanillasPorPeriodoAportante "+sql);
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn
					.prepareStatement(sql.toString());
			ps.setLongAtName("id_soi_aportante", idSoiAportante);
			ps.setStringAtName("periodo_salud", date);

			rst = ps.executeQuery();
			while (rst.next()) {
				planillasEncontradas.add(rst.getLong(1));

			}
			if(planillasEncontradas!=null && planillasEncontradas.size()>0){
				planillas = new Long[planillasEncontradas.size()];
				for(int i=0;i<planillasEncontradas.size();i++)
					planillas[i]=planillasEncontradas.get(i);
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
		return planillas;

	}
	
	private StringBuilder SQL_NUMERO_COTIZANTES_PORPLANILLA = new StringBuilder()
	.append("select count(1) from soi_planilla_czte ")
	.append("where id_soi_planilla= :id_soi_planilla group by id_soi_tp_identificacion, numero_identificacion ");
	/**
	 * Counts the distinct contributors (by identification type and number) of a payroll.
	 */
	public Integer numeroCotizantesPorPlanilla(Long idSoiPlanilla){
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Integer numeroCotizantes=0;
		try {
			logger.info("SQL numeroCotizantesPorPlanilla "+SQL_NUMERO_COTIZANTES_PORPLANILLA);
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn
					.prepareStatement(SQL_NUMERO_COTIZANTES_PORPLANILLA.toString());
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			rst = ps.executeQuery();
			while (rst.next()) {
				numeroCotizantes++;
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
		return numeroCotizantes;
	}
	
	private StringBuilder SQL_EXISTENCIA_PLANILLA_N_PREVIA = new StringBuilder()
	.append("select a.id_soi_planilla, a.CONFIRMACION_RETROACTIVOS, a.id_estado ")
	.append("from soi_planilla a, soi_planilla_apte b ")
	.append("where a.id_soi_planilla=b.id_soi_planilla and b.id_soi_aportante=:id_soi_aportante and a.vigente=1 and ")
	.append("a.id_soi_tp_planilla=:id_soi_tp_planilla and to_char(a.PERIODO_SALUD_VAL,'YYYYMM')=:PERIODO_SALUD_VAL ");
	
	//select para ver qué parámetros están atados al proceso
	private static final String SQL_PROCESOS_PARAMETROS = "select proc.id_bat_proceso, \t\t\t\t      proc.nombre nombre_proceso, \t\t      proc.descripcion desc_proceso, \t\t      proc.clase_java, \t\t\t\t\t      proc.proceso_agendable, \t\t\t      para.id_bat_parametro, \t\t\t\t      para.nombre nombre_param, \t\t\t      para.descripcion desc_param, \t\t      para.vigente vigente_param, \t\t      para.tipo_parametro, \t\t\t\t      para.tipo_dato, \t\t\t\t\t      para_proc.id_bat_parametro_proceso,       para_proc.vigente vigente_proc_param,       para_proc.valor_cadena, \t\t\t      para_proc.valor_fecha, \t\t\t\t      para_proc.valor_numerico, \t\t\t      para_proc.valor_booleano, \t\t\t      para_proc.orden_presentacion, \t\t      para_proc.visible, \t\t\t\t\t      0 es_configurable, \t\t\t\t\t\t\tpara_proc.requerido,\t\t\t          proc.proceso_pospago                  from bat_proceso           proc, \t\t      bat_parametro         para, \t\t      bat_parametro_proceso para_proc \t where proc.id_bat_proceso = para_proc.id_bat_proceso   and para.id_bat_parametro = para_proc.id_bat_parametro   and para.vigente =  1  and para_proc.vigente = 1";
	
	public boolean  validarExistenciaPlanillaNPrevia(
			PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		try {
			logger.info("[SQL_EXISTENCIA_PLANILLA_N_PREVIA][id_soi_aportante "+planillaAportanteDTO.getInformacionAportantePlanillaDTO().
					getIdSoiAportante());
			logger.info("[SQL_EXISTENCIA_PLANILLA_N_PREVIA][planillaAportanteDTO.getIdSoiTpPlanilla "+TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla());
			logger.info("[SQL_EXISTENCIA_PLANILLA_N_PREVIA][planillaAportanteDTO.getIdSucursal "+planillaAportanteDTO.getIdSucursal());
			logger.info("[SQL_EXISTENCIA_PLANILLA_N_PREVIA][planillaAportanteDTO.getPeriodoLiquidacionSalud "+planillaAportanteDTO.
					getPeriodoLiquidacionSalud().getPeriodoString());
			logger.info("[SQL_EXISTENCIA_PLANILLA_N_PREVIA][planillaAportanteDTO.getPeriodoLiquidacionNoSalud "+
					planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoString());
			logger.info("[SQL_EXISTENCIA_PLANILLA_N_PREVIA][planillaAportanteDTO.usuarioAceptaRetroactivo "+
					planillaAportanteDTO.isUsuarioAceptaRetroactivoPlanillaPublica());
			Connection conn = getConnection();
			
			// work on a copy so the shared base query does not grow between calls
			StringBuilder sql = new StringBuilder(SQL_EXISTENCIA_PLANILLA_N_PREVIA);
			if(planillaAportanteDTO.getIdSucursal() != null){
				sql.append(" AND ID_FILIAL_VAL=:ID_FILIAL_VAL ");
			}
			logger.info("[SQL_EXISTENCIA_PLANILLA_N_PREVIA]"+sql.toString());
			ps = (OraclePreparedStatement) conn
					.prepareStatement(sql.toString());
			ps.setLongAtName("id_soi_aportante", planillaAportanteDTO.getInformacionAportantePlanillaDTO().
					getIdSoiAportante());
			ps.setIntAtName("id_soi_tp_planilla", TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla());
			ps.setStringAtName("PERIODO_SALUD_VAL", planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoString());
			if (planillaAportanteDTO.getIdSucursal() != null) {
				ps.setLongAtName("ID_FILIAL_VAL", planillaAportanteDTO
						.getIdSucursal());
			}
			rst = ps.executeQuery();
			boolean publicaOMixta = false;
			if(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa().equals(TipoEmpresaType.PUBLICA.getId()) ||
					planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa().equals(TipoEmpresaType.MIXTA.getId())  ){
				publicaOMixta = true;
			}
			int cantidadPlanillasEncontradas=0,cantidadPlanillaRestroactivos=0;
			while (rst.next()) {
				Long idPlanilla = null;
				boolean confirmacionRetroactivo=false;
				EstadoPlanillaType estadoPlanillaType= null;
				
				if(rst.getBigDecimal("id_soi_planilla")!=null)
					idPlanilla = rst.getLong("id_soi_planilla");
				if(rst.getBigDecimal("CONFIRMACION_RETROACTIVOS")!=null){
					int retroactivo = rst.getInt("CONFIRMACION_RETROACTIVOS");
					if(1 == retroactivo)
						confirmacionRetroactivo = true;
				}
				
				if(rst.getBigDecimal("id_estado")!=null){
					Integer idEstado = rst.getInt("id_estado");
					estadoPlanillaType=EstadoPlanillaType.getEstadoById(idEstado);
				}
				logger.info("[SQL_EXISTENCIA_PLANILLA_N_PREVIA][idPlanilla="+idPlanilla+"][confirmacionRetroactivo="+confirmacionRetroactivo+
						"][estadoPlanillaType= "+(estadoPlanillaType!=null?estadoPlanillaType.getNombre():null));
				if(estadoPlanillaType!=null && !estadoPlanillaType.getIdEstadoPlanilla().equals(
						EstadoPlanillaType.PAGADA.getIdEstadoPlanilla() )){
					if(publicaOMixta && confirmacionRetroactivo){
						cantidadPlanillaRestroactivos++;
						logger.info("[SQL_EXISTENCIA_PLANILLA_N_PREVIA]Planilla id="+idPlanilla+" es  de empresa publica y esta de retroactivo");
					}else{
						cantidadPlanillasEncontradas++;
						logger.info("[SQL_EXISTENCIA_PLANILLA_N_PREVIA]Planilla id="+idPlanilla+" planilla Normal NO PAGADA");
					}
				}
			}
			logger.info("[SQL_EXISTENCIA_PLANILLA_N_PREVIA]cantidadPlanillasEncontradas="+cantidadPlanillasEncontradas);
			logger.info("[SQL_EXISTENCIA_PLANILLA_N_PREVIA]cantidadPlanillaRestroactivos="+cantidadPlanillaRestroactivos);
			if(cantidadPlanillasEncontradas>=1 || cantidadPlanillaRestroactivos>=1){
				return true;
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
		return false;

	}

}
