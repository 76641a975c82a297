/*
 * Turns one parsed contributor line (PlanillaCotizanteDTO) into a flat TmpPlanillaCzteVO row and
 * passes it to the OracleTmpPlanillaCztePRC DAO. adicionarTmpCotizantePlanilla builds the row
 * through convertirCotizanteTmpCzteVO and hands it to addInsert. finalizarTmpCotizantePlanilla
 * then calls insert with no arguments, and eliminarTmpCotizantePlanilla deletes by planilla id.
 * All three use the single DAO instance created in the constructor, so the add calls and the
 * finalize call that follows must go through the same object. During conversion, numeric amounts
 * are narrowed to long and id/code pairs are joined as "id|code". Names are stripped of acute
 * accents and ñ, and the novedades become two pipe-delimited strings, one of values and one of
 * dates, with matching slot order.
 */
package com.welvenex.arc.biz.r1747.util;

import com.welvenex.arc.biz.dao.OracleTmpPlanillaCztePRC;
import com.welvenex.arc.biz.model.TmpPlanillaCzteVO;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoRegistroMNType;
import com.welvenex.pla.biz.type.TipoRegistroSLNType;
import com.raltetix.exception.ApplicationException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;

import org.apache.log4j.Logger;

public class AlmacenarCotizanteTmp {

	/**
	 * Created once per instance in the constructor and shared by every public method. Any state
	 * the DAO keeps between addInsert and insert therefore belongs to this object, so one instance
	 * should be used per batch.
	 */
	OracleTmpPlanillaCztePRC oracleTmpPlanillaCztePRC = null;
	/**
	 * Used only to record a failed parse of the resident-abroad date in the conversion method.
	 */
	private static final Logger logger = Logger.getLogger(AlmacenarCotizanteTmp.class.getName()); 

	/**
	 * Each instance gets its own DAO, so separate instances never share pending rows handed to
	 * addInsert.
	 */
	public AlmacenarCotizanteTmp(){
		oracleTmpPlanillaCztePRC = new OracleTmpPlanillaCztePRC();
	}

	/**
	 * Builds the row for one file line and hands it to addInsert. Nothing is written by this call
	 * alone; finalizarTmpCotizantePlanilla must follow on the same instance. idSoiPlanilla,
	 * numeroLinea and secuencia are copied into the row unchanged.
	 */
	public void adicionarTmpCotizantePlanilla(Long idSoiPlanilla, Long numeroLinea,
			PlanillaCotizanteDTO planillaCotizanteDTO, Long secuencia, ArchivoEnProcesoDTO archivoEnProcesoDTO) throws ApplicationException{	
        TmpPlanillaCzteVO tmpPlanillaCzteVO = convertirCotizanteTmpCzteVO(idSoiPlanilla, numeroLinea,
				planillaCotizanteDTO, secuencia, archivoEnProcesoDTO);
        
		oracleTmpPlanillaCztePRC.addInsert(tmpPlanillaCzteVO);		
	}
	
	/**
	 * Calls the DAO's argument-less insert, the step that follows the addInsert calls made through
	 * adicionarTmpCotizantePlanilla. Any ApplicationException from the DAO is passed to the
	 * caller.
	 */
	public void finalizarTmpCotizantePlanilla() throws ApplicationException{			
		oracleTmpPlanillaCztePRC.insert();
	}

	/**
	 * Delegates straight to the DAO's delete with the given planilla id and propagates its
	 * ApplicationException. No row building or other state on this object is involved.
	 */
	public void eliminarTmpCotizantePlanilla(Long idSoiPlanillaTmp) throws ApplicationException {
		oracleTmpPlanillaCztePRC.delete(idSoiPlanillaTmp);
		
	}

