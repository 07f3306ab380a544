/*
 * DataCallback carrying the JsonBean result of a gift request.
 */
package live.detail;

import app.base2.DataCallback;

import com.zalbenex.live.model.JsonBean;

public interface GiftCallback extends DataCallback<JsonBean> {
}
