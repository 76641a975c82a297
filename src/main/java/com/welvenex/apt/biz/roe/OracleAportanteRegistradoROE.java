/*
 * Reads and writes rows of SOI_APTE_REGISTRADO, joined where needed with the detail table
 * SOI_DETALLE_APTE_REG and with SOI_DEPARTAMENTO, through Oracle statements that bind parameters
 * by name on the connection held by the CommonROE base. The lookup methods prepare a fixed or
 * lightly extended SQL string, bind their values, map each result row to a DTO or VO (directly or
 * through a private builder) and return a collection or object that is empty rather than null when
 * nothing matches. The two write methods use Oracle update batching: they set a batch size, bind
 * each row through a private helper, queue it with executeUpdate and flush what is left with
 * sendBatch. Every public method closes its own result set and statement in finally, turns any
 * SQLException into a SystemException, and leaves the connection open. Rows written here feed the
 * read filters: inserts set VIGENTE to 1 with a start date of now, and the close-out update sets
 * VIGENTE to 0 and stamps FECHA_MODIFICACION.
 */
package com.welvenex.apt.biz.roe;

import com.welvenex.apt.biz.transfer.AportanteDTO;
import com.welvenex.apt.biz.transfer.AportanteRegistradoDTO;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.apt.biz.type.TipoTpDtlleApteRegType;
import com.welvenex.cfg.biz.model.DepartamentoVO;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Componente de acceso a datos de los aportantes registrados.
 */
public class OracleAportanteRegistradoROE extends CommonROE {

    // Consultas SQL

    /**
     * Constante Consulta de Aportante Registrado según tipo y número de identificación y vigencia en Base de datos
     */
    private StringBuilder SQL_SEL_APORTANTE_REGISTRADO = new StringBuilder()
    		.append( "select id_soi_apte_registrado, id_soi_clase_aportante, id_soi_tp_aportante, vigente, " )
    		.append( "fecha_creacion_empresa, numero_identificacion, id_soi_tp_identificacion from soi_apte_registrado " )
            .append( "where id_soi_tp_identificacion=:id_soi_tp_identificacion and " )
            .append( "numero_identificacion=:numero_identificacion and vigente=:vigente" );
    
    /**
     * Constante Consulta de Aportantes registrados para eliminar vigencia
     */
    private StringBuilder SQL_SEL_APORTANTES_REGISTRADOS_A_ELIMINAR_VIGENCIA = new StringBuilder()
    		.append( "select numero_identificacion, id_soi_tp_identificacion," )
    		.append( "id_soi_apte_registrado from soi_apte_registrado " )
    		.append( new StringBuilder( "WHERE FECHA_MODIFICACION is null AND ID_SOI_CLASE_APORTANTE= " )
    				.append( TipoClaseAportanteType.CPYME.getIdSoiClaseAportante() )
					.append( " AND VIGENTE=" ).append( 1 ).toString() );


    /** Constante Consulta Id Del departamento del Aportante registrado en Base de datos */
    private String QUERY_COD_DEPARTAMENTO_APORTANTE = "select SD.NOMBRE_MOSTRAR nombre,  sd.id_soi_departamento idDepartamento  from SOI_DEPARTAMENTO SD, SOI_DETALLE_APTE_REG SDR  WHERE SD.Id_Soi_Departamento = SDR.Valor_Numerico  AND SDR.ID_SOI_TP_DETAL_APTE_REG = " + TipoTpDtlleApteRegType.IDSOIDEPTO.getIdSoiTpDtlleApteReg() + " AND SDR.ID_SOI_APTE_REGISTRADO = :idSoiAportanteReg ";

    /**
     * Constante de consulta del listado de Aportantes registrados para la aportante autorizadas
     */
    private static final String SQL_CONSULTA_APTES_AUTORIZADOS = 
    		"SELECT sar.NUMERO_IDENTIFICACION numeroIdentificacion, " +
    		"sar.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, " +
    		"sar.ID_SOI_TP_APORTANTE idSoiTpAportante, " +
    		"sar.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, " +
    		"sar.ID_SOI_APTE_REGISTRADO idSoiApteRegistrado " +
    		"FROM SOI_APTE_REGISTRADO sar " +
    		"WHERE sar.ID_SOI_TP_APORTANTE = :idSoiTpAportante " +
    		"AND sar.VIGENTE = 1 " +
    		"AND (sar.FECHA_FIN_VIGENCIA is null or sar.FECHA_FIN_VIGENCIA > :fechaActual) " +
    		"AND (sar.FECHA_INICIO_VIGENCIA is null or sar.FECHA_INICIO_VIGENCIA < :fechaActual) ";
    
    /**
     * Constante de consulta de la cantidad de Aportantes registrados para la aportante autorizadas
     */
    private static final String SQL_CONSULTA_CUENTA_APTES_AUTORIZADOS =
    		"SELECT count(*) as total " +
			"FROM SOI_APTE_REGISTRADO sar " +
			"WHERE sar.ID_SOI_TP_APORTANTE = :idSoiTpAportante " +
			"AND sar.VIGENTE = 1 " +
			"AND (sar.FECHA_FIN_VIGENCIA is null or sar.FECHA_FIN_VIGENCIA > :fechaActual) " +
    		"AND (sar.FECHA_INICIO_VIGENCIA is null or sar.FECHA_INICIO_VIGENCIA < :fechaActual) ";

