/*
 * Turns three JSON strings (the form totals, the contributor's form data and the late-interest
 * settings) into DTOs with Gson and rewrites empty strings in known text fields as null. For
 * totals it also converts each per-subsystem map entry from Gson's generic map form into the
 * matching typed total DTO. calcularMoraDesconectado runs all three conversions first, then builds
 * a TotalizadorPlanillaMngr from the results, asks it for totals at the real payment date, and
 * serializes what it returns back to JSON. All methods are static and keep no state between calls;
 * each creates its own Gson instance, so calls do not depend on one another beyond that fixed
 * order.
 */
package com.welvenex.pla.biz.calculadorMoraDesconectado;

import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.mngr.totalizador.TotalizadorPlanillaMngr;
import com.welvenex.pla.biz.transfer.AplicadorMoraDesconectadoDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalCajaCompensacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalEsapDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalIcbfDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalMinEducacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalPensionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltetix.exception.ApplicationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Holds only static methods and no fields, so it is never instantiated; callers use the class
 * name.
 */
public class CalculadorMoraDesconectado {
	
	/**
	 * Returns the recalculated totals as a JSON string, or null when the totalizer throws an
	 * ApplicationException. The totals, aportante and aplicador arguments must each be JSON
	 * objects that Gson can map onto the matching DTO. The aportante and aplicador converters call
	 * getters on the parsed result without a null check, so those two strings must not be null or
	 * empty.
	 */
	public static String calcularMoraDesconectado (String planillaTotales, String planillaAportante, String aplicadorMoraDesconectado){
		// These three conversions run before the try block, so a malformed JSON string raises
		// Gson's unchecked parse exception straight to the caller instead of producing a null
		// result.
		PlanillaTotalesDTO planillaTotalesDTO = convertirJsonPlanillaTotalesDTO(planillaTotales);
		PlanillaAportanteDTO planillaAportanteDTO = convertirJsonPlanillaAportanteDTO(planillaAportante);
		AplicadorMoraDesconectadoDTO aplicadorMoraDesconectadoDTO = convertirJsonAplicadorMoraDesconectadoDTO(aplicadorMoraDesconectado);		
		// A separate Gson instance is used only to serialize the outgoing DTO; the converters
		// build their own.
		Gson gson = new Gson();
		// Stays null unless every step in the try block succeeds, so the ApplicationException path
		// returns null.
		String respuesta = null;
		try {
			// The constructor takes the aportante DTO first and the totals DTO second, which is
			// the reverse of this method's parameter order. Swapping them compiles only if the
			// types match, so keep the order.
			TotalizadorPlanillaMngr totalizador = new TotalizadorPlanillaMngr(planillaAportanteDTO, planillaTotalesDTO, aplicadorMoraDesconectadoDTO);
			// The parsed totals object is replaced by whatever the totalizer returns. The date
			// comes from the aplicador DTO, so the aplicador JSON must carry fechaPagoReal for the
			// calculation it expects.
			planillaTotalesDTO = totalizador.getPlanillaTotalesDTODesconectado(  aplicadorMoraDesconectadoDTO.getFechaPagoReal());
			// Serializing here, inside the try, means a partially computed result is never
			// returned; either the full JSON or null comes back.
			respuesta =  gson.toJson(planillaTotalesDTO);
		} catch (ApplicationException e) {
			// Only ApplicationException is caught, and only its stack trace is printed; any
			// runtime exception from the totalizer still propagates.
			e.printStackTrace();
		}
		
		// The result is also written to standard output; when the calculation failed this prints
		// the text "null".
		System.out.println(respuesta);
		return respuesta;
	}
	
