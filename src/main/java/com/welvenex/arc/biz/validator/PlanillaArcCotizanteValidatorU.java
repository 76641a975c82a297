package com.welvenex.arc.biz.validator;

import com.welvenex.arc.biz.r1747.constants.PlanillaRegT02Constants;
import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.transfer.ValidarCotizanteXArcDTO;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcValidatorFabrica;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.cfg.biz.validator.GeneralValidador;
import com.welvenex.common.biz.util.StringUtil;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.reglas.NSOIRNCotizante;
import com.welvenex.pla.biz.reglas.NSOIRNCotizanteBiz;
import com.welvenex.pla.biz.transfer.AplicabilidadDTO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.TipoRegistroMNType;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

public class PlanillaArcCotizanteValidatorU extends PlanillaArcCotizanteValidator {

    public PlanillaArcCotizanteValidatorU(ValidacionArchivoDataSource datasource) {
        super(datasource);

    }

    /**
     * @param bean
     * @param cotizante 
     * @param planilla 
     * @throws ApplicationException 
     * 
     */
    @Override
    protected void validarDatosBasicosCotizante(PlanillaRegT02 bean, PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla) throws ApplicationException {
        // Collects every error found, so all of them are thrown together at the end.
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        
        NSOIRNCotizanteBiz validadorBiz = new NSOIRNCotizanteBiz();
        new NSOIRNCotizante();
        
        AplicabilidadDTO aplicabilidad = null;
        
        // Any error while resolving applicability or the SMMLV is ignored. aplicabilidad then
        // stays null, and the checks below treat that as "do not validate the identification
        // type".
        try {
            
            Hashtable<Integer, AplicabilidadDTO> tiposCotizante = this.validacionArcDatasource.getMapaTiposCotizante();
            Hashtable<Integer, AplicabilidadDTO> subtiposCotizante = this.validacionArcDatasource.getMapaSubtiposCotizante(cotizante.getIdTipoCotizante());
            Hashtable<Integer, AplicabilidadDTO> extranjeriasCotizante = this.validacionArcDatasource.getMapaExtranjeria(cotizante.getIdTipoCotizante(), cotizante.getIdSubtipoCotizante());
            
            aplicabilidad = validadorBiz.validarAplicabilidadCotizante(cotizante, planilla, tiposCotizante, subtiposCotizante, extranjeriasCotizante);
            
            planilla.getPeriodoLiquidacionNoSalud().getPeriodoCalendar();
            
            // The SMMLV parameter is looked up through the applicability just found and stored on
            // the cotizante's basic data.
            ParametroDTO param = this.validacionArcDatasource.getParametroLiquidacion(aplicabilidad.getIdParametroSMMLV());
            
            cotizante.getDatosBasicosCotizanteVO().setSMMLV(param.getValorNumerico());
            
            
        } catch (ApplicationException ae){
            // se ignora la excepcion
        }
        
        
        try {
            validadorBiz.validarTipoDocumentoCotizante(cotizante, aplicabilidad != null ? aplicabilidad.isValidarTipoIdentificacionCzte() : false);
            
        } catch (ApplicationException ae) {
            
            // si la aplicabilidad valida el tipo de identificacion, se lanza la excepcion con ambos campos
            if (aplicabilidad != null && aplicabilidad.isValidarTipoIdentificacionCzte()){

                excepciones.add(new ApplicationException(ae.getCodigo(),
                        new Object[] {
                            bean.getTpDocumentoCotizante3(),
                            bean.getTpCotizante5Type() }));
            } else {  
                
                // se lanza el mensaje solo por el tipo de documento
                excepciones.add(new ApplicationException(ae.getCodigo(),
                        new Object[] {
                            bean.getTpDocumentoCotizante3() }));
            }

        }
        
        //prueba de espacios
        if (StringUtil.contieneEspacios(bean.getPrimerNombre13Type())) {
        	excepciones.add(new ApplicationException(
                    ClavesMensajesArchivoConstants.NOMBRE_CZTE_CONTIENE_ESPACIOS,
                    new Object[] { bean.getPrimerNombre13(),
                            bean.getPrimerNombre13Type()}));
		}
        	

        // el valor de exonerado Ley 1607 debe ser S o N
        if (bean.getCotizanteExoneradoLey160776Type() == null){
            excepciones
                    .add(new ApplicationException(
                            ClavesMensajesArchivoConstants.CAMPO_COTIZANTE_EXONERADO_REQUERIDO_NO_VALIDADO,
                            new Object[] { bean.getCotizanteExoneradoLey160776(),
                                    bean.getCotizanteExoneradoLey160776Type() }));
        } else if (!bean.getCotizanteExoneradoLey160776Type().equals("S")
                && !bean.getCotizanteExoneradoLey160776Type().equals("N")) {
            excepciones
                    .add(new ApplicationException(
                            ClavesMensajesArchivoConstants.CAMPO_COTIZANTE_EXONERADO_REQUERIDO_NO_VALIDADO,
                            new Object[] { bean.getCotizanteExoneradoLey160776(),
                                    bean.getCotizanteExoneradoLey160776Type() }));
        }

        AdicionarAppException.verificaryLanzarException(excepciones);
    }

