/*
 * Reads the general data of a planilla from Oracle and maps each result row into an
 * AdministrarPlanillaGeneralDTO, and can also rewrite the planilla's modality and electronic
 * number. The base query joins the planilla with its type, state, aportante record, company type,
 * presentation form, aportante, aportante class and aportante type. It outer-joins the CCF and ARP
 * administradoras, the filial and the referenced planilla type. Three read methods build on the
 * shared SQL fields: one paged, one unpaged and one count. The two list methods share one row
 * binder, and every statement binds its values by name through the Oracle driver's prepared
 * statement.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.cfg.biz.type.RolType;
import com.welvenex.pla.biz.transfer.AdministrarPlanillaGeneralDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

/**
 * Each public method rebuilds its SQL text on every call from the instance fields, so no statement
 * or result set outlives a call. The methods close their statement and result set but never close
 * the connection returned by getConnection.
 */
public class OracleAdministracionPlanillasROE extends CommonROE {

	/**
	 * Log
	 */
	private static final Logger logger = Logger
			.getLogger(OracleConsultaPlanillaAportanteNoIDROE.class.getName());

	/**
	 * The given connection goes to the CommonROE superclass, and each method later reaches it
	 * through getConnection.
	 */
	public OracleAdministracionPlanillasROE(final Connection conn) {
		super(conn);
	}

