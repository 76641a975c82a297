/*
 * Checks a contributor's reported identity, names, UPC value and EPS/AFP codes against the
 * BDUA/NSOI record for the same document type and number. validarCotizanteBdua is the entry point:
 * it honours the "validador.bdua.habilitado" switch and gets the record through
 * consultarCotizanteBduaNsoi, which tries the cache and then the database and stores database hits
 * with BduaNsoiCacheMngr. validarCotizante then compares the reported values with the record field
 * by field and raises flags on a ResultadoValidacionBduaDTO. validarUPC and the past-period UPC
 * branch both look up the UPC values in force for a period through ConfiguracionTarifasMngr on
 * this manager's connection. Periods are compared as numeric year-plus-two-digit-month strings.
 */
package com.welvenex.pla.biz.mngr;

import com.welvenex.cfg.biz.mngr.CfgAdministradorasCoherence;
import com.welvenex.cfg.biz.mngr.ConfiguracionTarifasMngr;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.transfer.ValoresUpcDTO;
import com.welvenex.pla.biz.ValidacionBduaSvc;
import com.welvenex.pla.biz.cache.BduaNsoiCacheMngr;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.roe.OracleBduaNsoiROE;
import com.welvenex.pla.biz.transfer.ResultadoConsultaBduaDTO;
import com.welvenex.pla.biz.transfer.ResultadoValidacionBduaDTO;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

public class ValidacionBduaMngr extends CommonMngr implements ValidacionBduaSvc
{
	/**
	 * The database lookup and the UPC lookups use getConnection(), so this is the constructor that
	 * supplies the connection those paths need.
	 */
	public ValidacionBduaMngr(final Connection conn)
	{
		super(conn);
	}
	
	public ValidacionBduaMngr()
	{
		// Vacío
	}

	/**
	 * Returns the first cached match, marked as read from the cache, or otherwise the database
	 * result. Returns null when neither source has the contributor. Only a non-null database
	 * result is handed to the cache.
	 */
	public ResultadoConsultaBduaDTO consultarCotizanteBduaNsoi(final String codTpDocumento, final String numeroDocumento) throws ApplicationException
	{
		ResultadoConsultaBduaDTO resultadoConsultaBduaDTO = null;

		//Consultar primero si existe en cache
		final Collection<ResultadoConsultaBduaDTO> resultado = this.consultarCotizantesBduaNsoiCache(codTpDocumento, numeroDocumento);
		if (!resultado.isEmpty())
		{
			((ArrayList<ResultadoConsultaBduaDTO>) resultado).get(0).setConsultadoDelCache(true);
			return ((ArrayList<ResultadoConsultaBduaDTO>) resultado).get(0);
		}

		//Si no existe en cache lo consulta en base de datos
		final OracleBduaNsoiROE oracleBduaNsoiROE = new OracleBduaNsoiROE(super.getConnection());
		resultadoConsultaBduaDTO = oracleBduaNsoiROE.findCotizantePorNumeroTipoIdentificacion(codTpDocumento, numeroDocumento);

		//Agregar al cache
		if (resultadoConsultaBduaDTO != null)
		{
			BduaNsoiCacheMngr.getInstance().agregarAlCache(resultadoConsultaBduaDTO);
		}
		return resultadoConsultaBduaDTO;

	}

	/**
	 * Returns an empty list when the cache is switched off, which sends the caller on to the
	 * database.
	 */
	private Collection<ResultadoConsultaBduaDTO> consultarCotizantesBduaNsoiCache(final String codTpDocumento, final String numeroDocumento)
			throws ApplicationException
	{
		final String cacheAfiliacionesActivo = PlaPropertiesConfiguration.getInstance().getValorPropiedad("cache.afiliaciones.activo");
		// Only the exact uppercase value "S" turns the cache on. "s", a missing property or any
		// other value leaves it off.
		final boolean activoCache = cacheAfiliacionesActivo != null && cacheAfiliacionesActivo.compareTo("S") == 0;
		if (!activoCache)
		{
			return new ArrayList<ResultadoConsultaBduaDTO>(0);
		}
		// The filter carries only the document type and number, so the cache query matches on
		// those two fields alone.
		final ResultadoConsultaBduaDTO filtro = new ResultadoConsultaBduaDTO();
		Collection<ResultadoConsultaBduaDTO> resultado = null;
		filtro.setCodTpIdentificacion(codTpDocumento);
		filtro.setNumeroIdentificacion(numeroDocumento);
		final CfgBduaNsoiCoherence cfgBduaNsoiCoherence = new CfgBduaNsoiCoherence();
		resultado = cfgBduaNsoiCoherence.consultarCotizantesNsoi(filtro);
		return resultado;
	}

