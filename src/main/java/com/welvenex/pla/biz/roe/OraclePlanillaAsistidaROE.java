/*
 * Reads payment sheets (planillas) and the due dates and amounts of their liquidations from an
 * Oracle database, and maps the rows into transfer objects for web-service and IVR callers. Every
 * public method prepares its own statement on the inherited connection, binds named parameters
 * with the Oracle setXxxAtName calls, reads the rows and closes result set and statement in
 * finally, turning an SQLException into a SystemException. Several lookups share two helpers:
 * consultarLiquidacionPorIdPlanilla finds the LIQUIDADA liquidation of a sheet, and
 * consultarVencimientoPorFechaLiquidacion picks the amount whose due date falls on a given day.
 * obtenerFecActual turns a Calendar into yyyyMMdd text so that dates compare as numbers.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.transfer.PlanillaAsistidaDTO;
import com.welvenex.pla.biz.transfer.ResultadoConsPlanillaWebServiceDTO;
import com.welvenex.pla.biz.transfer.ResultadoConsultaPlanillaWebServiceIVRDTO;
import com.welvenex.pla.biz.transfer.ResultadoConsultaPnllaDisponibleParaPagoWebServiceIVRDTO;
import com.welvenex.pla.biz.transfer.VencimientosPnllaAsistidaDTO;
import com.welvenex.pla.biz.type.EstadoLiquidacionType;
import com.welvenex.pla.biz.type.ModalidadPlanillaType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Keeps no state of its own beyond the connection handed to the constructor. Each method opens and
 * closes its own statements and result sets, but no method closes the connection, so its lifetime
 * stays with whoever built this object. Query text lives in fields: state, modality and
 * liquidation ids from the enum types are concatenated into the SQL as literals when the fields
 * are initialised, while every value that comes from a caller is passed through a named bind
 * variable.
 */
public class OraclePlanillaAsistidaROE extends CommonROE {

	/**
	 * Constructor del ROE
	 * @param conn
	 */
	public OraclePlanillaAsistidaROE(Connection conn) {
		// Hands the connection to CommonROE; every query below reaches it again through
		// getConnection(), so it must be open before any method here is called.
		super(conn);
	}

	/**
	 * Logger
	 */
	private static final Logger logger = Logger.getLogger(OraclePlanillaAsistidaROE.class.getName());

 	/**
 	 * Query de la consulta de Planillas Asistidas
 	 */
 	private final StringBuilder SQL_CONSULTA_PLANILLAS_ASISTIDAS = new StringBuilder()
 											.append(
 													//Consulta las plantillas asitidas
 													new StringBuilder()
 														.append("select planilla.numero_asistida planillaAsistida, ")
 														.append("planilla.id_soi_planilla idSoiPlanilla, ")
 														.append("planilla.forma_elaboracion formaElaboracion, ")
 														.append("planilla.periodo_salud periodoSalud, ")
 														.append("planilla.periodo_otros periodoOtrosSubsistemas, ")
 														.append("planilla.codigo_tp_planilla tpPlanilla, ")
 														.append("planilla.id_estado estado, ")
 														.append("planilla.codigo_filial cod_filial, ")
 														.append("planilla.nombre_filial nombre_filial, ")
 														.append("\tforma.nombre forma_presentacion, ")
 														.append("apo.id_soi_aportante idSoiAportante ")
 														.append(" from soi_planilla planilla, soi_planilla_apte pla_apte, soi_aportante apo, soi_forma_presentacion forma ")
 														.append(" where planilla.modalidad = ").append(ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla())
 														.append(" \tand planilla.id_estado = ").append(EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES.getIdEstadoPlanilla())
 														.append("   and planilla.id_soi_planilla = pla_apte.id_soi_planilla ")
 														.append("\tand pla_apte.id_soi_aportante = apo.id_soi_aportante ")
 														.append("\tand pla_apte.id_soi_forma_presentacion=forma.id_soi_forma_presentacion ")
 														.append("   and planilla.vigente = 1 ")
 														.append("\tand apo.id_soi_tp_identificacion = :PIdSoiTpIdentificacion ")
 														.append("\tand apo.numero_identificacion = :PNumeroIdentificacion ")
 														.append("\tand apo.vigente = ").append(1)
 														.append("\tand to_char(planilla.periodo_otros, 'yyyy-MM') = :PPeriodoSubsistemas")
 														.toString()
 											);
 	
 	/**
 	 * Query de la consulta de Planillas Asistidas Liquidadas
 	 */
 	private final String SQL_CONSULTA_PLANILLAS_LIQUIDADAS = new StringBuilder()
 											.append("select liquidacion.id_bat_pnlla_liquidacion idBatPnllaLiquidacion, planilla.numero_asistida ")
 											.append(" from soi_planilla planilla, bat_pnlla_liquidacion liquidacion,soi_planilla_apte pla_apte,soi_aportante apo ")
 											.append("  where liquidacion.id_soi_planilla = planilla.id_soi_planilla ")
 											.append("  and planilla.modalidad= ").append(ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla())
 											.append("  and planilla.id_estado= ").append(EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES.getIdEstadoPlanilla())
 											.append("  and liquidacion.estado_liquidacion = ").append(EstadoLiquidacionType.LIQUIDADA.getIdEstado())
 											.append("  and planilla.id_soi_planilla = pla_apte.id_soi_planilla ")
 											.append("  and pla_apte.id_soi_aportante = apo.id_soi_aportante ")
 											.append("  and planilla.vigente = 1 ")
	 										.append("  and apo.id_soi_tp_identificacion = :PIdSoiTpIdentificacion ")
	 										.append("  and apo.numero_identificacion = :PNumeroIdentificacion ")
	 										.append("  and apo.vigente =").append(1)
	 										.append(" order by planilla.numero_asistida ")
 											.toString(); 	
 	
 	/**
 	 * Query de la consulta de vencimientos de liquidaciones
 	 */
 	private final String SQL_CONSULTA_VENCIMIENTOS_LIQUIDACION = 
 										" select l.fecha_vencimiento_1, " +
 										"        l.valor_vencimiento_fecha_1, " +
 										"        l.fecha_vencimiento_2, " +
 										"        l.valor_vencimiento_fecha_2, " +
 										"        l.fecha_vencimiento_3, " +
 										"        l.valor_vencimiento_fecha_3, " +
 										"        l.fecha_vencimiento_4, " +
 										"        l.valor_vencimiento_fecha_4, " +
 										"        l.fecha_vencimiento_5, " +
 										"        l.valor_vencimiento_fecha_5, " +
 										"        l.fecha_vencimiento_6, " +
 										"        l.valor_vencimiento_fecha_6, " +
 										"        l.fecha_vencimiento_7, " +
 										"        l.valor_vencimiento_fecha_7 " +
 										"   from bat_pnlla_liquidacion l " +
 										"  where l.id_bat_pnlla_liquidacion = :idBatPnllaLiquidacion  " ;
 	
 	/**
 	 * Query de consulta de planilla por numero planilla y estado Pediente de Confirmacion
 	 */
 	private static final String SQL_CONSULTAR_PLANILLA_ASISTIDA_POR_NUMERO_PLANILLA_ESTADO_PEND_CONFIRMACION = "SELECT SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, SOI_PLANILLA.IP_MODIFICACION ipModificacion, SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA.FECHA_CREACION fechaCreacion, SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, SOI_PLANILLA.VALOR_MORA valorMora, SOI_PLANILLA.TASA_MORA tasaMora, SOI_PLANILLA.DIAS_MORA diasMora, SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, SOI_PLANILLA.IVA_COMISION ivaComision, SOI_PLANILLA.COMISION comision, SOI_PLANILLA.ID_FILIAL idFilial, SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, SOI_PLANILLA.ID_ESTADO idEstado, SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, SOI_PLANILLA.CODIGO_FILIAL codigoFilial, SOI_PLANILLA.VALOR_TOTAL valorTotal, SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, SOI_PLANILLA.MODALIDAD modalidad, SOI_PLANILLA.PERIODO_OTROS periodoOtros, SOI_PLANILLA.PERIODO_SALUD periodoSalud, SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, SOI_PLANILLA.SECUENCIA secuencia, SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla " +
											 "FROM SOI_PLANILLA " +
											 "WHERE ((SOI_PLANILLA.NUMERO_ASISTIDA = :numeroAsistidaConsulta and MODALIDAD=:modalidadConsulta)" +
											 "OR (NUMERO_ELECTRONICA = :numeroElectronicaConsulta and MODALIDAD=:modalidadConsulta2 and ID_ESTADO = :idEstado)) and VIGENTE=1 ";
 	
 	/**
 	 * Query de querys de informacion inicial de consulta de la planilla cuando se envia el numero de planilla y el numero
 	 * de identificacion del aportante
 	 */
 	private static final String SQL_CONSUTAR_INFO_INIC_CONS_PLANILLA_NUM_PLA_NUM_APTE = 
 							"select banco.codigo_pse codigo_pse, planilla.id_soi_planilla id_soi_planilla," +
 							"  (select max(pago.id_soi_planilla_pago)" +
 							"      from soi_planilla_pago pago" +
 							"     where pago.id_soi_planilla = planilla.id_soi_planilla) codigo_transaccion," +
 							"   decode(planilla.modalidad,1,planilla.numero_asistida, planilla.numero_electronica) numero_planilla," +
 							"   planilla.comision comision," +
 							"   planilla.iva_comision iva_comision," +
 							"   planilla.periodo_salud periodo_salud," +
 							"   planilla.id_estado id_estado," +
 							"   apte.NUMERO_IDENT_APTE numeroIdentApte" +
 							"   \tfrom soi_planilla           planilla," +
 							"   soi_entidad_financiera banco," +
 							"   soi_planilla_apte      apte" +
 							"   \twhere planilla.id_soi_ent_fin_num_oc = banco.id_soi_entidad_financiera" +
 							"   and ((planilla.numero_asistida = :numeroPlanilla and  planilla.modalidad = :modalidad) or" +
 							"  (planilla.numero_electronica = :numeroPlanilla and  planilla.modalidad = :modalidad2))" +
 							"  and planilla.vigente = 1" +
 							"  and apte.numero_ident_apte = :numIdentificacion" +
 							"   and apte.id_soi_planilla = planilla.id_soi_planilla" ;
 	/**
 	 * Query de querys de informacion inicial de consulta de pensionados de la planilla cuando se envia el numero de planilla 
 	 *  y el numero de identificacion del aportante
 	 */
 	private static final String SQL_CONSUTAR_INFO_INIC_CONS_PLANILLA_NUM_PLA_NUM_APTE_PEN = 
 							"select banco.codigo_pse codigo_pse, planilla.id_soi_pen_pnlla id_soi_planilla," +
 							"  (select max(pago.id_soi_pen_pnlla_pago)" +
 							"      from soi_pen_pnlla_pago pago" +
 							"     where pago.id_soi_pen_pnlla = planilla.id_soi_pen_pnlla) codigo_transaccion," +
 							"   planilla.numero_planilla numero_planilla," +
 							"   planilla.comision comision," +
 							"   planilla.iva_comision iva_comision," +
 							"   planilla.periodo_salud periodo_salud," +
 							"   planilla.id_estado id_estado," +
 							"   apte.NUMERO_IDENT_APTE numeroIdentApte" +
 							"   \tfrom soi_pen_pnlla           planilla," +
 							"   soi_entidad_financiera banco," +
 							"   soi_pen_pnlla_apte      apte" +
 							"   \twhere planilla.id_soi_entidad_financiera = banco.id_soi_entidad_financiera" +
 							"   and planilla.numero_planilla = :numeroPlanilla " + 
 							" and apte.numero_ident_apte = :numIdentificacion" +
 							"   and apte.id_soi_pen_pnlla = planilla.id_soi_pen_pnlla and planilla.vigente = 1 " ;
 	/**
 	 * Query de querys de informacion inicial de consulta de la planilla cuando solo se envia el numero
 	 * de identificacion del aportante
 	 */
 	private static final String SQL_CONSUTAR_INFO_INIC_CONS_PLANILLA_NUM_APTE = 
 							"select banco.codigo_pse codigo_pse, planilla.id_soi_planilla id_soi_planilla," +
 							"  (select max(pago.id_soi_planilla_pago)" +
 							"      from soi_planilla_pago pago" +
 							"     where pago.id_soi_planilla = planilla.id_soi_planilla) codigo_transaccion," +
 							"   decode(planilla.modalidad, 1,planilla.numero_asistida, planilla.numero_electronica) numero_planilla," +
 							"  planilla.comision comision," +
 							"   planilla.iva_comision iva_comision," +
 							"   planilla.periodo_salud periodo_salud," +
 							"   planilla.id_estado id_estado," +
 							"   apte.NUMERO_IDENT_APTE numeroIdentApte" +
 							"   \tfrom soi_planilla           planilla," +
 							"   soi_entidad_financiera banco," +
 							"   soi_planilla_apte      apte" +
 							"   \twhere planilla.id_soi_ent_fin_num_oc = banco.id_soi_entidad_financiera" +
 							"   and apte.numero_ident_apte = :numIdentificacion" +
 							"   and apte.id_soi_planilla = planilla.id_soi_planilla and ((planilla.modalidad = :modalidad " +
 							"and planilla.id_estado= :idEstado)  or (planilla.modalidad = :modalidad2 and planilla.id_estado= :idEstado2))" +
 							"   and planilla.vigente = 1 ";
 	/**
 	 * Query de querys de informacion inicial de consulta de pensionado cuando solo se envia el numero de identificacion 
 	 * del aportante
 	 */
 	private static final String SQL_CONSULTAR_INFO_INIC_CONS_PLANILLA_NUM_APTE_PEN = 
 							"select banco.codigo_pse codigo_pse, planilla.id_soi_pen_pnlla id_soi_planilla," +
 							"  (select max(pago.id_soi_pen_pnlla_pago)" +
 							"      from soi_pen_pnlla_pago pago" +
 							"     where pago.id_soi_pen_pnlla = planilla.id_soi_pen_pnlla) codigo_transaccion," +
 							"   planilla.numero_planilla numero_planilla," +
 							"  planilla.comision comision," +
 							"   planilla.iva_comision iva_comision," +
 							"   planilla.periodo_salud periodo_salud," +
 							"   planilla.id_estado id_estado," +
 							"   apte.NUMERO_IDENT_APTE numeroIdentApte" +
 							"   \tfrom soi_pen_pnlla           planilla," +
 							"   soi_entidad_financiera banco," +
 							"   soi_pen_pnlla_apte      apte" +
 							"   \twhere planilla.id_soi_entidad_financiera = banco.id_soi_entidad_financiera" +
 							"   and apte.numero_ident_apte = :numIdentificacion" +
 							"   and apte.id_soi_pen_pnlla = planilla.id_soi_pen_pnlla and planilla.id_estado= :idEstado" +
 							" and planilla.vigente = 1 ";
 	/**
 	 * Query de querys de informacion inicial de consulta de la planilla cuando no se envia el numero de identificacion 
 	 * del aportante
 	 */
 	private static final String SQL_CONSUTAR_INFO_INIC_CONS_PLANILLA_NUM_PLA = 
 							"select banco.codigo_pse codigo_pse, planilla.id_soi_planilla id_soi_planilla," +
 							"  (select max(pago.id_soi_planilla_pago)" +
 							"      from soi_planilla_pago pago" +
 							"     where pago.id_soi_planilla = planilla.id_soi_planilla) codigo_transaccion," +
 							"   planilla.numero_asistida numero_planilla," +
 							"   planilla.comision comision," +
 							"   planilla.iva_comision iva_comision," +
 							"   planilla.periodo_salud periodo_salud," +
 							"   planilla.id_estado id_estado," +
 							"   apte.NUMERO_IDENT_APTE numeroIdentApte" +
 							"   \tfrom soi_planilla           planilla," +
 							"   soi_entidad_financiera banco," +
 							"   soi_planilla_apte      apte" +
 							"   \twhere planilla.id_soi_ent_fin_num_oc = banco.id_soi_entidad_financiera" +
 							"   and ((planilla.numero_asistida = :numeroPlanilla and planilla.modalidad = :modalidad) or " +
 							"(planilla.numero_electronica = :numeroPlanilla and planilla.modalidad = :modalidad2))" +
 							"  and apte.id_soi_planilla = planilla.id_soi_planilla and planilla.vigente = 1 ";
 	/**
 	 * Query de querys de informacion inicial de consulta de pensionado cuando no se envia el numero de identificacion 
 	 * del aportante
 	 */
 	private static final String SQL_CONSULTAR_INFO_INIC_CONS_PLANILLA_NUM_PLA_PEN = 
 							"select banco.codigo_pse codigo_pse, planilla.id_soi_pen_pnlla id_soi_planilla," +
 							"  (select max(pago.id_soi_pen_pnlla_pago)" +
 							"      from soi_pen_pnlla_pago pago" +
 							"     where pago.id_soi_pen_pnlla = planilla.id_soi_pen_pnlla) codigo_transaccion," +
 							"   planilla.numero_planilla numero_planilla," +
 							"   planilla.comision comision," +
 							"   planilla.iva_comision iva_comision," +
 							"   planilla.periodo_salud periodo_salud," +
 							"   planilla.id_estado id_estado," +
 							"   apte.NUMERO_IDENT_APTE numeroIdentApte" +
 							"   \tfrom soi_pen_pnlla           planilla," +
 							"   soi_entidad_financiera banco," +
 							"   soi_pen_pnlla_apte      apte" +
 							"   \twhere planilla.id_soi_entidad_financiera = banco.id_soi_entidad_financiera" +
 							"   and planilla.numero_planilla = :numeroPlanilla" +
 							" and apte.id_soi_pen_pnlla = planilla.id_soi_pen_pnlla and planilla.vigente = 1 ";
 	
