/*
 * Derives a 12-character archive password from a 20-digit batch number (14 timestamp digits, then
 * 6 more). The digits are split into date, year, day, hour, minute, second and trailing-six
 * values, and each field but the year takes a prefix of the trailing six digits. Four base values
 * are built from these: the date sum, hour*minute*second, hour+minute+second and trailing-six*day.
 * Each base value gives a letter (mod 48), a digit (tens place) and a symbol (units place), joined
 * in that order.
 */
package tw.com.belsavan.TIPS.Password;

import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * 
 * 依批次編號產生解壓縮的密碼。
 * 
 */

public final class TIPSPassword
{

	/**
	 * Has 48 entries to match the "% 48" indexing; reordering entries changes every generated
	 * password.
	 */
	public static String[] alphabetPwdArray =
	{ "A", "k", "i", "M", "C", "c", "P", "d", "E", "e", "v", "f", "G", "t",
			"H", "h", "B", "J", "j", "K", "a", "L", "b", "m", "n", "N", "p",
			"D", "q", "Z", "r", "R", "s", "X", "g", "T", "y", "U", "F", "V",
			"w", "W", "x", "S", "u", "Y", "z", "Q" };

	/**
	 * Both this and addiCharPwdArray have 10 entries, indexed by single decimal digits.
	 */
	public static String[] numberPwdArray =
	{ "0", "7", "4", "2", "9", "5", "3", "1", "6", "8" };

	public static String[] addiCharPwdArray =
	{ "~", "@", "$", "^", "*", "!", "#", "%", "&", "?" };

