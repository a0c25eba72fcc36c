/*
 * Holds a table from string keys to BackoffPolicy values plus an optional TimedItemMap header, and
 * converts both to and from a field-tagged binary protocol and JSON. The writers emit only
 * non-null fields and pass nested values to their own writeBinary or writeJson. The readers build
 * fresh nested instances and let each read itself. Presence is tracked purely by null, so
 * hasEntries, hasHeader and deepEquals agree on what "set" means. readBinary loops until a stop
 * field, so writeBinary must finish with writeFieldStop for a round trip to end.
 */
package net.lorrivel;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONObject;

public class EntryGroup implements JsonStreamable {

   /************************************************************************
    * Private data.
    ***********************************************************************/
   private static final StructDesc STRUCT_DESC = new StructDesc("");

   /************************************************************************
    * Public constants.
    ***********************************************************************/
   public static final FieldDescriptor entriesField = 
      new FieldDescriptor("6D8011C336F71F227FAFBB3AE1024F20",
         (byte)13, // map
         (short)1,
         SecretKeyHolder.getInstance());
   /**
    * The id 2 and type 12 here must stay in step with case 2 and its type check in readBinary, or
    * written headers are skipped on read; the same holds for entriesField with id 1 and type 13.
    */
   public static final FieldDescriptor headerField = 
      new FieldDescriptor("1F6AF461D6F533ECB2C3EEA3391CDB6F",
         (byte)12, // struct
         (short)2,
         SecretKeyHolder.getInstance());

   /************************************************************************
    * Private data.
    ***********************************************************************/
   /** 
    * Maps string keys to {@link net.lorrivel.BackoffPolicy}s.
    * 
    * The field's id is set to entriesField.id, and the field's type is
    * set to entriesField.type.
    */
   private Hashtable entries;
   /** 
    * A {@link net.lorrivel.TimedItemMap} header.
    * 
    * The field's id is set to headerField.id, and the field's type is set to
    * headerField.type.
    */
   private TimedItemMap header;