    /** Constante de inserción del listado de Aportantes registrados para la aportante autorizadas */
	private static final String SQL_INS_LISTADO_APTE4 = 
			"Insert Into SOI_APTE_REGISTRADO ("
    		+ "IP_CREACION, FECHA_CREACION, USUARIO_CREACION, "
    		+ " FECHA_INICIO_VIGENCIA, NUMERO_IDENTIFICACION, ID_SOI_TP_IDENTIFICACION, VIGENTE, "
    		+ " ID_SOI_TP_APORTANTE, ID_SOI_APTE_REGISTRADO) "
    		+ " VALUES ("
    		+ ":ipCreacion, :fechaCreacion, :usuarioCreacion, :fechaInicioVigencia, "
    		+ ":numeroIdentificacion, :idSoiTpIdentificacion, "
    		+ " :vigente, :idSoiTpAportante, SEQ_SOI_APTE_REGISTRADO.NEXTVAL)";
	
    /** Constante de actualización del listado de Aportantes registrados para la aportante autorizadas */
	private static final String SQL_UPD_LISTADO_APTE4 = 
			"UPDATE SOI_APTE_REGISTRADO "
    		+ "SET IP_MODIFICACION = :ipModificacion, "
    		+ "FECHA_MODIFICACION = :fechaModificacion, "
    		+ "USUARIO_MODIFICACION = :usuarioModificacion, "
    		+ "VIGENTE = :vigente "
    		+ "WHERE ID_SOI_APTE_REGISTRADO = :idSoiApteRegistrado";

    /** Constante Consulta información del último Aportante registrado por clase, tipo y número de identificación, junto con el detalle de su estado */
    private static final String SQL_SEL_CONSULTA_REGISTRO_BY_CLASEAPT =
        new StringBuilder()
        .append( "SELECT SOI_APTE_REGISTRADO.ID_SOI_CARGUE_ARCHIVO idSoiCargueArchivo, " )
        .append( "SOI_APTE_REGISTRADO.IP_MODIFICACION ipModificacion, " )
        .append( "SOI_APTE_REGISTRADO.FECHA_MODIFICACION fechaModificacion, " )
        .append( "SOI_APTE_REGISTRADO.USUARIO_MODIFICACION usuarioModificacion, " )
        .append( "SOI_APTE_REGISTRADO.IP_CREACION ipCreacion, " )
        .append( "SOI_APTE_REGISTRADO.FECHA_CREACION fechaCreacion, " )
        .append( "SOI_APTE_REGISTRADO.USUARIO_CREACION usuarioCreacion, " )
        .append( "SOI_APTE_REGISTRADO.FECHA_CREACION_EMPRESA fechaCreacionEmpresa, " )
        .append( "SOI_APTE_REGISTRADO.NOMBRE nombre, " )
        .append( "SOI_APTE_REGISTRADO.DIGITO_VERIFICACION digitoVerificacion, " )
        .append( "SOI_APTE_REGISTRADO.NUMERO_IDENTIFICACION numeroIdentificacion, " )
        .append( "SOI_APTE_REGISTRADO.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, " )
        .append( "SOI_APTE_REGISTRADO.CAUSA_FIN_VIGENCIA causaFinVigencia, " )
        .append( "SOI_APTE_REGISTRADO.FECHA_FIN_VIGENCIA fechaFinVigencia, " )
        .append( "SOI_APTE_REGISTRADO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " )
        .append( "SOI_APTE_REGISTRADO.VIGENTE vigente, " )
        .append( "SOI_APTE_REGISTRADO.ID_SOI_TP_APORTANTE idSoiTpAportante, " )
        .append( "SOI_APTE_REGISTRADO.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, " )
        .append( "SOI_APTE_REGISTRADO.ID_SOI_APTE_REGISTRADO idSoiApteRegistrado, " )
        .append( "SOI_DETALLE_APTE_REG.VALOR_CADENA valorCadena " )
        .append( "FROM SOI_APTE_REGISTRADO, SOI_DETALLE_APTE_REG " )
        .append( "WHERE  SOI_DETALLE_APTE_REG.Id_Soi_Apte_Registrado(+) = SOI_APTE_REGISTRADO.ID_SOI_APTE_REGISTRADO " )
        .append( "AND SOI_DETALLE_APTE_REG.ID_SOI_TP_DETAL_APTE_REG(+) = " )
        .append( TipoTpDtlleApteRegType.NOMESTADO.getIdSoiTpDtlleApteReg() )
        .append( " AND SOI_APTE_REGISTRADO.ID_SOI_APTE_REGISTRADO = " )
        .append( "(Select max(SOI_APTE_REGISTRADO.ID_SOI_APTE_REGISTRADO) FROM SOI_APTE_REGISTRADO " )
        .append( "WHERE SOI_APTE_REGISTRADO.ID_SOI_CLASE_APORTANTE = :PIdSoiClaseAportante " )
        .append( "AND SOI_APTE_REGISTRADO.ID_SOI_TP_IDENTIFICACION = :PIdSoiTpIdentificacion " )
        .append( "AND SOI_APTE_REGISTRADO.NUMERO_IDENTIFICACION = :PNumeroIdentificacion)" )
    .toString();

    
    /**
     * logger
     */
    private static final Logger logger = Logger.getLogger( OracleAportanteROE.class.getName() );

