package stringvalues;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A map of string keys that compare without regard to case. */
@RunWith(RobolectricTestRunner.class)
public class CaseInsensitiveMapTest {

    @Test
    public void aKeyRemovedThroughTheKeySetLeavesTheMap() {
        CaseInsensitiveMap<String> map = new CaseInsensitiveMap<>();
        map.put("Accept", "text/html");
        map.keySet().remove("Accept");
        assertTrue(map.isEmpty());
    }
}
