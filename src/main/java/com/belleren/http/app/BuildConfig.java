package com.belleren.http.app;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
