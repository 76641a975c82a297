/*
 * Runs SELECT queries against Oracle over SOI_FILIAL and maps each result row into a new
 * AportanteFilialDTO. The other tables joined depend on the query: SOI_MUNICIPIO and
 * SOI_DEPARTAMENTO, plus SOI_FILIAL_USUARIO for users who are not administrators. Every method
 * follows the same path: take the connection kept by CommonROE, prepare one of the SQL constants
 * as an OraclePreparedStatement, and bind values by name from the arguments or a filter DTO. It
 * then walks the result set and closes the result set and statement in a finally block. The
 * filter's isEsAdministrador flag picks the query variant, which binds are set and which columns
 * are read. The paged lookup and the count method use matching filters, so a caller can size pages
 * from the count before fetching each page.
 */
package com.welvenex.apt.biz.roe;

import com.welvenex.apt.biz.transfer.AportanteFilialDTO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Keeps no state of its own beyond what CommonROE holds; each method reads the connection through
 * getConnection() and leaves it open, closing only the statement and result set it created.
 */
public class OracleFilialUsuarioROE extends CommonROE {
	
	/**
	 * Both vigente flags are fixed at 1 instead of being bound, so only current rows match. The
	 * join yields one row per matching SOI_FILIAL_USUARIO row of the given user on a SOI_FILIAL of
	 * the given aportante id, using the Oracle named binds PidSoiAportante and PidSegUsuario.
	 */
	private static final String SQL_SEL_FILIALESUSUARIOAPORTANTEVIGENTES = 
			"SELECT " +
			"SOI_FILIAL.ID_SOI_FILIAL idSoiFilial, " +
			"SOI_FILIAL.ID_SOI_APORTANTE idSoiAportante, " +
			"\t\tSOI_FILIAL_USUARIO.ID_SOI_FILIAL_USUARIO idSoiFilialUsuario, " +
			"SOI_FILIAL.ID_SOI_APORTANTE idSoiAportante " +
			"FROM   SOI_FILIAL,SOI_FILIAL_USUARIO " +
			"WHERE  " +
			"SOI_FILIAL.ID_SOI_FILIAL=SOI_FILIAL_USUARIO.Id_Soi_Filial and " +
			"\t\tSOI_FILIAL.ID_SOI_APORTANTE=:PidSoiAportante and " +
			"\t\tSOI_FILIAL.Vigente=1 and " +
			"soi_filial_usuario.vigente=1 and " +
			"\t\tsoi_filial_usuario.id_seg_usuario=:PidSegUsuario ";
	
	/**
	 * Unpaged query whose filters match the paged and count queries: four vigente flags chosen by
	 * the caller, the user and aportante ids, and LIKE patterns for NOMBRE and CODIGO. The pattern
	 * values are bound exactly as given, so any % wildcard must already be in the DTO's nombre and
	 * codigo.
	 */
	private static final String SQL_SEL_CONSULTARFILIALESVIGENETESAPORTANTEPAGINADO = "SELECT SOI_FILIAL.ID_SOI_FILIAL idSoiFilial, SOI_FILIAL.ID_SOI_APORTANTE idSoiAportante, SOI_FILIAL.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_FILIAL.TIPO tipo, SOI_FILIAL.VIGENTE vigenteFilial, SOI_FILIAL_USUARIO.VIGENTE vigenteFilialUsuario, SOI_DEPARTAMENTO.VIGENTE vigenteDepartamento, SOI_MUNICIPIO.VIGENTE vigenteMunicipio, SOI_FILIAL.NOMBRE nombre, SOI_FILIAL.CODIGO codigo, SOI_MUNICIPIO.CODIGO codigoMunicipio, SOI_MUNICIPIO.NOMBRE nombreMunicipio, SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_DEPARTAMENTO.CODIGO codigoDepartamento, SOI_DEPARTAMENTO.NOMBRE nombreDepartamento, SOI_FILIAL_USUARIO.ID_SEG_USUARIO idSoiSegUsuario FROM SOI_FILIAL, SOI_FILIAL_USUARIO, SOI_DEPARTAMENTO, SOI_MUNICIPIO WHERE  SOI_FILIAL_USUARIO.ID_SOI_FILIAL=SOI_FILIAL.ID_SOI_FILIAL AND SOI_FILIAL.ID_SOI_MUNICIPIO=SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO=SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO AND SOI_FILIAL.VIGENTE = :vigenteFilial AND SOI_FILIAL_USUARIO.VIGENTE=:vigenteFilialUsuario AND SOI_DEPARTAMENTO.VIGENTE=:vigenteDepartamento AND SOI_MUNICIPIO.VIGENTE=:vigenteMunicipio AND SOI_FILIAL_USUARIO.ID_SEG_USUARIO=:idSegUsuario AND SOI_FILIAL.ID_SOI_APORTANTE = :idSoiAportante AND SOI_FILIAL.NOMBRE like :nombre AND SOI_FILIAL.CODIGO like :codigo";
	
