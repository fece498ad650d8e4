/*
 * Merged helpers under this name, chiefly the field-tagged parcel format that the parcelable
 * creators read and write. An object is one header (OBJECT_HEADER_ID, length of its data) followed
 * by its fields; each field is a header int holding the field id in the low 16 bits and the data
 * size in the high 16 bits (0xFFFF there means the size follows as the next int), then the data.
 * Absent fields are simply not written, so a reader keeps its defaults and skips ids it does not
 * know. Also here: the null, argument and thread checks, PendingResult to Task adapters and the
 * serialised form of a work Data.
 */
package androidx.core.view;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.work.Data;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.internal.PendingResultUtil$4;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class ViewCompat$Api29Impl {
    /** Field id of the header that opens every object. */
    public static final int OBJECT_HEADER_ID = 0x4F42;
    /** Name of the thread on which Play services API callbacks are handled. */
    public static final String GOOGLE_API_HANDLER_THREAD = "GoogleApiHandler";
    private static final int LONG_SIZE_MARKER = 0xFFFF;

    private ViewCompat$Api29Impl() {
    }

    /** Thrown when a parcel does not hold the expected layout. */
    public static final class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    // ---- reading ----

    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    public static int readSize(Parcel parcel, int header) {
        return (header >>> 16) != LONG_SIZE_MARKER ? header >>> 16 : parcel.readInt();
    }

    /** Reads the object header and returns the position at which the object's data ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (getFieldId(header) != OBJECT_HEADER_ID) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end, parcel);
        }
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void enforceSize$ar$ds(Parcel parcel, int size, int required) {
        if (size != required) {
            throw new ParseException("Expected size " + required + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    public static void readAndEnforceSize(Parcel parcel, int header, int required) {
        enforceSize$ar$ds(parcel, readSize(parcel, header), required);
    }

    public static int readInt(Parcel parcel, int header) {
        readAndEnforceSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        readAndEnforceSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static long readLong(Parcel parcel, int header) {
        readAndEnforceSize(parcel, header, 8);
        return parcel.readLong();
    }

    /** Runs a variable-size read and leaves the parcel at the end of the field's data. */
    private interface Body<T> {
        T read(Parcel parcel);
    }

    private static <T> T readVariable(Parcel parcel, int header, Body<T> body) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = body.read(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String createString(Parcel parcel, int header) {
        return readVariable(parcel, header, Parcel::readString);
    }

    public static byte[] createByteArray(Parcel parcel, int header) {
        return readVariable(parcel, header, Parcel::createByteArray);
    }

    public static byte[][] createByteArrayArray(Parcel parcel, int header) {
        return readVariable(parcel, header, p -> {
            byte[][] arrays = new byte[p.readInt()][];
            for (int i = 0; i < arrays.length; i++) {
                arrays[i] = p.createByteArray();
            }
            return arrays;
        });
    }

    public static int[] createIntArray(Parcel parcel, int header) {
        return readVariable(parcel, header, Parcel::createIntArray);
    }

    public static String[] createStringArray(Parcel parcel, int header) {
        return readVariable(parcel, header, Parcel::createStringArray);
    }

    public static ArrayList<String> createStringList(Parcel parcel, int header) {
        return readVariable(parcel, header, Parcel::createStringArrayList);
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        return readVariable(parcel, header, p -> p.readBundle(ViewCompat$Api29Impl.class.getClassLoader()));
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        return readVariable(parcel, header, Parcel::readStrongBinder);
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readVariable(parcel, header, creator::createFromParcel);
    }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readVariable(parcel, header, p -> p.createTypedArray(creator));
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readVariable(parcel, header, p -> p.createTypedArrayList(creator));
    }

    // ---- writing ----

    private static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= LONG_SIZE_MARKER) {
            parcel.writeInt((LONG_SIZE_MARKER << 16) | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Opens a field whose size is filled in by finishVariableData; returns its data start. */
    private static int beginVariableData(Parcel parcel, int id) {
        parcel.writeInt((LONG_SIZE_MARKER << 16) | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Opens an object; the returned position goes to finishVariableData after its last field. */
    public static int beginObjectHeader(Parcel parcel) {
        return beginVariableData(parcel, OBJECT_HEADER_ID);
    }

    public static void finishVariableData(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeString$ar$ds(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginVariableData(parcel, id);
            parcel.writeString(value);
            finishVariableData(parcel, start);
        }
    }

    public static void writeByteArray$ar$ds(Parcel parcel, int id, byte[] value) {
        if (value != null) {
            int start = beginVariableData(parcel, id);
            parcel.writeByteArray(value);
            finishVariableData(parcel, start);
        }
    }

    public static void writeIBinder$ar$ds(Parcel parcel, int id, IBinder value) {
        if (value != null) {
            int start = beginVariableData(parcel, id);
            parcel.writeStrongBinder(value);
            finishVariableData(parcel, start);
        }
    }

    public static void writeBundle$ar$ds(Parcel parcel, int id, Bundle value) {
        if (value != null) {
            int start = beginVariableData(parcel, id);
            parcel.writeBundle(value);
            finishVariableData(parcel, start);
        }
    }

    public static void writeParcelable$ar$ds(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginVariableData(parcel, id);
            value.writeToParcel(parcel, flags);
            finishVariableData(parcel, start);
        }
    }

    public static <T extends Parcelable> void writeTypedArray$ar$ds(Parcel parcel, int id, T[] value, int flags) {
        if (value != null) {
            int start = beginVariableData(parcel, id);
            parcel.writeTypedArray(value, flags);
            finishVariableData(parcel, start);
        }
    }

    // ---- checks ----

    public static <T> T checkNotNull$ar$ds$ca384cd1_1(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T checkNotNull$ar$ds$4e7b8cd1_1(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkNotMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
    }

    public static void checkNotGoogleApiHandlerThread() {
        if (GOOGLE_API_HANDLER_THREAD.equals(Thread.currentThread().getName())) {
            throw new IllegalStateException("Must not be called on GoogleApiHandler thread.");
        }
    }

    // ---- tasks ----

    /**
     * A Task that completes when the pending result does: with the converted result on a
     * successful status, or with an ApiException carrying the status otherwise.
     */
    public static Task toTask(PendingResult pendingResult, PendingResultUtil$4 converter) {
        TaskImpl task = new TaskImpl();
        pendingResult.addStatusListener(status -> {
            if (status.isSuccess()) {
                task.setResult(converter.convert(pendingResult.await(0L, TimeUnit.MILLISECONDS)));
            } else {
                task.setException(new ApiException(status));
            }
        });
        return task;
    }

    /** Like toTask, with a null result on success. */
    public static Task toVoidTask(PendingResult pendingResult) {
        TaskImpl task = new TaskImpl();
        pendingResult.addStatusListener(status -> {
            if (status.isSuccess()) {
                task.setResult(null);
            } else {
                task.setException(new ApiException(status));
            }
        });
        return task;
    }

    // ---- work data ----

    /**
     * The first version of the serialised Data: the entry count, then each key (modified UTF-8)
     * followed by its value as a serialised object.
     */
    public static byte[] toByteArrayInternalV1(Data data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            Map<String, Object> values = data.getKeyValueMap();
            out.writeInt(values.size());
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                out.writeUTF(entry.getKey());
                out.writeObject(entry.getValue());
            }
        } catch (IOException e) {
            throw new IllegalStateException("Error in Data#toByteArray: ", e);
        }
        return bytes.toByteArray();
    }
}
