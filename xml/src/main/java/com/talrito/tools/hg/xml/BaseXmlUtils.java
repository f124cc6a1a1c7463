/*
 * Turns a value into an XML element and back by dispatching on its runtime class. write opens the
 * given tag, records the class name in an attribute and hands the body to the first format in the
 * shared list that accepts that class. read checks the tag, loads the recorded class and asks the
 * same list for a reader. The collection, map and bean formats call back into these two methods
 * for each nested value, so both directions must walk the list in the same order for a value to
 * round-trip.
 */
package com.talrito.tools.hg.xml;

import com.fr.general.GeneralUtils;
import com.fr.stable.StringUtils;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;
import com.talrito.tools.hg.xml.format.BaseFormulaFormat;
import com.talrito.tools.hg.xml.format.BooleanFormat;
import com.talrito.tools.hg.xml.format.CollectionFormat;
import com.talrito.tools.hg.xml.format.DateFormat;
import com.talrito.tools.hg.xml.format.DoubleFormat;
import com.talrito.tools.hg.xml.format.FloatFormat;
import com.talrito.tools.hg.xml.format.IntegerFormat;
import com.talrito.tools.hg.xml.format.LongFormat;
import com.talrito.tools.hg.xml.format.MapEntryFormat;
import com.talrito.tools.hg.xml.format.MapFormat;
import com.talrito.tools.hg.xml.format.ObjectFormat;
import com.talrito.tools.hg.xml.format.StringFormat;
import com.talrito.tools.hg.xml.fun.XmlFormat;

public class BaseXmlUtils {
    // order matters: the first format that accepts a class wins, ObjectFormat is the fallback
    private static final XmlFormat[] formats = new XmlFormat[]{
            new BooleanFormat(),
            new LongFormat(),
            new DoubleFormat(),
            new IntegerFormat(),
            new FloatFormat(),
            new DateFormat(),
            new StringFormat(),
            new CollectionFormat(),
            new MapFormat(),
            new MapEntryFormat(),
            new BaseFormulaFormat(),
            new ObjectFormat()
    };


    /**
     * A null obj still yields an empty element with no class attribute, which read turns back into
     * the default.
     */
    public static void write(XMLPrintWriter writer , Object obj , String tag)throws Exception{
        writer.startTAG(tag);
        if(null != obj) {
            writer.attr(XmlFormat.CLASS_TAG,obj.getClass().getName());
            for (XmlFormat fmt : formats) {
                if (fmt.accept(obj.getClass())) {
                    fmt.write(writer, obj);
                    break;
                }
            }
        }
        writer.end();
    }

    public static Object read(XMLableReader reader , Object dft , String tag)throws Exception{
        // A tag mismatch returns null, not dft; the container formats use this null to try the
        // next expected tag.
        if(!StringUtils.equals(reader.getTagName(),tag)){
            return null;
        }
        String s_cls = reader.getAttrAsString(XmlFormat.CLASS_TAG,StringUtils.EMPTY);
        // a null value is written without a class
        if(StringUtils.isEmpty(s_cls)){
            return dft;
        }
        Class cls = GeneralUtils.classForName(s_cls);
        for(XmlFormat fmt : formats){
            if(fmt.accept(cls)){
                return fmt.read(reader,cls,dft);
            }
        }
        return dft;
    }
}
