/*
 * Applies checks that hold only for certain payroll sheet types to one contributor record. The
 * sheet type is resolved from the aportante's sheet id, and only type A triggers a check. That
 * check requires the contributor to report an entry novedad; on failure it adds the entry field
 * read from the file to the error's replacement parameters. Errors are pooled and thrown through
 * the shared AdicionarAppException helper.
 */
package com.welvenex.arc.biz.validator;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.pla.biz.reglas.NSOIRNPlanillaTipoABiz;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * Valida los datos del cotizante segun las reglas especificas del tipo de planilla.
 */
public class PlanillaArcCotizanteTpPlanillaValidator {

    private static final Logger logger = Logger
            .getLogger(PlanillaArcCotizanteTpPlanillaValidator.class.getName());

    public static void validarDatosCotizantePorTpPlanillaDeacuerdoAReglasEspecificas(
            PlanillaRegT02 bean,
            PlanillaCotizanteDTO planillaCotizanteDTO,
            PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        TipoPlanillaType tpPlanilla = TipoPlanillaType.getTipoPlanillaXID(planillaAptDTO
                .getIdSoiTpPlanilla());

        // Any other sheet type adds no error, so the helper below throws nothing for it.
        switch (tpPlanilla) {
        // A = empleados adicionales
            case A_EMPLEADOS_ADICIONALES:
                try {
                    validarDatosTipoPlanillaA(bean, planillaCotizanteDTO, planillaAptDTO);

                } catch (ApplicationException e) {
                    AdicionarAppException.addAppExceptions(excepciones, e);
                }
            break;
            
            default:
                break;
        }
        
        // lanza la excepcion si hay algun error
        AdicionarAppException.verificaryLanzarException(excepciones);
    }

    /**
     * Valida que el cotizante reporte la novedad de ingreso y agrega el campo leido a la excepcion.
     */
    private static void validarDatosTipoPlanillaA(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {

        // The entry field is read before the rule runs so that it is at hand to enrich the error.
        CampoLeido1747 campo = bean.getINGIngreso15();
        
        try {
            NSOIRNPlanillaTipoABiz.validarRN12CotizanteDebeReportarNovedadIngresoConBaseEnDias(planillaCotizanteDTO);

        } catch (ApplicationException e) {

            e.setParametrosReemplazo(AdicionarAppException.adicionarCampoLeidoEnParametrosAppEx(
                    campo, e.getParametrosReemplazo()));

            // The same exception is rethrown with its extended parameters, and the caller adds it
            // to its pool.
            throw e;
        }

    }

}
