package util.set;

import b1.k_2;

import java.io.NotSerializableException;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import util.set.d_2;
import util.set.h_2;

/**
 * Set whose elements are the keys held by backing; size, membership, removal and iteration all go
 * straight to it.
 */
public final class BuilderSet<E> extends p0.e_2<E> implements Serializable {
    @NotNull
    public static final BuilderSet EMPTY;
    @NotNull
    public final d_2<E, ?> backing;

    static {
        EMPTY = new BuilderSet<>(d_2.n);
    }

    public BuilderSet(@NotNull d_2<E, ?> backing) {
        super();
        k_2.e(backing, "backing");
        this.backing = backing;
    }

    /**
     * Serialization swaps in an h_2 proxy, and only once backing.m is true; before that the set
     * counts as still being built and refuses.
     */
    private final Object writeReplace() throws NotSerializableException {
        if (!backing.m) {
            throw new NotSerializableException("The set cannot be serialized while it is being built.");
        }
        return new h_2(this, 1);
    }

    @Override
    public final int a() {
        return backing.i;
    }

    @Override
    public final boolean addAll(@NotNull Collection<? extends E> elements) {
        k_2.e(elements, "elements");
        // backing.b() runs before every change made through this view (addAll, remove, removeAll,
        // retainAll); keep it ahead of the change.
        backing.b();
        return super.addAll(elements);
    }

    @Override
    @NotNull
    public final Iterator<E> iterator() {
        return new d_2.e_2<>(backing);
    }

    @Override
    public final boolean remove(Object o) {
        d_2<E, ?> backing = this.backing;
        backing.b();
        // A negative index from f means the element is absent, so nothing is removed and false is
        // returned.
        int index = backing.f((E) o);
        boolean removed;
        if (index < 0) {
            removed = false;
        } else {
            backing.i(index);
            removed = true;
        }
        return removed;
    }

    @Override
    public final boolean removeAll(@NotNull Collection<? extends Object> elements) {
        k_2.e(elements, "elements");
        backing.b();
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(@NotNull Collection<? extends Object> elements) {
        k_2.e(elements, "elements");
        backing.b();
        return super.retainAll(elements);
    }

    @Override
    public final boolean add(E o) {
        // True only when backing.a gives a non-negative index; a negative result reports the
        // element as not added.
        return backing.a(o) >= 0;
    }

    @Override
    public final void clear() {
        backing.clear();
    }

    @Override
    public final boolean contains(Object o) {
        return backing.containsKey(o);
    }

    @Override
    public final boolean isEmpty() {
        return backing.isEmpty();
    }
}