	/**
	 * Oracle assigns rownum as rows come out, so the inner query is wrapped twice. The middle
	 * level keeps rows up to the upper bound and exposes rownum as rn, and only the outer level
	 * can then drop rows whose rn is at or below the lower bound. The two ? marks are positional
	 * and follow the eight named binds.
	 */
	private static final String SQL_SEL_PAG_CONSULTARFILIALESVIGENETESAPORTANTEPAGINADO = "SELECT idSoiFilial, idSoiAportante, idSoiMunicipio, tipo, vigenteFilial, vigenteFilialUsuario, vigenteDepartamento,vigenteMunicipio, nombre, codigo, codigoMunicipio, nombreMunicipio, idSoiDepartamento, codigoDepartamento, nombreDepartamento, idSoiSegUsuario FROM ( SELECT rownum rn, idSoiFilial, idSoiAportante, idSoiMunicipio, tipo, vigenteFilial, vigenteFilialUsuario, vigenteDepartamento, vigenteMunicipio, nombre, codigo, codigoMunicipio, nombreMunicipio, idSoiDepartamento, codigoDepartamento, nombreDepartamento, idSoiSegUsuario FROM ( SELECT SOI_FILIAL.ID_SOI_FILIAL idSoiFilial, SOI_FILIAL.ID_SOI_APORTANTE idSoiAportante, SOI_FILIAL.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_FILIAL.TIPO tipo, SOI_FILIAL.VIGENTE vigenteFilial, SOI_FILIAL_USUARIO.VIGENTE vigenteFilialUsuario, SOI_DEPARTAMENTO.VIGENTE vigenteDepartamento, SOI_MUNICIPIO.VIGENTE vigenteMunicipio, SOI_FILIAL.NOMBRE nombre, SOI_FILIAL.CODIGO codigo, SOI_MUNICIPIO.CODIGO codigoMunicipio, SOI_MUNICIPIO.NOMBRE nombreMunicipio, SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_DEPARTAMENTO.CODIGO codigoDepartamento, SOI_DEPARTAMENTO.NOMBRE nombreDepartamento, SOI_FILIAL_USUARIO.ID_SEG_USUARIO idSoiSegUsuario FROM SOI_FILIAL, SOI_FILIAL_USUARIO, SOI_DEPARTAMENTO, SOI_MUNICIPIO WHERE SOI_FILIAL_USUARIO.ID_SOI_FILIAL=SOI_FILIAL.ID_SOI_FILIAL AND SOI_FILIAL.ID_SOI_MUNICIPIO=SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO=SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO AND SOI_FILIAL.VIGENTE = :vigenteFilial AND SOI_FILIAL_USUARIO.VIGENTE=:vigenteFilialUsuario AND SOI_DEPARTAMENTO.VIGENTE=:vigenteDepartamento AND SOI_MUNICIPIO.VIGENTE=:vigenteMunicipio AND SOI_FILIAL_USUARIO.ID_SEG_USUARIO=:idSegUsuario AND SOI_FILIAL.ID_SOI_APORTANTE = :idSoiAportante AND SOI_FILIAL.NOMBRE like :nombre AND SOI_FILIAL.CODIGO like :codigo ) b WHERE rownum <= ? ) WHERE rn > ?";

	/**
	 * Administrator variant of the paged query: it has no SOI_FILIAL_USUARIO join and no user or
	 * user-link flag filters, so it returns every matching SOI_FILIAL of the aportante and has no
	 * vigenteFilialUsuario or idSoiSegUsuario columns. Six named binds precede its two positional
	 * rownum marks.
	 */
	private static final String SQL_SEL_PAG_CONSULTARFILIALESVIGENETESAPORTANTEADMINPAGINADO = "SELECT idSoiFilial,idSoiAportante,idSoiMunicipio,tipo,"+
	"\tvigenteFilial,"+
	"\tvigenteDepartamento, vigenteMunicipio, nombre, codigo, codigoMunicipio, nombreMunicipio,idSoiDepartamento," +
	"codigoDepartamento, nombreDepartamento FROM (SELECT rownum rn, idSoiFilial,idSoiAportante, idSoiMunicipio, tipo," +
	"vigenteFilial, vigenteDepartamento, vigenteMunicipio, nombre,codigo,codigoMunicipio,nombreMunicipio,idSoiDepartamento," +
	"\tcodigoDepartamento,\tnombreDepartamento FROM (SELECT SOI_FILIAL.ID_SOI_FILIAL idSoiFilial, SOI_FILIAL.ID_SOI_APORTANTE idSoiAportante," +
	"SOI_FILIAL.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_FILIAL.TIPO tipo, SOI_FILIAL.VIGENTE vigenteFilial, SOI_DEPARTAMENTO.VIGENTE vigenteDepartamento," +
	" SOI_MUNICIPIO.VIGENTE vigenteMunicipio, SOI_FILIAL.NOMBRE nombre, SOI_FILIAL.CODIGO codigo, SOI_MUNICIPIO.CODIGO codigoMunicipio," +
	" SOI_MUNICIPIO.NOMBRE nombreMunicipio, SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_DEPARTAMENTO.CODIGO codigoDepartamento," +
	" SOI_DEPARTAMENTO.NOMBRE nombreDepartamento FROM SOI_FILIAL, SOI_DEPARTAMENTO, SOI_MUNICIPIO " +
	"WHERE SOI_FILIAL.ID_SOI_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO = " +
	"SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO AND SOI_FILIAL.VIGENTE = :vigenteFilial AND SOI_DEPARTAMENTO.VIGENTE = " +
	":vigenteDepartamento AND SOI_MUNICIPIO.VIGENTE = :vigenteMunicipio AND SOI_FILIAL.ID_SOI_APORTANTE = :idSoiAportante AND SOI_FILIAL.NOMBRE like :nombre AND SOI_FILIAL.CODIGO like :codigo) b "+
	"  WHERE rownum <= ?) WHERE rn > ?";

