/*
 * Holds a named profile with two string lists, tags and aliases, and converts it to and from the
 * binary Protocol form and a JSONObject. Each field is written only when non-null. A list goes out
 * as a count-prefixed run of strings in binary and as a JSONArray in JSON, and the readers rebuild
 * each list in full, in element order. Null and empty lists are distinct states: addTag and
 * addAlias create a list on first use, an empty list is written and read back as present, and
 * isEqualTo treats null and empty as different.
 */
package net.lorrivel;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Profile implements JsonStreamable {
    private static final StructDesc STRUCT_NAME = new StructDesc("");
    public static final FieldDescriptor NAME_FIELD = new FieldDescriptor("3F578E4E69DA4C5FE2031122502F446E", (byte) 11, (short) 1, SecretKeyHolder.getInstance());
    /**
     * Type code 15 marks a list. Element type 11, carried in each ListHeader, is the code these
     * records use for strings.
     */
    public static final FieldDescriptor TAGS_FIELD = new FieldDescriptor("800C53D505DAA11AE6789080ECC148B4", (byte) 15, (short) 2, SecretKeyHolder.getInstance());
    public static final FieldDescriptor ALIASES_FIELD = new FieldDescriptor("0CEE70FA0AB8E5314A29AE9268D177F3", (byte) 15, (short) 3, SecretKeyHolder.getInstance());
    private String name;
    /**
     * Null means absent, while an empty Vector means present with no elements.
     */
    private Vector<String> tags;
    private Vector<String> aliases;

    /**
     * Creates the list on the first call, so a profile that never receives a tag keeps tags null
     * and writes no tags field. Elements are appended in call order, and duplicates are kept.
     */
    public void addTag(final String element) {
        if (this.tags == null) {
            this.tags = new Vector<String>();
        }

        this.tags.addElement(element);
    }

    @Override
    public void writeBinary(final Protocol writer) throws SerializationException {
        validate();
        writer.writeStructBegin(STRUCT_NAME);

        if (this.name != null) {
            writer.writeFieldBegin(NAME_FIELD);
            writer.writeString(this.name);
            writer.writeFieldEnd();
        }

        if (this.tags != null) {
            writer.writeFieldBegin(TAGS_FIELD);
            // The header carries the element type and the count up front, and the reader uses the
            // count to know how many strings follow. For example, tags "a" and "b" write a count
            // of 2 followed by the two strings.
            writer.writeListBegin(new ListHeader((byte) 11, this.tags.size()));

            // Vector enumeration follows index order, so the reader rebuilds the list in the same
            // order.
            for (final Enumeration _i = this.tags.elements(); _i.hasMoreElements();) {
                final String _iter = (String) _i.nextElement();
                writer.writeString(_iter);
            }

            writer.writeListEnd();
            writer.writeFieldEnd();
        }

        if (this.aliases != null) {
            writer.writeFieldBegin(ALIASES_FIELD);
            writer.writeListBegin(new ListHeader((byte) 11, this.aliases.size()));

            for (final Enumeration _i = this.aliases.elements(); _i.hasMoreElements();) {
                final String _iter = (String) _i.nextElement();
                writer.writeString(_iter);
            }

            writer.writeListEnd();
            writer.writeFieldEnd();
        }

        writer.writeFieldStop();
        writer.writeStructEnd();
    }

    @Override
    public void writeJson(final JSONObject writer) throws SerializationException {
        validate();

        try {
            if (this.name != null) {
                writer.put(NAME_FIELD.getName(), this.name);
            }

            // A present list is written as a JSONArray in element order, even when it is empty.
            if (this.tags != null) {
                JSONArray items = new JSONArray();

                for (final Enumeration _i = this.tags.elements(); _i.hasMoreElements();) {
                    final String elemTmp1 = (String) _i.nextElement();
                    items.put(elemTmp1);
                }

                writer.put(TAGS_FIELD.getName(), items);
            }

            if (this.aliases != null) {
                JSONArray items = new JSONArray();

                for (final Enumeration _i = this.aliases.elements(); _i.hasMoreElements();) {
                    final String elemTmp1 = (String) _i.nextElement();
                    items.put(elemTmp1);
                }

                writer.put(ALIASES_FIELD.getName(), items);
            }
        } catch (Exception x) {
            throw new SerializationException(x);
        }
    }

    public boolean hasTags() {
        return (this.tags != null);
    }

    @Override
    public boolean equals(final Object o) {
        if ((o == null) || !(o instanceof Profile)) return false;

        return isEqualTo((Profile) o);
    }

    @Override
    public int hashCode() {
        // Every instance returns the same value, so objects equal under isEqualTo always share a
        // hash code.
        return 0;
    }

    /**
     * Same lazy creation as addTag, applied to the aliases list.
     */
    public void addAlias(final String element) {
        if (this.aliases == null) {
            this.aliases = new Vector<String>();
        }

        this.aliases.addElement(element);
    }

    public boolean hasAliases() {
        return (this.aliases != null);
    }

    public void validate() {
    }

    public void setName(final String name) {
        this.name = name;
    }

    @Override
    public void readBinary(final Protocol reader) throws SerializationException {
        reader.readStructBegin();

        while (true) {
            final FieldDescriptor f = reader.readFieldBegin();
            // Type 0 is the stop marker and ends the field loop.
            if (f.type == 0) break;

            switch (f.id) {
                case 1:

                    if (f.type == 11) {
                        this.name = reader.readString();
                    } else {
                        ProtocolUtil.skip(reader, f.type);
                    }

                    break;

                case 2:

                    if (f.type == 15) {
                        final ListHeader _list = reader.readListBegin();
                        // Replaces any earlier tags rather than appending to them, and sizes the
                        // new Vector from the declared count; a header size of 3 reads exactly
                        // three strings. A negative count makes the Vector constructor throw
                        // IllegalArgumentException.
                        this.tags = new Vector<String>(_list.size);

                        for (int _i = 0; _i < _list.size; _i++) {
                            final String _iter = reader.readString();
                            this.tags.addElement(_iter);
                        }

                        reader.readListEnd();
                    } else {
                        ProtocolUtil.skip(reader, f.type);
                    }

                    break;

                case 3:

                    if (f.type == 15) {
                        final ListHeader _list = reader.readListBegin();
                        this.aliases = new Vector<String>(_list.size);

                        for (int _i = 0; _i < _list.size; _i++) {
                            final String _iter = reader.readString();
                            this.aliases.addElement(_iter);
                        }

                        reader.readListEnd();
                    } else {
                        ProtocolUtil.skip(reader, f.type);
                    }

                    break;

                default:
                    ProtocolUtil.skip(reader, f.type);
            }

            reader.readFieldEnd();
        }

        reader.readStructEnd();
        validate();
    }

    @Override
    public void readJson(final JSONObject reader) throws SerializationException {
        // Fields missing from the JSON keep their current values.
        validate();

        try {
            if (reader.has(NAME_FIELD.getName())) {
                this.name = reader.optString(NAME_FIELD.getName());
            }

            if (reader.has(TAGS_FIELD.getName())) {
                // When the value isn't an array, optJSONArray gives null and the length call
                // throws; the catch turns that into a SerializationException.
                JSONArray items = reader.optJSONArray(TAGS_FIELD.getName());
                this.tags = new Vector<String>(items.length());

                for (int i = 0; i < items.length(); i++) {
                    // optString converts non-string elements to text, so a number in the array
                    // arrives as its string form.
                    String elem = items.optString(i);
                    this.tags.addElement(elem);
                }
            }

            if (reader.has(ALIASES_FIELD.getName())) {
                JSONArray items = reader.optJSONArray(ALIASES_FIELD.getName());
                this.aliases = new Vector<String>(items.length());

                for (int i = 0; i < items.length(); i++) {
                    String elem = items.optString(i);
                    this.aliases.addElement(elem);
                }
            }
        } catch (Exception x) {
            throw new SerializationException(x);
        }
    }

    public boolean hasName() {
        return (this.name != null);
    }

    /**
     * Uses the same presence rule as the other records here. The lists compare by Vector.equals,
     * so the same elements in a different order count as different, and a null list against an
     * empty one also counts as different.
     */
    public boolean isEqualTo(final Profile o) {
        boolean _ret = false;

        if (o != null) {
            final boolean _namePresent = this.hasName();
            final boolean _otherNamePresent = o.hasName();

            if ((_namePresent || _otherNamePresent)) {
                if ((_namePresent && _otherNamePresent)) {
                    if (!this.name.equals(o.name)) return false;
                } else {
                    return false;
                }
            }

            final boolean _tagsPresent = this.hasTags();
            final boolean _otherTagsPresent = o.hasTags();

            if ((_tagsPresent || _otherTagsPresent)) {
                if ((_tagsPresent && _otherTagsPresent)) {
                    if (!this.tags.equals(o.tags)) return false;
                } else {
                    return false;
                }
            }

            final boolean _aliasesPresent = this.hasAliases();
            final boolean _otherAliasesPresent = o.hasAliases();

            if ((_aliasesPresent || _otherAliasesPresent)) {
                if ((_aliasesPresent && _otherAliasesPresent)) {
                    if (!this.aliases.equals(o.aliases)) return false;
                } else {
                    return false;
                }
            }

            _ret = true;
        }

        return _ret;
    }
}
