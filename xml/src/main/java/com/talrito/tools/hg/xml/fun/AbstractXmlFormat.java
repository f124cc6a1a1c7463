/*
 * Abstract base for XML formats that adds no members, so subclasses supply all three methods.
 */
package com.talrito.tools.hg.xml.fun;

public abstract class AbstractXmlFormat<T> implements XmlFormat<T> {

}
