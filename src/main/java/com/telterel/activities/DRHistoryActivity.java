/*
 * Shows the viewing history as a vertical list under a title bar that has a back action and a
 * share icon. onCreate sets paging to page 1, builds the views and the title bar, and starts the
 * first load. loadHistory posts a page query to a background executor, and the results come back
 * through a callback that holds this activity and the first-page flag. Unlike the favorites
 * screen, loadHistory never resets page itself.
 */
package com.telterel.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import one.drama.shorts.R;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import adapters.HistoryAdapter;

import listeners.ShareClickListener;
import listeners.TitleItemClickListener;

import loadmore.LoadMoreHelper;

import repository.HistoryRepository;

import storage.HistoryQueryTask;
import storage.HistoryStore;

import support.HistoryLoadCallback;

import util.BackgroundExecutor;
import util.Logger;

public class DRHistoryActivity extends AppCompatActivity {
   public static final Logger LOG = new Logger("DRHistoryActivity");
   public TitleBar titleBar;
   public RecyclerView recyclerView;
   public RelativeLayout emptyLayout;
   public TextView emptyText;
   public HistoryAdapter adapter;
   public int page;
   public boolean reachedEnd;
   public LoadMoreHelper.Loader loader;

   /**
    * Queries whatever page currently holds, and isFirstPage is only passed on to the callback.
    * Nothing happens when no history source is registered, and the cast assumes that source is a
    * HistoryStore.
    */
   public final void loadHistory(boolean isFirstPage) {
      HistoryRepository.Source model = HistoryRepository.source;
      if (model != null) {
         int currentPage = page;
         HistoryLoadCallback callback = new HistoryLoadCallback(this, isFirstPage);
         HistoryStore store = (HistoryStore) model;
         HistoryQueryTask task = new HistoryQueryTask(store.dao, currentPage, callback);
         BackgroundExecutor.executor.execute(task);
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.da_activity_history);
      // Paging state is set before the first load at the end of onCreate, so that load queries
      // page 1.
      page = 1;
      reachedEnd = false;
      titleBar = findViewById(R.id.title_bar);
      recyclerView = findViewById(R.id.recyclerView);
      adapter = new HistoryAdapter(this);
      recyclerView.setLayoutManager(new LinearLayoutManager(this));
      recyclerView.setAdapter(adapter);
      emptyText = findViewById(2131363885);
      emptyLayout = findViewById(R.id.emptyLayout);
      // An empty anonymous listener, so this screen adds no item-click handling of its own.
      adapter.itemClickListener = new HistoryAdapter.OnItemClickListener() {};
      // The title bar is built from a list of sections, and only one is added. It carries the
      // history title text, the back icon and the back click listener, with Auto alignment and
      // black as its color resource.
      ArrayList<TitleBar.g_2> sections = new ArrayList<>();
      TitleBar.b_2 backIcon = new TitleBar.b_2(2131231301);
      String historyText = getString(2131952197);
      TitleBar.d_2 titleComponent = new TitleBar.d_2();
      titleComponent.b = historyText;
      TitleItemClickListener backListener = new TitleItemClickListener(this, 27);
      TitleBar.h_2 alignment = TitleBar.h_2.Auto;
      TitleBar.g_2 startSection = new TitleBar.g_2(0);
      startSection.f = true;
      startSection.a = 0;
      startSection.b = titleComponent;
      startSection.c = backIcon;
      startSection.i = backListener;
      startSection.d = alignment;
      startSection.e = false;
      startSection.g = true;
      startSection.h = R.color.black;
      sections.add(startSection);
      // The share icon and its click listener are bundled together as a single end item for the
      // bar.
      TitleBar.b_2 shareIcon = new TitleBar.b_2(R.drawable.share);
      ShareClickListener shareListener = new ShareClickListener(this, 9);
      TitleBar.c_2 endIcon = new TitleBar.c_2(shareIcon, shareListener);
      TitleBar.a_2 configure = titleBar.getConfigure();
      configure.b();
      TitleBar titleBtn = titleBar;
      titleBtn.z = 0.0F;
      titleBtn.f = endIcon;
      // Style 0 is Typeface.NORMAL, so the medium weight comes only from the family name.
      Typeface titleFont = Typeface.create("sans-serif-medium", 0);
      titleBtn.A.k = titleFont;
      configure.d(R.string.history_title);
      titleBtn.g = sections;
      configure.c(0);
      // These colors are resolved to color ints through ContextCompat, unlike the section above,
      // which is given a color resource id.
      titleBtn.n = ContextCompat.getColor(this, R.color.black);
      titleBtn.j = ContextCompat.getColor(this, 2131099737);
      titleBtn.k = ContextCompat.getColor(this, R.color.black);
      configure.a();
      // The first load passes false as the first-page flag; page is already 1 from above.
      loadHistory(false);
   }
}
