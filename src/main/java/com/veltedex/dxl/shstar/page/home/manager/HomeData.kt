/*
 * Builds the home page's feature sections from a server-supplied JsonArray of categories and wires
 * each grid item to the screen it opens. deviceModel empties b.llHomeItemAdd, then for each
 * category that has a non-empty functionList it either appends the banner section built by
 * viewHomeItem (title "广告位") or inflates a titled grid. That grid's click listener maps a function
 * id such as "F001" to an Activity and records a buryingPoint. viewHomeItem reads the list field
 * when it builds the banner, so list should hold the banner entries before deviceModel runs. The
 * F003 item dials the device's stored number or, when none is stored, opens dialNumberDialog,
 * which saves the typed numbers through UserModelRepository.updateDevice and posts a
 * LocFragmentEvent. Several paths cast context to Activity, so an Activity context is expected.
 */
package com.veltedex.dxl.shstar.page.home.manager

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.CommandIssuingAction
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.data.LLActionName
import com.veltedex.dxl.shstar.databinding.FragmentHomeBinding
import com.veltedex.dxl.shstar.databinding.ViewHomeItem1Binding
import com.veltedex.dxl.shstar.databinding.ViewHomeItem6Binding
import com.veltedex.dxl.shstar.event.LocFragmentEvent
import com.veltedex.dxl.shstar.page.home.AntiLostActivity
import com.veltedex.dxl.shstar.page.home.AutoAnswerActivity
import com.veltedex.dxl.shstar.page.home.CollectionSettingSMSAnctivity
import com.veltedex.dxl.shstar.page.home.CommonAddressActivity
import com.veltedex.dxl.shstar.page.home.DevGunardianListenActivity
import com.veltedex.dxl.shstar.page.home.DevListActivity
import com.veltedex.dxl.shstar.page.home.DevQrCodeActivity
import com.veltedex.dxl.shstar.page.home.DevSchoolDateTimeActivity
import com.veltedex.dxl.shstar.page.home.FindDeviceActivity
import com.veltedex.dxl.shstar.page.home.FirmwareUpdateActivity
import com.veltedex.dxl.shstar.page.home.GuardianAnctivity
import com.veltedex.dxl.shstar.page.home.HomeworkReminderActivity
import com.veltedex.dxl.shstar.page.home.IdCardActivity
import com.veltedex.dxl.shstar.page.home.InterceptStrangeCallsActivity
import com.veltedex.dxl.shstar.page.home.ScheduleReminderActivity
import com.veltedex.dxl.shstar.page.home.SetNightPowerSavingModeActivity
import com.veltedex.dxl.shstar.page.home.StepsActivity
import com.veltedex.dxl.shstar.page.home.TemperatureActivity
import com.veltedex.dxl.shstar.page.home.TimingSwitchActivity
import com.veltedex.dxl.shstar.page.home.adapter.GridViewAdpater
import com.veltedex.dxl.shstar.page.home.adapter.HomeNewMsgAdapter
import com.veltedex.dxl.shstar.page.home.model.DataHomeBean
import com.veltedex.dxl.shstar.page.my.AddressListActivity
import com.veltedex.dxl.shstar.page.my.ClassDisturbActivity
import com.veltedex.dxl.shstar.page.my.FamilyNumberActivity
import com.veltedex.dxl.shstar.page.my.FamilyNumberSOSActivity
import com.veltedex.dxl.shstar.page.my.MoreClockActivity
import com.veltedex.dxl.shstar.page.my.SecurityGuardActivity
import com.veltedex.dxl.shstar.page.recharge.ExchangeActivity
import com.veltedex.dxl.shstar.page.recharge.PromotionActivity
import com.veltedex.dxl.shstar.page.recharge.RechargeRenewalActivity
import com.veltedex.dxl.shstar.page.recharge.RechargeServiceNewActivity
import com.veltedex.dxl.shstar.page.remind.AutomaticTrackingAfterSchoolActivity
import com.veltedex.dxl.shstar.page.remind.ConditionSettingsForTriggeringStayRemindersActivity
import com.veltedex.dxl.shstar.page.remind.F063WarnActivity
import com.veltedex.dxl.shstar.page.remind.F064WarnActivity
import com.veltedex.dxl.shstar.page.remind.F065WarnActivity
import com.veltedex.dxl.shstar.page.remind.F066WarnActivity
import com.veltedex.dxl.shstar.page.remind.F067WarnActivity
import com.veltedex.dxl.shstar.page.remind.GoToSchoolAutomaticTrackingActivity
import com.veltedex.dxl.shstar.page.remind.HomeReminderActivity
import com.veltedex.dxl.shstar.page.remind.ReminderSettingsActivity
import com.veltedex.dxl.shstar.page.remind.SchoolPowerReminderActivity
import com.veltedex.dxl.shstar.page.remind.SchoolReminderActivity
import com.veltedex.dxl.shstar.page.remind.T001WarnActivity
import com.veltedex.dxl.shstar.page.remind.T002WarnActivity
import com.veltedex.dxl.shstar.page.remind.T003WarnActivity
import com.veltedex.dxl.shstar.page.remind.T004WarnActivity
import com.veltedex.dxl.shstar.page.remind.T005WarnActivity
import com.veltedex.dxl.shstar.page.remind.T006WarnActivity
import com.veltedex.dxl.shstar.page.remind.T007WarnActivity
import com.veltedex.dxl.shstar.page.remind.T008WarnActivity
import com.veltedex.dxl.shstar.page.remind.T009WarnActivity
import com.veltedex.dxl.shstar.page.remind.T010WarnActivity
import com.veltedex.dxl.shstar.page.remind.T011WarnActivity
import com.veltedex.dxl.shstar.page.remind.T012WarnActivity
import com.veltedex.dxl.shstar.page.remind.T013WarnActivity
import com.veltedex.dxl.shstar.page.remind.T014WarnActivity
import com.veltedex.dxl.shstar.page.remind.T015WarnActivity
import com.veltedex.dxl.shstar.page.remind.T016WarnActivity
import com.veltedex.dxl.shstar.page.remind.T017WarnActivity
import com.veltedex.dxl.shstar.page.remind.T099WarnActivity
import com.veltedex.dxl.shstar.page.sound.SoundRecordingActivity
import com.veltedex.dxl.shstar.utils.DensityUtils
import com.veltedex.dxl.shstar.utils.Payment
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.transformer.AlphaPageTransformer

