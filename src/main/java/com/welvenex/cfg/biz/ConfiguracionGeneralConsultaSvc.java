package com.welvenex.cfg.biz;

import com.welvenex.cfg.biz.model.DepartamentoVO;
import com.welvenex.cfg.biz.model.EntFinPcUsuarioVO;
import com.welvenex.cfg.biz.model.MunicipioVO;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Calendar;
import java.util.Collection;

/**
 * Read-only queries of general catalogues: document types for each kind of user, departments,
 * municipalities and dated parameters.
 */
public interface ConfiguracionGeneralConsultaSvc {

	/**
	 * Consulta los Tipos de documentos para una empresa.
	 * 	 
	 * @return Collection<TipoIdentificacionVO>
	 * @throws ApplicationException
	 */
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosEmpresa() throws ApplicationException;
	
	/**
	 * Consulta los tipos de documentos para los independientes
	 * 
	 * @return Collection<TipoIdentificacionVO>
	 * @throws ApplicationException
	 */
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosIndependientes() throws ApplicationException;
	
	/**
	 * Consulta los tipos de documentos para los usuarios
	 * de los aportantes
	 * 
	 * @return Collection<TipoIdentificacionVO>
	 * @throws ApplicationException
	 */
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosUsuarioAportante() throws ApplicationException;
	
	/**
	 * Consulta los tipos de documentos para los aportantes
	 * 
	 * @return Collection<TipoIdentificacionVO>
	 * @throws ApplicationException
	 */
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosAportantes() throws ApplicationException;

	/**
	 * Consulta los tipos de documentos para usuarios en los bancos
	 * 
	 * @return Collection<TipoIdentificacionVO>
	 * @throws ApplicationException
	 */
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosUsuarioBanco() throws ApplicationException;

	/**
	 * Consulta los tipos de documentos para representantes legales
	 * 
	 * @return Collection<TipoIdentificacionVO>
	 * @throws ApplicationException
	 */
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosRepresentanteLegal() throws ApplicationException;

	
	/**
	 * Consulta los tipos de documentos para cotizantes (establecidos en parametros y filtrados por tp afiliado)
	 * 
	 * @param tipoCotizante
	 * @param vigente
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosCotizantes( String tipoCotizante, boolean vigente ) throws ApplicationException;
	
	/**
	 * Consulta los departamentos asignados
	 * en el sistema
	 * 
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<DepartamentoVO> consultarDepartamentos() throws ApplicationException;

	/**
	 * Consulta los municipios asignados
	 * al departamento indicado
	 * 
	 * @param departamento
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<MunicipioVO> consultarMunicipio(DepartamentoVO departamento) throws ApplicationException;

	/**
	 * Consulta parametrizacion por un ID valido y a una fecha indicada
	 * 
	 * @param idParametro
	 * @param date
	 * @return
	 * @throws ApplicationException
	 */
	public ParametroDTO consultarParametro( Integer idParametro , Calendar date) throws ApplicationException;
	
	/**
	 * Consulta los parametros que poseen vigencia a la fecha indicada
	 * para una clase indicada.
	 * 
	 * @param clase
	 * @param date
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<ParametroDTO> consultarParametros(Integer clase, Calendar date) throws ApplicationException;
	
	/**
	 * Consulta todos los municipios asignados
	 * al sistema
	 * 
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<MunicipioVO> consultarTodosMunicipios() throws ApplicationException;
	
	/**
	 * Consulta un solo municipio con el codigo dane
	 * indicado.
	 * 
	 * @param codigoDane
	 * @return una instancia de municipioVO
	 * @throws ApplicationException
	 */
	public MunicipioVO consultarMunicipioPorCodigoDANE( String codigoDane ) throws ApplicationException;
	
	/**
	 * Consulta las entidades financieras-pc-muser por una instancia de usuario
	 * @param idUsuario
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<EntFinPcUsuarioVO> consultarAsociacionEntPCUsuario( Long idUsuario) throws ApplicationException;

	/**
	 * Consulta los tipos de Documento para un tipo de cotizante
	 * @param cotizante
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosPorTpCotizante( String cotizante ) throws ApplicationException;

}
