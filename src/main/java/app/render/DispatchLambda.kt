/*
 * Packs small, unrelated actions into one no-argument function object. The kind selects a branch,
 * and target and argument are cast to what that branch expects, so a wrong pairing fails only when
 * the object is invoked. Branches cover a child placement pass, key dispatch, filling ad-request
 * protobuf builders from device, carrier and location data, building log strings, and creating an
 * ad session. Any kind outside 0 to 16 formats a console message.
 */
package app.render

import android.content.Context
import android.graphics.PointF
import android.location.Location
import android.view.KeyEvent
import android.webkit.ConsoleMessage
import app.ads3.AdPhase
import app.async.AsyncAction
import callback.AdRepository
import app.checks.FieldIssue
import app.download.DownloadFailure
import app.elements.Element
import app.frame.OwnerView
import app.input.ClickDistribution
import app.location.LocationSource
import app.media.MediaOptions
import app.media.MediaValue
import app.modifiers.ElementApplier
import app.painter.PaintState
import app.painter.PainterHost
import app.prefs.PrefsSpec
import app.session.AdSession
import app.storage.StorageFiles
import app.util.MapFormat
import com.explorestack.protobuf.adcom.Context.Device as AdcomDevice
import com.explorestack.protobuf.adcom.Context.Geo
import io.bidmachine.DeviceInfo
import io.bidmachine.TargetingParams
import io.bidmachine.b0_2
import io.bidmachine.i2_2
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.u_2
import java.io.File

