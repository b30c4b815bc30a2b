package crashhooks;

import crashdata.CrashBody;

/** Hooks run on a crash report: one saves its data, one fills in extra fields. */
public interface CrashCallback {
    CrashBody saveCrashData(int type, CrashBody body);

    CrashBody fillReport(int type, CrashBody body);
}
