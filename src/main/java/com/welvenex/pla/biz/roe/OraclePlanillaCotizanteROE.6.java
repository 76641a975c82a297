package com.welvenex.pla.biz.roe;
import com.welvenex.pla.biz.transfer.ResumenCotizantePlanillaFilterDTO;
import com.welvenex.pla.biz.transfer.ResumenPlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.FormaElaboracionType;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

public class OraclePlanillaCotizanteROE extends CommonROE {

	private static final Logger logger = Logger.getLogger(OraclePlanillaCotizanteROE.class.getName());

	/*
	 * EXTERNO
	 */
	private StringBuilder SQLInformacionResumenExternoDown = new StringBuilder().append(") b ")
			.append("WHERE rownum <= :regFinal ")
			.append(") WHERE rn > :regInicial ");

	/**
	 * Consulta los campos que se muestran en la grilla de la pagina de resumen de
	 * cotizantes.
	 */
	public PagedTableDTO<ResumenPlanillaCotizanteDTO> consultarResumenCotizantePlanilla(
			final ResumenCotizantePlanillaFilterDTO resumenCotizantePlanillaFilterDTO, final Integer numPagina,
			final Integer numRegs) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		OraclePreparedStatement psCount = null;
		ResultSet rstCount = null;
		final PagedTableDTO<ResumenPlanillaCotizanteDTO> resumenPlanillaCotizante =
				new PagedTableDTO<ResumenPlanillaCotizanteDTO>();

