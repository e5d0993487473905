// Stand-in for Google Mobile Ads' internal request-phase enum (zzffy), used by unnamed/gz2.
package com.google.android.gms.internal.ads;

public enum zzffy {
    SIGNALS,
    RENDERER
}
