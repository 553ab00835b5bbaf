package com.daldara.cleaning;

import android.app.Application;

import com.daldara.cleaning.beans.MainBean;

import java.util.ArrayList;

/**
 * The Application. It holds the scanned system and user apps, filled by HomeActivity and shared
 * with AppActivity.
 */
public class MyApp extends Application {

    public static ArrayList<MainBean> sysBeans;
    public static ArrayList<MainBean> appbeans;
}
