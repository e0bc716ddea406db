/*
 * Builds a Ring response map whose :body is the read end of a pipe, while processor_fn fills the
 * write end on a future thread. The caller gets the response map at once, and whoever reads the
 * body receives the JSON as it is produced. The two ends share only the pipe, and closing the
 * writer marks the end of the body.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * A Ring response whose body is a stream; processor-fn, called with a Writer on another thread,
 * writes the JSON into it.
 */
public final class utils$json_response_streamed extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.utils", "json-content-type-header");
    public static final Var const__1 = RT.var("clojure.core", "future-call");
    public static final Keyword const__2 = RT.keyword(null, "status");
    public static final Keyword const__3 = RT.keyword(null, "headers");
    public static final Keyword const__4 = RT.keyword(null, "body");

    public Object invoke(Object status, Object processor_fn) {
        // The pipe has a 64 KiB buffer; once it is full, the writer blocks until the reader drains
        // it.
        PipedInputStream in = new PipedInputStream(65536);
        PipedOutputStream out;
        try {
            out = new PipedOutputStream(in);
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
        ((IFn) const__1.getRawRoot()).invoke(new AFunction() {
            public Object invoke() {
                // The writer is closed even when processor_fn throws, which closes the pipe so the
                // reader sees end of stream.
                try (Writer w = new OutputStreamWriter(out, StandardCharsets.UTF_8)) {
                    return ((IFn) processor_fn).invoke(w);
                } catch (IOException e) {
                    throw Util.sneakyThrow(e);
                }
            }
        });
        // The Content-Type value is read from json-content-type-header at each call.
        return RT.mapUniqueKeys(const__2, status, const__3, RT.map("Content-Type", const__0.getRawRoot()), const__4, in);
    }
}
