package com.welvenex.apt.biz.mngr;

import com.welvenex.apt.biz.AdminAportantesSvc;
import com.welvenex.apt.biz.dao.OracleAportanteDAO;
import com.welvenex.apt.biz.dao.OracleApteRegistradoDAO;
import com.welvenex.apt.biz.dao.OracleApteRegistradoDAOExt;
import com.welvenex.apt.biz.delegate.AdminAportantesDG;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.model.ApteNormatividadVO;
import com.welvenex.apt.biz.model.ApteRegistradoVO;
import com.welvenex.apt.biz.roe.OracleAportanteRegistradoROE;
import com.welvenex.apt.biz.transfer.AportanteDTO;
import com.welvenex.apt.biz.transfer.AportanteFilialDTO;
import com.welvenex.apt.biz.transfer.AportanteRegistradoDTO;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.type.TipoAccionType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import java.util.Calendar;
import java.util.Collection;

/**
 * Administration manager for contributors.
 */
public class AdminAportantesMngr extends CommonMngr implements AdminAportantesSvc {

    /**
     * Actualiza la información general de un aportante empresa.
     *         
     * @param aportanteDTO             Objeto aportanteDTO con el aportante.
     * @param filialesAportante        Colección con las filiales del aportante.
     * @param normatividadesApteActualizadas Listado con las normatividades del aportante
     * @param idSoiAplicacion Código de la aplicación
     * @param cuenta                   Cuenta del usuario.
     * @param ipUsuarioOrigen          Ip origen de la consulta.
     * @throws ApplicationException Exception propia de la aplicación con info
     *                              de los mensajes que determinan el valor del error.
     */
    @Override
    public void actualizarInformacionGnralAportanteEmpresa(AportanteDTO aportanteDTO, Collection<AportanteFilialDTO> filialesAportante, Collection<ApteNormatividadVO> normatividadesApteActualizadas, Integer idSoiAplicacion, String cuenta, String ipUsuarioOrigen)
            throws ApplicationException {

        if (idSoiAplicacion == null)
            throw new ApplicationException(7026);

        if (cuenta == null)
            throw new ApplicationException(7030);

        if (ipUsuarioOrigen == null)
            throw new ApplicationException(7031);

        if ((aportanteDTO != null) && (aportanteDTO.getAportanteVO() != null)) {
            /**********************************************************
             * Se inicializan variables para el manejo de la logica de
             * actualizacion del aportante.
             *********************************************************/

            //Se inicializa un objeto oracleAportanteDAO para la acutalizacion del aportante.
            OracleAportanteDAO oracleAportanteDAO = new OracleAportanteDAO(getConnection());
            // Reloaded from the database so that every field missing from the request keeps its
            // stored value; the fields below are copied only when the request carries them.
            AportanteVO aportanteVO = null;

            //Se actualiza el id del aportante
            aportanteDTO.getAportanteVO().setIdSoiAportante(aportanteDTO.getIdAportante().longValue());

            //Se consulta el objeto para actualizar todos sus datos.
            aportanteVO = oracleAportanteDAO.findByPk(aportanteDTO.getAportanteVO());

            //Se actualiza el tipo de aportante solo cuando se aporta.
            if (aportanteDTO.getAportanteVO().getIdSoiTpAportante() != null) {
                // Assumes findByPk found the row; a missing contributor would fail here with a
                // NullPointerException.
                aportanteVO.setIdSoiTpAportante(aportanteDTO.getAportanteVO().getIdSoiTpAportante());
            }

            /**
             * Si el aportante cambia su clase de aportante
             * de D hacia otra y existe un aportante registrado de la clase D
             * este se finaliza, ya que el aportante ya no es clase D.
             */
            if ((aportanteVO.getIdSoiClaseAportante().equals(TipoClaseAportanteType.CLASED.getIdSoiClaseAportante()))
                    && aportanteDTO.getAportanteVO().getIdSoiClaseAportante() != null
                    && (!aportanteDTO.getAportanteVO().getIdSoiClaseAportante().equals(
                            TipoClaseAportanteType.CLASED.getIdSoiClaseAportante()))) {

                // Stays null when no class D registration is found, and then no registration is
                // closed.
                Long idSoiApteRegistrado = null;

                /******************************************************************
                 * Se consulta si existe un aportante registrado de la CLASED.
                 *****************************************************************/
                AportanteConsultaMngr aportanteConsultaMngr = new AportanteConsultaMngr(getConnection());

                AportanteRegistradoDTO aportanteRegistradoDTO = new AportanteRegistradoDTO();
                aportanteRegistradoDTO.setVigente(1);
                aportanteRegistradoDTO.setIdSoiTpIdentificacion(aportanteVO.getIdSoiTpIdentificacion());
                aportanteRegistradoDTO.setNumeroIdentificacion(aportanteVO.getNumeroIdentificacion());

                // Only current registrations (vigente 1) with the same identification type and
                // number as the stored contributor are looked at.
                Collection<AportanteRegistradoDTO> aportantesRegistrados = aportanteConsultaMngr
                        .consultarAportanteRegsitrado(aportanteRegistradoDTO);

                if (aportantesRegistrados != null) {
                    for (AportanteRegistradoDTO aportanteRegistradodto : aportantesRegistrados) {
                        // When several current class D registrations come back, the last one in
                        // iteration order wins, and only that one is closed below.
                        if (aportanteRegistradodto.getIdSoiClaseAportante().equals(
                                TipoClaseAportanteType.CLASED.getIdSoiClaseAportante())) {
                            //Obtiene el ID del aportante registrado de la CLASE D.
                            idSoiApteRegistrado = aportanteRegistradodto.getIdSoiAportanteRegistrado();
                        }

                        /*************************************************************
                         * Si existe un aportante registrado MiPymes,
                         * pero el aportante update no es de clase Mipyme,
                         * se informa al usuario que no puede tener este cambio.
                         *************************************************************/
                        if (aportanteRegistradodto.getIdSoiClaseAportante().equals(
                                TipoClaseAportanteType.CPYME.getIdSoiClaseAportante())
                                && aportanteRegistradodto.getVigente().equals(1)
                                && !aportanteDTO.getIdClaseAportante().equals(
                                        TipoClaseAportanteType.CPYME.getIdSoiClaseAportante())) {
                            // This check runs only inside the class D branch, so it applies only
                            // when a class D contributor moves to another class while a current
                            // MiPymes registration exists and the requested class is not MiPymes;
                            // the whole update is then rejected before anything is written.
                            throw new ApplicationException(6031);
                        }
                    }
                }

                if (idSoiApteRegistrado != null) {
                    // The registration found above is closed rather than deleted: vigente is set
                    // to 0 and the end date and cause are recorded, keeping the history of the
                    // former class D registration.
                    OracleApteRegistradoDAOExt apteRegistradoDAOExt = new OracleApteRegistradoDAOExt(getConnection());

                    ApteRegistradoVO apteRegistradoVO = new ApteRegistradoVO();
                    apteRegistradoVO.setIdSoiApteRegistrado(idSoiApteRegistrado);
                    apteRegistradoVO.setVigente(0);
                    apteRegistradoVO.setFechaModificacion(Calendar.getInstance());
                    apteRegistradoVO.setUsuarioModificacion(cuenta);
                    apteRegistradoVO.setIpModificacion(ipUsuarioOrigen);
                    apteRegistradoVO.setFechaFinVigencia(Calendar.getInstance());
                    apteRegistradoVO.setCausaFinVigencia("CAMBIO CLASE DE APORTANTE");

                    apteRegistradoDAOExt.updateFinVigencia(apteRegistradoVO, idSoiApteRegistrado.toString());
                }

            }

            //Se actualiza la clase del aportante solo cuando se aporta.
            if (aportanteDTO.getAportanteVO().getIdSoiClaseAportante() != null) {
                // The new class is applied only after the class D check, because that check
                // compares the stored class with the requested one; applying it earlier would hide
                // the change.
                aportanteVO.setIdSoiClaseAportante(aportanteDTO.getAportanteVO().getIdSoiClaseAportante());
            }

            //Se actualiza la naturaleza juridica del aportante solo cuando se aporta.
            if (aportanteDTO.getAportanteVO().getIdSoiTpEmpresa() != null) {
            	aportanteVO.setIdSoiTpEmpresa(aportanteDTO.getAportanteVO().getIdSoiTpEmpresa());               
            }

            //Se actualiza el tipo de persona juridica
            if (aportanteDTO.getAportanteVO().getCodTpPersona() != null) {
                aportanteVO.setCodTpPersona(aportanteDTO.getAportanteVO().getCodTpPersona());
            }

            //Se actualiza la forma de presentacion.
            if (aportanteDTO.getAportanteVO().getIdSoiFormaPresentacion() != null) {
                aportanteVO.setIdSoiFormaPresentacion(aportanteDTO.getAportanteVO().getIdSoiFormaPresentacion());
            }

            //Se actualiza el tipo de pagador de pension.
            if (aportanteDTO.getAportanteVO().getIdSoiTpPagadorPension() != null) {
                // A value of 0 in the request clears the pension payer; null in the request keeps
                // the stored value, except that a stored 0 is also cleared.
                if (aportanteDTO.getAportanteVO().getIdSoiTpPagadorPension().intValue() == 0)
                    aportanteVO.setIdSoiTpPagadorPension(null);
                else
                    aportanteVO.setIdSoiTpPagadorPension(aportanteDTO.getAportanteVO().getIdSoiTpPagadorPension());
            }
            else {
                // Normalises a stored 0 to null even when the request does not touch this field.
                if (aportanteVO.getIdSoiTpPagadorPension() != null && aportanteVO.getIdSoiTpPagadorPension().intValue() == 0)
                    aportanteVO.setIdSoiTpPagadorPension(null);
            }

            //Se acualiza el tipo de persona financiera.
            if (aportanteDTO.getAportanteVO().getCodTpPersonaFinanciera() != null) {
                aportanteVO.setCodTpPersonaFinanciera(aportanteDTO.getAportanteVO().getCodTpPersonaFinanciera());
            }

            //Se actualiza el id de la ARP.
            if ((aportanteDTO.getAportanteVO().getIdArp() != null) && (aportanteDTO.getAportanteVO().getIdArp().intValue() != 0)) {
                // Unlike most fields, a null or 0 ARP in the request clears the stored value
                // instead of keeping it.
                aportanteVO.setIdArp(aportanteDTO.getAportanteVO().getIdArp());
            }
            else {
                aportanteVO.setIdArp(null);
            }

            //Se actualiza el id de la CCF.
            if (aportanteDTO.getAportanteVO().getIdCcf() != null && aportanteDTO.getAportanteVO().getIdCcf().intValue() != 0) {
                // Same rule as the ARP: null or 0 clears the stored CCF.
                aportanteVO.setIdCcf(aportanteDTO.getAportanteVO().getIdCcf());
            }
            else {
                aportanteVO.setIdCcf(null);
            }

            //Se actualiza el id de la actividad economica.
            if (aportanteDTO.getAportanteVO().getIdSoiActividadEcon() != null) {
                aportanteVO.setIdSoiActividadEcon(aportanteDTO.getAportanteVO().getIdSoiActividadEcon());
            }

            //Se actualiza el tipo de acción del aportante.
            aportanteVO.setIdSoiTpAccion(aportanteDTO.getAportanteVO().getIdSoiTpAccion());

            // Un tipo de acción 0 se deja sin valor
            if ((aportanteVO.getIdSoiTpAccion() != null) && aportanteVO.getIdSoiTpAccion().equals(0)) {
                // The action type is always replaced by the request's value, so a null in the
                // request clears it; 0 is stored as null too.
                aportanteVO.setIdSoiTpAccion(null);
            }

            //Se actualiza los rangos de tiempo de la accion.
            if ((aportanteDTO.getAportanteVO().getIdSoiTpAccion() != null)
                    && !aportanteDTO.getAportanteVO().getIdSoiTpAccion().equals(TipoAccionType.NORMAL.getIdTpAccion())) {

                //Se actualiza la fecha de inicio de accion.
                if (aportanteDTO.getAportanteVO().getFechaInicioAccion() != null) {
                    // Dates are taken only for non NORMAL actions; for a NORMAL or empty action
                    // the stored dates remain unchanged.
                    aportanteVO.setFechaInicioAccion(aportanteDTO.getAportanteVO().getFechaInicioAccion());
                }

                //Se actualiza la fecha de fin de accion.
                if ((aportanteDTO.getAportanteVO().getIdSoiTpAccion().equals(TipoAccionType.LIQUIDACION.getIdTpAccion()) || aportanteDTO.getAportanteVO().getIdSoiTpAccion().equals(
                        TipoAccionType.CESE_ACTIVIDADES.getIdTpAccion()) || aportanteDTO.getAportanteVO().getIdSoiTpAccion().equals(TipoAccionType.REESTRUCTURACION.getIdTpAccion()))
                        && aportanteDTO.getAportanteVO().getFechaFinAccion() != null) {
                    // An end date is accepted only for LIQUIDACION, CESE_ACTIVIDADES and
                    // REESTRUCTURACION; other actions keep the stored end date.
                    aportanteVO.setFechaFinAccion(aportanteDTO.getAportanteVO().getFechaFinAccion());
                }
            }

            //Si se aporto informacion sobre el aporte ESAP o Mineducacion, se valida.
            if (aportanteDTO.getAportanteVO().getAporteEsapMinedu() != null) {
                // The validation receives both the request and the loaded record and may throw,
                // stopping the update before it is written.
                validarAporteEsapApteEmpresa(aportanteDTO, aportanteVO);
            }

            //Si se aporto informacion sobre la fecha de creacion de empresa, se actualiza.
            if ((aportanteDTO.getAportanteVO().getFechaCreacionEmpresa() != null)) {
                aportanteVO.setFechaCreacionEmpresa(aportanteDTO.getAportanteVO().getFechaCreacionEmpresa());
            }

            //Se actualizan el usuario, la ip y la fecha de la modificacion.
            aportanteVO.setUsuarioModificacion(cuenta);
            aportanteVO.setIpModificacion(ipUsuarioOrigen);
            aportanteVO.setFechaModificacion(Calendar.getInstance());

            //Inicia datos basicos del aportante DTO.

            //Editar datos de aportantes persona juridica
            if ((aportanteDTO.getAportanteVO().getNombre() != null)
                    && (!aportanteDTO.getAportanteVO().getNombre().equals(aportanteVO.getNombre()))) {
                // The name is copied only when it differs from the stored one, and the surname is
                // then blanked, since a company keeps its whole name in one field.
                aportanteVO.setNombre(aportanteDTO.getAportanteVO().getNombre());
                aportanteVO.setApellido("");
            }

            //Datos del representante legal
            //Tipo de identificación
            if ((aportanteDTO.getAportanteVO().getRlIdTpIdentificacion() != null)) {
                aportanteVO.setRlIdTpIdentificacion(aportanteDTO.getAportanteVO().getRlIdTpIdentificacion());
            }
            //Numero de identificación
            if ((aportanteDTO.getAportanteVO().getRlNumeroIdentificacion() != null)) {
                aportanteVO.setRlNumeroIdentificacion(aportanteDTO.getAportanteVO().getRlNumeroIdentificacion());
            }
            //Primer Nombre
            if ((aportanteDTO.getAportanteVO().getRlPrimerNombre() != null)) {
                aportanteVO.setRlPrimerNombre(aportanteDTO.getAportanteVO().getRlPrimerNombre());
            }
            //Segundo Nombre
            if ((aportanteDTO.getAportanteVO().getRlSegundoNombre() != null)) {
                aportanteVO.setRlSegundoNombre(aportanteDTO.getAportanteVO().getRlSegundoNombre());
            }
            //Primer Apellido
            if ((aportanteDTO.getAportanteVO().getRlPrimerApellido() != null)) {
                aportanteVO.setRlPrimerApellido(aportanteDTO.getAportanteVO().getRlPrimerApellido());
            }
            //Segundo Apellido
            if ((aportanteDTO.getAportanteVO().getRlSegundoApellido() != null)) {
                aportanteVO.setRlSegundoApellido(aportanteDTO.getAportanteVO().getRlSegundoApellido());
            }
            
            //Si se aporta la información del campo AporteCajaCompensacion y la aplicacion desde donde actualizó el usuario es GestionEmpresa se actualiza, en otro caso no
            if (aportanteDTO.getAportanteVO().getAporteCajaCompensacion() != null
                    && (idSoiAplicacion.equals((TipoAplicacionType.GESTION_EMPRESA.getIdTipoAplicacion())))) {
                // This field is changed only from the GESTION_EMPRESA application; other
                // applications leave it as stored even when they send it.
                aportanteVO.setAporteCajaCompensacion(aportanteDTO.getAportanteVO().getAporteCajaCompensacion());
            }
            
            //Si se aporta el pago electrónico OC
            if (aportanteDTO.getAportanteVO().getPagoElectronicoOc() != null) {
            	aportanteVO.setPagoElectronicoOc(aportanteDTO.getAportanteVO().getPagoElectronicoOc());
            }
            
            //Si se aporta cantidad de errores máximos permitidos
            if (aportanteDTO.getAportanteVO().getCantidadMaximaErrores() != null) {
                aportanteVO.setCantidadMaximaErrores(aportanteDTO.getAportanteVO().getCantidadMaximaErrores());
            }

            //Si se aporta el parametro Permite archivo CSV para aporte por pagina.
            if (aportanteDTO.getAportanteVO().getPermiteGeneracionCsv() != null) {
                aportanteVO.setPermiteGeneracionCsv(aportanteDTO.getAportanteVO().getPermiteGeneracionCsv());
            }
            
            //Se actualiza al aportante.
            oracleAportanteDAO.updateByPK(aportanteVO);

            /**
             * Se actualizan las filiales cuando la forma de
             * presentación es SUCURSAL o DEPENDENCIA
             */

            if (aportanteDTO.getAportanteVO().getIdSoiFormaPresentacion() != null) {
                // Branches are updated only for SUCURSAL or DEPENDENCIA; the branch collection is
                // ignored for any other form or when no form is sent.
                if ((aportanteDTO.getAportanteVO().getIdSoiFormaPresentacion().equals(
                        TipoFormasPresentacionType.SUCURSAL.getIdFormaPresentacion()))
                        || aportanteDTO.getAportanteVO().getIdSoiFormaPresentacion().equals(
                                TipoFormasPresentacionType.DEPENDENCIA.getIdFormaPresentacion())) {
                    //Se actualizan las filiales del aportante pagador.
                    actualizarFilialesApte(filialesAportante, cuenta, ipUsuarioOrigen);
                }
            }

            // A null collection leaves the regulations untouched.
            if (normatividadesApteActualizadas != null) {
                modificarNormatividadesApteEmpresa(aportanteVO, normatividadesApteActualizadas, aportanteDTO, cuenta,
                        ipUsuarioOrigen);
            }
            

            /**********************************************************
             * Logica de creacion de un aportante registrado de la
             * clase Mipymes, cuando el aportante es de clase Mipymes.
             *********************************************************/
            if (aportanteVO.getIdSoiClaseAportante().equals(TipoClaseAportanteType.CPYME.getIdSoiClaseAportante())) {

                // This runs after the update, on the final class, so a contributor who has just
                // become MiPymes gets a registration here.
                OracleAportanteRegistradoROE oracleAportanteRegistradoROE = new OracleAportanteRegistradoROE(getConnection());
                AportanteRegistradoDTO aportanteRegistradoDTO = new AportanteRegistradoDTO();

                /**
                 * Se consulta desde el data de SOI si el aportante ya esta en el
                 * REGISTRADO para como clase Mipymes.
                 */
                aportanteRegistradoDTO.setVigente(1);
                aportanteRegistradoDTO.setIdSoiTpIdentificacion(aportanteVO.getIdSoiTpIdentificacion());
                aportanteRegistradoDTO.setNumeroIdentificacion(aportanteVO.getNumeroIdentificacion());

                boolean aportanteMiPymesNoRegistrado = false;

                Collection<AportanteRegistradoDTO> aportantesRegistrados = oracleAportanteRegistradoROE
                        .findconsultarAportanteRegistradoROE(aportanteRegistradoDTO);

                if (aportantesRegistrados != null) {
                    for (AportanteRegistradoDTO aportanteRegistradodto : aportantesRegistrados) {

                        if (aportanteRegistradodto.getIdSoiClaseAportante().equals(
                                TipoClaseAportanteType.CPYME.getIdSoiClaseAportante())) {
                            // Despite its name, this flag is true when a current MiPymes
                            // registration already exists, and then nothing is inserted.
                            aportanteMiPymesNoRegistrado = true;
                        }
                    }
                }

                /**
                 * Si no esta registrado como Mipymes en SOI se crea como
                 * aportante registrado.
                 */
                if (!aportanteMiPymesNoRegistrado) {
                    ApteRegistradoVO apteRegistradoVO = new ApteRegistradoVO();
                    apteRegistradoVO.setIdSoiClaseAportante(TipoClaseAportanteType.CPYME.getIdSoiClaseAportante());
                    apteRegistradoVO.setIdSoiTpAportante(aportanteVO.getIdSoiTpAportante());
                    apteRegistradoVO.setVigente(1);
                    apteRegistradoVO.setFechaInicioVigencia(Calendar.getInstance());
                    apteRegistradoVO.setIdSoiTpIdentificacion(aportanteVO.getIdSoiTpIdentificacion());
                    apteRegistradoVO.setNumeroIdentificacion(aportanteVO.getNumeroIdentificacion());
                    apteRegistradoVO.setNombre(aportanteVO.getNombre());
                    // The company creation date of the new registration is set to the current
                    // time, not to the contributor's stored creation date.
                    apteRegistradoVO.setFechaCreacionEmpresa(Calendar.getInstance());
                    apteRegistradoVO.setUsuarioCreacion(cuenta);
                    apteRegistradoVO.setIpCreacion(ipUsuarioOrigen);
                    apteRegistradoVO.setFechaCreacion(Calendar.getInstance());
                    apteRegistradoVO.setIdSoiCargueArchivo(null);

                    OracleApteRegistradoDAO oracleApteRegistradoDAO = new OracleApteRegistradoDAO(getConnection());
                    // The returned id is not used.
                    oracleApteRegistradoDAO.insertar(apteRegistradoVO).getIdSoiApteRegistrado();
                }
            }
            
            // Se registra la actualizacion del aportante.
            AdminAportantesDG adminAportantesDG = new AdminAportantesDG();
        	AportanteDTO apoDto = new AportanteDTO();
        	// The contributor is read again after all writes so that the logged update reflects
        	// the stored state.
        	AportanteVO apt = oracleAportanteDAO.findByPk(aportanteVO);
        	apoDto.setTipoIdentificacion(apt.getIdSoiTpIdentificacion());
        	apoDto.setNumeroIdentificacion(apt.getNumeroIdentificacion());
        	// The DTO is rebuilt from the identification type and number, and the one built just
        	// above is replaced by the query's result.
        	apoDto = consultarAportantePorTipoYNumeroDocumento(apoDto);
        	apoDto.setEnEdicion(true);
        	adminAportantesDG.resgitrarActulizacionApte(apoDto);
            
        }
        else {
            // Raised when the DTO or its contributor VO is missing; the argument checks above run
            // first, so a null account or IP is reported before this.
            throw new ApplicationException(5007);
        }

    }

