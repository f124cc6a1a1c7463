// Stand-in for the host platform's Repository: the request's view of the session.
package com.fr.stable.web;

public interface Repository {
    String getSessionID();
}
