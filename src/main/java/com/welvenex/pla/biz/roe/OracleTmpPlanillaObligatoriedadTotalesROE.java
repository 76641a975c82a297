/*
 * Builds, for one temporary payroll, a per-administrator summary of incapacity and
 * maternity-license authorization totals. consultarPlanilla first calls
 * consultarObligatoriedadSaludCotizantes, which scans the payroll's contributor rows and maps each
 * administrator code to a two-element Boolean array: index 0 for general incapacity and index 1
 * for maternity license. It then reads TMP_PLANILLA_TOTAL_SAL for the same id and folds rows that
 * share an administrator code into one ObligatoriedadTotalesSaludDTO. It copies the two flags onto
 * that DTO when the code appears in the map. Both queries use the connection kept by CommonROE,
 * each closes its own statement and result set, and SQLExceptions become SystemException.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleTmpPlanillaObligatoriedadTotalesROE extends CommonROE {
	private static final Logger logger = 
		Logger.getLogger(OraclePlanillaConsultadaROE.class.getName());

	public  OracleTmpPlanillaObligatoriedadTotalesROE(Connection conn){
		super(conn);
	}

	/**
	 * Uses an Oracle named bind, :idTmpPlanilla, filled by setLongAtName. The *_F columns are read
	 * as ints and act as markers compared against 1; the other columns hold the authorization
	 * number and amount.
	 */
	private StringBuilder SQLSentenceObligatoriedadSalud=
		new StringBuilder()
            .append(" SELECT ID_SOI_ADMINISTRADORA, ") 
            .append(" CODIGO_ADMINISTRADORA, ")        
            .append(" NUMERO_AUTORIZACION_INC_F, ")    
            .append(" VALOR_AUTORIZACION_INC_F, ")     
            .append(" NUMERO_AUTORIZACION_LIC_F, ")    
            .append(" VALOR_AUTORIZACION_LIC_F, ")     
            .append(" NUMERO_AUTORIZACION_INC, ")      
            .append(" VALOR_AUTORIZACION_INC, ")       
            .append(" NUMERO_AUTORIZACION_LIC, ")      
            .append(" VALOR_AUTORIZACION_LIC ")        
            .append(" FROM TMP_PLANILLA_TOTAL_SAL ")
            .append(" WHERE ID_TMP_PLANILLA = :idTmpPlanilla ");

	/**
	 * Returns a table keyed by administrator code, empty when no total rows match. idSoiPlanilla
	 * must be non-null, since setLongAtName takes a primitive long. The flag map is fetched and
	 * its statement closed before the totals statement is prepared, so the two statements are not
	 * open at the same time.
	 */
	public Hashtable<String, ObligatoriedadTotalesSaludDTO>
	consultarPlanilla(Long idSoiPlanilla) {

		OraclePreparedStatement ps = null;
		ResultSet rst = null; 
		Hashtable<String, ObligatoriedadTotalesSaludDTO> obligatoriedadSalud = 
			new Hashtable<String, ObligatoriedadTotalesSaludDTO>();

		try {
			HashMap<String, Boolean[]> administradorasObligatoria = 
				this.consultarObligatoriedadSaludCotizantes(idSoiPlanilla);
			
			Connection conn = this.getConnection(); 
			ps = (OraclePreparedStatement) conn.prepareStatement(
					SQLSentenceObligatoriedadSalud.toString());
			
			ps.setLongAtName("idTmpPlanilla", idSoiPlanilla);
			rst = ps.executeQuery();
			while (rst.next()) {
				String codigoAdministradoraEPS = rst.getString("CODIGO_ADMINISTRADORA");
				// getInt yields 0 for NULL columns, so a NULL *_F marker counts as not applying.
				Integer idSoiAdministradoraEPS = rst.getInt("ID_SOI_ADMINISTRADORA");
				
				int numeroIncapacidadGeneralF = rst.getInt("NUMERO_AUTORIZACION_INC_F");
				int valorIncapacidadGeneralF = rst.getInt("VALOR_AUTORIZACION_INC_F"); 
				int numeroLicensiaMaternidadF = rst.getInt("NUMERO_AUTORIZACION_LIC_F");
				int valorLicenciaMaternidadF = rst.getInt("VALOR_AUTORIZACION_LIC_F");
				
				String numeroIncapacidadGeneral = rst.getString("NUMERO_AUTORIZACION_INC");
				BigDecimal valorIncapacidadGeneral = rst.getBigDecimal("VALOR_AUTORIZACION_INC");
				String numeroLicensiaMaternidad = rst.getString("NUMERO_AUTORIZACION_LIC");
				BigDecimal valorLicenciaMaternidad = rst.getBigDecimal("VALOR_AUTORIZACION_LIC");

				if (administradorasObligatoria.containsKey(codigoAdministradoraEPS)) {
					Boolean[] valorRequeridos = administradorasObligatoria.get(codigoAdministradoraEPS);
						logger.info("[ArchivoLMAIGE]["+codigoAdministradoraEPS+"]["+valorRequeridos[0]+"]["+valorRequeridos[1]+"]");					
				}

				boolean aplicaIncapacidadGeneral = false;
				// A section applies when either its number marker or its value marker equals
				// exactly 1. For example, INC_F=1 with VALOR_INC_F=0 gives true, while 0 and 2
				// give false.
				if (1 == numeroIncapacidadGeneralF || 1 == valorIncapacidadGeneralF) {
					aplicaIncapacidadGeneral = true;
				}

				boolean aplicaLicenciaMaternidad = false;
				if (1 == numeroLicensiaMaternidadF || 1 == valorLicenciaMaternidadF) {
					aplicaLicenciaMaternidad = true;
				}

				//Si encontro el codigo de administradora de EPS, obtiene los
				//valores que tenia almacenados
				if (obligatoriedadSalud.containsKey(codigoAdministradoraEPS)) {
					// For a repeated code, the running DTO is updated in place. The four
					// applicability setters are called only when the entry is first created, so
					// later rows do not change them.
					ObligatoriedadTotalesSaludDTO obligatoriedadTotalesSaludDTO = obligatoriedadSalud.get(codigoAdministradoraEPS);
					if (aplicaIncapacidadGeneral) {
						// Second and later applicable amounts are summed, and the single
						// authorization number is blanked because several numbers now back the
						// total: a stored 100 plus a row of 50 gives 150 with number "". If no
						// amount was stored yet, this row's number and value are taken as they
						// are.
						if (obligatoriedadTotalesSaludDTO.getValorIncapacidad() != null) {
							obligatoriedadTotalesSaludDTO.setNumeroIncapacidad("");			
							BigDecimal valorTotal = obligatoriedadTotalesSaludDTO.getValorIncapacidad()
									.add(valorIncapacidadGeneral);
							obligatoriedadTotalesSaludDTO.setValorIncapacidad(valorTotal);
						} else {
							obligatoriedadTotalesSaludDTO.setNumeroIncapacidad(numeroIncapacidadGeneral);			
							obligatoriedadTotalesSaludDTO.setValorIncapacidad(valorIncapacidadGeneral);
						}
					} 

					if (aplicaLicenciaMaternidad) {
						if (obligatoriedadTotalesSaludDTO.getValorLicencia() != null) {
							obligatoriedadTotalesSaludDTO.setNumeroLicencia("");						
							BigDecimal valorTotal = obligatoriedadTotalesSaludDTO.getValorLicencia()
									.add(valorLicenciaMaternidad);					
							obligatoriedadTotalesSaludDTO.setValorLicencia(valorTotal);
						} else {
							obligatoriedadTotalesSaludDTO.setNumeroLicencia(numeroLicensiaMaternidad);						
							obligatoriedadTotalesSaludDTO.setValorLicencia(valorLicenciaMaternidad);
						}
					}
					obligatoriedadTotalesSaludDTO.setCodigoAdministradora(codigoAdministradoraEPS);
					obligatoriedadTotalesSaludDTO.setIdAdministradora(idSoiAdministradoraEPS);
					// Requirement flags come only from the contributor-row map; an administrator
					// missing from that map keeps whatever defaults the DTO has.
					if (administradorasObligatoria.containsKey(codigoAdministradoraEPS)) {
						Boolean[] valorRequeridos = administradorasObligatoria.get(codigoAdministradoraEPS);
							logger.info("[ArchivoLMAIGE1]["+codigoAdministradoraEPS+"]["+valorRequeridos[0]+"]["+valorRequeridos[1]+"]");					
							obligatoriedadTotalesSaludDTO.setIncapacidadGeneralRequerida(valorRequeridos[0]);
							obligatoriedadTotalesSaludDTO.setLicenciaMaternidadRequerida(valorRequeridos[1]);
					}
					// The same instance is stored again under the same key; it was already changed
					// through the reference obtained above.
					obligatoriedadSalud.remove(codigoAdministradoraEPS);
					obligatoriedadSalud.put(codigoAdministradoraEPS, obligatoriedadTotalesSaludDTO);
				} else {
					ObligatoriedadTotalesSaludDTO obligatoriedadTotalesSaludDTO =
						new ObligatoriedadTotalesSaludDTO();
					
					// The four applicability flags are fixed here, from the first row seen for
					// this code.
					obligatoriedadTotalesSaludDTO.setIncapacidadGeneralNumero(aplicaIncapacidadGeneral);
					obligatoriedadTotalesSaludDTO.setIncapacidadGeneralValor(aplicaIncapacidadGeneral);
					obligatoriedadTotalesSaludDTO.setLicenciaMaternidadNumero(aplicaLicenciaMaternidad);
					obligatoriedadTotalesSaludDTO.setLicenciaMaternidadValor(aplicaLicenciaMaternidad);
					if (aplicaIncapacidadGeneral) {
						obligatoriedadTotalesSaludDTO.setNumeroIncapacidad(numeroIncapacidadGeneral);			
						obligatoriedadTotalesSaludDTO.setValorIncapacidad(valorIncapacidadGeneral);
					} 

					if (aplicaLicenciaMaternidad) {
						obligatoriedadTotalesSaludDTO.setNumeroLicencia(numeroLicensiaMaternidad);						
						obligatoriedadTotalesSaludDTO.setValorLicencia(valorLicenciaMaternidad);
					}
					obligatoriedadTotalesSaludDTO.setCodigoAdministradora(codigoAdministradoraEPS);
					obligatoriedadTotalesSaludDTO.setIdAdministradora(idSoiAdministradoraEPS);
					if (administradorasObligatoria.containsKey(codigoAdministradoraEPS)) {
						Boolean[] valorRequeridos = administradorasObligatoria.get(codigoAdministradoraEPS);
						logger.info("[ArchivoLMAIGE2]["+codigoAdministradoraEPS+"]["+valorRequeridos[0]+"]["+valorRequeridos[1]+"]");					
						obligatoriedadTotalesSaludDTO.setIncapacidadGeneralRequerida(valorRequeridos[0]);
						obligatoriedadTotalesSaludDTO.setLicenciaMaternidadRequerida(valorRequeridos[1]);
					}
					obligatoriedadSalud.put(codigoAdministradoraEPS, obligatoriedadTotalesSaludDTO);
				}
			}				
		}
		catch (SQLException se)
		{  
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally { 
			if (rst!=null) 
				try { rst.close(); } catch (SQLException se)
				{ logger.warn(se); }
			if (ps!=null) 
				try { ps.close(); } catch (SQLException se)
				{ logger.warn(se); }
		}

		return obligatoriedadSalud;
	}	

	/**
	 * Selects contributor rows of the temporary payroll joined to their health administrator. It
	 * keeps only rows with at least one authorization number (IGE or LMA) and with correccion_mn
	 * null or 'R'.
	 */
	private StringBuilder SQLSentenceObligatoriedadSaludCotizante =
		new StringBuilder()
            .append(" SELECT c.id_soi_administradora, b.cod_administradora_eps, b.nro_autorizacion_ige, ") 
            .append(" b.vlr_autorizacion_ige, c.nombre as nombre_administradora, b.nro_autorizacion_lma, ")        
            .append(" b.vlr_autorizacion_lma FROM tmp_planilla a, tmp_planilla_czte b, soi_administradora c ")
            .append(" WHERE a.id_tmp_planilla= b.id_soi_planilla and c.cod_administradora=b.cod_administradora_eps and ")
            .append(" (b.nro_autorizacion_ige is not null or b.nro_autorizacion_lma is not null) and ")
            .append(" (b.correccion_mn is null or b.correccion_mn='R') and a.id_tmp_planilla=:id_soi_planilla ");
	
	/**
	 * Maps administrator code to {incapacity applies, license applies}. A flag is true only when
	 * that row has a non-blank authorization number and a non-null amount. Several contributor
	 * rows with the same code overwrite one another, so the last row read decides both flags; for
	 * example, a row with IGE set followed by one with only LMA leaves {false, true}.
	 */
	private HashMap<String, Boolean[]> 
	consultarObligatoriedadSaludCotizantes(Long idSoiPlanilla) {
		HashMap<String, Boolean[]> obligatoriedad = new HashMap<String, Boolean[]>();
		OraclePreparedStatement ps = null;
		ResultSet rst = null; 

		try {
			Connection conn = this.getConnection(); 
			ps = (OraclePreparedStatement) conn.prepareStatement(
					SQLSentenceObligatoriedadSaludCotizante.toString());

			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			rst = ps.executeQuery();
			while (rst.next()) {
				
				String codigoAdministradoraEPS = rst.getString("cod_administradora_eps");
							
				String numeroIncapacidadGeneral = rst.getString("nro_autorizacion_ige");
				BigDecimal valorIncapacidadGeneral = rst.getBigDecimal("vlr_autorizacion_ige");
				String numeroLicensiaMaternidad = rst.getString("nro_autorizacion_lma");
				BigDecimal valorLicenciaMaternidad = rst.getBigDecimal("vlr_autorizacion_lma");
				
				logger.info("[consultarObligatoriedadSaludCotizantes]["+idSoiPlanilla+"]["+codigoAdministradoraEPS+"]["+numeroIncapacidadGeneral+"]["+valorIncapacidadGeneral+"]");
				logger.info("[consultarObligatoriedadSaludCotizantes]["+idSoiPlanilla+"]["+codigoAdministradoraEPS+"]["+numeroLicensiaMaternidad+"]["+valorLicenciaMaternidad+"]");
				boolean aplicaIncapacidadGeneral = false;
				// trim() makes a number made only of spaces count as absent.
				if (numeroIncapacidadGeneral!=null && numeroIncapacidadGeneral.trim().length()>0 
					&& valorIncapacidadGeneral!=null){
					aplicaIncapacidadGeneral = true;
				}

				boolean aplicaLicenciaMaternidad = false;
				if (numeroLicensiaMaternidad!=null && numeroLicensiaMaternidad.trim().length()>0 && 
						valorLicenciaMaternidad!=null){
					aplicaLicenciaMaternidad = true;					
				}
				Boolean valoresIncapacidades[] = new Boolean[2];
				valoresIncapacidades[0] = aplicaIncapacidadGeneral;
				valoresIncapacidades[1] = aplicaLicenciaMaternidad;
				logger.info("[consultarObligatoriedadSaludCotizantes]["+idSoiPlanilla+"]["+codigoAdministradoraEPS+"]["+aplicaIncapacidadGeneral+"]["+aplicaLicenciaMaternidad+"]");
				obligatoriedad.put(codigoAdministradoraEPS, valoresIncapacidades);
			}
		}
		catch (SQLException se)
		{
			// The wrapped exception passes out through consultarPlanilla, whose own catch handles
			// only SQLException.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally { 
			if (rst!=null) 
				try { rst.close(); } catch (SQLException se)
				{ logger.warn(se); }
			if (ps!=null) 
				try { ps.close(); } catch (SQLException se)
				{ logger.warn(se); }
		}
		return obligatoriedad;		
	}
}
