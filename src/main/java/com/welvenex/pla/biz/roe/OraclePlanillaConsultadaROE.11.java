package com.welvenex.pla.biz.roe;

import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.pla.biz.transfer.DatosAportanteMoraDTO;
import com.welvenex.pla.biz.transfer.InformacionMoraDTO;
import com.welvenex.pla.biz.transfer.InformacionPlanillaDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.type.FormaElaboracionType;
import com.welvenex.pla.biz.type.ModalidadPlanillaType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

public class OraclePlanillaConsultadaROE extends CommonROE {

	private static final Logger logger = Logger
			.getLogger(OraclePlanillaConsultadaROE.class.getName());

	private StringBuilder SQL_PLANILLA_MORA = new StringBuilder()
			.append("select id_soi_planilla, dias_mora, valor_mora,")
			.append(
			" valor_total from soi_planilla a where id_soi_planilla=:id_soi_planilla and a.vigente=1");

	public Collection<InformacionPlanillaDTO> consultarPlanillasBase(
			PlanillaAportanteDTO planillaAportanteDTO, Integer idSoiAplicacion,
			Integer numPagina, Integer regPagina) {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		InformacionPlanillaDTO informacionPlanillaDTO = null;
		Collection<InformacionPlanillaDTO> resultado = new ArrayList<InformacionPlanillaDTO>();

		try {

			Connection conn = this.getConnection();
			Calendar peridoPlanillaConsultadaSalud =
					(Calendar) planillaAportanteDTO
							.getPeriodoLiquidacionSalud()
							.getPeriodoCalendar().clone();
			Calendar peridoPlanillaConsultadaNoSalud =
					(Calendar) planillaAportanteDTO
							.getPeriodoLiquidacionNoSalud()
							.getPeriodoCalendar().clone();
			peridoPlanillaConsultadaSalud.add(Calendar.MONTH, -1);
			peridoPlanillaConsultadaNoSalud.add(Calendar.MONTH, -1);
			StringBuilder fechaSolicitadaSalud = new StringBuilder();
			fechaSolicitadaSalud.append(peridoPlanillaConsultadaSalud
					.get(Calendar.YEAR));
			fechaSolicitadaSalud.append("/");
			if ((peridoPlanillaConsultadaSalud.get(Calendar.MONTH) + 1) < 10) {
				fechaSolicitadaSalud.append("0");
			}
			fechaSolicitadaSalud
					.append(peridoPlanillaConsultadaSalud
							.get(Calendar.MONTH) + 1);
			StringBuilder fechaSolicitadaNoSalud = new StringBuilder();
			fechaSolicitadaNoSalud.append(peridoPlanillaConsultadaNoSalud
					.get(Calendar.YEAR));
			fechaSolicitadaNoSalud.append("/");
			if ((peridoPlanillaConsultadaNoSalud.get(Calendar.MONTH) + 1) < 10) {
				fechaSolicitadaNoSalud.append("0");
			}
			fechaSolicitadaNoSalud
					.append(peridoPlanillaConsultadaNoSalud
							.get(Calendar.MONTH) + 1);

			if (idSoiAplicacion.compareTo(TipoAplicacionType.PORTAL_EMPRESA
					.getIdTipoAplicacion()) == 0) {
				this.SQL_PLANILLA_A_PARTIR_BASE
						.append(" and (a.id_estado=:id_estado_pagada or a.id_estado=:id_estado_guardada) ");
			} else {
				this.SQL_PLANILLA_A_PARTIR_BASE
						.append(" and (a.id_estado=:id_estado_pagada or a.id_estado=:id_estado_guardada or a.id_estado=:id_estado_pendiente_oc) ");
			}
			if (planillaAportanteDTO.getIdSucursal() != null) {
				this.SQL_PLANILLA_A_PARTIR_BASE
						.append(" and a.id_filial=:id_filial ");
			} else {
				this.SQL_PLANILLA_A_PARTIR_BASE
						.append(" and a.id_filial is null ");
			}
			if (planillaAportanteDTO.getIdSoiTpPlanilla() != null) {
				this.SQL_PLANILLA_A_PARTIR_BASE
						.append(" and a.id_soi_tp_planilla=:id_soi_tp_planilla ");
			}
			this.SQL_PLANILLA_A_PARTIR_BASE
					.append(" )b ")
					.append("where rownum <= :regFinal")
					.append(") ")
					.append(
							"where rn > :regInicial order by fechaPagoEfectiva asc ");
			ps = (OraclePreparedStatement) conn.prepareStatement(
					this.SQL_PLANILLA_A_PARTIR_BASE.toString());
			ps.setIntAtName("id_estado_pagada", EstadoPlanillaType.PAGADA
					.getIdEstadoPlanilla());
			ps.setIntAtName("id_estado_guardada", EstadoPlanillaType.GUARDADA
					.getIdEstadoPlanilla());
			if (idSoiAplicacion.compareTo(TipoAplicacionType.PORTAL_EMPRESA
					.getIdTipoAplicacion()) != 0) {
				ps.setIntAtName("id_estado_pendiente_oc",
						EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES
								.getIdEstadoPlanilla());
			}
			ps
					.setIntAtName("formaElaboracionArchivo",
							FormaElaboracionType.ARCHIVO
									.getIdFormaElaboracion());
			ps.setStringAtName("periodo_salud", fechaSolicitadaSalud.toString());

			if (planillaAportanteDTO.getIdSucursal() != null) {
				ps.setLongAtName("id_filial", planillaAportanteDTO
						.getIdSucursal());
			}
			if (planillaAportanteDTO.getIdSoiTpPlanilla() != null) {
				ps.setIntAtName("id_soi_tp_planilla", planillaAportanteDTO
						.getIdSoiTpPlanilla());
			}
			ps.setLongAtName("id_soi_aportante", planillaAportanteDTO
					.getInformacionAportantePlanillaDTO().getIdSoiAportante());
			int regFinal = numPagina * regPagina;
			int regInicial = (regPagina * (numPagina - 1));
			ps.setIntAtName("regFinal", regFinal);
			ps.setIntAtName("regInicial", regInicial);
			rst = ps.executeQuery();
			while (rst.next()) {
				Integer modalidadPlanilla = rst.getInt("modalidad");
				informacionPlanillaDTO = new InformacionPlanillaDTO();
				informacionPlanillaDTO.setIdSoiPlanilla(rst
						.getLong("id_soi_planilla"));

				if (ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla()
						.equals(modalidadPlanilla)) {
					informacionPlanillaDTO.setNumeroPlanilla(rst
							.getString("numero_electronica"));
				}
				if (ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla()
						.equals(modalidadPlanilla)) {
					informacionPlanillaDTO.setNumeroPlanilla(rst
							.getString("numero_asistida"));
				}
				informacionPlanillaDTO.setFechaPagoEfectiva(rst
						.getString("fechaPagoEfectiva"));
				informacionPlanillaDTO.setCantidadCotizantes(rst
						.getLong("cantidad_cotizante"));
				informacionPlanillaDTO.setIdEstadoPlanilla(rst
						.getInt("id_estado"));
				resultado.add(informacionPlanillaDTO);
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

	public InformacionPlanillaDTO consultarPlanillaAPartirDePlanillaPagadaGuardadaPendiente(
			PlanillaAportanteDTO planillaAportanteDTO) {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		InformacionPlanillaDTO informacionPlanillaDTO = null;

		try {

			Connection conn = this.getConnection();
			Calendar peridoPlanillaConsultadaSalud =
					(Calendar) planillaAportanteDTO
							.getPeriodoLiquidacionSalud()
							.getPeriodoCalendar().clone();
			Calendar peridoPlanillaConsultadaNoSalud =
					(Calendar) planillaAportanteDTO
							.getPeriodoLiquidacionNoSalud()
							.getPeriodoCalendar().clone();
			peridoPlanillaConsultadaSalud.add(Calendar.MONTH, -1);
			peridoPlanillaConsultadaNoSalud.add(Calendar.MONTH, -1);
			StringBuilder fechaSolicitadaSalud = new StringBuilder();
			fechaSolicitadaSalud.append(peridoPlanillaConsultadaSalud
					.get(Calendar.YEAR));
			fechaSolicitadaSalud.append("/");
			if ((peridoPlanillaConsultadaSalud.get(Calendar.MONTH) + 1) < 10) {
				fechaSolicitadaSalud.append("0");
			}
			fechaSolicitadaSalud
					.append(peridoPlanillaConsultadaSalud
							.get(Calendar.MONTH) + 1);
			StringBuilder fechaSolicitadaNoSalud = new StringBuilder();
			fechaSolicitadaNoSalud.append(peridoPlanillaConsultadaNoSalud
					.get(Calendar.YEAR));
			fechaSolicitadaNoSalud.append("/");
			if ((peridoPlanillaConsultadaNoSalud.get(Calendar.MONTH) + 1) < 10) {
				fechaSolicitadaNoSalud.append("0");
			}
			fechaSolicitadaNoSalud
					.append(peridoPlanillaConsultadaNoSalud
							.get(Calendar.MONTH) + 1);

			if (planillaAportanteDTO.getIdSucursal() != null) {
				this.SQL_PLANILLA_A_PARTIR_GUARDADA_PAGADA_PENDIENTE
						.append(" and a.id_filial=:id_filial ");
			} else {
				this.SQL_PLANILLA_A_PARTIR_GUARDADA_PAGADA_PENDIENTE
						.append(" and a.id_filial is null ");
			}

			if (planillaAportanteDTO.getIdSoiTpPlanilla() != null) {
				this.SQL_PLANILLA_A_PARTIR_GUARDADA_PAGADA_PENDIENTE
						.append(" and a.id_soi_tp_planilla=:id_soi_tp_planilla ");
			}

			this.SQL_PLANILLA_A_PARTIR_GUARDADA_PAGADA_PENDIENTE
					.append(" order by a.fecha_creacion asc");
			ps =
					(OraclePreparedStatement) conn
							.prepareStatement(this.SQL_PLANILLA_A_PARTIR_GUARDADA_PAGADA_PENDIENTE
									.toString());
			ps.setIntAtName("id_estado1", EstadoPlanillaType.PAGADA
					.getIdEstadoPlanilla());
			ps.setIntAtName("id_estado2", EstadoPlanillaType.GUARDADA
					.getIdEstadoPlanilla());
			ps.setIntAtName("id_estado3",
					EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES
							.getIdEstadoPlanilla());
			ps.setStringAtName("periodo_salud", fechaSolicitadaSalud.toString());

			if (planillaAportanteDTO.getIdSucursal() != null) {
				ps.setLongAtName("id_filial", planillaAportanteDTO
						.getIdSucursal());
			}
			if (planillaAportanteDTO.getIdSoiTpPlanilla() != null) {
				ps.setIntAtName("id_soi_tp_planilla", planillaAportanteDTO
						.getIdSoiTpPlanilla());
			}
			ps.setLongAtName("id_soi_aportante", planillaAportanteDTO
					.getInformacionAportantePlanillaDTO().getIdSoiAportante());
			rst = ps.executeQuery();
			if (rst.next()) {
				Integer modalidadPlanilla = rst.getInt("modalidad");
				informacionPlanillaDTO = new InformacionPlanillaDTO();
				informacionPlanillaDTO.setIdSoiPlanilla(rst
						.getLong("id_soi_planilla"));
				if (ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla()
						.equals(modalidadPlanilla)) {
					informacionPlanillaDTO.setNumeroPlanilla(rst
							.getString("numero_electronica"));
				}
				if (ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla()
						.equals(modalidadPlanilla)) {
					informacionPlanillaDTO.setNumeroPlanilla(rst
							.getString("numero_asistida"));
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
		return informacionPlanillaDTO;
	}

	public InformacionMoraDTO consultarMoraPlanilla(Long idSoiPlanilla) {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		InformacionMoraDTO moras = null;
		try {
			Connection conn = this.getConnection();
			ps =
					(OraclePreparedStatement) conn
							.prepareStatement(this.SQL_PLANILLA_MORA
									.toString());
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			rst = ps.executeQuery();
			if (rst.next()) {
				moras = new InformacionMoraDTO();
				moras.setDiasMora(rst.getInt("dias_mora"));
				moras.setFechaPago(Calendar.getInstance());
				moras.setValorMora(rst.getBigDecimal("valor_mora"));
				moras.setValorPagar(rst.getBigDecimal("valor_total"));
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
		return moras;
	}

	public DatosAportanteMoraDTO consultarPlanillaAportanteInformacionMora(
			Long idSoiPlanilla) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		DatosAportanteMoraDTO datosAportanteMoraDTO = null;
		try {
			Connection conn = this.getConnection();
			ps =
					(OraclePreparedStatement) conn
							.prepareStatement(this.SQL_PLANILLA_APORTANTE_MORA
									.toString());
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			rst = ps.executeQuery();
			if (rst.next()) {
				datosAportanteMoraDTO = new DatosAportanteMoraDTO();
				Calendar periodoSalud = null;
				periodoSalud =
						CalendarConverter.getCalendarFromSqlDate(rst
								.getDate("periodo_salud_val"));
				PeriodoType periodoType = new PeriodoType(periodoSalud);
				TipoClaseAportanteType tipoClaseAportanteType =
						TipoClaseAportanteType
								.getTipoClaseAportanteTypeXId(rst
										.getInt("id_soi_clase_aportante"));
				TipoFormasPresentacionType tipoFormasPresentacionType =
						TipoFormasPresentacionType
								.getTipoFormasPresentacionXId(rst
										.getInt("id_soi_forma_presentacion"));
				datosAportanteMoraDTO.setPeriodoSaludType(periodoType);
				datosAportanteMoraDTO.setNumeroIdentificacion(rst
						.getString("numero_ident_apte"));
				datosAportanteMoraDTO
						.setTipoClaseAportanteType(tipoClaseAportanteType);
				datosAportanteMoraDTO
						.setTipoFormasPresentacionType(tipoFormasPresentacionType);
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
		return datosAportanteMoraDTO;
	}

	/**
	 * Consultar planilla de un mismo periodo para un mismo aportante en datos y
	 * liquidacion.
	 * 
	 * 
	 * 
	 * @param planillaAportanteDTO
	 *            the planilla aportante dto
	 * 
	 * 
	 * 
	 * @return the string
	 */
	public String consultarPlanillaMismoPeriodoAportante(
			PlanillaAportanteDTO planillaAportanteDTO) {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		String numeroPlanilla = null;
		try {
			Connection conn = this.getConnection();

			if (planillaAportanteDTO.getIdSucursal() != null) {
				this.SQL_PLANILLA_MISMO_PERIODO_EXISTE
						.append(" and a.id_filial_val=:id_filial_val");
			}

			logger.info(this.SQL_PLANILLA_MISMO_PERIODO_EXISTE.toString());
			logger.info("id_soi_aportante="
					+ planillaAportanteDTO.getInformacionAportantePlanillaDTO()
							.getIdSoiAportante());
			if (planillaAportanteDTO.getPeriodoLiquidacionSalud() != null) {
				logger.info("periodo_salud_val="
						+ planillaAportanteDTO.getPeriodoLiquidacionSalud()
								.getPeriodoString());
			}
			if (planillaAportanteDTO.getPeriodoLiquidacionNoSalud() != null) {
				logger.info("periodo_otros_val="
						+ planillaAportanteDTO.getPeriodoLiquidacionNoSalud()
								.getPeriodoString());
			}
			if (planillaAportanteDTO.getIdSucursal() != null) {
				logger.info("id_filial_val"
						+ planillaAportanteDTO.getIdSucursal());
			}

			ps =
					(OraclePreparedStatement) conn
							.prepareStatement(this.SQL_PLANILLA_MISMO_PERIODO_EXISTE
									.toString());
			ps.setLongAtName("id_soi_aportante", planillaAportanteDTO
					.getInformacionAportantePlanillaDTO().getIdSoiAportante());
			ps.setIntAtName("id_soi_tp_planilla", planillaAportanteDTO
					.getIdSoiTpPlanilla());
			if (planillaAportanteDTO.getPeriodoLiquidacionSalud() != null) {
				ps.setStringAtName("periodo_salud_val", planillaAportanteDTO
						.getPeriodoLiquidacionSalud().getPeriodoString());
			}
			if (planillaAportanteDTO.getPeriodoLiquidacionNoSalud() != null) {
				ps.setStringAtName("periodo_otros_val", planillaAportanteDTO
						.getPeriodoLiquidacionNoSalud().getPeriodoString());
			}
			if (planillaAportanteDTO.getIdSucursal() != null) {
				ps.setLongAtName("id_filial_val", planillaAportanteDTO
						.getIdSucursal());
			}
			rst = ps.executeQuery();
			if (rst.next()) {
				String numElectronica = rst.getString("numero_electronica");
				String numAsistida = rst.getString("numero_asistida");
				Integer modalidadPlanilla = rst.getInt("modalidad");

				if (modalidadPlanilla
						.equals(ModalidadPlanillaType.ELECTRONICA
								.getIdModalidadPlanilla())) {
					numeroPlanilla = numElectronica;
				}
				if (modalidadPlanilla
						.equals(ModalidadPlanillaType.ASISTIDA
								.getIdModalidadPlanilla())) {
					numeroPlanilla = numAsistida;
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
		return numeroPlanilla;
	}

}
