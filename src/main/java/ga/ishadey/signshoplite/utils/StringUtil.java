/*
 * Formats text for display: numbers with at most two decimals, words in title case, and
 * messages.yml entries with their colour codes translated.
 */
package ga.ishadey.signshoplite.utils;

import ga.ishadey.signshoplite.Main;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class StringUtil {

	/**
	 * At most two decimals and no trailing zeros: 40.0 gives "40", 2.5 gives "2.5".
	 */
	public static String transform(double value) {
		// Locale.ROOT keeps the decimal separator a dot whatever the server's default locale is.
		return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(value);
	}

	/**
	 * "DIAMOND SWORD" gives "Diamond Sword".
	 */
	public static String capitalise(String text) {
		StringBuilder result = new StringBuilder();
		for (String word : text.toLowerCase().split(" ")) {
			if (result.length() > 0)
				result.append(" ");
			// Doubled spaces give empty words, which are kept, so "A  B" keeps both spaces.
			result.append(word.isEmpty() ? word : word.substring(0, 1).toUpperCase() + word.substring(1));
		}
		return result.toString();
	}

	public static String parse(String path) {
		return ChatColour.translate(Main.messages.getString(path));
	}
}
