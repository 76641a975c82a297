/*
 * Loads every row of the discount table joined to its department and returns them as DTOs, with no
 * filter or parameter. getAllDescuentosLey1429 runs the fixed query on the connection given to the
 * constructor and passes each row to buildDescuentoLey1429Dto. A SQL failure is logged and
 * rethrown as SystemException. The result set and statement are closed in finally, while the
 * connection stays open.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.transfer.DescuentoLey1429DTO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleDescuentosLey1429ROE extends CommonROE
{

	public OracleDescuentosLey1429ROE(Connection conn)
	{
		super(conn);
	}

	private static final Logger logger = Logger.getLogger(OracleDescuentosLey1429ROE.class.getName());

	/**
	 * The inner join on ID_SOI_DEPARTAMENTO drops any discount whose department row is missing. A
	 * null LIMITE_SUPERIOR is replaced by 12*500, so the DTO receives 6000 instead of the 0 that
	 * getInt would give.
	 */
	private static final String SQL_SEL_ALL_DESCUENTOS = "sELECT  \tD.COMPONENTE_LIQUIDACION,"
					+ "      D.DESCUENTO,"
					+ "      D.ID_SOI_DEPARTAMENTO,"
					+ "      D.ID_SOI_DESCUENTO_LEY_1429,"
					+ "      D.LIMITE_INFERIOR, "
					+ "      NVL(D.LIMITE_SUPERIOR,12*500) LIMITE_SUPERIOR, "
					+ "      DP.CODIGO COD_DEPTO "
					+ "      FROM  SOI_DESCUENTO_LEY_1429 D, "
					+ "      SOI_DEPARTAMENTO DP "
					+ " WHERE DP.ID_SOI_DEPARTAMENTO = D.ID_SOI_DEPARTAMENTO";

	public Collection<DescuentoLey1429DTO> getAllDescuentosLey1429(){
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		DescuentoLey1429DTO dto = null;
		Collection<DescuentoLey1429DTO> descuentos = new ArrayList<DescuentoLey1429DTO>();
		try
		{
			Connection conn = getConnection();
			logger.debug("[DEBUG][OracleDescuentosLey1429ROE.getAllDescuentosLey1429()]"+"["+SQL_SEL_ALL_DESCUENTOS+"]");
			ps = 
					(OraclePreparedStatement) conn
					.prepareStatement(SQL_SEL_ALL_DESCUENTOS);
			
			rst=ps.executeQuery();
			
			while(rst.next()){
				dto = buildDescuentoLey1429Dto(rst);
				descuentos.add(dto);
			}
			
		}catch (SQLException se)
		{
			logger.error("[ERROR][OracleDescuentosLey1429ROE.getAllDescuentosLey1429()]"+"["+SQL_SEL_ALL_DESCUENTOS+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally
		{
			if (rst != null)
			{
				try
				{
					rst.close();
				}catch (SQLException se)
				{
					logger.warn(se);
				}
			}
			if (ps != null)
			{
				try
				{
					ps.close();
				}catch (SQLException se)
				{
					logger.warn(se);
				}
			}
		}
		// With no rows the method returns the empty list it started with, never null.
		return descuentos;
	}
	
	/**
	 * Reads columns by the aliases in SQL_SEL_ALL_DESCUENTOS, so renaming an alias there breaks
	 * this mapping. getInt turns a null numeric column into 0, while getBigDecimal leaves a null
	 * DESCUENTO as null.
	 */
	private DescuentoLey1429DTO buildDescuentoLey1429Dto(ResultSet rst) throws SQLException{
		DescuentoLey1429DTO dto = new DescuentoLey1429DTO();
		dto.setCodDepartamento(rst.getString("COD_DEPTO"));
		dto.setDescuento(rst.getBigDecimal("DESCUENTO"));
		dto.setIdComponenteLiquidacion(rst.getInt("COMPONENTE_LIQUIDACION"));
		dto.setIdDepartamento(rst.getInt("ID_SOI_DEPARTAMENTO"));
		dto.setIdSoiDescuentoLey1429(rst.getInt("ID_SOI_DESCUENTO_LEY_1429"));
		dto.setLimiteInferior(rst.getInt("LIMITE_INFERIOR"));
		dto.setLimiteSuperior(rst.getInt("LIMITE_SUPERIOR"));
		return dto;
	}
}
