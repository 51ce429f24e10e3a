/*
 * Keeps one shared instance that passes debug messages to the "talvalix" java.util.logging logger
 * at FINE level.
 */
package talvalix.V9TJU000.utility;

import java.util.logging.Logger;

/**
 * The program's debug log.
 */
public class LogError {

	private static LogError logError = new LogError();
	private Logger logger = Logger.getLogger("talvalix");

	public static LogError getLogError() {
		return logError;
	}
	public void debug(String messaggio) {
		logger.fine(messaggio);
	}
}
