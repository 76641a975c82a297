/*
 * Validates the settings of a company contributor, either against catalogs fetched through two
 * delegates or against fixed type constants. Each delegate is created on first use unless a setter
 * supplied one before. Each catalog rule scans the returned collection for an entry whose id
 * compares equal to the given one. Each validation method runs the base class null checks on its
 * ids before its own rule and throws an ApplicationException with a rule-specific code, so callers
 * can run the checks in sequence and stop at the first failure.
 */
package com.welvenex.cfg.biz.validator;

import com.welvenex.cfg.biz.delegate.ConfiguracionAportanteConsultaDG;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.model.TipoAportanteVO;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.welvenex.cfg.biz.transfer.ClaseAportanteDTO;
import com.welvenex.cfg.biz.transfer.FormaPresentacionDTO;
import com.welvenex.cfg.biz.transfer.TipoEmpresaDTO;
import com.welvenex.cfg.biz.transfer.TipoPagadorPensionDTO;
import com.welvenex.cfg.biz.type.TipoAccionType;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.raltetix.exception.ApplicationException;

import java.util.Calendar;
import java.util.Collection;
import com.welvenex.cfg.biz.exception.ConfiguracionAportanteExceptionCodes;

public class AportanteEmpresaValidador extends AportanteValidatorAbstract{

	/**
	 * Both delegates start null and are built by their getters on first use; a setter call before
	 * that replaces the default instance.
	 */
	private ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = null;
	private ConfiguracionAportanteConsultaDG configuracionAportanteConsultaDG = null;
	
	private ConfiguracionGeneralConsultaDG getConfiguracionGeneralConsultaDG() {
		if (configuracionGeneralConsultaDG == null)
			configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		return configuracionGeneralConsultaDG;
	}
	
	private ConfiguracionAportanteConsultaDG getConfiguracionAportanteConsultaDG() {
		if (configuracionAportanteConsultaDG == null)
			configuracionAportanteConsultaDG = new ConfiguracionAportanteConsultaDG();
		return configuracionAportanteConsultaDG;
	}

