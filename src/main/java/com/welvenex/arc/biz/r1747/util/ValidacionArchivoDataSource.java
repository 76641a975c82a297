/*
 * Holds the reference data that one file validation reads for a single aportante planilla:
 * applicability records, obligation rules, pension and health administrators with their rates, CCF
 * rates, geography, liquidation parameters and property maps. A loader fills the cache through the
 * setters and add methods. Validators then read it through getters and lookup methods, which
 * filter the cached collections by contributor type, subtype, foreign-status id or administrator
 * code. getTarifasParafiscales is the one lookup that writes state: on every call it rebuilds the
 * CCF entries of both parafiscal rate maps from the raw CCF rates, calling aplicarDescuentosTarifa
 * when a discount applies. Several lookups also merge in the aportante's own administrators and
 * rates from the planilla DTO passed to them. Most collection fields start empty, but the
 * applicability, obligation, raw CCF rate and NR415 code fields start null, so they must be set
 * before any method that iterates or adds to them.
 */
package com.welvenex.arc.biz.r1747.util;

import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.model.ObligatoriedadAportanteVO;
import com.welvenex.apt.biz.model.ObligatoriedadSubTipoCotizanteVO;
import com.welvenex.apt.biz.model.ObligatoriedadTipoCotizanteVO;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.DepartamentoVO;
import com.welvenex.cfg.biz.model.MunicipioVO;
import com.welvenex.cfg.biz.model.RiesgoClaseVO;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.welvenex.cfg.biz.transfer.AdministradoraTarifaDTO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.AdministradoraNaturalezaType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.mngr.ConsultaTarifasLiquidacionMngr;
import com.welvenex.pla.biz.model.SeccionalFiscaliaVO;
import com.welvenex.pla.biz.model.SubTipoCotizanteVO;
import com.welvenex.pla.biz.model.TipoCotizanteVO;
import com.welvenex.pla.biz.transfer.AplicabilidadDTO;
import com.welvenex.pla.biz.transfer.DiaPagoOportunoDTO;
import com.welvenex.pla.biz.transfer.FspTarifaDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import com.raltetix.exception.AppExceptionCodesConstants;

/**
 * Maneja el caché de información general  <br>
 * requerida en la validación de archivos.
 * 
 */
public class ValidacionArchivoDataSource implements Serializable, Cloneable {
	/**
	 * @see Serializable
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Applicability records of the aportante itself. Every getMapa* method merges them after the
	 * general records, so when both carry the same key the aportante record replaces the general
	 * one in the returned Hashtable.
	 */
	private Collection<AplicabilidadDTO> registrosAplicabilidadApte;
	/**
	 * General applicability records for contributor types, read by getMapaTiposCotizante.
	 */
	private Collection<AplicabilidadDTO> tiposCotizante;
	/**
	 * General applicability records for subtypes. getMapaSubtiposCotizante filters them by
	 * contributor type id.
	 */
	private Collection<AplicabilidadDTO> subtiposCotizante;
	/**
	 * General applicability records for foreign status. getMapaExtranjeria filters them by type
	 * and, optionally, by subtype.
	 */
	private Collection<AplicabilidadDTO> extranjerias;

	/**
	 * The four obligation collections are stored and returned as given. No method here filters or
	 * merges them.
	 */
	private Collection<ObligatoriedadTipoCotizanteVO> obligatoriedadesTipoCotizante;
	private Collection<ObligatoriedadSubTipoCotizanteVO> obligatoriedadesSubTipoCotizante;
	private Collection<ObligatoriedadSubTipoCotizanteVO> obligatoriedadesExtranjeria;
	private Collection<ObligatoriedadAportanteVO> obligatoriedadesAportante;

	/**
	 * Only the SUBSISTEMA_CCF key of this map is written here. getTarifasParafiscales overwrites
	 * it on each call, so it holds the rates for the last cotizante evaluated.
	 */
	private Map<TipoSubSistemasType, Collection<BigDecimal>> tarifasPfGenerales= new HashMap<TipoSubSistemasType, Collection<BigDecimal>>();
	/**
	 * Same rule as the general map, but holds the independent-contributor CCF rates.
	 */
	private Map<TipoSubSistemasType, Collection<BigDecimal>> tarifasPfIndependientes = new HashMap<TipoSubSistemasType, Collection<BigDecimal>>(); 
	/**
	 * The key is a CCF administrator code and the value is a semicolon-terminated list of coverage
	 * municipality ids built by addAdministradoraCcfMunicipio, for example "5;12;".
	 */
	private Map<String, String> administradorasCcfMunicipios = new HashMap<String, String>();

	/**
	 * Administrator-rate rows for pension. The lookups allow several rows for one administrator,
	 * each with its own contributor type, subtype, nature and rate, which is why they return lists
	 * rather than a single value.
	 */
	private Collection<AdministradoraTarifaDTO> administradorasPension = new ArrayList<AdministradoraTarifaDTO> ();
	/**
	 * Health rows with the same shape as the pension rows. getAdministradorasTarifasSalud and
	 * getAdministradorasSalud both return this list.
	 */
	private Collection<AdministradoraTarifaDTO> administradorasSalud = new ArrayList<AdministradoraTarifaDTO> ();
	/**
	 * Stored and returned here, but not read by any lookup in this class.
	 */
	private Collection<AdministradoraTarifaDTO> administradorasSaludLey1607 = new ArrayList<AdministradoraTarifaDTO> ();

	private AportanteVO aportanteVo = null;
	private BigDecimal topeSalarioIntegral = null;

	/**
	 * Stored and returned only. No method here reads it.
	 */
	private String tpCotizante = null;

	/**
	 * The planilla given to the constructor. getTarifasParafiscales reads its aportante class from
	 * it, while the administrator lookups use the planilla passed as their own argument.
	 */
	private PlanillaAportanteDTO planillaApteDto = null;

	//tarifas aportante
	private Collection<BigDecimal>  tarifaCcfGeneral = null;
	/**
	 * The raw CCF rates, before any discount, for independent contributors. Like the general and
	 * guild lists it starts null, so its setter must run before addTarifaCcfIndependiente.
	 */
	private Collection<BigDecimal>  tarifaCcfIndependiente = null;
	//Agremiaciones-Sindicatos
	private Collection<BigDecimal>  tarifaCcfAgremiaciones = null;

	/**
	 * Holds one administrator per subsystem. Adding again for the same subsystem replaces the
	 * earlier one, and Hashtable rejects null keys and values.
	 */
	private Hashtable<TipoSubSistemasType,AdministradoraVO> administradorasParafiscales = new Hashtable<TipoSubSistemasType,AdministradoraVO>();
	
	/**
	 * Keyed by department code. addDepartamento fills this map and the municipality map together.
	 */
	private Map<String,DepartamentoVO> departamentosMap = new HashMap<String,DepartamentoVO>();
	/**
	 * A flat map keyed by municipality code alone, not by department. A later municipality with
	 * the same code replaces the earlier one.
	 */
	private Map<String,MunicipioVO> municipiosMap = new HashMap<String,MunicipioVO>();
	
