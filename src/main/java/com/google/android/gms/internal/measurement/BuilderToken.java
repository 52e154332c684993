package com.google.android.gms.internal.measurement;

/**
 * Marks the constructor overload of a builder that is called with a token.
 */
final class BuilderToken {
}
