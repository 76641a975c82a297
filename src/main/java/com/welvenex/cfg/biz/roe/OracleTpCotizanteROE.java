/*
 * Looks up contributor types, contributor subtypes and the per-subsystem obligation rules attached
 * to each of them. The two list methods bind VIGENTE to 1 and return id/display-name pairs. The
 * two obligation finders join the obligation table with soi_subsistema, bind one id by name, and
 * build one DTO per row. Both finders take each subsystem display name from TipoSubSistemasType,
 * looked up by the stored subsystem id. Every method borrows the constructor's connection, closes
 * its own result set and statement in finally, and wraps any SQLException in a SystemException
 * with the general code after logging it.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.transfer.ObligatoriedadSubTipoCotizanteDTO;
import com.welvenex.cfg.biz.transfer.ObligatoriedadTipoCotizanteDTO;
import com.welvenex.cfg.biz.transfer.SubTpCotizanteDTO;
import com.welvenex.cfg.biz.transfer.TpCotizanteDTO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleTpCotizanteROE extends CommonROE{
    
    private static final Logger logger = 
        Logger.getLogger(OracleTpCotizanteROE.class.getName());


    /**
     * The connection is kept by the base class and fetched again through getConnection. The
     * methods here close their statements and result sets but never the connection itself.
     */
    public OracleTpCotizanteROE(Connection conn) {
        super(conn);
    }

    /**
     * Each column gets an alias, and buildVOForSelects reads the row by those aliases rather than
     * by column names. Renaming an alias here means renaming the matching lookup there as well.
     */
    private static final StringBuilder SQL_SEL_CONSULTAROBLIGATORIEDADESCOTIZANTE = new StringBuilder().append("SELECT o.MAX_IBC_COTIZADO_CANT_SMMLV maxIbcCotizadoCantSmmlv,")
                                                                                                      .append(" o.MIN_IBC_COTIZADO_CANT_SMMLV minIbcCotizadoCantSmmlv, ")
                                                                                                      .append("o.MAX_CANT_DIA_COTIZADO maxCantDiaCotizado, ")
                                                                                                      .append("o.MIN_CANT_DIA_COTIZADO minCantDiaCotizado,")
                                                                                                      .append("o.CAUSA_FIN_VIGENCIA causaFinVigencia, ")
                                                                                                      .append("o.FECHA_FIN_VIGENCIA fechaFinVigencia,")
                                                                                                      .append(" o.FECHA_INICIO_VIGENCIA fechaInicioVigencia, ")
                                                                                                      .append("o.VIGENTE vigente, ")
                                                                                                      .append("o.TP_OBLIGATORIEDAD tpObligatoriedad, ")
                                                                                                      .append("o.ID_SOI_SUBSISTEMA idSoiSubsistema, ")
                                                                                                      .append("o.ID_SOI_TP_COTIZANTE idSoiTpCotizante, ")
                                                                                                      .append("o.ID_SOI_OBLG_TP_COTIZANTE idSoiOblgTpCotizante, ")
                                                                                                      .append("s.nombre_mostrar ")
                                                                                                      .append("FROM soi_oblg_tp_cotizante o, soi_subsistema s ")
                                                                                                      .append("WHERE s.id_soi_subsistema = o.id_soi_subsistema ")
                                                                                                      .append(" and o.ID_SOI_TP_COTIZANTE= :idSoiTpCotizante ");
    
        /**
         * The bind is called :idSoiTpCotizante, but it is compared against
         * o.id_soi_subtp_cotizante. The value supplied by
         * findporSubtipoCotizanteObligatoriedadSubsistema is therefore matched as a subtype id.
         */
        private static final StringBuilder SQL_SEL_CONSULTAROBLIGATORIEDADES_SUBTIPO_COTIZANTE = new StringBuilder().append("SELECT o.id_soi_oblg_subtp_cotizan,")
                                                                                                .append(" o.id_soi_subtp_cotizante,")
                                                                                                .append(" o.id_soi_subsistema,")
                                                                                                .append(" o.tp_obligatoriedad,")
                                                                                                .append(" o.vigente,")
                                                                                                .append(" o.fecha_inicio_vigencia,")
                                                                                                .append(" o.fecha_fin_vigencia,")
                                                                                                .append(" s.nombre")
                                                                                                .append(" FROM soi_oblg_subtp_cotizan o,soi_subsistema s ")
                                                                                                .append("WHERE ")
                                                                                                .append(" s.id_soi_subsistema=o.id_soi_subsistema ")
                                                                                                .append(" AND o.id_soi_subtp_cotizante= :idSoiTpCotizante ");
        
        /**
         * Both lookups take the active flag as a named bind rather than a literal. Their callers
         * always bind it to 1.
         */
        private static final StringBuilder SQL_TP_COTIZANTE_VIGENTE = 
            new StringBuilder().append("SELECT ID_SOI_TP_COTIZANTE,NOMBRE_MOSTRAR FROM SOI_TP_COTIZANTE WHERE VIGENTE = :Vigente");
        
        private static final StringBuilder SQLSUB_TP_COTIZANTE_VIGENTE = 
            new StringBuilder().append("SELECT ID_SOI_SUBTP_COTIZANTE, NOMBRE_MOSTRAR FROM SOI_SUBTP_COTIZANTE WHERE VIGENTE = :Vigente");
        
        public Collection<TpCotizanteDTO> getTpCotizanteVigente() throws ApplicationException{
            ResultSet rst = null;
            OraclePreparedStatement ps = null;
            Collection<TpCotizanteDTO> listaTpCotizante = new ArrayList<TpCotizanteDTO>();
            try {
                // toString builds a fresh SQL string from the shared builder on every call. The
                // builder itself is only read and never appended to after it is initialised.
                ps = (OraclePreparedStatement)getConnection().prepareStatement(SQL_TP_COTIZANTE_VIGENTE.toString());
                // Only rows whose VIGENTE equals 1 are returned, so inactive types never appear in
                // the list.
                ps.setIntAtName("Vigente",1);
                rst = ps.executeQuery();
                while(rst.next()){
                    TpCotizanteDTO tpCotizante = new TpCotizanteDTO();
                    tpCotizante.setIdSoiTpCotizante(rst.getInt("ID_SOI_TP_COTIZANTE"));
                    tpCotizante.setNombreMostrar(rst.getString("NOMBRE_MOSTRAR"));
                    listaTpCotizante.add(tpCotizante);
                }
            } catch (SQLException sql) {
                logger.error("[ERROR][OracleTpCotizanteROE.getTpCotizanteVigente()]["+SQL_TP_COTIZANTE_VIGENTE+"]",sql);
                throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, sql);
            } finally {
                if(rst!=null)
                {
                    try{
                        rst.close();
                    }catch(SQLException se){
                        logger.warn(se);
                    }
                }
                if(ps!=null)
                {
                    try{
                        ps.close();
                    }catch(SQLException se){
                        logger.warn(se);
                    }
                }
            }
            // The return sits after finally, so it is reached only when no SQLException was
            // thrown. An empty table gives an empty list.
            return listaTpCotizante;
        }
        
        public Collection<SubTpCotizanteDTO> getSubTpCotizanteVigente() throws ApplicationException{
            ResultSet rst = null;
            OraclePreparedStatement ps = null;
            Collection<SubTpCotizanteDTO> listaSubTpCotizante = new ArrayList<SubTpCotizanteDTO>();
            try {
                // This is the same flow as getTpCotizanteVigente, run against SOI_SUBTP_COTIZANTE
                // and returning SubTpCotizanteDTO objects.
                ps = (OraclePreparedStatement)getConnection().prepareStatement(SQLSUB_TP_COTIZANTE_VIGENTE.toString());
                ps.setIntAtName("Vigente",1);
                rst = ps.executeQuery();
                while(rst.next()){
                    SubTpCotizanteDTO subTpCotizante = new SubTpCotizanteDTO();
                    subTpCotizante.setIdSoiSubTpCotizante(rst.getInt("ID_SOI_SUBTP_COTIZANTE"));
                    subTpCotizante.setNombreMostrar(rst.getString("NOMBRE_MOSTRAR"));
                    listaSubTpCotizante.add(subTpCotizante);
                }
            } catch (SQLException sql) {
                logger.error("[ERROR][OracleTpCotizanteROE.getSubTpCotizanteVigente()]["+SQLSUB_TP_COTIZANTE_VIGENTE+"]",sql);
                throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, sql);
            } finally {
                if(rst!=null)
                {
                    try{
                        rst.close();
                    }catch(SQLException se){
                        logger.warn(se);
                    }
                }
                if(ps!=null)
                {
                    try{
                        ps.close();
                    }catch(SQLException se){
                        logger.warn(se);
                    }
                }
            }
            return listaSubTpCotizante;
        }

        /**
         * Returns every obligation row for one contributor type, in whatever order the database
         * returns it. An id with no rows gives an empty collection.
         */
        public Collection<ObligatoriedadTipoCotizanteDTO> findporCotizanteObligatoriedadSubsistema(Integer idSoiTpCotizante) throws ApplicationException {
            PreparedStatement ps = null;
            ResultSet rst = null;
            Collection<ObligatoriedadTipoCotizanteDTO> collection = new ArrayList<ObligatoriedadTipoCotizanteDTO>();
            try {
                Connection conn = getConnection();
                ps = conn.prepareStatement(SQL_SEL_CONSULTAROBLIGATORIEDADESCOTIZANTE.toString());
                // The statement is kept as a plain PreparedStatement for execution and closing,
                // and is cast only to reach the Oracle-specific setIntAtName. The Integer is
                // unboxed here, so a null id throws NullPointerException.
                OraclePreparedStatement stm = (OraclePreparedStatement) ps;
                stm.setIntAtName("idSoiTpCotizante", idSoiTpCotizante);
                rst = ps.executeQuery();


                while(rst.next()) {

                    ObligatoriedadTipoCotizanteDTO cotizanteDTO = new ObligatoriedadTipoCotizanteDTO();
                    // All column-to-field mapping for this query lives in buildVOForSelects, which
                    // works on the current row only. It must therefore be called after rst.next()
                    // has returned true.
                    buildVOForSelects(rst, cotizanteDTO);
                    collection.add(cotizanteDTO);
                }
                logger.debug("[OracleObligatoriedadAportanteDAO.findporCotizanteObligatoriedadSubsistema(ObligatoriedadAportanteVO)][" + SQL_SEL_CONSULTAROBLIGATORIEDADESCOTIZANTE + "][" + idSoiTpCotizante + "]");
                return collection;
            } catch (SQLException se) {
                logger.error("[ERROR][OracleObligatoriedadAportanteDAO.findporCotizanteObligatoriedadSubsistema(ObligatoriedadAportanteVO)][" + SQL_SEL_CONSULTAROBLIGATORIEDADESCOTIZANTE + "][" + idSoiTpCotizante + "]");
                throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

            } finally {
                // Resources are released in reverse order of opening. Close failures are
                // downgraded to warnings.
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
        * Copies one result-set row, read by the aliases of
        * SQL_SEL_CONSULTAROBLIGATORIEDADESCOTIZANTE, into the given DTO. A SQLException propagates
        * to the caller's catch block.
        */
       private void buildVOForSelects(ResultSet rst, ObligatoriedadTipoCotizanteDTO obligatoriedadTipoCotizanteDTO) throws SQLException {
         // Nullable columns are tested before being set, so a SQL NULL skips the setter and leaves
         // whatever value the DTO already holds.
         if(rst.getBigDecimal("maxIbcCotizadoCantSmmlv")!=null){
          obligatoriedadTipoCotizanteDTO.setMaxIbcCotizadoCantSmmlv(rst.getBigDecimal("maxIbcCotizadoCantSmmlv"));}
              if(rst.getBigDecimal("minIbcCotizadoCantSmmlv")!=null){
          obligatoriedadTipoCotizanteDTO.setMinIbcCotizadoCantSmmlv(rst.getBigDecimal("minIbcCotizadoCantSmmlv"));}
         // getInt returns 0 for a SQL NULL. A row with no day limits therefore reads as max 0 and
         // min 0, the same as stored zeros.
         obligatoriedadTipoCotizanteDTO.setMaxCantDiaCotizado(rst.getInt("maxCantDiaCotizado"));
          obligatoriedadTipoCotizanteDTO.setMinCantDiaCotizado(rst.getInt("minCantDiaCotizado"));
          if(rst.getString("causaFinVigencia")!=null){
          obligatoriedadTipoCotizanteDTO.setCausaFinVigencia(rst.getString("causaFinVigencia"));}
          // Timestamps are converted to Calendar only when present. A NULL end date leaves the
          // DTO's end date untouched.
          if(rst.getTimestamp("fechaFinVigencia")!=null){
          obligatoriedadTipoCotizanteDTO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));}
         if(rst.getTimestamp("fechaInicioVigencia")!=null) {
          obligatoriedadTipoCotizanteDTO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));}
         obligatoriedadTipoCotizanteDTO.setVigente(rst.getInt("vigente"));
        if(rst.getString("tpObligatoriedad")!=null) {
          obligatoriedadTipoCotizanteDTO.setTpObligatoriedad(rst.getString("tpObligatoriedad"));}
          // The subsystem id must be stored before the lookup below, because that lookup reads it
          // back from the DTO.
          obligatoriedadTipoCotizanteDTO.setIdSoiSubsistema(rst.getInt("idSoiSubsistema"));
          obligatoriedadTipoCotizanteDTO.setIdSoiTpCotizante(rst.getInt("idSoiTpCotizante"));
          // The obligation id is read as a long, while the other ids are read as int.
          obligatoriedadTipoCotizanteDTO.setIdSoiOblgTpCotizante(rst.getLong("idSoiOblgTpCotizante"));
         // The subsystem name comes from TipoSubSistemasType for the stored id, not from the
         // joined nombre_mostrar column. For example, a row with id_soi_subsistema 3 gets the name
         // of whichever TipoSubSistemasType entry has id 3.
         TipoSubSistemasType sistemasType =TipoSubSistemasType.getTipoSubSistemasXId(obligatoriedadTipoCotizanteDTO.getIdSoiSubsistema());
         obligatoriedadTipoCotizanteDTO.setNombreSubistema(sistemasType.getNombre());

       }

       /**
        * This is the subtype counterpart of findporCotizanteObligatoriedadSubsistema. It maps rows
        * inline by their column names, because SQL_SEL_CONSULTAROBLIGATORIEDADES_SUBTIPO_COTIZANTE
        * uses no aliases.
        */
       public Collection<ObligatoriedadSubTipoCotizanteDTO> findporSubtipoCotizanteObligatoriedadSubsistema(Integer  idSoiTpCotizante) throws ApplicationException {
         PreparedStatement ps = null;
         ResultSet rst = null;
           Collection<ObligatoriedadSubTipoCotizanteDTO> collection=new ArrayList<ObligatoriedadSubTipoCotizanteDTO>();
         try {
           Connection conn = getConnection();
           ps = conn.prepareStatement(SQL_SEL_CONSULTAROBLIGATORIEDADES_SUBTIPO_COTIZANTE.toString());
           OraclePreparedStatement stm = (OraclePreparedStatement)ps;
            // As in the type finder, the statement is cast only to reach named binding, and a null
            // Integer throws NullPointerException on unboxing.
            stm.setIntAtName("idSoiTpCotizante",idSoiTpCotizante);
           rst = ps.executeQuery();


        while(rst.next()){

         ObligatoriedadSubTipoCotizanteDTO  cotizanteDTO=new ObligatoriedadSubTipoCotizanteDTO();
           // Each date is converted only when the column is non-null. Otherwise the DTO keeps its
           // default for that date.
           if(rst.getTimestamp("fecha_fin_vigencia")!=null) {
           cotizanteDTO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vigencia")));
           }
           if(rst.getTimestamp("fecha_inicio_vigencia")!=null){
           cotizanteDTO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_inicio_vigencia")));
           }
           // A SQL NULL in vigente, like any NULL read through getInt, becomes 0.
           cotizanteDTO.setVigente(rst.getInt("vigente"));

           if(rst.getString("tp_obligatoriedad")!=null){
            cotizanteDTO.setTpObligatoriedad(rst.getString("tp_obligatoriedad"));
           }
           cotizanteDTO.setIdSoiSubsistema(rst.getInt("id_soi_subsistema"));
           cotizanteDTO.setIdSoiSubTipoCotizante(rst.getInt("id_soi_subtp_cotizante"));
           cotizanteDTO.setIdSoiOblgSubTpCotizante(rst.getLong("id_soi_oblg_subtp_cotizan"));
           // The subsystem id is set just above, so this lookup uses the value from the current
           // row. The name again comes from TipoSubSistemasType rather than from s.nombre.
           TipoSubSistemasType sistemasType =TipoSubSistemasType.getTipoSubSistemasXId(cotizanteDTO.getIdSoiSubsistema());
           cotizanteDTO.setNombreSubistema(sistemasType.getNombre());
           collection.add(cotizanteDTO);
          }
             logger.debug("[OracleObligatoriedadAportanteDAO.findporSubtipoCotizanteObligatoriedadSubsistema(ObligatoriedadAportanteVO)]["+SQL_SEL_CONSULTAROBLIGATORIEDADES_SUBTIPO_COTIZANTE+"]["+idSoiTpCotizante+"]");
            return collection;
         } catch (SQLException se) {
             logger.error("[ERROR][OracleObligatoriedadAportanteDAO.findporSubtipoCotizanteObligatoriedadSubsistema(ObligatoriedadAportanteVO)]["+SQL_SEL_CONSULTAROBLIGATORIEDADES_SUBTIPO_COTIZANTE+"]["+idSoiTpCotizante+"]");
             throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

         } finally {
             // Cleanup mirrors the other finders: the result set is closed first, then the
             // statement, and errors during close are only logged.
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
