/*
 * Wraps URLEncoder and URLDecoder with UTF-8, so the forum address can travel as one fragment
 * argument and be turned back into the address there.
 */
package forum;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Encodes the forum address for the fragment's arguments, and decodes it there.
 */
public class UrlEncoder {

    public String encode(String url) {
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by Java, so this checked exception becomes an unchecked
            // error.
            throw new IllegalStateException(e);
        }
    }

    public String decode(String encoded) {
        try {
            return URLDecoder.decode(encoded, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
