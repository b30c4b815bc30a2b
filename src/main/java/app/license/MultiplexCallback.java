/*
 * One callback object serving many unrelated interfaces, with the int kind fixed at construction
 * choosing the behaviour inside methods that switch on it. Methods that do not switch act the same
 * for every kind. Kind 0 is the device-id callback used by LicenseManager. It stores the received
 * id so a later test-device check can match it. Other kinds cover page transforms, extractor
 * factories, reflective extractor loading, update-completion logging and tag requests.
 */
package app.license;

import android.os.Bundle;
import android.view.View;

import app.core7.DramaApiController;
import api.TagProvider;

import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;
import app.multi.TaggedHolder;
import app.update.UpdateByGpController;

import bj.a1_2;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import datasource.l_2;

import f5.i_2;

import io.bidmachine.m2_2;

import j6.g_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import jh.h_2;

import my.p_2;

import net.pubnative.lite.sdk.utils.AtomManager;
import net.pubnative.lite.sdk.utils.ProxyUtils;

import nj.q_2;

import p6.j_2;

import pager.PagerController;
import pager.PagerHost;

import purchase.DeviceIdCallback;
import purchase.PurchasePrefs;

import app.media.cues.m_2;

import strings.StringTables;

import util.ListUtils;

import v5.n_2;

