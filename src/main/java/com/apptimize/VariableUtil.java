/*
 * Static accessors for ApptimizeVar's package-private fields, returning name, type, default value
 * and expected string as stored.
 */
package com.apptimize;

class VariableUtil {
    static String getName(ApptimizeVar variable) {
        return variable.name;
    }

    static String getType(ApptimizeVar variable) {
        return variable.type;
    }

    static Object getDefaultValue(ApptimizeVar variable) {
        return variable.defaultValue;
    }

    static String getExpectedString(ApptimizeVar variable) {
        return variable.expectedString;
    }
}
