/*
 * Shows a web page whose address comes from the intent extra url, in a WebView with a close
 * control. It sets its own content view rather than using a layout hook, and picks the title from
 * the address.
 */
package com.belmevel.flb.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.belmevel.flb.R;

public class HideWebActivity extends AppCompatActivity {
   private TextView textView;
    private WebView webView;
    private String loadUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .init();
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        setContentView(R.layout.activity_hide_web);
        findViewById(R.id.black).setOnClickListener(view -> {
            finish();
        });

        textView=findViewById(R.id.title);
        webView=findViewById(R.id.webview);
        // Pins page text at 100 percent, whatever text size the system is set to.
        webView.getSettings().setTextZoom(100);
        loadUrl=getIntent().getStringExtra("url");
        // One agreement page address gets the user agreement title and any other non-empty address
        // gets the privacy title; a null or empty address leaves the title from the layout.
        if(loadUrl!=null&&!loadUrl.equals("")){
            if(loadUrl.equals("http://www.app.example/agreement_user.html")){
                textView.setText("百汇通用户协议");
            }else{
                textView.setText("隐私政策");
            }
        }
        webView.loadUrl(loadUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
       // Back closes the screen outright; pages visited inside the WebView are not stepped back
       // through.
       if (keyCode == KeyEvent.KEYCODE_BACK) {
           finish();
       }
        return super.onKeyDown(keyCode, event);
    }
}
