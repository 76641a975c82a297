package com.welvenex.pla.biz.roe;
import com.welvenex.pla.biz.model.VariacionSalarioVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
import com.welvenex.pla.biz.type.TipoRegistroMNType;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.SystemException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

public class OraclePlanillaCotizanteROE extends CommonROE {
    /**
     * log4j
     */
    private static final Logger logger = Logger.getLogger(OraclePlanillaCotizanteROE.class.getName());

    /**
     * Reads the novelty rows of one contributor and groups them into one record per novelty type.
     */
    private Collection<NovedadDTO> consultarNovedades(Long idCotizante){
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        Hashtable<NovedadesCotizanteEnPlanillaType, NovedadDTO> novedadesHashtable = new Hashtable<NovedadesCotizanteEnPlanillaType, NovedadDTO> ();
        Collection<NovedadDTO> novedades = new ArrayList<NovedadDTO> ();
        try {
            Connection conn = this.getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(SQLInformacionNovedades.toString());
            ps.setLongAtName("id_soi_planilla_czte", idCotizante);
            rst = ps.executeQuery();
            while (rst.next()) {
                Integer idNovedad = rst.getInt("id_novedad");
                // ING
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.INGIngreso.getIdNovedades())){
                    NovedadDTO novedadDTO = new NovedadDTO();
                    novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.INGIngreso);
                    novedadDTO.setDiaING(rst.getInt("valor"));
                        String idTipoIng =  rst.getString("codigo_tp_novedad");
                        novedadDTO.setTipoING(SubsistemasNovedadType.getSubsistemaNovedadTypeByCodigoBD(idTipoIng));
                    novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.INGIngreso, novedadDTO);
                }
                //RET
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.RETRetiro.getIdNovedades())){
                    NovedadDTO novedadDTO = new NovedadDTO();
                    novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.RETRetiro);
                    novedadDTO.setDiaRET(rst.getInt("valor"));
                        String idTipoRet =  rst.getString("codigo_tp_novedad");
                        novedadDTO.setTipoRET(SubsistemasNovedadType.getSubsistemaNovedadTypeByCodigoBD(idTipoRet));
                    novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.RETRetiro, novedadDTO);
                }
                //TDE
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.TDETrasladoDesdeOtraEPS.getIdNovedades())){
                    NovedadDTO novedadDTO = new NovedadDTO();
                    novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.TDETrasladoDesdeOtraEPS);
                    novedadDTO.setIdAdministradora(rst.getInt("id_administradora"));
                    novedadDTO.setCodAdministradora(rst.getString("cod_administradora"));
                    novedadDTO.setNombreAdministradora(rst.getString("nombre_mostrar_adm"));
                    novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.TDETrasladoDesdeOtraEPS, novedadDTO);
                }
                //TAE
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.TAETrasladoAOtraEPSoEOC.getIdNovedades())){
                    NovedadDTO novedadDTO = new NovedadDTO();
                    novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.TAETrasladoAOtraEPSoEOC);
                    novedadDTO.setIdAdministradora(rst.getInt("id_administradora"));
                    novedadDTO.setCodAdministradora(rst.getString("cod_administradora"));
                    novedadDTO.setNombreAdministradora(rst.getString("nombre_mostrar_adm"));
                    novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.TAETrasladoAOtraEPSoEOC, novedadDTO);
                }
                //TDP
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.TDPTrasladoDesdeOtraAdminPensiones.getIdNovedades())){
                    NovedadDTO novedadDTO = new NovedadDTO();
                    novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.TDPTrasladoDesdeOtraAdminPensiones);
                    novedadDTO.setIdAdministradora(rst.getInt("id_administradora"));
                    novedadDTO.setCodAdministradora(rst.getString("cod_administradora"));
                    novedadDTO.setNombreAdministradora(rst.getString("nombre_mostrar_adm"));                    
                    novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.TDPTrasladoDesdeOtraAdminPensiones, novedadDTO);
                }
                //TAP
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.TAPTransladoAOtraAdminPensiones.getIdNovedades())){
                    NovedadDTO novedadDTO = new NovedadDTO();
                    novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.TAPTransladoAOtraAdminPensiones);
                    novedadDTO.setIdAdministradora(rst.getInt("id_administradora"));
                    novedadDTO.setCodAdministradora(rst.getString("cod_administradora"));
                    novedadDTO.setNombreAdministradora(rst.getString("nombre_mostrar_adm"));                    
                    novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.TAPTransladoAOtraAdminPensiones, novedadDTO);
                }
                //VSP: several rows are collected into one record
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario.getIdNovedades())){
                    if(novedadesHashtable.containsKey(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario)){
                        NovedadDTO novedadDTO =  novedadesHashtable.get(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario);
                        Collection<VariacionSalarioVO> variacionesSalario = novedadDTO.getVariacionesVSP();
                        VariacionSalarioVO variacionSalarioVO = new VariacionSalarioVO();
                        variacionSalarioVO.setDiaInicial(rst.getInt("dia_inicial"));
                        variacionSalarioVO.setDiaFinal(rst.getInt("dia_final"));
                        variacionSalarioVO.setNuevoSalario(rst.getLong("valor"));
                            if(rst.getString("integral") != null){
                                if(rst.getInt("integral") == 0)
                                    variacionSalarioVO.setIntegral(false);
                                else
                                    variacionSalarioVO.setIntegral(true);
                            }
                        variacionesSalario.add(variacionSalarioVO);
                        novedadDTO.setVariacionesVSP(variacionesSalario);
                            novedadesHashtable.remove(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario);
                            novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario, novedadDTO);
                    }else{
                        NovedadDTO novedadDTO = new NovedadDTO();
                        novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario);
                        Collection<VariacionSalarioVO> variacionesSalario = new ArrayList<VariacionSalarioVO> ();
                        VariacionSalarioVO variacionSalarioVO = new VariacionSalarioVO();
                        variacionSalarioVO.setDiaInicial(rst.getInt("dia_inicial"));
                        variacionSalarioVO.setDiaFinal(rst.getInt("dia_final"));
                        variacionSalarioVO.setNuevoSalario(rst.getLong("valor"));
                        if(rst.getString("integral") != null){
                            if(rst.getInt("integral") == 0)
                                variacionSalarioVO.setIntegral(false);
                            else
                                variacionSalarioVO.setIntegral(true);
                        }
                        variacionesSalario.add(variacionSalarioVO);
                        novedadDTO.setVariacionesVSP(variacionesSalario); 
                        novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario, novedadDTO);
                    }
                }
                //VST: several rows are collected into one record
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario.getIdNovedades())){
                    if(novedadesHashtable.containsKey(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario)){
                        NovedadDTO novedadDTO =  novedadesHashtable.get(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario);
                        Collection<VariacionSalarioVO> variacionesSalario = novedadDTO.getVariacionesVST();
                        VariacionSalarioVO variacionSalarioVO = new VariacionSalarioVO();
                        variacionSalarioVO.setDiaInicial(rst.getInt("dia_inicial"));
                        variacionSalarioVO.setDiaFinal(rst.getInt("dia_final"));
                        variacionSalarioVO.setNuevoSalario(rst.getLong("valor"));
                        variacionesSalario.add(variacionSalarioVO);
                        novedadDTO.setVariacionesVST(variacionesSalario);
                            novedadesHashtable.remove(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario);
                            novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario, novedadDTO);
                    }else{
                        NovedadDTO novedadDTO = new NovedadDTO();
                        novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario);
                        Collection<VariacionSalarioVO> variacionesSalario = new ArrayList<VariacionSalarioVO> ();
                        VariacionSalarioVO variacionSalarioVO = new VariacionSalarioVO();
                        variacionSalarioVO.setDiaInicial(rst.getInt("dia_inicial"));
                        variacionSalarioVO.setDiaFinal(rst.getInt("dia_final"));
                        variacionSalarioVO.setNuevoSalario(rst.getLong("valor"));
                        variacionesSalario.add(variacionSalarioVO);
                        novedadDTO.setVariacionesVST(variacionesSalario); 
                        novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario, novedadDTO);
                    }
                }
                //SLN: several rows are collected into one record
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada.getIdNovedades())){
                    if(novedadesHashtable.containsKey(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada)){
                        NovedadDTO novedadDTO =  novedadesHashtable.get(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada);
                        Collection<VariacionSalarioVO> variacionesSalario = novedadDTO.getVariacionesSLN();
                        VariacionSalarioVO variacionSalarioVO = new VariacionSalarioVO();
                        variacionSalarioVO.setDiaInicial(rst.getInt("dia_inicial"));
                        variacionSalarioVO.setDiaFinal(rst.getInt("dia_final"));
                        variacionSalarioVO.setNuevoSalario(rst.getLong("valor"));
                        variacionesSalario.add(variacionSalarioVO);
                        novedadDTO.setVariacionesSLN(variacionesSalario);
                        novedadDTO.setIbcNovedad(rst.getBigDecimal("valor"));
                            novedadesHashtable.remove(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada);
                            novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada, novedadDTO);
                    }else{
                        NovedadDTO novedadDTO = new NovedadDTO();
                        novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada);
                        Collection<VariacionSalarioVO> variacionesSalario = new ArrayList<VariacionSalarioVO> ();
                        VariacionSalarioVO variacionSalarioVO = new VariacionSalarioVO();
                        variacionSalarioVO.setDiaInicial(rst.getInt("dia_inicial"));
                        variacionSalarioVO.setDiaFinal(rst.getInt("dia_final"));
                        variacionSalarioVO.setNuevoSalario(rst.getLong("valor"));
                        variacionesSalario.add(variacionSalarioVO);
                        novedadDTO.setVariacionesSLN(variacionesSalario); 
                        novedadDTO.setIbcNovedad(rst.getBigDecimal("valor"));
                        novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada, novedadDTO);
                    }
                }
                //COM: several rows are collected into one record
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.COMComision.getIdNovedades())){
                    if(novedadesHashtable.containsKey(NovedadesCotizanteEnPlanillaType.COMComision)){
                        NovedadDTO novedadDTO =  novedadesHashtable.get(NovedadesCotizanteEnPlanillaType.COMComision);
                        Collection<VariacionSalarioVO> variacionesSalario = novedadDTO.getVariacionesCOM();
                        VariacionSalarioVO variacionSalarioVO = new VariacionSalarioVO();
                        variacionSalarioVO.setDiaInicial(rst.getInt("dia_inicial"));
                        variacionSalarioVO.setDiaFinal(rst.getInt("dia_final"));
                        variacionSalarioVO.setNuevoSalario(rst.getLong("valor"));
                        variacionesSalario.add(variacionSalarioVO);
                        novedadDTO.setVariacionesCOM(variacionesSalario);
                        novedadDTO.setIbcNovedad(rst.getBigDecimal("valor"));
                            novedadesHashtable.remove(NovedadesCotizanteEnPlanillaType.COMComision);
                            novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.COMComision, novedadDTO);
                    }else{
                        NovedadDTO novedadDTO = new NovedadDTO();
                        novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.COMComision);
                        Collection<VariacionSalarioVO> variacionesSalario = new ArrayList<VariacionSalarioVO> ();
                        VariacionSalarioVO variacionSalarioVO = new VariacionSalarioVO();
                        variacionSalarioVO.setDiaInicial(rst.getInt("dia_inicial"));
                        variacionSalarioVO.setDiaFinal(rst.getInt("dia_final"));
                        variacionSalarioVO.setNuevoSalario(rst.getLong("valor"));
                        variacionesSalario.add(variacionSalarioVO);
                        novedadDTO.setVariacionesCOM(variacionesSalario); 
                        novedadDTO.setIbcNovedad(rst.getBigDecimal("valor"));
                        novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.COMComision, novedadDTO);                
                    }
                }
                //IGE
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad.getIdNovedades())){
                    NovedadDTO novedadDTO = new NovedadDTO();
                    novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad);
                    novedadDTO.setIbcNovedad(rst.getBigDecimal("valor"));
                    novedadDTO.setPorcentajeIGE(rst.getBigDecimal("tarifa"));
                    novedadDTO.setDiaInicial(rst.getInt("dia_inicial"));
                    novedadDTO.setDiaFinal(rst.getInt("dia_final"));
                    novedadDTO.setIbcCalculadoNovedad(rst.getBigDecimal("ibc_calculado"));
                    novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad, novedadDTO);
                }
                //LMA
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad.getIdNovedades())){
                    NovedadDTO novedadDTO = new NovedadDTO();
                    novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad);
                    novedadDTO.setIbcNovedad(rst.getBigDecimal("valor"));
                    novedadDTO.setDiaInicial(rst.getInt("dia_inicial"));
                    novedadDTO.setDiaFinal(rst.getInt("dia_final"));
                    novedadDTO.setIbcCalculadoNovedad(rst.getBigDecimal("ibc_calculado"));
                    novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad, novedadDTO);
                }
                //VAC
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.VACVacaciones.getIdNovedades())){
                    NovedadDTO novedadDTO = new NovedadDTO();
                    novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.VACVacaciones);
                    novedadDTO.setDiaInicial(rst.getInt("dia_inicial"));
                    novedadDTO.setDiaFinal(rst.getInt("dia_final"));
                    novedadDTO.setIbcNovedad(rst.getBigDecimal("valor"));
                    novedadDTO.setIbcCalculadoNovedad(rst.getBigDecimal("ibc_calculado"));
                    novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.VACVacaciones, novedadDTO);
                }
                //LR
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.LR_LICENCIAREMUNERADA.getIdNovedades())){
                    NovedadDTO novedadDTO = new NovedadDTO();
                    novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.LR_LICENCIAREMUNERADA);
                    novedadDTO.setDiaInicial(rst.getInt("dia_inicial"));
                    novedadDTO.setDiaFinal(rst.getInt("dia_final"));
                    novedadDTO.setIbcNovedad(rst.getBigDecimal("valor"));
                    novedadDTO.setIbcCalculadoNovedad(rst.getBigDecimal("ibc_calculado"));
                    novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.LR_LICENCIAREMUNERADA, novedadDTO);
                }
                //AVP
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario.getIdNovedades())){
                    NovedadDTO novedadDTO = new NovedadDTO();
                    novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario);
                    novedadDTO.setAporteAportante(rst.getLong("aporte_vol_apte"));
                    novedadDTO.setAporteCotizante(rst.getLong("aporte_vol_czte"));
                    novedadDTO.setValorNoRetenido(rst.getLong("valor_no_retenido"));
                    novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario, novedadDTO);
                }
                //VCT 
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.VCTVariacionCentrosDeTrabajo.getIdNovedades())){
                    logger.debug("id_novedad:" + idNovedad + "VCT");
                        NovedadDTO novedadDTO = new NovedadDTO();
                        novedadDTO.setDiaInicial(rst.getInt("dia_inicial"));
                        novedadDTO.setDiaFinal(rst.getInt("dia_final"));
                        novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.VCTVariacionCentrosDeTrabajo);
                        novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.VCTVariacionCentrosDeTrabajo, novedadDTO);
                    }
                //IRP 
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional.getIdNovedades())){
                    logger.debug("id_novedad:" + idNovedad + "IRP");
                        NovedadDTO novedadDTO = new NovedadDTO();
                        novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional);
                        novedadDTO.setIbcNovedad(rst.getBigDecimal("valor"));
                        novedadDTO.setDiaInicial(rst.getInt("dia_inicial"));
                        novedadDTO.setDiaFinal(rst.getInt("dia_final"));
                        novedadDTO.setIbcCalculadoNovedad(rst.getBigDecimal("ibc_calculado"));
                        novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional, novedadDTO);
                    }	
                    //COR
                    if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.CORCorreccion.getIdNovedades())){
                        logger.debug("id_novedad:" + idNovedad + "COR");
                            NovedadDTO novedadDTO = new NovedadDTO();
                            novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.CORCorreccion);
                            String codTipoCorreccion =  rst.getString("valor_archivo");
                            if(codTipoCorreccion != null)
                                novedadDTO.setTipoCorreccion(TipoRegistroMNType.getTipoRegistroMNTypeByCodigoBD(codTipoCorreccion.trim()));
                            novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.CORCorreccion, novedadDTO);
                        }	
            }// while
            if(novedadesHashtable.size() > 0){
                Enumeration<NovedadDTO> enumNovedades = novedadesHashtable.elements();
                while(enumNovedades.hasMoreElements()){
                    NovedadDTO novedad = enumNovedades.nextElement();
                        novedades.add(novedad);
                }
            }
        } catch (SQLException se) {
           throw new SystemException(0, se);           
        }finally{
            if (rst != null) {
                try { rst.close(); } 
                catch (SQLException se) { logger.warn(se); }
            }
            if (ps != null) {
                try { ps.close(); } 
                catch (SQLException se) { logger.warn(se); }
            }
        }
        return novedades;
    }

}
