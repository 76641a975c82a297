/*
 * Holds every field of one record as its own CampoLeido1747 object: the person's identification
 * and name parts, a group of novedad fields, salary markers, and blocks of administrator codes,
 * days, bases, rates and contribution values. The class has no logic beyond accessors, so fields
 * stay null until set and no field is checked against or derived from another. A caller reads or
 * replaces fields one at a time through the getter and setter pairs, in any order.
 */
package com.welvenex.arc.biz.transfer;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.raltetix.common.jee.model.CommonDTO;

/**
 * The fields carry no access modifier, so they are package-private: classes in
 * com.welvenex.arc.biz.transfer can read and assign them directly and skip the setters, while code
 * in other packages has to go through the accessors.
 */
public class CorreccionManualFase2DTO extends CommonDTO {

    /**
     * The fixed value lets Java serialization read streams written before fields were added or
     * removed; fields absent from a stream come back null.
     */
    private static final long serialVersionUID       = 1L;
    
    /**
     * Every field is a CampoLeido1747 object rather than a plain value, so whatever that type
     * carries for one field travels with it as one unit.
     */
    CampoLeido1747 tipoRegistro;
    
    CampoLeido1747 secuencia;
    
    /**
     * Identification type and number are separate objects; setting one does not touch the other.
     */
    CampoLeido1747 tpIdentificacionCtze;
    
    CampoLeido1747 numIdentificacionCtze;
    
    /**
     * Kept as two independent fields, with no rule here that links a subtype to its type.
     */
    CampoLeido1747 tipoCotizante;
    
    CampoLeido1747 subTipoCotizante;
    
    CampoLeido1747 extranjeroNoObliCotPensiones;
    
    CampoLeido1747 colResExterior;
    
    CampoLeido1747 codigoDepartamento;
    
    CampoLeido1747 codigoMunicipio;
    
    /**
     * Unlike CorreccionCampoR1747DTO, which stores name parts as Strings, these are CampoLeido1747
     * objects, so moving data between the two classes means converting each part.
     */
    CampoLeido1747 primerApellido;
    
    CampoLeido1747 segundoApellido;
    
    CampoLeido1747 primerNombre;
    
    CampoLeido1747 segundoNombre;
    
   /***** NOVEDADES * * */
    CampoLeido1747 novIng;
    
    /**
     * This field and the ones after it, through novCodPenTransalado, continue the group the
     * NOVEDADES heading opens with novIng. Each is held and replaced on its own, so the class
     * enforces no combination among them.
     */
    CampoLeido1747 novRet;
    
    CampoLeido1747 novTde;
    
    CampoLeido1747 novTae;
    
    CampoLeido1747 novTdp;
    
    CampoLeido1747 novTap;
    
    CampoLeido1747 novVsp;
    
    CampoLeido1747 novSln;
    
    CampoLeido1747 novVst;
    
    CampoLeido1747 novLma;
    
    CampoLeido1747 novIge;
    
    CampoLeido1747 novAvp;
    
    CampoLeido1747 novVac;
    
    CampoLeido1747 novIrp;
    
    /**
     * Accessor and property names keep this exact spelling, so renaming the field or its getter
     * and setter breaks any code that finds it by property name.
     */
    CampoLeido1747 novCodEpsTransalado;
    
    CampoLeido1747 novCodPenTransalado;
   
    
    CampoLeido1747 correcciones;
    
    /**
     * Both salary fields are independent, and the class does not choose between them or require
     * either.
     */
    CampoLeido1747 salarioBasico;
    
    CampoLeido1747 salarioIntegral;
   
    /**
     * Starts the pension block: administrator code, days, base, then rate. As in the blocks that
     * follow, none of these values is computed from the others here.
     */
    CampoLeido1747 codAdminPensiones;
    
    CampoLeido1747 numeroDiasCotPension;
    
    CampoLeido1747 ibcPension;
    
    CampoLeido1747 tarifaAportesPension;
    
    /**
     * The health block orders its fields as days, cotEps, rate, then base, whereas the pension
     * block puts the base before the rate. Field order has no effect on behavior in this class.
     */
    CampoLeido1747 numeroDiasCotSalud;
    
