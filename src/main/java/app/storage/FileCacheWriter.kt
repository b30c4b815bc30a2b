/*
 * Plays one of several unrelated roles chosen by kind, and each constructor fills the untyped
 * slots sink, source, holder, lock and dirty with objects for that role. As a cache index (kind 2
 * with a MediaAdapter, other kinds with an AdTaskHandler), it writes every entry plus a running
 * checksum to a primary file. load reads the index back, prefers the second file when it exists,
 * and on any mismatch drops both files and the in-memory maps; onUpdate and onRemove set dirty, so
 * storeIncremental writes only after a change. As a multipart uploader (kind 4), the constructor
 * opens a POST connection, addFormField and addFilePart stream parts, and finish must come last to
 * close the body and read the reply. Other roles create graphics layers under a per-instance lock,
 * abort a disk editor once, or hit-test and dispatch pointer changes with dirty as a reentrancy
 * guard; every method casts the slots for its own role.
 */
package app.storage

import android.content.Context
import android.os.Build
import android.util.SparseArray

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import app.adconfig.AdConfig
import app.ads.AdLoader
import app.ads.AdRequest
import app.ads.ListenerHolder
import app.animation.Animatables
import app.animation.GenderCodec
import app.base.Checks
import app.base.StreamUtil
import app.cache.CacheEntry
import app.cache.ContentLength
import app.cache.EntryMetadata
import app.cache.IndexStorage
import app.cache.MetadataMutations
import app.cache.ReusableOutputStream
import app.collection.LongMap
import app.common.MediaUtil
import app.convert.EventConverter
import app.disklru.Editor
import app.drama3.MediaAdapter
import app.drawing.DrawState
import app.geometry.Offsets
import app.gesture.ChangeChecks
import app.graphics.CanvasHolder
import app.graphics.GraphicsLayerFactory
import app.graphics.MemoryCallbacks
import app.input.PointerChange
import app.input.PointerDispatcher
import app.layer.ContainerBackend
import app.layer.GraphicsLayer
import app.layer.LayerBackend
import app.layer.RenderNodeBackend
import app.layer.ViewBackend
import app.layerhost.LayerContainer
import app.layerhost.LayerHostView
import app.layout.HitResults
import app.layout.LayoutElement
import app.logging.LogEvent
import app.logging.TaggedLogger
import app.motion.MotionInput
import app.frame.AttachStateListener
import app.platform.HostView
import app.platform.scrollTopResult
import app.ripple.RippleAlpha
import app.serialization.SignedParams
import app.sink.DataSink
import app.sinkutil.SinkUtil
import app.store.CacheRecord
import app.store.RecordLength
import app.store.RecordMetadata
import app.store.RecordMutations
import app.store.RecordStorage
import app.upload.GzipUploadStream
import app.upload.UploadStream
import app.util.AdTaskHandler

import one.drama.shorts.R

/**
 * One instance serves one role; every secondary constructor delegates to the Int constructor, so
 * kind is fixed before any slot is filled.
 */
class FileCacheWriter : IndexStorage, GraphicsLayerFactory, RecordStorage {
    // Selects which of the roles below this instance plays
    @JvmField
    val kind: Int

    /**
     * Depends on kind: the DiskCache handle (0), the AdLoader (1), MemoryCallbacks (3), the gzip
     * stream (4 with gzip), HitResults (9), a String array for kind 7, and for index roles the
     * ReusableOutputStream that storeFully creates on first use.
     */
    @JvmField
    var sink: Any? = null
    /**
     * Holds the MediaAdapter or AdTaskHandler for index roles, the EntrySink (0), the AdConfig
     * (1), the lazily created LayerHostView (3), the plain UploadStream (4 without gzip), a list
     * (6) or the EventConverter (9).
     */
    @JvmField
    var source: Any? = null
    /**
     * Holds the Editor (0), the logger (1), the HostView (3), the boundary string (4), the
     * RippleAlpha (6) or the LayoutElement (9); for index roles it is the Cipher that load uses,
     * null as constructed.
     */
    @JvmField
    var holder: Any? = null
    /**
     * Holds the editor's DataSink (0), an AtomicBoolean (1), the monitor for layer creation (3),
     * the HttpURLConnection (4), an animatable (6) or the PointerDispatcher (9); for index roles
     * it is the SecretKeySpec for load, null as constructed.
     */
    @JvmField
    var lock: Any? = null
    /**
     * Meaning per role: unsaved index changes, memory callbacks already registered, gzip mode of
     * an upload, abort already done, pointer processing in progress, or the flag passed to kinds 1
     * and 6.
     */
    @JvmField
    var dirty = false


