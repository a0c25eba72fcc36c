/*
 * Holds one record of string, int, long and double fields plus a list of Article entries. It
 * converts that record to and from a tagged binary stream through Protocol, and to and from a
 * JSONObject. A string field counts as present when it is non-null. Each primitive field has a
 * boolean slot in setFlags, which its setter and both readers raise. writeBinary emits fields in
 * ascending id order and writeJson follows the same sequence; readBinary and readJson reverse them
 * and leave fields missing from the input untouched. matchesRecord backs equals by comparing every
 * field in a fixed order.
 */
package net.lorrivel;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements JsonStreamable through four overrides: writeBinary, writeJson, readBinary and
 * readJson. Each of them calls validate() at one end of its work.
 */
public class DataRecord implements JsonStreamable {
    /**
     * A single struct descriptor shared by every instance; writeBinary passes it to
     * writeStructBegin before any field header is written.
     */
    private static final StructDesc structDesc = new StructDesc("");
    /**
     * Each descriptor bundles its first string argument, a type code, a field id and the shared
     * SecretKeyHolder instance. readBinary matches id 1 and type 10 here, the code it pairs with
     * readI64. writeJson and readJson use getName() as the JSON key.
     */
    public static final FieldDescriptor timestampField = new FieldDescriptor("547B0DF3245319CA09112CF23DE4D95C", (byte)10, (short)1, SecretKeyHolder.getInstance());
    /**
     * Primitive with no null state, so whether it was set is tracked in setFlags slot 0 rather
     * than by its value.
     */
    private long timestamp;
    /**
     * Type code 11 is the one readBinary pairs with readString; id 101 is the first of the string
     * and number fields after the list at id 21.
     */
    public static final FieldDescriptor nameField = new FieldDescriptor("F621F99D84A088AD57666054AD79FAD4", (byte)11, (short)101, SecretKeyHolder.getInstance());
    private String name;
    /**
     * Id 102; in writeBinary and readBinary, title sits between name (101) and description (103).
     */
    public static final FieldDescriptor titleField = new FieldDescriptor("5C56B27EAFB2D74A6AF158A8AED8F82D", (byte)11, (short)102, SecretKeyHolder.getInstance());
    private String title;
    public static final FieldDescriptor descriptionField = new FieldDescriptor("B7D1D8C61862636D450F2BAE938BC1DF", (byte)11, (short)103, SecretKeyHolder.getInstance());
    private String description;
    /**
     * Type code 8 is the one readBinary pairs with readI32; count is written on every writeBinary
     * call, set or not.
     */
    public static final FieldDescriptor countField = new FieldDescriptor("9283A4056944955147E834E4A1CCF9A4", (byte)8, (short)104, SecretKeyHolder.getInstance());
    private int count;
    public static final FieldDescriptor urlField = new FieldDescriptor("81CE949C6FB319F081DE456687B267C6", (byte)11, (short)105, SecretKeyHolder.getInstance());
    private String url;
    public static final FieldDescriptor sizeField = new FieldDescriptor("F6AA773E0D26111FB9B80348D1F7950E", (byte)8, (short)106, SecretKeyHolder.getInstance());
    private int size;
    public static final FieldDescriptor pathField = new FieldDescriptor("E8A780EA5C735DF18A9A1B9F09467ABB", (byte)11, (short)107, SecretKeyHolder.getInstance());
    private String path;
    /**
     * Type 10 again, read with readI64; startTime and endTime (ids 108 and 109) are written back
     * to back.
     */
    public static final FieldDescriptor startTimeField = new FieldDescriptor("6048C2DDA2C09D8A7B6C1B07B681B1F4", (byte)10, (short)108, SecretKeyHolder.getInstance());
    private long startTime;
    public static final FieldDescriptor endTimeField = new FieldDescriptor("5283D3308E8104158E50ABD2F03F42EF", (byte)10, (short)109, SecretKeyHolder.getInstance());
    private long endTime;
    public static final FieldDescriptor hostField = new FieldDescriptor("43A94E8FC60E699E856CB3E5FF03C861", (byte)11, (short)110, SecretKeyHolder.getInstance());
    private String host;
    /**
     * Id 112 follows host at 110; no field uses id 111, so a stream carrying it falls to the
     * default skip in readBinary.
     */
    public static final FieldDescriptor portField = new FieldDescriptor("FB8DCB3497CA4B50E95096083D2370FD", (byte)8, (short)112, SecretKeyHolder.getInstance());
    private int port;
    public static final FieldDescriptor tokenField = new FieldDescriptor("CB4E7B52CFB8F385EC350A1DC6DE2BDACCB23ABC78FDA627A28C12F9EB53FAF9", (byte)11, (short)113, SecretKeyHolder.getInstance());
    private String token;
    public static final FieldDescriptor updateTimeField = new FieldDescriptor("B21A1F734551B5A0EDDDDA5FBEEBDD0B", (byte)10, (short)114, SecretKeyHolder.getInstance());
    private long updateTime;
    public static final FieldDescriptor expireTimeField = new FieldDescriptor("6D7B253BB6F0A18B77429639D53AB628", (byte)10, (short)115, SecretKeyHolder.getInstance());
    private long expireTime;
    /**
     * Id 120 starts a run of string ids up to 139; ids 116 to 119 are unused and would be skipped
     * on read.
     */
    public static final FieldDescriptor labelField = new FieldDescriptor("7C926E59892DCFFAA4D9901DAAEEEE9C", (byte)11, (short)120, SecretKeyHolder.getInstance());
    private String label;
    public static final FieldDescriptor regionField = new FieldDescriptor("8FA4572ACB67EDA8A7D8C4C9D2125BFB", (byte)11, (short)121, SecretKeyHolder.getInstance());
    private String region;
    public static final FieldDescriptor categoryField = new FieldDescriptor("175C7A59E9BE1E63A097F510CCA72CA1", (byte)11, (short)122, SecretKeyHolder.getInstance());
    private String category;
    public static final FieldDescriptor modelField = new FieldDescriptor("E1B00ACA23FC1E71CC333F85E6824428", (byte)11, (short)123, SecretKeyHolder.getInstance());
    private String model;
    public static final FieldDescriptor deviceField = new FieldDescriptor("C11CE86CB63D87A9F76A492FD930BEF0", (byte)11, (short)124, SecretKeyHolder.getInstance());
    private String device;
    public static final FieldDescriptor sessionField = new FieldDescriptor("947CE7C043C3B55E3EC9649D4FC2C61E", (byte)11, (short)125, SecretKeyHolder.getInstance());
    private String session;
    public static final FieldDescriptor flagsField = new FieldDescriptor("940ECE3435D16C910AA0FB39D2340E28", (byte)8, (short)126, SecretKeyHolder.getInstance());
    private int flags;
    public static final FieldDescriptor authorField = new FieldDescriptor("68E74344BF251AA1F1178798AB2BC10F", (byte)11, (short)127, SecretKeyHolder.getInstance());
    private String author;
    public static final FieldDescriptor ownerField = new FieldDescriptor("40FD3314EBFA22FAFF10E22A5FE41D7B", (byte)11, (short)128, SecretKeyHolder.getInstance());
    private String owner;
    public static final FieldDescriptor groupField = new FieldDescriptor("E8EBC5B0837F1DF3C4AC2210C67651D3", (byte)11, (short)129, SecretKeyHolder.getInstance());
    private String group;
    public static final FieldDescriptor versionField = new FieldDescriptor("9B3C40EC4CF98426DA3DCC91799539FF", (byte)11, (short)130, SecretKeyHolder.getInstance());
    private String version;
    public static final FieldDescriptor levelField = new FieldDescriptor("C5348BE3C90C7F6FA7702C53F3135A57", (byte)8, (short)131, SecretKeyHolder.getInstance());
    private int level;
    public static final FieldDescriptor rankField = new FieldDescriptor("2CABFB7A620AC91D558FF4FFB98887EE", (byte)8, (short)132, SecretKeyHolder.getInstance());
    private int rank;
    public static final FieldDescriptor localeField = new FieldDescriptor("B588CF122FE70A1987EA11CA8301DE26", (byte)11, (short)133, SecretKeyHolder.getInstance());
    private String locale;
    /**
     * Id 135; id 134 is unused, so zone follows locale (133) directly on the wire.
     */
    public static final FieldDescriptor zoneField = new FieldDescriptor("1E7EB5E80188278121C1264E9265E84D", (byte)11, (short)135, SecretKeyHolder.getInstance());
    private String zone;
    public static final FieldDescriptor sourceField = new FieldDescriptor("2D9F8936CB8EC26B14F4FADA756C4FF5", (byte)11, (short)136, SecretKeyHolder.getInstance());
    private String source;
    public static final FieldDescriptor targetField = new FieldDescriptor("2DC4BC96469AC3D555D87C06944A88FE", (byte)11, (short)137, SecretKeyHolder.getInstance());
    private String target;
    public static final FieldDescriptor originField = new FieldDescriptor("1768B8E3D09BB341ADE626C419CBF83D", (byte)11, (short)138, SecretKeyHolder.getInstance());
    private String origin;
    public static final FieldDescriptor referrerField = new FieldDescriptor("8C8F8461ABFB4CF187A3BA51E29EFDE2", (byte)11, (short)139, SecretKeyHolder.getInstance());
    private String referrer;
    /**
     * Declared here but carrying id 190, so writeBinary emits signature after salt (182), not in
     * declaration order.
     */
    public static final FieldDescriptor signatureField = new FieldDescriptor("BB5A4B76D93373C7158D9E97B3687763", (byte)11, (short)190, SecretKeyHolder.getInstance());
    private String signature;
    /**
     * The one primitive written only when its flag (slot 11) is raised, rather than on every call.
     */
    public static final FieldDescriptor flagCountField = new FieldDescriptor("4C0695F9DAB1218A3A21D028C4940C0B", (byte)8, (short)191, SecretKeyHolder.getInstance());
    private int flagCount;
    public static final FieldDescriptor extraField = new FieldDescriptor("5DCA44B7B559A2130C66171167A76D5E", (byte)11, (short)192, SecretKeyHolder.getInstance());
    private String extra;
    /**
     * Ids 140 to 144 are declared after signature but written right after referrer (139), since
     * output follows the ids.
     */
    public static final FieldDescriptor noteField = new FieldDescriptor("FD5D939A6195B856B241795F18F01B6C", (byte)11, (short)140, SecretKeyHolder.getInstance());
    private String note;
    public static final FieldDescriptor detailField = new FieldDescriptor("2ABD2ADC05E6AD1C440B4C95E1368AB9", (byte)11, (short)141, SecretKeyHolder.getInstance());
    private String detail;
    public static final FieldDescriptor reasonField = new FieldDescriptor("22C3E02E136FD51D83BD536B2070E9E9", (byte)11, (short)142, SecretKeyHolder.getInstance());
    private String reason;
    public static final FieldDescriptor commentField = new FieldDescriptor("733493CE6849B9CD701BA2FFA245E1C9", (byte)11, (short)143, SecretKeyHolder.getInstance());
    private String comment;
    public static final FieldDescriptor summaryField = new FieldDescriptor("0FDBA5E7DEA5BCF958658E9073A7C822", (byte)11, (short)144, SecretKeyHolder.getInstance());
    private String summary;
    /**
     * Type code 4 is the one readBinary pairs with readDouble; latitude and longitude are the only
     * double fields.
     */
    public static final FieldDescriptor latitudeField = new FieldDescriptor("8F40D76C9FCED913F895CFE51C2F1F12", (byte)4, (short)145, SecretKeyHolder.getInstance());
    private double latitude;
    public static final FieldDescriptor longitudeField = new FieldDescriptor("EE983368F8788F3DB0C49DDE0AB47523", (byte)4, (short)146, SecretKeyHolder.getInstance());
    private double longitude;
    public static final FieldDescriptor addressField = new FieldDescriptor("2F6D21EE5C9B8511BE2E62A233FFBA34", (byte)11, (short)147, SecretKeyHolder.getInstance());
    private String address;
    public static final FieldDescriptor priorityField = new FieldDescriptor("D3E5898ECFEFFD2898999709FD8368B2", (byte)8, (short)160, SecretKeyHolder.getInstance());
    private int priority;
    public static final FieldDescriptor tagField = new FieldDescriptor("62F8B9B89548E719D5B1C90A3BE827B3", (byte)11, (short)161, SecretKeyHolder.getInstance());
    private String tag;
    public static final FieldDescriptor weightField = new FieldDescriptor("82AFE0DCE19EF4212DE880A6D35DF506", (byte)8, (short)162, SecretKeyHolder.getInstance());
    private int weight;
    public static final FieldDescriptor scoreField = new FieldDescriptor("258554138804259653EB434870A535B0", (byte)8, (short)163, SecretKeyHolder.getInstance());
    private int score;
    public static final FieldDescriptor widthField = new FieldDescriptor("560124AB62D0FF892F276C651064F6EF", (byte)8, (short)164, SecretKeyHolder.getInstance());
    private int width;
    public static final FieldDescriptor heightField = new FieldDescriptor("32194EE55023C00A82C43592F35593F1", (byte)8, (short)165, SecretKeyHolder.getInstance());
    private int height;
    public static final FieldDescriptor depthField = new FieldDescriptor("73D68349DBD51BFAE7D3924F91BCE6AA", (byte)8, (short)166, SecretKeyHolder.getInstance());
    private int depth;
    public static final FieldDescriptor offsetField = new FieldDescriptor("543AFC622270500F1FA1431A420B5762", (byte)8, (short)167, SecretKeyHolder.getInstance());
    private int offset;
    public static final FieldDescriptor limitField = new FieldDescriptor("A22E6E025107FDD0FDC0958513D5835D", (byte)8, (short)168, SecretKeyHolder.getInstance());
    private int limit;
    public static final FieldDescriptor totalField = new FieldDescriptor("DF9E0C9A5369A7AF02D11C74728DB9C4", (byte)8, (short)169, SecretKeyHolder.getInstance());
    private int total;
    public static final FieldDescriptor usedField = new FieldDescriptor("60656BA5752E74B8C458CCAA751737D3", (byte)8, (short)170, SecretKeyHolder.getInstance());
    private int used;
    public static final FieldDescriptor maxCountField = new FieldDescriptor("1E8DAB068E93CC59658DD8E4BA89A16A", (byte)8, (short)171, SecretKeyHolder.getInstance());
    private int maxCount;
    public static final FieldDescriptor minCountField = new FieldDescriptor("E55039D528B70142786AB8094122631C", (byte)8, (short)180, SecretKeyHolder.getInstance());
    private int minCount;
    public static final FieldDescriptor secretField = new FieldDescriptor("3FCAAE8F181A356941E3B71FDC90C4DD", (byte)11, (short)181, SecretKeyHolder.getInstance());
    private String secret;
    public static final FieldDescriptor saltField = new FieldDescriptor("072A6803C9245B7F119A83453B58E33D", (byte)11, (short)182, SecretKeyHolder.getInstance());
    private String salt;
    /**
     * Id 200 is the highest, so revision is the last field before the stop marker in writeBinary.
     */
    public static final FieldDescriptor revisionField = new FieldDescriptor("60BC5D2A31E72A581844CEE4DFED9326", (byte)8, (short)200, SecretKeyHolder.getInstance());
    private int revision;
    /**
     * Type code 15 marks a list; writeBinary writes a list header whose element type is 12, and
     * each element is an Article struct.
     */
    public static final FieldDescriptor itemsField = new FieldDescriptor("2003416AEA9BCEEE91D493E8D4112C8C", (byte)15, (short)21, SecretKeyHolder.getInstance());
    /**
     * Holds Article instances; writeBinary and writeJson cast each element to Article, and both
     * readers fill a fresh Vector with Article objects.
     */
    private Vector items;
    // one "is set" flag per primitive field
    private boolean[] setFlags = new boolean[27];

