/*
 * Declares the map-receive permission name as a string constant inside a nested permission class.
 */
package com.bralario.crimemanagement;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.bralario.gujaratpolice.permission.MAPS_RECEIVE";
    }
}
