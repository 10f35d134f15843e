/*
 * Abstract base for rule results, extended by ViewResult and ComponentResult.
 */
package com.apptimize;

public abstract class Result {
}
