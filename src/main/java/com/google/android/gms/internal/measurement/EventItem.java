package com.google.android.gms.internal.measurement;

/**
 * An item of an event.
 */
public final class EventItem {
}
