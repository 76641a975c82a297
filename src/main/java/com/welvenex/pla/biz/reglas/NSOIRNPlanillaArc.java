package com.welvenex.pla.biz.reglas;

import com.welvenex.apt.biz.AportanteConsultaSvc;
import com.welvenex.apt.biz.delegate.AportanteConsultaDG;
import com.welvenex.apt.biz.transfer.AportanteFilialDTO;
import com.welvenex.apt.biz.transfer.AportanteRegistradoDTO;
import com.welvenex.apt.biz.transfer.SucursalAportanteFilterDTO;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.mngr.CfgAdministradorasCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.common.biz.util.CalendarUtil;
import com.welvenex.pla.biz.PlanillaConsultaSvc;
import com.welvenex.pla.biz.mngr.PlanillaConsultaCoherence;
import com.welvenex.pla.biz.transfer.AplicabilidadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

/**
 * Archivo:NSOIRNPlanillaArc.java
 * NSOIRNPlanillaArc Clase que implementa las reglas de negocio para el archivo
 * 
 */
public class NSOIRNPlanillaArc extends NSOIRNAbstract {

	/**
	 * constructor.
	 */

	public NSOIRNPlanillaArc() {

	}

	/**
	 * validar Regla de negocio 01 validar modalidad que viene en el archivo, solo puede venir 1 o 2
	 * 
	 * @param modalidad
	 * @throws ApplicationException
	 */
	public static void validarRN001ValidarModalidadEnArchivo(Long modalidad) throws ApplicationException {
		// A null modalidad passes without error. Any value other than 1 or 2 is rejected.
		if (modalidad != null && modalidad.compareTo(BigDecimal.ONE.longValue()) != 0
			&& modalidad.compareTo(BigDecimal.valueOf(2).longValue()) != 0) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.REG01_MODALIDAD_DIFERENTE_A_CERO);
		}
	}

	/**
	 * validarRN002TpDocumentoIngContraTpDocumentoAplicacion - regla de negocio que valida el tipo de
	 * documento del aportante, ingresado en la linea 01 contra el tipo de documento traido en la
	 * aplicacion del aportante.
	 * 
	 * @param codTpDocIngresado
	 * @param CodTpDocAplicacion
	 * @throws ApplicationException
	 */
	public static void validarRN002TpDocumentoIngContraTpDocumentoAplicacion(String codTpDocIngresado,
																									String CodTpDocAplicacion) throws ApplicationException {

		// The comparison ignores case and surrounding whitespace. A null on either side throws
		// NullPointerException rather than the business error.
		if (!codTpDocIngresado.trim().equalsIgnoreCase(CodTpDocAplicacion.trim())) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.REG01_TIPO_DOC_DIFERENTE_APORTANTE);
		}
	}

	/**
	 * validarRN003NoDocumentoIngContraNoDocumentoAplicacion - regla de negocio que valida el numero de
	 * documento del aportante, ingresado en la linea 01 contra el numero de documento traido en la
	 * aplicacion del aportante.
	 * 
	 * @param noDocIngresado
	 * @param noDocAplicacion
	 * @throws ApplicationException
	 */
	public static void validarRN003NoDocumentoIngContraNoDocumentoAplicacion(String noDocIngresado,
																									String noDocAplicacion) throws ApplicationException {

		if (!noDocIngresado.trim().equalsIgnoreCase(noDocAplicacion.trim())) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.REG01_NUM_ID_DIFERENTE_APORTANTE);
		}
	}

	/**
	 * validarRN004DigVerificacionIngContraDigVerificacionAplicacion - regla de negocio que valida el
	 * digito de verificacion ingresado contra el de la aplicacion.
	 * 
	 * @param digVerificacionIngresado
	 * @param digVerificacionAplicacion
	 * @throws ApplicationException
	 */
	public static void validarRN004DigVerificacionIngContraDigVerificacionAplicacion(String digVerificacionIngresado,
																									String digVerificacionAplicacion) throws ApplicationException {

		if (!digVerificacionIngresado.trim().equalsIgnoreCase(digVerificacionAplicacion.trim())) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.REG01_DIGITO_VERIFICACION_DIFERENTE_APORTANTE);
		}
	}

	/**
	 * RN05 Validar concordancia de la razon social con en la linea uno y en la aplicacion del aportante.
	 * 
	 * @param nombreApIngresado
	 * @param nombreApAplicacion
	 * @param actualizarNombre
	 * @return el nombre ingresado si se permite actualizar, en otro caso el de la aplicacion
	 * @throws ApplicationException
	 */
	public static String validarRN005NombreApIngContraNombreApAplicacion(	String nombreApIngresado,
																								String nombreApAplicacion,
																								boolean actualizarNombre) throws ApplicationException {

		// When the names differ, the entered name wins only if updating is allowed. If the names
		// match apart from case or spaces, the stored name is returned.
		if (!nombreApIngresado.trim().equalsIgnoreCase(nombreApAplicacion.trim())) {
			if (!actualizarNombre) {
				throw new ApplicationException(PlanillaValidadorExceptionCodes.REG01_NOMBRE_AP_DIFERENTE_APORTANTE,
													new Object[] { nombreApIngresado, nombreApAplicacion });
			} else {
				return nombreApIngresado;
			}
		}
		return nombreApAplicacion;
	}

	/**
	 * validarRN008NombreSucursalIngContraListaSucursalApAplicacion - regla de negocio que valida la
	 * sucursal ingresada con respecto a las que existan en la lista del aportante.
	 * 
	 * @param codSucursalIngresado
	 * @param idSoiAportante
	 * @throws ApplicationException
	 */
	public static void validarRN008NombreSucursalIngContraListaSucursalApAplicacion(String codSucursalIngresado,
																									Long idSoiAportante) throws ApplicationException {

		final SucursalAportanteFilterDTO sucursalAportanteFilterDTO = new SucursalAportanteFilterDTO();
		final AportanteConsultaSvc aportanteConsultaSvc = new AportanteConsultaDG();
		sucursalAportanteFilterDTO.setCodigo(codSucursalIngresado.trim());
		sucursalAportanteFilterDTO.setIdSoiAportante(idSoiAportante);
		// A null result means the entered branch code is not registered for this contributor. The
		// code is trimmed before the lookup.
		final AportanteFilialDTO aportanteFilialDTO = aportanteConsultaSvc.consultarSucursalesPorAportanteyCodigoSucursal(sucursalAportanteFilterDTO);
		if (aportanteFilialDTO == null) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.REG01_CODIGO_SUCURSAL_DIFERENTE_APORTANTE);
		}
	}

	/**
	 * validarRN010NombreSucursalIngContraListaSucursalApAplicacion - regla de negocio que valida la
	 * forma de presentacion ingresada contra la de la aplicacion.
	 * 
	 * @param codFormaPresentacionIngresado
	 * @param codFormaPresentacionAplicacion
	 * @throws ApplicationException
	 */
	public static void validarRN010NombreSucursalIngContraListaSucursalApAplicacion(String codFormaPresentacionIngresado,
																									String codFormaPresentacionAplicacion) throws ApplicationException {

		if (!codFormaPresentacionIngresado.trim().equalsIgnoreCase(codFormaPresentacionAplicacion.trim())) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.REG01_FORMA_PRESENTACION_DIFERENTE_APORTANTE);
		}
	}

	/**
	 * validarRN011PeriodoPension - Regla de negocio que establece el periodo para los otros
	 * subsistemas en caso de venir en blanco el campo en la planilla.
	 * 
	 * @param periodoSalud
	 * @param periodoNoSalud
	 * @param tpPlanilla
	 * @return periodoNoSalud
	 * @throws ApplicationException
	 */
	public PeriodoType validarRN011PeriodoPension(	PeriodoType periodoSalud,
																	PeriodoType periodoNoSalud,
																	TipoPlanillaType tpPlanilla) throws ApplicationException {
		PeriodoType periodoNoSaludX = periodoNoSalud;
		// The health period is mandatory; without it no non-health period can be derived.
		if (periodoSalud == null) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.REG01_PERIODO_SALUD_OBLIGATORIO);
		}
		if (periodoNoSaludX == null) {
			// For plan type Y a blank non-health period copies the health period. Every other type
			// uses the month before the health period.
			switch (tpPlanilla) {
			case Y_INDEPENDIENTES_EMPRESAS:
				periodoNoSaludX = periodoSalud;
				break;
			default:
				// Any month before February wraps to December of the previous year, so January
				// 2024 gives 12/2023. The byte cast is safe because a month never exceeds 12.
				byte mes = (byte) (periodoSalud.getMes() - 1);
				int ano = periodoSalud.getAno();
				if (mes <= 0) {
					ano--;
					mes = 12;
				}
				periodoNoSaludX = new PeriodoType(mes, ano);
				break;
			}
		}
		return periodoNoSaludX;
	}

	/**
	 * RN12 validarRN012Reg01TotalEmpleadosIngresadosContraTotalEmpleadosAplicacion - Se debe validar el
	 * total de cotizantes vs total de registros, cuando el total de cotizantes sea diferente al total
	 * de registros, presentar un mensaje al usuario.
	 * 
	 * @param totalEmpleadosIngresado
	 * @param totalEmpleadosAplicacion
	 * @throws ApplicationException
	 */
	public static void validarRN012Reg01TotalEmpleadosIngresadosContraTotalEmpleadosAplicacion(Integer totalEmpleadosIngresado,
																									Integer totalEmpleadosAplicacion) throws ApplicationException {

		// Integer.equals is used, so equal values compare by value. A null entered total throws
		// NullPointerException.
		if (!totalEmpleadosIngresado.equals(totalEmpleadosAplicacion)) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.REG01_TOTAL_EMPLEADOS_DIFERENTE_EN_APLICACION);
		}
	}

	/**
	 * RN12 validarRN012SumTotalEmpleadosIngresadosContraTotalEmpleadosAplicacion - compara el total de
	 * empleados ingresado con el de la aplicacion, debe ser mayor. El mensaje aparece cuando es igual
	 * o menor.
	 * 
	 * @param totalEmpleadosIngresado
	 * @param totalEmpleadosAplicacion
	 * @throws ApplicationException
	 */
	public static void validarRN012SumTotalEmpleadosIngresadosContraTotalEmpleadosAplicacion(Integer totalEmpleadosIngresado,
																									Integer totalEmpleadosAplicacion) throws ApplicationException {

		// si compareTo es positivo, totalEmpleadosIngresado es mayor a totalEmpleadosAplicacion
		if (totalEmpleadosIngresado.compareTo(totalEmpleadosAplicacion) <= 0) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.REG01_TOTAL_EMPLEADOS_MAYOR_EN_APLICACION);
		}
	}

	/**
	 * RN14 validarRN014TpApIngresadoContraTpApAplicacion - regla de negocio.
	 * 
	 * @param codTpApIngresado
	 * @param codTpApAplicacion
	 * @throws ApplicationException
	 */
	public static void validarRN014TpApIngresadoContraTpApAplicacion(String codTpApIngresado,
																							String codTpApAplicacion) throws ApplicationException {

		if (!codTpApIngresado.trim().equalsIgnoreCase(codTpApAplicacion.trim())) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.REG01_TIPO_APORTANTE_DIFERENTE_APORTANTE);
		}
	}

	/**
	 * RN15_Validar el tipo y clase de planilla con el tipo y clase de aportante.
	 * 
	 * @param codTpPlanilla
	 * @param idSoiClaseAportante
	 * @param idSoiTipoAportante
	 * @param idIdentificacionApte
	 * @param numeroIdentificacionApte
	 * @throws ApplicationException
	 */
	public static void validarRN015TpApIngresadoContraTpApAplicacion(	String codTpPlanilla,
																							Integer idSoiClaseAportante,
																							Integer idSoiTipoAportante,
																							Integer idIdentificacionApte,
																							String numeroIdentificacionApte) throws ApplicationException {

		final PlanillaConsultaSvc planillaConsultaSvc = new PlanillaConsultaCoherence();
		final AplicabilidadDTO aplicabilidadDTO = new AplicabilidadDTO();
		aplicabilidadDTO.setIdSoiTipoAportante(idSoiTipoAportante);
		aplicabilidadDTO.setIdSoiClaseAportante(idSoiClaseAportante);
		aplicabilidadDTO.setIdIdentificacionApte(idIdentificacionApte);
		aplicabilidadDTO.setNumeroIdentificacionApte(numeroIdentificacionApte);

		final Collection<AplicabilidadDTO> tiposPlanilla = planillaConsultaSvc.consultarTiposPlanilla(aplicabilidadDTO);

		boolean codigoPermitido = false;

		// The loop does not stop at the first match. It only needs one listed plan type to equal
		// the trimmed code, ignoring case.
		for (AplicabilidadDTO tpplanilla : tiposPlanilla) {
			if (codTpPlanilla.trim().equalsIgnoreCase(tpplanilla.getCodigoTipoPlanilla().toString())) {
				codigoPermitido = true;
			}
		}

		// If the service returns an empty collection, no plan type is allowed and the call always
		// fails.
		if (!codigoPermitido) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.REG01_TIPO_PLANILLA_NO_ENCONTRADO);
		}

	}

	/**
	 * validarExistenciaVigenciaEIgualdadAdmARPDelAportante - valida existencia, vigencia e igualdad
	 * de la administradora ARP del aportante.
	 * 
	 * @param codAdmARPIngresado
	 * @param codAdmARPAplicacion
	 * @throws ApplicationException
	 */
	public static void validarExistenciaVigenciaEIgualdadAdmARPDelAportante(String codAdmARPIngresado,
																									String codAdmARPAplicacion) throws ApplicationException {

		final CfgAdministradorasCoherence administradorasCoherence = new CfgAdministradorasCoherence();
		AdministradoraVO administradoraVO = administradorasCoherence.consultarAdministradoraXCodigo(codAdmARPIngresado);

		// 1. Validar la existencia de la Administradora por codigo
		if (administradoraVO == null) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.REG01_COD_ADM_ARP_NO_EXISTE);
		}
		// 2. Validar la vigencia de la Administradora
		if (1 != administradoraVO.getVigente().intValue()) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.REG01_COD_ADM_ARP_NO_VIGENTE);
		}
		// 3. Comparar el codigo reportado con el codigo relacionado en la aplicacion del aportante
		if (!administradoraVO.getCodAdministradora().equalsIgnoreCase(codAdmARPAplicacion)) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.REG01_COD_ADM_ARP_DIFERENTE_APORTANTE);
		}
	}

	/**
	 * validarAportanteDeClaseC. Verifica que el aportante de clase C (CPYME) este registrado y
	 * calcula los anos de existencia de la empresa.
	 * 
	 * @param planillaAportanteDTO
	 * @return planillaAportanteDTO
	 * @throws ApplicationException
	 */
	public static PlanillaAportanteDTO validarAportanteDeClaseC(PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		// Only CPYME contributors are checked. Every other class gets the DTO back unchanged.
		if (planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante().equals(TipoClaseAportanteType.CPYME.getIdSoiClaseAportante())) {

			final AportanteConsultaDG aportanteConsultaDG = new AportanteConsultaDG();
			final AportanteRegistradoDTO aportanteRegistradoDTO = new AportanteRegistradoDTO();
			aportanteRegistradoDTO.setNumeroIdentificacion(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getNumeroIdentificacion());
			aportanteRegistradoDTO.setIdSoiTpIdentificacion(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiTpIdentificacion());
			aportanteRegistradoDTO.setVigente(Integer.valueOf(1));

			final Collection<AportanteRegistradoDTO> aportanteRegistradoSet = aportanteConsultaDG.consultarAportanteRegsitrado(aportanteRegistradoDTO);

			boolean encontrado = false;

			for (AportanteRegistradoDTO aportanteRegistradoElement : aportanteRegistradoSet) {

				if (aportanteRegistradoElement.getIdSoiClaseAportante() != null) {

					if (aportanteRegistradoElement.getIdSoiClaseAportante().equals(TipoClaseAportanteType.CPYME.getIdSoiClaseAportante())) {

						encontrado = true;
						if (aportanteRegistradoElement.getFechaCreacionEmpresa() != null) {

							// Primer dia del mes del periodo de liquidacion
							Calendar currDate = planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoNoSaludCalendar();
							// HOUR is the 12-hour field, so the AM/PM marker survives and an
							// afternoon time is not fully reset to midnight.
							currDate.set(Calendar.DAY_OF_MONTH, 1);
							currDate.set(Calendar.HOUR, 0);
							currDate.set(Calendar.MINUTE, 0);
							currDate.set(Calendar.SECOND, 0);
							currDate.set(Calendar.MILLISECOND, 0);

							Calendar creacionDate = aportanteRegistradoElement.getFechaCreacionEmpresa();
							// The creation date is moved back one month. In January, roll only
							// wraps the month to December, so the year is lowered by hand. For
							// example, January 2020 becomes December 2019.
							if (creacionDate.get(Calendar.MONTH) == 0) {
								// This changes the Calendar returned by the registered-contributor
								// DTO in place.
								creacionDate.roll(Calendar.MONTH, false);
								creacionDate.add(Calendar.YEAR, -1);
							} else {
								creacionDate.roll(Calendar.MONTH, false);
							}

							creacionDate.set(Calendar.HOUR, 0);
							creacionDate.set(Calendar.MINUTE, 0);
							creacionDate.set(Calendar.SECOND, 0);
							creacionDate.set(Calendar.MILLISECOND, 0);

							final Integer numeroAnos = CalendarUtil.calcularNumeroAnos(creacionDate, currDate);
							planillaAportanteDTO.setNumeroAnosExistenciaEmpresa(numeroAnos);
						}

						// The first registered CPYME entry decides. If its creation date is null,
						// no age is set, but the contributor still counts as found.
						break;
					}
				}
			}

			// Error 9108 is raised when no current registration of class CPYME matches this
			// identification.
			if (!encontrado) {
				throw new ApplicationException(PlanillaValidadorExceptionCodes.CLASE_APORTANTE_C_NO_EXISTE_LISTA_PYMES_LEY59);
			}

		}

		return planillaAportanteDTO;
	}
}
