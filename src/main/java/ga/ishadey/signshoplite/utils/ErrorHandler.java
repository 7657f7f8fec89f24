/*
 * Handles exceptions that no thread caught by logging a framed warning through
 * ConsoleMessageSender. The warning holds the thread name, the exception class and message, and
 * one line per stack frame, between markers meant for copying into a report.
 */
package ga.ishadey.signshoplite.utils;

public class ErrorHandler implements Thread.UncaughtExceptionHandler {

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		
		ConsoleMessageSender cms = new ConsoleMessageSender();
		cms.header();
		cms.addLine("WARNING: An unexpected exception occured in thread " + thread.getName() + "!");
		cms.addLine(" ");
		cms.addLine("**START COPYING FOR REPORT TO SampleDev**");
		cms.addLine(" ");
		cms.addLine("Cause: " + notNull(throwable.getClass()) + notNull(throwable.getMessage(), ":"));
		cms.addLine(" ");
		for (StackTraceElement ste : throwable.getStackTrace()) {
			cms.addLine(ste.toString());
		}
		cms.addLine(" ");
		cms.addLine("**STOP COPYING**");
		cms.footer();
		cms.send();
	}

	/**
	 * Returns "" for null. With one extra argument, that argument and a space go first, so message
	 * "boom" becomes ": boom" after "class java.lang.IllegalStateException".
	 */
	private String notNull(Object obj, Object... args) {
		if (args.length==1)
			return (obj==null ? "" : args[0] + " " + obj.toString());
		else
			return (obj==null ? "" : obj.toString());
	}
	
}