	/**
	 * Counts with the same WHERE clause as the non-administrator paged query, so for one filter
	 * DTO it gives the total across all pages. For example, 45 rows at 10 per page means pages 1
	 * to 5, with the last page holding rows 41 to 45.
	 */
	private static final String SQL_SEL_PAG_COUNT_CONSULTARFILIALESVIGENETESAPORTANTEPAGINADO = "SELECT COUNT(1) FROM SOI_FILIAL, SOI_FILIAL_USUARIO, SOI_DEPARTAMENTO, SOI_MUNICIPIO WHERE  SOI_FILIAL_USUARIO.ID_SOI_FILIAL=SOI_FILIAL.ID_SOI_FILIAL AND SOI_FILIAL.ID_SOI_MUNICIPIO=SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO=SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO AND SOI_FILIAL.VIGENTE = :vigenteFilial AND SOI_FILIAL_USUARIO.VIGENTE=:vigenteFilialUsuario AND SOI_DEPARTAMENTO.VIGENTE=:vigenteDepartamento AND SOI_MUNICIPIO.VIGENTE=:vigenteMunicipio AND SOI_FILIAL_USUARIO.ID_SEG_USUARIO=:idSegUsuario AND SOI_FILIAL.ID_SOI_APORTANTE = :idSoiAportante AND SOI_FILIAL.NOMBRE like :nombre AND SOI_FILIAL.CODIGO like :codigo";
	
	/**
	 * Administrator counterpart of the count, with the same joins, filters and named binds as the
	 * administrator paged query.
	 */
	private static final String SQL_SEL_PAG_COUNT_CONSULTARFILIALESVIGENETESAPORTANTEADMINPAGINADO = "\tSELECT count(0)\t"+
    "\t\tFROM SOI_FILIAL, SOI_DEPARTAMENTO, SOI_MUNICIPIO " +
	"\t\tWHERE SOI_FILIAL.ID_SOI_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO " +
	"\t\tAND SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO = " +
	"\t\tSOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO " +
	"\t\tAND SOI_FILIAL.VIGENTE = :vigenteFilial " +
	"\t\tAND SOI_DEPARTAMENTO.VIGENTE = :vigenteDepartamento " +
	"\t\tAND SOI_MUNICIPIO.VIGENTE = :vigenteMunicipio " +
	"\t\tAND SOI_FILIAL.ID_SOI_APORTANTE = :idSoiAportante " +
	"\t\tAND SOI_FILIAL.NOMBRE like :nombre " +
	"\t\tAND SOI_FILIAL.CODIGO like :codigo ";
	
	
	/**
	 * Unpaged user-joined listing without the NOMBRE and CODIGO patterns; unlike the paged queries
	 * it also returns ID_SOI_FILIAL_USUARIO as idSoiFilialUsuario.
	 */
	private static final String SQL_SEL_CONSULTARFILIALESVIGENETESAPORTANTE = "SELECT SOI_FILIAL.ID_SOI_FILIAL idSoiFilial, SOI_FILIAL.ID_SOI_APORTANTE idSoiAportante, SOI_FILIAL.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_FILIAL.TIPO tipo, SOI_FILIAL.VIGENTE vigenteFilial, SOI_FILIAL_USUARIO.VIGENTE vigenteFilialUsuario, SOI_FILIAL_USUARIO.ID_SOI_FILIAL_USUARIO idSoiFilialUsuario,SOI_DEPARTAMENTO.VIGENTE vigenteDepartamento, SOI_MUNICIPIO.VIGENTE vigenteMunicipio, SOI_FILIAL.NOMBRE nombre, SOI_FILIAL.CODIGO codigo, SOI_MUNICIPIO.CODIGO codigoMunicipio, SOI_MUNICIPIO.NOMBRE nombreMunicipio, SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_DEPARTAMENTO.CODIGO codigoDepartamento, SOI_DEPARTAMENTO.NOMBRE nombreDepartamento, SOI_FILIAL_USUARIO.ID_SEG_USUARIO idSoiSegUsuario FROM SOI_FILIAL, SOI_FILIAL_USUARIO, SOI_DEPARTAMENTO, SOI_MUNICIPIO WHERE  SOI_FILIAL_USUARIO.ID_SOI_FILIAL=SOI_FILIAL.ID_SOI_FILIAL AND SOI_FILIAL.ID_SOI_MUNICIPIO=SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO=SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO AND SOI_FILIAL.VIGENTE = :vigenteFilial AND SOI_FILIAL_USUARIO.VIGENTE=:vigenteFilialUsuario AND SOI_DEPARTAMENTO.VIGENTE=:vigenteDepartamento AND SOI_MUNICIPIO.VIGENTE=:vigenteMunicipio AND SOI_FILIAL_USUARIO.ID_SEG_USUARIO=:idSegUsuario AND SOI_FILIAL.ID_SOI_APORTANTE = :idSoiAportante";
	
