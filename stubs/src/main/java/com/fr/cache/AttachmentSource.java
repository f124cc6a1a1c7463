// Stand-in for the host platform's AttachmentSource: the attachments by id, in memory.
package com.fr.cache;

import java.util.concurrent.ConcurrentHashMap;

public class AttachmentSource {
    private static final ConcurrentHashMap<String, Attachment> attachments = new ConcurrentHashMap<String, Attachment>();

    public static void putAttachment(String id, Attachment attachment) {
        attachments.put(id, attachment);
    }

    public static Attachment getAttachment(String id) {
        return id == null ? null : attachments.get(id);
    }
}