	/**
	 * Full general query with one row per matching planilla and aportante record. Only rows with
	 * vigente = 1 are kept. The modality code is mapped to a label: 0 gives Electronica, 1 gives
	 * Asistida and anything else gives Desconocida. Joins marked (+) keep the planilla even when
	 * the administradora, filial or referenced type is absent, and those columns then come back as
	 * NULL. The correo_adm subquery takes the mail of an aportante user whose role id is
	 * concatenated in when this field is built, and rownum<2 keeps it to at most one row.
	 */
	private final StringBuilder SQL_CONSULTA_GENERAL = new StringBuilder()
			.append(
					"select planilla.id_soi_planilla idSoiPlanilla, ")
			.append(
					"		planilla.secuencia secuencia, ")
			.append(
					"		planilla.modalidad modalidad, ")
			.append(
					"		case modalidad  ")
			.append(
					"		when 0 then 'Electronica' ")
			.append(
					"		when 1 then 'Asistida' ")
			.append(
					"		else 'Desconocida'  ")
			.append(
					"		end \"nombreModalidad\", ")
			.append(
					"		planilla.numero_asistida numeroAsistida, ")
			.append(
					"		planilla.numero_electronica numeroElectronica, ")
			.append(
					"		planilla.valor_total valorTotal, ")
			.append(
					"		planilla.valor_mora valorMora, ")
			.append(
					"		planilla.comision comision, ")
			.append(
					"       planilla.iva_comision ivaComision, ")
			.append(
					"		planilla.id_soi_tp_planilla idSoiTpPlanilla, ")
			.append(
					"		tipoPlanilla.Codigo codigoPlanilla, ")
			.append(
					"		tipoPlanilla.Nombre nombrePlanilla, ")
			.append(
					"		tipoPlanilla.Nombre_Mostrar nombreMostrarPlanilla, ")
			.append(
					"		planilla.periodo_otros periodoOtros, ")
			.append(
					"		planilla.periodo_otros_val periodoOtrosVal, ")
			.append(
					"		planilla.periodo_salud periodoSalud, ")
			.append(
					"		planilla.periodo_salud_val periodoSaludVal, ")
			.append(
					"		planilla.id_estado estadoPlanilla, ")
			.append(
					"		estado.nombre nombreEstado, ")
			.append(
					"		planillaApte.Id_Soi_Planilla_Apte idSoiPlanillaApte, ")
			.append(
					"		planillaApte.Id_Soi_Tp_Aportante idSoiTpAportante, ")
			.append(
					"		planillaApte.Id_Soi_Aportante idSoiAportante, ")
			.append(
					"		planillaApte.Nombre_Aportante nombreAportante, ")
			.append(
					"		planillaApte.Id_Soi_Tp_Ident_Apte idSoiTpIdentApte, ")
			.append(
					"		planillaApte.Codigo_Tp_Ident_Apte codigoTpIdentApte, ")
			.append(
					"		planillaApte.Numero_Ident_Apte numeroIdentApte, ")
			.append(
					"		planillaApte.Digito_Verificacion_Apte digitoVerificacionAportante, ")
			.append(
					"		aportante.id_soi_clase_aportante idSoiClaseAportante, ")
			.append(
					"	    claseAportante.Nombre nombreClaseAportante, ")
			.append(
					"		claseAportante.Nombre_Mostrar nombreMostrarClaseAportante, ")
			.append(
					"	    claseAportante.Minimo_Cotizantes minimoCotizantes, ")
			.append(
					"		claseAportante.Maximo_Cotizantes maximoCotizantes, ")
			.append(
					"		planillaApte.Id_Soi_Tp_Empresa idSoiTpEmpresa, ")
			.append(
					"		planillaApte.Cod_Tp_Empresa codTpEmpresa, ")
			.append(
					"		planilla.Id_Filial idFilial, ")
			.append(
					"		planilla.codigo_filial codigoFilial, ")
			.append(
					"		planilla.nombre_filial nombreFilial, ")
			.append(
					"		tpEmpresa.Nombre nombreEmpresa, ")
			.append(
					"		planilla.numero_empleados numeroEmpleados, ")
			.append(
					"		planilla.codigo_operador_pila codigoOperadorPila, ")
			.append(
					"		planilla.forma_elaboracion formaElaboracion, ")
			.append(
					"		planillaApte.Id_Soi_Forma_Presentacion idSoiFormaPresentacion, ")
			.append(
					"		planillaApte.Cod_Forma_Presentacion codFormaPresentacion, ")
			.append(
					"		formaPresentacion.Nombre nombreFormaPresentacion, ")
			.append(
					"		planilla.id_soi_admra_ccf idSoiAdmraCcf, ")
			.append(
					"		planilla.codigo_admra_ccf codigoAmdraCcf, ")
			.append(
					"		planilla.id_soi_admra_arp idSoiAdmraArp, ")
			.append(
					"		planilla.codigo_admra_arp codigoAdmraArp, ")
			.append(
					"		planilla.numero_planilla_referida numeroPlanillaReferida, ")
			.append(
					"		planilla.fecha_planilla_referida fechaPlanillaReferida, ")
			.append(
					"		planilla.id_soi_tp_planilla_ref idSoiTpPlanillaRef, ")
			.append(
					"		planilla.codigo_tp_planilla_ref codigoTpPlanillaRef, ")
			.append(
					"		planilla.archivo_plano archivoPlano, ")
			.append(
					"		planilla.guardada_completamente guardadaCompletamente, ")
			.append(
					"		tipoPlanillaRef.Codigo codTpPlanillaRef, ")
			.append(
					"		tipoPlanillaRef.Nombre nombreTpPlanillaRef, ")
			.append(
					"		tipoPlanillaRef.Nombre_Mostrar nombreMostrarTpPlanillaRef, ")
			.append(
					"		tpAportante.Nombre_Mostrar tpAportante, ")
			.append(
					"       planilla.id_soi_resp_liqui_apte, ")
			.append(
					"       planilla.fecha_modificacion, ")
			.append(
					"       planilla.fecha_creacion, ")
			.append(
					"       aportante.correo, ")
			.append(
					"       (select correo from soi_aportante_usuario apte_usuario  ")
			.append(
					"        where aportante.id_soi_aportante = apte_usuario.id_soi_aportante ")
			.append(
					"        and apte_usuario.id_seg_rol = ")
			.append(
					RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol())
			.append(
					"        and rownum<2) correo_adm ")
			.append(
					"from soi_planilla planilla, ")
			.append(
					"     soi_tp_planilla tipoPlanilla, ")
			.append(
					"	  soi_estado estado, ")
			.append(
					"	  soi_planilla_apte planillaApte, ")
			.append(
					"	  soi_tp_empresa tpEmpresa, ")
			.append(
					"	  soi_forma_presentacion formaPresentacion, ")
			.append(
					"	  soi_administradora administradora_ccf, ")
			.append(
					"	  soi_administradora administradora_arp, ")
			.append(
					"	  soi_filial filial, ")
			.append(
					"	  soi_aportante aportante, ")
			.append(
					"	  soi_clase_aportante claseAportante, ")
			.append(
					"	  soi_tp_planilla        tipoPlanillaRef, ")
			.append(
					"	  soi_tp_aportante       tpAportante ")
			.append(
					"where planilla.id_soi_tp_planilla = tipoPlanilla.Id_Soi_Tp_Planilla ")
			.append(
					"	and planilla.id_estado = estado.id_soi_estado ")
			.append(
					"	and planilla.vigente = 1 ")
			.append(
					"	and planillaApte.Id_Soi_Planilla = planilla.id_soi_planilla ")
			.append(
					"	and planillaApte.Id_Soi_Tp_Empresa = tpEmpresa.Id_Soi_Tp_Empresa ")
			.append(
					"	and formaPresentacion.Id_Soi_Forma_Presentacion = planillaApte.Id_Soi_Forma_Presentacion ")
			.append(
					"	and administradora_ccf.id_soi_administradora(+) = planilla.id_soi_admra_ccf ")
			.append(
					"	and administradora_arp.id_soi_administradora(+) = planilla.id_soi_admra_arp ")
			.append(
					"	and planilla.id_filial = filial.id_soi_filial (+) ")
			.append(
					"	and planillaApte.Id_Soi_Aportante = aportante.id_soi_aportante ")
			.append(
					"	and aportante.id_soi_clase_aportante = claseAportante.Id_Soi_Clase_Aportante ")
			.append(
					"	and tipoPlanillaRef.Id_Soi_Tp_Planilla(+) = planilla.id_soi_tp_planilla_ref ")
			.append(
					"   and tpAportante.Id_Soi_Tp_Aportante = aportante.id_soi_tp_aportante");