public final class MultiplexCallback implements DeviceIdCallback, pn.e_2, OnSuccessListener, OnFailureListener, i_2, h_2,
        SuccessContinuation, ProxyUtils.ProxyMethodHandler, xh.d_2, p_2, g_2, n_2, TagProvider, qo.a_2, n8.i_2, app.core7.Requester,
        androidx.viewpager2.widget.ViewPager2.PageTransformer {

    /**
     * Only values matched in a switch change behaviour; any other value falls into that method's
     * default branch.
     */
    public final int kind;

    public MultiplexCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void transformPage(View page, float position) {
        // Sends the ViewPager2 callback to b, so both interfaces share one transform.
        b(page, position);
    }

    @Override
    public void b(View view, float position) {
        switch (kind) {
            case 27: {
                PagerHost.logger.debug("page: " + view + ", position: " + position);
                // Example: position 0 gives scale 1.0 and alpha 1.0, position ±0.5 gives scale
                // 0.925 and alpha 0.85, and position ±1 gives scale 0.85 and alpha 0.7.
                float scale = (1.0F - Math.abs(position)) * 0.15F + 0.85F;
                view.setScaleY(scale);
                view.setScaleX(scale);
                view.setAlpha((1.0F - Math.abs(position)) * 0.3F + 0.7F);
                return;
            }
            default: {
                AppLogger2 logger = PagerController.logger;
                float scale = (1.0F - Math.abs(position)) * 0.15F + 0.85F;
                view.setScaleY(scale);
                view.setScaleX(scale);
                view.setAlpha((1.0F - Math.abs(position)) * 0.3F + 0.7F);
                return;
            }
        }
    }

    @Override
    public void c(qo.b_2 value) {
    }

    @Override
    public v5.k_2[] createExtractors_2() {
        switch (kind) {
            // Kind 23 builds its single extractor with fixed arguments; every other kind shares
            // the default extractor.
            case 23:
                return new v5.k_2[] { new j_2(m_2.Po, 16) };
            default:
                return new v5.k_2[] { new q6.b_2() };
        }
    }

    @Override
    public String d(l_2 dataSpec) {
        String uriString = dataSpec.a.toString();
        String customKey = dataSpec.h;
        String keyPath = "";
        String lowerPath;
        try {
            // The path is lowercased with Locale.US so the result does not depend on the device
            // locale; a malformed URI or a null path becomes an empty path.
            String path = URI.create(uriString).getPath();
            if (path != null) {
                lowerPath = path.toLowerCase(Locale.US);
            } else {
                lowerPath = "";
            }
        } catch (IllegalArgumentException e) {
            lowerPath = "";
        }
        if (!lowerPath.endsWith("") && !lowerPath.endsWith("")) {
            String defaultKey = me.j_2.a(uriString);
            try {
                String path = URI.create(uriString).getPath();
                if (path != null) {
                    keyPath = path.toLowerCase(Locale.US);
                }
            } catch (IllegalArgumentException e) {
            }
            // The custom key is only used when the URI has no path.
            if (!keyPath.isEmpty() || customKey == null) {
                return defaultKey;
            }
            return customKey;
        }
        return uriString;
    }

    @Override
    public xh.e_2 e(Bundle bundle) {
        // The bundle must hold both the nested bundle and the int array under the keys defined on
        // q_2; the array goes through m2_2.j before construction.
        Bundle groupBundle = bundle.getBundle(q_2.d);
        a1_2 group = (a1_2) a1_2.i.e(groupBundle);
        int[] trackIndices = bundle.getIntArray(q_2.e);
        return new q_2(group, m2_2.j(trackIndices));
    }

    // Accepts COMM and MLLT frames; for major version 2 only the first three id bytes are compared.
    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Example: version 3 with bytes 67,79,77,77 is accepted, and version 3 with 67,79,77,0 is
        // rejected. Version 2 with 67,79,77,0 is accepted because the fourth byte is not checked.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }

    @Override
    public void f(Exception e) {
    }

    @Override
    public void init(TaggedHolder holder) {
        switch (kind) {
            case 0: {
                // The cast requires primary to be a String. Every kind stores it as pro_device_id,
                // the key that isTestProDevice compares with its remote id list.
                String deviceId = (String) holder.primary;
                PurchasePrefs.store.putString(AppContext.application, "pro_device_id", deviceId);
                return;
            }
            default: {
                String deviceId = (String) holder.primary;
                PurchasePrefs.store.putString(AppContext.application, "pro_device_id", deviceId);
                return;
            }
        }
    }

    public Constructor prepare() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        int kind = this.kind;
        Constructor constructor = null;
        switch (kind) {
            case 14:
                // Kind 14 returns the FLAC extractor's int constructor only when
                // FlacLibrary.isAvailable reflectively returns TRUE, otherwise null. A missing
                // class or method surfaces as a checked exception.
                return Boolean.TRUE.equals(Class.forName("io.bidmachine.media3.decoder.flac.FlacLibrary")
                        .getMethod("isAvailable", null).invoke(null, null))
                        ? Class.forName("io.bidmachine.media3.decoder.flac.FlacExtractor").asSubclass(my.m_2.class)
                        .getConstructor(int.class) : constructor;
            default:
                // Every kind other than 14 loads the MIDI extractor's no-argument constructor.
                return Class.forName("io.bidmachine.media3.decoder.midi.MidiExtractor").asSubclass(my.m_2.class)
                        .getConstructor(null);
        }
    }

    @Override
    public Object handleMethod(Object proxy, Method method, Object[] args) {
        switch (kind) {
            case 16:
                // Kind 16 hands the proxied call to AtomManager.a; all other kinds use
                // AtomManager.b.
                return AtomManager.a(proxy, method, args);
            default:
                return AtomManager.b(proxy, method, args);
        }
    }

    @Override
    public Object i(ay.k_2 container) {
        Set versions = container.e(pn.q_2.a(lp.a_2.class));
        lp.c_2 registrar = lp.c_2.c;
        // The registrar is created once under the class lock and reused by later calls.
        if (registrar == null) {
            synchronized (lp.c_2.class) {
                registrar = lp.c_2.c;
                if (registrar == null) {
                    registrar = new lp.c_2(0);
                    lp.c_2.c = registrar;
                }
            }
        }
        return new lp.b_2(versions, registrar);
    }

    public String argument(String type) {
        switch (kind) {
            case 4:
                // Kind 4 looks the type up in string table 4; every other kind uses table 2.
                return (String) StringTables.forKind(4).get(type);
            default:
                return (String) StringTables.forKind(2).get(type);
        }
    }

    @Override
    public void onFailure(Exception e) {
        // A failed update completion is only logged, and nothing is retried.
        UpdateByGpController.logger.error("completeUpdate failure. ", e);
    }

    @Override
    public void onSuccess(Object value) {
        Void result = (Void) value;
        UpdateByGpController.logger.debug("completeUpdate success");
    }

    @Override
    public List request() {
        DramaApiController controller = DramaApiController.getInstance();
        DramaApiController.logger.debug("requestAllTags");
        // Initialization has to happen before the provider is read, since the ranking list comes
        // from it.
        controller.ensureInitialized();
        return ListUtils.toList(controller.provider.getRankingDramas());
    }

    @Override
    public Task then(Object value) {
        // Every branch casts its input, so a value of the wrong type throws ClassCastException,
        // then returns an already completed task holding null.
        switch (kind) {
            case 10: {
                np.e_2 container = (np.e_2) value;
                return Tasks.forResult(null);
            }
            case 11: {
                np.g_2 response = (np.g_2) value;
                return Tasks.forResult(null);
            }
            default: {
                np.g_2 response = (np.g_2) value;
                return Tasks.forResult(null);
            }
        }
    }

    @Override
    public my.m_2[] createExtractors() {
        return new my.m_2[] { new ny.a_2() };
    }
}
