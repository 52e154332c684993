package com.google.android.gms.internal.measurement;

/**
 * An entry of an event.
 */
public final class EventEntry {
}
