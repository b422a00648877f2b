/*
 * Shows a web page in a WebView, taking its address from the intent extra "lianjie" or "url". It
 * also clears cookies, web storage and WebView databases, both when the view is set up and when
 * the activity is destroyed. In the lianjie setup, a chrome client drives the progress bar and
 * view clients send tel: links to the dialer while loading every other link in the same view. A
 * download listener there hands file links to the AllenVersionChecker download task. On Android 8
 * and later, a missing install permission makes the listener show a two-button CustomDialog, store
 * the link in downloadUrl and open the system settings screen; onActivityResult then restarts the
 * download or shows a cancel toast. The type extra decides whether leaving also starts
 * MainActivity.
 */
package com.belmevel.flb.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.gyf.immersionbar.ImmersionBar;
import com.belmevel.flb.BaseActivity;
import com.belmevel.flb.MainActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.util.CustomDialog;
import com.belmevel.flb.util.Tos;

public class LoginXYActivity extends BaseActivity {
    @BindView(R.id.login_web)
    public WebView loginWeb;
    @BindView(R.id.login_xy_back)
    public RelativeLayout loginXyBack;
    @BindView(R.id.details_type4_toolbar)
    public Toolbar detailsType4Toolbar;
    @BindView(R.id.txt_title)
    public TextView txt_title;
    @BindView(R.id.progress)
    public ProgressBar progress;//进度条

    /**
     * Read from the "type" extra with default 0; only the value 3 changes behaviour, making the
     * back key and the close button also start MainActivity.
     */
    private int type;
    /**
     * Created by the download listener just before a dialog is requested; showTwoButtonDiaLog
     * reads it, so it must be set before that call.
     */
    public CustomDialog.Builder mBuilder;
    /**
     * Holds the dialog last shown, so the dialog's own button listeners can dismiss it.
     */
    public CustomDialog mDialog;

    // 显示一个对话框
    private void showTwoButtonDiaLog(String title, String positiveBtnText, String negativeBtnText,
                                     final View.OnClickListener positive, final View.OnClickListener negative) {
        // Builds the dialog from mBuilder, which is null until the download listener assigns it,
        // so callers must create the builder first.
        mDialog = mBuilder
                .setMessage(title)
                .setPositiveButton(positiveBtnText, positive)
                .setNegativeButton(negativeBtnText, negative)
                .createTwoButtonDialog();
        mDialog.show();
    }

