package com.welvenex.apt.biz.mngr;

import com.welvenex.apt.biz.AdminAportantesSvc;
import com.welvenex.apt.biz.dao.OracleAportanteDAO;
import com.welvenex.apt.biz.dao.OracleObligatoriedadAportanteDAO;
import com.welvenex.apt.biz.dao.OraclePenOblgAportanteDAO;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.model.ObligatoriedadAportanteVO;
import com.welvenex.apt.biz.model.PenOblgAportanteVO;
import com.welvenex.apt.biz.roe.OracleAportanteROE;
import com.welvenex.apt.biz.roe.OracleInformacionUsuarioROE;
import com.welvenex.apt.biz.roe.OracleObligatoriedadROE;
import com.welvenex.apt.biz.transfer.AportanteDTO;
import com.welvenex.apt.biz.transfer.InformacionUsuarioDTO;
import com.welvenex.apt.biz.transfer.ObligatoriedadAportanteDTO;
import com.welvenex.seg.biz.transfer.ConsultaUsuarioAportanteDTO;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Manager for contributor (aportante) administration: queries and updates
 * contributor data, obligatoriedades and basic contributor information.
 */
public class AdminAportantesMngr extends CommonMngr implements AdminAportantesSvc {

	private static final Logger logger = Logger.getLogger(AdminAportantesMngr.class.getName());

	@Override
	public PagedTableDTO<AportanteDTO> consultarUsuariosAportantesPE(ConsultaUsuarioAportanteDTO consultaUsuarioAportanteDTO,
            Integer numeroPagina, Integer registrosPagina )
            throws ApplicationException {
		int numRegistros = 0;
		Collection<AportanteDTO> usuariosAportantes = null;
		PagedTableDTO<AportanteDTO> resultadoPaginado = new PagedTableDTO<AportanteDTO>();
		if(consultaUsuarioAportanteDTO!= null){
			OracleAportanteROE aportanteROE = new OracleAportanteROE(getConnection());
			usuariosAportantes = aportanteROE.buscarInfomacionAportantesAsociados(consultaUsuarioAportanteDTO, numeroPagina, registrosPagina);
			// The count uses the same filter without paging, so it can exceed the size of the
			// returned page.
			numRegistros = aportanteROE.contarInfomacionAportantesAsociados(consultaUsuarioAportanteDTO).intValue();
			
			// An empty page is always an error. 5029 means user information exists for the filter
			// but no associated aportantes do; 5028 means nothing was found at all.
			if(usuariosAportantes == null || usuariosAportantes.isEmpty()){				
				OracleInformacionUsuarioROE oracleUsuarioAportanteROE = new OracleInformacionUsuarioROE(getConnection());
				Collection<InformacionUsuarioDTO> aportantes = oracleUsuarioAportanteROE.buscarInfomacionUsuariosAportantes(consultaUsuarioAportanteDTO, numeroPagina, registrosPagina);
				if(aportantes != null && !aportantes.isEmpty()){					
					throw new ApplicationException(5029);
				}else{
					// Lanza mensaje de error si no se encuentra informacion de usuarios aportantes.
					throw new ApplicationException(5028);
				}
			}
			resultadoPaginado.addAll(usuariosAportantes);
			resultadoPaginado.setNumeroRegistros(Long.valueOf(numRegistros));
		}else{
			throw new ApplicationException(5013);
		}
		return resultadoPaginado;
	}

