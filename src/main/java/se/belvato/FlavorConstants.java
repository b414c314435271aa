/*
 * Fixes per-build settings: country, shop group, currency, feature switches and ids. Several
 * values are defined from one another, so changing one moves the others with it.
 */
package se.belvato;

import java.util.Collections;
import java.util.List;

public class FlavorConstants {

    public static final boolean USE_SANDBOX_API = false;
    public static final String FORCED_LOCALE = "";

    public static final String COUNTRY_CODE = "se";
    public static final String SHOP_GROUP_ID = "grekiska";
    /**
     * singletonList gives an immutable one-element list, so adding group ids means replacing this
     * expression.
     */
    public static final List<String> SHOP_GROUP_IDS = Collections.singletonList(SHOP_GROUP_ID);
    public static final String BRANCH_NAME = "Grekiska";
    public static final String DEFAULT_CURRENCY = "SEK";
    public static final Boolean HAS_MEMBER_CARDS = false;
    public static final boolean ALLOW_FACEBOOK_LOGIN = true;
    public static final boolean STYLE_HAS_SPOT = false;
    public static final float MENU_WIDTH = 1f;
    public static final String ABOUT_BRANCH_URL = "";
    public static final Boolean HAS_MENU_FEEDBACK = true;
    /**
     * These three switches are chained, each copying the one before, so all equal
     * HAS_MEMBER_CARDS, currently false. Setting that to true turns on fullscreen single shop,
     * centered place titles and shop search together.
     */
    public static final Boolean IS_SINGLE_SHOP_FULLSCREEN = HAS_MEMBER_CARDS;
    public static final Boolean IS_CENTERED_PLACE_TITLES = IS_SINGLE_SHOP_FULLSCREEN;
    public static final Boolean SHOP_SEARCH_ENABLED = IS_CENTERED_PLACE_TITLES;
    public static final Long MASTER_SHOP_ID = 0L;
    /**
     * Copies MASTER_SHOP_ID, so both are 0L.
     */
    public static final Long TOPUP_ITEM_ID = MASTER_SHOP_ID;
}
