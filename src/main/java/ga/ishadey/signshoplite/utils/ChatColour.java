package ga.ishadey.signshoplite.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Colour codes: &-codes as typed in the configs, and the section-sign codes that chat shows.
 */
public class ChatColour {
	public static final String RED = "\u00a7c";
	public static final String GREEN = "\u00a7a";

	public static String translate(String text) {
		// Only real code letters are turned, so a lone & or one before another letter, like &z,
		// stays as typed.
		return text.replaceAll("&([0-9a-fk-orA-FK-OR])", "\u00a7$1");
	}

	public static List<String> translate(List<String> lines) {
		List<String> translated = new ArrayList<String>();
		for (String line : lines) {
			translated.add(translate(line));
		}
		return translated;
	}

	/**
	 * Removes both &-codes and section-sign codes.
	 */
	public static String stripColour(String text) {
		// Case-insensitive like translate, so &A and &a are both removed.
		return text.replaceAll("[&\u00a7][0-9a-fk-orA-FK-OR]", "");
	}
}
