// Stand-in for the host platform's FineLoggerFactory: logs through java.util.logging.
package com.fr.log;

import java.util.logging.Level;

public class FineLoggerFactory {
    private static final Logger LOGGER = new Logger();

    public static Logger getLogger() {
        return LOGGER;
    }

    public static class Logger {
        private final java.util.logging.Logger log = java.util.logging.Logger.getLogger("com.fr");

        public void error(Throwable e, String msg) {
            log.log(Level.SEVERE, msg, e);
        }
    }
}
