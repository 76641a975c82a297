package com.welvenex.apt.biz.mngr;

import com.welvenex.apt.biz.AdminAportantesSvc;
import com.welvenex.apt.biz.dao.OracleAportanteDAO;
import com.welvenex.apt.biz.dao.OracleApteRegistradoDAO;
import com.welvenex.apt.biz.dao.OracleApteRegistradoDAOExt;
import com.welvenex.apt.biz.dao.OracleDetalleApteRegDAO;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.model.ApteNormatividadVO;
import com.welvenex.apt.biz.model.ApteRegistradoVO;
import com.welvenex.apt.biz.model.DetalleApteRegVO;
import com.welvenex.apt.biz.roe.OracleAportanteROE;
import com.welvenex.apt.biz.roe.OracleAportanteRegistradoROE;
import com.welvenex.apt.biz.roe.OracleUsuarioAportanteROE;
import com.welvenex.apt.biz.transfer.AportanteDTO;
import com.welvenex.apt.biz.transfer.AportanteFilialDTO;
import com.welvenex.apt.biz.transfer.AportanteRegistradoDTO;
import com.welvenex.apt.biz.transfer.ResultadoValidacionNitApteClaseDDTO;
import com.welvenex.apt.biz.transfer.UsuarioAportanteDTO;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.apt.biz.type.TipoTpDtlleApteRegType;
import com.welvenex.cfg.biz.dao.OracleCargueArchivoDAO;
import com.welvenex.cfg.biz.model.CargueArchivoVO;
import com.welvenex.cfg.biz.model.DepartamentoVO;
import com.welvenex.cfg.biz.type.EstadoProcesoCargueArchivoType;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.seg.biz.dao.OracleUsuarioDAO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.type.EstadoUsuarioType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

public class AdminAportantesMngr extends CommonMngr implements AdminAportantesSvc{