    CampoLeido1747 cotEps;
    
    CampoLeido1747 tarifaAportesSalud;
    
    CampoLeido1747 ibcSalud;
    
    /**
     * The ARP block has the same code, days and rate shape, with no base field of its own.
     */
    CampoLeido1747 codArp;
    
    CampoLeido1747 numeroDiasCotArp;
    
    CampoLeido1747 tarifaAportesArp;
    
    /**
     * Stored alone, outside any block, with no relation kept to the ARP fields around them.
     */
    CampoLeido1747 codCentroTrabajo;
    
    CampoLeido1747 cotizacionObligatoria;
   
    /**
     * Only the CCF block and the SENA, ICBF, ESAP and MEN pairs below hold a value field next to
     * their rate. The pension, health and ARP blocks above have a rate with no value field.
     */
    CampoLeido1747 codigoCcf;
    
    CampoLeido1747 numeroDiasCotizadosCcf;
    
    CampoLeido1747 ibcCcf;
    
    CampoLeido1747 tarifaAportesCcf;
    
    /**
     * Changing tarifaAportesCcf or ibcCcf does not update this value; a caller that edits one must
     * set the others itself.
     */
    CampoLeido1747 valorAporteCcf;
    
    /**
     * Each rate and value pair from here to the end is stored as two separate objects with no link
     * between them.
     */
    CampoLeido1747 tarifaAportesSena;
    
    CampoLeido1747 valorAporteSena;
    
    CampoLeido1747 tarifaAportesIcbf;
    
    CampoLeido1747 valorAporteIcbf;
    
    CampoLeido1747 tarifaAportesEsap;
    
    CampoLeido1747 valorAporteEsap;
    
    CampoLeido1747 tarifaAportesMen;
    
    CampoLeido1747 valorAporteMen;


    /**
     * Each getter returns the held reference itself, not a copy, so changes made through the
     * returned CampoLeido1747 show up in this object.
     */
    public CampoLeido1747 getTipoRegistro() {
        return tipoRegistro;
    }


    /**
     * Each setter replaces the reference with no null check and no copy, so after the call the
     * caller and this object share the same CampoLeido1747.
     */
    public void setTipoRegistro( CampoLeido1747 tipoRegistro ) {
        this.tipoRegistro = tipoRegistro;
    }


    public CampoLeido1747 getSecuencia() {
        return secuencia;
    }


    public void setSecuencia( CampoLeido1747 secuencia ) {
        this.secuencia = secuencia;
    }


    public CampoLeido1747 getTpIdentificacionCtze() {
        return tpIdentificacionCtze;
    }


    public void setTpIdentificacionCtze( CampoLeido1747 tpIdentificacionCtze ) {
        this.tpIdentificacionCtze = tpIdentificacionCtze;
    }


    public CampoLeido1747 getNumIdentificacionCtze() {
        return numIdentificacionCtze;
    }


    public void setNumIdentificacionCtze( CampoLeido1747 numIdentificacionCtze ) {
        this.numIdentificacionCtze = numIdentificacionCtze;
    }


    public CampoLeido1747 getTipoCotizante() {
        return tipoCotizante;
    }


    public void setTipoCotizante( CampoLeido1747 tipoCotizante ) {
        this.tipoCotizante = tipoCotizante;
    }


    public CampoLeido1747 getSubTipoCotizante() {
        return subTipoCotizante;
    }


    public void setSubTipoCotizante( CampoLeido1747 subTipoCotizante ) {
        this.subTipoCotizante = subTipoCotizante;
    }


    public CampoLeido1747 getExtranjeroNoObliCotPensiones() {
        return extranjeroNoObliCotPensiones;
    }


    public void setExtranjeroNoObliCotPensiones( CampoLeido1747 extranjeroNoObliCotPensiones ) {
        this.extranjeroNoObliCotPensiones = extranjeroNoObliCotPensiones;
    }


    public CampoLeido1747 getColResExterior() {
        return colResExterior;
    }


