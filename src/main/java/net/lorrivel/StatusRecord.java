package net.lorrivel;

import org.json.JSONObject;

/**
 * A struct with no fields of its own: it writes an empty struct and reads by skipping whatever
 * fields it meets.
 */
public class StatusRecord implements JsonStreamable {
    public static final StructDesc STRUCT_DESC = new StructDesc("");

    @Override
    public void readBinary(Protocol iprot) throws SerializationException {
        FieldDescriptor field;
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            ProtocolUtil.skip(iprot, field.type);
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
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
        return _that instanceof StatusRecord && sameAs((StatusRecord) _that);
    }

    public boolean sameAs(StatusRecord _that) {
        return _that != null;
    }
}