	/**
	 * Administrator listing for the unpaged lookup, with the same columns and filters as the
	 * administrator paged query minus the name and code patterns. It has no rownum bounds, so the
	 * wrapping selects keep every matching row. It binds four named parameters: three flags and
	 * the aportante id.
	 */
	private static final String SQL_SEL_PAG_CONSULTARFILIALESVIGENETESAPORTANTEADMIN = "SELECT idSoiFilial,idSoiAportante,idSoiMunicipio,tipo,"+
	"\tvigenteFilial,"+
	"\tvigenteDepartamento, vigenteMunicipio, nombre, codigo, codigoMunicipio, nombreMunicipio,idSoiDepartamento," +
	"codigoDepartamento, nombreDepartamento FROM (SELECT rownum rn, idSoiFilial,idSoiAportante, idSoiMunicipio, tipo," +
	"vigenteFilial, vigenteDepartamento, vigenteMunicipio, nombre,codigo,codigoMunicipio,nombreMunicipio,idSoiDepartamento," +
	"\tcodigoDepartamento,\tnombreDepartamento FROM (SELECT SOI_FILIAL.ID_SOI_FILIAL idSoiFilial, SOI_FILIAL.ID_SOI_APORTANTE idSoiAportante," +
	"SOI_FILIAL.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_FILIAL.TIPO tipo, SOI_FILIAL.VIGENTE vigenteFilial, SOI_DEPARTAMENTO.VIGENTE vigenteDepartamento," +
	" SOI_MUNICIPIO.VIGENTE vigenteMunicipio, SOI_FILIAL.NOMBRE nombre, SOI_FILIAL.CODIGO codigo, SOI_MUNICIPIO.CODIGO codigoMunicipio," +
	" SOI_MUNICIPIO.NOMBRE nombreMunicipio, SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_DEPARTAMENTO.CODIGO codigoDepartamento," +
	" SOI_DEPARTAMENTO.NOMBRE nombreDepartamento FROM SOI_FILIAL, SOI_DEPARTAMENTO, SOI_MUNICIPIO " +
	"WHERE SOI_FILIAL.ID_SOI_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO = " +
	"SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO AND SOI_FILIAL.VIGENTE = :vigenteFilial AND SOI_DEPARTAMENTO.VIGENTE = " +
	":vigenteDepartamento AND SOI_MUNICIPIO.VIGENTE = :vigenteMunicipio AND SOI_FILIAL.ID_SOI_APORTANTE = :idSoiAportante))";
	
	private static final Logger logger = Logger.getLogger(OracleAportanteROE.class.getName());

	/**
	 * Hands the connection to CommonROE, from which every query method later obtains it through
	 * getConnection().
	 */
	public OracleFilialUsuarioROE(Connection conn) {
		super(conn);
	}

	/**
	 * Returns one DTO per matching current link row, filling only the three id fields. The result
	 * is an empty list, not null, when nothing matches.
	 */
	public Collection<AportanteFilialDTO> findconsultarFilialesVigenetesUsuarioAportante(Long idSoiAportante, Long idSegUsuario)
		throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AportanteFilialDTO> aportanteFilialDTOFound = new ArrayList<AportanteFilialDTO>();
		try {

			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn
				.prepareStatement(SQL_SEL_FILIALESUSUARIOAPORTANTEVIGENTES);
			// setLongAtName takes a primitive long, so a null idSoiAportante or idSegUsuario is
			// unboxed and throws NullPointerException, which the SQLException handler below does
			// not catch.
			ps.setLongAtName("PidSoiAportante", idSoiAportante);
			ps.setLongAtName("PidSegUsuario", idSegUsuario);
			rst = ps.executeQuery();
			AportanteFilialDTO aportanteFilialDTOElement = null;
			// A fresh DTO per row is required; reusing one instance would fill the list with the
			// same object holding only the last row's values.
			while (rst.next()) {
				aportanteFilialDTOElement = new AportanteFilialDTO();
				aportanteFilialDTOElement.setIdSoiFilial(rst.getLong("idSoiFilial"));
				aportanteFilialDTOElement.setIdSoiAportante(rst.getLong("idSoiAportante"));
				aportanteFilialDTOElement.setIdSoiFilialUsuario(rst.getLong("idSoiFilialUsuario"));
				
				aportanteFilialDTOFound.add(aportanteFilialDTOElement);
			}
			// Written only after every row has been read and mapped, so it appears only on
			// success.
			logger.debug("[OracleFilialUsuarioROE.findconsultarFilialesVigenetesUsuarioAportante(AportanteFilialDTO)]"
				+ "["
				+ SQL_SEL_CONSULTARFILIALESVIGENETESAPORTANTEPAGINADO
				+ "]"
				+ "["
				+ SQL_SEL_FILIALESUSUARIOAPORTANTEVIGENTES
				+ "]");

		} catch (SQLException se) {
			logger.error("[ERROR][OracleFilialUsuarioROE.findconsultarFilialesVigenetesUsuarioAportante(AportanteFilialDTO)]"
				+ "["
				+ SQL_SEL_CONSULTARFILIALESVIGENETESAPORTANTEPAGINADO
				+ "]"
				+ "["
				+ SQL_SEL_FILIALESUSUARIOAPORTANTEVIGENTES
				+ "]");
			// The SQLException is kept as the cause; the finally block still closes the result set
			// and statement before the exception leaves the method.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement. A failure to close is only logged as
			// a warning, so it cannot replace the list being returned or the SystemException
			// already in flight.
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
		return aportanteFilialDTOFound;
	}
	
