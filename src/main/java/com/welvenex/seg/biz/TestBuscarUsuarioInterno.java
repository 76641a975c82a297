/*
 * Builds a fixed-width regex, checks whether one hard-coded record string matches it in full, and
 * prints true only when it does; on no match nothing is printed.
 */
package com.welvenex.seg.biz;

import com.raltetix.exception.ApplicationException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TestBuscarUsuarioInterno {

	public static void main(String[] args) throws ApplicationException {

		// Each group captures a fixed number of characters; group 2 must be the literal 2, and
		// five groups accept only X, x or a space.
		Pattern p = Pattern.compile("(.{7})(2)(.{2})(.{16})(.{20})(.{30})(.{20})(.{30})(.{20})(.{30})(.{20})(.{30})(.{2})(.{16})(.{2})(.)(.{1})(.{1})(.{2})(.{3})([Xx ]{1})([Xx ]{1})([Xx ]{1})([Xx ]{1})([Xx ]{1})(.{1})(.{2})(.{9})(.{7})(.{9})(.{9})(.{9})(.{9})(.{9})(.{9})");
		Matcher m = p.matcher("00000012CC1               UJH                 GHJ                           HT                  TYUTYUTY                                                                                                                                            21N3N66001      300005356000.16000000085800000000000000085800000000000000000000000000000");
		// matches() requires the whole string to fit the pattern, so any difference in length
		// fails.
		if(m.matches()) {
			System.out.println("true");
		}
		
	}
	
}