	/**
	 * Keyed by parameter id. getParametroSmmlv and getParametroLiquidacion both read this same
	 * map.
	 */
	private Map<Integer, ParametroDTO> parametrosLiquidacion = new HashMap<Integer, ParametroDTO>();	
	private Collection<SeccionalFiscaliaVO> seccionalesFiscalia = new ArrayList<SeccionalFiscaliaVO>(); 
	
	private Collection<TipoIdentificacionVO> tiposDocumentosCotizantes = new ArrayList<TipoIdentificacionVO>();
	
	/**
	 * Keyed by contributor type code. consultarTiposDocumentosCotizantes uses it only when the
	 * caller asks for the additional configuration.
	 */
	private Map<String, Collection<TipoIdentificacionVO>> tiposDocumentoPorTipoCotizante = 
		new HashMap<String, Collection<TipoIdentificacionVO>>();
	
	/**
	 * These three maps are keyed by id and only stored and returned here.
	 */
	private Map<Integer, TipoCotizanteVO> tiposCotizanteMap = new HashMap<Integer, TipoCotizanteVO>();
	private Map<Integer, SubTipoCotizanteVO> subtiposCotizanteMap = new HashMap<Integer, SubTipoCotizanteVO>();
	private Map<Integer, SubTipoCotizanteVO> extranjeriaCotizanteMap = new HashMap<Integer, SubTipoCotizanteVO>();
	
	/**
	 * Contributor type codes checked by isCzteDependienteNR415. It starts null and must be set
	 * before that method is called.
	 */
	private String[] codTpsCotizanteDependientesNr415 = null;

	/**
	 * The special-rate lists and FSP rates are stored and returned without further processing.
	 */
	private Collection<String> listadoAdminTarifasEspeciales = new ArrayList<String>();
	private Collection<BigDecimal> tarifasEspeciales = new ArrayList<BigDecimal>();
	
	private Collection<BigDecimal> tarifasEspecialesSln = new ArrayList<BigDecimal>();
	private Collection<FspTarifaDTO> tarifasFsp = new ArrayList<FspTarifaDTO>();
	
	/**
	 * Kept apart from the general properties map. The two maps are read and written through
	 * separate methods and never merged.
	 */
	private HashMap<String, String> propiedadesNec160Map = new HashMap<String, String>();
	/**
	 * Colección de las clases de riesgo existentes para 
	 * realizar la validación de los datos pedidos durante el proceso de 
	 * validación de un archivo.
	 */
	private Collection<RiesgoClaseVO> clasesRiesgo = new ArrayList<RiesgoClaseVO>();	
	/**
	 * Stored and returned only.
	 */
	private Collection<AdministradoraVO> administradorasRiesgoYCcf = new ArrayList<AdministradoraVO>();
	
	/**
	 * The payment-day DTO and the payment date are set independently. Nothing here derives one
	 * from the other.
	 */
	private DiaPagoOportunoDTO diaPagoOportuno = null;	
	private Calendar fechaPagoOportuno = null;
	
	/**
	 * General key-value properties, separate from the Nec160 map.
	 */
	private HashMap<String, String> properties = new HashMap<String, String>();
	
	/**
	 * Stores only the planilla. Every cache field is filled afterwards through the setters and add
	 * methods.
	 */
	public ValidacionArchivoDataSource(PlanillaAportanteDTO planillaApteDto) throws ApplicationException {
		this.planillaApteDto = planillaApteDto;
	}
	/**
	 * Handles only SUBSISTEMA_CCF; any other subsystem returns null. It first rewrites the CCF
	 * entries of both rate maps, discounted or raw, and then returns one entry chosen by the
	 * cotizante's type id. Because of that rewrite, every call depends on the cotizante given and
	 * replaces the result of the previous call.
	 */
	public Collection<BigDecimal>  getTarifasParafiscales(TipoSubSistemasType subsistema,PlanillaCotizanteDTO czte) throws ApplicationException{

		switch(subsistema){
		case SUBSISTEMA_CCF:
			/*Si el aportante es clase D y el tipo de cotizante está configurado para esa clase,
			  se aplican los descuentos a las tarifas de CCF; en otro caso se usan sin descuento.*/
			boolean aplicaDctoApteDXCzte=false;
			// Only class D aportantes can set the flag. The "cztes.clase.d" property is split on
			// ";" and matched exactly against the cotizante's type code. For example, with a list
			// "2;3", code "3" matches but "30" does not. For every other class the flag stays
			// false, so this method returns raw rates even for CPYME aportantes.
			if(planillaApteDto.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante().equals(TipoClaseAportanteType.CLASED.getIdSoiClaseAportante())){
				String tiposCotizantesValidos = PlaPropertiesConfiguration.getInstance().getValorPropiedad("cztes.clase.d");
				String[] tpCotizantes = tiposCotizantesValidos.split(";");

				for(String tpCot:tpCotizantes){
					if(tpCot.equals(czte.getCodTipoCotizante())){
						aplicaDctoApteDXCzte=true;
						break;
					}
				}
			}
			// Both the independent and the general lists are discounted, even though only one of
			// them is returned below.
			if(aplicaDctoApteDXCzte){
				tarifasPfIndependientes.put(TipoSubSistemasType.SUBSISTEMA_CCF, 
						aplicarDescuentosTarifa(tarifaCcfIndependiente,TipoSubSistemasType.SUBSISTEMA_CCF,planillaApteDto));

				tarifasPfGenerales.put(TipoSubSistemasType.SUBSISTEMA_CCF, aplicarDescuentosTarifa(tarifaCcfGeneral,TipoSubSistemasType.SUBSISTEMA_CCF,
						planillaApteDto));
			}
			else{
				// The raw collections are stored by reference, so the caller receives the field's
				// own collection object.
				tarifasPfIndependientes.put(TipoSubSistemasType.SUBSISTEMA_CCF, 
						tarifaCcfIndependiente);

				tarifasPfGenerales.put(TipoSubSistemasType.SUBSISTEMA_CCF, tarifaCcfGeneral);
			}
			

			// Type 3 is detected by id and gets the independent rates. Every other type, including
			// a null-safe match failure, gets the general rates.
			if(czte.getIdTipoCotizante().equals(TipoCotizanteType.TC_3_INDEPENDIENTE.getIdTpCotizante())){
				return tarifasPfIndependientes.get(subsistema);
			}
			return tarifasPfGenerales.get(subsistema);
		default:
			return null;
		}
	}

