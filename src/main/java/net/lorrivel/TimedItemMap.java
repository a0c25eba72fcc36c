/*
 * Stores a start and an end time as 64-bit values plus an optional table from string keys to
 * TimeRange values, with a flag array that records whether each time was set. writeBinary and
 * writeJson always emit both times, whatever the flags hold, while items is emitted only when
 * non-null and each TimeRange writes itself. The readers set a time's flag only when that field
 * arrives, and build a new table for items. deepEquals compares the raw times and the table, not
 * the flags.
 */
package net.lorrivel;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONObject;

public class TimedItemMap implements JsonStreamable {

   /************************************************************************
    * Private data.
    ***********************************************************************/
   private static final StructDesc STRUCT_DESC = new StructDesc("");

   /************************************************************************
    * Public constants.
    ***********************************************************************/
   public static final FieldDescriptor startTimeField = 
      new FieldDescriptor("0B0EE8B7588DFAA98D359CEE1420BAD6",
         (byte)10, // i64
         (short)1,
         SecretKeyHolder.getInstance());
   /**
    * The id 2 and type 10 must match case 2 and its type check in readBinary, just as id 1 must
    * match case 1, or that time is skipped on read.
    */
   public static final FieldDescriptor endTimeField = 
      new FieldDescriptor("624A9ACC6A551C2007DB80C9FD7B74FE",
         (byte)10, // i64
         (short)2,
         SecretKeyHolder.getInstance());
   /**
    * The id 3 and type 13 must match case 3 in readBinary, or written items are skipped on read.
    */
   public static final FieldDescriptor itemsField = 
      new FieldDescriptor("1F6AF461D6F533ECB2C3EEA3391CDB6F",
         (byte)13, // map
         (short)3,
         SecretKeyHolder.getInstance());

   /************************************************************************
    * Private data.
    ***********************************************************************/
   /** 
    * The start time value.
    * 
    * The field's id is set to startTimeField.id, and the field's
    * type is set to startTimeField.type.
    */
   private long startTime;
   /** 
    * The end time value.
    * 
    * The field's id is set to endTimeField.id, and the field's type is
    * set to endTimeField.type.
    */
   private long endTime;
   /** 
    * Maps string keys to {@link net.lorrivel.TimeRange}s.
    * 
    * The field's id is set to itemsField.id, and the field's type is
    * set to itemsField.type.
    */
   private Hashtable items;

   /************************************************************************
    * Flags for the primitive scalar fields of this struct.
    * The fields are indexed as follows:
    * startTime => 0
    * endTime => 1
    ***********************************************************************/
   private boolean[] isSet;

   /**
    * Empty constructor.
    */
   public TimedItemMap() {
      // Initialize data.
      isSet = new boolean[2];
   }

   /**
    * Constructs with given data.
    */
   public TimedItemMap(long startTime, long endTime, Hashtable items) {
      // this() must run first because it allocates the isSet array that the flag setters below
      // write into; without it those calls would throw NullPointerException.
      this();
      this.startTime = startTime;
      setStartTimeSet(true);
      this.endTime = endTime;
      setEndTimeSet(true);
      // The table is kept as given, so null leaves hasItems false and the caller keeps a live
      // reference to the stored table.
      this.items = items;
   }

   /**
    * Validation hook; performs no checks.
    */
   public void validate() {
   }