    /**
     * Constructor del objeto.
     *
     * @param conn
     *            Connection con la conexión a la fuente de datos.
     */
    public OracleAportanteRegistradoROE( final Connection conn )
    {
        // The connection is handed to CommonROE and read back through getConnection in every query
        // method; those methods close only their own statements and result sets, never the
        // connection, so its lifetime and any commit or rollback belong to whoever created this
        // object.
        super( conn );
    }

    
    /**
     * Método que consulta el aportante registrado por medio de su clase y tipo
     * de identificación y numero de identificación
     * 
     * @param aportanteRegistradoDTO
     * @return Collection se asocian el objeto a una coleccion
     * @throws ApplicationException
     */
    public Collection< AportanteRegistradoDTO > findconsultarAportanteRegistradoROE( final AportanteRegistradoDTO aportanteRegistradoDTO ) throws ApplicationException
    {
        // Statement and result set start as null outside the try so the finally block can close
        // whichever of them was actually opened; if prepareStatement throws, both stay null and
        // the close steps are skipped.
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        // The list is created before the query, so the caller gets an empty list, not null, when
        // no row matches.
        Collection< AportanteRegistradoDTO > aportanteRegistradoSet = new ArrayList< AportanteRegistradoDTO >();
        try
        {
            Connection conn = getConnection();
            // Works on a copy of the shared builder field; appending the optional filters directly
            // to the field would make each call add its clauses to the text used by every later
            // call.
            StringBuilder sql = new StringBuilder( SQL_SEL_APORTANTE_REGISTRADO );

            // A null or zero class means no class filter. This test must stay identical to the one
            // before the matching bind below, so each appended placeholder always receives a
            // value.
            if( aportanteRegistradoDTO.getIdSoiClaseAportante() != null && !aportanteRegistradoDTO.getIdSoiClaseAportante().equals( 0 ) )
            {
                sql.append( " and id_soi_clase_aportante=:PidSoiClaseAportante" );
            }
            // Unlike the class filter, the type filter applies to any non-null value, zero
            // included.
            if( aportanteRegistradoDTO.getIdSoiTipoAportante() != null )
            {
                sql.append( " and id_soi_tp_aportante = :PidSoiTpAportante " );
            }

            // The cast is needed for setXxxAtName, the named-parameter binding of the Oracle
            // driver; the connection must come from that driver or the cast throws
            // ClassCastException.
            ps = (OraclePreparedStatement) conn.prepareStatement( sql.toString() );

            ps.setIntAtName( "id_soi_tp_identificacion", aportanteRegistradoDTO.getIdSoiTpIdentificacion() );
            // The number is upper-cased before binding and compared as is in SQL, so only stored
            // upper-case values match; searching "ab12" looks for "AB12". The number must be
            // non-null or toUpperCase throws NullPointerException.
            ps.setStringAtName( "numero_identificacion", aportanteRegistradoDTO.getNumeroIdentificacion().toUpperCase() );
            // Selects rows by their VIGENTE value; the insert method in this class writes 1 and
            // the close-out method writes 0.
            ps.setIntAtName( "vigente", aportanteRegistradoDTO.getVigente() );

            if( aportanteRegistradoDTO.getIdSoiClaseAportante() != null && !aportanteRegistradoDTO.getIdSoiClaseAportante().equals( 0 ) )
            {
                ps.setIntAtName( "PidSoiClaseAportante", aportanteRegistradoDTO.getIdSoiClaseAportante() );
            }

            if( aportanteRegistradoDTO.getIdSoiTipoAportante() != null )
            {
                ps.setIntAtName( "PidSoiTpAportante", aportanteRegistradoDTO.getIdSoiTipoAportante() );
            }

            rst = ps.executeQuery();

            AportanteRegistradoDTO aportanteRegistradoElement = null;
            // One DTO per row, in whatever order the database returns them, since the query has no
            // ORDER BY.
            while( rst.next() )
            {
                aportanteRegistradoElement = new AportanteRegistradoDTO();

                aportanteRegistradoElement.setIdSoiAportanteRegistrado( rst.getLong( "id_soi_apte_registrado" ) );
                // getInt returns 0 for SQL NULL, so a missing class or type shows up here as 0,
                // whereas buildApteAutorizado leaves such fields unset.
                aportanteRegistradoElement.setIdSoiClaseAportante( rst.getInt( "id_soi_clase_aportante" ) );
                aportanteRegistradoElement.setIdSoiTipoAportante( rst.getInt( "id_soi_tp_aportante" ) );
                aportanteRegistradoElement.setVigente( rst.getInt( "vigente" ) );
                aportanteRegistradoElement.setFechaCreacionEmpresa( CalendarConverter.getCalendarFromSqlTimestamp( rst.getTimestamp( "fecha_creacion_empresa" ) ) );
                aportanteRegistradoElement.setNumeroIdentificacion( rst.getString( "numero_identificacion" ) );
                aportanteRegistradoElement.setIdSoiTpIdentificacion( rst.getInt( "id_soi_tp_identificacion" ) );

                aportanteRegistradoSet.add( aportanteRegistradoElement );
            }

            logger.debug( "[OracleAportanteRegistradoROE.findconsultarAportanteRegistradoROE(AportanteRegistradoDTO)][" + SQL_SEL_APORTANTE_REGISTRADO.toString() + "][" + aportanteRegistradoDTO + "]" );

        }
        catch( SQLException se )
        {
            logger.error( "[ERROR][OracleAportanteRegistradoROE.findconsultarAportanteRegistradoROE(AportanteRegistradoDTO)][" + SQL_SEL_APORTANTE_REGISTRADO.toString() + "][" + aportanteRegistradoDTO + "]", se );
            // The error is logged with the query and the DTO, then rethrown as SystemException
            // with the general code, so callers never see the raw SQLException.
            throw new SystemException( SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se );
        }
        finally
        {
            // The result set is closed before its statement; failures while closing are only
            // logged as warnings so they cannot replace the exception already in flight or the
            // result being returned.
            if( rst != null )
            {
                try
                {
                    rst.close();
                }
                catch( SQLException se )
                {
                    logger.warn( se );
                }
            }
            if( ps != null )
            {
                try
                {
                    ps.close();
                }
                catch( SQLException se )
                {
                    logger.warn( se );
                }
            }
        }

        return ( aportanteRegistradoSet );
    }

