/*
 * Wraps an SpAttachmentFileBase as a framework Attachment of type "other", taking its filename and
 * length from that file base instead of the superclass.
 */
package com.talrito.tools.hg.file.operator.attach;

import com.fr.cache.Attachment;

public class SpAttachment extends Attachment {

  private SpAttachmentFileBase base = null;

  public SpAttachment(String id, SpAttachmentFileBase base) {
    super(id, "other", "", base);
    this.base = base;
  }

  @Override
  public String getFilename() {
    return base.getFileName();
  }

  public int getLength() {
    return base.getLength();
  }
}
