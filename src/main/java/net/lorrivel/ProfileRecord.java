/*
 * Holds one record of 33 fields (strings, 32-bit ints and 64-bit longs) and converts it to and
 * from a field-tagged binary protocol and a JSONObject. Each field is paired with a static
 * FieldDescriptor; writeBinary and writeJson go through the fields in id order 1 to 33, while
 * readBinary reads headers in whatever order the stream gives and matches each by id. String
 * fields count as present while non-null. Each of the 14 numeric fields has a slot in
 * presenceBits, which its setter and both readers set to true. Both writers always emit every
 * numeric field but skip null strings, and validate runs before each write and JSON read and after
 * each binary read.
 */
package net.lorrivel;

import org.json.JSONObject;

/**
 * Instances are mutable and are filled in place. Both readers leave any field missing from the
 * input at its earlier value, so reading a second input into the same instance can carry values
 * over from the first.
 */
public class ProfileRecord implements JsonStreamable
{
    /**
     * Struct descriptor passed to protocol.writeStructBegin in writeBinary; being static and
     * final, it is one object shared by every record.
     */
    private static final StructDesc structDesc = new StructDesc("");


    // field type codes: 8 = int, 10 = long, 11 = string
    public final static FieldDescriptor titleDesc
        = new FieldDescriptor("7C188EB1D9C9698DA6D82618A6A63A1F",
            (byte) 11, (short) 1, SecretKeyHolder.getInstance());

    /**
     * writeBinary passes this descriptor to writeFieldBegin, and readJson and writeJson use its
     * getName() as the JSON key. readBinary does not consult it but repeats its id 2 and type 8 as
     * literals in its switch, so changing either value here needs the matching case changed too.
     */
    public final static FieldDescriptor levelDesc
        = new FieldDescriptor("6095C0449352BC9097773E0805746C09",
            (byte) 8, (short) 2, SecretKeyHolder.getInstance());

    /**
     * Id 3, type 11. Both writers use it only when author is non-null, while readJson always looks
     * up its name.
     */
    public final static FieldDescriptor authorDesc
        = new FieldDescriptor("4042E949E6F011D38EC90D7F397B3791",
            (byte) 11, (short) 3, SecretKeyHolder.getInstance());

    public final static FieldDescriptor publisherDesc
        = new FieldDescriptor("2C2780ADDE79C8D27C610B860EC7F78E",
            (byte) 11, (short) 4, SecretKeyHolder.getInstance());

    /**
     * Type 10 is the 64-bit code: readBinary reads such a field with readI64 and writeBinary
     * writes it with writeI64. createdTime, updatedTime, size, rank, score, views and length share
     * this code.
     */
    public final static FieldDescriptor createdTimeDesc
        = new FieldDescriptor("6975759F431BBA9B35E2E5B1F8F9C25E",
            (byte) 10, (short) 5, SecretKeyHolder.getInstance());

    /**
     * Id 6 matches case 6 in readBinary, which stores the value only when the incoming type is
     * also 10.
     */
    public final static FieldDescriptor updatedTimeDesc
        = new FieldDescriptor("601740E52EF2B0A0B9B0CC4DB8B176AA",
            (byte) 10, (short) 6, SecretKeyHolder.getInstance());

    /**
     * Ids 7 to 10 are four consecutive string fields; the writers emit them in that order, each
     * guarded by its own null test.
     */
    public final static FieldDescriptor summaryDesc
        = new FieldDescriptor("C1FB2419B98B5C4BCA09480C45A28AAC",
            (byte) 11, (short) 7, SecretKeyHolder.getInstance());

    public final static FieldDescriptor coverUrlDesc
        = new FieldDescriptor("5D7440400047C5F1B5E8A160256EB0A6",
            (byte) 11, (short) 8, SecretKeyHolder.getInstance());

    public final static FieldDescriptor iconUrlDesc
        = new FieldDescriptor("CB4F82C08CBFF6696413F5516ADA6C82E1A3391C82319CB46E3F0AECB9396D23",
            (byte) 11, (short) 9, SecretKeyHolder.getInstance());

    public final static FieldDescriptor thumbUrlDesc
        = new FieldDescriptor("623B0ED78E84A1618195E8E962DB5891",
            (byte) 11, (short) 10, SecretKeyHolder.getInstance());

    /**
     * Id 11 is the first numeric field after the run of string ids 7 to 10; size takes presence
     * slot 3.
     */
    public final static FieldDescriptor sizeDesc
        = new FieldDescriptor("52DAC822A4ED88F3252A6A23269911E8",
            (byte) 10, (short) 11, SecretKeyHolder.getInstance());

    public final static FieldDescriptor pathDesc
        = new FieldDescriptor("995DF82599EBC3984DA30E16BC4DA0CF",
            (byte) 11, (short) 12, SecretKeyHolder.getInstance());

    /**
     * Ids 13, 14 and 15 (rank, score, views) are consecutive longs and fill presence slots 4, 5
     * and 6 in the same order.
     */
    public final static FieldDescriptor rankDesc
        = new FieldDescriptor("A13B16A0F70FB74CBAAFED57D4CF2410",
            (byte) 10, (short) 13, SecretKeyHolder.getInstance());

    public final static FieldDescriptor scoreDesc
        = new FieldDescriptor("61AD6FC50D4F9D8E2B10D095910D5C51",
            (byte) 10, (short) 14, SecretKeyHolder.getInstance());

    public final static FieldDescriptor viewsDesc
        = new FieldDescriptor("84405DE63BC2A116D3703A6828AD026F",
            (byte) 10, (short) 15, SecretKeyHolder.getInstance());

