package net.lorrivel;

import org.json.JSONObject;

/**
 * Struct of three optional strings and an i64 timestamp. The strings are written only when
 * non-null; the timestamp is always written.
 */
public class Record implements JsonStreamable {

   /************************************************************************
    * Private data.
    ***********************************************************************/
   private static final StructDesc STRUCT_DESC = new StructDesc("");

   /************************************************************************
    * Public constants.
    ***********************************************************************/
   public static final FieldDescriptor nameField = 
      new FieldDescriptor("31FBA07575D262934E6493C937BDAF3A",
         (byte)11, // string
         (short)1,
         SecretKeyHolder.getInstance());
   public static final FieldDescriptor valueField = 
      new FieldDescriptor("F1B0601EF5BC7C8573B6F3EFAC9C46DB",
         (byte)11, // string
         (short)2,
         SecretKeyHolder.getInstance());
   public static final FieldDescriptor labelField = 
      new FieldDescriptor("46219C5416D678059E9BE6CD9F1EBF49",
         (byte)11, // string
         (short)3,
         SecretKeyHolder.getInstance());
   /**
    * The timestamp uses id 10, and ids 4 to 9 are unused by this struct. The cases in readBinary
    * must match these ids and the type codes 11 (string) and 10 (i64).
    */
   public static final FieldDescriptor timestampField = 
      new FieldDescriptor("FDDA190B80961B4C33C1D1F841EC5FF0",
         (byte)10, // i64
         (short)10,
         SecretKeyHolder.getInstance());

   /************************************************************************
    * Private data.
    ***********************************************************************/
   /** 
    * The name of the record.
    * 
    * The field's id is set to nameField.id, and the field's type is
    * set to nameField.type.
    */
   private String name;
   /** 
    * The value of the record.
    * 
    * The field's id is set to valueField.id, and the field's type is
    * set to valueField.type.
    */
   private String value;
   /** 
    * The label of the record.
    * 
    * The field's id is set to labelField.id, and the field's type is
    * set to labelField.type.
    */
   private String label;
   /** 
    * The timestamp of the record.
    * 
    * The field's id is set to timestampField.id, and the field's type is
    * set to timestampField.type.
    */
   private long timestamp;

   /************************************************************************
    * Flags for the primitive scalar fields of this struct.
    * The fields are indexed as follows:
    * timestamp => 0
    ***********************************************************************/
   private boolean[] isSet;

   /**
    * Empty constructor.
    */
   public Record() {
      // Initialize data.
      isSet = new boolean[1];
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

      // Strings carry no isSet flag; their presence is simply whether the field is non-null.
      if (name != null) {
         oprot.writeFieldBegin(nameField);
         oprot.writeString(name);
         oprot.writeFieldEnd();
      }

      if (value != null) {
         oprot.writeFieldBegin(valueField);
         oprot.writeString(value);
         oprot.writeFieldEnd();
      }

      if (label != null) {
         oprot.writeFieldBegin(labelField);
         oprot.writeString(label);
         oprot.writeFieldEnd();
      }

      // Written even if never set, so an unassigned timestamp goes out as 0 and reads back as a
      // set 0.
      oprot.writeFieldBegin(timestampField);
      oprot.writeI64(timestamp);
      oprot.writeFieldEnd();

      oprot.writeFieldStop();

      oprot.writeStructEnd();
   }

   /************************************************************************
    * Method writeJson
    *
    * Declares no checked exceptions; a SerializationException is still
    * thrown through unchecked.
    ***********************************************************************/
   @Override
   public void writeJson(JSONObject _json) {
      // The outer catch hands every failure to sneakyThrow, which lets a SerializationException
      // leave this method without a throws clause.
      try {
         validate();

         try {
            if (this.name != null) {
               _json.put(this.nameField.getName(), this.name);
            }
            if (this.value != null) {
               _json.put(this.valueField.getName(), this.value);
            }
            if (this.label != null) {
               _json.put(this.labelField.getName(), this.label);
            }
            _json.put(this.timestampField.getName(), this.timestamp);
         } 
         catch (Exception e) {
            // Wrapped first, then passed on unchanged by the outer handler.
            throw new SerializationException(e);
         }
      }
      catch (Throwable thrown) {
         // sneakyThrow never returns. The throw keyword here only tells the compiler that the
         // block ends. RuntimeExceptions and Errors pass through unchanged as well.
         throw sneakyThrow(thrown);
      }
   }

