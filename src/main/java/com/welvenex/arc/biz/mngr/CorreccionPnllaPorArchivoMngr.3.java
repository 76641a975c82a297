package com.welvenex.arc.biz.mngr;
import com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc;
import com.welvenex.arc.biz.dao.OracleCorrectorDAO;
import com.welvenex.arc.biz.dao.OracleErrorCorrFase1DAO;
import com.welvenex.arc.biz.model.CorrectorVO;
import com.welvenex.arc.biz.model.ErrorCorrFase1VO;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT05;
import com.welvenex.arc.biz.r1747.type.EstadoProcesoCorrectorType;
import com.welvenex.arc.biz.r1747.type.TipoDatoType;
import com.welvenex.arc.biz.r1747.util.ManejoCamposCorrArchivo1747;
import com.welvenex.arc.biz.roe.OracleTmpCorrErrorFase2ROE;
import com.welvenex.arc.biz.transfer.CorreccionCampoR1747DTO;
import com.welvenex.arc.biz.transfer.ResultadoCorreccionEstructuraArchDTO;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;
import java.util.Calendar;
import java.util.Collection;

/**
 * Service manager for correcting payroll files. It records phase 1 results against the corrector
 * record and rebuilds record types 1 and 5 as fixed-width text lines.
 */
public class CorreccionPnllaPorArchivoMngr extends CommonMngr implements
        CorreccionPnllaPorArchivoSvc {

    /**
     * Método que registra los errores encontrados
     *
     * @param resultadoCorreccionEstructuraArchDTO
     * @throws ApplicationException
     */
    @Override
    public void registrarResultadosFase1EnBd(
            ResultadoCorreccionEstructuraArchDTO resultadoCorreccionEstructuraArchDTO)
            throws ApplicationException {
        /* guardar los errores obtenidos */
        OracleCorrectorDAO oracleCorrectorDAO;

        // Errors are stored only when the process did not stop for a missing type 2 record or for
        // exceeding the phase 2 error limit. The corrector record below is updated in every case,
        // including these two.
        if (!resultadoCorreccionEstructuraArchDTO.getEstadoProceso().equals(EstadoProcesoCorrectorType.NO_EXISTE_REGISTRO_TP2.getIdEstadoProcesoCorreccion())
                && !resultadoCorreccionEstructuraArchDTO.getEstadoProceso().
                equals(EstadoProcesoCorrectorType.FASE_2_NUMERO_MAXIMO_ERRORES_SUPERADO.getIdEstadoProcesoCorreccion())) {
            // The correctable and non-correctable checks are separate ifs, but both compare the
            // same state. At most one branch runs, so only one error collection is stored per
            // call.
            if (resultadoCorreccionEstructuraArchDTO.getEstadoProceso().equals(EstadoProcesoCorrectorType.FASE_1_ERRRORES_CORREGIBLES.getIdEstadoProcesoCorreccion())) {
                // Only the collection that matches the state is read. The other collection in the
                // DTO is ignored even if it holds entries.
                Collection<ErrorCorrFase1VO> erroresCorregiblesFase1 = resultadoCorreccionEstructuraArchDTO.getErroresCorregibles();
                // Each branch builds its own DAO on the connection from getConnection(), the same
                // source the corrector update below uses.
                OracleErrorCorrFase1DAO errorCorrFase1DAO = new OracleErrorCorrFase1DAO(getConnection());
                errorCorrFase1DAO.insertar(erroresCorregiblesFase1);
            }
            if (resultadoCorreccionEstructuraArchDTO.getEstadoProceso().equals(EstadoProcesoCorrectorType.FASE_1_ERRRORES_NO_CORREGIBLES.getIdEstadoProcesoCorreccion())) {
                // Non-correctable errors go to the same phase 1 error DAO as correctable ones. The
                // stored rows themselves do not show which state produced them.
                Collection<ErrorCorrFase1VO> erroresNoCorregiblesFase1 = resultadoCorreccionEstructuraArchDTO.getErroresNoCorregibles();
                OracleErrorCorrFase1DAO errorCorrFase1DAO = new OracleErrorCorrFase1DAO(getConnection());
                errorCorrFase1DAO.insertar(erroresNoCorregiblesFase1);
            }
        }

        /* guardar el proceso de corrección*/
        oracleCorrectorDAO = new OracleCorrectorDAO(getConnection());

        /* actualizar campos en el registro del corrector */
        CorrectorVO correctorVO = new CorrectorVO();
        // Only the key is set here. The full row is then loaded so that columns this method does
        // not touch keep their stored values when updateByPK writes the object back.
        correctorVO.setIdTmpCorrector(resultadoCorreccionEstructuraArchDTO.getIdTmpCorrector());
        // The loaded object replaces the key-only one. Every setter below works on the row read
        // from the database.
        correctorVO = oracleCorrectorDAO.findByPk(correctorVO);

        // The stored process state is whatever state the DTO reports, including the two states
        // that skipped error storage above.
        correctorVO.setEstadoProceso(resultadoCorreccionEstructuraArchDTO.getEstadoProceso());
        // FechaModificacion and FechaFin each call Calendar.getInstance() separately. The two
        // timestamps can differ by a few milliseconds.
        correctorVO.setFechaModificacion(Calendar.getInstance());
        correctorVO.setIpModificacion(resultadoCorreccionEstructuraArchDTO.getIpModificacion());
        correctorVO.setUsuarioModificacion(resultadoCorreccionEstructuraArchDTO.getUsuarioModificacion());
        // The corrections file URL is copied as-is from the DTO, even when no errors were stored.
        correctorVO.setUrlArchivosCorrecciones(resultadoCorreccionEstructuraArchDTO.getUrlArchivoCorrecciones());
        correctorVO.setFechaFin(Calendar.getInstance());
        oracleCorrectorDAO.updateByPK(correctorVO);
    }


    /**
     * Returns one page of correctable phase 2 errors for a corrector. The page also carries the
     * total number of matching records so callers can work out how many pages there are.
     */
    @Override
    public PagedTableDTO<CorreccionCampoR1747DTO> consultarErroresCorregiblesFase2(Long idTmpCorrector, Integer regPorPagina, Integer numPagina) throws ApplicationException {
        OracleTmpCorrErrorFase2ROE oracleTmpCorrErrorFase2ROE = new OracleTmpCorrErrorFase2ROE(getConnection());

        PagedTableDTO<CorreccionCampoR1747DTO> erroresFase2Corregibles = new PagedTableDTO<CorreccionCampoR1747DTO>();
        // The query gets regPorPagina and numPagina unchanged. Their base and limits are set by
        // OracleTmpCorrErrorFase2ROE, not checked here.
        erroresFase2Corregibles.addAll(oracleTmpCorrErrorFase2ROE.consultarErroresCorregiblesFase2(idTmpCorrector, regPorPagina, numPagina));
        // The count covers every correctable phase 2 error of the corrector, not only this page.
        // intValue() narrows the count to an int.
        erroresFase2Corregibles.setNumeroRegistros(oracleTmpCorrErrorFase2ROE.countConsultarErroresCorregiblesFase2(idTmpCorrector).intValue());

        return erroresFase2Corregibles;
    }


    /**
     * Rebuilds a type 1 record as a single line. Each field is padded to its width by
     * rellenarCampo. The width is posFin + 1 - posIni because both positions are inclusive; for
     * example posIni 4 and posFin 5 give a 2-character field.
     */
    @Override
    public String aplanarRegistroTp1(PlanillaRegT01 planillaRegT01)
            throws ApplicationException {
        // The order of the appends below sets each field's place in the output line. Moving or
        // dropping one shifts every later field.
        StringBuffer registroTp1Aplanado = new StringBuffer();
        // Each field uses its own declared data type for padding, except NroPlanillaAsociada
        // below.
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getTipoRegistro().getValorCrudo(), (planillaRegT01.getTipoRegistro().getPosFin() + 1 - planillaRegT01.getTipoRegistro().getPosIni()), planillaRegT01.getTipoRegistro().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getModalidad().getValorCrudo(), (planillaRegT01.getModalidad().getPosFin() + 1 - planillaRegT01.getModalidad().getPosIni()), planillaRegT01.getModalidad().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getSecuencia().getValorCrudo(), (planillaRegT01.getSecuencia().getPosFin() + 1 - planillaRegT01.getSecuencia().getPosIni()), planillaRegT01.getSecuencia().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getNombre().getValorCrudo(), (planillaRegT01.getNombre().getPosFin() + 1 - planillaRegT01.getNombre().getPosIni()), planillaRegT01.getNombre().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getTipoDoc().getValorCrudo(), (planillaRegT01.getTipoDoc().getPosFin() + 1 - planillaRegT01.getTipoDoc().getPosIni()), planillaRegT01.getTipoDoc().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getNroDoc().getValorCrudo(), (planillaRegT01.getNroDoc().getPosFin() + 1 - planillaRegT01.getNroDoc().getPosIni()), planillaRegT01.getNroDoc().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getDigitoVerificacion().getValorCrudo(), (planillaRegT01.getDigitoVerificacion().getPosFin() + 1 - planillaRegT01.getDigitoVerificacion().getPosIni()), planillaRegT01.getDigitoVerificacion().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getTipoPlanilla().getValorCrudo(), (planillaRegT01.getTipoPlanilla().getPosFin() + 1 - planillaRegT01.getTipoPlanilla().getPosIni()), planillaRegT01.getTipoPlanilla().getTipoDato()));
        // NroPlanillaAsociada is always padded as type A, whatever data type the field itself
        // declares.
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getNroPlanillaAsociada().getValorCrudo(), (planillaRegT01.getNroPlanillaAsociada().getPosFin() + 1 - planillaRegT01.getNroPlanillaAsociada().getPosIni()), TipoDatoType.A));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getFcaPagoPlanillaAsociada().getValorCrudo(), (planillaRegT01.getFcaPagoPlanillaAsociada().getPosFin() + 1 - planillaRegT01.getFcaPagoPlanillaAsociada().getPosIni()), planillaRegT01.getFcaPagoPlanillaAsociada().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getFmaPresentacion().getValorCrudo(), (planillaRegT01.getFmaPresentacion().getPosFin() + 1 - planillaRegT01.getFmaPresentacion().getPosIni()), planillaRegT01.getFmaPresentacion().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getCodSucursal().getValorCrudo(), (planillaRegT01.getCodSucursal().getPosFin() + 1 - planillaRegT01.getCodSucursal().getPosIni()), planillaRegT01.getCodSucursal().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getNmSucursal().getValorCrudo(), (planillaRegT01.getNmSucursal().getPosFin() + 1 - planillaRegT01.getNmSucursal().getPosIni()), planillaRegT01.getNmSucursal().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getCodARP().getValorCrudo(), (planillaRegT01.getCodARP().getPosFin() + 1 - planillaRegT01.getCodARP().getPosIni()), planillaRegT01.getCodARP().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getPeriodoNoSalud().getValorCrudo(), (planillaRegT01.getPeriodoNoSalud().getPosFin() + 1 - planillaRegT01.getPeriodoNoSalud().getPosIni()), planillaRegT01.getPeriodoNoSalud().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getPeriodoSalud().getValorCrudo(), (planillaRegT01.getPeriodoSalud().getPosFin() + 1 - planillaRegT01.getPeriodoSalud().getPosIni()), planillaRegT01.getPeriodoSalud().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getNroPlanilla().getValorCrudo(), (planillaRegT01.getNroPlanilla().getPosFin() + 1 - planillaRegT01.getNroPlanilla().getPosIni()), planillaRegT01.getNroPlanilla().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getFcaPago().getValorCrudo(), (planillaRegT01.getFcaPago().getPosFin() + 1 - planillaRegT01.getFcaPago().getPosIni()), planillaRegT01.getFcaPago().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getNroEmpleados().getValorCrudo(), (planillaRegT01.getNroEmpleados().getPosFin() + 1 - planillaRegT01.getNroEmpleados().getPosIni()), planillaRegT01.getNroEmpleados().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getVlrTotalNomina().getValorCrudo(), (planillaRegT01.getVlrTotalNomina().getPosFin() + 1 - planillaRegT01.getVlrTotalNomina().getPosIni()), planillaRegT01.getVlrTotalNomina().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getTpAportante().getValorCrudo(), (planillaRegT01.getTpAportante().getPosFin() + 1 - planillaRegT01.getTpAportante().getPosIni()), planillaRegT01.getTpAportante().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getCodOperador().getValorCrudo(), (planillaRegT01.getCodOperador().getPosFin() + 1 - planillaRegT01.getCodOperador().getPosIni()), planillaRegT01.getCodOperador().getTipoDato()));

        // The line length is the sum of all field widths appended above. This method adds no
        // separator and no line ending.
        return registroTp1Aplanado.toString();
    }

    /**
     * Rebuilds a type 5 record as a single line. It uses the same inclusive width rule as type 1,
     * posFin + 1 - posIni.
     */
    @Override
    public String aplanarRegistroTp5(PlanillaRegT05 planillaRegT05)
            throws ApplicationException {
        // Only the fields appended below are written, in this order. The numeric suffixes in the
        // getter names are not continuous, and the method writes nothing in their place.
        StringBuffer registroTp5Aplanado = new StringBuffer();
        // Here every field, including the first, is padded with its own declared data type.
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getTipoRegistro().getValorCrudo(), (planillaRegT05.getTipoRegistro().getPosFin() + 1 - planillaRegT05.getTipoRegistro().getPosIni()), planillaRegT05.getTipoRegistro().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getSecuencia2().getValorCrudo(), (planillaRegT05.getSecuencia2().getPosFin() + 1 - planillaRegT05.getSecuencia2().getPosIni()), planillaRegT05.getSecuencia2().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getCodAdmSalud3().getValorCrudo(), (planillaRegT05.getCodAdmSalud3().getPosFin() + 1 - planillaRegT05.getCodAdmSalud3().getPosIni()), planillaRegT05.getCodAdmSalud3().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getNoNITEPS4().getValorCrudo(), (planillaRegT05.getNoNITEPS4().getPosFin() + 1 - planillaRegT05.getNoNITEPS4().getPosIni()), planillaRegT05.getNoNITEPS4().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getDigitoVerificacionEPS5().getValorCrudo(), (planillaRegT05.getDigitoVerificacionEPS5().getPosFin() + 1 - planillaRegT05.getDigitoVerificacionEPS5().getPosIni()), planillaRegT05.getDigitoVerificacionEPS5().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getValorTotalCotizacionesObl6().getValorCrudo(), (planillaRegT05.getValorTotalCotizacionesObl6().getPosFin() + 1 - planillaRegT05.getValorTotalCotizacionesObl6().getPosIni()), planillaRegT05.getValorTotalCotizacionesObl6().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getValorTotalUPCAd7().getValorCrudo(), (planillaRegT05.getValorTotalUPCAd7().getPosFin() + 1 - planillaRegT05.getValorTotalUPCAd7().getPosIni()), planillaRegT05.getValorTotalUPCAd7().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getValorNETOCotizacion12().getValorCrudo(), (planillaRegT05.getValorNETOCotizacion12().getPosFin() + 1 - planillaRegT05.getValorNETOCotizacion12().getPosIni()), planillaRegT05.getValorNETOCotizacion12().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getNumeroDiasLiq13().getValorCrudo(), (planillaRegT05.getNumeroDiasLiq13().getPosFin() + 1 - planillaRegT05.getNumeroDiasLiq13().getPosIni()), planillaRegT05.getNumeroDiasLiq13().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getValorInteresMoraCotizacion14().getValorCrudo(), (planillaRegT05.getValorInteresMoraCotizacion14().getPosFin() + 1 - planillaRegT05.getValorInteresMoraCotizacion14().getPosIni()), planillaRegT05.getValorInteresMoraCotizacion14().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getValorInteresMoraUPC15().getValorCrudo(), (planillaRegT05.getValorInteresMoraUPC15().getPosFin() + 1 - planillaRegT05.getValorInteresMoraUPC15().getPosIni()), planillaRegT05.getValorInteresMoraUPC15().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getSubTotalCotizacion16().getValorCrudo(), (planillaRegT05.getSubTotalCotizacion16().getPosFin() + 1 - planillaRegT05.getSubTotalCotizacion16().getPosIni()), planillaRegT05.getSubTotalCotizacion16().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getSubTotalUPC17().getValorCrudo(), (planillaRegT05.getSubTotalUPC17().getPosFin() + 1 - planillaRegT05.getSubTotalUPC17().getPosIni()), planillaRegT05.getSubTotalUPC17().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getTotalaPagar21().getValorCrudo(), (planillaRegT05.getTotalaPagar21().getPosFin() + 1 - planillaRegT05.getTotalaPagar21().getPosIni()), planillaRegT05.getTotalaPagar21().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getTotalaPagarUPC22().getValorCrudo(), (planillaRegT05.getTotalaPagarUPC22().getPosFin() + 1 - planillaRegT05.getTotalaPagarUPC22().getPosIni()), planillaRegT05.getTotalaPagarUPC22().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getValorFondoSolidaridad24().getValorCrudo(), (planillaRegT05.getValorFondoSolidaridad24().getPosFin() + 1 - planillaRegT05.getValorFondoSolidaridad24().getPosIni()), planillaRegT05.getValorFondoSolidaridad24().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getTotalAfiliadosAdm25().getValorCrudo(), (planillaRegT05.getTotalAfiliadosAdm25().getPosFin() + 1 - planillaRegT05.getTotalAfiliadosAdm25().getPosIni()), planillaRegT05.getTotalAfiliadosAdm25().getTipoDato()));

        // The result has no separator or line ending, the same as the type 1 output.
        return registroTp5Aplanado.toString();
    }

}
