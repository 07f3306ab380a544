/*
 * Shows a list of image addresses as square cells. Each cell is a plain ImageView built in code
 * and sized from the news_image_cell dimension. Binding hands the address at the cell's position
 * to GlideUtils. The list is held by reference, so the count follows whatever the caller's list
 * holds when the RecyclerView asks.
 */
package app.live.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.List;

/**
 * The images of a post, one square cell each, in the post row's grid.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<String> images;

    public ImageGridAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // Width and height share this one pixel size, so every cell is square; CENTER_CROP fills
        // it by cropping the longer side.
        int size = context.getResources().getDimensionPixelSize(R.dimen.news_image_cell);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
        // cell caches no child views.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GlideUtils.loadImageWithTarget(context, images.get(position), (ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
