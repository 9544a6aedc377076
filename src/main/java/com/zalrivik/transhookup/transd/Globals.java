/*
 * Gathers the app's fixed values in one class. These are preference group names and keys,
 * field-name keys, Android request codes, and relative API paths with the base, image-server and
 * web URLs they join onto, plus a few numeric limits. It holds no state and no logic, and other
 * classes combine these strings; for example, SessionManager reads the INF_TOKEN key from the
 * SP_SESSION group. Only the string values reach storage and the network, so editing a value
 * changes where saved data is looked up or which endpoint is called, whatever the constant is
 * named.
 */
package com.zalrivik.transhookup.transd;

/**
 * All members are static final primitives or Strings, so they are compile-time constants that
 * javac copies into each class using them; after changing a value, every class that uses it must
 * be recompiled or it keeps the old value.
 */
public class Globals {
    //package domain
    public static final String VALIDATOR_CLASS_PREFIX = "com.zalrivik.transhookup.transd.presentation.view.validate.";
    //shared preference flag
    public static final String SP_FLAG = "sp_flag";
    /**
     * Ends in an underscore, just as the validator prefix above ends in a dot, so text appended
     * directly forms the full name, e.g. SP_PREFIX + "abc" gives "sp_prefix_abc".
     */
    public static final String SP_PREFIX = "sp_prefix_";

    // release mode flag
    public static final boolean RELEASE_MODE = true;
    // preference constants
    public static final String FLAG_TOP_LIKE_TIP = "top_like_tip";
    /**
     * The FLAG_ and SP_ prefixes mark no difference in kind: both are plain strings, and in
     * SessionManager SP_SESSION, SP_PROFILE, SP_HISTORY_MARK and SP_MATCH_PLAY_LIMIT act as
     * preference group names, with INF_TOKEN as a key inside SP_SESSION.
     */
    public static final String FLAG_AGREEMENT = "flag_agreement";
    public static final String FLAG_CHECK_UPGRADE = "last_check_upgrade";
    public static final String INIT_PAGE = "init_page";
    /**
     * SessionManager keeps the login token in this group and clears the whole group in
     * deleteSession, so anything else stored here is also dropped on logout.
     */
    public static final String SP_SESSION = "session";
    public static final String SP_SHOW_SYS_RATING = "show_sys_rating";
    /**
     * Also cleared as a whole by SessionManager.deleteSession.
     */
    public static final String SP_PROFILE = "profile";
    public static final String SP_AUTH_TOKEN = "auth_token";
    public static final String FLAG_NOTIFY_MUTE = "notify_mute";
    public static final String FLAG_NOTIFY_CLOSE_MUTE = "notify_close_mute";
    public static final String FLAG_SHOW_VIDEO_TIP = "show_video_tip";
    public static final String FLAG_SHOW_USER_INFO_BOTTOM_TIP = "show_user_info_bottom_tip";
    public static final String SP_LAST_FEEDBACK_TIME = "last_feedback_time";
    public static final String SP_LAST_MOMENT_TIME = "last_moment_time";
    public static final String SP_REG_TIME = "reg_time";
    public static final String SP_RATING_STARS = "rating_stars";
    public static final String SP_SHOW_RATING = "show_rating";
    public static final String FLAG_SHOW_NOTIFICATION_SET = "show_ntf_set";
    public static final String FLAG_MAP_FILTER_FREE = "map_filter_free";
    /**
     * Cleared by SessionManager.deleteSession together with SP_HISTORY_MARK; SP_PLAY_COUNT and
     * SP_FAV_LIMIT just below are not among the groups it clears.
     */
    public static final String SP_MATCH_PLAY_LIMIT = "match_play_limit";
    public static final String SP_PLAY_COUNT = "play_count";
    public static final String SP_FAV_LIMIT = "fav_limit";
    public static final String SP_LOCATION = "location";
    public static final String SP_LOC_HIS = "loc_search_history";
    public static final String SP_VIDEO = "video_show";
    public static final String SP_SHOW_MAP_SEARCH_INTRO = "show_map_search_intro";
    public static final String SP_MOMENT_FILTER = "moment_filter";
    public static final String SP_HISTORY_MARK = "history_mark";
    public static final String SP_BLOCKED_USER = "blocked";
    public static final String SP_DELETED_BY_USERS = "deleted_by";
    public static final String SP_MOMENT_DRAFT = "moment_draft";
    public static final String SP_MOMENT_DRAFT_TYPE = "moment_draft_type";
    public static final String SP_MOMENT_DRAFT_CONTENT = "moment_draft_content";
    public static final String SP_MOMENT_DRAFT_MEDIA = "moment_draft_media";
    public static final String SP_MOMENT_GIFT_TIP_SHOW = "moment_gift_tip_show";
    public static final String SP_ALBUM_TIP_SHOW = "album_tip_show";
    public static final String SP_UNLOCK_PROFILE = "unlock_profile";
    public static final String SP_UNVERIFIED_PURCHASE = "unverified_purchase";
    /**
     * The stored key is the spelled-out value rather than the shortened constant name, so search
     * saved data by the value.
     */
    public static final String FLAG_LAST_SWIPE_COMPL = "last_swipe_complete_date";
    public static final String FLAG_LAST_DETAIL_COMPL = "last_detail_complete_date";
    public static final String FLAG_LAST_SEND_ONLINE_REQUEST = "last_send_online_req";

