/*
 * Stores a Long as the value attribute of its element, matching only the exact Long class.
 */
package com.talrito.tools.hg.xml.format;

import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;
import com.talrito.tools.hg.xml.fun.AbstractXmlFormat;

public class LongFormat extends AbstractXmlFormat<Long> {
    @Override
    public boolean accept(Class cls) {
        return Long.class.equals(cls);
    }

    @Override
    public void write(XMLPrintWriter writer, Long obj) throws Exception {
        writer.attr(VALUE_TAG,obj.longValue());
    }

    @Override
    public Long read(XMLableReader reader, Class cls, Long dft) throws Exception {
        // dft is passed to the reader as the fallback for that attribute.
        return reader.getAttrAsLong(VALUE_TAG,dft);
    }
}
