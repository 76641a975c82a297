/*
 * Administers external users (aportante users, support users, bank and administradora users)
 * through DAO and ROE objects that each call builds over the connection held by CommonMngr. Query
 * methods check their filter and page arguments, fetch one page or an unpaged list, add a separate
 * total count when paging, and several reject empty results or 200 or more rows. Update methods
 * read the stored row by primary key, copy request values onto it and write it back;
 * actualizarDatosAportantes then runs the private mail and branch helpers. Password methods hash a
 * generated password, save it and email the plain value, with audit entries written through
 * generarLog.
 */
package com.welvenex.apt.biz.mngr;

import com.welvenex.apt.biz.AdminUsuariosExternosSvc;
import com.welvenex.apt.biz.constants.AportantesConstantes;
import com.welvenex.apt.biz.dao.OracleAportanteDAO;
import com.welvenex.apt.biz.dao.OracleFilialUsuarioDAO;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.model.FilialUsuarioVO;
import com.welvenex.apt.biz.roe.OracleFilialUsuarioROE;
import com.welvenex.apt.biz.roe.OracleInformacionUsuarioROE;
import com.welvenex.apt.biz.roe.OracleSoporteAportanteROE;
import com.welvenex.apt.biz.roe.OracleUsuarioAportanteROE;
import com.welvenex.apt.biz.transfer.ActualizacionUsuariosExternosDTO;
import com.welvenex.apt.biz.transfer.AportanteFilialDTO;
import com.welvenex.apt.biz.transfer.InformacionUsuarioDTO;
import com.welvenex.apt.biz.transfer.UsuarioAportanteDTO;
import com.welvenex.apt.biz.transfer.UsuarioSoporteAportanteDTO;
import com.welvenex.apt.biz.transfer.UsuariosExternosFilialesDTO;
import com.welvenex.apt.biz.type.TipoEstadoUsuarioAportanteType;
import com.welvenex.cfg.biz.type.RolType;
import com.welvenex.common.biz.mail.EmailPropertiesConfiguration;
import com.welvenex.seg.biz.configuration.SeguridadConfiguration;
import com.welvenex.seg.biz.constants.SeguridadConstantes;
import com.welvenex.seg.biz.dao.OracleAplicacionDAO;
import com.welvenex.seg.biz.dao.OracleAportanteUsuarioDAO;
import com.welvenex.seg.biz.dao.OracleRolDAO;
import com.welvenex.seg.biz.dao.OracleSoporteUsuarioDAO;
import com.welvenex.seg.biz.dao.OracleUsuarioDAO;
import com.welvenex.seg.biz.delegate.NSOISeguridadDG;
import com.welvenex.seg.biz.delegate.NSOISeguridadLOGDG;
import com.welvenex.seg.biz.mngr.NotificacionesMngr;
import com.welvenex.seg.biz.model.AplicacionVO;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.LogVO;
import com.welvenex.seg.biz.model.RolVO;
import com.welvenex.seg.biz.model.SoporteUsuarioVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.roe.OracleConsultaUsuarioAportanteROE;
import com.welvenex.seg.biz.transfer.ConsultaUsuarioAportanteDTO;
import com.welvenex.seg.biz.transfer.InfoRolAplicacionDTO;
import com.welvenex.seg.biz.transfer.TknActivacionDTO;
import com.welvenex.seg.biz.transfer.UsuarioAdministradoraDTO;
import com.welvenex.seg.biz.transfer.UsuarioDTO;
import com.welvenex.seg.biz.transfer.UsuarioEntidadFinancieraDTO;
import com.welvenex.seg.biz.type.EstadoUsuarioType;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.welvenex.seg.biz.type.TipoLogSeguridadType;
import com.raltetix.common.crypto.Encrypter;
import com.raltetix.common.crypto.JCEEncrypter;
import com.raltetix.common.exceptions.EncryptionException;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.Calendar;
import java.util.Collection;

import org.apache.log4j.Logger;
import com.raltetix.exception.AppExceptionCodesConstants;
import com.welvenex.apt.biz.exception.AportanteConsultaExceptionCodes;
import com.welvenex.apt.biz.exception.AportanteRegitroExceptionCodes;
import com.welvenex.seg.biz.exception.NSOISeguridadExceptionCodes;

/**
 * 
 * AdministracionUsuarios
 */
public class AdminUsuariosExternosMngr extends CommonMngr implements AdminUsuariosExternosSvc {

	/**
	 * Used only by generarLog, to record a failure while inserting an audit entry instead of
	 * letting that failure reach the caller.
	 */
	private static final Logger logger = Logger.getLogger( AdminUsuariosExternosMngr.class.getName() );

	/**
	 * Constructor
	 * 
	 * @param conn
	 */
    public AdminUsuariosExternosMngr( Connection conn ) {
    	// Every DAO and ROE built by this manager takes its connection from getConnection(), so
    	// all reads and writes in one call go through the connection given here; nothing in this
    	// class commits or closes it.
    	super( conn );
    }

	/**
	 * Builds the data for the external-user administration screen: current roles and current
	 * applications. Roles are read first, so when none exist NO_EXISTEN_ROLES_USUARIO is thrown
	 * and the application query never runs; an empty list on either side ends the call with an
	 * exception rather than returning a partly filled DTO.
	 */
	@Override
	public InfoRolAplicacionDTO consultarConfiguracionAdministrarUsuarioExternos() throws ApplicationException {

		RolVO rolVO = new RolVO();
		AplicacionVO aplicacionVO = new AplicacionVO();
		// vigente = 1 is the only value set on both VOs; they are passed to the DAO queries as the
		// search criteria.
		aplicacionVO.setVigente( 1 );
		rolVO.setVigente( 1 );
		InfoRolAplicacionDTO infoRolAplicacionDTO = new InfoRolAplicacionDTO();
		infoRolAplicacionDTO.setListaRoles( this.consultarRolesUsuariosExternos( rolVO ) );
		infoRolAplicacionDTO.setListaAplicaciones( this.consultarAplicacionesExistentes( aplicacionVO ) );

		return infoRolAplicacionDTO;
	}

	/**
	 * 
	 * @param rolVO
	 * @return
	 */
	private Collection<RolVO> consultarRolesUsuariosExternos(RolVO rolVO) throws ApplicationException {

		// A new DAO is built per call on the shared connection. A null result and an empty one are
		// treated alike, so callers of this helper never receive an empty role list.
		OracleRolDAO oracleRolDAO = new OracleRolDAO( this.getConnection() );
		Collection<RolVO> rolesEncontrados = oracleRolDAO.findconsultarTodosRolesAplicacion( rolVO );

		if (rolesEncontrados != null && !rolesEncontrados.isEmpty()) {
			return rolesEncontrados;
		} else {
		// Throw custom exception for No roles
			throw new ApplicationException( AportanteConsultaExceptionCodes.NO_EXISTEN_ROLES_USUARIO );
		}
	}

	/**
	 * 
	 * @param aplicacionVO
	 * @return
	 */
	private Collection<AplicacionVO> consultarAplicacionesExistentes(AplicacionVO aplicacionVO) throws ApplicationException {

		// Same contract as consultarRolesUsuariosExternos: null or empty becomes
		// NO_EXISTEN_APLICACIONES, otherwise the DAO's collection is returned as it is.
		OracleAplicacionDAO oracleAplicacionDAO = new OracleAplicacionDAO( this.getConnection() );
		Collection<AplicacionVO> aplicacionesEncontradas = oracleAplicacionDAO.findobtenerAplicaciones( aplicacionVO );

		if (aplicacionesEncontradas != null && !aplicacionesEncontradas.isEmpty()) {
			return aplicacionesEncontradas;
		} else {
			throw new ApplicationException( AportanteConsultaExceptionCodes.NO_EXISTEN_APLICACIONES );
		}
	}

	/**
	 * @see AdminUsuariosExternosSvc#consultarDatosUsuarios(InformacionUsuarioDTO, Integer, Integer, Integer)
	 */
	@Override
	public PagedTableDTO<InformacionUsuarioDTO> consultarDatosUsuarios(InformacionUsuarioDTO informacionUsuarioDTO,
	        final Integer numeroPagina, final Integer registrosPagina, final Integer aplicacion) throws ApplicationException {

		// Inicializar las variables
		Collection<InformacionUsuarioDTO> usuariosAportantes = null;
		// The mode is chosen by the page arguments: when both are non-null the search is paged and
		// both must be non-negative; when either is null the unpaged branch runs, so numeroPagina
		// = 3 with registrosPagina = null gives an unpaged search. In both modes a null filter is
		// rejected, an empty result raises NO_SE_ENCUENTRAN_REGISROS_USUARIOS and 200 or more rows
		// raise DEBE_REFINAR_CRITERIOS_BUSQUEDA_USUARIOS_APORTANTES.
		PagedTableDTO<InformacionUsuarioDTO> resultadoPaginado = new PagedTableDTO<InformacionUsuarioDTO>();

		if (numeroPagina != null && registrosPagina != null) {
			// Zero is accepted for both values; a negative value in either one raises error code
			// 1002.
			if (numeroPagina.intValue() >= 0 && registrosPagina.intValue() >= 0) {
				if (informacionUsuarioDTO != null) {
					OracleInformacionUsuarioROE oracleUsuarioAportanteROE = new OracleInformacionUsuarioROE(
					        this.getConnection() );
					// The page is fetched with the same filter DTO that the count below uses, so
					// numeroRegistros describes the whole filtered set, not only this page.
					usuariosAportantes = oracleUsuarioAportanteROE.buscarInfomacionUsuarios( informacionUsuarioDTO,
					        numeroPagina, registrosPagina );

					// The count is taken before the page is checked, so it runs even when the call
					// then fails on an empty or oversized page. Example: 20 rows on page 2 with a
					// count of 350 give a table holding 20 rows and numeroRegistros = 350.
					final int numRegistros = oracleUsuarioAportanteROE.contarBuscarInfomacionUsuarios( informacionUsuarioDTO );

					if (usuariosAportantes != null && !usuariosAportantes.isEmpty()) {
						// The 200-row limit also applies to a single page: registrosPagina = 250
						// with a full page of 250 rows ends in
						// DEBE_REFINAR_CRITERIOS_BUSQUEDA_USUARIOS_APORTANTES, so only pages under
						// 200 rows are ever returned.
						if (usuariosAportantes.size() >= 200) {
							throw new ApplicationException( AportanteConsultaExceptionCodes.DEBE_REFINAR_CRITERIOS_BUSQUEDA_USUARIOS_APORTANTES );
						}
						resultadoPaginado.addAll( usuariosAportantes );
						resultadoPaginado.setNumeroRegistros( Long.valueOf( numRegistros ) );
					} else {
						throw new ApplicationException( AportanteConsultaExceptionCodes.NO_SE_ENCUENTRAN_REGISROS_USUARIOS );
					}
				} else {
					throw new ApplicationException( AportanteConsultaExceptionCodes.NO_EXISTEN_FILTROS_BUSQUEDA_USUARIOS_APORTANTES );
				}
			} else {
				throw new ApplicationException( 1002 );
			}
		} else if (informacionUsuarioDTO != null) {
			// In unpaged mode a filter with perteneceAUsuario set is not searched at all; it ends
			// straight away in the same not-found error that an empty result gives.
			if (informacionUsuarioDTO.getPerteneceAUsuario() == null) {
				OracleInformacionUsuarioROE oracleUsuarioAportanteROE = new OracleInformacionUsuarioROE( this.getConnection() );
				// The unpaged ROE overload takes only the filter and no count is taken, so
				// numeroRegistros stays unset on the returned table.
				usuariosAportantes = oracleUsuarioAportanteROE.buscarInfomacionUsuarios( informacionUsuarioDTO );

				if (usuariosAportantes != null && !usuariosAportantes.isEmpty()) {
					if (usuariosAportantes.size() >= 200) {
						throw new ApplicationException( AportanteConsultaExceptionCodes.DEBE_REFINAR_CRITERIOS_BUSQUEDA_USUARIOS_APORTANTES );
					}
					resultadoPaginado.addAll( usuariosAportantes );
				} else {
					throw new ApplicationException( AportanteConsultaExceptionCodes.NO_SE_ENCUENTRAN_REGISROS_USUARIOS );
				}
			} else {
				throw new ApplicationException( AportanteConsultaExceptionCodes.NO_SE_ENCUENTRAN_REGISROS_USUARIOS );
			}
		} else {
			// Reached only when at least one page argument is null and the filter DTO is null as
			// well.
			throw new ApplicationException( AportanteConsultaExceptionCodes.NO_EXISTEN_FILTROS_BUSQUEDA_USUARIOS_APORTANTES );
		}
		// Every path that reaches this return has added at least one and fewer than 200 rows.
		return resultadoPaginado;
	}

