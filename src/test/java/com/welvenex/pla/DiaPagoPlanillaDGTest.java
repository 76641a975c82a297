/*
 * Checks PlanillaConsultaDG calendar rules against rows seeded once for the class: 1 and 4 June
 * 2032 as non-business days, and a due-day rule for class D, dependent form and digits '9621'. One
 * test counts business days from the period start. The other matches the due-day rule by aportante
 * id, class and form.
 */
package com.welvenex.pla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.pla.biz.delegate.PlanillaConsultaDG;
import com.welvenex.pla.biz.transfer.DiaPagoOportunoDTO;
import com.welvenex.pla.biz.type.PeriodoType;

import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.BeforeClass;
import org.junit.Test;

/** Dia habil de pago del periodo y dia de pago oportuno por clase, forma y digitos. */
public class DiaPagoPlanillaDGTest extends PruebaPla {

	/**
	 * Runs once before both tests, and the seeded rows stay for both.
	 */
	@BeforeClass
	public static void sembrar() throws Exception {
		// 1 y 4 de junio de 2032 no son habiles.
		ejecutar("INSERT INTO SOI_DIA_NO_HABIL (ID_SOI_DIA_NO_HABIL, FECHA) VALUES (?, ?)", 96201L,
				new Date(new GregorianCalendar(2032, Calendar.JUNE, 1).getTimeInMillis()));
		ejecutar("INSERT INTO SOI_DIA_NO_HABIL (ID_SOI_DIA_NO_HABIL, FECHA) VALUES (?, ?)", 96202L,
				new Date(new GregorianCalendar(2032, Calendar.JUNE, 4).getTimeInMillis()));
		ejecutar("INSERT INTO SOI_DIA_PAGO_OPORTUNO (ID_SOI_DIA_PAGO_OPORTUNO, DIA_PAGO_OPORTUNO, DIGITO, ID_CLASE_APORTANTE,"
				+ " ID_SOI_FORMA_PRESENTACION, VIGENTE) VALUES (?, ?, ?, ?, ?, 1)", 96203L, 7, "9621",
				TipoClaseAportanteType.CLASED.getIdSoiClaseAportante(), TipoFormasPresentacionType.DEPENDENCIA.getIdFormaPresentacion());
	}

	@Test
	public void elTercerDiaHabilSaltaLosDiasNoHabiles() throws Exception {
		// Asks for the third business day of the period starting 1 June 2032.
		Calendar dia = new PlanillaConsultaDG().obtenerDiaHabil(new PeriodoType(new GregorianCalendar(2032, Calendar.JUNE, 1)), 3);
		// habiles: 2, 3, (4 no), 5
		assertEquals(5, dia.get(Calendar.DAY_OF_MONTH));
		assertEquals(Calendar.JUNE, dia.get(Calendar.MONTH));
	}

	@Test
	public void diaDePagoOportunoSegunClaseFormaYDigitos() throws Exception {
		PlanillaConsultaDG dg = new PlanillaConsultaDG();
		PeriodoType periodo = new PeriodoType(new GregorianCalendar(2032, Calendar.JUNE, 1));
		// The id "8009621" ends in the seeded digits '9621', and its class and form match the
		// rule, which gives day 7.
		DiaPagoOportunoDTO dia = dg.consultarDiasAdicionalesParaElPago(periodo, "8009621",
				TipoClaseAportanteType.CLASED, TipoFormasPresentacionType.DEPENDENCIA);
		assertEquals(Integer.valueOf(7), dia.getDiaPagoOportuno());
		// "8009622" differs only in the last digit and finds no rule, so the result is null.
		assertNull(dg.consultarDiasAdicionalesParaElPago(periodo, "8009622",
				TipoClaseAportanteType.CLASED, TipoFormasPresentacionType.DEPENDENCIA));
	}
}
