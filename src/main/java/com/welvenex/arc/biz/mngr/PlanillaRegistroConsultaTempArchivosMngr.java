/*
 * Manages the temporary copy of a contribution form (planilla) built from an uploaded file. It
 * stores the header, the contributor row and the per-subsystem totals in the tmp_ tables, then
 * reads them back with the totals recalculated. It lets the user fill in or correct the health and
 * ARP obligatoriedades for one administradora at a time. Finally it moves the temporary form into
 * the definitive tables, either inline or through a pending asynchronous storage request, and
 * records the audit events. Every DAO, ROE and stored-procedure wrapper is created per call on the
 * one Connection given to the constructor, so all reads and writes of a call go through that
 * connection.
 */
package com.welvenex.arc.biz.mngr;

import com.welvenex.arc.biz.PlanillaRegistroConsultaTempArchivosSvc;
import com.welvenex.arc.biz.dao.OraclePlanillaArchivoDAO;
import com.welvenex.arc.biz.model.PlanillaArchivoVO;
import com.welvenex.arc.biz.model.SolicAlmacenamientoVO;
import com.welvenex.arc.biz.stp.OracleAlmacenamientoArchivosInsertarPlanillaSTP;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.arc.biz.type.EstadoSolicitudAlmacenamientoType;
import com.welvenex.aud.biz.delegate.TrazabilidadRegistroDG;
import com.welvenex.aud.biz.transfer.PlanillaLogDTO;
import com.welvenex.aud.biz.transfer.RegistroMultiplePlanillaLogDTO;
import com.welvenex.aud.biz.type.AtributoLog;
import com.welvenex.aud.biz.type.PlanillaEventoLog;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.delegate.ConfiguracionPlanillaConsultaDG;
import com.welvenex.cfg.biz.model.OperadorVO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.common.biz.mail.EmailPropertiesConfiguration;
import com.welvenex.common.biz.mail.MailSender;
import com.welvenex.common.biz.model.EmailVO;
import com.welvenex.pla.biz.calculator.CotizanteCalculator;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.dao.OraclePlanillaDAO;
import com.welvenex.pla.biz.dao.OracleTmpPlanillaApteDAO;
import com.welvenex.pla.biz.dao.OracleTmpPlanillaDAO;
import com.welvenex.pla.biz.dao.OracleTmpPlanillaTotalArpDAO;
import com.welvenex.pla.biz.dao.OracleTmpPlanillaTotalPenDAO;
import com.welvenex.pla.biz.dao.OracleTmpPlanillaTotalPfDAO;
import com.welvenex.pla.biz.dao.OracleTmpPlanillaTotalSalDAO;
import com.welvenex.pla.biz.mngr.AlmacenamientoPlanillaHelper;
import com.welvenex.pla.biz.mngr.PlanillaConsultaCoherence;
import com.welvenex.pla.biz.mngr.PlanillaRegistroMngr;
import com.welvenex.pla.biz.mngr.totalizador.TotalizadorPlanillaCalculoTotalesYSubTotales;
import com.welvenex.pla.biz.mngr.totalizador.TotalizadorPlanillaSubtotalizador;
import com.welvenex.pla.biz.model.PlanillaApteVO;
import com.welvenex.pla.biz.model.PlanillaTotalArpVO;
import com.welvenex.pla.biz.model.PlanillaTotalPenVO;
import com.welvenex.pla.biz.model.PlanillaTotalPfVO;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.model.TmpPlanillaTotalSalVO;
import com.welvenex.pla.biz.model.TmpPlanillaVO;
import com.welvenex.pla.biz.roe.NormatividadROE;
import com.welvenex.pla.biz.roe.OraclePlanillaROE;
import com.welvenex.pla.biz.roe.OracleTmpPlanillaConsultadaROE;
import com.welvenex.pla.biz.roe.OracleTmpPlanillaObligatoriedadTotalesROE;
import com.welvenex.pla.biz.roe.OracleUsuariosDeUnAportanteROE;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludArchivoDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.type.FormaElaboracionType;
import com.welvenex.pla.biz.type.ModalidadPlanillaType;
import com.welvenex.pla.biz.type.NotificacionDeArchivoEnProcesoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.util.SetMailVOConstantes;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTOAbstract;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.util.UtilidadesFile;
import com.raltetix.common.validator.ValidadorUtil;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;
import com.welvenex.pla.biz.exception.PlanillaConsultaExceptionCodes;
import com.welvenex.pla.biz.exception.PlanillaRegistroExceptionCodes;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

/**
 * Every public method builds its collaborators on demand from getConnection(). Apart from the
 * connection held by CommonMngr and the static logger, the class keeps no state, so one instance
 * can serve several calls on the same connection.
 */
public class PlanillaRegistroConsultaTempArchivosMngr extends CommonMngr implements PlanillaRegistroConsultaTempArchivosSvc{

	/**
	 * Logger de la clase.
	 */
	private static final Logger logger = Logger.getLogger(PlanillaRegistroConsultaTempArchivosMngr.class.getName());
	

	/**
	 * Constructor de la clase
	 * @param conn
	 */
	public PlanillaRegistroConsultaTempArchivosMngr(Connection conn) {
		// CommonMngr stores the connection and returns it through getConnection() to each DAO, ROE
		// and stored-procedure wrapper created below. No method here commits or closes it.
		super(conn);
	}

	/** 
	 * Devuelve el objeto ObligatoriedadTotalesDTO con las obligatoriedades 
	 * de salud y riesgos profesionales de la planilla temporal.
	 * @throws ApplicationException 
	 */
	public ObligatoriedadTotalesDTO consultarObligatoriedadTotales(Long idPlanilla) throws ApplicationException {

		// Builds the result in three passes. The stored health obligatoriedades come from the
		// obligatoriedad ROE, and the current health and ARP totals come from the temporary-form
		// ROE. The two are then merged per administradora before the subtotalizer recomputes the
		// section subtotals on the same DTO.
		ObligatoriedadTotalesDTO obligatoriedadTotalesDTO = new ObligatoriedadTotalesDTO();
		logger.debug(new StringBuilder("INICIO ObligatoriedadTotalesDTO consultarObligatoriedadTotales(Long idPlanilla)=")
				.append(idPlanilla));
		
		OracleTmpPlanillaObligatoriedadTotalesROE oracleTmpPlanillaObligatoriedadTotalesROE = 
			new OracleTmpPlanillaObligatoriedadTotalesROE(super.getConnection());
		// This table is both read and rewritten below. Entries for administradoras that also have
		// totals are replaced by merged ones, and entries without totals are returned unchanged.
		// The merge loop dereferences it whenever health totals exist.
		Hashtable<String, ObligatoriedadTotalesSaludDTO> saludObligatoriedad = oracleTmpPlanillaObligatoriedadTotalesROE.consultarPlanilla(idPlanilla);
		
		// The flag is set before any totals are read, so it is true even when both totals tables
		// turn out empty.
		obligatoriedadTotalesDTO.setObligatoriedadesCargadas(true);
		Hashtable<String, PlanillaTotalSaludDTO> totalSalud = consultarTotalesSalud(idPlanilla);
		Hashtable<String, PlanillaTotalRiesgosProfesionalesDTO> totalRiesgos = consultarTotalesRiesgos(idPlanilla);
		
		// With no health totals, the stored obligatoriedades pass through untouched. Otherwise
		// each totals key is merged into one ObligatoriedadTotalesSaludDTO.
		if (totalSalud != null && totalSalud.size() > 0){
			Enumeration<String> saludLlaves = totalSalud.keys();
			while (saludLlaves.hasMoreElements()) {
				String codigoAdmonSalud = saludLlaves.nextElement();
				PlanillaTotalSaludDTO planillaTotalSaludDTO = totalSalud.get(codigoAdmonSalud);
				ObligatoriedadTotalesSaludDTO obligatoriedadTotalesSaludDTO = null;
				// A stored entry is reused so that fields not overwritten below keep what the user
				// already saved. A key with totals but no stored entry gets a fresh DTO. The
				// remove here and the put at the end of the loop leave exactly one entry per key.
				if (saludObligatoriedad.containsKey(codigoAdmonSalud)){
					obligatoriedadTotalesSaludDTO = saludObligatoriedad.get(codigoAdmonSalud);
					saludObligatoriedad.remove(codigoAdmonSalud);
				}else{
					obligatoriedadTotalesSaludDTO = new ObligatoriedadTotalesSaludDTO();
				}
								
				// These plain value fields are copied whenever the total is non-null, zero
				// included, so a stored value can be replaced by a zero total.
				if (planillaTotalSaludDTO.getNumeroAutorizacionPagoIncapacidades() != null)
					obligatoriedadTotalesSaludDTO.setNumeroIncapacidad(planillaTotalSaludDTO.getNumeroAutorizacionPagoIncapacidades());
				if (planillaTotalSaludDTO.getVlrTotalIncapacidadesPagadas() != null)
					obligatoriedadTotalesSaludDTO.setValorIncapacidad(planillaTotalSaludDTO.getVlrTotalIncapacidadesPagadas());
				
				if (planillaTotalSaludDTO.getNumeroAutorizacionDescuentoMaternidad() != null)
					obligatoriedadTotalesSaludDTO.setNumeroLicencia(planillaTotalSaludDTO.getNumeroAutorizacionDescuentoMaternidad());
				if (planillaTotalSaludDTO.getVlrTotalLicensiaMaternidad() != null)
					obligatoriedadTotalesSaludDTO.setValorLicencia(planillaTotalSaludDTO.getVlrTotalLicensiaMaternidad());
		
				if (planillaTotalSaludDTO.getNumeroFormularioUnicoPlanilla() != null)
					obligatoriedadTotalesSaludDTO.setNumeroPlanillaSaldoFavor(planillaTotalSaludDTO.getNumeroFormularioUnicoPlanilla());
				if (planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorObligatorio() != null)
					obligatoriedadTotalesSaludDTO.setSaldoPlanillaFavor(planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorObligatorio());
				
				// Identity and amount fields are copied unconditionally, so a null in the totals
				// overwrites whatever the stored entry held for that field.
				obligatoriedadTotalesSaludDTO.setIdAdministradora(planillaTotalSaludDTO.getIdSoiAdministradora());
				obligatoriedadTotalesSaludDTO.setNombreAdministradora(planillaTotalSaludDTO.getNombreAdministradora());
				obligatoriedadTotalesSaludDTO.setCodigoAdministradora(planillaTotalSaludDTO.getCodigoAdministradoraSalud());
				obligatoriedadTotalesSaludDTO.setCotizacionObligatoria(planillaTotalSaludDTO.getVlrTotalCotizacionObligacionesAportadas());
				obligatoriedadTotalesSaludDTO.setUpc(planillaTotalSaludDTO.getVlrTotalUPCAdicionalesAportadas());
				obligatoriedadTotalesSaludDTO.setMoraCotizacionObligatoria(planillaTotalSaludDTO.getVlrInteresMoraCotizacionObligatoria());
				obligatoriedadTotalesSaludDTO.setMoraUpc(planillaTotalSaludDTO.getVlrInteresMoraUPCAdicionales());
				
				obligatoriedadTotalesSaludDTO.setIdAdministradora(planillaTotalSaludDTO.getIdSoiAdministradora());
				
				// The editable copy is set only when the totals carry a number. A null leaves the
				// DTO's editable field as it was.
				if (planillaTotalSaludDTO.getNumeroAutorizacionPagoIncapacidades() != null){
					obligatoriedadTotalesSaludDTO.setNumeroIncapacidad(planillaTotalSaludDTO.getNumeroAutorizacionPagoIncapacidades());
					obligatoriedadTotalesSaludDTO.setNumeroIncapacidadEditable(planillaTotalSaludDTO.getNumeroAutorizacionPagoIncapacidades());
				}
				
				// compareTo is used instead of equals, so a zero of any scale counts as zero. For
				// example, 0.00 skips the block and leaves the editable text unset. By contrast,
				// 125000.00 sets both the value and the editable string "125000.00".
				if (planillaTotalSaludDTO.getVlrTotalIncapacidadesPagadas() != null && planillaTotalSaludDTO.getVlrTotalIncapacidadesPagadas().compareTo(BigDecimal.ZERO)!=0){
					obligatoriedadTotalesSaludDTO.setValorIncapacidad(planillaTotalSaludDTO.getVlrTotalIncapacidadesPagadas());
					obligatoriedadTotalesSaludDTO.setValorIncapacidadEditable(planillaTotalSaludDTO.getVlrTotalIncapacidadesPagadas().toString());
				}
							
				if (planillaTotalSaludDTO.getNumeroAutorizacionDescuentoMaternidad() != null){
					obligatoriedadTotalesSaludDTO.setNumeroLicencia(planillaTotalSaludDTO.getNumeroAutorizacionDescuentoMaternidad());
					obligatoriedadTotalesSaludDTO.setNumeroLicenciaEditable(planillaTotalSaludDTO.getNumeroAutorizacionDescuentoMaternidad());
				}
				
				if (planillaTotalSaludDTO.getVlrTotalLicensiaMaternidad() != null && planillaTotalSaludDTO.getVlrTotalLicensiaMaternidad().compareTo(BigDecimal.ZERO)!=0){
					obligatoriedadTotalesSaludDTO.setValorLicencia(planillaTotalSaludDTO.getVlrTotalLicensiaMaternidad());
					obligatoriedadTotalesSaludDTO.setValorLicenciaEditable(planillaTotalSaludDTO.getVlrTotalLicensiaMaternidad().toString());
				}
				
				if (planillaTotalSaludDTO.getNumeroFormularioUnicoPlanilla() != null){
					obligatoriedadTotalesSaludDTO.setNumeroPlanillaSaldoFavor(planillaTotalSaludDTO.getNumeroFormularioUnicoPlanilla());
					obligatoriedadTotalesSaludDTO.setNumeroPlanillaSaldoFavorEditable(planillaTotalSaludDTO.getNumeroFormularioUnicoPlanilla());
				}
			
				if (planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorObligatorio() != null && planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorObligatorio().compareTo(BigDecimal.ZERO)!=0){
					obligatoriedadTotalesSaludDTO.setSaldoPlanillaFavor(planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorObligatorio());
					obligatoriedadTotalesSaludDTO.setSaldoPlanillaFavorEditable(planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorObligatorio().toString());
				}
				// Puts the merged DTO back under the same key. The table ends up holding the
				// stored entries plus one entry per health totals key.
				saludObligatoriedad.put(codigoAdmonSalud, obligatoriedadTotalesSaludDTO);
			}
		}

		// Stays null when there are no ARP totals, and the DTO then carries a null ARP table into
		// the subtotalizer. No stored ARP obligatoriedades are read, so each ARP entry is rebuilt
		// from the totals alone.
		Hashtable<String, ObligatoriedadTotalesRiesgosProfesionalesDTO> riesgosProfesionalesObligatoriedad = null;
		if (totalRiesgos != null  && totalRiesgos.size() > 0){
			riesgosProfesionalesObligatoriedad = new Hashtable<String, ObligatoriedadTotalesRiesgosProfesionalesDTO>();
			Enumeration<String> riesgosLlaves = totalRiesgos.keys();
			// The form header is loaded once, outside the loop, only to read its form type for the
			// X_EMPRESA_LIQUIDADA check.
			PlanillaConsultadaDTO planillaConsultadaDTO = this.consultarPlanilla(idPlanilla);
			
			while (riesgosLlaves.hasMoreElements()) {
				String codigoAdmonRiesgos = riesgosLlaves.nextElement();
				PlanillaTotalRiesgosProfesionalesDTO planillaTotalRiesgosProfesionalesDTO = totalRiesgos.get(codigoAdmonRiesgos);

				ObligatoriedadTotalesRiesgosProfesionalesDTO obligatoriedadTotalesRiesgosProfesionalesDTO  = 
					new ObligatoriedadTotalesRiesgosProfesionalesDTO();
				
				// Each ARP entry starts from a new DTO, so previously edited values survive only
				// through what the temporary totals table already holds.
				obligatoriedadTotalesRiesgosProfesionalesDTO.setIdAdministradora(planillaTotalRiesgosProfesionalesDTO.getIdSoiAdministradora());
				obligatoriedadTotalesRiesgosProfesionalesDTO.setNombreAdministradora(planillaTotalRiesgosProfesionalesDTO.getNombreAdministradora());
				obligatoriedadTotalesRiesgosProfesionalesDTO.setCodigoAdministradora(planillaTotalRiesgosProfesionalesDTO.getCodigoARP());
				obligatoriedadTotalesRiesgosProfesionalesDTO.setCotizacionObligatoria(planillaTotalRiesgosProfesionalesDTO.getVlrTotalCotizacionReportada());
				obligatoriedadTotalesRiesgosProfesionalesDTO.setIdAdministradora(planillaTotalRiesgosProfesionalesDTO.getIdSoiAdministradora());
							
				
				/* SE VALIDA SI LA PLANILLA ES LIQUIDADA PARA NO PONER DATOS
				 * EN LOS VALORES CORRESPONDIENTES AL TIPO DE DATO:
				 * Numero de autorizacion, valor de incapacidades, pago de otros riesgos
				 * numero de planilla con saldo a favor y valor de saldo a favor
				 */
				// Si es diferente que sea liquidada PK
				if (!planillaConsultadaDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.X_EMPRESA_LIQUIDADA.getIdTpPlanilla())){
					// This block runs for every form type other than X_EMPRESA_LIQUIDADA. Each
					// optional field is copied together with its editable string only when it is
					// present and, for amounts, non-zero by compareTo. For example, an incapacity
					// total of 0 leaves both the value and its editable text unset.
					if (planillaTotalRiesgosProfesionalesDTO.getNumeroAutorizacionPagoIncapacidades() != null){
						obligatoriedadTotalesRiesgosProfesionalesDTO.setNumeroAutorizacionIrp(planillaTotalRiesgosProfesionalesDTO.getNumeroAutorizacionPagoIncapacidades());
						obligatoriedadTotalesRiesgosProfesionalesDTO.setNumeroAutorizacionIrpEditable(planillaTotalRiesgosProfesionalesDTO.getNumeroAutorizacionPagoIncapacidades());
					}
					
					if (planillaTotalRiesgosProfesionalesDTO.getVlrTotalIncapacidadesPagadas() != null && planillaTotalRiesgosProfesionalesDTO.getVlrTotalIncapacidadesPagadas().compareTo(BigDecimal.ZERO) != 0){
						obligatoriedadTotalesRiesgosProfesionalesDTO.setValorIncapacidadIrp(planillaTotalRiesgosProfesionalesDTO.getVlrTotalIncapacidadesPagadas());
						obligatoriedadTotalesRiesgosProfesionalesDTO.setValorIncapacidadIrpEditable(planillaTotalRiesgosProfesionalesDTO.getVlrTotalIncapacidadesPagadas().toString());
					}
					
					if (planillaTotalRiesgosProfesionalesDTO.getVlrAportesPagadosOtrosSistemas() != null && planillaTotalRiesgosProfesionalesDTO.getVlrAportesPagadosOtrosSistemas().compareTo(BigDecimal.ZERO) != 0){
						obligatoriedadTotalesRiesgosProfesionalesDTO.setPagoOtrosRiesgosIrp(planillaTotalRiesgosProfesionalesDTO.getVlrAportesPagadosOtrosSistemas());
						obligatoriedadTotalesRiesgosProfesionalesDTO.setPagoOtrosRiesgosIrpEditable(planillaTotalRiesgosProfesionalesDTO.getVlrAportesPagadosOtrosSistemas().toString());
					}
					
					if (planillaTotalRiesgosProfesionalesDTO.getNumeroFormularioUnico() != null){
						obligatoriedadTotalesRiesgosProfesionalesDTO.setNumeroPlanillaSaldoFavor(planillaTotalRiesgosProfesionalesDTO.getNumeroFormularioUnico());
						obligatoriedadTotalesRiesgosProfesionalesDTO.setNumeroPlanillaSaldoARPFavorEditable(planillaTotalRiesgosProfesionalesDTO.getNumeroFormularioUnico().toString());
					}
					
					if (planillaTotalRiesgosProfesionalesDTO.getVlrSaldoPeriodoAnterior() != null && planillaTotalRiesgosProfesionalesDTO.getVlrSaldoPeriodoAnterior().compareTo(BigDecimal.ZERO)!=0){
						obligatoriedadTotalesRiesgosProfesionalesDTO.setSaldoPlanillaFavor(planillaTotalRiesgosProfesionalesDTO.getVlrSaldoPeriodoAnterior());
						obligatoriedadTotalesRiesgosProfesionalesDTO.setSaldoPlanillaFavorARPEditable(planillaTotalRiesgosProfesionalesDTO.getVlrSaldoPeriodoAnterior().toString());
					}
				}else{
					// For X_EMPRESA_LIQUIDADA, the incapacity and other-risk fields are forced to
					// empty text and zero whatever the totals hold. The saldo a favor fields are
					// not set here and keep the new DTO's defaults.
					obligatoriedadTotalesRiesgosProfesionalesDTO.setNumeroAutorizacionIrp("");
					obligatoriedadTotalesRiesgosProfesionalesDTO.setNumeroAutorizacionIrpEditable("");
					obligatoriedadTotalesRiesgosProfesionalesDTO.setValorIncapacidadIrp(BigDecimal.ZERO);
					obligatoriedadTotalesRiesgosProfesionalesDTO.setValorIncapacidadIrpEditable("0");
					obligatoriedadTotalesRiesgosProfesionalesDTO.setPagoOtrosRiesgosIrp(BigDecimal.ZERO);
					obligatoriedadTotalesRiesgosProfesionalesDTO.setPagoOtrosRiesgosIrpEditable("0");
				}
				// The mora is copied for every form type, so an X form still carries its interest
				// into the subtotal.
				obligatoriedadTotalesRiesgosProfesionalesDTO.setTotalMora(planillaTotalRiesgosProfesionalesDTO.getValorInteresMoraLiquidacionObligatoria());
				riesgosProfesionalesObligatoriedad.put(codigoAdmonRiesgos, obligatoriedadTotalesRiesgosProfesionalesDTO);
			}
		}
		
