// Stand-ins for the internals of Google Mobile Ads' request component graph (Dagger-generated
// factories and providers with R8 names) that unnamed/gz2.java wires together. Nothing in the app
// builds this graph: the factories keep nothing, a provider (f85) hands back the instance it holds,
// the set and map builders collect their entries.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** The graph's base: the loader, the ad set, and a new child component per request. */
abstract class cf3 {
    abstract v63 a();

    abstract x83 b();

    abstract ez2 c(iz2 parameters, qe3 options);
}

/** A provider; a() gives the instance it holds. */
class f85 {
    final Object value;

    f85(Object value) {
        this.value = value;
    }

    Object a() {
        return value;
    }
}

/** Instance provider. */
final class w75 extends f85 {
    w75(Object value) {
        super(value);
    }

    /**
     * Both b and c accept null here, while Dagger's InstanceFactory.create throws on a null
     * instance.
     */
    static w75 b(Object value) {
        return new w75(value);
    }

    static w75 c(Object value) {
        return new w75(value);
    }
}

/** Scoped provider. */
final class u75 {
    /**
     * a() on the result gives back the factory object itself, unlike Dagger's scoped provider,
     * which calls the factory once and caches what it makes.
     */
    static f85 c(Object factory) {
        return new f85(factory);
    }
}

/** Single-check provider. */
final class e85 {
    /**
     * As with u75, a() gives back the factory object, not an instance made by it, unlike Dagger's
     * single-check provider.
     */
    static f85 b(Object factory) {
        return new f85(factory);
    }
}

/** Map of providers and its builder (x75). */
final class y75 {
    final LinkedHashMap<Object, Object> entries;

    y75(LinkedHashMap<Object, Object> entries) {
        this.entries = entries;
    }

    static x75 b(int size) {
        return new x75(size);
    }
}

final class x75 {
    final LinkedHashMap<Object, Object> entries;

    x75(int size) {
        entries = new LinkedHashMap<>(size);
    }

    void a(Object key, Object provider) {
        entries.put(key, provider);
    }

    void b(Object key, Object provider) {
        entries.put(key, provider);
    }

    y75 c() {
        return new y75(entries);
    }
}

/** Map factory and its builder (z75). */
final class c85 {
    final LinkedHashMap<Object, Object> entries;

    c85(LinkedHashMap<Object, Object> entries) {
        this.entries = entries;
    }

    static z75 b() {
        return new z75();
    }
}

final class z75 {
    final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>();

    void a(Object key, Object provider) {
        entries.put(key, provider);
    }

    c85 b() {
        return new c85(entries);
    }
}

/** Set factory: single providers and collection providers; wm1 is its builder. */
final class d85 {
    final List singles;
    final List collections;

    d85(List singles, List collections) {
        this.singles = singles;
        this.collections = collections;
    }

    static wm1 b(int singles, int collections) {
        return new wm1(singles, collections);
    }
}

final class wm1 {
    final List singles;
    final List collections;

    wm1(int singles, int collections) {
        this.singles = new ArrayList(singles);
        this.collections = new ArrayList(collections);
    }

    void a(Object collectionProvider) {
        collections.add(collectionProvider);
    }

    void b(Object provider) {
        singles.add(provider);
    }

    d85 d() {
        return new d85(singles, collections);
    }
}

/** List presizing helper and one shared factory. */
final class f5 {
    static final f5 w = new f5();

    static List i(int size) {
        return new ArrayList(size);
    }
}

/** The parent component; its providers are not part of the stand-in. */
final class iy2 {
    ex2 g;
    sx2 b0;
    Object B, C, D, J, K, N, O, Y, a0, c0, d0, f0, g0, h, i0, k, l, n, o, q, s, t, u, y;

    /**
     * Every accessor here returns null, so nothing wired from the parent reaches the child graph.
     */
    static Object A(iy2 parent) { return null; }
    static Object B(iy2 parent) { return null; }
    static Object C(iy2 parent) { return null; }
    static Object D(iy2 parent) { return null; }
    static Object E(iy2 parent) { return null; }
    static Object F(iy2 parent) { return null; }
    static Object G(iy2 parent) { return null; }
    static Object H(iy2 parent) { return null; }
    static Object I(iy2 parent) { return null; }
    static Object J(iy2 parent) { return null; }
    static Object K(iy2 parent) { return null; }
    static Object L(iy2 parent) { return null; }
    static Object M(iy2 parent) { return null; }
    static Object N(iy2 parent) { return null; }
    static Object O(iy2 parent) { return null; }
    static Object P(iy2 parent) { return null; }
    static Object Q(iy2 parent) { return null; }
    static Object R(iy2 parent) { return null; }
    static Object S(iy2 parent) { return null; }
    static Object T(iy2 parent) { return null; }
    static Object U(iy2 parent) { return null; }
    static Object V(iy2 parent) { return null; }
    static Object W(iy2 parent) { return null; }
    static Object Y(iy2 parent) { return null; }
    static Object Z(iy2 parent) { return null; }
    static Object r(iy2 parent) { return null; }
    static Object s(iy2 parent) { return null; }
    static Object t(iy2 parent) { return null; }
    static Object u(iy2 parent) { return null; }
    static Object v(iy2 parent) { return null; }
    static Object x(iy2 parent) { return null; }
    static Object y(iy2 parent) { return null; }
    static Object z(iy2 parent) { return null; }
}

