/*
 * Reads applicability configuration from Oracle: which planilla types, cotizante types, subtypes
 * and extranjeria entries are allowed, either for an aportante class and type (soi_aplicabilidad)
 * or for one aportante identification (soi_apte_aplicabilidad). It also counts current
 * cotizante-municipio links. Each public method prepares one of the SQL strings held in the
 * instance fields on the connection obtained from CommonROE, binds its arguments as Oracle named
 * or positional parameters, and maps every row into a new AplicabilidadDTO. The filters of each
 * finder level include the ids of the level above: planilla type, then cotizante type, then
 * subtype, then extranjeria. Several mappers pick the SMMLV parameter id by the same precedence,
 * and any SQLException is logged and rethrown as SystemException after the result set and
 * statement are closed.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.constants.PlanillaConstantes;
import com.welvenex.pla.biz.transfer.AplicabilidadDTO;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Clase que define las operaciones de consulta sobre la configuracion de
 * aplicabilidad.
 */
public class OracleAplicabilidadROE extends CommonROE {

	/**
	 * query para seleccionar todos los datos de aplicabilidad paginados.
	 */
	private String SQL_SEL_TODOS_REGISTROS_APLICABILIDAD = "select id_soi_aplicabilidad, "
			+ "    id_soi_clase_aportante, "
			+ "    id_soi_tp_aportante, "
			+ "    id_soi_tp_planilla, "
			+ "    codigoTpPlanilla, "
			+ "    nombreTpPlanilla,"
			+ "	orden_mostrar,"
			+ "    id_soi_tp_cotizante, "
			+ "    id_soi_subtp_cotizante, "
			+ "    id_soi_extranjeria, "
			+ "    codigoTpCotizante, "
			+ "    nombreTpCotizante, "
			+ "    codigoSubTpCotizante, "
			+ "    nombreSubtpCotizante, "
			+ "    id_parametro_subtp, "
			+ "    codigoExtranjeria, "
			+ "    nombreExtranjeria, "
			+ "    id_soi_parametro_smmlv, "
			+ "    id_parametro_subtpex, "
			+ "    extranjeria, "
			+ "	fecha_inicio_vigencia_tp_czte, "
			+ "	fecha_fin_vigencia_tp_czte, "
			+ "	validar_municipio, "
			+ "	validar_tp_identificacion, "
			+ "	tipo_planilla_vigente, "
			+ "	aplicaNyM "
			+ "  from (select rownum rn, "
			+ "            id_soi_aplicabilidad, "
			+ "            id_soi_clase_aportante, "
			+ "            id_soi_tp_aportante, "
			+ "            id_soi_tp_planilla, "
			+ "            codigoTpPlanilla, "
			+ "            nombreTpPlanilla,"
			+ "			orden_mostrar,"
			+ "            id_soi_tp_cotizante, "
			+ "            id_soi_subtp_cotizante, "
			+ "            id_soi_extranjeria, "
			+ "            codigoTpCotizante, "
			+ "            nombreTpCotizante, "
			+ "            codigoSubTpCotizante, "
			+ "            nombreSubtpCotizante, "
			+ "            id_parametro_subtp, "
			+ "            codigoExtranjeria, "
			+ "            nombreExtranjeria, "
			+ "            id_soi_parametro_smmlv, "
			+ "            id_parametro_subtpex, "
			+ "    		extranjeria, "
			+ "			fecha_inicio_vigencia_tp_czte, "
			+ "			fecha_fin_vigencia_tp_czte, "
			+ "			validar_municipio, "
			+ "			validar_tp_identificacion, "
			+ "			tipo_planilla_vigente, "
			+ "			aplicaNyM "
			+ "       from (SELECT a.id_soi_aplicabilidad, "
			+ "                    a.id_soi_clase_aportante, "
			+ "                    a.id_soi_tp_aportante, "
			+ "                    a.id_soi_tp_planilla, "
			+ "                    b.codigo                 as codigoTpPlanilla, "
			+ "                    b.NOMBRE_MOSTRAR         as nombreTpPlanilla,"
			+ "					b.orden_mostrar,"
			+ "                    a.id_soi_tp_cotizante, "
			+ "                    a.id_soi_subtp_cotizante, "
			+ "                    a.id_soi_extranjeria, "
			+ "                    c.codigo                 as codigoTpCotizante, "
			+ "                    c.NOMBRE_MOSTRAR         as nombreTpCotizante, "
			+ "                    d.codigo                 as codigoSubTpCotizante, "
			+ "                    d.NOMBRE_MOSTRAR         as nombreSubtpCotizante, "
			+ "                    d.id_soi_parametro_smmlv as id_parametro_subtp, "
			+ "                    e.codigo                 as codigoExtranjeria, "
			+ "                    e.NOMBRE_MOSTRAR         as nombreExtranjeria, "
			+ "                    c.id_soi_parametro_smmlv, "
			+ "                    e.id_soi_parametro_smmlv as id_parametro_subtpex, "
			+ "                    e.extranjeria, "
			+ "					c.fecha_inicio_vigencia   fecha_inicio_vigencia_tp_czte,"
			+ "					 c.fecha_fin_vigencia      fecha_fin_vigencia_tp_czte, "
			+ "					 c.validar_municipio, "
			+ "				     c.validar_tp_identificacion, "
			+ "				     b.vigente 				  as tipo_planilla_vigente,"
			+ "					a.APLICA_N_M             as aplicaNyM "

			+ "               FROM soi_aplicabilidad   a, "
			+ "                    soi_tp_planilla     b, "
			+ "                    soi_tp_cotizante    c, "
			+ "                    soi_subtp_cotizante d, "
			+ "                    soi_subtp_cotizante e "
			+ "              WHERE a.id_soi_tp_planilla = b.id_soi_tp_planilla "
			+ "                and c.id_soi_tp_cotizante(+) = a.id_soi_tp_cotizante "
			+ "                and d.id_soi_subtp_cotizante(+) = a.id_soi_subtp_cotizante "
			+ "                and e.id_soi_subtp_cotizante(+) = a.id_soi_extranjeria "
			+ "                and a.vigente = 1 " + "                and c.vigente = 1 "
			+ "                and (d.id_soi_subtp_cotizante is null or (d.id_soi_subtp_cotizante is not null and d.vigente = 1)) "
			+ "              ORDER BY a.id_soi_aplicabilidad) b"
			+ "      WHERE rownum <= ?) " + " WHERE rn > ?";
	/**
	 * query para seleccionar todos los registros de aplicabilidad de un
	 * aportante.
	 */
	private String SQL_SEL_APLICABILIDAD_POR_APTE = " SELECT a.id_soi_tp_planilla,                     "
			+ "            b.codigo                 as codigoTpPlanilla,                     "
			+ "            b.NOMBRE_MOSTRAR         as nombreTpPlanilla,"
			+ "					b.orden_mostrar,"
			+ "            a.id_soi_tp_cotizante,                     "
			+ "            a.id_soi_subtp_cotizante,                     "
			+ "            a.id_soi_extranjeria,                     "
			+ "            c.codigo                 as codigoTpCotizante,                     "
			+ "            c.NOMBRE_MOSTRAR         as nombreTpCotizante,                     "
			+ "            d.codigo                 as codigoSubTpCotizante,                     "
			+ "            d.NOMBRE_MOSTRAR         as nombreSubtpCotizante,                     "
			+ "            d.id_soi_parametro_smmlv as id_parametro_subtp,                     "
			+ "            e.codigo                 as codigoExtranjeria,                     "
			+ "            e.NOMBRE_MOSTRAR         as nombreExtranjeria,                     "
			+ "            c.id_soi_parametro_smmlv,                     "
			+ "            e.id_soi_parametro_smmlv as id_parametro_subtpex, "
			+ "					 c.validar_municipio, "
			+ "				     c.validar_tp_identificacion "

			+ "        FROM soi_apte_aplicabilidad   a,                     "
			+ "             soi_tp_planilla     b,                     "
			+ "             soi_tp_cotizante    c,                     "
			+ "             soi_subtp_cotizante d,                     "
			+ "             soi_subtp_cotizante e                   "
			+ "       WHERE a.id_soi_tp_planilla = b.id_soi_tp_planilla                 "
			+ "         AND c.id_soi_tp_cotizante(+) = a.id_soi_tp_cotizante                 "
			+ "         AND d.id_soi_subtp_cotizante(+) = a.id_soi_subtp_cotizante                 "
			+ "         AND e.id_soi_subtp_cotizante(+) = a.id_soi_extranjeria                 "
			+ "     AND a.vigente = 1                 "
			+ "     AND b.vigente = 1                 " + "                 AND c.vigente = 1                 "
			+ "                 AND (d.id_soi_subtp_cotizante is null or (d.id_soi_subtp_cotizante is not null and                     d.vigente = 1))                 "
			+ "                 AND a.id_tp_identificacion_apte=:idTpIdentificacion                 " + "                 AND a.nmr_identificacion_apte=:nmrIdentificacionApte ";

	/**
	 * Query para consultar el listado de tipos de planilla configurados en un registro de aplicabilidad.
	 */
	private String SQL_SEL_APLICABILIDAD_TIPO_PLANILLA_POR_APTE = " SELECT unique b.orden_mostrar,  "
			+ "						a.id_soi_tp_planilla,    " + "					b.codigo as codigoTpPlanilla,  "
			+ "						b.NOMBRE_MOSTRAR as nombreTpPlanilla                  FROM soi_apte_aplicabilidad   a,                     soi_tp_planilla     b              "
			+ " WHERE a.id_soi_tp_planilla = b.id_soi_tp_planilla                 AND a.vigente = 1                 AND b.vigente = 1 "
			+ "                AND a.id_tp_identificacion_apte=:idTpIdentificacion                 AND a.nmr_identificacion_apte=:nmrIdentificacionApte ";

	/**
	 * Query para consular el listado de tipos de cotizante configurados en un registro de aplicabilidad.
	 */
	private String SQL_SEL_APLICABILIDAD_TP_COTIZANTE_POR_APTE = " SELECT unique a.id_soi_tp_planilla, 						b.codigo as codigoTpPlanilla, 						b.NOMBRE_MOSTRAR as nombreTpPlanilla, 						a.id_soi_tp_cotizante, 						c.codigo as codigoTpCotizante, 						c.NOMBRE_MOSTRAR as nombreTpCotizante, 						c.id_soi_parametro_smmlv                FROM soi_apte_aplicabilidad   a,                     soi_tp_planilla     b,                     soi_tp_cotizante    c               WHERE a.id_soi_tp_planilla = b.id_soi_tp_planilla                 AND c.id_soi_tp_cotizante(+) = a.id_soi_tp_cotizante                 AND a.vigente = 1                 AND b.vigente = 1                 AND c.vigente = 1 				 AND a.id_soi_tp_planilla=:id_soi_tp_planilla                 AND a.id_tp_identificacion_apte=:idTpIdentificacion                 AND a.nmr_identificacion_apte=:nmrIdentificacionApte ";

	/**
	 * Query para consultar el listado de subtipo de cotizante configurados en un registro de aplicabilidad.
	 */
	private String SQL_SEL_APLICABILIDAD_SUBBTIPO_COTIZANTE_POR_APTE = " SELECT  unique a.id_soi_tp_planilla,  						b.codigo as codigoTpPlanilla,  						b.NOMBRE_MOSTRAR as nombreTpPlanilla,  						a.id_soi_tp_cotizante, 						a.id_soi_subtp_cotizante,  						c.codigo as codigoTpCotizante,  						c.NOMBRE_MOSTRAR as nombreTpCotizante,  						d.codigo as codigoSubTpCotizante,  						d.NOMBRE_MOSTRAR as nombreSubtpCotizante, 						c.id_soi_parametro_smmlv, 						d.id_soi_parametro_smmlv as id_parametro_subtp                 FROM soi_apte_aplicabilidad   a,                     soi_tp_planilla     b,                     soi_tp_cotizante    c,                     soi_subtp_cotizante d               WHERE a.id_soi_tp_planilla = b.id_soi_tp_planilla                 AND c.id_soi_tp_cotizante(+) = a.id_soi_tp_cotizante                 AND d.id_soi_subtp_cotizante(+)=a.id_soi_subtp_cotizante                 AND a.vigente = 1                 AND b.vigente = 1                 AND c.vigente = 1                 AND d.vigente = 1 				 AND a.id_soi_tp_planilla=:id_soi_tp_planilla                 AND a.id_soi_tp_cotizante=:id_soi_tp_cotizante                  AND a.id_soi_subtp_cotizante is not null                 AND a.id_tp_identificacion_apte=:idTpIdentificacion                 AND a.nmr_identificacion_apte=:nmrIdentificacionApte                 ORDER BY nombreSubtpCotizante ";

