package com.welvenex.arc.biz.r1747.mngr;
import com.welvenex.arc.biz.converter.PlanillaArcCotizanteConverter;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.validator.PlanillaArcCotizanteValidator;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.delegate.PlanillaConsultaDG;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaReporteCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LiquidacionPlanillaXArchivoEvolMngr extends CommonMngr
{
	/** servicio de validacion de los cotizantes */
	private PlanillaArcCotizanteValidator planillaArcCotizanteValidator = null;

	private ValidacionArchivoDataSource datasourceValidacion = null;

	private LiquidacionPlanillaXArchivoHelper helper = null;

	private PlanillaArcCotizanteConverter rg02converter = null;

	private PlanillaAportanteDTO encabezado = null;

	private PlanillaRegT01 encabezadoRegT01 = null;

	private Set<String> contadorCotizantesSet = new HashSet<>();

	private Set<String> contadorCotizantesTp40Set = new HashSet<>();

	private Map<String, PlanillaRegT02> admSaludReg2Map = new HashMap<>();

	private Map<String, PlanillaRegT02> admRiesgoReg2Set = new HashMap<>();

	private boolean ignorarValidacionBdua = false;

	private boolean existeCzteTp40 = false;

	private boolean existeCzteValidaTp40 = false;

	boolean hayAporteSaludSecretaria = false;

	private PlanillaRegT02 ultimoBeanRegTp40;
 
	private boolean isValidacionIndividualCorrector = false;
	
	private int cotizantesTp3EnPlanillaCount = 0;

	private PlanillaCotizanteDTO procesarBeanRegistroT02PlanillaN(PlanillaRegT02 bean,
	        ArchivoEnProcesoDTO archivoDto) throws ApplicationException 
	{
	    // The sequence check assumes the type 1 header sits on file line 1, so the N-th detail
	    // line is on file line N+1 and must carry sequence N. Example: the record on file line 5
	    // is expected to carry sequence 4.
	    int consecutivoRegT02 = bean.getNumeroLineaArchivo() - 1;
	    // Corrector planillas skip the sequence check. For the rest, a mismatch stops this record
	    // at once, with the expected sequence set on the field so the error can report it.
	    if (!archivoDto.isPlanillaCorrector()
	            && bean.getSecuencia2Type().longValue() != consecutivoRegT02)
	    {
	        // * Registro tipo 2, Campo 2, No registra correctamente la secuencia del
	        // registro (20092)
	        bean.getSecuencia2().setValorEsperado(String.valueOf(consecutivoRegT02));
	        throw new ApplicationException(20092,
	                new Object[]
	                { bean.getSecuencia2() });
	    }
	    // A fresh validator is built for every record and also kept in the field, so the field
	    // always holds the one used for the latest record.
	    PlanillaArcCotizanteValidator validator = new PlanillaArcCotizanteValidator(
	            this.datasourceValidacion);
	    this.planillaArcCotizanteValidator = validator;
	    boolean isPlanillaI = false;
	
	    if (archivoDto != null
	            && archivoDto.getCodTipoPlanilla().equals(
	                    TipoPlanillaType.I_INDEPENDIENTES.getCodTpPlanilla()))
	    {
	        isPlanillaI = true;
	    }
	    boolean isPlanillaA = false;
		if(archivoDto != null && 
				archivoDto.getCodTipoPlanilla().equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getCodTpPlanilla())){
			isPlanillaA = true;
		}
	    // validamos datos obligatorios
	    validator.validarDatosObligatoriosYMarcasArchivo(bean,isPlanillaI,isPlanillaA);
	    // procesamos
	    PlanillaCotizanteDTO planillaCotizanteDTO = convertirValidarPlanillaN(archivoDto,
	            bean, archivoDto.getAceptaRenunciaLey1233());
	
	    // A type 40 cotizante is flagged, and its record kept as the last one seen, separately
	    // from the types 16, 34, 35, 36, 53, 57 and 59. Only those types set the second flag; a
	    // type 40 record never sets it.
	    if (planillaCotizanteDTO.getIdTipoCotizante().equals(
	            TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante()))
	    {
	        existeCzteTp40 = true;
	        ultimoBeanRegTp40 = bean;
	    }
	    else
	    // solo validamos uno de estos tipos
	    if (planillaCotizanteDTO.getIdTipoCotizante().equals(
	            TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO
	                    .getIdTpCotizante())
	            || planillaCotizanteDTO.getIdTipoCotizante().equals(
	                    TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD
	                            .getIdTpCotizante())
	            || planillaCotizanteDTO
	                    .getIdTipoCotizante()
	                    .equals(
	                            TipoCotizanteType.TC_35_CONCEJAL_MUNICIPAL_O_DISTRITAL_NO_AMPARADO_POR_POLIZA_DE_SALUD
	                                    .getIdTpCotizante())
	            || planillaCotizanteDTO
	                    .getIdTipoCotizante()
	                    .equals(
	                            TipoCotizanteType.TC_36_CONCEJAL_MUNICIPAL_O_DISTRITAL_QUE_PERCIBE_HONORARIOS_NO_AMPARADO_CON_POLIZA_DE_SALUD_BENEFICIARIO_DEL_FSP
	                                    .getIdTpCotizante())
	            || planillaCotizanteDTO
	                    .getIdTipoCotizante()
	                    .equals(
	                            TipoCotizanteType.TC_53_AFILIADO_PARTICIPE
	                                    .getIdTpCotizante())
	            || planillaCotizanteDTO.getIdTipoCotizante().equals(
	                    TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES.getIdTpCotizante())
	            || planillaCotizanteDTO.getIdTipoCotizante().equals(
	                    TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES.getIdTpCotizante()))
	    {
	        existeCzteValidaTp40 = true;
	    }
	    // Campo 23 del encabezado: debe estar diligenciado para aportantes
	    // entidades o universidades publicas con regimen especial en salud
	    if (!helper.huboErrores())
	    {
	        if (encabezado.getInformacionAportantePlanillaDTO().getIdSoiTpAportante()
	                .equals(
	                        TipoAportantesType.ENTIDADES_O_UNIVERSIDADES_PUBLICAS_CON_REGIMEN_ESPECIAL_EN_SALUD
	                                .getIdTpAportante())
	                && planillaCotizanteDTO.isValidarArpEntPub())
	        {
	            // For this kind of aportante, a cotizante marked to validate the ARP needs the
	            // header ARP code present. When it is missing, the error is handed to the helper
	            // against the header line and processing goes on.
	            if (encabezadoRegT01.getCodARP().getValorAlfanumerico() == null)
	            {
	                helper.manejarExcepcionesSemanticas(
	                        new ApplicationException(
	                                20042, new Object[]
	                                { encabezadoRegT01.getCodARP(),
	                                        encabezadoRegT01.getCodARP().getNombreCampo() }),
	                        encabezadoRegT01, encabezadoRegT01.getNumeroLineaArchivo());
	            }
	        }
	        // The health-contribution flag is left alone during revalidation and individual
	        // corrector validation. Otherwise each record overwrites it, so it reflects only the
	        // last record processed, not whether any record had a health contribution.
	        if (!archivoDto.isEnProcesoDeReValidacion() && !isValidacionIndividualCorrector)
	        {
	            if (encabezado.isAportanteNormatividad3006Secretarias())
	            {
	            	//@formatter:off
	            	if (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null &&
	                        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorAporteSubsistema() != null &&
	                planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorAporteSubsistema().compareTo(BigDecimal.ZERO)>0){
	            		
	                    hayAporteSaludSecretaria = true;
	                } else
	                {
	                    hayAporteSaludSecretaria = false;
	                }
	                //@formatter:on
	            }
	        }
	    }

	    String numeroId = planillaCotizanteDTO.getNroIdentificacion();
	    String idTipoID = String.valueOf(planillaCotizanteDTO.getIdTipoIdentificacion());
	    // The key is the type id and the number joined by a dash, for example "1-12345". The same
	    // number under another identification type counts as a different cotizante.
	    StringBuilder llaveId = new StringBuilder(idTipoID).append("-").append(numeroId);

	    // Sets ignore duplicates, so a cotizante repeated across several lines is counted once.
	    if (!contadorCotizantesSet.contains(llaveId.toString()))
	    {
	        contadorCotizantesSet.add(llaveId.toString());
	    }

	    if (planillaCotizanteDTO.getIdTipoCotizante().compareTo(
	            TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante()) == 0
	            && !contadorCotizantesTp40Set.contains(llaveId.toString()))
	    {
	        contadorCotizantesTp40Set.add(llaveId.toString());
	    }
	    // Only the last record seen is kept for each administrator code. Later records with the
	    // same code replace earlier ones.
	    if (planillaCotizanteDTO.getCodigoAdmSalud() != null)
	    {
	        admSaludReg2Map.put(planillaCotizanteDTO.getCodigoAdmSalud(), bean);
	    }
	    if (planillaCotizanteDTO.getCodigoAdmARP() != null)
	    {
	        admRiesgoReg2Set.put(planillaCotizanteDTO.getCodigoAdmARP(), bean);
	    }
	    PlanillaConsultaDG planillaConsultaDG = new PlanillaConsultaDG();
	    ArrayList<PlanillaCotizanteDTO> cotizantes = new ArrayList<PlanillaCotizanteDTO>();
	    cotizantes.add(planillaCotizanteDTO);
	    // The IBC check runs on a one-element list for this cotizante, against the health period.
	    // It can only set the file flag to true and never clears it.
	    if (planillaConsultaDG.validarCotizantesIBCMayorIgual5SMMLV(cotizantes,
	            archivoDto.getPeriodoSalud().getPeriodoCalendar()))
	    {
	        archivoDto.setSupera5SMMLV(true);
	    }
	
	    return planillaCotizanteDTO;
	
	}

	/**
	 * Se agregan las variables del archivo original en el DTO por cada cotizante
	 * @param archivoDto
	 * @param planillaCotizanteDTO
	 * @param bean
	 */
	public void validacionVariablesArchivoOriginal(ArchivoEnProcesoDTO archivoDto,
	        PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean)
	{
	    // Each value is copied only when non-null, so a null in the record never overwrites a
	    // value already on the DTO. The inner null checks repeat the outer condition.
	    if (bean.getCodAfpReportada() != null)
	    {
	        planillaCotizanteDTO
	                .setCodAfpReportada(bean.getCodAfpReportada() != null ? bean
	                        .getCodAfpReportada() : null);
	    }
	
	    if (bean.getPrimerNombreArchivo() != null)
	    {
	        planillaCotizanteDTO
	                .setPrimerNombreArchivo(bean.getPrimerNombreArchivo() != null ? bean
	                        .getPrimerNombreArchivo() : null);
	    }
	
	    if (bean.getSegundoNombreArchivo() != null)
	    {
	        planillaCotizanteDTO
	                .setSegundoNombreArchivo(bean.getSegundoNombreArchivo() != null ? bean
	                        .getSegundoNombreArchivo() : null);
	    }
	
	    if (bean.getPrimerApellidoArchivo() != null)
	    {
	        planillaCotizanteDTO
	                .setPrimerApellidoArchivo(bean.getPrimerApellidoArchivo() != null ? bean
	                        .getPrimerApellidoArchivo() : null);
	    }
	
	    if (bean.getSegundoApellidoArchivo() != null)
	    {
	        planillaCotizanteDTO
	                .setSegundoApellidoArchivo(bean.getSegundoApellidoArchivo() != null ? bean
	                        .getSegundoApellidoArchivo() : null);
	    }
	
	    if (bean.getCodAdministradoraEpsArchivo() != null)
	    {
	        planillaCotizanteDTO
	                .setCodAdministradoraEpsArchivo(bean.getCodAdministradoraEpsArchivo() != null ? bean
	                        .getCodAdministradoraEpsArchivo() : null);
	    }
	}

	/**
	 * Agrega el cotizante al reporte de validacion de planilla previa
	 * @param archivoDto
	 * @param planillaCotizanteDTO
	 * @param bean
	 * @throws ApplicationException
	 */
	public void validacionCztePlanillaPrevia(ArchivoEnProcesoDTO archivoDto,
	        PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean)
	        throws ApplicationException
	{
	    // periodo marzo de 2016
	    PeriodoType periodoType = new PeriodoType((byte) 3, 2016);
	    // Only periods strictly after March 2016 qualify. March 2016 itself is excluded.
	    boolean isFechaMayor = archivoDto.getPeriodoNoSalud().getPeriodoCalendar()
	            .compareTo(periodoType.getPeriodoCalendar()) > 0;
	    if (isFechaMayor
	            && archivoDto.isAplicaValidacionPlanillaPrevia()
	            && (archivoDto.getCodTipoPlanilla().equals(
	                    TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getCodTpPlanilla())
	                    || archivoDto.getCodTipoPlanilla().equals(
	                            TipoPlanillaType.A_EMPLEADOS_ADICIONALES
	                                    .getCodTpPlanilla())
	                    || archivoDto.getCodTipoPlanilla().equals(
	                            TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS
	                                    .getCodTpPlanilla())
	                    || archivoDto.getCodTipoPlanilla().equals(
	                            TipoPlanillaType.T_PLANILLA_TIPO_T.getCodTpPlanilla())
	                    || archivoDto.getCodTipoPlanilla().equals(
	                            TipoPlanillaType.S_EMPLEADOS_DE_INDEPENDIENTES
	                                    .getCodTpPlanilla()) || archivoDto
	                    .getCodTipoPlanilla().equals(
	                            TipoPlanillaType.I_INDEPENDIENTES.getCodTpPlanilla())))
	    {
            PlanillaReporteCotizanteDTO cotizanteDTO = null;
	            cotizanteDTO = new PlanillaReporteCotizanteDTO();
	            // The planilla id 0 and the empty planilla number are the values used for an entry
	            // coming from a file; the planilla has no number at this stage.
	            cotizanteDTO.setIdSoiPlanilla(0l);
				cotizanteDTO.setCodTpPlanilla(archivoDto.getCodTipoPlanilla());
				cotizanteDTO.setNumeroPlanilla("");
				cotizanteDTO.setPeriodoSaludSQl(archivoDto.getPeriodoNoSalud().getPeriodoCalendar());
				cotizanteDTO.setIdSoiAportante(archivoDto.getIdAportante().intValue());
	            cotizanteDTO.setNumeroIdentificacionApte(archivoDto.getNroDocAportante());
	            cotizanteDTO.setCodTpIdentificacionApte(archivoDto.getCodTpDocAportante());
				cotizanteDTO.setCodTpCotizante(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante());
				cotizanteDTO.setIdSoiTpCotizante(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante());
				cotizanteDTO.setNumeroIdentificacionCzte(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getNroIdentificacion());
				cotizanteDTO.setCodTpIdentificacionCzte(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoIdentificacion());
	            //informacion de novedades ingreso.
				NovedadDTO novedadIng = planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso);
				boolean encontroNovedad = false;
				if(novedadIng != null) {
					// When both entry and exit novelties exist, the exit positions set below
					// replace these, so the report points at the exit field.
					cotizanteDTO.setPosInicial(bean.getINGIngreso15().getPosIni() + "");
					cotizanteDTO.setPosFinal(bean.getINGIngreso15().getPosFin() + "");
					encontroNovedad = true;
					// At most one of the three entry flags is 1. A null or other subsystem type
					// leaves all three at 0.
					if(novedadIng.getTipoING() != null && novedadIng.getTipoING().equals(SubsistemasNovedadType.TODOS)) {
						cotizanteDTO.setIngTodos(1);
					} else {
						cotizanteDTO.setIngTodos(0);
					}
					if(novedadIng.getTipoING() != null && novedadIng.getTipoING().equals(SubsistemasNovedadType.PENSION)) {
						cotizanteDTO.setIngPension(1);
					} else {
						cotizanteDTO.setIngPension(0);
					}
					if(novedadIng.getTipoING() != null && novedadIng.getTipoING().equals(SubsistemasNovedadType.RIESGO)) {
						cotizanteDTO.setIngRiesgos(1);
					} else {
						cotizanteDTO.setIngRiesgos(0);
					}
				} else {
					cotizanteDTO.setIngRiesgos(0);
					cotizanteDTO.setIngPension(0);
					cotizanteDTO.setIngTodos(0);
				}
				//informacion de la novedad de retiro.
				NovedadDTO novedadRet = planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro);
				if(novedadRet != null) {
					cotizanteDTO.setPosInicial(bean.getRETRetiro16().getPosIni() + "");
					cotizanteDTO.setPosFinal(bean.getRETRetiro16().getPosFin() + "");
					encontroNovedad = true;
					if(novedadRet.getTipoRET() != null && novedadRet.getTipoRET().equals(SubsistemasNovedadType.TODOS)) {
						cotizanteDTO.setRetTodos(1);
					} else {
						cotizanteDTO.setRetTodos(0);
					}
					if(novedadRet.getTipoRET() != null && novedadRet.getTipoRET().equals(SubsistemasNovedadType.PENSION)) {
						cotizanteDTO.setRetPension(1);
					} else {
						cotizanteDTO.setRetPension(0);
					}
					if(novedadRet.getTipoRET() != null && novedadRet.getTipoRET().equals(SubsistemasNovedadType.RIESGO)) {
						cotizanteDTO.setRetRiesgos(1);
					} else {
						cotizanteDTO.setRetRiesgos(0);
					}
				} else {
					cotizanteDTO.setRetTodos(0);
					cotizanteDTO.setRetPension(0);
					cotizanteDTO.setRetRiesgos(0);
				}
				//si no se ha encontrado novedad las actualiza en vacio
				if(!encontroNovedad) {
					cotizanteDTO.setPosInicial("");
					cotizanteDTO.setPosFinal("");
				}
				cotizanteDTO.setIsEnLinea(0);
				// The entry is tagged as a type 2 record from a file, not an online entry,
				// together with its line number.
				cotizanteDTO.setTipoRegistro("2");
				cotizanteDTO.setNumeroLinea(bean.getNumeroLineaArchivo() + "");
	            helper.agregarCotizanteReporteValidacionPrevia(cotizanteDTO);
	    }
	}

	/**
	 * Valida que el cotizante independiente sea el mismo que el tipo y numero de
	 * identificacion del aportante de la planilla, y que no haya mas de uno.
	 * @param archivoDto
	 * @param planillaCotizanteDTO
	 * @param bean
	 * @throws ApplicationException
	 */
	public void validarNEC186CotizanteIndependiente(ArchivoEnProcesoDTO archivoDto,
	        PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean)
	        throws ApplicationException
	{
	    if (archivoDto != null
	            && TipoPlanillaType.I_INDEPENDIENTES.getCodTpPlanilla().equals(
	                    archivoDto.getCodTipoPlanilla())
	            && TipoCotizanteType.TC_3_INDEPENDIENTE.getCodTpCotizante().equals(planillaCotizanteDTO.getCodTipoCotizante()))
	    {
	        Collection<ApplicationException> mensajes = new ArrayList<ApplicationException>();
	        String numeroIdentificacion = planillaCotizanteDTO
	                .getDatosBasicosCotizanteVO().getNroIdentificacion();
	
	        String tipoIdentificacionCot = planillaCotizanteDTO
	                .getDatosBasicosCotizanteVO().getCodTipoIdentificacion();
	
	        // The type code and number are joined with no separator, only for the error text.
	        String mensajeTipo = tipoIdentificacionCot + numeroIdentificacion;
	
	        if (!(archivoDto.getCodTpDocAportante().equals(tipoIdentificacionCot) && archivoDto
	                .getNroDocAportante().equals(numeroIdentificacion)))
	        {
	            mensajes.add(new ApplicationException(
	                    13130,
	                    new Object[]
	                    {
	                            bean.getNumeroIdentificacionCotizante4(),
	                            mensajeTipo,
	                            planillaCotizanteDTO.getDatosBasicosCotizanteVO()
	                                    .getPrimerNombre(),
	                            planillaCotizanteDTO.getDatosBasicosCotizanteVO()
	                                    .getPrimerApellido() }));
	        }
	        // The counter is kept on the instance and never reset here, so it counts across every
	        // record this manager processes. The second and each later type 3 cotizante add error
	        // 13134.
	        cotizantesTp3EnPlanillaCount++;
	        if (cotizantesTp3EnPlanillaCount > 1)
	        {
	            mensajes.add(new ApplicationException(
	                    13134,
	                    new Object[]
	                    { bean.getTpCotizante5() }));
	        }
	        // Both errors are gathered first so a single exception reports the mismatch and the
	        // count together.
	        if (mensajes.size() > 0)
	        {
	            throw new ApplicationException(mensajes);
	        }
	    }
	}

	/**
	 * En planilla E el cotizante no puede ser el mismo aportante; si lo es, es un
	 * error.
	 * @param archivoDto
	 * @param planillaCotizanteDTO
	 * @param bean
	 * @throws ApplicationException
	 */
	public void validarNEC187PlanillaECotizanteVsAportante(
	        ArchivoEnProcesoDTO archivoDto, PlanillaCotizanteDTO planillaCotizanteDTO,
	        PlanillaRegT02 bean) throws ApplicationException
	{
	    // The check applies only to planilla E when the aportante's document is not a NIT. With a
	    // NIT aportante it never runs.
	    if (archivoDto != null
	            && TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getCodTpPlanilla().equals(
	                    archivoDto.getCodTipoPlanilla()) && !TipoIdentificacionType.NIT.getCodTpIdentificacion().equals(archivoDto.getCodTpDocAportante()))
	    {
	        String numeroIdentificacion = planillaCotizanteDTO
	                .getDatosBasicosCotizanteVO().getNroIdentificacion();
	
	        String tipoIdentificacionCot = planillaCotizanteDTO
	                .getDatosBasicosCotizanteVO().getCodTipoIdentificacion();
	
	        String mensajeTipo = tipoIdentificacionCot + numeroIdentificacion;
	
	        if (archivoDto.getCodTpDocAportante().equals(tipoIdentificacionCot)
	                && archivoDto.getNroDocAportante().equals(numeroIdentificacion))
	        {
	            throw new ApplicationException(
	                    13133,
	                    new Object[]
	                    {
	                            bean.getNumeroIdentificacionCotizante4(),
	                            mensajeTipo,
	                            planillaCotizanteDTO.getDatosBasicosCotizanteVO()
	                                    .getPrimerNombre(),
	                            planillaCotizanteDTO.getDatosBasicosCotizanteVO()
	                                    .getPrimerApellido() });
	        }
	    }
	}

	/**
	 * Entry point for validating a single record outside a full file pass. It sets the header,
	 * converter and data source that record processing reads, and turns on BDUA skipping and
	 * individual-corrector mode. That mode stays on for later calls on this instance.
	 */
	public PlanillaCotizanteDTO procesarBeanRegistroT02Individual(
	        PlanillaAportanteDTO encabezado, PlanillaRegT02 bean,
	        ArchivoEnProcesoDTO archivoDto,
	        ValidacionArchivoDataSource datasourceValidacion)
	        throws ApplicationException
	{
	    this.encabezado = encabezado;
	    ignorarValidacionBdua = true;
	    rg02converter = new PlanillaArcCotizanteConverter(encabezado,
	            datasourceValidacion);
	    this.datasourceValidacion = datasourceValidacion;
	    this.isValidacionIndividualCorrector = true;
	    return procesarBeanRegistroT02(bean, archivoDto);
	}

}
