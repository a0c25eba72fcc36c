/*
 * Holds one article record of six optional strings, an integer rating and a long timestamp, and
 * converts it to and from two forms: a field-tagged binary stream through Protocol and a flat
 * JSONObject. Each FieldDescriptor constant pairs a field id and a type code with the name used as
 * the JSON key. The writers and readers all go through these same constants, so ids, type codes
 * and keys stay in step. Strings are written only when non-null, while rating and timestamp are
 * written on every call. The readers fill only the fields they find. The flags array records
 * whether rating and timestamp were assigned through a setter or a reader.
 */
package net.lorrivel;

import org.json.JSONObject;

public class Article implements JsonStreamable {
    /**
     * Shared by all instances and passed to writeStructBegin to open each binary record.
     */
    private static final StructDesc STRUCT_NAME = new StructDesc("");
    /**
     * The second argument is the type code that readBinary checks before readString, and the third
     * is the field id it switches on. Changing either one means data written with the old values
     * no longer reads into this field.
     */
    public static final FieldDescriptor TITLE_FIELD = new FieldDescriptor("7C5182D84BD5FFD47EECB36727ED14DA", (byte) 11, (short) 1, SecretKeyHolder.getInstance());
    public static final FieldDescriptor AUTHOR_FIELD = new FieldDescriptor("66E0912D29E7C523BFAE18E623687007", (byte) 11, (short) 2, SecretKeyHolder.getInstance());
    public static final FieldDescriptor SUMMARY_FIELD = new FieldDescriptor("49221B5A1C9BF4154E002B6237F270D1", (byte) 11, (short) 3, SecretKeyHolder.getInstance());
    public static final FieldDescriptor SOURCE_FIELD = new FieldDescriptor("E2D14F68683973165A9D4CC26AC8A4FC", (byte) 11, (short) 4, SecretKeyHolder.getInstance());
    public static final FieldDescriptor LOCATION_FIELD = new FieldDescriptor("09CAEC49D468B87A91A54C4FFDA096C9", (byte) 11, (short) 5, SecretKeyHolder.getInstance());
    public static final FieldDescriptor CATEGORY_FIELD = new FieldDescriptor("B6D6835A6E169B68DA995D22F36E12A0", (byte) 11, (short) 6, SecretKeyHolder.getInstance());
    /**
     * Type code 8 is the one readBinary expects before readI32, and 10 on the next line is the one
     * it expects before readI64.
     */
    public static final FieldDescriptor RATING_FIELD = new FieldDescriptor("FF1CE9B62551B0DE53C9A0D2987234115916E9B5E9102606507E26374FDB7EE4", (byte) 8, (short) 7, SecretKeyHolder.getInstance());
    public static final FieldDescriptor TIMESTAMP_FIELD = new FieldDescriptor("FDFB4F02D95869AF5AD5F2E0D729F38F", (byte) 10, (short) 8, SecretKeyHolder.getInstance());
    /**
     * A null string field means absent: the writers leave it out and its has method returns false.
     */
    private String title;
    /**
     * The primitives have no absent state, so an instance never given a rating or timestamp holds
     * 0 and writes 0.
     */
    private int rating;
    private String source;
    private String location;
    private String category;
    private long timestamp;
    private String author;
    private String summary;
    /**
     * Slot 0 is set by markRatingSet and slot 1 by markTimestampSet; neither the writers nor
     * isEqualTo read these slots.
     */
    private boolean[] flags = new boolean[2];

    public void setAuthor(final String author) {
        this.author = author;
    }

    @Override
    public void writeBinary(final Protocol writer) throws SerializationException {
        validate();
        writer.writeStructBegin(STRUCT_NAME);

        // Each optional string is framed by writeFieldBegin and writeFieldEnd only when present,
        // so a reader that never sees its id leaves that field null.
        if (this.title != null) {
            writer.writeFieldBegin(TITLE_FIELD);
            writer.writeString(this.title);
            writer.writeFieldEnd();
        }

        if (this.author != null) {
            writer.writeFieldBegin(AUTHOR_FIELD);
            writer.writeString(this.author);
            writer.writeFieldEnd();
        }

        if (this.summary != null) {
            writer.writeFieldBegin(SUMMARY_FIELD);
            writer.writeString(this.summary);
            writer.writeFieldEnd();
        }

        if (this.source != null) {
            writer.writeFieldBegin(SOURCE_FIELD);
            writer.writeString(this.source);
            writer.writeFieldEnd();
        }

        if (this.location != null) {
            writer.writeFieldBegin(LOCATION_FIELD);
            writer.writeString(this.location);
            writer.writeFieldEnd();
        }

        if (this.category != null) {
            writer.writeFieldBegin(CATEGORY_FIELD);
            writer.writeString(this.category);
            writer.writeFieldEnd();
        }

        // Rating and timestamp follow with no null test, so every binary record carries ids 7 and
        // 8, with 0 for a value never set.
        writer.writeFieldBegin(RATING_FIELD);
        writer.writeI32(this.rating);
        writer.writeFieldEnd();

        writer.writeFieldBegin(TIMESTAMP_FIELD);
        writer.writeI64(this.timestamp);
        writer.writeFieldEnd();

        // The stop marker is what ends readBinary's loop, which breaks on type 0, and it must come
        // before writeStructEnd.
        writer.writeFieldStop();
        writer.writeStructEnd();
    }

