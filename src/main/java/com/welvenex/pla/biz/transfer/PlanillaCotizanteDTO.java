/*
 * Holds one contributor's row of a contribution form. It carries basic personal data in a
 * DatosBasicosCotizanteVO, reported novelties keyed by novelty type, per-subsystem contributions
 * keyed by TipoSubSistemasType, and obligation options keyed by subsystem id. Most getters are
 * null-safe views: they look up one subsystem's AporteSubsistemaVO and return one of its fields,
 * or null when the map or the entry is absent. Totals are built by composing these views, with
 * salud adding its UPC value, pension adding the voluntary AVP novelty, and the grand total adding
 * social security and parafiscal subtotals. The maps must be loaded through setAportes or
 * setNovedades before the lookup and update methods have any effect, and manual-edit flags move to
 * and from storage as colon-separated subsystem id strings.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.CategoriaSubsistemaType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.DatosBasicosCotizanteVO;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.model.VariacionSalarioVO;
import com.welvenex.pla.biz.type.ExtranjeriaCotizanteType;
import com.welvenex.pla.biz.type.IndicadorTarifaEspecialPensionType;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.raltetix.exception.SystemException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Contiene la informacion de un cotizante dentro de una planilla
 */
public class PlanillaCotizanteDTO implements Serializable {
    
    private static final long serialVersionUID       = 1L;
    /**
     * State flags kept by callers; clone carries modificado over but leaves seleccionado at its
     * default false in the copy.
     */
    private boolean           modificado             = false;
    private boolean           seleccionado           = false;
    /**atributo para controlar el indice del cotizante en el arreglo cotizantetr**/
    private Integer indiceCotizante = null;
    
    private String exoneradoParafiscales;
    
    private long tiempoEjb0 = 0;
    
    
    
    public long getTiempoEjb0() {
        return tiempoEjb0;
    }
    
    public void setTiempoEjb0(long tiempoEjb0) {
        this.tiempoEjb0 = tiempoEjb0;
    }
    
    public long getTiempoEjb1() {
        return tiempoEjb1;
    }
    
    public void setTiempoEjb1(long tiempoEjb1) {
        this.tiempoEjb1 = tiempoEjb1;
    }
    
    private long tiempoEjb1 = 0;
    
    
    private boolean mostrarDiasLaborados = false;
    private String numeroDiasLaborados;
    /**
     * Null until assigned; clone copies it unchanged into the new cotizante.
     */
    private Long           idSoiCotizante         = null;
    /**
     * The value -1 marks an unset web id; equals compares web ids only when neither side holds -1.
     */
    private int           idWebCotizante         = -1;
    
    /**
     * Defaults to -1, but equals treats only values above zero as set, so both 0 and -1 are
     * ignored in that comparison.
     */
    private int           idWebSlnComCotizante         = -1;
    
    /**
     * Source for every identity, type, location and salary getter below, which return null (or
     * false for isSalarioIntegral) while this is null; clone, the extranjeria flag getters and the
     * Ley 1607 checks dereference it without a check, so they need it loaded.
     */
    private DatosBasicosCotizanteVO                         datosBasicosCotizanteVO       = null;
    /**
     * Null until setNovedades runs; holds at most one NovedadDTO per novelty type, the later entry
     * winning when a type repeats.
     */
    private Map<NovedadesCotizanteEnPlanillaType, NovedadDTO>      novedades                    = null;
    /**
     * Null until setAportes or actualizarAportesEnMapa runs; one AporteSubsistemaVO per subsystem
     * type, and a value may be null, which getAportes and getTotalAportesXCotizante skip.
     */
    private Map<TipoSubSistemasType, AporteSubsistemaVO>            aportesSubsistemas            = null;
    
    /**atributo para controlar las modificaciones a las novedades SLN y COM en Planilla J referidas **/
    private Collection<NovedadDTO> novedadSLNCOMdeDiasLaborados = null;

    
    /**
     * Keyed by the subsystem id returned by ObligatoriedadDTO.getIdSoiSubsistema, which
     * getObligatoriedadForSubsistema matches against TipoSubSistemasType.getIdSubsistema.
     */
    private Map<Integer, ObligatoriedadDTO>                   opcionesObligatoriedad        = null;
    /**
     * Nested cotizantes of the same class; clone copies each of them recursively and toString
     * prints them inside this one's text.
     */
    private PlanillaCotizanteDTO cotizanteA = null;
    private PlanillaCotizanteDTO cotizanteC = null;
    private boolean              aplicaFSP                    = false;
    private boolean cargadoPlanillaAnteriorPagada;
    private boolean esCotizanteSln = false;
    
    private boolean esCotizanteCom = false;
    
    /**
     * Stored request flag; isCotizanteLey1607 and isCotizanteLey1607StandAlone overwrite it with
     * the outcome of their type-code check, so its value can change when those getters are called.
     */
    private boolean cotizanteLey1607 = false; 
    
    private boolean validarArpEntPub = true;
    
	private String novedadSLNCOM = null;
    
    private Integer idGrupoCotizantesPlanillaN;
    
    private boolean existeConfiguracionTpCzte4 = false;
    
    /**
     * clone copies the BDUA administradora codes and UPC value, but leaves coincidenciaBdua null
     * in the copy.
     */
    private String codAdminSaludBdua = null;
    private Integer coincidenciaBdua = null;
    private String codAdminPensionBdua = null;
    private String valorUpcBdua = null;
    
    private String codAfpReportada;
    
    /**
     * clone hands this same object to the copy instead of cloning it, so both cotizantes share one
     * validation result.
     */
    private ResultadoValidacionBduaDTO resultadoValidacionBduaDTO = null;
    
    private boolean concuerdaTarifaSalud = true;
    private boolean concuerdaTarifaArp = true;
    
    private boolean origenPlanillaPagada;
    
    private boolean esCotizante23 = false;
    
    private Integer secuencia;
    
    private boolean adminEditable = true;
    
    private boolean          UPCEditable                  = true;
    
    private boolean valorUpcModificado = false;
    
    private String primerNombreArchivo;
    private String segundoNombreArchivo;
    private String primerApellidoArchivo;
    private String segundoApellidoArchivo;
    private String codAdministradoraEpsArchivo;
    
    private boolean esPlanillaNReferidaT = false;
    
    
    private BigDecimal valorBecaMadreSustituta;

    
    private boolean administradoraEpsRegC = false; 
    
    private Long ibcOtrosParafiscales;
    
    private Long            numeroHorasLaboradas;
    
    /**
     * Starts true; clone does not copy it, so a copy always starts with true here, while the
     * copy's novelties are set to false.
     */
    private boolean calculosDiasIBC = true;

    /**
     * Copied by clone; resetInfoAportes and resetInfoPlanillaPagada leave it as it is.
     */
    private boolean liquidacionSoloFsp;

    private boolean repCztesMultiples = false;

    private boolean planillaJReferida = false;
    
    private boolean validacionOffline = false;
    
    /**indicador de cotizante dependiente aportando por otro cotizante dependiente*/
    private boolean czteDependienteNr415 = false;
    
    /**exoneraciones de pension para cotizante A**/
    private boolean sinAportePension = false;
    
    /**cadena json del mapa de aportes por subsistemas*/
    private String jsonAportesSubsistemasString;
    
    public boolean isExisteConfiguracionTpCzte4() {
    	return existeConfiguracionTpCzte4;
    }

    public void setExisteConfiguracionTpCzte4(boolean existeConfiguracionTpCzte4) {
    	this.existeConfiguracionTpCzte4 = existeConfiguracionTpCzte4;
    }

    public Integer getIdGrupoCotizantesPlanillaN() {
		return idGrupoCotizantesPlanillaN;
	}

	public void setIdGrupoCotizantesPlanillaN(Integer idGrupoCotizantesPlanillaN) {
		this.idGrupoCotizantesPlanillaN = idGrupoCotizantesPlanillaN;
	}
    public boolean isCargadoPlanillaAnteriorPagada() {
        return cargadoPlanillaAnteriorPagada;
    }

    /**
     * Also pushes the value into the basic data VO when one is loaded; a VO assigned later through
     * setDatosBasicosCotizanteVO does not receive it, so load the VO before calling this.
     */
    public void setCargadoPlanillaAnteriorPagada(
            boolean cargadoPlanillaAnteriorPagada) {
            
        if (datosBasicosCotizanteVO != null) {
            datosBasicosCotizanteVO.setCargadoPlanillaPagada(cargadoPlanillaAnteriorPagada);
        
        }
        
        this.cargadoPlanillaAnteriorPagada = cargadoPlanillaAnteriorPagada;
    }

    
    /**
     * Returns the live map, so changes made through it are seen by every lookup and total in this
     * class.
     */
    public Map<TipoSubSistemasType, AporteSubsistemaVO> getAportesSubsistemas() {
        return aportesSubsistemas;
    }
    
    /**
     * Stores the given map itself; later changes by the caller show up here, and null turns every
     * per-subsystem getter into a null return.
     */
    public void setAportesSubsistemas(
            Map<TipoSubSistemasType, AporteSubsistemaVO> aportesSubsistemas) {
        this.aportesSubsistemas = aportesSubsistemas;
    }
    
    public DatosBasicosCotizanteVO getDatosBasicosCotizanteVO() {
        return datosBasicosCotizanteVO;
    }
    
    public void setDatosBasicosCotizanteVO(
            DatosBasicosCotizanteVO datosBasicosCotizanteVO) {
        this.datosBasicosCotizanteVO = datosBasicosCotizanteVO;
    }
    
    public boolean isAplicaFSP() {
        return aplicaFSP;
    }
    
    public void setAplicaFSP(boolean aplicaFSP) {
        this.aplicaFSP = aplicaFSP;
    }
    
    /**
     * Each identity, type and location getter in this run delegates to the basic data VO and
     * returns null when no VO is loaded, so callers see null both for "not loaded" and for a VO
     * field that is unset.
     */
    public Integer getIdTipoIdentificacion() {
        if (datosBasicosCotizanteVO != null) {
            return datosBasicosCotizanteVO.getIdTipoIdentificacion();
        } else {
            return null;
        }
    }
    
    public String getNombreTipoIdentificacion() {
        if (datosBasicosCotizanteVO != null) {
            return datosBasicosCotizanteVO.getNombreTipoIdentificacion();
        } else {
            return null;
        }
    }
    
    public String getCodTipoIdentificacion() {
        if (datosBasicosCotizanteVO != null) {
            return datosBasicosCotizanteVO.getCodTipoIdentificacion();
        } else {
            return null;
        }
    }
    
    public String getNroIdentificacion() {
        if (datosBasicosCotizanteVO != null) {
            return datosBasicosCotizanteVO.getNroIdentificacion();
        } else {
            return null;
        }
    }
    
    public String getPrimerNombre() {
        if (datosBasicosCotizanteVO != null) {
            return datosBasicosCotizanteVO.getPrimerNombre();
        } else {
            return null;
        }
    }
    
    public String getSegundoNombre() {
        if (datosBasicosCotizanteVO != null) {
            return datosBasicosCotizanteVO.getSegundoNombre();
        } else {
            return null;
        }
    }
    
    public String getPrimerApellido() {
        if (datosBasicosCotizanteVO != null) {
            return datosBasicosCotizanteVO.getPrimerApellido();
        } else {
            return null;
        }
    }
    
    public String getSegundoApellido() {
        if (datosBasicosCotizanteVO != null) {
            return datosBasicosCotizanteVO.getSegundoApellido();
        } else {
            return null;
        }
    }
    
    public Integer getIdTipoCotizante() {
        if (datosBasicosCotizanteVO != null) {
            return datosBasicosCotizanteVO.getIdTipoCotizante();
        } else {
            return null;
        }
    }
    
