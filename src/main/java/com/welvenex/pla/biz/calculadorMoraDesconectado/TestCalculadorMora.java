/*
 * Builds three sample inputs for the disconnected late-payment (mora) calculator and runs it once
 * from the command line. Each builder method fills a transfer object with fixed figures and
 * returns it as a Gson JSON string. main passes the three strings straight to
 * CalculadorMoraDesconectado.calcularMoraDesconectado and ignores its result, so any effect of a
 * run is whatever that call prints or logs. The builders share no state, and each starts from
 * fresh objects. The clock is read several times, so the date-dependent part of the input changes
 * with every run.
 */
package com.welvenex.pla.biz.calculadorMoraDesconectado;

import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.ValorParametroVO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.CfgMoraVO;
import com.welvenex.pla.biz.transfer.AplicadorMoraDesconectadoDTO;
import com.welvenex.pla.biz.transfer.DiaPagoOportunoDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalCajaCompensacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalEsapDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalIcbfDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalMinEducacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalParafiscalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalPensionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSenaDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.google.gson.Gson;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;

/**
 * Holds only static builders and an entry point, with no fields, so the builders can be called in
 * any order or on their own to get one JSON input.
 */
public class TestCalculadorMora {

	/**
	 * Runs one calculation over the fixed inputs; command-line arguments are not read.
	 */
	public static void main(String[] args) {
		// Arguments go in the order totals, contributor sheet, then mora applicator, matching the
		// calculator's parameter list; Java evaluates the three builders left to right before the
		// call.
		CalculadorMoraDesconectado.calcularMoraDesconectado(convertirPlanillaTotalesJson(), convertirPlanillaAportanteJson(), convertirAplicadorMoraDesconectadoJson());

	}
	
