/*
 * Maps layout resource ids and view tags to binding objects for 51 data-bound layouts, and turns
 * binding variable ids into names. getDataBinder converts a resource id into a small internal id
 * through INTERNAL_LAYOUT_ID_LOOKUP and reads the root view's tag. It passes both to one of two
 * switch methods, chosen by which block of 50 the internal id falls in, and the matching case
 * checks the tag and builds the binding class. getLayoutId works in reverse, from a tag string
 * back to a resource id through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup.
 * The static tables are filled once at class initialization and only read afterwards, and
 * collectDependencies returns four library mappers.
 */
package cn.garberio.jiekun;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.garberio.jiekun.databinding.ActivityMainBindingImpl;
import cn.garberio.jiekun.databinding.DialogCommentViewBindingImpl;
import cn.garberio.jiekun.databinding.DialogConnectSucceedBindingImpl;
import cn.garberio.jiekun.databinding.DialogFirstAgreementBindingImpl;
import cn.garberio.jiekun.databinding.DialogMainTabViewBindingImpl;
import cn.garberio.jiekun.databinding.DialogShareBindingImpl;
import cn.garberio.jiekun.databinding.DialogShowPictureViewBindingImpl;
import cn.garberio.jiekun.databinding.FragmentAboutUsBindingImpl;
import cn.garberio.jiekun.databinding.FragmentAccountsSecurityBindingImpl;
import cn.garberio.jiekun.databinding.FragmentAddDeviceBindingImpl;
import cn.garberio.jiekun.databinding.FragmentChangePhoneBindingImpl;
import cn.garberio.jiekun.databinding.FragmentChangePswBindingImpl;
import cn.garberio.jiekun.databinding.FragmentCircleItemBindingImpl;
import cn.garberio.jiekun.databinding.FragmentConnectDeviceBindingImpl;
import cn.garberio.jiekun.databinding.FragmentCreatePostBindingImpl;
import cn.garberio.jiekun.databinding.FragmentDeviceDetailBindingImpl;
import cn.garberio.jiekun.databinding.FragmentDeviceListBindingImpl;
import cn.garberio.jiekun.databinding.FragmentExerciseBindingImpl;
import cn.garberio.jiekun.databinding.FragmentExerciseItemBindingImpl;
import cn.garberio.jiekun.databinding.FragmentFeedbackBindingImpl;
import cn.garberio.jiekun.databinding.FragmentFixNicknameBindingImpl;
import cn.garberio.jiekun.databinding.FragmentForgetBindingImpl;
import cn.garberio.jiekun.databinding.FragmentHomeBindingImpl;
import cn.garberio.jiekun.databinding.FragmentLauncherBindingImpl;
import cn.garberio.jiekun.databinding.FragmentLoginBindingImpl;
import cn.garberio.jiekun.databinding.FragmentMainBindingImpl;
import cn.garberio.jiekun.databinding.FragmentMineBindingImpl;
import cn.garberio.jiekun.databinding.FragmentPersonalDataBindingImpl;
import cn.garberio.jiekun.databinding.FragmentPlayItemBindingImpl;
import cn.garberio.jiekun.databinding.FragmentPostDetailsBindingImpl;
import cn.garberio.jiekun.databinding.FragmentRegisterBindingImpl;
import cn.garberio.jiekun.databinding.FragmentRegularModelBindingImpl;
import cn.garberio.jiekun.databinding.FragmentScanResultBindingImpl;
import cn.garberio.jiekun.databinding.FragmentSearchDeviceBindingImpl;
import cn.garberio.jiekun.databinding.FragmentSensorModelBindingImpl;
import cn.garberio.jiekun.databinding.FragmentSettingBindingImpl;
import cn.garberio.jiekun.databinding.FragmentTouchModelBindingImpl;
import cn.garberio.jiekun.databinding.ItemBannerImageBindingImpl;
import cn.garberio.jiekun.databinding.ItemBannerViewBindingImpl;
import cn.garberio.jiekun.databinding.ItemCommentViewBindingImpl;
import cn.garberio.jiekun.databinding.ItemDeviceBindingImpl;
import cn.garberio.jiekun.databinding.ItemExerciseViewBindingImpl;
import cn.garberio.jiekun.databinding.ItemGearBindingImpl;
import cn.garberio.jiekun.databinding.ItemMineViewBindingImpl;
import cn.garberio.jiekun.databinding.ItemModelViewBindingImpl;
import cn.garberio.jiekun.databinding.ItemPostViewBindingImpl;
import cn.garberio.jiekun.databinding.ItemShareBindingImpl;
import cn.garberio.jiekun.databinding.ItemShowImageBindingImpl;
import cn.garberio.jiekun.databinding.ItemTitleTextViewBindingImpl;
import cn.garberio.jiekun.databinding.TabCustomTitleBindingImpl;
import cn.garberio.jiekun.databinding.TabExerciseTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four tables have to stay in step for each layout: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method that its block selects, and a tag entry
 * in InnerLayoutIdLookup. If one is missing, inflating that layout gives a null binding, a thrown
 * tag error or a layout id of 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Handles internal ids 1 to 50, the block for which (internalId - 1) / 50 is 0. The caller has
   * already rejected a null tag, so a mismatch here means the view's tag does not name the layout
   * the id stands for.
   */
  private final ViewDataBinding internalGetViewDataBinding0(
      DataBindingComponent component, View view, int internalId, Object tag) {
    switch (internalId) {
      // Every case has the same shape. The tag must equal "layout/<layout name>_0" exactly, and
      // equals is called on the literal, so a tag that is not a String just fails the comparison.
      // On a match, a new binding wraps the view with the given component; otherwise an
      // IllegalArgumentException reports the tag actually received.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        // Throwing here, instead of returning null, separates a known layout with a wrong tag from
        // an unknown layout, which getDataBinder has already turned into null.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMENTVIEW: {
        if ("layout/dialog_comment_view_0".equals(tag)) {
          return new DialogCommentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONNECTSUCCEED: {
        if ("layout/dialog_connect_succeed_0".equals(tag)) {
          return new DialogConnectSucceedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_connect_succeed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFIRSTAGREEMENT: {
        if ("layout/dialog_first_agreement_0".equals(tag)) {
          return new DialogFirstAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_first_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMAINTABVIEW: {
        if ("layout/dialog_main_tab_view_0".equals(tag)) {
          return new DialogMainTabViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_main_tab_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARE: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new DialogShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHOWPICTUREVIEW: {
        if ("layout/dialog_show_picture_view_0".equals(tag)) {
          return new DialogShowPictureViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_show_picture_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUTUS: {
        if ("layout/fragment_about_us_0".equals(tag)) {
          return new FragmentAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTSSECURITY: {
        if ("layout/fragment_accounts_security_0".equals(tag)) {
          return new FragmentAccountsSecurityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_accounts_security is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDDEVICE: {
        if ("layout/fragment_add_device_0".equals(tag)) {
          return new FragmentAddDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPHONE: {
        if ("layout/fragment_change_phone_0".equals(tag)) {
          return new FragmentChangePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPSW: {
        if ("layout/fragment_change_psw_0".equals(tag)) {
          return new FragmentChangePswBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_psw is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCIRCLEITEM: {
        if ("layout/fragment_circle_item_0".equals(tag)) {
          return new FragmentCircleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONNECTDEVICE: {
        if ("layout/fragment_connect_device_0".equals(tag)) {
          return new FragmentConnectDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connect_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEPOST: {
        if ("layout/fragment_create_post_0".equals(tag)) {
          return new FragmentCreatePostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_post is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEDETAIL: {
        if ("layout/fragment_device_detail_0".equals(tag)) {
          return new FragmentDeviceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICELIST: {
        if ("layout/fragment_device_list_0".equals(tag)) {
          return new FragmentDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXERCISE: {
        if ("layout/fragment_exercise_0".equals(tag)) {
          return new FragmentExerciseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exercise is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXERCISEITEM: {
        if ("layout/fragment_exercise_item_0".equals(tag)) {
          return new FragmentExerciseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exercise_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIXNICKNAME: {
        if ("layout/fragment_fix_nickname_0".equals(tag)) {
          return new FragmentFixNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fix_nickname is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGET: {
        if ("layout/fragment_forget_0".equals(tag)) {
          return new FragmentForgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forget is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLAUNCHER: {
        if ("layout/fragment_launcher_0".equals(tag)) {
          return new FragmentLauncherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_launcher is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALDATA: {
        if ("layout/fragment_personal_data_0".equals(tag)) {
          return new FragmentPersonalDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYITEM: {
        if ("layout/fragment_play_item_0".equals(tag)) {
          return new FragmentPlayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOSTDETAILS: {
        if ("layout/fragment_post_details_0".equals(tag)) {
          return new FragmentPostDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTER: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new FragmentRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGULARMODEL: {
        if ("layout/fragment_regular_model_0".equals(tag)) {
          return new FragmentRegularModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_regular_model is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANRESULT: {
        if ("layout/fragment_scan_result_0".equals(tag)) {
          return new FragmentScanResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHDEVICE: {
        if ("layout/fragment_search_device_0".equals(tag)) {
          return new FragmentSearchDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENSORMODEL: {
        if ("layout/fragment_sensor_model_0".equals(tag)) {
          return new FragmentSensorModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sensor_model is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOUCHMODEL: {
        if ("layout/fragment_touch_model_0".equals(tag)) {
          return new FragmentTouchModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_touch_model is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNERIMAGE: {
        if ("layout/item_banner_image_0".equals(tag)) {
          return new ItemBannerImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNERVIEW: {
        if ("layout/item_banner_view_0".equals(tag)) {
          return new ItemBannerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTVIEW: {
        if ("layout/item_comment_view_0".equals(tag)) {
          return new ItemCommentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICE: {
        if ("layout/item_device_0".equals(tag)) {
          return new ItemDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXERCISEVIEW: {
        if ("layout/item_exercise_view_0".equals(tag)) {
          return new ItemExerciseViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exercise_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGEAR: {
        if ("layout/item_gear_0".equals(tag)) {
          return new ItemGearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gear is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINEVIEW: {
        if ("layout/item_mine_view_0".equals(tag)) {
          return new ItemMineViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODELVIEW: {
        if ("layout/item_model_view_0".equals(tag)) {
          return new ItemModelViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_model_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOSTVIEW: {
        if ("layout/item_post_view_0".equals(tag)) {
          return new ItemPostViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHARE: {
        if ("layout/item_share_0".equals(tag)) {
          return new ItemShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWIMAGE: {
        if ("layout/item_show_image_0".equals(tag)) {
          return new ItemShowImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_show_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTITLETEXTVIEW: {
        if ("layout/item_title_text_view_0".equals(tag)) {
          return new ItemTitleTextViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title_text_view is invalid. Received: " + tag);
      }
      // Internal id 50 is the last one in this block: (50 - 1) / 50 = 0, so it is handled here,
      // while 51 goes to the second method.
      case  LAYOUT_TABCUSTOMTITLE: {
        if ("layout/tab_custom_title_0".equals(tag)) {
          return new TabCustomTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_custom_title is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id without a case; getDataBinder sends only ids 1 to 50 here,
    // and each of those has a case.
    return null;
  }

  /**
   * Second block, internal ids 51 to 100. Only 51 is assigned, so this switch has a single case,
   * and any id from 52 to 100 would be routed here as well.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked example: LAYOUT_TABEXERCISETITLE is 51, and (51 - 1) / 50 = 1, so getDataBinder
      // calls this method and not the first one.
      case  LAYOUT_TABEXERCISETITLE: {
        if ("layout/tab_exercise_title_0".equals(tag)) {
          return new TabExerciseTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_exercise_title is invalid. Received: " + tag);
      }
    }
    // Any other id in this block has no case and gives null.
    return null;
  }

  /**
   * Internal ids run from 1 to 51 without gaps. They start at 1 because SparseIntArray.get returns
   * 0 for a missing key, so 0 has to stay free to mean an unknown layout. The value also decides
   * which switch method serves the layout, so renumbering moves cases between blocks.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGCOMMENTVIEW = 2;

  private static final int LAYOUT_DIALOGCONNECTSUCCEED = 3;

  private static final int LAYOUT_DIALOGFIRSTAGREEMENT = 4;

  private static final int LAYOUT_DIALOGMAINTABVIEW = 5;

  private static final int LAYOUT_DIALOGSHARE = 6;

  private static final int LAYOUT_DIALOGSHOWPICTUREVIEW = 7;

  private static final int LAYOUT_FRAGMENTABOUTUS = 8;

  private static final int LAYOUT_FRAGMENTACCOUNTSSECURITY = 9;

  private static final int LAYOUT_FRAGMENTADDDEVICE = 10;

  private static final int LAYOUT_FRAGMENTCHANGEPHONE = 11;

  private static final int LAYOUT_FRAGMENTCHANGEPSW = 12;

  private static final int LAYOUT_FRAGMENTCIRCLEITEM = 13;

  private static final int LAYOUT_FRAGMENTCONNECTDEVICE = 14;

  private static final int LAYOUT_FRAGMENTCREATEPOST = 15;

  private static final int LAYOUT_FRAGMENTDEVICEDETAIL = 16;

  private static final int LAYOUT_FRAGMENTDEVICELIST = 17;

  private static final int LAYOUT_FRAGMENTEXERCISE = 18;

  private static final int LAYOUT_FRAGMENTEXERCISEITEM = 19;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 20;

  private static final int LAYOUT_FRAGMENTFIXNICKNAME = 21;

  private static final int LAYOUT_FRAGMENTFORGET = 22;

  private static final int LAYOUT_FRAGMENTHOME = 23;

  private static final int LAYOUT_FRAGMENTLAUNCHER = 24;

  private static final int LAYOUT_FRAGMENTLOGIN = 25;

  private static final int LAYOUT_FRAGMENTMAIN = 26;

  private static final int LAYOUT_FRAGMENTMINE = 27;

  private static final int LAYOUT_FRAGMENTPERSONALDATA = 28;

  private static final int LAYOUT_FRAGMENTPLAYITEM = 29;

  private static final int LAYOUT_FRAGMENTPOSTDETAILS = 30;

  private static final int LAYOUT_FRAGMENTREGISTER = 31;

  private static final int LAYOUT_FRAGMENTREGULARMODEL = 32;

  private static final int LAYOUT_FRAGMENTSCANRESULT = 33;

  private static final int LAYOUT_FRAGMENTSEARCHDEVICE = 34;

  private static final int LAYOUT_FRAGMENTSENSORMODEL = 35;

  private static final int LAYOUT_FRAGMENTSETTING = 36;

  private static final int LAYOUT_FRAGMENTTOUCHMODEL = 37;

  private static final int LAYOUT_ITEMBANNERIMAGE = 38;

  private static final int LAYOUT_ITEMBANNERVIEW = 39;

  private static final int LAYOUT_ITEMCOMMENTVIEW = 40;

  private static final int LAYOUT_ITEMDEVICE = 41;

  private static final int LAYOUT_ITEMEXERCISEVIEW = 42;

  private static final int LAYOUT_ITEMGEAR = 43;

  private static final int LAYOUT_ITEMMINEVIEW = 44;

  private static final int LAYOUT_ITEMMODELVIEW = 45;

  private static final int LAYOUT_ITEMPOSTVIEW = 46;

  private static final int LAYOUT_ITEMSHARE = 47;

  private static final int LAYOUT_ITEMSHOWIMAGE = 48;

  private static final int LAYOUT_ITEMTITLETEXTVIEW = 49;

  private static final int LAYOUT_TABCUSTOMTITLE = 50;

  /**
   * The only internal id above 50, and so the only one served by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_TABEXERCISETITLE = 51;

  /**
   * Maps R.layout resource ids, which are large numbers, to the small internal ids above. The 51
   * passed in is only the starting capacity; it matches the number of entries added in the static
   * block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Filled once when the class is initialized and afterwards only read through get. A layout
    // missing here gives 0 in getDataBinder, and so a null binding, even if a switch method has a
    // case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment_view, LAYOUT_DIALOGCOMMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_connect_succeed, LAYOUT_DIALOGCONNECTSUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_first_agreement, LAYOUT_DIALOGFIRSTAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_main_tab_view, LAYOUT_DIALOGMAINTABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_picture_view, LAYOUT_DIALOGSHOWPICTUREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accounts_security, LAYOUT_FRAGMENTACCOUNTSSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_device, LAYOUT_FRAGMENTADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_phone, LAYOUT_FRAGMENTCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_psw, LAYOUT_FRAGMENTCHANGEPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_item, LAYOUT_FRAGMENTCIRCLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect_device, LAYOUT_FRAGMENTCONNECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_post, LAYOUT_FRAGMENTCREATEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_detail, LAYOUT_FRAGMENTDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_list, LAYOUT_FRAGMENTDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exercise, LAYOUT_FRAGMENTEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exercise_item, LAYOUT_FRAGMENTEXERCISEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fix_nickname, LAYOUT_FRAGMENTFIXNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget, LAYOUT_FRAGMENTFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_launcher, LAYOUT_FRAGMENTLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_data, LAYOUT_FRAGMENTPERSONALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_item, LAYOUT_FRAGMENTPLAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_details, LAYOUT_FRAGMENTPOSTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_regular_model, LAYOUT_FRAGMENTREGULARMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_result, LAYOUT_FRAGMENTSCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_device, LAYOUT_FRAGMENTSEARCHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sensor_model, LAYOUT_FRAGMENTSENSORMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_touch_model, LAYOUT_FRAGMENTTOUCHMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_image, LAYOUT_ITEMBANNERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_view, LAYOUT_ITEMBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_view, LAYOUT_ITEMCOMMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise_view, LAYOUT_ITEMEXERCISEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gear, LAYOUT_ITEMGEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_view, LAYOUT_ITEMMINEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_model_view, LAYOUT_ITEMMODELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_view, LAYOUT_ITEMPOSTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share, LAYOUT_ITEMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_show_image, LAYOUT_ITEMSHOWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_text_view, LAYOUT_ITEMTITLETEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_custom_title, LAYOUT_TABCUSTOMTITLE);
    // Last entry, and the only one whose internal id falls in the second block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_exercise_title, LAYOUT_TABEXERCISETITLE);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId: translate the resource id,
   * return null for unknown ids, require a tag, then dispatch by block. For example,
   * R.layout.item_gear maps to 43, its block is (43 - 1) / 50 = 0, and the first switch method
   * returns an ItemGearBindingImpl if the tag is "layout/item_gear_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Starts as the resource id and is replaced by the internal id only when it is positive.
    int internalId = layoutId;
    // A zero or negative layoutId skips the lookup and fails the next check unchanged. A positive
    // id that is not in the table comes back from get as 0.
    if(internalId > 0) {
      internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
    }
    // Zero and negative values both end here with null rather than an exception, so callers have
    // to allow for a null binding.
    if(internalId <= 0) {
      // looks like an invalid layout was inflated
      return null;
    }
    // The tag is read only after the id is known to be valid; the switch methods need it to
    // confirm that the view really came from the layout the id names.
    Object tag = view.getTag();
    // A view without a tag cannot be matched to a layout, so this is a hard error rather than a
    // null result.
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Integer division splits internal ids into blocks of 50: ids 1 to 50 give 0 and 51 to 100
    // give 1. Only blocks 0 and 1 have methods, which covers every id defined here.
    switch((internalId - 1) / 50) {
      case 0: {
        return internalGetViewDataBinding0(component, view, internalId, tag);
      }
      case 1: {
        return internalGetViewDataBinding1(component, view, internalId, tag);
      }
    }
    // Reachable only for a block above 1, which no internal id defined here produces.
    return null;
  }

  /**
   * Overload for a layout whose inflation yields several root views; the tag is read from the
   * first one. It validates the array, the id and the tag the same way as the single-view method
   * but has no dispatch, so every valid input returns null. Invalid ids and null or empty arrays
   * also return null, and only a missing tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: a zero or negative id, or one that is not
    // registered, ends in null.
    int internalId = layoutId;
    if(internalId > 0) {
      internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
    }
    if(internalId <= 0) {
      // looks like an invalid layout was inflated
      return null;
    }
    // Only the first view's tag is examined; the other views in the array are not looked at.
    Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Every valid, tagged input ends here, since no layout in this mapper has a case in this
    // overload.
    return null;
  }

  /**
   * Reverses the tag check made in the switch methods: a tag such as "layout/item_gear_0" gives
   * R.layout.item_gear. A null tag, or one not in InnerLayoutIdLookup, gives 0, the same value
   * used for "no layout" elsewhere in this class.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, and unboxing that null would throw a
    // NullPointerException, so the value is checked before it is returned.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup; for example, 1 gives "item"
   * and 6 gives "viewmodel". Any id outside 0 to 6 returns null, because SparseArray.get yields
   * null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns mappers from four other packages that also hold bindings, so their layouts and
   * variables can be resolved alongside the ones here. Each call builds a new list and new mapper
   * instances; the 4 is only the initial capacity and matches the number of entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // This first entry is the data binding library's own base adapters mapper; the other three
    // come from the packages named in their class paths.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.garberio.tangram.core.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding variable ids 0 to 6 and their names for convertBrIdToString. Because it is a
   * nested class, its static block runs the first time convertBrIdToString reads sKeys, not when
   * the outer mapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 7 equals the number of entries, whose keys run consecutively from 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Names are stored by number only, so a key shifted by one would return a neighbouring
      // variable's name.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "m");
      sKeys.put(3, "path");
      sKeys.put(4, "tips");
      sKeys.put(5, "title");
      sKeys.put(6, "viewmodel");
    }
  }

  /**
   * Table from tag string to resource id for getLayoutId, with one entry for each layout in
   * INTERNAL_LAYOUT_ID_LOOKUP. Like InnerBrLookup, it is a nested class, so the HashMap is filled
   * the first time getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 51 is the initial capacity passed to the HashMap, not a limit on how many entries it can
     * hold.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Each key is the same literal that the matching switch case compares the tag against, so
      // changing a tag format means editing both places.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/dialog_comment_view_0", R.layout.dialog_comment_view);
      sKeys.put("layout/dialog_connect_succeed_0", R.layout.dialog_connect_succeed);
      sKeys.put("layout/dialog_first_agreement_0", R.layout.dialog_first_agreement);
      sKeys.put("layout/dialog_main_tab_view_0", R.layout.dialog_main_tab_view);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_show_picture_view_0", R.layout.dialog_show_picture_view);
      sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/fragment_accounts_security_0", R.layout.fragment_accounts_security);
      sKeys.put("layout/fragment_add_device_0", R.layout.fragment_add_device);
      sKeys.put("layout/fragment_change_phone_0", R.layout.fragment_change_phone);
      sKeys.put("layout/fragment_change_psw_0", R.layout.fragment_change_psw);
      sKeys.put("layout/fragment_circle_item_0", R.layout.fragment_circle_item);
      sKeys.put("layout/fragment_connect_device_0", R.layout.fragment_connect_device);
      sKeys.put("layout/fragment_create_post_0", R.layout.fragment_create_post);
      sKeys.put("layout/fragment_device_detail_0", R.layout.fragment_device_detail);
      sKeys.put("layout/fragment_device_list_0", R.layout.fragment_device_list);
      sKeys.put("layout/fragment_exercise_0", R.layout.fragment_exercise);
      sKeys.put("layout/fragment_exercise_item_0", R.layout.fragment_exercise_item);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_fix_nickname_0", R.layout.fragment_fix_nickname);
      sKeys.put("layout/fragment_forget_0", R.layout.fragment_forget);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_launcher_0", R.layout.fragment_launcher);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_personal_data_0", R.layout.fragment_personal_data);
      sKeys.put("layout/fragment_play_item_0", R.layout.fragment_play_item);
      sKeys.put("layout/fragment_post_details_0", R.layout.fragment_post_details);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_regular_model_0", R.layout.fragment_regular_model);
      sKeys.put("layout/fragment_scan_result_0", R.layout.fragment_scan_result);
      sKeys.put("layout/fragment_search_device_0", R.layout.fragment_search_device);
      sKeys.put("layout/fragment_sensor_model_0", R.layout.fragment_sensor_model);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_touch_model_0", R.layout.fragment_touch_model);
      sKeys.put("layout/item_banner_image_0", R.layout.item_banner_image);
      sKeys.put("layout/item_banner_view_0", R.layout.item_banner_view);
      sKeys.put("layout/item_comment_view_0", R.layout.item_comment_view);
      sKeys.put("layout/item_device_0", R.layout.item_device);
      sKeys.put("layout/item_exercise_view_0", R.layout.item_exercise_view);
      sKeys.put("layout/item_gear_0", R.layout.item_gear);
      sKeys.put("layout/item_mine_view_0", R.layout.item_mine_view);
      sKeys.put("layout/item_model_view_0", R.layout.item_model_view);
      sKeys.put("layout/item_post_view_0", R.layout.item_post_view);
      sKeys.put("layout/item_share_0", R.layout.item_share);
      sKeys.put("layout/item_show_image_0", R.layout.item_show_image);
      sKeys.put("layout/item_title_text_view_0", R.layout.item_title_text_view);
      sKeys.put("layout/tab_custom_title_0", R.layout.tab_custom_title);
      sKeys.put("layout/tab_exercise_title_0", R.layout.tab_exercise_title);
    }
  }
}