        @Override
        public boolean cargueManualApteClaseD(Integer idSoiTpIdentificacion, 
                                              String numeroIdentificacion, 
                                              Calendar fechaInicioActividades,
                                              Integer idSoiDepartamento,
                                              String idUsuarioOrigen,
                                              String ipUsuarioOrigen)
        throws ApplicationException {
            boolean                             existeRegistro            = false;
            ApteRegistradoVO                    apteRegistradoVO          = null;
            ApteRegistradoVO                    apteRegistradoVOResp      = new ApteRegistradoVO();
            AportanteRegistradoDTO              aportanteRegistradoDTO    = new AportanteRegistradoDTO();
            OracleAportanteRegistradoROE        oracleAportanteRegistradoROE  = null;
            OracleApteRegistradoDAO             oracleApteRegistradoDAO       = null;            
            OracleAportanteROE                  roe                       = null;
            AportanteVO                         aportanteVO               = null;
            OracleAportanteDAO                  oracleAportanteDAO        = null;
            DetalleApteRegVO                    detalleApteRegVO          = null;
            OracleDetalleApteRegDAO             oracleDetalleApteRegDAO   = null;
            Collection<ApplicationException> listaApplicationException =
                new ArrayList<ApplicationException>();
            
                
                oracleAportanteRegistradoROE = new OracleAportanteRegistradoROE(super.getConnection());
                aportanteRegistradoDTO.setIdSoiTpIdentificacion(idSoiTpIdentificacion);
                aportanteRegistradoDTO.setNumeroIdentificacion(numeroIdentificacion);
                aportanteRegistradoDTO.setVigente(1);
                // Only vigente registrations for this identification are checked. An existing
                // vigente class D registration rejects the manual load with 6030 before anything
                // is written.
                Collection<AportanteRegistradoDTO> coll = oracleAportanteRegistradoROE.findconsultarAportanteRegistradoROE(aportanteRegistradoDTO);
                
                if(coll != null && !coll.isEmpty()){
                    for (AportanteRegistradoDTO dto : coll) {
                        // Calls equals on the stored value. A row with a null class aborts the
                        // scan with a NullPointerException instead of being skipped.
                        if(dto.getIdSoiClaseAportante().equals(TipoClaseAportanteType.CLASED.getIdSoiClaseAportante())){
                            throw new ApplicationException(6030);
                        }
                    }
                }
                
                roe = new OracleAportanteROE(getConnection());
                Collection<ResultadoValidacionNitApteClaseDDTO> resultadoConsulta =
                    roe.findConsultarAportanteClaseDPorDocumento(numeroIdentificacion,
                                                                 idSoiTpIdentificacion);
                // The result is dereferenced without a null check, so the ROE must return an empty
                // collection when there is no match. Zero matches still creates the registration
                // below, with existeRegistro left false.
                if (!resultadoConsulta.isEmpty()) {
                    for (ResultadoValidacionNitApteClaseDDTO aportante : resultadoConsulta) {
                        // Set on the first match. The method returns true only when at least one
                        // aportante already existed for the document.
                        existeRegistro = true;
                        // Each rule below skips its check when the field is null. Every violated
                        // rule adds its own error, so one throw can report 6023, 6024, 6025 and
                        // 6029 together.
                        if (aportante.getIdSoiTpAportante() != null) {
                            if (!aportante.getIdSoiTpAportante().equals(TipoAportantesType.EMPLEADOR.getIdTpAportante())) {
                                listaApplicationException.add(new ApplicationException(6023));                        
                            }
                        }
                        if (aportante.getIdSoiTipoEmpresa() != null) {
                            if (!aportante.getIdSoiTipoEmpresa().equals(TipoEmpresaType.MIXTA.getId()) &&
                                !aportante.getIdSoiTipoEmpresa().equals(TipoEmpresaType.PRIVADA.getId())) {
                                listaApplicationException.add(new ApplicationException(6024));                        
                            }
                        }
                        if (aportante.getIdSoiClaseAportante() != null) {
                            if (aportante.getIdSoiClaseAportante().equals(TipoClaseAportanteType.INDEPENDIENTE.getIdSoiClaseAportante()) ||
                                aportante.getIdSoiClaseAportante().equals(TipoClaseAportanteType.MAS200COTIZANTES.getIdSoiClaseAportante())) {
                                listaApplicationException.add(new ApplicationException(6025));                        
                            }
                        }
                        
                        if (aportante.getIdSoiDepto() != null) {
                            // Unboxes idSoiDepartamento, so a null department argument throws
                            // whenever a match carries a department.
                            if(aportante.getIdSoiDepto().intValue() != idSoiDepartamento.intValue()){
                                listaApplicationException.add(new ApplicationException(6029));
                            }
                        }
                        
                        // The list is never cleared between iterations. Once any aportante fails,
                        // the method throws. Aportantes updated to class D on earlier iterations
                        // keep that update unless the caller's transaction rolls it back.
                        if(listaApplicationException.isEmpty()){
                            aportanteVO = new AportanteVO();
                            aportanteVO.setIdSoiClaseAportante(TipoClaseAportanteType.CLASED.getIdSoiClaseAportante());
                            aportanteVO.setUsuarioModificacion(idUsuarioOrigen);
                            aportanteVO.setIpModificacion(ipUsuarioOrigen);
                            aportanteVO.setFechaModificacion(Calendar.getInstance());
                            aportanteVO.setIdSoiAportante(aportante.getIdSoiAportante());
                            
                            oracleAportanteDAO = new OracleAportanteDAO(getConnection());
                            oracleAportanteDAO.updateClaseAportante(aportanteVO);
                        } else{
                            throw new ApplicationException(listaApplicationException);
                        }
                    }
                   
                }
                // The registration is written only after all matching aportantes passed validation
                // and were switched to class D. It is written once, whatever the number of
                // matches.
                apteRegistradoVO = new ApteRegistradoVO();
                apteRegistradoVO.setIdSoiTpIdentificacion(idSoiTpIdentificacion);
                apteRegistradoVO.setNumeroIdentificacion(numeroIdentificacion);
                apteRegistradoVO.setFechaCreacionEmpresa(fechaInicioActividades);
                apteRegistradoVO.setFechaCreacion(Calendar.getInstance());
                apteRegistradoVO.setIdSoiClaseAportante(TipoClaseAportanteType.CLASED.getIdSoiClaseAportante());
                apteRegistradoVO.setFechaInicioVigencia(Calendar.getInstance());
                apteRegistradoVO.setVigente(1);
                apteRegistradoVO.setIpCreacion(ipUsuarioOrigen);
                apteRegistradoVO.setUsuarioCreacion(idUsuarioOrigen);
                
                oracleApteRegistradoDAO = new OracleApteRegistradoDAO(getConnection());
                // The generated id comes from the returned VO. Both detail rows below depend on
                // it, so the insert must come first.
                apteRegistradoVOResp = oracleApteRegistradoDAO.insertar(apteRegistradoVO);
                
                oracleDetalleApteRegDAO = new OracleDetalleApteRegDAO(getConnection());
                detalleApteRegVO = new DetalleApteRegVO();
                detalleApteRegVO.setIdSoiApteRegistrado(apteRegistradoVOResp.getIdSoiApteRegistrado());
                detalleApteRegVO.setIdSoiTpDetalApteReg(TipoTpDtlleApteRegType.IDSOIDEPTO.getIdSoiTpDtlleApteReg());
                // Stores the department as a numeric detail of type IDSOIDEPTO. A null
                // idSoiDepartamento fails here.
                detalleApteRegVO.setValorNumerico(BigDecimal.valueOf(idSoiDepartamento.intValue()));
                oracleDetalleApteRegDAO.insertar(detalleApteRegVO);
                
                detalleApteRegVO = new DetalleApteRegVO();
                detalleApteRegVO.setIdSoiApteRegistrado(apteRegistradoVOResp.getIdSoiApteRegistrado());
                detalleApteRegVO.setIdSoiTpDetalApteReg(TipoTpDtlleApteRegType.TIPORG.getIdSoiTpDtlleApteReg());
                // Adds a TIPORG detail with a boolean value of 1.
                detalleApteRegVO.setValorBooleano(1);
                oracleDetalleApteRegDAO.insertar(detalleApteRegVO);

            return existeRegistro;     
        }

