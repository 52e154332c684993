/*
 * Builds an EventItem; each build call returns a new empty instance.
 */
package com.google.android.gms.internal.measurement;

/**
 * Builds an EventItem.
 */
public final class EventItemBuilder {

    public EventItem build() {
        return new EventItem();
    }
}
