/*
 * Struct with an int id, an optional string name and an optional nested IntStruct, serialized
 * through a field-based binary Protocol or org.json. Field ids 1, 2 and 3 and their JSON keys come
 * from the three descriptors, which both readers and writers use. Name and detail count as present
 * when non-null, while id always has a value and is always written. The nested detail is read and
 * written by handing the same protocol, or a child JSON object, to IntStruct.
 */
package net.lorrivel;

import org.json.JSONObject;

public class ItemStruct implements JsonStreamable {
    /**
     * Slot 0 is set when a reader assigns id; the other fields use null tests for presence
     * instead.
     */
    private boolean[] __isset_flags = new boolean[1];

    private int id;

    public int getId() {
        return this.id;
    }

    public void setIdSet(boolean set){
        __isset_flags[0] = set;
    }

    private String name;

    public boolean isSetName() {
        return (this.name != null);
    }

    private IntStruct detail;

    public IntStruct getDetail() {
        return this.detail;
    }

    public boolean isSetDetail() {
        return (this.detail != null);
    }

    public static final StructDesc STRUCT_DESC = new StructDesc("");


    public static final FieldDescriptor ID_FIELD_DESC = new FieldDescriptor("171D625128844A9677BBDDFC51565456", (byte) 8, (short) 1, SecretKeyHolder.getInstance());

    public static final FieldDescriptor NAME_FIELD_DESC = new FieldDescriptor("E4EFEFA8421C71B2D2EA21C958FBA8E0", (byte) 11, (short) 2, SecretKeyHolder.getInstance());

    public static final FieldDescriptor DETAIL_FIELD_DESC = new FieldDescriptor("4DA00D07B88A4A19B7BA9EB05BF3C726", (byte) 12, (short) 3, SecretKeyHolder.getInstance());


    @Override
    public void readBinary(Protocol iprot) throws SerializationException {
        FieldDescriptor field;
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            // Type 0 ends the loop; each other field is matched by id, and its type byte must
            // equal the descriptor's (8, 11 or 12) or it is skipped.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == 8) {
                        this.id = iprot.readI32();
                        setIdSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        this.name = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 12) {
                        // A fresh IntStruct reads its own fields from the same protocol, running
                        // until its own type 0 marker before this loop moves on to the next outer
                        // field.
                        this.detail = new IntStruct();
                        this.detail.readBinary(iprot);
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
            // Each key is read only if present, so absent keys leave the object's current values
            // in place.
            if (json.has(ID_FIELD_DESC.getName())) {
                this.id = json.optInt(ID_FIELD_DESC.getName());
                setIdSet(true);
            }
            if (json.has(NAME_FIELD_DESC.getName())) {
                this.name = json.optString(NAME_FIELD_DESC.getName());
            }
            if (json.has(DETAIL_FIELD_DESC.getName())) {
                this.detail = new IntStruct();
                // If the key holds something other than an object, optJSONObject returns null and
                // the nested readJson fails, surfacing here as a SerializationException.
                JSONObject subobj = json.optJSONObject(DETAIL_FIELD_DESC.getName());
                this.detail.readJson(subobj);
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }


    @Override
    public void writeBinary(Protocol oprot) throws SerializationException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        // Id has no presence check, so an id never read is written as 0; name and detail are left
        // out when null, and a later read then leaves them null.
        oprot.writeFieldBegin(ID_FIELD_DESC);
        oprot.writeI32(this.id);
        oprot.writeFieldEnd();
        if (this.name != null) {
            oprot.writeFieldBegin(NAME_FIELD_DESC);
            oprot.writeString(this.name);
            oprot.writeFieldEnd();
        }
        if (this.detail != null) {
            oprot.writeFieldBegin(DETAIL_FIELD_DESC);
            this.detail.writeBinary(oprot);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }


    @Override
    public void writeJson(JSONObject json) throws SerializationException {
        validate();
        try {

            json.put(ID_FIELD_DESC.getName(), this.id);
            if (this.name != null) {

                json.put(NAME_FIELD_DESC.getName(), this.name);
            }
            if (this.detail != null) {
                // The nested struct fills a fresh child object, which is then stored under the
                // detail key.
                JSONObject subobj = new JSONObject();
                this.detail.writeJson(subobj);
                json.put(DETAIL_FIELD_DESC.getName(), subobj);
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    public void validate() {
    }

    @Override
    public int hashCode() {
        // Constant hash, consistent with isEqualTo because equal items always share it.
        return 0;
    }

    @Override
    public boolean equals(Object _that) {
        if ((_that == null)
                || (!(_that instanceof ItemStruct))) {
            return false;
        }
        return isEqualTo((ItemStruct) _that);
    }

    public boolean isEqualTo(ItemStruct _that) {
        if (_that == null) {
            return false;
        }

        if (this.id
                != _that.id) {
            return false;
        }
        // For each optional field, both absent counts as equal, exactly one absent as unequal, and
        // both present defers to String.equals or IntStruct.isEqualTo. For example, name null on
        // one side and "a" on the other returns false before detail is looked at.
        boolean _this_present_name = isSetName();
        boolean _that_present_name = _that.isSetName();
        if (_this_present_name || _that_present_name) {
            if (!_this_present_name || !_that_present_name) {
                return false;
            }
            if (!name.equals(_that.name)) {
                return false;
            }
        }
        boolean _this_present_detail = isSetDetail();
        boolean _that_present_detail = _that.isSetDetail();
        if (_this_present_detail || _that_present_detail) {
            if (!_this_present_detail || !_that_present_detail) {
                return false;
            }
            if (!detail
                    .isEqualTo(_that.detail)) {
                return false;
            }
        }

        return true;
    }
}
