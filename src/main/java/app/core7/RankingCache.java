/*
 * Caches two kinds of ranking data, chosen by the mode field. One is a top-rated list of dramas
 * with completion rates, stored as DramaEntity rows under the "ranking-top_rated" key. The other
 * is a tag list stored in the tag_data table. request fetches the completion-rate ranking over
 * HTTP and joins it with drama details from the owner, while saveCache persists, getCache reads
 * back and isExpired judges age. Tag freshness lives in the "drama_shorts_config" preferences,
 * while top-rated freshness is tracked by DramaCacheController.
 */
package app.core7;

import app.storage.d1_2;
import app.storage.r0_2;
import app.storage.t0_2;
import app.storage.u0_2;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ce.IdCodec;
import app.lifecycle.AppLogger2;
import app.data.DatabaseHelper;
import qd.TagData;
import app.model.Actor;
import app.model.DramaEntity;
import app.model.DramaItem;
import app.model.RankingAdItem;
import yr.Analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RankingCache
   implements Requester, CacheReader, CacheWriter, CacheSource {

   /**
    * Supplies the Android context used to reach DramaCacheController, and the drama lookup used by
    * request.
    */
   public final DramaDataController owner;
   // Selects between the top-rated ranking and the tag list.
   public final int mode;

   public RankingCache(DramaDataController controller, int mode) {
      this.mode = mode;
      this.owner = controller;
   }

   /**
    * Mode 3 defers to the controller's expiry check for the top-rated key. Every other mode judges
    * the tag list by the time saveCache last stored it.
    */
   @Override
    public boolean isExpired() {
      switch (this.mode) {
         case 3: {
            return DramaCacheController.getInstance(this.owner.context).isCacheExpired("ranking-top_rated");
         }
         default: {
            DramaCacheController cacheController = DramaCacheController.getInstance(this.owner.context);
            SharedPreferences prefs = cacheController.context.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);

            // A zero time, from missing preferences or no prior save, skips the age check and
            // reports expired.
            long lastCacheTime;
            if (prefs == null) {
               lastCacheTime = 0L;
            } else {
               lastCacheTime = prefs.getLong("last_all_tag_cache_time", 0L);
            }

            if (lastCacheTime > 0L) {
               long elapsed = System.currentTimeMillis() - lastCacheTime;
               SharedPreferences periodPrefs = cacheController.context.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
               boolean shortPeriodEnabled;
               if (periodPrefs == null) {
                  shortPeriodEnabled = false;
               } else {
                  shortPeriodEnabled = periodPrefs.getBoolean("cache_time_period_enabled", false);
               }

               // 10 seconds when the short period is enabled, otherwise one day.
               long period;
               if (shortPeriodEnabled) {
                  period = 10000L;
               } else {
                  period = 86400000L;
               }

               // An elapsed time equal to the period still counts as fresh. For example, a save
               // 8000 ms ago with the short period enabled gives 8000 <= 10000, so not expired,
               // while 12000 ms would be expired.
               if (elapsed <= period) {
                  return false;
               }
            }

            return true;
         }
      }
    }

   /**
    * Mode 2 treats items as RankingAdItem and replaces the top-rated entries. Every other mode
    * treats them as Actor tags and rewrites the whole tag_data table.
    */
   @Override
    public void saveCache(List items) {
      SharedPreferences.Editor editor = null;
      DramaCacheController cacheController;
      switch (this.mode) {
         case 2: {
            cacheController = DramaCacheController.getInstance(this.owner.context);
            ArrayList entities = new ArrayList();

            for (RankingAdItem item : (List<RankingAdItem>) items) {
               // The finish rate travels in a small JSON object such as {"finish_rate":0.8}, which
               // getCache later parses back.
               JSONObject extra = new JSONObject();

               try {
                  extra.put("finish_rate", item.finishRate);
               } catch (JSONException e) {
                  DramaConverter.LOG.error("topRatedDataToCache " + e, null);
               }

               entities.add(new DramaEntity("ranking-top_rated", item.drama, extra.toString(), System.currentTimeMillis()));
            }

            // All entities go to the controller in one call, each stamped with the time it was
            // built.
            cacheController.addOrReplaceCache("ranking-top_rated", entities);
            return;
         }
         default: {
            cacheController = DramaCacheController.getInstance(this.owner.context);
            // Every existing tag row is deleted before, and outside, the insert transaction, so
            // the table ends up holding only this call's tags.
            androidx.recyclerview.widget.x_2 tagStore = cacheController.configHelper;
            ((DatabaseHelper) tagStore.b).getWritableDatabase().delete("tag_data", null, null);
            SQLiteDatabase database = ((DatabaseHelper) tagStore.b).getWritableDatabase();
            // Inserts run in one transaction that is committed only if every row is written; if an
            // exception escapes, endTransaction rolls them back.
            database.beginTransaction();

            try {
               for (Actor tag : (List<Actor>) items) {
                  ContentValues values = new ContentValues();
                  List ids = tag.getIds();
                  // Ids are stored as a comma-separated list of distinct trimmed values.
                  String joinedIds;
                  if (ids != null && !ids.isEmpty()) {
                     // A LinkedHashSet keeps first-seen order while dropping repeats, so [" a",
                     // "b", "a", null, " "] joins to "a,b".
                     Set<String> uniqueIds = new LinkedHashSet<>();
                     for (String id : (List<String>) ids) {
                        if (id == null) {
                           continue;
                        }
                        String trimmed = id.trim();
                        if (trimmed.length() > 0) {
                           uniqueIds.add(trimmed);
                        }
                     }
                     joinedIds = String.join(",", uniqueIds);
                  } else {
                     joinedIds = "";
                  }
                  values.put("tag_id", joinedIds);
                  values.put("tag_name", tag.getName());
                  // Gender and scope must be non-null here, since their value fields are read
                  // directly.
                  values.put("gender", tag.getGender().value);
                  values.put("scope", tag.getScope().value);
                  database.insert("tag_data", null, values);
               }

               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            // The save time is recorded only after the transaction finishes, and isExpired
            // measures tag freshness from it.
            SharedPreferences prefs = cacheController.context.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
            if (prefs != null) {
               editor = prefs.edit();
            }

            if (editor != null) {
               editor.putLong("last_all_tag_cache_time", System.currentTimeMillis());
               editor.apply();
            }
            return;
         }
      }
    }

   /**
    * Mode 1 rebuilds RankingAdItem objects from the top-rated rows. Every other mode reads each
    * tag_data row into a TagData.
    */
   @Override
    public ArrayList getCache() {
      switch (this.mode) {
         case 1: {
            ArrayList result = new ArrayList();
            Iterator iterator = DramaCacheController.getInstance(this.owner.context).dramaDao.queryByKey("ranking-top_rated").iterator();

            while (iterator.hasNext()) {
               DramaEntity entity = (DramaEntity) iterator.next();
               DramaItem drama = DramaConverter.toDramaData(entity);
               // An entity whose drama fails to convert or whose JSON is malformed still adds a
               // null entry, so the list has one element per cached row.
               RankingAdItem item = null;
               if (drama != null) {
                  try {
                     // Prefer the extra JSON, falling back to the primary one.
                     String json = entity.extraJson;
                     if (json == null || json.isEmpty()) {
                        json = entity.json;
                     }

                     // optDouble yields NaN when the key is absent rather than throwing.
                     double finishRate = new JSONObject(json).optDouble("finish_rate");
                     item = new RankingAdItem(drama, finishRate);
                  } catch (JSONException e) {
                     DramaConverter.LOG.error("cacheToTopRatedData " + e, null);
                  }
               }

               result.add(item);
            }
            return result;
         }
         default: {
            androidx.recyclerview.widget.x_2 tagStore = DramaCacheController.getInstance(this.owner.context).configHelper;
            ArrayList tags = new ArrayList();
            // try-with-resources closes the cursor even if a column lookup throws.
            try (Cursor cursor = ((DatabaseHelper) tagStore.b).getReadableDatabase()
                  .query("tag_data", null, null, null, null, null, null)) {
               if (cursor.moveToFirst()) {
                  do {
                     String tagId = cursor.getString(cursor.getColumnIndexOrThrow("tag_id"));
                     String tagName = cursor.getString(cursor.getColumnIndexOrThrow("tag_name"));
                     String gender = cursor.getString(cursor.getColumnIndexOrThrow("gender"));
                     String scope = cursor.getString(cursor.getColumnIndexOrThrow("scope"));
                     // The tag id comes back as the joined comma-separated string written by
                     // saveCache.
                     tags.add(new TagData(tagName, tagId, gender, scope));
                  } while (cursor.moveToNext());
               }
            }
            return tags;
         }
      }
    }

   /**
    * Fetches the completion-rate ranking, then resolves the ranked ids into full dramas through
    * the owner. Any request or parse failure yields an empty list rather than an exception.
    */
   @Override
    public List request() {
      DramaDataController controller = this.owner;
      ArrayList result = new ArrayList();
      SharedHelper helper = SharedHelper.getInstance();
      String appId;
      // The app id sent to the server depends on the analytics flag.
      if (Analytics.INSTANCE.useAltAppId) {
         appId = "YOUR_APP_ID_ALT";
      } else {
         appId = "YOUR_APP_ID";
      }

      String language = ConfigPrefs.getContentLanguage(controller.context);
      AppLogger2 logger = (AppLogger2) helper.primary;
      r0_2 client = new r0_2();
      t0_2 builder = new t0_2();
      builder.i(helper.baseUrl + "/api/ranking/completion_rate?app_id=" + appId + "&language=" + language);
      builder.c();
      builder.a("Accept", "application/json");
      builder.a("Content-Type", "application/json");
      u0_2 httpRequest = new u0_2(builder);

      HashMap map = null;
      // try-with-resources closes the response on every path, including exceptions.
      try (d1_2 response = client.b(httpRequest).execute()) {
         if (response.r) {
            logger.debug("getTopRated > request url: " + httpRequest.a);
            String content = response.h.string();
            logger.debug("response content: " + content);
            // The data field holds JSON encoded as a string, so it is parsed a second time before
            // its list array is read.
            JSONArray rankingList = new JSONObject(new JSONObject(content).getString("data")).getJSONArray("list");
            map = new HashMap();
            for (int i = 0; i < rankingList.length(); i++) {
               JSONObject entry = rankingList.getJSONObject(i);
               // Keys combine drama id and source, and the lookup below depends on getCombinedId
               // producing the same form. A repeated key keeps the last finish rate.
               map.put(IdCodec.combine(entry.getString("drama_id"), entry.getString("source")),
                     entry.getDouble("finish_rate"));
            }
         } else {
            logger.error("getTopRated > response is not successful", null);
         }
      } catch (Exception e) {
         // Any exception, including a parse error partway through the list, discards the partial
         // map so no ranking is returned.
         logger.error(null, e);
         map = null;
      }

      if (map != null) {
         // Result order follows what getDramaByIdList returns, not the server's ranking order,
         // since the ids come from a HashMap.
         Iterator iterator = controller.getDramaByIdList(new ArrayList<>(map.keySet())).iterator();

         while (iterator.hasNext()) {
            DramaItem drama = (DramaItem) iterator.next();
            Double finishRate = (Double) map.get(drama.getCombinedId());
            // Dramas whose combined id has no finish rate are logged and left out.
            if (finishRate != null) {
               result.add(new RankingAdItem(drama, finishRate.doubleValue()));
            } else {
               DramaDataController.logger.error("getTopRated, data from map is null", null);
            }
         }
      }

      return result;
   }
}
