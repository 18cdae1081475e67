/*
 * Maps layout resource ids and root-view tags to binding objects for the data binding runtime. A
 * layout id from R.layout is first turned into a dense local id from 1 to 183 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks that the root view's tag is exactly the
 * string for that layout and constructs the matching binding class, sending local ids above 50 to
 * one of three helper methods chosen by (id − 1) / 50. getLayoutId goes the other way, from a tag
 * string back to the R.layout id, and convertBrIdToString names the two BR ids this module knows.
 * The static tables are filled once and only read afterwards, so each layout's constant, lookup
 * entry, switch case and tag entry must stay in step.
 */
package com.veltedex.dxl.shstar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.databinding.ActivityAddFenceBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityAddPolygonFenceBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityAddressListBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityAddressNewListBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityAlarmListBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityAntiLostBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityAttendanceRecordBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityAutoAnswerBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityAutomaticTrackingAfterSchoolBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityCardRechargeBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityChangeMobilePhoneNumberBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityClassDisturbBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityCollectionSettingSmsBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityCommonAddressBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityConditionSettingsForTriggeringStayRemindersBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityDailyReminderBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityDevGuardianListenBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityDevInfoBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityDevLocationFrequencyBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityDevQrCodeBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityDevSchoolDateTimeBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityDevSchoolGuardianBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityDeviceBindingPageBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityDeviceSearchingBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityEditUserInfoBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityExchangeBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityFamilyMemberManagementBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityFamilyNumberBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityFamilyNumberSosBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityFindDeviceBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityFirmwareUpdateBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityForgetPasswordBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityGoToSchoolAutomaticTrackingBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityHealthManagementBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityHomeReminderBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityHomeworkReminderBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityIdCardBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityInterceptStrangeCallsBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityInvitationPersonnelBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityLoginPageBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityMailListAddBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityManualBindingBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityMapAddressBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityMemberApplicationBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityMoreBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityMoreClockBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityMsgListBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityMsgListDetailsBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityNameEditorBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityNewPhoneBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityOldPhoneBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityPackageInformationBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityPackageRechargeRecordBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityPackageRechargeRecordDetailsBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityPasswordVerificationBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityPhoneEditorBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityProAgreementPrivacyBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityProDetailContainBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityProDevMorePathBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityProDevMoreTrackingBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityProFootprintRecordBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityProMineAboutBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityProTabBarBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityPromotionBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityQueryNumberBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityRechargeOrderBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityRechargeOrderDetailsBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityRechargeOrderDetailsNewBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityRechargeRenewalBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityRechargeServiceBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityRechargeTabBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityRechargeThroughMerchantRedemptionCodeBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityRegRegisterBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityReminderSettingsBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityScheduleReminderAddBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivitySchoolHoursBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivitySchoolPowerReminderBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivitySchoolReminderBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivitySecurityGuardBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityServiceDescriptionBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivitySetNightPowerSavingModeBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivitySetUpBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivitySetWorkModeBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivitySleepRecordBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivitySmsPhoneRechargeServiceBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivitySplashBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityStepsBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityStepsHistoryBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityT001WarnBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityT002WarnBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityT003WarnBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityT004WarnBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityT005WarnBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityT006WarnBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityT007WarnBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityT008WarnBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityT009WarnBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityT010WarnBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityT011WarnBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityT012WarnBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityT013WarnBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityT014WarnBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityT015WarnBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityT016WarnBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityT017WarnBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityT063WarnBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityT064WarnBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityT065WarnBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityT066WarnBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityT067WarnBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityT099ContentWarnBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityT099WarnBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityTargetStepsPerDayFrequencyBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityTemperatureBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityTemperatureThresholdBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityTemplateMessageBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityTestBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityTimingSwitchBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityUserListBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityVipRechargeServiceBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityWifiHomeBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityWifiHomeNewBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityWorkMessageBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityYouthDetailContainBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityYouthMineQuestionBindingImpl;
import com.veltedex.dxl.shstar.databinding.ActivityYouthSoundRecordingBindingImpl;
import com.veltedex.dxl.shstar.databinding.DialogMapsTips3BindingImpl;
import com.veltedex.dxl.shstar.databinding.FragmentBodyTemperatureRecordBindingImpl;
import com.veltedex.dxl.shstar.databinding.FragmentDiscoverBindingImpl;
import com.veltedex.dxl.shstar.databinding.FragmentHeightAndWeightBindingImpl;
import com.veltedex.dxl.shstar.databinding.FragmentHomeBindingImpl;
import com.veltedex.dxl.shstar.databinding.FragmentMemberManagementBindingImpl;
import com.veltedex.dxl.shstar.databinding.FragmentMsgBindingImpl;
import com.veltedex.dxl.shstar.databinding.FragmentPlatformRechargeBindingImpl;
import com.veltedex.dxl.shstar.databinding.FragmentPlatformRechargeNewBindingImpl;
import com.veltedex.dxl.shstar.databinding.FragmentProLocBindingImpl;
import com.veltedex.dxl.shstar.databinding.FragmentRechargeOrderBindingImpl;
import com.veltedex.dxl.shstar.databinding.FragmentRechargeOrderNewBindingImpl;
import com.veltedex.dxl.shstar.databinding.FragmentShareApplicationBindingImpl;
import com.veltedex.dxl.shstar.databinding.FragmentSimCardRechargeBindingImpl;
import com.veltedex.dxl.shstar.databinding.FragmentSimCardRechargeRecordBindingImpl;
import com.veltedex.dxl.shstar.databinding.FragmentStepRecordBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemAddressNewList1BindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemAddressNewListBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemAttendanceRecordBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemAttendanceRecordSubModuleBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemBannerBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemBodyTemperatureRecordBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemCardRechargeBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemCollectionSettingSmsBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemDailyReminderBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemDialogSwitchDeviceBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemFragmentPlatformRechargeNewBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemGridviewBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemHeightAndWeightBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemInvitationPersonnelBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemMemberManagementListBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemMessageTemplateBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemMsgListBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemPackageInformationBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemProDevFootprintRecordBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemProRechargeServiceBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemRechargeOrderBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemRechargeOrderDetailsBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemRechargeOrderNewBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemSecurityGuardBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemShareApplicactionBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemSimAddBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemSimCardRechargeRecordBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemSleepRecordBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemStepRecordBindingImpl;
import com.veltedex.dxl.shstar.databinding.ItemWifiHomeBindingImpl;
import com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBindingImpl;
import com.veltedex.dxl.shstar.databinding.ViewDeviceBindingPageBindingImpl;
import com.veltedex.dxl.shstar.databinding.ViewHomeItem1BindingImpl;
import com.veltedex.dxl.shstar.databinding.ViewHomeItem6BindingImpl;
import com.veltedex.dxl.shstar.databinding.ViewLeaveMessageBindingImpl;
import com.veltedex.dxl.shstar.databinding.ViewProSegmentedControlButton2BindingImpl;
import com.veltedex.dxl.shstar.databinding.ViewProSegmentedControlButton3BindingImpl;
import com.veltedex.dxl.shstar.databinding.ViewSmsRchargeServiceBindingImpl;
import com.veltedex.dxl.shstar.databinding.ViewVipRchargeServiceBindingImpl;
import com.veltedex.dxl.shstar.databinding.ViewYouthCommonSeekbarZoomInOutBindingImpl;
import com.veltedex.dxl.shstar.databinding.ViewYouthMapcontralBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override returns null or 0 for a layout id or tag that is not in its tables, and throws
 * only when a listed layout arrives with no tag or with the wrong tag. Nothing here is mutable
 * after class initialisation: the constants are final, and the two lookup tables are written only
 * in static blocks. Concurrent calls therefore share nothing that changes, and every binding
 * instance returned is freshly constructed per call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder treats only values above 0 as known layouts. A constant of 0 would make its
   * layout look unregistered, and getDataBinder would return null for it without even reading the
   * view's tag.
   */
  private static final int LAYOUT_ACTIVITYADDFENCE = 1;

  /**
   * Values climb by one from here. What routing needs is not contiguity as such but that each id's
   * case sits in the method that (id − 1) / 50 picks. Contiguous numbering keeps that arithmetic
   * easy to check: ids 1–50, 51–100, 101–150 and 151–183 form the four blocks.
   */
  private static final int LAYOUT_ACTIVITYADDPOLYGONFENCE = 2;

  private static final int LAYOUT_ACTIVITYADDRESSLIST = 3;

  private static final int LAYOUT_ACTIVITYADDRESSNEWLIST = 4;

  private static final int LAYOUT_ACTIVITYALARMLIST = 5;

  private static final int LAYOUT_ACTIVITYANTILOST = 6;

  private static final int LAYOUT_ACTIVITYATTENDANCERECORD = 7;

  private static final int LAYOUT_ACTIVITYAUTOANSWER = 8;

  private static final int LAYOUT_ACTIVITYAUTOMATICTRACKINGAFTERSCHOOL = 9;

  private static final int LAYOUT_ACTIVITYCARDRECHARGE = 10;

  private static final int LAYOUT_ACTIVITYCHANGEMOBILEPHONENUMBER = 11;

  private static final int LAYOUT_ACTIVITYCLASSDISTURB = 12;

  private static final int LAYOUT_ACTIVITYCOLLECTIONSETTINGSMS = 13;

  private static final int LAYOUT_ACTIVITYCOMMONADDRESS = 14;

  private static final int LAYOUT_ACTIVITYCONDITIONSETTINGSFORTRIGGERINGSTAYREMINDERS = 15;

  private static final int LAYOUT_ACTIVITYDAILYREMINDER = 16;

  private static final int LAYOUT_ACTIVITYDEVGUARDIANLISTEN = 17;

  /**
   * Declared with value 23 even though it sits between the constants for 17 and 18. The values
   * follow the order of the lookup puts and switch cases, where the five dev_* layouts (18 to 22)
   * come first. Declaration order therefore says nothing about the number, so check values, not
   * positions, before choosing one for a new layout.
   */
  private static final int LAYOUT_ACTIVITYDEVICEBINDINGPAGE = 23;

  private static final int LAYOUT_ACTIVITYDEVICESEARCHING = 24;

  /**
   * Value 18 continues directly from LAYOUT_ACTIVITYDEVGUARDIANLISTEN = 17. Read top to bottom,
   * the declarations run 17, 23, 24, 18, which is why a free number must be found by value. Two
   * layouts with the same value would put duplicate labels into one switch, which does not
   * compile, or would send both layouts to the same case, where one of them fails its tag check.
   */
  private static final int LAYOUT_ACTIVITYDEVINFO = 18;

  private static final int LAYOUT_ACTIVITYDEVLOCATIONFREQUENCY = 19;

  private static final int LAYOUT_ACTIVITYDEVQRCODE = 20;

  private static final int LAYOUT_ACTIVITYDEVSCHOOLDATETIME = 21;

  private static final int LAYOUT_ACTIVITYDEVSCHOOLGUARDIAN = 22;

  /**
   * 25 picks up after the 24 declared above. From here the declarations are in number order again
   * until the pro_* group near 63 and 64.
   */
  private static final int LAYOUT_ACTIVITYEDITUSERINFO = 25;

  private static final int LAYOUT_ACTIVITYEXCHANGE = 26;

  private static final int LAYOUT_ACTIVITYFAMILYMEMBERMANAGEMENT = 27;

  private static final int LAYOUT_ACTIVITYFAMILYNUMBER = 28;

  private static final int LAYOUT_ACTIVITYFAMILYNUMBERSOS = 29;

  private static final int LAYOUT_ACTIVITYFINDDEVICE = 30;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPDATE = 31;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 32;

  private static final int LAYOUT_ACTIVITYGOTOSCHOOLAUTOMATICTRACKING = 33;

  private static final int LAYOUT_ACTIVITYHEALTHMANAGEMENT = 34;

  private static final int LAYOUT_ACTIVITYHOMEREMINDER = 35;

  private static final int LAYOUT_ACTIVITYHOMEWORKREMINDER = 36;

  private static final int LAYOUT_ACTIVITYIDCARD = 37;

  private static final int LAYOUT_ACTIVITYINTERCEPTSTRANGECALLS = 38;

  private static final int LAYOUT_ACTIVITYINVITATIONPERSONNEL = 39;

  private static final int LAYOUT_ACTIVITYLOGINPAGE = 40;

  private static final int LAYOUT_ACTIVITYMAILLISTADD = 41;

  private static final int LAYOUT_ACTIVITYMANUALBINDING = 42;

  private static final int LAYOUT_ACTIVITYMAPADDRESS = 43;

  private static final int LAYOUT_ACTIVITYMEMBERAPPLICATION = 44;

  private static final int LAYOUT_ACTIVITYMORE = 45;

  private static final int LAYOUT_ACTIVITYMORECLOCK = 46;

  private static final int LAYOUT_ACTIVITYMSGLIST = 47;

  private static final int LAYOUT_ACTIVITYMSGLISTDETAILS = 48;

  private static final int LAYOUT_ACTIVITYNAMEEDITOR = 49;

  /**
   * 50 is the last local id served by the first switch in getDataBinder. (50 − 1) / 50 = 0, and
   * the routing switch has no branch for 0, so every id from 1 to 50 must have its own case in
   * that first switch.
   */
  private static final int LAYOUT_ACTIVITYNEWPHONE = 50;

  /**
   * 51 is the first id sent to a helper. (51 − 1) / 50 = 1 selects internalGetViewDataBinding1, so
   * this layout's case lives there and not in getDataBinder's own switch.
   */
  private static final int LAYOUT_ACTIVITYOLDPHONE = 51;

  private static final int LAYOUT_ACTIVITYPACKAGEINFORMATION = 52;

  private static final int LAYOUT_ACTIVITYPACKAGERECHARGERECORD = 53;

  private static final int LAYOUT_ACTIVITYPACKAGERECHARGERECORDDETAILS = 54;

  private static final int LAYOUT_ACTIVITYPASSWORDVERIFICATION = 55;

  private static final int LAYOUT_ACTIVITYPHONEEDITOR = 56;

  private static final int LAYOUT_ACTIVITYPROAGREEMENTPRIVACY = 57;

  private static final int LAYOUT_ACTIVITYPRODETAILCONTAIN = 58;

  private static final int LAYOUT_ACTIVITYPRODEVMOREPATH = 59;

  private static final int LAYOUT_ACTIVITYPRODEVMORETRACKING = 60;

  private static final int LAYOUT_ACTIVITYPROFOOTPRINTRECORD = 61;

  private static final int LAYOUT_ACTIVITYPROMINEABOUT = 62;

  /**
   * Value 64, though it is declared before LAYOUT_ACTIVITYPROTABBAR = 63. As with the dev_* group,
   * the number follows the put and case order, where pro_tab_bar comes before promotion. Both fall
   * in the 51–100 block, so they share a helper.
   */
  private static final int LAYOUT_ACTIVITYPROMOTION = 64;

  private static final int LAYOUT_ACTIVITYPROTABBAR = 63;

  private static final int LAYOUT_ACTIVITYQUERYNUMBER = 65;

  private static final int LAYOUT_ACTIVITYRECHARGEORDER = 66;

  private static final int LAYOUT_ACTIVITYRECHARGEORDERDETAILS = 67;

  private static final int LAYOUT_ACTIVITYRECHARGEORDERDETAILSNEW = 68;

  private static final int LAYOUT_ACTIVITYRECHARGERENEWAL = 69;

  private static final int LAYOUT_ACTIVITYRECHARGESERVICE = 70;

  private static final int LAYOUT_ACTIVITYRECHARGETAB = 71;

  private static final int LAYOUT_ACTIVITYRECHARGETHROUGHMERCHANTREDEMPTIONCODE = 72;

  private static final int LAYOUT_ACTIVITYREGREGISTER = 73;

  private static final int LAYOUT_ACTIVITYREMINDERSETTINGS = 74;

  private static final int LAYOUT_ACTIVITYSCHEDULEREMINDERADD = 75;

  private static final int LAYOUT_ACTIVITYSCHOOLHOURS = 76;

  private static final int LAYOUT_ACTIVITYSCHOOLPOWERREMINDER = 77;

  private static final int LAYOUT_ACTIVITYSCHOOLREMINDER = 78;

  private static final int LAYOUT_ACTIVITYSECURITYGUARD = 79;

  private static final int LAYOUT_ACTIVITYSERVICEDESCRIPTION = 80;

  private static final int LAYOUT_ACTIVITYSETNIGHTPOWERSAVINGMODE = 81;

  private static final int LAYOUT_ACTIVITYSETUP = 82;

  private static final int LAYOUT_ACTIVITYSETWORKMODE = 83;

  private static final int LAYOUT_ACTIVITYSLEEPRECORD = 84;

  private static final int LAYOUT_ACTIVITYSMSPHONERECHARGESERVICE = 85;

  private static final int LAYOUT_ACTIVITYSPLASH = 86;

  private static final int LAYOUT_ACTIVITYSTEPS = 87;

  private static final int LAYOUT_ACTIVITYSTEPSHISTORY = 88;

  /**
   * T001 starts at 89. The twelve warn layouts T001 to T012 take 89 to 100, all inside the block
   * that internalGetViewDataBinding1 serves.
   */
  private static final int LAYOUT_ACTIVITYT001WARN = 89;

  private static final int LAYOUT_ACTIVITYT002WARN = 90;

  private static final int LAYOUT_ACTIVITYT003WARN = 91;

  private static final int LAYOUT_ACTIVITYT004WARN = 92;

  private static final int LAYOUT_ACTIVITYT005WARN = 93;

  private static final int LAYOUT_ACTIVITYT006WARN = 94;

  private static final int LAYOUT_ACTIVITYT007WARN = 95;

  private static final int LAYOUT_ACTIVITYT008WARN = 96;

  private static final int LAYOUT_ACTIVITYT009WARN = 97;

  private static final int LAYOUT_ACTIVITYT010WARN = 98;

  private static final int LAYOUT_ACTIVITYT011WARN = 99;

  /**
   * 100 closes the second block: (100 − 1) / 50 = 1, still internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYT012WARN = 100;

  /**
   * 101 opens the third block: (101 − 1) / 50 = 2 sends it to internalGetViewDataBinding2. This is
   * why the T-series warn layouts are split across two helpers even though their names run on.
   */
  private static final int LAYOUT_ACTIVITYT013WARN = 101;

  private static final int LAYOUT_ACTIVITYT014WARN = 102;

  private static final int LAYOUT_ACTIVITYT015WARN = 103;

  private static final int LAYOUT_ACTIVITYT016WARN = 104;

  private static final int LAYOUT_ACTIVITYT017WARN = 105;

  /**
   * The layout names jump from t017 to t063, but the local id goes straight from 105 to 106. Ids
   * stay contiguous where the names do not, and only the id decides routing.
   */
  private static final int LAYOUT_ACTIVITYT063WARN = 106;

  private static final int LAYOUT_ACTIVITYT064WARN = 107;

  private static final int LAYOUT_ACTIVITYT065WARN = 108;

  private static final int LAYOUT_ACTIVITYT066WARN = 109;

  private static final int LAYOUT_ACTIVITYT067WARN = 110;

  /**
   * 111 and 112 are two separate layouts, t099_content_warn and t099_warn. Each has its own tag
   * literal and its own case, so neither can stand in for the other.
   */
  private static final int LAYOUT_ACTIVITYT099CONTENTWARN = 111;

  private static final int LAYOUT_ACTIVITYT099WARN = 112;

  private static final int LAYOUT_ACTIVITYTARGETSTEPSPERDAYFREQUENCY = 113;

  private static final int LAYOUT_ACTIVITYTEMPERATURE = 114;

  private static final int LAYOUT_ACTIVITYTEMPERATURETHRESHOLD = 115;

  private static final int LAYOUT_ACTIVITYTEMPLATEMESSAGE = 116;

  private static final int LAYOUT_ACTIVITYTEST = 117;

  private static final int LAYOUT_ACTIVITYTIMINGSWITCH = 118;

  private static final int LAYOUT_ACTIVITYUSERLIST = 119;

  private static final int LAYOUT_ACTIVITYVIPRECHARGESERVICE = 120;

  private static final int LAYOUT_ACTIVITYWIFIHOME = 121;

  private static final int LAYOUT_ACTIVITYWIFIHOMENEW = 122;

  private static final int LAYOUT_ACTIVITYWORKMESSAGE = 123;

  private static final int LAYOUT_ACTIVITYYOUTHDETAILCONTAIN = 124;

  private static final int LAYOUT_ACTIVITYYOUTHMINEQUESTION = 125;

  private static final int LAYOUT_ACTIVITYYOUTHSOUNDRECORDING = 126;

  /**
   * 127, the one dialog_ layout in the tables. It is routed by number like every other id: (127 −
   * 1) / 50 = 2.
   */
  private static final int LAYOUT_DIALOGMAPSTIPS3 = 127;

  /**
   * The fragment layouts take 128 through 142 without a gap, so all fifteen of their cases are in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTBODYTEMPERATURERECORD = 128;

  private static final int LAYOUT_FRAGMENTDISCOVER = 129;

  private static final int LAYOUT_FRAGMENTHEIGHTANDWEIGHT = 130;

  private static final int LAYOUT_FRAGMENTHOME = 131;

  private static final int LAYOUT_FRAGMENTMEMBERMANAGEMENT = 132;

  private static final int LAYOUT_FRAGMENTMSG = 133;

  private static final int LAYOUT_FRAGMENTPLATFORMRECHARGE = 134;

  private static final int LAYOUT_FRAGMENTPLATFORMRECHARGENEW = 135;

  private static final int LAYOUT_FRAGMENTPROLOC = 136;

  private static final int LAYOUT_FRAGMENTRECHARGEORDER = 137;

  private static final int LAYOUT_FRAGMENTRECHARGEORDERNEW = 138;

  private static final int LAYOUT_FRAGMENTSHAREAPPLICATION = 139;

  private static final int LAYOUT_FRAGMENTSIMCARDRECHARGE = 140;

  private static final int LAYOUT_FRAGMENTSIMCARDRECHARGERECORD = 141;

  private static final int LAYOUT_FRAGMENTSTEPRECORD = 142;

  /**
   * The item layouts start at 143. Those up to 150 are in internalGetViewDataBinding2, and those
   * from 151 on are in internalGetViewDataBinding3.
   */
  private static final int LAYOUT_ITEMADDRESSNEWLIST = 143;

  private static final int LAYOUT_ITEMADDRESSNEWLIST1 = 144;

  private static final int LAYOUT_ITEMATTENDANCERECORD = 145;

  private static final int LAYOUT_ITEMATTENDANCERECORDSUBMODULE = 146;

  private static final int LAYOUT_ITEMBANNER = 147;

  private static final int LAYOUT_ITEMBODYTEMPERATURERECORD = 148;

  private static final int LAYOUT_ITEMCARDRECHARGE = 149;

  /**
   * 150 is the last id of the third block, since (150 − 1) / 50 = 2. The next constant crosses
   * into methodIndex 3.
   */
  private static final int LAYOUT_ITEMCOLLECTIONSETTINGSMS = 150;

  /**
   * 151 starts the fourth block: (151 − 1) / 50 = 3, handled by internalGetViewDataBinding3.
   */
  private static final int LAYOUT_ITEMDAILYREMINDER = 151;

  private static final int LAYOUT_ITEMDIALOGSWITCHDEVICE = 152;

  private static final int LAYOUT_ITEMFRAGMENTPLATFORMRECHARGENEW = 153;

  private static final int LAYOUT_ITEMGRIDVIEW = 154;

  private static final int LAYOUT_ITEMHEIGHTANDWEIGHT = 155;

  private static final int LAYOUT_ITEMINVITATIONPERSONNEL = 156;

  private static final int LAYOUT_ITEMMEMBERMANAGEMENTLIST = 157;

  private static final int LAYOUT_ITEMMESSAGETEMPLATE = 158;

  private static final int LAYOUT_ITEMMSGLIST = 159;

  private static final int LAYOUT_ITEMPACKAGEINFORMATION = 160;

  private static final int LAYOUT_ITEMPRODEVFOOTPRINTRECORD = 161;

  private static final int LAYOUT_ITEMPRORECHARGESERVICE = 162;

  private static final int LAYOUT_ITEMRECHARGEORDER = 163;

  private static final int LAYOUT_ITEMRECHARGEORDERDETAILS = 164;

  private static final int LAYOUT_ITEMRECHARGEORDERNEW = 165;

  private static final int LAYOUT_ITEMSECURITYGUARD = 166;

  private static final int LAYOUT_ITEMSHAREAPPLICACTION = 167;

  private static final int LAYOUT_ITEMSIMADD = 168;

  private static final int LAYOUT_ITEMSIMCARDRECHARGERECORD = 169;

  private static final int LAYOUT_ITEMSLEEPRECORD = 170;

  private static final int LAYOUT_ITEMSTEPRECORD = 171;

  private static final int LAYOUT_ITEMWIFIHOME = 172;

  /**
   * The view_ layouts take 173 to 183 and close out the last block.
   */
  private static final int LAYOUT_VIEWBASENAVBAR = 173;

  private static final int LAYOUT_VIEWDEVICEBINDINGPAGE = 174;

  private static final int LAYOUT_VIEWHOMEITEM1 = 175;

  private static final int LAYOUT_VIEWHOMEITEM6 = 176;

  private static final int LAYOUT_VIEWLEAVEMESSAGE = 177;

  private static final int LAYOUT_VIEWPROSEGMENTEDCONTROLBUTTON2 = 178;

  private static final int LAYOUT_VIEWPROSEGMENTEDCONTROLBUTTON3 = 179;

  private static final int LAYOUT_VIEWSMSRCHARGESERVICE = 180;

  private static final int LAYOUT_VIEWVIPRCHARGESERVICE = 181;

  private static final int LAYOUT_VIEWYOUTHCOMMONSEEKBARZOOMINOUT = 182;

  /**
   * 183 is both the highest local id and the number of layouts. It routes as (183 − 1) / 50 = 3. A
   * new id 184 would still route to 3, but 201 would give (201 − 1) / 50 = 4. The routing switch
   * has no branch for 4, so getDataBinder would return null for that listed layout.
   */
  private static final int LAYOUT_VIEWYOUTHMAPCONTRAL = 183;

  /**
   * The initial capacity of 183 matches the number of put calls below, so adding them needs no
   * growth. SparseIntArray keeps its keys sorted and finds them by binary search, about 8
   * comparisons for 183 keys. Keys are R.layout values and values are local ids. For any other key
   * get returns 0, which getDataBinder relies on to tell unknown layouts apart.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(183);

  static {
    // Each put pairs an R.layout value with a local id, and the local id alone selects the switch
    // case and the helper. If activity_add_fence were entered with 2 instead of 1, its view would
    // reach the case comparing "layout/activity_add_polygon_fence_0". That case would reject the
    // tag "layout/activity_add_fence_0" with IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_fence, LAYOUT_ACTIVITYADDFENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_polygon_fence, LAYOUT_ACTIVITYADDPOLYGONFENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_list, LAYOUT_ACTIVITYADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_new_list, LAYOUT_ACTIVITYADDRESSNEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm_list, LAYOUT_ACTIVITYALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anti_lost, LAYOUT_ACTIVITYANTILOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attendance_record, LAYOUT_ACTIVITYATTENDANCERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto_answer, LAYOUT_ACTIVITYAUTOANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_automatic_tracking_after_school, LAYOUT_ACTIVITYAUTOMATICTRACKINGAFTERSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_recharge, LAYOUT_ACTIVITYCARDRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_mobile_phone_number, LAYOUT_ACTIVITYCHANGEMOBILEPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_disturb, LAYOUT_ACTIVITYCLASSDISTURB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection_setting_sms, LAYOUT_ACTIVITYCOLLECTIONSETTINGSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_address, LAYOUT_ACTIVITYCOMMONADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_condition_settings_for_triggering_stay_reminders, LAYOUT_ACTIVITYCONDITIONSETTINGSFORTRIGGERINGSTAYREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_reminder, LAYOUT_ACTIVITYDAILYREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_guardian_listen, LAYOUT_ACTIVITYDEVGUARDIANLISTEN);
    // activity_dev_info is put with 18 right after 17, matching where its case stands in the first
    // switch. Only this value matters, not where its constant is declared.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_info, LAYOUT_ACTIVITYDEVINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_location_frequency, LAYOUT_ACTIVITYDEVLOCATIONFREQUENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_qr_code, LAYOUT_ACTIVITYDEVQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_school_date_time, LAYOUT_ACTIVITYDEVSCHOOLDATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_school_guardian, LAYOUT_ACTIVITYDEVSCHOOLGUARDIAN);
    // activity_device_binding_page gets 23, after the five dev_* layouts. The order of these puts
    // need not match the numeric order of R.layout values, because SparseIntArray sorts by key on
    // insertion and looks up by key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_binding_page, LAYOUT_ACTIVITYDEVICEBINDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_searching, LAYOUT_ACTIVITYDEVICESEARCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_info, LAYOUT_ACTIVITYEDITUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange, LAYOUT_ACTIVITYEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_member_management, LAYOUT_ACTIVITYFAMILYMEMBERMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_number, LAYOUT_ACTIVITYFAMILYNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_number_sos, LAYOUT_ACTIVITYFAMILYNUMBERSOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_device, LAYOUT_ACTIVITYFINDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firmware_update, LAYOUT_ACTIVITYFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_go_to_school_automatic_tracking, LAYOUT_ACTIVITYGOTOSCHOOLAUTOMATICTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_management, LAYOUT_ACTIVITYHEALTHMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_reminder, LAYOUT_ACTIVITYHOMEREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homework_reminder, LAYOUT_ACTIVITYHOMEWORKREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_id_card, LAYOUT_ACTIVITYIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intercept_strange_calls, LAYOUT_ACTIVITYINTERCEPTSTRANGECALLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invitation_personnel, LAYOUT_ACTIVITYINVITATIONPERSONNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_page, LAYOUT_ACTIVITYLOGINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mail_list_add, LAYOUT_ACTIVITYMAILLISTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manual_binding, LAYOUT_ACTIVITYMANUALBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_address, LAYOUT_ACTIVITYMAPADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_application, LAYOUT_ACTIVITYMEMBERAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_clock, LAYOUT_ACTIVITYMORECLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_list, LAYOUT_ACTIVITYMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_list_details, LAYOUT_ACTIVITYMSGLISTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_name_editor, LAYOUT_ACTIVITYNAMEEDITOR);
    // activity_new_phone is the last layout with an id no higher than 50, so it is the last one
    // whose binding is built directly inside getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_phone, LAYOUT_ACTIVITYNEWPHONE);
    // From this entry on, every layout's case lives in one of the internalGetViewDataBinding
    // helpers. activity_old_phone, at 51, is the first one in internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_old_phone, LAYOUT_ACTIVITYOLDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_package_information, LAYOUT_ACTIVITYPACKAGEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_package_recharge_record, LAYOUT_ACTIVITYPACKAGERECHARGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_package_recharge_record_details, LAYOUT_ACTIVITYPACKAGERECHARGERECORDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_verification, LAYOUT_ACTIVITYPASSWORDVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_editor, LAYOUT_ACTIVITYPHONEEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_agreement_privacy, LAYOUT_ACTIVITYPROAGREEMENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_detail_contain, LAYOUT_ACTIVITYPRODETAILCONTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_dev_more_path, LAYOUT_ACTIVITYPRODEVMOREPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_dev_more_tracking, LAYOUT_ACTIVITYPRODEVMORETRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_footprint_record, LAYOUT_ACTIVITYPROFOOTPRINTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_mine_about, LAYOUT_ACTIVITYPROMINEABOUT);
    // pro_tab_bar is put before promotion and receives 63, one below promotion's 64. That is why
    // their constants' declaration order looks reversed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_tab_bar, LAYOUT_ACTIVITYPROTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_promotion, LAYOUT_ACTIVITYPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_query_number, LAYOUT_ACTIVITYQUERYNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_order, LAYOUT_ACTIVITYRECHARGEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_order_details, LAYOUT_ACTIVITYRECHARGEORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_order_details_new, LAYOUT_ACTIVITYRECHARGEORDERDETAILSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_renewal, LAYOUT_ACTIVITYRECHARGERENEWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_service, LAYOUT_ACTIVITYRECHARGESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_tab, LAYOUT_ACTIVITYRECHARGETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_through_merchant_redemption_code, LAYOUT_ACTIVITYRECHARGETHROUGHMERCHANTREDEMPTIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reg_register, LAYOUT_ACTIVITYREGREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reminder_settings, LAYOUT_ACTIVITYREMINDERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_schedule_reminder_add, LAYOUT_ACTIVITYSCHEDULEREMINDERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_hours, LAYOUT_ACTIVITYSCHOOLHOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_power_reminder, LAYOUT_ACTIVITYSCHOOLPOWERREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_reminder, LAYOUT_ACTIVITYSCHOOLREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_guard, LAYOUT_ACTIVITYSECURITYGUARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_description, LAYOUT_ACTIVITYSERVICEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_night_power_saving_mode, LAYOUT_ACTIVITYSETNIGHTPOWERSAVINGMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_up, LAYOUT_ACTIVITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_work_mode, LAYOUT_ACTIVITYSETWORKMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sleep_record, LAYOUT_ACTIVITYSLEEPRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_phone_recharge_service, LAYOUT_ACTIVITYSMSPHONERECHARGESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_steps, LAYOUT_ACTIVITYSTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_steps_history, LAYOUT_ACTIVITYSTEPSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_t001_warn, LAYOUT_ACTIVITYT001WARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_t002_warn, LAYOUT_ACTIVITYT002WARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_t003_warn, LAYOUT_ACTIVITYT003WARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_t004_warn, LAYOUT_ACTIVITYT004WARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_t005_warn, LAYOUT_ACTIVITYT005WARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_t006_warn, LAYOUT_ACTIVITYT006WARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_t007_warn, LAYOUT_ACTIVITYT007WARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_t008_warn, LAYOUT_ACTIVITYT008WARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_t009_warn, LAYOUT_ACTIVITYT009WARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_t010_warn, LAYOUT_ACTIVITYT010WARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_t011_warn, LAYOUT_ACTIVITYT011WARN);
    // activity_t012_warn gets 100, the last id handled by internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_t012_warn, LAYOUT_ACTIVITYT012WARN);
    // activity_t013_warn, at 101, is the first id for internalGetViewDataBinding2. Giving it a
    // different constant would change which helper must hold its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_t013_warn, LAYOUT_ACTIVITYT013WARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_t014_warn, LAYOUT_ACTIVITYT014WARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_t015_warn, LAYOUT_ACTIVITYT015WARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_t016_warn, LAYOUT_ACTIVITYT016WARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_t017_warn, LAYOUT_ACTIVITYT017WARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_t063_warn, LAYOUT_ACTIVITYT063WARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_t064_warn, LAYOUT_ACTIVITYT064WARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_t065_warn, LAYOUT_ACTIVITYT065WARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_t066_warn, LAYOUT_ACTIVITYT066WARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_t067_warn, LAYOUT_ACTIVITYT067WARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_t099_content_warn, LAYOUT_ACTIVITYT099CONTENTWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_t099_warn, LAYOUT_ACTIVITYT099WARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_target_steps_per_day_frequency, LAYOUT_ACTIVITYTARGETSTEPSPERDAYFREQUENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_temperature, LAYOUT_ACTIVITYTEMPERATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_temperature_threshold, LAYOUT_ACTIVITYTEMPERATURETHRESHOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template_message, LAYOUT_ACTIVITYTEMPLATEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timing_switch, LAYOUT_ACTIVITYTIMINGSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_list, LAYOUT_ACTIVITYUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_recharge_service, LAYOUT_ACTIVITYVIPRECHARGESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_home, LAYOUT_ACTIVITYWIFIHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_home_new, LAYOUT_ACTIVITYWIFIHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_message, LAYOUT_ACTIVITYWORKMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_youth_detail_contain, LAYOUT_ACTIVITYYOUTHDETAILCONTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_youth_mine_question, LAYOUT_ACTIVITYYOUTHMINEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_youth_sound_recording, LAYOUT_ACTIVITYYOUTHSOUNDRECORDING);
    // dialog_maps_tips3 is mapped to 127, placing it in the 101–150 block among the activity and
    // fragment layouts, since routing looks only at the number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_maps_tips3, LAYOUT_DIALOGMAPSTIPS3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_body_temperature_record, LAYOUT_FRAGMENTBODYTEMPERATURERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_height_and_weight, LAYOUT_FRAGMENTHEIGHTANDWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_management, LAYOUT_FRAGMENTMEMBERMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg, LAYOUT_FRAGMENTMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_platform_recharge, LAYOUT_FRAGMENTPLATFORMRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_platform_recharge_new, LAYOUT_FRAGMENTPLATFORMRECHARGENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_loc, LAYOUT_FRAGMENTPROLOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge_order, LAYOUT_FRAGMENTRECHARGEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge_order_new, LAYOUT_FRAGMENTRECHARGEORDERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_application, LAYOUT_FRAGMENTSHAREAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sim_card_recharge, LAYOUT_FRAGMENTSIMCARDRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sim_card_recharge_record, LAYOUT_FRAGMENTSIMCARDRECHARGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_record, LAYOUT_FRAGMENTSTEPRECORD);
    // item_address_new_list (143) and item_address_new_list1 (144) are distinct keys with distinct
    // local ids. Their tag strings differ only in the character before _0, and each case compares
    // the full string. A view built from one layout cannot be bound through the other's id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_new_list, LAYOUT_ITEMADDRESSNEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_new_list1, LAYOUT_ITEMADDRESSNEWLIST1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attendance_record, LAYOUT_ITEMATTENDANCERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attendance_record_sub_module, LAYOUT_ITEMATTENDANCERECORDSUBMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_body_temperature_record, LAYOUT_ITEMBODYTEMPERATURERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_recharge, LAYOUT_ITEMCARDRECHARGE);
    // item_collection_setting_sms at 150 is the last id for internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_setting_sms, LAYOUT_ITEMCOLLECTIONSETTINGSMS);
    // item_daily_reminder at 151 is the first id for internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_reminder, LAYOUT_ITEMDAILYREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_switch_device, LAYOUT_ITEMDIALOGSWITCHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_platform_recharge_new, LAYOUT_ITEMFRAGMENTPLATFORMRECHARGENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gridview, LAYOUT_ITEMGRIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_height_and_weight, LAYOUT_ITEMHEIGHTANDWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invitation_personnel, LAYOUT_ITEMINVITATIONPERSONNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_management_list, LAYOUT_ITEMMEMBERMANAGEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_template, LAYOUT_ITEMMESSAGETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_list, LAYOUT_ITEMMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_package_information, LAYOUT_ITEMPACKAGEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pro_dev_footprint_record, LAYOUT_ITEMPRODEVFOOTPRINTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pro_recharge_service, LAYOUT_ITEMPRORECHARGESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_order, LAYOUT_ITEMRECHARGEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_order_details, LAYOUT_ITEMRECHARGEORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_order_new, LAYOUT_ITEMRECHARGEORDERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_security_guard, LAYOUT_ITEMSECURITYGUARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_applicaction, LAYOUT_ITEMSHAREAPPLICACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sim_add, LAYOUT_ITEMSIMADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sim_card_recharge_record, LAYOUT_ITEMSIMCARDRECHARGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sleep_record, LAYOUT_ITEMSLEEPRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_step_record, LAYOUT_ITEMSTEPRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi_home, LAYOUT_ITEMWIFIHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_base_nav_bar, LAYOUT_VIEWBASENAVBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_binding_page, LAYOUT_VIEWDEVICEBINDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_item1, LAYOUT_VIEWHOMEITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_item6, LAYOUT_VIEWHOMEITEM6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_leave_message, LAYOUT_VIEWLEAVEMESSAGE);
    // The _2 belongs to the layout name, so the tag this layout's case expects is
    // "layout/view_pro_segmented_control_button_2_0". The trailing _0 is the suffix every tag
    // literal in this class carries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pro_segmented_control_button_2, LAYOUT_VIEWPROSEGMENTEDCONTROLBUTTON2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pro_segmented_control_button_3, LAYOUT_VIEWPROSEGMENTEDCONTROLBUTTON3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sms_rcharge_service, LAYOUT_VIEWSMSRCHARGESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vip_rcharge_service, LAYOUT_VIEWVIPRCHARGESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_youth_common_seekbar_zoom_in_out, LAYOUT_VIEWYOUTHCOMMONSEEKBARZOOMINOUT);
    // This is the last put, id 183. The table ends with 183 keys only if no two R.layout values
    // coincide, since put with an existing key replaces that entry instead of adding one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_youth_mapcontral, LAYOUT_VIEWYOUTHMAPCONTRAL);
  }

  /**
   * Builds the binding for a single root view. It turns layoutId into a local id and rejects a
   * view with no tag. It then either constructs the binding for ids 1 to 50 in the switch below or
   * hands ids 51 to 183 to the helper chosen by (id − 1) / 50. It returns null only when layoutId
   * is not in INTERNAL_LAYOUT_ID_LOOKUP. For each of the 183 listed layouts it either returns a
   * new binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get without a default argument returns 0 for an unknown key. A layout id that
    // was never put above therefore gives 0, skips the whole body and ends at the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values come from the table, because 0 is the not-found answer. Example:
    // activity_splash resolves to 86 and enters. An id never put resolves to 0, and the method
    // returns null without looking at the view at all.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by the first switch and by any helper, which receive it as
      // a parameter instead of calling getTag again.
      final Object tag = view.getTag();
      // This check runs before the layout is matched. A view with no tag throws RuntimeException
      // for every listed layout, while a non-null but wrong tag reaches its case and throws
      // IllegalArgumentException. A handler that catches only IllegalArgumentException will not
      // catch the no-tag case, because RuntimeException is its superclass, not a subclass.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers local ids 1 to 50. Every case either returns or throws, so none falls through into
      // the routing switch below, and methodIndex 0 needs no branch there.
      switch(localizedLayoutId) {
        // Every case has the same shape. equals is called on the string literal, not on the tag,
        // so a tag of any non-String type compares false and goes to the throw rather than failing
        // with a ClassCastException.
        case  LAYOUT_ACTIVITYADDFENCE: {
          // Only the exact string passes. A tag such as "layout/activity_add_fence_1", or the same
          // name in different letter case, fails here and the case throws.
          if ("layout/activity_add_fence_0".equals(tag)) {
            // The component argument is passed through unchanged. This mapper does not read it, so
            // a null component is not rejected at this level.
            return new ActivityAddFenceBindingImpl(component, view);
          }
          // The message appends tag through string concatenation, which calls its toString. The
          // error therefore shows the value actually found on the root view next to the expected
          // layout name.
          throw new IllegalArgumentException("The tag for activity_add_fence is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPOLYGONFENCE: {
          if ("layout/activity_add_polygon_fence_0".equals(tag)) {
            return new ActivityAddPolygonFenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_polygon_fence is invalid. Received: " + tag);
        }
        // Ids 3 and 4 belong to activity_address_list and activity_address_new_list. Their
        // literals differ by the _new part, so a view inflated from one layout but looked up with
        // the other's id fails this comparison and throws.
        case  LAYOUT_ACTIVITYADDRESSLIST: {
          if ("layout/activity_address_list_0".equals(tag)) {
            return new ActivityAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSNEWLIST: {
          if ("layout/activity_address_new_list_0".equals(tag)) {
            return new ActivityAddressNewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_new_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALARMLIST: {
          if ("layout/activity_alarm_list_0".equals(tag)) {
            return new ActivityAlarmListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANTILOST: {
          if ("layout/activity_anti_lost_0".equals(tag)) {
            return new ActivityAntiLostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_anti_lost is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTENDANCERECORD: {
          if ("layout/activity_attendance_record_0".equals(tag)) {
            return new ActivityAttendanceRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendance_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTOANSWER: {
          if ("layout/activity_auto_answer_0".equals(tag)) {
            return new ActivityAutoAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auto_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTOMATICTRACKINGAFTERSCHOOL: {
          if ("layout/activity_automatic_tracking_after_school_0".equals(tag)) {
            return new ActivityAutomaticTrackingAfterSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_automatic_tracking_after_school is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDRECHARGE: {
          if ("layout/activity_card_recharge_0".equals(tag)) {
            return new ActivityCardRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEMOBILEPHONENUMBER: {
          if ("layout/activity_change_mobile_phone_number_0".equals(tag)) {
            return new ActivityChangeMobilePhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_mobile_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSDISTURB: {
          if ("layout/activity_class_disturb_0".equals(tag)) {
            return new ActivityClassDisturbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_disturb is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTIONSETTINGSMS: {
          if ("layout/activity_collection_setting_sms_0".equals(tag)) {
            return new ActivityCollectionSettingSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection_setting_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONADDRESS: {
          if ("layout/activity_common_address_0".equals(tag)) {
            return new ActivityCommonAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONDITIONSETTINGSFORTRIGGERINGSTAYREMINDERS: {
          if ("layout/activity_condition_settings_for_triggering_stay_reminders_0".equals(tag)) {
            return new ActivityConditionSettingsForTriggeringStayRemindersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_condition_settings_for_triggering_stay_reminders is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYREMINDER: {
          if ("layout/activity_daily_reminder_0".equals(tag)) {
            return new ActivityDailyReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVGUARDIANLISTEN: {
          if ("layout/activity_dev_guardian_listen_0".equals(tag)) {
            return new ActivityDevGuardianListenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dev_guardian_listen is invalid. Received: " + tag);
        }
        // The case for id 18. A switch matches labels by value, so case order does not change
        // which one runs. Here the cases still follow the numbers 17, 18 … 22, 23, which makes a
        // gap or duplicate easy to spot.
        case  LAYOUT_ACTIVITYDEVINFO: {
          if ("layout/activity_dev_info_0".equals(tag)) {
            return new ActivityDevInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dev_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVLOCATIONFREQUENCY: {
          if ("layout/activity_dev_location_frequency_0".equals(tag)) {
            return new ActivityDevLocationFrequencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dev_location_frequency is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVQRCODE: {
          if ("layout/activity_dev_qr_code_0".equals(tag)) {
            return new ActivityDevQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dev_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVSCHOOLDATETIME: {
          if ("layout/activity_dev_school_date_time_0".equals(tag)) {
            return new ActivityDevSchoolDateTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dev_school_date_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVSCHOOLGUARDIAN: {
          if ("layout/activity_dev_school_guardian_0".equals(tag)) {
            return new ActivityDevSchoolGuardianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dev_school_guardian is invalid. Received: " + tag);
        }
        // Id 23, activity_device_binding_page. Its case stays in this first switch because 23 is
        // at most 50, whatever the declaration position of its constant.
        case  LAYOUT_ACTIVITYDEVICEBINDINGPAGE: {
          if ("layout/activity_device_binding_page_0".equals(tag)) {
            return new ActivityDeviceBindingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_binding_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESEARCHING: {
          if ("layout/activity_device_searching_0".equals(tag)) {
            return new ActivityDeviceSearchingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_searching is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSERINFO: {
          if ("layout/activity_edit_user_info_0".equals(tag)) {
            return new ActivityEditUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGE: {
          if ("layout/activity_exchange_0".equals(tag)) {
            return new ActivityExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYMEMBERMANAGEMENT: {
          if ("layout/activity_family_member_management_0".equals(tag)) {
            return new ActivityFamilyMemberManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_member_management is invalid. Received: " + tag);
        }
        // Ids 28 and 29, family_number and family_number_sos. Each is accepted only with its own
        // literal, so a view tagged "layout/activity_family_number_sos_0" is bound only through id
        // 29.
        case  LAYOUT_ACTIVITYFAMILYNUMBER: {
          if ("layout/activity_family_number_0".equals(tag)) {
            return new ActivityFamilyNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYNUMBERSOS: {
          if ("layout/activity_family_number_sos_0".equals(tag)) {
            return new ActivityFamilyNumberSosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_number_sos is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDDEVICE: {
          if ("layout/activity_find_device_0".equals(tag)) {
            return new ActivityFindDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRMWAREUPDATE: {
          if ("layout/activity_firmware_update_0".equals(tag)) {
            return new ActivityFirmwareUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_firmware_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOTOSCHOOLAUTOMATICTRACKING: {
          if ("layout/activity_go_to_school_automatic_tracking_0".equals(tag)) {
            return new ActivityGoToSchoolAutomaticTrackingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_go_to_school_automatic_tracking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEALTHMANAGEMENT: {
          if ("layout/activity_health_management_0".equals(tag)) {
            return new ActivityHealthManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_health_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEREMINDER: {
          if ("layout/activity_home_reminder_0".equals(tag)) {
            return new ActivityHomeReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEWORKREMINDER: {
          if ("layout/activity_homework_reminder_0".equals(tag)) {
            return new ActivityHomeworkReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_homework_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDCARD: {
          if ("layout/activity_id_card_0".equals(tag)) {
            return new ActivityIdCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_id_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTERCEPTSTRANGECALLS: {
          if ("layout/activity_intercept_strange_calls_0".equals(tag)) {
            return new ActivityInterceptStrangeCallsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intercept_strange_calls is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITATIONPERSONNEL: {
          if ("layout/activity_invitation_personnel_0".equals(tag)) {
            return new ActivityInvitationPersonnelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invitation_personnel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPAGE: {
          if ("layout/activity_login_page_0".equals(tag)) {
            return new ActivityLoginPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAILLISTADD: {
          if ("layout/activity_mail_list_add_0".equals(tag)) {
            return new ActivityMailListAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mail_list_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANUALBINDING: {
          if ("layout/activity_manual_binding_0".equals(tag)) {
            return new ActivityManualBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manual_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPADDRESS: {
          if ("layout/activity_map_address_0".equals(tag)) {
            return new ActivityMapAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERAPPLICATION: {
          if ("layout/activity_member_application_0".equals(tag)) {
            return new ActivityMemberApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_application is invalid. Received: " + tag);
        }
        // Ids 45 and 46. activity_more and activity_more_clock have literals where one is a prefix
        // of the other. equals needs the whole string to match, so "layout/activity_more_0" cannot
        // be accepted by the case for 46.
        case  LAYOUT_ACTIVITYMORE: {
          if ("layout/activity_more_0".equals(tag)) {
            return new ActivityMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORECLOCK: {
          if ("layout/activity_more_clock_0".equals(tag)) {
            return new ActivityMoreClockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_clock is invalid. Received: " + tag);
        }
        // Ids 47 and 48, msg_list and msg_list_details. As elsewhere, each case accepts only its
        // full tag string, so the shared prefix does not let one case bind the other layout.
        case  LAYOUT_ACTIVITYMSGLIST: {
          if ("layout/activity_msg_list_0".equals(tag)) {
            return new ActivityMsgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGLISTDETAILS: {
          if ("layout/activity_msg_list_details_0".equals(tag)) {
            return new ActivityMsgListDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_list_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAMEEDITOR: {
          if ("layout/activity_name_editor_0".equals(tag)) {
            return new ActivityNameEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_name_editor is invalid. Received: " + tag);
        }
        // Id 50, the last case of this switch. A view whose layout maps to 50 returns or throws
        // here and never reaches the routing code below.
        case  LAYOUT_ACTIVITYNEWPHONE: {
          if ("layout/activity_new_phone_0".equals(tag)) {
            return new ActivityNewPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_phone is invalid. Received: " + tag);
        }
      }
      // Layouts above 50 are handled in blocks of 50 ids per method.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked routing with integer division: id 51 gives 50 / 50 = 1, and id 100 gives 99 / 50 =
      // 1. Id 101 gives 2 and 150 gives 2. Id 151 gives 3, and 183 gives 182 / 50 = 3. So each
      // helper must hold exactly the cases of its block: 51–100, 101–150 or 151–183.
      switch(methodIndex) {
        case 1:
          // Ids 51 to 100. If a layout in that range had its case placed in a different helper,
          // this helper would not match it. The call would return null for a listed layout instead
          // of a binding.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        case 2:
          // Ids 101 to 150, the block that includes T013 onward, the dialog, every fragment and
          // the first eight item layouts.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        case 3:
          // Ids 151 to 183. This block holds 33 layouts rather than 50 because the table stops at
          // 183.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layout id is unknown (local id 0), or when routing yields a methodIndex
    // with no branch, such as 4 or above. With the current 183 ids, a listed layout never gets
    // here, since every id is handled by the first switch or by one of the three helpers.
    return null;
  }

  /**
   * Handles local ids 51 to 100. It receives the tag already checked for null, so it only compares
   * strings and constructs the binding or throws IllegalArgumentException. The final return null
   * is reached only for an id outside this block, which getDataBinder does not route here.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // (51 − 1) / 50 = 1 is why activity_old_phone's case is here and not in getDataBinder's own
      // switch.
      case  LAYOUT_ACTIVITYOLDPHONE: {
        if ("layout/activity_old_phone_0".equals(tag)) {
          return new ActivityOldPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_old_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPACKAGEINFORMATION: {
        if ("layout/activity_package_information_0".equals(tag)) {
          return new ActivityPackageInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_package_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPACKAGERECHARGERECORD: {
        if ("layout/activity_package_recharge_record_0".equals(tag)) {
          return new ActivityPackageRechargeRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_package_recharge_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPACKAGERECHARGERECORDDETAILS: {
        if ("layout/activity_package_recharge_record_details_0".equals(tag)) {
          return new ActivityPackageRechargeRecordDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_package_recharge_record_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSWORDVERIFICATION: {
        if ("layout/activity_password_verification_0".equals(tag)) {
          return new ActivityPasswordVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONEEDITOR: {
        if ("layout/activity_phone_editor_0".equals(tag)) {
          return new ActivityPhoneEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROAGREEMENTPRIVACY: {
        if ("layout/activity_pro_agreement_privacy_0".equals(tag)) {
          return new ActivityProAgreementPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pro_agreement_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODETAILCONTAIN: {
        if ("layout/activity_pro_detail_contain_0".equals(tag)) {
          return new ActivityProDetailContainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pro_detail_contain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODEVMOREPATH: {
        if ("layout/activity_pro_dev_more_path_0".equals(tag)) {
          return new ActivityProDevMorePathBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pro_dev_more_path is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODEVMORETRACKING: {
        if ("layout/activity_pro_dev_more_tracking_0".equals(tag)) {
          return new ActivityProDevMoreTrackingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pro_dev_more_tracking is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFOOTPRINTRECORD: {
        if ("layout/activity_pro_footprint_record_0".equals(tag)) {
          return new ActivityProFootprintRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pro_footprint_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROMINEABOUT: {
        if ("layout/activity_pro_mine_about_0".equals(tag)) {
          return new ActivityProMineAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pro_mine_about is invalid. Received: " + tag);
      }
      // Ids 63 and 64 stand next to each other here in number order: pro_tab_bar, then promotion.
      // Their constants' declaration order is the reverse.
      case  LAYOUT_ACTIVITYPROTABBAR: {
        if ("layout/activity_pro_tab_bar_0".equals(tag)) {
          return new ActivityProTabBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pro_tab_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROMOTION: {
        if ("layout/activity_promotion_0".equals(tag)) {
          return new ActivityPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_promotion is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUERYNUMBER: {
        if ("layout/activity_query_number_0".equals(tag)) {
          return new ActivityQueryNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_query_number is invalid. Received: " + tag);
      }
      // Ids 66, 67 and 68 are recharge_order, recharge_order_details and
      // recharge_order_details_new. The three literals share prefixes, but each case demands its
      // full string. A view tagged for one of them and passed with another's layout id therefore
      // throws instead of being bound as the wrong class.
      case  LAYOUT_ACTIVITYRECHARGEORDER: {
        if ("layout/activity_recharge_order_0".equals(tag)) {
          return new ActivityRechargeOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGEORDERDETAILS: {
        if ("layout/activity_recharge_order_details_0".equals(tag)) {
          return new ActivityRechargeOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGEORDERDETAILSNEW: {
        if ("layout/activity_recharge_order_details_new_0".equals(tag)) {
          return new ActivityRechargeOrderDetailsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_order_details_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGERENEWAL: {
        if ("layout/activity_recharge_renewal_0".equals(tag)) {
          return new ActivityRechargeRenewalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_renewal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGESERVICE: {
        if ("layout/activity_recharge_service_0".equals(tag)) {
          return new ActivityRechargeServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGETAB: {
        if ("layout/activity_recharge_tab_0".equals(tag)) {
          return new ActivityRechargeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGETHROUGHMERCHANTREDEMPTIONCODE: {
        if ("layout/activity_recharge_through_merchant_redemption_code_0".equals(tag)) {
          return new ActivityRechargeThroughMerchantRedemptionCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_through_merchant_redemption_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGREGISTER: {
        if ("layout/activity_reg_register_0".equals(tag)) {
          return new ActivityRegRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reg_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMINDERSETTINGS: {
        if ("layout/activity_reminder_settings_0".equals(tag)) {
          return new ActivityReminderSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reminder_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHEDULEREMINDERADD: {
        if ("layout/activity_schedule_reminder_add_0".equals(tag)) {
          return new ActivityScheduleReminderAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_schedule_reminder_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOLHOURS: {
        if ("layout/activity_school_hours_0".equals(tag)) {
          return new ActivitySchoolHoursBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_hours is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOLPOWERREMINDER: {
        if ("layout/activity_school_power_reminder_0".equals(tag)) {
          return new ActivitySchoolPowerReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_power_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOLREMINDER: {
        if ("layout/activity_school_reminder_0".equals(tag)) {
          return new ActivitySchoolReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECURITYGUARD: {
        if ("layout/activity_security_guard_0".equals(tag)) {
          return new ActivitySecurityGuardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_security_guard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICEDESCRIPTION: {
        if ("layout/activity_service_description_0".equals(tag)) {
          return new ActivityServiceDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETNIGHTPOWERSAVINGMODE: {
        if ("layout/activity_set_night_power_saving_mode_0".equals(tag)) {
          return new ActivitySetNightPowerSavingModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_night_power_saving_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETUP: {
        if ("layout/activity_set_up_0".equals(tag)) {
          return new ActivitySetUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETWORKMODE: {
        if ("layout/activity_set_work_mode_0".equals(tag)) {
          return new ActivitySetWorkModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_work_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSLEEPRECORD: {
        if ("layout/activity_sleep_record_0".equals(tag)) {
          return new ActivitySleepRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sleep_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMSPHONERECHARGESERVICE: {
        if ("layout/activity_sms_phone_recharge_service_0".equals(tag)) {
          return new ActivitySmsPhoneRechargeServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sms_phone_recharge_service is invalid. Received: " + tag);
      }
      // Id 86, activity_splash. Like every id in 51–100, it is served here because (86 − 1) / 50 =
      // 1.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // Ids 87 and 88, steps and steps_history. The literal "layout/activity_steps_0" is not a
      // prefix match for the history tag, since equals compares the whole string.
      case  LAYOUT_ACTIVITYSTEPS: {
        if ("layout/activity_steps_0".equals(tag)) {
          return new ActivityStepsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_steps is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTEPSHISTORY: {
        if ("layout/activity_steps_history_0".equals(tag)) {
          return new ActivityStepsHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_steps_history is invalid. Received: " + tag);
      }
      // T001 to T012 occupy 89 to 100 and stay in this helper. T013 onward (101 and above)
      // continue in internalGetViewDataBinding2, so the helper a warn layout uses depends on its
      // number, not its name.
      case  LAYOUT_ACTIVITYT001WARN: {
        if ("layout/activity_t001_warn_0".equals(tag)) {
          return new ActivityT001WarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_t001_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYT002WARN: {
        if ("layout/activity_t002_warn_0".equals(tag)) {
          return new ActivityT002WarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_t002_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYT003WARN: {
        if ("layout/activity_t003_warn_0".equals(tag)) {
          return new ActivityT003WarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_t003_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYT004WARN: {
        if ("layout/activity_t004_warn_0".equals(tag)) {
          return new ActivityT004WarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_t004_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYT005WARN: {
        if ("layout/activity_t005_warn_0".equals(tag)) {
          return new ActivityT005WarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_t005_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYT006WARN: {
        if ("layout/activity_t006_warn_0".equals(tag)) {
          return new ActivityT006WarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_t006_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYT007WARN: {
        if ("layout/activity_t007_warn_0".equals(tag)) {
          return new ActivityT007WarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_t007_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYT008WARN: {
        if ("layout/activity_t008_warn_0".equals(tag)) {
          return new ActivityT008WarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_t008_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYT009WARN: {
        if ("layout/activity_t009_warn_0".equals(tag)) {
          return new ActivityT009WarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_t009_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYT010WARN: {
        if ("layout/activity_t010_warn_0".equals(tag)) {
          return new ActivityT010WarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_t010_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYT011WARN: {
        if ("layout/activity_t011_warn_0".equals(tag)) {
          return new ActivityT011WarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_t011_warn is invalid. Received: " + tag);
      }
      // Id 100, the last case of this helper, kept here because (100 − 1) / 50 = 1.
      case  LAYOUT_ACTIVITYT012WARN: {
        if ("layout/activity_t012_warn_0".equals(tag)) {
          return new ActivityT012WarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_t012_warn is invalid. Received: " + tag);
      }
    }
    // Only an id outside 51–100 lands here. getDataBinder returns this result directly to its
    // caller, so it would surface there as a null binding.
    return null;
  }

  /**
   * Handles local ids 101 to 150, selected by methodIndex 2. Like the other helpers it never sees
   * a null tag. It throws IllegalArgumentException for a listed layout whose tag differs from that
   * layout's literal.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 101: (101 − 1) / 50 = 2. This case is the first of the block.
      case  LAYOUT_ACTIVITYT013WARN: {
        if ("layout/activity_t013_warn_0".equals(tag)) {
          return new ActivityT013WarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_t013_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYT014WARN: {
        if ("layout/activity_t014_warn_0".equals(tag)) {
          return new ActivityT014WarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_t014_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYT015WARN: {
        if ("layout/activity_t015_warn_0".equals(tag)) {
          return new ActivityT015WarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_t015_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYT016WARN: {
        if ("layout/activity_t016_warn_0".equals(tag)) {
          return new ActivityT016WarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_t016_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYT017WARN: {
        if ("layout/activity_t017_warn_0".equals(tag)) {
          return new ActivityT017WarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_t017_warn is invalid. Received: " + tag);
      }
      // Id 106 follows 105 directly although the names skip from t017 to t063, so the cases stay
      // in plain number order.
      case  LAYOUT_ACTIVITYT063WARN: {
        if ("layout/activity_t063_warn_0".equals(tag)) {
          return new ActivityT063WarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_t063_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYT064WARN: {
        if ("layout/activity_t064_warn_0".equals(tag)) {
          return new ActivityT064WarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_t064_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYT065WARN: {
        if ("layout/activity_t065_warn_0".equals(tag)) {
          return new ActivityT065WarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_t065_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYT066WARN: {
        if ("layout/activity_t066_warn_0".equals(tag)) {
          return new ActivityT066WarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_t066_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYT067WARN: {
        if ("layout/activity_t067_warn_0".equals(tag)) {
          return new ActivityT067WarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_t067_warn is invalid. Received: " + tag);
      }
      // t099_content_warn (111) and t099_warn (112) are separate layouts. Their literals differ by
      // the _content part, so each case accepts only its own root view.
      case  LAYOUT_ACTIVITYT099CONTENTWARN: {
        if ("layout/activity_t099_content_warn_0".equals(tag)) {
          return new ActivityT099ContentWarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_t099_content_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYT099WARN: {
        if ("layout/activity_t099_warn_0".equals(tag)) {
          return new ActivityT099WarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_t099_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTARGETSTEPSPERDAYFREQUENCY: {
        if ("layout/activity_target_steps_per_day_frequency_0".equals(tag)) {
          return new ActivityTargetStepsPerDayFrequencyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_target_steps_per_day_frequency is invalid. Received: " + tag);
      }
      // Ids 114 and 115, temperature and temperature_threshold. One literal extends the other, but
      // the full-string equals keeps them apart.
      case  LAYOUT_ACTIVITYTEMPERATURE: {
        if ("layout/activity_temperature_0".equals(tag)) {
          return new ActivityTemperatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_temperature is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEMPERATURETHRESHOLD: {
        if ("layout/activity_temperature_threshold_0".equals(tag)) {
          return new ActivityTemperatureThresholdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_temperature_threshold is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEMPLATEMESSAGE: {
        if ("layout/activity_template_message_0".equals(tag)) {
          return new ActivityTemplateMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_template_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIMINGSWITCH: {
        if ("layout/activity_timing_switch_0".equals(tag)) {
          return new ActivityTimingSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_timing_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERLIST: {
        if ("layout/activity_user_list_0".equals(tag)) {
          return new ActivityUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPRECHARGESERVICE: {
        if ("layout/activity_vip_recharge_service_0".equals(tag)) {
          return new ActivityVipRechargeServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_recharge_service is invalid. Received: " + tag);
      }
      // Ids 121 and 122, wifi_home and wifi_home_new. Each literal is matched whole, so a view
      // tagged "layout/activity_wifi_home_new_0" is accepted only by the case for 122.
      case  LAYOUT_ACTIVITYWIFIHOME: {
        if ("layout/activity_wifi_home_0".equals(tag)) {
          return new ActivityWifiHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wifi_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIFIHOMENEW: {
        if ("layout/activity_wifi_home_new_0".equals(tag)) {
          return new ActivityWifiHomeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wifi_home_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKMESSAGE: {
        if ("layout/activity_work_message_0".equals(tag)) {
          return new ActivityWorkMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYYOUTHDETAILCONTAIN: {
        if ("layout/activity_youth_detail_contain_0".equals(tag)) {
          return new ActivityYouthDetailContainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_youth_detail_contain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYYOUTHMINEQUESTION: {
        if ("layout/activity_youth_mine_question_0".equals(tag)) {
          return new ActivityYouthMineQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_youth_mine_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYYOUTHSOUNDRECORDING: {
        if ("layout/activity_youth_sound_recording_0".equals(tag)) {
          return new ActivityYouthSoundRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_youth_sound_recording is invalid. Received: " + tag);
      }
      // Id 127, the dialog layout. It is served here because its number falls in 101–150.
      case  LAYOUT_DIALOGMAPSTIPS3: {
        if ("layout/dialog_maps_tips3_0".equals(tag)) {
          return new DialogMapsTips3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_maps_tips3 is invalid. Received: " + tag);
      }
      // Fragment layouts 128 to 142 are all in this helper because every one of their ids falls
      // between 101 and 150.
      case  LAYOUT_FRAGMENTBODYTEMPERATURERECORD: {
        if ("layout/fragment_body_temperature_record_0".equals(tag)) {
          return new FragmentBodyTemperatureRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_body_temperature_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVER: {
        if ("layout/fragment_discover_0".equals(tag)) {
          return new FragmentDiscoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEIGHTANDWEIGHT: {
        if ("layout/fragment_height_and_weight_0".equals(tag)) {
          return new FragmentHeightAndWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_height_and_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERMANAGEMENT: {
        if ("layout/fragment_member_management_0".equals(tag)) {
          return new FragmentMemberManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_management is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMSG: {
        if ("layout/fragment_msg_0".equals(tag)) {
          return new FragmentMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg is invalid. Received: " + tag);
      }
      // Ids 134 and 135, platform_recharge and platform_recharge_new. Their tags differ only by
      // _new before _0, and the full-string comparison keeps them apart.
      case  LAYOUT_FRAGMENTPLATFORMRECHARGE: {
        if ("layout/fragment_platform_recharge_0".equals(tag)) {
          return new FragmentPlatformRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_platform_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLATFORMRECHARGENEW: {
        if ("layout/fragment_platform_recharge_new_0".equals(tag)) {
          return new FragmentPlatformRechargeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_platform_recharge_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROLOC: {
        if ("layout/fragment_pro_loc_0".equals(tag)) {
          return new FragmentProLocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_loc is invalid. Received: " + tag);
      }
      // Ids 137 and 138, recharge_order and recharge_order_new, are distinct layouts with distinct
      // literals. Each is accepted only with its own tag.
      case  LAYOUT_FRAGMENTRECHARGEORDER: {
        if ("layout/fragment_recharge_order_0".equals(tag)) {
          return new FragmentRechargeOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recharge_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECHARGEORDERNEW: {
        if ("layout/fragment_recharge_order_new_0".equals(tag)) {
          return new FragmentRechargeOrderNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recharge_order_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHAREAPPLICATION: {
        if ("layout/fragment_share_application_0".equals(tag)) {
          return new FragmentShareApplicationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_application is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIMCARDRECHARGE: {
        if ("layout/fragment_sim_card_recharge_0".equals(tag)) {
          return new FragmentSimCardRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sim_card_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIMCARDRECHARGERECORD: {
        if ("layout/fragment_sim_card_recharge_record_0".equals(tag)) {
          return new FragmentSimCardRechargeRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sim_card_recharge_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTEPRECORD: {
        if ("layout/fragment_step_record_0".equals(tag)) {
          return new FragmentStepRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_step_record is invalid. Received: " + tag);
      }
      // Id 143. Its literal and the one for 144 on the next case differ by a single character
      // before _0, and each case compares the entire string.
      case  LAYOUT_ITEMADDRESSNEWLIST: {
        if ("layout/item_address_new_list_0".equals(tag)) {
          return new ItemAddressNewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_new_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSNEWLIST1: {
        if ("layout/item_address_new_list1_0".equals(tag)) {
          return new ItemAddressNewList1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_new_list1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATTENDANCERECORD: {
        if ("layout/item_attendance_record_0".equals(tag)) {
          return new ItemAttendanceRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attendance_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATTENDANCERECORDSUBMODULE: {
        if ("layout/item_attendance_record_sub_module_0".equals(tag)) {
          return new ItemAttendanceRecordSubModuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attendance_record_sub_module is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNER: {
        if ("layout/item_banner_0".equals(tag)) {
          return new ItemBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBODYTEMPERATURERECORD: {
        if ("layout/item_body_temperature_record_0".equals(tag)) {
          return new ItemBodyTemperatureRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_body_temperature_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDRECHARGE: {
        if ("layout/item_card_recharge_0".equals(tag)) {
          return new ItemCardRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_recharge is invalid. Received: " + tag);
      }
      // Id 150, the last case of this helper; (150 − 1) / 50 = 2.
      case  LAYOUT_ITEMCOLLECTIONSETTINGSMS: {
        if ("layout/item_collection_setting_sms_0".equals(tag)) {
          return new ItemCollectionSettingSmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collection_setting_sms is invalid. Received: " + tag);
      }
    }
    // Only an id outside 101–150 lands here. That result is returned as is, so the caller would
    // see null for the binding.
    return null;
  }

  /**
   * Handles local ids 151 to 183, selected by methodIndex 3. A new layout numbered 184 to 200
   * would also belong here, since (184 − 1) / 50 and (200 − 1) / 50 both give 3. From 201 the
   * routing switch in getDataBinder would need another branch.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 151: (151 − 1) / 50 = 3, the first case of the last block.
      case  LAYOUT_ITEMDAILYREMINDER: {
        if ("layout/item_daily_reminder_0".equals(tag)) {
          return new ItemDailyReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_daily_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIALOGSWITCHDEVICE: {
        if ("layout/item_dialog_switch_device_0".equals(tag)) {
          return new ItemDialogSwitchDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_switch_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTPLATFORMRECHARGENEW: {
        if ("layout/item_fragment_platform_recharge_new_0".equals(tag)) {
          return new ItemFragmentPlatformRechargeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_platform_recharge_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRIDVIEW: {
        if ("layout/item_gridview_0".equals(tag)) {
          return new ItemGridviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gridview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEIGHTANDWEIGHT: {
        if ("layout/item_height_and_weight_0".equals(tag)) {
          return new ItemHeightAndWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_height_and_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVITATIONPERSONNEL: {
        if ("layout/item_invitation_personnel_0".equals(tag)) {
          return new ItemInvitationPersonnelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invitation_personnel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBERMANAGEMENTLIST: {
        if ("layout/item_member_management_list_0".equals(tag)) {
          return new ItemMemberManagementListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_management_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGETEMPLATE: {
        if ("layout/item_message_template_0".equals(tag)) {
          return new ItemMessageTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_template is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSGLIST: {
        if ("layout/item_msg_list_0".equals(tag)) {
          return new ItemMsgListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPACKAGEINFORMATION: {
        if ("layout/item_package_information_0".equals(tag)) {
          return new ItemPackageInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_package_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODEVFOOTPRINTRECORD: {
        if ("layout/item_pro_dev_footprint_record_0".equals(tag)) {
          return new ItemProDevFootprintRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pro_dev_footprint_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRORECHARGESERVICE: {
        if ("layout/item_pro_recharge_service_0".equals(tag)) {
          return new ItemProRechargeServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pro_recharge_service is invalid. Received: " + tag);
      }
      // Ids 163, 164 and 165 share the recharge_order prefix. The details and new variants each
      // need their own full literal, so none of the three cases accepts another's view.
      case  LAYOUT_ITEMRECHARGEORDER: {
        if ("layout/item_recharge_order_0".equals(tag)) {
          return new ItemRechargeOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGEORDERDETAILS: {
        if ("layout/item_recharge_order_details_0".equals(tag)) {
          return new ItemRechargeOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGEORDERNEW: {
        if ("layout/item_recharge_order_new_0".equals(tag)) {
          return new ItemRechargeOrderNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_order_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECURITYGUARD: {
        if ("layout/item_security_guard_0".equals(tag)) {
          return new ItemSecurityGuardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_security_guard is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHAREAPPLICACTION: {
        if ("layout/item_share_applicaction_0".equals(tag)) {
          return new ItemShareApplicactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_applicaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMADD: {
        if ("layout/item_sim_add_0".equals(tag)) {
          return new ItemSimAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sim_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMCARDRECHARGERECORD: {
        if ("layout/item_sim_card_recharge_record_0".equals(tag)) {
          return new ItemSimCardRechargeRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sim_card_recharge_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSLEEPRECORD: {
        if ("layout/item_sleep_record_0".equals(tag)) {
          return new ItemSleepRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sleep_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTEPRECORD: {
        if ("layout/item_step_record_0".equals(tag)) {
          return new ItemStepRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_step_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWIFIHOME: {
        if ("layout/item_wifi_home_0".equals(tag)) {
          return new ItemWifiHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wifi_home is invalid. Received: " + tag);
      }
      // View layouts 173 to 183 fill the end of the last block, after the item layouts that end at
      // 172.
      case  LAYOUT_VIEWBASENAVBAR: {
        if ("layout/view_base_nav_bar_0".equals(tag)) {
          return new ViewBaseNavBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_base_nav_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDEVICEBINDINGPAGE: {
        if ("layout/view_device_binding_page_0".equals(tag)) {
          return new ViewDeviceBindingPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_binding_page is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEITEM1: {
        if ("layout/view_home_item1_0".equals(tag)) {
          return new ViewHomeItem1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_item1 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEITEM6: {
        if ("layout/view_home_item6_0".equals(tag)) {
          return new ViewHomeItem6BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_item6 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLEAVEMESSAGE: {
        if ("layout/view_leave_message_0".equals(tag)) {
          return new ViewLeaveMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_leave_message is invalid. Received: " + tag);
      }
      // Ids 178 and 179. The names end in _2 and _3 before the _0 every tag carries. A tag that
      // left out the _2 or _3 would fail its equals and throw.
      case  LAYOUT_VIEWPROSEGMENTEDCONTROLBUTTON2: {
        if ("layout/view_pro_segmented_control_button_2_0".equals(tag)) {
          return new ViewProSegmentedControlButton2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pro_segmented_control_button_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROSEGMENTEDCONTROLBUTTON3: {
        if ("layout/view_pro_segmented_control_button_3_0".equals(tag)) {
          return new ViewProSegmentedControlButton3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pro_segmented_control_button_3 is invalid. Received: " + tag);
      }
      // Ids 180 and 181. The literals are matched exactly as spelled in the layout names, so a tag
      // spelled any other way fails here.
      case  LAYOUT_VIEWSMSRCHARGESERVICE: {
        if ("layout/view_sms_rcharge_service_0".equals(tag)) {
          return new ViewSmsRchargeServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sms_rcharge_service is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIPRCHARGESERVICE: {
        if ("layout/view_vip_rcharge_service_0".equals(tag)) {
          return new ViewVipRchargeServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vip_rcharge_service is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWYOUTHCOMMONSEEKBARZOOMINOUT: {
        if ("layout/view_youth_common_seekbar_zoom_in_out_0".equals(tag)) {
          return new ViewYouthCommonSeekbarZoomInOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_youth_common_seekbar_zoom_in_out is invalid. Received: " + tag);
      }
      // Id 183, the highest local id and the last case in the class.
      case  LAYOUT_VIEWYOUTHMAPCONTRAL: {
        if ("layout/view_youth_mapcontral_0".equals(tag)) {
          return new ViewYouthMapcontralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_youth_mapcontral is invalid. Received: " + tag);
      }
    }
    // Only an id outside 151–183 lands here, and this null is passed straight back through
    // getDataBinder.
    return null;
  }

  /**
   * Entry point for a layout whose root is given as several views. It returns null for a null or
   * empty array and reads only the tag of views[0], throwing RuntimeException if that tag is null
   * for a listed layout. After that check the method returns null whatever layoutId is. Within
   * this class, bindings for the listed layouts come only from the single-view getDataBinder.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard protects views[0] below. Without it, a null array would throw
    // NullPointerException and an empty one ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view method. A local id of 0 skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Tags on views[1] and later are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts, for arrays whose first view carries a tag, and for every layout
    // id alike.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the R.layout id, using InnerLayoutIdLookup. Example:
   * "layout/activity_splash_0" returns R.layout.activity_splash. "layout/activity_splash_1", any
   * other unlisted string, and null all return 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so get(null) would simply miss. Returning 0 here also skips
    // touching InnerLayoutIdLookup, so a null tag does not cause that holder class to be
    // initialised.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block. The 183
    // entries are therefore built on the first non-null call, not when DataBinderMapperImpl itself
    // is initialised.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is mapped to 0 first.
    // The same 0 comes back for a null tag, so a caller cannot tell an unknown tag from a null
    // one.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a BR id for this module. Only 0 and 1 are known, giving "_all" and
   * "title". SparseArray.get returns null for any other id, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys runs its static initialiser on the first call, so the two-entry
    // table exists only once this method has been used.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a new
   * androidx.databinding.library.baseAdapters.DataBinderMapperImpl. The data binding library can
   * then also consult that mapper for layouts and BR ids this class does not list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 fits the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that class has the same simple name as this one. An import would
    // clash with DataBinderMapperImpl in this file.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the BR id to name table in its own nested class, so it is initialised only when
   * convertBrIdToString first reads it and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 2 holds the two entries below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 maps to "_all". Together with key 1 below, these are the only ids
      // convertBrIdToString can name. Any other id yields null.
      sKeys.put(0, "_all");
      sKeys.put(1, "title");
    }
  }

  /**
   * Tag string to R.layout id table, read only by getLayoutId. It must hold exactly the literals
   * the switch cases compare. A tag accepted here but spelled differently in a case would return a
   * layout id whose getDataBinder call then throws on that same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 183 rounds up to a 256-bucket table. With HashMap's default load factor of 0.75, it
     * resizes only after 192 entries, so the 183 puts below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(183);

    static {
      // Each key is the layout name wrapped as "layout/<name>_0", the same string the matching
      // case compares against the view's tag. The value is the R.layout id, the same key
      // INTERNAL_LAYOUT_ID_LOOKUP uses. Adding a layout means adding it here, in that table, as a
      // constant, and as a case in the method its number routes to.
      sKeys.put("layout/activity_add_fence_0", com.veltedex.dxl.shstar.R.layout.activity_add_fence);
      sKeys.put("layout/activity_add_polygon_fence_0", com.veltedex.dxl.shstar.R.layout.activity_add_polygon_fence);
      sKeys.put("layout/activity_address_list_0", com.veltedex.dxl.shstar.R.layout.activity_address_list);
      sKeys.put("layout/activity_address_new_list_0", com.veltedex.dxl.shstar.R.layout.activity_address_new_list);
      sKeys.put("layout/activity_alarm_list_0", com.veltedex.dxl.shstar.R.layout.activity_alarm_list);
      sKeys.put("layout/activity_anti_lost_0", com.veltedex.dxl.shstar.R.layout.activity_anti_lost);
      sKeys.put("layout/activity_attendance_record_0", com.veltedex.dxl.shstar.R.layout.activity_attendance_record);
      sKeys.put("layout/activity_auto_answer_0", com.veltedex.dxl.shstar.R.layout.activity_auto_answer);
      sKeys.put("layout/activity_automatic_tracking_after_school_0", com.veltedex.dxl.shstar.R.layout.activity_automatic_tracking_after_school);
      sKeys.put("layout/activity_card_recharge_0", com.veltedex.dxl.shstar.R.layout.activity_card_recharge);
      sKeys.put("layout/activity_change_mobile_phone_number_0", com.veltedex.dxl.shstar.R.layout.activity_change_mobile_phone_number);
      sKeys.put("layout/activity_class_disturb_0", com.veltedex.dxl.shstar.R.layout.activity_class_disturb);
      sKeys.put("layout/activity_collection_setting_sms_0", com.veltedex.dxl.shstar.R.layout.activity_collection_setting_sms);
      sKeys.put("layout/activity_common_address_0", com.veltedex.dxl.shstar.R.layout.activity_common_address);
      sKeys.put("layout/activity_condition_settings_for_triggering_stay_reminders_0", com.veltedex.dxl.shstar.R.layout.activity_condition_settings_for_triggering_stay_reminders);
      sKeys.put("layout/activity_daily_reminder_0", com.veltedex.dxl.shstar.R.layout.activity_daily_reminder);
      sKeys.put("layout/activity_dev_guardian_listen_0", com.veltedex.dxl.shstar.R.layout.activity_dev_guardian_listen);
      sKeys.put("layout/activity_dev_info_0", com.veltedex.dxl.shstar.R.layout.activity_dev_info);
      sKeys.put("layout/activity_dev_location_frequency_0", com.veltedex.dxl.shstar.R.layout.activity_dev_location_frequency);
      sKeys.put("layout/activity_dev_qr_code_0", com.veltedex.dxl.shstar.R.layout.activity_dev_qr_code);
      sKeys.put("layout/activity_dev_school_date_time_0", com.veltedex.dxl.shstar.R.layout.activity_dev_school_date_time);
      sKeys.put("layout/activity_dev_school_guardian_0", com.veltedex.dxl.shstar.R.layout.activity_dev_school_guardian);
      sKeys.put("layout/activity_device_binding_page_0", com.veltedex.dxl.shstar.R.layout.activity_device_binding_page);
      sKeys.put("layout/activity_device_searching_0", com.veltedex.dxl.shstar.R.layout.activity_device_searching);
      sKeys.put("layout/activity_edit_user_info_0", com.veltedex.dxl.shstar.R.layout.activity_edit_user_info);
      sKeys.put("layout/activity_exchange_0", com.veltedex.dxl.shstar.R.layout.activity_exchange);
      sKeys.put("layout/activity_family_member_management_0", com.veltedex.dxl.shstar.R.layout.activity_family_member_management);
      sKeys.put("layout/activity_family_number_0", com.veltedex.dxl.shstar.R.layout.activity_family_number);
      sKeys.put("layout/activity_family_number_sos_0", com.veltedex.dxl.shstar.R.layout.activity_family_number_sos);
      sKeys.put("layout/activity_find_device_0", com.veltedex.dxl.shstar.R.layout.activity_find_device);
      sKeys.put("layout/activity_firmware_update_0", com.veltedex.dxl.shstar.R.layout.activity_firmware_update);
      sKeys.put("layout/activity_forget_password_0", com.veltedex.dxl.shstar.R.layout.activity_forget_password);
      sKeys.put("layout/activity_go_to_school_automatic_tracking_0", com.veltedex.dxl.shstar.R.layout.activity_go_to_school_automatic_tracking);
      sKeys.put("layout/activity_health_management_0", com.veltedex.dxl.shstar.R.layout.activity_health_management);
      sKeys.put("layout/activity_home_reminder_0", com.veltedex.dxl.shstar.R.layout.activity_home_reminder);
      sKeys.put("layout/activity_homework_reminder_0", com.veltedex.dxl.shstar.R.layout.activity_homework_reminder);
      sKeys.put("layout/activity_id_card_0", com.veltedex.dxl.shstar.R.layout.activity_id_card);
      sKeys.put("layout/activity_intercept_strange_calls_0", com.veltedex.dxl.shstar.R.layout.activity_intercept_strange_calls);
      sKeys.put("layout/activity_invitation_personnel_0", com.veltedex.dxl.shstar.R.layout.activity_invitation_personnel);
      sKeys.put("layout/activity_login_page_0", com.veltedex.dxl.shstar.R.layout.activity_login_page);
      sKeys.put("layout/activity_mail_list_add_0", com.veltedex.dxl.shstar.R.layout.activity_mail_list_add);
      sKeys.put("layout/activity_manual_binding_0", com.veltedex.dxl.shstar.R.layout.activity_manual_binding);
      sKeys.put("layout/activity_map_address_0", com.veltedex.dxl.shstar.R.layout.activity_map_address);
      sKeys.put("layout/activity_member_application_0", com.veltedex.dxl.shstar.R.layout.activity_member_application);
      sKeys.put("layout/activity_more_0", com.veltedex.dxl.shstar.R.layout.activity_more);
      sKeys.put("layout/activity_more_clock_0", com.veltedex.dxl.shstar.R.layout.activity_more_clock);
      sKeys.put("layout/activity_msg_list_0", com.veltedex.dxl.shstar.R.layout.activity_msg_list);
      sKeys.put("layout/activity_msg_list_details_0", com.veltedex.dxl.shstar.R.layout.activity_msg_list_details);
      sKeys.put("layout/activity_name_editor_0", com.veltedex.dxl.shstar.R.layout.activity_name_editor);
      // activity_new_phone and activity_old_phone mark the 50/51 split in the other tables. This
      // map has no local ids and is keyed only by string, so that split does not apply here.
      sKeys.put("layout/activity_new_phone_0", com.veltedex.dxl.shstar.R.layout.activity_new_phone);
      sKeys.put("layout/activity_old_phone_0", com.veltedex.dxl.shstar.R.layout.activity_old_phone);
      sKeys.put("layout/activity_package_information_0", com.veltedex.dxl.shstar.R.layout.activity_package_information);
      sKeys.put("layout/activity_package_recharge_record_0", com.veltedex.dxl.shstar.R.layout.activity_package_recharge_record);
      sKeys.put("layout/activity_package_recharge_record_details_0", com.veltedex.dxl.shstar.R.layout.activity_package_recharge_record_details);
      sKeys.put("layout/activity_password_verification_0", com.veltedex.dxl.shstar.R.layout.activity_password_verification);
      sKeys.put("layout/activity_phone_editor_0", com.veltedex.dxl.shstar.R.layout.activity_phone_editor);
      sKeys.put("layout/activity_pro_agreement_privacy_0", com.veltedex.dxl.shstar.R.layout.activity_pro_agreement_privacy);
      sKeys.put("layout/activity_pro_detail_contain_0", com.veltedex.dxl.shstar.R.layout.activity_pro_detail_contain);
      sKeys.put("layout/activity_pro_dev_more_path_0", com.veltedex.dxl.shstar.R.layout.activity_pro_dev_more_path);
      sKeys.put("layout/activity_pro_dev_more_tracking_0", com.veltedex.dxl.shstar.R.layout.activity_pro_dev_more_tracking);
      sKeys.put("layout/activity_pro_footprint_record_0", com.veltedex.dxl.shstar.R.layout.activity_pro_footprint_record);
      sKeys.put("layout/activity_pro_mine_about_0", com.veltedex.dxl.shstar.R.layout.activity_pro_mine_about);
      sKeys.put("layout/activity_pro_tab_bar_0", com.veltedex.dxl.shstar.R.layout.activity_pro_tab_bar);
      sKeys.put("layout/activity_promotion_0", com.veltedex.dxl.shstar.R.layout.activity_promotion);
      sKeys.put("layout/activity_query_number_0", com.veltedex.dxl.shstar.R.layout.activity_query_number);
      sKeys.put("layout/activity_recharge_order_0", com.veltedex.dxl.shstar.R.layout.activity_recharge_order);
      sKeys.put("layout/activity_recharge_order_details_0", com.veltedex.dxl.shstar.R.layout.activity_recharge_order_details);
      sKeys.put("layout/activity_recharge_order_details_new_0", com.veltedex.dxl.shstar.R.layout.activity_recharge_order_details_new);
      sKeys.put("layout/activity_recharge_renewal_0", com.veltedex.dxl.shstar.R.layout.activity_recharge_renewal);
      sKeys.put("layout/activity_recharge_service_0", com.veltedex.dxl.shstar.R.layout.activity_recharge_service);
      sKeys.put("layout/activity_recharge_tab_0", com.veltedex.dxl.shstar.R.layout.activity_recharge_tab);
      sKeys.put("layout/activity_recharge_through_merchant_redemption_code_0", com.veltedex.dxl.shstar.R.layout.activity_recharge_through_merchant_redemption_code);
      sKeys.put("layout/activity_reg_register_0", com.veltedex.dxl.shstar.R.layout.activity_reg_register);
      sKeys.put("layout/activity_reminder_settings_0", com.veltedex.dxl.shstar.R.layout.activity_reminder_settings);
      sKeys.put("layout/activity_schedule_reminder_add_0", com.veltedex.dxl.shstar.R.layout.activity_schedule_reminder_add);
      sKeys.put("layout/activity_school_hours_0", com.veltedex.dxl.shstar.R.layout.activity_school_hours);
      sKeys.put("layout/activity_school_power_reminder_0", com.veltedex.dxl.shstar.R.layout.activity_school_power_reminder);
      sKeys.put("layout/activity_school_reminder_0", com.veltedex.dxl.shstar.R.layout.activity_school_reminder);
      sKeys.put("layout/activity_security_guard_0", com.veltedex.dxl.shstar.R.layout.activity_security_guard);
      sKeys.put("layout/activity_service_description_0", com.veltedex.dxl.shstar.R.layout.activity_service_description);
      sKeys.put("layout/activity_set_night_power_saving_mode_0", com.veltedex.dxl.shstar.R.layout.activity_set_night_power_saving_mode);
      sKeys.put("layout/activity_set_up_0", com.veltedex.dxl.shstar.R.layout.activity_set_up);
      sKeys.put("layout/activity_set_work_mode_0", com.veltedex.dxl.shstar.R.layout.activity_set_work_mode);
      sKeys.put("layout/activity_sleep_record_0", com.veltedex.dxl.shstar.R.layout.activity_sleep_record);
      sKeys.put("layout/activity_sms_phone_recharge_service_0", com.veltedex.dxl.shstar.R.layout.activity_sms_phone_recharge_service);
      sKeys.put("layout/activity_splash_0", com.veltedex.dxl.shstar.R.layout.activity_splash);
      sKeys.put("layout/activity_steps_0", com.veltedex.dxl.shstar.R.layout.activity_steps);
      sKeys.put("layout/activity_steps_history_0", com.veltedex.dxl.shstar.R.layout.activity_steps_history);
      // The warn layouts t001 to t099 appear here in one run. The helper split at 100/101 in
      // getDataBinder has no counterpart in this map.
      sKeys.put("layout/activity_t001_warn_0", com.veltedex.dxl.shstar.R.layout.activity_t001_warn);
      sKeys.put("layout/activity_t002_warn_0", com.veltedex.dxl.shstar.R.layout.activity_t002_warn);
      sKeys.put("layout/activity_t003_warn_0", com.veltedex.dxl.shstar.R.layout.activity_t003_warn);
      sKeys.put("layout/activity_t004_warn_0", com.veltedex.dxl.shstar.R.layout.activity_t004_warn);
      sKeys.put("layout/activity_t005_warn_0", com.veltedex.dxl.shstar.R.layout.activity_t005_warn);
      sKeys.put("layout/activity_t006_warn_0", com.veltedex.dxl.shstar.R.layout.activity_t006_warn);
      sKeys.put("layout/activity_t007_warn_0", com.veltedex.dxl.shstar.R.layout.activity_t007_warn);
      sKeys.put("layout/activity_t008_warn_0", com.veltedex.dxl.shstar.R.layout.activity_t008_warn);
      sKeys.put("layout/activity_t009_warn_0", com.veltedex.dxl.shstar.R.layout.activity_t009_warn);
      sKeys.put("layout/activity_t010_warn_0", com.veltedex.dxl.shstar.R.layout.activity_t010_warn);
      sKeys.put("layout/activity_t011_warn_0", com.veltedex.dxl.shstar.R.layout.activity_t011_warn);
      sKeys.put("layout/activity_t012_warn_0", com.veltedex.dxl.shstar.R.layout.activity_t012_warn);
      sKeys.put("layout/activity_t013_warn_0", com.veltedex.dxl.shstar.R.layout.activity_t013_warn);
      sKeys.put("layout/activity_t014_warn_0", com.veltedex.dxl.shstar.R.layout.activity_t014_warn);
      sKeys.put("layout/activity_t015_warn_0", com.veltedex.dxl.shstar.R.layout.activity_t015_warn);
      sKeys.put("layout/activity_t016_warn_0", com.veltedex.dxl.shstar.R.layout.activity_t016_warn);
      sKeys.put("layout/activity_t017_warn_0", com.veltedex.dxl.shstar.R.layout.activity_t017_warn);
      sKeys.put("layout/activity_t063_warn_0", com.veltedex.dxl.shstar.R.layout.activity_t063_warn);
      sKeys.put("layout/activity_t064_warn_0", com.veltedex.dxl.shstar.R.layout.activity_t064_warn);
      sKeys.put("layout/activity_t065_warn_0", com.veltedex.dxl.shstar.R.layout.activity_t065_warn);
      sKeys.put("layout/activity_t066_warn_0", com.veltedex.dxl.shstar.R.layout.activity_t066_warn);
      sKeys.put("layout/activity_t067_warn_0", com.veltedex.dxl.shstar.R.layout.activity_t067_warn);
      sKeys.put("layout/activity_t099_content_warn_0", com.veltedex.dxl.shstar.R.layout.activity_t099_content_warn);
      sKeys.put("layout/activity_t099_warn_0", com.veltedex.dxl.shstar.R.layout.activity_t099_warn);
      sKeys.put("layout/activity_target_steps_per_day_frequency_0", com.veltedex.dxl.shstar.R.layout.activity_target_steps_per_day_frequency);
      sKeys.put("layout/activity_temperature_0", com.veltedex.dxl.shstar.R.layout.activity_temperature);
      sKeys.put("layout/activity_temperature_threshold_0", com.veltedex.dxl.shstar.R.layout.activity_temperature_threshold);
      sKeys.put("layout/activity_template_message_0", com.veltedex.dxl.shstar.R.layout.activity_template_message);
      sKeys.put("layout/activity_test_0", com.veltedex.dxl.shstar.R.layout.activity_test);
      sKeys.put("layout/activity_timing_switch_0", com.veltedex.dxl.shstar.R.layout.activity_timing_switch);
      sKeys.put("layout/activity_user_list_0", com.veltedex.dxl.shstar.R.layout.activity_user_list);
      sKeys.put("layout/activity_vip_recharge_service_0", com.veltedex.dxl.shstar.R.layout.activity_vip_recharge_service);
      sKeys.put("layout/activity_wifi_home_0", com.veltedex.dxl.shstar.R.layout.activity_wifi_home);
      sKeys.put("layout/activity_wifi_home_new_0", com.veltedex.dxl.shstar.R.layout.activity_wifi_home_new);
      sKeys.put("layout/activity_work_message_0", com.veltedex.dxl.shstar.R.layout.activity_work_message);
      sKeys.put("layout/activity_youth_detail_contain_0", com.veltedex.dxl.shstar.R.layout.activity_youth_detail_contain);
      sKeys.put("layout/activity_youth_mine_question_0", com.veltedex.dxl.shstar.R.layout.activity_youth_mine_question);
      sKeys.put("layout/activity_youth_sound_recording_0", com.veltedex.dxl.shstar.R.layout.activity_youth_sound_recording);
      // The dialog key uses the same "layout/<name>_0" pattern as the activity, fragment, item and
      // view keys. getLayoutId treats every prefix alike and matches the whole string.
      sKeys.put("layout/dialog_maps_tips3_0", com.veltedex.dxl.shstar.R.layout.dialog_maps_tips3);
      sKeys.put("layout/fragment_body_temperature_record_0", com.veltedex.dxl.shstar.R.layout.fragment_body_temperature_record);
      sKeys.put("layout/fragment_discover_0", com.veltedex.dxl.shstar.R.layout.fragment_discover);
      sKeys.put("layout/fragment_height_and_weight_0", com.veltedex.dxl.shstar.R.layout.fragment_height_and_weight);
      sKeys.put("layout/fragment_home_0", com.veltedex.dxl.shstar.R.layout.fragment_home);
      sKeys.put("layout/fragment_member_management_0", com.veltedex.dxl.shstar.R.layout.fragment_member_management);
      sKeys.put("layout/fragment_msg_0", com.veltedex.dxl.shstar.R.layout.fragment_msg);
      sKeys.put("layout/fragment_platform_recharge_0", com.veltedex.dxl.shstar.R.layout.fragment_platform_recharge);
      sKeys.put("layout/fragment_platform_recharge_new_0", com.veltedex.dxl.shstar.R.layout.fragment_platform_recharge_new);
      sKeys.put("layout/fragment_pro_loc_0", com.veltedex.dxl.shstar.R.layout.fragment_pro_loc);
      sKeys.put("layout/fragment_recharge_order_0", com.veltedex.dxl.shstar.R.layout.fragment_recharge_order);
      sKeys.put("layout/fragment_recharge_order_new_0", com.veltedex.dxl.shstar.R.layout.fragment_recharge_order_new);
      sKeys.put("layout/fragment_share_application_0", com.veltedex.dxl.shstar.R.layout.fragment_share_application);
      sKeys.put("layout/fragment_sim_card_recharge_0", com.veltedex.dxl.shstar.R.layout.fragment_sim_card_recharge);
      sKeys.put("layout/fragment_sim_card_recharge_record_0", com.veltedex.dxl.shstar.R.layout.fragment_sim_card_recharge_record);
      sKeys.put("layout/fragment_step_record_0", com.veltedex.dxl.shstar.R.layout.fragment_step_record);
      sKeys.put("layout/item_address_new_list_0", com.veltedex.dxl.shstar.R.layout.item_address_new_list);
      sKeys.put("layout/item_address_new_list1_0", com.veltedex.dxl.shstar.R.layout.item_address_new_list1);
      sKeys.put("layout/item_attendance_record_0", com.veltedex.dxl.shstar.R.layout.item_attendance_record);
      sKeys.put("layout/item_attendance_record_sub_module_0", com.veltedex.dxl.shstar.R.layout.item_attendance_record_sub_module);
      sKeys.put("layout/item_banner_0", com.veltedex.dxl.shstar.R.layout.item_banner);
      sKeys.put("layout/item_body_temperature_record_0", com.veltedex.dxl.shstar.R.layout.item_body_temperature_record);
      sKeys.put("layout/item_card_recharge_0", com.veltedex.dxl.shstar.R.layout.item_card_recharge);
      sKeys.put("layout/item_collection_setting_sms_0", com.veltedex.dxl.shstar.R.layout.item_collection_setting_sms);
      sKeys.put("layout/item_daily_reminder_0", com.veltedex.dxl.shstar.R.layout.item_daily_reminder);
      sKeys.put("layout/item_dialog_switch_device_0", com.veltedex.dxl.shstar.R.layout.item_dialog_switch_device);
      sKeys.put("layout/item_fragment_platform_recharge_new_0", com.veltedex.dxl.shstar.R.layout.item_fragment_platform_recharge_new);
      sKeys.put("layout/item_gridview_0", com.veltedex.dxl.shstar.R.layout.item_gridview);
      sKeys.put("layout/item_height_and_weight_0", com.veltedex.dxl.shstar.R.layout.item_height_and_weight);
      sKeys.put("layout/item_invitation_personnel_0", com.veltedex.dxl.shstar.R.layout.item_invitation_personnel);
      sKeys.put("layout/item_member_management_list_0", com.veltedex.dxl.shstar.R.layout.item_member_management_list);
      sKeys.put("layout/item_message_template_0", com.veltedex.dxl.shstar.R.layout.item_message_template);
      sKeys.put("layout/item_msg_list_0", com.veltedex.dxl.shstar.R.layout.item_msg_list);
      sKeys.put("layout/item_package_information_0", com.veltedex.dxl.shstar.R.layout.item_package_information);
      sKeys.put("layout/item_pro_dev_footprint_record_0", com.veltedex.dxl.shstar.R.layout.item_pro_dev_footprint_record);
      sKeys.put("layout/item_pro_recharge_service_0", com.veltedex.dxl.shstar.R.layout.item_pro_recharge_service);
      sKeys.put("layout/item_recharge_order_0", com.veltedex.dxl.shstar.R.layout.item_recharge_order);
      sKeys.put("layout/item_recharge_order_details_0", com.veltedex.dxl.shstar.R.layout.item_recharge_order_details);
      sKeys.put("layout/item_recharge_order_new_0", com.veltedex.dxl.shstar.R.layout.item_recharge_order_new);
      sKeys.put("layout/item_security_guard_0", com.veltedex.dxl.shstar.R.layout.item_security_guard);
      sKeys.put("layout/item_share_applicaction_0", com.veltedex.dxl.shstar.R.layout.item_share_applicaction);
      sKeys.put("layout/item_sim_add_0", com.veltedex.dxl.shstar.R.layout.item_sim_add);
      sKeys.put("layout/item_sim_card_recharge_record_0", com.veltedex.dxl.shstar.R.layout.item_sim_card_recharge_record);
      sKeys.put("layout/item_sleep_record_0", com.veltedex.dxl.shstar.R.layout.item_sleep_record);
      sKeys.put("layout/item_step_record_0", com.veltedex.dxl.shstar.R.layout.item_step_record);
      sKeys.put("layout/item_wifi_home_0", com.veltedex.dxl.shstar.R.layout.item_wifi_home);
      sKeys.put("layout/view_base_nav_bar_0", com.veltedex.dxl.shstar.R.layout.view_base_nav_bar);
      sKeys.put("layout/view_device_binding_page_0", com.veltedex.dxl.shstar.R.layout.view_device_binding_page);
      sKeys.put("layout/view_home_item1_0", com.veltedex.dxl.shstar.R.layout.view_home_item1);
      sKeys.put("layout/view_home_item6_0", com.veltedex.dxl.shstar.R.layout.view_home_item6);
      sKeys.put("layout/view_leave_message_0", com.veltedex.dxl.shstar.R.layout.view_leave_message);
      // The "_2_0" ending is the layout name view_pro_segmented_control_button_2 followed by the
      // _0 suffix. The next entry does the same with _3.
      sKeys.put("layout/view_pro_segmented_control_button_2_0", com.veltedex.dxl.shstar.R.layout.view_pro_segmented_control_button_2);
      sKeys.put("layout/view_pro_segmented_control_button_3_0", com.veltedex.dxl.shstar.R.layout.view_pro_segmented_control_button_3);
      sKeys.put("layout/view_sms_rcharge_service_0", com.veltedex.dxl.shstar.R.layout.view_sms_rcharge_service);
      sKeys.put("layout/view_vip_rcharge_service_0", com.veltedex.dxl.shstar.R.layout.view_vip_rcharge_service);
      sKeys.put("layout/view_youth_common_seekbar_zoom_in_out_0", com.veltedex.dxl.shstar.R.layout.view_youth_common_seekbar_zoom_in_out);
      // Last of the 183 keys. Keys are unique strings, and put with an existing key would replace
      // the earlier value rather than add an entry.
      sKeys.put("layout/view_youth_mapcontral_0", com.veltedex.dxl.shstar.R.layout.view_youth_mapcontral);
    }
  }
}