 	/**
 	 * Query de consulta de la liquidacion de la planilla
 	 */
 	private static final String SQL_CONSULTAR_LIQUIDACION_PLANILLA = "select liq.id_bat_pnlla_liquidacion  id_bat_pnlla_liquidacion from bat_pnlla_liquidacion liq " +
																"\twhere liq.id_soi_planilla = :idSoiPlanilla " +
																"\t  and liq.estado_liquidacion = :estadoLiquidacion";
	/**
	 * Query de consulta de vencimiento del pago por fecha de la liquiacion
	 */
	private static final String SQL_CONSULTAR_VENCIMIENTO_POR_FECHA_LIQUIDACION = " \tselect " +
																				"\tliq.fecha_vencimiento_1, liq.valor_vencimiento_fecha_1, " +
																				" \t\t\tliq.fecha_vencimiento_2, liq.valor_vencimiento_fecha_2, " +
																				" \t\t\tliq.fecha_vencimiento_3, liq.valor_vencimiento_fecha_3, " +
																				" \t\t\tliq.fecha_vencimiento_4, liq.valor_vencimiento_fecha_4, " +
																				" \t\t\tliq.fecha_vencimiento_5, liq.valor_vencimiento_fecha_5, " +
																				" \t\t\tliq.fecha_vencimiento_6, liq.valor_vencimiento_fecha_6, " +
																				" \t\t\tliq.fecha_vencimiento_7, liq.valor_vencimiento_fecha_7    " +
																				"\t from " +
																				"\tbat_pnlla_liquidacion liq " +
																				"    where " +
																				"\tliq.id_bat_pnlla_liquidacion = :idBatPnllaLiquidacion  ";
 	/**
 	 * Query de consulta de la planilla asistida por PIN Unico
 	 */
 	private static final String SQL_CONSULTAR_PLANILLA_ASISTIDA_PIN_UNICO =  
		"select banco.codigo_pse codigo_pse, planilla.id_soi_planilla id_soi_planilla," +
		"        (select max(pago.id_soi_planilla_pago) " +
		"           from soi_planilla_pago pago " +
		"            where pago.id_soi_planilla = planilla.id_soi_planilla) codigo_transaccion," +
		"  decode(planilla.modalidad, 1,planilla.numero_asistida, planilla.numero_electronica) numero_planilla, " +
		"        planilla.comision comision," +
		"           planilla.iva_comision iva_comision," +
		"           planilla.periodo_salud periodo_salud," +
		"         planilla.id_estado id_estado" +
		"   from soi_planilla           planilla," +
		"         soi_entidad_financiera banco," +
		"         soi_planilla_apte      apte" +
		"   where planilla.id_soi_ent_fin_num_oc = banco.id_soi_entidad_financiera " +
		"and to_char(planilla.periodo_salud,'YYYYMM') = :PPeriodoChar " +
		"and planilla.vigente = 1 " +
		"and apte.numero_ident_apte = :numIdentificacion" +
		"   and apte.id_soi_planilla = planilla.id_soi_planilla " +
		"and (((planilla.id_estado = " + EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES.getIdEstadoPlanilla() +
		"   or planilla.id_estado = " + EstadoPlanillaType.NO_DISPONIBLE_PARA_PAGO.getIdEstadoPlanilla() + ") and planilla.modalidad = :modalidad)" +
		"or (planilla.id_estado = " + EstadoPlanillaType.PENDIENTE_DE_PAGO_ELECTRONICO_OTROS_CANALES.getIdEstadoPlanilla() + " and planilla.modalidad = :modalidad2))";
 	/**
 	 * Query de consulta de la planilla pensionado asistida por PIN Unico
 	 */
 	private static final String SQL_CONSULTAR_PLANILLA_ASISTIDA_PIN_UNICO_PEN =  
		"select banco.codigo_pse codigo_pse, planilla.id_soi_pen_pnlla id_soi_planilla," +
		"        (select max(pago.id_soi_pen_pnlla_pago) " +
		"           from soi_pen_pnlla_pago pago " +
		"            where pago.id_soi_pen_pnlla = planilla.id_soi_pen_pnlla) codigo_transaccion," +
		"  \t\tplanilla.numero_planilla numero_planilla, " + 
		"        planilla.comision comision," +
		"           planilla.iva_comision iva_comision," +
		"           planilla.periodo_salud periodo_salud," +
		"         planilla.id_estado id_estado" +
		"   from soi_pen_pnlla           planilla," +
		"         soi_entidad_financiera banco," +
		"         soi_pen_pnlla_apte      apte" +
		"   where planilla.id_soi_entidad_financiera = banco.id_soi_entidad_financiera " +
		"and to_char(planilla.periodo_salud,'YYYYMM') = :PPeriodoChar " +
		"and apte.numero_ident_apte = :numIdentificacion" +
		"   and apte.id_soi_pen_pnlla = planilla.id_soi_pen_pnlla " +
		"and planilla.vigente = 1 " +
		"and planilla.id_estado = " + EstadoPlanillaType.PENDIENTE_DE_PAGO_ELECTRONICO_OTROS_CANALES.getIdEstadoPlanilla();
 	/**
 	 * Query de consulta de la Plantilla Asistida Pagada
 	 */
 	private static final String SQL_CONSULTAR_PLANILLA_PAGADA =  
		"\tselect planilla.numero_asistida numero_planilla, " + 
		" \t\tplanilla.valor_total, " + 
		" \t\tto_char(planilla.fecha_pago_efectiva, 'YYYY-MM-DD') fecha_pago_efectiva, " + 
		" \t\tplanilla.codigo_operador_pila, " + 
		" \t\tto_char(planilla.periodo_salud, 'YYYY-MM') periodo_salud   " + 
		"\tfrom soi_planilla planilla, soi_planilla_apte apte   " + 
		"\twhere planilla.id_soi_planilla = apte.id_soi_planilla" + 
		"      and planilla.id_estado = " + EstadoPlanillaType.PAGADA.getIdEstadoPlanilla() + 
		"     and planilla.modalidad = " + ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla() +
		" \t  and planilla.vigente = 1 " +
		"     and apte.numero_ident_apte = :PIdentificacion ";
 	/**
 	 * Query de consulta del dia oportuno de pago
 	 */
 	private static final String SQL_CONSULTAR_DIA_OPORTUNO =  
		"\tselect dia_pago.dia_pago_oportuno   " +
		"\tfrom soi_aportante apte, soi_dia_pago_oportuno dia_pago   " + 
		"\twhere apte.id_soi_clase_aportante = dia_pago.id_clase_aportante" + 
		"      and dia_pago.vigente = 1" + 
		"     and apte.numero_identificacion = :PIdentificacion" +
		"      and dia_pago.digito = :NDigito" + 
		"     and (apte.id_soi_forma_presentacion = dia_pago.id_soi_forma_presentacion" + 
		"      or dia_pago.id_soi_forma_presentacion is null) ";
 	/**
 	 * Query de la planilla de proximos pagos
 	 */
 	private static final String SQL_CONSULTAR_PLANILLA_PROXIMO_PAGO =  
		"\tselect " +
		"\tplanilla.numero_asistida numero_planilla,   " +
		"\t\t\tto_char(planilla.periodo_salud, 'YYYY-MM') periodo_salud, " + 
		"           to_char(liquidacion.fecha_vencimiento_1, 'YYYY-MM-DD') fecha_vencimiento_1, " +  
		"           liquidacion.valor_vencimiento_fecha_1, " + 
		"\t\t\tto_char(liquidacion.fecha_vencimiento_2, 'YYYY-MM-DD') fecha_vencimiento_2, " +
		"\t\t\tliquidacion.valor_vencimiento_fecha_2, " +
		"\t\t\tto_char(liquidacion.fecha_vencimiento_3, 'YYYY-MM-DD') fecha_vencimiento_3, " + 
		"\t\t\tliquidacion.valor_vencimiento_fecha_3, " + 
		"\t\t\tto_char(liquidacion.fecha_vencimiento_4, 'YYYY-MM-DD') fecha_vencimiento_4, " + 
		"\t\t\tliquidacion.valor_vencimiento_fecha_4, " + 
		"\t\t\tto_char(liquidacion.fecha_vencimiento_5, 'YYYY-MM-DD') fecha_vencimiento_5, " +
		"\t\t\tliquidacion.valor_vencimiento_fecha_5, " + 
		"\t\t\tto_char(liquidacion.fecha_vencimiento_6, 'YYYY-MM-DD') fecha_vencimiento_6, " + 
		"\t\t\tliquidacion.valor_vencimiento_fecha_6, " + 
		"\t\t\tto_char(liquidacion.fecha_vencimiento_7, 'YYYY-MM-DD') fecha_vencimiento_7, " + 
		"\t\t\tliquidacion.valor_vencimiento_fecha_7 " + 
		"     from " +
		"\tsoi_planilla        " + 
		"\tplanilla, " +        
		"        \tsoi_planilla_apte     " + 
		"\tapte, " +        
		"        \tbat_pnlla_liquidacion " + 
		"\tliquidacion " + 
		"   where planilla.id_soi_planilla = liquidacion.id_soi_planilla" + 
		"      and (planilla.id_estado = " + EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES.getIdEstadoPlanilla() + 
		"          or planilla.id_estado = " + EstadoPlanillaType.NO_DISPONIBLE_PARA_PAGO.getIdEstadoPlanilla() + ") " + 
		"     and apte.numero_ident_apte = :PIdentificacion " +
		"     and planilla.modalidad = " + ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla() +
		" \t  and planilla.vigente = 1 " + 
		"\t  and apte.id_soi_planilla = planilla.id_soi_planilla " +
		"     and liquidacion.estado_liquidacion=" + EstadoLiquidacionType.LIQUIDADA.getIdEstado() +
		"     and planilla.periodo_salud = " +
		"            (select max(pla.periodo_salud) " +
		"               from soi_planilla pla, soi_planilla_apte a " +
		"              where pla.id_soi_planilla = a.id_soi_planilla " + 
		"\t\t\t\t and (pla.id_estado = " + EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES.getIdEstadoPlanilla() + 
		"                     or pla.id_estado = " + EstadoPlanillaType.NO_DISPONIBLE_PARA_PAGO.getIdEstadoPlanilla() + ") " + 
		"                and a.numero_ident_apte = :PIdentificacion " +
		"                and pla.modalidad = " + ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla() + ")";	
	/**
	 * Query de la consulta de plantilla disponible para pagar
	 */
	private static final String SQL_CONSULTAR_PLANILLA_DISPONIBLE_PARA_PAGO =  
		"\tselect " +
		"\tplanilla.numero_asistida numero_planilla,   " +
		"\t\t\tto_char(planilla.periodo_salud, 'YYYY-MM') periodo_salud, " + 
		"           to_char(liquidacion.fecha_vencimiento_1, 'YYYY-MM-DD') fecha_vencimiento_1, " +  
		"           liquidacion.valor_vencimiento_fecha_1, " + 
		"\t\t\tto_char(liquidacion.fecha_vencimiento_2, 'YYYY-MM-DD') fecha_vencimiento_2, " +
		"\t\t\tliquidacion.valor_vencimiento_fecha_2, " +
		"\t\t\tto_char(liquidacion.fecha_vencimiento_3, 'YYYY-MM-DD') fecha_vencimiento_3, " + 
		"\t\t\tliquidacion.valor_vencimiento_fecha_3, " + 
		"\t\t\tto_char(liquidacion.fecha_vencimiento_4, 'YYYY-MM-DD') fecha_vencimiento_4, " + 
		"\t\t\tliquidacion.valor_vencimiento_fecha_4, " + 
		"\t\t\tto_char(liquidacion.fecha_vencimiento_5, 'YYYY-MM-DD') fecha_vencimiento_5, " +
		"\t\t\tliquidacion.valor_vencimiento_fecha_5, " + 
		"\t\t\tto_char(liquidacion.fecha_vencimiento_6, 'YYYY-MM-DD') fecha_vencimiento_6, " + 
		"\t\t\tliquidacion.valor_vencimiento_fecha_6, " + 
		"\t\t\tto_char(liquidacion.fecha_vencimiento_7, 'YYYY-MM-DD') fecha_vencimiento_7, " + 
		"\t\t\tliquidacion.valor_vencimiento_fecha_7 " + 
		"     from " +
		"\tsoi_planilla        " + 
		"\tplanilla, " +        
		"        \tsoi_planilla_apte     " + 
		"\tapte, " +        
		"        \tbat_pnlla_liquidacion " + 
		"\tliquidacion " + 
		"   where planilla.id_soi_planilla = liquidacion.id_soi_planilla" + 
		"      and planilla.id_estado = " + EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES.getIdEstadoPlanilla() + 
		"     and apte.id_soi_tp_ident_apte = :PTpIdentificacion " +
		"     and apte.numero_ident_apte = :PIdentificacion " +
		"     and planilla.modalidad = " + ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla() +
		" \t  and planilla.vigente = 1 " + 
		"\t  and apte.id_soi_planilla = planilla.id_soi_planilla " +
		"     and liquidacion.estado_liquidacion=" + EstadoLiquidacionType.LIQUIDADA.getIdEstado() +
		"     Order by planilla.periodo_salud Desc ";
	/**
	 * Query del servicio de consulta de prueba
	 */
 	private static final String SQL_CONSULTA_TEST_SERVICE = "SELECT SYSDATE FROM DUAL";
	
 	
	//--------------------
	//METODOS
	//--------------------
 	
