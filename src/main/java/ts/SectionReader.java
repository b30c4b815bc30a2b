package ts;

/** Reads the sections of one PID, handing each to its payload reader. */
public class SectionReader {
    public final Object payloadReader;

    public SectionReader(Object payloadReader) {
        this.payloadReader = payloadReader;
    }
}
