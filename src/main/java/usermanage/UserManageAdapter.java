/*
 * Binds each UserManageItem to an item_user_manage row. Each row shows the user's formatted level
 * and name, plus "blocked" and "muted" tags that appear only when the matching apply flag is set.
 * The operate view is registered for child clicks but is hidden on every bind, and load-more
 * support comes from implementing LoadMoreModule.
 */
package usermanage;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.ui.manager.UserLevelFormatter;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

public class UserManageAdapter extends BaseQuickAdapter<UserManageItem, BaseViewHolder> implements LoadMoreModule {
    
    private final UserLevelFormatter userInfoFormatter = new UserLevelFormatter();
    
    
    public UserManageAdapter() {
        // Starts with an empty mutable list; rows appear only once data is set on the adapter.
        super(R.layout.item_user_manage, new ArrayList<>());
        addChildClickViewIds(R.id.operate);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, UserManageItem item) {
        TextView userInfo = helper.getView(R.id.user_info);
        userInfo.setText(
                userInfoFormatter.buildLabel(item.getLevel(), item.getUsername()));
        
        // setGone with true hides the view, so operate is hidden on every row.
        helper.setGone(R.id.operate, true);
        
        helper.setText(R.id.blockState, ResUtils.getAppString(R.string.blocked));
        // The flag is negated because setGone(true) hides the tag; for example, blockApply true
        // gives setGone(false) and the tag shows.
        helper.setGone(R.id.blockState, !item.isBlockApply());
        
        helper.setText(R.id.muteState, ResUtils.getAppString(R.string.muted));
        helper.setGone(R.id.muteState, !item.isMuteApply());
    }
    
    /**
     * When a row is bound with a non-empty payload list this override is used, and it leaves the
     * row unchanged.
     */
    @Override
    protected void convert(BaseViewHolder helper,
            UserManageItem item,
            List<?> payloads) {
    }
}
