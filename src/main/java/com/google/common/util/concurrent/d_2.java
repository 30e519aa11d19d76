/*
 * Callable that does one of two jobs chosen by kind, reading source and argument as different
 * types for each job: kind 0 runs a wrapped Callable under a thread name from a Supplier, and any
 * other kind serializes a payload into a byte array using the report item charset.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Supplier;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.concurrent.Callable;

import reporting.Payload;
import reporting.ReportItem;
import reporting.Serializer;

public final class d_2 implements Callable {
    public final int kind;
    public final Object source;
    public final Object argument;

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 0:
                // Here argument is the task and source is the name supplier; the renaming callable
                // is built and invoked at once, and its result is returned unchanged.
                return Callables.threadRenaming((Callable) argument, (Supplier) source).call();
            default:
                Serializer typedSource = (Serializer) source;
                Payload typedArgument = (Payload) argument;
                Charset charset = ReportItem.CHARSET;
                try (ByteArrayOutputStream stream = new ByteArrayOutputStream();
                     Writer writer = new BufferedWriter(new OutputStreamWriter(stream, ReportItem.CHARSET))) {
                    typedSource.serialize(typedArgument, writer);
                    return stream.toByteArray();
                }
        }
    }

    public d_2(Object source, Object argument, int kind) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }
}
