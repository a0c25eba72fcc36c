/*
 * Holds an int code, an optional string name and an optional nested StatusRecord, and converts the
 * record to and from a field-tagged binary Protocol stream and a JSONObject. Both writers emit
 * code on every call but emit the other two fields only when they are non-null. Both readers fill
 * in the fields they find and leave the others untouched, so reading into a used instance keeps
 * its earlier values for absent fields. isSameAs, reached through equals, first checks that each
 * field is present on both sides or absent on both, then compares values, and hands the nested
 * record to StatusRecord.sameAs.
 */
package net.lorrivel;

import org.json.JSONObject;

public class Batch implements JsonStreamable {
    private int code;
    private static final StructDesc structDesc = new StructDesc("");
    // Field type codes: 8 = int, 11 = string, 12 = nested struct
    public static final FieldDescriptor codeKey = new FieldDescriptor("171D625128844A9677BBDDFC51565456", (byte) 8, (short)1, SecretKeyHolder.getInstance());
    /**
     * One-element flag that setCodeSet marks true whenever code is taken from binary or JSON
     * input. The writers do not consult it and emit code regardless.
     */
    private boolean[] codeSet = new boolean[1];

    private String name;
    public static final FieldDescriptor nameKey = new FieldDescriptor("E4EFEFA8421C71B2D2EA21C958FBA8E0", (byte) 11, (short)2, SecretKeyHolder.getInstance());

    private StatusRecord entries;
    public static final FieldDescriptor entriesKey = new FieldDescriptor("4DA00D07B88A4A19B7BA9EB05BF3C726", (byte) 12, (short)3, SecretKeyHolder.getInstance());

    @Override
    public void writeBinary(Protocol oprot) throws SerializationException {
        reset();
        oprot.writeStructBegin(structDesc);
        // code is a primitive with no null state, so it is written without a presence check, as 0
        // if it was never assigned.
        oprot.writeFieldBegin(Batch.codeKey);
        oprot.writeI32(code);
        oprot.writeFieldEnd();
        if (name != null) {
            oprot.writeFieldBegin(Batch.nameKey);
            oprot.writeString(name);
            oprot.writeFieldEnd();
        }
        if (entries != null) {
            oprot.writeFieldBegin(Batch.entriesKey);
            entries.writeBinary(oprot);
            oprot.writeFieldEnd();
        }
        // The stop marker closes the field sequence, and readBinary's loop ends when a field of
        // type 0 arrives.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void writeJson(JSONObject jsonObject) throws SerializationException {
        reset();
        try {
            jsonObject.put(Batch.codeKey.getName(), code);
            if (name != null) {
                jsonObject.put(Batch.nameKey.getName(), name);
            }
            if (entries != null) {
                // The nested record writes into a JSONObject of its own, which is then stored
                // under the entries key, giving one level of nesting per struct.
                JSONObject traversal = new JSONObject();
                entries.writeJson(traversal);
                jsonObject.put(Batch.entriesKey.getName(), traversal);
            }
        } catch (Exception e) {
            // Failures from the JSON library or the nested writer are wrapped, so callers only
            // ever see SerializationException.
            throw new SerializationException(e);
        }
    }

    public boolean hasName() {
        return name != null;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof Batch ? isSameAs((Batch)obj) : false;
    }

    public void reset() {
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, which agrees with equals for any pair, since equal instances
        // share that value.
        return 0;
    }

    public StatusRecord getEntries() {
        return entries;
    }

    public boolean hasEntries() {
        return entries != null;
    }

    public int getCode() {
        return code;
    }

    @Override
    public void readBinary(Protocol iprot) throws SerializationException {
        iprot.readStructBegin();
        // Fields are dispatched by id, not position, so the order they arrive in does not matter.
        // If id 1 appears twice, the later value wins.
        for (;;) {
            FieldDescriptor _field = iprot.readFieldBegin();
            if (_field.type == 0) {
                break;
            }
            switch (_field.id) {
            case 1: // '\001'
                // A known id carrying an unexpected type is passed to ProtocolUtil.skip instead of
                // being stored, so code and its flag keep their previous state.
                if (_field.type == 8) {
                    code = iprot.readI32();
                    setCodeSet(true);
                } else {
                    ProtocolUtil.skip(iprot, _field.type);
                }
                break;

            case 2: // '\002'
                if (_field.type == 11) {
                    name = iprot.readString();
                } else {
                    ProtocolUtil.skip(iprot, _field.type);
                }
                break;

            case 3: // '\003'
                if (_field.type == 12) {
                    // A fresh StatusRecord is built for each occurrence of field 3, replacing any
                    // record the instance held before.
                    entries = new StatusRecord();
                    entries.readBinary(iprot);
                } else {
                    ProtocolUtil.skip(iprot, _field.type);
                }
                break;

            default:
                ProtocolUtil.skip(iprot, _field.type);
                break;
            }
            iprot.readFieldEnd();
        }

        iprot.readStructEnd();
        reset();
    }

    @Override
    public void readJson(JSONObject jsonObject) throws SerializationException {
        reset();
        try {
            // has() guards each read, so a missing key leaves the field as it was. optInt supplies
            // 0 when the stored value is not numeric.
            if (jsonObject.has(Batch.codeKey.getName())) {
                code = jsonObject.optInt(Batch.codeKey.getName());
                setCodeSet(true);
            }
            if (jsonObject.has(Batch.nameKey.getName())) {
                name = jsonObject.optString(Batch.nameKey.getName());
            }
            if (jsonObject.has(Batch.entriesKey.getName())) {
                entries = new StatusRecord();
                // optJSONObject returns null when the value is not a JSON object, and that null is
                // what StatusRecord.readJson then receives.
                entries.readJson(jsonObject.optJSONObject(Batch.entriesKey.getName()));
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    public void setCodeSet(boolean value) {
        codeSet[0] = value;
    }

    public boolean isSameAs(Batch _o) {
        boolean bIsSame = false;
    block:
        {
            // A null argument skips the whole block and the result stays false.
            if (_o != null) {
                if (code != _o.code)
                    break block;
                boolean thisHas = hasName();
                boolean otherHas = _o.hasName();
                // Presence must match before values are compared. A null name on one side and "a"
                // on the other makes the records unequal, while two null names move on to the
                // entries check.
                if (thisHas != otherHas)
                    break block;
                if (thisHas) {
                    if (otherHas && !name.equals(_o.name))
                        break block;
                }
                thisHas = hasEntries();
                otherHas = _o.hasEntries();
                if (thisHas != otherHas)
                    break block;
                if (thisHas) {
                    // Nested records are compared through StatusRecord.sameAs, not equals.
                    if (otherHas && !entries.sameAs(_o.entries))
                        break block;
                }
                bIsSame = true;
            }
        }
        return bIsSame;
    }

}
