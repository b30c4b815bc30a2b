/*
 * Builds, at class load, a reverse lookup from negative long codes to oo3 constants. Codes are
 * first attached to their oo3 keys in a multi-valued builder. They are then frozen into a
 * KeyedLists table, with keys that have no values dropped. Two passes over that table's key and
 * code cells follow. The first rejects codes outside -82 to -1, and the second inverts each cell
 * into tempTable and rejects a code claimed twice. Any rejection throws from the static
 * initializer, so TABLE is only ever assigned a fully checked map.
 */
package app.core;

import ads_mobile_sdk.lo3;
import ads_mobile_sdk.oo3;

import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** Maps each code in [-82, -1] back to its {@link oo3} constant. */
public abstract class ValueLookupTable {

  /**
   * Keyed by code, with the oo3 constant that owns that code as the value. It is a plain HashMap,
   * assigned once the static block finishes.
   */
  public static final HashMap<Long, oo3> TABLE;

  static {
    // Receives entries only in the second pass, after every code has passed the range check.
    HashMap<Long, oo3> tempTable = new HashMap<>();

    // Length of the two-value arrays below.
    int pairSize = ConstantMixer.mix(1443467484, 1773586358, -1100474093, 430778871) ^ 0x1b056974;
    // Each putAllValues call attaches every code in the given array to that oo3 key, so a key can
    // hold several codes.
    ns.TypedWrapper builder = new ns.TypedWrapper(18, false);
    // Running count of the codes kept across non-empty keys. It becomes the size passed to
    // KeyedLists.
    int totalValues = 0;
    // The sixteen keys oo3.a through oo3.p each get a fresh array with slots 0 and 1 filled. A new
    // array is allocated each time rather than reusing the previous one.
    Long[] values = new Long[pairSize];
    values[0] = -42L;
    values[1] = -64L;
    builder.putAllValues(oo3.a, values);
    values = new Long[pairSize];
    values[0] = -6L;
    values[1] = -53L;
    builder.putAllValues(oo3.b_4, values);
    values = new Long[pairSize];
    values[0] = -41L;
    values[1] = -31L;
    builder.putAllValues(oo3.c, values);
    values = new Long[pairSize];
    values[0] = -40L;
    values[1] = -28L;
    builder.putAllValues(oo3.d, values);
    values = new Long[pairSize];
    values[0] = -29L;
    values[1] = -37L;
    builder.putAllValues(oo3.e, values);
    values = new Long[pairSize];
    values[0] = -80L;
    values[1] = -32L;
    builder.putAllValues(oo3.f, values);
    values = new Long[pairSize];
    values[0] = -17L;
    values[1] = -36L;
    builder.putAllValues(oo3.g, values);
    values = new Long[pairSize];
    values[0] = -82L;
    values[1] = -35L;
    builder.putAllValues(oo3.h, values);
    values = new Long[pairSize];
    values[0] = -63L;
    values[1] = -52L;
    builder.putAllValues(oo3.i, values);
    values = new Long[pairSize];
    values[0] = -23L;
    values[1] = -11L;
    builder.putAllValues(oo3.j, values);
    values = new Long[pairSize];
    values[0] = -69L;
    values[1] = -68L;
    builder.putAllValues(oo3.k, values);
    values = new Long[pairSize];
    values[0] = -62L;
    values[1] = -55L;
    builder.putAllValues(oo3.l, values);
    values = new Long[pairSize];
    values[0] = -78L;
    values[1] = -25L;
    builder.putAllValues(oo3.m, values);
    values = new Long[pairSize];
    values[0] = -71L;
    values[1] = -3L;
    builder.putAllValues(oo3.n, values);
    values = new Long[pairSize];
    values[0] = -18L;
    values[1] = -4L;
    builder.putAllValues(oo3.o, values);
    values = new Long[pairSize];
    values[0] = -67L;
    values[1] = -19L;
    builder.putAllValues(oo3.p, values);
    // The remaining fifty keys get one code each. With the 32 paired codes that makes 82 codes, so
    // if both checks below pass, every value from -82 to -1 is used exactly once.
    builder.putAllValues(oo3.q, new Long[]{-58L});
    builder.putAllValues(oo3.r, new Long[]{-2L});
    builder.putAllValues(oo3.s, new Long[]{-34L});
    builder.putAllValues(oo3.t, new Long[]{-30L});
    builder.putAllValues(oo3.u, new Long[]{-56L});
    builder.putAllValues(oo3.w, new Long[]{-57L});
    builder.putAllValues(oo3.x, new Long[]{-66L});
    builder.putAllValues(oo3.y, new Long[]{-60L});
    builder.putAllValues(oo3.z, new Long[]{-27L});
    builder.putAllValues(oo3.A, new Long[]{-26L});
    builder.putAllValues(oo3.B, new Long[]{-74L});
    builder.putAllValues(oo3.C, new Long[]{-77L});
    builder.putAllValues(oo3.E, new Long[]{-38L});
    builder.putAllValues(oo3.G, new Long[]{-79L});
    builder.putAllValues(oo3.H, new Long[]{-7L});
    builder.putAllValues(oo3.I, new Long[]{-51L});
    builder.putAllValues(oo3.J, new Long[]{-9L});
    builder.putAllValues(oo3.K, new Long[]{-47L});
    builder.putAllValues(oo3.L, new Long[]{-70L});
    builder.putAllValues(oo3.M, new Long[]{-14L});
    builder.putAllValues(oo3.N, new Long[]{-5L});
    builder.putAllValues(oo3.O, new Long[]{-39L});
    builder.putAllValues(oo3.P, new Long[]{-8L});
    builder.putAllValues(oo3.Q, new Long[]{-54L});
    builder.putAllValues(oo3.R, new Long[]{-15L});
    builder.putAllValues(oo3.S, new Long[]{-12L});
    builder.putAllValues(oo3.T, new Long[]{-21L});
    builder.putAllValues(oo3.U, new Long[]{-43L});
    builder.putAllValues(oo3.F, new Long[]{-20L});
    builder.putAllValues(oo3.D, new Long[]{-81L});
    builder.putAllValues(oo3.V, new Long[]{-46L});
    builder.putAllValues(oo3.W, new Long[]{-61L});
    builder.putAllValues(oo3.X, new Long[]{-44L});
    builder.putAllValues(oo3.v, new Long[]{-59L});
    builder.putAllValues(oo3.Y, new Long[]{-49L});
    builder.putAllValues(oo3.Z, new Long[]{-75L});
    builder.putAllValues(oo3.a0, new Long[]{-24L});
    builder.putAllValues(oo3.f0, new Long[]{-13L});
    builder.putAllValues(oo3.g0, new Long[]{-1L});
    builder.putAllValues(oo3.b0, new Long[]{-33L});
    builder.putAllValues(oo3.c0, new Long[]{-45L});
    builder.putAllValues(oo3.d0, new Long[]{-50L});
    builder.putAllValues(oo3.e0, new Long[]{-65L});
    builder.putAllValues(oo3.h0, new Long[]{-16L});
    builder.putAllValues(oo3.i0, new Long[]{-73L});
    builder.putAllValues(oo3.j0, new Long[]{-10L});
    builder.putAllValues(oo3.k0, new Long[]{-48L});
    builder.putAllValues(oo3.l0, new Long[]{-22L});
    builder.putAllValues(oo3.m0, new Long[]{-76L});
    builder.putAllValues(oo3.n0, new Long[]{-72L});

    // Freeze the collected entries, dropping keys without values.
    collections.KeyedMap builderMap = (collections.KeyedMap) builder.backingMap;
    collections.KeyedLists table;
    // A null backing map, or one with no entries, yields the shared empty table and leaves
    // totalValues at 0.
    if (builderMap == null) {
      table = collections.EmptyKeyedLists.INSTANCE;
    } else {
      Set entrySet = builderMap.entrySet();
      if (((AbstractCollection) entrySet).isEmpty()) {
        table = collections.EmptyKeyedLists.INSTANCE;
      } else {
        collections.KeyedEntrySet entries = (collections.KeyedEntrySet) entrySet;
        int size = entries.backing.size();
        // Sized by the number of keys, not the number of codes.
        media.FrozenMapBuilder mapBuilder = new media.FrozenMapBuilder(size);
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
          Object key = entry.getKey();
          AbstractCollection collection =
              collections.FrozenList.copyOf(((collections.ValueListBuilder) entry.getValue()).build());
          if (!collection.isEmpty()) {
            mapBuilder.put(key, collection);
            // A key holding two codes adds 2 and a key holding one adds 1, so the 82 codes above
            // sum to 82.
            totalValues = collection.size() + totalValues;
          }
        }
        collections.FrozenMap frozenMap = mapBuilder.build(true);
        table = new collections.KeyedLists(frozenMap, totalValues);
      }
    }