    @Override
    public void writeJson(final JSONObject writer) throws SerializationException {
        validate();

        // Any exception from JSONObject.put is rethrown wrapped in SerializationException, so
        // callers handle one exception type.
        try {
            // Keys come from getName on the same descriptors that readJson uses, so a key changes
            // in one place only, the constant.
            if (this.title != null) {
                writer.put(TITLE_FIELD.getName(), this.title);
            }

            if (this.author != null) {
                writer.put(AUTHOR_FIELD.getName(), this.author);
            }

            if (this.summary != null) {
                writer.put(SUMMARY_FIELD.getName(), this.summary);
            }

            if (this.source != null) {
                writer.put(SOURCE_FIELD.getName(), this.source);
            }

            if (this.location != null) {
                writer.put(LOCATION_FIELD.getName(), this.location);
            }

            if (this.category != null) {
                writer.put(CATEGORY_FIELD.getName(), this.category);
            }

            // The numbers are always written, so the receiving side sees 0 for values never set.
            writer.put(RATING_FIELD.getName(), rating);
            writer.put(TIMESTAMP_FIELD.getName(), timestamp);
        } catch (Exception x) {
            throw new SerializationException(x);
        }
    }

    /**
     * Records whether timestamp holds an assigned value; setTimestamp and both readers pass true,
     * and no call in this class passes false.
     */
    public void markTimestampSet(final boolean flag) {
        flags[1] = flag;
    }

    public boolean hasAuthor() {
        return (this.author != null);
    }

    public void setLocation(final String location) {
        this.location = location;
    }

    public boolean hasLocation() {
        return (this.location != null);
    }

    @Override
    public boolean equals(final Object o) {
        if ((o == null) || !(o instanceof Article)) return false;

        return isEqualTo((Article) o);
    }

    @Override
    public int hashCode() {
        // Every instance returns the same value, so any two objects that isEqualTo treats as equal
        // share a hash code.
        return 0;
    }

    /**
     * Called at the start of both writers and of readJson, and at the end of readBinary; its body
     * is empty, so none of these calls rejects a record.
     */
    public void validate() {
    }

    public void setSummary(final String summary) {
        this.summary = summary;
    }

    public boolean hasSummary() {
        return (this.summary != null);
    }

    public void setSource(final String source) {
        this.source = source;
    }

    public boolean hasSource() {
        return (this.source != null);
    }

    public void setCategory(final String category) {
        this.category = category;
    }

    public boolean hasCategory() {
        return (this.category != null);
    }

    /**
     * Also sets flags[0] to record that a rating was assigned, even when the value is 0.
     */
    public void setRating(final int rating) {
        this.rating = rating;
        markRatingSet(true);
    }

    /**
     * Marks flags[1] the same way setRating marks flags[0], so a 0 set here is told apart from a
     * value never set.
     */
    public void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
        markTimestampSet(true);
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    @Override
    public void readBinary(final Protocol reader) throws SerializationException {
        reader.readStructBegin();

        // Reads field headers until the stop marker of type 0. Fields may arrive in any order, and
        // each recognized id overwrites the current value.
        while (true) {
            final FieldDescriptor f = reader.readFieldBegin();
            if (f.type == 0) break;

            // An id that arrives with the wrong type code, or an id outside 1 to 8, is skipped by
            // its type so the stream stays aligned for the next header. For example, id 7 sent
            // with type 11 is skipped and rating keeps its prior value.
            switch (f.id) {
                case 1:

                    if (f.type == 11) {
                        this.title = reader.readString();
                    } else {
                        ProtocolUtil.skip(reader, f.type);
                    }

                    break;

                case 2:

                    if (f.type == 11) {
                        this.author = reader.readString();
                    } else {
                        ProtocolUtil.skip(reader, f.type);
                    }

                    break;

                case 3:

                    if (f.type == 11) {
                        this.summary = reader.readString();
                    } else {
                        ProtocolUtil.skip(reader, f.type);
                    }

                    break;

                case 4:

                    if (f.type == 11) {
                        this.source = reader.readString();
                    } else {
                        ProtocolUtil.skip(reader, f.type);
                    }

                    break;

                case 5:

                    if (f.type == 11) {
                        this.location = reader.readString();
                    } else {
                        ProtocolUtil.skip(reader, f.type);
                    }

                    break;

                case 6:

                    if (f.type == 11) {
                        this.category = reader.readString();
                    } else {
                        ProtocolUtil.skip(reader, f.type);
                    }

                    break;

                case 7:

                    if (f.type == 8) {
                        this.rating = reader.readI32();
                        // Only a successful typed read marks the rating as set.
                        markRatingSet(true);
                    } else {
                        ProtocolUtil.skip(reader, f.type);
                    }

                    break;

                case 8:

                    if (f.type == 10) {
                        this.timestamp = reader.readI64();
                        markTimestampSet(true);
                    } else {
                        ProtocolUtil.skip(reader, f.type);
                    }

                    break;

                default:
                    ProtocolUtil.skip(reader, f.type);
            }

            // readFieldEnd runs after every handled or skipped field, before the next header is
            // read.
            reader.readFieldEnd();
        }

        reader.readStructEnd();
        validate();
    }

