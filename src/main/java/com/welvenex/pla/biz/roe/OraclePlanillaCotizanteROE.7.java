package com.welvenex.pla.biz.roe;

import com.welvenex.cfg.biz.mngr.ConfiguracionPlanillaConsultaCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.DatosBasicosCotizanteVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

public class OraclePlanillaCotizanteROE extends CommonROE {

    private static final Logger logger = Logger.getLogger(OraclePlanillaCotizanteROE.class.getName());

	public Collection<PlanillaCotizanteDTO> consultarCotizantePorPlanillaNumIdentificacion(
			Long idSoiPlanilla, String numIdentificacion)
			throws ApplicationException {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		ConfiguracionPlanillaConsultaCoherence configuracionPlanillaConsultaCoherence = new ConfiguracionPlanillaConsultaCoherence();

		Collection<PlanillaCotizanteDTO> planillaCotizanteDTOCollection = new ArrayList<PlanillaCotizanteDTO>();
		PlanillaCotizanteDTO planillaCotizanteDTO = null;
		StringBuilder sqlFinal = new StringBuilder();
		try {
			Connection conn = this.getConnection();
			sqlFinal.append(SQLInformacionCotizanteBase).append(
					" AND a.id_soi_planilla=:id_soi_planilla ");

			sqlFinal.append(" and a.numero_identificacion = :pidentificacion");
			ps = (OraclePreparedStatement) conn.prepareStatement(sqlFinal
					.toString());
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);

			ps.setStringAtName("pidentificacion", numIdentificacion);
			rst = ps.executeQuery();
			DatosBasicosCotizanteVO datosBasicosCotizanteVO = null;
			while (rst.next()) {

				planillaCotizanteDTO = new PlanillaCotizanteDTO();
				planillaCotizanteDTO.setIdSoiCotizante(rst
						.getLong("id_soi_planilla_czte"));
				planillaCotizanteDTO.setIdWebSlnComCotizante(rst
						.getInt("ID_GRUPO_COTIZANTE"));

				// Cotizante
				datosBasicosCotizanteVO = new DatosBasicosCotizanteVO();
				datosBasicosCotizanteVO.setSalario(rst
						.getBigDecimal("salario"));
				Integer salarioIntegral = rst.getInt("salario_integral");
				if (salarioIntegral.equals(1)) {
					datosBasicosCotizanteVO.setSalarioIntegral(true);
				} else {
					datosBasicosCotizanteVO.setSalarioIntegral(false);
				}
				datosBasicosCotizanteVO.setPrimerNombre(rst
						.getString("primer_nombre"));
				datosBasicosCotizanteVO.setSegundoNombre(rst
						.getString("segundo_nombre"));
				datosBasicosCotizanteVO.setPrimerApellido(rst
						.getString("primer_apellido"));
				datosBasicosCotizanteVO.setSegundoApellido(rst
						.getString("segundo_apellido"));
				if (rst.getBigDecimal("id_soi_departamento") != null) {
					datosBasicosCotizanteVO.setIdDepartamento(rst
							.getInt("id_soi_departamento"));
				}
				datosBasicosCotizanteVO.setCodDepartamento(rst
						.getString("cod_soi_dpto"));
				if (rst.getBigDecimal("id_soi_municipio") != null) {
					datosBasicosCotizanteVO.setIdMunicipio(rst
							.getInt("id_soi_municipio"));
				}
				datosBasicosCotizanteVO.setCodMunicipio(rst
						.getString("cod_municipio"));
				datosBasicosCotizanteVO.setCodSCExtranjeria(rst
						.getString("cod_subtp_cotizante_ext"));
				if (rst.getBigDecimal("id_soi_subtp_cotizante_ext") != null) {
					datosBasicosCotizanteVO.setIdSCExtranjeria(rst
							.getInt("id_soi_subtp_cotizante_ext"));
				}
				datosBasicosCotizanteVO.setCodSubtipoCotizante(rst
						.getString("cod_subtp_cotizante"));
				if (rst.getBigDecimal("id_soi_subtp_cotizante") != null) {
					datosBasicosCotizanteVO.setIdSubtipoCotizante(rst
							.getInt("id_soi_subtp_cotizante"));
				}
				datosBasicosCotizanteVO.setCodTipoCotizante(rst
						.getString("cod_tp_cotizante"));
				if (rst.getBigDecimal("id_soi_tp_cotizante") != null) {
					datosBasicosCotizanteVO.setIdTipoCotizante(rst
							.getInt("id_soi_tp_cotizante"));
				}
				datosBasicosCotizanteVO.setNroIdentificacion(rst
						.getString("numero_identificacion"));
				datosBasicosCotizanteVO.setCodTipoIdentificacion(rst
						.getString("cod_tp_identificacion"));
				if (rst.getBigDecimal("id_soi_tp_identificacion") != null) {
					datosBasicosCotizanteVO.setIdTipoIdentificacion(rst
							.getInt("id_soi_tp_identificacion"));
				}
				datosBasicosCotizanteVO.setDscTipoCotizante(rst
						.getString("nomTpCotizante"));
				datosBasicosCotizanteVO.setDscSubTipoCotizante(rst
						.getString("nomSubTpCotizante"));
				datosBasicosCotizanteVO.setNombreDepartamento(rst
						.getString("nomDepartamento"));
				datosBasicosCotizanteVO.setNombreMunicipio(rst
						.getString("nomMunicipio"));

				// Se obtienen novedades
				Collection<NovedadDTO> novedades = consultarNovedades(planillaCotizanteDTO
						.getIdSoiCotizante());
				planillaCotizanteDTO.setNovedades(novedades);

				Map<TipoSubSistemasType, AporteSubsistemaVO> mapaAportes = new HashMap<TipoSubSistemasType, AporteSubsistemaVO>();

				// APORTES
				AporteSubsistemaVO aporteSubsistemaVOMINEDU = new AporteSubsistemaVO();
				aporteSubsistemaVOMINEDU
						.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_MINEDU);
				if (rst.getBigDecimal("id_administradora_men") != null) {
					if (rst.getBigDecimal("id_administradora_men") != null) {
						aporteSubsistemaVOMINEDU.setIdAdministradora(rst
								.getInt("id_administradora_men"));
					}
					AdministradoraVO administradora = configuracionPlanillaConsultaCoherence
							.consultarAdministradora(planillaCotizanteDTO
									.getIdAdmMINEDU());
					aporteSubsistemaVOMINEDU
							.setNombreAdministradora(administradora.getNombre());
				}
				aporteSubsistemaVOMINEDU.setCodigoAdministradora(rst
						.getString("cod_administradora_men"));
				aporteSubsistemaVOMINEDU.setValorAporteSubsistema(rst
						.getBigDecimal("aporte_men"));
				aporteSubsistemaVOMINEDU.setTarifaSubsistema(rst
						.getBigDecimal("tarifa_men"));
				aporteSubsistemaVOMINEDU.setIbcSubsistema(rst
						.getBigDecimal("ibc_men"));
				if (rst.getBigDecimal("numero_dias_men") != null) {
					aporteSubsistemaVOMINEDU.setNroDiasSubsistema(rst
							.getInt("numero_dias_men"));
				}
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_MINEDU,
						aporteSubsistemaVOMINEDU);

