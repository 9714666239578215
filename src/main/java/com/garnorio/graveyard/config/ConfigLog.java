package com.garnorio.graveyard.config;

/** Where the config reports what it did. */
public interface ConfigLog {

    void info(String message);

    void warn(String message);

    void error(String message);
}
