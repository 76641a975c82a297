package com.welvenex.seg.biz.transfer;

import com.welvenex.common.biz.transfer.UsuarioAplicacionDTO;
import com.welvenex.seg.biz.model.RecursoVO;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Permite transferir datos entre arquitecturas para la clase
 * <code>RecursoDTO</code>.
 */
public class RecursoDTO extends UsuarioAplicacionDTO implements Comparable {

    /**
     * Fixed at 1, so Java serialization treats every field layout of this class as the same
     * version.
     */
    private static final long serialVersionUID = 1L;

    private RecursoVO recursoVO = null;

    /**
     * Back link to the parent node, set by adicionarRecursoHijo so a node can walk up the tree. A
     * root keeps null.
     */
    private RecursoDTO recursoDTOPadre = null;

    /**
     * Becomes true only through adicionarRecursoHijo or the setter. Replacing or clearing the
     * children collection leaves it as it was.
     */
    private boolean tieneHijos = false;

    /**
     * Shared by getRecursoVOCollection, which creates it on first use, and
     * getRecursoDTOCollection, which returns it as is and may return null.
     */
    private Collection<RecursoDTO> recursoDTOCollection = null;

    /**
     * Nothing in this class computes the depth; callers set it explicitly.
     */
    private int nivel = 0;

    private Long idSegRol;

    /**
     * Instancia un nuevo <code>RecursoDTO</code>.
     */
    public RecursoDTO() {

    }

    /**
     * Adiciona un <code>RecursoDTO</code> hijo. (Nodo que depende del nodo
     * actual).
     * 
     * @param recursoDTOHijo
     *            RecursoDTO que se adiciona al nodo actual.
     */
    public void adicionarRecursoHijo(RecursoDTO recursoDTOHijo) {
        // A null child is ignored, so neither the children nor tieneHijos change.
        if (recursoDTOHijo != null) {
            // The parent link is set before insertion. Adding the same child twice puts it in the
            // list twice and keeps the last parent.
            recursoDTOHijo.setRecursoDTOPadre(this);
            this.getRecursoVOCollection().add(recursoDTOHijo);
            this.tieneHijos = true;
        }
    }

    /**
     * Obtiene los recursos hijos que depende del recurso actual.
     * 
     * @return la colecci&oacute;n de hijos del recurso.
     */
    public Collection<RecursoDTO> getRecursoVOCollection() {
        // Children can be added even if the collection was never set or was set to null.
        if (recursoDTOCollection == null) {
            recursoDTOCollection = new ArrayList<RecursoDTO>();
        }
        return recursoDTOCollection;
    }

    /**
     * Obtiene el <code>RecursoVO</code>.
     * 
     * @return el <code>RecursoVO</code>.
     */
    public RecursoVO getRecursoVO() {
        return recursoVO;
    }

    /**
     * Establece el valor del atributo recursoVO.
     * 
     * @param recursoVO
     *            valor para asignar al atributo recursoVO.
     */
    public void setRecursoVO(RecursoVO recursoVO) {
        this.recursoVO = recursoVO;
    }

    /**
     * Obtiene el atributo que determina si el recurso tiene hijos.
     * 
     * @return la bandera que indica si el recurso tiene hijos o no.
     */

    public boolean isTieneHijos() {
        return tieneHijos;
    }

    /**
     * Establece si el recurso tiene hijos.
     * 
     * @param tieneHijos
     *            la bandera que indica si el recurso tiene hijos.
     */
    public void setTieneHijos(boolean tieneHijos) {
        this.tieneHijos = tieneHijos;
    }

    /**
     * Obtiene la propiedad recursoDTOCollection.
     * 
     * @return la colecci&oacute;n de recursos del tipo RecursoDTO depende del
     *         recurso.
     */
    public Collection<RecursoDTO> getRecursoDTOCollection() {
        return recursoDTOCollection;
    }

    /**
     * Establece el valor del atributo recursoDTOCollection.
     * 
     * @param recursoDTOCollection
     *            colecci&oacute;n de recursos para asignar al atributo
     *            recursoDTOCollection.
     */
    public void setRecursoDTOCollection(Collection<RecursoDTO> recursoDTOCollection) {
        this.recursoDTOCollection = recursoDTOCollection;
    }

    /**
     * Obtiene el atributo que determina el nivel del recuso. El nivel
     * determina el &aacute;rbol de dependencias del recurso (padre hijo y a su
     * vez cada hijo puede tener hijos).
     * 
     * @return el nivel del recurso.
     */
    public int getNivel() {
        return nivel;
    }

    /**
     * Establece el valor del atributo nivel del recuso.
     * 
     * @param nivel
     *            valor para asignar al atributo nivel del recurso.
     */
    public void setNivel(int nivel) {
        this.nivel = nivel;
    }

    /**
     * Obtiene el recurso del cual depende el actual.
     * 
     * @return el recurso padre (recursoDTOPadre).
     */
    public RecursoDTO getRecursoDTOPadre() {
        return recursoDTOPadre;
    }

    /**
     * Establece el valor del atributo recursoDTOPadre.
     * 
     * @param recursoDTOPadre
     *            valor para asignar al atributo recursoDTOPadre.
     */
    public void setRecursoDTOPadre(RecursoDTO recursoDTOPadre) {
        this.recursoDTOPadre = recursoDTOPadre;
    }

    /**
     * Obtiene el identificador del rol.
     * 
     * @return el identificador del rol
     */
    public Long getIdSegRol() {
        return idSegRol;
    }

    /**
     * Establece el identificador del rol.
     * 
     * @param idSegRol
     *            objeto para establecer el identificador del rol.
     */
    public void setIdSegRol(Long idSegRol) {
        this.idSegRol = idSegRol;
    }

    /**
     * Efect&uacute;a la comparaci&oacute;n entre 2 recursos, por las
     * observaciones cuando ambos las tienen y si no por la descripci&oacute;n.
     * 
     * @param obj
     *            Resursos a comparar.
     * @return el resultado de la comparaci&oacute;n.
     */
    @Override
    public int compareTo(Object obj) {
        int valorCompare;
        // Observacion decides the order only when both sides have one; otherwise both are ordered
        // by descripcion. For example, observacion "A" against null falls back to descripcion. obj
        // must be a RecursoDTO and both recursoVO values must be non-null, or the cast or
        // dereference throws.
        if ((this.recursoVO.getObservacion() != null) && (((RecursoDTO) obj).getRecursoVO().getObservacion() != null)) {
            valorCompare = recursoVO.getObservacion().compareTo(
                    ((RecursoDTO) obj).getRecursoVO().getObservacion());
        } else {
            // This side's descripcion must be non-null here, and String.compareTo throws on a null
            // argument.
            valorCompare = recursoVO.getDescripcion().compareTo(
                    ((RecursoDTO) obj).getRecursoVO().getDescripcion());
        }
        return valorCompare;
    }

    private Long idSegPermiso;
    private Long idSegRolPcss;

    public Long getIdSegPermiso() {
        return idSegPermiso;
    }

    public void setIdSegPermiso(Long idSegPermiso) {
        this.idSegPermiso = idSegPermiso;
    }

    public Long getIdSegRolPcss() {
        return idSegRolPcss;
    }

    public void setIdSegRolPcss(Long idSegRolPcss) {
        this.idSegRolPcss = idSegRolPcss;
    }
}