    public String getCodTipoCotizante() {
        if (datosBasicosCotizanteVO != null) {
            return datosBasicosCotizanteVO.getCodTipoCotizante();
        } else {
            return null;
        }
    }
    
    public String getDscTipoCotizante() {
        if (datosBasicosCotizanteVO != null) {
            return datosBasicosCotizanteVO.getDscTipoCotizante();
        } else {
            return null;
        }
    }
    
    public Integer getIdSubtipoCotizante() {
        if (datosBasicosCotizanteVO != null) {
            return datosBasicosCotizanteVO.getIdSubtipoCotizante();
        } else {
            return null;
        }
    }
    
    public String getCodSubtipoCotizante() {
        if (datosBasicosCotizanteVO != null) {
            return datosBasicosCotizanteVO.getCodSubtipoCotizante();
        } else {
            return null;
        }
    }
    
    public String getDscSubTipoCotizante() {
        if (datosBasicosCotizanteVO != null) {
            return datosBasicosCotizanteVO.getDscSubTipoCotizante();
        } else {
            return null;
        }
    }
    
    public Integer getIdSCExtranjeria() {
        if (datosBasicosCotizanteVO != null) {
            return datosBasicosCotizanteVO.getIdSCExtranjeria();
        } else {
            return null;
        }
    }
    
    public String getCodSCExtranjeria() {
        if (datosBasicosCotizanteVO != null) {
            return datosBasicosCotizanteVO.getCodSCExtranjeria();
        } else {
            return null;
        }
    }
    
    public Integer getIdDepartamento() {
        if (datosBasicosCotizanteVO != null) {
            return datosBasicosCotizanteVO.getIdDepartamento();
        } else {
            return null;
        }
    }
    
    public String getNombreDepartamento() {
        if (datosBasicosCotizanteVO != null) {
            return datosBasicosCotizanteVO.getNombreDepartamento();
        } else {
            return null;
        }
    }
    
    public Integer getIdMunicipio() {
        if (datosBasicosCotizanteVO != null) {
            return datosBasicosCotizanteVO.getIdMunicipio();
        } else {
            return null;
        }
    }
    
    public String getNombreMunicipio() {
        if (datosBasicosCotizanteVO != null) {
            return datosBasicosCotizanteVO.getNombreMunicipio();
        } else {
            return null;
        }
    }
    
    /**
     * Builds a new list from the map values, so adding to or removing from the result leaves the
     * map unchanged, while the NovedadDTO objects themselves are shared; returns null, not an
     * empty list, when the map was never set, and the order follows HashMap iteration.
     */
    public Collection<NovedadDTO> getNovedades() {
        Collection<NovedadDTO> novs = null;
        
        
        if (novedades != null) {
            novs = new ArrayList<NovedadDTO>();
            Collection<NovedadDTO> mapValues = novedades.values();
            for (NovedadDTO novedad : mapValues) {
                novs.add(novedad);
            }
        }
        
        return novs;
    }
    
    /**
     * Same copy-into-a-new-list approach as getNovedades, but null map values are left out;
     * returns null when no map is loaded and an empty list when the map is empty.
     */
    public Collection<AporteSubsistemaVO> getAportes() {
        Collection<AporteSubsistemaVO> aportes = null;
        if (aportesSubsistemas != null) {
            aportes = new ArrayList<AporteSubsistemaVO>();
            
            Collection<AporteSubsistemaVO> mapValues = aportesSubsistemas.values();
            for (AporteSubsistemaVO aporte : mapValues) {
                if (aporte != null) {
                    aportes.add(aporte);
                }
            }
            
        }
        return aportes;
    }
    
    /**
     * Adds getValorAporteSubsistema of every non-null entry to a zero start, so it returns zero
     * rather than null when the map is null or empty; salud counts without its UPC here. Example:
     * salud 100, pension 200 and ARP 10 give 310.
     */
    public BigDecimal getTotalAportesXCotizante() {
        
        BigDecimal aportes = BigDecimal.ZERO;
        if (aportesSubsistemas != null) {
            Collection<AporteSubsistemaVO> mapValues = aportesSubsistemas.values();
            for (AporteSubsistemaVO aporte : mapValues) {
                if (aporte != null) {
                    aportes = aportes.add(aporte.getValorAporteSubsistema());
                }
            }
        }
        return aportes;
    }
    
    /**
     * Same walk as getTotalAportesXCotizante, but the salud entry contributes getTotalAporteSalud,
     * its contribution plus UPC. Example: salud 100 with UPC 50 and pension 200 give 350, where
     * getTotalAportesXCotizante would give 300.
     */
    public BigDecimal getTotalAportesXCotizanteTp40() {
        
        BigDecimal aportes = BigDecimal.ZERO;
        if (aportesSubsistemas != null) {
            Collection<AporteSubsistemaVO> mapValues = aportesSubsistemas.values();
            for (AporteSubsistemaVO aporte : mapValues) {
                if (aporte != null) {
                    if(aporte.getTipoSubSistemasType().equals(TipoSubSistemasType.SUBSISTEMA_SALUD)) {
                        aportes = aportes.add(this.getTotalAporteSalud());
                    } else {
                        aportes = aportes.add(aporte.getValorAporteSubsistema());
                    }
                }
            }
        }
        return aportes;
    }
    
    /**
     * Raw map accessors: unlike getAportes and getNovedades they hand out the stored map itself,
     * or null.
     */
    public Map<TipoSubSistemasType, AporteSubsistemaVO> getMapaAportes() {
        return this.aportesSubsistemas;
    }
    
    public Map<NovedadesCotizanteEnPlanillaType, NovedadDTO> getMapaNovedades() {
        return this.novedades;
    }
    
    /**
     * Rebuilds the map from scratch, keyed by each novelty's getTipoNovedad; two entries of the
     * same type leave only the later one. An empty collection gives an empty map, not null, and a
     * null collection throws NullPointerException from the loop.
     */
    public void setNovedades(Collection<NovedadDTO> novedades) {
        Map<NovedadesCotizanteEnPlanillaType, NovedadDTO> mapa = new HashMap<NovedadesCotizanteEnPlanillaType, NovedadDTO>(12);
        
        for (NovedadDTO nov : novedades) {
            mapa.put(nov.getTipoNovedad(), nov);
        }
        
        this.novedades = mapa;
    }
    
    /**
     * Replaces the whole map, so previous aportes and their edit flags are gone; keys come from
     * each aporte's own getTipoSubSistemasType, and a repeated type keeps the later aporte.
     */
    public void setAportes(Collection<AporteSubsistemaVO> aportes) {
        aportesSubsistemas = new HashMap<TipoSubSistemasType, AporteSubsistemaVO>(10);
        
        for (AporteSubsistemaVO aporte : aportes) {
            aportesSubsistemas.put(aporte.getTipoSubSistemasType(), aporte);
        }
    }
    
    /**
     * Merges into the existing map in place rather than replacing it: given types are overwritten
     * and other types keep their aportes. Example: with salud and pension loaded, passing only a
     * new pension aporte leaves salud untouched. A fresh map is created only when none existed.
     */
    public void actualizarAportesEnMapa(Collection<AporteSubsistemaVO> aportes) {
        
        Map<TipoSubSistemasType, AporteSubsistemaVO> nuevoMapa = null;
        
        if (aportesSubsistemas != null) {
            nuevoMapa = aportesSubsistemas;
        } else {
            nuevoMapa = new HashMap<TipoSubSistemasType, AporteSubsistemaVO>();
        }
        
        for (AporteSubsistemaVO aporte : aportes) {
            nuevoMapa.put(aporte.getTipoSubSistemasType(), aporte);
        }
        aportesSubsistemas = nuevoMapa;
        
    }
    
    /**
     * Null-safe lookup used by the pension, AVP and absence checks; returns null both when no
     * novedades are loaded and when the type is absent.
     */
    public NovedadDTO getNovedadForTipo(NovedadesCotizanteEnPlanillaType tipoNovedad) {
        
        NovedadDTO resultado = null;
        
        if (novedades != null) {
            resultado = novedades.get(tipoNovedad);
        }
        
        return resultado;
    }
    
    /**
     * Central lookup behind the per-subsystem getters and updaters; it returns null both when the
     * map is unset and when the subsystem has no entry, and callers cannot tell the two apart.
     */
    public AporteSubsistemaVO getAporteSubsistemaForTipo(TipoSubSistemasType tipoSubSistemasType) {
        
        AporteSubsistemaVO resultado = null;
        
        if (aportesSubsistemas != null) {
            resultado = aportesSubsistemas.get(tipoSubSistemasType);
        }
        
        return resultado;
    }
    
    /**
     * Does nothing while the map is null, so setAportes must run first; a null aporte may be
     * stored, and the per-subsystem getters then return null for that subsystem.
     */
    public void setAporteSubsistemaForTipo(TipoSubSistemasType tipoSubSistemasType, AporteSubsistemaVO aporteSubsistemaVO) {
        
        if (aportesSubsistemas != null) {
            aportesSubsistemas.put(tipoSubSistemasType, aporteSubsistemaVO);
        }
        
    }
    
    /**
     * Overwrites days, IBC and unrounded IBC on the aporte of the option's subsystem whatever the
     * edit flags say, and does nothing when that subsystem has no aporte;
     * actualizarDiasIBCSubsistemaValidandoEdicion is the variant that keeps manual edits.
     */
    public void actualizarDiasIBCSubsistema (OpcionDiasIBCVO diasIbc) {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(diasIbc.getSubsistema());
        if (aporte != null) {
            aporte.setNroDiasSubsistema(diasIbc.getDias());
            aporte.setIbcSubsistema(diasIbc.getIBC());
            aporte.setIbcSinRedondeo(diasIbc.getIBCSinRedondeo());
        }
    }
    
    public void actualizarDiasIBCSubsistemaValidandoEdicion (OpcionDiasIBCVO diasIbc) {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(diasIbc.getSubsistema());
        if (aporte != null) {
            // A manually edited day count is kept; only an unedited one takes the option's days.
            if (! aporte.isDiasEditado()) {
                aporte.setNroDiasSubsistema(diasIbc.getDias());
            }
            
            // An edited IBC is kept, except when it was flagged as edited while still null and the
            // option brings a value. Example: edited flag with IBC null and option 1000000 gives
            // 1000000; edited flag with IBC 900000 keeps 900000.
            if (! aporte.isIbcEditado()
            		|| (aporte.isIbcEditado() && aporte.getIbcSubsistema() == null && diasIbc.getIBC() != null)) {
            	aporte.setIbcSubsistema(diasIbc.getIBC());
            }
            // The unrounded IBC is always replaced, even when the rounded IBC was kept, so after
            // an edit the two values can disagree.
            aporte.setIbcSinRedondeo(diasIbc.getIBCSinRedondeo());
        }
    }
    
    /**
     * Replaces only the contribution value; the totals read it on every call, so they reflect the
     * change at once.
     */
    public void actualizarCotizacionSubsistema(TipoSubSistemasType subsistema, BigDecimal cotizacion) {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(subsistema);
        if (aporte != null) {
            aporte.setValorAporteSubsistema(cotizacion);
        }
    }
    
    /**
     * Copies id, code and name from the administradora; admin is dereferenced only when the
     * subsystem has an aporte, and must then be non-null.
     */
    public void actualizarAdministradoraSubsistema(TipoSubSistemasType subsistema, AdministradoraVO admin) {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(subsistema);
        if (aporte != null) {
            aporte.setIdAdministradora(admin.getIdSoiAdministradora());
            aporte.setCodigoAdministradora(admin.getCodAdministradora());
            aporte.setNombreAdministradora(admin.getNombre());
        }
    }
    
