/*
 * Static helpers plus three small interface methods. The helpers create per-database coroutine
 * dispatchers for Room and find the device's CPU ABI from the app's native libraries or from
 * system values. They also build word shingles and a rolling hash, and keep a size-bounded
 * priority queue of weighted entries. Others send JavaScript calls to a web view, run argument and
 * state checks that throw standard exceptions, and read a JSON array, object or number pair as a
 * point. No method writes static state; each works only on its arguments, the database's map or
 * the given queue.
 */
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

public class CommonUtils implements v_2, w_2, d0_2 {
    public static final int NONE = 0;
    /**
     * The class declares no instance fields, so this and DEFAULT_INSTANCE behave alike although
     * they are distinct objects.
     */
    public static final CommonUtils INSTANCE = new CommonUtils();
    /**
     * These are marker objects. Code that tests for one of them needs these very instances, not a
     * new Symbol with the same name.
     */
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
     * Creates the query dispatcher once per database and keeps it in the database's backing field
     * map under "QueryDispatcher". Later calls return that stored object, so all queries of one
     * database share one dispatcher built on its queryExecutor.
     */
    public static final CoroutineDispatcher getQueryDispatcher(RoomDatabase database) {
        ExecutorCoroutineDispatcherImpl dispatcher;
        Intrinsics.checkNotNullParameter(database, "<this>");
        Map<String, Object> map = database.getBackingFieldMap();
        Intrinsics.checkNotNullExpressionValue(map, "backingFieldMap");
        Object cached = map.get("QueryDispatcher");
        if (cached == null) {
            Executor executor = database.getQueryExecutor();
            Intrinsics.checkNotNullExpressionValue(executor, "queryExecutor");
            cached = executor instanceof j0_2 ? (j0_2) executor : null;
            dispatcher = new ExecutorCoroutineDispatcherImpl(executor);
            map.put("QueryDispatcher", dispatcher);
            return dispatcher;
        }
        return (CoroutineDispatcher) cached;
    }

    /**
     * Uses the same caching as getQueryDispatcher, but under its own key and on the transaction
     * executor, so query and transaction work get separate dispatcher objects.
     */
    public static final CoroutineDispatcher getTransactionDispatcher(RoomDatabase database) {
        ExecutorCoroutineDispatcherImpl dispatcher;
        Intrinsics.checkNotNullParameter(database, "<this>");
        Map<String, Object> map = database.getBackingFieldMap();
        Intrinsics.checkNotNullExpressionValue(map, "backingFieldMap");
        Object cached = map.get("TransactionDispatcher");
        if (cached == null) {
            Executor transactionExecutor = database.getTransactionExecutor();
            Intrinsics.checkNotNullExpressionValue(transactionExecutor, "transactionExecutor");
            cached = transactionExecutor instanceof j0_2 ? (j0_2) transactionExecutor : null;
            dispatcher = new ExecutorCoroutineDispatcherImpl(transactionExecutor);
            map.put("TransactionDispatcher", dispatcher);
            return dispatcher;
        }
        return (CoroutineDispatcher) cached;
    }

    /**
     * Returns index + 1 when index is 0, 1 or 2, and 1 for any other index. For example, 2 gives
     * 3, while 5 or -1 gives 1.
     */
    public static int indexOfOneBased(int index) {
        int[] values = {1, 2, 3};
        for (int i = 0; i < 3; i++) {
            int value = values[i];
            if (value == 0) {
                throw null;
            }
            if (value - 1 == index) {
                return value;
            }
        }
        return 1;
    }

