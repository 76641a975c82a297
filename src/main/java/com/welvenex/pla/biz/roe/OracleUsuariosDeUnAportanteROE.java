/*
 * Reads the active user links of one contributor (aportante) from Oracle and turns each row into
 * an AportanteUsuarioVO. Both query methods follow the same flow. They prepare a named-parameter
 * statement from one of the SQL builders, bind values by name, and read every row through
 * buildVOForSelects. They then close the result set and statement in finally. The first method
 * returns users whose role carries the payer permission, across all filials; the second keeps
 * those linked to one filial and adds the contributor's administrator-role users through a UNION.
 * An empty result gives an empty list, not null.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.cfg.biz.type.RolType;
import com.welvenex.pla.biz.constants.PlanillaConstantes;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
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

public class OracleUsuariosDeUnAportanteROE extends CommonROE
                                                              {

    /**
     * Column list shared by every query. It is static, so it exists before the instance SQL fields
     * that append it. Each branch returns the same sixteen columns in the same order, which the
     * UNION below needs.
     */
    private final static StringBuilder SQL_SELECT_ENCABEZADO = new StringBuilder()
            .append(" apu.ESTADO_USUARIO_APORTANTE , apu.FCA_ULTIMO_INGRESO , apu.INFO_CORREO_CELULAR , apu.CORREO , apu.CELULAR , ")
            .append(" apu.EXTENSION , apu.TELEFONO , apu.ID_MUNICIPIO , apu.CAUSA_FIN_VIGENCIA , apu.FECHA_FIN_VIGENCIA , ")
            .append(" apu.FECHA_INICIO_VIGENCIA , apu.VIGENTE , apu.ID_SEG_ROL , apu.ID_SEG_USUARIO , apu.ID_SOI_APORTANTE , ")
            .append(" apu.ID_SOI_APORTANTE_USUARIO ");

    /**
     * The (+) marks are Oracle outer joins. The later filter f.id_soi_filial = :idSoiFilial has no
     * (+), so only users with a filial_usuario row for that filial remain. The seg_permiso_rol
     * join keeps only roles holding :idPermisoPagador, and :estaVigente limits rows to active
     * links.
     */
    private StringBuilder SQL_FILIAL=
						new StringBuilder()
							.append(" select ")
							.append(SQL_SELECT_ENCABEZADO)
							.append(" from  ")
							.append(" soi_aportante ap, soi_aportante_usuario apu, soi_filial_usuario fu, soi_filial f,seg_permiso_rol perrol ")
							.append(" where ap.id_soi_aportante = apu.id_soi_aportante ")
							.append(" and apu.id_seg_usuario = fu.id_seg_usuario(+) ")
							.append(" and fu.id_soi_filial = f.id_soi_filial (+) ")
							.append(" and apu.id_soi_aportante = :idSoiAportante  ")							
							.append(" and perrol.id_seg_rol = apu.id_seg_rol ")
							.append(" and perrol.id_seg_permiso = :idPermisoPagador ")
							.append(" and f.id_soi_filial = :idSoiFilial ")
							.append(" and apu.vigente = :estaVigente ")
						    ;

		/**
		 * Users of the contributor holding exactly the role :idSegRol, with no filial or
		 * permission condition, so they come back whatever filial is asked for.
		 */
		private StringBuilder SQL_ADMINISTRADOR_APORTANTE=
				        new StringBuilder()
							.append(" select ")
							.append(SQL_SELECT_ENCABEZADO)
							.append(" from  ")
							.append(" soi_aportante ap, soi_aportante_usuario apu ")
							.append(" where ap.id_soi_aportante = apu.id_soi_aportante ")
							.append(" and apu.id_soi_aportante = :idSoiAportante ")							
							.append(" and apu.id_seg_rol = :idSegRol ")
							.append(" and apu.vigente = :estaVigente ")
						   ;


		/**
		 * Instance fields are initialised in textual order, so this must stay below SQL_FILIAL and
		 * SQL_ADMINISTRADOR_APORTANTE; above them, append would get null and write the text "null"
		 * into the SQL. UNION also drops duplicate rows, so an administrator who is also a payer
		 * in that filial appears once.
		 */
		private StringBuilder SQL_FILIAL_ADMINISTRADOR_APORTANTE=
					new StringBuilder()
							.append(" ( ").append(SQL_FILIAL).append(" ) ")
							.append(" union ")
							.append(" ( ").append(SQL_ADMINISTRADOR_APORTANTE).append(" ) ")
							;

    /**
     * Same conditions as SQL_FILIAL without the filial tables: every active payer-permission user
     * of the contributor, whatever filial they belong to.
     */
    private StringBuilder SQL_NO_FILIAL = new StringBuilder()
						    				    .append(" select ")
    										    .append(SQL_SELECT_ENCABEZADO)
												.append(" from  ")
												.append(" soi_aportante ap, soi_aportante_usuario apu,seg_permiso_rol perrol ")
												.append(" where ap.id_soi_aportante = apu.id_soi_aportante ")
												.append(" and apu.id_soi_aportante = :idSoiAportante  ")							
												.append(" and perrol.id_seg_rol = apu.id_seg_rol ")
												.append(" and perrol.id_seg_permiso = :idPermisoPagador ")
												.append(" and apu.vigente = :estaVigente ")									
                                        ;

    private static final Logger logger = Logger
                                               .getLogger(OracleUsuariosDeUnAportanteROE.class
                                                                                                    .getName());

    public OracleUsuariosDeUnAportanteROE(Connection conn) {
        super(conn);
    }

    

    /**
     * Runs SQL_NO_FILIAL for idSoiAportante. The statement and result set are closed here, but the
     * connection from getConnection is not.
     */
    public Collection<AportanteUsuarioVO> consultarUsuarioDeUnAportante(
                                                                        Long idSoiAportante)
            throws ApplicationException {

        OraclePreparedStatement ps = null;
        ResultSet rst = null;
       
        Collection<AportanteUsuarioVO> usuarios =  new ArrayList<AportanteUsuarioVO>();
        try {
            Connection conn = this.getConnection();

                ps = (OraclePreparedStatement) conn.prepareStatement(this.SQL_NO_FILIAL.toString());
                ps.setLongAtName("idSoiAportante", idSoiAportante);
                ps.setIntAtName("idPermisoPagador", PlanillaConstantes.ID_PERMISO_PAGADOR);
                // estaVigente is bound as 1, so only links with apu.vigente = 1 are read.
                ps.setLongAtName("estaVigente", 1l);
                rst = ps.executeQuery();

                // Each row gets a new VO, so a nullable column skipped in buildVOForSelects cannot
                // carry over a value from the previous row.
                while (rst.next()) {
                   AportanteUsuarioVO aportanteUsuarioVO = new AportanteUsuarioVO();
                   this.buildVOForSelects(rst, aportanteUsuarioVO);
                   usuarios.add(aportanteUsuarioVO);
                }
            
            logger.debug("[UsuariosDeUnAportanteROE.consultarUsuarioDeUnAportante(Long idSoiAportante)]["+SQL_NO_FILIAL.toString()+"]");
        } catch (SQLException se) {
            logger.error("[UsuariosDeUnAportanteROE.consultarUsuarioDeUnAportante(Long idSoiAportante)]["+SQL_NO_FILIAL.toString()+"]",se);
            // Any SQLException is wrapped with the general system code; no SQL error becomes an
            // ApplicationException here.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // The result set is closed before its statement, and close failures are only logged,
            // so they cannot replace an exception already thrown from the try block.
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
        return usuarios;
    }

    public Collection<AportanteUsuarioVO> consultarUsuarioDeUnAportantePorFilial(
                                                                                 Long idSoiAportante, String codigoFilial, Long idSoiFilial)
            throws ApplicationException {
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        Collection<AportanteUsuarioVO> usuarios =  new ArrayList<AportanteUsuarioVO>();

        try {
            Connection conn = this.getConnection();

                // idSoiAportante and estaVigente occur in both halves of the UNION; binding by
                // name sets every occurrence of a name, so one call per name covers both branches.
                ps = (OraclePreparedStatement) conn.prepareStatement(this.SQL_FILIAL_ADMINISTRADOR_APORTANTE.toString());
                ps.setLongAtName("idSoiAportante", idSoiAportante);
                ps.setIntAtName("idPermisoPagador", PlanillaConstantes.ID_PERMISO_PAGADOR);
                ps.setLongAtName("idSoiFilial", idSoiFilial);
                ps.setLongAtName("estaVigente", 1l);
                // The administrator role id feeds only the :idSegRol filter of the
                // SQL_ADMINISTRADOR_APORTANTE branch.
                ps.setLongAtName("idSegRol", RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol().intValue());

                rst = ps.executeQuery();

                while (rst.next()) {
                   AportanteUsuarioVO aportanteUsuarioVO = new AportanteUsuarioVO();
                   this.buildVOForSelects(rst, aportanteUsuarioVO);
                   usuarios.add(aportanteUsuarioVO);
                }
            logger.debug("[UsuariosDeUnAportanteROE.consultarUsuarioDeUnAportantePorFilial(Long idSoiAportante,String codigoFilial,Long idSoiFilial)]["+SQL_FILIAL.toString()+"]");
            
        } catch (SQLException se) {
            logger.error("[UsuariosDeUnAportanteROE.consultarUsuarioDeUnAportantePorFilial(Long idSoiAportante,String codigoFilial,Long idSoiFilial)]["+SQL_FILIAL.toString()+"]",se);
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
        return usuarios;
    }

    /**
     * Copies one row into the VO by column name, so SELECT order does not matter here. Numeric
     * columns use getInt or getLong, which give 0 for SQL NULL; for example, a null ID_MUNICIPIO
     * becomes idMunicipio 0. Nullable text and date columns are checked first, and their setter is
     * skipped on NULL, leaving the new VO's default.
     */
    private void buildVOForSelects(ResultSet rst,
                                   AportanteUsuarioVO aportanteUsuarioVO)
            throws SQLException {

        aportanteUsuarioVO.setEstadoUsuarioAportante(rst
                                                                          .getInt("ESTADO_USUARIO_APORTANTE"));

        // A timestamp is converted to Calendar only when present; the column is read twice, once
        // for the check and once for the conversion.
        if (rst.getTimestamp("FCA_ULTIMO_INGRESO") != null) {
            aportanteUsuarioVO.setFcaUltimoIngreso(CalendarConverter
                                                                     .getCalendarFromSqlTimestamp(rst
                                                                                                          .getTimestamp("FCA_ULTIMO_INGRESO")));
        }

        aportanteUsuarioVO.setInfoCorreoCelular(rst
                                                                    .getInt("INFO_CORREO_CELULAR"));

        if (rst.getString("CORREO") != null) {
            aportanteUsuarioVO.setCorreo(rst.getString("CORREO"));
        }

        if (rst.getString("CELULAR") != null) {
            aportanteUsuarioVO.setCelular(rst.getString("CELULAR"));
        }

        if (rst.getString("EXTENSION") != null) {
            aportanteUsuarioVO.setExtension(rst.getString("EXTENSION"));
        }

        if (rst.getString("TELEFONO") != null) {
            aportanteUsuarioVO.setTelefono(rst.getString("TELEFONO"));
        }

        aportanteUsuarioVO.setIdMunicipio(rst.getLong("ID_MUNICIPIO"));

        if (rst.getString("CAUSA_FIN_VIGENCIA") != null) {
            aportanteUsuarioVO.setCausaFinVigencia(rst
                                                                     .getString("CAUSA_FIN_VIGENCIA"));
        }

        if (rst.getTimestamp("FECHA_FIN_VIGENCIA") != null) {
            aportanteUsuarioVO
                                                  .setFechaFinVigencia(CalendarConverter
                                                                                        .getCalendarFromSqlTimestamp(rst
                                                                                                                             .getTimestamp("FECHA_FIN_VIGENCIA")));
        }

        if (rst.getTimestamp("FECHA_INICIO_VIGENCIA") != null) {
            aportanteUsuarioVO
                                                  .setFechaInicioVigencia(CalendarConverter
                                                                                           .getCalendarFromSqlTimestamp(rst
                                                                                                                                .getTimestamp("FECHA_INICIO_VIGENCIA")));
        }

        // VIGENTE is 1 in every row reaching here, since both queries filter on it.
        aportanteUsuarioVO.setVigente(rst.getInt("VIGENTE"));

        aportanteUsuarioVO.setIdSegRol(rst.getLong("ID_SEG_ROL"));

        aportanteUsuarioVO
                                          .setIdSegUsuario(rst
                                                                              .getLong("ID_SEG_USUARIO"));

        aportanteUsuarioVO
                                          .setIdSoiAportante(rst
                                                                              .getLong("ID_SOI_APORTANTE"));

        aportanteUsuarioVO
                                          .setIdSoiAportanteUsuario(rst
                                                                                    .getLong("ID_SOI_APORTANTE_USUARIO"));

    }

}
