// Stand-in for the host platform's XMLReadable: what an XMLableReader hands each child node to.
package com.fr.stable.xml;

public interface XMLReadable {
    void readXML(XMLableReader reader);
}