	/**
	 * Copies every field of the DTO into a new row, in blocks per subsystem: MINEDU, ESAP, ICBF,
	 * SENA, CCF, risk, LMA/IGE authorizations, health, the two FSP funds and pension. After those
	 * come the correction code, the novedades strings, the names, the id/code pairs, the
	 * output-file flags and a few extra values. Fields whose source is null are left at the row's
	 * default, not set to zero. archivoEnProcesoDTO is read only to choose where the names come
	 * from.
	 */
	private TmpPlanillaCzteVO convertirCotizanteTmpCzteVO(Long idSoiPlanilla, Long numeroLinea,
			PlanillaCotizanteDTO planillaCotizanteDTO, Long secuencia, ArchivoEnProcesoDTO archivoEnProcesoDTO) {
        TmpPlanillaCzteVO tmpPlanillaCzteVO = new TmpPlanillaCzteVO();
        // The sequence value goes into the row unchanged and is not checked for null.
        tmpPlanillaCzteVO.setSecuncia(secuencia);
		// Amounts and IBC values are copied only when non-null, then converted with longValue, so
		// any fractional part of the source number is dropped. For example, an amount of 12345.67
		// is stored as 12345. Tarifas, day counts and administrator codes, by contrast, are passed
		// through as they are, null included.
		if (planillaCotizanteDTO.getValorAporteMINEDU() != null){
        	tmpPlanillaCzteVO.setAporteMen(planillaCotizanteDTO.getValorAporteMINEDU().longValue());     			
		}
        tmpPlanillaCzteVO.setTarifaMen(planillaCotizanteDTO.getTarifaMINEDU());
        if (planillaCotizanteDTO.getIbcMINEDU() != null){
        	tmpPlanillaCzteVO.setIbcMen(planillaCotizanteDTO.getIbcMINEDU().longValue());    			
		}
        tmpPlanillaCzteVO.setNumeroDiasMen(planillaCotizanteDTO.getNroDiasMINEDU());
        tmpPlanillaCzteVO.setCodAdministradoraMen(planillaCotizanteDTO.getCodAdmMINEDU());
        
        
        if (planillaCotizanteDTO.getValorAporteESAP() != null){
        	tmpPlanillaCzteVO.setAporteEsap(planillaCotizanteDTO.getValorAporteESAP().longValue());    			
		}
        tmpPlanillaCzteVO.setTarifaEsap(planillaCotizanteDTO.getTarifaESAP());
        if (planillaCotizanteDTO.getIbcESAP() != null){
        	tmpPlanillaCzteVO.setIbcEsap(planillaCotizanteDTO.getIbcESAP().longValue());   			
		} 
        tmpPlanillaCzteVO.setNroDiasEsap(planillaCotizanteDTO.getNroDiasESAP());
        tmpPlanillaCzteVO.setCodAdministradoraEsap(planillaCotizanteDTO.getCodAdmESAP());
        
        
        
        
        if (planillaCotizanteDTO.getValorAporteICBF() != null){
        	tmpPlanillaCzteVO.setAporteIcbf(planillaCotizanteDTO.getValorAporteICBF().longValue());     			
		}
        tmpPlanillaCzteVO.setTarifaIcbf(planillaCotizanteDTO.getTarifaICBF());
        if (planillaCotizanteDTO.getIbcICBF() != null){
        	tmpPlanillaCzteVO.setIbcIcbf(planillaCotizanteDTO.getIbcICBF().longValue());
		} 
        tmpPlanillaCzteVO.setNumeroDiasIcbf(planillaCotizanteDTO.getNroDiasICBF());
        tmpPlanillaCzteVO.setCodAdministradoraIcbf(planillaCotizanteDTO.getCodAdmICBF());
        
        
        if (planillaCotizanteDTO.getValorAporteSENA() != null){
        	tmpPlanillaCzteVO.setAporteSena(planillaCotizanteDTO.getValorAporteSENA().longValue());    			
		}
        tmpPlanillaCzteVO.setTarifaSena(planillaCotizanteDTO.getTarifaSENA());
        if (planillaCotizanteDTO.getIbcSENA() != null){
        	tmpPlanillaCzteVO.setIbcSena(planillaCotizanteDTO.getIbcSENA().longValue());   			
		} 
        tmpPlanillaCzteVO.setNumeroDiasSena(planillaCotizanteDTO.getNroDiasSENA());
        tmpPlanillaCzteVO.setCodAdministradoraSena(planillaCotizanteDTO.getCodAdmSENA());
        
        
        
        
        if (planillaCotizanteDTO.getValorAporteCCF() != null){
        	tmpPlanillaCzteVO.setAporteCcf(planillaCotizanteDTO.getValorAporteCCF().longValue());     			
		}
        tmpPlanillaCzteVO.setTarifaCcf(planillaCotizanteDTO.getTarifaCCF());
        if (planillaCotizanteDTO.getIbcCCF() != null){
        	tmpPlanillaCzteVO.setIbcCcf(planillaCotizanteDTO.getIbcCCF().longValue());   			
		}
        tmpPlanillaCzteVO.setNumeroDiasCcf(planillaCotizanteDTO.getNroDiasCCF());
        tmpPlanillaCzteVO.setCodAdministradoraCcf(planillaCotizanteDTO.getCodigoAdmCCF());
        

        if (planillaCotizanteDTO.getValorAporteRiesgo() != null){
        	tmpPlanillaCzteVO.setAporteArp(planillaCotizanteDTO.getValorAporteRiesgo().longValue());		
        }
        tmpPlanillaCzteVO.setTarifaArp(planillaCotizanteDTO.getTarifaRiesgo());
        // Risk class is stored as "id|code" by concatenarValores. For example, id 3 with code "3"
        // becomes "3|3", and both values null leave the field null.
        tmpPlanillaCzteVO.setRiesgoClase(concatenarValores(planillaCotizanteDTO.getIdClaseRiesgo(), planillaCotizanteDTO.getCodClaseRiesgo()));
        if (planillaCotizanteDTO.getIbcRiesgo() != null){
        	tmpPlanillaCzteVO.setIbcArp(planillaCotizanteDTO.getIbcRiesgo().longValue());
		}
        tmpPlanillaCzteVO.setNumeroDiasArp(planillaCotizanteDTO.getNroDiasRiesgo());
        tmpPlanillaCzteVO.setCentroTrabajo(planillaCotizanteDTO.getCentroTrabajo());
        tmpPlanillaCzteVO.setCodAdministradoraArp(planillaCotizanteDTO.getCodigoAdmARP());
        
        
        if (planillaCotizanteDTO.getValorAutorizacionLMA()!= null){
        	tmpPlanillaCzteVO.setVlrAutorizacionLma(planillaCotizanteDTO.getValorAutorizacionLMA().longValue());        			
		}
        tmpPlanillaCzteVO.setNroAutorizacionLma(planillaCotizanteDTO.getNroAutorizacionLMA());
        if (planillaCotizanteDTO.getValorAutorizacionIGE()!= null){
        	tmpPlanillaCzteVO.setVlrAutorizacionIge(planillaCotizanteDTO.getValorAutorizacionIGE().longValue());    			
		}
        tmpPlanillaCzteVO.setNroAutorizacionIge(planillaCotizanteDTO.getNroAutorizacionIGE());
        
        // Health has one value more than the other blocks, the UPC amount, and it gets the same
        // null guard and long conversion.
        if (planillaCotizanteDTO.getValorAporteSalud() != null){
        	tmpPlanillaCzteVO.setAporteEps(planillaCotizanteDTO.getValorAporteSalud().longValue());        			
		}

        if (planillaCotizanteDTO.getValorUPC() != null){
        	tmpPlanillaCzteVO.setUpcEps(planillaCotizanteDTO.getValorUPC().longValue());        			
		}
        tmpPlanillaCzteVO.setTarifaEps(planillaCotizanteDTO.getTarifaSalud());
        if (planillaCotizanteDTO.getIbcSalud() != null){
        	tmpPlanillaCzteVO.setIbcEps(planillaCotizanteDTO.getIbcSalud().longValue());
		}
        tmpPlanillaCzteVO.setNumeroDiasEps(planillaCotizanteDTO.getNroDiasSalud());
        tmpPlanillaCzteVO.setCodAdministradoraEps(planillaCotizanteDTO.getCodigoAdmSalud());
        
        
        if (planillaCotizanteDTO.getValorAporteFSPSubsistencia() != null){
        	tmpPlanillaCzteVO.setAporteFssub(planillaCotizanteDTO.getValorAporteFSPSubsistencia().longValue());        			
		}
        tmpPlanillaCzteVO.setTarifaFssub(planillaCotizanteDTO.getTarifaFSPSub());
        if (planillaCotizanteDTO.getIbcFSPSub() != null){
        	tmpPlanillaCzteVO.setIbcFssub(planillaCotizanteDTO.getIbcFSPSub().longValue());
		}
        tmpPlanillaCzteVO.setNumeroDiasFssub(planillaCotizanteDTO.getNroDiasFSPSub());
        
        if (planillaCotizanteDTO.getValorAporteFSPSolidaridad() != null){
        	tmpPlanillaCzteVO.setAporteFssol(planillaCotizanteDTO.getValorAporteFSPSolidaridad().longValue());        			
		}
        tmpPlanillaCzteVO.setTarifaFssol(planillaCotizanteDTO.getTarifaFSPSol());
        if (planillaCotizanteDTO.getIbcFSPSol() != null){
        	tmpPlanillaCzteVO.setIbcFssol(planillaCotizanteDTO.getIbcFSPSol().longValue());
		}
        tmpPlanillaCzteVO.setNumeroDiasFssol(planillaCotizanteDTO.getNroDiasFSPSol());
        
        
        if (planillaCotizanteDTO.getValorAportePensionObligatoria() != null){
        	tmpPlanillaCzteVO.setAporteAfp(planillaCotizanteDTO.getValorAportePensionObligatoria().longValue());        			
		}
        tmpPlanillaCzteVO.setTarifaAfp(planillaCotizanteDTO.getTarifaPension());
        if (planillaCotizanteDTO.getIbcPension() != null){
        	tmpPlanillaCzteVO.setIbcAfp(planillaCotizanteDTO.getIbcPension().longValue());
		}
        tmpPlanillaCzteVO.setNumeroDiasAfp(planillaCotizanteDTO.getNroDiasPension());
        tmpPlanillaCzteVO.setCodAdministradoraAfp(planillaCotizanteDTO.getCodigoAdmPension());

        // Set to null explicitly, so a new temporary row never carries a reference id from this
        // conversion.
        tmpPlanillaCzteVO.setIdSoiCotizanteR(null);
        
        
        // Only a COR novedad fills correccionMn, taking the code of its correction type. When
        // there is no such novedad, the field stays unset.
        NovedadDTO novedadCorreccion = planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.CORCorreccion);
        if (novedadCorreccion != null){
        	TipoRegistroMNType tpRegMNType = novedadCorreccion.getTipoCorreccion();
            tmpPlanillaCzteVO.setCorreccionMn(tpRegMNType.getCodigo());
        }
        
