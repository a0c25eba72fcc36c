/*
 * Holds four numeric settings with non-zero defaults, six optional nested PageList values and
 * three booleans, and converts them to and from a field-tagged binary Protocol and an org.json
 * JSONObject. Both writers always emit the numeric and boolean fields, but emit a PageList only
 * when it is non-null, so a missing nested value is expressed by leaving it out. Both readers
 * overwrite only what the input carries; every other field keeps its current value, which on a
 * fresh instance is its initializer. Primitive assignments are tracked in a flag array and nested
 * values by null, and equality compares values and nested PageList content.
 */
package net.lorrivel;

import org.json.JSONObject;

public class SyncConfig implements JsonStreamable {
    private static final StructDesc STRUCT_DESC = new StructDesc("");
    /**
     * Ids fall in three groups. Ids 1 to 4 are the numeric fields (type 10 with I64 calls, type 8
     * with I32 calls), 10 to 15 are the PageList fields (type 12, handled by PageList.readBinary
     * and writeBinary), and 30, 31 and 40 are the booleans (type 2 with Bool calls). readBinary
     * switches on these exact ids and types, so renumbering or retyping a descriptor needs the
     * matching case changed as well.
     */
    public static final FieldDescriptor INTERVAL_DESC = new FieldDescriptor("E0E8FA6EFE992B0C4F6649B474A83B46", (byte) 10, (short) 1, SecretKeyHolder.getInstance());
    public static final FieldDescriptor BATCH_SIZE_DESC = new FieldDescriptor("BBCE872135B8D1D8C8F4B9A7D9077B6B410A83CAF77CFDEC96E024F1D7775B43", (byte) 8, (short) 2, SecretKeyHolder.getInstance());
    public static final FieldDescriptor MAX_ITEMS_DESC = new FieldDescriptor("A0EE9FF714542BB33EE6ADA1CEF80A6E23559BB56D56A2CBE07EBCF95F6BBBB9", (byte) 8, (short) 3, SecretKeyHolder.getInstance());
    public static final FieldDescriptor RETRY_COUNT_DESC = new FieldDescriptor("974808236E5D061DF46FA3580F6DAB73BD26E89142E6B1633F4A802050993C0F", (byte) 8, (short) 4, SecretKeyHolder.getInstance());
    public static final FieldDescriptor PRIMARY_CONFIG_DESC = new FieldDescriptor("8AB7786349B3E18E02F803C3C4A240DB", (byte) 12, (short) 10, SecretKeyHolder.getInstance());
    public static final FieldDescriptor SECONDARY_CONFIG_DESC = new FieldDescriptor("B3A91877599DD826E905E3191AE6E6FF5407FDD6986EC7D7C95E030AB03606EB", (byte) 12, (short) 11, SecretKeyHolder.getInstance());
    public static final FieldDescriptor TERTIARY_CONFIG_DESC = new FieldDescriptor("4C658C9D18A909CC2315D1977CA0D7E4", (byte) 12, (short) 12, SecretKeyHolder.getInstance());
    public static final FieldDescriptor QUATERNARY_CONFIG_DESC = new FieldDescriptor("0140939909838A4F739A191C4AD5BCA1", (byte) 12, (short) 13, SecretKeyHolder.getInstance());
    public static final FieldDescriptor QUINARY_CONFIG_DESC = new FieldDescriptor("891ECEA5699FB1735CB23AC46A33CA6F", (byte) 12, (short) 14, SecretKeyHolder.getInstance());
    public static final FieldDescriptor SENARY_CONFIG_DESC = new FieldDescriptor("F59567C485318ECE635BB6A18D1D5400", (byte) 12, (short) 15, SecretKeyHolder.getInstance());
    public static final FieldDescriptor FEATURE_ON_DESC = new FieldDescriptor("73A6CDDB03FBFBF8290960CC08A97117", (byte) 2, (short) 30, SecretKeyHolder.getInstance());
    public static final FieldDescriptor ACTIVE_DESC = new FieldDescriptor("E285C095A03D921617011451AE2B37FD2DA305A482B108258A5EBAF6607F3746", (byte) 2, (short) 31, SecretKeyHolder.getInstance());
    public static final FieldDescriptor VERBOSE_DESC = new FieldDescriptor("46024AA1B2549EA61E9CA7A75380C180", (byte) 2, (short) 40, SecretKeyHolder.getInstance());

