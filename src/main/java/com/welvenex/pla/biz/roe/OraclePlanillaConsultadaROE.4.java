package com.welvenex.pla.biz.roe;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.cfg.biz.type.RolType;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaFilterDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaListadoDTO;
import com.welvenex.pla.biz.type.ModalidadPlanillaType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

public class OraclePlanillaConsultadaROE extends CommonROE {

	private static final Logger logger = Logger
			.getLogger(OraclePlanillaConsultadaROE.class.getName());

	private StringBuilder SQLSentenceListadoPlanillasExternoDown = new StringBuilder()
			.append(") b WHERE rownum <= :regFinal )")
			.append(" WHERE rn > :regInicial ");

	private StringBuilder SQL_CONDICION_BANCO = new StringBuilder()
			.append(" and a.id_soi_operador_pila =(select id_soi_operador from soi_entidad_financiera ")
			.append(" where codigo_pse=:codigoPSEEntidad) ");
	
	private StringBuilder SQL_CONDICION_ARP = new StringBuilder()
			.append(" and a.id_soi_admra_arp =:idArp ");
	
	private StringBuilder SQL_CONDICION_EPS = new StringBuilder()
			.append(" and :idEps in (select spts.id_soi_administradora from soi_planilla_total_sal spts ")
			.append(" where spts.id_soi_planilla=a.id_soi_planilla) ");
	
	private StringBuilder SQL_CONDICION_SIN_EPS = new StringBuilder()
			.append(" and :idEps = (select decode(count(0),0,-1,1) from soi_planilla_total_sal s ")
			.append(" where s.id_soi_planilla=a.id_soi_planilla) ");

