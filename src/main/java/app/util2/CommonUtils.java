package app.util2;

import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import f8.v_2;

import com.airbnb.lottie.parser.moshi.JsonReader;

import h6.bp1;
import h6.di1;
import h6.f60;
import h6.gw;
import h6.jl1;
import h6.nj0;
import h6.tj;
import h6.wj;
import h6.x50;
import h6.xq1;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import k8.w_2;

import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;
import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.internal.Symbol;

import m5.e_2;

import org.json.JSONObject;

import sf.j0_2;
import sf.n0_2;

import v2.d0_2;
import v2.n_2;

/**
 * Shared helpers: a cached dispatcher per database, ABI detection, text shingles and hashing, list
 * and queue helpers, argument checks, and a JSON point reader.
 */
public class CommonUtils implements v_2, w_2, d0_2 {
    public static final int NONE = 0;
    public static final CommonUtils INSTANCE = new CommonUtils();
    public static final Symbol COMPLETING_ALREADY = new Symbol("COMPLETING_ALREADY");
    public static final Symbol COMPLETING_WAITING_CHILDREN = new Symbol("COMPLETING_WAITING_CHILDREN");
    public static final Symbol COMPLETING_RETRY = new Symbol("COMPLETING_RETRY");
    public static final Symbol TOO_LATE_TO_CANCEL = new Symbol("TOO_LATE_TO_CANCEL");
    public static final Symbol SEALED = new Symbol("SEALED");
    public static final n0_2 INACTIVE = new n0_2(false);
    public static final n0_2 ACTIVE = new n0_2(true);
    public static final CommonUtils DEFAULT_INSTANCE = new CommonUtils();

    public CommonUtils() {
    }

    /**
     * The dispatcher is created on the first call and kept in the database's backing map. Later
     * calls return that same instance.
     */
    public static final CoroutineDispatcher getQueryDispatcher(RoomDatabase database) {
        ExecutorCoroutineDispatcherImpl dispatcher;
        Intrinsics.checkNotNullParameter(database, "<this>");
        Map<String, Object> map = database.getBackingFieldMap();
        Intrinsics.checkNotNullExpressionValue(map, "backingFieldMap");
        Object obj = map.get("QueryDispatcher");
        if (obj == null) {
            Executor executor = database.getQueryExecutor();
            Intrinsics.checkNotNullExpressionValue(executor, "queryExecutor");
            obj = executor instanceof j0_2 ? (j0_2) executor : null;
            dispatcher = new ExecutorCoroutineDispatcherImpl(executor);
            map.put("QueryDispatcher", dispatcher);
            return dispatcher;
        }
        return (CoroutineDispatcher) obj;
    }

    public static final CoroutineDispatcher getTransactionDispatcher(RoomDatabase database) {
        ExecutorCoroutineDispatcherImpl dispatcher;
        Intrinsics.checkNotNullParameter(database, "<this>");
        Map<String, Object> map = database.getBackingFieldMap();
        Intrinsics.checkNotNullExpressionValue(map, "backingFieldMap");
        Object obj = map.get("TransactionDispatcher");
        if (obj == null) {
            Executor transactionExecutor = database.getTransactionExecutor();
            Intrinsics.checkNotNullExpressionValue(transactionExecutor, "transactionExecutor");
            obj = transactionExecutor instanceof j0_2 ? (j0_2) transactionExecutor : null;
            dispatcher = new ExecutorCoroutineDispatcherImpl(transactionExecutor);
            map.put("TransactionDispatcher", dispatcher);
            return dispatcher;
        }
        return (CoroutineDispatcher) obj;
    }

    /**
     * Maps 0..2 to 1..3 and any other input to 1. For example, 2 gives 3 and 5 gives 1.
     */
    public static int indexOfOneBased(int i) {
        int[] values = {1, 2, 3};
        for (int i2 = 0; i2 < 3; i2++) {
            int i3 = values[i2];
            if (i3 == 0) {
                throw null;
            }
            if (i3 - 1 == i) {
                return i3;
            }
        }
        return 1;
    }

