/*
 * Collects lines of text, each with the same indented prefix, and writes them to the plugin logger
 * as one warning. Callers build the message with addLine, header, footer and space, then call
 * send. Lines stay in the list after sending.
 */
package ga.ishadey.signshoplite.utils;

import ga.ishadey.signshoplite.Main;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

public class ConsoleMessageSender {

	private List<String> message = new ArrayList<String>();
	
	public void addLine(String line) {
		message.add(" >      " + line);
	}
	
	public void header() {
		addLine("===============================================================");
		addLine("===============================================================");
		space();
	}
	
	public void footer() {
		space();
		addLine("===============================================================");
		addLine("===============================================================");
	}
	
	public void space() {
		addLine(" ");
		addLine(" ");
	}
	
	public void send() {
		String msg = "\n";
		for (String s : message) {
			msg += s + "\n";
		}
		
		// A literal backslash followed by n inside a line becomes a real newline plus the prefix,
		// so one added line can span several log lines.
		msg = msg.replace("\\n", "\n >      ");
		
		Main.instance.getLogger().log(Level.WARNING, msg);
	}
	
}
