// Stand-in for Minecraft's NonNullList.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends java.util.AbstractList<E> {
    private final List<E> list;
    private NonNullList(List<E> list) { this.list = list; }
    public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<>()); }

    public static <E> NonNullList<E> withSize(int size, E fill) {
        E[] items = (E[]) new Object[size];
        Arrays.fill(items, fill);
        return new NonNullList<>(Arrays.asList(items));
    }

    @Override public E get(int i) { return list.get(i); }
    /**
     * Unlike the game's list, set and add accept null without throwing.
     */
    @Override public E set(int i, E e) { return list.set(i, e); }
    @Override public void add(int i, E e) { list.add(i, e); }
    @Override public int size() { return list.size(); }
}
