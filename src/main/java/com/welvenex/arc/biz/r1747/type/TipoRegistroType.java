/*
 * Record types T01 to T12. Each id equals the constant's position plus one, so ordinal() + 1 ==
 * getId().
 */
package com.welvenex.arc.biz.r1747.type;

public enum TipoRegistroType {
	T01 (1),
	T02 (2),
	T03 (3),
	T04 (4),
	T05 (5),
	T06 (6),
	T07 (7),
	T08 (8),
	T09 (9),
	T10 (10),
	T11 (11),
	T12 (12);
	
	private int id;
	
	private TipoRegistroType(int id) {
		this.id = id;
	}
	public int getId() {
		return this.id;
	}
	
	/**
	 * The switch maps 1 to 12 to their constants. Any other value, such as 0, 13 or a negative
	 * number, leaves the result null.
	 */
	public static TipoRegistroType getTipoRegistroForId(int id) {
		TipoRegistroType resultado = null;
		switch (id) {
		case 1:
			resultado = T01;
			break;
		case 2:
			resultado = T02;
			break;
		case 3:
			resultado = T03;
			break;
		case 4:
			resultado = T04;
			break;
		case 5:
			resultado = T05;
			break;
		case 6:
			resultado = T06;
			break;
		case 7:
			resultado = T07;
			break;
		case 8:
			resultado = T08;
			break;
		case 9:
			resultado = T09;
			break;
		case 10:
			resultado = T10;
			break;
		case 11:
			resultado = T11;
			break;
		case 12:
			resultado = T12;
			break;
		default:
			break;
		}
		return resultado;
	}
	
}
