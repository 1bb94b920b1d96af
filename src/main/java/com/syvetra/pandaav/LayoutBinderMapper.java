/*
 * Turns an inflated layout root view into its data binding object for 62 layouts, and answers the
 * reverse lookups the data binding library asks of a mapper. A layout resource id is first turned
 * into a private index from 1 to 62 through layoutResourceToId. getDataBinder then switches on
 * that index, checks the root view's tag against the expected "layout/<name>_0" string and
 * constructs the matching binding class. getLayoutId goes the other way, from such a tag string to
 * the resource id, through InnerLayoutIdLookup, and convertBrToName turns a binding property id
 * into its name through InnerBrLookup. All tables are filled once in static initializers and only
 * read afterwards, and collectDependencies hands back one further mapper from the library's base
 * adapters package.
 */
package com.syvetra.pandaav;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.mydata.security.R;
import com.syvetra.pandaav.databinding.FamilyBlockTypeSelectorBindingImpl;
import com.syvetra.pandaav.databinding.FamilyCommonProfileEditorBindingImpl;
import com.syvetra.pandaav.databinding.FamilyHomeSupervisedBindingImpl;
import com.syvetra.pandaav.databinding.FamilyHomeSupervisorBindingImpl;
import com.syvetra.pandaav.databinding.FamilyHomeSupervisorConfigTileBindingImpl;
import com.syvetra.pandaav.databinding.FamilyHomeSupervisorFencesBindingImpl;
import com.syvetra.pandaav.databinding.FamilyHomeSupervisorMainBindingImpl;
import com.syvetra.pandaav.databinding.FamilyHomeSupervisorParentalControlTileBindingImpl;
import com.syvetra.pandaav.databinding.FamilyPermissionsRequestBindingImpl;
import com.syvetra.pandaav.databinding.FamilyProfileEditorBindingImpl;
import com.syvetra.pandaav.databinding.FamilyProfilesAllLocationsBindingImpl;
import com.syvetra.pandaav.databinding.FamilyProfilesLastLocationListItemBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisedAllAppsBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisedAllAppsItemAppBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisedAppSummaryBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisedAppUsageDetailsBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisedAppUsageDetailsItemBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisedBlockBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisedConfirmEmergencyBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisedProfileEditorAppPartBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisedProfileEditorAppPartItemBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisedProfileEditorBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisedProfileEditorGenericPartBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisedRestrictionsAppItemBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisedRestrictionsBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisedSummaryAppItemBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisedSummaryBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisorAppBlockTypeEditorBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisorConfigFenceEditorBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisorConfigFenceEditorRemoveFenceBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisorConfigFencesBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisorConfigFencesItemBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisorConfigMainBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisorConfigNotificationsBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisorConfigTimezonesBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisorConfigTimezonesEditorBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisorConfigTimezonesItemBindingImpl;
import com.syvetra.pandaav.databinding.FamilySupervisorDeviceBlockTypeEditorBindingImpl;
import com.syvetra.pandaav.databinding.FamilyUnbindProfileConfirmationBindingImpl;
import com.syvetra.pandaav.databinding.FragmentCallLogsListItemBindingImpl;
import com.syvetra.pandaav.databinding.FragmentFamilyMainBindingImpl;
import com.syvetra.pandaav.databinding.FragmentFamilyOnboardingBindingImpl;
import com.syvetra.pandaav.databinding.FragmentLicenseInfoBindingImpl;
import com.syvetra.pandaav.databinding.FragmentLicenseInfoItemBindingImpl;
import com.syvetra.pandaav.databinding.FragmentLicenseListItemBindingImpl;
import com.syvetra.pandaav.databinding.FragmentLicensesListBindingImpl;
import com.syvetra.pandaav.databinding.FragmentPasLoginBindingImpl;
import com.syvetra.pandaav.databinding.FragmentPhoneCallBindingImpl;
import com.syvetra.pandaav.databinding.FragmentPhoneCallBlocksByUserListItemBindingImpl;
import com.syvetra.pandaav.databinding.FragmentPhoneCallBlocksChildItemBindingImpl;
import com.syvetra.pandaav.databinding.FragmentPhoneCallBlocksGroupItemBindingImpl;
import com.syvetra.pandaav.databinding.FragmentRssBindingImpl;
import com.syvetra.pandaav.databinding.FragmentShopGenericPromoListBindingImpl;
import com.syvetra.pandaav.databinding.FragmentVpnBindingImpl;
import com.syvetra.pandaav.databinding.GenericFragmentviewContainerBindingImpl;
import com.syvetra.pandaav.databinding.GenericPermissionsRequestBindingImpl;
import com.syvetra.pandaav.databinding.GenericViewContainerBindingImpl;
import com.syvetra.pandaav.databinding.ActivityGenericDialogBindingImpl;
import com.syvetra.pandaav.databinding.CountrySelectorLayoutBindingImpl;
import com.syvetra.pandaav.databinding.NotificationCenterBindingImpl;
import com.syvetra.pandaav.databinding.NotificationCenterItemBindingImpl;
import com.syvetra.pandaav.databinding.ViewFamilySupervisorConfigMainProfileListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the library's DataBinderMapper, where a null from getDataBinder means the layout is
 * not one of these 62. The lookups here must agree with one another: a layout present in
 * layoutResourceToId needs a switch case, a tag literal in that case and the same tag in
 * InnerLayoutIdLookup. If any of these is missing, the resource-id direction and the tag direction
 * of lookup give different answers for the same layout.
 */
public class LayoutBinderMapper extends androidx.databinding.DataBinderMapper {
  /**
   * Indices start at 1, never 0. SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder relies on that 0 to mean an unknown layout, so a layout given index 0 could
   * never be bound.
   */
  private final static int LAYOUT_ACTIVITYGENERICDIALOG = 1;

  /**
   * The index values are private to this class and are not resource ids. They only have to be
   * distinct positive ints that match between the static block and the switch cases in
   * getDataBinder.
   */
  private final static int LAYOUT_COUNTRYSELECTORLAYOUT = 2;

  private final static int LAYOUT_FAMILYBLOCKTYPESELECTOR = 3;

