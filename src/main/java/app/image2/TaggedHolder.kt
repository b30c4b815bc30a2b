/*
 * Holds two untyped slots, left and top, whose meaning depends on the constructor used: a colour
 * config and pixel extractor, a path builder and fragment, a sentinel-headed circular list with a
 * key-to-entry map, forward and reverse maps, a task list and context, or a name array and encoded
 * index. Each method casts the slots to the types it needs, so a method called on an instance
 * built for another use fails at that cast. The grouped-list methods share the map and the list:
 * put links new keys at the tail, remove moves a key to the front, and getListItem drains values
 * from the tail.
 */
package app.image2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import app.animation2.PathBuilder
import app.deeplink.SourceLoader
import bytes.ByteOptions
import bytes.ByteQueue
import bytes.ByteSequence
import imaging.PixelsExtractor
import imaging.PlayerView2
import indexing.ByteSequenceIndex
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import nodes.DrawingNode
import pooling.LinkedEntry
import pooling.PreloadTask
import resources.ResourceReleaser
import screens.DramaShortsFragment
import tasks.LoadTask
import util.OptionViewHolder
import video.TaskList
import java.io.IOException
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

open class TaggedHolder : SourceLoader {

	@JvmField

	val type: Int

	@JvmField

	var left: Any?

	@JvmField

	var top: Any?



	constructor(config: PlayerView2, pixelsExtractor: PixelsExtractor) {

		type = 4

		left = config

		top = pixelsExtractor

	}



	/**
	 * Kind 2 gets a fresh path builder, kind 5 leaves both slots null, and any other kind gets an
	 * empty sentinel entry plus an empty map, which is the setup the grouped-list methods need.
	 */
	constructor(kind: Int) {

		type = kind

		left = null

		top = null

		when (kind) {

			2 -> {

				left = PathBuilder(0)

				top = null

			}



			5 -> {}



			else -> {

				left = LinkedEntry<PreloadTask, Any?>(null)

				top = HashMap<PreloadTask, LinkedEntry<PreloadTask, Any?>>()

			}

		}

	}




	constructor(kind: Int, left: Any?, top: Any?) {

		type = kind

		this.left = left

		this.top = top

	}



	constructor(fragment: DramaShortsFragment) : this(2, PathBuilder(0), fragment)

	/** 返回主题色 **/

	fun averageColor(bitmap: Bitmap, rect: Rect): Int {

		val c1 = left as PlayerView2

		val limit = if (rect == null) {

			Rect(0, 0, bitmap.width, bitmap.height)

		} else {

			// The rect is clipped to the bitmap, and a clip with no area falls back to the
			// config's default colour.
			Rect(max(0, rect.left), max(0, rect.top), min(bitmap.width, rect.right), min(bitmap.height, rect.bottom)).takeIf { !it.isEmpty }

		} ?: return c1.defaultColor

		val pixels = (top as PixelsExtractor).extract(bitmap, limit)

		val area = limit.width() * limit.height()

		val interpolation = OptionViewHolder.interpolate(c1.lowerBound, c1.upperBound, area.toFloat() / (c1.referenceSize * c1.referenceSize))

		// The sampling stride grows with the sampled area relative to the reference size squared;
		// an interpolation of 2.6 gives a stride of 3, so pixels 0, 3, 6 and so on are read, and
		// anything below 1.5 reads every pixel.
		val step = max(1, interpolation.roundToInt())

		val hasAlpha = bitmap.hasAlpha()

		val channels = if (hasAlpha) 4 else 3

		val sum = FloatArray(channels)

		var count = 0L

		val last = pixels.size - 1

		// Samples every step-th pixel
		for (i in 0..last step step) {

			val pixel = pixels[i]

			sum[0] += OptionViewHolder.red(pixel)

			sum[1] += OptionViewHolder.green(pixel)

			sum[2] += OptionViewHolder.blue(pixel)

			if (channels > 3) sum[3] += OptionViewHolder.alpha(pixel)



			count++

		}

		val div = count.toFloat()

		val r = sum[0] / div

		val g = sum[1] / div

		val b = sum[2] / div

		val sumA = sum.w()

		// Each channel is the mean of the sampled pixels, and alpha is included only for bitmaps
		// that have an alpha channel.
		val theme = if (sumA != null) Color.argb(sumA / div, r, g, b) else Color.rgb(r, g, b)

		return theme

	}



