/*
 * Binds one followed user per row: avatar, level icon, nickname, fan-count text, follow state and
 * live marker. convert takes the UserInfo out of its MyFollowInnerItem, and bindUserInfo writes
 * each view. MyFollowInnerItem matches rows by user id and compares the same six fields that are
 * bound. So a row is rebound only when one of them differs.
 */
package com.zalbenex.live.ui.provider;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.mvp.ItemProvider;
import app.mvp.ListItem;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.Objects;

public class MyFollowInnerProvider extends ItemProvider<MyFollowInnerProvider.MyFollowInnerItem> {
  public static class MyFollowInnerItem implements ListItem<UserInfo> {

    private final UserInfo info;
    /**
     * Always 2, since this class has no setter for it.
     */
    private int spanSize = 2;

    public MyFollowInnerItem(UserInfo info) {
      this.info = info;
    }

    static UserInfo extractUserInfo(MyFollowInnerItem item) {
      return item.info;
    }

    @Override
    public boolean isSameItem(ListItem<?> newItem) {
      if (newItem instanceof MyFollowInnerItem) {
        // User ids are compared with ==.
        return getData().getId() == ((MyFollowInnerItem) newItem).getData().getId();
      }
      return false;
    }

    @Override
    public int getItemType() {
      return R.layout.item_my_follow_inner;
    }

    @Override
    public int getItemType2() {
      return spanSize;
    }

    @Override
    public boolean isContentSame(ListItem<UserInfo> newItem) {
      // The string fields are compared with the null-safe Objects.equals, and the three numeric
      // fields with !=.
      if (!Objects.equals(newItem.getData().getAvatar(), getData().getAvatar())) {
        return false;
      }
      if (!Objects.equals(newItem.getData().getVoteTotalIcon(), getData().getVoteTotalIcon())) {
        return false;
      }
      if (!Objects.equals(newItem.getData().getUserNickname(), getData().getUserNickname())) {
        return false;
      }
      if (newItem.getData().getAttention() != getData().getAttention()) {
        return false;
      }
      if (newItem.getData().getIsWatchlist() != getData().getIsWatchlist()) {
        return false;
      }
      if (newItem.getData().getIsLive() != getData().getIsLive()) {
        return false;
      }
      return true;
    }

    @Override
    public UserInfo getData() {
      return info;
    }

    @Override
    public Object getChangePayload(ListItem<UserInfo> newItem) {
      return null;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_my_follow_inner;
  }

  @Override
  public int getItemViewType() {
    return R.layout.item_my_follow_inner;
  }

  @Override
  public void convert(
      @NonNull BaseViewHolder helper, @NonNull MyFollowInnerProvider.MyFollowInnerItem item) {
    bindUserInfo(helper, MyFollowInnerItem.extractUserInfo(item));
  }

  /**
   * Every view is set on every bind, including the unselected and hidden cases, so nothing carries
   * over from a row this holder showed before. The fan-count text is built from getAttention
   * through the fans_count_int string resource.
   */
  private void bindUserInfo(BaseViewHolder helper, UserInfo userInfo) {
    // 用户头像
    GlideUtils.loadProfile(
        getContext(),
        userInfo.getAvatar(),
        (ImageView) helper.getView(R.id.iv_item_my_follow_inner_avatar));
    // 等级图标
    GlideUtils.loadImageWithTarget(
        getContext(),
        userInfo.getVoteTotalIcon(),
        (ImageView) helper.getView(R.id.iv_item_my_follow_inner_level));
    // 用户昵称
    helper.setText(R.id.tv_item_my_follow_inner_name, userInfo.getUserNickname());
    // 粉丝数量
    helper.setText(
        R.id.tv_item_my_follow_inner_fans_num,
        getContext().getString(R.string.fans_count_int, userInfo.getAttention()));
    // 关注状态
    View followView = helper.getView(R.id.tv_item_my_follow_inner_follow);
    // Only the value 1 marks the view selected; any other value clears it.
    followView.setSelected(userInfo.getIsWatchlist() == 1);
    // 直播状态
    helper.setVisible(R.id.iv_item_my_follow_inner_live_state, userInfo.getIsLive() == 1);
  }
}
