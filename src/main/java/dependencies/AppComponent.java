/*
 * Holds the application-level providers and modules that the provider classes in this package read
 * from.
 */
package dependencies;

import android.app.Application;

import q9.j_2;

import t9.f_2;
import t9.g_2;
import t9.h_2;
import t9.i_2;
import t9.k_2;
import t9.l_2;
import t9.m;
import t9.n_2;

public final class AppComponent {
    public p9.d_2<Application> applicationProvider;
    /**
     * Read by UserSessionProvider, which turns a null result into a NullPointerException.
     */
    public p9.d_2<j_2> userSessionProvider;
    public i_2 adsModule;
    public g_2 soundModule;
    public f_2 rouletteModule;
    public n_2 themeModule;
    public m analyticsModule;
    public k_2 storageModule;
    public h_2 billingModule;
    /**
     * Read by ConfigurationProvider, which rejects null the same way.
     */
    public p9.d_2<q9.a_2> configurationProvider;
    public l_2 networkModule;
}
