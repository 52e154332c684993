package com.google.android.gms.internal.measurement;

/**
 * A parameter of an event.
 */
public final class EventParam {
}