	/**
	 * @throws ApplicationException
	 */
	@Override
	public void habilitarActivacion(Collection<AportanteUsuarioVO> aportanteUsuarioActivacion, Integer idSoiAplicacion,
	        String ipUsuarioOrigen, Integer idUsuarioOrigen) throws ApplicationException {
		// Sends an activation mail to each aportante-user in the collection. These VOs are reused
		// across iterations: each pass overwrites them with its own findByPk results before they
		// are read.
		AportanteVO aportanteVO = new AportanteVO();
		AportanteUsuarioVO aportanteUsuarioVO = new AportanteUsuarioVO();
		UsuarioVO usuarioVO = new UsuarioVO();
		// All DAOs and the security delegate are created once, outside the loop, and shared by
		// every iteration.
		final OracleAportanteUsuarioDAO oracleAportanteUsuarioDAO = new OracleAportanteUsuarioDAO( this.getConnection() );
		OracleUsuarioDAO oracleUsuarioDAO = new OracleUsuarioDAO( this.getConnection() );
		final NSOISeguridadDG nsoiSeguridadDG = new NSOISeguridadDG();
		final OracleAportanteDAO aportanteDAO = new OracleAportanteDAO( this.getConnection() );

		for (final AportanteUsuarioVO aportante : aportanteUsuarioActivacion) {
			// Se busca informacion del aportante-usuario con su respectivo id
			if (aportante != null) {
				// The stored aportante-user row is read by the key carried in the input element;
				// it is attached to the DTO that the token generation receives.
				aportanteUsuarioVO = oracleAportanteUsuarioDAO.findByPk( aportante );
			}
			if (aportante != null) {
				// The user row is looked up by the idSegUsuario of the input element, not by that
				// of the stored row just read.
				usuarioVO.setIdSegUsuario( aportante.getIdSegUsuario() );
				usuarioVO = oracleUsuarioDAO.findByPk( usuarioVO );
			}

			// Instanciar el UsuarioDTO y setear el idSoiAplicacion
			final UsuarioDTO usuarioDTO = new UsuarioDTO( usuarioVO );
			usuarioDTO.setIdSoiAplicacion( idSoiAplicacion );
			usuarioDTO.setIpUsuarioOrigen( ipUsuarioOrigen );
			// idUsuarioOrigen is unboxed here, so a null value fails with NullPointerException at
			// the first element, before any token or mail is produced.
			usuarioDTO.setIdUsuarioOrigen( idUsuarioOrigen.longValue() );
			usuarioDTO.setUsuarioVO( usuarioVO );
			usuarioDTO.setAportanteUsuarioVO( aportanteUsuarioVO );
			usuarioDTO.setUsuarioVO( usuarioVO );

			// Se genera el token de activacion
			TknActivacionDTO tknActivacionDTO = null;
			// The token is produced from the DTO built above and is handed unchanged to the mail
			// call at the end of the iteration.
			tknActivacionDTO = nsoiSeguridadDG.generarTokenDeActivacion( usuarioDTO );

			// Se busca otra vez informacion del aportante usuario con su respectivo id
			aportanteUsuarioVO = oracleAportanteUsuarioDAO.findByPk( aportante );

			// seteo del objeto aportante
			aportanteVO.setIdSoiAportante( aportanteUsuarioVO.getIdSoiAportante() );
			// se busca informacion del aportante con su respectivo id
			aportanteVO = aportanteDAO.findByPk( aportanteVO );

			// This fixed notice goes into the password argument of the mail; this method generates
			// and changes no password, so the recipient keeps the current one.
			final String contrasenaNoEncriptada = " Utilice la misma clave asignada ";

			// Se le asigna el correo para poder enviar el respectivo correo electronico
			usuarioVO.setEmail( aportante.getCorreo() );
			// Metodo para enviar el correo electronico de administrador
			NotificacionesMngr.enviarMailActivacionAdministrador( tknActivacionDTO, usuarioVO,
			        aportanteVO.getIdSoiTpIdentificacion(), aportanteVO.getNumeroIdentificacion(), contrasenaNoEncriptada,

			        EmailPropertiesConfiguration.getInstance()
			                .getValorPropiedad( "creacionAportante.modificacionAdministrador.subject" ) );
		}

	}

	/**
	 * 
	 * @param actualizacionUsuariosExternosDTO
	 * @param aportanteUsuarioVO
	 * @param idSoiAplicacion
	 * @param ipUsuarioOrigen
	 * @param idUsuarioOrigen
	 * @throws ApplicationException
	 */
	private void enviarMailResultadoAcDatosUsuarioAportante(
	        ActualizacionUsuariosExternosDTO actualizacionUsuariosExternosDTO, AportanteUsuarioVO aportanteUsuarioVO,
	        Integer idSoiAplicacion, String ipUsuarioOrigen, Integer idUsuarioOrigen) throws ApplicationException {
	    // Called only from actualizarDatosAportantes after an administrator change has been saved.
	    // It mails an activation token to the user being made administrator, then tells one
	    // administrator of the same aportante who the new administrator is. In that caller the
	    // request's aportante-user is non-null, so the user lookup below always runs there.
	    UsuarioVO usuarioVO = new UsuarioVO();
		OracleUsuarioDAO oracleUsuarioDAO = new OracleUsuarioDAO( this.getConnection() );
		if (actualizacionUsuariosExternosDTO.getAportanteUsuarioVO() != null) {
			usuarioVO.setIdSegUsuario( actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getIdSegUsuario() );
			usuarioVO = oracleUsuarioDAO.findByPk( usuarioVO );
			
		}

		// The DTO carries the origin data (application, IP, user id) and the updated
		// aportante-user row received from the caller as input for the token generation; a null
		// idUsuarioOrigen fails on unboxing here.
		final UsuarioDTO usuarioDTO = new UsuarioDTO( usuarioVO );
		usuarioDTO.setIdSoiAplicacion( idSoiAplicacion );
		usuarioDTO.setIpUsuarioOrigen( ipUsuarioOrigen );
		usuarioDTO.setIdUsuarioOrigen( idUsuarioOrigen.longValue() );
		usuarioDTO.setUsuarioVO( usuarioVO );
		usuarioDTO.setAportanteUsuarioVO( aportanteUsuarioVO );
		usuarioDTO.setUsuarioVO( usuarioVO );

		Collection<AportanteUsuarioVO> collectionAportanteUsuario = null;
		final AportanteUsuarioVO aportanteUsuarioVOEmail = new AportanteUsuarioVO();
		OracleConsultaUsuarioAportanteROE oracleConsultaUsuarioAportanteROE = new OracleConsultaUsuarioAportanteROE(
		        this.getConnection() );
		// The aportante is looked up by the idSoiAportante of the updated row passed in, and its
		// identification type and number go into the mail.
		AportanteVO aportanteVO = new AportanteVO();

		// Se genera el token de activacion
		final NSOISeguridadDG nsoiSeguridadDG = new NSOISeguridadDG();
		TknActivacionDTO tknActivacionDTO = null;
		// The token comes from NSOISeguridadDG using the DTO above and is passed as is to the
		// administrator activation mail.
		tknActivacionDTO = nsoiSeguridadDG.generarTokenDeActivacion( usuarioDTO );

		// seteo del objeto
		aportanteVO.setIdSoiAportante( aportanteUsuarioVO.getIdSoiAportante() );
		OracleAportanteDAO aportanteDAO = new OracleAportanteDAO( this.getConnection() );
		// se buscan los datos del aportante
		aportanteVO = aportanteDAO.findByPk( aportanteVO );

		// Fixed notice in place of a password, as in habilitarActivacion: an administrator change
		// does not alter the user's password.
		String contrasenaNoEncriptada = " Utilice la misma clave asignada ";

		// Se le asigna el correo para poder enviar el respectivo correo electronico
		usuarioVO.setEmail( actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getCorreo() );
		// Metodo para enviar el correo electronico de administrador
		NotificacionesMngr.enviarMailActivacionAdministrador( tknActivacionDTO, usuarioVO, aportanteVO.getIdSoiTpIdentificacion(),
		        aportanteVO.getNumeroIdentificacion(), contrasenaNoEncriptada,
		        EmailPropertiesConfiguration.getInstance()
		                .getValorPropiedad( "creacionAportante.modificacionAdministrador.subject" ) );

		// se buscan los administradores activos del aportante
		aportanteUsuarioVOEmail.setIdSoiAportante(
		        actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getIdSoiAportante() );
		// The filter asks for rows of the same aportante with the RolType administrator role,
		// estado 1 and vigente 1; the search runs after the caller's updateByPK, on the same
		// connection.
		aportanteUsuarioVOEmail.setIdSegRol( RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol().longValue() );
		aportanteUsuarioVOEmail.setEstadoUsuarioAportante( 1 );
		aportanteUsuarioVOEmail.setVigente( 1 );
		collectionAportanteUsuario = oracleConsultaUsuarioAportanteROE
		        .findconsultarAportanteUsuarioPorEstado( aportanteUsuarioVOEmail );
		// validación para el envío de dos correos enviados,
		// al administrador que esta siendo asignado al usuario aportante y
		// al anterior administrador de la compañia

		if (!collectionAportanteUsuario.isEmpty()) {
			// The new administrator's full name is built from the user row loaded above: nombre1,
			// nombre2 if present, apellido1, apellido2 if present, each followed by a space except
			// apellido2. Example: N1, null, A1, A2 gives "N1 A1 A2"; with apellido2 also null it
			// gives "N1 A1 " with a trailing space.
			final StringBuilder nuevAdmin = new StringBuilder();
			nuevAdmin.append( usuarioVO.getNombre1() ).append( " " );
			if (usuarioVO.getNombre2() != null) {
				nuevAdmin.append( usuarioVO.getNombre2() ).append( " " );
			}
			nuevAdmin.append( usuarioVO.getApellido1() ).append( " " );
			if (usuarioVO.getApellido2() != null) {
				nuevAdmin.append( usuarioVO.getApellido2() ).toString();
			}

			// A fresh VO is used so the lookup below does not overwrite the new administrator's
			// data; because of the break, only the first administrator returned is loaded, takes
			// its email from that row's correo, and is notified.
			usuarioVO = new UsuarioVO();
			for (final AportanteUsuarioVO aportanteUsuario : collectionAportanteUsuario) {
				usuarioVO.setIdSegUsuario( aportanteUsuario.getIdSegUsuario() );
				usuarioVO = oracleUsuarioDAO.findByPk( usuarioVO );
				usuarioVO.setEmail( aportanteUsuario.getCorreo() );
				break;
			}

			// The notice goes to that administrator with the new administrator's name as built
			// above.
			NotificacionesMngr.enviarMailCambioAdminActualAdmin( usuarioVO, nuevAdmin.toString() );
		}
	}

