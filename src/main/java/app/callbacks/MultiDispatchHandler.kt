/*
 * Gathers many small callback implementations behind one class and picks the behaviour from the
 * integer kind fixed at construction, so each interface method branches on kind and treats every
 * unlisted value as its default case. Several methods convert AES-CMAC and HMAC parameters and
 * keys to and from their proto forms, always checking the type URL before parsing. Others build
 * media extractors, restore track groups from Bundles, and supply a bitmap capability check. The
 * remaining methods start crash, error-report and ANR reporting, or adjust a view's scale, alpha
 * and padding. Methods that do not read kind, such as the easing and page transform, act the same
 * for every instance.
 */
package app.callbacks

import aescmac.AesCmacKeyBuilder
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.media3.exoplayer.hls.HlsDataSourceFactory
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.exoplayer.source.k1_2
import anr.AnrDetector
import anr.AnrHandler
import bundles.BundleLists
import bytes.Bytes
import callback.Callback
import com.google.common.collect.ImmutableList
import collect.RegularImmutableList
import com.facebook.e0_2
import com.facebook.internal.i0_2
import com.facebook.internal.p_2
import com.facebook.v_2
import com.facebook.w_2
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.google.crypto.tink.shaded.protobuf.r_2
import com.google.crypto.tink.shaded.protobuf.x_2
import compare.OrderComparator
import component.ComponentHandle
import container.ContainerExtractor
import crash.CrashHandler
import criteria.Criterion
import easing.Easing
import errors.ErrorReport
import extractor.Extractor
import extractor.ExtractorsFactory
import hmac.HmacKeyBuilder
import hmacparams.HmacParametersBuilder
import holders.ValueHolder
import insets.OnApplyWindowInsetsListener
import insets.WindowInsetsWrapper
import instrument.InstrumentData
import instrument.ReportCallback
import instrument.ReportFileFilter
import instrumentutil.InstrumentUtility
import keys.Key
import loader.InstrumentDataLoader
import mac.AesCmacKey
import mac.AesCmacParameters
import mac.HmacHashType
import mac.HmacKey
import mac.HmacParameters
import mac.HmacVariant
import macserial.AesCmacVariants
import macserial.HmacProtoEnums
import media.Bundleable
import media.BundleableCreator
import media.Format
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import androidx.viewpager2.widget.ViewPager2.PageTransformer
import params.AesCmacParametersBuilder
import params.Parameters
import reporting.ReportSender
import requests.GraphRequests
import serialization.KeyParsingFunction
import serialization.KeySerializationFunction
import serialization.ParametersParsingFunction
import serialization.ParametersSerializationFunction
import serialization.ProtoKeySerialization
import serialization.ProtoParametersSerialization
import serialization.Serialization
import shield.CrashShieldHandler
import source.SourceHolder
import source.TrackGroup
import source.TrackGroupArray
import app.media.cues.SubtitleParserFactory
import subtitle.SubtitleParsers
import supply.Supplier
import tinkproto.AesCmacKeyFormat
import tinkproto.AesCmacKeyProto
import tinkproto.AesCmacParams
import tinkproto.HashType
import tinkproto.HmacKeyFormat
import tinkproto.HmacKeyProto
import tinkproto.HmacParams
import tinkproto.KeyMaterialType
import tinkproto.KeyTemplate
import tinkproto.KeyTemplateBuilder
import tinkproto.OutputPrefixType
import tracking.TrackerConfig
import ts.Ac3Extractor
import ts.Ac4Extractor
import ts.AdtsExtractor
import ts.PayloadReaderFactory
import ts.PsExtractor
import ts.TsExtractor
import upstream.CmcdConfiguration
import upstream.LoadErrorHandlingPolicy
import util.Consumer
import app.core2.TimestampAdjuster
import java.io.File
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Every behaviour is chosen by kind, and no state is kept beyond it, so one instance can be called
 * any number of times and from any of its interfaces; calling a method whose branch expects a
 * different argument type fails at the cast with ClassCastException.
 */