	@Override
	public PagedTableDTO<ObligatoriedadAportanteDTO> consultarObligatoriedadesPensionadosVigentes(
			ObligatoriedadAportanteDTO obligatoriedadAportanteDTO,
			Integer numPagina, Integer regPagina)
			throws ApplicationException {

		Collection<ObligatoriedadAportanteDTO> collectionObligatoriedades = null;
		PagedTableDTO<ObligatoriedadAportanteDTO> pagedTableDTO = null;
		int numeroRegistros;
		
		// Null or negative paging values are rejected with 1001. A value of zero passes this
		// check.
		if (numPagina == null || regPagina == null){
			throw new ApplicationException(1001);
		}
		else if (numPagina < 0 || regPagina < 0){
			throw new ApplicationException(1001);
		}
		
		if (obligatoriedadAportanteDTO == null)
			throw new ApplicationException(5022);
		
		OracleObligatoriedadROE oracleObligatoriedadROE = new OracleObligatoriedadROE(this.getConnection());
		
		collectionObligatoriedades = oracleObligatoriedadROE.findObligatoriedadesPensionadosVigentes(obligatoriedadAportanteDTO, numPagina, regPagina);
		numeroRegistros = oracleObligatoriedadROE.contarFindObligatoriedadesPensionadosVigentes(obligatoriedadAportanteDTO);
		
		// Zero matches is an error only for normal queries. When consultaExcepciones is set, an
		// empty table is returned instead.
		if (numeroRegistros<1 && !obligatoriedadAportanteDTO.isConsultaExcepciones())
			throw new ApplicationException(5023);
		
		// 200 or more matching records are refused outright, regardless of the page requested.
		if (numeroRegistros>=200 )
			throw new ApplicationException(5024);
		
		pagedTableDTO = new PagedTableDTO<ObligatoriedadAportanteDTO>();
		pagedTableDTO.addAll(collectionObligatoriedades);
		pagedTableDTO.setNumeroRegistros(numeroRegistros);
		
		return pagedTableDTO;
	}
	
	/**
	 * Actualiza las obligatoriedades de activos y pensionados; si ninguna cambio
	 * se lanza una excepcion.
	 */
	@Override
	public void actualizarObligatoriedadApte(Collection<PenOblgAportanteVO> collectionPensionados,
				Collection<ObligatoriedadAportanteVO> collectionActivos,
				String cuenta, String ip) throws ApplicationException {
		OracleObligatoriedadROE oracleObligatoriedadROE = new OracleObligatoriedadROE(getConnection());
		// The two helpers return true when nothing changed, so the flags read "activos unchanged"
		// and "pensionados unchanged". Both helpers always run, and both write before any
		// exception is thrown here.
		boolean obligatoriedadActivosCambio = actualizarObligatoriedadApteActivos(collectionActivos, cuenta, ip);
		boolean obligatoriedadPensionadosCambio = actualizarObligatoriedadAptePensionados(collectionPensionados, cuenta, ip);
		// An error is raised only when neither collection produced a change. If either one wrote
		// something, the method returns normally.
		if (obligatoriedadActivosCambio&&obligatoriedadPensionadosCambio){
			Iterator <ObligatoriedadAportanteVO> iterator = collectionActivos.iterator();
			// Only the first activo's aportante is used for the count. With an empty activos
			// collection, that helper returns true, the count is skipped, and 5031 is raised.
			if (iterator.hasNext()){
				ObligatoriedadAportanteVO aportanteVO = (ObligatoriedadAportanteVO) iterator.next();
			      int numeroRegistros = oracleObligatoriedadROE.contarObligatoriedadesVigentes(aportanteVO.getIdSoiAportante());
			      // If no vigente obligatoriedad is left for the aportante, 5032 is raised instead
			      // of 5031.
			      if (numeroRegistros<1)
			    	  throw new ApplicationException(5032);
			}
			throw new ApplicationException(5031);
		}
	}
	