  private final static int LAYOUT_FAMILYCOMMONPROFILEEDITOR = 4;

  private final static int LAYOUT_FAMILYHOMESUPERVISED = 5;

  private final static int LAYOUT_FAMILYHOMESUPERVISOR = 6;

  private final static int LAYOUT_FAMILYHOMESUPERVISORCONFIGTILE = 7;

  private final static int LAYOUT_FAMILYHOMESUPERVISORFENCES = 8;

  private final static int LAYOUT_FAMILYHOMESUPERVISORMAIN = 9;

  /**
   * Every constant is also a case label in getDataBinder. Java rejects duplicate case constants in
   * one switch, so two constants with equal values would stop this class from compiling rather
   * than silently sharing a case.
   */
  private final static int LAYOUT_FAMILYHOMESUPERVISORPARENTALCONTROLTILE = 10;

  private final static int LAYOUT_FAMILYPERMISSIONSREQUEST = 11;

  private final static int LAYOUT_FAMILYPROFILEEDITOR = 12;

  private final static int LAYOUT_FAMILYPROFILESALLLOCATIONS = 13;

  private final static int LAYOUT_FAMILYPROFILESLASTLOCATIONLISTITEM = 14;

  private final static int LAYOUT_FAMILYSUPERVISEDALLAPPS = 15;

  private final static int LAYOUT_FAMILYSUPERVISEDALLAPPSITEMAPP = 16;

  private final static int LAYOUT_FAMILYSUPERVISEDAPPSUMMARY = 17;

  private final static int LAYOUT_FAMILYSUPERVISEDAPPUSAGEDETAILS = 18;

  private final static int LAYOUT_FAMILYSUPERVISEDAPPUSAGEDETAILSITEM = 19;

  private final static int LAYOUT_FAMILYSUPERVISEDBLOCK = 20;

  private final static int LAYOUT_FAMILYSUPERVISEDCONFIRMEMERGENCY = 21;

  private final static int LAYOUT_FAMILYSUPERVISEDPROFILEEDITOR = 22;

  private final static int LAYOUT_FAMILYSUPERVISEDPROFILEEDITORAPPPART = 23;

  private final static int LAYOUT_FAMILYSUPERVISEDPROFILEEDITORAPPPARTITEM = 24;

  private final static int LAYOUT_FAMILYSUPERVISEDPROFILEEDITORGENERICPART = 25;

  /**
   * Constants run in alphabetical order of layout name, and that order has no effect on lookup. A
   * new layout may take the next free number, 63, as long as its put call and its case use the
   * same constant.
   */
  private final static int LAYOUT_FAMILYSUPERVISEDRESTRICTIONS = 26;

  private final static int LAYOUT_FAMILYSUPERVISEDRESTRICTIONSAPPITEM = 27;

  private final static int LAYOUT_FAMILYSUPERVISEDSUMMARY = 28;

  private final static int LAYOUT_FAMILYSUPERVISEDSUMMARYAPPITEM = 29;

  private final static int LAYOUT_FAMILYSUPERVISORAPPBLOCKTYPEEDITOR = 30;

  private final static int LAYOUT_FAMILYSUPERVISORCONFIGFENCEEDITOR = 31;

  private final static int LAYOUT_FAMILYSUPERVISORCONFIGFENCEEDITORREMOVEFENCE = 32;

  private final static int LAYOUT_FAMILYSUPERVISORCONFIGFENCES = 33;

  private final static int LAYOUT_FAMILYSUPERVISORCONFIGFENCESITEM = 34;

  private final static int LAYOUT_FAMILYSUPERVISORCONFIGMAIN = 35;

  private final static int LAYOUT_FAMILYSUPERVISORCONFIGNOTIFICATIONS = 36;

  private final static int LAYOUT_FAMILYSUPERVISORCONFIGTIMEZONES = 37;

  private final static int LAYOUT_FAMILYSUPERVISORCONFIGTIMEZONESEDITOR = 38;

  private final static int LAYOUT_FAMILYSUPERVISORCONFIGTIMEZONESITEM = 39;

  private final static int LAYOUT_FAMILYSUPERVISORDEVICEBLOCKTYPEEDITOR = 40;

  private final static int LAYOUT_FAMILYUNBINDPROFILECONFIRMATION = 41;

  private final static int LAYOUT_FRAGMENTCALLLOGSLISTITEM = 42;

  private final static int LAYOUT_FRAGMENTFAMILYMAIN = 43;

  private final static int LAYOUT_FRAGMENTFAMILYONBOARDING = 44;

  private final static int LAYOUT_FRAGMENTLICENSEINFO = 45;

  private final static int LAYOUT_FRAGMENTLICENSEINFOITEM = 46;

  private final static int LAYOUT_FRAGMENTLICENSELISTITEM = 47;

  private final static int LAYOUT_FRAGMENTLICENSESLIST = 48;

  private final static int LAYOUT_FRAGMENTPASLOGIN = 49;

  private final static int LAYOUT_FRAGMENTPHONECALL = 50;

  private final static int LAYOUT_FRAGMENTPHONECALLBLOCKSBYUSERLISTITEM = 51;

  private final static int LAYOUT_FRAGMENTPHONECALLBLOCKSCHILDITEM = 52;

  private final static int LAYOUT_FRAGMENTPHONECALLBLOCKSGROUPITEM = 53;

  private final static int LAYOUT_FRAGMENTRSS = 54;

  private final static int LAYOUT_FRAGMENTSHOPGENERICPROMOLIST = 55;

  private final static int LAYOUT_FRAGMENTVPN = 56;

  private final static int LAYOUT_GENERICFRAGMENTVIEWCONTAINER = 57;

  private final static int LAYOUT_GENERICPERMISSIONSREQUEST = 58;

  private final static int LAYOUT_GENERICVIEWCONTAINER = 59;

  private final static int LAYOUT_NOTIFICATIONCENTER = 60;

  private final static int LAYOUT_NOTIFICATIONCENTERITEM = 61;

  /**
   * 62 is both the highest index and the number of layouts, matching the initial capacity given to
   * layoutResourceToId and InnerLayoutIdLookup. That capacity is only a sizing hint; both tables
   * grow if more entries are added.
   */
  private final static int LAYOUT_VIEWFAMILYSUPERVISORCONFIGMAINPROFILELISTITEM = 62;