	/**
	 * Query para consultar el listado de tipos de extranjeria configurados en un registro de aplicabilidad.
	 */
	private String SQL_SEL_APLICABILIDAD_EXTRANJERIA_POR_APTE = " SELECT a.id_soi_tp_planilla,                     b.codigo                 as codigoTpPlanilla,                     b.NOMBRE_MOSTRAR         as nombreTpPlanilla, "
			+ "					b.orden_mostrar,"
			+ "                    a.id_soi_tp_cotizante,                     a.id_soi_subtp_cotizante,                     a.id_soi_extranjeria,                     c.codigo                 as codigoTpCotizante,                     c.NOMBRE_MOSTRAR         as nombreTpCotizante,                     d.codigo                 as codigoSubTpCotizante,                     d.NOMBRE_MOSTRAR         as nombreSubtpCotizante,                     d.id_soi_parametro_smmlv as id_parametro_subtp,                     e.codigo                 as codigoExtranjeria,                     e.NOMBRE_MOSTRAR         as nombreExtranjeria,                     c.id_soi_parametro_smmlv,                     e.id_soi_parametro_smmlv as id_parametro_subtpex                FROM soi_apte_aplicabilidad   a,                     soi_tp_planilla     b,                     soi_tp_cotizante    c,                     soi_subtp_cotizante d,                     soi_subtp_cotizante e               WHERE a.id_soi_tp_planilla = b.id_soi_tp_planilla                 AND c.id_soi_tp_cotizante(+) = a.id_soi_tp_cotizante                 AND d.id_soi_subtp_cotizante(+)=a.id_soi_subtp_cotizante                 AND e.id_soi_subtp_cotizante(+)=a.id_soi_extranjeria                AND a.vigente = 1                 AND b.vigente = 1                 AND c.vigente = 1 				 AND a.id_soi_tp_planilla=:id_soi_tp_planilla                 AND a.id_soi_tp_cotizante=:id_soi_tp_cotizante                  AND a.id_soi_subtp_cotizante=:id_soi_subtp_cotizante 				 AND e.extranjeria=1                 AND a.id_tp_identificacion_apte=:idTpIdentificacion                 AND a.nmr_identificacion_apte=:nmrIdentificacionApte 				 ORDER BY nombreExtranjeria ";

	/**
	 * Query para consultar el listado de tipos de extranjeria configurados en un registro de aplicabilidad cuando el tipo de cotizante no tiene subtipo.
	 */
	private String SQL_SEL_APLICABILIDAD_EXTRANJERIA_POR_APTE_SUBTP_NULL = "SELECT unique	a.id_soi_tp_planilla, b.codigo as codigoTpPlanilla, b.NOMBRE_MOSTRAR as nombreTpPlanilla, "
			+ "a.id_soi_tp_cotizante, a.id_soi_subtp_cotizante,  a.id_soi_extranjeria, "
			+ "c.codigo as codigoTpCotizante, c.NOMBRE_MOSTRAR as nombreTpCotizante, "
			+ "e.codigo as codigoExtranjeria, e.NOMBRE_MOSTRAR as nombreExtranjeria, c.id_soi_parametro_smmlv, e.id_soi_parametro_smmlv as id_parametro_subtpex  "
			+ "FROM soi_apte_aplicabilidad a, soi_tp_planilla b, soi_tp_cotizante c, soi_subtp_cotizante e "
			+ "WHERE a.id_soi_tp_planilla= b.id_soi_tp_planilla AND c.id_soi_tp_cotizante(+)=a.id_soi_tp_cotizante  AND "
			+ "e.id_soi_subtp_cotizante(+)=a.id_soi_extranjeria AND a.id_soi_subtp_cotizante is null and "
			+ " a.id_soi_tp_planilla=:id_soi_tp_planilla AND a.id_soi_tp_cotizante=:id_soi_tp_cotizante AND "
			+ "e.extranjeria=1 AND a.vigente=1 AND b.vigente=1 AND c.vigente=1 AND a.id_tp_identificacion_apte=:idTpIdentificacion AND a.nmr_identificacion_apte=:nmrIdentificacionApte "
			+ "ORDER BY nombreExtranjeria ";

	/**
	 * Query para consultar los tipos de planilla configurados en la tabla de aplicabilidad.
	 */
	private String SQL_SEL_APLICABILIDAD_TIPO_PLANILLA = "SELECT unique a.id_soi_clase_aportante, a.id_soi_tp_aportante, b.orden_mostrar, "
			+ "a.id_soi_tp_planilla, b.codigo as codigoTpPlanilla, b.NOMBRE_MOSTRAR as nombreTpPlanilla  "
			+ "FROM soi_aplicabilidad a, soi_tp_planilla b "
			+ "WHERE a.id_soi_tp_planilla= b.id_soi_tp_planilla AND a.vigente=1 AND b.vigente=1 and  "
			+ "a.id_soi_tp_aportante=:id_soi_tp_aportante AND a.id_soi_clase_aportante=:id_soi_clase_aportante ";

	/**
	 * Query para consultar los tipos de cotizante configurados en la tabla de aplicabilidad.
	 */
	private String SQL_SEL_APLICABILIDAD_TIPO_COTIZANTE = "SELECT unique a.id_soi_clase_aportante, a.id_soi_tp_aportante, "
			+ "a.id_soi_tp_planilla, b.codigo as codigoTpPlanilla, b.NOMBRE_MOSTRAR as nombreTpPlanilla, "
			+ "a.id_soi_tp_cotizante, c.codigo as codigoTpCotizante, c.NOMBRE_MOSTRAR as nombreTpCotizante, c.id_soi_parametro_smmlv "
			+ "FROM soi_aplicabilidad a, soi_tp_planilla b, soi_tp_cotizante c "
			+ "WHERE a.id_soi_tp_planilla= b.id_soi_tp_planilla AND c.id_soi_tp_cotizante(+)=a.id_soi_tp_cotizante "
			+ "AND a.id_soi_tp_aportante=:id_soi_tp_aportante AND a.id_soi_clase_aportante=:id_soi_clase_aportante   "
			+ "AND a.id_soi_tp_planilla=:id_soi_tp_planilla AND a.vigente=1 AND b.vigente=1 AND c.vigente=1 " + "ORDER BY nombreTpCotizante ";

	/**
	 * Query para consultar los tipos de cotizante configurados en la tabla de aplicabilidad vigentes a una fecha.
	 */
	private String SQL_SEL_APLICABILIDAD_TIPO_COTIZANTE_PERIODO = "SELECT unique a.id_soi_aplicabilidad,"
			+ "a.id_soi_clase_aportante, " + "a.id_soi_tp_aportante,"
			+ "a.id_soi_tp_planilla,"
			+ "b.codigo                 as codigoTpPlanilla,"
			+ "b.NOMBRE_MOSTRAR         as nombreTpPlanilla, " + "b.orden_mostrar, "
			+ "a.id_soi_tp_cotizante," + "a.id_soi_subtp_cotizante," + "a.id_soi_extranjeria, "
			+ "c.codigo                 as codigoTpCotizante,"
			+ "c.NOMBRE_MOSTRAR         as nombreTpCotizante, "
			+ "d.codigo                 as codigoSubTpCotizante, "
			+ "d.NOMBRE_MOSTRAR         as nombreSubtpCotizante, "
			+ "d.id_soi_parametro_smmlv as id_parametro_subtp, "
			+ "e.codigo                 as codigoExtranjeria, "
			+ "e.NOMBRE_MOSTRAR         as nombreExtranjeria, " + "c.id_soi_parametro_smmlv, "
			+ "e.id_soi_parametro_smmlv as id_parametro_subtpex," + "e.extranjeria,  "
			+ "c.fecha_inicio_vigencia   fecha_inicio_vigencia_tp_czte,"
			+ "c.fecha_fin_vigencia      fecha_fin_vigencia_tp_czte, " + "c.validar_municipio, "
			+ "c.validar_tp_identificacion "
			+ "FROM soi_aplicabilidad a, soi_tp_planilla b, soi_tp_cotizante c, soi_subtp_cotizante d, soi_subtp_cotizante e "
			+ "WHERE b.id_soi_tp_planilla=a.id_soi_tp_planilla AND c.id_soi_tp_cotizante(+)=a.id_soi_tp_cotizante "
			+ "AND d.id_soi_subtp_cotizante(+) = a.id_soi_subtp_cotizante "
			+ "AND e.id_soi_subtp_cotizante(+) = a.id_soi_extranjeria "
			+ "AND a.id_soi_tp_aportante=:id_soi_tp_aportante AND a.id_soi_clase_aportante=:id_soi_clase_aportante   "
			+ "AND a.id_soi_tp_planilla=:id_soi_tp_planilla AND a.vigente=1 AND b.vigente=1 AND c.vigente=1 "
			+ "AND  trunc(c.fecha_fin_vigencia) >= trunc(:fecha_fin_vigencia) " + "ORDER BY nombreTpCotizante ";

