/*
 * Carries three long values, startMillis, endMillis and updatedMillis, plus an int count, and
 * converts them to and from a field-tagged binary Protocol and an org.json JSONObject. The writers
 * emit all four fields every time, in id order 1 to 4. The readers assign only the fields the
 * input carries and raise a matching flag for each. Equality compares the four values and nothing
 * else, and no check relates start to end.
 */
package net.lorrivel;

import org.json.JSONObject;

public class TimeRange implements JsonStreamable {
    private static final StructDesc STRUCT_DESC = new StructDesc("");
    /**
     * Ids 1 to 3 are type 10, written and read with I64 calls; id 4 is type 8, written and read
     * with I32 calls. readBinary matches on both id and type, so these must stay in step with its
     * cases.
     */
    public static final FieldDescriptor START_DESC = new FieldDescriptor("0B6CBF1848749D84D487FD280E49E5B2", (byte) 10, (short) 1, SecretKeyHolder.getInstance());
    public static final FieldDescriptor END_DESC = new FieldDescriptor("62C5ACC81C102F44C73927597852260B", (byte) 10, (short) 2, SecretKeyHolder.getInstance());
    public static final FieldDescriptor UPDATED_DESC = new FieldDescriptor("D0B0D2B688D6C0B16CE7178C16C1DC90", (byte) 10, (short) 3, SecretKeyHolder.getInstance());
    public static final FieldDescriptor COUNT_DESC = new FieldDescriptor("995009D5698B70E6AC9141F898BED897", (byte) 8, (short) 4, SecretKeyHolder.getInstance());

    /**
     * Flag index is field id minus one: startMillis 0, endMillis 1, updatedMillis 2, count 3.
     */
    private boolean[] presenceFlags;
    private long startMillis;
    private long endMillis;
    private long updatedMillis;
    private int count;
    public TimeRange() {
        presenceFlags = new boolean[4];
    }

    /**
     * Stores the arguments as given, with no ordering or range checks, and marks all four flags
     * set.
     */
    public TimeRange(long start, long end, long updated, int count) {
        this();
        this.startMillis = start;
        setStartSet(true);
        this.endMillis = end;
        setEndSet(true);
        this.updatedMillis = updated;
        setUpdatedSet(true);
        this.count = count;
        setCountSet(true);
    }

    @Override
    public void writeBinary(Protocol oprot) throws SerializationException {
        // normalize is empty, so the values are written as held.
        normalize();
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldBegin(START_DESC);
        oprot.writeI64(this.startMillis);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(END_DESC);
        oprot.writeI64(this.endMillis);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(UPDATED_DESC);
        oprot.writeI64(this.updatedMillis);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(COUNT_DESC);
        oprot.writeI32(this.count);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void writeJson(JSONObject object) throws SerializationException {
        normalize();
        try {
            object.put(TimeRange.START_DESC.getName(), this.startMillis);
            object.put(TimeRange.END_DESC.getName(), this.endMillis);
            object.put(TimeRange.UPDATED_DESC.getName(), this.updatedMillis);
            object.put(TimeRange.COUNT_DESC.getName(), this.count);
        } catch (Exception e) {
          throw new SerializationException(e);
        }
    }

    public void setEndSet(boolean newValue) {
        presenceFlags[1] = newValue;

    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof TimeRange) {
            return isEqualTo((TimeRange) that);
        }
        return false;
    }

    /**
     * Returns 0 for every instance, so objects that isEqualTo reports as equal also hash alike.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public void setUpdatedSet(boolean newValue) {
        presenceFlags[2] = newValue;

    }

    public void setCountSet(boolean newValue) {
        presenceFlags[3] = newValue;
    }

    public void normalize() {

    }

    @Override
    public void readBinary(Protocol iprot) throws SerializationException {
        iprot.readStructBegin();

        while (true) {
            // Stops at the first field of type 0. Any order is accepted, and a duplicate id leaves
            // the later value in place.
            FieldDescriptor field = iprot.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1: {
                    // For id 1, a type other than 10 is skipped, so startMillis and its flag keep
                    // whatever they held before the call: 0 and false on a fresh object.
                    if (field.type == 10) {
                        this.startMillis = iprot.readI64();
                        setStartSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                }break;
                case 2: {
                    if (field.type == 10) {
                        this.endMillis = iprot.readI64();
                        setEndSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                }break;
                case 3: {
                    if (field.type == 10) {
                        this.updatedMillis = iprot.readI64();
                        setUpdatedSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                }break;
                case 4: {
                    if (field.type == 8) {
                        this.count = iprot.readI32();
                        setCountSet(true);
                        } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
               }break;
                // Unknown ids are skipped by their declared type, and reading continues.
                default:
                    ProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        normalize();
   }

    @Override
    public void readJson(JSONObject object) throws SerializationException {
        // Copies only the keys that are present. optLong and optInt turn a present but non-numeric
        // value into 0 and still set the flag, so a start key holding "x" yields startMillis 0.
        normalize();
        try {
            if (object.has(TimeRange.START_DESC.getName())) {
                this.startMillis = object.optLong(TimeRange.START_DESC.getName());
                setStartSet(true);
            }

            // END_DESC and UPDATED_DESC are the same static descriptors as the qualified TimeRange
            // forms used for the other keys.
            if (object.has(END_DESC.getName())) {
                this.endMillis = object.optLong(END_DESC.getName());
                setEndSet(true);
            }

            if (object.has(UPDATED_DESC.getName())) {
                this.updatedMillis = object.optLong(UPDATED_DESC.getName());
                setUpdatedSet(true);
            }

            if (object.has(TimeRange.COUNT_DESC.getName())) {
                this.count = object.optInt(TimeRange.COUNT_DESC.getName());
                setCountSet(true);
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    public void setStartSet(boolean newValue) {
        presenceFlags[0] = newValue;

    }

    /**
     * Returns at the first differing value. Flags are not compared, so new TimeRange() equals new
     * TimeRange(0, 0, 0, 0).
     */
    public boolean isEqualTo(TimeRange that) {
        if (that == null) {
            return false;
        }
        boolean valuesAreEqual = true;

        valuesAreEqual = startMillis == that.startMillis;
        if (!valuesAreEqual) {
            return false;
        }
        valuesAreEqual = endMillis == that.endMillis;
        if (!valuesAreEqual) {
            return false;
        }
        valuesAreEqual = updatedMillis == that.updatedMillis;
        if (!valuesAreEqual) {
            return false;
        }
        valuesAreEqual = count == that.count;
        if (!valuesAreEqual) {
            return false;
        }

        return true;
    }


}
