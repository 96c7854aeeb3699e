/*
 * Builds the newspaper list as NewsItem entries in display order and hands it, with this fragment
 * as the AdListener, to NewsAdapter inside a vertical RecyclerView. Through onAdViewCreated the
 * adapter asks the fragment to load each banner it creates, and through onNewsItemClick it reports
 * which URL was tapped. The URL of the first paper is opened by another app through the system;
 * all other URLs open inside WebViewActivity.
 */
package com.allalio.telugunewspapers.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allalio.telugunewspapers.R;
import com.allalio.telugunewspapers.adapter.NewsAdapter;
import com.allalio.telugunewspapers.model.NewsItem;
import com.allalio.telugunewspapers.view.Activity.WebViewActivity;
import com.allalio.telugunewspapers.view.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

/**
 * This class is used for populating views for News Papers Fragment.
 */
public class NewsPapersFragment extends Fragment implements AdListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.news_papers_fragment,container,false);
        // The Mobile Ads SDK is initialized with the app id from resources before the adapter can
        // create any banners.
        MobileAds.initialize(getActivity(), getString(R.string.ad_app_id));
        ArrayList<NewsItem> newsItemsList = new ArrayList<>();
        // Type 0 entries carry a URL resource and a logo drawable, and list order is display
        // order.
        newsItemsList.add(new NewsItem(0,getString(R.string.eenadu_url),R.drawable.eenadu));
        newsItemsList.add(new NewsItem(0,getString(R.string.sakshi_url),R.drawable.sakshi));
        newsItemsList.add(new NewsItem(0,getString(R.string.andhra_jyothi_url),R.drawable.andhrajyothi));
        // Type 1 entries with an empty URL and no image are ad rows between groups of three
        // papers; the adapter shows a banner in each.
        newsItemsList.add(new NewsItem(1,"",0));
        newsItemsList.add(new NewsItem(0,getString(R.string.namasthe_telangana_url),R.drawable.namasthe_telangana));
        newsItemsList.add(new NewsItem(0,getString(R.string.praja_shakthi_url),R.drawable.praja_shakti));
        newsItemsList.add(new NewsItem(0,getString(R.string.nava_telangana_url),R.drawable.nava_telangana));
        newsItemsList.add(new NewsItem(1,"",0));

        newsItemsList.add(new NewsItem(0,getString(R.string.Andhra_prabha_url), R.drawable.andhra_prabha));
        newsItemsList.add(new NewsItem(0,getString(R.string.mana_telangana_url), R.drawable.mana_telangana));
        newsItemsList.add(new NewsItem(0,getString(R.string.manam_news_paper_url), R.drawable.manam_telugu_news_paper));
        newsItemsList.add(new NewsItem(1,"",0));
        newsItemsList.add(new NewsItem(0,getString(R.string.surya_url), R.drawable.surya));
        newsItemsList.add(new NewsItem(0,getString(R.string.andhra_bhoomi_url), R.drawable.andhra_bhoomi));
        newsItemsList.add(new NewsItem(0,getString(R.string.velugu_v6_news_paper_url), R.drawable.velugu_v6_news_paper));
        newsItemsList.add(new NewsItem(1,"",0));
        newsItemsList.add(new NewsItem(0,getString(R.string.vartha_url), R.drawable.vaartha));


        // This fragment is passed as the AdListener so the adapter can report ad views and
        // taps back here.
        NewsAdapter newsAdapter = new NewsAdapter(newsItemsList,getActivity(),this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Nested scrolling is off, so the list takes no part in nested scroll handling with a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(newsAdapter);

        MobileAds.initialize(getActivity(), getString(R.string.ad_app_id));

        return view;

    }

    @Override
    public void onAdViewCreated(AdView adView) {
        // Each banner gets a new default request with no extra parameters, one for each ad view
        // the adapter reports.
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onNewsItemClick(String url) {
        Intent intent;
        // The comparison ignores case. Only the first paper's URL is sent as ACTION_VIEW, so
        // another app such as a browser opens it. Example: a tap on the second paper does not
        // match, so its URL goes to WebViewActivity instead.
        if (url.equalsIgnoreCase(getString(R.string.eenadu_url))){
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } else {
            intent = new Intent(getActivity(), WebViewActivity.class);
            // The extra key must be the same resource string that WebViewActivity reads in
            // onCreate, or it receives a null URL.
            intent.putExtra(getString(R.string.webURL), url);
        }
        startActivity(intent);
    }
}
