/*
 * Checks and parses numbers in text. isInt and isFloat catch every parse failure, null input
 * included, and return false. getInt throws on bad text.
 */
package ga.ishadey.signshoplite.utils;

public class NumberUtil {

	public static boolean isInt(String value) {
		try {
			Integer.parseInt(value);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static int getInt(String value) {
		return Integer.parseInt(value);
	}

	public static boolean isFloat(String value) {
		try {
			Double.parseDouble(value);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Gives 0 for text that is not a number.
	 */
	public static double getFloat(String value) {
		return isFloat(value) ? Double.parseDouble(value) : 0;
	}
}
