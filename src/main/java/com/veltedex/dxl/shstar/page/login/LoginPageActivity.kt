/*
 * Runs the login screen, which offers one-click login with the device's phone number through
 * PhoneNumberAuthHelper and account-and-password login through UserModelRepository. onCreate sets
 * up the auth helper first, which may request a token right away. It then wires the password form
 * and the click listeners. Both login paths end the same way: they set a push alias or not
 * depending on LoginData.userType, open MainTabBarActivity or UserListActivity, and finish this
 * page. The isGetLoginToken flag is shared by the start-up request, the one-click button and both
 * token callbacks, and it blocks a second token request while one is pending. A hidden gesture of
 * five two-finger taps lets the user switch the saved server environment.
 */
package com.veltedex.dxl.shstar.page.login

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.InputType
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AlertDialog

import cn.jpush.android.api.JPushInterface

import com.google.gson.JsonObject
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.components.ActionSheetDialog
import com.veltedex.dxl.shstar.components.AlertDialogDontoDisturb
import com.veltedex.dxl.shstar.components.AlertDialogNightModel
import com.veltedex.dxl.shstar.data.BaseUtils
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.data.MapData
import com.veltedex.dxl.shstar.databinding.ActivityLoginPageBinding
import com.veltedex.dxl.shstar.net.Api
import com.veltedex.dxl.shstar.page.home.MainTabBarActivity
import com.veltedex.dxl.shstar.utils.SharePreUtils
import com.veltedex.dxl.shstar.utils.TextViewUtil
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

/**
 * Implements View.OnClickListener itself, so one onClick handles the register, forgot-password,
 * save-password, show-password and one-click views wired in initView. The login button gets its
 * own lambda in initActivity.
 */
class LoginPageActivity : BaseActivity<ActivityLoginPageBinding>(), View.OnClickListener {

    private val TAG = LoginPageActivity::class.java.simpleName
    /**
     * Created in oneClickLogin together with the token listener. Every use goes through ?., so
     * calls made before oneClickLogin runs are skipped.
     */
    var mAlicomAuthHelper: PhoneNumberAuthHelper? = null

    /**
     * These gesture flags and the move counter belong to a single touch sequence and are reset on
     * each first-finger ACTION_DOWN.
     */
    var mPoint2Down = false
    var mThreePointDown = false
    var mTouchRepeat = 0

    /**
     * True while no token request is pending. It is cleared just before each getLoginToken call
     * and set back to true at the start of both onTokenSuccess and onTokenFailed, so repeated taps
     * cannot start a second request.
     */
    var isGetLoginToken = true
    // 点击次数
    val COUNTS = 5

    /**
     * Window in milliseconds within which COUNTS two-finger taps must fall to open the environment
     * picker.
     */
    val DURATION = 2000.toLong()
    /**
     * Rolling record of the last COUNTS two-finger tap times, with the oldest at index 0. It
     * starts filled with zeros, so once the device has been up longer than DURATION, fewer than
     * five taps cannot pass the window check.
     */
    var mHits = LongArray(COUNTS)

    override fun getContentLayoutId(): Int {
        return R.layout.activity_login_page
    }

