// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Objects;

/** Fixed-size list that refuses nulls. */
public class NonNullList<E> extends AbstractList<E> {
    private final Object[] items;

    private NonNullList(int size, E fill) { items = new Object[size]; Arrays.fill(items, Objects.requireNonNull(fill)); }

    public static <E> NonNullList<E> withSize(int size, E fill) { return new NonNullList<>(size, fill); }

    @SuppressWarnings("unchecked") @Override public E get(int i) { return (E) items[i]; }

    @Override public E set(int i, E e) { E old = get(i); items[i] = Objects.requireNonNull(e); return old; }

    @Override public int size() { return items.length; }
}