	/**
	 * Opening half of the pagination wrapper, to be followed by the general query text and then
	 * SQL_CONSULTA_GENERAL_DOWN. The middle select numbers the inner rows as rn with rownum. A
	 * direct rownum >= n filter would match nothing, because rownum is assigned only as rows pass
	 * the filter, so rn is exposed for the outermost select to filter on. The quoted
	 * "nombreModalidad" must stay quoted here to match the case-sensitive alias of the inner
	 * query.
	 */
	private final StringBuilder SQL_CONSULTA_GENERAL_UP = new StringBuilder()
			.append(
					"select idSoiPlanilla, ")
			.append(
					"		secuencia, ")
			.append(
					"		modalidad, ")
			.append(
					"		\"nombreModalidad\", ")
			.append(
					"		numeroAsistida, ")
			.append(
					"		numeroElectronica, ")
			.append(
					"		valorTotal, ")
			.append(
					"		valorMora, ")
			.append(
					"		comision, ")
			.append(
					"		ivaComision, ")
			.append(
					"		idSoiTpPlanilla, ")
			.append(
					"		codigoPlanilla, ")
			.append(
					"		nombrePlanilla, ")
			.append(
					"		nombreMostrarPlanilla, ")
			.append(
					"		periodoOtros, ")
			.append(
					"		periodoOtrosVal, ")
			.append(
					"		periodoSalud, ")
			.append(
					"		periodoSaludVal, ")
			.append(
					"		estadoPlanilla, ")
			.append(
					"		nombreEstado, ")
			.append(
					"		idSoiPlanillaApte, ")
			.append(
					"		idSoiTpAportante, ")
			.append(
					"		idSoiAportante, ")
			.append(
					"		nombreAportante, ")
			.append(
					"		idSoiTpIdentApte, ")
			.append(
					"		codigoTpIdentApte, ")
			.append(
					"		numeroIdentApte, ")
			.append(
					"		digitoVerificacionAportante, ")
			.append(
					"		idSoiClaseAportante, ")
			.append(
					"		nombreClaseAportante, ")
			.append(
					"		nombreMostrarClaseAportante, ")
			.append(
					"		minimoCotizantes, ")
			.append(
					"		maximoCotizantes, ")
			.append(
					"		idSoiTpEmpresa, ")
			.append(
					"		codTpEmpresa, ")
			.append(
					"		nombreEmpresa, ")
			.append(
					"		idFilial, ")
			.append(
					"		codigoFilial, ")
			.append(
					"		nombreFilial, ")
			.append(
					"		numeroEmpleados, ")
			.append(
					"		codigoOperadorPila, ")
			.append(
					"		formaElaboracion, ")
			.append(
					"		idSoiFormaPresentacion, ")
			.append(
					"		codFormaPresentacion, ")
			.append(
					"		nombreFormaPresentacion, ")
			.append(
					"		idSoiAdmraCcf, ")
			.append(
					"		codigoAmdraCcf, ")
			.append(
					"		idSoiAdmraArp, ")
			.append(
					"		codigoAdmraArp, ")
			.append(
					"		numeroPlanillaReferida, ")
			.append(
					"		fechaPlanillaReferida, ")
			.append(
					"		idSoiTpPlanillaRef, ")
			.append(
					"		codigoTpPlanillaRef, ")
			.append(
					"		archivoPlano, ")
			.append(
					"		guardadaCompletamente, ")
			.append(
					"		codTpPlanillaRef, ")
			.append(
					"		nombreTpPlanillaRef, ")
			.append(
					"		nombreMostrarTpPlanillaRef, ")
			.append(
					"		tpAportante, ")
			.append(
					"       id_soi_resp_liqui_apte, ")
			.append(
					"       fecha_modificacion, ")
			.append(
					"       fecha_creacion, ")
			.append(
					"       correo, ")
			.append(
					"       correo_adm ")
			.append(
					"from ( select rownum rn, ")
			.append(
					"		idSoiPlanilla, ")
			.append(
					"		secuencia, ")
			.append(
					"		modalidad, ")
			.append(
					"		\"nombreModalidad\", ")
			.append(
					"		numeroAsistida, ")
			.append(
					"		numeroElectronica, ")
			.append(
					"		valorTotal, ")
			.append(
					"		valorMora, ")
			.append(
					"		comision, ")
			.append(
					"		ivaComision, ")
			.append(
					"		idSoiTpPlanilla, ")
			.append(
					"		codigoPlanilla, ")
			.append(
					"		nombrePlanilla, ")
			.append(
					"		nombreMostrarPlanilla, ")
			.append(
					"		periodoOtros, ")
			.append(
					"		periodoOtrosVal, ")
			.append(
					"		periodoSalud, ")
			.append(
					"		periodoSaludVal, ")
			.append(
					"		estadoPlanilla, ")
			.append(
					"		nombreEstado, ")
			.append(
					"		idSoiPlanillaApte, ")
			.append(
					"		idSoiTpAportante, ")
			.append(
					"		idSoiAportante, ")
			.append(
					"		nombreAportante, ")
			.append(
					"		idSoiTpIdentApte, ")
			.append(
					"		codigoTpIdentApte, ")
			.append(
					"		numeroIdentApte, ")
			.append(
					"		digitoVerificacionAportante, ")
			.append(
					"		idSoiClaseAportante, ")
			.append(
					"		nombreClaseAportante, ")
			.append(
					"		nombreMostrarClaseAportante, ")
			.append(
					"		minimoCotizantes, ")
			.append(
					"		maximoCotizantes, ")
			.append(
					"		idSoiTpEmpresa, ")
			.append(
					"		codTpEmpresa, ")
			.append(
					"		nombreEmpresa, ")
			.append(
					"		idFilial, ")
			.append(
					"		codigoFilial, ")
			.append(
					"		nombreFilial, ")
			.append(
					"		numeroEmpleados, ")
			.append(
					"		codigoOperadorPila, ")
			.append(
					"		formaElaboracion, ")
			.append(
					"		idSoiFormaPresentacion, ")
			.append(
					"		codFormaPresentacion, ")
			.append(
					"		nombreFormaPresentacion, ")
			.append(
					"		idSoiAdmraCcf, ")
			.append(
					"		codigoAmdraCcf, ")
			.append(
					"		idSoiAdmraArp, ")
			.append(
					"		codigoAdmraArp, ")
			.append(
					"		numeroPlanillaReferida, ")
			.append(
					"		fechaPlanillaReferida, ")
			.append(
					"		idSoiTpPlanillaRef, ")
			.append(
					"		codigoTpPlanillaRef, ")
			.append(
					"		archivoPlano, ")
			.append(
					"		guardadaCompletamente, ")
			.append(
					"		codTpPlanillaRef, ")
			.append(
					"		nombreTpPlanillaRef, ")
			.append(
					"		nombreMostrarTpPlanillaRef, ")
			.append(
					"		tpAportante, ")
			.append(
					"       id_soi_resp_liqui_apte, ")
			.append(
					"       fecha_modificacion, ")
			.append(
					"       fecha_creacion, ")
			.append(
					"       correo, ")
			.append(
					"       correo_adm ")
			.append(
					"from ( ");