	/**
	 * Returns an empty result when the property is "N" in any case. A missing property keeps
	 * validation on. When no record exists, the result depends only on the reported UPC; with no
	 * UPC the method returns null.
	 */
	@Override
	public ResultadoValidacionBduaDTO validarCotizanteBdua(final ResultadoConsultaBduaDTO filtroConsulta, final Calendar periodoSalud,
			final Calendar periodoNoSalud) throws ApplicationException
	{
		final String valorParametroBdua = PlaPropertiesConfiguration.getInstance().getValorPropiedad("validador.bdua.habilitado");
		if (valorParametroBdua != null && valorParametroBdua.toUpperCase().equals("N"))
		{
			return new ResultadoValidacionBduaDTO();
		}
		final ResultadoConsultaBduaDTO resultadoConsultaBduaDTO = this.consultarCotizanteBduaNsoi(filtroConsulta.getCodTpIdentificacion(),
				filtroConsulta.getNumeroIdentificacion());
		if (resultadoConsultaBduaDTO == null)
		{
			if (filtroConsulta.getValorUpc() != null)
			{
				final ResultadoValidacionBduaDTO resultadoValidacionBduaDTO = new ResultadoValidacionBduaDTO();
				// The value is rebuilt as a scale-zero BigDecimal from the long, matching how
				// validarUPC builds the configured values. This matters because BigDecimal.equals
				// also compares scale, so 100 and 100.00 would not match.
				if (!this.validarUPC(new BigDecimal(filtroConsulta.getValorUpc().longValue()), periodoSalud))
				{
					resultadoValidacionBduaDTO.setPresentaValorUpcInvalido(true);
				}
				else
				{
					resultadoValidacionBduaDTO.setPresentaValorUpcInvalido(false);
				}
				resultadoValidacionBduaDTO.setValorUpc(filtroConsulta.getValorUpc());
				// Marks that no record was found for this contributor, alongside the UPC check
				// result.
				resultadoValidacionBduaDTO.setNoExisteConfigRuaf(true);
				return resultadoValidacionBduaDTO;
			}
			return null;
		}
		return this.validarCotizante(resultadoConsultaBduaDTO, filtroConsulta, periodoSalud, periodoNoSalud);

	}