    public final static FieldDescriptor regionDesc
        = new FieldDescriptor("E8C3BC222A455D4F68FAF3D44A54968A",
            (byte) 11, (short) 16, SecretKeyHolder.getInstance());

    public final static FieldDescriptor languageDesc
        = new FieldDescriptor("E2F26BF526DC0DFACFD63931FFBCF7BD",
            (byte) 11, (short) 17, SecretKeyHolder.getInstance());

    /**
     * Type 8 is the 32-bit code read with readI32 and written with writeI32. level, pages,
     * version, count, weight, flags and status use it.
     */
    public final static FieldDescriptor pagesDesc
        = new FieldDescriptor("9462BF419BD7071A6984D99784DA187B",
            (byte) 8, (short) 18, SecretKeyHolder.getInstance());

    public final static FieldDescriptor categoryDesc
        = new FieldDescriptor("68B18D76EB734CFA70BC92C0F75362F8",
            (byte) 11, (short) 19, SecretKeyHolder.getInstance());

    public final static FieldDescriptor tagDesc
        = new FieldDescriptor("8E09B6A52F20509ED97137C90153EA62",
            (byte) 11, (short) 20, SecretKeyHolder.getInstance());

    /**
     * Id 21, type 8; version takes presence slot 8.
     */
    public final static FieldDescriptor versionDesc
        = new FieldDescriptor("60156C99F7B79490E7D9C0B521A60223",
            (byte) 8, (short) 21, SecretKeyHolder.getInstance());

    public final static FieldDescriptor sourceDesc
        = new FieldDescriptor("F6E271F1AB1CD5A7910967EBE3A3E591",
            (byte) 11, (short) 22, SecretKeyHolder.getInstance());

    /**
     * Id 23; count takes presence slot 9.
     */
    public final static FieldDescriptor countDesc
        = new FieldDescriptor("879507BF77C53BA8A63C944A6D9B250D",
            (byte) 8, (short) 23, SecretKeyHolder.getInstance());

    /**
     * Ids 24 and 25 back format and mime, which readBinary and readJson assign like every other
     * string field.
     */
    public final static FieldDescriptor formatDesc
        = new FieldDescriptor("2BB5945356E6469EA9A0C9E2AF0FE14F",
            (byte) 11, (short) 24, SecretKeyHolder.getInstance());

    public final static FieldDescriptor mimeDesc
        = new FieldDescriptor("1C5BF1EE35E2B564F2496010C2B72BA8DD54B90C62E372032D93179F49D1C7B4",
            (byte) 11, (short) 25, SecretKeyHolder.getInstance());

    /**
     * Id 26; weight takes presence slot 10.
     */
    public final static FieldDescriptor weightDesc
        = new FieldDescriptor("F6005DEC50CD10523C05E81734AF6B0E",
            (byte) 8, (short) 26, SecretKeyHolder.getInstance());

    public final static FieldDescriptor ownerDesc
        = new FieldDescriptor("E855E407C8CD6A895D2A06F0FB5535C4",
            (byte) 11, (short) 27, SecretKeyHolder.getInstance());

    /**
     * Id 28, type 10; length is the last long and takes presence slot 11.
     */
    public final static FieldDescriptor lengthDesc
        = new FieldDescriptor("FDDA190B80961B4C33C1D1F841EC5FF0",
            (byte) 10, (short) 28, SecretKeyHolder.getInstance());

    public final static FieldDescriptor hashDesc
        = new FieldDescriptor("2C28AF18FB870190CD28537247580E83",
            (byte) 11, (short) 29, SecretKeyHolder.getInstance());

    /**
     * Id 30; flags takes presence slot 12, and status at id 32 takes slot 13, the last one.
     */
    public final static FieldDescriptor flagsDesc
        = new FieldDescriptor("92C65DF62D4A359A1DCB353BFA45708C",
            (byte) 8, (short) 30, SecretKeyHolder.getInstance());

    public final static FieldDescriptor noteDesc
        = new FieldDescriptor("8149393038F81B8B00BD9EA98A82D7C7",
            (byte) 11, (short) 31, SecretKeyHolder.getInstance());

    public final static FieldDescriptor statusDesc
        = new FieldDescriptor("1E2680F6CC25C2DF997CF62A10373F19",
            (byte) 8, (short) 32, SecretKeyHolder.getInstance());

    /**
     * Highest id, 33. readBinary's default branch skips any id that has no case, including every
     * id above this one, so a stream carrying extra fields still parses.
     */
    public final static FieldDescriptor extraDesc
        = new FieldDescriptor("4313AAE76B482D751DA0F2D26670ACA1",
            (byte) 11, (short) 33, SecretKeyHolder.getInstance());


    /**
     * String fields need no presence slot: null means absent. Both writers omit a null string, and
     * the readers leave it null unless the input carries it.
     */
    private String title;
    /**
     * Presence slot 0. Numeric fields default to 0 and are written even when never set.
     */
    private int level;
    private String author;
    private String publisher;
    /**
     * Presence slot 1.
     */
    private long createdTime;
    /**
     * Presence slot 2.
     */
    private long updatedTime;
    private String summary;
    private String coverUrl;
    private String iconUrl;
    private String thumbUrl;
    /**
     * Presence slot 3.
     */
    private long size;
    private String path;
    /**
     * Presence slot 4.
     */
    private long rank;
    /**
     * Presence slot 5.
     */
    private long score;
    /**
     * Presence slot 6.
     */
    private long views;
    private String region;
    private String language;
    /**
     * Presence slot 7.
     */
    private int pages;
    private String category;
    private String tag;
    /**
     * Presence slot 8.
     */
    private int version;
    private String source;
    /**
     * Presence slot 9.
     */
    private int count;
    /**
     * Assigned in readBinary (case 24) and in readJson.
     */
    private String format;
    /**
     * Assigned in readBinary (case 25) and in readJson.
     */
    private String mime;
    /**
     * Presence slot 10.
     */
    private int weight;
    private String owner;
    /**
     * Presence slot 11.
     */
    private long length;
    private String hash;
    /**
     * Presence slot 12.
     */
    private int flags;
    private String note;
    /**
     * Presence slot 13.
     */
    private int status;
    private String extra;