	/**
	 * Closes both open parentheses of SQL_CONSULTA_GENERAL_UP. The middle select stops at
	 * :regFinal rows, and the outer select then drops every row whose rn is below :regInicial,
	 * which leaves the inclusive range from regInicial to regFinal.
	 */
	private final StringBuilder SQL_CONSULTA_GENERAL_DOWN = new StringBuilder()
			.append(
					")b where rownum <= :regFinal) where rn >= :regInicial ");

	/**
	 * Administradora CCF, administradora ARP and filial are outer joined with (+), as in
	 * SQL_CONSULTA_GENERAL, so each planilla is counted once, as the general query returns it.
	 */
	private final StringBuilder SQL_CONSULTA_GENERAL_COUNT = new StringBuilder()
			.append(
					"select count(1) \n")
			.append(
					"from soi_planilla planilla, \n")
			.append(
					"     soi_tp_planilla tipoPlanilla, \n")
			.append(
					"	  soi_estado estado, \n")
			.append(
					"	  soi_planilla_apte planillaApte, \n")
			.append(
					"	  soi_tp_empresa tpEmpresa, \n")
			.append(
					"	  soi_forma_presentacion formaPresentacion, \n")
			.append(
					"	  soi_administradora administradora_ccf, \n")
			.append(
					"	  soi_administradora administradora_arp, \n")
			.append(
					"	  soi_filial filial, \n")
			.append(
					"	  soi_aportante aportante, \n")
			.append(
					"	  soi_clase_aportante claseAportante, \n")
			.append(
					"	  soi_tp_aportante       tpAportante \n")
			.append(
					"where planilla.id_soi_tp_planilla = tipoPlanilla.Id_Soi_Tp_Planilla \n")
			.append(
					"	and planilla.id_estado = estado.id_soi_estado \n")
			.append(
					"	and planilla.vigente = 1 ")
			.append(
					"	and planillaApte.Id_Soi_Planilla = planilla.id_soi_planilla \n")
			.append(
					"	and planillaApte.Id_Soi_Tp_Empresa = tpEmpresa.Id_Soi_Tp_Empresa \n")
			.append(
					"	and formaPresentacion.Id_Soi_Forma_Presentacion = planillaApte.Id_Soi_Forma_Presentacion \n")
			.append(
					"	and administradora_ccf.id_soi_administradora(+) = planilla.id_soi_admra_ccf \n")
			.append(
					"	and administradora_arp.id_soi_administradora(+) = planilla.id_soi_admra_arp \n")
			.append(
					"	and planilla.id_filial = filial.id_soi_filial (+) \n")
			.append(
					"	and planillaApte.Id_Soi_Aportante = aportante.id_soi_aportante \n")
			.append(
					"	and tpAportante.Id_Soi_Tp_Aportante = aportante.id_soi_tp_aportante \n")
			.append(
					"	and aportante.id_soi_clase_aportante = claseAportante.Id_Soi_Clase_Aportante \n");

