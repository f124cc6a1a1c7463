// Stand-in for the host platform's AttachmentFileBase: where an attachment's content comes from.
package com.fr.cache;

import java.io.InputStream;

public abstract class AttachmentFileBase {
    /** repo and id place the content in the host's store, which this stand-in does not keep. */
    public AttachmentFileBase(String repo, String id) {
    }

    public abstract InputStream getInput();
}
