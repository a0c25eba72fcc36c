/*
 * Checks that ObjectCodec turns generated structs into JSON text, JSON objects and bytes, and then
 * back again without loss. assertRoundTrips drives both the JSON-string path and the byte path for
 * one value and compares each result with the original by equals, so every struct tested here
 * needs value equality. The tests cover scalar fields, nested structs with maps and lists, and
 * decoding that must skip fields the target type does not declare. That last case includes a
 * binary stream written by hand with BinaryProtocol.
 */
package net.lorrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectCodecTest {

    /**
     * Both encodings start from the same input value, so a fault in one path is not hidden by the
     * other. The type argument tells the decoder which class to build.
     */
    private static <T extends JsonStreamable> void assertRoundTrips(T struct, Class<T> type) {
        T fromJson = ObjectCodec.fromJsonString(ObjectCodec.toJsonString(struct), type);
        T fromBytes = ObjectCodec.fromBytes(ObjectCodec.toBytes(struct), type);
        assertEquals(struct, fromJson);
        assertEquals(struct, fromBytes);
    }

    @Test
    public void scalarsOfEveryTypeRoundTrip() throws Exception {
        UserRecord user = new UserRecord("u1", "Ann", "Lee", "ann@example.org", 1234567890123L, 42,
                "Main St", "Town", "North", "12345", true);
        assertRoundTrips(user, UserRecord.class);
        // A default-constructed record must decode to something unequal to the filled one, which
        // shows that equals looks at field values rather than passing for any two records.
        assertFalse(user.equals(ObjectCodec.fromBytes(ObjectCodec.toBytes(new UserRecord()), UserRecord.class)));
        byte[] bytes = ObjectCodec.toBytes(user);
        // Cutting the encoding in half, for example 100 bytes down to 50, makes fromBytes return
        // null, not a partly filled record.
        assertNull(ObjectCodec.fromBytes(java.util.Arrays.copyOf(bytes, bytes.length / 2), UserRecord.class));

        // The record is built from a JSON object keyed by each field descriptor's own name, so the
        // test follows whatever names those descriptors hold.
        JSONObject json = new JSONObject();
        json.put(DataRecord.latitudeField.getName(), 51.5);
        // 9000000000 is above the 32-bit int range, so this checks that the timestamp stays a long
        // through JSON and through bytes.
        json.put(DataRecord.timestampField.getName(), 9000000000L);
        json.put(DataRecord.nameField.getName(), "record");
        json.put(DataRecord.countField.getName(), 7);
        DataRecord record = ObjectCodec.fromJson(json, DataRecord.class);
        assertRoundTrips(record, DataRecord.class);
        JSONObject back = ObjectCodec.toJson(ObjectCodec.fromBytes(ObjectCodec.toBytes(record), DataRecord.class));
        // A delta of 0 demands the double come back exactly. 51.5 has an exact binary form, so no
        // rounding is expected.
        assertEquals(51.5, back.getDouble(DataRecord.latitudeField.getName()), 0);
        assertEquals(9000000000L, back.getLong(DataRecord.timestampField.getName()));
    }

    @Test
    public void nestedStructsMapsAndListsRoundTrip() {
        // Envelope wraps a default SyncRecord and an EntryGroup. The group holds two policy
        // entries and a header that is itself a map of TimeRange values, so one round trip reaches
        // three levels of nesting.
        Hashtable<String, TimeRange> ranges = new Hashtable<String, TimeRange>();
        ranges.put("day", new TimeRange(1L, 2L, 3L, 4));
        EntryGroup body = new EntryGroup();
        body.putEntry("fast", new BackoffPolicy(3, 100L, 1000L, 10));
        body.putEntry("slow", new BackoffPolicy(5, 500L, 9000L, 20));
        body.setHeader(new TimedItemMap(10L, 20L, ranges));
        Envelope envelope = new Envelope(new SyncRecord(), body);
        assertRoundTrips(envelope, Envelope.class);
        Envelope decoded = ObjectCodec.fromBytes(ObjectCodec.toBytes(envelope), Envelope.class);
        // hasHead after decoding checks that a head set to an empty, default SyncRecord still
        // counts as present and is not dropped.
        assertTrue(decoded.hasHead());

        Article first = new Article();
        first.setTitle("one");
        first.setRating(5);
        first.setTimestamp(77L);
        // The second article sets only its title, so the list mixes a fully set item with one
        // whose other fields stay unset, and both must survive the round trip.
        Article second = new Article();
        second.setTitle("two");
        Vector<Article> items = new Vector<Article>();
        items.add(first);
        items.add(second);
        DataRecord record = new DataRecord();
        record.setItems(items);
        assertRoundTrips(record, DataRecord.class);
    }

    @Test
    public void unknownFieldsAreSkipped() throws Exception {
        // The same item is put into the array twice, so the decoder must accept a list with
        // repeated equal elements.
        JSONObject item = new JSONObject();
        item.put(PageItem.titleKey.getName(), "page");
        item.put(PageItem.pagesKey.getName(), 3);
        JSONObject pageList = new JSONObject();
        pageList.put(PageList2.itemsKey.getName(), new JSONArray().put(item).put(item));
        JSONObject json = new JSONObject();
        json.put(Bundle2.codeKey.getName(), 17);
        json.put(Bundle2.nameKey.getName(), "bundle");
        json.put(Bundle2.pageListKey.getName(), pageList);
        // The page list arrives as a nested JSON object, and hasItems shows that its two-element
        // array was read into the struct.
        Bundle2 bundle = ObjectCodec.fromJson(json, Bundle2.class);
        assertTrue(bundle.getPageList().hasItems());

        // The Bundle2 bytes are read back as a Batch, a different type. The code and name carry
        // over, getEntries is not null, and anything Batch does not declare is passed over.
        Batch batch = ObjectCodec.fromBytes(ObjectCodec.toBytes(bundle), Batch.class);
        assertNotNull(batch.getEntries());
        assertEquals(17, batch.getCode());
        assertEquals("bundle", ObjectCodec.toJson(batch).getString(Batch.nameKey.getName()));

        // A field IntStruct doesn't know, holding a map of structs with a list inside, comes
        // before the one it knows.
        java.io.ByteArrayOutputStream output = new java.io.ByteArrayOutputStream();
        // The stream is built by hand: a field header with id 9, a map header announcing one
        // entry, the string key, then a whole Bundle2 struct as the value. Only after that comes
        // the field IntStruct declares, followed by the stop marker.
        BinaryProtocol protocol = new BinaryProtocol(new ByteStreamTransport(output));
        protocol.writeFieldBegin(new FieldDescriptor("", (byte) 13, (short) 9));
        protocol.writeMapBegin(new MapHeader((byte) 11, (byte) 12, 1));
        protocol.writeString("key");
        ObjectCodec.fromJson(json, Bundle2.class).writeBinary(protocol);
        protocol.writeFieldBegin(IntStruct.VALUE_FIELD_DESC);
        protocol.writeI32(5);
        protocol.writeFieldStop();
        // Getting 5 back shows the decoder skipped the whole unknown field, including the map and
        // the nested struct with its list, and resumed exactly at the next field header.
        assertEquals(5, ObjectCodec.fromBytes(output.toByteArray(), IntStruct.class).getValue());
    }
}