	fun getSource(builder: PathBuilder): Any? = top as DramaShortsFragment?



	fun obtain(x: Float, y: Float, tag: Any?, payload: Any?, width: Float, height: Float, weight: Float): Any? {

		// The single shared builder is overwritten on every call, so values from an earlier call
		// do not survive.
		val builder = left as PathBuilder

		builder.x = x

		builder.y = y

		builder.tag = tag

		builder.payload = payload

		builder.width = width

		builder.height = height

		builder.weight = weight

		return getSource(builder)

	}



	// Moves the entry for the key to the front of the list and takes its most recent value
	fun remove(key: PreloadTask): Any? {

		// When the key already has an entry, the stored entry is reused and the key that was
		// passed in is released.
		var entry: LinkedEntry<PreloadTask, Any?>? = (top as HashMap<PreloadTask, LinkedEntry<PreloadTask, Any?>>)[key]

		if (entry == null) {

			entry = LinkedEntry(key)

			(top as HashMap<PreloadTask, LinkedEntry<PreloadTask, Any?>>)[key] = entry

		} else {

			key.release()

		}

		// Unlinks the entry, which is a no-op for a freshly made entry whose links point to
		// itself, then splices it in directly after the head.
		val previous = entry.prev

		previous.next = entry.next

		entry.next.prev = previous

		entry.prev = left as LinkedEntry<PreloadTask, Any?>

		entry.next = entry.prev.next

		entry.next.prev = entry

		entry.prev.next = entry

		entry.values?.let {

			val size = entry.values?.size ?: 0

			// Values come off the end of the list, so the value put most recently for the key is
			// returned first; null means the key has no values.
			if (size > 0) return it.removeAt(size - 1)

		}

		return null

	}



	// Adds a value for the key; a new key is linked in at the end of the list
	fun put(key: PreloadTask, value: Any?) {

		var entry: LinkedEntry<PreloadTask, Any?>? = (top as HashMap<PreloadTask, LinkedEntry<PreloadTask, Any?>>)[key]

		if (entry == null) {

			entry = LinkedEntry(key)

			entry.prev = entry

			// The new entry goes between the head's previous entry and the head, which is the tail
			// of the circular list.
			entry.prev = (left as LinkedEntry<PreloadTask, Any?>).prev

			entry.next = left as LinkedEntry<PreloadTask, Any?>

			(left as LinkedEntry<PreloadTask, Any?>).prev = entry

			entry.prev.next = entry

			(top as HashMap<PreloadTask, LinkedEntry<PreloadTask, Any?>>)[key] = entry

		} else {

			key.release()

		}

		if (entry.values == null) {

			entry.values = ArrayList()

		}

		entry.values.add(value)

	}

	/**
	 * 获取并移除list中的last数据
	 */
	fun getListItem(): Any? {

		val head = left as LinkedEntry<PreloadTask, Any?>

		var last = head.prev

		// Walks backward from the tail and returns the first value it finds; each entry found
		// empty is unlinked, dropped from the map and has its key released, so an empty structure
		// returns null.
		while (!last.equals(head)) {

			val key = last.key

			var result: Any? = null

			val size = last.values?.size ?: 0

			if (size > 0) {

				result = last.values.removeAt(size - 1)

			}


			if (result != null) {

				return result

			}

			val previous = last.prev

			previous.next = last.next

			last.next.prev = previous

			(top as HashMap<PreloadTask, LinkedEntry<PreloadTask, Any?>>).remove(key)

			key.release()

			last = last.prev

		}

		return null



	}