	/**
	 * Parses the totals JSON, blanks out empty text fields in each subtotal section, and then
	 * retypes the per-subsystem maps. A null input makes Gson return null, and both later phases
	 * check for that, so null comes back unchanged. The same instance Gson created is mutated in
	 * place and returned.
	 */
	public static PlanillaTotalesDTO convertirJsonPlanillaTotalesDTO(String json){
		PlanillaTotalesDTO planillaTotalesDTO = null;
		Gson gson = new Gson();		
		planillaTotalesDTO = gson.fromJson(json, PlanillaTotalesDTO.class);
		new TypeToken<Collection<PlanillaTotalRiesgosProfesionalesDTO>>() {
		}.getType();		 
		
		// Empty strings coming from the JSON are normalized to null
		if(planillaTotalesDTO!=null){
			// Each subtotal section is optional: when the JSON omits it, the getter returns null
			// and the whole block is skipped. Inside, a field changes only if it is exactly the
			// empty string. For example, "" becomes null, while " " and null are left as they are.
			if(planillaTotalesDTO.getSubtotalPension()!=null){
				
				if(planillaTotalesDTO.getSubtotalPension().getCodigoAdministradoraPensiones()!=null  )
					if( planillaTotalesDTO.getSubtotalPension().getCodigoAdministradoraPensiones().isEmpty()    )
						planillaTotalesDTO.getSubtotalPension().setCodigoAdministradoraPensiones(null);			
				if(planillaTotalesDTO.getSubtotalPension().getNitAdministradoraPensiones()!=null  )
					if( planillaTotalesDTO.getSubtotalPension().getNitAdministradoraPensiones().isEmpty()     )
						planillaTotalesDTO.getSubtotalPension().setNitAdministradoraPensiones(null);			
				if(planillaTotalesDTO.getSubtotalPension().getNombreAdministradora()!=null  )
					if( planillaTotalesDTO.getSubtotalPension().getNombreAdministradora().isEmpty()      )
						planillaTotalesDTO.getSubtotalPension().setNombreAdministradora(null);			
				// Editable amounts arrive as text, so after this step a blank entry and an absent
				// one both read as null.
				if(planillaTotalesDTO.getSubtotalPension().getSumaMoraFspEditable()!=null  )
					if( planillaTotalesDTO.getSubtotalPension().getSumaMoraFspEditable().isEmpty()      )
						planillaTotalesDTO.getSubtotalPension().setSumaMoraFspEditable(null);			
				if(planillaTotalesDTO.getSubtotalPension().getValorInteresMoraSobreCotizacionesEditable()!=null  )
					if( planillaTotalesDTO.getSubtotalPension().getValorInteresMoraSobreCotizacionesEditable().isEmpty()      )
						planillaTotalesDTO.getSubtotalPension().setValorInteresMoraSobreCotizacionesEditable(null);
				
			}
			// Same rule for the salud subtotal; its authorization and form-number fields are
			// normalized independently, so one blank field does not affect the others.
			if(planillaTotalesDTO.getSubtotalSalud()!=null){
				if(planillaTotalesDTO.getSubtotalSalud().getCodigoAdministradoraSalud()!=null  )
					if( planillaTotalesDTO.getSubtotalSalud().getCodigoAdministradoraSalud().isEmpty()    )
						planillaTotalesDTO.getSubtotalSalud().setCodigoAdministradoraSalud(null);			
				if(planillaTotalesDTO.getSubtotalSalud().getNitAdministradoraSalud()!=null  )
					if( planillaTotalesDTO.getSubtotalSalud().getNitAdministradoraSalud().isEmpty()    )
						planillaTotalesDTO.getSubtotalSalud().setNitAdministradoraSalud(null);			
				if(planillaTotalesDTO.getSubtotalSalud().getNombreAdministradora()!=null  )
					if( planillaTotalesDTO.getSubtotalSalud().getNombreAdministradora().isEmpty()    )
						planillaTotalesDTO.getSubtotalSalud().setNombreAdministradora(null);			
				if(planillaTotalesDTO.getSubtotalSalud().getNumeroAutorizacionDescuentoMaternidad()!=null  )
					if( planillaTotalesDTO.getSubtotalSalud().getNumeroAutorizacionDescuentoMaternidad().isEmpty()    )
						planillaTotalesDTO.getSubtotalSalud().setNumeroAutorizacionDescuentoMaternidad(null);			
				if(planillaTotalesDTO.getSubtotalSalud().getNumeroAutorizacionPagoIncapacidades()!=null  )
					if( planillaTotalesDTO.getSubtotalSalud().getNumeroAutorizacionPagoIncapacidades().isEmpty()    )
						planillaTotalesDTO.getSubtotalSalud().setNumeroAutorizacionPagoIncapacidades(null);			
				if(planillaTotalesDTO.getSubtotalSalud().getNumeroFormularioUnicoPlanilla()!=null  )
					if( planillaTotalesDTO.getSubtotalSalud().getNumeroFormularioUnicoPlanilla().isEmpty()    )
						planillaTotalesDTO.getSubtotalSalud().setNumeroFormularioUnicoPlanilla(null);			
			}
			// The risk subtotal uses its own field names (codigo and NIT of the ARP, soporte, form
			// number), but the null-then-empty test is identical.
			if(planillaTotalesDTO.getSubtotalRiesgosProfesionales()!=null){
				if(planillaTotalesDTO.getSubtotalRiesgosProfesionales().getCodigoARP()!=null  )
					if( planillaTotalesDTO.getSubtotalRiesgosProfesionales().getCodigoARP().isEmpty()       )
						planillaTotalesDTO.getSubtotalRiesgosProfesionales().setCodigoARP(null);			
				if(planillaTotalesDTO.getSubtotalRiesgosProfesionales().getNitARP()!=null  )
					if( planillaTotalesDTO.getSubtotalRiesgosProfesionales().getNitARP().isEmpty()       )
						planillaTotalesDTO.getSubtotalRiesgosProfesionales().setNitARP(null);			
				if(planillaTotalesDTO.getSubtotalRiesgosProfesionales().getNombreAdministradora()!=null  )
					if( planillaTotalesDTO.getSubtotalRiesgosProfesionales().getNombreAdministradora().isEmpty()       )
						planillaTotalesDTO.getSubtotalRiesgosProfesionales().setNombreAdministradora(null);			
				if(planillaTotalesDTO.getSubtotalRiesgosProfesionales().getNombreSoporte()!=null  )
					if( planillaTotalesDTO.getSubtotalRiesgosProfesionales().getNombreSoporte().isEmpty()       )
						planillaTotalesDTO.getSubtotalRiesgosProfesionales().setNombreSoporte(null);			
				if(planillaTotalesDTO.getSubtotalRiesgosProfesionales().getNumeroAutorizacionPagoIncapacidades()!=null  )
					if( planillaTotalesDTO.getSubtotalRiesgosProfesionales().getNumeroAutorizacionPagoIncapacidades().isEmpty()       )
						planillaTotalesDTO.getSubtotalRiesgosProfesionales().setNumeroAutorizacionPagoIncapacidades(null);			
				if(planillaTotalesDTO.getSubtotalRiesgosProfesionales().getNumeroFormularioUnico()!=null  )
					if( planillaTotalesDTO.getSubtotalRiesgosProfesionales().getNumeroFormularioUnico().isEmpty()       )
						planillaTotalesDTO.getSubtotalRiesgosProfesionales().setNumeroFormularioUnico(null);			
			}
			// The caja de compensación subtotal is normalized here; its editable interest field
			// uses braces but behaves like the other one-line checks.
			if(planillaTotalesDTO.getSubtotalCajasCompensacion()!=null) {
				if(planillaTotalesDTO.getSubtotalCajasCompensacion().getCodigoCCF()!=null  )
					if( planillaTotalesDTO.getSubtotalCajasCompensacion().getCodigoCCF().isEmpty()     )
						planillaTotalesDTO.getSubtotalCajasCompensacion().setCodigoCCF(null);			
				if(planillaTotalesDTO.getSubtotalCajasCompensacion().getNitCCF()!=null  )
					if( planillaTotalesDTO.getSubtotalCajasCompensacion().getNitCCF().isEmpty()     )
						planillaTotalesDTO.getSubtotalCajasCompensacion().setNitCCF(null);			
				if(planillaTotalesDTO.getSubtotalCajasCompensacion().getNombreAdministradora()!=null  )
					if( planillaTotalesDTO.getSubtotalCajasCompensacion().getNombreAdministradora().isEmpty()     )
						planillaTotalesDTO.getSubtotalCajasCompensacion().setNombreAdministradora(null);			
				if(planillaTotalesDTO.getSubtotalCajasCompensacion().getNombreSoporte()!=null  )
					if( planillaTotalesDTO.getSubtotalCajasCompensacion().getNombreSoporte().isEmpty()     )
						planillaTotalesDTO.getSubtotalCajasCompensacion().setNombreSoporte(null);			
				if(planillaTotalesDTO.getSubtotalCajasCompensacion().getVlrInteresMoraEditable()!=null  ) {
					if( planillaTotalesDTO.getSubtotalCajasCompensacion().getVlrInteresMoraEditable().isEmpty()     ) {
						planillaTotalesDTO.getSubtotalCajasCompensacion().setVlrInteresMoraEditable(null);
					}
				}						
			}
			if(planillaTotalesDTO.getSubtotalCajasCompensacion()!=null) {
				if(planillaTotalesDTO.getSubtotalCajasCompensacion().getCodigoCCF()!=null  )
					if( planillaTotalesDTO.getSubtotalCajasCompensacion().getCodigoCCF().isEmpty()     )
						planillaTotalesDTO.getSubtotalCajasCompensacion().setCodigoCCF(null);			
				if(planillaTotalesDTO.getSubtotalCajasCompensacion().getNitCCF()!=null  )
					if( planillaTotalesDTO.getSubtotalCajasCompensacion().getNitCCF().isEmpty()     )
						planillaTotalesDTO.getSubtotalCajasCompensacion().setNitCCF(null);			
				if(planillaTotalesDTO.getSubtotalCajasCompensacion().getNombreAdministradora()!=null  )
					if( planillaTotalesDTO.getSubtotalCajasCompensacion().getNombreAdministradora().isEmpty()     )
						planillaTotalesDTO.getSubtotalCajasCompensacion().setNombreAdministradora(null);			
				if(planillaTotalesDTO.getSubtotalCajasCompensacion().getNombreSoporte()!=null  )
					if( planillaTotalesDTO.getSubtotalCajasCompensacion().getNombreSoporte().isEmpty()     )
						planillaTotalesDTO.getSubtotalCajasCompensacion().setNombreSoporte(null);			
				if(planillaTotalesDTO.getSubtotalCajasCompensacion().getVlrInteresMoraEditable()!=null  )
					if( planillaTotalesDTO.getSubtotalCajasCompensacion().getVlrInteresMoraEditable().isEmpty()     )
						planillaTotalesDTO.getSubtotalCajasCompensacion().setVlrInteresMoraEditable(null);			
			}
			// The ESAP, ICBF, Ministerio de Educación and SENA totals are read through
			// getPlanillaTotal...DTO getters rather than getSubtotal..., but each block follows
			// the same skip-if-null rule.
			if(planillaTotalesDTO.getPlanillaTotalEsapDTO()!=null) {
				if(planillaTotalesDTO.getPlanillaTotalEsapDTO().getCodigoAdministradora()!=null  )
					if( planillaTotalesDTO.getPlanillaTotalEsapDTO().getCodigoAdministradora().isEmpty()     )
						planillaTotalesDTO.getPlanillaTotalEsapDTO().setCodigoAdministradora(null);			
				if(planillaTotalesDTO.getPlanillaTotalEsapDTO().getNitESAP()!=null  )
					if( planillaTotalesDTO.getPlanillaTotalEsapDTO().getNitESAP().isEmpty()     )
						planillaTotalesDTO.getPlanillaTotalEsapDTO().setNitESAP(null);			
				if(planillaTotalesDTO.getPlanillaTotalEsapDTO().getNombreAdministradora()!=null  )
					if( planillaTotalesDTO.getPlanillaTotalEsapDTO().getNombreAdministradora().isEmpty()     )
						planillaTotalesDTO.getPlanillaTotalEsapDTO().setNombreAdministradora(null);			
				if(planillaTotalesDTO.getPlanillaTotalEsapDTO().getNombreSoporte()!=null  )
					if( planillaTotalesDTO.getPlanillaTotalEsapDTO().getNombreSoporte().isEmpty()     )
						planillaTotalesDTO.getPlanillaTotalEsapDTO().setNombreSoporte(null);			
				if(planillaTotalesDTO.getPlanillaTotalEsapDTO().getVlrInteresMoraEditable()!=null  )
					if( planillaTotalesDTO.getPlanillaTotalEsapDTO().getVlrInteresMoraEditable().isEmpty()     )
						planillaTotalesDTO.getPlanillaTotalEsapDTO().setVlrInteresMoraEditable(null);			
			}
			if(planillaTotalesDTO.getPlanillaTotalIcbfDTO()!=null) {
				// ICBF keeps its code under getCodigoIcbf, not getCodigoAdministradora as in ESAP
				// and MinEducación, so a shared helper would need to handle that name.
				if(planillaTotalesDTO.getPlanillaTotalIcbfDTO().getCodigoIcbf()!=null  )
					if( planillaTotalesDTO.getPlanillaTotalIcbfDTO().getCodigoIcbf().isEmpty()     )
						planillaTotalesDTO.getPlanillaTotalIcbfDTO().setCodigoIcbf(null);			
				if(planillaTotalesDTO.getPlanillaTotalIcbfDTO().getNitICBF()!=null  )
					if( planillaTotalesDTO.getPlanillaTotalIcbfDTO().getNitICBF().isEmpty()     )
						planillaTotalesDTO.getPlanillaTotalIcbfDTO().setNitICBF(null);			
				if(planillaTotalesDTO.getPlanillaTotalIcbfDTO().getNombreAdministradora()!=null  )
					if( planillaTotalesDTO.getPlanillaTotalIcbfDTO().getNombreAdministradora().isEmpty()     )
						planillaTotalesDTO.getPlanillaTotalIcbfDTO().setNombreAdministradora(null);			
				if(planillaTotalesDTO.getPlanillaTotalIcbfDTO().getNombreSoporte()!=null  )
					if( planillaTotalesDTO.getPlanillaTotalIcbfDTO().getNombreSoporte().isEmpty()     )
						planillaTotalesDTO.getPlanillaTotalIcbfDTO().setNombreSoporte(null);			
				if(planillaTotalesDTO.getPlanillaTotalIcbfDTO().getVlrInteresMoraEditable()!=null  )
					if( planillaTotalesDTO.getPlanillaTotalIcbfDTO().getVlrInteresMoraEditable().isEmpty()     )
						planillaTotalesDTO.getPlanillaTotalIcbfDTO().setVlrInteresMoraEditable(null);			
			}
			if(planillaTotalesDTO.getPlanillaTotalMinEducacionDTO()!=null) {
				if(planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().getCodigoAdministradora()!=null  )
					if( planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().getCodigoAdministradora().isEmpty()     )
						planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().setCodigoAdministradora(null);			
				if(planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().getNitMEN()!=null  )
					if( planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().getNitMEN().isEmpty()     )
						planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().setNitMEN(null);			
				if(planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().getNombreAdministradora()!=null  )
					if( planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().getNombreAdministradora().isEmpty()     )
						planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().setNombreAdministradora(null);			
				if(planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().getNombreSoporte()!=null  )
					if( planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().getNombreSoporte().isEmpty()     )
						planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().setNombreSoporte(null);			
				if(planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().getVlrInteresMoraEditable()!=null  )
					if( planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().getVlrInteresMoraEditable().isEmpty()     )
						planillaTotalesDTO.getPlanillaTotalMinEducacionDTO().setVlrInteresMoraEditable(null);			
			}
			// In the SENA block the editable interest field is the one on contributions
			// (VlrInteresMoraSobreAporteEditable), not VlrInteresMoraEditable.
			if(planillaTotalesDTO.getPlanillaTotalSenaDTO()!=null) {
				if(planillaTotalesDTO.getPlanillaTotalSenaDTO().getCodigoAdministradora()!=null  )
					if( planillaTotalesDTO.getPlanillaTotalSenaDTO().getCodigoAdministradora().isEmpty()     )
						planillaTotalesDTO.getPlanillaTotalSenaDTO().setCodigoAdministradora(null);			
				if(planillaTotalesDTO.getPlanillaTotalSenaDTO().getNitSENA()!=null  )
					if( planillaTotalesDTO.getPlanillaTotalSenaDTO().getNitSENA().isEmpty()     )
						planillaTotalesDTO.getPlanillaTotalSenaDTO().setNitSENA(null);			
				if(planillaTotalesDTO.getPlanillaTotalSenaDTO().getNombreAdministradora()!=null  )
					if( planillaTotalesDTO.getPlanillaTotalSenaDTO().getNombreAdministradora().isEmpty()     )
						planillaTotalesDTO.getPlanillaTotalSenaDTO().setNombreAdministradora(null);			
				if(planillaTotalesDTO.getPlanillaTotalSenaDTO().getNombreSoporte()!=null  )
					if( planillaTotalesDTO.getPlanillaTotalSenaDTO().getNombreSoporte().isEmpty()     )
						planillaTotalesDTO.getPlanillaTotalSenaDTO().setNombreSoporte(null);			
				if(planillaTotalesDTO.getPlanillaTotalSenaDTO().getVlrInteresMoraSobreAporteEditable()!=null  )
					if( planillaTotalesDTO.getPlanillaTotalSenaDTO().getVlrInteresMoraSobreAporteEditable().isEmpty()     )
						planillaTotalesDTO.getPlanillaTotalSenaDTO().setVlrInteresMoraSobreAporteEditable(null);			
			}
		}
		// Second phase: getTotalesSubsistema maps each subsystem type to a Hashtable<String,
		// Object>. Because the values are declared as Object, Gson fills them with generic map
		// structures rather than DTOs. This phase replaces each value with the typed DTO for its
		// subsystem. A missing or empty outer map skips it.
		if(  planillaTotalesDTO != null && planillaTotalesDTO.getTotalesSubsistema() != null && !planillaTotalesDTO.getTotalesSubsistema().isEmpty())
		{
			Hashtable<String, Object>totalesAdministradora=null;
			PlanillaTotalRiesgosProfesionalesDTO totales;
			Collection<PlanillaTotalRiesgosProfesionalesDTO> valorestotalSubsistemaRiesgos = null;
			// Only the inner maps are changed below, never the outer one, so iterating the outer
			// key set directly does not hit a concurrent-modification error.
			Iterator<TipoSubSistemasType> llaves =  planillaTotalesDTO.getTotalesSubsistema().keySet().iterator();
			while(llaves.hasNext()){
				TipoSubSistemasType llave = llaves.next();
				// The freshly created Hashtable is replaced on the next line by the map held in
				// the DTO. Changes below therefore go straight into planillaTotalesDTO rather than
				// into a copy.
				totalesAdministradora=new Hashtable<String, Object>();
				totalesAdministradora=planillaTotalesDTO.getTotalesSubsistema().get(llave);
				// Iterate over a copy of the keys since entries are replaced inside the loop
				Iterator<String> keys= new ArrayList<String>(totalesAdministradora.keySet()).iterator();
				while(keys.hasNext()){
					String key = keys.next();
					// The outer key alone chooses the target class, and each branch compares
					// against a different constant, so at most one branch fires per entry. For
					// example, with llave SUBSISTEMA_CCF and a value that is a generic map, that
					// value becomes a PlanillaTotalCajaCompensacionDTO. Entries under a subsystem
					// type that matches none of these seven branches keep their generic value.
					if(TipoSubSistemasType.SUBSISTEMA_ARP.equals(llave))
					{
						// The untyped value is written back to JSON with Gson and parsed
						// again into the typed DTO. This requires that string form to be readable
						// by Gson. A null value in the inner map throws a NullPointerException
						// here.
						totales = gson.fromJson(gson.toJson(totalesAdministradora.get(key)), PlanillaTotalRiesgosProfesionalesDTO.class);
						// Removing and then putting under the same key leaves the map size
						// unchanged and maps the key to the typed DTO. The next key comes from the
						// copied list, so the change does not disturb iteration.
						totalesAdministradora.remove(key);
						totalesAdministradora.put(key, totales);
					}
					if(TipoSubSistemasType.SUBSISTEMA_CCF.equals(llave))
					{
						// The same round trip applies to every subsystem. Gson writes the generic
						// value back to JSON and reads it as the target DTO class. Fields in the
						// map that the class lacks are dropped, and class fields absent from the
						// map keep their defaults.
						PlanillaTotalCajaCompensacionDTO totalesCCF = gson.fromJson(gson.toJson(totalesAdministradora.get(key)), PlanillaTotalCajaCompensacionDTO.class);
						totalesAdministradora.remove(key);
						totalesAdministradora.put(key, totalesCCF);
					}
					if(TipoSubSistemasType.SUBSISTEMA_ESAP.equals(llave))
					{
						PlanillaTotalEsapDTO totalesESAP = gson.fromJson(gson.toJson(totalesAdministradora.get(key)), PlanillaTotalEsapDTO.class);
						totalesAdministradora.remove(key);
						totalesAdministradora.put(key, totalesESAP);
					}
					if(TipoSubSistemasType.SUBSISTEMA_ICBF.equals(llave))
					{
						PlanillaTotalIcbfDTO totalesICBF = gson.fromJson(gson.toJson(totalesAdministradora.get(key)), PlanillaTotalIcbfDTO.class);
						totalesAdministradora.remove(key);
						totalesAdministradora.put(key, totalesICBF);
					}
					if(TipoSubSistemasType.SUBSISTEMA_MINEDU.equals(llave))
					{
						PlanillaTotalMinEducacionDTO totalesMENS = gson.fromJson(gson.toJson(totalesAdministradora.get(key)), PlanillaTotalMinEducacionDTO.class);
						totalesAdministradora.remove(key);
						totalesAdministradora.put(key, totalesMENS);
					}
					// Pensión and salud are converted last, but the order of these checks does not
					// matter because only one constant can equal llave.
					if(TipoSubSistemasType.SUBSISTEMA_PENSION.equals(llave))
					{
						PlanillaTotalPensionDTO totalesPENS = gson.fromJson(gson.toJson(totalesAdministradora.get(key)), PlanillaTotalPensionDTO.class);
						totalesAdministradora.remove(key);
						totalesAdministradora.put(key, totalesPENS);
					}
					if(TipoSubSistemasType.SUBSISTEMA_SALUD.equals(llave))
					{
						PlanillaTotalSaludDTO totalesSAL = gson.fromJson(gson.toJson(totalesAdministradora.get(key)), PlanillaTotalSaludDTO.class);
						totalesAdministradora.remove(key);
						totalesAdministradora.put(key, totalesSAL);
					}
					
				}
			}
		}
		
		// Returns the object Gson produced, now with blank strings nulled and subsystem totals
		// typed, or null when the JSON was null.
		return planillaTotalesDTO;
	}
	