	/**
	 * Expects at least 20 digit characters; shorter input throws StringIndexOutOfBoundsException
	 * and non-digits throw NumberFormatException.
	 */
	public final String genPassword(String batchNumber)
			throws InvalidKeyException, IllegalStateException,
			IllegalBlockSizeException, BadPaddingException
	{
		/*
		 輸入 批次編號 yyyyMMddhhmmss 後接6位數字
		 輸出 此批排程解壓縮的密碼 (12碼)，batchNumber 為 null 時回傳空字串
		*/
		String zipPWD = "";
		if (batchNumber != null)
		{
			// Adds the trailing six digits to the eight-digit date; the fields below add shorter
			// prefixes of those six digits (5, 4, 3 and 2 digits).
			int batchDate = Integer.parseInt(batchNumber.substring(0, 8))
					+ Integer.parseInt(batchNumber.substring(14, 20));

			int batchYear = Integer.parseInt(batchNumber.substring(0, 4))
					+ Integer.parseInt(batchNumber.substring(14, 19));
			int batchDay = Integer.parseInt(batchNumber.substring(6, 8))
					+ Integer.parseInt(batchNumber.substring(14, 18));

			int batchHour = Integer.parseInt(batchNumber.substring(8, 10))
					+ Integer.parseInt(batchNumber.substring(14, 17));
			int batchMinute = Integer.parseInt(batchNumber.substring(10, 12))
					+ Integer.parseInt(batchNumber.substring(14, 16));
			int batchSecond = Integer.parseInt(batchNumber.substring(12, 14));
			int batchMillisecond = Integer.parseInt(batchNumber.substring(14,
					20));

			//產生密碼規則 1.yyyyMMdd+毫秒%48->alphabetPwdArray position陣列中對應的字母為為此組密碼第1碼
			int pwdPartOneIndex = batchDate % 48;
			String pwdPartOne = alphabetPwdArray[pwdPartOneIndex];

			// (yyyyMMdd+毫秒)/毫秒 的十位數，numberPwdArray 中對應的值為此組密碼第2碼
			// 毫秒為0時改除以 batchYear，以免除以零
			String pwdPartTwo = null;
			// Example: if batchDate / batchMillisecond is 164571, the tens digit 7 picks "1" here
			// and the units digit 1 picks "@" for part three.
			if (batchMillisecond != 0)
			{
				int pwdIndex = batchDate / batchMillisecond
						/ 10 % 10;
				pwdPartTwo = numberPwdArray[pwdIndex];
			} else
			{
				int pwdIndex = batchDate / batchYear / 10 % 10;
				pwdPartTwo = numberPwdArray[pwdIndex];
			}

			// (yyyyMMdd+毫秒)/毫秒 %10，addiCharPwdArray 中對應的字元為此組密碼第3碼
			String pwdPartThree = null;
			if (batchMillisecond != 0)
			{
				int pwdIndex = batchDate / batchMillisecond % 10;
				pwdPartThree = addiCharPwdArray[pwdIndex];
			} else
			{
				// Writes batchYear to standard output, but only on this zero-trailing-digits path.
				System.out.println("batchYear - -> " + batchYear);
				int pwdIndex = batchDate / batchYear % 10;
				pwdPartThree = addiCharPwdArray[pwdIndex];
			}

			// 時*分*秒 %48 ->alphabetPwdArray position陣列中對應的字母為為此組密碼第4碼
			int pwdPartFourIndex = Math.abs(batchHour * batchMinute
					* batchSecond) % 48;
			// Hour is at most 1098, minute at most 198 and second at most 99, so the product stays
			// below about 21.6 million and fits in an int.
			String pwdPartFour = alphabetPwdArray[pwdPartFourIndex];

			// 4.取[0]...到[9]，陣列中取對應的值為此組密碼第5碼
			int pwdPartFiveIndex = Math.abs(batchHour * batchMinute
					* batchSecond) / 10 % 10;
			String pwdPartFive = numberPwdArray[pwdPartFiveIndex];

			// 時*分*秒 %10 ,陣列中取對應的值為此組密碼第6碼
			int pwdPartSixIndex = Math.abs(batchHour * batchMinute
					* batchSecond) % 10;
			String pwdPartSix = addiCharPwdArray[pwdPartSixIndex];

			// (時+分+秒)%48 ->alphabetPwdArray position陣列中對應的字母為為此組密碼第7碼
			int pwdPartSevenIndex = (batchHour + batchMinute + batchSecond) % 48;
			// Example: hour 10, minute 30, second 45 with a zero prefix sum to 85, giving "U" (85
			// % 48 = 37), then "6" (tens 8) and "!" (units 5).
			String pwdPartSeven = alphabetPwdArray[pwdPartSevenIndex];

			// 4.取[0]...到[9]，陣列中取對應的值為此組密碼第8碼
			int pwdPartEightIndex = (batchHour + batchMinute + batchSecond) / 10 % 10;
			String pwdPartEight = numberPwdArray[pwdPartEightIndex];

			// (時+分+秒)%10 ,陣列中取對應的值為此組密碼第9碼
			int pwdPartNineIndex = (batchHour + batchMinute + batchSecond) % 10;
			String pwdPartNine = addiCharPwdArray[pwdPartNineIndex];

			// 毫秒*日 %48 ->alphabetPwdArray position陣列中對應的字母為為此組密碼第10碼
			int pwdPartTenIndex = Math.abs(batchMillisecond * batchDay) % 48;
			String pwdPartTen = alphabetPwdArray[pwdPartTenIndex];

			// 4.取[0]...到[9]，陣列中取對應的值為此組密碼第11碼
			String pwdPartEleven = null;
			// A zero hour+minute+second sum would divide by zero, so parts eleven and twelve
			// divide by batchYear instead.
			if ((batchHour + batchMinute + batchSecond) != 0)
			{
				int pwdIndex = Math.abs(batchMillisecond
						* batchDay)
						/ (batchHour + batchMinute + batchSecond) / 10 % 10;
				pwdPartEleven = numberPwdArray[pwdIndex];
			} else
			{
				int pwdIndex = Math
						.abs(batchMillisecond * batchDay)
						/ batchYear / 10 % 10;
				pwdPartEleven = numberPwdArray[pwdIndex];
			}

			// 毫秒*日/(時+分+秒) %10 ,陣列中取對應的值為此組密碼第12碼
			String pwdPartTwelve = null;
			if ((batchHour + batchMinute + batchSecond) != 0)
			{
				int pwdIndex = Math.abs(batchMillisecond
						* batchDay)
						/ (batchHour + batchMinute + batchSecond) % 10;
				pwdPartTwelve = addiCharPwdArray[pwdIndex];
			} else
			{
				int pwdIndex = Math
						.abs(batchMillisecond * batchDay)
						/ batchYear % 10;
				pwdPartTwelve = addiCharPwdArray[pwdIndex];
			}

			// Parts come in letter, digit, symbol groups, so any non-null input yields exactly 12
			// characters.
			zipPWD = pwdPartOne + pwdPartTwo + pwdPartThree + pwdPartFour
					+ pwdPartFive + pwdPartSix + pwdPartSeven + pwdPartEight
					+ pwdPartNine + pwdPartTen + pwdPartEleven + pwdPartTwelve;
		}

		return zipPWD;
	}

	public static void main(String[] args) throws Exception
	{
		TIPSPassword tipsPassword = new TIPSPassword();
		// Prints one password per command-line argument, in argument order.
		for (String batchNumber : args)
		{
			System.out.println(tipsPassword.genPassword(batchNumber));
		}
	}
}
