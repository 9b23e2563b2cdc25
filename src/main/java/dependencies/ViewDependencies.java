/*
 * Holds a LayoutInflater provider, several other providers and a screen module. All fields are
 * public and stay unset until assigned.
 */
package dependencies;

import android.view.LayoutInflater;

import q9.n_2;

import r9.f_2;
import r9.h_2;

import t9.q_2;

public final class ViewDependencies {
    public p9.d_2<LayoutInflater> layoutInflaterProvider;
    public p9.d_2<n_2> dispatchProvider;
    public p9.d_2<f_2> eventProvider;
    public p9.d_2<h_2> cacheProvider;
    public p9.d_2<r9.a_2> navigatorProvider;
    public p9.d_2<r9.d_2> raffleProvider;
    public q_2 screenModule;
}