    /**
     * Método que consulta los aportantes registrados de mipymes para finalizar
     * la vigencia de los mismos
     * 
     * @return aportanteRegistradoSet
     * @throws ApplicationException
     */
    public Collection< AportanteRegistradoDTO > findConsultarAportanteRegistradoMiPymesFinalizarVigenciaROE() throws ApplicationException
    {
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        // Returns current CPYME rows that have never been modified; each DTO carries only the
        // registration ID, the number and the identification type, and its other fields stay at
        // their defaults.
        Collection< AportanteRegistradoDTO > aportanteRegistradoSet = new ArrayList< AportanteRegistradoDTO >();
        try
        {
            Connection conn = getConnection();
            // The class ID and VIGENTE=1 are concatenated into the text when the field is built,
            // so this query has no parameters and nothing is bound before execution.
            StringBuilder sql = new StringBuilder( SQL_SEL_APORTANTES_REGISTRADOS_A_ELIMINAR_VIGENCIA );
          
            ps = (OraclePreparedStatement) conn.prepareStatement( sql.toString() );
          

            // Any row later passed to eliminarAptesAutorizadosApte4 gets a FECHA_MODIFICACION, so
            // it stops matching the "FECHA_MODIFICACION is null" condition of this query.
            rst = ps.executeQuery();

            AportanteRegistradoDTO aportanteRegistradoElement = null;
            while( rst.next() )
            {
                aportanteRegistradoElement = new AportanteRegistradoDTO();

                aportanteRegistradoElement.setIdSoiAportanteRegistrado( rst.getLong( "id_soi_apte_registrado" ) );
                aportanteRegistradoElement.setNumeroIdentificacion( rst.getString( "numero_identificacion" ) );
                aportanteRegistradoElement.setIdSoiTpIdentificacion( rst.getInt( "id_soi_tp_identificacion" ) );

                aportanteRegistradoSet.add( aportanteRegistradoElement );
            }

            logger.debug( "[OracleAportanteRegistradoROE.findConsultarAportanteRegistradoMiPymesFinalizarVigenciaROE(AportanteRegistradoDTO)][" + SQL_SEL_APORTANTE_REGISTRADO.toString() + "]" );

        }
        catch( SQLException se )
        {
            logger.error( "[ERROR][OracleAportanteRegistradoROE.findConsultarAportanteRegistradoMiPymesFinalizarVigenciaROE(AportanteRegistradoDTO)][" + SQL_SEL_APORTANTE_REGISTRADO.toString() + "]", se );
            throw new SystemException( SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se );
        }
        finally
        {
            if( rst != null )
            {
                try
                {
                    rst.close();
                }
                catch( SQLException se )
                {
                    logger.warn( se );
                }
            }
            if( ps != null )
            {
                try
                {
                    ps.close();
                }
                catch( SQLException se )
                {
                    logger.warn( se );
                }
            }
        }

        return ( aportanteRegistradoSet );
    }
    
    /**
     * Consulta el departamento del aportante registrado
     *
     * @return Objeto DepartamentoVO
     * @param aportanteDTO
     *            con el ID del aportante registrado
     * @throws ApplicationException
     *             Excepción en caso de violación con las políticas de base de
     *             datos.
     */ 

