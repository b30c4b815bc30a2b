package app.render;

import java.io.File;

import kotlin.jvm.functions.Function0;

/** Gives the file a preferences store keeps its data in. */
public interface PreferencesFileProducer extends Function0<File> {
}