    /**
     * Combines the mandatory pension contribution with both sides of the AVP voluntary novelty.
     * Returns null only when there is neither a pension value nor an AVP novelty; an AVP novelty
     * whose two amounts are null still gives zero. Example: mandatory 160000, aportante 20000 and
     * cotizante 10000 give 190000.
     */
    public BigDecimal getValorAportePension() {
        BigDecimal resultado = BigDecimal.ZERO;
        
        BigDecimal valorAportePensionObligatoria = null;
        NovedadDTO nov = getNovedadForTipo(NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario);
        
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
        if (aporte != null) {
            valorAportePensionObligatoria = aporte.getValorAporteSubsistema();
        }
        
        // When this sets null, both following branches are skipped because their conditions are
        // false, so the null is what gets returned.
        if (valorAportePensionObligatoria == null && nov == null) {
            resultado = null;
        }
        
        if (valorAportePensionObligatoria != null) {
            resultado = resultado.add(valorAportePensionObligatoria);
        }
        if (nov != null) {
            if (nov.getAporteAportante() != null) {
                // The AVP amounts are turned into BigDecimal through longValue before adding.
                resultado = resultado.add(new BigDecimal(nov.getAporteAportante().longValue()));
            }
            if (nov.getAporteCotizante() != null) {
                resultado = resultado.add(new BigDecimal(nov.getAporteCotizante().longValue()));
            }
        }
        
        return resultado;
    }
    
    /**
     * Adds FSP, solidaridad plus subsistencia, to getValorAportePension, which already includes
     * AVP. Example: FSP 15000 and pension 190000 give 205000; the result is null only when both
     * parts are null.
     */
    public BigDecimal getTotalAportePension() {
        BigDecimal resultado = BigDecimal.ZERO;
        
        BigDecimal totalFSP = this.getValorAporteFSP();
        BigDecimal totalPension = this.getValorAportePension();
        
        if (totalFSP != null) {
            resultado = resultado.add(totalFSP);
        }
        if (totalPension != null) {
            resultado = resultado.add(totalPension);
        }
        if (totalFSP == null && totalPension == null) {
            resultado = null;
        }
        
        return resultado;
    }
    
    /**
     * Returns the sum of solidaridad and subsistencia, the single value when only one exists, or
     * null when neither has one. Example: 8000 and 7000 give 15000.
     */
    public BigDecimal getValorAporteFSP() {
        BigDecimal resultado = null;
        BigDecimal valorAporteFSPSolidaridad = null;
        BigDecimal valorAporteFSPSubsistencia = null;
        
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
        if (aporte != null) {
            valorAporteFSPSolidaridad = aporte.getValorAporteSubsistema();
        }
        
        AporteSubsistemaVO aporte2 = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
        if (aporte2 != null) {
            valorAporteFSPSubsistencia = aporte2.getValorAporteSubsistema();
        }
        
        if (valorAporteFSPSolidaridad != null && valorAporteFSPSubsistencia != null) {
            // BigDecimal.add returns a new object, so the solidaridad value stored on the aporte
            // is not changed.
            resultado = valorAporteFSPSolidaridad;
            resultado = resultado.add(valorAporteFSPSubsistencia);
            
        } else if (valorAporteFSPSolidaridad != null) {
            resultado = valorAporteFSPSolidaridad;
        } else if (valorAporteFSPSubsistencia != null) {
            resultado = valorAporteFSPSubsistencia;
        }
        
        return resultado;
        
    }
    
    /**
     * Salud contribution without UPC; getTotalAporteSalud is the one that adds UPC.
     */
    public BigDecimal getValorAporteSalud() {
        
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
        if (aporte != null) {
            return aporte.getValorAporteSubsistema();
        }
        
        return null;
    }
    
    public BigDecimal getValorAporteRiesgo() {
        
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
        if (aporte != null) {
            return aporte.getValorAporteSubsistema();
        }
        
        return null;
    }
    
    /**
     * Sums pension with AVP, salud with UPC, FSP and ARP, skipping missing parts, and returns null
     * only when all four are null. Each part can be computed up to three times per call with fresh
     * map lookups. Example: pension 190000, salud 125000 plus UPC 5000, FSP 15000 and ARP 5220
     * give 340220.
     */
    public BigDecimal getValorTotalseguridadSocial() {
        BigDecimal resultado = BigDecimal.ZERO;
        
        if ((this.getValorAportePension() == null) && 
            (this.getTotalAporteSalud() == null) &&
            (this.getValorAporteFSP() == null) &&
            (this.getValorAporteRiesgo() == null)) {
            
            resultado = null;
            
        } else {
            
            if (this.getValorAportePension() != null) {
                resultado = resultado.add(this.getValorAportePension());
            }
            if (this.getTotalAporteSalud() != null) {
                resultado = resultado.add(this.getTotalAporteSalud());
            }
            if (this.getValorAporteFSP() != null) {
                resultado = resultado.add(this.getValorAporteFSP());
            }
            if (this.getValorAporteRiesgo() != null) {
                resultado = resultado.add(this.getValorAporteRiesgo());
            }
            
        }
        
        return resultado;
    }
    
    /**
     * Each parafiscal getter returns the stored contribution of one subsystem, or null when that
     * subsystem has no aporte.
     */
    public BigDecimal getValorAporteSENA() {
        
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA);
        if (aporte != null) {
            return aporte.getValorAporteSubsistema();
        }
        