   /************************************************************************
    * Method writeBinary
    ***********************************************************************/
   @Override
   public void writeBinary(Protocol oprot) throws SerializationException {
      validate();

      oprot.writeStructBegin(STRUCT_DESC);

      // Both times are written whatever their flags hold, so a map built with the empty
      // constructor writes 0 for each, and a reader then marks both as set.
      oprot.writeFieldBegin(startTimeField);
      oprot.writeI64(startTime);
      oprot.writeFieldEnd();

      oprot.writeFieldBegin(endTimeField);
      oprot.writeI64(endTime);
      oprot.writeFieldEnd();

      // A null table omits the field, while an empty one is written with size 0 and read back as
      // an empty table.
      if (items != null) {
         oprot.writeFieldBegin(itemsField);
         // string keys, struct values
         oprot.writeMapBegin(new MapHeader((byte)11, (byte)12, items.size()));
         String _key8;
         // Hashtable enumeration order is unspecified, so equal maps may write their pairs in
         // different orders; the reader rebuilds a table and ignores order.
         for (Enumeration enu1 = items.keys(); enu1.hasMoreElements(); ) {
            _key8 = (String)enu1.nextElement();
            oprot.writeString(_key8);
            // putItem only stores TimeRange values, but a table passed to the constructor can hold
            // other types, which fail here with ClassCastException.
            TimeRange _val9 = (TimeRange)items.get(_key8);
            _val9.writeBinary(oprot);
         }
         oprot.writeMapEnd();
         oprot.writeFieldEnd();
      }

      oprot.writeFieldStop();

      oprot.writeStructEnd();
   }

   /************************************************************************
    * Method writeJson
    ***********************************************************************/
   @Override
   public void writeJson(JSONObject _json) throws SerializationException {
      validate();

      try {
         
         // The JSON key is the descriptor name, not the field id.
         _json.put(this.startTimeField.getName(), this.startTime);
         
         // Since neither time is guarded, the JSON output always contains both time keys, even for
         // a map whose flags were never set.
         _json.put(this.endTimeField.getName(), this.endTime);
         
         // The table becomes a nested object with the same keys, each mapped to an object filled
         // by TimeRange.writeJson.
         if (this.items != null) {
            JSONObject _items = new JSONObject();
            String _key8;
            for (Enumeration enu1 = items.keys(); enu1.hasMoreElements(); ) {
               _key8 = (String)enu1.nextElement();
               TimeRange _val9 = (TimeRange)items.get(_key8);
               JSONObject _itemsItem = new JSONObject();
               _val9.writeJson(_itemsItem);
               _items.put(_key8, _itemsItem);
            }
            _json.put(this.itemsField.getName(), _items);
         }
      } 
      catch (Exception e) {
         // Puts already made are not undone, so a failure in the items leaves both time keys in
         // _json.
         throw new SerializationException(e);
      }
   }

   /********************************************************************
    * Setter for isSetstartTime.
    *******************************************************************/
   public void setStartTimeSet(boolean newIsSet) {
      // Changes only the flag, not startTime, and the writers do not consult it, so clearing it
      // leaves the output unchanged.
      isSet[0] = newIsSet;
   }
   /********************************************************************
    * Setter for isSetendTime.
    *******************************************************************/
   public void setEndTimeSet(boolean newIsSet) {
      isSet[1] = newIsSet;
   }

   /********************************************************************
    * Predicate method to return whether this struct value is equal to the
    * passed in value.
    *******************************************************************/
   @Override
   public boolean equals(Object other) {
      // A null or non-TimedItemMap argument returns false without reaching deepEquals.
      return other == null ? false :
                             (other instanceof TimedItemMap ?
                                   deepEquals((TimedItemMap)other) : false);
   }

   /********************************************************************
    * Returns a constant hash code.
    *******************************************************************/
   @Override
   public int hashCode() {
      // A constant keeps equal maps on equal hash codes, but every instance falls into the same
      // bucket of a hash-based collection.
      return 0;
   }

   /********************************************************************
    * Setter for items.
    *******************************************************************/
   public void putItem(String key, TimeRange val){
      // The table is created on the first insert; Hashtable rejects null keys and values with
      // NullPointerException, and a repeated key replaces the earlier range.
      if (this.items == null) {
         this.items = new Hashtable();
      }
      this.items.put(key, val);
   }