    /**
     * Leaves every member at its Java default (null strings, zero numbers) with all 14 presence
     * slots false.
     */
    public ProfileRecord()
    {
        // The length 14 matches setPresenceBit0 through setPresenceBit13. An index at or beyond 14
        // would throw ArrayIndexOutOfBoundsException, so a new numeric field needs this length
        // raised.
        presenceBits = new boolean[14];
    }

    /**
     * Passing null makes the field absent again: hasTitle turns false and both writers drop it.
     */
    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * Presence test used by equalsContent. An empty string counts as present, since only null is
     * absent.
     */
    public boolean hasTitle()
    {
        return title != null;
    }

    /**
     * Stores the value and marks slot 0, so an explicit 0 can be told apart from the default by
     * looking at the slot.
     */
    public void setLevel(int level)
    {
        this.level = level;
        setPresenceBit0(true);
    }

    /**
     * Public, so a caller can also clear the slot. Clearing it leaves level's value unchanged, and
     * both writers still emit level because they ignore the slots.
     */
    public void setPresenceBit0(boolean presence)
    {
        presenceBits[0] = presence;
    }

    /**
     * Unlike the numeric setters, this touches no presence slot; null is itself the absent state.
     */
    public void setAuthor(String author)
    {
        this.author = author;
    }

    public boolean hasAuthor()
    {
        return author != null;
    }

    public void setPublisher(String publisher)
    {
        this.publisher = publisher;
    }

    public boolean hasPublisher()
    {
        return publisher != null;
    }

    /**
     * Marks slot 1. No range is checked here or in validate, so any long, negative included, is
     * kept and written as is.
     */
    public void setCreatedTime(long createdTime)
    {
        this.createdTime = createdTime;
        setPresenceBit1(true);
    }

    public void setPresenceBit1(boolean presence)
    {
        presenceBits[1] = presence;
    }

    /**
     * Marks slot 2; the value is stored before the slot is set, so both are updated by the time
     * the call returns.
     */
    public void setUpdatedTime(long updatedTime)
    {
        this.updatedTime = updatedTime;
        setPresenceBit2(true);
    }

    public void setPresenceBit2(boolean presence)
    {
        presenceBits[2] = presence;
    }

    public void setSummary(String summary)
    {
        this.summary = summary;
    }

    public boolean hasSummary()
    {
        return summary != null;
    }

    /**
     * coverUrl, iconUrl and thumbUrl follow the same pattern: a plain store where null means
     * absent.
     */
    public void setCoverUrl(String coverUrl)
    {
        this.coverUrl = coverUrl;
    }

    public boolean hasCoverUrl()
    {
        return coverUrl != null;
    }

    public void setIconUrl(String iconUrl)
    {
        this.iconUrl = iconUrl;
    }

    public boolean hasIconUrl()
    {
        return iconUrl != null;
    }

    public void setThumbUrl(String thumbUrl)
    {
        this.thumbUrl = thumbUrl;
    }

    public boolean hasThumbUrl()
    {
        return thumbUrl != null;
    }

    /**
     * Marks slot 3.
     */
    public void setSize(long size)
    {
        this.size = size;
        setPresenceBit3(true);
    }

