/*
 * Writes each element of a collection as a nested item element through BaseXmlUtils, and reads the
 * items back into a collection in the order they appear. Elements can be any type the format list
 * handles, including further collections.
 */
package com.talrito.tools.hg.xml.format;

import com.fr.log.FineLoggerFactory;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLReadable;
import com.fr.stable.xml.XMLableReader;
import com.talrito.tools.hg.xml.BaseXmlUtils;
import com.talrito.tools.hg.xml.fun.AbstractXmlFormat;

import java.util.Collection;

public class CollectionFormat extends AbstractXmlFormat<Collection> {

    @Override
    public boolean accept(Class cls) {
        return Collection.class.isAssignableFrom(cls);
    }

    @Override
    public Collection read(XMLableReader reader, Class<? extends Collection> cls, Collection dft) throws Exception {
        // An existing dft is filled in place; otherwise the recorded class needs a public
        // no-argument constructor.
        final Collection rt = null == dft ? cls.newInstance() : dft;
        reader.readXMLObject(new XMLReadable() {
            @Override
            public void readXML(XMLableReader s_reader) {
                try {
                    if (!s_reader.isChildNode()) {
                        return;
                    }
                    Object val = BaseXmlUtils.read(s_reader , null,ITEM_TAG);
                    // Null elements were written as item tags without a class and read back as
                    // null, so they are dropped here, as are children with another tag.
                    if(null != val ){
                        rt.add(val);
                    }
                }catch (Exception e){
                    FineLoggerFactory.getLogger().error(e,e.getMessage());
                }
            }
        });
        return rt;
    }

    @Override
    public void write(XMLPrintWriter writer, Collection obj) throws Exception {
        for(Object item : obj){
            BaseXmlUtils.write(writer,item,ITEM_TAG);
        }
    }
}