	/**
	 * Updates only the current row (vigente=1) of the given planilla, setting both the modality
	 * and the electronic number in a single statement.
	 */
	private final String SQL_MODIFICAR_MODALIDAD_A_ELECTRONICA = new StringBuilder()
			.append(
					"update soi_planilla p set ")
			.append(
					"p.modalidad = :idModalidad, ")
			.append(
					"p.numero_electronica= :secuencia ")
			.append(
					"where p.id_soi_planilla= :idSoiPlanilla and p.vigente=1 ")
			.toString();

	/**
	 * Consulta paginada de la información general de una planilla.
	 * 
	 * @param nroPlanilla
	 * @param numPagina
	 * @param regPagina
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<AdministrarPlanillaGeneralDTO> consultaGeneralPlanilla(
			final Long nroPlanilla, final Integer numPagina,
			final Integer regPagina) throws ApplicationException {

		// Locals start as null so the finally block can tell which resources were actually opened
		// before closing them.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;
		Collection<AdministrarPlanillaGeneralDTO> collection = null;
		StringBuilder sqlTmp = null;
		AdministrarPlanillaGeneralDTO administrarPlanillaGeneralDTO = null;

		// Records whether the planilla filter was appended, so the named bind below is set only
		// when its placeholder exists in the SQL.
		boolean existeFiltroPlanilla = false;

		// A null planilla number is rejected before any SQL is built, so the query always filters
		// by a single planilla.
		if (nroPlanilla == null)
			throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_NUMERO_PLANILLA_NULL);
		// Null page arguments are rejected with code 1001 before they are unboxed in the
		// arithmetic below.
		if (numPagina == null || regPagina == null) {
			throw new ApplicationException(1001);
		}
		// Negative values raise code 1002, while zero passes. For example, numPagina 0 gives
		// regFinal 0, and no row satisfies rownum <= 0.
		if (numPagina < 0 || regPagina < 0) {
			throw new ApplicationException(1002);
		}

		// The filter must be appended to the base query before it is wrapped, because the
		// wrapper's closing text follows directly after it.
		sqlTmp = new StringBuilder();
		sqlTmp.append(SQL_CONSULTA_GENERAL);

		// This is always true here, since null was rejected above. The leading space keeps the
		// appended filter apart from the last join condition.
		if (nroPlanilla != null) {
			sqlTmp.append(" and planilla.id_soi_planilla= :PIdSoiPlanilla \n");
			existeFiltroPlanilla = true;
		}

		try {
			conn = getConnection();
			final StringBuilder sentence = new StringBuilder();
			// The order matters: the wrapper opening, then the filtered query, then the closing
			// text that supplies :regFinal and :regInicial.
			sentence.append(SQL_CONSULTA_GENERAL_UP);
			sentence.append(sqlTmp);
			sentence.append(SQL_CONSULTA_GENERAL_DOWN);

			// The cast gives access to setXxxAtName binding by placeholder name. It would throw a
			// ClassCastException if the driver returned a different statement type.
			ps = (OraclePreparedStatement) conn.prepareStatement(sentence
					.toString());

			if (existeFiltroPlanilla) {
				ps.setLongAtName("PIdSoiPlanilla", nroPlanilla);
			}

			// Worked example: numPagina 3 and regPagina 10 give regFinal 30 and regInicial 21, so
			// rows 21 to 30 are returned. The product is computed in int arithmetic.
			final int regFinal = numPagina * regPagina;
			// rn es 1-based: la página empieza en el registro siguiente al último de la anterior
			final int regInicial = regPagina * (numPagina - 1) + 1;
			// Both names must match the :regFinal and :regInicial placeholders in
			// SQL_CONSULTA_GENERAL_DOWN.
			ps.setIntAtName("regFinal", regFinal);
			ps.setIntAtName("regInicial", regInicial);

			rst = ps.executeQuery();

			// The collection is created only after the query succeeds, so the caller gets an empty
			// list when no row matches the page.
			collection = new ArrayList<AdministrarPlanillaGeneralDTO>();

			// Each row is mapped by the shared binder, so every column alias it reads must be
			// present in the outer select of SQL_CONSULTA_GENERAL_UP.
			while (rst.next()) {
				administrarPlanillaGeneralDTO = new AdministrarPlanillaGeneralDTO();
				administrarPlanillaGeneralDTO = bindInformacionAdministrarPlanillaGeneral(rst);
				collection.add(administrarPlanillaGeneralDTO);
			}

			return collection;

		} catch (final SQLException se) {
			// SQL failures are wrapped in a SystemException with the general code, and the
			// original exception is kept as the cause.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement. A close failure is only logged, so it
			// cannot replace the returned value or the exception already being thrown.
			if (rst != null) {
				try {
					rst.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
		}
	}

	/**
	 * Consulta la información general de una planilla sin paginación.
	 * 
	 * @param nroPlanilla
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<AdministrarPlanillaGeneralDTO> consultaGeneralPlanilla(
			final Long nroPlanilla) throws ApplicationException {

		// Unpaged form of the general query: it returns every matching row for the planilla at
		// once, using the same validation, filter and binder as the paged version.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;
		Collection<AdministrarPlanillaGeneralDTO> collection = null;
		StringBuilder sqlTmp = null;
		AdministrarPlanillaGeneralDTO administrarPlanillaGeneralDTO = null;

		boolean existeFiltroPlanilla = false;

		if (nroPlanilla == null)
			throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_NUMERO_PLANILLA_NULL);

		sqlTmp = new StringBuilder();
		sqlTmp.append(SQL_CONSULTA_GENERAL);

		if (nroPlanilla != null) {
			sqlTmp.append(" and planilla.id_soi_planilla= :PIdSoiPlanilla \n");
			existeFiltroPlanilla = true;
		}

		try {
			conn = getConnection();
			final StringBuilder sentence = new StringBuilder();
			// Only the filtered base query is sent, with no pagination wrapper, so no regFinal or
			// regInicial binds are needed.
			sentence.append(sqlTmp);

			ps = (OraclePreparedStatement) conn.prepareStatement(sentence
					.toString());

			if (existeFiltroPlanilla) {
				ps.setLongAtName("PIdSoiPlanilla", nroPlanilla);
			}

			// With no paging, the returned collection holds all rows joined for this planilla, for
			// example one entry for each planillaApte row linked to it.
			rst = ps.executeQuery();

			collection = new ArrayList<AdministrarPlanillaGeneralDTO>();

			while (rst.next()) {
				administrarPlanillaGeneralDTO = new AdministrarPlanillaGeneralDTO();
				administrarPlanillaGeneralDTO = bindInformacionAdministrarPlanillaGeneral(rst);
				collection.add(administrarPlanillaGeneralDTO);
			}

			return collection;

		} catch (final SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
		}
	}

	/**
	 * Cuenta los registros de la consulta general de una planilla.
	 * 
	 * @param nroPlanilla
	 * @return
	 * @throws ApplicationException
	 */
	public Long consultaGeneralPlanillaCount(final Long nroPlanilla)
			throws ApplicationException {

		// Counts the rows the general query would return for one planilla, for use alongside the
		// paged method when working out the number of pages.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;
		StringBuilder sqlTmp = null;

		boolean existeFiltroPlanilla = false;

		if (nroPlanilla == null)
			throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_NUMERO_PLANILLA_NULL);