    /**
     * String setters raise no flag: the reference alone marks presence, so setSalt(null) makes
     * hasSalt false and both writers leave out id 182.
     */
    public void setSalt(String value) {
        this.salt = value;
    }

    /**
     * Slot 26 is the last of the 27 flags. setRevision and both readers pass true, yet writeBinary
     * and writeJson write revision whatever this slot holds.
     */
    public void markRevisionSet(boolean value) {
        setFlags[26] = value;
    }

    /**
     * A string field counts as present exactly when its reference is non-null. An empty string is
     * still present and is written.
     */
    public boolean hasNote() {
        if(note != null)
            return true;
        return false;
    }

    /**
     * matchesRecord uses this: two records agree on detail when both lack it or both hold equal
     * strings.
     */
    public boolean hasDetail() {
        if(detail != null)
            return true;
        return false;
    }

    /**
     * readBinary and readJson assign reason only when id 142 or its key appears. If it is absent
     * from the input, this keeps reporting the earlier value.
     */
    public boolean hasReason() {
        if(reason != null)
            return true;
        return false;
    }

    /**
     * Null test only; the writers consult the reference directly rather than this method, but the
     * outcome matches.
     */
    public boolean hasComment() {
        if(comment != null)
            return true;
        return false;
    }

    /**
     * Feeds the summary step in matchesRecord, which is combined there with the latitude and
     * longitude comparison.
     */
    public boolean hasSummary() {
        if(summary != null)
            return true;
        return false;
    }

    /**
     * Null check for address; writeBinary puts it between longitude (146) and priority (160) in
     * the stream.
     */
    public boolean hasAddress() {
        if(address != null)
            return true;
        return false;
    }

    /**
     * Presence of tag decides whether writeBinary emits id 161; the int fields around it are
     * written regardless.
     */
    public boolean hasTag() {
        if(tag != null)
            return true;
        return false;
    }

    /**
     * A non-null secret is written as plain string data by writeBinary and writeJson, alongside
     * the other strings.
     */
    public boolean hasSecret() {
        if(secret != null)
            return true;
        return false;
    }

    /**
     * Used by matchesRecord together with revision: a salt mismatch or a revision mismatch gives
     * false.
     */
    public boolean hasSalt() {
        if(salt != null)
            return true;
        return false;
    }

    /**
     * An empty Vector also counts as present. writeBinary then writes a list header of size 0, and
     * writeJson writes an empty array.
     */
    public boolean hasItems() {
        if(items != null)
            return true;
        return false;
    }

    /**
     * Has an empty body. writeBinary and writeJson call it first, readBinary after the struct end
     * and readJson before any key is read, so a check added here runs at those points.
     */
    public void validate() {}

    /**
     * A primitive setter also raises its flag, slot 17 here, because 0 can't signal absence the
     * way null does for strings.
     */
    public void setWidth(int value) {
        this.width = value;
        markWidthSet(true);
    }