    /**
     * Valida el salario del cotizante 
     *@param cotizante DTO
     *@param bean
     *@throws ApplicationException
     */
    public void validarSalario(PlanillaRegT02 bean, PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla) throws ApplicationException {
        // A null basic-data object or a null salary is accepted; only a negative salary is an
        // error.
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        if (cotizante.getDatosBasicosCotizanteVO() != null &&
                cotizante.getDatosBasicosCotizanteVO().getSalario() != null &&
                cotizante.getDatosBasicosCotizanteVO().getSalario().compareTo(BigDecimal.ZERO) < 0) {
            excepciones.add(new ApplicationException(CotizanteExceptionCodes.SALARIO_BASICO_MENOR_A_TOPE_MIN, new Object[] { bean.getSalarioBasico40(),
                cotizante.getSalario(), BigDecimal.ZERO }));

            // Throws here only when the salary was negative.
            AdicionarAppException.verificaryLanzarException(excepciones);
        }
    }
    
    /**
     * Reglas de validacion para todos los tipos de subsistemas; centraliza las
     * llamadas a los validadores de cada subsistema
     *
     * @param bean Bean del archivo a validar
     * @param planillaCotizanteDTO cotizante localizado en BD
     * @throws ApplicationException excepciones
     */
    public void validarDatosPorSubSistema(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
            PlanillaAportanteDTO planillaAportanteDTO)
            throws ApplicationException {

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        SubSistemaArcAbstractValidator subSistemaArcAbstractValidator;

        AporteSubsistemaVO aporteSubsistema;

        Integer diasAporte;
        CampoLeido1747 campoDias = null;

        // Itera y valida los campos comunes de cada sub sistema
        for (TipoSubSistemasType tipoSubSistema : TipoSubSistemasType.values()) {

            // Subsystems with no validator are skipped, and so are solidaridad and subsistencia,
            // even when they have one.
            subSistemaArcAbstractValidator = SubSistemaArcValidatorFabrica.getSubSistemaArcValidator(tipoSubSistema,
                    this.validacionArcDatasource);

            if (subSistemaArcAbstractValidator == null) {
                continue;
                // solidaridad y subsistencia no se procesan aqui
            } else if (tipoSubSistema == TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD || tipoSubSistema == TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA){
                continue;
            }

            // The contribution is used without a null check, so every subsystem that reaches here
            // must have one for this cotizante.
            aporteSubsistema = planillaCotizanteDTO.getAporteSubsistemaForTipo(tipoSubSistema);

            // Valida que el numero de dias no sea negativo ni mayor a 30
            diasAporte = aporteSubsistema.getNroDiasSubsistema();

            // Days must fall in 0..30; for example 31 gives error 20017 and -1 gives error 20016.
            // The field read is flagged with an error in both cases.
            if (diasAporte != null) {

                // obtiene el campo dias para cada subsistema
                campoDias = getCampoDias(bean, tipoSubSistema);

                if (diasAporte.intValue() < 0) {
                    campoDias.setConError(true);
                    excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NUM_DIAS_MENOR_QUE_MINIMO,
                            new Object[] { campoDias, tipoSubSistema.getNombre() }));

                } else if (diasAporte.intValue() > 30) {
                    campoDias.setConError(true);
                    AdicionarAppException.addAppExceptions(
                            excepciones,
                            new ApplicationException(
                                    ClavesMensajesArchivoConstants.NUM_DIAS_MAYOR_QUE_MAXIMO,
                                    new Object[] { campoDias, tipoSubSistema.getNombre() }));
                }
            }

