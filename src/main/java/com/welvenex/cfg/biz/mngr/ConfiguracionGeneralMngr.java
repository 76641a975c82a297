package com.welvenex.cfg.biz.mngr;

import com.welvenex.cfg.biz.ConfiguracionGeneralSvc;
import com.welvenex.cfg.biz.dao.OracleCargueArchivoDAO;
import com.welvenex.cfg.biz.dao.OracleClaseAportanteDAO;
import com.welvenex.cfg.biz.dao.OracleNoticiaDAO;
import com.welvenex.cfg.biz.dao.OracleNoticiaTpApteDAO;
import com.welvenex.cfg.biz.dao.OracleNumeracionOperadorDAO;
import com.welvenex.cfg.biz.dao.OracleOperadorDAO;
import com.welvenex.cfg.biz.dao.OracleParametroDAO;
import com.welvenex.cfg.biz.dao.OracleTipoAportanteDAO;
import com.welvenex.cfg.biz.dao.OracleTipoIdentificacionDAO;
import com.welvenex.cfg.biz.dao.OracleTpEmpresaDAO;
import com.welvenex.cfg.biz.dao.OracleTpPagadorPensionDAO;
import com.welvenex.cfg.biz.dao.OracleValorParametroDAO;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.CargueArchivoVO;
import com.welvenex.cfg.biz.model.ClaseAportanteVO;
import com.welvenex.cfg.biz.model.NoticiaTpApteVO;
import com.welvenex.cfg.biz.model.NoticiaVO;
import com.welvenex.cfg.biz.model.NumeracionOperadorVO;
import com.welvenex.cfg.biz.model.OperadorVO;
import com.welvenex.cfg.biz.model.ParametroVO;
import com.welvenex.cfg.biz.model.TipoAportanteVO;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.welvenex.cfg.biz.model.TpEmpresaVO;
import com.welvenex.cfg.biz.model.TpPagadorPensionVO;
import com.welvenex.cfg.biz.model.ValorParametroVO;
import com.welvenex.cfg.biz.roe.OracleAdministradoraSubsistemaROE;
import com.welvenex.cfg.biz.roe.OracleCaracterSeguridadROE;
import com.welvenex.cfg.biz.roe.OracleCargueArchivoROE;
import com.welvenex.cfg.biz.roe.OracleConsultaTiposSubtiposROE;
import com.welvenex.cfg.biz.roe.OracleConsultasGeneralesROE;
import com.welvenex.cfg.biz.roe.OracleEventosSistemaROE;
import com.welvenex.cfg.biz.roe.OracleNoticiaROE;
import com.welvenex.cfg.biz.roe.OracleNumeracionOperadorROE;
import com.welvenex.cfg.biz.roe.OracleOperadorROE;
import com.welvenex.cfg.biz.roe.OracleParametroROE;
import com.welvenex.cfg.biz.roe.OracleTipoEmpresaROE;
import com.welvenex.cfg.biz.roe.OracleTipoIdentificacionROE;
import com.welvenex.cfg.biz.roe.OracleTipoPagadorPensionROE;
import com.welvenex.cfg.biz.roe.OracleTpCotizanteROE;
import com.welvenex.cfg.biz.transfer.ClaseAportanteDTO;
import com.welvenex.cfg.biz.transfer.EventoComponenteSistemaDTO;
import com.welvenex.cfg.biz.transfer.NumeracionOperadorDTO;
import com.welvenex.cfg.biz.transfer.ObligatoriedadSubTipoCotizanteDTO;
import com.welvenex.cfg.biz.transfer.ObligatoriedadTipoCotizanteDTO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.transfer.ResultadoConsultaGeneralesDTO;
import com.welvenex.cfg.biz.transfer.TipoAportantesDTO;
import com.welvenex.cfg.biz.transfer.TotalesCargueArchivoDTO;
import com.welvenex.cfg.biz.type.EstadoProcesoCargueArchivoType;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoDatoValorParametroType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.validator.ValidadorUtil;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import com.raltetix.exception.AppExceptionCodesConstants;
import com.raltetix.exception.SysExceptionCodesConstants;
import com.welvenex.cfg.biz.exception.ConfiguracionGeneralExceptionCodes;

/**
 * The Class ConfiguracionGeneralMngr.
 */
