/*
 * procesamientoCargueArchivo picks a handler by TipoCargueArchivoType, and each handler ends in
 * terminar, which writes the cargue's final state. The Ley 1233 handler reads the trimmed lines
 * and checks each as a numeric NIT through OracleAportanteROE. For each valid NIT it inserts a
 * vigente row and assigns the normatividad. It then ends the normatividad of vigente aportantes
 * not seen in the file and updates the vigencia rows with this cargue's id. Finally it stores five
 * totals and marks the cargue TERMINADO. None of the DAOs, the ROE or AdminAportantesMngr is kept
 * in a field.
 */
package com.welvenex.apt.biz.mngr;

import com.welvenex.apt.biz.ProcesoCargueArchivoApteSvc;
import com.welvenex.apt.biz.dao.OracleApteNormatividadDAO;
import com.welvenex.apt.biz.dao.OracleEmpresaLey1233DAO;
import com.welvenex.apt.biz.dao.OracleEmpresaLey1233DAOExt;
import com.welvenex.apt.biz.model.ApteNormatividadVO;
import com.welvenex.apt.biz.model.EmpresaLey1233VO;
import com.welvenex.apt.biz.roe.OracleAportanteROE;
import com.welvenex.apt.biz.transfer.ResultadoValidacionNitCooperativaDTO;
import com.welvenex.apt.biz.type.TipoErroresArchivoCooperativasType;
import com.welvenex.cfg.biz.dao.OracleCargueArchivoDAO;
import com.welvenex.cfg.biz.dao.OracleTotalCargueArchDAO;
import com.welvenex.cfg.biz.model.CargueArchivoVO;
import com.welvenex.cfg.biz.model.TotalCargueArchVO;
import com.welvenex.cfg.biz.transfer.MensajeProcesoArchivoDTO;
import com.welvenex.cfg.biz.type.EstadoProcesoCargueArchivoType;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoCargueArchivoType;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.cfg.biz.type.TipoTotalCargueArchivoType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Lado consumidor de la cola ProcesoCargueArchivoApteSvcQueue: procesa el archivo de aportantes
 * registrado por AdminAportantesMngr.cargarArchivo y deja el cargue TERMINADO (o FALLIDO).
 * Archivo Ley 1233: un NIT por linea; cada NIT numerico de una cooperativa (o no registrado) queda
 * vigente en SOI_EMPRESA_LEY_1233 con este cargue, los aportantes encontrados reciben la
 * normatividad LEY_1233 y se cierra la vigencia de los cargues anteriores; los aportantes con la
 * normatividad LEY_1233 vigente que ya no estan en el archivo la pierden.
 */
public class ProcesoCargueArchivoApteMngr extends CommonMngr implements ProcesoCargueArchivoApteSvc {

	private static final Logger logger = Logger.getLogger(ProcesoCargueArchivoApteMngr.class.getName());

	/**
	 * super(conn) hands the connection to CommonMngr. Each DAO, ROE and manager below is created
	 * from getConnection() at the point where it is used.
	 */
	public ProcesoCargueArchivoApteMngr(Connection conn) {
		super(conn);
	}

	@Override
	public void procesamientoCargueArchivo(MensajeProcesoArchivoDTO mensaje) throws ApplicationException {
		// equals is called on the constant, so a null type does not throw. Like any other
		// unmatched type, it goes to the clase D branch.
		if (TipoCargueArchivoType.LEY1233.equals(mensaje.getTipoCargueArchivo())) {
			procesamientoArchivoLey1233(mensaje);
		} else if (TipoCargueArchivoType.MIPYMES.equals(mensaje.getTipoCargueArchivo())) {
			procesamientoArchivoMiPymes(mensaje);
		} else {
			procesamientoArchivoApteClaseD(mensaje);
		}
	}