		try {
			SQLInformacionResumen.append(" AND g.forma_elaboracion=:forma_elaboracion ");
			SQLInformacionResumenCount.append(" AND g.forma_elaboracion=:forma_elaboracion ");
			SQLInformacionResumen.append(" AND a.id_soi_planilla=:id_soi_planilla ");
			SQLInformacionResumenCount.append(" AND a.id_soi_planilla=:id_soi_planilla ");

			SQLInformacionResumen.append(" AND (a.correccion_mn is null or a.correccion_mn='R') ");
			SQLInformacionResumenCount.append(" AND (a.correccion_mn is null or a.correccion_mn='R') ");

			if (resumenCotizantePlanillaFilterDTO.getCodigoTipoDocuemntoCotizante() != null) {
				SQLInformacionResumen.append(" AND d.codigo =:codTpIdentificacion ");
				SQLInformacionResumenCount.append("  AND d.codigo =:codTpIdentificacion ");
			}

			boolean consultaNumeroIdentificacion = false;
			boolean consultaRetornaInformacion = true;
			if (resumenCotizantePlanillaFilterDTO.getNumeroDocumentoCotizante() != null
					&& resumenCotizantePlanillaFilterDTO.getNumeroDocumentoCotizante().trim().length() > 0) {
				SQLInformacionResumen.append(" AND a.numero_identificacion=:numero_identificacion ");
				SQLInformacionResumenCount.append(" AND a.numero_identificacion=:numero_identificacion ");
				consultaNumeroIdentificacion = true;
			} else if (resumenCotizantePlanillaFilterDTO.getIdFormaElaboracion().equals(
					FormaElaboracionType.ARCHIVO.getIdFormaElaboracion())) {
				consultaRetornaInformacion = false;
			}

			if (consultaRetornaInformacion) {
				final Connection conn = getConnection();

				if (resumenCotizantePlanillaFilterDTO.getCampoOrdenamiento() != null
						&& resumenCotizantePlanillaFilterDTO.getCampoOrdenamiento().trim().length() > 0) {
					String orderBase = null;
					if (resumenCotizantePlanillaFilterDTO.isAscendente()) {
						orderBase = " asc ";
					} else {
						orderBase = " desc ";
					}

					if (resumenCotizantePlanillaFilterDTO.getCampoOrdenamiento().equalsIgnoreCase("order_nombre")) {
						SQLInformacionResumen.append(" ORDER BY  a.primer_nombre " + orderBase + ", a.segundo_nombre "
								+ orderBase);
					}
					if (resumenCotizantePlanillaFilterDTO.getCampoOrdenamiento().equalsIgnoreCase("order_apellido")) {
						SQLInformacionResumen.append(" ORDER BY  a.primer_apellido " + orderBase + ", a.segundo_apellido "
								+ orderBase);
					}
					if (resumenCotizantePlanillaFilterDTO.getCampoOrdenamiento().equalsIgnoreCase(
							"order_identificacion")) {
						SQLInformacionResumen.append(" ORDER BY  a.numero_identificacion " + orderBase);
					}
				}

				logger.info(SQLInformacionResumen.toString());
				final StringBuilder sentence = new StringBuilder().append(SQLInformacionResumenExternoUp.toString())
						.append(SQLInformacionResumen.toString()).append(SQLInformacionResumenExternoDown.toString());

				ps = (OraclePreparedStatement) conn.prepareStatement(sentence.toString());
				psCount = (OraclePreparedStatement) conn
						.prepareStatement(SQLInformacionResumenCount.toString());

				ps.setIntAtName("forma_elaboracion", resumenCotizantePlanillaFilterDTO.getIdFormaElaboracion());
				psCount.setIntAtName("forma_elaboracion", resumenCotizantePlanillaFilterDTO.getIdFormaElaboracion());

				ps.setLongAtName("id_soi_planilla", resumenCotizantePlanillaFilterDTO.getIdPlanilla());
				psCount.setLongAtName("id_soi_planilla", resumenCotizantePlanillaFilterDTO.getIdPlanilla());

				if (resumenCotizantePlanillaFilterDTO.getCodigoTipoDocuemntoCotizante() != null) {
					ps.setStringAtName("codTpIdentificacion", resumenCotizantePlanillaFilterDTO
							.getCodigoTipoDocuemntoCotizante());
					psCount.setStringAtName("codTpIdentificacion", resumenCotizantePlanillaFilterDTO
							.getCodigoTipoDocuemntoCotizante());
				}

				if (consultaNumeroIdentificacion) {
					ps.setStringAtName("numero_identificacion", resumenCotizantePlanillaFilterDTO
							.getNumeroDocumentoCotizante().toUpperCase());
					psCount.setStringAtName("numero_identificacion", resumenCotizantePlanillaFilterDTO
							.getNumeroDocumentoCotizante().toUpperCase());

				}

				final int regFinal = numPagina.intValue() * numRegs.intValue();
				final int regInicial = numRegs.intValue() * (numPagina.intValue() - 1);
				logger.info("- regFinal " + regFinal);
				logger.info("- regInicial " + regInicial);
				ps.setIntAtName("regFinal", regFinal);
				ps.setIntAtName("regInicial", regInicial);

				ResumenPlanillaCotizanteDTO resumenPlanillaCotizanteDTO;

				rst = ps.executeQuery();
				while (rst.next()) {
					resumenPlanillaCotizanteDTO = new ResumenPlanillaCotizanteDTO();

					resumenPlanillaCotizanteDTO.setIdCotizante(rst
							.getLong("id_soi_planilla_czte"));
					resumenPlanillaCotizanteDTO.setTipoIdentificacion(rst
							.getString("nombre_tp_documento"));
					resumenPlanillaCotizanteDTO.setNumeroIdentificacion(rst
							.getString("numero_identificacion"));

					final StringBuilder nombre = new StringBuilder();
					if (rst.getString("primer_nombre") != null) {
						nombre.append(rst.getString("primer_nombre"));
					}

					if (rst.getString("segundo_nombre") != null) {
						nombre.append(" ");
						nombre.append(rst.getString("segundo_nombre"));
					}
					resumenPlanillaCotizanteDTO.setNombre(nombre.toString());

					final StringBuilder apellido = new StringBuilder();
					if (rst.getString("primer_apellido") != null) {
						apellido.append(rst.getString("primer_apellido"));
					}

					if (rst.getString("segundo_apellido") != null) {
						apellido.append(" ");
						apellido.append(rst.getString("segundo_apellido"));
					}
					resumenPlanillaCotizanteDTO.setApellido(apellido.toString());

					resumenPlanillaCotizanteDTO.setTipoCotizante(rst
							.getString("nombre_tp_cotizante"));

					resumenPlanillaCotizanteDTO.setSubtipoCotizante(rst
							.getString("nombre_subtp_cotizante"));

					if (rst.getBigDecimal("total_sena") != null) {
						resumenPlanillaCotizanteDTO.setSena(rst
								.getBigDecimal("total_sena"));
					} else {
						resumenPlanillaCotizanteDTO.setSena(BigDecimal.ZERO);
					}

					if (rst.getBigDecimal("total_ccf") != null) {
						resumenPlanillaCotizanteDTO.setCcf(rst
								.getBigDecimal("total_ccf"));
					} else {
						resumenPlanillaCotizanteDTO.setCcf(BigDecimal.ZERO);
					}

					if (rst.getBigDecimal("total_icbf") != null) {
						resumenPlanillaCotizanteDTO.setIcbf(rst
								.getBigDecimal("total_icbf"));
					} else {
						resumenPlanillaCotizanteDTO.setIcbf(BigDecimal.ZERO);
					}

					BigDecimal total_pf = BigDecimal.valueOf(0);
					if (rst.getBigDecimal("total_pf") != null) {
						total_pf = rst.getBigDecimal("total_pf");
					}
					resumenPlanillaCotizanteDTO.setTotalParafiscales(total_pf);

					if (rst.getBigDecimal("aporte_afp") != null) {
						resumenPlanillaCotizanteDTO.setPension(rst
								.getBigDecimal("aporte_afp"));
					} else {
						resumenPlanillaCotizanteDTO.setPension(BigDecimal.ZERO);
					}

					BigDecimal fssol = BigDecimal.valueOf(0);
					if (rst.getBigDecimal("aporte_fssol") != null) {
						fssol = rst.getBigDecimal("aporte_fssol");
					}

					BigDecimal fssub = BigDecimal.valueOf(0);
					if (rst.getBigDecimal("aporte_fssub") != null) {
						fssub = rst.getBigDecimal("aporte_fssub");
					}

					final BigDecimal totalFsp = fssol.add(fssub);
					resumenPlanillaCotizanteDTO.setFsp(totalFsp);

					if (rst.getBigDecimal("total_eps") != null) {
						resumenPlanillaCotizanteDTO.setSalud(rst
								.getBigDecimal("total_eps"));
					} else {
						resumenPlanillaCotizanteDTO.setSalud(BigDecimal.ZERO);
					}

					if (rst.getBigDecimal("total_arp") != null) {
						resumenPlanillaCotizanteDTO.setArp(rst
								.getBigDecimal("total_arp"));
					} else {
						resumenPlanillaCotizanteDTO.setArp(BigDecimal.ZERO);
					}

					BigDecimal total_ss = BigDecimal.valueOf(0);
					if (rst.getBigDecimal("total_ss") != null) {
						total_ss = rst.getBigDecimal("total_ss");
					}
					resumenPlanillaCotizanteDTO.setTotalSeguridadSocial(total_ss);

					final BigDecimal valorTotal = total_pf.add(total_ss);
					resumenPlanillaCotizanteDTO.setTotalAportes(valorTotal);
					logger.info(new StringBuilder().append("[Cotizante][")
							.append(resumenPlanillaCotizanteDTO.getIdCotizante())
							.append("]"));
					logger.info(new StringBuilder().append("\t[Pension][")
							.append(resumenPlanillaCotizanteDTO.getPension())
							.append("]"));
					logger.info(new StringBuilder().append("\t[Fsp][")
							.append(resumenPlanillaCotizanteDTO.getFsp())
							.append("]"));
					logger.info(new StringBuilder().append("\t[Salud][")
							.append(resumenPlanillaCotizanteDTO.getSalud())
							.append("]"));
					logger.info(new StringBuilder().append("\t[Arp][")
							.append(resumenPlanillaCotizanteDTO.getArp())
							.append("]"));
					logger.info(new StringBuilder().append("\t[Sena][")
							.append(resumenPlanillaCotizanteDTO.getSena())
							.append("]"));
					logger.info(new StringBuilder().append("\t[Fsp][")
							.append(resumenPlanillaCotizanteDTO.getFsp())
							.append("]"));
					logger.info(new StringBuilder().append("\t[Ccf][")
							.append(resumenPlanillaCotizanteDTO.getCcf())
							.append("]"));
					logger.info(new StringBuilder().append("\t[Icbf][")
							.append(resumenPlanillaCotizanteDTO.getIcbf())
							.append("]"));

					resumenPlanillaCotizante.add(resumenPlanillaCotizanteDTO);
				}

				rstCount = psCount.executeQuery();
				if (rstCount.next()) {
					resumenPlanillaCotizante.setNumeroRegistros(rstCount.getLong(1));
				}
			}
		} catch (final SQLException se) {
			throw new SystemException(0, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
			if (rstCount != null) {
				try {
					rstCount.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
			if (psCount != null) {
				try {
					psCount.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
		}
		return resumenPlanillaCotizante;
	}

	/*
	 * Cuenta los cotizantes
	 */
	private StringBuilder SQLConsultarCount = new StringBuilder()
			.append("select count(1) from soi_planilla_czte")
			.append(" where id_soi_planilla= :id_soi_planilla");

	public Long consultarCantidadDeCotizantes(final Long idSoiPlanilla) {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Long cantidad = 0L;
		try {
			final Connection conn = getConnection();

			ps = (OraclePreparedStatement) conn.prepareStatement(SQLConsultarCount.toString());

			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);

			rst = ps.executeQuery();
			if (rst.next()) {
				cantidad = rst.getLong(1);
			}
		}

		catch (final SQLException se) {
			throw new SystemException(0, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
		}
		return cantidad;
	}

}
