/*
 * Per-app experiment state. It reads algorithms from the shared results store and records
 * participation once per key, notifying an optional listener. Tracked events go into a
 * time-ordered history, and attributes are kept in separate user and app maps. Test info is stored
 * by name, and a random user id is persisted in the data store. Getters return the live maps, not
 * copies, so callers see and can change this state.
 */
package com.apptimize;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

class TestEngine {
    private static final String userIdKey = "userId";

    final DataStore storage;
    final ResultsStore results;
    private final Set<String> participations = new HashSet<String>();
    /**
     * A TreeMap keyed by millisecond timestamp makes history iterate in time order; record shifts
     * colliding keys so no entry is lost.
     */
    private final Map<Long, Map<String, Object>> history = new TreeMap<Long, Map<String, Object>>();
    private final Map<AttributeAction, Map<String, Object>> attributes = new EnumMap<AttributeAction, Map<String, Object>>(AttributeAction.class);
    private final Map<String, ApptimizeTestInfo> testInfos = new HashMap<String, ApptimizeTestInfo>();
    private Apptimize.OnExperimentRunListener experimentRunListener;

    TestEngine(DataStore storage, ResultsStore results) {
        this.storage = storage;
        this.results = results;
        // Every action gets its own map up front, so attributes.get(action) never returns null in
        // the methods below.
        for (AttributeAction action : AttributeAction.values()) {
            attributes.put(action, new HashMap<String, Object>());
        }
    }

    Algorithm getAlgorithm(String key) {
        ResultsV3 current = results.results;
        // Returns null both when no results have been installed and when the key is absent.
        return current == null ? null : current.algorithms.get(key);
    }

    void markParticipation(String key) {
        // Set.add returns false for a repeated key, so the listener hears each key only once, and
        // only if it was set at that moment.
        if (participations.add(key) && experimentRunListener != null) {
            experimentRunListener.onExperimentRun(key);
        }
    }

    void trackEvent(String name) {
        record(name, null);
    }

    void trackValue(String name, double value) {
        record(name, value);
    }

    private synchronized void record(String name, Double value) {
        Map<String, Object> entry = new HashMap<String, Object>();
        entry.put("name", name);
        if (value != null) {
            entry.put("value", value);
        }
        long time = System.currentTimeMillis();
        // Events in the same millisecond would overwrite each other, so the key moves forward: a
        // second event at 1000 lands at 1001, a third at 1002.
        while (history.containsKey(time)) {
            time++;
        }
        history.put(time, entry);
    }

    Map<Long, Map<String, Object>> getHistory() {
        return history;
    }

    void setValue(String key, double value) {
        setAttribute(key, value);
    }

    void setAttribute(String name, Object value) {
        // setAttribute, and setValue through it, always write to the APP map.
        setUserAttribute(AttributeAction.APP, name, value);
    }

    void setUserAttribute(AttributeAction action, String attribute, Object value) {
        attributes.get(action).put(attribute, value);
    }

    void setUserAttributes(AttributeAction action, Map<String, Object> values) {
        attributes.get(action).putAll(values);
    }

    void removeUserAttribute(AttributeAction action) {
        attributes.get(action).clear();
    }

    Map<String, Object> getUserAttributes(AttributeAction action) {
        return attributes.get(action);
    }

    void setVariant(String testName, VariantState state, Map<String, Object> attributes) {
        testInfos.put(testName, new ApptimizeTestInfo(testName, state, attributes));
    }

    Map<String, ApptimizeTestInfo> getTestInfos() {
        return testInfos;
    }

    /**
     * Synchronized so concurrent first calls cannot each create and save a different id.
     */
    synchronized String getUserId() {
        String userId = storage.preferences.getString(userIdKey, null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            // apply writes to disk in the background, but the in-memory preferences hold the new
            // value at once, so the next call reads the same id.
            storage.preferences.edit().putString(userIdKey, userId).apply();
        }
        return userId;
    }

    void setExperimentRunListener(Apptimize.OnExperimentRunListener listener) {
        this.experimentRunListener = listener;
    }
}
