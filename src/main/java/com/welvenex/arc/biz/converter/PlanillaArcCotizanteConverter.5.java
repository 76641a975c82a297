package com.welvenex.arc.biz.converter;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.cfg.biz.mngr.ConfiguracionPlanillaConsultaCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.DepartamentoVO;
import com.welvenex.cfg.biz.model.MunicipioVO;
import com.welvenex.cfg.biz.model.RiesgoClaseVO;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.ExtranjeriaCotizanteType;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Turns the codes read from a PlanillaRegT02 record into catalog ids, names and administrators on
 * a PlanillaCotizanteDTO. planillaAportanteDTO must be set before definirDatosBasicosConConversion
 * runs, because that method reads it directly.
 */
public final class PlanillaArcCotizanteConverter {

    private ConfiguracionPlanillaConsultaCoherence cfgPlanillaMngr = new ConfiguracionPlanillaConsultaCoherence();
    /**
     * Holds administrators by subsystem for SENA, MINEDU, ESAP and ICBF, which are read here
     * without any database lookup.
     */
    private HashMap<TipoSubSistemasType, AdministradoraVO> adminsPF = new HashMap<TipoSubSistemasType, AdministradoraVO>(4);
    /** Propiedad informativa de aportante */
    private PlanillaAportanteDTO planillaAportanteDTO = null;

