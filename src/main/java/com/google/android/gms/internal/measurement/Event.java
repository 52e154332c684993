/*
 * Holds one measurement event: scalar fields with zero or empty defaults, one nested value that
 * starts null, and four lists. Only this class's own code writes the private fields, through copy
 * and the static setters. Each setter either assigns one field, resets it to its default, appends
 * to a list, or replaces a list slot. copy gives a new object with fresh list containers, so a
 * builder can edit its own copy while a message it already handed out keeps its values. Getters
 * return the live lists, not copies.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/**
 * A measurement event message. Its fields are changed only through the static accessors, which
 * MessageBuilder calls on its own copy.
 */
public final class Event implements GeneratedBuilder.Message<Event> {

    /**
     * Shared by every user and writable in place by the static setters, so a builder that starts
     * from it has to copy it before its first edit.
     */
    public static final Event DEFAULT_INSTANCE = new Event();

    private String stringField1 = "";
    private boolean booleanField1 = false;
    private boolean booleanField2 = false;
    private String field11 = "";
    private int intField1 = 0;
    private int intField2 = 0;
    private int intField3 = 0;
    private int intField4 = 0;
    private int intField5 = 0;
    private int intField6 = 0;
    private int intField7 = 0;
    private long longField1 = 0L;
    private long longField10 = 0L;
    private long longField11 = 0L;
    private long longField12 = 0L;
    private long longField2 = 0L;
    private long longField3 = 0L;
    private long longField4 = 0L;
    private long longField5 = 0L;
    private long longField6 = 0L;
    private long longField7 = 0L;
    private long longField8 = 0L;
    private long longField9 = 0L;
    private String stringField10 = "";
    private String stringField12 = "";
    private String stringField13 = "";
    private String stringField14 = "";
    private String stringField15 = "";
    private String stringField16 = "";
    private String stringField2 = "";
    private String stringField3 = "";
    private String stringField4 = "";
    private String stringField5 = "";
    private String stringField6 = "";
    private String stringField7 = "";
    private String stringField8 = "";
    private String stringField9 = "";
    /**
     * Has no initializer, so it stays null until access$4800 sets it.
     */
    private EventValue messageField1;
    /**
     * Each list starts empty and accepts null elements, since ArrayList does.
     */
    private List<EventItem> items = new ArrayList<>();
    private List<EventParam> params = new ArrayList<>();
    private List<Integer> ints = new ArrayList<>();
    private List<EventEntry> entries = new ArrayList<>();

    /**
     * Returns a new Event with the same field values and its own lists.
     */
    @Override
    public Event copy() {
        // The copy constructors below copy element references: the copy gets its own lists, but
        // the EventItem, EventParam and EventEntry objects are shared, and so is messageField1.
        Event copy = new Event();
        copy.stringField1 = stringField1;
        copy.booleanField1 = booleanField1;
        copy.booleanField2 = booleanField2;
        copy.field11 = field11;
        copy.intField1 = intField1;
        copy.intField2 = intField2;
        copy.intField3 = intField3;
        copy.intField4 = intField4;
        copy.intField5 = intField5;
        copy.intField6 = intField6;
        copy.intField7 = intField7;
        copy.longField1 = longField1;
        copy.longField10 = longField10;
        copy.longField11 = longField11;
        copy.longField12 = longField12;
        copy.longField2 = longField2;
        copy.longField3 = longField3;
        copy.longField4 = longField4;
        copy.longField5 = longField5;
        copy.longField6 = longField6;
        copy.longField7 = longField7;
        copy.longField8 = longField8;
        copy.longField9 = longField9;
        copy.stringField10 = stringField10;
        copy.stringField12 = stringField12;
        copy.stringField13 = stringField13;
        copy.stringField14 = stringField14;
        copy.stringField15 = stringField15;
        copy.stringField16 = stringField16;
        copy.stringField2 = stringField2;
        copy.stringField3 = stringField3;
        copy.stringField4 = stringField4;
        copy.stringField5 = stringField5;
        copy.stringField6 = stringField6;
        copy.stringField7 = stringField7;
        copy.stringField8 = stringField8;
        copy.stringField9 = stringField9;
        copy.messageField1 = messageField1;
        copy.items = new ArrayList<>(items);
        copy.params = new ArrayList<>(params);
        copy.ints = new ArrayList<>(ints);
        copy.entries = new ArrayList<>(entries);
        return copy;
    }

    public int getIntField1() {
        return intField1;
    }

    public int getIntField2() {
        return intField2;
    }

    public long getLongField1() {
        return longField1;
    }

    public long getLongField2() {
        return longField2;
    }

    public String getStringField1() {
        return stringField1;
    }

    public String getStringField2() {
        return stringField2;
    }

    public String getStringField3() {
        return stringField3;
    }

    /**
     * Returns the live list, so adding to it changes this event, DEFAULT_INSTANCE included,
     * without any copy being made.
     */
    public List<EventItem> getRepeatedField1() {
        return items;
    }

    public List<EventParam> getRepeatedField2() {
        return params;
    }

    /**
     * Throws IndexOutOfBoundsException unless 0 <= index < items.size(); for example, index 2 on a
     * two-item list fails.
     */
    public EventItem getItemField1(int index) {
        return items.get(index);
    }

    public EventParam getItemField2(int index) {
        return params.get(index);
    }

    static void access$800(Event event, long value) {
        event.longField5 = value;
    }

    static void access$900(Event event, long value) {
        event.longField10 = value;
    }