class DispatchLambda constructor(

    val kind: Int,

    val target: Any?,

    val argument: Any?,

) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // Kind 0 resets the order counter and marks every child unplaced. It then places through
        // the measure result in argument and marks as not placed any child whose order stayed
        // unset, with owner callbacks before and after.
        0 -> {
            val handler = target as ResultHandler
            val layoutState = handler.layoutState
            layoutState.nextPlaceOrder = 0
            // Remember each child's previous place order and mark it as not placed yet.
            val children = layoutState.node.childVector()
            val items = children.items
            val count = children.size
            for (i in 0 until count) {
                val child = (items[i] as TreeNode).layoutState.lookaheadHandler!!
                child.previousOrder = child.order
                // Int.MAX_VALUE is the "not placed this pass" sentinel that the check after
                // placement looks for.
                child.order = Int.MAX_VALUE
                // An InLayoutBlock usage is reset to NotUsed; other usages are kept.
                if (child.usage == ParentUsage.InLayoutBlock) {
                    child.usage = ParentUsage.NotUsed
                }
            }
            handler.forEachChildOwner(ChildOwnerActions.beforeLayout)
            val innerLookahead = handler.innerCoordinator().lookaheadPart
            // With a lookahead part, the inner coordinator's alignmentPlacing flag is copied to
            // each child's outer lookahead for placement, and the loop after placement resets them
            // to false.
            if (innerLookahead != null) {
                val placing = innerLookahead.alignmentPlacing
                val childList = layoutState.node.childList()
                val size = childList.size
                for (i in 0 until size) {
                    val lookahead = childList[i].chain.outer.lookahead()
                    if (lookahead != null) {
                        lookahead.alignmentPlacing = placing
                    }
                }
            }
            (argument as DelegatePlaceable).measureResult().placeChildren()
            if (handler.innerCoordinator().lookaheadPart != null) {
                val childList = layoutState.node.childList()
                val size = childList.size
                for (i in 0 until size) {
                    val lookahead = childList[i].chain.outer.lookahead()
                    if (lookahead != null) {
                        lookahead.alignmentPlacing = false
                    }
                }
            }
            // Children whose place order was not set again during placement are marked as not placed.
            val placed = layoutState.node.childVector()
            val placedItems = placed.items
            val placedCount = placed.size
            for (i in 0 until placedCount) {
                val child = (placedItems[i] as TreeNode).layoutState.lookaheadHandler!!
                val previous = child.previousOrder
                val current = child.order
                // Example: a child at order 2 last pass whose order is still Int.MAX_VALUE is
                // marked not placed. A child unplaced in both passes (MAX_VALUE to MAX_VALUE) is
                // left alone.
                if (previous != current && current == Int.MAX_VALUE) {
                    child.markNotPlaced(true)
                }
            }
            handler.forEachChildOwner(ChildOwnerActions.afterLayout)
            Unit
        }
        1 -> OwnerView.dispatchKey(target as OwnerView, argument as KeyEvent)
        2 -> {
            (target as AsyncAction).invoke(argument as MediaValue)
            Unit
        }
        3 -> {
            (target as PainterHost).onChange.invoke(argument as PaintState)
            Unit
        }
        // Kinds 4 and 5 resolve preferences storage: a private SharedPreferences by name, or the
        // file named after the spec plus ".preferences_pb".
        4 -> (target as Context).getSharedPreferences(argument as String, Context.MODE_PRIVATE)
        5 -> {
            val context = target as Context
            val name = (argument as PrefsSpec).name
            StorageFiles.fileIn(context, name + ".preferences_pb")
        }
        // Kind 6 builds a log line from the action value and the formatted cache params map.
        6 -> "${(target as u_2).c.getActionValue()}. Collected cache params: ${MapFormat.describe(argument as Map<*, *>)}"
        7 -> {
            // Kind 7 sets ifv only when the stored value is present and not blank; otherwise the
            // builder is untouched.
            val storedIfv = (target as i2_2).n.b as String?
            if (storedIfv != null) {
                val builder = argument as Device.Builder
                if (!storedIfv.isBlank()) {
                    builder.setIfv(storedIfv)
                }
                emptyList<Any>().filterIsInstance<FieldIssue>()
            }
            Unit
        }
        8 -> {
            val builder = target as AdcomDevice.Builder
            // Kind 8 sets ifa from b0_2.a. lmt is true only when b0_2.d exists and reports limited
            // tracking, so missing data yields false.
            builder.setIfa(b0_2.a(argument as Context))
            val advertisingData = b0_2.d
            builder.setLmt(advertisingData != null && advertisingData.isLimitAdTrackingEnabled)
            Unit
        }
        9 -> {
            val builder = argument as AdcomDevice.Builder
            val info = target as DeviceInfo
            // Kind 9 copies MCC/MNC and carrier, each only when non-null and non-blank.
            val mccmnc = info.phoneMCCMNC
            if (mccmnc != null) {
                if (!mccmnc.isBlank()) {
                    builder.setMccmnc(mccmnc)
                }
                emptyList<Any>().filterIsInstance<FieldIssue>()
            }
            val carrier = info.phoneCarrier
            if (carrier != null) {
                if (!carrier.isBlank()) {
                    builder.setCarrier(carrier)
                }
                emptyList<Any>().filterIsInstance<FieldIssue>()
            }
            Unit
        }
        10 -> {
            // Kind 10 fills geo only if a location is returned. Doubles narrow to float and
            // accuracy truncates, e.g. 12.7 m becomes 12.
            val location = (target as LocationSource).invoke() as Location?
            if (location != null) {
                val builder = argument as Geo.Builder
                builder.setLat(location.latitude.toFloat())
                builder.setLon(location.longitude.toFloat())
                builder.setAccur(location.accuracy.toInt())
                builder.setLastfix(location.time)
            }
            Unit
        }
        11 -> {
            val builder = argument as Geo.Builder
            val data = target as TargetingParams.Data
            // Kind 11 copies city, zip and coordinates, each only when set, and leaves accuracy
            // and last fix unset.
            val city = data.city
            if (city != null) {
                builder.setCity(city)
            }
            val zip = data.zip
            if (zip != null) {
                builder.setZip(zip)
            }
            val location = data.deviceLocation
            if (location != null) {
                builder.setLat(location.latitude.toFloat())
                builder.setLon(location.longitude.toFloat())
            }
            Unit
        }
        // Kinds 12, 13 and 16 only build log strings.
        12 -> "Hold media file " + (target as File).name + ", holder: " + argument
        13 -> "Download failed (${(target as DownloadFailure).error.message}): ${argument as String}"
        14 -> {
            val phase = target as AdPhase
            val source = phase.source
            val context = phase.context
            // Kind 14 builds an AdSession from the phase's source, context and repository, plus
            // the media options in argument.
            val repository = phase.repository.value as AdRepository
            AdSession(source, context, repository, argument as MediaOptions)
        }
        15 -> {
            (target as ElementApplier).attach(argument as Element)
            Unit
        }
        16 -> "SimulateClick: distribution=${target as ClickDistribution}, normalized=(${(argument as PointF).x}, ${argument.y})"
        else -> {
            val message = argument as ConsoleMessage
            val source = target as String?
            val location = if (source != null && source.length != 0) " at ".plus(source) else ""
            message.message() + location + ":" + message.lineNumber()
        }
    }

}