    /**
     * Registers the memory callbacks with the application context only if the view is already
     * attached, and dirty records that so registration is not repeated; the attach-state listener
     * is added whether or not the view is attached.
     */
    constructor(view: HostView) : this(3) {
        holder = view
        // Plain monitor shared by createLayer and releaseLayer.
        lock = Any()
        val callbacks = MemoryCallbacks(this)
        sink = callbacks
        if (view.isAttachedToWindow) {
            val context = view.context
            if (!dirty) {
                context.applicationContext.registerComponentCallbacks(callbacks)
                dirty = true
            }
        }
        view.addOnAttachStateChangeListener(AttachStateListener(this, 7))
    }

    /**
     * Builds an index role with kind equal to i: only 8 gets an AdTaskHandler and every other
     * value a MediaAdapter, while the index methods take the MediaAdapter path only for kind 2.
     * Holder and lock are null, so load has no cipher or key.
     */
    constructor(file: File, i: Int) : this(i) {
        when (i) {
            8 -> {
                holder = null
                lock = null
                source = AdTaskHandler(file)
            }
            else -> {
                holder = null
                lock = null
                source = MediaAdapter(file)
            }
        }
    }

    /**
     * Keeps the RippleAlpha, an animatable starting at 0 and an empty list, with dirty holding the
     * flag passed in.
     */
    constructor(boolean: Boolean, rippleAlpha: RippleAlpha) : this(6) {
        this.dirty = boolean
        this.holder = rippleAlpha
        this.lock = Animatables.create(0.0f)
        this.source = ArrayList<Any>()
    }

    /**
     * Opens a sink from the editor (argument 1) and keeps it in lock so abort can close it, and
     * wraps it with the handle in an EntrySink held in source.
     */
    constructor(handle: DiskCache?, editor: Editor) : this(0) {
        this.sink = handle
        this.holder = editor

        val out = editor.newSink(1)
        this.lock = out
        this.source = EntrySink(handle, this, out)
    }

    /**
     * Base constructor; it only sets kind and leaves every slot at null or false.
     */
    constructor(i: Int) {
        kind = i
    }

    /**
     * Opens a multipart POST to s. With gzip, the body goes through a GzipUploadStream in sink and
     * a Content-Encoding header is set; otherwise it goes through an UploadStream in source. dirty
     * remembers which one, so the add methods and finish write to the matching slot.
     */
    @Throws(IOException::class)
    constructor(s: String, gzip: Boolean) : this(4) {
        dirty = gzip
        // Boundary built from the current time in milliseconds between fixed markers; every part
        // header and the closing line in finish reuse it.
        holder = "AAA" + System.currentTimeMillis() + "AAA"

        val connection = URL(s).openConnection() as HttpURLConnection
        lock = connection

        // Method and headers are all set before outputStream is requested below, because an
        // HttpURLConnection rejects such changes once it is connected.
        connection.useCaches = false
        connection.doOutput = true
        connection.doInput = true

        connection.requestMethod = "POST"
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + holder as String?)