    /**
     * Reads the ELF header of the first .so in the app's lib directory. The device properties are
     * checked only when no .so is found. -1000 means "not yet known". Once a library exists, any
     * failure gives 1 (UNSUPPORTED) and the property check is skipped.
     */
    public static final int detectAbi(Context context, di1 reporter) {
        int i = -1000;
        try {
            File file = new File(new File(context.getApplicationInfo().dataDir), "lib");
            if (!file.exists()) {
                reporter.b(5017, "No lib/");
            } else {
                File[] libraries = file.listFiles(new bp1(Pattern.compile(".*\\.so$", 2)));
                if (libraries == null || libraries.length == 0) {
                    reporter.b(5017, "No .so");
                } else {
                    i = 1;
                    try {
                        FileInputStream fileInputStream = new FileInputStream(libraries[0]);
                        try {
                            byte[] header = new byte[20];
                            // A file shorter than 20 bytes leaves the result at 1.
                            if (fileInputStream.read(header) == 20) {
                                byte[] machine = {0, 0};
                                // Byte 5 equal to 2 marks a big-endian ELF. Those files are only
                                // logged and give 1.
                                if (header[5] == 2) {
                                    logDeviceInfo(header, null, reporter);
                                } else {
                                    // e_machine is the little-endian 16-bit value at offset 18.
                                    // The bytes are swapped because ByteBuffer reads big-endian.
                                    // For example, bytes 40 and 0 at offsets 18 and 19 give 40,
                                    // which maps to ARM7.
                                    machine[0] = header[19];
                                    machine[1] = header[18];
                                    short s = ByteBuffer.wrap(machine).getShort();
                                    if (s == 3) {
                                        i = 5;
                                    } else if (s == 40) {
                                        i = 3;
                                    } else if (s == 62) {
                                        i = 7;
                                    } else if (s != 183) {
                                        logDeviceInfo(header, null, reporter);
                                    } else {
                                        i = 6;
                                    }
                                }
                            }
                            fileInputStream.close();
                        } catch (Throwable th) {
                            try {
                                fileInputStream.close();
                            } catch (Throwable th2) {
                                addSuppressedSafely(th, th2);
                            }
                            throw th;
                        }
                    } catch (IOException e) {
                        logDeviceInfo(null, e.toString(), reporter);
                        i = 1;
                    }
                }
            }
            if (i == -1000) {
                HashSet hashSet = new HashSet(Arrays.asList("i686", "armv71"));
                String systemProperty = System.getProperty("os.arch");
                // An os.arch value of i686 or armv71 is used as it is. Any other value is replaced
                // by the first supported ABI, or by CPU_ABI and then CPU_ABI2.
                if (TextUtils.isEmpty(systemProperty) || !hashSet.contains(systemProperty)) {
                    String[] abis = null;
                    try {
                        // Reflection is used so the code runs on builds where the field is absent.
                        // Lookup errors are reported, and the older fields are used.
                        abis = (String[]) Build.class.getField("SUPPORTED_ABIS").get(null);
                    } catch (NoSuchFieldException e) {
                        reporter.c(2024, 0L, e);
                    } catch (IllegalAccessException e) {
                        reporter.c(2024, 0L, e);
                    }
                    if (abis != null && abis.length > 0) {
                        systemProperty = abis[0];
                    } else {
                        systemProperty = Build.CPU_ABI;
                        if (systemProperty == null) {
                            systemProperty = Build.CPU_ABI2;
                        }
                    }
                }
                if (TextUtils.isEmpty(systemProperty)) {
                    logDeviceInfo(null, "Empty dev arch", reporter);
                    i = 1;
                } else if (systemProperty.equalsIgnoreCase("i686") || systemProperty.equalsIgnoreCase("x86")) {
                    i = 5;
                } else if (systemProperty.equalsIgnoreCase("x86_64")) {
                    i = 7;
                } else if (systemProperty.equalsIgnoreCase("arm64-v8a")) {
                    i = 6;
                } else if (systemProperty.equalsIgnoreCase("armeabi-v7a") || systemProperty.equalsIgnoreCase("armv71")) {
                    i = 3;
                } else {
                    logDeviceInfo(null, systemProperty, reporter);
                    i = 1;
                }
            }
            String name = "null";
            switch (i) {
                case 1:
                    name = "UNSUPPORTED";
                    break;
                case 3:
                    name = "ARM7";
                    break;
                case 5:
                    name = "X86";
                    break;
                case 6:
                    name = "ARM64";
                    break;
                case 7:
                    name = "X86_64";
                    break;
                default:
                    name = "null";
                    break;
            }
            // The detected name is always reported, including UNSUPPORTED.
            reporter.b(5018, name);
            return i;
        } catch (Throwable th3) {
            throw th3;
        }
    }

