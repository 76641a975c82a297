/*
 * Carries ten String values between callers with no logic of its own: a planilla number, a payment
 * entity code, a PeriododePago value, an estado and three numbered date/amount pairs. Each getter
 * and setter returns or stores its value exactly as given, with no parsing, trimming or null
 * check. Because dates and amounts are Strings, any format conversion is left to the code that
 * fills or reads the object. It implements Serializable so Java serialization can write an
 * instance out and read it back.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;

public class ResultadoConsultaPlanillaWebServiceIVRDTO implements Serializable
{
    /**
     * Java serialization compares this value when reading an instance back, so the writing side
     * and the reading side must have compatible versions of the class.
     */
    private static final long serialVersionUID = 1L;
    private String numberPlanilla;
    private String codeEntityFinancialsPay;
    private String periododePago;
    private String estado;
    /**
     * datePay1 pairs with valueAmountPay1, and likewise for 2 and 3; nothing here requires a pair
     * to be filled together or in order.
     */
    private String datePay1;
    private String valueAmountPay1;
    private String datePay2;
    private String valueAmountPay2;
    private String datePay3;
    private String valueAmountPay3;

    /**
     * Leaves every field null, so each getter returns null until its setter has been called.
     */
    public ResultadoConsultaPlanillaWebServiceIVRDTO()
    {
    }

    public String getNumberPlanilla()
    {
        return numberPlanilla;
    }

    public void setNumberPlanilla(String numberPlanilla)
    {
        this.numberPlanilla = numberPlanilla;
    }

    public String getCodeEntityFinancialsPay()
    {
        return codeEntityFinancialsPay;
    }

    public void setCodeEntityFinancialsPay(String codeEntityFinancialsPay)
    {
        this.codeEntityFinancialsPay = codeEntityFinancialsPay;
    }

    public String getPeriododePago()
    {
        return periododePago;
    }

    public void setPeriododePago(String periododePago)
    {
        this.periododePago = periododePago;
    }

    public String getEstado()
    {
        return estado;
    }

    public void setEstado(String estado)
    {
        this.estado = estado;
    }

    public String getDatePay1()
    {
        return datePay1;
    }

    public void setDatePay1(String datePay1)
    {
        this.datePay1 = datePay1;
    }

    public String getValueAmountPay1()
    {
        return valueAmountPay1;
    }

    public void setValueAmountPay1(String valueAmountPay1)
    {
        this.valueAmountPay1 = valueAmountPay1;
    }

    public String getDatePay2()
    {
        return datePay2;
    }

    public void setDatePay2(String datePay2)
    {
        this.datePay2 = datePay2;
    }

    public String getValueAmountPay2()
    {
        return valueAmountPay2;
    }

    public void setValueAmountPay2(String valueAmountPay2)
    {
        this.valueAmountPay2 = valueAmountPay2;
    }

    public String getDatePay3()
    {
        return datePay3;
    }

    public void setDatePay3(String datePay3)
    {
        this.datePay3 = datePay3;
    }

    public String getValueAmountPay3()
    {
        return valueAmountPay3;
    }

    public void setValueAmountPay3(String valueAmountPay3)
    {
        this.valueAmountPay3 = valueAmountPay3;
    }

}