	/**
	 * One-argument overload: it always runs the user-joined query, whatever isEsAdministrador
	 * says. It binds all eight named parameters from the DTO, including the nombre and codigo LIKE
	 * patterns, and returns every matching row without paging.
	 */
	public Collection<AportanteFilialDTO> findconsultarFilialesVigenetesAportantePaginado(AportanteFilialDTO aportanteFilialDTO)
		throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AportanteFilialDTO> aportanteFilialDTOFound = new ArrayList<AportanteFilialDTO>();
		try {

			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn
				.prepareStatement(SQL_SEL_CONSULTARFILIALESVIGENETESAPORTANTEPAGINADO);
			// The four flags come from the DTO rather than being fixed at 1, so the caller decides
			// which vigente values to match.
			ps.setIntAtName("vigenteFilial", aportanteFilialDTO.getVigenteFilial());
			ps.setIntAtName("vigenteFilialUsuario", aportanteFilialDTO.getVigenteFilialUsuario());
			ps.setIntAtName("vigenteDepartamento", aportanteFilialDTO.getVigenteDepartamento());
			ps.setIntAtName("vigenteMunicipio", aportanteFilialDTO.getVigenteMunicipio());
			ps.setLongAtName("idSegUsuario", aportanteFilialDTO.getIdSoiSegUsuario());
			ps.setLongAtName("idSoiAportante", aportanteFilialDTO.getIdSoiAportante());
			ps.setStringAtName("nombre", aportanteFilialDTO.getNombre());
			ps.setStringAtName("codigo", aportanteFilialDTO.getCodigo());
			rst = ps.executeQuery();
			AportanteFilialDTO aportanteFilialDTOElement = null;
			// Column labels are the aliases from the SELECT list, so an alias renamed in the SQL
			// needs the same name here. JDBC getLong and getInt return 0 for a SQL NULL, so a
			// missing value reads back as 0.
			while (rst.next()) {
				aportanteFilialDTOElement = new AportanteFilialDTO();
				aportanteFilialDTOElement.setIdSoiFilial(rst.getLong("idSoiFilial"));
				aportanteFilialDTOElement.setIdSoiAportante(rst.getLong("idSoiAportante"));
				aportanteFilialDTOElement.setIdSoiMunicipio(rst.getLong("idSoiMunicipio"));
				aportanteFilialDTOElement.setTipo(rst.getString("tipo"));
				aportanteFilialDTOElement.setVigenteFilial(rst.getInt("vigenteFilial"));
				aportanteFilialDTOElement.setVigenteFilialUsuario(rst.getInt("vigenteFilialUsuario"));
				aportanteFilialDTOElement.setVigenteDepartamento(rst
					.getInt("vigenteDepartamento"));
				aportanteFilialDTOElement.setVigenteMunicipio(rst.getInt("vigenteMunicipio"));
				aportanteFilialDTOElement.setCodigo(rst.getString("codigo"));
				aportanteFilialDTOElement.setNombre(rst.getString("nombre"));
				aportanteFilialDTOElement.setCodigoMunicipio(rst
					.getString("codigoMunicipio"));
				aportanteFilialDTOElement.setNombreMunicipio(rst
					.getString("nombreMunicipio"));
				aportanteFilialDTOElement.setIdSoiDepartamento(rst
					.getInt("idSoiDepartamento"));
				aportanteFilialDTOElement.setCodigoDepartamento(rst
					.getString("codigoDepartamento"));
				aportanteFilialDTOElement.setNombreDepartamento(rst
					.getString("nombreDepartamento"));
				aportanteFilialDTOElement
					.setIdSoiSegUsuario(rst.getLong("idSoiSegUsuario"));
				aportanteFilialDTOFound.add(aportanteFilialDTOElement);
			}
			logger.debug("[OracleFilialUsuarioROE.findconsultarFilialesVigenetesAportantePaginado(AportanteFilialDTO)]"
				+ "["
				+ SQL_SEL_CONSULTARFILIALESVIGENETESAPORTANTEPAGINADO
				+ "]"
				+ "["
				+ aportanteFilialDTO
				+ "]");

		} catch (SQLException se) {
			logger.error("[ERROR][OracleFilialUsuarioROE.findconsultarFilialesVigenetesAportantePaginado(AportanteFilialDTO)]"
				+ "["
				+ SQL_SEL_CONSULTARFILIALESVIGENETESAPORTANTEPAGINADO
				+ "]"
				+ "["
				+ aportanteFilialDTO
				+ "]");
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
		return aportanteFilialDTOFound;
	}

