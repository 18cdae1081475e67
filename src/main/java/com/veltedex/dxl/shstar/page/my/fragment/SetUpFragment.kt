/*
 * Shows a settings screen for the signed-in user. It labels the app version, sends taps on its
 * rows to other screens, the upgrade check or account actions, and runs an account-cancellation
 * flow behind a confirm dialog. initView has to run on a bound layout before taps can arrive,
 * because it registers this fragment as the one click listener for every row. onClick then
 * dispatches by view id after a double-tap guard. On success, cancellation clears the push alias
 * and restarts at the login page in a fresh task.
 */
package com.veltedex.dxl.shstar.page.my.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView

import cn.jpush.android.api.JPushInterface

import com.google.gson.JsonObject
import com.hjq.permissions.XXPermissions
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseApplication
import com.veltedex.dxl.shstar.base.BaseFragment
import com.veltedex.dxl.shstar.data.BaseUtils
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.databinding.ActivitySetUpBinding
import com.veltedex.dxl.shstar.page.home.CardRechargeActivity
import com.veltedex.dxl.shstar.page.login.ChangeMobilePhoneNumberActivity
import com.veltedex.dxl.shstar.page.login.ForgetPasswordPageActivity
import com.veltedex.dxl.shstar.page.login.LoginPageActivity
import com.veltedex.dxl.shstar.page.my.AboutActivity
import com.veltedex.dxl.shstar.page.my.QuestionActivity
import com.veltedex.dxl.shstar.page.recharge.PromotionActivity
import com.veltedex.dxl.shstar.upgrade.AppUpgradeCheck
import com.veltedex.dxl.shstar.upgrade.PgyerUpgradeUtil
import com.veltedex.dxl.shstar.utils.DensityUtils
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class SetUpFragment : BaseFragment<ActivitySetUpBinding>(), View.OnClickListener {

    override fun setStatusBarLightMode() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_set_up
    }

    override fun showPage() {

    }

    /**
     * Returns early when binding is null, which leaves no listeners and no version text. The
     * version label is formatted from getVersionName, which can give null.
     */
    override fun initView(rootView: View?) {
        val b = binding ?: return
        b.tvAppVersionName.text = getString(R.string.app_version_name_format, getVersionName(requireContext()))
        listOf(b.loginBtn, b.itemlogout, b.itemAbout, b.itemCheck, b.itemPassWord, b.itemPhone, b.itemNews, b.instructions, b.itemCardRecharge, b.itemRecommend).forEach { it.setOnClickListener(this) }
        // The logout row's label comes from LoginData.getIp(): 0 and 1 each pick a label, and any
        // other value keeps the layout's own text.
        if (LoginData.getIp() == 0L){
            b.itemLogout.text = "退出账号"
        } else if (LoginData.getIp() == 1L){
            b.itemLogout.text = "退出账号-test"
        }
    }

    override fun onClick(v: View?) {
        // Taps that BaseUtils.isDoubleClick flags are dropped before dispatch, so a quick double
        // tap cannot open two screens or send two requests.
        if (BaseUtils.isDoubleClick()) return
        when (v?.id) {
            R.id.login_btn -> {
                //退出登录
                when (LoginData.userType) {
                    0 -> {
                        activity?.finish()
                    }
                    else -> {
                        JPushInterface.deleteAlias(context, 1);
                        ToastUtils.showShort("退出成功")
                        BaseApplication.instance()?.toLogin()
                        activity?.finish()
                    }
                }

            }
            R.id.itemlogout -> {
                // This row does not act by itself; it only opens the confirm dialog.
                alertDialog()
            }
            //关于我们
            R.id.itemAbout -> {
                startActivity(Intent(context, AboutActivity::class.java))
            }
            //检查版本更新
            R.id.itemCheck -> {
                if ("prod" == "uat") {
                    AppUpgradeCheck(requireContext()).checkUpgrades(true)
                }else{
                    PgyerUpgradeUtil.checkUpgrade(requireContext(), "", true)
                }
            }
            //常见问题
            R.id.instructions -> {
                startActivity(Intent(activity,QuestionActivity::class.java))
            }
            //修改密码
            R.id.itemPassWord -> {
                startActivity(Intent(context, ForgetPasswordPageActivity::class.java))
            }
            //修改手机号
            R.id.itemPhone -> {
                startActivity(Intent(context, ChangeMobilePhoneNumberActivity::class.java))
            }
            //推送消息开启
            R.id.itemNews -> {
                XXPermissions.startPermissionActivity(this, "android.permission.NOTIFICATION_SERVICE")
            }
            //卡充值
            R.id.itemCardRecharge -> {
                startActivity(Intent(activity, CardRechargeActivity::class.java))
            }
            //邀请好友
            R.id.itemRecommend ->{
                // The title travels as an extra under the key "title", and the launch goes through
                // the fragment's context.
                var intent = Intent(context, PromotionActivity::class.java)
                intent.putExtra("title","推荐好友送免费铂金版")
                context?.startActivity(intent)
            }
        }
    }

    /**
     * Builds a dialog that is not cancelable, so back presses and outside taps don't close it.
     * Cancel dismisses it, while confirm dismisses it only after the request succeeds.
     */
    fun alertDialog() {
        val alertDialog = AlertDialog.Builder(context).create()
        var view = layoutInflater.inflate(R.layout.dialog_logout_prompt, null)
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg);
        alertDialog.setView(view)
        alertDialog.setCancelable(false)
        alertDialog.show()
        // The width is changed after show(), once the dialog's window exists and holds the
        // attributes being edited; here 305 is converted from dp to pixels.
        val layoutParams = alertDialog.window?.attributes
        layoutParams?.width = DensityUtils.dp2px(context, 305)
        alertDialog.window?.attributes = layoutParams
        view.findViewById<TextView>(R.id.cancel).setOnClickListener {
            alertDialog.dismiss()
        }
        // The same empty JsonObject is sent as the body on every confirm tap.
        var json = JsonObject()
        view.findViewById<TextView>(R.id.confirm).setOnClickListener {
            UserModelRepository.cancellationConsumerUser(
                jsonData = json,
                object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                    override fun doOnError(msg: String) {
                        // On failure the dialog stays open and shows the message, so the user can
                        // retry or cancel.
                        ToastUtils.showShort(msg)
                    }

                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        ToastUtils.showShort("注销成功")
                        JPushInterface.deleteAlias(context, 1);
                        alertDialog.dismiss()
                        val intentmain = Intent(context, LoginPageActivity::class.java)
                        // NEW_TASK together with CLEAR_TASK removes the existing activity stack,
                        // so pressing back from the login page cannot return to the cancelled
                        // session.
                        intentmain.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intentmain)
                        activity?.finish()
                    }
                }.onStartLoad(context, true)

            )

        }

    }

    /**
     * Reads the versionName of this app's own package with flags 0. Any exception is printed and
     * turned into null, which the label format then receives.
     */
    fun getVersionName(context: Context): String? {
        val pm: PackageManager = context.packageManager
        return try {
            val pi = pm.getPackageInfo(context.packageName, 0)
            pi.versionName
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
