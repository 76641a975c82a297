/*
 * Declares one operation that records a LogVO as an audit log entry.
 */
package com.welvenex.seg.biz;

import com.welvenex.seg.biz.model.LogVO;
import com.raltetix.exception.ApplicationException;

public interface NSOISeguridadLOGSvc {

	public void insertarLogDeAuditoria(LogVO log) throws ApplicationException;
	
}
