// Stand-in for the host platform's XMLPrintWriter: writes well-formed, escaped XML.
package com.fr.stable.xml;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.Deque;

public class XMLPrintWriter {
    private final Writer out;
    private final Deque<String> open = new ArrayDeque<String>();
    // true while the tag opened last still takes attributes
    private boolean inStart = false;

    private XMLPrintWriter(Writer out) {
        this.out = out;
    }

    public static XMLPrintWriter create(Writer out) {
        return new XMLPrintWriter(out);
    }

    public XMLPrintWriter startTAG(String tag) {
        write(inStart ? "><" + tag : "<" + tag);
        open.push(tag);
        inStart = true;
        return this;
    }

    public XMLPrintWriter attr(String name, String value) {
        if (value != null) {
            write(" " + name + "=\"" + escape(value) + "\"");
        }
        return this;
    }

    public XMLPrintWriter attr(String name, boolean value) {
        return attr(name, String.valueOf(value));
    }

    public XMLPrintWriter attr(String name, int value) {
        return attr(name, String.valueOf(value));
    }

    public XMLPrintWriter attr(String name, long value) {
        return attr(name, String.valueOf(value));
    }

    public XMLPrintWriter attr(String name, double value) {
        return attr(name, String.valueOf(value));
    }

    public XMLPrintWriter attr(String name, float value) {
        return attr(name, String.valueOf(value));
    }

    public XMLPrintWriter end() {
        String tag = open.pop();
        write(inStart ? "/>" : "</" + tag + ">");
        inStart = false;
        return this;
    }

    public void flush() {
        try {
            out.flush();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void close() {
        try {
            out.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void write(String s) {
        try {
            out.write(s);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("\n", "&#10;").replace("\r", "&#13;").replace("\t", "&#9;");
    }
}