	public PagedTableDTO<PlanillaConsultadaListadoDTO> consultarListadoPlanilla(
			ConsultarPlanillaFilterDTO consultarPlanillaFilter, Integer numPagina,
			Integer numRegs) throws ApplicationException {

		OraclePreparedStatement ps = null;
		OraclePreparedStatement psCount = null;
		ResultSet rst = null;
		ResultSet rstCount = null;
		
		PagedTableDTO<PlanillaConsultadaListadoDTO> pagedTableDTO= new PagedTableDTO<PlanillaConsultadaListadoDTO>();
		
		try {

			boolean filtroAplicaNumeroPlanilla = false;
			boolean filtroAplicaTipoPlanilla = false;
			boolean filtroAplicaFilial = false;
			boolean filtroAplicaEstado = false;
			boolean filtroAplicaFechaInicio = false;
			boolean filtroAplicaFechaFin = false;
			boolean filtroPeriodoSistemaSalud = false;
			boolean filtroPeriodoSistemaNoSalud = false;
			boolean filtroValorTotal = false;
			boolean filtroUsuarioAportante = false;
			boolean filtroEntidadFinanciera = false;
			boolean filtroArp = false;
			boolean filtroEps = false;
			
			StringBuilder sentence = new StringBuilder();
			StringBuilder sentenceCount = new StringBuilder();

			// Copias de las sentencias base para no acumular condiciones entre consultas
			sentence = new StringBuilder(SQLSentenceListadoPlanillas);
			sentenceCount = new StringBuilder(SQLSentenceListadoPlanillasCount);

		
			boolean esConsultaDesktop = false;
			if(consultarPlanillaFilter.isOrigenSoportesPago() && consultarPlanillaFilter.getNumeroPlanilla()!=null){
				esConsultaDesktop = true;
				consultarPlanillaFilter.setEstadoPlanilla(EstadoPlanillaType.PAGADA);
			}
			
			// Filtro por Aportante dependiendo del usuario en sesión
			if (!consultarPlanillaFilter.isEsApteUgpp() && !esConsultaDesktop 
					&& consultarPlanillaFilter.getIdSoiAportante() != null) {
				sentence.append(" AND c.id_soi_aportante=:id_soi_aportante ");
				sentenceCount.append(" AND c.id_soi_aportante=:id_soi_aportante ");
			} else if (consultarPlanillaFilter.isEsApteUgpp()) {
				sentence.append(" AND ( c.id_soi_aportante=:id_soi_aportante or a.id_soi_tp_planilla=16 )");
				sentenceCount.append(" AND ( c.id_soi_aportante=:id_soi_aportante or a.id_soi_tp_planilla=16 )");
			}
			
			List<Long> tiposPlanillaValidos = null;
			if (consultarPlanillaFilter.getTiposPlanillaValidos() != null) {
				tiposPlanillaValidos = new ArrayList<Long>();
				StringBuilder marcadores = new StringBuilder();
				for (String tipo : String.valueOf(consultarPlanillaFilter.getTiposPlanillaValidos()).split(",")) {
					if (marcadores.length() > 0) {
						marcadores.append(",");
					}
					marcadores.append(":tp_valido_").append(tiposPlanillaValidos.size());
					tiposPlanillaValidos.add(Long.valueOf(tipo.trim()));
				}
				sentence.append(" AND a.id_soi_tp_planilla in ( " + marcadores.toString() + ") ");
				sentenceCount.append(" AND a.id_soi_tp_planilla in( " + marcadores.toString() + ") ");
			}
			
			if (consultarPlanillaFilter.getEstadosNoValidos() != null && consultarPlanillaFilter.getEstadosNoValidos().size() > 0) {
				StringBuilder stringBuilder = new StringBuilder();
				EstadoPlanillaType estadoPlanillaType;
				for (int counter = 0; counter < consultarPlanillaFilter.getEstadosNoValidos().size(); counter++) {
					estadoPlanillaType = consultarPlanillaFilter.getEstadosNoValidos().get(counter);
					stringBuilder.append(estadoPlanillaType.getIdEstadoPlanilla());
					if(counter + 1 < consultarPlanillaFilter.getEstadosNoValidos().size()){
						stringBuilder.append(",");
					}
				}
				sentence.append(" AND a.id_estado not in ( " + stringBuilder.toString() + ") ");
				sentenceCount.append(" AND a.id_estado not in( " + stringBuilder.toString() + ") ");
				
			}
			
			if (consultarPlanillaFilter.getTiposPlanillaNoValidos() != null
					&& consultarPlanillaFilter.getTiposPlanillaNoValidos().size() > 0) {
				StringBuilder stringBuilder = new StringBuilder();
				TipoPlanillaType tipoPlanillaType;
				for (int counter = 0; counter < consultarPlanillaFilter
						.getTiposPlanillaNoValidos().size(); counter++) {
					tipoPlanillaType = consultarPlanillaFilter
							.getTiposPlanillaNoValidos().get(counter);
					stringBuilder.append(tipoPlanillaType
							.getIdTpPlanilla());
					if (counter + 1 < consultarPlanillaFilter.getTiposPlanillaNoValidos().size()) {
						stringBuilder.append(",");
					}
				}
				sentence.append(" AND a.id_soi_tp_planilla not in ( "
						+ stringBuilder.toString() + ") ");
				sentenceCount.append(" AND a.id_soi_tp_planilla not in( "
						+ stringBuilder.toString() + ") ");
			}
			// Filtro por numeroPlanilla, Tipo planilla y/o Filial
			if (consultarPlanillaFilter.getNumeroPlanilla() != null) {
				if( (consultarPlanillaFilter.isOrigenSoportesPago())
						&&(consultarPlanillaFilter.getIdArp()!=null || consultarPlanillaFilter.getIdEps()!=null)){
					sentence.append(" AND a.numero_asistida=:num_planilla and a.modalidad=1 ");
					sentenceCount.append(" AND a.numero_asistida=:num_planilla and a.modalidad=1 ");
				}else{
					sentence.append(" AND ( (a.numero_asistida=:num_planilla and a.modalidad=1) or (a.numero_electronica=:num_planilla and a.modalidad=0) ) ");
					sentenceCount.append(" AND ( (a.numero_asistida=:num_planilla and a.modalidad=1) or (a.numero_electronica=:num_planilla and a.modalidad=0) ) ");
				}
				
				if (consultarPlanillaFilter.getEstadoPlanilla() != null) {
					sentence.append(" AND a.id_estado=:estado ");
					sentenceCount.append(" AND a.id_estado=:estado ");
					filtroAplicaEstado = true;
				}
				filtroAplicaNumeroPlanilla = true;
			} else {
				if (consultarPlanillaFilter.getIdTpPlanilla() != null) {
					sentence.append(" AND a.id_soi_tp_planilla=:id_tp_planilla ");
					sentenceCount.append(" AND a.id_soi_tp_planilla=:id_tp_planilla ");
					filtroAplicaTipoPlanilla = true;
				}
				if (consultarPlanillaFilter.getIdSoiFilial() != null) {
					sentence.append(" AND a.id_filial=:id_filial ");
					sentenceCount.append(" AND a.id_filial=:id_filial ");
					filtroAplicaFilial = true;
				}
				if (consultarPlanillaFilter.getEstadoPlanilla() != null) {
					sentence.append(" AND a.id_estado=:estado ");
					sentenceCount.append(" AND a.id_estado=:estado ");
					filtroAplicaEstado = true;
				}
				// Filtro por Fecha inicio Fin y/o Periodo
				if (consultarPlanillaFilter.getFechaDesde() != null
						&& consultarPlanillaFilter.getFechaHasta() != null) {
					if (consultarPlanillaFilter.getEstadoPlanilla() != null) {
						if (consultarPlanillaFilter.getEstadoPlanilla()
								.getIdEstadoPlanilla()
								.equals(EstadoPlanillaType.PAGADA
										.getIdEstadoPlanilla())) {
							sentence.append(" AND to_date(a.fecha_pago_calendario) between to_date(:fecha_inicio, 'YYYY-MM-DD') and to_date(:fecha_fin, 'YYYY-MM-DD') ");
							sentenceCount.append(" AND to_date(a.fecha_pago_calendario) between to_date(:fecha_inicio, 'YYYY-MM-DD') and to_date(:fecha_fin, 'YYYY-MM-DD') ");
						} else {
							sentence.append(" AND to_date(nvl(a.fecha_modificacion, a.fecha_creacion)) between to_date(:fecha_inicio, 'YYYY-MM-DD') and to_date(:fecha_fin, 'YYYY-MM-DD') ");
							sentenceCount.append(" AND to_date(nvl(a.fecha_modificacion, a.fecha_creacion)) between to_date(:fecha_inicio, 'YYYY-MM-DD') and to_date(:fecha_fin, 'YYYY-MM-DD') ");
						}
					} else {
						sentence.append(" AND to_date(nvl(a.fecha_modificacion, a.fecha_creacion)) between to_date(:fecha_inicio, 'YYYY-MM-DD') and to_date(:fecha_fin, 'YYYY-MM-DD') ");
						sentenceCount.append(" AND to_date(nvl(a.fecha_modificacion, a.fecha_creacion)) between to_date(:fecha_inicio, 'YYYY-MM-DD') and to_date(:fecha_fin, 'YYYY-MM-DD') ");
					}
					filtroAplicaFechaInicio = true;
					filtroAplicaFechaFin = true;
				}
				if (consultarPlanillaFilter.getFechaDesde() != null
						&& consultarPlanillaFilter.getFechaHasta() == null) {
					if (consultarPlanillaFilter.getEstadoPlanilla() != null
							&& consultarPlanillaFilter.getEstadoPlanilla()
									.getIdEstadoPlanilla()
									.equals(EstadoPlanillaType.PAGADA
											.getIdEstadoPlanilla())) {
						sentence.append(" AND to_date(a.fecha_pago_calendario) >= to_date(:fecha_inicio, 'YYYY-MM-DD') ");
						sentenceCount.append(" AND to_date(a.fecha_pago_calendario) >= to_date(:fecha_inicio, 'YYYY-MM-DD') ");
					} else {
						sentence.append(" AND to_date(nvl(a.fecha_modificacion, a.fecha_creacion)) >= to_date(:fecha_inicio, 'YYYY-MM-DD') ");
						sentenceCount.append(" AND to_date(nvl(a.fecha_modificacion, a.fecha_creacion)) >= to_date(:fecha_inicio, 'YYYY-MM-DD') ");
					}
					filtroAplicaFechaInicio = true;
				}
				if (consultarPlanillaFilter.getFechaHasta() != null
						&& consultarPlanillaFilter.getFechaDesde() == null) {
					if (consultarPlanillaFilter.getEstadoPlanilla() != null
							&& consultarPlanillaFilter.getEstadoPlanilla()
									.getIdEstadoPlanilla()
									.equals(EstadoPlanillaType.PAGADA
											.getIdEstadoPlanilla())) {
						sentence.append(" AND to_date(a.fecha_pago_calendario) <= to_date(:fecha_fin, 'YYYY-MM-DD') ");
						sentenceCount.append(" AND to_date(a.fecha_pago_calendario) <= to_date(:fecha_fin, 'YYYY-MM-DD') ");
					} else {
						sentence.append(" AND to_date(nvl(a.fecha_modificacion, a.fecha_creacion)) <= to_date(:fecha_fin, 'YYYY-MM-DD') ");
						sentenceCount.append(" AND to_date(nvl(a.fecha_modificacion, a.fecha_creacion)) <= to_date(:fecha_fin, 'YYYY-MM-DD') ");
					}
					filtroAplicaFechaFin = true;
				}
				if (consultarPlanillaFilter.getPeriodoSistemaNoSalud() != null) {
					sentence.append(" AND to_char(a.periodo_otros,'YYYY-MM')=:periodo_nosalud ");
					sentenceCount.append(" AND to_char(a.periodo_otros,'YYYY-MM')=:periodo_nosalud ");
					filtroPeriodoSistemaNoSalud = true;
				}
				if (consultarPlanillaFilter.getPeriodoSistemaSalud() != null) {
					sentence.append(" AND to_char(a.periodo_salud,'YYYY-MM')=:periodo_salud ");
					sentenceCount.append(" AND to_char(a.periodo_salud,'YYYY-MM')=:periodo_salud ");
					filtroPeriodoSistemaSalud = true;
				}

			}

			if (consultarPlanillaFilter
					.isOrigenSoportesPago()) {
				if (consultarPlanillaFilter.getPeriodoSistemaNoSalud() != null) {
					sentence.append(" AND to_char(a.periodo_otros,'YYYY-MM')=:periodo_nosalud ");
					sentenceCount.append(" AND to_char(a.periodo_otros,'YYYY-MM')=:periodo_nosalud ");
					filtroPeriodoSistemaNoSalud = true;
				}
				if (consultarPlanillaFilter.getPeriodoSistemaSalud() != null) {
					sentence.append(" AND to_char(a.periodo_salud,'YYYY-MM')=:periodo_salud ");
					sentenceCount.append(" AND to_char(a.periodo_salud,'YYYY-MM')=:periodo_salud ");
					filtroPeriodoSistemaSalud = true;
				}
				if (consultarPlanillaFilter.getValorTotal() != null) {
					sentence.append(" AND a.valor_total=:valorTotal");
					sentenceCount.append(" AND a.valor_total=:valorTotal");
					filtroValorTotal = true;
				}
				
				if (consultarPlanillaFilter.getIdSegUsuario() != null
						&& consultarPlanillaFilter.getIdSoiAportante() != null
						&& consultarPlanillaFilter.getIdSegRol() != null) {
					sentence.append(SQL_CONDICION_USUARIO);
					sentenceCount.append(SQL_CONDICION_USUARIO);
					filtroUsuarioAportante = true;
				}
				
	    		if (consultarPlanillaFilter.getCodigoPSEEntidad() != null) {	            
	    			sentence.append(SQL_CONDICION_BANCO);
	    			sentenceCount.append(SQL_CONDICION_BANCO);
	    			filtroEntidadFinanciera = true;
	            }
	    		
	    		if (consultarPlanillaFilter.getIdArp()!= null) {	            
	    			sentence.append(SQL_CONDICION_ARP);
	    			sentenceCount.append(SQL_CONDICION_ARP);
	    			filtroArp = true;
	            }
	    		
	    		if (consultarPlanillaFilter.getIdEps() != null) {	            
	    			if(consultarPlanillaFilter.getIdEps()==-1){
	    				sentence.append(SQL_CONDICION_SIN_EPS);
		    			sentenceCount.append(SQL_CONDICION_SIN_EPS);
	    			}else{
	    				sentence.append(SQL_CONDICION_EPS);
		    			sentenceCount.append(SQL_CONDICION_EPS);
	    			}
	    			
	    			filtroEps = true;
	            }
			}

			if(consultarPlanillaFilter.getIdSegRol() != null 
					&& consultarPlanillaFilter.getIdSegRol().longValue() != RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol().longValue()){
				
				sentence.append(" and (a.id_filial is null or a.id_filial in ");
				sentence.append(" (select fil.id_soi_filial ");
				sentence.append(" 	from soi_filial fil, soi_filial_usuario fu ");
				sentence.append(" 	where fil.id_soi_filial = fu.id_soi_filial ");
				sentence.append(" 	and fil.id_soi_aportante = :id_soi_aportante_fil ");
				sentence.append(" 	and fil.vigente = ").append(1);
				sentence.append(" 	and fu.vigente = ").append(1);
				sentence.append(" 	and fu.id_seg_usuario = :id_seg_usurio_fil)) ");
				
				sentenceCount.append(" and (a.id_filial is null or a.id_filial in ");
				sentenceCount.append(" (select fil.id_soi_filial ");
				sentenceCount.append(" 	from soi_filial fil, soi_filial_usuario fu ");
				sentenceCount.append(" 	where fil.id_soi_filial = fu.id_soi_filial ");
				sentenceCount.append(" 	and fil.id_soi_aportante = :id_soi_aportante_fil ");
				sentenceCount.append(" 	and fil.vigente = ").append(1);
				sentenceCount.append(" 	and fu.vigente = ").append(1);
				sentenceCount.append(" 	and fu.id_seg_usuario = :id_seg_usurio_fil)) ");
			}
			
			Connection conn = getConnection();

			StringBuilder sentenceSQL = new StringBuilder().append(SQLSentenceListadoPlanillasExternoUp.toString())
					.append(sentence.toString()).append(SQLSentenceListadoPlanillasExternoDown.toString());
			
			sentenceCount.append(" ) ");
			
			logger.info(sentenceCount.toString());
			logger.info(sentence.toString());

			ps = (OraclePreparedStatement) conn.prepareStatement(sentenceSQL.toString());
			psCount = (OraclePreparedStatement) conn.prepareStatement(sentenceCount.toString());

			// SET del filtro por Aportante dependiendo del usuario en sesión
				if(consultarPlanillaFilter.getIdSoiAportante()!=null){
					ps.setLongAtName("id_soi_aportante", consultarPlanillaFilter.getIdSoiAportante());
					psCount.setLongAtName("id_soi_aportante", consultarPlanillaFilter.getIdSoiAportante());
				}
			
			if (tiposPlanillaValidos != null) {
				for (int i = 0; i < tiposPlanillaValidos.size(); i++) {
					ps.setLongAtName("tp_valido_" + i, tiposPlanillaValidos.get(i));
					psCount.setLongAtName("tp_valido_" + i, tiposPlanillaValidos.get(i));
				}
			}

			// SET de los filtros
			if (filtroAplicaNumeroPlanilla) {
				ps.setStringAtName("num_planilla",
						consultarPlanillaFilter.getNumeroPlanilla());
				psCount.setStringAtName("num_planilla",
						consultarPlanillaFilter.getNumeroPlanilla());
			}
			if (filtroAplicaTipoPlanilla) {
				ps.setLongAtName("id_tp_planilla",
						consultarPlanillaFilter.getIdTpPlanilla());
				psCount.setLongAtName("id_tp_planilla",
						consultarPlanillaFilter.getIdTpPlanilla());
			}
			if (filtroAplicaFilial) {
				ps.setLongAtName("id_filial", consultarPlanillaFilter.getIdSoiFilial());
				psCount.setLongAtName("id_filial", consultarPlanillaFilter.getIdSoiFilial());
			}
			if (filtroAplicaEstado) {
				ps.setIntAtName("estado", consultarPlanillaFilter.getEstadoPlanilla()
								.getIdEstadoPlanilla());
				psCount.setIntAtName("estado", consultarPlanillaFilter.getEstadoPlanilla()
								.getIdEstadoPlanilla());
			}
			// Consulta fecha inicio
			if (filtroAplicaFechaInicio) {
				String fechaInicio = CalendarConverter.getDateStringFromCalendar(consultarPlanillaFilter.getFechaDesde());
				logger.info("Fecha Inicio " + fechaInicio);
				ps.setStringAtName("fecha_inicio", fechaInicio);
				psCount.setStringAtName("fecha_inicio",	fechaInicio);
			}
			//Consulta Fecha Fin
			if (filtroAplicaFechaFin) {
				String fechaFin = CalendarConverter.getDateStringFromCalendar(consultarPlanillaFilter.getFechaHasta());
				logger.info("Fecha Fin " + fechaFin);
				ps.setStringAtName("fecha_fin", fechaFin);
				psCount.setStringAtName("fecha_fin", fechaFin);
			}
			if (filtroPeriodoSistemaSalud) {
				ps.setStringAtName("periodo_salud", consultarPlanillaFilter.getPeriodoSistemaSalud().getPeriodoPlanillaString());
				psCount.setStringAtName("periodo_salud", consultarPlanillaFilter.getPeriodoSistemaSalud().getPeriodoPlanillaString());

			}
			if (filtroPeriodoSistemaNoSalud) {
				ps.setStringAtName("periodo_nosalud", consultarPlanillaFilter.getPeriodoSistemaNoSalud().getPeriodoPlanillaString());
				psCount.setStringAtName("periodo_nosalud", consultarPlanillaFilter.getPeriodoSistemaNoSalud().getPeriodoPlanillaString());

			}
			if(consultarPlanillaFilter.getIdSegRol() != null 
					&& consultarPlanillaFilter.getIdSegRol().longValue() != RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol().longValue()){
				ps.setLongAtName("id_soi_aportante_fil", consultarPlanillaFilter.getIdSoiAportante());
				ps.setLongAtName("id_seg_usurio_fil", consultarPlanillaFilter.getIdSegUsuario());
				psCount.setLongAtName("id_soi_aportante_fil", consultarPlanillaFilter.getIdSoiAportante());
				psCount.setLongAtName("id_seg_usurio_fil", consultarPlanillaFilter.getIdSegUsuario());
			}

			if ( consultarPlanillaFilter.isOrigenSoportesPago() ) {
				
				if (filtroValorTotal) {
					ps.setLongAtName("valorTotal", consultarPlanillaFilter.getValorTotal());
					psCount.setLongAtName("valorTotal", consultarPlanillaFilter.getValorTotal());
				}
				if (filtroUsuarioAportante) {
					ps.setLongAtName("id_seg_usuario", consultarPlanillaFilter.getIdSegUsuario());
					psCount.setLongAtName("id_seg_usuario", consultarPlanillaFilter.getIdSegUsuario());
					ps.setIntAtName("vigente", 1);
					psCount.setIntAtName("vigente", 1);
				}
				if(filtroEntidadFinanciera){
					ps.setStringAtName("codigoPSEEntidad", consultarPlanillaFilter.getCodigoPSEEntidad());
					psCount.setStringAtName("codigoPSEEntidad", consultarPlanillaFilter.getCodigoPSEEntidad());	
				}
				if(filtroArp){
					ps.setIntAtName("idArp", consultarPlanillaFilter.getIdArp());
					psCount.setIntAtName("idArp", consultarPlanillaFilter.getIdArp());	
				}
				if(filtroEps){
					ps.setIntAtName("idEps", consultarPlanillaFilter.getIdEps());
					psCount.setIntAtName("idEps", consultarPlanillaFilter.getIdEps());	
				}
			}

			// Parametros de Paginacion
			int regFinal = numPagina * numRegs;
			int regInicial = numRegs * (numPagina - 1);

			ps.setIntAtName("regFinal", regFinal);
			ps.setIntAtName("regInicial", regInicial);

			rst = ps.executeQuery();
			while (rst.next()) {
				PlanillaConsultadaListadoDTO planillaConsultadaListadoDTO = new PlanillaConsultadaListadoDTO();
				
				planillaConsultadaListadoDTO.setIdSoiPlanilla(rst.getLong("id_soi_planilla"));
						
				planillaConsultadaListadoDTO.setModalidadPlanilla(rst.getInt("modalidad"));
				if (planillaConsultadaListadoDTO.getModalidadPlanilla().equals(ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla())) {
					planillaConsultadaListadoDTO.setNumeroPlanillaAsistida(null);
					planillaConsultadaListadoDTO.setNumeroPlanillaElectronica(rst.getString("numero_electronica"));
					planillaConsultadaListadoDTO.setNumeroPlanillaAux(rst.getString("numero_asistida"));
				}
				if (planillaConsultadaListadoDTO.getModalidadPlanilla().equals(ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla())) {
					planillaConsultadaListadoDTO.setNumeroPlanillaAsistida(rst.getString("numero_asistida"));
					planillaConsultadaListadoDTO.setNumeroPlanillaElectronica(null);
					planillaConsultadaListadoDTO.setNumeroPlanillaAux(rst.getString("numero_electronica"));
				}

				planillaConsultadaListadoDTO.setTipoPlanilla(rst.getString("cod_tp_planilla"));
				planillaConsultadaListadoDTO.setEstadoPlanilla(EstadoPlanillaType.getEstadoById(rst.getInt("id_estado")));
				
				
				if (planillaConsultadaListadoDTO.getEstadoPlanilla().equals(EstadoPlanillaType.PAGADA)) {
					planillaConsultadaListadoDTO.setValorPagado(rst.getBigDecimal("valor_total"));
				} else {
					planillaConsultadaListadoDTO.setValorPagado(BigDecimal.ZERO);
				}
				
				BigDecimal valorTotal = rst.getBigDecimal("valor_total");
				BigDecimal valorMora = rst.getBigDecimal("valor_mora");
				BigDecimal valorTotalPagado = BigDecimal.ZERO;
				valorTotalPagado = valorTotalPagado.add(valorTotal);
				valorTotalPagado = valorTotalPagado.add(valorMora.negate());
				planillaConsultadaListadoDTO.setValorSinMoraPlanilla(valorTotalPagado);
				planillaConsultadaListadoDTO.setValorPagado(valorTotalPagado);	
						
				planillaConsultadaListadoDTO.setFormaPresentacion(rst.getString("nombre_frm_presentacion"));
				planillaConsultadaListadoDTO.setValorMora(rst.getBigDecimal("valor_mora"));
				Calendar periodoOtros = CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_otros"));
				planillaConsultadaListadoDTO.setPeriodoSistemaNoSalud(new PeriodoType(periodoOtros));
				
				Calendar periodoSalud = CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_salud"));
				planillaConsultadaListadoDTO.setPeriodoSistemaSalud(new PeriodoType(periodoSalud));
				
				Calendar fechaUltimaModificacion = CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_modificacion"));
				planillaConsultadaListadoDTO.setFechaUltimaModificacion(fechaUltimaModificacion);
				planillaConsultadaListadoDTO.setGuardadaCompletamente(rst.getInt("guardada_completamente"));
				planillaConsultadaListadoDTO.setNumeroEmpleados(rst.getLong("cantidad_cotizante"));
				planillaConsultadaListadoDTO.setFormaElaboracion(rst.getBigDecimal("forma_elaboracion") != null? rst.getInt("forma_elaboracion") : null);
				planillaConsultadaListadoDTO.setIdResponsable(rst.getLong("idResponsable"));
				planillaConsultadaListadoDTO.setIdActividadEcon(rst.getLong("idActividad"));
				planillaConsultadaListadoDTO.setIdSoiAportante(rst.getLong("id_soi_aportante"));

				obtenerInfoResponsable(consultarPlanillaFilter, conn, planillaConsultadaListadoDTO);
				obtenerActividadEco(consultarPlanillaFilter, conn, planillaConsultadaListadoDTO);

				pagedTableDTO.add(planillaConsultadaListadoDTO);
			}

			rstCount = psCount.executeQuery();
			if (rstCount.next()) {
				pagedTableDTO.setNumeroRegistros(rstCount.getLong(1));
			}

		} catch (SQLException se) {
			logger.error(se);
			throw new SystemException(0, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (rstCount != null) {
				try {
					rstCount.close();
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
			if (psCount != null) {
				try {
					psCount.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}

		
		return pagedTableDTO;
	}

}
