package com.welvenex.seg.biz.roe;

import com.welvenex.seg.biz.model.AportanteUsuarioVO;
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

/**
 * Read-only access object that lists the users linked to one aportante. It runs one Oracle query
 * joining SOI_APORTANTE_USUARIO to SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO and SEG_ROL, and it
 * depends on the Oracle JDBC driver for named parameter binding.
 */
public class OracleConsultaUsuarioAportanteROE extends CommonROE {

	/** Logger. */
	private static final Logger logger = Logger.getLogger(
			OracleConsultaUsuarioAportanteROE.class.getName());

	/**
	 * Finds the aportante users of an aportante filtered by vigencia, state and role, using SELECT.
	 * @param aportanteUsuarioVO An instance of AportanteUsuarioVO holding the filter values.
	 * @return A collection of AportanteUsuarioVO.
	 * @throws ApplicationException If the execution is unsuccessful.
	 */
	public Collection<AportanteUsuarioVO> findconsultarAportanteUsuarioPorEstado(
			final AportanteUsuarioVO aportanteUsuarioVO
			) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Starts empty and is returned as is when no row matches. Callers get an empty collection,
		// never null.
		Collection<AportanteUsuarioVO> aportanteUsuarioVOFound =
			new ArrayList<AportanteUsuarioVO>();
		AportanteUsuarioVO aportanteUsuarioVOElement = null;