abstract class v63 {}
abstract class x83 {}
final class w63 extends v63 { w63(Object... dependencies) {} }
final class rc3 extends x83 { rc3(Object... dependencies) {} }

final class ig1 { static final ig1 z = new ig1(), B = new ig1(); static final hg4 C = new hg4(); }
final class mk { static final gc3 w = new gc3(); }
final class c42 { static final c42 z = new c42(), A = new c42(); }
final class d25 { static final d25 B = new d25(), C = new d25(); }
final class mg1 { static final mg1 u = new mg1(); }
final class s60 { static final s60 F = new s60(); }
final class g20 { static final g20 y = new g20(); }
final class f9 { static final f9 y = new f9(); }
final class xh { static final xh z = new xh(); }
final class y15 { static final y15 G = new y15(); }
final class ks4 { static final ks4 w = new ks4(); }

final class hg4 {}
final class gc3 {}
final class ex2 {}
final class sx2 {}
final class iz2 {}
final class qe3 {}
final class b42 {}
final class ff2 {}
final class w5 {}
final class w3 {}
final class qc3 {}
final class g83 {}
final class m22 {}
final class i14 {}
final class fc4 {}
final class mb4 {}

final class a73 { a73(Object... dependencies) {} }
final class ad3 { ad3(Object... dependencies) {} }
final class ai3 { ai3(Object... dependencies) {} }
final class b13 { b13(Object... dependencies) {} }
final class b33 { b33(Object... dependencies) {} }
final class b73 { b73(Object... dependencies) {} }
final class b74 { b74(Object... dependencies) {} }
final class bd3 { bd3(Object... dependencies) {} }
final class bq3 { bq3(Object... dependencies) {} }
final class cn3 { cn3(Object... dependencies) {} }
final class cr3 { cr3(Object... dependencies) {} }
final class cv3 { cv3(Object... dependencies) {} }
final class d13 { d13(Object... dependencies) {} }
final class d33 { d33(Object... dependencies) {} }
final class d83 { d83(Object... dependencies) {} }
final class d93 { d93(Object... dependencies) {} }
final class dd3 { dd3(Object... dependencies) {} }
final class dh4 { dh4(Object... dependencies) {} }
final class dx2 { dx2(Object... dependencies) {} }
final class e33 { e33(Object... dependencies) {} }
final class eq3 { eq3(Object... dependencies) {} }
final class ez2 { ez2(Object... dependencies) {} }
final class f84 { f84(Object... dependencies) {} }
final class fq3 { fq3(Object... dependencies) {} }
final class fs3 { fs3(Object... dependencies) {} }
final class ft3 { ft3(Object... dependencies) {} }
final class g03 { g03(Object... dependencies) {} }
final class g33 { g33(Object... dependencies) {} }
final class go2 { go2(Object... dependencies) {} }
final class gq3 { gq3(Object... dependencies) {} }
final class gv3 { gv3(Object... dependencies) {} }
final class h03 { h03(Object... dependencies) {} }
final class h14 { h14(Object... dependencies) {} }
final class h73 { h73(Object... dependencies) {} }
final class h83 { h83(Object... dependencies) {} }
final class hx2 { hx2(Object... dependencies) {} }
final class i03 { i03(Object... dependencies) {} }
final class i53 { i53(Object... dependencies) {} }
final class i73 { i73(Object... dependencies) {} }
final class i74 { i74(Object... dependencies) {} }
final class i83 { i83(Object... dependencies) {} }
final class iy3 { iy3(Object... dependencies) {} }
final class j13 { j13(Object... dependencies) {} }
final class j14 { j14(Object... dependencies) {} }
final class j43 { j43(Object... dependencies) {} }
final class j73 { j73(Object... dependencies) {} }
final class j83 { j83(Object... dependencies) {} }
final class jm3 { jm3(Object... dependencies) {} }
final class jr3 { jr3(Object... dependencies) {} }
final class jx2 { jx2(Object... dependencies) {} }
final class jz3 { jz3(Object... dependencies) {} }
final class k14 { k14(Object... dependencies) {} }
final class k43 { k43(Object... dependencies) {} }
final class k73 { k73(Object... dependencies) {} }
final class k83 { k83(Object... dependencies) {} }
final class kg3 { kg3(Object... dependencies) {} }
final class km3 { km3(Object... dependencies) {} }
final class ks3 { ks3(Object... dependencies) {} }
final class kv3 { kv3(Object... dependencies) {} }
final class kx2 { kx2(Object... dependencies) {} }
final class l13 { l13(Object... dependencies) {} }
final class l43 { l43(Object... dependencies) {} }
final class l53 { l53(Object... dependencies) {} }
final class l73 { l73(Object... dependencies) {} }
final class l83 { l83(Object... dependencies) {} }
final class ln2 { ln2(Object... dependencies) {} }
final class ln3 { ln3(Object... dependencies) {} }
final class m53 { m53(Object... dependencies) {} }
final class m73 { m73(Object... dependencies) {} }
final class m74 { m74(Object... dependencies) {} }
final class mn3 { mn3(Object... dependencies) {} }
final class mr3 { mr3(Object... dependencies) {} }
final class ms3 { ms3(Object... dependencies) {} }
final class mt3 { mt3(Object... dependencies) {} }
final class mu3 { mu3(Object... dependencies) {} }
final class mv3 { mv3(Object... dependencies) {} }
final class n14 { n14(Object... dependencies) {} }
final class n43 { n43(Object... dependencies) {} }
final class n73 { n73(Object... dependencies) {} }
final class nn1 { nn1(Object... dependencies) {} }
final class nn2 { nn2(Object... dependencies) {} }
final class nn3 { nn3(Object... dependencies) {} }
final class ny3 { ny3(Object... dependencies) {} }
final class o63 { o63(Object... dependencies) {} }
final class o73 { o73(Object... dependencies) {} }
final class os3 { os3(Object... dependencies) {} }
final class p04 { p04(Object... dependencies) {} }
final class p73 { p73(Object... dependencies) {} }
final class pi4 { pi4(Object... dependencies) {} }
final class pw3 { pw3(Object... dependencies) {} }
final class px2 { px2(Object... dependencies) {} }
final class q13 { q13(Object... dependencies) {} }
final class qf3 { qf3(Object... dependencies) {} }
final class qq3 { qq3(Object... dependencies) {} }
final class qs3 { qs3(Object... dependencies) {} }
final class r42 { r42(Object... dependencies) {} }
final class r64 { r64(Object... dependencies) {} }
final class r73 { r73(Object... dependencies) {} }
final class r83 { r83(Object... dependencies) {} }
final class re3 { re3(Object... dependencies) {} }
final class rx2 { rx2(Object... dependencies) {} }
final class rz3 { rz3(Object... dependencies) {} }
final class s03 { s03(Object... dependencies) {} }
final class s13 { s13(Object... dependencies) {} }
final class s73 { s73(Object... dependencies) {} }
final class sa3 { sa3(Object... dependencies) {} }
final class sd3 { sd3(Object... dependencies) {} }
final class sm3 { sm3(Object... dependencies) {} }
final class t23 { t23(Object... dependencies) {} }
final class t43 { t43(Object... dependencies) {} }
final class tr3 { tr3(Object... dependencies) {} }
final class u13 { u13(Object... dependencies) {} }
final class u64 { u64(Object... dependencies) {} }
final class uu3 { uu3(Object... dependencies) {} }
final class uz3 { uz3(Object... dependencies) {} }
final class v03 { v03(Object... dependencies) {} }
final class v04 { v04(Object... dependencies) {} }
final class vc3 { vc3(Object... dependencies) {} }
final class vh3 { vh3(Object... dependencies) {} }
final class vl3 { vl3(Object... dependencies) {} }
final class vq3 { vq3(Object... dependencies) {} }
final class vz3 { vz3(Object... dependencies) {} }
final class w13 { w13(Object... dependencies) {} }
final class x63 { x63(Object... dependencies) {} }
final class xc3 { xc3(Object... dependencies) {} }
final class xk3 { xk3(Object... dependencies) {} }
final class xr3 { xr3(Object... dependencies) {} }
final class xx3 { xx3(Object... dependencies) {} }
final class xz2 { xz2(Object... dependencies) {} }
final class y34 { y34(Object... dependencies) {} }
final class yc3 { yc3(Object... dependencies) {} }
final class yd3 { yd3(Object... dependencies) {} }
final class yz2 { yz2(Object... dependencies) {} }
final class z03 { z03(Object... dependencies) {} }
final class z63 { z63(Object... dependencies) {} }
final class z73 { z73(Object... dependencies) {} }
final class zc3 { zc3(Object... dependencies) {} }
final class zy3 { zy3(Object... dependencies) {} }
final class zz2 { zz2(Object... dependencies) {} }
