/*
 * Holds one custom permission name string as a compile-time constant.
 */
package com.galnenix.bikevo.outdoor;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.bikevo.permission.C2D_MESSAGE";
    }

}