	/**
	 * Paged lookup where numPag counts from 1 and recPag is the page size. The filter's
	 * administrator flag selects the query without SOI_FILIAL_USUARIO, which changes both the set
	 * of named binds and the positions of the two rownum bounds.
	 */
	public Collection<AportanteFilialDTO> findconsultarFilialesVigenetesAportantePaginado(AportanteFilialDTO aportanteFilialDTO, Integer numPag, Integer recPag)
		throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AportanteFilialDTO> aportanteFilialDTOFound = new ArrayList<AportanteFilialDTO>();
		try {
			// Upper rownum bound, inclusive: page 3 at 10 per page gives 30.
			int regFinal = numPag * recPag;
			// Lower bound, exclusive: page 3 at 10 per page gives 20, so rows 21 to 30 are
			// returned, and page 1 gives 0, meaning rows 1 to recPag. Both arguments are Integer
			// and are unboxed here, so a null one throws NullPointerException before a statement
			// is prepared.
			int regInicial = recPag * (numPag - 1);
			Connection conn = getConnection();

			// The same flag drives every later branch in this method, keeping the binds and column
			// reads in step with the statement prepared here.
			if(aportanteFilialDTO.isEsAdministrador()){
				ps = (OraclePreparedStatement) conn
							.prepareStatement(SQL_SEL_PAG_CONSULTARFILIALESVIGENETESAPORTANTEADMINPAGINADO);
			}else{
				ps = (OraclePreparedStatement) conn
				.prepareStatement(SQL_SEL_PAG_CONSULTARFILIALESVIGENETESAPORTANTEPAGINADO);
			}


			// These three flags appear in both query variants, so they are bound before the
			// branch.
			ps.setIntAtName("vigenteFilial", aportanteFilialDTO.getVigenteFilial());
			ps.setIntAtName("vigenteDepartamento", aportanteFilialDTO.getVigenteDepartamento());
			ps.setIntAtName("vigenteMunicipio", aportanteFilialDTO.getVigenteMunicipio());
			
			// rownum bounds are bound by position, after the named parameters of each query
			if(!aportanteFilialDTO.isEsAdministrador()){
				// Only the user-joined query has these two named parameters.
				ps.setIntAtName("vigenteFilialUsuario", aportanteFilialDTO.getVigenteFilialUsuario());
				ps.setLongAtName("idSegUsuario", aportanteFilialDTO.getIdSoiSegUsuario());
				// The user-joined query has eight named parameters, so the upper bound sits at
				// position 9 and the lower at 10, matching the order of rownum <= ? and rn > ? in
				// the SQL.
				ps.setInt(9, regFinal);
				ps.setInt(10, regInicial);
			}else{
				// The administrator query has six named parameters, so the same bounds move to
				// positions 7 and 8.
				ps.setInt(7, regFinal);
				ps.setInt(8, regInicial);
			}
			
			// Named binds are matched by name, not by call order, so these shared ones can be set
			// after the positional bounds.
			ps.setLongAtName("idSoiAportante", aportanteFilialDTO.getIdSoiAportante());
			ps.setStringAtName("nombre", aportanteFilialDTO.getNombre());
			ps.setStringAtName("codigo", aportanteFilialDTO.getCodigo());
			rst = ps.executeQuery();
			AportanteFilialDTO aportanteFilialDTOElement = null;
			while (rst.next()) {
				aportanteFilialDTOElement = new AportanteFilialDTO();
				aportanteFilialDTOElement.setIdSoiFilial(rst.getLong("idSoiFilial"));
				aportanteFilialDTOElement.setIdSoiAportante(rst.getLong("idSoiAportante"));
				aportanteFilialDTOElement.setIdSoiMunicipio(rst.getLong("idSoiMunicipio"));
				aportanteFilialDTOElement.setTipo(rst.getString("tipo"));
				aportanteFilialDTOElement.setVigenteFilial(rst.getInt("vigenteFilial"));
				// Only the user-joined query selects vigenteFilialUsuario, and a JDBC read of a
				// column label missing from the result raises SQLException, so administrator rows
				// keep the DTO's default here.
				if(!aportanteFilialDTO.isEsAdministrador()){
					aportanteFilialDTOElement.setVigenteFilialUsuario(rst.getInt("vigenteFilialUsuario"));
				}
				aportanteFilialDTOElement.setVigenteDepartamento(rst
					.getInt("vigenteDepartamento"));
				aportanteFilialDTOElement.setVigenteMunicipio(rst.getInt("vigenteMunicipio"));
				aportanteFilialDTOElement.setCodigo(rst.getString("codigo"));
				aportanteFilialDTOElement.setNombre(rst.getString("nombre"));
				aportanteFilialDTOElement.setCodigoMunicipio(rst
					.getString("codigoMunicipio"));
				aportanteFilialDTOElement.setNombreMunicipio(rst
					.getString("nombreMunicipio"));
				aportanteFilialDTOElement.setIdSoiDepartamento(rst
					.getInt("idSoiDepartamento"));
				aportanteFilialDTOElement.setCodigoDepartamento(rst
					.getString("codigoDepartamento"));
				aportanteFilialDTOElement.setNombreDepartamento(rst
					.getString("nombreDepartamento"));
				// idSoiSegUsuario also exists only in the user-joined result, for the same reason.
				if(!aportanteFilialDTO.isEsAdministrador()){
					aportanteFilialDTOElement
							.setIdSoiSegUsuario(rst.getLong("idSoiSegUsuario"));
				}

				// Rows are added in the order Oracle returns them within the rownum window.
				aportanteFilialDTOFound.add(aportanteFilialDTOElement);
			}
			logger.debug("[OracleFilialUsuarioROE.findconsultarFilialesVigenetesAportantePaginado(AportanteFilialDTO, int, int)]"
				+ "["
				+ SQL_SEL_CONSULTARFILIALESVIGENETESAPORTANTEPAGINADO
				+ "]"
				+ "["
				+ aportanteFilialDTO
				+ "]");

		} catch (SQLException se) {
			logger.error("[ERROR][OracleFilialUsuarioROE.findconsultarFilialesVigenetesAportantePaginado(AportanteFilialDTO, int, int)]"
				+ "["
				+ SQL_SEL_CONSULTARFILIALESVIGENETESAPORTANTEPAGINADO
				+ "]"
				+ "["
				+ aportanteFilialDTO
				+ "]");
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
		return aportanteFilialDTOFound;
	}