    /**
     * Returns a code for the device's CPU ABI (1 UNSUPPORTED, 3 ARM7, 5 X86, 6 ARM64, 7 X86_64)
     * and reports the chosen name under 5018. It first reads the ELF header of the first .so file
     * in the app's lib directory. Only when that directory or any .so file is missing does it fall
     * back to the system's arch and ABI values.
     */
    public static final int detectAbi(Context context, di1 reporter) {
        int abi = -1000;
        try {
            File libDir = new File(new File(context.getApplicationInfo().dataDir), "lib");
            if (!libDir.exists()) {
                reporter.b(5017, "No lib/");
            } else {
                File[] libraries = libDir.listFiles(new bp1(Pattern.compile(".*\\.so$", Pattern.CASE_INSENSITIVE)));
                if (libraries == null || libraries.length == 0) {
                    reporter.b(5017, "No .so");
                } else {
                    // Once a library exists, the result is never left at -1000. A short read, a
                    // big-endian file or an unknown machine all keep 1, so the system fallback
                    // below is skipped.
                    abi = 1;
                    try {
                        FileInputStream fileInputStream = new FileInputStream(libraries[0]);
                        try {
                            byte[] header = new byte[20];
                            if (fileInputStream.read(header) == 20) {
                                byte[] machine = {0, 0};
                                // Byte 5 of the ELF identity is the data encoding, and 2 means
                                // big-endian. That case is not mapped here, so the code only logs
                                // the header.
                                if (header[5] == 2) {
                                    logDeviceInfo(header, null, reporter);
                                } else {
                                    // The machine field sits at bytes 18 and 19 in little-endian
                                    // order. Swapping them lets ByteBuffer, which reads big-endian
                                    // by default, return its value. For example, bytes 0x28, 0x00
                                    // give 40, which maps to 3 (ARM7).
                                    machine[0] = header[19];
                                    machine[1] = header[18];
                                    short elfMachine = ByteBuffer.wrap(machine).getShort();
                                    if (elfMachine == 3) {
                                        abi = 5;
                                    } else if (elfMachine == 40) {
                                        abi = 3;
                                    } else if (elfMachine == 62) {
                                        abi = 7;
                                    } else if (elfMachine != 183) {
                                        logDeviceInfo(header, null, reporter);
                                    } else {
                                        abi = 6;
                                    }
                                }
                            }
                            fileInputStream.close();
                        } catch (Throwable readFailure) {
                            try {
                                fileInputStream.close();
                            } catch (Throwable closeFailure) {
                                // The read failure stays the thrown error, and the close failure
                                // is attached to it.
                                addSuppressedSafely(readFailure, closeFailure);
                            }
                            throw readFailure;
                        }
                    } catch (IOException e) {
                        logDeviceInfo(null, e.toString(), reporter);
                        abi = 1;
                    }
                }
            }
            // os.arch is used directly only when it is i686 or armv71. Otherwise the first
            // SUPPORTED_ABIS entry is used, and when that field can't be read or is empty, CPU_ABI
            // and then CPU_ABI2. For example, os.arch aarch64 with SUPPORTED_ABIS [arm64-v8a] ends
            // as 6.
            if (abi == -1000) {
                HashSet knownArchs = new HashSet(Arrays.asList("i686", "armv71"));
                String arch = System.getProperty("os.arch");
                if (TextUtils.isEmpty(arch) || !knownArchs.contains(arch)) {
                    String[] abis = null;
                    try {
                        // The field is read by reflection, so a platform without it only reports
                        // under 2024 instead of failing.
                        abis = (String[]) Build.class.getField("SUPPORTED_ABIS").get(null);
                    } catch (NoSuchFieldException e) {
                        reporter.c(2024, 0L, e);
                    } catch (IllegalAccessException e) {
                        reporter.c(2024, 0L, e);
                    }
                    if (abis != null && abis.length > 0) {
                        arch = abis[0];
                    } else {
                        arch = Build.CPU_ABI;
                        if (arch == null) {
                            arch = Build.CPU_ABI2;
                        }
                    }
                }
                // Names are compared without case, so "X86_64" and "x86_64" both give 7. Any name
                // not listed is logged and counts as unsupported.
                if (TextUtils.isEmpty(arch)) {
                    logDeviceInfo(null, "Empty dev arch", reporter);
                    abi = 1;
                } else if (arch.equalsIgnoreCase("i686") || arch.equalsIgnoreCase("x86")) {
                    abi = 5;
                } else if (arch.equalsIgnoreCase("x86_64")) {
                    abi = 7;
                } else if (arch.equalsIgnoreCase("arm64-v8a")) {
                    abi = 6;
                } else if (arch.equalsIgnoreCase("armeabi-v7a") || arch.equalsIgnoreCase("armv71")) {
                    abi = 3;
                } else {
                    logDeviceInfo(null, arch, reporter);
                    abi = 1;
                }
            }
            String name = "null";
            switch (abi) {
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
            reporter.b(5018, name);
            return abi;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Joins count words starting at index start, with single spaces. For example, ["a","b","c","d"]
     * with 1 and 2 gives "b c". When start + count is past the array end, it returns an empty string.
     */
    public static String shingle(String[] words, int start, int count) {
        StringBuilder sb = new StringBuilder();
        int end = count + start;
        if (words.length < end) {
            x50.d("Unable to construct shingle");
            return "";
        }
        while (start < end - 1) {
            sb.append(words[start]);
            sb.append(' ');
            start++;
        }
        sb.append(words[end - 1]);
        return sb.toString();
    }

    /**
     * Wraps the call so that an empty function runs when window.AFMA_ReceiveMessage is missing.
     * For example, event "x" with {"a":1} becomes (window.AFMA_ReceiveMessage || function()
     * {})('x',{"a":1}); which is logged and then passed to view.s.
     */
    public static void dispatchAfmaEvent(gw view, String event, JSONObject data) {
        StringBuilder script = new StringBuilder("(window.AFMA_ReceiveMessage || function() {})('").append(event).append("',").append(data.toString()).append(");");
        x50.b("Dispatching AFMA event: ".concat(script.toString()));
        view.s(script.toString());
    }

    /**
     * Tests the elements after index high from the end and removes those the predicate matches. Then
     * it removes every element from high-1 down to low, with no test. Going backwards keeps the lower
     * indices valid. For example, size 6 with low=1 and high=3 tests 5 and 4, drops 2 and 1, and keeps
     * 0 and 3.
     */
    public static void removeIfRange(List list, jl1 predicate, int low, int high) {
        for (int index = list.size() - 1; index > high; index--) {
            if (predicate.d(list.get(index))) {
                list.remove(index);
            }
        }
        for (int index = high - 1; index >= low; index--) {
            list.remove(index);
        }
    }

    /**
     * The argument goes in as written, so a string argument must carry its own quotes: ("f",
     * "'a'") gives f('a');.
     */
    public static void invokeJs(gw view, String function, String argument) {
        view.s(function + "(" + argument + ");");
    }

    /**
     * Keeps at most maxSize entries. When the queue is full, a new entry is dropped if the head has
     * a larger weight (c) or a larger hash (a). Equal entries are never added twice. Going over the
     * limit drops the head.
     */
    public static void offerBounded(int maxSize, long hash, String text, int weight, PriorityQueue queue) {
        wj entry = new wj(hash, text, weight);
        if (queue.size() == maxSize && (((wj) queue.peek()).c > weight || ((wj) queue.peek()).a > hash)) {
            return;
        }
        if (queue.contains(entry)) {
            return;
        }
        queue.add(entry);
        // poll removes the head, the entry that sorts first in the queue, which brings the size
        // back to maxSize.
        if (queue.size() > maxSize) {
            queue.poll();
        }
    }

    /**
     * Builds one semicolon-separated report of os.arch, SUPPORTED_ABIS when reflection finds it,
     * CPU_ABI and CPU_ABI2. The header bytes and debug text are added only when they are non-null,
     * and the report is sent under 4007.
     */
    public static final void logDeviceInfo(byte[] header, String debugInfo, di1 reporter) {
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
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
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
        if (debugInfo != null) {
            sb.append("dbg:");
            sb.append(debugInfo);
            sb.append(";");
        }
        reporter.b(4007, sb.toString());
    }

    /**
     * Rolling hash over the first count words, with base 16785407 and modulus 1073807359. words must
     * hold at least one entry. The hash stays below the modulus, about 2^30, and the base is about
     * 2^24, so each product fits in a long.
     */
    public static long hashStrings(String[] words, int count) {
        long hash = ((tj.a(words[0]) + 2147483647L) % 1073807359) % 1073807359;
        // Each later word multiplies the running hash by the base before adding that word's
        // reduced term t. So for count 2 the result is (t0 * 16785407 + t1) mod 1073807359, and
        // count 1 returns t0 alone.
        for (int i = 1; i < count; i++) {
            hash = ((((hash * 16785407) % 1073807359) + ((tj.a(words[i]) + 2147483647L) % 1073807359)) % 1073807359) % 1073807359;
        }
        return hash;
    }

    /**
     * Turns JSON into a point multiplied by scale. Arrays and objects go to n_2.b, a bare number
     * pair is read here, and any other token throws with its name, such as "Next token is STRING".
     */
    @Override
    public Object l(JsonReader reader, float scale) throws IOException {
        JsonReader.Token token = reader.peek();
        if (token == JsonReader.Token.BEGIN_ARRAY) {
            return n_2.b(reader, scale);
        }
        if (token == JsonReader.Token.BEGIN_OBJECT) {
            return n_2.b(reader, scale);
        }
        // Reads x and then y, both times scale. Any further values are skipped, so the reader ends
        // past this point.
        if (token == JsonReader.Token.NUMBER) {
            PointF point = new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return point;
        }
        throw new IllegalArgumentException(new StringBuilder("Cannot convert json to point. Next token is ")
                .append(token.name()).toString());
    }

    /**
     * The context is ignored, so the object is the same as one from the no-argument constructor.
     */
    public CommonUtils(Context context) {
    }

    /**
     * The message goes through String.valueOf, so a null message yields the text "null".
     */
    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * Zero passes and only negative values throw, so 0 returns 0 and -1 throws.
     */
    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static int checkNonNegativeMessage(int value, String paramName) {
        if (value < 0) {
            throw new IllegalArgumentException(paramName);
        }
        return value;
    }

    /**
     * Returns the reference itself so the check can wrap an assignment.
     */
    public static Object checkNotNullMessage(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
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
     * Computes the power modulo 1073807359 by square-and-multiply in about log2(power) steps.
     * power must be at least 1, since the recursion ends only at 1. For example, powMod(3, 5) is
     * powMod(9, 2) * 3, and powMod(9, 2) is powMod(81, 1) = 81, giving 243. With value below the
     * modulus, each product stays under 2^61 and fits in a long.
     */
    public static long powMod(long value, int power) {
        if (power == 1) {
            return value;
        }
        return (power & 1) == 0 ? powMod((value * value) % 1073807359, power >> 1) % 1073807359 : ((powMod((value * value) % 1073807359, power >> 1) % 1073807359) * value) % 1073807359;
    }

    public static void injectScript(xq1 future, String script) {
        nj0.S(future, new e_2(script), f60.f);
    }

    public static void logError(String message, Exception e) {
        Log.e("OMIDLIB", message, e);
    }

    public static void addSuppressedSafely(Throwable primary, Throwable suppressed) {
        try {
            // Reflection lets this run where addSuppressed is missing. On any failure suppressed is
            // silently lost.
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(primary, suppressed);
        } catch (Exception ignored) {
        }
    }

    /**
     * A thread with no looper gets null from myLooper, so it reports false like any other non-main
     * thread.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public int a(int value) {
        return value;
    }

    /**
     * Builds a new h8.b_2 on every call; nothing is cached.
     */
    @Override
    public Object zza_4() {
        return new h8.b_2();
    }
}