    public void setPresenceBit3(boolean presence)
    {
        presenceBits[3] = presence;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public boolean hasPath()
    {
        return path != null;
    }

    /**
     * Marks slot 4.
     */
    public void setRank(long rank)
    {
        this.rank = rank;
        setPresenceBit4(true);
    }

    public void setPresenceBit4(boolean presence)
    {
        presenceBits[4] = presence;
    }

    /**
     * Marks slot 5.
     */
    public void setScore(long score)
    {
        this.score = score;
        setPresenceBit5(true);
    }

    public void setPresenceBit5(boolean presence)
    {
        presenceBits[5] = presence;
    }

    /**
     * Marks slot 6.
     */
    public void setViews(long views)
    {
        this.views = views;
        setPresenceBit6(true);
    }

    public void setPresenceBit6(boolean presence)
    {
        presenceBits[6] = presence;
    }

    public void setRegion(String region)
    {
        this.region = region;
    }

    public boolean hasRegion()
    {
        return region != null;
    }

    public void setLanguage(String language)
    {
        this.language = language;
    }

    public boolean hasLanguage()
    {
        return language != null;
    }

    /**
     * Marks slot 7; the value is an int, and readJson fills it through optInt.
     */
    public void setPages(int pages)
    {
        this.pages = pages;
        setPresenceBit7(true);
    }

    public void setPresenceBit7(boolean presence)
    {
        presenceBits[7] = presence;
    }

    public void setCategory(String category)
    {
        this.category = category;
    }

    public boolean hasCategory()
    {
        return category != null;
    }

    public void setTag(String tag)
    {
        this.tag = tag;
    }

    public boolean hasTag()
    {
        return tag != null;
    }

    /**
     * Marks slot 8.
     */
    public void setVersion(int version)
    {
        this.version = version;
        setPresenceBit8(true);
    }

    public void setPresenceBit8(boolean presence)
    {
        presenceBits[8] = presence;
    }

    public void setSource(String source)
    {
        this.source = source;
    }

    public boolean hasSource()
    {
        return source != null;
    }

    /**
     * Marks slot 9.
     */
    public void setCount(int count)
    {
        this.count = count;
        setPresenceBit9(true);
    }

    public void setPresenceBit9(boolean presence)
    {
        presenceBits[9] = presence;
    }

    /**
     * format is assigned in readBinary and readJson, so this becomes true after either one finds
     * field 24 as a string or finds its JSON key.
     */
    public boolean hasFormat()
    {
        return format != null;
    }

    /**
     * Same rule as hasFormat, applied to field 25.
     */
    public boolean hasMime()
    {
        return mime != null;
    }

    /**
     * Marks slot 10.
     */
    public void setWeight(int weight)
    {
        this.weight = weight;
        setPresenceBit10(true);
    }

    public void setPresenceBit10(boolean presence)
    {
        presenceBits[10] = presence;
    }

    public void setOwner(String owner)
    {
        this.owner = owner;
    }

    public boolean hasOwner()
    {
        return owner != null;
    }

    /**
     * Marks slot 11.
     */
    public void setLength(long length)
    {
        this.length = length;
        setPresenceBit11(true);
    }

    public void setPresenceBit11(boolean presence)
    {
        presenceBits[11] = presence;
    }

    public void setHash(String hash)
    {
        this.hash = hash;
    }

    public boolean hasHash()
    {
        return hash != null;
    }

    /**
     * Marks slot 12. The int is stored whole; no bits are masked or checked.
     */
    public void setFlags(int flags)
    {
        this.flags = flags;
        setPresenceBit12(true);
    }

    public void setPresenceBit12(boolean presence)
    {
        presenceBits[12] = presence;
    }

    public void setNote(String note)
    {
        this.note = note;
    }

    public boolean hasNote()
    {
        return note != null;
    }

    /**
     * Marks slot 13, the last valid index of the 14-entry array.
     */
    public void setStatus(int status)
    {
        this.status = status;
        setPresenceBit13(true);
    }

    public void setPresenceBit13(boolean presence)
    {
        presenceBits[13] = presence;
    }

    /**
     * Field 33, the last in every walk that goes in id order; null keeps it out of both writers'
     * output.
     */
    public void setExtra(String extra)
    {
        this.extra = extra;
    }

    public boolean hasExtra()
    {
        return extra != null;
    }

    /**
     * A subclass instance passes the instanceof test. The field-by-field comparison itself is done
     * by equalsContent.
     */
    @Override
    public boolean equals(final Object other)
    {
        if (other == null || ! (other instanceof ProfileRecord))
            return false;

        return equalsContent((ProfileRecord) other);
    }


    /**
     * Compares the 33 fields in id order and returns false at the first difference. Strings match
     * when both are null or both are equal by String.equals. Numbers match by value alone and
     * presenceBits is not compared, so a record that called setLevel(0) equals one that never set
     * level.
     */
    public boolean equalsContent(final ProfileRecord other)
    {
        if (other == null)
            return false;

        // Scratch flags reused for each string field, holding whether that field is present on
        // this side and on the other.
        boolean hasThis, hasOther;

        // title
        hasThis = this.hasTitle();
        hasOther = other.hasTitle();
        // Passes when both strings are absent, or both are present and equal. For example, title
        // null against "" fails because only one side is present; "a" against "a" passes.
        if (! ((! hasThis  && ! hasOther) || (hasThis && hasOther && this.title.equals(other.title))))
            return false;

        // level
        if (this.level != other.level)
            return false;

        // author
        hasThis = this.hasAuthor();
        hasOther = other.hasAuthor();
        if (! ((! hasThis  && ! hasOther) || (hasThis && hasOther && this.author.equals(other.author))))
            return false;

        // publisher
        hasThis = this.hasPublisher();
        hasOther = other.hasPublisher();
        if (! ((! hasThis  && ! hasOther) || (hasThis && hasOther && this.publisher.equals(other.publisher))))
            return false;

        // createdTime
        if (this.createdTime != other.createdTime)
            return false;

        // updatedTime
        if (this.updatedTime != other.updatedTime)
            return false;

        // summary
        hasThis = this.hasSummary();
        hasOther = other.hasSummary();
        if (! ((! hasThis  && ! hasOther) || (hasThis && hasOther && this.summary.equals(other.summary))))
            return false;

        // coverUrl
        hasThis = this.hasCoverUrl();
        hasOther = other.hasCoverUrl();
        if (! ((! hasThis  && ! hasOther) || (hasThis && hasOther && this.coverUrl.equals(other.coverUrl))))
            return false;

        // iconUrl
        hasThis = this.hasIconUrl();
        hasOther = other.hasIconUrl();
        if (! ((! hasThis  && ! hasOther) || (hasThis && hasOther && this.iconUrl.equals(other.iconUrl))))
            return false;

        // thumbUrl
        hasThis = this.hasThumbUrl();
        hasOther = other.hasThumbUrl();
        if (! ((! hasThis  && ! hasOther) || (hasThis && hasOther && this.thumbUrl.equals(other.thumbUrl))))
            return false;

        // size
        if (this.size != other.size)
            return false;

        // path
        hasThis = this.hasPath();
        hasOther = other.hasPath();
        if (! ((! hasThis  && ! hasOther) || (hasThis && hasOther && this.path.equals(other.path))))
            return false;

        // rank
        if (this.rank != other.rank)
            return false;

        // score
        if (this.score != other.score)
            return false;

        // views
        if (this.views != other.views)
            return false;

        // region
        hasThis = this.hasRegion();
        hasOther = other.hasRegion();
        if (! ((! hasThis  && ! hasOther) || (hasThis && hasOther && this.region.equals(other.region))))
            return false;

        // language
        hasThis = this.hasLanguage();
        hasOther = other.hasLanguage();
        if (! ((! hasThis  && ! hasOther) || (hasThis && hasOther && this.language.equals(other.language))))
            return false;

        // pages
        if (this.pages != other.pages)
            return false;

        // category
        hasThis = this.hasCategory();
        hasOther = other.hasCategory();
        if (! ((! hasThis  && ! hasOther) || (hasThis && hasOther && this.category.equals(other.category))))
            return false;

        // tag
        hasThis = this.hasTag();
        hasOther = other.hasTag();
        if (! ((! hasThis  && ! hasOther) || (hasThis && hasOther && this.tag.equals(other.tag))))
            return false;

        // version
        if (this.version != other.version)
            return false;

        // source
        hasThis = this.hasSource();
        hasOther = other.hasSource();
        if (! ((! hasThis  && ! hasOther) || (hasThis && hasOther && this.source.equals(other.source))))
            return false;

        // count
        if (this.count != other.count)
            return false;

        // format
        hasThis = this.hasFormat();
        hasOther = other.hasFormat();
        if (! ((! hasThis  && ! hasOther) || (hasThis && hasOther && this.format.equals(other.format))))
            return false;

        // mime
        hasThis = this.hasMime();
        hasOther = other.hasMime();
        if (! ((! hasThis  && ! hasOther) || (hasThis && hasOther && this.mime.equals(other.mime))))
            return false;

        // weight
        if (this.weight != other.weight)
            return false;

        // owner
        hasThis = this.hasOwner();
        hasOther = other.hasOwner();
        if (! ((! hasThis  && ! hasOther) || (hasThis && hasOther && this.owner.equals(other.owner))))
            return false;

        // length
        if (this.length != other.length)
            return false;

        // hash
        hasThis = this.hasHash();
        hasOther = other.hasHash();
        if (! ((! hasThis  && ! hasOther) || (hasThis && hasOther && this.hash.equals(other.hash))))
            return false;

        // flags
        if (this.flags != other.flags)
            return false;

        // note
        hasThis = this.hasNote();
        hasOther = other.hasNote();
        if (! ((! hasThis  && ! hasOther) || (hasThis && hasOther && this.note.equals(other.note))))
            return false;

        // status
        if (this.status != other.status)
            return false;

        // extra
        hasThis = this.hasExtra();
        hasOther = other.hasExtra();
        if (! ((! hasThis  && ! hasOther) || (hasThis && hasOther && this.extra.equals(other.extra))))
            return false;

        // Reached only when every one of the 33 comparisons above has passed.
        return true;
    }

    /**
     * Returns 0 for every record, so records that equalsContent calls equal always share a hash
     * code, whatever their fields hold.
     */
    @Override
    public int hashCode()
    {
        return 0;
    }


    /**
     * Reads one struct. Fields arrive as (type, id) headers in any order; each is matched to a
     * member by id and accepted only when its type matches, and every other field is skipped.
     * Members the stream does not mention keep their prior values, and a repeated id overwrites
     * the earlier value.
     */
    @Override
    public void readBinary(final Protocol protocol) throws SerializationException
    {
        // Opens the struct; readStructEnd closes it once the loop has met the stop marker.
        protocol.readStructBegin();
        while (true)
        {
            // Each header supplies the type and id tested below, for both known and unknown
            // fields.
            FieldDescriptor field = protocol.readFieldBegin();
            // type 0 marks the end of the fields
            if (field.type == 0)
                break;

            // Case labels repeat the descriptor ids 1 to 33, and each type test repeats that
            // descriptor's type code.
            switch (field.id)
            {
                case 1:
                    // Type 11 is the string code. A field 1 sent with another type goes to
                    // ProtocolUtil.skip along with that type, so the reader steps past its value
                    // and stays aligned for the next header.
                    if (field.type == 11)
                        title = protocol.readString();
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 2:
                    // The slot is set only after the value is read, so a mismatched type leaves
                    // both level and slot 0 unchanged.
                    if (field.type == 8)
                    {
                        level = protocol.readI32();
                        setPresenceBit0(true);
                    }
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 3:
                    if (field.type == 11)
                        author = protocol.readString();
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 4:
                    if (field.type == 11)
                        publisher = protocol.readString();
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 5:
                    // A type-10 field 5 sets createdTime and slot 1; for example, a field 5 sent
                    // as type 8 is skipped and slot 1 keeps its earlier state.
                    if (field.type == 10)
                    {
                        createdTime = protocol.readI64();
                        setPresenceBit1(true);
                    }
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 6:
                    if (field.type == 10)
                    {
                        updatedTime = protocol.readI64();
                        setPresenceBit2(true);
                    }
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 7:
                    if (field.type == 11)
                        summary = protocol.readString();
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 8:
                    if (field.type == 11)
                        coverUrl = protocol.readString();
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 9:
                    if (field.type == 11)
                        iconUrl = protocol.readString();
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 10:
                    if (field.type == 11)
                        thumbUrl = protocol.readString();
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 11:
                    // size arrives as a long under id 11 and marks slot 3.
                    if (field.type == 10)
                    {
                        size = protocol.readI64();
                        setPresenceBit3(true);
                    }
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 12:
                    if (field.type == 11)
                        path = protocol.readString();
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 13:
                    if (field.type == 10)
                    {
                        rank = protocol.readI64();
                        setPresenceBit4(true);
                    }
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 14:
                    if (field.type == 10)
                    {
                        score = protocol.readI64();
                        setPresenceBit5(true);
                    }
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 15:
                    if (field.type == 10)
                    {
                        views = protocol.readI64();
                        setPresenceBit6(true);
                    }
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 16:
                    if (field.type == 11)
                        region = protocol.readString();
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 17:
                    if (field.type == 11)
                        language = protocol.readString();
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 18:
                    if (field.type == 8)
                    {
                        pages = protocol.readI32();
                        setPresenceBit7(true);
                    }
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 19:
                    if (field.type == 11)
                        category = protocol.readString();
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 20:
                    if (field.type == 11)
                        tag = protocol.readString();
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 21:
                    if (field.type == 8)
                    {
                        version = protocol.readI32();
                        setPresenceBit8(true);
                    }
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 22:
                    if (field.type == 11)
                        source = protocol.readString();
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 23:
                    if (field.type == 8)
                    {
                        count = protocol.readI32();
                        setPresenceBit9(true);
                    }
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 24:
                    // format is read under id 24 like any other string field.
                    if (field.type == 11)
                        format = protocol.readString();
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 25:
                    if (field.type == 11)
                        mime = protocol.readString();
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 26:
                    if (field.type == 8)
                    {
                        weight = protocol.readI32();
                        setPresenceBit10(true);
                    }
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 27:
                    if (field.type == 11)
                        owner = protocol.readString();
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 28:
                    if (field.type == 10)
                    {
                        length = protocol.readI64();
                        setPresenceBit11(true);
                    }
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 29:
                    if (field.type == 11)
                        hash = protocol.readString();
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 30:
                    if (field.type == 8)
                    {
                        flags = protocol.readI32();
                        setPresenceBit12(true);
                    }
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 31:
                    if (field.type == 11)
                        note = protocol.readString();
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 32:
                    if (field.type == 8)
                    {
                        status = protocol.readI32();
                        setPresenceBit13(true);
                    }
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                case 33:
                    if (field.type == 11)
                        extra = protocol.readString();
                    else
                        ProtocolUtil.skip(protocol, field.type);
                    break;
                // Ids with no case, such as 0 or anything above 33, are skipped by their type, so
                // unknown fields neither fail the read nor change any member.
                default:
                    ProtocolUtil.skip(protocol, field.type);
            }

            // Called after every field, skipped ones included, so each readFieldBegin has a
            // matching end.
            protocol.readFieldEnd();
        }

        protocol.readStructEnd();

        // Runs after every field is in place, so its checks see the complete decoded record.
        validate();
    }


    /**
     * validate runs before anything is written, so a record it rejects fails before the struct is
     * opened.
     */
    @Override
    public void writeBinary(final Protocol protocol) throws SerializationException
    {
        validate();

        // Opens the struct with the shared static descriptor; writeStructEnd closes it after the
        // stop marker.
        protocol.writeStructBegin(structDesc);
        // Strings are guarded by null tests. For example, with only title set, the output holds
        // title plus the 14 numeric fields (15 in all), then the stop marker.
        if (title != null)
        {
            protocol.writeFieldBegin(titleDesc);
            protocol.writeString(this.title);
            protocol.writeFieldEnd();

        }
        // Numeric fields go out unconditionally, whatever their presence slots hold. A reader of
        // this stream therefore sees every numeric field, and readBinary sets all 14 slots.
        protocol.writeFieldBegin(levelDesc);
        protocol.writeI32(this.level);
        protocol.writeFieldEnd();

        if (author != null)
        {
            protocol.writeFieldBegin(authorDesc);
            protocol.writeString(this.author);
            protocol.writeFieldEnd();

        }
        if (publisher != null)
        {
            protocol.writeFieldBegin(publisherDesc);
            protocol.writeString(this.publisher);
            protocol.writeFieldEnd();

        }
        protocol.writeFieldBegin(createdTimeDesc);
        protocol.writeI64(this.createdTime);
        protocol.writeFieldEnd();

        protocol.writeFieldBegin(updatedTimeDesc);
        protocol.writeI64(this.updatedTime);
        protocol.writeFieldEnd();

        if (summary != null)
        {
            protocol.writeFieldBegin(summaryDesc);
            protocol.writeString(this.summary);
            protocol.writeFieldEnd();

        }
        if (coverUrl != null)
        {
            protocol.writeFieldBegin(coverUrlDesc);
            protocol.writeString(this.coverUrl);
            protocol.writeFieldEnd();

        }
        if (iconUrl != null)
        {
            protocol.writeFieldBegin(iconUrlDesc);
            protocol.writeString(this.iconUrl);
            protocol.writeFieldEnd();

        }
        if (thumbUrl != null)
        {
            protocol.writeFieldBegin(thumbUrlDesc);
            protocol.writeString(this.thumbUrl);
            protocol.writeFieldEnd();

        }
        protocol.writeFieldBegin(sizeDesc);
        protocol.writeI64(this.size);
        protocol.writeFieldEnd();

        // path is field 12; it is written between size (11) and rank (13), which keeps the output
        // in ascending id order.
        if (path != null)
        {
            protocol.writeFieldBegin(pathDesc);
            protocol.writeString(this.path);
            protocol.writeFieldEnd();

        }
        protocol.writeFieldBegin(rankDesc);
        protocol.writeI64(this.rank);
        protocol.writeFieldEnd();

        protocol.writeFieldBegin(scoreDesc);
        protocol.writeI64(this.score);
        protocol.writeFieldEnd();

        protocol.writeFieldBegin(viewsDesc);
        protocol.writeI64(this.views);
        protocol.writeFieldEnd();

        if (region != null)
        {
            protocol.writeFieldBegin(regionDesc);
            protocol.writeString(this.region);
            protocol.writeFieldEnd();

        }
        if (language != null)
        {
            protocol.writeFieldBegin(languageDesc);
            protocol.writeString(this.language);
            protocol.writeFieldEnd();

        }
        protocol.writeFieldBegin(pagesDesc);
        protocol.writeI32(this.pages);
        protocol.writeFieldEnd();

        if (category != null)
        {
            protocol.writeFieldBegin(categoryDesc);
            protocol.writeString(this.category);
            protocol.writeFieldEnd();

        }
        if (tag != null)
        {
            protocol.writeFieldBegin(tagDesc);
            protocol.writeString(this.tag);
            protocol.writeFieldEnd();

        }
        protocol.writeFieldBegin(versionDesc);
        protocol.writeI32(this.version);
        protocol.writeFieldEnd();

        if (source != null)
        {
            protocol.writeFieldBegin(sourceDesc);
            protocol.writeString(this.source);
            protocol.writeFieldEnd();

        }
        protocol.writeFieldBegin(countDesc);
        protocol.writeI32(this.count);
        protocol.writeFieldEnd();

        // format and mime are written under ids 24 and 25 when non-null, just as readBinary
        // expects them.
        if (format != null)
        {
            protocol.writeFieldBegin(formatDesc);
            protocol.writeString(this.format);
            protocol.writeFieldEnd();

        }
        if (mime != null)
        {
            protocol.writeFieldBegin(mimeDesc);
            protocol.writeString(this.mime);
            protocol.writeFieldEnd();

        }
        protocol.writeFieldBegin(weightDesc);
        protocol.writeI32(this.weight);
        protocol.writeFieldEnd();

        if (owner != null)
        {
            protocol.writeFieldBegin(ownerDesc);
            protocol.writeString(this.owner);
            protocol.writeFieldEnd();

        }
        protocol.writeFieldBegin(lengthDesc);
        protocol.writeI64(this.length);
        protocol.writeFieldEnd();

        if (hash != null)
        {
            protocol.writeFieldBegin(hashDesc);
            protocol.writeString(this.hash);
            protocol.writeFieldEnd();

        }
        protocol.writeFieldBegin(flagsDesc);
        protocol.writeI32(this.flags);
        protocol.writeFieldEnd();

        if (note != null)
        {
            protocol.writeFieldBegin(noteDesc);
            protocol.writeString(this.note);
            protocol.writeFieldEnd();

        }
        protocol.writeFieldBegin(statusDesc);
        protocol.writeI32(this.status);
        protocol.writeFieldEnd();

        if (extra != null)
        {
            protocol.writeFieldBegin(extraDesc);
            protocol.writeString(this.extra);
            protocol.writeFieldEnd();

        }
        // Writes the stop marker, which readBinary reads back as a header of type 0 that ends its
        // loop. Without it, a reader would take the next bytes as another field header.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }


    /**
     * Fills fields from the keys given by each descriptor's getName(); fields whose keys are
     * missing keep their values. validate runs before reading, so it sees the state from before
     * this call, not the values decoded here.
     */
    @Override
    public void readJson(final JSONObject json) throws SerializationException
    {
        validate();

        try
        {
            if (json.has(titleDesc.getName()))
            {
                // optString turns non-string values into text, so a JSON number 5 is stored as
                // "5".
                this.title = json.optString(titleDesc.getName());

            }
            if (json.has(levelDesc.getName()))
            {
                // optInt yields 0 when the value is neither a number nor a numeric string, so a
                // value such as "abc" still sets slot 0 with level 0. A numeric string such as
                // "12" becomes 12, and 3.7 becomes 3.
                this.level = json.optInt(levelDesc.getName());
                setPresenceBit0(true);
            }

            if (json.has(authorDesc.getName()))
            {
                this.author = json.optString(authorDesc.getName());

            }
            if (json.has(publisherDesc.getName()))
            {
                this.publisher = json.optString(publisherDesc.getName());

            }
            if (json.has(createdTimeDesc.getName()))
            {
                // optLong follows the same conversion rules as optInt but keeps 64 bits, so values
                // beyond the int range survive.
                this.createdTime = json.optLong(createdTimeDesc.getName());
                setPresenceBit1(true);
            }

            if (json.has(updatedTimeDesc.getName()))
            {
                this.updatedTime = json.optLong(updatedTimeDesc.getName());
                setPresenceBit2(true);
            }

            if (json.has(summaryDesc.getName()))
            {
                this.summary = json.optString(summaryDesc.getName());

            }
            if (json.has(coverUrlDesc.getName()))
            {
                this.coverUrl = json.optString(coverUrlDesc.getName());

            }
            if (json.has(iconUrlDesc.getName()))
            {
                this.iconUrl = json.optString(iconUrlDesc.getName());

            }
            if (json.has(thumbUrlDesc.getName()))
            {
                this.thumbUrl = json.optString(thumbUrlDesc.getName());

            }
            if (json.has(sizeDesc.getName()))
            {
                this.size = json.optLong(sizeDesc.getName());
                setPresenceBit3(true);
            }

            if (json.has(pathDesc.getName()))
            {
                this.path = json.optString(pathDesc.getName());

            }
            if (json.has(rankDesc.getName()))
            {
                this.rank = json.optLong(rankDesc.getName());
                setPresenceBit4(true);
            }

            if (json.has(scoreDesc.getName()))
            {
                this.score = json.optLong(scoreDesc.getName());
                setPresenceBit5(true);
            }

            if (json.has(viewsDesc.getName()))
            {
                this.views = json.optLong(viewsDesc.getName());
                setPresenceBit6(true);
            }

            if (json.has(regionDesc.getName()))
            {
                this.region = json.optString(regionDesc.getName());

            }
            if (json.has(languageDesc.getName()))
            {
                this.language = json.optString(languageDesc.getName());

            }
            if (json.has(pagesDesc.getName()))
            {
                this.pages = json.optInt(pagesDesc.getName());
                setPresenceBit7(true);
            }

            if (json.has(categoryDesc.getName()))
            {
                this.category = json.optString(categoryDesc.getName());

            }
            if (json.has(tagDesc.getName()))
            {
                this.tag = json.optString(tagDesc.getName());

            }
            if (json.has(versionDesc.getName()))
            {
                this.version = json.optInt(versionDesc.getName());
                setPresenceBit8(true);
            }

            if (json.has(sourceDesc.getName()))
            {
                this.source = json.optString(sourceDesc.getName());

            }
            if (json.has(countDesc.getName()))
            {
                this.count = json.optInt(countDesc.getName());
                setPresenceBit9(true);
            }

            if (json.has(formatDesc.getName()))
            {
                // format and mime are read here by the same has-then-optString pattern as every
                // other string field.
                this.format = json.optString(formatDesc.getName());

            }
            if (json.has(mimeDesc.getName()))
            {
                this.mime = json.optString(mimeDesc.getName());

            }
            if (json.has(weightDesc.getName()))
            {
                this.weight = json.optInt(weightDesc.getName());
                setPresenceBit10(true);
            }

            if (json.has(ownerDesc.getName()))
            {
                this.owner = json.optString(ownerDesc.getName());

            }
            if (json.has(lengthDesc.getName()))
            {
                this.length = json.optLong(lengthDesc.getName());
                setPresenceBit11(true);
            }

            if (json.has(hashDesc.getName()))
            {
                this.hash = json.optString(hashDesc.getName());

            }
            if (json.has(flagsDesc.getName()))
            {
                this.flags = json.optInt(flagsDesc.getName());
                setPresenceBit12(true);
            }

            if (json.has(noteDesc.getName()))
            {
                this.note = json.optString(noteDesc.getName());

            }
            if (json.has(statusDesc.getName()))
            {
                this.status = json.optInt(statusDesc.getName());
                setPresenceBit13(true);
            }

            if (json.has(extraDesc.getName()))
            {
                this.extra = json.optString(extraDesc.getName());

            }
        }
        catch (Exception ex)
        {
            throw new SerializationException(ex);
        }
    }


    /**
     * Puts every numeric field and every non-null string into the given object, replacing values
     * under the same keys. Keys in the object that belong to no descriptor are left untouched.
     */
    @Override
    public void writeJson(final JSONObject json) throws SerializationException
    {
        validate();

        try
        {
            // A null string is skipped rather than put, so its key stays absent, and a later
            // readJson of this object leaves that field as it was.
            if (title != null)
            {
                json.put(titleDesc.getName(), this.title);
            }
            // Numbers always go in, so a round trip through readJson sets all 14 presence slots.
            json.put(levelDesc.getName(), this.level);

            if (author != null)
            {
                json.put(authorDesc.getName(), this.author);
            }
            if (publisher != null)
            {
                json.put(publisherDesc.getName(), this.publisher);
            }
            json.put(createdTimeDesc.getName(), this.createdTime);

            json.put(updatedTimeDesc.getName(), this.updatedTime);

            if (summary != null)
            {
                json.put(summaryDesc.getName(), this.summary);
            }
            if (coverUrl != null)
            {
                json.put(coverUrlDesc.getName(), this.coverUrl);
            }
            if (iconUrl != null)
            {
                json.put(iconUrlDesc.getName(), this.iconUrl);
            }
            if (thumbUrl != null)
            {
                json.put(thumbUrlDesc.getName(), this.thumbUrl);
            }
            json.put(sizeDesc.getName(), this.size);

            if (path != null)
            {
                json.put(pathDesc.getName(), this.path);
            }
            json.put(rankDesc.getName(), this.rank);

            json.put(scoreDesc.getName(), this.score);

            json.put(viewsDesc.getName(), this.views);

            if (region != null)
            {
                json.put(regionDesc.getName(), this.region);
            }
            if (language != null)
            {
                json.put(languageDesc.getName(), this.language);
            }
            json.put(pagesDesc.getName(), this.pages);

            if (category != null)
            {
                json.put(categoryDesc.getName(), this.category);
            }
            if (tag != null)
            {
                json.put(tagDesc.getName(), this.tag);
            }
            json.put(versionDesc.getName(), this.version);

            if (source != null)
            {
                json.put(sourceDesc.getName(), this.source);
            }
            json.put(countDesc.getName(), this.count);

            if (format != null)
            {
                json.put(formatDesc.getName(), this.format);
            }
            if (mime != null)
            {
                json.put(mimeDesc.getName(), this.mime);
            }
            json.put(weightDesc.getName(), this.weight);

            if (owner != null)
            {
                json.put(ownerDesc.getName(), this.owner);
            }
            json.put(lengthDesc.getName(), this.length);

            if (hash != null)
            {
                json.put(hashDesc.getName(), this.hash);
            }
            json.put(flagsDesc.getName(), this.flags);

            if (note != null)
            {
                json.put(noteDesc.getName(), this.note);
            }
            json.put(statusDesc.getName(), this.status);

            if (extra != null)
            {
                json.put(extraDesc.getName(), this.extra);
            }
        }
        catch (Exception ex)
        {
            throw new SerializationException(ex);
        }
    }


    /**
     * Its body is empty, so every call returns without checking anything. A rule added here would
     * run at the start of writeBinary, readJson and writeJson and at the end of readBinary.
     */
    public void validate()
    {
    }
    /**
     * One slot per numeric field, with each index fixed by its setPresenceBitN method: level 0,
     * createdTime 1, updatedTime 2, size 3, rank 4, score 5, views 6, pages 7, version 8, count 9,
     * weight 10, length 11, flags 12, status 13.
     */
    private boolean[] presenceBits;
}