   /**
    * Empty constructor.
    */
   public EntryGroup() {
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

      // With both fields null, only the struct begin, the stop marker and the struct end are
      // written, and readBinary reads that back as an empty group.
      oprot.writeStructBegin(STRUCT_DESC);

      // The map field is left out when entries is null, but an empty table is written with size 0
      // and read back as an empty table, so null and empty stay distinct across a round trip.
      if (entries != null) {
         oprot.writeFieldBegin(entriesField);
         // string keys, struct values
         oprot.writeMapBegin(new MapHeader((byte)11, (byte)12, entries.size()));
         String _key16;
         // Hashtable enumeration order is unspecified, so two equal groups may write their pairs
         // in different orders; the reader rebuilds a table and does not depend on that order.
         for (Enumeration enu11 = entries.keys(); enu11.hasMoreElements(); ) {
            _key16 = (String)enu11.nextElement();
            oprot.writeString(_key16);
            // putEntry only stores BackoffPolicy values, but the table returned by getEntries can
            // be changed directly, and a value of another type fails here with ClassCastException.
            BackoffPolicy _val17 = (BackoffPolicy)entries.get(_key16);
            _val17.writeBinary(oprot);
         }
         oprot.writeMapEnd();
         oprot.writeFieldEnd();
      }

      if (header != null) {
         oprot.writeFieldBegin(headerField);
         header.writeBinary(oprot);
         oprot.writeFieldEnd();
      }

      // readBinary leaves its loop only on a field of type 0, which this marker provides.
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
         // The table becomes a nested JSON object with the same string keys, each mapped to an
         // object filled by BackoffPolicy.writeJson; keys "a" and "b" give an object holding "a"
         // and "b", each with its policy's fields.
         if (this.entries != null) {
            JSONObject _entries = new JSONObject();
            String _key16;
            for (Enumeration enu11 = entries.keys(); enu11.hasMoreElements(); ) {
               _key16 = (String)enu11.nextElement();
               BackoffPolicy _val17 = (BackoffPolicy)entries.get(_key16);
               JSONObject _entriesItem = new JSONObject();
               _val17.writeJson(_entriesItem);
               _entries.put(_key16, _entriesItem);
            }
            // The JSON key is the descriptor name, so readJson must look up the same getName
            // values.
            _json.put(this.entriesField.getName(), _entries);
         }
         if (this.header != null) {
            JSONObject _header = new JSONObject();
            this.header.writeJson(_header);
            _json.put(this.headerField.getName(), _header);
         }
      } 
      catch (Exception e) {
         // Puts already made are not undone, so if the header fails, _json still holds the entries
         // object.
         throw new SerializationException(e);
      }
   }

   /********************************************************************
    * Predicate method to return whether this struct value is equal to the
    * passed in value.
    *******************************************************************/
   @Override
   public boolean equals(Object other) {
      // A null or non-EntryGroup argument returns false without calling deepEquals; a subclass
      // instance passes the instanceof test and is compared field by field.
      return other == null ? false :
                             (other instanceof EntryGroup ?
                                   deepEquals((EntryGroup)other) : false);
   }

   /********************************************************************
    * Returns a constant hash code.
    *******************************************************************/
   @Override
   public int hashCode() {
      // A constant keeps equal groups on equal hash codes for any field values, but it places
      // every instance in the same bucket of a hash-based collection.
      return 0;
   }

   /********************************************************************
    * Getter for isSetheader.
    *******************************************************************/
   public boolean hasHeader() {
      return this.header != null;
   }

   /********************************************************************
    * Getter for isSetentries.
    *******************************************************************/
   public boolean hasEntries() {
      return this.entries != null;
   }

   /********************************************************************
    * Getter for header.
    *******************************************************************/
   public TimedItemMap getHeader() {
      return this.header;
   }

   /********************************************************************
    * Getter for entries.
    *******************************************************************/
   public Hashtable getEntries() {
      // Returns the table itself, so changes made by the caller are what writeBinary writes and
      // deepEquals compares.
      return this.entries;
   }

   /********************************************************************
    * Returns the number of entries, or 0 if there are none.
    *******************************************************************/
   public int size() {
      // Gives 0 both when the table is absent and when it is empty; hasEntries tells the two
      // apart.
      return this.entries == null ? 0 : this.entries.size();
   }

   /********************************************************************
    * Adds an entry, creating the map if needed.
    *******************************************************************/
   public void putEntry(String key, BackoffPolicy val) {
      // The table is created on the first insert, so hasEntries becomes true only once an entry
      // exists. Hashtable rejects null keys and values with NullPointerException, and a repeated
      // key replaces the earlier policy.
      if (this.entries == null) {
         this.entries = new Hashtable();
      }
      this.entries.put(key, val);
   }

   /********************************************************************
    * Setter for header.
    *******************************************************************/
   public void setHeader(TimedItemMap val) {
      this.header = val;
   }

   /************************************************************************
    * Method readBinary
    ***********************************************************************/
   @Override
   public void readBinary(Protocol iprot) throws SerializationException {
       iprot.readStructBegin();
      // Nothing is cleared before the loop, so a field missing from the stream keeps whatever
      // value this object already held.
      while (true) {
         FieldDescriptor _field_info = iprot.readFieldBegin();
         // field type 0 marks the end of the struct
         if (_field_info.type == 0) {
            break;
         }
         // Fields are matched by id and may arrive in any order; an unknown id, or a known id
         // carrying an unexpected type, is skipped rather than failing the read.
         switch (_field_info.id) {
            case 1:
               if (_field_info.type == 13) {
                  MapHeader _mapHeader18 = iprot.readMapBegin();
                  // A fresh table replaces any earlier entries, so reading into a reused object
                  // drops old keys; if the stream repeats a key, the later policy wins.
                  this.entries = new Hashtable();
                  String _key16;
                  // Exactly the header's count of pairs is read; a count of 0 still leaves a
                  // non-null, empty table.
                  for (int _i21 = 0; _i21 < _mapHeader18.size; ++_i21) {
                     _key16 = iprot.readString();
                     BackoffPolicy _val17;
                     _val17 = new BackoffPolicy();
                     _val17.readBinary(iprot);
                     this.entries.put(_key16, _val17);
                  }
                  iprot.readMapEnd();
               } 
               else {
                  ProtocolUtil.skip(iprot, _field_info.type);
               }
               break;
            case 2:
               if (_field_info.type == 12) {
                  this.header = new TimedItemMap();
                  this.header.readBinary(iprot);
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
         
         // has also returns true for a key mapped to JSON null, which then follows the non-object
         // path below.
         if (_json.has(this.entriesField.getName())) {
            // optJSONObject returns null for a value that is not an object, such as a string or
            // JSON null; the length call then throws NullPointerException, which the catch turns
            // into a SerializationException.
            JSONObject _entries = _json.optJSONObject(this.entriesField.getName());
            // The initial capacity is twice the key count: 3 keys give 6. 0 keys give a capacity
            // of 0, which Hashtable accepts.
            this.entries = new Hashtable(_entries.length() * 2);
            for (Iterator _it23 = _entries.keys(); _it23.hasNext(); ) {
               String _key16 = (String)_it23.next();
               BackoffPolicy _val17 = new BackoffPolicy();
               _val17.readJson(_entries.optJSONObject(_key16));
               this.entries.put(_key16, _val17);
            }
         }
         
         // A non-object header value passes null to TimedItemMap.readJson, where the has call
         // throws inside its try and is reported as a SerializationException.
         if (_json.has(this.headerField.getName())) {
            this.header = new TimedItemMap();
            this.header.readJson(_json.optJSONObject(this.headerField.getName()));
         }
      } 
      catch (Exception e) {
         throw new SerializationException(e);
      }
   }


   /********************************************************************
    * Deep predicate method to return whether this struct value is equal
    * to the passed in value.
    *******************************************************************/
   public boolean deepEquals(EntryGroup other) {
      // Starting from false makes a null argument unequal; each field then ANDs in a test that
      // holds when both sides lack it, or both have it with equal content.
      boolean allFieldsEqual = false;
      if (other != null) {
         allFieldsEqual = true;
         boolean thisHas_entries = hasEntries();
         boolean otherHas_entries = other.hasEntries();
         allFieldsEqual &= (!thisHas_entries && !otherHas_entries) ||
                           (thisHas_entries && otherHas_entries && entries.equals(other.entries));
         boolean thisHasheader = hasHeader();
         boolean otherHasheader = other.hasHeader();
         allFieldsEqual &= (!thisHasheader && !otherHasheader) ||
                           (thisHasheader && otherHasheader && header.deepEquals(other.header));
      }
      return allFieldsEqual;
   }
}
