/*
 * Carries one novedad of a cotizante in a planilla: its NovedadesCotizanteEnPlanillaType, the ING
 * and RET days and subsystems, the administradora, separate lists of VariacionSalarioVO with their
 * ultima flags, a day range, IBC and tariff values, and contribution amounts. Most members are
 * plain accessors. getDiasNovedad derives an inclusive day count from diaInicial and diaFinal, and
 * getRepresentacionNovedadArchivo maps tipoNovedad to the code written in the flat file, reusing
 * that count for IRP. toString calls the latter, so both need tipoNovedad set. clone builds a new
 * instance through the setters, deep-copying the variation lists and copying every other field by
 * reference.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.pla.biz.model.VariacionSalarioVO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
import com.welvenex.pla.biz.type.TipoRegistroMNType;
import com.welvenex.pla.biz.type.TipoRegistroSLNType;
import com.welvenex.pla.biz.type.TipoVacacionesType;
import com.raltetix.common.jee.model.CommonDTO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

public class NovedadDTO extends CommonDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Shared by every instance, which is why the IRP branch of getRepresentacionNovedadArchivo
     * locks on it; pattern "00" left-pads to at least two digits, e.g. 7 is printed as "07".
     */
    private static final DecimalFormat formatter = new DecimalFormat("00");
    /**
     * Drives the switch in getRepresentacionNovedadArchivo, which toString also calls; while it is
     * null both throw NullPointerException, so the one-argument constructor or setTipoNovedad must
     * run first.
     */
    private NovedadesCotizanteEnPlanillaType tipoNovedad = null;
    /**
     * Day and subsystem of an ING novedad; tipoING is dereferenced in the INGIngreso branch of
     * getRepresentacionNovedadArchivo, so it must be non-null for that type.
     */
    private Integer diaING = null;
    private SubsistemasNovedadType tipoING = null;
    /**
     * Day and subsystem of a RET novedad; tipoRET must be non-null when tipoNovedad is RETRetiro,
     * because its file code is read from it.
     */
    private Integer diaRET = null;
    private SubsistemasNovedadType tipoRET = null;
    private Integer idAdministradora = null;
    private String codAdministradora = null;
    private String nombreAdministradora = null;
    /**
     * Each variation kind has its own list and a matching ultima flag; the lists stay null until
     * set, and clone deep-copies only the non-null ones.
     */
    private Collection<VariacionSalarioVO> variacionesVSP = null;
    private boolean ultimaVSP = false;
    private Collection<VariacionSalarioVO> variacionesVST = null;
    private boolean ultimaVST = false;
    private Collection<VariacionSalarioVO> variacionesSLN = null;
    private boolean ultimaSLN = false;
    private Collection<VariacionSalarioVO> variacionesCOM = null;
    private boolean ultimaCOM = false;
    /**
     * Inclusive day range read by getDiasNovedad and by the IRP file code; both must be non-null
     * there because the subtraction unboxes them.
     */
    private Integer diaInicial = null;
    private Integer diaFinal = null;
    private BigDecimal ibcNovedad = null;
    private BigDecimal tarifaSalud = null;
    private boolean aportaPensionSLN = false;
    private BigDecimal porcentajeIGE = null;
    private Long aporteAportante = null;
    private Long aporteCotizante = null;
    private Long valorNoRetenido = null;
    /**
     * Its getCodigo() value becomes the file code for CORCorreccion, so it must be set whenever
     * tipoNovedad is that type.
     */
    private TipoRegistroMNType tipoCorreccion = null;
    private TipoRegistroSLNType tipoSLN = null;
    private Calendar fechaDeInicio = null;
    private Calendar fechaDeFin = null;
    /**
     * The only boolean field that starts true; clone carries it over explicitly through
     * setCalculosDiasIBC.
     */
    private boolean calculosDiasIBC = true;
    private TipoVacacionesType tipoVacaciones = null;

    /**
     * Kept apart from ibcNovedad; clone copies each one separately.
     */
    private BigDecimal ibcCalculadoNovedad;
    /**
     * Unlike the other variation lists, this one is not printed by toString, but clone still
     * deep-copies it.
     */
    private Collection<VariacionSalarioVO> variacionesRegMultiple = null;

    public TipoRegistroSLNType getTipoSLN() {
        return tipoSLN;
    }

    public void setTipoSLN(TipoRegistroSLNType tipoSLN) {
        this.tipoSLN = tipoSLN;
    }

    /**
     * Leaves tipoNovedad null, so it must be set before toString or
     * getRepresentacionNovedadArchivo is called.
     */
    public NovedadDTO() {
    }

    /**
     * Sets only tipoNovedad; every other field keeps its declared default.
     */
    public NovedadDTO(NovedadesCotizanteEnPlanillaType tipoNovedad) {
        this.tipoNovedad = tipoNovedad;
    }

    public NovedadesCotizanteEnPlanillaType getTipoNovedad() {
        return tipoNovedad;
    }

    public void setTipoNovedad(NovedadesCotizanteEnPlanillaType tipoNovedad) {
        this.tipoNovedad = tipoNovedad;
    }

    public Integer getDiaING() {
        return diaING;
    }

    public void setDiaING(Integer diaING) {
        this.diaING = diaING;
    }

    public SubsistemasNovedadType getTipoING() {
        return tipoING;
    }

    public void setTipoING(SubsistemasNovedadType tipoING) {
        this.tipoING = tipoING;
    }

    public Integer getDiaRET() {
        return diaRET;
    }

    public void setDiaRET(Integer diaRET) {
        this.diaRET = diaRET;
    }

    public SubsistemasNovedadType getTipoRET() {
        return tipoRET;
    }

    public void setTipoRET(SubsistemasNovedadType tipoRET) {
        this.tipoRET = tipoRET;
    }

    public Integer getIdAdministradora() {
        return idAdministradora;
    }

    public void setIdAdministradora(Integer idAdministradora) {
        this.idAdministradora = idAdministradora;
    }

    public String getCodAdministradora() {
        return codAdministradora;
    }

    public void setCodAdministradora(String codAdministradora) {
        this.codAdministradora = codAdministradora;
    }

    public Collection<VariacionSalarioVO> getVariacionesVSP() {
        return variacionesVSP;
    }

    public void setVariacionesVSP(Collection<VariacionSalarioVO> variacionesVSP) {
        this.variacionesVSP = variacionesVSP;
    }

    public Collection<VariacionSalarioVO> getVariacionesVST() {
        return variacionesVST;
    }

    public void setVariacionesVST(Collection<VariacionSalarioVO> variacionesVST) {
        this.variacionesVST = variacionesVST;
    }

    public Integer getDiaInicial() {
        return diaInicial;
    }

    public void setDiaInicial(Integer diaInicial) {
        this.diaInicial = diaInicial;
    }

    public Integer getDiaFinal() {
        return diaFinal;
    }

    public void setDiaFinal(Integer diaFinal) {
        this.diaFinal = diaFinal;
    }

    public BigDecimal getIbcNovedad() {
        return ibcNovedad;
    }

    public void setIbcNovedad(BigDecimal ibcNovedad) {
        this.ibcNovedad = ibcNovedad;
    }

    public BigDecimal getTarifaSalud() {
        return tarifaSalud;
    }

    public void setTarifaSalud(BigDecimal tarifaSalud) {
        this.tarifaSalud = tarifaSalud;
    }

    public BigDecimal getPorcentajeIGE() {
        return porcentajeIGE;
    }

    public void setPorcentajeIGE(BigDecimal porcentajeIGE) {
        this.porcentajeIGE = porcentajeIGE;
    }

    public String getNombreAdministradora() {
        return nombreAdministradora;
    }

    public void setNombreAdministradora(String nombreAdministradora) {
        this.nombreAdministradora = nombreAdministradora;
    }

    public Long getAporteAportante() {
        return aporteAportante;
    }

    public void setAporteAportante(Long aporteAportante) {
        this.aporteAportante = aporteAportante;
    }

    public Long getAporteCotizante() {
        return aporteCotizante;
    }

    public void setAporteCotizante(Long aporteCotizante) {
        this.aporteCotizante = aporteCotizante;
    }

    public Long getValorNoRetenido() {
        return valorNoRetenido;
    }

    public void setValorNoRetenido(Long valorNoRetenido) {
        this.valorNoRetenido = valorNoRetenido;
    }

    public boolean isUltimaVSP() {
        return ultimaVSP;
    }

    public void setUltimaVSP(boolean ultimaVSP) {
        this.ultimaVSP = ultimaVSP;
    }

    public boolean isUltimaVST() {
        return ultimaVST;
    }

    public void setUltimaVST(boolean ultimaVST) {
        this.ultimaVST = ultimaVST;
    }

    public Collection<VariacionSalarioVO> getVariacionesSLN() {
        return variacionesSLN;
    }

    public void setVariacionesSLN(Collection<VariacionSalarioVO> variacionesSLN) {
        this.variacionesSLN = variacionesSLN;
    }

    public boolean isUltimaSLN() {
        return ultimaSLN;
    }

    public void setUltimaSLN(boolean ultimaSLN) {
        this.ultimaSLN = ultimaSLN;
    }

    public Collection<VariacionSalarioVO> getVariacionesCOM() {
        return variacionesCOM;
    }

    public void setVariacionesCOM(Collection<VariacionSalarioVO> variacionesCOM) {
        this.variacionesCOM = variacionesCOM;
    }

    public boolean isUltimaCOM() {
        return ultimaCOM;
    }

    public void setUltimaCOM(boolean ultimaCOM) {
        this.ultimaCOM = ultimaCOM;
    }

    public TipoRegistroMNType getTipoCorreccion() {
        return tipoCorreccion;
    }

    public void setTipoCorreccion(TipoRegistroMNType tipoCorreccion) {
        this.tipoCorreccion = tipoCorreccion;
    }

    public boolean isAportaPensionSLN() {
        return aportaPensionSLN;
    }

    public void setAportaPensionSLN(boolean aportaPensionSLN) {
        this.aportaPensionSLN = aportaPensionSLN;
    }

    /**
     * Recupera el numero de dias totales de la novedad, contando ambos extremos
     * entre el dia inicial y el dia final
     * 
     * @return
     */
    public Integer getDiasNovedad() {
        // Counts both ends: diaInicial 5 and diaFinal 12 give 12 - 5 + 1 = 8, and equal days give
        // 1; a null in either field throws NullPointerException on unboxing.
        return diaFinal - diaInicial + 1;
    }

    /**
     * Retorna la cadena que representa el tipo de novedad y/o su subsistema en
     * el archivo plano a generar
     *
     * @return
     */
    public String getRepresentacionNovedadArchivo() {

        // Stays null for any type the switch does not list, because the default branch leaves it
        // untouched.
        String resultado = null;
        // Switching on a null enum throws NullPointerException, so a non-null tipoNovedad is a
        // precondition of this method.
        switch (tipoNovedad) {

            case INGIngreso:
                // The entry subsystem supplies its own code, so the result depends on tipoING
                // rather than on a fixed constant.
                resultado = getTipoING().getCodigoArchivoNovedad();
                break;
            case RETRetiro:
                // As with ING, the code comes from the RET subsystem held in tipoRET.
                resultado = getTipoRET().getCodigoArchivoNovedad();
                break;
            case TDETrasladoDesdeOtraEPS:
            case TAETrasladoAOtraEPSoEOC:
            case TDPTrasladoDesdeOtraAdminPensiones:
            case TAPTransladoAOtraAdminPensiones:
            case VSPVariacionPermanenteDeSalario:
            case VSTVariacionTransitoriaDeSalario:
            case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
            case IGEIncapacidadTemporalPorEnfermedad:
            case LMALicenciaDeMaternidadOPaternidad:
            case VACVacaciones:
            case AVPAporteVoluntario:
            case VCTVariacionCentrosDeTrabajo:
                // All of these types share one constant code; a type added to this group gets that
                // code instead of null.
                resultado = NovedadesCotizanteEnPlanillaType.COD_ARCHIVO_NOV_X;
                break;
            case CORCorreccion:
                // Takes the codigo of the correction record type instead of a constant from
                // NovedadesCotizanteEnPlanillaType.
                resultado = getTipoCorreccion().getCodigo();
                break;
            case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
                // The static formatter is shared between threads and DecimalFormat is not
                // thread-safe, so each use holds its lock.
                synchronized (formatter) {
                    // Writes the day count computed as in getDiasNovedad, padded to two digits:
                    // days 3 to 5 give 3, printed as "03".
                    resultado = formatter.format(getDiaFinal() - getDiaInicial() + 1);
                }
                break;
            case COMComision:
                // COM and LR each map to a constant of their own, distinct from the shared code
                // above.
                resultado = NovedadesCotizanteEnPlanillaType.COD_ARCHIVO_NOV_C;
                break;
            case LR_LICENCIAREMUNERADA:
                resultado = NovedadesCotizanteEnPlanillaType.COD_ARCHIVO_NOV_L;
                break;
            // Any other type returns null, so a caller writing the file has to handle a null code.
            default:
                break;
        }
        return resultado;
    }

    @Override
    public String toString() {
        // Builds a multi-line dump with one bracketed name=value per line; the dates, names,
        // ultima flags and several other fields are not printed.
        StringBuilder sb = new StringBuilder("<<<<<<<<<< NOVEDAD >>>>>>>>>>\n");
        sb.append("[tipoNovedad=" + tipoNovedad + "]\n");

        sb.append("[diaING=" + diaING + "]\n");
        sb.append("[tipoING=" + tipoING + "]\n");

        sb.append("[diaRET=" + diaRET + "]\n");
        sb.append("[tipoRET=" + tipoRET + "]\n");

        sb.append("[tipoCOR=" + tipoCorreccion + "]\n");

        sb.append("[idAdministradora=" + idAdministradora + "]\n");

        sb.append("[diaInicial=" + diaInicial + "]\n");
        sb.append("[diaFinal=" + diaFinal + "]\n");

        sb.append("[ibcNovedad=" + ibcNovedad + "]\n");

        sb.append("[tarifaSalud=" + tarifaSalud + "]\n");
        sb.append("[aportaPensionSLN=" + aportaPensionSLN + "]\n");
        // Calls getRepresentacionNovedadArchivo, so a null tipoNovedad, or a missing tipoING,
        // tipoRET or tipoCorreccion for those types, makes toString throw as well.
        sb.append("[representacionArchivo=" + getRepresentacionNovedadArchivo() + "]\n");

        sb.append("[porcentajeIGE=" + porcentajeIGE + "]\n");
        sb.append("[aporteAportante=" + aporteAportante + "]\n");
        sb.append("[aporteCotizante=" + aporteCotizante + "]\n");
        sb.append("[valorNoRetenido=" + valorNoRetenido + "]\n");

        sb.append("[variacionesVSP=" + variacionesVSP + "]\n");
        sb.append("[variacionesSLN=" + variacionesSLN + "]\n");
        sb.append("[variacionesCOM=" + variacionesCOM + "]\n");
        sb.append("[variacionesVST=" + variacionesVST + "]\n");

        return sb.toString();
    }

    @Override
    public NovedadDTO clone() throws CloneNotSupportedException {

        // Builds the copy through the no-argument constructor and setters instead of
        // super.clone(), so a field added to this class is copied only if a matching line is added
        // here.
        NovedadDTO newNovedad = new NovedadDTO();

        // Enum, Integer, Long, String and BigDecimal values are immutable, so copying them by
        // reference leaves the two objects independent in those fields.
        newNovedad.setTipoNovedad(getTipoNovedad());

        newNovedad.setDiaInicial(getDiaInicial());
        newNovedad.setDiaFinal(getDiaFinal());

        newNovedad.setTipoING(getTipoING());
        newNovedad.setTipoRET(getTipoRET());
        newNovedad.setTipoCorreccion(getTipoCorreccion());

        newNovedad.setIdAdministradora(getIdAdministradora());
        newNovedad.setCodAdministradora(getCodAdministradora());
        newNovedad.setNombreAdministradora(getNombreAdministradora());
        newNovedad.setPorcentajeIGE(getPorcentajeIGE());
        newNovedad.setTarifaSalud(getTarifaSalud());

        newNovedad.setAportaPensionSLN(isAportaPensionSLN());
        newNovedad.setTipoSLN(getTipoSLN());
        newNovedad.setTipoVacaciones(getTipoVacaciones());
        newNovedad.setCalculosDiasIBC(isCalculosDiasIBC());
        newNovedad.setIbcNovedad(getIbcNovedad());
        newNovedad.setIbcCalculadoNovedad(getIbcCalculadoNovedad());

        newNovedad.setAporteAportante(getAporteAportante());
        newNovedad.setAporteCotizante(getAporteCotizante());
        newNovedad.setValorNoRetenido(getValorNoRetenido());

        // Reads the fields directly, with the same effect as calling getDiaING and getDiaRET.
        newNovedad.setDiaING(diaING);
        newNovedad.setDiaRET(diaRET);

        newNovedad.setUltimaVSP(isUltimaVSP());
        newNovedad.setUltimaVST(isUltimaVST());
        newNovedad.setUltimaSLN(isUltimaSLN());
        newNovedad.setUltimaCOM(isUltimaCOM());

        // The Calendar objects are shared, not copied, so changing a date through the copy's
        // Calendar also changes the original's.
        newNovedad.setFechaDeInicio(getFechaDeInicio());
        newNovedad.setFechaDeFin(getFechaDeFin());

        // variaciones VSP

        if (getVariacionesVSP() != null) {

            // The list is rebuilt as an ArrayList sized to the source and filled in iteration
            // order with VariacionSalarioVO.clone() results, so adding or removing elements on one
            // object's list does not affect the other's.
            Collection<VariacionSalarioVO> newVarsVSP = new ArrayList<VariacionSalarioVO>(getVariacionesVSP().size());
            for (VariacionSalarioVO var : getVariacionesVSP()) {
                newVarsVSP.add(var.clone());
            }
            newNovedad.setVariacionesVSP(newVarsVSP);
        }

        // variaciones VST

        if (getVariacionesVST() != null) {

            Collection<VariacionSalarioVO> newVarsVST = new ArrayList<VariacionSalarioVO>(getVariacionesVST().size());
            for (VariacionSalarioVO var : getVariacionesVST()) {
                newVarsVST.add(var.clone());
            }
            newNovedad.setVariacionesVST(newVarsVST);
        }

        // variaciones SLN

        if (getVariacionesSLN() != null) {

            Collection<VariacionSalarioVO> newVarsSLN = new ArrayList<VariacionSalarioVO>(getVariacionesSLN().size());
            for (VariacionSalarioVO var : getVariacionesSLN()) {
                newVarsSLN.add(var.clone());
            }
            newNovedad.setVariacionesSLN(newVarsSLN);
        }

        // variaciones COM

        if (getVariacionesCOM() != null) {

            Collection<VariacionSalarioVO> newVarsCOM = new ArrayList<VariacionSalarioVO>(getVariacionesCOM().size());
            for (VariacionSalarioVO var : getVariacionesCOM()) {
                newVarsCOM.add(var.clone());
            }
            newNovedad.setVariacionesCOM(newVarsCOM);
        }

        // variaciones registro multiple

        if (getVariacionesRegMultiple() != null) {

            // Deep-copied the same way as the other lists, even though toString never prints this
            // one.
            Collection<VariacionSalarioVO> newVarsRegMultiple = new ArrayList<VariacionSalarioVO>(getVariacionesRegMultiple().size());
            for (VariacionSalarioVO var : getVariacionesRegMultiple()) {
                newVarsRegMultiple.add(var.clone());
            }
            newNovedad.setVariacionesRegMultiple(newVarsRegMultiple);
        }

        // The copy's non-null variation lists are always ArrayList, whatever Collection
        // implementation the original held.
        return newNovedad;
    }

    public Calendar getFechaDeInicio() {
        return fechaDeInicio;
    }

    public void setFechaDeInicio(Calendar fechaDeInicio) {
        this.fechaDeInicio = fechaDeInicio;
    }

    public Calendar getFechaDeFin() {
        return fechaDeFin;
    }

    public void setFechaDeFin(Calendar fechaDeFin) {
        this.fechaDeFin = fechaDeFin;
    }

    /**
     * @return the calculosDiasIBC
     */
    public boolean isCalculosDiasIBC() {
        return calculosDiasIBC;
    }

    /**
     * @param calculosDiasIBC
     *            the calculosDiasIBC to set
     */
    public void setCalculosDiasIBC(boolean calculosDiasIBC) {
        this.calculosDiasIBC = calculosDiasIBC;
    }

    /**
     * @return the tipoVacaciones
     */
    public TipoVacacionesType getTipoVacaciones() {
        return tipoVacaciones;
    }

    /**
     * @param tipoVacaciones
     *            the tipoVacaciones to set
     */
    public void setTipoVacaciones(TipoVacacionesType tipoVacaciones) {
        this.tipoVacaciones = tipoVacaciones;
    }

    /**
     * @return the ibcCalculadoNovedad
     */
    public BigDecimal getIbcCalculadoNovedad() {
        return ibcCalculadoNovedad;
    }

    /**
     * @param ibcCalculadoNovedad
     *            the ibcCalculadoNovedad to set
     */
    public void setIbcCalculadoNovedad(BigDecimal ibcCalculadoNovedad) {
        this.ibcCalculadoNovedad = ibcCalculadoNovedad;
    }

    /**
     * @return the variacionesRegMultiple
     */
    public Collection<VariacionSalarioVO> getVariacionesRegMultiple() {
        return variacionesRegMultiple;
    }

    /**
     * @param variacionesRegMultiple
     *            the variacionesRegMultiple to set
     */
    public void setVariacionesRegMultiple(Collection<VariacionSalarioVO> variacionesRegMultiple) {
        // Stored by reference; clone copies the list and its elements.
        this.variacionesRegMultiple = variacionesRegMultiple;
    }


}
