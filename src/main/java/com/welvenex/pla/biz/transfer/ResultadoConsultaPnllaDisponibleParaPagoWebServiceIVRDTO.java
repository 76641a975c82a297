/*
 * Holds the answer for up to five payment records as flat String fields instead of a list: a Count
 * value, five numbered groups and one estado. Group k (1 to 5) is NumberPlanilla_k, three
 * date/amount pairs Date_Payk_j and ValueAmount_Payk_j (j from 1 to 3), and PeriododePago_k, so
 * each group has the same shape as the single record in ResultadoConsultaPlanillaWebServiceIVRDTO.
 * Callers fill and read groups field by field through the matching setters and getters, which
 * store and return values unchanged. Count is kept apart from the groups; no code here ties its
 * value to which groups are set.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;

//Puede recibir hasta cinco registros que se pueden encontrar
public class ResultadoConsultaPnllaDisponibleParaPagoWebServiceIVRDTO implements Serializable
{
    /**
     * Java serialization compares this value when reading an instance back, so both sides must use
     * compatible versions of this class.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Starts with a capital, as do all fields except estado; the setters rely on this, assigning
     * from a lowercase parameter without this.
     */
    private String Count;
	/**
	 * First group. Example: the second date/amount pair of this group is Date_Pay1_2 with
	 * ValueAmount_Pay1_2, read through getDate_Pay1_2 and getValueAmount_Pay1_2.
	 */
	private String NumberPlanilla_1;
    private String Date_Pay1_1; 
    private String ValueAmount_Pay1_1; 
    private String Date_Pay1_2; 
    private String ValueAmount_Pay1_2; 
    private String Date_Pay1_3; 
    private String ValueAmount_Pay1_3; 
    private String PeriododePago_1;
    
    
    /**
     * Second group, same layout as the first; a group that is never set keeps null in all eight of
     * its fields.
     */
    private String NumberPlanilla_2; 
    private String Date_Pay2_1; 
    private String ValueAmount_Pay2_1; 
    private String Date_Pay2_2; 
    private String ValueAmount_Pay2_2; 
    private String Date_Pay2_3; 
    private String ValueAmount_Pay2_3; 
    private String PeriododePago_2;
    
    /**
     * Third group; the first index must match the group number, so Date_Pay3_1 belongs with
     * NumberPlanilla_3, not with NumberPlanilla_1.
     */
    private String NumberPlanilla_3; 
    private String Date_Pay3_1; 
    private String ValueAmount_Pay3_1; 
    private String Date_Pay3_2; 
    private String ValueAmount_Pay3_2; 
    private String Date_Pay3_3; 
    private String ValueAmount_Pay3_3; 
    private String PeriododePago_3;
    
    /**
     * Fourth group; filling groups out of order, such as 4 without 3, is not prevented by this
     * class.
     */
    private String NumberPlanilla_4; 
    private String Date_Pay4_1; 
    private String ValueAmount_Pay4_1; 
    private String Date_Pay4_2; 
    private String ValueAmount_Pay4_2;
    private String Date_Pay4_3; 
    private String ValueAmount_Pay4_3; 
    private String PeriododePago_4;
    
    /**
     * Fifth and last group; there is no field for a sixth record, so at most five fit in one
     * instance.
     */
    private String NumberPlanilla_5; 
    private String Date_Pay5_1; 
    private String ValueAmount_Pay5_1; 
    private String Date_Pay5_2; 
    private String ValueAmount_Pay5_2; 
    private String Date_Pay5_3; 
    private String ValueAmount_Pay5_3; 
    private String PeriododePago_5;
    
    /**
     * Lowercase unlike the other fields, so setEstado assigns through this.estado; there is one
     * estado for the whole answer, not one per group.
     */
    private String estado; 

    /**
     * Leaves all 42 fields null until their setters are called.
     */
    public ResultadoConsultaPnllaDisponibleParaPagoWebServiceIVRDTO()
    {
    }

	public String getCount() 
	{
		return Count;
	}
	/**
	 * Count = count works only because the field and the parameter differ in case; a parameter
	 * named Count would shadow the field and assign it to itself.
	 */
	public void setCount(String count) 
	{
		Count = count;
	}
	public String getNumberPlanilla_1() 
	{
		return NumberPlanilla_1;
	}
	public void setNumberPlanilla_1(String numberPlanilla_1) 
	{
		NumberPlanilla_1 = numberPlanilla_1;
	}
	public String getDate_Pay1_1() 
	{
		return Date_Pay1_1;
	}
	/**
	 * Setters keep the value as given; no date format is checked, so the code that fills the
	 * object decides the format.
	 */
	public void setDate_Pay1_1(String date_Pay1_1) 
	{	
		Date_Pay1_1 = date_Pay1_1;
	}
	/**
	 * Amount values stay Strings here; summing or comparing them needs conversion by the caller.
	 */
	public String getValueAmount_Pay1_1() 
	{	
		return ValueAmount_Pay1_1;
	}
	public void setValueAmount_Pay1_1(String valueAmount_Pay1_1) 
	{
		ValueAmount_Pay1_1 = valueAmount_Pay1_1;
	}
	public String getDate_Pay1_2() 
	{
		return Date_Pay1_2;
	}
	public void setDate_Pay1_2(String date_Pay1_2) 
	{	
		Date_Pay1_2 = date_Pay1_2;
	}
	public String getValueAmount_Pay1_2() 
	{	
		return ValueAmount_Pay1_2;
	}
	public void setValueAmount_Pay1_2(String valueAmount_Pay1_2) 
	{
		ValueAmount_Pay1_2 = valueAmount_Pay1_2;
	}
	public String getDate_Pay1_3() 
	{
		return Date_Pay1_3;
	}
	public void setDate_Pay1_3(String date_Pay1_3) 
	{	
		Date_Pay1_3 = date_Pay1_3;
	}
	public String getValueAmount_Pay1_3() 
	{	
		return ValueAmount_Pay1_3;
	}
	public void setValueAmount_Pay1_3(String valueAmount_Pay1_3) 
	{
		ValueAmount_Pay1_3 = valueAmount_Pay1_3;
	}
	public String getPeriododePago_1() 
	{
		return PeriododePago_1;
	}
	public void setPeriododePago_1(String periododePago_1) 
	{
		PeriododePago_1 = periododePago_1;
	}
	public String getNumberPlanilla_2() 
	{
		return NumberPlanilla_2;
	}
	public void setNumberPlanilla_2(String numberPlanilla_2) 
	{
		NumberPlanilla_2 = numberPlanilla_2;
	}
	public String getDate_Pay2_1() 
	{
		return Date_Pay2_1;
	}
	public void setDate_Pay2_1(String date_Pay2_1) 
	{
		Date_Pay2_1 = date_Pay2_1;
	}
	public String getValueAmount_Pay2_1() 
	{
		return ValueAmount_Pay2_1;
	}
	public void setValueAmount_Pay2_1(String valueAmount_Pay2_1) 
	{
		ValueAmount_Pay2_1 = valueAmount_Pay2_1;
	}
	public String getDate_Pay2_2() 
	{
		return Date_Pay2_2;
	}
	public void setDate_Pay2_2(String date_Pay2_2) 
	{	
		Date_Pay2_2 = date_Pay2_2;
	}
	public String getValueAmount_Pay2_2() 
	{	
		return ValueAmount_Pay2_2;
	}
	public void setValueAmount_Pay2_2(String valueAmount_Pay2_2) 
	{
		ValueAmount_Pay2_2 = valueAmount_Pay2_2;
	}
	public String getDate_Pay2_3() 
	{
		return Date_Pay2_3;
	}
	public void setDate_Pay2_3(String date_Pay2_3) 
	{	
		Date_Pay2_3 = date_Pay2_3;
	}
	public String getValueAmount_Pay2_3() 
	{
		return ValueAmount_Pay2_3;
	}
	public void setValueAmount_Pay2_3(String valueAmount_Pay2_3) 
	{	
		ValueAmount_Pay2_3 = valueAmount_Pay2_3;
	}
	public String getPeriododePago_2() 
	{
		return PeriododePago_2;
	}
	public void setPeriododePago_2(String periododePago_2) 
	{	
		PeriododePago_2 = periododePago_2;
	}
	public String getNumberPlanilla_3() 
	{
		return NumberPlanilla_3;
	}
	public void setNumberPlanilla_3(String numberPlanilla_3) 
	{	
		NumberPlanilla_3 = numberPlanilla_3;
	}
	public String getDate_Pay3_1() 
	{
		return Date_Pay3_1;
	}
	public void setDate_Pay3_1(String date_Pay3_1) 
	{	
		Date_Pay3_1 = date_Pay3_1;
	}
	public String getValueAmount_Pay3_1() 
	{		
		return ValueAmount_Pay3_1;
	}
	public void setValueAmount_Pay3_1(String valueAmount_Pay3_1) 
	{	
		ValueAmount_Pay3_1 = valueAmount_Pay3_1;
	}
	public String getDate_Pay3_2() 
	{
		return Date_Pay3_2;
	}
	public void setDate_Pay3_2(String date_Pay3_2) 
	{	
		Date_Pay3_2 = date_Pay3_2;
	}
	public String getValueAmount_Pay3_2() 
	{	
		return ValueAmount_Pay3_2;
	}
	public void setValueAmount_Pay3_2(String valueAmount_Pay3_2) 
	{	
		ValueAmount_Pay3_2 = valueAmount_Pay3_2;
	}
	public String getDate_Pay3_3() 
	{
		return Date_Pay3_3;
	}
	public void setDate_Pay3_3(String date_Pay3_3) 
	{	
		Date_Pay3_3 = date_Pay3_3;
	}
	public String getValueAmount_Pay3_3() 
	{
		return ValueAmount_Pay3_3;
	}
	public void setValueAmount_Pay3_3(String valueAmount_Pay3_3) 
	{	
		ValueAmount_Pay3_3 = valueAmount_Pay3_3;
	}
	public String getPeriododePago_3() 
	{
		return PeriododePago_3;
	}
	public void setPeriododePago_3(String periododePago_3) 
	{	
		PeriododePago_3 = periododePago_3;
	}
	public String getNumberPlanilla_4() 
	{
		return NumberPlanilla_4;
	}
	public void setNumberPlanilla_4(String numberPlanilla_4) 
	{
		NumberPlanilla_4 = numberPlanilla_4;
	}
	public String getDate_Pay4_1() 
	{
		return Date_Pay4_1;
	}
	public void setDate_Pay4_1(String date_Pay4_1) 
	{
		Date_Pay4_1 = date_Pay4_1;
	}
	public String getValueAmount_Pay4_1() 
	{
		return ValueAmount_Pay4_1;
	}
	public void setValueAmount_Pay4_1(String valueAmount_Pay4_1) 
	{
		ValueAmount_Pay4_1 = valueAmount_Pay4_1;
	}
	public String getDate_Pay4_2() 
	{
		return Date_Pay4_2;
	}
	public void setDate_Pay4_2(String date_Pay4_2) 
	{
		Date_Pay4_2 = date_Pay4_2;
	}
	public String getValueAmount_Pay4_2() 
	{
		return ValueAmount_Pay4_2;
	}
	public void setValueAmount_Pay4_2(String valueAmount_Pay4_2) 
	{
		ValueAmount_Pay4_2 = valueAmount_Pay4_2;
	}
	public String getDate_Pay4_3() 
	{
		return Date_Pay4_3;
	}
	public void setDate_Pay4_3(String date_Pay4_3) 
	{
		Date_Pay4_3 = date_Pay4_3;
	}
	public String getValueAmount_Pay4_3() 
	{
		return ValueAmount_Pay4_3;
	}
	public void setValueAmount_Pay4_3(String valueAmount_Pay4_3) 
	{
		ValueAmount_Pay4_3 = valueAmount_Pay4_3;
	}
	public String getPeriododePago_4() 
	{
		return PeriododePago_4;
	}
	public void setPeriododePago_4(String periododePago_4) 
	{
		PeriododePago_4 = periododePago_4;
	}
	/**
	 * The fifth group's accessors start here; getters of any group that was never filled return
	 * null.
	 */
	public String getNumberPlanilla_5() 
	{
		return NumberPlanilla_5;
	}
	public void setNumberPlanilla_5(String numberPlanilla_5) 
	{
		NumberPlanilla_5 = numberPlanilla_5;
	}
	public String getDate_Pay5_1() 
	{
		return Date_Pay5_1;
	}
	public void setDate_Pay5_1(String date_Pay5_1) 
	{
		Date_Pay5_1 = date_Pay5_1;
	}
	public String getValueAmount_Pay5_1() 
	{
		return ValueAmount_Pay5_1;
	}
	public void setValueAmount_Pay5_1(String valueAmount_Pay5_1) 
	{
		ValueAmount_Pay5_1 = valueAmount_Pay5_1;
	}
	public String getDate_Pay5_2() 
	{
		return Date_Pay5_2;
	}
	public void setDate_Pay5_2(String date_Pay5_2) 
	{
		Date_Pay5_2 = date_Pay5_2;
	}
	public String getValueAmount_Pay5_2() 
	{
		return ValueAmount_Pay5_2;
	}
	public void setValueAmount_Pay5_2(String valueAmount_Pay5_2) 
	{
		ValueAmount_Pay5_2 = valueAmount_Pay5_2;
	}
	public String getDate_Pay5_3() 
	{
		return Date_Pay5_3;
	}
	public void setDate_Pay5_3(String date_Pay5_3) 
	{
		Date_Pay5_3 = date_Pay5_3;
	}
	public String getValueAmount_Pay5_3() 
	{
		return ValueAmount_Pay5_3;
	}
	public void setValueAmount_Pay5_3(String valueAmount_Pay5_3) 
	{
		ValueAmount_Pay5_3 = valueAmount_Pay5_3;
	}
	public String getPeriododePago_5() 
	{
		return PeriododePago_5;
	}
	public void setPeriododePago_5(String periododePago_5) 
	{
		PeriododePago_5 = periododePago_5;
	}
	/**
	 * estado sits outside the five groups and is returned whatever Count holds.
	 */
	public String getEstado() 
	{
		return estado;
	}
	public void setEstado(String estado) 
	{
		this.estado = estado;
	}
}