    public DepartamentoVO findDepartamentoById( AportanteDTO aportanteDTO)
        throws ApplicationException
        {
            OraclePreparedStatement ps = null;
            ResultSet rst = null;
            // The VO is created before the query, so an empty DepartamentoVO, never null, is
            // returned when the registration has no department detail row.
            DepartamentoVO departamento = new DepartamentoVO();           
            try
            {
                Connection conn = getConnection();
                            ps =
                                (OraclePreparedStatement) conn.prepareStatement( QUERY_COD_DEPARTAMENTO_APORTANTE );
                            // The bound value is the registration ID taken from getIdAportante;
                            // the query finds detail rows of the IDSOIDEPTO detail type for that
                            // registration and joins their numeric value to the department ID.
                            ps.setLongAtName( "idSoiAportanteReg", aportanteDTO.getIdAportante() );
                                              
                            rst = ps.executeQuery();                       
                            // Each matching row overwrites the fields set by the previous one, so
                            // with two matching rows the name and ID of the second row are
                            // returned.
                            while (rst.next())
                            {
                            departamento.setNombre( rst.getString( "nombre" ) );
                            departamento.setIdSoiDepartamento( rst.getInt( "idDepartamento" ) );
                            }
                            
                            logger.debug( "[OracleAportanteRegistradoROE.findCodDepartamentoByIdfinal(AportanteDTO)][" +
                                          QUERY_COD_DEPARTAMENTO_APORTANTE.toString() + "][" + aportanteDTO + "]" );                           
            }            
            catch ( SQLException se )
            {
                logger.error( "[ERROR][OracleAportanteRegistradoROE.findCodDepartamentoByIdfinal(AportanteDTO)][" +
                              QUERY_COD_DEPARTAMENTO_APORTANTE.toString() + "][" + aportanteDTO + "]",
                            se );
                // Same handling as the other lookups: logged with query and DTO, rethrown as
                // SystemException.
                throw new SystemException( SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se );
            }
            finally
            {
                if ( rst != null )
                {
                    try
                    {
                        rst.close();
                    }
                    catch ( SQLException se )
                    {
                       logger.warn( se );
                    }
                }
                if ( ps != null )
                {
                    try
                    {
                        ps.close();
                    }
                    catch ( SQLException se )
                    {
                        logger.warn( se );
                    }
                }
            }
            
            return departamento;
        }
    
    /**
     * Consulta información del Aportante Registrado usando <code>SQL_SEL_CONSULTA_REGISTRO_BY_CLASEAPT</code> constante
     *
     * @return Collection de AportanteDTO
     * @param aportanteDTO
     *            con la clase de aportante y el tipo y número de identificación.
     * @throws ApplicationException
     *             Excepción en caso de violación con las políticas de base de
     *             datos.
     */
    public Collection< AportanteDTO > findConsultaApteRegistradoROE( final AportanteDTO aportanteDTO ) throws ApplicationException
    {
        OraclePreparedStatement ps = null;
        ResultSet rst = null;

        final Collection< AportanteDTO > aportanteRegistradoSet = new ArrayList< AportanteDTO >();

        try
        {
            // Unlike findconsultarAportanteRegistradoROE, the identification number is bound
            // exactly as given, without upper-casing.
            final Connection conn = getConnection();

            // The query keeps only the registration with the largest ID among those matching
            // class, identification type and number. The (+) outer join keeps that row even when
            // it has no detail of the NOMESTADO type, in which case valorCadena is NULL.
            ps = (OraclePreparedStatement) conn.prepareStatement( SQL_SEL_CONSULTA_REGISTRO_BY_CLASEAPT );
            
            ps.setIntAtName( "PIdSoiTpIdentificacion", aportanteDTO.getTipoIdentificacion() );
            ps.setStringAtName( "PNumeroIdentificacion", aportanteDTO.getNumeroIdentificacion() );
            ps.setIntAtName( "PIdSoiClaseAportante", aportanteDTO.getIdClaseAportante() );
            rst = ps.executeQuery();

            // With no matching registration the subquery's max is NULL, the equality never holds
            // and the list comes back empty; if the chosen registration has several NOMESTADO
            // detail rows, one DTO is added per detail row.
            while( rst.next() )
            {
                // Of the many selected columns only the ID, VIGENTE and the end-of-validity cause
                // are copied into each DTO.
                aportanteRegistradoSet.add( buildApteRegistradoDTO( rst ) );
            }

            logger.debug( "[OracleAportanteRegistradoROE.findConsultaApteRegistradoROE(AportanteDTO)]" + "[" + SQL_SEL_CONSULTA_REGISTRO_BY_CLASEAPT.toString() + "][" + aportanteDTO + "]" );
           
        }
        catch( SQLException se )
        {
            logger.error( "[ERROR][OracleAportanteRegistradoROE.findConsultaApteRegistradoROE(AportanteDTO)][" + SQL_SEL_CONSULTA_REGISTRO_BY_CLASEAPT.toString() + "][" + aportanteDTO + "]", se );

            throw new SystemException( SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se );
        }
        finally
        {
            if( rst != null )
            {
                try
                {
                    rst.close();
                }
                catch( final SQLException se )
                {
                    logger.warn( se );
                }
            }
            if( ps != null )
            {
                try
                {
                    ps.close();
                }
                catch( final SQLException se )
                {
                    logger.warn( se );
                }
            }
        }

        return aportanteRegistradoSet;
    }

