/*
 * Records security audit entries: the only method validates a LogVO, logs it at debug level and
 * inserts it through an OracleLogDAO built on the inherited connection.
 */
package com.welvenex.seg.biz.mngr;

import com.welvenex.seg.biz.NSOISeguridadLOGSvc;
import com.welvenex.seg.biz.dao.OracleLogDAO;
import com.welvenex.seg.biz.model.LogVO;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.validator.ValidadorUtil;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;

import org.apache.log4j.Logger;

public class NSOISeguridadLOGMngr extends CommonMngr implements NSOISeguridadLOGSvc {

  private static final Logger logger = Logger.getLogger(NSOISeguridadLOGMngr.class.getName());


  public NSOISeguridadLOGMngr(Connection conn) {
    super(conn);
  }

  /**
   * Inserta el log de seguridad en el motor.
   * @param logVO
   * @throws ApplicationException
   */
  public void insertarLogDeAuditoria(LogVO logVO) throws ApplicationException {
    // An ApplicationException from validation, DAO creation or insertion is logged and not
    // rethrown, so the caller carries on as if the entry had been written.
    try {
      ValidadorUtil.validarObjeto(logVO);

      OracleLogDAO oracleLogVODAO = new OracleLogDAO(getConnection());

      logger.debug("LogAuditoria:" + logVO);

      oracleLogVODAO.insertar(logVO);
    } catch (ApplicationException appEx) {
      logger.error(appEx);
    }
  }
}
