/*
 * Checks which model ImageLoader2.buildUrl returns for each kind of path: null for an empty
 * string, a BNCObject carrying the path twice for a .bnc path, the string itself for http(s) and
 * content URLs, and ApiClient.resolveUrl's result for another relative path.
 */
package app.ui.image2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalbenex.live.glide.okhttp.BNCObject;
import com.zalbenex.live.retrofit.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoader2Test {

    @Test
    public void modelsFollowTheKindOfUrl() {
        assertNull(ImageLoader2.buildUrl(""));
        assertEquals(new BNCObject("pic/a.bnc", "pic/a.bnc"), ImageLoader2.buildUrl("pic/a.bnc"));
        assertEquals("https://cdn.example/a.png", ImageLoader2.buildUrl("https://cdn.example/a.png"));
        assertEquals("content://media/1", ImageLoader2.buildUrl("content://media/1"));
        assertEquals(ApiClient.resolveUrl("upload/a.png"), ImageLoader2.buildUrl("upload/a.png"));
    }
}
