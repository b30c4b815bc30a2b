package loader;

import java.io.File;

import instrument.InstrumentData;

/** Reads one saved instrument report (crash or error) back from its file. */
public final class InstrumentDataLoader {
    private InstrumentDataLoader() {}

    public static InstrumentData load(File file) {
        return new InstrumentData(file);
    }
}
