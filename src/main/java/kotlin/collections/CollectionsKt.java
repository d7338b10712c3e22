/*
 * Exposes a set of Kotlin collection helpers to Java as static methods on one class; each body is
 * a single call to the same-named method of a CollectionsKt__ or CollectionsKt___ class, with
 * arguments passed unchanged. Because the class also extends CollectionsKt___CollectionsKt, that
 * class's public static methods can be reached through CollectionsKt too. No state is kept, so
 * results, exceptions and null handling come entirely from the target methods.
 */
package kotlin.collections;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.ExperimentalStdlibApi;
import kotlin.PublishedApi;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Facade that forwards every call to the part class holding the implementation.
public final class CollectionsKt extends CollectionsKt___CollectionsKt {
    /**
     * Private, and every member is static, so no instance is created outside the class.
     */
    private CollectionsKt() {}

    /**
     * The three addAll overloads differ only in the source type (Iterable, Sequence, array) and
     * return true when the collection changed.
     */
    public static <T> boolean addAll(@NotNull Collection<? super T> collection, @NotNull Iterable<? extends T> elements) {
        return CollectionsKt__MutableCollectionsKt.addAll(collection, elements);
    }

    public static <T> boolean addAll(@NotNull Collection<? super T> collection, @NotNull Sequence<? extends T> elements) {
        return CollectionsKt__MutableCollectionsKt.addAll(collection, elements);
    }

    public static <T> boolean addAll(@NotNull Collection<? super T> collection, @NotNull T[] elements) {
        return CollectionsKt__MutableCollectionsKt.addAll(collection, elements);
    }

    @NotNull
    public static <T> Sequence<T> asSequence(@NotNull Iterable<? extends T> iterable) {
        return CollectionsKt___CollectionsKt.asSequence(iterable);
    }

    /**
     * Follows Kotlin's default-argument convention: each set bit in mask tells the target to
     * replace the matching argument with its default value.
     */
    public static int binarySearch$default(List list, Comparable element, int fromIndex, int toIndex, int mask,
            Object handler) {
        return CollectionsKt__CollectionsKt.binarySearch$default(list, element, fromIndex, toIndex, mask, handler);
    }

