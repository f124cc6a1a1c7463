/*
 * Registers the bundled main.js file as a JavaScript resource for the framework to load.
 */
package com.talrito.tools.hg.file.operator.bridge;

import com.fr.stable.fun.impl.AbstractJavaScriptFileHandler;

public class FileDownloadJs extends AbstractJavaScriptFileHandler {
  @Override
  public String[] pathsForFiles() {
    return new String[]{"/com/talrito/tools/hg/file/operator/js/main.js"};
  }
}
