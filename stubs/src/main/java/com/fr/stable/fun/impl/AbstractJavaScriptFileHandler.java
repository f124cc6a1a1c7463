// Stand-in for the host platform's AbstractJavaScriptFileHandler: the scripts a plug-in adds to the pages.
package com.fr.stable.fun.impl;

public abstract class AbstractJavaScriptFileHandler {
    /** Classpath paths of the scripts. */
    public abstract String[] pathsForFiles();
}
