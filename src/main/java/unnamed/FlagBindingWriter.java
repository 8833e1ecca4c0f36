/*
 * Groups small helpers with callback methods. The helpers store a new record in a composition,
 * build and append strings, and write one map entry through a writer. accept only requires a
 * non-null Session whatever kind is, and dispatch runs the given step on the pipeline. kind is
 * chosen by the constructors and read only by accept.
 */
package unnamed;

import compose.ComposeRecord;
import compose.CompositionWriter;

import records.RecordSink;

import scopes.CoroutineScope;

import pipeline.EventPipeline;

import util.EventSource;

import io.sentry.I_2;
import io.sentry.f0_2;

import session.Session;

import java.io.IOException;
import java.util.HashMap;

import geometry.Dp;

public final class FlagBindingWriter implements RecordSink, EventSource.EventListener, EventPipeline.Listener {
    public final int kind;

    public FlagBindingWriter(int kind) {
        this.kind = kind;
    }

    /**
     * The record is bound to the scope and stored with recordValue before it is returned.
     */
    public static ComposeRecord rememberRecord(CoroutineScope scope, CompositionWriter composer) {
        ComposeRecord record = new ComposeRecord(scope);
        composer.recordValue(record);
        return record;
    }

    /**
     * e.g. ("a", "b", "c") returns a builder holding "abc", left open for more appends.
     */
    public static StringBuilder startBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static void appendFormatted(long value, StringBuilder builder, String suffix) {
        builder.append((Object) Dp.format(value));
        builder.append(suffix);
    }

    /**
     * A HashMap lookup accepts a null key; a missing key writes a null value under name.
     */
    public static void writeMapEntry(HashMap map, String key, f0_2 writer, String name, I_2 logger) throws IOException {
        Object value = map.get(key);
        writer.c(name);
        writer.f(logger, value);
    }

    @Override
    public void accept(Object obj) {
        int variant = this.kind;
        Session session = (Session) obj;
        // Every variant only requires a non-null session
        switch (variant) {
            case 3:
                session.getClass();
                return;
            case 4:
                session.getClass();
                return;
            default:
                session.getClass();
                return;
        }
    }

    @Override
    public void dispatch(EventPipeline.Step step, EventPipeline pipeline, boolean isPaused) {
        // isPaused is ignored; the step always runs.
        step.process(pipeline);
    }

    /**
     * Builder and variant are ignored; kind 5 sends accept to its default branch.
     */
    public FlagBindingWriter(Session.Builder builder, int variant) {
        this.kind = 5;
    }

    /**
     * Builder and obj are ignored; kind is stored as given.
     */
    public FlagBindingWriter(Session.Builder builder, Object obj, int kind) {
        this.kind = kind;
    }
}
