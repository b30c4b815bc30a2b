package houseads;

import adcore.AppOpenAdController;

/** One of the app's own cross-promotion ads (a house ad), shown in place of an app-open ad. */
public interface HouseAd extends AppOpenAdController {
}
