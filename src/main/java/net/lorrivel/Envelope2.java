/*
 * Wraps a SyncRecord header and a ProfileIndex payload into one record. In binary the two parts
 * are written as field ids 1 and 10, and in JSON as two nested objects. Each part is passed to its
 * own writeBinary, writeJson, readBinary or readJson, so this class only frames the parts and
 * decides presence by null. Either part may be null, in which case it is left out of both outputs
 * and its has method reports it absent.
 */
package net.lorrivel;

import org.json.JSONObject;

public class Envelope2 implements JsonStreamable {
    private static final StructDesc STRUCT_NAME = new StructDesc("");
    /**
     * Type code 12 marks a nested record, and readBinary checks for it before building the part.
     * The ids 1 and 10 need not be consecutive because the reader matches ids through a switch.
     */
    public static final FieldDescriptor HEADER_FIELD = new FieldDescriptor("CCA2FC16416EC6151E951456E4A462C5", (byte) 12, (short) 1, SecretKeyHolder.getInstance());
    public static final FieldDescriptor PAYLOAD_FIELD = new FieldDescriptor("CE4229FD3E7954F1CBB17FC4B629A7A5", (byte) 12, (short) 10, SecretKeyHolder.getInstance());
    private SyncRecord header;
    private ProfileIndex payload;

    public Envelope2() {
    }

    /**
     * Stores the given references as they are, so later changes the caller makes to those objects
     * show through this envelope; either argument may be null.
     */
    public Envelope2(final SyncRecord header, final ProfileIndex payload) {
        this();
        this.header = header;
        this.payload = payload;
    }

    @Override
    public void writeBinary(final Protocol writer) throws SerializationException {
        validate();
        writer.writeStructBegin(STRUCT_NAME);

        if (this.header != null) {
            writer.writeFieldBegin(HEADER_FIELD);
            // The header writes its own struct begin, fields, stop marker and struct end between
            // this field's begin and end markers.
            this.header.writeBinary(writer);
            writer.writeFieldEnd();
        }

        if (this.payload != null) {
            writer.writeFieldBegin(PAYLOAD_FIELD);
            this.payload.writeBinary(writer);
            writer.writeFieldEnd();
        }

        writer.writeFieldStop();
        writer.writeStructEnd();
    }

    @Override
    public void writeJson(final JSONObject writer) throws SerializationException {
        validate();

        try {
            if (this.header != null) {
                // Each part fills a fresh JSONObject, which is then stored under the part's key,
                // giving one nested object per part.
                JSONObject tmp = new JSONObject();
                this.header.writeJson(tmp);
                writer.put(HEADER_FIELD.getName(), tmp);
            }

            if (this.payload != null) {
                JSONObject tmp = new JSONObject();
                this.payload.writeJson(tmp);
                writer.put(PAYLOAD_FIELD.getName(), tmp);
            }
        } catch (Exception x) {
            throw new SerializationException(x);
        }
    }

    public boolean hasPayload() {
        return (this.payload != null);
    }

    @Override
    public boolean equals(final Object o) {
        if ((o == null) || !(o instanceof Envelope2)) return false;

        return isEqualTo((Envelope2) o);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public void validate() {
    }

    public boolean hasHeader() {
        return (this.header != null);
    }

    @Override
    public void readBinary(final Protocol reader) throws SerializationException {
        reader.readStructBegin();

        while (true) {
            final FieldDescriptor f = reader.readFieldBegin();
            // Stops at the marker written by writeFieldStop.
            if (f.type == 0) break;

            switch (f.id) {
                case 1:

                    if (f.type == 12) {
                        // A new instance is created for each header field read, so values from an
                        // earlier read never mix into it.
                        this.header = new SyncRecord();
                        this.header.readBinary(reader);
                    } else {
                        ProtocolUtil.skip(reader, f.type);
                    }

                    break;

                case 10:

                    if (f.type == 12) {
                        this.payload = new ProfileIndex();
                        this.payload.readBinary(reader);
                    } else {
                        ProtocolUtil.skip(reader, f.type);
                    }

                    break;

                default:
                    // Any id other than 1 or 10, and either of those ids with a type other than
                    // 12, is skipped whole, nested records included, so the following headers stay
                    // aligned.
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
            if (reader.has(HEADER_FIELD.getName())) {
                this.header = new SyncRecord();
                JSONObject object = reader.optJSONObject(HEADER_FIELD.getName());
                this.header.readJson(object);
            }

            if (reader.has(PAYLOAD_FIELD.getName())) {
                this.payload = new ProfileIndex();
                // When the value isn't a JSON object, optJSONObject gives null.
                // ProfileIndex.readJson then throws on that null, and the catch below wraps the
                // failure again.
                JSONObject object = reader.optJSONObject(PAYLOAD_FIELD.getName());
                this.payload.readJson(object);
            }
        } catch (Exception x) {
            throw new SerializationException(x);
        }
    }

    /**
     * Both parts absent on both sides counts as equal, and a part present on one side only counts
     * as different. When a part is present on both sides, the comparison defers to that part's own
     * isEqualTo.
     */
    public boolean isEqualTo(final Envelope2 o) {
        boolean _ret = false;

        if (o != null) {
            final boolean _headerPresent = this.hasHeader();
            final boolean _otherHeaderPresent = o.hasHeader();

            if ((_headerPresent || _otherHeaderPresent)) {
                if ((_headerPresent && _otherHeaderPresent)) {
                    if (!this.header.isEqualTo(o.header)) return false;
                } else {
                    return false;
                }
            }

            final boolean _payloadPresent = this.hasPayload();
            final boolean _otherPayloadPresent = o.hasPayload();

            if ((_payloadPresent || _otherPayloadPresent)) {
                if ((_payloadPresent && _otherPayloadPresent)) {
                    if (!this.payload.isEqualTo(o.payload)) return false;
                } else {
                    return false;
                }
            }

            _ret = true;
        }

        return _ret;
    }
}
