/*
 * Forwards audit-log inserts to an NSOISeguridadLOGSvc looked up by interface name when the
 * delegate is constructed, passing each LogVO through unchanged and letting ApplicationException
 * propagate.
 */
package com.welvenex.seg.biz.delegate;

import com.welvenex.seg.biz.NSOISeguridadLOGSvc;
import com.welvenex.seg.biz.model.LogVO;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.exception.ApplicationException;

public class NSOISeguridadLOGDG extends CommonDGExt implements NSOISeguridadLOGSvc {

	private final NSOISeguridadLOGSvc nSOISeguridadLOGSvc = (NSOISeguridadLOGSvc) super.getBeanLookup(NSOISeguridadLOGSvc.class.getName());

	public void insertarLogDeAuditoria(LogVO logVO) throws ApplicationException {
		this.nSOISeguridadLOGSvc.insertarLogDeAuditoria(logVO);
	}	
}
