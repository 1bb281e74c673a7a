package com.tencent.bugly.imsdk.proguard;

import android.content.Context;
import android.os.Process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class x {
    private static SimpleDateFormat b = null;
    public static boolean a_3 = true;
    private static Context j;
    private static String h;
    private static String i;
    // path of the log file
    private static String k;
    // process id written into every line
    private static int m;
    // buffer used to format a single line
    private static StringBuilder d;
    // log text waiting to be written to the file
    private static StringBuilder e;
    // set once a(Context) has run
    private static boolean l;
    private static a g;
    // set while a write to the file is queued
    private static boolean f;
    // amount of pending text that triggers a write
    private static int c = 5120;
    private static Object n = new Object();

    public static final class a {
        private File b;
        private String c;
        // false once creating or writing the file failed
        private boolean a;
        // bytes written so far
        private long d;
        // file size above which the file is started anew
        private long e = 30720;

        public a(String path) {
            if (path != null && !path.equals("")) {
                this.c = path;
                this.a = a();
            }
        }

        // deletes any old file at the path and creates an empty one
        private synchronized boolean a() {
            boolean created;
            try {
                this.b = new File(this.c);
                if (!this.b.exists() || this.b.delete()) {
                    if (this.b.createNewFile()) {
                        created = true;
                    } else {
                        this.a = false;
                        created = false;
                    }
                } else {
                    this.a = false;
                    created = false;
                }
            } catch (Throwable th) {
                this.a = false;
                created = false;
            }
            return created;
        }

        public final synchronized boolean a(String text) {
            boolean written = false;
            synchronized (this) {
                if (this.a) {
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(this.b, true);
                        byte[] bytes = text.getBytes("UTF-8");
                        fileOutputStream.write(bytes);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        this.d += (long) bytes.length;
                        written = true;
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (IOException e) {
                            }
                        }
                    } catch (Throwable th) {
                        this.a = false;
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
    private static boolean b(String type, String tag, String message) {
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
            b = new SimpleDateFormat("MM-dd HH:mm:ss");
        } catch (Throwable th) {
        }
    }

    public static synchronized void a(Context context) {
        synchronized (x.class) {
            if (!l && context != null && a_3) {
                try {
                    e = new StringBuilder(0);
                    d = new StringBuilder(0);
                    j = context;
                    com.tencent.bugly.imsdk.crashreport.common.info.a info = com.tencent.bugly.imsdk.crashreport.common.info.a.a(context);
                    h = info.d;
                    i = "";
                    k = j.getFilesDir().getPath() + "/buglylog_" + h + "_" + i + ".txt";
                    m = Process.myPid();
                } catch (Throwable th) {
                }
                l = true;
            }
        }
    }

    public static void a(int size) {
        int max = 10240;
        synchronized (n) {
            c = size;
            if (size < 0) {
                c = 0;
            } else if (size > 10240) {
                c = max;
            }
        }
    }

    public static synchronized void a(String type, String tag, String message) {
        if (l && a_3) {
            b(type, tag, message);
            long myTid = (long) Process.myTid();
            d.setLength(0);
            if (message.length() > 30720) {
                message = message.substring(message.length() - 30720, message.length());
            }
            Date date = new Date();
            d.append(b != null ? b.format(date) : date.toString()).append(" ").append(m).append(" ")
                    .append(myTid).append(" ")
                    .append(type).append(" ").append(tag).append(": ").append(message).append("\u0001\r\n");
            final String line = d.toString();
            synchronized (n) {
                e.append(line);
                if (e.length() > c && !f) {
                    f = true;
                    v.a().a(new Runnable() {
                        @Override
                        public final void run() {
                            synchronized (x.n) {
                                try {
                                    if (x.g == null) {
                                        x.g = new a(x.k);
                                    } else if (x.g.b == null || x.g.b.length() + ((long) x.e.length()) > x.g.e) {
                                        // file missing or too large: start it anew
                                        x.g.a();
                                    }
                                    if (x.g.a) {
                                        x.g.a(x.e.toString());
                                        x.e.setLength(0);
                                    } else {
                                        x.e.setLength(0);
                                        x.e.append(line);
                                    }
                                    x.f = false;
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
        synchronized (n) {
            try {
                File file = (!withFile || g == null || !g.a) ? null : g.b;
                if (e.length() == 0 && file == null) {
                    data = null;
                } else {
                    data = y.a(file, e.toString());
                }
            } catch (Throwable th) {
            }
        }
        return data;
    }
}
