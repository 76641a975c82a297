package com.welvenex.apt.biz.mngr;

import com.welvenex.apt.biz.AdminAportantesSvc;
import com.welvenex.apt.biz.dao.OracleFilialDAO;
import com.welvenex.apt.biz.dao.OracleObligatoriedadAportanteDAO;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.model.FilialVO;
import com.welvenex.apt.biz.model.ObligatoriedadAportanteVO;
import com.welvenex.apt.biz.transfer.AportanteDTO;
import com.welvenex.apt.biz.transfer.AportanteFilialDTO;
import com.welvenex.apt.biz.type.EventoFilialApteType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import java.util.Calendar;
import java.util.Collection;

/**
 * Keeps, per aportante, the validity rows of the ESAP and MINEDU obligations and the rows of its
 * filiales. All DAOs share the connection from getConnection().
 */
public class AdminAportantesMngr extends CommonMngr implements AdminAportantesSvc {

	/**
	 * Actualiza registros de obligatoriedades por Aporte
	 * 
	 * @param aportanteDTO
	 * @param aportanteVO
	 * @throws ApplicationException
	 */
	private void validarAporteEsapApteEmpresa(AportanteDTO aportanteDTO,
			AportanteVO aportanteVO) throws ApplicationException {

		Collection<ObligatoriedadAportanteVO> collectionObligatoriedadApt = null;
		ObligatoriedadAportanteVO obligatoriedadAportanteVO = null;
		ObligatoriedadAportanteVO obligatoriedadAportante = null;
		OracleObligatoriedadAportanteDAO oracleObligatoriedadAportanteDAO = new OracleObligatoriedadAportanteDAO(getConnection());

		// Validamos si la empresa es pública o mixta
		if (aportanteVO.getIdSoiTpEmpresa().equals(TipoEmpresaType.PUBLICA.getId())
				|| aportanteVO.getIdSoiTpEmpresa().equals(TipoEmpresaType.MIXTA.getId())) {
			// The flag is copied onto the VO before the obligation rows are touched, so the
			// caller's VO reflects the request even if a later DAO call throws.
			aportanteVO.setAporteEsapMinedu(aportanteDTO.getAportanteVO().getAporteEsapMinedu());
			// Desmarcan el check por lo tanto se debe eliminar las
			// obligatoriedades vigentes de aporte que
			// haya en la tabla de obligatoriedades conforme al AportanteVO
			if (aportanteDTO.getAportanteVO().getAporteEsapMinedu().equals(0)) {
				// Busque obligatoriedades de ESAP y MINEDU
				obligatoriedadAportanteVO = new ObligatoriedadAportanteVO();
				obligatoriedadAportanteVO.setIdSoiAportante(aportanteVO.getIdSoiAportante());
				// Busque las vigentes
				obligatoriedadAportanteVO.setVigente(1);
				collectionObligatoriedadApt = oracleObligatoriedadAportanteDAO
						.findporAportanteVigencia(obligatoriedadAportanteVO);
				// Only ESAP and MINEDU rows are closed; obligations of other subsystems for the
				// same aportante stay untouched.
				for (ObligatoriedadAportanteVO obligatoriedadApt : collectionObligatoriedadApt) {
					// Evaluar si el registro de obligatoriedad es ESAP o
					// MINEDU.
					if ((obligatoriedadApt
							.getIdSoiSubsistema()
							.toString()
							.equals(TipoSubSistemasType.SUBSISTEMA_ESAP.getIdSubsistema()
									.toString())
							|| obligatoriedadApt
									.getIdSoiSubsistema()
									.toString()
									.equals(TipoSubSistemasType.SUBSISTEMA_MINEDU.getIdSubsistema()
											.toString())) && obligatoriedadApt.getVigente().equals(1)) {
						// Each row is reloaded by primary key so the update writes the full stored
						// record, changing only vigente and the end date.
						obligatoriedadAportante = new ObligatoriedadAportanteVO();
						obligatoriedadAportante.setIdSoiOblgAportante(obligatoriedadApt.getIdSoiOblgAportante());
						// Busco para hacer un find antes de hacer un update
						obligatoriedadAportante = oracleObligatoriedadAportanteDAO
								.findByPk(obligatoriedadAportante);
						// Marcar al registro cabio el a vigente = 0
						obligatoriedadAportante.setVigente(0);
						// The end date is the moment of the call, so rows closed in one run can
						// differ by milliseconds.
						obligatoriedadAportante.setFechaFinVigencia(Calendar.getInstance());
						// Update
						oracleObligatoriedadAportanteDAO.updateByPK(obligatoriedadAportante);
					}
				}
			}
			// Marcan el check se debe crear o editar la obligatoriedad tomando
			// en cuenta las obligatoriedades correspondientes del AportanteVO
			else {
				obligatoriedadAportanteVO = new ObligatoriedadAportanteVO();
				obligatoriedadAportanteVO.setIdSoiAportante(aportanteVO.getIdSoiAportante());
				// Busca obligatoriedades vigentes
				obligatoriedadAportanteVO.setVigente(1);
				collectionObligatoriedadApt = oracleObligatoriedadAportanteDAO
						.findporAportanteVigencia(obligatoriedadAportanteVO);
				int insertarObli = 0;
				for (ObligatoriedadAportanteVO obligatoriedadApt : collectionObligatoriedadApt) {
					// Busca solo en las vigentes si no encuentra se deja
					// marcada ESAP y MINEDU
					if (obligatoriedadApt
							.getIdSoiSubsistema()
							.toString()
							.equals(TipoSubSistemasType.SUBSISTEMA_ESAP.getIdSubsistema()
									.toString())
							|| obligatoriedadApt
									.getIdSoiSubsistema()
									.toString()
									.equals(TipoSubSistemasType.SUBSISTEMA_MINEDU.getIdSubsistema()
											.toString())) {
						// Counts every ESAP or MINEDU row the lookup returns, whatever its vigente
						// value, so any such row suppresses the default inserts below.
						insertarObli++;
						// The lookup was filtered with vigente = 1, so this branch only runs if
						// the DAO also returns rows with vigente = 0. When it does, the insert
						// reuses the filter object, which still carries vigente = 1 and the
						// aportante id.
						if (obligatoriedadApt.getVigente().equals(0)) {
							obligatoriedadAportanteVO.setFechaInicioVigencia(Calendar.getInstance());
							obligatoriedadAportanteVO.setIdSoiSubsistema(obligatoriedadApt.getIdSoiSubsistema());
							obligatoriedadAportanteVO.setTpObligatoriedad("R");
							oracleObligatoriedadAportanteDAO.insertar(obligatoriedadAportanteVO);
						}
					}
				}
				// Marca del check aporte de ESAP y MINEDU
				if (insertarObli == 0) {
					// ESAP
					obligatoriedadAportanteVO = new ObligatoriedadAportanteVO();
					obligatoriedadAportanteVO.setIdSoiAportante(aportanteVO.getIdSoiAportante());
					obligatoriedadAportanteVO.setVigente(1);
					obligatoriedadAportanteVO.setFechaInicioVigencia(Calendar.getInstance());
					obligatoriedadAportanteVO.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_ESAP.getIdSubsistema());
					obligatoriedadAportanteVO.setTpObligatoriedad("R");
					oracleObligatoriedadAportanteDAO.insertar(obligatoriedadAportanteVO);

					// MINEDU
					obligatoriedadAportanteVO = new ObligatoriedadAportanteVO();
					obligatoriedadAportanteVO.setIdSoiAportante(aportanteVO.getIdSoiAportante());
					obligatoriedadAportanteVO.setVigente(1);
					obligatoriedadAportanteVO.setFechaInicioVigencia(Calendar.getInstance());
					obligatoriedadAportanteVO.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_MINEDU
							.getIdSubsistema());
					obligatoriedadAportanteVO.setTpObligatoriedad("R");
					oracleObligatoriedadAportanteDAO.insertar(obligatoriedadAportanteVO);
				}

			}
		}

		// No es empresa tipo pública o mixta
		else {
			// Setea aportante a false
			aportanteVO.setAporteEsapMinedu(0);
			// Desactiva la obligatoriedad
			obligatoriedadAportanteVO = new ObligatoriedadAportanteVO();
			obligatoriedadAportanteVO.setIdSoiAportante(aportanteVO.getIdSoiAportante());
			// Busco solo las vigentes
			obligatoriedadAportanteVO.setVigente(1);
			collectionObligatoriedadApt = oracleObligatoriedadAportanteDAO
					.findporAportanteVigencia(obligatoriedadAportanteVO);
			for (ObligatoriedadAportanteVO obligatoriedadApt : collectionObligatoriedadApt) {
				// Evaluar si el registro de obligatoriedad es ESAP o MINEDU.
				if (obligatoriedadApt.getIdSoiSubsistema().toString()
						.equals(TipoSubSistemasType.SUBSISTEMA_ESAP.getIdSubsistema().toString())
						|| (obligatoriedadApt.getIdSoiSubsistema().toString()
								.equals(TipoSubSistemasType.SUBSISTEMA_MINEDU.getIdSubsistema().toString()) && obligatoriedadApt
								.getVigente().equals(1))) {
					obligatoriedadAportante = new ObligatoriedadAportanteVO();
					obligatoriedadAportante.setIdSoiOblgAportante(obligatoriedadApt.getIdSoiOblgAportante());
					// Busco para hacer un find antes de hacer un update
					obligatoriedadAportante = oracleObligatoriedadAportanteDAO
							.findByPk(obligatoriedadAportante);
					// Marcar al registro cabio el a vigente = 0
					obligatoriedadAportante.setVigente(0);
					obligatoriedadAportante.setFechaFinVigencia(Calendar.getInstance());
					// Update
					oracleObligatoriedadAportanteDAO.updateByPK(obligatoriedadAportante);
				}
			}
		}

	}

	/**
	 * Agregar los registros de las filiales en BD
	 * 
	 * @param filialesAportante
	 *            Colección de <code>AportanteFilialDTO</code>
	 * @param usuarioAccion
	 *            llave de usuario que realiza la acción
	 * @param ipAccion
	 *            dirección IP desde donde se realiza la acción
	 * @throws ApplicationException
	 */
	@Override
	public void agregarFilialesApte(Collection<AportanteFilialDTO> filialesAportante,
			String usuarioAccion, String ipAccion) throws ApplicationException {
		// Adding and updating filiales go through the same path; the event on each DTO decides
		// whether a row is inserted, updated or closed.
		actualizarFilialesApte(filialesAportante, usuarioAccion, ipAccion);
	}

	/**
	 * Actualiza los registros de las filiales en BD
	 * 
	 * @param filialesAportante
	 *            Colección de <code>AportanteFilialDTO</code>
	 * @param usuarioAccion
	 *            llave de usuario que realiza la acción
	 * @param ipAccion
	 *            dirección IP desde donde se realiza la acción
	 * @throws ApplicationException
	 */
	private void actualizarFilialesApte(Collection<AportanteFilialDTO> filialesAportante,
			String usuarioAccion, String ipAccion) throws ApplicationException {

		OracleFilialDAO oracleFilialDAO = new OracleFilialDAO(getConnection());
		// One FilialVO is reused across iterations; findByPk and the AGREGADA branch replace it,
		// so no state leaks between entries.
		FilialVO filialVO = new FilialVO();
		// One timestamp is taken for the whole batch, so every filial changed in a call shares the
		// same dates.
		Calendar hoy = Calendar.getInstance();

		for (AportanteFilialDTO apteFilial : filialesAportante) {

			// No se realizaron cambios, no hacer nada
			if (apteFilial.getEventoSucursal() == null) {
				continue;
			}

			if (apteFilial.getIdSoiFilial() != null) {
				filialVO.setIdSoiFilial(apteFilial.getIdSoiFilial());
				// The stored row is loaded first so fields the DTO does not carry, such as vigente
				// or the creation data, survive the update.
				filialVO = oracleFilialDAO.findByPk(filialVO);

				switch (apteFilial.getEventoSucursal()) {
				case ACTUALIZADA:
					filialVO.setFechaModificacion(hoy);
					filialVO.setUsuarioModificacion(usuarioAccion);
					filialVO.setIpModificacion(ipAccion);

					filialVO.setCodigo(apteFilial.getCodigo());
					filialVO.setNombre(apteFilial.getNombre());
					filialVO.setIdSoiMunicipio(apteFilial.getIdSoiMunicipio());
					oracleFilialDAO.updateByPK(filialVO);
					break;
				case ELIMINADA:
					filialVO.setFechaModificacion(hoy);
					filialVO.setUsuarioModificacion(usuarioAccion);
					filialVO.setIpModificacion(ipAccion);

					// Deletion is logical: the row stays in the table with vigente = 0 and an end
					// date.
					filialVO.setVigente(0);
					filialVO.setFechaFinVigencia(hoy);

					oracleFilialDAO.updateByPK(filialVO);
					break;
				// Any other event on an existing id, including AGREGADA, is ignored silently.
				default:
					break;
				}
			} else if (apteFilial.getIdSoiFilial() == null
					&& apteFilial.getEventoSucursal().equals(EventoFilialApteType.AGREGADA)) {
				filialVO = new FilialVO();
				filialVO.setFechaCreacion(hoy);
				filialVO.setUsuarioCreacion(usuarioAccion);
				filialVO.setIpCreacion(ipAccion);

				filialVO.setCodigo(apteFilial.getCodigo());
				filialVO.setNombre(apteFilial.getNombre());
				filialVO.setIdSoiMunicipio(apteFilial.getIdSoiMunicipio());
				filialVO.setVigente(1);
				filialVO.setIdSoiAportante(apteFilial.getIdSoiAportante());
				filialVO.setTipo(apteFilial.getTipo());
				filialVO.setFechaInicioVigencia(hoy);

				oracleFilialDAO.insertar(filialVO);
			} else {
				// Reached only for an entry with no id whose event is not AGREGADA; the exception
				// carries the null id as its argument. Rows already written earlier in the loop
				// are not undone here.
				throw new ApplicationException(6022, new Object[] { apteFilial.getIdSoiFilial() });
			}
		}
	}

}