	/**
	 * Actualiza las obligatoriedades de activos. Devuelve true si no hubo cambios.
	 */
	public boolean actualizarObligatoriedadApteActivos(Collection<ObligatoriedadAportanteVO> collection, String cuenta, String ip) throws ApplicationException {		        
        OracleObligatoriedadAportanteDAO obligatoriedadAportanteDAO = new OracleObligatoriedadAportanteDAO(this.getConnection());
        OracleObligatoriedadROE obligatoriedadROE = new OracleObligatoriedadROE(this.getConnection());
        // Starts as true ("no change") and becomes false on the first row whose vigente differs
        // from the stored one, or on any insert.
        boolean obligatoriedadCambio = true;
        ObligatoriedadAportanteVO obligatoriedadAportanteVO = null;
        
        for (ObligatoriedadAportanteVO aportanteVO : collection) {				
			obligatoriedadAportanteVO = obligatoriedadROE.findporAportanteSubsistemaVigencia(aportanteVO);
					
			// Every incoming row gets today as its start date. A non-vigente row also gets today
			// as its end date, so a closed row starts and ends on the same day.
			if (aportanteVO.getVigente().equals(1)){
		        aportanteVO.setFechaInicioVigencia(Calendar.getInstance());
			}
		    else{
		    	aportanteVO.setFechaInicioVigencia(Calendar.getInstance());
		    	aportanteVO.setFechaFinVigencia(Calendar.getInstance());
		    }
			
			// The stored row is the current record for this aportante and subsistema. When it
			// exists, the branches below compare its state with the requested vigente.
			if (obligatoriedadAportanteVO != null){
				if (!obligatoriedadAportanteVO.getVigente().equals(aportanteVO.getVigente())){
					obligatoriedadCambio = false;
				}
				
				/* S->S o R->N*/								
				if (obligatoriedadAportanteVO.getVigente().equals(1) && aportanteVO.getVigente().equals(1) && !obligatoriedadAportanteVO.getTpObligatoriedad().equals("R") ||
					obligatoriedadAportanteVO.getTpObligatoriedad().equals("R") && aportanteVO.getVigente().equals(0)){
					continue;
				}
				/* R->S*/
				else if (obligatoriedadAportanteVO.getVigente().equals(1) && aportanteVO.getVigente().equals(1) &&
						 obligatoriedadAportanteVO.getTpObligatoriedad().equals("R")){
					obligatoriedadAportanteVO.setVigente(0);
					obligatoriedadAportanteVO.setFechaFinVigencia(Calendar.getInstance());
					obligatoriedadAportanteVO.setUsuarioModificacion(cuenta);
					obligatoriedadAportanteVO.setIpModificacion(ip);
					obligatoriedadAportanteVO.setFechaModificacion(Calendar.getInstance());
					obligatoriedadAportanteDAO.updateByPK(obligatoriedadAportanteVO);
					obligatoriedadCambio = false;
					aportanteVO.setUsuarioCreacion(cuenta);
					aportanteVO.setIpCreacion(ip);
					aportanteVO.setFechaCreacion(Calendar.getInstance());
					obligatoriedadAportanteDAO.insertar(aportanteVO);
				}
				/* S->N ---- * -> N */
				else if(obligatoriedadAportanteVO.getVigente().equals(1) && aportanteVO.getVigente().equals(0)){
					obligatoriedadAportanteVO.setVigente(0);
					obligatoriedadAportanteVO.setFechaFinVigencia(Calendar.getInstance());
					obligatoriedadAportanteVO.setUsuarioModificacion(cuenta);
					obligatoriedadAportanteVO.setIpModificacion(ip);
					obligatoriedadAportanteVO.setFechaModificacion(Calendar.getInstance());
					obligatoriedadAportanteDAO.updateByPK(obligatoriedadAportanteVO);
				}									
			}
			/* * -> S*/
			else if (aportanteVO.getVigente().equals(1)){
				obligatoriedadCambio = false;
				aportanteVO.setUsuarioCreacion(cuenta);
				aportanteVO.setIpCreacion(ip);
				aportanteVO.setFechaCreacion(Calendar.getInstance());
				obligatoriedadAportanteDAO.insertar(aportanteVO);	
			}
		}
        
        return obligatoriedadCambio;
	}
	
