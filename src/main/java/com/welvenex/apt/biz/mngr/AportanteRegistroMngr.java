/*
 * Registers contributors (aportantes) and the users who manage them.
 * almacenarAportanteIndependiente and almacenarAportanteEmpresa each follow the same path:
 * validate a copy of the contributor VO, reject an identification that already exists, and insert
 * the contributor. They then find or create the administrator user by account, insert the
 * user-contributor link, optionally insert branches with their user links, send an activation mail
 * and record the update through AdminAportantesDG. almacenarUsuarioAportante adds a further user,
 * with optional branch links, to an existing contributor, and the remaining methods update plan
 * data and maintain action types. Every DAO here is built on the Connection held by CommonMngr,
 * and no commit or rollback appears in this class.
 */
package com.welvenex.apt.biz.mngr;

import com.welvenex.apt.biz.AportanteRegistroSvc;
import com.welvenex.apt.biz.constants.AportantesConstantes;
import com.welvenex.apt.biz.dao.OracleAportanteDAO;
import com.welvenex.apt.biz.dao.OracleApteNormatividadDAO;
import com.welvenex.apt.biz.dao.OracleFilialDAO;
import com.welvenex.apt.biz.dao.OracleFilialUsuarioDAO;
import com.welvenex.apt.biz.dao.OracleObligatoriedadAportanteDAO;
import com.welvenex.apt.biz.dao.OracleTipoAccionDAO;
import com.welvenex.apt.biz.delegate.AdminAportantesDG;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.model.ApteNormatividadVO;
import com.welvenex.apt.biz.model.FilialUsuarioVO;
import com.welvenex.apt.biz.model.FilialVO;
import com.welvenex.apt.biz.model.ObligatoriedadAportanteVO;
import com.welvenex.apt.biz.model.TipoAccionVO;
import com.welvenex.apt.biz.roe.OracleAportanteROE;
import com.welvenex.apt.biz.transfer.AportanteDTO;
import com.welvenex.apt.biz.transfer.AportanteFilialDTO;
import com.welvenex.apt.biz.transfer.UsuarioAdministradorAportanteDTO;
import com.welvenex.apt.biz.type.TipoFilialType;
import com.welvenex.apt.biz.validator.ValidarAportanteEmpresa;
import com.welvenex.apt.biz.validator.ValidarAportanteIndependiente;
import com.welvenex.apt.biz.validator.ValidarAportanteUsuario;
import com.welvenex.cfg.biz.constants.ConfiguracionConstantes;
import com.welvenex.cfg.biz.transfer.FilialMunicipioDTO;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.RolType;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.common.biz.mail.EmailPropertiesConfiguration;
import com.welvenex.common.biz.transfer.UsuarioAplicacionDTO;
import com.welvenex.seg.biz.constants.SeguridadConstantes;
import com.welvenex.seg.biz.dao.OracleAportanteUsuarioDAO;
import com.welvenex.seg.biz.dao.OracleUsuarioDAO;
import com.welvenex.seg.biz.delegate.NSOIConsultaSeguridadDG;
import com.welvenex.seg.biz.delegate.NSOISeguridadDG;
import com.welvenex.seg.biz.mngr.NotificacionesMngr;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.welvenex.seg.biz.transfer.TknActivacionDTO;
import com.welvenex.seg.biz.transfer.UsuarioDTO;
import com.welvenex.seg.biz.type.EstadoUsuarioType;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.validator.ValidadorUtil;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;
import com.raltetix.exception.AppExceptionCodesConstants;
import com.welvenex.apt.biz.exception.AportanteConsultaExceptionCodes;
import com.welvenex.apt.biz.exception.AportanteRegitroExceptionCodes;
import com.welvenex.cfg.biz.exception.ConfiguracionAportanteExceptionCodes;
import com.welvenex.seg.biz.exception.NSOISeguridadExceptionCodes;

/**
 * <p>
 * Se encarga de administrar la creacion del aportante.
 * </p>
 * @see AportanteRegistroSvc
 */
public class AportanteRegistroMngr extends CommonMngr implements AportanteRegistroSvc{
	/**
	 * Nombre de la clase para el Log.
	 */
	private static final Logger  logger = Logger.getLogger(AportanteRegistroMngr.class.getName());
	/**
	 * Constructor por defecto para invocar al constructor de la superclase.
	 * 
	 * @param conn , Obtiene la conexion que es enviada por referencia.
	 */
	public AportanteRegistroMngr (Connection conn){
		// Hands the connection to CommonMngr. Every DAO, the ROE and the nested
		// AportanteConsultaMngr created below are built from getConnection(), so their statements
		// all run on this one connection; the delegates and NotificacionesMngr are not given it.
		super(conn);
	}