	/**
	 * Query para consultar los subtipos de cotizante configurados en la tabla de aplicabilidad.
	 */
	private String SQL_SEL_APLICABILIDAD_SUBTIPO_COTIZANTE = "SELECT unique a.id_soi_clase_aportante, a.id_soi_tp_aportante, "
			+ "a.id_soi_tp_planilla, b.codigo as codigoTpPlanilla, b.NOMBRE_MOSTRAR as nombreTpPlanilla, "
			+ "a.id_soi_tp_cotizante, a.id_soi_subtp_cotizante, "
			+ "c.codigo as codigoTpCotizante, c.NOMBRE_MOSTRAR as nombreTpCotizante, "
			+ "d.codigo as codigoSubTpCotizante, d.NOMBRE_MOSTRAR as nombreSubtpCotizante, c.id_soi_parametro_smmlv, d.id_soi_parametro_smmlv as id_parametro_subtp "
			+ "FROM soi_aplicabilidad a, soi_tp_planilla b, soi_tp_cotizante c, soi_subtp_cotizante d "
			+ "WHERE a.id_soi_tp_planilla= b.id_soi_tp_planilla AND c.id_soi_tp_cotizante(+)=a.id_soi_tp_cotizante  AND "
			+ "d.id_soi_subtp_cotizante(+)=a.id_soi_subtp_cotizante AND "
			+ "a.id_soi_tp_aportante=:id_soi_tp_aportante AND a.id_soi_clase_aportante=:id_soi_clase_aportante   "
			+ "AND a.id_soi_tp_planilla=:id_soi_tp_planilla AND a.id_soi_tp_cotizante=:id_soi_tp_cotizante AND "
			+ "a.vigente=1 AND b.vigente=1 AND c.vigente=1 AND a.id_soi_subtp_cotizante is not null "
			+ "ORDER BY nombreSubtpCotizante ";
	/**
	 * Query para consultar las extranjerias configuradas en la tabla de aplicabilidad.
	 */
	private StringBuilder SQL_SEL_APLICABILIDAD_EXTRANJERIA_COTIZANTE = new StringBuilder(
			"SELECT unique a.id_soi_clase_aportante, a.id_soi_tp_aportante, ")
			.append("a.id_soi_tp_planilla, b.codigo as codigoTpPlanilla, b.NOMBRE_MOSTRAR as nombreTpPlanilla, ")
			.append("a.id_soi_tp_cotizante, a.id_soi_subtp_cotizante,  a.id_soi_extranjeria, ")
			.append("c.codigo as codigoTpCotizante, c.NOMBRE_MOSTRAR as nombreTpCotizante, ")
			.append("d.codigo as codigoSubTpCotizante, d.NOMBRE_MOSTRAR as nombreSubtpCotizante, d.id_soi_parametro_smmlv as id_parametro_subtp, ")
			.append("e.codigo as codigoExtranjeria, e.NOMBRE_MOSTRAR as nombreExtranjeria, c.id_soi_parametro_smmlv, e.id_soi_parametro_smmlv as id_parametro_subtpex ")
			.append("FROM soi_aplicabilidad a, soi_tp_planilla b, soi_tp_cotizante c, soi_subtp_cotizante d, soi_subtp_cotizante e ")
			.append("WHERE a.id_soi_tp_planilla= b.id_soi_tp_planilla AND c.id_soi_tp_cotizante(+)=a.id_soi_tp_cotizante  AND ")
			.append("d.id_soi_subtp_cotizante(+)=a.id_soi_subtp_cotizante AND e.id_soi_subtp_cotizante(+)=a.id_soi_extranjeria AND ")
			.append("a.id_soi_tp_aportante=:id_soi_tp_aportante AND a.id_soi_clase_aportante=:id_soi_clase_aportante   ")
			.append("AND a.id_soi_tp_planilla=:id_soi_tp_planilla AND a.id_soi_tp_cotizante=:id_soi_tp_cotizante AND ")
			.append("a.id_soi_subtp_cotizante=:id_soi_subtp_cotizante AND e.extranjeria=1 AND a.vigente=1 AND ")
			.append("b.vigente=1 AND c.vigente=1 AND d.vigente=1 ").append("ORDER BY nombreExtranjeria ");
	/**
	 * Query para consultar las extranjerias con tipo cotizante sin subtipo cotizante configuradas en la tabla de aplicabilidad.
	 */
	private StringBuilder SQL_SEL_APLICABILIDAD_EXTRANJERIA_COTIZANTE_SUBTP_NULL = new StringBuilder(
			"SELECT unique a.id_soi_clase_aportante, a.id_soi_tp_aportante, ")
			.append("a.id_soi_tp_planilla, b.codigo as codigoTpPlanilla, b.NOMBRE_MOSTRAR as nombreTpPlanilla, ")
			.append("a.id_soi_tp_cotizante, a.id_soi_subtp_cotizante,  a.id_soi_extranjeria, ")
			.append("c.codigo as codigoTpCotizante, c.NOMBRE_MOSTRAR as nombreTpCotizante, ")
			.append("e.codigo as codigoExtranjeria, e.NOMBRE_MOSTRAR as nombreExtranjeria, c.id_soi_parametro_smmlv, e.id_soi_parametro_smmlv as id_parametro_subtpex  ")
			.append("FROM soi_aplicabilidad a, soi_tp_planilla b, soi_tp_cotizante c, soi_subtp_cotizante e ")
			.append("WHERE a.id_soi_tp_planilla= b.id_soi_tp_planilla AND c.id_soi_tp_cotizante(+)=a.id_soi_tp_cotizante  AND ")
			.append("e.id_soi_subtp_cotizante(+)=a.id_soi_extranjeria AND a.id_soi_subtp_cotizante is null and ")
			.append("a.id_soi_tp_aportante=:id_soi_tp_aportante AND a.id_soi_clase_aportante=:id_soi_clase_aportante AND ")
			.append(" a.id_soi_tp_planilla=:id_soi_tp_planilla AND a.id_soi_tp_cotizante=:id_soi_tp_cotizante AND ")
			.append("e.extranjeria=1 AND a.vigente=1 AND b.vigente=1 AND c.vigente=1 ")
			.append("ORDER BY nombreExtranjeria ");
	/**
	 * Query para contar los registros vigentes que asocian un tipo de cotizante con un municipio.
	 */
	private String SQL_SEL_TIPO_COTIZANTE_MUNICIPIO_VIGENTE = " SELECT count(0) cantidad                "
			+ " FROM soi_mcpo_tp_cotizante               " + " WHERE id_soi_tp_cotizante = :idSoiTpCotizante                 "
			+ " AND vigente = :vigente                 " + " AND id_soi_municipio = :idSoiMunicipio ";
	/**
	 * Logger de la clase.
	 */
	private static final Logger logger = Logger.getLogger(OracleAplicabilidadROE.class.getName());

	/**
	 * Constructor de la clase.
	 * 
	 * @param conn
	 *            - Connection conexion a la fuente de datos.
	 */
	public OracleAplicabilidadROE(Connection conn) {
		// The connection is handed to CommonROE and read back through getConnection() in every
		// method. No method here closes it; each closes only its own statement and result set, so
		// the connection's lifetime belongs to whoever created this object.
		super(conn);
	}

