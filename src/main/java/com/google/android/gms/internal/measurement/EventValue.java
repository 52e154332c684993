package com.google.android.gms.internal.measurement;

/**
 * A value message of an event.
 */
public final class EventValue {
}
