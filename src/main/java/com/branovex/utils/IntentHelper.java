/*
 * Declares only a public no-argument constructor and holds no state.
 */
package com.branovex.utils;

public class IntentHelper {
    public IntentHelper() {
    }
}