    /**
     * Joins i2 words starting at index i, with single spaces. For example, ["a","b","c","d"] with
     * 1 and 2 gives "b c". When i + i2 is past the array end, it returns an empty string.
     */
    public static String shingle(String[] listSplit, int i, int i2) {
        StringBuilder sb = new StringBuilder();
        int end = i2 + i;
        if (listSplit.length < end) {
            x50.d("Unable to construct shingle");
            return "";
        }
        while (i < end - 1) {
            sb.append(listSplit[i]);
            sb.append(' ');
            i++;
        }
        sb.append(listSplit[end - 1]);
        return sb.toString();
    }

    public static void dispatchAfmaEvent(gw view, String str, JSONObject jSONObject) {
        // The call falls back to a no-op function, so the script does nothing when the page has no
        // receiver.
        StringBuilder script = new StringBuilder("(window.AFMA_ReceiveMessage || function() {})('").append(str).append("',").append(jSONObject.toString()).append(");");
        x50.b("Dispatching AFMA event: ".concat(script.toString()));
        view.s(script.toString());
    }

    /**
     * Tests the elements after index i2 from the end and removes those the predicate matches. Then
     * it removes every element from i2-1 down to i, with no test. Going backwards keeps the lower
     * indices valid. For example, size 6 with i=1 and i2=3 tests 5 and 4, drops 2 and 1, and keeps
     * 0 and 3.
     */
    public static void removeIfRange(List list, jl1 predicate, int i, int i2) {
        for (int size = list.size() - 1; size > i2; size--) {
            if (predicate.d(list.get(size))) {
                list.remove(size);
            }
        }
        for (int i3 = i2 - 1; i3 >= i; i3--) {
            list.remove(i3);
        }
    }

    public static void invokeJs(gw view, String str, String str2) {
        view.s(str + "(" + str2 + ");");
    }

    /**
     * Keeps at most i entries. When the queue is full, a new entry is dropped if the head has a
     * larger c or a larger a. Equal entries are never added twice. Going over the limit drops the
     * head.
     */
    public static void offerBounded(int i, long j, String str, int i2, PriorityQueue priorityQueue) {
        wj entry = new wj(j, str, i2);
        if (priorityQueue.size() == i && (((wj) priorityQueue.peek()).c > i2 || ((wj) priorityQueue.peek()).a > j)) {
            return;
        }
        if (priorityQueue.contains(entry)) {
            return;
        }
        priorityQueue.add(entry);
        if (priorityQueue.size() > i) {
            priorityQueue.poll();
        }
    }

    /**
     * Builds one line such as "os.arch:x;supported_abis:[..];CPU_ABI:..;CPU_ABI2:..;" with ELF and
     * dbg parts only when they are given. A failed reflection just leaves out supported_abis.
     */
    public static final void logDeviceInfo(byte[] header, String str, di1 reporter) {
        StringBuilder sb = new StringBuilder("os.arch:");
        sb.append(System.getProperty("os.arch"));
        sb.append(";");
        try {
            String[] abis = (String[]) Build.class.getField("SUPPORTED_ABIS").get(null);
            if (abis != null) {
                sb.append("supported_abis:");
                sb.append(Arrays.toString(abis));
                sb.append(";");
            }
        } catch (NoSuchFieldException | IllegalAccessException unused) {
        }
        sb.append("CPU_ABI:");
        sb.append(Build.CPU_ABI);
        sb.append(";CPU_ABI2:");
        sb.append(Build.CPU_ABI2);
        sb.append(";");
        if (header != null) {
            sb.append("ELF:");
            sb.append(Arrays.toString(header));
            sb.append(";");
        }
        if (str != null) {
            sb.append("dbg:");
            sb.append(str);
            sb.append(";");
        }
        reporter.b(4007, sb.toString());
    }

