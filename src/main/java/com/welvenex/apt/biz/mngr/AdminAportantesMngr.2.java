package com.welvenex.apt.biz.mngr;

import com.welvenex.apt.biz.AdminAportantesSvc;
import com.welvenex.apt.biz.dao.OracleAportanteDAO;
import com.welvenex.apt.biz.delegate.AdminAportantesDG;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.model.ApteNormatividadVO;
import com.welvenex.apt.biz.transfer.AportanteDTO;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import java.util.Calendar;
import java.util.Collection;

public class AdminAportantesMngr extends CommonMngr implements AdminAportantesSvc {

	@Override
	public void actualizarInformacionBasicaAportante(AportanteDTO aportanteDTO, Integer idSoiAplicacion, String cuenta, String ipUsuarioOrigen) throws ApplicationException {
		OracleAportanteDAO oracleAportanteDAO = new OracleAportanteDAO(getConnection()); 
		AportanteVO aportanteVO = new AportanteVO();
		try {
			// Each missing argument raises its own error code, checked in this order.
			if(aportanteDTO == null){
				throw new ApplicationException(5007);
			}else if(idSoiAplicacion == null){
				throw new ApplicationException(7026);
			}else if(cuenta == null){
				throw new ApplicationException(7030);
			}else if(ipUsuarioOrigen == null){
				throw new ApplicationException(7031);
			}

			// With no AportanteVO in the DTO, nothing is updated and the method returns without
			// error.
			if(aportanteDTO.getAportanteVO() != null){
				// The key comes from the DTO's id, not the VO; a null getIdAportante() throws
				// NullPointerException here.
				aportanteDTO.getAportanteVO().setIdSoiAportante(aportanteDTO.getIdAportante().longValue());
				// Only name, surname, municipality, address and phone are kept from the stored row
				// when the input is null. Extension, fax, mail and mobile are always overwritten,
				// so a null in the input clears them.
				aportanteVO = oracleAportanteDAO.findByPk(aportanteDTO.getAportanteVO());

				if(aportanteDTO.getAportanteVO().getNombre() != null){
					aportanteVO.setNombre(aportanteDTO.getAportanteVO().getNombre());
				}
				if(aportanteDTO.getAportanteVO().getApellido() != null){
					aportanteVO.setApellido(aportanteDTO.getAportanteVO().getApellido());
				}
				if(aportanteDTO.getAportanteVO().getIdSoiMunicipio() != null){
					aportanteVO.setIdSoiMunicipio(aportanteDTO.getAportanteVO().getIdSoiMunicipio());
				}
				if(aportanteDTO.getAportanteVO().getDireccion() != null){
					aportanteVO.setDireccion(aportanteDTO.getAportanteVO().getDireccion());
				}
				if(aportanteDTO.getAportanteVO().getTelefono() != null){
					aportanteVO.setTelefono(aportanteDTO.getAportanteVO().getTelefono());
				}
				aportanteVO.setExtension(aportanteDTO.getAportanteVO().getExtension());
				aportanteVO.setFax(aportanteDTO.getAportanteVO().getFax());
				aportanteVO.setCorreo(aportanteDTO.getAportanteVO().getCorreo());
				aportanteVO.setCelular(aportanteDTO.getAportanteVO().getCelular());

				// A missing notification flag is stored as 0, never as null.
				Integer infoViaCelular = aportanteDTO.getAportanteVO().getInfoViaCelular();
				if(infoViaCelular!=null){
					aportanteVO.setInfoViaCelular(infoViaCelular);
				}else{
					aportanteVO.setInfoViaCelular(0);
				}

				Integer infoViaCorreo = aportanteDTO.getAportanteVO().getInfoViaCorreo();
				if(infoViaCorreo!=null){
					aportanteVO.setInfoViaCorreo(infoViaCorreo);
				}else{
					aportanteVO.setInfoViaCorreo(0);
				}
				
				// A stored 0 in these reference ids is written back as null, so the update does
				// not send 0 as a reference value.
				if(aportanteVO.getIdSoiTpPagadorPension()!=null && aportanteVO.getIdSoiTpPagadorPension().intValue()==0){
					aportanteVO.setIdSoiTpPagadorPension(null);
				}				
				if(aportanteVO.getIdArp()!=null && aportanteVO.getIdArp().intValue()==0){
					aportanteVO.setIdArp(null);
				}				
				if(aportanteVO.getIdCcf()!=null && aportanteVO.getIdCcf().intValue()==0){
					aportanteVO.setIdCcf(null);
				}
				if(aportanteVO.getIdSoiTpAccion() != null){
					if(aportanteVO.getIdSoiTpAccion().equals(0)){
						aportanteVO.setIdSoiTpAccion(null);
					}
				}

				aportanteVO.setUsuarioModificacion(cuenta);
				aportanteVO.setIpModificacion(ipUsuarioOrigen);
				aportanteVO.setFechaModificacion(Calendar.getInstance());

				// The update is written before the contributor is read back by document type and
				// number, so the registered change uses the stored values.
				oracleAportanteDAO.updateByPK(aportanteVO);
				
				AdminAportantesDG adminAportantesDG = new AdminAportantesDG();
				AportanteDTO apoDto = new AportanteDTO();
				
				apoDto.setTipoIdentificacion(aportanteVO.getIdSoiTpIdentificacion());
				apoDto.setNumeroIdentificacion(aportanteVO.getNumeroIdentificacion());
				apoDto = consultarAportantePorTipoYNumeroDocumento(apoDto);
				
				apoDto.setEnEdicion(true);
				
				adminAportantesDG.resgitrarActulizacionApte(apoDto);
			}
		} catch (ApplicationException applicationException) {
			throw applicationException;
		}
	}
	
	
	private boolean validarExistenciaNormatividadApt(ApteNormatividadVO normatividadVO, Collection<ApteNormatividadVO> normatividadesExistentesApt){
		boolean existeNormatividad = false;
		for (ApteNormatividadVO apteNormatividadVO : normatividadesExistentesApt) {
			// A null branch id and a branch id of 0 both count as "no branch", so matching rows at
			// the contributor's own level can carry either value.
			if(apteNormatividadVO.getIdSoiNormatividad().equals(normatividadVO.getIdSoiNormatividad())
					&& (apteNormatividadVO.getIdSoiFilial()==null || apteNormatividadVO.getIdSoiFilial().equals(new Long(0)))){
				existeNormatividad = true;
				
				// On a match, the existing row's key and start date are copied into the incoming
				// VO, so a later write targets that row instead of a new one. Only the first match
				// is used.
				normatividadVO.setIdSoiApteNormatividad(apteNormatividadVO.getIdSoiApteNormatividad());
				normatividadVO.setFechaInicioVigencia(apteNormatividadVO.getFechaInicioVigencia());
				break;
			}
		}
		return existeNormatividad;
	}	
	
