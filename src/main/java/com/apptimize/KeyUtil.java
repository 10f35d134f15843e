/*
 * buildKey joins kind, scope and name with no separator and skips nulls, so ("a", null, "b") gives
 * "ab". formatName wraps a name in double quotes.
 */
package com.apptimize;

class KeyUtil {
    static String buildKey(String kind, String scope, String name) {
        StringBuilder key = new StringBuilder();
        for (String part : new String[] {kind, scope, name}) {
            if (part != null) {
                key.append(part);
            }
        }
        return key.toString();
    }

    static String formatName(String name) {
        return "\"" + name + "\"";
    }
}
