/*
 * Contract for objects that write and read themselves both as JSON and through a binary Protocol.
 */
package net.lorrivel;

import org.json.JSONObject;

public interface JsonStreamable {
   void writeJson(JSONObject json) throws SerializationException;

   void writeBinary(Protocol protocol) throws SerializationException;

   void readJson(JSONObject json) throws SerializationException;

   void readBinary(Protocol protocol) throws SerializationException;
}