    /**
     * Stores the reference as given; passing null removes author from both writers' output and
     * from the presence test.
     */
    public void setAuthor(String value) {
        this.author = value;
    }

    /**
     * Writes slot 10; setRank and both readers call it with true once rank receives a value.
     */
    public void markRankSet(boolean value) {
        setFlags[10] = value;
    }

    /**
     * Null check for model; matchesRecord compares model after category and before device.
     */
    public boolean hasModel() {
        if(model != null)
            return true;
        return false;
    }

    /**
     * Stores minCount and raises slot 25; writeBinary writes it at id 180 on every call anyway.
     */
    public void setMinCount(int value) {
        this.minCount = value;
        markMinCountSet(true);
    }

    /**
     * Stores the string; a later readBinary without id 140 leaves this value in place.
     */
    public void setNote(String value) {
        this.note = value;
    }

    /**
     * Writes slot 18, the flag for height; nothing in this class clears it except a call with
     * false.
     */
    public void markHeightSet(boolean value) {
        setFlags[18] = value;
    }

    /**
     * Null test for zone; readJson assigns it only when the zone key is in the object.
     */
    public boolean hasZone() {
        if(zone != null)
            return true;
        return false;
    }

    /**
     * Stores the string as is; an empty string still counts as present for hasAddress.
     */
    public void setAddress(String value) {
        this.address = value;
    }

    /**
     * Writes slot 23 for used; called with true by setUsed and by both readers.
     */
    public void markUsedSet(boolean value) {
        setFlags[23] = value;
    }

    /**
     * Presence of signature decides whether id 190 is written, right before flagCount (191).
     */
    public boolean hasSignature() {
        if(signature != null)
            return true;
        return false;
    }

    /**
     * Stores priority and raises slot 14; the value is written at id 160 whether or not the flag
     * is set.
     */
    public void setPriority(int value) {
        this.priority = value;
        markPrioritySet(true);
    }

    /**
     * Stores the label reference; null means absent and both writers then omit id 120.
     */
    public void setLabel(String value) {
        this.label = value;
    }

    /**
     * Writes slot 7 for expireTime; setExpireTime and both readers pass true.
     */
    public void markExpireTimeSet(boolean value) {
        setFlags[7] = value;
    }

    /**
     * Null check for label, which is the first of the string run from id 120 in matchesRecord.
     */
    public boolean hasLabel() {
        if(label != null)
            return true;
        return false;
    }

    /**
     * Stores longitude and raises slot 13. A NaN or infinite value later makes writeJson fail,
     * since org.json rejects non-finite doubles.
     */
    public void setLongitude(double value) {
        this.longitude = value;
        markLongitudeSet(true);
    }

    /**
     * Stores size and raises slot 2; size is always written at id 106.
     */
    public void setSize(int value) {
        this.size = value;
        markSizeSet(true);
    }

    /**
     * Stores startTime and raises slot 3; the value travels as a 64-bit integer at id 108.
     */
    public void setStartTime(long value) {
        this.startTime = value;
        markStartTimeSet(true);
    }

