/*
 * Posted on the EventBus after the visibility controller changed which apps are hidden or
 * suspended; ArcUnicornAppStateController relays the new app states to the Play Store. The class
 * also holds the small static helpers that the app calls on it: set, list and iterable utilities,
 * object equality, map sizing, throwable walking, and the Play Store restriction utils provider.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events;

import com.google.android.apps.work.clouddpc.arc.base.exception.ExceptionChecker;
import com.google.android.apps.work.clouddpc.arc.base.integ.apprestrictions.AppRestrictionUtils;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.common.collect.Sets$SetView;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ApplicationsVisibilityChangedEvent {

    /** The restriction utils of the Play Store, built by the app restriction utils factory. */
    public static AppRestrictionUtils providePhoneskyRestrictionUtils(MainThreadSupport$AndroidHandlerMainThreadSupport factory) {
        return factory.create("com.android.vending");
    }

    /** True when the throwable or any throwable in its cause chain passes the checker. */
    public static boolean isException(Throwable throwable, ExceptionChecker checker) {
        Set<Throwable> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Throwable t = throwable; t != null && seen.add(t); t = t.getCause()) {
            if (checker.check(t)) {
                return true;
            }
        }
        return false;
    }

    /** The throwable with its stack trace, as printed. */
    public static String getThrowableString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static boolean equalsImpl(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /** A HashMap capacity that holds expectedSize entries without resizing. */
    public static int capacity(int expectedSize) {
        if (expectedSize < 3) {
            if (expectedSize < 0) {
                throw new IllegalArgumentException("expectedSize cannot be negative but was: " + expectedSize);
            }
            return expectedSize + 1;
        }
        return expectedSize < (1 << 30) ? (int) Math.ceil(expectedSize / 0.75d) : Integer.MAX_VALUE;
    }

    @SafeVarargs
    public static <E> HashSet<E> newHashSet(E... elements) {
        HashSet<E> set = new HashSet<>(capacity(elements.length));
        Collections.addAll(set, elements);
        return set;
    }

    public static <E> HashSet<E> newHashSet(Iterable<? extends E> elements) {
        if (elements instanceof Collection) {
            return new HashSet<E>((Collection<? extends E>) elements);
        }
        return newHashSet(elements.iterator());
    }

    public static <E> HashSet<E> newHashSet(Iterator<? extends E> elements) {
        HashSet<E> set = new HashSet<>();
        while (elements.hasNext()) {
            set.add(elements.next());
        }
        return set;
    }

    public static int size(Iterable<?> iterable) {
        if (iterable instanceof Collection) {
            return ((Collection<?>) iterable).size();
        }
        int size = 0;
        for (Iterator<?> it = iterable.iterator(); it.hasNext(); it.next()) {
            size++;
        }
        return size;
    }

    public static <T> T getOnlyElement(Iterable<T> iterable) {
        Iterator<T> iterator = iterable.iterator();
        T first = iterator.next();
        if (!iterator.hasNext()) {
            return first;
        }
        throw new IllegalArgumentException("expected one element but was: <" + first + ", " + iterator.next() + ", ...>");
    }

    public static <T> T getLast(Iterable<T> iterable) {
        if (iterable instanceof List) {
            List<T> list = (List<T>) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return list.get(list.size() - 1);
        }
        Iterator<T> iterator = iterable.iterator();
        T last = iterator.next();
        while (iterator.hasNext()) {
            last = iterator.next();
        }
        return last;
    }

    /** A view of the list in reverse order; changes to either show in the other. */
    public static <T> List<T> reverse(List<T> list) {
        return Lists.reverse(list);
    }

    /** An unmodifiable live view of the elements in either set, set1's first. */
    public static <E> Sets$SetView<E> union(Set<? extends E> set1, Set<? extends E> set2) {
        return Sets.union(set1, set2);
    }

    /** An unmodifiable live view of the elements of set1 that are also in set2. */
    public static <E> Sets$SetView<E> intersection(Set<E> set1, Set<?> set2) {
        return Sets.intersection(set1, set2);
    }

    /** An unmodifiable live view of the elements of set1 that are not in set2. */
    public static <E> Sets$SetView<E> difference(Set<E> set1, Set<?> set2) {
        return Sets.difference(set1, set2);
    }
}
