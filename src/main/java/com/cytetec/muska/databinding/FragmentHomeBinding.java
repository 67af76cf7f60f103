/*
 * Holds typed references to the views of the fragment_home layout, among them the app bar, the
 * collapsing toolbar, the slide pager and its indicator, the swipe-refresh container and the
 * downloads list, plus the click listener exposed as acao. Callers get an instance from the static
 * inflate overloads, which inflate R.layout.fragment_home, or from bind on a view already inflated
 * from that layout. The shorter overloads only add the default binding component. The constructor
 * fills each view field once, while the listener is written by a subclass's setAcao and read back
 * through getAcao.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.cytetec.muska.R;
import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding for fragment_home, rebuilt from FragmentHomeBindingImpl: the slide pager with its
 * indicator, the downloaded row and the section box. The acao variable is kept in clickListener.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarlayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ViewPagerIndicator indicator;
    /**
     * The only view field marked nullable: the included no-connection layout comes as its own
     * binding object and may be null.
     */
    @Nullable
    public final LayoutnointernetBinding internetconnetion;
    @NonNull
    public final LinearLayout lnDownload;
    @NonNull
    public final LinearLayout lnbox1;
    @NonNull
    public final ImageView loading;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final RecyclerView recyclerViewDownloaded;
    @NonNull
    public final RelativeLayout rvViewpager;
    @NonNull
    public final SwipeRefreshLayout srlHome;
    @NonNull
    public final TextView titleBar;
    @NonNull
    public final TextView titleFont;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;

    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Receives the views already found in the inflated hierarchy; _localFieldCount is how many
     * observable fields the subclass watches.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarlayout, CollapsingToolbarLayout collapsingToolbar,
        ViewPagerIndicator indicator, LayoutnointernetBinding internetconnetion,
        LinearLayout lnDownload, LinearLayout lnbox1, ImageView loading,
        CoordinatorLayout mainContent, RecyclerView recyclerViewDownloaded,
        RelativeLayout rvViewpager, SwipeRefreshLayout srlHome, TextView titleBar,
        TextView titleFont, Toolbar toolbar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarlayout = appBarlayout;
        this.collapsingToolbar = collapsingToolbar;
        this.indicator = indicator;
        this.internetconnetion = internetconnetion;
        this.lnDownload = lnDownload;
        this.lnbox1 = lnbox1;
        this.loading = loading;
        this.mainContent = mainContent;
        this.recyclerViewDownloaded = recyclerViewDownloaded;
        this.rvViewpager = rvViewpager;
        this.srlHome = srlHome;
        this.titleBar = titleBar;
        this.titleFont = titleFont;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Left abstract, so a subclass must store the listener, mark it dirty and schedule the next
     * binding pass.
     */
    public abstract void setAcao(@Nullable View.OnClickListener acao);

    @Nullable
    public View.OnClickListener getAcao() {
        // Returns the listener last stored in clickListener, or null if none has been set.
        return clickListener;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so behaviour matches the four-argument
        // overload called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_home, attaches it to root only when attachToRoot is
        // true, and returns the binding the library built; the cast requires that binding to
        // extend this class.
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view in a hierarchy itself.
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_home instead of inflating a new one.
        return (FragmentHomeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_home);
    }
}
