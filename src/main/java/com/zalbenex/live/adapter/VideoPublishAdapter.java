/*
 * Binds a grid of publish tiles from two parallel path lists, using the same count, tile and
 * preview rules as CommunityPublishAdapter but with no picker registered. The add tile calls
 * openVideoPicker, which forwards to launchVideoPicker. The close icon reports its tile to a
 * VideoItemActionListener, and removeItem drops an entry from both lists and refreshes the grid.
 */
package com.zalbenex.live.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.live.activity.PreViewActivity;
import com.zalbenex.live.activity.VideoCompletePlayActivity;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

public class VideoPublishAdapter extends RecyclerView.Adapter<VideoPublishAdapter.VideoItemHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<String> mediaPaths;
    private VideoItemActionListener itemListener;
    private List<String> previewPaths;
    private String mediaType;
    private Bitmap videoThumbnail;

    public VideoPublishAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        mediaPaths = new ArrayList<>();
        previewPaths = new ArrayList<>();
    }

    @Override
    public int getItemCount() {

        // Nine or more entries show no add tile. Below that only mode "0" adds one, e.g. 5 images
        // give 6 tiles; any other mode, null included, gives just the list size.
        if (mediaPaths.size() >= 9) {
            return mediaPaths.size();
        } else {
            if ("0".equals(mediaType)) {//如果类型为图片
                return mediaPaths.size() + 1;//最多9条
            } else {
                return mediaPaths.size();
            }
        }

    }

    @Override
    public VideoItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VideoItemHolder holder = new VideoItemHolder(inflater.inflate(R.layout.item_community_publish, parent, false));
        return holder;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(VideoItemHolder holder, int position) {
        // Positions past the list are the trailing add tile.
        if (position >= mediaPaths.size()) {
            holder.image.setImageResource(R.mipmap.bg_community_publish_add);
            holder.closeButton.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openVideoPicker();
                }
            });
        } else {
            if (mediaType.equals("0")) {
                GlideUtils.loadImageWithTarget(context, mediaPaths.get(position), holder.image);
            } else {
                holder.image.setImageBitmap(videoThumbnail);
            }
            holder.closeButton.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (previewPaths != null && previewPaths.size() > 0) {
                        // Images open the preview at index 0 whichever tile was tapped; otherwise
                        // the first path is played as a video.
                        if ("0".equals(mediaType)) {
                            Intent intent = new Intent(context, PreViewActivity.class);
                            intent.putStringArrayListExtra("image", (ArrayList<String>) previewPaths);
                            intent.putExtra("position", 0);
                            context.startActivity(intent);
                        } else {
                            Intent videoIntent = new Intent(context, VideoCompletePlayActivity.class);
                            videoIntent.putExtra("videoUrl", previewPaths.get(0));
                            context.startActivity(videoIntent);
                        }
                    }

                }
            });
            // The captured position stays current because removeItem refreshes the whole grid. The
            // listener, not the adapter, decides whether to remove the tile.
            holder.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null)
                        itemListener.onItemAction(position, mediaPaths.get(position));
                }
            });
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    public void removeItem(int position) {
        // Both lists lose the same index, so they stay aligned; an out-of-range index throws
        // IndexOutOfBoundsException.
        mediaPaths.remove(position);
        previewPaths.remove(position);
        notifyDataSetChanged();
    }



    public void pickRemainingImages() {
        // Requests the number of images that still fit in nine, e.g. 7 listed gives 2.
        launchImagePicker(9 - mediaPaths.size());
    }

    public void launchImagePicker(int count) {
    }

    public void openVideoPicker() {
        launchVideoPicker();
    }

    public void launchVideoPicker() {

    }

    /**
     * Returns the mode string as stored, which is null if it was never assigned.
     */
    public String getMediaType() {
        return mediaType;
    }

    public void setItemListener(VideoItemActionListener itemListener) {
        this.itemListener = itemListener;
    }


    /**
     * Gets the position and path of the tile whose close icon was tapped.
     */
    public interface VideoItemActionListener {
        void onItemAction(int position, Object obj);
    }


    /**
     * Holds the tile image and its close icon from item_community_publish, the layout both
     * adapters inflate.
     */
    static class VideoItemHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView closeButton;

        VideoItemHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_ic);
            closeButton = itemView.findViewById(R.id.close_iv);
        }
    }

}
