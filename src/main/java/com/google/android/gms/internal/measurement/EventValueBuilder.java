/*
 * Builds an EventValue; each build call returns a new empty instance.
 */
package com.google.android.gms.internal.measurement;

/**
 * Builds an EventValue.
 */
public final class EventValueBuilder {

    public EventValue build() {
        return new EventValue();
    }
}
