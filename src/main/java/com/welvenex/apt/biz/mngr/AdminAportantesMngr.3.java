package com.welvenex.apt.biz.mngr;

import com.welvenex.apt.biz.AdminAportantesSvc;
import com.welvenex.apt.biz.dao.OracleApteNormatividadDAO;
import com.welvenex.apt.biz.dao.OracleNormatividadDAO;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.model.ApteNormatividadVO;
import com.welvenex.apt.biz.model.NormatividadVO;
import com.welvenex.apt.biz.transfer.AportanteDTO;
import com.welvenex.cfg.biz.roe.OracleFilialMunicipioROE;
import com.welvenex.cfg.biz.transfer.FilialMunicipioDTO;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

public class AdminAportantesMngr extends CommonMngr implements AdminAportantesSvc
{

	/**
	 * Recibe el {@link Collection} con los datos de la normatividad
	 * asignada al aportante, verifica lo que debe ser modificado o eliminado, lo
	 * realiza.
	 * @param collectionNormatividadAportante
	 * Datos de la normatividad a actualizar, trasientes.
	 * @param aportanteVO
	 * Datos del aportante
	 * @param apteNormatividadDAO
	 * DAO de aporte_apte_normatividad que está usándose.
	 * @param collectionNormatividadApt
	 * Normatividad que tiene asignada el aportante actualmente, persistentes.
	 * @param aportanteDTO
	 * DTO con los datos del aportante y demás datos necesarios para la validación
	 * de las normatividades.
	 * @param idUsuario
	 * Usuario que realiza la modificación
	 * @param ipUsuario
	 * IP del usuario
	 * @throws ApplicationException
	 */
	private void modificarNormatividadApte (Collection<ApteNormatividadVO> collectionNormatividadAportante
											, AportanteVO aportanteVO
											, OracleApteNormatividadDAO apteNormatividadDAO
											, Collection<ApteNormatividadVO> collectionNormatividadApt
											, AportanteDTO aportanteDTO
											, String idUsuario
											, String ipUsuario)
												throws ApplicationException
	{
		ApteNormatividadVO apteNormatividadVO = null;
		OracleNormatividadDAO oracleNormatividadDAO = new OracleNormatividadDAO(getConnection());
		Collection<ApteNormatividadVO> collApteNormatividad=null;
		NormatividadVO normatividad=null;
		for(ApteNormatividadVO normatividadVO: collectionNormatividadAportante){

			boolean normatividadValida = validarTpNormatividadApte(aportanteVO.getIdSoiTpAportante(),normatividadVO,aportanteDTO);
			boolean existeNormatividadApte = validarExistenciaNormatividadApt(normatividadVO,collectionNormatividadApt);
			boolean existeNormatividadApteFilial = validarExistenciaNormatividadAptFilial(normatividadVO,collectionNormatividadApt);
			normatividad = new NormatividadVO();
			normatividad.setIdSoiNormatividad(normatividadVO.getIdSoiNormatividad());
			// The catalogue row is loaded for every entry, even those only being closed, because
			// validarFormaPre and the normatividad id below come from the catalogue and not from
			// the entry itself. The lookup must find a row, since the result is dereferenced
			// without a null check.
			normatividad = oracleNormatividadDAO.findByPk(normatividad);
			if(existeNormatividadApte && normatividadValida ){
				// getVigente() must be non-null here and at the insert check below. 0 means the
				// user unchecked an existing assignment, so it is closed with today's end date.
				if (normatividadVO.getVigente().equals(0)) {
					apteNormatividadVO = new ApteNormatividadVO();
					apteNormatividadVO.setIdSoiApteNormatividad(normatividadVO.getIdSoiApteNormatividad());
					apteNormatividadVO=apteNormatividadDAO.findByPk(apteNormatividadVO);
					apteNormatividadVO.setFechaFinVigencia(Calendar.getInstance());
					apteNormatividadVO.setVigente(0);
					apteNormatividadVO.setCausaFinVigencia("Manual-Edicion Aportante");
					apteNormatividadVO.setUsuarioModificacion(idUsuario);
					apteNormatividadVO.setIpModificacion(ipUsuario);
					apteNormatividadDAO.updateByPK(apteNormatividadVO);
				}else if(normatividad.getIdSoiNormatividad().equals(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS.getId())
							&& TipoFormasPresentacionType.DEPENDENCIA.getIdFormaPresentacion().equals(aportanteVO.getIdSoiFormaPresentacion())
							&& normatividad.getValidarFormaPre()!=null
							&& normatividad.getValidarFormaPre().equals(1)
							&&(normatividadVO.getIdSoiFilial()==null ||normatividadVO.getIdSoiFilial().equals(0L))){
					apteNormatividadVO = new ApteNormatividadVO();
					apteNormatividadVO.setIdSoiApteNormatividad(normatividadVO.getIdSoiApteNormatividad());
					apteNormatividadVO=apteNormatividadDAO.findByPk(apteNormatividadVO);
					apteNormatividadVO.setFechaFinVigencia(Calendar.getInstance());
					apteNormatividadVO.setVigente(0);
					apteNormatividadVO.setCausaFinVigencia("Manual-Edicion Aportante");
					apteNormatividadVO.setUsuarioModificacion(idUsuario);
					apteNormatividadVO.setIpModificacion(ipUsuario);
					apteNormatividadDAO.updateByPK(apteNormatividadVO);

					}else{
						// This continue also skips the filial check and the insert check further
						// down. A still-current, valid assignment is therefore left unchanged.
						continue;
					}

			}else if(existeNormatividadApte && !normatividadValida){
				apteNormatividadVO = new ApteNormatividadVO();
				apteNormatividadVO.setIdSoiApteNormatividad(normatividadVO.getIdSoiApteNormatividad());
				apteNormatividadVO=apteNormatividadDAO.findByPk(apteNormatividadVO);
				apteNormatividadVO.setVigente(0);
				apteNormatividadVO.setCausaFinVigencia("Manual-Edicion Aportante");
				apteNormatividadVO.setFechaFinVigencia(Calendar.getInstance());
				apteNormatividadVO.setUsuarioModificacion(idUsuario);
				apteNormatividadVO.setIpModificacion(ipUsuario);
				apteNormatividadDAO.updateByPK(apteNormatividadVO);

			}if(existeNormatividadApteFilial && !normatividadValida){
				// This runs even when the branch above already closed the same row. In that case
				// the row is read and updated a second time with the same values.
				apteNormatividadVO = new ApteNormatividadVO();
				apteNormatividadVO.setIdSoiApteNormatividad(normatividadVO.getIdSoiApteNormatividad());
				apteNormatividadVO=apteNormatividadDAO.findByPk(apteNormatividadVO);
				apteNormatividadVO.setVigente(0);
				apteNormatividadVO.setCausaFinVigencia("Manual-Edicion Aportante");
				apteNormatividadVO.setFechaFinVigencia(Calendar.getInstance());
				apteNormatividadVO.setUsuarioModificacion(idUsuario);
				apteNormatividadVO.setIpModificacion(ipUsuario);
				apteNormatividadDAO.updateByPK(apteNormatividadVO);

			}
			// A new assignment is created only for a valid normatividad marked vigente 1 that the
			// aportante does not already hold without a filial.
			if(normatividadValida && !existeNormatividadApte && normatividadVO.getVigente().equals(1))
			{
				/*normatividades que requieren validar forma de crear la nueva normatividad*/
				if(normatividad.getValidarFormaPre()!=null &&
				   !normatividad.getValidarFormaPre().equals(0) &&
					(normatividad.getValidarFormaPre()==null  ||
					 !normatividad.getValidarFormaPre().equals(1) ||
					 TipoFormasPresentacionType.SUCURSAL.getIdFormaPresentacion().equals(aportanteVO.getIdSoiFormaPresentacion()) ||
					 TipoFormasPresentacionType.DEPENDENCIA.getIdFormaPresentacion().equals(aportanteVO.getIdSoiFormaPresentacion()) ||
					(normatividadVO.getIdSoiFilial()!=null && !normatividadVO.getIdSoiFilial().equals(0L)))
				   ){

					// A non-zero validarFormaPre means no new row is inserted here. When it equals
					// 1 and the form is Sucursal or Dependencia, the current rows of this
					// normatividad that do not validate form are closed. The continue after this
					// block then skips the insert.
					if (normatividad.getValidarFormaPre()!=null &&
							normatividad.getValidarFormaPre().equals(1)
							&&
							(TipoFormasPresentacionType.SUCURSAL.getIdFormaPresentacion().equals(aportanteVO.getIdSoiFormaPresentacion())
								  ||
							 TipoFormasPresentacionType.DEPENDENCIA.getIdFormaPresentacion().equals(aportanteVO.getIdSoiFormaPresentacion())
							 )
							){

						apteNormatividadVO = new ApteNormatividadVO();
						apteNormatividadVO.setIdSoiAportante(aportanteVO.getIdSoiAportante());
						apteNormatividadVO.setIdSoiNormatividad(normatividad.getIdSoiNormatividad());
						apteNormatividadVO.setVigente(1);
						collApteNormatividad = apteNormatividadDAO.findPorAportanteNormatividadVigencia(apteNormatividadVO);
						// Rows whose validarFormaPre is non-null and non-zero are kept, so
						// form-validating assignments, such as per-filial ones, survive this pass.
						for(ApteNormatividadVO vo : collApteNormatividad){
							// Solo se inactivan las que no validan forma de presentacion
							if(vo.getValidarFormaPre()!=null &&
							   !vo.getValidarFormaPre().equals(0)){
								continue;
							}
							apteNormatividadVO = new ApteNormatividadVO();
							apteNormatividadVO.setIdSoiApteNormatividad(vo.getIdSoiApteNormatividad());
							apteNormatividadVO = apteNormatividadDAO.findByPk(apteNormatividadVO);
							apteNormatividadVO.setVigente(0);
							apteNormatividadVO.setCausaFinVigencia("Manual-Edicion Aportante");
							apteNormatividadVO.setFechaFinVigencia(Calendar.getInstance());
							apteNormatividadVO.setUsuarioModificacion(idUsuario);
							apteNormatividadVO.setIpModificacion(ipUsuario);
							apteNormatividadDAO.updateByPK(apteNormatividadVO);
						}
					}
					// This continue is reached whether or not the inner block ran. Without it, a
					// form-validating normatividad would fall through and get a plain
					// aportante-level row inserted.
					continue;
				}

				apteNormatividadVO = new ApteNormatividadVO();
				apteNormatividadVO.setIdSoiAportante(aportanteVO.getIdSoiAportante());
				apteNormatividadVO.setIdSoiNormatividad(normatividad.getIdSoiNormatividad());
				apteNormatividadVO.setVigente(1);
				collApteNormatividad = apteNormatividadDAO.findPorAportanteNormatividadVigencia(apteNormatividadVO);
				// Every current row of this aportante and normatividad is closed before the
				// insert. This path therefore leaves exactly one current row for the pair.
				for(ApteNormatividadVO vo : collApteNormatividad){
				 apteNormatividadVO = new ApteNormatividadVO();
				 apteNormatividadVO.setIdSoiApteNormatividad(vo.getIdSoiApteNormatividad());
				 apteNormatividadVO = apteNormatividadDAO.findByPk(apteNormatividadVO);
				 apteNormatividadVO.setVigente(0);
				 apteNormatividadVO.setCausaFinVigencia("Manual-Edicion Aportante");
				 apteNormatividadVO.setFechaFinVigencia(Calendar.getInstance());
				 apteNormatividadVO.setUsuarioModificacion(idUsuario);
				 apteNormatividadVO.setIpModificacion(ipUsuario);
				 apteNormatividadDAO.updateByPK(apteNormatividadVO);
				}


				// The new row has no filial, and its id comes from the transient entry. It equals
				// the catalogue id looked up above.
				apteNormatividadVO = new ApteNormatividadVO();
				apteNormatividadVO.setIdSoiNormatividad(normatividadVO.getIdSoiNormatividad());
				apteNormatividadVO.setFechaInicioVigencia(Calendar.getInstance());
				apteNormatividadVO.setIdSoiAportante(aportanteVO.getIdSoiAportante());
				apteNormatividadVO.setUsuarioCreacion(idUsuario);
				apteNormatividadVO.setIpCreacion(ipUsuario);
				apteNormatividadVO.setVigente(1);
				apteNormatividadDAO.insertar(apteNormatividadVO);
			}
		}
		// Second pass over the assignments that were current when the method started. Any that no
		// longer fit the aportante type are closed, including ones the user did not send back. A
		// row already closed in the first loop can be updated again here.
		for(ApteNormatividadVO vo : collectionNormatividadApt){
			boolean normatividadValida = validarTpNormatividadApte(aportanteVO.getIdSoiTpAportante(),vo,aportanteDTO);
			if (!normatividadValida) {
				apteNormatividadVO = new ApteNormatividadVO();
				apteNormatividadVO.setIdSoiApteNormatividad(vo.getIdSoiApteNormatividad());
				apteNormatividadVO=apteNormatividadDAO.findByPk(apteNormatividadVO);
				apteNormatividadVO.setVigente(0);
				apteNormatividadVO.setCausaFinVigencia("Manual-Edicion Aportante");
				apteNormatividadVO.setFechaFinVigencia(Calendar.getInstance());
				apteNormatividadVO.setUsuarioModificacion(idUsuario);
				apteNormatividadVO.setIpModificacion(ipUsuario);
				apteNormatividadDAO.updateByPK(apteNormatividadVO);
			}
		}

		// Si es Dependencia Publica inactiva o crea la normatividad de las
		// filiales marcadas como secretarias
		if (aportanteVO.getIdSoiFormaPresentacion().equals(TipoFormasPresentacionType.DEPENDENCIA.getIdFormaPresentacion())
			  &&
			  aportanteVO.getIdSoiTpEmpresa().equals(TipoEmpresaType.PUBLICA.getId())
			  &&
			  aportanteVO.getIdSoiTpAportante().equals(TipoAportantesType.ENTIDADES_O_UNIVERSIDADES_PUBLICAS_CON_REGIMEN_ESPECIAL_EN_SALUD.getIdTpAportante())
			){
			Collection<FilialMunicipioDTO> colleccionSecretarias = null;
			ApteNormatividadVO normatividadVO=null;
			OracleFilialMunicipioROE oracleFilialMunicipioROE = new OracleFilialMunicipioROE(getConnection());
			Long idSoiFilial = null;
			Long idSoiApteNormatividad=null;
			Integer vigente;
			FilialMunicipioDTO filialMunicipioDTO=null;
			// Elimina las secretarias asociadas al aportante
			if(aportanteDTO.getDepenciasSecretariasEliminar()!=null && !aportanteDTO.getDepenciasSecretariasEliminar().isEmpty()){
				colleccionSecretarias = aportanteDTO.getDepenciasSecretariasEliminar();
				for (FilialMunicipioDTO dto:colleccionSecretarias) {
					// Both ids are reset on each pass so a value from the previous secretaria
					// never carries over.
					idSoiFilial=null;
					idSoiApteNormatividad=null;
					if(dto.getIdSoiFilial()!=null) {
						idSoiFilial = dto.getIdSoiFilial().longValue();
						} else {
						// With no filial id, the filial is resolved by codigo and nombre among the
						// aportante's current filiales. codigo and nombre must then be non-null.
						// If nothing is found, idSoiFilial stays null and the entry is skipped.
						filialMunicipioDTO = new FilialMunicipioDTO();
						filialMunicipioDTO.setCodigo(dto.getCodigo().toString());
						filialMunicipioDTO.setNombre(dto.getNombre().toString());
						filialMunicipioDTO.setIdSoiAportante(aportanteDTO.getAportanteVO().getIdSoiAportante().intValue());
						filialMunicipioDTO = oracleFilialMunicipioROE.listarFilialVigente(filialMunicipioDTO);
						if(filialMunicipioDTO!=null && filialMunicipioDTO.getIdSoiFilial()!=null){
							idSoiFilial =filialMunicipioDTO.getIdSoiFilial().longValue();
						}
					}
					// An id of 0 is treated as absent, and the row is then looked up by aportante,
					// normatividad 3006 and filial.
					if(dto.getIdSoiApteNormatividad()!=null && ! dto.getIdSoiApteNormatividad().equals(0L)){
						idSoiApteNormatividad =dto.getIdSoiApteNormatividad();
					} else{
						normatividadVO = apteNormatividadDAO.findPorAportanteNormatividadFilial(	aportanteDTO.getAportanteVO().getIdSoiAportante(),
																									NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS.getId(),
																									idSoiFilial);
						if(normatividadVO!=null){
								idSoiApteNormatividad = normatividadVO.getIdSoiApteNormatividad();
						}

					}
					if(dto.isEsSecretaria()){
						vigente=1;
					} else{
						vigente=0;
					}
					// Only entries no longer marked as secretaria are closed. Entries still marked
					// true in the removal list are left as they are. A missing row or a filial id
					// of 0 also skips the update.
					if(idSoiApteNormatividad!=null && idSoiFilial!=null && !idSoiFilial.equals(0L) && vigente.equals(0)){
						normatividadVO = new ApteNormatividadVO();
						normatividadVO.setIdSoiApteNormatividad(idSoiApteNormatividad);
						normatividadVO = apteNormatividadDAO.findByPk(normatividadVO);
						normatividadVO.setVigente(vigente);
						normatividadVO.setCausaFinVigencia("Manual-Edicion Aportante");
						normatividadVO.setFechaFinVigencia(Calendar.getInstance());
						normatividadVO.setUsuarioModificacion(idUsuario);
						normatividadVO.setIpModificacion(ipUsuario);
						apteNormatividadDAO.updateByPK(normatividadVO);
					}
				}
			}

			// crea las secretarias agregadas
			if(aportanteDTO.getDepenciasSecretariasAgregar()!=null && !aportanteDTO.getDepenciasSecretariasAgregar().isEmpty()){
				colleccionSecretarias = aportanteDTO.getDepenciasSecretariasAgregar();

				for (FilialMunicipioDTO dto:colleccionSecretarias) {
					idSoiFilial=null;
					// Same filial resolution as in the removal loop. An unresolved filial produces
					// no insert.
					if(dto.getIdSoiFilial()!=null){
						idSoiFilial = dto.getIdSoiFilial().longValue();
					} else{
						filialMunicipioDTO = new FilialMunicipioDTO();
						filialMunicipioDTO.setCodigo(dto.getCodigo().toString());
						filialMunicipioDTO.setNombre(dto.getNombre().toString());
						filialMunicipioDTO.setIdSoiAportante(aportanteDTO.getAportanteVO().getIdSoiAportante().intValue());
						filialMunicipioDTO = oracleFilialMunicipioROE.listarFilialVigente(filialMunicipioDTO);
						if(filialMunicipioDTO!=null && filialMunicipioDTO.getIdSoiFilial()!=null){
							idSoiFilial =filialMunicipioDTO.getIdSoiFilial().longValue();
						}
					}
					if(idSoiFilial!=null){
						normatividadVO= apteNormatividadDAO.findPorAportanteNormatividadFilial(	aportanteDTO.getAportanteVO().getIdSoiAportante(),
																								NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS.getId(),
																								idSoiFilial);
						// The lookup guards against duplicates: a filial that already has a 3006
						// row, of any vigencia the DAO returns, gets no new one.
						if(normatividadVO==null){
							normatividadVO= new ApteNormatividadVO();
							normatividadVO.setFechaInicioVigencia(Calendar.getInstance());
							normatividadVO.setIdSoiAportante(aportanteVO.getIdSoiAportante());
							normatividadVO.setUsuarioCreacion(idUsuario);
							normatividadVO.setIpCreacion(ipUsuario);
							normatividadVO.setIdSoiFilial(idSoiFilial);
							normatividadVO.setVigente(1);
							normatividadVO.setIdSoiNormatividad(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS.getId());
							apteNormatividadDAO.insertar(normatividadVO);
						}
					}
				}
			}
		}
	}