	/**
	 * Copies the record's data into a new result, then raises difference flags. Most flags are
	 * only ever set to true. presentaPeriodoSaludActual, presentaValorUpcInvalido and
	 * presentaDiferenciaCodEps take computed values instead.
	 */
	private ResultadoValidacionBduaDTO validarCotizante(final ResultadoConsultaBduaDTO resultadoConsultaBduaDTO,
			final ResultadoConsultaBduaDTO filtroConsulta, final Calendar periodoSalud, final Calendar periodoNoSalud) throws ApplicationException
	{
		final ResultadoValidacionBduaDTO resultadoValidacionBduaDTO = new ResultadoValidacionBduaDTO();

		//Cargar datos del resultado a la validación
		resultadoValidacionBduaDTO.setCodigoEps(resultadoConsultaBduaDTO.getCodigoEps());
		resultadoValidacionBduaDTO.setCodTpIdentificacion(resultadoConsultaBduaDTO.getCodTpIdentificacion());
		resultadoValidacionBduaDTO.setFechaAfiliacionEps(resultadoConsultaBduaDTO.getFechaAfiliacionEps());
		resultadoValidacionBduaDTO.setNumeroIdentificacion(resultadoConsultaBduaDTO.getNumeroIdentificacion());
		resultadoValidacionBduaDTO.setPrimerApellido(resultadoConsultaBduaDTO.getPrimerApellido());
		resultadoValidacionBduaDTO.setPrimerNombre(resultadoConsultaBduaDTO.getPrimerNombre());
		resultadoValidacionBduaDTO.setSegundoApellido(resultadoConsultaBduaDTO.getSegundoApellido());
		resultadoValidacionBduaDTO.setSegundoNombre(resultadoConsultaBduaDTO.getSegundoNombre());
		resultadoValidacionBduaDTO.setSerial(resultadoConsultaBduaDTO.getSerial());
		resultadoValidacionBduaDTO.setTipoAfiliado(resultadoConsultaBduaDTO.getTipoAfiliado());
		resultadoValidacionBduaDTO.setValorUpc(resultadoConsultaBduaDTO.getValorUpc());
		resultadoValidacionBduaDTO.setCodigoAfp(resultadoConsultaBduaDTO.getCodigoAfp());
		resultadoValidacionBduaDTO.setFechaAfiliacionAfp(resultadoConsultaBduaDTO.getFechaAfiliacionAfp());
		resultadoValidacionBduaDTO.setCoincidencia(resultadoConsultaBduaDTO.getCoincidencia());

		// Calendar.MONTH is zero-based, so month index 2 becomes 3 and is padded to "03". The
		// result is the four-digit year followed by the two-digit month, and Long.valueOf then
		// orders periods correctly.
		final String periodoSal = new StringBuilder().append(periodoSalud.get(Calendar.YEAR))
				.append(String.valueOf((periodoSalud.get(Calendar.MONTH) + 1)).length() == 1 ? "0" + (periodoSalud.get(Calendar.MONTH) + 1)
						: String.valueOf((periodoSalud.get(Calendar.MONTH) + 1))).toString();
		final String periodoNoSal = new StringBuilder().append(periodoNoSalud.get(Calendar.YEAR))
				.append(String.valueOf((periodoNoSalud.get(Calendar.MONTH) + 1)).length() == 1 ? "0" + (periodoNoSalud.get(Calendar.MONTH) + 1)
						: String.valueOf((periodoNoSalud.get(Calendar.MONTH) + 1))).toString();

		//Verificar si existe diferencia en primer apellido
		if (resultadoConsultaBduaDTO.getPrimerApellido() != null && !resultadoConsultaBduaDTO.getPrimerApellido().trim().toUpperCase()
				.equals(filtroConsulta.getPrimerApellido().trim().toUpperCase()))
		{
			// Name comparisons ignore surrounding spaces and letter case. Every name mismatch also
			// raises presentaDiferenciaNombres, the summary flag.
			resultadoValidacionBduaDTO.setPresentaDiferenciaPrimerApellido(true);
			resultadoValidacionBduaDTO.setPresentaDiferenciaNombres(true);
		}
		//Verificar si existe diferencia en segundo apellido
		if (resultadoConsultaBduaDTO.getSegundoApellido() != null && filtroConsulta.getSegundoApellido() != null
				&& !resultadoConsultaBduaDTO.getSegundoApellido().trim().toUpperCase().equals(filtroConsulta.getSegundoApellido().trim().toUpperCase()))
		{
			// This check applies only when both sides have a second surname.
			resultadoValidacionBduaDTO.setPresentaDiferenciaNombres(true);
			resultadoValidacionBduaDTO.setPresentaDiferenciaSegundoApellido(true);
		}

		// A second surname missing from the report but present in the record counts as a
		// difference.
		if (filtroConsulta.getSegundoApellido() == null && resultadoConsultaBduaDTO.getSegundoApellido() != null
				&& !resultadoConsultaBduaDTO.getSegundoApellido().isEmpty())
		{
			resultadoValidacionBduaDTO.setPresentaDiferenciaNombres(true);
			resultadoValidacionBduaDTO.setPresentaDiferenciaSegundoApellido(true);
		}

		// A reported second surname or second name that the record lacks counts as a difference
		// only when the record also has an EPS code and an EPS affiliation date.
		final boolean validarSegundo = resultadoConsultaBduaDTO.getCodigoEps() != null && resultadoConsultaBduaDTO.getFechaAfiliacionEps() != null;
		if ((resultadoConsultaBduaDTO.getSegundoApellido() == null || resultadoConsultaBduaDTO.getSegundoApellido().isEmpty())
				&& filtroConsulta.getSegundoApellido() != null && !filtroConsulta.getSegundoApellido().isEmpty() && validarSegundo)
		{
			resultadoValidacionBduaDTO.setPresentaDiferenciaNombres(true);
			resultadoValidacionBduaDTO.setPresentaDiferenciaSegundoApellido(true);
		}

		//Verificar si existe diferencia en primer nombre
		if (resultadoConsultaBduaDTO.getPrimerNombre() != null && !resultadoConsultaBduaDTO.getPrimerNombre().trim().toUpperCase()
				.equals(filtroConsulta.getPrimerNombre().trim().toUpperCase()))
		{
			// The reported first name is compared after trim() without a null check, so it must be
			// present whenever the record has one.
			resultadoValidacionBduaDTO.setPresentaDiferenciaNombres(true);
			resultadoValidacionBduaDTO.setPresentaDiferenciaPrimerNombre(true);
		}

		//Verificar si existe diferencia en segundo nombre
		if (resultadoConsultaBduaDTO.getSegundoNombre() != null && filtroConsulta.getSegundoNombre() != null && !resultadoConsultaBduaDTO
				.getSegundoNombre().trim().toUpperCase().equals(filtroConsulta.getSegundoNombre().trim().toUpperCase()))
		{
			// This check applies only when both sides have a second name.
			resultadoValidacionBduaDTO.setPresentaDiferenciaNombres(true);
			resultadoValidacionBduaDTO.setPresentaDiferenciaSegundoNombre(true);
		}

		// A second name in the record but absent from the report counts as a difference.
		if (filtroConsulta.getSegundoNombre() == null
				&& resultadoConsultaBduaDTO.getSegundoNombre() != null && !resultadoConsultaBduaDTO.getSegundoNombre().isEmpty())
		{
			resultadoValidacionBduaDTO.setPresentaDiferenciaNombres(true);
			resultadoValidacionBduaDTO.setPresentaDiferenciaSegundoNombre(true);
		}

		if ((resultadoConsultaBduaDTO.getSegundoNombre() == null || resultadoConsultaBduaDTO.getSegundoNombre().isEmpty())
				&& filtroConsulta.getSegundoNombre() != null && !filtroConsulta.getSegundoNombre().isEmpty() && validarSegundo)
		{
			resultadoValidacionBduaDTO.setPresentaDiferenciaNombres(true);
			resultadoValidacionBduaDTO.setPresentaDiferenciaSegundoNombre(true);
		}

		//Verificar si el periodo de salud es igual o posterior al periodo actual
		final Calendar fechaActual = Calendar.getInstance();
		// Builds the current month in the same year-and-month format so it can be compared with
		// the health period.
		final String fechaCreacionEdicion = new StringBuilder().append(fechaActual.get(Calendar.YEAR))
				.append(String.valueOf((fechaActual.get(Calendar.MONTH) + 1)).length() == 1 ? "0" + (fechaActual.get(Calendar.MONTH) + 1)
						: String.valueOf(fechaActual.get(Calendar.MONTH) + 1))
				.toString();

		// True when the health period is the current month or later. For example, a period equal
		// to the current month gives compareTo 0, so the result is true.
		resultadoValidacionBduaDTO
				.setPresentaPeriodoSaludActual(Long.valueOf(periodoSal).compareTo(Long.valueOf(fechaCreacionEdicion)) >= 0 ? true : false);

		//Verificar si existe diferencia en valor upc 
		if (filtroConsulta.getValorUpc() != null && resultadoConsultaBduaDTO.getValorUpc() != null
				&& resultadoConsultaBduaDTO.getValorUpc().compareTo(Long.valueOf(0)) > 0
				&& filtroConsulta.getValorUpc().compareTo(resultadoConsultaBduaDTO.getValorUpc()) != 0 && resultadoValidacionBduaDTO.isPresentaPeriodoSaludActual())
		{
			// This flag is raised only for a current or later period, when the record's UPC is
			// positive and differs from the reported UPC.
			resultadoValidacionBduaDTO.setPresentaDiferenciaValorUpc(true);
		}
		else
		if (resultadoConsultaBduaDTO.getValorUpc() != null && filtroConsulta.getValorUpc() != null && !resultadoValidacionBduaDTO.isPresentaPeriodoSaludActual()
				&& filtroConsulta.getValorUpc().compareTo(resultadoConsultaBduaDTO.getValorUpc()) != 0)
		{
			// This branch is reached only for a past health period where the two UPC values
			// differ. Here the reported value is checked against the UPC values in force for
			// periodoSalud rather than against the record's value.
			final ConfiguracionTarifasMngr configuracionTarifas = new ConfiguracionTarifasMngr(this.getConnection());
			final ValoresUpcDTO valores = new ValoresUpcDTO();
			valores.setFechaInicioVigencia(periodoSalud);
			valores.setVigente(1);
			final Collection<ValoresUpcDTO> valoresUPCVigentes = configuracionTarifas.consultarValoresUPCVigentes(valores);
			// The flag starts true and is cleared by any match. presentaValorUpcInvalido therefore
			// ends true when no configured value equals the reported one, including when none are
			// returned.
			boolean valorUPCValido = true;

			for (final ValoresUpcDTO valorUPCVigente : valoresUPCVigentes)
			{
				if (valorUPCVigente != null && valorUPCVigente.getValorUpc() != null)
				{
					final BigDecimal valorUPCBD = new BigDecimal(valorUPCVigente.getValorUpc().longValue());
					if (valorUPCBD.equals(new BigDecimal(filtroConsulta.getValorUpc().longValue())))
					{
						valorUPCValido = false;
					}
				}
			}

			resultadoValidacionBduaDTO.setPresentaValorUpcInvalido(valorUPCValido);
		}

		//Verificar si existe diferencia entre códigos de EPS
		if (filtroConsulta.getCodigoEps() != null && resultadoConsultaBduaDTO.getCodigoEps() != null
				&& resultadoConsultaBduaDTO.getFechaAfiliacionEps() != null && !filtroConsulta.getCodigoEps().trim()
				.toUpperCase().equals(resultadoConsultaBduaDTO.getCodigoEps().trim().toUpperCase()))
		{
			// The first six characters of the EPS affiliation date are read as a year and month
			// and must be numeric. An affiliation at or before the health period goes on to the
			// administrator check; a later affiliation raises presentaFechaAfiliacionMayor
			// instead.
			if (Long.valueOf(resultadoConsultaBduaDTO.getFechaAfiliacionEps().substring(0, 6)).compareTo(Long.valueOf(periodoSal)) <= 0)
			{
				final CfgAdministradorasCoherence cfgAdministradorasCoherence = new CfgAdministradorasCoherence();
				String nombreEps = null;
				final AdministradoraVO admin = cfgAdministradorasCoherence
						.consultarAdministradoraXCodigo(resultadoConsultaBduaDTO.getCodigoEps().trim().toUpperCase());

				// When no administrator is found for the record's EPS code, the difference flag
				// stays true and the EPS name stays null.
				boolean isVigenteAdministradora = true;
				if (admin != null)
				{
					
					nombreEps = admin.getNombreMostrar();
					//se valida la vigencia
					final String fechaVigenciaAdmin = new StringBuilder().
							append(String.valueOf(admin.getFechaInicioVigencia().get(Calendar.YEAR)))
							.append(String.valueOf((admin.getFechaInicioVigencia().get(Calendar.MONTH) + 1)).length() == 1
									? "0" + (admin.getFechaInicioVigencia().get(Calendar.MONTH) + 1)
									: String.valueOf(admin.getFechaInicioVigencia().get(Calendar.MONTH) + 1)).
							toString();
					// The administrator counts as in force only from the month its validity
					// starts, compared at month level.
					isVigenteAdministradora = Long.valueOf(periodoSal).compareTo(Long.valueOf(fechaVigenciaAdmin)) >= 0;
					if(admin.getFechaFinVigencia() != null && !admin.getFechaFinVigencia().equals("")){
							final String fechaFinVigenciaAdmin = new StringBuilder()
									.append(String.valueOf(admin.getFechaFinVigencia().get(Calendar.YEAR)))
									.append(String.valueOf((admin.getFechaFinVigencia().get(Calendar.MONTH) + 1)).length() == 1
											? "0" + (admin.getFechaFinVigencia().get(Calendar.MONTH) + 1)
											: String.valueOf(admin.getFechaFinVigencia().get(Calendar.MONTH) + 1))
									.toString();
							// A period after the end month marks the administrator as not in
							// force. The end month itself still counts as in force.
							if(Long.valueOf(periodoSal).compareTo(Long.valueOf(fechaFinVigenciaAdmin)) > 0)
								isVigenteAdministradora = false;
					}
				}
				// The EPS difference is reported only when the record's administrator is in force
				// for the health period.
				resultadoValidacionBduaDTO.setPresentaDiferenciaCodEps(isVigenteAdministradora);
				resultadoValidacionBduaDTO.setNombreEpsBdua(nombreEps);
			}
			else
			{
				resultadoValidacionBduaDTO.setPresentaFechaAfiliacionMayor(true);
			}
		}

		//Verificar si existe diferencia entre códigos de AFP
		if (filtroConsulta.getCodigoAfp() != null && resultadoConsultaBduaDTO.getCodigoAfp() != null
				&& resultadoConsultaBduaDTO.getFechaAfiliacionAfp() != null
				&& !filtroConsulta.getCodigoAfp().trim().toUpperCase().equals(resultadoConsultaBduaDTO.getCodigoAfp().trim().toUpperCase()))
		{
			// The AFP check uses the non-health period, with the same six-character year-and-month
			// reading of the affiliation date.
			if (Long.valueOf(resultadoConsultaBduaDTO.getFechaAfiliacionAfp().substring(0, 6)).compareTo(Long.valueOf(periodoNoSal)) <= 0)
			{
				// The AFP difference is raised before the administrator lookup, so it holds even
				// when no administrator is found.
				resultadoValidacionBduaDTO.setPresentaDiferenciaCodAfp(true);
				final CfgAdministradorasCoherence cfgAdministradorasCoherence = new CfgAdministradorasCoherence();
				String nombreAfp = null;
				final AdministradoraVO admin = cfgAdministradorasCoherence
						.consultarAdministradoraXCodigo(resultadoConsultaBduaDTO.getCodigoAfp().trim().toUpperCase());
				//SE Carga el nombre de la AFP
				resultadoValidacionBduaDTO.setCodigoAfpReportada(filtroConsulta.getCodigoAfp().trim().toUpperCase());
				if (admin != null)
				{
					nombreAfp = admin.getNombreMostrar();
					// A vigente value of 1 also marks that the record's AFP is currently in force.
					if (1 == admin.getVigente())
					{
						resultadoValidacionBduaDTO.setPresentaDiferenciaCodAfpVigente(true);
					}
				}
				resultadoValidacionBduaDTO.setNombreAfpBdua(nombreAfp);
			}
			else
			{
				resultadoValidacionBduaDTO.setPresentaPeriodoMayorAFP(true);
			}
		}
		else if (resultadoConsultaBduaDTO.getCodigoAfp() == null)
		{
			// Raised only when the record has no AFP code at all. When both codes are present and
			// equal, no AFP flag is set.
			resultadoValidacionBduaDTO.setNoExisteConfigRuaf(true);
		}

		return resultadoValidacionBduaDTO;

	}

