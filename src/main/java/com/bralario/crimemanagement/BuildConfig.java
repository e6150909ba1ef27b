package com.bralario.crimemanagement;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
