package com.google.android.gms.internal.measurement;

/**
 * Base of message builders. The builder edits instance in place until build hands it out; after
 * that the next edit first copies it, so a built message never changes.
 */
public abstract class GeneratedBuilder<M extends GeneratedBuilder.Message<M>, B extends GeneratedBuilder<M, B>> {

    /**
     * A message that can copy itself.
     */
    public interface Message<M> {
        M copy();
    }

    protected M instance;
    protected boolean isBuilt;

    protected GeneratedBuilder(M defaultInstance) {
        this.instance = defaultInstance;
        this.isBuilt = true;
    }

    /**
     * Replaces instance with a private copy before it is changed.
     */
    protected void copyOnWriteInternal() {
        instance = instance.copy();
    }

    public M build() {
        isBuilt = true;
        return instance;
    }
}