    @Override
    public void actualizarInformacionApteMigrado(AportanteDTO aportanteDTO, Collection<AportanteFilialDTO> filialesAportante,
                                                Collection<ApteNormatividadVO> normatividadesApt, Collection<UsuarioAportanteDTO> usuariosInactivos,
                                                Integer idSoiAplicacion, String cuenta, String ipUsuarioOrigen)
        throws ApplicationException{
        OracleAportanteDAO oracleAportanteDAO = new OracleAportanteDAO(getConnection());
        AportanteVO aportanteVO = new AportanteVO();

        try{
            // Checked in order: aportante, application, account, IP. Only the first missing one is
            // reported, with 5007, 7026, 7030 or 7031.
            if(aportanteDTO != null){
                if(idSoiAplicacion != null){
                    if(cuenta != null){
                        if(ipUsuarioOrigen != null){
                            // A null getAportanteVO() skips every update silently, but the
                            // inactive users below are still processed.
                            if(aportanteDTO.getAportanteVO() != null){
                                actualizarInformacionBasicaAportante(aportanteDTO, idSoiAplicacion, cuenta, ipUsuarioOrigen);
                                actualizarInformacionGnralAportanteEmpresa(aportanteDTO, filialesAportante, normatividadesApt, idSoiAplicacion, cuenta, ipUsuarioOrigen);
                                actualizarInformacionRepresentanteLegal(aportanteDTO, idSoiAplicacion, cuenta, ipUsuarioOrigen);

                                aportanteVO.setIdSoiClaseAportante(aportanteDTO.getIdClaseAportante());
                                aportanteVO.setApteMigradoActDatos(1);
                                aportanteVO.setIdSoiAportante(aportanteDTO.getAportanteVO().getIdSoiAportante());

                                oracleAportanteDAO.updateMarcarApteMigradoActualizoDatos(aportanteVO);
                            }
                        }else{
                            throw new ApplicationException(7031);
                        }
                    }else{
                        throw new ApplicationException(7030);
                    }
                }else{
                    throw new ApplicationException(7026);
                }
            }else{
                throw new ApplicationException(5007);
            }
        }catch(ApplicationException e){
            throw e;
        }
        OracleUsuarioAportanteROE oracleUsuarioAportanteROE = new OracleUsuarioAportanteROE(getConnection());
        StringBuilder idActualizar = new StringBuilder();
        OracleUsuarioDAO oracleUsuarioDAO = new OracleUsuarioDAO(getConnection());
        UsuarioVO usuarioVO = null;
        if(usuariosInactivos != null){
            for (UsuarioAportanteDTO dto : usuariosInactivos) {
                // Only users that are both selected and INACTIVO are reactivated.
                // getIdEstadoUsuario must not be null on any element, or equals throws.
                if(dto.isSeleccionado() && dto.getIdEstadoUsuario().equals(EstadoUsuarioType.INACTIVO.getIdEstadoUsuario())){
                    // Each user's seg state is updated one at a time. Their user-aportante ids are
                    // joined as "a,b,c" for a single bulk update afterwards.
                    if(idActualizar.length() > 0)idActualizar.append(",");
                    usuarioVO = new UsuarioVO();
                    usuarioVO.setEstado(1);
                    usuarioVO.setIdSegUsuario(dto.getIdUsuario().longValue());
                    
                    idActualizar.append(dto.getIdUsuarioAportante());
                    oracleUsuarioDAO.updateEstado(usuarioVO);
                }
            }
            // With no qualifying users, no bulk update is issued.
            if(idActualizar.length() > 0){
                oracleUsuarioAportanteROE.updateEstadoUsuarioAportante(EstadoUsuarioType.ACTIVO.getIdEstadoUsuario(),
                                                                       idActualizar.toString());
            }
        }
    }

