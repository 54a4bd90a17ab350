/*
 * A registry of named Logger objects, each created on first request and kept for reuse, plus a
 * list of configurations. Every dispatched event is offered to the configurations in the order
 * they were added.
 */
package com.melnofen.mobile.android.bbfoundation.telemetry.logger;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.tools.LogConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands out the named loggers and passes each of their events to every configuration whose filter
 * accepts it.
 */
public class LogManager {

    private static final String TAG = "LogManager";

    /**
     * Guarded only by the synchronized getLogger. This plain HashMap must not be touched outside
     * that lock.
     */
    private final Map<String, Logger> mLoggers = new HashMap<>();
    /**
     * Copy-on-write, so dispatch can iterate while addConfiguration runs on another thread, with
     * no locking and no ConcurrentModificationException.
     */
    private final List<LogConfiguration> mConfigurations = new CopyOnWriteArrayList<>();

    public synchronized Logger getLogger(String name) {
        Logger logger = mLoggers.get(name);
        if (logger == null) {
            logger = new Logger(this);
            mLoggers.put(name, logger);
        }
        return logger;
    }

    public void addConfiguration(LogConfiguration configuration) {
        mConfigurations.add(configuration);
    }

    void dispatch(LogEvent event) {
        for (LogConfiguration configuration : mConfigurations) {
            if (configuration.getFilter().accept(event)) {
                try {
                    configuration.getAppender().append(event);
                } catch (RuntimeException e) {
                    Logr.error(TAG, "Appending log event " + event.getKey() + " failed.", e);
                }
            }
        }
    }
}