        if (gzip) {
            connection.setRequestProperty("Content-Encoding", "gzip")
            sink = GzipUploadStream(connection.outputStream)
        } else {
            source = UploadStream(connection.outputStream)
        }
    }

    /**
     * Ad role: keeps a tagged logger, an AtomicBoolean starting false, the config, and an AdLoader
     * built from every argument except active, which goes into dirty.
     */
    constructor(context: Context?, config: AdConfig?, map: HashMap<*, *>?, s: String?, l: Long, active: Boolean) : this(1) {
        holder = TaggedLogger("GAMNetwork")
        lock = AtomicBoolean(false)
        source = config
        sink = AdLoader(context, config, map, s, l)
        dirty = active
    }

    /**
     * Pointer role: a dispatcher rooted at the element's scope root, an EventConverter (argument
     * 22) that turns motion input into change batches, and one HitResults reused for every hit
     * test.
     */
    constructor(d: LayoutElement) : this(9) {
        holder = d
        lock = PointerDispatcher(d.scope.root)
        source = EventConverter(22)

        sink = HitResults()
    }


    /**
     * No-op for both index roles; nothing is read or reserved here.
     */
    override fun initialize(j: Long) {
    }

    // Writes format version 2, no flags, the entry count, every entry and a checksum
    @Throws(IOException::class)
    override fun storeFully(map: HashMap<Any?, Any?>) {
        // Declared outside the try so the catch can close whatever stream was opened.
        var outputStream: DataOutputStream? = null

        when (kind) {

            2 -> {
                val m = source as MediaAdapter
                try {
                    // openAtomicFile supplies the target stream; the ReusableOutputStream in sink
                    // is created on the first store and only reset to the new target on later
                    // ones.
                    val atomicFile = m.openAtomicFile()
                    val current = sink as ReusableOutputStream?
                    if (current == null) {
                        sink = ReusableOutputStream(atomicFile, 0)
                    } else {
                        current.reset(atomicFile)
                    }
                    outputStream = DataOutputStream(sink as ReusableOutputStream)
                    // With flags 0, load never takes its IV branch for files written here.
                    outputStream.writeInt(2)
                    outputStream.writeInt(0)
                    outputStream.writeInt(map.size)

                    var simpleCacheSpan: CacheEntry
                    // Sum of per-entry hashes in Int arithmetic: overflow wraps the same way when
                    // load recomputes it, and the sum does not depend on map iteration order.
                    var hash = 0
                    for (entry in map.values) {
                        simpleCacheSpan = entry as CacheEntry
                        outputStream.writeInt(simpleCacheSpan.id)
                        outputStream.writeUTF(simpleCacheSpan.key)
                        SignedParams.writeEntryMetadata(simpleCacheSpan.metadata, outputStream)
                        hash += hashEntry(simpleCacheSpan, 2)
                    }
                    outputStream.writeInt(hash)
                    // The extra file is deleted only after the close has succeeded.
                    outputStream.close()
                    (m.extra as File).delete()
                } catch (e: Throwable) {
                    // Any failure closes the stream and rethrows, leaving dirty true so the next
                    // storeIncremental writes the whole index again.
                    MediaUtil.closeQuietly(outputStream)
                    throw e
                }
                // Cleared only after a complete write.
                dirty = false
            }

            else -> {
                // Same layout as kind 2, using startWrite and the primary and secondary files of
                // the AdTaskHandler.
                val m = source as AdTaskHandler
                try {
                    val atomicFile = m.startWrite()
                    val current = sink as ReusableOutputStream?
                    if (current == null) {
                        sink = ReusableOutputStream(atomicFile, 1)
                    } else {
                        current.reset(atomicFile)
                    }
                    outputStream = DataOutputStream(sink as ReusableOutputStream)
                    outputStream.writeInt(2)
                    outputStream.writeInt(0)
                    outputStream.writeInt(map.size)

                    var simpleCacheSpan: CacheRecord
                    var hash = 0
                    for (entry in map.values) {
                        simpleCacheSpan = entry as CacheRecord
                        outputStream.writeInt(simpleCacheSpan.id)
                        outputStream.writeUTF(simpleCacheSpan.key)
                        SignedParams.writeRecordMetadata(simpleCacheSpan.metadata, outputStream)
                        hash += hashRecord(simpleCacheSpan, 2)
                    }
                    outputStream.writeInt(hash)
                    outputStream.close()
                    (m.secondary as File).delete()
                } catch (e: Throwable) {
                    StreamUtil.closeQuietly(outputStream)
                    throw e
                }
                dirty = false
            }

        }
    }

    /**
     * True when either file exists, the same test load uses before it reads anything.
     */
    override fun exists(): Boolean {
        when (kind) {

            2 -> {
                val m = source as MediaAdapter
                return (m.target as File).exists() || (m.extra as File).exists()
            }

            else -> {
                val m = source as AdTaskHandler
                val file1 = m.primary as File

                val file2 = m.secondary as File

                if (file1.exists() || file2.exists()) {
                    return true
                }
                return false
            }

        }
    }

    /**
     * Writes the whole index only when dirty; with no change since the last successful store,
     * nothing is written.
     */
    @Throws(IOException::class)
    override fun storeIncremental(map: HashMap<Any?, Any?>) {
        when (kind) {
            2 -> if (this.dirty) {
                this.storeFully(map)
            }
            else -> {
                if (dirty) {
                    storeFully(map)
                }
            }
        }
    }

    // Reads version, flags, an optional IV, the entries and a checksum; on any mismatch the index is dropped
    override fun load(
        hashMap: HashMap<Any?, Any?>,
        sparseArray: SparseArray<Any?>
    ) {
        // Only kind 2 uses the MediaAdapter files; every other kind uses the AdTaskHandler branch,
        // which follows the same steps.
        when (kind) {
            2 -> {

                com.bumptech.glide.g_2.x(!this.dirty)

                // Null as built by the file constructor; a file whose flags mark it encrypted is
                // then dropped.
                val cipher = holder as Cipher?

                val m = source as MediaAdapter
                // file1 and file0 are the same primary file.
                val file1 = m.target as File
                val file0 = m.target as File
                val file2 = m.extra as File

                // With neither file present, the maps are left as they are and nothing is deleted.
                if (!file1.exists() && !file2.exists()) {
                    return
                }

                var inputStream: DataInputStream? = null

                run read@{
                    try {
                        // A present second file takes over: the primary is deleted first and the
                        // second is renamed onto its path before reading.
                        if (file2.exists()) {
                            file0.delete()

                            file2.renameTo(file0)
                        }

                        val fileInputStream = FileInputStream(file0)

                        val bufferedInputStream = BufferedInputStream(fileInputStream)
                        var dataInputStream = DataInputStream(bufferedInputStream)

                        inputStream = dataInputStream
                        val version = dataInputStream.readInt()
                        // Accepts versions 0 to 2; any other value leaves the read block and falls
                        // through to clearing the maps and deleting both files.
                        if (version < 0 || version > 2) {
                            MediaUtil.closeQuietly(dataInputStream)
                            return@read
                        }
                        val flags = dataInputStream.readInt()
                        // Bit 1 of flags marks an encrypted body: a 16-byte IV follows
                        // unencrypted, and the rest is read through the cipher keyed by lock.
                        if ((flags and 1) != 0) {
                            if (cipher == null) {
                                MediaUtil.closeQuietly(dataInputStream)
                                return@read
                            }
                            val bArr = ByteArray(16)
                            dataInputStream.readFully(bArr)
                            val ivParameterSpec = IvParameterSpec(bArr)
                            try {
                                val key = lock as SecretKeySpec?

                                cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec)

                            } catch (e: InvalidKeyException) {
                                // Key and IV errors become IllegalStateException, which the
                                // Throwable catch closes and rethrows, so this path keeps the
                                // files and skips the clearing below.
                                throw IllegalStateException(e)
                            } catch (e: InvalidAlgorithmParameterException) {
                                throw IllegalStateException(e)
                            }

                            dataInputStream =
                                DataInputStream(CipherInputStream(bufferedInputStream, cipher))
                        }

                        inputStream = dataInputStream
                        val count: Int = dataInputStream.readInt()
                        var cacheSpan_ = 0
                        // Each entry goes into hashMap by key and into sparseArray by id; a
                        // repeated key or id overwrites the earlier one, but its hash still adds
                        // to the sum.
                        for (i in 0 until count) {
                            val spec = readEntry(version, dataInputStream)
                            val str = spec.key

                            hashMap[str] = spec
                            sparseArray.put(spec.id, str)
                            cacheSpan_ += hashEntry(spec, version)
                        }
                        // The stored sum must equal the recomputed one and the stream must be at
                        // its end, so even one trailing byte rejects the file.
                        val entryData = dataInputStream.readInt()
                        val isEOF: Boolean = dataInputStream.read() == -1
                        if (entryData != cacheSpan_ || !isEOF) {
                            MediaUtil.closeQuietly(dataInputStream)
                        } else {
                            MediaUtil.closeQuietly(dataInputStream)
                            return
                        }
                    } catch (e: IOException) {
                        if (inputStream != null) {
                            MediaUtil.closeQuietly(inputStream)
                        }
                    } catch (e: Throwable) {
                        if (inputStream != null) {
                            MediaUtil.closeQuietly(inputStream)
                        }
                        throw e
                    }
                }

                // Reached for every rejected file: partly loaded entries are cleared so callers
                // never keep a half-read index, and both files are removed.
                hashMap.clear()
                sparseArray.clear()

                file0.delete()
                file2.delete()

            }
            else -> {
                // Checked against dirty being false before anything is read.
                Checks.checkState(!dirty)

                val cipher = holder as Cipher?
                val m = source as AdTaskHandler

                // Mirrors kind 2, with primary and secondary in place of target and extra.
                val file: File = m.primary as File
                val file0: File = m.primary as File
                val file2: File = m.secondary as File

                if (!file.exists() && !file2.exists()) {
                    return
                }

                var inputStream: DataInputStream? = null
                run read@{
                    try {
                        if (file2.exists()) {
                            file0.delete()
                            file2.renameTo(file0)
                        }

                        val fileInputStream = FileInputStream(file0)
                        val bufferedInputStream = BufferedInputStream(fileInputStream)
                        var dataInputStream = DataInputStream(bufferedInputStream)
                        inputStream = dataInputStream

                        val version = dataInputStream.readInt()
                        if (version < 0 || version > 2) {
                            StreamUtil.closeQuietly(dataInputStream)
                            return@read
                        }

                        val flags = dataInputStream.readInt()

                        if ((flags and 1) != 0) {
                            if (cipher == null) {
                                StreamUtil.closeQuietly(dataInputStream)
                                return@read
                            }
                            val initializationVector = ByteArray(16)
                            dataInputStream.readFully(initializationVector)
                            val ivParameterSpec = IvParameterSpec(initializationVector)
                            try {
                                val key = lock as SecretKeySpec?

                                cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec)
                            } catch (e: InvalidKeyException) {
                                throw IllegalStateException(e)
                            } catch (e: InvalidAlgorithmParameterException) {
                                throw IllegalStateException(e)
                            }
                            dataInputStream = DataInputStream(
                                CipherInputStream(
                                    bufferedInputStream,
                                    cipher
                                )
                            )
                        }
                        inputStream = dataInputStream
                        val count: Int = dataInputStream.readInt()
                        var cacheSpan_ = 0
                        for (i in 0 until count) {
                            val record: CacheRecord = readRecord(version, dataInputStream)
                            val str = record.key
                            hashMap[str] = record
                            sparseArray.put(record.id, str)
                            cacheSpan_ += hashRecord(record, version)
                        }

                        val checksum = dataInputStream.readInt()
                        val isEOF = dataInputStream.read() == -1

                        if (checksum != cacheSpan_ || !isEOF) {
                            StreamUtil.closeQuietly(dataInputStream)
                        } else {
                            StreamUtil.closeQuietly(dataInputStream)
                            return
                        }
                    } catch (e: IOException) {
                        if (inputStream != null) {
                            StreamUtil.closeQuietly(inputStream)
                        }
                    } catch (e: Throwable) {
                        if (inputStream != null) {
                            StreamUtil.closeQuietly(inputStream)
                        }
                        throw e
                    }
                }

                hashMap.clear()
                sparseArray.clear()

                file0.delete()
                file2.delete()
                return
            }
        }
    }


    /**
     * Removes both files without touching in-memory state or dirty.
     */
    override fun delete() {
        when (kind) {
            2 -> {
                val m = source as MediaAdapter
                (m.target as File).delete()
                (m.extra as File).delete()
            }
            else -> {
                val m = source as AdTaskHandler
                (m.primary as File).delete()
                (m.secondary as File).delete()
            }
        }
    }

    /**
     * The entry is unused because the next store rewrites every entry; only the dirty mark
     * matters.
     */
    override fun onUpdate(entry: CacheEntry?) {
        dirty = true
    }

    override fun onUpdate(record: CacheRecord?) {
        dirty = true
    }

    /**
     * A removal is handled like an update, and the boolean argument is ignored.
     */
    override fun onRemove(entry: CacheEntry?, boolean: Boolean) {
        dirty = true
    }

    override fun onRemove(record: CacheRecord?, boolean: Boolean) {
        dirty = true
    }

    // Closes the multipart body and returns the server response
    @Throws(IOException::class)
    fun finish(): String {
        // Only the stream that matches dirty is used; its !! throws if the constructor branch that
        // fills that slot did not run.
        val connection = lock as HttpURLConnection
        val data = source as UploadStream?
        val storage = sink as GzipUploadStream?
        val builder = ArrayList<String>()

        // Closing delimiter: CRLF, two dashes, the same boundary, two dashes and CRLF.
        val data2 = "\r\n--" + holder as String? + "--\r\n"
        val s_ = data2

        if (dirty) {
            // Compression is finished before end, so the compressed output is complete when the
            // stream ends.
            storage!!.write(s_.toByteArray())
            storage.finishCompression()
            storage.end()

        } else {

            data!!.write(s_.toByteArray())
            data.flush()
            data.end()

        }

        // Reading responseCode sends the request if needed and waits for the status; any status
        // other than 200 throws.
        val code = connection.responseCode

        if (code != 200) {
            throw IOException("Server returned non-OK status: $code")

        }

        // readLine strips line terminators, so a two-line reply a and b comes back as ab.
        val r = BufferedReader(InputStreamReader(connection.inputStream))
        var line: String?
        while (r.readLine().also { line = it } != null) {
            builder.add(line!!)
        }
        r.close()
        connection.disconnect()

        val text = StringBuilder()
        for (s in builder) {
            text.append(s)
        }
        return text.toString()

    }

    /**
     * Must run after the constructor and before finish, because it writes straight into the open
     * request body.
     */
    @Throws(IOException::class)
    fun addFilePart(
        fieldName: String?,
        uploadFile: File,
        parameterMap: HashMap<String, String>
    ) {
        val storage = sink as OutputStream?
        val boolean = dirty
        val data2 = source as OutputStream?
        val fieldValue2 = uploadFile.name
        // Header example: field doc, file a.txt and parameter k=v give --boundary, then
        // Content-Disposition: form-data; name="doc"; filename="a.txt"; k="v", then the binary
        // transfer line and a blank line.
        val dataEntry = StringBuilder("--")
        val boundaryKey = holder as String?
        dataEntry.append(boundaryKey)
        val formName = fieldName
        dataEntry.append("\r\nContent-Disposition: form-data; name=\"")
        dataEntry.append(formName)
        dataEntry.append("\"; filename=\"")
        dataEntry.append(fieldValue2)
        dataEntry.append("\"")

        for (param in parameterMap.entries) {
            dataEntry.append("; ")
            dataEntry.append(param.key)
            dataEntry.append("=\"")
            dataEntry.append(param.value)
            dataEntry.append("\"")
        }
        dataEntry.append("\r\nContent-Transfer-Encoding: binary\r\n\r\n")

        val bytes = dataEntry.toString().toByteArray()

        if (boolean) {
            storage!!.write(bytes)

        } else {

            data2!!.write(bytes)

        }

        // Copies the file in 8192-byte chunks; each write uses only the count read, so the last
        // short chunk is not padded.
        val localInputStream: InputStream = FileInputStream(uploadFile)

        val data = ByteArray(8192)
        var read: Int

        while ((localInputStream.read(data).also { read = it }) != -1) {

            if (boolean) {
                storage!!.write(data, 0, read)
            } else {
                data2!!.write(data, 0, read)
            }
        }
        // CRLF ends the part body; only the plain stream is flushed here, and the gzip stream is
        // left to finish.
        localInputStream.close()
        val lineEnd = "\r\n".toByteArray()
        if (boolean) {
            storage!!.write(lineEnd)
            return
        }

        data2!!.write(lineEnd)

        data2.flush()

    }

    /**
     * Writes one text part: the boundary line, a disposition with name s, a UTF-8 text/plain type,
     * a blank line, the value and CRLF.
     */
    fun addFormField(s: String?, s1: String?) {
        val mutable_bool = dirty
        val storage = source as OutputStream?
        val storage2 = sink as OutputStream?
        val dataEntry = StringBuilder("--")
        val boundaryKey = holder as String?
        dataEntry.append(boundaryKey)

        val fieldNameWrapped = s
        dataEntry.append("\r\nContent-Disposition: form-data; name=\"")
        dataEntry.append(fieldNameWrapped)
        dataEntry.append("\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n")

        // IOExceptions are swallowed here and below, so this method never reports a failed write.
        try {
            if (mutable_bool) {
                storage2!!.write(dataEntry.toString().toByteArray())
            } else {
                storage!!.write(dataEntry.toString().toByteArray())
            }
        } catch (ex: IOException) {
        }

        // A null value throws NullPointerException after the header has already been written.
        val bytes = s1!!.toByteArray()
        try {
            if (mutable_bool) {
                storage2!!.write(bytes)
                storage2.write("\r\n".toByteArray())
            } else {
                storage!!.write(bytes)
                storage.write("\r\n".toByteArray())
            }
        } catch (iOException: IOException) {
        }
    }

    /**
     * dirty marks an abort already done; checking and setting it under the DiskCache monitor lets
     * only the first caller go on, while the close and the editor abort run outside that lock.
     */
    fun abort() {
        val cache = sink as DiskCache
        synchronized(cache) {
            if (this.dirty) {
                return
            }
            this.dirty = true
        }
        // The sink is closed before the editor is aborted, and an IOException from the abort is
        // ignored.
        SinkUtil.closeQuietly(this.lock as DataSink?)
        try {
            (this.holder as Editor).abort()
            return
        } catch (iOException: IOException) {

        }
    }

    /**
     * Runs under lock, so layer creation and lazy container creation are serialised per instance.
     */
    override fun createLayer(): GraphicsLayer {
        return synchronized(this.lock!!) {

            val d: HostView = this.holder as HostView
            val i: Int = Build.VERSION.SDK_INT

            if (i >= 29) {
                d.getUniqueDrawingId()
            }

            // API 29 and later always get a RenderNodeBackend; older releases try a ViewBackend
            // while sFallbackAllowed holds, and otherwise use a ContainerBackend in the host
            // container.
            val backend: LayerBackend = if (i >= 29) {
                RenderNodeBackend()
            } else if (sFallbackAllowed) {
                try {
                    ViewBackend(this.holder as HostView,
                        CanvasHolder(),
                        DrawState()
                    )
                } catch (throwable: Throwable) {
                    // One failure turns ViewBackend off for every instance, since the flag lives
                    // in the companion object, and this call falls back to a container.
                    sFallbackAllowed = false

                    ContainerBackend(obtainContainer(this.holder as HostView))
                }
            } else {

                ContainerBackend(obtainContainer(this.holder as HostView))
            }
            GraphicsLayer(backend)
        }
    }

    /**
     * The released flag makes release idempotent: a second call finds it set and does not discard
     * again.
     */
    override fun releaseLayer(layer: GraphicsLayer) {

        synchronized(this.lock!!) {
            val boolean = layer.released
            if (!boolean) {
                layer.released = true
                layer.discard()
            }
        }
    }

    /**
     * Only kind 7 has its own text, casting holder, lock and source to String and sink to a String
     * array; other kinds use the default text.
     */
    override fun toString(): String {
        when (kind) {

            7 -> return "QueryLicenseParam{mUserToken='null'" +
                    ", mUseAdidAndFirebaseId=" + dirty +
                    ", mPurchaseToken='" + holder as String? + '\''.toString() +
                    ", mSkuGroup='" + lock as String? + '\''.toString() +
                    ", mPackageName='" + source as String? + '\''.toString() +
                    ", mOtherPackageNames=" + Arrays.toString(sink as Array<String>?) + '}'.toString()

            else -> return super.toString()
        }
    }

    /**
     * Creates the LayerHostView on first need and caches it in source. It clips neither children
     * nor padding, carries a Boolean TRUE tag under the inspector id, and is appended as the last
     * child of view; later calls return the cached one, even for a different view.
     */
    fun obtainContainer(view: HostView): LayerContainer {
        val existing = source as LayerHostView?
        if (existing == null) {
            val context = view.context
            val hostView = LayerHostView(context)
            hostView.setClipChildren(false)
            hostView.setClipToPadding(false)

            hostView.setTag(R.id.hide_graphics_layer_in_inspector_tag, java.lang.Boolean.TRUE)
            view.addView(hostView, -1)

            source = hostView
            return hostView
        } else {
            return existing
        }
    }

    // Result bits: 0 = dispatcher result, 1 = a moved change was consumed, 2 = any change was consumed
    fun processPointerEvent(input: MotionInput?, view: HostView?, boolean: Boolean): Int {
        // Returns 0 without work while another call is running; dirty is set for the whole call
        // and reset in finally, even when an exception escapes.
        val dispatcher = lock as PointerDispatcher
        val hitResults = sink as HitResults

        if (this.dirty) {
            return 0
        }

        try {
            this.dirty = true
            // The converter turns raw input into a batch whose changes map is walked by index
            // below.
            val batch = (this.source as EventConverter).convert(input, view)

            val changes = batch.changes as LongMap

            // Without any pressed pointer every change is hit-tested
            var dispatchAll = 1
            for (i in 0 until changes.size()) {
                val change = changes.valueAt(i) as PointerChange
                if (change.pressed || change.previousPressed) {
                    dispatchAll = 0
                    break
                }
            }

            // Each selected change is hit-tested at its position; non-empty results are dispatched
            // with the change's uptime and then cleared, so every test starts from an empty
            // hitResults.
            for (i in 0 until changes.size()) {
                val change = changes.valueAt(i) as PointerChange
                if (dispatchAll != 0 || ChangeChecks.isDispatchable(change)) {
                    val element = this.holder as LayoutElement
                    val position = change.position
                    element.hitTest(position, this.sink as HitResults, change.type, true)
                    if (!hitResults.entries.isEmpty()) {
                        val uptime = change.uptime
                        dispatcher.dispatchHits(hitResults, ChangeChecks.isDispatchable(change), uptime)
                        hitResults.clear()
                    }
                }
            }

            // Becomes bit 0 of the result.
            val handled = if (dispatcher.dispatchChanges(batch, boolean)) 1 else 0

            var movedAndConsumed = 0
            // An intercepted batch never sets bit 1; a change counts as moved when position minus
            // previousPosition is not the zero offset.
            if (!batch.intercepted) {
                for (i in 0 until changes.size()) {
                    val change = changes.valueAt(i) as PointerChange
                    val previous = change.previousPosition
                    if (!Offsets.equal(Offsets.minus(change.position, previous), 0L) && change.isConsumed()) {
                        movedAndConsumed = 1
                        break
                    }
                }
            }

            var anyConsumed = 0
            for (i in 0 until changes.size()) {
                if ((changes.valueAt(i) as PointerChange).isConsumed()) {
                    anyConsumed = 1
                    break
                }
            }

            // Example: changes dispatched and one moved change consumed gives 1 or 2 or 4 = 7;
            // nothing handled and nothing consumed gives 0.
            return handled or (movedAndConsumed shl 1) or (anyConsumed shl 2)

        } finally {

            this.dirty = false
        }
    }


    companion object {
        /**
         * Shared by all instances; once set to false it stays false, as only createLayer writes
         * it.
         */
        @JvmField
        var sFallbackAllowed: Boolean = true

        /**
         * Per-entry hash for the checksum. Example: id 1, key hashCode 5 and version 2 with
         * metadata hashCode 7 give 31*1+5=36, then 7+36*31=1123; before version 2, a length of 100
         * folds to 100 and gives 100+1116=1216.
         */
        @JvmStatic
        fun hashEntry(entry: CacheEntry, i: Int): Int {
            var result = entry.id
            result = 31 * result + entry.key.hashCode()
            if (i < 2) {
                val entryLength = ContentLength.from(entry.metadata)
                val length = (entryLength xor (entryLength ushr 32)).toInt()
                result = length + result * 31
            } else {
                result = entry.metadata.hashCode() + result * 31
            }
            return result
        }

        /**
         * Same formula as hashEntry for a CacheRecord, with RecordLength supplying the length
         * before version 2.
         */
        @JvmStatic
        fun hashRecord(record: CacheRecord, i: Int): Int {
            var localHashCode = record.id
            localHashCode = 31 * localHashCode + record.key.hashCode()
            if (i < 2) {
                val recordLength = RecordLength.from(record.metadata)
                val folded = (recordLength xor (recordLength ushr 32)).toInt()
                localHashCode = folded + localHashCode * 31
            } else {
                localHashCode = record.metadata.hashCode() + localHashCode * 31
            }
            return localHashCode
        }

        /**
         * Finishes the request first, passing true only when its state is non-zero and its
         * GenderCodec level is at least 4. Any exception from that is swallowed, and the listener
         * is always called with event, also when request is null.
         */
        @JvmStatic
        fun dispatchResult(target: ListenerHolder, request: AdRequest?, event: LogEvent?) {
            if (request != null) {
                try {
                    val k = request.state
                    request.finish(k != 0 && GenderCodec.level(k) >= 4)
                } catch (rt: Throwable) {
                    // ignored
                }
            }
            (target.listener as scrollTopResult).onResult(event)
        }

        /**
         * Reads one entry as storeFully wrote it: id, key, then either a single long put under
         * "exo_len" into empty metadata for versions before 2, or full metadata through
         * SignedParams from version 2.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readEntry(i: Int, inputStream: DataInputStream): CacheEntry {
            val id = inputStream.readInt()
            val key = inputStream.readUTF()
            val localEntry = if (i < 2) {
                val value = inputStream.readLong()
                val mutations = MetadataMutations()
                mutations.put(value, "exo_len")
                EntryMetadata.EMPTY.withMutations(mutations)
            } else {
                SignedParams.readEntryMetadata(inputStream)
            }
            return CacheEntry(id, key, localEntry)
        }

        /**
         * Record counterpart of readEntry, building RecordMetadata instead of EntryMetadata.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readRecord(i: Int, inputStream: DataInputStream): CacheRecord {
            val id = inputStream.readInt()
            val key = inputStream.readUTF()
            val localEntry = if (i < 2) {
                val value = inputStream.readLong()
                val mutations = RecordMutations()
                mutations.put(value, "exo_len")
                RecordMetadata.EMPTY.withMutations(mutations)
            } else {
                SignedParams.readRecordMetadata(inputStream)
            }
            return CacheRecord(id, key, localEntry)
        }
    }
}
