/*
 * Carries one correction entry as a mutable bean. It holds where an error sits (error and line
 * numbers, record type, start and end positions), the found and suggested values with their
 * descriptions, the identity and name parts of a person, registroTp2 text with its corrected form,
 * and temporary ids. Only getImagenEstado computes anything: it turns estadoRegistroType into an
 * icon path, so that field has to be set before the method runs. Every other method is a plain
 * getter or setter with no checks, and two fields start with defaults while the rest start null.
 */
package com.welvenex.arc.biz.transfer;

import com.welvenex.arc.biz.r1747.type.FiltroEstadoFase2CorrectorType;
import com.welvenex.arc.biz.r1747.type.OrdenamientoConsultaNoCorrType;
import com.raltetix.common.jee.model.CommonDTO;

/**
 * If instances go through Java serialization, the fixed serialVersionUID of 1L lets streams
 * written with a different set of fields still be read back, and fields missing from the stream
 * take their Java defaults.
 */
public class CorreccionCampoR1747DTO extends CommonDTO {

    private static final long serialVersionUID       = 1L;
    
    /**
     * These three field-level strings are stored independently, and nothing here relates
     * campoModificado to campoSinModificar, so keeping them consistent is left to the caller.
     */
    private String campoModificado;
    private String mensajeAjusteCampo;
    private String campoSinModificar;
    
   /**
    * Boxed Long and Integer fields start as null, not zero, so a caller that unboxes them (for
    * example to compare posicionInicial with posicionFinal) must check for null first; no check
    * here keeps posicionInicial at or below posicionFinal.
    */
   private  Long numeroError;
   private Long numeroLinea;
   private Integer tipoRegistro;
   private String tipoIdentificacion;
   private String numeroIdentificacion;
   private Integer posicionInicial;
   private Integer posicionFinal;
   private String valorEncontrado;
   private String valorSugerido;
   private String descripcionAjuste;
   private String descripcionError;
   private String tipoCotizante;
   /**
    * Kept apart from registroTp2Corregido so the text as read and its corrected form can be held
    * at once; no method copies one into the other.
    */
   private String registroTp2;
   /**
    * As a primitive it can never be null, and it reads false until setRegistroEditado(true) is
    * called.
    */
   private boolean registroEditado = false;
    
   /**
    * These three ids stay null until their setters run, and the class does not tie them to each
    * other.
    */
   private Long idTmpCorrector;
   private Long idTmpCorrRegistroTp2;
   private Long idTmpRegistroErrorSln;
   private String registroTp2Corregido;
   /**
    * The default gives a new instance an ordering even if setTipoOrdenamiento is never called;
    * passing null to that setter removes it.
    */
   private OrdenamientoConsultaNoCorrType tipoOrdenamiento = OrdenamientoConsultaNoCorrType.ID_REGISTRO_ASCENDENTE;
   
   /**
    * There is no default here, so this stays null until setEstadoRegistroType runs, and
    * getImagenEstado reads it.
    */
   private FiltroEstadoFase2CorrectorType estadoRegistroType;
   
   private String primerNombre;
   private String segundoNombre;
   private String primerApellido;
   private String segundoApellido;
   private String codigoEpsArchivo;
   
   /**
    * Stored as a raw String, unlike the typed state field, and no format is checked.
    */
   private String novedadSLNCOM;
   
    public String getNovedadSLNCOM() {
    	return this.novedadSLNCOM;
    }
    
    public void setNovedadSLNCOM(String novedadSLNCOM) {
    	this.novedadSLNCOM = novedadSLNCOM;
    }
    
    public String getRegistroTp2Corregido() {
        return registroTp2Corregido;
    }


    public void setRegistroTp2Corregido( String registroTp2Corregido ) {
        this.registroTp2Corregido = registroTp2Corregido;
    }
    
  

    public String getRegistroTp2() {
        return registroTp2;
    }


    public void setRegistroTp2( String registroTp2 ) {
        this.registroTp2 = registroTp2;
    }


    public FiltroEstadoFase2CorrectorType getEstadoRegistroType() {
        return estadoRegistroType;
    }


    public void setEstadoRegistroType( FiltroEstadoFase2CorrectorType estadoRegistroType ) {
        this.estadoRegistroType = estadoRegistroType;
    }


    public Long getIdTmpCorrRegistroTp2() {
        return idTmpCorrRegistroTp2;
    }


    public void setIdTmpCorrRegistroTp2( Long idTmpCorrRegistroTp2 ) {
        this.idTmpCorrRegistroTp2 = idTmpCorrRegistroTp2;
    }


    public Long getIdTmpCorrector() {
        return idTmpCorrector;
    }


    public void setIdTmpCorrector( Long idTmpCorrector ) {
        this.idTmpCorrector = idTmpCorrector;
    }


    public boolean isRegistroEditado() {
        return registroEditado;
    }


    public void setRegistroEditado( boolean registroEditado ) {
        this.registroEditado = registroEditado;
    }


    public String getTipoCotizante() {
        return tipoCotizante;
    }


