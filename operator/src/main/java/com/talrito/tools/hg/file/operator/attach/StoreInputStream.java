/*
 * Reads a stream fully into a byte array once, then returns a fresh ByteArrayInputStream over the
 * same bytes on every reloadCache call.
 */
package com.talrito.tools.hg.file.operator.attach;

import com.fr.general.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class StoreInputStream {

  private byte[] data = new byte[0];

  public StoreInputStream(InputStream in) {
    data = IOUtils.inputStream2Bytes(in);
  }

  public InputStream reloadCache() {
    return new ByteArrayInputStream(data);
  }

  public int getLength() {
    return data.length;
  }
}