    @PublishedApi
    public static <T> int collectionSizeOrDefault(@NotNull Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt__IterablesKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    @NotNull
    public static <T> Collection<T> convertToSetForSetOperation(@NotNull Iterable<? extends T> iterable) {
        return CollectionsKt__IterablesKt.convertToSetForSetOperation(iterable);
    }

    /**
     * A negative count throws IllegalArgumentException; a count past the size gives an empty list.
     */
    @NotNull
    public static <T> List<T> drop(@NotNull Iterable<? extends T> iterable, int count) {
        return CollectionsKt___CollectionsKt.drop(iterable, count);
    }

    @NotNull
    public static <T> List<T> emptyList() {
        return CollectionsKt__CollectionsKt.emptyList();
    }

    /**
     * Throws NoSuchElementException on an empty list, where firstOrNull below returns null.
     */
    public static <T> T first(@NotNull List<? extends T> list) {
        return CollectionsKt___CollectionsKt.first(list);
    }

    @Nullable
    public static <T> T firstOrNull(@NotNull List<? extends T> list) {
        return CollectionsKt___CollectionsKt.firstOrNull(list);
    }

    /**
     * Range 0..size-1, so an empty collection yields 0..-1, which contains nothing.
     */
    @NotNull
    public static IntRange getIndices(@NotNull Collection<?> collection) {
        return CollectionsKt__CollectionsKt.getIndices(collection);
    }

    /**
     * size - 1, so -1 for an empty list.
     */
    public static <T> int getLastIndex(@NotNull List<? extends T> list) {
        return CollectionsKt__CollectionsKt.getLastIndex(list);
    }

    /**
     * Same mask convention as binarySearch$default, applied here to the separator, prefix,
     * postfix, limit, truncated and transform arguments.
     */
    public static Appendable joinTo$default(Iterable iterable, Appendable buffer, CharSequence separator,
            CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform,
            int mask, Object handler) {
        return CollectionsKt___CollectionsKt.joinTo$default(iterable, buffer, separator, prefix, postfix, limit,
                truncated, transform, mask, handler);
    }

    public static String joinToString$default(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object handler) {
        return CollectionsKt___CollectionsKt.joinToString$default(iterable, separator, prefix, postfix, limit,
                truncated, transform, mask, handler);
    }

    /**
     * Throws NoSuchElementException when the list is empty.
     */
    public static <T> T last(@NotNull List<? extends T> list) {
        return CollectionsKt___CollectionsKt.last(list);
    }

    /**
     * The single-element overload returns an immutable singleton list; the vararg one below
     * returns an empty list for no arguments.
     */
    @NotNull
    public static <T> List<T> listOf(T element) {
        return CollectionsKt__CollectionsJVMKt.listOf(element);
    }

    @NotNull
    public static <T> List<T> listOf(@NotNull T... elements) {
        return CollectionsKt__CollectionsKt.listOf(elements);
    }

    /**
     * Null elements are skipped, so all-null input gives an empty list.
     */
    @NotNull
    public static <T> List<T> listOfNotNull(@NotNull T... elements) {
        return CollectionsKt__CollectionsKt.listOfNotNull(elements);
    }

    /**
     * Returns null for an empty iterable instead of throwing.
     */
    @SinceKotlin(version = "1.4")
    @Nullable
    public static <T extends Comparable<? super T>> T minOrNull(@NotNull Iterable<? extends T> iterable) {
        return CollectionsKt___CollectionsKt.minOrNull(iterable);
    }

    @NotNull
    public static <T> List<T> mutableListOf(@NotNull T... elements) {
        return CollectionsKt__CollectionsKt.mutableListOf(elements);
    }

    /**
     * Replaces an empty list with the shared empty list and a one-element list with a singleton;
     * longer lists are returned as is.
     */
    @NotNull
    public static <T> List<T> optimizeReadOnlyList(@NotNull List<? extends T> list) {
        return CollectionsKt__CollectionsKt.optimizeReadOnlyList(list);
    }

    /**
     * Both plus overloads build a new list and leave the inputs unchanged.
     */
    @NotNull
    public static <T> List<T> plus(@NotNull Collection<? extends T> collection, @NotNull Iterable<? extends T> elements) {
        return CollectionsKt___CollectionsKt.plus(collection, elements);
    }

    @NotNull
    public static <T> List<T> plus(@NotNull Collection<? extends T> collection, T element) {
        return CollectionsKt___CollectionsKt.plus(collection, element);
    }

    /**
     * Removes and returns the last element; throws NoSuchElementException on an empty list.
     */
    @SinceKotlin(version = "1.4")
    @WasExperimental(markerClass = ExperimentalStdlibApi.class)
    public static <T> T removeLast(@NotNull List<T> list) {
        return CollectionsKt__MutableCollectionsKt.removeLast(list);
    }

    /**
     * Removes every element the predicate rejects, through the iterable's own iterator, and
     * returns true if any was removed.
     */
    public static <T> boolean retainAll(@NotNull Iterable<? extends T> iterable,
            @NotNull Function1<? super T, Boolean> predicate) {
        return CollectionsKt__MutableCollectionsKt.retainAll(iterable, predicate);
    }

    public static <T> void reverse(@NotNull List<T> list) {
        CollectionsKt___CollectionsJvmKt.reverse(list);
    }

    /**
     * Throws when the iterable is empty or has more than one element; singleOrNull returns null in
     * both cases.
     */
    public static <T> T single(@NotNull Iterable<? extends T> iterable) {
        return CollectionsKt___CollectionsKt.single(iterable);
    }

    @Nullable
    public static <T> T singleOrNull(@NotNull List<? extends T> list) {
        return CollectionsKt___CollectionsKt.singleOrNull(list);
    }

    /**
     * sort, sortWith and reverse change the list in place; sortedWith returns a new sorted list.
     */
    public static <T extends Comparable<? super T>> void sort(@NotNull List<T> list) {
        CollectionsKt__MutableCollectionsJVMKt.sort(list);
    }

    public static <T> void sortWith(@NotNull List<T> list, @NotNull Comparator<? super T> comparator) {
        CollectionsKt__MutableCollectionsJVMKt.sortWith(list, comparator);
    }

    @NotNull
    public static <T> List<T> sortedWith(@NotNull Iterable<? extends T> iterable,
            @NotNull Comparator<? super T> comparator) {
        return CollectionsKt___CollectionsKt.sortedWith(iterable, comparator);
    }

    /**
     * Both throw ArithmeticException, for a count or index that passes Int.MAX_VALUE.
     */
    @PublishedApi
    @SinceKotlin(version = "1.3")
    public static void throwCountOverflow() {
        CollectionsKt__CollectionsKt.throwCountOverflow();
    }

    @PublishedApi
    @SinceKotlin(version = "1.3")
    public static void throwIndexOverflow() {
        CollectionsKt__CollectionsKt.throwIndexOverflow();
    }

    @NotNull
    public static <T> List<T> toList(@NotNull Iterable<? extends T> iterable) {
        return CollectionsKt___CollectionsKt.toList(iterable);
    }

    /**
     * Always a new ArrayList, so changes to it never reach the source collection.
     */
    @NotNull
    public static <T> List<T> toMutableList(@NotNull Collection<? extends T> collection) {
        return CollectionsKt___CollectionsKt.toMutableList(collection);
    }

    /**
     * Drops duplicates and keeps first-seen iteration order.
     */
    @NotNull
    public static <T> Set<T> toSet(@NotNull Iterable<? extends T> iterable) {
        return CollectionsKt___CollectionsKt.toSet(iterable);
    }
}