    public void setColResExterior( CampoLeido1747 colResExterior ) {
        this.colResExterior = colResExterior;
    }


    public CampoLeido1747 getCodigoDepartamento() {
        return codigoDepartamento;
    }


    public void setCodigoDepartamento( CampoLeido1747 codigoDepartamento ) {
        this.codigoDepartamento = codigoDepartamento;
    }


    public CampoLeido1747 getCodigoMunicipio() {
        return codigoMunicipio;
    }


    public void setCodigoMunicipio( CampoLeido1747 codigoMunicipio ) {
        this.codigoMunicipio = codigoMunicipio;
    }


    public CampoLeido1747 getPrimerApellido() {
        return primerApellido;
    }


    public void setPrimerApellido( CampoLeido1747 primerApellido ) {
        this.primerApellido = primerApellido;
    }


    public CampoLeido1747 getSegundoApellido() {
        return segundoApellido;
    }


    public void setSegundoApellido( CampoLeido1747 segundoApellido ) {
        this.segundoApellido = segundoApellido;
    }


    public CampoLeido1747 getPrimerNombre() {
        return primerNombre;
    }


    public void setPrimerNombre( CampoLeido1747 primerNombre ) {
        this.primerNombre = primerNombre;
    }


    public CampoLeido1747 getSegundoNombre() {
        return segundoNombre;
    }


    public void setSegundoNombre( CampoLeido1747 segundoNombre ) {
        this.segundoNombre = segundoNombre;
    }


    /**
     * The novedad accessors follow the same share-by-reference rule, and no method reads, sets or
     * clears the whole group at once.
     */
    public CampoLeido1747 getNovIng() {
        return novIng;
    }


    public void setNovIng( CampoLeido1747 novIng ) {
        this.novIng = novIng;
    }


    public CampoLeido1747 getNovRet() {
        return novRet;
    }


    public void setNovRet( CampoLeido1747 novRet ) {
        this.novRet = novRet;
    }


    public CampoLeido1747 getNovTde() {
        return novTde;
    }


    public void setNovTde( CampoLeido1747 novTde ) {
        this.novTde = novTde;
    }


    public CampoLeido1747 getNovTae() {
        return novTae;
    }


    public void setNovTae( CampoLeido1747 novTae ) {
        this.novTae = novTae;
    }


    public CampoLeido1747 getNovTdp() {
        return novTdp;
    }


    public void setNovTdp( CampoLeido1747 novTdp ) {
        this.novTdp = novTdp;
    }


    public CampoLeido1747 getNovTap() {
        return novTap;
    }


    public void setNovTap( CampoLeido1747 novTap ) {
        this.novTap = novTap;
    }


    public CampoLeido1747 getNovVsp() {
        return novVsp;
    }


    public void setNovVsp( CampoLeido1747 novVsp ) {
        this.novVsp = novVsp;
    }


    public CampoLeido1747 getNovSln() {
        return novSln;
    }


    public void setNovSln( CampoLeido1747 novSln ) {
        this.novSln = novSln;
    }


    public CampoLeido1747 getNovVst() {
        return novVst;
    }


    public void setNovVst( CampoLeido1747 novVst ) {
        this.novVst = novVst;
    }


    public CampoLeido1747 getNovLma() {
        return novLma;
    }


    public void setNovLma( CampoLeido1747 novLma ) {
        this.novLma = novLma;
    }


    public CampoLeido1747 getNovIge() {
        return novIge;
    }


    public void setNovIge( CampoLeido1747 novIge ) {
        this.novIge = novIge;
    }


    public CampoLeido1747 getNovAvp() {
        return novAvp;
    }


    public void setNovAvp( CampoLeido1747 novAvp ) {
        this.novAvp = novAvp;
    }


    public CampoLeido1747 getNovVac() {
        return novVac;
    }


    public void setNovVac( CampoLeido1747 novVac ) {
        this.novVac = novVac;
    }


    public CampoLeido1747 getNovIrp() {
        return novIrp;
    }


    public void setNovIrp( CampoLeido1747 novIrp ) {
        this.novIrp = novIrp;
    }