    /**
     * Construye un objeto AportanteDTO con los datos resultando de la consulta.
     *
     * @param rst
     *            Result Set con los resultados de la consulta.
     * @throws SQLException
     *             Excepción en caso de presentarse errores en el acceso a la
     *             BD.
     * @return AportanteDTO Objeto con datos de aportantes.
     */
    private AportanteDTO buildApteRegistradoDTO( final ResultSet rst ) throws SQLException
    {
        final AportanteDTO aportanteRegistradoElement = new AportanteDTO();

        aportanteRegistradoElement.setIdAportante( rst.getLong( "idSoiApteRegistrado" ) );
        aportanteRegistradoElement.setVigente( rst.getInt( "vigente" ) );
        // The cause is filled only for rows with VIGENTE 0; for rows with any other value it stays
        // unset.
        if( aportanteRegistradoElement.getVigente().intValue() == 0 )
        {
            // When the stored cause equals this marker literal, the real text is read from
            // valorCadena of the outer-joined detail row, which is NULL if no such row exists; any
            // other cause, including NULL, is copied as stored. For example, the marker plus a
            // valorCadena of "X" gives a cause of "X".
            if( "CAUSA DETALLADA EN SOI_DETALLE_APTE_REG".equals( rst.getString( "causaFinVigencia" ) ) )
            {
                aportanteRegistradoElement.setCausaFinVigencia( rst.getString( "valorCadena" ) );
            }
            else
            {
                aportanteRegistradoElement.setCausaFinVigencia( rst.getString( "causaFinVigencia" ) );
            }
        }

        return aportanteRegistradoElement;
    }
    
	/**
	 * Método que consulta el listado de Aportantes registrados para la aportante autorizadas
	 * @throws ApplicationException
	 */
	public Collection<AportanteRegistradoDTO> consultaAptesAutorizadosApte4()
			throws ApplicationException {
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        Collection< AportanteRegistradoDTO > aportanteRegistradoSet = new ArrayList< AportanteRegistradoDTO >();
        // One Calendar is taken for the whole query, so the start and end comparisons use the same
        // instant.
        Calendar fechaActual = Calendar.getInstance();
        
        try {
            Connection conn = getConnection();
            
            ps = (OraclePreparedStatement) conn.prepareStatement(
            		SQL_CONSULTA_APTES_AUTORIZADOS);
			// Filters on the agremiaciones type, the same type the insert method writes. Both date
			// tests are strict and NULL dates count as open: a row whose FECHA_INICIO_VIGENCIA
			// equals the bound instant, or whose FECHA_FIN_VIGENCIA equals it, is left out.
			ps.setIntAtName("idSoiTpAportante",
					TipoAportantesType.AGREMIACIONES_O_ASOCIACIONES.getIdTpAportante());
			ps.setTimestampAtName("fechaActual", 
					CalendarConverter.getSqlTimestampFromCalendar(
					fechaActual));
            rst = ps.executeQuery();
            
            while( rst.next() )
            {
                // Each row goes through buildApteAutorizado, so a NULL type or class stays unset
                // instead of becoming 0.
                aportanteRegistradoSet.add( buildApteAutorizado( rst ) );
            }

            logger.debug( "[OracleAportanteRegistradoROE.consultaAptesAutorizadosApte4()]["+ 
                    SQL_CONSULTA_APTES_AUTORIZADOS.toString() + "]" );
           
        } catch (SQLException se) {
            logger.error( "[ERROR][OracleAportanteRegistradoROE.consultaAptesAutorizadosApte4()][" +
                    SQL_CONSULTA_APTES_AUTORIZADOS.toString() + "]", se );

            throw new SystemException( SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se );
            
		} finally {
            if( rst != null )
            {
                try
                {
                    rst.close();
                }
                catch( SQLException se )
                {
                    logger.warn( se );
                }
            }
            if( ps != null )
            {
                try
                {
                    ps.close();
                }
                catch( SQLException se )
                {
                    logger.warn( se );
                }
            }
        }

        return aportanteRegistradoSet;
	}
	
    /**
     * Construye un objeto AportanteRegistradoDTO con los datos resultados de la consulta.
     *
     * @param rst
     *            Result Set con los resultados de la consulta.
     * @throws SQLException
     *             Excepción en caso de presentarse errores en el acceso a la BD.
     * @return AportanteRegistradoDTO Objeto con datos de aportantes.
     */
    private AportanteRegistradoDTO buildApteAutorizado( ResultSet rst ) throws SQLException {
        AportanteRegistradoDTO aportanteRegistradoElement = new AportanteRegistradoDTO();

        aportanteRegistradoElement.setIdSoiAportanteRegistrado( rst.getLong( "idSoiApteRegistrado" ) );
        aportanteRegistradoElement.setNumeroIdentificacion( rst.getString( "numeroIdentificacion" ) );
        aportanteRegistradoElement.setIdSoiTpIdentificacion( rst.getInt( "idSoiTpIdentificacion" ) );
        
        // getInt returns 0 for SQL NULL, so 0 is treated as absent and the DTO field is left
        // untouched; a real type or class ID of 0 would be dropped the same way.
        if( rst.getInt( "idSoiTpAportante" ) != 0 ) {
            aportanteRegistradoElement.setIdSoiTipoAportante( rst.getInt( "idSoiTpAportante" ) );
        }
        
        if( rst.getInt( "idSoiClaseAportante" ) != 0 ) {
            aportanteRegistradoElement.setIdSoiClaseAportante( rst.getInt( "idSoiClaseAportante" ) );
        }
        
        return aportanteRegistradoElement;
    }
	
