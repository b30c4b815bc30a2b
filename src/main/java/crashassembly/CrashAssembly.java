package crashassembly;

import java.util.HashMap;
import java.util.Map;

import crashassembler.CrashAssembler;
import crashtype.CrashType;

/** The crash body assemblers, one per crash type. */
public final class CrashAssembly {
    private static final CrashAssembly INSTANCE = new CrashAssembly();

    private final Map<CrashType, CrashAssembler> assemblers = new HashMap<>();

    public static CrashAssembly getInstance() {
        return INSTANCE;
    }

    public synchronized void register(CrashType type, CrashAssembler assembler) {
        assemblers.put(type, assembler);
    }

    public synchronized CrashAssembler getAssembler(CrashType type) {
        return assemblers.get(type);
    }
}
