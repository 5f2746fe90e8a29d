/*
 * Pins the messages Brasaria_Statics.isIdCard returns, with "" meaning valid, and the answers of
 * isMobile and isNumeric.
 */
package brasaria.android.newpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class Brasaria_StaticsTest {

	@Test
	public void idCardRules() {
		assertEquals("", Brasaria_Statics.isIdCard("11010519491231002X"));
		assertEquals("", Brasaria_Statics.isIdCard("11010519491231002x"));
		assertEquals("", Brasaria_Statics.isIdCard("440301199003071230"));
		assertEquals("", Brasaria_Statics.isIdCard("110105491231002"));
		// Sixteen digits: the length rule fires before any digit or date check.
		assertEquals("身份证号码长度应该为15位或18位！", Brasaria_Statics.isIdCard("1101051949123100"));
		assertEquals("身份证号码除18位的最后一位可为X外都应为数字！", Brasaria_Statics.isIdCard("1101051949A231002X"));
		// In the 15-digit form X is rejected; only the 18th position may be X.
		assertEquals("身份证号码除18位的最后一位可为X外都应为数字！", Brasaria_Statics.isIdCard("11010549123100X"));
		// Digits 7 to 14 give 19900230, a February 30, so the date check fails.
		assertEquals("身份证出生日期无效！", Brasaria_Statics.isIdCard("110105199002301231"));
		assertEquals("身份证出生日期无效！", Brasaria_Statics.isIdCard("110105299001011231"));
		// Differs from the valid number above only in its last digit, so the check digit alone
		// decides.
		assertEquals("身份证号码校验位错误！", Brasaria_Statics.isIdCard("440301199003071231"));
	}

	@Test
	public void mobileAndNumericRules() {
		assertTrue(Brasaria_Statics.isMobile("13800138000"));
		// Eleven digits are not enough: a second digit of 2 is rejected.
		assertFalse(Brasaria_Statics.isMobile("12800138000"));
		assertFalse(Brasaria_Statics.isMobile("1380013800"));
		assertFalse(Brasaria_Statics.isMobile("138001380001"));
		assertTrue(Brasaria_Statics.isNumeric("0123"));
		assertFalse(Brasaria_Statics.isNumeric(""));
		assertFalse(Brasaria_Statics.isNumeric("12a"));
	}
}