  // Maps layout resource ids to the local layout indices above
  private static final SparseIntArray layoutResourceToId = new SparseIntArray(62);

  static {
    // The switch in getDataBinder is keyed on the local indices, so each resource id is translated
    // here once, at class initialization. Without an entry here, a layout falls through to the
    // null result even if a case exists for it.
    layoutResourceToId.put(R.layout.activity_generic_dialog, LAYOUT_ACTIVITYGENERICDIALOG);
    layoutResourceToId.put(R.layout.country_selector_layout, LAYOUT_COUNTRYSELECTORLAYOUT);
    layoutResourceToId.put(R.layout.family_block_type_selector, LAYOUT_FAMILYBLOCKTYPESELECTOR);
    layoutResourceToId.put(R.layout.family_common_profile_editor, LAYOUT_FAMILYCOMMONPROFILEEDITOR);
    // Entries are only written during class initialization and read afterwards. The Java class
    // initialization rules make the filled table visible to any thread that uses the class, so
    // reads need no locking.
    layoutResourceToId.put(R.layout.family_home_supervised, LAYOUT_FAMILYHOMESUPERVISED);
    layoutResourceToId.put(R.layout.family_home_supervisor, LAYOUT_FAMILYHOMESUPERVISOR);
    layoutResourceToId.put(R.layout.family_home_supervisor_config_tile, LAYOUT_FAMILYHOMESUPERVISORCONFIGTILE);
    layoutResourceToId.put(R.layout.family_home_supervisor_fences, LAYOUT_FAMILYHOMESUPERVISORFENCES);
    layoutResourceToId.put(R.layout.family_home_supervisor_main, LAYOUT_FAMILYHOMESUPERVISORMAIN);
    layoutResourceToId.put(R.layout.family_home_supervisor_parental_control_tile, LAYOUT_FAMILYHOMESUPERVISORPARENTALCONTROLTILE);
    layoutResourceToId.put(R.layout.family_permissions_request, LAYOUT_FAMILYPERMISSIONSREQUEST);
    layoutResourceToId.put(R.layout.family_profile_editor, LAYOUT_FAMILYPROFILEEDITOR);
    layoutResourceToId.put(R.layout.family_profiles_all_locations, LAYOUT_FAMILYPROFILESALLLOCATIONS);
    layoutResourceToId.put(R.layout.family_profiles_last_location_list_item, LAYOUT_FAMILYPROFILESLASTLOCATIONLISTITEM);
    layoutResourceToId.put(R.layout.family_supervised_all_apps, LAYOUT_FAMILYSUPERVISEDALLAPPS);
    layoutResourceToId.put(R.layout.family_supervised_all_apps_item_app, LAYOUT_FAMILYSUPERVISEDALLAPPSITEMAPP);
    layoutResourceToId.put(R.layout.family_supervised_app_summary, LAYOUT_FAMILYSUPERVISEDAPPSUMMARY);
    layoutResourceToId.put(R.layout.family_supervised_app_usage_details, LAYOUT_FAMILYSUPERVISEDAPPUSAGEDETAILS);
    layoutResourceToId.put(R.layout.family_supervised_app_usage_details_item, LAYOUT_FAMILYSUPERVISEDAPPUSAGEDETAILSITEM);
    layoutResourceToId.put(R.layout.family_supervised_block, LAYOUT_FAMILYSUPERVISEDBLOCK);
    layoutResourceToId.put(R.layout.family_supervised_confirm_emergency, LAYOUT_FAMILYSUPERVISEDCONFIRMEMERGENCY);
    // The order of the put calls does not matter, because SparseIntArray keeps its keys sorted
    // itself. A lookup is a binary search over the resource ids, about six comparisons for 62
    // entries.
    layoutResourceToId.put(R.layout.family_supervised_profile_editor, LAYOUT_FAMILYSUPERVISEDPROFILEEDITOR);
    layoutResourceToId.put(R.layout.family_supervised_profile_editor_app_part, LAYOUT_FAMILYSUPERVISEDPROFILEEDITORAPPPART);
    layoutResourceToId.put(R.layout.family_supervised_profile_editor_app_part_item, LAYOUT_FAMILYSUPERVISEDPROFILEEDITORAPPPARTITEM);
    layoutResourceToId.put(R.layout.family_supervised_profile_editor_generic_part, LAYOUT_FAMILYSUPERVISEDPROFILEEDITORGENERICPART);
    layoutResourceToId.put(R.layout.family_supervised_restrictions, LAYOUT_FAMILYSUPERVISEDRESTRICTIONS);
    layoutResourceToId.put(R.layout.family_supervised_restrictions_app_item, LAYOUT_FAMILYSUPERVISEDRESTRICTIONSAPPITEM);
    layoutResourceToId.put(R.layout.family_supervised_summary, LAYOUT_FAMILYSUPERVISEDSUMMARY);
    layoutResourceToId.put(R.layout.family_supervised_summary_app_item, LAYOUT_FAMILYSUPERVISEDSUMMARYAPPITEM);
    layoutResourceToId.put(R.layout.family_supervisor_app_block_type_editor, LAYOUT_FAMILYSUPERVISORAPPBLOCKTYPEEDITOR);
    layoutResourceToId.put(R.layout.family_supervisor_config_fence_editor, LAYOUT_FAMILYSUPERVISORCONFIGFENCEEDITOR);
    layoutResourceToId.put(R.layout.family_supervisor_config_fence_editor_remove_fence, LAYOUT_FAMILYSUPERVISORCONFIGFENCEEDITORREMOVEFENCE);
    layoutResourceToId.put(R.layout.family_supervisor_config_fences, LAYOUT_FAMILYSUPERVISORCONFIGFENCES);
    layoutResourceToId.put(R.layout.family_supervisor_config_fences_item, LAYOUT_FAMILYSUPERVISORCONFIGFENCESITEM);
    layoutResourceToId.put(R.layout.family_supervisor_config_main, LAYOUT_FAMILYSUPERVISORCONFIGMAIN);
    layoutResourceToId.put(R.layout.family_supervisor_config_notifications, LAYOUT_FAMILYSUPERVISORCONFIGNOTIFICATIONS);
    layoutResourceToId.put(R.layout.family_supervisor_config_timezones, LAYOUT_FAMILYSUPERVISORCONFIGTIMEZONES);
    layoutResourceToId.put(R.layout.family_supervisor_config_timezones_editor, LAYOUT_FAMILYSUPERVISORCONFIGTIMEZONESEDITOR);
    layoutResourceToId.put(R.layout.family_supervisor_config_timezones_item, LAYOUT_FAMILYSUPERVISORCONFIGTIMEZONESITEM);
    layoutResourceToId.put(R.layout.family_supervisor_device_block_type_editor, LAYOUT_FAMILYSUPERVISORDEVICEBLOCKTYPEEDITOR);
    layoutResourceToId.put(R.layout.family_unbind_profile_confirmation, LAYOUT_FAMILYUNBINDPROFILECONFIRMATION);
    layoutResourceToId.put(R.layout.fragment_call_logs_list_item, LAYOUT_FRAGMENTCALLLOGSLISTITEM);
    // Example: R.layout.fragment_family_main maps to 43. getDataBinder with that resource id
    // reaches case LAYOUT_FRAGMENTFAMILYMAIN and, given a root tagged
    // "layout/fragment_family_main_0", returns a new FragmentFamilyMainBindingImpl.
    layoutResourceToId.put(R.layout.fragment_family_main, LAYOUT_FRAGMENTFAMILYMAIN);
    layoutResourceToId.put(R.layout.fragment_family_onboarding, LAYOUT_FRAGMENTFAMILYONBOARDING);
    layoutResourceToId.put(R.layout.fragment_license_info, LAYOUT_FRAGMENTLICENSEINFO);
    layoutResourceToId.put(R.layout.fragment_license_info_item, LAYOUT_FRAGMENTLICENSEINFOITEM);
    layoutResourceToId.put(R.layout.fragment_license_list_item, LAYOUT_FRAGMENTLICENSELISTITEM);
    layoutResourceToId.put(R.layout.fragment_licenses_list, LAYOUT_FRAGMENTLICENSESLIST);
    layoutResourceToId.put(R.layout.fragment_pas_login, LAYOUT_FRAGMENTPASLOGIN);
    layoutResourceToId.put(R.layout.fragment_phone_call, LAYOUT_FRAGMENTPHONECALL);
    layoutResourceToId.put(R.layout.fragment_phone_call_blocks_by_user_list_item, LAYOUT_FRAGMENTPHONECALLBLOCKSBYUSERLISTITEM);
    layoutResourceToId.put(R.layout.fragment_phone_call_blocks_child_item, LAYOUT_FRAGMENTPHONECALLBLOCKSCHILDITEM);
    layoutResourceToId.put(R.layout.fragment_phone_call_blocks_group_item, LAYOUT_FRAGMENTPHONECALLBLOCKSGROUPITEM);
    layoutResourceToId.put(R.layout.fragment_rss, LAYOUT_FRAGMENTRSS);
    layoutResourceToId.put(R.layout.fragment_shop_generic_promo_list, LAYOUT_FRAGMENTSHOPGENERICPROMOLIST);
    layoutResourceToId.put(R.layout.fragment_vpn, LAYOUT_FRAGMENTVPN);
    layoutResourceToId.put(R.layout.generic_fragmentview_container, LAYOUT_GENERICFRAGMENTVIEWCONTAINER);
    layoutResourceToId.put(R.layout.generic_permissions_request, LAYOUT_GENERICPERMISSIONSREQUEST);
    layoutResourceToId.put(R.layout.generic_view_container, LAYOUT_GENERICVIEWCONTAINER);
    layoutResourceToId.put(R.layout.notification_center, LAYOUT_NOTIFICATIONCENTER);
    layoutResourceToId.put(R.layout.notification_center_item, LAYOUT_NOTIFICATIONCENTERITEM);
    // This is the last of the 62 entries, and this block must stay in step with the constants and
    // the cases. A constant with a case but no put here is unreachable. A put whose index has no
    // case makes getDataBinder demand a tag and then return null.
    layoutResourceToId.put(R.layout.view_family_supervisor_config_main_profile_list_item, LAYOUT_VIEWFAMILYSUPERVISORCONFIGMAINPROFILELISTITEM);
  }

