package com.welvenex.pla.biz.roe;

import com.welvenex.cfg.biz.mngr.ConfiguracionPlanillaConsultaCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.DatosBasicosCotizanteVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class OraclePlanillaCotizanteROE extends CommonROE {

	private static final Logger logger = Logger.getLogger(OraclePlanillaCotizanteROE.class.getName());

	private PlanillaCotizanteDTO extraerInformacionCotizanteDTO(Long idCotizante, final ResultSet rst, int consecutivoWebInsercion)
			throws SQLException {
		final ConfiguracionPlanillaConsultaCoherence configuracionPlanillaConsultaCoherence = new ConfiguracionPlanillaConsultaCoherence();

		AdministradoraVO administradoraVO = null;
		final PlanillaCotizanteDTO planillaCotizanteDTO = new PlanillaCotizanteDTO();
		final DatosBasicosCotizanteVO datosBasicosCotizanteVO = new DatosBasicosCotizanteVO();

		planillaCotizanteDTO.setIdWebCotizante(consecutivoWebInsercion);
		planillaCotizanteDTO.setIdWebSlnComCotizante(rst.getInt("ID_GRUPO_COTIZANTE"));
		if (idCotizante == null) {
			idCotizante = rst.getLong("id_soi_planilla_czte");
		}
		planillaCotizanteDTO.setIdSoiCotizante(idCotizante);
		planillaCotizanteDTO.setSecuencia(rst.getInt("secuencia"));

		final Integer cotizanteLey1607 = rst.getInt("cotizante_ley1607");

		if (cotizanteLey1607 != null && cotizanteLey1607.equals(1)) {
			planillaCotizanteDTO.setCotizanteLey1607(true);
		} else {
			planillaCotizanteDTO.setCotizanteLey1607(false);
		}

		final Integer liquidacionSoloFsp = rst.getInt("liquidacion_solo_fsp");

		if (liquidacionSoloFsp != null && liquidacionSoloFsp.equals(1)) {
			planillaCotizanteDTO.setLiquidacionSoloFsp(true);
		} else {
			planillaCotizanteDTO.setLiquidacionSoloFsp(false);
		}

		datosBasicosCotizanteVO.setNombreTipoIdentificacion(rst.getString("nombre_tp_identificacion"));
		datosBasicosCotizanteVO.setSalario(rst.getBigDecimal("salario"));
		final Integer salarioIntegral = rst.getInt("salario_integral");
		if (salarioIntegral.equals(1)) {
			datosBasicosCotizanteVO.setSalarioIntegral(true);
		} else {
			datosBasicosCotizanteVO.setSalarioIntegral(false);
		}
		datosBasicosCotizanteVO.setPrimerNombre(rst.getString("primer_nombre"));
		datosBasicosCotizanteVO.setSegundoNombre(rst.getString("segundo_nombre"));
		datosBasicosCotizanteVO.setPrimerApellido(rst.getString("primer_apellido"));
		datosBasicosCotizanteVO.setSegundoApellido(rst.getString("segundo_apellido"));
		datosBasicosCotizanteVO.setIdDepartamento(rst.getBigDecimal("id_soi_departamento") != null
				? Integer.valueOf(rst.getInt("id_soi_departamento")) : null);
		datosBasicosCotizanteVO.setCodDepartamento(rst.getString("cod_soi_dpto"));
		datosBasicosCotizanteVO.setIdMunicipio(rst.getBigDecimal("id_soi_municipio") != null
				? Integer.valueOf(rst.getInt("id_soi_municipio")) : null);
		datosBasicosCotizanteVO.setCodMunicipio(rst.getString("cod_municipio"));
		datosBasicosCotizanteVO.setCodSCExtranjeria(rst.getString("cod_subtp_cotizante_ext"));
		final Calendar fechaColResidenteExterior = CalendarConverter
				.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_RADICACION_EXT"));

		if (fechaColResidenteExterior != null) {
			final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			datosBasicosCotizanteVO.setFechaColResidenteExterior(format.format(fechaColResidenteExterior.getTime()));
		}
		datosBasicosCotizanteVO.setIdSCExtranjeria(rst.getBigDecimal("id_soi_subtp_cotizante_ext") != null
				? Integer.valueOf(rst.getInt("id_soi_subtp_cotizante_ext")) : null);
		datosBasicosCotizanteVO.setCodSubtipoCotizante(rst.getString("cod_subtp_cotizante"));
		datosBasicosCotizanteVO.setIdSubtipoCotizante(rst.getBigDecimal("id_soi_subtp_cotizante") != null
				? Integer.valueOf(rst.getInt("id_soi_subtp_cotizante")) : null);
		datosBasicosCotizanteVO.setCodTipoCotizante(rst.getString("cod_tp_cotizante"));
		datosBasicosCotizanteVO.setIdTipoCotizante(rst.getInt("id_soi_tp_cotizante"));
		datosBasicosCotizanteVO.setNroIdentificacion(rst.getString("numero_identificacion"));
		datosBasicosCotizanteVO.setCodTipoIdentificacion(rst.getString("cod_tp_identificacion"));
		datosBasicosCotizanteVO.setIdTipoIdentificacion(rst.getInt("id_soi_tp_identificacion"));

		datosBasicosCotizanteVO.setNroIdentificacionPrinc(rst.getString("numero_identificacion_princ"));
		datosBasicosCotizanteVO.setCodTipoIdentificacionPrinc(rst.getString("cod_tp_identificacion_princ"));
		datosBasicosCotizanteVO.setIdTipoIdentificacionPrinc(rst.getBigDecimal("id_soi_tp_identificacion_princ") != null
				? Integer.valueOf(rst.getInt("id_soi_tp_identificacion_princ")) : null);
		if (datosBasicosCotizanteVO.getIdTipoIdentificacionPrinc() != null)
		{
			if(datosBasicosCotizanteVO.getCodTipoIdentificacionPrinc() != null){
				datosBasicosCotizanteVO.setNombreTipoIdentificacionPrinc(TipoIdentificacionType.getTipoIdentificacionXId(datosBasicosCotizanteVO.getIdTipoIdentificacionPrinc()).getNombreTpIdentificacion());
			}
		}
		// #######################################
		// Leo las novedades del cotizante.
		// #######################################
		final Collection<NovedadDTO> novedades = consultarNovedades(idCotizante);
		planillaCotizanteDTO.setNovedades(novedades);
		datosBasicosCotizanteVO.setDscTipoCotizante(rst.getString("nombre_tp_cotizante"));
		datosBasicosCotizanteVO.setDscSubTipoCotizante(rst.getString("nombre_subtp_cotizante"));
		datosBasicosCotizanteVO.setNombreDepartamento(rst.getString("nombre_departamento"));
		datosBasicosCotizanteVO.setNombreMunicipio(rst.getString("nombre_municipio"));
		final Map<TipoSubSistemasType, AporteSubsistemaVO> mapaAportes = new HashMap<TipoSubSistemasType, AporteSubsistemaVO>();

		final AporteSubsistemaVO aporteSubsistemaVOMINEDU = new AporteSubsistemaVO();
		aporteSubsistemaVOMINEDU.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_MINEDU);
		if (rst.getBigDecimal("id_administradora_men") != null) {
			aporteSubsistemaVOMINEDU.setIdAdministradora(rst.getInt("id_administradora_men"));
		}

		aporteSubsistemaVOMINEDU.setCodigoAdministradora(rst.getString("cod_administradora_men"));
		aporteSubsistemaVOMINEDU.setValorAporteSubsistema(rst.getBigDecimal("aporte_men"));
		aporteSubsistemaVOMINEDU.setTarifaSubsistema(rst.getBigDecimal("tarifa_men"));
		aporteSubsistemaVOMINEDU.setIbcSubsistema(rst.getBigDecimal("ibc_men"));
		if (rst.getBigDecimal("numero_dias_men") != null) {
			aporteSubsistemaVOMINEDU.setNroDiasSubsistema(rst.getInt("numero_dias_men"));
		}

		administradoraVO = configuracionPlanillaConsultaCoherence
				.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOMINEDU.getCodigoAdministradora());
		if (administradoraVO != null) {
			aporteSubsistemaVOMINEDU.setNombreAdministradora(administradoraVO.getNombre());
		}

		if (aporteSubsistemaVOMINEDU.getIdAdministradora() != null
				&& aporteSubsistemaVOMINEDU.getValorAporteSubsistema() != null) {
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_MINEDU, aporteSubsistemaVOMINEDU);
		}

		final AporteSubsistemaVO aporteSubsistemaVOESAP = new AporteSubsistemaVO();
		aporteSubsistemaVOESAP.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ESAP);
		if (rst.getBigDecimal("id_administradora_esap") != null) {
			aporteSubsistemaVOESAP.setIdAdministradora(rst.getInt("id_administradora_esap"));
		}

		aporteSubsistemaVOESAP.setCodigoAdministradora(rst.getString("cod_administradora_esap"));
		aporteSubsistemaVOESAP.setValorAporteSubsistema(rst.getBigDecimal("aporte_esap"));
		aporteSubsistemaVOESAP.setTarifaSubsistema(rst.getBigDecimal("tarifa_esap"));

		aporteSubsistemaVOESAP.setIbcSubsistema(rst.getBigDecimal("ibc_esap"));
		if (rst.getBigDecimal("nro_dias_esap") != null) {
			aporteSubsistemaVOESAP.setNroDiasSubsistema(rst.getInt("nro_dias_esap"));
		}

		administradoraVO = configuracionPlanillaConsultaCoherence
				.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOESAP.getCodigoAdministradora());
		if (administradoraVO != null) {
			aporteSubsistemaVOESAP.setNombreAdministradora(administradoraVO.getNombre());
		}

		if (aporteSubsistemaVOESAP.getIdAdministradora() != null
				&& aporteSubsistemaVOESAP.getValorAporteSubsistema() != null) {
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_ESAP, aporteSubsistemaVOESAP);
		}

		final AporteSubsistemaVO aporteSubsistemaVOICBF = new AporteSubsistemaVO();
		aporteSubsistemaVOICBF.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ICBF);
		if (rst.getBigDecimal("id_administradora_icbf") != null) {
			aporteSubsistemaVOICBF.setIdAdministradora(rst.getInt("id_administradora_icbf"));
		}

		aporteSubsistemaVOICBF.setCodigoAdministradora(rst.getString("cod_administradora_icbf"));
		aporteSubsistemaVOICBF.setValorAporteSubsistema(rst.getBigDecimal("aporte_icbf"));
		aporteSubsistemaVOICBF.setTarifaSubsistema(rst.getBigDecimal("tarifa_icbf"));
		aporteSubsistemaVOICBF.setIbcSubsistema(rst.getBigDecimal("ibc_icbf"));
		if (rst.getBigDecimal("numero_dias_icbf") != null) {
			aporteSubsistemaVOICBF.setNroDiasSubsistema(rst.getInt("numero_dias_icbf"));
		}

		administradoraVO = configuracionPlanillaConsultaCoherence
				.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOICBF.getCodigoAdministradora());
		if (administradoraVO != null) {
			aporteSubsistemaVOICBF.setNombreAdministradora(administradoraVO.getNombreMostrar());
		}

		if (aporteSubsistemaVOICBF.getIdAdministradora() != null
				&& aporteSubsistemaVOICBF.getValorAporteSubsistema() != null) {
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_ICBF, aporteSubsistemaVOICBF);
		}

		final AporteSubsistemaVO aporteSubsistemaVOSENA = new AporteSubsistemaVO();
		aporteSubsistemaVOSENA.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SENA);
		if (rst.getBigDecimal("id_administradora_sena") != null) {
			aporteSubsistemaVOSENA.setIdAdministradora(rst.getInt("id_administradora_sena"));
		}

		aporteSubsistemaVOSENA.setCodigoAdministradora(rst.getString("cod_administradora_sena"));
		aporteSubsistemaVOSENA.setValorAporteSubsistema(rst.getBigDecimal("aporte_sena"));
		aporteSubsistemaVOSENA.setTarifaSubsistema(rst.getBigDecimal("tarifa_sena"));
		aporteSubsistemaVOSENA.setIbcSubsistema(rst.getBigDecimal("ibc_sena"));
		if (rst.getBigDecimal("numero_dias_sena") != null) {
			aporteSubsistemaVOSENA.setNroDiasSubsistema(rst.getInt("numero_dias_sena"));
		}

		administradoraVO = configuracionPlanillaConsultaCoherence
				.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOSENA.getCodigoAdministradora());
		if (administradoraVO != null) {
			aporteSubsistemaVOSENA.setNombreAdministradora(administradoraVO.getNombreMostrar());
		}

		if (aporteSubsistemaVOSENA.getIdAdministradora() != null
				&& aporteSubsistemaVOSENA.getValorAporteSubsistema() != null) {
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SENA, aporteSubsistemaVOSENA);
		}

		final AporteSubsistemaVO aporteSubsistemaVOCCF = new AporteSubsistemaVO();
		aporteSubsistemaVOCCF.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_CCF);
		if (rst.getBigDecimal("id_administradora_ccf") != null) {
			aporteSubsistemaVOCCF.setIdAdministradora(rst.getInt("id_administradora_ccf"));
		}

		aporteSubsistemaVOCCF.setCodigoAdministradora(rst.getString("cod_administradora_ccf"));
		aporteSubsistemaVOCCF.setValorAporteSubsistema(rst.getBigDecimal("aporte_ccf"));
		aporteSubsistemaVOCCF.setTarifaSubsistema(rst.getBigDecimal("tarifa_ccf"));
		aporteSubsistemaVOCCF.setIbcSubsistema(rst.getBigDecimal("ibc_ccf"));
		if (rst.getBigDecimal("numero_dias_ccf") != null) {
			aporteSubsistemaVOCCF.setNroDiasSubsistema(rst.getInt("numero_dias_ccf"));
		}

		if (rst.getBigDecimal("IBC_OTROS_PARAFISCALES") != null) {
			aporteSubsistemaVOCCF.setIbcOtrosParafiscales(rst.getBigDecimal("IBC_OTROS_PARAFISCALES") );
			planillaCotizanteDTO.setIbcOtrosParafiscales(rst.getLong("IBC_OTROS_PARAFISCALES"));
		}

		if (rst.getBigDecimal("HORAS_LABORADAS") != null) {
			aporteSubsistemaVOCCF.setHorasLaboradas(rst.getInt("HORAS_LABORADAS"));
		}

		administradoraVO = configuracionPlanillaConsultaCoherence
				.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOCCF.getCodigoAdministradora());
		if (administradoraVO != null) {
			aporteSubsistemaVOCCF.setNombreAdministradora(administradoraVO.getNombreMostrar());
		}

		if (aporteSubsistemaVOCCF.getIdAdministradora() != null
				&& aporteSubsistemaVOCCF.getValorAporteSubsistema() != null) {
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_CCF, aporteSubsistemaVOCCF);
		}

		final AporteSubsistemaVO aporteSubsistemaVOARP = new AporteSubsistemaVO();
		aporteSubsistemaVOARP.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ARP);
		if (rst.getBigDecimal("id_administradora_arp") != null) {
			aporteSubsistemaVOARP.setIdAdministradora(rst.getInt("id_administradora_arp"));
		}

		aporteSubsistemaVOARP.setValorAporteSubsistema(rst.getBigDecimal("aporte_arp"));
		aporteSubsistemaVOARP.setTarifaSubsistema(rst.getBigDecimal("tarifa_arp"));
		aporteSubsistemaVOARP.setCodClaseRiesgo(rst.getString("cod_riesgo_clase"));

		if (rst.getBigDecimal("id_soi_riesgo_clase") != null) {
			aporteSubsistemaVOARP.setIdClaseRiesgo(rst.getInt("id_soi_riesgo_clase"));
		}

		aporteSubsistemaVOARP.setIbcSubsistema(rst.getBigDecimal("ibc_arp"));
		if (rst.getBigDecimal("numero_dias_arp") != null) {
			aporteSubsistemaVOARP.setNroDiasSubsistema(rst.getInt("numero_dias_arp"));
		}

		aporteSubsistemaVOARP.setCentroTrabajo(rst.getString("centro_trabajo"));
		aporteSubsistemaVOARP.setCodigoAdministradora(rst.getString("cod_administradora_arp"));
		administradoraVO = configuracionPlanillaConsultaCoherence
				.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOARP.getCodigoAdministradora());
		if (administradoraVO != null) {
			aporteSubsistemaVOARP.setNombreAdministradora(administradoraVO.getNombreMostrar());
		}

		if (aporteSubsistemaVOARP.getIdAdministradora() != null
				&& aporteSubsistemaVOARP.getValorAporteSubsistema() != null) {
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_ARP, aporteSubsistemaVOARP);
		}

		/*
		 * LEO LOS DATOS DE EPS
		 */
		final AporteSubsistemaVO aporteSubsistemaVOSALUD = new AporteSubsistemaVO();
		aporteSubsistemaVOSALUD.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SALUD);
		if (rst.getBigDecimal("id_administradora_eps") != null) {
			aporteSubsistemaVOSALUD.setIdAdministradora(rst.getInt("id_administradora_eps"));
		}
		aporteSubsistemaVOSALUD.setCodigoAdministradora(rst.getString("cod_administradora_eps"));
		aporteSubsistemaVOSALUD.setValorAutorizacionLMA(rst.getBigDecimal("vlr_autorizacion_lma"));
		aporteSubsistemaVOSALUD.setNroAutorizacionLMA(rst.getString("nro_autorizacion_lma"));
		aporteSubsistemaVOSALUD.setValorAutorizacionIGE(rst.getBigDecimal("vlr_autorizacion_ige"));
		aporteSubsistemaVOSALUD.setNroAutorizacionIGE(rst.getString("nro_autorizacion_ige"));
		if (rst.getBigDecimal("aporte_eps") != null) {
			aporteSubsistemaVOSALUD.setValorAporteSubsistema(rst.getBigDecimal("aporte_eps"));
		}
		if (rst.getBigDecimal("upc_eps") != null) {
			aporteSubsistemaVOSALUD.setValorUPC(rst.getBigDecimal("upc_eps"));
		}
		aporteSubsistemaVOSALUD.setTarifaSubsistema(rst.getBigDecimal("tarifa_eps"));
		aporteSubsistemaVOSALUD.setIbcSubsistema(rst.getBigDecimal("ibc_eps"));
		if (rst.getBigDecimal("numero_dias_eps") != null) {
			aporteSubsistemaVOSALUD.setNroDiasSubsistema(rst.getInt("numero_dias_eps"));
		}

		logger.info("AporteSubsistemaVOSALUD - Leido " + aporteSubsistemaVOSALUD);

		administradoraVO = configuracionPlanillaConsultaCoherence
				.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOSALUD.getCodigoAdministradora());
		if (administradoraVO != null) {
			aporteSubsistemaVOSALUD.setNombreAdministradora(administradoraVO.getNombreMostrar());
		}

		if (aporteSubsistemaVOSALUD.getIdAdministradora() != null && (
				( aporteSubsistemaVOSALUD.getValorAporteSubsistema() != null || aporteSubsistemaVOSALUD.getValorUPC() != null)
				)) {

			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SALUD, aporteSubsistemaVOSALUD);

		}

		/*
		 * LEO LOS DATOS DE AFP
		 */
		final AporteSubsistemaVO aporteSubsistemaVOPENSION = new AporteSubsistemaVO();
		aporteSubsistemaVOPENSION.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_PENSION);

		administradoraVO = new AdministradoraVO();
		if (rst.getBigDecimal("id_administradora_afp") != null) {
			aporteSubsistemaVOPENSION.setIdAdministradora(rst.getInt("id_administradora_afp"));
			try {
				administradoraVO = configuracionPlanillaConsultaCoherence
						.consultarAdministradora(aporteSubsistemaVOPENSION.getIdAdministradora());
			} catch (Exception ex) {
				logger.error("No se encuentra la administrador con Id " + aporteSubsistemaVOPENSION.getIdAdministradora(), ex);
			}
		}

		if (administradoraVO != null) {
			aporteSubsistemaVOPENSION.setCodigoAdministradora(administradoraVO.getCodAdministradora());
			aporteSubsistemaVOPENSION.setNombreAdministradora(administradoraVO.getCodAdministradora()
					+ " - " + administradoraVO.getNombre());
		}

		/*
		 * LLENADO DE LA ENTIDAD DE FONDO DE SUBSISTENCIA
		 */
		final AporteSubsistemaVO aporteSubsistemaVOFSPSubsistencia = new AporteSubsistemaVO();
		aporteSubsistemaVOFSPSubsistencia.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
		aporteSubsistemaVOFSPSubsistencia.setValorAporteSubsistema(rst.getBigDecimal("aporte_fssub"));
		aporteSubsistemaVOFSPSubsistencia.setTarifaSubsistema(rst.getBigDecimal("tarifa_fssub"));
		aporteSubsistemaVOFSPSubsistencia.setIbcSubsistema(rst.getBigDecimal("ibc_fssub"));
		if (rst.getBigDecimal("numero_dias_fssub") != null) {
			aporteSubsistemaVOFSPSubsistencia.setNroDiasSubsistema(rst.getInt("numero_dias_fssub"));
		}
		if (administradoraVO != null) {
			aporteSubsistemaVOFSPSubsistencia.setNombreAdministradora(administradoraVO.getNombre());
			aporteSubsistemaVOFSPSubsistencia.setCodigoAdministradora(administradoraVO.getCodAdministradora());
		}
		if (aporteSubsistemaVOFSPSubsistencia.getValorAporteSubsistema() != null) {
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA, aporteSubsistemaVOFSPSubsistencia);
		}
		/*
		 * LLENADO DE LA ENTIDAD DE FONDO DE SOLIDARIDAD
		 */
		final AporteSubsistemaVO aporteSubsistemaVOFSPSolidaridad = new AporteSubsistemaVO();
		if (administradoraVO != null) {
			aporteSubsistemaVOFSPSolidaridad.setNombreAdministradora(administradoraVO.getNombre());
			aporteSubsistemaVOFSPSolidaridad.setCodigoAdministradora(administradoraVO.getCodAdministradora());
		}
		aporteSubsistemaVOFSPSolidaridad.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
		aporteSubsistemaVOFSPSolidaridad.setValorAporteSubsistema(rst.getBigDecimal("aporte_fssol"));
		aporteSubsistemaVOFSPSolidaridad.setTarifaSubsistema(rst.getBigDecimal("tarifa_fssol"));
		aporteSubsistemaVOFSPSolidaridad.setIbcSubsistema(rst.getBigDecimal("ibc_fssol"));
		aporteSubsistemaVOFSPSolidaridad.setNroDiasSubsistema((rst.getBigDecimal("numero_dias_fssol") != null
				? Integer.valueOf(rst.getInt("numero_dias_fssol")) : null));

		if (aporteSubsistemaVOFSPSolidaridad.getValorAporteSubsistema() != null) {
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD, aporteSubsistemaVOFSPSolidaridad);
		}

		aporteSubsistemaVOPENSION.setValorAporteSubsistema(rst.getBigDecimal("aporte_afp"));
		aporteSubsistemaVOPENSION.setTarifaSubsistema(rst.getBigDecimal("tarifa_afp"));
		aporteSubsistemaVOPENSION.setIbcSubsistema(rst.getBigDecimal("ibc_afp"));
		aporteSubsistemaVOPENSION.setNroDiasSubsistema(
				(rst.getBigDecimal("numero_dias_afp") != null ? Integer.valueOf(rst.getInt("numero_dias_afp")) : null));
		aporteSubsistemaVOPENSION.setCodigoAdministradora(rst.getString("cod_administradora_afp"));
		aporteSubsistemaVOPENSION.setIndicadorTarifaEspecialPen(rst.getString("ind_tar_esp_pension"));

		if (aporteSubsistemaVOPENSION.getIdAdministradora() != null
				&& aporteSubsistemaVOPENSION.getValorAporteSubsistema() != null) {

			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_PENSION, aporteSubsistemaVOPENSION);
		}

		if (rst.getString("correccion_mn") != null) {
			PlanillaCotizanteDTO planillaCotizanteC = extraerCotizante(idCotizante, "C");
			planillaCotizanteDTO.setCotizanteC(planillaCotizanteC);
			PlanillaCotizanteDTO planillaCotizanteA = extraerCotizante(idCotizante, "A");
			planillaCotizanteDTO.setCotizanteA(planillaCotizanteA);
		}


		planillaCotizanteDTO.setDatosBasicosCotizanteVO(datosBasicosCotizanteVO);
		planillaCotizanteDTO.setAportesSubsistemas(mapaAportes);

		planillaCotizanteDTO.setMarcasEdicionDiasDesdeBD(rst.getString("marca_dia_pf"));
		planillaCotizanteDTO.setMarcasEdicionIBCDesdeBD(rst.getString("marca_ibc_pf"));
		planillaCotizanteDTO.setMarcasEdicionDiasDesdeBD(rst.getString("marca_dia_ss"));
		planillaCotizanteDTO.setMarcasEdicionIBCDesdeBD(rst.getString("marca_ibc_ss"));
		return planillaCotizanteDTO;
	}

}