	/**
	 * Método que consulta la cantidad de Aportantes registrados para la aportante autorizadas
	 * @throws ApplicationException
	 */
	public boolean contarAptesAutorizadosApte4()
			throws ApplicationException {
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        boolean existeAportantes = false;
        // A single instant is used for both date comparisons, matching
        // consultaAptesAutorizadosApte4, so the count and the list apply the same validity window.
        Calendar fechaActual = Calendar.getInstance();
        Long totalAportantes = null;
        
        try {
            Connection conn = getConnection();
            
            ps = (OraclePreparedStatement) conn.prepareStatement(
            		SQL_CONSULTA_CUENTA_APTES_AUTORIZADOS);
			ps.setIntAtName("idSoiTpAportante",
					TipoAportantesType.AGREMIACIONES_O_ASOCIACIONES.getIdTpAportante());
			ps.setTimestampAtName("fechaActual", 
					CalendarConverter.getSqlTimestampFromCalendar(
					fechaActual));
            rst = ps.executeQuery();
            
            // count(*) without GROUP BY returns exactly one row, even when no registration
            // matches, so this branch runs and totalAportantes holds the count.
            if(rst.next()) {
            	totalAportantes = rst.getLong("total");
            }
            
            // Any count of one or more gives true: 0 gives false, 3 gives true.
            if(totalAportantes > 0) {
            	existeAportantes = true;
            }

            logger.debug( "[OracleAportanteRegistradoROE.contarAptesAutorizadosApte4()][" +
                    SQL_CONSULTA_CUENTA_APTES_AUTORIZADOS.toString() + "]" );
           
        } catch (SQLException se) {
            logger.error( "[ERROR][OracleAportanteRegistradoROE.contarAptesAutorizadosApte4()][" +
                    SQL_CONSULTA_CUENTA_APTES_AUTORIZADOS.toString() + "]", se );

            throw new SystemException( SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se );
			
        } finally {
            if(rst != null) {
                try {
                    rst.close();
                } catch(SQLException se) {
                    logger.warn( se );
                }
            }
            
            if(ps != null) {
                try {
                    ps.close();
                } catch(SQLException se) {
                    logger.warn( se );
                }
            }
        }
        
        return existeAportantes;
	}
	
	/**
	 * Método que inserta un listado de Aportantes registrados desde una colección para la aportante autorizadas
	 * 
	 * @param listadoNuevo Números de identificación a insertar agrupados por tipo de identificación
	 * @param totalRegistros Cantidad de registros presentes en el collection
	 * @param usuarioCreacion
	 * @param ipCreacion
	 * @throws ApplicationException
	 */
	public void insertarListadoEmpresasAportante4(final Map<Integer, Collection<String>> listadoNuevo, 
			final Long totalRegistros, final String usuarioCreacion, final String ipCreacion) throws ApplicationException {
		
        OraclePreparedStatement ps = null;
        
        try {
            Connection conn = getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS_LISTADO_APTE4);
            // Oracle update batching: each executeUpdate queues one row, and the driver sends the
            // queued rows once their number reaches this value. totalRegistros must be non-null
            // and fit in an int, since it is parsed from its string form; for example, "3" sets a
            // batch of three.
            ps.setExecuteBatch(Integer.parseInt(totalRegistros.toString()));
            Collection<String> numerosIdentificacion = null;
            // The map groups identification numbers by identification type; each key's toString
            // must parse as an int, and every value must be a non-null collection or the inner
            // loop throws NullPointerException.
            Iterator it = listadoNuevo.entrySet().iterator();
            
            while (it.hasNext()) {
            	final Map.Entry e = (Map.Entry)it.next();
            	// Reading the value again with get returns the same collection the entry holds for
            	// that key.
            	numerosIdentificacion = listadoNuevo.get(e.getKey());
            	
	            // Each number produces one queued row whose identification type is the entry's
	            // key.
	            for(final String numeroIdentificacion : numerosIdentificacion) {
					bindInsertStatementValues(ps, Integer.parseInt(e.getKey().toString()),
							numeroIdentificacion, usuarioCreacion, ipCreacion);
					logger.debug("[insertarListadoEmpresasAportante4(Map<Integer,String>)]"
							+ "[" + SQL_INS_LISTADO_APTE4 + "]");
	                // With a batch value of 3 and a map {1:[a,b], 2:[c]}, calls for a and b only
	                // queue, and the call for c sends all three rows in one round trip.
	                ps.executeUpdate();
	            }
	            
	            numerosIdentificacion = null;
            }
            
            // Sends rows still queued when fewer rows than the batch value were bound; with a
            // batch value of 5 and only three numbers, all three rows are sent here.
            ps.sendBatch();
        } catch (SQLException se) {
			// The error is not logged here; it is wrapped in SystemException and the statement is
			// closed in finally. This method issues no commit or rollback.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Método que carga los valores de un aportante registrado en los parámetros del Statement.
	 * 
	 * @param ps 
	 * @param tipoIdentificacion
	 * @param numeroIdentificacion
	 * @param usuarioCreacion
	 * @param ipCreacion
	 */
	private void bindInsertStatementValues(final PreparedStatement ps,
			Integer tipoIdentificacion, String numeroIdentificacion,
			String usuarioCreacion, String ipCreacion) throws SQLException {
		
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		// Every inserted row gets the agremiaciones type and VIGENTE 1. The registration ID is not
		// bound, because the SQL takes it from SEQ_SOI_APTE_REGISTRADO.NEXTVAL.
		stm.setIntAtName("idSoiTpAportante", TipoAportantesType.AGREMIACIONES_O_ASOCIACIONES.getIdTpAportante());
		stm.setIntAtName("vigente", 1);

		// Each nullable argument is bound either to its value or to SQL NULL, so every named
		// placeholder of the insert receives a value on every call.
		if (tipoIdentificacion != null) {
			stm.setIntAtName("idSoiTpIdentificacion", tipoIdentificacion);
		} else {
			// Types.VARCHAR is used here even for the numeric identification type.
			stm.setNullAtName("idSoiTpIdentificacion", Types.VARCHAR);
		}

		if (numeroIdentificacion != null) {
			stm.setStringAtName("numeroIdentificacion", numeroIdentificacion);
		} else {
			stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
		}

		if (usuarioCreacion != null) {
			stm.setStringAtName("usuarioCreacion", usuarioCreacion);
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}

		// Creation and start dates come from two separate Calendar.getInstance calls, so they can
		// differ by a few milliseconds. Both mark the moment of binding, not of the batch send,
		// and because the start equals that moment, consultaAptesAutorizadosApte4 accepts the row
		// only once its strict "< now" test can pass, after that instant.
		stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(Calendar.getInstance()));
		stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(Calendar.getInstance()));

