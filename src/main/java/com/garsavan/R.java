package com.garsavan;

/** The R class for com.garsavan. */
public final class R {
  private R() {}

  /** drawable resources */
  public static final class drawable {
    /** @drawable/profile_picture___logo */
    public static int profile_picture___logo = 0x7f0802a7;

    private drawable() {}
  }

  /** dimension resources */
  public static final class dimen {
    /** @dimen/banner_height */
    public static int banner_height = 0x7f070059;

    private dimen() {}
  }
}
