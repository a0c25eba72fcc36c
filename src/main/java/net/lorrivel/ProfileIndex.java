/*
 * Keeps a map from string keys to Profile records and converts it to and from the binary Protocol
 * form and a JSONObject. In binary the map is one field: a header with the key and value type
 * codes and the entry count, then each key followed by its Profile record. In JSON it is one
 * object whose member names are the keys. The map is created by the first putEntry or by a reader,
 * and a null map is left out of both outputs.
 */
package net.lorrivel;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONObject;

public class ProfileIndex implements JsonStreamable {
    private static final StructDesc STRUCT_NAME = new StructDesc("");
    /**
     * Type code 13 marks a map. The MapHeader in writeBinary declares string keys with code 11 and
     * record values with code 12.
     */
    public static final FieldDescriptor ENTRIES_FIELD = new FieldDescriptor("CE4229FD3E7954F1CBB17FC4B629A7A5", (byte) 13, (short) 1, SecretKeyHolder.getInstance());
    private Hashtable<String, Profile> entries;

    /**
     * Returns the table itself, so changes the caller makes alter what is written next. The result
     * is null until an entry is added or read.
     */
    public Hashtable<String, Profile> getEntries() {
        return this.entries;
    }

    @Override
    public void writeBinary(final Protocol writer) throws SerializationException {
        validate();
        writer.writeStructBegin(STRUCT_NAME);
        if (this.entries != null) {
            writer.writeFieldBegin(ENTRIES_FIELD);
            writer.writeMapBegin(new MapHeader((byte) 11, (byte) 12, this.entries.size()));

            // Entries come out in Hashtable order, not insertion order; the readers place each
            // record by its key, so the order doesn't matter to them.
            for (final Enumeration _ienum = this.entries.keys(); _ienum.hasMoreElements();) {
                final String _iter = (String) _ienum.nextElement();
                final Profile _value = this.entries.get(_iter);
                writer.writeString(_iter);
                // Each value is written inline right after its key, so the reader alternates
                // strictly between a key and a record.
                _value.writeBinary(writer);
            }

            writer.writeMapEnd();
            writer.writeFieldEnd();
        }

        writer.writeFieldStop();
        writer.writeStructEnd();
    }

    @Override
    public void writeJson(final JSONObject writer) throws SerializationException {
        validate();

        try {
            if (this.entries != null) {
                JSONObject items = new JSONObject();

                for (final Enumeration _i = this.entries.keys(); _i.hasMoreElements();) {
                    final String key = (String) _i.nextElement();
                    final Profile elem = this.entries.get(key);
                    // Each Profile fills its own nested object, stored under the same key it has
                    // in the map.
                    JSONObject elemTmp2 = new JSONObject();
                    elem.writeJson(elemTmp2);
                    items.put(key, elemTmp2);
                }

                writer.put(ENTRIES_FIELD.getName(), items);
            }
        } catch (Exception x) {
            throw new SerializationException(x);
        }
    }

    @Override
    public boolean equals(final Object o) {
        if ((o == null) || !(o instanceof ProfileIndex)) return false;

        return isEqualTo((ProfileIndex) o);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public boolean hasEntries() {
        return (this.entries != null);
    }

    public void validate() {
    }

    @Override
    public void readBinary(final Protocol reader) throws SerializationException {
        reader.readStructBegin();

        while (true) {
            final FieldDescriptor f = reader.readFieldBegin();
            if (f.type == 0) break;

            switch (f.id) {
                case 1:

                    if (f.type == 13) {

                        final MapHeader _header1 = reader.readMapBegin();
                        // Capacity is twice the declared count, so 5 entries give an initial
                        // capacity of 10. A new table replaces any earlier entries, and if a key
                        // repeats in the stream, the later record replaces the earlier one.
                        this.entries = new Hashtable<String, Profile>(_header1.size * 2);

                        for (int _i = 0; _i < _header1.size; _i++) {
                            final String _key = reader.readString();
                            final Profile _val = new Profile();
                            _val.readBinary(reader);

                            this.entries.put(_key, _val);
                        }

                        reader.readMapEnd();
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
        validate();

        try {
            if (reader.has(ENTRIES_FIELD.getName())) {
                // When the value isn't an object, optJSONObject gives null and items.length
                // throws; the catch wraps that as a SerializationException.
                JSONObject items = reader.optJSONObject(ENTRIES_FIELD.getName());
                this.entries = new Hashtable<String, Profile>(2 * items.length());

                for (final Iterator<?> it = items.keys(); it.hasNext();) {
                    String key = (String) it.next();
                    Profile elem = new Profile();
                    // A member that isn't an object passes null to Profile.readJson. That call
                    // throws, and the exception reaches the caller wrapped twice.
                    elem.readJson(items.optJSONObject(key));
                    this.entries.put(key, elem);
                }
            }
        } catch (Exception x) {
            throw new SerializationException(x);
        }
    }

    public boolean isEqualTo(final ProfileIndex o) {
        boolean _ret = false;

        if (o != null) {
            final boolean _entriesPresent = this.hasEntries();
            final boolean _otherEntriesPresent = o.hasEntries();

            if ((_entriesPresent || _otherEntriesPresent)) {
                if ((_entriesPresent && _otherEntriesPresent)) {
                    // Hashtable.equals compares the key sets and then each value with
                    // Profile.equals, which calls isEqualTo, so nested profiles are compared field
                    // by field.
                    if (!this.entries.equals(o.entries)) return false;
                } else {
                    return false;
                }
            }

            _ret = true;
        }

        return _ret;
    }

    public int size() {
        // Reports 0 for both a null map and an empty one, unlike hasEntries, which tells the two
        // apart.
        return (this.entries == null) ? 0 : this.entries.size();
    }

    /**
     * Creates the table on first use. Hashtable rejects a null key or value with
     * NullPointerException, and putting an existing key overwrites its record.
     */
    public void putEntry(final String key, final Profile value) {
        if (this.entries == null) {
            this.entries = new Hashtable<String, Profile>();
        }

        this.entries.put(key, value);
    }
}
