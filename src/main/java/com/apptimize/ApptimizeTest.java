/*
 * Abstract type whose subclasses must implement the baseline method.
 */
package com.apptimize;

public abstract class ApptimizeTest {
    public abstract void baseline();
}
