package com.welvenex.arc.biz.r1747.mngr;

import com.welvenex.arc.biz.AdminProcesarCargaArchivosSvc;
import com.welvenex.arc.biz.PlanillaRegistroConsultaTempArchivosSvc;
import com.welvenex.arc.biz.dao.OracleCorrectorDAO;
import com.welvenex.arc.biz.delegate.AdminProcesarCargaArchivosDG;
import com.welvenex.arc.biz.delegate.PlanillaRegistroConsultaTempArchivosDG;
import com.welvenex.arc.biz.model.CorrectorVO;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.type.EstadoProcesoCorrectorType;
import com.welvenex.arc.biz.r1747.type.EstadoProcesosArchivoPlanoType;
import com.welvenex.arc.biz.r1747.util.ManejoDeArchivos1747;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoConsultaDTO;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.transfer.GrupoCotizantesDTO;
import com.welvenex.arc.biz.transfer.GrupoCotizantesSLNDTO;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.mngr.totalizador.TotalizadorPlanillaMngr;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Validates a worker's group of correction records (A paired with the following C) and finalizes
 * correction-file processing. Per-file state (totals, counters, helper) lives in fields, so one
 * instance should serve one file at a time.
 */
public class LiquidacionPlanillaXArchivoEvolMngr extends CommonMngr {
	
    private LiquidacionPlanillaXArchivoHelper helper = null;
	