	/**
	 * Returns how many rows the paged lookup would return across all pages for the same filter
	 * DTO, choosing the administrator or user-joined count by the same flag. Page number and size
	 * play no part here.
	 */
	public long getCountByconsultarFilialesVigenetesAportantePaginado(AportanteFilialDTO aportanteFilialDTO)
		throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		long numeroRegistros = 0;
		try {
			Connection conn = getConnection();

			// The count query must match the paged query's variant, or the total would not agree
			// with the pages the caller fetches.
			if(aportanteFilialDTO.isEsAdministrador()){
				ps = (OraclePreparedStatement) conn
							.prepareStatement(SQL_SEL_PAG_COUNT_CONSULTARFILIALESVIGENETESAPORTANTEADMINPAGINADO);
			}else{
				ps = (OraclePreparedStatement) conn
				.prepareStatement(SQL_SEL_PAG_COUNT_CONSULTARFILIALESVIGENETESAPORTANTEPAGINADO);
			}

			ps.setIntAtName("vigenteFilial", aportanteFilialDTO.getVigenteFilial());
			ps.setIntAtName("vigenteDepartamento", aportanteFilialDTO.getVigenteDepartamento());
			ps.setIntAtName("vigenteMunicipio", aportanteFilialDTO.getVigenteMunicipio());
			// vigenteFilialUsuario and idSegUsuario exist only in the user-joined count query.
			if(!aportanteFilialDTO.isEsAdministrador()){
				ps.setIntAtName("vigenteFilialUsuario", aportanteFilialDTO.getVigenteFilialUsuario());
				ps.setLongAtName("idSegUsuario", aportanteFilialDTO.getIdSoiSegUsuario());
			}
			
			ps.setLongAtName("idSoiAportante", aportanteFilialDTO.getIdSoiAportante());
			ps.setStringAtName("nombre", aportanteFilialDTO.getNombre());
			ps.setStringAtName("codigo", aportanteFilialDTO.getCodigo());
			rst = ps.executeQuery();
			// COUNT yields a single row, read as int and widened to the long result; if no row
			// were read the value would stay 0.
			if (rst.next()) {
				numeroRegistros = rst.getInt(1);
			}
		} catch (SQLException se) {
			logger.error("[ERROR][OracleFilialUsuarioROE.getCountByconsultarFilialesVigenetesAportantePaginado(AportanteFilialDTO)]"
				+ "["
				+ SQL_SEL_PAG_COUNT_CONSULTARFILIALESVIGENETESAPORTANTEPAGINADO
				+ "]"
				+ "["
				+ aportanteFilialDTO
				+ "]");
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
		// Zero means the paged lookup would return no rows on any page for this filter.
		return numeroRegistros;
	}
	
