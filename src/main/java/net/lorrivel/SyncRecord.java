package net.lorrivel;

import org.json.JSONObject;

/**
 * A struct with no fields of its own: it writes an empty struct and reads by skipping whatever
 * fields it meets.
 */
public class SyncRecord implements JsonStreamable {
    public static final StructDesc STRUCT_DESC = new StructDesc("");

    @Override
    public void readBinary(Protocol iprot) throws SerializationException {
        // With no fields of its own, reading it is skipping one struct.
        ProtocolUtil.skip(iprot, (byte) 12);
    }

    @Override
    public void readJson(JSONObject json) throws SerializationException {
    }

    @Override
    public void writeBinary(Protocol oprot) throws SerializationException {
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void writeJson(JSONObject json) throws SerializationException {
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object _that) {
        return _that instanceof SyncRecord && sameContent((SyncRecord) _that);
    }

    public boolean sameContent(SyncRecord _that) {
        return _that != null;
    }

    public boolean isEqualTo(SyncRecord _that) {
        return sameContent(_that);
    }
}