    public void setTipoCotizante( String tipoCotizante ) {
        this.tipoCotizante = tipoCotizante;
    }


    public String getDescripcionError() {
        return descripcionError;
    }


    public void setDescripcionError( String descripcionError ) {
        this.descripcionError = descripcionError;
    }


    public String getTipoIdentificacion() {
        return tipoIdentificacion;
    }


    public void setTipoIdentificacion( String tipoIdentificacion ) {
        this.tipoIdentificacion = tipoIdentificacion;
    }


    public String getNumeroIdentificacion() {
        return numeroIdentificacion;
    }


    public void setNumeroIdentificacion( String numeroIdentificacion ) {
        this.numeroIdentificacion = numeroIdentificacion;
    }


    public Integer getPosicionInicial() {
        return posicionInicial;
    }


    public void setPosicionInicial( Integer posicionInicial ) {
        this.posicionInicial = posicionInicial;
    }


    public Integer getPosicionFinal() {
        return posicionFinal;
    }


    public void setPosicionFinal( Integer posicionFinal ) {
        this.posicionFinal = posicionFinal;
    }


    public String getValorEncontrado() {
        return valorEncontrado;
    }


    public void setValorEncontrado( String valorEncontrado ) {
        this.valorEncontrado = valorEncontrado;
    }


    public String getValorSugerido() {
        return valorSugerido;
    }


    public void setValorSugerido( String valorSugerido ) {
        this.valorSugerido = valorSugerido;
    }


    public String getDescripcionAjuste() {
        return descripcionAjuste;
    }


    public void setDescripcionAjuste( String descripcionAjuste ) {
        this.descripcionAjuste = descripcionAjuste;
    }


    public Integer getTipoRegistro() {
        return tipoRegistro;
    }


    public Long getNumeroError() {
        return numeroError;
    }


    public void setNumeroError( Long numeroError ) {
        this.numeroError = numeroError;
    }


    public Long getNumeroLinea() {
        return numeroLinea;
    }


    public void setNumeroLinea( Long numeroLinea ) {
        this.numeroLinea = numeroLinea;
    }


    public void setTipoRegistro( Integer tipoRegistro ) {
        this.tipoRegistro = tipoRegistro;
    }


    public String getCampoSinModificar() {
        return campoSinModificar;
    }


    public void setCampoSinModificar( String campoSinModificar ) {
        this.campoSinModificar = campoSinModificar;
    }


    public String getCampoModificado() {
        return campoModificado;
    }


    public void setCampoModificado( String campoModificado ) {
        this.campoModificado = campoModificado;
    }


    public String getMensajeAjusteCampo() {
        return mensajeAjusteCampo;
    }


    public void setMensajeAjusteCampo( String mensajeAjusteCampo ) {
        this.mensajeAjusteCampo = mensajeAjusteCampo;
    }

   
    /**
     * Chooses the icon by comparing getIdFiltro of SIN_ERRRORES with getIdFiltro of
     * estadoRegistroType through compareTo, not by comparing the objects. Any state whose id
     * compares equal yields the ok image, and every other state yields the critical image. A null
     * estadoRegistroType, or a null id, throws NullPointerException, so callers must set the state
     * first.
     */
    public String getImagenEstado(){
       
        if(FiltroEstadoFase2CorrectorType.SIN_ERRRORES.getIdFiltro().compareTo(estadoRegistroType.getIdFiltro()) == 0){
            return  "/images/okind_active.gif";
            
        }else{
            return  "/images/criticalind_active.gif";
        }
        
    }


    public void setTipoOrdenamiento( OrdenamientoConsultaNoCorrType tipoOrdenamiento ) {
        this.tipoOrdenamiento = tipoOrdenamiento;
    }


    public OrdenamientoConsultaNoCorrType getTipoOrdenamiento() {
        return tipoOrdenamiento;
    }


    public Long getIdTmpRegistroErrorSln() {
        return idTmpRegistroErrorSln;
    }


    public void setIdTmpRegistroErrorSln( Long idTmpRegistroErrorSln ) {
        this.idTmpRegistroErrorSln = idTmpRegistroErrorSln;
    }


	/**
	 * Name parts are kept as separate plain strings; nothing here joins or trims them, so any full
	 * name has to be built by the caller.
	 */
	public String getPrimerNombre() {
		return primerNombre;
	}


	public void setPrimerNombre(String primerNombre) {
		this.primerNombre = primerNombre;
	}


	public String getSegundoNombre() {
		return segundoNombre;
	}


	public void setSegundoNombre(String segundoNombre) {
		this.segundoNombre = segundoNombre;
	}


	public String getPrimerApellido() {
		return primerApellido;
	}


	public void setPrimerApellido(String primerApellido) {
		this.primerApellido = primerApellido;
	}


	public String getSegundoApellido() {
		return segundoApellido;
	}


	public void setSegundoApellido(String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}


	public String getCodigoEpsArchivo() {
		return codigoEpsArchivo;
	}


	public void setCodigoEpsArchivo(String codigoEpsArchivo) {
		this.codigoEpsArchivo = codigoEpsArchivo;
	}
    

   
   
}
