// Stand-in for the host platform's BaseFormula: a formula's text and the result the host computed for it.
package com.fr.base;

import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

public class BaseFormula implements Cloneable {
    private String content;
    private Object result;

    public BaseFormula() {
    }

    public BaseFormula(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    /** One child element holding the content. */
    public void writeXML(XMLPrintWriter writer) {
        writer.startTAG("Attributes").attr("content", content).end();
    }

    /** Takes the content back from the child element writeXML wrote. */
    public void readXML(XMLableReader reader) {
        content = reader.getAttrAsString("content", content);
    }

    @Override
    public String toString() {
        return content;
    }
}
