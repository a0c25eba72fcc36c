/*
 * Static helpers that convert JsonStreamable objects to and from JSONObject, JSON text and bytes.
 * Each one builds the container and then lets the object write or read itself. The binary path
 * wraps an in-memory byte stream in a ByteStreamTransport and a BinaryProtocol. Exceptions are
 * printed and not rethrown, so callers see a null or fallback result.
 */
package net.lorrivel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

public class ObjectCodec {
   /**
    * Returns null for null input or when writeJson throws, because result is assigned only after
    * writing succeeds.
    */
   public static JSONObject toJson(JsonStreamable streamable) {
      JSONObject result = null;
      if(streamable != null) {
         try {
            JSONObject json = new JSONObject();
            streamable.writeJson(json);
            result = json;
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

      return result;
   }

   /**
    * A null argument yields StringConstants.nullObjectText rather than null.
    */
   public static String toJsonString(JsonStreamable streamable) {
      String result;
      try {
         if(streamable == null) {
            result = StringConstants.nullObjectText;
         } else {
            JSONObject json = new JSONObject();
            streamable.writeJson(json);
            result = json.toString();
         }
      } catch (Throwable e) {
         e.printStackTrace();
         // Fallback when writing or converting the JSON to text throws.
         result = streamable.toString();
      }

      return result;
   }

   /**
    * Parses the text and creates the type through its no-argument constructor before it reads
    * itself. Invalid JSON leaves the result null. If readJson throws, the created instance is
    * still returned.
    */
   public static <T extends JsonStreamable> T fromJsonString(String text, Class<T> type) {
      T result = null;
      if(text != null) {
         try {
            JSONObject json = new JSONObject(text);
            result = type.newInstance();
            result.readJson(json);
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

      return result;
   }

   /**
    * Like fromJsonString without the parsing step. A failure inside readJson still returns the
    * created instance.
    */
   public static <T extends JsonStreamable> T fromJson(JSONObject json, Class<T> type) {
      T result = null;
      if(json != null) {
         try {
            result = type.newInstance();
            result.readJson(json);
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

      return result;
   }

   /**
    * Any failure, including one inside readBinary, resets result to null, so a partly read object
    * is never returned.
    */
   public static <T extends JsonStreamable> T fromBytes(byte[] bytes, Class<T> type) {
      T result = null;
      if(bytes != null) {
         try {
            result = type.newInstance();
            ByteArrayInputStream input = new ByteArrayInputStream(identity(bytes));
            ByteStreamTransport transport = new ByteStreamTransport(input);
            BinaryProtocol protocol = new BinaryProtocol(transport);
            result.readBinary(protocol);
            transport.close();
         } catch (Throwable e) {
            e.printStackTrace();
            result = null;
         }
      }

      return result;
   }

   /**
    * Writes through the binary protocol into an in-memory stream and returns its bytes. It returns
    * null for null input or on any failure.
    */
   public static byte[] toBytes(JsonStreamable streamable) {
      byte[] result = null;
      if(streamable != null) {
         try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            ByteStreamTransport transport = new ByteStreamTransport(output);
            BinaryProtocol protocol = new BinaryProtocol(transport);
            streamable.writeBinary(protocol);
            transport.close();
            result = identity(output.toByteArray());
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

      return result;
   }

   // Transformation hook for serialized bytes; returns them unchanged.
   static byte[] identity(byte[] bytes) {
      return bytes;
   }
}
