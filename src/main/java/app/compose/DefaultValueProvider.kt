/*
 * One Function0 class serves many providers: the type given at construction picks the branch that
 * invoke runs. Branches range from initializing a holder class and returning null, to enum and
 * element serializer descriptors, a fresh StateContainer, a random number, true, or a value from
 * another class's static method. Types above 28 and negative types all reach the last branch.
 */
package app.compose

import com.inmobi.media.A3
import com.inmobi.media.B5
import com.inmobi.media.C9
import com.inmobi.media.E0
import com.inmobi.media.Eh
import com.inmobi.media.Ga
import com.inmobi.media.Gb
import com.inmobi.media.Gi
import com.inmobi.media.Hc
import com.inmobi.media.L2
import app.date.Month
import app.date.WeekDay
import app.json.ArrayElementSerializer
import app.json.LiteralElementSerializer
import app.json.NullElementSerializer
import app.json.ObjectElementSerializer
import app.json.PrimitiveElementSerializer
import app.locals.ProviderLocals
import app.runtime.RuntimeErrors
import app.serialization.EnumSerializer
import app.state.StateContainer
import kotlin.jvm.functions.Function0
import kotlin.random.Random

class DefaultValueProvider(@JvmField val type: Int) : Function0<Any?> {
	override fun invoke(): Any? {
		when (type) {
			0 -> {
				// The read only makes sure the holding class is initialized.
				val local = ComposeLocals.local
				return null
			}
			1 -> {
				
				// The serializer gets every WeekDay entry as an array under a fixed serial name;
				// case 2 does the same for Month.
				var values = WeekDay.entries
				var weekDay = values.toTypedArray()
				return EnumSerializer("io.ktor.util.date.WeekDay", weekDay)
			}
			2 -> {
				var months = Month.entries
				return EnumSerializer("io.ktor.util.date.Month", months.toTypedArray())
			}
			3 -> {
				// The read only makes sure the holding class is initialized.
				val local = ProviderLocals.local
				return null
			}
			// nextInt returns 0 to 2147418111, so adding 65536 gives a value from 65536 up to
			// 2147483647, which is Int.MAX_VALUE.
			4 -> return Random.Default.nextInt(2147418112) + 65536
			5 -> return PrimitiveElementSerializer.descriptor
			6 -> return NullElementSerializer.descriptor
			7 -> return LiteralElementSerializer.descriptor
			8 -> return ObjectElementSerializer.descriptor
			9 -> return ArrayElementSerializer.descriptor
			// Each call creates a new StateContainer.
			10 -> return StateContainer()
			11 -> {
				RuntimeErrors.fail("Unexpected call to default provider")
			}
			12 -> return true
			13 -> return A3.b()
			14 -> return B5.C()
			15 -> return B5.c()
			16 -> return B5.a()
			17 -> return B5.D()
			18 -> return B5.d()
			19 -> return B5.b()
			20 -> return C9.b()
			21 -> return E0.a()
			22 -> return E0.b()
			23 -> return Eh.a()
			24 -> return Ga.a()
			25 -> return Gb.a()
			26 -> return Gi.a()
			27 -> return Hc.d()
			28 -> return Hc.b()
			else -> return L2.b()
		}
	}
}
