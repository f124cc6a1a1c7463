/*
 * Stores a String as the value attribute of its element, matching only the exact String class.
 */
package com.talrito.tools.hg.xml.format;

import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;
import com.talrito.tools.hg.xml.fun.AbstractXmlFormat;

public class StringFormat extends AbstractXmlFormat<String> {
    @Override
    public boolean accept(Class cls) {
        return String.class.equals(cls);
    }

    @Override
    public void write(XMLPrintWriter writer, String obj) throws Exception {
        writer.attr(VALUE_TAG,obj);
    }

    @Override
    public String read(XMLableReader reader, Class cls, String dft) throws Exception {
        // dft is passed to the reader as the fallback for that attribute.
        return reader.getAttrAsString(VALUE_TAG,dft);
    }
}
