/*
 * Stores a Float as the value attribute of its element, matching only the exact Float class.
 */
package com.talrito.tools.hg.xml.format;

import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;
import com.talrito.tools.hg.xml.fun.AbstractXmlFormat;

public class FloatFormat extends AbstractXmlFormat<Float> {
    @Override
    public boolean accept(Class cls) {
        return Float.class.equals(cls);
    }

    @Override
    public void write(XMLPrintWriter writer, Float obj) throws Exception {
        writer.attr(VALUE_TAG,obj.floatValue());
    }

    @Override
    public Float read(XMLableReader reader, Class cls, Float dft) throws Exception {
        // dft is passed to the reader as the fallback for that attribute.
        return reader.getAttrAsFloat(VALUE_TAG,dft);
    }
}
