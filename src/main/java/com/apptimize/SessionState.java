/*
 * Holds the current session id, a random UUID, plus the errors reported during that session. reset
 * draws a new UUID and clears the errors.
 */
package com.apptimize;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SessionState implements SessionInfo {
    private String id = UUID.randomUUID().toString();
    final List<ErrorType> errors = new ArrayList<ErrorType>();

    public String get() {
        return id;
    }

    void report(ErrorType error) {
        errors.add(error);
    }

    void reset() {
        id = UUID.randomUUID().toString();
        errors.clear();
    }
}
