package com.at.jesus;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