		sqlTmp = new StringBuilder();
		// This query has no join to the referenced planilla type, so only the outer joins that
		// keep planillas without an administradora or filial affect the count.
		sqlTmp.append(SQL_CONSULTA_GENERAL_COUNT);

		if (nroPlanilla != null) {
			// Two leading spaces separate the filter from the last join line, which already ends
			// in a newline.
			sqlTmp
					.append("  and planilla.id_soi_planilla= :PIdSoiPlanilla \n");
			existeFiltroPlanilla = true;
		}

		try {
			conn = getConnection();

			ps = (OraclePreparedStatement) conn.prepareStatement(sqlTmp
					.toString());

			if (existeFiltroPlanilla) {
				ps.setLongAtName("PIdSoiPlanilla", nroPlanilla);
			}

			rst = ps.executeQuery();
			// A count without GROUP BY yields exactly one row, so the first branch supplies the
			// result, and 0L covers only the case where no row is read.
			if (rst.next()) {
				return rst.getLong(1);
			} else {
				return 0L;
			}

		} catch (final SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
		}
	}

	/**
	 * Método que permite bindear el resultado de planilla a DTO
	 * 
	 * @param rst
	 * @return
	 * @throws SQLException
	 */
	private AdministrarPlanillaGeneralDTO bindInformacionAdministrarPlanillaGeneral(
			final ResultSet rst) throws SQLException, ApplicationException {

		// Reads the columns by alias, so any change to an alias in the SQL fields must be made
		// here as well. Primitive getters such as getInt and getLong return 0 for SQL NULL, which
		// is why nullable columns are first checked through getBigDecimal.
		AdministrarPlanillaGeneralDTO informacion = null;

		informacion = new AdministrarPlanillaGeneralDTO();
		informacion.setIdSoiPlanilla(rst.getLong("idSoiPlanilla"));
		informacion.setSecuencia(rst.getInt("secuencia"));
		informacion.setModalidad(rst.getInt("modalidad"));
		// The alias was quoted in the SQL, so the label keeps its mixed case. The other aliases
		// are unquoted and are uppercased by Oracle, and they are still found because JDBC label
		// lookup ignores case.
		informacion.setNombreModalidad(rst.getString("nombreModalidad"));
		informacion.setNumeroAsistida(rst.getString("numeroAsistida"));
		informacion.setNumeroElectronica(rst.getString("numeroElectronica"));
		informacion.setValorTotal(rst.getBigDecimal("valorTotal"));
		informacion.setValorMora(rst.getBigDecimal("valorMora"));
		informacion.setComision(rst.getBigDecimal("comision"));
		informacion.setIvaComision(rst.getBigDecimal("ivaComision"));
		informacion.setIdSoiTpPlanilla(rst.getInt("idSoiTpPlanilla"));
		informacion.setCodigoPlanilla(rst.getString("codigoPlanilla"));
		informacion.setNombrePlanilla(rst.getString("nombrePlanilla"));
		informacion.setNombreMostrarPlanilla(rst
				.getString("nombreMostrarPlanilla"));
		informacion.setTpAportente(rst.getString("tpAportante"));
		// The audit columns are read by their raw column names, since the queries select them
		// without an alias.
		informacion.setFechaModificacion(CalendarConverter
				.getCalendarFromSqlTimestamp(rst
						.getTimestamp("fecha_modificacion")));
		informacion.setFechaCreacion(CalendarConverter
				.getCalendarFromSqlTimestamp(rst
						.getTimestamp("fecha_creacion")));

		// The four period columns are each wrapped in a PeriodoType, whatever Calendar the
		// converter yields for the timestamp.
		Calendar periodoOtros = CalendarConverter
				.getCalendarFromSqlTimestamp(rst.getTimestamp("periodoOtros"));
		informacion.setPeriodoOtros(new PeriodoType(periodoOtros));

		Calendar periodoSalud = CalendarConverter
				.getCalendarFromSqlTimestamp(rst.getTimestamp("periodoSalud"));
		informacion.setPeriodoSalud(new PeriodoType(periodoSalud));

		Calendar periodoOtrosVal = CalendarConverter
				.getCalendarFromSqlTimestamp(rst
						.getTimestamp("periodoOtrosVal"));
		informacion.setPeriodoOtrosVal(new PeriodoType(periodoOtrosVal));

		Calendar periodoSaludVal = CalendarConverter
				.getCalendarFromSqlTimestamp(rst
						.getTimestamp("periodoSaludVal"));
		informacion.setPeriodoSaludVal(new PeriodoType(periodoSaludVal));

		// These values come from inner-joined columns, so each row has a matching state, aportante
		// record and class.
		informacion.setIdEstado(rst.getInt("estadoPlanilla"));
		informacion.setNombreEstado(rst.getString("nombreEstado"));
		informacion.setIdSoiPlanillaApte(rst.getLong("idSoiPlanillaApte"));
		informacion.setIdSoiTpAportante(rst.getInt("idSoiTpAportante"));
		informacion.setIdSoiAportante(rst.getLong("idSoiAportante"));
		informacion.setNombreAportante(rst.getString("nombreAportante"));
		informacion.setIdSoiTpIdentApte(rst.getInt("idSoiTpIdentApte"));
		informacion.setCodigoTpIdentApte(rst.getString("codigoTpIdentApte"));
		informacion.setNumeroIdentApte(rst.getString("numeroIdentApte"));
		informacion.setDigitoVerificacionAportante(rst
				.getString("digitoVerificacionAportante"));
		informacion.setIdSoiClaseAportante(rst.getLong("idSoiClaseAportante"));
		informacion.setNombreClaseAportante(rst
				.getString("nombreClaseAportante"));
		informacion.setNombreMostrarClaseAportante(rst
				.getString("nombreMostrarClaseAportante"));
		// The class limits are read as int, so a NULL limit becomes 0 in the DTO.
		informacion.setMaximoCotizantes(rst.getInt("maximoCotizantes"));
		informacion.setMinimoCotizantes(rst.getInt("minimoCotizantes"));
		informacion.setIdSoiTpEmpresa(rst.getInt("idSoiTpEmpresa"));
		informacion.setCodTpEmpresa(rst.getString("codTpEmpresa"));
		// The filial id is set only when the column is not NULL. Otherwise the DTO keeps its
		// default instead of receiving the 0 that getLong would return.
		if (rst.getBigDecimal("idFilial") != null) {
			informacion.setIdFilial(rst.getLong("idFilial"));
		}
		informacion.setCodigoFilial(rst.getString("codigoFilial"));
		informacion.setNombreFilial(rst.getString("nombreFilial"));
		informacion.setNombreEmpresa(rst.getString("nombreEmpresa"));
		// A NULL employee count is stored as 0, because it is read without a null check.
		informacion.setNumeroEmpleados(rst.getLong("numeroEmpleados"));
		informacion.setCodigoOperadorPila(rst.getString("codigoOperadorPila"));
		informacion.setIdSoiFormaPresentacion(rst
				.getInt("idSoiFormaPresentacion"));
		informacion
				.setCodFormaPresentacion(rst.getString("codFormaPresentacion"));
		informacion.setNombreFormaPresentacion(rst
				.getString("nombreFormaPresentacion"));
		informacion.setFormaElaboracion(rst.getInt("formaElaboracion"));
		// The administradora ids are read from the planilla columns with getInt, so a planilla
		// without a CCF or ARP administradora gets 0.
		informacion.setIdSoiAdmraCcf(rst.getInt("idSoiAdmraCcf"));
		informacion.setCodigoAmdraCcf(rst.getString("codigoAmdraCcf"));
		informacion.setIdSoiAdmraArp(rst.getInt("idSoiAdmraArp"));
		informacion.setCodigoAdmraArp(rst.getString("codigoAdmraArp"));
		informacion.setNumeroPlanillaReferida(rst
				.getString("numeroPlanillaReferida"));
		informacion.setArchivoPlano(rst.getString("archivoPlano"));
		// This value is overwritten further down by codTpPlanillaRef from the joined referenced
		// type, so the DTO ends up holding the joined code.
		informacion.setCodigoTpPlanillaRef(rst.getString("codigoTpPlanillaRef"));
		// The value is boxed to Integer so that NULL stays null instead of becoming 0. For
		// example, a NULL column gives null, while 1 gives 1.
		informacion.setGuardadaCompletamente(rst
				.getBigDecimal("guardadaCompletamente") != null ? rst
				.getInt("guardadaCompletamente") : null);
		// This uses the same null-preserving pattern for the referenced planilla type id, which is
		// NULL when the planilla refers to no other planilla.
		informacion.setIdSoiTpPlanillaRef(rst.getBigDecimal("idSoiTpPlanillaRef") != null ? rst
				.getInt("idSoiTpPlanillaRef") : null);
		informacion.setNombreMostrarTpPlanillaRef(rst
				.getString("nombreMostrarTpPlanillaRef"));
		// The last write wins, so this joined code replaces the planilla's own codigoTpPlanillaRef
		// set above.
		informacion.setCodigoTpPlanillaRef(rst.getString("codTpPlanillaRef"));
		informacion
				.setNombreTpPlanillaRef(rst.getString("nombreTpPlanillaRef"));
		// The responsible id is set only for non-NULL values, so an absent responsible does not
		// become 0.
		if (rst.getBigDecimal("id_soi_resp_liqui_apte") != null) {
			informacion.setIdSoiReponsableAportante(rst.getLong("id_soi_resp_liqui_apte"));
		}
		// The referenced planilla's date is passed through the converter, with no period wrapper
		// as used for the period columns.
		final Calendar fechaPlanillaReferida = CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaPlanillaReferida"));
		informacion.setFechaPlanillaReferida(fechaPlanillaReferida);
		// correo is the aportante's own mail, while correo_adm comes from the subquery and is NULL
		// when no user with the administrator role is linked to the aportante.
		informacion.setCorreoElectronicoApte(rst.getString("correo"));
		informacion.setCorreoElectronicoAdmApte(rst.getString("correo_adm"));
		return informacion;
	}

	/**
	 * Método que actualiza la modalidad de una planilla y su número de planilla electrónica.
	 * 
	 * @param idSoiPlanilla
	 * @param secuenciaElectronica 
	 * @param idModalidad 
	 */
	public void cambiarModalidadAElectronica(final Long idSoiPlanilla, final String secuenciaElectronica, final Integer idModalidad)
			throws ApplicationException {
		// The result set variable lets the finally block close whatever the execution call
		// returned.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;

		try {
			conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_MODIFICAR_MODALIDAD_A_ELECTRONICA);
			// idModalidad and idSoiPlanilla are unboxed to primitives, so passing null for either
			// raises a NullPointerException before the statement runs.
			ps.setIntAtName("idModalidad", idModalidad);
			ps.setStringAtName("secuencia", secuenciaElectronica);
			ps.setLongAtName("idSoiPlanilla", idSoiPlanilla);
			// No row count is read back, so the method gives no sign of whether any current
			// planilla matched the id.
			rst = ps.executeQuery();

		} catch (final SQLException se) {
			// Failures are wrapped in the same general SystemException used by the read methods,
			// and the original exception is kept as the cause.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
		}
	}

}
