/*
 * Checks that GetVersionCode.main prints exactly "1.0.5" and one line separator, and nothing else.
 */
package air.com.silent.testabc.bd;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class GetVersionCodeTest {
	@Test
	public void printsTheVersion() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try {
			GetVersionCode.main(new String[0]);
		} finally {
			// Restored in finally so a throwing main cannot leave later tests writing into buf.
			System.setOut(out);
		}
		assertEquals("1.0.5" + System.lineSeparator(), buf.toString());
	}
}
