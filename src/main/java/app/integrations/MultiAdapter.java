/*
 * Bundles several unrelated interface implementations behind one final class, plus static helpers
 * for hashing, string building, argument guarding and entry delivery. The int kind is fixed at
 * construction, either passed in directly or set to 3 or 4 by the event constructors, and
 * notifyListener is the only method that reads it. The method f turns a serialized HMAC key proto
 * into a MAC key: it checks the type URL and the version first, then fills a parameters builder
 * and a key builder from the proto and the serialization.
 */
package app.integrations;

import io.sentry.K1_2;

import java.security.GeneralSecurityException;

public final class MultiAdapter implements app.util2.Pipeline.Step, extract.ExtractorFactory, io.sentry.P0_2, K1_2.d_2,
    listeners.Listeners.Event, curves.DoubleTransform, com.google.crypto.tink.internal.b_2.a_2, hooks.Hook {

    public final int kind;

    public MultiAdapter(final int kind) {
        this.kind = kind;
    }

    /**
     * The event and time arguments are ignored; only the kind is recorded, as 3 here and 4 in the
     * constructor below.
     */
    public MultiAdapter(analytics.Listener.Event event, long time) {
        kind = 3;
    }

    public MultiAdapter(analytics.Listener.Event event, playback.Info info) {
        kind = 4;
    }

    /**
     * Adds offset to the long's hash and multiplies, wrapping on int overflow; for value 5, offset
     * 1 and multiplier 31, the hash is 5, so the result is (5 + 1) * 31 = 186.
     */
    public static int hashLong(long value, int offset, int multiplier) {
        return (Long.hashCode(value) + offset) * multiplier;
    }

    /**
     * Mutates the caller's builder and returns its full contents, so earlier text is included:
     * with "a=" already present, true and ';' give "a=true;".
     */
    public static String appendFlag(StringBuilder builder, boolean flag, char suffix) {
        builder.append(flag);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Starts a fresh builder each time, so prefix "[", value 42 and suffix "]" give a builder
     * holding "[42]".
     */
    public static StringBuilder concatLong(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * Checks the five values in argument order, with one guard call for each.
     */
    public static void guardAll(int first, int second, int third, int fourth, int fifth) {
        app.util2.Guards.guard(first);
        app.util2.Guards.guard(second);
        app.util2.Guards.guard(third);
        app.util2.Guards.guard(fourth);
        app.util2.Guards.guard(fifth);
    }

    public static void deliver(events.Entry.Builder builder, extract.Output output) {
        output.accept(new events.Entry(builder));
    }

    @Override
    public Object apply(final Object obj) {
        // The input must be a media.Source; any other object fails the cast with
        // ClassCastException.
        final media.Snapshot snapshot = ((media.Source) obj).snapshot();
        // Keeps only the snapshot items that a KindFilter built with 11 accepts, and copies them
        // into a list.
        unnamed.KindFilter filter = new unnamed.KindFilter(11);
        return collect.Lists.from(collect.Filters.filter(snapshot.items, filter));
    }

    @Override
    public void notifyListener(final Object obj) {
        int kind = this.kind;
        analytics.Listener listener = (analytics.Listener) obj;
        // Both branches only call getClass, which throws NullPointerException for a null listener,
        // so kind 3 and every other kind behave the same.
        switch(kind){
            case 3: {
                listener.getClass();
                return;
            }
            default: {
                listener.getClass();
                return;
            }
        }
    }

    @Override
    public void d(io.sentry.O_2 it) {
        intrinsics.Intrinsics.checkParameter(it, "it");
        it.e(io.sentry.protocol.r_2.b);
    }

    @Override
    public extract.Extractor[] createExtractors() {
        return new extract.Extractor[]{new formats.FormatExtractor()};
    }

    @Override
    public keys.Key f(final com.google.crypto.tink.internal.s_2 serialization) throws GeneralSecurityException {
        access.KeyAccess keyAccess = access.KeyAccess.TOKEN;
        // The type URL check sits outside the try, so a mismatch surfaces as
        // IllegalArgumentException rather than GeneralSecurityException.
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
        }
        try {
            proto.HmacKeyProto keyProto = proto.HmacKeyProto.parseFrom(serialization.c, com.google.crypto.tink.shaded.protobuf.o_2.a());
            // Any version other than 0 is refused before either builder is filled.
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // Every builder field is reset and then overwritten: key size is the byte length of
            // the stored key value, tag size and hash type come from the proto params, and the
            // variant comes from the serialization.
            mac.MacParameters.Builder parametersBuilder = new mac.MacParameters.Builder();
            parametersBuilder.keySizeBytes = null;
            parametersBuilder.tagSizeBytes = null;
            parametersBuilder.hashType = null;
            parametersBuilder.variant = mac.MacParameters.Variant.INITIAL;
            parametersBuilder.keySizeBytes = keyProto.getKeyValue().size();
            parametersBuilder.tagSizeBytes = keyProto.getParams().getTagSize();
            parametersBuilder.hashType = mac.MacConversions.toHashType(keyProto.getParams().getHash());
            parametersBuilder.variant = mac.MacConversions.toVariant(serialization.e);
            mac.MacParameters parameters = parametersBuilder.build();
            mac.MacKey.Builder keyBuilder = new mac.MacKey.Builder();
            keyBuilder.keyBytes = null;
            keyBuilder.idRequirement = null;
            keyBuilder.parameters = parameters;
            // The raw key bytes are wrapped with the access token taken at the top of the method,
            // and the id requirement is copied from the serialization.
            keyBuilder.keyBytes = io.sentry.android.replay.util.c_2.b(keyProto.getKeyValue().x(), keyAccess);
            keyBuilder.idRequirement = serialization.f;
            return keyBuilder.build();
        } catch (com.google.crypto.tink.shaded.protobuf.z_2 | IllegalArgumentException e) {
            throw new GeneralSecurityException("Parsing HmacKey failed");
        }
    }

    @Override
    public double transform(double value) {
        return value;
    }
}
