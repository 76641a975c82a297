package com.welvenex.apt.biz.mngr;

import com.welvenex.apt.biz.AdminAportantesSvc;
import com.welvenex.apt.biz.dao.OracleAportanteDAO;
import com.welvenex.apt.biz.dao.OracleApteNormatividadDAO;
import com.welvenex.apt.biz.dao.OracleApteRegistradoDAO;
import com.welvenex.apt.biz.dao.OracleNormatividadDAO;
import com.welvenex.apt.biz.dao.OracleObligatoriedadAportanteDAO;
import com.welvenex.apt.biz.delegate.AdminAportantesDG;
import com.welvenex.apt.biz.delegate.ProcesoCargueArchivoApteDG;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.model.ApteNormatividadVO;
import com.welvenex.apt.biz.model.ApteRegistradoVO;
import com.welvenex.apt.biz.model.NormatividadVO;
import com.welvenex.apt.biz.model.ObligatoriedadAportanteVO;
import com.welvenex.apt.biz.roe.OracleAportanteROE;
import com.welvenex.apt.biz.roe.OracleAportanteRegistradoROE;
import com.welvenex.apt.biz.roe.OracleObligatoriedadROE;
import com.welvenex.apt.biz.transfer.AportanteDTO;
import com.welvenex.apt.biz.transfer.AportanteFilialDTO;
import com.welvenex.apt.biz.transfer.AportanteRegistradoDTO;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.apt.biz.util.ValidadorArchivoObligatoriedad;
import com.welvenex.cfg.biz.configuration.GenArchivosPropertiesConfigurator;
import com.welvenex.cfg.biz.dao.OracleCargueArchivoDAO;
import com.welvenex.cfg.biz.dao.OracleSubsistemaDAO;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.model.CargueArchivoVO;
import com.welvenex.cfg.biz.model.SubsistemaVO;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.welvenex.cfg.biz.transfer.MensajeProcesoArchivoDTO;
import com.welvenex.cfg.biz.type.EstadoProcesoCargueArchivoType;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.cfg.biz.type.TipoCargueArchivoType;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * <b>
 * Definicion: Clase de administracion de aportantes.
 * </b>
 * 
 */
public class AdminAportantesMngr extends CommonMngr implements AdminAportantesSvc {

	/** Objeto logger. */
	private static final Logger logger = Logger.getLogger(AdminAportantesMngr.class.getName());

