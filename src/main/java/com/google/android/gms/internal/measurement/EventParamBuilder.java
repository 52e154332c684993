/*
 * Builds an EventParam; each build call returns a new empty instance.
 */
package com.google.android.gms.internal.measurement;

/**
 * Builds an EventParam.
 */
public final class EventParamBuilder {

    public EventParam build() {
        return new EventParam();
    }
}