  /**
   * Returns the binding for a single root view. An unknown layoutId gives null; a known layout
   * whose view has a missing or wrong tag gives an exception; otherwise the result is a newly
   * built binding object. The component argument is passed to the binding constructor unchanged.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id not in the table yields 0, the SparseIntArray default, which is never a valid
    // index. Example: any layout id not listed in the static block gives 0 here, and the method
    // returns null without reading the view's tag.
    int localizedLayoutId = layoutResourceToId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // need no tag at all. A null view reaching this call fails with a NullPointerException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported with a plain RuntimeException. A tag that is present but does
        // not match the layout gets an IllegalArgumentException inside each case, so code catching
        // only IllegalArgumentException will not see this one.
        throw new RuntimeException("view must have a tag");
      }
      // Each index from 1 to 62 has a case here. After a successful lookup, every path either
      // returns a binding or throws, so the trailing return null is only reached for layouts
      // absent from layoutResourceToId.
      switch(localizedLayoutId) {
        // Case labels use the named constants rather than raw numbers, tying the switch to the
        // static block through the same constant; here that index is 1.
        case  LAYOUT_ACTIVITYGENERICDIALOG: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, compares unequal and falls through to the IllegalArgumentException instead of
          // failing with a cast error. Matching is exact and case-sensitive:
          // "layout/activity_generic_dialog" without the "_0" suffix is rejected.
          if ("layout/activity_generic_dialog_0".equals(tag)) {
            // Each call builds a new binding object and nothing is cached per view. Calling this
            // twice for the same view therefore gives two separate binding instances.
            return new ActivityGenericDialogBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, which uses the tag's toString. A tag from another layout, for example
          // "layout/country_selector_layout_0", shows up verbatim in the message.
          throw new IllegalArgumentException("The tag for activity_generic_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRYSELECTORLAYOUT: {
          if ("layout/country_selector_layout_0".equals(tag)) {
            return new CountrySelectorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for country_selector_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYBLOCKTYPESELECTOR: {
          if ("layout/family_block_type_selector_0".equals(tag)) {
            return new FamilyBlockTypeSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_block_type_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYCOMMONPROFILEEDITOR: {
          if ("layout/family_common_profile_editor_0".equals(tag)) {
            return new FamilyCommonProfileEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_common_profile_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYHOMESUPERVISED: {
          if ("layout/family_home_supervised_0".equals(tag)) {
            return new FamilyHomeSupervisedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_home_supervised is invalid. Received: " + tag);
        }
        // family_home_supervisor and family_home_supervised are separate layouts with separate
        // binding classes. A root inflated for one but tagged for the other is rejected, because
        // the tag must name the same layout as layoutId.
        case  LAYOUT_FAMILYHOMESUPERVISOR: {
          if ("layout/family_home_supervisor_0".equals(tag)) {
            return new FamilyHomeSupervisorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_home_supervisor is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYHOMESUPERVISORCONFIGTILE: {
          if ("layout/family_home_supervisor_config_tile_0".equals(tag)) {
            return new FamilyHomeSupervisorConfigTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_home_supervisor_config_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYHOMESUPERVISORFENCES: {
          if ("layout/family_home_supervisor_fences_0".equals(tag)) {
            return new FamilyHomeSupervisorFencesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_home_supervisor_fences is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYHOMESUPERVISORMAIN: {
          if ("layout/family_home_supervisor_main_0".equals(tag)) {
            return new FamilyHomeSupervisorMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_home_supervisor_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYHOMESUPERVISORPARENTALCONTROLTILE: {
          if ("layout/family_home_supervisor_parental_control_tile_0".equals(tag)) {
            return new FamilyHomeSupervisorParentalControlTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_home_supervisor_parental_control_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYPERMISSIONSREQUEST: {
          if ("layout/family_permissions_request_0".equals(tag)) {
            return new FamilyPermissionsRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_permissions_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYPROFILEEDITOR: {
          if ("layout/family_profile_editor_0".equals(tag)) {
            return new FamilyProfileEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_profile_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYPROFILESALLLOCATIONS: {
          if ("layout/family_profiles_all_locations_0".equals(tag)) {
            return new FamilyProfilesAllLocationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_profiles_all_locations is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYPROFILESLASTLOCATIONLISTITEM: {
          if ("layout/family_profiles_last_location_list_item_0".equals(tag)) {
            return new FamilyProfilesLastLocationListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_profiles_last_location_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSUPERVISEDALLAPPS: {
          if ("layout/family_supervised_all_apps_0".equals(tag)) {
            return new FamilySupervisedAllAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervised_all_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSUPERVISEDALLAPPSITEMAPP: {
          if ("layout/family_supervised_all_apps_item_app_0".equals(tag)) {
            return new FamilySupervisedAllAppsItemAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervised_all_apps_item_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSUPERVISEDAPPSUMMARY: {
          if ("layout/family_supervised_app_summary_0".equals(tag)) {
            return new FamilySupervisedAppSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervised_app_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSUPERVISEDAPPUSAGEDETAILS: {
          if ("layout/family_supervised_app_usage_details_0".equals(tag)) {
            return new FamilySupervisedAppUsageDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervised_app_usage_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSUPERVISEDAPPUSAGEDETAILSITEM: {
          if ("layout/family_supervised_app_usage_details_item_0".equals(tag)) {
            return new FamilySupervisedAppUsageDetailsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervised_app_usage_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSUPERVISEDBLOCK: {
          if ("layout/family_supervised_block_0".equals(tag)) {
            return new FamilySupervisedBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervised_block is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSUPERVISEDCONFIRMEMERGENCY: {
          if ("layout/family_supervised_confirm_emergency_0".equals(tag)) {
            return new FamilySupervisedConfirmEmergencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervised_confirm_emergency is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSUPERVISEDPROFILEEDITOR: {
          if ("layout/family_supervised_profile_editor_0".equals(tag)) {
            return new FamilySupervisedProfileEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervised_profile_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSUPERVISEDPROFILEEDITORAPPPART: {
          if ("layout/family_supervised_profile_editor_app_part_0".equals(tag)) {
            return new FamilySupervisedProfileEditorAppPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervised_profile_editor_app_part is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSUPERVISEDPROFILEEDITORAPPPARTITEM: {
          if ("layout/family_supervised_profile_editor_app_part_item_0".equals(tag)) {
            return new FamilySupervisedProfileEditorAppPartItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervised_profile_editor_app_part_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSUPERVISEDPROFILEEDITORGENERICPART: {
          if ("layout/family_supervised_profile_editor_generic_part_0".equals(tag)) {
            return new FamilySupervisedProfileEditorGenericPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervised_profile_editor_generic_part is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSUPERVISEDRESTRICTIONS: {
          if ("layout/family_supervised_restrictions_0".equals(tag)) {
            return new FamilySupervisedRestrictionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervised_restrictions is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSUPERVISEDRESTRICTIONSAPPITEM: {
          if ("layout/family_supervised_restrictions_app_item_0".equals(tag)) {
            return new FamilySupervisedRestrictionsAppItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervised_restrictions_app_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSUPERVISEDSUMMARY: {
          if ("layout/family_supervised_summary_0".equals(tag)) {
            return new FamilySupervisedSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervised_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSUPERVISEDSUMMARYAPPITEM: {
          if ("layout/family_supervised_summary_app_item_0".equals(tag)) {
            return new FamilySupervisedSummaryAppItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervised_summary_app_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSUPERVISORAPPBLOCKTYPEEDITOR: {
          if ("layout/family_supervisor_app_block_type_editor_0".equals(tag)) {
            return new FamilySupervisorAppBlockTypeEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervisor_app_block_type_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSUPERVISORCONFIGFENCEEDITOR: {
          if ("layout/family_supervisor_config_fence_editor_0".equals(tag)) {
            return new FamilySupervisorConfigFenceEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervisor_config_fence_editor is invalid. Received: " + tag);
        }
        // The remove-fence layout's name begins with that of
        // family_supervisor_config_fence_editor, but equals compares whole strings.
        // "layout/family_supervisor_config_fence_editor_0" therefore never matches this case, and
        // the remove-fence tag never matches case 31.
        case  LAYOUT_FAMILYSUPERVISORCONFIGFENCEEDITORREMOVEFENCE: {
          if ("layout/family_supervisor_config_fence_editor_remove_fence_0".equals(tag)) {
            return new FamilySupervisorConfigFenceEditorRemoveFenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervisor_config_fence_editor_remove_fence is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSUPERVISORCONFIGFENCES: {
          if ("layout/family_supervisor_config_fences_0".equals(tag)) {
            return new FamilySupervisorConfigFencesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervisor_config_fences is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSUPERVISORCONFIGFENCESITEM: {
          if ("layout/family_supervisor_config_fences_item_0".equals(tag)) {
            return new FamilySupervisorConfigFencesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervisor_config_fences_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSUPERVISORCONFIGMAIN: {
          if ("layout/family_supervisor_config_main_0".equals(tag)) {
            return new FamilySupervisorConfigMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervisor_config_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSUPERVISORCONFIGNOTIFICATIONS: {
          if ("layout/family_supervisor_config_notifications_0".equals(tag)) {
            return new FamilySupervisorConfigNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervisor_config_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSUPERVISORCONFIGTIMEZONES: {
          if ("layout/family_supervisor_config_timezones_0".equals(tag)) {
            return new FamilySupervisorConfigTimezonesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervisor_config_timezones is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSUPERVISORCONFIGTIMEZONESEDITOR: {
          if ("layout/family_supervisor_config_timezones_editor_0".equals(tag)) {
            return new FamilySupervisorConfigTimezonesEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervisor_config_timezones_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSUPERVISORCONFIGTIMEZONESITEM: {
          if ("layout/family_supervisor_config_timezones_item_0".equals(tag)) {
            return new FamilySupervisorConfigTimezonesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervisor_config_timezones_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYSUPERVISORDEVICEBLOCKTYPEEDITOR: {
          if ("layout/family_supervisor_device_block_type_editor_0".equals(tag)) {
            return new FamilySupervisorDeviceBlockTypeEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_supervisor_device_block_type_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYUNBINDPROFILECONFIRMATION: {
          if ("layout/family_unbind_profile_confirmation_0".equals(tag)) {
            return new FamilyUnbindProfileConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_unbind_profile_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLLOGSLISTITEM: {
          if ("layout/fragment_call_logs_list_item_0".equals(tag)) {
            return new FragmentCallLogsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_logs_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAMILYMAIN: {
          if ("layout/fragment_family_main_0".equals(tag)) {
            return new FragmentFamilyMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAMILYONBOARDING: {
          if ("layout/fragment_family_onboarding_0".equals(tag)) {
            return new FragmentFamilyOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLICENSEINFO: {
          if ("layout/fragment_license_info_0".equals(tag)) {
            return new FragmentLicenseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_license_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLICENSEINFOITEM: {
          if ("layout/fragment_license_info_item_0".equals(tag)) {
            return new FragmentLicenseInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_license_info_item is invalid. Received: " + tag);
        }
        // fragment_license_list_item and fragment_licenses_list differ only by a plural s, yet
        // they are indices 47 and 48 with distinct tags. Passing R.layout.fragment_licenses_list
        // with a root tagged "layout/fragment_license_list_item_0" throws from case 48.
        case  LAYOUT_FRAGMENTLICENSELISTITEM: {
          if ("layout/fragment_license_list_item_0".equals(tag)) {
            return new FragmentLicenseListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_license_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLICENSESLIST: {
          if ("layout/fragment_licenses_list_0".equals(tag)) {
            return new FragmentLicensesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_licenses_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASLOGIN: {
          if ("layout/fragment_pas_login_0".equals(tag)) {
            return new FragmentPasLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pas_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONECALL: {
          if ("layout/fragment_phone_call_0".equals(tag)) {
            return new FragmentPhoneCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_call is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONECALLBLOCKSBYUSERLISTITEM: {
          if ("layout/fragment_phone_call_blocks_by_user_list_item_0".equals(tag)) {
            return new FragmentPhoneCallBlocksByUserListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_call_blocks_by_user_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONECALLBLOCKSCHILDITEM: {
          if ("layout/fragment_phone_call_blocks_child_item_0".equals(tag)) {
            return new FragmentPhoneCallBlocksChildItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_call_blocks_child_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONECALLBLOCKSGROUPITEM: {
          if ("layout/fragment_phone_call_blocks_group_item_0".equals(tag)) {
            return new FragmentPhoneCallBlocksGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_call_blocks_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRSS: {
          if ("layout/fragment_rss_0".equals(tag)) {
            return new FragmentRssBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rss is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPGENERICPROMOLIST: {
          if ("layout/fragment_shop_generic_promo_list_0".equals(tag)) {
            return new FragmentShopGenericPromoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_generic_promo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVPN: {
          // Worked trace: getDataBinder(component, root, R.layout.fragment_vpn) finds 56 in
          // layoutResourceToId, and since 56 is above 0 the tag is read. With tag
          // "layout/fragment_vpn_0" this line matches and a FragmentVpnBindingImpl is built. With
          // tag "layout/fragment_rss_0" the throw below fires, since that tag belongs to index 54.
          if ("layout/fragment_vpn_0".equals(tag)) {
            return new FragmentVpnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vpn is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICFRAGMENTVIEWCONTAINER: {
          if ("layout/generic_fragmentview_container_0".equals(tag)) {
            return new GenericFragmentviewContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_fragmentview_container is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICPERMISSIONSREQUEST: {
          if ("layout/generic_permissions_request_0".equals(tag)) {
            return new GenericPermissionsRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_permissions_request is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICVIEWCONTAINER: {
          if ("layout/generic_view_container_0".equals(tag)) {
            return new GenericViewContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_view_container is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONCENTER: {
          if ("layout/notification_center_0".equals(tag)) {
            return new NotificationCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_center is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONCENTERITEM: {
          if ("layout/notification_center_item_0".equals(tag)) {
            return new NotificationCenterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_center_item is invalid. Received: " + tag);
        }
        // This is the last case, index 62. A layout added later needs a case like this one, as
        // well as a constant, a put in the static block and a tag entry in InnerLayoutIdLookup.
        case  LAYOUT_VIEWFAMILYSUPERVISORCONFIGMAINPROFILELISTITEM: {
          if ("layout/view_family_supervisor_config_main_profile_list_item_0".equals(tag)) {
            return new ViewFamilySupervisorConfigMainProfileListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_family_supervisor_config_main_profile_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId had no entry and the lookup gave 0. The null result says the
    // layout is not one of these, and the view's tag is never read on this path.
    return null;
  }

  /**
   * Overload for layouts inflated with several root views. None of the 62 layouts has a multi-root
   * case here, so the result is null for every input. The only other outcome is a RuntimeException
   * when a known layout's first view carries no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before any lookup, so views[0] below is only
    // read when at least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same translation as in the single-view overload: 0 means an unknown layout and
    // skips the tag check.
    int localizedLayoutId = layoutResourceToId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the other elements are not inspected. A null
      // element at index 0 fails with a NullPointerException on getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown layouts both end here once the tag check passes. Callers must therefore
    // treat null as the result for multi-root inflation of any of these layouts.
    return null;
  }

  /**
   * Maps a root view tag string back to its layout resource id, giving 0 for a null or unknown
   * tag. Example: "layout/fragment_vpn_0" gives R.layout.fragment_vpn, which getDataBinder turns
   * into index 56. "layout/fragment_vpn" without the suffix is not a key and gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here without touching InnerLayoutIdLookup, so it does not force that
    // nested class to initialize.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static block. Its 62
    // entries are therefore built only when a tag lookup is needed, not when this mapper itself is
    // loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer must be checked before unboxing, because a null Integer returned as int would
    // throw a NullPointerException. Absent tags become 0, the same value that stands for unknown
    // in layoutResourceToId.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding property id, or null if the id has no entry. Example: 29 gives
   * "name" and 0 gives "_all". 35, one past the last key, gives null because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrToName(int localId) {
    // Like getLayoutId, this is the first use of its lookup class, so InnerBrLookup's table is
    // built on the first call rather than when this mapper is loaded.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists further mappers to consult alongside this one. The list holds exactly one entry, the
   * base adapters mapper from the data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below. The list is built anew on each call, so a
    // caller that modifies it does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created on every call, and nothing in this class keeps a reference
    // to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // Binding property ids to their names
  private static class InnerBrLookup {
    /**
     * Property ids here are the keys 0 to 34 without gaps, 35 entries in all. 36 is only the
     * initial capacity, so the array does not need to grow for these puts.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      // Key 0 maps to "_all", and keys 1 to 34 each map to a single name. convertBrToName reports
      // whatever string sits at the given key, so renumbering an entry silently returns another
      // property's name for the old id.
      sKeys.put(0, "_all");
      sKeys.put(1, "date");
      sKeys.put(2, "timePercent");
      sKeys.put(3, "isBlock");
      sKeys.put(4, "imagePath");
      sKeys.put(5, "usage");
      sKeys.put(6, "numbers");
      sKeys.put(7, "description");
      sKeys.put(8, "imageCache");
      sKeys.put(9, "type");
      sKeys.put(10, "elapsedTimeAsString");
      sKeys.put(11, "number");
      sKeys.put(12, "imageUri");
      sKeys.put(13, "expanded");
      sKeys.put(14, "criticalTextColor");
      sKeys.put(15, "hour");
      sKeys.put(16, "listBlockedDates");
      sKeys.put(17, "lockDescription");
      sKeys.put(18, "selectedUserIndex");
      sKeys.put(19, "id");
      sKeys.put(20, "criticalText");
      sKeys.put(21, "selected");
      sKeys.put(22, "image");
      sKeys.put(23, "numDaysSelected");
      sKeys.put(24, "contactId");
      // Names are stored verbatim, including the underscores in this one. Lookup is by int key
      // only, so the form of the name has no effect on convertBrToName.
      sKeys.put(25, "family_profile_image_resId");
      sKeys.put(26, "currentColor");
      sKeys.put(27, "vmObj");
      sKeys.put(28, "obj");
      sKeys.put(29, "name");
      sKeys.put(30, "priorityImage");
      sKeys.put(31, "userType");
      sKeys.put(32, "time");
      sKeys.put(33, "hasExtendInfo");
      // This is the highest key, 34. Larger ids, and negative ones, have no entry, and
      // convertBrToName returns null for them.
      sKeys.put(34, "numUsersAffect");
    }
  }

  // Layout tags to layout resource ids
  private static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag checks in getDataBinder: every key is one of the 62 tag literals tested
     * there, mapped to the layout resource id whose index selects that case. HashMap looks keys up
     * by the full string, so prefixes of a tag never match.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      // Round trip for this entry: "layout/activity_generic_dialog_0" gives
      // R.layout.activity_generic_dialog, layoutResourceToId turns that into 1, and case 1 accepts
      // exactly this tag.
      sKeys.put("layout/activity_generic_dialog_0", R.layout.activity_generic_dialog);
      sKeys.put("layout/country_selector_layout_0", R.layout.country_selector_layout);
      sKeys.put("layout/family_block_type_selector_0", R.layout.family_block_type_selector);
      sKeys.put("layout/family_common_profile_editor_0", R.layout.family_common_profile_editor);
      sKeys.put("layout/family_home_supervised_0", R.layout.family_home_supervised);
      sKeys.put("layout/family_home_supervisor_0", R.layout.family_home_supervisor);
      sKeys.put("layout/family_home_supervisor_config_tile_0", R.layout.family_home_supervisor_config_tile);
      sKeys.put("layout/family_home_supervisor_fences_0", R.layout.family_home_supervisor_fences);
      sKeys.put("layout/family_home_supervisor_main_0", R.layout.family_home_supervisor_main);
      sKeys.put("layout/family_home_supervisor_parental_control_tile_0", R.layout.family_home_supervisor_parental_control_tile);
      sKeys.put("layout/family_permissions_request_0", R.layout.family_permissions_request);
      sKeys.put("layout/family_profile_editor_0", R.layout.family_profile_editor);
      sKeys.put("layout/family_profiles_all_locations_0", R.layout.family_profiles_all_locations);
      sKeys.put("layout/family_profiles_last_location_list_item_0", R.layout.family_profiles_last_location_list_item);
      sKeys.put("layout/family_supervised_all_apps_0", R.layout.family_supervised_all_apps);
      sKeys.put("layout/family_supervised_all_apps_item_app_0", R.layout.family_supervised_all_apps_item_app);
      sKeys.put("layout/family_supervised_app_summary_0", R.layout.family_supervised_app_summary);
      sKeys.put("layout/family_supervised_app_usage_details_0", R.layout.family_supervised_app_usage_details);
      sKeys.put("layout/family_supervised_app_usage_details_item_0", R.layout.family_supervised_app_usage_details_item);
      sKeys.put("layout/family_supervised_block_0", R.layout.family_supervised_block);
      sKeys.put("layout/family_supervised_confirm_emergency_0", R.layout.family_supervised_confirm_emergency);
      sKeys.put("layout/family_supervised_profile_editor_0", R.layout.family_supervised_profile_editor);
      sKeys.put("layout/family_supervised_profile_editor_app_part_0", R.layout.family_supervised_profile_editor_app_part);
      sKeys.put("layout/family_supervised_profile_editor_app_part_item_0", R.layout.family_supervised_profile_editor_app_part_item);
      sKeys.put("layout/family_supervised_profile_editor_generic_part_0", R.layout.family_supervised_profile_editor_generic_part);
      sKeys.put("layout/family_supervised_restrictions_0", R.layout.family_supervised_restrictions);
      sKeys.put("layout/family_supervised_restrictions_app_item_0", R.layout.family_supervised_restrictions_app_item);
      sKeys.put("layout/family_supervised_summary_0", R.layout.family_supervised_summary);
      sKeys.put("layout/family_supervised_summary_app_item_0", R.layout.family_supervised_summary_app_item);
      sKeys.put("layout/family_supervisor_app_block_type_editor_0", R.layout.family_supervisor_app_block_type_editor);
      sKeys.put("layout/family_supervisor_config_fence_editor_0", R.layout.family_supervisor_config_fence_editor);
      sKeys.put("layout/family_supervisor_config_fence_editor_remove_fence_0", R.layout.family_supervisor_config_fence_editor_remove_fence);
      sKeys.put("layout/family_supervisor_config_fences_0", R.layout.family_supervisor_config_fences);
      sKeys.put("layout/family_supervisor_config_fences_item_0", R.layout.family_supervisor_config_fences_item);
      sKeys.put("layout/family_supervisor_config_main_0", R.layout.family_supervisor_config_main);
      sKeys.put("layout/family_supervisor_config_notifications_0", R.layout.family_supervisor_config_notifications);
      sKeys.put("layout/family_supervisor_config_timezones_0", R.layout.family_supervisor_config_timezones);
      sKeys.put("layout/family_supervisor_config_timezones_editor_0", R.layout.family_supervisor_config_timezones_editor);
      sKeys.put("layout/family_supervisor_config_timezones_item_0", R.layout.family_supervisor_config_timezones_item);
      sKeys.put("layout/family_supervisor_device_block_type_editor_0", R.layout.family_supervisor_device_block_type_editor);
      sKeys.put("layout/family_unbind_profile_confirmation_0", R.layout.family_unbind_profile_confirmation);
      sKeys.put("layout/fragment_call_logs_list_item_0", R.layout.fragment_call_logs_list_item);
      sKeys.put("layout/fragment_family_main_0", R.layout.fragment_family_main);
      sKeys.put("layout/fragment_family_onboarding_0", R.layout.fragment_family_onboarding);
      sKeys.put("layout/fragment_license_info_0", R.layout.fragment_license_info);
      sKeys.put("layout/fragment_license_info_item_0", R.layout.fragment_license_info_item);
      sKeys.put("layout/fragment_license_list_item_0", R.layout.fragment_license_list_item);
      sKeys.put("layout/fragment_licenses_list_0", R.layout.fragment_licenses_list);
      sKeys.put("layout/fragment_pas_login_0", R.layout.fragment_pas_login);
      sKeys.put("layout/fragment_phone_call_0", R.layout.fragment_phone_call);
      sKeys.put("layout/fragment_phone_call_blocks_by_user_list_item_0", R.layout.fragment_phone_call_blocks_by_user_list_item);
      sKeys.put("layout/fragment_phone_call_blocks_child_item_0", R.layout.fragment_phone_call_blocks_child_item);
      sKeys.put("layout/fragment_phone_call_blocks_group_item_0", R.layout.fragment_phone_call_blocks_group_item);
      sKeys.put("layout/fragment_rss_0", R.layout.fragment_rss);
      sKeys.put("layout/fragment_shop_generic_promo_list_0", R.layout.fragment_shop_generic_promo_list);
      // A put with a key already present would replace the earlier value, so two layouts must
      // never share a tag string. Each string here is its own layout name wrapped as
      // "layout/<name>_0".
      sKeys.put("layout/fragment_vpn_0", R.layout.fragment_vpn);
      sKeys.put("layout/generic_fragmentview_container_0", R.layout.generic_fragmentview_container);
      sKeys.put("layout/generic_permissions_request_0", R.layout.generic_permissions_request);
      sKeys.put("layout/generic_view_container_0", R.layout.generic_view_container);
      sKeys.put("layout/notification_center_0", R.layout.notification_center);
      sKeys.put("layout/notification_center_item_0", R.layout.notification_center_item);
      // This is the last of the 62 entries, matching the map's initial capacity. Puts happen only
      // in this static block, after which the map is only read, under the same
      // class-initialization visibility as layoutResourceToId.
      sKeys.put("layout/view_family_supervisor_config_main_profile_list_item_0", R.layout.view_family_supervisor_config_main_profile_list_item);
    }
  }
}
