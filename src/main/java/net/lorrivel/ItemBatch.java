/*
 * Holds an optional SyncRecord header and an optional Vector of PageEntry items, and moves them to
 * and from a Protocol stream or a JSONObject. The header travels as field 1 and the items as field
 * 20. Both the binary and JSON paths hand each nested object to its own readBinary/writeBinary or
 * readJson/writeJson, so PageEntry decides its own encoding. Either part may be null, meaning
 * absent, and absent parts are left out of the output rather than written empty.
 */
package net.lorrivel;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An optional header record and an optional list of {@link PageEntry} items,
 * written and read as binary fields or as JSON.
 */
public class ItemBatch implements JsonStreamable {

    private static final StructDesc structName = new StructDesc("");

    // Descriptor of the header field (a nested structure).
    public static final FieldDescriptor headerFieldDescriptor = new FieldDescriptor("CCA2FC16416EC6151E951456E4A462C5", (byte) 12, (short) 1, SecretKeyHolder.getInstance());

    // Descriptor of the items field (a list of nested structures).
    public static final FieldDescriptor itemsFieldDescriptor = new FieldDescriptor("928209F165E9082C4E1C678AA6391A68", (byte) 15, (short) 20, SecretKeyHolder.getInstance());

    /**
     * Null means absent; set through setHeader or by a read.
     */
    private SyncRecord header;

    /**
     * Expected to hold only PageEntry objects, because writeBinary and writeJson cast each element
     * and throw ClassCastException on anything else.
     */
    private java.util.Vector items;

    /**
     * Both parts must match, each either absent on both sides or present on both and equal.
     * Headers are compared with SyncRecord.sameContent and item vectors with Vector.equals.
     * Vector.equals is order-sensitive and calls PageEntry.equals on each pair, so [a, b] and [b,
     * a] differ.
     */
    public boolean contentEquals(ItemBatch o) {
        boolean equal = false;

        if (o != null)
        {
            boolean headerIsSet = this.hasHeader();
            boolean o_headerIsSet = o.hasHeader();
            if ((!headerIsSet && !o_headerIsSet) || (headerIsSet && o_headerIsSet &&
                                                     header.sameContent(o.header)))
            {
                boolean itemsIsSet = this.hasItems();
                boolean o_itemsIsSet = o.hasItems();
                if ((!itemsIsSet && !o_itemsIsSet) || (itemsIsSet && o_itemsIsSet &&
                                                       items.equals(o.items)))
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
        if (o != null && o instanceof ItemBatch) {
            return contentEquals((ItemBatch) o);
        } else {
            return false;
        }
    }

    /**
     * Always 0, which stays consistent with equals because equal batches share the value.
     */
    @Override
    public int hashCode() {
        int ret = 0;
        return ret;
    }

    @Override
    public void readBinary(Protocol iprot) throws SerializationException {
        iprot.readStructBegin();
        // Fields are dispatched by id, so the header and items may arrive in either order; a known
        // id with an unexpected type, or an unknown id, is skipped.
        while (true) {
            FieldDescriptor currentField = iprot.readFieldBegin();
            // a field of type 0 ends the structure
            if (currentField.type == 0) {
                break;
            }
            switch (currentField.id) {
                case 1:
                    if (currentField.type == 12) {
                        // A fresh SyncRecord is created each time, so a repeated header field
                        // replaces the earlier one.
                        header = new SyncRecord();
                        header.readBinary(iprot);
                    } else {
                        ProtocolUtil.skip(iprot, currentField.type);
                    }
                    break;
                case 20:
                    if (currentField.type == 15) {
                        {
                            ListHeader currentListHeader = iprot.
                                    readListBegin
                            ();
                            // Each list read replaces the whole items vector. The list header's
                            // size sets how many PageEntry structures are consumed; for example,
                            // size 2 reads two nested structures before readListEnd.
                            items = new Vector();
                            for (int i1 = 0; i1 < currentListHeader.size; ++
                                    i1) {
                                PageEntry e1;
                                e1 = new PageEntry();
                                e1.readBinary(iprot);
                                items.addElement(e1);
                            }
                            iprot.readListEnd();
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

        // Absent parts write no field, so a later read into an existing batch keeps whatever that
        // part already held.
        if (header != null) {
            oprot.writeFieldBegin(headerFieldDescriptor);
            header.writeBinary(oprot);
            oprot.writeFieldEnd();
        }

        if (items != null) {
            oprot.writeFieldBegin(itemsFieldDescriptor);
            // Element type 12 is the nested-structure type that readBinary also expects for the
            // header. The count written is items.size(), taken before the elements are written.
            oprot.writeListBegin(new ListHeader((byte) 12,
                                                items.size()));
            Enumeration e;
            for (e = items.elements(); e.hasMoreElements();) {
                PageEntry temp1 = (PageEntry) e.nextElement();
                temp1.writeBinary(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void reset() {
    }

    public boolean hasHeader() {
        if (header == null) {
            return false;
        } else {
            return true;
        }
    }

    public boolean hasItems() {
        if (items == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Stores the reference as given; null makes the header absent again.
     */
    public void setHeader(SyncRecord value) {
        this.header = value;
    }

    /**
     * Keeps the caller's vector itself, not a copy, so later changes to it are written out too.
     */
    public void setItems(java.util.Vector value) {
        this.items = value;
    }

    @Override
    public void readJson(JSONObject jso) throws SerializationException {
        this.reset();
        try {
            // An absent key leaves the current header in place; a present key always builds a new
            // SyncRecord from the nested object.
            if (jso.has(headerFieldDescriptor.getName())) {
                this.header = new SyncRecord();
                this.header.readJson(jso.optJSONObject(
                        headerFieldDescriptor.getName()));
            }
            if (jso.has(itemsFieldDescriptor.getName())) {
                JSONArray nestedArray = jso.optJSONArray(itemsFieldDescriptor.
                        getName());
                // If the items key holds something other than an array, optJSONArray returns null,
                // and length() then throws into the catch below, which raises a
                // SerializationException.
                this.items = new Vector(nestedArray.length());
                for (int i1 = 0; i1 < nestedArray.length(); i1++) {
                    PageEntry e1;
                    e1 = new PageEntry();
                    // An array element that is not an object is passed in as null;
                    // PageEntry.readJson then fails with a SerializationException, which this
                    // method wraps again.
                    e1.readJson(nestedArray.optJSONObject(i1));
                    this.items.addElement(e1);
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
            if (this.header != null) {
                JSONObject nestedObj = new JSONObject();
                this.header.writeJson(nestedObj);
                jso.put(headerFieldDescriptor.getName(), nestedObj);
            }
            if (this.items != null) {
                // Each item becomes its own JSONObject, added in vector order and filled by
                // PageEntry.writeJson.
                JSONArray nestedArray = new JSONArray();
                for (Enumeration e1 = this.items.elements(); e1.
                        hasMoreElements();) {
                    PageEntry tmpValue = (PageEntry) e1.nextElement();
                    JSONObject nestedObj = new JSONObject();
                    tmpValue.writeJson(nestedObj);
                    nestedArray.put(nestedObj);
                }
                jso.put(itemsFieldDescriptor.getName(), nestedArray);
            }
        } catch (Exception ex) {
            throw new SerializationException(ex);
        }
    }
}
