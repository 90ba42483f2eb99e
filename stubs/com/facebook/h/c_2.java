// Stand-in for Stetho (renamed), a no-op: the real Stetho 1.3.1 can't start under Robolectric, whose Android local
// socket is never created ("socket not created"), so its DevTools server won't bind. Its OkHttp interceptor is the
// real one, under its own name.
package com.facebook.h;

import android.content.Context;

public class c_2 {

    /** What dumpapp would offer. */
    public static class DumperPluginsProvider {
    }

    /** What the WebKit inspector would offer. */
    public static class InspectorModulesProvider {
    }

    public static class Initializer {
    }

    public static class InitializerBuilder {

        /** enableDumpapp(provider) */
        public InitializerBuilder a(DumperPluginsProvider provider) {
            return this;
        }

        /** enableWebKitInspector(provider) */
        public InitializerBuilder a(InspectorModulesProvider provider) {
            return this;
        }

        /** build() */
        public Initializer a() {
            return new Initializer();
        }
    }

    /** newInitializerBuilder(context) */
    public static InitializerBuilder a(Context context) {
        return new InitializerBuilder();
    }

    /** defaultDumperPluginsProvider(context) */
    public static DumperPluginsProvider b(Context context) {
        return new DumperPluginsProvider();
    }

    /** defaultInspectorModulesProvider(context) */
    public static InspectorModulesProvider c(Context context) {
        return new InspectorModulesProvider();
    }

    /** initialize(initializer) */
    public static void a(Initializer initializer) {
    }
}