		try {

		    // The connection is obtained from the inherited CommonROE support and is not closed in
		    // this method.
		    Connection conn = this.getConnection();


			// All joins are inner joins written in the WHERE clause. A link row appears only when
			// its municipio, role, user and aportante rows all exist. Several joined tables share
			// column names such as VIGENTE, NOMBRE and CAUSA_FIN_VIGENCIA. The numeric alias
			// suffixes (vigente, vigente1 ... vigente4) keep every result column name distinct, so
			// a row can be read by alias without ambiguity. Keep the aliases unique when adding
			// columns.
			ps = conn.prepareStatement(
	                "SELECT"
	                + " SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante,"
					+ " SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso,"
					+ " SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular,"
					+ " SOI_APORTANTE_USUARIO.CORREO correo,"
					+ " SOI_APORTANTE_USUARIO.CELULAR celular,"
					+ " SOI_APORTANTE_USUARIO.EXTENSION extension,"
					+ " SOI_APORTANTE_USUARIO.TELEFONO telefono,"
					+ " SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio,"
					+ " SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia,"
					+ " SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia,"
					+ " SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia,"
					+ " SOI_APORTANTE_USUARIO.VIGENTE vigente,"
					+ " SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol,"
					+ " SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario,"
					+ " SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante,"
					+ " SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario,"
					+ " SOI_APORTANTE.APELLIDO apellido,"
					+ " SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1,"
					+ " SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1,"
					+ " SOI_APORTANTE.VIGENTE vigente1,"
					+ " SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1,"
					+ " SOI_APORTANTE.ID_ARP idArp,"
					+ " SOI_APORTANTE.ID_CCF idCcf,"
					+ " SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu,"
					+ " SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera,"
					+ " SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension,"
					+ " SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion,"
					+ " SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion,"
					+ " SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion,"
					+ " SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido,"
					+ " SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido,"
					+ " SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre,"
					+ " SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre,"
					+ " SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion,"
					+ " SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion,"
					+ " SOI_APORTANTE.FAX fax,"
					+ " SOI_APORTANTE.EXTENSION extension1,"
					+ " SOI_APORTANTE.TELEFONO telefono1,"
					+ " SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon,"
					+ " SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio,"
					+ " SOI_APORTANTE.DIRECCION direccion,"
					+ " SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion,"
					+ " SOI_APORTANTE.COD_TP_PERSONA codTpPersona,"
					+ " SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa,"
					+ " SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante,"
					+ " SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante,"
					+ " SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion,"
					+ " SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion,"
					+ " SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion,"
					+ " SOI_APORTANTE.NOMBRE nombre,"
					+ " SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1,"
					+ " SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2,"
					+ " SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2,"
					+ " SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2,"
					+ " SOI_MUNICIPIO.VIGENTE vigente2,"
					+ " SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar,"
					+ " SOI_MUNICIPIO.NOMBRE nombre1,"
					+ " SOI_MUNICIPIO.CODIGO codigo,"
					+ " SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento,"
					+ " SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1,"
					+ " SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3,"
					+ " SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3,"
					+ " SEG_USUARIO.VIGENTE vigente3,"
					+ " SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3,"
					+ " SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario,"
					+ " SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena,"
					+ " SEG_USUARIO.SAL sal,"
					+ " SEG_USUARIO.CONTRASENA_ANT contrasenaAnt,"
					+ " SEG_USUARIO.CONTRASENA contrasena,"
					+ " SEG_USUARIO.CUENTA cuenta,"
					+ " SEG_USUARIO.ESTADO estado,"
					+ " SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion,"
					+ " SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion,"
					+ " SEG_USUARIO.EMAIL email,"
					+ " SEG_USUARIO.APELLIDO2 apellido2,"
					+ " SEG_USUARIO.APELLIDO1 apellido1,"
					+ " SEG_USUARIO.NOMBRE2 nombre2,"
					+ " SEG_USUARIO.NOMBRE1 nombre11,"
					+ " SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1,"
					+ " SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4,"
					+ " SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4,"
					+ " SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4,"
					+ " SEG_ROL.VIGENTE vigente4,"
					+ " SEG_ROL.ID_SEG_APLICACION idSegAplicacion,"
					+ " SEG_ROL.OBSERVACIONES observaciones,"
					+ " SEG_ROL.DESCRIPCION descripcion,"
					+ " SEG_ROL.ID_SEG_ROL idSegRol1"
					+ " FROM"
					+ " SOI_APORTANTE_USUARIO,"
					+ " SOI_APORTANTE,"
					+ " SOI_MUNICIPIO,"
					+ " SEG_USUARIO,"
					+ " SEG_ROL"
					+ " WHERE"
					+ " SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO"
					+ " AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL"
					+ " AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO"
					+ " AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE"
					+ " AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = :PidSoiAportante"
					+ " AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente"
					+ " AND SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE = :PEstadoUsuarioAportante"
					+ " AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = :PSegRol "
		            );
			
			// Binding has to happen after prepareStatement and before executeQuery. All four
			// placeholders are required filters, so every one of them must be bound.
			this.bindSelectStatementconsultarAportanteUsuarioPorEstado(ps,aportanteUsuarioVO);
			

			rst = ps.executeQuery();
			while(rst.next()) {
				aportanteUsuarioVOElement = new AportanteUsuarioVO();
				// A fresh VO is built for each row, so no element of the returned collection
				// shares state with another.
				this.buildVOForSelects(rst, aportanteUsuarioVOElement);
				aportanteUsuarioVOFound.add(aportanteUsuarioVOElement);
			}

			// This log text is written only after every row has been read. It repeats the SQL of
			// the prepareStatement call, so edits to the query should be made in all three copies
			// to keep the logs accurate. The filter VO is appended through its string form.
			logger.debug("["
					+ "OracleAportanteUsuarioDAO."
					+ "findconsultarAportanteUsuarioPorEstado(AportanteUsuarioVO)"
					+ "]["
					+ "SELECT"
	                + " SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante,"
					+ " SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso,"
					+ " SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular,"
					+ " SOI_APORTANTE_USUARIO.CORREO correo,"
					+ " SOI_APORTANTE_USUARIO.CELULAR celular,"
					+ " SOI_APORTANTE_USUARIO.EXTENSION extension,"
					+ " SOI_APORTANTE_USUARIO.TELEFONO telefono,"
					+ " SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio,"
					+ " SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia,"
					+ " SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia,"
					+ " SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia,"
					+ " SOI_APORTANTE_USUARIO.VIGENTE vigente,"
					+ " SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol,"
					+ " SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario,"
					+ " SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante,"
					+ " SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario,"
					+ " SOI_APORTANTE.APELLIDO apellido,"
					+ " SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1,"
					+ " SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1,"
					+ " SOI_APORTANTE.VIGENTE vigente1,"
					+ " SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1,"
					+ " SOI_APORTANTE.ID_ARP idArp,"
					+ " SOI_APORTANTE.ID_CCF idCcf,"
					+ " SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu,"
					+ " SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera,"
					+ " SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension,"
					+ " SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion,"
					+ " SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion,"
					+ " SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion,"
					+ " SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido,"
					+ " SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido,"
					+ " SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre,"
					+ " SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre,"
					+ " SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion,"
					+ " SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion,"
					+ " SOI_APORTANTE.FAX fax,"
					+ " SOI_APORTANTE.EXTENSION extension1,"
					+ " SOI_APORTANTE.TELEFONO telefono1,"
					+ " SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon,"
					+ " SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio,"
					+ " SOI_APORTANTE.DIRECCION direccion,"
					+ " SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion,"
					+ " SOI_APORTANTE.COD_TP_PERSONA codTpPersona,"
					+ " SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa,"
					+ " SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante,"
					+ " SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante,"
					+ " SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion,"
					+ " SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion,"
					+ " SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion,"
					+ " SOI_APORTANTE.NOMBRE nombre,"
					+ " SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1,"
					+ " SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2,"
					+ " SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2,"
					+ " SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2,"
					+ " SOI_MUNICIPIO.VIGENTE vigente2,"
					+ " SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar,"
					+ " SOI_MUNICIPIO.NOMBRE nombre1,"
					+ " SOI_MUNICIPIO.CODIGO codigo,"
					+ " SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento,"
					+ " SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1,"
					+ " SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3,"
					+ " SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3,"
					+ " SEG_USUARIO.VIGENTE vigente3,"
					+ " SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3,"
					+ " SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario,"
					+ " SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena,"
					+ " SEG_USUARIO.SAL sal,"
					+ " SEG_USUARIO.CONTRASENA_ANT contrasenaAnt,"
					+ " SEG_USUARIO.CONTRASENA contrasena,"
					+ " SEG_USUARIO.CUENTA cuenta,"
					+ " SEG_USUARIO.ESTADO estado,"
					+ " SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion,"
					+ " SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion,"
					+ " SEG_USUARIO.EMAIL email,"
					+ " SEG_USUARIO.APELLIDO2 apellido2,"
					+ " SEG_USUARIO.APELLIDO1 apellido1,"
					+ " SEG_USUARIO.NOMBRE2 nombre2,"
					+ " SEG_USUARIO.NOMBRE1 nombre11,"
					+ " SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1,"
					+ " SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4,"
					+ " SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4,"
					+ " SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4,"
					+ " SEG_ROL.VIGENTE vigente4,"
					+ " SEG_ROL.ID_SEG_APLICACION idSegAplicacion,"
					+ " SEG_ROL.OBSERVACIONES observaciones,"
					+ " SEG_ROL.DESCRIPCION descripcion,"
					+ " SEG_ROL.ID_SEG_ROL idSegRol1"
					+ " FROM"
					+ " SOI_APORTANTE_USUARIO,"
					+ " SOI_APORTANTE,"
					+ " SOI_MUNICIPIO,"
					+ " SEG_USUARIO,"
					+ " SEG_ROL"
					+ " WHERE"
					+ " SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO"
					+ " AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL"
					+ " AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO"
					+ " AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE"
					+ " AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = :PidSoiAportante"
					+ " AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente"
					+ " AND SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE = :PEstadoUsuarioAportante"
					+ " AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = :PSegRol "
					+ "]["
					+ aportanteUsuarioVO
					+ "]"
			);

			return aportanteUsuarioVOFound;

		} catch (SQLException se) {
			logger.error(
					"[ERROR]["
					+ "OracleAportanteUsuarioDAO."
					+ "findconsultarAportanteUsuarioPorEstado(AportanteUsuarioVO)"
					+ "]["
					+ "SELECT"
	                + " SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante,"
					+ " SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso,"
					+ " SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular,"
					+ " SOI_APORTANTE_USUARIO.CORREO correo,"
					+ " SOI_APORTANTE_USUARIO.CELULAR celular,"
					+ " SOI_APORTANTE_USUARIO.EXTENSION extension,"
					+ " SOI_APORTANTE_USUARIO.TELEFONO telefono,"
					+ " SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio,"
					+ " SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia,"
					+ " SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia,"
					+ " SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia,"
					+ " SOI_APORTANTE_USUARIO.VIGENTE vigente,"
					+ " SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol,"
					+ " SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario,"
					+ " SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante,"
					+ " SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario,"
					+ " SOI_APORTANTE.APELLIDO apellido,"
					+ " SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1,"
					+ " SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1,"
					+ " SOI_APORTANTE.VIGENTE vigente1,"
					+ " SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1,"
					+ " SOI_APORTANTE.ID_ARP idArp,"
					+ " SOI_APORTANTE.ID_CCF idCcf,"
					+ " SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu,"
					+ " SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera,"
					+ " SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension,"
					+ " SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion,"
					+ " SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion,"
					+ " SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion,"
					+ " SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido,"
					+ " SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido,"
					+ " SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre,"
					+ " SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre,"
					+ " SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion,"
					+ " SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion,"
					+ " SOI_APORTANTE.FAX fax,"
					+ " SOI_APORTANTE.EXTENSION extension1,"
					+ " SOI_APORTANTE.TELEFONO telefono1,"
					+ " SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon,"
					+ " SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio,"
					+ " SOI_APORTANTE.DIRECCION direccion,"
					+ " SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion,"
					+ " SOI_APORTANTE.COD_TP_PERSONA codTpPersona,"
					+ " SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa,"
					+ " SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante,"
					+ " SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante,"
					+ " SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion,"
					+ " SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion,"
					+ " SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion,"
					+ " SOI_APORTANTE.NOMBRE nombre,"
					+ " SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1,"
					+ " SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2,"
					+ " SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2,"
					+ " SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2,"
					+ " SOI_MUNICIPIO.VIGENTE vigente2,"
					+ " SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar,"
					+ " SOI_MUNICIPIO.NOMBRE nombre1,"
					+ " SOI_MUNICIPIO.CODIGO codigo,"
					+ " SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento,"
					+ " SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1,"
					+ " SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3,"
					+ " SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3,"
					+ " SEG_USUARIO.VIGENTE vigente3,"
					+ " SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3,"
					+ " SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario,"
					+ " SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena,"
					+ " SEG_USUARIO.SAL sal,"
					+ " SEG_USUARIO.CONTRASENA_ANT contrasenaAnt,"
					+ " SEG_USUARIO.CONTRASENA contrasena,"
					+ " SEG_USUARIO.CUENTA cuenta,"
					+ " SEG_USUARIO.ESTADO estado,"
					+ " SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion,"
					+ " SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion,"
					+ " SEG_USUARIO.EMAIL email,"
					+ " SEG_USUARIO.APELLIDO2 apellido2,"
					+ " SEG_USUARIO.APELLIDO1 apellido1,"
					+ " SEG_USUARIO.NOMBRE2 nombre2,"
					+ " SEG_USUARIO.NOMBRE1 nombre11,"
					+ " SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1,"
					+ " SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4,"
					+ " SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4,"
					+ " SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4,"
					+ " SEG_ROL.VIGENTE vigente4,"
					+ " SEG_ROL.ID_SEG_APLICACION idSegAplicacion,"
					+ " SEG_ROL.OBSERVACIONES observaciones,"
					+ " SEG_ROL.DESCRIPCION descripcion,"
					+ " SEG_ROL.ID_SEG_ROL idSegRol1"
					+ " FROM"
					+ " SOI_APORTANTE_USUARIO,"
					+ " SOI_APORTANTE,"
					+ " SOI_MUNICIPIO,"
					+ " SEG_USUARIO,"
					+ " SEG_ROL"
					+ " WHERE"
					+ " SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO"
					+ " AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL"
					+ " AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO"
					+ " AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE"
					+ " AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = :PidSoiAportante"
					+ " AND SOI_APORTANTE_USUARIO.VIGENTE = :PVigente"
					+ " AND SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE = :PEstadoUsuarioAportante"
					+ " AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = :PSegRol "
					+ "]["
					+ aportanteUsuarioVO
					+ "]",
					se);
			// The checked SQLException is wrapped in a SystemException with code 0, keeping the
			// cause, after the full query and filter values have been logged at error level.
			throw new SystemException(0, se);
		} finally {
			// The result set is closed before its statement. A failure while closing is only
			// logged as a warning, so it does not replace the returned collection or the exception
			// already being thrown.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			// The statement is closed even when closing the result set failed, because each close
			// has its own try block.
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
	 * Binds the named parameters of the select statement.
	 * @param ps The prepared statement
	 * @param aportanteUsuarioVO An instance of AportanteUsuarioVO.
	 * @throws SQLException If the execution is unsuccessful.
	 */
	private void bindSelectStatementconsultarAportanteUsuarioPorEstado(
			final PreparedStatement ps,
			final AportanteUsuarioVO aportanteUsuarioVO
			) throws SQLException {

		// This cast only works when the statement comes from the Oracle JDBC driver; any other
		// driver fails here with a ClassCastException. Each name passed to the setXxxAtName calls
		// below must match a ":P..." placeholder in the query, without the colon. Renaming one
		// side but not the other makes the bind fail at run time, not at compile time.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// The aportante id and role id are bound as long values. Vigencia and state are bound as
		// int values. Changing a getter's type on AportanteUsuarioVO means changing the setter
		// used here to match.
		stm.setLongAtName( "PidSoiAportante",
						aportanteUsuarioVO.getIdSoiAportante() );
		stm.setIntAtName( "PVigente", aportanteUsuarioVO.getVigente() );
		stm.setIntAtName( "PEstadoUsuarioAportante",
						aportanteUsuarioVO.getEstadoUsuarioAportante() );
		stm.setLongAtName( "PSegRol",
						aportanteUsuarioVO.getIdSegRol() );

	}

}
