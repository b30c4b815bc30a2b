// Stand-in for an internal class of the Google Mobile Ads SDK (not served here): called members only.
package ads_mobile_sdk;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The SDK's background scope; a runs a suspend block in it.
 */
public final class uc1 {
    public final CoroutineScope b_4 = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

    public void a(Function2 block) {
        BuildersKt.launch(b_4, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
