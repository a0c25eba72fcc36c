/*
 * Carries four values, attempts, initialDelayMillis, maxDelayMillis and jitterPercent, and
 * converts them to and from a field-tagged binary Protocol and an org.json JSONObject. Each value
 * is bound to a static FieldDescriptor that supplies its JSON key through getName, a type code and
 * a numeric id. writeBinary and writeJson always emit all four values, while readBinary and
 * readJson copy only what the input carries. A flag array kept beside the values records which
 * ones a constructor or reader assigned. Equality compares the four values alone.
 */
package net.lorrivel;

import org.json.JSONObject;

public class BackoffPolicy implements JsonStreamable {
    private static final StructDesc STRUCT_DESC = new StructDesc("");
    /**
     * Type code 8 pairs with writeI32/readI32 and type code 10 with writeI64/readI64 throughout
     * this class. readBinary accepts a field only when both its id and its type match these
     * descriptors, so changing a type here means changing the matching read and write calls too.
     */
    public static final FieldDescriptor ATTEMPTS_DESC = new FieldDescriptor("1F47C544DADF448A91D2D02D178A8BC1", (byte) 8, (short) 1, SecretKeyHolder.getInstance());
    public static final FieldDescriptor INITIAL_DELAY_DESC = new FieldDescriptor("97A07D3B562545FEB9BBF97FFEDE75D8", (byte) 10, (short) 2, SecretKeyHolder.getInstance());
    public static final FieldDescriptor MAX_DELAY_DESC = new FieldDescriptor("88BEF816449D0E0643735A6E2FE861DB", (byte) 10, (short) 3, SecretKeyHolder.getInstance());
    public static final FieldDescriptor JITTER_DESC = new FieldDescriptor("41FB6D30FFAED4E1B1768C033DF18779", (byte) 8, (short) 4, SecretKeyHolder.getInstance());

    /**
     * Flag index is field id minus one: attempts at 0, initialDelayMillis at 1, maxDelayMillis at
     * 2, jitterPercent at 3. The writers and isEqualTo read the values whatever the flags hold.
     */
    private boolean[] presenceFlags;
    private int attempts;
    private long initialDelayMillis;
    private long maxDelayMillis;
    private int jitterPercent;
    /**
     * All values start at zero and all four flags start false, until a reader or the setters
     * change them.
     */
    public BackoffPolicy() {
        presenceFlags = new boolean[4];
    }

    public BackoffPolicy(int attempts, long initialDelayMillis, long maxDelay, int jitterPercent) {
        this();
        this.attempts = attempts;
        setAttemptsSet(true);
        this.initialDelayMillis = initialDelayMillis;
        setInitialDelaySet(true);
        this.maxDelayMillis = maxDelay;
        setMaxDelaySet(true);
        this.jitterPercent = jitterPercent;
        setJitterSet(true);
    }

