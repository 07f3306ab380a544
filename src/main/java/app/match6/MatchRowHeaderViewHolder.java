package app.match6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.smallnine.live.R;

import app.ui.image2.ImageLoader2;

/**
 * A row title of the map table: the player's picture (the row's detail) and name.
 */
public class MatchRowHeaderViewHolder extends AbstractViewHolder {
    private final RequestManager imageLoader;
    private final ImageView image;
    private final TextView text;

    public MatchRowHeaderViewHolder(LayoutInflater inflater, ViewGroup parent, RequestManager imageLoader) {
        super(inflater.inflate(R.layout.item_match6_header, parent, false));
        this.imageLoader = imageLoader;
        image = itemView.findViewById(R.id.match6Image);
        text = itemView.findViewById(R.id.match6Text);
    }

    public void bind(DetailMatchRow row) {
        text.setText(row == null ? "" : row.getLabel());
        ImageLoader2.loadImage(imageLoader, row == null ? null : row.getDetail(), image);
        if (row != null) {
            setBackgroundColor(row.getBackgroundColor());
        }
    }
}
