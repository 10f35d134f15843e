/*
 * Whether a test variant is enabled or disabled, as kept in ApptimizeTestInfo.
 */
package com.apptimize;

public enum VariantState {
    ENABLED,
    DISABLED
}