    @Override
    public void consultarApteRegistrado(AportanteDTO aportanteDTO)
            throws ApplicationException {
        OracleAportanteRegistradoROE oracleApteRegistradoROE = new OracleAportanteRegistradoROE(getConnection());
        ArrayList<AportanteDTO> lista = new ArrayList<AportanteDTO>(oracleApteRegistradoROE.findConsultaApteRegistradoROE(aportanteDTO));
        if(lista.size() > 0){
            // Only the first row's vigente flag decides whether the registration is treated as
            // ended. The other rows are read only to find a cause.
            if(lista.get(0).getVigente().intValue() == 0){
                String causaFin = new String();
                // Takes the first non-empty cause. If none is found, causaFin stays "" and 6026 is
                // raised with an empty argument.
                for (AportanteDTO aportanteDTOAux : lista) {
                    if(aportanteDTOAux.getCausaFinVigencia() != null &&
                       !aportanteDTOAux.getCausaFinVigencia().equals("")){
                        causaFin = aportanteDTOAux.getCausaFinVigencia();
                        break;
                    }
                }
                // A waiver through file upload is reported with 6027, the same code as having no
                // registration at all.
                if(causaFin.equals("RENUNCIA DE EXCEPCI\u00d3N MEDIANTE EL CARGUE DE ARCHIVO")){
                    throw new ApplicationException(6027);
                }else {
                    throw new ApplicationException(6026,new Object[] {causaFin});
                }
            } else {
                aportanteDTO.setIdAportante(lista.get(0).getIdAportante());
                // The department found must match the one the caller supplied. Otherwise 6028
                // names the registered department. A null department on either side throws on
                // unboxing.
                DepartamentoVO departamento = oracleApteRegistradoROE.findDepartamentoById(aportanteDTO);
                if(departamento.getIdSoiDepartamento().intValue() != aportanteDTO.getIdDepartamentoAportante().intValue()){
                    throw new ApplicationException(6028,new Object[] {departamento.getNombre()});
                }
            }

        }else {
            throw new ApplicationException(6027);
        }
    }

