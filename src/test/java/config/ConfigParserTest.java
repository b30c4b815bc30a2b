package config;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Remote config values that pick an option by the user's fixed random number. */
@RunWith(RobolectricTestRunner.class)
public class ConfigParserTest {

    @Test
    public void aBooleanWhoseRangesMissTheUsersNumberGivesTheDefault() {
        ConfigParser parser = new ConfigParser();
        parser.fixedRandomNumber = 70;
        assertTrue(parser.parseBoolean("false[0,49]|false[50,59]", true));
    }
}
