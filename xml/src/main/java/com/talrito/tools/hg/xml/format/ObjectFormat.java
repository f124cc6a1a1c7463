/*
 * Fallback format for arbitrary beans: it writes and reads only the fields annotated with Config,
 * each under the tag named by the annotation's value, by recursing into BaseXmlUtils. The
 * annotated fields of each class are found once by reflection, walking up the superclass chain.
 * They are cached in a shared map that write, read and getConfigFields all fill on demand.
 */
package com.talrito.tools.hg.xml.format;

import com.fr.log.FineLoggerFactory;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLReadable;
import com.fr.stable.xml.XMLableReader;
import com.talrito.tools.hg.xml.BaseXmlUtils;
import com.talrito.tools.hg.xml.fun.AbstractXmlFormat;
import com.talrito.tools.hg.xml.fun.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ObjectFormat extends AbstractXmlFormat {
    /**
     * Keyed by concrete class; the stored fields are made accessible, so private fields can be
     * read and set.
     */
    private static Map<Class,List<Field>> holders = new ConcurrentHashMap<Class, List<Field>>();

    public static List<Field> getConfigFields(Class cls){
        init(cls);
        return holders.get(cls);
    }


    public static List<Field> getFields(Class cls , Class annotation){
        List<Field> holder = new ArrayList<Field>();
        // Fields declared on Object itself are never scanned; superclass fields follow subclass
        // fields in the list.
        while(cls != Object.class){
            Field[] fields = cls.getDeclaredFields();
            for(Field field : fields){
                Object idf =   field.getAnnotation(annotation);
                if(null != idf){
                    field.setAccessible(true);
                    holder.add(field);
                }
            }
            cls = cls.getSuperclass();
        }
        return holder;
    }

    private static void init(Class cls){
        // The check and the put share one lock, so concurrent callers compute each class's field
        // list only once.
        synchronized (ObjectFormat.class){
            if(holders.containsKey(cls)){
                return;
            }
            holders.put(cls ,getFields(cls , Config.class));
        }
    }

    @Override
    public boolean accept(Class cls) {
        // This holds for every class, which is why this format must stay last in the BaseXmlUtils
        // list.
        return Object.class.isAssignableFrom(cls);
    }

    @Override
    public void write(XMLPrintWriter writer, Object obj) throws Exception {
        init(obj.getClass());
        List<Field> holder = holders.get(obj.getClass());
        for(Field field : holder){
            Config idf =   field.getAnnotation(Config.class);
            BaseXmlUtils.write(writer , field.get(obj) ,idf.value());
        }
    }

    @Override
    public Object read(XMLableReader reader, Class cls, Object dft) throws Exception {
        final Object rt = null == dft ? cls.newInstance() : dft;
        init(rt.getClass());
        final List<Field> holder = holders.get(rt.getClass());
        reader.readXMLObject(new XMLReadable() {
            @Override
            public void readXML(XMLableReader s_reader) {
                if(!s_reader.isChildNode()) { return; }
                for( Field field : holder){
                    try {
                        Config idf = field.getAnnotation(Config.class);
                        // The field's current value is the default, so nested beans, collections
                        // and maps are filled in place, and a null written value leaves the field
                        // unchanged. Every field is tried against each child, and only the one
                        // whose tag matches gets a non-null result.
                        Object val = BaseXmlUtils.read(s_reader, field.get(rt), idf.value());
                        if(null != val){
                            field.set(rt,val);
                        }
                    } catch (Exception e) {
                        FineLoggerFactory.getLogger().error(e,e.getMessage());
                    }
                }
            }
        });
        return rt;
    }
}
