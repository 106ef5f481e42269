package com.app.yoursingleradio;

/**
 * This class contains global configuration values
 */
public class Config {

    /**
     * These link fields are not final, so code elsewhere can reassign them at run time, unlike the
     * final constants below.
     */
    public static String SITE_URL = "https:///";
    public static String FACEBOOK_URL = "https://www.facebook.com/";
    public static String TWITTER_URL = "https://twitter.com/";
    public static String YOUTUBE_URL = "http:///";
    public static String INSTAGRAM_URL = "https://www.instagram.com/";
    //set tv url in case you have
    public static String TV_URL = "";
    public static String WHATSAPP_URL = "http://api.whatsapp.com";
    public static String POLITICA_URL = "https://panel.example/app/politica-de-privacidade-2/";

    //set your radio stream url here
    public static final String RADIO_STREAM_URL = "http://203.0.113.10:8193/stream";

    //set your admin panel url here
    public static final String ADMIN_PANEL_URL = "https://panel.example/radio/";
    public static final String URL_IMAGE_RADIO = ADMIN_PANEL_URL + "upload/";
    public static final String URL_IMAGE_MENU = ADMIN_PANEL_URL + "upload/icone_menu/";
    public static final String URL_IMAGE_BG = ADMIN_PANEL_URL + "upload/radio_bg/";
    public static final String URL_IMAGE_AGENDA = ADMIN_PANEL_URL + "upload/img_agenda/";
    public static final String URL_IMAGE_EQUIPE = ADMIN_PANEL_URL + "upload/img_equipe/";

    //Duration of wait in milliseconds
    public static final int SPLASH_SCREEN_DURATION = 3500;

    // set true or false for auto play audio when app launch
    public static final boolean ENABLE_AUTO_PLAY = true;
    //set enable true for show album art
    public static final boolean ENABLE_ALBUM_ART = true;

    //  if you have admin panel then enable it to true
    public static final boolean ENABLE_ADMIN_PANEL = true;

    // set true if you have social menu
    public static final boolean ENABLE_SOCIAL_MENU = true;

    public static final boolean ENABLE_ADMOB_BANNER_ADS = false;
    public static final boolean ENABLE_ADMOB_INTERSTITIAL_ON_PLAY = false;
    public static final int ADMOB_INTERSTITIAL_ON_PLAY_INTERVAL = 3;

    public static final boolean ENABLE_ADMOB_INTERSTITIAL_ADS_ON_DRAWER_SELECTION = false;

    public static final boolean ENABLE_ADMOB_NATIVE_AD_ON_CLOSE_DIALOG = false;

    public static final boolean ENABLE_CIRCULAR_IMAGE = true;
    public static final boolean ENABLE_CIRCULAR_LOGO_ALBUM_ART = true;

    public static final boolean ENABLE_CIRCULAR_IMAGE_ALBUM_ART = true;
    public static final int BORDER_WIDTH = 0;

    public static final int ALBUM_ART_CORNER_RADIUS = 0;
    public static final int ALBUM_ART_BORDER_WIDTH = 2;

    public static final int LOGO_CORNER_RADIUS = 0;
    public static final int LOGO_BORDER_WIDTH = 0;

    public static final int RADIUS = 0;
}