				AporteSubsistemaVO aporteSubsistemaVOESAP = new AporteSubsistemaVO();
				aporteSubsistemaVOESAP
						.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ESAP);
				if (rst.getBigDecimal("id_administradora_esap") != null) {
					if (rst.getBigDecimal("id_administradora_esap") != null) {
						aporteSubsistemaVOESAP.setIdAdministradora(rst
								.getInt("id_administradora_esap"));
					}
					AdministradoraVO administradora = configuracionPlanillaConsultaCoherence
							.consultarAdministradora(planillaCotizanteDTO
									.getIdAdmESAP());
					aporteSubsistemaVOESAP
							.setNombreAdministradora(administradora.getNombre());
				}
				aporteSubsistemaVOESAP.setCodigoAdministradora(rst
						.getString("cod_administradora_esap"));
				aporteSubsistemaVOESAP.setValorAporteSubsistema(rst
						.getBigDecimal("aporte_esap"));
				aporteSubsistemaVOESAP.setTarifaSubsistema(rst
						.getBigDecimal("tarifa_esap"));
				aporteSubsistemaVOESAP.setIbcSubsistema(rst
						.getBigDecimal("ibc_esap"));
				aporteSubsistemaVOESAP.setNroDiasSubsistema(rst
						.getInt("nro_dias_esap"));
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_ESAP,
						aporteSubsistemaVOESAP);

				AporteSubsistemaVO aporteSubsistemaVOICBF = new AporteSubsistemaVO();
				aporteSubsistemaVOICBF
						.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ICBF);
				if (rst.getBigDecimal("id_administradora_icbf") != null) {
					aporteSubsistemaVOICBF.setIdAdministradora(rst
							.getInt("id_administradora_icbf"));
				}
				aporteSubsistemaVOICBF.setCodigoAdministradora(rst
						.getString("cod_administradora_icbf"));
				aporteSubsistemaVOICBF.setValorAporteSubsistema(rst
						.getBigDecimal("aporte_icbf"));
				aporteSubsistemaVOICBF.setTarifaSubsistema(rst
						.getBigDecimal("tarifa_icbf"));
				aporteSubsistemaVOICBF.setIbcSubsistema(rst
						.getBigDecimal("ibc_icbf"));
				if (rst.getBigDecimal("numero_dias_icbf") != null) {
					aporteSubsistemaVOICBF.setNroDiasSubsistema(rst
							.getInt("numero_dias_icbf"));
				}
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_ICBF,
						aporteSubsistemaVOICBF);

				AporteSubsistemaVO aporteSubsistemaVOSENA = new AporteSubsistemaVO();
				aporteSubsistemaVOSENA
						.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SENA);
				if (rst.getBigDecimal("id_administradora_sena") != null) {
					if (rst.getBigDecimal("id_administradora_sena") != null) {
						aporteSubsistemaVOSENA.setIdAdministradora(rst
								.getInt("id_administradora_sena"));
					}
					AdministradoraVO administradora = configuracionPlanillaConsultaCoherence
							.consultarAdministradora(planillaCotizanteDTO
									.getIdAdmSENA());
					aporteSubsistemaVOSENA
							.setNombreAdministradora(administradora.getNombre());
				}
				aporteSubsistemaVOSENA.setCodigoAdministradora(rst
						.getString("cod_administradora_sena"));
				aporteSubsistemaVOSENA.setValorAporteSubsistema(rst
						.getBigDecimal("aporte_sena"));
				aporteSubsistemaVOSENA.setTarifaSubsistema(rst
						.getBigDecimal("tarifa_sena"));
				aporteSubsistemaVOSENA.setIbcSubsistema(rst
						.getBigDecimal("ibc_sena"));
				if (rst.getBigDecimal("numero_dias_sena") != null) {
					aporteSubsistemaVOSENA.setNroDiasSubsistema(rst
							.getInt("numero_dias_sena"));
				}
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SENA,
						aporteSubsistemaVOSENA);

				AporteSubsistemaVO aporteSubsistemaVOCCF = new AporteSubsistemaVO();
				aporteSubsistemaVOCCF
						.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_CCF);
				if (rst.getBigDecimal("id_administradora_ccf") != null) {
					if (rst.getBigDecimal("id_administradora_ccf") != null) {
						aporteSubsistemaVOCCF.setIdAdministradora(rst
								.getInt("id_administradora_ccf"));
					}
					AdministradoraVO administradora = configuracionPlanillaConsultaCoherence
							.consultarAdministradora(planillaCotizanteDTO
									.getIdAdmCCF());
					aporteSubsistemaVOCCF
							.setNombreAdministradora(administradora.getNombre());
				}
				aporteSubsistemaVOCCF.setCodigoAdministradora(rst
						.getString("cod_administradora_ccf"));
				aporteSubsistemaVOCCF.setValorAporteSubsistema(rst
						.getBigDecimal("aporte_ccf"));
				aporteSubsistemaVOCCF.setTarifaSubsistema(rst
						.getBigDecimal("tarifa_ccf"));
				aporteSubsistemaVOCCF
						.setIbcSubsistema(rst.getBigDecimal("ibc_ccf"));
				if (rst.getBigDecimal("numero_dias_ccf") != null) {
					aporteSubsistemaVOCCF.setNroDiasSubsistema(rst
							.getInt("numero_dias_ccf"));
				}
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_CCF,
						aporteSubsistemaVOCCF);

				AporteSubsistemaVO aporteSubsistemaVOARP = new AporteSubsistemaVO();
				aporteSubsistemaVOARP
						.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ARP);

				aporteSubsistemaVOARP.setValorAporteSubsistema(rst
						.getBigDecimal("aporte_arp"));
				aporteSubsistemaVOARP.setTarifaSubsistema(rst
						.getBigDecimal("tarifa_arp"));
				aporteSubsistemaVOARP.setCodClaseRiesgo(rst
						.getString("cod_riesgo_clase"));
				if (rst.getBigDecimal("id_soi_riesgo_clase") != null) {
					aporteSubsistemaVOARP.setIdClaseRiesgo(rst
							.getInt("id_soi_riesgo_clase"));
				}

				aporteSubsistemaVOARP
						.setIbcSubsistema(rst.getBigDecimal("ibc_arp"));
				if (rst.getBigDecimal("numero_dias_arp") != null) {
					aporteSubsistemaVOARP.setNroDiasSubsistema(rst
							.getInt("numero_dias_arp"));
				}
				aporteSubsistemaVOARP.setCentroTrabajo(rst
						.getString("centro_trabajo"));

				aporteSubsistemaVOARP.setCodigoAdministradora(rst
						.getString("cod_administradora_arp"));

				if (rst.getBigDecimal("id_administradora_arp") != null) {
					if (rst.getBigDecimal("id_administradora_arp") != null) {
						aporteSubsistemaVOARP.setIdAdministradora(rst
								.getInt("id_administradora_arp"));
					}
					AdministradoraVO administradora = configuracionPlanillaConsultaCoherence
							.consultarAdministradora(planillaCotizanteDTO
									.getIdAdmARP());
					aporteSubsistemaVOARP
							.setNombreAdministradora(administradora.getNombre());
				}
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_ARP,
						aporteSubsistemaVOARP);
				AporteSubsistemaVO aporteSubsistemaVOSALUD = new AporteSubsistemaVO();
				aporteSubsistemaVOSALUD
						.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SALUD);

				aporteSubsistemaVOSALUD.setValorAutorizacionLMA(rst
						.getBigDecimal("vlr_autorizacion_lma"));
				aporteSubsistemaVOSALUD.setNroAutorizacionLMA(rst
						.getString("nro_autorizacion_lma"));
				aporteSubsistemaVOSALUD.setValorAutorizacionIGE(rst
						.getBigDecimal("vlr_autorizacion_ige"));
				aporteSubsistemaVOSALUD.setNroAutorizacionIGE(rst
						.getString("nro_autorizacion_ige"));

				aporteSubsistemaVOSALUD.setValorAporteSubsistema(rst
						.getBigDecimal(""));
				if (rst.getBigDecimal("aporte_eps") != null) {
					aporteSubsistemaVOSALUD.setValorAporteSubsistema(rst
							.getBigDecimal("aporte_eps"));
				}

				if (rst.getBigDecimal("upc_eps") != null) {
					aporteSubsistemaVOSALUD.setValorUPC(rst
							.getBigDecimal("upc_eps"));
				}

				if (rst.getBigDecimal("id_administradora_eps") != null) {
					if (rst.getBigDecimal("id_administradora_eps") != null) {
						aporteSubsistemaVOSALUD.setIdAdministradora(rst
								.getInt("id_administradora_eps"));
					}
					AdministradoraVO administradora = configuracionPlanillaConsultaCoherence
							.consultarAdministradora(planillaCotizanteDTO
									.getIdAdmSalud());
					aporteSubsistemaVOSALUD
							.setNombreAdministradora(administradora.getNombre());
				}
				aporteSubsistemaVOSALUD.setTarifaSubsistema(rst
						.getBigDecimal("tarifa_eps"));
				aporteSubsistemaVOSALUD
						.setIbcSubsistema(rst.getBigDecimal("ibc_eps"));
				if (rst.getBigDecimal("numero_dias_eps") != null) {
					aporteSubsistemaVOSALUD.setNroDiasSubsistema(rst
							.getInt("numero_dias_eps"));
				}
				aporteSubsistemaVOSALUD.setCodigoAdministradora(rst
						.getString("cod_administradora_eps"));
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SALUD,
						aporteSubsistemaVOSALUD);

				AporteSubsistemaVO aporteSubsistemaVOPENSION = new AporteSubsistemaVO();

				aporteSubsistemaVOPENSION
						.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_PENSION);
				if (rst.getBigDecimal("id_administradora_afp") != null) {
					if (rst.getBigDecimal("id_administradora_afp") != null) {
						aporteSubsistemaVOPENSION.setIdAdministradora(rst
								.getInt("id_administradora_afp"));
					}

					AdministradoraVO administradora = configuracionPlanillaConsultaCoherence
							.consultarAdministradora(planillaCotizanteDTO
									.getIdAdmPension());
					aporteSubsistemaVOPENSION
							.setNombreAdministradora(administradora.getNombre());
				}

				AporteSubsistemaVO aporteSubsistemaVOFSPSubsistencia = new AporteSubsistemaVO();
				aporteSubsistemaVOFSPSubsistencia
						.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
				aporteSubsistemaVOFSPSubsistencia.setValorAporteSubsistema(rst
						.getBigDecimal("aporte_fssub"));
				aporteSubsistemaVOFSPSubsistencia.setTarifaSubsistema(rst
						.getBigDecimal("tarifa_fssub"));

				aporteSubsistemaVOFSPSubsistencia.setIbcSubsistema(rst
						.getBigDecimal("ibc_fssub"));

				if (rst.getBigDecimal("numero_dias_fssub") != null) {
					aporteSubsistemaVOFSPSubsistencia.setNroDiasSubsistema(rst
							.getInt("numero_dias_fssub"));
				}
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA,
						aporteSubsistemaVOFSPSubsistencia);

				AporteSubsistemaVO aporteSubsistemaVOFSPSolidaridad = new AporteSubsistemaVO();
				aporteSubsistemaVOFSPSolidaridad
						.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
				aporteSubsistemaVOFSPSolidaridad.setValorAporteSubsistema(rst
						.getBigDecimal("aporte_fssol"));
				aporteSubsistemaVOFSPSolidaridad.setTarifaSubsistema(rst
						.getBigDecimal("tarifa_fssol"));

				aporteSubsistemaVOFSPSolidaridad.setIbcSubsistema(rst
						.getBigDecimal("ibc_fssol"));
				if (rst.getBigDecimal("numero_dias_fssol") != null) {
					aporteSubsistemaVOFSPSolidaridad.setNroDiasSubsistema(rst
							.getInt("numero_dias_fssol"));
				}
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD,
						aporteSubsistemaVOFSPSolidaridad);

				aporteSubsistemaVOPENSION.setValorAporteSubsistema(rst
						.getBigDecimal("aporte_afp"));
				aporteSubsistemaVOPENSION.setTarifaSubsistema(rst
						.getBigDecimal("tarifa_afp"));

				aporteSubsistemaVOPENSION.setIbcSubsistema(rst
						.getBigDecimal("ibc_afp"));
				if (rst.getBigDecimal("numero_dias_afp") != null) {
					aporteSubsistemaVOPENSION.setNroDiasSubsistema(rst
							.getInt("numero_dias_afp"));
				}
				aporteSubsistemaVOPENSION.setCodigoAdministradora(rst
						.getString("cod_administradora_afp"));

				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_PENSION,
						aporteSubsistemaVOPENSION);
				// Se copian los datos a PlanillaCotizanteDTO
				planillaCotizanteDTO
						.setDatosBasicosCotizanteVO(datosBasicosCotizanteVO);
				planillaCotizanteDTO.setAportesSubsistemas(mapaAportes);

				planillaCotizanteDTO.setMarcasEdicionDiasDesdeBD(rst
						.getString("marca_dia_pf"));
				planillaCotizanteDTO.setMarcasEdicionIBCDesdeBD(rst
						.getString("marca_ibc_pf"));

				planillaCotizanteDTO.setMarcasEdicionDiasDesdeBD(rst
						.getString("marca_dia_ss"));
				planillaCotizanteDTO.setMarcasEdicionIBCDesdeBD(rst
						.getString("marca_ibc_ss"));

				planillaCotizanteDTOCollection.add(planillaCotizanteDTO);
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

		return planillaCotizanteDTOCollection;
	}

}
