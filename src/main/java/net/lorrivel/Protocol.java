/*
 * Abstract writer and reader for a tagged, typed wire format. Writes wrap primitive values in
 * begin and end calls for structs, fields, lists and maps, and reads mirror that same sequence.
 * Any call may throw SerializationException.
 */
package net.lorrivel;

/**
 * The calls through which a struct writes and reads itself. readFieldBegin gives a field of type 0
 * when the struct ends.
 */
public abstract class Protocol {
   public abstract void writeStructBegin(StructDesc struct) throws SerializationException;

   public abstract void writeStructEnd() throws SerializationException;

   public abstract void writeFieldBegin(FieldDescriptor field) throws SerializationException;

   public abstract void writeFieldEnd() throws SerializationException;

   /**
    * Written after the last field and before writeStructEnd, as StatusRecord does for a struct
    * with no fields.
    */
   public abstract void writeFieldStop() throws SerializationException;

   public abstract void writeListBegin(ListHeader list) throws SerializationException;

   public abstract void writeListEnd() throws SerializationException;

   public abstract void writeMapBegin(MapHeader map) throws SerializationException;

   public abstract void writeMapEnd() throws SerializationException;

   public abstract void writeBool(boolean value) throws SerializationException;

   public abstract void writeI32(int value) throws SerializationException;

   public abstract void writeI64(long value) throws SerializationException;

   public abstract void writeDouble(double value) throws SerializationException;

   public abstract void writeString(String value) throws SerializationException;

   public abstract StructDesc readStructBegin() throws SerializationException;

   public abstract void readStructEnd() throws SerializationException;

   /**
    * ProtocolUtil.skip loops on this call, stops at type 0, and calls readFieldEnd after each
    * other field's value.
    */
   public abstract FieldDescriptor readFieldBegin() throws SerializationException;

   public abstract void readFieldEnd() throws SerializationException;

   /**
    * The header's size and elementType tell the reader how many values follow and what type they
    * are; ProtocolUtil.skip reads exactly that many.
    */
   public abstract ListHeader readListBegin() throws SerializationException;

   public abstract void readListEnd() throws SerializationException;

   /**
    * The header says size key/value pairs follow, each read as a key of keyType and then a value
    * of valueType.
    */
   public abstract MapHeader readMapBegin() throws SerializationException;

   public abstract void readMapEnd() throws SerializationException;

   public abstract boolean readBool() throws SerializationException;

   public abstract int readI32() throws SerializationException;

   public abstract long readI64() throws SerializationException;

   public abstract double readDouble() throws SerializationException;

   public abstract String readString() throws SerializationException;
}
