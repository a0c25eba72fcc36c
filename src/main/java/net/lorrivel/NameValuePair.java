/*
 * Carries an optional name string and an optional value string, and moves them to and from a
 * Protocol stream or a JSONObject. Null marks a part as absent: absent parts are not written, and
 * a read assigns only the parts it finds, so reading into a used object can keep an old name or
 * value. On the binary path both parts use the string read and write calls, as fields 1 and 2.
 */
package net.lorrivel;

import org.json.JSONObject;

/**
 * An optional name and an optional value, written and read as binary fields
 * or as JSON.
 */
public class NameValuePair implements JsonStreamable {

    private static final StructDesc structName = new StructDesc("");

    // Descriptor of the name field (a string).
    public static final FieldDescriptor nameFieldDescriptor = new FieldDescriptor("E822FA89F12D4F4840557C8DCDCF43CC", (byte) 11, (short) 1, SecretKeyHolder.getInstance());

    // Descriptor of the value field (a string).
    public static final FieldDescriptor valueFieldDescriptor = new FieldDescriptor("E2D14F68683973165A9D4CC26AC8A4FC", (byte) 11, (short) 2, SecretKeyHolder.getInstance());

    private String name;
    private String value;

    public NameValuePair() {
        super();
    }
    
    /**
     * Either argument may be null, which leaves that part absent.
     */
    public NameValuePair (String n, String v) {
        this();
        name = n;
        value = v;
    }

    /**
     * Name and value are checked separately, and each matches when it is null on both sides or the
     * strings are equal, so ("a", null) and ("a", "") differ. A null argument gives false.
     */
    public boolean contentEquals(NameValuePair o) {
        boolean equal = false;

        if (o != null)
        {
            boolean nameIsSet = this.hasName();
            boolean o_nameIsSet = o.hasName();
            if ((!nameIsSet && !o_nameIsSet) || (nameIsSet && o_nameIsSet &&
                                                 name.equals(o.name)))
            {
                boolean valueIsSet = this.hasValue();
                boolean o_valueIsSet = o.hasValue();
                if ((!valueIsSet && !o_valueIsSet) || (valueIsSet && o_valueIsSet &&
                                                     value.equals(o.value)))
                {
                    equal = true;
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
        if (o != null && o instanceof NameValuePair) {
            return contentEquals((NameValuePair) o);
        } else {
            return false;
        }
    }

    /**
     * Returns 0 for every pair, which stays consistent with equals because equal pairs share the
     * value.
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
            // Ids 1 and 2 are accepted only with type 11 and read as strings; any other id or type
            // is skipped, and a part missing from the stream keeps its current value.
            switch (currentField.id) {
                case 1:
                    if (currentField.type == 11) {
                        name = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, currentField.type);
                    }
                    break;
                case 2:
                    if (currentField.type == 11) {
                        value = iprot.readString();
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

        // Writes nothing for a null part, so an object with both parts null writes only the stop
        // marker.
        if (name != null) {
            oprot.writeFieldBegin(nameFieldDescriptor);
            oprot.writeString(name);
            oprot.writeFieldEnd();
        }
        if (value != null) {
            oprot.writeFieldBegin(valueFieldDescriptor);
            oprot.writeString(value);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void reset() {
    }

    public boolean hasName() {
        if (name == null) {
            return false;
        } else {
            return true;
        }
    }

    public String getValue() {
        return value;
    }
    
    public boolean hasValue() {
        if (value == null) {
            return false;
        } else {
            return true;
        }
    }

    public String getName() {
        return name;
    }

    @Override
    public void readJson(JSONObject jso) throws SerializationException {
        this.reset();
        try {
            // A present key sets the part even when its JSON value is not a string, because
            // optString gives the value's text form, for example 7 becomes "7". An absent key
            // leaves the part as it was.
            if (jso.has(nameFieldDescriptor.getName())) {
                this.name = jso.optString(nameFieldDescriptor.getName());
            }
            if (jso.has(valueFieldDescriptor.getName())) {
                this.value = jso.optString(valueFieldDescriptor.getName());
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
            // Null parts are left out of jso rather than written as JSON null.
            if (this.name != null) {
                jso.put(nameFieldDescriptor.getName(), name);
            }
            if (this.value != null) {
                jso.put(valueFieldDescriptor.getName(), value);
            }
        } catch (Exception ex) {
            throw new SerializationException(ex);
        }
    }
}
