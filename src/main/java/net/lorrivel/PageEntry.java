/*
 * Carries two optional strings and four long numbers, and moves them to and from a Protocol stream
 * or a JSONObject as fields 1 to 6. The strings use null for absent and are written only when set.
 * The longs have no absent state on output, so they are always written, as 0 if never assigned.
 * Reads record each long they assign in a flag array through the mark methods, while contentEquals
 * and both write methods work from the long values alone.
 */
package net.lorrivel;

import org.json.JSONObject;

/**
 * Two optional strings and four long values, written and read as binary
 * fields or as JSON.
 */
public class PageEntry implements JsonStreamable {

    private static final StructDesc structName = new StructDesc("");

    // Descriptor of the title field (a string).
    public static final FieldDescriptor titleFieldDescriptor = new FieldDescriptor("5AAB23E4E2046BA9F7DD497215578C10", (byte) 11, (short) 1, SecretKeyHolder.getInstance());

    // Descriptor of the label field (a string).
    public static final FieldDescriptor labelFieldDescriptor = new FieldDescriptor("53DD51BA47F718EBF6E624C4D46D1EDD", (byte) 11, (short) 2, SecretKeyHolder.getInstance());

    // Descriptor of the size field (a long).
    public static final FieldDescriptor sizeFieldDescriptor = new FieldDescriptor("931E3C260C2CD04DA00406113FEEC5D3", (byte) 10, (short) 3, SecretKeyHolder.getInstance());

    // Descriptor of the count field (a long).
    public static final FieldDescriptor countFieldDescriptor = new FieldDescriptor("62C5ACC81C102F44C73927597852260B", (byte) 10, (short) 4, SecretKeyHolder.getInstance());

    // Descriptor of the total field (a long).
    public static final FieldDescriptor totalFieldDescriptor = new FieldDescriptor("BA8D1C2826C6D6B7B792DFDA91A4804B", (byte) 10, (short) 5, SecretKeyHolder.getInstance());

    // Descriptor of the timestamp field (a long).
    public static final FieldDescriptor timestampFieldDescriptor = new FieldDescriptor("39C1D24E1EC5D4DB29721766A6125B01", (byte) 10, (short) 6, SecretKeyHolder.getInstance());

    /**
     * One flag per long field: index 0 is size, 1 is count, 2 is total and 3 is timestamp, each
     * set through the matching mark method.
     */
    private boolean[] __isset_bitfield = new boolean[4];

    /**
     * Null means absent; title and label travel as field ids 1 and 2.
     */
    private String title;

    private String label;

    /**
     * size, count, total and timestamp default to 0 and travel as field ids 3 to 6.
     */
    private long size;

    private long count;

    private long total;

    private long timestamp;

    /**
     * Strings match when they are null on both sides or equal, and the four longs must be
     * numerically equal. The set flags play no part, so a size read as 0 equals a size never
     * assigned.
     */
    public boolean contentEquals(PageEntry o) {
        boolean equal = false;

        if (o != null)
        {
            boolean titleIsSet = this.hasTitle();
            boolean o_titleIsSet = o.hasTitle();
            if ((!titleIsSet && !o_titleIsSet) || (titleIsSet && o_titleIsSet &&
                                                   title.equals(o.title)))
            {
                boolean labelIsSet = this.hasLabel();
                boolean o_labelIsSet = o.hasLabel();
                if ((!labelIsSet && !o_labelIsSet) || (labelIsSet && o_labelIsSet &&
                                                       label.equals(o.label)))
                {
                    if (size == o.size && count == o.count && total == o.total &&
                        timestamp ==
                        o.timestamp)
                    {
                        equal = true;
                    }
                }
            }
        }
        return equal;
    }