	/**
	 * 
	 * @param actualizacionUsuariosExternosDTO
	 * @throws ApplicationException
	 */
	private void modificarFilialesUsuarioAportante(
	        ActualizacionUsuariosExternosDTO actualizacionUsuariosExternosDTO) throws ApplicationException {

	    // Applies the branch (filial) actions listed in the request, then, if the request gives
	    // the user the administrator role, closes every current branch assignment of that user for
	    // the aportante. Both kinds of change are soft: rows are inserted with vigente 1 and a
	    // start date, or updated to vigente 0 with an end date; nothing is deleted.
	    FilialUsuarioVO filialUsuarioVO = null;
	    final OracleFilialUsuarioDAO oracleFilialUsuarioDAO = new OracleFilialUsuarioDAO( this.getConnection() );

		if (actualizacionUsuariosExternosDTO.getUsuariosExternosFiliales() != null) {
			for (final UsuariosExternosFilialesDTO objeto : actualizacionUsuariosExternosDTO.getUsuariosExternosFiliales()) {
				// Each element is tested against both action constants separately; an element
				// whose action matches neither is ignored.
				if (objeto.getAccion() == AportantesConstantes.SUCURSAL_ADICIONAR.intValue()) {
				    // The request's own FilialUsuarioVO is modified in place and inserted, so the
				    // caller's DTO ends up holding the start date and vigente value that were
				    // written.
				    objeto.getFilialUsusario().setFechaInicioVigencia( Calendar.getInstance() );
				    objeto.getFilialUsusario().setVigente( 1 );
				    oracleFilialUsuarioDAO.insertar( objeto.getFilialUsusario() );
				}
				if (objeto.getAccion() == AportantesConstantes.SUCURSAL_ELIMINAR.intValue()) {
				    // A new VO holding only the id is used to load the stored row, so the update
				    // writes back the stored values with only vigente and the end date changed. An
				    // element with no id is skipped without error.
				    filialUsuarioVO = new FilialUsuarioVO();
				    filialUsuarioVO.setIdSoiFilialUsuario( objeto.getFilialUsusario().getIdSoiFilialUsuario() );
					if (filialUsuarioVO.getIdSoiFilialUsuario() != null) {
					    filialUsuarioVO = oracleFilialUsuarioDAO.findByPk( filialUsuarioVO );
					    filialUsuarioVO.setVigente( 0 );
					    filialUsuarioVO.setFechaFinVigencia( Calendar.getInstance() );
					    oracleFilialUsuarioDAO.updateByPK( filialUsuarioVO );
					}
				}
			}
		}

		FilialUsuarioVO filialUsuarioEliminarVO = null;
		// The role is compared through intValue() against RolType.ROL_ADMINISTRADOR_APORTANTE.
		// This block runs after the per-element actions above, on every call whose request carries
		// that role, not only when the role changes.
		if (actualizacionUsuariosExternosDTO.getAportanteUsuarioVO() != null
		        && actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getIdSegRol() != null
		        && actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getIdSegRol()
		                .intValue() == RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol().intValue()) {
			final OracleFilialUsuarioROE oracleFilialUsuarioROE = new OracleFilialUsuarioROE( this.getConnection() );
			final Collection<AportanteFilialDTO> collection = oracleFilialUsuarioROE
					.findconsultarFilialesVigenetesUsuarioAportante(actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getIdSoiAportante(),
					        actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getIdSegUsuario());

			// Each current branch returned by the ROE is reloaded by its id and closed the same
			// way as an ELIMINAR action: vigente 0 and end date now.
			if (collection != null && !collection.isEmpty()) {
				for (final AportanteFilialDTO filialDTO : collection) {
					filialUsuarioEliminarVO = new FilialUsuarioVO();
					filialUsuarioEliminarVO.setIdSoiFilialUsuario( filialDTO.getIdSoiFilialUsuario() );
					filialUsuarioEliminarVO = oracleFilialUsuarioDAO.findByPk( filialUsuarioEliminarVO );
					filialUsuarioEliminarVO.setVigente( 0 );
					filialUsuarioEliminarVO.setFechaFinVigencia( Calendar.getInstance() );
					oracleFilialUsuarioDAO.updateByPK( filialUsuarioEliminarVO );
				}
			}
		}
	}

	/**
	 * @throws ApplicationException
	 * @see AdminUsuariosExternosSvc#actualizarDatosAportantes(ActualizacionUsuariosExternosDTO, Integer, String, Integer)
	 */
	@Override
	public void actualizarDatosAportantes(ActualizacionUsuariosExternosDTO actualizacionUsuariosExternosDTO,
	        Integer idSoiAplicacion, String ipUsuarioOrigen, Integer idUsuarioOrigen) throws ApplicationException {
		// cambioAdmin records whether this request makes the user an administrator through the SOI
		// or the PCSS role; it decides the state written below and whether the mail helper runs.
		AportanteUsuarioVO aportanteUsuarioVO = null;
		boolean cambioAdmin = false;
		final OracleAportanteUsuarioDAO oracleAportanteUsuarioDAO = new OracleAportanteUsuarioDAO( this.getConnection() );

		// A null request throws 1. A request with no aportante-user skips the update, the
		// emails and the administrator branch cleanup, but its branch actions are still applied.
		if (actualizacionUsuariosExternosDTO == null) {
			throw new ApplicationException( AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION );
		} else if (actualizacionUsuariosExternosDTO.getAportanteUsuarioVO() != null) {
		    // The stored row is read using the request's VO as key; the checks below compare
		    // stored values with requested ones before anything is written.
		    aportanteUsuarioVO = oracleAportanteUsuarioDAO
					.findByPk( actualizacionUsuariosExternosDTO.getAportanteUsuarioVO() );

			final Long idAdminSOI = SeguridadConstantes.ID_ROL_ADMIN_APORTANTE;
			final Long idAdminPCSS = SeguridadConstantes.ID_ROL_ADMIN_APORTANTE_PCSS;

			// Se verifica si el administrador es el que se quiere asignar

			// Validaciones de administrador SOI
			if (aportanteUsuarioVO.getIdSegRol() != null
			        && actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getIdSegRol() != null
			        && !aportanteUsuarioVO.getIdSegRol()
			                .equals( actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getIdSegRol() )
			        && aportanteUsuarioVO.getIdSegRol() != null
			        && actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getIdSegRol() != null
			        && actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getIdSegRol().equals( idAdminSOI )) {
				// Reached when stored and requested SOI roles are both set, differ, and the
				// requested one is idAdminSOI. Example: stored role R with requested idAdminSOI
				// sets the flag; stored idAdminSOI with requested idAdminSOI does not.
				cambioAdmin = true;

				// This state is set here, and the requested state is not copied further down
				// when the user becomes administrator.
				aportanteUsuarioVO.setEstadoUsuarioAportante( TipoEstadoUsuarioAportanteType.ACTIVO_NO
				        .getIdEstadoUsuarioAportante() );
			}
			// verifica si el usuario es administrador se intenta cambiar a otro rol, mostrar mensaje en mantallas
			if (aportanteUsuarioVO.getIdSegRol() != null
			        && actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getIdSegRol() != null
			        && !aportanteUsuarioVO.getIdSegRol()
			                .equals( actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getIdSegRol() )
			        && aportanteUsuarioVO.getIdSegRol() != null && aportanteUsuarioVO.getIdSegRol().equals( idAdminSOI )
			        && aportanteUsuarioVO.getEstadoUsuarioAportante().equals( 1 )) {

				// An active SOI administrator cannot be moved to another role: stored role
				// idAdminSOI, stored state equal to 1 and a different requested role end here. The
				// state set above changed only the in-memory VO, so nothing has been written when
				// this throws.
				throw new ApplicationException( AportanteRegitroExceptionCodes.CAMBIO_PERFIL_USUARIO_ADMINISTRADOR_NO_PERMITIDO );
			}

			// Validaciones de administrador PCSS
			if (aportanteUsuarioVO.getIdSegRolPcss() != null
			        && actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getIdSegRolPcss() != null
			        && !aportanteUsuarioVO.getIdSegRolPcss()
			                .equals( actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getIdSegRolPcss() )
			        && aportanteUsuarioVO.getIdSegRolPcss() != null
			        && actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getIdSegRolPcss() != null
			        && actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getIdSegRolPcss().equals( idAdminPCSS )) {
				// PCSS counterpart of the SOI check, on idSegRolPcss and idAdminPCSS; either check
				// alone is enough to set cambioAdmin.
				cambioAdmin = true;

				aportanteUsuarioVO.setEstadoUsuarioAportante( TipoEstadoUsuarioAportanteType.ACTIVO_NO
				        .getIdEstadoUsuarioAportante() );
			}
			// verifica si el usuario es administrador se intenta cambiar a otro rol, mostrar mensaje en mantallas
			if (aportanteUsuarioVO.getIdSegRolPcss() != null
			        && actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getIdSegRolPcss() != null
			        && !aportanteUsuarioVO.getIdSegRolPcss()
			                .equals( actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getIdSegRolPcss() )
			        && aportanteUsuarioVO.getIdSegRolPcss() != null
			        && aportanteUsuarioVO.getIdSegRolPcss().equals( idAdminPCSS )
			        && aportanteUsuarioVO.getEstadoUsuarioAportante()
			                .equals( 1 )) {
				// PCSS counterpart of the SOI restriction: an active PCSS administrator cannot be
				// given another PCSS role. This can still throw after an SOI change was detected,
				// again before any write.
				throw new ApplicationException( AportanteRegitroExceptionCodes.CAMBIO_PERFIL_USUARIO_ADMINISTRADOR_NO_PERMITIDO );
			}

			// Apart from the state during an administrator change, these copies are unconditional,
			// so a null in the request clears the stored value.
			// This differs from actualizarDatosSoporteAportantes, which skips nulls for most
			// fields.
			if (!cambioAdmin) {
				aportanteUsuarioVO.setEstadoUsuarioAportante( actualizacionUsuariosExternosDTO.getAportanteUsuarioVO()
				        .getEstadoUsuarioAportante() );
			}
			aportanteUsuarioVO.setIdMunicipio( actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getIdMunicipio() );
			aportanteUsuarioVO.setTelefono( actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getTelefono() );
			aportanteUsuarioVO.setExtension( actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getExtension() );
			aportanteUsuarioVO.setCelular( actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getCelular() );
			aportanteUsuarioVO.setCorreo( actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getCorreo() );
			aportanteUsuarioVO.setInfoCorreoCelular( actualizacionUsuariosExternosDTO.getAportanteUsuarioVO()
			        .getInfoCorreoCelular() );
			// Both role fields take the requested values here, after the checks above have
			// compared them with the stored ones.
			aportanteUsuarioVO.setIdSegRol( actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getIdSegRol() );
			aportanteUsuarioVO.setIdSegRolPcss( actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getIdSegRolPcss() );
			aportanteUsuarioVO.setFechaEstado( actualizacionUsuariosExternosDTO.getAportanteUsuarioVO().getFechaEstado() );
			// The row returned by updateByPK replaces the local one, and it is this row that the
			// mail helper receives.
			aportanteUsuarioVO = oracleAportanteUsuarioDAO.updateByPK( aportanteUsuarioVO );
		}

		// The mail is sent only after the update has been written; if sending fails the exception
		// propagates and the branch changes below are not applied.
		if (cambioAdmin) {
			enviarMailResultadoAcDatosUsuarioAportante( actualizacionUsuariosExternosDTO, aportanteUsuarioVO, idSoiAplicacion,
			        ipUsuarioOrigen, idUsuarioOrigen );
		}

		// Branch changes run last, for every non-null request, whether or not the aportante-user
		// part changed anything.
		modificarFilialesUsuarioAportante( actualizacionUsuariosExternosDTO );
	}