   /************************************************************************
    * Method readBinary
    ***********************************************************************/
   @Override
   public void readBinary(Protocol iprot) throws SerializationException {
       iprot.readStructBegin();
      // Nothing is reset before the loop, so values and flags for fields missing from the stream
      // stay as they were.
      while (true) {
         FieldDescriptor _field_info = iprot.readFieldBegin();
         // field type 0 marks the end of the struct
         if (_field_info.type == 0) {
            break;
         }
         // Fields are matched by id in any order; an unknown id, or a known id with an unexpected
         // type, is skipped.
         switch (_field_info.id) {
            case 1:
               if (_field_info.type == 10) {
                  // The value and its flag are set together, so a time that arrives in the stream
                  // is always marked as set.
                  this.startTime = iprot.readI64();
                  setStartTimeSet(true);
               } 
               else {
                  ProtocolUtil.skip(iprot, _field_info.type);
               }
               break;
            case 2:
               if (_field_info.type == 10) {
                  this.endTime = iprot.readI64();
                  setEndTimeSet(true);
               } 
               else {
                  ProtocolUtil.skip(iprot, _field_info.type);
               }
               break;
            case 3:
               if (_field_info.type == 13) {
                  MapHeader _mapHeader10 = iprot.readMapBegin();
                  // A fresh table replaces any earlier items; if a key repeats in the stream, the
                  // later range wins.
                  this.items = new Hashtable();
                  String _key8;
                  // Exactly the header's count of pairs is read; a count of 0 leaves an empty,
                  // non-null table.
                  for (int _i13 = 0; _i13 < _mapHeader10.size; ++_i13) {
                     _key8 = iprot.readString();
                     TimeRange _val9;
                     _val9 = new TimeRange();
                     _val9.readBinary(iprot);
                     this.items.put(_key8, _val9);
                  }
                  iprot.readMapEnd();
               } 
               else {
                  ProtocolUtil.skip(iprot, _field_info.type);
               }
               break;
            default:
               ProtocolUtil.skip(iprot, _field_info.type);
               break;
         }
         iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      validate();
   }

   /************************************************************************
    * Method readJson
    ***********************************************************************/
   @Override
   public void readJson(JSONObject _json) throws SerializationException {
      validate();

      try {
         
         if (_json.has(this.startTimeField.getName())) {
            // optLong returns 0 for a value it cannot read as a number, such as "abc", yet the
            // flag is still set, because only has was checked.
            this.startTime = _json.optLong(this.startTimeField.getName());
            setStartTimeSet(true);
         }
         
         if (_json.has(this.endTimeField.getName())) {
            this.endTime = _json.optLong(this.endTimeField.getName());
            setEndTimeSet(true);
         }
         
         if (_json.has(this.itemsField.getName())) {
            // optJSONObject returns null for a value that is not an object; the length call then
            // throws NullPointerException, which the catch wraps.
            JSONObject _items = _json.optJSONObject(this.itemsField.getName());
            // The capacity is twice the key count, so 5 keys give 10; 0 keys give 0, which
            // Hashtable accepts.
            this.items = new Hashtable(_items.length() * 2);
            for (Iterator _it15 = _items.keys(); _it15.hasNext(); ) {
               String _key8 = (String)_it15.next();
               TimeRange _val9 = new TimeRange();
               // A nested value that is not an object reaches TimeRange.readJson as null.
               _val9.readJson(_items.optJSONObject(_key8));
               this.items.put(_key8, _val9);
            }
         }
      } 
      catch (Exception e) {
         throw new SerializationException(e);
      }
   }

   /********************************************************************
    * Getter for isSetitems.
    *******************************************************************/
   public boolean hasItems() {
      return this.items != null;
   }


   /********************************************************************
    * Deep predicate method to return whether this struct value is equal
    * to the passed in value.
    *******************************************************************/
   public boolean deepEquals(TimedItemMap other) {
      boolean allFieldsEqual = false;
      if (other != null) {
         allFieldsEqual = true;
         // The raw times are compared without their flags, so a map whose start time was never set
         // equals one whose start time was set to 0.
         allFieldsEqual &= startTime == other.startTime;
         allFieldsEqual &= endTime == other.endTime;
         boolean thisHas_items = hasItems();
         boolean otherHas_items = other.hasItems();
         allFieldsEqual &= (!thisHas_items && !otherHas_items) ||
                           (thisHas_items && otherHas_items && items.equals(other.items));
      }
      return allFieldsEqual;
   }
}
