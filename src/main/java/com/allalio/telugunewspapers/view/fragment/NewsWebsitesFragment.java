package com.allalio.telugunewspapers.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allalio.telugunewspapers.R;
import com.allalio.telugunewspapers.adapter.NewsAdapter;
import com.allalio.telugunewspapers.model.NewsItem;
import com.allalio.telugunewspapers.util.SpacingItemDecoration;
import com.allalio.telugunewspapers.view.Activity.WebViewActivity;
import com.allalio.telugunewspapers.view.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

/**
 * This class is used for populating views for Websites Fragment.
 */
public class NewsWebsitesFragment extends Fragment implements AdListener {
    /**
     * Builds the website grid. With two columns, each group of four sites fills two rows and the
     * following two type 1 ad entries fill one more row.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.news_websites_fragment,container,false);
        MobileAds.initialize(getActivity(), getString(R.string.ad_app_id));
        ArrayList<NewsItem> newsItemsList = new ArrayList<>();
        newsItemsList.add(new NewsItem(0,getString(R.string.great_andhra_url),R.drawable.great_andhra_website));
        newsItemsList.add(new NewsItem(0,getString(R.string.gulte_url),R.drawable.gulte));
        newsItemsList.add(new NewsItem(0,getString(R.string.sakshi_website_url),R.drawable.sakshi));
        newsItemsList.add(new NewsItem(0,getString(R.string.eenadu_website_url),R.drawable.eenadu));
        // Ad entries come in pairs so that every group of sites starts at the left column; a single
        // one would shift the rest of the grid by one cell.
        newsItemsList.add(new NewsItem(1,"",0));
        newsItemsList.add(new NewsItem(1,"",0));

        newsItemsList.add(new NewsItem(0,getString(R.string.telugu_one_url),R.drawable.telugu_one));
        newsItemsList.add(new NewsItem(0,getString(R.string.tupaki_website_url),R.drawable.tupaki));
        newsItemsList.add(new NewsItem(0,getString(R.string.etv_url),R.drawable.etv));
        newsItemsList.add(new NewsItem(0,getString(R.string.ntv_url),R.drawable.ntv));
        newsItemsList.add(new NewsItem(1,"",0));
        newsItemsList.add(new NewsItem(1,"",0));

        newsItemsList.add(new NewsItem(0,getString(R.string.web_dunia_url),R.drawable.webdunia));
        newsItemsList.add(new NewsItem(0,getString(R.string.telugu_360_url),R.drawable.telugu_360));
        newsItemsList.add(new NewsItem(0,getString(R.string.telugu_mirchi_website_url),R.drawable.telugu_mirchi_website));
        newsItemsList.add(new NewsItem(0,getString(R.string.namasthey_andhra_website_url),R.drawable.namaste_andhra_website));
        newsItemsList.add(new NewsItem(1,"",0));
        newsItemsList.add(new NewsItem(1,"",0));

        newsItemsList.add(new NewsItem(0,getString(R.string.times_of_india_samayam_website_url),R.drawable.samayam_website));
        newsItemsList.add(new NewsItem(0,getString(R.string.telugu_times_website_url),R.drawable.telugu_times_website));
        newsItemsList.add(new NewsItem(0,getString(R.string.telugu_news_18_website_url),R.drawable.telugu_news_18_website));
        newsItemsList.add(new NewsItem(0,getString(R.string.nava_telangana_website_url),R.drawable.nava_telangana_website));


        NewsAdapter newsAdapter = new NewsAdapter(newsItemsList,getActivity(),this);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        // Two columns; changing this count breaks the pairing of ad entries above.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The spacing is read from the ten_dp dimension resource and added around every cell,
        // ad cells included.
        recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(),R.dimen.ten_dp));
        recyclerView.setAdapter(newsAdapter);

        return view;

    }

    @Override
    public void onAdViewCreated(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Unlike the newspapers tab, every website opens inside the app, Eenadu included.
     */
    @Override
    public void onNewsItemClick(String url) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // The extra key matches the one WebViewActivity reads, so the page opens with this URL.
        intent.putExtra(getString(R.string.webURL), url);
        startActivity(intent);
    }
}
