/*
 * Writes a map entry as a key element and a value element, each encoded through BaseXmlUtils, and
 * reads them back into a fresh MapEntry. MapFormat relies on it for each entry of a map.
 */
package com.talrito.tools.hg.xml.format;

import com.fr.log.FineLoggerFactory;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLReadable;
import com.fr.stable.xml.XMLableReader;
import com.talrito.tools.hg.xml.BaseXmlUtils;
import com.talrito.tools.hg.xml.bean.MapEntry;
import com.talrito.tools.hg.xml.fun.AbstractXmlFormat;

import java.util.Map;

public class MapEntryFormat extends AbstractXmlFormat<Map.Entry> {

    @Override
    public boolean accept(Class cls) {
        return Map.Entry.class.isAssignableFrom(cls);
    }

    @Override
    public void write(XMLPrintWriter writer, Map.Entry obj) throws Exception {
        BaseXmlUtils.write(writer,obj.getKey(),KEY_TAG);
        BaseXmlUtils.write(writer,obj.getValue(),VALUE_TAG);
    }


    @Override
    public Map.Entry read(XMLableReader reader, Class<? extends Map.Entry> cls, Map.Entry dft) throws Exception {
        // dft and cls are ignored: the result is always a new MapEntry, whatever entry class was
        // recorded.
        final MapEntry rt = new MapEntry();
        reader.readXMLObject(new XMLReadable() {
            @Override
            public void readXML(XMLableReader s_reader) {
                try {
                    if (!s_reader.isChildNode()) {
                        return;
                    }
                    // Each child is tried as the key first. BaseXmlUtils.read returns null for a
                    // different tag, so a null here sends the child on to be tried as the value. A
                    // null key or value, written without a class, is never set.
                    Object val = BaseXmlUtils.read(s_reader , null,KEY_TAG);
                    if (null != val) {
                        rt.setKey(val);
                    } else {
                        val = BaseXmlUtils.read(s_reader , null,VALUE_TAG);
                        if(null != val){
                            rt.setValue(val);
                        }
                    }
                } catch (Exception e) {
                    FineLoggerFactory.getLogger().error(e, e.getMessage());
                }
            }
        });
        return rt;
    }
}