    /**
     * Order matters: oneClickLogin creates mAlicomAuthHelper and may request a token at once, and
     * initView later wires the one-click button that reuses that helper.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlertDialogDontoDisturb.loginBool = true
        AlertDialogNightModel.loginBool = true
        oneClickLogin()
        initActivity()
        initView()
    }

    /**
     * Watches touches without consuming them, because every event still reaches
     * super.dispatchTouchEvent and normal views behave as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mPoint2Down = false
                mThreePointDown = false
                mTouchRepeat = 0
            }
            MotionEvent.ACTION_MOVE -> {
                mTouchRepeat++
            }
            MotionEvent.ACTION_POINTER_UP -> {
                if(mPoint2Down){

                }
            }
            // Fires when a second finger touches down. Each such tap shifts the timestamps left by
            // one and appends the current uptime.
            MotionEvent.ACTION_POINTER_2_DOWN -> {
                val b = binding
                //实现数组向左移位操作
                System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
                //赋值尾数组
                mHits[mHits.size - 1] = SystemClock.uptimeMillis()
                // After the shift, index 0 holds the fifth most recent tap. Example: taps at
                // 10000, 10400, 10800, 11200 and 11700 ms leave mHits[0] = 10000, and 10000 >=
                // 11700 - 2000 = 9700, so the sheet opens. If the first tap had been at 9500, it
                // would not open.
                if (mHits[0] >= SystemClock.uptimeMillis() - DURATION) {
                    //2秒内双指点击5次后，弹出环境切换
                    val dialog: ActionSheetDialog = ActionSheetDialog(this@LoginPageActivity)
                    // setCancelable(false) and setCanceledOnTouchOutside(false) stop back-press
                    // and outside-touch dismissal of the environment sheet.
                    dialog.builder().setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("生产",
                            ActionSheetDialog.SheetItemColor.Blue,
                            ActionSheetDialog.OnSheetItemClickListener { position: Int ->

                                LoginData.setSaveIp(0)
                                // The production item stores environment 0 and restores the plain
                                // title. initActivity reads this value back through
                                // LoginData.getIp on the next start.
                                b?.text1?.text = "登 录"
                            }
                        ).addSheetItem("测试",
                            ActionSheetDialog.SheetItemColor.Blue,
                            ActionSheetDialog.OnSheetItemClickListener { which: Int ->

                                LoginData.setSaveIp(1)
                                // The test item stores environment 1 and tags the title with
                                // -test, which matches the label initActivity shows when getIp()
                                // returns 1.
                                b?.text1?.text = "登 录-test"
                            }
                        )
                        .show()
                }
                mPoint2Down = true
            }
            MotionEvent.ACTION_POINTER_3_DOWN -> {
                mThreePointDown = true
            }
            else -> {
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun initView() {
        // Returns early if the binding is not ready, and then no listeners are registered.
        val b = binding ?: return
        //设置点击事件
        arrayOf(
            b.tvRegister,
            b.forgetPassword,
            b.checkBox1,
            b.pwdIsshow1,
            b.LLoneClickLogin
        ).apply {
            forEach {
                it.setOnClickListener(this@LoginPageActivity)
            }
        }
        // The agreement box is pre-checked only when the starting intent passes isAgreement1 =
        // true. Otherwise the login button refuses to proceed until the user ticks it.
        b.agreement1.isChecked = intent.getBooleanExtra("isAgreement1", false)
        TextViewUtil().interceptHyperLink(this@LoginPageActivity, b.tvAgreement, getString(R.string.html2))
    }

    /**
     * Builds the token listener, obtains the helper with it, applies the auth page look, registers
     * the SDK key and checks the environment. It then requests a token at once if LoginData allows
     * one-click login and no request is pending. Calling it again, as myXXPermissions does,
     * repeats all of this with a fresh listener.
     */
    private fun oneClickLogin() {
        val mTokenListener1: TokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(p0: String?) {
                isGetLoginToken = true
                try {
                    val mTokenRet = TokenRet.fromJson(p0)
                    // Only code 600000 leads to a server call with the token. Any other code
                    // reaching this callback is ignored, and the auth page is not closed.
                    when (mTokenRet.code) {
                        "600000" -> {
                            val mJsonObject = JsonObject()
                            mJsonObject.addProperty("accessToken", mTokenRet.token)
                            // The token is wrapped as {"accessToken": token} and sent to the
                            // server through the repository, with the listener started by
                            // onStartLoad.
                            UserModelRepository.oneClickLogin(
                                mJsonObject,
                                object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                                    // On server failure the helper's login loading is hidden but
                                    // the auth page stays open, so the user can retry or switch to
                                    // password login.
                                    override fun doOnError(msg: String) {
                                        ToastUtils.showShort(msg)
                                        mAlicomAuthHelper?.hideLoginLoading()
                                    }

                                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                                        //登录成功,退出授权页面
                                        mAlicomAuthHelper?.quitLoginPage()
                                        Log.i(
                                            "极光推送RegistrationID：",
                                            JPushInterface.getRegistrationID(
                                                this@LoginPageActivity
                                            )
                                        )
                                        // userType 0 goes to UserListActivity. Any other value
                                        // sets a push alias with sequence 1 from userId with
                                        // hyphens removed, for example "a1-b2-c3" becomes
                                        // "a1b2c3", and then opens MainTabBarActivity.
                                        if(LoginData.userType != 0){
                                            JPushInterface.setAlias(
                                                this@LoginPageActivity,
                                                1,
                                                LoginData.userId?.replace("-","")
                                            )
                                            startActivity(
                                                Intent(
                                                    this@LoginPageActivity,
                                                    MainTabBarActivity::class.java
                                                )
                                            )
                                        }else{
                                            startActivity(
                                                Intent(
                                                    this@LoginPageActivity,
                                                    UserListActivity::class.java
                                                )
                                            )
                                        }
                                        // Records one-click login as method 2 with flag true,
                                        // while the password path saves 1 and false. The page is
                                        // then finished, so going back does not return here.
                                        LoginData.setLastLoginMethod(2, true)
                                        this@LoginPageActivity.finish()
                                    }

                                }.onStartLoad(this@LoginPageActivity, true)
                            )

                        }
                    }
                } catch (e: Exception) {
                    // A parse or setup exception closes the auth page instead of leaving it in its
                    // loading state.
                    mAlicomAuthHelper?.hideLoginLoading()
                    mAlicomAuthHelper?.quitLoginPage()
                }
                Log.i("请求结束时间2", TimeUtil.getTimeString())
            }

            override fun onTokenFailed(p0: String?) {
                // Cleared first, so the one-click button works again even if the parsing below
                // throws.
                isGetLoginToken = true

                try {
                    val mTokenRet = TokenRet.fromJson(p0)
                    // Codes 600000 and 600001 are passed over silently. The listed codes map to
                    // specific hints, 700001 to a switch-to-password note, and any other code
                    // starting with 600 to a generic prompt. Other unknown codes show nothing.
                    when (mTokenRet.code) {
                        "600000", "600001" -> {
                        }
                        "600002", "600004", "600005", "600012", "600015" -> {
                            ToastUtils.showShort("一键登录失败。建议您先开启手机的飞行模式，然后关闭飞行模式后重试；或者改用账号密码方式登录。")
                        }
                        "600007" -> {
                            ToastUtils.showShort("一键登录失败。没有检测到您手机中的电话卡，请确保电话卡已插入且联网正常")
                        }
                        "600008" -> {
                            ToastUtils.showShort("一键登录失败。检测到您手机没有开启数据流量上网，请先打开移动数据蜂窝网络再来试试")
                        }
                        "600010",
                        "600011" -> {
                            ToastUtils.showShort("一键登录失败。请检测您手机的电话卡是否欠费停机，或改用账号密码方式登录。")
                        }
                        "700001" -> {
                            ToastUtils.showShort("切换到用账号密码方式登录")
                        }
                        else -> {
                            if (mTokenRet.code.startsWith("600")) {
                                ToastUtils.showShort("请输入账号和密码登录")
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs after the try/catch for every outcome, including parse errors, so the auth
                // page always closes after a failed token request.
                mAlicomAuthHelper?.hideLoginLoading()
                mAlicomAuthHelper?.quitLoginPage()
            }
        }

        // getInstance receives the listener above, which binds both callbacks here. In the config,
        // -0x1 is 0xFFFFFFFF (opaque white) and -0x1000000 is 0xFF000000 (opaque black). The UI
        // config and key are applied before the token request below.
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenListener1)
        //返回图标
        val mImgReturn: Drawable = this.resources.getDrawable(R.mipmap.shx2q_dl_guanbi)
        //登录按钮背景
        val mImgLoginBtn: Drawable = this.resources.getDrawable(R.drawable.radio_button_mid)

        //授权页配置
        mAlicomAuthHelper?.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setNavReturnImgDrawable(mImgReturn)

                .setNavColor(-0x1)

                .setLogBtnBackgroundDrawable(mImgLoginBtn)

                .setLogBtnText("本机号码一键登录")
                .setLogBtnHeight(44)
                //状态栏设置
                .setLightColor(true)

                //导航设置
                .setNavText("")
                .setWebNavTextColor(-0x1000000)
                .setWebNavColor(-0x1)

                .setLogoImgDrawable(this.resources.getDrawable(R.mipmap.app_logo))

                .setSloganText("云途守护")

                .setSloganTextColor(-0x1000000)


                .setSwitchAccTextSizeDp(15)
                .setSwitchAccText("用账号密码方式登录")

                .create()
        )
        //开启SDK日志上报
        mAlicomAuthHelper?.reporter?.setLoggerEnable(true)
        mAlicomAuthHelper?.setAuthSDKInfo(Api.alyKey)
        //检查一键登录环境
        mAlicomAuthHelper?.checkEnvAvailable(2)

        // The start-up request runs only when LoginData says one-click login should be shown. The
        // flag check matters when this method runs again after permissions are granted.
        if (LoginData.getIsShowOneLogin() && isGetLoginToken) {
            isGetLoginToken = false
            // 5000 is the timeout argument to getLoginToken. The result arrives later in
            // onTokenSuccess or onTokenFailed.
            mAlicomAuthHelper?.getLoginToken(this, 5000)
        }
        Log.i("请求开始时间1", TimeUtil.getTimeString())
    }

    /**
     * Wires the password login button, sets the environment label and refills the remembered
     * credentials.
     */
    private fun initActivity() {
        binding ?: return@initActivity
        binding?.loginBtn?.setOnClickListener {

            val loginUser = binding?.loginUser?.text.toString()
            val passwordText = binding?.passwordEt?.text
            // Checks run in order (phone number, password, agreement), and only the first one that
            // fails is reported.
            if (loginUser.isEmpty()) {
                ToastUtils.showShort("手机号不能为空")
            } else if (passwordText.toString().isEmpty()) {
                ToastUtils.showShort("密码不能为空")
            } else if (!binding!!.agreement1.isChecked()) {
                ToastUtils.showShort("请勾选同意后再进行登录")
                // The hint view ivSdhx2qDlTk123 is shown while the agreement is unchecked and
                // hidden again once validation passes.
                binding?.ivSdhx2qDlTk123?.visibility = View.VISIBLE
            } else {
                binding?.ivSdhx2qDlTk123?.visibility = View.GONE

                // The field texts are sent exactly as typed, without trimming.
                UserModelRepository.login(binding!!.loginUser.text.toString(), binding!!.passwordEt.text.toString(), object : HttpResponseListenerImpl<JsonObject>(
                    lifecycle
                ) {
                    override fun doOnError(msg: String) {
                        ToastUtils.showShort(msg)
                    }

                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        val dataObj = responseData.mObject.getAsJsonObject("data")?:JsonObject()

                         Log.i("极光推送RegistrationID：",JPushInterface.getRegistrationID(this@LoginPageActivity))
                        // Same routing as the one-click path: userType 0 opens UserListActivity,
                        // and any other value sets the push alias and opens MainTabBarActivity.
                        if(LoginData.userType != 0){
                            JPushInterface.setAlias(
                                this@LoginPageActivity,
                                1,
                                LoginData.userId?.replace("-","")
                            )
                            startActivity(
                                Intent(
                                    this@LoginPageActivity,
                                    MainTabBarActivity::class.java
                                )
                            )
                        }else{
                            startActivity(
                                Intent(
                                    this@LoginPageActivity,
                                    UserListActivity::class.java
                                )
                            )
                        }
                        // Saves method 1 with flag false for a password login, and finishing
                        // removes this page from the back stack.
                        LoginData.setLastLoginMethod(1, false)
                        this@LoginPageActivity.finish()
                    }

                }.onStartLoad(this,true))
            }
        }

        // Environment values other than 0 and 1 leave the label as the layout set it.
        if (LoginData.getIp() == 0L) {
            binding?.text1?.text = "登 录"
        } else if (LoginData.getIp() == 1L) {
            binding?.text1?.text = "登 录-test"
        }
        // The username is always refilled from preferences. The stored password is filled only
        // when the save-password setting is on; otherwise the field is cleared.
        val userNamePro = SharePreUtils.getInstance().getString("user_name","")
        binding?.loginUser?.setText(userNamePro)
        val passwordPro = SharePreUtils.getInstance().getString("pass_word","")
        // The save-password checkbox mirrors the stored setting, which onClick updates when it is
        // tapped.
        binding?.checkBox1?.isChecked = LoginData.getSavePassword()
        if (LoginData.getSavePassword()){
            binding?.passwordEt?.setText(passwordPro)
        }else{
            binding?.passwordEt?.setText("")
        }


    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back finishes the page, and the key event is still passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //返回键关闭页面
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onClick(p0: View?) {
        binding ?: return@onClick
        // Taps that BaseUtils.isDoubleClick reports as too quick are dropped before any branch
        // runs, for every view routed here.
        if (BaseUtils.isDoubleClick()) return//判断控件是否短时间内被点击两次
        when (p0?.id) {
            //一键登录
            R.id.LLoneClickLogin -> {
                // Same pending-request guard as at start-up, so a tap while a request is
                // outstanding does nothing.
                if (isGetLoginToken) {
                    isGetLoginToken = false
                    mAlicomAuthHelper?.getLoginToken(this, 5000)
                }
            }
            // 注册
            R.id.tvRegister -> {
                startActivity(Intent(this@LoginPageActivity, RegRegisterActivity::class.java))
            }
            // 忘记密码
            R.id.forget_password -> {
                startActivity(
                    Intent(
                        this@LoginPageActivity,
                        ForgetPasswordPageActivity::class.java
                    )
                )
            }
            // 眼睛
            R.id.pwd_isshow1 -> {
                // Flips the eye icon's selected state, then sets the input type from the new
                // state: selected shows the password and unselected masks it.
                binding?.pwdIsshow1?.isSelected = !(binding?.pwdIsshow1?.isSelected)!!
                if (binding?.pwdIsshow1?.isSelected as Boolean) {
                    //密码可见
                    binding?.passwordEt?.inputType =
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                } else {
                    ///密码不可见
                    binding?.passwordEt?.inputType =
                        InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                }
            }
            R.id.checkBox1 -> {

                // A CheckBox toggles before its click listener runs, so isChecked here is already
                // the new value, and that value is persisted.
                LoginData.setSavePassword(binding?.checkBox1?.isChecked as Boolean)

            }
        }
    }

    /**
     * Requests storage-read and notification permissions. On grant it reruns oneClickLogin, which
     * rebuilds the auth helper and may request a token again.
     */
    fun myXXPermissions() {
        XXPermissions.with(this)
            .permission(Permission.READ_EXTERNAL_STORAGE)
            .permission(Permission.NOTIFICATION_SERVICE)
            .request(object : OnPermissionCallback {
                // The all flag is not checked, so a partial grant also reruns oneClickLogin.
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    oneClickLogin()
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    // never is true when the prompt can no longer be shown, so the dialog offers
                    // to open the permission settings. Otherwise a toast names the denied
                    // permissions.
                    if (never) {
                        AlertDialog.Builder(this@LoginPageActivity)
                            .setMessage("需要手动完成" + MapData.permissionsNames(permissions) + "等权限")
                            .setPositiveButton("前往") { dialog: DialogInterface, which: Int ->
                                XXPermissions.startPermissionActivity(
                                        this@LoginPageActivity,
                                        permissions
                                    )
                                dialog.dismiss()
                            }
                            .show()
                    } else {
                        ToastUtils.showShort(MapData.permissionsNames(permissions) + "等权限授权失败，请完成相关授权")
                    }
                }
            })
    }
}
