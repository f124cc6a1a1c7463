/*
 * Stores a java.util.Date in the value attribute as a fourteen-digit string running from year to
 * second, formatted in the JVM's default time zone.
 */
package com.talrito.tools.hg.xml.format;

import com.fr.log.FineLoggerFactory;
import com.fr.stable.StringUtils;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;
import com.talrito.tools.hg.xml.fun.AbstractXmlFormat;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormat extends AbstractXmlFormat<Date> {
    @Override
    public boolean accept(Class cls) {
        // Only the exact Date class matches, so subclasses fall through to later formats in the
        // list.
        return Date.class.equals(cls);
    }

    // SimpleDateFormat is not thread-safe, so each thread keeps its own
    private static final ThreadLocal<SimpleDateFormat> fmt = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            // The pattern has no milliseconds, so a date that is read back loses its sub-second
            // part.
            return new SimpleDateFormat("yyyyMMddHHmmss");
        }
    };

    @Override
    public void write(XMLPrintWriter writer, Date obj) throws Exception {
        writer.attr(VALUE_TAG,fmt.get().format(obj));
    }

    @Override
    public Date read(XMLableReader reader, Class cls, Date dft) throws Exception {
        String time =  reader.getAttrAsString(VALUE_TAG, StringUtils.EMPTY);
        if(StringUtils.isEmpty(time)){
            return dft;
        }
        // A missing, empty or unparsable value yields dft; parse errors are logged rather than
        // thrown.
        try{
            return fmt.get().parse(time);
        }catch (Exception e){
            FineLoggerFactory.getLogger().error(e,e.getMessage());
        }
        return dft;
    }
}
