/*
 * Shows a web page in a WebView, loading ServiceGenerator.LINK_WEB with the stored user's id as
 * the user_id query parameter, and hides a loading indicator once the page finishes.
 * Pull-to-refresh reloads the same URL, and on creation the host activity's bottom sheet is
 * hidden. The other lifecycle overrides only log.
 */
package com.cytetec.muska.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.cytetec.muska.ButtonBarActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.FragmentCvmaBinding;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.ServiceGenerator;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class FragmentCVMA extends Fragment {
    private FragmentCvmaBinding fragmentCvmaBinding;
    /**
     * Bottom sheet state read from the host when the view is created. It stays STATE_HIDDEN if
     * that read fails.
     */
    private int lastState = BottomSheetBehavior.STATE_HIDDEN;

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field so the WebViewClient callback can reach the loading view after this
        // method returns.
        fragmentCvmaBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_cvma, container,false);

        fragmentCvmaBinding.webView.getSettings().setJavaScriptEnabled(true); // enable javascript
        // With caching off, every load and every pull-to-refresh fetches the page from the
        // network.
        fragmentCvmaBinding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // disable cache
        fragmentCvmaBinding.webView.getSettings().setDomStorageEnabled(true); // enable dom storage
        fragmentCvmaBinding.webView.getSettings().setLoadsImagesAutomatically(true); // enable auto-load images
        fragmentCvmaBinding.webView.getSettings().setUseWideViewPort(true);
        fragmentCvmaBinding.webView.getSettings().setAllowFileAccess(true);
        // An https page is not allowed to load http subresources.
        fragmentCvmaBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // The user is read once and captured by the refresh listener below, so a refresh reloads
        // the same user_id.
        Utilizador user = new DatabaseHandler(getContext()).getUserInfoDecoded();

        fragmentCvmaBinding.webView.loadUrl(ServiceGenerator.LINK_WEB + "?user_id=" + user.getIdutilizador());

        fragmentCvmaBinding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView web, String url) {
                // May run for each finished navigation. Setting GONE again has no further effect.
                super.onPageFinished(web, url);
                // when finished loading page
                fragmentCvmaBinding.loading.setVisibility(View.GONE);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e("ERROR", "Error: " + description);
            }

        });
        fragmentCvmaBinding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                Log.e("WEBVIEW", cm.message() + " -- From line "
                        + cm.lineNumber() + " of "
                        + cm.sourceId());
                // Returning true marks the console message as handled, so the WebView does not log
                // it a second time.
                return true;
            }

        });


        fragmentCvmaBinding.swipeRefresh.setOnRefreshListener(() -> {
            fragmentCvmaBinding.webView.loadUrl(ServiceGenerator.LINK_WEB + "?user_id=" + user.getIdutilizador());
            // The spinner is cleared as soon as the reload starts, not when the page finishes.
            fragmentCvmaBinding.swipeRefresh.setRefreshing(false);
        });
        try {
            if (getActivity() != null) {
                // Hides the host's bottom sheet while this page is shown. A sheet that is already
                // hidden is left as it is.
                lastState = ((ButtonBarActivity) getActivity()).bottomSheetBehavior.getState();
                Log.e("FRAGMENT", "" + lastState);
                if (getActivity() instanceof ButtonBarActivity && lastState != BottomSheetBehavior.STATE_HIDDEN) {
                    ((ButtonBarActivity) getActivity()).bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return fragmentCvmaBinding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("FRAGMENT", "DESSTROY");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("FRAGMENT", "onDetach");

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("FRAGMENT", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("FRAGMENT", "onResume");
    }
}
