package com.welvenex.arc.biz.validator;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcFSPSolidaridadValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcFSPSubsistenciaValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcPensionValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcValidatorFabrica;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.validator.CotizanteValidator;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.util.ExceptionUtils;
import java.util.ArrayList;
import java.util.Collection;

public class PlanillaArcCotizanteValidator
{
   /**
    *  Objeto con los datos del archivo recibido.
    */
   protected ValidacionArchivoDataSource validacionArcDatasource = null;
   
   /**
    * Valida los datos requeridos de los aportes a cada subsistema (pension, FSP, salud y ARP) del cotizante
    * segun la obligatoriedad de cada uno.
    *
    *  @param cotizante el cotizante de la planilla
    *  @param planillaAportante La planilla del aportante
    *  @param bean el registro tipo 2 del archivo
    *  @throws ApplicationException con las excepciones acumuladas en la validacion.
    */
   public void validarDatosRequeridosAportesSS(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planillaAportante, PlanillaRegT02 bean) throws ApplicationException
   {
      // Failures from every subsystem are gathered here so that a single ApplicationException
      // reports all of them at the end, instead of stopping at the first subsystem that fails.
      final Collection<ApplicationException> excepciones = new ArrayList<>();
      SubSistemaArcAbstractValidator subSistemaArcValidator = null;
      
      for(ObligatoriedadDTO obl : cotizante.getOpcionesObligatoriedad())
      {
         boolean existeExcFspSol = false;
         boolean existeExcFspSub = false;
         
         subSistemaArcValidator = SubSistemaArcValidatorFabrica.getSubSistemaArcValidator(
               TipoSubSistemasType.getTipoSubSistemasXId(obl.getIdSoiSubsistema()), validacionArcDatasource);         
         
         subSistemaArcValidator.setSmmlv(cotizante.getSMMLV());
         subSistemaArcValidator.setTipoCotizanteType(TipoCotizanteType.getTipoCotizanteXID(cotizante.getIdTipoCotizante()));         
         
         // Subsistema Pension
         if(obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_PENSION.getIdSubsistema()))
         {
            boolean eliminarAportePension = false;
            SubSistemaArcPensionValidator arcPensionValidator = new SubSistemaArcPensionValidator(validacionArcDatasource);            
            SubSistemaArcFSPSolidaridadValidator arcFSPSolidaridadValidator = new SubSistemaArcFSPSolidaridadValidator(validacionArcDatasource);
            SubSistemaArcFSPSubsistenciaValidator arcFSPSubsistenciaValidator = new SubSistemaArcFSPSubsistenciaValidator(validacionArcDatasource);
            arcPensionValidator.setSmmlv(cotizante.getSMMLV());                        
            arcFSPSolidaridadValidator.setSmmlv(cotizante.getSMMLV());
            arcFSPSubsistenciaValidator.setSmmlv(cotizante.getSMMLV());
            
            AporteSubsistemaVO aportePension = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
            AporteSubsistemaVO aporteFSPSol = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
            AporteSubsistemaVO aporteFSPSub = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
            
            final ObligatoriedadDTO oblSolidaridad = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
            final ObligatoriedadDTO oblSubsistencia = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
            boolean pensionDebeAportar = false;
            boolean fspSolDebeAportar = false;
            boolean fspSubDebeAportar = false;
            
            // Con 30 dias de pension y novedad SLN se deja con obligatoriedad "O"
            if (aportePension != null && aportePension.getNroDiasSubsistema() != null &&
                  aportePension.getNroDiasSubsistema() == 30 &&
                  cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null &&
                  (planillaAportante.getNormatividad() == null || !planillaAportante.getNormatividad().containsKey(
                        NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS) ||
                     !((Boolean)planillaAportante.getNormatividad().get(
                        NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)).booleanValue() ||
                        (planillaAportante.getNormatividad() != null &&
                           planillaAportante.getNormatividad().containsKey(
                              NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS) &&
                              ((Boolean)planillaAportante.getNormatividad().get(
                                    NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS))
                                    .booleanValue() && (cotizante.getDatosBasicosCotizanteVO().getIdTipoCotizante().compareTo(
                        TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD
                              .getIdTpCotizante()) != 0 ||
                              cotizante.getDatosBasicosCotizanteVO().getIdSubtipoCotizante() == null ||
                              cotizante.getDatosBasicosCotizanteVO().getIdSubtipoCotizante()        .compareTo(SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()) != 0)))) 
               obl.setTpObligatoriedad(TipoObligatoriedadType.O);
            
            // The value stored under NO_VALIDACION_FSP_SLN is never read. Only its presence
            // counts, so a key mapped to null behaves as if the key were absent.
            final boolean noValidacionFsp = planillaAportante.getNormatividad() != null && planillaAportante.getNormatividad().get(
                  NormatividadType.NO_VALIDACION_FSP_SLN) != null;
                        
            // The entry's obligatoriedad is read only after the SLN override above may have
            // changed it. Reordering these two steps would send an SLN cotizante down the "R"
            // branch.
            switch (obl.getTpObligatoriedad())
            {
               case R:
                   try
                   {
                       CotizanteValidator.completarAporte(aportePension, aporteFSPSol, planillaAportante, cotizante);
                       arcPensionValidator.validarDatosRequeridos(bean, cotizante, planillaAportante);
                       
                       // When neither FSP contribution came in the file, both are created,
                       // completed and stored on the cotizante. This way later steps always find
                       // solidarity and subsistence contributions for a required pension.
                       if(aporteFSPSol == null && aporteFSPSub == null)
                       {
                          aporteFSPSol = new AporteSubsistemaVO();
                          aporteFSPSol.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
                          CotizanteValidator.completarAporte(aporteFSPSol, null, planillaAportante, cotizante);
                          cotizante.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD, aporteFSPSol);
                          
                          aporteFSPSub = new AporteSubsistemaVO();
                          aporteFSPSub.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
                          CotizanteValidator.completarAporte(aporteFSPSub, null, planillaAportante, cotizante);
                          cotizante.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA, aporteFSPSub);
                       }
                       else
                       {
                          // Contributions that came in the file are completed with the FSP rate
                          // table from the datasource, not the default rates used for newly
                          // created ones.
                          CotizanteValidator.completarAporte(aporteFSPSol, null, planillaAportante, cotizante, false, validacionArcDatasource.getTarifasFsp(), null);
                          CotizanteValidator.completarAporte(aporteFSPSub, null, planillaAportante, cotizante, false, validacionArcDatasource.getTarifasFsp(), null);
                       }
                   }
                   catch (final ApplicationException ae)
                   {
                       ExceptionUtils.addAppExceptions(excepciones, ae);
                   }
                  break;
               case O:
               case N:
                  // Primero se completan los aportes FSP enviados
                  if (aporteFSPSol != null)
                  {
                     CotizanteValidator.completarAporte(aporteFSPSol, null, planillaAportante, cotizante, 
                           false, validacionArcDatasource.getTarifasFsp(), null);
                  }
                  
                  if(aporteFSPSub != null)
                  {
                     CotizanteValidator.completarAporte(aporteFSPSub, null, planillaAportante, cotizante, 
                           false, validacionArcDatasource.getTarifasFsp(), null);
                  }
                  
                  // Subtype 6 may send pension data under "N" without being rejected, but only
                  // when it also sent at least one FSP contribution. With no subtype this flag
                  // stays false.
                  boolean permiteAdminPensionSubTp6 = false;
                  if(cotizante.getIdSubtipoCotizante() != null)
                  {
                     permiteAdminPensionSubTp6 = (aporteFSPSol != null || aporteFSPSub != null) &&
                           SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS
                           .getIdSubTpCotizante().equals(cotizante.getIdSubtipoCotizante());
                  }
                  
                  // Pension debe aportar
                  pensionDebeAportar = obl.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.O.getCodigoObligatoriedad()) &&
                        aportePension != null && aportePension.isSubsistemaAportadoSS();
                  