	override fun removeTask(task: LoadTask) {

		val taskList = left as TaskList

		(taskList.tasks as CopyOnWriteArrayList<Any?>).remove(task)

		// The finished task is dropped from the task list before the next one starts.
		taskList.runNext()

	}



	override fun setVideoUri(task: LoadTask, videoFileUri: Uri) {

		val taskList = left as TaskList

		(taskList.releaser as ResourceReleaser).videoUri = videoFileUri

		// The video is loaded with the context in top before the task is removed and the next one
		// is run.
		TaskList.loadVideo(taskList, top as Context?, videoFileUri)

		(taskList.tasks as CopyOnWriteArrayList<Any?>).remove(task)

		taskList.runNext()

	}



	override fun toString(): String {

		when (type) {

			1 -> {

				val sb = StringBuilder("GroupedLinkedMap( ")

				var hasReplacements = false

				val head = left as LinkedEntry<PreloadTask, Any?>

				var entry = head.next

				while (!entry.equals(head)) {

					hasReplacements = true

					sb.append('{').append(entry.key).append(':').append(entry.values?.size ?: 0).append("}, ")

					entry = entry.next

				}

				if (hasReplacements) {

					// Drops the trailing separator, so two keys print like "GroupedLinkedMap(
					// {a:2}, {b:0} )".
					sb.delete(sb.length - 2, sb.length)

				}

				return sb.append(" )").toString()

			}



			else -> return super.toString()

		}

	}



	/**
	 * Keeps a two-way mapping; if two keys are put with the same value, the reverse map keeps only
	 * the last key.
	 */
	fun putPair(key: Enum<*>, value: Any?) {

		(left as HashMap<Any?, Any?>)[key] = value

		(top as HashMap<Any?, Any?>)[value] = key

	}



	fun toUnmodifiable(): DrawingNode {

		// Both results are read-only views over the live maps, so later putPair calls still show
		// through them.
		val directions = Collections.unmodifiableMap(left as HashMap<*, *>)

		val preorderIndex = Collections.unmodifiableMap(top as HashMap<*, *>)

		return DrawingNode().apply {

			forwardMap = directions

			reverseMap = preorderIndex

		}

	}



	companion object {

		// Encodes every name as a quoted, escaped JSON string
		@JvmStatic

		fun ofNames(vararg names: String): TaggedHolder {

			try {

				val encoded = arrayOfNulls<ByteSequence>(names.size)

				val buffer = ByteQueue()

				for (i in names.indices) {

					val name = names[i]

					val replacements = EscapeTable.replacementChars

					buffer.writeByte(34)

					val length = name.length

					var start = 0

					for (index in 0 until length) {

						val ch = name[index]

						// Characters below 0x80 are replaced only when the table has an entry for
						// them, U+2028 and U+2029 are always escaped, and all other characters are
						// copied as they are.
						val replacement: String = if (ch < '\u0080') {

							replacements[ch.code] ?: continue

						} else if (ch == '\u2028') {

							"\\u2028"

						} else if (ch == '\u2029') {

							"\\u2029"

						} else {

							continue

						}

						// Unchanged characters since the last replacement are copied in one range
						// write before the replacement is added.
						if (start < index) {

							buffer.writeRange(start, index, name)

						}

						buffer.writeString(replacement)

						start = index + 1

					}

					if (start < length) {

						buffer.writeRange(start, length, name)

					}

					buffer.writeByte(34)

					// One byte is read and discarded before the rest is taken, so each stored
					// sequence leaves out the first byte written for that name, and the buffer is
					// empty again for the next name.
					buffer.readByte()

					encoded[i] = buffer.readByteString(buffer.byteCount)

				}

				val copy = names.clone()

				ByteOptions.flags

				return TaggedHolder(0, copy, ByteSequenceIndex.build(encoded))

			} catch (e: IOException) {

				// An IOException from the in-memory buffer is rethrown as an AssertionError.
				throw AssertionError(e)

			}

		}

	}



}
