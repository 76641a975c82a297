package com.welvenex.pla.biz.dao;
import com.raltetix.common.jee.persistence.CommonDAO;

import org.apache.log4j.Logger;

/**
 * Holds the SQL text for the SOI_PLANILLA table. All four statements use Oracle named parameters
 * of the form :name. A parameter name that appears in more than one statement must keep the same
 * spelling in each.
 */
public class OraclePlanillaDAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OraclePlanillaDAO.class.getName());

	/**
	 * Column list and VALUES list are matched by position, so a column added, removed or moved in
	 * one must change the same way in the other. The primary key is never bound: ID_SOI_PLANILLA
	 * always comes from SEQ_SOI_PLANILLA.nextval, so any idSoiPlanilla value the caller holds is
	 * ignored here. The caller has to read the row back to learn the key. VIGENTE is not in the
	 * column list. Whatever value the table gives it decides whether the selects below can see the
	 * new row, since they return only rows with VIGENTE = 1.
	 */
	private static final String SQL_INS = 
			"INSERT INTO SOI_PLANILLA " + 
			"(ACEPTA_PYMES, ID_SOI_SOPORTE_USUARIO, ID_ESTADO_ANTERIOR, ID_SOI_PLANILLA_UNIFICADA, CALCULAR_MORA," +
			"ID_SOI_ENT_FIN_NUM_OC, ID_SOI_OPERADOR_NUM_OC, " + 
			"ID_SOI_ADMRA_ARP_REF, COD_SOI_ADMRA_ARP_REF, " + 
			"ID_SOI_RESP_LIQUI_APTE, " + 
			"NUMERO_PLANILLA_REFERIDA, CONFIRMACION_RETROACTIVOS, " + 
			"CONFIRMACION_REFERIDA, CODIGO_TP_PLANILLA_REF, " + 
			"ID_SOI_TP_PLANILLA_REF, GUARDADA_COMPLETAMENTE, " + 
			"CANTIDAD_COTIZANTE, ARCHIVO_PLANO, IP_MODIFICACION, " + 
			"FECHA_MODIFICACION, USUARIO_MODIFICACION, FECHA_CREACION, " + 
			"PERIODO_OTROS_VAL, PERIODO_SALUD_VAL, ID_FILIAL_VAL, " + 
			"NOMBRE_FILIAL_VAL, CODIGO_FILIAL_VAL, VALOR_MORA, " + 
			"TASA_MORA, DIAS_MORA, CODIGO_ADMRA_CCF, " + 
			"ID_SOI_ADMRA_CCF, IVA_COMISION, COMISION, " + 
			"ID_FILIAL, FORMA_ELABORACION, ID_ESTADO, " + 
			"CODIGO_OPERADOR_PILA, NUMERO_EMPLEADOS, FECHA_PLANILLA_REFERIDA, " + 
			"CODIGO_ADMRA_ARP, ID_SOI_ADMRA_ARP, CODIGO_TP_PLANILLA, " + 
			"NOMBRE_FILIAL, CODIGO_FILIAL, VALOR_TOTAL, " + 
			"FECHA_PAGO_EFECTIVA, FECHA_PAGO_CALENDARIO, ID_SOI_OPERADOR_PILA, " + 
			"ID_SOI_TP_PLANILLA, MODALIDAD, PERIODO_OTROS, " + 
			"PERIODO_SALUD, NUMERO_ELECTRONICA, NUMERO_ASISTIDA, " + 
			"SECUENCIA, IP_CREACION, USUARIO_CREACION, ID_SOI_PLANILLA) " + 
			"VALUES (:aceptaPymes,:idSoiSoporteUsuario, :idEstadoAnterior, :idSoiPlanillaUnificada, :calcularMora," +
			":idSoiEntFinNumOc, :idSoiOperadorNumOc, :idSoiAdmraArpRef, " + 
			":codSoiAdmraArpRef, :idSoiRespLiquiApte, :numeroPlanillaReferida, " + 
			":confirmacionRetroactivos, :confirmacionReferida, :codigoTpPlanillaRef, " + 
			":idSoiTpPlanillaRef, :guardadaCompletamente, :cantidadCotizante, " + 
			":archivoPlano, :ipModificacion, :fechaModificacion, " + 
			":usuarioModificacion, :fechaCreacion, :periodoOtrosVal, " + 
			":periodoSaludVal, :idFilialVal, :nombreFilialVal, " + 
			":codigoFilialVal, :valorMora, :tasaMora, " + 
			":diasMora, :codigoAdmraCcf, :idSoiAdmraCcf, " + 
			":ivaComision, :comision, :idFilial, " + 
			":formaElaboracion, :idEstado, :codigoOperadorPila, " + 
			":numeroEmpleados, :fechaPlanillaReferida, :codigoAdmraArp, " + 
			":idSoiAdmraArp, :codigoTpPlanilla, :nombreFilial, " + 
			":codigoFilial, :valorTotal, :fechaPagoEfectiva, " + 
			":fechaPagoCalendario, :idSoiOperadorPila, :idSoiTpPlanilla, " + 
			":modalidad, :periodoOtros, :periodoSalud, " + 
			":numeroElectronica, :numeroAsistida, :secuencia, " + 
			":ipCreacion, :usuarioCreacion, SEQ_SOI_PLANILLA.nextval)";

	/**
	 * Every column except the key, VIGENTE and ID_TMP_PLANILLA is written on each call, creation
	 * fields included. The caller must therefore supply the row's full current state. Any
	 * parameter left null is stored as NULL rather than keeping the old value. If no row has the
	 * given idSoiPlanilla, nothing is changed and no error comes from the statement itself.
	 */
	private static final String SQL_UPD_BY_PK =
			"UPDATE SOI_PLANILLA SET " + 
			"ACEPTA_PYMES = :aceptaPymes, " + 
			"ID_SOI_SOPORTE_USUARIO = :idSoiSoporteUsuario, " + 
			"ID_ESTADO_ANTERIOR = :idEstadoAnterior, " + 
			"ID_SOI_PLANILLA_UNIFICADA = :idSoiPlanillaUnificada, " + 
			"CALCULAR_MORA =:calcularMora, " + 
			"ID_SOI_ENT_FIN_NUM_OC = :idSoiEntFinNumOc, " + 
			"ID_SOI_OPERADOR_NUM_OC = :idSoiOperadorNumOc, " + 
			"ID_SOI_ADMRA_ARP_REF = :idSoiAdmraArpRef, " + 
			"COD_SOI_ADMRA_ARP_REF = :codSoiAdmraArpRef, " + 
			"ID_SOI_RESP_LIQUI_APTE = :idSoiRespLiquiApte, " + 
			"NUMERO_PLANILLA_REFERIDA = :numeroPlanillaReferida, " + 
			"CONFIRMACION_RETROACTIVOS = :confirmacionRetroactivos, " + 
			"CONFIRMACION_REFERIDA = :confirmacionReferida, " + 
			"CODIGO_TP_PLANILLA_REF = :codigoTpPlanillaRef, " + 
			"ID_SOI_TP_PLANILLA_REF = :idSoiTpPlanillaRef, " + 
			"GUARDADA_COMPLETAMENTE = :guardadaCompletamente, " + 
			"CANTIDAD_COTIZANTE = :cantidadCotizante, " + 
			"ARCHIVO_PLANO = :archivoPlano, " + 
			"IP_MODIFICACION = :ipModificacion, " + 
			"FECHA_MODIFICACION = :fechaModificacion, " + 
			"USUARIO_MODIFICACION = :usuarioModificacion, " + 
			"FECHA_CREACION = :fechaCreacion, " + 
			"PERIODO_OTROS_VAL = :periodoOtrosVal, " + 
			"PERIODO_SALUD_VAL = :periodoSaludVal, " + 
			"ID_FILIAL_VAL = :idFilialVal, " + 
			"NOMBRE_FILIAL_VAL = :nombreFilialVal, " + 
			"CODIGO_FILIAL_VAL = :codigoFilialVal, " + 
			"VALOR_MORA = :valorMora, " + 
			"TASA_MORA = :tasaMora, " + 
			"DIAS_MORA = :diasMora, " + 
			"CODIGO_ADMRA_CCF = :codigoAdmraCcf, " + 
			"ID_SOI_ADMRA_CCF = :idSoiAdmraCcf, " + 
			"IVA_COMISION = :ivaComision, " + 
			"COMISION = :comision, " + 
			"ID_FILIAL = :idFilial, " + 
			"FORMA_ELABORACION = :formaElaboracion, " + 
			"ID_ESTADO = :idEstado, " + 
			"CODIGO_OPERADOR_PILA = :codigoOperadorPila, " + 
			"NUMERO_EMPLEADOS = :numeroEmpleados, " + 
			"FECHA_PLANILLA_REFERIDA = :fechaPlanillaReferida, " + 
			"CODIGO_ADMRA_ARP = :codigoAdmraArp, " + 
			"ID_SOI_ADMRA_ARP = :idSoiAdmraArp, " + 
			"CODIGO_TP_PLANILLA = :codigoTpPlanilla, " + 
			"NOMBRE_FILIAL = :nombreFilial, " + 
			"CODIGO_FILIAL = :codigoFilial, " + 
			"VALOR_TOTAL = :valorTotal, " + 
			"FECHA_PAGO_EFECTIVA = :fechaPagoEfectiva, " + 
			"FECHA_PAGO_CALENDARIO = :fechaPagoCalendario, " + 
			"ID_SOI_OPERADOR_PILA = :idSoiOperadorPila, " + 
			"ID_SOI_TP_PLANILLA = :idSoiTpPlanilla, " + 
			"MODALIDAD = :modalidad, " + 
			"PERIODO_OTROS = :periodoOtros, " + 
			"PERIODO_SALUD = :periodoSalud, " + 
			"NUMERO_ELECTRONICA = :numeroElectronica, " + 
			"NUMERO_ASISTIDA = :numeroAsistida, " + 
			"SECUENCIA = :secuencia, " + 
			"IP_CREACION = :ipCreacion, " + 
			"USUARIO_CREACION = :usuarioCreacion " + 
			"WHERE ID_SOI_PLANILLA = :idSoiPlanilla";
	
	/**
	 * Each alias is the camelCase name of a named parameter used in the insert and update, so a
	 * row read here carries the same names those statements expect. Renaming an alias breaks that
	 * match. ID_TMP_PLANILLA is the only column without the SOI_PLANILLA qualifier and the only
	 * one aliased in lower case. Because the filter is on the primary key, at most one row comes
	 * back. A row whose VIGENTE is not 1 yields no result even though the key exists.
	 */
	private static final String SQL_SEL_BY_PK =
			"SELECT " + 
			"SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, " +
			"SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, " + 
			"SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, " + 
			"SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, " + 
			"SOI_PLANILLA.CALCULAR_MORA calcularMora, " +
			"SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, " + 
			"SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, " + 
			"SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, " + 
			"SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, " + 
			"SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, " + 
			"SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, " + 
			"SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, " + 
			"SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, " + 
			"SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, " + 
			"SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, " + 
			"SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, " + 
			"SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, " + 
			"SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, " + 
			"SOI_PLANILLA.IP_MODIFICACION ipModificacion, " + 
			"SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, " + 
			"SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, " + 
			"SOI_PLANILLA.FECHA_CREACION fechaCreacion, " + 
			"SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, " + 
			"SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, " + 
			"SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, " + 
			"SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, " + 
			"SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, " + 
			"SOI_PLANILLA.VALOR_MORA valorMora, " + 
			"SOI_PLANILLA.TASA_MORA tasaMora, " + 
			"SOI_PLANILLA.DIAS_MORA diasMora, " + 
			"SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, " + 
			"SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, " + 
			"SOI_PLANILLA.IVA_COMISION ivaComision, " + 
			"SOI_PLANILLA.COMISION comision, " + 
			"SOI_PLANILLA.ID_FILIAL idFilial, " + 
			"SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, " + 
			"SOI_PLANILLA.ID_ESTADO idEstado, " + 
			"SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, " + 
			"SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, " + 
			"SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, " + 
			"SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, " + 
			"SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, " + 
			"SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, " + 
			"SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, " + 
			"SOI_PLANILLA.CODIGO_FILIAL codigoFilial, " + 
			"SOI_PLANILLA.VALOR_TOTAL valorTotal, " + 
			"SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, " + 
			"SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, " + 
			"SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, " + 
			"SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, " + 
			"SOI_PLANILLA.MODALIDAD modalidad, " + 
			"SOI_PLANILLA.PERIODO_OTROS periodoOtros, " + 
			"SOI_PLANILLA.PERIODO_SALUD periodoSalud, " + 
			"SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, " + 
			"SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, " + 
			"SOI_PLANILLA.SECUENCIA secuencia, " +
			"SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, " +
			"ID_TMP_PLANILLA idtmpplanilla, " +
			"SOI_PLANILLA.IP_CREACION ipCreacion, " + 
			"SOI_PLANILLA.USUARIO_CREACION usuarioCreacion " +
		"FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA = :idSoiPlanilla AND SOI_PLANILLA.VIGENTE=1 ORDER BY idSoiPlanilla";
	
	/**
	 * Same filter, key lookup and alias scheme as SQL_SEL_BY_PK, and the same columns except
	 * ID_TMP_PLANILLA. A row read through this query therefore has no idtmpplanilla value. There
	 * is no row-limit or offset clause, so it returns the same zero or one row as the lookup by
	 * key. If a column is added to the table, this list, SQL_SEL_BY_PK, the insert and the update
	 * all need the same change to stay in step.
	 */
	private static final String SQL_SEL_CONSULTARPLANILLAPAGINADO =
			"SELECT " + 
			"SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, " +
			"SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, " + 
			"SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, " + 
			"SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, " + 
			"SOI_PLANILLA.CALCULAR_MORA calcularMora," +
			"SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, " + 
			"SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, " + 
			"SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, " + 
			"SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, " + 
			"SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, " + 
			"SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, " + 
			"SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, " + 
			"SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, " + 
			"SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, " + 
			"SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, " + 
			"SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, " + 
			"SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, " + 
			"SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, " + 
			"SOI_PLANILLA.IP_MODIFICACION ipModificacion, " + 
			"SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, " + 
			"SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, " + 
			"SOI_PLANILLA.FECHA_CREACION fechaCreacion, " + 
			"SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, " + 
			"SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, " + 
			"SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, " + 
			"SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, " + 
			"SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, " + 
			"SOI_PLANILLA.VALOR_MORA valorMora, " + 
			"SOI_PLANILLA.TASA_MORA tasaMora, " + 
			"SOI_PLANILLA.DIAS_MORA diasMora, " + 
			"SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, " + 
			"SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, " + 
			"SOI_PLANILLA.IVA_COMISION ivaComision, " + 
			"SOI_PLANILLA.COMISION comision, " + 
			"SOI_PLANILLA.ID_FILIAL idFilial, " + 
			"SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, " + 
			"SOI_PLANILLA.ID_ESTADO idEstado, " + 
			"SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, " + 
			"SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, " + 
			"SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, " + 
			"SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, " + 
			"SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, " + 
			"SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, " + 
			"SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, " + 
			"SOI_PLANILLA.CODIGO_FILIAL codigoFilial, " + 
			"SOI_PLANILLA.VALOR_TOTAL valorTotal, " + 
			"SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, " + 
			"SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, " + 
			"SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, " + 
			"SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, " + 
			"SOI_PLANILLA.MODALIDAD modalidad, " + 
			"SOI_PLANILLA.PERIODO_OTROS periodoOtros, " + 
			"SOI_PLANILLA.PERIODO_SALUD periodoSalud, " + 
			"SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, " + 
			"SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, " + 
			"SOI_PLANILLA.SECUENCIA secuencia, " +
			"SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, " +
			"SOI_PLANILLA.IP_CREACION ipCreacion, " + 
			"SOI_PLANILLA.USUARIO_CREACION usuarioCreacion " +
		"FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA = :idSoiPlanilla  AND SOI_PLANILLA.VIGENTE=1 ORDER BY idSoiPlanilla";
	
}