                  // FSP debe aportar solidaridad
                  fspSolDebeAportar = 
                        oblSolidaridad.getTpObligatoriedad().equals(TipoObligatoriedadType.R) ||
                        (oblSolidaridad.getTpObligatoriedad().equals(TipoObligatoriedadType.O) && 
                              aporteFSPSol     != null &&
                              aporteFSPSol.isSubsistemaAportadoPF() &&
                              (pensionDebeAportar || 
                                    obl.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.N.getCodigoObligatoriedad()))
                                    ); 
 
                  // Same rule as for solidarity, applied to subsistence with its own
                  // obligatoriedad entry.
                  fspSubDebeAportar = 
                        oblSubsistencia.getTpObligatoriedad().equals(TipoObligatoriedadType.R) ||
                        (oblSubsistencia.getTpObligatoriedad().equals(TipoObligatoriedadType.O) && 
                              aporteFSPSub     != null &&
                              aporteFSPSub.isSubsistemaAportadoPF() && 
                              (pensionDebeAportar || obl.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.N.getCodigoObligatoriedad()))
                              );
                  
                  //Obligatoriedad no aplica
                  if(obl.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.N.getCodigoObligatoriedad()))
                  {
                     pensionDebeAportar = false;
                     
                     // Pension data sent under "N" is rejected, except for subtype 6 with FSP
                     // data. Otherwise the pension contribution is only marked for removal, and
                     // the removal happens further down.
                     if (aportePension != null && aportePension.isSubsistemaAportadoSS() && !permiteAdminPensionSubTp6)
                     {
                        subSistemaArcValidator.lanzarExcepcionIntentoCotizacionNoAplica
                           (bean, cotizante, planillaAportante);
                     }
                     else
                     {
                        eliminarAportePension = true;
                     }
                  }
                  else if(pensionDebeAportar)
                  {
                     // The solidarity contribution is passed along so the pension contribution is
                     // completed together with it.
                     CotizanteValidator.completarAporte(aportePension, aporteFSPSol, planillaAportante, cotizante);
                     
                     try
                     {
                        // Si tiene novedad COM no se valida la novedad solo se toman los datos de la planilla.
                        if(!cotizante.isExisteNovedadCOM())
                        {
                           arcPensionValidator.validarDatosRequeridos(bean, cotizante, planillaAportante);   
                        }                        
                     }
                     catch (final ApplicationException ae)
                     {
                        ExceptionUtils.addAppExceptions(excepciones, ae);
                     }
                     
                     if(aporteFSPSol == null && aporteFSPSub == null)
                     {
                        aporteFSPSol = new AporteSubsistemaVO();
                        aporteFSPSol.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
                        CotizanteValidator.completarAporte(aporteFSPSol, null, planillaAportante, cotizante);
                        cotizante.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD, aporteFSPSol);
                        
                        aporteFSPSub = new AporteSubsistemaVO();
                        aporteFSPSub.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
                        CotizanteValidator.completarAporte(aporteFSPSub, null, planillaAportante, cotizante);
                        cotizante.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA, aporteFSPSub);
                     }
                     else
                     {
                        // Unlike in the "R" branch, contributions sent in the file are completed
                        // here without the FSP rate table.
                        CotizanteValidator.completarAporte(aporteFSPSol, null, planillaAportante, cotizante);
                        CotizanteValidator.completarAporte(aporteFSPSub, null, planillaAportante, cotizante);
                     }
                  }
                  else
                  {
                     eliminarAportePension = true;
                  }
                  
                  // Con la normatividad NO_VALIDACION_FSP_SLN se eliminan los aportes FSP
                  if (noValidacionFsp)
                  {
                     CotizanteValidator.eliminarAporte(cotizante, aporteFSPSol.getTipoSubSistemasType());
                     CotizanteValidator.eliminarAporte(cotizante, aporteFSPSub.getTipoSubSistemasType());
                     
                     if (eliminarAportePension)
                        CotizanteValidator.eliminarAporte(cotizante, aportePension.getTipoSubSistemasType());
                  }
                  else if(!fspSolDebeAportar && !fspSubDebeAportar)
                  {
                     
                     if(eliminarAportePension)
                        CotizanteValidator.eliminarAporte(cotizante, aportePension.getTipoSubSistemasType());
                     
                     //Obligatoriedad solidaridad no aplica
                     if(oblSolidaridad.getTpObligatoriedad().equals(TipoObligatoriedadType.N))
                     {
                        if(arcFSPSolidaridadValidator.verificarIntentoDeAporteNoAplica(cotizante, planillaAportante))
                           arcFSPSolidaridadValidator.lanzarExcepcionIntentoCotizacionNoAplica(bean, cotizante, planillaAportante);
                        else
                           CotizanteValidator.eliminarAporte(cotizante, aporteFSPSol.getTipoSubSistemasType());
                     }
                     
                     //Obligatoriedad subsistencia no aplica
                     if(oblSubsistencia.getTpObligatoriedad().equals(TipoObligatoriedadType.N))
                     {
                        if(arcFSPSubsistenciaValidator.verificarIntentoDeAporteNoAplica(cotizante, planillaAportante))
                           arcFSPSubsistenciaValidator.lanzarExcepcionIntentoCotizacionNoAplica(bean, cotizante, planillaAportante);
                        else
                           CotizanteValidator.eliminarAporte(cotizante, aporteFSPSub.getTipoSubSistemasType());
                     }
                  }
                  else
                  {
                     // Si aportePension no existe lo crea
                     if(aportePension == null)
                     {
                        aportePension = new AporteSubsistemaVO();
                        aportePension.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_PENSION);
                        CotizanteValidator.completarAporte(aportePension, aporteFSPSol, planillaAportante, cotizante);
                        cotizante.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION, aportePension);
                     }
                     else
                     {
                        CotizanteValidator.completarAporte(aportePension, aporteFSPSol, planillaAportante, cotizante);
                     }
                     
                     // Los registros agrupados por multiples contratos o por nueva SLN no validan los datos FSP
                     if(!bean.isRegistroAgrupadoMultiplesContratos() && !bean.isRegistroAgrupadoNuevaSLN())
                     {
                        try
                        {
                           arcFSPSolidaridadValidator.validarDatosRequeridos(bean, cotizante, planillaAportante);
                        }
                        catch (final ApplicationException ae)
                        {
                           // existeExcFspSol and existeExcFspSub are reset to false for each loop
                           // entry and never set, so every FSP failure is added.
                           if (!existeExcFspSol)
                              ExceptionUtils.addAppExceptions(excepciones, ae);
                        }
                        
                        try
                        {
                           arcFSPSubsistenciaValidator.validarDatosRequeridos(bean, cotizante, planillaAportante);
                        }
                        catch (final ApplicationException ae)
                        {
                           if (!existeExcFspSub)
                              ExceptionUtils.addAppExceptions(excepciones, ae);
                        }
                     }
                  }
                  break;
            }
         }
         else if(obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_SALUD.getIdSubsistema()))
         {
            // A null contribution reaches completarAporte when health is required. The empty case
            // is left to that method and to the validator.
            final AporteSubsistemaVO aporte = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
            
            switch (obl.getTpObligatoriedad())
            {
            case R:
               try
               {
                  CotizanteValidator.completarAporte(aporte, null, planillaAportante, cotizante);
                  subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, planillaAportante);
               }
               catch (final ApplicationException ae)
               {
                  ExceptionUtils.addAppExceptions(excepciones, ae);
               }
               break;
            case O:
               // An optional health contribution is kept and validated only if it was marked as
               // contributed in SS. Otherwise it is removed from the cotizante.
               if (aporte != null && aporte.isSubsistemaAportadoSS())
               {
                  CotizanteValidator.completarAporte(aporte, null, planillaAportante, cotizante);
                  
                  try
                  {
                     // Si tiene novedad COM no se valida la novedad solo se toman los datos de la planilla.
                     if(!cotizante.isExisteNovedadCOM())
                     {
                        subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, planillaAportante);   
                     }                  
                  }
                  catch (final ApplicationException ae)
                  {
                     ExceptionUtils.addAppExceptions(excepciones, ae);
                  }
               }
               else
               {
                  if (aporte != null)
                     CotizanteValidator.eliminarAporte(cotizante, aporte.getTipoSubSistemasType());    
               }
               
               break;
            case N:
               // Health data marked in SS under "N" is rejected as an attempt to contribute where
               // it does not apply. An unmarked contribution is just removed.
               if (aporte != null && aporte.isSubsistemaAportadoSS())
               {
                  subSistemaArcValidator.lanzarExcepcionIntentoCotizacionNoAplica
                     (bean, cotizante, planillaAportante);
               }
               else if (aporte != null)
               {
                  CotizanteValidator.eliminarAporte(cotizante, aporte.getTipoSubSistemasType());
               }               
               break;
            }
         }
         else if(obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_ARP.getIdSubsistema()))
         {
            final AporteSubsistemaVO aporte = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
            // The administrator code is compared after trimming and ignoring case, so " indarp "
            // also matches.
            final boolean esAportanteINDARP = planillaAportante.getInformacionAportantePlanillaDTO()!=null &&
            		planillaAportante.getInformacionAportantePlanillaDTO().getCodAdministradoraARP()!=null && 
            		planillaAportante.getInformacionAportantePlanillaDTO().getCodAdministradoraARP().trim().equalsIgnoreCase("INDARP");
            final boolean esPlanillaI = planillaAportante.getIdSoiTpPlanilla().compareTo(TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla())==0;
            final boolean esTipoCot03 = cotizante.getDatosBasicosCotizanteVO().getIdTipoCotizante().compareTo(TipoCotizanteType.TC_3_INDEPENDIENTE.getIdTpCotizante())==0;
            
            // An independent type 3 cotizante on an "I" planilla whose ARP administrator is INDARP
            // must contribute to ARP. Obligatoriedad is forced to "R" before the switch reads it.
            if(esAportanteINDARP && esPlanillaI && esTipoCot03)
               obl.setTpObligatoriedad(TipoObligatoriedadType.R);
            
            switch (obl.getTpObligatoriedad())
            {
            case R:
               try
               {
                  CotizanteValidator.completarAporte(aporte, null, planillaAportante, cotizante);
                  subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, planillaAportante);
               }
               catch (final ApplicationException ae)
               {
                  ExceptionUtils.addAppExceptions(excepciones, ae);
               }
               break;
            case O:
               // Se valida el aporte ARP si viene aportado, tambien para el grupo de cotizantes con novedad de ausentismo
               if (aporte != null && aporte.isSubsistemaAportadoSS() && 
                     (aporte.isSubsistemaAportadoPF() || bean.isGrupoCztesNovAusentismo()))
               {
                  CotizanteValidator.completarAporte(aporte, null, planillaAportante, cotizante);
                  
                  try
                  {
                     // Si tiene novedad COM no se valida la novedad solo se toman los datos de la planilla.
                     if(!cotizante.isExisteNovedadCOM())
                     {
                        subSistemaArcValidator.validarDatosRequeridos(bean, cotizante, planillaAportante);   
                     }                  
                  }
                  catch (final ApplicationException ae)
                  {
                     ExceptionUtils.addAppExceptions(excepciones, ae);
                  }
               }
               else
               {
                  if (aporte != null)
                     CotizanteValidator.eliminarAporte(cotizante, aporte.getTipoSubSistemasType());  
               }
               break;
            case N:
               // Under "N", ARP data is rejected only when marked in both SS and PF. With just one
               // mark it is removed, which is looser than the health rule.
               if (aporte != null && aporte.isSubsistemaAportadoSS() && aporte.isSubsistemaAportadoPF())
               {
                  subSistemaArcValidator.
                     lanzarExcepcionIntentoCotizacionNoAplica(bean, cotizante, planillaAportante);
               }
               else if (aporte != null)
               {
                  CotizanteValidator.eliminarAporte(cotizante, aporte.getTipoSubSistemasType());
               }   
               break;
            }
         }
      }
      
      // One ApplicationException wraps every collected failure. It is thrown only after all
      // obligatoriedad entries have been processed.
      if (!excepciones.isEmpty())
      {
          throw new ApplicationException(excepciones);
      }
   }
}
