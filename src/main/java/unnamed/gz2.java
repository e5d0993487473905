/*
 * Wires a graph of collaborating objects for one component from a parent object and several module
 * arguments, building all of it in the constructor and keeping the results in final fields. Each
 * new object takes earlier fields, parent fields, static iy2 accessors or shared statics as
 * inputs, so the statements run in dependency order, and moving one above the fields it reads
 * breaks the wiring. Keyed maps group setter callbacks, phase providers and renderers, and d85
 * builders group signals and loaders. The collector S, renderer factory and loaders all converge
 * in o0, which a() reads. b() reads V, and c() starts a child object from the parent and this
 * instance.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzffy;

import java.util.List;

public final class gz2 extends cf3 {
    /**
     * Self-reference handed to the renderers through componentInstance and to every child that c()
     * creates.
     */
    public final gz2 c = this;
    /**
     * The parent passed to the constructor. c() passes it to each new ez2, and the signal list
     * reads one of its providers through iy2.v.
     */
    public final iy2 b;
    public final qc3 a;
    /**
     * Built from the shared context and clock. The signal module provider e reads it, and so does
     * the xk3 request signal.
     */
    public final f85 d;
    public final re3 e;
    public final fq3 f;
    public final f85 g;
    public final f85 h;
    public final w75 i;
    public final f85 j;
    public final f85 k;
    public final l83 l;
    public final f85 m;
    public final f85 n;
    public final f85 o;
    public final f85 p;
    public final f85 q;
    public final f85 r;
    public final f85 s;
    public final zy3 t;
    public final zz2 u;
    public final f85 v;
    public final n73 w;
    public final f85 x;
    public final f85 y;
    public final f85 z;
    public final f85 A;
    public final f85 B;
    public final f85 C;
    public final f85 D;
    public final cv3 E;
    public final f85 F;
    public final f85 G;
    public final f85 H;
    public final eq3 I;
    public final f85 J;
    public final f85 K;
    public final n73 L;
    public final f85 M;
    public final f85 N;
    public final j83 O;
    public final f85 P;
    public final f85 Q;
    public final f85 R;
    public final d83 S;
    public final f85 T;
    public final f85 U;
    public final f85 V;
    public final vq3 W;
    public final f85 X;
    public final f85 Y;
    public final v03 Z;
    public final f85 a0;
    public final f85 b0;
    public final f85 c0;
    public final f85 d0;
    public final f85 e0;
    public final f85 f0;
    public final f85 g0;
    public final f85 h0;
    public final f85 i0;
    public final f85 j0;
    public final f85 k0;
    public final f85 l0;
    public final f85 m0;
    public final f85 n0;
    public final f85 o0;
    public final mn3 p0;
    public final l53 q0;
    public final k43 r0;
    public final ln3 s0;
    public final vc3 t0;
    public final f85 u0;
    public final d13 v0;
    public final i83 w0;
    public final l43 x0;
    public final f85 y0;
    public final nn2 z0;
    public final hx2 A0;
    public final px2 B0;
    public final j43 C0;
    public final f85 D0;
    public final ln2 E0;
    public final yz2 F0;
    public final s13 G0;
    public final zc3 H0;
    public final f85 I0;
    public final f85 J0;
    public final f85 K0;
    public final nn3 L0;
    public final j13 M0;
    public final m53 N0;
    public final f85 O0;
    public final f85 P0;
    public final s03 Q0;
    public final dd3 R0;
    public final dx2 S0;
    public final f85 T0;
    public final bd3 U0;
    public final xz2 V0;

    /**
     * This is the only place fields are set. requestParams and signalParams are each wrapped once
     * with w75.c and then reached only through those wrappers, at i and at the q13 signal.
     */
    public gz2(iy2 parent, b42 adapterModule, ff2 signalModule, w5 loaderModule, w3 eventModule, qc3 adModule, g83 configModule, m22 rendererModule, i14 renderModule, fc4 requestParams, mb4 signalParams) {
        this.b = parent;
        this.a = adModule;
        // Local aliases for two parent fields that several constructors below read.
        ex2 context = parent.g;
        sx2 clock = parent.b0;
        this.d = u75.c(new rx2(context, clock, 4));
        this.e = new re3(signalModule, this.d, 1);
        this.f = new fq3(context);
        this.g = u75.c(d25.B);
        // h combines the context, f, a parent field, a static and g. The phase provider sm3 and
        // the first-party renderer provider f0 read it later.
        this.h = u75.c(new jm3(context, this.f, parent.h, c42.z, this.g, 0));
        this.i = w75.c(requestParams);
        // j combines h with the wrapped request parameters. k, h0, j0, y0, D0 and J0 each pair j
        // with the shared executor.
        this.j = u75.c(new a73(this.h, this.i, 2));
        // One executor instance is passed to most of the objects built below, so they all share
        // it.
        hg4 executor = ig1.C;
        this.k = u75.c(new i73(this.j, executor, 1));
        this.l = new l83(configModule);
        this.m = u75.c(c42.A);
        // Shared by n, the size set, several request signals and W, so they all receive the same
        // object.
        gc3 sharedFactory = mk.w;
        this.n = u75.c(new cn3(parent.u, clock, this.l, this.m, sharedFactory));
        this.o = u75.c(new vh3(this.n, parent.u, 1));
        this.p = u75.c(new q13(this.g, 3));
        this.q = u75.c(new g33(this.p, parent.l, clock, 3));
        this.r = u75.c(new nn2(this.o, executor, this.q, 2));
        this.s = u75.c(new k73(parent.c0, parent.N, 2));
        this.t = new zy3(eventModule, this.s);
        this.u = new zz2(adModule, 1);
        this.v = u75.c(new e33(parent.K, this.l, this.m, 2));
        this.w = new n73(this.v, executor, 1);
        this.x = u75.c(s60.F);
        this.y = u75.c(g20.y);

        // Providers keyed by request phase.
        x75 phaseProviders = new x75(2);
        phaseProviders.a(zzffy.SIGNALS, this.x);
        phaseProviders.a(zzffy.RENDERER, this.y);
        y75 phaseMap = phaseProviders.c();
        this.z = u75.c(new o73(executor, new sm3(this.h, phaseMap), 2));

        // Each f5.i size matches the number of adds that follow: two entries go to the first list
        // and none to the second. The same holds for the filter, loader and size sets below.
        List signalSources = f5.i(2);
        List signalSourceSets = f5.i(0);
        signalSources.add(ig1.z);
        signalSources.add(mg1.u);
        d85 signalSet = new d85(signalSources, signalSourceSets);
        this.A = u75.c(new p73(this.n, signalSet, parent.o, 1));

        List filterSources = f5.i(1);
        List filterSourceSets = f5.i(0);
        filterSources.add(f5.w);
        d85 filterSet = new d85(filterSources, filterSourceSets);
        this.B = u75.c(new z63(filterSet, this.p, 5));
        this.C = u75.c(new b33(this.A, executor, this.B, 2));
        j73 listenerSignal = new j73(eventModule, this.s);
        this.D = u75.c(d25.C);
        this.E = new cv3(new uu3(parent.g), parent.n);
        this.F = u75.c(new o63(new mv3(this.D, new gv3(this.E, parent.d0)), executor, 3));

        // C and F go into the first list, and z and listenerSignal into the second. G wraps the
        // set in dh4 and is read by K, S, three renderers, the renderer factory, the cache and
        // mediation loaders, and o0.
        List loaderSources = f5.i(2);
        List loaderSourceSets = f5.i(2);
        loaderSourceSets.add(this.z);
        loaderSources.add(this.C);
        loaderSourceSets.add(listenerSignal);
        loaderSources.add(this.F);
        d85 loaderSet = new d85(loaderSources, loaderSourceSets);
        this.G = u75.c(new d33(executor, parent.k, new dh4(loaderSet), 1));
        // H is built from the config module and context and is among the most widely reused
        // inputs: I, J, K, the cookie setter, renderers and o0's network transport all take it.
        this.H = u75.c(new x63(configModule, context, 1));
        this.I = new eq3(this.H);
        this.J = u75.c(new rx2(this.H, this.I, 3));
        this.K = u75.c(new z63(this.G, this.H, 4));
        this.L = new n73(new u13(executor, 2), parent.k, 3);
        this.M = u75.c(new t43(parent.o, parent.b0, this.l, 1));
        this.N = u75.c(new z63(parent.o, this.M, 0));
        this.O = new j83(this.N);

        // A single entry holding sharedFactory. Only the zy3 and h03 request signals below read
        // this set.
        List sizeSources = f5.i(1);
        List sizeSourceSets = f5.i(0);
        sizeSources.add(sharedFactory);
        d85 sizeSet = new d85(sizeSources, sizeSourceSets);
        this.P = u75.c(new t43(parent.O, context, executor, 3));
        this.Q = u75.c(new yd3(parent.q, 2));
        // One instance serves both the qf3 request signal and the
        // "invokeGetTopicsApiWithRecordObservation" setter, so the two paths share state.
        pw3 topicsClient = new pw3(context);

        // Request signals: one collection provider followed by 37 single providers.
        wm1 signalBuilder = d85.b(37, 1);
        signalBuilder.a(this.L);
        signalBuilder.b(new xk3(this.O, parent.t, this.N, this.d, this.l, this.n, 2));
        signalBuilder.b(new kg3(parent.f0, this.l, context, parent.a0, 2));
        signalBuilder.b(new n73(parent.o, this.l, 2));
        signalBuilder.b(new zy3(executor, context, sizeSet, 1));
        signalBuilder.b(new d93(executor, parent.q, parent.B, parent.g0, 1));
        signalBuilder.b(new a73(this.H, executor, 9));
        signalBuilder.b(new h03(sizeSet, 3));
        signalBuilder.b(new u64(new h83(configModule)));
        signalBuilder.b(new jx2(context, executor, 3));
        signalBuilder.b(new r64(this.I, this.J));
        signalBuilder.b(new z73(this.i, 1));
        signalBuilder.b(new y34(this.l, parent.h, parent.b0, 0));
        signalBuilder.b(new a73(executor, context, 8));
        signalBuilder.b(new kx2(this.P, executor, 3));
        signalBuilder.b(new y34(context, parent.h, parent.J, 1));
        // Unlike most entries, this passes a parent field directly instead of wrapping new inputs.
        signalBuilder.b(this.b.f0);
        signalBuilder.b(new b73(executor, context, 4));
        signalBuilder.b(iy2.v(this.b));
        signalBuilder.b(new sd3(executor, 1));
        signalBuilder.b(new i53(parent.C, executor, context, 2));
        signalBuilder.b(new g03(executor, 3));
        signalBuilder.b(new b13(parent.i0, 4));
        signalBuilder.b(new k73(executor, parent.a0, 3));
        signalBuilder.b(new i74(parent.k, sharedFactory, parent.s, this.H, this.l, this.Q, parent.q, parent.y));
        signalBuilder.b(new m73(executor, context, 5));
        signalBuilder.b(new q13(w75.c(signalParams), 4));
        signalBuilder.b(new n73(this.g, this.m, 4));
        signalBuilder.b(new h14(executor, parent.D, this.l, sharedFactory, 1));
        signalBuilder.b(new km3(executor, parent.K, 1));
        signalBuilder.b(new m74(parent.k, sharedFactory, this.H, this.l, parent.N));
        signalBuilder.b(new go2(executor, this.l, 4));
        signalBuilder.b(new ai3(context, parent.a0, parent.k, executor, 2));
        signalBuilder.b(new g33(executor, this.l, parent.Y, 6));
        signalBuilder.b(new bd3(context, 2));
        signalBuilder.b(new b74(context, this.l, parent.h));
        signalBuilder.b(new d13(executor, 4));
        signalBuilder.b(new qf3(parent.d0, context, executor, parent.k, topicsClient, 1));
        // The finished signal set goes to f84 together with R and two parent accessors. The
        // resulting collector becomes part of S.
        d85 requestSignals = signalBuilder.d();

        // R comes from the parent and is shared by the signal collector, W, e0, the renderer
        // factory, the network provider and the mediation loader.
        this.R = u75.c(new z03(iy2.P(parent), 4));
        f84 signalCollector = new f84(iy2.O(parent), requestSignals, this.R, iy2.z(parent));
        this.S = new d83(this.G, iy2.G(parent), this.I, this.f, this.J, this.K, iy2.r(parent), this.g, signalCollector, this.l);
        this.T = u75.c(new go2(new kv3(iy2.O(parent), this.S, this.D, this.E, iy2.r(parent)), iy2.r(parent), 3));
        this.U = u75.c(new a73(this.T, executor, 6));

        // Five single entries (e, k, r, w, U) and two collection entries (t, u), matching d85.b(5,
        // 2). V wraps the result with the ad module and feeds both the renderer factory and b().
        wm1 adSetBuilder = d85.b(5, 2);
        adSetBuilder.b(this.e);
        adSetBuilder.b(this.k);
        adSetBuilder.b(this.r);
        adSetBuilder.a(this.t);
        adSetBuilder.a(this.u);
        adSetBuilder.b(this.w);
        adSetBuilder.b(this.U);
        this.V = u75.c(new rc3(adModule, adSetBuilder.d(), 0));
        this.W = new vq3(iy2.t(parent), iy2.O(parent), iy2.G(parent), this.l, sharedFactory, this.R, this.n);

        // The two string-keyed privacy setters and the nine setting setters below are combined
        // into Z, which becomes one of o0's inputs.
        x75 privacySetters = y75.b(2);
        privacySetters.b("setAppMeasurementNPA", new s13(iy2.u(parent), 0));
        privacySetters.b("setInspectorServerData", new l13(iy2.S(parent), 0));
        y75 privacySetterMap = privacySetters.c();

        this.X = u75.c(new z03(iy2.r(parent), 0));
        // Built with e85.b rather than u75.c, unlike its neighbours. The
        // "setPrivacyPreservingApiConsent" key reuses it.
        this.Y = e85.b(f9.y);
        // The capacity of 9 matches the nine keys added. X is a stored field reused here, while
        // most other values are built inline.
        x75 settingSetters = y75.b(9);
        settingSetters.b("setCookie", new u13(this.H, 0));
        settingSetters.b("setRenderInBrowser", new q13(iy2.Y(parent), 0));
        settingSetters.b("contentUrlOptedOutSetting", this.X);
        settingSetters.b("contentVerticalOptedOutSetting", new b13(iy2.r(parent), 0));
        settingSetters.b("setAppMeasurementConsentConfig", new h03(iy2.O(parent), 1));
        settingSetters.b("setInspectorGesture", new d13(iy2.S(parent), 0));
        settingSetters.b("setTestMode", new w13(iy2.S(parent), 0));
        settingSetters.b("setPrivacyPreservingApiConsent", this.Y);
        settingSetters.b("invokeGetTopicsApiWithRecordObservation", new j13(topicsClient, 0));
        y75 settingSetterMap = settingSetters.c();
        this.Z = new v03(privacySetterMap, settingSetterMap);

        rz3 rendererConfig = new rz3(iy2.B(parent), iy2.y(parent), iy2.z(parent), iy2.V(parent));
        this.a0 = u75.c(new n43(configModule, this.m, 2));
        this.b0 = u75.c(new vz3(rendererModule, iy2.N(parent), rendererConfig, this.a0, iy2.H(parent)));
        k83 configSource = new k83(configModule);
        this.c0 = u75.c(ig1.B);
        this.d0 = u75.c(new pi4(this.b0, iy2.G(parent), this.O, iy2.F(parent), this.H, configSource, this.c0, iy2.N(parent), iy2.R(parent)));
        // A w75 around this component, built with w75.b rather than w75.c, gives the renderers
        // below a handle back to this instance.
        w75 componentInstance = w75.b(this.c);
        r42 interstitialRenderer = new r42(this.G, iy2.U(parent), new ny3(this.H, componentInstance), new p04(this.Q, iy2.A(parent)), 1);
        ai3 thirdPartyAdapter = new ai3(this.H, iy2.G(parent), componentInstance, executor, 1);
        v04 thirdPartyRenderer = new v04(this.G, iy2.U(parent), iy2.W(parent), thirdPartyAdapter);
        this.e0 = u75.c(new r42(iy2.O(parent), iy2.C(parent), iy2.Q(parent), this.R, 0));
        z73 firstPartyConfig = new z73(iy2.Z(parent), 0);
        this.f0 = u75.c(new vl3(xh.z, this.H, iy2.R(parent), this.e0, iy2.G(parent), iy2.L(parent), this.h, firstPartyConfig, iy2.K(parent), 0));
        iy3 firstPartyRenderer = new iy3(this.H, iy2.G(parent), this.l, iy2.x(parent), componentInstance, this.f0, y15.G, iy2.K(parent), 0);
        h14 customRenderer = new h14(this.G, iy2.U(parent), new j14(renderModule), new n14(componentInstance), 0);
        xx3 customTabsRenderer = new xx3(this.H, iy2.x(parent), componentInstance, iy2.Y(parent));
        jz3 recursiveRenderer = new jz3(iy2.t(parent), new r83(configModule), new k14(renderModule), new ad3(adModule), this.b0, this.a0);

        // Six named renderers, matching y75.b(6). g0 wraps the map, and the renderer factory pairs
        // it with G, b0, V, d0, a0 and R.
        x75 rendererProviders = y75.b(6);
        rendererProviders.b("RtbRendererInterstitial", interstitialRenderer);
        rendererProviders.b("ThirdPartyRenderer", thirdPartyRenderer);
        rendererProviders.b("FirstPartyRenderer", firstPartyRenderer);
        rendererProviders.b("CustomRenderer", customRenderer);
        rendererProviders.b("CustomTabsRenderer", customTabsRenderer);
        rendererProviders.b("RecursiveRenderer", recursiveRenderer);
        this.g0 = u75.c(new z03(rendererProviders.c(), 2));
        uz3 rendererFactory = new uz3(iy2.O(parent), this.G, this.b0, this.V, this.d0, iy2.H(parent), this.g0, iy2.C(parent), this.a0, this.R);

        x63 adapterSignal = new x63(adapterModule, this.N, 0);
        this.h0 = u75.c(new k73(this.j, executor, 1));
        // Two single entries, adapterSignal and h0, matching d85.b(2, 0). i0 wraps the set and is
        // passed to o0.
        wm1 adapterSetBuilder = d85.b(2, 0);
        adapterSetBuilder.b(adapterSignal);
        adapterSetBuilder.b(this.h0);
        this.i0 = u75.c(new q13(adapterSetBuilder.d(), 1));
        // A w75 holding null fills the seventh argument of w63.
        w75 absentProvider = w75.c(null);

        mu3 storageSource = new mu3(iy2.T(parent));
        ft3 transportFactory = new ft3(iy2.O(parent), iy2.E(parent), storageSource, iy2.M(parent), iy2.P(parent));
        tr3 requestTransport = new tr3(new cr3(iy2.O(parent)), transportFactory, iy2.P(parent), iy2.O(parent), iy2.G(parent));
        bq3 networkTransport = new bq3(new gq3(this.H), transportFactory);
        // A one-entry map under the key "Network". mr3 pairs it with the shared loader collection.
        z75 networkBuilder = c85.b();
        networkBuilder.a("Network", new qq3(iy2.O(parent), this.l, networkTransport, iy2.C(parent), this.D, this.R));
        c85 networkMap = networkBuilder.b();

        n43 adapterLoader = new n43(adapterModule, this.N, 1);
        this.j0 = u75.c(new m73(this.j, executor, 2));
        this.k0 = u75.c(new r73(iy2.O(parent), this.l, iy2.G(parent), iy2.r(parent), iy2.s(parent), iy2.P(parent)));
        this.l0 = u75.c(new s73(loaderModule, this.k0, 0));
        this.m0 = u75.c(new ln2(this.o, executor, this.q, 1));
        h73 listenerLoader = new h73(eventModule, this.s, executor, 1);
        yc3 adLoader = new yc3(adModule, 0);
        m73 sourceLoader = new m73(this.v, executor, 4);
        this.n0 = u75.c(new a73(new jr3(iy2.O(parent), iy2.D(parent)), executor, 5));
        // Six single entries and two collection entries, matching d85.b(6, 2). The collection is
        // shared by the network loader and the mediation loader.
        wm1 loaderSetBuilder = d85.b(6, 2);
        loaderSetBuilder.b(adapterLoader);
        loaderSetBuilder.b(this.j0);
        loaderSetBuilder.b(this.l0);
        loaderSetBuilder.b(this.m0);
        loaderSetBuilder.a(listenerLoader);
        loaderSetBuilder.a(adLoader);
        loaderSetBuilder.b(sourceLoader);
        loaderSetBuilder.b(this.n0);
        sa3 loaderCollection = new sa3(loaderSetBuilder.d());
        mr3 networkLoader = new mr3(networkMap, loaderCollection);
        ks3 cacheLoader = new ks3(new fs3(new qs3(iy2.O(parent), iy2.C(parent))), this.G);
        xr3 resourceLoader = new xr3(new os3(iy2.O(parent), iy2.C(parent)), new mt3(iy2.O(parent), iy2.J(parent), iy2.I(parent), storageSource));
        ms3 mediationLoader = new ms3(loaderCollection, resourceLoader, this.G, this.l, iy2.G(parent), iy2.P(parent), this.R, iy2.O(parent));
        // The object that a() returns. Thirteen inputs converge here: W, l, G, Z, the renderer
        // factory, i0, the null provider, the request transport, S, the network and cache loaders,
        // a0 and the mediation loader.
        this.o0 = u75.c(new w63(this.W, this.l, this.G, this.Z, rendererFactory, this.i0, absentProvider, requestTransport, this.S, networkLoader, this.a0, cacheLoader, mediationLoader));

        // The fields from here on are built from the module arguments and earlier fields. None of
        // them feeds o0 or V within this constructor.
        this.p0 = new mn3(this.s);
        this.q0 = new l53(adModule, 1);
        this.r0 = new k43(adapterModule, this.N, 1);
        this.s0 = new ln3(eventModule, this.s);
        this.t0 = new vc3(adModule, 0);
        this.u0 = u75.c(ks4.w);
        this.v0 = new d13(this.u0, 1);
        this.w0 = new i83(configModule);
        this.x0 = new l43(adapterModule, this.N, 1);
        this.y0 = u75.c(new km3(this.j, executor, 0));
        this.z0 = new nn2(eventModule, this.s);
        this.A0 = new hx2(adModule, 1);
        this.B0 = new px2(adModule, 1);
        this.C0 = new j43(adapterModule, this.N, 1);
        this.D0 = u75.c(new t23(this.j, executor, 2));
        this.E0 = new ln2(eventModule, this.s);
        this.F0 = new yz2(adModule, 1);
        this.G0 = new s13(adModule, 2);
        this.H0 = new zc3(adModule, 0);
        this.I0 = u75.c(new o73(adapterModule, this.N));
        this.J0 = u75.c(new l73(this.j, executor, 1));
        this.K0 = u75.c(new j73(this.o, this.q, 1));
        this.L0 = new nn3(this.s);
        this.M0 = new j13(adModule, 5);
        this.N0 = new m53(adModule, 1);
        this.O0 = u75.c(new b73(this.T, executor, 3));
        // No single entries and two collection entries, matching d85.b(0, 2). P0 wraps the result.
        wm1 listenerSetBuilder = d85.b(0, 2);
        listenerSetBuilder.a(new nn1(eventModule, this.s));
        listenerSetBuilder.a(new i03(adModule, 3));
        this.P0 = u75.c(new j13(listenerSetBuilder.d(), 3));
        this.Q0 = new s03(adModule, 1);
        this.R0 = new dd3();
        this.S0 = new dx2(adModule, 1);
        // A single collection entry from the ad module, wrapped by T0.
        wm1 extraSetBuilder = d85.b(0, 1);
        extraSetBuilder.a(new xc3(adModule, 0));
        this.T0 = u75.c(new b13(extraSetBuilder.d(), 1));
        this.U0 = new bd3(adModule, 0);
        this.V0 = new xz2(adModule, 1);
    }

    @Override
    public final v63 a() {
        // Asks o0 for its value each call and casts the result to v63.
        return (v63) o0.a();
    }

    @Override
    public final x83 b() {
        // Asks V for its value each call and casts the result to x83.
        return (x83) V.a();
    }

    @Override
    public final ez2 c(iz2 parameters, qe3 options) {
        // Builds a new child each call from the stored parent, this component, and the caller's
        // parameters and options.
        return new ez2(b, c, parameters, options);
    }
}