	/**
	 * Builds a payroll-totals object with one administrator per subsystem, all with zero days and
	 * zero interest of mora, then indexes those same subsystem objects in a map by subsystem and
	 * administrator code before serializing the whole graph to JSON.
	 */
	public static String convertirPlanillaTotalesJson(){
		
		String json = null;
		
		PlanillaTotalesDTO planillaTotalesDTO = new PlanillaTotalesDTO();
				
		
		// Header-level mora days start at zero and commission is hidden and zero, so the input
		// describes a sheet with no mora yet applied.
		planillaTotalesDTO.setDiasDeMora(0);
		planillaTotalesDTO.setIvaComision(BigDecimal.ZERO);
		planillaTotalesDTO.setMostrarComision(false);
		planillaTotalesDTO.setNumeroAdministradorasPension(1);
		planillaTotalesDTO.setNumeroARPReportadas(1);
		planillaTotalesDTO.setNumeroCCFReportadas(1);
		planillaTotalesDTO.setNumeroEPSReportadas(1);
		
		//ESAP
		planillaTotalesDTO.setPlanillaTotalEsapDTO(new PlanillaTotalEsapDTO());
		
		// Each subsystem block follows the same layout: identification fields first, then mora
		// days and interest set to zero, then the payable amounts.
		planillaTotalesDTO.getPlanillaTotalEsapDTO().setAplicaGenerarAS(1);
		planillaTotalesDTO.getPlanillaTotalEsapDTO().setCodigoAdministradora("ESAP01");
		// new Byte("9") parses the string into a byte of value 9; a non-numeric or out-of-range
		// string would throw NumberFormatException here.
		planillaTotalesDTO.getPlanillaTotalEsapDTO().setDigVerNitESAP(new Byte("9"));
		planillaTotalesDTO.getPlanillaTotalEsapDTO().setIdSoiAdministradora(1);
		planillaTotalesDTO.getPlanillaTotalEsapDTO().setNitESAP("999999");
		planillaTotalesDTO.getPlanillaTotalEsapDTO().setNombreAdministradora("ESAP");
		planillaTotalesDTO.getPlanillaTotalEsapDTO().setNombreSoporte("esap");
		planillaTotalesDTO.getPlanillaTotalEsapDTO().setNumeroDiasMoraLiquidados(0);
		planillaTotalesDTO.getPlanillaTotalEsapDTO().setNumeroPersonas(0L);
		planillaTotalesDTO.getPlanillaTotalEsapDTO().setTotalAfiliadosNoRepetidosAdministradora(0L);
		planillaTotalesDTO.getPlanillaTotalEsapDTO().setVlrInteresMora(BigDecimal.ZERO);
		// The interest is kept twice, as a BigDecimal and as an editable string, and both are set
		// to zero so the two forms agree.
		planillaTotalesDTO.getPlanillaTotalEsapDTO().setVlrInteresMoraEditable("0");
		
		// Amount due and total are the same 100000, consistent with zero interest on this line.
		planillaTotalesDTO.getPlanillaTotalEsapDTO().setVlrPagar(new BigDecimal("100000"));
		planillaTotalesDTO.getPlanillaTotalEsapDTO().setVlrTotalPagar(new BigDecimal("100000"));
		
		//ICBF
		planillaTotalesDTO.setPlanillaTotalIcbfDTO(new PlanillaTotalIcbfDTO());
		
		planillaTotalesDTO.getPlanillaTotalIcbfDTO().setAplicaGenerarAS(1);
		planillaTotalesDTO.getPlanillaTotalIcbfDTO().setCodigoIcbf("ICBF01");
		planillaTotalesDTO.getPlanillaTotalIcbfDTO().setDigVerNitICBF(new Byte("9"));
		planillaTotalesDTO.getPlanillaTotalIcbfDTO().setIdSoiAdministradora(1);
		planillaTotalesDTO.getPlanillaTotalIcbfDTO().setNitICBF("999999");
		planillaTotalesDTO.getPlanillaTotalIcbfDTO().setNombreAdministradora("ICBF");
		planillaTotalesDTO.getPlanillaTotalIcbfDTO().setNombreSoporte("icbf");
		planillaTotalesDTO.getPlanillaTotalIcbfDTO().setNumeroDiasMoraLiquidados(0);
		planillaTotalesDTO.getPlanillaTotalIcbfDTO().setNumeroPersonas(0L);
		planillaTotalesDTO.getPlanillaTotalIcbfDTO().setTotalAfiliadosNoRepetidosAdministradora(0L);
		planillaTotalesDTO.getPlanillaTotalIcbfDTO().setVlrInteresMora(BigDecimal.ZERO);
		planillaTotalesDTO.getPlanillaTotalIcbfDTO().setVlrInteresMoraEditable("0");
		
		// ICBF records its base as vlrAportes rather than vlrPagar, with the same 110000 as its
		// total.
		planillaTotalesDTO.getPlanillaTotalIcbfDTO().setVlrAportes(new BigDecimal("110000"));
		planillaTotalesDTO.getPlanillaTotalIcbfDTO().setVlrTotalPagar(new BigDecimal("110000"));
		
		
		//MIN EDUCACION
		planillaTotalesDTO.setPlanillaTotalMinEducacionDTO(new PlanillaTotalMinEducacionDTO());
				
		planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().setAplicaGenerarAS(1);
		planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().setCodigoAdministradora("MEN01");
		planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().setDigVerNitMEN(new Byte("9"));
		planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().setIdAdministradora(1);
		planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().setNitMEN("999999");
		planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().setNombreAdministradora("MEN");
		planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().setNombreSoporte("men");
		planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().setNumeroDiasMoraLiquidados(0);
		planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().setNumeroPersonas(0L);
		planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().setTotalAfiliadosNoRepetidosAdministradora(0L);
		planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().setVlrInteresMora(BigDecimal.ZERO);
		planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().setVlrInteresMoraEditable("0");
		
		// Ministry-of-education amounts follow the ESAP pattern at 120000.
		planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().setVlrPagar(new BigDecimal("120000"));
		planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().setVlrTotalPagar(new BigDecimal("120000"));
		
		
		//SENA
		planillaTotalesDTO.setPlanillaTotalSenaDTO(new PlanillaTotalSenaDTO());
		
		planillaTotalesDTO.getPlanillaTotalSenaDTO().setAplicaGenerarAS(1);
		planillaTotalesDTO.getPlanillaTotalSenaDTO().setCodigoAdministradora("SENA01");
		planillaTotalesDTO.getPlanillaTotalSenaDTO().setDigVerNitSENA(new Byte("9"));
		planillaTotalesDTO.getPlanillaTotalSenaDTO().setIdSoiAdministradora(1);
		planillaTotalesDTO.getPlanillaTotalSenaDTO().setNitSENA("999999");
		planillaTotalesDTO.getPlanillaTotalSenaDTO().setNombreAdministradora("SENA");
		planillaTotalesDTO.getPlanillaTotalSenaDTO().setNombreSoporte("SENA");
		planillaTotalesDTO.getPlanillaTotalSenaDTO().setNumeroDiasMoraLiquidados(0);
		planillaTotalesDTO.getPlanillaTotalSenaDTO().setNumeroPersonas(0L);
		planillaTotalesDTO.getPlanillaTotalSenaDTO().setTotalAfiliadosNoRepetidosAdministradora(0L);
		// SENA names its interest fields "sobre aporte" rather than plain interest, so the zero
		// goes into those fields instead.
		planillaTotalesDTO.getPlanillaTotalSenaDTO().setVlrInteresMoraSobreAporte(BigDecimal.ZERO);
		planillaTotalesDTO.getPlanillaTotalSenaDTO().setVlrInteresMoraSobreAporteEditable("0");
		// SENA's base and total are both 130000.
		planillaTotalesDTO.getPlanillaTotalSenaDTO().setVlrAportesParafiscales(new BigDecimal("130000"));
		planillaTotalesDTO.getPlanillaTotalSenaDTO().setVlrTotalPagarSENA(new BigDecimal("130000"));
		
		
		//CCF
		planillaTotalesDTO.setSubtotalCajasCompensacion(new PlanillaTotalCajaCompensacionDTO());
		
		planillaTotalesDTO.getSubtotalCajasCompensacion().setAplicaGenerarAS(1);
		planillaTotalesDTO.getSubtotalCajasCompensacion().setCodigoCCF("CCF01");
		planillaTotalesDTO.getSubtotalCajasCompensacion().setDigVerNitCCF(new Byte("9"));
		planillaTotalesDTO.getSubtotalCajasCompensacion().setIdSoiAdministradora(1);
		planillaTotalesDTO.getSubtotalCajasCompensacion().setNitCCF("999999");
		planillaTotalesDTO.getSubtotalCajasCompensacion().setNombreAdministradora("CCF");
		planillaTotalesDTO.getSubtotalCajasCompensacion().setNombreSoporte("CCF");
		planillaTotalesDTO.getSubtotalCajasCompensacion().setNumeroDiasMoraLiquidados(0);
		planillaTotalesDTO.getSubtotalCajasCompensacion().setTotalAfiliadosNoRepetidosAdministradora(0L);
		planillaTotalesDTO.getSubtotalCajasCompensacion().setVlrInteresMora(BigDecimal.ZERO);
		planillaTotalesDTO.getSubtotalCajasCompensacion().setVlrInteresMoraEditable("0");
		
		// Compensation-fund base and total are both 140000; the same figure is repeated in the
		// header field vlrCajasCompensacion further down.
		planillaTotalesDTO.getSubtotalCajasCompensacion().setVlrAportesACCF(new BigDecimal("140000"));
		planillaTotalesDTO.getSubtotalCajasCompensacion().setVlrTotalPagarCCF(new BigDecimal("140000"));
		
		
		//SubTotalParafiscales
		planillaTotalesDTO.setSubTotalParafiscales(new PlanillaTotalParafiscalesDTO());
		
		// The parafiscal subtotal of 600000 is the sum of the five blocks above: 100000 + 110000 +
		// 120000 + 130000 + 140000 = 600000.
		planillaTotalesDTO.getSubTotalParafiscales().setVlrInteresMora(BigDecimal.ZERO);
		planillaTotalesDTO.getSubTotalParafiscales().setVlrPagar(new BigDecimal("600000"));
		planillaTotalesDTO.getSubTotalParafiscales().setVlrTotalPagar(new BigDecimal("600000"));
		
		//Pension
		planillaTotalesDTO.setSubtotalPension(new PlanillaTotalPensionDTO());
		
		planillaTotalesDTO.getSubtotalPension().setAplicaGenerarAS(1);
		planillaTotalesDTO.getSubtotalPension().setCodigoAdministradoraPensiones("PEN01");
		planillaTotalesDTO.getSubtotalPension().setDigVerNitAdministradoraPensiones(new Byte("9"));
		planillaTotalesDTO.getSubtotalPension().setIdSoiAdministradora(1);
		planillaTotalesDTO.getSubtotalPension().setNitAdministradoraPensiones("999999");
		planillaTotalesDTO.getSubtotalPension().setNombreAdministradora("PEN");
		planillaTotalesDTO.getSubtotalPension().setNombreSoporte("PEN");
		planillaTotalesDTO.getSubtotalPension().setNumeroDiasMoraLiquidados(0);
		// Pension carries several separate mora figures (solidarity fund, subsistence fund,
		// contributions), and each is set to zero along with its editable string.
		planillaTotalesDTO.getSubtotalPension().setSumaMoraFsp(BigDecimal.ZERO);
		planillaTotalesDTO.getSubtotalPension().setSumaMoraFspEditable("0");
		planillaTotalesDTO.getSubtotalPension().setTotalAfiliadosAdministradora(1L);
		planillaTotalesDTO.getSubtotalPension().setTotalAfiliadosNoRepetidosAdministradora(1L);
		planillaTotalesDTO.getSubtotalPension().setValorInteresMoraSobreAporteFondoSolidaridad(BigDecimal.ZERO);
		planillaTotalesDTO.getSubtotalPension().setValorInteresMoraSobreAporteFondoSolidaridadSubsistencia(BigDecimal.ZERO);
		planillaTotalesDTO.getSubtotalPension().setValorInteresMoraSobreCotizaciones(BigDecimal.ZERO);
		planillaTotalesDTO.getSubtotalPension().setValorInteresMoraSobreCotizacionesEditable("0");
		
		// All five pension amount fields are set to the same 150000, which is also the header
		// pension figure below.
		planillaTotalesDTO.getSubtotalPension().setVlrAporteFondoSolidaridadSubCtaSolidaridad(new BigDecimal("150000"));
		planillaTotalesDTO.getSubtotalPension().setVlrAporteFondoSolidaridadSubCtaSubsistencia(new BigDecimal("150000"));
		planillaTotalesDTO.getSubtotalPension().setVlrTotalCotizacionObligacionesReportadas(new BigDecimal("150000"));
		planillaTotalesDTO.getSubtotalPension().setVlrTotalCotizacionVoluntariaAportante(new BigDecimal("150000"));
		planillaTotalesDTO.getSubtotalPension().setVlrTotalCotizacionVoluntariaReportadas(new BigDecimal("150000"));
		
		
		//ARP
		planillaTotalesDTO.setSubtotalRiesgosProfesionales(new PlanillaTotalRiesgosProfesionalesDTO());
		
		// The occupational-risk block has its own descuentos, incapacidades and saldo fields, in
		// addition to the shared identification and mora fields.
		planillaTotalesDTO.getSubtotalRiesgosProfesionales().setAplicaGenerarAS(1);
		planillaTotalesDTO.getSubtotalRiesgosProfesionales().setCodigoARP("ARP01");
		planillaTotalesDTO.getSubtotalRiesgosProfesionales().setDigVerNitARP(new Byte("9"));
		planillaTotalesDTO.getSubtotalRiesgosProfesionales().setIdSoiAdministradora(1);
		planillaTotalesDTO.getSubtotalRiesgosProfesionales().setNitARP("999999");
		planillaTotalesDTO.getSubtotalRiesgosProfesionales().setNombreAdministradora("MEN");
		planillaTotalesDTO.getSubtotalRiesgosProfesionales().setNombreSoporte("men");
		planillaTotalesDTO.getSubtotalRiesgosProfesionales().setNumeroAutorizacionPagoIncapacidades("1");
		planillaTotalesDTO.getSubtotalRiesgosProfesionales().setNumeroDiasMoraLiquidados(0);
		planillaTotalesDTO.getSubtotalRiesgosProfesionales().setNumeroFormularioUnico("111");
		// Subtotal, net, net-with-discounts, reported and payable amounts all use 160000, and the
		// previous-period balance and discounts are zero.
		planillaTotalesDTO.getSubtotalRiesgosProfesionales().setSubtotalAportesCotizacion(new BigDecimal("160000"));
		planillaTotalesDTO.getSubtotalRiesgosProfesionales().setTotalAfiliadosAdministradora(1L);
		planillaTotalesDTO.getSubtotalRiesgosProfesionales().setTotalAfiliadosNoRepetidosAdministradora(0L);
		planillaTotalesDTO.getSubtotalRiesgosProfesionales().setTotalDescuentos(BigDecimal.ZERO);
		planillaTotalesDTO.getSubtotalRiesgosProfesionales().setTotalMora(BigDecimal.ZERO);
		planillaTotalesDTO.getSubtotalRiesgosProfesionales().setValorInteresMoraLiquidacionObligatoria(BigDecimal.ZERO);
		// vlrAportesPagadosOtrosSistemas holds 600000, the same figure as the parafiscal subtotal
		// above.
		planillaTotalesDTO.getSubtotalRiesgosProfesionales().setVlrAportesPagadosOtrosSistemas(new BigDecimal("600000"));
		planillaTotalesDTO.getSubtotalRiesgosProfesionales().setVlrNetoAportesCotizacion(new BigDecimal("160000"));
		planillaTotalesDTO.getSubtotalRiesgosProfesionales().setVlrNetoAportesCotizacionConDescuentos(new BigDecimal("160000"));
		planillaTotalesDTO.getSubtotalRiesgosProfesionales().setVlrSaldoPeriodoAnterior(new BigDecimal("0"));
		planillaTotalesDTO.getSubtotalRiesgosProfesionales().setVlrTotalCotizacionReportada(new BigDecimal("160000"));
		planillaTotalesDTO.getSubtotalRiesgosProfesionales().setVlrTotalIncapacidadesPagadas(new BigDecimal("160000"));
		planillaTotalesDTO.getSubtotalRiesgosProfesionales().setVlrTotalPagarAdministradora(new BigDecimal("160000"));
		
		
		
		//SALUD
		planillaTotalesDTO.setSubtotalSalud(new PlanillaTotalSaludDTO());
		
		// The health block keeps separate mandatory and additional-UPC amounts; only the mandatory
		// side carries 180000, and every UPC, license and balance field is zero.
		planillaTotalesDTO.getSubtotalSalud().setCodigoAdministradoraSalud("EPS01");
		planillaTotalesDTO.getSubtotalSalud().setDigVerNitAdministradoraSalud(new Byte("9"));
		planillaTotalesDTO.getSubtotalSalud().setIdSoiAdministradora(1);
		planillaTotalesDTO.getSubtotalSalud().setNitAdministradoraSalud("999999");
		planillaTotalesDTO.getSubtotalSalud().setNombreAdministradora("EPS");
		planillaTotalesDTO.getSubtotalSalud().setNombreSoporte("EPS");
		planillaTotalesDTO.getSubtotalSalud().setNumeroDiasMoraLiquidados(0);
		planillaTotalesDTO.getSubtotalSalud().setTotalAfiliadosAdministradora(1L);
		planillaTotalesDTO.getSubtotalSalud().setTotalAfiliadosNoRepetidosAdministradora(1L);
		planillaTotalesDTO.getSubtotalSalud().setSumatoriaIbcFosyga(new BigDecimal("0"));
		planillaTotalesDTO.getSubtotalSalud().setVlrInteresMoraCotizacionObligatoria(new BigDecimal("0"));
		planillaTotalesDTO.getSubtotalSalud().setVlrInteresMoraUPCAdicionales(new BigDecimal("0"));
		// Net, subtotal, reported and payable mandatory amounts are all 180000.
		planillaTotalesDTO.getSubtotalSalud().setVlrNetoAportesCotizacion(new BigDecimal("180000"));
		planillaTotalesDTO.getSubtotalSalud().setVlrNetoAportesCotizacionConDescuentos(new BigDecimal("180000"));
		planillaTotalesDTO.getSubtotalSalud().setVlrPagarFosyga(new BigDecimal("180000"));
		planillaTotalesDTO.getSubtotalSalud().setVlrSaldoFavorPeriodoAnteriorObligatorio(new BigDecimal("0"));
		planillaTotalesDTO.getSubtotalSalud().setVlrSaldoFavorPeriodoAnteriorUPC(new BigDecimal("0"));
		planillaTotalesDTO.getSubtotalSalud().setVlrSubtotalAportesCotizacion(new BigDecimal("180000"));
		planillaTotalesDTO.getSubtotalSalud().setVlrSubtotalAportesUPCAdicionales(new BigDecimal("0"));
		planillaTotalesDTO.getSubtotalSalud().setVlrTotalAportes(new BigDecimal("0"));
		planillaTotalesDTO.getSubtotalSalud().setVlrTotalCotizacionObligacionesAportadas(new BigDecimal("180000"));
		planillaTotalesDTO.getSubtotalSalud().setVlrTotalIncapacidadesPagadas(new BigDecimal("0"));
		planillaTotalesDTO.getSubtotalSalud().setVlrTotalLicensiaMaternidad(new BigDecimal("0"));
		planillaTotalesDTO.getSubtotalSalud().setVlrTotalPagarAdministradora(new BigDecimal("180000"));
		planillaTotalesDTO.getSubtotalSalud().setVlrTotalPagarCotizacionObligatoria(new BigDecimal("180000"));
		planillaTotalesDTO.getSubtotalSalud().setVlrTotalPagarUPCAdicional(new BigDecimal("0"));
		planillaTotalesDTO.getSubtotalSalud().setVlrTotalUPCAdicionalesAportadas(new BigDecimal("0"));
		
		
		// The sheet-level late rate is 0.01, the same value given to the occupational-risk fund
		// parameter in the applicator input.
		planillaTotalesDTO.setTasaMoratoria(new BigDecimal("0.01"));
		
		//Totales por Soporte
		planillaTotalesDTO.setTotalesSubsistema(new Hashtable<>());
		
		//esap
		Hashtable<String, Object> totalesAdmin = new Hashtable<>();
		totalesAdmin.put(planillaTotalesDTO.getPlanillaTotalEsapDTO().getCodigoAdministradora(), planillaTotalesDTO.getPlanillaTotalEsapDTO());
		planillaTotalesDTO.getTotalesSubsistema().put(TipoSubSistemasType.SUBSISTEMA_ESAP, totalesAdmin);
		
		//icbf
		totalesAdmin = new Hashtable<>();		
		totalesAdmin.put(planillaTotalesDTO.getPlanillaTotalIcbfDTO().getCodigoIcbf(), planillaTotalesDTO.getPlanillaTotalIcbfDTO());		
		planillaTotalesDTO.getTotalesSubsistema().put(TipoSubSistemasType.SUBSISTEMA_ICBF, totalesAdmin);
		
		//min edu
		totalesAdmin = new Hashtable<>();		
		totalesAdmin.put(planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().getCodigoAdministradora(), planillaTotalesDTO.getPlanillaTotalMinEducacionDTO());		
		planillaTotalesDTO.getTotalesSubsistema().put(TipoSubSistemasType.SUBSISTEMA_MINEDU, totalesAdmin);
		
		//sena
		totalesAdmin = new Hashtable<>();		
		totalesAdmin.put(planillaTotalesDTO.getPlanillaTotalSenaDTO().getCodigoAdministradora(), planillaTotalesDTO.getPlanillaTotalSenaDTO());		
		planillaTotalesDTO.getTotalesSubsistema().put(TipoSubSistemasType.SUBSISTEMA_SENA, totalesAdmin);
		
		//ccf
		totalesAdmin = new Hashtable<>();		
		totalesAdmin.put(planillaTotalesDTO.getSubtotalCajasCompensacion().getCodigoCCF(), planillaTotalesDTO.getSubtotalCajasCompensacion());		
		planillaTotalesDTO.getTotalesSubsistema().put(TipoSubSistemasType.SUBSISTEMA_CCF, totalesAdmin);
		
		totalesAdmin = new Hashtable<>();
		//pension		
		totalesAdmin.put(planillaTotalesDTO.getSubtotalPension().getCodigoAdministradoraPensiones(), planillaTotalesDTO.getSubtotalPension());		
		planillaTotalesDTO.getTotalesSubsistema().put(TipoSubSistemasType.SUBSISTEMA_PENSION, totalesAdmin);
		
		//arp
		totalesAdmin = new Hashtable<>();
		totalesAdmin.put(planillaTotalesDTO.getSubtotalRiesgosProfesionales().getCodigoARP(), planillaTotalesDTO.getSubtotalRiesgosProfesionales());
		planillaTotalesDTO.getTotalesSubsistema().put(TipoSubSistemasType.SUBSISTEMA_ARP, totalesAdmin);
		
		//salud
		totalesAdmin = new Hashtable<>();		
		totalesAdmin.put(planillaTotalesDTO.getSubtotalSalud().getCodigoAdministradoraSalud(), planillaTotalesDTO.getSubtotalSalud());	
		planillaTotalesDTO.getTotalesSubsistema().put(TipoSubSistemasType.SUBSISTEMA_SALUD, totalesAdmin);
		
		// The header totals below are fixed numbers, not computed from the blocks above, so
		// changing a block's amount needs the matching header field changed by hand.
		planillaTotalesDTO.setValorComision(new BigDecimal("0"));
		
		planillaTotalesDTO.setValorSubTotal(new BigDecimal("1230000"));
		
		// Repeats the compensation-fund 140000 from its block.
		planillaTotalesDTO.setVlrCajasCompensacion(new BigDecimal("140000"));
		
		// Grand total repeats the 1230000 subtotal, with commission and total mora both zero.
		planillaTotalesDTO.setVlrGranTotal(new BigDecimal("1230000"));
		
		planillaTotalesDTO.setVlrGranTotalMora(new BigDecimal("0"));
		
		// ESAP, ICBF, ministry, pension, risk and SENA header amounts copy their block figures.
		planillaTotalesDTO.setVlrPagarESAP(new BigDecimal("100000"));
		
		planillaTotalesDTO.setVlrPagarICBF(new BigDecimal("110000"));
		
		planillaTotalesDTO.setVlrPagarMinisterioEducacion(new BigDecimal("120000"));
		
		planillaTotalesDTO.setVlrPagarPensiones(new BigDecimal("150000"));
		
		planillaTotalesDTO.setVlrPagarRiesgosProfesionales(new BigDecimal("160000"));
		
		planillaTotalesDTO.setVlrPagarSalud(new BigDecimal("1800000"));
		
		planillaTotalesDTO.setVlrPagarSena(new BigDecimal("130000"));
		
		
		// Gson keeps no object identity, so each subsystem object is written twice: once as its
		// own field and again inside totalesSubsistema. Any change must be made before toJson,
		// because the string is a snapshot.
		Gson gson = new Gson();
		json = gson.toJson(planillaTotalesDTO);
		
		return json;
		
	}
	/**
	 * Builds the contributor sheet with only its sheet type and the two liquidation periods set,
	 * and returns it as JSON.
	 */
	public static String convertirPlanillaAportanteJson(){
		PlanillaAportanteDTO planillaAportante = new PlanillaAportanteDTO();
		// The sheet type is stored by its numeric id, taken from the independent-contributors
		// type.
		planillaAportante.setIdSoiTpPlanilla(TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla());
		
		// PeriodoType parsing throws the checked ApplicationException; if it does, the stack trace
		// is printed and the JSON is still returned, with that period and any period after it left
		// unset.
		try {
			planillaAportante.setPeriodoLiquidacionNoSalud(new PeriodoType("201702"));
			// Health and non-health liquidation use the same period string.
			planillaAportante.setPeriodoLiquidacionSalud(new PeriodoType("201702"));
		} catch (ApplicationException e) {
			e.printStackTrace();
		}
		
		String json = null;
		
		Gson gson = new Gson();
		json = gson.toJson(planillaAportante);
		return json;
		
	}
	