	@Override
	public void procesamientoArchivoLey1233(MensajeProcesoArchivoDTO mensaje) throws ApplicationException {
		// The whole file is read into memory before any database work. An IOException comes back
		// as the unchecked SystemException, which propagates before terminar is called.
		Collection<String> lineas = leerLineas(mensaje);
		OracleAportanteROE oracleAportanteROE = new OracleAportanteROE(getConnection());
		OracleEmpresaLey1233DAO oracleEmpresaLey1233DAO = new OracleEmpresaLey1233DAO(getConnection());
		AdminAportantesMngr adminAportantesMngr = new AdminAportantesMngr(getConnection());
		// procesados counts inserted EmpresaLey1233 rows and nuevas counts normatividad
		// assignments. fila is the 1-based position among non-blank lines, so in a file of A, a
		// blank line, then B, B is fila 2.
		long procesados = 0;
		long nuevas = 0;
		Set<Long> aportantesEnArchivo = new HashSet<Long>();
		int fila = 0;
		for (String linea : lineas) {
			fila++;
			ResultadoValidacionNitCooperativaDTO dto = new ResultadoValidacionNitCooperativaDTO();
			dto.setNumeroFila(fila);
			dto.setNumeroIdentificacion(linea);
			// matches requires the whole string to be digits. 900123456 passes, while
			// 900.123.456-7 fails, and the row is skipped with no lookup and no count.
			if (!linea.matches("[0-9]+")) {
				dto.setRegistroValido(false);
				dto.setTypeErrores(TipoErroresArchivoCooperativasType.IDENT_NO_NUMERICA);
				logger.info("Ley 1233, fila " + fila + ": " + dto.getTypeErrores().getDesTipoError());
				continue;
			}
			// The lookup writes into dto. isEsTipoAptValido, getTypeErrores and getIdSoiAportantes
			// are read from dto afterwards, so all three depend on this call.
			oracleAportanteROE.findConsultarValidarAportanteLey1233PorDocumento(dto);
			if (!dto.isEsTipoAptValido()) {
				dto.setRegistroValido(false);
				logger.info("Ley 1233, fila " + fila + ": " + dto.getTypeErrores().getDesTipoError());
				continue;
			}
			// Each valid line gets its own row tied to this cargue, with vigente 1 and a start
			// date of now. A NIT repeated in the file is inserted once per occurrence and counted
			// in procesados each time.
			EmpresaLey1233VO empresaLey1233VO = new EmpresaLey1233VO();
			empresaLey1233VO.setIdSoiCargueArchivo(mensaje.getIdSoiCargueArchivo());
			empresaLey1233VO.setVigente(1);
			empresaLey1233VO.setFechaInicioVigencia(Calendar.getInstance());
			empresaLey1233VO.setNumeroIdentificacion(linea);
			empresaLey1233VO.setIdSoiTpIdentificacion(TipoIdentificacionType.NIT.getIdTpIdentificacion());
			empresaLey1233VO.setFechaCreacion(Calendar.getInstance());
			empresaLey1233VO.setUsuarioCreacion(mensaje.getIdUsuarioOrigen());
			empresaLey1233VO.setIpCreacion(mensaje.getIpUsuarioOrigen());
			oracleEmpresaLey1233DAO.insertar(empresaLey1233VO);
			procesados++;
			// Each element is cast to Long, so the lookup must supply Long ids. A repeated NIT
			// adds its aportantes to nuevas again but only once to the set. An empty id list still
			// leaves the row counted as procesado.
			for (Object idSoiAportante : dto.getIdSoiAportantes()) {
				adminAportantesMngr.asignarNormatividadAportante((Long) idSoiAportante, mensaje.getIdUsuarioOrigen(),
						mensaje.getIpUsuarioOrigen(), NormatividadType.LEY_1233.getId());
				aportantesEnArchivo.add((Long) idSoiAportante);
				nuevas++;
			}
		}
		// Los aportantes con la normatividad vigente que no vienen en el archivo la pierden; el set
		// de los del archivo deja contar una vez al aportante con varias filas.
		StringBuilder aportantesFuera = new StringBuilder();
		long fuera = 0;
		// add also puts the vigente ids into the set, so an id listed twice among the vigentes is
		// appended only once. Example: the file gave {10} and the vigentes are 10, 20, 20, so the
		// list is 20 and fuera is 1.
		for (ApteNormatividadVO vigente : new OracleApteNormatividadDAO(getConnection()).findPorNormatividadVigente(NormatividadType.LEY_1233.getId())) {
			if (aportantesEnArchivo.add(vigente.getIdSoiAportante())) {
				if (aportantesFuera.length() > 0) {
					aportantesFuera.append(",");
				}
				aportantesFuera.append(vigente.getIdSoiAportante());
				fuera++;
			}
		}
		// This check keeps updateMarcarFinVigenciaNormatividadAportantes from being called with an
		// empty id list.
		if (fuera > 0) {
			ApteNormatividadVO finNormatividad = new ApteNormatividadVO();
			finNormatividad.setIdSoiNormatividad(NormatividadType.LEY_1233.getId());
			finNormatividad.setVigente(0);
			finNormatividad.setFechaFinVigencia(Calendar.getInstance());
			finNormatividad.setCausaFinVigencia("FUERA DEL ARCHIVO LEY 1233");
			finNormatividad.setFechaModificacion(Calendar.getInstance());
			finNormatividad.setUsuarioModificacion(mensaje.getIdUsuarioOrigen());
			finNormatividad.setIpModificacion(mensaje.getIpUsuarioOrigen());
			oracleAportanteROE.updateMarcarFinVigenciaNormatividadAportantes(finNormatividad, aportantesFuera.toString());
		}
		// Runs after every insert for this cargue and carries this cargue's id. Which rows change
		// is decided inside updateFinVigencia.
		EmpresaLey1233VO finVigencia = new EmpresaLey1233VO();
		finVigencia.setIdSoiCargueArchivo(mensaje.getIdSoiCargueArchivo());
		finVigencia.setVigente(0);
		finVigencia.setFechaFinVigencia(Calendar.getInstance());
		finVigencia.setFechaModificacion(Calendar.getInstance());
		finVigencia.setUsuarioModificacion(mensaje.getIdUsuarioOrigen());
		finVigencia.setIpModificacion(mensaje.getIpUsuarioOrigen());
		new OracleEmpresaLey1233DAOExt(getConnection()).updateFinVigencia(finVigencia);

		Collection<TotalCargueArchVO> totales = new ArrayList<TotalCargueArchVO>();
		// lineas.size() already leaves out blank lines, so the no-procesados total counts
		// non-numeric rows plus invalid-type rows. Example: 5 lines with 1 non-numeric, 1 invalid
		// and 3 inserted give totals of 5, 3 and 2.
		totales.add(total(mensaje, TipoTotalCargueArchivoType.CANTIDAD_REGISTROS_EN_ARCHIVO, lineas.size()));
		totales.add(total(mensaje, TipoTotalCargueArchivoType.CANTIDAD_REGISTROS_PROCESADOS, procesados));
		totales.add(total(mensaje, TipoTotalCargueArchivoType.CANTIDAD_REGISTROS_NO_PROCESADOS, lineas.size() - procesados));
		totales.add(total(mensaje, TipoTotalCargueArchivoType.CANTIDAD_COOPERATIVAS_NUEVAS_LEY1233, nuevas));
		totales.add(total(mensaje, TipoTotalCargueArchivoType.CANTIDAD_COOPERATIVAS_FUERA_LEY1233, fuera));
		new OracleTotalCargueArchDAO(getConnection()).insertar(totales);
		// TERMINADO is written only after the totals are inserted. An ApplicationException
		// anywhere above reaches onMessage in the MDB, which marks FALLIDO instead.
		terminar(mensaje, EstadoProcesoCargueArchivoType.TERMINADO);
	}

