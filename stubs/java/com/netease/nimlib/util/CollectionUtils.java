// Stand-in for the NetEase NIM SDK (not served): only the members this app's files call.
package com.netease.nimlib.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {
    public interface Transformer<A, B> {
        B transform(A a);
    }

    public static boolean isEmpty(Collection<?> c) { return c == null || c.isEmpty(); }

    public static boolean isNotEmpty(Collection<?> c) { return !isEmpty(c); }

    public static String join(Collection<?> c, String separator) {
        if (c == null) return null;
        StringBuilder sb = new StringBuilder();
        for (Object o : c) {
            if (sb.length() > 0) sb.append(separator);
            sb.append(o);
        }
        return sb.toString();
    }

    public static <A, B> List<B> transform(List<A> list, Transformer<A, B> transformer) {
        List<B> out = new ArrayList<>();
        if (list != null) for (A a : list) out.add(transformer.transform(a));
        return out;
    }
}
