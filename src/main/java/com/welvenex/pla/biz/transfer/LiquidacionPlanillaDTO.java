/*
 * Groups a PnllaLiquidacionVO, a TmpPnllaLiquidacionVO and a PnllaLiqConMoraVO in one CommonDTO
 * subclass. Each is reached through a getter and setter that store and return the same reference,
 * with no copying, no validation and no link between the three. Any one that was never set stays
 * null, so a caller must check which is filled before reading it.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.pla.biz.model.PnllaLiqConMoraVO;
import com.welvenex.pla.biz.model.PnllaLiquidacionVO;
import com.welvenex.pla.biz.model.TmpPnllaLiquidacionVO;
import com.raltetix.common.jee.model.CommonDTO;

public class LiquidacionPlanillaDTO extends CommonDTO {

    private static final long serialVersionUID = 1L;
    /**
     * All three start null, and setting one does not clear or change the others.
     */
    private PnllaLiquidacionVO pnllaLiquidacionVO;
    private TmpPnllaLiquidacionVO tmpPnllaLiquidacionVO;
    private PnllaLiqConMoraVO pnllaLiqConMoraVO;

    /**
     * @return the pnllaLiqConMoraVO
     */
    public PnllaLiqConMoraVO getPnllaLiqConMoraVO() {
        return pnllaLiqConMoraVO;
    }

    /**
     * @param pnllaLiqConMoraVO
     *            the pnllaLiqConMoraVO to set
     */
    public void setPnllaLiqConMoraVO(PnllaLiqConMoraVO pnllaLiqConMoraVO) {
        this.pnllaLiqConMoraVO = pnllaLiqConMoraVO;
    }

    /**
     * @return the tmpPnllaLiquidacionVO
     */
    public TmpPnllaLiquidacionVO getTmpPnllaLiquidacionVO() {
        return tmpPnllaLiquidacionVO;
    }

    /**
     * @param tmpPnllaLiquidacionVO
     *            the tmpPnllaLiquidacionVO to set
     */
    public void setTmpPnllaLiquidacionVO(TmpPnllaLiquidacionVO tmpPnllaLiquidacionVO) {
        this.tmpPnllaLiquidacionVO = tmpPnllaLiquidacionVO;
    }

    /**
     * @return the pnllaLiquidacionVO
     */
    public PnllaLiquidacionVO getPnllaLiquidacionVO() {
        return pnllaLiquidacionVO;
    }

    /**
     * @param pnllaLiquidacionVO
     *            the pnllaLiquidacionVO to set
     */
    public void setPnllaLiquidacionVO(PnllaLiquidacionVO pnllaLiquidacionVO) {
        this.pnllaLiquidacionVO = pnllaLiquidacionVO;
    }

}
