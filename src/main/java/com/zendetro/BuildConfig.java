package com.zendetro;

// Stands in for the build-generated BuildConfig (the Maven build has no Gradle to generate it).
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.zendetro";
    public static final String VERSION_NAME = "1.0";
}