            try {
                // Valida la información de cada subsistema
                planillaCotizanteDTO = subSistemaArcAbstractValidator.validarAportesPlanillaU(bean, planillaCotizanteDTO,
                        planillaAportanteDTO);

            } catch (ApplicationException appExc) {
                AdicionarAppException.addAppExceptions(excepciones, appExc);
            }

        }

        AdicionarAppException.verificaryLanzarException(excepciones);

    }

    /**
     * Obtiene el campo dia para cada subsistema
     *
     * @param bean
     * @param subsistema
     * @return Objeto leido, con el valor crudo
     */
    private CampoLeido1747 getCampoDias(PlanillaRegT02 bean, TipoSubSistemasType subsistema) {
        // ICBF, CCF, ESAP, MINEDU and SENA all share the CCF days field, and any other subsystem
        // returns null.
        CampoLeido1747 campo1747 = null;

        switch (subsistema) {
            case SUBSISTEMA_ARP:
                campo1747 = bean.getNumDiasARP38();
                break;
            case SUBSISTEMA_PENSION:
                campo1747 = bean.getNumDiasCotizadosPension36();
                break;
            case SUBSISTEMA_SALUD:
                campo1747 = bean.getNumDiasCotizadosEPS37();
                break;
            case SUBSISTEMA_ICBF:
            case SUBSISTEMA_CCF:
            case SUBSISTEMA_ESAP:
            case SUBSISTEMA_MINEDU:
            case SUBSISTEMA_SENA:
                campo1747 = bean.getNumDiasCCF39();
                break;
            default:
                break;
        }
        return campo1747;
    }
    
    
   /**
    * 
    * @param bean representación del registro del archivo 1747
    * @param planillaCotizanteDTO representación del cotizante del registro
    * @param planillaAportanteDTO Planilla del cotizante
    * @param aceptaRenunciaLey1233 indicador de renuncia Ley 1233
    * @param archivoDto archivo en proceso
    * @return resultado con las excepciones encontradas
    * @throws ApplicationException
    */
    @Override
    public ValidarCotizanteXArcDTO validarCotizantePorArchivo(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAportanteDTO,
            Boolean aceptaRenunciaLey1233, ArchivoEnProcesoDTO archivoDto) throws ApplicationException {
        
        //almacena todas las excepciones encontradas en la validación
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        //DTO para almacenar todos los datos necesarios para la simulación
        ValidarCotizanteXArcDTO validarCotizanteXArcDTO = new ValidarCotizanteXArcDTO();
       
        // se actualiza el tipo de empresa si no tiene uno anterior
        if (planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa() == null){
            planillaAportanteDTO.getInformacionAportantePlanillaDTO().setIdSoiTpEmpresa(archivoDto.getIdSoiTpEmpresa());
        }

        //----GENERALES
        // validar si esta leido el tipo identificación, numero identificación
        validarDatosBasicosRequeridos(bean, planillaCotizanteDTO);
        
        //Valida el tipo de cotizante
        //Valida la aplicabilidad de los tipos cotizante, subtipocotizante, extranjeria
        validarDatosBasicosCotizante(bean, planillaCotizanteDTO, planillaAportanteDTO);
        
        // Valida salario positivo
        try {
        	validarSalario(bean, planillaCotizanteDTO, planillaAportanteDTO);
		} catch (ApplicationException e){
			AdicionarAppException.addAppExceptions(excepciones, e);
		}

        // la novedad de correccion se marca como tipo R
        NovedadDTO novedadCorreccion = planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.CORCorreccion);
        // A correction novedad, when present, is marked as type R before the subsystem checks run.
        if (novedadCorreccion != null) {
            novedadCorreccion.setTipoCorreccion(TipoRegistroMNType.R);
        }

		//-------Validaciones por subsistema
        try {
            validarDatosPorSubSistema(bean, planillaCotizanteDTO, planillaAportanteDTO);
        } catch (ApplicationException e) {
            AdicionarAppException.addAppExceptions(excepciones, e);
        }

        // The caller gets the list of errors, which is empty when the cotizante passed.
        validarCotizanteXArcDTO.setExcepciones(excepciones);
        return validarCotizanteXArcDTO;
    }

    
 // --------------------------------------------- VALIDACIONES GENERALES
    /**
     * Genera excepcion, si no esta leido o no es de los tipos
     * TipoIdentificacionType aceptables por el sistema
     * @param bean
     * @throws ApplicationException
     */
    public void validarDatosObligatoriosYMarcasArchivo(PlanillaRegT02 bean, boolean isPlanillaI) throws ApplicationException {
        // Missing fields give error 20, and an id number that does not match its document type
        // gives error 22.
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        
        GeneralValidador generalValidador = new GeneralValidador();
        // The number-against-type check runs only when both the document type and the number are
        // present and not empty.
        boolean identificacionCorrecta = true;
        
        if (bean.getTpDocumentoCotizante3Type() == null ||
                bean.getTpDocumentoCotizante3Type().equals("")){
            excepciones.add(new ApplicationException(20,
                    new Object[] {bean.getTpDocumentoCotizante3(), bean.getTpDocumentoCotizante3().getNombreCampo() } ));
            
            identificacionCorrecta=false;
        }
        
        if (bean.getNumeroIdentificacionCotizante4Type() == null
                || bean.getNumeroIdentificacionCotizante4Type().equals("")) {
            excepciones.add(new ApplicationException(
                    20, new Object[] {
                            bean.getNumeroIdentificacionCotizante4(),
                            bean.getNumeroIdentificacionCotizante4().getNombreCampo() }));
            identificacionCorrecta = false;
        }
        
        // si estos datos estan los dos en el archivo
        if (identificacionCorrecta) {
            try {
                // valida el numero de identificacion con respecto al tipo de documento
                generalValidador.validarNumeroDeIdentificacionPorTipoIdentificacionCadenaAbr(
                        bean.getTpDocumentoCotizante3Type(),
                    bean.getNumeroIdentificacionCotizante4Type());
            } catch (ApplicationException ae) {
                excepciones.add(new ApplicationException(
                        22, new Object[] {
                                bean.getNumeroIdentificacionCotizante4(),
                                bean.getNumeroIdentificacionCotizante4().getNombreCampo() }));
            }
        }

        
        // These fields are checked for null only, so an empty value passes.
        if (bean.getPrimerApellido11Type() == null){
            excepciones.add(new ApplicationException(20,
                    new Object[] {bean.getPrimerApellido11(), bean.getPrimerApellido11().getNombreCampo() } ));
        }
        
        if (bean.getPrimerNombre13Type() == null){
            excepciones.add(new ApplicationException(20,
                    new Object[] {bean.getPrimerNombre13(), bean.getPrimerNombre13().getNombreCampo() } ));
        }
        
        if (bean.getSalarioBasico40Type() == null){
            excepciones.add(new ApplicationException(20,
                    new Object[] {bean.getSalarioBasico40(), bean.getSalarioBasico40().getNombreCampo() } ));
        }

        
        // se eliminan los campos que no aplican por el formato U
        eliminarCamposNoAplican(bean);


        AdicionarAppException.verificaryLanzarException(excepciones);
    }
    

    /**
     * Limpia el valor crudo de los campos que no aplican
     *@param bean
     */
    private void eliminarCamposNoAplican(PlanillaRegT02 bean) {
        bean.getCampos().get(PlanillaRegT02Constants.COD_ADM_PENSION_TRASLADO32).setValorCrudo("");
        bean.getCampos().get(PlanillaRegT02Constants.COD_EPS_TRASLADO34).setValorCrudo("");
        
        bean.getCampos().get(PlanillaRegT02Constants.NO_AUT_ENFERMEDAD_GENRAL57).setValorCrudo("");
        bean.getCampos().get(PlanillaRegT02Constants.VALOR_AUT_ENFERMEDAD_GENRAL58).setValorCrudo("");
        bean.getCampos().get(PlanillaRegT02Constants.NO_AUT_LICENCIA_MATERNIDAD59).setValorCrudo("");
        bean.getCampos().get(PlanillaRegT02Constants.VALOR_AUT_LICENCIA_MATERNIDAD60).setValorCrudo("");
    }
    
}
