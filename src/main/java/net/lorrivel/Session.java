/*
 * Holds an optional PostalAddress header (id 1), an optional string name (id 2) and an optional
 * UserRecord details (id 3), and moves them between a field-tagged binary Protocol stream and a
 * JSONObject. Both writers emit only non-null fields, in id order, with nested records written
 * through their own writeBinary and writeJson. The readers replace only the fields found in the
 * input. isSameAs checks presence on both sides and then hands each nested value to
 * PostalAddress.equalsAddress or UserRecord.equalsRecord.
 */
package net.lorrivel;

import org.json.JSONObject;

public class Session implements JsonStreamable {
    private PostalAddress header;
    private static final StructDesc structDesc = new StructDesc("");

    // Field type codes: 11 = string, 12 = nested struct
    public static final FieldDescriptor headerKey = new FieldDescriptor("7649168CEEDB57618F83C605388055DC", (byte) 12, (short)1, SecretKeyHolder.getInstance());
    private String name;
    public static final FieldDescriptor nameKey = new FieldDescriptor("2477B8BD040FC4948070A75D3EFEA4DD", (byte) 11, (short)2, SecretKeyHolder.getInstance());
    private UserRecord details;

    public Session() {
        super();
    }

    public static final FieldDescriptor detailsKey = new FieldDescriptor("49F9EA1C19BDE06B5AB5FFAD528D2D0A", (byte) 12, (short)3, SecretKeyHolder.getInstance());

    /**
     * Stores the three references as given. Null arguments give a session whose writers omit those
     * fields.
     */
    public Session(PostalAddress _header, String _name, UserRecord _details) {
        this();
        header = _header;
        name = _name;
        details = _details;
    }

    @Override
    public void writeBinary(Protocol oprot) throws SerializationException {
        reset();
        oprot.writeStructBegin(structDesc);
        // Each field is guarded by a null check. A session created with the no-argument
        // constructor writes only the stop marker.
        if (header != null) {
            oprot.writeFieldBegin(Session.headerKey);
            header.writeBinary(oprot);
            oprot.writeFieldEnd();
        }
        if (name != null) {
            oprot.writeFieldBegin(Session.nameKey);
            oprot.writeString(name);
            oprot.writeFieldEnd();
        }
        if (details != null) {
            oprot.writeFieldBegin(Session.detailsKey);
            details.writeBinary(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        // Nested structs write their own stop markers inside their fields. This one closes the
        // session's field list.
        oprot.writeStructEnd();
    }

    @Override
    public void writeJson(JSONObject jsonObject) throws SerializationException {
        reset();
        try {
            if (header != null) {
                // Each nested record gets its own JSONObject, stored under its key once it is
                // filled.
                JSONObject traversal = new JSONObject();
                header.writeJson(traversal);
                jsonObject.put(Session.headerKey.getName(), traversal);
            }
            if (name != null) {
                jsonObject.put(Session.nameKey.getName(), name);
            }
            if (details != null) {
                JSONObject traversal = new JSONObject();
                details.writeJson(traversal);
                jsonObject.put(Session.detailsKey.getName(), traversal);
            }
        } catch (Exception e) {
            // Any failure, including one from a nested writer, is rethrown as
            // SerializationException.
            throw new SerializationException(e);
        }
    }

    public boolean hasName() {
        return name != null;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof Session ? isSameAs((Session)obj) : false;
    }

    public boolean hasDetails() {
        return details != null;
    }

    public void reset() {
    }

    @Override
    public int hashCode() {
        // All sessions hash to 0, which satisfies the hashCode contract for any pair that equals
        // accepts.
        return 0;
    }

    public boolean hasHeader() {
        return header != null;
    }

    @Override
    public void readBinary(Protocol iprot) throws SerializationException {
        iprot.readStructBegin();
        // Fields are matched by id as they arrive. The loop ends at the type-0 marker that
        // writeBinary emits last.
        for (;;) {
            FieldDescriptor _field = iprot.readFieldBegin();
            if (_field.type == 0) {
                break;
            }
            switch (_field.id) {
            case 1: // '\001'
                if (_field.type == 12) {
                    // A new PostalAddress is built for each field-1 occurrence, replacing any
                    // earlier header.
                    header = new PostalAddress();
                    header.readBinary(iprot);
                } else {
                    ProtocolUtil.skip(iprot, _field.type);
                }
                break;

            case 2: // '\002'
                if (_field.type == 11) {
                    name = iprot.readString();
                } else {
                    // A non-string value under id 2 is passed to ProtocolUtil.skip, and name stays
                    // as it was.
                    ProtocolUtil.skip(iprot, _field.type);
                }
                break;

            case 3: // '\003'
                if (_field.type == 12) {
                    // A new UserRecord is read in place for each occurrence of id 3.
                    details = new UserRecord();
                    details.readBinary(iprot);
                } else {
                    ProtocolUtil.skip(iprot, _field.type);
                }
                break;

            default:
                // Ids other than 1 to 3 are passed to ProtocolUtil.skip rather than stored.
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
        // Fields are not cleared first, so keys missing from the JSON leave existing values in
        // place.
        reset();
        try {
            if (jsonObject.has(Session.headerKey.getName())) {
                header = new PostalAddress();
                // optJSONObject returns null for a non-object value, and that null is passed to
                // PostalAddress.readJson.
                header.readJson(jsonObject.optJSONObject(Session.headerKey.getName()));
            }
            if (jsonObject.has(Session.nameKey.getName())) {
                name = jsonObject.optString(Session.nameKey.getName());
            }
            if (jsonObject.has(Session.detailsKey.getName())) {
                details = new UserRecord();
                details.readJson(jsonObject.optJSONObject(Session.detailsKey.getName()));
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    public boolean isSameAs(Session _o) {
        boolean bIsSame = false;
    block:
        {
            // A null argument leaves the result false.
            if (_o != null) {
                boolean thisHas = hasHeader();
                boolean otherHas = _o.hasHeader();
                if (thisHas != otherHas)
                    break block;
                if (thisHas) {
                    // Headers are compared with PostalAddress.equalsAddress, and only when both
                    // sessions have one.
                    if (otherHas && !header.equalsAddress(_o.header))
                        break block;
                }
                thisHas = hasName();
                otherHas = _o.hasName();
                if (thisHas != otherHas)
                    break block;
                if (thisHas) {
                    if (otherHas && !name.equals(_o.name))
                        break block;
                }
                thisHas = hasDetails();
                otherHas = _o.hasDetails();
                if (thisHas != otherHas)
                    break block;
                if (thisHas) {
                    // details are compared with UserRecord.equalsRecord. Reaching the assignment
                    // below means all three fields agreed in presence and value.
                    if (otherHas && !details.equalsRecord(_o.details))
                        break block;
                }
                bIsSame = true;
            }
        }
        return bIsSame;
    }
}
