/*
 * Extends the title list with a picture: rows come from item_news, and after the base bind sets
 * the title and tap handler, Glide loads the item's large image into the row's imageView.
 */
package app.bratelor.ui.adapters;

import android.widget.ImageView;

import app.bratelor.R;
import app.bratelor.models.details.events.EventsDetailsResponseData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * News rows with the item's picture beside its title.
 */
public class LastNewsAdapter extends TitleAdapter<EventsDetailsResponseData> {
    public LastNewsAdapter(AdapterListener listener, List<EventsDetailsResponseData> items) {
        super(listener, items);
    }

    @Override
    protected String getTitle(EventsDetailsResponseData item) {
        return item.getTitle();
    }

    @Override
    protected int getLayout() {
        return R.layout.item_news;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Runs first so the title and click handling match every other title list.
        super.onBindViewHolder(holder, position);
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
        // Each link of getImage().getConversions().getLarge() must be non-null;
        // DiskCacheStrategy.ALL keeps both the downloaded and the resized copies on disk.
        Glide.with(imageView.getContext())
                .load(items.get(position).getImage().getConversions().getLarge().getUrl())
                .placeholder(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public interface AdapterListener extends Listener<EventsDetailsResponseData> {
    }
}
