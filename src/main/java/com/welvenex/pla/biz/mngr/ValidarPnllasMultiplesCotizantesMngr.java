/*
 * Re-validates and recalculates contributions for people who appear on more than one record of the
 * same payroll sheet. Both public entry points first group the records by identification type code
 * plus identification number and then work on each group. validarCztesMultiplesRegistros adds up
 * each group's IBC and reported days per subsystem and checks that one administrator is used per
 * subsystem. It then compares the days against those implied by the group's entry and withdrawal
 * novelties, runs the IBC limit checks on a clone of the group's last record, and writes every
 * error found to an XLS file built from a template. aplicarAporteFsp drops the FSP solidarity and
 * subsistence contributions from the group's records that are not FSP-only, and recomputes them on
 * the group's first record from the summed pension IBC when both looked-up rates are positive.
 */
package com.welvenex.pla.biz.mngr;

import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.calculator.CajaCompensacionCalculator;
import com.welvenex.pla.biz.calculator.FSPSolidaridadCalculator;
import com.welvenex.pla.biz.calculator.FSPSubsistenciaCalculator;
import com.welvenex.pla.biz.calculator.PensionCalculator;
import com.welvenex.pla.biz.calculator.RiesgoCalculator;
import com.welvenex.pla.biz.calculator.SaludCalculator;
import com.welvenex.pla.biz.calculator.SubsistemaCalculator;
import com.welvenex.pla.biz.comparator.NovedadesComparator;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.model.RespuestaValidacionVO;
import com.welvenex.pla.biz.model.VariacionSalarioVO;
import com.welvenex.pla.biz.reglas.NSOIRNCotizanteBiz;
import com.welvenex.pla.biz.reglas.RNNovedades;
import com.welvenex.pla.biz.transfer.AplicabilidadDTO;
import com.welvenex.pla.biz.transfer.FspTarifaDTO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.random.JCEGeneradorAleatorio;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.ExceptionMessage;
import com.raltetix.exception.SystemException;
import com.raltetix.exception.factory.ExceptionManagerFactory;
import com.raltetix.exception.manager.ExceptionManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

/**
 * Clase encargada de realizar la re validacion de cotizantes multiples que se encuentran en las planillas
 */
