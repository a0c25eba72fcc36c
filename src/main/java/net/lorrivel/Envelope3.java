/*
 * Wraps a single optional PostalAddress at field id 1 and moves it between a field-tagged binary
 * Protocol stream and a JSONObject. Its key is built from the same arguments as Session.headerKey,
 * so both types place their PostalAddress under the same id and key. When body is null, both
 * writers produce a struct with no fields. Equality holds when both bodies are absent or when
 * PostalAddress.equalsAddress accepts them.
 */
package net.lorrivel;

import org.json.JSONObject;

public class Envelope3 implements JsonStreamable {
    private PostalAddress body;

    private static final StructDesc structDesc = new StructDesc("");
    // Field type code 12 = nested struct
    public static final FieldDescriptor bodyKey = new FieldDescriptor("7649168CEEDB57618F83C605388055DC", (byte) 12, (short)1, SecretKeyHolder.getInstance());

    public void reset() {
    }

    public Envelope3() {
        super();
    }

    /**
     * Stores the reference it is given. A null argument gives an envelope whose writers emit no
     * body.
     */
    public Envelope3(PostalAddress _body) {
        this();
        body = _body;
    }

    @Override
    public void writeBinary(Protocol oprot) throws SerializationException {
        reset();
        oprot.writeStructBegin(structDesc);
        // With no body, only the stop marker is written, and readBinary on such input leaves body
        // as it was.
        if (body != null) {
            oprot.writeFieldBegin(Envelope3.bodyKey);
            body.writeBinary(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void writeJson(JSONObject jsonObject) throws SerializationException {
        reset();
        try {
            if (body != null) {
                JSONObject traversal = new JSONObject();
                body.writeJson(traversal);
                // The address is written into its own JSONObject, nested under the body key.
                jsonObject.put(Envelope3.bodyKey.getName(), traversal);
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof Envelope3 ? isSameAs((Envelope3)obj) : false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void readBinary(Protocol iprot) throws SerializationException {
        iprot.readStructBegin();
        for (;;) {
            FieldDescriptor _field = iprot.readFieldBegin();
            if (_field.type == 0) {
                break;
            }
            switch (_field.id) {
            case 1: // '\001'
                // Only type 12 is read as an address. Any other type under id 1 is passed to
                // ProtocolUtil.skip.
                if (_field.type == 12) {
                    // A new PostalAddress is built per occurrence, so a repeated field 1 replaces
                    // the earlier body.
                    body = new PostalAddress();
                    body.readBinary(iprot);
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
            // With the key missing, body keeps its current value, since nothing is cleared first.
            if (jsonObject.has(Envelope3.bodyKey.getName())) {
                body = new PostalAddress();
                body.readJson(jsonObject.optJSONObject(Envelope3.bodyKey.getName()));
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    public boolean hasBody() {
        return body != null;
    }

    public boolean isSameAs(Envelope3 _o) {
        boolean bIsSame = false;
    block:
        {
            if (_o != null) {
                boolean thisHas = hasBody();
                boolean otherHas = _o.hasBody();
                if (thisHas != otherHas)
                    break block;
                if (thisHas) {
                    // The addresses are compared with PostalAddress.equalsAddress, not equals.
                    if (otherHas && !body.equalsAddress(_o.body))
                        break block;
                }
                bIsSame = true;
            }
        }
        return bIsSame;
    }

}