    /**
     * Pairs each "C" record with the oldest pending "A" in file order, builds one combined record
     * per pair, and checks the uniqueness rules for the pairs. Throws 20040 on any code other than
     * A or C, or on a C with no pending A, and 20039 when the A and C counts differ. Errors from
     * the per-pair checks go to the helper as semantic errors, so processing continues with the
     * next pair.
     */
    private GrupoCotizantesDTO agruparCotizantesPlanillaNAplicarValidacionesPrevias(ArrayList<PlanillaRegT02> beansAgrupados) throws ApplicationException {
        
    	GrupoCotizantesDTO grupoCotizantes = null;
        
        boolean tieneVsp = false;
        boolean tieneSln = false;
        boolean tieneCom = false;
        
        boolean tieneVst = false;
        boolean tieneIngreso = false;
        boolean tieneRetiro = false;
        
        boolean anteriorTieneRetiro = false;
       
        boolean existeSlnOComEnGrupo = false;
        boolean czteTieneAusentismo = false;
        
        boolean tieneVac = false;
        boolean tieneIGE = false;
        boolean tieneLMA = false;
        boolean tieneIRL = false;
        
        boolean isGrupoSLN = false;
        boolean isTieneMultDiasLab = false;
        boolean cztePermiteMultReg = false;
       
        int index = 0;
        int cantidadRegTpA = 0;
        int cantidadRegTpC = 0;
       
        String codMNRegActual = null;
        // Starts as "C" but is never read afterwards.
        String codMNRegAnterior = "C";
        
        PlanillaRegT02 beanA = null;
        PlanillaRegT02 beanC = null;
        PlanillaRegT02 beanR = null;
      
        ArrayList<PlanillaRegT02> registrosR = new ArrayList<PlanillaRegT02>();
        ArrayList<PlanillaRegT02> registrosT02A = new ArrayList<PlanillaRegT02>();
           
        //se agrupan la cantidad de registros de correcciones y se valida que por cada A haya un C
        for (PlanillaRegT02 bean02Actual : beansAgrupados) {
            codMNRegActual = bean02Actual.getCorrecciones22Type();

            // A null or unknown correction code aborts the whole group; the expected value is set
            // on the field first so the error message can show "A o C".
            if (codMNRegActual == null || !(codMNRegActual.equals("A") || codMNRegActual.equals("C"))) {
                bean02Actual.getCorrecciones22().setValorEsperado("A o C");
                throw new ApplicationException(20040, new Object[]{bean02Actual.getCorrecciones22(), bean02Actual.getCorrecciones22().getNombreCampo(), bean02Actual.getCorrecciones22Type()});
            }
            
            if(codMNRegActual.equals("C")) {
            	cantidadRegTpC++;
            	// A C that has no earlier unmatched A fails right away, so a C placed before its A
            	// is rejected even if the totals would balance.
            	if (registrosT02A.size() != 0) {
            		beanA = registrosT02A.get(0);
            		beanC = bean02Actual;
            		// The combined record is a clone of the C that keeps references to both
            		// halves; later checks read the C's values through this clone or through
            		// getBeanC().
            		beanR = beanC.clone();
            		beanR.setBeanA(beanA);
            		beanR.setBeanC(beanC);
            		registrosR.add(beanR);
            		// Removing index 0 makes the pairing first-in-first-out: with A1 A2 C1 C2, C1
            		// pairs with A1 and C2 pairs with A2.
            		registrosT02A.remove(beanA);

            	}
            	else {
            		bean02Actual.getCorrecciones22().setValorEsperado("A o C");
            		throw new ApplicationException(20040, new Object[]{bean02Actual.getCorrecciones22(), bean02Actual.getCorrecciones22().getNombreCampo(), bean02Actual.getCorrecciones22Type()});
            	}
            } else {
            	if (codMNRegActual.equals("A")) {
            		cantidadRegTpA++;
                	registrosT02A.add(bean02Actual);
                	beanA = bean02Actual;
                }
            }
        }
        
        //Se lanza una excepcion si la cantidad de registros A y C no corresponden
        if (cantidadRegTpA > cantidadRegTpC) {
            throw new ApplicationException(20039, new Object[]{"A", "C", beanA.getCorrecciones22()});
        } else {
            // With the early throw on an orphan C this branch appears unreachable; beanC would be
            // the last paired C.
            if (cantidadRegTpA < cantidadRegTpC) {
                throw new ApplicationException(20039, new Object[]{"C", "A", beanC.getCorrecciones22()});
            } else {

                for(PlanillaRegT02 bean: registrosR){
                    // The group is treated as an SLN group only when a paired C row has a non-null
                    // SLN field. Any value counts here, even one that is neither "X" nor "C".
                    if (bean.getBeanC().getSLNSuspensionTmpContrato24Type() != null ) {
                        existeSlnOComEnGrupo = true;
                        break;
                    }
                }
                
                // A single pair skips the uniqueness checks. In an SLN group it becomes the SLN
                // record when the field is "X", and otherwise the commission record.
                if (registrosR.size() == 1) {
                    //Si solo hay 1 registro se agrega directamente al grupo
                    PlanillaRegT02 bean = registrosR.get(0);
                    if (existeSlnOComEnGrupo) {
                        grupoCotizantes = new GrupoCotizantesSLNDTO();
                        tieneSln = (bean.getSLNSuspensionTmpContrato24Type() != null && bean.getSLNSuspensionTmpContrato24Type().equalsIgnoreCase("X"));
                        tieneCom = (bean.getSLNSuspensionTmpContrato24Type() != null && bean.getSLNSuspensionTmpContrato24Type().equalsIgnoreCase("C"));
                        if (tieneSln) {
                            ((GrupoCotizantesSLNDTO) grupoCotizantes).setRegistroSLN(bean);
                        } else {
                            ((GrupoCotizantesSLNDTO) grupoCotizantes).setRegistroCOMISION(bean);
                        }
                    } else {
                        grupoCotizantes = new GrupoCotizantesDTO();
                        grupoCotizantes.addRegistro(registrosR.get(0));
                    }
                    
                    return grupoCotizantes;
                }
                
                if (existeSlnOComEnGrupo) {
                    grupoCotizantes = new GrupoCotizantesSLNDTO();

                } else {
                    grupoCotizantes = new GrupoCotizantesDTO();
                }

                PlanillaRegT02 beanTmp = null;
                for (PlanillaRegT02 bean : registrosR) {
                    beanTmp = bean;
                    try {
                        //Se validan que los campos de unicidad no permitan multiples registros
                        tieneSln = (bean.getSLNSuspensionTmpContrato24Type() != null && bean.getSLNSuspensionTmpContrato24Type().equalsIgnoreCase("X"));
                        tieneCom = (bean.getSLNSuspensionTmpContrato24Type() != null && bean.getSLNSuspensionTmpContrato24Type().equalsIgnoreCase("C"));
                        tieneVsp = (bean.getVSPVariacionPermanenteSalario21Type() != null && !bean.getVSPVariacionPermanenteSalario21Type().trim().equals(""));
                        tieneVst = (bean.getVSTVariacionTransitoriaSalario23Type() != null && !bean.getVSTVariacionTransitoriaSalario23Type().trim().equals(""));
                        tieneIngreso = (bean.getINGIngreso15Type() != null && !bean.getINGIngreso15Type().trim().equals(""));
                        tieneRetiro = (bean.getRETRetiro16Type() != null && bean.getRETRetiro16Type().equalsIgnoreCase("X"));

                        // The inner null check repeats the outer one; "X" or "L" both count as
                        // vacation.
                        tieneVac = (bean.getVACVacaciones27Type() != null && (bean.getVACVacaciones27Type().equalsIgnoreCase("X") || (bean.getVACVacaciones27Type()!= null && bean.getVACVacaciones27Type().equalsIgnoreCase("L"))));
                        tieneIGE = (bean.getIGEIncapacidadTmpEnfermedadG25Type() != null && bean.getIGEIncapacidadTmpEnfermedadG25Type().equalsIgnoreCase("X"));
                        tieneLMA = (bean.getLMALicenciaMaternidad26Type() != null && bean.getLMALicenciaMaternidad26Type().equalsIgnoreCase("X"));
                        // An IRP value of 0 means no incapacity; any other non-null number counts
                        // as absence.
                        tieneIRL = (bean.getIRPIncapacidad30Type() != null && (bean.getIRPIncapacidad30Type().compareTo(0L) != 0));

                        // These two flags stay set once true, so they describe the worker's whole
                        // group and not only the current pair.
                        if (!czteTieneAusentismo) {
                            czteTieneAusentismo = (tieneVac || tieneIGE || tieneLMA || tieneIRL);
                        }

                        if (!cztePermiteMultReg) {
                            cztePermiteMultReg = (tieneVsp || tieneVst || tieneIngreso || tieneRetiro);
                        }

                        if (existeSlnOComEnGrupo) {
                            isGrupoSLN = true;

                            // Only one SLN record and only one commission record are allowed per
                            // group (errors 20126 and 20128).
                            if (((GrupoCotizantesSLNDTO) grupoCotizantes).isTieneSln() && tieneSln) {
                                throw new ApplicationException(20126, new Object[]{bean.getSLNSuspensionTmpContrato24()});
                            }

                            if (((GrupoCotizantesSLNDTO) grupoCotizantes).isTieneCom() && tieneCom) {
                                throw new ApplicationException(20128, new Object[]{bean.getSLNSuspensionTmpContrato24()});
                            }

                            // SLN and commission records are stored apart and skip the worked-day
                            // checks, but they still advance index.
                            if (tieneSln) {
                                ((GrupoCotizantesSLNDTO) grupoCotizantes).setRegistroSLN(bean);
                                index++;
                                continue;
                            } else if (tieneCom) {
                                ((GrupoCotizantesSLNDTO) grupoCotizantes).setRegistroCOMISION(bean);
                                index++;
                                continue;
                            } else if (((GrupoCotizantesSLNDTO) grupoCotizantes).isTieneCom() && tieneSln) {
                                throw new ApplicationException(20127, new Object[]{bean.getSLNSuspensionTmpContrato24()});
                            } else {
                                // The first plain record of an SLN group is taken without checks.
                                // From the second one on, it falls through to the
                                // multiple-worked-days rules.
                                if (((GrupoCotizantesSLNDTO) grupoCotizantes).getCantidadRegistrosDL() == 0) {
                                    ((GrupoCotizantesSLNDTO) grupoCotizantes).addRegistroDL(bean);
                                    anteriorTieneRetiro = tieneRetiro;
                                    index++;
                                    continue;
                                }
                            }
                        }
                        
                        isTieneMultDiasLab = true;
                        if (index > 0) {
                            // index is the position in registrosR, so this reads the RET flag of
                            // the pair just before this one.
                            anteriorTieneRetiro = registrosR.get(index - 1).getRETRetiro16Type() != null && registrosR.get(index - 1).getRETRetiro16Type().equalsIgnoreCase("X");
                        }
                        
                        // Every record after the first must carry a novelty that explains the
                        // split (VSP, VST, entry, retirement) or belong to a worker with absences.
                        // Otherwise error 20134 is raised.
                        if (index > 0 && !tieneVsp && !tieneVst && !tieneRetiro && !tieneIngreso && !czteTieneAusentismo) {
                            throw new ApplicationException(20134, new Object[]{bean.getSecuencia2()});
                        }

                        if (existeSlnOComEnGrupo) {
                            ((GrupoCotizantesSLNDTO) grupoCotizantes).addRegistroDL(bean);
                        } else {
                            grupoCotizantes.addRegistro(bean);
                        }
                        anteriorTieneRetiro = tieneRetiro;
                        index++;
                        
                    } catch (ApplicationException exc) {
                        helper.manejarExcepcionesSemanticas(exc, bean, bean.getNumeroLineaArchivo());
                        anteriorTieneRetiro = tieneRetiro;
                        index++;
                    }
                }
                
                // Final group-level check: several worked-day records with no
                // entry/retirement/salary-change novelty at all need an absence, or 20134 is
                // thrown for the last record read.
                if ((!isGrupoSLN || isTieneMultDiasLab) && index > 0 && !cztePermiteMultReg) {
                    if (!czteTieneAusentismo) {
                        throw new ApplicationException(20134, new Object[]{beanTmp.getSecuencia2()});
                    }                    
                }
                return grupoCotizantes;
            }
        }
    }
    	
	
	
