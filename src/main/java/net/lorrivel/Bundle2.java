/*
 * Holds an int code, an optional string name and an optional nested PageList2, and moves the
 * record between a field-tagged binary Protocol stream and a JSONObject. Its three
 * FieldDescriptors are built from the same arguments as Batch's, so the two types share ids 1 to 3
 * and differ only in what the nested field at id 3 holds. The writers emit code unconditionally
 * and the other fields only when non-null. The readers set only the fields present in the input,
 * and isSameAs compares presence, then values, in id order.
 */
package net.lorrivel;

import org.json.JSONObject;

public class Bundle2 implements JsonStreamable {
    private int code;
    private static final StructDesc structDesc = new StructDesc("");
    // Field type codes: 8 = int, 11 = string, 12 = nested struct
    public static final FieldDescriptor codeKey = new FieldDescriptor("171D625128844A9677BBDDFC51565456", (byte) 8, (short)1, SecretKeyHolder.getInstance());
    /**
     * Set through setCodeSet when code is read from either format. The writers ignore it.
     */
    private boolean[] codeSet = new boolean[1];

    private String name;
    public static final FieldDescriptor nameKey = new FieldDescriptor("E4EFEFA8421C71B2D2EA21C958FBA8E0", (byte) 11, (short)2, SecretKeyHolder.getInstance());

    private PageList2 pageList;
    public static final FieldDescriptor pageListKey = new FieldDescriptor("4DA00D07B88A4A19B7BA9EB05BF3C726", (byte) 12, (short)3, SecretKeyHolder.getInstance());

    @Override
    public void writeBinary(Protocol oprot) throws SerializationException {
        reset();
        oprot.writeStructBegin(structDesc);
        oprot.writeFieldBegin(Bundle2.codeKey);
        // Written even if code was never assigned, in which case the default 0 goes out.
        oprot.writeI32(code);
        oprot.writeFieldEnd();
        if (name != null) {
            oprot.writeFieldBegin(Bundle2.nameKey);
            oprot.writeString(name);
            oprot.writeFieldEnd();
        }
        if (pageList != null) {
            oprot.writeFieldBegin(Bundle2.pageListKey);
            // The nested list writes its own struct inside this field, including its own stop
            // marker, before this field is closed.
            pageList.writeBinary(oprot);
            oprot.writeFieldEnd();
        }
        // The type-0 marker ends the field run that readBinary loops over.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void writeJson(JSONObject jsonObject) throws SerializationException {
        reset();
        try {
            jsonObject.put(Bundle2.codeKey.getName(), code);
            if (name != null) {
                jsonObject.put(Bundle2.nameKey.getName(), name);
            }
            if (pageList != null) {
                // The nested list is serialised into a separate JSONObject, which is stored as the
                // value of the page-list key.
                JSONObject traversal = new JSONObject();
                pageList.writeJson(traversal);
                jsonObject.put(Bundle2.pageListKey.getName(), traversal);
            }
        } catch (Exception e) {
            // Any exception from the JSON calls or the nested writer surfaces as
            // SerializationException.
            throw new SerializationException(e);
        }
    }

    public boolean hasName() {
        return name != null;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof Bundle2 ? isSameAs((Bundle2)obj) : false;
    }

    public void reset() {
    }

    @Override
    public int hashCode() {
        // A constant hash for every instance, consistent with equals because equal pairs
        // necessarily share it.
        return 0;
    }

    public PageList2 getPageList() {
        return pageList;
    }

    public boolean hasPageList() {
        return pageList != null;
    }

    public int getCode() {
        return code;
    }

    @Override
    public void readBinary(Protocol iprot) throws SerializationException {
        iprot.readStructBegin();
        for (;;) {
            FieldDescriptor _field = iprot.readFieldBegin();
            // Type 0 is the stop marker that writeBinary puts after the last field.
            if (_field.type == 0) {
                break;
            }
            switch (_field.id) {
            case 1: // '\001'
                // The type must match as well as the id. For example, id 1 arriving as type 11 is
                // skipped and code stays unchanged.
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
                    // Each occurrence of field 3 replaces pageList with a newly read PageList2.
                    pageList = new PageList2();
                    pageList.readBinary(iprot);
                } else {
                    ProtocolUtil.skip(iprot, _field.type);
                }
                break;

            // Unknown ids are handed to ProtocolUtil.skip, so fields outside 1 to 3 are not kept.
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
            // Keys absent from the object leave the matching fields as they were, because nothing
            // is cleared beforehand.
            if (jsonObject.has(Bundle2.codeKey.getName())) {
                code = jsonObject.optInt(Bundle2.codeKey.getName());
                setCodeSet(true);
            }
            if (jsonObject.has(Bundle2.nameKey.getName())) {
                name = jsonObject.optString(Bundle2.nameKey.getName());
            }
            if (jsonObject.has(Bundle2.pageListKey.getName())) {
                pageList = new PageList2();
                // optJSONObject gives null for a non-object value, and PageList2.readJson then
                // wraps the failure from its has() call as SerializationException.
                pageList.readJson(jsonObject.optJSONObject(Bundle2.pageListKey.getName()));
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    public void setCodeSet(boolean value) {
        codeSet[0] = value;
    }

    public boolean isSameAs(Bundle2 _o) {
        boolean bIsSame = false;
    block:
        {
            // With a null argument the block is skipped and false is returned.
            if (_o != null) {
                if (code != _o.code)
                    break block;
                boolean thisHas = hasName();
                boolean otherHas = _o.hasName();
                if (thisHas != otherHas)
                    break block;
                if (thisHas) {
                    if (otherHas && !name.equals(_o.name))
                        break block;
                }
                thisHas = hasPageList();
                otherHas = _o.hasPageList();
                if (thisHas != otherHas)
                    break block;
                if (thisHas) {
                    // The lists are compared element by element through PageList2.isSameAs, so
                    // order matters.
                    if (otherHas && !pageList.isSameAs(_o.pageList))
                        break block;
                }
                bIsSame = true;
            }
        }
        return bIsSame;
    }
}