	/**
	 * @throws ApplicationException
	 */
	@Override
	public void actualizarDatosSoporteAportantes(
	        ActualizacionUsuariosExternosDTO actualizacionUsuariosExternosDTO,
	        TipoAplicacionType tipoAplicacion) throws ApplicationException {

	    // Updates a support user from the request: telephone, extension, mail, state date, state,
	    // support entity and mobile are copied only when non-null, the role fields as described
	    // below. A request without a SoporteUsuarioVO makes no change and raises no error.
	    SoporteUsuarioVO soporteUsuarioVO = null;
		final OracleSoporteUsuarioDAO oracleSoporteUsuarioDAO = new OracleSoporteUsuarioDAO( this.getConnection() );

		if (actualizacionUsuariosExternosDTO == null) {
			throw new ApplicationException( AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION );
		} else if (actualizacionUsuariosExternosDTO.getSoporteUsuarioVO() != null) {

			// Counts how many of four request fields (fechaEstado, estado, idEntidadSoporte,
			// celular) are null; the count picks the DAO update used at the end.
			int updateTelefonoExtensionCorreoCel = 0;
			soporteUsuarioVO = oracleSoporteUsuarioDAO.findByPk(
			        actualizacionUsuariosExternosDTO.getSoporteUsuarioVO() );

			if (actualizacionUsuariosExternosDTO.getSoporteUsuarioVO().getTelefono() != null) {
				soporteUsuarioVO.setTelefono( actualizacionUsuariosExternosDTO.getSoporteUsuarioVO().getTelefono() );
			}

			if (actualizacionUsuariosExternosDTO.getSoporteUsuarioVO().getExtension() != null) {
				soporteUsuarioVO.setExtension( actualizacionUsuariosExternosDTO.getSoporteUsuarioVO().getExtension() );
			}

			if (actualizacionUsuariosExternosDTO.getSoporteUsuarioVO().getCorreo() != null) {
				soporteUsuarioVO.setCorreo( actualizacionUsuariosExternosDTO.getSoporteUsuarioVO().getCorreo() );
			}

			// For SOPORTE_APORTANTE the stored roles are kept; for any other application type both
			// role fields are copied even when the request holds null, which sets them to null on
			// the VO.
			if (tipoAplicacion != TipoAplicacionType.SOPORTE_APORTANTE) {
				soporteUsuarioVO.setIdSegRol( actualizacionUsuariosExternosDTO.getSoporteUsuarioVO().getIdSegRol() );
				soporteUsuarioVO.setIdSegRolPcss( actualizacionUsuariosExternosDTO.getSoporteUsuarioVO().getIdSegRolPcss() );
			}

			if (actualizacionUsuariosExternosDTO.getSoporteUsuarioVO().getFechaEstado() != null) {
				soporteUsuarioVO.setFechaEstado( actualizacionUsuariosExternosDTO.getSoporteUsuarioVO().getFechaEstado() );
			} else {
				updateTelefonoExtensionCorreoCel++;
			}

			if (actualizacionUsuariosExternosDTO.getSoporteUsuarioVO().getEstado() != null) {
				soporteUsuarioVO.setEstadoUsuarioSoporte( actualizacionUsuariosExternosDTO.getSoporteUsuarioVO().getEstado() );
			} else {
				updateTelefonoExtensionCorreoCel++;
			}

			if (actualizacionUsuariosExternosDTO.getSoporteUsuarioVO().getIdEntidadSoporte() != null) {
				soporteUsuarioVO.setIdEntidadSoporte( actualizacionUsuariosExternosDTO.getSoporteUsuarioVO()
				        .getIdEntidadSoporte() );
			} else {
				updateTelefonoExtensionCorreoCel++;
			}
			if (actualizacionUsuariosExternosDTO.getSoporteUsuarioVO().getCelular() != null) {
				soporteUsuarioVO.setCelular( actualizacionUsuariosExternosDTO.getSoporteUsuarioVO().getCelular() );
			} else {
				updateTelefonoExtensionCorreoCel++;
			}

			// Only when all four counted fields are null (count 4) is the narrower
			// updateTelefonoExtensionCorreoCel used. Example: a request with only telefono and
			// correo counts 4 and takes that path; the same request plus estado counts 3 and goes
			// through the full updateByPK.
			if (updateTelefonoExtensionCorreoCel >= 4) {
				oracleSoporteUsuarioDAO.updateTelefonoExtensionCorreoCel( soporteUsuarioVO );
			} else {
				soporteUsuarioVO = oracleSoporteUsuarioDAO.updateByPK( soporteUsuarioVO );
			}

		}
	}

	@Override
	public PagedTableDTO<UsuarioAportanteDTO> consultarDatosUsuariosAportantes(UsuarioAportanteDTO usuarioAportanteDTO,
			final Integer numeroPagina, final Integer registrosPagina) throws ApplicationException {
		// Inicializar las variables
		Collection<UsuarioAportanteDTO> usuariosAportantes = null;
		// Searches aportante users, paged when both page arguments are non-null, and attaches to
		// each row its current branch assignments. Unlike consultarDatosUsuarios, an empty result
		// or one of 200 or more rows is returned as is, with no exception.
		Collection<AportanteFilialDTO> filialUsuarioExterno = null;
		PagedTableDTO<UsuarioAportanteDTO> resultadoPaginado = null;

		OracleUsuarioAportanteROE oracleUsuarioAportanteROE = new OracleUsuarioAportanteROE( this.getConnection() );
		OracleFilialUsuarioROE oracleFilialUsuarioROE = new OracleFilialUsuarioROE( this.getConnection() );
		AportanteFilialDTO aportanteFilialDTO = new AportanteFilialDTO();

		if (usuarioAportanteDTO == null) {
			throw new ApplicationException( AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION );
		} else {
			if (numeroPagina != null && registrosPagina != null) {
				// A negative page number or page size raises error code 1002; zero passes.
				if (numeroPagina.intValue() < 0 || registrosPagina.intValue() < 0) {
					throw new ApplicationException( 1002 );
				} else {
					usuariosAportantes = oracleUsuarioAportanteROE.buscarInfomacionUsuariosAportantes( usuarioAportanteDTO,
					        numeroPagina, registrosPagina );
					// The count uses the same filter as the page, so numeroRegistros is the total
					// of the filtered set.
					final int numRegistros = oracleUsuarioAportanteROE
					        .contarBuscarInfomacionUsuariosAportantes( usuarioAportanteDTO );
					resultadoPaginado = new PagedTableDTO<UsuarioAportanteDTO>();
					resultadoPaginado.addAll( usuariosAportantes );
					resultadoPaginado.setNumeroRegistros( Long.valueOf( numRegistros ) );
				}
			} else {
				// Unpaged search: no count is taken and numeroRegistros is left unset.
				usuariosAportantes = oracleUsuarioAportanteROE.buscarInfomacionUsuariosAportantes( usuarioAportanteDTO );
				resultadoPaginado = new PagedTableDTO<UsuarioAportanteDTO>();
				resultadoPaginado.addAll( usuariosAportantes );
			}
		}
		// This VO and the filter DTO above are reused for every row: each iteration overwrites the
		// ids before querying, and the other filter fields get the same values every time.
		AportanteUsuarioVO aportanteUsuarioVO = new AportanteUsuarioVO();

		//Para obterner el id del Aportante-Usuario
		OracleAportanteUsuarioDAO aportanteUsuarioDAO = new OracleAportanteUsuarioDAO( this.getConnection() );
		for(UsuarioAportanteDTO objeto : resultadoPaginado) {
			// idAportante and idUsuarioAportante of each row are unboxed, so a row missing either
			// fails with NullPointerException.
			aportanteFilialDTO.setIdSoiAportante( objeto.getIdAportante().longValue() );
			aportanteUsuarioVO.setIdSoiAportanteUsuario( objeto.getIdUsuarioAportante().longValue() );
			// The aportante-user row is loaded only to get idSegUsuario, which the branch query
			// needs alongside the aportante id.
			aportanteUsuarioVO = aportanteUsuarioDAO.findByPk(aportanteUsuarioVO);

			aportanteFilialDTO.setIdSoiSegUsuario( aportanteUsuarioVO.getIdSegUsuario().longValue() );
			aportanteFilialDTO.setNombre("");
			// The vigente flags for department, branch, branch-user and municipality are all set
			// to 1 as filter values for the branch query.
			aportanteFilialDTO.setVigenteDepartamento(1);
			aportanteFilialDTO.setVigenteFilial(1);
			aportanteFilialDTO.setVigenteFilialUsuario(1);
			aportanteFilialDTO.setVigenteMunicipio(1);

			filialUsuarioExterno = oracleFilialUsuarioROE
			        .findconsultarFilialesVigenetesAportante( aportanteFilialDTO );
			// Each row receives the collection returned for its own aportante and user.
			objeto.setAportanteFilial( filialUsuarioExterno );
		}

		return resultadoPaginado;
	}

