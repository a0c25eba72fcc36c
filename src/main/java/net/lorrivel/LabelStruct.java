/*
 * Pairs an optional PostalAddress with an optional string label and serializes both through a
 * field-based binary Protocol or org.json. Presence is tracked only by null: each field is written
 * when non-null and assigned only when found while reading, so a missing field stays null through
 * a round trip. The address is handled by delegating to PostalAddress with the same protocol or a
 * child JSON object, and equality compares it with equalsAddress.
 */
package net.lorrivel;

import org.json.JSONObject;

public class LabelStruct implements JsonStreamable {

    private PostalAddress info;

    private String label;

    public boolean isSetInfo() {
        return (this.info != null);
    }

    public boolean isSetLabel() {
        return (this.label != null);
    }

    public static final StructDesc STRUCT_DESC = new StructDesc("");


    public static final FieldDescriptor INFO_FIELD_DESC = new FieldDescriptor("7649168CEEDB57618F83C605388055DC", (byte) 12, (short) 1, SecretKeyHolder.getInstance());

    public static final FieldDescriptor LABEL_FIELD_DESC = new FieldDescriptor("90DE752EFC12298F4C6E2CC60FE3BA4A", (byte) 11, (short) 2, SecretKeyHolder.getInstance());


    /**
     * Chains to the no-argument constructor, then stores both references as given; either may be
     * null, and isSetInfo and isSetLabel then report it as absent.
     */
    public LabelStruct(PostalAddress info, String label) {
        this();
        this.info = info;
        this.label = label;
    }

    public LabelStruct() {
    }


    @Override
    public void readBinary(Protocol iprot) throws SerializationException {
        FieldDescriptor field;
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            // Type 0 ends the loop; id 1 must carry type 12 and id 2 type 11, and any mismatch or
            // other id goes to ProtocolUtil.skip, leaving that field as it was.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == 12) {
                        // Each info field read creates a new PostalAddress, replacing any earlier
                        // one, and hands it the same protocol to read from.
                        this.info = new PostalAddress();
                        this.info.readBinary(iprot);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        this.label = iprot.readString();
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
            // Keys are checked with has, so absent keys keep the current values; a non-object
            // under the info key makes optJSONObject return null, and that null is passed on to
            // PostalAddress.readJson.
            if (json.has(INFO_FIELD_DESC.getName())) {
                this.info = new PostalAddress();
                JSONObject subobj = json.optJSONObject(INFO_FIELD_DESC.getName());
                this.info.readJson(subobj);
            }
            if (json.has(LABEL_FIELD_DESC.getName())) {
                this.label = json.optString(LABEL_FIELD_DESC.getName());
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }


    @Override
    public void writeBinary(Protocol oprot) throws SerializationException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        // Fields go out in id order, info then label, and a null field is left out rather than
        // written empty.
        if (this.info != null) {
            oprot.writeFieldBegin(INFO_FIELD_DESC);
            this.info.writeBinary(oprot);
            oprot.writeFieldEnd();
        }
        if (this.label != null) {
            oprot.writeFieldBegin(LABEL_FIELD_DESC);
            oprot.writeString(this.label);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }


    @Override
    public void writeJson(JSONObject json) throws SerializationException {
        validate();
        try {
            if (this.info != null) {
                JSONObject subobj = new JSONObject();
                this.info.writeJson(subobj);
                json.put(INFO_FIELD_DESC.getName(), subobj);
            }
            if (this.label != null) {

                json.put(LABEL_FIELD_DESC.getName(), this.label);
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    public void validate() {
    }

    @Override
    public int hashCode() {
        // Constant hash, consistent with isEqualTo.
        return 0;
    }

    @Override
    public boolean equals(Object _that) {
        if ((_that == null)
                || (!(_that instanceof LabelStruct))) {
            return false;
        }
        return isEqualTo((LabelStruct) _that);
    }

    public boolean isEqualTo(LabelStruct _that) {
        if (_that == null) {
            return false;
        }
        // For each field, both absent is equal, one absent is unequal, and both present compares
        // with PostalAddress.equalsAddress or String.equals. Two instances whose info and label
        // are all null therefore compare equal.
        boolean _this_present_info = isSetInfo();
        boolean _that_present_info = _that.isSetInfo();
        if (_this_present_info || _that_present_info) {
            if (!_this_present_info || !_that_present_info) {
                return false;
            }
            if (!info
                    .equalsAddress(_that.info)) {
                return false;
            }
        }
        boolean _this_present_label = isSetLabel();
        boolean _that_present_label = _that.isSetLabel();
        if (_this_present_label || _that_present_label) {
            if (!_this_present_label || !_that_present_label) {
                return false;
            }
            if (!label.equals(_that.label)) {
                return false;
            }
        }

        return true;
    }
}