	/**
	 * Parses the contributor's form data and applies the same empty-to-null rule to a fixed set of
	 * its text fields: codes, names, address, phone, fax and form numbers. There is no null check
	 * after parsing, so a null or empty JSON string makes the first getter throw a
	 * NullPointerException.
	 */
	public static PlanillaAportanteDTO convertirJsonPlanillaAportanteDTO(String json){
		PlanillaAportanteDTO planillaAportanteDTO = null;
		Gson gson = new Gson();		
		planillaAportanteDTO = gson.fromJson(json, PlanillaAportanteDTO.class);
		// Each field is handled independently; one blank field being nulled has no effect on the
		// checks that follow.
		if(planillaAportanteDTO.getCodAdministradoraARPPlanilla()!=null)
			if(planillaAportanteDTO.getCodAdministradoraARPPlanilla().isEmpty())
				planillaAportanteDTO.setCodAdministradoraARPPlanilla(null);		
		if(planillaAportanteDTO.getCodAdministradoraARPPlanillaAsociada() !=null)
			if(planillaAportanteDTO.getCodAdministradoraARPPlanillaAsociada().isEmpty())
				planillaAportanteDTO.setCodAdministradoraARPPlanillaAsociada(null);	
		if(planillaAportanteDTO.getCodDepartamentoAportante() !=null)
			if(planillaAportanteDTO.getCodDepartamentoAportante().isEmpty())
				planillaAportanteDTO.setCodDepartamentoAportante(null);		
		if(planillaAportanteDTO.getCodigoSoiTpPlanilla() !=null)
			if(planillaAportanteDTO.getCodigoSoiTpPlanilla().isEmpty())
				planillaAportanteDTO.setCodigoSoiTpPlanilla(null);		
		if(planillaAportanteDTO.getCodigoSoiTpPlanillaAsociada() !=null)
			if(planillaAportanteDTO.getCodigoSoiTpPlanillaAsociada().isEmpty())
				planillaAportanteDTO.setCodigoSoiTpPlanillaAsociada(null);		
		if(planillaAportanteDTO.getCodigoSucursal() !=null)
			if(planillaAportanteDTO.getCodigoSucursal().isEmpty())
				planillaAportanteDTO.setCodigoSucursal(null);		
		if(planillaAportanteDTO.getCodigoTpPlanillaExistente() !=null)
			if(planillaAportanteDTO.getCodigoTpPlanillaExistente().isEmpty())
				planillaAportanteDTO.setCodigoTpPlanillaExistente(null);		
		if(planillaAportanteDTO.getCodMunicipioAportante() !=null)
			if(planillaAportanteDTO.getCodMunicipioAportante().isEmpty())
				planillaAportanteDTO.setCodMunicipioAportante(null);		
		if(planillaAportanteDTO.getCodSoiFormaPresentacion() !=null)
			if(planillaAportanteDTO.getCodSoiFormaPresentacion().isEmpty())
				planillaAportanteDTO.setCodSoiFormaPresentacion(null);		
		if(planillaAportanteDTO.getDireccionAportante() !=null)
			if(planillaAportanteDTO.getDireccionAportante().isEmpty())
				planillaAportanteDTO.setDireccionAportante(null);		
		if(planillaAportanteDTO.getFax() !=null)
			if(planillaAportanteDTO.getFax().isEmpty())
				planillaAportanteDTO.setFax(null);		
		if(planillaAportanteDTO.getNombreARPPlanillaAsociada() !=null)
			if(planillaAportanteDTO.getNombreARPPlanillaAsociada().isEmpty())
				planillaAportanteDTO.setNombreARPPlanillaAsociada(null);		
		if(planillaAportanteDTO.getNombreSoiFormaPresentacion() !=null)
			if(planillaAportanteDTO.getNombreSoiFormaPresentacion().isEmpty())
				planillaAportanteDTO.setNombreSoiFormaPresentacion(null);		
		if(planillaAportanteDTO.getNombreSoiTpPlanilla() !=null)
			if(planillaAportanteDTO.getNombreSoiTpPlanilla().isEmpty())
				planillaAportanteDTO.setNombreSoiTpPlanilla(null);		
		if(planillaAportanteDTO.getNombreSoiTpPlanillaAsociada() !=null)
			if(planillaAportanteDTO.getNombreSoiTpPlanillaAsociada().isEmpty())
				planillaAportanteDTO.setNombreSoiTpPlanillaAsociada(null);		
		if(planillaAportanteDTO.getNombreSucursal() !=null)
			if(planillaAportanteDTO.getNombreSucursal().isEmpty())
				planillaAportanteDTO.setNombreSucursal(null);		
		// The current, associated and electronic form numbers are strings here, so an empty number
		// in the JSON becomes null rather than zero.
		if(planillaAportanteDTO.getNumeroPlanillaActual() !=null)
			if(planillaAportanteDTO.getNumeroPlanillaActual().isEmpty())
				planillaAportanteDTO.setNumeroPlanillaActual(null);		
		if(planillaAportanteDTO.getNumeroPlanillaAsocida() !=null)
			if(planillaAportanteDTO.getNumeroPlanillaAsocida().isEmpty())
				planillaAportanteDTO.setNumeroPlanillaAsocida(null);		
		if(planillaAportanteDTO.getNumeroPlanillaElectronica() !=null)
			if(planillaAportanteDTO.getNumeroPlanillaElectronica().isEmpty())
				planillaAportanteDTO.setNumeroPlanillaElectronica(null);		
		if(planillaAportanteDTO.getTelefonoAportante() !=null)
			if(planillaAportanteDTO.getTelefonoAportante().isEmpty())
				planillaAportanteDTO.setTelefonoAportante(null);
		
		// Returns the same instance Gson created, modified in place.
		return planillaAportanteDTO;
	}
	