    // counter constants
    public static final String COUNTER_NOTIFY = "notify_counter";
    public static final String COUNTER_OPEN_USER_INFO = "open_user_info_counter";
    // match filters
    public static final String SPARK_FILTER = "swipe_Filter";
    /**
     * SPARK_FILTER above stores under "swipe_Filter" with a capital F, and this one under
     * "square_filter"; keys match case-sensitively, so saved filters are found only under these
     * exact strings.
     */
    public static final String SEARCH_FILTER = "square_filter";

    // field values
    public static final String INF_CODE = "code";
    public static final String INF_TYPE = "type";
    public static final String INF_ID = "id";
    public static final String INF_ACTION = "action";
    public static final String INF_VPN = "v_d";
    public static final String INF_DURATION = "duration";

    //uploading types
    public static final String UPLOAD_AVATAR = "upload_avatar";
    public static final String UPLOAD_ALBUM = "upload_album";
    public static final String UPLOAD_VERIFY = "upload_verify_img";
    public static final String DELETE_ALBUM = "delete_album";
    /**
     * By name these cap an album at six images and one video; they are plain ints, and nothing in
     * this class enforces them.
     */
    public static final int ALBUM_IMAGE_MAX = 6;
    public static final int ALBUM_VIDEO_MAX = 1;

    public static final String SUBS_STATUS = "purchase_status";

    // error constants
    public static final String ERROR_CODE = "error_code";
    public static final String ERROR_MSG = "error_message";

    // request codes
    public static final int REQ_LOCATION = 6003;
    /**
     * Every request code in this block is distinct (2001–2005, 2013–2015, 5001–5006, 6000,
     * 6002–6004, 6010–6012, 7001, 8001), and all are positive; a new code must avoid these values,
     * or its result would be taken for another request's.
     */
    public static final int REQ_LOCATION_SEARCH = 6004;
    /**
     * The codes 5001 to 5006 give one code to each profile field named in these constants, in
     * declaration order.
     */
    public static final int REQ_P_SEEKING = 5001;
    public static final int REQ_P_LOOKING_FOR = 5002;
    public static final int REQ_P_FANTASY = 5003;
    public static final int REQ_P_SEXUAL_ROLE = 5004;
    public static final int REQ_P_NICK = 5005;
    public static final int REQ_P_ABOUT_ME = 5006;
    public static final int REQ_PERMISSION = 6000;
    public static final int REQ_PERM_LOCATION = 6002;
    public static final int REQ_NOTIFICATION = 8001;
    public static final int REQ_GALLERY = 2002;
    public static final int REQ_VIDEO = 2003;
    public static final int REQ_VIDEO_TAKE = 2004;
    public static final int REQ_CAMERA = 2005;
    public static final int REQ_MEDIA_CONFIRM = 2015;
    public static final int REQ_PERM_STORE = 6010;
    public static final int REQ_PERM_VIDEO = 6011;
    public static final int REQ_PERM_CAMERA = 6012;
    public static final int REQ_TAKE_PHOTO = 2001;
    public static final int REQ_VIDEO_TRIM = 2013;
    public static final int REQ_REC_CONFIRM = 2014;
    public static final int REQ_RECORD = 7001;