	/**
	 * Reads a comma-separated file of mandatory-contribution rows and returns one
	 * ApplicationException per rejected line. Valid rows are collected and inserted together in
	 * one batch when the file ends. A file with no valid rows inserts nothing.
	 */
	@Override
	public Collection<ApplicationException> guardarArchivoAportanteObligatoriedad(String nombreArchivo,
			String cuentaUsuarioInterno, String ipUsuarioInterno) throws ApplicationException {
		ObligatoriedadAportanteVO obligatoriedadAportanteVO = null;
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		ValidadorArchivoObligatoriedad validarArchivo = new ValidadorArchivoObligatoriedad();
		OracleObligatoriedadAportanteDAO obligatoriedadAportanteDAO = new OracleObligatoriedadAportanteDAO(
				getConnection());
		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		Collection<SubsistemaVO> subCollection = null;
		Collection<ObligatoriedadAportanteVO> collectionObligatoriedad = new ArrayList<ObligatoriedadAportanteVO>();
		OracleSubsistemaDAO oracleSubsistemaDAO = new OracleSubsistemaDAO(getConnection());
		OracleObligatoriedadROE oracleObligatoriedadROE = new OracleObligatoriedadROE(getConnection());
		SubsistemaVO subsistemaVO = new SubsistemaVO();
		Collection<TipoIdentificacionVO> tipoIdentificacion = null;
		// This is a 1-based line counter that is passed to every validation error. It also counts
		// the final null read.
		Integer numLinea = 0;
		String cadena[] = null;
		boolean correcto = true;
		try {
			InputStream in = new FileInputStream(new File(nombreArchivo));
			BufferedReader bufIn = new BufferedReader(new InputStreamReader(in));

			tipoIdentificacion = configuracionGeneralConsultaDG.consultarTiposDocumentosAportantes();
			subsistemaVO.setVigente(1);
			subCollection = oracleSubsistemaDAO.findsubsistemasVigentes(subsistemaVO);

			// A new FileInputStream is never null here. The return inside the loop is the only
			// normal exit, so lines 180-181 cannot be reached.
			if (in != null) {
				while (true) {
					String linea = bufIn.readLine();
					numLinea++;
					// The flag and the VO are reset on every line so that a failure on one row
					// does not carry over to the next.
					correcto = true;
					obligatoriedadAportanteVO = new ObligatoriedadAportanteVO();
					// End of file. The batch insert happens only here, so no row reaches the
					// database until the whole file has been read.
					if (linea == null) {
						bufIn.close();
						if (!collectionObligatoriedad.isEmpty()) {
							obligatoriedadAportanteDAO.insertar(collectionObligatoriedad);
						}
						return excepciones;
					}

					// Each row must have exactly four fields: identification type, number,
					// subsystem and obligation type. String.split drops trailing empty fields, so
					// "A,1,S," yields 3 parts and is rejected with 5020.
					cadena = linea.split(",");
					if (cadena.length == 4) {
						if (validarArchivo.validarIdentificacion(cadena[0], obligatoriedadAportanteVO, excepciones,
								numLinea, tipoIdentificacion) == false) {
							correcto = false;
						} else {
							String numero = null;
							// For NIT identifications the check digit after "-" is removed before
							// the contributor lookup. For example, "900123456-7" is looked up as
							// "900123456".
							if (obligatoriedadAportanteVO.getIdSoiTpIdentificacion()
									.equals(TipoIdentificacionType.NIT.getIdTpIdentificacion())) {
								String[] numeroNit = null;
								numeroNit = cadena[1].split("-");
								numero = numeroNit[0];
							} else {
								numero = cadena[1];
							}
							try {
								if (validarArchivo.validarAportante(obligatoriedadAportanteVO.getIdSoiTpIdentificacion(),
										numero, getConnection(), obligatoriedadAportanteVO, excepciones, numLinea) == false)
									correcto = false;
							} catch (ApplicationException e) {
								// The reader is closed before a lookup failure is rethrown. Such
								// an error aborts the whole file, and the rows collected so far
								// are not inserted.
								bufIn.close();
								throw e;
							}
							// The check digit is compared only when the contributor was found,
							// because getDigitoVerificacion comes from that lookup. A NIT without
							// exactly one "-" part, or with a digit that differs, fails with 5017.
							if (obligatoriedadAportanteVO.getIdSoiTpIdentificacion()
									.equals(TipoIdentificacionType.NIT.getIdTpIdentificacion())
									&& obligatoriedadAportanteVO.getIdSoiAportante() != null) {
								String[] numeroNit = null;
								numeroNit = cadena[1].split("-");
								if (numeroNit.length != 2
										|| !numeroNit[1].equals(obligatoriedadAportanteVO.getDigitoVerificacion())) {
									excepciones.add(new ApplicationException(5017, new Object[] { numLinea }));
									correcto = false;
								}
							}
						}
						/** se valida que la identficacion del aportante sea valida al igual que su digito verificacion **/

						try {
							// The subsystem is validated even when the identification failed, so
							// that one line can report several errors.
							if (validarArchivo.validarSubsistema(cadena[2], getConnection(), obligatoriedadAportanteVO,
									excepciones, numLinea, subCollection) == false) {
								correcto = false;
							}
						} catch (ApplicationException e) {
							bufIn.close();
							throw e;
						}

						// The obligation type must be exactly one character.
						if (cadena[3].equals("") || cadena[3].length() != 1) {
							excepciones.add(new ApplicationException(5019, new Object[] { numLinea }));
							correcto = false;
						}
						if (correcto) {
							obligatoriedadAportanteVO.setTpObligatoriedad(cadena[3]);
							obligatoriedadAportanteVO.setIpModificacion(ipUsuarioInterno);
							obligatoriedadAportanteVO.setUsuarioModificacion(cuentaUsuarioInterno);
							obligatoriedadAportanteVO.setVigente(1);
							obligatoriedadAportanteVO.setFechaInicioVigencia(Calendar.getInstance());

							ObligatoriedadAportanteVO obligatoriedadAportanteVOTemporal = oracleObligatoriedadROE
									.findporAportanteVigenciaSubsistema(obligatoriedadAportanteVO);
							// If an active obligation already exists for this contributor and
							// subsystem, the row is rejected with 5025 and is not added.
							if (obligatoriedadAportanteVOTemporal.getIdSoiAportante() != null) {
								excepciones.add(new ApplicationException(5025, new Object[] { numLinea }));
								continue;
							}

							// insercion obligatoriedad aportante
							collectionObligatoriedad.add(obligatoriedadAportanteVO);
							// fin de la insercion obligatoriedad aportante
						}
					} else {
						excepciones.add(new ApplicationException(5020, new Object[] { numLinea }));
						continue;
					}

				}
			}
			bufIn.close();
			throw new ApplicationException(5021);
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
		}
		return excepciones;
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#consultarNormatividadesVigentesVisibles()
	 */
	@Override
	public Collection<NormatividadVO> consultarNormatividadesVigentesVisibles() throws ApplicationException {
		Collection<NormatividadVO> collectionNormatividad = null;
		NormatividadVO normatividadConsultarVO = new NormatividadVO();
		normatividadConsultarVO.setVigente(1);
		normatividadConsultarVO.setVisible(1);
		OracleNormatividadDAO oracleNormatividadDAO = new OracleNormatividadDAO(getConnection());
		collectionNormatividad = oracleNormatividadDAO.findVigentesVisibles(normatividadConsultarVO);
		return collectionNormatividad;
	}

	/**
	 * Updates the basic and general data of an independent contributor and then returns the data
	 * as it is read back from the store.
	 */
	@Override
	public AportanteDTO editarInformacionAportanteIndependiente(AportanteDTO aportanteDTO,
			Collection<AportanteFilialDTO> sucursales, Integer idSoiAplicacion, String cuenta, String ipUsuarioOrigen)
			throws ApplicationException {
		// Valida que el objeto aportanteDTO no sea nulo para poder realizar la
		// actualización de la información del aportante.
		if (aportanteDTO == null) {
			throw new ApplicationException(5007);
		}
		AportanteDTO aportanteReturnDTO = null;
		actualizarInformacionBasicaAportante(aportanteDTO, idSoiAplicacion, cuenta, ipUsuarioOrigen);
		actualizarInformacionGnralAportanteIndependiente(aportanteDTO, sucursales, idSoiAplicacion, cuenta, ipUsuarioOrigen);
		aportanteReturnDTO = consultarAportantePorTipoYNumeroDocumento(aportanteDTO);
		return aportanteReturnDTO;
	}

	/**
	 * Same flow as the independent case, with one extra step that updates the legal
	 * representative. The basic data is always written first.
	 */
	@Override
	public AportanteDTO editarInformacionAportanteEmpresa(AportanteDTO aportanteDTO,
			Collection<AportanteFilialDTO> sucursales, Collection<ApteNormatividadVO> normatividadesApt,
			Integer idSoiAplicacion, String cuenta, String ipUsuarioOrigen) throws ApplicationException {
		// Valida que el objeto aportanteDTO no sea nulo para poder realizar la
		// actualización de la información del aportante.
		if (aportanteDTO == null) {
			throw new ApplicationException(5007);
		}
		AportanteDTO aportanteReturnDTO = null;
		actualizarInformacionBasicaAportante(aportanteDTO, idSoiAplicacion, cuenta, ipUsuarioOrigen);
		actualizarInformacionGnralAportanteEmpresa(aportanteDTO, sucursales, normatividadesApt, idSoiAplicacion, cuenta, ipUsuarioOrigen);
		actualizarInformacionRepresentanteLegal(aportanteDTO, idSoiAplicacion, cuenta, ipUsuarioOrigen);
		aportanteReturnDTO = consultarAportantePorTipoYNumeroDocumento(aportanteDTO);
		return aportanteReturnDTO;
	}

	/**
	 * The checks run in this order: null VO (6014), missing id (6016), then blank email (6015). A
	 * null preference is stored as 0.
	 */
	@Override
	public void actualizarRecibirInformacionViaCorreo(AportanteVO aportanteVO) throws ApplicationException {
		OracleAportanteDAO aportanteDAO = new OracleAportanteDAO(super.getConnection());
		if(aportanteVO == null){
			throw new ApplicationException(6014);
		}else if(aportanteVO.getIdSoiAportante() == null){
			throw new ApplicationException(6016);
		}else if(aportanteVO.getCorreo() == null || aportanteVO.getCorreo().trim().equals("")){
			throw new ApplicationException(6015);
		}
		if(aportanteVO.getInfoViaCorreo() == null){
			aportanteVO.setInfoViaCorreo(0);
		}
		aportanteDAO.updateInfoCorreo(aportanteVO);
	}

	/**
	 * Marks the contributor-regulation link as not in force and records who changed it. If no link
	 * exists, nothing happens.
	 */
	@Override
	public void desactivarNormatividadAportante(ApteNormatividadVO apteNormatividadVO) throws ApplicationException {
		OracleApteNormatividadDAO oracleApteNormatividadDAO = new OracleApteNormatividadDAO(super.getConnection());
		ApteNormatividadVO apteNormatividad = oracleApteNormatividadDAO
				.findPorAportanteNormatividad(apteNormatividadVO.getIdSoiAportante(),
						apteNormatividadVO.getIdSoiNormatividad());
		if(apteNormatividad != null)
		{
			apteNormatividad.setVigente(0);
			apteNormatividad.setUsuarioModificacion(apteNormatividadVO.getUsuarioModificacion());
			apteNormatividad.setIpModificacion(apteNormatividadVO.getIpModificacion());
			oracleApteNormatividadDAO.desactivarNormatividadAportante(apteNormatividad);
		}
		
	}

	/**
	 * Registers the upload with the state in execution, hands it off for processing, and returns
	 * the generated upload id.
	 */
	@Override
	public Long cargarArchivo(String nombreArchivo, String rutaArchivo, String idUsuarioOrigen, String ipUsuarioOrigen,
			String correoUsuario, String nombreUsuario, File archivo, TipoCargueArchivoType tipoCargueArchivo)
			throws ApplicationException {
		// Se crea el objeto para guardar el archivo en la base de datos.
		CargueArchivoVO cargueArchivoVO = new CargueArchivoVO();
		cargueArchivoVO.setUsuarioCreacion(idUsuarioOrigen);
		cargueArchivoVO.setIpCreacion(ipUsuarioOrigen);
		cargueArchivoVO.setFechaCreacion(Calendar.getInstance());
		cargueArchivoVO.setIdSoiTpCargueArchivo(tipoCargueArchivo.getIdTipoCargueArchivo());
		cargueArchivoVO.setNombreArchivo(nombreArchivo);
		// Se deja en :
		// 1. En ejecucion.
		cargueArchivoVO.setEstadoProceso(EstadoProcesoCargueArchivoType.EN_EJECUCION.getId());
		String rutaAlmacenamientoArch = null;
		// Only the LEY1233, MIPYMES and APTECLASED types set a storage path. For any other type
		// the stored URL starts with the literal "null".
		if (tipoCargueArchivo.equals(TipoCargueArchivoType.LEY1233)) {
			rutaAlmacenamientoArch = GenArchivosPropertiesConfigurator.getInstance()
					.getValorPropiedad("ruta.archivo.ley1233");
		}
		if (tipoCargueArchivo.equals(TipoCargueArchivoType.MIPYMES)) {
			rutaAlmacenamientoArch = GenArchivosPropertiesConfigurator.getInstance()
					.getValorPropiedad("ruta.archivo.mipymes");
		}
		if (tipoCargueArchivo.equals(TipoCargueArchivoType.APTECLASED)) {
			rutaAlmacenamientoArch = GenArchivosPropertiesConfigurator.getInstance()
					.getValorPropiedad("ruta.archivo.clase.d");
		}

		cargueArchivoVO.setUrlArchivoCargado(rutaAlmacenamientoArch + nombreArchivo);

		OracleCargueArchivoDAO oracleCargueArchivoDAO = new OracleCargueArchivoDAO(getConnection());
		// The upload row is inserted before the message is sent, because the message carries its
		// generated id.
		Long idSoiCargueArchivo = oracleCargueArchivoDAO.insertar(cargueArchivoVO).getIdSoiCargueArchivo();

		// Se envía el mensaje que corresponde.
		MensajeProcesoArchivoDTO mensaje = new MensajeProcesoArchivoDTO();
		mensaje.setIdUsuarioOrigen(idUsuarioOrigen);
		mensaje.setIpUsuarioOrigen(ipUsuarioOrigen);
		mensaje.setIdSoiCargueArchivo(idSoiCargueArchivo);
		mensaje.setTipoCargueArchivo(tipoCargueArchivo);
		mensaje.setCorreoUsuario(correoUsuario);
		mensaje.setNombreArchivoCargado(nombreArchivo);
		// The message carries the caller's rutaArchivo. The stored URL, by contrast, is built from
		// the configured folder.
		mensaje.setUrlArchivoCargado(rutaArchivo);
		mensaje.setArchivo(archivo);
		mensaje.setNombreCompletoUsuario(nombreUsuario);
		ProcesoCargueArchivoApteDG procesoArchivoApteDG = new ProcesoCargueArchivoApteDG();
		procesoArchivoApteDG.procesamientoCargueArchivo(mensaje);
		return idSoiCargueArchivo;
	}

	/**
	 * This always links the contributor to LEY_1233. The idSoiNormatividad argument is not used. A
	 * link that is already there is left as it is, so repeated calls do not create duplicates.
	 */
	@Override
	public void asignarNormatividadAportante(Long idSoiAportante, String idUsuarioOrigen, String ipUsuarioOrigen,
			Integer idSoiNormatividad) throws ApplicationException {

		OracleApteNormatividadDAO oracleApteNormatividadDAO = new OracleApteNormatividadDAO(getConnection());
		ApteNormatividadVO apteNormatividadVO = null;
		apteNormatividadVO = oracleApteNormatividadDAO.findPorAportanteNormatividad(idSoiAportante,
				NormatividadType.LEY_1233.getId());
		if (apteNormatividadVO == null) {
			apteNormatividadVO = new ApteNormatividadVO();
			apteNormatividadVO.setIdSoiAportante(idSoiAportante);
			apteNormatividadVO.setIdSoiNormatividad(NormatividadType.LEY_1233.getId());
			apteNormatividadVO.setVigente(1);
			apteNormatividadVO.setFechaInicioVigencia(Calendar.getInstance());
			apteNormatividadVO.setFechaCreacion(Calendar.getInstance());
			apteNormatividadVO.setUsuarioCreacion(idUsuarioOrigen);
			apteNormatividadVO.setIpCreacion(ipUsuarioOrigen);
			oracleApteNormatividadDAO.insertar(apteNormatividadVO);
		}
	}

	/**
	 * Registers a contributor as CPYME. It is rejected if an active CPYME registration already
	 * exists (6017) or if the existing contributor is not eligible.
	 */
	@Override
	public void cargueManualMiPymes(Integer idSoiTpIdentificacion, String numeroIdentificacion,
			Calendar fechaInicioActividades, String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {

		AportanteRegistradoDTO aportanteRegistradoDTO = new AportanteRegistradoDTO();
		OracleAportanteRegistradoROE oracleAportanteRegistradoROE = new OracleAportanteRegistradoROE(
				super.getConnection());
		aportanteRegistradoDTO.setIdSoiTpIdentificacion(idSoiTpIdentificacion);
		aportanteRegistradoDTO.setNumeroIdentificacion(numeroIdentificacion);
		aportanteRegistradoDTO.setVigente(1);
		Collection<AportanteRegistradoDTO> coll = oracleAportanteRegistradoROE
				.findconsultarAportanteRegistradoROE(aportanteRegistradoDTO);
		if (coll != null && !coll.isEmpty()) {
			for (AportanteRegistradoDTO dto : coll) {
				if (dto.getIdSoiClaseAportante().equals(TipoClaseAportanteType.CPYME.getIdSoiClaseAportante())) {
					throw new ApplicationException(6017);
				}
			}
		}

		OracleAportanteROE oracleAportanteROE = new OracleAportanteROE(getConnection());
		AportanteDTO aportanteDTO = oracleAportanteROE.consultarAportante(idSoiTpIdentificacion, numeroIdentificacion);

		if (aportanteDTO != null) {
			// Checks on the existing contributor, in order. Associated work cooperatives fail with
			// 6018. The class MAS200COTIZANTES fails with 6019 and INDEPENDIENTE fails with 6021.
			// Any other class that is not CPYME or MENOS200COTIZANTES passes without error.
			if (aportanteDTO.getIdTipoAportante() != null && aportanteDTO.getIdTipoAportante()
					.equals(TipoAportantesType.COOPERATIVAS_Y_PRECOOPERAIVAS_DE_TRABAJO_ASOCIADO.getIdTpAportante())) {
				throw new ApplicationException(6018);
			} else if (aportanteDTO.getIdClaseAportante() != null
					&& !aportanteDTO.getIdClaseAportante().equals(TipoClaseAportanteType.CPYME.getIdSoiClaseAportante())
					&& !aportanteDTO.getIdClaseAportante()
							.equals(TipoClaseAportanteType.MENOS200COTIZANTES.getIdSoiClaseAportante())) {
				if (aportanteDTO.getIdClaseAportante()
						.equals(TipoClaseAportanteType.MAS200COTIZANTES.getIdSoiClaseAportante())) {
					throw new ApplicationException(6019);
				} else if (aportanteDTO.getIdClaseAportante()
						.equals(TipoClaseAportanteType.INDEPENDIENTE.getIdSoiClaseAportante())) {
					throw new ApplicationException(6021);
				}
			} else if (aportanteDTO.getIdClaseAportante() != null
					&& aportanteDTO.getIdClaseAportante()
							.equals(TipoClaseAportanteType.MENOS200COTIZANTES.getIdSoiClaseAportante())
					&& aportanteDTO.getAporteMinEdu() != null && aportanteDTO.getAporteMinEdu().equals(1)) {
				throw new ApplicationException(6020);
			} else if (aportanteDTO.getIdClaseAportante() != null && aportanteDTO.getIdClaseAportante()
					.equals(TipoClaseAportanteType.MENOS200COTIZANTES.getIdSoiClaseAportante())) {

				// actualizar clase de aportante
				AportanteVO aportanteVO = new AportanteVO();
				aportanteVO.setIdSoiClaseAportante(TipoClaseAportanteType.CPYME.getIdSoiClaseAportante());
				aportanteVO.setUsuarioModificacion(idUsuarioOrigen);
				aportanteVO.setIpModificacion(ipUsuarioOrigen);
				aportanteVO.setFechaModificacion(Calendar.getInstance());
				aportanteVO.setIdSoiAportante(aportanteDTO.getIdAportante());
				OracleAportanteDAO oracleAportanteDAO = new OracleAportanteDAO(getConnection());
				oracleAportanteDAO.updateClaseAportante(aportanteVO);

			}
		}
		// A new registration row is always inserted here, including when the contributor does not
		// exist or is already CPYME.
		ApteRegistradoVO apteRegistradoVO = new ApteRegistradoVO();
		apteRegistradoVO.setIdSoiTpIdentificacion(idSoiTpIdentificacion);
		apteRegistradoVO.setNumeroIdentificacion(numeroIdentificacion);
		apteRegistradoVO.setFechaCreacionEmpresa(fechaInicioActividades);
		apteRegistradoVO.setFechaCreacion(Calendar.getInstance());
		apteRegistradoVO.setIdSoiClaseAportante(TipoClaseAportanteType.CPYME.getIdSoiClaseAportante());
		apteRegistradoVO.setFechaInicioVigencia(Calendar.getInstance());
		apteRegistradoVO.setVigente(1);
		apteRegistradoVO.setIpCreacion(ipUsuarioOrigen);
		apteRegistradoVO.setUsuarioCreacion(idUsuarioOrigen);
		OracleApteRegistradoDAO oracleApteRegistradoDAO = new OracleApteRegistradoDAO(getConnection());
		oracleApteRegistradoDAO.insertar(apteRegistradoVO);
	}
	
	/**
	 * After the update, the contributor is read back by primary key so its identification can be
	 * used to reload the full DTO. That DTO is then sent, flagged as under edit, to record the
	 * update.
	 */
	@Override
	public void updateEmpresaIndependiente (AportanteVO aportanteVO) throws ApplicationException{
		OracleAportanteDAO oracleAportanteDAO = new OracleAportanteDAO(getConnection());
		oracleAportanteDAO.updateEmpresaIndependiente(aportanteVO);
		AdminAportantesDG adminAportantesDG = new AdminAportantesDG(); 
    	AportanteDTO apoDto = new AportanteDTO();
    	AportanteVO apt = oracleAportanteDAO.findByPk(aportanteVO);
    	apoDto.setTipoIdentificacion(apt.getIdSoiTpIdentificacion());
    	apoDto.setNumeroIdentificacion(apt.getNumeroIdentificacion());
    	apoDto=consultarAportantePorTipoYNumeroDocumento(apoDto);
    	apoDto.setEnEdicion(true);
    	adminAportantesDG.resgitrarActulizacionApte(apoDto);
	}
}
