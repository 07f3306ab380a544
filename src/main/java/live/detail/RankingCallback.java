/*
 * DataCallback whose result is a list of ranking users.
 */
package live.detail;

import app.base2.DataCallback;

import com.zalbenex.live.model.RankingUserBean;

import java.util.List;

public interface  RankingCallback extends DataCallback<List<RankingUserBean>> {
}
