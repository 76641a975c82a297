package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaApteVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

/**
 * Data access object for PlanillaApteVO rows. It extends CommonDAO, and the binding below relies
 * on the Oracle driver's named parameter support.
 */
public class OraclePlanillaApteDAO extends CommonDAO {

	// Binds the fields of a PlanillaApteVO to the named parameters of the insert statement;
	// strings are stored in upper case and missing values are bound as typed nulls.
	private void bindInsertStatementValues(PreparedStatement ps, PlanillaApteVO planillaApteVO)
	throws SQLException {

		// The cast only succeeds when the statement comes straight from the Oracle JDBC driver. A
		// pooled or proxied statement that is not an OraclePreparedStatement fails here with a
		// ClassCastException. Binding by name with the AtName setters exists only on this Oracle
		// type, so the blocks below can run in any order as long as every name matches a
		// placeholder in the insert SQL.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

			// REP_CZTES_MULTIPLES
			if (planillaApteVO.getRepCztesMultiples()!=null)
			{
				// The null check comes before this call because setIntAtName takes a primitive
				// int. Unboxing a null Integer would throw a NullPointerException instead of
				// storing a database null.
				stm.setIntAtName("repCztesMultiples" , planillaApteVO.getRepCztesMultiples()
				);

			}
			else
			{
				// Every placeholder must get a value before the statement runs, so a missing value
				// is bound as an explicit null. The SQL type given is NUMERIC for numbers, VARCHAR
				// for text and TIMESTAMP for dates, matching the setter used in the non-null
				// branch. Deleting either branch of any block leaves that parameter unbound for
				// some inputs, and execution then fails.
				stm.setNullAtName("repCztesMultiples" , java.sql.Types.NUMERIC);

			}

			// VALIDACION_PLANILLA
			if (planillaApteVO.getValidacionPlanilla()!=null)
			{
				stm.setIntAtName("validacionPlanilla" , planillaApteVO.getValidacionPlanilla()
				);

			}
			else
			{
				stm.setNullAtName("validacionPlanilla" , java.sql.Types.NUMERIC);

			}

			// APORTANTE_LEY_1429
			if (planillaApteVO.getAportanteLey1429()!=null)
			{
				stm.setIntAtName("aportanteLey1429" , planillaApteVO.getAportanteLey1429()
				);

			}
			else
			{
				stm.setNullAtName("aportanteLey1429" , java.sql.Types.NUMERIC);

			}

			// APORTANTE_LEY_1607
			if (planillaApteVO.getAportanteLey1607()!=null)
			{
				stm.setIntAtName("aportanteLey1607" , planillaApteVO.getAportanteLey1607()
				);

			}
			else
			{
				stm.setNullAtName("aportanteLey1607" , java.sql.Types.NUMERIC);

			}// COD_CLASE_APORTANTE
			if (planillaApteVO.getCodClaseAportante()!=null)
			{
				stm.setStringAtName("codClaseAportante" , planillaApteVO.getCodClaseAportante().toUpperCase()
);
			}
			else
			{
				stm.setNullAtName("codClaseAportante" , java.sql.Types.VARCHAR);
			}// ID_SOI_CLASE_APORTANTE
			if (planillaApteVO.getIdSoiClaseAportante()!=null)
			{
				stm.setIntAtName("idSoiClaseAportante" , planillaApteVO.getIdSoiClaseAportante()
				);
			}
			else
			{
				stm.setNullAtName("idSoiClaseAportante" , java.sql.Types.NUMERIC);
			}
		// IP_MODIFICACION
			if (planillaApteVO.getIpModificacion()!=null)
			{
				// The IP address is upper-cased like the other strings, which changes only
				// letters. An IPv6 address such as "fe80::1" is stored as "FE80::1"; an IPv4
				// address stays the same.
				stm.setStringAtName("ipModificacion" , planillaApteVO.getIpModificacion().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("ipModificacion" , java.sql.Types.VARCHAR);

			}

			// FECHA_MODIFICACION
			if (planillaApteVO.getFechaModificacion()!=null)
			{
				// Only a non-null Calendar reaches CalendarConverter. A null date takes the else
				// branch and is bound as a TIMESTAMP null.
				stm.setTimestampAtName("fechaModificacion",
		CalendarConverter.getSqlTimestampFromCalendar
		(planillaApteVO.getFechaModificacion()));

			}
			else
			{
				stm.setNullAtName("fechaModificacion" ,
		java.sql.Types.TIMESTAMP);

			}

			// USUARIO_MODIFICACION
			if (planillaApteVO.getUsuarioModificacion()!=null)
			{
				stm.setStringAtName("usuarioModificacion" , planillaApteVO.getUsuarioModificacion().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("usuarioModificacion" , java.sql.Types.VARCHAR);

			}

			// IP_CREACION
			if (planillaApteVO.getIpCreacion()!=null)
			{
				stm.setStringAtName("ipCreacion" , planillaApteVO.getIpCreacion().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("ipCreacion" , java.sql.Types.VARCHAR);

			}

			// FECHA_CREACION
			if (planillaApteVO.getFechaCreacion()!=null)
			{
				stm.setTimestampAtName("fechaCreacion",
		CalendarConverter.getSqlTimestampFromCalendar
		(planillaApteVO.getFechaCreacion()));

			}
			else
			{
				stm.setNullAtName("fechaCreacion" ,
		java.sql.Types.TIMESTAMP);

			}

			// USUARIO_CREACION
			if (planillaApteVO.getUsuarioCreacion()!=null)
			{
				stm.setStringAtName("usuarioCreacion" , planillaApteVO.getUsuarioCreacion().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("usuarioCreacion" , java.sql.Types.VARCHAR);

			}

			// COD_FORMA_PRESENTACION_VAL
			if (planillaApteVO.getCodFormaPresentacionVal()!=null)
			{
				stm.setStringAtName("codFormaPresentacionVal" , planillaApteVO.getCodFormaPresentacionVal().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("codFormaPresentacionVal" , java.sql.Types.VARCHAR);

			}

			// ID_SOI_FORMA_PRESENTACION_VAL
			if (planillaApteVO.getIdSoiFormaPresentacionVal()!=null)
			{
				stm.setIntAtName("idSoiFormaPresentacionVal" , planillaApteVO.getIdSoiFormaPresentacionVal()
				);

			}
			else
			{
				stm.setNullAtName("idSoiFormaPresentacionVal" , java.sql.Types.NUMERIC);

			}

			// DIGITO_VERIFICACION_APTE
			if (planillaApteVO.getDigitoVerificacionApte()!=null)
			{
				// The verification digit goes through the same upper-casing as the other text
				// fields. A digit is unchanged; a letter is stored in capitals.
				stm.setStringAtName("digitoVerificacionApte" , planillaApteVO.getDigitoVerificacionApte().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("digitoVerificacionApte" , java.sql.Types.VARCHAR);

			}

			// ID_SOI_TP_IDENT_APTE
			if (planillaApteVO.getIdSoiTpIdentApte()!=null)
			{
				stm.setIntAtName("idSoiTpIdentApte" , planillaApteVO.getIdSoiTpIdentApte()
				);

			}
			else
			{
				stm.setNullAtName("idSoiTpIdentApte" , java.sql.Types.NUMERIC);

			}

			// NUMERO_IDENT_APTE
			if (planillaApteVO.getNumeroIdentApte()!=null)
			{
				// The identification number is stored upper-cased, so any letters in it become
				// capitals and later lookups against this column must use the same casing.
				stm.setStringAtName("numeroIdentApte" , planillaApteVO.getNumeroIdentApte().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("numeroIdentApte" , java.sql.Types.VARCHAR);

			}

			// CODIGO_TP_IDENT_APTE
			if (planillaApteVO.getCodigoTpIdentApte()!=null)
			{
				stm.setStringAtName("codigoTpIdentApte" , planillaApteVO.getCodigoTpIdentApte().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("codigoTpIdentApte" , java.sql.Types.VARCHAR);

			}

			// NOMBRE_APORTANTE
			if (planillaApteVO.getNombreAportante()!=null)
			{
				// The contributor name is upper-cased with the default locale, as described for
				// codClaseAportante above.
				stm.setStringAtName("nombreAportante" , planillaApteVO.getNombreAportante().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("nombreAportante" , java.sql.Types.VARCHAR);

			}

			// ID_SOI_APORTANTE
			if (planillaApteVO.getIdSoiAportante()!=null)
			{
				// This identifier is bound with setLongAtName rather than setIntAtName, so values
				// beyond the int range (above 2147483647) are kept whole. The same holds for
				// idSoiMunicipio and idSoiPlanilla.
				stm.setLongAtName("idSoiAportante" , planillaApteVO.getIdSoiAportante()
				);

			}
			else
			{
				stm.setNullAtName("idSoiAportante" , java.sql.Types.NUMERIC);

			}

			// ID_SOI_TP_PAGADOR_PENSION
			if (planillaApteVO.getIdSoiTpPagadorPension()!=null)
			{
				stm.setIntAtName("idSoiTpPagadorPension" , planillaApteVO.getIdSoiTpPagadorPension()
				);

			}
			else
			{
				stm.setNullAtName("idSoiTpPagadorPension" , java.sql.Types.NUMERIC);

			}

			// FECHA_FIN_ACCION
			if (planillaApteVO.getFechaFinAccion()!=null)
			{
				// The end and start dates are bound independently of each other. Nothing here
				// checks that fechaInicioAccion precedes fechaFinAccion, and either one may be
				// null on its own.
				stm.setTimestampAtName("fechaFinAccion",
		CalendarConverter.getSqlTimestampFromCalendar
		(planillaApteVO.getFechaFinAccion()));

			}
			else
			{
				stm.setNullAtName("fechaFinAccion" ,
		java.sql.Types.TIMESTAMP);

			}

			// FECHA_INICIO_ACCION
			if (planillaApteVO.getFechaInicioAccion()!=null)
			{
				stm.setTimestampAtName("fechaInicioAccion",
		CalendarConverter.getSqlTimestampFromCalendar
		(planillaApteVO.getFechaInicioAccion()));

			}
			else
			{
				stm.setNullAtName("fechaInicioAccion" ,
		java.sql.Types.TIMESTAMP);

			}

			// COD_TP_ACCION
			if (planillaApteVO.getCodTpAccion()!=null)
			{
				stm.setStringAtName("codTpAccion" , planillaApteVO.getCodTpAccion().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("codTpAccion" , java.sql.Types.VARCHAR);

			}

			// ID_SOI_TP_ACCION
			if (planillaApteVO.getIdSoiTpAccion()!=null)
			{
				stm.setIntAtName("idSoiTpAccion" , planillaApteVO.getIdSoiTpAccion()
				);

			}
			else
			{
				stm.setNullAtName("idSoiTpAccion" , java.sql.Types.NUMERIC);

			}
	//RL_SEGUNDO_APELLIDO
			if (planillaApteVO.getRlSegundoApellido()!=null)
			{
				// The representative's name and identification fields are each optional. Every one
				// of them that is null is stored as a VARCHAR null, not as an empty string.
				stm.setStringAtName("rlSegundoApellido" , planillaApteVO.getRlSegundoApellido().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("rlSegundoApellido" , java.sql.Types.VARCHAR);

			}
			//RL_PRIMER_APELLIDO
			if (planillaApteVO.getRlPrimerApellido()!=null)
			{
				stm.setStringAtName("rlPrimerApellido" , planillaApteVO.getRlPrimerApellido().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("rlPrimerApellido" , java.sql.Types.VARCHAR);

			}
			//RL_SEGUNDO_NOMBRE
			if (planillaApteVO.getRlSegundoNombre()!=null)
			{
				stm.setStringAtName("rlSegundoNombre" , planillaApteVO.getRlSegundoNombre().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("rlSegundoNombre" , java.sql.Types.VARCHAR);

			}
			//RL_PRIMER_NOMBRE
			if (planillaApteVO.getRlPrimerNombre()!=null)
			{
				stm.setStringAtName("rlPrimerNombre" , planillaApteVO.getRlPrimerNombre().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("rlPrimerNombre" , java.sql.Types.VARCHAR);

			}
			//RL_NRO_IDENTIFICACION
			if (planillaApteVO.getRlNroIdentificacion()!=null)
			{
				stm.setStringAtName("rlNroIdentificacion" , planillaApteVO.getRlNroIdentificacion().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("rlNroIdentificacion" , java.sql.Types.VARCHAR);

			}
			//RL_COD_TP_IDENTIFICACION
			if (planillaApteVO.getRlCodTpIdentificacion()!=null)
			{
				stm.setStringAtName("rlCodTpIdentificacion" , planillaApteVO.getRlCodTpIdentificacion().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("rlCodTpIdentificacion" , java.sql.Types.VARCHAR);

			}
			//FAX
			if (planillaApteVO.getFax()!=null)
			{
				// Contact fields such as fax, extension and telephone are bound as strings, so
				// leading zeros and symbols are preserved; only letters are affected by
				// upper-casing.
				stm.setStringAtName("fax" , planillaApteVO.getFax().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("fax" , java.sql.Types.VARCHAR);

			}
			//EXTENSION
			if (planillaApteVO.getExtension()!=null)
			{
				stm.setStringAtName("extension" , planillaApteVO.getExtension().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("extension" , java.sql.Types.VARCHAR);

			}
			//TELEFONO
			if (planillaApteVO.getTelefono()!=null)
			{
				stm.setStringAtName("telefono" , planillaApteVO.getTelefono().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("telefono" , java.sql.Types.VARCHAR);

			}
			//COD_ACTIVIDAD_ECON
			if (planillaApteVO.getCodActividadEcon()!=null)
			{
				stm.setStringAtName("codActividadEcon" , planillaApteVO.getCodActividadEcon().toUpperCase()
				);
			}
			else
			{
				stm.setNullAtName("codActividadEcon" , java.sql.Types.VARCHAR);

			};
			//ID_SOI_ACTIVIDAD_ECON
			if (planillaApteVO.getIdSoiActividadEcon()!=null)
			{
				stm.setIntAtName("idSoiActividadEcon" , planillaApteVO.getIdSoiActividadEcon()
				);

			}
			else
			{
				stm.setNullAtName("idSoiActividadEcon" , java.sql.Types.NUMERIC);

			};
			//COD_MUNICIPIO
			if (planillaApteVO.getCodMunicipio()!=null)
			{
				stm.setStringAtName("codMunicipio" , planillaApteVO.getCodMunicipio().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("codMunicipio" , java.sql.Types.VARCHAR);

			};
			//ID_SOI_MUNICIPIO
			if (planillaApteVO.getIdSoiMunicipio()!=null)
			{
				stm.setLongAtName("idSoiMunicipio" , planillaApteVO.getIdSoiMunicipio()
				);

			}
			else
			{
				stm.setNullAtName("idSoiMunicipio" , java.sql.Types.NUMERIC);

			};
			//COD_DEPARTAMENTO
			if (planillaApteVO.getCodDepartamento()!=null)
			{
				stm.setStringAtName("codDepartamento" , planillaApteVO.getCodDepartamento().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("codDepartamento" , java.sql.Types.VARCHAR);

			};
			//ID_SOI_DEPARTAMENTO
			if (planillaApteVO.getIdSoiDepartamento()!=null)
			{
				stm.setIntAtName("idSoiDepartamento" , planillaApteVO.getIdSoiDepartamento()
				);

			}
			else
			{
				stm.setNullAtName("idSoiDepartamento" , java.sql.Types.NUMERIC);

			};
			//DIR_CORRESPONDENCIA
			if (planillaApteVO.getDirCorrespondencia()!=null)
			{
				// The mailing address is upper-cased in full before storage.
				stm.setStringAtName("dirCorrespondencia" , planillaApteVO.getDirCorrespondencia().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("dirCorrespondencia" , java.sql.Types.VARCHAR);

			};
			//COD_TP_PERSONA
			if (planillaApteVO.getCodTpPersona()!=null)
			{
				stm.setStringAtName("codTpPersona" , planillaApteVO.getCodTpPersona().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("codTpPersona" , java.sql.Types.VARCHAR);

			};
			//COD_TP_EMPRESA
			if (planillaApteVO.getCodTpEmpresa()!=null)
			{
				stm.setStringAtName("codTpEmpresa" , planillaApteVO.getCodTpEmpresa().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("codTpEmpresa" , java.sql.Types.VARCHAR);

			}
			//ID_SOI_TP_EMPRESA
			if (planillaApteVO.getIdSoiTpEmpresa()!=null)
			{
				stm.setIntAtName("idSoiTpEmpresa" , planillaApteVO.getIdSoiTpEmpresa()
				);

			}
			else
			{
				stm.setNullAtName("idSoiTpEmpresa" , java.sql.Types.NUMERIC);

			}
			//COD_TP_APORTANTE
			if (planillaApteVO.getCodTpAportante()!=null)
			{
				stm.setStringAtName("codTpAportante" , planillaApteVO.getCodTpAportante().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("codTpAportante" , java.sql.Types.VARCHAR);

			}
			//ID_SOI_TP_APORTANTE
			if (planillaApteVO.getIdSoiTpAportante()!=null)
			{
				stm.setIntAtName("idSoiTpAportante" , planillaApteVO.getIdSoiTpAportante()
				);

			}
			else
			{
				stm.setNullAtName("idSoiTpAportante" , java.sql.Types.NUMERIC);

			}
			//COD_FORMA_PRESENTACION
			if (planillaApteVO.getCodFormaPresentacion()!=null)
			{
				stm.setStringAtName("codFormaPresentacion" , planillaApteVO.getCodFormaPresentacion().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("codFormaPresentacion" , java.sql.Types.VARCHAR);

			}
			//ID_SOI_FORMA_PRESENTACION
			if (planillaApteVO.getIdSoiFormaPresentacion()!=null)
			{
				stm.setIntAtName("idSoiFormaPresentacion" , planillaApteVO.getIdSoiFormaPresentacion()
				);

			}
			else
			{
				stm.setNullAtName("idSoiFormaPresentacion" , java.sql.Types.NUMERIC);

			};
// ID_SOI_PLANILLA
			if (planillaApteVO.getIdSoiPlanilla()!=null)
			{
				// The planilla identifier is bound last, but because binding is by name its
				// position among these blocks has no effect on the statement.
				stm.setLongAtName("idSoiPlanilla" , planillaApteVO.getIdSoiPlanilla()
				);

			}
			else
			{
				stm.setNullAtName("idSoiPlanilla" , java.sql.Types.NUMERIC);

			}


		}
}
