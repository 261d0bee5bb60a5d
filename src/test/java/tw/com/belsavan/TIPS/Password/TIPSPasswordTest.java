/*
 * Checks that TIPSPassword's main writes one password line per batch-number argument, and that
 * genPassword returns empty for null and still gives a full password when the milliseconds or the
 * hour, minute and second digits are zero.
 */
package tw.com.belsavan.TIPS.Password;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class TIPSPasswordTest
{

	@Test
	public void mainPrintsThePasswordOfEachBatchNumber() throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// Redirects standard output to an in-memory UTF-8 buffer so the printed passwords can be
		// compared as one string.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try
		{
			TIPSPassword.main(new String[]
			{ "20260801123456123456", "20261218093015054321" });
		} finally
		{
			// Restoring in finally keeps later tests writing to the real console even if main
			// throws.
			System.setOut(stdout);
		}
		// Each expected password ends with the platform separator, as println would write it.
		String newLine = System.lineSeparator();
		assertEquals("k3!A3~Y2%A4!" + newLine + "K1^M1!J7^X6$" + newLine,
				out.toString("UTF-8"));
	}

	@Test
	public void genPasswordGivesEmptyForNullAndDividesByYearInsteadOfZero()
			throws Exception
	{
		TIPSPassword tipsPassword = new TIPSPassword();
		assertEquals("", tipsPassword.genPassword(null));
		// 毫秒為0：第2、3碼改除以 batchYear
		assertEquals("g0~A0~X6@A0~",
				tipsPassword.genPassword("20261218002358000000"));
		// 時+分+秒為0：第11、12碼改除以 batchYear
		assertEquals("b6$A0~A0~n7&",
				tipsPassword.genPassword("20260831000000000999"));
	}
}
