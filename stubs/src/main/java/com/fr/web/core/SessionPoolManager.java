// Stand-in for the host platform's SessionPoolManager: the live sessions by id, in memory.
package com.fr.web.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SessionPoolManager {
    private static final Map<String, SessionIDInfor> sessions = Collections.synchronizedMap(new HashMap<String, SessionIDInfor>());

    public static void addSessionIDInfor(SessionIDInfor info) {
        sessions.put(info.getSessionID(), info);
    }

    /** The session of that id when it is of that type, else null. */
    public static SessionIDInfor getSessionIDInfor(String id, Class type) {
        SessionIDInfor info = sessions.get(id);
        return type.isInstance(info) ? info : null;
    }
}
