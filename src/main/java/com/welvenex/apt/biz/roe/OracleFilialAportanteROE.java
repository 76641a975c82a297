/*
 * Reads an aportante's filiales from Oracle, joined with the municipio and departamento each one
 * belongs to, and maps each row to an AportanteFilialDTO. Each public method binds the filter
 * fields of the caller's DTO by name into one of four fixed SQL texts and runs it on the
 * connection held by CommonROE. Rows become DTOs through bindAportanteFilialDTO, or a single
 * number for the count. The list, page and count queries share the same WHERE filters, so a page
 * call and a count call with the same DTO describe the same set of rows. Every method closes its
 * own result set and statement, leaves the connection open, and turns any SQLException into a
 * SystemException.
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

public class OracleFilialAportanteROE extends CommonROE {

	/**
	 * Returns every filial of one aportante whose filial, municipio and departamento flags equal
	 * the bound vigente values and whose nombre and codigo match the bound LIKE patterns, with no
	 * row limit. The patterns are used exactly as passed, so partial matches need the SQL
	 * wildcards in the bound value. A null pattern makes the LIKE test unknown, which filters out
	 * every row.
	 */
	private static final StringBuilder SQL_SEL_CONSULTARFILIALESVIGENETESAPORTANTEPAGINADO = new StringBuilder().append(" SELECT SOI_FILIAL.ID_SOI_FILIAL idSoiFilial, SOI_FILIAL.ID_SOI_APORTANTE idSoiAportante, ")
		.append(" SOI_FILIAL.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_FILIAL.TIPO tipo, SOI_FILIAL.VIGENTE vigenteFilial, ")
		.append(" SOI_DEPARTAMENTO.VIGENTE vigenteDepartamento, ")
		.append(" SOI_MUNICIPIO.VIGENTE vigenteMunicipio, SOI_FILIAL.NOMBRE nombre, SOI_FILIAL.CODIGO codigo, ")
		.append(" SOI_MUNICIPIO.CODIGO codigoMunicipio, SOI_MUNICIPIO.NOMBRE nombreMunicipio, ")
		.append(" SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_DEPARTAMENTO.CODIGO codigoDepartamento, ")
		.append(" SOI_DEPARTAMENTO.NOMBRE nombreDepartamento ")
		.append(" FROM SOI_FILIAL,SOI_DEPARTAMENTO, SOI_MUNICIPIO ")
		.append(" WHERE ")
		.append(" SOI_FILIAL.ID_SOI_MUNICIPIO=SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND ")
		.append(" SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO=SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO AND ")
		.append(" SOI_FILIAL.VIGENTE = :vigenteFilial AND ")
		.append(" SOI_DEPARTAMENTO.VIGENTE=:vigenteDepartamento AND SOI_MUNICIPIO.VIGENTE=:vigenteMunicipio AND ")
		.append(" SOI_FILIAL.ID_SOI_APORTANTE = :idSoiAportante AND ")
		.append(" SOI_FILIAL.NOMBRE like :nombre AND SOI_FILIAL.CODIGO like :codigo");

	/**
	 * Uses the same filters as the list query, wrapped twice to cut out one page with Oracle's
	 * rownum. The middle level numbers the rows and keeps those with rownum <= :prownum, and the
	 * outer level drops the first :prn. The upper limit sits in the middle level because rownum is
	 * assigned as rows are produced, so a test such as rownum > 20 on the same level would return
	 * nothing.
	 */
	private static final StringBuilder SQL_SEL_PAG_CONSULTARFILIALESVIGENETESAPORTANTEPAGINADO = new StringBuilder().append(" SELECT idSoiFilial, idSoiAportante, idSoiMunicipio, tipo, vigenteFilial, vigenteDepartamento,")
		.append(" vigenteMunicipio, nombre, codigo, codigoMunicipio, nombreMunicipio, idSoiDepartamento, codigoDepartamento, ")
		.append(" nombreDepartamento FROM ( SELECT rownum rn, idSoiFilial, idSoiAportante, idSoiMunicipio, ")
		.append(" tipo, vigenteFilial, vigenteDepartamento, vigenteMunicipio, nombre, codigo, codigoMunicipio, ")
		.append(" nombreMunicipio, idSoiDepartamento, codigoDepartamento, nombreDepartamento FROM ( ")
		.append(" SELECT SOI_FILIAL.ID_SOI_FILIAL idSoiFilial, SOI_FILIAL.ID_SOI_APORTANTE idSoiAportante, ")
		.append(" SOI_FILIAL.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_FILIAL.TIPO tipo, SOI_FILIAL.VIGENTE vigenteFilial, ")
		.append(" SOI_DEPARTAMENTO.VIGENTE vigenteDepartamento, ")
		.append(" SOI_MUNICIPIO.VIGENTE vigenteMunicipio, SOI_FILIAL.NOMBRE nombre, SOI_FILIAL.CODIGO codigo, ")
		.append(" SOI_MUNICIPIO.CODIGO codigoMunicipio, SOI_MUNICIPIO.NOMBRE nombreMunicipio, ")
		.append(" SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_DEPARTAMENTO.CODIGO codigoDepartamento, ")
		.append(" SOI_DEPARTAMENTO.NOMBRE nombreDepartamento ")
		.append(" FROM SOI_FILIAL, SOI_DEPARTAMENTO, SOI_MUNICIPIO ")
		.append(" WHERE ")
		.append(" SOI_FILIAL.ID_SOI_MUNICIPIO=SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND ")
		.append(" SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO=SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO AND ")
		.append(" SOI_FILIAL.VIGENTE = :vigenteFilial AND ")
		.append(" SOI_DEPARTAMENTO.VIGENTE=:vigenteDepartamento AND SOI_MUNICIPIO.VIGENTE=:vigenteMunicipio AND ")
		.append(" SOI_FILIAL.ID_SOI_APORTANTE = :idSoiAportante AND ")
		.append(" SOI_FILIAL.NOMBRE like :nombre AND SOI_FILIAL.CODIGO like :codigo ) b WHERE rownum <= :prownum ) WHERE rn > :prn ");

	/**
	 * Counts the rows the paged query pages through. Its WHERE clause must stay identical to the
	 * other two filtered queries, or the page totals and the page contents will disagree.
	 */
	private static final StringBuilder SQL_SEL_PAG_COUNT_CONSULTARFILIALESVIGENETESAPORTANTEPAGINADO = new StringBuilder().append(" SELECT COUNT(1) FROM SOI_FILIAL, SOI_DEPARTAMENTO, SOI_MUNICIPIO ")
		.append(" WHERE ")
		.append(" SOI_FILIAL.ID_SOI_MUNICIPIO=SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND ")
		.append(" SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO=SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO AND ")
		.append(" SOI_FILIAL.VIGENTE = :vigenteFilial AND ")
		.append(" SOI_DEPARTAMENTO.VIGENTE=:vigenteDepartamento AND SOI_MUNICIPIO.VIGENTE=:vigenteMunicipio AND ")
		.append(" SOI_FILIAL.ID_SOI_APORTANTE = :idSoiAportante AND ")
		.append(" SOI_FILIAL.NOMBRE like :nombre AND SOI_FILIAL.CODIGO like :codigo");
	
	/**
	 * Works like the list query but without the nombre and codigo filters, so it returns all
	 * filiales of the aportante that pass the three vigente checks.
	 */
	private static final StringBuilder SQL_SEL_CONSULTARFILIALESVIGENETESAPORTANTE = new StringBuilder().append(" SELECT SOI_FILIAL.ID_SOI_FILIAL idSoiFilial, SOI_FILIAL.ID_SOI_APORTANTE idSoiAportante, ")
		.append(" SOI_FILIAL.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_FILIAL.TIPO tipo, SOI_FILIAL.VIGENTE vigenteFilial, ")
		.append(" SOI_DEPARTAMENTO.VIGENTE vigenteDepartamento, ")
		.append(" SOI_MUNICIPIO.VIGENTE vigenteMunicipio, SOI_FILIAL.NOMBRE nombre, SOI_FILIAL.CODIGO codigo, ")
		.append(" SOI_MUNICIPIO.CODIGO codigoMunicipio, SOI_MUNICIPIO.NOMBRE nombreMunicipio, ")
		.append(" SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_DEPARTAMENTO.CODIGO codigoDepartamento, ")
		.append(" SOI_DEPARTAMENTO.NOMBRE nombreDepartamento")
		.append(" FROM SOI_FILIAL, SOI_DEPARTAMENTO, SOI_MUNICIPIO ")
		.append(" WHERE ")
		.append(" SOI_FILIAL.ID_SOI_MUNICIPIO=SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND ")
		.append(" SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO=SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO AND ")
		.append(" SOI_FILIAL.VIGENTE = :vigenteFilial AND ")
		.append(" SOI_DEPARTAMENTO.VIGENTE=:vigenteDepartamento AND SOI_MUNICIPIO.VIGENTE=:vigenteMunicipio AND ")
		.append(" SOI_FILIAL.ID_SOI_APORTANTE = :idSoiAportante");


	private static final Logger logger = Logger.getLogger(OracleAportanteROE.class.getName());
	
	/**
	 * Creates a base for communication with the persistence layer.
	 * 
	 * @param conn
	 *            connection to the database.
	 */
	public OracleFilialAportanteROE(Connection conn) {
		// The connection is kept by CommonROE and read back through getConnection in each query
		// method, and this class never closes it.
		super(conn);
	}
	
	
	/**
	 * Lists all matching filiales in one call. It binds six filter fields of the DTO, then maps
	 * each row through bindAportanteFilialDTO in the order the database returns them. It returns
	 * an empty list rather than null when nothing matches.
	 */
	public Collection<AportanteFilialDTO> findconsultarFilialesVigenetesAportantePaginado(AportanteFilialDTO aportanteFilialDTO) throws ApplicationException {
		
		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		Collection<AportanteFilialDTO> aportanteFilialDTOFound = new ArrayList<AportanteFilialDTO>();
		try {
			Connection conn = getConnection();
			// Named binding through the setXxxAtName methods needs the Oracle driver's statement
			// type, so this cast fails with ClassCastException if the connection yields any other
			// PreparedStatement.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_CONSULTARFILIALESVIGENETESAPORTANTEPAGINADO.toString());
			ps.setIntAtName("vigenteFilial", aportanteFilialDTO.getVigenteFilial());
			ps.setIntAtName("vigenteDepartamento", aportanteFilialDTO.getVigenteDepartamento());
			ps.setIntAtName("vigenteMunicipio", aportanteFilialDTO.getVigenteMunicipio());
			ps.setLongAtName("idSoiAportante", aportanteFilialDTO.getIdSoiAportante());
			ps.setStringAtName("nombre", aportanteFilialDTO.getNombre());
			ps.setStringAtName("codigo", aportanteFilialDTO.getCodigo());
			
			rst = ps.executeQuery();

			AportanteFilialDTO aportanteFilialDTOElement = null;
			while (rst.next()) {
				aportanteFilialDTOElement = bindAportanteFilialDTO(rst);
				aportanteFilialDTOFound.add(aportanteFilialDTOElement);
			}
			
			logger.debug("[OracleFilialAportanteROE.findconsultarFilialesVigenetesAportantePaginado(AportanteFilialDTO)]"
					+"["+SQL_SEL_CONSULTARFILIALESVIGENETESAPORTANTEPAGINADO+"]["+aportanteFilialDTO+"]");

			return aportanteFilialDTOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleFilialAportanteROE.findconsultarFilialesVigenetesAportantePaginado(AportanteFilialDTO)]"
					+"["+SQL_SEL_CONSULTARFILIALESVIGENETESAPORTANTEPAGINADO+"]["+aportanteFilialDTO+"]");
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
	 * Returns page numPag, counted from 1, with recPag rows per page, using the same six filters
	 * as the unpaged list. Both arguments are unboxed, so a null for either throws
	 * NullPointerException before any SQL runs, and the catch below does not wrap it.
	 */
	public Collection<AportanteFilialDTO> findconsultarFilialesVigenetesAportantePaginado(AportanteFilialDTO aportanteFilialDTO, Integer numPag, Integer recPag) throws ApplicationException {
		
		
		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		Collection<AportanteFilialDTO> aportanteFilialDTOFound = new ArrayList<AportanteFilialDTO>();
		try {			
			// For example, numPag 3 with recPag 10 gives regFinal 30 and regInicial 20, so the
			// query keeps rows 21 through 30. numPag 1 gives 10 and 0, which is the first ten
			// rows, and numPag 0 gives a limit of 0 and an empty page. Both products are int
			// arithmetic and wrap around for very large arguments.
			int regFinal = numPag * recPag;
			int regInicial = recPag * (numPag - 1);
			
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_PAG_CONSULTARFILIALESVIGENETESAPORTANTEPAGINADO.toString());
			ps.setIntAtName("vigenteFilial", aportanteFilialDTO.getVigenteFilial());
			ps.setIntAtName("vigenteDepartamento", aportanteFilialDTO.getVigenteDepartamento());
			ps.setIntAtName("vigenteMunicipio", aportanteFilialDTO.getVigenteMunicipio());
			ps.setLongAtName("idSoiAportante", aportanteFilialDTO.getIdSoiAportante());
			ps.setStringAtName("nombre", aportanteFilialDTO.getNombre());
			ps.setStringAtName("codigo", aportanteFilialDTO.getCodigo());
			// prownum is the last row number kept and prn is the number of rows skipped, matching
			// the placeholders in the middle and outer levels of the paged query.
			ps.setIntAtName("prownum", regFinal);
			ps.setIntAtName("prn", regInicial);
			
			rst = ps.executeQuery();

			AportanteFilialDTO aportanteFilialDTOElement = null;
			while (rst.next()) {
				aportanteFilialDTOElement = bindAportanteFilialDTO(rst);
				aportanteFilialDTOFound.add(aportanteFilialDTOElement);
			}

			logger.debug("[OracleFilialAportanteROE.findconsultarFilialesVigenetesAportantePaginado(AportanteFilialDTO, int, int)]"
					+"["+SQL_SEL_CONSULTARFILIALESVIGENETESAPORTANTEPAGINADO+"]["+aportanteFilialDTO+"]");

			return aportanteFilialDTOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleFilialAportanteROE.findconsultarFilialesVigenetesAportantePaginado(AportanteFilialDTO, int, int)]"
					+"["+SQL_SEL_CONSULTARFILIALESVIGENETESAPORTANTEPAGINADO+"]["+aportanteFilialDTO+"]");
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
	 * Counts the rows that match the same six filters as the paged query, so a caller can work out
	 * how many pages exist. The result stays 0 only if no row comes back, since COUNT yields one
	 * row.
	 */
	public long getCountByconsultarFilialesVigenetesAportantePaginado(AportanteFilialDTO aportanteFilialDTO) throws ApplicationException{

		
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		long numeroRegistros = 0;

		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_PAG_COUNT_CONSULTARFILIALESVIGENETESAPORTANTEPAGINADO.toString());
			ps.setIntAtName("vigenteFilial", aportanteFilialDTO.getVigenteFilial());
			ps.setIntAtName("vigenteDepartamento", aportanteFilialDTO.getVigenteDepartamento());
			ps.setIntAtName("vigenteMunicipio", aportanteFilialDTO.getVigenteMunicipio());
			ps.setLongAtName("idSoiAportante", aportanteFilialDTO.getIdSoiAportante());
			ps.setStringAtName("nombre", aportanteFilialDTO.getNombre());
			ps.setStringAtName("codigo", aportanteFilialDTO.getCodigo());
			
			rst = ps.executeQuery();

			
			if (rst.next()) {
				// The count is read with getInt and widened to the long return value.
				numeroRegistros = rst.getInt(1);
			}
		
		} catch (SQLException se) {
			logger.error("[ERROR][OracleFilialAportanteROE.getCountByconsultarFilialesVigenetesAportantePaginado(AportanteFilialDTO)]"
					+"["+SQL_SEL_PAG_COUNT_CONSULTARFILIALESVIGENETESAPORTANTEPAGINADO+"]["+aportanteFilialDTO+"]");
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
		return numeroRegistros;
 
	}

	/**
	 * Lists the aportante's filiales that pass the three vigente checks, with no nombre or codigo
	 * filter, so only four parameters are bound. The closing and error handling match the other
	 * list methods.
	 */
	public Collection<AportanteFilialDTO> findconsultarFilialesVigenetesAportante(AportanteFilialDTO aportanteFilialDTO) throws ApplicationException {
		
		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		Collection<AportanteFilialDTO> aportanteFilialDTOFound = new ArrayList<AportanteFilialDTO>();
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_CONSULTARFILIALESVIGENETESAPORTANTE.toString());
			ps.setIntAtName("vigenteFilial", aportanteFilialDTO.getVigenteFilial());
			ps.setIntAtName("vigenteDepartamento", aportanteFilialDTO.getVigenteDepartamento());
			ps.setIntAtName("vigenteMunicipio", aportanteFilialDTO.getVigenteMunicipio());
			ps.setLongAtName("idSoiAportante", aportanteFilialDTO.getIdSoiAportante());
							
			rst = ps.executeQuery();

			AportanteFilialDTO aportanteFilialDTOElement = null;
			while (rst.next()) {
				aportanteFilialDTOElement = bindAportanteFilialDTO(rst);
				aportanteFilialDTOFound.add(aportanteFilialDTOElement);
			}
			
			logger.debug("[OracleFilialAportanteROE.findconsultarFilialesVigenetesAportante(AportanteFilialDTO)]"
					+ "[" + SQL_SEL_CONSULTARFILIALESVIGENETESAPORTANTE + "][" + aportanteFilialDTO + "]");

			return aportanteFilialDTOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleFilialAportanteROE.findconsultarFilialesVigenetesAportante(AportanteFilialDTO)]"
					+ "[" + SQL_SEL_CONSULTARFILIALESVIGENETESAPORTANTE + "][" + aportanteFilialDTO + "]");
			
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
	 * Builds one DTO from the current row by reading each column by its alias, so every query
	 * passed here must select all fourteen aliases used below, and a missing alias throws
	 * SQLException. It does not move the cursor, so callers must call next first. NULL numeric
	 * columns come back as 0 from getLong and getInt, not as null.
	 */
	protected AportanteFilialDTO bindAportanteFilialDTO(ResultSet rst) throws SQLException{
		
		AportanteFilialDTO aportanteFilialDTOElement = new AportanteFilialDTO();
	
		aportanteFilialDTOElement.setIdSoiFilial(rst.getLong("idSoiFilial"));
		aportanteFilialDTOElement.setIdSoiAportante(rst.getLong("idSoiAportante"));
		aportanteFilialDTOElement.setIdSoiMunicipio(rst.getLong("idSoiMunicipio"));
		aportanteFilialDTOElement.setTipo(rst.getString("tipo"));		
		aportanteFilialDTOElement.setVigenteFilial(rst.getInt("vigenteFilial"));
		aportanteFilialDTOElement.setVigenteDepartamento(rst.getInt("vigenteDepartamento"));
		aportanteFilialDTOElement.setVigenteMunicipio(rst.getInt("vigenteMunicipio"));
		aportanteFilialDTOElement.setCodigo(rst.getString("codigo"));
		aportanteFilialDTOElement.setNombre(rst.getString("nombre"));
		aportanteFilialDTOElement.setCodigoMunicipio(rst.getString("codigoMunicipio"));
		aportanteFilialDTOElement.setNombreMunicipio(rst.getString("nombreMunicipio"));
		// idSoiDepartamento is read as an int, while the other ids are read as long.
		aportanteFilialDTOElement.setIdSoiDepartamento(rst.getInt("idSoiDepartamento"));
		aportanteFilialDTOElement.setCodigoDepartamento(rst.getString("codigoDepartamento"));
		aportanteFilialDTOElement.setNombreDepartamento(rst.getString("nombreDepartamento"));
		
		
		return aportanteFilialDTOElement;
		
	}

}
