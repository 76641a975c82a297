package com.welvenex.pla.biz.roe;

import com.welvenex.cfg.biz.mngr.ConfiguracionPlanillaConsultaCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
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

    /**
     * Extraer informacion cotizante.
     *
     * @param rst the rst
     *
     * @return the cotizante DTO
     *
     * @throws SQLException the SQL exception
     */
    private PlanillaCotizanteDTO extraerInformacionCotizantePagadaDTO(final Long idCotizante, final ResultSet rst,
            final int consecutivoWebInsercion) throws SQLException {
        ConfiguracionPlanillaConsultaCoherence configuracionPlanilla
                = new ConfiguracionPlanillaConsultaCoherence();
        AdministradoraVO administradoraVO = null;
        
        PlanillaCotizanteDTO planillaCotizanteDTO = new PlanillaCotizanteDTO();
        DatosBasicosCotizanteVO datosBasicosCotizanteVO = new DatosBasicosCotizanteVO();

        planillaCotizanteDTO.setIdWebCotizante(consecutivoWebInsercion);
        planillaCotizanteDTO.setIdSoiCotizante(idCotizante);
        
        //verificar si el cotizante es ley 1607
         Integer cotizanteLey1607 = rst.getInt("cotizante_ley1607");
         if (cotizanteLey1607 != null && cotizanteLey1607.equals(1)){
             planillaCotizanteDTO.setCotizanteLey1607(true);
         } else {
             planillaCotizanteDTO.setCotizanteLey1607(false);
         }
         
         //verificar si cotizante es solo fsp
         Integer liquidacionSoloFsp = rst.getInt("liquidacion_solo_fsp");
         if (liquidacionSoloFsp != null && liquidacionSoloFsp.equals(1)){
             planillaCotizanteDTO.setLiquidacionSoloFsp(true);
         } else {
             planillaCotizanteDTO.setLiquidacionSoloFsp(false);
         }
         
        
        datosBasicosCotizanteVO.setNombreTipoIdentificacion(rst.getString("nombre_tp_identificacion"));
        
        datosBasicosCotizanteVO.setSalario(rst.getBigDecimal("salario"));
        
        Integer salarioIntegral = rst.getInt("salario_integral");
        if (salarioIntegral.equals(1)) {
            datosBasicosCotizanteVO.setSalarioIntegral(true);
        } else {
            datosBasicosCotizanteVO.setSalarioIntegral(false);
        }
        
        datosBasicosCotizanteVO.setPrimerNombre(rst.getString("primer_nombre"));
        datosBasicosCotizanteVO.setSegundoNombre(rst.getString("segundo_nombre"));
        datosBasicosCotizanteVO.setPrimerApellido(rst.getString("primer_apellido"));
        datosBasicosCotizanteVO.setSegundoApellido(rst.getString("segundo_apellido"));
        datosBasicosCotizanteVO.setIdDepartamento(rst.getInt("id_soi_departamento"));
        datosBasicosCotizanteVO.setCodDepartamento(rst.getString("cod_soi_dpto"));
        datosBasicosCotizanteVO.setIdMunicipio(rst.getInt("id_soi_municipio"));
        datosBasicosCotizanteVO.setCodMunicipio(rst.getString("cod_municipio"));
        datosBasicosCotizanteVO.setCodSCExtranjeria(rst.getString("cod_subtp_cotizante_ext"));
        datosBasicosCotizanteVO.setIdSCExtranjeria(rst.getBigDecimal("id_soi_subtp_cotizante_ext") != null
                ? rst.getInt("id_soi_subtp_cotizante_ext") : null);
        datosBasicosCotizanteVO.setCodSubtipoCotizante(rst.getString("cod_subtp_cotizante"));
        datosBasicosCotizanteVO.setIdSubtipoCotizante(rst.getBigDecimal("id_soi_subtp_cotizante") != null
                ? rst.getInt("id_soi_subtp_cotizante") : null);
        datosBasicosCotizanteVO.setCodTipoCotizante(rst.getString("cod_tp_cotizante"));
        datosBasicosCotizanteVO.setIdTipoCotizante(rst.getInt("id_soi_tp_cotizante"));

        datosBasicosCotizanteVO.setNroIdentificacion(rst.getString("numero_identificacion"));
        datosBasicosCotizanteVO.setCodTipoIdentificacion(rst.getString("cod_tp_identificacion"));
        datosBasicosCotizanteVO.setIdTipoIdentificacion(rst.getInt("id_soi_tp_identificacion"));

        datosBasicosCotizanteVO.setNroIdentificacionPrinc(rst.getString("numero_identificacion_princ"));
        datosBasicosCotizanteVO.setCodTipoIdentificacionPrinc(rst.getString("cod_tp_identificacion_princ"));
        datosBasicosCotizanteVO.setIdTipoIdentificacionPrinc(rst.getBigDecimal("id_soi_tp_identificacion_princ") != null
                ? rst.getInt("id_soi_tp_identificacion_princ") : null);

        final Collection<NovedadDTO> novedades
                = consultarNovedades(idCotizante);

        planillaCotizanteDTO.setNovedades(novedades);

        datosBasicosCotizanteVO.setDscTipoCotizante(rst.getString("nombre_tp_cotizante"));
        datosBasicosCotizanteVO.setDscSubTipoCotizante(rst.getString("nombre_subtp_cotizante"));
        datosBasicosCotizanteVO.setNombreDepartamento(rst.getString("nombre_departamento"));
        datosBasicosCotizanteVO.setNombreMunicipio(rst.getString("nombre_municipio"));
        Calendar fechaColResidenteExterior = CalendarConverter.getCalendarFromSqlTimestamp(
                rst.getTimestamp("FECHA_RADICACION_EXT"));
        if (fechaColResidenteExterior != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            datosBasicosCotizanteVO.setFechaColResidenteExterior(
                    format.format(fechaColResidenteExterior.getTime()));
        }
        Map<TipoSubSistemasType, AporteSubsistemaVO> mapaAportes = new HashMap<>();

        AporteSubsistemaVO aporteSubsistemaVOMINEDU = new AporteSubsistemaVO();
        aporteSubsistemaVOMINEDU.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_MINEDU);

        if (rst.getBigDecimal("id_administradora_men") != null) {
            aporteSubsistemaVOMINEDU.setIdAdministradora(rst
                    .getInt("id_administradora_men"));
        }

        aporteSubsistemaVOMINEDU.setCodigoAdministradora(rst
                .getString("cod_administradora_men"));

        aporteSubsistemaVOMINEDU.setValorAporteSubsistema(rst.getBigDecimal("aporte_men"));
        aporteSubsistemaVOMINEDU.setTarifaSubsistema(rst.getBigDecimal("tarifa_men"));
        aporteSubsistemaVOMINEDU.setIbcSubsistema(rst.getBigDecimal("ibc_men"));
        aporteSubsistemaVOMINEDU.setNroDiasSubsistema(rst.getInt("numero_dias_men"));
        
        administradoraVO = configuracionPlanilla
                .consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOMINEDU
                .getCodigoAdministradora());
        
        if (administradoraVO != null) {
        	aporteSubsistemaVOMINEDU.setNombreAdministradora(administradoraVO.getNombre());
        }
        
        if (aporteSubsistemaVOMINEDU.getIbcSubsistema() != null
        		&& aporteSubsistemaVOMINEDU.getTarifaSubsistema() != null
        		&& aporteSubsistemaVOMINEDU.getValorAporteSubsistema() != null){
        	mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_MINEDU,
        			aporteSubsistemaVOMINEDU);
        }

        AporteSubsistemaVO aporteSubsistemaVOESAP = new AporteSubsistemaVO();
        aporteSubsistemaVOESAP.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ESAP);

        if (rst.getBigDecimal("id_administradora_esap") != null) {
            aporteSubsistemaVOESAP.setIdAdministradora(rst
                    .getInt("id_administradora_esap"));
        }

        aporteSubsistemaVOESAP.setCodigoAdministradora(rst
                .getString("cod_administradora_esap"));

        aporteSubsistemaVOESAP.setValorAporteSubsistema(rst.getBigDecimal("aporte_esap"));
        aporteSubsistemaVOESAP.setTarifaSubsistema(rst.getBigDecimal("tarifa_esap"));
        aporteSubsistemaVOESAP.setIbcSubsistema(rst.getBigDecimal("ibc_esap"));
        aporteSubsistemaVOESAP.setNroDiasSubsistema(rst.getInt("nro_dias_esap"));
        
        administradoraVO = configuracionPlanilla
                .consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOESAP
                .getCodigoAdministradora());
        
        if (administradoraVO != null) {
        	aporteSubsistemaVOESAP
        		.setNombreAdministradora(administradoraVO.getNombreMostrar());
        }
        if (aporteSubsistemaVOESAP.getIbcSubsistema() != null
        		&& aporteSubsistemaVOESAP.getTarifaSubsistema() != null
        		&& aporteSubsistemaVOESAP.getValorAporteSubsistema() != null){
        	mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_ESAP,
        			aporteSubsistemaVOESAP);
        }

        AporteSubsistemaVO aporteSubsistemaVOICBF = new AporteSubsistemaVO();
        aporteSubsistemaVOICBF.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ICBF);

        if (rst.getBigDecimal("id_administradora_icbf") != null) {
            aporteSubsistemaVOICBF.setIdAdministradora(rst
                    .getInt("id_administradora_icbf"));
        }

        aporteSubsistemaVOICBF.setCodigoAdministradora(rst
                .getString("cod_administradora_icbf"));

        aporteSubsistemaVOICBF.setValorAporteSubsistema(rst.getBigDecimal("aporte_icbf"));
        aporteSubsistemaVOICBF.setTarifaSubsistema(rst.getBigDecimal("tarifa_icbf"));
        aporteSubsistemaVOICBF.setIbcSubsistema(rst.getBigDecimal("ibc_icbf"));
        aporteSubsistemaVOICBF.setNroDiasSubsistema(rst.getInt("numero_dias_icbf"));
        
        administradoraVO = configuracionPlanilla
                .consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOICBF
                        .getCodigoAdministradora());
        if (administradoraVO != null) {
        	aporteSubsistemaVOICBF
        		.setNombreAdministradora(administradoraVO.getNombreMostrar());
        }
        
        if (aporteSubsistemaVOICBF.getIbcSubsistema() != null
        		&& aporteSubsistemaVOICBF.getTarifaSubsistema() != null
        		&& aporteSubsistemaVOICBF.getValorAporteSubsistema() != null) {
        	mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_ICBF,
        			aporteSubsistemaVOICBF);
        }

        AporteSubsistemaVO aporteSubsistemaVOSENA = new AporteSubsistemaVO();
        aporteSubsistemaVOSENA.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SENA);

        if (rst.getBigDecimal("id_administradora_sena") != null) {
            aporteSubsistemaVOSENA.setIdAdministradora(rst
                    .getInt("id_administradora_sena"));
        }

        aporteSubsistemaVOSENA.setCodigoAdministradora(rst
                .getString("cod_administradora_sena"));

        aporteSubsistemaVOSENA.setValorAporteSubsistema(rst.getBigDecimal("aporte_sena"));
        aporteSubsistemaVOSENA.setTarifaSubsistema(rst.getBigDecimal("tarifa_sena"));
        aporteSubsistemaVOSENA.setIbcSubsistema(rst.getBigDecimal("ibc_sena"));
        aporteSubsistemaVOSENA.setNroDiasSubsistema(rst.getInt("numero_dias_sena"));
        
        administradoraVO = configuracionPlanilla
                .consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOSENA
                        .getCodigoAdministradora());
        if (administradoraVO != null) {
        	aporteSubsistemaVOSENA
        		.setNombreAdministradora(administradoraVO.getNombreMostrar());
        }
        
        if (aporteSubsistemaVOSENA.getIbcSubsistema() != null
        		&& aporteSubsistemaVOSENA.getTarifaSubsistema() != null
        		&& aporteSubsistemaVOSENA.getValorAporteSubsistema() != null){
        	mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SENA,
        			aporteSubsistemaVOSENA);
        }

        AporteSubsistemaVO aporteSubsistemaVOCCF = new AporteSubsistemaVO();
        aporteSubsistemaVOCCF.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_CCF);

        if (rst.getBigDecimal("id_administradora_ccf") != null) {
            aporteSubsistemaVOCCF.setIdAdministradora(rst
                    .getInt("id_administradora_ccf"));
        }

        aporteSubsistemaVOCCF.setCodigoAdministradora(rst
                .getString("cod_administradora_ccf"));

        aporteSubsistemaVOCCF.setValorAporteSubsistema(rst.getBigDecimal("aporte_ccf"));
        aporteSubsistemaVOCCF.setTarifaSubsistema(rst.getBigDecimal("tarifa_ccf"));
        aporteSubsistemaVOCCF.setIbcSubsistema(rst.getBigDecimal("ibc_ccf"));
        aporteSubsistemaVOCCF.setNroDiasSubsistema(rst.getInt("numero_dias_ccf"));
        aporteSubsistemaVOCCF.setIbcOtrosParafiscales(rst.getBigDecimal("IBC_OTROS_PARAFISCALES"));
        planillaCotizanteDTO.setIbcOtrosParafiscales(rst.getLong("IBC_OTROS_PARAFISCALES"));
        aporteSubsistemaVOCCF.setHorasLaboradas(rst.getInt("HORAS_LABORADAS"));
        
        /* Si la administradora no esta vigente y fue fusionada, se usan los datos
         * de la administradora nueva
         */
        administradoraVO = configuracionPlanilla
        		.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOCCF
        				.getCodigoAdministradora());
        if (administradoraVO != null) {
        	if (administradoraVO.getVigente().equals(0) &&
        			administradoraVO.getFusionada().equals(1) &&
        			administradoraVO.getIdNuevaAdministradora() != null) {
        		try {
        			administradoraVO = configuracionPlanilla.consultarAdministradora( 
        					administradoraVO.getIdNuevaAdministradora());
        		} catch (Exception ex) {
        			logger.error("No se encuentra la administrador con Id " + administradoraVO.getIdNuevaAdministradora(), ex);
        		}
        		aporteSubsistemaVOCCF.setIdAdministradora(administradoraVO.getIdSoiAdministradora());
        		aporteSubsistemaVOCCF.setCodigoAdministradora(administradoraVO.getCodAdministradora());
        	}
        	aporteSubsistemaVOCCF
        	.setNombreAdministradora(administradoraVO.getNombreMostrar());
        }
        
        if (aporteSubsistemaVOCCF.getIbcSubsistema() != null
        		&& aporteSubsistemaVOCCF.getTarifaSubsistema() != null
        		&& aporteSubsistemaVOCCF.getValorAporteSubsistema() != null){
        	mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_CCF,
        			aporteSubsistemaVOCCF);
        }

        AporteSubsistemaVO aporteSubsistemaVOARP = new AporteSubsistemaVO();
        aporteSubsistemaVOARP.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ARP);

        if (rst.getBigDecimal("id_administradora_arp") != null) {
            aporteSubsistemaVOARP.setIdAdministradora(rst
                    .getInt("id_administradora_arp"));
        }

        aporteSubsistemaVOARP.setValorAporteSubsistema(rst.getBigDecimal("aporte_arp"));
        aporteSubsistemaVOARP.setTarifaSubsistema(rst.getBigDecimal("tarifa_arp"));
        aporteSubsistemaVOARP
                .setCodClaseRiesgo(rst.getString("cod_riesgo_clase"));
        aporteSubsistemaVOARP.setIdClaseRiesgo(rst.getInt("id_soi_riesgo_clase"));
        aporteSubsistemaVOARP.setIbcSubsistema(rst.getBigDecimal("ibc_arp"));
        aporteSubsistemaVOARP.setNroDiasSubsistema(rst.getInt("numero_dias_arp"));
        aporteSubsistemaVOARP.setCentroTrabajo(rst.getString("centro_trabajo"));
        aporteSubsistemaVOARP.setCodigoAdministradora(rst.getString("cod_administradora_arp"));
        
        administradoraVO = configuracionPlanilla
        		.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOARP
        				.getCodigoAdministradora());
        if (administradoraVO != null) {
        	if (administradoraVO.getVigente().equals(0) &&
        			administradoraVO.getFusionada().equals(1) &&
        			administradoraVO.getIdNuevaAdministradora() != null) {
        		try {
        			administradoraVO = configuracionPlanilla.consultarAdministradora( 
        					administradoraVO.getIdNuevaAdministradora());
        		} catch (Exception ex) {
        			logger.error("No se encuentra la administrador con Id " + administradoraVO.getIdNuevaAdministradora(), ex);
        		}
        		aporteSubsistemaVOARP.setIdAdministradora(administradoraVO.getIdSoiAdministradora());
        		aporteSubsistemaVOARP.setCodigoAdministradora(administradoraVO.getCodAdministradora());
        	}
        	aporteSubsistemaVOARP
        	.setNombreAdministradora(administradoraVO.getNombreMostrar());
        }
        
        if (aporteSubsistemaVOARP.getIbcSubsistema() != null
        		&& aporteSubsistemaVOARP.getTarifaSubsistema() != null
        		&& aporteSubsistemaVOARP.getValorAporteSubsistema() != null){
        	mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_ARP,
        			aporteSubsistemaVOARP);
        }

        AporteSubsistemaVO aporteSubsistemaVOSALUD = new AporteSubsistemaVO();
        aporteSubsistemaVOSALUD.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SALUD);
        aporteSubsistemaVOSALUD.setValorAutorizacionLMA(rst.getBigDecimal("vlr_autorizacion_lma"));
        aporteSubsistemaVOSALUD.setNroAutorizacionLMA(rst.getString("nro_autorizacion_lma"));
        aporteSubsistemaVOSALUD.setValorAutorizacionIGE(rst.getBigDecimal("vlr_autorizacion_ige"));
        aporteSubsistemaVOSALUD.setNroAutorizacionIGE(rst.getString("nro_autorizacion_ige"));

        if (rst.getBigDecimal("id_administradora_eps") != null) {
            aporteSubsistemaVOSALUD.setIdAdministradora(rst
                    .getInt("id_administradora_eps"));
        }

        aporteSubsistemaVOSALUD.setTarifaSubsistema(rst.getBigDecimal("tarifa_eps"));
        aporteSubsistemaVOSALUD.setIbcSubsistema(rst.getBigDecimal("ibc_eps"));
        aporteSubsistemaVOSALUD.setNroDiasSubsistema(rst.getInt("numero_dias_eps"));
        aporteSubsistemaVOSALUD.setCodigoAdministradora(rst.getString("cod_administradora_eps"));
        
        administradoraVO = configuracionPlanilla
        		.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOSALUD
        				.getCodigoAdministradora());
        
        
        
        if (rst.getBigDecimal("aporte_eps") != null) {
            aporteSubsistemaVOSALUD.setValorAporteSubsistema(rst.getBigDecimal("aporte_eps"));
        }

        if (rst.getBigDecimal("upc_eps") != null) {
            aporteSubsistemaVOSALUD.setValorUPC(rst.getBigDecimal("upc_eps"));
        }
        
        if (administradoraVO != null) {
        	if (administradoraVO.getVigente().equals(0) &&
        			administradoraVO.getFusionada().equals(1) &&
        			administradoraVO.getIdNuevaAdministradora() != null) {
        		try {
        			administradoraVO = configuracionPlanilla.consultarAdministradora( 
        					administradoraVO.getIdNuevaAdministradora());
        		} catch (Exception ex) {
        			logger.error("No se encuentra la administrador con Id " + administradoraVO.getIdNuevaAdministradora(), ex);
        		}
        		aporteSubsistemaVOSALUD.setIdAdministradora(administradoraVO.getIdSoiAdministradora());
        		aporteSubsistemaVOSALUD.setCodigoAdministradora(administradoraVO.getCodAdministradora());
        	}
        	aporteSubsistemaVOSALUD
        	.setNombreAdministradora(administradoraVO.getNombreMostrar());
        }
		
		if (aporteSubsistemaVOSALUD.getIdAdministradora() != null &&
				(aporteSubsistemaVOSALUD.getValorAporteSubsistema() != null || 
				aporteSubsistemaVOSALUD.getValorUPC() != null)){
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SALUD,
					aporteSubsistemaVOSALUD);
		}
        
        AporteSubsistemaVO aporteSubsistemaVOPENSION = new AporteSubsistemaVO();
        aporteSubsistemaVOPENSION.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_PENSION);

        if (rst.getBigDecimal("id_administradora_afp") != null) {
            aporteSubsistemaVOPENSION.setIdAdministradora(rst
                    .getInt("id_administradora_afp"));
        }

        AporteSubsistemaVO aporteSubsistemaVOFSPSubsistencia = new AporteSubsistemaVO();
        aporteSubsistemaVOFSPSubsistencia
                .setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
        aporteSubsistemaVOFSPSubsistencia
                .setValorAporteSubsistema(rst.getBigDecimal("aporte_fssub"));
        aporteSubsistemaVOFSPSubsistencia
                .setTarifaSubsistema(rst.getBigDecimal("tarifa_fssub"));
        aporteSubsistemaVOFSPSubsistencia
                .setIbcSubsistema(rst.getBigDecimal("ibc_fssub"));
        aporteSubsistemaVOFSPSubsistencia
                .setNroDiasSubsistema(rst.getInt("numero_dias_fssub"));
        if (aporteSubsistemaVOFSPSubsistencia.getIbcSubsistema() != null
        		&& aporteSubsistemaVOFSPSubsistencia.getTarifaSubsistema() != null
        		&& aporteSubsistemaVOFSPSubsistencia.getValorAporteSubsistema() != null){
        	mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA,
        			aporteSubsistemaVOFSPSubsistencia);
        }
        

        AporteSubsistemaVO aporteSubsistemaVOFSPSolidaridad = new AporteSubsistemaVO();
        aporteSubsistemaVOFSPSolidaridad
                .setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
        aporteSubsistemaVOFSPSolidaridad
                .setValorAporteSubsistema(rst.getBigDecimal("aporte_fssol"));
        aporteSubsistemaVOFSPSolidaridad
                .setTarifaSubsistema(rst.getBigDecimal("tarifa_fssol"));
        aporteSubsistemaVOFSPSolidaridad
                .setIbcSubsistema(rst.getBigDecimal("ibc_fssol"));
        aporteSubsistemaVOFSPSolidaridad
                .setNroDiasSubsistema(rst.getInt("numero_dias_fssol"));
        if (aporteSubsistemaVOFSPSolidaridad.getIbcSubsistema() != null
        		&& aporteSubsistemaVOFSPSolidaridad.getTarifaSubsistema() != null
        		&& aporteSubsistemaVOFSPSolidaridad.getValorAporteSubsistema() != null){
        	mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD,
        			aporteSubsistemaVOFSPSolidaridad);
        }


        
        aporteSubsistemaVOPENSION.setValorAporteSubsistema(rst.getBigDecimal("aporte_afp"));
        aporteSubsistemaVOPENSION.setTarifaSubsistema(rst.getBigDecimal("tarifa_afp"));
        aporteSubsistemaVOPENSION.setIndicadorTarifaEspecialPen(rst.getString("ind_tar_esp_pension"));
        aporteSubsistemaVOPENSION.setIbcSubsistema(rst.getBigDecimal("ibc_afp"));
        aporteSubsistemaVOPENSION.setNroDiasSubsistema(rst.getInt("numero_dias_afp"));
        aporteSubsistemaVOPENSION.setCodigoAdministradora(rst.getString("cod_administradora_afp"));
        
        administradoraVO = configuracionPlanilla
        		.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOPENSION
        				.getCodigoAdministradora());
        
        if (administradoraVO != null) {
        	if (administradoraVO.getVigente().equals(0) &&
        			administradoraVO.getFusionada().equals(1) &&
        			administradoraVO.getIdNuevaAdministradora() != null) {
        		try {
        			administradoraVO = configuracionPlanilla.consultarAdministradora( 
        					administradoraVO.getIdNuevaAdministradora());
        		} catch (Exception ex) {
        			logger.error("No se encuentra la administrador con Id " + administradoraVO.getIdNuevaAdministradora(), ex);
        		}
        		aporteSubsistemaVOPENSION.setIdAdministradora(administradoraVO.getIdSoiAdministradora());
        		aporteSubsistemaVOPENSION.setCodigoAdministradora(administradoraVO.getCodAdministradora());
        	}
        	aporteSubsistemaVOPENSION
        	.setNombreAdministradora(administradoraVO.getNombreMostrar());
        }
        
        if (aporteSubsistemaVOPENSION.getIbcSubsistema() != null
        		&& aporteSubsistemaVOPENSION.getTarifaSubsistema() != null
        		&& aporteSubsistemaVOPENSION.getValorAporteSubsistema() != null){
        	mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_PENSION,
        			aporteSubsistemaVOPENSION);
        }

        if (rst.getString("correccion_mn") != null) {
            PlanillaCotizanteDTO planillaCotizanteC
                    = extraerCotizante(idCotizante, "C");

            planillaCotizanteDTO.setCotizanteC(planillaCotizanteC);

            PlanillaCotizanteDTO planillaCotizanteA
                    = extraerCotizante(idCotizante, "A");

            planillaCotizanteDTO.setCotizanteA(planillaCotizanteA);
        }

        planillaCotizanteDTO.setDatosBasicosCotizanteVO(datosBasicosCotizanteVO);
        planillaCotizanteDTO.setAportesSubsistemas(mapaAportes);
        planillaCotizanteDTO.setIdWebSlnComCotizante(rst.getInt("ID_GRUPO_COTIZANTE"));

        return planillaCotizanteDTO;
    }
}
