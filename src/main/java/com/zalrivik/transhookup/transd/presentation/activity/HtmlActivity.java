/*
 * Shows a web page in a WebView with a back button. The URL comes from the "url" extra, and the
 * header text comes from the "title" extra, read as a string resource id. onCreate inflates the
 * layout, binds views and then loads the page. JavaScript is turned on before loading.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrivik.transhookup.transd.R;

public class HtmlActivity extends BaseActivity {

    private Unbinder unbinder;

    @BindView(R.id.html_title)
    TextView titleView;
    @BindView(R.id.html_web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_view);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.html_back)
    void onBack(View v) {
        onBackPressed();
    }

    private void initView() {
        // The title extra is a string resource id, not text; without it the privacy policy title
        // is shown.
        titleView.setText(getIntent().getIntExtra("title", R.string.privacy_policy));
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

}
