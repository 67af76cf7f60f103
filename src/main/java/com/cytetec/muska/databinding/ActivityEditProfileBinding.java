/*
 * Typed view holder for the activity_edit_profile layout. The static inflate and bind factories
 * pass the layout resource to ViewDataBinding and cast the result to this type, which exposes
 * sixteen views as final fields. It holds two bound variables: a Utilizador whose data fills the
 * screen, and a View.OnClickListener for the screen's actions. Both are written only through
 * abstract setters, so the implementing class can mark them dirty and rebind; the getters simply
 * return the stored values. Inflate or bind first, then set both variables.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Utilizador;

abstract public class ActivityEditProfileBinding extends ViewDataBinding {

    /**
     * Null until setUtilizador runs. The implementing class reads its image URL and name on each
     * rebind.
     */
    protected Utilizador mUtilizador;
    /**
     * The implementing class attaches this one listener to several views, so the listener must
     * tell them apart by the View it receives.
     */
    protected View.OnClickListener mAcao;
    @NonNull
    public final RelativeLayout billingInfo;
    @NonNull
    public final RelativeLayout change;
    @NonNull
    public final RelativeLayout changePassword;
    @NonNull
    public final TextView contato;
    @NonNull
    public final TextView dataNasc;
    @NonNull
    public final TextView delete;
    @NonNull
    public final TextView done;
    @NonNull
    public final TextView labelname;
    @NonNull
    public final RelativeLayout llManage;
    @NonNull
    public final LinearLayout llypass;
    @NonNull
    public final TextView logOut;
    @NonNull
    public final EditText name;
    @NonNull
    public final TextView passwor;
    @NonNull
    public final TextView password;
    @NonNull
    public final RelativeLayout profilephoto;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The parameters follow the field order. The subclass passes views by slot index, so
     * reordering either side would assign views to the wrong fields.
     */
    protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout billingInfo,
                                         RelativeLayout change, RelativeLayout changePassword, TextView contato, TextView dataNasc,
                                         TextView delete, TextView done, TextView labelname, RelativeLayout llManage,
                                         LinearLayout llypass, TextView logOut, EditText name, TextView passwor,
                                         TextView password, RelativeLayout profilephoto, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billingInfo = billingInfo;
        this.change = change;
        this.changePassword = changePassword;
        this.contato = contato;
        this.dataNasc = dataNasc;
        this.delete = delete;
        this.done = done;
        this.labelname = labelname;
        this.llManage = llManage;
        this.llypass = llypass;
        this.logOut = logOut;
        this.name = name;
        this.passwor = passwor;
        this.password = password;
        this.profilephoto = profilephoto;
        this.toolbar = toolbar;
    }

    /**
     * An implementation stores the value in mUtilizador and flags it so that the image and name
     * are refreshed.
     */
    public abstract void setUtilizador(@Nullable Utilizador utilizador);

    @Nullable
    public Utilizador getUtilizador() {
        return mUtilizador;
    }

    /**
     * An implementation stores the value in mAcao and flags it so that every clickable view
     * receives the new listener.
     */
    public abstract void setAcao(@Nullable View.OnClickListener acao);

    @Nullable
    public View.OnClickListener getAcao() {
        return mAcao;
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload uses the default binding component; when attachToRoot is true, the new
        // view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passing the layout id makes inflateInternal return the binding registered for
        // activity_edit_profile, which is why the cast holds.
        return (ActivityEditProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view hierarchy without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The view is inflated detached: the parent is null and attachToRoot is false.
        return (ActivityEditProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_profile, null, false, bindingComponent);
    }

    public static ActivityEditProfileBinding bind(@NonNull View view) {
        // Binds to an existing view, which is expected to be the root of an inflated
        // activity_edit_profile layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects the binding class to build around the given view.
        return (ActivityEditProfileBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_edit_profile);
    }
}