public class ConfiguracionGeneralMngr extends CommonMngr implements
	ConfiguracionGeneralSvc {

    /**
     * Validar fechas vigencia parametro.
     * 
     * @param parametroDTO
     *            the parametro dto
     * @param valorParametroVO
     *            the valor parametro vo
     * @return true, if successful
     */
    private boolean validarFechasVigenciaParametro(ParametroDTO parametroDTO,
	    ValorParametroVO valorParametroVO) {
	// Returns true when the edited value's validity range, read from
	// parametroDTO.getValorParametroVO(), collides with the range of valorParametroVO under one of
	// the branches below; false lets both values coexist. A null end date means the range is open.
	// Equal endpoints count as a collision, so a range that ends on the day another one starts is
	// rejected. The edited start date must not be null, because equals, before and after are
	// called on it. A null start on the other value makes equals, before and after return false
	// instead of throwing. Calendar.equals also compares calendar settings such as time zone, so
	// two instances at the same moment but in different zones do not match the equality branches.
	if (parametroDTO.getValorParametroVO().getFechaInicioVigencia()
		.equals(valorParametroVO.getFechaInicioVigencia())) {
	    // La fecha de inicio de vigencia es igual a otra
	    // fecha de inicio de vigencia.
	    return true;
	} else if (parametroDTO.getValorParametroVO().getFechaFinVigencia() != null
		&& parametroDTO.getValorParametroVO().getFechaFinVigencia()
			.equals(valorParametroVO.getFechaInicioVigencia())) {
	    // La fecha de fin de vigencia es igual a otra fecha de inicio
	    // de vigencia.
	    return true;
	} else if (parametroDTO.getValorParametroVO().getFechaFinVigencia() != null
		&& parametroDTO.getValorParametroVO().getFechaInicioVigencia()
			.before(valorParametroVO.getFechaInicioVigencia())
		&& parametroDTO.getValorParametroVO().getFechaFinVigencia()
			.after(valorParametroVO.getFechaInicioVigencia())) {
	    // La fecha de inicio de vigencia se encuentra entre
	    // dos fechas de inicio y fin de vigencia.
	    return true;
	} else if (valorParametroVO.getFechaFinVigencia() != null
		&& parametroDTO.getValorParametroVO().getFechaInicioVigencia()
			.equals(valorParametroVO.getFechaFinVigencia())) {
	    // The edited range starts on the day the other one ends. Example: the other runs from day
	    // 1 to day 10 and the edited one starts on day 10, so this is true.
	    return true;
	} else if (parametroDTO.getValorParametroVO().getFechaInicioVigencia()
			.after(valorParametroVO.getFechaInicioVigencia())
		&& (valorParametroVO.getFechaFinVigencia() == null
		|| parametroDTO.getValorParametroVO().getFechaInicioVigencia()
			.before(valorParametroVO.getFechaFinVigencia()))) {
	    // The edited start falls strictly inside the other range, or after the start of an open
	    // range. Other day 1 to day 10 with the edited one from day 5 gives true. Other open from
	    // day 1 with the edited one from day 20 also gives true. Equal start dates were already
	    // caught by the first branch.
	    return true;
	} else if (valorParametroVO.getFechaFinVigencia() != null
		&& parametroDTO.getValorParametroVO().getFechaFinVigencia() != null) {
	    // The remaining tests need both end dates. When either end is null and no earlier branch
	    // matched, the method returns false.
	    if (parametroDTO.getValorParametroVO().getFechaFinVigencia()
		    .equals(valorParametroVO.getFechaFinVigencia())) {
		// Both ranges end on the same day, for example both on day 10.
		return true;
	    } else if (parametroDTO.getValorParametroVO().getFechaFinVigencia()
		    .equals(valorParametroVO.getFechaInicioVigencia())) {
		return true;
	    } else if (parametroDTO.getValorParametroVO()
		    .getFechaInicioVigencia()
		    .equals(valorParametroVO.getFechaFinVigencia())) {
		return true;
	    } else if (parametroDTO.getValorParametroVO().getFechaFinVigencia()
		    .before(valorParametroVO.getFechaFinVigencia())
		    && parametroDTO.getValorParametroVO().getFechaFinVigencia()
			    .after(valorParametroVO.getFechaInicioVigencia())) {
		// The edited end falls strictly inside the other range. Example: the other runs from day 5
		// to day 15 and the edited one from day 1 to day 10, so this is true.
		return true;
	    }
	}

	// No branch matched. Example: edited day 1 to day 4 against other day 5 to day 9 gives false.
	return false;
    }

    /**
     * Si no se utiliza el constructor con parámetros tendrá la conexion de
     * manera local.
     * 
     * @param conn
     *            the conn
     */
    public ConfiguracionGeneralMngr(Connection conn) {
	// pasa la conexion al padre
	super(conn);
    }

    /**
     * Constructor sin parametros.
     */
    public ConfiguracionGeneralMngr() {
    }

    /**
     * Loads the stored value by id and overwrites it with the edit. Only the three value fields
     * treat null as "keep the stored one". The validity dates and vigente are always copied, so a
     * null end date is saved as an open range. When the parameter is not multiple (aplicaMultiple
     * 0), the new dates must not collide with any other value of the same parameter. The method
     * always returns null.
     */
    @Override
    public Integer actualizarValorParameto(ParametroDTO parametroDTO,
	    Integer idSegUsuarioOrigen, Integer idSegAplicacion,
	    String ipUsuarioOrigen) throws ApplicationException {

	Collection<ValorParametroVO> collectionValorParametro = new ArrayList<ValorParametroVO>();
	ValorParametroVO valorparametroVOExistente = null;
	OracleValorParametroDAO oracleValorParametroDAO = null;

	// [2] Validacion ValorParametroVOp == null
	if (parametroDTO.getValorParametroVO() == null) {
	    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALOR_PARAMETRO_VO_NULL);
	}

	// [5] Instanciar
	valorparametroVOExistente = new ValorParametroVO();
	oracleValorParametroDAO = new OracleValorParametroDAO(this
		.getConnection());

	// [6] Consultar ValorParametro por Identificador(idValorParametroEdit)
	// Empresa que desee.
	valorparametroVOExistente
		.setIdSoiValorParametro(parametroDTO.getValorParametroVO()
			.getIdSoiValorParametro());
	// Only the id is set on the lookup object, so the stored row is whichever one matches the
	// idSoiValorParametro the caller sent.
	valorparametroVOExistente = oracleValorParametroDAO
		.findByPk(valorparametroVOExistente);

	// [7] Se actualiza el valor del Parametro.

	if (parametroDTO.getValorParametroVO().getValorNumerico() != null) {
	    // Null means unchanged for the numeric, string and date value fields, so none of them can
	    // be cleared to null through this method.
	    valorparametroVOExistente.setValorNumerico(parametroDTO
		    .getValorParametroVO().getValorNumerico());
	}

	if (parametroDTO.getValorParametroVO().getValorCadena() != null) {
	    valorparametroVOExistente.setValorCadena(parametroDTO
		    .getValorParametroVO().getValorCadena());
	}

	if (parametroDTO.getValorParametroVO().getValorFecha() != null) {
	    valorparametroVOExistente.setValorFecha(parametroDTO
		    .getValorParametroVO().getValorFecha());
	}

	// [8] Se actualiza la fecha inicio y fin de vigencia.
	valorparametroVOExistente.setFechaInicioVigencia(parametroDTO
		.getValorParametroVO().getFechaInicioVigencia());
	valorparametroVOExistente.setFechaFinVigencia(parametroDTO
		.getValorParametroVO().getFechaFinVigencia());
	// [9] Vigente del ValorParametro

	valorparametroVOExistente.setVigente(parametroDTO.getValorParametroVO()
		.getVigente());

	// [11] Validacion parametro multiple

	if (parametroDTO.getParametroVO().getAplicaMultiple().intValue() == 0) {

	    // Non-multiple parameters must not have two values with colliding validity. All values of
	    // the same parameter are read, using the edited VO as the filter.
	    collectionValorParametro = oracleValorParametroDAO
		    .findporIdParametro(parametroDTO.getValorParametroVO());

	    // [13] Validacion lista de ValoresParametroVO.

	    if (collectionValorParametro.size() > 1) {
		// This comparison runs only when the query returned more than one row; a single returned
		// row is never compared.
		for (ValorParametroVO valorParametroVO : collectionValorParametro) {

		    // The row being edited is skipped so its old dates do not collide with its new ones.
		    if (!valorParametroVO.getIdSoiValorParametro().equals(
			    valorparametroVOExistente.getIdSoiValorParametro())) {

			if (this.validarFechasVigenciaParametro(parametroDTO,
				valorParametroVO)) {
			    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FECHAS_VIGENCIA_TRANSLAPAN_ACTUALES);
			}
		    }
		}
	    }
	}

	// [15] Actualizar
	oracleValorParametroDAO.updateByPK(valorparametroVOExistente);

	return null;
    }

    /**
     * [1] Consultar ParametroVO por (idParametroEdit).
     * 
     * @param parametroDTO
     *            the parametro dto
     * @return the parametro vo
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public ParametroVO consultarParametrosPorID(ParametroDTO parametroDTO)
	    throws ApplicationException {

	// [1] Instanciar
	OracleParametroDAO oracleParametroDAO = new OracleParametroDAO(
		this.getConnection());
	// Only the id is set on the lookup object, and whatever findByPk returns, null included, is
	// passed back unchanged.
	ParametroVO parametroVO = new ParametroVO();

	// [2] Consultar
	parametroVO.setIdSoiParametro(parametroDTO.getIdSoiParametro());

	parametroVO = oracleParametroDAO.findByPk(parametroVO);

	return parametroVO;
    }

    /**
     * [3] Filtro fecha Inicio y Fin de vigencia.
     * 
     * @param parametroDTO
     *            the parametro dto
     * @param numPagina
     *            the num pagina
     * @param regsPagina
     *            the regs pagina
     * @return the paged table dto< parametro dt o>
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public PagedTableDTO<ParametroDTO> consultarParametros(
	    ParametroDTO parametroDTO, Integer numPagina, Integer regsPagina)
	    throws ApplicationException {

	// [1] Instanciar variables.
	PagedTableDTO<ParametroDTO> resultado = new PagedTableDTO<ParametroDTO>();
	// A new formatter is created on each call. SimpleDateFormat is not thread-safe, so it must
	// stay local rather than move into a shared field.
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	OracleParametroROE oracleParametroROE = new OracleParametroROE(super
		.getConnection());
	Calendar valorFecha = null;

	// [2] Validar objeto.
	if (parametroDTO == null) {
	    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FILTRO_CONSULTA_PARAMETRO_NULL);
	}

	// [3]Validar parametros paginador que no esten nulos.
	if (numPagina == null || regsPagina == null) {
	    // Code 1001 is the one this class raises for a missing page number or page size.
	    throw new ApplicationException(1001);
	}

	// [4] Consultar e ingresar la consulta a la colleccion resultado.
	resultado.addAll(oracleParametroROE
		.findParametrosPorClaseYFechasVigencia(parametroDTO, numPagina,
			regsPagina));

	// [9] Validacion segun lista resultado.
	for (int i = 0; i < resultado.size(); i++) {

	    // Rows with a null tipoDato get no type or value text, but still receive their
	    // ACTIVO/INACTIVO label below.
	    if (resultado.get(i).getTipoDato() != null) {

		if (resultado.get(i).getTipoDato()
			.equals(TipoDatoValorParametroType.NUMERICO.getId())) {
		    resultado.get(i).setTipoDatoMostrar(
			    TipoDatoValorParametroType.NUMERICO.getDescripcion());

		    // 13. Validar si valor Numerico devuelve datos.
		    if (resultado.get(i).getValorNumerico() != null) {
			resultado.get(i).setValorMostrar(
				resultado.get(i).getValorNumerico().toString());
		    }
		}
		if (resultado.get(i).getTipoDato()
			.equals(TipoDatoValorParametroType.CADENA.getId())) {
		    resultado.get(i).setTipoDatoMostrar(
			    TipoDatoValorParametroType.CADENA.getDescripcion());

		    // 13. Validar si valor de la cadena devuelve datos.
		    if (resultado.get(i).getValorCadena() != null
			    && !resultado.get(i).getValorCadena().equals("")) {
			// An empty string is treated like null and leaves no display text.
			resultado.get(i).setValorMostrar(
				resultado.get(i).getValorCadena());
		    }
		}

		if (resultado.get(i).getTipoDato()
			.equals(TipoDatoValorParametroType.FECHA.getId())) {
		    resultado.get(i).setTipoDatoMostrar(
			    TipoDatoValorParametroType.FECHA.getDescripcion());
		    // 13. Validar si fecha devuelve datos.
		    if (resultado.get(i).getValorFecha() != null) {
			// FECHA values are shown with the pattern yyyy-MM-dd.
			resultado.get(i).setValorMostrar(
				dateFormat.format(resultado.get(i)
					.getValorFecha().getTime()));
		    }
		}

		if (resultado.get(i).getTipoDato()
			.equals(TipoDatoValorParametroType.HORA.getId())) {
		    resultado.get(i).setTipoDatoMostrar(
			    TipoDatoValorParametroType.HORA.getDescripcion());
		    // Validar si la hora devuelve datos.
		    if (resultado.get(i).getValorFecha() != null) {
			valorFecha = resultado.get(i).getValorFecha();
			// Hour and minute are joined without zero padding: 9:05 displays as "9:5" and 14:30 as
			// "14:30".
			resultado.get(i).setValorMostrar(
				valorFecha.get(Calendar.HOUR_OF_DAY) + ":"
					+ valorFecha.get(Calendar.MINUTE));
		    }

		}
	    }

	    // Only 1 and 0 get a label; any other value leaves vigenteValorMostrar unset.
	    if (resultado.get(i).getVigenteValorParametro() != null) {
		if (resultado.get(i).getVigenteValorParametro().intValue() == 1) {
		    resultado.get(i).setVigenteValorMostrar("ACTIVO");
		}

		if (resultado.get(i).getVigenteValorParametro().intValue() == 0) {
		    resultado.get(i).setVigenteValorMostrar("INACTIVO");
		}
	    }
	}

	// [10] Validacion de resultados superado (200).
	resultado.setNumeroRegistros(oracleParametroROE
		.contarFindParametrosPorClaseYFechasVigencia(parametroDTO)
		.intValue());
	// The total is counted after the page has been queried and formatted. The call fails once the
	// whole match count reaches 200, whatever the page size: 199 matches are returned, while 200
	// raise DEBE_REFINAR_CRITERIOS_BUSQUEDA_PARAMETROS.
	if (resultado.getNumeroRegistros() >= 200) {
	    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.DEBE_REFINAR_CRITERIOS_BUSQUEDA_PARAMETROS);
	}

	return resultado;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.welvenex.cfg.biz.ConfiguracionGeneralSvc#consultarParametrosVigentes()
     */
    @Override
    public Collection<ParametroVO> consultarParametrosVigentes()
	    throws ApplicationException {

	OracleParametroDAO oracleParametroDAO = new OracleParametroDAO(this
		.getConnection());
	ParametroVO parametroVO = new ParametroVO();

	// vigente 1 is the only filter set on the search object.
	parametroVO.setVigente(Integer.valueOf(1));

	return oracleParametroDAO.findporEstadoVigencia(parametroVO);

    }

    /**
     * [4.2] CrearParametro.
     * 
     * @param parametroDTO
     *            the parametro dto
     * @param idSegUsuarioOrigen
     *            the id seg usuario origen
     * @param idSegAplicacion
     *            the id seg aplicacion
     * @param ipUsuarioOrigen
     *            the ip usuario origen
     * @return the integer
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public Integer crearValorParameto(ParametroDTO parametroDTO,
	    Integer idSegUsuarioOrigen, Integer idSegAplicacion,
	    String ipUsuarioOrigen) throws ApplicationException {

	// [1] Instanciar
	OracleValorParametroDAO oracleValorParametroDAO = new OracleValorParametroDAO(
		this.getConnection());
	// Inserts the value carried in the DTO. For non-multiple parameters it first rejects any
	// collision with existing values. The method always returns null.
	Collection<ValorParametroVO> collectionValorParametro = null;

	// [2] Validacion ValorParametroVOp == null
	if (parametroDTO.getValorParametroVO() == null) {
	    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALOR_PARAMETRO_VO_NULL);
	}

	// The flag is read from parametroDTO.getAplicaMultiple(), whereas actualizarValorParameto
	// reads it from getParametroVO(). A null flag throws NullPointerException at intValue.
	if (parametroDTO.getAplicaMultiple().intValue() == 0) {
	    collectionValorParametro = oracleValorParametroDAO
		    .findporIdParametro(parametroDTO.getValorParametroVO());

	    // [5] Validar fecha de vigencia de otro (ValorParametro).
	    for (ValorParametroVO valorParametroVO : collectionValorParametro) {
		// No row is skipped here because the new value has no row yet, so every existing value of
		// the parameter is compared.
		if (this.validarFechasVigenciaParametro(parametroDTO,
			valorParametroVO)) {
		    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FECHAS_VIGENCIA_TRANSLAPAN_ACTUALES);
		}
	    }
	}

	// [2] Insertar.
	oracleValorParametroDAO.insertar(parametroDTO.getValorParametroVO());
	return null;
    }

    /**
     * [6.5] ConsultarParametrosCrearPorClase.
     * 
     * @param parametroDTO
     *            the parametro dto
     * @param numPaginas
     *            the num paginas
     * @param regPaginas
     *            the reg paginas
     * @return the paged table dto< parametro dt o>
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public PagedTableDTO<ParametroDTO> consultarParametrosPorClaseONombre(
	    ParametroDTO parametroDTO, Integer numPaginas, Integer regPaginas)
	    throws ApplicationException {

	OracleParametroROE oracleParametroROE = new OracleParametroROE(super
		.getConnection());

	// [1] Validación ParametroDTO.
	if (parametroDTO == null) {
	    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.PARAMETRO_VO_NULL);
	}

	/*
	 * Numero de registros totales devuelto (utiliza el mismo metodo de los
	 * parametros paginados el mismo query sin las variables de rango de
	 * filas.
	 */
	Long numRegistros;

	Collection<ParametroDTO> collection = new ArrayList<ParametroDTO>();

	// busquedaParCrear selects which query pair runs. Each branch counts with its matching count
	// query, so the total agrees with the rows being paged. The paging arguments are passed on
	// without checks.
	if (parametroDTO.isBusquedaParCrear()) {
	    collection = oracleParametroROE.findParametrosCrearPorClaseONombre(
		    parametroDTO, numPaginas, regPaginas);

	    // Cuenta la consulta esta realiza para propositos de paginacion.
	    numRegistros = oracleParametroROE.contarFindCrearParametrosPorClaseONombre(
		    parametroDTO).longValue();

	} else {
	    collection = oracleParametroROE.findParametrosPorClaseONombre(
		    parametroDTO, numPaginas, regPaginas);

	    // Numero de registros totales (Paginador).
	    // Cuenta la consulta esta realiza para propositos de paginacion.
	    numRegistros = oracleParametroROE
		    .contarFindParametrosPorClaseONombre(parametroDTO)
		    .longValue();

	}

	PagedTableDTO<ParametroDTO> pagedTable = null;

	pagedTable = new PagedTableDTO<ParametroDTO>();
	pagedTable.addAll(collection);
	pagedTable.setNumeroRegistros(numRegistros);

	return pagedTable;

    }

    /**
     * [13]CONSULTAR NOTICIA EN APLICATIVOS REL
     * 
     * @param fechaDesde
     *            the fecha desde
     * @param fechaHasta
     *            the fecha hasta
     * @return the collection
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public Collection<NoticiaVO> consultarNoticias(Calendar fechaDesde,
	    Calendar fechaHasta) throws ApplicationException {
	Collection<NoticiaVO> collection = null;
	OracleNoticiaROE oracleNoticiaROE = null;

	if (fechaDesde == null) {
	    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FECHA_INICIAL_NULL);
	}
	if (fechaHasta == null) {
	    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FECHA_FINAL_NULL);
	}

	// Instanciar
	collection = new ArrayList<NoticiaVO>();
	oracleNoticiaROE = new OracleNoticiaROE(this.getConnection());

	// The constant 1 is the same value this class stores in vigente when an item is active.
	collection = oracleNoticiaROE.consultarNoticias(fechaDesde, fechaHasta,
		Integer.valueOf(1));
	return collection;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.welvenex.cfg.biz.ConfiguracionGeneralSvc#consultarNoticias(java.util.
     * Calendar, java.util.Calendar, java.lang.Integer, java.lang.Integer)
     */
    @Override
    public PagedTableDTO<NoticiaVO> consultarNoticias(Calendar fechaDesde,
	    Calendar fechaHasta, Integer numPaginas, Integer regPaginas)
	    throws ApplicationException {
	PagedTableDTO<NoticiaVO> pagedTable = null;
	OracleNoticiaROE oracleNoticiaROE = null;
	Collection<NoticiaVO> collection = null;
	if (fechaDesde == null) {
	    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FECHA_INICIAL_NULL);
	}
	if (fechaHasta == null) {
	    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FECHA_FINAL_NULL);
	}

	if (numPaginas == null || regPaginas == null) {
	    throw new ApplicationException(1001);
	}
	// Null paging arguments raise 1001 and negative ones raise 1002; zero passes both checks.
	if (numPaginas < 0 || regPaginas < 0) {
	    throw new ApplicationException(1002);
	}
	// Instanciar
	collection = new ArrayList<NoticiaVO>();
	oracleNoticiaROE = new OracleNoticiaROE(this.getConnection());

	collection = oracleNoticiaROE.consultarNoticias(fechaDesde, fechaHasta,
		Integer.valueOf(1), numPaginas, regPaginas);

	// The count uses the same dates and constant as the page query, so the total describes the
	// same set of rows.
	Long numRegistros = oracleNoticiaROE.consultarNoticiasCount(fechaDesde,
		fechaHasta, 1);
	pagedTable = new PagedTableDTO<NoticiaVO>();
	pagedTable.addAll(collection);
	pagedTable.setNumeroRegistros(numRegistros);

	return pagedTable;

    }

    /**
     * [7.4] EliminarNoticia.
     * 
     * @param idSoiNoticia
     *            the id soi noticia
     * @return the noticia vo
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public NoticiaVO eliminarNoticia(Long idSoiNoticia)
	    throws ApplicationException {
	// Soft delete: the row is kept, only vigente goes to 0 through updateVigente, and the updated
	// VO is returned. An unknown id raises ID_NOTICIA_NO_ENCONTRADO_EN_BD.
	NoticiaVO noticiaVO = null;
	OracleNoticiaDAO oracleNoticiaDAO = null;
	// 1. Validar objeto.
	if (idSoiNoticia == null) {
	    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.ID_NOTICIA_NULL);
	}

	noticiaVO = new NoticiaVO();
	oracleNoticiaDAO = new OracleNoticiaDAO(this.getConnection());

	// 8. consultar (NOTICIA) enviada por identificador.
	noticiaVO.setIdSoiNoticia(idSoiNoticia);
	noticiaVO = oracleNoticiaDAO.findByPk(noticiaVO);
	if (noticiaVO == null) {
	    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.ID_NOTICIA_NO_ENCONTRADO_EN_BD);
	}

	// 8.2 Vigente.
	noticiaVO.setVigente(Integer.valueOf(0));

	// 12. Actualizar.
	oracleNoticiaDAO.updateVigente(noticiaVO);

	return noticiaVO;
    }

    /**
     * [4.3] crear noticia.
     * 
     * @param noticiaVO
     *            the noticia vo
     * @param idSoiTpAportante
     *            the id soi tp aportante
     * @param idSegUsuarioOrigen
     *            the id seg usuario origen
     * @param idSegAplicacion
     *            the id seg aplicacion
     * @param ipUsuarioOrigen
     *            the ip usuario origen
     * @return the noticia vo
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public NoticiaVO crearNoticia(NoticiaVO noticiaVO,
	    Collection<Long> idSoiTpAportante, Integer idSegUsuarioOrigen,
	    Integer idSegAplicacion, String ipUsuarioOrigen)
	    throws ApplicationException {
	// Copies the chosen fields into a fresh VO, so any id or audit field on the caller's object is
	// not inserted. vigente is always 1.
	NoticiaVO noticia = null;
	OracleNoticiaDAO oracleNoticiaDAO = null;
	// 1. Validar objeto.
	if (noticiaVO == null) {
	    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.NOTICIAVO_NULL);
	}
	// 2. validar tipo aportante
	if (idSoiTpAportante == null || idSoiTpAportante.size() < 0) {
	    // Reached only for a null collection. An empty one passes and the news item is saved with
	    // no tipo aportante rows.
	    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.TIPO_APORTANTES_NULL);
	}

	noticia = new NoticiaVO();

	// titulo
	noticia.setTitulo(noticiaVO.getTitulo());

	// / RESUMEN
	noticia.setResumen(noticiaVO.getResumen());

	// DETALLE
	if (noticiaVO.getDetalle() != null) {
	    noticia.setDetalle(noticiaVO.getDetalle());
	}

	// Archivo Relacionado.
	if (noticiaVO.getArchivoRelacionado() != null) {
	    noticia.setArchivoRelacionado(noticiaVO.getArchivoRelacionado());
	}

	// Texto Link
	if (noticiaVO.getTextoLink() != null) {
	    noticia.setTextoLink(noticiaVO.getTextoLink());
	}

	// Tipo noticia.
	noticia.setTipoNoticia(noticiaVO.getTipoNoticia());

	// Orden de Aparicion.
	noticia.setOrdenAparicion(noticiaVO.getOrdenAparicion());

	// Fecha Inicio Vigencia
	noticia.setFechaInicioVigencia(noticiaVO.getFechaInicioVigencia());

	// Fecha Fin Vigencia.
	noticia.setFechaFinVigencia(noticiaVO.getFechaFinVigencia());

	// nombre Archivo
	noticia.setNombreArchivo(noticiaVO.getNombreArchivo());

	// Vigente.
	noticia.setVigente(Integer.valueOf(1));

	oracleNoticiaDAO = new OracleNoticiaDAO(this.getConnection());
	// The insert must come first, because the id it returns keys the link rows written next.
	noticia = oracleNoticiaDAO.insertar(noticia);

	this.guardarNoticiaTpApte(noticia.getIdSoiNoticia(), idSoiTpAportante);

	return noticia;
    }

    /**
     * Guardar noticia tp apte.
     * 
     * @param idNoticia
     *            the id noticia
     * @param idSoiTpAportante
     *            the id soi tp aportante
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public void guardarNoticiaTpApte(Long idNoticia,
	    Collection<Long> idSoiTpAportante) throws ApplicationException {
	OracleNoticiaTpApteDAO oracleNoticiaTpApteDAO = null;
	NoticiaTpApteVO noticiaTpApteVO = null;
	oracleNoticiaTpApteDAO = new OracleNoticiaTpApteDAO(this
		.getConnection());

	// Writes one link row per element in iteration order. Duplicate ids are inserted again, and a
	// null element throws NullPointerException at intValue.
	for (Long idTpAportante : idSoiTpAportante) {
	    noticiaTpApteVO = new NoticiaTpApteVO();
	    noticiaTpApteVO.setIdSoiNoticia(idNoticia);
	    // intValue narrows the id to int, so values above Integer.MAX_VALUE wrap; for example
	    // 2147483648 becomes -2147483648.
	    noticiaTpApteVO.setIdSoiTpAportante(idTpAportante.intValue());
	    // insertar
	    noticiaTpApteVO = oracleNoticiaTpApteDAO.insertar(noticiaTpApteVO);
	}
    }

    /**
     * [4.2] EditarNoticia.
     * 
     * @param noticiaVO
     *            the noticia vo
     * @param idSoiTpAportante
     *            the id soi tp aportante
     * @param idSegUsuarioOrigen
     *            the id seg usuario origen
     * @param idSegAplicacion
     *            the id seg aplicacion
     * @param ipUsuarioOrigen
     *            the ip usuario origen
     * @param cargoArchivo
     *            the cargo archivo
     * @return the noticia vo
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public NoticiaVO editarNoticia(NoticiaVO noticiaVO,
	    Collection<Long> idSoiTpAportante, Integer idSegUsuarioOrigen,
	    Integer idSegAplicacion, String ipUsuarioOrigen, boolean cargoArchivo)
	    throws ApplicationException {
	// Edits the stored news item and replaces its whole set of tipo aportante links with the given
	// collection.
	NoticiaVO noticia = null;
	OracleNoticiaDAO oracleNoticiaDAO = null;
	NoticiaTpApteVO noticiaTpApteVO = null;
	OracleNoticiaTpApteDAO oracleNoticiaTpApteDAO = null;
	// 1. Validar objeto.
	if (noticiaVO == null) {
	    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.NOTICIAVO_NULL);
	}
	// 2. Validacion.
	ValidadorUtil.validarObjeto(noticiaVO);

	// 3. validar tipo aportante
	if (idSoiTpAportante == null || idSoiTpAportante.size() < 0) {
	    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.TIPO_APORTANTES_NULL);
	}

	noticia = new NoticiaVO();
	oracleNoticiaDAO = new OracleNoticiaDAO(this.getConnection());
	noticia.setIdSoiNoticia(noticiaVO.getIdSoiNoticia());
	// The lookup uses the caller's noticiaVO as the key object.
	noticia = oracleNoticiaDAO.findByPk(noticiaVO);

	if (noticia == null) {
	    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.ID_NOTICIA_NO_ENCONTRADO_EN_BD);
	}

	// 5.1 titulo
	noticia.setTitulo(noticiaVO.getTitulo());

	// / 5.2 RESUMEN
	noticia.setResumen(noticiaVO.getResumen());

	// 5.3 DETALLE
	if (noticiaVO.getDetalle() != null) {
	    noticia.setDetalle(noticiaVO.getDetalle());
	}

	// 5.4 Archivo Relacionado.
	if (cargoArchivo) {
	    noticia.setArchivoRelacionado(noticiaVO.getArchivoRelacionado());
	    noticia.setNombreArchivo(noticiaVO.getNombreArchivo());
	}

	// 5.5Texto Link
	if (noticiaVO.getTextoLink() != null) {
	    noticia.setTextoLink(noticiaVO.getTextoLink());
	}

	// 5.6 Tipo noticia.
	noticia.setTipoNoticia(noticiaVO.getTipoNoticia());

	// 5.7 Orden de Aparicion.
	noticia.setOrdenAparicion(noticiaVO.getOrdenAparicion());

	// 5.8 Fecha Inicio Vigencia
	noticia.setFechaInicioVigencia(noticiaVO.getFechaInicioVigencia());

	// 5.9 Fecha Fin Vigencia.
	noticia.setFechaFinVigencia(noticiaVO.getFechaFinVigencia());

	// ESTADO.
	noticia.setVigente(Integer.valueOf(1));

	// vigente was forced to 1 just above, so editing a news item that eliminarNoticia had set to 0
	// makes it vigente again.
	noticia = oracleNoticiaDAO.updateByPK(noticia);

	// / 5.10 instanciar tipo aportante
	oracleNoticiaTpApteDAO = new OracleNoticiaTpApteDAO(this
		.getConnection());
	noticiaTpApteVO = new NoticiaTpApteVO();
	noticiaTpApteVO.setIdSoiNoticia(noticiaVO.getIdSoiNoticia());

	// 5.11 eliminar por llave foranea.
	noticiaTpApteVO = oracleNoticiaTpApteDAO.deleteByFk(noticiaTpApteVO);

	// 5.12 Cargar tipos aportante.
	for (Long idTpAportante : idSoiTpAportante) {
	    noticiaTpApteVO = new NoticiaTpApteVO();
	    noticiaTpApteVO.setIdSoiNoticia(noticia.getIdSoiNoticia());
	    noticiaTpApteVO.setIdSoiTpAportante(idTpAportante.intValue());
	    // 5.13 insertar
	    noticiaTpApteVO = oracleNoticiaTpApteDAO.insertar(noticiaTpApteVO);
	}

	return noticia;
    }

    /**
     * [10]CONSULTAR TIPO APORTANTE.
     * 
     * @param idSoiNoticia
     *            the id soi noticia
     * @return the collection
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public Collection<NoticiaTpApteVO> consultarTipoAportantes(
	    Long idSoiNoticia) throws ApplicationException {

	Collection<NoticiaTpApteVO> collection = null;

	OracleNoticiaTpApteDAO oracleNoticiaTpApteDAO = null;
	NoticiaTpApteVO noticiaTpApteVO = null;
	// 1. Validar objeto.
	if (idSoiNoticia == null) {
	    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.ID_NOTICIA_NULL);
	}

	noticiaTpApteVO = new NoticiaTpApteVO();
	noticiaTpApteVO.setIdSoiNoticia(idSoiNoticia);

	// 3. Instanciar
	oracleNoticiaTpApteDAO = new OracleNoticiaTpApteDAO(this.getConnection());

	collection = oracleNoticiaTpApteDAO.findByNoticia(noticiaTpApteVO);

	return collection;
    }

    /**
     * [12] CARGAR NOTICIA POR IDENTIFICADOR.
     * 
     * @param idSoiNoticia
     *            the id soi noticia
     * @return the noticia vo
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public NoticiaVO consultarNoticia(Long idSoiNoticia)
	    throws ApplicationException {

	NoticiaVO noticiaVO = null;
	OracleNoticiaDAO oracleNoticiaDAO = null;
	// 1. Validar objeto.
	if (idSoiNoticia == null) {
	    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.ID_NOTICIA_NULL);
	}

	noticiaVO = new NoticiaVO();
	oracleNoticiaDAO = new OracleNoticiaDAO(this.getConnection());

	// 8. consultar (NOTICIA) enviada por identificador.
	noticiaVO.setIdSoiNoticia(idSoiNoticia);
	noticiaVO = oracleNoticiaDAO.findByPk(noticiaVO);
	if (noticiaVO == null) {
	    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.ID_NOTICIA_NO_ENCONTRADO_EN_BD);
	}

	return noticiaVO;
    }

    /**
     * Consultar noticias home.
     * 
     * @param noticiaTpApteVO
     *            the noticia tp apte vo
     * @return the collection
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public Collection<NoticiaTpApteVO> consultarNoticiasHome(
	    NoticiaTpApteVO noticiaTpApteVO) throws ApplicationException {
	Collection<NoticiaTpApteVO> collection = null;
	OracleNoticiaROE oracleNoticiaROE = null;

	// 1. Instanciar.
	collection = new ArrayList<NoticiaTpApteVO>();
	oracleNoticiaROE = new OracleNoticiaROE(this.getConnection());

	// 2. Tipo aportante.
	if (noticiaTpApteVO.getIdSoiTpAportante() == null
		|| noticiaTpApteVO.getIdSoiTpAportante().intValue() < 0) {
	    // Reached for a null or negative tipo aportante id; zero is accepted. A null
	    // noticiaTpApteVO throws NullPointerException before this point.
	    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.TIPO_APORTANTES_NULL);
	}
	// 3. Consultar noticias
	collection = oracleNoticiaROE.consultarNoticias(
		noticiaTpApteVO.getIdSoiTpAportante(), Integer.valueOf(1));
	return collection;
    }

    /**
     * [3] CONSULTAR DETALLE NOTICIA EN (HOME).
     * 
     * @param noticiaVO
     *            the noticia vo
     * @return the noticia vo
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public NoticiaVO consultarNoticiasHomeDetallado(NoticiaVO noticiaVO)
	    throws ApplicationException {

	NoticiaVO noticiaVOCopia = null;
	OracleNoticiaROE oracleNoticiaROE = null;

	// 1. Instanciar.
	noticiaVOCopia = new NoticiaVO();
	oracleNoticiaROE = new OracleNoticiaROE(this.getConnection());

	// 3. NoticiaDetallada.
	OracleNoticiaDAO noticiaDAO = new OracleNoticiaDAO(this.getConnection());
	// The value findByPk returns is not kept. The check below only tests the id the caller passed
	// in.
	noticiaDAO.findByPk(noticiaVO);
	if (noticiaVO.getIdSoiNoticia() == null) {
	    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.NOTICIAS_HOME_DETALLE_VALUE);
	}

	// 4. Consultar noticias.

	noticiaVOCopia = oracleNoticiaROE.findByPk(noticiaVO);
	// A missing row raises NOTICIAS_HOME_DETALLE_NULL, with the id as text as the message
	// argument.
	if (noticiaVOCopia == null) {
	    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.NOTICIAS_HOME_DETALLE_NULL, new Object[] { "" + noticiaVO.getIdSoiNoticia() });
	}

	return noticiaVOCopia;
    }

    /**
     * 
     * @see com.welvenex.cfg.biz.ConfiguracionGeneralSvc#consultarCaracteresSeguridad()
     */
    @Override
    public String consultarCaracteresSeguridad() throws ApplicationException {
	OracleCaracterSeguridadROE oracleCaracterSeguridadROE = new OracleCaracterSeguridadROE(this.getConnection());
	return oracleCaracterSeguridadROE.consultarCaracteresSeguridad();
    }

    /**
     * [C1] CONSULTA LISTA TIPO APORTANTE CONFIGURACION.
     * 
     * @param tipoAportanteVO
     *            the tipo aportante vo
     * @param numPagina
     *            the num pagina
     * @param cantRegs
     *            the cant regs
     * @return the paged table dto< tipo aportantes dt o>
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public PagedTableDTO<TipoAportantesDTO> consultarTipoAportante(
	    TipoAportanteVO tipoAportanteVO, Integer numPagina, Integer cantRegs)
	    throws ApplicationException {
	// 1. Validaciones. 
	if (numPagina == null || cantRegs == null) {
	    throw new ApplicationException(1001);
	}
	// 2.Validar Objeto nulo.
	if (tipoAportanteVO == null) {
	    throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION);
	}

	PagedTableDTO<TipoAportantesDTO> tiposAportante = new PagedTableDTO<TipoAportantesDTO>();
	OracleConsultaTiposSubtiposROE consultaTiposSubtiposROE = new OracleConsultaTiposSubtiposROE(
		this.getConnection());
	// 3. utilizar consulta.
	tiposAportante.addAll(consultaTiposSubtiposROE
		.findTipoAportanteXCodigoNombre(tipoAportanteVO, numPagina,
			cantRegs));
	// The total comes from a separate query with the same filter and does not depend on the page
	// requested.
	tiposAportante.setNumeroRegistros(consultaTiposSubtiposROE
		.contarTipoAportanteXCodigoNombre(tipoAportanteVO).intValue());

	return tiposAportante;
    }

    /**
     * Crear tp aportante.
     * 
     * @param tipoAportanteVO
     *            the tipo aportante vo
     * @param idSoiAplicacion
     *            the id soi aplicacion
     * @param idUsuarioOrigen
     *            the id usuario origen
     * @param ipUsuarioOrigen
     *            the ip usuario origen
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public void crearTpAportante(TipoAportanteVO tipoAportanteVO,
	    Integer idSoiAplicacion, String idUsuarioOrigen,
	    String ipUsuarioOrigen) throws ApplicationException {

	OracleTipoAportanteDAO oracleTipoAportanteDAO = new OracleTipoAportanteDAO(this.getConnection());

	// Stamps creation data onto the caller's VO, which is then inserted. Creation date and start
	// of validity come from two separate getInstance calls, so they can differ by a few
	// milliseconds. necesitaRegistroPrevio is forced to 0 whatever the caller set.
	tipoAportanteVO.setFechaCreacion(Calendar.getInstance());

	tipoAportanteVO.setFechaInicioVigencia(Calendar.getInstance());

	tipoAportanteVO.setIpCreacion(ipUsuarioOrigen);

	tipoAportanteVO.setUsuarioCreacion(idUsuarioOrigen);

	tipoAportanteVO.setNecesitaRegistroPrevio(Integer.valueOf(0));

	// 3. insertar
	oracleTipoAportanteDAO.insertar(tipoAportanteVO);
    }

    /**
     * [C3] EDITAR TIPO APORTANTE.
     * 
     * @param tipoAportanteVO
     *            the tipo aportante vo
     * @param idSoiAplicacion
     *            the id soi aplicacion
     * @param idUsuarioOrigen
     *            the id usuario origen
     * @param ipUsuarioOrigen
     *            the ip usuario origen
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public void editarTpAportante(TipoAportanteVO tipoAportanteVO,
	    Integer idSoiAplicacion, String idUsuarioOrigen,
	    String ipUsuarioOrigen) throws ApplicationException {

	OracleTipoAportanteDAO oracleTipoAportanteDAO = new OracleTipoAportanteDAO(this.getConnection());
	TipoAportanteVO aportanteVO = null;

	// 1. consultar
	aportanteVO = oracleTipoAportanteDAO.findByPk(tipoAportanteVO);

	// 2. Valores
	aportanteVO.setCodigo(tipoAportanteVO.getCodigo());
	// Only the fields copied here change. End of validity, necesitaRegistroPrevio and the creation
	// data keep their stored values, and vigente is copied as given, null included.
	aportanteVO.setNombre(tipoAportanteVO.getNombre());
	aportanteVO.setNombreMostrar(tipoAportanteVO.getNombreMostrar());
	aportanteVO.setAplicaEmpresa(tipoAportanteVO.getAplicaEmpresa());
	aportanteVO.setAplicaIndependiente(tipoAportanteVO.getAplicaIndependiente());
	aportanteVO.setFechaModificacion(Calendar.getInstance());
	aportanteVO.setIpModificacion(ipUsuarioOrigen);
	aportanteVO.setUsuarioModificacion(idUsuarioOrigen);

	aportanteVO.setVigente(tipoAportanteVO.getVigente());

	// 3. editar
	oracleTipoAportanteDAO.updateByPK(aportanteVO);
    }

    /**
     * Marcar tipos aportantes no vigentes.
     * 
     * @param tiposAportante
     *            the tipos aportante
     * @param idSoiAplicacion
     *            the id soi aplicacion
     * @param idUsuarioOrigen
     *            the id usuario origen
     * @param ipUsuarioOrigen
     *            the ip usuario origen
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public void marcarTiposAportantesNoVigentes(
	    Collection<TipoAportanteVO> tiposAportante, Integer idSoiAplicacion,
	    String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {

	OracleTipoAportanteDAO aportanteDAO = new OracleTipoAportanteDAO(this
		.getConnection());
	TipoAportanteVO tipoAportanteVO = null;

	// 3.editar.

	for (TipoAportanteVO vo : tiposAportante) {

	    // Only the id is read from each input element. The row is reloaded, so every other field
	    // comes from the database.
	    tipoAportanteVO = new TipoAportanteVO();
	    tipoAportanteVO.setIdSoiTpAportante(vo.getIdSoiTpAportante());
	    tipoAportanteVO = aportanteDAO.findByPk(tipoAportanteVO);

	    // Deactivation keeps the row and closes its validity at the current moment.
	    tipoAportanteVO.setVigente(0);
	    tipoAportanteVO.setFechaFinVigencia(Calendar.getInstance());
	    tipoAportanteVO.setFechaModificacion(Calendar.getInstance());
	    tipoAportanteVO.setUsuarioModificacion(idUsuarioOrigen);
	    tipoAportanteVO.setIpModificacion(ipUsuarioOrigen);
	    aportanteDAO.updateByPK(tipoAportanteVO);
	}
    }

    /**
     * [C1] CONSULTA LISTA CLASE APORTANTE CONFIGURACION.
     * 
     * @param claseAportanteVO
     *            the clase aportante vo
     * @param numPagina
     *            the num pagina
     * @param cantRegs
     *            the cant regs
     * @return the paged table dto< clase aportante dt o>
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public PagedTableDTO<ClaseAportanteDTO> consultarClaseAportante(
	    ClaseAportanteVO claseAportanteVO, Integer numPagina,
	    Integer cantRegs) throws ApplicationException {
	// 1. Validaciones.
	if (numPagina == null || cantRegs == null) {
	    throw new ApplicationException(1001);
	}
	// 2.Validar Objeto nulo.
	if (claseAportanteVO == null) {
	    throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION);
	}

	PagedTableDTO<ClaseAportanteDTO> clasesAportante = new PagedTableDTO<ClaseAportanteDTO>();
	OracleConsultaTiposSubtiposROE consultaTiposSubtiposROE = new OracleConsultaTiposSubtiposROE(
		this.getConnection());

	// 2. utilizar consulta.
	clasesAportante.addAll(consultaTiposSubtiposROE
		.findClaseAportanteXCodigoNombre(claseAportanteVO, numPagina,
			cantRegs));
	clasesAportante.setNumeroRegistros(consultaTiposSubtiposROE
		.contarfindClaseAportanteXCodigoNombre(claseAportanteVO).intValue());

	return clasesAportante;
    }

    /**
     * [C2] CREAR TIPO CLASE PARTE DE UNA o MAS CATEGORIAS.
     * 
     * @param claseAportanteVO
     *            the clase aportante vo
     * @param idSoiAplicacion
     *            the id soi aplicacion
     * @param idUsuarioOrigen
     *            the id usuario origen
     * @param ipUsuarioOrigen
     *            the ip usuario origen
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public void crearClaseAportante(ClaseAportanteVO claseAportanteVO,
	    Integer idSoiAplicacion, String idUsuarioOrigen,
	    String ipUsuarioOrigen) throws ApplicationException {

	OracleClaseAportanteDAO claseAportanteDAO = new OracleClaseAportanteDAO(
		this.getConnection());

	claseAportanteVO.setFechaCreacion(Calendar.getInstance());
	claseAportanteVO.setFechaCreacion(Calendar.getInstance());
	// Unlike crearTpAportante, no start of validity is set here.
	claseAportanteVO.setIpCreacion(ipUsuarioOrigen);
	claseAportanteVO.setVigente(claseAportanteVO.getVigente());
	claseAportanteVO.setUsuarioCreacion(idUsuarioOrigen);
	// 3. insertar
	claseAportanteDAO.insertar(claseAportanteVO);
    }

    /**
     * [C3] EDITAR CLASE APORTANTE.
     * 
     * @param claseAportanteVO
     *            the clase aportante vo
     * @param idSoiAplicacion
     *            the id soi aplicacion
     * @param idUsuarioOrigen
     *            the id usuario origen
     * @param ipUsuarioOrigen
     *            the ip usuario origen
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public void editarClaseAportante(ClaseAportanteVO claseAportanteVO,
	    Integer idSoiAplicacion, String idUsuarioOrigen,
	    String ipUsuarioOrigen) throws ApplicationException {
	// 1. Instanciar
	ClaseAportanteVO aportanteVO = null;
	OracleClaseAportanteDAO claseAportanteDAO = new OracleClaseAportanteDAO(
		this.getConnection());

	// 2. Consultar objeto.
	aportanteVO = claseAportanteDAO.findByPk(claseAportanteVO);

	// 3. Valores
	aportanteVO.setCodigo(claseAportanteVO.getCodigo());
	aportanteVO.setNombre(claseAportanteVO.getNombre());
	aportanteVO.setNombreMostrar(claseAportanteVO.getNombreMostrar());
	aportanteVO.setMinimoCotizantes(claseAportanteVO.getMinimoCotizantes());
	aportanteVO.setMaximoCotizantes(claseAportanteVO.getMaximoCotizantes());
	aportanteVO.setFechaModificacion(Calendar.getInstance());
	// Unlike editarTpAportante, necesitaRegistroPrevio is taken from the caller.
	aportanteVO.setNecesitaRegistroPrevio(claseAportanteVO
		.getNecesitaRegistroPrevio());
	aportanteVO.setIpModificacion(ipUsuarioOrigen);
	aportanteVO.setUsuarioModificacion(idUsuarioOrigen);
	aportanteVO.setVigente(claseAportanteVO.getVigente());

	// 4. editar
	claseAportanteDAO.updateByPK(aportanteVO);
    }

    /**
     * Marcar clases aportantes no vigentes.
     * 
     * @param clasesAportante
     *            the clases aportante
     * @param idSoiAplicacion
     *            the id soi aplicacion
     * @param idUsuarioOrigen
     *            the id usuario origen
     * @param ipUsuarioOrigen
     *            the ip usuario origen
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public void marcarClasesAportantesNoVigentes(
	    Collection<ClaseAportanteDTO> clasesAportante,
	    Integer idSoiAplicacion, String idUsuarioOrigen,
	    String ipUsuarioOrigen) throws ApplicationException {

	OracleClaseAportanteDAO aportanteDAO = new OracleClaseAportanteDAO(this
		.getConnection());
	ClaseAportanteVO claseAportanteVO = null;

	// 3.editar.

	for (ClaseAportanteDTO dto : clasesAportante) {
	    // Same deactivation as marcarTiposAportantesNoVigentes: reload by id, then set vigente 0
	    // and close validity now.
	    claseAportanteVO = new ClaseAportanteVO();
	    claseAportanteVO.setIdSoiClaseAportante(dto
		    .getIdSoiClaseAportante());
	    claseAportanteVO = aportanteDAO.findByPk(claseAportanteVO);

	    claseAportanteVO.setVigente(0);
	    claseAportanteVO.setFechaFinVigencia(Calendar.getInstance());
	    claseAportanteVO.setFechaModificacion(Calendar.getInstance());
	    claseAportanteVO.setUsuarioModificacion(idUsuarioOrigen);
	    claseAportanteVO.setIpModificacion(ipUsuarioOrigen);
	    aportanteDAO.updateByPK(claseAportanteVO);
	}
    }

    /**
     * CargarArchivoPlanoTerminosCondiciones.
     * 
     * @param idUsuarioOrigen
     *            the id usuario origen
     * @param ipUsuarioOrigen
     *            the ip usuario origen
     * @param rutaArchivo
     *            the ruta archivo
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public void cargarArchivoPlanoTerminosCondiciones(String idUsuarioOrigen,
	    String ipUsuarioOrigen, String rutaArchivo)
	    throws ApplicationException {

	// Instanciar

	OracleValorParametroDAO oracleValorParametroDAO = new OracleValorParametroDAO(
		this.getConnection());
	// Upserts the terms file path in parameter RUTA_ARCH_TER_COND. The first vigente value gets
	// the new path; if none exists, a new value is inserted.
	ValorParametroVO valorParametroVOReturn = null;
	ValorParametroVO valorParametroVO = new ValorParametroVO();

	Collection<ValorParametroVO> colleccionValores = null;

	// buscar ruta previamente editada.

	valorParametroVO.setVigente(1);

	// This filter object doubles as the row inserted below, so a new value keeps vigente 1 and
	// this parameter id.
	valorParametroVO
		.setIdSoiParametro(ParametrosType.RUTA_ARCH_TER_COND
			.getIdSoiParametro());

	colleccionValores = oracleValorParametroDAO
		.findporIdParametro(valorParametroVO);

	if (colleccionValores != null && colleccionValores.isEmpty() == false) {
	    // The cast assumes the DAO returns an ArrayList; any other Collection type throws
	    // ClassCastException. With several vigente values, only the first in the returned order is
	    // updated.
	    valorParametroVOReturn = ((ArrayList<ValorParametroVO>) colleccionValores)
		    .get(0);

	}

	if (valorParametroVOReturn != null) {
	    // actualizar.
	    valorParametroVOReturn.setValorCadena(rutaArchivo);
	    valorParametroVOReturn.setUsuarioModificacion(idUsuarioOrigen);
	    valorParametroVOReturn.setFechaModificacion(Calendar.getInstance());
	    valorParametroVOReturn.setIpModificacion(ipUsuarioOrigen);
	    // On update, the validity dates are left as stored.
	    oracleValorParametroDAO.updateByPK(valorParametroVOReturn);
	} else {
	    // Insertar.
	    valorParametroVO.setFechaInicioVigencia(Calendar.getInstance());
	    valorParametroVO.setValorCadena(rutaArchivo);
	    valorParametroVO.setIpCreacion(ipUsuarioOrigen);
	    valorParametroVO.setFechaCreacion(Calendar.getInstance());
	    valorParametroVO.setUsuarioCreacion(idUsuarioOrigen);
	    oracleValorParametroDAO.insertar(valorParametroVO);
	}
    }

    /**
     * [2.1] CONSULTAR LISTA OPERADORES.
     * 
     * @return the collection
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public Collection<OperadorVO> consultarOperadoresNoSoiVigentes()
	    throws ApplicationException {

	OracleOperadorDAO oracleOperadorDAO = new OracleOperadorDAO(this
		.getConnection());
	OperadorVO operadorVO = new OperadorVO();
	// 1. Armar objeto operador.

	operadorVO.setVigente(Integer.valueOf(1));
	// Consultar Operadores.
	Collection<OperadorVO> operadores = oracleOperadorDAO
		.findconsultarOperadoresACHVigente(operadorVO);
	Collection<OperadorVO> operadoresAch = null;

	// Validar operadores.
	if (operadores != null && operadores.isEmpty() == false) {

	    // Instanciar.
	    operadoresAch = new ArrayList<OperadorVO>();

	    // Returns null, not an empty list, when the query finds no operators. It returns an empty
	    // list when operators exist but none has operadoPorAch 0. A null operadoPorAch throws
	    // NullPointerException.
	    for (OperadorVO vo : operadores) {
		if (vo.getOperadoPorAch().equals(Integer.valueOf(0))) {
		    // Agregar.
		    operadoresAch.add(vo);

		}

	    }
	}

	return operadoresAch;
    }

    /**
     * Consultar operador por pk.
     * 
     * @param operadorVO
     *            the operador vo
     * @return the operador vo
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public OperadorVO consultarOperadorPorPk(OperadorVO operadorVO)
	    throws ApplicationException {
	OracleOperadorDAO oracleOperadorDAO = new OracleOperadorDAO(this
		.getConnection());
	return oracleOperadorDAO.findByPk(operadorVO);
    }

    /**
     * 
     * @see com.welvenex.cfg.biz.ConfiguracionGeneralSvc#consultarOperadoresSoiVigentes()
     */
    @Override
    public Collection<OperadorVO> consultarOperadoresSoiVigentes()
	    throws ApplicationException {
	OracleOperadorDAO oracleOperadorDAO = new OracleOperadorDAO(this
		.getConnection());
	OperadorVO operadorVO = new OperadorVO();
	// 1. Armar objeto operador.

	operadorVO.setVigente(Integer.valueOf(1));
	// Consultar Operadores.
	Collection<OperadorVO> operadores = oracleOperadorDAO
		.findconsultarOperadoresACHVigente(operadorVO);
	Collection<OperadorVO> operadoresAch = null;

	// Validar operadores.
	if (operadores != null && operadores.isEmpty() == false) {

	    // Instanciar.
	    operadoresAch = new ArrayList<OperadorVO>();

	    for (OperadorVO vo : operadores) {
		// Same handling as consultarOperadoresNoSoiVigentes, but keeps the operators with
		// operadoPorAch 1.
		if (vo.getOperadoPorAch().equals(Integer.valueOf(1))) {
		    // Agregar.
		    operadoresAch.add(vo);

		}

	    }
	}
	return operadoresAch;
    }
    
    /**
     * CONSULTAR ADMINISTRADORA.
     * 
     * @return the collection
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public Collection<AdministradoraVO> consultarAdministradorasVigentes()
	    throws ApplicationException {
	Collection<AdministradoraVO> administradoras = null;
	AdministradoraVO administradoraVigenteVO = new AdministradoraVO();
	administradoraVigenteVO.setVigente(1);
	administradoraVigenteVO.setVigenteSubsistema(1);
	
	OracleAdministradoraSubsistemaROE oracleAdministradoraSubsistemaROE = new OracleAdministradoraSubsistemaROE(super.getConnection());
	administradoras = oracleAdministradoraSubsistemaROE.findconsultarAdministradorasVigentes();
	return administradoras;
    }

    // [AdmArchivoROE]---------------------------------

    /**
     * [193] Consultar resultado Cargue Archivo.
     * 
     * @param idSoiCargueArchivo
     *            the id soi cargue archivo
     * @return the totales cargue archivo dt o
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public TotalesCargueArchivoDTO consultarEstadoProcesoCargueArchivo(
	    Long idSoiCargueArchivo) throws ApplicationException {

	OracleCargueArchivoROE oracleCargueArchivoRoe = new OracleCargueArchivoROE(
		this.getConnection());
	return oracleCargueArchivoRoe
		.consultarResultadoCargueArchivo(idSoiCargueArchivo);

    }

    /**
     * [195.1] Generar Archivo Temporal de Errores. [195.2] Generar encabezado
     * de archivo. [195.3] Consultar el último usuario que modifico el registro.
     * [195.4] Consultar errores.
     * 
     * @param idSoiCargueArchivo
     *            the id soi cargue archivo
     * @param rutaTemporalArchivo
     *            the ruta temporal archivo
     * @return the string
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public String generarArchErroresTempCargueArch(Long idSoiCargueArchivo,
	    String rutaTemporalArchivo) throws ApplicationException {

	OracleCargueArchivoROE oracleCargueArchivoRoe = new OracleCargueArchivoROE(
		this.getConnection());

	return oracleCargueArchivoRoe
		.generarArchivoTemporalErroresDescarga(idSoiCargueArchivo,
			rutaTemporalArchivo);

    }

    /**
     * [C1] Validaciones: [9]: Terminar proceso por error inesperado.
     * 
     * @param idSoiCargueArchivo
     *            the id soi cargue archivo
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public void terminarProcesoCargueArchivoErrorInesperado(
	    Long idSoiCargueArchivo) throws ApplicationException {

	// 2. Instanciar.
	OracleCargueArchivoDAO oracleCargueArchivoDAO = new OracleCargueArchivoDAO(
		this.getConnection());
	CargueArchivoVO cargueArchivoVO = new CargueArchivoVO();
	cargueArchivoVO.setIdSoiCargueArchivo(idSoiCargueArchivo);
	cargueArchivoVO = oracleCargueArchivoDAO.findByPk(cargueArchivoVO);

	// 3. Encuentra que tiene error.
	cargueArchivoVO.setEstadoProceso(EstadoProcesoCargueArchivoType.FALLIDO
		.getId());
	// Only the FALLIDO state is set here; the dedicated update method decides which columns are
	// written.
	oracleCargueArchivoDAO.updateTerminarProcesoErrorInesperado(cargueArchivoVO);

    }
    /**
     * [24.6] Consultar administradora por codigo.
     * 
     * @param codigo
     *            the codigo
     * @return the administradora vo
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public AdministradoraVO consultarAdministradoraPorCodigo(String codigo)
	    throws ApplicationException {

	// Instancia de subisistemas de administracion.
	OracleAdministradoraSubsistemaROE roe = new OracleAdministradoraSubsistemaROE(this.getConnection());

	// [3-1]ADMINISTRADORA
	AdministradoraVO administradoraVO = new AdministradoraVO();

	administradoraVO.setCodAdministradora(codigo);

	// VIGENCIA
	administradoraVO.setVigente(Integer.valueOf(1));

	// [4] Consulta.
	Collection<AdministradoraVO> collAdmin = roe
		.findAdministradoraByCodigo(administradoraVO);
	// Returns the first vigente match for the code, or null when there is none. The cast below
	// assumes the ROE returns an ArrayList.
	administradoraVO = null;
	// [6] Validar que se encontro alguna administradora.
	if (collAdmin != null && collAdmin.isEmpty() == false) {
	    // [7] Toma la primera.
	    administradoraVO = ((ArrayList<AdministradoraVO>) collAdmin).get(0);
	}

	return administradoraVO;
    }

    /**
     * 2.2[CONSULTAR LISTA OPERADORES VIGENTES].
     * 
     * @return the collection
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public Collection<OperadorVO> consultarOperadoresVigentes()
	    throws ApplicationException {

	// 1. Instancia.
	OracleOperadorDAO oracleOperadorDAO = new OracleOperadorDAO(this
		.getConnection());
	OperadorVO operadorVO = new OperadorVO();

	// 3. Vigencia.
	operadorVO.setVigente(Integer.valueOf(1));

	// 4. Consultar operadores.
	return oracleOperadorDAO.findconsultarOperadoresACHVigente(operadorVO);

    }

    /**
     * Consultar operadores vigentes otros canales.
     * 
     * @return the collection
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public Collection<OperadorVO> consultarOperadoresVigentesOtrosCanales()
	    throws ApplicationException {

	// 1. Instanciar.
	OracleOperadorROE oracleOperadorROE = new OracleOperadorROE(
		this.getConnection());
	OperadorVO operadorVO = new OperadorVO();
	// 2. Armar objeto operador.
	operadorVO.setVigente(Integer.valueOf(1));
	// Both filters, vigente 1 and operadoPorAch 1, are passed to the ROE.
	operadorVO.setOperadoPorAch(Integer.valueOf(1));
	// 5. Consultar Operadores.
	Collection<OperadorVO> collection = oracleOperadorROE
		.findConsultarOperadoresVigentesFinancieros(operadorVO);

	return collection;
    }

    /**
     * [4.3] EXISTEN EVENTOS QUE REQUIERAN RE-VALIDACION.
     * 
     * @param idSoiComponenteSistema
     *            the id soi componente sistema
     * @param idSoiPlanilla
     *            the id soi planilla
     * @param fechaInicialConsulta
     *            the fecha inicial consulta
     * @param fechaFinalConsulta
     *            the fecha final consulta
     * @return true, if successful
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public boolean existenEventosQueRequieranReValidacion(
	    Integer idSoiComponenteSistema, Long idSoiPlanilla,
	    Calendar fechaInicialConsulta, Calendar fechaFinalConsulta)
	    throws ApplicationException {

	// Returns true when any event of the component within the date range is general, or when at
	// least one of the non-general events was recorded on the planilla. With no events at all the
	// result is false and the count query is not run.
	boolean resultado = false;// [2]
	OracleEventosSistemaROE oracleEventosSistemaROE = new OracleEventosSistemaROE(
		this.getConnection());// [3]
	// Example: events with id 5 and id 7, both with eventoGeneral 0, lead to a count over ids 5
	// and 7 on the planilla; a count of 1 gives true and a count of 0 gives false. A null
	// eventoGeneral throws NullPointerException.
	Collection<Integer> idsEventosNoGenerales = new ArrayList<Integer>();// [4]
	int eventosPlanilla = 0;// [5]

	// [6] Consultar los eventos de un componente del sistema en un rango de
	// fechas.
	Collection<EventoComponenteSistemaDTO> eventosSistema = oracleEventosSistemaROE
		.findEventosPorComponenteFechas(idSoiComponenteSistema,
			fechaInicialConsulta, fechaFinalConsulta);

	for (EventoComponenteSistemaDTO evt : eventosSistema) {

	    // [6.1.1]
	    if (evt.getEventoGeneral().equals(Integer.valueOf(1))) {
		resultado = true;// [6.1.1.1]
		// A general event decides the answer on its own. The break leaves the id list incomplete,
		// which does not matter because step [7] is skipped once resultado is true.
		break;// [6.1.1.2]
	    }
	    // [6.2]
	    idsEventosNoGenerales.add(evt.getIdEvento());

	}

	// [7]
	if (resultado == false && idsEventosNoGenerales.isEmpty() == false) {
	    // [8]Contar los eventos (no generales) que se realizaron sobre la
	    // planilla.
	    eventosPlanilla = oracleEventosSistemaROE.contarEventosPorPlanilla(
		    idSoiPlanilla, idsEventosNoGenerales);

	    // [9]
	    if (eventosPlanilla > 0) {

		// [9.1.1]
		resultado = true;// [9.1.2]
	    }
	}

	return resultado;// [11]

    }

    /**
     * [4.3] EXISTEN EVENTOS QUE REQUIERAN RE-VALIDACION PENSIONADOS.
     * 
     * @param idSoiComponenteSistema
     *            the id soi componente sistema
     * @param idSoiPenPlanilla
     *            the id soi pen planilla
     * @param fechaInicialConsulta
     *            the fecha inicial consulta
     * @param fechaFinalConsulta
     *            the fecha final consulta
     * @return true, if successful
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public boolean existenEventosQueRequieranReValidacionPensionados(
	    Integer idSoiComponenteSistema, Long idSoiPenPlanilla,
	    Calendar fechaInicialConsulta, Calendar fechaFinalConsulta)
	    throws ApplicationException {

	// [2]
	boolean resultado = false;
	// [3]
	OracleEventosSistemaROE oracleEventosSistemaROE = new OracleEventosSistemaROE(
		this.getConnection());
	// [4]
	Collection<Integer> idsEventosNoGenerales = new ArrayList<Integer>();

	// Same rules as existenEventosQueRequieranReValidacion, but the count runs against the
	// pensioner planilla. equals(1) autoboxes to Integer, so it matches the same values as the
	// other method.
	int eventosPlanilla = 0;

	// [6]
	Collection<EventoComponenteSistemaDTO> eventosSistema = oracleEventosSistemaROE
		.findEventosPorComponenteFechas(idSoiComponenteSistema,
			fechaInicialConsulta, fechaFinalConsulta);
	// [6.1]
	for (EventoComponenteSistemaDTO evt : eventosSistema) {
	    // [6.1.1]
	    if (evt.getEventoGeneral().equals(1)) {
		// [6.1.1.1]
		resultado = true;
		// [6.1.1.2]
		break;
	    }
	    // [6.2]
	    idsEventosNoGenerales.add(evt.getIdEvento());
	}
	// [7]
	if (resultado == false && idsEventosNoGenerales.isEmpty() == false) {
	    // [8]
	    eventosPlanilla = oracleEventosSistemaROE
		    .contarEventosPorPlanillaPensionados(idSoiPenPlanilla,
			    idsEventosNoGenerales);
	    // [9]
	    if (eventosPlanilla > 0) {
		// [9.1.1]
		resultado = true;
	    }
	}
	// [11]
	return resultado;

    }

    /**
     * CONSULTA GENERAL [8].
     * 
     * @param sentencia
     *            the sentencia
     * @return the resultado consulta generales dt o
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public ResultadoConsultaGeneralesDTO ejecutarConsulta(String sentencia)
	    throws ApplicationException {

	// [1] ROE.
	OracleConsultasGeneralesROE consultaRoe = new OracleConsultasGeneralesROE(
		super.getConnection());

	// The statement text is passed on exactly as received.
	return consultaRoe.consultaGeneralSql(sentencia);
    }

    /**
     * Consultar operadores soi sin filtro vigencia.
     * 
     * @return the collection
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public Collection<OperadorVO> consultarOperadoresSoiSinFiltroVigencia()
	    throws ApplicationException {
	// Does not use this manager's connection; the query goes through a
	// ConfiguracionPlanillaConsultaCoherence created on each call.
	ConfiguracionPlanillaConsultaCoherence configuracionPlanillaConsultaCoherence = new ConfiguracionPlanillaConsultaCoherence();

	return configuracionPlanillaConsultaCoherence
		.consultarOperadoresOperadosPorACHSinFiltroVigencia();

    }

    /**
     * [2] Consultar numeracion planillas.
     * 
     * @param numeracionOperadorDTO
     *            the numeracion operador dto
     * @param numPagina
     *            the num pagina
     * @param regsPagina
     *            the regs pagina
     * @return the paged table dto< numeracion operador dt o>
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public PagedTableDTO<NumeracionOperadorDTO> consultarNumeracionPlanillas(
	    NumeracionOperadorDTO numeracionOperadorDTO, Integer numPagina,
	    Integer regsPagina) throws ApplicationException {
	// [1] Instanciar variables.
	PagedTableDTO<NumeracionOperadorDTO> resultado = new PagedTableDTO<NumeracionOperadorDTO>();
	OracleNumeracionOperadorROE numeracionOperadorROE = new OracleNumeracionOperadorROE(
		super.getConnection());

	// [3] Validaciones.
	if (numeracionOperadorDTO == null) {
	    throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
	}

	// [4] Consultar numeracion por codigo de operacion.
	if (numPagina != null && regsPagina != null) {
	    // [4.1]
	    resultado.addAll(numeracionOperadorROE.findNumeracionCodigoOperador(
		    numeracionOperadorDTO, numPagina, regsPagina));

	    // [4.2] Numero de registros totales (Paginador).
	    resultado.setNumeroRegistros(numeracionOperadorROE
		    .countNumeracionCodigoOperador(numeracionOperadorDTO, numPagina, regsPagina)
		    .intValue());
	    // [7] Devuelve resultado.
	    return resultado;
	} else {
	    // A null page number or page size raises 1001, after the DTO null check. The count call
	    // also receives the paging arguments.
	    throw new ApplicationException(1001);
	}

    }

    /**
     * [2.2]Consultar umbral de numeracion.
     * 
     * @return the collection
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public Collection<NumeracionOperadorDTO> consultarUmbralPlanillas()
	    throws ApplicationException {

	// [1] ROE
	OracleNumeracionOperadorROE numeracionOperadorROE = new OracleNumeracionOperadorROE(
		super.getConnection());

	// [2] Consultar umbrales de numeracion.
	return numeracionOperadorROE.findUmbralNumeracion();
    }

    /**
     * [7] Ingresar numeracion de planillas para un operador.
     * 
     * @param numeracionOperadorVO
     *            the numeracion operador vo
     * @param codigoOperador
     *            the codigo operador
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public void ingresarNumeracionPlanillas(
	    NumeracionOperadorVO numeracionOperadorVO, Integer codigoOperador)
	    throws ApplicationException {

	// [1] Validar objeto nulo.
	if (numeracionOperadorVO == null) {
	    throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
	}

	// [2] Instanciar.
	OracleNumeracionOperadorDAO oracleNumeracionOperadorDAO = new OracleNumeracionOperadorDAO(
		super.getConnection());
	OracleNumeracionOperadorROE oracleNumeracionOperadorROE = new OracleNumeracionOperadorROE(
		super.getConnection());
	Collection<NumeracionOperadorDTO> collection = null;
	// Stores a new numeracion for an operator, but only if no other operator already uses the same
	// codigoNumeracion. The operator's current numeracion is closed first and the new one is then
	// inserted as vigente.
	NumeracionOperadorDTO numeracionOperadorDTO = new NumeracionOperadorDTO();
	NumeracionOperadorVO operadorVO = null;

	// [3] Consultar numeracion.
	numeracionOperadorDTO.setCodigoNumeracion(numeracionOperadorVO
		.getCodigoNumeracion());
	// Finds existing uses of the same codigoNumeracion. It asks for page 1 with 2 rows per page,
	// the same argument order as consultarNumeracionPlanillas, so only that page of matches is
	// checked.
	collection = oracleNumeracionOperadorROE
		.findNumeracionCodigoOperador(numeracionOperadorDTO, 1, 2);

	// [4] Validar rango.
	Boolean mensajeError = false;
	if (collection.size() != 0) {
	    for (NumeracionOperadorDTO operadorDTO : collection) {
		// codigoOperador arrives as text on each row and is parsed here. Non-numeric text throws
		// NumberFormatException. A null codigoOperador argument throws at intValue as soon as one
		// row exists.
		if (Integer.parseInt(operadorDTO.getCodigoOperador()) != codigoOperador
			.intValue()) {

		    mensajeError = true;
		}
	    }

	}

	// Reached when no row was found or every row belongs to this same operator. Reusing a code
	// already held by the same operator is therefore allowed and replaces that operator's current
	// row.
	if (mensajeError == false) {
	    // [7] Instanciar operador.
	    operadorVO = oracleNumeracionOperadorROE
		    .findByCodigo(codigoOperador);

	    // When findByCodigo returns null, nothing is written and no error is raised.
	    if (operadorVO != null) {
		// The old row is closed (vigente 0, end date now) before the insert, so only the new row
		// stays vigente for the operator.
		operadorVO.setVigente(Long.valueOf(0));
		operadorVO.setFechaFinVigencia(Calendar.getInstance());
		oracleNumeracionOperadorDAO.updateByPK(operadorVO);

		// Insertar.
		numeracionOperadorVO.setVigente(Long.valueOf(1));
		numeracionOperadorVO.setIdSoiOperador(operadorVO
			.getIdSoiOperador());
		oracleNumeracionOperadorDAO.insertar(numeracionOperadorVO);
	    }
	}

	else {
	    // [10] Obtener nombre del operador y mostrarlo por pantalla.
	    for (NumeracionOperadorDTO operadorDTO : collection) {
		// The throw happens on the first iteration. The message names the operator of the first
		// returned row, which need not be the row whose operator differed.
		throw new ApplicationException(ConfiguracionGeneralExceptionCodes.CODIGO_NUMERACION_UTILIZADO,
			new Object[] { operadorDTO.getNombreOperador() });
	    }
	}

    }

    /**
     * [7.34] Consultar obligatoriedad subsistemas por Cotizante.
     * 
     * @param idSoiTpCotizante
     *            the id soi tp cotizante
     * @return the collection
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public Collection<ObligatoriedadTipoCotizanteDTO> obligatoriedadCotizanteSubsistema(
	    Integer idSoiTpCotizante) throws ApplicationException {

	OracleTpCotizanteROE cotizanteROE = new OracleTpCotizanteROE(super
		.getConnection());
	return cotizanteROE
		.findporCotizanteObligatoriedadSubsistema(idSoiTpCotizante);
    }

    /**
     * [7.39] Consultar obligatoriedad subsistemas por Subtipo Cotizante.
     * 
     * @param idSoiTpCotizante
     *            the id soi tp cotizante
     * @return the collection
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public Collection<ObligatoriedadSubTipoCotizanteDTO> obligatoriedadSubtipoCotizanteSubsistema(
	    Integer idSoiTpCotizante) throws ApplicationException {

	OracleTpCotizanteROE cotizanteROE = new OracleTpCotizanteROE(super
		.getConnection());
	return cotizanteROE
		.findporSubtipoCotizanteObligatoriedadSubsistema(idSoiTpCotizante);
    }

    /**
     * [x.x] Consulta tipo documentos por nombre y código.
     * 
     * @param tipoIdentificacionVO
     *            the tipo identificacion vo
     * @param numPagina
     *            the num pagina
     * @param cantRegs
     *            the cant regs
     * @return the paged table dto< tipo identificacion vo>
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public PagedTableDTO<TipoIdentificacionVO> consultarTipoDocumentos(
	    TipoIdentificacionVO tipoIdentificacionVO, Integer numPagina,
	    Integer cantRegs) throws ApplicationException {
	// Validaciones parametros paginador.
	if (numPagina == null || cantRegs == null) {
	    throw new ApplicationException(1001);
	}
	// Validar objeto nulo.
	if (tipoIdentificacionVO == null) {
	    throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION);
	}
	PagedTableDTO<TipoIdentificacionVO> tiposAportante = new PagedTableDTO<TipoIdentificacionVO>();
	OracleTipoIdentificacionROE identificacionROE = new OracleTipoIdentificacionROE(
		this.getConnection());
	// Utilizar consulta.

	tiposAportante.addAll(identificacionROE.consultarTodasTiposIdentificacion(tipoIdentificacionVO, numPagina,
		cantRegs));

	tiposAportante.setNumeroRegistros(identificacionROE.contarTipoIdentificacionXCodigoNombre(tipoIdentificacionVO)
		.intValue());

	return tiposAportante;
    }

    /**
     * crear tp identificacion [X.2].
     * 
     * @param tipoIdentificacionVO
     *            the tipo identificacion vo
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public void crearTpIdentificacion(TipoIdentificacionVO tipoIdentificacionVO) throws ApplicationException {
	OracleTipoIdentificacionDAO identificacionDAO = new OracleTipoIdentificacionDAO(this.getConnection());
	// Inserted as given, with no audit fields stamped here; crearTpEmpresa and
	// crearTpPagadorPension do the same.
	identificacionDAO.insertar(tipoIdentificacionVO);
    }

    /**
     * [x.x] Editar tp identificacion.
     * 
     * @param tipoIdentificacionVO
     *            the tipo identificacion vo
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public void editarTpIdentificacion(TipoIdentificacionVO tipoIdentificacionVO)
	    throws ApplicationException {

	OracleTipoIdentificacionDAO identificacionDAO = new OracleTipoIdentificacionDAO(this
		.getConnection());
	TipoIdentificacionVO tipoIdentificacion = null;
	// 4. consultar
	tipoIdentificacion = identificacionDAO.findByPk(tipoIdentificacionVO);
	// 5. Valores
	tipoIdentificacion.setCodigo(tipoIdentificacionVO.getCodigo());
	// No modification user, IP or date is set when editing a tipo identificacion.
	tipoIdentificacion.setNombre(tipoIdentificacionVO.getNombre());
	tipoIdentificacion.setNombreMostrar(tipoIdentificacionVO.getNombreMostrar());
	tipoIdentificacion.setAplicaIndependiente(tipoIdentificacionVO.getAplicaIndependiente());
	tipoIdentificacion.setAplicaEmpresa(tipoIdentificacionVO.getAplicaEmpresa());
	tipoIdentificacion.setVigente(tipoIdentificacionVO.getVigente());

	// 6. Actualizar TipoIdentificacion.
	identificacionDAO.updateByPK(tipoIdentificacion);
    }

    /**
     * [x.x] Consulta tp empresa por nombre y código.
     * 
     * @param tipoEmpresaVO
     *            the tipo empresa vo
     * @param numPagina
     *            the num pagina
     * @param cantRegs
     *            the cant regs
     * @return the paged table dto< tp empresa vo>
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public PagedTableDTO<TpEmpresaVO> consultarTipoEmpresa(
	    TpEmpresaVO tipoEmpresaVO, Integer numPagina, Integer cantRegs)
	    throws ApplicationException {
	// Validar parametros.
	if (numPagina == null || cantRegs == null) {
	    throw new ApplicationException(1001);
	}
	// Validar objeto nulo.
	if (tipoEmpresaVO == null) {
	    throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION);
	}
	PagedTableDTO<TpEmpresaVO> tiposAportante = new PagedTableDTO<TpEmpresaVO>();
	OracleTipoEmpresaROE tipoEmpresaROE = new OracleTipoEmpresaROE(
		this.getConnection());
	// Utilizar consulta.
	tiposAportante.addAll(tipoEmpresaROE.consultarTipoEmpresa(
		tipoEmpresaVO, numPagina, cantRegs));

	tiposAportante.setNumeroRegistros(tipoEmpresaROE
		.contarTipoEmpresaXCodigoNombre(tipoEmpresaVO).intValue());

	return tiposAportante;
    }

    /**
     * Crear tp empresa [x.x].
     * 
     * @param tipoEmpresaVO
     *            the tipo empresa vo
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public void crearTpEmpresa(TpEmpresaVO tipoEmpresaVO) throws ApplicationException {
	OracleTpEmpresaDAO tipoEmpresaDAO = new OracleTpEmpresaDAO(this.getConnection());
	tipoEmpresaDAO.insertar(tipoEmpresaVO);
    }

    /**
     * [x.x] Editar tp Empresa.
     * 
     * @param tipoEmpresa
     *            the tipo empresa
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public void editarTpEmpresa(TpEmpresaVO tipoEmpresa)
	    throws ApplicationException {
	OracleTpEmpresaDAO tipoEmpresaDAO = new OracleTpEmpresaDAO(
		this.getConnection());
	TpEmpresaVO tipoEmpresaVO = null;
	// 4. consultar
	tipoEmpresaVO = tipoEmpresaDAO.findByPk(tipoEmpresa);
	// 5. Valores
	tipoEmpresaVO.setCodigo(tipoEmpresa.getCodigo());
	tipoEmpresaVO.setNombre(tipoEmpresa.getNombre());
	tipoEmpresaVO.setNombreMostrar(tipoEmpresa.getNombreMostrar());
	tipoEmpresaVO.setVigente(tipoEmpresa.getVigente());
	// The audit user and IP come from the caller's VO, not from the method arguments.
	// fechaModificacion is not set, unlike in editarTpPagadorPension.
	tipoEmpresaVO.setUsuarioModificacion(tipoEmpresa.getUsuarioModificacion());
	tipoEmpresaVO.setIpModificacion(tipoEmpresa.getIpModificacion());
	// 6. Actualizar TipoEmpresa.
	tipoEmpresaDAO.updateByPK(tipoEmpresaVO);
    }

    /**
     * [9.1] Consulta tp pagador pension por descripcion o codigo.
     * 
     * @param pagadorPensionVO
     *            the pagador pension vo
     * @param numPagina
     *            the num pagina
     * @param cantRegs
     *            the cant regs
     * @param vigente
     *            the vigente
     * @return the paged table dto< tp pagador pension vo>
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public PagedTableDTO<TpPagadorPensionVO> consultarTipoPagadorPension(
	    TpPagadorPensionVO pagadorPensionVO, Integer numPagina,
	    Integer cantRegs, boolean vigente) throws ApplicationException {
	// Validar parametros
	if (numPagina == null || cantRegs == null) {
	    throw new ApplicationException(1001);
	}
	// Validar objeto nulo.
	if (pagadorPensionVO == null) {
	    throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION);
	}

	PagedTableDTO<TpPagadorPensionVO> tiposAportante = new PagedTableDTO<TpPagadorPensionVO>();
	OracleTipoPagadorPensionROE tipoPagadorPensionROE = new OracleTipoPagadorPensionROE(
		this.getConnection());
	// Utilizar consulta.
	tiposAportante.addAll(tipoPagadorPensionROE
		.consultarTipoPagadorPension(pagadorPensionVO, numPagina,
			cantRegs, vigente));

	// The vigente flag is passed to both the page query and the count, so the total matches the
	// filtered page.
	tiposAportante
		.setNumeroRegistros(tipoPagadorPensionROE
			.contarTipoPagadorPensionXCodigoNombre(pagadorPensionVO, vigente)
			.intValue());

	return tiposAportante;
    }

    /**
     * [10.2] Crear tp PagadorPension.
     * 
     * @param pagadorPensionVO
     *            the pagador pension vo
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public void crearTpPagadorPension(TpPagadorPensionVO pagadorPensionVO)
	    throws ApplicationException {
	OracleTpPagadorPensionDAO tipoPagadorPensionDAO = new OracleTpPagadorPensionDAO(
		this.getConnection());

	tipoPagadorPensionDAO.insertar(pagadorPensionVO);

    }

    /**
     * [x.x] Editar tp Pagador Pension.
     * 
     * @param pagadorPensionVO
     *            the pagador pension vo
     * @throws ApplicationException
     *             the application exception
     */
    @Override
    public void editarTpPagadorPension(TpPagadorPensionVO pagadorPensionVO)
	    throws ApplicationException {
	OracleTpPagadorPensionDAO tipoPagadorPensionDAO = new OracleTpPagadorPensionDAO(
		this.getConnection());
	TpPagadorPensionVO tipoPagadorPensionVO = null;
	// 4. consultar
	tipoPagadorPensionVO = tipoPagadorPensionDAO.findByPk(pagadorPensionVO);
	// 5. Valores
	tipoPagadorPensionVO.setCodigo(pagadorPensionVO.getCodigo());
	tipoPagadorPensionVO.setNombre(pagadorPensionVO.getNombre());
	tipoPagadorPensionVO.setNombreMostrar(pagadorPensionVO.getNombreMostrar());
	tipoPagadorPensionVO.setVigente(pagadorPensionVO.getVigente());
	tipoPagadorPensionVO.setUsuarioModificacion(pagadorPensionVO.getUsuarioModificacion());
	tipoPagadorPensionVO.setIpModificacion(pagadorPensionVO.getIpModificacion());
	// The modification date is stamped now; user and IP come from the caller's VO.
	tipoPagadorPensionVO.setFechaModificacion(Calendar.getInstance());
	// 6. Actualizar TpPagadorPension.

	tipoPagadorPensionDAO.updateByPK(tipoPagadorPensionVO);
    }

}
