package com.tencent.bugly.imsdk.proguard;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class y {
    // the stack trace as printStackTrace prints it
    public static String b(Throwable th) {
        StringWriter writer = new StringWriter();
        th.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    // the file's bytes, when a file is given, followed by the text in UTF-8
    public static byte[] a(File file, String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (file != null) {
            // The whole file is read into memory; a missing file throws IOException.
            out.write(Files.readAllBytes(file.toPath()));
        }
        // Text must not be null; with no file the result is just its UTF-8 bytes, e.g. "é" gives
        // 2.
        out.write(text.getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }
}
