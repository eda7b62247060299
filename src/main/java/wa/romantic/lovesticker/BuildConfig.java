package wa.romantic.lovesticker;

/**
 * Automatic generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "wa.romantic.lovesticker";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 60;
  public static final String VERSION_NAME = "6.0";
  public static final String CONTENT_PROVIDER_AUTHORITY = "wa.romantic.lovesticker.StickerContentProvider";
}
