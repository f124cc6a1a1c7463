// Stand-in for the host platform's SessionIDInfor: base of sessions.
package com.fr.web.core;

public abstract class SessionIDInfor {
    private final String sessionID;

    protected SessionIDInfor(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getSessionID() {
        return sessionID;
    }
}
