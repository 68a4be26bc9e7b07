/*
 * Shows either the privacy policy (type 0) or the user agreement (any other type) in a WebView.
 * initData sets up the WebView, then requests page info for a document id and channel id. A 200
 * response loads the remote page, while any other code or an error loads the bundled asset. After
 * each page finishes, the WebViewClient calls two JavaScript functions that fill in the company
 * and app names.
 */
package cece.shar.xingzuo.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import c.a.a.g.a;

import cece.shar.xingzuo.base.BaseActivity;
import cece.shar.xingzuo.entity.ChannelIdConfig;
import cece.shar.xingzuo.entity.PolicyInfoModel;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.h;

import f.f.i.o;
import f.f.i.q;

import gxsw.hkaj.comg.R;

/**
 * 隐私政策
 * 支持两种类型：0-隐私政策，1-用户协议
 */
public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * 加载隐私政策
     */
    private void loadPrivacyPolicy() {
        // hideLoading is called from the success, complete and error callbacks alike, so the
        // dialog is closed whichever of them runs.
        showLoading("加载中...");
        o request = o.n("api/getPolicyInfo");
        request.d("umengid", "gxsw.hkaj.comg");
        request.d("channelId", ChannelIdConfig.getValue());
        ((q) request).b(PolicyInfoModel.class).g(h.c(this)).a(new a<PolicyInfoModel>() {
            @Override
            public void a() {
                System.out.println("onComplete");
                hideLoading();
            }

            @Override
            public void f(PolicyInfoModel model) {
                System.out.println("onNext: " + model);
                hideLoading();
                if (model.getCode() == 200) {
                    // The page path from the response is appended to a fixed base URL. Any non-200
                    // code falls back to the bundled privacy page.
                    webView.loadUrl("https://policy-server.example/m/" + model.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                System.out.println("onError: " + e.getMessage());
                // A failed request also falls back to the local copy.
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }
        });
    }

    /**
     * 加载用户协议
     */
    private void loadUserAgreement() {
        showLoading("加载中...");
        o request = o.n("api/getPolicyInfo");
        // Differs from the privacy request only in this document id and in the fallback asset.
        request.d("umengid", "gxsw.hkaj.comg.UserRule");
        request.d("channelId", ChannelIdConfig.getValue());
        ((q) request).b(PolicyInfoModel.class).g(h.c(this)).a(new a<PolicyInfoModel>() {
            @Override
            public void a() {
                System.out.println("onComplete");
                hideLoading();
            }

            @Override
            public void f(PolicyInfoModel model) {
                System.out.println("onNext: " + model);
                hideLoading();
                if (model.getCode() == 200) {
                    webView.loadUrl("https://policy-server.example/m/" + model.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/user_agreement.html");
                }

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                System.out.println("onError: " + e.getMessage());
                webView.loadUrl("file:///android_asset/user_agreement.html");
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    /**
     * 初始化WebView和加载内容
     */
    @Override
    protected void initData() {
        int type = this.getIntent().getIntExtra("type", 0);
        // JavaScript must be enabled for the evaluateJavascript calls in onPageFinished to run.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // The client is installed before any load, so the injection runs for both the remote page
        // and the asset fallback.
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The loaded page must define setCompany and textModify. The string resource is
                // placed inside single quotes, and the returned values are ignored.
                webView.evaluateJavascript("setCompany('" + PrivacyActivity.this.getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                webView.evaluateJavascript("textModify('" + PrivacyActivity.this.getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
        // Only 0 selects the privacy policy, and 0 is also the default when the extra is missing.
        if (type == 0) {
            this.topBar.setTitle("隐私政策");
            this.loadPrivacyPolicy();
        } else {
            this.topBar.setTitle("用户协议");
            this.loadUserAgreement();
        }

        this.topBar.addLeftBackImageButton().setOnClickListener((view) -> onBackClick(view));
    }
}
