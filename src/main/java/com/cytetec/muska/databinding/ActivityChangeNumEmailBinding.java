/*
 * Abstract binding for the activity_change_num_email layout, holding final references to thirteen
 * of its views plus one click-listener variable, acao, whose setter a subclass supplies. All the
 * static inflate and bind factories end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this same layout resource. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). A caller inflates or binds first, reads the views from
 * the public fields, then calls setAcao to attach a handler.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

public abstract class ActivityChangeNumEmailBinding extends ViewDataBinding {
    @NonNull
    public final EditText email;
    @NonNull
    public final TextView entrar;
    @NonNull
    public final ImageView imgEmail;
    @NonNull
    public final TextView labelname;
    @NonNull
    public final LinearLayout lnNext;
    @NonNull
    public final LinearLayout lnPassword;
    @NonNull
    public final LinearLayout lnSowPassword;
    @NonNull
    public final ProgressBar markerProgress;
    @NonNull
    public final EditText password;
    @NonNull
    public final RelativeLayout rlTipo;
    @NonNull
    public final ImageView showpassword;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCode;
    /**
     * Holds the listener last passed to setAcao and is read back by getAcao; it stays null until
     * setAcao is called.
     */
    protected View.OnClickListener acao;

    /**
     * The subclass finds every view from the root before calling this, so each field is fixed for
     * the binding's lifetime; _localFieldCount goes straight to ViewDataBinding for its
     * observable-field bookkeeping.
     */
    protected ActivityChangeNumEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText email, TextView entrar, ImageView imgEmail, TextView labelname, LinearLayout lnNext
        , LinearLayout lnPassword, LinearLayout lnSowPassword, ProgressBar markerProgress,
        EditText password, RelativeLayout rlTipo, ImageView showpassword, Toolbar toolbar,
        TextView tvCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.email = email;
        this.entrar = entrar;
        this.imgEmail = imgEmail;
        this.labelname = labelname;
        this.lnNext = lnNext;
        this.lnPassword = lnPassword;
        this.lnSowPassword = lnSowPassword;
        this.markerProgress = markerProgress;
        this.password = password;
        this.rlTipo = rlTipo;
        this.showpassword = showpassword;
        this.toolbar = toolbar;
        this.tvCode = tvCode;
    }

    /**
     * The implementation must store the listener and schedule a rebind so the layout's click
     * target picks up the new value.
     */
    public abstract void setAcao(@Nullable View.OnClickListener acao);

    @Nullable
    public View.OnClickListener getAcao() {
        return acao;
    }

    /**
     * Inflates the layout and adds it to root only when attachToRoot is true; root may be null, in
     * which case nothing is attached.
     */
    @NonNull
    public static ActivityChangeNumEmailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on inflateInternal returning the binding registered for
     * activity_change_num_email.
     */
    @NonNull
    @Deprecated
    public static ActivityChangeNumEmailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityChangeNumEmailBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_change_num_email, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, the same as calling the overload above with
     * root null and attachToRoot false.
     */
    @NonNull
    public static ActivityChangeNumEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeNumEmailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityChangeNumEmailBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_change_num_email, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityChangeNumEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangeNumEmailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChangeNumEmailBinding) ViewDataBinding.bind(component, view,
            R.layout.activity_change_num_email);
    }
}
