/*
 * Extracts a numeric value from an ad object by reflection, using member and class names held
 * encoded and decoded once at class load. readDouble first calls one no-arg method for a Number.
 * Failing that, it reads a primitive field on the object that a second method returns.
 * findNestedValue walks object fields depth-first for an object that matches a named class or
 * answers both probes. readAdValue tries the ad directly, then the nested search, and turns any
 * throwable into a logged warning and a null result.
 */
package preload;

import android.util.Base64;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import app.lifecycle.AppLogger2;

import adcore.ApiResponse;

import app.ads4.AdLoader;
import app.ads4.AdsConfig;

public abstract class PreloaderReflection {
    public static final AppLogger2 logger = new AppLogger2("");
    public static final byte[] xorKey = {};
    public static final String checkClassName = decode("");
    public static final String nestedMethodName = decode("");
    public static final String numberMethodName = decode("");
    public static final String innerMethodName = decode("");
    public static final String innerFieldName = decode("");

    // Base64-decodes the input and XORs it with xorKey.
    public static String decode(String str) {
        byte[] bytes = Base64.decode(str, Base64.NO_WRAP);
        byte[] key = xorKey;
        for (int i = 0; i < bytes.length; i++) {
            // The key is reused cyclically, so byte i is combined with key[i % key.length].
            int keyIndex = i % key.length;
            bytes[i] = (byte) (bytes[i] ^ key[keyIndex]);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static Object findNestedValue(Object obj, Set set, int depth) throws IllegalAccessException, InvocationTargetException {
        // The identity set marks visited objects, so reference cycles end here instead of
        // recursing forever.
        if (obj == null || depth < 0 || !set.add(obj)) {
            return null;
        }
        String name = obj.getClass().getName();
        String str = checkClassName;
        // An exact class-name match falls through to the final return obj; otherwise a subclass of
        // that class also counts as a match.
        if (!str.equals(name)) {
            try {
                if (Class.forName(str).isInstance(obj)) {
                    return obj;
                }
            } catch (ClassNotFoundException unused) {
            }
            Object response = invokeNoArgMethod(obj, nestedMethodName);
            // Both probes must succeed: the method must yield an ApiResponse and readDouble must
            // find a number.
            if ((response instanceof ApiResponse ? (ApiResponse) response : null) != null && readDouble(obj) != null) {
                return obj;
            }
            // getDeclaredFields returns only a class's own fields, so each superclass is visited
            // in turn. The first non-null match from any field wins, and each level down spends
            // one unit of depth.
            for (Class cls = obj.getClass(); cls != null; cls = cls.getSuperclass()) {
                for (Field field : cls.getDeclaredFields()) {
                    field.setAccessible(true);
                    Object fieldValue = field.get(obj);
                    if (fieldValue != null) {
                        Object found = findNestedValue(fieldValue, set, depth - 1);
                        if (found != null) {
                            return found;
                        }
                    }
                }
            }
            return null;
        }
        return obj;
    }

    public static Double readDouble(Object obj) throws IllegalAccessException, InvocationTargetException {
        // A Number result of any type is widened, e.g. an Integer 3 becomes 3.0.
        Object number = invokeNoArgMethod(obj, numberMethodName);
        Double value = number instanceof Number ? Double.valueOf(((Number) number).doubleValue()) : null;
        if (value != null) {
            return value;
        }
        Object holder = invokeNoArgMethod(obj, innerMethodName);
        if (holder == null) {
            return null;
        }
        String str = innerFieldName;
        Class cls = holder.getClass();
        Field field;
        // Searches up the class hierarchy because the field may be declared on a superclass of the
        // holder's runtime class.
        while (true) {
            if (cls == null) {
                field = null;
                break;
            }
            try {
                field = cls.getDeclaredField(str);
                break;
            } catch (NoSuchFieldException unused) {
                cls = cls.getSuperclass();
            }
        }
        if (field == null) {
            return null;
        }
        field.setAccessible(true);
        // getDouble accepts primitive numeric fields only; other types throw, which readAdValue
        // catches.
        return Double.valueOf(field.getDouble(holder));
    }

    public static Object invokeNoArgMethod(Object obj, String str) throws IllegalAccessException, InvocationTargetException {
        Method method;
        if (obj == null) {
            return null;
        }
        Class<?> cls = obj.getClass();
        // Declared methods are searched up the hierarchy so non-public ones are found; only when
        // none matches does getMethod look for a public one, including interface methods. A null
        // return means either no such method or a method that returned null.
        while (true) {
            if (cls == null) {
                try {
                    method = obj.getClass().getMethod(str, new Class[0]);
                } catch (NoSuchMethodException unused) {
                    method = null;
                }
                break;
            } else {
                try {
                    method = cls.getDeclaredMethod(str, new Class[0]);
                    break;
                } catch (NoSuchMethodException unused2) {
                    cls = cls.getSuperclass();
                }
            }
        }
        if (method == null) {
            return null;
        }
        method.setAccessible(true);
        return method.invoke(obj, new Object[0]);
    }

    /**
     * Reads the ad value via reflection. Checks the ad object itself first,
     * then walks nested objects if not found.
     */
    public static Double readAdValue(Object ad, String format) {
        AdLoader adLoader = AdLoader.getInstance();
        AdsConfig adsConfig = adLoader.config;
        try {
            Double direct = readDouble(ad);
            if (direct != null) {
                return direct;
            }
            // Depth 2 covers the ad, its fields and their fields. The identity-based set tracks
            // objects by reference, ignoring any custom equals.
            Object nested = findNestedValue(ad, Collections.newSetFromMap(new IdentityHashMap()), 2);
            if (nested == null) {
                return null;
            }
            // An object matched only by class may still yield null here.
            return readDouble(nested);
        } catch (Throwable th) {
            logger.warn("".concat(format), th);
            return null;
        }
    }
}
