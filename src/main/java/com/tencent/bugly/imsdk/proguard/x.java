package com.tencent.bugly.imsdk.proguard;

import android.content.Context;
import android.os.Process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class x {
    private static SimpleDateFormat dateFormat = null;
    public static boolean a_3 = true;
    private static Context appContext;
    private static String processName;
    private static String fileSuffix;
    // path of the log file
    private static String logPath;
    // process id written into every line
    private static int pid;
    // buffer used to format a single line
    private static StringBuilder lineBuilder;
    // log text waiting to be written to the file
    private static StringBuilder pending;
    // set once a(Context) has run
    private static boolean initialized;
    private static a logFile;
    // set while a write to the file is queued
    private static boolean writeQueued;
    // amount of pending text that triggers a write
    private static int threshold = 5120;
    private static Object lock = new Object();

    public static final class a {
        private File file;
        private String path;
        // false once creating or writing the file failed
        private boolean usable;
        // bytes written so far
        private long bytesWritten;
        // file size above which the file is started anew
        private long maxSize = 30720;

        public a(String path) {
            if (path != null && !path.equals("")) {
                this.path = path;
                this.usable = createFile();
            }
        }

        // deletes any old file at the path and creates an empty one
        private synchronized boolean createFile() {
            boolean created;
            try {
                this.file = new File(this.path);
                if (!this.file.exists() || this.file.delete()) {
                    if (this.file.createNewFile()) {
                        created = true;
                    } else {
                        this.usable = false;
                        created = false;
                    }
                } else {
                    this.usable = false;
                    created = false;
                }
            } catch (Throwable th) {
                this.usable = false;
                created = false;
            }
            return created;
        }

        public final synchronized boolean a(String text) {
            boolean written = false;
            synchronized (this) {
                if (this.usable) {
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(this.file, true);
                        byte[] bytes = text.getBytes("UTF-8");
                        fileOutputStream.write(bytes);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        this.bytesWritten += bytes.length;
                        written = true;
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (IOException e) {
                            }
                        }
                    } catch (Throwable th) {
                        this.usable = false;
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (IOException e2) {
                            }
                        }
                    }
                }
            }
            return written;
        }
    }

    // hands the line to the native log as well, when one is set up
    private static boolean appendToNative(String type, String tag, String message) {
        try {
            com.tencent.bugly.imsdk.crashreport.common.info.a info = com.tencent.bugly.imsdk.crashreport.common.info.a.b();
            if (info == null || info.C == null) {
                return false;
            }
            return info.C.appendLogToNative(type, tag, message);
        } catch (Throwable th) {
            if (!w.a(th)) {
                th.printStackTrace();
            }
        }
        return false;
    }

    static {
        try {
            dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
        } catch (Throwable th) {
        }
    }

    public static synchronized void a(Context context) {
        synchronized (x.class) {
            if (!initialized && context != null && a_3) {
                try {
                    pending = new StringBuilder(0);
                    lineBuilder = new StringBuilder(0);
                    appContext = context;
                    com.tencent.bugly.imsdk.crashreport.common.info.a info = com.tencent.bugly.imsdk.crashreport.common.info.a.a(context);
                    processName = info.d;
                    fileSuffix = "";
                    logPath = appContext.getFilesDir().getPath() + "/buglylog_" + processName + "_" + fileSuffix + ".txt";
                    pid = Process.myPid();
                } catch (Throwable th) {
                }
                initialized = true;
            }
        }
    }

    public static void a(int size) {
        synchronized (lock) {
            threshold = size;
            if (size < 0) {
                threshold = 0;
            } else if (size > 10240) {
                threshold = 10240;
            }
        }
    }

    public static synchronized void a(String type, String tag, String message) {
        if (initialized && a_3) {
            appendToNative(type, tag, message);
            lineBuilder.setLength(0);
            if (message.length() > 30720) {
                message = message.substring(message.length() - 30720, message.length());
            }
            Date date = new Date();
            lineBuilder.append(dateFormat != null ? dateFormat.format(date) : date.toString()).append(" ").append(pid).append(" ")
                    .append(Process.myTid()).append(" ")
                    .append(type).append(" ").append(tag).append(": ").append(message).append("\u0001\r\n");
            final String line = lineBuilder.toString();
            synchronized (lock) {
                pending.append(line);
                if (pending.length() > threshold && !writeQueued) {
                    writeQueued = true;
                    v.a().a(new Runnable() {
                        @Override
                        public final void run() {
                            synchronized (x.lock) {
                                try {
                                    if (x.logFile == null) {
                                        x.logFile = new a(x.logPath);
                                    } else if (x.logFile.file == null || x.logFile.file.length() + x.pending.length() > x.logFile.maxSize) {
                                        // file missing or too large: start it anew
                                        x.logFile.createFile();
                                    }
                                    if (x.logFile.usable) {
                                        x.logFile.a(x.pending.toString());
                                        x.pending.setLength(0);
                                    } else {
                                        x.pending.setLength(0);
                                        x.pending.append(line);
                                    }
                                    x.writeQueued = false;
                                } catch (Throwable th) {
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    public static void a(String type, String tag, Throwable th) {
        if (th != null) {
            String message = th.getMessage();
            if (message == null) {
                message = "";
            }
            a(type, tag, message + "\n" + y.b(th));
        }
    }

    public static byte[] a(boolean withFile) {
        if (!a_3) {
            return null;
        }
        byte[] data = null;
        synchronized (lock) {
            try {
                File file = (!withFile || logFile == null || !logFile.usable) ? null : logFile.file;
                if (pending.length() == 0 && file == null) {
                    data = null;
                } else {
                    data = y.a(file, pending.toString());
                }
            } catch (Throwable th) {
            }
        }
        return data;
    }
}
