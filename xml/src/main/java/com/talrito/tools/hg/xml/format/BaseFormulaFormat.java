/*
 * Serializes formula objects by letting the formula write and read its own XML inside the element.
 */
package com.talrito.tools.hg.xml.format;

import com.fr.base.BaseFormula;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLReadable;
import com.fr.stable.xml.XMLableReader;
import com.talrito.tools.hg.xml.fun.AbstractXmlFormat;

public class BaseFormulaFormat extends AbstractXmlFormat<BaseFormula> {

    @Override
    public boolean accept(Class cls) {
        return BaseFormula.class.isAssignableFrom(cls);
    }

    @Override
    public void write(XMLPrintWriter writer, BaseFormula obj) throws Exception {
        obj.writeXML(writer);
    }

    @Override
    public BaseFormula read(XMLableReader reader, Class<? extends BaseFormula> cls, BaseFormula dft) throws Exception {
        // Reading into dft fills the caller's existing formula in place; otherwise the recorded
        // class is built with its no-argument constructor.
        final BaseFormula rt = null == dft ? cls.newInstance() : dft;
        reader.readXMLObject(new XMLReadable() {
            @Override
            public void readXML(XMLableReader s_reader) {
                // Only child nodes are passed on to the formula.
                if(!s_reader.isChildNode()) { return; }
                rt.readXML(s_reader);
            }
        });
        return rt;
    }
}
