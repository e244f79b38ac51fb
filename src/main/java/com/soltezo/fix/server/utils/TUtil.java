package com.soltezo.fix.server.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Makes the presenter / model of an MVP fragment from its class's type arguments.
 */
public class TUtil {

    /** A new instance of type argument i of o's generic superclass; null when there is none. */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        Type type = o.getClass().getGenericSuperclass();
        while (type instanceof Class) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
        if (i >= arguments.length || !(arguments[i] instanceof Class)) {
            return null;
        }
        try {
            return ((Class<T>) arguments[i]).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            Logutils.e(e.getMessage());
            return null;
        }
    }
}