        // True only when the DTO's type id equals the id of TC_23_ESTUDIANTES. marshallNovedades
        // uses this flag to write "0" in the IRP slot instead of the novedad's own text.
        boolean esTpCzte23 = TipoCotizanteType.TC_23_ESTUDIANTES.getIdTpCotizante().equals(planillaCotizanteDTO.getIdTipoCotizante()); 
		
		// Both novedad strings are built only when the collection is non-null and has at least one
		// entry. An empty list therefore leaves both fields unset rather than storing a row of
		// bare pipes.
		if (planillaCotizanteDTO.getNovedades()!=null && planillaCotizanteDTO.getNovedades().size() > 0){
			tmpPlanillaCzteVO.setNovedades(marshallNovedades(planillaCotizanteDTO.getNovedades(), esTpCzte23));
			tmpPlanillaCzteVO.setFechasNovedades(marshallFechasNovedades(planillaCotizanteDTO.getNovedades()));			
		}
		
        
        // The boolean is stored as 1 or 0, the same encoding used for the Ley 1607 flag further
        // down.
        if(planillaCotizanteDTO.isSalarioIntegral()){
			tmpPlanillaCzteVO.setSalarioIntegral(1);
		}else{
			tmpPlanillaCzteVO.setSalarioIntegral(0);
		}
        
        tmpPlanillaCzteVO.setSalario(planillaCotizanteDTO.getSalario());
        