	/**
	 * Picks the discount rule from the aportante's class, resolved by id to
	 * TipoClaseAportanteType. CPYME uses years of existence, the non-health period and the PYME
	 * acceptance flag. Class D uses the subsystem, the department, the non-health period and the
	 * commercial registration date, except for MinEdu and ESAP. Any other case returns the input
	 * collection unchanged. A new manager is created on each call.
	 */
	protected Collection<BigDecimal> aplicarDescuentosTarifa(Collection<BigDecimal> tarifas,
			TipoSubSistemasType subsistema, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
			ConsultaTarifasLiquidacionMngr consultaTarifasLiquidacionMngr = new ConsultaTarifasLiquidacionMngr();
			Collection<BigDecimal> tarifasAdd = null;
			Integer idSoiClaseApt = planillaAptDTO.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante();
			// Enum compareTo returns 0 only for the same constant, so the branches below are plain
			// identity tests on the class.
			TipoClaseAportanteType tpClsApt = TipoClaseAportanteType.getTipoClaseAportanteTypeXId(idSoiClaseApt);
			// CPYME discounts use the years of existence, the non-health settlement period and whether
			// the user accepted the PYME discount.
			if (TipoClaseAportanteType.CPYME.compareTo(tpClsApt) == 0) {			
				// Caso la clase del aportante sea CPYME  se aplican las reglas de
				// descuentos tradicionales		
							
				Integer anosExistenciaEmpresa = planillaAptDTO.getNumeroAnosExistenciaEmpresa();
				Calendar periodoNoSalud = planillaAptDTO
						.getPeriodoLiquidacionNoSalud().getPeriodoCalendar();
				
				tarifasAdd = consultaTarifasLiquidacionMngr
						.obtenerTarifaDescuentoParafiscales(tarifas, anosExistenciaEmpresa,
								periodoNoSalud, planillaAptDTO.isUsuarioAceptaDescuentoPymes());
					
				
			} else if (TipoClaseAportanteType.CLASED.compareTo(tpClsApt) == 0 && subsistema.compareTo(TipoSubSistemasType.SUBSISTEMA_MINEDU)!=0 && subsistema.compareTo(TipoSubSistemasType.SUBSISTEMA_ESAP)!=0){

				//Se ejecuta el cálculo de descuentos de clase D excepto para MinEdu y ESAP
				String deptoApte = planillaAptDTO.
						getInformacionAportantePlanillaDTO().getCodDepartamentoAportante();
				
				// Class D discounts use the non-health period, as the CPYME branch does, together
				// with the aportante department and commercial registration date.
				Calendar periodoNoSaludCal = planillaAptDTO.
						getPeriodoLiquidacionNoSalud().getPeriodoCalendar();

				// For class D the subsystem is passed through to the manager, unlike the CPYME
				// call, so the result can differ per subsystem.
				tarifasAdd = consultaTarifasLiquidacionMngr.obtenerTarifasDescuentoParafiscalesApteD(tarifas, subsistema, deptoApte, 								
								periodoNoSaludCal,
								planillaAptDTO.getInformacionAportantePlanillaDTO().getFechaRegistroMercantil());
			}
			else {
				// Caso la clase del aportante sea diferente de CPYME  o CLASED	
				// Retorna las tarifas que se recibieron como parámetro
				return tarifas;
			}					
		// Reached only from the CPYME and class D branches, where the manager's result replaces
		// the input rates.
		return tarifasAdd;
	}

	/**
	 * Extrae de su caché un mapa con los tipos de cotizante válidos para el SGPSGSS.
	 * @return Hashtable con los tipos de cotizante indexados por id.
	 */
	public Hashtable<Integer, AplicabilidadDTO> getMapaTiposCotizante(){
		// Builds a new Hashtable on each call. The general records go in first and the aportante
		// records second, so the same type id ends with the aportante record. For example, a
		// general record A and an aportante record B for id 1 leave B in the map.
		Hashtable<Integer, AplicabilidadDTO> tipoCotizanteMaps = new Hashtable<Integer, AplicabilidadDTO>();
		for(AplicabilidadDTO aplDto: tiposCotizante){
			tipoCotizanteMaps.put(aplDto.getIdSoiTipoCotizante(), aplDto);
		}
		//Adicionar a mapa los registros de aplicabilidad de aportante
		for(AplicabilidadDTO aplDto: registrosAplicabilidadApte){
			tipoCotizanteMaps.put(aplDto.getIdSoiTipoCotizante(), aplDto);
		}
		return tipoCotizanteMaps;
	}

	/**
	 * Obtiene los subtipos de cotizante válidos para el tipo de cotizante dado.
	 * @return Hashtable con los subtipos indexados por id.
	 */
	public Hashtable<Integer,AplicabilidadDTO> getMapaSubtiposCotizante(Integer idTipoCotizante){
		// Keeps records whose type id equals the argument and keys them by subtype id. Aportante
		// records without a subtype are skipped, since Hashtable cannot take a null key.
		Hashtable<Integer, AplicabilidadDTO> subtiposCotizanteMap = new Hashtable<Integer, AplicabilidadDTO>();
		for(AplicabilidadDTO aplDto: subtiposCotizante){
			if(aplDto.getIdSoiTipoCotizante().equals(idTipoCotizante)){
				subtiposCotizanteMap.put(aplDto.getIdSoiSubTipoCotizante(), aplDto);
			}
		}
		//Adicionar a mapa los registros de aplicabilidad de aportante
		for(AplicabilidadDTO aplDto: registrosAplicabilidadApte){
			if(aplDto.getIdSoiTipoCotizante().equals(idTipoCotizante) && aplDto.getIdSoiSubTipoCotizante() !=null){
				subtiposCotizanteMap.put(aplDto.getIdSoiSubTipoCotizante(), aplDto);
			}
		}
		return subtiposCotizanteMap;
	}

	/**
	 * Obtiene las extranjerías válidas para el tipo y subtipo de cotizante dados.
	 * @return Hashtable con las extranjerías indexadas por id.
	 */
	public Hashtable<Integer, AplicabilidadDTO> getMapaExtranjeria(Integer idTipoCotizante, Integer idSubtipoCotizante){
		// With a subtype given, a record must match both type and subtype. With a null subtype,
		// the type alone decides, so type 1 with no subtype collects type-1 records of every
		// subtype. Results are keyed by foreign-status id.
		Hashtable<Integer, AplicabilidadDTO> extranjeriasMap = new Hashtable<Integer, AplicabilidadDTO>();
		for(AplicabilidadDTO aplDto: extranjerias){
			if(idSubtipoCotizante!=null){
				if(aplDto.getIdSoiTipoCotizante().equals(idTipoCotizante) 
						&& aplDto.getIdSoiSubTipoCotizante()!=null
						&& aplDto.getIdSoiSubTipoCotizante().equals(idSubtipoCotizante)){
					extranjeriasMap.put(aplDto.getIdSoiExtranjeria(), aplDto);
				}
			}
			else if(aplDto.getIdSoiTipoCotizante().equals(idTipoCotizante)){
				extranjeriasMap.put(aplDto.getIdSoiExtranjeria(), aplDto);
			}
		}
		//Adicionar a mapa los registros de aplicabilidad de aportante
		for(AplicabilidadDTO aplDto: registrosAplicabilidadApte){
			// Aportante records follow the same subtype rule. In the type-only case they also need
			// a non-null foreign-status id before they go in.
			if(idSubtipoCotizante!=null){
				if(aplDto.getIdSoiTipoCotizante().equals(idTipoCotizante) 
						&& aplDto.getIdSoiSubTipoCotizante()!=null 
						&& aplDto.getIdSoiSubTipoCotizante().equals(idSubtipoCotizante)){
					extranjeriasMap.put(aplDto.getIdSoiExtranjeria(), aplDto);
				}
			}
			else if(aplDto.getIdSoiTipoCotizante().equals(idTipoCotizante) 
					&& aplDto.getIdSoiExtranjeria()!=null){
				extranjeriasMap.put(aplDto.getIdSoiExtranjeria(), aplDto);
			}
		}
		return extranjeriasMap;
	}

