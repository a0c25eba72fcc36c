/*
 * Holds an optional list of PageItem objects under field id 1 and moves it between a field-tagged
 * binary Protocol stream and a JSONObject. On the wire the list is a header with the element type
 * and count, followed by each item's own struct. In JSON it is an array of nested objects. Both
 * readers build a new Vector holding the items in input order, and isSameAs compares two lists
 * element by element through PageItem.equals.
 */
package net.lorrivel;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class PageList2 implements JsonStreamable {
    /**
     * Raw Vector that must hold only PageItem elements, because both writers cast every element to
     * PageItem.
     */
    private Vector items;
    private static final StructDesc structDesc = new StructDesc("");
    // Field type code 15 = list; its elements use 12 = nested struct
    public static final FieldDescriptor itemsKey = new FieldDescriptor("D6A703C05C6F9CCCD5B5EB9F3E2A8762", (byte) 15, (short)1, SecretKeyHolder.getInstance());

    public PageList2() {
    }

    @Override
    public void writeBinary(Protocol oprot) throws SerializationException {
        reset();
        oprot.writeStructBegin(structDesc);
        if (items != null) {
            oprot.writeFieldBegin(PageList2.itemsKey);
            // The header announces the element type (12) and the current size, which readBinary
            // uses to know how many structs to read.
            ListHeader _listHeader0 = new ListHeader((byte) 12, items.size());
            oprot.writeListBegin(_listHeader0);
            for (Enumeration<?> n = items.elements(); n.hasMoreElements();) {
                ((PageItem)n.nextElement()).writeBinary(oprot);
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void writeJson(JSONObject jsonObject) throws SerializationException {
        reset();
        try {
            if (items != null) {
                JSONArray _items = new JSONArray();
                Enumeration<?> enumeration = items.elements();
                while (enumeration.hasMoreElements()) {
                    // Here the same cast failure is caught below and rethrown as
                    // SerializationException.
                    PageItem _nestedItem = (PageItem)enumeration.nextElement();
                    JSONObject traversal = new JSONObject();
                    _nestedItem.writeJson(traversal);
                    _items.put(traversal);
                }
                // The array is stored only after every item has been written, so a failure midway
                // leaves the list key off the object.
                jsonObject.put(PageList2.itemsKey.getName(), _items);
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    public boolean hasItems() {
        return items != null;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof PageList2 ? isSameAs((PageList2)obj) : false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public void reset() {
    }

    /**
     * Returns the internal Vector itself, so changes made through it alter what the writers emit.
     */
    public Vector getItems() {
        return items;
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
                if (_field.type == 15) {
                    // The header's size fixes how many PageItem structs are read. For example, a
                    // size of 3 reads items at indices 0, 1 and 2, then stops before readListEnd.
                    ListHeader _listHeader0 = iprot.readListBegin();
                    // A new Vector replaces any earlier list, with its initial capacity taken from
                    // the header.
                    items = new Vector(_listHeader0.size);
                    int _idx0 = 0;
                    do {
                        if (_idx0 >= _listHeader0.size)
                            break;
                        PageItem _nestedItem = new PageItem();
                        // Each item consumes its own fields up to its stop marker, leaving the
                        // stream at the start of the next item.
                        _nestedItem.readBinary(iprot);
                        items.addElement(_nestedItem);
                        _idx0++;
                    } while (true);
                    iprot.readListEnd();
                } else {
                    // A field 1 that is not typed as a list is passed to ProtocolUtil.skip, and
                    // items keeps its previous value.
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
            if (jsonObject.has(PageList2.itemsKey.getName())) {
                // optJSONArray yields null for a non-array value, and the length() call then
                // throws inside this try, surfacing as SerializationException.
                JSONArray jsonArray = jsonObject.optJSONArray(PageList2.itemsKey.getName());
                items = new Vector(jsonArray.length());
                int _idx0 = 0;
                do {
                    if (_idx0 >= jsonArray.length())
                        break;
                    PageItem _nestedItem = new PageItem();
                    // A non-object array element yields null from optJSONObject, and
                    // PageItem.readJson then fails with SerializationException.
                    _nestedItem.readJson(jsonArray.optJSONObject(_idx0));
                    items.addElement(_nestedItem);
                    _idx0++;
                } while (true);
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    public boolean isSameAs(PageList2 _o) {
        boolean bIsSame = false;
    block:
        {
            if (_o != null) {
                boolean thisHas = hasItems();
                boolean otherHas = _o.hasItems();
                if (thisHas != otherHas)
                    break block;
                if (thisHas) {
                    // Vector.equals requires the same size and pairwise equal elements in order.
                    // Two lists holding the same items in a different order are therefore unequal.
                    if (otherHas && !items.equals(_o.items))
                        break block;
                }
                bIsSame = true;
            }
        }
        return bIsSame;
    }

}
