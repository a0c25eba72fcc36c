/*
 * Holds one int and moves it to and from a field-based binary Protocol and org.json objects. The
 * binary and JSON paths share VALUE_FIELD_DESC, so field id 1, type 8 and the JSON key all come
 * from one place. Readers assign the value only when the field is present, writers always emit it,
 * and equality compares only the value.
 */
package net.lorrivel;

import org.json.JSONObject;

public class IntStruct implements JsonStreamable {
    /**
     * Slot 0 is set when a reader assigns value; equality and the writers do not consult it.
     */
    private boolean[] __isset_flags = new boolean[1];

    private int value;

    public int getValue() {
        return this.value;
    }

    public void setValueSet(boolean set){
        __isset_flags[0] = set;
    }

    public static final StructDesc STRUCT_DESC = new StructDesc("");


    public static final FieldDescriptor VALUE_FIELD_DESC = new FieldDescriptor("87A294A1770A13DC0D0763898BC55DAE", (byte) 8, (short) 1, SecretKeyHolder.getInstance());


    @Override
    public void readBinary(Protocol iprot) throws SerializationException {
        FieldDescriptor field;
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            // A field of type 0 ends the loop; every other field is dispatched by id.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    // Id 1 is read as an int only when its type is 8; an id 1 field of another
                    // type, like any unknown id, goes to ProtocolUtil.skip and leaves value
                    // unchanged.
                    if (field.type == 8) {
                        this.value = iprot.readI32();
                        setValueSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    ProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        validate();
    }


    @Override
    public void readJson(JSONObject json) throws SerializationException {
        validate();
        try {
            // A missing key leaves value and its flag untouched; a present key that is not numeric
            // yields optInt's fallback of 0.
            if (json.has(VALUE_FIELD_DESC.getName())) {
                this.value = json.optInt(VALUE_FIELD_DESC.getName());
                setValueSet(true);
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }


    @Override
    public void writeBinary(Protocol oprot) throws SerializationException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);

        // Written unconditionally, so a never-assigned value goes out as 0.
        oprot.writeFieldBegin(VALUE_FIELD_DESC);
        oprot.writeI32(this.value);
        oprot.writeFieldEnd();

        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }


    @Override
    public void writeJson(JSONObject json) throws SerializationException {
        validate();
        try {

            json.put(VALUE_FIELD_DESC.getName(), this.value);
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    public void validate() {
    }

    @Override
    public int hashCode() {
        // A constant keeps hashCode consistent with isEqualTo, since equal objects always share
        // it.
        return 0;
    }

    @Override
    public boolean equals(Object _that) {
        if ((_that == null)
                || (!(_that instanceof IntStruct))) {
            return false;
        }
        return isEqualTo((IntStruct) _that);
    }

    public boolean isEqualTo(IntStruct _that) {
        if (_that == null) {
            return false;
        }

        if (this.value
                != _that.value) {
            return false;
        }

        return true;
    }
}