	/**
	 * Obtiene los municipios de cobertura de una ccf a partir del cache de datos de la validación.
	 * @param codCcf Código de ccf
	 * @return Colección con los ids de los municipios de cobertura asociados a la ccf en parámetro.
	 * @throws ApplicationException
	 */
	public Collection<Integer> getMunicipiosCoberturaCcf(String codCcf)
			throws ApplicationException {
		// An unknown code returns an empty list. String.split drops trailing empty tokens, so
		// "5;12;" yields 5 and 12. Each token must be numeric for Integer.valueOf.
		String idMunicipiosStr = administradorasCcfMunicipios.get(codCcf);
		Collection<Integer> idMunicipiosSet = new ArrayList<Integer>();
		if(idMunicipiosStr!=null){
			String[] idMunicipios = idMunicipiosStr.split(";");
			for(String id: idMunicipios){
				if(id.compareTo(";")!=0){
					idMunicipiosSet.add(Integer.valueOf(id));
				}
			}
		}
		return idMunicipiosSet;
	}
	
	/**
	 * Obtiene la administradora de pensión o salud por código
	 * @param codAdministradora Código de la administradora
	 * @return AdministradoraVO o nulo si no encuentra el valor
	 */
	public AdministradoraVO getAdministradoraAFPoEPSPorCodigo(String codAdministradora){
		
		// Searches pension before health and returns the first case-insensitive match. The code
		// argument must be non-null, because equalsIgnoreCase is called on it.
		for(AdministradoraTarifaDTO adm: administradorasPension){
			if(codAdministradora.equalsIgnoreCase(adm.getCodAdministradora())){
				return adm.getAdministradora();
			}
		}
		for(AdministradoraTarifaDTO adm: administradorasSalud){
			if(codAdministradora.equalsIgnoreCase(adm.getCodAdministradora())){
				return adm.getAdministradora();
			}
		}
		return null;
	}
	
	/**
	 * Obtiene la administradora de pensión o salud por identificador
	 * @param idAdministradora Identificador
	 * @return AdministradoraVO o nulo si no encuentra el valor
	 */
	public AdministradoraVO getAdministradoraAFPoEPSPorId(Integer idAdministradora){
		
		// Same search order as the lookup by code, but uses Integer.equals on the id. The argument
		// must be non-null.
		for(AdministradoraTarifaDTO adm: administradorasPension){
			if(idAdministradora.equals(adm.getIdSoiAdministradora())){
				return adm.getAdministradora();
			}
		}
		for(AdministradoraTarifaDTO adm: administradorasSalud){
			if(idAdministradora.equals(adm.getIdSoiAdministradora())){
				return adm.getAdministradora();
			}
		}
		return null;
	}
	
