/*
 * Serializes a map as a series of entry elements, each holding one key and one value, and rebuilds
 * the map by putting every decoded entry back.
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
import java.util.Set;

public class MapFormat extends AbstractXmlFormat<Map> {

    @Override
    public boolean accept(Class cls) {
        return Map.class.isAssignableFrom(cls);
    }

    @Override
    public void write(XMLPrintWriter writer, Map obj) throws Exception {
        Set<Map.Entry> set = obj.entrySet();
        for(Map.Entry entry : set){
            // Each entry is wrapped in a MapEntry so that its element records that class, which
            // the instanceof check in read expects.
            BaseXmlUtils.write(writer,MapEntry.init(entry),ENTRY_TAG);
        }
    }


    @Override
    public Map read(XMLableReader reader, Class<? extends Map> cls, Map dft) throws Exception {
        // An existing dft is filled in place and keeps its earlier entries; a later duplicate key
        // overwrites an earlier one through put.
        final Map rt = null ==dft ? cls.newInstance() : dft;
        reader.readXMLObject(new XMLReadable() {
            @Override
            public void readXML(XMLableReader s_reader) {
                if (!s_reader.isChildNode()) {
                    return;
                }
                try {
                    Object val = BaseXmlUtils.read(s_reader , null,ENTRY_TAG);
                    // Children that are not entry elements, or that decode to anything but a
                    // MapEntry, are skipped.
                    if(null != val && val instanceof  MapEntry ){
                        rt.put(((MapEntry)val).getKey() , ((MapEntry)val).getValue());
                    }
                }catch (Exception e){
                    FineLoggerFactory.getLogger().error(e,e.getMessage());
                }
            }
        });
        return rt;
    }
}
