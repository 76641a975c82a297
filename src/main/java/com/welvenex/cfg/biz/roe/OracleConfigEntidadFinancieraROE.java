/*
 * Reads financial-entity rows from Oracle, each joined to its identification type and, when one
 * exists, its operator, and offers a match count and a page of results for the same search. Both
 * public methods wrap the shared base SELECT in an outer query, append at most one filter taken
 * from the search DTO, and bind values by name through OraclePreparedStatement. The page query
 * maps each row onto a new DTO's VO through buildVOForSelects. Because the count and the page
 * apply identical filter logic, the count gives the total number of rows that the page query walks
 * through.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.model.EntidadFinancieraVO;
import com.welvenex.cfg.biz.transfer.EntidadFinancieraDTO;
import com.raltetix.common.converters.CalendarConverter;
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

public class OracleConfigEntidadFinancieraROE extends CommonROE {


	/**
	 * Base query shared by both methods. It already ends in a WHERE clause holding the join
	 * conditions, so filters are appended with AND. The trailing space keeps the appended text
	 * separate. The (+) makes the operator join an Oracle outer join, so entities without an
	 * operator still appear with null operator columns. The identification-type join is inner, so
	 * an entity whose type row is absent is dropped. Aliases ending in 1 and 2 keep repeated
	 * column names such as NOMBRE apart, and buildVOForSelects reads them by these exact aliases.
	 */
	private final StringBuilder SQL_SEL_ENTIDADES_FINANCIERAS = new StringBuilder("SELECT SOI_ENTIDAD_FINANCIERA.IP_MODIFICACION ipModificacion, SOI_ENTIDAD_FINANCIERA.FECHA_MODIFICACION fechaModificacion, SOI_ENTIDAD_FINANCIERA.USUARIO_MODIFICACION usuarioModificacion, SOI_ENTIDAD_FINANCIERA.IP_CREACION ipCreacion, SOI_ENTIDAD_FINANCIERA.FECHA_CREACION fechaCreacion, SOI_ENTIDAD_FINANCIERA.USUARIO_CREACION usuarioCreacion, SOI_ENTIDAD_FINANCIERA.ID_SOI_OPERADOR idSoiOperador, SOI_ENTIDAD_FINANCIERA.NOMBRE_ARCHIVO_IMAGEN nombreArchivoImagen, SOI_ENTIDAD_FINANCIERA.CODIGO_PSE codigoPse, SOI_ENTIDAD_FINANCIERA.DATOS_CONTACTO datosContacto, SOI_ENTIDAD_FINANCIERA.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_ENTIDAD_FINANCIERA.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_ENTIDAD_FINANCIERA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_ENTIDAD_FINANCIERA.VIGENTE vigente, SOI_ENTIDAD_FINANCIERA.PAGO_OC pagoOc, SOI_ENTIDAD_FINANCIERA.PAGO_PSE pagoPse, SOI_ENTIDAD_FINANCIERA.TELEFONO telefono, SOI_ENTIDAD_FINANCIERA.CORREO correo, SOI_ENTIDAD_FINANCIERA.NOMBRE nombre, SOI_ENTIDAD_FINANCIERA.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_ENTIDAD_FINANCIERA.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_ENTIDAD_FINANCIERA.ID_SOI_ENTIDAD_FINANCIERA idSoiEntidadFinanciera, SOI_TP_IDENTIFICACION.IP_MODIFICACION ipModificacion1, SOI_TP_IDENTIFICACION.FECHA_MODIFICACION fechaModificacion1, SOI_TP_IDENTIFICACION.USUARIO_MODIFICACION usuarioModificacion1, SOI_TP_IDENTIFICACION.IP_CREACION ipCreacion1, SOI_TP_IDENTIFICACION.FECHA_CREACION fechaCreacion1, SOI_TP_IDENTIFICACION.USUARIO_CREACION usuarioCreacion1, SOI_TP_IDENTIFICACION.APLICA_COTIZANTE aplicaCotizante, SOI_TP_IDENTIFICACION.APLICA_RL aplicaRl, SOI_TP_IDENTIFICACION.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_TP_IDENTIFICACION.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_TP_IDENTIFICACION.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_TP_IDENTIFICACION.APLICA_USUARIO_BCO aplicaUsuarioBco, SOI_TP_IDENTIFICACION.APLICA_USUARIO_APTE aplicaUsuarioApte, SOI_TP_IDENTIFICACION.APLICA_INDEPENDIENTE aplicaIndependiente, SOI_TP_IDENTIFICACION.APLICA_EMPRESA aplicaEmpresa, SOI_TP_IDENTIFICACION.VIGENTE vigente1, SOI_TP_IDENTIFICACION.NOMBRE_MOSTRAR nombreMostrar, SOI_TP_IDENTIFICACION.NOMBRE nombre1, SOI_TP_IDENTIFICACION.CODIGO codigo, SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion1, SOI_OPERADOR.IP_MODIFICACION ipModificacion2, SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion2, SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion2, SOI_OPERADOR.IP_CREACION ipCreacion2, SOI_OPERADOR.FECHA_CREACION fechaCreacion2, SOI_OPERADOR.USUARIO_CREACION usuarioCreacion2, SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, SOI_OPERADOR.NOMBRE nombre2, SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, SOI_OPERADOR.VIGENTE vigente2, SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion1, SOI_OPERADOR.CODIGO codigo1, SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador1 FROM SOI_ENTIDAD_FINANCIERA, SOI_TP_IDENTIFICACION, SOI_OPERADOR WHERE SOI_ENTIDAD_FINANCIERA.ID_SOI_OPERADOR = SOI_OPERADOR.ID_SOI_OPERADOR(+) AND SOI_ENTIDAD_FINANCIERA.ID_SOI_TP_IDENTIFICACION = SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION ");



    /**
     * The query for counting a data.
     * Se coloca inicio y final
     */
    private static final String SQL_COUNT_INICIAL ="SELECT COUNT(*) CANTIDAD  FROM (";
    /**
     * Closes the subquery opened by SQL_COUNT_INICIAL. The filtered base query sits between the
     * two strings, so the count covers exactly the rows that query would return.
     */
    private static final String SQL_COUNT_FINAL=" )";
    /**
     * Opens a two-level ROWNUM window. The inner level numbers rows as rn and stops at PRegFinal.
     * The outer level drops rows up to PRegInicial.
     */
    private static final String SQL_PAGINADO_INICIAL="SELECT *  FROM (SELECT rownum rn, b.* from (";
	/**
	 * The ROWNUM cap must sit on the inner level, because ROWNUM is assigned while rows are
	 * produced. The lower bound has to test the materialised rn alias in the outer level, since a
	 * condition such as rownum > n on the same level would match nothing.
	 */
	private static final String SQL_PAGINADO_FINAL=""
			+ "		) b  "
			+ "		WHERE rownum <= :PRegFinal)  "
			+ "WHERE rn > :PRegInicial ";

	
    private static final Logger logger = Logger.getLogger(OracleConfigEntidadFinancieraROE.class.getName());
    
    /**
     * The connection is handed to CommonROE, and both queries later obtain it through
     * getConnection.
     */
    public OracleConfigEntidadFinancieraROE(final Connection conn) {
    	super(conn);
    }
    
    /**
     * Returns how many entities match the search. A null DTO or blank criteria count every joined
     * row. SQL errors are logged and rethrown as SystemException.
     */
    public Integer getCountByConsultarEntidadesFinancieras(final EntidadFinancieraDTO entidadFinancieraBusqueda) throws ApplicationException {
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        int cantidadRegs = 0;
        StringBuilder sql = new StringBuilder();
        try {
            final Connection conn = this.getConnection();

            sql.append(SQL_COUNT_INICIAL);
            sql.append(SQL_SEL_ENTIDADES_FINANCIERAS.toString());
            
            // A non-blank NIT takes precedence, so the name is ignored whenever a NIT is given. A
            // whitespace-only string counts as non-blank, because only the empty string is tested.
            if (entidadFinancieraBusqueda != null) {
            	if (entidadFinancieraBusqueda.getNitConsulta() != null && !entidadFinancieraBusqueda.getNitConsulta().equalsIgnoreCase("")) {
            		sql.append(" AND SOI_ENTIDAD_FINANCIERA.NUMERO_IDENTIFICACION = :numeroIdentificacion");
            	} else if (entidadFinancieraBusqueda.getNombreConsulta() != null && !entidadFinancieraBusqueda.getNombreConsulta().equalsIgnoreCase("")) { 
            		sql.append(" AND SOI_ENTIDAD_FINANCIERA.NOMBRE like :nombreConsulta ");
            	}
            }
            
	           
            // Closes the subquery before preparing. The placeholders appended above are still
            // inside it.
            sql.append(SQL_COUNT_FINAL);
            ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
            
            // This condition must mirror the one used to build the SQL, so that exactly the
            // placeholder that was appended gets bound.
            if (entidadFinancieraBusqueda != null && entidadFinancieraBusqueda.getNitConsulta() != null && !entidadFinancieraBusqueda.getNitConsulta().equalsIgnoreCase("")) {
        		ps.setStringAtName("numeroIdentificacion", entidadFinancieraBusqueda.getNitConsulta());
        	} else if (entidadFinancieraBusqueda != null && entidadFinancieraBusqueda.getNombreConsulta() != null && !entidadFinancieraBusqueda.getNombreConsulta().equalsIgnoreCase("")) {
        		// Surrounding % makes this a contains match. For example, "banco" becomes
        		// "%banco%". Any % or _ typed by the user keeps its wildcard meaning.
        		ps.setStringAtName("nombreConsulta", "%" + entidadFinancieraBusqueda.getNombreConsulta() + "%");
        	}
            
            rst = ps.executeQuery();
            
            // COUNT(*) without GROUP BY yields exactly one row, so the loop reads CANTIDAD once.
            // The initial 0 is only kept if no row comes back.
            while (rst.next()) {
            	cantidadRegs = rst.getInt("CANTIDAD");
            }
            
            logger.debug("[OracleConfigEntidadFinancieraROE.getCountByConsultarEntidadesFinancieras(entidadFinancieraBusqueda)][" + SQL_SEL_ENTIDADES_FINANCIERAS + "][ "+ "]");
            return cantidadRegs;
            
        } catch (SQLException se) {
        	logger.error("[ERROR][OracleConfigEntidadFinancieraROE.getCountByConsultarEntidadesFinancieras(entidadFinancieraBusqueda)][" + SQL_SEL_ENTIDADES_FINANCIERAS + "][  "+ "]");
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (rst != null) try { rst.close(); } catch (SQLException se) { logger.warn(se); }
            if (ps != null) try { ps.close(); } catch (SQLException se) { logger.warn(se); }
        }
    }
    
    /**
     * Returns one page of matching entities. The result is an empty list when the page lies beyond
     * the last match. numPagina is 1-based, and both numPagina and cantRegs must be non-null,
     * since they are unboxed for the arithmetic.
     */
    public Collection<EntidadFinancieraDTO> consultarEntidadesFinancieras(final EntidadFinancieraDTO entidadFinancieraBusqueda, final Integer numPagina, final Integer cantRegs) throws ApplicationException {
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        StringBuilder sql = new StringBuilder();
        Collection<EntidadFinancieraDTO> entidadesFinancierasResultSet = new ArrayList<>();
        try {
            final Connection conn = this.getConnection();
            // The window covers rows regInicial+1 through regFinal. For example, numPagina=3 and
            // cantRegs=10 give regFinal=30 and regInicial=20, so rows 21 to 30 come back. Page 1
            // starts at regInicial=0.
            int regFinal = numPagina * cantRegs;
	           int regInicial = cantRegs * (numPagina - 1);
            sql.append(SQL_PAGINADO_INICIAL);
            sql.append(SQL_SEL_ENTIDADES_FINANCIERAS.toString());
            

            // Uses the same filter selection as the count, so a page never contains rows that the
            // count excluded.
            if (entidadFinancieraBusqueda != null) {
            	if (entidadFinancieraBusqueda.getNitConsulta() != null && !entidadFinancieraBusqueda.getNitConsulta().equalsIgnoreCase("")) {
            		sql.append(" AND SOI_ENTIDAD_FINANCIERA.NUMERO_IDENTIFICACION = :numeroIdentificacion");
            	} else if (entidadFinancieraBusqueda.getNombreConsulta() != null && !entidadFinancieraBusqueda.getNombreConsulta().equalsIgnoreCase("")) { 
            		sql.append(" AND SOI_ENTIDAD_FINANCIERA.NOMBRE like :nombreConsulta ");
            	}
            }
            
            // Appended after the filter so the filter stays inside the innermost subquery and
            // ROWNUM numbers only matching rows.
            sql.append(SQL_PAGINADO_FINAL);
            
            ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
            // The window bounds are bound first, and by name, so binding order does not matter.
            // The name and NIT parameters are bound below under the same condition used when the
            // SQL was built.
            ps.setLongAtName("PRegInicial", regInicial);
            ps.setLongAtName("PRegFinal", regFinal);
            
            if (entidadFinancieraBusqueda != null && entidadFinancieraBusqueda.getNitConsulta() != null && !entidadFinancieraBusqueda.getNitConsulta().equalsIgnoreCase("")) {
        		ps.setStringAtName("numeroIdentificacion", entidadFinancieraBusqueda.getNitConsulta());
        	} else if (entidadFinancieraBusqueda != null && entidadFinancieraBusqueda.getNombreConsulta() != null && !entidadFinancieraBusqueda.getNombreConsulta().equalsIgnoreCase("")) {
        		ps.setStringAtName("nombreConsulta", "%" + entidadFinancieraBusqueda.getNombreConsulta() + "%");
        	}
            
            rst = ps.executeQuery();
            EntidadFinancieraDTO entidadFinancieraDTO = null;
            EntidadFinancieraVO entidadFinancieraVOFound = null;
            
            // Each row gets its own DTO. The VO the DTO exposes is filled in place, so the DTO
            // added to the list already carries the row's data. The rn column added by the paging
            // wrapper is never read.
            while (rst.next()) {
            	entidadFinancieraDTO = new EntidadFinancieraDTO();
            	entidadFinancieraVOFound = entidadFinancieraDTO.getEntidadFinancieraVO();
            	buildVOForSelects(rst,entidadFinancieraVOFound);
            	entidadesFinancierasResultSet.add(entidadFinancieraDTO);
            }

            logger.debug("[OracleConfigEntidadFinancieraROE.consultarEntidadesFinancieras(entidadFinancieraBusqueda)][" + SQL_SEL_ENTIDADES_FINANCIERAS + "][ "+ "]");
            return entidadesFinancierasResultSet;
        } catch (SQLException se) {
        	logger.error("[ERROR][OracleConfigEntidadFinancieraROE.consultarEntidadesFinancieras(entidadFinancieraBusqueda)][" + SQL_SEL_ENTIDADES_FINANCIERAS + "][  "+ "]");
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (rst != null) try { rst.close(); } catch (SQLException se) { logger.warn(se); }
            if (ps != null) try { ps.close(); } catch (SQLException se) { logger.warn(se); }
        }
    }

	/**
	 * Copies one row onto the VO by column alias. Strings and timestamps are set only when
	 * non-null, so a null column leaves the VO's existing value. Timestamps pass through
	 * CalendarConverter into Calendar fields. Integer columns use getInt, which turns SQL NULL
	 * into 0.
	 */
	private void buildVOForSelects(final ResultSet rst, final EntidadFinancieraVO entidadFinancieraVO) throws SQLException {
		if ( rst.getString("ipModificacion") != null) { 
			entidadFinancieraVO.setIpModificacion( rst.getString("ipModificacion")); 
		} 
		if ( rst.getTimestamp("fechaModificacion") != null) { 
			entidadFinancieraVO.setFechaModificacion( CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion"))); 
		} 
		if ( rst.getString("usuarioModificacion") != null) { 
			entidadFinancieraVO.setUsuarioModificacion( rst.getString("usuarioModificacion")); 
		} 
		if ( rst.getString("ipCreacion") != null) { 
			entidadFinancieraVO.setIpCreacion( rst.getString("ipCreacion")); 
		} 
		if ( rst.getTimestamp("fechaCreacion") != null) { 
			entidadFinancieraVO.setFechaCreacion( CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion"))); 
		} 
		if ( rst.getString("usuarioCreacion") != null) { 
			entidadFinancieraVO.setUsuarioCreacion( rst.getString("usuarioCreacion")); 
		} 
		// Unlike the other integer columns, the operator id distinguishes SQL NULL, which is what
		// the outer join yields for an entity without an operator. getBigDecimal detects the null
		// case and stores Java null instead of 0.
		entidadFinancieraVO.setIdSoiOperador(rst.getBigDecimal("idSoiOperador") != null ? Integer.valueOf(rst.getInt("idSoiOperador")) : null); 
		if ( rst.getString("nombreArchivoImagen") != null) { 
			entidadFinancieraVO.setNombreArchivoImagen( rst.getString("nombreArchivoImagen")); 
		} 
		if ( rst.getString("codigoPse") != null) { 
			entidadFinancieraVO.setCodigoPse( rst.getString("codigoPse")); 
		} 
		if ( rst.getString("datosContacto") != null) { 
			entidadFinancieraVO.setDatosContacto( rst.getString("datosContacto")); 
		} 
		if ( rst.getString("causaFinVigencia") != null) { 
			entidadFinancieraVO.setCausaFinVigencia( rst.getString("causaFinVigencia")); 
		} 
		if ( rst.getTimestamp("fechaFinVigencia") != null) { 
			entidadFinancieraVO.setFechaFinVigencia( CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia"))); 
		} 
		if ( rst.getTimestamp("fechaInicioVigencia") != null) { 
			entidadFinancieraVO.setFechaInicioVigencia( CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia"))); 
		} 
		// vigente, pagoOc and pagoPse come from getInt, so a NULL in the database is
		// indistinguishable from 0 here.
		entidadFinancieraVO.setVigente(rst.getInt("vigente")); 
		entidadFinancieraVO.setPagoOc(rst.getInt("pagoOc")); 
		entidadFinancieraVO.setPagoPse(rst.getInt("pagoPse")); 
		if ( rst.getString("telefono") != null) { 
			entidadFinancieraVO.setTelefono( rst.getString("telefono")); 
		} 
		if ( rst.getString("correo") != null) { 
			entidadFinancieraVO.setCorreo( rst.getString("correo")); 
		} 
		if ( rst.getString("nombre") != null) { 
			entidadFinancieraVO.setNombre( rst.getString("nombre")); 
		} 
		if ( rst.getString("numeroIdentificacion") != null) { 
			entidadFinancieraVO.setNumeroIdentificacion( rst.getString("numeroIdentificacion")); 
		} 
		entidadFinancieraVO.setIdSoiTpIdentificacion(rst.getInt("idSoiTpIdentificacion")); 
		entidadFinancieraVO.setIdSoiEntidadFinanciera(rst.getInt("idSoiEntidadFinanciera")); 
		// Columns suffixed 1 come from the identification-type table. The inner join guarantees
		// that row exists, although individual columns may still be null.
		if ( rst.getString("ipModificacion1") != null) { 
			entidadFinancieraVO.setIpModificacion1( rst.getString("ipModificacion1")); 
		} 
		if ( rst.getTimestamp("fechaModificacion1") != null) { 
			entidadFinancieraVO.setFechaModificacion1( CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion1"))); 
		} 
		if ( rst.getString("usuarioModificacion1") != null) { 
			entidadFinancieraVO.setUsuarioModificacion1( rst.getString("usuarioModificacion1")); 
		} 
		if ( rst.getString("ipCreacion1") != null) { 
			entidadFinancieraVO.setIpCreacion1( rst.getString("ipCreacion1")); 
		} 
		if ( rst.getTimestamp("fechaCreacion1") != null) { 
			entidadFinancieraVO.setFechaCreacion1( CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion1"))); 
		} 
		if ( rst.getString("usuarioCreacion1") != null) { 
			entidadFinancieraVO.setUsuarioCreacion1( rst.getString("usuarioCreacion1")); 
		} 
		entidadFinancieraVO.setAplicaCotizante(rst.getInt("aplicaCotizante")); 
		entidadFinancieraVO.setAplicaRl(rst.getInt("aplicaRl")); 
		if ( rst.getString("causaFinVigencia1") != null) { 
			entidadFinancieraVO.setCausaFinVigencia1( rst.getString("causaFinVigencia1")); 
		} 
		if ( rst.getTimestamp("fechaFinVigencia1") != null) { 
			entidadFinancieraVO.setFechaFinVigencia1( CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia1"))); 
		} 
		if ( rst.getTimestamp("fechaInicioVigencia1") != null) { 
			entidadFinancieraVO.setFechaInicioVigencia1( CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia1"))); 
		} 
		entidadFinancieraVO.setAplicaUsuarioBco(rst.getInt("aplicaUsuarioBco")); 
		entidadFinancieraVO.setAplicaUsuarioApte(rst.getInt("aplicaUsuarioApte")); 
		entidadFinancieraVO.setAplicaIndependiente(rst.getInt("aplicaIndependiente")); 
		entidadFinancieraVO.setAplicaEmpresa(rst.getInt("aplicaEmpresa")); 
		entidadFinancieraVO.setVigente1(rst.getInt("vigente1")); 
		if ( rst.getString("nombreMostrar") != null) { 
			entidadFinancieraVO.setNombreMostrar( rst.getString("nombreMostrar")); 
		} 
		if ( rst.getString("nombre1") != null) { 
			entidadFinancieraVO.setNombre1( rst.getString("nombre1")); 
		} 
		if ( rst.getString("codigo") != null) { 
			entidadFinancieraVO.setCodigo( rst.getString("codigo")); 
		} 
		entidadFinancieraVO.setIdSoiTpIdentificacion1(rst.getInt("idSoiTpIdentificacion1")); 
		// Columns suffixed 2, along with idTpIdentificacion, nombreImagen, vigente2,
		// numeroIdentificacion1, codigo1 and idSoiOperador1, come from the outer-joined operator
		// table. When an entity has no operator, the string and date fields stay unset and these
		// integers become 0.
		if ( rst.getString("ipModificacion2") != null) { 
			entidadFinancieraVO.setIpModificacion2( rst.getString("ipModificacion2")); 
		} 
		if ( rst.getTimestamp("fechaModificacion2") != null) { 
			entidadFinancieraVO.setFechaModificacion2( CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion2"))); 
		} 
		if ( rst.getString("usuarioModificacion2") != null) { 
			entidadFinancieraVO.setUsuarioModificacion2( rst.getString("usuarioModificacion2")); 
		} 
		if ( rst.getString("ipCreacion2") != null) { 
			entidadFinancieraVO.setIpCreacion2( rst.getString("ipCreacion2")); 
		} 
		if ( rst.getTimestamp("fechaCreacion2") != null) { 
			entidadFinancieraVO.setFechaCreacion2( CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion2"))); 
		} 
		if ( rst.getString("usuarioCreacion2") != null) { 
			entidadFinancieraVO.setUsuarioCreacion2( rst.getString("usuarioCreacion2")); 
		} 
		if ( rst.getTimestamp("fechaInicioVigencia2") != null) { 
			entidadFinancieraVO.setFechaInicioVigencia2( CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia2"))); 
		} 
		entidadFinancieraVO.setIdTpIdentificacion(rst.getInt("idTpIdentificacion")); 
		if ( rst.getString("nombre2") != null) { 
			entidadFinancieraVO.setNombre2( rst.getString("nombre2")); 
		} 
		if ( rst.getString("causaFinVigencia2") != null) { 
			entidadFinancieraVO.setCausaFinVigencia2( rst.getString("causaFinVigencia2")); 
		} 
		if ( rst.getTimestamp("fechaFinVigencia2") != null) { 
			entidadFinancieraVO.setFechaFinVigencia2( CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia2"))); 
		} 
		if ( rst.getString("nombreImagen") != null) { 
			entidadFinancieraVO.setNombreImagen( rst.getString("nombreImagen")); 
		} 
		entidadFinancieraVO.setVigente2(rst.getInt("vigente2")); 
		if ( rst.getString("numeroIdentificacion1") != null) { 
			entidadFinancieraVO.setNumeroIdentificacion1( rst.getString("numeroIdentificacion1")); 
		} 
		if ( rst.getString("codigo1") != null) { 
			entidadFinancieraVO.setCodigo1( rst.getString("codigo1")); 
		} 
		// getInt maps a missing operator to 0 here, whereas the entity's own idSoiOperador was set
		// to null for the same case.
		entidadFinancieraVO.setIdSoiOperador1(rst.getInt("idSoiOperador1")); 
	}
}
