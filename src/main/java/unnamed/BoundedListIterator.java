/*
 * List iterator over a zzai list that walks a cursor between 0 and the size captured at
 * construction. The size is not re-read, so elements added or removed later are not reflected in
 * the bounds.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzai;

import java.util.NoSuchElementException;

public final class BoundedListIterator<E> extends AbstractListIterator<E> {

    public final zzai<E> list;
    public int cursor;
    public final int size;

    @Override
    public final boolean hasPrevious() {
        return canRetreat();
    }

    @Override
    public final E previous() {
        return retreat();
    }

    /**
     * The start index may equal the size. For a 3-element list, index 3 is valid, with hasNext
     * false and hasPrevious true.
     */
    public BoundedListIterator(zzai<E> list, int index) {
        int size = list.size();

        IndexChecks.checkPositionIndex(index, size);
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final int previousIndex() {
        return cursor - 1;
    }

    @Override
    public final boolean hasNext() {
        return canAdvance();
    }

    @Override
    public final E next() {
        return advance();
    }

    public final boolean canAdvance() {
        return cursor < size;
    }

    public final boolean canRetreat() {
        return cursor > 0;
    }

    /**
     * Returns the element at the cursor, then moves the cursor up. On a list of size 2 starting at
     * 0, two calls return elements 0 and 1, and a third throws.
     */
    public final E advance() {
        if (!canAdvance()) {
            throw new NoSuchElementException();
        }
        return list.get(cursor++);
    }

    /**
     * Moves the cursor down first, then reads, so previous() after next() returns the same element
     * again.
     */
    public final E retreat() {
        if (!canRetreat()) {
            throw new NoSuchElementException();
        }
        return list.get(--cursor);
    }
}
