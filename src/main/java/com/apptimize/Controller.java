/*
 * Session bookkeeping. A timer accumulates session time, and stop freezes it and marks the
 * controller locked. endSession appends an event stamped with the tracker's session id, the
 * current time and the accumulated duration.
 */
package com.apptimize;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Controller {
    final SessionTimer timer = new SessionTimer();
    final SessionState tracker;
    boolean stopped;
    boolean sessionStarted;
    int state;
    final List<Event> events = new ArrayList<Event>();

    Controller(SessionState tracker) {
        this.tracker = tracker;
    }

    void stop() {
        stopped = true;
        timer.stop();
    }

    boolean isLocked() {
        return stopped;
    }

    static void setState(Controller controller, int state) {
        controller.state = state;
    }

    static void endSession(Controller controller, Map<String, Object> properties, Map<String, Object> properties2) {
        controller.events.add(new SessionEventBuilder(null)
                .setText(controller.tracker.get())
                .setTimestamp(System.currentTimeMillis())
                .setDuration(controller.timer.elapsed())
                .setProperties(properties)
                .setProperties2(properties2)
                .build());
        // Reset comes after build so the event keeps the duration just read; it zeroes the total
        // but does not stop a running span.
        controller.timer.reset();
    }
}