	/**
	 * Returns true only when some UPC value in force for the period equals the given value. A null
	 * value returns false without any query. The comparison uses BigDecimal.equals, so callers
	 * pass scale-zero values.
	 */
	@Override
	public boolean validarUPC(final BigDecimal valorUPC, final Calendar periodoVigencia) throws ApplicationException
	{
		boolean valorUPCValido = false;
		if (valorUPC != null)
		{
			final ConfiguracionTarifasMngr configuracionTarifas = new ConfiguracionTarifasMngr(this.getConnection());
			final ValoresUpcDTO valores = new ValoresUpcDTO();
			valores.setFechaInicioVigencia(periodoVigencia);
			valores.setVigente(1);
			final Collection<ValoresUpcDTO> valoresUPCVigentes = configuracionTarifas.consultarValoresUPCVigentes(valores);

			for (final ValoresUpcDTO valorUPCVigente : valoresUPCVigentes)
			{
				if (valorUPCVigente != null && valorUPCVigente.getValorUpc() != null)
				{
					// Each configured UPC is rebuilt from its long value at scale zero, so a given
					// value with decimal places never matches.
					final BigDecimal valorUPCBD = new BigDecimal(valorUPCVigente.getValorUpc().longValue());
					if (valorUPCBD.equals(valorUPC))
					{
						valorUPCValido = true;
					}
				}
			}

		}

		return valorUPCValido;
	}

}
