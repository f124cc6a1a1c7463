/*
 * Checks the download-link bridge end to end: a TextLink, given a session that SessionPoolManager
 * knows, yields the script text FR.downloadHyperlink("code"), and the code is an id under which
 * AttachmentSource holds an SpAttachment. The filter answers op=fr_attach&cmd=ah_info requests for
 * that id with JSON holding success, size, filename and id, and it hands other requests to the
 * chain. Session ids and attachments stay in static registries across tests, so each test that
 * needs a session registers its own id (s1, s2). Further tests cover the force flag, XML and clone
 * round trips of the link's config, and the script resource.
 */
package com.talrito.tools.hg.file.operator.bridge;

import com.fr.base.BaseFormula;
import com.fr.cache.Attachment;
import com.fr.cache.AttachmentSource;
import com.fr.general.IOUtils;
import com.fr.stable.ParameterProvider;
import com.fr.stable.web.Repository;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLReadable;
import com.fr.stable.xml.XMLableReader;
import com.fr.web.core.SessionPoolManager;
import com.fr.web.core.TemplateSessionIDInfo;
import com.talrito.tools.hg.file.operator.attach.SpAttachment;
import com.talrito.tools.hg.file.operator.dynamics.FieldParameter;
import com.talrito.tools.hg.file.operator.utils.DynamicsConfigUtils;
import com.talrito.tools.hg.xml.fun.Config;
import org.json.JSONObject;
import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import javax.servlet.FilterChain;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class FileDownloadHyperlinkTest {

  /**
   * An empty anonymous subclass, so the tests drive the filter only through doFilter.
   */
  private final FileMessageFilter filter = new FileMessageFilter() {
  };

  /**
   * The anonymous Repository overrides only getSessionID, so the link sees exactly the session id
   * passed in.
   */
  private static String createJS(TextLink link, final String sessionID) {
    return link.createJS(new Repository() {
      @Override
      public String getSessionID() {
        return sessionID;
      }
    });
  }

  /**
   * Strips the 22-character prefix FR.downloadHyperlink(" and the 2-character tail "). For
   * example, FR.downloadHyperlink("ab12") gives ab12, and FR.downloadHyperlink("") gives the empty
   * string. Text of any other shape gives a wrong result, or throws if it is shorter than 24
   * characters.
   */
  private static String codeOf(String js) {
    return js.substring("FR.downloadHyperlink(\"".length(), js.length() - 2);
  }

  /**
   * Builds an ah_info request for the id and parses the whole response body as JSON, so a body
   * that is not a JSON object makes the JSONObject constructor throw.
   */
  private JSONObject info(String id) throws Exception {
    MockHttpServletRequest req = new MockHttpServletRequest();
    req.setParameter("op", "fr_attach");
    req.setParameter("cmd", "ah_info");
    req.setParameter("id", id);
    MockHttpServletResponse res = new MockHttpServletResponse();
    filter.doFilter(req, res, new MockFilterChain());
    return new JSONObject(res.getContentAsString());
  }

  /**
   * Reads the whole stream into bytes and decodes them as UTF-8, the same charset TextLink.load
   * encodes with.
   */
  private static String read(InputStream in) {
    return new String(IOUtils.inputStream2Bytes(in), StandardCharsets.UTF_8);
  }

  @Test
  public void clickRegistersAttachmentThatDownloadsLoadedContent() throws Exception {
    // Without this registration the link would give an empty code, as
    // noTemplateSessionGivesEmptyCode shows.
    SessionPoolManager.addSessionIDInfor(new TemplateSessionIDInfo("s1"));
    TextLink link = new TextLink("report.txt", "hello");
    String js = createJS(link, "s1");
    String code = codeOf(js);
    assertEquals("FR.downloadHyperlink(\"" + code + "\")", js);
    assertTrue(AttachmentSource.getAttachment(code) instanceof SpAttachment);
    // A second createJS for the same link and session must give the very same text, so repeated
    // clicks reuse one code.
    assertEquals(js, createJS(link, "s1"));

    JSONObject answer = info(code);
    assertTrue(answer.getBoolean("success"));
    // 5 is the UTF-8 byte count of "hello", which load returns.
    assertEquals(5, answer.getInt("size"));
    assertEquals("report.txt", answer.getString("filename"));
    assertEquals(code, answer.getString("id"));
    assertEquals("hello", read(AttachmentSource.getAttachment(code).getInputStream()));
  }

  @Test
  public void noTemplateSessionGivesEmptyCode() {
    // "missing" is never registered, so the code between the quotes is expected to be empty.
    assertEquals("FR.downloadHyperlink(\"\")", createJS(new TextLink("a", "b"), "missing"));
  }

  @Test
  public void filterRefusesUnknownIdAndPassesOtherRequests() throws Exception {
    // "nope" was never registered, so the answer carries success false.
    assertFalse(info("nope").getBoolean("success"));

    MockHttpServletRequest req = new MockHttpServletRequest();
    req.setParameter("op", "other");
    MockFilterChain chain = new MockFilterChain();
    MockHttpServletResponse res = new MockHttpServletResponse();
    // With op set to anything but fr_attach, the request must reach the chain unchanged and
    // nothing may be written to the response.
    filter.doFilter(req, res, chain);
    assertEquals(req, chain.getRequest());
    assertEquals("", res.getContentAsString());

    // Collects records published to the com.fr logger, including those passed up to it from its
    // descendant loggers.
    final List<LogRecord> logged = new ArrayList<LogRecord>();
    Handler handler = new Handler() {
      @Override
      public void publish(LogRecord record) {
        logged.add(record);
      }

      @Override
      public void flush() {
      }

      @Override
      public void close() {
      }
    };
    Logger.getLogger("com.fr").addHandler(handler);
    try {
      // Reuses the op=other request so that the filter calls this chain. The test method declares
      // Exception, so if the IOException escaped doFilter the test would end in error. It
      // therefore expects the filter to catch the exception and log it.
      filter.doFilter(req, res, new FilterChain() {
        @Override
        public void doFilter(ServletRequest request, ServletResponse response) throws IOException {
          throw new IOException("down");
        }
      });
    } finally {
      // Removing the handler in finally keeps later tests from feeding this list.
      Logger.getLogger("com.fr").removeHandler(handler);
    }
    assertEquals("down", logged.get(0).getThrown().getMessage());
  }

  @Test
  public void forceReloadsOnEverySizeRequestAndOtherwiseKeepsFirstContent() throws Exception {
    SessionPoolManager.addSessionIDInfor(new TemplateSessionIDInfo("s2"));
    // Runs the same steps once with force on and once with it off, each time with a fresh link and
    // code.
    for (boolean force : new boolean[]{true, false}) {
      TextLink link = new TextLink("f.txt", "one");
      link.setForce(force);
      String code = codeOf(createJS(link, "s2"));
      // "one" is 3 bytes.
      assertEquals(3, info(code).getInt("size"));
      // Changes the result of the very formula that load reads, after the first size request.
      link.content.setResult("second");
      // With force the second size request reloads "second", which is 6 bytes. Without force the
      // first load's 3 bytes stay.
      assertEquals(force ? 6 : 3, info(code).getInt("size"));
      Attachment attachment = AttachmentSource.getAttachment(code);
      // The download content must agree with the size that was last reported.
      assertEquals(force ? "second" : "one", read(attachment.getInputStream()));
    }
  }

  @Test
  public void configIsParameterizedAndSurvivesXmlAndClone() throws Exception {
    TextLink link = new TextLink("=name", "=content");
    link.setForce(false);
    // The two @Config formulas, name and content, must come back as two FieldParameters.
    ParameterProvider[] params = link.getExtraParameterizedConfig();
    assertEquals(2, params.length);
    for (ParameterProvider param : params) {
      assertTrue(param instanceof FieldParameter);
    }

    StringWriter out = new StringWriter();
    // Wraps the link's XML in a JavaScript root tag; readXMLObject then hands the reader to
    // back.readXML.
    XMLPrintWriter writer = XMLPrintWriter.create(out).startTAG("JavaScript");
    link.writeXML(writer);
    writer.end().flush();
    // back starts from null formula texts, so the checks below can pass only through what readXML
    // restores.
    final TextLink back = new TextLink(null, null);
    XMLableReader.createXMLableReader(new StringReader(out.toString())).readXMLObject(new XMLReadable() {
      @Override
      public void readXML(XMLableReader reader) {
        back.readXML(reader);
      }
    });
    assertFalse(back.isForce());
    assertEquals("=name", back.name.getContent());
    assertEquals("=content", back.content.getContent());

    // A clone must keep force as set.
    assertFalse(((TextLink) link.clone()).isForce());
  }

  @Test
  public void mainScriptIsOnTheClasspath() {
    // The path is resolved by Class.getResource, which treats a path without a leading slash as
    // relative to this class's package and gives null when nothing is found.
    assertNotNull(getClass().getResource(new FileDownloadJs().pathsForFiles()[0]));
  }
}

/** A link whose formulas' results, as the host computed them, give the filename and the text. */
class TextLink extends FileDownloadHyperlink {
  @Config("name")
  BaseFormula name;
  @Config("content")
  BaseFormula content;

  /**
   * Sets each formula's result to its own text, so getConfig gives back exactly the strings passed
   * in. For example, TextLink("report.txt", "hello") names the file report.txt and serves hello.
   */
  TextLink(String name, String content) {
    this.name = new BaseFormula(name);
    this.content = new BaseFormula(content);
    this.name.setResult(name);
    this.content.setResult(content);
  }

  @Override
  public String getOutputFilename() {
    // DynamicsConfigUtils.getConfig unwraps a BaseFormula to its result, as
    // DynamicsConfigUtilsTest shows.
    return DynamicsConfigUtils.getConfig(name);
  }

  @Override
  public InputStream load() {
    // Encodes as UTF-8, so sizes reported by ah_info count bytes, not characters.
    String text = DynamicsConfigUtils.getConfig(content);
    return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
  }
}