    @Override
    public void writeBinary(Protocol oprot) throws SerializationException {
        // normalize is called before each write and after each read; its body is empty, so the
        // values pass through unchanged.
        normalize();
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldBegin(ATTEMPTS_DESC);
        oprot.writeI32(this.attempts);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(INITIAL_DELAY_DESC);
        oprot.writeI64(this.initialDelayMillis);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(MAX_DELAY_DESC);
        oprot.writeI64(this.maxDelayMillis);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(JITTER_DESC);
        oprot.writeI32(this.jitterPercent);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void writeJson(JSONObject object) throws SerializationException {
        normalize();
        try {
            object.put(BackoffPolicy.ATTEMPTS_DESC.getName(), this.attempts);
            object.put(BackoffPolicy.INITIAL_DELAY_DESC.getName(), this.initialDelayMillis);
            object.put(BackoffPolicy.MAX_DELAY_DESC.getName(), this.maxDelayMillis);
            object.put(BackoffPolicy.JITTER_DESC.getName(), this.jitterPercent);
        } catch (Exception e) {
          throw new SerializationException(e);
        }
    }

    public void setInitialDelaySet(boolean newValue) {
        presenceFlags[1] = newValue;

    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof BackoffPolicy) {
            return isEqualTo((BackoffPolicy) that);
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

    public void setMaxDelaySet(boolean newValue) {
        presenceFlags[2] = newValue;

    }

    public void setJitterSet(boolean newValue) {
        presenceFlags[3] = newValue;
    }

    public void normalize() {

    }

    @Override
    public void readBinary(Protocol iprot) throws SerializationException {
        iprot.readStructBegin();

        // Loops until a field of type 0 arrives. Fields may come in any order, and a repeated id
        // overwrites the earlier value because each case simply assigns; for example, id 4 read
        // twice as 5 and then 9 leaves jitterPercent at 9.
        while (true) {
            FieldDescriptor field = iprot.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1: {
                    // A known id with an unexpected type is skipped rather than read, so the value
                    // and its flag stay as they were; id 1 arriving as type 10 leaves attempts at
                    // 0 on a fresh object.
                    if (field.type == 8) {
                        this.attempts = iprot.readI32();
                        setAttemptsSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                }break;
                case 2: {
                    if (field.type == 10) {
                        this.initialDelayMillis = iprot.readI64();
                        setInitialDelaySet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                }break;
                case 3: {
                    if (field.type == 10) {
                        this.maxDelayMillis = iprot.readI64();
                        setMaxDelaySet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                }break;
                case 4: {
                    if (field.type == 8) {
                        this.jitterPercent = iprot.readI32();
                        setJitterSet(true);
                        } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
               }break;
                // Ids other than 1 to 4 are consumed by ProtocolUtil.skip according to their
                // declared type, and reading continues with the next field.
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
        // Only keys present in the object are copied, so absent keys keep the current value and
        // flag. optInt and optLong return 0 for a present key whose value cannot be converted, so
        // a key holding the string "abc" sets its field to 0 and still marks it set.
        normalize();
        try {
            if (object.has(BackoffPolicy.ATTEMPTS_DESC.getName())) {
                this.attempts = object.optInt(BackoffPolicy.ATTEMPTS_DESC.getName());
                setAttemptsSet(true);
            }

            if (object.has(BackoffPolicy.INITIAL_DELAY_DESC.getName())) {
                this.initialDelayMillis = object.optLong(BackoffPolicy.INITIAL_DELAY_DESC.getName());
                setInitialDelaySet(true);
            }

            if (object.has(BackoffPolicy.MAX_DELAY_DESC.getName())) {
                this.maxDelayMillis = object.optLong(BackoffPolicy.MAX_DELAY_DESC.getName());
                setMaxDelaySet(true);
            }

            if (object.has(BackoffPolicy.JITTER_DESC.getName())) {
                this.jitterPercent = object.optInt(BackoffPolicy.JITTER_DESC.getName());
                setJitterSet(true);
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    public void setAttemptsSet(boolean newValue) {
        presenceFlags[0] = newValue;

    }

    /**
     * Returns at the first differing value. Presence flags are not compared, so a
     * default-constructed instance equals one built with (0, 0L, 0L, 0).
     */
    public boolean isEqualTo(BackoffPolicy that) {
        if (that == null) {
            return false;
        }
        boolean valuesAreEqual = true;

        valuesAreEqual = attempts == that.attempts;
        if (!valuesAreEqual) {
            return false;
        }
        valuesAreEqual = initialDelayMillis == that.initialDelayMillis;
        if (!valuesAreEqual) {
            return false;
        }
        valuesAreEqual = maxDelayMillis == that.maxDelayMillis;
        if (!valuesAreEqual) {
            return false;
        }
        valuesAreEqual = jitterPercent == that.jitterPercent;
        if (!valuesAreEqual) {
            return false;
        }

        return true;
    }


}
