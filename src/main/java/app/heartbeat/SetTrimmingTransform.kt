/*
 * Updates a preferences snapshot when a token is recorded, and returns null on every path. If the
 * stored TOKEN_KEY already equals the token, the token's entry is moved into the entriesKey set.
 * Otherwise the token is added to that set, COUNTER_KEY is raised and TOKEN_KEY is set. Before
 * that, once the counter would reach 30, the smallest string in any set-valued preference is
 * dropped. Entry removal and trimming run while synchronized on owner.
 */
package app.heartbeat

import app.lifecycle.PreferenceKeys
import prefs.EditablePreferences
import prefs.PreferenceKey
import prefutil.PreferenceReads

class SetTrimmingTransform(
    val owner: KeyValueStore,
    val token: String,
    val tokenKey: String,
    val entriesKey: PreferenceKey
) : (Any?) -> Any? {
    override operator fun invoke(previousState: Any?): Any? {
        val mutablePreferences = previousState as EditablePreferences
        if (PreferenceReads.getOrDefault(
                mutablePreferences,
                KeyValueStore.TOKEN_KEY,
                ""
            ) as String == this.token
        ) {
            // A token with no entry, or whose entry's name equals tokenKey, leaves the preferences
            // unchanged.
            val entryPair = this.owner.findEntry(mutablePreferences, this.token)
            if (entryPair == null) return null
            if (entryPair.name == this.tokenKey) return null
            synchronized(this.owner) {
                this.owner.removeEntry(mutablePreferences, this.token)
                val set = PreferenceReads.getOrDefault(
                    mutablePreferences,
                    entriesKey,
                    HashSet<String>()
                ) as Collection<String>
                // Copied into a new HashSet, so the stored collection is not changed in place
                // before the updated set is written back.
                val hashSet = HashSet<String>(set)
                hashSet.add(this.token)
                mutablePreferences.set(entriesKey, hashSet)
            }
            return null
        }
        var longValue = PreferenceReads.getOrDefault(
            mutablePreferences,
            KeyValueStore.COUNTER_KEY,
            0L
        ) as Long
        // At the limit, drop the smallest stored value before adding a new one
        if (longValue + 1 == 30L) {
            synchronized(this.owner) {
                // Re-read under the lock; the lowered counter is based on this value, not on the
                // one read before locking.
                val longValue2 = PreferenceReads.getOrDefault(
                    mutablePreferences,
                    KeyValueStore.COUNTER_KEY,
                    0L
                ) as Long
                var str: String = ""
                var key: String? = null
                var set = setOf<String>()
                for (value in mutablePreferences.asMap()) {
                    val key2 = value.key
                    val value2 = value.value
                    if (value2 is Set<*>) {
                        val set2: Set<String> = value2 as Set<String>
                        for (str2: String in set2) {
                            // Keeps the smallest string seen across all set-valued preferences,
                            // including the entriesKey set. On a tie the first one found stays,
                            // and the key name that holds it is recorded for the write below.
                            if (key == null || key.compareTo(str2 as String) > 0) {
                                str = (key2 as PreferenceKey).name
                                set = set2
                                key = str2 as String
                            }
                        }
                    }
                }
                val hashSet2 = HashSet(set)
                if (key != null) {
                    hashSet2.remove(key)
                }
                mutablePreferences.set(PreferenceKeys.stringSetKey(str), hashSet2)
                // Example: with COUNTER_KEY at 29, the check 29 + 1 == 30 trims one string, and
                // the counter drops to 28 here. It is then written as 29 below, so it stays at 29
                // once the limit is reached.
                longValue = longValue2 - 1
                mutablePreferences.put(KeyValueStore.COUNTER_KEY, longValue)
            }
        }
        val set3 = PreferenceReads.getOrDefault(
            mutablePreferences,
            entriesKey,
            HashSet<String>()
        ) as Collection<String>
        val hashSet3 = HashSet<String>(set3)
        hashSet3.add(this.token)
        mutablePreferences.set(entriesKey, hashSet3)
        mutablePreferences.put(KeyValueStore.COUNTER_KEY, longValue + 1)
        mutablePreferences.put(KeyValueStore.TOKEN_KEY, this.token)
        return null
    }
}