import org.greenrobot.eventbus.EventBus

/**
 * Holds what the home sections need. b.llHomeItemAdd is the container that every section is
 * appended to. lifecycle is handed to the network listener in dialNumberDialog. context is
 * nullable, but the inflation, dialog and banner paths cast it to Activity or use !!, so those
 * paths need a non-null Activity.
 */
class HomeData(
    var context: Context?,
    var homeNewMsgAdapter: HomeNewMsgAdapter,
    var lifecycle: Lifecycle,
    var b: FragmentHomeBinding
) {

    /**
     * Base location for the category title images. deviceModel appends a file name and a "?date="
     * query built from the current time to the minute. Glide keys its cache by the full URL
     * string, so the title image is requested again whenever the minute changes.
     */
    var  imgBanner:String = "https://static.example/app/banner/ai/android/";
    /**
     * Banner entries shown by viewHomeItem. It starts empty, and an empty list makes viewHomeItem
     * hide llLayout1 while still adding the section, so the caller has to fill this before
     * deviceModel runs.
     */
    var list: List<DataHomeBean> = ArrayList()

    /**
     * 多功能配置项
     */
    fun deviceModel(functions: JsonArray) {

        // The container is cleared before the empty check, so each call rebuilds every section
        // instead of appending duplicates. An empty functions array leaves the home area with no
        // sections at all.
        b.llHomeItemAdd.removeAllViews()
        // With nothing to show, the method stops here and no section or click listener is created.
        if (functions.size() == 0) return
        // Categories are handled in array order and each one that passes the checks appends one
        // child view, so the server order sets the vertical order of the sections on screen.
        functions.forEachIndexed { index, item ->


                val itemObj = item?.asJsonObject ?: JsonObject();
                // A missing "title" key falls back to "", which matches none of the special titles
                // and so leads to the generic titled layout if the category has functions.
                val categoriesTitle = itemObj.get("title")?.asString ?: "";
                // A missing "functionList" key becomes an empty array, which makes the size check
                // below drop the whole category.
                val functionList = itemObj.get("functionList")?.asJsonArray ?: JsonArray()


                // Categories without functions are skipped entirely. This includes the "广告位"
                // category, so the banner appears only when that category carries at least one
                // function entry, even though viewHomeItem never reads those entries.
                if (functionList.size() > 0) {

                    // The ad category ignores its functionList and builds the banner from the list
                    // field instead. Two categories with this title would add two banners.
                    if(categoriesTitle=="广告位"){
                        viewHomeItem();
                    }
                    else
                    {
                        // The layout is inflated with no parent and attachToRoot false, so it is
                        // not yet in the hierarchy. It is appended to the container a few lines
                        // later.
                        val view = DataBindingUtil.inflate<ViewHomeItem1Binding>(
                            (context as Activity).getLayoutInflater(),
                            R.layout.view_home_item1,
                            null,
                            false
                        )


                       // Current time formatted as "yyyy-MM-dd HH:mm". It is used only as the
                       // cache-busting "date" query value on the title image URL, so it changes at
                       // most once per minute.
                       val  type = TimeUtil.getTimeString("yyyy-MM-dd HH:mm")


                        // The section is attached before its views are filled in. The binding
                        // updates the same view objects in place, so setting content afterwards
                        // still shows on screen.
                        b.llHomeItemAdd.addView(view.root);





                        // Both title images start hidden. Only the generic branch below shows
                        // ivTitle1 again, and ivTitle2 stays hidden in every branch.
                        view.ivTitle1.visibility = View.GONE
                        view.ivTitle2.visibility = View.GONE


                        val categoriesTitles = categoriesTitle.split("&")

                        // The "金刚区" category is a headerless icon grid. Its column count is chosen
                        // from the number of functions so that the rows come out even where
                        // possible.
                        if( categoriesTitle == "金刚区") {


                            view.flTitle.visibility = View.GONE


                            // Divisibility by 4 is checked first. For example, 8 items give 4
                            // columns in 2 full rows, 10 items give 5 columns, 20 items give 4
                            // columns because 20 % 4 == 0 wins, and 7 items fall through to 4
                            // columns, leaving a last row of 3.
                            if( functionList.size()  % 4 == 0) {

                                view.gridView1.numColumns = 4
                            } else if( functionList.size()  % 5 == 0) {

                                view.gridView1.numColumns = 5
                            }
                            else  {
                                view.gridView1.numColumns = 4
                            }


                            // The text is set even though flTitle was just hidden, so it is not
                            // displayed in this branch.
                            view.title.text = categoriesTitle

                        }
                        else
                        {
                            // The "安全守护" category shows the header with the plain title view and
                            // no title image.
                            if( categoriesTitle == "安全守护") {
                                view.flTitle.visibility = View.VISIBLE
                                view.title.text = categoriesTitle
                            }
                            else {
                                // Every other title gets the header with ivTitle1 as an image and
                                // title2 as the caption, while the plain title view is hidden.
                                view.flTitle.visibility = View.VISIBLE
                                view.ivTitle1.visibility = View.VISIBLE
                                view.title.visibility = View.GONE
                                view.title2.text = categoriesTitle

                                // Padding is given in dp and converted to pixels by
                                // DensityUtils.dp2px: 10dp on the left and 8dp on the bottom, with
                                // top and right at 0.
                                view.title2.setPadding(
                                    DensityUtils.dp2px(context, 10),
                                    0,
                                    0,
                                    DensityUtils.dp2px(context, 8)
                                )
                                // The !! here throws if context or its resources are null, so this
                                // branch needs a live context.
                                view.title2.setTextColor(context?.resources?.getColor(R.color.black)!!)

                                // The image URL is imgBanner plus a fixed file name plus the
                                // minute timestamp. The bundled mipmap of the same name is shown
                                // while the network image loads.
                                Glide.with(context!!)
                                    .load(imgBanner + "sh_zy_ai_jiazhang.png?date=" + type)
                                    .placeholder(R.mipmap.sh_zy_ai_jiazhang)
                                    .into(view.ivTitle1)

                            }
                        }


                        // The adapter receives the same functionList that the click listener
                        // indexes. The position reported on click is therefore only correct while
                        // the adapter shows the items in that array's order.
                        var saItem1: GridViewAdpater =
                            GridViewAdpater(functionList, context!!, categoriesTitle)
                        view.gridView1.adapter = saItem1







                        // Items are read back from the JsonArray on click rather than captured per
                        // item, so each tap reads functionList.get(position) from the array in
                        // effect for this section.
                        view.gridView1.setOnItemClickListener { _, _, position, _ ->

                            val obj = functionList.get(position)?.asJsonObject ?: JsonObject()
                            // A missing id becomes "", which matches no branch and falls to the
                            // update-app toast.
                            val functionId = obj.get("id")?.asString ?: ""

                            // Each known id builds an explicit Intent, puts the item's "name" as
                            // the "title" extra (or "" when missing), starts the Activity and then
                            // logs a buryingPoint. The ids F002, F013, F053, F056 and F057, and
                            // any id not listed, reach the else branch.
                            when (functionId) {

                                "F001" -> {

                                    // The item's display name is passed as "title", so the opened
                                    // screen shows whatever name the server sent for this
                                    // function.
                                    val intent = Intent(context, DevListActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    // With a null context the ?. skips the launch silently, but
                                    // the buryingPoint on the next step still runs. The same
                                    // pattern holds for every branch here.
                                    context?.startActivity(intent)



                                    // The tracking call comes after the launch and uses the Loc
                                    // action name, not a constant named after F001.
                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeLoc);

                                }

                                "F003" ->


                                {
                                    // Both numbers come from the current device model. A null
                                    // model, a missing key or a missing value each give "".
                                    val phoneNo =
                                        HomePageTabAction.devModel()?.get("phoneNo")?.asString
                                            ?: ""

                                    val shortPhoneNo =
                                        HomePageTabAction.devModel()?.get("shortPhoneNo")?.asString
                                            ?: ""

                                    // The short number takes priority over the full number. For
                                    // example, a device with both shortPhoneNo "123" and a phoneNo
                                    // dials "123", and the full number is used only when the short
                                    // one is empty.
                                    if (shortPhoneNo.length > 0) {

                                        val intent = Intent()
                                        // The dial action opens the dialer with the number filled
                                        // in and does not place the call, so no call permission is
                                        // involved.
                                        intent.setAction("android.intent.action.DIAL")
                                        intent.setData(Uri.parse("tel:" + shortPhoneNo))
                                        context?.startActivity(intent)


                                    } else if (phoneNo.length > 0) {


                                        val intent = Intent()
                                        intent.setAction("android.intent.action.DIAL")
                                        intent.setData(Uri.parse("tel:" + phoneNo))
                                        context?.startActivity(intent)


                                    } else {
                                        // With neither number stored, the user enters them in
                                        // dialNumberDialog. A later tap dials directly only if
                                        // devModel() returns the object that the dialog writes the
                                        // numbers into.
                                        dialNumberDialog()
                                    }

                                    // Recorded once per tap whichever of the three paths ran,
                                    // including when only the dialog was opened.
                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF003);

                                }

                                "F004" ->


                                {


                                    val intent = Intent(context, AddressListActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF004);


                                }

                                "F005" ->


                                {
                                    val intent = Intent(context, StepsActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF005);


                                }

                                "F006" ->


                                {
                                    // Along with the title, this screen receives an "index" extra
                                    // of 0. The banner's "##gotopage:" route passes 1 under the
                                    // same key.
                                    val intent = Intent(context, TemperatureActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    intent.putExtra(
                                        "index",
                                        0
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF006);



                                }

                                "F007" ->


                                {
                                    val intent =
                                        Intent(context, DevSchoolDateTimeActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF007);


                                }

                                "F008" ->


                                {
                                    val intent = Intent(context, SecurityGuardActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF008);


                                }

                                "F009" ->


                                {
                                    val intent = Intent(context, FamilyNumberActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )

                                    // The SOS tip text is passed as an extra. With a null context,
                                    // getString is skipped and the extra is null. F023 uses the
                                    // same key with tip_sos2 for FamilyNumberSOSActivity.
                                    intent.putExtra(
                                        "tvTips",
                                        context?.getString(R.string.tip_sos1)
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF009);


                                }

                                "F010" ->


                                {
                                    val intent = Intent(context, GuardianAnctivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF010);


                                }

                                "F011" ->


                                {
                                    val intent =
                                        Intent(context, CollectionSettingSMSAnctivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)



                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF011);


                                }

                                "F012" ->


                                {
                                    val intent =
                                        Intent(context, InterceptStrangeCallsActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF012);


                                }


                                "F014" ->


                                {

                                    val intent = Intent(context, ClassDisturbActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF014);


                                }


                                "F015" ->


                                {
                                    val intent = Intent(context, MoreClockActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF015);


                                }


                                "F016" ->


                                {
                                    // F016 and F054 open the same screen. F054 adds "isVip" =
                                    // true, while this branch passes no such extra, so the screen
                                    // falls back to whatever default it reads.
                                    val intent =
                                        Intent(context, ScheduleReminderActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF016);


                                }


                                "F017" ->


                                {
                                    val intent = Intent(context, TimingSwitchActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF017);


                                }


                                "F018" ->


                                {
                                    val intent = Intent(context, AutoAnswerActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)




                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF018);



                                }


                                "F019" ->


                                {
                                    val intent = Intent(context, FindDeviceActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF019);


                                }


                                "F020" ->


                                {


                                    val intent = Intent(context, DevQrCodeActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)




                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF020);







                                }


                                "F021" ->


                                {
                                    val intent = Intent(context, FirmwareUpdateActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)




                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF021);


                                }


                                "F022" ->


                                {
                                    val intent =
                                        Intent(context, DevGunardianListenActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)





                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF022);


                                }


                                "F023" ->


                                {
                                    val intent =
                                        Intent(context, FamilyNumberSOSActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )

                                    intent.putExtra(
                                        "tvTips",
                                        context?.getString(R.string.tip_sos2)
                                    )
                                    context?.startActivity(intent)



                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF023);



                                }


                                "F024" ->


                                {
                                    val intent =
                                        Intent(context, SetNightPowerSavingModeActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)



                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF024);



                                }


                                "F025" ->


                                {
                                    val intent = Intent(context, CommonAddressActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)




                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF025);






                                }


                                "F026" ->


                                {
                                    val intent = Intent(context, SoundRecordingActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)




                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF026);






                                }


                                "F027" ->


                                {
                                    val intent = Intent(context, AntiLostActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF027);


                                }


                                "F028" ->


                                {
                                    val intent =
                                        Intent(context, RechargeServiceNewActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF028);


                                }


                                "F029" ->


                                {
                                    val intent = Intent(context, IdCardActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF029);


                                }


                                "F030" ->


                                {
                                    // F030 maps to T099WarnActivity, which sits outside the
                                    // sequence that follows. From F031 through F046 each id opens
                                    // the T activity numbered id minus 30.
                                    val intent =
                                        Intent(context, T099WarnActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF030);


                                }

                                "F031" ->


                                {
                                    // Start of the F-to-T mapping: F031 opens T001, and likewise
                                    // F035 opens T005 and F046 opens T016.
                                    val intent =
                                        Intent(context, T001WarnActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF031);


                                }


                                "F032" ->


                                {
                                    val intent =
                                        Intent(context, T002WarnActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF032);


                                }


                                "F033" ->


                                {
                                    val intent =
                                        Intent(context, T003WarnActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF033);


                                }


                                "F034" ->


                                {
                                    val intent =
                                        Intent(context, T004WarnActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF034);


                                }


                                "F035" ->


                                {
                                    // Following the id minus 30 rule: 35 - 30 = 5, so F035 opens
                                    // T005WarnActivity.
                                    val intent =
                                        Intent(context, T005WarnActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF035);


                                }

                                "F036" ->


                                {
                                    val intent =
                                        Intent(context, T006WarnActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF036);


                                }

                                "F037" ->


                                {
                                    val intent =
                                        Intent(context, T007WarnActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF037);


                                }


                                "F038" ->


                                {
                                    val intent =
                                        Intent(context, T008WarnActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)



                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF038);

                                }


                                "F039" ->


                                {
                                    val intent =
                                        Intent(context, T009WarnActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF039);


                                }


                                "F040" ->


                                {
                                    val intent =
                                        Intent(context, T010WarnActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)



                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF040);


                                }


                                "F041" ->


                                {
                                    val intent =
                                        Intent(context, T011WarnActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF041);


                                }


                                "F042" ->


                                {
                                    val intent =
                                        Intent(context, T012WarnActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF042);


                                }


                                "F043" ->


                                {
                                    val intent =
                                        Intent(context, T013WarnActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF043);


                                }


                                "F044" ->


                                {
                                    val intent =
                                        Intent(context, T014WarnActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF044);


                                }


                                "F045" ->


                                {
                                    // 45 - 30 = 15, so F045 opens T015WarnActivity, which matches
                                    // the rule used for F031 through F046.
                                    val intent =
                                        Intent(context, T015WarnActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF045);


                                }

                                "F046" ->


                                {
                                    val intent =
                                        Intent(context, T016WarnActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF046);


                                }


                                "F047" ->


                                {
                                    // F047 and F048 open reminder configuration screens rather
                                    // than T-numbered warning screens, which interrupts the
                                    // numbered sequence.
                                    val intent =
                                        Intent(context, ConditionSettingsForTriggeringStayRemindersActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF047);


                                }


                                "F048" ->


                                {
                                    val intent =
                                        Intent(context, ReminderSettingsActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF048);


                                }

                                "F049" ->


                                {
                                    // F049 opens T017WarnActivity, so the id minus 30 rule does
                                    // not hold here (49 - 30 would give T019). Ids after F046 must
                                    // be mapped one by one.
                                    val intent =
                                        Intent(context, T017WarnActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF049);


                                }


                                "F050" ->


                                {
                                    // F050 opens a screen from the recharge package. F028, F055
                                    // and F058 also lead into that package.
                                    val intent =
                                        Intent(context, PromotionActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)

                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF050);




                                }


                                "F051" ->


                                {
                                    val intent =
                                        Intent(context, HomeworkReminderActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)



                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF051);



                                }


                                "F052" ->


                                {
                                    // F052 and F059 open two different automatic tracking screens:
                                    // this one is the after-school screen, and F059 is the
                                    // go-to-school screen.
                                    val intent =
                                        Intent(context, AutomaticTrackingAfterSchoolActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)

                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF052);




                                }

                                "F054" ->


                                {
                                    // Same target as F016, but with the "isVip" flag set to true.
                                    val intent =
                                        Intent(context, ScheduleReminderActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )

                                    intent.putExtra(
                                        "isVip",
                                        true
                                    )
                                    context?.startActivity(intent)


                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF054);


                                }


                                "F055" ->


                                {
                                    // F055 and F028 open different recharge screens,
                                    // RechargeRenewalActivity here and RechargeServiceNewActivity
                                    // for F028.
                                    val intent = Intent(context, RechargeRenewalActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)

                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF055);





                                }


                                "F058" ->


                                {
                                    val intent = Intent(context, ExchangeActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)




                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF058);



                                }


                                "F059" ->


                                {
                                    val intent =
                                        Intent(context, GoToSchoolAutomaticTrackingActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)

                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF059);


                                }


                                "F060" ->


                                {
                                    val intent =
                                        Intent(context, SchoolReminderActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)

                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF060);




                                }

                                "F061" ->


                                {
                                    val intent =
                                        Intent(context, HomeReminderActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)



                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF061);




                                }

                                "F062" ->


                                {
                                    val intent =
                                        Intent(context, SchoolPowerReminderActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)

                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF062);




                                }


                                "F063" ->


                                {
                                    // From F063 through F067 each id opens the warning screen
                                    // whose class name repeats that id.
                                    val intent =
                                        Intent(context, F063WarnActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)

                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF063);







                                }


                                "F064" ->


                                {
                                    val intent =
                                        Intent(context, F064WarnActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)

                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF064);




                                }


                                "F065" ->


                                {
                                    val intent =
                                        Intent(context, F065WarnActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)

                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF065);





                                }


                                "F066" ->


                                {
                                    val intent =
                                        Intent(context, F066WarnActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)

                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF066);





                                }

                                "F067" ->


                                {
                                    val intent =
                                        Intent(context, F067WarnActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        obj.get("name")?.asString ?: ""
                                    )
                                    context?.startActivity(intent)

                                    CommandIssuingAction.buryingPoint( LLActionName.LLActionNameHomeF067);





                                }



                                else -> {
                                    // Unknown or empty ids only show a toast asking the user to
                                    // update the app. No Activity is started and no buryingPoint
                                    // is recorded for them.
                                    Toast.makeText(
                                        context,
                                        "请更新APP版本，查看更多完整功能！",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }


                            }
                        }


                    }








                }
            }


    }




    /**
     * Builds one banner section from the list field and appends it to the home container.
     * deviceModel calls it at the position of the "广告位" category, so the banner keeps that
     * category's place in the vertical order.
     */
    fun viewHomeItem(){

        // Inflated with no parent. It is added to b.llHomeItemAdd at the end of this method, after
        // the adapter and listener are set.
        var view = DataBindingUtil.inflate<ViewHomeItem6Binding>(
            (context as Activity).getLayoutInflater(),
            R.layout.view_home_item6,
            null,
            false
        )

        // An empty list hides llLayout1, but the section itself is still appended. A list that is
        // filled later does not show up unless the sections are rebuilt.
        if(list.size<=0) {
            view.llLayout1.visibility = View.GONE ;
        }else{
            view.llLayout1.visibility = View.VISIBLE ;
        }

        // The adapter is built from the list in effect at this call. Each DataHomeBean supplies
        // picture_url for the image and text plus jump_link for the click handling below.
        val adapter = object : BannerImageAdapter<DataHomeBean>(list) {

            // Called for each banner page being bound. Only the image is filled in; click handling
            // is set on the adapter separately.
            override fun onBindView(
                holder: BannerImageHolder,
                data: DataHomeBean?,
                position: Int,
                size: Int
            ) {
                // CENTER_INSIDE scales the image down until it fits in the view and never crops
                // it. An image smaller than the view is centered without enlargement.
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);




                // The load is tied to the item view, so Glide manages it with that view. The
                // corner radius of 20 in RoundedCorners is in pixels and is applied to the bitmap
                // itself.
                Glide.with(holder.itemView)
                    .load(data?.picture_url)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
                    .into(holder.imageView)

            }
        }

        // The banner chain sets the adapter, a rounded banner outline of 20, an alpha fade between
        // pages and a circle indicator.
        view.bannerMsg.setAdapter(adapter).setBannerRound(20f).setPageTransformer(AlphaPageTransformer())
            .setIndicator(CircleIndicator(context),false)


        // The click target is chosen first by the "##gotopage:" prefix of jump_link and otherwise
        // by the entry's text field. A null entry or link becomes "", which matches no case, so
        // nothing happens.
        adapter.setOnBannerListener(OnBannerListener<DataHomeBean> { data, position ->

           var jump_link=data?.jump_link?:"";





            // 跳转到 recharge 包下的对应页面
            if (jump_link.startsWith("##gotopage:")) {
                // Removes the prefix and trims spaces. For example, "##gotopage: ExchangeActivity"
                // gives "ExchangeActivity", which resolves to a class in the recharge package.
                val pageName = jump_link.removePrefix("##gotopage:").trim()

                // Only ClassNotFoundException is caught, so a name that does not resolve gives a
                // toast. Any other exception from loading or starting the class is not caught
                // here.
                try {
                    val fullClassName = "com.veltedex.dxl.shstar.page.recharge.$pageName"
                    // Converting to a KClass and back through .java yields the same Class. The
                    // Intent is built from the class loaded by name.
                    val clazz = Class.forName(fullClassName).kotlin
                    val intent = Intent(context, clazz.java)
                    // Every page opened through this route receives "index" = 1. The banner entry
                    // cannot pass any other extra.
                    intent.putExtra("index",1)
                    context?.startActivity(intent)
                } catch (e: ClassNotFoundException) {
                    ToastUtils.showShort("未找到对应页面：$pageName")
                }
                // Returns so that the text-based cases below are not also checked for a link that
                // carries the prefix.
                return@OnBannerListener
            }





            if(data?.text=="APP") {


               // Splitting on every comma means that a comma inside the uri cuts it short, because
               // only the second piece is used.
               var    jumpLink = jump_link.split(",")



                // Links with no comma, or with fewer than two "&&" pieces in the second part, do
                // nothing.
                if (jumpLink.size > 1) {
                    var jsonObj = jumpLink.get(1).split("&&");

                    if(jsonObj.size>1){

                        // The first piece is treated as a package name. The uri is opened only
                        // when that package is installed, so a missing app never gets a view
                        // intent.
                        if (isAppInstalled(context as Activity,jsonObj[0])) {
                            val intent = Intent()
                            intent.setAction(Intent.ACTION_VIEW)
                            intent.setData(Uri.parse(jsonObj[1]))
                            context?.startActivity(intent)
                        }else{
                            // Messages are chosen by a substring match on the package name. Two
                            // specific package names get their own messages, and any other missing
                            // app gets the generic one.
                            if (jsonObj[0].indexOf("com.taobao.taobao") >= 0) {
                                ToastUtils.showShort("您还没有安装淘宝客户端！")
                            }
                            else if (jsonObj[0].indexOf("com.tmall.wireless") >= 0) {
                                ToastUtils.showShort("您还没有安装天猫客户端！")
                            } else {
                                ToastUtils.showShort("您还没有安装客户端！")
                            }



                        }



                    }
                }

            }else  if(data?.text=="浏览器网址") {

                // The whole jump_link is used as the URI with a view action, so the link must be a
                // complete address including its scheme.
                val uri = Uri.parse(jump_link)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context?.startActivity(intent)

            }else  if(data?.text=="微信小程序") {


                // The link must have the form "a&&b". The first piece and the second piece are
                // passed in that order to Payment.wxPay, along with the Activity.
                var jumpLink = jump_link.split("&&")


                if (jumpLink.size > 1) {
                    Payment.wxPay(context as Activity,jumpLink[0],jumpLink[1])
                }

            }else  if(data?.text=="支付宝小程序") {


                // Same "a&&b" form as above, but only the second piece is passed to Payment.aliPay
                // and the first is ignored.
                var jumpLink = jump_link.split("&&")

                if (jumpLink.size > 1) {
                    Payment.aliPay(context as Activity,jumpLink[1])
                }

            }

        })


        // Appended at the current end of the container, which puts the banner where its category
        // sits in the functions order.
        b.llHomeItemAdd.addView(view.root)
    }


    /**
     * Asks for the device's phone number and short number when none is stored, then saves them to
     * the server. The dialog cannot be dismissed with back or an outside tap, so it closes only on
     * a successful save or on cancel.
     */
    fun dialNumberDialog() {


        // The dialog is created first, its view is set, and then it is shown. The content view
        // must be set before show for it to be used.
        val builder = AlertDialog.Builder(context)
        val alertDialog = builder.create()
        val layoutInflater = (context as Activity).getLayoutInflater()
        val view = layoutInflater.inflate(R.layout.dialog_dial_number, null)
        // Replaces the default window background with the app's drawable. The window can be null
        // before the dialog is shown, so the ?. skips the call in that case.
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        alertDialog.setView(view)
        // Non-cancelable, so back presses and touches outside do not close the dialog, and a typed
        // number is not lost by accident.
        alertDialog.setCancelable(false)
        alertDialog.show()


        val p = alertDialog.window?.attributes
        alertDialog.window?.attributes = p


        // Both fields come from the inflated layout. The short number is optional and is sent as
        // typed, even when empty.
        val etPhone = view.findViewById<EditText>(R.id.etPhone)
        val etShortPhoneNo = view.findViewById<EditText>(R.id.etShortPhoneNo)



        // Checks run in order and each failure shows a toast and keeps the dialog open: empty
        // input first, then a length other than 11, then a first character other than "1". For
        // example, "12345" fails on length, and an 11-character value starting with "2" fails on
        // the last check.
        view.findViewById<TextView>(R.id.confirm).setOnClickListener {

            val phone = etPhone.text.toString()

            // Tests the field's live text, which holds the same value as phone, so the empty case
            // gets its own message before the length check.
            if (etPhone.text.length == 0) {
                Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (phone.length != 11) {
                Toast.makeText(context, "手机号格式不正确", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Safe to take the first character because the length is already known to be 11. Only
            // the length and this character are checked, not whether every character is a digit.
            if (phone.substring(0, 1) != "1") {
                Toast.makeText(context, "手机号格式不正确", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }



            // The current device model supplies the fields that are not being edited. A null model
            // sends "" for each of them.
            val dev = HomePageTabAction.devModel()

            // The request body copies the device's id as "deviceId", its name, use range and
            // remark, and replaces "phoneNo" and "shortPhoneNo" with the typed values.
            val dev2 = JsonObject();
            dev2.addProperty("deviceId",dev?.get("id")?.asString?:"")
            dev2.addProperty("deviceName",dev?.get("deviceName")?.asString?:"")
            dev2.addProperty("phoneNo",etPhone.text.toString())
            dev2.addProperty("shortPhoneNo",etShortPhoneNo.text.toString())
            dev2.addProperty("useRangeCode",dev?.get("useRangeCode")?.asString?:"")
            dev2.addProperty("remark",dev?.get("remark")?.asString?:"")
            // The listener receives the host's lifecycle. doOnError only shows the message and
            // leaves the dialog open, so the user can correct the input and try again.
            UserModelRepository.updateDevice( dev2, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                // On success the local model is updated, listeners are notified and the dialog
                // closes, in that order.
                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    ToastUtils.showShort("更新设备成功")


                    // Writes the new numbers into the object returned by devModel() earlier. Later
                    // reads that return the same object then find them, and a null model stores
                    // nothing locally.
                    dev?.addProperty("phoneNo", etPhone.text.toString())
                    dev?.addProperty("shortPhoneNo", etShortPhoneNo.text.toString())
                    // Posted on the default bus so that any subscriber to LocFragmentEvent can
                    // react to the changed device numbers.
                    EventBus.getDefault().post(LocFragmentEvent())
                    alertDialog.dismiss()
                }
            }.onStartLoad(context, true))

        }


        // Closes the dialog without sending anything or changing the stored device model.
        view.findViewById<TextView>(R.id.cancel).setOnClickListener {
            alertDialog.dismiss()
        }



    }






    /**
     * Reports whether the string, passed as uri but used as a package name, resolves through
     * PackageManager. A name that is not found makes getPackageInfo throw NameNotFoundException,
     * which becomes false.
     */
    private fun isAppInstalled(context: Context, uri: String): Boolean {
        val pm: PackageManager = context.packageManager
        val installed: Boolean = try {
            // The returned PackageInfo is discarded. Only whether the call returns or throws
            // decides the result.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return installed
    }


}
