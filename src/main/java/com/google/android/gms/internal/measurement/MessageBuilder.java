/*
 * Wraps an Event held in the inherited instance field and offers chainable setters, adders and
 * clearers that hand their arguments to Event's static access$ methods, plus getters that read
 * straight from instance. Every mutator first checks the shared isBuilt flag: when it is true, the
 * mutator calls copyOnWriteInternal and clears the flag before touching instance, so that call
 * runs at most once until the flag is set again. Getters skip this step. Mutators that take
 * builders call build() on them and pass the result on. Three setters ignore their argument and
 * store a fixed value.
 */
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.List;

import unnamed.EventBuilderOwner;

public final class MessageBuilder extends GeneratedBuilder<Event, MessageBuilder> implements EventBuilderOwner {
    /**
     * Starts from Event.DEFAULT_INSTANCE, the same starting point as the token constructor at the
     * end of the class; being private, it can only be called from inside this class.
     */
    private MessageBuilder() {
        super(Event.DEFAULT_INSTANCE);
    }

    // Always ends by throwing a NullPointerException.
    public final MessageBuilder setStringField1(String value) {
        // The flag step still runs before the throw, so a call leaves isBuilt false and
        // copyOnWriteInternal already run, even though nothing is stored.
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        throw null;
    }

    public final int getIntField1() {
        // Getters read instance directly with no isBuilt check, so reading never triggers
        // copyOnWriteInternal or changes the flag.
        return instance.getIntField1();
    }

    public final MessageBuilder setStringField2(String value) {
        // This is the guard every mutator repeats: if isBuilt is true, copyOnWriteInternal runs
        // and the flag is cleared, and only then does the accessor write to instance. A second
        // setter call finds isBuilt false and goes straight to its accessor. Writing before the
        // guard would let the value land before copyOnWriteInternal runs.
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$1500(instance, value);
        // Returning this lets calls chain, for example setStringField2(a).setLongField1(b), with
        // only the first call in the chain able to hit copyOnWriteInternal.
        return this;
    }

    public final List<EventItem> getRepeatedField1() {
        // The unmodifiableList wrapper blocks add, remove and set through the returned list;
        // changes to these items go through addItemField1, setItemField1, setItemField2 or
        // addAllItemField1.
        return Collections.unmodifiableList(instance.getRepeatedField1());
    }

    public final MessageBuilder setLongField1(long value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$2500(instance, value);
        return this;
    }

    public final List<EventParam> getRepeatedField2() {
        // Read-only for the same reason; params are changed through addParamField1, setParamField1
        // or addAllParamField1.
        return Collections.unmodifiableList(instance.getRepeatedField2());
    }

    public final MessageBuilder setStringField3(String value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$4700(instance, value);
        return this;
    }

    public final String getStringField1() {
        return instance.getStringField1();
    }

    public final MessageBuilder setLongField2(long value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$5500(instance, value);
        return this;
    }

    public final String getStringField2() {
        return instance.getStringField2();
    }

    public final MessageBuilder setLongField3(long value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$4000(instance, value);
        return this;
    }

    public final String getStringField3() {
        return instance.getStringField3();
    }

    public final EventItem getItemField1(int index) {
        // The index goes to the instance getter with no range check in this class.
        return instance.getItemField1(index);
    }