    /**
     * These keys are compared character for character, so each must be used exactly as written:
     * most are snake_case, but INF_IMAGE_URL is camelCase, and INF_ID and INF__ID are different
     * keys ("id" versus "_id").
     */
    public static final String INF_LIST = "list";
    public static final String INF_LABEL = "label";
    public static final String INF_ITEMS = "items";
    public static final String INF_USER = "user";
    public static final String INF_MODE = "mode";
    public static final String INF_USER_ID = "user_id";
    public static final String INF_UID = "uid";
    public static final String INF_TOKEN = "token";
    public static final String INF_CONTENT = "content";
    public static final String INF_HEADIMG = "headimg";
    public static final String INF_PER_PAGE = "per_page";
    public static final String INF_PAGE = "page";
    public static final String INF_TIME_INDEX = "time_index";
    public static final String INF_NUM = "num";
    public static final String INF_DATE = "date";
    public static final String INF_TIME = "time";
    public static final String INF_REPORT_UID = "report_uid";
    public static final String INF_FILE = "file";
    public static final String INF_PATH = "path";
    public static final String INF_FILE_ID = "file_id";
    public static final String INF_FILE_NAME = "file_name";
    public static final String INF_TITLE = "title";
    public static final String INF_ADD_TIME = "add_time";
    public static final String INF_IS_LIKED = "is_liked";
    public static final String INF_RESULT = "result";
    public static final String INF_IMAGE_URL = "imageUrl";
    public static final String INF_IS_FAVD = "favd";
    public static final String INF_LAT = "lat";
    public static final String INF_LONG = "long";
    public static final String INF_PHOTO = "photo";
    public static final String INF_BY = "by";
    public static final String INF__ID = "_id";
    public static final String INF_ITEM_ID = "item_id";
    public static final String INF_MATCH = "match";
    public static final String INF_SWIPE = "swipe";

    public static final String INF_VOICE_TIME = "voice_time";
    public static final String INF_LENGTH = "length";
    public static final String INF_PHOTO_ID = "photo_id";
    public static final String INF_INDEX = "index";
    public static final String INF_IMAGES = "images";
    public static final String INF_HEIGHT = "height";
    public static final String INF_WIDTH = "width";
    public static final String INF_BADGE_TYPE = "badge_type";
    public static final String INF_VALUE = "value";
    public static final String INF_DISTANCE = "distance";
    public static final String INF_LX = "lx";
    public static final String INF_LY = "ly";

    public static final String INF_API_VERSION = "api_version";


    /**
     * Ends in a slash, as both base URLs do, while no endpoint path here starts with one, so base
     * + API_VER + endpoint joins with no doubled or missing slash.
     */
    public static final String API_VER = "v3/";

    public static final int RECORD_MAX_SEC = 60;
    public static final int QUICK_PLAY_LIMIT = 60;
    public static final int FAV_LIMIT = 10;

    /**
     * Test and production bases, both ending in a slash; nothing in this class chooses between
     * them.
     */
    public static final String API_BASE_URL_TEST = "http://dev.app.example/";
    public static final String API_BASE_URL = "https://api.app.example/";

    //apis
    public static final String API_SIGN_UP = "user/reg";
    public static final String API_LOGIN = "user/login";
    /**
     * The value is the reset_password path, while API_SEND_CODE holds forgot_password and
     * API_RESET_PWD holds setting/resetpwd; callers get whichever string the constant holds, not
     * what its name suggests.
     */
    public static final String API_FORGOT_PWD = "reset_password";
    public static final String API_LOGOUT = "user/logout";
    public static final String API_VERSION = "setting/version";
    public static final String API_USER_BADGE = "user/badge";
    public static final String API_IMG_UPDATE = "user/img_update";
    public static final String API_UPLOAD = "user/img_upload";
    public static final String API_DETAIL = "user/detail";
    public static final String API_MSG_CHECK_BLOCK = "msg/block_check";
    public static final String API_PROFILE = "user/profile";
    public static final String API_SWIPE_ACTION = "match/action";
    public static final String API_DEVICE = "msg/device";
    public static final String API_MATCH_PLAY = "match/play";
    public static final String API_MY_FAV_LIST = "connection/myfav_list";
    public static final String API_REPORT = "msg/report";
    public static final String API_HISTORY = "user/history";
    public static final String API_OVERVIEW = "user/overview";
    public static final String API_DELETE_ACCOUNT = "user/delete_account";
    public static final String API_FAV_ME_LIST = "connection/followed_list";
    public static final String API_USER_VERIFY_RECEIPT = "android_purchase";
    public static final String API_ADD_FAV = "connection/fav";
    public static final String API_UNBLOCK_USER = "user/unblock";

