/*
 * Holds two optional Vectors of strings, pages as field 1 and urls as field 2, and moves them to
 * and from a Protocol stream or a JSONObject. The two lists are handled the same way and
 * independently: null means absent and writes no field, while an empty vector writes an empty
 * list. Reads rebuild a list only when its field is present, so a list missing from the input
 * keeps its previous contents. Vector order is kept on every path, and contentEquals is
 * order-sensitive.
 */
package net.lorrivel;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Two optional lists of strings, written and read as binary fields or as
 * JSON.
 */
public class PageList implements JsonStreamable {

    private static final StructDesc structName = new StructDesc("");

    // Descriptor of the pages field (a list of strings).
    public static final FieldDescriptor pagesFieldDescriptor = new FieldDescriptor("02050975F3DDAC933602D588A1174E8A", (byte) 15, (short) 1, SecretKeyHolder.getInstance());

    // Descriptor of the urls field (a list of strings).
    public static final FieldDescriptor urlsFieldDescriptor = new FieldDescriptor("2D2E0B6BCAEF8225167EA5361398B105", (byte) 15, (short) 2, SecretKeyHolder.getInstance());

    /**
     * Null means absent. Both vectors are expected to hold only String elements, because the write
     * methods cast each one.
     */
    private java.util.Vector pages;

    private java.util.Vector urls;

    /**
     * Each list matches when it is absent on both sides, or equal element by element in the same
     * order. So ["a","b"] and ["b","a"] differ, and so do an absent list and an empty one.
     */
    public boolean contentEquals(PageList o) {
        boolean equal = false;

        if (o != null)
        {
            boolean pagesIsSet = this.hasPages();
            boolean o_pagesIsSet = o.hasPages();
            if ((!pagesIsSet && !o_pagesIsSet) || (pagesIsSet && o_pagesIsSet &&
                                                   pages.equals
                                                   (o.pages)))
            {
                boolean urlsIsSet = this.hasUrls();
                boolean o_urlsIsSet = o.hasUrls();
                if ((!urlsIsSet && !o_urlsIsSet) || (urlsIsSet && o_urlsIsSet &&
                                                     urls.equals(o.urls)))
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
        if (o != null && o instanceof PageList) {
            return contentEquals((PageList) o);
        } else {
            return false;
        }
    }

    /**
     * Returns 0 for every object, so equal objects always share the value.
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
            // Ids 1 and 2 are taken only as type-15 lists; a mismatched type or an unknown id is
            // skipped.
            switch (currentField.id) {
                case 1:
                    if (currentField.type == 15) {
                        {
                            ListHeader currentListHeader = iprot.
                                    readListBegin
                            ();
                            // A new vector replaces any earlier one. The list header's size sets
                            // how many strings are read; for example, size 3 consumes three
                            // readString calls before readListEnd.
                            pages = new Vector();
                            for (int i1 = 0; i1 < currentListHeader.size; ++
                                    i1) {
                                String e1;
                                e1 = iprot.readString();
                                pages.addElement(e1);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        ProtocolUtil.skip(iprot, currentField.type);
                    }
                    break;
                case 2:
                    if (currentField.type == 15) {
                        {
                            ListHeader currentListHeader = iprot.
                                    readListBegin
                            ();
                            urls = new Vector();
                            for (int i2 = 0; i2 < currentListHeader.size; ++
                                    i2) {
                                String e2;
                                e2 = iprot.readString();
                                urls.addElement(e2);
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

        if (pages != null) {
            oprot.writeFieldBegin(pagesFieldDescriptor);
            // Element type 11 is the type read back with readString. The count written is
            // pages.size(), taken before the loop.
            oprot.writeListBegin(new ListHeader((byte) 11,
                                                pages.size()));
            Enumeration e;
            for (e = pages.elements(); e.hasMoreElements();) {
                String temp1 = (String) e.nextElement();
                oprot.writeString(temp1);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }

        // Handled exactly like pages, but as field id 2.
        if (urls != null) {
            oprot.writeFieldBegin(urlsFieldDescriptor);
            oprot.writeListBegin(new ListHeader((byte) 11,
                                                urls.size()));
            Enumeration e;
            for (e = urls.elements(); e.hasMoreElements();) {
                String temp1 = (String) e.nextElement();
                oprot.writeString(temp1);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void reset() {
    }

    public boolean hasPages() {
        if (pages == null) {
            return false;
        } else {
            return true;
        }
    }

    public boolean hasUrls() {
        if (urls == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void readJson(JSONObject jso) throws SerializationException {
        this.reset();
        try {
            // If the key holds something other than an array, optJSONArray returns null and
            // length() throws, which the catch turns into a SerializationException.
            if (jso.has(pagesFieldDescriptor.getName())) {
                JSONArray nestedArray = jso.optJSONArray(pagesFieldDescriptor.
                        getName());
                // Sized to the array length, so the vector does not grow while filling.
                this.pages = new Vector(nestedArray.length());
                for (int i1 = 0; i1 < nestedArray.length(); i1++) {
                    String e1;
                    // optString returns the text form of an element that is not a string, so a
                    // number 5 becomes the string 5. Every element is added, so the list keeps the
                    // array's length.
                    e1 = nestedArray.optString(i1);
                    this.pages.addElement(e1);
                }
            }
            if (jso.has(urlsFieldDescriptor.getName())) {
                JSONArray nestedArray = jso.optJSONArray(
                        urlsFieldDescriptor.getName());
                this.urls = new Vector(nestedArray.length());
                for (int i2 = 0; i2 < nestedArray.length(); i2++) {
                    String e2;
                    e2 = nestedArray.optString(i2);
                    this.urls.addElement(e2);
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
            if (this.pages != null) {
                // Strings are added in vector order, so readJson restores the same sequence.
                JSONArray nestedArray = new JSONArray();
                for (Enumeration e1 = this.pages.elements(); e1.
                        hasMoreElements();) {
                    String tmpValue = (String) e1.nextElement();
                    nestedArray.put(tmpValue);
                }
                jso.put(pagesFieldDescriptor.getName(), nestedArray);
            }
            // An absent urls list adds no key, leaving any existing entry under that name in jso
            // untouched.
            if (this.urls != null) {
                JSONArray nestedArray = new JSONArray();
                for (Enumeration e1 = this.urls.elements(); e1.
                        hasMoreElements();) {
                    String tmpValue = (String) e1.nextElement();
                    nestedArray.put(tmpValue);
                }
                jso.put(urlsFieldDescriptor.getName(), nestedArray);
            }
        } catch (Exception ex) {
            throw new SerializationException(ex);
        }
    }
}
