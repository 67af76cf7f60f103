/*
 * Turns an Android layout resource id and an inflated root view into the matching data binding
 * object. It also answers the reverse lookups: a tag string to a layout id, and a BR id to a
 * property name. getDataBinder maps the resource id to a dense local id from 1 to 98 through
 * INTERNAL_LAYOUT_ID_LOOKUP, then reads the root view's tag. It picks one of two helper methods by
 * block of 50, and that helper checks the tag before it builds the binding class. getLayoutId and
 * convertBrIdToString read two holder classes whose static tables are built the first time each is
 * used. collectDependencies hands back one more mapper, from the library's base adapters.
 */
package com.cytetec.muska;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.databinding.ActivityAddTrackBindingImpl;
import com.cytetec.muska.databinding.ActivityAlbumPageBindingImpl;
import com.cytetec.muska.databinding.ActivityArakaBindingImpl;
import com.cytetec.muska.databinding.ActivityArtistProfileBindingImpl;
import com.cytetec.muska.databinding.ActivityBillingInfoBindingImpl;
import com.cytetec.muska.databinding.ActivityButtonBarBindingImpl;
import com.cytetec.muska.databinding.ActivityChangeNumEmailBindingImpl;
import com.cytetec.muska.databinding.ActivityChangeNumberBindingImpl;
import com.cytetec.muska.databinding.ActivityChangePasswordBindingImpl;
import com.cytetec.muska.databinding.ActivityChatBindingImpl;
import com.cytetec.muska.databinding.ActivityChoosePaymentNumberBindingImpl;
import com.cytetec.muska.databinding.ActivityConfirmNumberBindingImpl;
import com.cytetec.muska.databinding.ActivityConfirmationBindingImpl;
import com.cytetec.muska.databinding.ActivityConversationBindingImpl;
import com.cytetec.muska.databinding.ActivityCreatePlaylistBindingImpl;
import com.cytetec.muska.databinding.ActivityEditProfileBindingImpl;
import com.cytetec.muska.databinding.ActivityLabesBindingImpl;
import com.cytetec.muska.databinding.ActivityManageAccountBindingImpl;
import com.cytetec.muska.databinding.ActivityManageFavoritesBindingImpl;
import com.cytetec.muska.databinding.ActivityMoreBindingImpl;
import com.cytetec.muska.databinding.ActivityPaymentMethodBindingImpl;
import com.cytetec.muska.databinding.ActivityPaymentNumberBindingImpl;
import com.cytetec.muska.databinding.ActivityPlanBindingImpl;
import com.cytetec.muska.databinding.ActivityPlanHistory2BindingImpl;
import com.cytetec.muska.databinding.ActivityPlanHistoryBindingImpl;
import com.cytetec.muska.databinding.ActivityPlaylistPageBindingImpl;
import com.cytetec.muska.databinding.ActivityPreferencesBindingImpl;
import com.cytetec.muska.databinding.ActivityProfileBindingImpl;
import com.cytetec.muska.databinding.ActivityProfilePictureBindingImpl;
import com.cytetec.muska.databinding.ActivityQrCodeBindingImpl;
import com.cytetec.muska.databinding.ActivityRecoverPasswordBindingImpl;
import com.cytetec.muska.databinding.ActivityRegisterBindingImpl;
import com.cytetec.muska.databinding.ActivityReportProblemBindingImpl;
import com.cytetec.muska.databinding.ActivitySearchBindingImpl;
import com.cytetec.muska.databinding.ActivitySearchUserBindingImpl;
import com.cytetec.muska.databinding.ActivitySettingsBindingImpl;
import com.cytetec.muska.databinding.ActivitySingInBindingImpl;
import com.cytetec.muska.databinding.ActivitySubscriptionInfoBindingImpl;
import com.cytetec.muska.databinding.ActivitySubscriptionPlanBindingImpl;
import com.cytetec.muska.databinding.ActivityUpNextBindingImpl;
import com.cytetec.muska.databinding.ActivityUserPageBindingImpl;
import com.cytetec.muska.databinding.ActivityWebViewBindingImpl;
import com.cytetec.muska.databinding.ActivityWelcomeBindingImpl;
import com.cytetec.muska.databinding.AdsLayoutBindingImpl;
import com.cytetec.muska.databinding.FragmentCvmaBindingImpl;
import com.cytetec.muska.databinding.FragmentHomeBindingImpl;
import com.cytetec.muska.databinding.FragmentPlayerConstrant1BindingImpl;
import com.cytetec.muska.databinding.FragmentPlaylistBindingImpl;
import com.cytetec.muska.databinding.FragmentPromotionBindingImpl;
import com.cytetec.muska.databinding.FragmentSearchBindingImpl;
import com.cytetec.muska.databinding.LabesContentBindingImpl;
import com.cytetec.muska.databinding.LayoutSlideUpBindingImpl;
import com.cytetec.muska.databinding.LayoutSlideUpButtonbarBindingImpl;
import com.cytetec.muska.databinding.PageSlideBindingImpl;
import com.cytetec.muska.databinding.PageSlideNewBindingImpl;
import com.cytetec.muska.databinding.PageSlidePlaylistBindingImpl;
import com.cytetec.muska.databinding.RowAlbumSearchBindingImpl;
import com.cytetec.muska.databinding.RowArtistBindingImpl;
import com.cytetec.muska.databinding.RowArtistConjuntoBindingImpl;
import com.cytetec.muska.databinding.RowArtistRemfavoritesBindingImpl;
import com.cytetec.muska.databinding.RowArtistasBindingImpl;
import com.cytetec.muska.databinding.RowArtistasLabelsBindingImpl;
import com.cytetec.muska.databinding.RowArtistasMoreBindingImpl;
import com.cytetec.muska.databinding.RowArtistasPlaylistBindingImpl;
import com.cytetec.muska.databinding.RowArtistasPreferencesBindingImpl;
import com.cytetec.muska.databinding.RowArtistasSearchBindingImpl;
import com.cytetec.muska.databinding.RowChatMessageBindingImpl;
import com.cytetec.muska.databinding.RowDateChatBindingImpl;
import com.cytetec.muska.databinding.RowFamillyFriendsBindingImpl;
import com.cytetec.muska.databinding.RowFamilyAddedBindingImpl;
import com.cytetec.muska.databinding.RowFamilyVoucherBindingImpl;
import com.cytetec.muska.databinding.RowFeaturingBindingImpl;
import com.cytetec.muska.databinding.RowHistoyBindingImpl;
import com.cytetec.muska.databinding.RowHomeContentBindingImpl;
import com.cytetec.muska.databinding.RowIndicativoBindingImpl;
import com.cytetec.muska.databinding.RowLabelsBindingImpl;
import com.cytetec.muska.databinding.RowLabelsMoreBindingImpl;
import com.cytetec.muska.databinding.RowLabelsRemfavoritesBindingImpl;
import com.cytetec.muska.databinding.RowLabelsSearchBindingImpl;
import com.cytetec.muska.databinding.RowLoadMoreBindingImpl;
import com.cytetec.muska.databinding.RowMessagesReceivedBindingImpl;
import com.cytetec.muska.databinding.RowMessagesRigthBindingImpl;
import com.cytetec.muska.databinding.RowMoreContentBindingImpl;
import com.cytetec.muska.databinding.RowMoreReleaseBindingImpl;
import com.cytetec.muska.databinding.RowPacoteBindingImpl;
import com.cytetec.muska.databinding.RowPacoteStripeBindingImpl;
import com.cytetec.muska.databinding.RowPartenersBindingImpl;
import com.cytetec.muska.databinding.RowPlaylistPageBindingImpl;
import com.cytetec.muska.databinding.RowPullReleaseBindingImpl;
import com.cytetec.muska.databinding.RowRemfavoritesBindingImpl;
import com.cytetec.muska.databinding.RowSearchDescoverBindingImpl;
import com.cytetec.muska.databinding.RowSubscriptionHistoryBindingImpl;
import com.cytetec.muska.databinding.RowTrackAddPlaylistBindingImpl;
import com.cytetec.muska.databinding.RowTrackPlayerBindingImpl;
import com.cytetec.muska.databinding.RowTrackProfileBindingImpl;
import com.cytetec.muska.databinding.RowTrackSearchBindingImpl;
import com.cytetec.muska.databinding.RowTrackUpnextBindingImpl;
import com.cytetec.muska.databinding.RowUserSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own. Every overridden method reads only static tables, so any
 * two instances answer every lookup the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper 
{

    /**
     * Local ids run without gaps from 1 to 98, so 0, which SparseIntArray.get returns for a
     * missing key, can mean "no binding for this layout". Values follow the alphabetical order of
     * the layout names. Since the helpers split at 50, an id's value decides which helper must
     * hold its case.
     */
    private static final int LAYOUT_ACTIVITYADDTRACK = 1;
    private static final int LAYOUT_ACTIVITYALBUMPAGE = 2;
    private static final int LAYOUT_ACTIVITYARAKA = 3;
    private static final int LAYOUT_ACTIVITYARTISTPROFILE = 4;
    private static final int LAYOUT_ACTIVITYBILLINGINFO = 5;
    private static final int LAYOUT_ACTIVITYBUTTONBAR = 6;
    /**
     * This constant is declared out of numeric order: change_password is 9 and chat is 10, while
     * change_num_email (7) and change_number (8) come below. Only the values matter. Each must
     * stay unique because it is a switch case label, and a duplicate label would not compile.
     */
    private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 9;
    private static final int LAYOUT_ACTIVITYCHAT = 10;
    /**
     * 7 and 8 sit below 9 and 10 because "change_num" sorts before "change_pass" alphabetically,
     * even though these two are declared later.
     */
    private static final int LAYOUT_ACTIVITYCHANGENUMEMAIL = 7;
    private static final int LAYOUT_ACTIVITYCHANGENUMBER = 8;
    private static final int LAYOUT_ACTIVITYCHOOSEPAYMENTNUMBER = 11;
    private static final int LAYOUT_ACTIVITYCONFIRMNUMBER = 12;
    private static final int LAYOUT_ACTIVITYCONFIRMATION = 13;
    private static final int LAYOUT_ACTIVITYCONVERSATION = 14;
    private static final int LAYOUT_ACTIVITYCREATEPLAYLIST = 15;
    private static final int LAYOUT_ACTIVITYEDITPROFILE = 16;
    private static final int LAYOUT_ACTIVITYLABES = 17;
    private static final int LAYOUT_ACTIVITYMANAGEACCOUNT = 18;
    private static final int LAYOUT_ACTIVITYMANAGEFAVORITES = 19;
    private static final int LAYOUT_ACTIVITYMORE = 20;
    private static final int LAYOUT_ACTIVITYPAYMENTMETHOD = 21;
    private static final int LAYOUT_ACTIVITYPAYMENTNUMBER = 22;
    private static final int LAYOUT_ACTIVITYPLAN = 23;
    private static final int LAYOUT_ACTIVITYPLANHISTORY = 24;
    private static final int LAYOUT_ACTIVITYPLANHISTORY2 = 25;
    private static final int LAYOUT_ACTIVITYPLAYLISTPAGE = 26;
    private static final int LAYOUT_ACTIVITYPREFERENCES = 27;
    private static final int LAYOUT_ACTIVITYPROFILE = 28;
    private static final int LAYOUT_ACTIVITYPROFILEPICTURE = 29;
    private static final int LAYOUT_ACTIVITYQRCODE = 30;
    private static final int LAYOUT_ACTIVITYRECOVERPASSWORD = 31;
    private static final int LAYOUT_ACTIVITYREGISTER = 32;
    private static final int LAYOUT_ACTIVITYREPORTPROBLEM = 33;
    private static final int LAYOUT_ACTIVITYSEARCH = 34;
    private static final int LAYOUT_ACTIVITYSEARCHUSER = 35;
    private static final int LAYOUT_ACTIVITYSETTINGS = 36;
    private static final int LAYOUT_ACTIVITYSINGIN = 37;
    private static final int LAYOUT_ACTIVITYSUBSCRIPTIONINFO = 38;
    private static final int LAYOUT_ACTIVITYSUBSCRIPTIONPLAN = 39;
    private static final int LAYOUT_ACTIVITYUPNEXT = 40;
    private static final int LAYOUT_ACTIVITYUSERPAGE = 41;
    private static final int LAYOUT_ACTIVITYWEBVIEW = 42;
    private static final int LAYOUT_ACTIVITYWELCOME = 43;
    private static final int LAYOUT_ADSLAYOUT = 44;
    private static final int LAYOUT_FRAGMENTCVMA = 45;
    /**
     * 46 through 50 are fragment layouts numbered in name order along with the activity ones. The
     * kind of layout plays no part in where it lands.
     */
    private static final int LAYOUT_FRAGMENTHOME = 46;
    private static final int LAYOUT_FRAGMENTPLAYERCONSTRANT1 = 47;
    private static final int LAYOUT_FRAGMENTPLAYLIST = 48;
    private static final int LAYOUT_FRAGMENTPROMOTION = 49;
    /**
     * 50 is the last id of the first block: (50 - 1) / 50 = 0, so fragment_search is handled by
     * internalGetViewDataBinding0.
     */
    private static final int LAYOUT_FRAGMENTSEARCH = 50;
    /**
     * 51 opens the second block: (51 - 1) / 50 = 1, so labes_content and every later id up to 98
     * are handled by internalGetViewDataBinding1.
     */
    private static final int LAYOUT_LABESCONTENT = 51;
    private static final int LAYOUT_LAYOUTSLIDEUP = 52;
    private static final int LAYOUT_LAYOUTSLIDEUPBUTTONBAR = 53;
    private static final int LAYOUT_PAGESLIDE = 54;
    private static final int LAYOUT_PAGESLIDENEW = 55;
    private static final int LAYOUT_PAGESLIDEPLAYLIST = 56;
    private static final int LAYOUT_ROWALBUMSEARCH = 57;
    private static final int LAYOUT_ROWARTIST = 58;
    private static final int LAYOUT_ROWARTISTCONJUNTO = 59;
    private static final int LAYOUT_ROWARTISTREMFAVORITES = 60;
    private static final int LAYOUT_ROWARTISTAS = 61;
    private static final int LAYOUT_ROWARTISTASLABELS = 62;
    private static final int LAYOUT_ROWARTISTASMORE = 63;
    private static final int LAYOUT_ROWARTISTASPLAYLIST = 64;
    private static final int LAYOUT_ROWARTISTASPREFERENCES = 65;
    private static final int LAYOUT_ROWARTISTASSEARCH = 66;
    private static final int LAYOUT_ROWCHATMESSAGE = 67;
    private static final int LAYOUT_ROWDATECHAT = 68;
    private static final int LAYOUT_ROWFAMILLYFRIENDS = 69;
    private static final int LAYOUT_ROWFAMILYADDED = 70;
    private static final int LAYOUT_ROWFAMILYVOUCHER = 71;
    private static final int LAYOUT_ROWFEATURING = 72;
    private static final int LAYOUT_ROWHISTOY = 73;
    private static final int LAYOUT_ROWHOMECONTENT = 74;
    private static final int LAYOUT_ROWINDICATIVO = 75;
    private static final int LAYOUT_ROWLABELS = 76;
    private static final int LAYOUT_ROWLABELSMORE = 77;
    private static final int LAYOUT_ROWLABELSREMFAVORITES = 78;
    private static final int LAYOUT_ROWLABELSSEARCH = 79;
    private static final int LAYOUT_ROWLOADMORE = 80;
    private static final int LAYOUT_ROWMESSAGESRECEIVED = 81;
    private static final int LAYOUT_ROWMESSAGESRIGTH = 82;
    private static final int LAYOUT_ROWMORECONTENT = 83;
    private static final int LAYOUT_ROWMORERELEASE = 84;
    private static final int LAYOUT_ROWPACOTE = 85;
    private static final int LAYOUT_ROWPACOTESTRIPE = 86;
    private static final int LAYOUT_ROWPARTENERS = 87;
    private static final int LAYOUT_ROWPLAYLISTPAGE = 88;
    private static final int LAYOUT_ROWPULLRELEASE = 89;
    private static final int LAYOUT_ROWREMFAVORITES = 90;
    private static final int LAYOUT_ROWSEARCHDESCOVER = 91;
    private static final int LAYOUT_ROWSUBSCRIPTIONHISTORY = 92;
    private static final int LAYOUT_ROWTRACKADDPLAYLIST = 93;
    private static final int LAYOUT_ROWTRACKPLAYER = 94;
    private static final int LAYOUT_ROWTRACKPROFILE = 95;
    private static final int LAYOUT_ROWTRACKSEARCH = 96;
    private static final int LAYOUT_ROWTRACKUPNEXT = 97;
    /**
     * 98 is the highest id, and (98 - 1) / 50 = 1. Ids 99 and 100 would still give index 1, but id
     * 101 gives index 2. getDataBinder's switch has no case for index 2, so that layout would
     * return null.
     */
    private static final int LAYOUT_ROWUSERSEARCH = 98;

    /**
     * Maps the large R.layout resource ids to the dense local ids above. The capacity of 98 equals
     * the number of puts below, so the array is sized once up front.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(98);

    static {
        // Filled in the outer class's static initializer, so the table is complete before any
        // getDataBinder call runs. If a layout had a helper case but no put here, getDataBinder
        // would still return null for it, because the lookup would yield 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_add_track, LAYOUT_ACTIVITYADDTRACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_album_page, LAYOUT_ACTIVITYALBUMPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_araka, LAYOUT_ACTIVITYARAKA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_artist_profile, LAYOUT_ACTIVITYARTISTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_billing_info, LAYOUT_ACTIVITYBILLINGINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_button_bar, LAYOUT_ACTIVITYBUTTONBAR);
        // The order of puts does not affect lookups. This entry comes before change_num_email
        // although its local id, 9, is higher.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_change_num_email, LAYOUT_ACTIVITYCHANGENUMEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_change_number, LAYOUT_ACTIVITYCHANGENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_choose_payment_number, LAYOUT_ACTIVITYCHOOSEPAYMENTNUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_confirm_number, LAYOUT_ACTIVITYCONFIRMNUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_confirmation, LAYOUT_ACTIVITYCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_conversation, LAYOUT_ACTIVITYCONVERSATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_create_playlist, LAYOUT_ACTIVITYCREATEPLAYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_labes, LAYOUT_ACTIVITYLABES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_manage_account, LAYOUT_ACTIVITYMANAGEACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_manage_favorites, LAYOUT_ACTIVITYMANAGEFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_more, LAYOUT_ACTIVITYMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_payment_method, LAYOUT_ACTIVITYPAYMENTMETHOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_payment_number, LAYOUT_ACTIVITYPAYMENTNUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_plan, LAYOUT_ACTIVITYPLAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_plan_history, LAYOUT_ACTIVITYPLANHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_plan_history2, LAYOUT_ACTIVITYPLANHISTORY2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_playlist_page, LAYOUT_ACTIVITYPLAYLISTPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_preferences, LAYOUT_ACTIVITYPREFERENCES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_profile_picture, LAYOUT_ACTIVITYPROFILEPICTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_qr_code, LAYOUT_ACTIVITYQRCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_recover_password, LAYOUT_ACTIVITYRECOVERPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_report_problem, LAYOUT_ACTIVITYREPORTPROBLEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_search_user, LAYOUT_ACTIVITYSEARCHUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_sing_in, LAYOUT_ACTIVITYSINGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_subscription_info, LAYOUT_ACTIVITYSUBSCRIPTIONINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_subscription_plan, LAYOUT_ACTIVITYSUBSCRIPTIONPLAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_up_next, LAYOUT_ACTIVITYUPNEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_user_page, LAYOUT_ACTIVITYUSERPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
        // ads_layout gets 44 among the activity screens because numbering follows name order
        // alone.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.ads_layout, LAYOUT_ADSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.fragment_cvma, LAYOUT_FRAGMENTCVMA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.fragment_player_constrant1, LAYOUT_FRAGMENTPLAYERCONSTRANT1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.fragment_playlist, LAYOUT_FRAGMENTPLAYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.fragment_promotion, LAYOUT_FRAGMENTPROMOTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        // labes_content is the first layout routed to the second helper. Its value must stay at 51
        // or above unless its case moves into internalGetViewDataBinding0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.labes_content, LAYOUT_LABESCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.layout_slide_up, LAYOUT_LAYOUTSLIDEUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.layout_slide_up_buttonbar, LAYOUT_LAYOUTSLIDEUPBUTTONBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.page_slide, LAYOUT_PAGESLIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.page_slide_new, LAYOUT_PAGESLIDENEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.page_slide_playlist, LAYOUT_PAGESLIDEPLAYLIST);
        // The row_ layouts take ids 57 to 98, and all of them fall in the second helper's block.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_album_search, LAYOUT_ROWALBUMSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_artist, LAYOUT_ROWARTIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_artist_conjunto, LAYOUT_ROWARTISTCONJUNTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_artist_remfavorites, LAYOUT_ROWARTISTREMFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_artistas, LAYOUT_ROWARTISTAS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_artistas_labels, LAYOUT_ROWARTISTASLABELS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_artistas_more, LAYOUT_ROWARTISTASMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_artistas_playlist, LAYOUT_ROWARTISTASPLAYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_artistas_preferences, LAYOUT_ROWARTISTASPREFERENCES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_artistas_search, LAYOUT_ROWARTISTASSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_chat_message, LAYOUT_ROWCHATMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_date_chat, LAYOUT_ROWDATECHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_familly_friends, LAYOUT_ROWFAMILLYFRIENDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_family_added, LAYOUT_ROWFAMILYADDED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_family_voucher, LAYOUT_ROWFAMILYVOUCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_featuring, LAYOUT_ROWFEATURING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_histoy, LAYOUT_ROWHISTOY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_home_content, LAYOUT_ROWHOMECONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_indicativo, LAYOUT_ROWINDICATIVO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_labels, LAYOUT_ROWLABELS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_labels_more, LAYOUT_ROWLABELSMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_labels_remfavorites, LAYOUT_ROWLABELSREMFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_labels_search, LAYOUT_ROWLABELSSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_load_more, LAYOUT_ROWLOADMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_messages_received, LAYOUT_ROWMESSAGESRECEIVED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_messages_rigth, LAYOUT_ROWMESSAGESRIGTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_more_content, LAYOUT_ROWMORECONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_more_release, LAYOUT_ROWMORERELEASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_pacote, LAYOUT_ROWPACOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_pacote_stripe, LAYOUT_ROWPACOTESTRIPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_parteners, LAYOUT_ROWPARTENERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_playlist_page, LAYOUT_ROWPLAYLISTPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_pull_release, LAYOUT_ROWPULLRELEASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_remfavorites, LAYOUT_ROWREMFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_search_descover, LAYOUT_ROWSEARCHDESCOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_subscription_history, LAYOUT_ROWSUBSCRIPTIONHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_track_add_playlist, LAYOUT_ROWTRACKADDPLAYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_track_player, LAYOUT_ROWTRACKPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_track_profile, LAYOUT_ROWTRACKPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_track_search, LAYOUT_ROWTRACKSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_track_upnext, LAYOUT_ROWTRACKUPNEXT);
        // This is the 98th put, matching both the array capacity and the highest local id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytetec.muska.R.layout.row_user_search, LAYOUT_ROWUSERSEARCH);
    }

    /**
     * Single-root binding. It returns null when the layout has no entry, throws RuntimeException
     * when the root view has no tag, and throws IllegalArgumentException from a helper when the
     * tag names a different layout. Otherwise it returns a newly built binding for the layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown resource id gives 0 here, skips the whole block and reaches the final return
        // null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root view's tag holds the layout's tag string. It is read once here and passed
            // to the helper, which checks that the view was inflated from the layout named by
            // layoutId.
            final Object tag = view.getTag();
            // A known layout whose root view has no tag ends in an exception, not in null. So a
            // null result always means the layout had no entry in the table.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are split across helper methods in blocks of 50.
            int methodIndex = (localizedLayoutId - 1) / 50;
            // Example: R.layout.row_artist maps to 58, and (58 - 1) / 50 = 1, so case 1 runs.
            // activity_add_track maps to 1, and (1 - 1) / 50 = 0. Integer division sends ids 1 to
            // 50 to case 0 and ids 51 to 100 to case 1.
            switch(methodIndex) {
                case 0: {
                    return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
                }
                case 1: {
                    return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for resource ids missing from the table. It is also reached when the method
        // index has no case, which does not happen for ids 1 to 98.
        return null;
    }

    /**
     * Overload for a binding built over several root views. A null or empty array returns null
     * before any element is read.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload, where 0 means an unknown layout.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the remaining roots are not checked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // This switch has no cases, so for every layout in the table this overload returns
            // null once the tag check passes.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a tag string to an R.layout id. It returns 0 for a null tag and for a
     * tag not in the table, and 0 is not a valid Android resource id.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // This is the first access to InnerLayoutIdLookup. Java initializes a nested class on
        // first use, so its HashMap is built during the first call, not when the outer class
        // loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check comes before unboxing, since unboxing a null Integer would throw
        // NullPointerException. Example: "layout/row_artist_0" yields R.layout.row_artist, which
        // getDataBinder then maps to local id 58.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a BR id to the name of its bindable property through InnerBrLookup, which is built on
     * the first call here.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a key it lacks, so any id outside 0 to 20 yields null.
        // Example: 17 yields "track" and 0 yields "_all".
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new one-element list on every call, holding a newly constructed base-adapters
     * mapper. Nothing is cached between calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 1 matches the single add that follows.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Handles local ids 1 to 50. Each case compares the tag with the layout's "layout/<name>_0"
     * string and builds that layout's binding class, or throws IllegalArgumentException quoting
     * the tag it received. The literal is the receiver of equals, so a tag that is not a String
     * fails the comparison instead of throwing ClassCastException.
     */
    private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalLayoutId, Object tag){
        switch(internalLayoutId) {
            // Local id 1, the lowest: (1 - 1) / 50 = 0. Only the exact string
            // "layout/activity_add_track_0" passes; any other tag throws.
            case  LAYOUT_ACTIVITYADDTRACK: {
                if ("layout/activity_add_track_0".equals(tag)) {
                    return new ActivityAddTrackBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_track is invalid. Received: " + tag);
            }
            // Local id 2. A view from another layout, passed with activity_album_page's resource
            // id, fails this check and throws.
            case  LAYOUT_ACTIVITYALBUMPAGE: {
                if ("layout/activity_album_page_0".equals(tag)) {
                    return new ActivityAlbumPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_album_page is invalid. Received: " + tag);
            }
            // Local id 3. A new ActivityArakaBindingImpl is built from the component and root view
            // on every call; nothing is reused between calls.
            case  LAYOUT_ACTIVITYARAKA: {
                if ("layout/activity_araka_0".equals(tag)) {
                    return new ActivityArakaBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_araka is invalid. Received: " + tag);
            }
            // Local id 4. The accepted tag is the same key that getLayoutId maps back to
            // activity_artist_profile.
            case  LAYOUT_ACTIVITYARTISTPROFILE: {
                if ("layout/activity_artist_profile_0".equals(tag)) {
                    return new ActivityArtistProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_artist_profile is invalid. Received: " + tag);
            }
            // Local id 5. The exception message names activity_billing_info and appends the tag
            // actually found, which helps trace a view inflated from the wrong layout.
            case  LAYOUT_ACTIVITYBILLINGINFO: {
                if ("layout/activity_billing_info_0".equals(tag)) {
                    return new ActivityBillingInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_billing_info is invalid. Received: " + tag);
            }
            // Local id 6. Like every id up to 50, it is dispatched here by getDataBinder.
            case  LAYOUT_ACTIVITYBUTTONBAR: {
                if ("layout/activity_button_bar_0".equals(tag)) {
                    return new ActivityButtonBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_button_bar is invalid. Received: " + tag);
            }
            // Local id 7, although its constant is declared after 9 and 10. A switch matches by
            // value, so the order of cases has no effect.
            case  LAYOUT_ACTIVITYCHANGENUMEMAIL: {
                if ("layout/activity_change_num_email_0".equals(tag)) {
                    return new ActivityChangeNumEmailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_num_email is invalid. Received: " + tag);
            }
            // Local id 8, next to 7 by value and likewise in helper index 0.
            case  LAYOUT_ACTIVITYCHANGENUMBER: {
                if ("layout/activity_change_number_0".equals(tag)) {
                    return new ActivityChangeNumberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_number is invalid. Received: " + tag);
            }
            // Local id 9. change_password sorts after change_num_email and change_number, hence
            // the higher value.
            case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
                if ("layout/activity_change_password_0".equals(tag)) {
                    return new ActivityChangePasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
            }
            // Local id 10: (10 - 1) / 50 = 0, so it is handled here.
            case  LAYOUT_ACTIVITYCHAT: {
                if ("layout/activity_chat_0".equals(tag)) {
                    return new ActivityChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
            }
            // Local id 11. The tag match is case-sensitive, as String.equals is.
            case  LAYOUT_ACTIVITYCHOOSEPAYMENTNUMBER: {
                if ("layout/activity_choose_payment_number_0".equals(tag)) {
                    return new ActivityChoosePaymentNumberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_choose_payment_number is invalid. Received: " + tag);
            }
            // Local id 13, written before id 12 in this switch. Matching is by value, so the order
            // does not matter.
            case  LAYOUT_ACTIVITYCONFIRMATION: {
                if ("layout/activity_confirmation_0".equals(tag)) {
                    return new ActivityConfirmationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_confirmation is invalid. Received: " + tag);
            }
            // Local id 12. The check is an exact match on "layout/activity_confirm_number_0", so a
            // prefix or a longer string fails.
            case  LAYOUT_ACTIVITYCONFIRMNUMBER: {
                if ("layout/activity_confirm_number_0".equals(tag)) {
                    return new ActivityConfirmNumberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_confirm_number is invalid. Received: " + tag);
            }
            // Local id 14; any tag other than activity_conversation's throws.
            case  LAYOUT_ACTIVITYCONVERSATION: {
                if ("layout/activity_conversation_0".equals(tag)) {
                    return new ActivityConversationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
            }
            // Local id 15. The binding class named in the matching import is built for this
            // layout.
            case  LAYOUT_ACTIVITYCREATEPLAYLIST: {
                if ("layout/activity_create_playlist_0".equals(tag)) {
                    return new ActivityCreatePlaylistBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_playlist is invalid. Received: " + tag);
            }
            // Local id 16. Passing this layout's resource id with a view from activity_profile
            // (28) would throw here rather than bind.
            case  LAYOUT_ACTIVITYEDITPROFILE: {
                if ("layout/activity_edit_profile_0".equals(tag)) {
                    return new ActivityEditProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
            }
            // Local id 17. Its tag differs from labes_content's (51), which is handled in the
            // other helper.
            case  LAYOUT_ACTIVITYLABES: {
                if ("layout/activity_labes_0".equals(tag)) {
                    return new ActivityLabesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_labes is invalid. Received: " + tag);
            }
            // Local id 18; the exact tag "layout/activity_manage_account_0" is required.
            case  LAYOUT_ACTIVITYMANAGEACCOUNT: {
                if ("layout/activity_manage_account_0".equals(tag)) {
                    return new ActivityManageAccountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_manage_account is invalid. Received: " + tag);
            }
            // Local id 19. Reached only when the resource id maps to 19, no matter what the tag
            // holds.
            case  LAYOUT_ACTIVITYMANAGEFAVORITES: {
                if ("layout/activity_manage_favorites_0".equals(tag)) {
                    return new ActivityManageFavoritesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_manage_favorites is invalid. Received: " + tag);
            }
            // Local id 20. The tag is compared only after getDataBinder has confirmed it is
            // non-null.
            case  LAYOUT_ACTIVITYMORE: {
                if ("layout/activity_more_0".equals(tag)) {
                    return new ActivityMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
            }
            // Local id 21. A failed match throws here and never falls through to a later case.
            case  LAYOUT_ACTIVITYPAYMENTMETHOD: {
                if ("layout/activity_payment_method_0".equals(tag)) {
                    return new ActivityPaymentMethodBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_payment_method is invalid. Received: " + tag);
            }
            // Local id 22. Its tag differs from activity_choose_payment_number's (11) by the
            // leading "choose_".
            case  LAYOUT_ACTIVITYPAYMENTNUMBER: {
                if ("layout/activity_payment_number_0".equals(tag)) {
                    return new ActivityPaymentNumberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_payment_number is invalid. Received: " + tag);
            }
            // Local id 23. "layout/activity_plan_history_0" does not equal this tag, so that
            // layout cannot pass here.
            case  LAYOUT_ACTIVITYPLAN: {
                if ("layout/activity_plan_0".equals(tag)) {
                    return new ActivityPlanBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_plan is invalid. Received: " + tag);
            }
            // Local id 24; its tag ends in "_history_0".
            case  LAYOUT_ACTIVITYPLANHISTORY: {
                if ("layout/activity_plan_history_0".equals(tag)) {
                    return new ActivityPlanHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_plan_history is invalid. Received: " + tag);
            }
            // Local id 25. The "2" sits before the "_0" suffix in this tag.
            case  LAYOUT_ACTIVITYPLANHISTORY2: {
                if ("layout/activity_plan_history2_0".equals(tag)) {
                    return new ActivityPlanHistory2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_plan_history2 is invalid. Received: " + tag);
            }
            // Local id 26. Its tag is not the one for row_playlist_page (88), which lives in the
            // second helper.
            case  LAYOUT_ACTIVITYPLAYLISTPAGE: {
                if ("layout/activity_playlist_page_0".equals(tag)) {
                    return new ActivityPlaylistPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_playlist_page is invalid. Received: " + tag);
            }
            // Local id 27; only the exact tag string is accepted.
            case  LAYOUT_ACTIVITYPREFERENCES: {
                if ("layout/activity_preferences_0".equals(tag)) {
                    return new ActivityPreferencesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_preferences is invalid. Received: " + tag);
            }
            // Local id 28, an exact match again, so "layout/activity_profile_picture_0" is
            // rejected here.
            case  LAYOUT_ACTIVITYPROFILE: {
                if ("layout/activity_profile_0".equals(tag)) {
                    return new ActivityProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
            }
            // Local id 29, the entry next to activity_profile in name order.
            case  LAYOUT_ACTIVITYPROFILEPICTURE: {
                if ("layout/activity_profile_picture_0".equals(tag)) {
                    return new ActivityProfilePictureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_profile_picture is invalid. Received: " + tag);
            }
            // Local id 30. Midway through the first block, (30 - 1) / 50 is still 0.
            case  LAYOUT_ACTIVITYQRCODE: {
                if ("layout/activity_qr_code_0".equals(tag)) {
                    return new ActivityQrCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
            }
            // Local id 31. A wrong tag throws IllegalArgumentException, not the RuntimeException
            // used for a missing tag.
            case  LAYOUT_ACTIVITYRECOVERPASSWORD: {
                if ("layout/activity_recover_password_0".equals(tag)) {
                    return new ActivityRecoverPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_recover_password is invalid. Received: " + tag);
            }
            // Local id 32; its binding class is built from the component and the root view.
            case  LAYOUT_ACTIVITYREGISTER: {
                if ("layout/activity_register_0".equals(tag)) {
                    return new ActivityRegisterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
            }
            // Local id 33; any other tag throws.
            case  LAYOUT_ACTIVITYREPORTPROBLEM: {
                if ("layout/activity_report_problem_0".equals(tag)) {
                    return new ActivityReportProblemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_report_problem is invalid. Received: " + tag);
            }
            // Local id 34. Its tag is distinct from activity_search_user (35) and fragment_search
            // (50).
            case  LAYOUT_ACTIVITYSEARCH: {
                if ("layout/activity_search_0".equals(tag)) {
                    return new ActivitySearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            }
            // Local id 35, the entry just after activity_search.
            case  LAYOUT_ACTIVITYSEARCHUSER: {
                if ("layout/activity_search_user_0".equals(tag)) {
                    return new ActivitySearchUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search_user is invalid. Received: " + tag);
            }
            // Local id 36; the exact tag "layout/activity_settings_0" is required.
            case  LAYOUT_ACTIVITYSETTINGS: {
                if ("layout/activity_settings_0".equals(tag)) {
                    return new ActivitySettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            }
            // Local id 37; the layout name is used exactly as written, sing_in.
            case  LAYOUT_ACTIVITYSINGIN: {
                if ("layout/activity_sing_in_0".equals(tag)) {
                    return new ActivitySingInBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_sing_in is invalid. Received: " + tag);
            }
            // Local id 38. Its tag differs from activity_subscription_plan's (39) only in the last
            // word.
            case  LAYOUT_ACTIVITYSUBSCRIPTIONINFO: {
                if ("layout/activity_subscription_info_0".equals(tag)) {
                    return new ActivitySubscriptionInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_subscription_info is invalid. Received: " + tag);
            }
            // Local id 39; only this layout's own tag passes the check.
            case  LAYOUT_ACTIVITYSUBSCRIPTIONPLAN: {
                if ("layout/activity_subscription_plan_0".equals(tag)) {
                    return new ActivitySubscriptionPlanBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_subscription_plan is invalid. Received: " + tag);
            }
            // Local id 40, the activity counterpart of row_track_upnext (97).
            case  LAYOUT_ACTIVITYUPNEXT: {
                if ("layout/activity_up_next_0".equals(tag)) {
                    return new ActivityUpNextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_up_next is invalid. Received: " + tag);
            }
            // Local id 41; the exact tag match is required.
            case  LAYOUT_ACTIVITYUSERPAGE: {
                if ("layout/activity_user_page_0".equals(tag)) {
                    return new ActivityUserPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_page is invalid. Received: " + tag);
            }
            // Local id 42; the tag must equal "layout/activity_web_view_0".
            case  LAYOUT_ACTIVITYWEBVIEW: {
                if ("layout/activity_web_view_0".equals(tag)) {
                    return new ActivityWebViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
            }
            // Local id 43, the last activity layout by name.
            case  LAYOUT_ACTIVITYWELCOME: {
                if ("layout/activity_welcome_0".equals(tag)) {
                    return new ActivityWelcomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
            }
            // Local id 44, numbered with the activities since the ids follow name order.
            case  LAYOUT_ADSLAYOUT: {
                if ("layout/ads_layout_0".equals(tag)) {
                    return new AdsLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for ads_layout is invalid. Received: " + tag);
            }
            // Local id 45, the first fragment layout in name order.
            case  LAYOUT_FRAGMENTCVMA: {
                if ("layout/fragment_cvma_0".equals(tag)) {
                    return new FragmentCvmaBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cvma is invalid. Received: " + tag);
            }
            // Local id 46. Its tag is distinct from row_home_content's (74).
            case  LAYOUT_FRAGMENTHOME: {
                if ("layout/fragment_home_0".equals(tag)) {
                    return new FragmentHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            // Local id 47; the tag includes the trailing "1" before "_0".
            case  LAYOUT_FRAGMENTPLAYERCONSTRANT1: {
                if ("layout/fragment_player_constrant1_0".equals(tag)) {
                    return new FragmentPlayerConstrant1BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_player_constrant1 is invalid. Received: " + tag);
            }
            // Local id 48, kept apart from activity_playlist_page (26) and the page_slide_playlist
            // layout (56).
            case  LAYOUT_FRAGMENTPLAYLIST: {
                if ("layout/fragment_playlist_0".equals(tag)) {
                    return new FragmentPlaylistBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
            }
            // Local id 49; only this layout's exact tag passes.
            case  LAYOUT_FRAGMENTPROMOTION: {
                if ("layout/fragment_promotion_0".equals(tag)) {
                    return new FragmentPromotionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_promotion is invalid. Received: " + tag);
            }
            // Local id 50, the last id this helper handles: (50 - 1) / 50 = 0.
            case  LAYOUT_FRAGMENTSEARCH: {
                if ("layout/fragment_search_0".equals(tag)) {
                    return new FragmentSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
            }
        }
        // Reached only for a local id with no case above. In this table every id from 1 to 50 has
        // one.
        return null;
    }

    /**
     * Handles local ids 51 to 98, each of which gives (id - 1) / 50 = 1. The cases keep the same
     * check: the exact "layout/<name>_0" tag builds the binding, and anything else throws with the
     * received tag in the message.
     */
    private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalLayoutId, Object tag){
        switch(internalLayoutId) {
            // Local id 51, the first of this block: (51 - 1) / 50 = 1.
            case  LAYOUT_LABESCONTENT: {
                if ("layout/labes_content_0".equals(tag)) {
                    return new LabesContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for labes_content is invalid. Received: " + tag);
            }
            // Local id 52; its tag differs from layout_slide_up_buttonbar's (53).
            case  LAYOUT_LAYOUTSLIDEUP: {
                if ("layout/layout_slide_up_0".equals(tag)) {
                    return new LayoutSlideUpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_slide_up is invalid. Received: " + tag);
            }
            // Local id 53; only this layout's exact tag passes.
            case  LAYOUT_LAYOUTSLIDEUPBUTTONBAR: {
                if ("layout/layout_slide_up_buttonbar_0".equals(tag)) {
                    return new LayoutSlideUpButtonbarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_slide_up_buttonbar is invalid. Received: " + tag);
            }
            // Local id 54. The exact match rejects the page_slide_new and page_slide_playlist
            // tags.
            case  LAYOUT_PAGESLIDE: {
                if ("layout/page_slide_0".equals(tag)) {
                    return new PageSlideBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_slide is invalid. Received: " + tag);
            }
            // Local id 55; it needs the "_new" part before "_0".
            case  LAYOUT_PAGESLIDENEW: {
                if ("layout/page_slide_new_0".equals(tag)) {
                    return new PageSlideNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_slide_new is invalid. Received: " + tag);
            }
            // Local id 56; the tag must be "layout/page_slide_playlist_0".
            case  LAYOUT_PAGESLIDEPLAYLIST: {
                if ("layout/page_slide_playlist_0".equals(tag)) {
                    return new PageSlidePlaylistBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_slide_playlist is invalid. Received: " + tag);
            }
            // Local id 57, the first row_ layout.
            case  LAYOUT_ROWALBUMSEARCH: {
                if ("layout/row_album_search_0".equals(tag)) {
                    return new RowAlbumSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_album_search is invalid. Received: " + tag);
            }
            // Local id 58, the worked example in getDataBinder: resource id to 58, 58 to index 1,
            // then this case.
            case  LAYOUT_ROWARTIST: {
                if ("layout/row_artist_0".equals(tag)) {
                    return new RowArtistBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_artist is invalid. Received: " + tag);
            }
            // Local id 59; only the exact tag builds RowArtistConjuntoBindingImpl.
            case  LAYOUT_ROWARTISTCONJUNTO: {
                if ("layout/row_artist_conjunto_0".equals(tag)) {
                    return new RowArtistConjuntoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_artist_conjunto is invalid. Received: " + tag);
            }
            // Local id 60; its tag differs from row_labels_remfavorites's (78).
            case  LAYOUT_ROWARTISTREMFAVORITES: {
                if ("layout/row_artist_remfavorites_0".equals(tag)) {
                    return new RowArtistRemfavoritesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_artist_remfavorites is invalid. Received: " + tag);
            }
            // Local id 61. "row_artistas" sorts after every "row_artist_" name, so it follows 58
            // to 60.
            case  LAYOUT_ROWARTISTAS: {
                if ("layout/row_artistas_0".equals(tag)) {
                    return new RowArtistasBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_artistas is invalid. Received: " + tag);
            }
            // Local id 62. Its tag is distinct from row_labels's (76).
            case  LAYOUT_ROWARTISTASLABELS: {
                if ("layout/row_artistas_labels_0".equals(tag)) {
                    return new RowArtistasLabelsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_artistas_labels is invalid. Received: " + tag);
            }
            // Local id 63; only the exact tag passes.
            case  LAYOUT_ROWARTISTASMORE: {
                if ("layout/row_artistas_more_0".equals(tag)) {
                    return new RowArtistasMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_artistas_more is invalid. Received: " + tag);
            }
            // Local id 64; the exact tag string "layout/row_artistas_playlist_0" is required.
            case  LAYOUT_ROWARTISTASPLAYLIST: {
                if ("layout/row_artistas_playlist_0".equals(tag)) {
                    return new RowArtistasPlaylistBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_artistas_playlist is invalid. Received: " + tag);
            }
            // Local id 65, a row variant distinct from activity_preferences (27).
            case  LAYOUT_ROWARTISTASPREFERENCES: {
                if ("layout/row_artistas_preferences_0".equals(tag)) {
                    return new RowArtistasPreferencesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_artistas_preferences is invalid. Received: " + tag);
            }
            // Local id 66, the last of the row_artistas group.
            case  LAYOUT_ROWARTISTASSEARCH: {
                if ("layout/row_artistas_search_0".equals(tag)) {
                    return new RowArtistasSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_artistas_search is invalid. Received: " + tag);
            }
            // Local id 67; it is not matched by row_date_chat's tag (68).
            case  LAYOUT_ROWCHATMESSAGE: {
                if ("layout/row_chat_message_0".equals(tag)) {
                    return new RowChatMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_chat_message is invalid. Received: " + tag);
            }
            // Local id 68; its binding class is RowDateChatBindingImpl.
            case  LAYOUT_ROWDATECHAT: {
                if ("layout/row_date_chat_0".equals(tag)) {
                    return new RowDateChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_date_chat is invalid. Received: " + tag);
            }
            // Local id 69; the name is used as written, with the double "l".
            case  LAYOUT_ROWFAMILLYFRIENDS: {
                if ("layout/row_familly_friends_0".equals(tag)) {
                    return new RowFamillyFriendsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_familly_friends is invalid. Received: " + tag);
            }
            // Local id 70; its tag differs from row_family_voucher's (71).
            case  LAYOUT_ROWFAMILYADDED: {
                if ("layout/row_family_added_0".equals(tag)) {
                    return new RowFamilyAddedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_family_added is invalid. Received: " + tag);
            }
            // Local id 71; only the exact tag passes.
            case  LAYOUT_ROWFAMILYVOUCHER: {
                if ("layout/row_family_voucher_0".equals(tag)) {
                    return new RowFamilyVoucherBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_family_voucher is invalid. Received: " + tag);
            }
            // Local id 72; any other tag throws.
            case  LAYOUT_ROWFEATURING: {
                if ("layout/row_featuring_0".equals(tag)) {
                    return new RowFeaturingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_featuring is invalid. Received: " + tag);
            }
            // Local id 73; the name is used as written, histoy.
            case  LAYOUT_ROWHISTOY: {
                if ("layout/row_histoy_0".equals(tag)) {
                    return new RowHistoyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_histoy is invalid. Received: " + tag);
            }
            // Local id 74, kept apart from fragment_home (46).
            case  LAYOUT_ROWHOMECONTENT: {
                if ("layout/row_home_content_0".equals(tag)) {
                    return new RowHomeContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_home_content is invalid. Received: " + tag);
            }
            // Local id 75; the tag must be "layout/row_indicativo_0".
            case  LAYOUT_ROWINDICATIVO: {
                if ("layout/row_indicativo_0".equals(tag)) {
                    return new RowIndicativoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_indicativo is invalid. Received: " + tag);
            }
            // Local id 76. Exact matching rejects the longer row_labels_... tags (77 to 79).
            case  LAYOUT_ROWLABELS: {
                if ("layout/row_labels_0".equals(tag)) {
                    return new RowLabelsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_labels is invalid. Received: " + tag);
            }
            // Local id 77; only the exact tag passes.
            case  LAYOUT_ROWLABELSMORE: {
                if ("layout/row_labels_more_0".equals(tag)) {
                    return new RowLabelsMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_labels_more is invalid. Received: " + tag);
            }
            // Local id 78, the labels counterpart of row_artist_remfavorites (60).
            case  LAYOUT_ROWLABELSREMFAVORITES: {
                if ("layout/row_labels_remfavorites_0".equals(tag)) {
                    return new RowLabelsRemfavoritesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_labels_remfavorites is invalid. Received: " + tag);
            }
            // Local id 79; its tag is checked against the literal only.
            case  LAYOUT_ROWLABELSSEARCH: {
                if ("layout/row_labels_search_0".equals(tag)) {
                    return new RowLabelsSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_labels_search is invalid. Received: " + tag);
            }
            // Local id 80; a wrong tag throws with the received value in the message.
            case  LAYOUT_ROWLOADMORE: {
                if ("layout/row_load_more_0".equals(tag)) {
                    return new RowLoadMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_load_more is invalid. Received: " + tag);
            }
            // Local id 81; its tag differs from row_messages_rigth's (82).
            case  LAYOUT_ROWMESSAGESRECEIVED: {
                if ("layout/row_messages_received_0".equals(tag)) {
                    return new RowMessagesReceivedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_messages_received is invalid. Received: " + tag);
            }
            // Local id 82; the name is used as written, rigth.
            case  LAYOUT_ROWMESSAGESRIGTH: {
                if ("layout/row_messages_rigth_0".equals(tag)) {
                    return new RowMessagesRigthBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_messages_rigth is invalid. Received: " + tag);
            }
            // Local id 83; only the exact tag passes.
            case  LAYOUT_ROWMORECONTENT: {
                if ("layout/row_more_content_0".equals(tag)) {
                    return new RowMoreContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_more_content is invalid. Received: " + tag);
            }
            // Local id 84; its tag is distinct from row_pull_release's (89).
            case  LAYOUT_ROWMORERELEASE: {
                if ("layout/row_more_release_0".equals(tag)) {
                    return new RowMoreReleaseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_more_release is invalid. Received: " + tag);
            }
            // Local id 85. The exact match rejects row_pacote_stripe's tag (86).
            case  LAYOUT_ROWPACOTE: {
                if ("layout/row_pacote_0".equals(tag)) {
                    return new RowPacoteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_pacote is invalid. Received: " + tag);
            }
            // Local id 86; it needs the "_stripe" part before "_0".
            case  LAYOUT_ROWPACOTESTRIPE: {
                if ("layout/row_pacote_stripe_0".equals(tag)) {
                    return new RowPacoteStripeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_pacote_stripe is invalid. Received: " + tag);
            }
            // Local id 87; the name is used as written, parteners.
            case  LAYOUT_ROWPARTENERS: {
                if ("layout/row_parteners_0".equals(tag)) {
                    return new RowPartenersBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_parteners is invalid. Received: " + tag);
            }
            // Local id 88, kept apart from activity_playlist_page (26).
            case  LAYOUT_ROWPLAYLISTPAGE: {
                if ("layout/row_playlist_page_0".equals(tag)) {
                    return new RowPlaylistPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_playlist_page is invalid. Received: " + tag);
            }
            // Local id 89; only this layout's exact tag passes.
            case  LAYOUT_ROWPULLRELEASE: {
                if ("layout/row_pull_release_0".equals(tag)) {
                    return new RowPullReleaseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_pull_release is invalid. Received: " + tag);
            }
            // Local id 90. The tag lacks the artist_ or labels_ part of ids 60 and 78.
            case  LAYOUT_ROWREMFAVORITES: {
                if ("layout/row_remfavorites_0".equals(tag)) {
                    return new RowRemfavoritesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_remfavorites is invalid. Received: " + tag);
            }
            // Local id 91; the name is used as written, descover.
            case  LAYOUT_ROWSEARCHDESCOVER: {
                if ("layout/row_search_descover_0".equals(tag)) {
                    return new RowSearchDescoverBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_search_descover is invalid. Received: " + tag);
            }
            // Local id 92; a wrong tag throws.
            case  LAYOUT_ROWSUBSCRIPTIONHISTORY: {
                if ("layout/row_subscription_history_0".equals(tag)) {
                    return new RowSubscriptionHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_subscription_history is invalid. Received: " + tag);
            }
            // Local id 93, the first of the row_track_ layouts.
            case  LAYOUT_ROWTRACKADDPLAYLIST: {
                if ("layout/row_track_add_playlist_0".equals(tag)) {
                    return new RowTrackAddPlaylistBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_track_add_playlist is invalid. Received: " + tag);
            }
            // Local id 94; its tag must be "layout/row_track_player_0".
            case  LAYOUT_ROWTRACKPLAYER: {
                if ("layout/row_track_player_0".equals(tag)) {
                    return new RowTrackPlayerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_track_player is invalid. Received: " + tag);
            }
            // Local id 95; only the exact tag passes.
            case  LAYOUT_ROWTRACKPROFILE: {
                if ("layout/row_track_profile_0".equals(tag)) {
                    return new RowTrackProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_track_profile is invalid. Received: " + tag);
            }
            // Local id 96; it is not matched by row_user_search's tag (98).
            case  LAYOUT_ROWTRACKSEARCH: {
                if ("layout/row_track_search_0".equals(tag)) {
                    return new RowTrackSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_track_search is invalid. Received: " + tag);
            }
            // Local id 97, the row counterpart of activity_up_next (40).
            case  LAYOUT_ROWTRACKUPNEXT: {
                if ("layout/row_track_upnext_0".equals(tag)) {
                    return new RowTrackUpnextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_track_upnext is invalid. Received: " + tag);
            }
            // Local id 98, the highest id: (98 - 1) / 50 = 1.
            case  LAYOUT_ROWUSERSEARCH: {
                if ("layout/row_user_search_0".equals(tag)) {
                    return new RowUserSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_user_search is invalid. Received: " + tag);
            }
        }
        // Reached only for a local id with no case above. In this table every id from 51 to 98 has
        // one.
        return null;
    }


    /**
     * Holds the BR id to name table. As a nested static class it is initialized on first use,
     * which is convertBrIdToString's first call. A capacity of 21 matches ids 0 to 20.
     */
    private static class InnerBrLookup {
        /**
         * The keys run from 0 to 20 without gaps, and each key has exactly one name.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(21);

        static {
            // Id 0 is "_all". From 1 upward the names follow alphabetical order, so a new property
            // inserted by name would shift every id after it.
            sKeys.put(0, "_all");
            // Ids 1 and 2 are two separate names that sort next to each other and are stored side
            // by side.
            sKeys.put(1, "acao");
            sKeys.put(2, "action");
            sKeys.put(3, "artist");
            sKeys.put(4, "artista");
            sKeys.put(5, "billing");
            sKeys.put(6, "date");
            sKeys.put(7, "home");
            sKeys.put(8, "indicativo");
            sKeys.put(9, "labels");
            // Ids 9 and 10 are separate names that differ in a single letter, and each has its own
            // id.
            sKeys.put(10, "labes");
            sKeys.put(11, "message");
            sKeys.put(12, "pacote");
            sKeys.put(13, "playlist");
            sKeys.put(14, "price");
            sKeys.put(15, "promotion");
            sKeys.put(16, "realise");
            // Example: convertBrIdToString(17) returns this entry's name.
            sKeys.put(17, "track");
            sKeys.put(18, "user");
            sKeys.put(19, "utilizador");
            // 20 is the highest key. convertBrIdToString(21) or any larger id returns null.
            sKeys.put(20, "voucher");
        }
    }

    /**
     * Holds the tag string to R.layout id table used by getLayoutId, built on first use. Its keys
     * are the same strings the binding helpers compare tags against. So a tag that getLayoutId
     * resolves also passes the helper check for that same layout.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The capacity of 98 matches the number of layouts, one key per layout.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(98);

        static {
            // Each key is "layout/" plus the resource name plus "_0". The value is the same
            // R.layout constant used in INTERNAL_LAYOUT_ID_LOOKUP, so both tables must be changed
            // together.
            sKeys.put("layout/activity_add_track_0", com.cytetec.muska.R.layout.activity_add_track);
            sKeys.put("layout/activity_album_page_0", com.cytetec.muska.R.layout.activity_album_page);
            sKeys.put("layout/activity_araka_0", com.cytetec.muska.R.layout.activity_araka);
            sKeys.put("layout/activity_artist_profile_0", com.cytetec.muska.R.layout.activity_artist_profile);
            sKeys.put("layout/activity_billing_info_0", com.cytetec.muska.R.layout.activity_billing_info);
            sKeys.put("layout/activity_button_bar_0", com.cytetec.muska.R.layout.activity_button_bar);
            // These keys are in name order, unlike the puts in the outer static block where
            // change_password comes first. HashMap lookups do not depend on order.
            sKeys.put("layout/activity_change_num_email_0", com.cytetec.muska.R.layout.activity_change_num_email);
            sKeys.put("layout/activity_change_number_0", com.cytetec.muska.R.layout.activity_change_number);
            sKeys.put("layout/activity_change_password_0", com.cytetec.muska.R.layout.activity_change_password);
            sKeys.put("layout/activity_chat_0", com.cytetec.muska.R.layout.activity_chat);
            sKeys.put("layout/activity_choose_payment_number_0", com.cytetec.muska.R.layout.activity_choose_payment_number);
            sKeys.put("layout/activity_confirm_number_0", com.cytetec.muska.R.layout.activity_confirm_number);
            sKeys.put("layout/activity_confirmation_0", com.cytetec.muska.R.layout.activity_confirmation);
            sKeys.put("layout/activity_conversation_0", com.cytetec.muska.R.layout.activity_conversation);
            sKeys.put("layout/activity_create_playlist_0", com.cytetec.muska.R.layout.activity_create_playlist);
            sKeys.put("layout/activity_edit_profile_0", com.cytetec.muska.R.layout.activity_edit_profile);
            sKeys.put("layout/activity_labes_0", com.cytetec.muska.R.layout.activity_labes);
            sKeys.put("layout/activity_manage_account_0", com.cytetec.muska.R.layout.activity_manage_account);
            sKeys.put("layout/activity_manage_favorites_0", com.cytetec.muska.R.layout.activity_manage_favorites);
            sKeys.put("layout/activity_more_0", com.cytetec.muska.R.layout.activity_more);
            sKeys.put("layout/activity_payment_method_0", com.cytetec.muska.R.layout.activity_payment_method);
            sKeys.put("layout/activity_payment_number_0", com.cytetec.muska.R.layout.activity_payment_number);
            sKeys.put("layout/activity_plan_0", com.cytetec.muska.R.layout.activity_plan);
            sKeys.put("layout/activity_plan_history_0", com.cytetec.muska.R.layout.activity_plan_history);
            sKeys.put("layout/activity_plan_history2_0", com.cytetec.muska.R.layout.activity_plan_history2);
            sKeys.put("layout/activity_playlist_page_0", com.cytetec.muska.R.layout.activity_playlist_page);
            sKeys.put("layout/activity_preferences_0", com.cytetec.muska.R.layout.activity_preferences);
            sKeys.put("layout/activity_profile_0", com.cytetec.muska.R.layout.activity_profile);
            sKeys.put("layout/activity_profile_picture_0", com.cytetec.muska.R.layout.activity_profile_picture);
            sKeys.put("layout/activity_qr_code_0", com.cytetec.muska.R.layout.activity_qr_code);
            sKeys.put("layout/activity_recover_password_0", com.cytetec.muska.R.layout.activity_recover_password);
            sKeys.put("layout/activity_register_0", com.cytetec.muska.R.layout.activity_register);
            sKeys.put("layout/activity_report_problem_0", com.cytetec.muska.R.layout.activity_report_problem);
            sKeys.put("layout/activity_search_0", com.cytetec.muska.R.layout.activity_search);
            sKeys.put("layout/activity_search_user_0", com.cytetec.muska.R.layout.activity_search_user);
            sKeys.put("layout/activity_settings_0", com.cytetec.muska.R.layout.activity_settings);
            sKeys.put("layout/activity_sing_in_0", com.cytetec.muska.R.layout.activity_sing_in);
            sKeys.put("layout/activity_subscription_info_0", com.cytetec.muska.R.layout.activity_subscription_info);
            sKeys.put("layout/activity_subscription_plan_0", com.cytetec.muska.R.layout.activity_subscription_plan);
            sKeys.put("layout/activity_up_next_0", com.cytetec.muska.R.layout.activity_up_next);
            sKeys.put("layout/activity_user_page_0", com.cytetec.muska.R.layout.activity_user_page);
            sKeys.put("layout/activity_web_view_0", com.cytetec.muska.R.layout.activity_web_view);
            sKeys.put("layout/activity_welcome_0", com.cytetec.muska.R.layout.activity_welcome);
            sKeys.put("layout/ads_layout_0", com.cytetec.muska.R.layout.ads_layout);
            sKeys.put("layout/fragment_cvma_0", com.cytetec.muska.R.layout.fragment_cvma);
            sKeys.put("layout/fragment_home_0", com.cytetec.muska.R.layout.fragment_home);
            sKeys.put("layout/fragment_player_constrant1_0", com.cytetec.muska.R.layout.fragment_player_constrant1);
            sKeys.put("layout/fragment_playlist_0", com.cytetec.muska.R.layout.fragment_playlist);
            sKeys.put("layout/fragment_promotion_0", com.cytetec.muska.R.layout.fragment_promotion);
            sKeys.put("layout/fragment_search_0", com.cytetec.muska.R.layout.fragment_search);
            // From here down are the keys for layouts that getDataBinder routes to the second
            // helper.
            sKeys.put("layout/labes_content_0", com.cytetec.muska.R.layout.labes_content);
            sKeys.put("layout/layout_slide_up_0", com.cytetec.muska.R.layout.layout_slide_up);
            sKeys.put("layout/layout_slide_up_buttonbar_0", com.cytetec.muska.R.layout.layout_slide_up_buttonbar);
            sKeys.put("layout/page_slide_0", com.cytetec.muska.R.layout.page_slide);
            sKeys.put("layout/page_slide_new_0", com.cytetec.muska.R.layout.page_slide_new);
            sKeys.put("layout/page_slide_playlist_0", com.cytetec.muska.R.layout.page_slide_playlist);
            sKeys.put("layout/row_album_search_0", com.cytetec.muska.R.layout.row_album_search);
            sKeys.put("layout/row_artist_0", com.cytetec.muska.R.layout.row_artist);
            sKeys.put("layout/row_artist_conjunto_0", com.cytetec.muska.R.layout.row_artist_conjunto);
            sKeys.put("layout/row_artist_remfavorites_0", com.cytetec.muska.R.layout.row_artist_remfavorites);
            sKeys.put("layout/row_artistas_0", com.cytetec.muska.R.layout.row_artistas);
            sKeys.put("layout/row_artistas_labels_0", com.cytetec.muska.R.layout.row_artistas_labels);
            sKeys.put("layout/row_artistas_more_0", com.cytetec.muska.R.layout.row_artistas_more);
            sKeys.put("layout/row_artistas_playlist_0", com.cytetec.muska.R.layout.row_artistas_playlist);
            sKeys.put("layout/row_artistas_preferences_0", com.cytetec.muska.R.layout.row_artistas_preferences);
            sKeys.put("layout/row_artistas_search_0", com.cytetec.muska.R.layout.row_artistas_search);
            sKeys.put("layout/row_chat_message_0", com.cytetec.muska.R.layout.row_chat_message);
            sKeys.put("layout/row_date_chat_0", com.cytetec.muska.R.layout.row_date_chat);
            sKeys.put("layout/row_familly_friends_0", com.cytetec.muska.R.layout.row_familly_friends);
            sKeys.put("layout/row_family_added_0", com.cytetec.muska.R.layout.row_family_added);
            sKeys.put("layout/row_family_voucher_0", com.cytetec.muska.R.layout.row_family_voucher);
            sKeys.put("layout/row_featuring_0", com.cytetec.muska.R.layout.row_featuring);
            sKeys.put("layout/row_histoy_0", com.cytetec.muska.R.layout.row_histoy);
            sKeys.put("layout/row_home_content_0", com.cytetec.muska.R.layout.row_home_content);
            sKeys.put("layout/row_indicativo_0", com.cytetec.muska.R.layout.row_indicativo);
            sKeys.put("layout/row_labels_0", com.cytetec.muska.R.layout.row_labels);
            sKeys.put("layout/row_labels_more_0", com.cytetec.muska.R.layout.row_labels_more);
            sKeys.put("layout/row_labels_remfavorites_0", com.cytetec.muska.R.layout.row_labels_remfavorites);
            sKeys.put("layout/row_labels_search_0", com.cytetec.muska.R.layout.row_labels_search);
            sKeys.put("layout/row_load_more_0", com.cytetec.muska.R.layout.row_load_more);
            sKeys.put("layout/row_messages_received_0", com.cytetec.muska.R.layout.row_messages_received);
            sKeys.put("layout/row_messages_rigth_0", com.cytetec.muska.R.layout.row_messages_rigth);
            sKeys.put("layout/row_more_content_0", com.cytetec.muska.R.layout.row_more_content);
            sKeys.put("layout/row_more_release_0", com.cytetec.muska.R.layout.row_more_release);
            sKeys.put("layout/row_pacote_0", com.cytetec.muska.R.layout.row_pacote);
            sKeys.put("layout/row_pacote_stripe_0", com.cytetec.muska.R.layout.row_pacote_stripe);
            sKeys.put("layout/row_parteners_0", com.cytetec.muska.R.layout.row_parteners);
            sKeys.put("layout/row_playlist_page_0", com.cytetec.muska.R.layout.row_playlist_page);
            sKeys.put("layout/row_pull_release_0", com.cytetec.muska.R.layout.row_pull_release);
            sKeys.put("layout/row_remfavorites_0", com.cytetec.muska.R.layout.row_remfavorites);
            sKeys.put("layout/row_search_descover_0", com.cytetec.muska.R.layout.row_search_descover);
            sKeys.put("layout/row_subscription_history_0", com.cytetec.muska.R.layout.row_subscription_history);
            sKeys.put("layout/row_track_add_playlist_0", com.cytetec.muska.R.layout.row_track_add_playlist);
            sKeys.put("layout/row_track_player_0", com.cytetec.muska.R.layout.row_track_player);
            sKeys.put("layout/row_track_profile_0", com.cytetec.muska.R.layout.row_track_profile);
            sKeys.put("layout/row_track_search_0", com.cytetec.muska.R.layout.row_track_search);
            sKeys.put("layout/row_track_upnext_0", com.cytetec.muska.R.layout.row_track_upnext);
            // This is the 98th key, matching the count in INTERNAL_LAYOUT_ID_LOOKUP. A layout left
            // out here would make getLayoutId return 0 for its tag.
            sKeys.put("layout/row_user_search_0", com.cytetec.muska.R.layout.row_user_search);
        }
    }
}