    public static final String API_ADD_FRIEND = "user/temporary_chat";
    /**
     * A different path from API_VIDEO_UPLOAD further down, which has no user/ segment; the two are
     * not interchangeable.
     */
    public static final String API_USER_VIDEO = "user/video_upload";
    public static final String API_BLOCK_USER = "user/block_user";
    public static final String API_NOTIFY_OFF = "notify/off";
    public static final String API_EMAIL_CHECK = "user/email_check";
    public static final String API_MOMENT_LIST = "moment/moment_list";
    public static final String API_GIFT = "user/gift";
    public static final String API_GIFT_LIST = "user/gift_list";
    public static final String API_POST_COMMENT = "moment/comment";
    public static final String API_COMMENT_LIST = "moment/comment_list";
    public static final String API_MOMENT_LIKE = "moment/like";
    public static final String API_MOMENT_UNLIKE = "moment/unlike";
    public static final String API_DELETE_MOMENT = "moment/delete_moment";
    public static final String API_MOMENT_POST = "moment/post";
    public static final String API_RESET_PWD = "setting/resetpwd";
    public static final String API_MOMENT_USER = "moment/user";
    public static final String API_BLOCK_LIST = "user/block_list";
    public static final String API_VIDEO_UPLOAD = "video_upload";                  // video upload
    public static final String API_SEND_CODE = "forgot_password";
    public static final String API_MOMENT_MSGLIST = "moment/msglist";
    /**
     * The five feedback paths, like several others here, have no group segment and sit directly
     * under the versioned base.
     */
    public static final String API_FEEDBACK = "fb_new";
    public static final String API_FEEDBACK_LIST = "fb_list";
    public static final String API_FEEDBACK_DETAIL = "fb_detail";
    public static final String API_FEEDBACK_REPLY = "fb_reply";
    public static final String API_FEEDBACK_HELP = "fb_helpful";
    public static final String API_SEARCH = "match/user_search";
    public static final String API_RANKING_LIST = "ranking_list";
    public static final String API_READ_ITEM = "read_item";
    public static final String API_VISITOR_LIST = "connection/viewed_me_list";
    public static final String API_EVENT_LIST = "notification/list";

    /**
     * Both image hosts end in a slash after the User segment, so a relative file path can be
     * appended directly.
     */
    public static final String IMAGE_SERVER_URL = "https://images.app.example/User/";
    public static final String IMAGE_SERVER_URL_TEST = "https://images-test.app.example/User/";

    /**
     * An absolute OpenStreetMap Nominatim reverse-geocoding endpoint, which turns coordinates into
     * an address; it is used as is and is not joined to any API base.
     */
    public static final String GET_ADDRESS = "https://nominatim.openstreetmap.org/reverse";

    public static final String AGENT = "agent";

    /**
     * Absolute page URLs, used as they stand rather than joined to a base.
     */
    public static final String TERMS_URL = "http://www.app.example/terms.html";
    public static final String PRIVACY_URL = "http://www.app.example/policy.html";

    //interval between in app rating.
    public static final long RATING_SHOW_INTERVAL = 2 * 24 * 3600 * 1000L;
    /**
     * The interval just above works out to 2 × 24 × 3600 × 1000 = 172,800,000 ms, i.e. two days;
     * the trailing L makes the final multiplication long.
     */
    public static final int RATING_OPEN_INFO = 10;
    /**
     * Declared long, so comparing it with long ids needs no widening cast; its value is negative.
     */
    public static final long NOTIFICATION_CONTACT_ID = -999;
}
