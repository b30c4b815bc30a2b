/*
 * Dispatches one of eight small suspending actions on k, casting p1 and p2 to whatever that action
 * needs. The actions feed a processor, forward success or error to a callback, decode a bitmap
 * from a file, or report a loaded Uri to a task's listener. Every branch except the file decode
 * returns Unit.
 */
package imageloader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import callbacks.LoadCallback
import app.core6.ComponentHolder
import app.media2.ImageRequest
import app.media.cache.DataProcessor
import kotlinx.coroutines.CoroutineScope
import queue.TaskList
import callback.ResultCallback
import app.ads5.ScriptInjector
import app.deeplink.SourceLoader
import tasks.LoadTask
import app.support2.CommonUtils
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

@Suppress("UNCHECKED_CAST")
class ImageLoadLambda(
    private val k: Int,
    private val p1: Any?,
    private val p2: Any?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (k) {
            0 -> {
                // processorState may hold null; then nothing is processed and the branch still
                // returns Unit.
                val resultValue: Any? = (p1 as ImageLoader).processorState.value
                (resultValue as DataProcessor?)?.process(p2)
                return Unit
            }
            1 -> {
                ((p1 as ComponentHolder).primary as LoadCallback).onError(p2 as ImageRequest)
                return Unit
            }
            2 -> {
                ((p1 as ComponentHolder).primary as LoadCallback).onSuccess(p2)
                return Unit
            }
            3 -> {
                (p1 as ResultCallback).onError(p2 as ImageRequest)
                return Unit
            }
            4 -> {
                (p1 as ResultCallback).onSuccess(p2)
                return Unit
            }
            5 -> {
                // Yields null when the file is null, missing or empty, or when the decode throws;
                // any Throwable from decoding is swallowed, so the caller only sees a null bitmap.
                val file = p1 as File?
                var bitmap: Bitmap? = null
                if (file != null) {
                    val options = p2 as BitmapFactory.Options
                    if (CommonUtils.existsSafely(file) && file.length() > 0L) {
                        try {
                            bitmap = BitmapFactory.decodeFile(file.path, options)
                        } catch (ignored: Throwable) {
                        }
                    }
                }
                return bitmap
            }
            6 -> {
                // Order matters here: the listener is notified first, then the task leaves the
                // shared list, and only then is the queue processed, so processQueue runs on a
                // list that no longer holds the finished task.
                val loadTask = p1 as LoadTask
                val injector = loadTask.listener as ScriptInjector
                val imagePath = p2 as Uri
                (injector.onImageReady as (Uri) -> Unit).invoke(imagePath)
                val taskList = injector.taskList as TaskList
                (taskList.tasks as CopyOnWriteArrayList<LoadTask>).remove(loadTask)
                taskList.processQueue()
                return Unit
            }
            else -> {
                val loadTask = p1 as LoadTask
                (loadTask.listener as SourceLoader).onImageLoaded(loadTask, p2 as Uri)
                return Unit
            }
        }
    }
}
