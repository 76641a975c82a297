/*
 * Declares queries about aportantes: existence checks by document type and number, branch and
 * municipality lookups, registration records, planilla information, normatividad by key and tipo
 * de acción listings, plus a results file generator and an insert of an ActualizarApteVO. Every
 * method declares ApplicationException. Several names are overloaded, and the overloads differ in
 * return shape: a paged variant with startRow and maxRows returns a PagedTableDTO, while the
 * others return a single DTO or a Collection.
 */
package com.welvenex.apt.biz;

import com.welvenex.apt.biz.model.ApteRegistradoVO;
import com.welvenex.apt.biz.model.NormatividadVO;
import com.welvenex.apt.biz.model.TipoAccionVO;
import com.welvenex.apt.biz.transfer.ActualizacionApteDTO;
import com.welvenex.apt.biz.transfer.AportanteFilialDTO;
import com.welvenex.apt.biz.transfer.AportanteMigradoDTO;
import com.welvenex.apt.biz.transfer.AportanteRegistradoDTO;
import com.welvenex.apt.biz.transfer.InformacionAportantePlanillaRegInformativoDTO;
import com.welvenex.apt.biz.transfer.SucursalAportanteFilterDTO;
import com.welvenex.apt.biz.transfer.UsuarioAdministradorAportanteDTO;
import com.welvenex.cfg.biz.model.ActualizarApteVO;
import com.welvenex.cfg.biz.transfer.FilialMunicipioDTO;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Calendar;
import java.util.Collection;

public interface AportanteConsultaSvc {
    /**
     * Takes the document type as an Integer id and the number as a String, the same pair used by
     * validarExistenciaUsuarioAdministrador and consultarSiEmpresaTieneDerechoExcepLey1233.
     */
    public Long validarExistenciaAportante(Integer tipoId, String numeroId)	throws ApplicationException;
    public UsuarioAdministradorAportanteDTO validarExistenciaUsuarioAdministrador(Integer tipoId, String numeroId) throws ApplicationException;
    public Collection<TipoAccionVO> consultarTipoAccion() throws ApplicationException;
    /**
     * Three overloads share this name: the paged filter form returns a PagedTableDTO, the unpaged
     * filter form returns one AportanteFilialDTO, and the form keyed by aportanteId and
     * codigoSucursal returns a Collection.
     */
    public PagedTableDTO<AportanteFilialDTO> consultarSucursalesPorAportante(SucursalAportanteFilterDTO filterDTO,Integer startRow, Integer maxRows) throws ApplicationException;
    public AportanteFilialDTO consultarSucursalesPorAportante(SucursalAportanteFilterDTO aportanteFilDTO) throws ApplicationException;
    public AportanteFilialDTO consultarSucursalesPorAportanteyCodigoSucursal(SucursalAportanteFilterDTO aportanteFilDTO) throws ApplicationException;
    public Collection<AportanteFilialDTO> consultarSucursalesPorAportante(Long aportanteId, Long codigoSucursal) throws ApplicationException;
    public Collection<ApteRegistradoVO> consultarAportanteRegistradoCasosEspeciales(ApteRegistradoVO apteRegistradoVO) throws  ApplicationException;
    public InformacionAportantePlanillaRegInformativoDTO consultarRegistroInformativoAportante(Long aportanteId) throws ApplicationException;
    public InformacionAportantePlanillaDTO consultarInfoAportantePlanilla(Long aportanteId) throws ApplicationException;
    public PagedTableDTO<FilialMunicipioDTO> consultarFilialesMunicipio( FilialMunicipioDTO filialMunicipioDTO, Integer startRow, Integer maxRows) throws ApplicationException;
    /**
     * Unpaged overload of consultarFilialesMunicipio that still returns a PagedTableDTO.
     */
    public PagedTableDTO<FilialMunicipioDTO> consultarFilialesMunicipio( FilialMunicipioDTO filialMunicipioDTO) throws ApplicationException;
    public Collection<AportanteRegistradoDTO> consultarAportanteRegsitrado(AportanteRegistradoDTO aportanteRegistroDTO) throws ApplicationException;
    public FilialMunicipioDTO consultarFilialMunicipio(FilialMunicipioDTO filialMunicipioDTO) throws ApplicationException;
    public boolean consultarSiEmpresaTieneDerechoExcepLey1233(Integer tipoDocumentoId,String numeroDocumento)throws ApplicationException;
    public NormatividadVO consultarNormatividadPorPk(Integer normatividadId) throws ApplicationException;
    public AportanteMigradoDTO consultarInformacionAportanteMigrado(Integer tipoDocumentoId,String numeroDocumento)throws ApplicationException;
    public Integer consultarCantidadPlanillasXFilial(Integer filialId)throws ApplicationException;
    public Integer contarListarFilialMunicipioVigentes(FilialMunicipioDTO filialMunicipioDTO)throws ApplicationException;
    public boolean contarAptesAutorizadosApte4() throws ApplicationException;
    public PagedTableDTO<TipoAccionVO> consultarTipoAccion(TipoAccionVO tipoAccionVO, Integer startRow, Integer maxRows) throws ApplicationException;
    /**
     * Takes a Calendar range from fechaInicial to fechaFinal plus paging, while
     * generarArchivoResultados takes the same range without paging and returns a String.
     */
    public PagedTableDTO<ActualizacionApteDTO> consultarActualizacionesApt(Calendar fechaInicial, Calendar fechaFinal, Integer startRow, Integer maxRows) throws ApplicationException;
	public String generarArchivoResultados( Calendar fechaInicial, Calendar fechaFinal ) throws ApplicationException;
	/**
	 * Returns a Long for the inserted ActualizarApteVO, one of the few writes in this otherwise
	 * query-focused interface.
	 */
	public Long insertarActualizacionApte( ActualizarApteVO actualizarApteVO ) throws ApplicationException;

}
