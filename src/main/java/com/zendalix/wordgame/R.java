package com.zendalix.wordgame;

/** The R class for com.zendalix.wordgame. */
public final class R {
  private R() {}

  /** mipmap resources */
  public static final class mipmap {
    /** @mipmap/app_icon */
    public static int app_icon = 0x7f0f0000;
    /** @mipmap/app_icon_round */
    public static int app_icon_round = 0x7f0f0001;
    /** @mipmap/ic_launcher_background */
    public static int ic_launcher_background = 0x7f0f0002;
    /** @mipmap/ic_launcher_foreground */
    public static int ic_launcher_foreground = 0x7f0f0003;

    private mipmap() {}
  }

  /** string resources */
  public static final class string {
    /** @string/app_name */
    public static int app_name = 0x7f120027;
    /** @string/game_view_content_description */
    public static int game_view_content_description = 0x7f1200ce;

    private string() {}
  }
}