        // File-supplied names are used only when the archive does not include names, the archive
        // is a corrector planilla, and a first name was read from the file. In every other case
        // the else branch uses the DTO's regular name fields.
        if ( !( archivoEnProcesoDTO.isIncluirNombres() ) && archivoEnProcesoDTO.isPlanillaCorrector()
				&& ( planillaCotizanteDTO.getPrimerNombreArchivo() != null ) ) {
        	
	        // Within this branch, each name part falls back to its regular counterpart when the
	        // file value is null. For the first name, the ternary always takes the file value,
	        // because the branch condition already requires it to be non-null.
	        tmpPlanillaCzteVO.setPrimerNombre(cambiarAcentoN(((planillaCotizanteDTO.getPrimerNombreArchivo() != null)? 
	        		planillaCotizanteDTO.getPrimerNombreArchivo() : planillaCotizanteDTO.getPrimerNombre()  )));
	        tmpPlanillaCzteVO.setSegundoNombre(cambiarAcentoN(((planillaCotizanteDTO.getSegundoNombreArchivo() != null)? 
	        		planillaCotizanteDTO.getSegundoNombreArchivo() : planillaCotizanteDTO.getSegundoNombre()  )));
	        tmpPlanillaCzteVO.setPrimerApellido(cambiarAcentoN(((planillaCotizanteDTO.getPrimerApellidoArchivo() != null)? 
	        		planillaCotizanteDTO.getPrimerApellidoArchivo() : planillaCotizanteDTO.getPrimerApellido()  )));
	        tmpPlanillaCzteVO.setSegundoApellido(cambiarAcentoN(((planillaCotizanteDTO.getSegundoApellidoArchivo() != null)? 
	        		planillaCotizanteDTO.getSegundoApellidoArchivo() : planillaCotizanteDTO.getSegundoApellido()  )));                               
        
        } else {
        	
	        // Every name part passes through cambiarAcentoN, so a value such as "Muñoz" is stored
	        // as "Munoz", and a null name stays null.
	        tmpPlanillaCzteVO.setPrimerNombre(cambiarAcentoN(planillaCotizanteDTO.getPrimerNombre()));
	        tmpPlanillaCzteVO.setSegundoNombre(cambiarAcentoN(planillaCotizanteDTO.getSegundoNombre()));
	        tmpPlanillaCzteVO.setPrimerApellido(cambiarAcentoN(planillaCotizanteDTO.getPrimerApellido()));
	        tmpPlanillaCzteVO.setSegundoApellido(cambiarAcentoN(planillaCotizanteDTO.getSegundoApellido()));
	        
        }
        // Municipality, department, both cotizante subtypes, cotizante type and identification
        // type are all stored in the same "id|code" form. When only the code is present, the
        // leading part is empty, for example "|05".
        tmpPlanillaCzteVO.setMunicipio(concatenarValores(planillaCotizanteDTO.getIdMunicipio(), planillaCotizanteDTO.getCodMunicipio()));
        tmpPlanillaCzteVO.setDepartamento(concatenarValores(planillaCotizanteDTO.getIdDepartamento(), planillaCotizanteDTO.getCodDepartamento()));
        tmpPlanillaCzteVO.setSubtpCotizanteExt(concatenarValores(planillaCotizanteDTO.getIdSCExtranjeria(), planillaCotizanteDTO.getCodSCExtranjeria()));
        tmpPlanillaCzteVO.setSubtpCotizante(concatenarValores(planillaCotizanteDTO.getIdSubtipoCotizante(), planillaCotizanteDTO.getCodSubtipoCotizante()));
        tmpPlanillaCzteVO.setTpCotizante(concatenarValores(planillaCotizanteDTO.getIdTipoCotizante(), planillaCotizanteDTO.getCodTipoCotizante()));
        // The identification number is trimmed before storage, so padding from fixed-width file
        // fields does not reach the row. A null value leaves the field unset.
        if (planillaCotizanteDTO.getNroIdentificacion() != null){
        	tmpPlanillaCzteVO.setNumeroIdentificacion(planillaCotizanteDTO.getNroIdentificacion().trim());
		}
        tmpPlanillaCzteVO.setTpIdentificacion(concatenarValores(planillaCotizanteDTO.getIdTipoIdentificacion(), planillaCotizanteDTO.getCodTipoIdentificacion()));