	/**
	 * Se encarga de recibir los datos de los aportantes que deben recalcularse y
	 * asigna o inactiva sus {@link ApteNormatividadVO} si lo requiere.
	 * @param aportanteVO
	 * Datos del aportante a recalcular
	 * @param normatividadesApt
	 * Colecion de normatividades que deben asignarse al aportante {@link ApteNormatividadVO}
	 * @param aportanteDTO
	 * DTO con los datos del aportante
	 * @param idUsuarioOrigen
	 * Usuario en línea que procesa
	 * @param ipUsuarioOrigen
	 * La IP de ese usuario en línea.
	 * @throws ApplicationException
	 */
	private void modificarNormatividadesApteEmpresa (AportanteVO aportanteVO
														, Collection<ApteNormatividadVO> normatividadesApt
														, AportanteDTO aportanteDTO
														, String idUsuarioOrigen
														, String ipUsuarioOrigen)

											throws ApplicationException
	{
		// Loads the aportante's assignments that are current now. They are the persisted side
		// compared against the incoming entries.
		ApteNormatividadVO apteNormatividadBuscarVO = new ApteNormatividadVO();
		OracleApteNormatividadDAO apteNormatividadDAO = new OracleApteNormatividadDAO(getConnection());
		Collection<ApteNormatividadVO> collectionNormatividadApt = new ArrayList<ApteNormatividadVO>();

		apteNormatividadBuscarVO.setIdSoiAportante(aportanteVO.getIdSoiAportante());
		apteNormatividadBuscarVO.setVigente(1);

		collectionNormatividadApt = apteNormatividadDAO.findPorAportanteVigencia(apteNormatividadBuscarVO);

		Collection<ApteNormatividadVO> collectionNormatividadAportante = new ArrayList<ApteNormatividadVO>();

		// The incoming collection is used as is, and the ArrayList created just above is
		// discarded. The entries are not copied.
		collectionNormatividadAportante = normatividadesApt;

		// All reads and writes share the DAO and the connection from getConnection(). Commit or
		// rollback of the whole edit is left to the caller.
		modificarNormatividadApte(  collectionNormatividadAportante
									, aportanteVO
									, apteNormatividadDAO
									, collectionNormatividadApt
									, aportanteDTO
									, idUsuarioOrigen
									, ipUsuarioOrigen);
	}

}
