/*
 * Wraps a non-empty conversation id string and, on API level 29 (Q) and above, a platform LocusId
 * built from it. Equality and hashing use only the string, so the LocusId field never affects
 * matching.
 */
package app.conversation;

import android.content.LocusId;
import android.os.Build;
import android.text.TextUtils;

public final class ConversationId {
    public final String id;

    public final LocusId locusId;

    public ConversationId(String id) {
        // TextUtils.isEmpty is true for both null and "", so either one throws here and every
        // instance holds a non-empty id.
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException("id cannot be empty");
        }
        this.id = id;
        // LocusId exists only from API 29, so below that this field stays null and readers must
        // check it before use.
        this.locusId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? LocusIdHelper.create(id) : null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        String id = this.id;
        String otherId = ((ConversationId) obj).id;
        // Only the id strings are compared; two instances built from "abc" are equal.
        return id != null ? id.equals(otherId) : otherId == null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LocusIdCompat[");
        // Prints only the id's length, not its text: id "abc" gives "LocusIdCompat[3_chars]".
        return sb.append(this.id.length() + "_chars").append("]").toString();
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // Matches equals by hashing only id: for id "a" (hash 97) this returns 31 + 97 = 128.
        return 31 + (id == null ? 0 : id.hashCode());
    }

    /**
     * Keeps LocusId construction and lookup in static methods; getId returns the string the
     * LocusId was created with.
     */
    public static final class LocusIdHelper {
        public static LocusId create(String id) {
            return new LocusId(id);
        }

        public static String getId(LocusId locusId) {
            return locusId.getId();
        }
    }
}