	/**
	 * Obtiene las administradoras de pensión aplicables al cotizante, incluidas
	 * las del aportante cuando el cotizante es dependiente.
	 */
	public Collection<AdministradoraVO> getAdministradorasPensionCotizante(
			PlanillaCotizanteDTO czte, PlanillaAportanteDTO planillaApte) throws ApplicationException {
		// A row applies when any one of these matches: contributor type, subtype, or
		// foreign-status id. The foreign-status id is compared against the row's subtype column. A
		// null on either side skips that test. An administrator is added once for every matching
		// row, so repeats are possible.
		Collection<AdministradoraVO> resultado = new ArrayList<AdministradoraVO>();
		boolean aplicaAdministradora = false;
		for(AdministradoraTarifaDTO adm: administradorasPension){
			aplicaAdministradora = false;
			if(czte.getIdTipoCotizante()!=null && adm.getIdSoiTpCotizante()!=null && czte.getIdTipoCotizante().compareTo(adm.getIdSoiTpCotizante())==0){
				aplicaAdministradora = true;
			}
			if(czte.getIdSubtipoCotizante()!=null && adm.getIdSoiSubtpCotizante()!=null && czte.getIdSubtipoCotizante().compareTo(adm.getIdSoiSubtpCotizante())==0){
				aplicaAdministradora = true;
			}
			if(czte.getIdSCExtranjeria()!=null && adm.getIdSoiSubtpCotizante()!=null && czte.getIdSCExtranjeria().compareTo(adm.getIdSoiSubtpCotizante())==0){
				aplicaAdministradora = true;
			}
			if(czte.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario) != null){
				if(aplicaAdministradora && AdministradoraNaturalezaType.PRIVADA.getCodigoNaturaleza().equals(adm.getNaturaleza())){
					aplicaAdministradora = true;
				}
			}
			if(aplicaAdministradora){
				resultado.add(adm.getAdministradora());
			}
		}
		//Adicionar administradoras de pension del aportante
		for(AdministradoraVO adm: planillaApte.getAdministradorasAportante().
				get(TipoSubSistemasType.SUBSISTEMA_PENSION)){
			// The aportante's pension administrators are added only for type 1 dependents. The
			// aportante map must hold a non-null collection under SUBSISTEMA_PENSION, or the loop
			// fails.
			if(czte.getIdTipoCotizante()!=null && czte.getIdTipoCotizante().equals(TipoCotizanteType.TC_1_DEPENDIENTE.getIdTpCotizante())){
				resultado.add(adm);
			}
		}
		return resultado;
	}

	/**
	 * Obtiene las administradoras de pensión con el código dado, incluidas las del aportante.
	 */
	public Collection<AdministradoraVO> getAdministradorasPension(
			String codigoAdministradora, PlanillaAportanteDTO planillaApte) throws ApplicationException {
		// Matches codes ignoring case. General rows come first, then the aportante's pension
		// administrators, which are not filtered by contributor type.
		Collection<AdministradoraVO> resultado = new ArrayList<AdministradoraVO>();
		AdministradoraVO adminVO = null;
		for(AdministradoraTarifaDTO adm: administradorasPension){
			adminVO = adm.getAdministradora();
			if(adminVO.getCodAdministradora().equalsIgnoreCase(codigoAdministradora)){
				resultado.add(adm.getAdministradora());
			}
		}
		//Adicionar administradoras de pension del aportante
		for(AdministradoraVO adm: planillaApte.getAdministradorasAportante().
				get(TipoSubSistemasType.SUBSISTEMA_PENSION)){
			if(adm.getCodAdministradora().equalsIgnoreCase(codigoAdministradora)){
				resultado.add(adm);
			}
		}
		return resultado;
	}

	/**
	 * Obtiene las tarifas de pensión de la administradora aplicables al cotizante.
	 */
	public Collection<BigDecimal> getTarifasAdminPensionesCotizante(
			PlanillaCotizanteDTO czte, PlanillaAportanteDTO planillaApte, Integer idAdministradora) 
			throws ApplicationException {
		// Builds the rate list in four steps. It collects the rates of rows for this administrator
		// that match the cotizante, then adds the aportante's rates for the same id. It then
		// scales every rate for type 36, and finally removes the 0.26 rate for type 18 on some
		// planilla types.
		Collection<BigDecimal> resultado = new ArrayList<BigDecimal>();
		Collection<BigDecimal> tarifasAjustadas = new ArrayList<BigDecimal>();
		boolean aplicaTarifa = false;
		for(AdministradoraTarifaDTO adm: administradorasPension){
			aplicaTarifa = false;
			// Rows of other administrators leave the flag false, so they add nothing. Within a
			// matching administrator, the same any-of-three rule used by
			// getAdministradorasPensionCotizante applies.
			if(adm.getIdSoiAdministradora().compareTo(idAdministradora)==0){
				if(czte.getIdTipoCotizante()!=null && adm.getIdSoiTpCotizante()!=null && czte.getIdTipoCotizante().compareTo(adm.getIdSoiTpCotizante())==0){
					aplicaTarifa = true;
				}
				if(czte.getIdSubtipoCotizante()!=null && adm.getIdSoiSubtpCotizante()!=null && czte.getIdSubtipoCotizante().compareTo(adm.getIdSoiSubtpCotizante())==0){
					aplicaTarifa = true;
				}
				if(czte.getIdSCExtranjeria()!=null && adm.getIdSoiSubtpCotizante()!=null && czte.getIdSCExtranjeria().compareTo(adm.getIdSoiSubtpCotizante())==0){
					aplicaTarifa = true;
				}
	            if(czte.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario) != null){
	            	if(aplicaTarifa && AdministradoraNaturalezaType.PRIVADA.getCodigoNaturaleza().equals(adm.getNaturaleza())){
	            		aplicaTarifa = true;
	            	}
	            }
			}
            if(aplicaTarifa){
                resultado.add(adm.getTarifa());
            }
		}
		//Adicionar tarifas de administradoras de pension del aportante
		if(planillaApte.getTarifasAportante().containsKey(idAdministradora)){
			// The aportante's rates are keyed by administrator id and added without any
			// contributor-type filter.
			for(BigDecimal tf: planillaApte.getTarifasAportante().get(idAdministradora)){
				resultado.add(tf);
			}
		}
		
		//Se valida si el cotizante es tipo 36 Concejal/Edil y se aplicara la tarifa de acuerdo al porcentaje de la propiedad.
		if(czte.getIdTipoCotizante().equals(TipoCotizanteType.TC_36_CONCEJAL_MUNICIPAL_O_DISTRITAL_QUE_PERCIBE_HONORARIOS_NO_AMPARADO_CON_POLIZA_DE_SALUD_BENEFICIARIO_DEL_FSP.getIdTpCotizante())){
			// The property value is parsed as a BigDecimal factor and must be numeric. For
			// example, a factor of 0.5 and a rate of 0.16 give 0.080, because BigDecimal multiply
			// adds the scales.
			String tarifaCotizante36 = PlaPropertiesConfiguration.getInstance().getValorPropiedad("tp.czte.36.porcentaje.tarifa.pension");
			for(BigDecimal tarifa : resultado){
				// Reassigning the loop variable does not change the collection's elements, so the
				// scaled values are gathered in a separate list.
				tarifa = tarifa.multiply(new BigDecimal(tarifaCotizante36));
				tarifasAjustadas.add(tarifa);
			}
			// The result is rebuilt in place from the scaled copies, so the same list object is
			// returned below.
			resultado.clear();
			for(BigDecimal tarifa : tarifasAjustadas){
				resultado.add(tarifa);
			}
		}
		
		//Valida si el tipo de planilla es E, A, J, M, X, N para validar e ignorar la tarifa de
		//pension del 26% a partir del 01/04/1994 y no marque error en la validacion
		DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		Calendar fechaComparacion = Calendar.getInstance();
		try {
			fechaComparacion.setTime(df.parse("01/04/1994"));
		} catch (ParseException e) {
			throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION,e);
		}
		// All three conditions must hold. The planilla type must be one of the six listed, type 18
		// is recognised by code rather than by id, and the non-health period must be on or after
		// the comparison date.
		if((planillaApte.getIdSoiTpPlanilla().equals(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getIdTpPlanilla())
				|| planillaApte.getIdSoiTpPlanilla().equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getIdTpPlanilla())
				|| planillaApte.getIdSoiTpPlanilla().equals(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getIdTpPlanilla())
				|| planillaApte.getIdSoiTpPlanilla().equals(TipoPlanillaType.M_MORA.getIdTpPlanilla())
				|| planillaApte.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla())
				|| planillaApte.getIdSoiTpPlanilla().equals(TipoPlanillaType.X_EMPRESA_LIQUIDADA.getIdTpPlanilla()))
				&& czte.getCodTipoCotizante().equals(TipoCotizanteType.TC_18_FUNCIONARIOS_PUBLICOS_SIN_TOPE_MAXIMO_EN_IBC.getCodTpCotizante())
				&& planillaApte.getPeriodoLiquidacionNoSalud().getPeriodoCalendar().compareTo(fechaComparacion)>=0 && resultado != null){
			// The loop runs over a copy because removing from resultado while iterating it would
			// throw ConcurrentModificationException. Each matching element of the copy triggers
			// one remove, so duplicates are all removed.
			Collection<BigDecimal> copiaResultado = new ArrayList<BigDecimal>();
			copiaResultado.addAll(resultado);
			for(BigDecimal tarifa:copiaResultado){
				if(tarifa.equals(BigDecimal.valueOf(0.26))){
					resultado.remove(tarifa);//Se elimina de resultado el valor de tarifa = 0.26
				}
			}
		}
				
		return resultado;
	}
	
	/**
	 * Returns the same list object as getAdministradorasSalud.
	 */
	public Collection<AdministradoraTarifaDTO> getAdministradorasTarifasSalud() {		
		return administradorasSalud;
	}
	
	/**
	 * Obtiene las administradoras de salud aplicables al cotizante, incluidas las del aportante.
	 */
	public Collection<AdministradoraVO> getAdministradorasSaludCotizante(
			PlanillaCotizanteDTO czte, PlanillaAportanteDTO planillaApte) throws ApplicationException {
		// Uses the same any-of-three matching as the pension lookup, without the
		// voluntary-contribution step. Unlike pension, the aportante's health administrators are
		// added for every contributor type, and that collection must be non-null.
		Collection<AdministradoraVO> resultado = new ArrayList<AdministradoraVO>();
		boolean aplicaAdministradora = false;
		for(AdministradoraTarifaDTO adm: administradorasSalud){
			aplicaAdministradora = false;
			if(czte.getIdTipoCotizante()!=null && adm.getIdSoiTpCotizante()!=null && czte.getIdTipoCotizante().compareTo(adm.getIdSoiTpCotizante())==0){
				aplicaAdministradora = true;
			}
			if(czte.getIdSubtipoCotizante()!=null && adm.getIdSoiSubtpCotizante()!=null && czte.getIdSubtipoCotizante().compareTo(adm.getIdSoiSubtpCotizante())==0){
				aplicaAdministradora = true;
			}
			if(czte.getIdSCExtranjeria()!=null && adm.getIdSoiSubtpCotizante()!=null && czte.getIdSCExtranjeria().compareTo(adm.getIdSoiSubtpCotizante())==0){
				aplicaAdministradora = true;
			}
			if(aplicaAdministradora){
				resultado.add(adm.getAdministradora());
			}
		}
		//Adicionar administradoras de salud del aportante
		for(AdministradoraVO adm: planillaApte.getAdministradorasAportante().
				get(TipoSubSistemasType.SUBSISTEMA_SALUD)){
			resultado.add(adm);
		}
		return resultado;
	}
	
	

	/**
	 * Obtiene las administradoras de salud con el código dado, incluidas las del aportante.
	 */
	public Collection<AdministradoraVO> getAdministradorasSalud(
			String codigoAdministradora, PlanillaAportanteDTO planillaApte) throws ApplicationException {
		// Matches codes ignoring case. General health rows come first, then the aportante's health
		// administrators with the same code.
		Collection<AdministradoraVO> resultado = new ArrayList<AdministradoraVO>();
		AdministradoraVO adminVO = null;
		for(AdministradoraTarifaDTO adm: administradorasSalud){
			adminVO = adm.getAdministradora();
			if(adminVO.getCodAdministradora().equalsIgnoreCase(codigoAdministradora)){
				resultado.add(adm.getAdministradora());
			}
		}
		//Adicionar administradoras de salud del aportante
		for(AdministradoraVO adm: planillaApte.getAdministradorasAportante().
				get(TipoSubSistemasType.SUBSISTEMA_SALUD)){
			if(adm.getCodAdministradora().equalsIgnoreCase(codigoAdministradora)){
				resultado.add(adm);
			}
		}
		return resultado;
	}
	
	/**
	 * Obtiene el parametro de salario minimo de liquidacion.
	 * @param idParametroSmmlv Identificador interno del parametro
	 * @return ParametroDTO con los datos o nulo si no encuentra el parametro
	 * @throws ApplicationException Errores de aplicación
	 */
	public ParametroDTO getParametroSmmlv(Integer idParametroSmmlv)
			throws ApplicationException {
		// Reads the same map as getParametroLiquidacion and returns null for an unknown id.
		return parametrosLiquidacion.get(idParametroSmmlv);
	}
	
	public BigDecimal getTopeSalarioIntegral(){
		return topeSalarioIntegral;
	}
	
	public Collection<ObligatoriedadTipoCotizanteVO> getObligatoriedadesTipoCotizante(){
		return obligatoriedadesTipoCotizante;
	}
	
	public Collection<ObligatoriedadSubTipoCotizanteVO> getObligatoriedadesSubTipoCotizante(){
		return obligatoriedadesSubTipoCotizante;
	}
	
	public Collection<ObligatoriedadSubTipoCotizanteVO> getObligatoriedadesExtranjeria(){
		return obligatoriedadesExtranjeria;
	}

	public Collection<ObligatoriedadAportanteVO> getObligatoriedadesAportante(){
		return obligatoriedadesAportante;
	}

	public AportanteVO getAportanteVo() {
		return aportanteVo;
	}

	public PlanillaAportanteDTO getPlanillaApteDto() {
		return planillaApteDto;
	}

	/**
	 * Setter de PlanillaAportanteDTO
	 * @param planillaApteDto
	 */
	public void setPlanillaApteDto(PlanillaAportanteDTO planillaApteDto) {
		this.planillaApteDto = planillaApteDto;
	}
	
	/**
	 * This setter and the ones below store the caller's collection or map object itself, so later
	 * changes through either reference are shared.
	 */
	public void setRegistrosAplicabilidadApte(Collection<AplicabilidadDTO> registrosAplicabilidadApte){
		this.registrosAplicabilidadApte = registrosAplicabilidadApte;
	}
	
	public void setTiposCotizante(Collection<AplicabilidadDTO> tiposCotizante){
		this.tiposCotizante = tiposCotizante;
	}
	
	public void setSubtiposCotizante(Collection<AplicabilidadDTO> subtiposCotizante){
		this.subtiposCotizante = subtiposCotizante;
	}
	
	public void setExtranjerias(Collection<AplicabilidadDTO> extranjerias){
		this.extranjerias = extranjerias;
	}
	
	public void setObligatoriedadesTipoCotizante(Collection<ObligatoriedadTipoCotizanteVO> obligatoriedadesTipoCotizante){
		this.obligatoriedadesTipoCotizante = obligatoriedadesTipoCotizante;
	}
	
	public void setObligatoriedadesSubTipoCotizante(Collection<ObligatoriedadSubTipoCotizanteVO> obligatoriedadesSubTipoCotizante){
		this.obligatoriedadesSubTipoCotizante = obligatoriedadesSubTipoCotizante;
	}
	
	public void setObligatoriedadesExtranjeria(Collection<ObligatoriedadSubTipoCotizanteVO> obligatoriedadesExtranjeria){
		this.obligatoriedadesExtranjeria = obligatoriedadesExtranjeria;
	}
	
	public void setObligatoriedadesAportante(Collection<ObligatoriedadAportanteVO> obligatoriedadesAportante){
		this.obligatoriedadesAportante = obligatoriedadesAportante;
	}
	
	/**
	 * Replacing this map does not protect it: the next getTarifasParafiscales call writes its CCF
	 * key into whichever map is set.
	 */
	public void setTarifasPfGenerales(Map<TipoSubSistemasType, Collection<BigDecimal>> tarifasPfGenerales){
		this.tarifasPfGenerales = tarifasPfGenerales;
	}
	
	public void setTarifasPfIndependientes(Map<TipoSubSistemasType, Collection<BigDecimal>> tarifasPfIndependientes){
		this.tarifasPfIndependientes = tarifasPfIndependientes;
	}
	
	public void setAdministradorasCcfMunicipios(Map<String, String> administradorasCcfMunicipios){
		this.administradorasCcfMunicipios = administradorasCcfMunicipios;
	}
	
	/**
	 * Adiciona un registro con los municipios de la administradora
	 * @param adm AdministradoraVO con el municipio a agregar
	 */
	public void addAdministradoraCcfMunicipio(AdministradoraVO adm){
		// Appends the administrator's municipality id plus ";" to the entry for its code, starting
		// from an empty string. For example, 5 then 12 give "5;12;". Duplicates are not removed.
		String municipios = null;
		municipios = "";
		if(administradorasCcfMunicipios.containsKey(adm.getCodAdministradora())){
			municipios = administradorasCcfMunicipios.get(adm.getCodAdministradora());
		}
		municipios += adm.getIdSoiMunicipioCobertura()+";";
		administradorasCcfMunicipios.put(adm.getCodAdministradora(), municipios);
	}
	
	public void setAdministradorasPension(Collection<AdministradoraTarifaDTO> administradorasPension){
		this.administradorasPension = administradorasPension;
	}

	public void setAdministradorasSalud(Collection<AdministradoraTarifaDTO> administradorasSalud){
		this.administradorasSalud = administradorasSalud;
	}
	
	public void setAdministradorasSaludLey1607(Collection<AdministradoraTarifaDTO> administradorasSaludLey1607){
		this.administradorasSaludLey1607 = administradorasSaludLey1607;
	}
	

	public void setAportanteVo(AportanteVO aportanteVo) {
		this.aportanteVo = aportanteVo;
	}
	
	public void setTopeSalarioIntegral(BigDecimal topeSalarioIntegral) {
		this.topeSalarioIntegral = topeSalarioIntegral;
	}

	public void setTpCotizante(String tpCotizante) {
		this.tpCotizante = tpCotizante;
	}

	public void setTarifaCcfGeneral(Collection<BigDecimal> tarifaCcfGeneral) {
		this.tarifaCcfGeneral = tarifaCcfGeneral;
	}
	
	/**
	 * The list starts null, so setTarifaCcfGeneral must run before this method. The same holds for
	 * the guild and independent add methods.
	 */
	public void addTarifaCcfGeneral(BigDecimal tf) {
		this.tarifaCcfGeneral.add(tf);
	}
	
	public void setTarifaCcfIndependiente(Collection<BigDecimal> tarifaCcfIndependiente) {
		this.tarifaCcfIndependiente = tarifaCcfIndependiente;
	}

	public Collection<BigDecimal> getTarifaCcfAgremiaciones() {
		return tarifaCcfAgremiaciones;
	}

	public void setTarifaCcfAgremiaciones(Collection<BigDecimal> tarifaCcfAgremiaciones) {
		this.tarifaCcfAgremiaciones = tarifaCcfAgremiaciones;
	}

	public void addTarifaCcfAgremiaciones(BigDecimal tf) {
		this.tarifaCcfAgremiaciones.add(tf);
	}

	public void addTarifaCcfIndependiente(BigDecimal tf) {
		this.tarifaCcfIndependiente.add(tf);
	}
	
	/**
	 * Hashtable.put replaces any administrator already stored for the subsystem.
	 */
	public void addAdministradoraParafiscales(TipoSubSistemasType subsistema, AdministradoraVO adm){
		administradorasParafiscales.put(subsistema, adm);
	}
	
	public AdministradoraVO getAdministradoraParafiscales(TipoSubSistemasType subsistema){
		return administradorasParafiscales.get(subsistema);
	}
	
	public Hashtable<TipoSubSistemasType,AdministradoraVO> getAdministradorasParafiscales(){
		return administradorasParafiscales;
	}
	

	/**
	 * Department and municipalities are stored in separate maps. The municipality collection must
	 * be non-null, and municipalities lose their link to this department.
	 */
	public void addDepartamento(DepartamentoVO depto, Collection<MunicipioVO> municipios) {
		departamentosMap.put(depto.getCodigo(), depto);
		for(MunicipioVO mun:municipios){
			municipiosMap.put(mun.getCodigo(), mun);
		}
	}

	public DepartamentoVO getDepartamentoPorCodigo(String codigo) {
		return departamentosMap.get(codigo);
	}
	
	public MunicipioVO getMunicipioPorCodigo(String codigo) {
		return municipiosMap.get(codigo);
	}
	
	public void addParametroLiquidacion(ParametroDTO parametro){
		parametrosLiquidacion.put(parametro.getIdSoiParametro(), parametro);
	}
	
	public ParametroDTO getParametroLiquidacion(Integer id){
		return parametrosLiquidacion.get(id);
	}

	public Collection<SeccionalFiscaliaVO> getSeccionalesFiscalia() {
		return seccionalesFiscalia;
	}

	public void setSeccionalesFiscalia(
			Collection<SeccionalFiscaliaVO> seccionalesFiscalia) {
		this.seccionalesFiscalia = seccionalesFiscalia;
	}
	
	/**
	 * Valida si hay seccionales fiscalía cargadas en el caché.
	 * @return True si tiene información cargada, f.o.c false
	 */
	public boolean isSeccionalFiscalia(){
		// Returns false both when the collection is null and when it is empty.
		return seccionalesFiscalia!=null && !seccionalesFiscalia.isEmpty();
	}


	public void setTiposDocumentosCotizantes(
			Collection<TipoIdentificacionVO> tiposDocumentosCotizantes) {
		this.tiposDocumentosCotizantes = tiposDocumentosCotizantes;
	}


	public void setTiposDocumentoPorTipoCotizante(
			Map<String, Collection<TipoIdentificacionVO>> tiposDocumentoPorTipoCotizante) {
		this.tiposDocumentoPorTipoCotizante = tiposDocumentoPorTipoCotizante;
		
	}
	
	/**
	 * Uses the per-type map only when the code is not blank and the flag is true; otherwise it
	 * returns the general list. For example, ("", true) gives the general list, while a code
	 * missing from the map gives null rather than falling back.
	 */
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosCotizantes(String codTpCotizante, boolean consultarCfgAdicional) throws ApplicationException
	{
		Collection<TipoIdentificacionVO> tiposDocumento = null;
		
		if(codTpCotizante != null && codTpCotizante.trim().length() > 0 && consultarCfgAdicional)
			tiposDocumento = this.tiposDocumentoPorTipoCotizante.get(codTpCotizante);
		else
			tiposDocumento = this.tiposDocumentosCotizantes;
	
		return tiposDocumento;
	}
	

	public Map<Integer, TipoCotizanteVO> getTiposCotizanteMap() {
		return tiposCotizanteMap;
	}
	
	public void setTiposCotizanteMap(Map<Integer, TipoCotizanteVO> tiposCotizanteMap) {
		this.tiposCotizanteMap = tiposCotizanteMap;
	}

	public Map<Integer, SubTipoCotizanteVO> getSubtiposCotizanteMap() {
		return subtiposCotizanteMap;
	}
	
	public void setSubtiposCotizanteMap(
			Map<Integer, SubTipoCotizanteVO> subtiposCotizanteMap) {
		this.subtiposCotizanteMap = subtiposCotizanteMap;
	}

	public Map<Integer, SubTipoCotizanteVO> getExtranjeriaCotizanteMap() {
		return extranjeriaCotizanteMap;
	}

	public void setExtranjeriaCotizanteMap(
			Map<Integer, SubTipoCotizanteVO> extranjeriaCotizanteMap) {
		this.extranjeriaCotizanteMap = extranjeriaCotizanteMap;
	}
	
	public String[] getCodTpsCotizanteDependientesNr415() {
		return codTpsCotizanteDependientesNr415;
	}

	public void setCodTpsCotizanteDependientesNr415(String[] codTpsCotizanteDependientesNr415) {
		this.codTpsCotizanteDependientesNr415 = codTpsCotizanteDependientesNr415;
	}

	/**
	 * Matches codes exactly with equals. The array must be set first, and the code must be
	 * non-null whenever the array has entries.
	 */
	public boolean isCzteDependienteNR415(String codTpCotizante){
		boolean tipoCotizanteDependiente = false;
		
		for(String cod : codTpsCotizanteDependientesNr415){ 
			if(codTpCotizante.equals(cod)){
				tipoCotizanteDependiente = true;
				break;
			}
		}
		
		if(tipoCotizanteDependiente){ 
			return true;
		}
		
		return false;
	}

	public Collection<String> getListadoAdminTarifasEspeciales() {
		return listadoAdminTarifasEspeciales;
	}

	public void setListadoAdminTarifasEspeciales(
			Collection<String> listadoAdminTarifasEspeciales) {
		this.listadoAdminTarifasEspeciales = listadoAdminTarifasEspeciales;
	}

	public Collection<BigDecimal> getTarifasEspeciales() {
		return tarifasEspeciales;
	}

	public void setTarifasEspeciales(Collection<BigDecimal> tarifasEspeciales) {
		this.tarifasEspeciales = tarifasEspeciales;
	}

	public Collection<BigDecimal> getTarifasEspecialesSln() {
		return tarifasEspecialesSln;
	}

	public void setTarifasEspecialesSln(Collection<BigDecimal> tarifasEspecialesSln) {
		this.tarifasEspecialesSln = tarifasEspecialesSln;
	}

	public Collection<FspTarifaDTO> getTarifasFsp() {
		return tarifasFsp;
	}

	public void setTarifasFsp(Collection<FspTarifaDTO> tarifasFsp) {
		this.tarifasFsp = tarifasFsp;
	}

	/**
	 * Returns null for a key that was never added.
	 */
	public String getPropiedadNec160(String key){
		return propiedadesNec160Map.get(key);
	}
	
	public void addPropiedadNec160(String key, String value){
		propiedadesNec160Map.put(key, value);
	}

	public Collection<RiesgoClaseVO> getClasesRiesgo() {
		return clasesRiesgo;
	}

	public void setClasesRiesgo(Collection<RiesgoClaseVO> clasesRiesgo) {
		this.clasesRiesgo = clasesRiesgo;
	}

	public Map<String, DepartamentoVO> getDepartamentosMap() {
		return departamentosMap;
	}

	public void setDepartamentosMap(Map<String, DepartamentoVO> departamentosMap) {
		this.departamentosMap = departamentosMap;
	}

	public Map<String, MunicipioVO> getMunicipiosMap() {
		return municipiosMap;
	}

	public void setMunicipiosMap(Map<String, MunicipioVO> municipiosMap) {
		this.municipiosMap = municipiosMap;
	}

	public Map<Integer, ParametroDTO> getParametrosLiquidacion() {
		return parametrosLiquidacion;
	}

	public void setParametrosLiquidacion(
			Map<Integer, ParametroDTO> parametrosLiquidacion) {
		this.parametrosLiquidacion = parametrosLiquidacion;
	}

	/**
	 * Returns the live map, so changes made by the caller affect later getPropiedadNec160 calls.
	 */
	public HashMap<String, String> getPropiedadesNec160Map() {
		return propiedadesNec160Map;
	}

	public void setPropiedadesNec160Map(HashMap<String, String> propiedadesNec160Map) {
		this.propiedadesNec160Map = propiedadesNec160Map;
	}

	/**
	 * Returns the stored collection. It is null until its setter runs, and the getMapa* methods
	 * iterate it.
	 */
	public Collection<AplicabilidadDTO> getRegistrosAplicabilidadApte() {
		return registrosAplicabilidadApte;
	}

	public Collection<AplicabilidadDTO> getTiposCotizante() {
		return tiposCotizante;
	}

	public Collection<AplicabilidadDTO> getSubtiposCotizante() {
		return subtiposCotizante;
	}

	public Collection<AplicabilidadDTO> getExtranjerias() {
		return extranjerias;
	}

	public Map<TipoSubSistemasType, Collection<BigDecimal>> getTarifasPfGenerales() {
		return tarifasPfGenerales;
	}

	public Map<TipoSubSistemasType, Collection<BigDecimal>> getTarifasPfIndependientes() {
		return tarifasPfIndependientes;
	}

	/**
	 * Values here use the semicolon-terminated format described for getMunicipiosCoberturaCcf.
	 */
	public Map<String, String> getAdministradorasCcfMunicipios() {
		return administradorasCcfMunicipios;
	}

	public Collection<AdministradoraTarifaDTO> getAdministradorasPension() {
		return administradorasPension;
	}

	public Collection<AdministradoraTarifaDTO> getAdministradorasSalud() {
		return administradorasSalud;
	}

	public Collection<AdministradoraTarifaDTO> getAdministradorasSaludLey1607() {
		return administradorasSaludLey1607;
	}

	public String getTpCotizante() {
		return tpCotizante;
	}

	/**
	 * Returns the raw, undiscounted general CCF rates, not the entry in tarifasPfGenerales.
	 */
	public Collection<BigDecimal> getTarifaCcfGeneral() {
		return tarifaCcfGeneral;
	}

	public Collection<BigDecimal> getTarifaCcfIndependiente() {
		return tarifaCcfIndependiente;
	}

	public Collection<TipoIdentificacionVO> getTiposDocumentosCotizantes() {
		return tiposDocumentosCotizantes;
	}

	public Map<String, Collection<TipoIdentificacionVO>> getTiposDocumentoPorTipoCotizante() {
		return tiposDocumentoPorTipoCotizante;
	}

	/**
	 * @param administradorasParafiscales the administradorasParafiscales to set
	 */
	public void setAdministradorasParafiscales(
			Hashtable<TipoSubSistemasType, AdministradoraVO> administradorasParafiscales) {
		this.administradorasParafiscales = administradorasParafiscales;
	}

	public Collection<AdministradoraVO> getAdministradorasRiesgoYCcf() {
		return administradorasRiesgoYCcf;
	}

	public void setAdministradorasRiesgoYCcf(
			Collection<AdministradoraVO> administradorasRiesgoYCcf) {
		this.administradorasRiesgoYCcf = administradorasRiesgoYCcf;
	}
	public DiaPagoOportunoDTO getDiaPagoOportuno() {
		return diaPagoOportuno;
	}
	
	public void setDiaPagoOportuno(DiaPagoOportunoDTO diaPagoOportuno) {
		this.diaPagoOportuno = diaPagoOportuno;
	}
	
	public Calendar getFechaPagoOportuno() {
		return fechaPagoOportuno;
	}
	
	public void setFechaPagoOportuno(Calendar fechaPagoOportuno) {
		this.fechaPagoOportuno = fechaPagoOportuno;
	}

	/**
	 * Writes to the general properties map, which getProperty reads and getProperties returns as
	 * the live object.
	 */
	public void addProperty(String key, String val){
		properties.put(key, val);
	}
	
	public String getProperty(String key){
		return properties.get(key);
	}
	
	public HashMap<String, String> getProperties() {
		return properties;
	}

	public void setProperties(HashMap<String, String> properties) {
		this.properties = properties;
	}
	

}