    /**
     * Rolling hash over the first i words, with base 16785407 and modulus 1073807359. words must
     * hold at least one entry. The hash stays below the modulus, about 2^30, and the base is about
     * 2^24, so each product fits in a long.
     */
    public static long hashStrings(String[] words, int i) {
        long hash = ((tj.a(words[0]) + 2147483647L) % 1073807359) % 1073807359;
        for (int i2 = 1; i2 < i; i2++) {
            hash = ((((hash * 16785407) % 1073807359) + ((tj.a(words[i2]) + 2147483647L) % 1073807359)) % 1073807359) % 1073807359;
        }
        return hash;
    }

    @Override
    public Object l(JsonReader reader, float f) throws IOException {
        JsonReader.Token token = reader.peek();
        if (token == JsonReader.Token.BEGIN_ARRAY) {
            return n_2.b(reader, f);
        }
        if (token == JsonReader.Token.BEGIN_OBJECT) {
            return n_2.b(reader, f);
        }
        // Reads x and then y, both scaled by f. Any further values are skipped, so the reader ends
        // past this point.
        if (token == JsonReader.Token.NUMBER) {
            PointF pointF = new PointF(((float) reader.nextDouble()) * f, ((float) reader.nextDouble()) * f);
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return pointF;
        }
        throw new IllegalArgumentException(new StringBuilder("Cannot convert json to point. Next token is ")
                .append(token.name()).toString());
    }

    public CommonUtils(Context context) {
    }

    public static void checkArgument(boolean z, Object obj) {
        if (!z) {
            // The message comes from String.valueOf, so a null message gives "null".
            throw new IllegalArgumentException(String.valueOf(obj));
        }
    }

    public static int checkNonNegative(int i) {
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        return i;
    }

    public static int checkNonNegativeMessage(int i, String paramName) {
        if (i < 0) {
            throw new IllegalArgumentException(paramName);
        }
        return i;
    }

    public static Object checkNotNullMessage(Object obj, Object obj2) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(obj2));
        }
        return obj;
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Returns the wrapper's state when the receiver is an sf.w0_2 and its state is set. Otherwise the
     * receiver is returned unchanged.
     */
    public static final Object unwrapDeferred(Object receiver) {
        Incomplete state;
        sf.w0_2 wrapper = receiver instanceof sf.w0_2 ? (sf.w0_2) receiver : null;
        return (wrapper == null || (state = wrapper.state) == null) ? receiver : state;
    }

    /**
     * Square-and-multiply modular power. For example, power 5 gives powMod(v*v, 2) * v, which is
     * v^4 * v. power must be at least 1. value should be below the modulus so that value*value
     * fits in a long.
     */
    public static long powMod(long value, int power) {
        if (power == 1) {
            return value;
        }
        return (power & 1) == 0 ? powMod((value * value) % 1073807359, power >> 1) % 1073807359 : ((powMod((value * value) % 1073807359, power >> 1) % 1073807359) * value) % 1073807359;
    }

    public static void injectScript(xq1 future, String str) {
        nj0.S(future, new e_2(str), f60.f);
    }

    public static void logError(String str, Exception exc) {
        Log.e("OMIDLIB", str, exc);
    }

    public static void addSuppressedSafely(Throwable th, Throwable th2) {
        try {
            // Reflection lets this run where addSuppressed is missing. On any failure th2 is
            // silently lost.
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
        } catch (Exception unused) {
        }
    }

    public static final boolean isMainThread() {
        // A thread with no looper gets null here and counts as not the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public int a(int i) {
        return i;
    }

    @Override
    public Object zza_4() {
        return new h8.b_2();
    }
}
