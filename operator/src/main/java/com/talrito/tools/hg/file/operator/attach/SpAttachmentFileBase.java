/*
 * Backs a download attachment with bytes fetched from a FileDownloadHyperlink and kept in memory.
 * Only getLength triggers load, which compares the link's current annotated field values with
 * those recorded at the last successful fetch and calls link.load only when force is set or the
 * values differ. The fetched stream is buffered in a StoreInputStream, so getInput and getFileName
 * serve from that buffer and return null or an empty name until a load has succeeded.
 */
package com.talrito.tools.hg.file.operator.attach;

import com.fr.cache.AttachmentFileBase;
import com.fr.cache.concept.AttachmentFileProvider;
import com.fr.general.ComparatorUtils;
import com.fr.log.FineLoggerFactory;
import com.talrito.tools.hg.file.operator.bridge.FileDownloadHyperlink;
import com.talrito.tools.hg.file.operator.dynamics.FieldParameter;
import com.talrito.tools.hg.file.operator.utils.DynamicsConfigUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SpAttachmentFileBase extends AttachmentFileBase {

  private FileDownloadHyperlink link = null;

  public SpAttachmentFileBase(String id, FileDownloadHyperlink link) {
    super(AttachmentFileProvider.DEFAULT_REPO, id);
    this.link = link;
  }

  public String getFileName() {
    if (null == cache) {
      return "";
    }
    return link.getOutputFilename();
  }

  public int getLength() {
    // A fetch that yields no stream, with no earlier buffer to reuse, reports a length of 0.
    if (!load()) {
      return 0;
    }
    return cache.getLength();
  }

  @Override
  public InputStream getInput() {
    if (null == cache) {
      return null;
    }
    return cache.reloadCache();
  }

  private StoreInputStream cache = null;

  private boolean load() {
    Map<String, Object> config = getStoreConfig();
    if (!link.isForce() && sameConfig(config)) {// 不强制刷新并且配置相同
      return null != cache;
    }
    InputStream in = link.load();
    if (null != in) {
      cache = new StoreInputStream(in);
      // The snapshot is recorded only after a successful fetch, so a failed fetch keeps the
      // previous buffer and snapshot.
      crt_config = config;
      return true;
    }
    return false;
  }

  private Map<String, Object> crt_config = new HashMap<String, Object>(0);

  private boolean sameConfig(Map<String, Object> config) {
    // The starting snapshot is empty, so an empty current config counts as unchanged: with force
    // off and no annotated fields, or when reading them fails, load never fetches.
    if (crt_config.size() != config.size()) {
      return false;
    }
    Iterator<Map.Entry<String, Object>> iterator = crt_config.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<String, Object> next = iterator.next();
      if (!ComparatorUtils.equals(next.getValue(), config.get(next.getKey()))) {
        return false;
      }
    }
    return true;
  }

  private Map<String, Object> getStoreConfig() {
    try {
      // Each field found by DynamicsConfigUtils.parse is read reflectively from the link and keyed
      // by field name; any failure is logged and gives an empty map.
      FieldParameter[] parse = DynamicsConfigUtils.parse(link);
      Map<String, Object> cfg = new HashMap<String, Object>(parse.length);
      for (FieldParameter item : parse) {
        cfg.put(item.getField().getName(), item.getField().get(link));
      }
      return cfg;
    } catch (Exception e) {
      FineLoggerFactory.getLogger().error(e, e.getMessage());
    }
    return new HashMap<String, Object>(0);
  }
}
