/*
 * Abstract hyperlink whose click runs FR.downloadHyperlink with a code naming a registered
 * attachment. The first script generation builds that code, wraps this link in
 * SpAttachmentFileBase and SpAttachment, puts it in AttachmentSource and registers it with the
 * template session. Subclasses supply getOutputFilename and load, which the file base calls when
 * the attachment is read. Fields marked with Config are exposed as extra parameters and read and
 * written as XML under a tag taken from the class name.
 */
package com.talrito.tools.hg.file.operator.bridge;

import com.fr.cache.AttachmentSource;
import com.fr.js.Hyperlink;
import com.fr.log.FineLoggerFactory;
import com.fr.stable.ArrayUtils;
import com.fr.stable.ParameterProvider;
import com.fr.stable.StringUtils;
import com.fr.stable.web.Repository;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;
import com.fr.web.core.SessionPoolManager;
import com.fr.web.core.TemplateSessionIDInfo;
import com.talrito.tools.hg.file.operator.attach.SpAttachment;
import com.talrito.tools.hg.file.operator.attach.SpAttachmentFileBase;
import com.talrito.tools.hg.file.operator.utils.BaseUtils;
import com.talrito.tools.hg.file.operator.utils.DynamicsConfigUtils;
import com.talrito.tools.hg.xml.BaseXmlUtils;
import com.talrito.tools.hg.xml.fun.Config;

import java.io.InputStream;
import java.util.UUID;

public abstract class FileDownloadHyperlink extends Hyperlink {

  /**
   * When true every length request refetches through load; when false a refetch happens only after
   * the annotated field values change.
   */
  @Config("force")
  private boolean force = true;

  public boolean isForce() {
    return force;
  }

  public void setForce(boolean force) {
    this.force = force;
  }

  @Override
  public ParameterProvider[] getExtraParameterizedConfig() {
    ParameterProvider[] config = super.getExtraParameterizedConfig();
    try {
      // The fields found by DynamicsConfigUtils.parse come before the inherited parameters; if
      // parsing fails only the inherited ones are returned.
      return (ParameterProvider[]) ArrayUtils.addAll(DynamicsConfigUtils.parse(this), config);
    } catch (Exception e) {
      FineLoggerFactory.getLogger().error(e, e.getMessage());
    }
    return config;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    FileDownloadHyperlink item = (FileDownloadHyperlink) super.clone();
    item.force = force;
    return item;
  }

  public String getXmlTag() {
    return BaseUtils.getClassName(this.getClass());
  }

  public abstract String getOutputFilename();

  public abstract InputStream load();

  @Override
  public void readXML(XMLableReader reader) {
    super.readXML(reader);
    try {
      BaseXmlUtils.read(reader, this, getXmlTag());
    } catch (Exception e) {
      FineLoggerFactory.getLogger().error(e, e.getMessage());
    }
  }

  @Override
  public void writeXML(XMLPrintWriter writer) {
    super.writeXML(writer);
    try {
      BaseXmlUtils.write(writer, this, getXmlTag());
    } catch (Exception e) {
      FineLoggerFactory.getLogger().error(e, e.getMessage());
    }
  }

  @Override
  protected String actionJS(Repository repository) {
    StringBuilder sb = new StringBuilder();
    sb.append("FR.downloadHyperlink(\"").append(getCode(repository)).append("\")");
    return sb.toString();
  }

  private String code = null;

  private String getCode(Repository repository) {
    // Once a code is cached the attachment is already registered, so later script generations
    // reuse the same download id.
    if (StringUtils.isNotEmpty(code)) {
      return code;
    }
    String sessionID = repository.getSessionID();
    TemplateSessionIDInfo info = (TemplateSessionIDInfo) SessionPoolManager.getSessionIDInfor(sessionID, TemplateSessionIDInfo.class);
    // Without a template session there is nowhere to register the attachment, so an empty code is
    // emitted and nothing is cached.
    if (null == info) {
      return "";
    }
    try {
      // The id joins a random UUID with its dashes removed, the current time in milliseconds and
      // the session id.
      code = UUID.randomUUID().toString().replaceAll("-", "") + System.currentTimeMillis() + sessionID;
      SpAttachmentFileBase file_base = new SpAttachmentFileBase(code, this);
      SpAttachment attach = new SpAttachment(code, file_base);
      AttachmentSource.putAttachment(code, attach);
      info.registerAttachmentID(code);
    } catch (Exception e) {
      FineLoggerFactory.getLogger().error(e, e.getMessage());
      code = null;
    }
    return code;
  }

}
