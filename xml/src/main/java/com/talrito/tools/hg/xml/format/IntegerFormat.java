/*
 * Stores an Integer as the value attribute of its element, matching only the exact Integer class.
 */
package com.talrito.tools.hg.xml.format;

import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;
import com.talrito.tools.hg.xml.fun.AbstractXmlFormat;

public class IntegerFormat extends AbstractXmlFormat<Integer> {

    @Override
    public boolean accept(Class cls) {
        return Integer.class.equals(cls);
    }

    @Override
    public void write(XMLPrintWriter writer, Integer obj) throws Exception {
        writer.attr(VALUE_TAG,obj.intValue());
    }

    @Override
    public Integer read(XMLableReader reader, Class cls, Integer dft) throws Exception {
        // dft is passed to the reader as the fallback for that attribute.
        return reader.getAttrAsInt(VALUE_TAG,dft);
    }
}