   /********************************************************************
    * Setter for isSettimestamp.
    *******************************************************************/
   public void setTimestampSet(boolean newIsSet) {
      // Index 0 is the timestamp, per the isSet table.
      isSet[0] = newIsSet;
   }

   /********************************************************************
    * Predicate method to return whether this struct value is equal to the
    * passed in value.
    *******************************************************************/
   @Override
   public boolean equals(Object other) {
      return other == null ? false :
                             (other instanceof Record ?
                                   deepEquals((Record)other) : false);
   }

   /********************************************************************
    * Returns a constant hash code.
    *******************************************************************/
   @Override
   public int hashCode() {
      // Constant, so records that are equal under deepEquals always hash alike.
      return 0;
   }

   /********************************************************************
    * Getter for isSetlabel.
    *******************************************************************/
   public boolean hasLabel() {
      return this.label != null;
   }

   /********************************************************************
    * Getter for timestamp.
    *******************************************************************/
   public long getTimestamp() {
      return this.timestamp;
   }

   /********************************************************************
    * Getter for isSetvalue.
    *******************************************************************/
   public boolean hasValue() {
      return this.value != null;
   }

   /********************************************************************
    * Getter for isSetname.
    *******************************************************************/
   public boolean hasName() {
      return this.name != null;
   }

   /************************************************************************
    * Method readBinary
    ***********************************************************************/
   @Override
   public void readBinary(Protocol iprot) throws SerializationException {
       iprot.readStructBegin();
      while (true) {
         FieldDescriptor _field_info = iprot.readFieldBegin();
         // field type 0 marks the end of the struct
         if (_field_info.type == 0) {
            break;
         }
         switch (_field_info.id) {
            case 1:
               if (_field_info.type == 11) {
                  this.name = iprot.readString();
               } 
               else {
                  ProtocolUtil.skip(iprot, _field_info.type);
               }
               break;
            case 2:
               if (_field_info.type == 11) {
                  this.value = iprot.readString();
               } 
               else {
                  ProtocolUtil.skip(iprot, _field_info.type);
               }
               break;
            case 3:
               if (_field_info.type == 11) {
                  this.label = iprot.readString();
               } 
               else {
                  ProtocolUtil.skip(iprot, _field_info.type);
               }
               break;
            case 10:
               if (_field_info.type == 10) {
                  this.timestamp = iprot.readI64();
                  // Only this path and readJson set the flag; the flag plays no part in output or
                  // equality.
                  setTimestampSet(true);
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
         
         if (_json.has(this.nameField.getName())) {
            // optString turns a non-string value, such as a number, into its text form.
            this.name = _json.optString(this.nameField.getName());
         }
         
         if (_json.has(this.valueField.getName())) {
            this.value = _json.optString(this.valueField.getName());
         }
         
         if (_json.has(this.labelField.getName())) {
            this.label = _json.optString(this.labelField.getName());
         }
         
         // Absent keys leave the fields unchanged, so reading into a used Record merges rather
         // than resets.
         if (_json.has(this.timestampField.getName())) {
            this.timestamp = _json.optLong(this.timestampField.getName());
            setTimestampSet(true);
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
   public boolean deepEquals(Record other) {
      boolean allFieldsEqual = false;
      if (other != null) {
         allFieldsEqual = true;
         boolean thisHasname = hasName();
         boolean otherHasname = other.hasName();
         // Null on both sides counts as equal; null against any string does not.
         allFieldsEqual &= (!thisHasname && !otherHasname) ||
                           (thisHasname && otherHasname && name.equals(other.name));
         boolean thisHasvalue = hasValue();
         boolean otherHasvalue = other.hasValue();
         allFieldsEqual &= (!thisHasvalue && !otherHasvalue) ||
                           (thisHasvalue && otherHasvalue && value.equals(other.value));
         boolean thisHaslabel = hasLabel();
         boolean otherHaslabel = other.hasLabel();
         allFieldsEqual &= (!thisHaslabel && !otherHaslabel) ||
                           (thisHaslabel && otherHaslabel && label.equals(other.label));
         // Raw timestamps are compared, and the isSet flag is ignored.
         allFieldsEqual &= timestamp == other.timestamp;
      }
      return allFieldsEqual;
   }

   /********************************************************************
    * Rethrows the given throwable without declaring it.
    *******************************************************************/
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site and the cast is erased. The original
      // throwable, checked or not, is therefore thrown without wrapping. The declared return type
      // only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