    /**
     * Getter and setter use the Transalado spelling, matching the field.
     */
    public CampoLeido1747 getNovCodEpsTransalado() {
        return novCodEpsTransalado;
    }


    public void setNovCodEpsTransalado( CampoLeido1747 novCodEpsTransalado ) {
        this.novCodEpsTransalado = novCodEpsTransalado;
    }


    public CampoLeido1747 getNovCodPenTransalado() {
        return novCodPenTransalado;
    }


    public void setNovCodPenTransalado( CampoLeido1747 novCodPenTransalado ) {
        this.novCodPenTransalado = novCodPenTransalado;
    }


    public CampoLeido1747 getCorrecciones() {
        return correcciones;
    }


    public void setCorrecciones( CampoLeido1747 correcciones ) {
        this.correcciones = correcciones;
    }


    /**
     * Both salary accessors can return null at the same time if neither was set.
     */
    public CampoLeido1747 getSalarioBasico() {
        return salarioBasico;
    }


    public void setSalarioBasico( CampoLeido1747 salarioBasico ) {
        this.salarioBasico = salarioBasico;
    }


    public CampoLeido1747 getSalarioIntegral() {
        return salarioIntegral;
    }


    public void setSalarioIntegral( CampoLeido1747 salarioIntegral ) {
        this.salarioIntegral = salarioIntegral;
    }


    /**
     * Pension accessors are independent: setting the code does not fill in or clear days, base or
     * rate.
     */
    public CampoLeido1747 getCodAdminPensiones() {
        return codAdminPensiones;
    }


    public void setCodAdminPensiones( CampoLeido1747 codAdminPensiones ) {
        this.codAdminPensiones = codAdminPensiones;
    }


    public CampoLeido1747 getNumeroDiasCotPension() {
        return numeroDiasCotPension;
    }


    public void setNumeroDiasCotPension( CampoLeido1747 numeroDiasCotPension ) {
        this.numeroDiasCotPension = numeroDiasCotPension;
    }


    public CampoLeido1747 getIbcPension() {
        return ibcPension;
    }


    public void setIbcPension( CampoLeido1747 ibcPension ) {
        this.ibcPension = ibcPension;
    }


    public CampoLeido1747 getTarifaAportesPension() {
        return tarifaAportesPension;
    }


    public void setTarifaAportesPension( CampoLeido1747 tarifaAportesPension ) {
        this.tarifaAportesPension = tarifaAportesPension;
    }


    public CampoLeido1747 getNumeroDiasCotSalud() {
        return numeroDiasCotSalud;
    }


    public void setNumeroDiasCotSalud( CampoLeido1747 numeroDiasCotSalud ) {
        this.numeroDiasCotSalud = numeroDiasCotSalud;
    }


    public CampoLeido1747 getCotEps() {
        return cotEps;
    }


    public void setCotEps( CampoLeido1747 cotEps ) {
        this.cotEps = cotEps;
    }


    public CampoLeido1747 getTarifaAportesSalud() {
        return tarifaAportesSalud;
    }


    public void setTarifaAportesSalud( CampoLeido1747 tarifaAportesSalud ) {
        this.tarifaAportesSalud = tarifaAportesSalud;
    }


    public CampoLeido1747 getIbcSalud() {
        return ibcSalud;
    }


    public void setIbcSalud( CampoLeido1747 ibcSalud ) {
        this.ibcSalud = ibcSalud;
    }


    public CampoLeido1747 getCodArp() {
        return codArp;
    }


    public void setCodArp( CampoLeido1747 codArp ) {
        this.codArp = codArp;
    }


    public CampoLeido1747 getNumeroDiasCotArp() {
        return numeroDiasCotArp;
    }


    public void setNumeroDiasCotArp( CampoLeido1747 numeroDiasCotArp ) {
        this.numeroDiasCotArp = numeroDiasCotArp;
    }


    public CampoLeido1747 getTarifaAportesArp() {
        return tarifaAportesArp;
    }


    public void setTarifaAportesArp( CampoLeido1747 tarifaAportesArp ) {
        this.tarifaAportesArp = tarifaAportesArp;
    }


