/*
 * Carries an optional SyncRecord head and an ordered Vector of Record items, serialized as a
 * struct with field ids 1 and 10 in binary and as a nested object plus an array in JSON. The
 * writers skip null fields and pass each element to Record's writers. The readers build a new
 * Vector and fill it with fresh Records in stream order. Because the list is a Vector, element
 * order survives both round trips and counts in deepEquals.
 */
package net.lorrivel;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecordList implements JsonStreamable {

   /************************************************************************
    * Private data.
    ***********************************************************************/
   private static final StructDesc STRUCT_DESC = new StructDesc("");

   /************************************************************************
    * Public constants.
    ***********************************************************************/
   public static final FieldDescriptor headField = 
      new FieldDescriptor("CCA56A54FDE6BEAEAB784A3F2FD3F6F0",
         (byte)12, // struct
         (short)1,
         SecretKeyHolder.getInstance());
   /**
    * The id 10 and type 15 must match case 10 and its type check in readBinary, or written records
    * are skipped on read.
    */
   public static final FieldDescriptor recordsField = 
      new FieldDescriptor("D1B072E2B48E4D72B44A495D569D9522",
         (byte)15, // list
         (short)10,
         SecretKeyHolder.getInstance());

   /************************************************************************
    * Private data.
    ***********************************************************************/
   /** 
    * A {@link net.lorrivel.SyncRecord} head.
    * 
    * The field's id is set to headField.id, and the field's type is set to
    * headField.type.
    */
   private SyncRecord head;
   /** 
    * A list of {@link net.lorrivel.Record}s.
    * 
    * The field's id is set to recordsField.id, and the field's type is
    * set to recordsField.type.
    */
   private Vector records;

   /**
    * Empty constructor.
    */
   public RecordList() {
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

      if (head != null) {
         oprot.writeFieldBegin(headField);
         head.writeBinary(oprot);
         oprot.writeFieldEnd();
      }

      // A null vector omits the field, while an empty one is written with size 0 and read back as
      // an empty vector, so the two stay distinct.
      if (records != null) {
         oprot.writeFieldBegin(recordsField);
         // list of structs
         oprot.writeListBegin(new ListHeader((byte)12, records.size()));
         // setRecords accepts any Vector, so an element that is not a Record raises
         // ClassCastException here, after part of the struct has already gone to oprot.
         for (Enumeration enu27 = records.elements(); enu27.hasMoreElements(); ) {
            Record _iter28 = (Record)enu27.nextElement();
            // Record.writeBinary always writes its timestamp, so each element carries at least
            // that field even if nothing else was set.
            _iter28.writeBinary(oprot);
         }
         oprot.writeListEnd();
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
         
         if (this.head != null) {
            JSONObject _head = new JSONObject();
            this.head.writeJson(_head);
            _json.put(this.headField.getName(), _head);
         }
         
         if (this.records != null) {
            // The array keeps vector order; two records give an array of two objects, each filled
            // by Record.writeJson.
            JSONArray _records = new JSONArray();
            for (Enumeration enu27 = records.elements(); enu27.hasMoreElements(); ) {
               Record _iter28 = (Record)enu27.nextElement();
               JSONObject _recordsJson = new JSONObject();
               _iter28.writeJson(_recordsJson);
               _records.put(_recordsJson);
            }
            _json.put(this.recordsField.getName(), _records);
         }
      } 
      catch (Exception e) {
         // Puts already made are not undone, so a failure in the records leaves the head object in
         // _json.
         throw new SerializationException(e);
      }
   }

   /********************************************************************
    * Getter for isSetrecords.
    *******************************************************************/
   public boolean hasRecords() {
      // Returns true for an empty vector as well, which is how an empty list stays distinct from
      // an absent one.
      return this.records != null;
   }

   /********************************************************************
    * Predicate method to return whether this struct value is equal to the
    * passed in value.
    *******************************************************************/
   @Override
   public boolean equals(Object other) {
      // A null or non-RecordList argument returns false without reaching deepEquals.
      return other == null ? false :
                             (other instanceof RecordList ?
                                   deepEquals((RecordList)other) : false);
   }

   /********************************************************************
    * Returns a constant hash code.
    *******************************************************************/
   @Override
   public int hashCode() {
      // A constant keeps equal lists on equal hash codes, but every instance shares one bucket in
      // a hash-based collection.
      return 0;
   }

   /********************************************************************
    * Setter for records.
    *******************************************************************/
   public void setRecords(Vector val) {
      // Keeps the caller's Vector itself, so later changes made by the caller affect what is
      // written and compared; passing null makes the field absent.
      this.records = val;
   }

   /********************************************************************
    * Setter for head.
    *******************************************************************/
   public void setHead(SyncRecord val) {
      // Passing null makes the head absent, so it is left out of both outputs.
      this.head = val;
   }

   /************************************************************************
    * Method readBinary
    ***********************************************************************/
   @Override
   public void readBinary(Protocol iprot) throws SerializationException {
       iprot.readStructBegin();
      while (true) {
         // Nothing is reset before the loop, so a field absent from the stream keeps its earlier
         // value.
         FieldDescriptor _field_info = iprot.readFieldBegin();
         // field type 0 marks the end of the struct
         if (_field_info.type == 0) {
            break;
         }
         // Fields are matched by id in any order; an unknown id, or a known id with an unexpected
         // type, is skipped.
         switch (_field_info.id) {
            case 1:
               if (_field_info.type == 12) {
                  this.head = new SyncRecord();
                  this.head.readBinary(iprot);
               } 
               else {
                  ProtocolUtil.skip(iprot, _field_info.type);
               }
               break;
            case 10:
               if (_field_info.type == 15) {
                  ListHeader _list29 = iprot.readListBegin();
                  // A new Vector replaces any earlier list, and elements are appended in the order
                  // they appear in the stream.
                  this.records = new Vector();
                  // Exactly the header's count is read; a count of 0 leaves an empty, non-null
                  // vector.
                  for (int _i31 = 0; _i31 < _list29.size; ++_i31) {
                     Record _iter28;
                     _iter28 = new Record();
                     _iter28.readBinary(iprot);
                     this.records.addElement(_iter28);
                  }
                  iprot.readListEnd();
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
         
         if (_json.has(this.headField.getName())) {
            this.head = new SyncRecord();
            this.head.readJson(_json.optJSONObject(this.headField.getName()));
         }
         
         if (_json.has(this.recordsField.getName())) {
            // optJSONArray returns null for a value that is not an array, such as JSON null; the
            // length call then throws NullPointerException, which the catch wraps.
            JSONArray _records = _json.optJSONArray(this.recordsField.getName());
            // The capacity equals the element count, so 4 elements fit without the vector growing.
            this.records = new Vector(_records.length());
            for (int _i33 = 0; _i33 < _records.length(); ++_i33) {
               Record _iter28 = new Record();
               // An element that is not an object reaches Record.readJson as null, whose has call
               // throws inside its try, and it reports a SerializationException.
               _iter28.readJson(_records.optJSONObject(_i33));
               this.records.addElement(_iter28);
            }
         }
      } 
      catch (Exception e) {
         throw new SerializationException(e);
      }
   }

   /********************************************************************
    * Getter for isSethead.
    *******************************************************************/
   public boolean hasHead() {
      return this.head != null;
   }


   /********************************************************************
    * Deep predicate method to return whether this struct value is equal
    * to the passed in value.
    *******************************************************************/
   public boolean deepEquals(RecordList other) {
      boolean allFieldsEqual = false;
      if (other != null) {
         allFieldsEqual = true;
         boolean thisHashead = hasHead();
         boolean otherHashead = other.hasHead();
         allFieldsEqual &= (!thisHashead && !otherHashead) ||
                           (thisHashead && otherHashead && head.sameContent(other.head));
         boolean thisHasrecords = hasRecords();
         boolean otherHasrecords = other.hasRecords();
         allFieldsEqual &= (!thisHasrecords && !otherHasrecords) ||
                           (thisHasrecords && otherHasrecords && records.equals(other.records));
      }
      return allFieldsEqual;
   }
}
