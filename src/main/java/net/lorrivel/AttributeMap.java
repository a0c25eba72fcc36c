/*
 * Keeps a string-to-string table that may be absent (null) or present, and moves it to and from a
 * Protocol stream or a JSONObject. Data comes in through putAttribute, the copy constructor,
 * readBinary or readJson, and goes out through getAttributes, writeBinary or writeJson, and all of
 * them share the single attributes field. Absent and empty are different states: an absent table
 * writes no field at all, while an empty one writes a map with zero entries, and contentEquals
 * treats the two as unequal.
 */
package net.lorrivel;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * An AttributeMap holds string keys and string values, written and read as a
 * binary map field or as JSON.
 */
public class AttributeMap implements JsonStreamable {

    /**
     * Passed to writeStructBegin on every binary write; none of the read methods uses it.
     */
    private static final StructDesc structName = new StructDesc("");

    // Descriptor of the attributes field (a map of strings to strings).
    public static final FieldDescriptor attributesFieldDescriptor = new FieldDescriptor("36F1094FC5E06019D35FE7173CF7E951", (byte) 13, (short) 1, SecretKeyHolder.getInstance());

    /**
     * Stays null until a read, putAttribute or the copy constructor creates it; hasAttributes,
     * writeBinary and writeJson all test this null.
     */
    private java.util.Hashtable attributes;

    public AttributeMap() {
        super();
    }

    /**
     * Two objects match when both tables are null, or when both exist and hold the same key/value
     * pairs in any order, as Hashtable.equals decides. For example, an object with no table and
     * one with an empty table give false, and a null argument gives false.
     */
    public boolean contentEquals(AttributeMap o) {
        boolean equal = false;

        if (o != null)
        {
            boolean attributesIsSet = this.hasAttributes();
            boolean o_attributesIsSet = o.hasAttributes();
            if ((!attributesIsSet && !o_attributesIsSet) ||
                (attributesIsSet && o_attributesIsSet &&
                 attributes.equals(o.attributes)))
            {
                equal = true;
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
        if (o != null && o instanceof AttributeMap) {
            return contentEquals((AttributeMap) o);
        } else {
            return false;
        }
    }

    /**
     * Every instance hashes to 0, so objects that equals reports as equal always share a hash
     * code.
     */
    @Override
    public int hashCode() {
        int ret = 0;
        return ret;
    }

    @Override
    public void readBinary(Protocol iprot) throws SerializationException {
        iprot.readStructBegin();
        // Reads fields until the stop marker. A field with id 1 and type 13 is taken as the map;
        // id 1 with any other type, and any other id, is skipped so that unknown data does not
        // stop the read.
        while (true) {
            FieldDescriptor currentField = iprot.readFieldBegin();
            // a field of type 0 ends the structure
            if (currentField.type == 0) {
                break;
            }
            switch (currentField.id) {
                case 1:
                    if (currentField.type == 13) {
                        {
                            MapHeader currentMapHeader = iprot.
                                    readMapBegin
                            ();
                            // Each map field that is read replaces any earlier table, and within
                            // one map a repeated key keeps the last value read.
                            attributes = new Hashtable();
                            // The loop count comes from the map header, so exactly size key/value
                            // pairs of strings are consumed, key first and then value, in the same
                            // order writeBinary emits them.
                            for (int i = 0; i < currentMapHeader.size; ++i) {
                                String key;
                                String val;
                                key = iprot.readString();
                                val = iprot.readString();
                                attributes.put(key, val);
                            }
                            iprot.readMapEnd();
                        }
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

        // A null table writes no field, so a later readBinary into an existing object leaves that
        // object's table as it was; an empty table still writes a field with a zero-size header.
        if (attributes != null) {
            oprot.writeFieldBegin(attributesFieldDescriptor);
            // Key and value types are both 11, the type readBinary reads with readString.
            // Hashtable enumeration has no fixed key order, so two equal maps can produce entries
            // in different orders.
            oprot.writeMapBegin(new MapHeader((byte) 11,
                                              (byte) 11,
                                              attributes.size()));
            Enumeration e;
            for (e = attributes.keys(); e.hasMoreElements();) {
                String temp1 = (String) e.nextElement();
                String temp2 = (String) attributes.get(temp1);
                oprot.writeString(temp1);
                oprot.writeString(temp2);
            }
            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }
        // Without this stop marker, readBinary's loop would keep reading fields past the end of
        // this struct.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void reset() {
    }

    public boolean hasAttributes() {
        if (attributes == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the live table, not a copy, so changes made through it show up in later writes and
     * comparisons; returns null when the table is absent.
     */
    public Hashtable getAttributes() {
        return this.attributes;
    }

    /**
     * Creates the table on first use; Hashtable rejects a null key or value with
     * NullPointerException.
     */
    public void putAttribute(String key, String value) {
        if (this.attributes == null) {
            this.attributes = new Hashtable();
        }
        attributes.put(key, value);
    }

    /**
     * Copy-construct a full copy
     */
    public AttributeMap(AttributeMap copy) {
        super();
        // Builds a new table entry by entry, so later puts on either object do not affect the
        // other; the strings themselves are shared because they are immutable. A source with no
        // table leaves this copy absent too, and a null argument throws NullPointerException.
        if (copy.hasAttributes()) {
            Hashtable newMap = new Hashtable();
            for (Enumeration e = copy.attributes.keys(); e.hasMoreElements();) {
                String key = (String) e.nextElement();
                newMap.put(key, (String) copy.attributes.get(key));
            }
            this.attributes = newMap;
        }
    }

    @Override
    public void readJson(JSONObject jso) throws SerializationException {
        this.reset();
        try {
            // If the key is present but its value is not a JSON object, optJSONObject returns
            // null, length() throws, and the catch below turns that into a SerializationException.
            // An absent key leaves the current table unchanged.
            if (jso.has(attributesFieldDescriptor.getName())) {
                JSONObject nestedObj = jso.optJSONObject(
                        attributesFieldDescriptor.getName());
                // A capacity of twice the entry count keeps the table under Hashtable's default
                // 0.75 load factor: 3 entries get capacity 6 and threshold 4.5, so no rehash
                // happens while filling.
                this.attributes = new Hashtable(2 * nestedObj.length());
                for (Iterator it1 = nestedObj.keys(); it1.hasNext();) {
                    String key = (String) it1.next();
                    // optString gives the text form of a value that is not a string, so a number 5
                    // is stored as the string 5.
                    String val = nestedObj.optString(key);
                    this.attributes.put(key, val);
                }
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
            if (this.attributes != null) {
                JSONObject nestedObj = new JSONObject();
                for (Enumeration e = this.attributes.keys(); e.
                        hasMoreElements();) {
                    String key = (String) e.nextElement();
                    nestedObj.put(key, this.attributes.get(key));
                }
                // Replaces any entry already under this name in jso; nothing is added when the
                // table is absent.
                jso.put(attributesFieldDescriptor.getName(), nestedObj);
            }
        } catch (Exception ex) {
            throw new SerializationException(ex);
        }
    }
}
