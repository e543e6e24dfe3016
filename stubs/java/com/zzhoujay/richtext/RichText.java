// Stand-in for RichText (com.zzhoujay.richtext): HTML into a TextView through android.text.Html.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {
    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    /** Html.fromHtml keeps no image cache. */
    public static void initCacheDir(Context context) {
    }

    public static void clear(Object tag) {
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public RichText autoFix(boolean autoFix) {
        return this;
    }

    public RichText autoPlay(boolean autoPlay) {
        return this;
    }

    /**
     * Renders at once with no image getter, so img tags get no loaded picture here, unlike the
     * library, which fetches the images.
     */
    public void into(TextView textView) {
        textView.setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
