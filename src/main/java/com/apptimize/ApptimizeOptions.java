/*
 * Options object that setup hands to the facade; it declares no members.
 */
package com.apptimize;

public class ApptimizeOptions {
}