	private int cotizantesValidados = 0;
	private PlanillaAportanteDTO encabezado = null;
    private TotalizadorPlanillaMngr totalizador = null;
	private PlanillaTotalesDTO totales = null;
    private Set<String> contadorCotizantesSet = new HashSet<String>();
    
	
	
    /**
     * Writes the header totals, saves the temporary planilla unless the file is being revalidated,
     * stores the file status and any error workbooks, and then updates the corrector row. Any
     * ApplicationException is handed to helper.envioDeSystemException and is not rethrown.
     */
    private void finalizarProcesoValidacionExitosoCorrector(ArchivoEnProcesoDTO archivoDto){
        Long idPlanillaTemporal = null;
		String nombreArchivo = "";
        StringBuilder error;
        try {
            // totals and encabezado must already be filled by the validation pass before this
            // runs.
            totales = totalizador.getPlanillaTotalesDTO();
        
            nombreArchivo = archivoDto.getNombreArchivo();
            StringBuffer nombreFinalArchivo = new StringBuffer(nombreArchivo);
			encabezado.setNombreArchivoPlano(nombreFinalArchivo.toString());
			   
			encabezado.setAplicaValidacionPlanillaPrevia(archivoDto.isAplicaValidacionPlanillaPrevia());
            
                //Actualizar Numero de cotizantes en el encabezado            
                Integer numeroCotizantes = contadorCotizantesSet.size();
                // Always true: boxing a size() never gives null.
                if(numeroCotizantes != null){
                    if(encabezado.getIdSoiTpPlanilla().compareTo(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla()) != 0){
                        encabezado.setNumeroTotalCotizantes((long)cotizantesValidados);
                    }
                    else{
                        // For correction planillas the count is increased by half, using integer
                        // division. Example: 10 validated gives 10 + 5 = 15, and 3 validated gives
                        // 3 + 1 = 4. When the count is 0 the header is left unchanged.
                        if(cotizantesValidados != 0){
                            long numeroFaltante = cotizantesValidados / 2;
                            Long cotizantesIngresados = cotizantesValidados + numeroFaltante;
                            encabezado.setNumeroTotalCotizantes(Long.valueOf(cotizantesIngresados));
                        }
                    }
                }
            //El valor que se guarda en bd se saca del totalizador
            encabezado.setValorPagado(totales.getVlrGranTotal());
            
            if(archivoDto.getUsuarioAceptaRetroactivoPlanillaPublica() != null){
                encabezado.setPlanillaPublicaPreguntarSiEsRetroactivo(archivoDto.getUsuarioAceptaRetroactivoPlanillaPublica());
            }
            
            // During revalidation no temporary planilla is saved, so idPlanillaTemporal stays null
            // and is stored as null on the dto.
            if (!archivoDto.isEnProcesoDeReValidacion()) {
                PlanillaRegistroConsultaTempArchivosSvc dgte = new PlanillaRegistroConsultaTempArchivosDG();
                if(archivoDto.getNumeroTotalDeEmpleadosEnPlanilla() != null){
                    encabezado.setNumeroTotalEmpleados(Long.valueOf(archivoDto.getNumeroTotalDeEmpleadosEnPlanilla().intValue()));
                }
                idPlanillaTemporal = dgte.guardarPlanillaTemporalAportante(encabezado, totales);
            }
                        
            ArchivoEnProcesoConsultaDTO dto = new ArchivoEnProcesoConsultaDTO();
            dto.setNombreArchivo(archivoDto.getNombreArchivo());
            dto.setIdArchivoEnProceso(archivoDto.getIdArchivoEnProceso());
            // Any BDUA, Asofondos or validation-difference finding turns the final status into a
            // warning status. Each workbook present is closed, copied into the temporary upload
            // folder, and its name is recorded on the dto.
            if(!helper.huboErroresBdua() && !helper.huboErroresAsofondos() && !helper.isHuboDiferenciasValidacion()){

                dto.setEstadoProcesosArchivoPlanoType(EstadoProcesosArchivoPlanoType.TERMINADO_SIN_ERRORES);

            }else{
                dto.setEstadoProcesosArchivoPlanoType(EstadoProcesosArchivoPlanoType.ADVERTENCIAS_VALIDACION_BDUA);
                
                AdminProcesarCargaArchivosDG adminProcesarCargaArchivosDG = new AdminProcesarCargaArchivosDG();
                if (helper.huboErroresBdua()) {
                    helper.guardarYCerrarXlsErroresBdua();
                    ManejoDeArchivos1747.copiarArchivosLiquidacionYDescomprimirSiAplica(adminProcesarCargaArchivosDG.obtenerSubDirectorioTemporalCarguePlanilla(PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.cargue.archivos.planillas")) + File.separator + helper.getNombreExcelErroresBdua(), false);
                    dto.setNombreArchivoError(helper.getNombreExcelErroresBdua());
                }

                if (helper.huboErroresAsofondos()) {
                    helper.guardarYCerrarXlsErroresAsofondos();
                    ManejoDeArchivos1747.copiarArchivosLiquidacionYDescomprimirSiAplica(adminProcesarCargaArchivosDG.obtenerSubDirectorioTemporalCarguePlanilla(PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.cargue.archivos.planillas")) + File.separator + helper.getNombreExcelErroresAsofondos(), false);
                    dto.setNombreArchivoErrorAsofondo(helper.getNombreExcelErroresAsofondos());
                }

                if (helper.isHuboDiferenciasValidacion()) {
                    helper.guardarYCerrarXLSValidacionPlanilla();
                    ManejoDeArchivos1747.copiarArchivosLiquidacionYDescomprimirSiAplica(adminProcesarCargaArchivosDG.obtenerSubDirectorioTemporalCarguePlanilla(PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.cargue.archivos.planillas")) + File.separator + helper.getNombregenExcelValidacionPlanilla(), false);
                    dto.setRutaArchivoValidacionPlanillaPagada(helper.getNombregenExcelValidacionPlanilla());
                }                
            }

            dto.setIdSoiPlanilla(idPlanillaTemporal);
            
            if (dto.getValidacionArchivoVO() != null) {
                // The number of distinct workers in the set is used here, not the adjusted header
                // count.
                dto.getValidacionArchivoVO().setCotizantesIngresados(Long.valueOf(numeroCotizantes.intValue()));
            }

            dto.setEstadoPorcentajeAvanceValidacion(100);
            
            AdminProcesarCargaArchivosSvc dgtePrArc = new AdminProcesarCargaArchivosDG();
            // The file-process record is updated before the corrector row, so if the corrector
            // update fails the two can disagree.
            dgtePrArc.actualizarProcesoSobreUnaPlanillaPorArchivo(dto);

            // Actualizar estado del corrector
            OracleCorrectorDAO oracleCorrectorDAO = new OracleCorrectorDAO(getConnection());
            CorrectorVO correctorVO = new CorrectorVO();
        	correctorVO.setIdTmpCorrector(archivoDto.getIdTmpCorrector());
        	correctorVO = oracleCorrectorDAO.findByPk(correctorVO);
            if(!helper.huboErroresBdua() && !helper.huboErroresAsofondos() && !helper.isHuboDiferenciasValidacion()){
            	correctorVO.setEstadoProceso(EstadoProcesoCorrectorType.FASE_2_SIN_ERRRORES.getIdEstadoProcesoCorreccion());
            }else{
            	correctorVO.setEstadoProceso(EstadoProcesoCorrectorType.ADVERTENCIAS_VALIDACION_BDUA.getIdEstadoProcesoCorreccion());
            }                        
        	// A modifying user, when given, is written into the creation-user field. Otherwise
        	// only the modification user gets the placeholder text.
        	if(archivoDto.getUsuarioModificacion() != null) {
        		correctorVO.setUsuarioCreacion(archivoDto.getUsuarioModificacion());
        	}else {
        		correctorVO.setUsuarioModificacion("No se envio usuario.");
        	}
        	// Creation user and IP are filled only when the stored row has none, so values already
        	// on the row are kept.
        	if (correctorVO.getUsuarioCreacion() == null) {
                if (archivoDto.getUsuarioCreacion() != null) {
                    correctorVO.setUsuarioCreacion(archivoDto.getUsuarioCreacion());
                } else {
                    correctorVO.setUsuarioCreacion("No se envio.");
                }
            }
        	
            if (correctorVO.getIpCreacion() == null) {
                if (archivoDto.getIpCreacion() != null) {
                    correctorVO.setIpCreacion(archivoDto.getIpCreacion());
                } else {
                    correctorVO.setIpCreacion("No se envio");
                }
            }
            
        	// This sets the date on the incoming dto, not on correctorVO, so it is not part of the
        	// updateByPK below.
        	archivoDto.setFechaModificacion(Calendar.getInstance());
        	correctorVO.setUrlArchivosCorrecciones(archivoDto.getUrlArchivosCorrecciones());
        	oracleCorrectorDAO.updateByPK(correctorVO);            
        } catch (ApplicationException ae) {
            // The escaped characters are kept as written in the message text.
            error = new StringBuilder("Error al tratar de finalizar proceso EXITOSO de validaci\u00c3\u00b3n de planilla por archivo: ");
            helper.envioDeSystemException(error, ae);
        }
    }
	
}
