/*
 * Handles named commands from an expression evaluator against one event record: a session id, a
 * session state, an event type, event data, a tag list without duplicates and a JSON object of
 * extra values. invoke matches the method name by its hash code and then by equality with a
 * decoded string, reads arguments through argumentAt and calls one private getter or setter, whose
 * result it returns. Names that match no case go to a CommandTask run on the session's context,
 * and exceptions are logged and turned into a null result. buildJson copies the fields into a new
 * JSONObject, while the static counters slot and slotIndex are shared by all instances and
 * rewritten by most methods.
 */
package com.ironsource.adqualitysdk.sdk.expression;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers reach this handler only through invoke. Every other method is private, and each one
 * reads or writes a single part of the record.
 */
public class BridgeCommandHandler extends BridgeBase implements CommandInterface {
    // Branch counters advanced on every call.
    private static int slot = 1;
    /**
     * Paired with slot. Each write stores a non-negative sum modulo 128, so both counters stay
     * between 0 and 127.
     */
    private static int slotIndex;
    /**
     * Read by decodeString only when decodeFromBytes is false. If both flags are false,
     * decodeString decodes the int array instead.
     */
    private static boolean decodeFromChars = true;
    /**
     * Subtracted from every table entry that decodeString looks up.
     */
    private static int decodeBase = 198;
    /**
     * Starts true, so decodeString takes its byte path first unless this flag changes.
     */
    private static boolean decodeFromBytes = true;
    private static char[] decodeTable = {};
    /**
     * The four key chars are mixed into every round of decodeSizedString.
     */
    private static char key2 = '\u3399';
    private static char key1 = '\u549c';
    private static char key3 = '\u1856';
    private static char key0 = '\ub756';
    private String eventData;
    private String sessionId;
    private SessionState sessionState;
    private String eventType;
    /**
     * Created once in the constructor and never replaced. storeExtra* and buildJson work on this
     * same object.
     */
    private final JSONObject extras;
    /**
     * Keeps insertion order. addTag skips empty and repeated tags, but getTags hands out this same
     * list.
     */
    private final List<String> tags;

    public BridgeCommandHandler() {
        this.extras = new JSONObject();
        this.tags = new ArrayList<>();
    }