		// The tables are attached before subtotalizing because the subtotalizer receives only the
		// DTO. The ARP table may be null at this point.
		obligatoriedadTotalesDTO.setTotalesRiesgosProfesionales(riesgosProfesionalesObligatoriedad);
		obligatoriedadTotalesDTO.setTotalesSalud(saludObligatoriedad);
		// Both subtotalizer calls receive the same DTO after its tables are in place. The validar
		// methods below repeat the matching call after replacing one entry, so the subtotals are
		// recomputed from the whole table each time.
		new TotalizadorPlanillaSubtotalizador().subtotalizarARPObligatoriedades(obligatoriedadTotalesDTO);
		new TotalizadorPlanillaSubtotalizador().subtotalizarSaludObligatoriedades(obligatoriedadTotalesDTO);
		
		logger.debug(new StringBuilder("FIN ObligatoriedadTotalesDTO consultarObligatoriedadTotales(Long idPlanilla)=")
				.append(idPlanilla));
		return obligatoriedadTotalesDTO;
	}
	
	/**
	 * Consulta los totales de salud
	 * @param idPlanilla
	 * @return
	 */
	private Hashtable<String, PlanillaTotalSaludDTO> consultarTotalesSalud(Long idPlanilla) {
		// Returns the ROE's table unchanged. consultarObligatoriedadTotales iterates its keys and
		// matches them against the stored obligatoriedad table.
		OracleTmpPlanillaConsultadaROE oracleTmpPlanillaConsultadaROE = new OracleTmpPlanillaConsultadaROE(super.getConnection());
		return oracleTmpPlanillaConsultadaROE.consultarTotalesSalud(idPlanilla);		
	}

	/**
	 * Consulta los totales de riesgos profesionales
	 * @param idPlanilla
	 * @return
	 */
	private Hashtable<String, PlanillaTotalRiesgosProfesionalesDTO> consultarTotalesRiesgos(Long idPlanilla) {
		// Same pattern for ARP. A null or empty result makes consultarObligatoriedadTotales leave
		// the ARP table null.
		OracleTmpPlanillaConsultadaROE oracleTmpPlanillaConsultadaROE = new OracleTmpPlanillaConsultadaROE(super.getConnection());
		return oracleTmpPlanillaConsultadaROE.consultarTotalesRiesgos(idPlanilla);		
	}

	/**
	 * Consulta los totales de la planilla temporal y calcula sus totales y subtotales
	 */
	public PlanillaTotalesDTO consultarTotalesPlanilla(Long idSoiPlanilla) throws ApplicationException {
		
		logger.debug("consultarTotalesPlanilla(idSoiPlanilla) "+ idSoiPlanilla);

		OracleTmpPlanillaConsultadaROE oracleTmpPlanillaConsultadaROE = new OracleTmpPlanillaConsultadaROE(super.getConnection());
		// The calculator changes the ROE result in place, and that same object is returned. The
		// two imprimirTotales calls mark the state before and after the calculation.
		PlanillaTotalesDTO planillaTotalesDTO = oracleTmpPlanillaConsultadaROE.consultarTotalesPlanilla(idSoiPlanilla);
		imprimirTotales("TMP-ConsultarTotalesPlanilla.antesCalculoSubTotales", planillaTotalesDTO);
		new TotalizadorPlanillaCalculoTotalesYSubTotales().calcularCamposTotalesySubTotales(planillaTotalesDTO);
		imprimirTotales("TMP-ConsultarTotalesPlanilla.despuesCalculoSubTotales", planillaTotalesDTO);
		return planillaTotalesDTO;
	}

	/**
	 * Punto de traza de los totales de la planilla; actualmente no realiza ninguna accion.
	 * @param mensaje
	 * @param planillaTotalesDTO
	 */
	private void imprimirTotales(String mensaje, PlanillaTotalesDTO planillaTotalesDTO) {
	}

	/**
	 * Se almacena la informacion asociada a una planilla temporal
	 * @param planillaAportanteDTO 
	 * @throws ApplicationException 
	 */
	public Long guardarPlanillaTemporalAportante(PlanillaAportanteDTO planillaAportanteDTO, PlanillaTotalesDTO planillaTotalesDTO) throws ApplicationException {
			/*
			 * Se instancia una Planilla Registro Mngr que se pasa a los metodos de almacenamiento.
			 */
		PlanillaRegistroMngr planillaRegistroMngr = new PlanillaRegistroMngr(super.getConnection());
			
			/* 
			 * Se procede a almacenar la planilla
			 */
		Long idSoiPlanilla = almacenarPlanilla(planillaAportanteDTO, planillaTotalesDTO, planillaRegistroMngr);
		// The aportante row and the totals are keyed by the id returned from almacenarPlanilla, so
		// the header insert has to come first.
		almacenarPlanillaAportante(idSoiPlanilla, planillaAportanteDTO, planillaRegistroMngr);
		// Throws APORTANTES_TOTALES_SUBSISTEMAS_NULL when the totals carry no subsystem data. By
		// then the header and aportante rows have already been inserted on the same connection, so
		// undoing them depends on how the caller handles that connection's transaction.
		almacenarTotalesPlanilla(idSoiPlanilla, planillaTotalesDTO, planillaRegistroMngr);
			
		return idSoiPlanilla;					
	}

	/**
	 * Almacena la planilla en una tabla tmp_
	 * @param planillaAportanteDTO
	 * @param planillaTotalesDTO
	 * @param planillaRegistroMngr
	 * @return
	 * @throws ApplicationException
	 */
	private Long almacenarPlanilla(PlanillaAportanteDTO planillaAportanteDTO, PlanillaTotalesDTO planillaTotalesDTO, PlanillaRegistroMngr planillaRegistroMngr) throws ApplicationException {
		// Crea el bean planilla            
			TmpPlanillaVO tmpPlanillaVO = crearplanillaTemporalVO(planillaAportanteDTO, planillaTotalesDTO, planillaAportanteDTO.getNumeroTotalCotizantes());
			// The temporary row takes the id already carried by the DTO. The id returned at the
			// end is whatever the DAO's insert leaves in the VO.
			tmpPlanillaVO.setIdTmpPlanilla(planillaAportanteDTO.getIdSoiPlanilla());

			OperadorVO operadorPila = null;
			ConfiguracionPlanillaConsultaDG configuracionPlanillaConsultaDG = new ConfiguracionPlanillaConsultaDG();
			// The operator is looked up again with the same call crearplanillaTemporalVO used, and
			// the two setters below overwrite the values it set.
			operadorPila = configuracionPlanillaConsultaDG.ConsultarOperadorPagoElectronico();

			tmpPlanillaVO.setCodigoOperadorPila(operadorPila.getCodigo());
			tmpPlanillaVO.setIdSoiOperadorPila(operadorPila.getIdSoiOperador());
			
			OracleTmpPlanillaDAO oracleTmpPlanillaDAO = new OracleTmpPlanillaDAO(super.getConnection());
			
			// The temporary row is inserted with 0 whatever the elaboration form, replacing the 1
			// that crearplanillaTemporalVO gives to forms not built from a file. Only the inline
			// path of realizarAlmacenamientoPlanilla later sets 1, and it does so on the
			// definitive form.
			tmpPlanillaVO.setGuardadaCompletamente(0);
			tmpPlanillaVO.setCantidadCotizante(planillaAportanteDTO.getNumeroTotalCotizantes());
			tmpPlanillaVO.setArchivoPlano(planillaAportanteDTO.getNombreArchivoPlano());
			tmpPlanillaVO = oracleTmpPlanillaDAO.insertar(tmpPlanillaVO);
			
		return tmpPlanillaVO.getIdTmpPlanilla();
	}

	
	/**
	 * Fusiona datos del <code>PlanillaAportanteDTO</code> con <code>PlanillaTotalesDTO</code> para
	 * crear la planilla en base de datos
	 * @param planillaAportanteDTO
	 * @param planillaTotalesDTO
	 * @param cantidadCotizantes
	 * @return
	 * @throws ApplicationException 
	 */
	private TmpPlanillaVO crearplanillaTemporalVO(PlanillaAportanteDTO planillaAportanteDTO, 
			                                      PlanillaTotalesDTO planillaTotalesDTO,
			                                      Long cantidadCotizantes) throws ApplicationException  {
		// Merges the form data with the totals into a TmpPlanillaVO. Nothing is written to the
		// database here, and the VO goes through ValidadorUtil before being returned.
		TmpPlanillaVO planillaVO = new TmpPlanillaVO();
		// Forma Elaboracion
		planillaVO.setFormaElaboracion(planillaAportanteDTO.getFormaElaboracionPlanilla());
		
		// Modalidad planilla
		planillaVO.setModalidad(planillaAportanteDTO.getModalidadPlanilla());
		
		// Secuencia
		planillaVO.setSecuencia(1);
		
		// Obtiene Operador Pila
			String codigoOperadorPila = "";
			Integer idSoiOperadorPila = 0;

			OperadorVO operadorPila = null;

			PlanillaConsultaCoherence planillaConsultaCoherence = new PlanillaConsultaCoherence();

			ConfiguracionPlanillaConsultaDG configuracionPlanillaConsultaDG = new ConfiguracionPlanillaConsultaDG();
			// The operator comes from configuration, not from the DTO. Each temporary form is
			// therefore tagged with whatever ConsultarOperadorPagoElectronico returns at saving
			// time.
			operadorPila = configuracionPlanillaConsultaDG.ConsultarOperadorPagoElectronico();

			codigoOperadorPila = operadorPila.getCodigo();
			idSoiOperadorPila = operadorPila.getIdSoiOperador();

			planillaVO.setIdSoiOperadorPila(idSoiOperadorPila);
			planillaVO.setCodigoOperadorPila(codigoOperadorPila);
			
		// Informacion administradoras CCF y ARP del aportante
		planillaVO.setIdSoiAdmraCcf(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiAdministradoraCCF());
		// The CCF and ARP administradoras are read from the contributor information nested in the
		// DTO, which has to be set.
		planillaVO.setCodigoAdmraCcf(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getCodAdministradoraCCF());
		planillaVO.setIdSoiAdmraArp(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiAdministradoraARP());
		planillaVO.setCodigoAdmraArp(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getCodAdministradoraARP());

		// Las planillas elaboradas por archivo quedan marcadas como no guardadas completamente
		if ( planillaAportanteDTO.getFormaElaboracionPlanilla().equals(FormaElaboracionType.ARCHIVO) ) {
			// equals is called on the DTO's value, so the elaboration form has to be set. A
			// file-based form gets 0 and any other form gets 1.
			planillaVO.setGuardadaCompletamente(0);
		} else {
			planillaVO.setGuardadaCompletamente(1);
		}	
		// Informacion otros
		planillaVO.setIdFilial(planillaAportanteDTO.getIdSucursal());
		// Se almacena la confirmacion referida
		if (planillaAportanteDTO.isUsuarioAceptaPlanillaMNPagadaPorEsteOperador()){
			// Each boolean acceptance in the DTO is stored as a 1/0 integer column: referral
			// confirmation, retroactive payment, mora calculation certification and the pymes
			// discount.
			planillaVO.setConfirmacionReferida(1);
		}else{
			planillaVO.setConfirmacionReferida(0);
		}
		// Se almacena la confirmacion retroactivos
		if (planillaAportanteDTO.isUsuarioAceptaRetroactivoPlanillaPublica()) {
			planillaVO.setConfirmacionRetroactivos(Integer.valueOf(1));
		} else {
			planillaVO.setConfirmacionRetroactivos(Integer.valueOf(0));
		}	
		// Se guarda la certificacion de mora
		if (planillaAportanteDTO.isCertificaCalculoInteresesMora()) {
			planillaVO.setCalcularMora(Integer.valueOf(1));
		} else {
			planillaVO.setCalcularMora(Integer.valueOf(0));
		}	

		//Se almacena la aceptacion del descuento pymes
		planillaVO.setAceptaPymes(planillaAportanteDTO.isUsuarioAceptaDescuentoPymes() ? 1 : 0);
		
		// The referral number and date are copied for N, A, F and U forms even when they are null.
		// For J they are copied only when both are present, and other types leave them unset. For
		// example, a J form with a date but no number stores neither.
		Integer idTpPlanilla = planillaAportanteDTO.getIdSoiTpPlanilla();
		//SI EL TIPO DE PLANILLA ES UNO DE ESTOS SE DEBE GUARDAR EL NUMERO Y FECHA DE PLANILLA REFERIDA
		if ( idTpPlanilla.equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla()) ||
			 idTpPlanilla.equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getIdTpPlanilla())||
			 idTpPlanilla.equals(TipoPlanillaType.F_AJUSTE_SALUD_EMPLEADOS.getIdTpPlanilla())||
			 idTpPlanilla.equals(TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla())||
			 (idTpPlanilla.equals(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getIdTpPlanilla()) 
			 && planillaAportanteDTO.getFechaPagoPlanillaAsociada()!=null && planillaAportanteDTO.getNumeroPlanillaAsocida()!=null)) {
			planillaVO.setFechaPlanillaReferida(planillaAportanteDTO.getFechaPagoPlanillaAsociada());
			planillaVO.setNumeroPlanillaReferida(planillaAportanteDTO.getNumeroPlanillaAsocida());
		}
		
		//SI SE CONSULTA DE UNA PLANILLA ASOCIADA SE OBTENDA EL ID Y EL CODIGO DEL TIPO DE PLANILLA ASOCIADA
		if(planillaAportanteDTO.getCodigoSoiTpPlanillaAsociada()!=null){
			// The associated type code is resolved to its id through TipoPlanillaType, and the
			// code itself is stored as received.
			TipoPlanillaType tipoPlanillaType = TipoPlanillaType.getTipoPlanillaXCodigo(planillaAportanteDTO.getCodigoSoiTpPlanillaAsociada());
			planillaVO.setIdSoiTpPlanillaRef(tipoPlanillaType.getIdTpPlanilla());
			planillaVO.setCodigoTpPlanillaRef(planillaAportanteDTO.getCodigoSoiTpPlanillaAsociada());
		}
		
		// Branch code and name are trimmed only when present. A null leaves the field unset.
		if(planillaAportanteDTO.getCodigoSucursal() != null){
			planillaVO.setCodigoFilial(planillaAportanteDTO.getCodigoSucursal().trim());
		}
		
		if(planillaAportanteDTO.getNombreSucursal() != null){
			planillaVO.setNombreFilial(planillaAportanteDTO.getNombreSucursal().trim());
		}
		// The temporary form starts in the GUARDADA state. The cotizante count passed in is stored
		// separately from the employee count taken from the DTO.
		planillaVO.setIdEstado(EstadoPlanillaType.GUARDADA.getIdEstadoPlanilla());
		planillaVO.setNumeroEmpleados(planillaAportanteDTO.getNumeroTotalEmpleados());
		planillaVO.setCantidadCotizante(cantidadCotizantes);
		planillaVO.setCodigoTpPlanilla(planillaAportanteDTO.getCodigoSoiTpPlanilla());
		planillaVO.setIdSoiTpPlanilla(planillaAportanteDTO.getIdSoiTpPlanilla());
		// Both liquidation periods have to be set in the DTO, because getPeriodoCalendar is called
		// on each of them.
		planillaVO.setPeriodoOtros(planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
		planillaVO.setPeriodoSalud(planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar());

		// Informacion planillaTotalesDTO
		// Valor total
		if (planillaTotalesDTO.getVlrGranTotal() != null) {
			// A missing grand total is stored as 0.
			planillaVO.setValorTotal(planillaTotalesDTO.getVlrGranTotal());
		}else{
			planillaVO.setValorTotal(BigDecimal.valueOf(0));
		}
		
		/* INICIO LA SECCIÓN DE GUARDAR INFORMACION DE COMISIONES DE NUEVA PLANILLA */	
		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		// Only M and N forms carry a commission. Its value and VAT are the parameters in force at
		// the current time, and every other type stores zero for both.
		if(planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.M_MORA.getIdTpPlanilla())||
				planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla())){		
			ParametroDTO valorComision = configuracionGeneralConsultaDG.consultarParametro(ParametrosType.COM_PLANILLA_MN.getIdSoiParametro(), Calendar.getInstance());
			ParametroDTO ivaComision = configuracionGeneralConsultaDG.consultarParametro(ParametrosType.IVA_COM_PLANILLA_MN.getIdSoiParametro(), Calendar.getInstance());
			planillaVO.setIvaComision(ivaComision.getValorNumerico());
			planillaVO.setComision(valorComision.getValorNumerico());
		}else{
			planillaVO.setIvaComision(BigDecimal.valueOf(0));
			planillaVO.setComision(BigDecimal.valueOf(0));
		}
		
		/* FIN LA SECCIÓN DE GUARDAR INFORMACION DE COMISIONES DE NUEVA PLANILLA */	
		
		// Moras
		BigDecimal valorMora = planillaTotalesDTO.getVlrGranTotalMora();
		logger.debug(new StringBuilder("Valor de mora de la planilla=[").append(valorMora));
		// longValue truncates toward zero. A mora of 0.75 therefore counts as not positive and is
		// stored as 0, while 1.50 is stored as 1.50.
		if (valorMora != null && valorMora.longValue()>0){	
			planillaVO.setValorMora(valorMora);
		}else{
			planillaVO.setValorMora(BigDecimal.valueOf(0));
		}

		// Tasa de mora
		if (planillaTotalesDTO.getTasaMoratoria() != null){
			// A missing rate is stored as 0.
			planillaVO.setTasaMora(planillaTotalesDTO.getTasaMoratoria());
		}else{
			planillaVO.setTasaMora(BigDecimal.valueOf(0));
		}
		
  	    // Mora dias
		if (planillaTotalesDTO.getDiasDeMora() != null && planillaTotalesDTO.getDiasDeMora().intValue()>0){
			// The days are taken with intValue and widened to long. A null or non-positive count
			// becomes 0.
			planillaVO.setDiasMora((long) planillaTotalesDTO.getDiasDeMora().intValue());
		}else{
			planillaVO.setDiasMora(Long.valueOf(0));			
		}
		
		// Informacion validacionPlanilla validadorUtil
		planillaVO.setPeriodoOtrosVal(planillaVO.getPeriodoOtros());
		// The Val copies are taken after the main fields are set, so they hold the final periods,
		// filial id and trimmed branch code and name.
		planillaVO.setPeriodoSaludVal(planillaVO.getPeriodoSalud());
		planillaVO.setIdFilialVal(planillaVO.getIdFilial());
		planillaVO.setNombreFilialVal(planillaVO.getNombreFilial());
		planillaVO.setCodigoFilialVal(planillaVO.getCodigoFilial());
		
		// Valida informacion incial
		ValidadorUtil.validarObjeto(planillaVO);
		
		return planillaVO;
	}
	

	/**
	 * Se almacena el aportante relacionado a la planilla
	 * @param idSoiPlanilla
	 * @param planillaAportanteDTO
	 * @param planillaRegistroMngr 
	 * @throws ApplicationException 
	 */
	private void almacenarPlanillaAportante(Long idSoiPlanilla, PlanillaAportanteDTO planillaAportanteDTO, PlanillaRegistroMngr planillaRegistroMngr) throws ApplicationException {
		// The helper builds the aportante VO for the new temporary id from the DTO. It is then
		// inserted once into the temporary aportante table.
		AlmacenamientoPlanillaHelper helper = new AlmacenamientoPlanillaHelper(super.getConnection());
		PlanillaApteVO planillaApteVO = helper.crearplanillaApteVO(idSoiPlanilla, planillaAportanteDTO);
		OracleTmpPlanillaApteDAO oracleTmpPlanillaApteDAO = new OracleTmpPlanillaApteDAO(super.getConnection());
			
		// Insertar
		oracleTmpPlanillaApteDAO.insertar(planillaApteVO);
	}

	/**
	 * Se procede a almacenar los totales de planilla 
	 * @param idSoiPlanilla
	 * @param planillaTotalesDTO
	 * @param planillaRegistroMngr 
	 * @throws ApplicationException 
	 */
	private void almacenarTotalesPlanilla(Long idSoiPlanilla, PlanillaTotalesDTO planillaTotalesDTO, PlanillaRegistroMngr planillaRegistroMngr) throws ApplicationException {
 	    // Validar si en el objeto planillaTotales hay informacion totales subsistema
	    if (planillaTotalesDTO.getTotalesSubsistema()!=null && planillaTotalesDTO.getTotalesSubsistema().size()>0){
			// Totals are written in a fixed order: pension, health, ARP, then parafiscales. Each
			// helper call returns the VOs to insert, and a null or empty collection skips that
			// subsystem.
			imprimirTotales("TMP-almacenarTotalesPlanilla", planillaTotalesDTO);
			/*
			 * Se instancia la clase auxiliar
			 */
			AlmacenamientoPlanillaHelper helper = new AlmacenamientoPlanillaHelper(super.getConnection());
			
			/*
			 * Se almacena la informacion de pension
			 */
			Collection<PlanillaTotalPenVO> totalesPension = helper.almacenarTotalesPension(idSoiPlanilla,planillaTotalesDTO);
			//Se validan totales de pension almacenados si hay o no insertar
			if(totalesPension !=null && totalesPension.size() > 0){
				//Se almacena objetos totales pension.
				OracleTmpPlanillaTotalPenDAO oracleTmpPlanillaTotalPenDAO = new OracleTmpPlanillaTotalPenDAO(super.getConnection());
				// Rows are inserted one at a time. A failure partway through leaves the earlier
				// inserts on the connection.
				for (PlanillaTotalPenVO planillaTotalPenVO : totalesPension) {
					oracleTmpPlanillaTotalPenDAO.insertar(planillaTotalPenVO);
				}
			}

			/*
			 * Se procede a almacenar los totales de salud.
			 */
			almacenarTotalesSalud(idSoiPlanilla,planillaTotalesDTO);
			
			/*
			 * Se almacena la informacion de arp
			 */
			Collection<PlanillaTotalArpVO> totalesRiesgos = helper.almacenarTotalesARP(idSoiPlanilla,planillaTotalesDTO);			
			//Se validan totales de arp almacenados si hay o no insertar
			if(totalesRiesgos !=null && totalesRiesgos.size() > 0){
				//Se almacena objetos totales arp.
				OracleTmpPlanillaTotalArpDAO oracleTmpPlanillaTotalArpDAO = new OracleTmpPlanillaTotalArpDAO(super.getConnection());
				// ARP rows follow the health rows and are inserted one per VO returned by the
				// helper.
				for (PlanillaTotalArpVO planillaTotalArpVO : totalesRiesgos) {
					oracleTmpPlanillaTotalArpDAO.insertar(planillaTotalArpVO);
				}
			}
			
			/*
			 * Se almacena la informacion de parafiscales
			 */
			Collection<PlanillaTotalPfVO> totalesParafiscales = helper.almacenarTotalesParafiscales(idSoiPlanilla,planillaTotalesDTO);
			//Se validan totales de parafiscales almacenados si hay o no insertar
			if(totalesParafiscales != null && totalesParafiscales.size() > 0){	
				//Se almacena objetos totales parafiscales.
				OracleTmpPlanillaTotalPfDAO oracleTmpPlanillaTotalPfDAO = new OracleTmpPlanillaTotalPfDAO(super.getConnection());
				// Parafiscal rows are the last totals written for the temporary form.
				for (PlanillaTotalPfVO planillaTotalPfVO : totalesParafiscales) {
					oracleTmpPlanillaTotalPfDAO.insertar(planillaTotalPfVO);
				}
			}			
	    }else{
		    // Reached when the subsystem table is null or empty. It is thrown after the header and
		    // aportante rows already exist.
		    throw new ApplicationException(PlanillaRegistroExceptionCodes.APORTANTES_TOTALES_SUBSISTEMAS_NULL);
	    }
	}
	
	/**
	 * Almacena los totales de salud de la planilla temporal
	 * @param idSoiPlanilla
	 * @param planillaTotalesDTO
	 * @throws ApplicationException 
	 */
	private void almacenarTotalesSalud(Long idSoiPlanilla, PlanillaTotalesDTO planillaTotalesDTO) throws ApplicationException {
        //evalua si PlanillaTotalesDTO tiene totales, salud incluido.
		if(planillaTotalesDTO.getTotalesSubsistema().containsKey(TipoSubSistemasType.SUBSISTEMA_SALUD)){
			// Health totals are stored only when the subsystem table has a SUBSISTEMA_SALUD entry.
			// The inner table's values are cast to PlanillaTotalSaludArchivoDTO, so any other
			// value type fails the cast.
			Hashtable<String, Object> listadoSubsistemaSalud = planillaTotalesDTO.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_SALUD);
			// Every row is built and passed to ValidadorUtil first. Inserts start only after the
			// whole inner table has been read.
			Collection<TmpPlanillaTotalSalVO> totalesSalud = new ArrayList<TmpPlanillaTotalSalVO>();
			PlanillaTotalSaludArchivoDTO salud = null;
			if(listadoSubsistemaSalud!=null){
				TmpPlanillaTotalSalVO planillaTotalSalVO = null;
				Enumeration<String> objetos = listadoSubsistemaSalud.keys();
				String saludKey = null;
				while (objetos.hasMoreElements()) {
					saludKey = objetos.nextElement();
					salud = (PlanillaTotalSaludArchivoDTO)listadoSubsistemaSalud.get(saludKey);
					planillaTotalSalVO = new TmpPlanillaTotalSalVO();
					planillaTotalSalVO.setIdSoiPlanilla(idSoiPlanilla);
					planillaTotalSalVO.setIdSoiAdministradora(salud.getIdSoiAdministradora());

					// Se valida informacion del objeto administradora
					if (salud.getCodigoAdministradoraSalud() != null)
						planillaTotalSalVO.setCodigoAdministradora(salud.getCodigoAdministradoraSalud().trim());
					// Administradora code and identification are trimmed only when present.
					if (salud.getNitAdministradoraSalud() != null)
						planillaTotalSalVO.setNumeroIdentificacion(salud.getNitAdministradoraSalud().trim());
					
					planillaTotalSalVO.setNumeroAfiliados(salud.getTotalAfiliadosAdministradora());
					planillaTotalSalVO.setNumeroAfilidadosNoRep(salud.getTotalAfiliadosNoRepetidosAdministradora());
					
					// Valor de aportes obligatorios
					if (salud.getVlrTotalCotizacionObligacionesAportadas()!=null){
						// Amount columns default to 0 when the source is null. The authorization
						// amounts below are left unset unless they are positive.
						planillaTotalSalVO.setValorCotizacionOblg(salud.getVlrTotalCotizacionObligacionesAportadas());
					}else{
						planillaTotalSalVO.setValorCotizacionOblg(BigDecimal.valueOf(0));
					}
					
					// Valor de aportes UPC
					if (salud.getVlrTotalUPCAdicionalesAportadas()!=null){
						planillaTotalSalVO.setValorUpc(salud.getVlrTotalUPCAdicionalesAportadas());
					}else{
						planillaTotalSalVO.setValorUpc(BigDecimal.valueOf(0));
					}
					
					// Autorizacion incapacidades
					if (salud.getNumeroAutorizacionPagoIncapacidades() != null)
						planillaTotalSalVO.setNumeroAutorizacionInc(salud.getNumeroAutorizacionPagoIncapacidades().trim());
					// Because of longValue, a value under 1 such as 0.40 is treated like zero and
					// the column is left unset. The authorization number is still copied whenever
					// present.
					if (salud.getVlrTotalIncapacidadesPagadas()!=null && salud.getVlrTotalIncapacidadesPagadas().longValue()>0)
						planillaTotalSalVO.setValorAutorizacionInc(salud.getVlrTotalIncapacidadesPagadas());
					
					// Autorizacion Licencia maternidad
					if (salud.getNumeroAutorizacionDescuentoMaternidad() != null)
						planillaTotalSalVO.setNumeroAutorizacionLic(salud.getNumeroAutorizacionDescuentoMaternidad().trim());
					if (salud.getVlrTotalLicensiaMaternidad()!=null && salud.getVlrTotalLicensiaMaternidad().longValue()>0)
						planillaTotalSalVO.setValorAutorizacionLic(salud.getVlrTotalLicensiaMaternidad());
					
					// Valor descuentos Neto de aportes coti
					if (salud.getVlrNetoAportesCotizacion()!=null){
						planillaTotalSalVO.setValorNetoAportes(salud.getVlrNetoAportesCotizacion());
					}else{
						planillaTotalSalVO.setValorNetoAportes(BigDecimal.valueOf(0));
					}
					
					// Mora aportes obligatorios
					if (salud.getVlrInteresMoraCotizacionObligatoria()!=null){
						planillaTotalSalVO.setMoraCotizacionOblg(salud.getVlrInteresMoraCotizacionObligatoria());
					}else{
						planillaTotalSalVO.setMoraCotizacionOblg(BigDecimal.valueOf(0));
					}
					
					//Mora aportes upc
					if (salud.getVlrInteresMoraUPCAdicionales()!=null){
						planillaTotalSalVO.setMoraUpc(salud.getVlrInteresMoraUPCAdicionales());
					}else{
						planillaTotalSalVO.setMoraUpc(BigDecimal.valueOf(0));
					}
					
					// Subtotal aportes coti
					if (salud.getVlrSubtotalAportesCotizacion()!=null){
						planillaTotalSalVO.setSubtotalAporteCoti(salud.getVlrSubtotalAportesCotizacion());
					}else{
						planillaTotalSalVO.setSubtotalAporteCoti(BigDecimal.valueOf(0));
					}
					
					// Subtotal aportes upc
					if (salud.getVlrSubtotalAportesUPCAdicionales()!=null){
						planillaTotalSalVO.setSubtotalAporteUpc(salud.getVlrSubtotalAportesUPCAdicionales());
					}else{
						planillaTotalSalVO.setSubtotalAporteUpc(BigDecimal.valueOf(0));
					}
					
					// Saldo planilla anterior
					if (salud.getNumeroFormularioUnicoPlanilla() != null)
						planillaTotalSalVO.setNumeroPlanillaSaf(salud.getNumeroFormularioUnicoPlanilla().trim());
					// The saldo a favor amount follows the same rule: stored only when its
					// truncated value is above zero, while its form number is copied whenever
					// present.
					if (salud.getVlrSaldoFavorPeriodoAnteriorObligatorio()!=null && salud.getVlrSaldoFavorPeriodoAnteriorObligatorio().longValue()>0)
						planillaTotalSalVO.setValorPlanillaSaf(salud.getVlrSaldoFavorPeriodoAnteriorObligatorio());
					
					// Saldo upc planilla anterior
					if (salud.getVlrSaldoFavorPeriodoAnteriorUPC()!=null){
						planillaTotalSalVO.setValorSafUpc(salud.getVlrSaldoFavorPeriodoAnteriorUPC());
					}else{
						planillaTotalSalVO.setValorSafUpc(BigDecimal.valueOf(0));
					}
					
					// Valor total PAGAR Aportes
					if (salud.getVlrTotalCotizacionObligacionesAportadas()!=null){
						planillaTotalSalVO.setPagoCotizacionOblg(salud.getVlrTotalCotizacionObligacionesAportadas());
					}else{
						planillaTotalSalVO.setPagoCotizacionOblg(BigDecimal.valueOf(0));
					}
					
					// Valor total PAGAR Aportes UPC
					if (salud.getVlrTotalPagarUPCAdicional()!=null){
						planillaTotalSalVO.setPagoUpc(salud.getVlrTotalPagarUPCAdicional());
					}else{
						planillaTotalSalVO.setPagoUpc(BigDecimal.valueOf(0));
					}
					
					// Valor a Pagar al Fosyga
					if (salud.getVlrPagarFosyga()!=null){
						planillaTotalSalVO.setValorFosyga(salud.getVlrPagarFosyga());
					}else{
						planillaTotalSalVO.setValorFosyga(BigDecimal.valueOf(0));
					}
					
					// Valor total Pagar
					if (salud.getVlrTotalPagarAdministradora()!=null){
						planillaTotalSalVO.setValorTotalPago(salud.getVlrTotalPagarAdministradora());
					}else{
						planillaTotalSalVO.setValorTotalPago(BigDecimal.valueOf(0));
					}
					// Para la validacion
					
					if (salud.isNumeroAutorizacionIncF()){
						// The four F flags are turned from the DTO's booleans into 1/0 integers.
						planillaTotalSalVO.setNumeroAutorizacionIncF(Integer.valueOf(1));
					}else{
						planillaTotalSalVO.setNumeroAutorizacionIncF(Integer.valueOf(0));
					}
					                                                        
					if (salud.isNumeroAutorizacionLicF()){
						planillaTotalSalVO.setNumeroAutorizacionLicF(Integer.valueOf(1));
					}else{
						planillaTotalSalVO.setNumeroAutorizacionLicF(Integer.valueOf(0));
					}
					
					if (salud.isValorAutorizacionIncF()){
						planillaTotalSalVO.setValorAutorizacionIncF(Integer.valueOf(1));
					}else{
						planillaTotalSalVO.setValorAutorizacionIncF(Integer.valueOf(0));
					}
				    
					if (salud.isValorAutorizacionLicF()){
						planillaTotalSalVO.setValorAutorizacionLicF(Integer.valueOf(1));
					}else{
						planillaTotalSalVO.setValorAutorizacionLicF(Integer.valueOf(0));
					}
				    
					planillaTotalSalVO.setGenerarAsAdministradora(salud.getAplicaGenerarAS());
						
						// Validar informacion y agregar
					ValidadorUtil.validarObjeto(planillaTotalSalVO);
					// The VO is added only after ValidadorUtil has run on it.
					totalesSalud.add(planillaTotalSalVO);
				}
						
			    // Inserts follow the collection order, which is the Hashtable enumeration order
			    // and therefore not sorted by key.
			    OracleTmpPlanillaTotalSalDAO oracleTmpPlanillaTotalSalDAO = new OracleTmpPlanillaTotalSalDAO(super.getConnection());
				for (TmpPlanillaTotalSalVO totalSalVO : totalesSalud) {
					oracleTmpPlanillaTotalSalDAO.insertar(totalSalVO);
				}
			}
		}
	}

	/**
	 * Consulta la planilla temporal
	 */
	public PlanillaConsultadaDTO consultarPlanilla(Long idSoiPlanilla) throws ApplicationException{
		logger.debug(new StringBuilder("consultarPlanilla(idSoiPlanilla) ").append(idSoiPlanilla));

		OracleTmpPlanillaConsultadaROE oracleTmpPlanillaConsultadaROE = new OracleTmpPlanillaConsultadaROE(super.getConnection());
		// Reads the temporary form header. consultarObligatoriedadTotales uses it only for the
		// form type.
		return oracleTmpPlanillaConsultadaROE.consultarPlanilla(idSoiPlanilla);
	}
	
	/**
	 * Almacena en forma definitiva la planilla temporal del archivo y registra su trazabilidad
	 */
	public ArchivoNotificacionDTO guardarPlanillaDefinitivaAportante(ArchivoNotificacionDTO archivoNotificacionDTO,
			UsuarioAutenticadoDTOAbstract usuario,
			PlanillaTotalesDTO planillaTotalesDTO,
			String periodoLiqSalud, 
			String periodoLiqNOSalud,
			String codigoSucursal) throws ApplicationException{

		// Turns the temporary form into the definitive one in five steps. It validates the input,
		// then decides on overwrite and on asynchronous storage. Next it obtains the form number
		// and writes it on the temporary row, and then runs the storage procedure. Last, it
		// records the file edition and the audit trail. The DTO passed in receives the definitive
		// id and number and is returned.
		Long idSoiPlanilla = null;
		Long idSoiPlanillaTmp = null;
		Long numeroCotizantes = null;
		Long idSoiPlanillaEnBDParaSobreescritura = null;
		String numeroPlanilla = null;
		String usuarioCreacion = null;
		String ipCreacion = null;
		boolean sobreescrituraPlanilla = false;
		// The threshold comes from a property. Integer.valueOf throws NumberFormatException if the
		// property is missing or not a number, before any check on the DTO.
		String cantidadCotizantesAlmEnLineaStr = PlaPropertiesConfiguration.getInstance().getValorPropiedad("cantidad.cotizantes.almacenamiento.enlinea");		
		int cantidadCotizantesAlmEnLinea = Integer.valueOf(cantidadCotizantesAlmEnLineaStr);
		boolean almacenamientoAsincrono = false;

		//Valida si el objeto entrante es nulo 
		if (archivoNotificacionDTO ==null)
			throw new ApplicationException (PlanillaValidadorExceptionCodes.ARCHIVO_EN_PROCESO_NULL);
		
		//Valida el objeto de tipo archivo_en_proceso
		if (archivoNotificacionDTO.getIdArchivoEnProceso() == null)
		    throw new ApplicationException (PlanillaValidadorExceptionCodes.ARCHIVO_EN_PROCESO_NULL);
		
		// The same id starts as both the definitive and the temporary id. idSoiPlanilla is later
		// replaced by the storage result, while idSoiPlanillaTmp keeps the temporary key.
		idSoiPlanilla = archivoNotificacionDTO.getIdSoiPlanilla();
		idSoiPlanillaTmp = archivoNotificacionDTO.getIdSoiPlanilla();

		//Valida el id de la planilla 
		if (idSoiPlanilla == null)
			throw new ApplicationException (PlanillaValidadorExceptionCodes.ID_PLANILLA_NULL);
		
		// Ajusta existencia de una planilla en la que fue registrada los error validacion de un archivo de planilla
		if ( archivoNotificacionDTO.getIdSoiPlanillaGuardada() != null ) {
			// A form already saved with validation errors takes precedence over the form being
			// edited as the overwrite target.
			idSoiPlanillaEnBDParaSobreescritura = archivoNotificacionDTO.getIdSoiPlanillaGuardada();
		} else {
			idSoiPlanillaEnBDParaSobreescritura = archivoNotificacionDTO.getIdSoiPlanillaEdicion();
		}
		
		// Ajusta el numero de cotizantes
		if ( archivoNotificacionDTO.getNumeroRegistrosTipo2Auditoria()!=null ) {
			// The audited count of type-2 records is preferred. Otherwise the count entered on
			// screen is used, and it has to be non-null.
			numeroCotizantes = archivoNotificacionDTO.getNumeroRegistrosTipo2Auditoria().longValue();
		} else {
			numeroCotizantes = archivoNotificacionDTO.getNumeroTotalDeEmpleadosPorPantalla().longValue();
		}
		
		// Storage becomes asynchronous only when the count strictly exceeds the threshold. With a
		// threshold of 500, a form with 500 cotizantes is stored inline and one with 501 goes
		// through a pending request.
		almacenamientoAsincrono = numeroCotizantes > cantidadCotizantesAlmEnLinea;
		
		// Ajusta el usuario que realiza la notificacion
		if ( (usuario != null ) && (usuario.getUsuarioVO() != null ) ) {
			// Without an authenticated user, both creation fields stay null and are passed on as
			// null to the storage procedure and the logs.
			usuarioCreacion = usuario.getUsuarioVO().getCuenta();
			ipCreacion = usuario.getIpUsuarioOrigen();
		}
		
		// A null answer counts as not accepted. When it is accepted, a minimal
		// PlanillaAportanteDTO holding only the contributor id and both periods is built for
		// actualizarNormatividad1233Aportante.
		if(archivoNotificacionDTO.getAceptaRenunciaLey1233()!=null&&
				archivoNotificacionDTO.getAceptaRenunciaLey1233()){
			NormatividadROE normatividadROE = new NormatividadROE(super.getConnection());
			
			PlanillaAportanteDTO planillaAportanteDTO = new PlanillaAportanteDTO();
			InformacionAportantePlanillaDTO informacionAportantePlanillaDTO = new InformacionAportantePlanillaDTO(); 
			informacionAportantePlanillaDTO.setIdSoiAportante(archivoNotificacionDTO.getIdAportante());
			planillaAportanteDTO.setInformacionAportantePlanillaDTO(informacionAportantePlanillaDTO);
			planillaAportanteDTO.setPeriodoLiquidacionSalud(archivoNotificacionDTO.getPeriodoSalud());
			planillaAportanteDTO.setPeriodoLiquidacionNoSalud(archivoNotificacionDTO.getPeriodoNoSalud());
			
			normatividadROE.actualizarNormatividad1233Aportante(planillaAportanteDTO);
		}
		
		//Comprueba estado del archivo si es para sobreescribir o no sobreescribir una planilla.
		sobreescrituraPlanilla = (NotificacionDeArchivoEnProcesoType.SOBREESCRIBIR_NOTIFICACION.compareTo(archivoNotificacionDTO.getNotificacionDeArchivoEnProcesoType()) == 0) ||
									 archivoNotificacionDTO.isUsuarioAceptaSobreescribirPlanilla();
		
		TmpPlanillaVO planillaTmpVO = null;
		
		// Overwrite is allowed when the type code is present and is none of A, Y, S, K or E, or
		// when the file is an edition. Otherwise both the overwrite flag and its target id are
		// cleared, so those forms get a new number and are stored as new. A null type code counts
		// as not allowed unless the file is an edition.
		boolean planillaValidaSobrescritura = false;
		if (archivoNotificacionDTO.getCodTipoPlanilla() != null && 
				(!TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getCodTpPlanilla().equals(archivoNotificacionDTO.getCodTipoPlanilla()) &&
				 !TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getCodTpPlanilla().equals(archivoNotificacionDTO.getCodTipoPlanilla())&&
				 !TipoPlanillaType.S_EMPLEADOS_DE_INDEPENDIENTES.getCodTpPlanilla().equals(archivoNotificacionDTO.getCodTipoPlanilla())&&
				 !TipoPlanillaType.K_ESTUDIANTES.getCodTpPlanilla().equals(archivoNotificacionDTO.getCodTipoPlanilla())&&
				 !TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getCodTpPlanilla().equals(archivoNotificacionDTO.getCodTipoPlanilla()))||archivoNotificacionDTO.isPnllaArchivoEdicion()){
			planillaValidaSobrescritura = true;
		}else{
			sobreescrituraPlanilla = false;
			idSoiPlanillaEnBDParaSobreescritura = null;
		}
				
		//Se determina el numero de planilla segun si se sobreescribe o no
		if(sobreescrituraPlanilla&&planillaValidaSobrescritura){
			// An overwrite keeps the electronic number of the form already in the definitive
			// table. A new number is generated only when that form has no number. If no definitive
			// row is found, numeroPlanilla stays null.
			PlanillaVO planillaVO = consultarSoiPlanillaModificada(idSoiPlanillaEnBDParaSobreescritura);

			if(planillaVO!=null){
				numeroPlanilla = planillaVO.getNumeroElectronica();
				
				// Se valida el numero de planilla 
				if ( (numeroPlanilla == null || numeroPlanilla.isEmpty()) ) {
					// Se asigna el numero de la planilla
					planillaTmpVO = asignarNumeroDePlanilla(idSoiPlanilla);
					// The new number is read back from the field matching the modality: the
					// electronic number for ELECTRONICA and the assisted number otherwise.
					numeroPlanilla = ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla().equals(planillaTmpVO.getModalidad())
							? planillaTmpVO.getNumeroElectronica() : planillaTmpVO.getNumeroAsistida();
				}
			}
		}else{

			// Se asigna el numero de planilla
			planillaTmpVO = asignarNumeroDePlanilla(idSoiPlanilla);
			// Forms that are not overwritten get a fresh number from the sequence, read back by
			// modality in the same way.
			numeroPlanilla = ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla().equals(planillaTmpVO.getModalidad())
					? planillaTmpVO.getNumeroElectronica() : planillaTmpVO.getNumeroAsistida();
		}
		
		// The chosen number is written only to the temporary row's electronic number column,
		// whichever modality it came from. The row is reloaded first so the update has the full
		// VO.
		OracleTmpPlanillaDAO oracleTmpPlanillaDAO = new OracleTmpPlanillaDAO(getConnection());
		TmpPlanillaVO tmpPlanillaVO = new TmpPlanillaVO();
		tmpPlanillaVO.setIdTmpPlanilla(idSoiPlanillaTmp);
		tmpPlanillaVO = oracleTmpPlanillaDAO.findByPk(tmpPlanillaVO);
		tmpPlanillaVO.setNumeroElectronica(numeroPlanilla);
		oracleTmpPlanillaDAO.updateByPKSoloElNumeroDePlanilla(tmpPlanillaVO);
		
		//Se realiza el almacenamiento de la planilla en BD
		idSoiPlanilla = realizarAlmacenamientoPlanilla(almacenamientoAsincrono, sobreescrituraPlanilla, idSoiPlanilla, idSoiPlanillaTmp,
													   idSoiPlanillaEnBDParaSobreescritura, numeroCotizantes, usuarioCreacion, ipCreacion);
		
		//Se asigna el id de la planilla almacenada
		archivoNotificacionDTO.setIdSoiPlanilla(idSoiPlanilla);
		
		//Se almacena el numero de planilla generada.
		archivoNotificacionDTO.setIdNumeroDePlanilla(numeroPlanilla);
		
		// The edition record needs the definitive id, so it is written after storage, and only for
		// edited files.
		if(archivoNotificacionDTO.isPnllaArchivoEdicion())
			registrarEdicionArchivo(archivoNotificacionDTO, idSoiPlanilla, ipCreacion, usuarioCreacion);
		
		//Se realiza la trazabilidad de planilla
		registrarTrazabilidadAlmacenamientoPlanilla(almacenamientoAsincrono, archivoNotificacionDTO, numeroPlanilla, planillaTotalesDTO, idSoiPlanilla, 
													sobreescrituraPlanilla, codigoSucursal, ipCreacion, usuarioCreacion);		
		
		// The returned object is the same instance passed in, now holding the definitive id and
		// the assigned number.
		return archivoNotificacionDTO;
	}

	/**
	 * Realiza el registro de los datos referentes a la edicion del archivo de planilla cargado
	 * @param archivoNotificacionDTO
	 * @param idSoiPlanilla
	 * @param ipCreacion
	 * @param usuarioCreacion
	 * @throws ApplicationException
	 * 
	 */
	private void registrarEdicionArchivo(ArchivoNotificacionDTO archivoNotificacionDTO, Long idSoiPlanilla, String ipCreacion, String usuarioCreacion) throws ApplicationException{
		
		// Records the previous and current file paths against the definitive form, stamped with
		// the current time and the creating user and address.
		PlanillaArchivoVO planillaArchivoVO = new PlanillaArchivoVO();
		planillaArchivoVO.setArchivoActual(archivoNotificacionDTO.getRutaArchivoActual());
		planillaArchivoVO.setArchivoAnterior(archivoNotificacionDTO.getRutaArchivoAnterior());
		planillaArchivoVO.setFechaCreacion(Calendar.getInstance());
		planillaArchivoVO.setIdSoiPlanilla(idSoiPlanilla);
		planillaArchivoVO.setIpCreacion(ipCreacion);
		planillaArchivoVO.setUsuarioCreacion(usuarioCreacion);
		
		OraclePlanillaArchivoDAO planillaArchivoDAO = new OraclePlanillaArchivoDAO(getConnection());
		planillaArchivoDAO.insertar(planillaArchivoVO);
		
	}
	
	/**
	 * Realiza el almacenamiento de la planilla en Base de datos.
	 * @param almacenamientoAsincrono
	 * @param sobreescritura
	 * @param idSoiPlanilla
	 * @param idSoiPlanillaTmp
	 * @param idSoiPlanillaSobreescrita
	 * @param numeroCotizantes
	 * @param usuarioCreacion
	 * @param ipCreacion
	 * @return idSoiPlanilla
	 * @throws ApplicationException 
	 */
	private Long realizarAlmacenamientoPlanilla(boolean almacenamientoAsincrono, boolean sobreescritura, Long idSoiPlanilla, Long idSoiPlanillaTmp,
											    Long idSoiPlanillaSobreescrita, Long numeroCotizantes, 
												String usuarioCreacion, String ipCreacion) throws ApplicationException {
		// Both branches go through the stored-procedure wrapper. Each returns the definitive id
		// the procedure produces, which replaces the id passed in.
		OracleAlmacenamientoArchivosInsertarPlanillaSTP insertarPlanillaSTP =  new OracleAlmacenamientoArchivosInsertarPlanillaSTP(super.getConnection());	
		// Asynchronous storage saves only the header and totals now and queues the rest. The
		// request links the definitive id to the temporary id so the queued work can locate the
		// temporary data.
		if (almacenamientoAsincrono) {
			// almacena el encabezado de la planilla
			idSoiPlanilla = insertarPlanillaSTP.guardarPlanillaArchivoEncabezadoTotales(idSoiPlanilla, idSoiPlanillaSobreescrita,sobreescritura, numeroCotizantes,
																				        usuarioCreacion, ipCreacion);

			// registra la solicitud de almacenamiento asincrono del resto de la planilla
			AlmacenamientoAsincronoPlanillasMngr almacenamientoMngr = new AlmacenamientoAsincronoPlanillasMngr(super.getConnection());
			
			SolicAlmacenamientoVO solicitudVO = new SolicAlmacenamientoVO();
			solicitudVO.setIdSoiPlanilla(idSoiPlanilla);
			solicitudVO.setIdTmpPlanilla(idSoiPlanillaTmp);
			solicitudVO.setFechaCreacion(Calendar.getInstance());
			solicitudVO.setIpCreacion(ipCreacion);
			solicitudVO.setUsuarioCreacion(usuarioCreacion);
			// Requests start in PENDIENTE. AlmacenamientoAsincronoPlanillasMngr uses the same
			// connection, so the request row is written alongside the header.
			solicitudVO.setEstado(EstadoSolicitudAlmacenamientoType.PENDIENTE.getIdEstado());
			
			almacenamientoMngr.insertarSolicitudAlmacenamiento(solicitudVO);
		} else {
			// Inline storage saves the complete form and then marks it fully stored with 1. The
			// asynchronous branch does not touch this flag here.
			idSoiPlanilla = insertarPlanillaSTP.guardarPlanillaArchivoCompleta(idSoiPlanilla, idSoiPlanillaSobreescrita, sobreescritura, numeroCotizantes,
																				usuarioCreacion, ipCreacion);
			// Actualiza el estado de la planilla a completa
			OraclePlanillaROE roe = new OraclePlanillaROE(super.getConnection());
			PlanillaVO planilla = new PlanillaVO();
			planilla.setIdSoiPlanilla(idSoiPlanilla);
			// Only the id and the completeness flag are set on the VO passed to the ROE update.
			planilla.setGuardadaCompletamente(Integer.valueOf(1));
			roe.actualizarEstadoAlmacenamientoPlanilla(planilla);
		}
		return idSoiPlanilla;
	}

	/**
	 * Registra la trazabilidad del almacenamiento de la planilla
	 * @param almacenamientoAsincrono
	 * @param archivoNotificacionDTO
	 * @param numeroPlanilla
	 * @param planillaTotalesDTO
	 * @param idSoiPlanilla
	 * @param sobreescritura
	 * @param codigoSucursal
	 * @param ipCreacion
	 * @param usuarioCreacion
	 * @throws ApplicationException 
	 */
	private void registrarTrazabilidadAlmacenamientoPlanilla(boolean almacenamientoAsincrono, ArchivoNotificacionDTO archivoNotificacionDTO, String numeroPlanilla, PlanillaTotalesDTO planillaTotalesDTO,
			Long idSoiPlanilla, boolean sobreescritura, String codigoSucursal, String ipCreacion, String usuarioCreacion) throws ApplicationException {
		
		// All events for one storage run are collected in a list and sent in a single
		// registrarEventoPlanilla call at the end.
		TrazabilidadRegistroDG trazabilidadRegistroDG = new TrazabilidadRegistroDG();
		RegistroMultiplePlanillaLogDTO registroMultiplePlanillaLogDTO = new RegistroMultiplePlanillaLogDTO();
		Collection<PlanillaLogDTO> collPlanillaLogDTO = new ArrayList<PlanillaLogDTO>();
		PlanillaLogDTO planillaLogDTO = new PlanillaLogDTO();
		
		planillaLogDTO.setFechaEvento(Calendar.getInstance());
		planillaLogDTO.setIdSoiPlanilla(idSoiPlanilla);
		planillaLogDTO.setIpCreacion(ipCreacion);
		// The event user comes from the notification DTO, while the address comes from the
		// authenticated user passed to the caller.
		planillaLogDTO.setUsuarioEvento(archivoNotificacionDTO.getUsuarioCreacion());
		
		planillaLogDTO.setNumeroPlanilla(numeroPlanilla);

		HashMap<AtributoLog, Object> valores = new HashMap<AtributoLog, Object>();
		valores.put(AtributoLog.NUMERO_ASIGNADO,numeroPlanilla);
		// When getNumeroRegistrosTipo2Auditoria is null, the count shown on screen is used, as the
		// caller does when counting contributors.
		valores.put(AtributoLog.NUMERO_COTIZANTES, archivoNotificacionDTO.getNumeroRegistrosTipo2Auditoria() != null ?
				new BigDecimal(archivoNotificacionDTO.getNumeroRegistrosTipo2Auditoria().intValue()) :
				new BigDecimal(archivoNotificacionDTO.getNumeroTotalDeEmpleadosPorPantalla().intValue()));
		
		//se debe calcular el valor correspondiente al total de aportes
		BigDecimal valorTotalAportes = BigDecimal.ZERO;
		// The logged total of contributions is the grand total minus the mora, with each taken as
		// zero when null. For example, a grand total of 1,200,000 with a mora of 200,000 logs
		// 1,000,000. A null grand total with a mora of 5,000 logs -5,000.
		if (planillaTotalesDTO.getVlrGranTotal() != null) {
			valorTotalAportes = valorTotalAportes.add(planillaTotalesDTO.getVlrGranTotal());
		}
		if (planillaTotalesDTO.getVlrGranTotalMora() != null) {
			valorTotalAportes = valorTotalAportes.add(planillaTotalesDTO.getVlrGranTotalMora().negate());
		}
		valores.put(AtributoLog.VALOR_TOTAL_APORTES,valorTotalAportes);
		
		// VALOR_MORA and VALOR_TOTAL_PLANILLA are logged exactly as received and may be null.
		valores.put(AtributoLog.VALOR_MORA,planillaTotalesDTO.getVlrGranTotalMora());
		
		valores.put(AtributoLog.VALOR_TOTAL_PLANILLA,planillaTotalesDTO.getVlrGranTotal());
		
		// ASINCRONA marks queued storage, and the inline path logs E.
		if ( almacenamientoAsincrono ) {
			valores.put(AtributoLog.TIPO_SOLICITUD,"ASINCRONA");
		} else {
			valores.put(AtributoLog.TIPO_SOLICITUD,"E");
		}

		// The logged creation form is ARCHIVO for every form stored through this class.
		FormaElaboracionType formaElaboracion = FormaElaboracionType.ARCHIVO;
		if (formaElaboracion != null){
			valores.put(AtributoLog.FORMA_CREACION,formaElaboracion.getFormaElaboracion());
		}
			

		// Retroactive payment is logged only for N forms, and a null answer is logged as NO.
		if (archivoNotificacionDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla())){
			Boolean usuarioAceptaRetroactivoPlanillaPublica = archivoNotificacionDTO.getUsuarioAceptaRetroactivoPlanillaPublica();
			if (usuarioAceptaRetroactivoPlanillaPublica == null) usuarioAceptaRetroactivoPlanillaPublica = false;
			if (usuarioAceptaRetroactivoPlanillaPublica ){
				valores.put(AtributoLog.PAGO_DE_RETROACTIVOS,"SI");
			}else {
				valores.put(AtributoLog.PAGO_DE_RETROACTIVOS,"NO");
			}
		}
		// Both periods have to be present in the notification DTO, because
		// getPeriodoPlanillaString is called on each of them.
		valores.put(AtributoLog.PERIODO_LIQUIDACION_SALUD, archivoNotificacionDTO.getPeriodoSalud().getPeriodoPlanillaString());
		valores.put(AtributoLog.PERIODO_LIQUIDACION_NOSALUD, archivoNotificacionDTO.getPeriodoNoSalud().getPeriodoPlanillaString());
		valores.put(AtributoLog.SUCURSAL_DEPENDENCIA, codigoSucursal);
		planillaLogDTO.setValores(valores);
		

		// The main event is CREAR_PLANILLA_PE for a new form and SOBRESCRIBIR_PLANILLA when the
		// overwrite flag passed in is true. After the clearing in the caller, that flag is false
		// for A, Y, S, K and E forms that are not editions.
		if (!sobreescritura) {
			planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.CREAR_PLANILLA_PE);
		}else{
			planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.SOBRESCRIBIR_PLANILLA);
		}
		
		collPlanillaLogDTO.add(planillaLogDTO);
		
	    // Each optional event below is added only when its flag is set. Each shares the date, id,
	    // address and user of the main event, and carries the assigned number either in its values
	    // or as its form number.
	    if (archivoNotificacionDTO.isRegistrarTrazabilidadBdua()){
		    PlanillaLogDTO planillaLogBDUADTO = new PlanillaLogDTO();
		    planillaLogBDUADTO.setFechaEvento(Calendar.getInstance());
		    planillaLogBDUADTO.setIdSoiPlanilla(idSoiPlanilla);
		    planillaLogBDUADTO.setIpCreacion(ipCreacion);
		    planillaLogBDUADTO.setUsuarioEvento(archivoNotificacionDTO.getUsuarioCreacion());
		    planillaLogBDUADTO.setPlanillaEventoLog(PlanillaEventoLog.DESCARGAR_ERRORES_VALIDACION_BDUA);
	
		    HashMap<AtributoLog, Object> valoresBDUA = new HashMap<AtributoLog, Object>();
		    valoresBDUA.put(AtributoLog.NUMERO_ASIGNADO,numeroPlanilla);
	
		    planillaLogBDUADTO.setValores(valoresBDUA);
		    collPlanillaLogDTO.add(planillaLogBDUADTO);
	    }

	    if (archivoNotificacionDTO.isRegistrarTrazabilidadAsofondo()){
		    PlanillaLogDTO planillaLogAsofondoDTO = new PlanillaLogDTO();
		    planillaLogAsofondoDTO.setFechaEvento(Calendar.getInstance());
		    planillaLogAsofondoDTO.setIdSoiPlanilla(idSoiPlanilla);
		    planillaLogAsofondoDTO.setIpCreacion(ipCreacion);
		    planillaLogAsofondoDTO.setUsuarioEvento(archivoNotificacionDTO.getUsuarioCreacion());
		    planillaLogAsofondoDTO.setPlanillaEventoLog(PlanillaEventoLog.DESCARGAR_ERRORES_VALIDACION_ASOFONDOS);
	
		    HashMap<AtributoLog, Object> valoresASOFONDO = new HashMap<AtributoLog, Object>();
		    valoresASOFONDO.put(AtributoLog.NUMERO_ASIGNADO,numeroPlanilla);
	
		    planillaLogAsofondoDTO.setValores(valoresASOFONDO);
		    collPlanillaLogDTO.add(planillaLogAsofondoDTO);
	    }
	    if (archivoNotificacionDTO.isRegistrarTrazabilidadValidacionPlanilla()){
		    PlanillaLogDTO planillaLogAsofondoDTO = new PlanillaLogDTO();
		    planillaLogAsofondoDTO.setFechaEvento(Calendar.getInstance());
		    planillaLogAsofondoDTO.setIdSoiPlanilla(idSoiPlanilla);
		    planillaLogAsofondoDTO.setIpCreacion(ipCreacion);
		    planillaLogAsofondoDTO.setUsuarioEvento(archivoNotificacionDTO.getUsuarioCreacion());
		    planillaLogAsofondoDTO.setPlanillaEventoLog(PlanillaEventoLog.DESCARGAR_ERRORES_VALIDACION_PLANILLA);
	
		    HashMap<AtributoLog, Object> valoresVALIDACION = new HashMap<AtributoLog, Object>();
		    valoresVALIDACION.put(AtributoLog.NUMERO_ASIGNADO,numeroPlanilla);
		    planillaLogAsofondoDTO.setValores(valoresVALIDACION);
		    collPlanillaLogDTO.add(planillaLogAsofondoDTO);
	    }
	    
	    // Logged only for J forms whose mora certification is explicitly false. A null
	    // certification adds nothing.
	    if (archivoNotificacionDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getIdTpPlanilla())&&
	    		archivoNotificacionDTO.getCertificaCalculoInteresesMora()!=null&&!archivoNotificacionDTO.getCertificaCalculoInteresesMora()){
	    	PlanillaLogDTO planillaLog = new PlanillaLogDTO();
		    planillaLog.setFechaEvento(Calendar.getInstance());
		    planillaLog.setIdSoiPlanilla(idSoiPlanilla);
		    planillaLog.setIpCreacion(ipCreacion);
		    planillaLog.setUsuarioEvento(archivoNotificacionDTO.getUsuarioCreacion());
		    planillaLog.setPlanillaEventoLog(PlanillaEventoLog.SENTENCIA_JUDICIAL_SIN_CALCULO_MORA);
	
		    planillaLog.setNumeroPlanilla(numeroPlanilla);
		    collPlanillaLogDTO.add(planillaLog);
	    }
	    
	    // The name and administradora adjustment events also record the creation form, alongside
	    // the assigned number.
	    if (archivoNotificacionDTO.isIncluirNombres()){
	    	PlanillaLogDTO planillaLog = new PlanillaLogDTO();
		    planillaLog.setFechaEvento(Calendar.getInstance());
		    planillaLog.setIdSoiPlanilla(idSoiPlanilla);
		    planillaLog.setIpCreacion(ipCreacion);
		    planillaLog.setUsuarioEvento(archivoNotificacionDTO.getUsuarioCreacion());
		    planillaLog.setPlanillaEventoLog(PlanillaEventoLog.AJUSTE_NOMBRES_BDUA_CORRECTOR);
	
		    HashMap<AtributoLog, Object> valoresNombre = new HashMap<AtributoLog, Object>();
		    valoresNombre.put(AtributoLog.NUMERO_ASIGNADO,numeroPlanilla);
			if (formaElaboracion != null){
				valoresNombre.put(AtributoLog.FORMA_CREACION,formaElaboracion.getFormaElaboracion());
			}
		    planillaLog.setValores(valoresNombre);
		    collPlanillaLogDTO.add(planillaLog);
	    }
	    
	    if (archivoNotificacionDTO.isIncluirAdministradoras()){
	    	PlanillaLogDTO planillaLog = new PlanillaLogDTO();
		    planillaLog.setFechaEvento(Calendar.getInstance());
		    planillaLog.setIdSoiPlanilla(idSoiPlanilla);
		    planillaLog.setIpCreacion(ipCreacion);
		    planillaLog.setUsuarioEvento(archivoNotificacionDTO.getUsuarioCreacion());
		    planillaLog.setPlanillaEventoLog(PlanillaEventoLog.AJUSTE_ADMINISTRADORA_BDUA_CORRECTOR);
	
		    HashMap<AtributoLog, Object> valoresAdministradora = new HashMap<AtributoLog, Object>();
		    valoresAdministradora.put(AtributoLog.NUMERO_ASIGNADO, numeroPlanilla);
			if (formaElaboracion != null){
				valoresAdministradora.put(AtributoLog.FORMA_CREACION,formaElaboracion.getFormaElaboracion());
			}
		    planillaLog.setValores(valoresAdministradora);
		    collPlanillaLogDTO.add(planillaLog);
	    }
	    
	    registroMultiplePlanillaLogDTO.setCollPlanillaLogDTO(collPlanillaLogDTO);
	    // Events are registered after the storage call, so a failure here happens once the form is
	    // already stored.
	    trazabilidadRegistroDG.registrarEventoPlanilla(registroMultiplePlanillaLogDTO);
	    
	}
	

	
	/**
	 * Obtiene la informacion correspondiente a la planilla modificada.
	 * @param idSoiPlanilla
	 * @return informacion de tipo planilla modificada
	 * @throws ApplicationException 
	 */
	private PlanillaVO consultarSoiPlanillaModificada(Long idSoiPlanilla) throws ApplicationException {
		// Reads the definitive form by primary key and returns the DAO result as is. The caller
		// treats null as no form found.
		OraclePlanillaDAO oraclePlanillaDAO = new OraclePlanillaDAO(getConnection());
		PlanillaVO planillaVO = new PlanillaVO();
		planillaVO.setIdSoiPlanilla(idSoiPlanilla);
		planillaVO = oraclePlanillaDAO.findByPk(planillaVO);
		return planillaVO;
	}
	
	
	/**
	 * Se genera el numero de planilla y se asigna segun la modalidad de la planilla
	 * @param idSoiPlanilla
	 * @return planillaVO
	 * @throws ApplicationException
	 */
	private TmpPlanillaVO asignarNumeroDePlanilla(Long idSoiPlanilla) throws ApplicationException {

		
		// Loads the temporary form for its operator code and modality, then asks the helper for a
		// new sequence number. The number is placed only in the returned VO, and writing it to the
		// database is left to the caller.
		OracleTmpPlanillaDAO oracleTmpPlanillaDAO = new OracleTmpPlanillaDAO(getConnection());
		TmpPlanillaVO planillaVO = new TmpPlanillaVO();
		
		planillaVO.setIdTmpPlanilla(idSoiPlanilla);
		planillaVO = oracleTmpPlanillaDAO.findByPk(planillaVO);

		PlanillaRegistroMngr planillaRegistroMngr = new PlanillaRegistroMngr(getConnection());		

		AlmacenamientoPlanillaHelper helper = new AlmacenamientoPlanillaHelper(super.getConnection());
			// The sequence is requested per operator code, which is the operator stored on the
			// temporary row when it was saved.
			String numeroPlanilla = helper.generarNumeroSecuencia(planillaVO.getCodigoOperadorPila());

			// Se asigna el numero de acuerdo a la modalidad de la planilla
			if ( planillaVO.getModalidad().equals(ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla()) ) {
				planillaVO.setNumeroElectronica(numeroPlanilla);
			} else {
				planillaVO.setNumeroAsistida(numeroPlanilla);
			}		
		// The caller reads the number back from the field that matches the modality.
		return planillaVO;
	}

	/**
	 * Valida las obligatoriedades de riesgos profesionales y actualiza los totales de la planilla temporal
	 */
	public ObligatoriedadTotalesDTO validarObligatoriedadRiesgos(
			Long idPlanilla,
			ObligatoriedadTotalesDTO obligatoriedadTotalesDTO,
			ObligatoriedadTotalesRiesgosProfesionalesDTO obligatoriedadTotalesRiesgosProfesionalesDTO) throws ApplicationException {
		logger.debug(new StringBuilder("INICIO [ObligatoriedadTotalesDTO validarObligatoriedadRiesgos(")
				.append("Long idPlanilla,ObligatoriedadTotalesDTO obligatoriedadTotalesDTO,")
				.append("ObligatoriedadTotalesRiesgosProfesionalesDTO obligatoriedadTotalesRiesgosProfesionalesDTO)][idplanilla =")
				.append(idPlanilla)
				.append(", idAdministradora = ")
				.append((obligatoriedadTotalesRiesgosProfesionalesDTO == null) ? "null" : (Object) obligatoriedadTotalesRiesgosProfesionalesDTO.getIdAdministradora()));
		
		// Missing ids are thrown as exceptions. Business-rule failures found by validarRiesgoDTO
		// are attached to the returned DTO instead, so callers check getApplicationException after
		// the call.
		if (idPlanilla== null)
			throw new ApplicationException(PlanillaConsultaExceptionCodes.ID_PLANILLA_NULL);
		if (obligatoriedadTotalesRiesgosProfesionalesDTO.getIdAdministradora()== null)
			throw new ApplicationException(PlanillaConsultaExceptionCodes.ID_ADMINISTRADORA_NULL);
		// The authorization number and incapacity value must be both present or both absent. A
		// number without a value, or a value without a number, is thrown at once as
		// NUMERO_AUTORIZACION_IRP.
		if ((obligatoriedadTotalesRiesgosProfesionalesDTO.getNumeroAutorizacionIrp()!=null && obligatoriedadTotalesRiesgosProfesionalesDTO.getValorIncapacidadIrp()==null) ||
			obligatoriedadTotalesRiesgosProfesionalesDTO.getNumeroAutorizacionIrp()==null && obligatoriedadTotalesRiesgosProfesionalesDTO.getValorIncapacidadIrp()!=null)
			throw new ApplicationException(PlanillaConsultaExceptionCodes.NUMERO_AUTORIZACION_IRP);
		
		Collection<ApplicationException> mensajesException = validarRiesgoDTO(obligatoriedadTotalesRiesgosProfesionalesDTO);
		
		// When any rule fails, nothing is written and the DTO is returned with the combined
		// exception. This overload does not clear an earlier exception on success, while the
		// planillaMN overload does.
		if (mensajesException!=null && mensajesException.size()>0){
			obligatoriedadTotalesDTO.setApplicationException(new ApplicationException(mensajesException));
		}else{
			// The DAO updates the temporary ARP totals row of this planilla and administradora
			// from the DTO's values.
			OracleTmpPlanillaTotalArpDAO oracleTmpPlanillaTotalArpDAO = new OracleTmpPlanillaTotalArpDAO(getConnection());
			oracleTmpPlanillaTotalArpDAO.actualizarTotalConObligatoriedad(idPlanilla, obligatoriedadTotalesRiesgosProfesionalesDTO);
			// Only an administradora already in the table is replaced, and an unknown code leaves
			// the table unchanged. The remove followed by put swaps in the caller's DTO instance.
			if (obligatoriedadTotalesDTO.getTotalesRiesgosProfesionales().containsKey(obligatoriedadTotalesRiesgosProfesionalesDTO.getCodigoAdministradora())){
				obligatoriedadTotalesDTO.getTotalesRiesgosProfesionales().remove(obligatoriedadTotalesRiesgosProfesionalesDTO.getCodigoAdministradora());
				obligatoriedadTotalesDTO.getTotalesRiesgosProfesionales().put(obligatoriedadTotalesRiesgosProfesionalesDTO.getCodigoAdministradora(),obligatoriedadTotalesRiesgosProfesionalesDTO);
			}
			// Subtotals are recomputed from the whole ARP table after the replacement.
			new TotalizadorPlanillaSubtotalizador().subtotalizarARPObligatoriedades(obligatoriedadTotalesDTO);
			logger.debug(new StringBuilder(" FIN ObligatoriedadTotalesDTO validarObligatoriedadRiesgos(")
					.append("Long idPlanilla,ObligatoriedadTotalesDTO obligatoriedadTotalesDTO,")
					.append("ObligatoriedadTotalesRiesgosProfesionalesDTO obligatoriedadTotalesRiesgosProfesionalesDTO) = ")
					.append(idPlanilla));
		}
		// The instance passed in is returned, changed in place.
		return obligatoriedadTotalesDTO;
	}

	/**
	 * Metodo privado para validar por reglas de negocio los datos de riesgos profesionales
	 * @param obligatoriedadTotalesRiesgosProfesionalesDTO
	 * @return
	 * @throws ApplicationException 
	 */
	private Collection<ApplicationException> validarRiesgoDTO(ObligatoriedadTotalesRiesgosProfesionalesDTO obligatoriedadTotalesRiesgosProfesionalesDTO) throws ApplicationException{

		// Collects every rule failure instead of stopping at the first one, and returns null
		// rather than an empty list when all rules pass.
		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		
		Collection<ApplicationException> mensajesException = new ArrayList<ApplicationException>(); 
		
		// The three incapacity fields go together: if any one is set, all three must be. For
		// example, a number and value without the other-risks payment fail.
		if ((obligatoriedadTotalesRiesgosProfesionalesDTO.getNumeroAutorizacionIrp() != null || 
			 obligatoriedadTotalesRiesgosProfesionalesDTO.getValorIncapacidadIrp() != null || 
			 obligatoriedadTotalesRiesgosProfesionalesDTO.getPagoOtrosRiesgosIrp() != null) &&
				(obligatoriedadTotalesRiesgosProfesionalesDTO.getNumeroAutorizacionIrp() == null || 
				 obligatoriedadTotalesRiesgosProfesionalesDTO.getValorIncapacidadIrp() == null || 
				 obligatoriedadTotalesRiesgosProfesionalesDTO.getPagoOtrosRiesgosIrp() == null))
			mensajesException.add(new ApplicationException(PlanillaConsultaExceptionCodes.NUMERO_AUTORIZACION_IRP));
		
		// The saldo a favor number and amount must be both set or both empty.
		if (obligatoriedadTotalesRiesgosProfesionalesDTO.getNumeroPlanillaSaldoFavor() != null && obligatoriedadTotalesRiesgosProfesionalesDTO.getSaldoPlanillaFavor()==null ||
			obligatoriedadTotalesRiesgosProfesionalesDTO.getNumeroPlanillaSaldoFavor() == null&&obligatoriedadTotalesRiesgosProfesionalesDTO.getSaldoPlanillaFavor()!=null)
			mensajesException.add(new ApplicationException(PlanillaConsultaExceptionCodes.NUMERO_VALOR_SALDOFAVOR_REQUERIDA));

		// The discount total is dereferenced in the comparison below, so it has to be non-null.
		BigDecimal valorTotalDescuentos = obligatoriedadTotalesRiesgosProfesionalesDTO.getTotalDescuentos();
		BigDecimal totalSinDescentos = BigDecimal.ZERO;
		
		if (obligatoriedadTotalesRiesgosProfesionalesDTO.getTotalAportes()!=null){
			totalSinDescentos  = totalSinDescentos.add(obligatoriedadTotalesRiesgosProfesionalesDTO.getTotalAportes());
		}else{
			totalSinDescentos = totalSinDescentos.add(BigDecimal.valueOf(0));
		}
		
		if ( obligatoriedadTotalesRiesgosProfesionalesDTO.getTotalMora()!=null){
			totalSinDescentos = totalSinDescentos.add(obligatoriedadTotalesRiesgosProfesionalesDTO.getTotalMora());
		}else{
			totalSinDescentos = totalSinDescentos.add(BigDecimal.valueOf(0));
		}
		
		// Discounts are capped at (100 - PORC_APORTE_ARP) percent of contributions plus mora. With
		// a parameter of 30, contributions of 1,000,000 and mora of 50,000, the cap is 70 *
		// 1,050,000 / 100 = 735,000. Discounts of 800,000 then fail.
		ParametroDTO parametroAporteArp = configuracionGeneralConsultaDG.consultarParametro(ParametrosType.PORC_APORTE_ARP.getIdSoiParametro(), null);
		BigDecimal valorMaximoDescuentos = BigDecimal.valueOf(100);
		valorMaximoDescuentos = valorMaximoDescuentos.add(parametroAporteArp.getValorNumerico().negate());
		valorMaximoDescuentos  = valorMaximoDescuentos.multiply(totalSinDescentos, CotizanteCalculator.CONFIGURACION_PRECISION);
		valorMaximoDescuentos = valorMaximoDescuentos.divide(BigDecimal.valueOf(100),CotizanteCalculator.CONFIGURACION_PRECISION);
		// Both sides are truncated with longValue before comparing. Discounts of 735,000.90
		// against a cap of 735,000.40 therefore pass.
		if (valorTotalDescuentos.longValue()>valorMaximoDescuentos.longValue()){
			mensajesException.add(new ApplicationException(PlanillaConsultaExceptionCodes.SUMA_DESCUENTOS_ARP_SUPERA_VALOR_PERMITIDO));
		}
		
		// Because null is returned instead of an empty list, callers test for null before checking
		// the size.
		if (mensajesException.size()> 0 )
			return mensajesException;
		
		return null;
	}

	/**
	 * Valida las obligatoriedades de riesgos profesionales, actualiza los totales de la planilla temporal
	 * y recalcula el gran total, incluyendo la comision si es planilla M o N
	 */
	public ObligatoriedadTotalesDTO validarObligatoriedadRiesgos(
			Long idPlanilla,
			ObligatoriedadTotalesDTO obligatoriedadTotalesDTO,
			ObligatoriedadTotalesRiesgosProfesionalesDTO obligatoriedadTotalesRiesgosProfesionalesDTO,
			boolean planillaMN) throws ApplicationException {
		
		// Uses the same id checks as the overload without planillaMN, but leaves the number/value
		// pairing to validarRiesgoDTO. On success it updates the temporary row with SQL built
		// here, then recomputes both the ARP subtotal and the grand total.
		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		if (idPlanilla== null)
			throw new ApplicationException(PlanillaConsultaExceptionCodes.ID_PLANILLA_NULL);
		if (obligatoriedadTotalesRiesgosProfesionalesDTO.getIdAdministradora()== null)
			throw new ApplicationException(PlanillaConsultaExceptionCodes.ID_ADMINISTRADORA_NULL);
		Collection<ApplicationException> mensajesException = validarRiesgoDTO(obligatoriedadTotalesRiesgosProfesionalesDTO);
		if (mensajesException!=null && mensajesException.size()>0){
			obligatoriedadTotalesDTO.setApplicationException(new ApplicationException(mensajesException));
		}else{
			// A previous exception on the DTO is cleared before the new values are applied.
			obligatoriedadTotalesDTO.setApplicationException(null);
			
			// The SET list holds one column for each optional field that is non-null, followed by
			// three computed columns. Each column name also serves as its named bind parameter.
			ArrayList<String> elementosModificados = new ArrayList<String>();
			
			if (obligatoriedadTotalesRiesgosProfesionalesDTO.getNumeroAutorizacionIrp() != null)
				elementosModificados.add("numero_autorizacion_inc");
			if (obligatoriedadTotalesRiesgosProfesionalesDTO.getValorIncapacidadIrp() != null)
				elementosModificados.add("valor_autorizacion_inc");
			if (obligatoriedadTotalesRiesgosProfesionalesDTO.getPagoOtrosRiesgosIrp() != null)
				elementosModificados.add("valor_aportes_otros");
		    if (obligatoriedadTotalesRiesgosProfesionalesDTO.getNumeroPlanillaSaldoFavor() != null)
		    	elementosModificados.add("numero_planilla_saf");
		    if (obligatoriedadTotalesRiesgosProfesionalesDTO.getSaldoPlanillaFavor() != null)
		    	elementosModificados.add("valor_planilla_saf");
	      	// These three computed columns are written on every successful call, even when no
	      	// optional field is set.
	      	elementosModificados.add("valor_neto_aportes");
	      	elementosModificados.add("subtotal_aporte_coti");
	      	elementosModificados.add("valor_total_pago");
		    
	      	StringBuilder updateSentence = new StringBuilder(); 
	      			
			// The loop joins the entries as name=:name separated by commas. For number and value
			// only, the text reads UPDATE TMP_PLANILLA_TOTAL_ARP SET
			// numero_autorizacion_inc=:numero_autorizacion_inc,
			// valor_autorizacion_inc=:valor_autorizacion_inc,
			// valor_neto_aportes=:valor_neto_aportes, subtotal_aporte_coti=:subtotal_aporte_coti,
			// valor_total_pago=:valor_total_pago.
			updateSentence.append("UPDATE TMP_PLANILLA_TOTAL_ARP SET ");
			for (int counter = 0; counter < elementosModificados.size(); counter++) {
				String sentence = elementosModificados.get(counter);
				updateSentence.append(sentence);
				updateSentence.append("=:");
				updateSentence.append(sentence);
				if (counter + 1 < elementosModificados.size()) {
					updateSentence.append(", ");
				}
			}
			// The statement targets the row of this temporary form for the administradora id given
			// in the DTO.
			updateSentence.append(" WHERE id_tmp_planilla= :id_soi_planilla and id_soi_administradora=:id_soi_administradora ");
		    OraclePreparedStatement oraclePreparedStatement = null;

			try {
				// The cast to OraclePreparedStatement is what allows binding by name with the
				// setXxxAtName calls below.
				oraclePreparedStatement = (OraclePreparedStatement) super.getConnection().prepareStatement(updateSentence.toString());

				oraclePreparedStatement.setLongAtName("id_soi_planilla", idPlanilla);
				oraclePreparedStatement.setIntAtName("id_soi_administradora",obligatoriedadTotalesRiesgosProfesionalesDTO.getIdAdministradora());
	
				// Each optional bind repeats the null check that added its column, so the bound
				// names match the SET list.
				if (obligatoriedadTotalesRiesgosProfesionalesDTO.getNumeroAutorizacionIrp() != null)
				    oraclePreparedStatement.setStringAtName("numero_autorizacion_inc",obligatoriedadTotalesRiesgosProfesionalesDTO.getNumeroAutorizacionIrp());
				if (obligatoriedadTotalesRiesgosProfesionalesDTO.getValorIncapacidadIrp() != null)
					oraclePreparedStatement.setBigDecimalAtName("valor_autorizacion_inc",obligatoriedadTotalesRiesgosProfesionalesDTO.getValorIncapacidadIrp());
				if (obligatoriedadTotalesRiesgosProfesionalesDTO.getPagoOtrosRiesgosIrp()!= null)
					oraclePreparedStatement.setBigDecimalAtName("valor_aportes_otros", obligatoriedadTotalesRiesgosProfesionalesDTO.getPagoOtrosRiesgosIrp());
			    if (obligatoriedadTotalesRiesgosProfesionalesDTO.getNumeroPlanillaSaldoFavor() != null)
				    oraclePreparedStatement.setStringAtName("numero_planilla_saf", obligatoriedadTotalesRiesgosProfesionalesDTO.getNumeroPlanillaSaldoFavor());
			    if (obligatoriedadTotalesRiesgosProfesionalesDTO.getSaldoPlanillaFavor() != null)
			    	oraclePreparedStatement.setBigDecimalAtName("valor_planilla_saf", obligatoriedadTotalesRiesgosProfesionalesDTO.getSaldoPlanillaFavor());
			    
			    // Calcular neto de aportes
			    BigDecimal valorNetoAportes = BigDecimal.ZERO;
			    // Net equals the obligatory cotizacion minus the incapacity and minus the
			    // other-risks payment. For 500,000, 100,000 and 20,000 it is 380,000. The
			    // cotizacion is added without a null check.
			    valorNetoAportes = valorNetoAportes.add(obligatoriedadTotalesRiesgosProfesionalesDTO.getCotizacionObligatoria());
			    if (obligatoriedadTotalesRiesgosProfesionalesDTO.getValorIncapacidadIrp() != null){
			    	valorNetoAportes = valorNetoAportes.add(obligatoriedadTotalesRiesgosProfesionalesDTO.getValorIncapacidadIrp().negate());
			    }
			    if (obligatoriedadTotalesRiesgosProfesionalesDTO.getPagoOtrosRiesgosIrp() != null){
			    	valorNetoAportes = valorNetoAportes.add(obligatoriedadTotalesRiesgosProfesionalesDTO.getPagoOtrosRiesgosIrp().negate());
			    }
			    oraclePreparedStatement.setBigDecimalAtName("valor_neto_aportes", valorNetoAportes);
			    
			    // calcular el subtotalaportescoti
			    BigDecimal valorSubTotalAportes = BigDecimal.ZERO;
			    // Subtotal equals net plus mora. With the 380,000 above and 15,000 of mora, the
			    // subtotal is 395,000.
			    valorSubTotalAportes =valorSubTotalAportes.add(valorNetoAportes);
			    if (obligatoriedadTotalesRiesgosProfesionalesDTO.getTotalMora()!=null){
			    	valorSubTotalAportes= valorSubTotalAportes.add(obligatoriedadTotalesRiesgosProfesionalesDTO.getTotalMora());
			    }
			    oraclePreparedStatement.setBigDecimalAtName("subtotal_aporte_coti", valorSubTotalAportes);
			    
			    // Valor total a pagar
			    if (obligatoriedadTotalesRiesgosProfesionalesDTO.getTotalPagar() != null)
				    oraclePreparedStatement.setBigDecimalAtName("valor_total_pago",obligatoriedadTotalesRiesgosProfesionalesDTO.getTotalPagar());
	
				// The update runs on the shared connection, and no commit is issued here. A
				// SQLException is logged with the statement text and rethrown as SystemException.
				// The statement is closed in finally, and close failures are only logged.
				oraclePreparedStatement.executeUpdate();
			} catch (SQLException e) {
				logger.error(updateSentence, e);
				throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,e);
			}finally {
				if (oraclePreparedStatement !=null){
					try {
						oraclePreparedStatement.close();
					} catch (SQLException se) { logger.warn(se);}
				}
			}			
			// The in-memory entry is replaced after the database write, and only if its code is
			// already in the table.
			if (obligatoriedadTotalesDTO.getTotalesRiesgosProfesionales().containsKey(obligatoriedadTotalesRiesgosProfesionalesDTO.getCodigoAdministradora())){
				obligatoriedadTotalesDTO.getTotalesRiesgosProfesionales().remove(obligatoriedadTotalesRiesgosProfesionalesDTO.getCodigoAdministradora());
				obligatoriedadTotalesDTO.getTotalesRiesgosProfesionales().put(obligatoriedadTotalesRiesgosProfesionalesDTO.getCodigoAdministradora(),obligatoriedadTotalesRiesgosProfesionalesDTO);
			}
			
			// Subtotalizar, recuperar la informacion de totales
			new TotalizadorPlanillaSubtotalizador().subtotalizarARPObligatoriedades(obligatoriedadTotalesDTO);
			// The grand total adds the caja, other parafiscales and pension subtotals, which are
			// added without null checks. The ARP and health amounts to pay are added only when
			// those subtotals exist.
			BigDecimal granTotal = BigDecimal.ZERO;
			granTotal= (granTotal.add(obligatoriedadTotalesDTO.getSubTotalCajaCompensacion()));
			granTotal= (granTotal.add(obligatoriedadTotalesDTO.getSubTotalOtrosParafiscales()));
			granTotal= (granTotal.add(obligatoriedadTotalesDTO.getSubTotalPension()));
		    if(obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales() != null &&
		    	obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales().getVlrTotalPagarAdministradora()!=null){
		    	granTotal= (granTotal.add(obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales().getVlrTotalPagarAdministradora()));
		    }
		    if(obligatoriedadTotalesDTO.getSubtotalesSalud() != null &&
		    	obligatoriedadTotalesDTO.getSubtotalesSalud().getVlrTotalPagarAdministradora()!=null){
		    	granTotal= (granTotal.add(obligatoriedadTotalesDTO.getSubtotalesSalud().getVlrTotalPagarAdministradora()));
		    }
			// SubTotal is stored before the commission, so it excludes it.
			obligatoriedadTotalesDTO.setSubTotal(granTotal);
			
		    if (planillaMN){
		    	ParametroDTO valorComision = configuracionGeneralConsultaDG.consultarParametro(ParametrosType.COM_PLANILLA_MN.getIdSoiParametro(), Calendar.getInstance());
		    	ParametroDTO ivaComision = configuracionGeneralConsultaDG.consultarParametro(ParametrosType.IVA_COM_PLANILLA_MN.getIdSoiParametro(), Calendar.getInstance());
		    	// The commission and its VAT are added only when both parameters have numeric
		    	// values. For example, a subtotal of 2,000,000 with 3,000 and 570 gives a grand
		    	// total of 2,003,570.
		    	if (valorComision != null && valorComision.getValorNumerico()!=null && 
		    			ivaComision!=null && ivaComision.getValorNumerico()!=null ){
		    		granTotal= (granTotal.add(valorComision.getValorNumerico()));
		    		granTotal= (granTotal.add(ivaComision.getValorNumerico()));
		    	}
		    }
		    if (obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales() != null &&
		        obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales().getVlrTotalPagarAdministradora() != null){
	        }
	        if (obligatoriedadTotalesDTO.getSubtotalesSalud() != null &&
	            obligatoriedadTotalesDTO.getSubtotalesSalud().getVlrTotalPagarAdministradora() != null) {
	        }
		    // GranTotal includes the commission when it was applied. When it was not, GranTotal
		    // equals SubTotal.
		    obligatoriedadTotalesDTO.setGranTotal(granTotal);
		}
		return obligatoriedadTotalesDTO;
	}

	/**
	 * Valida las obligatoriedades de salud y actualiza los totales de la planilla temporal
	 */
	public ObligatoriedadTotalesDTO validarObligatoriedadSalud(Long idPlanilla,
			ObligatoriedadTotalesDTO obligatoriedadTotalesDTO,
			ObligatoriedadTotalesSaludDTO obligatoriedadTotalesSaludDTO) throws ApplicationException {
		// Has the same structure as the four-argument ARP version. Missing ids are thrown, while
		// rule failures are attached to the DTO and nothing is written.
		if (idPlanilla== null)
			throw new ApplicationException(PlanillaConsultaExceptionCodes.ID_PLANILLA_NULL);
		if (obligatoriedadTotalesSaludDTO.getIdAdministradora() == null)
			throw new ApplicationException(PlanillaConsultaExceptionCodes.ID_ADMINISTRADORA_NULL);
		
		Collection<ApplicationException> mensajesException = validarSaludDTO(obligatoriedadTotalesSaludDTO);
		
		if (mensajesException!=null && mensajesException.size()>0){
			obligatoriedadTotalesDTO.setApplicationException(new ApplicationException(mensajesException));
		}else{
			// The DAO writes the obligatoriedad values to the temporary health totals row. The
			// table entry is replaced only when its code is already present, and then the health
			// subtotals are recomputed.
			OracleTmpPlanillaTotalSalDAO oracleTmpPlanillaTotalSalDAO = new OracleTmpPlanillaTotalSalDAO(getConnection());
			oracleTmpPlanillaTotalSalDAO.actualizarTotalConObligatoriedad(idPlanilla, obligatoriedadTotalesSaludDTO);
			if (obligatoriedadTotalesDTO.getTotalesSalud().containsKey(obligatoriedadTotalesSaludDTO.getCodigoAdministradora())){
				obligatoriedadTotalesDTO.getTotalesSalud().remove(obligatoriedadTotalesSaludDTO.getCodigoAdministradora());
				obligatoriedadTotalesDTO.getTotalesSalud().put(obligatoriedadTotalesSaludDTO.getCodigoAdministradora(),obligatoriedadTotalesSaludDTO);
			}
			new TotalizadorPlanillaSubtotalizador().subtotalizarSaludObligatoriedades(obligatoriedadTotalesDTO);
		}
		return obligatoriedadTotalesDTO;		
	}

	/**
	 * Metodo privado para validar por reglas de negocio los datos de salud
	 * @param obligatoriedadTotalesSaludDTO
	 * @return
	 * @throws ApplicationException 
	 */
	private Collection<ApplicationException> validarSaludDTO(ObligatoriedadTotalesSaludDTO obligatoriedadTotalesSaludDTO) throws ApplicationException {
		// Collects all health rule failures, and returns null when there are none.
		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		Collection<ApplicationException> mensajesException = new ArrayList<ApplicationException>(); 
		
		// When the DTO flags both the incapacity number and value as mandatory, both must be
		// present. The pairing check further down runs regardless of the flags, so a missing value
		// can add NUMERO_VALOR_INCAPACIDAD_REQUERIDA twice.
		if (obligatoriedadTotalesSaludDTO.isIncapacidadGeneralNumero() && obligatoriedadTotalesSaludDTO.isIncapacidadGeneralValor()){
			if ((obligatoriedadTotalesSaludDTO.getNumeroIncapacidad() == null || obligatoriedadTotalesSaludDTO.getValorIncapacidad() == null))
				mensajesException.add(new ApplicationException(PlanillaConsultaExceptionCodes.NUMERO_VALOR_INCAPACIDAD_REQUERIDA));
		}
		
		// Same rule for the maternity licence. A flagged licence missing one field is logged and
		// reported, and can be reported again by the pairing check.
		if (obligatoriedadTotalesSaludDTO.isLicenciaMaternidadNumero() && obligatoriedadTotalesSaludDTO.isLicenciaMaternidadValor() ){
			if (obligatoriedadTotalesSaludDTO.getNumeroLicencia() == null || obligatoriedadTotalesSaludDTO.getValorLicencia() == null){
				logger.info("Reportado 2");
				mensajesException.add(new ApplicationException(PlanillaConsultaExceptionCodes.NUMERO_VALOR_LICENCIA_REQUERIDA));
			}
		}
		
		// Without any flags, the incapacity number and value must still be both set or both empty.
		if ((obligatoriedadTotalesSaludDTO.getNumeroIncapacidad()!=null && obligatoriedadTotalesSaludDTO.getValorIncapacidad()==null) ||
			(obligatoriedadTotalesSaludDTO.getNumeroIncapacidad()==null && obligatoriedadTotalesSaludDTO.getValorIncapacidad()!=null))
			mensajesException.add(new ApplicationException(PlanillaConsultaExceptionCodes.NUMERO_VALOR_INCAPACIDAD_REQUERIDA));
			
		if ((obligatoriedadTotalesSaludDTO.getNumeroLicencia()!=null && obligatoriedadTotalesSaludDTO.getValorLicencia()==null) ||
			(obligatoriedadTotalesSaludDTO.getNumeroLicencia()==null && obligatoriedadTotalesSaludDTO.getValorLicencia()!=null))
			mensajesException.add(new ApplicationException(PlanillaConsultaExceptionCodes.NUMERO_VALOR_LICENCIA_REQUERIDA));
		
		
		// The saldo a favor number and amount must be both set or both empty.
		if (obligatoriedadTotalesSaludDTO.getNumeroPlanillaSaldoFavor() != null && obligatoriedadTotalesSaludDTO.getSaldoPlanillaFavor()==null ||
			obligatoriedadTotalesSaludDTO.getNumeroPlanillaSaldoFavor() == null&&obligatoriedadTotalesSaludDTO.getSaldoPlanillaFavor()!=null)
			mensajesException.add(new ApplicationException(PlanillaConsultaExceptionCodes.NUMERO_VALOR_SALDOFAVOR_REQUERIDA));
		
		// The discount total is dereferenced in the comparison, so it has to be non-null.
		BigDecimal valorTotalDescuentos = obligatoriedadTotalesSaludDTO.getTotalDescuentos();
		BigDecimal totalSinDescentos = BigDecimal.ZERO;
		
		if (obligatoriedadTotalesSaludDTO.getTotalAportes() != null){
			totalSinDescentos  = totalSinDescentos.add(obligatoriedadTotalesSaludDTO.getTotalAportes());
		}else{
			totalSinDescentos = totalSinDescentos.add(BigDecimal.valueOf(0));
		}
		
		if (obligatoriedadTotalesSaludDTO.getTotalMora() != null){
			totalSinDescentos = totalSinDescentos.add(obligatoriedadTotalesSaludDTO.getTotalMora());
		}else{
			totalSinDescentos = totalSinDescentos.add(BigDecimal.valueOf(0));
		}

		// The cap is (100 - PORC_APORTE_FOSYGA) percent of contributions plus mora, computed with
		// CotizanteCalculator's precision. With a parameter of 12.5 and 2,000,000 in total, the
		// cap is 87.5 * 2,000,000 / 100 = 1,750,000.
		ParametroDTO parametroAporteFosyga = configuracionGeneralConsultaDG.consultarParametro(ParametrosType.PORC_APORTE_FOSYGA.getIdSoiParametro(), null);
		BigDecimal valorMaximoDescuentos = BigDecimal.valueOf(100);
		valorMaximoDescuentos = valorMaximoDescuentos.add(parametroAporteFosyga.getValorNumerico().negate());
		
		valorMaximoDescuentos  = valorMaximoDescuentos.multiply(totalSinDescentos, CotizanteCalculator.CONFIGURACION_PRECISION);
		valorMaximoDescuentos = valorMaximoDescuentos.divide(BigDecimal.valueOf(100),CotizanteCalculator.CONFIGURACION_PRECISION);
		
		// Unlike the ARP rule, this compares double values, so fractions count. Discounts of
		// 1,750,000.50 fail against a cap of 1,750,000.
		if (valorTotalDescuentos.doubleValue()>valorMaximoDescuentos.doubleValue()){
			mensajesException.add(new ApplicationException(PlanillaConsultaExceptionCodes.SUMA_DESCUENTOS_SALUD_SUPERA_VALOR_PERMITIDO));
		}
		
		if (mensajesException.size()> 0 )
			return mensajesException;
		
		return null;
	}

	/**
	 * Notifica por correo a los usuarios del aportante que la planilla esta disponible para pago
	 * @throws ApplicationException 
	 */
	public void notificarAUsuariosQueLaPlanillaEstaDisponibleParaPago(Long idSoiPlanilla, Long idSoiAportante, String codigoFilial, Long idSoiFilial, Integer idFormaPresentacion, String numeroElectronicoPlanilla) throws ApplicationException {
		
		// Users are chosen by presentation form. SUCURSAL and DEPENDENCIA use the filial-scoped
		// query with the code and id given, while every other form gets all users of the
		// contributor.
		Collection<AportanteUsuarioVO> usuarios = null;
														   
		// Only the form and contributor ids are checked. The filial values, the presentation form
		// id and the number are passed on as received.
		if (idSoiPlanilla == null)
			throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_PLANILLA_NULL);
		if (idSoiAportante == null)
			throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_SOI_APORTANTE_NULL);
		
		OracleUsuariosDeUnAportanteROE oracleUsuariosDeUnAportanteROE = new OracleUsuariosDeUnAportanteROE(getConnection());
		
		TipoFormasPresentacionType tipoFormasPresentacionType = TipoFormasPresentacionType.getTipoFormasPresentacionXId(idFormaPresentacion); 
		
		switch (tipoFormasPresentacionType) {
			case SUCURSAL:
				usuarios = oracleUsuariosDeUnAportanteROE.consultarUsuarioDeUnAportantePorFilial(idSoiAportante,codigoFilial,idSoiFilial);
			break;
			case DEPENDENCIA:
				usuarios = oracleUsuariosDeUnAportanteROE.consultarUsuarioDeUnAportantePorFilial(idSoiAportante,codigoFilial,idSoiFilial);
			break;
			default:
				usuarios = oracleUsuariosDeUnAportanteROE.consultarUsuarioDeUnAportante(idSoiAportante);				
		}
		// The user collection has to be non-null, since its size is logged here and it is iterated
		// when the recipient list is built.
		logger.debug(new StringBuilder("CANTIDAD DE USUARIOS PARA NOTIFICAR =[").append(usuarios.size()).append("]"));
		
		//Se envia a los usuarios la notificacion de la planilla disponible para pago.
		enviarMailNotificandoNuevaPlanillaParaPago(numeroElectronicoPlanilla,usuarios);

	}

	/**
	 * Valida las obligatoriedades de salud, actualiza los totales de la planilla temporal
	 * y recalcula el gran total, incluyendo la comision si es planilla M o N
	 */
	public ObligatoriedadTotalesDTO validarObligatoriedadSalud(Long idPlanilla,
			ObligatoriedadTotalesDTO obligatoriedadTotalesDTO,
			ObligatoriedadTotalesSaludDTO obligatoriedadTotalesSaludDTO,
			boolean planillaMN) throws ApplicationException {
		// Health counterpart of the ARP overload that takes planillaMN. Once the rules pass, it
		// writes recomputed amounts to TMP_PLANILLA_TOTAL_SAL for this administradora and replaces
		// the in-memory entry. It then recomputes the health subtotal and the grand total, with
		// the optional M/N commission.
		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		if (idPlanilla == null)
			throw new ApplicationException(PlanillaConsultaExceptionCodes.ID_PLANILLA_NULL);
		if (obligatoriedadTotalesSaludDTO.getIdAdministradora() == null)
			throw new ApplicationException(PlanillaConsultaExceptionCodes.ID_ADMINISTRADORA_NULL);
		Collection<ApplicationException> mensajesException = validarSaludDTO(obligatoriedadTotalesSaludDTO);
		if (mensajesException != null && mensajesException.size() > 0) {
			obligatoriedadTotalesDTO
					.setApplicationException(new ApplicationException(
							mensajesException));
		} else {
			// A previous exception on the DTO is cleared before recomputing.
			obligatoriedadTotalesDTO.setApplicationException(null);

			// A licence or incapacity is applied only when both its number and value are set. The
			// saldo a favor needs only its amount, and its form number is not written by this
			// method.
			boolean aplicarLicencia = false;
			boolean aplicarIncapacidad = false;
			boolean aplicarSaldoPlanillaFavor = false;

			StringBuilder updateSentence = new StringBuilder();

			if ((obligatoriedadTotalesSaludDTO
					.getNumeroLicencia() != null)
					&& obligatoriedadTotalesSaludDTO.getValorLicencia() != null) {
				aplicarLicencia = true;
			}
			if ((obligatoriedadTotalesSaludDTO
					.getNumeroIncapacidad() != null)
					&& obligatoriedadTotalesSaludDTO.getValorIncapacidad() != null) {
				aplicarIncapacidad = true;
			}
			if (obligatoriedadTotalesSaludDTO.getSaldoPlanillaFavor() != null) {
				aplicarSaldoPlanillaFavor = true;
			}

			// With none of the three to apply, no statement runs. The in-memory entry is still
			// replaced and the totals recomputed below.
			if (aplicarLicencia || aplicarIncapacidad || aplicarSaldoPlanillaFavor) {
				updateSentence.append("UPDATE TMP_PLANILLA_TOTAL_SAL SET ");
				// The five computed columns are always in the SET list. The optional groups are
				// appended with a leading comma so the list stays well formed.
				updateSentence.append(" pago_cotizacion_oblg=:pago_cotizacion_oblg, subtotal_aporte_upc=:subtotal_aporte_upc, subtotal_aporte_coti=:subtotal_aporte_coti, valor_neto_aportes=:valor_neto_aportes ,valor_total_pago=:valor_total_pago ");
		
				if (aplicarLicencia) {
					updateSentence.append(" ,numero_autorizacion_lic=:numero_autorizacion_lic, valor_autorizacion_lic=:valor_autorizacion_lic ");
				}
				if (aplicarIncapacidad) {
					updateSentence.append(" ,numero_autorizacion_inc=:numero_autorizacion_inc, valor_autorizacion_inc=:valor_autorizacion_inc");
				}
				if (aplicarSaldoPlanillaFavor) {
					updateSentence.append(" ,valor_planilla_saf=:valor_planilla_saf ");
				}
				// The statement targets the row of this temporary form for the administradora id
				// in the DTO.
				updateSentence.append(" WHERE id_tmp_planilla= :id_soi_planilla and id_soi_administradora=:id_soi_administradora ");
				OraclePreparedStatement oraclePreparedStatement = null;

				try {
					oraclePreparedStatement = (OraclePreparedStatement) super
							.getConnection().prepareStatement(
									updateSentence.toString());

					// Parameters are bound by name, so the order of the setXxxAtName calls does
					// not matter.
					oraclePreparedStatement.setLongAtName("id_soi_planilla",idPlanilla);
					oraclePreparedStatement.setIntAtName("id_soi_administradora",obligatoriedadTotalesSaludDTO.getIdAdministradora());

					// Calcular el valor del neto de aportes 
					BigDecimal valorNetoAportes = BigDecimal.ZERO;
					if(obligatoriedadTotalesSaludDTO.getCotizacionObligatoria() != null){
						
					}
					// Net equals the obligatory cotizacion minus the incapacity and minus the
					// licence value, skipping each deduction that is null. For example, 800,000
					// with 50,000 of incapacity and no licence gives 750,000.
					valorNetoAportes = valorNetoAportes.add(obligatoriedadTotalesSaludDTO
							.getCotizacionObligatoria());

					if (obligatoriedadTotalesSaludDTO
							.getValorIncapacidad() != null) {
						logger.info("Totales Salud valorNetoAportes- getValorIncapacidad() = "+obligatoriedadTotalesSaludDTO
								.getValorIncapacidad().toPlainString());
					 valorNetoAportes = valorNetoAportes.add(obligatoriedadTotalesSaludDTO
							.getValorIncapacidad().negate());
					}
					if (obligatoriedadTotalesSaludDTO
							.getValorLicencia() != null) {
					   logger.info("Totales Salud valorNetoAportes- getValorLicencia() = "+obligatoriedadTotalesSaludDTO
								.getValorLicencia().toPlainString());
					 valorNetoAportes = valorNetoAportes.add(obligatoriedadTotalesSaludDTO
							.getValorLicencia().negate());
					}
					
					logger.info("Totales Salud valorNetoAportes- valorNetoAportes() = "+valorNetoAportes.toPlainString());
					oraclePreparedStatement.setBigDecimalAtName("valor_neto_aportes", valorNetoAportes);
					
					// Calcular subtotal aportes coti
					BigDecimal subTotalAportesCoti = BigDecimal.ZERO;
					
					logger.info("Totales Salud subTotalAportesCoti- valorNetoAportes() = "+valorNetoAportes.toPlainString());
					// The cotizacion subtotal is net plus mora. With 10,000 of mora, the 750,000
					// becomes 760,000.
					subTotalAportesCoti = subTotalAportesCoti.add(valorNetoAportes);

					if (obligatoriedadTotalesSaludDTO
							.getTotalMora() != null) {
						logger.info("Totales Salud subTotalAportesCoti- getTotalMora() = "+obligatoriedadTotalesSaludDTO
								.getTotalMora().toPlainString());
						subTotalAportesCoti = subTotalAportesCoti.add(obligatoriedadTotalesSaludDTO
								.getTotalMora());
					}
					logger.info("Totales Salud subTotalAportesCoti- subTotalAportesCoti() = "+subTotalAportesCoti.toPlainString());
					
					oraclePreparedStatement.setBigDecimalAtName(
							"subtotal_aporte_coti", subTotalAportesCoti);

					// Calcular subtotal aportes upc
					BigDecimal subTotalAportesUpc = BigDecimal.ZERO;

					// The UPC subtotal is the UPC value plus its mora, each counted only when
					// non-null.
					if (obligatoriedadTotalesSaludDTO.getMoraUpc()!=null){
						subTotalAportesUpc = subTotalAportesUpc
							.add(obligatoriedadTotalesSaludDTO
							.getMoraUpc());
					}
					if (obligatoriedadTotalesSaludDTO.getUpc()!=null){
						subTotalAportesUpc = subTotalAportesUpc
							.add(obligatoriedadTotalesSaludDTO.getUpc());
					}
					oraclePreparedStatement.setBigDecimalAtName(
							"subtotal_aporte_upc", subTotalAportesUpc);
					
					// The amount to pay for the obligatory cotizacion is the subtotal minus the
					// saldo a favor. For example, 760,000 minus 60,000 gives 700,000.
					BigDecimal pagoCotizacionObligatoria = BigDecimal.ZERO;
					pagoCotizacionObligatoria = pagoCotizacionObligatoria.add(subTotalAportesCoti);
					if (obligatoriedadTotalesSaludDTO.getSaldoPlanillaFavor()!=null){
						pagoCotizacionObligatoria = pagoCotizacionObligatoria.add(obligatoriedadTotalesSaludDTO.getSaldoPlanillaFavor().negate());
					}
					
					oraclePreparedStatement.setBigDecimalAtName("pago_cotizacion_oblg",pagoCotizacionObligatoria);
					
					// Valor total a pagar
					oraclePreparedStatement.setBigDecimalAtName("valor_total_pago",obligatoriedadTotalesSaludDTO.getTotalPagar());

					// Set de los datos de licencia
					if (aplicarLicencia) {
						// The optional binds follow the same flags that added their columns,
						// keeping the bound names in step with the SET list.
						oraclePreparedStatement.setStringAtName("numero_autorizacion_lic",obligatoriedadTotalesSaludDTO.getNumeroLicencia());
						oraclePreparedStatement.setBigDecimalAtName("valor_autorizacion_lic",obligatoriedadTotalesSaludDTO.getValorLicencia());
					}

					// Set de los datos de incapacidad
					if (aplicarIncapacidad) {
						oraclePreparedStatement.setStringAtName("numero_autorizacion_inc",obligatoriedadTotalesSaludDTO.getNumeroIncapacidad());
						oraclePreparedStatement.setBigDecimalAtName("valor_autorizacion_inc",obligatoriedadTotalesSaludDTO.getValorIncapacidad());
					}

					// set del saldo a favor
					if (aplicarSaldoPlanillaFavor) {
						oraclePreparedStatement.setBigDecimalAtName("valor_planilla_saf",obligatoriedadTotalesSaludDTO.getSaldoPlanillaFavor());
					}

					
					// SQL errors are logged with the statement and rethrown as SystemException.
					// Close failures in finally are only logged.
					oraclePreparedStatement.executeUpdate();
				} catch (SQLException e) {
					logger.error(updateSentence, e);
					throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, e);
				} finally {
					if (oraclePreparedStatement != null) {
						try {
							oraclePreparedStatement.close();
						} catch (SQLException se) {
							logger.warn(se);
						}
					}
				}
			}
			// The caller's entry replaces the stored one only when its code is already in the
			// table.
			if (obligatoriedadTotalesDTO.getTotalesSalud().containsKey(
					obligatoriedadTotalesSaludDTO.getCodigoAdministradora())) {
				obligatoriedadTotalesDTO.getTotalesSalud().remove(
						obligatoriedadTotalesSaludDTO.getCodigoAdministradora());
				obligatoriedadTotalesDTO.getTotalesSalud().put(
						obligatoriedadTotalesSaludDTO.getCodigoAdministradora(),
						obligatoriedadTotalesSaludDTO);
			}

			// Subtotalizar, recuperar la informacion de totales
			new TotalizadorPlanillaSubtotalizador()
					.subtotalizarSaludObligatoriedades(obligatoriedadTotalesDTO);
			// The grand total is built as in the ARP overload: caja, other parafiscales and
			// pension subtotals, plus the ARP and health amounts to pay when present.
			BigDecimal granTotal = BigDecimal.ZERO;
			granTotal = (granTotal.add(obligatoriedadTotalesDTO
					.getSubTotalCajaCompensacion()));
			granTotal = (granTotal
					.add(obligatoriedadTotalesDTO.getSubTotalOtrosParafiscales()));
			granTotal = (granTotal.add(obligatoriedadTotalesDTO.getSubTotalPension()));
			if (obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales() != null
					&& obligatoriedadTotalesDTO
							.getSubtotalesRiesgosProfesionales()
							.getVlrTotalPagarAdministradora() != null) {
				granTotal = (granTotal.add(obligatoriedadTotalesDTO
						.getSubtotalesRiesgosProfesionales()
						.getVlrTotalPagarAdministradora()));
			}
			if (obligatoriedadTotalesDTO.getSubtotalesSalud() != null
					&& obligatoriedadTotalesDTO.getSubtotalesSalud()
							.getVlrTotalPagarAdministradora() != null) {
				granTotal = (granTotal.add(obligatoriedadTotalesDTO
						.getSubtotalesSalud().getVlrTotalPagarAdministradora()));
			}
			// SubTotal holds the sum before any commission.
			obligatoriedadTotalesDTO.setSubTotal(granTotal);

			// For M and N forms, the commission and VAT parameters in force now are added when
			// both have numeric values.
			if (planillaMN) {
				ParametroDTO valorComision = configuracionGeneralConsultaDG
						.consultarParametro(
								ParametrosType.COM_PLANILLA_MN
										.getIdSoiParametro(),
								Calendar.getInstance());
				ParametroDTO ivaComision = configuracionGeneralConsultaDG
						.consultarParametro(
								ParametrosType.IVA_COM_PLANILLA_MN
										.getIdSoiParametro(),
								Calendar.getInstance());
				if (valorComision != null
						&& valorComision.getValorNumerico() != null
						&& ivaComision != null
						&& ivaComision.getValorNumerico() != null) {
					granTotal = (granTotal.add(valorComision.getValorNumerico()));
					granTotal = (granTotal.add(ivaComision.getValorNumerico()));
				}
			}
			
			if (obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales() != null &&
			        obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales().getVlrTotalPagarAdministradora() != null){
	        }
	        if (obligatoriedadTotalesDTO.getSubtotalesSalud() != null &&
	            obligatoriedadTotalesDTO.getSubtotalesSalud().getVlrTotalPagarAdministradora() != null) {
	        }
			// GranTotal equals SubTotal unless the M/N commission was added.
			obligatoriedadTotalesDTO.setGranTotal(granTotal);
		}
		return obligatoriedadTotalesDTO;
	}
	/**
	 * Sends one message addressed to all of the contributor's users. The recipient list is every
	 * user's address. The support address from configuration is used both as sender and as a
	 * template value. The body is the configured template with the form number filled in.
	 */
	private static void enviarMailNotificandoNuevaPlanillaParaPago(String numeroElectronicoPlanilla, Collection<AportanteUsuarioVO> usuarios) throws ApplicationException {
		
		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		
		ArrayList<String> direccionesDestinoEnvio = new ArrayList<String>();
		String usuarioSoporteActivacion = "";
		
		ParametroDTO parametroCorreo = null;
		
		// Addresses are added exactly as stored, one per user. An empty collection yields an empty
		// recipient list.
		for (AportanteUsuarioVO aportanteUsuarioVO : usuarios) {
			direccionesDestinoEnvio.add(aportanteUsuarioVO.getCorreo());
		}
		
		// The parameter is read with a null date, as in the discount rules. When it is missing,
		// usuarioSoporteActivacion keeps its initial value.
		parametroCorreo = configuracionGeneralConsultaDG.consultarParametro(ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO.getIdSoiParametro(), null);
		
		if (parametroCorreo != null) {
			usuarioSoporteActivacion = parametroCorreo.getValorCadena();
		}
		
		// The template name, base directory and subject all come from the e-mail properties.
		EmailPropertiesConfiguration emailPropertiesConfiguration = EmailPropertiesConfiguration.getInstance(); 
		String templateFileName = emailPropertiesConfiguration.getValorPropiedad("planilla.lista.pago.template");
		String baseTemplateFile = emailPropertiesConfiguration.getValorPropiedad("base.template");
		String tituloMensaje = emailPropertiesConfiguration.getValorPropiedad("planilla.lista.pago.titulo");		
		
		// The template path joins the base directory property with the template file name
		// property.
		File templateFile = new File(baseTemplateFile, templateFileName);
		
		// A SystemException carrying the template name is raised here when the check fails, or
		// below when reading fails. In the read case the IOException is kept as the cause.
		if ((!templateFile.exists() && (!templateFile.canRead()))) {
			throw new SystemException(1003,
					new Object[]{templateFileName});
		}
		
		StringBuilder stringMessageBuilder = new StringBuilder();
		try {
			// UtilidadesFile.readFile returns the whole file as a builder, replacing the empty one
			// created above.
			stringMessageBuilder = UtilidadesFile.readFile(templateFile);
		} catch (IOException ex) {
			throw new SystemException(1003,
					new Object[]{templateFileName}, ex);
		}
		
		// The {idplanilla} and {correoSoporte} placeholders are replaced with replaceAll. Its
		// first argument is a regular expression, which is why the opening brace is escaped.
		String message = stringMessageBuilder.toString();
		
		//Numero de planilla
		message = message.replaceAll("\\{idplanilla}", numeroElectronicoPlanilla);
		//Correo de soporte
		message = message.replaceAll("\\{correoSoporte}", usuarioSoporteActivacion);
	
		
		// Sender, subject, text and recipients are set on the VO before
		// SetMailVOConstantes.setMailVOConstantes runs on it.
		EmailVO emailVO = new EmailVO();
		emailVO.setFromAddress(usuarioSoporteActivacion);
		emailVO.setSubject(tituloMensaje);
		emailVO.setText(message);
		emailVO.setToAddresses(direccionesDestinoEnvio);
		// Se asignan las constantes del correo
		
		SetMailVOConstantes.setMailVOConstantes(emailVO);
		
		logger.debug(new StringBuilder("Enviando mensaje enviarMailConReporteDeArchivoCotizantesDePlanilla [").append(emailVO).append("]"));
		MailSender.sendMail(emailVO);
	}
	
	/**
	 * Actualiza la clase de aportante de la planilla temporal
	 */
	@Override
	public void modificarClaseAportantePlanillaU(Long idTmpPlanilla,
			Long idSoiClaseApte, String codClaseApte) throws ApplicationException {
		// Delegates to the ROE the update of the contributor class on the temporary form. The
		// arguments are passed as code, id, then temporary form id.
		OracleTmpPlanillaConsultadaROE oracleTmpPlanillaConsultadaROE = new OracleTmpPlanillaConsultadaROE(super.getConnection());
		oracleTmpPlanillaConsultadaROE.actualizarClaseApte(codClaseApte,idSoiClaseApte,idTmpPlanilla);

	}
}