public class ValidarPnllasMultiplesCotizantesMngr extends CommonMngr {
	/**
	 * Shared by all instances; it logs minimum-wage lookup failures, clone failures, and every
	 * error turned into text for the XLS file.
	 */
	private static Logger logger= Logger.getLogger(ValidarPnllasMultiplesCotizantesMngr.class);
	/**
	 * Constructor con la conexion a la base de datos
	 * @param conexion Conexion a la base de datos
	 */
	public ValidarPnllasMultiplesCotizantesMngr(Connection conexion) {
		super(conexion);
	}
	/**
	 * Metodo encargado de re-validar la planilla unica teniendo en cuenta los cotizantes
	 * que se encuentren mas de una vez en el mismo aportante para una misma planilla.
	 * @param plaApteDto DTO con la planilla base
	 * @param cotizantes Coleccion de cotizantes de la planilla
	 * @return String con la ruta del archivo generado
	 * @throws ApplicationException
	 */
	public String validarCztesMultiplesRegistros(PlanillaAportanteDTO plaApteDto, Collection<PlanillaCotizanteDTO> cotizantes)throws ApplicationException{
	    // One instance serves every group: it supplies the obligation options for records that
	    // lack them and runs the IBC limit checks for pension, health and risks.
	    LiquidacionCotizanteMngr liqCzteMngr = new LiquidacionCotizanteMngr();
		RespuestaValidacionVO respuesta = null;
		String rutaXlsErrores = null;
		// Collects the errors per record. The errors of a group are keyed on that group's last
		// record, and a non-empty map at the end is what makes the XLS file get written.
		HashMap<PlanillaCotizanteDTO,Collection<Throwable>> resultadoValidacion = new HashMap<PlanillaCotizanteDTO, Collection<Throwable>>();
		// Groups the records of one person: each key maps to that person's records in the order
		// the input collection yields them.
		HashMap<String, Collection<PlanillaCotizanteDTO>> cotizantesEnPlanilla = new HashMap<String, Collection<PlanillaCotizanteDTO>>();
		// Reused for every group: cleared when a group starts, then filled with the novelties of
		// all of that group's records.
		Collection<NovedadDTO> novedades = new ArrayList<NovedadDTO>();
		Collection<PlanillaCotizanteDTO> pnllaCztes = null;
		PlanillaCotizanteDTO planillaCotizanteDTO = null;
		PlanillaCotizanteDTO planillaCotizanteTemp = null;
		String codAdminSalud = null;
		String codAdminPen = null;
		String codAdminArl = null;
		String codAdminCcf = null;
		// Per-group sums of the days reported in each subsystem's contribution; the pension,
		// health, ARL and CCF sums are later compared with the days derived from the novelties.
		int numeroDiasSalud = 0, numeroDiasPen=0, numeroDiasSolidaridad=0, numeroDiasSubSistencia=0, numeroDiasArl=0, numeroDiasCcf = 0,
			numeroDiasSena=0, numeroDiasMinedu=0, numeroDiasEsap=0, numeroDiasIcbf=0;
		AporteSubsistemaVO aportePension = null;
		AporteSubsistemaVO aporteFspSol = null;
		AporteSubsistemaVO aporteFspSub = null;
		AporteSubsistemaVO aporteSalud = null;
		AporteSubsistemaVO aporteArl = null;
		AporteSubsistemaVO aporteCcf = null;
		AporteSubsistemaVO aporteIcbf = null;
		AporteSubsistemaVO aporteSena = null;
		AporteSubsistemaVO aporteMinedu = null;
		AporteSubsistemaVO aporteEsap = null;
		// Set when two records of the same group report different administrator codes for a
		// subsystem; each flag later adds one error naming that subsystem.
		boolean isExisteErrorAdminPen = false;
		boolean isExisteErrorAdminSal = false;
		boolean isExisteErrorAdminArl = false;
		boolean isExisteErrorAdminCcf = false;
		// Summed IBC per subsystem across the group; each one replaces the IBC of the clone's
		// contribution before that subsystem's limit check.
		BigDecimal ibcPension = null;
		BigDecimal ibcSalud = null;
		BigDecimal ibcArl = null;
		NSOIRNCotizanteBiz validadorBiz = null;
		
		AplicabilidadDTO aplicabilidadDTO = null;
        ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence = null; 
        ParametroDTO param = null;
        Collection<ApplicationException> excepciones = null;
        // Whether a subsystem applies to the person; once one record of the group makes it true it
        // stays true for the rest of that group.
        boolean isAplicaAfp = false;
        boolean isAplicaEps = false;
        boolean isAplicaArl = false;
        boolean isAplicaCcf = false;
        
		for(PlanillaCotizanteDTO czte : cotizantes){
			// For identification type CC and number 123 the key is CC123; every record with an
			// equal key is validated as the same person.
			String llaveMapa = czte.getCodTipoIdentificacion()+czte.getNroIdentificacion();
			pnllaCztes = cotizantesEnPlanilla.get(llaveMapa);
			if (pnllaCztes != null) {
				pnllaCztes.add(czte);
			}else{
				pnllaCztes = new ArrayList<PlanillaCotizanteDTO>();
				pnllaCztes.add(czte);
			}
			cotizantesEnPlanilla.put(llaveMapa, pnllaCztes);
		}
		// Each group goes through the same checks, including a person with a single record. The
		// sums, flags, novelties and administrator codes are reset first, because these variables
		// live outside the loop.
		for(String llaveCztes : cotizantesEnPlanilla.keySet()){
			pnllaCztes = cotizantesEnPlanilla.get(llaveCztes);
			ibcPension = BigDecimal.ZERO;
			ibcSalud = BigDecimal.ZERO;
			ibcArl = BigDecimal.ZERO;
			novedades.clear();
			isExisteErrorAdminPen = false;
			isExisteErrorAdminSal = false;
			isExisteErrorAdminArl = false;
			isExisteErrorAdminCcf = false;
			codAdminSalud = null;
			codAdminPen = null;
			codAdminArl = null;
			codAdminCcf = null;
			numeroDiasSalud = 0;
			numeroDiasPen=0; 
			numeroDiasArl=0;
			numeroDiasCcf = 0;
			numeroDiasSena=0; 
			numeroDiasMinedu=0;
			numeroDiasEsap=0;
			numeroDiasIcbf=0;
			isAplicaAfp = false;
			isAplicaEps = false;
			isAplicaArl = false;
			isAplicaCcf = false;
			// Gathers the group's novelties and, per subsystem, the applicability, summed IBC and
			// days, and the administrator code of each record.
			for(PlanillaCotizanteDTO czte : pnllaCztes){
				if(czte.getNovedades() != null && !czte.getNovedades().isEmpty()){
					novedades.addAll(czte.getNovedades());
				}
				// The obligation options must exist before the getObligatoriedadForSubsistema
				// calls below, so a record without them gets them computed from the record and the
				// payroll sheet, and keeps them.
				if(czte.getOpcionesObligatoriedad() == null){
					czte.setOpcionesObligatoriedad( liqCzteMngr.obtenerOpcionesObligatoriedadCotizante(czte, plaApteDto ) );
				}
				// After the loop this holds the group's last record: it receives all of the
				// group's errors and is the one cloned for the IBC checks.
				planillaCotizanteDTO = czte;
				//obtencion de los aportes pensiones
				aportePension = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
				// Pension applies when the obligation type is R, or when it is O and this record
				// has a pension contribution with an administrator id or a rate. The test is
				// skipped once true, so records examined before the flag turned true add nothing
				// to the sums.
				if(isAplicaAfp == false){
					isAplicaAfp = (TipoObligatoriedadType.R.equals(czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION).getTpObligatoriedad()) ||
							(TipoObligatoriedadType.O.equals(czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION).getTpObligatoriedad()) && aportePension != null && (aportePension.getIdAdministradora() != null || aportePension.getTarifaSubsistema() != null )));
				}
				// The first administrator code seen becomes the reference, and a null reference is
				// replaced by the next record's code. Any later code that differs sets the pension
				// administrator error.
				if(isAplicaAfp && aportePension != null ){
					ibcPension = ibcPension.add(aportePension.getIbcSubsistema());
					numeroDiasPen += aportePension.getNroDiasSubsistema();
					if(codAdminPen == null){
						codAdminPen = aportePension.getCodigoAdministradora();
					}else if(!codAdminPen.equals(aportePension.getCodigoAdministradora())){
						isExisteErrorAdminPen = true;
					}
				}
				//obtencion aportes FSPS Solidaridad
				if(TipoObligatoriedadType.N.equals(czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).getTpObligatoriedad()) == false){
					// Reached only when the solidarity obligation type is anything other than N;
					// the record's reported solidarity days are then added to the sum.
					aporteFspSol = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
					if(aporteFspSol != null){
						numeroDiasSolidaridad+=aporteFspSol.getNroDiasSubsistema();
					}
				}
				// Subsistence follows the same rule as solidarity: days are summed unless the
				// obligation type is N.
				if(TipoObligatoriedadType.N.equals(czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA).getTpObligatoriedad()) == false){
					aporteFspSub = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
					if(aporteFspSub != null){
						numeroDiasSubSistencia+=aporteFspSub.getNroDiasSubsistema();
					}
				}
				
				//obtencion de los aportes salud
				aporteSalud = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
				// Health uses the pension rule: obligation type R, or O with a health contribution
				// carrying an administrator id or a rate.
				if(isAplicaEps == false){
					
					isAplicaEps = (TipoObligatoriedadType.R.equals(czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD).getTpObligatoriedad()) ||
						(TipoObligatoriedadType.O.equals(czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD).getTpObligatoriedad()) && aporteSalud != null && (aporteSalud.getIdAdministradora() != null || aporteSalud.getTarifaSubsistema() != null )));
				}
				// Health IBC and days are summed, and the administrator codes are compared exactly
				// as for pension.
				if(isAplicaEps && aporteSalud != null){
					ibcSalud = ibcSalud.add(aporteSalud.getIbcSubsistema());
					numeroDiasSalud += aporteSalud.getNroDiasSubsistema();
					if(codAdminSalud == null){
						codAdminSalud = aporteSalud.getCodigoAdministradora();
					}else if(!codAdminSalud.equals(aporteSalud.getCodigoAdministradora())){
						isExisteErrorAdminSal = true;
					}
				}
				
				//obtencion de aportes arl
				aporteArl = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
				
				// ARL uses the same applicability rule; its IBC and days are summed and its
				// administrator code is compared like pension.
				if(isAplicaArl == false){
					
					isAplicaArl = (TipoObligatoriedadType.R.equals(czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP).getTpObligatoriedad()) ||
						(TipoObligatoriedadType.O.equals(czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP).getTpObligatoriedad()) && aporteArl != null && (aporteArl.getIdAdministradora()!= null || aporteArl.getTarifaSubsistema() != null )));
				}
				if(isAplicaArl && aporteArl != null){
					ibcArl = ibcArl.add(aporteArl.getIbcSubsistema());
					numeroDiasArl +=aporteArl.getNroDiasSubsistema();
					if(codAdminArl == null){
						codAdminArl = aporteArl.getCodigoAdministradora();
					}else if(!codAdminArl.equals(aporteArl.getCodigoAdministradora())){
						isExisteErrorAdminArl= true;
					}
				}
				//obtencion aportes ccf
				aporteCcf = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
				// CCF follows the same applicability rule, but only days and the administrator
				// code are gathered; no IBC is summed for it.
				if(isAplicaCcf == false){
					
					isAplicaCcf = (TipoObligatoriedadType.R.equals(czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF).getTpObligatoriedad()) ||
						(TipoObligatoriedadType.O.equals(czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF).getTpObligatoriedad()) && aporteCcf != null && (aporteCcf.getIdAdministradora() != null || aporteCcf.getTarifaSubsistema() != null )));
				}
				if(isAplicaCcf && aporteCcf != null ){
					numeroDiasCcf +=aporteCcf.getNroDiasSubsistema();
					if(codAdminCcf == null){
						codAdminCcf= aporteCcf.getCodigoAdministradora();
					}else if(!codAdminCcf.equals(aporteCcf.getCodigoAdministradora())){
						isExisteErrorAdminCcf = true;
					}
				}
				//obtencion aportes icbf
				aporteIcbf = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF);
				if(aporteIcbf != null){
					numeroDiasIcbf +=aporteIcbf.getNroDiasSubsistema();
				}
				//obtencion aportes sena
				aporteSena = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA);
				if(aporteSena != null){
					numeroDiasSena +=aporteSena.getNroDiasSubsistema();
				}
				//obtencion aportes minedu
				aporteMinedu = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU);
				if(aporteMinedu != null ){
					numeroDiasMinedu +=aporteMinedu.getNroDiasSubsistema();
				}
				//obtencion de aportes esap
				aporteEsap = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP);
				if(aporteEsap != null){
					numeroDiasEsap +=aporteEsap.getNroDiasSubsistema();
				}
			}
			// The overlap check expands the novelties of the last record, splitting SLN and COM
			// into their individual day ranges. A failure is recorded as an error of the group
			// instead of stopping the run.
			if(!novedades.isEmpty()){
				try{
					RNNovedades.validarSuperposicionIRP_VAC_SLN_COM_LMA_IGE(obtenerNovedadesSlnComAValidar(planillaCotizanteDTO));
				}catch(ApplicationException e){
					respuesta = new RespuestaValidacionVO();
					respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
					respuesta.getExcepcionesGeneradas().add(e);
					agregarResultadosValidarSiContinuar(resultadoValidacion, planillaCotizanteDTO, respuesta );
				}
			}
			
			
			//se agrega error si existe mas de un codigo afp en los registros de un cotizante
			if(isExisteErrorAdminPen){
				// Each administrator mismatch becomes its own response holding one
				// ADMIN_SUBSISTEMA_DIFERENTE error, with the subsystem name as its message
				// argument.
				respuesta = new RespuestaValidacionVO();
				respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
				respuesta.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.ADMIN_SUBSISTEMA_DIFERENTE, new Object[] {TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre()}));
				agregarResultadosValidarSiContinuar(resultadoValidacion, planillaCotizanteDTO, respuesta );
			}
			
			//se agrega error si existe mas de un codigo eps en los registros de un cotizante
			if(isExisteErrorAdminSal){
				respuesta = new RespuestaValidacionVO();
				respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
				respuesta.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.ADMIN_SUBSISTEMA_DIFERENTE, new Object[] {TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre()}));
				agregarResultadosValidarSiContinuar(resultadoValidacion, planillaCotizanteDTO, respuesta );
			}
			//se agrega error si existe mas de un codigo arl en los registros de un cotizante
			if(isExisteErrorAdminArl){
				respuesta = new RespuestaValidacionVO();
				respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
				respuesta.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.ADMIN_SUBSISTEMA_DIFERENTE, new Object[] {TipoSubSistemasType.SUBSISTEMA_ARP.getNombre()}));
				agregarResultadosValidarSiContinuar(resultadoValidacion, planillaCotizanteDTO, respuesta );
			}
			//se agrega error si existe mas de un codigo ccf en los registros de un cotizante
			if(isExisteErrorAdminCcf ){
				respuesta = new RespuestaValidacionVO();
				respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
				respuesta.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.ADMIN_SUBSISTEMA_DIFERENTE, new Object[] {TipoSubSistemasType.SUBSISTEMA_CCF.getNombre()}));
				agregarResultadosValidarSiContinuar(resultadoValidacion, planillaCotizanteDTO, respuesta );
			}
			// The IBC checks overwrite contributions on a clone of the last record, not on the
			// record itself. The clone is given the group's novelties list and the sheet's flag
			// for repeated persons.
			try {
				planillaCotizanteTemp = planillaCotizanteDTO.clone();
				planillaCotizanteTemp.getNovedades().clear();
				planillaCotizanteTemp.setNovedades(novedades);
				planillaCotizanteTemp.setRepCztesMultiples( plaApteDto.isRepCztesMultiples() );
			} catch (CloneNotSupportedException e) {
			    logger.error("Error al crear Clone de PlanillaCotizanteDTO");
			}
			// The minimum wage is looked up only when the clone lacks it. The applicability result
			// names the parameter, which is read for the non-health period and stored in the
			// clone's basic data. A lookup failure is logged and ends the whole validation.
			if(planillaCotizanteTemp.getSMMLV() == null ){
				try{
					validadorBiz = new NSOIRNCotizanteBiz();
					aplicabilidadDTO = validadorBiz.validarAplicabilidadCotizante(planillaCotizanteTemp, plaApteDto);
					configuracionGeneralConsultaCoherence = new  ConfiguracionGeneralConsultaCoherence( );
		            param = configuracionGeneralConsultaCoherence.consultarParametro(aplicabilidadDTO.getIdParametroSMMLV(),plaApteDto.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
					planillaCotizanteTemp.getDatosBasicosCotizanteVO().setSMMLV( param.getValorNumerico());
				}catch(ApplicationException ae){
				    logger.error("ValidarPnllasMultiplesCotizantesMngr.validarCztesMultiplesRegistros : "+ae);
					throw ae;
				}
			}
			// New for each group: the IBC limit checks append to it, and everything gathered is
			// reported together after the four subsystems.
			excepciones = new ArrayList<ApplicationException>();
			if(isAplicaAfp){
			    // A mismatch is reported with the expected figure. For example, records of 10 and
			    // 15 days sum to 25; against an expected 30 the error carries 30.
			    int diasPensionTmp = calcularDiasAportar(novedades, TipoSubSistemasType.SUBSISTEMA_PENSION, planillaCotizanteTemp );
				if(numeroDiasPen != diasPensionTmp ){
					respuesta = new RespuestaValidacionVO();
					respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
					respuesta.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.DIAS_APORTE_INVALIDO,new Object[]{TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),diasPensionTmp}));
					agregarResultadosValidarSiContinuar(resultadoValidacion, planillaCotizanteDTO, respuesta);
				}
				// The clone's pension contribution is overwritten with the summed IBC and the
				// expected days before the IBC limits are checked. When the last record has no
				// pension contribution the IBC limits are not checked.
				if(planillaCotizanteTemp.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION) != null){
				planillaCotizanteTemp.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).setIbcSubsistema(ibcPension); 
				planillaCotizanteTemp.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).setNroDiasSubsistema(diasPensionTmp);
				liqCzteMngr.validarIbcPension(planillaCotizanteTemp, excepciones, planillaCotizanteTemp.getSMMLV(), plaApteDto.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa(),diasPensionTmp);
				}
			}
			
			// Health repeats the pension steps: a day comparison, then the summed IBC and expected
			// days placed on the clone before its IBC limit check.
			if(isAplicaEps ){
				//numero de dias salud
				int diasSaludTmp = calcularDiasAportar(novedades, TipoSubSistemasType.SUBSISTEMA_SALUD, planillaCotizanteTemp);
				if(numeroDiasSalud != diasSaludTmp){
					respuesta = new RespuestaValidacionVO();
					respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
					respuesta.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.DIAS_APORTE_INVALIDO,new Object[]{TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),diasSaludTmp}));
					agregarResultadosValidarSiContinuar(resultadoValidacion, planillaCotizanteDTO, respuesta);
				}
				if(planillaCotizanteTemp.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null){
				planillaCotizanteTemp.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).setIbcSubsistema(ibcSalud); 
				planillaCotizanteTemp.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).setNroDiasSubsistema(diasSaludTmp); 
				liqCzteMngr.validarIbcSalud(planillaCotizanteTemp, excepciones, planillaCotizanteTemp.getSMMLV(), plaApteDto.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa(),diasSaludTmp);
				}
			}


			if(isAplicaArl ){
			    // For ARL a type 52 person never gets a day-mismatch error. The IBC check still
			    // runs with the expected days, which calcularDiasAportar fixes at 30 for that
			    // type.
			    int diasArlTmp = calcularDiasAportar(novedades, TipoSubSistemasType.SUBSISTEMA_ARP, planillaCotizanteTemp); 
				if(numeroDiasArl != diasArlTmp ){
				    if (!planillaCotizanteTemp.isCotizanteTipo52())
				    {
					respuesta = new RespuestaValidacionVO();
					respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
					respuesta.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.DIAS_APORTE_INVALIDO,new Object[]{TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),diasArlTmp}));
					agregarResultadosValidarSiContinuar(resultadoValidacion, planillaCotizanteDTO, respuesta);
				    }
					
				}
				if(planillaCotizanteTemp.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP) != null){
				planillaCotizanteTemp.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP).setIbcSubsistema(ibcArl);
				planillaCotizanteTemp.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP).setNroDiasSubsistema(diasArlTmp);
				liqCzteMngr.validarIbcRiesgos(planillaCotizanteTemp, excepciones, planillaCotizanteTemp.getSMMLV(), plaApteDto.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa(),diasArlTmp);
				}
			}

			if(isAplicaCcf ){
			    // CCF only gets the day comparison, again skipped for type 52; no IBC limit check
			    // runs for it.
			    int diasCcfTmp = calcularDiasAportar(novedades, TipoSubSistemasType.SUBSISTEMA_CCF, planillaCotizanteTemp);
				if(numeroDiasCcf != diasCcfTmp ){
				    if (!planillaCotizanteTemp.isCotizanteTipo52())
				    {
					respuesta = new RespuestaValidacionVO();
					respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
					respuesta.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.DIAS_APORTE_INVALIDO,new Object[]{TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),diasCcfTmp}));
					agregarResultadosValidarSiContinuar(resultadoValidacion, planillaCotizanteDTO, respuesta );
				    }
				}
			}
			// All IBC limit errors of the group are reported as a single response against the last
			// record.
			if(!excepciones.isEmpty()){
			    respuesta = new RespuestaValidacionVO();
				respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
				respuesta.getExcepcionesGeneradas().addAll(excepciones);
				agregarResultadosValidarSiContinuar(resultadoValidacion, planillaCotizanteDTO, respuesta);
			}
		}
		// When no error was found no file is written, and the method returns null.
		if(!resultadoValidacion.isEmpty()){
			rutaXlsErrores=generarExcelErrores(resultadoValidacion,plaApteDto);
		}
		return rutaXlsErrores;
	}
	
	
	/**
	 * Delegates the day count to the subsystem's calculator, built with the record's minimum wage
	 * and no IBC bounds; pension and health also pass the company type. Any other subsystem leaves
	 * the count at 0.
	 */
	private Integer calcularDiasAportePorSubsistema(PlanillaCotizanteDTO cotizante, TipoSubSistemasType tipoSubSistemasType, Integer idTpEmpresa )throws ApplicationException{
		Integer dias = 0;
		switch (tipoSubSistemasType){
			case SUBSISTEMA_PENSION:
				PensionCalculator pensionCalculator = new PensionCalculator(cotizante.getSMMLV(), null, null);
				dias = pensionCalculator.calcularDias(cotizante, idTpEmpresa);
				break;
			case SUBSISTEMA_SALUD:
				SaludCalculator saludCalculator = new SaludCalculator(cotizante.getSMMLV(), null, null);
				dias = saludCalculator.calcularDias(cotizante, idTpEmpresa);
				break;
			case SUBSISTEMA_ARP:
				RiesgoCalculator riesgoCalculator = new RiesgoCalculator(cotizante.getSMMLV(), null, null);
				dias = riesgoCalculator.calcularDias(cotizante);
				break;
			case SUBSISTEMA_CCF:
				CajaCompensacionCalculator compensacionCalculator = new CajaCompensacionCalculator(cotizante.getSMMLV(), null, null);
				dias = compensacionCalculator.calcularDias(cotizante);
				break;
		}
		return dias;
	}

	/**
	 * Metodo encargado de recalcular los aportes FSP de los cotizantes que se encuentren
	 * mas de una vez en la planilla, tomando el IBC de pension acumulado de todos sus registros.
	 * @param plaApteDto DTO con la planilla base
	 * @param cotizantes Coleccion de cotizantes de la planilla
	 * @throws ApplicationException
	 */
	public void aplicarAporteFsp(PlanillaAportanteDTO plaApteDto, Collection<PlanillaCotizanteDTO> cotizantes)throws ApplicationException{
		// Same grouping as the validation: identification type code followed by identification
		// number, with records kept in input order.
		HashMap<String, Collection<PlanillaCotizanteDTO>> cotizantesEnPlanilla = new HashMap<String, Collection<PlanillaCotizanteDTO>>();
		Collection<PlanillaCotizanteDTO> pnllaCztes = null;
        NSOIRNCotizanteBiz validadorBiz = new NSOIRNCotizanteBiz();
		AporteSubsistemaVO aportePension = null;
		AporteSubsistemaVO aporteFspSubsistencia= null;
		AporteSubsistemaVO aporteFspSolidaridad= null;
		BigDecimal ibcPension = null;

		for(PlanillaCotizanteDTO czte : cotizantes){
			String llaveMapa = czte.getCodTipoIdentificacion()+czte.getNroIdentificacion();
			pnllaCztes = cotizantesEnPlanilla.get(llaveMapa);
			if (pnllaCztes != null) {
				pnllaCztes.add(czte);
			}else{
				pnllaCztes = new ArrayList<PlanillaCotizanteDTO>();
				pnllaCztes.add(czte);
			}
			cotizantesEnPlanilla.put(llaveMapa, pnllaCztes);
		}
		for(String llaveCztes : cotizantesEnPlanilla.keySet()){
			pnllaCztes = cotizantesEnPlanilla.get(llaveCztes);
			// Summed pension IBC of the group's records that are not FSP-only; for example,
			// 1,000,000 plus 1,500,000 gives 2,500,000 for the rate lookup.
			ibcPension = BigDecimal.ZERO;
			
			for(PlanillaCotizanteDTO czte : pnllaCztes){
				
				// FSP-only records neither add their IBC nor lose their FSP contributions.
				if (czte.isLiquidacionSoloFsp())
					continue;

				//obtencion de los aportes pensiones
				aportePension = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);

				if(aportePension != null ){
					ibcPension = ibcPension.add(aportePension.getIbcSubsistema());
				}
				//obtencion aportes FSPS Subsistencia
				aporteFspSubsistencia = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
				// Existing FSP contributions are dropped from each counted record;
				// validarAporteFsp may later set new ones on the group's first record only.
				if(aporteFspSubsistencia != null){
					czte.getAportesSubsistemas().remove(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
				}
				//obtencion aportes FSPS Solidaridad
				aporteFspSolidaridad = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
				if(aporteFspSolidaridad != null){
					czte.getAportesSubsistemas().remove(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
				}
			}
			
			//procesamos los aportes
			AplicabilidadDTO aplicabilidadDTO = null;
			ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence = null; 
			ParametroDTO param = null;
			
			// The group lists were built as ArrayList, so the cast holds. The minimum wage comes
			// from the non-health period, while the FSP rate is looked up with the health period.
			// A failure is logged and rethrown, since the person's FSP contributions were already
			// removed.
			try{
				// The group's first record in input order receives the recalculated contributions,
				// even when that record is FSP-only.
				aplicabilidadDTO = validadorBiz.validarAplicabilidadCotizante(((ArrayList<PlanillaCotizanteDTO>) pnllaCztes).get(0), plaApteDto);
				configuracionGeneralConsultaCoherence = new  ConfiguracionGeneralConsultaCoherence( );
	            param = configuracionGeneralConsultaCoherence.consultarParametro(aplicabilidadDTO.getIdParametroSMMLV(),plaApteDto.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
	            validarAporteFsp(ibcPension, plaApteDto.getPeriodoLiquidacionSalud().getPeriodoCalendar(), param.getValorNumerico(), ((ArrayList<PlanillaCotizanteDTO>) pnllaCztes).get(0), plaApteDto);
			}catch(ApplicationException ae){
			    logger.error("ValidarPnllasMultiplesCotizantesMngr.validarCztesMultiplesRegistros : "+ae);
				throw ae;
			}
		}
		
		
		
	}
	
	/**
	 * Looks up the FSP rates for the summed IBC and sets the solidarity and subsistence
	 * contributions on the given record. Nothing is set unless the lookup returns both rates above
	 * zero; a zero subsistence rate, for example, leaves the record without either FSP
	 * contribution.
	 */
	private void validarAporteFsp(BigDecimal ibcPension, Calendar periodoSalud, BigDecimal smmlv, PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO plaApteDto) throws ApplicationException
	{
        PlanillaConsultaCoherence mngr = new PlanillaConsultaCoherence();
        
        // The rate query is keyed on validity flag 1, the health period as start date and the
        // summed pension IBC, and it also receives the minimum wage.
        FspTarifaDTO fspTarifaDTO = new FspTarifaDTO();
        fspTarifaDTO.setVigente(1);
        fspTarifaDTO.setFechaInicioVigencia( periodoSalud );
        fspTarifaDTO.setIbcPension(ibcPension);
        fspTarifaDTO = mngr.consultarFspTarifa(fspTarifaDTO, smmlv);

        AporteSubsistemaVO fspSolidaridad = null;
        AporteSubsistemaVO fspSubsistencia= null;
		OpcionDiasIBCVO opcionDiasIBCVO = null;
        //obtención de las Opciones de Obligatoriedad si el Cotizante aun no las tiene
        if(cotizante.getOpcionesObligatoriedad() == null){
			// The obligation options supply the minimum and maximum IBC multiples given to both
			// FSP calculators, so they are computed here when the record lacks them.
			LiquidacionCotizanteMngr liqCzteMngr = new LiquidacionCotizanteMngr();
			cotizante.setOpcionesObligatoriedad( liqCzteMngr.obtenerOpcionesObligatoriedadCotizante(cotizante, plaApteDto) );
		}
        
        try
        {
            // Both rates must be strictly positive; comparing against zero with compareTo ignores
            // BigDecimal scale, so 0.00 also counts as zero.
            if( 
                fspTarifaDTO != null && 
                BigDecimal.ZERO.compareTo(fspTarifaDTO.getTarifaSolidaridad())<0 &&
                BigDecimal.ZERO.compareTo(fspTarifaDTO.getTarifaSubsistencia())<0)
            {
                // The calculator is bounded by the solidarity obligation's minimum and maximum IBC
                // in minimum-wage multiples. It is fed the summed IBC, the record's pension days
                // and the solidarity rate.
                FSPSolidaridadCalculator fsc=new FSPSolidaridadCalculator(
                    smmlv,
                    cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).getMinIbcCotizadoCantSmmlv(),
                    cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).getMaxIbcCotizadoCantSmmlv() );
                opcionDiasIBCVO = new OpcionDiasIBCVO();
                opcionDiasIBCVO.setDias(cotizante.getNroDiasPension());
                opcionDiasIBCVO.setIBC(ibcPension);
                opcionDiasIBCVO.setTarifaActual(fspTarifaDTO.getTarifaSolidaridad());
                
                fspSolidaridad = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);

                // With no solidarity contribution, one is cloned from the record's pension
                // contribution, retyped and given the summed IBC. A missing contributions map is
                // created before it is stored.
                if( fspSolidaridad == null )
                {
                    fspSolidaridad = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).clone();
                    fspSolidaridad.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);

                    if( cotizante.getMapaAportes() == null )
                    {
                        Map<TipoSubSistemasType, AporteSubsistemaVO> aportesSubsistemas = new HashMap<TipoSubSistemasType, AporteSubsistemaVO>();
                        cotizante.setAportesSubsistemas( aportesSubsistemas );
                    }
                    fspSolidaridad.setIbcSubsistema(ibcPension);
                    cotizante.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD,fspSolidaridad);
                }
                else
                {
                    // An existing contribution instead takes the IBC and days of this record's own
                    // pension contribution. The amount below is still computed from the summed IBC
                    // passed to the calculator.
                    fspSolidaridad.setIbcSubsistema(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getIbcSubsistema());
                    fspSolidaridad.setNroDiasSubsistema(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getNroDiasSubsistema());
                    
                }
                fspSolidaridad.setTarifaSubsistema( fspTarifaDTO.getTarifaSolidaridad() );
                // The stored amount is whatever the calculator returns for the summed IBC, the
                // pension days and the solidarity rate.
                fspSolidaridad.setValorAporteSubsistema( fsc.calcularCotizacion(opcionDiasIBCVO, cotizante) );

                // Subsistence repeats the solidarity steps with its own obligation bounds and its
                // own rate.
                FSPSubsistenciaCalculator subsistenciaCalculator=new FSPSubsistenciaCalculator(
                        smmlv,
                        cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA).getMinIbcCotizadoCantSmmlv(),
                        cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA).getMaxIbcCotizadoCantSmmlv() );
                opcionDiasIBCVO = new OpcionDiasIBCVO();
                opcionDiasIBCVO.setDias( cotizante.getNroDiasPension() );
                opcionDiasIBCVO.setIBC(ibcPension);
                opcionDiasIBCVO.setTarifaActual(fspTarifaDTO.getTarifaSubsistencia());

                fspSubsistencia = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);

                if( fspSubsistencia == null )
                {
                    fspSubsistencia = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).clone();
                    fspSubsistencia.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);

                    if( cotizante.getMapaAportes()==null )
                    {
                        Map<TipoSubSistemasType, AporteSubsistemaVO> aportesSubsistemas = new HashMap<TipoSubSistemasType, AporteSubsistemaVO>();
                        cotizante.setAportesSubsistemas( aportesSubsistemas );
                    }
                    fspSubsistencia.setIbcSubsistema(ibcPension);
                    cotizante.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA,fspSubsistencia);
                }
                else
                {
                    fspSubsistencia.setIbcSubsistema(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getIbcSubsistema());
                    fspSubsistencia.setNroDiasSubsistema(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getNroDiasSubsistema());
                    
                }


                fspSubsistencia.setTarifaSubsistema( fspTarifaDTO.getTarifaSubsistencia() );
                fspSubsistencia.setValorAporteSubsistema( subsistenciaCalculator.calcularCotizacion(opcionDiasIBCVO, cotizante) );
            }

        }
        catch (CloneNotSupportedException e)
        {
            // A clone failure is only printed; any contribution set before it stays on the record.
            e.printStackTrace();
        }
	}
	
	
	/**
	 * Metodo encargado de obtener la coleccion de novead dto para novedades de tipo SLN,COM,IGE,LMA,IRP y VAC las cuales deben ser validadas cruzadas para asegurar que dos novedades no se batan por los mismos dias.
	 * @param cotizante Cotizante de la planilla
	 * @return Coleccicon de novedadesDTO con las novedades ya arregladas por dias
	 */
	public static Collection<NovedadDTO> obtenerNovedadesSlnComAValidar(PlanillaCotizanteDTO cotizante){
		Collection<NovedadDTO> novedades = new ArrayList<NovedadDTO>();
		NovedadDTO novedad = null;
		// Each SLN or COM novelty is replaced by one novelty per salary variation, carrying only
		// the type and that variation's first and last day; other novelties pass through
		// unchanged. For example, an SLN with variations 1-5 and 20-22 yields two SLN novelties.
		for(NovedadDTO novedaDto : cotizante.getNovedades()){
			if(novedaDto.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada)){
				for(VariacionSalarioVO vaSalarioVO : novedaDto.getVariacionesSLN()){
					novedad=new NovedadDTO();
					novedad.setTipoNovedad(novedaDto.getTipoNovedad());
					novedad.setDiaInicial(vaSalarioVO.getDiaInicial());
					novedad.setDiaFinal(vaSalarioVO.getDiaFinal());
					novedades.add(novedad);
				}
			}else if(novedaDto.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.COMComision)){
				for(VariacionSalarioVO vaSalarioVO : novedaDto.getVariacionesCOM()){
					novedad=new NovedadDTO();
					novedad.setTipoNovedad(novedaDto.getTipoNovedad());
					novedad.setDiaInicial(vaSalarioVO.getDiaInicial());
					novedad.setDiaFinal(vaSalarioVO.getDiaFinal());
					novedades.add(novedad);
				}
			}else{
				novedades.add(novedaDto);
			}
		}
		return novedades;
	}
	
	/**
	 * Derives the days a person owes a subsystem from the group's entry and withdrawal novelties.
	 * Entries and withdrawals that apply to the subsystem are paired into periods, each running
	 * from its entry day (or day 1) to its withdrawal day (or day 30), and the total is capped at
	 * 30.
	 */
	private int calcularDiasAportar(Collection<NovedadDTO> novedades, TipoSubSistemasType sistemasType, PlanillaCotizanteDTO cotizante)throws ApplicationException{
		
		Collection<NovedadDTO> novedaDtos = new ArrayList<NovedadDTO>();
		SubsistemaCalculator  calculator = new SubsistemaCalculator();
		String cztesDiasMinimos30 = PlaPropertiesConfiguration.getInstance().getValorPropiedad("cztes.dias.minimos.30");
		String [] cztesDiasMinimos = cztesDiasMinimos30.split(";");
		ArrayList<String> coleccion = new ArrayList<String>();
		for(String ctzte : cztesDiasMinimos){
			coleccion.add(ctzte);
		}
        NovedadDTO novedad = null;
		int diasCotizar = 0;
        int diasSln = 0;
        int diasCom = 0;
        int diasOtrasNovedades = 0;
        // Sorts the caller's list in place, and the pairing below depends on this order. The cast
        // requires an ArrayList, which the validation passes.
        Collections.sort((ArrayList<NovedadDTO>)novedades,new NovedadesComparator()); 
        for( NovedadDTO novedadDTO : novedades ){
        	boolean isDiaAplicado = false;
			switch (novedadDTO.getTipoNovedad()){
				case INGIngreso:
					// An applicable entry joins each collected period that has a withdrawal but no
					// entry yet, when the entry day falls before that withdrawal. If it joins
					// none, it opens a new period.
					if(isAplicaIngreso(sistemasType, novedadDTO, cotizante)){
						if( novedaDtos.isEmpty() ){
                    		novedad = new NovedadDTO();
                    		novedad.setDiaING( novedadDTO.getDiaING() );
                    		novedaDtos.add( novedad );
                    	}else{
                    		//el ingreso se asocia a un retiro posterior que aun no tenga ingreso
                    		for(NovedadDTO dto : novedaDtos){
                    			if((dto.getDiaING() == null || dto.getDiaING() == 0 ) && novedadDTO.getDiaING() != null && dto.getDiaRET() != null){
                    				if(novedadDTO.getDiaING() < dto.getDiaRET())
                    				{
                    				    dto.setDiaING(novedadDTO.getDiaING());
                    				    isDiaAplicado = true;
                    				}
                    			}
                    		}
                    		if(!isDiaAplicado){
                    			novedad = new NovedadDTO();
                        		novedad.setDiaING( novedadDTO.getDiaING() );
                        		novedaDtos.add( novedad );
                    		}
                    	}
					}
					break;
				case RETRetiro:
					// An applicable withdrawal joins each collected period that has an entry but
					// no withdrawal yet, when the withdrawal day falls after that entry. If it
					// joins none, it opens a new period.
					if( isAplicaRetiro(sistemasType, novedadDTO, cotizante) ){
						if( novedaDtos.isEmpty() ){
		            		novedad = new NovedadDTO();
		            		novedad.setDiaRET( novedadDTO.getDiaRET() );
		            		novedaDtos.add( novedad );
		            	}else{
		            		//el retiro se asocia a un ingreso anterior que aun no tenga retiro
		            		for(NovedadDTO dto : novedaDtos){
		            			if((dto.getDiaRET()  == null || dto.getDiaRET() == 0) && novedadDTO.getDiaRET() != null && dto.getDiaING() != null){
		            				if(novedadDTO.getDiaRET() > dto.getDiaING()){
		            				    dto.setDiaRET(novedadDTO.getDiaRET());
		            				    isDiaAplicado = true;
		            				}
		            			}
		            		}
		            		if(!isDiaAplicado){
		            			novedad = new NovedadDTO();
		                		novedad.setDiaRET( novedadDTO.getDiaRET() );
		                		novedaDtos.add( novedad );
		            		}
		            	}
					}
					break;
				case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
					diasSln += calculator.numDiasEnSln( novedadDTO );
					break;
				case COMComision:
					diasCom += calculator.numDiasEnCom( novedadDTO );
					break;
				//se agregan estas novedades en el caso de que sea arl
	        	case VACVacaciones:
	        	case LR_LICENCIAREMUNERADA:
	        		if(sistemasType.equals(TipoSubSistemasType.SUBSISTEMA_ARP)){
	        			diasOtrasNovedades += (novedadDTO.getDiaFinal()- novedadDTO.getDiaInicial())+1;
	        		}
	        		break;
	        	case IGEIncapacidadTemporalPorEnfermedad:
	        	case LMALicenciaDeMaternidadOPaternidad:
	        	case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
	        		if(sistemasType.equals(TipoSubSistemasType.SUBSISTEMA_ARP)){
	        			diasOtrasNovedades += (novedadDTO.getDiaFinal()- novedadDTO.getDiaInicial())+1;
	        		}
	        		break;
			}
		}
        diasCotizar=0;
		// No applicable entry or withdrawal, or a type 52 person, means a full 30 days.
		if(novedaDtos.isEmpty() || cotizante.isCotizanteTipo52()){
			diasCotizar = 30;
			
        }else{
        	// Each period adds its withdrawal day (30 when absent or 31 and above), minus its
        	// entry day (1 when absent or 0), plus one. If the sorted order is RET 5, ING 6, RET
        	// 10, ING 16, the periods are [1,5], [6,10] and [16,30], giving 5+5+15 = 25.
        	for(NovedadDTO dto : novedaDtos){
        		diasCotizar = diasCotizar+((dto.getDiaRET() != null && (dto.getDiaRET() < 31 ))?dto.getDiaRET():30)-((dto.getDiaING() != null && dto.getDiaING() > 0 )?dto.getDiaING():1)+1;
        	}
        }
        
        // Periods can sum past 30. Two entries on days 5 and 10 with no withdrawal give 26 + 21 =
        // 47, which the cap brings down to 30.
        if(diasCotizar > 30){
        	diasCotizar = 30;
        }
        return diasCotizar;
	}
	/**
	 * Metodo utilizado para determinar si el ingreso aplica para un subsistema.
	 * @param tipoSubSistemasType tipo del subsistema a consultar
	 * @param novedadDTO DTO con la novedad de ingreso
	 * @param cotizante DTO del cotizante
	 * @return boolean. True cuando se aplica.
	 */
	public boolean isAplicaIngreso(TipoSubSistemasType tipoSubSistemasType, NovedadDTO novedadDTO, PlanillaCotizanteDTO  cotizante){
		boolean aplicaNovedad = false;
		// Pension and health count only entries marked for all subsystems. ARL also counts
		// risk-only entries, and CCF counts CCF-only ones unless the person is type 04. Any other
		// subsystem returns false.
		switch (tipoSubSistemasType){
			case SUBSISTEMA_PENSION:
				aplicaNovedad = novedadDTO.getTipoING().equals(SubsistemasNovedadType.TODOS);
				break;
			case SUBSISTEMA_SALUD:
				aplicaNovedad = novedadDTO.getTipoING().equals(SubsistemasNovedadType.TODOS);
				break;
			case SUBSISTEMA_ARP:
				aplicaNovedad = novedadDTO.getTipoING().equals(SubsistemasNovedadType.TODOS) || novedadDTO.getTipoING().equals(SubsistemasNovedadType.RIESGO);
				break;
			case SUBSISTEMA_CCF:
				aplicaNovedad = (novedadDTO.getTipoING().equals(SubsistemasNovedadType.TODOS) || novedadDTO.getTipoING().equals(SubsistemasNovedadType.CCF)) && !cotizante.isCotizanteTipo04();
				break;
		}
		return aplicaNovedad;
		
	}
	/**
	 * Metodo utilizado para determinar si un retiro aplica para un subsistema.
	 * @param tipoSubSistemasType tipo del subsistema a consultar
	 * @param novedadDTO DTO con la novedad de retiro
	 * @param cotizante DTO del cotizante
	 * @return boolean. True cuando se aplica.
	 */
	public boolean isAplicaRetiro(TipoSubSistemasType tipoSubSistemasType, NovedadDTO novedadDTO, PlanillaCotizanteDTO cotizante){
		boolean aplicaNovedad = false;
		SubsistemaCalculator calculator = new SubsistemaCalculator();
		// Withdrawals never count for persons with independent characteristics. Pension also
		// accepts pension-only withdrawals except for community-mother persons, health accepts
		// only all-subsystem ones, ARL adds risk-only ones, and CCF adds CCF-only ones but never
		// for type 04.
		switch (tipoSubSistemasType){
			case SUBSISTEMA_PENSION:
				aplicaNovedad = (novedadDTO.getTipoRET().equals(SubsistemasNovedadType.TODOS) || novedadDTO.getTipoRET().equals(SubsistemasNovedadType.PENSION) ) && !calculator.isCzteCaracteristicasIndependiente(cotizante) && !cotizante.getIdTipoCotizante().equals(TipoCotizanteType.TC_4_MADRE_COMUNITARIA.getIdTpCotizante()) ;
				break;
			case SUBSISTEMA_SALUD:
				aplicaNovedad = novedadDTO.getTipoRET().equals(SubsistemasNovedadType.TODOS) && !calculator.isCzteCaracteristicasIndependiente(cotizante);
				break;
			case SUBSISTEMA_ARP:
				aplicaNovedad = (novedadDTO.getTipoRET().equals(SubsistemasNovedadType.TODOS) || novedadDTO.getTipoRET().equals(SubsistemasNovedadType.RIESGO)) && !calculator.isCzteCaracteristicasIndependiente(cotizante);
				break;
			case SUBSISTEMA_CCF:
				aplicaNovedad = (novedadDTO.getTipoRET().equals(SubsistemasNovedadType.TODOS) || novedadDTO.getTipoRET().equals(SubsistemasNovedadType.CCF)) && !cotizante.isCotizanteTipo04() && !calculator.isCzteCaracteristicasIndependiente(cotizante);
				break;
		}
		return aplicaNovedad;
	}

	/**
	 * Builds withdrawals on days 5 and 10 and entries on days 6 and 16, then runs the pension day
	 * count on them.
	 */
	public static void main(String[] args)throws ApplicationException {
		Collection<NovedadDTO> novedades = new ArrayList<NovedadDTO>();
		NovedadDTO dto = new NovedadDTO();
		dto.setTipoNovedad(NovedadesCotizanteEnPlanillaType.RETRetiro);
		dto.setDiaRET(5);
		novedades.add(dto);
		
		dto = new NovedadDTO();
		dto.setTipoNovedad(NovedadesCotizanteEnPlanillaType.INGIngreso);
		dto.setDiaING(16);
		novedades.add(dto);
		
		dto = new NovedadDTO();
		dto.setTipoNovedad(NovedadesCotizanteEnPlanillaType.RETRetiro);
		dto.setDiaRET(10);
		novedades.add(dto);
		
		dto = new NovedadDTO();
		dto.setTipoNovedad(NovedadesCotizanteEnPlanillaType.INGIngreso);
		dto.setDiaING(6);
		novedades.add(dto);
		
		
		
		ValidarPnllasMultiplesCotizantesMngr mngr = new ValidarPnllasMultiplesCotizantesMngr(null);
		
		mngr.calcularDiasAportar(novedades, TipoSubSistemasType.SUBSISTEMA_PENSION, null)	;

	}

	/**
	 * Metodo encargado de la generacion del archivo xls de errores en las revalidaciones
	 * @param resultadoValidacion Mapa de los cotizantes que no pasaron la revalidacion y los errores encontrados
	 * @param plaApteDto DTO de la planilla
	 * @return cadena con la ruta en disco donde se genero el xls
	 * @throws ApplicationException
	 */
	private String generarExcelErrores(HashMap<PlanillaCotizanteDTO,Collection<Throwable>> resultadoValidacion,PlanillaAportanteDTO plaApteDto)throws ApplicationException{
		// Output folder and template path come from properties. The file name joins the
		// contributor's identification type and number, the text _multiples_registros_, today's
		// date as dd-MM-yyyy, and a random number requested between 1000 and 9999.
		StringBuilder pathSalida = new StringBuilder(PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.xls.revalidacion.cztes"));
		String templateXlsPath = PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.template.revalidacion.cztes");
		POIFSFileSystem fileSystem= null;
		HSSFWorkbook workBook = null;
		FileOutputStream escritorXls = null;
		int errorIndex = 0;
		JCEGeneradorAleatorio generadorAleatorio = new JCEGeneradorAleatorio();
		StringBuilder nombreArchivo = new StringBuilder();
		nombreArchivo.append(plaApteDto.getInformacionAportantePlanillaDTO().getCodSoiTpIdentificacion());
		nombreArchivo.append(plaApteDto.getInformacionAportantePlanillaDTO().getNumeroIdentificacion());
		nombreArchivo.append("_multiples_registros_");
		nombreArchivo.append(new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
		nombreArchivo.append("_");
		nombreArchivo.append(generadorAleatorio.getIntegerAleatorio(1000, 9999));
		nombreArchivo.append(".xls");
		pathSalida.append(File.separator).append(nombreArchivo);
		//Carga de la plantilla para re validaciones
		try {
			// A template that is missing or unreadable is reported as a SystemException carrying
			// its path.
			fileSystem =new POIFSFileSystem(new FileInputStream(templateXlsPath));
			workBook= new HSSFWorkbook(fileSystem);
		} catch (FileNotFoundException e) {
			throw new SystemException("No se encontro el archivo plantilla de errores = ["+templateXlsPath+"]",e);
		} catch (IOException e) {
			throw new SystemException("Se produjo un error de IO en la carga de la plantilla para errores de archivo plano, path = ["+templateXlsPath+"]",e);
		}
		// The header goes into the template's first rows. The errors follow, numbered from 1
		// across all persons in the map's iteration order, so the order of persons in the file is
		// not fixed.
		escribirEncabezadoXlsErrores(workBook,plaApteDto);
		for(PlanillaCotizanteDTO czteConError : resultadoValidacion.keySet()){
			for(Throwable error : resultadoValidacion.get(czteConError)){
					errorIndex++;
					escribirError(workBook, czteConError, error, errorIndex);
			}
		}
		// Write failures become SystemException. The output stream is closed in finally, and a
		// failure to close only logs a warning.
		try {
			escritorXls = new FileOutputStream(pathSalida.toString());
			workBook.write(escritorXls);
		} catch (FileNotFoundException e) {
			throw new SystemException("No se pudo crear el archivo en la ruta = ["+pathSalida.toString()+"]",e);
		} catch (IOException e) {
			throw new SystemException("Se produjo un error de IO escribiendo el excel en la ruta = ["+pathSalida+"]",e);
		}finally{
			if(escritorXls != null){
				try{
					escritorXls.close();
				}catch(Exception e2){
					logger.warn("Error cerrando el escritor de XLS",e2);
				}
			}
		}
		return pathSalida.toString();
	}
	/**
	 * Metodo utilizado para escribir el encabezado del archivo de resultados.
	 * @param book Libro del excel
	 * @param plaApteDto DTO del aportante
	 */
	private void escribirEncabezadoXlsErrores(HSSFWorkbook book,PlanillaAportanteDTO plaApteDto){
		// Writes into cells the template must already have: rows 0, 1 and 2 of the first sheet and
		// their first cell, since getRow and getCell are used rather than create.
		HSSFSheet sheet = book.getSheetAt(0);
		HSSFCell cell = null;
		HSSFRow row = null;
		StringBuilder text = null;
		HSSFRichTextString hssText = null;
		int indexFilas = 0;
		// Row 0 holds the contributor name, identification type code and number, separated by
		// spaces.
		text = new StringBuilder(plaApteDto.getInformacionAportantePlanillaDTO().getNombre());
		text.append(" ").append(plaApteDto.getInformacionAportantePlanillaDTO().getCodSoiTpIdentificacion());
		text.append(" ").append(plaApteDto.getInformacionAportantePlanillaDTO().getNumeroIdentificacion());
		hssText = new HSSFRichTextString(text.toString());
		row = sheet.getRow(indexFilas);
		indexFilas++;
		cell = row.getCell(0);
		cell.setCellValue(hssText);
		//se agrega el tipo y el periodo
		text = new StringBuilder("TIPO DE PLANILLA:");
		text.append(plaApteDto.getCodigoSoiTpPlanilla()).append(" ");
		text.append("PERIODO LIQUIDACION SALUD:").append(plaApteDto.getPeriodoLiquidacionSalud().getPeriodoPlanillaString()).append(" ");
		text.append("PERIODO LIQUIDACION OTROS SUBSISTEMAS:").append(plaApteDto.getPeriodoLiquidacionNoSalud().getPeriodoPlanillaString()).append(" ");
		hssText = new HSSFRichTextString(text.toString());
		row = sheet.getRow(indexFilas);
		indexFilas++;
		cell = row.getCell(0);
		cell.setCellValue(hssText);
		
		text = new StringBuilder("ERRORES DURANTE LA RE-VALIDACION DE LA PLANILLA");
		hssText = new HSSFRichTextString(text.toString());
		row = sheet.getRow(indexFilas);
		indexFilas++;
		cell = row.getCell(0);
		cell.setCellValue(hssText);
		
	}
	/**
	 * Metodo utilizado para escribir un error en el archivo de errores
	 * @param book Libro del excel
	 * @param czte Cotizante que contiene el error
	 * @param error Error ocurrido
	 * @param errorIndex Inidice del error
	 */
	private void escribirError(HSSFWorkbook book,PlanillaCotizanteDTO czte,Throwable error,int errorIndex){
		HSSFSheet sheet = book.getSheetAt(0);
		// Error n goes to zero-based row n+4, so the first error lands in row 5 and rows 3 and 4
		// are not written.
		HSSFRow row = sheet.createRow(errorIndex+4);
		HSSFCell cell = null;
		
		String indexText= null;
		String tipoIdText = null;
		String numIdText = null;
		String errorText= null;
		HSSFRichTextString hssText = null;
	
		// Columns: 0 is the running number, 1 the identification type code, 2 the number from the
		// basic data, and 3 the readable message.
		indexText = errorIndex+"";
		hssText = new HSSFRichTextString(indexText);
		cell = row.createCell(0);
		cell.setCellValue(hssText);
		
		//se agrega el tipo de identificacion 
		tipoIdText = czte.getCodTipoIdentificacion();
		hssText = new HSSFRichTextString(tipoIdText);
		cell = row.createCell(1);
		cell.setCellValue(hssText);
		
		//se agrega el numero de indentificacion
		numIdText = czte.getDatosBasicosCotizanteVO().getNroIdentificacion();
		hssText = new HSSFRichTextString(numIdText);
		cell = row.createCell(2);
		cell.setCellValue(hssText);
		
		//se agrega el error
		errorText = getErrorText(error);
		hssText = new HSSFRichTextString(errorText);
		cell = row.createCell(3);
		cell.setCellValue(hssText);
	}
	/**
	 * Metodo utilizado para obtener un texto pata el error.En caso de una excepcion de aplicacion se traduce el mensaje a entendible.
	 * @param exception Error ocurrido
	 * @return cadena con la representacion del error
	 */
	private String getErrorText(Throwable exception){
		String mensaje = null;
		ExceptionMessage excMessage = null;
		ExceptionManager excMngr = null;
		// Every error's stack trace is printed before its message is chosen.
		exception.printStackTrace();
		//si es una excepcicon de aplicacion se debe extraer su mensaje
		if(exception instanceof ApplicationException ){
			excMngr = ExceptionManagerFactory.getInstance().create();
			excMessage = excMngr.manejarException((ApplicationException) exception);
			mensaje = excMessage.getMensaje();
			logger.error("ApplicationException ocurrida en la re-validacion de cotizantes: ", exception);
		//en cualquier otro caso escribimos mensajes genericos
		}else if(exception instanceof SystemException){
			mensaje = "Ocurrio una excepcion del sistema realizando la re-validacion de cotizantes";
			logger.error("SystemException ocurrida en la re-validacion de cotizantes: ", exception);
		}else{
			mensaje = "Ocurrio un error inesperado realizando la re-validacion de cotizantes";
			logger.error("Excepcion inesperada ocurrida en la re-validacion de cotizantes: ", exception);
		}
		return mensaje;
	}
	/**
	 * Metodo utilizado para agregar un resultado de validacion y reportar si se debe continuar o no.
	 * @param resultadoValidacion Mapa de cotizantes con sus errores
	 * @param czte Cotizante validado
	 * @param respuestaValidacion DTO con la respuesta del servicio
	 * @return boolean True se debe continuar la validacion
	 * @throws ApplicationException
	 */
	private boolean agregarResultadosValidarSiContinuar( HashMap<PlanillaCotizanteDTO,Collection<Throwable>> resultadoValidacion, PlanillaCotizanteDTO czte,RespuestaValidacionVO respuestaValidacion) throws ApplicationException{
		//se verifica si lo encontrado debe evitar futuras validaciones
		boolean continuar = true;
		//se adicionan las excepciones al mapa de resultados
		if(respuestaValidacion.getExcepcionesGeneradas()!=null && !respuestaValidacion.getExcepcionesGeneradas().isEmpty()){
			// Errors are appended to the record's list, which is created on first use, so one
			// record can gather several errors from its group.
			if(!resultadoValidacion.containsKey(czte)){
				resultadoValidacion.put(czte, new ArrayList<Throwable>());
			}
			resultadoValidacion.get(czte).addAll(respuestaValidacion.getExcepcionesGeneradas());
		}else{
			//si no se generaron errores se reporta continuar en true
			continuar = true;
		}
		// The result is false whenever the response asks for no further validation, whether or not
		// errors were added.
		if(!respuestaValidacion.isValidarMas())
			continuar=false;
		return continuar;
	}
}
