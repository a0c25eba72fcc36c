/*
 * Pairs an optional SyncRecord head with an optional EntryGroup body and moves the pair through
 * the same binary protocol and JSON paths as the nested types. The writers emit each non-null part
 * and let it write itself. The readers create fresh parts and let them read themselves, so the
 * nested layouts come entirely from SyncRecord and EntryGroup. Equality checks the head with
 * sameContent and the body with EntryGroup.deepEquals.
 */
package net.lorrivel;

import org.json.JSONObject;

public class Envelope implements JsonStreamable {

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
    * The body uses id 10, not 2; case 10 in readBinary must match it, and a body arriving under
    * any other id is skipped.
    */
   public static final FieldDescriptor bodyField = 
      new FieldDescriptor("6D8011C336F71F227FAFBB3AE1024F20",
         (byte)12, // struct
         (short)10,
         SecretKeyHolder.getInstance());

   /************************************************************************
    * Private data.
    ***********************************************************************/
   /** 
    * A {@link net.lorrivel.SyncRecord} head.
    * 
    * The field's id is set to headField.id, and the field's type is
    * set to headField.type.
    */
   private SyncRecord head;
   /** 
    * An {@link net.lorrivel.EntryGroup} body.
    * 
    * The field's id is set to bodyField.id, and the field's type is
    * set to bodyField.type.
    */
   private EntryGroup body;

   /**
    * Empty constructor.
    */
   public Envelope() {
   }

   /**
    * Constructs with given data.
    */
   public Envelope(SyncRecord head, EntryGroup body) {
      this();
      // Either argument may be null; the writers, the has methods and deepEquals all treat a null
      // part as absent.
      this.head = head;
      this.body = body;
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

      // An envelope whose parts are both null writes only the struct frame and the stop marker.
      if (head != null) {
         oprot.writeFieldBegin(headField);
         head.writeBinary(oprot);
         oprot.writeFieldEnd();
      }

      // The body is written as a nested struct that carries its own stop marker, which closes only
      // the body; the outer marker that follows closes the envelope.
      if (body != null) {
         oprot.writeFieldBegin(bodyField);
         body.writeBinary(oprot);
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
         
         // In JSON the head and body become nested objects under their descriptor names, each
         // filled by that part's own writeJson.
         if (this.head != null) {
            JSONObject _head = new JSONObject();
            this.head.writeJson(_head);
            _json.put(this.headField.getName(), _head);
         }
         
         if (this.body != null) {
            JSONObject _body = new JSONObject();
            this.body.writeJson(_body);
            _json.put(this.bodyField.getName(), _body);
         }
      } 
      catch (Exception e) {
         // Puts already made are not undone, so if the body fails, _json still holds the head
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
      // A null or non-Envelope argument returns false without reaching deepEquals.
      return other == null ? false :
                             (other instanceof Envelope ?
                                   deepEquals((Envelope)other) : false);
   }

   /********************************************************************
    * Returns a constant hash code.
    *******************************************************************/
   @Override
   public int hashCode() {
      // A constant keeps equal envelopes on equal hash codes, but every instance lands in the same
      // bucket of a hash-based collection.
      return 0;
   }

   /********************************************************************
    * Getter for isSethead.
    *******************************************************************/
   public boolean hasHead() {
      return this.head != null;
   }

   /********************************************************************
    * Getter for isSetbody.
    *******************************************************************/
   public boolean hasBody() {
      return this.body != null;
   }


   /************************************************************************
    * Method readBinary
    ***********************************************************************/
   @Override
   public void readBinary(Protocol iprot) throws SerializationException {
       iprot.readStructBegin();
      // Nothing is reset before the loop, so a part absent from the stream keeps the value this
      // object already had.
      while (true) {
         FieldDescriptor _field_info = iprot.readFieldBegin();
         // field type 0 marks the end of the struct
         if (_field_info.type == 0) {
            break;
         }
         // Fields are matched by id in any order; an unknown id, or a known id with a non-struct
         // type, is skipped.
         switch (_field_info.id) {
            case 1:
               if (_field_info.type == 12) {
                  // A new SyncRecord replaces any earlier head, so no state carries over from a
                  // previous read into the nested record.
                  this.head = new SyncRecord();
                  this.head.readBinary(iprot);
               } 
               else {
                  ProtocolUtil.skip(iprot, _field_info.type);
               }
               break;
            case 10:
               if (_field_info.type == 12) {
                  // The body is read by EntryGroup.readBinary, which consumes the nested fields up
                  // to its own stop marker before control returns here.
                  this.body = new EntryGroup();
                  this.body.readBinary(iprot);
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
         
         // has also returns true for a key mapped to JSON null, and optJSONObject then passes null
         // to the nested reader.
         if (_json.has(this.headField.getName())) {
            this.head = new SyncRecord();
            this.head.readJson(_json.optJSONObject(this.headField.getName()));
         }
         
         // If the body value is not an object, EntryGroup.readJson receives null, its has call
         // throws NullPointerException inside its try, and it reports a SerializationException.
         if (_json.has(this.bodyField.getName())) {
            this.body = new EntryGroup();
            this.body.readJson(_json.optJSONObject(this.bodyField.getName()));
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
   public boolean deepEquals(Envelope other) {
      boolean allFieldsEqual = false;
      if (other != null) {
         allFieldsEqual = true;
         boolean thisHashead = hasHead();
         boolean otherHashead = other.hasHead();
         allFieldsEqual &= (!thisHashead && !otherHashead) ||
                           (thisHashead && otherHashead && head.sameContent(other.head));
         boolean thisHasbody = hasBody();
         boolean otherHasbody = other.hasBody();
         allFieldsEqual &= (!thisHasbody && !otherHasbody) ||
                           (thisHasbody && otherHasbody && body.deepEquals(other.body));
      }
      return allFieldsEqual;
   }
}
