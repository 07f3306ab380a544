/*
 * Renders a user's community posts with the author's avatar and nickname, post time, title,
 * content, and like count with a liked state. An image marker appears only when the post has
 * pictures. Taps on the delete button, like area and title area are sent to the adapter's child
 * click listener, and nothing here changes the data itself.
 */
package com.zalbenex.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.CommunityBean;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

public class MySpaceCommunityTwoAdapter extends BaseQuickAdapter<CommunityBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, CommunityBean item) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        GlideUtils.loadAvatar(mContext,item.getAvatar(),ivAvatar);
        if (!TextUtils.isEmpty(item.getUser_nickname())){
            helper.setText(R.id.tv_name,item.getUser_nickname());
        }else {
            helper.setText(R.id.tv_name,"");
        }
        if (!TextUtils.isEmpty(item.getAddtime())){
            helper.setText(R.id.tv_time,item.getAddtime());
        }else{
            helper.setText(R.id.tv_time,"");
        }
        // The like count shows as a plain number; the icon on the next line is selected only when
        // is_comment_likes equals 1.
        helper.setText(R.id.tv_like,String.valueOf(item.getComment_likes()));
        ((ImageView)helper.getView(R.id.iv_like)).setSelected(item.getIs_comment_likes()==1);
        if (!TextUtils.isEmpty(item.getContent())){
            helper.setText(R.id.tv_content,item.getContent());
        }else {
            helper.setText(R.id.tv_content,"");
        }
        if (!TextUtils.isEmpty(item.getTitle())){
            helper.setText(R.id.tv_title,item.getTitle());
        }else{
            helper.setText(R.id.tv_title,"");
        }
        // Only the marker's visibility depends on the image list; a null list and an empty list
        // both hide it.
        if (item.getImg()!=null&&item.getImg().size()!=0){
            helper.getView(R.id.iv_img).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_img).setVisibility(View.GONE);
        }
        // Each registered id reaches the owner's child click listener with the row position, so
        // deleting and liking are handled outside this adapter.
        helper.addOnClickListener(R.id.iv_delete) ;
        helper.addOnClickListener(R.id.ll_like) ;
        helper.addOnClickListener(R.id.ll_title);
    }

    /**
     * Passes 0 as the layout resource id; because it is protected, it can be called only from this
     * package or a subclass.
     */
    protected MySpaceCommunityTwoAdapter() {
        super(0);
    }

}
