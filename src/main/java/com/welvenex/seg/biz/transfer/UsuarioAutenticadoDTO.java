package com.welvenex.seg.biz.transfer;

/**
 * Permite transferir datos entre arquitecturas para los datos del usuario
 * autenticado de un aportante.
 */
public class UsuarioAutenticadoDTO extends UsuarioAutenticadoDTOAbstract {

    /**
     * Kept fixed so compatible changes leave the serialized form readable on both ends of the
     * transfer.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Relacion del usuario con el aportante (SOI_APORTANTE_USUARIO).
     */
    private Long idSoiAportanteUsuario;

    /**
     * Datos del aportante con el que ingreso el usuario.
     */
    private InformacionAportantePlanillaDTO infoAportanteDTO;

    /**
     * Set independently of infoAportanteDTO, and nothing here fills it from the aportante data.
     */
    private String correoAportanteUsuario;

    /**
     * Indica si el aportante es la UGPP.
     */
    private boolean apteUgpp;

    /**
     * Recurso de seguridad de la liquidacion de planillas U.
     */
    private Long idRecursoLiquidacionPlanillaU;

    /**
     * Indica si el usuario puede actualizar los datos de un aportante migrado.
     */
    private boolean permitirActualizarDatosApteMigrado;

    public Long getIdSoiAportanteUsuario() {
        return idSoiAportanteUsuario;
    }

    public void setIdSoiAportanteUsuario(Long idSoiAportanteUsuario) {
        this.idSoiAportanteUsuario = idSoiAportanteUsuario;
    }

    /**
     * Returns the held reference, not a copy, so changes to it are seen by every holder of this
     * DTO.
     */
    public InformacionAportantePlanillaDTO getInfoAportanteDTO() {
        return infoAportanteDTO;
    }

    public void setInfoAportanteDTO(InformacionAportantePlanillaDTO infoAportanteDTO) {
        this.infoAportanteDTO = infoAportanteDTO;
    }

    public String getCorreoAportanteUsuario() {
        return correoAportanteUsuario;
    }

    public void setCorreoAportanteUsuario(String correoAportanteUsuario) {
        this.correoAportanteUsuario = correoAportanteUsuario;
    }

    /**
     * This is a primitive flag: it is false until setApteUgpp(true) is called and never holds
     * null.
     */
    public boolean isApteUgpp() {
        return apteUgpp;
    }

    public void setApteUgpp(boolean apteUgpp) {
        this.apteUgpp = apteUgpp;
    }

    public Long getIdRecursoLiquidacionPlanillaU() {
        return idRecursoLiquidacionPlanillaU;
    }

    public void setIdRecursoLiquidacionPlanillaU(Long idRecursoLiquidacionPlanillaU) {
        this.idRecursoLiquidacionPlanillaU = idRecursoLiquidacionPlanillaU;
    }

    /**
     * Defaults to false, so a DTO built without calling the setter denies updating migrated
     * aportante data.
     */
    public boolean isPermitirActualizarDatosApteMigrado() {
        return permitirActualizarDatosApteMigrado;
    }

    public void setPermitirActualizarDatosApteMigrado(boolean permitirActualizarDatosApteMigrado) {
        this.permitirActualizarDatosApteMigrado = permitirActualizarDatosApteMigrado;
    }
}