	/**
	 * Actualiza las obligatoriedades de pensionados. Devuelve true si no hubo cambios.
	 */
	public boolean actualizarObligatoriedadAptePensionados(Collection<PenOblgAportanteVO> collection, String cuenta, String ip) throws ApplicationException {		        
        OraclePenOblgAportanteDAO obligatoriedadAportanteDAO = new OraclePenOblgAportanteDAO(this.getConnection());
        OracleObligatoriedadROE obligatoriedadROE = new OracleObligatoriedadROE(this.getConnection());
        // Same contract as the activos helper: true means no row in the collection caused an
        // update or insert.
        boolean obligatoriedadCambio = true;
        PenOblgAportanteVO obligatoriedadAportanteVO = null;
        
        for (PenOblgAportanteVO aportanteVO : collection) {				
			obligatoriedadAportanteVO = obligatoriedadROE.findporAportanteSubsistemaPensionadosVigencia(aportanteVO);
			
			if (aportanteVO.getVigente().equals(1)){
		        aportanteVO.setFechaInicioVigencia(Calendar.getInstance());
			}
		    else{
		    	aportanteVO.setFechaInicioVigencia(Calendar.getInstance());
		    	aportanteVO.setFechaFinVigencia(Calendar.getInstance());
		    }
			
			if (obligatoriedadAportanteVO != null){
				if (!obligatoriedadAportanteVO.getVigente().equals(aportanteVO.getVigente())){
					obligatoriedadCambio = false;
				}
				
				/* S->S o R->N*/								
				if (obligatoriedadAportanteVO.getVigente().equals(1) && aportanteVO.getVigente().equals(1) && !obligatoriedadAportanteVO.getTpObligatoriedad().equals("R") ||
					obligatoriedadAportanteVO.getTpObligatoriedad().equals("R") && aportanteVO.getVigente().equals(0)){
					continue;
				}
				/* R->S*/
				else if (obligatoriedadAportanteVO.getVigente().equals(1) && aportanteVO.getVigente().equals(1) &&
						 obligatoriedadAportanteVO.getTpObligatoriedad().equals("R")){
					obligatoriedadAportanteVO.setVigente(0);
					obligatoriedadAportanteVO.setFechaFinVigencia(Calendar.getInstance());
					obligatoriedadAportanteVO.setUsuarioModificacion(cuenta);
					obligatoriedadAportanteVO.setIpModificacion(ip);
					obligatoriedadAportanteVO.setFechaModificacion(Calendar.getInstance());
					obligatoriedadAportanteDAO.updateByPK(obligatoriedadAportanteVO);
					obligatoriedadCambio = false;
					aportanteVO.setUsuarioCreacion(cuenta);
					aportanteVO.setIpCreacion(ip);
					aportanteVO.setFechaCreacion(Calendar.getInstance());
					obligatoriedadAportanteDAO.insertar(aportanteVO);
				}
				/* S->N ---- * -> N */
				else if(obligatoriedadAportanteVO.getVigente().equals(1) && aportanteVO.getVigente().equals(0)){
					obligatoriedadAportanteVO.setVigente(0);
					obligatoriedadAportanteVO.setFechaFinVigencia(Calendar.getInstance());
					obligatoriedadAportanteVO.setUsuarioModificacion(cuenta);
					obligatoriedadAportanteVO.setIpModificacion(ip);
					obligatoriedadAportanteVO.setFechaModificacion(Calendar.getInstance());
					obligatoriedadAportanteDAO.updateByPK(obligatoriedadAportanteVO);
				}									
			}
			/* * -> S*/
			else if (aportanteVO.getVigente().equals(1)){
				obligatoriedadCambio = false;
				aportanteVO.setUsuarioCreacion(cuenta);
				aportanteVO.setIpCreacion(ip);
				aportanteVO.setFechaCreacion(Calendar.getInstance());
				obligatoriedadAportanteDAO.insertar(aportanteVO);	
			}
		}

        return obligatoriedadCambio;
	}	
	
    @Override
    public Collection<ObligatoriedadAportanteDTO> obligatoriedadesActivosPensionados(ObligatoriedadAportanteDTO obligatoriedadAportanteDTO,
            Integer numPagina, Integer regPagina) {
        OracleObligatoriedadROE obligatoriedadROE = new OracleObligatoriedadROE(getConnection());
        return obligatoriedadROE.obligatoriedadesActivosPensionados(obligatoriedadAportanteDTO,numPagina,regPagina);

    }
	
	@Override
	public Collection<PenOblgAportanteVO> consultarObligatoriedadPensionadoAportante(Long idSoiAportante) throws ApplicationException {
			
		OraclePenOblgAportanteDAO penOblgAportanteDAO = new OraclePenOblgAportanteDAO(super.getConnection());
		
		PenOblgAportanteVO penOblgAportanteVO = new PenOblgAportanteVO();
		penOblgAportanteVO.setIdSoiAportante(idSoiAportante);
		// Only vigente (1) pensionado obligatoriedades of the given aportante are requested.
		penOblgAportanteVO.setVigente(1);
		
		logger.debug("consultarObligatoriedadPensionadoAportante(PenOblgAportanteVO) ");		
		return penOblgAportanteDAO.findporAportanteVigencia(penOblgAportanteVO);
	}

