/*
 * Global request filter that answers the fr_attach ah_info command with JSON describing an
 * attachment and passes every other request down the filter chain. It looks the id up in
 * AttachmentSource; for an SpAttachment it gets the size by reflectively calling getLength, which
 * can trigger a fetch, while other attachments report the available byte count of a freshly opened
 * stream. Errors are logged and returned as success false with error_msg.
 */
package com.talrito.tools.hg.file.operator.bridge;

import com.fr.cache.Attachment;
import com.fr.cache.AttachmentSource;
import com.fr.decision.fun.impl.AbstractGlobalRequestFilterProvider;
import com.fr.invoke.Reflect;
import com.fr.json.JSONObject;
import com.fr.log.FineLoggerFactory;
import com.fr.stable.StringUtils;
import com.fr.web.utils.WebUtils;
import com.talrito.tools.hg.file.operator.attach.SpAttachment;

import javax.servlet.FilterChain;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.io.InputStream;

public abstract class FileMessageFilter extends AbstractGlobalRequestFilterProvider {

  @Override
  public String[] urlPatterns() {
    return new String[]{"/*"};
  }

  @Override
  public void doFilter(HttpServletRequest req, HttpServletResponse res, FilterChain chain) {
    String op = WebUtils.getHTTPRequestParameter(req, "op");
    if (!StringUtils.equals("fr_attach", op)) {
      noFilter(req, res, chain);
      return;
    }
    String cmd = WebUtils.getHTTPRequestParameter(req, "cmd");
    if (StringUtils.equals("ah_info", cmd)) {
      JSONObject data = JSONObject.create();
      try {
        String id = WebUtils.getHTTPRequestParameter(req, "id");
        Attachment attachment = AttachmentSource.getAttachment(id);
        if (null != attachment) {
          // Class names are compared instead of using instanceof, so subclasses of SpAttachment
          // take the stream branch.
          if (attachment.getClass().getName().equals(SpAttachment.class.getName())) {
            data.put("size", (Object) Reflect.on(attachment).call("getLength").get());
          } else {
            try (InputStream in = attachment.getInputStream()) {
              data.put("size", in.available());
            }
          }
        }
        data.put("filename", attachment.getFilename());
        data.put("id", id);
        data.put("success", true);
      } catch (Exception e) {
        data.put("error_msg", e.getMessage());
        data.put("success", false);
        FineLoggerFactory.getLogger().error(e, e.getMessage());
      }
      try {
        WebUtils.flushSuccessMessageAutoClose(req, res, data);
      } catch (Exception e) {
        FineLoggerFactory.getLogger().error(e, e.getMessage());
      }
      return;
    }
    // Any other fr_attach command continues down the chain unchanged.
    noFilter(req, res, chain);
  }

  private void noFilter(HttpServletRequest req, HttpServletResponse res, FilterChain chain) {
    try {
      // Chain failures are logged rather than rethrown, since this doFilter declares no checked
      // exceptions.
      chain.doFilter(req, res);
    } catch (Exception e) {
      FineLoggerFactory.getLogger().error(e, e.getMessage());
    }
  }
}