    static void access$1000(Event event, String value) {
        event.stringField6 = value;
    }

    static void access$1100(Event event, String value) {
        event.stringField9 = value;
    }

    static void access$1200(Event event, String value) {
        event.stringField7 = value;
    }

    static void access$1300(Event event, int value) {
        event.intField4 = value;
    }

    static void access$1400(Event event, String value) {
        event.stringField4 = value;
    }

    static void access$1500(Event event, String value) {
        event.stringField2 = value;
    }

    static void access$1600(Event event, String value) {
        event.stringField12 = value;
    }

    static void access$1700(Event event, String value) {
        event.stringField14 = value;
    }

    static void access$1800(Event event, String value) {
        event.field11 = value;
    }

    /**
     * Resets field11 to "", the value a fresh Event has; access$1800 is the matching setter.
     */
    static void access$1900(Event event) {
        event.field11 = "";
    }

    static void access$2000(Event event) {
        event.stringField13 = "";
    }

    static void access$2100(Event event, String value) {
        event.stringField13 = value;
    }

    static void access$2200(Event event, long value) {
        event.longField9 = value;
    }

    static void access$2300(Event event, int value) {
        event.intField1 = value;
    }

    /**
     * Clearing resets to 0, the default, not to a value set earlier.
     */
    static void access$2400(Event event) {
        event.intField1 = 0;
    }

    static void access$2500(Event event, long value) {
        event.longField1 = value;
    }

    static void access$2600(Event event, long value) {
        event.longField8 = value;
    }

    static void access$2700(Event event) {
        event.longField8 = 0L;
    }

    static void access$2800(Event event, long value) {
        event.longField11 = value;
    }

    static void access$2900(Event event, String value) {
        event.stringField8 = value;
    }

    static void access$3000(Event event, long value) {
        event.longField7 = value;
    }

    static void access$3100(Event event) {
        event.longField7 = 0L;
    }

    static void access$3200(Event event, long value) {
        event.longField6 = value;
    }

    static void access$3300(Event event, boolean value) {
        event.booleanField2 = value;
    }

    static void access$3400(Event event, int value) {
        event.intField3 = value;
    }

    static void access$3500(Event event) {
        event.intField3 = 0;
    }

    /**
     * Appends in iteration order after any items already present; for example, [a] plus [b, c]
     * gives [a, b, c]. A null Iterable throws NullPointerException at the loop.
     */
    static void access$3600(Event event, Iterable<? extends EventItem> values) {
        for (EventItem value : values) {
            event.items.add(value);
        }
    }

    static void access$3700(Event event, String value) {
        event.stringField10 = value;
    }

    /**
     * Appends one item at the end; duplicates are kept.
     */
    static void access$3800(Event event, EventItem value) {
        event.items.add(value);
    }

    /**
     * Replaces an existing slot and never grows the list: the index must be below items.size(),
     * else IndexOutOfBoundsException.
     */
    static void access$3900(Event event, int index, EventItem value) {
        event.items.set(index, value);
    }

    static void access$4000(Event event, long value) {
        event.longField3 = value;
    }

    static void access$4100(Event event, int value) {
        event.intField5 = value;
    }

    static void access$4200(Event event, long value) {
        event.longField12 = value;
    }

    static void access$4300(Event event) {
        event.longField12 = 0L;
    }

    static void access$4400(Event event, EventParam value) {
        event.params.add(value);
    }

    /**
     * Same append rule as access$3600, applied to params.
     */
    static void access$4500(Event event, Iterable<? extends EventParam> values) {
        for (EventParam value : values) {
            event.params.add(value);
        }
    }

    /**
     * Auto-unboxing is not involved; Integer elements, null included, go into the list as they
     * are.
     */
    static void access$4600(Event event, Iterable<? extends Integer> values) {
        for (Integer value : values) {
            event.ints.add(value);
        }
    }

    static void access$4700(Event event, String value) {
        event.stringField3 = value;
    }

    /**
     * Replaces the nested value reference; passing null puts the field back to its initial state.
     */
    static void access$4800(Event event, EventValue value) {
        event.messageField1 = value;
    }

    static void access$4900(Event event, String value) {
        event.stringField15 = value;
    }

    static void access$5000(Event event, String value) {
        event.stringField5 = value;
    }

    /**
     * Like access$3900, this replaces an existing params slot and needs 0 <= index <
     * params.size().
     */
    static void access$5100(Event event, int index, EventParam value) {
        event.params.set(index, value);
    }

    static void access$5200(Event event, int value) {
        event.intField6 = value;
    }

    static void access$5300(Event event) {
        event.intField6 = 0;
    }

    static void access$5400(Event event, long value) {
        event.longField4 = value;
    }

    static void access$5500(Event event, long value) {
        event.longField2 = value;
    }

    static void access$5600(Event event) {
        event.longField2 = 0L;
    }

    static void access$5700(Event event, int value) {
        event.intField7 = value;
    }

    static void access$5800(Event event, int value) {
        event.intField2 = value;
    }

    static void access$5900(Event event, String value) {
        event.stringField16 = value;
    }

    static void access$6000(Event event) {
        event.stringField16 = "";
    }

    /**
     * Appends entries in iteration order. No setter in this class removes from or replaces
     * entries.
     */
    static void access$6100(Event event, Iterable<? extends EventEntry> values) {
        for (EventEntry value : values) {
            event.entries.add(value);
        }
    }

    static void access$6200(Event event, boolean value) {
        event.booleanField1 = value;
    }
}
