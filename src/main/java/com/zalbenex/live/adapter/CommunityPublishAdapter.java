/*
 * Drives the media grid of a post composer, which shows either up to nine picked images plus a
 * trailing add tile, or one picked video shown by a frame taken from it. The constructor registers
 * image and video result callbacks on a picker bound to the hosting activity. Tapping the add tile
 * opens a bottom popup, and the chosen entry launches a picker. The result callbacks then fill the
 * path lists, set the mode, refresh the grid and report to the MediaPickListener. Tapping a tile
 * opens a preview or player, while the close icon only reports the tile to the
 * CommunityItemActionListener; entries leave the lists only through removeItem.
 */
package com.zalbenex.live.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.live.activity.PreViewActivity;
import com.zalbenex.live.activity.VideoCompletePlayActivity;
import com.zalbenex.live.custom.popup.PopBottomView;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.core.SessionStore;
import app.picker.ImagePickerHelper;

public class CommunityPublishAdapter extends RecyclerView.Adapter<CommunityPublishAdapter.CommunityItemHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Paths shown in the grid. Only the pick callbacks add to it, always together with
     * previewPaths, and removeItem removes from both, so the two lists hold the same entries at
     * the same indices.
     */
    private List<String> mediaPaths;
    private CommunityItemActionListener itemListener;
    private List<String> previewPaths;
    /**
     * Null before any pick, "0" after images were picked and "1" after a video was picked. It
     * decides the tile count, the tile image, the popup entries and the preview target.
     */
    private String mediaType;
    /**
     * Frame of the current video, made when the video is picked; it stays null until then and may
     * also be null if no frame could be read.
     */
    private Bitmap videoThumbnail;

    /**
     * Created on first use and then reused; its items and listener are replaced on every
     * showMediaPicker call.
     */
    private PopBottomView popupView;
    private final ImagePickerHelper picker;
    private MediaPickListener pickListener;

    /** The context is the composer; create the adapter in its onCreate (the picker registers there). */
    public CommunityPublishAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        mediaPaths = new ArrayList<>();
        previewPaths = new ArrayList<>();
        // The cast requires an activity context; any other Context throws ClassCastException here.
        picker = new ImagePickerHelper((ComponentActivity) context);
        picker.registerImageResult(this::onImagesPicked);
        picker.registerVideoResult(this::onVideoPicked);
    }

    @Override
    public int getItemCount() {

        // From nine entries up no add tile is shown. Below that only image mode appends one: 3
        // images give 4 tiles, the last being the add tile. A video, or a still-null mode, gives
        // just the list size, so an empty grid before any pick has no tiles.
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
    public CommunityItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommunityItemHolder holder = new CommunityItemHolder(inflater.inflate(R.layout.item_community_publish, parent, false));
        return holder;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(CommunityItemHolder holder, int position) {
        // Positions past the list can only be the trailing add tile of image mode.
        if (position >= mediaPaths.size()) {
            holder.image.setImageResource(R.mipmap.bg_community_publish_add);
            holder.closeButton.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showMediaPicker(view);
                }
            });
        } else {
            // Entries exist only after a pick callback has set mediaType, so it is non-null here.
            if (mediaType.equals("0")) {
                GlideUtils.loadImageWithTarget(context, mediaPaths.get(position), holder.image);
            } else {
                holder.image.setImageBitmap(videoThumbnail);
            }
            holder.closeButton.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Images open the preview at index 0 whichever tile was tapped; in video mode
                    // the single entry is played.
                    if (previewPaths != null && previewPaths.size() > 0) {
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
            // The position is captured at bind time. It stays current because every change to the
            // lists calls notifyDataSetChanged, which rebinds all tiles. The tile is only reported
            // here, not removed.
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
        // Removes the same index from both parallel lists; an index outside the list throws
        // IndexOutOfBoundsException.
        mediaPaths.remove(position);
        previewPaths.remove(position);
        notifyDataSetChanged();
    }


    /**
     * 添加图片和视频的弹框
     *
     * @param view
     */
    public void showMediaPicker(View view) {
        if (popupView == null) {
            popupView = new PopBottomView(context);
        }
        List<String> listData = new ArrayList<>();
        // In image mode only images may be added. In any other mode the popup also offers video,
        // so selection 1 can occur only then.
        if ("0".equals(mediaType)) {
            listData.add(context.getString(R.string.image));
        } else {
            listData.add(context.getString(R.string.image));
            listData.add(context.getString(R.string.video));
        }
        popupView.setItems(listData);
        popupView.setListener(new PopBottomView.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                switch (position) {
                    case 0:
                        // Asks for as many images as still fit in nine, e.g. 4 listed gives a
                        // request for 5.
                        launchImagePicker(9 - mediaPaths.size());
                        break;
                    case 1:
                        launchVideoPicker();
                        break;
                }
            }
        });
        popupView.show(view);
    }

    /**
     * Makes the same request as the popup's image entry, for callers outside the grid.
     */
    public void pickRemainingImages() {
        launchImagePicker(9 - mediaPaths.size());
    }

    public void launchImagePicker(int count) {
        picker.openGallery(count);
    }

    public void openVideoPicker() {
        launchVideoPicker();
    }

    public void launchVideoPicker() {
        picker.openVideoGallery();
    }

    /** Picked images join the grid in image mode ("0"). */
    @SuppressLint("NotifyDataSetChanged")
    private void onImagesPicked(ActivityResult result) {
        List<String> paths = ImagePickerHelper.getResultPaths(result);
        // A pick that returns no paths changes nothing and is not reported.
        if (paths.isEmpty()) {
            return;
        }
        // New paths are appended after whatever is already listed, and the listener is given only
        // the new ones.
        mediaType = "0";
        mediaPaths.addAll(paths);
        previewPaths.addAll(paths);
        notifyDataSetChanged();
        if (pickListener != null) {
            pickListener.onImagesPicked(paths);
        }
    }

    /** A picked video fills the grid alone (mode "1"), shown by a frame of it, which is its cover. */
    @SuppressLint("NotifyDataSetChanged")
    private void onVideoPicked(ActivityResult result) {
        String path = ImagePickerHelper.getResultPath(result);
        if (path == null) {
            return;
        }
        mediaType = "1";
        // A video replaces every earlier entry, so the grid then holds exactly one tile and no add
        // tile.
        mediaPaths.clear();
        previewPaths.clear();
        mediaPaths.add(path);
        previewPaths.add(path);
        // ThumbnailUtils returns null when no frame can be read; the tile then shows no image and
        // saveCover returns null.
        videoThumbnail = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        notifyDataSetChanged();
        if (pickListener != null) {
            // The cover is written before the listener is called, so the listener receives either
            // the saved file path or null.
            pickListener.onVideoPicked(path, saveCover());
        }
    }

    /** The video's frame as a JPEG file, or null when none could be read. */
    private String saveCover() {
        if (videoThumbnail == null) {
            return null;
        }
        // The millisecond timestamp gives each cover file a name that differs from covers saved at
        // other moments.
        File cover = new File(SessionStore.imageDir, "COVER_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(cover)) {
            // Writes JPEG at quality 80. Try-with-resources closes the stream, and a write failure
            // yields null instead of a path.
            videoThumbnail.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return cover.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setItemActionListener(CommunityItemActionListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setMediaPickListener(MediaPickListener pickListener) {
        this.pickListener = pickListener;
    }


    public interface CommunityItemActionListener {
        /**
         * Receives the position of the tile whose close icon was tapped, and that tile's path.
         */
        void onItemAction(int position, Object obj);
    }


    /** Told what the pickers handed back: image files, or one video file and its cover (or null). */
    public interface MediaPickListener {
        void onImagesPicked(List<String> paths);

        void onVideoPicked(String videoPath, String coverPath);
    }


    static class CommunityItemHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView closeButton;

        CommunityItemHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_ic);
            closeButton = itemView.findViewById(R.id.close_iv);
        }
    }

}