    // Records which primitive fields have been explicitly assigned.
    private boolean[] presenceFlags;
    /**
     * Nested values stay null until readBinary or readJson finds their field. Null means absent:
     * the writers omit the field and the matching has... method returns false.
     */
    private PageList primaryConfig;
    private PageList secondaryConfig;
    private PageList quaternaryConfig;
    private PageList quinaryConfig;
    private PageList tertiaryConfig;
    private PageList senaryConfig;
    /**
     * Initializers act as defaults for any field missing from the input. 86400000 ms is 24 hours,
     * batchSize, maxItems and retryCount start at 100, 100 and 20, and all three booleans start
     * false.
     */
    private long intervalMillis = 86400000;
    private int batchSize = 100;
    private int maxItems = 100;
    private int retryCount = 20;
    private boolean featureOn = false;
    private boolean active = false;
    private boolean verbose = false;

    public SyncConfig() {
        // Seven flags cover the primitive fields only: index 0 intervalMillis, 1 batchSize, 2
        // maxItems, 3 retryCount, 4 featureOn, 5 active, 6 verbose. A value that comes from an
        // initializer leaves its flag false until a reader or setter raises it.
        presenceFlags = new boolean[7];
    }

    public boolean isActive() {
        return active;
    }

    public boolean hasQuinaryConfig() {
        return quinaryConfig != null;
    }

    public int getMaxItems() {
        return maxItems;
    }

    @Override
    public void writeBinary(Protocol oprot) throws SerializationException {
        // normalize has an empty body, so the values reach the protocol exactly as held.
        normalize();
        oprot.writeStructBegin(STRUCT_DESC);
        // The numeric fields are written unconditionally, so untouched defaults such as retryCount
        // 20 still appear in the output.
        oprot.writeFieldBegin(INTERVAL_DESC);
        oprot.writeI64(this.intervalMillis);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(BATCH_SIZE_DESC);
        oprot.writeI32(this.batchSize);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(MAX_ITEMS_DESC);
        oprot.writeI32(this.maxItems);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(RETRY_COUNT_DESC);
        oprot.writeI32(this.retryCount);
        oprot.writeFieldEnd();
        // Each nested value is framed by its own descriptor and written by PageList.writeBinary
        // between writeFieldBegin and writeFieldEnd. readBinary recognises it by type 12 and reads
        // it into a new PageList. A null field produces no output at all.
        if (this.primaryConfig != null) {
            oprot.writeFieldBegin(PRIMARY_CONFIG_DESC);
            this.primaryConfig.writeBinary(oprot);
            oprot.writeFieldEnd();
        }
        if (this.secondaryConfig != null) {
            oprot.writeFieldBegin(SECONDARY_CONFIG_DESC);
            this.secondaryConfig.writeBinary(oprot);
            oprot.writeFieldEnd();
        }
        if (this.tertiaryConfig != null) {
            oprot.writeFieldBegin(TERTIARY_CONFIG_DESC);
            this.tertiaryConfig.writeBinary(oprot);
            oprot.writeFieldEnd();
        }
        if (this.quaternaryConfig != null) {
            oprot.writeFieldBegin(QUATERNARY_CONFIG_DESC);
            this.quaternaryConfig.writeBinary(oprot);
            oprot.writeFieldEnd();
        }
        if (this.quinaryConfig != null) {
            oprot.writeFieldBegin(QUINARY_CONFIG_DESC);
            this.quinaryConfig.writeBinary(oprot);
            oprot.writeFieldEnd();
        }
        if (this.senaryConfig != null) {
            oprot.writeFieldBegin(SENARY_CONFIG_DESC);
            this.senaryConfig.writeBinary(oprot);
            oprot.writeFieldEnd();
        }
        // The booleans follow the nested values, which keeps the ids ascending (30, 31, 40).
        // readBinary accepts fields in any order, so this order is a convention of the writer.
        oprot.writeFieldBegin(FEATURE_ON_DESC);
        oprot.writeBool(this.featureOn);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(ACTIVE_DESC);
        oprot.writeBool(this.active);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(VERBOSE_DESC);
        oprot.writeBool(this.verbose);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void writeJson(JSONObject object) throws SerializationException {
        normalize();
        try {
            object.put(SyncConfig.INTERVAL_DESC.getName(), this.intervalMillis);
            object.put(SyncConfig.BATCH_SIZE_DESC.getName(), this.batchSize);
            object.put(SyncConfig.MAX_ITEMS_DESC.getName(), this.maxItems);
            object.put(SyncConfig.RETRY_COUNT_DESC.getName(), this.retryCount);
            // Each non-null nested value gets its own JSONObject, which PageList.writeJson fills
            // and which is stored under its descriptor's key. A null value adds no key; readJson
            // then treats the field as absent and leaves it untouched.
            if (this.primaryConfig != null) {
                JSONObject subobject = new JSONObject();
                this.primaryConfig.writeJson(subobject);
                object.put(SyncConfig.PRIMARY_CONFIG_DESC.getName(), subobject);
            }
            if (this.secondaryConfig != null) {
                JSONObject subobject = new JSONObject();
                this.secondaryConfig.writeJson(subobject);
                object.put(SyncConfig.SECONDARY_CONFIG_DESC.getName(), subobject);
            }
            if (this.tertiaryConfig != null) {
                JSONObject subobject = new JSONObject();
                this.tertiaryConfig.writeJson(subobject);
                object.put(SyncConfig.TERTIARY_CONFIG_DESC.getName(), subobject);
            }
            if (this.quaternaryConfig != null) {
                JSONObject subobject = new JSONObject();
                this.quaternaryConfig.writeJson(subobject);
                object.put(SyncConfig.QUATERNARY_CONFIG_DESC.getName(), subobject);
            }
            if (this.quinaryConfig != null) {
                JSONObject subobject = new JSONObject();
                this.quinaryConfig.writeJson(subobject);
                object.put(SyncConfig.QUINARY_CONFIG_DESC.getName(), subobject);
            }
            if (this.senaryConfig != null) {
                JSONObject subobject = new JSONObject();
                this.senaryConfig.writeJson(subobject);
                object.put(SyncConfig.SENARY_CONFIG_DESC.getName(), subobject);
            }
            // The booleans are always written, false included, so a reader gets an explicit value
            // for each one.
            object.put(SyncConfig.FEATURE_ON_DESC.getName(), this.featureOn);
            object.put(SyncConfig.ACTIVE_DESC.getName(), this.active);
            object.put(SyncConfig.VERBOSE_DESC.getName(), this.verbose);
        } catch (Exception e) {
          // Any exception raised inside the try, including one from a nested writeJson, is
          // rewrapped as SerializationException.
          throw new SerializationException(e);
        }
    }

    public void setBatchSizeSet(boolean newValue) {
        presenceFlags[1] = newValue;

    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof SyncConfig) {
            return isEqualTo((SyncConfig) that);
        }
        return false;
    }

