// Stand-in for the host platform's XMLableReader: walks a DOM tree parsed by the JDK.
package com.fr.stable.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.Reader;

public class XMLableReader {
    private final Node node;

    private XMLableReader(Node node) {
        this.node = node;
    }

    /** A reader on the root element. */
    public static XMLableReader createXMLableReader(Reader in) throws Exception {
        return new XMLableReader(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(in)).getDocumentElement());
    }

    public String getTagName() {
        return node.getNodeName();
    }

    public boolean isChildNode() {
        return node instanceof Element;
    }

    /** Calls readable.readXML once for each child node, with a reader on that child. */
    public void readXMLObject(XMLReadable readable) {
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            readable.readXML(new XMLableReader(children.item(i)));
        }
    }

    public String getAttrAsString(String name, String dft) {
        String value = attr(name);
        return value == null ? dft : value;
    }

    public Boolean getAttrAsBoolean(String name, Boolean dft) {
        String value = attr(name);
        return value == null ? dft : Boolean.valueOf(value);
    }

    public Integer getAttrAsInt(String name, Integer dft) {
        String value = attr(name);
        return value == null ? dft : Integer.valueOf(value);
    }

    public Long getAttrAsLong(String name, Long dft) {
        String value = attr(name);
        return value == null ? dft : Long.valueOf(value);
    }

    public Double getAttrAsDouble(String name, Double dft) {
        String value = attr(name);
        return value == null ? dft : Double.valueOf(value);
    }

    public Float getAttrAsFloat(String name, Float dft) {
        String value = attr(name);
        return value == null ? dft : Float.valueOf(value);
    }

    private String attr(String name) {
        if (!(node instanceof Element) || !((Element) node).hasAttribute(name)) {
            return null;
        }
        return ((Element) node).getAttribute(name);
    }
}