    @Override
    public void readJson(final JSONObject reader) throws SerializationException {
        // Fields missing from the JSON keep their current values, so reading into a used instance
        // merges the input into it rather than replacing it.
        validate();

        try {
            if (reader.has(TITLE_FIELD.getName())) {
                // The has test comes first because optString returns an empty string for a missing
                // key, which would otherwise turn an absent field into a present one.
                this.title = reader.optString(TITLE_FIELD.getName());
            }

            if (reader.has(AUTHOR_FIELD.getName())) {
                this.author = reader.optString(AUTHOR_FIELD.getName());
            }

            if (reader.has(SUMMARY_FIELD.getName())) {
                this.summary = reader.optString(SUMMARY_FIELD.getName());
            }

            if (reader.has(SOURCE_FIELD.getName())) {
                this.source = reader.optString(SOURCE_FIELD.getName());
            }

            if (reader.has(LOCATION_FIELD.getName())) {
                this.location = reader.optString(LOCATION_FIELD.getName());
            }

            if (reader.has(CATEGORY_FIELD.getName())) {
                this.category = reader.optString(CATEGORY_FIELD.getName());
            }

            if (reader.has(RATING_FIELD.getName())) {
                // optInt yields 0 when the value can't be read as a number, and the rating is
                // still marked as set.
                int _i_rating = reader.optInt(RATING_FIELD.getName());
                this.rating = (int) _i_rating;
                markRatingSet(true);
            }

            if (reader.has(TIMESTAMP_FIELD.getName())) {
                // optLong likewise yields 0 for a value that can't be read as a number.
                this.timestamp = reader.optLong(TIMESTAMP_FIELD.getName());
                markTimestampSet(true);
            }
        } catch (Exception x) {
            throw new SerializationException(x);
        }
    }

    public void markRatingSet(final boolean flag) {
        flags[0] = flag;
    }

    public boolean hasTitle() {
        return (this.title != null);
    }

    /**
     * Walks the fields in write order and returns false at the first difference. A string present
     * on one side only counts as different, both absent counts as equal, and both present compare
     * by String.equals. For example, title "A" against a null title returns false before the
     * authors are looked at. Rating and timestamp compare by value, and flags take no part.
     */
    public boolean isEqualTo(final Article o) {
        boolean _ret = false;

        if (o != null) {
            final boolean _titlePresent = this.hasTitle();
            final boolean _otherTitlePresent = o.hasTitle();

            if ((_titlePresent || _otherTitlePresent)) {
                if ((_titlePresent && _otherTitlePresent)) {
                    if (!this.title.equals(o.title)) return false;
                } else {
                    return false;
                }
            }

            final boolean _authorPresent = this.hasAuthor();
            final boolean _otherAuthorPresent = o.hasAuthor();

            if ((_authorPresent || _otherAuthorPresent)) {
                if ((_authorPresent && _otherAuthorPresent)) {
                    if (!this.author.equals(o.author)) return false;
                } else {
                    return false;
                }
            }

            final boolean _summaryPresent = this.hasSummary();
            final boolean _otherSummaryPresent = o.hasSummary();

            if ((_summaryPresent || _otherSummaryPresent)) {
                if ((_summaryPresent && _otherSummaryPresent)) {
                    if (!this.summary.equals(o.summary)) return false;
                } else {
                    return false;
                }
            }

            final boolean _sourcePresent = this.hasSource();
            final boolean _otherSourcePresent = o.hasSource();

            if ((_sourcePresent || _otherSourcePresent)) {
                if ((_sourcePresent && _otherSourcePresent)) {
                    if (!this.source.equals(o.source)) return false;
                } else {
                    return false;
                }
            }

            final boolean _locationPresent = this.hasLocation();
            final boolean _otherLocationPresent = o.hasLocation();

            if ((_locationPresent || _otherLocationPresent)) {
                if ((_locationPresent && _otherLocationPresent)) {
                    if (!this.location.equals(o.location)) return false;
                } else {
                    return false;
                }
            }

            final boolean _categoryPresent = this.hasCategory();
            final boolean _otherCategoryPresent = o.hasCategory();

            if ((_categoryPresent || _otherCategoryPresent)) {
                if ((_categoryPresent && _otherCategoryPresent)) {
                    if (!this.category.equals(o.category)) return false;
                } else {
                    return false;
                }
            }

            if (rating != o.rating) return false;
            if (timestamp != o.timestamp) return false;
            _ret = true;
        }

        // Ends as true only when o is non-null and every field matched.
        return _ret;
    }
}