    public void setFeatureOnSet(boolean newValue) {
        presenceFlags[4] = newValue;

    }

    public boolean hasSecondaryConfig() {
        return secondaryConfig != null;
    }

    /**
     * Returns 0 for every instance, so objects that isEqualTo reports as equal also hash alike.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public void setVerboseSet(boolean newValue) {
        presenceFlags[6] = newValue;
    }

    public boolean hasQuaternaryConfig() {
        return quaternaryConfig != null;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public void setMaxItemsSet(boolean newValue) {
        presenceFlags[2] = newValue;
    }

    /**
     * Called before writing and at the start and end of reading. With an empty body, it leaves
     * every field as it is.
     */
    public void normalize() {

    }

    public void setRetryCountSet(boolean newValue) {
        presenceFlags[3] = newValue;

    }

    public boolean hasPrimaryConfig() {
        return primaryConfig != null;
    }

    public void setActiveSet(boolean newValue) {
        presenceFlags[5] = newValue;

    }

    public boolean hasTertiaryConfig() {
        return tertiaryConfig != null;
    }

    public boolean hasSenaryConfig() {
        return senaryConfig != null;
    }

    public int getBatchSize() {
        return this.batchSize;
    }

    @Override
    public void readBinary(Protocol iprot) throws SerializationException {
        iprot.readStructBegin();

        // Fields are read until one has type 0. Order does not matter, and a repeated id
        // overwrites the earlier value. A primitive field whose id never appears keeps its
        // default; for example, maxItems stays 100.
        while (true) {
            FieldDescriptor field = iprot.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1: {
                    // Each primitive case reads the value only when the type matches its
                    // descriptor. Otherwise the field is skipped, and both the value and its flag
                    // keep their previous state.
                    if (field.type == 10) {
                        this.intervalMillis = iprot.readI64();
                        setIntervalSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                }break;
                case 2: {
                    if (field.type == 8) {
                        this.batchSize = iprot.readI32();
                        setBatchSizeSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                }break;
                case 3: {
                    if (field.type == 8) {
                        this.maxItems = iprot.readI32();
                        setMaxItemsSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                }break;
                case 4: {
                    if (field.type == 8) {
                        this.retryCount = iprot.readI32();
                        setRetryCountSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                }break;
                // A matching type 12 field always replaces the current value with a fresh PageList
                // instead of reading into an existing one. If id 10 appears twice, only the second
                // occurrence survives. Nested values have no flag; being non-null is what marks
                // them present.
                case 10: {
                    if (field.type == 12) {
                        this.primaryConfig = new PageList();
                        this.primaryConfig.readBinary(iprot);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                }break;
                case 11: {
                    if (field.type == 12) {
                        this.secondaryConfig = new PageList();
                        this.secondaryConfig.readBinary(iprot);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                }break;
                case 12: {
                    if (field.type == 12) {
                        this.tertiaryConfig = new PageList();
                        this.tertiaryConfig.readBinary(iprot);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                }break;
                case 13: {
                    if (field.type == 12) {
                        this.quaternaryConfig = new PageList();
                        this.quaternaryConfig.readBinary(iprot);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                }break;
                case 14: {
                    if (field.type == 12) {
                        this.quinaryConfig = new PageList();
                        this.quinaryConfig.readBinary(iprot);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                }break;
                case 15: {
                    if (field.type == 12) {
                        this.senaryConfig = new PageList();
                        this.senaryConfig.readBinary(iprot);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                }break;
                case 30: {
                    if (field.type == 2) {
                        this.featureOn = iprot.readBool();
                        setFeatureOnSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                }break;
                case 31: {
                    if (field.type == 2) {
                        this.active = iprot.readBool();
                        setActiveSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                }break;
                case 40: {
                    if (field.type == 2) {
                        this.verbose = iprot.readBool();
                        setVerboseSet(true);
                        } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
               }break;
                // Unknown ids, such as 5 or 16, are skipped by their declared type, and reading
                // moves on to the next field.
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
        // normalize runs first and changes nothing. The copying below touches only keys that are
        // present, so reading {} into a fresh instance keeps intervalMillis 86400000, batchSize
        // 100, retryCount 20 and all three booleans false. optLong and optInt return 0 for a
        // present key whose value is not numeric, and the flag is still set.
        normalize();
        try {
            if (object.has(SyncConfig.INTERVAL_DESC.getName())) {
                this.intervalMillis = object.optLong(SyncConfig.INTERVAL_DESC.getName());
                setIntervalSet(true);
            }

            if (object.has(SyncConfig.BATCH_SIZE_DESC.getName())) {
                this.batchSize = object.optInt(SyncConfig.BATCH_SIZE_DESC.getName());
                setBatchSizeSet(true);
            }

            if (object.has(SyncConfig.MAX_ITEMS_DESC.getName())) {
                this.maxItems = object.optInt(SyncConfig.MAX_ITEMS_DESC.getName());
                setMaxItemsSet(true);
            }

            if (object.has(SyncConfig.RETRY_COUNT_DESC.getName())) {
                this.retryCount = object.optInt(SyncConfig.RETRY_COUNT_DESC.getName());
                setRetryCountSet(true);
            }

            // A present key always creates a new PageList, even when its value is not a JSON
            // object. In that case optJSONObject returns null, and that null is what
            // PageList.readJson receives. Any exception raised here is rewrapped by the catch
            // below.
            if (object.has(SyncConfig.PRIMARY_CONFIG_DESC.getName())) {
                this.primaryConfig = new PageList();
                this.primaryConfig.readJson(object.optJSONObject(SyncConfig.PRIMARY_CONFIG_DESC.getName()));
            }

            if (object.has(SyncConfig.SECONDARY_CONFIG_DESC.getName())) {
                this.secondaryConfig = new PageList();
                this.secondaryConfig.readJson(object.optJSONObject(SyncConfig.SECONDARY_CONFIG_DESC.getName()));
            }

            if (object.has(SyncConfig.TERTIARY_CONFIG_DESC.getName())) {
                this.tertiaryConfig = new PageList();
                this.tertiaryConfig.readJson(object.optJSONObject(SyncConfig.TERTIARY_CONFIG_DESC.getName()));
            }

            if (object.has(SyncConfig.QUATERNARY_CONFIG_DESC.getName())) {
                this.quaternaryConfig = new PageList();
                this.quaternaryConfig.readJson(object.optJSONObject(SyncConfig.QUATERNARY_CONFIG_DESC.getName()));
            }

            if (object.has(SyncConfig.QUINARY_CONFIG_DESC.getName())) {
                this.quinaryConfig = new PageList();
                this.quinaryConfig.readJson(object.optJSONObject(SyncConfig.QUINARY_CONFIG_DESC.getName()));
            }

            if (object.has(SyncConfig.SENARY_CONFIG_DESC.getName())) {
                this.senaryConfig = new PageList();
                this.senaryConfig.readJson(object.optJSONObject(SyncConfig.SENARY_CONFIG_DESC.getName()));
            }

            // optBoolean gives false for a value it cannot read as a boolean, so a present but
            // malformed key sets featureOn to false and still raises its flag.
            if (object.has(SyncConfig.FEATURE_ON_DESC.getName())) {
                this.featureOn = object.optBoolean(SyncConfig.FEATURE_ON_DESC.getName());
                setFeatureOnSet(true);
            }

            if (object.has(SyncConfig.ACTIVE_DESC.getName())) {
                this.active = object.optBoolean(SyncConfig.ACTIVE_DESC.getName());
                setActiveSet(true);
            }

            if (object.has(SyncConfig.VERBOSE_DESC.getName())) {
                this.verbose = object.optBoolean(SyncConfig.VERBOSE_DESC.getName());
                setVerboseSet(true);
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    public void setIntervalSet(boolean newValue) {
        presenceFlags[0] = newValue;

    }

    /**
     * Compares the four numbers, then the six nested values, then the three booleans, and returns
     * at the first difference. Presence flags are ignored, so a fresh instance equals one read
     * from input that spelled out exactly the default values.
     */
    public boolean isEqualTo(SyncConfig that) {
        if (that == null) {
            return false;
        }
        boolean valuesAreEqual = true;

        valuesAreEqual = intervalMillis == that.intervalMillis;
        if (!valuesAreEqual) {
            return false;
        }
        valuesAreEqual = batchSize == that.batchSize;
        if (!valuesAreEqual) {
            return false;
        }
        valuesAreEqual = maxItems == that.maxItems;
        if (!valuesAreEqual) {
            return false;
        }
        valuesAreEqual = retryCount == that.retryCount;
        if (!valuesAreEqual) {
            return false;
        }
        // For each nested value, both null counts as equal and moves on, exactly one null returns
        // false, and both present defers to PageList.contentEquals. The null test must come first:
        // contentEquals is called on this side's field, so without the test it could be reached
        // with a null receiver.
        boolean ourPresence = hasPrimaryConfig();
        boolean theirPresence = that.hasPrimaryConfig();
        if (ourPresence || theirPresence) {
            if (!(ourPresence && theirPresence)) {
                return false;
            }
            valuesAreEqual = primaryConfig.contentEquals(that.primaryConfig);
            if (!valuesAreEqual) {
                return false;
            }
        }
        ourPresence = hasSecondaryConfig();
        theirPresence = that.hasSecondaryConfig();
        if (ourPresence || theirPresence) {
            if (!(ourPresence && theirPresence)) {
                return false;
            }
            valuesAreEqual = secondaryConfig.contentEquals(that.secondaryConfig);
            if (!valuesAreEqual) {
                return false;
            }
        }
        ourPresence = hasTertiaryConfig();
        theirPresence = that.hasTertiaryConfig();
        if (ourPresence || theirPresence) {
            if (!(ourPresence && theirPresence)) {
                return false;
            }
            valuesAreEqual = tertiaryConfig.contentEquals(that.tertiaryConfig);
            if (!valuesAreEqual) {
                return false;
            }
        }
        ourPresence = hasQuaternaryConfig();
        theirPresence = that.hasQuaternaryConfig();
        if (ourPresence || theirPresence) {
            if (!(ourPresence && theirPresence)) {
                return false;
            }
            valuesAreEqual = quaternaryConfig.contentEquals(that.quaternaryConfig);
            if (!valuesAreEqual) {
                return false;
            }
        }
        ourPresence = hasQuinaryConfig();
        theirPresence = that.hasQuinaryConfig();
        if (ourPresence || theirPresence) {
            if (!(ourPresence && theirPresence)) {
                return false;
            }
            valuesAreEqual = quinaryConfig.contentEquals(that.quinaryConfig);
            if (!valuesAreEqual) {
                return false;
            }
        }
        ourPresence = hasSenaryConfig();
        theirPresence = that.hasSenaryConfig();
        if (ourPresence || theirPresence) {
            if (!(ourPresence && theirPresence)) {
                return false;
            }
            valuesAreEqual = senaryConfig.contentEquals(that.senaryConfig);
            if (!valuesAreEqual) {
                return false;
            }
        }
        valuesAreEqual = featureOn == that.featureOn;
        if (!valuesAreEqual) {
            return false;
        }
        valuesAreEqual = active == that.active;
        if (!valuesAreEqual) {
            return false;
        }
        valuesAreEqual = verbose == that.verbose;
        if (!valuesAreEqual) {
            return false;
        }
        return true;
    }

    public boolean isFeatureOn() {
        return featureOn;
    }

    public boolean isVerbose() {
        return verbose;
    }
}