    // The entries view is created lazily and cached on the table, so both passes share one
    // instance.
    collections.KeyedListsEntries cells = table.entries;
    if (cells == null) {
      cells = new collections.KeyedListsEntries(table);
      table.entries = cells;
    }
    // Each cell is one key paired with one code, so a key with two codes yields two cells.
    Iterator iter = cells.entryIterator();
    while (iter.hasNext()) {
      Map.Entry cell = (Map.Entry) iter.next();

      // A code above -1 or below -82 aborts class initialization. For example, 0 or -83 throws,
      // while -1 and -82 pass.
      if (((Long) cell.getValue() > -1L) || ((Long) cell.getValue() < -82L)) {
        // The error message is lo3.a's result followed by the offending code.
        String value = String.valueOf(cell.getValue());
        throw new androidx.fragment.app.a0_2(
            lo3.a("").concat(value), 0);
      }
    }

    // Second pass over the same cached view, reached only once every code is in range.
    cells = table.entries;
    if (cells == null) {
      cells = new collections.KeyedListsEntries(table);
      table.entries = cells;
    }
    iter = cells.entryIterator();
    while (iter.hasNext()) {
      Map.Entry cell = (Map.Entry) iter.next();
      oo3 first = (oo3) cell.getKey();
      Long second = (Long) cell.getValue();
      long secondValue = second;

      // Inverts the cell so that the code becomes the key and its oo3 constant the value.
      if (!tempTable.containsKey(second)) {
        tempTable.put(second, first);
      } else {
        String existing = String.valueOf(tempTable.get(second));
        String duplicate = String.valueOf(first);
        // The computed capacity only presizes the StringBuilder. A wrong estimate changes buffer
        // growth, not the resulting text.
        int capacity = Capacity.sum(String.valueOf(secondValue).length() + 27, 5, existing) + duplicate.length();
        throw new androidx.fragment.app.a0_2(
            new StringBuilder(capacity).append(lo3.a("")).append(secondValue)
                .append(lo3.a("")).append(existing).append(lo3.a("")).append(duplicate).toString(),
            0);
      }
    }

    // Reached only when both passes succeed. A throw earlier in the block surfaces as
    // ExceptionInInitializerError, and the class cannot be used afterwards.
    TABLE = tempTable;
  }

  }
