/*
 * Contract for a format that reports whether it handles a class, writes a value to XML, and reads
 * one back given a default.
 */
package com.talrito.tools.hg.xml.fun;

import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

public interface XmlFormat<T> {
    /**
     * Tag names that implementations can share when writing and reading.
     */
    String VALUE_TAG = "value";
    String CLASS_TAG = "class";
    String ITEM_TAG = "item";
    String ENTRY_TAG = "entry";
    String KEY_TAG = "key";

    boolean accept(Class type);

    void write(XMLPrintWriter xmlPrintWriter, T t) throws Exception;

    /**
     * @param reader xml
     * @param type 要读取的对象类型
     * @param defaultValue 默认值
     */
    T read(XMLableReader reader, Class<? extends T> type, T defaultValue) throws Exception;
}