    @Override
    public void verificarQueNoExistaCargueArchivoEjecutandose(Integer idTipoCargue) 
        throws ApplicationException {
        OracleCargueArchivoDAO oracleCargueArchivoDAO = new OracleCargueArchivoDAO(getConnection());
        CargueArchivoVO cargueArchivoVO = new CargueArchivoVO();
        cargueArchivoVO.setIdSoiTpCargueArchivo(idTipoCargue);
        cargueArchivoVO.setEstadoProceso(EstadoProcesoCargueArchivoType.EN_EJECUCION.getId());
        // Any load of the same type in EN_EJECUCION state blocks a new one with 6032.
        if (!oracleCargueArchivoDAO.findConsultarProcesoEjecutandosePorTipoCargue(cargueArchivoVO).isEmpty()) {
            throw new ApplicationException(6032);
        }        
    }

    @Override
    public void actualizarClaseIdMunicipioAportantes(Collection<AportanteVO> datosApteActualizar,
                                                     boolean actualizarIdMunicipio)
        throws ApplicationException {
        OracleAportanteROE oracleAportanteROE = new OracleAportanteROE(getConnection());
        // The flag picks exactly one update: municipality ids when true, class when false. Never
        // both.
        if(actualizarIdMunicipio){
            oracleAportanteROE.updateIdMunicipio(datosApteActualizar);
        }else{
            oracleAportanteROE.updateClaseAportante(datosApteActualizar);
        }
    }

    @Override
    public void finalizarVigenciaAportantesRegistradosClaseD(Collection<AportanteRegistradoDTO> detalleApteRegistradoUpdate,
                                                             String causaFinVigencia, String ipUsuarioOrigen,
                                                             String idUsuarioOrigen)
        throws ApplicationException {
        ApteRegistradoVO apteRegistradoVO = new ApteRegistradoVO();
        // One VO is shared by every batch, so all records closed in this call get the same cause,
        // timestamps, user and IP.
        apteRegistradoVO.setVigente(0);
        apteRegistradoVO.setCausaFinVigencia(causaFinVigencia);
        apteRegistradoVO.setFechaFinVigencia(Calendar.getInstance());
        apteRegistradoVO.setFechaModificacion(Calendar.getInstance());
        apteRegistradoVO.setIpModificacion(ipUsuarioOrigen);
        apteRegistradoVO.setUsuarioModificacion(idUsuarioOrigen);

        StringBuilder idApteRegistradosUpdate = new StringBuilder();
        OracleApteRegistradoDAOExt oracleApteRegistradoDAOExt = new OracleApteRegistradoDAOExt(getConnection());
        Collection<AportanteVO> aportantes = new ArrayList<AportanteVO>();
        AportanteVO aportanteVO = null;
        int cantidadReg = 0;
        for (AportanteRegistradoDTO dto : detalleApteRegistradoUpdate) {
            if(idApteRegistradosUpdate.length() > 0){
                idApteRegistradosUpdate.append(",");
            }
            idApteRegistradosUpdate.append(dto.getIdSoiAportanteRegistrado());
            cantidadReg++;
            // the ids are sent to the update in batches of at most 999
            if(cantidadReg >= 999){
                oracleApteRegistradoDAOExt.updateFinVigencia(apteRegistradoVO, idApteRegistradosUpdate.toString());
                cantidadReg = 0;
                idApteRegistradosUpdate = new StringBuilder();
            }
            // The aportante rows are collected for every record, independent of the batch flushes.
            // They are all updated in one call at the end, only after every fin-vigencia batch has
            // run.
            aportanteVO = new AportanteVO();
            aportanteVO.setIdSoiAportante(dto.getIdSoiAportante());
            aportanteVO.setFechaModificacion(Calendar.getInstance());
            aportanteVO.setUsuarioModificacion(idUsuarioOrigen);
            aportanteVO.setIpModificacion(ipUsuarioOrigen);
            aportanteVO.setIdSoiClaseAportante(dto.getIdSoiClaseAportante());
            aportantes.add(aportanteVO);
        }
        // Sends the remaining ids. The check skips the call when the input is empty or its size is
        // an exact multiple of 999, because in both cases nothing is left in the buffer.
        if(idApteRegistradosUpdate.length() > 0){
            oracleApteRegistradoDAOExt.updateFinVigencia(apteRegistradoVO, idApteRegistradosUpdate.toString());
        }
        // The class update for all aportantes runs after every registration is closed. Each
        // aportante takes the class carried in its DTO.
        OracleAportanteROE oracleAportanteROE = new OracleAportanteROE(getConnection());
        oracleAportanteROE.updateClaseAportante(aportantes);
    }

