package spanner;

import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.zalbenex.live.ui.livedetail.chat.ChatImageGetter;

/**
 * Turns the HTML of a chat line or a pin (with its images, such as GIF emoji) into the text a
 * TextView shows; the images arrive later through ChatImageGetter.
 */
public final class HtmlSpanner {

    private HtmlSpanner() {
    }

    public static Spanned fromHtml(String html, TextView target) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY, new ChatImageGetter(target), null);
    }
}
