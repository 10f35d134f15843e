/*
 * Wires the SDK together in one setup call. It builds a message path only when the properties
 * yield a server URL, then creates the session manager, controller, storage and test engine and
 * hands them to a new facade. The controller and session manager are published in shared static
 * fields under a lock. Activity lifecycle callbacks are registered last, fanning foreground and
 * background changes out to listeners.
 */
package com.apptimize;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class Apptimize {
    static final Object lock = new Object();
    static final String logTag = Apptimize.class.getSimpleName();
    static Controller state;
    static SessionManager manager;

    public interface OnExperimentRunListener {
        void onExperimentRun(String name);
    }

    public static ApptimizeFacade setup(Context context, String appKey, Properties properties) {
        ApptimizeFacade.validateProperties(properties);
        String serverUrl = ApptimizeFacade.getServerUrl(properties);
        // A null server URL leaves the dispatcher null. That also decides below whether the
        // activity listener is added, so nothing is sent to a server.
        MessageDispatcher dispatcher = serverUrl == null ? null : new MessageDispatcher(new MessageChannel(serverUrl));
        SessionManager sessionManager = new SessionManager(dispatcher);
        Controller controller = new Controller(sessionManager.getSession());
        DataStore storage = new DataStore(context);
        TestEngine engine = new TestEngine(storage, new ResultsStore());
        ComponentHolder holder = new ComponentHolder(controller);
        ApptimizeFacade facade = new ApptimizeFacade(engine, storage, sessionManager, context, appKey, holder, holder, new ApptimizeOptions());
        // Both fields are written inside one synchronized block, so code locking on the same
        // object sees them change as a pair; a second setup call replaces both.
        synchronized (lock) {
            state = controller;
            manager = sessionManager;
        }
        List<ForegroundListener> listeners = new ArrayList<ForegroundListener>();
        listeners.add(new AppLifecycleListener(controller));
        if (dispatcher != null) {
            listeners.add(new ActivityLifecycleListener(dispatcher, null));
        }
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new LifecycleCallbacks(listeners));
        return facade;
    }
}
