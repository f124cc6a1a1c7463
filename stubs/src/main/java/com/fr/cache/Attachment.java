// Stand-in for the host platform's Attachment: a named download whose bytes come from its file base.
package com.fr.cache;

import java.io.InputStream;

public class Attachment {
    private final String filename;
    private final AttachmentFileBase base;

    /** id and type are the host's bookkeeping; this stand-in keeps only what it serves. */
    public Attachment(String id, String type, String filename, AttachmentFileBase base) {
        this.filename = filename;
        this.base = base;
    }

    public String getFilename() {
        return filename;
    }

    /** What the host's download (op=fr_attach&cmd=ah_download) sends. */
    public InputStream getInputStream() {
        return base.getInput();
    }
}
