// Stand-in for the host platform's Hyperlink: base of report hyperlinks; keeps no state of its own.
package com.fr.js;

import com.fr.stable.FCloneable;
import com.fr.stable.ParameterProvider;
import com.fr.stable.web.Repository;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLReadable;
import com.fr.stable.xml.XMLableReader;

public abstract class Hyperlink implements XMLReadable, FCloneable {

    public ParameterProvider[] getExtraParameterizedConfig() {
        return new ParameterProvider[0];
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public void readXML(XMLableReader reader) {
    }

    public void writeXML(XMLPrintWriter writer) {
    }

    protected abstract String actionJS(Repository repository);

    /** The script the host puts on the cell's click. */
    public String createJS(Repository repository) {
        return actionJS(repository);
    }
}
