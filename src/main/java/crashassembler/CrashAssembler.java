package crashassembler;

import crashbody.CrashBody;

// Builds the report body of one crash type from the crash's files.
public interface CrashAssembler {
    CrashBody assemble(Object throwable, Object task, boolean isFromFile);
}
