/*
 * Holds a fixed table of int layout ids as static fields that other code reads by name; nothing
 * here computes or changes them at run time. Forty-three named fields take consecutive values in
 * ascending character-code name order. One more field gets its value in the static initializer, so
 * at compile time it behaves differently from the rest.
 */
package ads.res.ids;

/**
 * Abstract, with only static members and no instance state, so callers never create one and read
 * fields through the class name, as in LayoutIds.mbridge_splash_portrait.
 */
public abstract class LayoutIds {
    /**
     * A blank final that is set in the static block, so it is not a compile-time constant: a read
     * goes through the field at run time, initializes this class on first access, and cannot serve
     * as a switch case label.
     */
    public static final int extraLayoutId;
    /**
     * Opens the consecutive run, where each field is one more than the field above, so
     * mbridge_splash_portrait, 42 fields later, is 2131558624 + 42 = 2131558666. These initialized
     * fields are constant variables that javac copies into every class reading them, so those
     * classes must be rebuilt after a value changes here.
     */
    public static final int mbridge_bt_container = 2131558624;
    public static final int mbridge_cm_alertview = 2131558625;
    public static final int mbridge_cm_feedback_notice_layout = 2131558626;
    public static final int mbridge_cm_feedbackview = 2131558627;
    public static final int mbridge_cm_loading_layout = 2131558628;
    public static final int mbridge_more_offer_activity = 2131558629;
    public static final int mbridge_nativex_fullbasescreen = 2131558630;
    public static final int mbridge_nativex_fullscreen_top = 2131558631;
    public static final int mbridge_nativex_mbmediaview = 2131558632;
    public static final int mbridge_nativex_playerview = 2131558633;
    public static final int mbridge_order_layout_item = 2131558634;
    public static final int mbridge_order_layout_list_landscape = 2131558635;
    public static final int mbridge_order_layout_list_portrait = 2131558636;
    public static final int mbridge_playercommon_player_view = 2131558637;
    public static final int mbridge_reward_activity_video_templete = 2131558638;
    public static final int mbridge_reward_activity_video_templete_transparent = 2131558639;
    public static final int mbridge_reward_clickable_cta = 2131558640;
    public static final int mbridge_reward_end_card_layout_landscape = 2131558641;
    public static final int mbridge_reward_end_card_layout_landscape_1302 = 2131558642;
    public static final int mbridge_reward_end_card_layout_portrait = 2131558643;
    public static final int mbridge_reward_end_card_layout_portrait_1302 = 2131558644;
    public static final int mbridge_reward_end_card_more_offer_item = 2131558645;
    public static final int mbridge_reward_endcard_h5 = 2131558646;
    public static final int mbridge_reward_endcard_native_half_landscape = 2131558647;
    public static final int mbridge_reward_endcard_native_half_portrait = 2131558648;
    public static final int mbridge_reward_endcard_native_hor = 2131558649;
    public static final int mbridge_reward_endcard_native_land = 2131558650;
    public static final int mbridge_reward_endcard_vast = 2131558651;
    public static final int mbridge_reward_layer_floor = 2131558652;
    public static final int mbridge_reward_layer_floor_302 = 2131558653;
    public static final int mbridge_reward_layer_floor_5002010 = 2131558654;
    public static final int mbridge_reward_layer_floor_802 = 2131558655;
    public static final int mbridge_reward_layer_floor_902 = 2131558656;
    public static final int mbridge_reward_layer_floor_904 = 2131558657;
    public static final int mbridge_reward_layer_floor_bottom = 2131558658;
    public static final int mbridge_reward_more_offer_view = 2131558659;
    public static final int mbridge_reward_videoend_cover = 2131558660;
    public static final int mbridge_reward_videoview_item = 2131558661;
    public static final int mbridge_reward_view_tag_item = 2131558662;
    public static final int mbridge_same_choice_one_layout_landscape = 2131558663;
    public static final int mbridge_same_choice_one_layout_portrait = 2131558664;
    public static final int mbridge_splash_landscape = 2131558665;
    public static final int mbridge_splash_portrait = 2131558666;

    static {
        // 2131558509 sits 115 below the start of the named run, so it matches none of the
        // consecutive values.
        extraLayoutId = 2131558509;
    }
}