  	/**
  	 * Metodo que consulta la informacion de la plantilla para realizar PSE desde un W.S
  	 */
  	public Collection<ResultadoConsPlanillaWebServiceDTO> consultarDatosPlanillaWebService(
  																String numeroPlanilla, 
  																String numeroIdentificacion,
  																Calendar fechaPago) {
  	  // Picks one of three queries according to which inputs are non-blank, runs it, and for each
  	  // sheet found adds its liquidation id and the amount due on fechaPago. When numeroPlanilla
  	  // and numeroIdentificacion are both null or blank, no branch matches, ps stays null and an
  	  // empty collection is returned without touching the database.
  	  OraclePreparedStatement ps = null;
      ResultSet rst = null;
      // The result list is created before the try, so callers always receive a collection, never
      // null, on the normal path.
      Collection<ResultadoConsPlanillaWebServiceDTO> planillas = new ArrayList<ResultadoConsPlanillaWebServiceDTO>();
      ResultadoConsPlanillaWebServiceDTO planilla = null;
      Long idSoiPlanilla = null;
      Long idBatPnllaLiquidacion = null;
      Long valorPago = null;
      
      // The three conditions below need different mixes of blank and non-blank inputs, so at most
      // one of them is true and at most one statement is prepared; a value made only of spaces
      // counts as blank because of trim().
      try{
    	  	//Se validan cuales datos llegan nulos
    	  	if (numeroIdentificacion != null && !numeroIdentificacion.trim().equals("") &&
    			numeroPlanilla != null && !numeroPlanilla.trim().equals("")) {
    		  		//Llegaron el numero de planilla y el numero de identificacion
    			ps = (OraclePreparedStatement)super.getConnection().prepareStatement(
    												SQL_CONSUTAR_INFO_INIC_CONS_PLANILLA_NUM_PLA_NUM_APTE);
    			// Both inputs given: the same number is tried as the assisted number under the
    			// ASISTIDA modality and as the electronic number under ELECTRONICA, and the sheet
    			// must also be linked to this contributor identification. No state filter applies
    			// on this path.
    			ps.setStringAtName("numIdentificacion", numeroIdentificacion);
    			ps.setStringAtName("numeroPlanilla", numeroPlanilla);
    			// The SQL uses two distinct names, modalidad and modalidad2, one for each side of
    			// its OR clause, so each side gets its own bind even though both use the same
    			// numeroPlanilla.
    			ps.setIntAtName("modalidad", ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla());
    			ps.setIntAtName("modalidad2", ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla());			
    	  	}			
    		  // Identification only: every current sheet of that contributor is a candidate as
    		  // long as it is assisted and pending payment in other channels, or electronic and
    		  // pending electronic payment in other channels.
    		  if (numeroIdentificacion != null && !numeroIdentificacion.trim().equals("") &&
    				  (numeroPlanilla == null || numeroPlanilla.trim().equals(""))) {
    			  //Llego solo el numero de identificacion
    			  ps = (OraclePreparedStatement)super.getConnection().prepareStatement(
    					  								SQL_CONSUTAR_INFO_INIC_CONS_PLANILLA_NUM_APTE);
    			  ps.setStringAtName("numIdentificacion", numeroIdentificacion);
    			  ps.setIntAtName("modalidad", ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla());
    			  // The two states are bound separately, idEstado for the assisted side and
    			  // idEstado2 for the electronic side, matching the names paired with modalidad
    			  // and modalidad2 in the SQL.
    			  ps.setIntAtName("idEstado", EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES.getIdEstadoPlanilla());
    			  ps.setIntAtName("modalidad2", ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla());   
    			  ps.setIntAtName("idEstado2", EstadoPlanillaType.PENDIENTE_DE_PAGO_ELECTRONICO_OTROS_CANALES.getIdEstadoPlanilla());     			  
    		  }
    		  // Number only: the number is matched as assisted or electronic number with no state
    		  // and no contributor filter, so one row comes back for each soi_planilla_apte row
    		  // linked to that sheet.
    		  if (numeroPlanilla != null && !numeroPlanilla.trim().equals("") &&
    				  (numeroIdentificacion == null || numeroIdentificacion.trim().equals(""))) {
    			  //Llego solo el numero de planilla
    			  ps = (OraclePreparedStatement)super.getConnection().prepareStatement(
    					  								SQL_CONSUTAR_INFO_INIC_CONS_PLANILLA_NUM_PLA);
    			  ps.setStringAtName("numeroPlanilla", numeroPlanilla);
    			  ps.setIntAtName("modalidad", ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla());
    			  ps.setIntAtName("modalidad2", ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla());   
    		  }    			  
      	// ps is null only when both inputs were blank; that case skips the query and falls through
      	// to return the empty list.
      	if (ps!=null){    		
      		// Each row carries codigo_pse from the financial entity joined through
      		// id_soi_ent_fin_num_oc, and codigo_transaccion as the highest payment id of the
      		// sheet, which SQL MAX makes NULL when the sheet has no payment yet.
      		rst = ps.executeQuery();
      		
			// Each row triggers two further statements on the same connection while this result
			// set is still open, so a sheet list of n rows costs up to 2n extra queries.
			while(rst.next()){
				//Busco el id de la liquidacion de la planilla
				idSoiPlanilla = rst.getLong("id_soi_planilla");
				// Returns null when the sheet has no liquidation in state LIQUIDADA; in that case
				// no amount is looked up.
				idBatPnllaLiquidacion = consultarLiquidacionPorIdPlanilla(idSoiPlanilla);
				//Calcula cual es el valor que se debe pagar
				valorPago = null;
				// valorPago is reset to null just before this test, so an amount found for an
				// earlier row never carries over to a sheet without liquidation. With a
				// liquidation but no due date on the same day as fechaPago, the amount also stays
				// null.
				if (idBatPnllaLiquidacion != null) {
					valorPago = consultarVencimientoPorFechaLiquidacion(idBatPnllaLiquidacion, fechaPago);			
				}					
				
				// One result object per row; numero_planilla comes from the decode in the SQL,
				// which returns the assisted number when modalidad equals 1 and the electronic
				// number otherwise.
				planilla= new ResultadoConsPlanillaWebServiceDTO();
				planilla.setNumeroPlanilla(rst.getString("numero_planilla"));
    			planilla.setCodigoEntidadFinanciera(rst.getString("codigo_pse"));
    			planilla.setCodigoTransaccionOper(rst.getString("codigo_transaccion"));
    			planilla.setValorComision(rst.getBigDecimal("comision"));
    			planilla.setValorIvaComision(rst.getBigDecimal("iva_comision"));
    			// periodo_salud arrives as a timestamp and is handed to CalendarConverter to
    			// become the reported liquidated period.
    			planilla.setPeriodoLiquidado(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_salud")));
    			//Solo se envian estos campos si se consulto la informacion de la liquidacion
    			planilla.setIdBatPnllaLiquidacion(idBatPnllaLiquidacion);
    			// Null here means either no liquidated liquidation or no due date on fechaPago's
    			// day; the two cases can be told apart through the liquidation id set on the line
    			// above.
    			planilla.setValorPagar(valorPago);
    			// fechaPago is reported as the due date of every row, whichever of the seven due
    			// dates actually matched.
    			planilla.setFechaVencimiento(fechaPago);
    			planilla.setIdEstado(rst.getInt("id_estado"));
    			// The contributor number comes from soi_planilla_apte, so in the number-only case
    			// each linked contributor shows up as its own entry.
    			planilla.setNumeroIdentificacionApte(rst.getString("numeroIdentApte"));
	    		planillas.add(planilla);    	
			}
      	}		
		return planillas;
      } catch (SQLException se) {
  			// Only SQLException raised by this method's own statement lands here; the nested
  			// lookups convert their own failures before they return.
  			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
  		} finally {
  			// Closing the result set before its statement follows JDBC order; close failures are
  			// only logged as warnings so they cannot replace the result or the exception already
  			// in flight.
  			if (rst != null) {
  				try {
  					rst.close();
  				} catch (SQLException se) {
  					logger.warn(se);
  				}
  			}
  			if (ps != null) {
  				try {
  					ps.close();
  				} catch (SQLException se) {
  					logger.warn(se);
  				}
  			}
  		}
  	}
/**
   	 * Metodo que consulta la informacion de la pensionado para realizar PSE desde un W.S
   	 */
   	public Collection<ResultadoConsPlanillaWebServiceDTO> consultarDatosPlanillaWebServicePensionados(
   																String numeroPlanilla, 
   																String numeroIdentificacion,
   																Calendar fechaPago) {
   	  // Same three-way choice and per-row pricing as consultarDatosPlanillaWebService, but on the
   	  // pensioner tables soi_pen_pnlla and soi_pen_pnlla_apte, which carry a single
   	  // numero_planilla instead of separate assisted and electronic numbers, so no modality is
   	  // bound on any path.
   	  OraclePreparedStatement ps = null;
       ResultSet rst = null;
       Collection<ResultadoConsPlanillaWebServiceDTO> planillas = new ArrayList<ResultadoConsPlanillaWebServiceDTO>();
       ResultadoConsPlanillaWebServiceDTO planilla = null;
       Long idSoiPlanilla = null;
       Long idBatPnllaLiquidacion = null;
       Long valorPago = null;
       
       try{
     	  	//Se validan cuales datos llegan nulos
     	  	if (numeroIdentificacion != null && !numeroIdentificacion.trim().equals("") &&
     			numeroPlanilla != null && !numeroPlanilla.trim().equals("")) {
     		  		//Llegaron el numero de planilla y el numero de identificacion
     			ps = (OraclePreparedStatement)super.getConnection().prepareStatement(
     												SQL_CONSUTAR_INFO_INIC_CONS_PLANILLA_NUM_PLA_NUM_APTE_PEN);
     			// Number and identification: numero_planilla must match exactly for that
     			// contributor, with no state filter.
     			ps.setStringAtName("numIdentificacion", numeroIdentificacion);
     			ps.setStringAtName("numeroPlanilla", numeroPlanilla);
     	  	}			
     		  if (numeroIdentificacion != null && !numeroIdentificacion.trim().equals("") &&
     				  (numeroPlanilla == null || numeroPlanilla.trim().equals(""))) {
     			  //Llego solo el numero de identificacion
     			  ps = (OraclePreparedStatement)super.getConnection().prepareStatement(
     					  								SQL_CONSULTAR_INFO_INIC_CONS_PLANILLA_NUM_APTE_PEN);
     			  // Identification only: a single state, pending electronic payment in other
     			  // channels, is bound; there is no second branch as in the assisted version.
     			  ps.setStringAtName("numIdentificacion", numeroIdentificacion);
     			  ps.setIntAtName("idEstado", EstadoPlanillaType.PENDIENTE_DE_PAGO_ELECTRONICO_OTROS_CANALES.getIdEstadoPlanilla());     			  
     		  }
     		  if (numeroPlanilla != null && !numeroPlanilla.trim().equals("") &&
     				  (numeroIdentificacion == null || numeroIdentificacion.trim().equals(""))) {
     			  //Llego solo el numero de planilla
     			  ps = (OraclePreparedStatement)super.getConnection().prepareStatement(
     					  								SQL_CONSULTAR_INFO_INIC_CONS_PLANILLA_NUM_PLA_PEN);
     			  // Number only: any current pensioner sheet with that number, one row per linked
     			  // contributor.
     			  ps.setStringAtName("numeroPlanilla", numeroPlanilla);
     		  }    			  
       	// As above, ps stays null only when both inputs were blank, and the empty list is
       	// returned.
       	if (ps!=null){    		
       		rst = ps.executeQuery();
       		
 			while(rst.next()){
 				//Busco el id de la liquidacion de la planilla
 				idSoiPlanilla = rst.getLong("id_soi_planilla");
 				// The SQL aliases the pensioner sheet id as id_soi_planilla, so it is read under
 				// the same column name the assisted queries use and handed unchanged to the shared
 				// liquidation lookup.
 				idBatPnllaLiquidacion = consultarLiquidacionPorIdPlanilla(idSoiPlanilla);
 				//Calcula cual es el valor que se debe pagar
 				valorPago = null;
 				if (idBatPnllaLiquidacion != null) {
 					valorPago = consultarVencimientoPorFechaLiquidacion(idBatPnllaLiquidacion, fechaPago);			
 				}					
 				
 				// Result fields are filled exactly as in the assisted version, so both methods
 				// return the same DTO shape to their callers.
 				planilla= new ResultadoConsPlanillaWebServiceDTO();
 				planilla.setNumeroPlanilla(rst.getString("numero_planilla"));
     			planilla.setCodigoEntidadFinanciera(rst.getString("codigo_pse"));
     			planilla.setCodigoTransaccionOper(rst.getString("codigo_transaccion"));
     			planilla.setValorComision(rst.getBigDecimal("comision"));
     			planilla.setValorIvaComision(rst.getBigDecimal("iva_comision"));
     			planilla.setPeriodoLiquidado(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_salud")));
     			//Solo se envian estos campos si se consulto la informacion de la liquidacion
     			planilla.setIdBatPnllaLiquidacion(idBatPnllaLiquidacion);
     			planilla.setValorPagar(valorPago);
     			// fechaPago is reported as the due date of each row, as in the assisted version.
     			planilla.setFechaVencimiento(fechaPago);
     			planilla.setIdEstado(rst.getInt("id_estado"));
     			planilla.setNumeroIdentificacionApte(rst.getString("numeroIdentApte"));
 	    		planillas.add(planilla);    	
 			}
       	}		
 		return planillas;
       } catch (SQLException se) {
   			// Statement failures are wrapped in SystemException with the general system code;
   			// callers see no SQLException.
   			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
   		} finally {
   			if (rst != null) {
   				try {
   					rst.close();
   				} catch (SQLException se) {
   					logger.warn(se);
   				}
   			}
   			if (ps != null) {
   				try {
   					ps.close();
   				} catch (SQLException se) {
   					logger.warn(se);
   				}
   			}
   		}
   	}  	
	/**
	 * Metodo que consulta la informacion de la Liquidacion de la planilla
	 * @param idSoiPlanilla
	 * @return
	 */
	public Long consultarLiquidacionPorIdPlanilla(Long idSoiPlanilla) {
		// Returns the id of a liquidation of the sheet whose state is LIQUIDADA, or null when
		// there is none. Only the first row is read, and the query has no ORDER BY, so when one
		// sheet has several liquidated rows the database decides which id comes back.
		OraclePreparedStatement ps = null;
	    ResultSet rst = null;
	    Long idBatPnllaLiquidacion = null;
	    
		try {
			ps = (OraclePreparedStatement)super.getConnection().prepareStatement(SQL_CONSULTAR_LIQUIDACION_PLANILLA);
			
			// The state id is bound rather than concatenated, unlike the class-level queries that
			// build state literals into the text.
			ps.setIntAtName("estadoLiquidacion", EstadoLiquidacionType.LIQUIDADA.getIdEstado());
			// The Long is unboxed here, so a null id would throw NullPointerException; the callers
			// in this class pass the value read by rst.getLong, which is never null.
			ps.setLongAtName("idSoiPlanilla", idSoiPlanilla);

			rst = ps.executeQuery();
			if (rst.next()) {
				// getLong yields 0 for an SQL NULL, so any row found produces a non-null id.
				idBatPnllaLiquidacion = rst.getLong("id_bat_pnlla_liquidacion");
			}
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		
		// Returned after finally has closed the statement; null means no row.
		return idBatPnllaLiquidacion;
	}
	/**
	 * Metodo que consulta la informacion de cual es el valor de vencimiento de acuerdo a la fecha
	 * @param idBatPnllaLiquidacion
	 * @param fechaVencimiento
	 * @return
	 */
	public Long consultarVencimientoPorFechaLiquidacion(Long idBatPnllaLiquidacion, Calendar fechaVencimiento) {
		// Reads the seven due-date and amount pairs of one liquidation and returns the amount of
		// the first pair whose date has the same year, month and day as fechaVencimiento; time of
		// day is ignored. Pairs are tried in order 1 to 7, so if two due dates fall on the same
		// day the lower-numbered amount wins. Returns null when the liquidation row is missing or
		// no date matches.
		OraclePreparedStatement ps = null;
	    ResultSet rst = null;
	    Long valorVencimiento = null;
	    
		try {
			ps = (OraclePreparedStatement)super.getConnection().prepareStatement(SQL_CONSULTAR_VENCIMIENTO_POR_FECHA_LIQUIDACION);
			// Unboxing again: a null liquidation id would throw NullPointerException, which is why
			// every caller checks for null first.
			ps.setLongAtName("idBatPnllaLiquidacion", idBatPnllaLiquidacion);

			rst = ps.executeQuery();
			// Example: with fechaVencimiento on the same calendar day as fecha_vencimiento_3 but
			// not as 1 or 2, the first two tests fail, the third passes and
			// valor_vencimiento_fecha_3 is returned.
			if (rst.next()) {
				//Fecha de vencimiento 1
				if (fechaVencimiento.get(Calendar.YEAR) == 
								CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_1")).get(Calendar.YEAR) &&
					fechaVencimiento.get(Calendar.MONTH) == 
								CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_1")).get(Calendar.MONTH) &&
					fechaVencimiento.get(Calendar.DATE) == 
								CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_1")).get(Calendar.DATE)) {
					// getLong turns an SQL NULL amount into 0, so a matching date without an
					// amount gives 0 rather than null.
					valorVencimiento = rst.getLong("valor_vencimiento_fecha_1");								
				//Fecha de vencimiento 2					
				} else if (fechaVencimiento.get(Calendar.YEAR) == 
								CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_2")).get(Calendar.YEAR) &&
					fechaVencimiento.get(Calendar.MONTH) == 
								CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_2")).get(Calendar.MONTH) &&
					fechaVencimiento.get(Calendar.DATE) == 
								CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_2")).get(Calendar.DATE)) {
					// Each test converts the same timestamp three times, once per field; the
					// fields compared are YEAR, MONTH and DATE of both Calendars.
					valorVencimiento = rst.getLong("valor_vencimiento_fecha_2");
				//Fecha de vencimiento 3	
				} else if (fechaVencimiento.get(Calendar.YEAR) == 
								CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_3")).get(Calendar.YEAR) &&
					fechaVencimiento.get(Calendar.MONTH) == 
								CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_3")).get(Calendar.MONTH) &&
					fechaVencimiento.get(Calendar.DATE) == 
								CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_3")).get(Calendar.DATE)) {
					valorVencimiento = rst.getLong("valor_vencimiento_fecha_3");		
				//Fecha de vencimiento 4	
				} else if (fechaVencimiento.get(Calendar.YEAR) == 
								CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_4")).get(Calendar.YEAR) &&
					fechaVencimiento.get(Calendar.MONTH) == 
								CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_4")).get(Calendar.MONTH) &&
					fechaVencimiento.get(Calendar.DATE) == 
								CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_4")).get(Calendar.DATE)) {
					valorVencimiento = rst.getLong("valor_vencimiento_fecha_4");		
				//Fecha de vencimiento 5	
				} else if (fechaVencimiento.get(Calendar.YEAR) == 
								CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_5")).get(Calendar.YEAR) &&
					fechaVencimiento.get(Calendar.MONTH) == 
								CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_5")).get(Calendar.MONTH) &&
					fechaVencimiento.get(Calendar.DATE) == 
								CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_5")).get(Calendar.DATE)) {
					valorVencimiento = rst.getLong("valor_vencimiento_fecha_5");		
				//Fecha de vencimiento 6	
				} else if (fechaVencimiento.get(Calendar.YEAR) == 
								CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_6")).get(Calendar.YEAR) &&
					fechaVencimiento.get(Calendar.MONTH) == 
								CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_6")).get(Calendar.MONTH) &&
					fechaVencimiento.get(Calendar.DATE) == 
								CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_6")).get(Calendar.DATE)) {
					valorVencimiento = rst.getLong("valor_vencimiento_fecha_6");
				//Fecha de vencimiento 7	
				} else if (fechaVencimiento.get(Calendar.YEAR) == 
								CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_7")).get(Calendar.YEAR) &&
					fechaVencimiento.get(Calendar.MONTH) == 
								CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_7")).get(Calendar.MONTH) &&
					fechaVencimiento.get(Calendar.DATE) == 
								CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_7")).get(Calendar.DATE)) {
					// There is no final else: a day that matches none of the seven due dates
					// leaves valorVencimiento null.
					valorVencimiento = rst.getLong("valor_vencimiento_fecha_7");				
				}
			}
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		// The value is only returned after finally has closed the result set and statement.
		return valorVencimiento;
	}
	/**
	 * Servicio que se encarga de consultar las planillas asistidas a una empresa.
	 * @param idSoiTpIdentificacion Tipo de identificacion del aportante.
	 * @param numeroIdentificacion Numero de identificacion del aportante.
	 * @param periodoLiquidacion Periodo de liquiddacion
	 * @throws ApplicationException
	 */
	public Collection<PlanillaAsistidaDTO> consultarPlanillasAsistidas(String idSoiTpIdentificacion, 
																	String numeroIdentificacion,
																	PeriodoType periodoLiquidacion,
																	String numeroAsistida) throws ApplicationException {
		// Lists a contributor's current assisted sheets that are pending payment in other channels
		// for one non-health period, optionally narrowed to one assisted number, ordered by that
		// number.
		Collection<PlanillaAsistidaDTO> planillasAsistidas = new ArrayList<PlanillaAsistidaDTO>();		
		OraclePreparedStatement ps = null;
	    ResultSet rst = null;
	    // Parsed before the try, so a non-numeric type id throws NumberFormatException to the
	    // caller instead of a SystemException, and no statement is opened.
	    Integer idSoiTpIdentificacionInt = Integer.parseInt(idSoiTpIdentificacion);		
	    
		try {
			//Se arma la consulta sobre una copia para no acumular filtros entre llamadas
			StringBuilder consulta = new StringBuilder(SQL_CONSULTA_PLANILLAS_ASISTIDAS);
			// The filter is added when numeroAsistida is neither null nor empty; here the value is
			// not trimmed, so a string of spaces still adds the filter.
			if (numeroAsistida != null && !numeroAsistida.equals("")) {
				consulta.append(" and planilla.numero_asistida = :PNumeroAsistida ");
			}
			// ORDER BY has to follow every WHERE condition, so it is appended after the optional
			// filter and on every call.
			consulta.append(" order by planilla.numero_asistida ");
			//Consulto las planillas asistidas con esos datos
			ps = (OraclePreparedStatement) super.getConnection().prepareStatement(consulta.toString());			
			// The type id bound here was parsed to Integer above; identification and period are
			// bound as text.
			ps.setIntAtName("PIdSoiTpIdentificacion", idSoiTpIdentificacionInt);
			ps.setStringAtName("PNumeroIdentificacion", numeroIdentificacion);
			// The bound period is compared with to_char(periodo_otros, 'yyyy-MM'), so
			// getPeriodoPlanillaString must produce that layout: four-digit year, hyphen,
			// two-digit month.
			ps.setStringAtName("PPeriodoSubsistemas", periodoLiquidacion.getPeriodoPlanillaString());
			// The same condition as above decides the bind, so the named parameter is bound
			// exactly when its placeholder is in the SQL text.
			if (numeroAsistida != null && !numeroAsistida.equals("")) {
				ps.setStringAtName("PNumeroAsistida", numeroAsistida);
			}
			rst = ps.executeQuery();			
			
			// Each row maps to one DTO; a contributor can appear through several presentation
			// forms, since the forma table is joined through soi_planilla_apte.
			while (rst.next()) {
				PlanillaAsistidaDTO planillaAsistida = new PlanillaAsistidaDTO();
				planillaAsistida.setIdSoiPlanilla(rst.getLong("idSoiPlanilla"));
				// getBigDecimal returns null for an SQL NULL, and toString() on it would throw
				// NullPointerException, so forma_elaboracion is expected to be present.
				planillaAsistida.setFormaPresentacion(rst.getBigDecimal("formaElaboracion").toString());
				planillaAsistida.setNumeroPlanilla(rst.getString("planillaAsistida"));
				// Both periods are rebuilt from timestamps into PeriodoType through
				// CalendarConverter.
				planillaAsistida.setPeriodoSistemaNoSalud(new PeriodoType(
						CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodoOtrosSubsistemas"))));
				planillaAsistida.setPeriodoSistemaSalud(new PeriodoType(
						CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodoSalud"))));
				planillaAsistida.setTipoPlanilla(rst.getString("tpPlanilla"));
				// The numeric state is mapped to its display name through
				// EstadoPlanillaType.getEstadoById.
				planillaAsistida.setEstadoPlanilla(EstadoPlanillaType.getEstadoById(rst.getInt("estado")).getNombre());
				planillaAsistida.setIdSoiAportante(rst.getLong("idSoiAportante"));
				// With both filial code and name non-empty, the presentation text becomes
				// forma:codigo-nombre; for example form F, code 01 and name Sur give F:01-Sur.
				// Otherwise only the form name is stored.
				if (rst.getString("cod_filial") != null && !rst.getString("cod_filial").equals("") &&
						rst.getString("nombre_filial") != null && !rst.getString("nombre_filial").equals("")) {					
					planillaAsistida.setFormaPresentacion(
							rst.getString("forma_presentacion")
							.concat(":")
							.concat(rst.getString("cod_filial"))
							.concat("-")
							.concat(rst.getString("nombre_filial")));
				} else {
					planillaAsistida.setFormaPresentacion(rst.getString("forma_presentacion"));
				}				
				
				planillasAsistidas.add(planillaAsistida);
			}
			// An empty list means no sheet matched; the caller gets no exception for that case.
			return planillasAsistidas;
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
	}
	/**
	 * Servicio que consulta los vencimientos de las planillas de un aportante
	 * @param idSoiTpIdentificacion
	 * @param numeroIdentificacion
	 * @throws ApplicationException
	 */
	public Collection<VencimientosPnllaAsistidaDTO> consultarVencimientosPlanillaAportante(
			Integer idSoiTpIdentificacion, 
			String numeroIdentificacion,
			boolean isNextDay) throws ApplicationException {
		// Collects the due dates of every LIQUIDADA liquidation tied to the contributor's current
		// assisted sheets pending payment in other channels, in assisted-number order. Each row is
		// expanded by consultarVencimientosLiquidacion, which opens its own statement while this
		// result set stays open, and the entries of all sheets end up in one flat collection.
		OraclePreparedStatement ps = null;
	    ResultSet rst = null;
	    Collection<VencimientosPnllaAsistidaDTO> vencimientos = new ArrayList<VencimientosPnllaAsistidaDTO>();
		
		try {
			//Filtro las plantillas liquidadas
			ps = (OraclePreparedStatement) super.getConnection().prepareStatement(SQL_CONSULTA_PLANILLAS_LIQUIDADAS);
			// The Integer type id is unboxed by setIntAtName, so null would throw
			// NullPointerException before the query runs.
			ps.setIntAtName("PIdSoiTpIdentificacion", idSoiTpIdentificacion);
			ps.setStringAtName("PNumeroIdentificacion", numeroIdentificacion);
			rst = ps.executeQuery();
			// Each liquidated row adds six entries, so n rows give 6n entries; a sheet with two
			// liquidated liquidations is listed twice. isNextDay is passed through unchanged to
			// decide about the first due date.
			while (rst.next()) {
				//Obtengo los vencimientos de esa planilla
				vencimientos.addAll(consultarVencimientosLiquidacion(rst.getLong("idBatPnllaLiquidacion"), rst.getString("numero_asistida"), isNextDay));
			}
			// Entries keep the order of the outer query, sheets by assisted number and within each
			// sheet by due-date number.
			return vencimientos;
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}		
	}
	/**
	 * Servicio que consulta los vencimientos de pago de una liquidacion especifica
	 * @param idBatPnllaLiquidacion
	 * @param numeroPlanilla
	 * @throws ApplicationException
	 */
	public Collection<VencimientosPnllaAsistidaDTO> consultarVencimientosLiquidacion(
		Long idBatPnllaLiquidacion, 
		String numeroPlanilla,
		boolean isNextDay) throws ApplicationException {
		// Turns one liquidation into a list of due-date entries tagged with numeroPlanilla.
		// Today's date decides whether the first due date is still offered: if it is, the seventh
		// is left out, otherwise due dates 2 to 7 are listed. The result therefore has six entries
		// whenever the liquidation row exists and none when it does not.
		OraclePreparedStatement ps = null;
	    ResultSet rst = null;
	    Collection<VencimientosPnllaAsistidaDTO> vencimientos = new ArrayList<VencimientosPnllaAsistidaDTO>();
	    VencimientosPnllaAsistidaDTO vencimiento = null;
	    // Today as yyyyMMdd, read once from the system clock in the JVM's default time zone,
	    // before the query runs.
	    String fechaActual = obtenerFecActual(Calendar.getInstance());
		
		try {
			//Consulto los vencimientos de la liquidacion
			ps = (OraclePreparedStatement) super.getConnection().prepareStatement(SQL_CONSULTA_VENCIMIENTOS_LIQUIDACION);
			ps.setLongAtName("idBatPnllaLiquidacion", idBatPnllaLiquidacion);
			// The query reads a single row by primary id, so if (rst.next()) rather than a loop is
			// enough.
			rst = ps.executeQuery();
			boolean incluyoPrimerVencimiento = false;
			// The test reads as today before due 1, or today equal to due 1 and isNextDay false,
			// because && binds tighter than ||. Example: due 1 one day after today passes the
			// first part and is included; due 1 equal to today is included only when isNextDay is
			// false; a due 1 already past is dropped.
			if (rst.next()) {
				//Fecha de vencimiento 1
				if (Long.valueOf(fechaActual).compareTo(
						Long.valueOf(obtenerFecActual(
								CalendarConverter.getCalendarFromSqlTimestamp(
										rst.getTimestamp("fecha_vencimiento_1")))))
										< 0 ||
					Long.valueOf(fechaActual).compareTo(
							Long.valueOf(obtenerFecActual(
									CalendarConverter.getCalendarFromSqlTimestamp(
											rst.getTimestamp("fecha_vencimiento_1")))))
											== 0 && !isNextDay) {
					
					// Due 1 is added only on the path decided above; its amount is read as
					// BigDecimal, so an SQL NULL amount stays null.
					vencimiento = new VencimientosPnllaAsistidaDTO();
					vencimiento.setFechaVencimiento(
							CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_1")));
					vencimiento.setValorVencimiento(
							rst.getBigDecimal("valor_vencimiento_fecha_1"));
					vencimiento.setNumeroPlanilla(numeroPlanilla);
					vencimientos.add(vencimiento);
					// Remembering the choice lets the seventh due date be skipped below, so the
					// list keeps six entries.
					incluyoPrimerVencimiento = true;
				}
				//Fecha de vencimiento 2
				vencimiento = new VencimientosPnllaAsistidaDTO();
				// Due dates 2 to 6 are added unconditionally and in order; none of them is
				// compared with today.
				vencimiento.setFechaVencimiento(
						CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_2")));
				vencimiento.setValorVencimiento(
						rst.getBigDecimal("valor_vencimiento_fecha_2"));
				vencimiento.setNumeroPlanilla(numeroPlanilla);
				vencimientos.add(vencimiento);
				//Fecha de vencimiento 3
				vencimiento = new VencimientosPnllaAsistidaDTO();
				vencimiento.setFechaVencimiento(
						CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_3")));
				vencimiento.setValorVencimiento(
						rst.getBigDecimal("valor_vencimiento_fecha_3"));
				vencimiento.setNumeroPlanilla(numeroPlanilla);
				vencimientos.add(vencimiento);
				//Fecha de vencimiento 4
				vencimiento = new VencimientosPnllaAsistidaDTO();
				vencimiento.setFechaVencimiento(
						CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_4")));
				vencimiento.setValorVencimiento(
						rst.getBigDecimal("valor_vencimiento_fecha_4"));
				vencimiento.setNumeroPlanilla(numeroPlanilla);
				vencimientos.add(vencimiento);					
				//Fecha de vencimiento 5
				vencimiento = new VencimientosPnllaAsistidaDTO();
				vencimiento.setFechaVencimiento(
						CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_5")));
				vencimiento.setValorVencimiento(
						rst.getBigDecimal("valor_vencimiento_fecha_5"));
				vencimiento.setNumeroPlanilla(numeroPlanilla);
				vencimientos.add(vencimiento);										
				//Fecha de vencimiento 6
				vencimiento = new VencimientosPnllaAsistidaDTO();
				vencimiento.setFechaVencimiento(
						CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_6")));
				vencimiento.setValorVencimiento(
						rst.getBigDecimal("valor_vencimiento_fecha_6"));
				vencimiento.setNumeroPlanilla(numeroPlanilla);
				vencimientos.add(vencimiento);									
				//Fecha de vencimiento 7
				if (!incluyoPrimerVencimiento) {
					// Reached only when due 1 was dropped, so the list becomes due dates 2 to 7
					// instead of 1 to 6.
					vencimiento = new VencimientosPnllaAsistidaDTO();
					vencimiento.setFechaVencimiento(
							CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_vencimiento_7")));
					vencimiento.setValorVencimiento(
							rst.getBigDecimal("valor_vencimiento_fecha_7"));
					vencimiento.setNumeroPlanilla(numeroPlanilla);
					vencimientos.add(vencimiento);										
				}
			}
			// The list is empty when no liquidation row has the given id.
			return vencimientos;
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		
	}
	
	
	/**
	 * Permite buscar una planilla por numero y estado <b>Pendiente de Confirmacion</b>
	 * 
	 * @return La planilla encontrada.
	 * @throws ApplicationException
	 */
	public PlanillaVO buscarPlanillaAsistidaPorNumeroEstadoPendienteConfirmacion(String numeroPlanilla) throws ApplicationException {
		// Looks up one current sheet either by assisted number under the ASISTIDA modality or by
		// electronic number under ELECTRONICA in state pending electronic payment in other
		// channels, and maps the first row into a PlanillaVO with every soi_planilla column.
		// Returns null when nothing matches.
		PreparedStatement ps = null;
		ResultSet rst = null;		
		PlanillaVO planillaVOFound = null;
		try {
			Connection conn = getConnection();
			// Uses the plain PreparedStatement type; the Oracle cast needed for named binds
			// happens inside the bind helper.
			ps = conn.prepareStatement(SQL_CONSULTAR_PLANILLA_ASISTIDA_POR_NUMERO_PLANILLA_ESTADO_PEND_CONFIRMACION);
			bindBuscarPlanillaAsistidaPorNumeroEstadoPendienteConfirmacion(ps, numeroPlanilla);
			rst = ps.executeQuery();				
			
			// Only the first row is mapped; if the number exists both as an assisted and as an
			// electronic sheet, the database decides which comes first, since the query has no
			// ORDER BY.
			if ( rst.next() ) {
				planillaVOFound= new PlanillaVO();				
				// The VO is created only when a row exists, which is what lets null signal not
				// found.
				buildVOForSelects(rst, planillaVOFound);				
			}
			// The SQL text and number are logged at debug level after a successful read; the error
			// path below logs the same pair with the exception before rethrowing.
			logger.debug(new StringBuilder()
					.append("[OraclePlanillaAsistidaROE.buscarPlanillaAsistidaPorNumeroEstadoPendienteConfirmacion(String)][")
					.append(SQL_CONSULTAR_PLANILLA_ASISTIDA_POR_NUMERO_PLANILLA_ESTADO_PEND_CONFIRMACION)
					.append("][").append(numeroPlanilla)
					.append("]").toString());			
		} catch (SQLException se) {
			logger.error(new StringBuilder()
					.append("[ERROR][OraclePlanillaAsistidaROE.buscarPlanillaAsistidaPorNumeroEstadoPendienteConfirmacion(String)][")
					.append(SQL_CONSULTAR_PLANILLA_ASISTIDA_POR_NUMERO_PLANILLA_ESTADO_PEND_CONFIRMACION)
					.append("][").append(numeroPlanilla)
					.append("]").toString(), se);
			// The original SQLException is kept as cause inside the SystemException.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return planillaVOFound;
	}
	
	
	
	/**
	 * Seteo de parametros de la consulta de planilla.
	 * 
	 * @param ps El preparedStatement de SQL
	 */
	private void bindBuscarPlanillaAsistidaPorNumeroEstadoPendienteConfirmacion(PreparedStatement ps, String numeroPlanilla) throws SQLException {
		// The cast relies on the statement coming from the Oracle driver, as the caller's does;
		// any other PreparedStatement would throw ClassCastException.
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		stm.setStringAtName("numeroAsistidaConsulta",numeroPlanilla);
		// The same number is bound twice so that it can match either the assisted number or the
		// electronic number. VIGENTE=1 applies to both; the state only to the electronic one.
		stm.setIntAtName("modalidadConsulta", ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla());
		// The electronic side receives the same number as the assisted side, bound under its own
		// name.
		stm.setStringAtName("numeroElectronicaConsulta", numeroPlanilla);
		stm.setIntAtName("modalidadConsulta2", ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla());
		stm.setIntAtName("idEstado", EstadoPlanillaType.PENDIENTE_DE_PAGO_ELECTRONICO_OTROS_CANALES.getIdEstadoPlanilla());
	}
	
	
	
	/**
	 * Metodo para construir el VO con el resultado del ResultSet
	 * 
	 * @param rst
	 * @param planillaVO
	 * @throws SQLException
	 */
	private void buildVOForSelects(	ResultSet rst, PlanillaVO planillaVO)	throws SQLException{
		// Copies each aliased column of the pending-confirmation query into the VO, so the aliases
		// there and the names read here must stay in step; a missing alias makes the getter throw
		// SQLException. Numeric columns are set unconditionally, and getInt and getLong return 0
		// for SQL NULL, so a null id arrives as 0. Strings, timestamps and BigDecimals are set
		// only when not null, leaving the VO's own value for those fields untouched.
		planillaVO.setIdSoiEntFinNumOc(rst.getInt("idSoiEntFinNumOc"));
		planillaVO.setIdSoiOperadorNumOc(rst.getInt("idSoiOperadorNumOc"));
		planillaVO.setIdSoiAdmraArpRef(rst.getInt("idSoiAdmraArpRef"));
		if( rst.getString("codSoiAdmraArpRef")!=null )
			planillaVO.setCodSoiAdmraArpRef(rst.getString("codSoiAdmraArpRef"));
		planillaVO.setIdSoiRespLiquiApte(rst.getLong("idSoiRespLiquiApte"));
		if( rst.getString("numeroPlanillaReferida")!=null )
			planillaVO.setNumeroPlanillaReferida(rst.getString("numeroPlanillaReferida"));
		planillaVO.setConfirmacionRetroactivos(rst.getInt("confirmacionRetroactivos"));
		planillaVO.setConfirmacionReferida(rst.getInt("confirmacionReferida"));
		if( rst.getString("codigoTpPlanillaRef")!=null )
			planillaVO.setCodigoTpPlanillaRef(rst.getString("codigoTpPlanillaRef"));
		planillaVO.setIdSoiTpPlanillaRef(rst.getInt("idSoiTpPlanillaRef"));
		planillaVO.setGuardadaCompletamente(rst.getInt("guardadaCompletamente"));
		planillaVO.setCantidadCotizante(rst.getLong("cantidadCotizante"));
		if( rst.getString("archivoPlano")!=null )
			planillaVO.setArchivoPlano(rst.getString("archivoPlano"));
		if( rst.getString("ipModificacion")!=null )
			planillaVO.setIpModificacion(rst.getString("ipModificacion"));
		// Timestamps reach CalendarConverter only after the null check, so the converter is never
		// handed a null here.
		if( rst.getTimestamp("fechaModificacion")!=null )
			planillaVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		if( rst.getString("usuarioModificacion")!=null )
			planillaVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		if( rst.getTimestamp("fechaCreacion")!=null )
			planillaVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		if( rst.getTimestamp("periodoOtrosVal")!=null )
			planillaVO.setPeriodoOtrosVal(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodoOtrosVal")));
		if( rst.getTimestamp("periodoSaludVal")!=null )
			planillaVO.setPeriodoSaludVal(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodoSaludVal")));
		planillaVO.setIdFilialVal(rst.getLong("idFilialVal"));
		if( rst.getString("nombreFilialVal")!=null )
			planillaVO.setNombreFilialVal(rst.getString("nombreFilialVal"));
		if( rst.getString("codigoFilialVal")!=null )
			planillaVO.setCodigoFilialVal(rst.getString("codigoFilialVal"));
		// Money and rate columns keep BigDecimal precision; the null check stops a NULL from
		// overwriting whatever the VO already holds.
		if( rst.getBigDecimal("valorMora")!=null )
			planillaVO.setValorMora(rst.getBigDecimal("valorMora"));
		if( rst.getBigDecimal("tasaMora")!=null )
			planillaVO.setTasaMora(rst.getBigDecimal("tasaMora"));
		planillaVO.setDiasMora(rst.getLong("diasMora"));
		if( rst.getString("codigoAdmraCcf")!=null )
			planillaVO.setCodigoAdmraCcf(rst.getString("codigoAdmraCcf"));
		planillaVO.setIdSoiAdmraCcf(rst.getInt("idSoiAdmraCcf"));
		if( rst.getBigDecimal("ivaComision")!=null )
			planillaVO.setIvaComision(rst.getBigDecimal("ivaComision"));
		if( rst.getBigDecimal("comision")!=null )
			planillaVO.setComision(rst.getBigDecimal("comision"));
		planillaVO.setIdFilial(rst.getLong("idFilial"));
		planillaVO.setFormaElaboracion(rst.getInt("formaElaboracion"));
		planillaVO.setIdEstado(rst.getInt("idEstado"));
		if( rst.getString("codigoOperadorPila")!=null )
			planillaVO.setCodigoOperadorPila(rst.getString("codigoOperadorPila"));
		planillaVO.setNumeroEmpleados(rst.getLong("numeroEmpleados"));
		if( rst.getTimestamp("fechaPlanillaReferida")!=null )
			planillaVO.setFechaPlanillaReferida(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaPlanillaReferida")));
		if( rst.getString("codigoAdmraArp")!=null )
			planillaVO.setCodigoAdmraArp(rst.getString("codigoAdmraArp"));
		planillaVO.setIdSoiAdmraArp(rst.getInt("idSoiAdmraArp"));
		if( rst.getString("codigoTpPlanilla")!=null )
			planillaVO.setCodigoTpPlanilla(rst.getString("codigoTpPlanilla"));
		if( rst.getString("nombreFilial")!=null )
			planillaVO.setNombreFilial(rst.getString("nombreFilial"));
		if( rst.getString("codigoFilial")!=null )
			planillaVO.setCodigoFilial(rst.getString("codigoFilial"));
		if( rst.getBigDecimal("valorTotal")!=null )
			planillaVO.setValorTotal(rst.getBigDecimal("valorTotal"));
		if( rst.getTimestamp("fechaPagoEfectiva")!=null )
			planillaVO.setFechaPagoEfectiva(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaPagoEfectiva")));
		if( rst.getTimestamp("fechaPagoCalendario")!=null )
			planillaVO.setFechaPagoCalendario(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaPagoCalendario")));		
		planillaVO.setIdSoiOperadorPila(rst.getInt("idSoiOperadorPila"));
		planillaVO.setIdSoiTpPlanilla(rst.getInt("idSoiTpPlanilla"));
		planillaVO.setModalidad(rst.getInt("modalidad"));
		if( rst.getTimestamp("periodoOtros")!=null )
			planillaVO.setPeriodoOtros(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodoOtros")));
		if( rst.getTimestamp("periodoSalud")!=null )
			planillaVO.setPeriodoSalud(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodoSalud")));
		if( rst.getString("numeroElectronica")!=null )
			planillaVO.setNumeroElectronica(rst.getString("numeroElectronica"));
		if( rst.getString("numeroAsistida")!=null )
			planillaVO.setNumeroAsistida(rst.getString("numeroAsistida"));
		planillaVO.setSecuencia(rst.getInt("secuencia"));
		// The primary id is read last, but order has no effect since every column is fetched by
		// name.
		planillaVO.setIdSoiPlanilla(rst.getLong("idSoiPlanilla"));
	}
	
	/**
 	 * Metodo que se encarga de consultar los datos de la planilla a traves de su pin unico
 	 * @param periodoOtrosSubs
 	 * @param numIdentiAportante
 	 * @return
 	 * @throws ApplicationException
 	 */
 	public Collection<ResultadoConsPlanillaWebServiceDTO> buscarPlanillaAsistidaPinUnico(String periodoOtrosSubs, String numIdentiAportante,
 							Calendar fechaPago) throws ApplicationException{
        // Finds a contributor's current sheets of one health period and prices each on fechaPago,
        // as the other web-service lookups do. Accepted sheets are assisted ones pending payment
        // in other channels or not available for payment, and electronic ones pending electronic
        // payment in other channels.
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        Collection<ResultadoConsPlanillaWebServiceDTO> planillas = new ArrayList<ResultadoConsPlanillaWebServiceDTO>();
        ResultadoConsPlanillaWebServiceDTO planilla = null;
        Long idSoiPlanilla = null;
        Long idBatPnllaLiquidacion = null;
        Long valorPago = null;

		try {
			ps = (OraclePreparedStatement)super.getConnection().prepareStatement(SQL_CONSULTAR_PLANILLA_ASISTIDA_PIN_UNICO);
			ps.setStringAtName("numIdentificacion", numIdentiAportante);
			// periodoOtrosSubs is matched against to_char(periodo_salud,'YYYYMM'), so it must be
			// six digits, year then month, with no separator, unlike the yyyy-MM text used by
			// consultarPlanillasAsistidas.
			ps.setStringAtName("PPeriodoChar", periodoOtrosSubs);
			// Only the modalities are bound; the three accepted states are literals built into the
			// SQL when the field is initialised.
			ps.setIntAtName("modalidad", ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla());
			ps.setIntAtName("modalidad2",ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla());
			rst = ps.executeQuery();
			
	      	// Same per-row pattern as consultarDatosPlanillaWebService: a liquidation lookup and
	      	// then an amount lookup on the same connection while this result set is open.
	      	while(rst.next()){
				//Busco el id de la liquidacion de la planilla
	      		idSoiPlanilla = rst.getLong("id_soi_planilla");
	      		// A null return skips the amount lookup and leaves valorPago null for this row.
	      		idBatPnllaLiquidacion = consultarLiquidacionPorIdPlanilla(idSoiPlanilla);
				//Calcula cual es el valor que se debe pagar
				valorPago = null;
				if (idBatPnllaLiquidacion != null) {
					valorPago = consultarVencimientoPorFechaLiquidacion(idBatPnllaLiquidacion, fechaPago);			
				}					
				
				planilla= new ResultadoConsPlanillaWebServiceDTO();
				planilla.setNumeroPlanilla(rst.getString("numero_planilla"));
    			planilla.setCodigoEntidadFinanciera(rst.getString("codigo_pse"));
    			planilla.setCodigoTransaccionOper(rst.getString("codigo_transaccion"));
    			planilla.setValorComision(rst.getBigDecimal("comision"));
    			planilla.setValorIvaComision(rst.getBigDecimal("iva_comision"));
    			// numero_planilla again comes from the decode on modalidad, so each row reports
    			// the number that matches its own modality.
    			planilla.setPeriodoLiquidado(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_salud")));
    			//Solo se envian estos campos si se consulto la informacion de la liquidacion
    			planilla.setIdBatPnllaLiquidacion(idBatPnllaLiquidacion);
    			planilla.setValorPagar(valorPago);
    			planilla.setFechaVencimiento(fechaPago);
    			// This query selects no contributor number column, so unlike
    			// consultarDatosPlanillaWebService the results carry no contributor number.
    			planilla.setIdEstado(rst.getInt("id_estado"));
	      		planillas.add(planilla);    	
			}			
			
			// An empty collection means no sheet of that contributor and period matched.
			return planillas;
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
	}
	
	/**
  	 * Metodo que se encarga de consultar los datos de la pensionado a traves de su pin unico
  	 * @param periodoOtrosSubs
  	 * @param numIdentiAportante
  	 * @return
  	 * @throws ApplicationException
  	 */
  	public Collection<ResultadoConsPlanillaWebServiceDTO> buscarPlanillaAsistidaPinUnicoPensionados(String periodoOtrosSubs, String numIdentiAportante,
  			Calendar fechaPago) throws ApplicationException{
 	    // Pensioner form of the lookup by contributor and period: only sheets in state pending
 	    // electronic payment in other channels qualify, that state being a literal in the SQL, so
 	    // only identification and period are bound.
 	    OraclePreparedStatement ps = null;
 	    ResultSet rst = null;
 	    Collection<ResultadoConsPlanillaWebServiceDTO> planillas = new ArrayList<ResultadoConsPlanillaWebServiceDTO>();
 	    ResultadoConsPlanillaWebServiceDTO planilla = null;
 	    Long idSoiPlanilla = null;
 	    Long idBatPnllaLiquidacion = null;
 	    Long valorPago = null;

 		try {
 			ps = (OraclePreparedStatement)super.getConnection().prepareStatement(SQL_CONSULTAR_PLANILLA_ASISTIDA_PIN_UNICO_PEN);
 			ps.setStringAtName("numIdentificacion", numIdentiAportante);
 			// Same six-digit YYYYMM rule as the assisted version, compared with the pensioner
 			// sheet's health period.
 			ps.setStringAtName("PPeriodoChar", periodoOtrosSubs);
 			rst = ps.executeQuery();
 			
 	      	while(rst.next()){
 				//Busco el id de la liquidacion de la planilla
 	      		idSoiPlanilla = rst.getLong("id_soi_planilla");
 	      		// The pensioner sheet id read under the alias id_soi_planilla goes to the shared
 	      		// liquidation lookup unchanged.
 	      		idBatPnllaLiquidacion = consultarLiquidacionPorIdPlanilla(idSoiPlanilla);
 				//Calcula cual es el valor que se debe pagar
 				valorPago = null;
 				if (idBatPnllaLiquidacion != null) {
 					valorPago = consultarVencimientoPorFechaLiquidacion(idBatPnllaLiquidacion, fechaPago);			
 				}					
 				
 				planilla= new ResultadoConsPlanillaWebServiceDTO();
 				planilla.setNumeroPlanilla(rst.getString("numero_planilla"));
     			planilla.setCodigoEntidadFinanciera(rst.getString("codigo_pse"));
     			planilla.setCodigoTransaccionOper(rst.getString("codigo_transaccion"));
     			planilla.setValorComision(rst.getBigDecimal("comision"));
     			planilla.setValorIvaComision(rst.getBigDecimal("iva_comision"));
     			planilla.setPeriodoLiquidado(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_salud")));
     			//Solo se envian estos campos si se consulto la informacion de la liquidacion
     			planilla.setIdBatPnllaLiquidacion(idBatPnllaLiquidacion);
     			planilla.setValorPagar(valorPago);
     			planilla.setFechaVencimiento(fechaPago);
     			// As in the assisted version, no contributor number is set because the query does
     			// not select one.
     			planilla.setIdEstado(rst.getInt("id_estado"));
 	      		planillas.add(planilla);    	
 			}			
 			
 			return planillas;
 		} catch (SQLException se) {
 			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
 		} finally {
 			if (rst != null) {
 				try {
 					rst.close();
 				} catch (SQLException se) {
 					logger.warn(se);
 				}
 			}
 			if (ps != null) {
 				try {
 					ps.close();
 				} catch (SQLException se) {
 					logger.warn(se);
 				}
 			}
 		}
 	}
	
	/**
 	 * Metodo que se encarga de consultar los datos las planillas asistidas pagadas por un numero de identificacion web service IVR
 	 * @param numIdentificacionApte, numPlanilla
 	 * @return ResultadoConsultaPlanillaWebServiceIVRDTO
 	 * @throws ApplicationException
 	 */
 	public ResultadoConsultaPlanillaWebServiceIVRDTO buscarPlanillaAsistidaWebServiceIVR(String numIdentificacionApte, String numPlanilla) 
 																							throws ApplicationException{
 	    // Reports one paid, current, assisted sheet of a contributor for IVR, either the sheet
 	    // with the given assisted number or the newest payment when the sentinel is used. A dto is
 	    // returned in every case; when no row matches, its fields are simply left unset.
 	    OraclePreparedStatement ps = null;
 	    ResultSet rst = null;
 	    ResultadoConsultaPlanillaWebServiceIVRDTO dto = null;
 	    StringBuilder sql = null;

 		try {
 			sql = new StringBuilder(SQL_CONSULTAR_PLANILLA_PAGADA);
 			// The value "0" is a sentinel meaning that no specific planilla is requested. In that
 			// case every paid planilla of the contributor is read, newest payment first. Only
 			// the first row read, which is the newest payment, is mapped into the dto and
 			// returned. A null numPlanilla throws NullPointerException here.
 			if(!numPlanilla.equals("0")){
 				// No leading space is needed because the base query ends with a space after
 				// :PIdentificacion, so the filter joins the same WHERE clause.
 				sql.append("and planilla.numero_asistida = :numPlanilla");
 	 		} else {
 	 			// This branch orders by effective payment date, newest first; the numbered branch
 	 			// has no ORDER BY because the number narrows the search.
 	 			sql.append(" order by planilla.fecha_pago_efectiva desc ");	 		
 	 		}
 			ps = (OraclePreparedStatement)
 				super.getConnection().prepareStatement(sql.toString());
 			ps.setStringAtName("PIdentificacion", numIdentificacionApte);
 			// The same test as above decides the bind, so numPlanilla is bound only when its
 			// placeholder was appended.
 			if(!numPlanilla.equals("0")){
 				ps.setStringAtName("numPlanilla", numPlanilla);
 			}
 			rst = ps.executeQuery();
 			
 			// Created before reading, so the caller receives an empty dto, not null, when nothing
 			// matches.
 			dto = new ResultadoConsultaPlanillaWebServiceIVRDTO();
 			
 	      	if(rst.next()){
 	      		// All values are read as text: valor_total in its string form, the payment date
 	      		// already formatted by to_char as YYYY-MM-DD and the period as YYYY-MM. The
 	      		// financial-entity code field is filled from codigo_operador_pila.
 	      		dto.setNumberPlanilla(rst.getString("numero_planilla"));
 	      		dto.setValueAmountPay1(rst.getString("valor_total"));
 	      		dto.setDatePay1(rst.getString("fecha_pago_efectiva"));
 	      		dto.setCodeEntityFinancialsPay(rst.getString("codigo_operador_pila"));
 	      		dto.setPeriododePago(rst.getString("periodo_salud"));
 			}			
 			
 			return dto;
 		} catch (SQLException se) {
 			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
 		} finally {
 			if (rst != null) {
 				try {
 					rst.close();
 				} catch (SQLException se) {
 					logger.warn(se);
 				}
 			}
 			if (ps != null) {
 				try {
 					ps.close();
 				} catch (SQLException se) {
 					logger.warn(se);
 				}
 			}
 		}
 	}
 	
 	
 	/**
 	 * Metodo que se encarga de consultar el dia oportuno de pago por un numero de identificacion web service IVR
 	 * @param numIdentificacionApte
 	 * @return Integer
 	 * @throws ApplicationException
 	 */
 	public Integer buscarDiaOportunoPago(String numIdentificacionApte) throws ApplicationException{
 	    // Returns the timely payment day configured for the contributor's class, keyed by the last
 	    // character of the identification number; 0 when no row matches.
 	    OraclePreparedStatement ps = null;
 	    ResultSet rst = null;
 	    StringBuilder sql = null;
 	    Integer diaOportuno = 0;

 		try {
 			// The query text has no optional parts; the StringBuilder only wraps the constant
 			// before prepareStatement.
 			sql = new StringBuilder(SQL_CONSULTAR_DIA_OPORTUNO);
 			ps = (OraclePreparedStatement)
 				super.getConnection().prepareStatement(sql.toString());
 			ps.setStringAtName("PIdentificacion", numIdentificacionApte);
 			// The last character is bound as NDigito, so identification 12345 uses digit 5. An
 			// empty string makes charAt(-1) throw StringIndexOutOfBoundsException and a null one
 			// NullPointerException, both outside the SQLException handler.
 			ps.setStringAtName("NDigito", 
 					String.valueOf(numIdentificacionApte.charAt(numIdentificacionApte.length()-1)));
 			rst = ps.executeQuery();
 			
 	      	// Rows for the contributor's own presentation form and rows with no form both match,
 	      	// and there is no ORDER BY, so with several rows the value kept is that of the last
 	      	// row read.
 	      	while(rst.next()){
 	      		diaOportuno = rst.getInt("dia_pago_oportuno");
 			}
 			// Starts at 0, so a contributor with no matching configuration gets 0 rather than
 			// null.
 			return diaOportuno;
 		} catch (SQLException se) {
 			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
 		} finally {
 			if (rst != null) {
 				try {
 					rst.close();
 				} catch (SQLException se) {
 					logger.warn(se);
 				}
 			}
 			if (ps != null) {
 				try {
 					ps.close();
 				} catch (SQLException se) {
 					logger.warn(se);
 				}
 			}
 		}
 	}
 	
 	/**
 	 * Metodo que se encarga de consultar la planilla asistida pendiente de pago
 	 * a traves de su numero de identificacion web service IVR
 	 * @param numIdentificacionApte
 	 * @param fechaVencimiento
 	 * @return
 	 * @throws ApplicationException
 	 */
 	public ResultadoConsultaPlanillaWebServiceIVRDTO buscarPlanillaAsistidaPendientePagoWebServiceIVR(
 			String numIdentificacionApte, Calendar fechaVencimiento) 
 						throws ApplicationException{
 	    // Gives the IVR three payment options for the contributor's assisted sheet in the latest
 	    // health period among sheets pending in other channels or not available for payment that
 	    // have a LIQUIDADA liquidation. Which three due dates are offered is chosen by comparing
 	    // fechaVencimiento with the first four due dates of the row.
 	    OraclePreparedStatement ps = null;
 	    ResultSet rst = null;
 	    ResultadoConsultaPlanillaWebServiceIVRDTO dto = null;
 	    StringBuilder sql = null;

 		try {
 			sql = new StringBuilder(SQL_CONSULTAR_PLANILLA_PROXIMO_PAGO);
 			ps = (OraclePreparedStatement)
 				super.getConnection().prepareStatement(sql.toString());
 			ps.setStringAtName("PIdentificacion", numIdentificacionApte);
 			rst = ps.executeQuery();
 			
 			// Returned even when the query finds nothing, with all fields unset.
 			dto = new ResultadoConsultaPlanillaWebServiceIVRDTO();
 			//DataTimes
 			Calendar fechaVenc1 = Calendar.getInstance();
			// These Calendars start at the current time and are reused across rows; each is
			// overwritten only when its date text parses.
			Calendar fechaVenc2 = Calendar.getInstance();
			Calendar fechaVenc3 = Calendar.getInstance();
			Calendar fechaVenc4 = Calendar.getInstance();
			
 	      	// Every row rewrites the same dto fields, so when several rows match, the last row
 	      	// read decides the answer.
 	      	while(rst.next()){
 	      		dto.setNumberPlanilla(rst.getString("numero_planilla"));
 	      		dto.setPeriododePago(rst.getString("periodo_salud"));
 	      		//Conversion de Date to Calendar
 	      		try {
 	      			//La fecha debe tener este formato: yyyy-MM-dd
 	      			String format = "yyyy-MM-dd";
	     	           SimpleDateFormat sdf = new SimpleDateFormat(format);
	     	           // The text was formatted by to_char in the SQL as yyyy-MM-dd, the same
	     	           // pattern parsed here. A ParseException is ignored, so a date that fails to
	     	           // parse, and those after it in this block, keep their previous value, which
	     	           // on the first row is the current time.
	     	           Date fecha1 = sdf.parse(rst.getString("fecha_vencimiento_1"));            
	     	           fechaVenc1.setTime(fecha1);
	     	           Date fecha2 = sdf.parse(rst.getString("fecha_vencimiento_2"));            
	     	           fechaVenc2.setTime(fecha2);
	     	           Date fecha3 = sdf.parse(rst.getString("fecha_vencimiento_3"));            
	     	           fechaVenc3.setTime(fecha3);
	     	           Date fecha4 = sdf.parse(rst.getString("fecha_vencimiento_4"));            
	     	           fechaVenc4.setTime(fecha4);
 				} catch (ParseException e) {}
	     	   //Formateo para la fecha actual y las 4
		     	   if(Integer.valueOf(obtenerFecActual(fechaVencimiento)).intValue() <= Integer.valueOf(obtenerFecActual(fechaVenc1)).intValue()){
		     		   //Primera
		     		  dto.setDatePay1(rst.getString("fecha_vencimiento_1"));
		     		  // This branch runs when fechaVencimiento, as yyyyMMdd, is on or before due
		     		  // 1, and offers options 1, 2 and 3. An eight-digit yyyyMMdd value fits in an
		     		  // int, so Integer.valueOf does not overflow.
		     		  dto.setValueAmountPay1(rst.getString("valor_vencimiento_fecha_1"));
		     		   //Segunda
		     		  dto.setDatePay2(rst.getString("fecha_vencimiento_2"));
		     		  dto.setValueAmountPay2(rst.getString("valor_vencimiento_fecha_2"));
		     		   //Tercera
		     		  dto.setDatePay3(rst.getString("fecha_vencimiento_3"));
		     		  dto.setValueAmountPay3(rst.getString("valor_vencimiento_fecha_3"));
		     	   } else if(Integer.valueOf(obtenerFecActual(fechaVencimiento)).intValue() == Integer.valueOf(obtenerFecActual(fechaVenc2)).intValue()){
		     		   //Primera
		     		  dto.setDatePay1(rst.getString("fecha_vencimiento_2"));
		     		  // Reached when the day is after due 1 and exactly equal to due 2: the window
		     		  // moves by one to options 2, 3 and 4. Only equality is tested from here on.
		     		  dto.setValueAmountPay1(rst.getString("valor_vencimiento_fecha_2"));
		     		   //Segunda
		     		  dto.setDatePay2(rst.getString("fecha_vencimiento_3"));
		     		  dto.setValueAmountPay2(rst.getString("valor_vencimiento_fecha_3"));
		     		   //Tercera
		     		  dto.setDatePay3(rst.getString("fecha_vencimiento_4"));
		     		  dto.setValueAmountPay3(rst.getString("valor_vencimiento_fecha_4"));
		     	   } else if(Integer.valueOf(obtenerFecActual(fechaVencimiento)).intValue() == Integer.valueOf(obtenerFecActual(fechaVenc3)).intValue()){
		     		   //Primera
		     		  dto.setDatePay1(rst.getString("fecha_vencimiento_3"));
		     		  // Exactly on due 3: options 3, 4 and 5.
		     		  dto.setValueAmountPay1(rst.getString("valor_vencimiento_fecha_3"));
		     		   //Segunda
		     		  dto.setDatePay2(rst.getString("fecha_vencimiento_4"));
		     		  dto.setValueAmountPay2(rst.getString("valor_vencimiento_fecha_4"));
		     		   //Tercera
		     		  dto.setDatePay3(rst.getString("fecha_vencimiento_5"));
		     		  dto.setValueAmountPay3(rst.getString("valor_vencimiento_fecha_5"));
		     	   } else if(Integer.valueOf(obtenerFecActual(fechaVencimiento)).intValue() == Integer.valueOf(obtenerFecActual(fechaVenc4)).intValue()){	     		   
		     		   //Primera
		     		  dto.setDatePay1(rst.getString("fecha_vencimiento_4"));
		     		  // Exactly on due 4: options 4, 5 and 6.
		     		  dto.setValueAmountPay1(rst.getString("valor_vencimiento_fecha_4"));
		     		   //Segunda
		     		  dto.setDatePay2(rst.getString("fecha_vencimiento_5"));
		     		  dto.setValueAmountPay2(rst.getString("valor_vencimiento_fecha_5"));
		     		   //Tercera
		     		  dto.setDatePay3(rst.getString("fecha_vencimiento_6"));
		     		  dto.setValueAmountPay3(rst.getString("valor_vencimiento_fecha_6"));
		     	   } else {
		     		   //Primera
		     		  dto.setDatePay1(rst.getString("fecha_vencimiento_5"));
		     		  // Any day after due 1 that equals none of due 2, 3 or 4 lands here and is
		     		  // offered options 5, 6 and 7.
		     		  dto.setValueAmountPay1(rst.getString("valor_vencimiento_fecha_5"));
		     		   //Segunda
		     		  dto.setDatePay2(rst.getString("fecha_vencimiento_6"));
		     		  dto.setValueAmountPay2(rst.getString("valor_vencimiento_fecha_6"));
		     		   //Tercera
		     		  dto.setDatePay3(rst.getString("fecha_vencimiento_7"));
		     		  dto.setValueAmountPay3(rst.getString("valor_vencimiento_fecha_7"));
		     	   }
 			}			
 			// The dto carries the number, period and three date-amount pairs of the last row read.
 			return dto;
 		} catch (SQLException se) {
 			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
 		} finally {
 			if (rst != null) {
 				try {
 					rst.close();
 				} catch (SQLException se) {
 					logger.warn(se);
 				}
 			}
 			if (ps != null) {
 				try {
 					ps.close();
 				} catch (SQLException se) {
 					logger.warn(se);
 				}
 			}
 		}
 	}
 	
 	/**
	 * Metodo que se encarga de consultar el web service de prueba
	 * al servicio de consultas
	 */
	public Integer consultaTestService() throws ApplicationException {
		// Runs SELECT SYSDATE FROM DUAL and returns 1 when the database answers with a row, 0
		// otherwise; a failed statement surfaces as SystemException.
		PreparedStatement ps = null;
	    ResultSet rst = null;
	    Integer numReg = 0;
	    
	    try {
	    		Connection conn = getConnection();
	    		ps = conn.prepareStatement(SQL_CONSULTA_TEST_SERVICE);		
	    		rst = ps.executeQuery();			
	    		
	    		if ( rst.next() ) {	    			
	    			// A single row is enough, so the count can only be 0 or 1.
	    			numReg++;	    			
	    		}
	    		logger.debug(new StringBuilder()
	    				.append("[OraclePlanillaAsistidaROE.consultaTestService(String)][")
	    				.append(SQL_CONSULTA_TEST_SERVICE).toString());
	    } catch (SQLException se) {
	    		logger.error(new StringBuilder()
	    				.append("[ERROR][OraclePlanillaAsistidaROE.consultaTestService(String)][")
	    				.append(SQL_CONSULTA_TEST_SERVICE).toString(), se);
	    		throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	    } finally {
	    		if (rst != null) {
	    			try {
	    				rst.close();
	    			} catch (SQLException se) {
	    				logger.warn(se);
	    			}
	   	    	}
	    		if (ps != null) {
	    			try {
	    				ps.close();
	    			} catch (SQLException se) {
	    				logger.warn(se);
	    			}
	    	    } 
	    }	        
	    // Returned after finally has closed the result set and statement.
	    return numReg;
	}
 	
 	    /**
     * Metodo para obtener la fecha actual y formatearla
     * para la query de SQLs
     * @return
     */
    private String obtenerFecActual(Calendar c){
    	// Builds yyyyMMdd text from a Calendar so dates compare as numbers. Calendar.MONTH is
    	// zero-based, hence the +1, and month and day below 10 get a leading zero; month index 2
    	// and day 5 give 03 and 05, appended after the year. The time of day is dropped.
    	String ano = Integer.toString(c.get(Calendar.YEAR));
		String mes = String
				.valueOf((c.get(Calendar.MONTH) + 1) < 10 ? "0"	+ (c.get(Calendar.MONTH) + 1) : (c.get(Calendar.MONTH) + 1));
		String dia = String
				.valueOf((c.get(Calendar.DATE) < (10)) ? "0" + c.get(Calendar.DATE) : c.get(Calendar.DATE));
		
		// Plain concatenation of the three parts; callers turn the result into Long or Integer
		// before comparing.
		return ano+mes+dia;
    }
    
    /**
 	 * Metodo que se encarga de consultar las planillas asistidas a pagar por un numero de identificacion web service IVR
 	 * @param idTpIdentificacionApte
 	 * @param numIdentificacionApte
 	 * @return ResultadoConsultaPnllaDisponibleParaPagoWebServiceIVRDTO
 	 * @throws ApplicationException
 	 */
 	public ResultadoConsultaPnllaDisponibleParaPagoWebServiceIVRDTO buscarPnllaDisponibleParaPagoWebServiceIVR(
 			Integer idTpIdentificacionApte, String numIdentificacionApte, Calendar fechaHabil) throws ApplicationException{
 	    // Fills one IVR dto with up to five of the contributor's current assisted sheets pending
 	    // payment in other channels that have a LIQUIDADA liquidation, newest health period first,
 	    // each with three payment options. Rows go to slots 1 to 5 in read order, and count and
 	    // estado sum up how many were found.
 	    OraclePreparedStatement ps = null;
 	    ResultSet rst = null;
 	    ResultadoConsultaPnllaDisponibleParaPagoWebServiceIVRDTO dto = null;
 	    StringBuilder sql = null;

 		try {
 			sql = new StringBuilder(SQL_CONSULTAR_PLANILLA_DISPONIBLE_PARA_PAGO);
 			ps = (OraclePreparedStatement)
 				super.getConnection().prepareStatement(sql.toString());
 			// Both the identification number and its type are bound, so the same number under
 			// another type does not match.
 			ps.setStringAtName("PIdentificacion", numIdentificacionApte);
 			ps.setIntAtName("PTpIdentificacion", idTpIdentificacionApte);
 			rst = ps.executeQuery();
 			
 			dto = new ResultadoConsultaPnllaDisponibleParaPagoWebServiceIVRDTO();
 			// One Calendar is reused for every row and overwritten by that row's due 1 before the
 			// comparison.
 			Calendar fechaVenc1 = Calendar.getInstance();
 			// Row counter: after the increment it equals the 1-based row number, picks the dto
 			// slot and finally becomes the count.
 			Integer registro = 0;
 			
 	      	while(rst.next()){
 	      		registro++;
 	      		//Conversion de Date to Calendar
 	      		try {
 	      			//La fecha debe tener este formato: yyyy-MM-dd
 	      			String format = "yyyy-MM-dd";
	     	           // Only due 1 is parsed, since it is the only date the slot rule compares.
	     	           SimpleDateFormat sdf = new SimpleDateFormat(format);
	     	           Date fecha1 = sdf.parse(rst.getString("fecha_vencimiento_1"));            
	     	           fechaVenc1.setTime(fecha1);
 				} catch (ParseException e) {
 					// Unlike the pending-payment lookup, a date that cannot be parsed stops the
 					// whole lookup with a SystemException.
 					throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, e);
 				}
	     	   //Formateo para la fecha actual
		     	   if(registro == 1) {
		     	   		// On or before due 1, compared as yyyyMMdd numbers, the sheet offers
		     	   		// options 1 to 3; after it, options 2 to 4. Example: fechaHabil one day
		     	   		// after due 1 selects due 2, 3 and 4. fechaHabil is the day tested, not
		     	   		// the system clock.
		     	   		if(Integer.valueOf(obtenerFecActual(fechaHabil)) <= Integer.valueOf(obtenerFecActual(fechaVenc1))) {
			     		   //Primera
			     		  dto.setDate_Pay1_1(rst.getString("fecha_vencimiento_1"));
			     		  dto.setValueAmount_Pay1_1(rst.getString("valor_vencimiento_fecha_1"));
			     		   //Segunda
			     		  dto.setDate_Pay1_2(rst.getString("fecha_vencimiento_2"));
			     		  dto.setValueAmount_Pay1_2(rst.getString("valor_vencimiento_fecha_2"));
			     		   //Tercera
			     		  dto.setDate_Pay1_3(rst.getString("fecha_vencimiento_3"));
			     		  dto.setValueAmount_Pay1_3(rst.getString("valor_vencimiento_fecha_3"));
			     	   } else {
			     		   //Primera
				     		  dto.setDate_Pay1_1(rst.getString("fecha_vencimiento_2"));
				     		  dto.setValueAmount_Pay1_1(rst.getString("valor_vencimiento_fecha_2"));
				     		   //Segunda
				     		  dto.setDate_Pay1_2(rst.getString("fecha_vencimiento_3"));
				     		  dto.setValueAmount_Pay1_2(rst.getString("valor_vencimiento_fecha_3"));
				     		   //Tercera
				     		  dto.setDate_Pay1_3(rst.getString("fecha_vencimiento_4"));
				     		  dto.setValueAmount_Pay1_3(rst.getString("valor_vencimiento_fecha_4"));
	     	   			}
		     	   		// Number and period are set after the options and do not depend on the
		     	   		// date test.
		     	   		dto.setNumberPlanilla_1(rst.getString("numero_planilla"));
		     	   		dto.setPeriododePago_1(rst.getString("periodo_salud"));
		     	   } else if(registro == 2) {
		     		   // Second row: the same rule, written into the _2 fields.
		     		   if(Integer.valueOf(obtenerFecActual(fechaHabil)) <= Integer.valueOf(obtenerFecActual(fechaVenc1))) {
				     		   //Primera
				     		  dto.setDate_Pay2_1(rst.getString("fecha_vencimiento_1"));
				     		  dto.setValueAmount_Pay2_1(rst.getString("valor_vencimiento_fecha_1"));
				     		   //Segunda
				     		  dto.setDate_Pay2_2(rst.getString("fecha_vencimiento_2"));
				     		  dto.setValueAmount_Pay2_2(rst.getString("valor_vencimiento_fecha_2"));
				     		   //Tercera
				     		  dto.setDate_Pay2_3(rst.getString("fecha_vencimiento_3"));
				     		  dto.setValueAmount_Pay2_3(rst.getString("valor_vencimiento_fecha_3"));
			     	   } else {
			     		   //Primera
				     		  dto.setDate_Pay2_1(rst.getString("fecha_vencimiento_2"));
				     		  dto.setValueAmount_Pay2_1(rst.getString("valor_vencimiento_fecha_2"));
				     		   //Segunda
				     		  dto.setDate_Pay2_2(rst.getString("fecha_vencimiento_3"));
				     		  dto.setValueAmount_Pay2_2(rst.getString("valor_vencimiento_fecha_3"));
				     		   //Tercera
				     		  dto.setDate_Pay2_3(rst.getString("fecha_vencimiento_4"));
				     		  dto.setValueAmount_Pay2_3(rst.getString("valor_vencimiento_fecha_4"));
	     	   			}
			     	  dto.setNumberPlanilla_2(rst.getString("numero_planilla"));
			     	  dto.setPeriododePago_2(rst.getString("periodo_salud"));
			     	   
		     	   } else if(registro == 3) {
		     		   // Third row: the same rule, written into the _3 fields.
		     		   if(Integer.valueOf(obtenerFecActual(fechaHabil)) <= Integer.valueOf(obtenerFecActual(fechaVenc1))) {
				     		   //Primera
				     		  dto.setDate_Pay3_1(rst.getString("fecha_vencimiento_1"));
				     		  dto.setValueAmount_Pay3_1(rst.getString("valor_vencimiento_fecha_1"));
				     		   //Segunda
				     		  dto.setDate_Pay3_2(rst.getString("fecha_vencimiento_2"));
				     		  dto.setValueAmount_Pay3_2(rst.getString("valor_vencimiento_fecha_2"));
				     		   //Tercera
				     		  dto.setDate_Pay3_3(rst.getString("fecha_vencimiento_3"));
				     		  dto.setValueAmount_Pay3_3(rst.getString("valor_vencimiento_fecha_3"));
			     	   } else {
			     		   //Primera
				     		  dto.setDate_Pay3_1(rst.getString("fecha_vencimiento_2"));
				     		  dto.setValueAmount_Pay3_1(rst.getString("valor_vencimiento_fecha_2"));
				     		   //Segunda
				     		  dto.setDate_Pay3_2(rst.getString("fecha_vencimiento_3"));
				     		  dto.setValueAmount_Pay3_2(rst.getString("valor_vencimiento_fecha_3"));
				     		   //Tercera
				     		  dto.setDate_Pay3_3(rst.getString("fecha_vencimiento_4"));
				     		  dto.setValueAmount_Pay3_3(rst.getString("valor_vencimiento_fecha_4"));
	     	   			}
		     	  dto.setNumberPlanilla_3(rst.getString("numero_planilla"));
		     	  dto.setPeriododePago_3(rst.getString("periodo_salud"));
		     	   } else if(registro == 4) {
		     		   // Fourth row: the same rule, written into the _4 fields.
		     		   if(Integer.valueOf(obtenerFecActual(fechaHabil)) <= Integer.valueOf(obtenerFecActual(fechaVenc1))) {
				     		   //Primera
				     		  dto.setDate_Pay4_1(rst.getString("fecha_vencimiento_1"));
				     		  dto.setValueAmount_Pay4_1(rst.getString("valor_vencimiento_fecha_1"));
				     		   //Segunda
				     		  dto.setDate_Pay4_2(rst.getString("fecha_vencimiento_2"));
				     		  dto.setValueAmount_Pay4_2(rst.getString("valor_vencimiento_fecha_2"));
				     		   //Tercera
				     		  dto.setDate_Pay4_3(rst.getString("fecha_vencimiento_3"));
				     		  dto.setValueAmount_Pay4_3(rst.getString("valor_vencimiento_fecha_3"));
			     	   } else {
			     		   //Primera
				     		  dto.setDate_Pay4_1(rst.getString("fecha_vencimiento_2"));
				     		  dto.setValueAmount_Pay4_1(rst.getString("valor_vencimiento_fecha_2"));
				     		   //Segunda
				     		  dto.setDate_Pay4_2(rst.getString("fecha_vencimiento_3"));
				     		  dto.setValueAmount_Pay4_2(rst.getString("valor_vencimiento_fecha_3"));
				     		   //Tercera
				     		  dto.setDate_Pay4_3(rst.getString("fecha_vencimiento_4"));
				     		  dto.setValueAmount_Pay4_3(rst.getString("valor_vencimiento_fecha_4"));
	     	   			}
		     	  dto.setNumberPlanilla_4(rst.getString("numero_planilla"));
		     	  dto.setPeriododePago_4(rst.getString("periodo_salud"));
		     	   } else if(registro == 5) {
		     		   // Fifth row: the same rule, written into the _5 fields.
		     		   if(Integer.valueOf(obtenerFecActual(fechaHabil)) <= Integer.valueOf(obtenerFecActual(fechaVenc1))) {
			     		   //Primera
			     		  dto.setDate_Pay5_1(rst.getString("fecha_vencimiento_1"));
			     		  dto.setValueAmount_Pay5_1(rst.getString("valor_vencimiento_fecha_1"));
			     		   //Segunda
			     		  dto.setDate_Pay5_2(rst.getString("fecha_vencimiento_2"));
			     		  dto.setValueAmount_Pay5_2(rst.getString("valor_vencimiento_fecha_2"));
			     		   //Tercera
			     		  dto.setDate_Pay5_3(rst.getString("fecha_vencimiento_3"));
			     		  dto.setValueAmount_Pay5_3(rst.getString("valor_vencimiento_fecha_3"));
			     	   } else {
			     		   //Primera
				     		  dto.setDate_Pay5_1(rst.getString("fecha_vencimiento_2"));
				     		  dto.setValueAmount_Pay5_1(rst.getString("valor_vencimiento_fecha_2"));
				     		   //Segunda
				     		  dto.setDate_Pay5_2(rst.getString("fecha_vencimiento_3"));
				     		  dto.setValueAmount_Pay5_2(rst.getString("valor_vencimiento_fecha_3"));
				     		   //Tercera
				     		  dto.setDate_Pay5_3(rst.getString("fecha_vencimiento_4"));
				     		  dto.setValueAmount_Pay5_3(rst.getString("valor_vencimiento_fecha_4"));
	     	   			}
		     	  dto.setNumberPlanilla_5(rst.getString("numero_planilla"));
		     	  dto.setPeriododePago_5(rst.getString("periodo_salud"));
		     	   // The loop stops after the fifth row, so later rows are never read and the
		     	   // count never exceeds 5; seven matching sheets still report 5.
		     	   break;
		     	   }
 			}
 			// The count is stored as text, 0 to 5.
 			dto.setCount(String.valueOf(registro));
	     	// SUCCESS when at least one sheet was mapped, ERROR_01 when the query returned none.
	     	if(registro > 0){
	     		dto.setEstado("SUCCESS");
	     	} else {
	     		dto.setEstado("ERROR_01");
	     	}
 			return dto;
 		} catch (SQLException se) {
 			if (dto != null) {
 				dto.setEstado("ERROR_02");
 			}
 			// The SQLException is wrapped and thrown, so the caller gets the exception and not the
 			// dto.
 			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
 		} finally {
 			if (rst != null) {
 				try {
 					rst.close();
 				} catch (SQLException se) {
 					logger.warn(se);
 				}
 			}
 			if (ps != null) {
 				try {
 					ps.close();
 				} catch (SQLException se) {
 					logger.warn(se);
 				}
 			}
 		}
 	}
	
}
