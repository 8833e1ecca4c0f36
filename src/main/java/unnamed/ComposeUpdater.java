/*
 * Combines unrelated callbacks in one class. Static helpers put a number between two strings,
 * record a composite key hash and write one map entry through a writer. f parses an
 * XChaCha20Poly1305 key template into key parameters. apply unwraps a ServiceHolder's value, parse
 * delegates to ParametersRegistry with the default serializer, and accept only requires a non-null
 * Session. kind is fixed at construction and read only by accept, whose branches all act alike.
 */
package unnamed;

import layout.SetCompositeKeyHash;

import params.ParametersInput;
import params.ParametersRegistry;
import params.ParametersResult;
import params.ParametersSerializer;
import params.ParametersSerializerDefault;

import compose.CompositionWriter;

import services.ServiceHolder;

import util.EventSource;

import options.OptionsConfigurer;

import com.google.crypto.tink.internal.s_2;
import com.google.crypto.tink.shaded.protobuf.o_2;

import keys.KeyParameters;

import session.Session;

import secrets.ParameterVariant;

import io.sentry.I_2;
import io.sentry.f0_2;

import aead.KeyFactory;
import aead.OutputPrefix;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.ConcurrentHashMap;

import config.ConfigChangeListener;

import proto.OutputPrefixType;
import proto.ProtoKey;

public final class ComposeUpdater implements ParametersSerializer, EventSource.EventListener, com.google.crypto.tink.internal.b_2.a_2, ConfigChangeListener, OptionsConfigurer {
    /**
     * The Session.Builder constructors set 7, 6 or 5; the int constructor stores any value given.
     */
    public final int kind;

    public ComposeUpdater(int kind) {
        this.kind = kind;
    }

    /**
     * e.g. (3, "a", "b") returns "a3b".
     */
    public static String wrapNumber(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix).toString();
    }

    /**
     * The hash is recorded in the composer first, then the setter is applied under the key.
     */
    public static void updateCompositeKeyHash(int hash, CompositionWriter composer, int key, SetCompositeKeyHash setter) {
        composer.recordInt(hash);
        composer.applyKeyed(key, setter);
    }

    /**
     * A missing key writes a null value under name; a null key throws NullPointerException, as
     * ConcurrentHashMap.get does.
     */
    public static void writeMapEntry(ConcurrentHashMap map, String key, f0_2 writer, String name, I_2 logger) throws IOException {
        Object value = map.get(key);
        writer.c(name);
        writer.f(logger, value);
    }

    @Override
    public KeyParameters f(s_2 keyTemplate) throws GeneralSecurityException {
        ParameterVariant secretAccess = ParameterVariant.INSTANCE;
        // A wrong type URL raises IllegalArgumentException rather than GeneralSecurityException.
        if (!keyTemplate.a.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
        }
        try {
            // A protobuf parse failure of the key bytes is caught below and rethrown as
            // GeneralSecurityException.
            ProtoKey protoKey = ProtoKey.parseFrom(keyTemplate.c, o_2.a());
            if (protoKey.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            OutputPrefixType prefixType = keyTemplate.e;
            // Ordinal 1 gives TINK, 2 and 4 give CRUNCHY, 3 gives NO_PREFIX; any other ordinal,
            // e.g. 0, leaves variant null and the error reports the type's wire number.
            int ordinal = prefixType.ordinal();
            // Maps the serialized output prefix type to the key variant
            OutputPrefix.Kind variant = ordinal != 1 ? (ordinal == 2 || ordinal == 4) ? OutputPrefix.Kind.CRUNCHY : ordinal != 3 ? null : OutputPrefix.Kind.NO_PREFIX : OutputPrefix.Kind.TINK;
            if (variant != null) {
                return KeyFactory.create(variant, io.sentry.android.replay.util.c_2.b(protoKey.getKeyValue().x(), secretAccess), keyTemplate.f);
            }
            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
        } catch (com.google.crypto.tink.shaded.protobuf.z_2 e) {
            throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
        }
    }

    @Override
    public Object apply(Object obj) {
        return ((ServiceHolder) obj).value;
    }

    @Override
    public ParametersResult parse(ParametersInput input) {
        return ParametersRegistry.parseWith(input, ParametersSerializerDefault.DEFAULT);
    }

    /**
     * The Session.Builder constructors ignore all their arguments and differ only in the kind they
     * store.
     */
    public ComposeUpdater(Session.Builder builder, int variant) {
        this.kind = 7;
    }

    public ComposeUpdater(Session.Builder builder, Exception exc) {
        this.kind = 6;
    }

    public ComposeUpdater(Session.Builder builder, boolean flag, int variant) {
        this.kind = 5;
    }

    @Override
    public void accept(Object obj) {
        int variant = this.kind;
        Session session = (Session) obj;
        // Every variant only requires a non-null session
        switch (variant) {
            case 5:
                session.getClass();
                return;
            case 6:
                session.getClass();
                return;
            default:
                session.getClass();
                return;
        }
    }
}