    // Block decoder over pairs of chars with 16 rounds, trimmed to the given length.
    private static String decodeSizedString(String input, int size) {
        // The loop reads two chars per step at position and position + 1, so the input is expected
        // to have an even length.
        char[] data = input != null ? input.toCharArray() : null;
        // CipherKeys.index is a shared static cursor. Holding CipherKeys.lock keeps two concurrent
        // decodes from moving it under each other.
        synchronized (CipherKeys.lock) {
            char[] result = new char[data.length];
            CipherKeys.index = 0;
            char[] block = new char[2];
            while (true) {
                int position = CipherKeys.index;
                if (position >= data.length) {
                    // The loop ends once the cursor passes the data. The output keeps only its
                    // first size chars, so size must not be larger than the input length.
                    return new String(result, 0, size);
                }
                block[0] = data[position];
                position++;
                block[1] = data[position];
                // Each block runs 16 rounds, and sum drops by 40503 in each one. The second char
                // is updated from the first, then the first from the new second, so the two steps
                // must stay in this order.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    char newSecond = (char) (second - (first + sum ^ (first << 4) + key2 ^ (first >>> 5) + key3));
                    block[1] = newSecond;
                    int mixed = newSecond + sum ^ (newSecond << 4) + key0;
                    block[0] = (char) (first - ((newSecond >>> 5) + key1 ^ mixed));
                    sum -= 40503;
                }
                int current = CipherKeys.index;
                result[current] = block[0];
                result[current + 1] = block[1];
                // Each step moves the cursor by two. For example, a 4-char input is handled as
                // blocks at 0 and 2, and the loop stops when the cursor reaches 4.
                CipherKeys.index = current + 2;
            }
        }
    }

    // Table lookup decoder reading the chosen source in reverse order.
    private static String decodeString(String chars, int offset, int[] codes, String bytes) {
        try {
            byte[] byteData = bytes != null ? bytes.getBytes("") : null;
            char[] charData = chars != null ? chars.toCharArray() : null;
            // StringDecoderState.index and length are shared statics, so the whole decode runs
            // under StringDecoderState.lock.
            synchronized (StringDecoderState.lock) {
                char[] table = decodeTable;
                int base = decodeBase;
                if (decodeFromBytes) {
                    char[] result = new char[StringDecoderState.length = byteData.length];
                    StringDecoderState.index = 0;
                    while (StringDecoderState.index < StringDecoderState.length) {
                        int position = StringDecoderState.index;
                        // The source is read from the end. With a length of 3, output position 0
                        // takes element 2 and position 2 takes element 0. On this path the offset
                        // is added to the table index; the char and code paths subtract it.
                        result[position] = (char) (table[byteData[StringDecoderState.length - 1 - position] + offset] - base);
                        StringDecoderState.index = position + 1;
                    }
                    return new String(result);
                }
                if (decodeFromChars) {
                    char[] result = new char[StringDecoderState.length = charData.length];
                    StringDecoderState.index = 0;
                    while (StringDecoderState.index < StringDecoderState.length) {
                        int position = StringDecoderState.index;
                        result[position] = (char) (table[charData[StringDecoderState.length - 1 - position] - offset] - base);
                        StringDecoderState.index = position + 1;
                    }
                    return new String(result);
                }
                char[] result = new char[StringDecoderState.length = codes.length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < StringDecoderState.length) {
                    int position = StringDecoderState.index;
                    result[position] = (char) (table[codes[StringDecoderState.length - 1 - position] - offset] - base);
                    StringDecoderState.index = position + 1;
                }
                return new String(result);
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally. Writing it as a throw statement lets the compiler
            // accept that this branch ends.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final Object invoke(EvalSession evalSession, String methodName, List<Object> params, BridgeResponse bridgeResponse, ConfigManager configManager) {
        try {
            // The hash code only narrows the choice. The equals test against the decoded name
            // rejects other strings that share the same hash, and those fall through to the
            // CommandTask after the switch.
            switch (methodName.hashCode()) {
                case -2118395364:
                    if (methodName.equals(decodeString(null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), null, "").intern())) {
                        slot = (slotIndex + 69) % 128;
                        return getSessionId();
                    }
                    break;
                case -1836320845:
                    if (methodName.equals(decodeSizedString("", 12 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                        // argumentAt takes the first parameter as a String and hands it to addTag,
                        // which drops empty or repeated values.
                        addTag(argumentAt(params, 0, String.class));
                        return null;
                    }
                    break;
                case -1700761801:
                    if (methodName.equals(decodeString(null, 126 - TextUtils.indexOf("", '0'), null, "").intern())) {
                        return getEventType();
                    }
                    break;
                case -1409157227:
                    if (methodName.equals(decodeString(null, (ViewConfiguration.getJumpTapTimeout() >> 16) + 127, null, "").intern())) {
                        return getTags();
                    }
                    break;
                case -1296571754:
                    if (methodName.equals(decodeString(null, 126 - android.os.Process.getGidForName(""), null, "").intern())) {
                        int next = slot + 3;
                        slotIndex = next % 128;
                        storeExtraEventData(argumentAt(params, 0, String.class));
                        return null;
                    }
                    break;
                case -1247838300:
                    if (methodName.equals(decodeSizedString("", 23 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                        return getExtras();
                    }
                    break;
                case -1207642840:
                    if (methodName.equals(decodeString(null, 127 - (KeyEvent.getMaxKeyCode() >> 16), null, "").intern())) {
                        slotIndex = (slot + 103) % 128;
                        setSessionId(argumentAt(params, 0, String.class));
                        return null;
                    }
                    break;
                case -1091371232:
                    if (methodName.equals(decodeString(null, (KeyEvent.getMaxKeyCode() >> 16) + 127, null, "").intern())) {
                        slotIndex = (slot + 45) % 128;
                        // The first parameter is taken as a raw List. A null list makes addTags
                        // throw, and the catch below logs that and returns null.
                        addTags(argumentAt(params, 0, List.class));
                        return null;
                    }
                    break;
                case -869156349:
                    if (methodName.equals(decodeString(null, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, null, "").intern())) {
                        return buildJson();
                    }
                    break;
                case -772930430:
                    if (methodName.equals(decodeString(null, 127 - (KeyEvent.getMaxKeyCode() >> 16), null, "").intern())) {
                        // The first parameter is unboxed with intValue, so a missing or null
                        // Integer throws and ends up in the catch block.
                        setSessionState(SessionState.fromValue(argumentAt(params, 0, Integer.class).intValue()));
                        return null;
                    }
                    break;
                case -407028174:
                    if (methodName.equals(decodeSizedString("", ExpandableListView.getPackedPositionType(0L) + 16).intern())) {
                        return getExtraEventType();
                    }
                    break;
                case -356418934: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (methodName.equals(decodeSizedString("", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 16).intern())) {
                        int next = slot + 73;
                        slotIndex = next % 128;
                        return getExtraEventData();
                    }
                    break;
                }
                case -140869031:
                    if (methodName.equals(decodeString(null, AndroidCharacter.getMirror('0') + 79, null, "").intern())) {
                        slot = (slotIndex + 125) % 128;
                        return getExtraTags();
                    }
                    break;
                case 205499235:
                    if (methodName.equals(decodeString(null, Drawable.resolveOpacity(0, 0) + 127, null, "").intern())) {
                        storeExtraSessionId(argumentAt(params, 0, String.class));
                        return null;
                    }
                    break;
                case 236043435:
                    if (methodName.equals(decodeString(null, 126 - android.os.Process.getGidForName(""), null, "").intern())) {
                        setEventType(argumentAt(params, 0, String.class));
                        return null;
                    }
                    break;
                case 770797430:
                    if (methodName.equals(decodeString(null, 127 - TextUtils.getTrimmedLength(""), null, "").intern())) {
                        // The session state is sent back as its int value, or as null when no
                        // state has been set.
                        if (getSessionState() != null) {
                            return getSessionState().getValue();
                        }
                        return null;
                    }
                    break;
                case 779164621:
                    if (methodName.equals(decodeString(null, 127 - (ViewConfiguration.getWindowTouchSlop() >> 8), null, "").intern())) {
                        slot = (slotIndex + 63) % 128;
                        storeExtraTags(argumentAt(params, 0, String.class));
                        return null;
                    }
                    break;
                case 1308044955:
                    if (methodName.equals(decodeSizedString("", TextUtils.indexOf("", '0', 0) + 12).intern())) {
                        setEventData(argumentAt(params, 0, String.class));
                        return null;
                    }
                    break;
                case 1396624783:
                    if (methodName.equals(decodeString(null, Color.green(0) + 127, null, "").intern())) {
                        slot = (slotIndex + 87) % 128;
                        return getEventData();
                    }
                    break;
                case 1924460979:
                    if (methodName.equals(decodeString(null, 127 - View.MeasureSpec.getSize(0), null, "").intern())) {
                        return hasData();
                    }
                    break;
                case 1964255575:
                    if (methodName.equals(decodeString(null, TextUtils.indexOf("", '0', 0, 0) + 128, null, "").intern())) {
                        return getExtraSessionId();
                    }
                    break;
                case 2056496294:
                    if (methodName.equals(decodeString(null, KeyEvent.keyCodeFromString("") + 127, null, "").intern())) {
                        slotIndex = (slot + 91) % 128;
                        storeExtraEventType(argumentAt(params, 0, String.class));
                        return null;
                    }
                    break;
                default:
                    break;
            }
            // Reached only when no case both matched the hash and passed the equals test. The
            // unknown name is handed to a CommandTask and the caller gets null.
            new CommandTask(
                evalSession,
                configManager,
                decodeSizedString("", -16777202 - Color.rgb(0, 0, 0)).intern(),
                methodName
            ).execute(evalSession.getContext());
            return null;
        } catch (Exception e) {
            // The logged message is a decoded prefix, then the method name, then a decoded suffix.
            // The error itself goes in as the cause.
            Log2.error(
                evalSession.getContext(),
                new StringBuilder()
                    .append(decodeString(null, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127, null, "").intern())
                    .append(methodName)
                    .append(decodeString(null, TextUtils.indexOf("", '0', 0) + 128, null, "").intern())
                    .toString(),
                e
            );
            // Failures return null, just as the setter commands do, so the caller cannot tell a
            // failed command from a successful setter by the return value.
            return null;
        }
    }

    private String getSessionId() {
        int next = slotIndex + 119;
        slot = next % 128;
        return sessionId;
    }

    private String getEventType() {
        int next = slot + 61;
        slotIndex = next % 128;
        return eventType;
    }

    private String getEventData() {
        int next = slotIndex + 39;
        slot = next % 128;
        // Both branches return the same field, so the counter's parity does not change the result.
        if (next % 2 == 0) {
            String eventData = this.eventData;
            return eventData;
        }
        return this.eventData;
    }

    private List<String> getTags() {
        int next = slot + 123;
        slotIndex = next % 128;
        // The live list is returned, so callers can change it directly without going through the
        // duplicate check in addTag.
        return this.tags;
    }

    private JSONObject getExtras() {
        int counter = slotIndex;
        int next = counter + 1;
        slot = next % 128;
        // The shared extras object is returned as is, not a copy. Changes made through it show up
        // in later buildJson output.
        JSONObject extras = this.extras;
        counter += 49;
        slot = counter % 128;
        return extras;
    }

    private SessionState getSessionState() {
        int next = slot = (slotIndex + 59) % 128;
        SessionState sessionState = this.sessionState;
        slotIndex = (next + 45) % 128;
        return sessionState;
    }

    private String getExtraSessionId() {
        slot = (slotIndex + 15) % 128;
        // optString gives an empty string instead of null when the key is missing, so callers
        // cannot tell an absent value from an empty one.
        String value = this.extras.optString(JsonKeys.SESSION_ID);
        slotIndex = (slot + 49) % 128;
        return value;
    }

    private String getExtraTags() {
        int next = slot + 121;
        slotIndex = next % 128;
        // Reads the tags entry of extras as a single string. It is stored as a string by
        // storeExtraTags, not as the tag list.
        String string = this.extras.optString(JsonKeys.TAGS);
        int after = slotIndex + 11;
        slot = after % 128;
        return string;
    }

    private Object getExtraEventData() {
        int next = slot + 53;
        slotIndex = next % 128;
        String value = this.extras.optString(JsonKeys.EVENT_DATA);
        int after = slot + 9;
        slotIndex = after % 128;
        return value;
    }

    private String getExtraEventType() {
        int next = slotIndex + 101;
        slot = next % 128;
        return this.extras.optString(JsonKeys.EVENT_TYPE);
    }

    /**
     * Builds a new object on each call, so later changes to the fields do not affect JSON already
     * returned.
     */
    private JSONObject buildJson() {
        final JSONObject json = new JSONObject();
        try {
            String sessionId = this.sessionId;
            if (sessionId != null) {
                int next = (slotIndex + 95) % 128;
                slot = next;
                // The session id and state are written only as a pair. For example, an id with no
                // state leaves out both keys.
                if (this.sessionState != null) {
                    next += 63;
                    slotIndex = next % 128;
                    json.putOpt(JsonKeys.SESSION_ID, sessionId);
                    json.putOpt(JsonKeys.SESSION_STATE, this.sessionState.getValue());
                }
            }
            // putOpt skips null values, so an unset event type or event data adds no key at all.
            json.putOpt(JsonKeys.EVENT_TYPE, eventType);
            json.putOpt(JsonKeys.EVENT_DATA, eventData);
            // Tags are added as a JSON array only when the list is not empty.
            if (this.tags.size() > 0) {
                json.putOpt(JsonKeys.TAGS, new JSONArray(this.tags));
            }
            if (this.extras.length() > 0) {
                slotIndex = (slot + 77) % 128;
                // Extras are nested as their string form, not as a JSON object, and only when they
                // hold at least one key.
                json.putOpt(JsonKeys.EXTRAS, this.extras.toString());
            }
        } catch (JSONException ignored) {
            return json;
        }
        slot = (slotIndex + 103) % 128;
        return json;
    }

    private void setSessionState(SessionState sessionState) {
        int counter = slot;
        int next = counter + 9;
        slotIndex = next % 128;
        this.sessionState = sessionState;
        counter += 21;
        slotIndex = counter % 128;
    }

    private void setEventData(String eventData) {
        int next = slotIndex + 35;
        int counter = next % 128;
        slot = counter;
        this.eventData = eventData;
        counter += 37;
        slotIndex = counter % 128;
    }

    private void setSessionId(String sessionId) {
        int next = slot + 13;
        slotIndex = next % 128;
        this.sessionId = sessionId;
    }

    private void setEventType(String eventType) {
        int next = slotIndex + 27;
        slot = next % 128;
        this.eventType = eventType;
    }

    private Object hasData() {
        boolean hasData;
        // Returns true if the session id, event type or event data is non-empty, or if at least
        // one tag exists. Session state and extras are not checked. For example, with all strings
        // empty and tags holding one tag, the result is true.
        if (TextUtils.isEmpty(this.sessionId) && TextUtils.isEmpty(this.eventType)) {
            slotIndex = (slot + 107) % 128;
            if (TextUtils.isEmpty(this.eventData) && this.tags.size() <= 0) {
                hasData = false;
            } else {
                slotIndex = (slot + 45) % 128;
                hasData = true;
            }
        } else {
            slotIndex = (slot + 45) % 128;
            hasData = true;
        }
        // Boxed as a Boolean because invoke passes this result back as an Object.
        return hasData;
    }

    private void addTag(String tag) {
        // Null and empty tags are ignored, because TextUtils.isEmpty covers both cases.
        if (!TextUtils.isEmpty(tag)) {
            slot = (slotIndex + 121) % 128;
            // contains is a linear search, so adding n tags one by one costs on the order of n
            // squared comparisons.
            if (!this.tags.contains(tag)) {
                slotIndex = (slot + 43) % 128;
                this.tags.add(tag);
                slot = (slotIndex + 97) % 128;
            }
        }
    }

    private void addTags(List<String> tagsList) {
        int next = slot + 67;
        slotIndex = next % 128;
        // Each element goes through addTag, so empty and repeated entries in the input are dropped
        // in the same way.
        Iterator<String> iterator = tagsList.iterator();
        while (iterator.hasNext()) {
            int step = slot + 65;
            slotIndex = step % 128;
            // Both branches make the same addTag call, so the parity test does not change which
            // tags are added.
            if (step % 2 != 0) {
                addTag(iterator.next());
            } else {
                addTag(iterator.next());
            }
            slot = (slotIndex + 81) % 128;
        }
    }

    private void storeExtraSessionId(String value) {
        int next = slotIndex + 5;
        slot = next % 128;
        try {
            // A JSONException here leaves extras unchanged and returns quietly. Passing null as
            // the value removes the key, since org.json's put deletes a key when its value is
            // null.
            extras.put(JsonKeys.SESSION_ID, value);
        } catch (JSONException ignored) {
            return;
        }
        slot = (slotIndex + 97) % 128;
    }

    private void storeExtraTags(String value) {
        int next = slotIndex + 65;
        slot = next % 128;
        try {
            // Stores the value as one string under the tags key. It does not change the tags list
            // that buildJson writes as an array.
            extras.put(JsonKeys.TAGS, value);
        } catch (JSONException ignored) {
            return;
        }
    }

    private void storeExtraEventData(String value) {
        int next = slot + 85;
        slotIndex = next % 128;
        try {
            // The value replaces any earlier event data entry in extras. A JSONException is
            // swallowed, so the caller gets no sign that the call failed.
            extras.put(JsonKeys.EVENT_DATA, value);
        } catch (JSONException ignored) {
            return;
        }
    }

    private void storeExtraEventType(String value) {
        int next = slot + 45;
        slotIndex = next % 128;
        try {
            // The value overwrites any earlier event type entry in extras. A JSONException is
            // swallowed and extras stay as they were.
            extras.put(JsonKeys.EVENT_TYPE, value);
        } catch (JSONException ignored) {
            return;
        }
        int after = slotIndex + 29;
        slot = after % 128;
    }
}