	/**
	 * @param usuarioAplicacionDTO
	 * @param aportanteVO
	 * @param filialesAportanteAgregar
	 * @param usuarioAdministradorAportanteVO
	 * @return idSoiAportante
	 * @throws ApplicationException
	 * @see com.welvenex.apt.biz.AportanteRegistroSvc#almacenarAportanteIndependiente(
	 * com.welvenex.common.biz.transfer.UsuarioAplicacionDTO, 
	 * com.welvenex.apt.biz.model.AportanteVO, 
	 * java.util.Collection,
	 * com.welvenex.apt.biz.transfer.UsuarioAdministradorAportanteDTO)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Long almacenarAportanteIndependiente (UsuarioAplicacionDTO usuarioAplicacionDTO, AportanteVO aportanteVO, Collection filialesAportanteAgregar
			, UsuarioAdministradorAportanteDTO usuarioAdministradorAportanteVO) throws ApplicationException{
		
		// Decides which activation mail is sent at the end. It is true when the administrator user
		// is created here, or already exists but is not ACTIVO, and those cases get a mail with
		// token and password. It is false when an ACTIVO user is reused, which gets a mail without
		// token.
		boolean noExisteUsuario =false;
		
		/*Valida informacion de datos valida requerida para  la creacion del aportante Independiente*/
		if (aportanteVO==null){
			// The three null checks run in this order before any logging or database access, so a
			// call with several nulls reports only the first failing one, starting with the
			// contributor.
			throw new ApplicationException(AportanteRegitroExceptionCodes.INFORMACION_APORTANTE_NULL);
		}
		/*Valida informacion usuario administrador del aportante */
		if (usuarioAdministradorAportanteVO==null){
			throw new ApplicationException(AportanteRegitroExceptionCodes.INFORMACION_USUARIO_ADMINISTRADOR_NULL);
		}
		/*Validar si el usuario se autentico correctamente	*/
		if(usuarioAplicacionDTO==null){
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_USUARIO_APLICACION_NULL);
		}
		logger.debug("INICIO almacenarAportanteIndependiente ");
		
		// Receives the generated contributor id only after the insert succeeds; it is the value
		// returned to the caller.
		Long idIdependiente = null;
		AportanteVO informacionAportanteVO = null;
		// Defaults and truncations below are written to the clone, while aportanteVO is still read
		// for the caller's own forma de presentacion, pagador, nombre and apellido. A
		// CloneNotSupportedException is wrapped as a general application exception.
		try {
			/*copiar informacion recibida por parametro a un objeto temporal.*/
			informacionAportanteVO	= (AportanteVO) aportanteVO.clone();
		} catch (CloneNotSupportedException e) {
			throw new ApplicationException (AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION,e); 
		}
		// The next four assignments force contributor type, class, person kind and company type to
		// the independent constants, whatever the caller sent, so validation and the insert see
		// these values and not the input.
		logger.debug("almacenarAportanteIndependiente : Se adiciona informacion por defecto cuando se define el aportante independiente");
		/*Adicionar información por defecto*/
		informacionAportanteVO.setIdSoiTpAportante(AportantesConstantes.INDEPENDIENTE_ID_TIPO_APORTANTE);
		informacionAportanteVO.setIdSoiClaseAportante(AportantesConstantes.INDEPENDIENTE_ID_CLASE_APORTANTE );
		informacionAportanteVO.setCodTpPersona(AportantesConstantes.INDEPENDIENTE_COD_TIPO_PERSONA);
		informacionAportanteVO.setIdSoiTpEmpresa(AportantesConstantes.INDEPENDIENTE_ID_TIPO_EMPRESA);
		
		// Keeps the caller's forma de presentacion when one is given, otherwise uses the
		// independent default. This value later decides whether branches are inserted.
		if(aportanteVO.getIdSoiFormaPresentacion()!=null){
			informacionAportanteVO.setIdSoiFormaPresentacion(aportanteVO.getIdSoiFormaPresentacion());
		}else{
			informacionAportanteVO.setIdSoiFormaPresentacion(AportantesConstantes.INDEPENDIENTE_ID_FORMA_PRESENTACION);
		}
		
		// Tipo de accion is fixed to the independent constant. The Rl identification fields set
		// next mirror the contributor's own identification type and number.
		informacionAportanteVO.setIdSoiTpAccion(AportantesConstantes.INDEPENDIENTE_ID_TIPO_ACCION);
		/*Adicionar valores para los campos de RAZ_CAMARA*/
		informacionAportanteVO.setRlIdTpIdentificacion( aportanteVO.getIdSoiTpIdentificacion() );
		informacionAportanteVO.setRlNumeroIdentificacion(  aportanteVO.getNumeroIdentificacion() );
		
		/*tipo de pagador de pension*/
		if(aportanteVO.getIdSoiTpPagadorPension()!=null){
			informacionAportanteVO.setIdSoiTpPagadorPension (aportanteVO.getIdSoiTpPagadorPension());
		}else{
			// Without a pagador de pension from the caller, the pagador constant is used.
			informacionAportanteVO.setIdSoiTpPagadorPension(AportantesConstantes.TIPO_PAGADOR_PENSION_PAGADOR);
		}
		
		
		
		/*Truncar información Nombre y apellido del aportante */
		if (aportanteVO.getNombre()!=null && aportanteVO.getNombre().length()>20){
			// Names longer than 20 characters keep only the first 20, for example a 25-character
			// name loses its last 5. Null or shorter names pass unchanged through the else branch.
			informacionAportanteVO.setRlPrimerNombre(  aportanteVO.getNombre().substring(0,20)  );
		}else{
			informacionAportanteVO.setRlPrimerNombre(  aportanteVO.getNombre() );
		}
		
		if ( aportanteVO.getApellido()!=null && aportanteVO.getApellido().length()>20  ){
			// Same 20-character cut for the surname, with null passed through unchanged.
			informacionAportanteVO.setRlPrimerApellido(  aportanteVO.getApellido().substring(0,20)  );
		}else{
			informacionAportanteVO.setRlPrimerApellido(  aportanteVO.getApellido() );
		}
		
		
		
		// The ESAP/Minedu contribution flag is zero for independents, and this method never
		// inserts the ESAP or Minedu obligation rows.
		informacionAportanteVO.setAporteEsapMinedu(0);
		
		/*Declarar una lista para encapsular las excepciones.*/
		Collection<ApplicationException> applicationExceptionGroup = null;
		
		// Vigente and the start date are set before validation, so both the use-case validator and
		// the annotation check see the record as it will be inserted.
		informacionAportanteVO.setVigente(1);
		informacionAportanteVO.setFechaInicioVigencia(Calendar.getInstance());
	
		logger.debug("almacenarAportanteIndependiente : Validar Aportante independiente");
		// The use-case validator returns a collection of errors instead of throwing. Annotation
		// errors from the next step are appended to it, so both kinds reach the caller together in
		// one ApplicationException.
		applicationExceptionGroup = ValidarAportanteIndependiente.validar(informacionAportanteVO,usuarioAdministradorAportanteVO);
		
		try{
			/*Validar datos contra la notaciones ORM*/
			ValidadorUtil.validarObjeto(informacionAportanteVO);
		}catch (ApplicationException ex) {
			// Only a non-empty nested set of the caught exception is merged into the group.
			if(ex.getAppExceptionSet()!=null && ex.getAppExceptionSet().size()>0){
				applicationExceptionGroup.addAll(ex.getAppExceptionSet());
			}	
		}
		
		logger.debug("almacenarAportanteIndependiente : Validar Existencia del aportante");
		// A separate consultation manager on the same connection returns the id of any contributor
		// with the same identification type and number, or null when there is none.
		AportanteConsultaMngr aportanteConsultaMngr = new AportanteConsultaMngr( super.getConnection() );
		Long idAportante = aportanteConsultaMngr.validarExistenciaAportante( informacionAportanteVO.getIdSoiTpIdentificacion()
				, informacionAportanteVO.getNumeroIdentificacion());
		
		/*No permitir re-crear nuevamente el mismo aportante*/
		if (idAportante!=null){
			// The duplicate check wins over validation. An existing contributor raises
			// APORTANTE_REGISTRAR_EXISTE even if errors were collected, and nothing has been
			// written yet.
			throw new ApplicationException(AportanteRegitroExceptionCodes.APORTANTE_REGISTRAR_EXISTE);
		}else if ( applicationExceptionGroup.isEmpty() ){
			// A fax of exactly the string "0000000" is stored as null; any other value is kept as
			// given.
			if(informacionAportanteVO.getFax()!=null){
				if(informacionAportanteVO.getFax().equals("0000000")){
					informacionAportanteVO.setFax(null);	
				} 
			}
			
			logger.debug("almacenarAportanteIndependiente : Creacion del aportanteUsuarioVO");
			OracleAportanteDAO oracleAportanteDAO = new OracleAportanteDAO (super.getConnection());
			// The insert returns the VO with its generated id. The branches and the user link
			// below need that id, so this insert must come before them.
			informacionAportanteVO = oracleAportanteDAO.insertar(informacionAportanteVO);
			
			// Captured right after the insert; later reassignments of informacionAportanteVO do
			// not affect the returned id.
			idIdependiente = informacionAportanteVO.getIdSoiAportante();
			
			/*Crear AportanteUsuarioVO*/
			AportanteUsuarioVO aportanteUsuarioVO = new AportanteUsuarioVO();
			// The link copies the administrator's contact data and starts ACTIVO. A missing SOI or
			// PCSS role falls back to the administrator-role constant for that system.
			aportanteUsuarioVO.setFechaInicioVigencia( Calendar.getInstance() );
			aportanteUsuarioVO.setInfoCorreoCelular(usuarioAdministradorAportanteVO.getInfoCorreoCelular());
			aportanteUsuarioVO.setCorreo(usuarioAdministradorAportanteVO.getCorreo());
			aportanteUsuarioVO.setCelular(usuarioAdministradorAportanteVO.getCelular());
			aportanteUsuarioVO.setExtension(usuarioAdministradorAportanteVO.getExtension());
			aportanteUsuarioVO.setTelefono(usuarioAdministradorAportanteVO.getTelefono());
			aportanteUsuarioVO.setIdMunicipio(usuarioAdministradorAportanteVO.getIdMunicipio());
			aportanteUsuarioVO.setVigente(1);
			aportanteUsuarioVO.setEstadoUsuarioAportante(EstadoUsuarioType.ACTIVO.getIdEstadoUsuario());
			aportanteUsuarioVO.setFechaInicioVigencia(Calendar.getInstance());
			if (usuarioAdministradorAportanteVO.getIdSegRol()!=null){
				aportanteUsuarioVO.setIdSegRol(usuarioAdministradorAportanteVO.getIdSegRol());
			}else{
				aportanteUsuarioVO.setIdSegRol(SeguridadConstantes.ID_ROL_ADMIN_APORTANTE);
			}
			if (usuarioAdministradorAportanteVO.getIdSegRolPCSS()!=null){
				aportanteUsuarioVO.setIdSegRolPcss(usuarioAdministradorAportanteVO.getIdSegRolPCSS());
			}else{
				aportanteUsuarioVO.setIdSegRolPcss(SeguridadConstantes.ID_ROL_ADMIN_APORTANTE_PCSS);
			}
			TknActivacionDTO tknActivacionDTO = null;
			
			UsuarioDTO usuarioDTO = null;
			
			String contrasenaNoEncriptada =null;
			
			NSOISeguridadDG nsoiSeguridadDG = new NSOISeguridadDG();
			
			// The candidate user is built INACTIVO with a freshly generated password. It is only
			// persisted when no user with the same account exists.
			UsuarioVO usuarioVO = new UsuarioVO();
			usuarioVO.setVigente(1);
			usuarioVO.setFechaInicioVigencia(Calendar.getInstance());
			usuarioVO.setIdSegTpUsuario(SeguridadConstantes.ID_TIPO_USUARIO);
			
			usuarioVO.setNmrIdentificacion(usuarioAdministradorAportanteVO.getNumeroIdentificacion());
			usuarioVO.setIdTpIdentificacion(usuarioAdministradorAportanteVO.getIdTipIdentficacion());
			usuarioVO.setEmail(usuarioAdministradorAportanteVO.getCorreo());
			usuarioVO.setApellido1(usuarioAdministradorAportanteVO.getApellido());
			usuarioVO.setNombre1(usuarioAdministradorAportanteVO.getNombre());
			usuarioVO.setEstado(EstadoUsuarioType.INACTIVO.getIdEstadoUsuario());

			// The plain password is kept because it is mailed to a newly created user at the end.
			// The same value is set as the confirmation password.
			contrasenaNoEncriptada = nsoiSeguridadDG.generarContrasena();
			usuarioVO.setContrasena(contrasenaNoEncriptada);
			
			usuarioDTO = new UsuarioDTO(usuarioVO);
			
			usuarioDTO.setIdSoiAplicacion(usuarioAplicacionDTO.getIdSoiAplicacion());
			usuarioDTO.setIpUsuarioOrigen(usuarioAplicacionDTO.getIpUsuarioOrigen());
			// The origin user id is the fixed value 1 here, whereas almacenarUsuarioAportante
			// takes it from usuarioAplicacionDTO.
			usuarioDTO.setIdUsuarioOrigen(1L); 
			usuarioDTO.setConfirmarContrasena(usuarioVO.getContrasena());
			
			/*de acuerdo al tipo de identificación obtenemos
			 * el código del tipo de identificación y con el numero de identificación creamos
			 * la cuenta que es la concatenación de estas entidades
			 * 
			 * */
			TipoIdentificacionType type = 
							TipoIdentificacionType.getTipoIdentificacionXId( usuarioAdministradorAportanteVO.getIdTipIdentficacion());
			// For example, an identification type whose code is "X" with number "123" gives the
			// account "X123". This account is the key for the existing-user lookup below.
			String cuenta = type.getCodTpIdentificacion() + usuarioAdministradorAportanteVO.getNumeroIdentificacion();
			usuarioVO.setCuenta(cuenta);
			
			// Reattaches the VO after the account was set, so the DTO later passed to crearUsuario
			// carries the account.
			usuarioDTO.setUsuarioVO(usuarioVO);
			
			OracleUsuarioDAO oracleUsuarioDAO = new OracleUsuarioDAO(getConnection());
			// When several users share the account only the first is used. The cast requires the
			// DAO to return an ArrayList.
			Collection<UsuarioVO> usuarios = oracleUsuarioDAO.findconsultarUsuarioPorCuenta(usuarioVO);
			if (!usuarios.isEmpty()){
				logger.debug("almacenarAportanteIndependiente : El usuario ya existe ");
				usuarioVO = ((ArrayList<UsuarioVO>)usuarios).get(0);
			}else{
				logger.debug("almacenarAportanteIndependiente : El usuario NO existe");
				// Null marks the account as free, which sends the flow into user creation.
				usuarioVO = null;
			}
			
			if (usuarioVO==null){				
				logger.debug("almacenarAportanteIndependiente : llamando al crear usuario");
				// crearUsuario returns the DTO used from here on, so its UsuarioVO supplies the
				// new user id to the branch links and to the user-contributor link.
				usuarioDTO = nsoiSeguridadDG.crearUsuario(usuarioDTO);
				noExisteUsuario =true;
			}else{
				logger.debug("almacenarAportanteIndependiente : Usuario ya existe consultarUsuarioPorTpDocumentoYNoDocumento");
				usuarioDTO.setUsuarioVO(usuarioVO);
				
				// A reused user keeps its stored password, so the mail carries a fixed notice
				// instead of the generated one. A reused user that is not ACTIVO is still treated
				// like a new one and receives the token mail.
				if (  usuarioVO.getEstado().equals( EstadoUsuarioType.ACTIVO.getIdEstadoUsuario() ) ){
					noExisteUsuario = false;
				}else{
					noExisteUsuario = true;
				}
				contrasenaNoEncriptada =  "Ingrese con la clave que ya tiene asignada este usuario."; 
			}
		
			/*Crear Filiales en caso de que la formas de presentacion sea sucursal*/
			if ( informacionAportanteVO.getIdSoiFormaPresentacion().equals( TipoFormasPresentacionType.SUCURSAL.getIdFormaPresentacion()  ) ){
				
				// Branches are gathered only for SUCURSAL presentation. The raw collection may mix
				// FilialMunicipioDTO and FilialVO elements; any other element type is ignored.
				ArrayList<FilialVO> filialesInsertar = new ArrayList<FilialVO>();
				if(filialesAportanteAgregar!=null && !filialesAportanteAgregar.isEmpty()){
					FilialVO filial = null;
					Object filialObject;

					// Each element is checked against both types in turn, so a FilialMunicipioDTO
					// becomes a new FilialVO while a FilialVO is reused as is.
					Iterator<Object> it = filialesAportanteAgregar.iterator();
					while (it.hasNext()){
						filialObject = it.next();
						if(filialObject instanceof FilialMunicipioDTO){
							filial = new FilialVO();
							FilialMunicipioDTO objectDTO = (FilialMunicipioDTO) filialObject;
							filial.setCodigo( objectDTO.getCodigo());
							filial.setNombre(objectDTO.getNombre());
							// The municipality id is converted through its string form, so it must
							// print as a whole number or Long.parseLong throws
							// NumberFormatException.
							filial.setIdSoiMunicipio( Long.parseLong (objectDTO.getIdSoiMunicipio().toString()));
							filial.setIdSoiAportante(informacionAportanteVO.getIdSoiAportante());
							filial.setVigente(1);
							filial.setFechaInicioVigencia(Calendar.getInstance());
							filialesInsertar.add(filial);
						}
						if(filialObject instanceof FilialVO){
							// FilialVO elements are the caller's own objects and are changed in
							// place with the new contributor id, vigente and start date.
							filial = (FilialVO)filialObject;
							filial.setIdSoiAportante(informacionAportanteVO.getIdSoiAportante());
							filial.setVigente(1);
							filial.setFechaInicioVigencia(Calendar.getInstance());
							filialesInsertar.add(filial);
						}
					}
				}
				
				// When no usable branch is found, no branch rows are written, even for SUCURSAL
				// presentation.
				if (filialesInsertar!=null && !filialesInsertar.isEmpty()){
					crearSucursalesAportante(filialesInsertar, informacionAportanteVO, usuarioAdministradorAportanteVO, usuarioDTO );
				}
						 
			}
			/*Activar el estado del usuario ya q por defecto cuando se crea es inactivo*/
			aportanteUsuarioVO.setEstadoUsuarioAportante( EstadoUsuarioType.ACTIVO.getIdEstadoUsuario() );
			
			// An administrator user id sent by the caller takes precedence over the id of the
			// found or created user. If both are null, the link is inserted without a user id.
			if (usuarioAdministradorAportanteVO.getIdSegUsuario()!=null){
				aportanteUsuarioVO.setIdSegUsuario(usuarioAdministradorAportanteVO.getIdSegUsuario());
			}else if(usuarioDTO.getUsuarioVO().getIdSegUsuario()!=null){
				aportanteUsuarioVO.setIdSegUsuario(usuarioDTO.getUsuarioVO().getIdSegUsuario());
			}
			aportanteUsuarioVO.setIdSoiAportante( informacionAportanteVO.getIdSoiAportante() );
			aportanteUsuarioVO.setFechaInicioVigencia( Calendar.getInstance() );
			OracleAportanteUsuarioDAO oracleAportanteUsuario = new  OracleAportanteUsuarioDAO( super.getConnection() );
			
			logger.debug("almacenarAportanteIndependiente : insertar aportanteUsuarioVO [" + aportanteUsuarioVO.toString()+"]");
			// Inserted after the contributor and any branches, using the contributor's generated
			// id set just above.
			oracleAportanteUsuario.insertar(aportanteUsuarioVO);
			
			// The link is put on the DTO before token generation, and the email line below reads
			// its correo.
			usuarioDTO.setAportanteUsuarioVO( aportanteUsuarioVO );
			
			tknActivacionDTO = nsoiSeguridadDG.generarTokenDeActivacion(usuarioDTO);
			
			// The mail goes to the correo given for this contributor link, which replaces the
			// stored email when an existing user was reused.
			usuarioDTO.getUsuarioVO().setEmail(usuarioDTO.getAportanteUsuarioVO().getCorreo());
			
			/*Usuario no existe enviar la contraseña*/
			if( noExisteUsuario ){
				// The token variant sends the generated password to a new or inactive user. The
				// other variant sends no token, only the fixed notice text.
				logger.debug("almacenarAportanteIndependiente : como usuario no existe enviar token en correo");
				NotificacionesMngr.enviarMailActivacion( tknActivacionDTO, usuarioDTO.getUsuarioVO(), informacionAportanteVO.getIdSoiTpIdentificacion()
						, informacionAportanteVO.getNumeroIdentificacion(), contrasenaNoEncriptada );
			}else{
				/*Enviar correo sin token*/
				logger.debug("almacenarAportanteIndependiente : como usuario existe se envia correo sin token");
				NotificacionesMngr.enviarMailActivacion(  usuarioDTO.getUsuarioVO(), informacionAportanteVO.getIdSoiTpIdentificacion()
						, informacionAportanteVO.getNumeroIdentificacion(), contrasenaNoEncriptada );
			}
			
			/*Registrar la actualizacion del aportante*/
			AdminAportantesDG adminAportantesDG = new AdminAportantesDG();
			// After all rows are written, the contributor is re-read through AdminAportantesDG by
			// the caller's identification type and number, and that result is passed to
			// resgitrarActulizacionApte.
			AportanteDTO apoDto = new AportanteDTO();
			apoDto.setTipoIdentificacion(aportanteVO.getIdSoiTpIdentificacion());
			apoDto.setNumeroIdentificacion(aportanteVO.getNumeroIdentificacion());
			apoDto  = adminAportantesDG.consultarAportantePorTipoYNumeroDocumento(apoDto);
			adminAportantesDG.resgitrarActulizacionApte(apoDto);
			
			
			return idIdependiente;
		}else{
			// Collected validation errors are thrown together only when the contributor did not
			// already exist. Nothing has been inserted at this point.
			throw new ApplicationException(applicationExceptionGroup);
		}

	}

	/**
	 * Presentacion de las sucursales, un aportante nuevo
	 * @param filialesInsertar
	 * @param aportanteVO
	 * @param usuarioAdministradorAportanteVO
	 * @param usuarioDTO
	 * @throws ApplicationException
	 */
	@SuppressWarnings("unused")
	private void crearSucursalesAportante(Collection <FilialVO> filialesInsertar
			,AportanteVO aportanteVO 
			,UsuarioAdministradorAportanteDTO usuarioAdministradorAportanteVO
			,UsuarioDTO usuarioDTO) throws ApplicationException{
		
		// For each branch, inserts the filial and then a filial-user link. The insert's returned
		// VO replaces the loop variable because its generated id is needed for the link, so the
		// two steps cannot be swapped.
		OracleFilialDAO oracleFilialDAO = new OracleFilialDAO(super.getConnection());
		OracleFilialUsuarioDAO oracleFilialUsuarioDAO = new OracleFilialUsuarioDAO(super.getConnection());
		FilialUsuarioVO filialUsuarioVO = null;
		
		for (FilialVO filialVO : filialesInsertar) {
			
			if ( aportanteVO.getIdSoiTpEmpresa().equals( AportantesConstantes.TIPO_EMPRESA_PUBLICA)  ){
				/*Pagador por medio de dependencias*/
				filialVO.setTipo( TipoFilialType.DEPENDENCIA.getCodigoTipoFilial() );
			}else{
				// Branch type is DEPENDENCIA when the contributor's company type equals
				// TIPO_EMPRESA_PUBLICA, and SUCURSAL for any other company type.
				filialVO.setTipo( TipoFilialType.SUCURSAL.getCodigoTipoFilial() );
			}
			// Rows are written one at a time. An exception part way leaves earlier branches
			// inserted on the shared connection, since nothing here rolls back.
			filialVO = oracleFilialDAO.insertar(filialVO);
		
			
			filialUsuarioVO = new FilialUsuarioVO();
			filialUsuarioVO.setFechaInicioVigencia( Calendar.getInstance() );
			// si no se ingreso un usuario ya existente  es tomado el usuario nuevo creado
			if (usuarioAdministradorAportanteVO.getIdSegUsuario()!=null){
				filialUsuarioVO.setIdSegUsuario(usuarioAdministradorAportanteVO.getIdSegUsuario());
			}else{
				// usuarioDTO is read only when no explicit user id was given. In
				// almacenarAportanteEmpresa that is the only case in which usuarioDTO is not null.
				filialUsuarioVO.setIdSegUsuario(usuarioDTO.getUsuarioVO().getIdSegUsuario());
			}
			
			filialUsuarioVO.setIdSoiFilial( filialVO.getIdSoiFilial()  );
			filialUsuarioVO.setVigente(1);
			// Each link starts vigente with the start date set above.
			oracleFilialUsuarioDAO.insertar(filialUsuarioVO);
		}
		
		
	}
	
	/**
	 * Inserta las obligatoriedades de ingresar al ESAP y al Minedu
	 * @param informacionAportanteVO
	 * @throws ApplicationException
	 */
	private void ingresarObliEsap (  AportanteVO informacionAportanteVO ) throws ApplicationException{
		// Writes two obligation rows for the contributor, one for the ESAP subsystem and one for
		// Minedu, each with type "R", vigente 1 and a start date of now. It needs the generated
		// contributor id, so it can run only after the contributor insert.
		OracleObligatoriedadAportanteDAO oracleObligatoriedadAportanteDAO = new OracleObligatoriedadAportanteDAO ( super.getConnection() ) ;
		
		/*ESAP*/
		ObligatoriedadAportanteVO esap =   new ObligatoriedadAportanteVO();
		esap.setFechaInicioVigencia( Calendar.getInstance() );
		esap.setIdSoiAportante( informacionAportanteVO.getIdSoiAportante() );
		esap.setIdSoiSubsistema( ConfiguracionConstantes.SUBSISTEMA_ESAP );
		esap.setTpObligatoriedad("R");
		esap.setVigente(1);
		oracleObligatoriedadAportanteDAO.insertar(esap);
		
		/*Minedu*/
		ObligatoriedadAportanteVO minedu =   new ObligatoriedadAportanteVO();
		minedu.setFechaInicioVigencia( Calendar.getInstance() );
		minedu.setIdSoiAportante( informacionAportanteVO.getIdSoiAportante() );
		minedu.setIdSoiSubsistema( ConfiguracionConstantes.SUBSISTEMA_MINEDU );
		minedu.setTpObligatoriedad("R");
		minedu.setVigente(1);
		oracleObligatoriedadAportanteDAO.insertar(minedu);	
	
	}
	
	/**
	 * @param usuarioAplicacionDTO
	 * @param aportanteVO
	 * @param filiales
	 * @param usuarioAdministradorAportanteVO
	 * @param aportarEsapMinEdu
	 * @return idSoiAportante
	 * @throws ApplicationException
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Long almacenarAportanteEmpresa (UsuarioAplicacionDTO usuarioAplicacionDTO, AportanteVO aportanteVO, Collection<FilialVO> filiales
			, UsuarioAdministradorAportanteDTO usuarioAdministradorAportanteVO, boolean aportarEsapMinEdu) throws ApplicationException{
		
		// Has the same meaning as in almacenarAportanteIndependiente. It stays false when the
		// caller supplies an administrator user id, and in that case no activation mail is sent.
		boolean noExisteUsuario =false;
		
		/*Valida informacion de datos valida requerida para  la creacion del aportante Independiente*/
		if (aportanteVO==null){
			// Same null checks in the same order as the independent path, all before any database
			// access.
			throw new ApplicationException(AportanteRegitroExceptionCodes.INFORMACION_APORTANTE_NULL);
		}
		
		/*Validar informacion usuario administrador del aportante */
		if (usuarioAdministradorAportanteVO==null){
			throw new ApplicationException(AportanteRegitroExceptionCodes.INFORMACION_USUARIO_ADMINISTRADOR_NULL);
		}
		/*Validar si el usuario se autentico correctamente	*/
		if(usuarioAplicacionDTO==null){
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_USUARIO_APLICACION_NULL);
		}
		logger.debug("INICIO almacenarAportanteEmpresa : ");
		
		Long idAportanteEmpresa = null;
		AportanteVO informacionAportanteVO = null;
		// The identification number is upper-cased on the caller's own object before cloning. The
		// copy, the duplicate check and the final re-read therefore all use the upper-case form.
		try {
			/*Numero de identificacion en mayusculas*/
			aportanteVO.setNumeroIdentificacion(aportanteVO.getNumeroIdentificacion().toUpperCase());
			/*copiar informacion recibida por parametro a un objeto temporal.*/
			informacionAportanteVO	= (AportanteVO) aportanteVO.clone();
		} catch (CloneNotSupportedException e) {
			throw new ApplicationException (AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION,e); 
		}
		
		/*Declarar una lista para encapsular las excepciones.*/
		Collection<ApplicationException> applicationExceptionGroup = null;
		
		// Unlike the independent path, no type, class or presentation defaults are applied. The
		// caller's values are validated as given, together with the branch list.
		informacionAportanteVO.setFechaInicioVigencia( Calendar.getInstance() );
		informacionAportanteVO.setVigente(1);
		
		logger.debug("INICIO almacenarAportanteEmpresa : validar aportante empresa ");
		// This validator also receives the branch list and the administrator data, and returns its
		// errors as a collection.
		applicationExceptionGroup = ValidarAportanteEmpresa.validar(informacionAportanteVO,filiales,usuarioAdministradorAportanteVO);
		
		try{
			/*Validar datos contra la notaciones ORM*/
			ValidadorUtil.validarObjeto(informacionAportanteVO);
		}catch (ApplicationException ex) {
			if(ex.getAppExceptionSet()!=null && ex.getAppExceptionSet().size()>0){
				// Annotation errors are merged into the same group as in the independent path.
				applicationExceptionGroup.addAll(ex.getAppExceptionSet());
			}	
		}
		logger.debug("INICIO almacenarAportanteEmpresa : validar existencia del aportante ");
		
		AportanteConsultaMngr aportanteConsultaMngr = new AportanteConsultaMngr( super.getConnection() );
		// Duplicate lookup by identification type and the upper-cased number.
		Long idAportante = aportanteConsultaMngr.validarExistenciaAportante( informacionAportanteVO.getIdSoiTpIdentificacion()
				, informacionAportanteVO.getNumeroIdentificacion());
		
		/*No permitir re-crear nuevamente el mismo aportante*/
		if (idAportante!=null){
			// An existing contributor takes precedence over collected validation errors, and
			// nothing is written.
			throw new ApplicationException(AportanteRegitroExceptionCodes.APORTANTE_REGISTRAR_EXISTE);
		}else if ( applicationExceptionGroup.isEmpty() ){
			// Same seven-zero fax rule as the independent path.
			if(informacionAportanteVO.getFax()!=null){
				if(informacionAportanteVO.getFax().equals("0000000")){
					informacionAportanteVO.setFax(null);	
				} 
			}
		
			// The ESAP/Minedu flag is forced to 0 for every company type other than PUBLICA and
			// MIXTA. For those two types the caller's value is kept.
			OracleAportanteDAO oracleAportanteDAO = new OracleAportanteDAO (super.getConnection());
			
			/*Si es diferente a publica y a mixta*/
			if ( !informacionAportanteVO.getIdSoiTpEmpresa().equals( TipoEmpresaType.PUBLICA.getId()) 
					&& !informacionAportanteVO.getIdSoiTpEmpresa().equals( TipoEmpresaType.MIXTA.getId() ) ){
				informacionAportanteVO.setAporteEsapMinedu(0);
			}
			// Insert first so that the branches, normatividad row and user link can use the
			// generated id.
			informacionAportanteVO = oracleAportanteDAO.insertar(informacionAportanteVO);
			
			idAportanteEmpresa = informacionAportanteVO.getIdSoiAportante();
			
			// Only FilialVO elements are kept; the instanceof test skips anything else, including
			// null entries. Kept elements are changed in place.
			ArrayList<FilialVO> filialesInsertar = new ArrayList<FilialVO>();
			if(filiales!=null && !filiales.isEmpty()){
				FilialVO filial = null;
				Object filialObject;

				Iterator<FilialVO> it = filiales.iterator();
				while (it.hasNext()){
					
					filialObject = it.next();
				
					if(filialObject instanceof FilialVO){
						filial = (FilialVO)filialObject;
						filial.setIdSoiAportante(informacionAportanteVO.getIdSoiAportante());
						filial.setVigente(1);
						filial.setFechaInicioVigencia(Calendar.getInstance());
						filialesInsertar.add(filial);
					}
				}
			}
			
			// Agremiaciones or asociaciones get a normatividad row linking the contributor to
			// NormatividadType.AGREMIACIONES. The type is read from the caller's aportanteVO,
			// which no default overwrote on this path.
			if ( TipoAportantesType.AGREMIACIONES_O_ASOCIACIONES.getIdTpAportante().equals(aportanteVO.getIdSoiTpAportante() )  ){
				OracleApteNormatividadDAO oracleApteNormatividadDAO = new  OracleApteNormatividadDAO( super.getConnection() );
				ApteNormatividadVO apteNormatividadVO = new  ApteNormatividadVO();
				apteNormatividadVO.setIdSoiAportante( informacionAportanteVO.getIdSoiAportante()  );
				apteNormatividadVO.setIdSoiNormatividad( NormatividadType.AGREMIACIONES.getId() );
				apteNormatividadVO.setFechaInicioVigencia(Calendar.getInstance());
				apteNormatividadVO.setVigente(1);
				oracleApteNormatividadDAO.insertar(apteNormatividadVO);
			}
			
			/*Inserta el usuario administrador del aportante*/
			logger.debug("INICIO almacenarAportanteEmpresa : creando aportanteUsuarioVO");
			// Contact data and role fallbacks match the independent path. The link state and user
			// id are set separately in each branch below.
			AportanteUsuarioVO aportanteUsuarioVO = new AportanteUsuarioVO();
			aportanteUsuarioVO.setInfoCorreoCelular(usuarioAdministradorAportanteVO.getInfoCorreoCelular());
			aportanteUsuarioVO.setCorreo(usuarioAdministradorAportanteVO.getCorreo());
			aportanteUsuarioVO.setCelular(usuarioAdministradorAportanteVO.getCelular());
			aportanteUsuarioVO.setExtension(usuarioAdministradorAportanteVO.getExtension());
			aportanteUsuarioVO.setTelefono(usuarioAdministradorAportanteVO.getTelefono());
			aportanteUsuarioVO.setIdMunicipio(usuarioAdministradorAportanteVO.getIdMunicipio());
			aportanteUsuarioVO.setVigente(1);
			aportanteUsuarioVO.setFechaInicioVigencia(Calendar.getInstance());
			if (usuarioAdministradorAportanteVO.getIdSegRol()!=null){
				aportanteUsuarioVO.setIdSegRol(usuarioAdministradorAportanteVO.getIdSegRol());
			}else{
				aportanteUsuarioVO.setIdSegRol(SeguridadConstantes.ID_ROL_ADMIN_APORTANTE);
			}
			if (usuarioAdministradorAportanteVO.getIdSegRolPCSS()!=null){
				aportanteUsuarioVO.setIdSegRolPcss(usuarioAdministradorAportanteVO.getIdSegRolPCSS());
			}else{
				aportanteUsuarioVO.setIdSegRolPcss(SeguridadConstantes.ID_ROL_ADMIN_APORTANTE_PCSS);
			}
			TknActivacionDTO tknActivacionDTO = null;
			
			UsuarioDTO usuarioDTO = null;
			String contrasenaNoEncriptada =null;
			
			// When an existing user id is supplied, it is set on the relation and the relation is
			// inserted. The user lookup and the token generation happen only in the else branch.
			if ( usuarioAdministradorAportanteVO.getIdSegUsuario()!=null ){
				logger.debug("INICIO almacenarAportanteEmpresa : asignando usuario ya registrado a la relacion");
				aportanteUsuarioVO.setIdSegUsuario(   usuarioAdministradorAportanteVO.getIdSegUsuario() );
				aportanteUsuarioVO.setIdSoiAportante( informacionAportanteVO.getIdSoiAportante() );
				aportanteUsuarioVO.setEstadoUsuarioAportante( EstadoUsuarioType.ACTIVO.getIdEstadoUsuario() );
				// This link is not attached to any DTO. usuarioDTO stays null here, so no token is
				// generated and no mail is sent for this case.
				new OracleAportanteUsuarioDAO( super.getConnection() ).insertar(aportanteUsuarioVO);
			}else{
				// Find-or-create of the administrator user by account, as in the independent path.
				NSOISeguridadDG  nsoiSeguridadDG = new NSOISeguridadDG();
				
				logger.debug("INICIO almacenarAportanteEmpresa : creando usuarioVO");
				UsuarioVO usuarioVO = new UsuarioVO();
				usuarioVO.setVigente(1);
				usuarioVO.setFechaInicioVigencia(Calendar.getInstance());
				usuarioVO.setIdSegTpUsuario(SeguridadConstantes.ID_TIPO_USUARIO);
				usuarioVO.setNmrIdentificacion(usuarioAdministradorAportanteVO.getNumeroIdentificacion());
				usuarioVO.setIdTpIdentificacion(usuarioAdministradorAportanteVO.getIdTipIdentficacion());
				usuarioVO.setEmail(usuarioAdministradorAportanteVO.getCorreo());
				usuarioVO.setApellido1(usuarioAdministradorAportanteVO.getApellido());
				usuarioVO.setNombre1(usuarioAdministradorAportanteVO.getNombre());
				
				// The generated plain password is kept for the activation mail.
				contrasenaNoEncriptada = nsoiSeguridadDG.generarContrasena();
				
				usuarioVO.setContrasena(contrasenaNoEncriptada);
				usuarioVO.setEstado(EstadoUsuarioType.INACTIVO.getIdEstadoUsuario());
				
				usuarioDTO = new UsuarioDTO(usuarioVO);
				
				usuarioDTO.setIdSoiAplicacion(usuarioAplicacionDTO.getIdSoiAplicacion());
				usuarioDTO.setIpUsuarioOrigen(usuarioAplicacionDTO.getIpUsuarioOrigen());
				usuarioDTO.setIdUsuarioOrigen(1L); 
				usuarioDTO.setConfirmarContrasena(usuarioVO.getContrasena());
				/*de acuerdo al tipo de identificación obtenemos
				 * el código del tipo de identificación y con el numero de identificación creamos
				 * la cuenta que es la concatenación de estas entidades
				 * */
				TipoIdentificacionType type = 
					TipoIdentificacionType.getTipoIdentificacionXId( usuarioAdministradorAportanteVO.getIdTipIdentficacion());
				String cuenta = type.getCodTpIdentificacion() + usuarioAdministradorAportanteVO.getNumeroIdentificacion();
				usuarioVO.setCuenta(cuenta);
				usuarioDTO.setUsuarioVO(usuarioVO);
				OracleUsuarioDAO oracleUsuarioDAO = new OracleUsuarioDAO(getConnection()); 
				Collection<UsuarioVO> usuarios = oracleUsuarioDAO.findconsultarUsuarioPorCuenta(usuarioVO);
				// Here a null result from the DAO also counts as no user found.
				if (usuarios!=null && !usuarios.isEmpty()){
					usuarioVO = ((ArrayList<UsuarioVO>)usuarios).get(0);
				}else{
					usuarioVO = null;
				}
				
				if (usuarioVO==null){
					logger.debug("INICIO almacenarAportanteEmpresa : llamando a crearUsuario");
					// The returned DTO carries the new user's id used by the link and the branch
					// links.
					usuarioDTO = nsoiSeguridadDG.crearUsuario(usuarioDTO);
					noExisteUsuario =true;
				}else{
					logger.debug("Usuario ya existe consultarUsuarioPorTpDocumentoYNoDocumento");
					// A reused user that is not ACTIVO is still treated as new for the mail.
					usuarioDTO.setUsuarioVO(usuarioVO);
					
					if (  usuarioVO.getEstado().equals( EstadoUsuarioType.ACTIVO.getIdEstadoUsuario() ) ){
						noExisteUsuario = false;
					}else{
						noExisteUsuario = true;
					}
					contrasenaNoEncriptada =  "Ingrese con la clave que ya tiene asignada este usuario."; 
				}
				
				logger.debug("INICIO almacenarAportanteEmpresa : Adicionando aportante usuario");
				aportanteUsuarioVO.setIdSoiAportante( informacionAportanteVO.getIdSoiAportante() );
				aportanteUsuarioVO.setFechaInicioVigencia( Calendar.getInstance() );
				// The link takes the id of the user just found or created.
				aportanteUsuarioVO.setIdSegUsuario( usuarioDTO.getUsuarioVO().getIdSegUsuario() );
				aportanteUsuarioVO.setEstadoUsuarioAportante( EstadoUsuarioType.ACTIVO.getIdEstadoUsuario() );
				/*Relacion aportante-usuario*/
				OracleAportanteUsuarioDAO oracleAportanteUsuario = new  OracleAportanteUsuarioDAO( super.getConnection() );
				// Inserted before token generation, since the token is generated from the DTO that
				// carries this link.
				oracleAportanteUsuario.insertar(aportanteUsuarioVO);
				
				usuarioDTO.setAportanteUsuarioVO( aportanteUsuarioVO );
				aportanteUsuarioVO.setIdSegUsuario( usuarioDTO.getUsuarioVO().getIdSegUsuario() );
				
				
				tknActivacionDTO = nsoiSeguridadDG.generarTokenDeActivacion(usuarioDTO);
				
				
			}
			
			/*Crear Filiales en caso de que la formas de presentacion sea sucursal*/
			if ( informacionAportanteVO.getIdSoiFormaPresentacion().equals( TipoFormasPresentacionType.SUCURSAL.getIdFormaPresentacion()  )
					 &&  filialesInsertar!=null && !filialesInsertar.isEmpty()
					 &&  (informacionAportanteVO.getIdSoiTpEmpresa().equals( TipoEmpresaType.PRIVADA.getId() ) 
							 || ( (usuarioAplicacionDTO.getIdSoiAplicacion().equals( TipoAplicacionType.SOPORTE_APORTANTE.getIdTipoAplicacion() )
									||  usuarioAplicacionDTO.getIdSoiAplicacion().equals( TipoAplicacionType.GESTION_EMPRESA.getIdTipoAplicacion() ) ) 
									&& ( !informacionAportanteVO.getIdSoiTpEmpresa().equals( TipoEmpresaType.PUBLICA.getId()) )
								)
						)
					  ){
				
				// Branches are inserted only when the presentation is SUCURSAL and the list is
				// non-empty. The company must also be PRIVADA, or the calling application must be
				// SOPORTE_APORTANTE or GESTION_EMPRESA with a company that is not PUBLICA. For
				// example, a MIXTA company registered from SOPORTE_APORTANTE gets its branches,
				// while the same request from another application does not, and a PUBLICA company
				// never gets them here.
				crearSucursalesAportante(filialesInsertar, informacionAportanteVO, usuarioAdministradorAportanteVO, usuarioDTO );
			}
			
			/*Adicionar obligatoriedades de ingresar al esap y al minedu, si el tipo de empresa es publica o mixta*/
			if ( aportarEsapMinEdu && ( informacionAportanteVO.getIdSoiTpEmpresa().equals( TipoEmpresaType.PUBLICA.getId()) 
					|| informacionAportanteVO.getIdSoiTpEmpresa().equals( TipoEmpresaType.MIXTA.getId() ) ) ){
				// Obligations need both the caller's flag and a PUBLICA or MIXTA company; either
				// alone is not enough.
				ingresarObliEsap(informacionAportanteVO);
			}
			
			// There are three outcomes. A new or inactive user gets the token mail with the
			// password; an existing ACTIVO user gets the mail with the fixed notice; an explicit
			// administrator id leaves usuarioDTO null and sends no mail.
			if( noExisteUsuario ){
				usuarioDTO.getUsuarioVO().setEmail(usuarioDTO.getAportanteUsuarioVO().getCorreo());
				NotificacionesMngr.enviarMailActivacion( tknActivacionDTO , usuarioDTO.getUsuarioVO() 
						, informacionAportanteVO.getIdSoiTpIdentificacion(), informacionAportanteVO.getNumeroIdentificacion()
						, contrasenaNoEncriptada);
			}else if( usuarioDTO!=null ){
				// The address is taken from the link's correo before sending, as in the first
				// branch.
				usuarioDTO.getUsuarioVO().setEmail(usuarioDTO.getAportanteUsuarioVO().getCorreo());
				NotificacionesMngr.enviarMailActivacion( usuarioDTO.getUsuarioVO()
						, informacionAportanteVO.getIdSoiTpIdentificacion(), informacionAportanteVO.getNumeroIdentificacion()
						, contrasenaNoEncriptada);
			}
			
			
			/*Registrar la actualizacion del aportante*/
			AdminAportantesDG adminAportantesDG = new AdminAportantesDG();
			// The re-read uses the caller's object, whose number was upper-cased at the start.
			AportanteDTO apoDto = new AportanteDTO();
			apoDto.setTipoIdentificacion(aportanteVO.getIdSoiTpIdentificacion());
			apoDto.setNumeroIdentificacion(aportanteVO.getNumeroIdentificacion());
			apoDto  = adminAportantesDG.consultarAportantePorTipoYNumeroDocumento(apoDto);
			adminAportantesDG.resgitrarActulizacionApte(apoDto);
			
			 
			return idAportanteEmpresa;
		}else{
			throw new ApplicationException(applicationExceptionGroup);
		}
	}

	
	@Override
	public void actualizarCcfArpFormaPresentacionAportante (
			InformacionAportantePlanillaDTO informacionAportantePlanillaDTO) throws ApplicationException {
		
		// Requires a DTO with a contributor id and a forma de presentacion. The ARP and CCF ids
		// are passed on even when null.
		if (informacionAportantePlanillaDTO==null || informacionAportantePlanillaDTO.getIdSoiAportante()==null){
			throw new ApplicationException(AportanteConsultaExceptionCodes.FILTRO_ID_APORTANTE_NULL);
		}
		InformacionAportantePlanillaDTO informacionAportantePlanillaOldDTO = new InformacionAportantePlanillaDTO();
		informacionAportantePlanillaOldDTO.setIdSoiAportante( informacionAportantePlanillaDTO.getIdSoiAportante()  );
		informacionAportantePlanillaOldDTO.setVigente(1);
		ArrayList<InformacionAportantePlanillaDTO> informacionAportantePlanillaDTOs = new ArrayList<InformacionAportantePlanillaDTO>();
		
		
		if ( informacionAportantePlanillaDTO.getIdSoiFormaPresentacion()==null){
			throw new ApplicationException(AportanteRegitroExceptionCodes.FORMA_PRESENTACION_UPDATE_APORTANTE_NULL);
		}
		// Only id, ARP, CCF and forma de presentacion are set on a fresh VO, so the update
		// receives just these values.
		OracleAportanteROE oracleAportanteDAO = new OracleAportanteROE (super.getConnection());
		AportanteVO aportanteVO = new AportanteVO();
		aportanteVO.setIdSoiAportante( informacionAportantePlanillaDTO.getIdSoiAportante() );
		
		aportanteVO.setIdArp( informacionAportantePlanillaDTO.getIdSoiAdministradoraARP() );
		aportanteVO.setIdCcf( informacionAportantePlanillaDTO.getIdSoiAdministradoraCCF() );
		
		aportanteVO.setIdSoiFormaPresentacion( informacionAportantePlanillaDTO.getIdSoiFormaPresentacion() );
		oracleAportanteDAO.updateAportantePlanilla( aportanteVO );
		
		
	}

	
	@Override
	public Long almacenarUsuarioAportante(
			InformacionAportantePlanillaDTO infoAportanteDTO
			,UsuarioAplicacionDTO usuarioAplicacionDTO 
			,UsuarioAdministradorAportanteDTO usuarioAdministradorAportanteDTO
			,Collection<AportanteFilialDTO> filiales 
			) 
			throws ApplicationException {
		
		logger.debug("INICIO almacenarUsuarioAportante");
		// Links a further user to an existing contributor. Both the administrator DTO and its
		// contributor id are required.
		if (usuarioAdministradorAportanteDTO == null){
			throw new ApplicationException(AportanteRegitroExceptionCodes.INFORMACION_USUARIO_ADMINISTRADOR_NULL);
		}
		if (usuarioAdministradorAportanteDTO.getIdSoiAportante()==null){
			throw new ApplicationException(AportanteRegitroExceptionCodes.INFORMACION_APORTANTE_NULL);
		}
		
		// Si es diferente de admin aportante
		if (usuarioAdministradorAportanteDTO.getIdSegRol()!=null &&  usuarioAdministradorAportanteDTO.getIdSegRol().intValue()!= 
				RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol().intValue() 
				&& (TipoFormasPresentacionType.SUCURSAL.getIdFormaPresentacion().equals( infoAportanteDTO.getIdSoiFormaPresentacion() ) 
						|| TipoFormasPresentacionType.DEPENDENCIA.getIdFormaPresentacion().equals( infoAportanteDTO.getIdSoiFormaPresentacion() )  ) ){
			// A role other than administrador aportante with SUCURSAL or DEPENDENCIA presentation
			// needs at least one branch. In every other case, including a null role, branches are
			// refused; for example, an admin role with SUCURSAL and two branches fails with the
			// second code.
			if(filiales==null || filiales.isEmpty()){
				throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_EXISTIR_AL_MENOS_UNA_FILIAL);
			}
			
		}else if ( filiales!=null && filiales.size()>0  ){
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_NO_EXISTIR_FILIAL_CUANDO_TIPO_DIFERENTE_SUCURSAL);
		}
		/*Declarar una lista para encapsular las excepciones.*/
		Collection<ApplicationException> applicationExceptionGroup = null;

		
		logger.debug("validaciones basicas de casos de uso ValidarAportanteUsuario");
		// Use-case checks return an error collection that later checks extend.
		applicationExceptionGroup = ValidarAportanteUsuario.validar(infoAportanteDTO
				,usuarioAdministradorAportanteDTO,filiales);
		 
		AportanteUsuarioVO aportanteUsuarioVO = new AportanteUsuarioVO();
		aportanteUsuarioVO.setCorreo( usuarioAdministradorAportanteDTO.getCorreo()) ;
		aportanteUsuarioVO.setCelular( usuarioAdministradorAportanteDTO.getCelular());
		aportanteUsuarioVO.setExtension(usuarioAdministradorAportanteDTO.getExtension());
		aportanteUsuarioVO.setTelefono(usuarioAdministradorAportanteDTO.getTelefono());
		aportanteUsuarioVO.setInfoCorreoCelular(usuarioAdministradorAportanteDTO.getInfoCorreoCelular());
		aportanteUsuarioVO.setIdMunicipio(usuarioAdministradorAportanteDTO.getIdMunicipio());
		aportanteUsuarioVO.setVigente(1);
		// The role is compared with the administrator-role constant using ==. The link starts
		// INACTIVO only when that comparison holds, otherwise it takes the state sent by the
		// caller.
		if ( usuarioAdministradorAportanteDTO.getIdSegRol()==SeguridadConstantes.ID_ROL_ADMIN_APORTANTE ){
			 aportanteUsuarioVO.setEstadoUsuarioAportante( EstadoUsuarioType.INACTIVO.getIdEstadoUsuario() );
		}else{
			aportanteUsuarioVO.setEstadoUsuarioAportante( usuarioAdministradorAportanteDTO.getEstado() );
		}
		
		aportanteUsuarioVO.setFechaInicioVigencia( Calendar.getInstance() );
		aportanteUsuarioVO.setIdSegRol( usuarioAdministradorAportanteDTO.getIdSegRol() );
		aportanteUsuarioVO.setIdSegRolPcss( usuarioAdministradorAportanteDTO.getIdSegRolPCSS() );
		
		aportanteUsuarioVO.setIdSegRolPcss( usuarioAdministradorAportanteDTO.getIdSegRolPCSS()) ;
		// The link is tied to the contributor named in the administrator DTO, with start and state
		// dates of now.
		aportanteUsuarioVO.setIdSoiAportante(usuarioAdministradorAportanteDTO.getIdSoiAportante()) ;
		aportanteUsuarioVO.setFechaInicioVigencia(Calendar.getInstance() ) ;
		aportanteUsuarioVO.setFechaEstado(Calendar.getInstance() ) ;
		
		NSOISeguridadDG nsoiSeguridadDG = new NSOISeguridadDG();
		
		NSOIConsultaSeguridadDG nsoiConsultaSeguridadDG = new NSOIConsultaSeguridadDG();
		
		
		UsuarioVO usuarioVO = new UsuarioVO();
		usuarioVO.setVigente(1);
		usuarioVO.setFechaInicioVigencia(Calendar.getInstance());
		usuarioVO.setIdSegTpUsuario(SeguridadConstantes.ID_TIPO_USUARIO);
		
		usuarioVO.setNmrIdentificacion(usuarioAdministradorAportanteDTO.getNumeroIdentificacion());
		usuarioVO.setIdTpIdentificacion(usuarioAdministradorAportanteDTO.getIdTipIdentficacion());
		usuarioVO.setEmail(usuarioAdministradorAportanteDTO.getCorreo());
		usuarioVO.setApellido1(usuarioAdministradorAportanteDTO.getApellido());
		usuarioVO.setNombre1(usuarioAdministradorAportanteDTO.getNombre());
		
		String contrasenaNoEncriptada = nsoiSeguridadDG.generarContrasena();
		
		usuarioVO.setContrasena(contrasenaNoEncriptada);
		// The user's state follows the link state chosen above, instead of the fixed INACTIVO used
		// by the other two methods.
		usuarioVO.setEstado(aportanteUsuarioVO.getEstadoUsuarioAportante());
		
		/*de acuerdo al tipo de identificación obtenemos
		 * el código del tipo de identificación y con el numero de identificación creamos
		 * la cuenta que es la concatenación de estas entidades
		 * */
		TipoIdentificacionType type = TipoIdentificacionType.
			getTipoIdentificacionXId( usuarioAdministradorAportanteDTO.getIdTipIdentficacion());
		// Account is the identification-type code followed by the number, as in the other methods.
		String cuenta = type.getCodTpIdentificacion() + usuarioAdministradorAportanteDTO.getNumeroIdentificacion();
		usuarioVO.setCuenta(cuenta);
		
		UsuarioDTO usuarioDTO = new UsuarioDTO(usuarioVO);
		
		usuarioDTO.setIdSoiAplicacion(usuarioAplicacionDTO.getIdSoiAplicacion());
		usuarioDTO.setIpUsuarioOrigen(usuarioAplicacionDTO.getIpUsuarioOrigen());
		// The origin user id here comes from the calling application's DTO.
		usuarioDTO.setIdUsuarioOrigen(usuarioAplicacionDTO.getIdUsuarioOrigen()); 
		usuarioDTO.setConfirmarContrasena(usuarioVO.getContrasena());
		usuarioDTO.setUsuarioVO(usuarioVO);
		
		boolean usuarioYaExistia = false;	
		// The existence check goes through NSOIConsultaSeguridadDG, not the DAO used elsewhere. A
		// null result means the account is free and the user is created.
		usuarioVO =nsoiConsultaSeguridadDG.consultarExistenciaUsuarioPorCuenta(usuarioVO);
		
		if (usuarioVO==null){			
			logger.debug("llamando al crear usuario");
			usuarioDTO = nsoiSeguridadDG.crearUsuario(usuarioDTO);
		}else{
			logger.debug("Usuario ya existe consultarUsuarioPorTpDocumentoYNoDocumento");
			// The existing user replaces the candidate on the DTO; its stored password stays in
			// force.
			usuarioDTO.setUsuarioVO(usuarioVO);
			usuarioYaExistia = true;	
		}
		logger.debug("Usuario creado o consultado si ya existe");
		// The link needs the user id before the duplicate-link lookup below.
		aportanteUsuarioVO.setIdSegUsuario(usuarioDTO.getUsuarioVO().getIdSegUsuario());
		logger.debug("Consultando si ya existe una relacion del usuario contra el aportante");
		NSOIConsultaSeguridadDG consultaSeguridadDG = new NSOIConsultaSeguridadDG();
		
		// An existing link between this user and this contributor is rejected at once, before any
		// collected validation error is reported.
		AportanteUsuarioVO aportanteUsuarioExiste = consultaSeguridadDG.consultarAportantesUsuarioPorUsuarioYAportante(aportanteUsuarioVO);
		if (aportanteUsuarioExiste!=null){
			throw new ApplicationException(AportanteRegitroExceptionCodes.EXISTE_UNA_RELACION_USUARIO_APORTANTE);
		}
		
		try{
			/*Validar datos contra la notaciones ORM*/
			ValidadorUtil.validarObjeto(aportanteUsuarioVO);
		}catch (ApplicationException ex) {
			if(ex.getAppExceptionSet()!=null && ex.getAppExceptionSet().size()>0){
				applicationExceptionGroup.addAll(ex.getAppExceptionSet());
			}	
		}
		logger.debug("Usuario validado");
		
		// Branch links are validated one by one. Only those that pass are queued, failures add to
		// the error group, and elements that are not AportanteFilialDTO are skipped.
		Collection<FilialUsuarioVO> filialesInsertar = new ArrayList<FilialUsuarioVO>();
		if(filiales!=null && !filiales.isEmpty()){
			FilialUsuarioVO filialUsuarioVO = null;
			AportanteFilialDTO aportanteFilialDTO = null;
			Object object;
			logger.debug("Insertando filiales a las que esta asociada el usuario");
			Iterator<AportanteFilialDTO> it = filiales.iterator();
			while (it.hasNext()){
				object = it.next();
				if(object instanceof AportanteFilialDTO){
					aportanteFilialDTO = (AportanteFilialDTO)object;
					filialUsuarioVO = new FilialUsuarioVO();
					filialUsuarioVO.setFechaInicioVigencia( Calendar.getInstance() );
					filialUsuarioVO.setIdSegUsuario( usuarioDTO.getUsuarioVO().getIdSegUsuario() );
					filialUsuarioVO.setIdSoiFilial( aportanteFilialDTO.getIdSoiFilial()  );
					filialUsuarioVO.setVigente(1);
					try{
						/*Validar datos contra la notaciones ORM*/
						ValidadorUtil.validarObjeto(filialUsuarioVO);
						filialesInsertar.add(filialUsuarioVO);
					}catch (ApplicationException ex) {
						if(ex.getAppExceptionSet()!=null && ex.getAppExceptionSet().size()>0){
							applicationExceptionGroup.addAll(ex.getAppExceptionSet());
						}	
					}		
				}
			}
		}
		logger.debug("Filiales Insertadas");
		
		// Nothing is written unless every check passed. The link is inserted first, and its
		// returned VO is kept for the generated id returned at the end; the branch links follow.
		if ( applicationExceptionGroup.isEmpty() ){
			logger.debug("Insertando aportanteUsuarioVO");
			OracleAportanteUsuarioDAO oracleAportanteUsuario = new  OracleAportanteUsuarioDAO( super.getConnection() );
			aportanteUsuarioVO = oracleAportanteUsuario.insertar(aportanteUsuarioVO);
			usuarioDTO.setAportanteUsuarioVO(aportanteUsuarioVO);
			logger.debug("aportanteUsuarioVO Insertado ");
			logger.debug("Insertado FilialUsuarioVO");
			OracleFilialUsuarioDAO oracleFilialUsuarioDAO = new OracleFilialUsuarioDAO(getConnection());
			for (FilialUsuarioVO filialUsuarioVO : filialesInsertar) {
				// Each queued branch link is inserted with the user id set during validation.
				oracleFilialUsuarioDAO.insertar(filialUsuarioVO);
			}
			logger.debug("FilialUsuarioVO Insertadas");
			TknActivacionDTO tknActivacionDTO = null;
			// The token is generated from the DTO after the inserted link was attached to it.
			tknActivacionDTO = nsoiSeguridadDG.generarTokenDeActivacion(usuarioDTO);
			// The mail address is the correo given for this link.
			usuarioDTO.getUsuarioVO().setEmail(usuarioDTO.getAportanteUsuarioVO().getCorreo());
			
			/*Eviar correo de acuerdo al caso de uso*/
			boolean usuarioAdministradorAportante = esUsuarioAdministrador(usuarioAdministradorAportanteDTO.getIdSegRol(), usuarioAdministradorAportanteDTO.getIdSegRolPCSS());
			
			// There are four mail cases. An existing admin gets the administrator-modification
			// mail with a fixed notice instead of the password, and a new admin gets the
			// activation mail with the generated password. A new non-admin gets the new-user mail
			// with the password, and an existing non-admin gets the same mail with the notice.
			// Subjects are read from mail property keys.
			if ( usuarioYaExistia && usuarioAdministradorAportante ){
				
				contrasenaNoEncriptada =  "Utilice la clave que ya tiene asignada."; 
				/*3: Modificación de datos del administrador del aportante*/
				NotificacionesMngr.enviarMailActivacionAdministrador( tknActivacionDTO, usuarioDTO.getUsuarioVO(), 
						infoAportanteDTO.getIdSoiTpIdentificacion(), infoAportanteDTO.getNumeroIdentificacion(), contrasenaNoEncriptada,
						EmailPropertiesConfiguration.getInstance().getValorPropiedad( "creacionAportante.modificacionAdministrador.subject" ) );
				
			}else if (!usuarioYaExistia && usuarioAdministradorAportante){
				
				/*3: Modificación de datos del administrador del aportante*/
				NotificacionesMngr.enviarMailActivacion( tknActivacionDTO, usuarioDTO.getUsuarioVO(), 
						infoAportanteDTO.getIdSoiTpIdentificacion(), infoAportanteDTO.getNumeroIdentificacion(), contrasenaNoEncriptada
						,EmailPropertiesConfiguration.getInstance().getValorPropiedad( "creacionAportante.modificacionAdministrador.subject" ) );
				
			}else if (!usuarioYaExistia && !usuarioAdministradorAportante){
				
				/*CU: 4: Aviso al usuario sobre habilitación para gestionar un aportante*/
				NotificacionesMngr.enviarMailNuevoUsuarioAportante( usuarioDTO.getUsuarioVO(), 
						infoAportanteDTO.getIdSoiTpIdentificacion(), infoAportanteDTO.getNumeroIdentificacion(), contrasenaNoEncriptada,
						EmailPropertiesConfiguration.getInstance().getValorPropiedad( "gestionUsuarioDeAportante.nuevoUsuario.subject" ) );
				
			}else if (usuarioYaExistia && !usuarioAdministradorAportante){
				
				/*CU: 4: Aviso al usuario sobre habilitación para gestionar un aportante*/
				contrasenaNoEncriptada =  "Utilice la clave que ya tiene asignada."; 
				NotificacionesMngr.enviarMailNuevoUsuarioAportante( usuarioDTO.getUsuarioVO(), 
						infoAportanteDTO.getIdSoiTpIdentificacion(), infoAportanteDTO.getNumeroIdentificacion(), contrasenaNoEncriptada,
						EmailPropertiesConfiguration.getInstance().getValorPropiedad( "gestionUsuarioDeAportante.nuevoUsuario.subject" ) );
			}
			
			logger.debug("FIN almacenarUsuarioAportante EXITOSAMENTE ");
			// Returns the generated id of the user-contributor link, not the contributor id.
			return aportanteUsuarioVO.getIdSoiAportanteUsuario();
		}else{
			throw new ApplicationException(applicationExceptionGroup);
		}
	}

	@Override
	public void crearTpAccion(TipoAccionVO tipoAccionVO) throws ApplicationException{
		OracleTipoAccionDAO oracleTipoAccionDAO =  new OracleTipoAccionDAO(getConnection());
		// Inserts the action type as given; this method applies no validation of its own.
		oracleTipoAccionDAO.insertar(tipoAccionVO);
	}

	@Override
	public void editarTpAccion(TipoAccionVO tipoAccionVO) throws ApplicationException{
		OracleTipoAccionDAO oracleTipoAccionDAO =  new OracleTipoAccionDAO(getConnection());
		TipoAccionVO tipoAccion = null;
		// Loads the stored row by key and copies only codigo, nombre, nombreMostrar and vigente
		// onto it. Other stored columns keep their values in the update.
		tipoAccion =  oracleTipoAccionDAO.findByPk(tipoAccionVO);
		tipoAccion.setCodigo(tipoAccionVO.getCodigo());
		tipoAccion.setNombre(tipoAccionVO.getNombre());
		tipoAccion.setNombreMostrar(tipoAccionVO.getNombreMostrar());
		tipoAccion.setVigente(tipoAccionVO.getVigente());
		
		oracleTipoAccionDAO.updateByPK(tipoAccion);
	}
	
	private boolean esUsuarioAdministrador(Long rolSOI, Long rolPCSS){
		Long idAdminSOI = SeguridadConstantes.ID_ROL_ADMIN_APORTANTE;
		Long idAdminPCSS = SeguridadConstantes.ID_ROL_ADMIN_APORTANTE_PCSS;
		
		// Returns true when either role equals its administrator constant; a null role simply does
		// not match. For example, a null SOI role with the PCSS admin id still returns true.
		if((rolSOI != null && rolSOI.equals(idAdminSOI)) || (rolPCSS != null && rolPCSS.equals(idAdminPCSS))){
			return true;
		}else{
			return false;
		}
		
	}
}