    /**
     * Stores the reference; null removes title from output and from the presence test.
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Writes the struct header, then each field as header, value and field end, then a stop marker
     * and struct end. Primitives other than flagCount are always written, while strings and items
     * are written only when non-null. Ids go in ascending order: 1, 21, then 101 up to 200.
     */
    @Override
    public void writeBinary(Protocol oprot)
        throws SerializationException {
        // Runs before any bytes are written, so a check added to validate can abort the write
        // cleanly.
        validate();
        // Opens the struct; readBinary's readStructBegin consumes it.
        oprot.writeStructBegin(structDesc);
        // Timestamp is written even on a fresh record, so a reader always sees id 1 and raises its
        // timestamp flag.
        oprot.writeFieldBegin(timestampField);
        oprot.writeI64(timestamp);
        oprot.writeFieldEnd();
        // Both the list header and the field header are skipped when items is null, so readBinary
        // never reaches case 21.
        if(items != null) {
            oprot.writeFieldBegin(itemsField);
            // The header carries element type 12 and the element count. For three articles it is
            // (12, 3), followed by three nested structs.
            oprot.writeListBegin(new ListHeader((byte)12, items.size()));
            // Elements go out in Vector index order, which readBinary restores with addElement.
            Enumeration _iter0 = items.elements();
            while(_iter0.hasMoreElements()) {
                // Any element that isn't an Article throws ClassCastException here, after earlier
                // fields and elements have already been written.
                Article _iter = (Article)_iter0.nextElement();
                // Each Article writes its own struct, including its own stop marker, nested inside
                // this one.
                _iter.writeBinary(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        // String fields follow one pattern: field header, string, field end, all three skipped
        // together when the value is null.
        if(name != null) {
            oprot.writeFieldBegin(nameField);
            oprot.writeString(name);
            oprot.writeFieldEnd();
        }
        if(title != null) {
            oprot.writeFieldBegin(titleField);
            oprot.writeString(title);
            oprot.writeFieldEnd();
        }
        if(description != null) {
            oprot.writeFieldBegin(descriptionField);
            oprot.writeString(description);
            oprot.writeFieldEnd();
        }
        // Count is written even when never set. Reading it back yields 0 and raises the count flag
        // on the receiving record.
        oprot.writeFieldBegin(countField);
        oprot.writeI32(count);
        oprot.writeFieldEnd();
        if(url != null) {
            oprot.writeFieldBegin(urlField);
            oprot.writeString(url);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(sizeField);
        oprot.writeI32(size);
        oprot.writeFieldEnd();
        if(path != null) {
            oprot.writeFieldBegin(pathField);
            oprot.writeString(path);
            oprot.writeFieldEnd();
        }
        // Two unconditional 64-bit fields in a row, ids 108 then 109.
        oprot.writeFieldBegin(startTimeField);
        oprot.writeI64(startTime);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(endTimeField);
        oprot.writeI64(endTime);
        oprot.writeFieldEnd();
        if(host != null) {
            oprot.writeFieldBegin(hostField);
            oprot.writeString(host);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(portField);
        oprot.writeI32(port);
        oprot.writeFieldEnd();
        // Token is the string at id 113, written only when non-null.
        if(token != null) {
            oprot.writeFieldBegin(tokenField);
            oprot.writeString(token);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(updateTimeField);
        oprot.writeI64(updateTime);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(expireTimeField);
        oprot.writeI64(expireTime);
        oprot.writeFieldEnd();
        if(label != null) {
            oprot.writeFieldBegin(labelField);
            oprot.writeString(label);
            oprot.writeFieldEnd();
        }
        if(region != null) {
            oprot.writeFieldBegin(regionField);
            oprot.writeString(region);
            oprot.writeFieldEnd();
        }
        if(category != null) {
            oprot.writeFieldBegin(categoryField);
            oprot.writeString(category);
            oprot.writeFieldEnd();
        }
        if(model != null) {
            oprot.writeFieldBegin(modelField);
            oprot.writeString(model);
            oprot.writeFieldEnd();
        }
        if(device != null) {
            oprot.writeFieldBegin(deviceField);
            oprot.writeString(device);
            oprot.writeFieldEnd();
        }
        if(session != null) {
            oprot.writeFieldBegin(sessionField);
            oprot.writeString(session);
            oprot.writeFieldEnd();
        }
        // Flags, the int field at id 126, is written unconditionally between session and author.
        oprot.writeFieldBegin(flagsField);
        oprot.writeI32(flags);
        oprot.writeFieldEnd();
        if(author != null) {
            oprot.writeFieldBegin(authorField);
            oprot.writeString(author);
            oprot.writeFieldEnd();
        }
        if(owner != null) {
            oprot.writeFieldBegin(ownerField);
            oprot.writeString(owner);
            oprot.writeFieldEnd();
        }
        if(group != null) {
            oprot.writeFieldBegin(groupField);
            oprot.writeString(group);
            oprot.writeFieldEnd();
        }
        if(version != null) {
            oprot.writeFieldBegin(versionField);
            oprot.writeString(version);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(levelField);
        oprot.writeI32(level);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(rankField);
        oprot.writeI32(rank);
        oprot.writeFieldEnd();
        if(locale != null) {
            oprot.writeFieldBegin(localeField);
            oprot.writeString(locale);
            oprot.writeFieldEnd();
        }
        if(zone != null) {
            oprot.writeFieldBegin(zoneField);
            oprot.writeString(zone);
            oprot.writeFieldEnd();
        }
        if(source != null) {
            oprot.writeFieldBegin(sourceField);
            oprot.writeString(source);
            oprot.writeFieldEnd();
        }
        if(target != null) {
            oprot.writeFieldBegin(targetField);
            oprot.writeString(target);
            oprot.writeFieldEnd();
        }
        if(origin != null) {
            oprot.writeFieldBegin(originField);
            oprot.writeString(origin);
            oprot.writeFieldEnd();
        }
        if(referrer != null) {
            oprot.writeFieldBegin(referrerField);
            oprot.writeString(referrer);
            oprot.writeFieldEnd();
        }
        // Note starts ids 140 to 144, which come after referrer (139) here although their
        // descriptors are declared later.
        if(note != null) {
            oprot.writeFieldBegin(noteField);
            oprot.writeString(note);
            oprot.writeFieldEnd();
        }
        if(detail != null) {
            oprot.writeFieldBegin(detailField);
            oprot.writeString(detail);
            oprot.writeFieldEnd();
        }
        if(reason != null) {
            oprot.writeFieldBegin(reasonField);
            oprot.writeString(reason);
            oprot.writeFieldEnd();
        }
        if(comment != null) {
            oprot.writeFieldBegin(commentField);
            oprot.writeString(comment);
            oprot.writeFieldEnd();
        }
        if(summary != null) {
            oprot.writeFieldBegin(summaryField);
            oprot.writeString(summary);
            oprot.writeFieldEnd();
        }
        // Doubles use writeDouble. The matching read is guarded by type code 4.
        oprot.writeFieldBegin(latitudeField);
        oprot.writeDouble(latitude);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(longitudeField);
        oprot.writeDouble(longitude);
        oprot.writeFieldEnd();
        if(address != null) {
            oprot.writeFieldBegin(addressField);
            oprot.writeString(address);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(priorityField);
        oprot.writeI32(priority);
        oprot.writeFieldEnd();
        if(tag != null) {
            oprot.writeFieldBegin(tagField);
            oprot.writeString(tag);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(weightField);
        oprot.writeI32(weight);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(scoreField);
        oprot.writeI32(score);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(widthField);
        oprot.writeI32(width);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(heightField);
        oprot.writeI32(height);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(depthField);
        oprot.writeI32(depth);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(offsetField);
        oprot.writeI32(offset);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(limitField);
        oprot.writeI32(limit);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(totalField);
        oprot.writeI32(total);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(usedField);
        oprot.writeI32(used);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(maxCountField);
        oprot.writeI32(maxCount);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(minCountField);
        oprot.writeI32(minCount);
        oprot.writeFieldEnd();
        // Secret (181) and salt (182) follow minCount (180) and precede signature (190).
        if(secret != null) {
            oprot.writeFieldBegin(secretField);
            oprot.writeString(secret);
            oprot.writeFieldEnd();
        }
        if(salt != null) {
            oprot.writeFieldBegin(saltField);
            oprot.writeString(salt);
            oprot.writeFieldEnd();
        }
        if(signature != null) {
            oprot.writeFieldBegin(signatureField);
            oprot.writeString(signature);
            oprot.writeFieldEnd();
        }
        // The only primitive gated on its flag. setFlagCount(0) writes a 0, while a fresh record
        // writes nothing for id 191.
        if(isFlagCountSet()) {
            oprot.writeFieldBegin(flagCountField);
            oprot.writeI32(flagCount);
            oprot.writeFieldEnd();
        }
        if(extra != null) {
            oprot.writeFieldBegin(extraField);
            oprot.writeString(extra);
            oprot.writeFieldEnd();
        }
        // Revision is always written and, with id 200, is the final field.
        oprot.writeFieldBegin(revisionField);
        oprot.writeI32(revision);
        oprot.writeFieldEnd();
        // The stop marker is what ends the field loop in readBinary; the type 0 check there reads
        // it.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Mirrors writeBinary into the given JSONObject, keyed by each descriptor's getName(), with
     * the same presence rules. Items become a JSONArray of nested objects. Any exception during
     * the puts is wrapped in SerializationException.
     */
    @Override
    public void writeJson(JSONObject jsonobject) throws SerializationException {
        // Runs before any key is added, so a failing check leaves the object unchanged.
        validate();
        // JSONObject.put throws JSONException for NaN or infinite doubles, so a latitude of NaN
        // ends up in the catch below.
        try {

            // Put replaces an existing key, so calling this on a populated object overwrites
            // matching keys and leaves others untouched.
            jsonobject.put(timestampField.getName(), timestamp);
            if(items != null) {
                // A new array each call; nothing from an earlier items key is merged in.
                JSONArray jsonArray = new JSONArray();
                Enumeration _iter0 = items.elements();
                while(_iter0.hasMoreElements()) {
                    Article _iter = (Article)_iter0.nextElement();
                    // Each Article fills its own fresh JSONObject, which becomes one array element
                    // in Vector order.
                    JSONObject jsonObject = new JSONObject();
                    _iter.writeJson(jsonObject);
                    jsonArray.put(jsonObject);
                }

                // The items key is added only after every article has written successfully.
                jsonobject.put(itemsField.getName(), jsonArray);
            }

            if(name != null) {
                jsonobject.put(nameField.getName(), name);
            }

            if(title != null) {
                jsonobject.put(titleField.getName(), title);
            }

            if(description != null) {
                jsonobject.put(descriptionField.getName(), description);
            }

            // Primitive keys are put unconditionally, so readJson on this output raises count's
            // flag even if it was never set here.
            jsonobject.put(countField.getName(), count);
            if(url != null) {
                jsonobject.put(urlField.getName(), url);
            }

            jsonobject.put(sizeField.getName(), size);
            if(path != null) {
                jsonobject.put(pathField.getName(), path);
            }

            jsonobject.put(startTimeField.getName(), startTime);
            jsonobject.put(endTimeField.getName(), endTime);
            if(host != null) {
                jsonobject.put(hostField.getName(), host);
            }

            jsonobject.put(portField.getName(), port);
            if(token != null) {
                jsonobject.put(tokenField.getName(), token);
            }

            jsonobject.put(updateTimeField.getName(), updateTime);
            jsonobject.put(expireTimeField.getName(), expireTime);
            if(label != null) {
                jsonobject.put(labelField.getName(), label);
            }

            if(region != null) {
                jsonobject.put(regionField.getName(), region);
            }

            if(category != null) {
                jsonobject.put(categoryField.getName(), category);
            }

            if(model != null) {
                jsonobject.put(modelField.getName(), model);
            }

            if(device != null) {
                jsonobject.put(deviceField.getName(), device);
            }

            if(session != null) {
                jsonobject.put(sessionField.getName(), session);
            }

            jsonobject.put(flagsField.getName(), flags);
            if(author != null) {
                jsonobject.put(authorField.getName(), author);
            }

            if(owner != null) {
                jsonobject.put(ownerField.getName(), owner);
            }

            if(group != null) {
                jsonobject.put(groupField.getName(), group);
            }

            if(version != null) {
                jsonobject.put(versionField.getName(), version);
            }

            jsonobject.put(levelField.getName(), level);
            jsonobject.put(rankField.getName(), rank);
            if(locale != null) {
                jsonobject.put(localeField.getName(), locale);
            }

            if(zone != null) {
                jsonobject.put(zoneField.getName(), zone);
            }

            if(source != null) {
                jsonobject.put(sourceField.getName(), source);
            }

            if(target != null) {
                jsonobject.put(targetField.getName(), target);
            }

            if(origin != null) {
                jsonobject.put(originField.getName(), origin);
            }

            if(referrer != null) {
                jsonobject.put(referrerField.getName(), referrer);
            }

            if(note != null) {
                jsonobject.put(noteField.getName(), note);
            }

            if(detail != null) {
                jsonobject.put(detailField.getName(), detail);
            }

            if(reason != null) {
                jsonobject.put(reasonField.getName(), reason);
            }

            if(comment != null) {
                jsonobject.put(commentField.getName(), comment);
            }

            if(summary != null) {
                jsonobject.put(summaryField.getName(), summary);
            }

            // Both coordinates are always put. A NaN or infinite value throws inside put and
            // surfaces as SerializationException.
            jsonobject.put(latitudeField.getName(), latitude);
            jsonobject.put(longitudeField.getName(), longitude);
            if(address != null) {
                jsonobject.put(addressField.getName(), address);
            }

            jsonobject.put(priorityField.getName(), priority);
            if(tag != null) {
                jsonobject.put(tagField.getName(), tag);
            }

            jsonobject.put(weightField.getName(), weight);
            jsonobject.put(scoreField.getName(), score);
            jsonobject.put(widthField.getName(), width);
            jsonobject.put(heightField.getName(), height);
            jsonobject.put(depthField.getName(), depth);
            jsonobject.put(offsetField.getName(), offset);
            jsonobject.put(limitField.getName(), limit);
            jsonobject.put(totalField.getName(), total);
            jsonobject.put(usedField.getName(), used);
            jsonobject.put(maxCountField.getName(), maxCount);
            jsonobject.put(minCountField.getName(), minCount);
            if(secret != null) {
                jsonobject.put(secretField.getName(), secret);
            }

            if(salt != null) {
                jsonobject.put(saltField.getName(), salt);
            }

            if(signature != null) {
                jsonobject.put(signatureField.getName(), signature);
            }

            // Mirrors writeBinary: the flagCount key appears only when slot 11 is raised.
            if(isFlagCountSet()) {
                jsonobject.put(flagCountField.getName(), flagCount);
            }

            if(extra != null) {
                jsonobject.put(extraField.getName(), extra);
            }

            // Revision is the last key written and is always present.
            jsonobject.put(revisionField.getName(), revision);
        } catch(Exception ex) {
            // Every failure inside the try, including a ClassCastException from a non-Article
            // element, reaches the caller as SerializationException.
            throw new SerializationException(ex);
        }
    }

    /**
     * Writes slot 1 for count; setCount and both readers pass true.
     */
    public void markCountSet(boolean value) {
        setFlags[1] = value;
    }

    /**
     * Null check for title; an empty string counts as present.
     */
    public boolean hasTitle() {
        if(title != null)
            return true;
        return false;
    }

    /**
     * Delegates to matchesRecord for any DataRecord, including subclasses, and returns false for
     * every other type and for null.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj != null && (obj instanceof DataRecord))
            return matchesRecord((DataRecord)obj);
        else
            return false;
    }

    /**
     * Stores level and raises slot 9; level is written at id 131 regardless.
     */
    public void setLevel(int value) {
        this.level = value;
        markLevelSet(true);
    }

    /**
     * Stores expireTime and raises slot 7; it goes out as a 64-bit value at id 115.
     */
    public void setExpireTime(long value) {
        this.expireTime = value;
        markExpireTimeSet(true);
    }

    /**
     * Stores the path reference; null means absent to both writers.
     */
    public void setPath(String value) {
        this.path = value;
    }

    /**
     * Writes slot 4 for endTime; called with true from setEndTime and both readers.
     */
    public void markEndTimeSet(boolean value) {
        setFlags[4] = value;
    }

    /**
     * Null check for path; matchesRecord pairs it with the startTime and endTime comparison.
     */
    public boolean hasPath() {
        if(path != null)
            return true;
        return false;
    }

    /**
     * Stores tag; null leaves id 161 out of both outputs.
     */
    public void setTag(String value) {
        this.tag = value;
    }

    /**
     * Writes slot 24 for maxCount.
     */
    public void markMaxCountSet(boolean value) {
        setFlags[24] = value;
    }

    /**
     * Returns slot 11. writeBinary, writeJson and matchesRecord use it to decide how flagCount is
     * handled.
     */
    public boolean isFlagCountSet() {
        return setFlags[11];
    }

    /**
     * Stores summary; an earlier value stays if a later read lacks id 144.
     */
    public void setSummary(String value) {
        this.summary = value;
    }

    /**
     * Writes slot 22 for total.
     */
    public void markTotalSet(boolean value) {
        setFlags[22] = value;
    }

    /**
     * Null check for referrer, the string at id 139.
     */
    public boolean hasReferrer() {
        if(referrer != null)
            return true;
        return false;
    }

    /**
     * Returns a constant, so any two records that matchesRecord accepts share a hash code. All
     * records land on one hash value, and hash-based collections tell them apart only through
     * equals.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Stores total and raises slot 22; written at id 169 on every call.
     */
    public void setTotal(int value) {
        this.total = value;
        markTotalSet(true);
    }

    /**
     * Stores source; null makes hasSource false.
     */
    public void setSource(String value) {
        this.source = value;
    }

    /**
     * Writes slot 15 for weight.
     */
    public void markWeightSet(boolean value) {
        setFlags[15] = value;
    }

    /**
     * Null check for group, the string at id 129.
     */
    public boolean hasGroup() {
        if(group != null)
            return true;
        return false;
    }

    /**
     * Raises slot 11, which makes writeBinary and writeJson emit flagCount and lets matchesRecord
     * compare its value.
     */
    public void setFlagCount(int value) {
        this.flagCount = value;
        markFlagCountSet(true);
    }

    /**
     * Stores the token reference; both writers include it only when non-null.
     */
    public void setToken(String value) {
        this.token = value;
    }

    /**
     * Writes slot 6 for updateTime.
     */
    public void markUpdateTimeSet(boolean value) {
        setFlags[6] = value;
    }

    /**
     * Null check for token; matchesRecord pairs it with the updateTime and expireTime comparison.
     */
    public boolean hasToken() {
        if(token != null)
            return true;
        return false;
    }

    /**
     * Stores port and raises slot 5; written at id 112 on every call.
     */
    public void setPort(int value) {
        this.port = value;
        markPortSet(true);
    }

    /**
     * Stores endTime and raises slot 4; a 64-bit value at id 109.
     */
    public void setEndTime(long value) {
        this.endTime = value;
        markEndTimeSet(true);
    }

    /**
     * Stores description; an empty string still counts as present.
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Writes slot 2 for size.
     */
    public void markSizeSet(boolean value) {
        setFlags[2] = value;
    }

    /**
     * Null check for description; matchesRecord combines it with the count comparison.
     */
    public boolean hasDescription() {
        if(description != null)
            return true;
        return false;
    }

    /**
     * Stores depth and raises slot 19.
     */
    public void setDepth(int value) {
        this.depth = value;
        markDepthSet(true);
    }

    /**
     * Stores group; null drops id 129 from output.
     */
    public void setGroup(String value) {
        this.group = value;
    }

    /**
     * Writes slot 12 for latitude.
     */
    public void markLatitudeSet(boolean value) {
        setFlags[12] = value;
    }

    /**
     * Null check for session; matchesRecord compares it together with flags.
     */
    public boolean hasSession() {
        if(session != null)
            return true;
        return false;
    }

    /**
     * Stores maxCount and raises slot 24; written at id 171.
     */
    public void setMaxCount(int value) {
        this.maxCount = value;
        markMaxCountSet(true);
    }

    /**
     * Stores extra, the string at id 192, written just before revision.
     */
    public void setExtra(String value) {
        this.extra = value;
    }

    /**
     * Writes slot 17 for width.
     */
    public void markWidthSet(boolean value) {
        setFlags[17] = value;
    }

    /**
     * Null check for locale, the string at id 133.
     */
    public boolean hasLocale() {
        if(locale != null)
            return true;
        return false;
    }

    /**
     * Sets the int field flags and its slot 8; it doesn't touch the setFlags array as a whole.
     */
    public void setFlags(int value) {
        this.flags = value;
        markFlagsSet(true);
    }

    /**
     * Stores updateTime and raises slot 6; a 64-bit value at id 114.
     */
    public void setUpdateTime(long value) {
        this.updateTime = value;
        markUpdateTimeSet(true);
    }

    /**
     * Stores url; null drops id 105 from both writers.
     */
    public void setUrl(String value) {
        this.url = value;
    }

    /**
     * Writes slot 3 for startTime.
     */
    public void markStartTimeSet(boolean value) {
        setFlags[3] = value;
    }

    /**
     * Null check for url; matchesRecord pairs it with the size comparison.
     */
    public boolean hasUrl() {
        if(url != null)
            return true;
        return false;
    }

    /**
     * Stores offset and raises slot 20.
     */
    public void setOffset(int value) {
        this.offset = value;
        markOffsetSet(true);
    }

    /**
     * Stores version; matchesRecord compares it together with level and rank.
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Writes slot 13 for longitude.
     */
    public void markLongitudeSet(boolean value) {
        setFlags[13] = value;
    }

    /**
     * Null check for author, the string at id 127.
     */
    public boolean hasAuthor() {
        if(author != null)
            return true;
        return false;
    }

    /**
     * Stores rank and raises slot 10; written at id 132.
     */
    public void setRank(int value) {
        this.rank = value;
        markRankSet(true);
    }

    /**
     * Stores host; null drops id 110 from output.
     */
    public void setHost(String value) {
        this.host = value;
    }

    /**
     * Writes slot 5 for port.
     */
    public void markPortSet(boolean value) {
        setFlags[5] = value;
    }

    /**
     * Null check for host; matchesRecord combines it with the port comparison.
     */
    public boolean hasHost() {
        if(host != null)
            return true;
        return false;
    }

    /**
     * Stores limit and raises slot 21; written at id 168.
     */
    public void setLimit(int value) {
        this.limit = value;
        markLimitSet(true);
    }

    /**
     * Stores locale; an earlier value stays if a later read lacks id 133.
     */
    public void setLocale(String value) {
        this.locale = value;
    }

    /**
     * Writes slot 14 for priority.
     */
    public void markPrioritySet(boolean value) {
        setFlags[14] = value;
    }

    /**
     * Null check for owner, the string at id 128.
     */
    public boolean hasOwner() {
        if(owner != null)
            return true;
        return false;
    }

    /**
     * Stores secret; null drops id 181 from both writers.
     */
    public void setSecret(String value) {
        this.secret = value;
    }

    /**
     * Writes slot 25 for minCount.
     */
    public void markMinCountSet(boolean value) {
        setFlags[25] = value;
    }

    /**
     * Null check for extra; matchesRecord checks it right after flagCount.
     */
    public boolean hasExtra() {
        if(extra != null)
            return true;
        return false;
    }

    /**
     * Stores revision and raises slot 26; revision is written last, at id 200.
     */
    public void setRevision(int value) {
        this.revision = value;
        markRevisionSet(true);
    }

    /**
     * Stores detail; null drops id 141.
     */
    public void setDetail(String value) {
        this.detail = value;
    }

    /**
     * Writes slot 19 for depth.
     */
    public void markDepthSet(boolean value) {
        setFlags[19] = value;
    }

    /**
     * Null check for source, the string at id 136.
     */
    public boolean hasSource() {
        if(source != null)
            return true;
        return false;
    }

    /**
     * Stores weight and raises slot 15; written at id 162.
     */
    public void setWeight(int value) {
        this.weight = value;
        markWeightSet(true);
    }

    /**
     * Stores device; null drops id 124.
     */
    public void setDevice(String value) {
        this.device = value;
    }

    /**
     * Writes slot 8, the flag for the int field flags.
     */
    public void markFlagsSet(boolean value) {
        setFlags[8] = value;
    }

    /**
     * Null check for region, the string at id 121.
     */
    public boolean hasRegion() {
        if(region != null)
            return true;
        return false;
    }

    /**
     * Stores used and raises slot 23; written at id 170.
     */
    public void setUsed(int value) {
        this.used = value;
        markUsedSet(true);
    }

    /**
     * Stores referrer; null drops id 139.
     */
    public void setReferrer(String value) {
        this.referrer = value;
    }

    /**
     * Writes slot 16 for score.
     */
    public void markScoreSet(boolean value) {
        setFlags[16] = value;
    }

    /**
     * Null check for version, the string at id 130.
     */
    public boolean hasVersion() {
        if(version != null)
            return true;
        return false;
    }

    /**
     * Stores latitude and raises slot 12. NaN is stored as given, and matchesRecord never treats
     * NaN as equal.
     */
    public void setLatitude(double value) {
        this.latitude = value;
        markLatitudeSet(true);
    }

    /**
     * Stores count and raises slot 1; written at id 104.
     */
    public void setCount(int value) {
        this.count = value;
        markCountSet(true);
    }

    /**
     * Stores timestamp and raises slot 0; it is the first field in both outputs.
     */
    public void setTimestamp(long value) {
        this.timestamp = value;
        markTimestampSet(true);
    }

    /**
     * Stores name; null drops id 101 from both writers.
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Keeps the caller's Vector object itself, so later changes to it show up in writes and in
     * matchesRecord. Elements must be Article for the writers' casts.
     */
    public void setItems(Vector value) {
        this.items = value;
    }

    /**
     * Reads field headers in whatever order they arrive until a type 0 header, dispatching on id
     * and checking the type before reading. Mismatched types and unknown ids are skipped. Fields
     * absent from the stream keep their current values and flags, so reading into a used record
     * merges rather than replaces.
     */
    @Override
    public void readBinary(Protocol iprot)
        throws SerializationException {
        // Consumes the struct header written by writeStructBegin.
        iprot.readStructBegin();
        // Exits only through the type 0 break; an exception from the protocol ends the read with
        // some fields already assigned.
        do {
            // Each header supplies the type and id that the checks below test.
            FieldDescriptor schemeField = iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if(schemeField.type == 0)
                break;
            // Ids map one-to-one onto the descriptors declared above; the gaps (111, 116 to 119,
            // 134) fall to default.
            switch(schemeField.id) {
                case 1:
                    // A matching id with a wrong type is skipped. For example, id 1 arriving as
                    // type 8 leaves timestamp and its flag unchanged.
                    if(schemeField.type == 10) {
                        timestamp = iprot.readI64();
                        markTimestampSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                // The items list, id 21, type 15.
                case 21:
                    if(schemeField.type == 15) {
                        // The header gives the element count that the loop below runs to.
                        ListHeader _list0 = iprot.readListBegin();
                        // Replaces any earlier items with a new Vector sized to the count. A count
                        // of 0 gives an empty Vector, for which hasItems still returns true.
                        items = new Vector(_list0.size);
                        for(int i = 0; i < _list0.size; i++) {
                            // Every element becomes a new Article that reads its own nested
                            // struct, so elements are always Article instances here.
                            Article _elem = new Article();
                            _elem.readBinary(iprot);
                            items.addElement(_elem);
                        }
                        // Closes the list before the shared readFieldEnd below.
                        iprot.readListEnd();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                // String cases assign only; no flag exists for strings, and non-null now means
                // present.
                case 101:
                    if(schemeField.type == 11) {
                        name = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 102:
                    if(schemeField.type == 11) {
                        title = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 103:
                    if(schemeField.type == 11) {
                        description = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                // Int cases read with readI32 and raise the matching flag, here slot 1.
                case 104:
                    if(schemeField.type == 8) {
                        count = iprot.readI32();
                        markCountSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 105:
                    if(schemeField.type == 11) {
                        url = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 106:
                    if(schemeField.type == 8) {
                        size = iprot.readI32();
                        markSizeSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 107:
                    if(schemeField.type == 11) {
                        path = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 108:
                    if(schemeField.type == 10) {
                        startTime = iprot.readI64();
                        markStartTimeSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 109:
                    if(schemeField.type == 10) {
                        endTime = iprot.readI64();
                        markEndTimeSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 110:
                    if(schemeField.type == 11) {
                        host = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                // Id 112 follows 110; a field numbered 111 would reach default.
                case 112:
                    if(schemeField.type == 8) {
                        port = iprot.readI32();
                        markPortSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 113:
                    if(schemeField.type == 11) {
                        token = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 114:
                    if(schemeField.type == 10) {
                        updateTime = iprot.readI64();
                        markUpdateTimeSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 115:
                    if(schemeField.type == 10) {
                        expireTime = iprot.readI64();
                        markExpireTimeSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                // Ids 116 to 119 are absent, so label at 120 follows expireTime at 115.
                case 120:
                    if(schemeField.type == 11) {
                        label = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 121:
                    if(schemeField.type == 11) {
                        region = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 122:
                    if(schemeField.type == 11) {
                        category = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 123:
                    if(schemeField.type == 11) {
                        model = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 124:
                    if(schemeField.type == 11) {
                        device = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 125:
                    if(schemeField.type == 11) {
                        session = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 126:
                    if(schemeField.type == 8) {
                        flags = iprot.readI32();
                        markFlagsSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 127:
                    if(schemeField.type == 11) {
                        author = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 128: 
                    if(schemeField.type == 11) {
                        owner = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 129: 
                    if(schemeField.type == 11) {
                        group = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 130: 
                    if(schemeField.type == 11) {
                        version = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 131: 
                    if(schemeField.type == 8) {
                        level = iprot.readI32();
                        markLevelSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 132: 
                    if(schemeField.type == 8) {
                        rank = iprot.readI32();
                        markRankSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 133: 
                    if(schemeField.type == 11) {
                        locale = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                // Id 134 is unused; zone at 135 follows locale at 133.
                case 135: 
                    if(schemeField.type == 11) {
                        zone = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 136: 
                    if(schemeField.type == 11) {
                        source = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 137: 
                    if(schemeField.type == 11) {
                        target = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 138: 
                    if(schemeField.type == 11) {
                        origin = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 139: 
                    if(schemeField.type == 11) {
                        referrer = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 140: 
                    if(schemeField.type == 11) {
                        note = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 141: 
                    if(schemeField.type == 11) {
                        detail = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 142: 
                    if(schemeField.type == 11) {
                        reason = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 143: 
                    if(schemeField.type == 11) {
                        comment = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 144: 
                    if(schemeField.type == 11) {
                        summary = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                // Doubles need type 4 and raise slot 12 for latitude.
                case 145: 
                    if(schemeField.type == 4) {
                        latitude = iprot.readDouble();
                        markLatitudeSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 146: 
                    if(schemeField.type == 4) {
                        longitude = iprot.readDouble();
                        markLongitudeSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 147: 
                    if(schemeField.type == 11) {
                        address = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 160: 
                    if(schemeField.type == 8) {
                        priority = iprot.readI32();
                        markPrioritySet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 161: 
                    if(schemeField.type == 11) {
                        tag = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 162: 
                    if(schemeField.type == 8) {
                        weight = iprot.readI32();
                        markWeightSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 163: 
                    if(schemeField.type == 8) {
                        score = iprot.readI32();
                        markScoreSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 164: 
                    if(schemeField.type == 8) {
                        width = iprot.readI32();
                        markWidthSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 165: 
                    if(schemeField.type == 8) {
                        height = iprot.readI32();
                        markHeightSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 166: 
                    if(schemeField.type == 8) {
                        depth = iprot.readI32();
                        markDepthSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 167: 
                    if(schemeField.type == 8) {
                        offset = iprot.readI32();
                        markOffsetSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 168: 
                    if(schemeField.type == 8) {
                        limit = iprot.readI32();
                        markLimitSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 169: 
                    if(schemeField.type == 8) {
                        total = iprot.readI32();
                        markTotalSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 170: 
                    if(schemeField.type == 8) {
                        used = iprot.readI32();
                        markUsedSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 171: 
                    if(schemeField.type == 8) {
                        maxCount = iprot.readI32();
                        markMaxCountSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 180: 
                    if(schemeField.type == 8) {
                        minCount = iprot.readI32();
                        markMinCountSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 181: 
                    if(schemeField.type == 11) {
                        secret = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 182: 
                    if(schemeField.type == 11) {
                        salt = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 190: 
                    if(schemeField.type == 11) {
                        signature = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                // Reading flagCount raises slot 11, so a record read from a stream that carried id
                // 191 writes it back out.
                case 191: 
                    if(schemeField.type == 8) {
                        flagCount = iprot.readI32();
                        markFlagCountSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 192: 
                    if(schemeField.type == 11) {
                        extra = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                // Revision at id 200 raises slot 26.
                case 200: 
                    if(schemeField.type == 8) {
                        revision = iprot.readI32();
                        markRevisionSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                // Unknown ids let a stream carry fields this class lacks; ProtocolUtil.skip
                // consumes the value by its type so the next header lines up.
                default:
                    ProtocolUtil.skip(iprot, schemeField.type);
                    break;
            }
            // Called after every field, including skipped ones, to keep reads paired with the
            // writer's writeFieldEnd.
            iprot.readFieldEnd();
        } while(true);
        // Consumed only after the type 0 header that broke the loop.
        iprot.readStructEnd();
        // Runs once all fields are assigned.
        validate();
    }

    /**
     * Fills fields key by key from a JSONObject, using getName() of each descriptor, and raises a
     * primitive's flag when its key is present. Keys missing from the object leave the matching
     * field and flag unchanged. Failures are wrapped in SerializationException.
     */
    @Override
    public void readJson(JSONObject json) throws SerializationException {
        // Runs before any field is read, so it sees the record's state from before this call.
        validate();
        // Everything inside, including a NullPointerException from an unexpected items value, is
        // caught and wrapped below.
        try {

            // The has test separates a missing key from a present one. optLong returns 0 for a
            // present value it can't read as a number, and the flag is still raised.
            if (json.has(timestampField.getName())) {
                timestamp = json.optLong(timestampField.getName());
                markTimestampSet(true);
            }

            if (json.has(itemsField.getName())) {
                // optJSONArray returns null when the value isn't an array; length() then throws
                // and the catch wraps it.
                JSONArray jsonArray = json.optJSONArray(itemsField.getName());
                // Replaces any earlier items, sized to the array length; an empty array gives an
                // empty but present Vector.
                items = new Vector(jsonArray.length());
                for(int i = 0; i < jsonArray.length(); i++) {
                    Article _elem = new Article();
                    // optJSONObject returns null for an element that isn't an object, and that
                    // null is passed on to Article.readJson as is.
                    JSONObject optJSONObject = jsonArray.optJSONObject(i);
                    _elem.readJson(optJSONObject);
                    items.addElement(_elem);
                }

            }

            if (json.has(nameField.getName())) {
                // optString turns a present non-string value into its string form rather than
                // failing.
                name = json.optString(nameField.getName());
            }

            if (json.has(titleField.getName())) {
                title = json.optString(titleField.getName());
            }

            if (json.has(descriptionField.getName())) {
                description = json.optString(descriptionField.getName());
            }

            if (json.has(countField.getName())) {
                // optInt returns 0 for a present value it can't read as a number, so such a count
                // becomes 0 with its flag raised.
                count = json.optInt(countField.getName());
                markCountSet(true);
            }

            if (json.has(urlField.getName())) {
                url = json.optString(urlField.getName());
            }

            if (json.has(sizeField.getName())) {
                size = json.optInt(sizeField.getName());
                markSizeSet(true);
            }

            if (json.has(pathField.getName())) {
                path = json.optString(pathField.getName());
            }

            if (json.has(startTimeField.getName())) {
                startTime = json.optLong(startTimeField.getName());
                markStartTimeSet(true);
            }

            if (json.has(endTimeField.getName())) {
                endTime = json.optLong(endTimeField.getName());
                markEndTimeSet(true);
            }

            if (json.has(hostField.getName())) {
                host = json.optString(hostField.getName());
            }

            if (json.has(portField.getName())) {
                port = json.optInt(portField.getName());
                markPortSet(true);
            }

            if (json.has(tokenField.getName())) {
                token = json.optString(tokenField.getName());
            }

            if (json.has(updateTimeField.getName())) {
                updateTime = json.optLong(updateTimeField.getName());
                markUpdateTimeSet(true);
            }

            if (json.has(expireTimeField.getName())) {
                expireTime = json.optLong(expireTimeField.getName());
                markExpireTimeSet(true);
            }

            if (json.has(labelField.getName())) {
                label = json.optString(labelField.getName());
            }

            if (json.has(regionField.getName())) {
                region = json.optString(regionField.getName());
            }

            if (json.has(categoryField.getName())) {
                category = json.optString(categoryField.getName());
            }

            if (json.has(modelField.getName())) {
                model = json.optString(modelField.getName());
            }

            if (json.has(deviceField.getName())) {
                device = json.optString(deviceField.getName());
            }

            if (json.has(sessionField.getName())) {
                session = json.optString(sessionField.getName());
            }

            if (json.has(flagsField.getName())) {
                flags = json.optInt(flagsField.getName());
                markFlagsSet(true);
            }

            if (json.has(authorField.getName())) {
                author = json.optString(authorField.getName());
            }

            if (json.has(ownerField.getName())) {
                owner = json.optString(ownerField.getName());
            }

            if (json.has(groupField.getName())) {
                group = json.optString(groupField.getName());
            }

            if (json.has(versionField.getName())) {
                version = json.optString(versionField.getName());
            }

            if (json.has(levelField.getName())) {
                level = json.optInt(levelField.getName());
                markLevelSet(true);
            }

            if (json.has(rankField.getName())) {
                rank = json.optInt(rankField.getName());
                markRankSet(true);
            }

            if (json.has(localeField.getName())) {
                locale = json.optString(localeField.getName());
            }

            if (json.has(zoneField.getName())) {
                zone = json.optString(zoneField.getName());
            }

            if (json.has(sourceField.getName())) {
                source = json.optString(sourceField.getName());
            }

            if (json.has(targetField.getName())) {
                target = json.optString(targetField.getName());
            }

            if (json.has(originField.getName())) {
                origin = json.optString(originField.getName());
            }

            if (json.has(referrerField.getName())) {
                referrer = json.optString(referrerField.getName());
            }

            if (json.has(noteField.getName())) {
                note = json.optString(noteField.getName());
            }

            if (json.has(detailField.getName())) {
                detail = json.optString(detailField.getName());
            }

            if (json.has(reasonField.getName())) {
                reason = json.optString(reasonField.getName());
            }

            if (json.has(commentField.getName())) {
                comment = json.optString(commentField.getName());
            }

            if (json.has(summaryField.getName())) {
                summary = json.optString(summaryField.getName());
            }

            if (json.has(latitudeField.getName())) {
                // optDouble returns NaN for a present value it can't read as a number, and the
                // flag is raised anyway.
                latitude = json.optDouble(latitudeField.getName());
                markLatitudeSet(true);
            }

            if (json.has(longitudeField.getName())) {
                longitude = json.optDouble(longitudeField.getName());
                markLongitudeSet(true);
            }

            if (json.has(addressField.getName())) {
                address = json.optString(addressField.getName());
            }

            if (json.has(priorityField.getName())) {
                priority = json.optInt(priorityField.getName());
                markPrioritySet(true);
            }

            if (json.has(tagField.getName())) {
                tag = json.optString(tagField.getName());
            }

            if (json.has(weightField.getName())) {
                weight = json.optInt(weightField.getName());
                markWeightSet(true);
            }

            if (json.has(scoreField.getName())) {
                score = json.optInt(scoreField.getName());
                markScoreSet(true);
            }

            if (json.has(widthField.getName())) {
                width = json.optInt(widthField.getName());
                markWidthSet(true);
            }

            if (json.has(heightField.getName())) {
                height = json.optInt(heightField.getName());
                markHeightSet(true);
            }

            if (json.has(depthField.getName())) {
                depth = json.optInt(depthField.getName());
                markDepthSet(true);
            }

            if (json.has(offsetField.getName())) {
                offset = json.optInt(offsetField.getName());
                markOffsetSet(true);
            }

            if (json.has(limitField.getName())) {
                limit = json.optInt(limitField.getName());
                markLimitSet(true);
            }

            if (json.has(totalField.getName())) {
                total = json.optInt(totalField.getName());
                markTotalSet(true);
            }

            if (json.has(usedField.getName())) {
                used = json.optInt(usedField.getName());
                markUsedSet(true);
            }

            if (json.has(maxCountField.getName())) {
                maxCount = json.optInt(maxCountField.getName());
                markMaxCountSet(true);
            }

            if (json.has(minCountField.getName())) {
                minCount = json.optInt(minCountField.getName());
                markMinCountSet(true);
            }

            if (json.has(secretField.getName())) {
                secret = json.optString(secretField.getName());
            }

            if (json.has(saltField.getName())) {
                salt = json.optString(saltField.getName());
            }

            if (json.has(signatureField.getName())) {
                signature = json.optString(signatureField.getName());
            }

            if (json.has(flagCountField.getName())) {
                // Raising slot 11 here makes both writers emit flagCount afterwards.
                flagCount = json.optInt(flagCountField.getName());
                markFlagCountSet(true);
            }

            if (json.has(extraField.getName())) {
                extra = json.optString(extraField.getName());
            }

            if (json.has(revisionField.getName())) {
                // Revision is the last key handled; every key above it has already been assigned
                // by this point.
                revision = json.optInt(revisionField.getName());
                markRevisionSet(true);
            }
        } catch(Exception ex) {
            // Keeps the checked exception type of the interface for any JSON failure.
            throw new SerializationException(ex);
        }
    }

    /**
     * Slot 0, the first of the 27 flags, belongs to timestamp.
     */
    public void markTimestampSet(boolean value) {
        setFlags[0] = value;
    }

    /**
     * Null check for name, the first string matchesRecord compares.
     */
    public boolean hasName() {
        if(name != null)
            return true;
        return false;
    }

    /**
     * Compares every field in a fixed order and reaches result = true only if each step passes.
     * Strings and items match when both are null or both are non-null and equal. Primitives are
     * compared by value regardless of their flags, except flagCount, which matches when neither
     * flag is set or both are set with equal values.
     */
    public boolean matchesRecord(DataRecord that) {
        // Stays false unless the innermost test passes, so the first failing comparison decides
        // the outcome.
        boolean result = false;
        // A null argument gives false.
        if(that != null) {
            // Compared by value; an unset timestamp is 0 and matches another record's 0.
            if(timestamp == that.timestamp) {
                boolean _this = hasName();
                boolean _that = that.hasName();
                // Null and an empty string don't match: with name null here and "" there, _this is
                // false and _that is true, so both branches fail.
                if(!_this && !_that || _this && _that && name.equals(that.name)) {
                    _this = hasTitle();
                    _that = that.hasTitle();
                    if(!_this && !_that || _this && _that && title.equals(that.title)) {
                        _this = hasDescription();
                        _that = that.hasDescription();
                        // Groups a string test with the primitives that follow it; a description
                        // mismatch or a count mismatch both give false.
                        if((!_this && !_that || _this && _that && description.equals(that.description)) && count == that.count) {
                            _this = hasUrl();
                            _that = that.hasUrl();
                            if((!_this && !_that || _this && _that && url.equals(that.url)) && size == that.size) {
                                _this = hasPath();
                                _that = that.hasPath();
                                if((!_this && !_that || _this && _that && path.equals(that.path)) && startTime == that.startTime && endTime == that.endTime) {
                                    _this = hasHost();
                                    _that = that.hasHost();
                                    if((!_this && !_that || _this && _that && host.equals(that.host)) && port == that.port) {
                                        _this = hasToken();
                                        _that = that.hasToken();
                                        if((!_this && !_that || _this && _that && token.equals(that.token)) && updateTime == that.updateTime && expireTime == that.expireTime) {
                                            _this = hasLabel();
                                            _that = that.hasLabel();
                                            if(!_this && !_that || _this && _that && label.equals(that.label)) {
                                                _this = hasRegion();
                                                _that = that.hasRegion();
                                                if(!_this && !_that || _this && _that && region.equals(that.region)) {
                                                    _this = hasCategory();
                                                    _that = that.hasCategory();
                                                    if(!_this && !_that || _this && _that && category.equals(that.category)) {
                                                        _this = hasModel();
                                                        _that = that.hasModel();
                                                        if(!_this && !_that || _this && _that && model.equals(that.model)) {
                                                            _this = hasDevice();
                                                            _that = that.hasDevice();
                                                            if(!_this && !_that || _this && _that && device.equals(that.device)) {
                                                                _this = hasSession();
                                                                _that = that.hasSession();
                                                                if((!_this && !_that || _this && _that && session.equals(that.session)) && flags == that.flags) {
                                                                    _this = hasAuthor();
                                                                    _that = that.hasAuthor();
                                                                    if(!_this && !_that || _this && _that && author.equals(that.author)) {
                                                                        _this = hasOwner();
                                                                        _that = that.hasOwner();
                                                                        if(!_this && !_that || _this && _that && owner.equals(that.owner)) {
                                                                            _this = hasGroup();
                                                                            _that = that.hasGroup();
                                                                            if(!_this && !_that || _this && _that && group.equals(that.group)) {
                                                                                _this = hasVersion();
                                                                                _that = that.hasVersion();
                                                                                if((!_this && !_that || _this && _that && version.equals(that.version)) && level == that.level && rank == that.rank) {
                                                                                    _this = hasLocale();
                                                                                    _that = that.hasLocale();
                                                                                    if(!_this && !_that || _this && _that && locale.equals(that.locale)) {
                                                                                        _this = hasZone();
                                                                                        _that = that.hasZone();
                                                                                        if(!_this && !_that || _this && _that && zone.equals(that.zone)) {
                                                                                            _this = hasSource();
                                                                                            _that = that.hasSource();
                                                                                            if(!_this && !_that || _this && _that && source.equals(that.source)) {
                                                                                                _this = hasTarget();
                                                                                                _that = that.hasTarget();
                                                                                                if(!_this && !_that || _this && _that && target.equals(that.target)) {
                                                                                                    _this = hasOrigin();
                                                                                                    _that = that.hasOrigin();
                                                                                                    if(!_this && !_that || _this && _that && origin.equals(that.origin)) {
                                                                                                        _this = hasReferrer();
                                                                                                        _that = that.hasReferrer();
                                                                                                        if(!_this && !_that || _this && _that && referrer.equals(that.referrer)) {
                                                                                                            _this = hasSignature();
                                                                                                            _that = that.hasSignature();
                                                                                                            if(!_this && !_that || _this && _that && signature.equals(that.signature)) {
                                                                                                                _this = isFlagCountSet();
                                                                                                                _that = that.isFlagCountSet();
                                                                                                                // Two records with slot 11 down match even if
                                                                                                                // flagCount differs, for example 5 against 7; with
                                                                                                                // slot 11 raised on one side only, they don't match.
                                                                                                                if(!_this && !_that || _this && _that && flagCount == that.flagCount) {
                                                                                                                    _this = hasExtra();
                                                                                                                    _that = that.hasExtra();
                                                                                                                    if(!_this && !_that || _this && _that && extra.equals(that.extra)) {
                                                                                                                        _this = hasNote();
                                                                                                                        _that = that.hasNote();
                                                                                                                        if(!_this && !_that || _this && _that && note.equals(that.note)) {
                                                                                                                            _this = hasDetail();
                                                                                                                            _that = that.hasDetail();
                                                                                                                            if(!_this && !_that || _this && _that && detail.equals(that.detail)) {
                                                                                                                                _this = hasReason();
                                                                                                                                _that = that.hasReason();
                                                                                                                                if(!_this && !_that || _this && _that && reason.equals(that.reason)) {
                                                                                                                                    _this = hasComment();
                                                                                                                                    _that = that.hasComment();
                                                                                                                                    if(!_this && !_that || _this && _that && comment.equals(that.comment)) {
                                                                                                                                        _this = hasSummary();
                                                                                                                                        _that = that.hasSummary();
                                                                                                                                        // Doubles use ==, so NaN never matches, even NaN
                                                                                                                                        // against NaN, while 0.0 matches -0.0.
                                                                                                                                        if((!_this && !_that || _this && _that && summary.equals(that.summary)) && latitude == that.latitude && longitude == that.longitude) {
                                                                                                                                            _this = hasAddress();
                                                                                                                                            _that = that.hasAddress();
                                                                                                                                            if((!_this && !_that || _this && _that && address.equals(that.address)) && priority == that.priority) {
                                                                                                                                                _this = hasTag();
                                                                                                                                                _that = that.hasTag();
                                                                                                                                                // The eleven ints from weight to minCount are
                                                                                                                                                // compared in a single condition.
                                                                                                                                                if((!_this && !_that || _this && _that && tag.equals(that.tag)) && weight == that.weight && score == that.score && width == that.width && height == that.height && depth == that.depth && offset == that.offset && limit == that.limit && total == that.total && used == that.used && maxCount == that.maxCount && minCount == that.minCount) {
                                                                                                                                                    _this = hasSecret();
                                                                                                                                                    _that = that.hasSecret();
                                                                                                                                                    if(!_this && !_that || _this && _that && secret.equals(that.secret)) {
                                                                                                                                                        _this = hasSalt();
                                                                                                                                                        _that = that.hasSalt();
                                                                                                                                                        // Salt and revision share one test, so a revision
                                                                                                                                                        // mismatch gives false here.
                                                                                                                                                        if((!_this && !_that || _this && _that && salt.equals(that.salt)) && revision == that.revision) {
                                                                                                                                                            _this = hasItems();
                                                                                                                                                            _that = that.hasItems();
                                                                                                                                                            // Vector.equals compares sizes and then each pair in
                                                                                                                                                            // index order with the element's equals.
                                                                                                                                                            if(!_this && !_that || _this && _that && items.equals(that.items))
                                                                                                                                                                result = true;
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // False unless every nested comparison above passed.
        return result;
    }

    /**
     * Stores score and raises slot 16; written at id 163.
     */
    public void setScore(int value) {
        this.score = value;
        markScoreSet(true);
    }

    /**
     * Stores session; null drops id 125.
     */
    public void setSession(String value) {
        this.session = value;
    }

    /**
     * Writes slot 9 for level.
     */
    public void markLevelSet(boolean value) {
        setFlags[9] = value;
    }

    /**
     * Null check for category, the string at id 122.
     */
    public boolean hasCategory() {
        if(category != null)
            return true;
        return false;
    }

    /**
     * Stores height and raises slot 18; written at id 165.
     */
    public void setHeight(int value) {
        this.height = value;
        markHeightSet(true);
    }

    /**
     * Stores comment; null drops id 143.
     */
    public void setComment(String value) {
        this.comment = value;
    }

    /**
     * Slot 11 is the slot that writeBinary, writeJson and matchesRecord consult for flagCount;
     * calling this with false hides flagCount from all three.
     */
    public void markFlagCountSet(boolean value) {
        setFlags[11] = value;
    }

    /**
     * Null check for device, the string at id 124.
     */
    public boolean hasDevice() {
        if(device != null)
            return true;
        return false;
    }

    /**
     * Stores owner; null drops id 128.
     */
    public void setOwner(String value) {
        this.owner = value;
    }

    /**
     * Writes slot 21 for limit.
     */
    public void markLimitSet(boolean value) {
        setFlags[21] = value;
    }

    /**
     * Null check for origin, the string at id 138.
     */
    public boolean hasOrigin() {
        if(origin != null)
            return true;
        return false;
    }

    /**
     * Stores reason; null drops id 142.
     */
    public void setReason(String value) {
        this.reason = value;
    }

    /**
     * Writes slot 20 for offset.
     */
    public void markOffsetSet(boolean value) {
        setFlags[20] = value;
    }

    /**
     * Null check for target, the string at id 137; matchesRecord compares it between source and
     * origin.
     */
    public boolean hasTarget() {
        if(target != null)
            return true;
        return false;
    }
}