	/**
	 * Builds the mora applicator input: the subtotal administrator, the timely-payment day rule,
	 * today's payment date, three rate parameters and one rate period each for the new and old
	 * calculation, then serializes it.
	 */
	public static String convertirAplicadorMoraDesconectadoJson(){
		
		AplicadorMoraDesconectadoDTO aplicadorMoraDesconectado = new AplicadorMoraDesconectadoDTO();
		// The subtotal administrator is a standalone record with its own code and id, separate
		// from the subsystem administrators in the totals input.
		aplicadorMoraDesconectado.setAdministradoraSubtotal(new AdministradoraVO());
		aplicadorMoraDesconectado.getAdministradoraSubtotal().setCodAdministradora("NSOISUB");
		aplicadorMoraDesconectado.getAdministradoraSubtotal().setIdSoiAdministradora(-1);
		aplicadorMoraDesconectado.getAdministradoraSubtotal().setNombre("subtotales");
		aplicadorMoraDesconectado.getAdministradoraSubtotal().setNombreSoporte("subtotales");
		aplicadorMoraDesconectado.getAdministradoraSubtotal().setNumeroIdentificacion("111111111111");
		
		// Timely payment falls on day 15 for an independent contributor with consolidated
		// presentation, matching the independent sheet type used in the contributor input.
		aplicadorMoraDesconectado.setDiaPagoOportunoDTO(new DiaPagoOportunoDTO());
		aplicadorMoraDesconectado.getDiaPagoOportunoDTO().setDiaPagoOportuno(15);
		aplicadorMoraDesconectado.getDiaPagoOportunoDTO().setDigitosDeVerifiacion("2");
		aplicadorMoraDesconectado.getDiaPagoOportunoDTO().setIdClaseAportante(TipoClaseAportanteType.INDEPENDIENTE.getIdSoiClaseAportante());
		aplicadorMoraDesconectado.getDiaPagoOportunoDTO().setIdSoiDiaPagoOportuno(-1);
		aplicadorMoraDesconectado.getDiaPagoOportunoDTO().setIdSoiFormaPresentacion(TipoFormasPresentacionType.CONSOLIDADO.getIdFormaPresentacion());
		
		// The real payment date is the current moment, so days of mora depend on when the program
		// runs.
		aplicadorMoraDesconectado.setFechaPagoReal(Calendar.getInstance());
		
		
		// Each parameter stores its value twice, as display text and as a number, and both forms
		// are kept equal; the nested value-parameter object is left empty.
		aplicadorMoraDesconectado.setIvaComisionParametro(new ParametroDTO());
		aplicadorMoraDesconectado.getIvaComisionParametro().setValorMostrar("0");
		aplicadorMoraDesconectado.getIvaComisionParametro().setValorNumerico(new BigDecimal("0"));
		aplicadorMoraDesconectado.getIvaComisionParametro().setValorParametroVO(new ValorParametroVO());
		
		aplicadorMoraDesconectado.setValorComisionParametro(new ParametroDTO());
		aplicadorMoraDesconectado.getValorComisionParametro().setValorMostrar("0");
		aplicadorMoraDesconectado.getValorComisionParametro().setValorNumerico(new BigDecimal("0"));
		aplicadorMoraDesconectado.getValorComisionParametro().setValorParametroVO(new ValorParametroVO());
		
		// The occupational-risk fund rate is 0.01 in both forms.
		aplicadorMoraDesconectado.setParametroDTOTasaFondoARP(new ParametroDTO());
		aplicadorMoraDesconectado.getParametroDTOTasaFondoARP().setValorMostrar("0.01");
		aplicadorMoraDesconectado.getParametroDTOTasaFondoARP().setValorNumerico(new BigDecimal("0.01"));
		aplicadorMoraDesconectado.getParametroDTOTasaFondoARP().setValorParametroVO(new ValorParametroVO());
		
		// The new-calculation list gets one rate period; a second CfgMoraVO would need its own
		// instance added to the list.
		aplicadorMoraDesconectado.setMorasCalculoNuevo(new ArrayList<>());
		
		CfgMoraVO mora = new CfgMoraVO();
		
		// Annual, daily and monthly rates are independent inputs here and are not derived from one
		// another.
		mora.setTasaAnual(new BigDecimal("0.10"));
		mora.setTasaDiaria(new BigDecimal("0.010"));
		mora.setTasaMensual(new BigDecimal("0.050"));
		// The period ends at the current moment, read from its own Calendar instance.
		mora.setFechaFin(Calendar.getInstance());
		
		// Setting only YEAR keeps the current month, day and time; lenient Calendar rolls a Feb 29
		// run into Mar 1 of a non-leap target year.
		Calendar fechaInicioMora = Calendar.getInstance();
		
		fechaInicioMora.set(Calendar.YEAR, 2010);
		
		mora.setFechaInicio(fechaInicioMora);
		
		aplicadorMoraDesconectado.getMorasCalculoNuevo().add(mora);
		
		// The old-calculation list is built the same way, with much smaller rates.
		aplicadorMoraDesconectado.setMorasCalculoViejo(new ArrayList<>());
		mora = new CfgMoraVO();
		mora.setTasaAnual(new BigDecimal("0.001"));
		mora.setTasaDiaria(new BigDecimal("0.0002"));
		mora.setTasaMensual(new BigDecimal("0.0030"));
		
		mora.setFechaFin(Calendar.getInstance());
		// Both rate periods are given the same Calendar object as their start.
		mora.setFechaInicio(fechaInicioMora);
		
		aplicadorMoraDesconectado.getMorasCalculoViejo().add(mora);
		
		// The business-day due date is also read from the clock, so it and the payment date differ
		// only by the milliseconds between the two getInstance calls.
		Calendar diaPagoOportuno = Calendar.getInstance();
		
		aplicadorMoraDesconectado.setDiaPagoOportunoHabil(diaPagoOportuno);
		
		String json = null;
		
		// Gson writes each Calendar as an object of year, month, dayOfMonth, hourOfDay, minute and
		// second, with month counted from zero.
		Gson gson = new Gson();
		json = gson.toJson(aplicadorMoraDesconectado);
		return json;
	}

}