	@Override
	public void resgitrarActulizacionApte(AportanteDTO aportanteDTO) throws ApplicationException {
		
	}

	@Override
	public void actualizarInfoBasicaAportanteWs(AportanteDTO aportanteDTO,
			String cuenta, String ipUsuarioOrigen) throws ApplicationException {
				
		OracleAportanteDAO oracleAportanteDAO= new OracleAportanteDAO(this.getConnection());
		AportanteVO aportanteVO = new AportanteVO();
		// Null argument checks happen after the DAO is created, but before any database access.
		if(aportanteDTO == null){
			throw new ApplicationException(5007);
		}
		if(cuenta== null){
			throw new ApplicationException(7030);
		}
		
		if(ipUsuarioOrigen == null){
			throw new ApplicationException(7031);
		}
		
		// If the DTO carries no AportanteVO, the method returns without writing anything.
		if (aportanteDTO.getAportanteVO() != null){
			
			// The id from the DTO overwrites any id already in the nested VO, so the lookup always
			// uses getIdAportante(). This call needs getIdAportante() to be non-null.
			aportanteDTO.getAportanteVO().setIdSoiAportante(aportanteDTO.getIdAportante().longValue());
			// The stored record is the base. Only non-null incoming fields replace its values, so
			// a null field leaves the stored value as it is.
			aportanteVO = oracleAportanteDAO.findByPk(aportanteDTO.getAportanteVO());
			
			if(aportanteDTO.getAportanteVO().getNombre() != null)
			     aportanteVO.setNombre(aportanteDTO.getAportanteVO().getNombre());
			if(aportanteDTO.getAportanteVO().getApellido() != null)
			     aportanteVO.setApellido(aportanteDTO.getAportanteVO().getApellido());
			if(aportanteDTO.getAportanteVO().getIdSoiMunicipio() != null)
			     aportanteVO.setIdSoiMunicipio(aportanteDTO.getAportanteVO().getIdSoiMunicipio());
			if(aportanteDTO.getAportanteVO().getDireccion() != null)
			     aportanteVO.setDireccion(aportanteDTO.getAportanteVO().getDireccion());
			if(aportanteDTO.getAportanteVO().getTelefono() != null)
			    aportanteVO.setTelefono(aportanteDTO.getAportanteVO().getTelefono());
			if(aportanteDTO.getAportanteVO().getExtension() != null)
			    aportanteVO.setExtension(aportanteDTO.getAportanteVO().getExtension());
			if(aportanteDTO.getAportanteVO().getFax() != null)
			    aportanteVO.setFax(aportanteDTO.getAportanteVO().getFax());
			if(aportanteDTO.getAportanteVO().getCorreo() != null)
			    aportanteVO.setCorreo(aportanteDTO.getAportanteVO().getCorreo());
			if(aportanteDTO.getAportanteVO().getCelular() != null)
			    aportanteVO.setCelular(aportanteDTO.getAportanteVO().getCelular());
			if(aportanteDTO.getAportanteVO().getInfoViaCelular() != null)
			    aportanteVO.setInfoViaCelular(aportanteDTO.getAportanteVO().getInfoViaCelular());
			if(aportanteDTO.getAportanteVO().getInfoViaCorreo() != null)
			    aportanteVO.setInfoViaCorreo(aportanteDTO.getAportanteVO().getInfoViaCorreo());
			
			// A stored idArp or idCcf of 0 is written back as null. Both getters must return
			// non-null values here, or equals throws.
			if(aportanteVO.getIdArp().equals(0)){
				aportanteVO.setIdArp(null);
			}
			if(aportanteVO.getIdCcf().equals(0)){
				aportanteVO.setIdCcf(null);
			}
			
			// Audit fields are set only on this update path, using the caller's account and origin
			// IP.
			aportanteVO.setUsuarioModificacion(cuenta); 
			aportanteVO.setIpModificacion(ipUsuarioOrigen); 
			aportanteVO.setFechaModificacion(Calendar.getInstance());
			oracleAportanteDAO.updateByPK(aportanteVO);
		}
	}
	
	
}
