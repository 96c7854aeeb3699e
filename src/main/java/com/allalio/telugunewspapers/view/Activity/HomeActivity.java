/*
 * Hosts the tabbed home screen: a ViewPager gets its pages from TabsPagerAdapter through the
 * support fragment manager, and the TabLayout is linked to that pager so tabs and pages move
 * together. The back key does not leave right away; it opens a confirmation dialog, and only the
 * Yes button closes the screen.
 */
package com.allalio.telugunewspapers.view.Activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.allalio.telugunewspapers.R;
import com.allalio.telugunewspapers.adapter.TabsPagerAdapter;

/**
 * Home screen showing the news tabs.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.exit_title))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(getString(R.string.yes_button_text),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // finish() closes this activity from the Yes button. onBackPressed
                                // never calls super, so the dialog is the only way the back key
                                // leaves this screen.
                                finish();
                            }
                        }).setNegativeButton(getString(R.string.no_button_text),
                new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ViewPager viewPager = findViewById(R.id.view_pager);
        // The adapter is set before the TabLayout is linked below, so the tabs are built from its
        // pages, and their page titles, as soon as they are linked.
        viewPager.setAdapter(new TabsPagerAdapter(getSupportFragmentManager()));
        final TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
    }

}
