/*
 * Stores a Double as the value attribute of its element, matching only the exact Double class.
 */
package com.talrito.tools.hg.xml.format;

import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;
import com.talrito.tools.hg.xml.fun.AbstractXmlFormat;

public class DoubleFormat extends AbstractXmlFormat<Double> {
    @Override
    public boolean accept(Class cls) {
        return Double.class.equals(cls);
    }

    @Override
    public void write(XMLPrintWriter writer, Double obj) throws Exception {
        writer.attr(VALUE_TAG,obj.doubleValue());
    }

    @Override
    public Double read(XMLableReader reader, Class cls, Double dft) throws Exception {
        // dft is passed to the reader as the fallback for that attribute.
        return reader.getAttrAsDouble(VALUE_TAG,dft);
    }
}