	/**
	 * Unpaged listing without NOMBRE or CODIGO filters, again split by isEsAdministrador. The
	 * user-joined variant also fills idSoiFilialUsuario, idSoiSegUsuario and vigenteFilialUsuario,
	 * while administrator rows leave them unset.
	 */
	public Collection<AportanteFilialDTO> findconsultarFilialesVigenetesAportante(AportanteFilialDTO aportanteFilialDTO)
		throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AportanteFilialDTO> aportanteFilialDTOFound = new ArrayList<AportanteFilialDTO>();
		try {

			Connection conn = getConnection();
			// The administrator statement needs only four named binds; the user-joined one needs
			// six.
			if(aportanteFilialDTO.isEsAdministrador()){
				ps = (OraclePreparedStatement) conn
							.prepareStatement(SQL_SEL_PAG_CONSULTARFILIALESVIGENETESAPORTANTEADMIN);
			}else{
				ps = (OraclePreparedStatement) conn
				.prepareStatement(SQL_SEL_CONSULTARFILIALESVIGENETESAPORTANTE);
			}
			// These two binds belong only to the user-joined query; the four below are common to
			// both variants.
			if(!aportanteFilialDTO.isEsAdministrador()){
				ps.setLongAtName("idSegUsuario", aportanteFilialDTO.getIdSoiSegUsuario());
				ps.setIntAtName("vigenteFilialUsuario", aportanteFilialDTO.getVigenteFilialUsuario());
			}
			
			ps.setIntAtName("vigenteFilial", aportanteFilialDTO.getVigenteFilial());
			ps.setIntAtName("vigenteDepartamento", aportanteFilialDTO.getVigenteDepartamento());
			ps.setIntAtName("vigenteMunicipio", aportanteFilialDTO.getVigenteMunicipio());
			ps.setLongAtName("idSoiAportante", aportanteFilialDTO.getIdSoiAportante());
			
			// No positional parameters here, so every value is bound by name and the order of the
			// calls above does not matter.
			rst = ps.executeQuery();
			AportanteFilialDTO aportanteFilialDTOElement = null;
			while (rst.next()) {
				aportanteFilialDTOElement = new AportanteFilialDTO();
				aportanteFilialDTOElement.setIdSoiFilial(rst.getLong("idSoiFilial"));
				aportanteFilialDTOElement.setIdSoiAportante(rst.getLong("idSoiAportante"));
				aportanteFilialDTOElement.setIdSoiMunicipio(rst.getLong("idSoiMunicipio"));
				aportanteFilialDTOElement.setTipo(rst.getString("tipo"));
				aportanteFilialDTOElement.setVigenteFilial(rst.getInt("vigenteFilial"));
				aportanteFilialDTOElement.setVigenteDepartamento(rst
					.getInt("vigenteDepartamento"));
				aportanteFilialDTOElement.setVigenteMunicipio(rst.getInt("vigenteMunicipio"));
				aportanteFilialDTOElement.setCodigo(rst.getString("codigo"));
				aportanteFilialDTOElement.setNombre(rst.getString("nombre"));
				aportanteFilialDTOElement.setCodigoMunicipio(rst
					.getString("codigoMunicipio"));
				aportanteFilialDTOElement.setNombreMunicipio(rst
					.getString("nombreMunicipio"));
				aportanteFilialDTOElement.setIdSoiDepartamento(rst
					.getInt("idSoiDepartamento"));
				aportanteFilialDTOElement.setCodigoDepartamento(rst
					.getString("codigoDepartamento"));
				aportanteFilialDTOElement.setNombreDepartamento(rst
					.getString("nombreDepartamento"));
				// These three columns exist only in the user-joined result, so reading them is
				// limited to that variant to avoid a SQLException for an unknown column label.
				if(!aportanteFilialDTO.isEsAdministrador()){
					aportanteFilialDTOElement.setIdSoiFilialUsuario(rst.getLong("idSoiFilialUsuario"));
					aportanteFilialDTOElement
					.setIdSoiSegUsuario(rst.getLong("idSoiSegUsuario"));
					aportanteFilialDTOElement
					.setVigenteFilialUsuario(rst.getInt("vigenteFilialUsuario"));
				}
				
				// Each row becomes its own DTO, appended in the order Oracle returns the rows.
				aportanteFilialDTOFound.add(aportanteFilialDTOElement);
			}
			logger.debug("[OracleFilialUsuarioROE.findconsultarFilialesVigenetesAportante(AportanteFilialDTO)]"
				+ "["
				+ SQL_SEL_CONSULTARFILIALESVIGENETESAPORTANTE
				+ "]"
				+ "["
				+ aportanteFilialDTO
				+ "]");

		} catch (SQLException se) {
			logger.error("[ERROR][OracleFilialUsuarioROE.findconsultarFilialesVigenetesAportante(AportanteFilialDTO)]"
				+ "["
				+ SQL_SEL_CONSULTARFILIALESVIGENETESAPORTANTE
				+ "]"
				+ "["
				+ aportanteFilialDTO
				+ "]");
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
		return aportanteFilialDTOFound;
	}

}