    /**
     * Returns true if this and o are the same type and content. Returns false
     * otherwise.
     */
    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof PageEntry) {
            return contentEquals((PageEntry) o);
        } else {
            return false;
        }
    }

    /**
     * Always 0, which stays consistent with equals because equal entries share the value.
     */
    @Override
    public int hashCode() {
        int ret = 0;
        return ret;
    }

    @Override
    public void readBinary(Protocol iprot) throws SerializationException {
        iprot.readStructBegin();
        while (true) {
            FieldDescriptor currentField = iprot.readFieldBegin();
            // a field of type 0 ends the structure
            if (currentField.type == 0) {
                break;
            }
            // Ids 1 and 2 must carry type 11 and ids 3 to 6 must carry type 10; otherwise the
            // field is skipped like any unknown id. Fields missing from the stream keep their
            // current values and flags.
            switch (currentField.id) {
                case 1:
                    if (currentField.type == 11) {
                        title = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, currentField.type);
                    }
                    break;
                case 2:
                    if (currentField.type == 11) {
                        label = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, currentField.type);
                    }
                    break;
                case 3:
                    if (currentField.type == 10) {
                        size = iprot.readI64();
                        // The flag is marked only after readI64 returns, so it is set only for a
                        // value actually taken from the stream.
                        this.markSizeSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, currentField.type);
                    }
                    break;
                case 4:
                    if (currentField.type == 10) {
                        count = iprot.readI64();
                        this.markCountSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, currentField.type);
                    }
                    break;
                case 5:
                    if (currentField.type == 10) {
                        total = iprot.readI64();
                        this.markTotalSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, currentField.type);
                    }
                    break;
                case 6:
                    if (currentField.type == 10) {
                        timestamp = iprot.readI64();
                        this.markTimestampSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, currentField.type);
                    }
                    break;
                default:
                    ProtocolUtil.skip(iprot, currentField.type);
                    break;
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        this.reset();
    }

    @Override
    public void writeBinary(Protocol oprot) throws SerializationException {
        this.reset();
        oprot.writeStructBegin(structName);

        // Only the two strings are optional on output.
        if (title != null) {
            oprot.writeFieldBegin(titleFieldDescriptor);
            oprot.writeString(title);
            oprot.writeFieldEnd();
        }

        if (label != null) {
            oprot.writeFieldBegin(labelFieldDescriptor);
            oprot.writeString(label);
            oprot.writeFieldEnd();
        }

        // The longs are written unconditionally, so a reader always receives all four, with 0 for
        // any that were never assigned.
        oprot.writeFieldBegin(sizeFieldDescriptor);
        oprot.writeI64(size);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(countFieldDescriptor);
        oprot.writeI64(count);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(totalFieldDescriptor);
        oprot.writeI64(total);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(timestampFieldDescriptor);
        oprot.writeI64(timestamp);
        oprot.writeFieldEnd();

        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Does nothing; every read and write method calls it first.
     */
    public void reset() {
    }

    public boolean hasTitle() {
        if (title == null) {
            return false;
        } else {
            return true;
        }
    }

    public boolean hasLabel() {
        if (label == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sets or clears the size flag at index 0; the other mark methods follow the same pattern with
     * indexes 1 to 3.
     */
    public void markSizeSet(boolean value) {
        __isset_bitfield[0] = value;
    }

    public void markCountSet(boolean value) {
        __isset_bitfield[1] = value;
    }

    public void markTotalSet(boolean value) {
        __isset_bitfield[2] = value;
    }

    public void markTimestampSet(boolean value) {
        __isset_bitfield[3] = value;
    }

    @Override
    public void readJson(JSONObject jso) throws SerializationException {
        this.reset();
        try {
            // Each key that is present assigns its field; absent keys leave fields and flags
            // unchanged.
            if (jso.has(titleFieldDescriptor.getName())) {
                this.title = jso.optString(titleFieldDescriptor.getName());
            }
            if (jso.has(labelFieldDescriptor.getName())) {
                this.label = jso.optString(labelFieldDescriptor.getName());
            }
            if (jso.has(sizeFieldDescriptor.getName())) {
                // optLong yields 0 when the value can't be read as a number, and the flag is still
                // set, so a non-numeric string under the size key stores 0 and marks size as set.
                this.size = jso.optLong(sizeFieldDescriptor.getName());
                this.markSizeSet(true);
            }
            if (jso.has(countFieldDescriptor.getName())) {
                this.count = jso.optLong(countFieldDescriptor.getName());
                this.markCountSet(true);
            }
            if (jso.has(totalFieldDescriptor.getName())) {
                this.total = jso.optLong(totalFieldDescriptor.getName());
                this.markTotalSet(true);
            }
            if (jso.has(timestampFieldDescriptor.getName())) {
                this.timestamp =
                jso.optLong(timestampFieldDescriptor.getName());
                this.markTimestampSet(true);
            }
        } catch (Exception ex) {
            throw new SerializationException(ex);
        }
    }

    @Override
    public void writeJson(JSONObject jso)
            throws SerializationException {
        this.reset();
        try {
            if (this.title != null) {
                jso.put(titleFieldDescriptor.getName(), title);
            }
            if (this.label != null) {
                jso.put(labelFieldDescriptor.getName(), label);
            }
            // All four longs are always put, so writeJson followed by readJson marks every long
            // flag as set, even for values the writer never assigned.
            jso.put(sizeFieldDescriptor.getName(), size);
            jso.put(countFieldDescriptor.getName(), count);
            jso.put(totalFieldDescriptor.getName(), total);
            jso.put(timestampFieldDescriptor.getName(), timestamp);
        } catch (Exception ex) {
            throw new SerializationException(ex);
        }
    }
}
