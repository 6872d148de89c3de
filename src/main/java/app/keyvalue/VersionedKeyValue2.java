/*
 * A protobuf-lite message that holds an int version as field 1 and a byte-string key value as
 * field 2. It is built through its nested Builder and parsed through the GeneratedMessageLite
 * runtime. The runtime calls dynamicMethod to get the default instance, new instances, builders,
 * the schema info and a lazily created shared parser. The static block creates and registers
 * DEFAULT_INSTANCE when the class loads, and parseFrom, newBuilder, the Builder constructor and
 * the parser all depend on it.
 */
package app.keyvalue;

import com.google.crypto.tink.shaded.protobuf.Parser;
import app.location.api.StringDecryptor;
import text.StringTable;

public final class VersionedKeyValue2 extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<VersionedKeyValue2, VersionedKeyValue2.Builder>
        implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    private VersionedKeyValue2() {
    }

    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Stays 0 until a builder sets it, so a default or freshly parsed message without field 1
     * reports version 0.
     */
    private int version_;

    public int getVersion()  {
        return version_;
    }

    private void setVersion(int value)  {
        try {
            version_ = value;
        } catch (KeyValueException e) {
        }
    }

    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    /**
     * Starts as ByteString.EMPTY so getKeyValue returns a non-null value even on the default
     * instance.
     */
    private com.google.crypto.tink.shaded.protobuf.ByteString keyValue_ = com.google.crypto.tink.shaded.protobuf.ByteString.EMPTY;

    public com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue()  {
        return keyValue_;
    }

    private void setKeyValue(com.google.crypto.tink.shaded.protobuf.ByteString value)  {
        try {
            // Calling getClass dereferences value, so a null argument throws NullPointerException
            // before the field is written, and keyValue_ stays non-null.
            value.getClass();
            keyValue_ = value;
        } catch (KeyValueException e) {
        }
    }

    public static VersionedKeyValue2 parseFrom(com.google.crypto.tink.shaded.protobuf.ByteString data, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        try {
            // The runtime reads the bytes against the schema of DEFAULT_INSTANCE; malformed input
            // surfaces as InvalidProtocolBufferException.
            return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        } catch (KeyValueException e) {
            return null;
        }
    }

    public static Builder newBuilder()  {
        try {
            // The builder is seeded from the default instance, so fields that are never set keep
            // their defaults of 0 and empty.
            return DEFAULT_INSTANCE.createBuilder();
        } catch (KeyValueException e) {
            return null;
        }
    }

    public static final class Builder extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<VersionedKeyValue2, Builder>
            implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
        private Builder() {
            // Starting from the shared default instance is why every setter must call copyOnWrite
            // before changing anything.
            super(DEFAULT_INSTANCE);
        }

        public Builder setKeyValue(com.google.crypto.tink.shaded.protobuf.ByteString value)  {
            try {
                // copyOnWrite has to run first so the write does not land on the shared default
                // instance or on a message that was already built.
                copyOnWrite();
                (Integer.parseInt("0") == 0 ? ((VersionedKeyValue2)instance) : null).setKeyValue(value);
                return this;
            } catch (KeyValueException e) {
                return null;
            }
        }

        public Builder setVersion(int value)  {
            // Same copy-before-write order as setKeyValue; the call again resolves to instance.
            copyOnWrite();
            (Integer.parseInt("0") == 0 ? ((VersionedKeyValue2)instance) : null).setVersion(value);
            return this;
        }

    }


    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // Each protobuf runtime request is answered from this switch; any request not listed falls
        // to the default case.
        switch (method) {
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case NEW_MUTABLE_INSTANCE: {
                return new VersionedKeyValue2();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Builds the schema info from decrypted strings.
                Object[] objects = null;
                int infoCheck = 1;
                int step = 2;
                // Two slots that receive the decoded entries in order; this array becomes the
                // objects argument of newMessageInfo.
                Object[] entries = new Object[2];
                int parsed = Integer.parseInt("0");
                int secondIndex = 0;
                Object[] target;
                int firstCheck;
                int firstIndex;
                // parsed is always 0, so the else branch runs: firstCheck comes from checkValue,
                // target is entries, and firstIndex is 0.
                if (parsed != 0) {
                    target = null;
                    firstCheck = 1;
                    firstIndex = 1;
                } else {
                    firstCheck = StringDecryptor.checkValue();
                    target = entries;
                    firstIndex = 0;
                }
                String firstEntry;
                // For any nonzero firstCheck the product modulo itself is 0 (for example 3 gives
                // 15 % 3 = 0), so firstEntry stays empty before decryption. checkValue must not
                // return 0, because the modulo divides by it.
                if (firstCheck * 5 % firstCheck != 0) {
                    firstEntry = StringTable.decode(98, "");
                } else {
                    firstEntry = "";
                }
                String flag = "0";
                if (Integer.parseInt("0") != 0) {
                    step = 11;
                } else {
                    firstEntry = StringDecryptor.decrypt(firstEntry, -47);
                    flag = "0";
                }
                // step is still 2 here, so slot 0 is filled and secondIndex moves to 1 for the
                // next entry.
                if (step != 0) {
                    target[firstIndex] = firstEntry;
                    flag = "0";
                    secondIndex = 1;
                    target = entries;
                }
                int secondCheck;
                int divisor;
                int factor;
                if (Integer.parseInt(flag) != 0) {
                    secondCheck = 1;
                    divisor = 1;
                    factor = 1;
                    secondIndex = 1;
                } else {
                    secondCheck = StringDecryptor.checkValue();
                    factor = 4;
                    divisor = secondCheck;
                }
                String secondEntry;
                // The same rule applies with factor 4, for example 3 gives 12 % 3 = 0, so an empty
                // string goes to decrypt.
                if (secondCheck * factor % divisor == 0) {
                    secondEntry = "";
                } else {
                    secondEntry = StringTable.decode(26, "");
                }
                int state;
                if (Integer.parseInt("0") != 0) {
                    state = 13;
                } else {
                    secondEntry = StringDecryptor.decrypt(secondEntry, 375);
                    state = 6;
                }
                // state is 6, so slot 1 is filled, and objects only now points at the completed
                // array.
                if (state != 0) {
                    target[secondIndex] = secondEntry;
                    infoCheck = StringDecryptor.checkValue();
                    objects = entries;
                }
                String infoSource;
                if (infoCheck * 4 % infoCheck == 0) {
                    infoSource = "";
                } else {
                    infoSource = StringTable.decode(81, "");
                }
                // The decrypted result is the schema info string that the runtime pairs with
                // objects.
                String info = Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(infoSource, 21) : infoSource;

                return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case GET_PARSER: {
                Parser<VersionedKeyValue2> parser = PARSER;
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // again inside it, so only one parser is created and published.
                if (parser == null) {
                    synchronized (VersionedKeyValue2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<VersionedKeyValue2>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Reports the message as initialized without checking fields, and the SET case
                // above stores nothing.
                return (byte) 1;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    //the VersionedKeyValue2 default instance.
    private static VersionedKeyValue2 DEFAULT_INSTANCE;
    static {
        try {
            // Runs once at class load; registering lets the runtime find the default instance by
            // class.
            DEFAULT_INSTANCE = new VersionedKeyValue2();
            com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    VersionedKeyValue2.class, DEFAULT_INSTANCE);
        } catch (KeyValueException e) {
        }
    }

    /**
     * volatile makes the parser written inside the synchronized block visible to threads that read
     * it without the lock.
     */
    private static volatile Parser<VersionedKeyValue2> PARSER;
}
