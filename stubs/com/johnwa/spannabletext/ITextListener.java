// Stand-in for SpannableText (not served): told the URL of the clicked title.
package com.johnwa.spannabletext;

public interface ITextListener {
    void onClickText(String url);
}
