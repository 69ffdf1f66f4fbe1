/*
 * Holds one custom permission name as a constant string.
 */
package com.eldedor.medical;

public final class Manifest {
    public static final class permission {
        public static final String RECEIVE_MSG =
                "com.netease.nim.demo.permission.RECEIVE_MSG";
    }
}
