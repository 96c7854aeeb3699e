/*
 * Backs a RecyclerView with a list of NewsItem entries, where the entry's type picks the row.
 * getItemViewType returns that type, and RecyclerView passes the same number to onCreateViewHolder
 * and onBindViewHolder. Type 1 becomes an AdView built in code and handed to the AdListener; any
 * other type is inflated from news_item. Binding fills only type 0 rows with their image and a tap
 * handler. The list is read by position on every call and kept by reference, so the caller must
 * notify the adapter after changing it.
 */
package com.allalio.telugunewspapers.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allalio.telugunewspapers.R;
import com.allalio.telugunewspapers.model.NewsItem;
import com.allalio.telugunewspapers.view.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Shows news entries as pictures and ad rows as banners. A tap on a picture hands the entry's URL
 * to the listener's onNewsItemClick; each new banner is handed to onAdViewCreated, which loads it.
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller, not copied; the index in this list is the adapter position.
     */
    private final ArrayList<NewsItem> newsItems;
    private final Context context;
    private final AdListener adListener;

    public NewsAdapter(ArrayList<NewsItem> newsItems, Context context, AdListener adListener) {
        this.newsItems = newsItems;
        this.context = context;
        this.adListener = adListener;
    }

    @Override
    public int getItemViewType(int position) {
        return newsItems.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The banner gets its size and unit ID before the listener sees it, because the ad view's
        // loadAd refuses to run until both are set.
        if (viewType == 1) {
            AdView adView = new AdView(context);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(context.getString(R.string.banner_ad_unit_id));
            adListener.onAdViewCreated(adView);
            view = adView;
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.news_item, parent, false);
        }
        // ViewHolder is abstract, so an empty anonymous subclass is enough; binding only uses
        // itemView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NewsItem newsItem = newsItems.get(position);
        if (newsItem.getType() == 0) {
            ((ImageView) holder.itemView).setImageResource(newsItem.getImage());
            // Set on every bind, replacing the previous entry's listener, so a recycled row opens
            // the URL of the entry now shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adListener.onNewsItemClick(newsItem.getUrl());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return newsItems.size();
    }
}
