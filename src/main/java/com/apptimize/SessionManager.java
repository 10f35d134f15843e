/*
 * Owns one SessionState and the dispatcher from setup. getSession and getErrorReporter return the
 * same object, so the session id and reported errors live in one instance.
 */
package com.apptimize;

class SessionManager {
    static int checkCounter;

    private final MessageDispatcher dispatcher;
    private final SessionState session = new SessionState();

    SessionManager(MessageDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    SessionState getSession() {
        return session;
    }

    SessionState getErrorReporter() {
        return session;
    }

    MessageDispatcher getDispatcher() {
        return dispatcher;
    }
}
