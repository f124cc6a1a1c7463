// Stand-in for the host platform's AttachmentFileProvider: names the default attachment repository.
package com.fr.cache.concept;

public interface AttachmentFileProvider {
    String DEFAULT_REPO = "default";
}
