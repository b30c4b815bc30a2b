package media;

import ts.SectionPayloadReader;

/** Reads the program map table of one program, found under pid, for a transport stream parser. */
public class ProgramReader implements SectionPayloadReader {
    public final Object parser;
    public final int pid;

    public ProgramReader(Object parser, int pid) {
        this.parser = parser;
        this.pid = pid;
    }
}
