/*
 * Writes and reads values in that encoding over a ByteStreamTransport. Each write builds a buffer
 * exactly the size of its bytes and hands its array over, and each read pulls an exact byte count
 * before decoding it. Struct, field, list and map ends write and read nothing. Struct and field
 * names never reach the stream, so readers get empty names back. Reads must come in the same order
 * as the writes, since nothing marks where one value ends.
 */
package net.lorrivel;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * The binary encoding, big-endian: a field is its type byte and its i16 id, the stop a 0 byte; a
 * list is the element type and an i32 count, a map the key type, the value type and an i32 count;
 * a string an i32 byte length and its UTF-8 bytes; a bool one byte; a double its IEEE bits.
 */
public class BinaryProtocol extends Protocol {
   /**
    * Returned by every readStructBegin, since no struct name is on the wire.
    */
   private static final StructDesc ANONYMOUS_STRUCT = new StructDesc("");
   private final ByteStreamTransport transport;

   public BinaryProtocol(ByteStreamTransport transport) {
      this.transport = transport;
   }

   private ByteBuffer read(int length) throws SerializationException {
      byte[] bytes = new byte[length];
      this.transport.readFully(bytes);
      return ByteBuffer.wrap(bytes);
   }

   private void write(ByteBuffer buffer) throws SerializationException {
      // Sends the whole backing array. This gives the right bytes because each caller fills its
      // buffer to exactly its capacity.
      this.transport.write(buffer.array());
   }

   @Override
   public void writeStructBegin(StructDesc struct) {
   }

   @Override
   public void writeStructEnd() {
   }

   @Override
   public void writeFieldBegin(FieldDescriptor field) throws SerializationException {
      // Three bytes: the type, then the id with its high byte first.
      write(ByteBuffer.allocate(3).put(field.type).putShort(field.id));
   }

   @Override
   public void writeFieldEnd() {
   }

   @Override
   public void writeFieldStop() throws SerializationException {
      write(ByteBuffer.allocate(1).put((byte)0));
   }

   @Override
   public void writeListBegin(ListHeader list) throws SerializationException {
      write(ByteBuffer.allocate(5).put(list.elementType).putInt(list.size));
   }

   @Override
   public void writeListEnd() {
   }

   @Override
   public void writeMapBegin(MapHeader map) throws SerializationException {
      write(ByteBuffer.allocate(6).put(map.keyType).put(map.valueType).putInt(map.size));
   }

   @Override
   public void writeMapEnd() {
   }

   @Override
   public void writeBool(boolean value) throws SerializationException {
      write(ByteBuffer.allocate(1).put((byte)(value ? 1 : 0)));
   }

   @Override
   public void writeI32(int value) throws SerializationException {
      write(ByteBuffer.allocate(4).putInt(value));
   }

   @Override
   public void writeI64(long value) throws SerializationException {
      write(ByteBuffer.allocate(8).putLong(value));
   }

   @Override
   public void writeDouble(double value) throws SerializationException {
      // Sends the double's raw 64 bits, which readDouble turns back into the same value.
      writeI64(Double.doubleToLongBits(value));
   }

   @Override
   public void writeString(String value) throws SerializationException {
      byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
      writeI32(bytes.length);
      this.transport.write(bytes);
   }

   @Override
   public StructDesc readStructBegin() {
      return ANONYMOUS_STRUCT;
   }

   @Override
   public void readStructEnd() {
   }

   @Override
   public FieldDescriptor readFieldBegin() throws SerializationException {
      byte type = read(1).get();
      // The stop byte carries no id, so nothing more is read and the id is 0.
      short id = type == 0 ? 0 : read(2).getShort();
      return new FieldDescriptor("", type, id);
   }

   @Override
   public void readFieldEnd() {
   }

   @Override
   public ListHeader readListBegin() throws SerializationException {
      ByteBuffer header = read(5);
      return new ListHeader(header.get(), header.getInt());
   }

   @Override
   public void readListEnd() {
   }

   @Override
   public MapHeader readMapBegin() throws SerializationException {
      ByteBuffer header = read(6);
      // The gets run in order: key type, value type, then the i32 count.
      return new MapHeader(header.get(), header.get(), header.getInt());
   }

   @Override
   public void readMapEnd() {
   }

   @Override
   public boolean readBool() throws SerializationException {
      return read(1).get() != 0;
   }

   @Override
   public int readI32() throws SerializationException {
      return read(4).getInt();
   }

   @Override
   public long readI64() throws SerializationException {
      return read(8).getLong();
   }

   @Override
   public double readDouble() throws SerializationException {
      return Double.longBitsToDouble(readI64());
   }

   @Override
   public String readString() throws SerializationException {
      // A string "hé" arrives as 00 00 00 03 followed by 68 C3 A9. A length of 0 reads no bytes
      // and gives an empty string.
      int length = readI32();
      if(length < 0) {
         throw new SerializationException("negative string length");
      }
      return new String(read(length).array(), StandardCharsets.UTF_8);
   }
}