	/**
     * @see AdminUsuariosExternosSvc#actualizarDatosUsuario(UsuarioVO, Long, Integer, String)
     */
	@Override
    public void actualizarDatosUsuario(
            final UsuarioVO usuarioActualizar,
            final Long idUsuarioOrigen,
            final Integer idSoiAplicacion,
            final String ipUsuarioOrigen)  throws ApplicationException {

        // Updates only first name, first surname and state of a security user, with an audit entry
        // for success or failure. idUsuarioDestino and mensaje are declared outside the try so the
        // catch block can log whatever was known when the failure happened.
        Long idUsuarioDestino = null;
        StringBuilder mensaje = null;
        try {
            final OracleUsuarioDAO usuarioDAO = new OracleUsuarioDAO(this.getConnection());
            // The request VO is the lookup key; if findByPk returns null, the next line fails with
            // NullPointerException, which the catch logs with a null destination and message and
            // wraps in GENERAL_APPLICATION_EXCEPTION.
            UsuarioVO usuarioVO = usuarioDAO.findByPk(usuarioActualizar);
            idUsuarioDestino = usuarioVO.getIdSegUsuario();

            // The audit text records the requested values, not the stored ones. Example: id 15,
            // Nombre1 N, Apellido1 A, Estado 1 gives "Edicion usuario id[15]Nombre1[N]
            // Apellido1[A] Estado[1]".
            mensaje = new StringBuilder( "Edicion usuario id[" )
                    .append(idUsuarioDestino )
                    .append( "]" ).append( "Nombre1[" )
                    .append(usuarioActualizar.getNombre1() )
                    .append( "] Apellido1[" )
                    .append(usuarioActualizar.getApellido1())
                    .append( "] Estado[" )
                    .append(usuarioActualizar.getEstado())
                    .append( "]" );

            // Only these three fields are copied from the request; the rest of the VO keeps the
            // stored values loaded above.
            usuarioVO.setNombre1(usuarioActualizar.getNombre1());
            usuarioVO.setApellido1(usuarioActualizar.getApellido1());
            usuarioVO.setEstado(usuarioActualizar.getEstado());
            usuarioDAO.updateNombreYEstado(usuarioVO);

            // generarLog catches its own exceptions, so a failed audit insert never turns a
            // successful update into an error.
            this.generarLog(idUsuarioDestino, idUsuarioOrigen, idSoiAplicacion, ipUsuarioOrigen,
                    mensaje.toString(), TipoLogSeguridadType.ADM_USUARIO_ACTUALIZAR_DATOS_EXITO);
        } catch ( final Exception e ) {
            // el mensaje puede no haberse construido si el error ocurrio antes
            this.generarLog(idUsuarioDestino, idUsuarioOrigen, idSoiAplicacion, ipUsuarioOrigen,
                    mensaje != null ? mensaje.toString() : null, TipoLogSeguridadType.ADM_USUARIO_ACTUALIZAR_DATOS_ERROR);
            // An ApplicationException, including one from the DAO, keeps its own code; any other
            // exception is wrapped as GENERAL_APPLICATION_EXCEPTION with the original as cause. In
            // both cases the error audit entry is written first.
            if (e instanceof ApplicationException) {
                throw (ApplicationException) e;
            }
            throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION, e);
        }
    }

    /**
     * @see AdminUsuariosExternosSvc#generarNuevaClaveUsuario(Collection,Integer,Integer,String)
     */
    @Override
    public void generarNuevaClaveUsuario(
            final Collection<UsuarioAportanteDTO> usuarioAportanteDTO, final Integer idSoiAplicacion,
            final Integer idUsuarioOrigen, final String ipUsuarioOrigen) throws ApplicationException {
    	// Generates a new password for one user, saves its hash and mails the plain password to
    	// each aportante-user link in the collection. The user id is taken from the first element
    	// only, and every element then receives the same new password.
    	String nuevaContrasena = null;
    	String antContrasena = null;
    	String hashedContrasena = null;
    	StringBuilder texto = null;
    	Integer idUsuario = null;
    	Long idUsuarioDestino = null;
    	StringBuilder mensaje = null;
    	Encrypter enc = null;
        SeguridadConfiguration segConf = null;
    	UsuarioVO usuarioVO = null;
    	OracleUsuarioDAO oracleUsuarioDAO = null;
    	NSOISeguridadDG seguridadDG = new NSOISeguridadDG();
    	Calendar calendar = null;
    	AplicacionVO aplicacionVO = null;
    	OracleAplicacionDAO oracleAplicacionDAO = null;
    	UsuarioDTO usuarioDTO = null;
    	OracleAportanteUsuarioDAO oracleAportanteUsuarioDAO = null;

    	final Collection<UsuarioAportanteDTO> aportantes = usuarioAportanteDTO;

    	// Arguments are checked in this order, so a call with an empty collection and a null IP
    	// reports the collection error, not the IP one.
    	if (usuarioAportanteDTO == null || usuarioAportanteDTO.isEmpty()) {
            throw new ApplicationException( AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION );
        } else if ( idSoiAplicacion == null ) {
            throw new ApplicationException( NSOISeguridadExceptionCodes.LOG_ID_APLICACION_NULL );
        } else if ( idUsuarioOrigen == null ) {
            throw new ApplicationException( NSOISeguridadExceptionCodes.LOG_USUARIO_APLICACION_NULL );
        } else if ( ipUsuarioOrigen == null ) {
            throw new ApplicationException( NSOISeguridadExceptionCodes.LOG_IP_ORIGEN_NULL );
        }

        usuarioVO = new UsuarioVO();
        oracleUsuarioDAO = new OracleUsuarioDAO(this.getConnection() );

        /*
         * Este ciclo foreach solo se utilizó para obtener el id de un objeto en la
         * coleccion
         */
        for (final UsuarioAportanteDTO objeto : aportantes) {
            idUsuario = objeto.getIdUsuario();
            break;
        }

        // idUsuario comes from the first element; a null id there fails with NullPointerException
        // during unboxing.
        usuarioVO.setIdSegUsuario(idUsuario.longValue());
        usuarioVO = oracleUsuarioDAO.findByPk(usuarioVO);

        // Missing, inactive and blocked users are rejected before any password is generated, so
        // nothing is changed for them.
        if (usuarioVO == null) {
            throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_NO_EXISTE_EN_EL_SISTEMA);
        } else if (usuarioVO.getEstado().intValue() == EstadoUsuarioType.INACTIVO
                .getIdEstadoUsuario()) {
            throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_DESHABILITADA);
        } else if (usuarioVO.getEstado().intValue() == EstadoUsuarioType.BLOQUEADO
                .getIdEstadoUsuario()) {
            throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_BLOQUEADA);
        }

        nuevaContrasena = seguridadDG.generarContrasena();
        // The current hash is kept so it can be stored as contrasenaAnt alongside the new one.
        antContrasena = usuarioVO.getContrasena();

        // Se regenera el hashedContrasena usando el contrasena
        try {
            enc = new JCEEncrypter();
            segConf = SeguridadConfiguration.getInstance();
            texto = new StringBuilder();
            texto.append(nuevaContrasena);
            // When the security property incluir.cuenta.hash equals s in any case, the hashed text
            // is the new password followed by the account name; otherwise it is the password
            // alone.
            if (segConf.getValorPropiedad("incluir.cuenta.hash")
                    .equalsIgnoreCase("s")) {
                texto.append(usuarioVO.getCuenta());
            }

            // The user's stored salt is reused; this method never sets a new one.
            hashedContrasena = enc.hash(texto.toString(),
                    usuarioVO.getSal(), 0, false);
        } catch (final EncryptionException e) {
            throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION, e);
        }
        usuarioVO.setContrasena(hashedContrasena);
        usuarioVO.setContrasenaAnt(antContrasena);
        aplicacionVO = new AplicacionVO();
        oracleAplicacionDAO = new OracleAplicacionDAO(this.getConnection());
        aplicacionVO.setIdSegAplicacion(idSoiAplicacion);
        // The application row supplies tasaCambioContrasena; an unknown application id stops the
        // method before anything is written.
        aplicacionVO = oracleAplicacionDAO.findByPk(aplicacionVO);

        if (aplicacionVO == null) {
            throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
        }

        // With a rate of -1 no end date is set; otherwise, for a user whose fcaActContrasena is
        // set, fechaFinVigencia1 becomes now plus that many days. Example: rate 90 gives now plus
        // 90 days.
        if (aplicacionVO.getTasaCambioContrasena().intValue() != -1
                && usuarioVO.getFcaActContrasena() != null) {
            calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, aplicacionVO.getTasaCambioContrasena());
            usuarioVO.setFechaFinVigencia1( calendar );
        }

        // The last-change date and the start of validity become now, and cambioContrasena is set
        // to 1 on every regeneration.
        usuarioVO.setFcaActContrasena( Calendar.getInstance() );
        usuarioVO.setFechaInicioVigencia( Calendar.getInstance() );
        usuarioVO.setCambioContrasena( 1 );

        idUsuarioDestino = usuarioVO.getIdSegUsuario();

        mensaje = new StringBuilder("Generar nueva clave usuario id[")
                .append(idUsuarioDestino).append("]")
                .append("Nombre1[").append(usuarioVO.getNombre1())
                .append("] Apellido1[")
                .append(usuarioVO.getApellido1())
                .append("] Estado[").append(usuarioVO.getEstado())
                .append("]");

        // Only the save and the audit entry are inside this try; an ApplicationException from the
        // update is logged as CAMBIAR_CLAVE_ERROR and rethrown, so no mail is sent for a password
        // that was not stored.
        try {
            usuarioVO = oracleUsuarioDAO.updateByPK(usuarioVO);

            this.generarLog(idUsuarioDestino, idUsuarioOrigen.longValue(),
                    idSoiAplicacion, ipUsuarioOrigen, mensaje.toString(),
                    TipoLogSeguridadType.CAMBIAR_CLAVE_EXITO);
        } catch (final ApplicationException e) {
            this.generarLog(idUsuarioDestino,
                    idUsuarioOrigen.longValue(), idSoiAplicacion,
                    ipUsuarioOrigen, mensaje.toString(),
                    TipoLogSeguridadType.CAMBIAR_CLAVE_ERROR);
            throw e;
        }

        usuarioDTO = new UsuarioDTO(usuarioVO);
        usuarioDTO.setIdSoiAplicacion(idSoiAplicacion);
        usuarioDTO.setIdUsuarioOrigen( idUsuarioOrigen.longValue() );
        usuarioDTO.setIpUsuarioOrigen(ipUsuarioOrigen);

        oracleAportanteUsuarioDAO = new OracleAportanteUsuarioDAO(
                this.getConnection());

        AportanteUsuarioVO aportanteUsuarioVO = null;

        // Each element is a link between the user and an aportante; the link row supplies the mail
        // address and the identification type and number shown in the mail, and every mail carries
        // the same plain password.
        for ( final UsuarioAportanteDTO objeto : aportantes ) {
            aportanteUsuarioVO = new AportanteUsuarioVO();
            aportanteUsuarioVO.setIdSoiAportanteUsuario( objeto.getIdUsuarioAportante().longValue() );

            aportanteUsuarioVO = oracleAportanteUsuarioDAO.findByPk(aportanteUsuarioVO);

            usuarioDTO.setAportanteUsuarioVO(aportanteUsuarioVO);
            // The email is set only on the in-memory VO, after updateByPK, so it is not saved;
            // each iteration overwrites it with the current link's address.
            usuarioVO.setEmail( aportanteUsuarioVO.getCorreo() );

            NotificacionesMngr.enviarMailActivacion(usuarioVO,
                    aportanteUsuarioVO.getIdSoiTpIdentificacion(),
                    aportanteUsuarioVO.getNumeroIdentificacion(),
                    nuevaContrasena);
        }
    }

	/**
     * @see AdminUsuariosExternosSvc#eliminarUsuarioAportante(Collection)
     */
    @Override
    public void eliminarUsuarioAportante(
            final Collection<UsuarioAportanteDTO> usuarioAportante)
            throws ApplicationException {

        // Soft-deletes each aportante-user link in the collection (vigente 0 through
        // updateVigente) together with that user's current branch assignments for the same
        // aportante. An empty collection does nothing; a null one raises
        // GENERAL_APPLICATION_EXCEPTION.
        AportanteUsuarioVO aportanteUsuarioVO = null;
        AportanteFilialDTO aportanteFilialDTO = null;
        FilialUsuarioVO filialUsuarioVO = null;
        OracleAportanteUsuarioDAO oracleAportanteUsuarioDAO = null;
        OracleFilialUsuarioDAO oracleFilialUsuarioDAO = null;
        OracleFilialUsuarioROE oracleFilialUsuarioROE = null;
        final Collection<UsuarioAportanteDTO> aportantes = usuarioAportante;

        if (usuarioAportante == null) {
            throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
        }
        oracleAportanteUsuarioDAO = new OracleAportanteUsuarioDAO(this.getConnection());
        oracleFilialUsuarioDAO = new OracleFilialUsuarioDAO(this.getConnection());
        oracleFilialUsuarioROE = new OracleFilialUsuarioROE(this.getConnection());
        // The VOs and the filter DTO are created once and reused; each iteration sets the key it
        // needs before querying, and findByPk results replace them.
        aportanteUsuarioVO = new AportanteUsuarioVO();
        aportanteFilialDTO = new AportanteFilialDTO();
        filialUsuarioVO = new FilialUsuarioVO();
        for (final UsuarioAportanteDTO objeto : aportantes) {
            aportanteUsuarioVO.setIdSoiAportanteUsuario(objeto
                    .getIdUsuarioAportante().longValue());
            aportanteUsuarioVO = oracleAportanteUsuarioDAO
                    .findByPk(aportanteUsuarioVO);
            // A link that cannot be found stops the loop; links earlier in the collection have
            // already been updated on the shared connection by then.
            if (aportanteUsuarioVO == null) {
                throw new ApplicationException(NSOISeguridadExceptionCodes.DATOS_USUARIO_APORTANTE_NO_CORRESPONDEN);
            }
            aportanteUsuarioVO.setVigente(0);
            oracleAportanteUsuarioDAO.updateVigente(aportanteUsuarioVO);
            // The branch query is filtered by the link's aportante and user, with all four vigente
            // flags set to 1.
            aportanteFilialDTO.setVigenteFilial(1);
            aportanteFilialDTO.setVigenteFilialUsuario(1);
            aportanteFilialDTO.setVigenteDepartamento(1);
            aportanteFilialDTO.setVigenteMunicipio(1);
            aportanteFilialDTO.setIdSoiAportante(aportanteUsuarioVO
                    .getIdSoiAportante());
            aportanteFilialDTO.setIdSoiSegUsuario(aportanteUsuarioVO
                    .getIdSegUsuario());
            final Collection<AportanteFilialDTO> filiales = oracleFilialUsuarioROE
                    .findconsultarFilialesVigenetesAportante(aportanteFilialDTO);
            if (filiales != null && !filiales.isEmpty()) {
                for (final AportanteFilialDTO filial : filiales) {
                    filialUsuarioVO.setIdSoiFilialUsuario(filial
                            .getIdSoiFilialUsuario());
                    filialUsuarioVO = oracleFilialUsuarioDAO
                            .findByPk(filialUsuarioVO);
                    // A branch row that cannot be reloaded is skipped rather than raising an
                    // error.
                    if (filialUsuarioVO != null) {
                        filialUsuarioVO.setVigente(0);
                        oracleFilialUsuarioDAO.updateVigente(filialUsuarioVO);
                    }
                }
            }
        }
    }

    /**
     * @see AdminUsuariosExternosSvc#consultarDatosUsuariosSoporteAportantes(UsuarioSoporteAportanteDTO,
     * Integer, Integer)
     */
    @Override
    public PagedTableDTO<UsuarioSoporteAportanteDTO> consultarDatosUsuariosSoporteAportantes(
    		UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO,
    		final Integer numeroPagina, final Integer registrosPagina)
    		throws ApplicationException {

    	// Inicializar las variables
    	Collection<UsuarioSoporteAportanteDTO> usuariosSoporteAportantes = null;
    	// Returns support users matching the filter, paged when both page arguments are non-null.
    	// Page values are passed to the ROE as given, without a range check, and neither empty nor
    	// large results raise an exception.
    	PagedTableDTO<UsuarioSoporteAportanteDTO> resultadoPaginado = null;

    	final OracleUsuarioAportanteROE oracleUsuarioAportanteROE = new OracleUsuarioAportanteROE(
    			this.getConnection());

    	if (usuarioSoporteAportanteDTO == null) {
    		throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
    	} else {
    		if (numeroPagina != null && registrosPagina != null) {
    				resultadoPaginado = new PagedTableDTO<UsuarioSoporteAportanteDTO>();
    				usuariosSoporteAportantes = oracleUsuarioAportanteROE
    						.buscarInfomacionUsuariosAportantesSoportePaginado(
    								usuarioSoporteAportanteDTO, numeroPagina,
    								registrosPagina);
    				resultadoPaginado.addAll(usuariosSoporteAportantes);
    				// The count is stored directly as numeroRegistros and uses the same filter as
    				// the page.
    				resultadoPaginado.setNumeroRegistros( oracleUsuarioAportanteROE.
    						contarBuscarInfomacionUsuariosSoporteAportante(usuarioSoporteAportanteDTO) );
    		} else {
    			// With either page argument null the unpaged ROE search runs and no count is
    			// taken.
    			usuariosSoporteAportantes = oracleUsuarioAportanteROE.buscarInfomacionUsuariosAportantesSoporte( usuarioSoporteAportanteDTO );
    			resultadoPaginado = new PagedTableDTO<UsuarioSoporteAportanteDTO>();
    			resultadoPaginado.addAll(usuariosSoporteAportantes);
    		}
    	}

    	return resultadoPaginado;
    }

    /**
     * @see AdminUsuariosExternosSvc#consultarDatosUsuariosSoporteAportantes(UsuarioSoporteAportanteDTO)
     */
    @Override
    public PagedTableDTO<UsuarioSoporteAportanteDTO> consultarDatosUsuariosSoporteAportantes(
    		UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO)
    		throws ApplicationException {

    	// Inicializar las variables
    	Collection<UsuarioSoporteAportanteDTO> usuariosSoporteAportantes = null;
    	// Single-argument overload: always unpaged, it uses buscarInfomacionSoporteUsuario rather
    	// than the search methods of the paged overload and leaves numeroRegistros unset.
    	PagedTableDTO<UsuarioSoporteAportanteDTO> resultadoPaginado = null;

    	final OracleUsuarioAportanteROE oracleUsuarioAportanteROE = new OracleUsuarioAportanteROE(
    			this.getConnection());

    	if (usuarioSoporteAportanteDTO == null) {
    		throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
    	} else {
   			usuariosSoporteAportantes = oracleUsuarioAportanteROE.buscarInfomacionSoporteUsuario( usuarioSoporteAportanteDTO );
   			resultadoPaginado = new PagedTableDTO<UsuarioSoporteAportanteDTO>();
   			resultadoPaginado.addAll(usuariosSoporteAportantes);
    	}

    	return resultadoPaginado;
    }

    /**
     * @see AdminUsuariosExternosSvc#eliminarUsuarioAportanteSoporte(Collection,
     * Integer, String, String)
     */
    @Override
    public void eliminarUsuarioAportanteSoporte(
            final Collection<UsuarioSoporteAportanteDTO> usuarioSoporteAportante, final Integer idSoiAplicacion,
            final String idUsuarioOrigen, final String ipUsuarioOrigen)
            throws ApplicationException {

        // Soft-deletes each support user in the collection: vigente 0 and an end date of now,
        // written through updateVigente.
        SoporteUsuarioVO soporteUsuarioVO = null;
        OracleSoporteUsuarioDAO oracleSoporteUsuarioDAO = null;
        final Collection<UsuarioSoporteAportanteDTO> aportantes = usuarioSoporteAportante;

        if (usuarioSoporteAportante == null) {
            throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
        }
        oracleSoporteUsuarioDAO = new OracleSoporteUsuarioDAO( this.getConnection() );
        soporteUsuarioVO = new SoporteUsuarioVO();
        for (final UsuarioSoporteAportanteDTO objeto : aportantes) {
            // The id is unboxed, so an element without idSoiSoporteUsuario fails with
            // NullPointerException; a missing row raises DATOS_USUARIO_APORTANTE_NO_CORRESPONDEN
            // after earlier elements were already written.
            soporteUsuarioVO.setIdSoiSoporteUsuario( objeto.getIdSoiSoporteUsuario().longValue() );
            soporteUsuarioVO = oracleSoporteUsuarioDAO.findByPk(soporteUsuarioVO);
            if (soporteUsuarioVO == null) {
                throw new ApplicationException( NSOISeguridadExceptionCodes.DATOS_USUARIO_APORTANTE_NO_CORRESPONDEN );
            }
            soporteUsuarioVO.setVigente( 0 );
            soporteUsuarioVO.setFechaFinVigencia( Calendar.getInstance() );
            oracleSoporteUsuarioDAO.updateVigente(soporteUsuarioVO);
        }
    }

    /**
     * @param idSegUsuarioDestino
     * @param idSegUsuarioOrigen
     * @param idSegAplicacion
     * @param ipOrigen
     * @param mensaje
     * @param tipoLogSeguridadType
     */
    private void generarLog(
            final Long idSegUsuarioDestino,
            final Long idSegUsuarioOrigen,
            final Integer idSegAplicacion,
            final String ipOrigen,
            final String mensaje,
            final TipoLogSeguridadType tipoLogSeguridadType) {
        // Builds one audit entry and inserts it through NSOISeguridadLOGDG. Any exception,
        // including one from a null tipoLogSeguridadType, is caught and sent to the logger, so
        // callers never see an audit failure.
        try {

            final LogVO logVO = new LogVO();
            logVO.setIdSegUsuarioDestino(idSegUsuarioDestino);
            // When no origin user is known the entry is stored with the fixed origin id 1.
            if (idSegUsuarioOrigen != null) {
                logVO.setIdSegUsuarioOrigen(idSegUsuarioOrigen);
            } else {
                logVO.setIdSegUsuarioOrigen(1L);
            }
            logVO.setIdSegAplicacion(idSegAplicacion);
            logVO.setIpOrigen(ipOrigen);
            // The timestamp is taken when the entry is built, after the audited action, not when
            // that action started.
            logVO.setFecha(Calendar.getInstance());
            logVO.setMensaje(mensaje);
            logVO.setIdSegTpLog(tipoLogSeguridadType.getIdSeguridadLog());

            final NSOISeguridadLOGDG nSOISeguridadLOGDG = new NSOISeguridadLOGDG();
            nSOISeguridadLOGDG.insertarLogDeAuditoria(logVO);
        } catch (final Exception ex) {
            AdminUsuariosExternosMngr.logger.error(ex);
        }
    }

    @Override
    public void generarNuevaClaveSoporteAportante(
            final Collection<UsuarioSoporteAportanteDTO> usuariosSoporteAportante,
            final Integer idSoiAplicacion, final String idUsuarioOrigen,
            final String ipUsuarioOrigen) throws ApplicationException {

        // Generates a new password for the security user behind a set of support-user rows and
        // mails the plain password to each row's address. Unlike generarNuevaClaveUsuario it loads
        // the application before the user, also checks the support record found by the user's
        // identification, and writes no audit entry.
        String nuevaContrasena = null;
        String antContrasena = null;
        String hashedContrasena = null;
        StringBuilder texto = null;
        Integer idUsuario = null;
        Encrypter enc = null;
        SeguridadConfiguration segConf = null;
        UsuarioVO usuarioVO = null;
        final OracleUsuarioDAO oracleUsuarioDAO;
        NSOISeguridadDG seguridadDG = null;
        Calendar calendar = null;
        Calendar fechaActual = null;
        AplicacionVO aplicacionVO = null;
        OracleAplicacionDAO oracleAplicacionDAO = null;
        OracleSoporteUsuarioDAO oracleSoporteUsuarioDAO;

        // Argument checks run in the same order as in generarNuevaClaveUsuario; here
        // idUsuarioOrigen is a String and is only checked for null.
        if (usuariosSoporteAportante == null || usuariosSoporteAportante.isEmpty()) {
            throw new ApplicationException( AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION );
        } else if ( idSoiAplicacion == null ) {
            throw new ApplicationException( NSOISeguridadExceptionCodes.LOG_ID_APLICACION_NULL );
        } else if ( idUsuarioOrigen == null ) {
            throw new ApplicationException( NSOISeguridadExceptionCodes.LOG_USUARIO_APLICACION_NULL );
        } else if ( ipUsuarioOrigen == null ) {
            throw new ApplicationException( NSOISeguridadExceptionCodes.LOG_IP_ORIGEN_NULL );
        }

        oracleAplicacionDAO = new OracleAplicacionDAO( this.getConnection() );
        aplicacionVO = new AplicacionVO();
        aplicacionVO.setIdSegAplicacion(idSoiAplicacion);
        // The application is loaded before the user, so an unknown application id fails before any
        // user lookup.
        aplicacionVO = oracleAplicacionDAO.findByPk(aplicacionVO);

        if (aplicacionVO == null) {
            throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
        }

        oracleUsuarioDAO = new OracleUsuarioDAO(this.getConnection());

        usuarioVO = new UsuarioVO();
        // The user id is taken from the first element only; every element later receives the same
        // new password.
        for (final UsuarioSoporteAportanteDTO soporteAportanteDTO : usuariosSoporteAportante) {
            idUsuario = soporteAportanteDTO.getIdSegUsuario();
            break;
        }
        usuarioVO.setIdSegUsuario(idUsuario.longValue());
        usuarioVO = oracleUsuarioDAO.findByPk(usuarioVO);

        if (usuarioVO == null) {
            throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_NO_EXISTE_EN_EL_SISTEMA);
        } else if (usuarioVO.getEstado().intValue() == EstadoUsuarioType.INACTIVO
                .getIdEstadoUsuario()) {
            throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_DESHABILITADA);
        } else if (usuarioVO.getEstado().intValue() == EstadoUsuarioType.BLOQUEADO
                .getIdEstadoUsuario()) {
            throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_BLOQUEADA);
        }

        UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO = new UsuarioSoporteAportanteDTO();
        UsuarioSoporteAportanteDTO soporteAportanteDTO = null;
        final OracleSoporteAportanteROE oracleSoporteAportanteROE = new OracleSoporteAportanteROE(this.getConnection());

        // The support record is found by the user's identification type and number, not by the ids
        // in the collection, and must itself be neither inactive nor blocked, judged against the
        // same EstadoUsuarioType values as the user.
        usuarioSoporteAportanteDTO.setIdTpIdentificacion( usuarioVO.getIdTpIdentificacion() );
        usuarioSoporteAportanteDTO.setNmrIdentificacion( usuarioVO.getNmrIdentificacion() );
        soporteAportanteDTO = oracleSoporteAportanteROE.buscarUsuarioSoporteAportante(usuarioSoporteAportanteDTO);
        if (soporteAportanteDTO == null) {
            throw new ApplicationException(NSOISeguridadExceptionCodes.DATOS_USUARIO_SOPORTE_APORTANTE_NO_CORRESPONDEN);
        } else if (soporteAportanteDTO.getEstado().intValue() == EstadoUsuarioType.INACTIVO
                .getIdEstadoUsuario()) {
            throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_DESHABILITADA);
        } else if (soporteAportanteDTO.getEstado().intValue() == EstadoUsuarioType.BLOQUEADO
                .getIdEstadoUsuario()) {
            throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_BLOQUEADA);
        }

        seguridadDG = new NSOISeguridadDG();
        nuevaContrasena = seguridadDG.generarContrasena();
        antContrasena = usuarioVO.getContrasena();

        // Se regenera el hashedContrasena usando el contrasena
        try {
            // Same hashing as generarNuevaClaveUsuario: the new password, optionally followed by
            // the account name, hashed with the user's stored salt.
            enc = new JCEEncrypter();
            segConf = SeguridadConfiguration.getInstance();
            texto = new StringBuilder();
            texto.append(nuevaContrasena);
            if (segConf.getValorPropiedad("incluir.cuenta.hash")
                    .equalsIgnoreCase("s")) {
                texto.append(usuarioVO.getCuenta());
            }

            hashedContrasena = enc.hash(texto.toString(),
                    usuarioVO.getSal(), 0, false);
        } catch (final EncryptionException e) {
            throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION, e);
        }
        usuarioVO.setContrasena(hashedContrasena);
        usuarioVO.setContrasenaAnt(antContrasena);

        if (aplicacionVO.getTasaCambioContrasena().intValue() != -1
                && usuarioVO.getFcaActContrasena() != null) {
            calendar = usuarioVO.getFcaActContrasena();
            calendar.add(Calendar.DAY_OF_YEAR, aplicacionVO.getTasaCambioContrasena());
            fechaActual = Calendar.getInstance();
            if (fechaActual.getTimeInMillis() > calendar.getTimeInMillis()) {
            	usuarioVO.setCambioContrasena(1);
            }
        }
        // The last-change date becomes now and cambioContrasena is 1 before the save; no
        // end-of-validity date is computed in this method.
        usuarioVO.setFcaActContrasena(Calendar.getInstance());
        usuarioVO.setCambioContrasena( 1 );
        // The update runs outside any try block: a failure propagates with no audit entry and
        // before any mail is sent.
        usuarioVO = oracleUsuarioDAO.updateByPK(usuarioVO);

        oracleSoporteUsuarioDAO = new OracleSoporteUsuarioDAO(this.getConnection());
        // Each element's support row is loaded by its id to get its correo; the address is set on
        // the user VO in memory only, after the save, and every mail carries the same plain
        // password.
        for( final UsuarioSoporteAportanteDTO objeto : usuariosSoporteAportante) {
        	SoporteUsuarioVO soporteUsuarioVO = new SoporteUsuarioVO();
        	soporteUsuarioVO.setIdSoiSoporteUsuario( objeto.getIdSoiSoporteUsuario().longValue() );
        	soporteUsuarioVO = oracleSoporteUsuarioDAO.findByPk( soporteUsuarioVO );
        	usuarioVO.setEmail( soporteUsuarioVO.getCorreo() );
        	NotificacionesMngr.enviarMailRecuperacionUsuarioSA(usuarioVO, nuevaContrasena);
        }
    }

    /**
     * @see AdminUsuariosExternosSvc#consultarUsuariosAportantesGE(ConsultaUsuarioAportanteDTO,
     * Integer, Integer)
     */
    @Override
    public PagedTableDTO<InformacionUsuarioDTO> consultarUsuariosAportantesGE(
    		final ConsultaUsuarioAportanteDTO consultaUsuarioAportanteDTO,
    		final Integer numeroPagina, final Integer registrosPagina)
    		throws ApplicationException {

    	// Inicializar las variables
    	Collection<InformacionUsuarioDTO> usuariosAportantes = null;
    	// Searches aportante users by a ConsultaUsuarioAportanteDTO. Unpaged mode needs both page
    	// arguments null, whereas consultarDatosUsuarios goes unpaged when either is null; a null
    	// filter gives NO_EXISTEN_FILTROS_BUSQUEDA_USUARIOS_APORTANTES in unpaged mode but
    	// NO_SE_ENCUENTRAN_REGISROS_USUARIOS in paged mode.
    	PagedTableDTO<InformacionUsuarioDTO> resultadoPaginado = new PagedTableDTO<InformacionUsuarioDTO>();

		int numRegistros;

    	if (numeroPagina == null && registrosPagina == null) {
            if (consultaUsuarioAportanteDTO != null) {
            	final OracleInformacionUsuarioROE oracleUsuarioAportanteROE =
                        new OracleInformacionUsuarioROE(getConnection());
                usuariosAportantes = oracleUsuarioAportanteROE
                        .buscarInfomacionUsuariosAportantes(consultaUsuarioAportanteDTO);

                if (usuariosAportantes != null && !usuariosAportantes.isEmpty()) {
                    // Same limit as consultarDatosUsuarios: 200 or more rows, paged or not, raise
                    // DEBE_REFINAR_CRITERIOS_BUSQUEDA_USUARIOS_APORTANTES.
                    if (usuariosAportantes.size() >= 200) {
                        throw new ApplicationException(
                                AportanteConsultaExceptionCodes.DEBE_REFINAR_CRITERIOS_BUSQUEDA_USUARIOS_APORTANTES);
                    }
                    resultadoPaginado.addAll(usuariosAportantes);
                } else {
                    throw new ApplicationException(AportanteConsultaExceptionCodes.NO_SE_ENCUENTRAN_REGISROS_USUARIOS);
                }
            } else {
                throw new ApplicationException(AportanteConsultaExceptionCodes.NO_EXISTEN_FILTROS_BUSQUEDA_USUARIOS_APORTANTES);
            }
        } else if (numeroPagina.intValue() >= 0 && registrosPagina.intValue() >= 0) {
            if (consultaUsuarioAportanteDTO != null) {
                final OracleInformacionUsuarioROE oracleUsuarioAportanteROE =
                        new OracleInformacionUsuarioROE(getConnection());
                usuariosAportantes = oracleUsuarioAportanteROE
                        .buscarInfomacionUsuariosAportantes(consultaUsuarioAportanteDTO,
                        numeroPagina, registrosPagina);

                // The count covers the whole filtered set and is taken before the page is checked;
                // it is narrowed with intValue() and stored as a Long.
                numRegistros = oracleUsuarioAportanteROE
                        .contarInfomacionUsuariosAportantes(consultaUsuarioAportanteDTO).intValue();

                if (usuariosAportantes != null && !usuariosAportantes.isEmpty()) {
                    if (usuariosAportantes.size() >= 200) {
                        throw new ApplicationException(
                                AportanteConsultaExceptionCodes.DEBE_REFINAR_CRITERIOS_BUSQUEDA_USUARIOS_APORTANTES);
                    }
                    resultadoPaginado.addAll(usuariosAportantes);
                    resultadoPaginado.setNumeroRegistros(Long.valueOf(numRegistros));
                } else {
                    throw new ApplicationException(AportanteConsultaExceptionCodes.NO_SE_ENCUENTRAN_REGISROS_USUARIOS);
                }
            } else {
                throw new ApplicationException(
                		AportanteConsultaExceptionCodes.NO_SE_ENCUENTRAN_REGISROS_USUARIOS);
            }
        } else {
            // A negative page number or page size ends here with error code 1002.
            throw new ApplicationException(1002);
        }

    	// Every returning path has added between 1 and 199 rows.
    	return resultadoPaginado;
    }

    /**
     * @see AdminUsuariosExternosSvc#consultarUsuariosBancoGE(UsuarioEntidadFinancieraDTO,
     * Integer, Integer)
     */
    @Override
    public PagedTableDTO<InformacionUsuarioDTO> consultarUsuariosBancoGE(
    		final UsuarioEntidadFinancieraDTO usuarioEntidadFinancieraDTO,
    		final Integer numeroPagina, final Integer registrosPagina)
    		throws ApplicationException {

    	// Inicializar las variables
    	Collection<InformacionUsuarioDTO> usuariosBanco = null;
    	// Same shape as consultarUsuariosAportantesGE for bank users filtered by a
    	// UsuarioEntidadFinancieraDTO: both page arguments null for the unpaged search,
    	// non-negative values for paging, and at least one but fewer than 200 rows for success.
    	PagedTableDTO<InformacionUsuarioDTO> resultadoPaginado = new PagedTableDTO<InformacionUsuarioDTO>();

		int numRegistros;

    	if (numeroPagina == null && registrosPagina == null) {
            if (usuarioEntidadFinancieraDTO != null) {
            	final OracleInformacionUsuarioROE oracleUsuarioAportanteROE =
                        new OracleInformacionUsuarioROE(this.getConnection());
                // The ROE always pages: the first 200 rows stand for the unpaged search (200 gives 5008 below).
                usuariosBanco = oracleUsuarioAportanteROE
                        .buscarInfomacionUsuariosBanco(usuarioEntidadFinancieraDTO, 1, 200);

                if (usuariosBanco != null && !usuariosBanco.isEmpty()) {
                    // If the ROE returns a full page of 200 rows for the unpaged request, this
                    // check rejects it instead of returning a truncated list.
                    if (usuariosBanco.size() >= 200) {
                        throw new ApplicationException(
                                AportanteConsultaExceptionCodes.DEBE_REFINAR_CRITERIOS_BUSQUEDA_USUARIOS_APORTANTES);
                    }
                    resultadoPaginado.addAll(usuariosBanco);
                } else {
                    throw new ApplicationException(AportanteConsultaExceptionCodes.NO_SE_ENCUENTRAN_REGISROS_USUARIOS);
                }
            } else {
                throw new ApplicationException(AportanteConsultaExceptionCodes.NO_EXISTEN_FILTROS_BUSQUEDA_USUARIOS_APORTANTES);
            }
        } else if (numeroPagina.intValue() >= 0 && registrosPagina.intValue() >= 0) {
            if (usuarioEntidadFinancieraDTO != null) {
                final OracleInformacionUsuarioROE oracleUsuarioAportanteROE =
                        new OracleInformacionUsuarioROE(this.getConnection());
                usuariosBanco = oracleUsuarioAportanteROE
                        .buscarInfomacionUsuariosBanco(usuarioEntidadFinancieraDTO, numeroPagina, registrosPagina);

                // Count over the whole filtered set, taken before the page is checked, as in the
                // other GE searches.
                numRegistros = oracleUsuarioAportanteROE
                        .contarInfomacionUsuariosBanco(usuarioEntidadFinancieraDTO).intValue();

                if (usuariosBanco != null && !usuariosBanco.isEmpty()) {
                    if (usuariosBanco.size() >= 200) {
                        throw new ApplicationException(
                                AportanteConsultaExceptionCodes.DEBE_REFINAR_CRITERIOS_BUSQUEDA_USUARIOS_APORTANTES);
                    }
                    resultadoPaginado.addAll(usuariosBanco);
                    resultadoPaginado.setNumeroRegistros(Long.valueOf(numRegistros));
                } else {
                    throw new ApplicationException(AportanteConsultaExceptionCodes.NO_SE_ENCUENTRAN_REGISROS_USUARIOS);
                }
            } else {
                // A null filter in paged mode reports not-found rather than the missing-filter
                // code used in unpaged mode.
                throw new ApplicationException(
                		AportanteConsultaExceptionCodes.NO_SE_ENCUENTRAN_REGISROS_USUARIOS);
            }
        } else {
            throw new ApplicationException(1002);
        }

    	return resultadoPaginado;
    }

    /**
     * @see AdminUsuariosExternosSvc#consultarUsuariosSoporteAportanteGE(UsuarioSoporteAportanteDTO,
     * Integer, Integer)
     */
    @Override
    public PagedTableDTO<InformacionUsuarioDTO> consultarUsuariosSoporteAportanteGE(
    		final UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO,
    		final Integer numeroPagina, final Integer registrosPagina)
    		throws ApplicationException {

    	// Inicializar las variables
    	Collection<InformacionUsuarioDTO> usuariosSoporteAportante = null;
    	// Support-user counterpart of consultarUsuariosBancoGE, using the soporte-aportante search
    	// and count methods of OracleInformacionUsuarioROE with the same mode selection, row
    	// limits and error codes.
    	PagedTableDTO<InformacionUsuarioDTO> resultadoPaginado = new PagedTableDTO<InformacionUsuarioDTO>();

		int numRegistros;

    	if (numeroPagina == null && registrosPagina == null) {
            if (usuarioSoporteAportanteDTO != null) {
            	final OracleInformacionUsuarioROE oracleUsuarioAportanteROE =
                        new OracleInformacionUsuarioROE(this.getConnection());
                // The ROE always pages: the first 200 rows stand for the unpaged search (200 gives 5008 below).
                usuariosSoporteAportante = oracleUsuarioAportanteROE
                        .buscarInfomacionUsuariosSoporteAportantes(usuarioSoporteAportanteDTO, 1, 200);

                if (usuariosSoporteAportante != null && !usuariosSoporteAportante.isEmpty()) {
                    // As in the bank search, a full page of 200 rows from the unpaged request is
                    // rejected here instead of returned.
                    if (usuariosSoporteAportante.size() >= 200) {
                        throw new ApplicationException(
                                AportanteConsultaExceptionCodes.DEBE_REFINAR_CRITERIOS_BUSQUEDA_USUARIOS_APORTANTES);
                    }
                    resultadoPaginado.addAll(usuariosSoporteAportante);
                } else {
                    throw new ApplicationException(AportanteConsultaExceptionCodes.NO_SE_ENCUENTRAN_REGISROS_USUARIOS);
                }
            } else {
                throw new ApplicationException(AportanteConsultaExceptionCodes.NO_EXISTEN_FILTROS_BUSQUEDA_USUARIOS_APORTANTES);
            }
        } else if (numeroPagina.intValue() >= 0 && registrosPagina.intValue() >= 0) {
            if (usuarioSoporteAportanteDTO != null) {
                final OracleInformacionUsuarioROE oracleUsuarioAportanteROE =
                        new OracleInformacionUsuarioROE(this.getConnection());
                usuariosSoporteAportante = oracleUsuarioAportanteROE
                        .buscarInfomacionUsuariosSoporteAportantes(usuarioSoporteAportanteDTO, numeroPagina, registrosPagina);

                // The total covers every row matching the filter and becomes numeroRegistros only
                // if the page itself passes the checks below.
                numRegistros = oracleUsuarioAportanteROE
                        .contarInfomacionUsuariosSoporteAportantes(usuarioSoporteAportanteDTO).intValue();

                if (usuariosSoporteAportante != null && !usuariosSoporteAportante.isEmpty()) {
                    if (usuariosSoporteAportante.size() >= 200) {
                        throw new ApplicationException(
                                AportanteConsultaExceptionCodes.DEBE_REFINAR_CRITERIOS_BUSQUEDA_USUARIOS_APORTANTES);
                    }
                    resultadoPaginado.addAll(usuariosSoporteAportante);
                    resultadoPaginado.setNumeroRegistros(Long.valueOf(numRegistros));
                } else {
                    throw new ApplicationException(AportanteConsultaExceptionCodes.NO_SE_ENCUENTRAN_REGISROS_USUARIOS);
                }
            } else {
                throw new ApplicationException(
                		AportanteConsultaExceptionCodes.NO_SE_ENCUENTRAN_REGISROS_USUARIOS);
            }
        } else {
            // A negative page number or page size ends here with error code 1002.
            throw new ApplicationException(1002);
        }

    	return resultadoPaginado;
    }

    /**
     * @see AdminUsuariosExternosSvc#consultarUsuariosAdministradorasGE(UsuarioAdministradoraDTO,
     * Integer, Integer)
     */
    @Override
    public PagedTableDTO<InformacionUsuarioDTO> consultarUsuariosAdministradorasGE(
    		final UsuarioAdministradoraDTO usuarioAdministradoraDTO,
    		final Integer numeroPagina, final Integer registrosPagina)
    		throws ApplicationException {

    	// Inicializar las variables
    	Collection<InformacionUsuarioDTO> usuariosAdministradora = null;
    	// Counterpart for administradora users, filtered by a UsuarioAdministradoraDTO and using
    	// the admin search and count methods; mode selection, the rule of 1 to 199 rows and the
    	// error codes match consultarUsuariosBancoGE.
    	PagedTableDTO<InformacionUsuarioDTO> resultadoPaginado = new PagedTableDTO<InformacionUsuarioDTO>();

		int numRegistros;

    	if (numeroPagina == null && registrosPagina == null) {
            if (usuarioAdministradoraDTO != null) {
            	final OracleInformacionUsuarioROE oracleUsuarioAportanteROE =
                        new OracleInformacionUsuarioROE(this.getConnection());
                // The ROE always pages: the first 200 rows stand for the unpaged search (200 gives 5008 below).
                usuariosAdministradora = oracleUsuarioAportanteROE
                        .buscarInfomacionUsuariosAdmin(usuarioAdministradoraDTO, 1, 200);

                if (usuariosAdministradora != null && !usuariosAdministradora.isEmpty()) {
                    // A full page of 200 rows from the unpaged request, or a paged result of 200
                    // or more, is rejected as too broad.
                    if (usuariosAdministradora.size() >= 200) {
                        throw new ApplicationException(
                                AportanteConsultaExceptionCodes.DEBE_REFINAR_CRITERIOS_BUSQUEDA_USUARIOS_APORTANTES);
                    }
                    resultadoPaginado.addAll(usuariosAdministradora);
                } else {
                    throw new ApplicationException(AportanteConsultaExceptionCodes.NO_SE_ENCUENTRAN_REGISROS_USUARIOS);
                }
            } else {
                throw new ApplicationException(AportanteConsultaExceptionCodes.NO_EXISTEN_FILTROS_BUSQUEDA_USUARIOS_APORTANTES);
            }
        } else if (numeroPagina.intValue() >= 0 && registrosPagina.intValue() >= 0) {
            if (usuarioAdministradoraDTO != null) {
                final OracleInformacionUsuarioROE oracleUsuarioAportanteROE =
                        new OracleInformacionUsuarioROE(this.getConnection());
                usuariosAdministradora = oracleUsuarioAportanteROE
                        .buscarInfomacionUsuariosAdmin(usuarioAdministradoraDTO,
                        numeroPagina, registrosPagina);

                // Count over the whole filtered set, taken before the page is checked.
                numRegistros = oracleUsuarioAportanteROE
                        .contarInfomacionUsuariosAdmin(usuarioAdministradoraDTO).intValue();

                if (usuariosAdministradora != null && !usuariosAdministradora.isEmpty()) {
                    if (usuariosAdministradora.size() >= 200) {
                        throw new ApplicationException(
                                AportanteConsultaExceptionCodes.DEBE_REFINAR_CRITERIOS_BUSQUEDA_USUARIOS_APORTANTES);
                    }
                    resultadoPaginado.addAll(usuariosAdministradora);
                    resultadoPaginado.setNumeroRegistros(Long.valueOf(numRegistros));
                } else {
                    throw new ApplicationException(AportanteConsultaExceptionCodes.NO_SE_ENCUENTRAN_REGISROS_USUARIOS);
                }
            } else {
                // A null filter in paged mode reports not-found, not the missing-filter code of
                // the unpaged branch.
                throw new ApplicationException(
                		AportanteConsultaExceptionCodes.NO_SE_ENCUENTRAN_REGISROS_USUARIOS);
            }
        } else {
            throw new ApplicationException(1002);
        }

    	return resultadoPaginado;
    }

    /**
     * @see AdminUsuariosExternosSvc#buscarUsuarioAdministradorAportante(UsuarioAportanteDTO)
     */
    @Override
    public UsuarioAportanteDTO buscarUsuarioAdministradorAportante( final UsuarioAportanteDTO usuarioAportanteDTO )
    		throws ApplicationException {

    	// Passes the DTO straight to the ROE with no null or result check, so a null or unmatched
    	// DTO gets whatever the ROE returns or throws.
    	final OracleUsuarioAportanteROE oracleUsuarioAportanteROE = new OracleUsuarioAportanteROE(this.getConnection());

		return oracleUsuarioAportanteROE.buscarUsuarioAdministradorAportante(usuarioAportanteDTO);
    }

}
