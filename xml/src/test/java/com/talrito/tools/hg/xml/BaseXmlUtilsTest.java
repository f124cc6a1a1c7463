/*
 * Tests BaseXmlUtils by writing values through XMLPrintWriter into a string and parsing that
 * string with XMLableReader. The values are then read back and compared. The first test covers
 * boxed numbers, a Date, a string that needs escaping, a list, a map with mixed key types, a
 * formula and a nested object. The other two tests check that a written null reads back as the
 * given default, and that a default whose class is a subclass of the one the XML names is filled
 * in place.
 */
package com.talrito.tools.hg.xml;

import com.fr.base.BaseFormula;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;
import com.talrito.tools.hg.xml.fun.Config;
import org.junit.Test;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class BaseXmlUtilsTest {

    public static class Inner {
        @Config("label")
        private String label;
    }

    /**
     * One field per kind of value the round trip checks; list and map start as empty collections,
     * so the test adds to them directly.
     */
    public static class Bean {
        @Config("flag")
        private Boolean flag;
        @Config("big")
        private Long big;
        @Config("ratio")
        private Double ratio;
        @Config("count")
        private Integer count;
        @Config("scale")
        private Float scale;
        @Config("day")
        private Date day;
        @Config("name")
        private String name;
        @Config("list")
        private List<Object> list = new ArrayList<Object>();
        @Config("map")
        private Map<Object, Object> map = new HashMap<Object, Object>();
        @Config("formula")
        private BaseFormula formula;
        @Config("inner")
        private Inner inner;
    }

    /**
     * Fancy adds nothing to Plain, so the last test can give a Fancy default to XML that names
     * Plain.
     */
    public static class Plain {
        @Config("label")
        private String label;
    }

    public static class Fancy extends Plain {
    }

    /**
     * Parses the whole string and gives a reader on its root element.
     */
    private static XMLableReader readerOf(String xml) throws Exception {
        return XMLableReader.createXMLableReader(new StringReader(xml));
    }

    @Test
    public void writeThenReadGivesEveryValueBack() throws Exception {
        Bean bean = new Bean();
        bean.flag = true;
        // 1L << 40 is 1099511627776, outside int range, so the value has to come back as a full
        // Long.
        bean.big = 1L << 40;
        // 0.1 has no exact binary form, so equality shows that the text form kept every digit.
        bean.ratio = 0.1;
        bean.count = -7;
        bean.scale = 2.5f;
        // A fixed instant, so the two Dates compare to the exact millisecond.
        bean.day = new Date(1700000000000L);
        // Quote, angle brackets and ampersand all need escaping inside an attribute value.
        bean.name = "a \"quoted\" <name> & more";
        // A String and an Integer in one list, so each item must come back with its own type.
        bean.list.addAll(Arrays.asList("x", 3));
        bean.map.put("k", 1L);
        // Keys of two types, String and Integer, each with a value of another type.
        bean.map.put(2, "v");
        bean.formula = new BaseFormula("=SUM(A1)");
        bean.inner = new Inner();
        bean.inner.label = "nested";

        StringWriter out = new StringWriter();
        XMLPrintWriter writer = XMLPrintWriter.create(out);
        BaseXmlUtils.write(writer, bean, "bean");
        writer.flush();

        XMLableReader reader = readerOf(out.toString());
        // A fresh Bean is passed as the default to read, and the result is cast back.
        Bean back = (Bean) BaseXmlUtils.read(reader, new Bean(), "bean");

        assertEquals(bean.flag, back.flag);
        assertEquals(bean.big, back.big);
        assertEquals(bean.ratio, back.ratio);
        assertEquals(bean.count, back.count);
        assertEquals(bean.scale, back.scale);
        assertEquals(bean.day, back.day);
        assertEquals(bean.name, back.name);
        assertEquals(bean.list, back.list);
        assertEquals(bean.map, back.map);
        // Formulas are compared by their content text.
        assertEquals(bean.formula.getContent(), back.formula.getContent());
        assertEquals(bean.inner.label, back.inner.label);
    }

    @Test
    public void nullWrittenReadsBackAsTheDefault() throws Exception {
        StringWriter out = new StringWriter();
        XMLPrintWriter writer = XMLPrintWriter.create(out);
        BaseXmlUtils.write(writer, null, "name");
        writer.flush();
        // "dft" must come back, because the element written for null holds no value.
        assertEquals("dft", BaseXmlUtils.read(readerOf(out.toString()), "dft", "name"));
    }

    @Test
    public void defaultOfASubclassIsFilledByTheWrittenClassFields() throws Exception {
        // Names Plain as the class and holds one label child of class String with the value x.
        String xml = "<item class=\"" + Plain.class.getName() + "\"><label class=\"java.lang.String\" value=\"x\"/></item>";
        Fancy dft = new Fancy();
        // Plain does not override equals, so this passes only if read returns the very default
        // instance it was given.
        assertEquals(dft, BaseXmlUtils.read(readerOf(xml), dft, "item"));
        // That same instance now has the label from the XML, set through the field that Fancy
        // inherits from Plain.
        assertEquals("x", ((Plain) dft).label);
    }
}
