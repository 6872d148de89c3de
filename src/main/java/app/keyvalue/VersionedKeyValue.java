/*
 * Defines a protobuf-lite message that holds an integer version (field 1) and a byte-string
 * payload (field 3). Messages are built through the nested Builder and read back with parseFrom.
 * The static initializer creates and registers one default instance. newBuilder, parseFrom, the
 * builder constructor and the runtime callbacks in dynamicMethod all use that instance as their
 * prototype. The runtime calls dynamicMethod to create instances, fetch the lazily made parser and
 * get the field layout. The private setters change a message only through the Builder, which
 * copies before it writes.
 */
package app.keyvalue;

import codec.StringCodec;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;
import strings.StringTable;

public final class VersionedKeyValue extends GeneratedMessageLite<VersionedKeyValue, VersionedKeyValue.Builder> implements MessageLiteOrBuilder {
   /**
    * Wire tag numbers: version is field 1 and keyValue is field 3, so number 2 is not declared by
    * this message.
    */
   public static final int KEY_VALUE_FIELD_NUMBER = 3;
   private static VersionedKeyValue DEFAULT_INSTANCE;
   /**
    * Created on the first GET_PARSER request; volatile so that the double-checked locking there
    * hands other threads a fully built parser.
    */
   private static volatile Parser<VersionedKeyValue> PARSER;
   public static final int VERSION_FIELD_NUMBER = 1;
   /**
    * Both fields start at protobuf defaults, empty bytes and 0, so an unset field reads back as
    * that default rather than null.
    */
   private ByteString keyValue_ = ByteString.EMPTY;
   private int version_;

   static {
      try {
         VersionedKeyValue instance = new VersionedKeyValue();
         DEFAULT_INSTANCE = instance;
         // Registration lets the GeneratedMessageLite runtime find this prototype by class.
         GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue.class, instance);
      } catch (IgnoredException e) {
      }
   }

   private VersionedKeyValue() {
   }

   public static VersionedKeyValue.Builder newBuilder() {
      try {
         return (VersionedKeyValue.Builder)DEFAULT_INSTANCE.createBuilder();
      } catch (IgnoredException e) {
         return null;
      }
   }

   /**
    * Parses serialized bytes by handing the default instance to the shared runtime parser;
    * malformed input surfaces as InvalidProtocolBufferException.
    */
   public static VersionedKeyValue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      try {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      } catch (IgnoredException e) {
         return null;
      }
   }

   private void setKeyValue(ByteString keyValue) {
      try {
         // getClass() throws NullPointerException on a null argument before the assignment runs,
         // so keyValue_ is never set to null.
         keyValue.getClass();
         this.keyValue_ = keyValue;
      } catch (IgnoredException e) {
      }
   }

   private void setVersion(int version) {
      try {
         this.version_ = version;
      } catch (IgnoredException e) {
      }
   }

   public ByteString getKeyValue() {
      return this.keyValue_;
   }

   public int getVersion() {
      return this.version_;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      Object[] messageObjects = null;
      int divisor = 1;
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new VersionedKeyValue();
         case NEW_BUILDER:
            return new VersionedKeyValue.Builder();
         case BUILD_MESSAGE_INFO: {
            // Field names and message info are decoded at runtime behind opaque arithmetic.
            int multiplier = 2;
            Object[] objects = new Object[2];
            int check = Integer.parseInt("0");
            int step = 5;
            int base = 0;
            int firstKey;
            Object[] target;
            int index;
            int stage;
            if (check != 0) {
               firstKey = 256;
               target = null;
               index = 1;
               stage = 5;
            } else {
               // Since parseInt("0") is 0, this branch is the one taken: objects becomes the
               // target, slot 0 is filled first, and nameKey below becomes 1412 / 202 = 6 by
               // integer division.
               firstKey = 1412;
               stage = 3;
               target = objects;
               index = 0;
            }
            int nameKey;
            int seed;
            if (stage != 0) {
               nameKey = firstKey / 202;
               seed = StringTable.seed();
            } else {
               nameKey = 1;
               seed = 1;
            }
            String firstEntry = StringTable.decode(nameKey,
                  seed * 4 % seed == 0 ? ""
                  : StringCodec.decode("", 85));
            String zero = "0";
            int nextStage;
            int nextIndex;
            if (Integer.parseInt("0") != 0) {
               nextStage = 12;
               nextIndex = 0;
            } else {
               // Slot 0 of objects receives the first decoded entry; slot 1 receives the second,
               // decoded from key 99.
               target[index] = firstEntry;
               zero = "0";
               nextStage = 2;
               nextIndex = 1;
               target = objects;
            }
            int secondKey;
            if (nextStage != 0) {
               secondKey = 99;
               zero = "0";
            } else {
               secondKey = 1;
               nextIndex = 1;
            }
            int secondSeed;
            if (Integer.parseInt(zero) != 0) {
               multiplier = 1;
               secondSeed = 1;
            } else {
               secondSeed = StringTable.seed();
            }
            String secondEntry = StringTable.decode(secondKey,
                  secondSeed * multiplier % secondSeed != 0 ? StringTable.decode(10, "")
                  : "");
            if (Integer.parseInt("0") != 0) {
               step = 8;
            } else {
               target[nextIndex] = secondEntry;
               base = 21;
               messageObjects = objects;
            }
            int infoKey;
            if (step != 0) {
               divisor = StringTable.seed();
               // With base set to 21 above, the info key is 21 * 39 = 819.
               infoKey = base * 39;
            } else {
               infoKey = 1;
            }
            String messageInfo = StringTable.decode(infoKey,
                  divisor * 3 % divisor != 0 ? StringTable.decode(104, "")
                  : "");
            // The decoded info string and the two-entry objects array together describe this
            // message's layout to the runtime.
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, messageInfo, messageObjects);
         }
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER: {
            // Reads the volatile field once, then checks again under the class lock, so only one
            // parser is created even if threads race here.
            Parser<VersionedKeyValue> parser = PARSER;
            if (parser == null) {
               synchronized (VersionedKeyValue.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }
            return parser;
         }
         case GET_MEMOIZED_IS_INITIALIZED:
            // Answers 1, meaning initialized, without checking any field; the SET request below
            // therefore has nothing to record and returns null.
            return (byte) 1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static final class Builder extends GeneratedMessageLite.Builder<VersionedKeyValue, VersionedKeyValue.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(VersionedKeyValue.DEFAULT_INSTANCE);
      }

      public VersionedKeyValue.Builder setKeyValue(ByteString keyValue) {
         // copyOnWrite gives the builder its own instance before the change, so messages already
         // built from it stay unchanged.
         this.copyOnWrite();
         // parseInt("0") is 0, so the ternary always yields the builder's cast instance, never
         // null.
         VersionedKeyValue message = Integer.parseInt("0") != 0 ? null : (VersionedKeyValue)this.instance;
         message.setKeyValue(keyValue);
         return this;
      }

      public VersionedKeyValue.Builder setVersion(int version) {
         this.copyOnWrite();
         VersionedKeyValue message = Integer.parseInt("0") != 0 ? null : (VersionedKeyValue)this.instance;
         // Delegates to the message's private setter, which the builder can reach as a nested
         // class.
         message.setVersion(version);
         return this;
      }
   }
}