    public CampoLeido1747 getCodCentroTrabajo() {
        return codCentroTrabajo;
    }


    public void setCodCentroTrabajo( CampoLeido1747 codCentroTrabajo ) {
        this.codCentroTrabajo = codCentroTrabajo;
    }


    public CampoLeido1747 getCotizacionObligatoria() {
        return cotizacionObligatoria;
    }


    public void setCotizacionObligatoria( CampoLeido1747 cotizacionObligatoria ) {
        this.cotizacionObligatoria = cotizacionObligatoria;
    }


    /**
     * The CCF accessors return the five block fields separately, so a caller that needs a
     * consistent block must read all of them.
     */
    public CampoLeido1747 getCodigoCcf() {
        return codigoCcf;
    }


    public void setCodigoCcf( CampoLeido1747 codigoCcf ) {
        this.codigoCcf = codigoCcf;
    }


    public CampoLeido1747 getNumeroDiasCotizadosCcf() {
        return numeroDiasCotizadosCcf;
    }


    public void setNumeroDiasCotizadosCcf( CampoLeido1747 numeroDiasCotizadosCcf ) {
        this.numeroDiasCotizadosCcf = numeroDiasCotizadosCcf;
    }


    public CampoLeido1747 getIbcCcf() {
        return ibcCcf;
    }


    public void setIbcCcf( CampoLeido1747 ibcCcf ) {
        this.ibcCcf = ibcCcf;
    }


    public CampoLeido1747 getTarifaAportesCcf() {
        return tarifaAportesCcf;
    }


    public void setTarifaAportesCcf( CampoLeido1747 tarifaAportesCcf ) {
        this.tarifaAportesCcf = tarifaAportesCcf;
    }


    public CampoLeido1747 getValorAporteCcf() {
        return valorAporteCcf;
    }


    public void setValorAporteCcf( CampoLeido1747 valorAporteCcf ) {
        this.valorAporteCcf = valorAporteCcf;
    }


    public CampoLeido1747 getTarifaAportesSena() {
        return tarifaAportesSena;
    }


    public void setTarifaAportesSena( CampoLeido1747 tarifaAportesSena ) {
        this.tarifaAportesSena = tarifaAportesSena;
    }


    public CampoLeido1747 getValorAporteSena() {
        return valorAporteSena;
    }


    public void setValorAporteSena( CampoLeido1747 valorAporteSena ) {
        this.valorAporteSena = valorAporteSena;
    }


    public CampoLeido1747 getTarifaAportesIcbf() {
        return tarifaAportesIcbf;
    }


    public void setTarifaAportesIcbf( CampoLeido1747 tarifaAportesIcbf ) {
        this.tarifaAportesIcbf = tarifaAportesIcbf;
    }


    public CampoLeido1747 getValorAporteIcbf() {
        return valorAporteIcbf;
    }


    public void setValorAporteIcbf( CampoLeido1747 valorAporteIcbf ) {
        this.valorAporteIcbf = valorAporteIcbf;
    }


    public CampoLeido1747 getTarifaAportesEsap() {
        return tarifaAportesEsap;
    }


    public void setTarifaAportesEsap( CampoLeido1747 tarifaAportesEsap ) {
        this.tarifaAportesEsap = tarifaAportesEsap;
    }


    public CampoLeido1747 getValorAporteEsap() {
        return valorAporteEsap;
    }


    public void setValorAporteEsap( CampoLeido1747 valorAporteEsap ) {
        this.valorAporteEsap = valorAporteEsap;
    }


    public CampoLeido1747 getTarifaAportesMen() {
        return tarifaAportesMen;
    }


    public void setTarifaAportesMen( CampoLeido1747 tarifaAportesMen ) {
        this.tarifaAportesMen = tarifaAportesMen;
    }


    /**
     * This is the last pair; like every other accessor here it returns or stores the reference
     * unchanged.
     */
    public CampoLeido1747 getValorAporteMen() {
        return valorAporteMen;
    }


    public void setValorAporteMen( CampoLeido1747 valorAporteMen ) {
        this.valorAporteMen = valorAporteMen;
    }
   
    
    
}