        return null;
    }
    
    public BigDecimal getValorAporteCCF() {
        
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
        if (aporte != null) {
            return aporte.getValorAporteSubsistema();
        }
        
        return null;
    }
    
    public BigDecimal getValorAporteICBF() {
        
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF);
        if (aporte != null) {
            return aporte.getValorAporteSubsistema();
        }
        
        return null;
    }
    
    public BigDecimal getValorAporteESAP() {
        
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP);
        if (aporte != null) {
            return aporte.getValorAporteSubsistema();
        }
        
        return null;
    }
    
    public BigDecimal getValorAporteMINEDU() {
        
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU);
        if (aporte != null) {
            return aporte.getValorAporteSubsistema();
        }
        
        return null;
    }
    
    /**
     * Adds ICBF, SENA and CCF; the ESAP and MINEDU values are not part of this subtotal nor of
     * getValorTotalAportes. Returns null only when all three are null. Example: ICBF 30000, SENA
     * 20000 and CCF 40000 give 90000.
     */
    public BigDecimal getValorTotalParafiscales() {
        BigDecimal resultado = BigDecimal.ZERO;
        
        if ((this.getValorAporteICBF() == null) && 
            (this.getValorAporteSENA() == null) &&
            (this.getValorAporteCCF() == null)) {
            
            resultado = null;
            
        } else {
            
            if (this.getValorAporteICBF() != null) {
                resultado = resultado.add(this.getValorAporteICBF());
            }
            if (this.getValorAporteSENA() != null) {
                resultado = resultado.add(this.getValorAporteSENA());
            }
            if (this.getValorAporteCCF() != null) {
                resultado = resultado.add(this.getValorAporteCCF());
            }
            
        }
        
        return resultado;
    }
    
    /**
     * Grand total of the social security and parafiscal subtotals, null only when both are null.
     * Example: 340220 and 90000 give 430220.
     */
    public BigDecimal getValorTotalAportes() {
        BigDecimal resultado = BigDecimal.ZERO;
        
        BigDecimal totalSS = this.getValorTotalseguridadSocial();
        BigDecimal totalPF = this.getValorTotalParafiscales();
        
        if (totalSS == null && totalPF == null) {
            resultado = null;
        } else {
            if (totalSS != null) {
                resultado = resultado.add(totalSS);
            }
            if (totalPF != null) {
                resultado = resultado.add(totalPF);
            }
        }
        
        return resultado;
    }
    
    /**
     * Mandatory pension alone, without AVP or FSP, unlike getValorAportePension and
     * getTotalAportePension.
     */
    public BigDecimal getValorAportePensionObligatoria() {
        
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
        if (aporte != null) {
            return aporte.getValorAporteSubsistema();
        }
        
        return null;
    }
    
    public BigDecimal getValorAporteFSPSolidaridad() {
        
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
        if (aporte != null) {
            return aporte.getValorAporteSubsistema();
        }
        
        return null;
    }
    
    public BigDecimal getValorAporteFSPSubsistencia() {
        
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
        if (aporte != null) {
            return aporte.getValorAporteSubsistema();
        }
        
        return null;
    }
    
    /**
     * UPC is kept on the salud aporte, like the IGE and LMA authorization number and value read by
     * the getters that follow.
     */
    public BigDecimal getValorUPC() {
        
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
        if (aporte != null) {
            return aporte.getValorUPC();
        }
        
        return null;
    }
    
    
    public String getNroAutorizacionIGE() {
        
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
        if (aporte != null) {
            return aporte.getNroAutorizacionIGE();
        }
        return null;
    }
    
    public BigDecimal getValorAutorizacionIGE() {
        
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
        if (aporte != null) {
            return aporte.getValorAutorizacionIGE();
        }
        return null;
    }
    
    public String getNroAutorizacionLMA() {
        
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
        if (aporte != null) {
            return aporte.getNroAutorizacionLMA();
        }
        
        return null;
    }
    
    public BigDecimal getValorAutorizacionLMA() {
        
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
        if (aporte != null) {
            return aporte.getValorAutorizacionLMA();
        }
        return null;
    }
    
    public String getCodigoAdmPension() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
        if (aporte != null) {
            return aporte.getCodigoAdministradora();
        }
        return null;
    }
    
    public String getCodigoAdmSalud() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
        if (aporte != null) {
            return aporte.getCodigoAdministradora();
        }
        return null;
    }
    
    public String getCodigoAdmARP() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
        if (aporte != null) {
            return aporte.getCodigoAdministradora();
        }
        return null;
    }
    
    public String getCodigoAdmCCF() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
        if (aporte != null) {
            return aporte.getCodigoAdministradora();
        }
        return null;
    }
    
    /**
     * Delegates to the basic data VO; resetInfoAportes sets this salary to null.
     */
    public BigDecimal getSalario() {
        BigDecimal resultado = null;
        if (datosBasicosCotizanteVO != null) {
            resultado = datosBasicosCotizanteVO.getSalario();
        }
        
        return resultado;
    }
    
    /**
     * Sets the salary to the value passed, including null, and always clears the integral-salary
     * flag; does nothing when no basic data is loaded.
     */
    public void borrarSalarioPlanillaJ(BigDecimal salario) {
        if (datosBasicosCotizanteVO != null) {
            datosBasicosCotizanteVO.setSalario(salario);
            datosBasicosCotizanteVO.setSalarioIntegral(false);
        }
    }
    
    /**
     * False when no basic data is loaded; getValorSoportesSalarioIntegral builds its mark from
     * this.
     */
    public boolean isSalarioIntegral() {
        boolean resultado = false;
        if (datosBasicosCotizanteVO != null) {
            resultado = datosBasicosCotizanteVO.isSalarioIntegral();
        }
        
        return resultado;
    }
    
    /**
     * The getters through getTarifaMINEDU all follow one pattern: look up the named subsystem's
     * aporte and return one of its fields, or null when the aporte is missing.
     */
    public Integer getIdAdmPension() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
        if (aporte != null) {
            return aporte.getIdAdministradora();
        }
        return null;
    }
    
    public Integer getNroDiasPension() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
        if (aporte != null) {
            return aporte.getNroDiasSubsistema();
        }
        return null;
    }
    
    public BigDecimal getIbcPension() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
        if (aporte != null) {
            return aporte.getIbcSubsistema();
        }
        return null;
    }
    
    public BigDecimal getTarifaPension() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
        if (aporte != null) {
            return aporte.getTarifaSubsistema();
        }
        return null;
    }
    
    public Integer getNroDiasFSPSol() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
        if (aporte != null) {
            return aporte.getNroDiasSubsistema();
        }
        return null;
    }
    
    public BigDecimal getIbcFSPSol() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
        if (aporte != null) {
            return aporte.getIbcSubsistema();
        }
        return null;
    }
    
    public BigDecimal getTarifaFSPSol() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
        if (aporte != null) {
            return aporte.getTarifaSubsistema();
        }
        return null;
    }
    
    public Integer getNroDiasFSPSub() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
        if (aporte != null) {
            return aporte.getNroDiasSubsistema();
        }
        return null;
    }
    
    public BigDecimal getIbcFSPSub() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
        if (aporte != null) {
            return aporte.getIbcSubsistema();
        }
        return null;
    }
    
    public BigDecimal getTarifaFSPSub() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
        if (aporte != null) {
            return aporte.getTarifaSubsistema();
        }
        return null;
    }
    
    public Integer getIdAdmSalud() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
        if (aporte != null) {
            return aporte.getIdAdministradora();
        }
        
        return null;
    }
    
    public Integer getNroDiasSalud() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
        if (aporte != null) {
            return aporte.getNroDiasSubsistema();
        }
        
        return null;
    }
    
    public BigDecimal getIbcSalud() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
        if (aporte != null) {
            return aporte.getIbcSubsistema();
        }
        
        return null;
    }
    
    public BigDecimal getTarifaSalud() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
        if (aporte != null) {
            return aporte.getTarifaSubsistema();
        }
        
        return null;
    }
    
    public Integer getNroDiasRiesgo() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
        if (aporte != null) {
            return aporte.getNroDiasSubsistema();
        }
        
        return null;
    }
    
    public BigDecimal getIbcRiesgo() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
        if (aporte != null) {
            return aporte.getIbcSubsistema();
        }
        
        return null;
    }
    
    public Integer getIdClaseRiesgo() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
        if (aporte != null) {
            return aporte.getIdClaseRiesgo();
        }
        
        return null;
    }
    
    public String getCodClaseRiesgo() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
        if (aporte != null) {
            return aporte.getCodClaseRiesgo();
        }
        
        return null;
    }
    
    public BigDecimal getTarifaRiesgo() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
        if (aporte != null) {
            return aporte.getTarifaSubsistema();
        }
        
        return null;
    }
    
    public String getCentroTrabajo() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
        if (aporte != null) {
            return aporte.getCentroTrabajo();
        }
        
        return null;
    }
    
    public Integer getIdAdmCCF() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
        if (aporte != null) {
            return aporte.getIdAdministradora();
        }
        
        return null;
    }
    
    public Integer getNroDiasCCF() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
        if (aporte != null) {
            return aporte.getNroDiasSubsistema();
        }
        
        return null;
    }
    
    public BigDecimal getIbcCCF() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
        if (aporte != null) {
            return aporte.getIbcSubsistema();
        }
        
        return null;
    }
    
    public BigDecimal getTarifaCCF() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
        if (aporte != null) {
            return aporte.getTarifaSubsistema();
        }
        
        return null;
    }
    
    public Integer getIdAdmSENA() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA);
        if (aporte != null) {
            return aporte.getIdAdministradora();
        }
        
        return null;
    }
    
    public String getCodAdmSENA() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA);
        if (aporte != null) {
            return aporte.getCodigoAdministradora();
        }
        
        return null;
    }
    
    public Integer getNroDiasSENA() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA);
        if (aporte != null) {
            return aporte.getNroDiasSubsistema();
        }
        
        return null;
    }
    
    public BigDecimal getIbcSENA() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA);
        if (aporte != null) {
            return aporte.getIbcSubsistema();
        }
        
        return null;
    }
    
    public BigDecimal getTarifaSENA() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA);
        if (aporte != null) {
            return aporte.getTarifaSubsistema();
        }
        
        return null;
    }
    
    public Integer getIdAdmICBF() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF);
        if (aporte != null) {
            return aporte.getIdAdministradora();
        }
        
        return null;
    }
    
    public String getCodAdmICBF() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF);
        if (aporte != null) {
            return aporte.getCodigoAdministradora();
        }
        
        return null;
    }
    
    public Integer getNroDiasICBF() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF);
        if (aporte != null) {
            return aporte.getNroDiasSubsistema();
        }
        
        return null;
    }
    
    public BigDecimal getIbcICBF() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF);
        if (aporte != null) {
            return aporte.getIbcSubsistema();
        }
        
        return null;
    }
    
    public BigDecimal getTarifaICBF() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF);
        if (aporte != null) {
            return aporte.getTarifaSubsistema();
        }
        
        return null;
    }
    
    public Integer getIdAdmESAP() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP);
        if (aporte != null) {
            return aporte.getIdAdministradora();
        }
        
        return null;
    }
    
    public String getCodAdmESAP() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP);
        if (aporte != null) {
            return aporte.getCodigoAdministradora();
        }
        
        return null;
    }
    
    public Integer getNroDiasESAP() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP);
        if (aporte != null) {
            return aporte.getNroDiasSubsistema();
        }
        
        return null;
    }
    
    public BigDecimal getIbcESAP() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP);
        if (aporte != null) {
            return aporte.getIbcSubsistema();
        }
        
        return null;
    }
    
    public BigDecimal getTarifaESAP() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP);
        if (aporte != null) {
            return aporte.getTarifaSubsistema();
        }
        
        return null;
    }
    
    public Integer getIdAdmMINEDU() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU);
        if (aporte != null) {
            return aporte.getIdAdministradora();
        }
        
        return null;
    }
    
    public String getCodAdmMINEDU() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU);
        if (aporte != null) {
            return aporte.getCodigoAdministradora();
        }
        
        return null;
    }
    
    public Integer getNroDiasMINEDU() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU);
        if (aporte != null) {
            return aporte.getNroDiasSubsistema();
        }
        
        return null;
    }
    
    public BigDecimal getIbcMINEDU() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU);
        if (aporte != null) {
            return aporte.getIbcSubsistema();
        }
        
        return null;
    }
    
    public BigDecimal getTarifaMINEDU() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU);
        if (aporte != null) {
            return aporte.getTarifaSubsistema();
        }
        
        return null;
    }
    
    public boolean isModificado() {
        return modificado;
    }
    
    public void setModificado(boolean modificado) {
        this.modificado = modificado;
    }
    
    public Long getIdSoiCotizante() {
        return idSoiCotizante;
    }
    
    public void setIdSoiCotizante(Long idSoiCotizante) {
        this.idSoiCotizante = idSoiCotizante;
    }
    
    /**
     * Salud contribution plus UPC, where either may be missing. Returns null only when both are
     * null or there is no salud aporte. Example: 125000 and UPC 5000 give 130000; a null
     * contribution with UPC 5000 gives 5000.
     */
    public BigDecimal getTotalAporteSalud() {
        BigDecimal resultado = BigDecimal.ZERO;
        
        BigDecimal valorAporteSalud = null;
        BigDecimal valorUPC = null;
        
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
        if (aporte != null) {
            valorAporteSalud = aporte.getValorAporteSubsistema();
            valorUPC = aporte.getValorUPC();
        }
        
        if (valorAporteSalud == null && valorUPC == null) {
            resultado = null;
        }
        
        if (valorAporteSalud != null) {
            resultado = resultado.add(valorAporteSalud);
        }
        
        if (valorUPC != null) {
            resultado = resultado.add(valorUPC);
        }
        
        return resultado;
    }
    
    public String getNombreAdmPension() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
        if (aporte != null) {
            return aporte.getNombreAdministradora();
        }
        return null;
    }
    
    /**
     * Raw indicator code from the pension aporte; getNombreIndicadorTarifaEspecialPen turns it
     * into a display name.
     */
    public String getIndicadorTarifaEspecialPen() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
        if (aporte != null) {
            return aporte.getIndicadorTarifaEspecialPen();
        }
        return null;
    }
    
    /**
     * Maps the stored pension indicator code to its IndicadorTarifaEspecialPensionType name, and
     * returns an empty string rather than null when there is no pension aporte or the code matches
     * no type.
     */
    public String getNombreIndicadorTarifaEspecialPen() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
        
        if (aporte != null) {
            
            IndicadorTarifaEspecialPensionType especialPensionType =IndicadorTarifaEspecialPensionType.obtenerIndicadorTarifaEspecialPenPorCodigo(aporte.getIndicadorTarifaEspecialPen());
            
            if (especialPensionType != null) {
                return especialPensionType.getNombreIndice();
            }
        }
        
        return "";
    }
    
    
    public String getNombreAdmSalud() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
        if (aporte != null) {
            return aporte.getNombreAdministradora();
        }
        return null;
    }
    
    public Integer getIdAdmARP() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
        if (aporte != null) {
            return aporte.getIdAdministradora();
        }
        return null;
    }
    
    public String getNombreAdmARP() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
        if (aporte != null) {
            return aporte.getNombreAdministradora();
        }
        return null;
    }
    
    public String getNombreAdmCCF() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
        if (aporte != null) {
            return aporte.getNombreAdministradora();
        }
        return null;
    }
    
    public String getNombreAdmSENA() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA);
        if (aporte != null) {
            return aporte.getNombreAdministradora();
        }
        return null;
    }
    
    public String getNombreAdmICBF() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF);
        if (aporte != null) {
            return aporte.getNombreAdministradora();
        }
        return null;
    }
    
    public String getNombreAdmESAP() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP);
        if (aporte != null) {
            return aporte.getNombreAdministradora();
        }
        return null;
    }
    
    public String getNombreAdmMINEDU() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU);
        if (aporte != null) {
            return aporte.getNombreAdministradora();
        }
        return null;
    }
    
    /**
     * Location codes come from the basic data VO, with null when none is loaded.
     */
    public String getCodDepartamento() {
        if (datosBasicosCotizanteVO != null) {
            return datosBasicosCotizanteVO.getCodDepartamento();
        }
        return null;
    }
    
    public String getCodMunicipio() {
        if (datosBasicosCotizanteVO != null) {
            return datosBasicosCotizanteVO.getCodMunicipio();
        }
        return null;
    }
    
    /**
     * New list built from the option map values, so list changes leave the map alone; null when no
     * options were loaded.
     */
    public Collection<ObligatoriedadDTO> getOpcionesObligatoriedad() {
        Collection<ObligatoriedadDTO> obligatoriedades = null;
        
        
        if (opcionesObligatoriedad != null) {
            obligatoriedades = new ArrayList<ObligatoriedadDTO>();
            Collection<ObligatoriedadDTO> mapValues = opcionesObligatoriedad.values();
            for (ObligatoriedadDTO obl : mapValues) {
                obligatoriedades.add(obl);
            }
        }
        
        return obligatoriedades;
    }
    
    public Map<Integer, ObligatoriedadDTO> getMapaOpcionesObligatoriedad() {
        return this.opcionesObligatoriedad;
    }
    
    /**
     * Replaces the whole option map, keyed by getIdSoiSubsistema; when two options share a
     * subsystem id the later one wins, and a null collection throws NullPointerException from the
     * loop.
     */
    public void setOpcionesObligatoriedad(Collection<ObligatoriedadDTO> opcionesObligatoriedad) {
        Map<Integer, ObligatoriedadDTO> mapa = new HashMap<Integer, ObligatoriedadDTO>(12);
        
        for (ObligatoriedadDTO obl : opcionesObligatoriedad) {
            mapa.put(obl.getIdSoiSubsistema(), obl);
        }
        
        this.opcionesObligatoriedad = mapa;
    }
    
    /**
     * Delegates to the basic data VO; resetInfoAportes clears it together with the salary.
     */
    public BigDecimal getSalarioEfectivo() {
        BigDecimal resultado = null;
        if (datosBasicosCotizanteVO != null) {
            resultado = datosBasicosCotizanteVO.getSalarioEfectivo();
        }
        
        return resultado;
    }
    
    /**
     * Looks up by the numeric id of the subsystem type, the same key setOpcionesObligatoriedad
     * uses; subsistema must be non-null when the map is loaded.
     */
    public ObligatoriedadDTO getObligatoriedadForSubsistema(TipoSubSistemasType subsistema) {
        ObligatoriedadDTO resultado = null;
        
        if (opcionesObligatoriedad != null) {
            resultado = opcionesObligatoriedad.get(subsistema.getIdSubsistema());
        }
        
        return resultado;
    }
    
    /**
     * Returns null when there is no AVP novelty or its cotizante amount is null, whereas
     * getValorAportePension gives zero for an AVP novelty without amounts.
     */
    public BigDecimal getValorAportePensionVoluntariaCotizante() {
        BigDecimal resultado = null;
        
        NovedadDTO nov = getNovedadForTipo(NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario);
        if (nov != null && nov.getAporteCotizante() != null) {
            resultado = new BigDecimal(nov.getAporteCotizante().longValue());
        }
        
        return resultado;
    }
    
    /**
     * Aportante side of the AVP novelty, with the same null rules as the cotizante side.
     */
    public BigDecimal getValorAportePensionVoluntariaAportante() {
        BigDecimal resultado = null;
        
        NovedadDTO nov = getNovedadForTipo(NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario);
        if (nov != null && nov.getAporteAportante() != null) {
            resultado = new BigDecimal(nov.getAporteAportante().longValue());
        }
        
        return resultado;
    }
    
    public int getIdWebCotizante () {
        return idWebCotizante;
    }
    
    public void setIdWebCotizante (int idWebCotizante) {
        this.idWebCotizante = idWebCotizante;
    }
    
    public int getIdWebSlnComCotizante () {
        return idWebSlnComCotizante;
    }
    
    public void setIdWebSlnComCotizante(int idWebSlnComCotizante) {
        this.idWebSlnComCotizante = idWebSlnComCotizante;
    }
    
    /**
     * Nested cotizante, kept by reference here and copied recursively only by clone.
     */
    public PlanillaCotizanteDTO getCotizanteA() {
        return cotizanteA;
    }

    public void setCotizanteA(PlanillaCotizanteDTO cotizanteA) {
        this.cotizanteA = cotizanteA;
    }

    public PlanillaCotizanteDTO getCotizanteC() {
        return cotizanteC;
    }

    public void setCotizanteC(PlanillaCotizanteDTO cotizanteC) {
        this.cotizanteC = cotizanteC;
    }

    /**
     * Reads the SMMLV value from the basic data VO, null when none is loaded.
     */
    public BigDecimal getSMMLV() {
        BigDecimal resultado = null;
        if (datosBasicosCotizanteVO != null) {
            resultado = datosBasicosCotizanteVO.getSMMLV();
        }
        
        return resultado;
    }
    
    /**
     * The unrounded IBC getters read the value that the actualizarDiasIBC methods always
     * overwrite, even when the rounded IBC was kept.
     */
    public BigDecimal getIbcCCFSinRedondeo() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
        if (aporte != null) {
            return aporte.getIbcSinRedondeo();
        }
        
        return null;
    }
    
    public BigDecimal getIbcSENAsinRedondeo() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA);
        if (aporte != null) {
            return aporte.getIbcSinRedondeo();
        }
        return null;
    }
    
    public BigDecimal getIbcICBFSinRedondeo() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF);
        if (aporte != null) {
            return aporte.getIbcSinRedondeo();
        }
        
        return null;
    }

    public BigDecimal getIbcESAPSinRedondeo() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP);
        if (aporte != null) {
            return aporte.getIbcSinRedondeo();
        }
        
        return null;
    }
    
    public BigDecimal getIbcMINEDUSinRedondeo() {
        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU);
        if (aporte != null) {
            return aporte.getIbcSinRedondeo();
        }
        
        return null;
    }
    
    /**Indica si el aporte del subsistema se incluye en el archivo de salida
     * 
     * @param subsistema subsistema del aporte
     * @return 1 si el aporte se incluye en el archivo de salida, 0 si no
     */
    public Integer getIncluirEnArchivoSalidaSubsistema(TipoSubSistemasType subsistema) {
    	// A subsystem without an aporte gives 0, the same as one whose aporte is not flagged for
    	// output.
    	AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(subsistema);
    	if (aporte != null && aporte.isIncluirArcSalida()) {
    		return 1;
    	} else {
    		return 0;
    	}
    }
    
    public boolean isSeleccionado() {
        return seleccionado;
    }
    
    public void setSeleccionado(boolean seleccionado) {
        this.seleccionado = seleccionado;
    }
    
    /**retorna un string con los id subsistema separados por : con los aportes de la categoria indicada que tienen editado el ibc
     * */
    public String getMarcasEdicionIBCParaBD(CategoriaSubsistemaType categoria) {
        // Appends a colon plus the subsystem id for each aporte of the category with an edited
        // IBC, then drops the leading colon. Example: edited ids 1 and 3 build ":1:3" and return
        // "1:3". Gives an empty string when nothing matches and null when no map is loaded; id
        // order follows HashMap iteration.
        StringBuilder marcas = new StringBuilder();
        String resultado = null;
        
        if (getMapaAportes() != null) {
            
            for (AporteSubsistemaVO aporte : getMapaAportes().values()) {
                if (aporte.isIbcEditado() && aporte.getTipoSubSistemasType().getCategoriaSubsistemaType().equals(categoria)) {
                    marcas.append(":").append(aporte.getTipoSubSistemasType().getIdSubsistema());
                }
            }
            
            resultado = marcas.toString();
            
            // The check keeps substring(1) to strings with at least one character, so an empty
            // result stays empty.
            if (!resultado.isEmpty()) {
                // borrar primer caracter :
                resultado = resultado.substring(1);
            }
        }
        
        return resultado;
    }
    
    /**establece en los aportes correspondientes las banderas de ibc editado segun el valor de la cadena obtenida de la base de datos
     * @param marcas cadena con los id subsistema separados por :
     * */
    public void setMarcasEdicionIBCDesdeBD(String marcas) {
        // Reverse of getMarcasEdicionIBCParaBD: splits on colons and marks each listed subsystem's
        // aporte as IBC-edited. Flags are only set to true, never cleared, so
        // resetBanderasEdicionAportes should run first to end with exactly the stored set. Empty
        // pieces such as those from "" or "1::3" are skipped, and ids with no loaded aporte are
        // ignored.
        if (getMapaAportes() != null && marcas != null) {
            String[] editados = marcas.split(":");
            
            for (int i=0; i<editados.length; i++) {
                String strIdSubsistema = editados[i];
                if (! strIdSubsistema.isEmpty()) {
                    try {
                        int idSubsistema = Integer.parseInt(strIdSubsistema);
                        
                        TipoSubSistemasType tipoSubsistema = TipoSubSistemasType.getTipoSubSistemasXId(idSubsistema);
                        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(tipoSubsistema);
                        
                        if (aporte != null) {
                            aporte.setIbcEditado(true);
                        }
                        
                    } catch (NumberFormatException nfe) {
                        // A non-numeric piece, such as "a" in "1:a", stops the whole parse with
                        // SystemException carrying the full string; flags already set for earlier
                        // pieces remain set.
                        throw new SystemException("Valor inv\u00ef\u00bf\u00bdlido en base de datos: marcas ibc editado: " + marcas, nfe);
                    }
                }
                
            }
        }
    }

    /**retorna un string con los id subsistema separados por : con los aportes de la categoria indicada que tienen editados los dias
     * */
    public String getMarcasEdicionDiasParaBD(CategoriaSubsistemaType categoria) {
        // Same scheme as getMarcasEdicionIBCParaBD, but it lists the aportes whose day count was
        // edited.
        StringBuilder marcas = new StringBuilder();
        String resultado = null;
        
        if (getMapaAportes() != null) {
            
            for (AporteSubsistemaVO aporte : getMapaAportes().values()) {
                if (aporte.isDiasEditado() && aporte.getTipoSubSistemasType().getCategoriaSubsistemaType().equals(categoria)) {
                    marcas.append(":").append(aporte.getTipoSubSistemasType().getIdSubsistema());
                }
            }
            
            resultado = marcas.toString();
            
            if (!resultado.isEmpty()) {
                // borrar primer caracter :
                resultado = resultado.substring(1);
            }
        }
        
        return resultado;
    }
    
    /**establece en los aportes correspondientes las banderas de dias editado segun el valor de la cadena obtenida de la base de datos
     * @param marcas cadena con los id subsistema separados por :
     * */
    public void setMarcasEdicionDiasDesdeBD(String marcas) {
        // Reverse of getMarcasEdicionDiasParaBD with the same splitting, skipping and
        // only-sets-true behaviour as setMarcasEdicionIBCDesdeBD.
        if (getMapaAportes() != null && marcas != null) {
            String[] editados = marcas.split(":");
            
            for (int i=0; i<editados.length; i++) {
                String strIdSubsistema = editados[i];
                if (! strIdSubsistema.isEmpty()) {
                    try {
                        int idSubsistema = Integer.parseInt(strIdSubsistema);
                        
                        TipoSubSistemasType tipoSubsistema = TipoSubSistemasType.getTipoSubSistemasXId(idSubsistema);
                        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(tipoSubsistema);
                        
                        if (aporte != null) {
                            aporte.setDiasEditado(true);
                        }
                        
                    } catch (NumberFormatException nfe) {
                        // A non-numeric piece aborts the parse with SystemException; flags set for
                        // earlier pieces stay set.
                        throw new SystemException("Valor inv\u00ef\u00bf\u00bdlido en base de datos: marcas dias editado: " + marcas, nfe);
                    }
                }
                
            }
        }
    }

    @Override
    public String toString() {
        // Prints the raw maps together with computed totals, which repeat their map lookups on
        // each call; cotizanteA and cotizanteC are appended through their own toString, so their
        // full blocks nest inside this one.
        StringBuilder toString = new StringBuilder("<<<<<<<<<< COTIZANTE >>>>>>>>>>\n com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO [ ");
        toString.append("DatosBasicosCotizanteVO=[");
        toString.append(this.datosBasicosCotizanteVO).append("],\n");
        toString.append("Novedades=[");
        toString.append(this.novedades).append("],\n");
        toString.append("aportes=[");
        toString.append(this.aportesSubsistemas).append("],\n");
        
        toString.append("ValorAportePension=[");
        toString.append(this.getValorAportePension()).append("],\n");
        toString.append("ValorAporteFSP=[");
        toString.append(this.getValorAporteFSP()).append("],\n");
        toString.append("ValorTotalseguridadSocial=[");
        toString.append(this.getValorTotalseguridadSocial()).append("],\n");
        toString.append("ValorTotalParafiscales=[");
        toString.append(this.getValorTotalParafiscales()).append("],\n");
        toString.append("ValorTotalAportes=[");
        toString.append(this.getValorTotalAportes()).append("],\n");
        
        
        
        toString.append("IdSoiCotizante=[");
        toString.append(this.idSoiCotizante).append("],\n");
        
        
        toString.append("TotalAporteSalud=[");
        toString.append(this.getTotalAporteSalud()).append("],\n");
        toString.append("OpcionesObligatoriedad=[");
        toString.append(this.opcionesObligatoriedad).append("],\n");
        
        toString.append("ValorAportePensionVoluntariaCotizante=[");
        toString.append(this.getValorAportePensionVoluntariaCotizante()).append("],\n");
        
        toString.append("ValorAportePensionVoluntariaAportante=[");
        toString.append(this.getValorAportePensionVoluntariaAportante()).append("],\n");
        
        toString.append("IdWebCotizante=[");
        toString.append(this.idWebCotizante).append("],\n");
        toString.append("CotizanteA=[");
        toString.append(this.cotizanteA).append("],\n");
        toString.append("CotizanteC=[");
        toString.append(this.cotizanteC).append("],\n");
        toString.append("aplicaFSP=[");
        toString.append(this.aplicaFSP).append("],\n");
        
        toString.append("]\n");
        toString.append("<<<<<<<<<< FINAL DEL COTIZANTE >>>>>>>>>>");
        
        return toString.toString();
    }
    
    /**Clona un cotizante, incluidos sus cotizantes A y C
     * */
    @Override
    public PlanillaCotizanteDTO clone() throws CloneNotSupportedException {
        // Builds a new object through setters instead of super.clone, so only the fields set here
        // carry over, and fields such as seleccionado, esCotizanteSln, esCotizanteCom,
        // indiceCotizante and the file name fields keep their defaults. datosBasicosCotizanteVO
        // must be non-null. Novedades, aportes, obligation options and cotizantes A and C are
        // cloned item by item.
        PlanillaCotizanteDTO newCotizante = new PlanillaCotizanteDTO();
        
        newCotizante.setIdSoiCotizante(idSoiCotizante);
        newCotizante.setIdWebCotizante(idWebCotizante);
        newCotizante.setIdWebSlnComCotizante(idWebSlnComCotizante);

        
        newCotizante.setCotizanteLey1607(cotizanteLey1607);
        
        newCotizante.setDatosBasicosCotizanteVO(datosBasicosCotizanteVO.clone());
        
        newCotizante.setExisteConfiguracionTpCzte4(this.existeConfiguracionTpCzte4);
        
        if (getMapaNovedades() != null) {
            Collection<NovedadDTO> newNovs = new ArrayList<NovedadDTO>();
            
            for (NovedadDTO nov : getNovedades()) {
            	// The flag is cleared on the source novelty as well as on its copy, so cloning
            	// changes the original's novelties.
            	nov.setCalculosDiasIBC(false);
            	NovedadDTO novClone = nov.clone();
            	novClone.setCalculosDiasIBC(false);
                newNovs.add(novClone);
            }
            
            // setNovedades keys the copies by their type again, building a new map for the clone.
            newCotizante.setNovedades(newNovs);
        }
        
        if (getAportesSubsistemas() != null) {
            Collection<AporteSubsistemaVO> newAportes = new ArrayList<AporteSubsistemaVO>();
            
            for (AporteSubsistemaVO aporte : getAportes()) {
                // getAportes leaves out null map values, so the cloned map has no entries with
                // null values.
                AporteSubsistemaVO aporSubsistema = aporte.clone();
                newAportes.add(aporSubsistema);
            }
            
            newCotizante.setAportes(newAportes);
        }
        
        newCotizante.setModificado(this.modificado);
        
        newCotizante.setAplicaFSP(aplicaFSP);
        
        if (opcionesObligatoriedad != null) {
            Collection<ObligatoriedadDTO> newObls = new ArrayList<ObligatoriedadDTO>();
            
            for (ObligatoriedadDTO obl : getOpcionesObligatoriedad()) {
                newObls.add(obl.clone());
            }
            
            newCotizante.setOpcionesObligatoriedad(newObls);
        }

        if (cotizanteA != null) {
            // Each nested cotizante is cloned with its own nested A and C, recursively.
            newCotizante.setCotizanteA(cotizanteA.clone());
        }
        if (cotizanteC != null) {
            newCotizante.setCotizanteC(cotizanteC.clone());
        }

        newCotizante.setCodAdminPensionBdua(this.codAdminPensionBdua);
        newCotizante.setCodAdminSaludBdua(this.codAdminSaludBdua);
        newCotizante.setValorUpcBdua(this.valorUpcBdua);
        // The validation result object is passed as is, so the copy and the original share it.
        newCotizante.setResultadoValidacionBduaDTO(this.resultadoValidacionBduaDTO);
        newCotizante.setOrigenPlanillaPagada(this.origenPlanillaPagada);
        newCotizante.setSecuencia(this.secuencia);
        newCotizante.setIbcOtrosParafiscales(this.ibcOtrosParafiscales);
        newCotizante.setNumeroHorasLaboradas(this.numeroHorasLaboradas);
        newCotizante.setLiquidacionSoloFsp(liquidacionSoloFsp);
        
        return newCotizante;
    }
    
    /**Resetea la informacion de aportes y novedades
     * 
     */
    public void resetInfoNovedadesAportes() {
        // Drops novelties and obligation options, then clears salary data and aportes through
        // resetInfoAportes; afterwards getNovedades, getAportes and every per-subsystem getter
        // return null.
        novedades = null;
        opcionesObligatoriedad = null;
        
        resetInfoAportes();
        
    }
    
    /**Resetea la informacion de aportes y de salario
     * 
     */
    public void resetInfoAportes() {
        // Clears salary, effective salary and the integral flag on the VO, drops the aportes map
        // and the FSP flag; novedades and obligation options stay loaded.
        if (datosBasicosCotizanteVO != null) {
            datosBasicosCotizanteVO.setSalario(null);
            datosBasicosCotizanteVO.setSalarioEfectivo(null);
            datosBasicosCotizanteVO.setSalarioIntegral(false);
        }
        aportesSubsistemas = null;
        this.aplicaFSP = false;
        
    }
    
    /**Resetea la informacion de un cotizante para la planilla pagada*/
    public void resetInfoPlanillaPagada() {
        // Clears only the FSP flag; aportes, novelties and salary are kept.
        this.aplicaFSP = false;
    }
    
    @Override
    public boolean equals(Object otro) {
        boolean resultado = false;
        // Casts without a type check, so a non-PlanillaCotizanteDTO argument throws
        // ClassCastException; this object's type id and number must be non-null for the first
        // comparison.
        PlanillaCotizanteDTO otroDto = (PlanillaCotizanteDTO)otro;
        
        // Starts from identity: same document type id and number. Example: same document with web
        // ids 4 and 7 gives true.
        if (this.getIdTipoIdentificacion().equals(otroDto.getIdTipoIdentificacion()) 
                && this.getNroIdentificacion().equals(otroDto.getNroIdentificacion())) {
            resultado = true;
        }
        
        // A match is overruled when both sides carry the same web id other than -1. Example: same
        // document and web id 4 on both sides gives false.
        if (this.getIdWebCotizante() != -1 &&  otroDto.getIdWebCotizante() != -1 &&
        		this.getIdWebCotizante() == otroDto.getIdWebCotizante()) {
        	resultado = false;
        }
        
        // Likewise overruled when both SLN/COM web ids are above zero and equal.
        if (this.getIdWebSlnComCotizante() > 0 && otroDto.getIdWebSlnComCotizante() > 0 &&
        		this.getIdWebSlnComCotizante() == otroDto.getIdWebSlnComCotizante()) {
        	resultado = false;
        }

        
        return resultado;
    }
    
    /**resetea las banderas de editadas de aportes de un cotizante
     * 
     */
    public void resetBanderasEdicionAportes() {
        
        // Clears both edit flags on every aporte so actualizarDiasIBCSubsistemaValidandoEdicion
        // overwrites all of them again; the values themselves are kept.
        if (this.getAportesSubsistemas() != null) {
            Collection<AporteSubsistemaVO> aportes = this.getAportesSubsistemas().values();
            for (AporteSubsistemaVO aporte : aportes) {
                aporte.setIbcEditado(false);
                aporte.setDiasEditado(false);
            }
        }
        
    }
    
    /**resetea los valores de ibc, dias, aporte y tarifa de los aportes
     * 
     */
    public void resetIbcDiasAporteTarifa() {
        
        // Nulls the computed values of every aporte but keeps administradora, risk class, work
        // center and edit flags, so the aportes can be recalculated in place.
        if (this.getAportesSubsistemas() != null) {
            Collection<AporteSubsistemaVO> aportes = this.getAportesSubsistemas().values();
            for (AporteSubsistemaVO aporte : aportes) {
                aporte.setNroDiasSubsistema(null);
                aporte.setIbcSubsistema(null);
                aporte.setIbcSinRedondeo(null);
                
                aporte.setValorUPC(null);
                aporte.setValorAporteSubsistema(null);
                aporte.setTarifaSubsistema(null);
                aporte.setNroAutorizacionIGE(null);
                aporte.setValorAutorizacionIGE(null);
                aporte.setNroAutorizacionLMA(null);
                aporte.setValorAutorizacionLMA(null);
            }
        }
        
    }
    
    public String getColombianoResidenteExterior () {
    	// Returns "X" when the extranjeria code equals the COLOMBIANO_RESIDENTE_EXTERIOR code and
    	// "" otherwise; it needs datosBasicosCotizanteVO loaded.
    	String codSCExtranjeria = datosBasicosCotizanteVO.getCodSCExtranjeria();
    	if (ExtranjeriaCotizanteType.COLOMBIANO_RESIDENTE_EXTERIOR.getCodExtranjeriaCotizante().equals(codSCExtranjeria)) {
    		return "X";
    	}
    	return "";
    }
    
    public String getExtranjero () {
    	// Same "X" or "" mark for the EXTRANJERO_NO_OBLIGADO_COTIZAR_PENSIONES code, also needing
    	// the basic data VO.
    	String extranjero = datosBasicosCotizanteVO.getCodSCExtranjeria();
    	if (ExtranjeriaCotizanteType.EXTRANJERO_NO_OBLIGADO_COTIZAR_PENSIONES.getCodExtranjeriaCotizante().equals(extranjero)) {
    		return "X";
    	}
    	return "";
    }
    
    public String getValorSoportesSalarioIntegral(){
    	// "X" for an integral salary, "" otherwise, including when no basic data is loaded.
    	if (this.isSalarioIntegral()){
    		return "X";
    	}else{
    		return "";
    	}
    }

	public Integer getIndiceCotizante() {
		return indiceCotizante;
	}

	public void setIndiceCotizante(Integer indiceCotizante) {
		this.indiceCotizante = indiceCotizante;
	}
	
	/**Valida si el cotizante existe en el mapa de novedades para ser procesado como SLN
	 * @return true si el cotizante existe en el mapa de novedades como SLN, false si no existe
	 */
	public boolean isExisteNovedadSLN() {
		// True only when novedades are loaded and hold an SLN entry.
		if (this.novedades != null && 
				this.novedades.get(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null)  {
			return true;
		}
		return false;
	}
	
	/**Valida si el cotizante existe en el mapa de novedades para ser procesado como COM
	 * @return true si el cotizante existe en el mapa de novedades como COM, false si no existe
	 */
	public boolean isExisteNovedadCOM() {
		if (this.novedades != null && 
				this.novedades.get(NovedadesCotizanteEnPlanillaType.COMComision) != null)  {
			return true;
		}
		return false;
	}
	
	/**Valida si el cotizante existe en el mapa de novedades como SLN por el arhivo (no referida)
	 * @return true si el cotizante existe en el mapa de novedades como SLN, false si no existe
	 */
	public boolean existeNovedadSLNPorArchivo() {
		// True when an SLN novelty exists and its getTipoSLN code equals "X", ignoring case; any
		// other code, such as "C", gives false. The SLN novelty must carry a non-null tipoSLN.
		if (this.novedades != null &&  
				this.novedades.get(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada)
				!= null && this.novedades.get(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada)
				.getTipoSLN().getCodigo().equalsIgnoreCase("X")) {
			return true;
		}
		
		return false;
	}
	
	/**Valida si el cotizante existe en el mapa de novedades como COM por el arhivo (no referida)
	 * @return true si el cotizante existe en el mapa de novedades como COM, false si no existe
	 */
	public boolean existeNovedadCOMPorArchivo() {
		// Reads the same SLN entry as existeNovedadSLNPorArchivo but looks for the code "C",
		// ignoring case; whether a COM novelty is present does not change this result.
		if (this.novedades != null &&  
				this.novedades.get(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada)
				!= null && this.novedades.get(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada)
				.getTipoSLN().getCodigo().equalsIgnoreCase("C")) {
			return true;
		}
		return false;
	}
	
	/**Indica si quedan dias laborados en el periodo entre ingreso y retiro que no cubren las novedades SLN y COM*/
	public boolean isExisteDiasLab() {
		// Counts the days covered by SLN and COM ranges and compares that count with the days
		// between ingreso and retiro.
		int	numDias = 0;
		boolean tieneRetiroTodos = this.novedades != null && this.novedades.get(NovedadesCotizanteEnPlanillaType.RETRetiro)
		 != null && this.novedades.get(NovedadesCotizanteEnPlanillaType.RETRetiro).getTipoRET().equals(SubsistemasNovedadType.TODOS);
		// Without an ING novelty the period starts on day 1.
		int diaIngreso = this.novedades == null || this.novedades.get(NovedadesCotizanteEnPlanillaType.INGIngreso) == null ? 1 : this.novedades.get(NovedadesCotizanteEnPlanillaType.INGIngreso)
				.getDiaING().intValue();
		int diaRetiro = this.novedades != null && this.novedades.get(NovedadesCotizanteEnPlanillaType.RETRetiro)	!= null && tieneRetiroTodos ? this.novedades.get(NovedadesCotizanteEnPlanillaType.RETRetiro)
				.getDiaRET().intValue() : 30;
		
		if(this.novedades != null && this.novedades.get(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null 
				&& this.novedades.get(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada).getVariacionesSLN() != null) {
			
			for (VariacionSalarioVO vaSalarioVO : this.novedades.get(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada).getVariacionesSLN()) {
				// Ranges are inclusive, so days 5 to 10 count as 6.
				numDias += vaSalarioVO.getDiaFinal().intValue() - vaSalarioVO.getDiaInicial().intValue() + 1;
			}
		}
		
		if(this.novedades != null && this.novedades.get(NovedadesCotizanteEnPlanillaType.COMComision)!= null) {
			
			// The COM novelty's getVariacionesCOM is iterated without a null check, so a COM entry
			// must carry a list.
			for (VariacionSalarioVO vaSalarioVO : this.novedades.get(NovedadesCotizanteEnPlanillaType.COMComision).getVariacionesCOM()) {
				numDias += vaSalarioVO.getDiaFinal().intValue() - vaSalarioVO.getDiaInicial().intValue() + 1;
			}
		}
		
		if(numDias < (diaRetiro-diaIngreso+1)) {
			return true;
		}
		
		return false;
	}
	
	public boolean isEsCotizanteDiasLab() {
		// Reads the esCotizanteSln and esCotizanteCom flags, not the novedades map; true only when
		// neither is set.
		if(!this.isEsCotizanteSln() && !this.isEsCotizanteCom()) {
			return true;
		}
		return false;
	}
	
	/**Valida si el cotizante existe en el mapa de novedades para ser procesado como VAC
	 * @return true si el cotizante existe en el mapa de novedades como VAC, false si no existe
	 */
	public boolean isExisteNovedadVAC() {
		// True only when novedades are loaded and hold a VAC entry.
		if (this.novedades != null && 
				this.novedades.get(NovedadesCotizanteEnPlanillaType.VACVacaciones) != null)  {
			return true;
		}
		return false;
	}
	
	/**Valida si el cotizante existe en el mapa de novedades para ser procesado como LR
	 * @return true si el cotizante existe en el mapa de novedades como LR, false si no existe
	 */
	public boolean isExisteNovedadLR() {
		// True only when novedades are loaded and hold an LR entry.
		if (this.novedades != null && 
				this.novedades.get(NovedadesCotizanteEnPlanillaType.LR_LICENCIAREMUNERADA) != null)  {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Set by callers; isEsCotizanteDiasLab reads this flag and clone does not copy it.
	 */
	public boolean isEsCotizanteSln() {
		return esCotizanteSln;
	}

	
	public void setEsCotizanteSln(boolean esCotizanteSln) {
		this.esCotizanteSln = esCotizanteSln;
	}

	
	public boolean isEsCotizanteCom() {
		return esCotizanteCom;
	}

	
	public void setEsCotizanteCom(boolean esCotizanteCom) {
		this.esCotizanteCom = esCotizanteCom;
	}
	
	public boolean isCotizanteLey1607(){
		if(cotizanteLey1607){
			// Runs only while the flag is true: splits the configured "cztes.salud.pf" property on
			// semicolons and keeps true when an entry equals the cotizante type code, otherwise
			// sets false. Example: property "1;2" with code "2" sets false, then true, and stops.
			// Needs that property and datosBasicosCotizanteVO.
			String tiposCotizantesValidos = PlaPropertiesConfiguration.getInstance().getValorPropiedad("cztes.salud.pf");
            String[] tpCotizantes = tiposCotizantesValidos.split(";");
            for(String tpCot : tpCotizantes){
            	if(tpCot.equals(datosBasicosCotizanteVO.getCodTipoCotizante())){
            		// The result is written back into the field, so once false it stays false
            		// until setCotizanteLey1607(true) is called.
            		cotizanteLey1607 = true;
            		break;
            	}else{
            		cotizanteLey1607 = false;
            	}
            }
		}
		return cotizanteLey1607;
	}
	
	public boolean isCotizanteLey1607StandAlone(){
		if(cotizanteLey1607){
			// Same check against a fixed list of codes instead of the property; it writes into the
			// same shared flag, so a false result from either method makes the other return false
			// too.
			String tiposCotizantesValidos = "1;2;18;20;22;30;32;55";
            String[] tpCotizantes = tiposCotizantesValidos.split(";");
            for(String tpCot : tpCotizantes){
            	if(tpCot.equals(datosBasicosCotizanteVO.getCodTipoCotizante())){
            		cotizanteLey1607 = true;
            		break;
            	}else{
            		cotizanteLey1607 = false;
            	}
            }
		}
		return cotizanteLey1607;
	}

	
	public void setCotizanteLey1607(boolean cotizanteLey1607) {
		this.cotizanteLey1607 = cotizanteLey1607;
	}
	
	/**Indica si el cotizante es tipo 01
	 * @return true si el tipo de cotizante es 01, de lo contrario false
	 */
	public boolean isCotizanteTipo01() {
		// These code comparisons throw NullPointerException when no type code is loaded, because
		// getCodTipoCotizante then returns null.
		return this.getCodTipoCotizante().equals(TipoCotizanteType.TC_1_DEPENDIENTE.getCodTpCotizante());
	}
	
	/**
	 * @return true si el tipo de cotizante es 02, de lo contrario false
	 */
	public boolean isCotizanteTipo02() {
		return this.getCodTipoCotizante().equals(TipoCotizanteType.TC_2_SERVICIO_DOMESTICO.getCodTpCotizante());
	}
	
	/**
	 * @return true si el tipo de cotizante es 03, de lo contrario false
	 */
	public boolean isCotizanteTipo03() {
		return getCodTipoCotizante().equals(TipoCotizanteType.TC_3_INDEPENDIENTE.getCodTpCotizante());
	}
	
	/**
	 * @return true si el tipo de cotizante es 04, de lo contrario false
	 */
	public boolean isCotizanteTipo04() {
		// Compares the numeric type id rather than the code, unlike the other type checks.
		return getIdTipoCotizante().equals(TipoCotizanteType.TC_4_MADRE_SUSTITUTA.getIdTpCotizante());
	}
	
	/**
	 * @return true si el tipo de cotizante es 18, de lo contrario false
	 */
	public boolean isCotizanteTipo18() {
		return getCodTipoCotizante().equals(TipoCotizanteType.TC_18_FUNCIONARIOS_PUBLICOS_SIN_TOPE_MAXIMO_EN_IBC.getCodTpCotizante());
	}
	
	/**
	 * @return true si el tipo de cotizante es 20, de lo contrario false
	 */
	public boolean isCotizanteTipo20() {
		return getCodTipoCotizante().equals(TipoCotizanteType.TC_20_ESTUDIANTES_REGIMEN_ESPECIAL_LEY_789_2002.getCodTpCotizante());
	}
	
	/**
	 * @return true si el tipo de cotizante es 22, de lo contrario false
	 */
	public boolean isCotizanteTipo22() {
		return getCodTipoCotizante().equals(TipoCotizanteType.TC_22_PROFESOR_DE_ESTABLECIMIENTO_PARTICULAR.getCodTpCotizante());
	}
	
	/**
	 * @return true si el tipo de cotizante es 23, de lo contrario false
	 */
	public boolean isCotizanteTipo23() {
		return getCodTipoCotizante().equals(TipoCotizanteType.TC_23_ESTUDIANTES.getCodTpCotizante());
	}
	
	/**
	 * @return true si el tipo de cotizante es 30, de lo contrario false
	 */
	public boolean isCotizanteTipo30() {
		return getCodTipoCotizante().equals(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante());
	}
	
	/**
	 * @return true si el tipo de cotizante es 31, de lo contrario false
	 */
	public boolean isCotizanteTipo31() {
		return getCodTipoCotizante().equals(TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO.getCodTpCotizante());
	}
	
	/**
	 * @return true si el tipo de cotizante es 40, de lo contrario false
	 */
	public boolean isCotizanteTipo40() {
		return getCodTipoCotizante().equals(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante());
	}
	
	/**
	 * @return true si el tipo de cotizante es 45, de lo contrario false
	 */
	public boolean isCotizanteTipo45() {
		return getCodTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getCodTpCotizante());
	}
	
	/**
	 * @return true si el tipo de cotizante es 51, de lo contrario false
	 */
	public boolean isCotizanteTipo51() {
		return getCodTipoCotizante().equals(TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013.getCodTpCotizante());
	}
	
	/**
	 * @return true si el tipo de cotizante es 52, de lo contrario false
	 */
	public boolean isCotizanteTipo52() {
		return getCodTipoCotizante().equals(TipoCotizanteType.TC_52_BENEFICIARIO_PROTECCION_AL_CESANTE.getCodTpCotizante());
	}
	
	/**
	 * @return true si el tipo de cotizante es 55, de lo contrario false
	 */
	public boolean isCotizanteTipo55() {
		return getCodTipoCotizante().equals(TipoCotizanteType.TC_55_AFILIADO_PARTICIPE_DEPENDIENTE.getCodTpCotizante());
	}
	
	/**
	 * @return true si el tipo de cotizante es 56, de lo contrario false
	 */
	public boolean isCotizanteTipo56() {
		return getCodTipoCotizante().equals(TipoCotizanteType.TC_56_PREPENSIONADO_CON_APORTE_VOLUNTARIO_EN_SALUD.getCodTpCotizante());
	}
	
	public boolean isValidarArpEntPub() {
		return validarArpEntPub;
	}

	public void setValidarArpEntPub(boolean validarArpEntPub) {
		this.validarArpEntPub = validarArpEntPub;
	}

	/**
	 * Plain stored string; nothing in this class derives it from the SLN or COM novelties.
	 */
	public String getNovedadSLNCOM() {
		return novedadSLNCOM;
	}

	public void setNovedadSLNCOM(String novedadSLNCOM) {
		this.novedadSLNCOM = novedadSLNCOM;
	}
	
	 public Integer getIdTipoIdentificacionPrinc() {
	        // The Princ identity getters delegate to the basic data VO the same way, returning
	        // null when none is loaded.
	        if (datosBasicosCotizanteVO != null) {
	            return datosBasicosCotizanteVO.getIdTipoIdentificacionPrinc();
	        } else {
	            return null;
	        }
	    }
	    
	    public String getNombreTipoIdentificacionPrinc() {
	        if (datosBasicosCotizanteVO != null) {
	            return datosBasicosCotizanteVO.getNombreTipoIdentificacionPrinc();
	        } else {
	            return null;
	        }
	    }
	    
	    public String getCodTipoIdentificacionPrinc() {
	        if (datosBasicosCotizanteVO != null) {
	            return datosBasicosCotizanteVO.getCodTipoIdentificacionPrinc();
	        } else {
	            return null;
	        }
	    }
	    
	    public String getNroIdentificacionPrinc() {
	        if (datosBasicosCotizanteVO != null) {
	            return datosBasicosCotizanteVO.getNroIdentificacionPrinc();
	        } else {
	            return null;
	        }
	    }

		/**
		 * Stored display flag with its day count kept as a string; neither is copied by clone.
		 */
		public boolean isMostrarDiasLaborados() {
			return mostrarDiasLaborados;
		}

		public void setMostrarDiasLaborados(boolean mostrarDiasLaborados) {
			this.mostrarDiasLaborados = mostrarDiasLaborados;
		}
		
		public String getNumeroDiasLaborados() {
			return numeroDiasLaborados;
		}

		
		public void setNumeroDiasLaborados(String numeroDiasLaborados) {
			this.numeroDiasLaborados = numeroDiasLaborados;
		}

		public String getCodAdminSaludBdua() {
			return codAdminSaludBdua;
		}

		public void setCodAdminSaludBdua(String codAdminSaludBdua) {
			this.codAdminSaludBdua = codAdminSaludBdua;
		}

		public String getCodAdminPensionBdua() {
			return codAdminPensionBdua;
		}

		public void setCodAdminPensionBdua(String codAdminPensionBdua) {
			this.codAdminPensionBdua = codAdminPensionBdua;
		}

		public String getValorUpcBdua() {
			return valorUpcBdua;
		}

		public void setValorUpcBdua(String valorUpcBdua) {
			this.valorUpcBdua = valorUpcBdua;
		}
		
		public ResultadoValidacionBduaDTO getResultadoValidacionBduaDTO() {
			return resultadoValidacionBduaDTO;
		}
		
		public void setResultadoValidacionBduaDTO(
				ResultadoValidacionBduaDTO resultadoValidacionBduaDTO) {
			this.resultadoValidacionBduaDTO = resultadoValidacionBduaDTO;
		}
		
		/**Indica si concuerda la tarifa de salud
		 * @return true si la tarifa de salud concuerda
		 */
		public boolean isConcuerdaTarifaSalud() {
			return concuerdaTarifaSalud;
		}
		
		public void setConcuerdaTarifaSalud(boolean concuerdaTarifaSalud) {
			this.concuerdaTarifaSalud = concuerdaTarifaSalud;
		}
		
		public boolean isConcuerdaTarifaArp() {
			return concuerdaTarifaArp;
		}
		
		public void setConcuerdaTarifaArp(boolean concuerdaTarifaArp) {
			this.concuerdaTarifaArp = concuerdaTarifaArp;
		}

		
		public String getExoneradoParafiscales() {
			return exoneradoParafiscales;
		}

		
		public void setExoneradoParafiscales(String exoneradoParafiscales) {
			this.exoneradoParafiscales = exoneradoParafiscales;
		}

		
		public boolean isOrigenPlanillaPagada() {
			return origenPlanillaPagada;
		}

		
		public void setOrigenPlanillaPagada(boolean origenPlanillaPagada) {
			this.origenPlanillaPagada = origenPlanillaPagada;
		}

		
		public boolean isEsCotizante23() {
			return esCotizante23;
		}

		
		public void setEsCotizante23(boolean esCotizante23) {
			this.esCotizante23 = esCotizante23;
		}
		
		public Integer getSecuencia() {
			return secuencia;
		}
		
		public void setSecuencia(Integer secuencia) {
			this.secuencia = secuencia;
		}
		
		public String getCodAfpReportada() {
			return codAfpReportada;
		}

		public void setCodAfpReportada(String codAfpReportada) {
			this.codAfpReportada = codAfpReportada;
		}

		public String getPrimerNombreArchivo() {
			return primerNombreArchivo;
		}

		public void setPrimerNombreArchivo(String primerNombreArchivo) {
			this.primerNombreArchivo = primerNombreArchivo;
		}

		public String getSegundoNombreArchivo() {
			return segundoNombreArchivo;
		}

		public void setSegundoNombreArchivo(String segundoNombreArchivo) {
			this.segundoNombreArchivo = segundoNombreArchivo;
		}

		public String getPrimerApellidoArchivo() {
			return primerApellidoArchivo;
		}

		public void setPrimerApellidoArchivo(String primerApellidoArchivo) {
			this.primerApellidoArchivo = primerApellidoArchivo;
		}

		public String getSegundoApellidoArchivo() {
			return segundoApellidoArchivo;
		}

		public void setSegundoApellidoArchivo(String segundoApellidoArchivo) {
			this.segundoApellidoArchivo = segundoApellidoArchivo;
		}
		
		public String getCodAdministradoraEpsArchivo() {
			return codAdministradoraEpsArchivo;
		}

		public void setCodAdministradoraEpsArchivo(String codAdministradoraEpsArchivo) {
			this.codAdministradoraEpsArchivo = codAdministradoraEpsArchivo;
		}
		
		public boolean isAdminEditable() {
			return adminEditable;
		}
		
		public void setAdminEditable(boolean adminEditable) {
			this.adminEditable = adminEditable;
		}
		
		public boolean isUPCEditable() {
			return UPCEditable;
		}
		
		public void setUPCEditable(boolean uPCEditable) {
			UPCEditable = uPCEditable;
		}

		
		 public boolean isValorUpcModificado() {
			return this.valorUpcModificado;
		}

		public void setValorUpcModificado(boolean valorUpcModificado) {
			this.valorUpcModificado = valorUpcModificado;
		}
		
		public Integer getCoincidenciaBdua() {
			return coincidenciaBdua;
		}
		
		public void setCoincidenciaBdua(Integer coincidenciaBdua) {
			this.coincidenciaBdua = coincidenciaBdua;
		}

		public boolean isEsPlanillaNReferidaT() {
			return esPlanillaNReferidaT;
		}

		public void setEsPlanillaNReferidaT(boolean esPlanillaNReferidaT) {
			this.esPlanillaNReferidaT = esPlanillaNReferidaT;
		}

		
		public BigDecimal getValorBecaMadreSustituta() {
			return valorBecaMadreSustituta;
		}

		
		public void setValorBecaMadreSustituta(BigDecimal valorBecaMadreSustituta) {
			this.valorBecaMadreSustituta = valorBecaMadreSustituta;
		}

		/**
		 * Stored and returned by reference; unlike the novedades map it is not keyed, so repeated
		 * types may coexist, and clone does not copy it.
		 */
		public Collection<NovedadDTO> getNovedadSLNCOMdeDiasLaborados() {
			return novedadSLNCOMdeDiasLaborados;
		}

		public void setNovedadSLNCOMdeDiasLaborados(
				Collection<NovedadDTO> novedadSLNCOMdeDiasLaborados) {
			this.novedadSLNCOMdeDiasLaborados = novedadSLNCOMdeDiasLaborados;
		}

		
		public boolean isAdministradoraEpsRegC() {
			return administradoraEpsRegC;
		}

		
		public void setAdministradoraEpsRegC(boolean administradoraEpsRegC) {
			this.administradoraEpsRegC = administradoraEpsRegC;
		}

		public Long getIbcOtrosParafiscales() {
			return ibcOtrosParafiscales;
		}
		
		public void setIbcOtrosParafiscales(Long ibcOtrosParafiscales) {
			this.ibcOtrosParafiscales = ibcOtrosParafiscales;
		}

		/**
		 * Hours are read from the CCF aporte, separately from the numeroHorasLaboradas field on
		 * this object; clone copies that field while the aporte value travels with the cloned
		 * aporte.
		 */
		public Integer getHorasLaboradasCCF() {
	        AporteSubsistemaVO aporte = getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
	        if (aporte != null) {
	            return aporte.getHorasLaboradas();
	        }
	        
	        return null;
	    }

		public Long getNumeroHorasLaboradas() {
			return numeroHorasLaboradas;
		}

		public void setNumeroHorasLaboradas(Long numeroHorasLaboradas) {
			this.numeroHorasLaboradas = numeroHorasLaboradas;
		}
		
		public boolean isCalculosDiasIBC() {
			return calculosDiasIBC;
		}

		public void setCalculosDiasIBC(boolean calculosDiasIBC) {
			this.calculosDiasIBC = calculosDiasIBC;
		}
		
		/**
		 * Delegates to the basic data VO, null when none is loaded.
		 */
		public String getFechaColResidenteExterior() {
			if (this.datosBasicosCotizanteVO != null) {
				return this.datosBasicosCotizanteVO.getFechaColResidenteExterior();
			} else {
				return null;
			}
			
		}
        
        public boolean isLiquidacionSoloFsp() {
			return liquidacionSoloFsp;
		}

		public void setLiquidacionSoloFsp(boolean liquidacionSoloFsp) {
			this.liquidacionSoloFsp = liquidacionSoloFsp;
		}

		public boolean isRepCztesMultiples() {
			return repCztesMultiples;
		}

		public void setRepCztesMultiples(boolean repCztesMultiples) {
			this.repCztesMultiples = repCztesMultiples;
		}
		
		/**@return true si se crea a partir de una planilla J referida*/
		public boolean isPlanillaJReferida() {
			return planillaJReferida;
		}
		
		/**
		 * @param planillaJReferida 
		 * @see #planillaJReferida
		 */
		public void setPlanillaJReferida(boolean planillaJReferida) {
			this.planillaJReferida = planillaJReferida;
		}	
		
		/**
		 * indica si se creó para validación de offline
		 * @return the validacionOffline
		 */
		public boolean isValidacionOffline() {
			return validacionOffline;
		}

		/**
		 * indica si se creó para validación de offline
		 * @param validacionOffline true si se creó para validación de offline
		 */
		public void setValidacionOffline(boolean validacionOffline) {
			this.validacionOffline = validacionOffline;
		}
		
		public boolean isCzteDependienteNr415() {
			return czteDependienteNr415;
		}

		public void setCzteDependienteNr415(boolean czteDependienteNr415) {
			this.czteDependienteNr415 = czteDependienteNr415;
		}

		public boolean isSinAportePension() {
			return sinAportePension;
		}

		public void setSinAportePension(boolean sinAportePension) {
			this.sinAportePension = sinAportePension;
		}
		
		/**
		 * Stored as given; nothing in this class derives it from aportesSubsistemas or loads it
		 * back into that map.
		 */
		public String getJsonAportesSubsistemasString() {
			return jsonAportesSubsistemasString;
		}

		public void setJsonAportesSubsistemasString(String jsonAportesSubsistemasString) {
			this.jsonAportesSubsistemasString = jsonAportesSubsistemasString;
		}
		
		/**Indica si el cotizante tiene alguna novedad de ausentismo (VAC, LR, IGE, LMA o IRP)
		 * @return true si tiene al menos una de esas novedades, de lo contrario false
		 */
		public boolean isContieneNovedadesAusentismo() {
			// Uses the null-safe getNovedadForTipo, so it returns false when no novedades are
			// loaded, and stops at the first absence type found.
			return getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VACVacaciones) != null 
					|| getNovedadForTipo(NovedadesCotizanteEnPlanillaType.LR_LICENCIAREMUNERADA) != null
					|| getNovedadForTipo(NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad) != null
					|| getNovedadForTipo(NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad) != null
					|| getNovedadForTipo(NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional) != null;
		}
		
}