        tmpPlanillaCzteVO.setIdSoiPlanilla(idSoiPlanilla);
        tmpPlanillaCzteVO.setNumeroLineaArc(numeroLinea);
        // Stored as 1 or 0 from the boolean flag on the DTO.
        tmpPlanillaCzteVO.setCotizanteLey1607(((planillaCotizanteDTO.isCotizanteLey1607())?1:0));
        // Each of these subsystems copies its own output-file flag. Pension is different: it is
        // computed below from three flags.
        tmpPlanillaCzteVO.setIncluirArchSalidaMen(planillaCotizanteDTO.getIncluirEnArchivoSalidaSubsistema(TipoSubSistemasType.SUBSISTEMA_MINEDU));
        tmpPlanillaCzteVO.setIncluirArchSalidaEsap(planillaCotizanteDTO.getIncluirEnArchivoSalidaSubsistema(TipoSubSistemasType.SUBSISTEMA_ESAP));
        tmpPlanillaCzteVO.setIncluirArchSalidaIcbf(planillaCotizanteDTO.getIncluirEnArchivoSalidaSubsistema(TipoSubSistemasType.SUBSISTEMA_ICBF));
        tmpPlanillaCzteVO.setIncluirArchSalidaSena(planillaCotizanteDTO.getIncluirEnArchivoSalidaSubsistema(TipoSubSistemasType.SUBSISTEMA_SENA));
        tmpPlanillaCzteVO.setIncluirArchSalidaCcf(planillaCotizanteDTO.getIncluirEnArchivoSalidaSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF));
        // Pension output includes the solidarity and subsistence subsystems
        Integer incluirEnArcPension = 0;
        // Pension is included, with value 1, if any one of the pension, solidarity or subsistence
        // flags equals 1. For example, flags 0, 0, 1 still give 1, and only 0, 0, 0 gives 0.
        if (planillaCotizanteDTO.getIncluirEnArchivoSalidaSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION).equals(1) 
        		|| planillaCotizanteDTO.getIncluirEnArchivoSalidaSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).equals(1)
        		|| planillaCotizanteDTO.getIncluirEnArchivoSalidaSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA).equals(1)){
        	incluirEnArcPension = 1;
        	
        }
        tmpPlanillaCzteVO.setIncluirArchSalidaAfp(incluirEnArcPension);
        tmpPlanillaCzteVO.setIncluirArchSalidaEps(planillaCotizanteDTO.getIncluirEnArchivoSalidaSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD));
        tmpPlanillaCzteVO.setIncluirArchSalidaArp(planillaCotizanteDTO.getIncluirEnArchivoSalidaSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP));
        // The group id and the principal identification number are copied only when present. The
        // principal identification type is stored as "id|code" only when its id is non-null, so a
        // code without an id is not stored.
        if (planillaCotizanteDTO.getIdGrupoCotizantesPlanillaN() != null) {
        	tmpPlanillaCzteVO.setIdGrupoCotizante(planillaCotizanteDTO.getIdGrupoCotizantesPlanillaN());
        }
                
        if (planillaCotizanteDTO.getNroIdentificacionPrinc() != null) {
        	tmpPlanillaCzteVO.setNumeroIdentificacionPrinc(planillaCotizanteDTO.getNroIdentificacionPrinc());
        }
        
        if (planillaCotizanteDTO.getIdTipoIdentificacionPrinc() != null) {
        	 tmpPlanillaCzteVO.setTpIdentificacionPrinc(concatenarValores(planillaCotizanteDTO.getIdTipoIdentificacionPrinc(), planillaCotizanteDTO.getCodTipoIdentificacionPrinc()));       	
        }
        
        // The reported AFP code is set only when a BDUA validation result exists and either it or
        // the DTO has a code, with the BDUA code winning when both do. When there is no BDUA
        // result at all, the DTO's own code is not stored either.
        if ( ( planillaCotizanteDTO.getResultadoValidacionBduaDTO() != null )
        		&& ( ( planillaCotizanteDTO.getResultadoValidacionBduaDTO().getCodigoAfpReportada() != null 
        				|| ( planillaCotizanteDTO.getCodAfpReportada() != null ) ) ) ) {
        	
        	tmpPlanillaCzteVO.setCodigoAfpReportada( ( planillaCotizanteDTO.getResultadoValidacionBduaDTO()
        			.getCodigoAfpReportada() != null ) ? planillaCotizanteDTO.getResultadoValidacionBduaDTO().getCodigoAfpReportada() : planillaCotizanteDTO.getCodAfpReportada() );
        	
        }

        tmpPlanillaCzteVO.setIndicadorTarifaEspecialPen(planillaCotizanteDTO.getIndicadorTarifaEspecialPen());
        tmpPlanillaCzteVO.setIbcOtrosParafiscales(planillaCotizanteDTO.getIbcOtrosParafiscales());
        tmpPlanillaCzteVO.setNumeroHorasLaboradas(planillaCotizanteDTO.getNumeroHorasLaboradas());
        
        // The resident-abroad date is read as yyyy-MM-dd text into a Calendar. SimpleDateFormat is
        // lenient by default, so out-of-range parts roll over instead of failing.
        try {
			if(planillaCotizanteDTO.getFechaColResidenteExterior() != null){
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				Calendar fechaColombianoExt = Calendar.getInstance(); 
				fechaColombianoExt.setTime(format.parse(planillaCotizanteDTO.getFechaColResidenteExterior()));
				tmpPlanillaCzteVO.setFechaColResidenteExterior(fechaColombianoExt);
			}
		} catch (ParseException e) {
			// A parse failure is only logged. The date field stays unset and the row is still
			// returned and added.
			logger.error("Error convirtiendo fecha: " + e + "Fecha:"+planillaCotizanteDTO.getFechaColResidenteExterior());
		}
        
		return tmpPlanillaCzteVO;
	}
	
	// Builds a pipe-delimited string with one field per type of novedad
	private String marshallNovedades(
			Collection<NovedadDTO> novedades, boolean esTpCzte23) {
		
		// One holder per slot of the output string. A slot left null is written as empty between
		// its pipes.
		String nvINGIngreso = null;
		String nvRETRetiro = null;
		String nvTDETrasladoDesdeOtraEPS = null;
		String nvTAETrasladoAOtraEPSoEOC = null;
		String nvTDPTrasladoDesdeOtraAdminPensiones = null;
		String nvTAPTransladoAOtraAdminPensiones = null;
		String nvVSPVariacionPermanenteDeSalario = null;
		String nvVSTVariacionTransitoriaDeSalario = null;
		String nvSLNSuspensionTemporalDelContratooLicenciaNoRemunerada = null; 
		String nvIGEIncapacidadTemporalPorEnfermedad = null;
		String nvLMALicenciaDeMaternidadOPaternidad = null;
		String nvVACVacaciones = null;
		String nvAVPAporteVoluntario = null;
		String nvVCTVariacionCentrosDeTrabajo = null;
		String nvIRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional = null;
		String nvCORCorreccion = null;
		String nvCOMComision = null;
		
		// When two novedades of the same type appear, the later one in iteration order overwrites
		// the earlier. Types with no case here add nothing.
		for (NovedadDTO novedadDTO : novedades) {
			switch (novedadDTO.getTipoNovedad()) {
			case INGIngreso:
				nvINGIngreso = novedadDTO.getRepresentacionNovedadArchivo();
				break;
			case RETRetiro:
				nvRETRetiro = novedadDTO.getRepresentacionNovedadArchivo();
				break;
			// The four traslado slots take the administrator code of the novedad, not an
			// abbreviation or a file representation.
			case TDETrasladoDesdeOtraEPS:
				nvTDETrasladoDesdeOtraEPS = novedadDTO.getCodAdministradora();
				break;
			case TAETrasladoAOtraEPSoEOC:
				nvTAETrasladoAOtraEPSoEOC = novedadDTO.getCodAdministradora();
				break;
			case TDPTrasladoDesdeOtraAdminPensiones:
				nvTDPTrasladoDesdeOtraAdminPensiones = novedadDTO.getCodAdministradora();
				break;
			case TAPTransladoAOtraAdminPensiones:
				nvTAPTransladoAOtraAdminPensiones = novedadDTO.getCodAdministradora();
				break;
			// Here, and for VST, IGE, LMA and VCT, the slot gets the fixed abbreviation from the
			// enum constant, not data from the novedad.
			case VSPVariacionPermanenteDeSalario:
				nvVSPVariacionPermanenteDeSalario = NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario.getAbreviatura();
				break;
			case VSTVariacionTransitoriaDeSalario:
				nvVSTVariacionTransitoriaDeSalario = NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario.getAbreviatura();
				break;
			case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
				// An SLN whose type is X fills the SLN slot. Any other SLN type fills the separate
				// final slot with "COM" and leaves the SLN slot empty.
				if(novedadDTO.getTipoSLN().equals(TipoRegistroSLNType.X)){
					nvSLNSuspensionTemporalDelContratooLicenciaNoRemunerada = NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada.getAbreviatura();
				}else{
					nvCOMComision="COM";
				}
				break;
			case IGEIncapacidadTemporalPorEnfermedad:
				nvIGEIncapacidadTemporalPorEnfermedad = NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad.getAbreviatura();
				break;
			case LMALicenciaDeMaternidadOPaternidad:
				nvLMALicenciaDeMaternidadOPaternidad = NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad.getAbreviatura();
				break;
			case VACVacaciones:
				// Vacations store the code of the vacation type carried by the novedad.
				nvVACVacaciones = novedadDTO.getTipoVacaciones().getCodigo();
				break;
			case AVPAporteVoluntario:
				// The voluntary contribution slot holds three comma-separated values: employer,
				// contributor and not-retained amount. Missing values become empty, so amounts
				// 100, 50 and null give "100,50,". The commas keep the positions fixed.
				StringBuilder builderAVP = new StringBuilder();
				if (novedadDTO.getAporteAportante() != null)
					builderAVP.append(novedadDTO.getAporteAportante());
				builderAVP.append(",");
				if (novedadDTO.getAporteCotizante() != null)
					builderAVP.append(novedadDTO.getAporteCotizante());
				builderAVP.append(",");
				if (novedadDTO.getValorNoRetenido() != null)
					builderAVP.append(novedadDTO.getValorNoRetenido());
				nvAVPAporteVoluntario = builderAVP.toString();
				break;
			case VCTVariacionCentrosDeTrabajo:
				nvVCTVariacionCentrosDeTrabajo = NovedadesCotizanteEnPlanillaType.VCTVariacionCentrosDeTrabajo.getAbreviatura();
				break;
			case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:

				// For type 23 contributors, the IRP slot is always "0". Other contributors get the
				// novedad's file representation.
				if(esTpCzte23){
					nvIRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional ="0";
				}else{
					nvIRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional = novedadDTO.getRepresentacionNovedadArchivo();
				}
				
				
				break;
			case CORCorreccion:
				nvCORCorreccion = novedadDTO.getTipoCorreccion().getCodigo();
				break;

			}
		}
		// Writes 17 slots in a fixed order, ING through COR and then COM, each followed by "|".
		// The result therefore always has 17 pipes, for example "X||||||||||||||||" when only ING
		// is set to "X". The order must match marshallFechasNovedades, since the two strings are
		// read slot by slot.
		StringBuilder nvMensaje = new StringBuilder();
		
		if (nvINGIngreso != null) nvMensaje.append(nvINGIngreso);
		nvMensaje.append("|");
		if (nvRETRetiro != null) nvMensaje.append(nvRETRetiro);
		nvMensaje.append("|");
		if (nvTDETrasladoDesdeOtraEPS != null) nvMensaje.append(nvTDETrasladoDesdeOtraEPS);
		nvMensaje.append("|");
		if (nvTAETrasladoAOtraEPSoEOC != null) nvMensaje.append(nvTAETrasladoAOtraEPSoEOC);
		nvMensaje.append("|");
		if (nvTDPTrasladoDesdeOtraAdminPensiones != null) nvMensaje.append(nvTDPTrasladoDesdeOtraAdminPensiones);
		nvMensaje.append("|");
		if (nvTAPTransladoAOtraAdminPensiones != null) nvMensaje.append(nvTAPTransladoAOtraAdminPensiones);
		nvMensaje.append("|");
    
		if (nvVSPVariacionPermanenteDeSalario != null) nvMensaje.append(nvVSPVariacionPermanenteDeSalario);
		nvMensaje.append("|");
		if (nvVSTVariacionTransitoriaDeSalario != null) nvMensaje.append(nvVSTVariacionTransitoriaDeSalario);
		nvMensaje.append("|");
		if (nvSLNSuspensionTemporalDelContratooLicenciaNoRemunerada != null) nvMensaje.append(nvSLNSuspensionTemporalDelContratooLicenciaNoRemunerada);
		nvMensaje.append("|");
		if (nvIGEIncapacidadTemporalPorEnfermedad != null) nvMensaje.append(nvIGEIncapacidadTemporalPorEnfermedad);
		nvMensaje.append("|");
		if (nvLMALicenciaDeMaternidadOPaternidad != null) nvMensaje.append(nvLMALicenciaDeMaternidadOPaternidad);
		nvMensaje.append("|");
		if (nvVACVacaciones != null) nvMensaje.append(nvVACVacaciones);
		nvMensaje.append("|");
		if (nvAVPAporteVoluntario != null) nvMensaje.append(nvAVPAporteVoluntario);
		nvMensaje.append("|");
		if (nvVCTVariacionCentrosDeTrabajo != null) nvMensaje.append(nvVCTVariacionCentrosDeTrabajo);
		nvMensaje.append("|");
		if (nvIRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional != null) nvMensaje.append(nvIRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional);
		nvMensaje.append("|");
		if (nvCORCorreccion != null) nvMensaje.append(nvCORCorreccion);
		nvMensaje.append("|");
		
		// COM is last even though it comes from an SLN novedad. That keeps the earlier slots at
		// the same positions.
		if(nvCOMComision != null) nvMensaje.append(nvCOMComision);
		nvMensaje.append("|");

		return (nvMensaje.toString());

	}

	// Builds a pipe-delimited string with the dates of each type of novedad; ranges are "start;end"
	private String marshallFechasNovedades(
			Collection<NovedadDTO> novedades) {

		// A new formatter is created on each call and used only within it. Every date is written
		// as yyyy-MM-dd.
		SimpleDateFormat formateadorFecha = new SimpleDateFormat("yyyy-MM-dd");

		String nvINGIngreso = null;
		String nvRETRetiro = null;
		String nvTDETrasladoDesdeOtraEPS = null;
		String nvTAETrasladoAOtraEPSoEOC = null;
		String nvTDPTrasladoDesdeOtraAdminPensiones = null;
		String nvTAPTransladoAOtraAdminPensiones = null;
		String nvVSPVariacionPermanenteDeSalario = null;
		String nvVSTVariacionTransitoriaDeSalario = null;
		String nvSLNSuspensionTemporalDelContratooLicenciaNoRemuneradaIni = null;
		String nvSLNSuspensionTemporalDelContratooLicenciaNoRemuneradaFin = null;
		String nvIGEIncapacidadTemporalPorEnfermedadIni = null;
		String nvIGEIncapacidadTemporalPorEnfermedadFin = null;
		String nvLMALicenciaDeMaternidadOPaternidadIni = null;
		String nvLMALicenciaDeMaternidadOPaternidadFin = null;
		String nvVACVacacionesIni = null;
		String nvVACVacacionesFin = null;
		String nvAVPAporteVoluntario = null;
		String nvVCTVariacionCentrosDeTrabajoIni = null;
		String nvVCTVariacionCentrosDeTrabajoFin = null;
		String nvIRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesionalIni = null;
		String nvIRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesionalFin = null;
		String nvCORCorreccion = null;
		String nvCOMComision = null;

		// As in marshallNovedades, a repeated type overwrites the earlier value. Date-range types
		// fill a start and end pair that is written together below.
		for (NovedadDTO novedadDTO : novedades) {
			switch (novedadDTO.getTipoNovedad()) {
			// Ingreso records only the start date and Retiro only the end date. Each slot stays
			// empty when its date is null.
			case INGIngreso:
				if (novedadDTO.getFechaDeInicio() != null)
					nvINGIngreso = formateadorFecha.format(novedadDTO
							.getFechaDeInicio().getTime());
				break;
			// The end date is used because a retirement is written by when it ends.
			case RETRetiro:
				if (novedadDTO.getFechaDeFin() != null)
					nvRETRetiro = formateadorFecha.format(novedadDTO
							.getFechaDeFin().getTime());
				break;
			case TDETrasladoDesdeOtraEPS:
				// Types that carry no date set an empty string. When written, this looks the same
				// as a null slot, but it marks that the type was present.
				nvTDETrasladoDesdeOtraEPS = "";
				break;
			case TAETrasladoAOtraEPSoEOC:
				nvTAETrasladoAOtraEPSoEOC = "";
				break;
			case TDPTrasladoDesdeOtraAdminPensiones:
				nvTDPTrasladoDesdeOtraAdminPensiones = "";
				break;
			case TAPTransladoAOtraAdminPensiones:
				nvTAPTransladoAOtraAdminPensiones = "";
				break;
			case VSPVariacionPermanenteDeSalario:
				if (novedadDTO.getFechaDeInicio() != null)
					nvVSPVariacionPermanenteDeSalario = formateadorFecha
							.format(novedadDTO.getFechaDeInicio().getTime());
				break;
			case VSTVariacionTransitoriaDeSalario:
				nvVSTVariacionTransitoriaDeSalario = "";
				break;
			case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
				// The SLN slot gets a date range only for type X and only when both dates exist.
				// Other SLN types mark the COM slot, which stays empty in this string.
				if (novedadDTO.getTipoSLN().equals(TipoRegistroSLNType.X)) {
					if ((novedadDTO.getFechaDeInicio() != null)
							&& (novedadDTO.getFechaDeFin() != null)) {
						nvSLNSuspensionTemporalDelContratooLicenciaNoRemuneradaIni = formateadorFecha
								.format(novedadDTO.getFechaDeInicio()
										.getTime());
						nvSLNSuspensionTemporalDelContratooLicenciaNoRemuneradaFin = formateadorFecha
								.format(novedadDTO.getFechaDeFin().getTime());
					}
				}else{
					nvCOMComision= "";
				}
				break;
			case IGEIncapacidadTemporalPorEnfermedad:
				// IGE, LMA, VAC and IRP store their dates only when both start and end are
				// present. A novedad with just one date leaves its slot empty.
				if ((novedadDTO.getFechaDeInicio() != null)
						&& (novedadDTO.getFechaDeFin() != null)) {
					nvIGEIncapacidadTemporalPorEnfermedadIni = formateadorFecha
							.format(novedadDTO.getFechaDeInicio().getTime());
					nvIGEIncapacidadTemporalPorEnfermedadFin = formateadorFecha
							.format(novedadDTO.getFechaDeFin().getTime());
				}
				break;
			case LMALicenciaDeMaternidadOPaternidad:
				if ((novedadDTO.getFechaDeInicio() != null)
						&& (novedadDTO.getFechaDeFin() != null)) {
					nvLMALicenciaDeMaternidadOPaternidadIni = formateadorFecha
							.format(novedadDTO.getFechaDeInicio().getTime());
					nvLMALicenciaDeMaternidadOPaternidadFin = formateadorFecha
							.format(novedadDTO.getFechaDeFin().getTime());
				}
				break;
			case VACVacaciones:
				if ((novedadDTO.getFechaDeInicio() != null)
						&& (novedadDTO.getFechaDeFin() != null)) {
					nvVACVacacionesIni = formateadorFecha
							.format(novedadDTO.getFechaDeInicio().getTime());
					nvVACVacacionesFin = formateadorFecha
							.format(novedadDTO.getFechaDeFin().getTime());
				}
				break;
			case AVPAporteVoluntario:
				nvAVPAporteVoluntario ="";
				break;
			case VCTVariacionCentrosDeTrabajo:
				// Unlike the other ranges, VCT keeps the start and end dates independently. How a
				// missing end is written is decided when the string is assembled.
				if (novedadDTO.getFechaDeInicio() != null)
					nvVCTVariacionCentrosDeTrabajoIni = formateadorFecha
							.format(novedadDTO.getFechaDeInicio().getTime());

				if (novedadDTO.getFechaDeFin() != null)
					nvVCTVariacionCentrosDeTrabajoFin = formateadorFecha
							.format(novedadDTO.getFechaDeFin().getTime());

				break;
			case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
				if ((novedadDTO.getFechaDeInicio() != null)
						&& (novedadDTO.getFechaDeFin() != null)) {
					nvIRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesionalIni = formateadorFecha
							.format(novedadDTO.getFechaDeInicio().getTime());
					nvIRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesionalFin = formateadorFecha
							.format(novedadDTO.getFechaDeFin().getTime());
				}
				break;
			case CORCorreccion:
				nvCORCorreccion = "";
				break;

			}
		}
		// Same 17 slots and order as marshallNovedades. Ranges are written as "start;end", and
		// every slot ends with "|".
		StringBuilder nvMensaje = new StringBuilder();

		if (nvINGIngreso != null)
			nvMensaje.append(nvINGIngreso);
		nvMensaje.append("|");
		if (nvRETRetiro != null)
			nvMensaje.append(nvRETRetiro);
		nvMensaje.append("|");
		if (nvTDETrasladoDesdeOtraEPS != null)
			nvMensaje.append(nvTDETrasladoDesdeOtraEPS);
		nvMensaje.append("|");
		if (nvTAETrasladoAOtraEPSoEOC != null)
			nvMensaje.append(nvTAETrasladoAOtraEPSoEOC);
		nvMensaje.append("|");
		if (nvTDPTrasladoDesdeOtraAdminPensiones != null)
			nvMensaje.append(nvTDPTrasladoDesdeOtraAdminPensiones);
		nvMensaje.append("|");
		if (nvTAPTransladoAOtraAdminPensiones != null)
			nvMensaje.append(nvTAPTransladoAOtraAdminPensiones);
		nvMensaje.append("|");
		if (nvVSPVariacionPermanenteDeSalario != null)
			nvMensaje.append(nvVSPVariacionPermanenteDeSalario);
		nvMensaje.append("|");
		if (nvVSTVariacionTransitoriaDeSalario != null)
			nvMensaje.append(nvVSTVariacionTransitoriaDeSalario);
		nvMensaje.append("|");
		// Written only when both ends were captured. Otherwise the slot is blank, so a bare start
		// date or a bare end date never appears.
		if ((nvSLNSuspensionTemporalDelContratooLicenciaNoRemuneradaIni != null)
				&& (nvSLNSuspensionTemporalDelContratooLicenciaNoRemuneradaFin != null)) {
			nvMensaje
					.append(nvSLNSuspensionTemporalDelContratooLicenciaNoRemuneradaIni);
			nvMensaje.append(";");
			nvMensaje
					.append(nvSLNSuspensionTemporalDelContratooLicenciaNoRemuneradaFin);
		}
		nvMensaje.append("|");
		if ((nvIGEIncapacidadTemporalPorEnfermedadIni != null)
				&& (nvIGEIncapacidadTemporalPorEnfermedadFin != null)) {
			nvMensaje.append(nvIGEIncapacidadTemporalPorEnfermedadIni);
			nvMensaje.append(";");
			nvMensaje.append(nvIGEIncapacidadTemporalPorEnfermedadFin);
		}
		nvMensaje.append("|");
		if ((nvLMALicenciaDeMaternidadOPaternidadIni != null)
				&& (nvLMALicenciaDeMaternidadOPaternidadFin != null)) {
			nvMensaje.append(nvLMALicenciaDeMaternidadOPaternidadIni);
			nvMensaje.append(";");
			nvMensaje.append(nvLMALicenciaDeMaternidadOPaternidadFin);
		}
		nvMensaje.append("|");
		if ((nvVACVacacionesIni != null) && (nvVACVacacionesFin != null)) {
			nvMensaje.append(nvVACVacacionesIni);
			nvMensaje.append(";");
			nvMensaje.append(nvVACVacacionesFin);
		}
		nvMensaje.append("|");
		if (nvAVPAporteVoluntario != null)
			nvMensaje.append(nvAVPAporteVoluntario);
		nvMensaje.append("|");
		// VCT needs only a start date. When the end is missing, the fixed literal "0000000000" is
		// written after the semicolon, so the "start;end" shape is kept.
		if (nvVCTVariacionCentrosDeTrabajoIni != null) {
			nvMensaje.append(nvVCTVariacionCentrosDeTrabajoIni);
			nvMensaje.append(";");
			if (nvVCTVariacionCentrosDeTrabajoFin != null) {
				nvMensaje.append(nvVCTVariacionCentrosDeTrabajoFin);
			} else {
				nvMensaje.append("0000000000");
			}
		}
		nvMensaje.append("|");
		if ((nvIRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesionalIni != null)
				&& (nvIRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesionalFin != null)) {
			nvMensaje
					.append(nvIRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesionalIni);
			nvMensaje.append(";");
			nvMensaje
					.append(nvIRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesionalFin);
		}
		nvMensaje.append("|");
		if (nvCORCorreccion != null)
			nvMensaje.append(nvCORCorreccion);
		nvMensaje.append("|");
		if (nvCOMComision != null)
			nvMensaje.append(nvCOMComision);
		nvMensaje.append("|");

		return (nvMensaje.toString());
	}

	/**
	 * Joins an id and a code as "id|code", for example 7 and "AB" giving "7|AB". A missing side is
	 * left empty, giving "7|" or "|AB". Only when both are null does it return null, so callers
	 * can tell "no value" from a partial value.
	 */
	private String concatenarValores(Integer id, String codigo) {
		if (id == null && codigo == null) {
			return null;
		}
		StringBuilder builder = new StringBuilder();
		if (id != null){
			builder.append(id);
		}
		builder.append("|");
		if (codigo != null){
			builder.append(codigo);
		}
		return builder.toString();
	}
	
	/**
	 * Replaces uppercase and lowercase Á, É, Í, Ó, Ú and Ñ with the plain letters, so "Peña Ríos"
	 * becomes "Pena Rios". Other accented characters, such as ü or à, are left as they are. A null
	 * input is returned unchanged.
	 */
	public String cambiarAcentoN(String cadena) {
		if (cadena != null) {
			// replaceAll treats the first argument as a regular expression. These single letters
			// have no special regex meaning, so each call replaces every occurrence of that
			// letter.
			cadena = cadena.replaceAll("\u00c1" ,"A");
			cadena = cadena.replaceAll("\u00c9" ,"E");	
			cadena = cadena.replaceAll("\u00cd" ,"I");
			cadena = cadena.replaceAll("\u00d3" ,"O");
			cadena = cadena.replaceAll("\u00da" ,"U");
			cadena = cadena.replaceAll("\u00d1" ,"N");
			cadena = cadena.replaceAll("\u00e1" ,"a");
			cadena = cadena.replaceAll("\u00e9" ,"e");	
			cadena = cadena.replaceAll("\u00ed" ,"i");
			cadena = cadena.replaceAll("\u00f3" ,"o");
			cadena = cadena.replaceAll("\u00fa" ,"u");
			cadena = cadena.replaceAll("\u00f1" ,"n");
				
		}
		return cadena;
	}
}