	/**
	 * El formato del archivo MiPymes no esta en este codigo; el cargue queda FALLIDO.
	 */
	@Override
	public void procesamientoArchivoMiPymes(MensajeProcesoArchivoDTO mensaje) throws ApplicationException {
		logger.error("Cargue " + mensaje.getIdSoiCargueArchivo() + ": procesamiento de archivo MiPymes no disponible");
		terminar(mensaje, EstadoProcesoCargueArchivoType.FALLIDO);
	}

	/**
	 * El formato del archivo de aportantes clase D no esta en este codigo; el cargue queda FALLIDO.
	 */
	@Override
	public void procesamientoArchivoApteClaseD(MensajeProcesoArchivoDTO mensaje) throws ApplicationException {
		logger.error("Cargue " + mensaje.getIdSoiCargueArchivo() + ": procesamiento de archivo clase D no disponible");
		terminar(mensaje, EstadoProcesoCargueArchivoType.FALLIDO);
	}

	/**
	 * Deja el cargue en el estado dado.
	 */
	public void terminar(MensajeProcesoArchivoDTO mensaje, EstadoProcesoCargueArchivoType estado) throws ApplicationException {
		// A fresh VO carries only the cargue id and the state id. The same DAO update runs whether
		// estado is TERMINADO or FALLIDO.
		CargueArchivoVO cargueArchivoVO = new CargueArchivoVO();
		cargueArchivoVO.setIdSoiCargueArchivo(mensaje.getIdSoiCargueArchivo());
		cargueArchivoVO.setEstadoProceso(estado.getId());
		new OracleCargueArchivoDAO(getConnection()).updateTerminarProcesoErrorInesperado(cargueArchivoVO);
	}

	/**
	 * Builds one total row for the cargue. valor is a long, so the int from lineas.size() widens
	 * without loss.
	 */
	private static TotalCargueArchVO total(MensajeProcesoArchivoDTO mensaje, TipoTotalCargueArchivoType tipo, long valor) {
		TotalCargueArchVO totalCargueArchVO = new TotalCargueArchVO();
		totalCargueArchVO.setIdSoiCargueArchivo(mensaje.getIdSoiCargueArchivo());
		totalCargueArchVO.setIdSoiTpTotalCargue(tipo.getIdTipoTotal());
		totalCargueArchVO.setValor(valor);
		return totalCargueArchVO;
	}

	/**
	 * Lineas no vacias del archivo del mensaje, sin espacios a los lados.
	 */
	private static Collection<String> leerLineas(MensajeProcesoArchivoDTO mensaje) {
		Collection<String> lineas = new ArrayList<String>();
		// try-with-resources closes the reader both at the normal end and on IOException.
		// FileReader decodes the file with the platform's default charset.
		try (BufferedReader lector = new BufferedReader(new FileReader(mensaje.getArchivo()))) {
			String linea;
			while ((linea = lector.readLine()) != null) {
				// The line is trimmed for both the emptiness test and storage, so a line of only
				// spaces is dropped and "  900123456 " is stored as 900123456.
				if (linea.trim().length() > 0) {
					lineas.add(linea.trim());
				}
			}
		} catch (IOException ioe) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, ioe);
		}
		return lineas;
	}
}
