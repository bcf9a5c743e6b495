/*
 * Turns a layout resource id and an inflated view into a new binding object for the 73 layouts
 * registered here, and translates tag strings and binding variable ids back to layout ids and
 * names. getDataBinder maps the resource id to a dense internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP, picks one of two switch methods by blocks of 50 ids, and each case
 * checks the view's tag before it constructs the binding class. getLayoutId and
 * convertBrIdToString read two static tables held in nested classes, and collectDependencies
 * returns two further mapper instances. The shown code writes its tables only in static
 * initializers, and every method after that only reads them.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityAccountNewBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityCaptionEditBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityChangeLevelBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityDubHomeBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityImitateLayoutBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityNewMainBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityNewCaptionBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityReleaseReportBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityShareDailyBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityStudyRecordBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityTaskHomeBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateExampleBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateExerciseBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateFocusBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateIjkVideoBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateKeySearchBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateMessageBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateMessageInnerBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateMomentBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegatePiecesBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegatePopuwindowItemBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegatePopuwindowTitleBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateProfileBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateRecommendBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateShootingPopuwindowBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateShortHomeBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateStaggerBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateUserProfileBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateVideoListBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DialogShareNewBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.FragmentTitleBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderBannerBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderEmptyBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderEmptySofasBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderExerciseBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderFocusBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderJobCardBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderLoadMoreBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderLoadNoMoreBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderMomentBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderMomentDateBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderNotebookBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderPageEmptyBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderPiecesMomentBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderPiecesUserBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderRecommendExerciseBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderRecommendFavoriterBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderRecommendMenuBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderRecommendPiecesBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderRecommendTaskBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderRecommendTitleBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderSearchResultBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderSeekVideoBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderStaggerBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderWorkMessageBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ImitateItemBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ItemChangeLevelBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ItemNewbieItemBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ItemNewbieShrinkBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ItemNewbieTaskBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ItemNewbieTitleBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ItemRecommendExampleBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ItemRecommendPiecesBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ItemSignInBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ItemTaskItemBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ItemTaskTitleBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.LayoutDownloadBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.LayoutPlayerBottomBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.LayoutSingleControllerBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.LayoutTiktokControllerBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.LayoutUserHeaderBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.NavHeaderHomeActivityBindingImpl;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.PopuwindowShootingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their generated binding classes. Each layout gets a
 * dense internal id from 1 to 73, and binding creation dispatches on that id rather than on the
 * R.layout value. The R.layout values are not contiguous and cannot serve as constant case labels
 * here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Internal ids start at 1, not 0. SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats 0 as an unregistered layout. A layout given internal id 0 could not be
   * told apart from a missing one and would never be bound. The values run 1 to 73 with no gaps,
   * which keeps the block arithmetic in getDataBinder valid for every registered layout.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTNEW = 1;

  private static final int LAYOUT_ACTIVITYCAPTIONEDIT = 2;

  private static final int LAYOUT_ACTIVITYCHANGELEVEL = 3;

  private static final int LAYOUT_ACTIVITYDUBHOME = 4;

  private static final int LAYOUT_ACTIVITYIMITATELAYOUT = 5;

  private static final int LAYOUT_ACTIVITYNEWCAPTION = 6;

  private static final int LAYOUT_ACTIVITYRELEASEREPORT = 7;

  private static final int LAYOUT_ACTIVITYSHAREDAILY = 8;

  private static final int LAYOUT_ACTIVITYSTUDYRECORD = 9;

  private static final int LAYOUT_ACTIVITYTASKHOME = 10;

  /**
   * Ids 11 to 28 belong to the delegate_ layouts. Like ids 1 to 10, their case labels in
   * internalGetViewDataBinding0 use these named constants directly, so renumbering one of them
   * moves its case along with it.
   */
  private static final int LAYOUT_DELEGATEEXAMPLE = 11;

  private static final int LAYOUT_DELEGATEEXERCISE = 12;

  private static final int LAYOUT_DELEGATEFOCUS = 13;

  private static final int LAYOUT_DELEGATEIJKVIDEO = 14;

  private static final int LAYOUT_DELEGATEKEYSEARCH = 15;

  private static final int LAYOUT_DELEGATEMESSAGE = 16;

  private static final int LAYOUT_DELEGATEMESSAGEINNER = 17;

  private static final int LAYOUT_DELEGATEMOMENT = 18;

  private static final int LAYOUT_DELEGATEPIECES = 19;

  private static final int LAYOUT_DELEGATEPOPUWINDOWITEM = 20;

  private static final int LAYOUT_DELEGATEPOPUWINDOWTITLE = 21;

  private static final int LAYOUT_DELEGATEPROFILE = 22;

  private static final int LAYOUT_DELEGATERECOMMEND = 23;

  private static final int LAYOUT_DELEGATESHOOTINGPOPUWINDOW = 24;

  private static final int LAYOUT_DELEGATESHORTHOME = 25;

  private static final int LAYOUT_DELEGATESTAGGER = 26;

  private static final int LAYOUT_DELEGATEUSERPROFILE = 27;

  /**
   * Besides serving as its own case label for id 28, this value is the base of every case label
   * for ids 29 to 72 in both switch methods, written as LAYOUT_DELEGATEVIDEOLIST plus an offset.
   * With 28 those labels run 29 to 72 and line up with LAYOUT_DIALOGSHARENEW through
   * LAYOUT_POPUWINDOWSHOOTING. Changing this value would shift all 44 labels away from the ids
   * that INTERNAL_LAYOUT_ID_LOOKUP hands out. Layouts would then reach the wrong binding class, or
   * no case at all.
   */
  private static final int LAYOUT_DELEGATEVIDEOLIST = 28;

  /**
   * 29 is the first id whose case label is written as LAYOUT_DELEGATEVIDEOLIST + 1 instead of by
   * this name. This constant and that sum must stay equal, or dialog_share_new would be dispatched
   * to another layout's case.
   */
  private static final int LAYOUT_DIALOGSHARENEW = 29;

  private static final int LAYOUT_FRAGMENTTITLE = 30;

  /**
   * From here on each constant only feeds INTERNAL_LAYOUT_ID_LOOKUP. Its case is found through the
   * offset form, so 31 must equal 28 + 3, the label used for holder_banner.
   */
  private static final int LAYOUT_HOLDERBANNER = 31;

  private static final int LAYOUT_HOLDEREMPTY = 32;

  private static final int LAYOUT_HOLDEREMPTYSOFAS = 33;

  private static final int LAYOUT_HOLDEREXERCISE = 34;

  private static final int LAYOUT_HOLDERFOCUS = 35;

  private static final int LAYOUT_HOLDERJOBCARD = 36;

  private static final int LAYOUT_HOLDERLOADMORE = 37;

  private static final int LAYOUT_HOLDERLOADNOMORE = 38;

  private static final int LAYOUT_HOLDERMOMENT = 39;

  private static final int LAYOUT_HOLDERMOMENTDATE = 40;

  private static final int LAYOUT_HOLDERNOTEBOOK = 41;

  private static final int LAYOUT_HOLDERPAGEEMPTY = 42;

  private static final int LAYOUT_HOLDERPIECESMOMENT = 43;

  private static final int LAYOUT_HOLDERPIECESUSER = 44;

  private static final int LAYOUT_HOLDERRECOMMENDEXERCISE = 45;

  private static final int LAYOUT_HOLDERRECOMMENDFAVORITER = 46;

  private static final int LAYOUT_HOLDERRECOMMENDMENU = 47;

  private static final int LAYOUT_HOLDERRECOMMENDPIECES = 48;

  private static final int LAYOUT_HOLDERRECOMMENDTASK = 49;

  /**
   * 50 is the last id served by internalGetViewDataBinding0, since (50 - 1) / 50 = 0 in
   * getDataBinder.
   */
  private static final int LAYOUT_HOLDERRECOMMENDTITLE = 50;

  /**
   * 51 is the first id of the second block: (51 - 1) / 50 = 1. Its case, 28 + 23, therefore sits
   * in internalGetViewDataBinding1, not in the first method.
   */
  private static final int LAYOUT_HOLDERSEARCHRESULT = 51;

  private static final int LAYOUT_HOLDERSEEKVIDEO = 52;

  private static final int LAYOUT_HOLDERSTAGGER = 53;

  private static final int LAYOUT_HOLDERWORKMESSAGE = 54;

  /**
   * 55 is reached through the label 28 + 27 in internalGetViewDataBinding1. The name prefix here
   * differs from the holder_ and item_ groups around it, but it has no effect on dispatch.
   */
  private static final int LAYOUT_IMITATEITEM = 55;

  private static final int LAYOUT_ITEMCHANGELEVEL = 56;

  private static final int LAYOUT_ITEMNEWBIEITEM = 57;

  private static final int LAYOUT_ITEMNEWBIESHRINK = 58;

  private static final int LAYOUT_ITEMNEWBIETASK = 59;

  private static final int LAYOUT_ITEMNEWBIETITLE = 60;

  private static final int LAYOUT_ITEMRECOMMENDEXAMPLE = 61;

  private static final int LAYOUT_ITEMRECOMMENDPIECES = 62;

  private static final int LAYOUT_ITEMSIGNIN = 63;

  private static final int LAYOUT_ITEMTASKITEM = 64;

  private static final int LAYOUT_ITEMTASKTITLE = 65;

  /**
   * Ids 66 to 70 belong to the layout_ layouts. All of them fall in the second block, since (66 -
   * 1) / 50 and (70 - 1) / 50 both give 1.
   */
  private static final int LAYOUT_LAYOUTDOWNLOAD = 66;

  private static final int LAYOUT_LAYOUTPLAYERBOTTOM = 67;

  private static final int LAYOUT_LAYOUTSINGLECONTROLLER = 68;

  private static final int LAYOUT_LAYOUTTIKTOKCONTROLLER = 69;

  private static final int LAYOUT_LAYOUTUSERHEADER = 70;

  private static final int LAYOUT_NAVHEADERHOMEACTIVITY = 71;

  /**
   * 72 = 28 + 44 is the highest id reached by an offset label.
   */
  private static final int LAYOUT_POPUWINDOWSHOOTING = 72;

  /**
   * 73 is the highest internal id. It sits after popuwindow_shooting, not among the activity
   * constants, so its case is in internalGetViewDataBinding1, where it is the only label written
   * by name. A next layout numbered 74 would still land in that method, because (74 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ACTIVITYNEWMAIN = 73;

  /**
   * Sized for exactly the 73 layouts listed below. Every LAYOUT_ constant must appear in this
   * table once. A layout missing here makes getDataBinder return null for it even though a binding
   * class exists.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // Keys are R.layout resource values and values are internal ids. SparseIntArray.put replaces
    // the value of a key already present, so if two lines used the same R.layout key, only the
    // later internal id would survive. The other layout would then return null from getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_new, LAYOUT_ACTIVITYACCOUNTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_caption_edit, LAYOUT_ACTIVITYCAPTIONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_level, LAYOUT_ACTIVITYCHANGELEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dub_home, LAYOUT_ACTIVITYDUBHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_imitate_layout, LAYOUT_ACTIVITYIMITATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_caption, LAYOUT_ACTIVITYNEWCAPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release_report, LAYOUT_ACTIVITYRELEASEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_daily, LAYOUT_ACTIVITYSHAREDAILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_record, LAYOUT_ACTIVITYSTUDYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_home, LAYOUT_ACTIVITYTASKHOME);
    // Here R.layout.delegate_example maps to 11. getDataBinder sends it to
    // internalGetViewDataBinding0, because (11 - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_example, LAYOUT_DELEGATEEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_exercise, LAYOUT_DELEGATEEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_focus, LAYOUT_DELEGATEFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_ijk_video, LAYOUT_DELEGATEIJKVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_key_search, LAYOUT_DELEGATEKEYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_message, LAYOUT_DELEGATEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_message_inner, LAYOUT_DELEGATEMESSAGEINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_moment, LAYOUT_DELEGATEMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_pieces, LAYOUT_DELEGATEPIECES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_popuwindow_item, LAYOUT_DELEGATEPOPUWINDOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_popuwindow_title, LAYOUT_DELEGATEPOPUWINDOWTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_profile, LAYOUT_DELEGATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_recommend, LAYOUT_DELEGATERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_shooting_popuwindow, LAYOUT_DELEGATESHOOTINGPOPUWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_short_home, LAYOUT_DELEGATESHORTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_stagger, LAYOUT_DELEGATESTAGGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_user_profile, LAYOUT_DELEGATEUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_video_list, LAYOUT_DELEGATEVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_new, LAYOUT_DIALOGSHARENEW);
    // R.layout.fragment_title maps to 30, which internalGetViewDataBinding0 matches through the
    // label 28 + 2 rather than by name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_title, LAYOUT_FRAGMENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_banner, LAYOUT_HOLDERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_empty, LAYOUT_HOLDEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_empty_sofas, LAYOUT_HOLDEREMPTYSOFAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_exercise, LAYOUT_HOLDEREXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_focus, LAYOUT_HOLDERFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_job_card, LAYOUT_HOLDERJOBCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_load_more, LAYOUT_HOLDERLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_load_no_more, LAYOUT_HOLDERLOADNOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_moment, LAYOUT_HOLDERMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_moment_date, LAYOUT_HOLDERMOMENTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_notebook, LAYOUT_HOLDERNOTEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_page_empty, LAYOUT_HOLDERPAGEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_pieces_moment, LAYOUT_HOLDERPIECESMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_pieces_user, LAYOUT_HOLDERPIECESUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_recommend_exercise, LAYOUT_HOLDERRECOMMENDEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_recommend_favoriter, LAYOUT_HOLDERRECOMMENDFAVORITER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_recommend_menu, LAYOUT_HOLDERRECOMMENDMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_recommend_pieces, LAYOUT_HOLDERRECOMMENDPIECES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_recommend_task, LAYOUT_HOLDERRECOMMENDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_recommend_title, LAYOUT_HOLDERRECOMMENDTITLE);
    // R.layout.holder_search_result maps to 51, the first layout handled by
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_search_result, LAYOUT_HOLDERSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_seek_video, LAYOUT_HOLDERSEEKVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_stagger, LAYOUT_HOLDERSTAGGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_work_message, LAYOUT_HOLDERWORKMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.imitate_item, LAYOUT_IMITATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_change_level, LAYOUT_ITEMCHANGELEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newbie_item, LAYOUT_ITEMNEWBIEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newbie_shrink, LAYOUT_ITEMNEWBIESHRINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newbie_task, LAYOUT_ITEMNEWBIETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newbie_title, LAYOUT_ITEMNEWBIETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_example, LAYOUT_ITEMRECOMMENDEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_pieces, LAYOUT_ITEMRECOMMENDPIECES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_in, LAYOUT_ITEMSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_item, LAYOUT_ITEMTASKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_title, LAYOUT_ITEMTASKTITLE);
    // R.layout.layout_download maps to 66, and the label 28 + 38 in the second method builds its
    // binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_download, LAYOUT_LAYOUTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_player_bottom, LAYOUT_LAYOUTPLAYERBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_single_controller, LAYOUT_LAYOUTSINGLECONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tiktok_controller, LAYOUT_LAYOUTTIKTOKCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_header, LAYOUT_LAYOUTUSERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_home_activity, LAYOUT_NAVHEADERHOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popuwindow_shooting, LAYOUT_POPUWINDOWSHOOTING);
    // activity_new_main is put last, matching its internal id 73, the largest value this table
    // holds.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_main, LAYOUT_ACTIVITYNEWMAIN);
  }

  /**
   * Builds the binding for internal ids 1 to 50, the block chosen in getDataBinder when (id - 1) /
   * 50 is 0. Each case accepts only the exact tag string for its layout's variant 0, and otherwise
   * throws. For example, id 7 reaches the activity_release_report case and succeeds only when the
   * tag equals layout/activity_release_report_0.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
      switch(internalId) {
        // Ids 1 to 28 are matched through their named constants. From dialog_share_new on, the
        // labels are LAYOUT_DELEGATEVIDEOLIST plus an offset.
        case  LAYOUT_ACTIVITYACCOUNTNEW: {
          // The literal sits on the left of equals, so a tag that is not a String, or a String for
          // another layout, yields false instead of a cast error and falls through to the throw
          // below. The tag is never null here, because getDataBinder rejects a null tag before
          // calling this method.
          if ("layout/activity_account_new_0".equals(tag)) {
            return new ActivityAccountNewBindingImpl(component, view);
          }
          // A known layout id with the wrong tag throws instead of returning null, unlike an
          // unknown id. The received tag is appended by string concatenation, so a non-String tag
          // is printed through its toString.
          throw new IllegalArgumentException("The tag for activity_account_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAPTIONEDIT: {
          if ("layout/activity_caption_edit_0".equals(tag)) {
            return new ActivityCaptionEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_caption_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGELEVEL: {
          if ("layout/activity_change_level_0".equals(tag)) {
            return new ActivityChangeLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDUBHOME: {
          if ("layout/activity_dub_home_0".equals(tag)) {
            return new ActivityDubHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dub_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMITATELAYOUT: {
          if ("layout/activity_imitate_layout_0".equals(tag)) {
            return new ActivityImitateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_imitate_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCAPTION: {
          if ("layout/activity_new_caption_0".equals(tag)) {
            return new ActivityNewCaptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_caption is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELEASEREPORT: {
          if ("layout/activity_release_report_0".equals(tag)) {
            return new ActivityReleaseReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_release_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREDAILY: {
          if ("layout/activity_share_daily_0".equals(tag)) {
            return new ActivityShareDailyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_daily is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDYRECORD: {
          if ("layout/activity_study_record_0".equals(tag)) {
            return new ActivityStudyRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKHOME: {
          if ("layout/activity_task_home_0".equals(tag)) {
            return new ActivityTaskHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_home is invalid. Received: " + tag);
        }
        // Id 11, the first delegate_ layout. Its tag literal follows the same layout/<name>_0
        // pattern used as its key in InnerLayoutIdLookup.
        case  LAYOUT_DELEGATEEXAMPLE: {
          if ("layout/delegate_example_0".equals(tag)) {
            return new DelegateExampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_example is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEEXERCISE: {
          if ("layout/delegate_exercise_0".equals(tag)) {
            return new DelegateExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEFOCUS: {
          if ("layout/delegate_focus_0".equals(tag)) {
            return new DelegateFocusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_focus is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEIJKVIDEO: {
          if ("layout/delegate_ijk_video_0".equals(tag)) {
            return new DelegateIjkVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_ijk_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEKEYSEARCH: {
          if ("layout/delegate_key_search_0".equals(tag)) {
            return new DelegateKeySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_key_search is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEMESSAGE: {
          if ("layout/delegate_message_0".equals(tag)) {
            return new DelegateMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEMESSAGEINNER: {
          if ("layout/delegate_message_inner_0".equals(tag)) {
            return new DelegateMessageInnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_message_inner is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEMOMENT: {
          if ("layout/delegate_moment_0".equals(tag)) {
            return new DelegateMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEPIECES: {
          if ("layout/delegate_pieces_0".equals(tag)) {
            return new DelegatePiecesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_pieces is invalid. Received: " + tag);
        }
        // Id 20. Each case returns from inside its block or throws, so no case ever falls through
        // into the next one.
        case  LAYOUT_DELEGATEPOPUWINDOWITEM: {
          if ("layout/delegate_popuwindow_item_0".equals(tag)) {
            return new DelegatePopuwindowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_popuwindow_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEPOPUWINDOWTITLE: {
          if ("layout/delegate_popuwindow_title_0".equals(tag)) {
            return new DelegatePopuwindowTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_popuwindow_title is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEPROFILE: {
          if ("layout/delegate_profile_0".equals(tag)) {
            return new DelegateProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATERECOMMEND: {
          if ("layout/delegate_recommend_0".equals(tag)) {
            return new DelegateRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATESHOOTINGPOPUWINDOW: {
          if ("layout/delegate_shooting_popuwindow_0".equals(tag)) {
            return new DelegateShootingPopuwindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_shooting_popuwindow is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATESHORTHOME: {
          if ("layout/delegate_short_home_0".equals(tag)) {
            return new DelegateShortHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_short_home is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATESTAGGER: {
          if ("layout/delegate_stagger_0".equals(tag)) {
            return new DelegateStaggerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_stagger is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEUSERPROFILE: {
          if ("layout/delegate_user_profile_0".equals(tag)) {
            return new DelegateUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_user_profile is invalid. Received: " + tag);
        }
        // Id 28 is matched by LAYOUT_DELEGATEVIDEOLIST itself, the base that the labels below add
        // to.
        case  LAYOUT_DELEGATEVIDEOLIST: {
          if ("layout/delegate_video_list_0".equals(tag)) {
            return new DelegateVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_video_list is invalid. Received: " + tag);
        }
        // 28 + 1 = 29, the id INTERNAL_LAYOUT_ID_LOOKUP gives R.layout.dialog_share_new, equal to
        // LAYOUT_DIALOGSHARENEW.
        case  LAYOUT_DELEGATEVIDEOLIST + 1: {
          if ("layout/dialog_share_new_0".equals(tag)) {
            return new DialogShareNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 2: {
          if ("layout/fragment_title_0".equals(tag)) {
            return new FragmentTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_title is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 3: {
          if ("layout/holder_banner_0".equals(tag)) {
            return new HolderBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 4: {
          if ("layout/holder_empty_0".equals(tag)) {
            return new HolderEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 5: {
          if ("layout/holder_empty_sofas_0".equals(tag)) {
            return new HolderEmptySofasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_empty_sofas is invalid. Received: " + tag);
        }
        // 28 + 6 = 34, LAYOUT_HOLDEREXERCISE. Each offset must match the constant table, not the
        // position of the case in this switch.
        case  LAYOUT_DELEGATEVIDEOLIST + 6: {
          if ("layout/holder_exercise_0".equals(tag)) {
            return new HolderExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 7: {
          if ("layout/holder_focus_0".equals(tag)) {
            return new HolderFocusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_focus is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 8: {
          if ("layout/holder_job_card_0".equals(tag)) {
            return new HolderJobCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_job_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 9: {
          if ("layout/holder_load_more_0".equals(tag)) {
            return new HolderLoadMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_load_more is invalid. Received: " + tag);
        }
        // 28 + 10 = 38, LAYOUT_HOLDERLOADNOMORE, which the lookup assigns to
        // R.layout.holder_load_no_more.
        case  LAYOUT_DELEGATEVIDEOLIST + 10: {
          if ("layout/holder_load_no_more_0".equals(tag)) {
            return new HolderLoadNoMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_load_no_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 11: {
          if ("layout/holder_moment_0".equals(tag)) {
            return new HolderMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 12: {
          if ("layout/holder_moment_date_0".equals(tag)) {
            return new HolderMomentDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_moment_date is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 13: {
          if ("layout/holder_notebook_0".equals(tag)) {
            return new HolderNotebookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_notebook is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 14: {
          if ("layout/holder_page_empty_0".equals(tag)) {
            return new HolderPageEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_page_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 15: {
          if ("layout/holder_pieces_moment_0".equals(tag)) {
            return new HolderPiecesMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_pieces_moment is invalid. Received: " + tag);
        }
        // 28 + 16 = 44, LAYOUT_HOLDERPIECESUSER.
        case  LAYOUT_DELEGATEVIDEOLIST + 16: {
          if ("layout/holder_pieces_user_0".equals(tag)) {
            return new HolderPiecesUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_pieces_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 17: {
          if ("layout/holder_recommend_exercise_0".equals(tag)) {
            return new HolderRecommendExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_recommend_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 18: {
          if ("layout/holder_recommend_favoriter_0".equals(tag)) {
            return new HolderRecommendFavoriterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_recommend_favoriter is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 19: {
          if ("layout/holder_recommend_menu_0".equals(tag)) {
            return new HolderRecommendMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_recommend_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 20: {
          if ("layout/holder_recommend_pieces_0".equals(tag)) {
            return new HolderRecommendPiecesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_recommend_pieces is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 21: {
          if ("layout/holder_recommend_task_0".equals(tag)) {
            return new HolderRecommendTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_recommend_task is invalid. Received: " + tag);
        }
        // 28 + 22 = 50, the last id this method serves. The next id, 51, is handled in
        // internalGetViewDataBinding1.
        case  LAYOUT_DELEGATEVIDEOLIST + 22: {
          if ("layout/holder_recommend_title_0".equals(tag)) {
            return new HolderRecommendTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_recommend_title is invalid. Received: " + tag);
        }
      }
    // Reached only for an id with no case above, that is, one outside 1 to 50.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 73, the second block of 50 chosen in getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
      switch(internalId) {
        // 28 + 23 = 51, the first id routed to this method.
        case  LAYOUT_DELEGATEVIDEOLIST + 23: {
          if ("layout/holder_search_result_0".equals(tag)) {
            return new HolderSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 24: {
          if ("layout/holder_seek_video_0".equals(tag)) {
            return new HolderSeekVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_seek_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 25: {
          if ("layout/holder_stagger_0".equals(tag)) {
            return new HolderStaggerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_stagger is invalid. Received: " + tag);
        }
        // 28 + 26 = 54, LAYOUT_HOLDERWORKMESSAGE, the last of the holder_ layouts.
        case  LAYOUT_DELEGATEVIDEOLIST + 26: {
          if ("layout/holder_work_message_0".equals(tag)) {
            return new HolderWorkMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_work_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 27: {
          if ("layout/imitate_item_0".equals(tag)) {
            return new ImitateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for imitate_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 28: {
          if ("layout/item_change_level_0".equals(tag)) {
            return new ItemChangeLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_change_level is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 29: {
          if ("layout/item_newbie_item_0".equals(tag)) {
            return new ItemNewbieItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_newbie_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 30: {
          if ("layout/item_newbie_shrink_0".equals(tag)) {
            return new ItemNewbieShrinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_newbie_shrink is invalid. Received: " + tag);
        }
        // 28 + 31 = 59, LAYOUT_ITEMNEWBIETASK.
        case  LAYOUT_DELEGATEVIDEOLIST + 31: {
          if ("layout/item_newbie_task_0".equals(tag)) {
            return new ItemNewbieTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_newbie_task is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 32: {
          if ("layout/item_newbie_title_0".equals(tag)) {
            return new ItemNewbieTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_newbie_title is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 33: {
          if ("layout/item_recommend_example_0".equals(tag)) {
            return new ItemRecommendExampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_example is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 34: {
          if ("layout/item_recommend_pieces_0".equals(tag)) {
            return new ItemRecommendPiecesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_pieces is invalid. Received: " + tag);
        }
        // 28 + 35 = 63, LAYOUT_ITEMSIGNIN.
        case  LAYOUT_DELEGATEVIDEOLIST + 35: {
          if ("layout/item_sign_in_0".equals(tag)) {
            return new ItemSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 36: {
          if ("layout/item_task_item_0".equals(tag)) {
            return new ItemTaskItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 37: {
          if ("layout/item_task_title_0".equals(tag)) {
            return new ItemTaskTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_title is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 38: {
          if ("layout/layout_download_0".equals(tag)) {
            return new LayoutDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_download is invalid. Received: " + tag);
        }
        // 28 + 39 = 67, LAYOUT_LAYOUTPLAYERBOTTOM.
        case  LAYOUT_DELEGATEVIDEOLIST + 39: {
          if ("layout/layout_player_bottom_0".equals(tag)) {
            return new LayoutPlayerBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_player_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 40: {
          if ("layout/layout_single_controller_0".equals(tag)) {
            return new LayoutSingleControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_single_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 41: {
          if ("layout/layout_tiktok_controller_0".equals(tag)) {
            return new LayoutTiktokControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tiktok_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEVIDEOLIST + 42: {
          if ("layout/layout_user_header_0".equals(tag)) {
            return new LayoutUserHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_header is invalid. Received: " + tag);
        }
        // 28 + 43 = 71, LAYOUT_NAVHEADERHOMEACTIVITY.
        case  LAYOUT_DELEGATEVIDEOLIST + 43: {
          if ("layout/nav_header_home_activity_0".equals(tag)) {
            return new NavHeaderHomeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_home_activity is invalid. Received: " + tag);
        }
        // 28 + 44 = 72, equal to LAYOUT_POPUWINDOWSHOOTING. Adding a layout past 100
        // would need a third block method and a matching case in getDataBinder.
        case  LAYOUT_DELEGATEVIDEOLIST + 44: {
          if ("layout/popuwindow_shooting_0".equals(tag)) {
            return new PopuwindowShootingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popuwindow_shooting is invalid. Received: " + tag);
        }
        // The only label in this method written by name. Its value, 73, is the highest internal
        // id, so this case closes the range this method covers.
        case  LAYOUT_ACTIVITYNEWMAIN: {
          if ("layout/activity_new_main_0".equals(tag)) {
            return new ActivityNewMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_main is invalid. Received: " + tag);
        }
      }
    // Reached only for an id with no case above, that is, one outside 51 to 73.
    return null;
  }

  /**
   * Creates a new binding for a registered layout, or returns null for a layout id this mapper
   * does not register. For example, R.layout.holder_stagger looks up to 53, and (53 - 1) / 50 = 1,
   * so internalGetViewDataBinding1 builds HolderStaggerBindingImpl, but only when the view's tag
   * is layout/holder_stagger_0. A registered layout with a missing or wrong tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. Any id not put in the static block, such as
    // a layout from another module, gives 0 and falls through to return null without reading the
    // view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be registered, so views of other layouts
      // need not carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout without a tag throws instead of returning null. Together with the
        // tag checks in the case blocks, a null result from this method means only that the layout
        // id is unknown here.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in blocks of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: id 1 gives (1 - 1) / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 =
      // 1, and id 73 gives 72 / 50 = 1. Internal ids run only from 1 to 73, so no other index
      // occurs.
      switch(methodIndex) {
        case 0: {
          // Internal ids 1 to 50 arrive here. The internal id, not layoutId, is passed on, because
          // the case labels are written in internal ids.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Internal ids 51 to 73 arrive here.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the lookup gave 0.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. For a null or empty array it returns
   * null at once. For a registered layout it requires views[0] to carry a tag, throwing if it does
   * not. In the shown code it then returns null whether the layout is registered or not.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first so that views[0] below cannot throw for an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup and 0 sentinel as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string such as layout/item_task_item_0 back to R.layout.item_task_item through
   * InnerLayoutIdLookup. Both a null tag and an unknown tag give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early also means a null tag does not trigger initialization of
    // InnerLayoutIdLookup, which the JVM performs on the first access to that class.
    if (tag == null) {
      return 0;
    }
    // The result is kept as an Integer so that a missing key shows up as null. Unboxing a null
    // directly would throw NullPointerException, and the ternary below turns it into 0 instead.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the stored name for a binding variable id. For example, 3 gives data and 0 gives _all.
   * An id with no entry, such as 20, gives null, because SparseArray.get returns null for a
   * missing key, and that null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup and runs its static block; later calls only
    // read the filled table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list and new mapper instances on every call; nothing here is cached between
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper is listed first, then the mapper from the me.add1.iris package.
    // This mapper itself only knows the 73 layouts above.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each call constructs its own instance of this mapper as well; the returned list holds only
    // these two entries.
    result.add(new me.add1.iris.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids 0 to 19 to their names and is read only by convertBrIdToString. The
   * JVM initializes this nested class, and runs its static block, on first use, so the table is
   * filled only when a name is first requested.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Keys run from 0 to 19 without gaps, and names are stored exactly as written here. Any id
      // in that range returns a name, and any other id returns null.
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "zhan");
      sKeys.put(3, "data");
      sKeys.put(4, "newbie");
      sKeys.put(5, "shrink");
      sKeys.put(6, "label");
      sKeys.put(7, "video");
      sKeys.put(8, "title");
      sKeys.put(9, "type");
      sKeys.put(10, "message");
      sKeys.put(11, "content");
      sKeys.put(12, "url");
      sKeys.put(13, "shou");
      sKeys.put(14, "moment");
      sKeys.put(15, "task");
      sKeys.put(16, "progress");
      sKeys.put(17, "entity");
      sKeys.put(18, "account");
      sKeys.put(19, "info");
    }
  }

  /**
   * Maps tag strings to R.layout values and is read only by getLayoutId. It is initialized on
   * first use, like InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds the same 73 layouts as INTERNAL_LAYOUT_ID_LOOKUP. This map is keyed by tag string, the
     * other by resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // Each key is the same layout/<name>_0 string that the case for that layout compares
      // against. If a key here and that literal drifted apart, getLayoutId could resolve a tag for
      // which getDataBinder would throw on the same view.
      sKeys.put("layout/activity_account_new_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.activity_account_new);
      sKeys.put("layout/activity_caption_edit_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.activity_caption_edit);
      sKeys.put("layout/activity_change_level_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.activity_change_level);
      sKeys.put("layout/activity_dub_home_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.activity_dub_home);
      sKeys.put("layout/activity_imitate_layout_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.activity_imitate_layout);
      sKeys.put("layout/activity_new_caption_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.activity_new_caption);
      sKeys.put("layout/activity_release_report_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.activity_release_report);
      sKeys.put("layout/activity_share_daily_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.activity_share_daily);
      sKeys.put("layout/activity_study_record_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.activity_study_record);
      sKeys.put("layout/activity_task_home_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.activity_task_home);
      sKeys.put("layout/delegate_example_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.delegate_example);
      sKeys.put("layout/delegate_exercise_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.delegate_exercise);
      sKeys.put("layout/delegate_focus_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.delegate_focus);
      sKeys.put("layout/delegate_ijk_video_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.delegate_ijk_video);
      sKeys.put("layout/delegate_key_search_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.delegate_key_search);
      sKeys.put("layout/delegate_message_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.delegate_message);
      sKeys.put("layout/delegate_message_inner_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.delegate_message_inner);
      sKeys.put("layout/delegate_moment_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.delegate_moment);
      sKeys.put("layout/delegate_pieces_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.delegate_pieces);
      sKeys.put("layout/delegate_popuwindow_item_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.delegate_popuwindow_item);
      sKeys.put("layout/delegate_popuwindow_title_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.delegate_popuwindow_title);
      sKeys.put("layout/delegate_profile_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.delegate_profile);
      sKeys.put("layout/delegate_recommend_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.delegate_recommend);
      sKeys.put("layout/delegate_shooting_popuwindow_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.delegate_shooting_popuwindow);
      sKeys.put("layout/delegate_short_home_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.delegate_short_home);
      sKeys.put("layout/delegate_stagger_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.delegate_stagger);
      sKeys.put("layout/delegate_user_profile_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.delegate_user_profile);
      sKeys.put("layout/delegate_video_list_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.delegate_video_list);
      // dialog_share_new resolves here to its R.layout value. That value is the key
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 29, so feeding getLayoutId's result into getDataBinder
      // reaches the matching case.
      sKeys.put("layout/dialog_share_new_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.dialog_share_new);
      sKeys.put("layout/fragment_title_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.fragment_title);
      sKeys.put("layout/holder_banner_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.holder_banner);
      sKeys.put("layout/holder_empty_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.holder_empty);
      sKeys.put("layout/holder_empty_sofas_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.holder_empty_sofas);
      sKeys.put("layout/holder_exercise_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.holder_exercise);
      sKeys.put("layout/holder_focus_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.holder_focus);
      sKeys.put("layout/holder_job_card_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.holder_job_card);
      sKeys.put("layout/holder_load_more_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.holder_load_more);
      sKeys.put("layout/holder_load_no_more_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.holder_load_no_more);
      sKeys.put("layout/holder_moment_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.holder_moment);
      sKeys.put("layout/holder_moment_date_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.holder_moment_date);
      sKeys.put("layout/holder_notebook_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.holder_notebook);
      sKeys.put("layout/holder_page_empty_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.holder_page_empty);
      sKeys.put("layout/holder_pieces_moment_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.holder_pieces_moment);
      sKeys.put("layout/holder_pieces_user_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.holder_pieces_user);
      sKeys.put("layout/holder_recommend_exercise_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.holder_recommend_exercise);
      sKeys.put("layout/holder_recommend_favoriter_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.holder_recommend_favoriter);
      sKeys.put("layout/holder_recommend_menu_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.holder_recommend_menu);
      sKeys.put("layout/holder_recommend_pieces_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.holder_recommend_pieces);
      sKeys.put("layout/holder_recommend_task_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.holder_recommend_task);
      sKeys.put("layout/holder_recommend_title_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.holder_recommend_title);
      // holder_search_result's R.layout value leads, through INTERNAL_LAYOUT_ID_LOOKUP, to
      // internal id 51 and so to the second switch method.
      sKeys.put("layout/holder_search_result_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.holder_search_result);
      sKeys.put("layout/holder_seek_video_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.holder_seek_video);
      sKeys.put("layout/holder_stagger_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.holder_stagger);
      sKeys.put("layout/holder_work_message_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.holder_work_message);
      sKeys.put("layout/imitate_item_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.imitate_item);
      sKeys.put("layout/item_change_level_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.item_change_level);
      sKeys.put("layout/item_newbie_item_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.item_newbie_item);
      sKeys.put("layout/item_newbie_shrink_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.item_newbie_shrink);
      sKeys.put("layout/item_newbie_task_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.item_newbie_task);
      sKeys.put("layout/item_newbie_title_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.item_newbie_title);
      sKeys.put("layout/item_recommend_example_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.item_recommend_example);
      sKeys.put("layout/item_recommend_pieces_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.item_recommend_pieces);
      sKeys.put("layout/item_sign_in_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.item_sign_in);
      sKeys.put("layout/item_task_item_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.item_task_item);
      sKeys.put("layout/item_task_title_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.item_task_title);
      sKeys.put("layout/layout_download_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.layout_download);
      sKeys.put("layout/layout_player_bottom_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.layout_player_bottom);
      sKeys.put("layout/layout_single_controller_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.layout_single_controller);
      sKeys.put("layout/layout_tiktok_controller_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.layout_tiktok_controller);
      sKeys.put("layout/layout_user_header_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.layout_user_header);
      sKeys.put("layout/nav_header_home_activity_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.nav_header_home_activity);
      sKeys.put("layout/popuwindow_shooting_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.popuwindow_shooting);
      // activity_new_main is the last entry, matching its place at the end of
      // INTERNAL_LAYOUT_ID_LOOKUP. HashMap order plays no part in lookups, so only the key and
      // value matter.
      sKeys.put("layout/activity_new_main_0", com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.activity_new_main);
    }
  }
}