	private boolean validarExistenciaNormatividadAptFilial(ApteNormatividadVO normatividadVO, Collection<ApteNormatividadVO> normatividadesExistentesApt){
		boolean existeNormatividad = false;
		for (ApteNormatividadVO apteNormatividadVO : normatividadesExistentesApt) {
			// Mirror of the previous check: matches only rows tied to a real branch, with an id
			// that is neither null nor 0.
			if(apteNormatividadVO.getIdSoiNormatividad().equals(normatividadVO.getIdSoiNormatividad())
					&& apteNormatividadVO.getIdSoiFilial()!=null && !apteNormatividadVO.getIdSoiFilial().equals(new Long(0))){
				existeNormatividad = true;
				
				normatividadVO.setIdSoiApteNormatividad(apteNormatividadVO.getIdSoiApteNormatividad());
				normatividadVO.setFechaInicioVigencia(apteNormatividadVO.getFechaInicioVigencia());
				break;
			}
		}		
		return existeNormatividad;
	}
	
    /**
     * Returns false when the normative's type does not fit the contributor; idSoiTpAportante is
     * used for the first two checks, while the 3006 checks read the type from the DTO's
     * AportanteVO, which must then be non-null and have both types set.
     */
    private boolean validarTpNormatividadApte(Integer idSoiTpAportante, ApteNormatividadVO normatividadVO, AportanteDTO aportanteDTO){
        if(normatividadVO.getIdSoiNormatividad().equals(NormatividadType.AGREMIACIONES.getId())){
            if(!TipoAportantesType.AGREMIACIONES_O_ASOCIACIONES.getIdTpAportante().equals(idSoiTpAportante)){
            	return false;
            }
        }
        
        if(normatividadVO.getIdSoiNormatividad().equals(NormatividadType.LEY_1233.getId())){
            if(!TipoAportantesType.COOPERATIVAS_Y_PRECOOPERAIVAS_DE_TRABAJO_ASOCIADO.getIdTpAportante().equals(idSoiTpAportante)){
            	return false;
            }
        }
        
        if(normatividadVO.getIdSoiNormatividad().equals(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS.getId())){
			if(	((!aportanteDTO.getAportanteVO().getIdSoiTpEmpresa().equals(TipoEmpresaType.PUBLICA.getId()))
							&&
				(!aportanteDTO.getAportanteVO().getIdSoiTpAportante().equals(TipoAportantesType.ENTIDADES_O_UNIVERSIDADES_PUBLICAS_CON_REGIMEN_ESPECIAL_EN_SALUD.getIdTpAportante())))
									){
            	return false;
            }
        }		
		
		// The three 3006 checks together accept the normative only for a public company whose
		// contributor type is the special-health-regime public entity; any other combination
		// returns false. Example: a public company with a different contributor type fails here,
		// and a private company with that contributor type fails in the next check.
		if(normatividadVO.getIdSoiNormatividad().equals(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS.getId())){
			if((aportanteDTO.getAportanteVO().getIdSoiTpEmpresa().equals(TipoEmpresaType.PUBLICA.getId()))
				&&	(!aportanteDTO.getAportanteVO().getIdSoiTpAportante().equals(TipoAportantesType.ENTIDADES_O_UNIVERSIDADES_PUBLICAS_CON_REGIMEN_ESPECIAL_EN_SALUD.getIdTpAportante()))){
            	return false;
            }
        }

		if(normatividadVO.getIdSoiNormatividad().equals(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS.getId())){
			if((!aportanteDTO.getAportanteVO().getIdSoiTpEmpresa().equals(TipoEmpresaType.PUBLICA.getId()))
				&&	(aportanteDTO.getAportanteVO().getIdSoiTpAportante().equals(TipoAportantesType.ENTIDADES_O_UNIVERSIDADES_PUBLICAS_CON_REGIMEN_ESPECIAL_EN_SALUD.getIdTpAportante()))){
            	return false;
            }
        }		
        return true;	
    }	
}