    @Override
    public void iniciarVigenciaAportantesRegistradosClaseD(Collection<AportanteRegistradoDTO> datosApteRegistradoinsert,
                                                           String ipUsuarioOrigen, String idUsuarioOrigen)
        throws ApplicationException {
        OracleApteRegistradoDAO apteRegistradoDAO = new OracleApteRegistradoDAO(getConnection());
        OracleDetalleApteRegDAO oracleDetalleApteRegDAO = new OracleDetalleApteRegDAO(getConnection());

        Collection<DetalleApteRegVO> detallesApteRegistrados = new ArrayList<DetalleApteRegVO>();
        Collection<AportanteVO> aportantesUpdate = new ArrayList<AportanteVO>();
        AportanteVO aportanteVO = null;
        Long idSoiApteRegistrado = null;
        DetalleApteRegVO detalleApteRegVO = null;
        for (AportanteRegistradoDTO dto : datosApteRegistradoinsert) {
            // Each registration is inserted individually to get its generated id. All details are
            // collected and inserted in one call after the loop.
            idSoiApteRegistrado = apteRegistradoDAO.insertar(dto.getApteRegistradoVO()).getIdSoiApteRegistrado();
            // Records without an aportante id still get their registration and details, but no
            // class change.
            if(dto.getIdSoiAportante() != null){
                aportanteVO = new AportanteVO();
                aportanteVO.setIdSoiAportante(dto.getIdSoiAportante());
                aportanteVO.setIdSoiClaseAportante(TipoClaseAportanteType.CLASED.getIdSoiClaseAportante());
                aportanteVO.setFechaModificacion(Calendar.getInstance());
                aportanteVO.setUsuarioModificacion(idUsuarioOrigen);
                aportanteVO.setIpModificacion(ipUsuarioOrigen);
                aportantesUpdate.add(aportanteVO);
            }
            // Details are copied into new VOs bound to the new registration id. getDetalles must
            // not be null.
            for (DetalleApteRegVO vo : dto.getDetalles()) {
                detalleApteRegVO = new DetalleApteRegVO();
                detalleApteRegVO.setIdSoiApteRegistrado(idSoiApteRegistrado);
                detalleApteRegVO.setIdSoiTpDetalApteReg(vo.getIdSoiTpDetalApteReg());
                detalleApteRegVO.setValorBooleano(vo.getValorBooleano());
                detalleApteRegVO.setValorCadena(vo.getValorCadena());
                detalleApteRegVO.setValorFecha(vo.getValorFecha());
                detalleApteRegVO.setValorNumerico(vo.getValorNumerico());
                detallesApteRegistrados.add(detalleApteRegVO);
            }
        }
        if(!detallesApteRegistrados.isEmpty()){
            oracleDetalleApteRegDAO.insertar(detallesApteRegistrados);
        }
        if(!aportantesUpdate.isEmpty()){
            // Reuses the class branch (false), so all linked aportantes become class D.
            actualizarClaseIdMunicipioAportantes(aportantesUpdate, false);
        }
    }
}