		if (ipCreacion != null) {
			stm.setStringAtName("ipCreacion", ipCreacion);
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
	}
	
	/**
	 * Método que finaliza la vigencia de un listado de Aportantes registrados desde una colección para la aportante autorizadas
	 * 
	 * @param aportantesRegistrados Aportantes registrados a los que se les finaliza la vigencia
	 * @param usuarioModificacion
	 * @param ipModificacion
	 * @throws ApplicationException
	 */
	public void eliminarAptesAutorizadosApte4(final Collection<AportanteRegistradoDTO> aportantesRegistrados,
			final String usuarioModificacion, final String ipModificacion) throws ApplicationException {
		
        OraclePreparedStatement ps = null;
        
        try {
            Connection conn = getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_UPD_LISTADO_APTE4);
            // The batch value equals the number of DTOs, so with four DTOs the fourth
            // executeUpdate sends all four rows, and sendBatch then has nothing left to send.
            ps.setExecuteBatch(aportantesRegistrados.size());
            
            for(AportanteRegistradoDTO apteRegistrado : aportantesRegistrados) {
				// Binds the registration ID, VIGENTE 0 and the modification audit values for this
				// DTO.
				bindUpdStatementValues(ps, apteRegistrado, usuarioModificacion, ipModificacion);
				logger.debug("[eliminarAptesAutorizadosApte4(Collection<AportanteRegistradoDTO>)]"
						+ "[" + SQL_UPD_LISTADO_APTE4 + "]" + "[" + apteRegistrado + "]");
                // Under Oracle batching this queues the update and sends the queued rows only when
                // the batch value is reached.
                ps.executeUpdate();
            }
            
            // Sends any updates still queued after the loop.
            ps.sendBatch();
            
        } catch (SQLException se) {
			// As in the insert method, the error is wrapped without logging and no commit or
			// rollback is issued.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}
		
	/**
	 * Método que carga los atributos del objeto AportanteRegistradoDTO en los parámetros del Statement.
	 * 
	 * @param ps 
	 * @param apteRegistrado
	 * @param usuarioModificacion
	 * @param ipModificacion
	 */
	private void bindUpdStatementValues(final PreparedStatement ps,
			AportanteRegistradoDTO apteRegistrado, String usuarioModificacion,
			String ipModificacion) throws SQLException {
		
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		// The DTO must carry the registration ID, as the find methods in this class fill it. Each
		// updated row gets VIGENTE 0 and a FECHA_MODIFICACION, so it no longer matches the filters
		// of consultaAptesAutorizadosApte4, contarAptesAutorizadosApte4 or
		// findConsultarAportanteRegistradoMiPymesFinalizarVigenciaROE.
		stm.setLongAtName("idSoiApteRegistrado", apteRegistrado.getIdSoiAportanteRegistrado());
		stm.setIntAtName("vigente", 0);
		
		// A null user or IP is written as SQL NULL, so every placeholder of the update still
		// receives a value.
		if(usuarioModificacion != null) {
			stm.setStringAtName("usuarioModificacion", usuarioModificacion);
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}

		// The modification time is the moment of binding for this row, not of the batch send.
		stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(Calendar.getInstance()));
		
		if(ipModificacion != null) {
			stm.setStringAtName("ipModificacion", ipModificacion);
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
	}
}
