// Stand-in for the host platform's TemplateSessionIDInfo: a report session recording its attachment ids.
package com.fr.web.core;

import java.util.ArrayList;
import java.util.List;

public class TemplateSessionIDInfo extends SessionIDInfor {
    private final List<String> attachmentIDs = new ArrayList<String>();

    public TemplateSessionIDInfo(String sessionID) {
        super(sessionID);
    }

    public void registerAttachmentID(String id) {
        attachmentIDs.add(id);
    }
}
