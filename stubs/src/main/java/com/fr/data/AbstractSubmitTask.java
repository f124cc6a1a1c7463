// Stand-in for the host platform's AbstractSubmitTask: base of the jobs a report submit runs; keeps no state of its own.
package com.fr.data;

import com.fr.script.Calculator;
import com.fr.stable.FCloneable;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLReadable;
import com.fr.stable.xml.XMLableReader;

public abstract class AbstractSubmitTask implements XMLReadable, FCloneable {

    public abstract void doJob(Calculator calculator) throws Exception;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public void readXML(XMLableReader reader) {
    }

    public void writeXML(XMLPrintWriter writer) {
    }
}
