/*
 * Keeps the first variable declared under each name in a process-wide map. Later declarations with
 * that name get the first instance back, whatever their type or default.
 */
package com.apptimize;

import java.util.HashMap;
import java.util.Map;

class VarResolver {
    private static final Map<String, ApptimizeVar> declared = new HashMap<String, ApptimizeVar>();

    static ApptimizeVar resolve(ApptimizeVar variable) {
        synchronized (declared) {
            ApptimizeVar first = declared.get(variable.name);
            if (first == null) {
                declared.put(variable.name, variable);
                return variable;
            }
            return first;
        }
    }
}
