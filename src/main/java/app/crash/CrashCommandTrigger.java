/*
 * Drops an empty, timestamp-named file under the app's files directory in apmps/crashCommand when
 * a remote config flag allows it. tryTriggerOnce guards writeCrashCommand with the shared
 * triggered flag, so only its first caller attempts the write.
 */
package app.crash;

import android.content.Context;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import config.RemoteConfig;

import crash.CrashUrlConfig;

// 只尝试一次：远程配置 force_apm_crash 为 1 时写入崩溃命令文件
public abstract class CrashCommandTrigger {

    public static final AtomicBoolean triggered = new AtomicBoolean(false);

    public static boolean tryTriggerOnce() {
        // Checking and setting under one lock stops two concurrent callers from both passing. The
        // flag is set before the config is read, so a disabled flag or a failed write still uses
        // up the attempt.
        synchronized (triggered) {
            if (triggered.get()) {
                return false;
            }
            triggered.set(true);
        }

        return writeCrashCommand();
    }

    public static boolean writeCrashCommand() {
        // Only the exact value 1 enables the write.
        int enable = RemoteConfig.getInt("custom_event_settings", "npth_simple_setting", "force_apm_crash");
        if (enable!=1) {
            return false;
        }
        try {
            Context context = CrashUrlConfig.context;
            File simpleNPTH = new File(context.getFilesDir(), "apmps/crashCommand");
            simpleNPTH.mkdirs();
            File crashCommand = new File(simpleNPTH,"0_"+ System.currentTimeMillis());
            crashCommand.createNewFile();
            // This is reached even when createNewFile finds the file already present. Any
            // exception, such as one from a null context, returns false instead.
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }
}