    /**
     * Define los datos que se construyen basados en la conversion de las demas fuentes de informacion:
     * 
     * @param planillaCotizanteDTO
     * @param bean - PlanillaRegT02
     * @throws ApplicationException
     */
    private void definirDatosBasicosConConversion(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean)
            throws ApplicationException {
        // Errors are collected instead of thrown so that one record reports every bad field at
        // once. Fields set before the final throw stay on the DTO.
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        boolean esPlanillaU = TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla().equals(
                this.planillaAportanteDTO.getIdSoiTpPlanilla());
        String codTpCot = planillaCotizanteDTO.getCodTipoCotizante();
        TipoCotizanteType tipoCotizanteType = this.buscarTipoCotizanteType(codTpCot);
        if (tipoCotizanteType != null) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdTipoCotizante(tipoCotizanteType.getIdTpCotizante());
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setDscTipoCotizante(tipoCotizanteType.getCodTpCotizante());
        }
        else if (esPlanillaU) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdTipoCotizante(33);
            // A blank or missing code becomes a single space rather than null or empty, so the
            // description is never empty on this path.
            if (codTpCot == null || codTpCot.trim().equals("")) {
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setDscTipoCotizante(" ");
            }
            else {
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setDscTipoCotizante(codTpCot);
            }
        }
        else {
            excepciones.add(new ApplicationException(20009, //
                    new Object[]{bean.getTpCotizante5(), codTpCot}));
        }

        // Location rules depend on the resolved type. When the type lookup failed, this whole
        // block is skipped and the location is neither validated nor cleared.
        if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante() != null) {
            boolean esCotizante40 = planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante().//
                    compareTo(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante()) == 0;
            boolean tieneUbicacion = planillaCotizanteDTO.getCodDepartamento() != null//
                    && planillaCotizanteDTO.getCodMunicipio() != null;
            // This branch runs unless the cotizante is type 40 with both location codes present
            // outside planilla U. So a type 40 with an incomplete location also comes here, where
            // any missing codes are simply cleared.
            if ((!esCotizante40) || !tieneUbicacion || (esCotizante40 && esPlanillaU)) {

                //definir las ubicaciones laborales del cotizante: el codigo de departamento y el de municipio
                //se buscan cuando se informan y dan error si no se encuentran; si no se informan se dejan en nulo.
                String codDpto = null;
                // codDpto stays null when no department is informed, and that null is what gets
                // passed into generarCodigoMunicipio.
                if (planillaCotizanteDTO.getCodDepartamento() != null) {
                    codDpto = planillaCotizanteDTO.getCodDepartamento();
                    DepartamentoVO departamentoVO = this.buscarDepartamento(codDpto);
                    if (departamentoVO != null) {
                        planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdDepartamento(departamentoVO.getIdSoiDepartamento());
                        planillaCotizanteDTO.getDatosBasicosCotizanteVO().setNombreDepartamento(departamentoVO.getNombre());
                    }
                    else {
                        excepciones.add(new ApplicationException(20007, //
                                new Object[]{bean.getCodDepUbicacionLaboral9(), codDpto}));
                    }
                }
                else {
                    planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdDepartamento(null);
                    planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodDepartamento(null);
                }
                if (planillaCotizanteDTO.getCodMunicipio() != null) {
                    // The municipality is looked up by a code combined from the department and
                    // municipality codes, not by the municipality code alone.
                    String codigoMunicipio = this.generarCodigoMunicipio(codDpto, planillaCotizanteDTO.getCodMunicipio());
                    MunicipioVO municipioVO = this.buscarMunicipioEnDepartamento(codigoMunicipio);
                    if (municipioVO != null) {
                        planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdMunicipio(municipioVO.getIdSoiMunicipio().intValue());
                        planillaCotizanteDTO.getDatosBasicosCotizanteVO().setNombreMunicipio(municipioVO.getNombre());
                        // The stored municipality code is the catalog code found, not the raw
                        // value from the file.
                        planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodMunicipio(municipioVO.getCodigo());
                    }
                    else {
                        excepciones.add(new ApplicationException(20008, //
                                new Object[]{bean.getCodMunUbicacionLaboral10(), codigoMunicipio}));
                    }
                }
                else {
                    planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdMunicipio(null);
                    planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodMunicipio(null);
                }
                // The principal identification is cleared on every path except type 40. For type
                // 40, its id and code are set again near the end of the method.
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdTipoIdentificacionPrinc(null);
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodTipoIdentificacionPrinc(null);
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setNroIdentificacionPrinc(null);
            }
            else if (!esCotizante40 && (planillaCotizanteDTO.getCodDepartamento() == null //
                    || planillaCotizanteDTO.getCodMunicipio() == null)) {
                if (planillaCotizanteDTO.getCodDepartamento() == null) {
                    excepciones.add(new ApplicationException(20007, //
                            new Object[]{bean.getCodDepUbicacionLaboral9(), planillaCotizanteDTO.getCodDepartamento()}));
                }
                if (planillaCotizanteDTO.getCodMunicipio() == null) {
                    excepciones.add(new ApplicationException(20008, //
                            new Object[]{bean.getCodMunUbicacionLaboral10(), planillaCotizanteDTO.getCodMunicipio()}));
                }
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdTipoIdentificacionPrinc(null);
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodTipoIdentificacionPrinc(null);
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setNroIdentificacionPrinc(null);
            }
            else if (esCotizante40) {
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdDepartamento(null);
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdMunicipio(null);
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodDepartamento(null);
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodMunicipio(null);
                //Para el cotizante de tipo 40 se dejan en 30 los dias del subsistema de salud.
                AporteSubsistemaVO aporteSalud = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
                // With no health aporte, the 30 days are not applied.
                if (aporteSalud != null) {
                    aporteSalud.setNroDiasSubsistema(30);
                }
            }
        }

        String codSubTpCot = planillaCotizanteDTO.getCodSubtipoCotizante();
        // A subtype of "0" means no subtype, the same as null, and it produces no lookup and no
        // error.
        if (codSubTpCot == null || codSubTpCot.equals("0")) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodSubtipoCotizante(null);
        }
        else {
            SubTipoCotizanteType subTipoCotizanteType = this.buscarSubTipoCotizanteType(codSubTpCot);
            if (subTipoCotizanteType != null) {
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodSubtipoCotizante(subTipoCotizanteType.getCodSubTpCotizante());
                planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdSubtipoCotizante(subTipoCotizanteType.getIdSubTpCotizante());
            }
            else {
                excepciones.add(new ApplicationException(20010, //
                        new Object[]{bean.getSubTpCotizante6(), codSubTpCot}));
            }
        }
        if (planillaCotizanteDTO.getCodSCExtranjeria() != null) {
            ExtranjeriaCotizanteType extranjeriaCotizanteType = ExtranjeriaCotizanteType//
                    .getExtranjeriaCotizanteTypePorCodigo(planillaCotizanteDTO.getCodSCExtranjeria());
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdSCExtranjeria(extranjeriaCotizanteType.getIdExtranjeriaCotizante());
        }

        String codTpDoc = planillaCotizanteDTO.getCodTipoIdentificacion();
        String codTpDocPrinc = planillaCotizanteDTO.getCodTipoIdentificacionPrinc();
        TipoIdentificacionType tipoIdentificacionType = this.buscarTipoIdentificacionType(codTpDoc);
        // The principal identification type is looked up for every cotizante, but a failed lookup
        // adds no error.
        TipoIdentificacionType tipoIdentificacionPrincType = this.buscarTipoIdentificacionType(codTpDocPrinc);
        if (tipoIdentificacionType != null) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdTipoIdentificacion(tipoIdentificacionType.getIdTpIdentificacion());
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodTipoIdentificacion(tipoIdentificacionType.getCodTpIdentificacion());
        }
        else {
            excepciones.add(new ApplicationException(20011, //
                    new Object[]{bean.getTpDocumentoCotizante3(), codTpDoc}));
        }
        // The principal identification type is applied only when the cotizante type is 40.
        if (tipoIdentificacionPrincType != null //
                && planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante() != null //
                && planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante().compareTo(//
                        TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante()) == 0) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdTipoIdentificacionPrinc(tipoIdentificacionPrincType.getIdTpIdentificacion());
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodTipoIdentificacionPrinc(
                    tipoIdentificacionPrincType.getCodTpIdentificacion());
        }

        //Verificar si el cotizante debe manejarse de acuerdo a la normatividad ley 1607
        if (!planillaAportanteDTO.isAportanteLey1607()) {
            planillaCotizanteDTO.setCotizanteLey1607(false);
        }
        else if (bean.getCotizanteExoneradoLey160776Type().toUpperCase().equals("S")) {
            planillaCotizanteDTO.setCotizanteLey1607(true);
        }
        else {
            planillaCotizanteDTO.setCotizanteLey1607(false);
        }
        // All collected errors are raised together as one ApplicationException.
        if (excepciones.size() > 0) {
            throw new ApplicationException(excepciones);
        }
    }

    /**
     * Consulta la administradora segun el codigo recibido; si no existe lanza un error.
     * 
     * @param codAdministradora
     * @param nombreSubsistema
     * @param campo
     * @throws ApplicationException
     */
    private AdministradoraVO getAdministradoraPorCodigo(//
            String codAdministradora, String nombreSubsistema,//
            CampoLeido1747 campo)//
            throws ApplicationException {
        // When campo is given it becomes the first message parameter. Otherwise the message gets
        // only the subsystem name and the code, which is how ARP calls it.
        AdministradoraVO resultado = null;
        resultado = this.cfgPlanillaMngr.consultarAdministradoraPorCodigoSinVigencia(codAdministradora);
        if (resultado == null) {
            if (campo != null) {
                throw new ApplicationException(20006, //
                        new Object[]{campo, nombreSubsistema, codAdministradora});
            }
            throw new ApplicationException(20006, //
                    new Object[]{nombreSubsistema, codAdministradora});
        }
        return resultado;
    }

    /**
     * Define la administradora para el subsistema SENA.
     * 
     * @param planillaCotizanteDTO
     */
    private void definirDatosConConversionSena(PlanillaCotizanteDTO planillaCotizanteDTO) {
        AdministradoraVO administradoraVO = null;
        administradoraVO = adminsPF.get(TipoSubSistemasType.SUBSISTEMA_SENA);
        if (administradoraVO != null) {
            planillaCotizanteDTO.actualizarAdministradoraSubsistema(TipoSubSistemasType.SUBSISTEMA_SENA, administradoraVO);
        }
        else {
            // A missing entry in adminsPF is a system error, not a data error. It is unchecked and
            // is never collected with the record's field errors.
            throw new SystemException("Administradora SENA no encontrada");
        }
    }

    /**
     * Define la administradora para el subsistema MINEDU.
     * 
     * @param planillaCotizanteDTO
     */
    private void definirDatosConConversionMen(PlanillaCotizanteDTO planillaCotizanteDTO) {
        AdministradoraVO administradoraVO = null;
        administradoraVO = adminsPF.get(TipoSubSistemasType.SUBSISTEMA_MINEDU);
        if (administradoraVO != null) {
            planillaCotizanteDTO.actualizarAdministradoraSubsistema(TipoSubSistemasType.SUBSISTEMA_MINEDU, administradoraVO);
        }
        else {
            throw new SystemException("Administradora MINEDU no encontrada");
        }
    }

    /**
     * Define la administradora para el subsistema ESAP.
     * 
     * @param planillaCotizanteDTO
     */
    private void definirDatosConConversionEsap(PlanillaCotizanteDTO planillaCotizanteDTO) {
        AdministradoraVO administradoraVO = null;
        administradoraVO = adminsPF.get(TipoSubSistemasType.SUBSISTEMA_ESAP);
        if (administradoraVO != null) {
            planillaCotizanteDTO.actualizarAdministradoraSubsistema(TipoSubSistemasType.SUBSISTEMA_ESAP, administradoraVO);
        }
        else {
            throw new SystemException("Administradora ESAP no encontrada");
        }
    }

    /**
     * Define la administradora y un aporte nuevo para el subsistema icbf.
     * 
     * @param planillaCotizanteDTO
     */
    private void definirDatosConConversionIcbf(PlanillaCotizanteDTO planillaCotizanteDTO) {
        // ICBF gets a fresh, empty aporte, which replaces any existing one. This happens only when
        // its administrator is found.
        AporteSubsistemaVO aporteSubsistemaVOICBF = new AporteSubsistemaVO();
        aporteSubsistemaVOICBF.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ICBF);
        AdministradoraVO administradoraVO = null;
        administradoraVO = adminsPF.get(TipoSubSistemasType.SUBSISTEMA_ICBF);
        if (administradoraVO != null) {
            planillaCotizanteDTO.actualizarAdministradoraSubsistema(TipoSubSistemasType.SUBSISTEMA_ICBF, administradoraVO);
            planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF, aporteSubsistemaVOICBF);
        }
        else {
            throw new SystemException("Administradora ICBF no encontrada ");
        }
    }

    /**
     * Define la administradora para el subsistema Ccf.
     * 
     * @param planillaCotizanteDTO
     * @param bean - PlanillaRegT02
     * @throws ApplicationException
     */
    private void definirDatosConConversionCcf(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean)
            throws ApplicationException {
        AdministradoraVO administradoraVO = null;
        String codigoAdministradora = planillaCotizanteDTO.getCodigoAdmCCF();
        // With no CCF code the subsystem is left untouched and no error is raised. The same rule
        // holds for ARP, health and pension.
        if (codigoAdministradora != null) {
            administradoraVO = this.getAdministradoraPorCodigo(//
                    codigoAdministradora, TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),//
                    bean.getCodCCF35());
            planillaCotizanteDTO.actualizarAdministradoraSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF, administradoraVO);
        }
    }

    /**
     * Define la administradora para el subsistema Arp.
     * 
     * @param planillaCotizanteDTO
     * @param bean - PlanillaRegT02
     * @throws ApplicationException
     */
    private void definirDatosConConversionArp(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean)
            throws ApplicationException {
        AdministradoraVO administradoraVO = null;
        String codigoAdministradora = planillaCotizanteDTO.getCodigoAdmARP();
        if (codigoAdministradora != null) {
            administradoraVO = this.getAdministradoraPorCodigo(//
                    codigoAdministradora, TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),//
                    null);
            planillaCotizanteDTO.actualizarAdministradoraSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP, administradoraVO);
        }
    }

    /**
     * Define la administradora para el subsistema de Salud.
     * 
     * @param planillaCotizanteDTO
     * @param bean - PlanillaRegT02
     * @throws ApplicationException
     */
    private void definirDatosConConversionSalud(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean)
            throws ApplicationException {
        AdministradoraVO administradoraVO = null;
        String codigoAdministradora = planillaCotizanteDTO.getCodigoAdmSalud();
        if (codigoAdministradora != null) {
            administradoraVO = this.getAdministradoraPorCodigo(//
                    codigoAdministradora, TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),//
                    bean.getCodEPS33());
            planillaCotizanteDTO.actualizarAdministradoraSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD, administradoraVO);
        }
    }

    /**
     * Define la administradora para el subsistema de Pension.
     * 
     * @param planillaCotizanteDTO
     * @param bean - PlanillaRegT02
     * @throws ApplicationException
     */
    private void definirDatosConConversionPension(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean)
            throws ApplicationException {
        AdministradoraVO administradoraVO = null;
        String codigoAdministradora = planillaCotizanteDTO.getCodigoAdmPension();
        if (codigoAdministradora != null) {
            administradoraVO = this.getAdministradoraPorCodigo(//
                    codigoAdministradora, TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),//
                    bean.getCodAdmPension31());
            planillaCotizanteDTO.actualizarAdministradoraSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION, administradoraVO);
        }
    }

    /**
     * Define la clase de riesgo asociada al dato de tarifa de riesgo entregada en la planilla, es decir, define en el aporte
     * Arp el id y el codigo de la clase de riesgo unicamente cuando la tarifa concuerda con la de una clase de riesgo.
     * 
     * @param planillaCotizanteDTO
     * @param bean
     * @throws ApplicationException
     */
    private void definirDatosParaRiesgoBuscandoEnBD(//
            PlanillaCotizanteDTO planillaCotizanteDTO, //
            PlanillaRegT02 bean//
    ) throws ApplicationException {

        BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaRiesgo();

        RiesgoClaseVO riesgoClaseVO = PlanillaArcCotizanteConverter.definirYVerificarTarifaRiesgoConBaseEnClaseRiesgo(//
                this.planillaAportanteDTO, planillaCotizanteDTO, tarifaEnArchivo);

        if (riesgoClaseVO != null) {
            // The risk class is recorded only when the cotizante already has an ARP aporte.
            if (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP) != null) {
                planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)//
                        .setIdClaseRiesgo(riesgoClaseVO.getIdSoiRiesgoClase());
                planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)//
                        .setCodClaseRiesgo(riesgoClaseVO.getCodigo());
            }
        }
    }

    /**
     * Definir y verificar la tarifa considerando que esta debe pertenecer a la clase de riesgo que es codificada.
     * Se retorna la clase de riesgo a la que pertenece la tarifa del cotizante.
     * 
     * @param planillaApte
     * @param czte
     * @param tarifaEnArchivo
     * @return RiesgoClaseVO
     * @throws ApplicationException
     */
    public static RiesgoClaseVO definirYVerificarTarifaRiesgoConBaseEnClaseRiesgo(//
            PlanillaAportanteDTO planillaApte, //
            PlanillaCotizanteDTO czte,//
            BigDecimal tarifaEnArchivo)//
            throws ApplicationException {
        return definirYVerificarTarifaRiesgoConBaseEnClaseRiesgo(//
                planillaApte, czte,//
                tarifaEnArchivo,//
                null);
    }

    /**
     * Definir y verificar la tarifa considerando que esta debe pertenecer a la clase de riesgo que es codificada.
     * Se retorna la clase de riesgo a la que pertenece la tarifa del cotizante.
     * 
     * @param planillaApte
     * @param czte
     * @param tarifaEnArchivo
     * @param clasesRiesgoCargadas
     * @return RiesgoClaseVO
     * @throws ApplicationException
     */
    public static RiesgoClaseVO definirYVerificarTarifaRiesgoConBaseEnClaseRiesgo(//
            PlanillaAportanteDTO planillaApte, //
            PlanillaCotizanteDTO czte,//
            BigDecimal tarifaEnArchivo,//
            Collection<RiesgoClaseVO> clasesRiesgoCargadas)//
            throws ApplicationException {
        // The list of classes comes from consultarClasesRiesgo using the cotizante, the aportante
        // and any preloaded classes. The three-argument overload passes null for the preloaded
        // classes.
        LiquidacionCotizanteMngr liqCzteMngr = new LiquidacionCotizanteMngr();
        Collection<RiesgoClaseVO> riesgosVigentes = liqCzteMngr.consultarClasesRiesgo(//
                czte, planillaApte, clasesRiesgoCargadas);
        AporteSubsistemaVO aporteArpNuevo = null;

        RiesgoClaseVO riesgoAlQuePertence = null;//define si existe una clase de riesgo para la tarifa informada
        aporteArpNuevo = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
        // With a class code informed, both code and tariff must match. Without one, the first
        // class whose tariff matches wins and its code is written into the ARP aporte. BigDecimal
        // compareTo ignores scale, so 0.522 in the file matches 0.5220 in the catalog.
        for (RiesgoClaseVO riesgo : riesgosVigentes) {
            if (czte.getCodClaseRiesgo() != null) {
                if (czte.getCodClaseRiesgo().equals(riesgo.getCodigo())) {
                    if (tarifaEnArchivo.compareTo(riesgo.getTarifa()) == 0) {//tarifa concuerda con una clase de riesgo
                        riesgoAlQuePertence = riesgo;
                        break;
                    }
                }
            }
            else {
                if (tarifaEnArchivo.compareTo(riesgo.getTarifa()) == 0) {
                    //sin codigo de clase informado se toma la primera clase cuya tarifa concuerda
                    riesgoAlQuePertence = riesgo;
                    aporteArpNuevo.setCodClaseRiesgo(riesgo.getCodigo());
                    break;
                }
            }
        }
        // Returns null when no class matches. The callers then leave the ARP class id and code
        // unchanged, and no error is raised here.
        return riesgoAlQuePertence;
    }

    /**
     * Define los datos del aporte de solidaridad a partir de los de pension y retorna su valor.
     * 
     * @param planillaCotizanteDTO
     * @return BigDecimal
     */
    public static BigDecimal definirApFSPSolidaridadOInformarElNoAporte(PlanillaCotizanteDTO planillaCotizanteDTO) {
        BigDecimal valorAporteFSPSolidaridad = planillaCotizanteDTO.getValorAporteFSPSolidaridad();
        // A null value means there is no solidarity aporte, and null is returned unchanged. When a
        // value is present, the DTO must already hold a solidarity aporte, which receives
        // pension's days, IBC, tariff and administrator code.
        if (valorAporteFSPSolidaridad != null) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).setNroDiasSubsistema(
                    planillaCotizanteDTO.getNroDiasPension());
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).setIbcSubsistema(
                    planillaCotizanteDTO.getIbcPension());
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).setTarifaSubsistema(
                    planillaCotizanteDTO.getTarifaPension());
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).setCodigoAdministradora(
                    planillaCotizanteDTO.getCodigoAdmPension());
        }
        return valorAporteFSPSolidaridad;
    }
}