    public final MessageBuilder setIntField1(int index) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        // The parameter is passed on as the stored int value; nothing here treats it as a
        // position.
        Event.access$2300(instance, index);
        return this;
    }

    public final MessageBuilder setStringField4(String value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$1400(instance, value);
        return this;
    }

    public final MessageBuilder setItemField1(int index, EventItem value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        // Both the index and the item go to access$3900 as given, with no range or null check in
        // this class.
        Event.access$3900(instance, index, value);
        return this;
    }

    public final MessageBuilder setLongField4(long value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$5400(instance, value);
        return this;
    }

    public final MessageBuilder setIntField2(int index) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$5800(instance, index);
        return this;
    }

    // The argument is ignored; a fixed value is stored.
    public final MessageBuilder setLongField5(long value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        // For example, setLongField5(7L) and setLongField5(0L) both pass 46000L, so two calls with
        // different arguments leave the same stored value.
        Event.access$800(instance, 46000L);
        return this;
    }

    public final MessageBuilder setStringField5(String value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$5000(instance, value);
        return this;
    }

    public final MessageBuilder setStringField6(String value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$1000(instance, value);
        return this;
    }

    public final MessageBuilder setLongField6(long value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$3200(instance, value);
        return this;
    }

    public final MessageBuilder setIntField3(int index) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        // The guard runs here too, even though the argument is a plain int with nothing to
        // validate.
        Event.access$3400(instance, index);
        return this;
    }

    public final MessageBuilder setStringField7(String value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$1200(instance, value);
        return this;
    }

    public final MessageBuilder setIntField4(int index) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$1300(instance, index);
        return this;
    }

    public final MessageBuilder setIntField5(int index) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$4100(instance, index);
        return this;
    }

    public final MessageBuilder setStringField8(String value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$2900(instance, value);
        return this;
    }

    public final MessageBuilder setLongField7(long value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$3000(instance, value);
        return this;
    }

    public final MessageBuilder clearField1() {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        // Clear methods take no argument and pass only instance, so the guard is their only other
        // step.
        Event.access$5600(instance);
        return this;
    }

    public final MessageBuilder setStringField9(String value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$1100(instance, value);
        return this;
    }

    public final MessageBuilder setBooleanField1(boolean value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        // The boolean goes through unchanged; there is no separate clear method for it in this
        // class.
        Event.access$6200(instance, value);
        return this;
    }

    public final MessageBuilder clearField2() {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$3500(instance);
        return this;
    }

    public final MessageBuilder setIntField6(int index) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$5200(instance, index);
        return this;
    }

    public final MessageBuilder clearField3() {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$2400(instance);
        return this;
    }

    public final MessageBuilder setStringField10(String value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$3700(instance, value);
        return this;
    }

    public final MessageBuilder clearField4() {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$2000(instance);
        return this;
    }

    // The argument is ignored; a fixed value is stored.
    public final MessageBuilder setIntField7(int index) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        // For example, setIntField7(5) and setIntField7(-3) both pass 1 to access$5700.
        Event.access$5700(instance, 1);
        return this;
    }

    public final MessageBuilder clearField5() {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$3100(instance);
        return this;
    }

    public final int getIntField2() {
        return instance.getIntField2();
    }

    public final MessageBuilder clearField6() {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$1900(instance);
        return this;
    }

    public final MessageBuilder setLongField8(long value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$2600(instance, value);
        return this;
    }

    public final MessageBuilder clearField7() {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$4300(instance);
        return this;
    }

    public final MessageBuilder setLongField9(long value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$2200(instance, value);
        return this;
    }

    public final MessageBuilder clearField8() {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$5300(instance);
        return this;
    }

    public final MessageBuilder setMessageField1(EventValueBuilder value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        // value.build() runs after the guard, so a null builder throws a NullPointerException with
        // isBuilt already cleared and copyOnWriteInternal already run; the built result is cast to
        // EventValue before it is passed on.
        Event.access$4800(instance, (EventValue) value.build());
        return this;
    }

    public final MessageBuilder clearField9() {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        // Like the other clear methods, calling it twice in a row runs the guard only once,
        // because the first call leaves isBuilt false.
        Event.access$6000(instance);
        return this;
    }

    // The argument is ignored; a fixed value is stored.
    public final MessageBuilder setField11(String value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        // Because the literal is passed, setField11(null) reaches access$1800 without touching the
        // argument and does not fail here.
        Event.access$1800(instance, "android");
        return this;
    }

    public final MessageBuilder clearField10() {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$2700(instance);
        return this;
    }

    public final MessageBuilder setStringField12(String value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$1600(instance, value);
        return this;
    }

    public final MessageBuilder addItemField1(EventItem value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        // Uses access$3800, the same accessor setItemField2 uses, so the two methods end in the
        // same call with an EventItem.
        Event.access$3800(instance, value);
        return this;
    }

    public final MessageBuilder setBooleanField2(boolean value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$3300(instance, value);
        return this;
    }

    public final MessageBuilder setItemField2(EventItemBuilder value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        // Differs from addItemField1 only in taking a builder: build() is called and cast to
        // EventItem before reaching access$3800, and a null builder fails at build() after the
        // guard has run.
        Event.access$3800(instance, (EventItem) value.build());
        return this;
    }

    public final MessageBuilder setStringField13(String value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$2100(instance, value);
        return this;
    }

    public final MessageBuilder addParamField1(EventParamBuilder value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        // Builds the EventParam before forwarding it; unlike setParamField1, it passes no index.
        Event.access$4400(instance, (EventParam) value.build());
        return this;
    }

    public final MessageBuilder setStringField14(String value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$1700(instance, value);
        return this;
    }

    public final MessageBuilder addAllItemField1(Iterable<? extends EventItem> iterable) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        // The iterable is handed to access$3600 as is; this class neither iterates nor copies it.
        Event.access$3600(instance, iterable);
        return this;
    }

    public final MessageBuilder setStringField15(String value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$4900(instance, value);
        return this;
    }

    public final MessageBuilder addAllIntField1(Iterable<? extends Integer> iterable) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        // Integer elements go to access$4600 unchanged; no getter in this class reads them back.
        Event.access$4600(instance, iterable);
        return this;
    }

    public final MessageBuilder setLongField10(long value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$900(instance, value);
        return this;
    }

    public final MessageBuilder addAllParamField1(Iterable<? extends EventParam> iterable) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        // Same pattern as addAllItemField1, with EventParam elements passed to access$4500.
        Event.access$4500(instance, iterable);
        return this;
    }

    public final MessageBuilder setStringField16(String value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$5900(instance, value);
        return this;
    }

    public final MessageBuilder addAllEntryField1(Iterable<? extends EventEntry> iterable) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        // No getter here reads these EventEntry elements back; they are only passed to
        // access$6100.
        Event.access$6100(instance, iterable);
        return this;
    }

    public final MessageBuilder setParamField1(int index, EventParamBuilder value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        // build() runs before access$5100 gets the index, so a null builder throws before Event
        // sees the index, but after the guard has cleared isBuilt.
        Event.access$5100(instance, index, (EventParam) value.build());
        return this;
    }

    public final EventParam getItemField2(int index) {
        // Reads one EventParam by position from instance, with no range check and no guard.
        return instance.getItemField2(index);
    }

    public final MessageBuilder setLongField11(long value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$2800(instance, value);
        return this;
    }

    public final long getLongField1() {
        // The long getters read from instance like the other getters and never run the guard.
        return instance.getLongField1();
    }

    public final MessageBuilder setLongField12(long value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        Event.access$4200(instance, value);
        return this;
    }

    public final long getLongField2() {
        return instance.getLongField2();
    }

    /**
     * Starts from Event.DEFAULT_INSTANCE exactly like the private constructor, so builders made
     * either way begin in the same state; being package-visible, it lets other code in this
     * package create builders.
     */
    MessageBuilder(BuilderToken token) {
        super(Event.DEFAULT_INSTANCE);
    }
}
