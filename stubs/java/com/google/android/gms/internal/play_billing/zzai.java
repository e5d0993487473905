// Stand-in for Play Billing's internal immutable list (zzai), read by unnamed/BoundedListIterator.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public abstract class zzai<E> extends AbstractList<E> {
}