	/**
	 * Metodo que valida si existe un registro vigente que asocie el tipo de cotizante con el municipio.
	 * 
	 * @param idSoiTpCotizante
	 *            Integer-id del tipo de cotizante.
	 * @param idSoiMunicipio
	 *            long-identificador del municipio.
	 * @return boolean-true en caso de que exista un registro, false en caso contrario,
	 */
	public boolean validarSiExisteRegistroVigenteMunicipioTpCotizante(Integer idSoiTpCotizante, Long idSoiMunicipio) {
		// Answers whether at least one current soi_mcpo_tp_cotizante row links the given cotizante
		// type to the municipio. Both arguments are boxed types passed to setters that take
		// primitives, so neither may be null or unboxing throws NullPointerException before the
		// query runs.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		boolean resultado = false;

		try {
			// The statement is opened inside the try so that the finally block can close whatever
			// was opened, even when preparing or binding fails.
			Connection conn = getConnection();

			// The cast to OraclePreparedStatement is needed for the setXxxAtName methods, which
			// bind by the :name markers in the SQL text instead of by position.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_TIPO_COTIZANTE_MUNICIPIO_VIGENTE);
			// Named binding makes the order of these calls irrelevant; each name must match a
			// marker in SQL_SEL_TIPO_COTIZANTE_MUNICIPIO_VIGENTE exactly.
			ps.setIntAtName("idSoiTpCotizante", idSoiTpCotizante);
			ps.setLongAtName("idSoiMunicipio", idSoiMunicipio);
			// The vigente flag is bound as 1, the same value the other queries use as a literal to
			// keep only current records.
			ps.setIntAtName("vigente", 1);
			// The query is an aggregate count with no GROUP BY, so it yields exactly one row
			// whether or not any link exists.
			rst = ps.executeQuery();

			// The next() guard keeps resultado false if no row came back; otherwise a count of 3
			// gives true and a count of 0 gives false.
			if (rst.next() && rst.getInt("cantidad") > 0) {
				resultado = true;
			}
			logger.debug("[OracleAplicabilidadROE.validarSiExisteRegistroVigenteMunicipioTpCotizante()][" + SQL_SEL_TIPO_COTIZANTE_MUNICIPIO_VIGENTE + "]");
			return resultado;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAplicabilidadROE.validarSiExisteRegistroVigenteMunicipioTpCotizante()][" + SQL_SEL_TIPO_COTIZANTE_MUNICIPIO_VIGENTE + "][" + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement. A failure while closing is only
			// logged as a warning, so it cannot replace the returned value or the SystemException
			// already being thrown.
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
	 * Metodo que consulta de forma paginada los registros de la tabla de aplicabilidad.
	 * 
	 * @param numPag
	 *            Integer - Numero de Pagina.
	 * @param recPag
	 *            Integer - Numero de Registros por Pagina.
	 * @return Collection collection de objetos de tipo com.welvenex.pla.biz.transfer.AplicabilidadDTO.
	 */
	public Collection<AplicabilidadDTO> findTodosRegistrosAplicabilidad(Integer numPag, Integer recPag) {
		// Returns one page of current soi_aplicabilidad rows in id_soi_aplicabilidad order, each
		// mapped with planilla, cotizante, subtype and extranjeria data, cotizante validity dates,
		// validation flags and aplicaNyM. Pages are numbered from 1, and both arguments are
		// unboxed into int arithmetic, so neither may be null.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AplicabilidadDTO> resultado = new ArrayList<AplicabilidadDTO>();
		AplicabilidadDTO aplicabilidadDTO = null;
		try {

			// Row bounds for the nested ROWNUM query. With numPag 3 and recPag 10, regFinal is 30
			// and regInicial is 20, so rows 21 to 30 are returned. With numPag 1 the offset is 0
			// and the first recPag rows come back; numPag 0 gives regFinal 0 and an empty page.
			int regFinal = numPag * recPag;
			int regInicial = recPag * (numPag - 1);

			Connection conn = this.getConnection();
			// The joins to c, d and e use Oracle (+) outer-join syntax, but c.vigente = 1 is
			// tested without (+), so only rows whose cotizante type matches a current
			// soi_tp_cotizante row are kept. A subtype is accepted when it is absent or current.
			// The planilla table's own vigente flag is not filtered and is returned as
			// tipo_planilla_vigente instead.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_TODOS_REGISTROS_APLICABILIDAD);
			// Positional binds follow the ? markers in text order: the inner rownum <= ? upper
			// bound comes first and the outer rn > ? offset second. ROWNUM is applied after the
			// innermost ORDER BY, which keeps pages stable across calls. Swapping the two values
			// would cut the wrong rows, for example rownum <= 20 with rn > 30 returns nothing.
			ps.setInt(1, regFinal);
			ps.setInt(2, regInicial);

			// The result set already holds only the requested page, so every row read below is
			// added to the result.
			rst = ps.executeQuery();
			while (rst.next()) {
				// A new DTO per row; the collection keeps the database order, which is by
				// applicability id.
				aplicabilidadDTO = new AplicabilidadDTO();
				// getLong is used for the applicability id while the other ids are read with
				// getInt.
				aplicabilidadDTO.setIdSoiAplicabilidad(rst.getLong("id_soi_aplicabilidad"));
				aplicabilidadDTO.setIdSoiClaseAportante(rst.getInt("id_soi_clase_aportante"));
				aplicabilidadDTO.setIdSoiTipoAportante(rst.getInt("id_soi_tp_aportante"));
				aplicabilidadDTO.setIdSoiTipoPlanilla(rst.getInt("id_soi_tp_planilla"));
				aplicabilidadDTO.setIdOrdenTipoPlanilla(rst.getInt("orden_mostrar"));
				aplicabilidadDTO.setCodigoTipoPlanilla(rst.getString("codigoTpPlanilla"));
				aplicabilidadDTO.setNombreTipoPlanilla(rst.getString("nombreTpPlanilla"));
				aplicabilidadDTO.setIdSoiTipoCotizante(rst.getInt("id_soi_tp_cotizante"));
				aplicabilidadDTO.setCodigoTipoCotizante(rst.getString("codigoTpCotizante"));
				aplicabilidadDTO.setNombreTipoCotizante(rst.getString("nombreTpCotizante"));
				// extranjeria comes from the outer-joined e row; when no e row joins, SQL NULL
				// reads as 0 through getInt.
				aplicabilidadDTO.setExtranjeria(rst.getInt("extranjeria"));
				// aplicaNyM is read here only; no other query in this class selects the APLICA_N_M
				// column.
				aplicabilidadDTO.setAplicaNyM(rst.getInt("aplicaNyM"));

				// JDBC getInt returns 0 for SQL NULL, so a zero subtype id means the row has no
				// subtype. In that case the subtype id, code and name are left unset in the DTO
				// instead of being filled with 0 and nulls.
				if (rst.getInt("id_soi_subtp_cotizante") != 0) {
					aplicabilidadDTO.setIdSoiSubTipoCotizante(rst.getInt("id_soi_subtp_cotizante"));
					aplicabilidadDTO.setCodigoSubtipoCotizante(rst.getString("codigoSubTpCotizante"));
					aplicabilidadDTO.setNombreSubtipoCotizante(rst.getString("nombreSubtpCotizante"));

				}

				// The extranjeria fields are copied unconditionally; for a row without extranjeria
				// the id reads as 0 and the code and name as null.
				aplicabilidadDTO.setIdSoiExtranjeria(rst.getInt("id_soi_extranjeria"));
				aplicabilidadDTO.setCodigoExtranjeria(rst.getString("codigoExtranjeria"));
				aplicabilidadDTO.setNombreExtranjeria(rst.getString("nombreExtranjeria"));
				// tipo_planilla_vigente is b.vigente passed through as an int, so rows under
				// non-current planilla types are still returned and carry that flag.
				aplicabilidadDTO.setPlanillaVigente(rst.getInt("tipo_planilla_vigente"));

				// getBigDecimal is used only to tell SQL NULL apart from a value, because getInt
				// would turn NULL into 0. Precedence: the extranjeria row's parameter wins;
				// otherwise, when a subtype exists, the subtype's parameter; otherwise the
				// cotizante type's own parameter. Example: extranjeria parameter NULL, subtype
				// present with parameter NULL, cotizante parameter 7, gives 7.
				final BigDecimal idParametroExtra = rst.getBigDecimal("id_parametro_subtpex");
				if (idParametroExtra != null) {
					aplicabilidadDTO.setIdParametroSMMLV(rst.getInt("id_parametro_subtpex"));
				} else {
					if (rst.getInt("id_soi_subtp_cotizante") != 0) {
						final BigDecimal idParametroSubtp = rst.getBigDecimal("id_parametro_subtp");
						if (idParametroSubtp != null) {
							aplicabilidadDTO.setIdParametroSMMLV(rst.getInt("id_parametro_subtp"));
						} else {
							aplicabilidadDTO.setIdParametroSMMLV(rst.getInt("id_soi_parametro_smmlv"));
						}
					} else {
						aplicabilidadDTO.setIdParametroSMMLV(rst.getInt("id_soi_parametro_smmlv"));
					}
				}

				// Both validity dates come from the cotizante type (c), converted from SQL
				// timestamps to Calendar objects.
				final Calendar fechaInicioVigencia = CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_inicio_vigencia_tp_czte"));
				final Calendar fechaFinVigencia = CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vigencia_tp_czte"));
				aplicabilidadDTO.setFechaInicioVigenciaTpCzte(fechaInicioVigencia);
				aplicabilidadDTO.setFechaFinVigenciaTpCzte(fechaFinVigencia);

				// Only when the cotizante type id equals TC_34, TC_35 or TC_36 of
				// TipoCotizanteType and the planilla type id equals A_EMPLEADOS_ADICIONALES,
				// X_EMPRESA_LIQUIDADA or J_SENTENCIA_JUDICIAL of TipoPlanillaType are the dates
				// adjusted. The constant's id is the receiver of equals, so a null DTO id simply
				// does not match.
				if ((TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getIdTpCotizante().equals(aplicabilidadDTO.getIdSoiTipoCotizante())
						|| TipoCotizanteType.TC_35_CONCEJAL_MUNICIPAL_O_DISTRITAL_NO_AMPARADO_POR_POLIZA_DE_SALUD.getIdTpCotizante().equals(aplicabilidadDTO.getIdSoiTipoCotizante())
						|| TipoCotizanteType.TC_36_CONCEJAL_MUNICIPAL_O_DISTRITAL_QUE_PERCIBE_HONORARIOS_NO_AMPARADO_CON_POLIZA_DE_SALUD_BENEFICIARIO_DEL_FSP.getIdTpCotizante().equals(
								aplicabilidadDTO.getIdSoiTipoCotizante()))
						&& (TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getIdTpPlanilla().equals(aplicabilidadDTO.getIdSoiTipoPlanilla())
								|| TipoPlanillaType.X_EMPRESA_LIQUIDADA.getIdTpPlanilla().equals(aplicabilidadDTO.getIdSoiTipoPlanilla()) || TipoPlanillaType.J_SENTENCIA_JUDICIAL
								.getIdTpPlanilla().equals(aplicabilidadDTO.getIdSoiTipoPlanilla()))) {
					// Calendar field 2 is Calendar.MONTH, so add(2, -1) moves the date one month
					// earlier in place, clamping the day when the earlier month is shorter: day 31
					// of a 31-day month after February lands on the last day of February, and day
					// 15 of January becomes day 15 of December of the previous year. The start
					// date is shifted without a null test, so matching rows are expected to carry
					// one.
					fechaInicioVigencia.add(2, -1);
					// The end date may be null, meaning no end is recorded, and in that case it
					// stays null.
					if (fechaFinVigencia != null) {
						fechaFinVigencia.add(2, -1);
					}

					// The shifted calendars are stored again so the DTO holds the adjusted dates
					// whether or not its setters keep the same objects.
					aplicabilidadDTO.setFechaInicioVigenciaTpCzte(fechaInicioVigencia);
					aplicabilidadDTO.setFechaFinVigenciaTpCzte(fechaFinVigencia);
				}

				// Only the value 1 counts as true; 0, NULL read as 0, or any other number gives
				// false.
				aplicabilidadDTO.setValidarMunicipioTpCotizante(rst.getInt("validar_municipio") == 1);
				aplicabilidadDTO.setValidarTipoIdentificacionCzte((rst.getInt("validar_tp_identificacion") == 1));

				logger.info("[consultarConfiguracionAplicabilidadExtranjeria]Add Extranjeria=[" + aplicabilidadDTO.getIdSoiExtranjeria() + "]");
				resultado.add(aplicabilidadDTO);
			}
			logger.debug("[OracleAplicabilidadROE.consultarConfiguracionAplicabilidadExtranjeria()][" + SQL_SEL_APLICABILIDAD_TIPO_PLANILLA + "]");
			return resultado;
		} catch (SQLException se) {
			// On failure nothing partial is returned: the rows mapped so far are discarded and a
			// SystemException carries the SQLException as cause.
			logger.error("[ERROR][OracleBduaNsoiROE.findTodosCotizantes(BduaNsoiVO, int, int)][" + SQL_SEL_TODOS_REGISTROS_APLICABILIDAD + "][" + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Same closing order and warning-only handling as in the first method.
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
	 * Metodo que consulta la configuracion de aplicabilidad asociada a un aportante.
	 * 
	 * @param aplicabilidadDTO
	 *            AplicabilidadDTO filtros de entrada.
	 * @return Collection collection de objetos de tipo com.welvenex.pla.biz.transfer.AplicabilidadDTO.
	 */
	public Collection<AplicabilidadDTO> findTodosRegistrosAplicabilidadApte(AplicabilidadDTO aplicabilidadDTO) {
		// Returns the current per-aportante configuration rows for the identification type and
		// number in the filter, optionally narrowed by planilla type, cotizante type and subtype
		// when those filter fields are non-null. The identification type must be non-null because
		// it is unboxed for binding.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AplicabilidadDTO> resultado = new ArrayList<AplicabilidadDTO>();
		AplicabilidadDTO aplicabilidadFoundDTO = null;
		// The base query is copied into a new builder so the field itself is never modified; each
		// call starts again from the unfiltered text.
		StringBuilder sql = new StringBuilder(SQL_SEL_APLICABILIDAD_POR_APTE);

		try {

			Connection conn = this.getConnection();
			// Optional conditions are appended after the base WHERE clause, which ends with the
			// identification-number condition and has no ORDER BY, so plain AND clauses can
			// follow. Each appended marker here has a matching bind below guarded by the same null
			// test; the two blocks must keep identical tests or a marker is left unbound.
			if (aplicabilidadDTO.getIdSoiTipoPlanilla() != null) {
				sql.append(" and a.id_soi_tp_planilla=:idSoiTpPlanilla ");
			}
			if (aplicabilidadDTO.getIdSoiTipoCotizante() != null) {
				sql.append(" and a.id_soi_tp_cotizante=:idSoiTpCotizante ");
			}
			if (aplicabilidadDTO.getIdSoiSubTipoCotizante() != null) {
				sql.append(" and a.id_soi_subtp_cotizante=:idSoiSubTpCotizante ");
			}
			// The SQL is prepared only after all optional conditions are appended, since markers
			// added later would not be part of the statement.
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			// The aportante identification is always bound: the type as an int and the number as a
			// string, so leading zeros in the number are kept.
			ps.setIntAtName("idTpIdentificacion", aplicabilidadDTO.getIdIdentificacionApte());
			ps.setStringAtName("nmrIdentificacionApte", aplicabilidadDTO.getNumeroIdentificacionApte());
			if (aplicabilidadDTO.getIdSoiTipoPlanilla() != null) {
				ps.setIntAtName("idSoiTpPlanilla", aplicabilidadDTO.getIdSoiTipoPlanilla());
			}
			if (aplicabilidadDTO.getIdSoiTipoCotizante() != null) {
				ps.setIntAtName("idSoiTpCotizante", aplicabilidadDTO.getIdSoiTipoCotizante());
			}
			if (aplicabilidadDTO.getIdSoiSubTipoCotizante() != null) {
				ps.setIntAtName("idSoiSubTpCotizante", aplicabilidadDTO.getIdSoiSubTipoCotizante());
			}
			// Rows are filtered on a, b and c being current and on the subtype being absent or
			// current, the same rules as the paginated query plus b.vigente = 1.
			rst = ps.executeQuery();
			while (rst.next()) {
				aplicabilidadFoundDTO = new AplicabilidadDTO();
				// soi_apte_aplicabilidad rows selected here carry no aportante class or type, so
				// those two values are copied from the filter into every result.
				aplicabilidadFoundDTO.setIdSoiClaseAportante(aplicabilidadDTO.getIdSoiClaseAportante());
				aplicabilidadFoundDTO.setIdSoiTipoAportante(aplicabilidadDTO.getIdSoiTipoAportante());
				aplicabilidadFoundDTO.setIdSoiTipoPlanilla(rst.getInt("id_soi_tp_planilla"));
				aplicabilidadFoundDTO.setIdOrdenTipoPlanilla(rst.getInt("orden_mostrar"));
				aplicabilidadFoundDTO.setCodigoTipoPlanilla(rst.getString("codigoTpPlanilla"));
				aplicabilidadFoundDTO.setNombreTipoPlanilla(rst.getString("nombreTpPlanilla"));
				aplicabilidadFoundDTO.setIdSoiTipoCotizante(rst.getInt("id_soi_tp_cotizante"));
				aplicabilidadFoundDTO.setCodigoTipoCotizante(rst.getString("codigoTpCotizante"));
				aplicabilidadFoundDTO.setNombreTipoCotizante(rst.getString("nombreTpCotizante"));

				// Subtype data is copied only when the joined subtype id is not NULL, read as 0
				// otherwise.
				if (rst.getInt("id_soi_subtp_cotizante") != 0) {
					aplicabilidadFoundDTO.setIdSoiSubTipoCotizante(rst.getInt("id_soi_subtp_cotizante"));
					aplicabilidadFoundDTO.setCodigoSubtipoCotizante(rst.getString("codigoSubTpCotizante"));
					aplicabilidadFoundDTO.setNombreSubtipoCotizante(rst.getString("nombreSubtpCotizante"));

				}

				aplicabilidadFoundDTO.setIdSoiExtranjeria(rst.getInt("id_soi_extranjeria"));
				aplicabilidadFoundDTO.setCodigoExtranjeria(rst.getString("codigoExtranjeria"));
				aplicabilidadFoundDTO.setNombreExtranjeria(rst.getString("nombreExtranjeria"));
				// Same SMMLV precedence as the paginated finder: extranjeria parameter, then
				// subtype parameter when a subtype exists, then the cotizante type parameter.
				final BigDecimal idParametroExtra = rst.getBigDecimal("id_parametro_subtpex");
				if (idParametroExtra != null) {
					aplicabilidadFoundDTO.setIdParametroSMMLV(rst.getInt("id_parametro_subtpex"));
				} else {
					if (rst.getInt("id_soi_subtp_cotizante") != 0) {
						final BigDecimal idParametroSubtp = rst.getBigDecimal("id_parametro_subtp");
						if (idParametroSubtp != null) {
							aplicabilidadFoundDTO.setIdParametroSMMLV(rst.getInt("id_parametro_subtp"));
						} else {
							aplicabilidadFoundDTO.setIdParametroSMMLV(rst.getInt("id_soi_parametro_smmlv"));
						}
					} else {
						aplicabilidadFoundDTO.setIdParametroSMMLV(rst.getInt("id_soi_parametro_smmlv"));
					}
				}
				// This query selects neither validity dates nor aplicaNyM, so those DTO fields
				// stay at their defaults; reading them from this result set would raise an
				// invalid-column SQLException.
				aplicabilidadFoundDTO.setValidarMunicipioTpCotizante(rst.getInt("validar_municipio") == 1);
				aplicabilidadFoundDTO.setValidarTipoIdentificacionCzte((rst.getInt("validar_tp_identificacion") == 1));

				logger.info("[consultarConfiguracionAplicabilidadExtranjeria]Add Extranjeria=[" + aplicabilidadFoundDTO.getIdSoiExtranjeria() + "]");
				resultado.add(aplicabilidadFoundDTO);
			}
			logger.debug("[OracleAplicabilidadROE.consultarConfiguracionAplicabilidadExtranjeria()][" + SQL_SEL_APLICABILIDAD_TIPO_PLANILLA + "]");
			return resultado;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleBduaNsoiROE.findTodosCotizantes(BduaNsoiVO, int, int)][" + SQL_SEL_TODOS_REGISTROS_APLICABILIDAD + "][" + "]", se);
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
	 * Metodo que consulta la configuracion de tipos de planila de la aplicabilidad asociada al aportante.
	 * 
	 * @param aplicabilidadDTO
	 *            AplicabilidadDTO filtros de entrada.
	 * @return Collection collection de objetos de tipo com.welvenex.pla.biz.transfer.AplicabilidadDTO.
	 */
	public Collection<AplicabilidadDTO> findRegistrosAplicabilidadTipoPlanillaApte(AplicabilidadDTO aplicabilidadDTO) {
		// Returns the distinct planilla types configured for one aportante identification, using
		// only current aportante rows and current planilla types. Oracle's unique keyword works as
		// DISTINCT, so a planilla type repeated across many cotizante rows appears once. The query
		// has no ORDER BY; orden_mostrar is returned so callers can sort by it.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AplicabilidadDTO> resultado = new ArrayList<AplicabilidadDTO>();
		AplicabilidadDTO aplicabilidadFoundDTO = null;

		try {

			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_APLICABILIDAD_TIPO_PLANILLA_POR_APTE);
			// Only the identification type and number are bound; other filter fields are ignored
			// by this query.
			ps.setIntAtName("idTpIdentificacion", aplicabilidadDTO.getIdIdentificacionApte());
			ps.setStringAtName("nmrIdentificacionApte", aplicabilidadDTO.getNumeroIdentificacionApte());

			rst = ps.executeQuery();
			while (rst.next()) {
				aplicabilidadFoundDTO = new AplicabilidadDTO();
				// Class and type of aportante come from the filter, as the query does not select
				// them.
				aplicabilidadFoundDTO.setIdSoiClaseAportante(aplicabilidadDTO.getIdSoiClaseAportante());
				aplicabilidadFoundDTO.setIdSoiTipoAportante(aplicabilidadDTO.getIdSoiTipoAportante());
				// Only planilla fields are filled; cotizante, subtype and extranjeria fields stay
				// at defaults.
				aplicabilidadFoundDTO.setIdSoiTipoPlanilla(rst.getInt("id_soi_tp_planilla"));
				aplicabilidadFoundDTO.setIdOrdenTipoPlanilla(rst.getInt("orden_mostrar"));
				aplicabilidadFoundDTO.setCodigoTipoPlanilla(rst.getString("codigoTpPlanilla"));
				aplicabilidadFoundDTO.setNombreTipoPlanilla(rst.getString("nombreTpPlanilla"));

				logger.info("[consultarConfiguracionAplicabilidadExtranjeria]Add Extranjeria=[" + aplicabilidadFoundDTO.getIdSoiExtranjeria() + "]");
				resultado.add(aplicabilidadFoundDTO);
			}
			logger.debug("[OracleAplicabilidadROE.consultarConfiguracionAplicabilidadExtranjeria()][" + SQL_SEL_APLICABILIDAD_TIPO_PLANILLA + "]");
			return resultado;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleBduaNsoiROE.findTodosCotizantes(BduaNsoiVO, int, int)][" + SQL_SEL_TODOS_REGISTROS_APLICABILIDAD + "][" + "]", se);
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
	 * Metodo que consulta la configuracion de tipo de cotizante de la aplicabilidad asociada al aportante.
	 * 
	 * @param aplicabilidadDTO
	 *            AplicabilidadDTO filtros de entrada.
	 * @return Collection collection de objetos de tipo com.welvenex.pla.biz.transfer.AplicabilidadDTO.
	 */
	public Collection<AplicabilidadDTO> findRegistrosAplicabilidadTipoCotizanteApte(AplicabilidadDTO aplicabilidadDTO) {
		// Returns the distinct current cotizante types configured for one aportante identification
		// under one planilla type, ordered by cotizante name, optionally limited to types already
		// in force at a given start date.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AplicabilidadDTO> resultado = new ArrayList<AplicabilidadDTO>();
		AplicabilidadDTO aplicabilidadFoundDTO = null;

		try {

			Connection conn = this.getConnection();
			String consulta;
			// When the filter has a start date, only cotizante types whose own start date is on or
			// before it are kept. The extra condition is added before ORDER BY is appended below,
			// because an AND clause after ORDER BY would not be valid SQL.
			if (aplicabilidadDTO.getFechaInicioVigenciaTpCzte() != null) {
				consulta = SQL_SEL_APLICABILIDAD_TP_COTIZANTE_POR_APTE + " AND c.fecha_inicio_vigencia <=:fechaInicioVigencia ";
			} else {
				consulta = SQL_SEL_APLICABILIDAD_TP_COTIZANTE_POR_APTE;
			}
			// ORDER BY is appended in both branches, so results are always sorted by cotizante
			// name.
			ps = (OraclePreparedStatement) conn.prepareStatement(consulta + " ORDER BY nombreTpCotizante ");
			ps.setIntAtName("idTpIdentificacion", aplicabilidadDTO.getIdIdentificacionApte());
			ps.setStringAtName("nmrIdentificacionApte", aplicabilidadDTO.getNumeroIdentificacionApte());
			// The planilla type is required here; it is unboxed for binding and may not be null.
			ps.setIntAtName("id_soi_tp_planilla", aplicabilidadDTO.getIdSoiTipoPlanilla());
			if (aplicabilidadDTO.getFechaInicioVigenciaTpCzte() != null) {
				// The bind is guarded by the same test as the appended condition, so the marker
				// exists exactly when it is bound. The value is a java.sql.Date built from the
				// Calendar's instant.
				ps.setDateAtName("fechaInicioVigencia", new Date(aplicabilidadDTO.getFechaInicioVigenciaTpCzte().getTimeInMillis()));
			}

			rst = ps.executeQuery();
			while (rst.next()) {
				aplicabilidadFoundDTO = new AplicabilidadDTO();
				aplicabilidadFoundDTO.setIdSoiClaseAportante(aplicabilidadDTO.getIdSoiClaseAportante());
				aplicabilidadFoundDTO.setIdSoiTipoAportante(aplicabilidadDTO.getIdSoiTipoAportante());
				aplicabilidadFoundDTO.setIdSoiTipoPlanilla(rst.getInt("id_soi_tp_planilla"));
				aplicabilidadFoundDTO.setCodigoTipoPlanilla(rst.getString("codigoTpPlanilla"));
				aplicabilidadFoundDTO.setNombreTipoPlanilla(rst.getString("nombreTpPlanilla"));
				aplicabilidadFoundDTO.setIdSoiTipoCotizante(rst.getInt("id_soi_tp_cotizante"));
				aplicabilidadFoundDTO.setCodigoTipoCotizante(rst.getString("codigoTpCotizante"));
				aplicabilidadFoundDTO.setNombreTipoCotizante(rst.getString("nombreTpCotizante"));
				// This query joins only the cotizante type, so its own SMMLV parameter is the only
				// one available.
				aplicabilidadFoundDTO.setIdParametroSMMLV(rst.getInt("id_soi_parametro_smmlv"));

				logger.info("[consultarConfiguracionAplicabilidadExtranjeria]Add Extranjeria=[" + aplicabilidadFoundDTO.getIdSoiExtranjeria() + "]");
				resultado.add(aplicabilidadFoundDTO);
			}
			logger.debug("[OracleAplicabilidadROE.consultarConfiguracionAplicabilidadExtranjeria()][" + SQL_SEL_APLICABILIDAD_TIPO_PLANILLA + "]");
			return resultado;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleBduaNsoiROE.findTodosCotizantes(BduaNsoiVO, int, int)][" + SQL_SEL_TODOS_REGISTROS_APLICABILIDAD + "][" + "]", se);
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
	 * Metodo que consulta la configuracion de subtipo de cotizante de la aplicabilidad asociada al aportante.
	 * 
	 * @param aplicabilidadDTO
	 *            AplicabilidadDTO filtros de entrada.
	 * @return Collection collection de objetos de tipo com.welvenex.pla.biz.transfer.AplicabilidadDTO.
	 */
	public Collection<AplicabilidadDTO> findRegistrosAplicabilidadSubTipoCotizanteApte(AplicabilidadDTO aplicabilidadDTO) {
		// Returns the distinct subtypes configured for one aportante identification, planilla type
		// and cotizante type, ordered by subtype name. Rows without a subtype are excluded by the
		// is not null condition, and the subtype, like a, b and c, must be current.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AplicabilidadDTO> resultado = new ArrayList<AplicabilidadDTO>();
		AplicabilidadDTO aplicabilidadFoundDTO = null;

		try {

			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_APLICABILIDAD_SUBBTIPO_COTIZANTE_POR_APTE);
			ps.setIntAtName("idTpIdentificacion", aplicabilidadDTO.getIdIdentificacionApte());
			ps.setStringAtName("nmrIdentificacionApte", aplicabilidadDTO.getNumeroIdentificacionApte());
			// Planilla and cotizante type are both required filters and are unboxed, so neither
			// may be null.
			ps.setIntAtName("id_soi_tp_planilla", aplicabilidadDTO.getIdSoiTipoPlanilla());
			ps.setIntAtName("id_soi_tp_cotizante", aplicabilidadDTO.getIdSoiTipoCotizante());

			rst = ps.executeQuery();
			while (rst.next()) {
				aplicabilidadFoundDTO = new AplicabilidadDTO();
				aplicabilidadFoundDTO.setIdSoiClaseAportante(aplicabilidadDTO.getIdSoiClaseAportante());
				aplicabilidadFoundDTO.setIdSoiTipoAportante(aplicabilidadDTO.getIdSoiTipoAportante());
				aplicabilidadFoundDTO.setIdSoiTipoPlanilla(rst.getInt("id_soi_tp_planilla"));
				aplicabilidadFoundDTO.setCodigoTipoPlanilla(rst.getString("codigoTpPlanilla"));
				aplicabilidadFoundDTO.setNombreTipoPlanilla(rst.getString("nombreTpPlanilla"));
				aplicabilidadFoundDTO.setIdSoiTipoCotizante(rst.getInt("id_soi_tp_cotizante"));
				aplicabilidadFoundDTO.setCodigoTipoCotizante(rst.getString("codigoTpCotizante"));
				aplicabilidadFoundDTO.setNombreTipoCotizante(rst.getString("nombreTpCotizante"));
				// Subtype fields are set unconditionally because the query returns only rows that
				// have a subtype.
				aplicabilidadFoundDTO.setIdSoiSubTipoCotizante(rst.getInt("id_soi_subtp_cotizante"));
				aplicabilidadFoundDTO.setCodigoSubtipoCotizante(rst.getString("codigoSubTpCotizante"));
				aplicabilidadFoundDTO.setNombreSubtipoCotizante(rst.getString("nombreSubtpCotizante"));
				// Two-level precedence: the subtype's parameter when it is not NULL, otherwise the
				// cotizante type's. Example: subtype parameter NULL and cotizante parameter 4
				// gives 4.
				final BigDecimal idParametroSubTipo = rst.getBigDecimal("id_parametro_subtp");
				if (idParametroSubTipo != null) {
					aplicabilidadFoundDTO.setIdParametroSMMLV(rst.getInt("id_parametro_subtp"));
				} else {
					aplicabilidadFoundDTO.setIdParametroSMMLV(rst.getInt("id_soi_parametro_smmlv"));

				}
				logger.info("[consultarConfiguracionAplicabilidadExtranjeria]Add Extranjeria=[" + aplicabilidadFoundDTO.getIdSoiExtranjeria() + "]");
				resultado.add(aplicabilidadFoundDTO);
			}
			logger.debug("[OracleAplicabilidadROE.consultarConfiguracionAplicabilidadExtranjeria()][" + SQL_SEL_APLICABILIDAD_TIPO_PLANILLA + "]");
			return resultado;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleBduaNsoiROE.findTodosCotizantes(BduaNsoiVO, int, int)][" + SQL_SEL_TODOS_REGISTROS_APLICABILIDAD + "][" + "]", se);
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
	 * Metodo que consulta la configuracion de tipo de extranjeria de la aplicabilidad asociada al aportante.
	 * 
	 * @param aplicabilidadDTO
	 *            AplicabilidadDTO filtros de entrada.
	 * @return Collection collection de objetos de tipo com.welvenex.pla.biz.transfer.AplicabilidadDTO.
	 */
	public Collection<AplicabilidadDTO> findRegistrosAplicabilidadExtranjeriaApte(AplicabilidadDTO aplicabilidadDTO) {
		// Returns the extranjeria entries, rows whose e.extranjeria is 1, configured for one
		// aportante identification, planilla type, cotizante type and subtype, ordered by
		// extranjeria name. A missing subtype is handled by a separate query that matches rows
		// without one.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AplicabilidadDTO> resultado = new ArrayList<AplicabilidadDTO>();
		AplicabilidadDTO aplicabilidadFoundDTO = null;

		try {

			Connection conn = this.getConnection();
			// A null subtype or the value PlanillaConstantes.NULL_SUBTIPO_COTIZANTE selects the
			// query that requires a.id_soi_subtp_cotizante to be null and has no subtype marker.
			// Any other value selects the query that filters on that subtype.
			if (aplicabilidadDTO.getIdSoiSubTipoCotizante() == null || aplicabilidadDTO.getIdSoiSubTipoCotizante().equals(PlanillaConstantes.NULL_SUBTIPO_COTIZANTE)) {
				ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_APLICABILIDAD_EXTRANJERIA_POR_APTE_SUBTP_NULL);
			} else {
				ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_APLICABILIDAD_EXTRANJERIA_POR_APTE);
			}
			ps.setIntAtName("idTpIdentificacion", aplicabilidadDTO.getIdIdentificacionApte());
			ps.setStringAtName("nmrIdentificacionApte", aplicabilidadDTO.getNumeroIdentificacionApte());
			ps.setIntAtName("id_soi_tp_planilla", aplicabilidadDTO.getIdSoiTipoPlanilla());
			ps.setIntAtName("id_soi_tp_cotizante", aplicabilidadDTO.getIdSoiTipoCotizante());
			// The subtype is bound only under the exact negation of the query-choice test, because
			// only the subtype query contains the :id_soi_subtp_cotizante marker.
			if (aplicabilidadDTO.getIdSoiSubTipoCotizante() != null && !aplicabilidadDTO.getIdSoiSubTipoCotizante().equals(PlanillaConstantes.NULL_SUBTIPO_COTIZANTE)) {
				ps.setIntAtName("id_soi_subtp_cotizante", aplicabilidadDTO.getIdSoiSubTipoCotizante());
			}

			// In both queries e.extranjeria = 1 is tested without (+), so every returned row has a
			// joined extranjeria entry even though the join is written as an outer join.
			rst = ps.executeQuery();
			while (rst.next()) {
				aplicabilidadFoundDTO = new AplicabilidadDTO();
				// Class and type of aportante come from the filter, as neither extranjeria query
				// selects them.
				aplicabilidadFoundDTO.setIdSoiClaseAportante(aplicabilidadDTO.getIdSoiClaseAportante());
				aplicabilidadFoundDTO.setIdSoiTipoAportante(aplicabilidadDTO.getIdSoiTipoAportante());
				aplicabilidadFoundDTO.setIdSoiTipoPlanilla(rst.getInt("id_soi_tp_planilla"));
				aplicabilidadFoundDTO.setCodigoTipoPlanilla(rst.getString("codigoTpPlanilla"));
				aplicabilidadFoundDTO.setNombreTipoPlanilla(rst.getString("nombreTpPlanilla"));
				aplicabilidadFoundDTO.setIdSoiTipoCotizante(rst.getInt("id_soi_tp_cotizante"));
				aplicabilidadFoundDTO.setCodigoTipoCotizante(rst.getString("codigoTpCotizante"));
				aplicabilidadFoundDTO.setNombreTipoCotizante(rst.getString("nombreTpCotizante"));

				// For rows from the no-subtype query the subtype id is NULL and reads as 0, so
				// this block is skipped. That matters because that query does not select
				// codigoSubTpCotizante or nombreSubtpCotizante, and reading them would raise an
				// SQLException.
				if (rst.getInt("id_soi_subtp_cotizante") != 0) {
					aplicabilidadFoundDTO.setIdSoiSubTipoCotizante(rst.getInt("id_soi_subtp_cotizante"));
					aplicabilidadFoundDTO.setCodigoSubtipoCotizante(rst.getString("codigoSubTpCotizante"));
					aplicabilidadFoundDTO.setNombreSubtipoCotizante(rst.getString("nombreSubtpCotizante"));
				}

				aplicabilidadFoundDTO.setIdSoiExtranjeria(rst.getInt("id_soi_extranjeria"));
				aplicabilidadFoundDTO.setCodigoExtranjeria(rst.getString("codigoExtranjeria"));
				aplicabilidadFoundDTO.setNombreExtranjeria(rst.getString("nombreExtranjeria"));

				// Same extranjeria, subtype, cotizante precedence. The subtype step is only
				// reached when the row has a subtype, which also keeps the no-subtype query from
				// reading id_parametro_subtp, a column it does not select.
				final BigDecimal idParametroExtra = rst.getBigDecimal("id_parametro_subtpex");
				if (idParametroExtra != null) {
					aplicabilidadFoundDTO.setIdParametroSMMLV(rst.getInt("id_parametro_subtpex"));
				} else {
					if (rst.getInt("id_soi_subtp_cotizante") != 0) {
						final BigDecimal idParametroSubtp = rst.getBigDecimal("id_parametro_subtp");
						if (idParametroSubtp != null) {
							aplicabilidadFoundDTO.setIdParametroSMMLV(rst.getInt("id_parametro_subtp"));
						} else {
							aplicabilidadFoundDTO.setIdParametroSMMLV(rst.getInt("id_soi_parametro_smmlv"));
						}
					} else {
						aplicabilidadFoundDTO.setIdParametroSMMLV(rst.getInt("id_soi_parametro_smmlv"));
					}
				}

				logger.info("[consultarConfiguracionAplicabilidadExtranjeria]Add Extranjeria=[" + aplicabilidadFoundDTO.getIdSoiExtranjeria() + "]");
				resultado.add(aplicabilidadFoundDTO);
			}
			logger.debug("[OracleAplicabilidadROE.consultarConfiguracionAplicabilidadExtranjeria()][" + SQL_SEL_APLICABILIDAD_TIPO_PLANILLA + "]");
			return resultado;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleBduaNsoiROE.findTodosCotizantes(BduaNsoiVO, int, int)][" + SQL_SEL_TODOS_REGISTROS_APLICABILIDAD + "][" + "]", se);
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
	 * Metodo que consulta los tipos de planilla configurados en la tabla de aplicabilidad de acuerdo a los filtros enviados como parametros.
	 * 
	 * @param aplicabilidadDTO
	 *            AplicabilidadDTO filtros de entrada.
	 * @return Collection collection de objetos de tipo com.welvenex.pla.biz.transfer.AplicabilidadDTO.
	 */
	public Collection<AplicabilidadDTO> consultarConfiguracionAplicabilidadTipoPlanilla(AplicabilidadDTO aplicabilidadDTO) throws ApplicationException {
		// Returns the distinct planilla types configured in soi_aplicabilidad for an aportante
		// class and type, using only current rows and current planilla types. unique removes
		// duplicates across the selected columns, so a planilla type repeated for many cotizante
		// types appears once. The query has no ORDER BY; orden_mostrar is carried for sorting.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AplicabilidadDTO> aplicabilidadesSet = new ArrayList<AplicabilidadDTO>();

		try {

			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_APLICABILIDAD_TIPO_PLANILLA);
			// Class and type of aportante are the only filters and are unboxed for binding, so
			// both must be non-null.
			ps.setIntAtName("id_soi_clase_aportante", aplicabilidadDTO.getIdSoiClaseAportante());
			ps.setIntAtName("id_soi_tp_aportante", aplicabilidadDTO.getIdSoiTipoAportante());

			rst = ps.executeQuery();
			while (rst.next()) {
				AplicabilidadDTO aplicabilidaDTO = new AplicabilidadDTO();
				// Here class and type of aportante are read from the row rather than copied from
				// the filter; they equal the bound values.
				aplicabilidaDTO.setIdSoiClaseAportante(rst.getInt("id_soi_clase_aportante"));
				aplicabilidaDTO.setIdOrdenTipoPlanilla(rst.getInt("orden_mostrar"));
				aplicabilidaDTO.setIdSoiTipoAportante(rst.getInt("id_soi_tp_aportante"));
				aplicabilidaDTO.setIdSoiTipoPlanilla(rst.getInt("id_soi_tp_planilla"));
				aplicabilidaDTO.setCodigoTipoPlanilla(rst.getString("codigoTpPlanilla"));
				aplicabilidaDTO.setNombreTipoPlanilla(rst.getString("nombreTpPlanilla"));
				aplicabilidadesSet.add(aplicabilidaDTO);
			}
			logger.debug("[OracleAplicabilidadROE.consultarConfiguracionAplicabilidadTipoPlanilla()][" + SQL_SEL_APLICABILIDAD_TIPO_PLANILLA + "]");
			return aplicabilidadesSet;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAplicabilidadROE.consultarConfiguracionAplicabilidadTipoPlanilla()][" + SQL_SEL_APLICABILIDAD_TIPO_PLANILLA + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Each close sits in its own try, so a failure closing the result set still lets the
			// statement be closed.
			try {
				if (rst != null) {
					rst.close();
				}
			} catch (SQLException se) {
				logger.warn(se);
			}
			try {
				if (ps != null) {
					ps.close();
				}
			} catch (SQLException se) {
				logger.warn(se);
			}
		}

	}

	/**
	 * Metodo que consulta los tipos de cotizante configurados en la tabla de aplicabilidad de acuerdo a los filtros enviados como parametros.
	 * 
	 * @param aplicabilidadDTO
	 *            AplicabilidadDTO filtros de entrada.
	 * @return Collection collection de objetos de tipo com.welvenex.pla.biz.transfer.AplicabilidadDTO.
	 */
	public Collection<AplicabilidadDTO> consultarConfiguracionAplicabilidadTipoCotizante(AplicabilidadDTO aplicabilidadDTO) throws ApplicationException {
		// Returns the distinct current cotizante types configured for an aportante class,
		// aportante type and planilla type, ordered by cotizante name. All three filter values are
		// unboxed and required.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AplicabilidadDTO> aplicabilidadesSet = new ArrayList<AplicabilidadDTO>();

		try {

			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_APLICABILIDAD_TIPO_COTIZANTE);
			ps.setIntAtName("id_soi_clase_aportante", aplicabilidadDTO.getIdSoiClaseAportante());
			ps.setIntAtName("id_soi_tp_aportante", aplicabilidadDTO.getIdSoiTipoAportante());
			ps.setIntAtName("id_soi_tp_planilla", aplicabilidadDTO.getIdSoiTipoPlanilla());

			rst = ps.executeQuery();
			while (rst.next()) {
				AplicabilidadDTO aplicabilidaDTO = new AplicabilidadDTO();
				aplicabilidaDTO.setIdSoiClaseAportante(rst.getInt("id_soi_clase_aportante"));
				aplicabilidaDTO.setIdSoiTipoAportante(rst.getInt("id_soi_tp_aportante"));
				aplicabilidaDTO.setIdSoiTipoPlanilla(rst.getInt("id_soi_tp_planilla"));
				aplicabilidaDTO.setCodigoTipoPlanilla(rst.getString("codigoTpPlanilla"));
				aplicabilidaDTO.setNombreTipoPlanilla(rst.getString("nombreTpPlanilla"));
				aplicabilidaDTO.setIdSoiTipoCotizante(rst.getInt("id_soi_tp_cotizante"));
				aplicabilidaDTO.setCodigoTipoCotizante(rst.getString("codigoTpCotizante"));
				aplicabilidaDTO.setNombreTipoCotizante(rst.getString("nombreTpCotizante"));
				// Only the cotizante type is joined, so its own SMMLV parameter is used without
				// any precedence.
				aplicabilidaDTO.setIdParametroSMMLV(rst.getInt("id_soi_parametro_smmlv"));
				aplicabilidadesSet.add(aplicabilidaDTO);
			}
			logger.debug("[OracleAplicabilidadROE.consultarConfiguracionAplicabilidadTipoCotizante()][" + SQL_SEL_APLICABILIDAD_TIPO_PLANILLA + "]");
			return aplicabilidadesSet;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAplicabilidadROE.consultarConfiguracionAplicabilidadTipoCotizante()][" + SQL_SEL_APLICABILIDAD_TIPO_PLANILLA + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			try {
				if (rst != null) {
					rst.close();
				}
			} catch (SQLException se) {
				logger.warn(se);
			}
			try {
				if (ps != null) {
					ps.close();
				}
			} catch (SQLException se) {
				logger.warn(se);
			}
		}

	}

	/**
	 * Metodo que consulta el tipode cotizante configurado en un periodo especifico, acuerdo a los filtros enviados como parametros.
	 * 
	 * @param aplicabilidadDTO
	 *            AplicabilidadDTO filtros de entrada.
	 * @return Collection collection de objetos de tipo com.welvenex.pla.biz.transfer.AplicabilidadDTO.
	 */
	public Collection<AplicabilidadDTO> consultarConfiguracionAplicabilidadTipoCotizantePeriodo(AplicabilidadDTO aplicabilidadDTO) throws ApplicationException {
		// Returns full applicability rows for an aportante class, aportante type and planilla
		// type, keeping only cotizante types whose end date is not before the filter's end date.
		// Each row carries subtype and extranjeria data, validity dates, validation flags and the
		// applicability id, ordered by cotizante name.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AplicabilidadDTO> aplicabilidadesSet = new ArrayList<AplicabilidadDTO>();

		try {

			final Connection conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_APLICABILIDAD_TIPO_COTIZANTE_PERIODO);
			ps.setIntAtName("id_soi_clase_aportante", aplicabilidadDTO.getIdSoiClaseAportante());
			ps.setIntAtName("id_soi_tp_aportante", aplicabilidadDTO.getIdSoiTipoAportante());
			ps.setIntAtName("id_soi_tp_planilla", aplicabilidadDTO.getIdSoiTipoPlanilla());
			// The query truncates both sides to whole days, so a cotizante type ending on the same
			// day as the filter date, at any hour, still matches, while one ending the day before
			// does not. A NULL end date in the table makes the comparison unknown, so such types
			// are not returned.
			ps.setTimestampAtName("fecha_fin_vigencia", CalendarConverter.getSqlTimestampFromCalendar(aplicabilidadDTO.getFechaFinVigenciaTpCzte()));

			rst = ps.executeQuery();
			while (rst.next()) {
				// The parameter variable is reused for each row. Only the local reference changes:
				// the caller's filter object is left untouched, and its values were bound before
				// the loop, so the query is unaffected.
				aplicabilidadDTO = new AplicabilidadDTO();
				// Each row carries its applicability id, which the narrower finders do not return.
				aplicabilidadDTO.setIdSoiAplicabilidad(rst.getLong("id_soi_aplicabilidad"));
				aplicabilidadDTO.setIdSoiClaseAportante(rst.getInt("id_soi_clase_aportante"));
				aplicabilidadDTO.setIdSoiTipoAportante(rst.getInt("id_soi_tp_aportante"));
				aplicabilidadDTO.setIdSoiTipoPlanilla(rst.getInt("id_soi_tp_planilla"));
				aplicabilidadDTO.setIdOrdenTipoPlanilla(rst.getInt("orden_mostrar"));
				aplicabilidadDTO.setCodigoTipoPlanilla(rst.getString("codigoTpPlanilla"));
				aplicabilidadDTO.setNombreTipoPlanilla(rst.getString("nombreTpPlanilla"));
				aplicabilidadDTO.setIdSoiTipoCotizante(rst.getInt("id_soi_tp_cotizante"));
				aplicabilidadDTO.setCodigoTipoCotizante(rst.getString("codigoTpCotizante"));
				aplicabilidadDTO.setNombreTipoCotizante(rst.getString("nombreTpCotizante"));
				aplicabilidadDTO.setExtranjeria(rst.getInt("extranjeria"));

				// A subtype id read as 0 means SQL NULL, so the subtype fields stay unset for that
				// row.
				if (rst.getInt("id_soi_subtp_cotizante") != 0) {
					aplicabilidadDTO.setIdSoiSubTipoCotizante(rst.getInt("id_soi_subtp_cotizante"));
					aplicabilidadDTO.setCodigoSubtipoCotizante(rst.getString("codigoSubTpCotizante"));
					aplicabilidadDTO.setNombreSubtipoCotizante(rst.getString("nombreSubtpCotizante"));

				}

				// In this query the extranjeria columns come from a separate join e on
				// a.id_soi_extranjeria.
				aplicabilidadDTO.setIdSoiExtranjeria(rst.getInt("id_soi_extranjeria"));
				aplicabilidadDTO.setCodigoExtranjeria(rst.getString("codigoExtranjeria"));
				aplicabilidadDTO.setNombreExtranjeria(rst.getString("nombreExtranjeria"));

				// Same SMMLV precedence as elsewhere: extranjeria parameter, then subtype
				// parameter, then contributor-type parameter.
				final BigDecimal idParametroExtra = rst.getBigDecimal("id_parametro_subtpex");
				if (idParametroExtra != null) {
					aplicabilidadDTO.setIdParametroSMMLV(rst.getInt("id_parametro_subtpex"));
				} else {
					if (rst.getInt("id_soi_subtp_cotizante") != 0) {
						final BigDecimal idParametroSubtp = rst.getBigDecimal("id_parametro_subtp");
						if (idParametroSubtp != null) {
							aplicabilidadDTO.setIdParametroSMMLV(rst.getInt("id_parametro_subtp"));
						} else {
							aplicabilidadDTO.setIdParametroSMMLV(rst.getInt("id_soi_parametro_smmlv"));
						}
					} else {
						aplicabilidadDTO.setIdParametroSMMLV(rst.getInt("id_soi_parametro_smmlv"));
					}
				}

				// Dates come from the cotizante type and get the same one-month shift as in the
				// paginated finder for the TC_34, TC_35 and TC_36 types on the A, X and J
				// planillas.
				final Calendar fechaInicioVigencia = CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_inicio_vigencia_tp_czte"));
				final Calendar fechaFinVigencia = CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vigencia_tp_czte"));
				aplicabilidadDTO.setFechaInicioVigenciaTpCzte(fechaInicioVigencia);
				aplicabilidadDTO.setFechaFinVigenciaTpCzte(fechaFinVigencia);

				if ((TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getIdTpCotizante().equals(aplicabilidadDTO.getIdSoiTipoCotizante())
						|| TipoCotizanteType.TC_35_CONCEJAL_MUNICIPAL_O_DISTRITAL_NO_AMPARADO_POR_POLIZA_DE_SALUD.getIdTpCotizante().equals(aplicabilidadDTO.getIdSoiTipoCotizante())
						|| TipoCotizanteType.TC_36_CONCEJAL_MUNICIPAL_O_DISTRITAL_QUE_PERCIBE_HONORARIOS_NO_AMPARADO_CON_POLIZA_DE_SALUD_BENEFICIARIO_DEL_FSP.getIdTpCotizante().equals(
								aplicabilidadDTO.getIdSoiTipoCotizante()))
						&& (TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getIdTpPlanilla().equals(aplicabilidadDTO.getIdSoiTipoPlanilla())
								|| TipoPlanillaType.X_EMPRESA_LIQUIDADA.getIdTpPlanilla().equals(aplicabilidadDTO.getIdSoiTipoPlanilla()) || TipoPlanillaType.J_SENTENCIA_JUDICIAL
								.getIdTpPlanilla().equals(aplicabilidadDTO.getIdSoiTipoPlanilla()))) {
					fechaInicioVigencia.add(2, -1);
					// The end date may be null and is then left as is; the start date is expected
					// on every such row.
					if (fechaFinVigencia != null) {
						fechaFinVigencia.add(2, -1);
					}

					aplicabilidadDTO.setFechaInicioVigenciaTpCzte(fechaInicioVigencia);
					aplicabilidadDTO.setFechaFinVigenciaTpCzte(fechaFinVigencia);
				}

				// Only the value 1 sets either validation flag to true.
				aplicabilidadDTO.setValidarMunicipioTpCotizante(rst.getInt("validar_municipio") == 1);
				aplicabilidadDTO.setValidarTipoIdentificacionCzte((rst.getInt("validar_tp_identificacion") == 1));

				logger.info("[consultarConfiguracionAplicabilidadExtranjeria]Add Extranjeria=[" + aplicabilidadDTO.getIdSoiExtranjeria() + "]");
				aplicabilidadesSet.add(aplicabilidadDTO);
			}
			logger.debug("[OracleAplicabilidadROE.consultarConfiguracionAplicabilidadTipoCotizantePeriodo()][" + SQL_SEL_APLICABILIDAD_TIPO_COTIZANTE_PERIODO + "]");
			return aplicabilidadesSet;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAplicabilidadROE.consultarConfiguracionAplicabilidadTipoCotizantePeriodo()][" + SQL_SEL_APLICABILIDAD_TIPO_COTIZANTE_PERIODO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			try {
				if (rst != null) {
					rst.close();
				}
			} catch (SQLException se) {
				logger.warn(se);
			}
			try {
				if (ps != null) {
					ps.close();
				}
			} catch (SQLException se) {
				logger.warn(se);
			}
		}

	}

	/**
	 * Metodo que consulta los subtipos de cotizante configurados en la tabla de aplicabilidad de acuerdo a los filtros enviados como parametros.
	 * 
	 * @param aplicabilidadDTO
	 *            AplicabilidadDTO filtros de entrada.
	 * @return Collection collection de objetos de tipo com.welvenex.pla.biz.transfer.AplicabilidadDTO.
	 */
	public Collection<AplicabilidadDTO> consultarConfiguracionAplicabilidadSubTipoCotizante(AplicabilidadDTO aplicabilidadDTO) throws ApplicationException {
		// Returns the distinct subtypes configured for an aportante class, aportante type,
		// planilla type and cotizante type, ordered by subtype name. Rows without a subtype are
		// excluded by the query, and all four filter values are unboxed and required.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AplicabilidadDTO> aplicabilidadesSet = new ArrayList<AplicabilidadDTO>();

		try {

			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_APLICABILIDAD_SUBTIPO_COTIZANTE);
			ps.setIntAtName("id_soi_clase_aportante", aplicabilidadDTO.getIdSoiClaseAportante());
			ps.setIntAtName("id_soi_tp_aportante", aplicabilidadDTO.getIdSoiTipoAportante());
			ps.setIntAtName("id_soi_tp_planilla", aplicabilidadDTO.getIdSoiTipoPlanilla());
			ps.setIntAtName("id_soi_tp_cotizante", aplicabilidadDTO.getIdSoiTipoCotizante());

			rst = ps.executeQuery();
			while (rst.next()) {
				AplicabilidadDTO aplicabilidaDTO = new AplicabilidadDTO();
				aplicabilidaDTO.setIdSoiClaseAportante(rst.getInt("id_soi_clase_aportante"));
				aplicabilidaDTO.setIdSoiTipoAportante(rst.getInt("id_soi_tp_aportante"));
				aplicabilidaDTO.setIdSoiTipoPlanilla(rst.getInt("id_soi_tp_planilla"));
				aplicabilidaDTO.setCodigoTipoPlanilla(rst.getString("codigoTpPlanilla"));
				aplicabilidaDTO.setNombreTipoPlanilla(rst.getString("nombreTpPlanilla"));
				aplicabilidaDTO.setIdSoiTipoCotizante(rst.getInt("id_soi_tp_cotizante"));
				aplicabilidaDTO.setCodigoTipoCotizante(rst.getString("codigoTpCotizante"));
				aplicabilidaDTO.setNombreTipoCotizante(rst.getString("nombreTpCotizante"));
				// Set unconditionally, because the is not null condition guarantees a subtype on
				// every row.
				aplicabilidaDTO.setIdSoiSubTipoCotizante(rst.getInt("id_soi_subtp_cotizante"));
				aplicabilidaDTO.setCodigoSubtipoCotizante(rst.getString("codigoSubTpCotizante"));
				aplicabilidaDTO.setNombreSubtipoCotizante(rst.getString("nombreSubtpCotizante"));
				// Subtype parameter first, cotizante parameter when the subtype's is NULL.
				final BigDecimal idParametroSubTipo = rst.getBigDecimal("id_parametro_subtp");
				if (idParametroSubTipo != null) {
					aplicabilidaDTO.setIdParametroSMMLV(rst.getInt("id_parametro_subtp"));
				} else {
					aplicabilidaDTO.setIdParametroSMMLV(rst.getInt("id_soi_parametro_smmlv"));
				}
				aplicabilidadesSet.add(aplicabilidaDTO);
			}
			logger.debug("[OracleAplicabilidadROE.consultarConfiguracionAplicabilidadSubTipoCotizante()][" + SQL_SEL_APLICABILIDAD_TIPO_PLANILLA + "]");
			return aplicabilidadesSet;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAplicabilidadROE.consultarConfiguracionAplicabilidadSubTipoCotizante()][" + SQL_SEL_APLICABILIDAD_TIPO_PLANILLA + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			try {
				if (rst != null) {
					rst.close();
				}
			} catch (SQLException se) {
				logger.warn(se);
			}
			try {
				if (ps != null) {
					ps.close();
				}
			} catch (SQLException se) {
				logger.warn(se);
			}
		}

	}

	/**
	 * Metodo que consulta las extranjerias configuradas en la tabla de aplicabilidad de acuerdo a los filtros enviados como parametros.
	 * 
	 * @param aplicabilidadDTO
	 *            AplicabilidadDTO filtros de entrada.
	 * @return Collection collection de objetos de tipo com.welvenex.pla.biz.transfer.AplicabilidadDTO.
	 */
	public Collection<AplicabilidadDTO> consultarConfiguracionAplicabilidadExtranjeria(AplicabilidadDTO aplicabilidadDTO) throws ApplicationException {
		// Returns the extranjeria entries, rows whose e.extranjeria is 1, configured for an
		// aportante class, aportante type, planilla type, cotizante type and optional subtype,
		// ordered by extranjeria name. The filter's subtype decides both which query runs and
		// which columns can be read.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AplicabilidadDTO> aplicabilidadesSet = new ArrayList<AplicabilidadDTO>();

		try {

			Connection conn = this.getConnection();
			// Only null selects the no-subtype query. Any non-null value, including
			// PlanillaConstantes.NULL_SUBTIPO_COTIZANTE, runs the subtype query and is bound as a
			// subtype id.
			if (aplicabilidadDTO.getIdSoiSubTipoCotizante() != null) {
				logger.info("[consultarConfiguracionAplicabilidadExtranjeria][" + aplicabilidadDTO.getIdSoiSubTipoCotizante() + "]");
				ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_APLICABILIDAD_EXTRANJERIA_COTIZANTE.toString());
				logger.info("[consultarConfiguracionAplicabilidadExtranjeria]" + SQL_SEL_APLICABILIDAD_EXTRANJERIA_COTIZANTE.toString());

			} else {
				logger.info("[consultarConfiguracionAplicabilidadExtranjeria][null]");
				ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_APLICABILIDAD_EXTRANJERIA_COTIZANTE_SUBTP_NULL.toString());
				logger.info("[consultarConfiguracionAplicabilidadExtranjeria]" + SQL_SEL_APLICABILIDAD_EXTRANJERIA_COTIZANTE_SUBTP_NULL.toString());

			}
			logger.info("[consultarConfiguracionAplicabilidadExtranjeria]" + SQL_SEL_APLICABILIDAD_EXTRANJERIA_COTIZANTE.toString());
			// These four markers occur in both queries, so they are bound in either case and must
			// be non-null.
			ps.setIntAtName("id_soi_clase_aportante", aplicabilidadDTO.getIdSoiClaseAportante());
			ps.setIntAtName("id_soi_tp_aportante", aplicabilidadDTO.getIdSoiTipoAportante());
			ps.setIntAtName("id_soi_tp_planilla", aplicabilidadDTO.getIdSoiTipoPlanilla());
			ps.setIntAtName("id_soi_tp_cotizante", aplicabilidadDTO.getIdSoiTipoCotizante());
			logger.info("[consultarConfiguracionAplicabilidadExtranjeria]id_soi_clase_aportante=[" + aplicabilidadDTO.getIdSoiClaseAportante() + "]");
			logger.info("[consultarConfiguracionAplicabilidadExtranjeria]id_soi_tp_aportante=[" + aplicabilidadDTO.getIdSoiTipoAportante() + "]");
			logger.info("[consultarConfiguracionAplicabilidadExtranjeria]id_soi_tp_planilla=[" + aplicabilidadDTO.getIdSoiTipoPlanilla() + "]");
			logger.info("[consultarConfiguracionAplicabilidadExtranjeria]id_soi_tp_cotizante=[" + aplicabilidadDTO.getIdSoiTipoCotizante() + "]");

			// The subtype is bound under the same test that chose the subtype query, the only one
			// holding that marker.
			if (aplicabilidadDTO.getIdSoiSubTipoCotizante() != null) {
				ps.setIntAtName("id_soi_subtp_cotizante", aplicabilidadDTO.getIdSoiSubTipoCotizante());
			}

			rst = ps.executeQuery();
			while (rst.next()) {
				AplicabilidadDTO aplicabilidaDTO = new AplicabilidadDTO();
				aplicabilidaDTO.setIdSoiClaseAportante(rst.getInt("id_soi_clase_aportante"));
				aplicabilidaDTO.setIdSoiTipoAportante(rst.getInt("id_soi_tp_aportante"));
				aplicabilidaDTO.setIdSoiTipoPlanilla(rst.getInt("id_soi_tp_planilla"));
				aplicabilidaDTO.setCodigoTipoPlanilla(rst.getString("codigoTpPlanilla"));
				aplicabilidaDTO.setNombreTipoPlanilla(rst.getString("nombreTpPlanilla"));
				aplicabilidaDTO.setIdSoiTipoCotizante(rst.getInt("id_soi_tp_cotizante"));
				aplicabilidaDTO.setCodigoTipoCotizante(rst.getString("codigoTpCotizante"));
				aplicabilidaDTO.setNombreTipoCotizante(rst.getString("nombreTpCotizante"));
				// Subtype columns are read based on the filter, not the row, because the
				// no-subtype query does not select them at all. With the subtype query every row's
				// subtype equals the bound filter value.
				if (aplicabilidadDTO.getIdSoiSubTipoCotizante() != null) {
					aplicabilidaDTO.setIdSoiSubTipoCotizante(rst.getInt("id_soi_subtp_cotizante"));
					aplicabilidaDTO.setCodigoSubtipoCotizante(rst.getString("codigoSubTpCotizante"));
					aplicabilidaDTO.setNombreSubtipoCotizante(rst.getString("nombreSubtpCotizante"));
				}
				aplicabilidaDTO.setIdSoiExtranjeria(rst.getInt("id_soi_extranjeria"));
				aplicabilidaDTO.setCodigoExtranjeria(rst.getString("codigoExtranjeria"));
				aplicabilidaDTO.setNombreExtranjeria(rst.getString("nombreExtranjeria"));

				// Same precedence as elsewhere, except that the subtype step is chosen by the
				// filter's subtype so that id_parametro_subtp is never read from the no-subtype
				// query.
				final BigDecimal idParametroExtra = rst.getBigDecimal("id_parametro_subtpex");
				if (idParametroExtra != null) {
					aplicabilidaDTO.setIdParametroSMMLV(rst.getInt("id_parametro_subtpex"));
				} else {
					if (aplicabilidadDTO.getIdSoiSubTipoCotizante() != null) {
						final BigDecimal idParametroSubtp = rst.getBigDecimal("id_parametro_subtp");
						if (idParametroSubtp != null) {
							aplicabilidaDTO.setIdParametroSMMLV(rst.getInt("id_parametro_subtp"));
						} else {
							aplicabilidaDTO.setIdParametroSMMLV(rst.getInt("id_soi_parametro_smmlv"));
						}
					} else {
						aplicabilidaDTO.setIdParametroSMMLV(rst.getInt("id_soi_parametro_smmlv"));
					}
				}

				logger.info("[consultarConfiguracionAplicabilidadExtranjeria]Add Extranjeria=[" + aplicabilidaDTO.getIdSoiExtranjeria() + "]");
				// Results keep database order, which both queries set to the extranjeria name.
				aplicabilidadesSet.add(aplicabilidaDTO);
			}
			logger.debug("[OracleAplicabilidadROE.consultarConfiguracionAplicabilidadExtranjeria()][" + SQL_SEL_APLICABILIDAD_TIPO_PLANILLA + "]");
			return aplicabilidadesSet;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAplicabilidadROE.consultarConfiguracionAplicabilidadExtranjeria()][" + SQL_SEL_APLICABILIDAD_TIPO_PLANILLA + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			try {
				if (rst != null) {
					rst.close();
				}
			} catch (SQLException se) {
				logger.warn(se);
			}
			try {
				if (ps != null) {
					ps.close();
				}
			} catch (SQLException se) {
				logger.warn(se);
			}
		}

	}

}