    // 跳转到系统“未知应用权限授予”页面
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void toInstallPermissionSettingIntent() {
        // The "package:" URI scopes the settings screen to this app rather than to a list of all
        // apps.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent();
        intent.setData(packageURI);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8 and later this action with the package URI opens the per-app switch for
            // installing unknown apps, which canRequestPackageInstalls checks.
            intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
            intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        } else {
            intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
        }
        // The result comes back to onActivityResult, which matches this same request code before
        // resuming the pending download.
        startActivityForResult(intent, 10087);
    }

    /**
     * Forwards to the private dialog method for the given activity; the download listener shows
     * its permission prompt through this helper.
     */
    public static void showDialogFor(LoginXYActivity activity, String title,

                                     String ok, String cancel, View.OnClickListener okc, View.OnClickListener canc) {
        activity.showTwoButtonDiaLog(title, ok, cancel, okc, canc);
    }

    /**
     * Forwards to the private settings launcher; it is called from the dialog's confirm button
     * only after an Android 8+ check.
     */
    public static void openInstallPermissionSettingsFor(LoginXYActivity activity) {
        activity.toInstallPermissionSettingIntent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_xy;
    }

    @Override
    public void initData() {
        super.initData();
        // The "lianjie" and "url" extras are checked independently, so if both are present both
        // setups run on the same WebView, and the later loadUrl wins.
        Intent intent = getIntent();
        String lianjie = intent.getStringExtra("lianjie");
        type=intent.getIntExtra("type",0 );
        // With no lianjie extra this whole block is skipped: no progress listener, no download
        // listener.
        if (lianjie != null) {
            loginWeb.canGoForward();
            loginWeb.getSettings();
            loginWeb.getSettings().setJavaScriptEnabled(true);
            loginWeb.getSettings().setUseWideViewPort(true);
            loginWeb.getSettings().setLoadWithOverviewMode(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                loginWeb.getSettings().setMediaPlaybackRequiresUserGesture(false);//播放音频，多媒体设置为免用户手动即可播放
            }
            loginWeb.getSettings().setSupportZoom(true);
            loginWeb.getSettings().setBuiltInZoomControls(true);
            loginWeb.getSettings().setDisplayZoomControls(false);
            loginWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以打开窗口。
            loginWeb.getSettings().setAllowFileAccess(true);//设置可以访问文件。
            loginWeb.getSettings().setLoadsImagesAutomatically(true);//允许自加载图片。
            loginWeb.getSettings().setDefaultTextEncodingName("utf-8");//设置编码格式。
            loginWeb.getSettings().setUseWideViewPort(true);
            loginWeb.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            loginWeb.getSettings().setSavePassword(true);
            loginWeb.getSettings().setSaveFormData(true);// 保存表单数据
            loginWeb.getSettings().setDomStorageEnabled(true);
            loginWeb.getSettings().setDatabaseEnabled(true);
            // LOAD_NO_CACHE makes every page come from the network, never from the WebView cache.
            loginWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

            loginWeb.setWebChromeClient(new WebChromeClient() {//网页进度变化监听。
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Falls back to a direct lookup when the bound field is null, so progress
                    // updates still reach the bar.
                    if (progress == null) {
                        progress = findViewById(R.id.progress);
                    }
                    progress.setProgress(newProgress);
                    super.onProgressChanged(view, newProgress);
                }

            });
            loginWeb.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.contains("tel://")) {
                        Uri telUri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_DIAL, telUri);
                        startActivity(intent);
                    } else {
                        loginWeb.loadUrl(url);
                    }
                    return true;
                }
            });

            //设置下载监听,当点击下载时
            loginWeb.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                            long contentLength) {


                    // Below Android 8 there is no per-app install permission to check, so control
                    // falls straight through to the download.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        boolean haveInstallPermission;
                        // 权限判断
                        haveInstallPermission = getPackageManager().canRequestPackageInstalls();
                        if (!haveInstallPermission) {
                            // The builder must exist before showDialogFor, because
                            // showTwoButtonDiaLog builds the dialog from mBuilder.
                            mBuilder = new CustomDialog.Builder(LoginXYActivity.this);
                            LoginXYActivity.showDialogFor(LoginXYActivity.this, "当前无安装权限，请授权", "确定", "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        // Stores the link before leaving for settings, because
                                        // onActivityResult has only this field to restart the
                                        // download from.
                                        downloadUrl = url;
                                        LoginXYActivity.openInstallPermissionSettingsFor(LoginXYActivity.this);
                                        mDialog.dismiss();
                                    }
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mDialog.dismiss();
                                    Tos.show(LoginXYActivity.this, "已取消下载");
                                }
                            });
                            // Stops here without downloading; the download resumes, if at all,
                            // from onActivityResult after the settings screen returns.
                            return;
                        }
                    }

                    // With the install permission, or below Android 8 where none is asked for, the download starts.
                    Log.i("LoginXYActivity", "开始下载");
                    // Starts a download-only task with the direct-download and force-redownload
                    // flags on, the same call onActivityResult makes with downloadUrl.
                    AllenVersionChecker.getInstance()
                            .downloadOnly(
                                    UIData.create().setDownloadUrl(url))
                            .setDirectDownload(true)
                            .setForceRedownload(true)
                            .executeMission(LoginXYActivity.this);
                }
            });
            loginWeb.loadUrl(lianjie);//开始加载网页。
            // WebView keeps a single view client, so the client set here is the one that receives
            // page events for this load.
            loginWeb.setWebViewClient(new WebViewClient() {//获得网页的标题。
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Hides the bar once a page finishes, so the chrome client's progress updates
                    // are only visible during the first load.
                    progress.setVisibility(View.GONE);//消失
                    txt_title.setText(view.getTitle());//获取网页的标题。

                    // Re-applies JavaScript and zoom settings after every finished page.
                    loginWeb.getSettings().setJavaScriptEnabled(true);
                    loginWeb.getSettings().setSupportZoom(true);
                    loginWeb.getSettings().setBuiltInZoomControls(true);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Matches "tel:" anywhere in the URL; for example "tel:123" goes to the dialer
                    // instead of loading in the view.
                    if (url.contains("tel:")) {
                        Uri telUri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_DIAL, telUri);
                        startActivity(intent);
                    } else {
                        loginWeb.loadUrl(url);
                    }
                    return true;
                }
            });
        }
        // Sets up the same WebView settings, but unlike the lianjie setup installs no chrome
        // client and no download listener.
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            loginWeb.canGoForward();
            loginWeb.getSettings();
            loginWeb.getSettings().setJavaScriptEnabled(true);
            loginWeb.getSettings().setUseWideViewPort(true);
            loginWeb.getSettings().setLoadWithOverviewMode(true);
            loginWeb.getSettings().setSupportZoom(true);
            loginWeb.getSettings().setBuiltInZoomControls(true);
            loginWeb.getSettings().setDisplayZoomControls(false);
            loginWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以打开窗口。
            loginWeb.getSettings().setAllowFileAccess(true);//设置可以访问文件。
            loginWeb.getSettings().setLoadsImagesAutomatically(true);//允许自加载图片。
            loginWeb.getSettings().setDefaultTextEncodingName("utf-8");//设置编码格式。
            loginWeb.getSettings().setUseWideViewPort(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                loginWeb.getSettings().setMediaPlaybackRequiresUserGesture(false);//播放音频，多媒体设置为免用户手动即可播放
            }
            loginWeb.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            loginWeb.getSettings().setSavePassword(true);
            loginWeb.getSettings().setSaveFormData(true);// 保存表单数据
            loginWeb.getSettings().setDomStorageEnabled(true);
            loginWeb.getSettings().setDatabaseEnabled(true);
            loginWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // The client is installed before loadUrl here, so the first page's events already
            // reach it.
            loginWeb.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    txt_title.setText(view.getTitle());//获取网页的标题。

                    loginWeb.getSettings().setJavaScriptEnabled(true);
                    loginWeb.getSettings().setSupportZoom(true);
                    loginWeb.getSettings().setBuiltInZoomControls(true);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.contains("tel:")) {
                        Uri telUri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_DIAL, telUri);
                        startActivity(intent);
                    } else {
                        loginWeb.loadUrl(url);
                    }
                    return true;
                }
            });
            loginWeb.loadUrl(url);//开始加载网页。
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Paints the status bar white with dark icons and the navigation bar white.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        //清理缓存和历史记录
        android.webkit.CookieSyncManager.createInstance(getApplicationContext());
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Session cookies are removed with a null callback and all cookies are dropped; on API
            // 21+ flush writes the change, and older versions sync through CookieSyncManager.
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();//同步cookie
        }
        android.webkit.WebStorage.getInstance().deleteAllData();
        // The two named databases are deleted only when external storage reports MEDIA_MOUNTED.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        }

    }

    // Activity返回之后就会调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK from the settings screen is treated as a refusal and
        // only shows a toast.
        if (requestCode == 10087) {
            if (resultCode == Activity.RESULT_OK && requestCode == 10087) {
                AllenVersionChecker.getInstance()
                        .downloadOnly(
                                UIData.create().setDownloadUrl(downloadUrl))
                        .setDirectDownload(true)
                        .setForceRedownload(true)
                        .executeMission(LoginXYActivity.this);
            } else {
                Tos.show(LoginXYActivity.this, "已取消安装");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Repeats the clearing done in initView, so cookies and web storage do not outlive this
        // activity.
        super.onDestroy();

        android.webkit.CookieSyncManager.createInstance(getApplicationContext());  //Create a singleton CookieSyncManager within a context
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance(); // the singleton CookieManager instance
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();//同步cookie
        }

        android.webkit.WebStorage.getInstance().deleteAllData();
        //删除webview 数据库
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        }

        // The field may already be null here, so the WebView is touched only if it is still set.
        if (loginWeb != null) {
            loginWeb.resumeTimers();
        }
    }

    //	当点击返回键时，如果有上一个页面，退到上一个页面而不是退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: it steps back through WebView history if there is any,
        // otherwise it runs the normal back action; other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (loginWeb.canGoBack()) {
                if (type==3) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    loginWeb.goBack();
                }else {
                    loginWeb.goBack();
                }
            } else {
                if (type==3) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    onBackPressed();
                }else {
                    onBackPressed();
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * The close button finishes the activity whether or not the WebView has history; with type 3,
     * MainActivity is started first.
     */
    @OnClick(R.id.login_xy_back)
    public void onViewClicked() {
        if (loginWeb.canGoBack()) {
            if (type==3) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            }else {
                finish();
            }
            // 只有一个页面那么返回后退出
        } else {
            if (type==3) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            }else {
                finish();
            }
        }
    }

    /**
     * Set only when a download waits for install permission; read by onActivityResult, and null if
     * no download was deferred.
     */
    public String downloadUrl;
}