    /**
     * Actualiza la información general de un aportante independiente.
     *         
     * @param aportanteDTO             Objeto aportanteDTO con el aportante.
     * @param filialesAportante        Colección con las filiales del aportante.
     * @param idSoiAplicacion Código de la aplicación
     * @param cuenta                   Cuenta del usuario.
     * @param ipUsuarioOrigen          Ip origen de la consulta.
     * @throws ApplicationException Exception propia de la aplicación con info
     *                       de los mensajes que determinan el valor del error.
     */
    @Override
    public void actualizarInformacionGnralAportanteIndependiente(AportanteDTO aportanteDTO, Collection<AportanteFilialDTO> filialesAportante, Integer idSoiAplicacion, String cuenta, String ipUsuarioOrigen)
            throws ApplicationException {

        /**********************************************************
         * Se inicializan variables para el manejo de la logica de
         * actualizacion del aportante.
         *********************************************************/

        //Se inicializa un objeto oracleAportanteDAO para la acutalizacion del aportante.
        OracleAportanteDAO oracleAportanteDAO = new OracleAportanteDAO(getConnection());
        // Unlike the company variant, the DAO is created before the argument checks, so a
        // connection is taken even when they fail.
        AportanteVO aportanteVO = null;

        if (idSoiAplicacion == null)
            throw new ApplicationException(7026);

        if (cuenta == null)
            throw new ApplicationException(7030);

        if (ipUsuarioOrigen == null)
            throw new ApplicationException(7031);

        if ((aportanteDTO != null) && (aportanteDTO.getAportanteVO() != null)) {

            //Se actualiza el id del aportante
            aportanteDTO.getAportanteVO().setIdSoiAportante(aportanteDTO.getIdAportante().longValue());

            //Se consulta el objeto para actualizar todos sus datos.
            aportanteVO = oracleAportanteDAO.findByPk(aportanteDTO.getAportanteVO());

            //Se actualiza el tipo de persona financiera solo cuando se aporta
            if (aportanteDTO.getAportanteVO().getCodTpPersonaFinanciera() != null) {
                aportanteVO.setCodTpPersonaFinanciera(aportanteDTO.getAportanteVO().getCodTpPersonaFinanciera());
            }

            //Se actualiza el tipo de actividad eocnomica
            if (aportanteDTO.getAportanteVO().getIdSoiActividadEcon() != null) {
                aportanteVO.setIdSoiActividadEcon(aportanteDTO.getAportanteVO().getIdSoiActividadEcon());
            }

            /* Los valores 0 de pagador de pension, ARP y CCF se dejan sin valor */
            if ((aportanteVO.getIdSoiTpPagadorPension() != null)
                    && (aportanteVO.getIdSoiTpPagadorPension().intValue() == 0))
                aportanteVO.setIdSoiTpPagadorPension(null);

            // Only stored zero values are cleared; in this variant the request cannot change the
            // ARP or the CCF.
            if ((aportanteVO.getIdArp() != null) && (aportanteVO.getIdArp().intValue() == 0))
                aportanteVO.setIdArp(null);

            if ((aportanteVO.getIdCcf() != null) && (aportanteVO.getIdCcf().intValue() == 0))
                aportanteVO.setIdCcf(null);

            // The audit fields are set before the remaining fields; the order does not matter
            // because nothing is written until updateByPK.
            aportanteVO.setUsuarioModificacion(cuenta);
            aportanteVO.setIpModificacion(ipUsuarioOrigen);
            aportanteVO.setFechaModificacion(Calendar.getInstance());

            //Se actualiza el tipo de pagador de pension.
            if ((aportanteDTO.getAportanteVO().getIdSoiTpPagadorPension() != null)
                    && !aportanteDTO.getAportanteVO().getIdSoiTpPagadorPension().equals(0)) {
                // A 0 in the request is ignored here, keeping the stored value, whereas the
                // company variant clears it.
                aportanteVO.setIdSoiTpPagadorPension(aportanteDTO.getAportanteVO().getIdSoiTpPagadorPension());
            }

            //Un tipo de acción 0 se deja sin valor.
            if (aportanteVO.getIdSoiTpAccion() != null && aportanteVO.getIdSoiTpAccion().equals(0)) {
                // The action type is never taken from the request in this variant; only a stored 0
                // is cleared.
                aportanteVO.setIdSoiTpAccion(null);
            }

            //Se actualiza la forma de presentacion
            if ((aportanteDTO.getAportanteVO().getIdSoiFormaPresentacion() != null)
                    && !aportanteDTO.getAportanteVO().getIdSoiFormaPresentacion().equals(0)) {

                // A form of 0 is ignored and the stored value kept.
                aportanteVO.setIdSoiFormaPresentacion(aportanteDTO.getAportanteVO().getIdSoiFormaPresentacion());
            }

            //Si se aporta el parametro PagoElectronicoOC.
            if (aportanteDTO.getAportanteVO().getPagoElectronicoOc() != null) {
                aportanteVO.setPagoElectronicoOc(aportanteDTO.getAportanteVO().getPagoElectronicoOc());
            }

            // A missing contributor row would already have failed earlier, at the first setter
            // call on the loaded record.
            oracleAportanteDAO.updateByPK(aportanteVO);

            /**
             * Se actualizan las filiales cuando la forma de
             * presentación es SUCURSAL
             */
            if (aportanteDTO.getAportanteVO().getIdSoiFormaPresentacion() != null) {
                // For independents only SUCURSAL triggers the branch update; DEPENDENCIA does not,
                // unlike the company variant.
                if (aportanteDTO.getAportanteVO().getIdSoiFormaPresentacion().equals(
                        TipoFormasPresentacionType.SUCURSAL.getIdFormaPresentacion())) {
                    //Se actualizan las filiales del aportante pagador.
                    actualizarFilialesApte(filialesAportante, cuenta, ipUsuarioOrigen);
                }
            }
        }
        else {
            // Same error as in the company variant when no contributor data is supplied.
            throw new ApplicationException(5007);
        }
    }

}