	/**
	 * Parses the late-interest settings and normalizes the text fields of its two optional
	 * parameter objects, the commission value and the commission VAT. The DTO itself is not
	 * checked for null, so the JSON must parse to an object. fechaPagoReal and any other fields
	 * outside these two parameters pass through untouched.
	 */
	public static AplicadorMoraDesconectadoDTO convertirJsonAplicadorMoraDesconectadoDTO(String json){
		AplicadorMoraDesconectadoDTO aplicadorMoraDesconectadoDTO = null;
		Gson gson = new Gson();		
		aplicadorMoraDesconectadoDTO = gson.fromJson(json, AplicadorMoraDesconectadoDTO.class);
		// When the commission parameter is present, getValorParametroVO is dereferenced without a
		// check (see the valorCadena step). A present parameter must therefore carry a non-null
		// value object, or that step throws a NullPointerException.
		if (aplicadorMoraDesconectadoDTO.getValorComisionParametro()!=null){
			if(aplicadorMoraDesconectadoDTO.getValorComisionParametro().getClaseParametroMostrar()!=null)
				if(aplicadorMoraDesconectadoDTO.getValorComisionParametro().getClaseParametroMostrar().isEmpty())
					aplicadorMoraDesconectadoDTO.getValorComisionParametro().setClaseParametroMostrar(null);	
			if(aplicadorMoraDesconectadoDTO.getValorComisionParametro().getDescripcion()!=null)
				if(aplicadorMoraDesconectadoDTO.getValorComisionParametro().getDescripcion().isEmpty())
					aplicadorMoraDesconectadoDTO.getValorComisionParametro().setDescripcion(null);	
			if(aplicadorMoraDesconectadoDTO.getValorComisionParametro().getNombre()!=null)
				if(aplicadorMoraDesconectadoDTO.getValorComisionParametro().getNombre().isEmpty())
					aplicadorMoraDesconectadoDTO.getValorComisionParametro().setNombre(null);	
			if(aplicadorMoraDesconectadoDTO.getValorComisionParametro().getTipoDato()!=null)
				if(aplicadorMoraDesconectadoDTO.getValorComisionParametro().getTipoDato().isEmpty())
					aplicadorMoraDesconectadoDTO.getValorComisionParametro().setTipoDato(null);	
			if(aplicadorMoraDesconectadoDTO.getValorComisionParametro().getValorMostrar()!=null)
				if(aplicadorMoraDesconectadoDTO.getValorComisionParametro().getValorMostrar().isEmpty())
					aplicadorMoraDesconectadoDTO.getValorComisionParametro().setValorMostrar(null);	
			if(aplicadorMoraDesconectadoDTO.getValorComisionParametro().getVigenteValorMostrar()!=null)
				if(aplicadorMoraDesconectadoDTO.getValorComisionParametro().getVigenteValorMostrar().isEmpty())
					aplicadorMoraDesconectadoDTO.getValorComisionParametro().setVigenteValorMostrar(null);				
			// Only the string form of the parameter value is normalized; other fields of the value
			// object are left as Gson set them.
			if(aplicadorMoraDesconectadoDTO.getValorComisionParametro().getValorParametroVO().getValorCadena()!=null)
				if(aplicadorMoraDesconectadoDTO.getValorComisionParametro().getValorParametroVO().getValorCadena().isEmpty())
					aplicadorMoraDesconectadoDTO.getValorComisionParametro().getValorParametroVO().setValorCadena(null);				
		}				
		// The VAT parameter is handled exactly like the commission one and independently of it, so
		// either may be absent while the other is normalized.
		if(aplicadorMoraDesconectadoDTO.getIvaComisionParametro()!=null){
			if(aplicadorMoraDesconectadoDTO.getIvaComisionParametro().getClaseParametroMostrar()!=null)
				if(aplicadorMoraDesconectadoDTO.getIvaComisionParametro().getClaseParametroMostrar().isEmpty())
					aplicadorMoraDesconectadoDTO.getIvaComisionParametro().setClaseParametroMostrar(null);	
			if(aplicadorMoraDesconectadoDTO.getIvaComisionParametro().getDescripcion()!=null)
				if(aplicadorMoraDesconectadoDTO.getIvaComisionParametro().getDescripcion().isEmpty())
					aplicadorMoraDesconectadoDTO.getIvaComisionParametro().setDescripcion(null);	
			if(aplicadorMoraDesconectadoDTO.getIvaComisionParametro().getNombre()!=null)
				if(aplicadorMoraDesconectadoDTO.getIvaComisionParametro().getNombre().isEmpty())
					aplicadorMoraDesconectadoDTO.getIvaComisionParametro().setNombre(null);	
			if(aplicadorMoraDesconectadoDTO.getIvaComisionParametro().getTipoDato()!=null)
				if(aplicadorMoraDesconectadoDTO.getIvaComisionParametro().getTipoDato().isEmpty())
					aplicadorMoraDesconectadoDTO.getIvaComisionParametro().setTipoDato(null);	
			if(aplicadorMoraDesconectadoDTO.getIvaComisionParametro().getValorMostrar()!=null)
				if(aplicadorMoraDesconectadoDTO.getIvaComisionParametro().getValorMostrar().isEmpty())
					aplicadorMoraDesconectadoDTO.getIvaComisionParametro().setValorMostrar(null);	
			if(aplicadorMoraDesconectadoDTO.getIvaComisionParametro().getVigenteValorMostrar()!=null)
				if(aplicadorMoraDesconectadoDTO.getIvaComisionParametro().getVigenteValorMostrar().isEmpty())
					aplicadorMoraDesconectadoDTO.getIvaComisionParametro().setVigenteValorMostrar(null);				
			// As with the commission parameter, the nested value object must be present whenever
			// the VAT parameter is.
			if(aplicadorMoraDesconectadoDTO.getIvaComisionParametro().getValorParametroVO().getValorCadena()!=null)
				if(aplicadorMoraDesconectadoDTO.getIvaComisionParametro().getValorParametroVO().getValorCadena().isEmpty())
					aplicadorMoraDesconectadoDTO.getIvaComisionParametro().getValorParametroVO().setValorCadena(null);				
		}
		
		// Returns the parsed settings with blank parameter strings replaced by null;
		// calcularMoraDesconectado later reads fechaPagoReal from this object.
		return aplicadorMoraDesconectadoDTO;
	}

}