class MultiDispatchHandler(val kind: Int) :
    ExtractorsFactory, ParametersSerializationFunction, ParametersParsingFunction, KeySerializationFunction,
    KeyParsingFunction, HlsPlaylistTracker.Factory, Consumer,
    OnApplyWindowInsetsListener, PageTransformer, Supplier, Easing, Criterion, Callback,
    com.facebook.internal.n_2, BundleableCreator {

    /**
     * Kind 10 expects a k1_2 and calls release() on its b; every other kind expects a
     * SourceHolder, so passing anything else throws ClassCastException.
     */
    override fun accept(o1: Any) {
        when (kind) {
            10 -> {
                (o1 as k1_2).b.release()
            }

            else -> {
                // null check on the held source
                (o1 as SourceHolder).source.javaClass
            }
        }
    }

    /**
     * Both values fall off linearly with the distance from the centre: position 0 gives scale 1.0
     * and alpha 1.0, position ±0.5 gives scale 0.925 and alpha 0.85, and position ±1 gives scale
     * 0.85 and alpha 0.7. Nothing clamps position, so at ±2 the scale drops to 0.7 and the alpha
     * to 0.4.
     */
    override fun transformPage(view: View, position: Float) {
        val scale = 0.85f + (1.0f - abs(position)) * 0.15f
        view.scaleY = scale
        view.scaleX = scale
        view.alpha = 0.7f + (1.0f - abs(position)) * 0.3f
    }

    /**
     * Kind 2 reads an AES-CMAC key template and every other kind reads an HMAC one; both read the
     * key size, the tag size and the output prefix type into a parameters builder, whose build()
     * does any further range checks.
     */
    override fun parseParameters(serialization: ProtoParametersSerialization): Parameters {
        when (kind) {
            2 -> {
                val key: KeyTemplate = serialization.keyTemplate as KeyTemplate
                // The type URL is checked before the value is parsed, so a template of the wrong
                // key type fails with IllegalArgumentException and never reaches the proto parser.
                if (!(key.getTypeUrl() == "type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw IllegalArgumentException(
                        "Wrong type URL in call to AesCmacProtoSerialization.parseParameters: "
                                + key.getTypeUrl()
                    )
                }
                val format: AesCmacKeyFormat
                try {
                    // A malformed proto surfaces as f0_2 and is rethrown as
                    // GeneralSecurityException, with the original exception kept as the cause.
                    format =
                        AesCmacKeyFormat.parseFrom(key.getValue(), r_2.a())
                } catch (e: f0_2) {
                    throw GeneralSecurityException("Parsing AesCmacParameters failed: ", e)
                }
                val builder: AesCmacParametersBuilder = AesCmacParameters.builder()
                builder.setKeySizeBytes(format.getKeySize())
                builder.setTagSizeBytes(format.getParams().getTagSize())
                // The output prefix type of the template, not of the format proto, decides the
                // variant.
                builder.variant = AesCmacVariants.toVariant(key.getOutputPrefixType())
                return builder.build()
            }

            else -> {
                val key: KeyTemplate = serialization.keyTemplate as KeyTemplate
                if (!(key.getTypeUrl() == "type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw IllegalArgumentException(
                        "Wrong type URL in call to HmacProtoSerialization.parseParameters: "
                                + key.getTypeUrl()
                    )
                }
                val format: HmacKeyFormat
                try {
                    format = HmacKeyFormat.parseFrom(key.getValue(), r_2.a())
                } catch (e: f0_2) {
                    throw GeneralSecurityException("Parsing HmacParameters failed: ", e)
                }
                // Unlike the AES-CMAC branch, HMAC formats must carry version 0; any other version
                // is rejected after a successful parse.
                if (format.getVersion() != 0) {
                    throw GeneralSecurityException(
                        ("Parsing HmacParameters failed: unknown Version "
                                + format.getVersion())
                    )
                }
                val builder: HmacParametersBuilder = HmacParameters.builder()
                builder.keySizeBytes = format.getKeySize()
                builder.tagSizeBytes = format.getParams().getTagSize()
                // The hash type and the variant are both mapped from their proto enums through
                // HmacProtoEnums, the same tables serializeKey and serializeParameters use in the
                // other direction.
                builder.hashType = HmacProtoEnums.HASH_TYPES.fromProto(format.getParams().getHash()) as HmacHashType
                builder.variant = HmacProtoEnums.VARIANTS.fromProto(key.getOutputPrefixType()) as HmacVariant
                return builder.build()
            }
        }
    }

    /**
     * Each kind returns an array holding exactly one extractor, so the caller gets a single fixed
     * container format per factory instead of probing several.
     */
    override fun createExtractors(): Array<Extractor> {
        return when (kind) {
            0 -> arrayOf<Extractor>(DefaultStreamExtractor())
            16 -> arrayOf<Extractor>(ContainerExtractor())
            25 -> arrayOf<Extractor>(Ac3Extractor())
            26 -> arrayOf<Extractor>(Ac4Extractor())
            27 -> arrayOf<Extractor>(
                AdtsExtractor(0)
            )

            28 -> arrayOf<Extractor>(PsExtractor())
            else -> {
                // Every unlisted kind builds a TS extractor from a fresh timestamp adjuster, a
                // payload reader factory with an empty list and the unsupported subtitle parser
                // set, so a new call never shares this state with earlier extractors.
                val timestampAdjuster: TimestampAdjuster = TimestampAdjuster(0L)
                val payloadReaderFactory: PayloadReaderFactory = PayloadReaderFactory(0, 0, RegularImmutableList.EMPTY)
                val subtitleParserFactory: SubtitleParserFactory = SubtitleParsers.UNSUPPORTED
                arrayOf<Extractor>(
                    TsExtractor(1, 1, subtitleParserFactory, timestampAdjuster, payloadReaderFactory),
                )
            }
        }
    }

    /**
     * The result ignores kind; the data source factory, error policy, parser factory and config
     * are passed through, and the fourth constructor argument is always null whatever
     * cmcdConfiguration holds.
     */
    override fun createTracker(
        factory: HlsDataSourceFactory,
        loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
        factory1: HlsPlaylistParserFactory,
        cmcdConfiguration: CmcdConfiguration?,
        config: TrackerConfig
    ): HlsPlaylistTracker {
        return DefaultHlsPlaylistTracker(
            factory,
            loadErrorHandlingPolicy, factory1, null, config
        )
    }

    /**
     * Identity easing: the output equals the input for any f, including values outside 0 to 1.
     */
    override fun transform(f: Float): Float {
        return f
    }

    /**
     * Kind 23 restores one TrackGroup, and every other kind restores a TrackGroupArray whose
     * entries are restored through TrackGroup.CREATOR.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        when (kind) {
            23 -> {
                val bundles: ArrayList<Bundle>? =
                    bundle.getParcelableArrayList(TrackGroup.FIELD_FORMATS)
                // A bundle without the formats list yields a group with no formats rather than
                // failing.
                val formats: ImmutableList<*> = if (bundles == null) {
                    RegularImmutableList.EMPTY
                } else {
                    BundleLists.fromBundleList(Format.CREATOR, bundles)
                }
                // A missing id defaults to the empty string, so a group can still be built from a
                // bundle that has only formats.
                val id: String = bundle.getString(TrackGroup.FIELD_ID, "")
                return TrackGroup(
                    id,
                    *formats.toArray(arrayOfNulls<Format>(0))
                )
            }

            else -> {
                val bundles: ArrayList<Bundle>? =
                    bundle.getParcelableArrayList(TrackGroupArray.FIELD_TRACK_GROUPS)
                // A missing track group list gives an empty TrackGroupArray; otherwise the group
                // order of the list is kept.
                return if ((bundles == null)) TrackGroupArray() else TrackGroupArray(
                    *BundleLists.fromBundleList(TrackGroup.CREATOR, bundles).toArray(
                        arrayOfNulls<TrackGroup>(0)
                    )
                )
            }
        }
    }

    /**
     * Rejects every input, whatever the five values are.
     */
    override fun evaluate(
        first: Int,
        second: Int,
        third: Int,
        fourth: Int, fifth: Int
    ): Boolean {
        return false
    }

    /**
     * Kind 3 serializes an AES-CMAC key and every other kind an HMAC key; both build the params
     * proto, nest it in the key proto next to the raw key bytes, serialize that, and pair the
     * bytes with the type URL, the SYMMETRIC material type, the output prefix type and the key's
     * id requirement.
     */
    override fun serializeKey(key: Key): ProtoKeySerialization {
        when (kind) {
            3 -> {
                val cmacKey: AesCmacKey = key as AesCmacKey
                val keyBuilder: x_2 = AesCmacKeyProto.newBuilder()
                val parameters: AesCmacParameters = cmacKey.parameters
                val paramsBuilder: x_2 = AesCmacParams.newBuilder()
                val tagSize: Int = parameters.tagSizeBytes
                // Each setter on a builder's c is preceded by the builder's e(), in the same order
                // for every field in this class, both here and in serializeParameters.
                paramsBuilder.e()
                AesCmacParams.setTagSize(paramsBuilder.c as AesCmacParams, tagSize)
                val cmacParams: AesCmacParams = paramsBuilder.a() as AesCmacParams
                keyBuilder.e()
                AesCmacKeyProto.setParams(keyBuilder.c as AesCmacKeyProto, cmacParams)
                // The key material is copied out of the key's Bytes into a plain array and then
                // wrapped for the proto, so the proto holds the same bytes the key reports.
                val keyBytes: ByteArray = (cmacKey.keyBytes.value as Bytes).toByteArray()
                val keyValue = com.google.crypto.tink.shaded.protobuf.j_2.j(0, keyBytes.size, keyBytes)
                keyBuilder.e()
                AesCmacKeyProto.setKeyValue(keyBuilder.c as AesCmacKeyProto, keyValue)
                val serialized = (keyBuilder.a() as AesCmacKeyProto).e()
                // The variant is carried outside the proto value, as the output prefix type of the
                // serialization, which is where parseKey reads it back.
                val prefixType: OutputPrefixType = AesCmacVariants.toOutputPrefixType(cmacKey.parameters.variant)
                val idRequirement: Int? = cmacKey.idRequirement
                return ProtoKeySerialization.create(
                    "type.googleapis.com/google.crypto.tink.AesCmacKey", serialized,
                    KeyMaterialType.SYMMETRIC, prefixType, idRequirement
                )
            }

            else -> {
                val hmacKey: HmacKey = key as HmacKey
                val keyBuilder: x_2 = HmacKeyProto.newBuilder()
                val parameters: HmacParameters = hmacKey.parameters
                val paramsBuilder: x_2 = HmacParams.newBuilder()
                val tagSize: Int = parameters.tagSizeBytes
                paramsBuilder.e()
                HmacParams.setTagSize(paramsBuilder.c as HmacParams, tagSize)
                val hashType: HashType = HmacProtoEnums.HASH_TYPES.toProto(parameters.hashType) as HashType
                paramsBuilder.e()
                HmacParams.setHash(paramsBuilder.c as HmacParams, hashType)
                val hmacParams: HmacParams = paramsBuilder.a() as HmacParams
                keyBuilder.e()
                HmacKeyProto.setParams(keyBuilder.c as HmacKeyProto, hmacParams)
                val keyBytes: ByteArray = (hmacKey.keyBytes.value as Bytes).toByteArray()
                val keyValue = com.google.crypto.tink.shaded.protobuf.j_2.j(0, keyBytes.size, keyBytes)
                keyBuilder.e()
                HmacKeyProto.setKeyValue(keyBuilder.c as HmacKeyProto, keyValue)
                // The serialized key proto keeps only the tag size, the hash and the key bytes;
                // the key size is not stored and is recovered from the byte count when parsing.
                val serialized = (keyBuilder.a() as HmacKeyProto).e()
                val prefixType: OutputPrefixType =
                    HmacProtoEnums.VARIANTS.toProto(hmacKey.parameters.variant) as OutputPrefixType
                val idRequirement: Int? = hmacKey.idRequirement
                return ProtoKeySerialization.create(
                    "type.googleapis.com/google.crypto.tink.HmacKey",
                    serialized,
                    KeyMaterialType.SYMMETRIC,
                    prefixType,
                    idRequirement
                )
            }
        }
    }

    /**
     * Kind 4 parses an AES-CMAC key and every other kind an HMAC key; each checks the type URL,
     * parses the proto, requires version 0, rebuilds the parameters and then the key from the same
     * bytes and the id requirement of the serialization.
     */
    override fun parseKey(serialization: Serialization): Key {
        val keySerialization = serialization as ProtoKeySerialization
        when (kind) {
            4 -> {
                // This check sits outside the try, so a wrong type URL reaches the caller as
                // IllegalArgumentException while the failures below become
                // GeneralSecurityException.
                if (!(keySerialization.typeUrl == ("type.googleapis.com/google.crypto.tink.AesCmacKey"))) {
                    throw IllegalArgumentException("Wrong type URL in call to AesCmacProtoSerialization.parseKey")
                }
                try {
                    val format: AesCmacKeyProto = AesCmacKeyProto.parseFrom(keySerialization.value, r_2.a())
                    // This exception is not one of the two caught types, so it leaves the method
                    // unchanged with its own message.
                    if (format.getVersion() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val builder: AesCmacParametersBuilder = AesCmacParameters.builder()
                    // The key size comes from the length of the stored key value, so a 32-byte key
                    // value yields parameters with keySizeBytes 32.
                    builder.setKeySizeBytes(format.getKeyValue().size())
                    builder.setTagSizeBytes(format.getParams().getTagSize())
                    builder.variant = AesCmacVariants.toVariant(keySerialization.outputPrefixType)
                    val parameters: AesCmacParameters = builder.build()
                    // Key bytes and id requirement are first cleared, then the parameters are set
                    // before the bytes and the id requirement are filled in.
                    val keyBuilder = AesCmacKeyBuilder(0)
                    keyBuilder.keyBytes = null
                    keyBuilder.idRequirement = null
                    keyBuilder.parameters = parameters
                    val bytes: ByteArray = format.getKeyValue().n()
                    keyBuilder.keyBytes = ValueHolder(Bytes.copyFrom(bytes), 13)
                    keyBuilder.idRequirement = keySerialization.idRequirement
                    return keyBuilder.build()
                } catch (e2: f0_2) {
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                } catch (e3: IllegalArgumentException) {
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                }
            }

            else -> {
                if (!(keySerialization.typeUrl == "type.googleapis.com/google.crypto.tink.HmacKey")
                ) {
                    throw IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey")
                }
                try {
                    val format: HmacKeyProto = HmacKeyProto.parseFrom(keySerialization.value, r_2.a())
                    if (format.getVersion() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val builder: HmacParametersBuilder = HmacParameters.builder()
                    // As in the AES-CMAC branch, the key size is the byte count of the stored
                    // value, since the key proto carries no separate size.
                    builder.keySizeBytes = format.getKeyValue().size()
                    builder.tagSizeBytes = format.getParams().getTagSize()
                    builder.hashType = HmacProtoEnums.HASH_TYPES.fromProto(format.getParams().getHash()) as HmacHashType
                    builder.variant = HmacProtoEnums.VARIANTS.fromProto(keySerialization.outputPrefixType) as HmacVariant
                    val parameters: HmacParameters = builder.build()
                    val keyBuilder = HmacKeyBuilder()
                    keyBuilder.keyBytes = null
                    keyBuilder.idRequirement = null
                    keyBuilder.parameters = parameters
                    val bytes: ByteArray = format.getKeyValue().n()
                    keyBuilder.keyBytes = ValueHolder(Bytes.copyFrom(bytes), 13)
                    keyBuilder.idRequirement = keySerialization.idRequirement
                    return keyBuilder.build()
                } catch (e2: f0_2) {
                    throw GeneralSecurityException("Parsing HmacKey failed")
                } catch (e3: IllegalArgumentException) {
                    throw GeneralSecurityException("Parsing HmacKey failed")
                }
            }
        }
    }

    /**
     * Ignores kind and returns a Boolean that is true only on API level 34 when a 1x1 ALPHA_8
     * bitmap cannot be copied to the HARDWARE config; every other API level gets false without any
     * bitmap being created.
     */
    override fun get(): Any {
        var needsWorkaround: Boolean = false
        if (Build.VERSION.SDK_INT == 34) {
            val createBitmap: Bitmap =
                Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
            // Bitmap.copy returns null when the conversion is not supported, and that null is the
            // whole signal here.
            val copy: Bitmap? = createBitmap.copy(Bitmap.Config.HARDWARE, false)
            // The source bitmap is no longer needed once the copy has been tried, so it is freed
            // before the log call.
            createBitmap.recycle()
            needsWorkaround = copy == null
            // The log call is guarded by isLoggable on the same tag, so the message is built only
            // when that tag allows it.
            if (Log.isLoggable("GainmapWorkaroundCalc", 2)) {
                Log.v(
                    "GainmapWorkaroundCalc",
                    "calculateNeedsGainmapDecodeWorkaround=$needsWorkaround"
                )
            }
            // The copy exists only on success, so it is freed only when non-null.
            copy?.recycle()
        }
        return needsWorkaround
    }

    /**
     * Kind 1 builds an AES-CMAC key template and every other kind an HMAC one; the format proto
     * holds the params and the key size, and its serialized bytes become the template value next
     * to the type URL and the output prefix type.
     */
    override fun serializeParameters(parameters: Parameters): ProtoParametersSerialization {
        when (kind) {
            1 -> {
                val cmacParameters = parameters as AesCmacParameters
                val builder: KeyTemplateBuilder = KeyTemplate.newBuilder()
                builder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesCmacKey")
                val formatBuilder: x_2 = AesCmacKeyFormat.newBuilder()
                val paramsBuilder: x_2 = AesCmacParams.newBuilder()
                val tagSize: Int = cmacParameters.tagSizeBytes
                paramsBuilder.e()
                AesCmacParams.setTagSize(paramsBuilder.c as AesCmacParams, tagSize)
                val cmacParams: AesCmacParams = paramsBuilder.a() as AesCmacParams
                formatBuilder.e()
                AesCmacKeyFormat.setParams(formatBuilder.c as AesCmacKeyFormat, cmacParams)
                val keySize: Int = cmacParameters.keySizeBytes
                formatBuilder.e()
                AesCmacKeyFormat.setKeySize(formatBuilder.c as AesCmacKeyFormat, keySize)
                // The format is serialized to bytes here, which is the form parseParameters reads
                // back with parseFrom.
                builder.setValue((formatBuilder.a() as AesCmacKeyFormat).e())
                builder.setOutputPrefixType(AesCmacVariants.toOutputPrefixType(cmacParameters.variant))
                return ProtoParametersSerialization.create(builder.a() as KeyTemplate)
            }

            else -> {
                val hmacParameters = parameters as HmacParameters
                val builder: KeyTemplateBuilder = KeyTemplate.newBuilder()
                builder.setTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey")
                val formatBuilder: x_2 = HmacKeyFormat.newBuilder()
                val paramsBuilder: x_2 = HmacParams.newBuilder()
                val tagSize: Int = hmacParameters.tagSizeBytes
                paramsBuilder.e()
                HmacParams.setTagSize(paramsBuilder.c as HmacParams, tagSize)
                val hashType: HashType = HmacProtoEnums.HASH_TYPES.toProto(hmacParameters.hashType) as HashType
                paramsBuilder.e()
                HmacParams.setHash(paramsBuilder.c as HmacParams, hashType)
                val hmacParams: HmacParams = paramsBuilder.a() as HmacParams
                formatBuilder.e()
                HmacKeyFormat.setParams(formatBuilder.c as HmacKeyFormat, hmacParams)
                val keySize: Int = hmacParameters.keySizeBytes
                formatBuilder.e()
                HmacKeyFormat.setKeySize(formatBuilder.c as HmacKeyFormat, keySize)
                builder.setValue((formatBuilder.a() as HmacKeyFormat).e())
                // The HMAC variant goes through the same enum table that parseParameters uses to
                // map it back.
                builder.setOutputPrefixType((HmacProtoEnums.VARIANTS.toProto(hmacParameters.variant) as OutputPrefixType))
                return ProtoParametersSerialization.create(builder.a() as KeyTemplate)
            }
        }
    }


    /**
     * Each kind starts one kind of reporting when enabled is true and does nothing at all when it
     * is false, so there is no path here to turn reporting off.
     */
    override fun i(enabled: Boolean) {
        when (kind) {
            19 -> {
                if (enabled) {
                    // The check and the install run under one lock, so two concurrent calls cannot
                    // both find no instance and install two handlers.
                    synchronized(CrashHandler.lock) {
                        if (e0_2.c()) {
                            ReportSender.sendAll()
                        }
                        // A second enable only logs a warning and keeps the handler already
                        // installed.
                        if (CrashHandler.instance != null) {
                            Log.w("dg.a", "Already enabled!")
                        } else {
                            // The new handler is created with the previous default handler, so it
                            // is built before the default is replaced.
                            val handler: CrashHandler =
                                CrashHandler(Thread.getDefaultUncaughtExceptionHandler())
                            CrashHandler.instance = handler
                            Thread.setDefaultUncaughtExceptionHandler(handler)
                        }
                    }
                    // The stored report scan and CrashShieldHandler.enabled depend only on this
                    // check; the ThreadCheck check further down runs either way.
                    if (com.facebook.internal.r_2.b(p_2.CrashShield)) {
                        crashshield.CrashShield.analysisEnabled = true

                        if (e0_2.c() && !i0_2.v()) {
                            val reportDir: File? = InstrumentUtility.getReportDir()
                            // A missing report directory, or a listing that returns null, is
                            // treated as no files.
                            var files: Array<File> = if (reportDir == null) {
                                emptyArray()
                            } else {
                                reportDir.listFiles(ReportFileFilter(2)) ?: emptyArray()
                            }
                            val requests: ArrayList<v_2> = ArrayList()
                            val length: Int = files.size
                            var i: Int = 0
                            while (i < length) {
                                val data: InstrumentData =
                                    InstrumentDataLoader.load(files[i])
                                // Only files whose loaded data is valid become requests; invalid
                                // ones are skipped without being sent.
                                if (data.isValid()) {
                                    val jSONObject: JSONObject = JSONObject()
                                    try {
                                        jSONObject.put(
                                            "crash_shield",
                                            data.toString()
                                        )
                                        // The request path is the value of com.facebook.o.b()
                                        // followed by "/instruments", and each valid file gets its
                                        // own POST with the data under the "crash_shield" key.
                                        val path: String = String.format(
                                            "%s/instruments",
                                            com.facebook.o.b()
                                        )
                                        // A JSONException while building a request skips only that
                                        // file; the loop goes on with the next one.
                                        requests.add(
                                            GraphRequests.newPostRequest(
                                                null,
                                                path,
                                                jSONObject,
                                                ReportCallback(data, 0)
                                            )
                                        )
                                    } catch (e2: JSONException) {
                                    }
                                }
                                i++
                            }
                            // The batch is built and executed only when at least one request
                            // exists, so an empty scan sends nothing.
                            if (!requests.isEmpty()) {
                                val batch = com.facebook.x_2(requests)
                                com.facebook.internal.g_2.m(batch)
                                w_2(batch).executeOnExecutor(com.facebook.o.c())
                            }
                        }
                        // This flag is set whenever the CrashShield check passed, even if the
                        // report scan was skipped.
                        CrashShieldHandler.enabled = true
                    }
                    // The result of this check is not used here.
                    com.facebook.internal.r_2.b(p_2.ThreadCheck)
                    return
                }
                return
            }

            // Collects stored error reports, keeps those that have both a message and a timestamp,
            // sorts them and sends at most the first 1000 under "error_reports".
            20 -> {
                if (enabled) {
                    if (e0_2.c() && !i0_2.v()) {
                        val reportDir: File? = InstrumentUtility.getReportDir()
                        val files: Array<File> = if (reportDir == null) {
                            emptyArray()
                        } else {
                            reportDir.listFiles(ReportFileFilter(6))
                        }
                        val reports: ArrayList<ErrorReport> =
                            ArrayList()
                        val length: Int = files.size
                        for (index in 0 until length) {
                            val file: File = files[index]
                            val report: ErrorReport =
                                ErrorReport()
                            val name: String = file.name
                            report.fileName = name
                            // A report whose JSON could not be read keeps the defaults of
                            // ErrorReport; when JSON is found, a missing timestamp becomes 0 and a
                            // missing message becomes null.
                            val jsonObject: JSONObject? =
                                InstrumentUtility.readReport(name)
                            if (jsonObject != null) {
                                report.timestamp = jsonObject.optLong("timestamp", 0L)
                                report.errorMessage = jsonObject.optString("error_message", null)
                            }
                            // When the JSON was read, the timestamp is never null, so in practice
                            // the message decides whether the report is kept.
                            if (report.errorMessage != null && report.timestamp != null) {
                                reports.add(report)
                            }
                        }
                        // Sorting happens before the cap, so the comparator decides which reports
                        // fall into the first 1000.
                        reports.sortWith(OrderComparator(26))
                        val jSONArray: JSONArray = JSONArray()
                        var j: Int = 0
                        // With 1500 kept reports only the first 1000 are put into the array, while
                        // the callback still receives the full list of 1500.
                        while (j < reports.size && j < 1000) {
                            jSONArray.put(reports.get(j))
                            j++
                        }
                        InstrumentUtility.sendReports("error_reports", jSONArray, ReportCallback(reports, 2))
                    }
                    return
                }
                return
            }
            else -> {
                // Every other kind enables ANR reporting, guarded by the class lock on AnrHandler
                // so that concurrent enables are serialized.
                if (enabled) {
                    synchronized(AnrHandler::class.java) {
                        // A class that CrashShieldHandler marks as crashing is skipped entirely.
                        if (!CrashShieldHandler.isObjectCrashing(AnrHandler::class.java)) {
                            try {
                                // getAndSet makes the start one-time: only the call that flips the
                                // flag from false sends reports and schedules detection, and later
                                // calls see true and do nothing.
                                if (!AnrHandler.enabled.getAndSet(true)) {
                                    if (e0_2.c()) {
                                        AnrHandler.sendReports()
                                    }
                                    if (!CrashShieldHandler.isObjectCrashing(AnrDetector::class.java)) {
                                        try {
                                            // Detection runs at once and then again 500 ms after
                                            // each run ends, since the delay is fixed between runs
                                            // rather than between starts.
                                            AnrDetector.scheduler.scheduleWithFixedDelay(
                                                AnrDetector.detectionTask,
                                                0L,
                                                500L,
                                                TimeUnit.MILLISECONDS
                                            )
                                        } catch (th: Throwable) {
                                            // A failure to schedule is handed to
                                            // CrashShieldHandler against AnrDetector, not
                                            // rethrown.
                                            CrashShieldHandler.handleThrowable(
                                                AnrDetector::class.java, th
                                            )
                                        }
                                    }
                                }
                            } catch (th2: Throwable) {
                                // Any other failure in the enable path is reported against
                                // AnrHandler and swallowed, so the caller never sees it.
                                CrashShieldHandler.handleThrowable(
                                    AnrHandler::class.java, th2
                                )
                            }
                        }
                    }
                    return
                }
                return
            }
        }
    }

    /**
     * Only the bottom padding is set, and the left, top and right padding are always reset to 0.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val impl = insets.impl
        val bottom: Int = impl.getInsets(519).bottom
        // When the type-8 insets are visible their bottom is used, otherwise the bottom of the
        // type-519 insets; the insets are returned as they came in.
        view.setPadding(0, 0, 0, if (impl.isVisible(8)) impl.getInsets(8).bottom else bottom)
        return insets
    }

    /**
     * Secondary constructor: always sets kind 15, and the searcher argument is not stored or read.
     */
    constructor(
        searcher: ComponentHandle
    ) : this(15) {}
}
