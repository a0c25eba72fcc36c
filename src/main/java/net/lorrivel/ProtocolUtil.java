/*
 * Walks past values a reader doesn't want, recursing through containers so the stream is left at
 * the start of the next value.
 */
package net.lorrivel;

public class ProtocolUtil {
   // Reads past one value of the given wire type, nested structs, lists and maps included.
   public static void skip(Protocol protocol, byte type) throws SerializationException {
      // The type codes map to reads: 2 bool, 4 double, 8 i32, 10 i64, 11 string, 12 struct, 13
      // map, 15 list.
      switch(type) {
         case 2:
            protocol.readBool();
            break;
         case 4:
            protocol.readDouble();
            break;
         case 8:
            protocol.readI32();
            break;
         case 10:
            protocol.readI64();
            break;
         case 11:
            protocol.readString();
            break;
         case 12:
            protocol.readStructBegin();
            while(true) {
               FieldDescriptor field = protocol.readFieldBegin();
               // Type 0 ends the struct, so no readFieldEnd is called for it.
               if(field.type == 0) {
                  break;
               }
               skip(protocol, field.type);
               protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            break;
         case 13:
            MapHeader map = protocol.readMapBegin();
            // Each entry is skipped key first, then value; a size of 0 or less reads no entries.
            for(int i = 0; i < map.size; ++i) {
               skip(protocol, map.keyType);
               skip(protocol, map.valueType);
            }
            protocol.readMapEnd();
            break;
         case 15:
            ListHeader list = protocol.readListBegin();
            for(int i = 0; i < list.size; ++i) {
               skip(protocol, list.elementType);
            }
            protocol.readListEnd();
            break;
         default:
            // Any other code, 0 included, throws an exception that names the type.
            throw new SerializationException("cannot skip type " + type);
      }
   }
}
