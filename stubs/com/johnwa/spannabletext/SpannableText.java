// Stand-in for SpannableText (not served): makes two titles in a text clickable links to their URLs, in a given colour.
package com.johnwa.spannabletext;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class SpannableText {

    private final Context context;
    private final ITextListener listener;
    private String text = "";
    private String[] targets = {};
    private String[] urls = {};
    private int color = Color.BLUE;
    private boolean underline;

    public SpannableText(Context context, ITextListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setParam(String text, String target1, String target2, String url1, String url2) {
        this.text = text;
        this.targets = new String[]{target1, target2};
        this.urls = new String[]{url1, url2};
    }

    public void setTargetStyle(int colorRes, boolean underline) {
        this.color = ContextCompat.getColor(context, colorRes);
        this.underline = underline;
    }

    /** Shows the text; each place a title occurs calls the listener with that title's URL on a click. */
    public void setTextView(TextView textView) {
        SpannableString spannable = new SpannableString(text);
        for (int i = 0; i < targets.length; i++) {
            String url = urls[i];
            for (int at = text.indexOf(targets[i]); at >= 0; at = text.indexOf(targets[i], at + targets[i].length())) {
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        listener.onClickText(url);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(underline);
                    }
                }, at, at + targets[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
