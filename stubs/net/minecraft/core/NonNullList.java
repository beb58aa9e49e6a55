// Stand-in for Minecraft's NonNullList.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends ArrayList<E> {
    private NonNullList(int size, E fill) { super(Collections.nCopies(size, fill)); }
    /**
     * Unlike Minecraft, whose list here is fixed-size and rejects a null fill, this stub grows and
     * accepts null.
     */
    public static <E> NonNullList<E> m_122780_(int size, E fill) { return new NonNullList<>(size, fill); }
}
