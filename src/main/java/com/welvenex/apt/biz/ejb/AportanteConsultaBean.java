/*
 * Exposes the aportante queries, and one write, as AportanteConsultaSvc operations. Each one
 * builds an AportanteConsultaMngr and returns its result unchanged. The bean keeps no fields. The
 * connection and the manager live only for the length of one call, so calls share nothing through
 * this class. Arguments, including nulls and paging bounds, are passed on without any check. Any
 * validation or error mapping therefore belongs to the manager.
 */
package com.welvenex.apt.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.apt.biz.AportanteConsultaSvc;
import com.welvenex.apt.biz.mngr.AportanteConsultaMngr;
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
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.Calendar;
import java.util.Collection;

/**
 * Session bean of AportanteConsultaSvc: each call takes a connection from ConnectionFactory,
 * runs AportanteConsultaMngr on it and closes the connection.
 */
public class AportanteConsultaBean extends CommonBean implements AportanteConsultaSvc {

	/**
	 * The Long id comes straight from the manager. tipoId and numeroId reach it unchanged, so
	 * trimming or format checks must happen before this call.
	 */
	@Override
	public Long validarExistenciaAportante(Integer tipoId, String numeroId) throws ApplicationException {
		// The connection is taken before the try. If getConnection throws, there is nothing to
		// release, and cerrar is never reached with an unassigned variable.
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteConsultaMngr(conn).validarExistenciaAportante(tipoId, numeroId);
		} finally {
			// The finally block runs after the return value is computed and also when the manager
			// throws ApplicationException, so the connection is released on both paths. Every
			// method below repeats this shape.
			cerrar(conn);
		}
	}

	/**
	 * Takes the same identification pair as validarExistenciaAportante, but the manager answers
	 * with a UsuarioAdministradorAportanteDTO instead of an id.
	 */
	@Override
	public UsuarioAdministradorAportanteDTO validarExistenciaUsuarioAdministrador(Integer tipoId, String numeroId) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteConsultaMngr(conn).validarExistenciaUsuarioAdministrador(tipoId, numeroId);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * This is the no-argument overload. The paged variant further down also takes a TipoAccionVO
	 * and paging bounds.
	 */
	@Override
	public Collection<TipoAccionVO> consultarTipoAccion() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteConsultaMngr(conn).consultarTipoAccion();
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * startRow and maxRows are forwarded as given, with no range check here. The PagedTableDTO
	 * comes back from the manager as is.
	 */
	@Override
	public PagedTableDTO<AportanteFilialDTO> consultarSucursalesPorAportante(SucursalAportanteFilterDTO filterDTO, Integer startRow, Integer maxRows) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteConsultaMngr(conn).consultarSucursalesPorAportante(filterDTO, startRow, maxRows);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Same filter type as the paged overload but with no bounds. It yields one AportanteFilialDTO
	 * rather than a page.
	 */
	@Override
	public AportanteFilialDTO consultarSucursalesPorAportante(SucursalAportanteFilterDTO aportanteFilDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteConsultaMngr(conn).consultarSucursalesPorAportante(aportanteFilDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * A separate manager method from consultarSucursalesPorAportante, although both take a
	 * SucursalAportanteFilterDTO and return one AportanteFilialDTO.
	 */
	@Override
	public AportanteFilialDTO consultarSucursalesPorAportanteyCodigoSucursal(SucursalAportanteFilterDTO aportanteFilDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteConsultaMngr(conn).consultarSucursalesPorAportanteyCodigoSucursal(aportanteFilDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * A third overload, chosen by its two Long arguments. It returns a Collection instead of a
	 * single DTO or a page.
	 */
	@Override
	public Collection<AportanteFilialDTO> consultarSucursalesPorAportante(Long aportanteId, Long codigoSucursal) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteConsultaMngr(conn).consultarSucursalesPorAportante(aportanteId, codigoSucursal);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The VO passed in has the same type as the elements of the returned collection.
	 */
	@Override
	public Collection<ApteRegistradoVO> consultarAportanteRegistradoCasosEspeciales(ApteRegistradoVO apteRegistradoVO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteConsultaMngr(conn).consultarAportanteRegistradoCasosEspeciales(apteRegistradoVO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes only aportanteId. consultarInfoAportantePlanilla below takes the same id but returns a
	 * different DTO type.
	 */
	@Override
	public InformacionAportantePlanillaRegInformativoDTO consultarRegistroInformativoAportante(Long aportanteId) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteConsultaMngr(conn).consultarRegistroInformativoAportante(aportanteId);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The returned DTO type belongs to the seg transfer package but is produced by this module's
	 * manager.
	 */
	@Override
	public InformacionAportantePlanillaDTO consultarInfoAportantePlanilla(Long aportanteId) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteConsultaMngr(conn).consultarInfoAportantePlanilla(aportanteId);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Paged overload. The filter DTO type is also the element type of the page.
	 */
	@Override
	public PagedTableDTO<FilialMunicipioDTO> consultarFilialesMunicipio(FilialMunicipioDTO filialMunicipioDTO, Integer startRow, Integer maxRows) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteConsultaMngr(conn).consultarFilialesMunicipio(filialMunicipioDTO, startRow, maxRows);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Same return type as the paged overload but without startRow and maxRows. How many rows the
	 * page holds is left to the manager.
	 */
	@Override
	public PagedTableDTO<FilialMunicipioDTO> consultarFilialesMunicipio(FilialMunicipioDTO filialMunicipioDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteConsultaMngr(conn).consultarFilialesMunicipio(filialMunicipioDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * An AportanteRegistradoDTO goes in and a collection of the same type comes back.
	 */
	@Override
	public Collection<AportanteRegistradoDTO> consultarAportanteRegsitrado(AportanteRegistradoDTO aportanteRegistroDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteConsultaMngr(conn).consultarAportanteRegsitrado(aportanteRegistroDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Single-result counterpart of consultarFilialesMunicipio: the same DTO type goes in and comes
	 * out, with no paging.
	 */
	@Override
	public FilialMunicipioDTO consultarFilialMunicipio(FilialMunicipioDTO filialMunicipioDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteConsultaMngr(conn).consultarFilialMunicipio(filialMunicipioDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Because the return type is a primitive boolean, callers of this bean never receive a null
	 * result.
	 */
	@Override
	public boolean consultarSiEmpresaTieneDerechoExcepLey1233(Integer tipoDocumentoId, String numeroDocumento) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteConsultaMngr(conn).consultarSiEmpresaTieneDerechoExcepLey1233(tipoDocumentoId, numeroDocumento);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * normatividadId is the only value passed to the manager.
	 */
	@Override
	public NormatividadVO consultarNormatividadPorPk(Integer normatividadId) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteConsultaMngr(conn).consultarNormatividadPorPk(normatividadId);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes the same identification pair as consultarSiEmpresaTieneDerechoExcepLey1233 but returns
	 * an AportanteMigradoDTO.
	 */
	@Override
	public AportanteMigradoDTO consultarInformacionAportanteMigrado(Integer tipoDocumentoId, String numeroDocumento) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteConsultaMngr(conn).consultarInformacionAportanteMigrado(tipoDocumentoId, numeroDocumento);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The boxed Integer is returned exactly as the manager gives it, so a null result reaches the
	 * caller as null.
	 */
	@Override
	public Integer consultarCantidadPlanillasXFilial(Integer filialId) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteConsultaMngr(conn).consultarCantidadPlanillasXFilial(filialId);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes the filter DTO type used by consultarFilialesMunicipio but returns only an Integer.
	 */
	@Override
	public Integer contarListarFilialMunicipioVigentes(FilialMunicipioDTO filialMunicipioDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteConsultaMngr(conn).contarListarFilialMunicipioVigentes(filialMunicipioDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes no arguments and returns the manager's primitive boolean.
	 */
	@Override
	public boolean contarAptesAutorizadosApte4() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteConsultaMngr(conn).contarAptesAutorizadosApte4();
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Paged overload of consultarTipoAccion. The TipoAccionVO is passed along with the paging
	 * bounds.
	 */
	@Override
	public PagedTableDTO<TipoAccionVO> consultarTipoAccion(TipoAccionVO tipoAccionVO, Integer startRow, Integer maxRows) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteConsultaMngr(conn).consultarTipoAccion(tipoAccionVO, startRow, maxRows);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * fechaInicial and fechaFinal are forwarded as Calendar objects with no order or null check.
	 * The paging bounds follow them unchanged.
	 */
	@Override
	public PagedTableDTO<ActualizacionApteDTO> consultarActualizacionesApt(Calendar fechaInicial, Calendar fechaFinal, Integer startRow, Integer maxRows) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteConsultaMngr(conn).consultarActualizacionesApt(fechaInicial, fechaFinal, startRow, maxRows);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes the same date pair as consultarActualizacionesApt, but the manager returns a String
	 * instead of a page.
	 */
	@Override
	public String generarArchivoResultados(Calendar fechaInicial, Calendar fechaFinal) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteConsultaMngr(conn).generarArchivoResultados(fechaInicial, fechaFinal);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * A write reached through the query manager. The bean returns the manager's Long and adds no
	 * commit or rollback of its own.
	 */
	@Override
	public Long insertarActualizacionApte(ActualizarApteVO actualizarApteVO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteConsultaMngr(conn).insertarActualizacionApte(actualizarApteVO);
		} finally {
			cerrar(conn);
		}
	}

}
