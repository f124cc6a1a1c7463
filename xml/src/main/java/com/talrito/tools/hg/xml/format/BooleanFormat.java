/*
 * Stores a Boolean as the value attribute of its element, matching only the exact Boolean class.
 */
package com.talrito.tools.hg.xml.format;

import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;
import com.talrito.tools.hg.xml.fun.AbstractXmlFormat;

public class BooleanFormat extends AbstractXmlFormat<Boolean> {

    @Override
    public boolean accept(Class cls) {
        return Boolean.class.equals(cls);
    }

    @Override
    public void write(XMLPrintWriter writer, Boolean obj) throws Exception {
        writer.attr(VALUE_TAG,obj.booleanValue());
    }

    @Override
    public Boolean read(XMLableReader reader, Class cls , Boolean dft) throws Exception {
        // dft is handed to the reader as the fallback for that attribute.
        return reader.getAttrAsBoolean(VALUE_TAG,dft);
    }

}