	/**
	 * Passes only when the id appears among the company document types; the scan does not stop
	 * early, and an empty catalog always fails.
	 */
	public void validarTipoDeIdentificacionPerteneceAlGrupoTipoEmpresa(Integer idTipoIdentificacion) throws ApplicationException{
		boolean tipoIdentificacionValido = false;
		this.validarNullIdTipoIdentificacion(idTipoIdentificacion);
		Collection<TipoIdentificacionVO> collectionTipoIdentificacionVO = this.getConfiguracionGeneralConsultaDG().consultarTiposDocumentosEmpresa();
		for (TipoIdentificacionVO tipoIdentificacionVO : collectionTipoIdentificacionVO) {
			if (tipoIdentificacionVO.getIdSoiTpIdentificacion().compareTo(idTipoIdentificacion) == 0){
				tipoIdentificacionValido = true;
			}
		}
		if (!tipoIdentificacionValido){
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_TIPO_IDENTIFICACION_NO_PERTENECE_TIPO_EMPRESA);
		}
	}
	
	public void validarExistenciaDeDigitoDeVerificacionSiTipoNit(Integer idTipoIdentificacion, String digitoVerificacion) throws ApplicationException{
		this.validarNullIdTipoIdentificacion(idTipoIdentificacion);
		// Only the NIT type needs a check digit: null, empty or whitespace-only text fails, e.g. "
		// " trims to length 0; for any other type the digit is not examined.
		if (TipoIdentificacionType.NIT.getIdTpIdentificacion().compareTo(idTipoIdentificacion) == 0
				&& (digitoVerificacion == null || digitoVerificacion.trim().length() <= 0) ){
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_DIGITO_VERIFICACION_NULL_CUANDO_TIPO_IDENTIFICACION_NIT);
		}
	}
	
	
	public void validarTipoAportantePerteneceAlGrupoTiposAportanteEmpresa(Integer idTipoAportante) throws ApplicationException{
		boolean tipoAportanteValido = false;
		this.validarNullIdTipoAportante(idTipoAportante);
		// The contributor type must match one entry of the company contributor type catalog,
		// compared by compareTo on the ids.
		Collection<TipoAportanteVO> collectionTipoAportanteVO = this.getConfiguracionAportanteConsultaDG().consultarTipoAportantesEmpresa();
		for (TipoAportanteVO tipoAportanteVO : collectionTipoAportanteVO) {
			if (tipoAportanteVO.getIdSoiTpAportante().compareTo(idTipoAportante) == 0){
				tipoAportanteValido = true;
			}
		}
		if (!tipoAportanteValido){
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_TIPO_APORTANTE_NO_PERTENECE_TIPO_EMPRESA);
		}
	}
	
	public void validarClaseConBaseEnClasesPorTipoAportanteSeleccionado(Integer idClaseAportante, Integer idTipoAportante) throws ApplicationException{
		boolean tipoClaseValido = false;
		this.validarNullIdTipoAportante(idTipoAportante);
		this.validarNullIdClaseAportante(idClaseAportante);
		// A VO carrying only the contributor type id is the query key for the classes that type
		// allows; the class id must be among them.
		TipoAportanteVO tipoAportanteVO = new TipoAportanteVO();
		tipoAportanteVO.setIdSoiTpAportante(idTipoAportante);
		Collection<ClaseAportanteDTO> collectionClaseAportanteDTO = this.getConfiguracionAportanteConsultaDG().consultarClasesAportantes(tipoAportanteVO);
		for (ClaseAportanteDTO claseAportanteDTO : collectionClaseAportanteDTO) {
			if (claseAportanteDTO.getIdSoiClaseAportante().compareTo(idClaseAportante) == 0){
				tipoClaseValido = true;
			}
		}
		if (!tipoClaseValido){
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_TIPO_CALSE_NO_PERTENECE_TIPO_APORTANTE);
		}
	}
	
	public void validarFormaDePresentacionConBaseEnFormasDePresentacionPorTipoEmpresaSeleccionado(Integer idFormaPresentacion, Integer idTipoEmpresa) throws ApplicationException{
		boolean tipoFormaPresentacionValido = false;
		this.validarNullIdFormaPresentacion(idFormaPresentacion);
		this.validarNullIdTipoEmpresa(idTipoEmpresa);
		// The company type filters the allowed presentation forms, so the same form id can pass
		// for one company type and fail for another.
		TipoEmpresaDTO tipoEmpresa = new TipoEmpresaDTO();
		tipoEmpresa.setIdSoiTpEmpresa(idTipoEmpresa);
		Collection<FormaPresentacionDTO> collectionFormaPresentacionDTO = this.getConfiguracionAportanteConsultaDG().consultarFormasPresentacion(tipoEmpresa);
		for (FormaPresentacionDTO formaPresentacionDTO : collectionFormaPresentacionDTO) {
			if (formaPresentacionDTO.getIdSoiFormaPresentacion().compareTo(idFormaPresentacion) == 0){
				tipoFormaPresentacionValido = true;
			}
		}
		if (!tipoFormaPresentacionValido){
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_TIPO_FORMA_PRESENTACION_NO_PERTENECE_TIPO_EMPRESA);
		}
	}
	
	
	public void validarTipoPagadorPensionConBaseEnTiposPagadorPorTipoEmpresaSeleccionado(Integer idPagadorPensiones, Integer idTipoEmpresa) throws ApplicationException{
		boolean tipoPagadorPensionesValido = false;
		// The company type is checked for null before the pension payer, so with both ids null the
		// company type error is the one raised.
		this.validarNullIdTipoEmpresa(idTipoEmpresa);
		this.validarNullIdPagadorPensiones(idPagadorPensiones);
		TipoEmpresaDTO tipoEmpresa = new TipoEmpresaDTO();
		tipoEmpresa.setIdSoiTpEmpresa(idTipoEmpresa);
		Collection<TipoPagadorPensionDTO> collectionTipoPagadorPensionDTO = this.getConfiguracionAportanteConsultaDG().consultarTipoPagadorPensiones(tipoEmpresa);
		for (TipoPagadorPensionDTO tipoPagadorPensionDTO : collectionTipoPagadorPensionDTO) {
			if (tipoPagadorPensionDTO.getIdSoiTpPagadorPension().compareTo(idPagadorPensiones) == 0){
				tipoPagadorPensionesValido = true;
			}
		}
		if (!tipoPagadorPensionesValido){
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_TIPO_PENSION_NO_PERTENECE_TIPO_EMPRESA);
		}
	}
	
	public void validarARPCuandoTipoAportanteEsEmpleador(Integer idArp, Integer idTipoAportante) throws ApplicationException{
		// A null contributor type matches no employer here, so the null check below raises the
		// validator's null error.
		if (TipoAportantesType.EMPLEADOR.getIdTpAportante().toString().equals(String.valueOf(idTipoAportante))){
			this.validarNullIdArp(idArp);
		}
		// Runs after the employer test so that, for an employer, the ARP null check comes first;
		// only then is the contributor type checked for null.
		this.validarNullIdTipoAportante(idTipoAportante);
		
		// Compares the ids as decimal text; an employer with a null ARP at this point raises the
		// ARP-required code.
		if (TipoAportantesType.EMPLEADOR.getIdTpAportante().toString().equals(idTipoAportante.toString()) && idArp == null ){
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_ARP_OBLIGATORIO_CUANDO_TIPO_APORTANTE_EMPLEADOR);
		}
	}
	
	public void validarCCFCuandoTipoAportanteEsEmpleador(Integer idCCF, Integer idTipoAportante) throws ApplicationException{
		// A missing CCF for an employer raises the CCF null error here, not 2018.
		if (TipoAportantesType.EMPLEADOR.getIdTpAportante().toString().equals(String.valueOf(idTipoAportante))){
			this.validarNullIdCCF(idCCF);
		}
		// Same order as the ARP rule: the employer test tolerates a null type through
		// String.valueOf, and only afterwards is the type checked for null.
		this.validarNullIdTipoAportante(idTipoAportante);
		
		// An employer with a null CCF at this point raises the CCF-required code.
		if (TipoAportantesType.EMPLEADOR.getIdTpAportante().toString().equals(idTipoAportante.toString()) && idCCF == null ){
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_CCF_OBLIGATORIO_CUANDO_TIPO_APORTANTE_EMPLEADOR);
		}
	}
	
	public void validarFechaInicioAccionCuandoTipoAccionDiferenteNORMAL(Integer idTipoAccion, Calendar fechaInicioAccion) throws ApplicationException{
		this.validarNullIdTipoAccion(idTipoAccion);
		// Any action other than NORMAL needs a start date; with NORMAL the date may be null or set
		// and is not checked further.
		if(TipoAccionType.NORMAL.getIdTpAccion().compareTo(idTipoAccion) != 0 && fechaInicioAccion == null){
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_FECHA_INICIO_ACCION_OBLIGATORIO_TIPO_ACCION_DIFERENTE_NORMAL);
		}
	}
	
	public void validarFechaTerminacionActividadesDependiendoDelTipoDeAccion(Integer idTipoAccion, Calendar fechaTerminacionActividades) throws ApplicationException{
		this.validarNullIdTipoAccion(idTipoAccion);
		// The id is mapped to its constant. Cease of activities and liquidation require a
		// termination date, restructuring accepts one present or absent, and every other action
		// must leave it null.
		TipoAccionType tipoAccionType = TipoAccionType.getTipoAccionType(idTipoAccion);
		switch (tipoAccionType) {
		case CESE_ACTIVIDADES:
		case LIQUIDACION:
			if (fechaTerminacionActividades == null){
				throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_FECHA_TERMINACION_ACTIVIDADES_OBLIGATORIO_PARA_LIQUIDACION_O_CESE_DE_ACTIVIDADES);
			}
			break;
		case REESTRUCTURACION:
			break;
		default:
			if (fechaTerminacionActividades != null){
				throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_FECHA_TERMINACION_ACTIVIDADES_NO_OBLIGATORIO_PARA_VALOR_DIFERENTE_LIQUIDACION_O_CESE_DE_ACTIVIDADES);
			}
			break;
		}
	}
	
	public void validarExistenciaDeAlmenosUnaSucursalCuandoFormaPresentacionSucursal(Collection filiales, Integer idFormaPresentacion) throws ApplicationException{
		this.validarNullIdFormaPresentacion(idFormaPresentacion);
		TipoFormasPresentacionType tipoFormasPresentacionType = TipoFormasPresentacionType.getTipoFormasPresentacionXId(idFormaPresentacion);
		// Branch and dependency forms both demand at least one filial: a null collection goes to
		// the null check and an empty one fails. Any other form rejects a non-empty collection but
		// accepts null or empty.
		if (TipoFormasPresentacionType.SUCURSAL.compareTo(tipoFormasPresentacionType) == 0 || TipoFormasPresentacionType.DEPENDENCIA.compareTo(tipoFormasPresentacionType) == 0){
			this.validarNullFiliales(filiales);
			if (filiales.size() <= 0){
				throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_EXISTIR_AL_MENOS_UNA_FILIAL);
			}
		}else{
			if (filiales != null && !filiales.isEmpty()){
				throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_NO_EXISTIR_FILIAL_CUANDO_TIPO_DIFERENTE_SUCURSAL);
			}
		}
	}
	
	public void validarTipoEmpresaConBaseEnTiposPersonasPorTipoAportanteSeleccionado(Integer idTipoEmpresa, Integer idTipoAportante) throws ApplicationException{
		boolean tipoEmpresaValido = false;
		this.validarNullIdTipoEmpresa(idTipoEmpresa);
		this.validarNullIdTipoAportante(idTipoAportante);
		TipoAportanteVO tipoAportanteVO = new TipoAportanteVO();
		tipoAportanteVO.setIdSoiTpAportante(idTipoAportante);
		// The contributor type filters which company types are allowed; the company type id must
		// match one of them.
		Collection<TipoEmpresaDTO> collectionTipoEmpresaDTO = this.getConfiguracionAportanteConsultaDG().consultarTipoEmpresa(tipoAportanteVO);
		for (TipoEmpresaDTO tipoEmpresaDTO : collectionTipoEmpresaDTO) {
			if (tipoEmpresaDTO.getIdSoiTpEmpresa().compareTo(idTipoEmpresa) == 0){
				tipoEmpresaValido = true;
			}
		}
		if (!tipoEmpresaValido){
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_TIPO_EMPRESA_NO_PERTENECE_TIPO_APORTANTE);
		}
	}

	/**
	 * Replaces the delegate the getter would otherwise create; passing null makes the next lookup
	 * build a default one again.
	 */
	public void setConfiguracionGeneralConsultaDG(
			ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG) {
		this.configuracionGeneralConsultaDG = configuracionGeneralConsultaDG;
	}
	
	/**
	 * Same as the other setter, for the delegate that serves the contributor type, class,
	 * presentation form, pension payer and company type catalogs.
	 */
	public void setConfiguracionAportanteConsultaDG(
			ConfiguracionAportanteConsultaDG configuracionAportanteConsultaDG) {
		this.configuracionAportanteConsultaDG = configuracionAportanteConsultaDG;
	}
	
}
